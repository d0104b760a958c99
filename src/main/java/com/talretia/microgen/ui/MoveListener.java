package com.talretia.microgen.ui;

/**
 * A MoveListener is notified of the movement of a screen component between
 * a start and an end position.
 *
 */
public interface MoveListener
{

	/**
	 * Receives both the start and end positions plus the x and y differences.
	 */
	public void moved( ScreenComponent caller, int startX, int startY, int endX,
			int endY, int xDifference, int yDifference );
}
