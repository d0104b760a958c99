/*
 * Two public static int values, mutable and shared by all code.
 */
package com.talretia.cell.tools;

public class Diff
{
	public static int tableRowSize=38;
	public static int tableRowStart=40;
}
