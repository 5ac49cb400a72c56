/*
 * Wraps a transaction query response and adds no parsing beyond what the base ApiResponse does
 * with the raw XML.
 */
package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

public class TransactionQueryRequest extends ApiResponse {

	public TransactionQueryRequest(String xmlCode) throws ServiceException {
		super(xmlCode);
	}
	
}
