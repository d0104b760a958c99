package com.talretia.microgen.ui;

/**
 * A MoveListener is notified of the movement of a screen component between
 * a start and an end position.
 *
 */
public interface MoveListener
{

	/**
	 * Receives the touch position, its distances from the down point and the x and y steps.
	 */
	public void moved( ScreenComponent caller, int x, int y, int distanceX,
			int distanceY, int stepX, int stepY );
}
