package com.talretia.platformer.character.intel;

import com.talretia.cell.event.InputController;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.Camera;
import com.talretia.platformer.character.CharacterEntity;
import com.talretia.platformer.math.CollisionMap;
import com.talretia.platformer.math.EventMap;

/**
 * A platformer Intel that holds a collision map and an event map, walks left or right, and moves
 * the attached camera while not in editor mode.
 */
public class PhysicalPlatformerIntel extends Intel {
    protected CollisionMap collisionMap;
    protected EventMap eventMap;

    /**
     * These sizes apply until setMaps overwrites them.
     */
    int blockWidth = 32;
    int blockHeight = 32;

    int mapWidth = 100;
    int mapHeight = 15;

    public EventMap getEventMap() {
        return eventMap;
    }

    /**
     * This replaces the whole EventMap object. The int[] overload instead changes the mask of the
     * current map.
     */
    public void setEventMap(EventMap eventMap) {
        this.eventMap = eventMap;
    }

    public CollisionMap getCollision() {
        return collisionMap;
    }

    public void setCollision(CollisionMap collisionMap) {
        this.collisionMap = collisionMap;
    }
    /**
     * dir is the signed horizontal speed: +speed walks right, -speed walks left, 0 stands still.
     * Nothing in this class adds it to the position.
     */
    protected float dir = 0;


    /**
     * Subclasses inherit these three animations and two sounds.
     */
    public PhysicalPlatformerIntel()
    {
        requiredAnimations.addElement("WALKLEFT");
        requiredAnimations.addElement("WALKRIGHT");
        requiredAnimations.addElement("JUMP");

        requiredSounds.addElement("JUMP");
        requiredSounds.addElement("HIT");

        name = "PHYSICAL_PLATFORMER";
    }

    /**
     * Collision handling against other character entities.
     */
    public void updateObjectCollision()
    {

    }

    // Game Loop Methods

    /**
     * render method draws the character. You usually
     * start to code drawings with Graphics class.
     */
    public void render(float depth, Graphics g)
    {

    }

    /**
     * gameTick method runs the dynamic behaviour of your
     * game; nothing is updated in editor mode.
     */
    public void gameTick(long time)
    {
        // In editor mode updateAI is skipped, so the camera does not follow the character.
        if(!isInEditorMode)
        {
            updateAI();
        }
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
        // blockWidth and blockHeight are only stored. The maps receive just mapWidth and
        // mapHeight.
        this.blockWidth = blockWidth;
        this.blockHeight = blockHeight;
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;

        // Every call builds new CollisionMap and EventMap objects, which replace the earlier ones.
        collisionMap = new CollisionMap();
        collisionMap.setCollisionMask(collisionMapData);
        collisionMap.setWidth(mapWidth);
        collisionMap.setHeight(mapHeight);

        eventMap = new EventMap();
        eventMap.setEventMask(eventMapData);
        eventMap.setWidth(mapWidth);
        eventMap.setHeight(mapHeight);
    }

    /**
     * Sets the event map of this Intel
     *
     * @param eventMapData data of type int[]
     */
    public void setEventMap(int[] eventMapData) {
        // eventMap must already exist, from setMaps or setEventMap(EventMap); a null field throws
        // NullPointerException.
        eventMap.setEventMask(eventMapData);
    }

    public void updateAI()
    {
        // Only the camera named by attachedCameraName follows. At position (1000, 300) this calls
        // updateCamera(-640, -100).
        if(character.currentCamera != null && character.currentCamera.getCamera() != null &&
                character.currentCamera.getName().equals(character.attachedCameraName))
        {
            character.currentCamera.updateCamera(-character.getPosition().x + 360 , -character.getPosition().y + 200);
        }
    }

    /**
     * jump does nothing here, so the jump command and the JUMP input have no effect in this class.
     */
    public void jump()
    {

    }

    public void walkRight()
    {
        // The speed is read once. Later changes to the character's speed apply only on the next
        // walk call.
        dir = character.getSpeed();
        character.setAnimation("WALKRIGHT");
    }

    public void walkLeft()
    {
        dir = -character.getSpeed();
        character.setAnimation("WALKLEFT");
    }

    /**
     * This clears only the stored direction and does not change the animation.
     */
    public void stop()
    {
        dir = 0;
    }

    /**
     * Reads a script definition from Hashtable and attaches the parent character
     *
     * @param script    script definition
     * @param character parent character entity
     */
    public void readScript(Hashtable script, CharacterEntity character) {
        this.character = character;

        Hashtable props = (Hashtable)script.get("Entity");

    }

    /**
     * Executes a command from scripting engine
     *
     * @param command command text
     * @param params  command parameters
     */
    public Object runCommand(String command, Hashtable params) {

        // Matching is case-sensitive, and unknown commands are ignored. The result is always null.
        if(command.equals("jump"))
        {
            jump();
        }
        if(command.equals("walkRight"))
        {
            walkRight();
        }
        if(command.equals("walkLeft"))
        {
            walkLeft();
        }
        if(command.equals("stop"))
        {
            stop();
        }

        return null;
    }

    /**
     * Called from InputController to activate a control on properly
     * registered entity.
     *
     * @param inputType which input is triggered
     */
    public void inputTriggered(String inputType) {

        // These are independent ifs, and inputType must not be null.
        if(inputType.equals(InputController.JUMP))
        {
            jump();
        }
        if(inputType.equals(InputController.MOVELEFT))
        {
            walkLeft();
        }
        if(inputType.equals(InputController.MOVERIGHT))
        {
            walkRight();
        }
        if(inputType.equals(InputController.SHOOT1))
        {
            // SHOOT1 puts a new Camera at (-100, -100) into currentCamera. That holder must not be
            // null here.
            Camera c = new Camera();
            c.setPosition(-100,-100);
            character.currentCamera.setCamera(c);
        }
    }

    /**
     * Called from InputController to release a control on properly
     * registered entity.
     *
     * @param inputType which input is released
     */
    public void inputReleased(String inputType) {
        // Releasing any input except JUMP stops movement, even if the other direction is still
        // held.
        if(!inputType.equals(InputController.JUMP))
        {
            dir = 0;
        }
    }

    /**
     * This method should return all input methods that will be used by InputController class
     *
     * @return Returns a Vector of String objects
     */
    public Vector getInputTypes() {
        // These are the inputs handled in inputTriggered and inputReleased.
        Vector types = new Vector();
        types.addElement(InputController.MOVELEFT);
        types.addElement(InputController.MOVERIGHT);
        types.addElement(InputController.JUMP);
        types.addElement(InputController.SHOOT1);
        return types;
    }
}
