package com.talretia.microgen.math.pipeline3d;

/**
 * The projected outline of a face: npoints screen points in xpoints and ypoints.
 */
public class Polygon
{
	public int npoints;
	public int[] xpoints = new int[4];
	public int[] ypoints = new int[4];

	public void clearPoints()
	{
		npoints = 0;
	}

	public void addPoint(int x, int y)
	{
		if (npoints == xpoints.length)
		{
			xpoints = java.util.Arrays.copyOf(xpoints, npoints * 2);
			ypoints = java.util.Arrays.copyOf(ypoints, npoints * 2);
		}
		xpoints[npoints] = x;
		ypoints[npoints++] = y;
	}
}
