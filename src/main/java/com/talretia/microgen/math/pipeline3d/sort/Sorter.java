package com.talretia.microgen.math.pipeline3d.sort;

public abstract class Sorter
{
	/**
	 * This overload always passes descending as false.
	 */
	public void sort( Object[] list, SortTool tool )
	{
		sort( list, tool, false );
	}

	public abstract void sort( Object[] list, SortTool tool, boolean descending );
}
