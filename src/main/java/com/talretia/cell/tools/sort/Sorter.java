package com.talretia.cell.tools.sort;

/**
 * The Sorter abstract class defines methods used for sorting an array of
 * Objects.  The method used to sort the objects is not defined by this
 * class, rather the implementing subclasses.
 */
public abstract class Sorter
{
	/**
	 * Sort the Object array in ascending order.
	 * <br><b>Note: </b>If the sort tool is unable to compare two Objects 
	 * <br>it should throw an IllegalArgumentException.
	 *
	 * @param list - an array of Objects to sort
	 * @param tool - an implementation of the sort tool
	 */ 
	public void sort(Object[] list, SortTool tool)
	{ 
		// Ascending means descend is false. ShellSorter sorts the given array in place and returns
		// nothing. An exception thrown by the tool leaves the array partly sorted.
		sort(list, tool, false);
	}

	/**
	 * Sort the Object array in ascending or descending order.
	 * <br><b>Note: </b>If the sort tool is unable to compare two Objects 
	 * <br>it should throw an IllegalArgumentException.
	 *
	 * @param list - an array of Objects to sort
	 * @param tool - an implementation of the sort tool
	 * @param descend - true=descending order
	 */ 
	public abstract void sort(Object[] list, SortTool tool, boolean descend);
}
