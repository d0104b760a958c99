package com.talretia.cell.event;

import com.talretia.cell.tools.Vector;

/**
 * Receives input from an InputController: every raw touch, in design coordinates, and the named
 * inputs listed by getInputTypes.
 */
public interface InputListener
{
	void inputTriggered(String inputType, float x, float y);

	void inputReleased(String inputType);

	void touchTriggered(int x, int y);

	void touchReleased(int x, int y);

	/**
	 * amountx, amounty are the distances from the touch-down point, nextx, nexty the signed step
	 * since the last touch event.
	 */
	void touchDragged(int x, int y, int amountx, int amounty, int nextx, int nexty);

	Vector getInputTypes();
}
