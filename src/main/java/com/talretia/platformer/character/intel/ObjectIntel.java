package com.talretia.platformer.character.intel;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.character.CharacterEntity;

/**
 * Intel for an object character that needs a single default animation.
 */
public class ObjectIntel extends Intel
{
	/**
	 * init does nothing for objects.
	 */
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
	 * render method draws the character entity. Objects draw nothing here.
	 */
	public void render(float depth, Graphics g)
	{

	}

	/**
	 * gameTick method moves the attached camera along with the character entity.
	 */
	public void gameTick(long time)
	{
		// The camera moves only when a camera holder and its camera exist and the holder's name
		// equals attachedCameraName. readScript must have set character before this runs.
		if(character.currentCamera != null && character.currentCamera.getCamera() != null &&
				character.currentCamera.getName().equals(character.attachedCameraName))
		{
			// At position (360, 200) this calls updateCamera(0, 0).
			character.currentCamera.updateCamera(-character.getPosition().x + 360 , -character.getPosition().y + 200);
		}
	}

	public ObjectIntel()
	{
		// getName and toString return this value.
		name = "OBJECT";
		// DEFAULT is the only required animation, and no sounds are required.
		requiredAnimations.addElement("DEFAULT");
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
		// Only the parent character is kept. The script table is not read.
		this.character = character;
	}

	/**
	 * Executes a command from scripting engine
	 *
	 * @param command command text
	 * @param params  command parameters
	 */
	public Object runCommand(String command, Hashtable params) {
		// No command has an effect, and null is always returned.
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
		// Objects take no input, so the Vector is empty.
		return new Vector();
	}
}
