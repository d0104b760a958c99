/*
 * Compares two strings by their integer values and returns SortTool's less, greater or equal
 * constant; a non-string argument throws the shared err1.
 */
package com.talretia.microgen.math.pipeline3d.sort;

public class IntegerSortTool implements SortTool
{
	public int compare( Object x1, Object x2 )
	{
		// both must be strings
		if ( !(x1 instanceof String) || !(x2 instanceof String) )
		{
			throw err1;
		}

		int val1, val2;
		
		// Integer.valueOf throws NumberFormatException on non-numeric text; numeric order differs
		// from text order, e.g. "7" against "12" gives COMP_LESS because 7 < 12.
		val1 = (Integer.valueOf( (String) x1 )).intValue();
		val2 = (Integer.valueOf( (String) x2 )).intValue();

		// do the comparison and return
		return val1 < val2 ? SortTool.COMP_LESS : ( val1 > val2 ? SortTool.COMP_GRTR : SortTool.COMP_EQUAL); 
	}
}
