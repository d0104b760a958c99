/*
 * Orders RasterPoly objects by their zBuffer field and returns the SortTool less, greater or equal
 * constant; any argument that is not a RasterPoly makes compare throw the shared err1.
 */
package com.talretia.microgen.math.pipeline3d.sort;

import com.talretia.microgen.math.pipeline3d.RasterPoly;

public class ZOrderSortTool implements SortTool
{
	public int compare( Object x1, Object x2 )
	{
		// both must be RasterPolys
		if ( !(x1 instanceof RasterPoly) || !(x2 instanceof RasterPoly) )
		{
			throw err1;
		}

		RasterPoly p1 = (RasterPoly)x1, p2 = (RasterPoly)x2;

		try
		{
			// do the comparison and return
			return p1.zBuffer < p2.zBuffer ? SortTool.COMP_LESS : ( p1.zBuffer > p2.zBuffer ? SortTool.COMP_GRTR : SortTool.COMP_EQUAL); 
		}
		catch ( NumberFormatException e )
		{
			throw err1;
		} 
	}
}
