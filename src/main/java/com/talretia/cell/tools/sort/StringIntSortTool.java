package com.talretia.cell.tools.sort;

/**
 * A sort tool for sorting String objects that describe an integer.
 * @see SortTool
 */
public class StringIntSortTool implements SortTool
{
	/**
	 * Compares two String objects that contain integer values as their
	 * contents, then ranks them as they would be if the value were numerical.
	 */
	public int compare(Object x1, Object x2)
	{
		// Both operands must be Strings. Anything else, including null, throws err1.
		if (!(x1 instanceof String && x2 instanceof String))
			throw err1;

		try
		{
			int i1 = Integer.valueOf((String) x1);
			int i2 = Integer.valueOf((String) x2);
			if (i1 < i2)
				return COMP_LESS;
			else if (i1 > i2)
				return COMP_GRTR;
			else
				return COMP_EQUAL;
		}
		catch (NumberFormatException nfe)
		{
			// Strings that are not integers are reported as err1, the same exception used for
			// wrong types.
			throw err1;
		}

	}
}
