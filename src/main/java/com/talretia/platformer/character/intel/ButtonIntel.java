package com.talretia.platformer.character.intel;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.character.CharacterEntity;

/**
 * Intel for a button character that needs a default and a hover animation.
 */
public class ButtonIntel extends Intel
{
	public void init()
	{

	}

	// Override Methods

	/**
	 * updateObjectCollision method handles the collision testing and responding if the entity
	 * collides with other Character entities.
	 */
	public void updateObjectCollision()
    {

    }

	// Game Loop Methods

	/**
	 * render method draws the character entity. Buttons draw nothing here.
	 */
	public void render(float depth, Graphics g)
	{

	}

	/**
	 * gameTick method moves the attached camera along with the character entity.
	 */
	public void gameTick(long time)
	{
		// The camera follows only when a camera holder and its camera are both set and the
		// holder's name equals attachedCameraName. Otherwise the tick does nothing. character must
		// already be attached by readScript, because it is dereferenced without a check.
		if(character.currentCamera != null && character.currentCamera.getCamera() != null && 
				character.currentCamera.getName().equals(character.attachedCameraName))
		{
			// The offsets are applied to the negated position. A character at (1000, 300) gives
			// updateCamera(-640, -100).
			character.currentCamera.updateCamera(-character.getPosition().x + 360 , -character.getPosition().y + 200);
		}
	}

	public ButtonIntel()
	{
		// getName and toString both return this value.
		name = "BUTTON";
		// Animations are listed in this order: DEFAULT, then HOVER.
		requiredAnimations.addElement("DEFAULT");
		requiredAnimations.addElement("HOVER");
	}

	/**
	 * Assigns collision and event maps to this Intel
	 *
	 * @param collisionMapData the value of collisionMapData field
	 * @param eventMapData     the value of eventMapData field
	 * @param blockWidth       the value of blockWidth field
	 * @param blockHeight      the value of blockHeight field
	 * @param mapWidth         the value of mapWidth field
	 * @param mapHeight        the value of mapHeight field
	 */
	public void setMaps(int[] collisionMapData, int[] eventMapData, int blockWidth, int blockHeight, int mapWidth, int mapHeight) {

	}

	/**
	 * Sets the event map of this Intel
	 *
	 * @param eventMapData data of type int[]
	 */
	public void setEventMap(int[] eventMapData) {

	}

	/**
	 * Reads a script definition from Hashtable and attaches the parent character
	 *
	 * @param script    script definition
	 * @param character parent character entity
	 */
	public void readScript(Hashtable script, CharacterEntity character) {
		// The script is ignored. Attaching the character is what lets gameTick run.
		this.character = character;
	}

	/**
	 * Executes a command from scripting engine
	 *
	 * @param command command text
	 * @param params  command parameters
	 */
	public Object runCommand(String command, Hashtable params) {
		// Every command is ignored and the result is always null.
		return null;
	}

	/**
	 * Called from InputController to activate a control on properly
	 * registered entity.
	 *
	 * @param inputType which input is triggered
	 */
	public void inputTriggered(String inputType) {

	}

	/**
	 * Called from InputController to release a control on properly
	 * registered entity.
	 *
	 * @param inputType which input is released
	 */
	public void inputReleased(String inputType) {

	}

	/**
	 * This method should return all input methods that will be used by InputController class
	 *
	 * @return Returns a Vector of String objects
	 */
	public Vector getInputTypes() {
		// The Vector is empty, so no input types are registered for buttons.
		return new Vector();
	}
}
