/*
 * Contract for three-way comparison used by sorters: compare returns COMP_LESS, COMP_EQUAL or
 * COMP_GRTR.
 */
package com.talretia.microgen.math.pipeline3d.sort;

public interface SortTool
{
	IllegalArgumentException err1 = new IllegalArgumentException( "incompatible objects in sort" );
	int COMP_LESS  = -1;
	int COMP_GRTR  = 1;
	int COMP_EQUAL = 0;
	public int compare( Object x1, Object x2 );
}
