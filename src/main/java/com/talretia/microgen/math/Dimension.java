package com.talretia.microgen.math;

/**
 * An integer width and height.
 */
public class Dimension
{
	public int width, height;

	public Dimension()
	{
	}

	public Dimension(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
