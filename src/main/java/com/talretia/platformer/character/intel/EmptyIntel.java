package com.talretia.platformer.character.intel;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.character.CharacterEntity;

/**
 * An Intel that requires no animations or sounds. Its only behaviour is moving the attached camera
 * with the character.
 */
public class EmptyIntel extends Intel{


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
	 * render method draws the character entity. This Intel draws nothing here.
	 */
	public void render(float depth, Graphics g)
	{

	}

	/**
	 * gameTick method moves the attached camera along with the character entity.
	 */
	public void gameTick(long time)
	{
		// This acts only when a camera holder and its camera exist and the holder's name matches
		// attachedCameraName. character must be attached first, because it is dereferenced
		// unchecked.
		if(character.currentCamera != null && character.currentCamera.getCamera() != null &&
				character.currentCamera.getName().equals(character.attachedCameraName))
		{
			// At position (500, 120) this calls updateCamera(-140, 80).
			character.currentCamera.updateCamera(-character.getPosition().x + 360 , -character.getPosition().y + 200);
		}
	}


	public EmptyIntel()
	{
		// getName and toString return this name. requiredAnimations and requiredSounds stay empty.
		name = "EMPTY";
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
		// The script contents are not read. Only the parent character is stored.
		this.character = character;
	}

	/**
	 * Executes a command from scripting engine
	 *
	 * @param command command text
	 * @param params  command parameters
	 */
	public Object runCommand(String command, Hashtable params) {
		// No commands exist, so the result is always null.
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
		// An empty Vector means this Intel registers for no inputs.
		return new Vector();
	}
}
