/*
 * Boxed Integer powers of two, usable as separate bits in a combined mask.
 */
package com.ralroBex.playt.actions;

public interface ActionFlags
{

	public static final Integer ONE = 1;
	public static final Integer TWO = 2;
	public static final Integer FOUR = 4;
	public static final Integer EIGHT = 8;
	public static final Integer SIXTEEN = 16;

}
