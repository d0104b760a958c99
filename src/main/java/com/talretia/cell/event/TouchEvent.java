package com.talretia.cell.event;

import com.talretia.microgen.math.Point;

/**
 * One touch: the MotionEvent action and the primary pointer's position in device pixels.
 */
public class TouchEvent
{
	int event;
	Point location = new Point();

	public void setEvent(int event)
	{
		this.event = event;
	}

	public int getEvent()
	{
		return event;
	}

	public void setLocation(Point location)
	{
		this.location = location;
	}

	/**
	 * pointer is 1-based; the primary pointer is the only one kept.
	 */
	public int getX(int pointer)
	{
		return location.x;
	}

	public int getY(int pointer)
	{
		return location.y;
	}
}
