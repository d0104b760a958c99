package com.talretia.cell.tools.sort;

import java.util.Vector;

/**
 * The VectorSorter abstract class defines methods used for sorting a Vector
 * of Objects.  The method used to sort the objects is not defined by this
 * class, rather the implementing subclasses.
 */
public abstract class VectorSorter
{
	/**
	 * Sort the Vector in ascending order.
	 * <br><b>Note: </b>If the sort tool is unable to compare two Objects 
	 * <br>it should throw an IllegalArgumentException.
	 *
	 * @param list - a Vector of Objects to sort
	 * @param tool - an implementation of the sort tool
	 */ 
	public void sort(Vector list, SortTool tool)
	{ 
		// Ascending means descend is false. VectorQuickSorter sorts the given Vector in place
		// using setElementAt. An exception thrown by the tool leaves the Vector partly sorted.
		sort(list, tool, false);
	}

	/**
	 * Sort the Vector in ascending or descending order.
	 * <br><b>Note: </b>If the sort tool is unable to compare two Objects 
	 * <br>it should throw an IllegalArgumentException.
	 *
	 * @param list - a Vector of Objects to sort
	 * @param tool - an implementation of the sort tool
	 * @param descend - true=descending order
	 */ 
	public abstract void sort(Vector list, SortTool tool, boolean descend);
}
