package com.talretia.platformer.character.intel;

import com.talretia.cell.event.InputController;
import com.talretia.cell.event.InputListener;
import com.talretia.cell.tools.Vector;

/**
 * Adds InputListener dispatch to RPGIntel for four-way walking. Each axis of dir is cleared on its
 * own when a key is released.
 */
public class InputRPGIntel extends RPGIntel implements InputListener{

	/**
	 * Called from InputController to activate a control on properly
	 * registered entity.
	 *
	 * @param inputType which input is triggered
	 * @param x         x position in screen coordinates for pointer,touch,mouse controls
	 * @param y         y position in screen coordinates for pointer,touch,mouse controls
	 */
	@Override
	public void inputTriggered(String inputType, float x, float y) {
		// The checks are independent ifs. inputType must not be null.
		if (inputType.equals(InputController.MOVELEFT))
		{
			walkLeft();
		}
		if (inputType.equals(InputController.MOVERIGHT))
		{
			walkRight();
		}
		if (inputType.equals(InputController.MOVEUP))
		{
			walkUp();
		}
		if (inputType.equals(InputController.MOVEDOWN))
		{
			walkDown();
		}
		// SHOOT1 is registered in getInputTypes but has no effect when triggered.
		if (inputType.equals(InputController.SHOOT1))
		{

		}
	}

	/**
	 * Called from InputController to release a control on properly
	 * registered entity.
	 *
	 * @param inputType which input is released
	 */
	@Override
	public void inputReleased(String inputType) {
		// Releasing left or right clears only dir.x, so a held up or down key keeps its vertical
		// movement.
		if (inputType.equals(InputController.MOVELEFT))
		{
			dir.x = 0.0f;
		}
		if (inputType.equals(InputController.MOVERIGHT))
		{
			dir.x = 0.0f;
		}

		// Releasing up or down clears only dir.y and leaves horizontal movement as it is.
		if (inputType.equals(InputController.MOVEUP))
		{
			dir.y = 0.0f;
		}
		if (inputType.equals(InputController.MOVEDOWN))
		{
			dir.y = 0.0f;
		}
	}

	/**
	 * If input system is occupied and this character is selected as main character
	 * (receives any kind of control data) implement how to do a touch move
	 *
	 * @param x x position
	 * @param y y position
	 */
	@Override
	public void touchDragged(int x,int y, int amountx, int amounty,int nextx,int nexty) {

	}

	/**
	 * If input system is occupied and this character is selected as main character
	 * (receives any kind of control data) implement how to do a touch
	 *
	 * @param x x position
	 * @param y y position
	 */
	@Override
	public void touchTriggered(int x, int y) {

	}

	/**
	 * If input system is occupied and this character is selected as main character
	 * (receives any kind of control data) implement how to release a touch
	 *
	 * @param x x position
	 * @param y y position
	 */
	@Override
	public void touchReleased(int x, int y) {

	}

	/**
	 * This method should return all input methods that will be used by InputController class
	 *
	 * @return Returns a Vector of String objects
	 */
	@Override
	public Vector getInputTypes() {
		// This list should match the inputs handled in inputTriggered and inputReleased.
		Vector types = new Vector();
		types.addElement(InputController.MOVELEFT);
		types.addElement(InputController.MOVERIGHT);
		types.addElement(InputController.MOVEDOWN);
		types.addElement(InputController.MOVEUP);
		types.addElement(InputController.SHOOT1);
		return types;
	}
}
