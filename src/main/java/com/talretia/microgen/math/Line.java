package com.talretia.microgen.math;

/**
 * A line segment from start to end.
 */
public class Line
{
	public Point start, end;
}
