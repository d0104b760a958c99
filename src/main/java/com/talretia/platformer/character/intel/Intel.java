package com.talretia.platformer.character.intel;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.character.CharacterEntity;

/**
 * Base class for character behaviour. Subclasses set name, requiredAnimations and requiredSounds
 * in their constructors.
 */
public abstract class Intel
{
	/**
	 * This is null until readScript or setCharacter attaches the parent entity.
	 */
	public CharacterEntity character; // reference to parent character

    /**
     * Both Vectors start empty. Subclass constructors append the names they need.
     */
    protected Vector requiredAnimations = new Vector();
    protected Vector requiredSounds = new Vector();
    protected boolean isInEditorMode = false;
    /**
     * Stays an empty string unless a subclass or setName sets it. toString returns it.
     */
    protected String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isInEditorMode() {
		return isInEditorMode;
	}

	public void setEditorMode(boolean isInEditorMode) {
		this.isInEditorMode = isInEditorMode;
	}

    // Override Methods

	/**
	 * render method draws the character. You usually
	 * start to draw things with Graphics class.
	 */
	public abstract void render(float depth, Graphics g);

	/**
	 * gameTick method runs the dynamic behaviour of your
	 * game for each the character.
	 */
	public abstract void gameTick(long time);

	public CharacterEntity getCharacter() {
		return character;
	}

	public void setCharacter(CharacterEntity character) {
		this.character = character;
	}

    /**
     * This returns the field itself, so changes made by a caller affect this Intel.
     */
    public Vector getRequiredAnimations() {
        return requiredAnimations;
    }

    /**
     * Replacing the Vector discards any names the constructor added.
     */
    public void setRequiredAnimations(Vector requiredAnimations) {
        this.requiredAnimations = requiredAnimations;
    }

    public Vector getRequiredSounds() {
        return requiredSounds;
    }

    /**
     * Replacing the Vector discards any sounds the constructor added.
     */
    public void setRequiredSounds(Vector requiredSounds) {
        this.requiredSounds = requiredSounds;
    }

    // Interface Methods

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
	public abstract void setMaps(int[] collisionMapData, int[] eventMapData, int blockWidth, int blockHeight, int mapWidth, int mapHeight);

	/**
	 * Sets the event map of this Intel
	 *
	 * @param eventMapData data of type int[]
	 */
	public abstract void setEventMap(int[] eventMapData);

	/**
	 * Reads a script definition from Hashtable and attaches the parent character
	 *
	 * @param script    script definition
	 * @param character parent character entity
	 */
	public abstract void readScript(Hashtable script, CharacterEntity character);

	/**
	 * Executes a command from scripting engine
	 *
	 * @param command command text
	 * @param params  command parameters
	 */
	public abstract Object runCommand(String command,Hashtable params);


    @Override
    public String toString()
    {
        return name;
    }
}
