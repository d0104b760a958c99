package com.talretia.cell.tools.sort;

/**
 * A sort tool for sorting String objects.
 * @see SortTool
 */
public class StringSortTool implements SortTool
{
	/**
	 * Compares two String objects using String.compareTo(s).
	 */
	public int compare(Object x1, Object x2)
	{
		if (!(x1 instanceof String && x2 instanceof String))
			throw err1;

		// compareTo orders by UTF-16 code units and is case-sensitive, so "B" sorts before "a".
		// Its result may be any magnitude, hence the mapping below.
		int c = ((String) x1).compareTo((String) x2);

		if (c < 0)
			return COMP_LESS;
		else if (c > 0)
			return COMP_GRTR;
		else
			return COMP_EQUAL;
	}
}
