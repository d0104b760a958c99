/*
 * A mutable position; getLocation returns a new Point, so changing it leaves this one as it is.
 */
package com.talretia.microgen.math;

/**
 * An integer x, y position.
 */
public class Point
{
	public int x, y;

	public Point()
	{
	}

	public Point(int x, int y)
	{
		setLocation(x, y);
	}

	public void setLocation(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public Point getLocation()
	{
		return new Point(x, y);
	}
}
