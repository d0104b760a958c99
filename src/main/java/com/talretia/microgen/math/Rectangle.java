package com.talretia.microgen.math;

/**
 * An integer rectangle in design units: x, y is its top left corner.
 */
public class Rectangle
{
	public int x, y, width, height;

	public Rectangle()
	{
	}

	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The flag marks a rectangle laid out in the design space; design units are what every
	 * Rectangle holds, so it changes nothing.
	 */
	public Rectangle(int x, int y, int width, int height, boolean designSpace)
	{
		this(x, y, width, height);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public boolean contains(int px, int py)
	{
		return px >= x && py >= y && px < x + width && py < y + height;
	}
}
