package com.talretia.cell.tools.sort;

/**
 * A sort tool for sorting String objects that hold integer values.
 * @see SortTool
 */
public class IntegerSortTool implements SortTool
{
	/**
	 * Compares two String objects and ranks them according to their integer value.
	 */
	public int compare(Object x1, Object x2)
	{
		if (!(x1 instanceof String && x2 instanceof String))
			throw err1;

		// A non-numeric string throws NumberFormatException here, not err1.
		int i1 = Integer.valueOf((String) x1);
		int i2 = Integer.valueOf((String) x2);

		// Sorters test results with ==, so exactly -1, 0 or 1 is returned.
		if (i1 < i2)
			return COMP_LESS;
		else if (i1 > i2)
			return COMP_GRTR;
		else
			return COMP_EQUAL;
	}
}
