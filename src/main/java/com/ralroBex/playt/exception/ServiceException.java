/*
 * Checked exception that the response classes throw when a server reply cannot be used.
 */
package com.ralroBex.playt.exception;

public class ServiceException extends Exception {
    
    public ServiceException() {
    }
    
    public ServiceException(String msg) {
        super(msg);
    }
    
}
