package com.talretia.platformer.character.intel;

import com.talretia.cell.event.InputController;
import com.talretia.cell.event.InputListener;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.Camera;

/**
 * Adds InputListener dispatch to PlatformerIntel. Keys map to the jump and walk methods, and
 * SHOOT1 swaps the camera.
 */
public class InputPlatformerIntel extends PlatformerIntel implements InputListener{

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
		// Each check is a separate if, not an else-if. inputType must not be null.
		if (inputType.equals(InputController.JUMP))
		{
			jump();
		}
		if (inputType.equals(InputController.MOVELEFT))
		{
			walkLeft();
		}
		if (inputType.equals(InputController.MOVERIGHT))
		{
			walkRight();
		}
		if (inputType.equals(InputController.SHOOT1))
		{
			// SHOOT1 puts a new Camera at (-100, -100) into currentCamera, when the character has one.
			Camera c = new Camera();
			c.setPosition(-100,-100);
			if (character.currentCamera != null) character.currentCamera.setCamera(c);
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
		// Releasing the direction being walked sets dir to 0. Releasing the other keys leaves it.
		if ((inputType.equals(InputController.MOVELEFT) && dir < 0) || (inputType.equals(InputController.MOVERIGHT) && dir > 0))
		{
			dir = 0.0f;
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
		// These four inputs must match the ones handled in inputTriggered and inputReleased.
		Vector types = new Vector();
		types.addElement(InputController.MOVELEFT);
		types.addElement(InputController.MOVERIGHT);
		types.addElement(InputController.JUMP);
		types.addElement(InputController.SHOOT1);
		return types;
	}
}
