package com.talretia.cell.tools.sort;

/**
 * The SortTool interface declares the basic methods used to compare objects
 * for sorting purposes.  All SortTools must implement this interface!
 * 
 * <p>Remember that implementations of this interface should be tuned to the
 * specific class of objects they are used with.
 */
public interface SortTool
{

	/**
	 * Sorters compare results with == against these constants, so compare must return exactly -1,
	 * 0 or 1, not any negative or positive value.
	 */
	public static final int COMP_LESS = -1;
	public static final int COMP_EQUAL = 0;
	public static final int COMP_GRTR = 1;

	/**
	 * One instance shared by all tools and thrown again each time. Its stack trace is the one
	 * captured when the interface was initialised.
	 */
	public static final IllegalArgumentException err1 = new IllegalArgumentException("incompatible objects in sort");

	/**
	 * Compares two objects and returns an rank, hopefully indicating which
	 * object is larger.
	 * 
	 * @param x1 - first object to compare
	 * @param x2 - second object to compare
	 * @return    -1 - x1 < x2,
	 * <br>       0 - x1 == x2
	 * <br>       1 - x1 > x2
	 */
	public int compare(Object x1, Object x2);
}
