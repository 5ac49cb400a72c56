/*
 * Single-method callback for objects that refresh their own contents when asked.
 */
package com.ralroBex.playt.core;

public interface Reloadable {
	public void reload();
}
