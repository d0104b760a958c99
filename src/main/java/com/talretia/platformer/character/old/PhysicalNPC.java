package com.talretia.platformer.character.old;

import com.talretia.cell.tools.Vector;
import com.talretia.platformer.LevelLoader;
import com.talretia.platformer.character.Object2D;
import com.talretia.platformer.math.CollisionMap;
import com.talretia.platformer.math.EventMap;
import com.talretia.platformer.math.Gravity;
import com.talretia.platformer.math.Particle;

/**
 * Base class for NPCs with gravity and map collision.
 */
public abstract class PhysicalNPC extends Object2D {
    /**
     * Physics.
     */
    protected CollisionMap collisionMap;
    protected EventMap eventMap;
    protected Vector otherObjects; // other objects used for collision.
    protected Particle particle = new Particle();
    protected Gravity gravity = new Gravity();
    /**
     * Starts true so a newly placed NPC drops until updateFallingCollision finds ground under it.
     */
    public boolean falling = true;
    public boolean jumping = false;
    /**
     * These defaults (32x32 tiles on a 100x15 map) apply only until setMaps replaces them. A cell
     * index is mapWidth * pY + pX.
     */
    int blockWidth = 32;
    int blockHeight = 32;
    int mapWidth = 100;
    int mapHeight = 15;
    /**
     * Properties.
     */
    protected boolean gravityOn = true;
    protected boolean collisionOn = true;
    protected boolean entityCollisionOn = true;
    protected boolean aiOn = true;
    /**
     * A collision-mask cell counts as solid only when it equals this value exactly.
     */
    protected int colisionColor = 0xFF000002;
    protected boolean isInEditorMode = false;

    public boolean isInEditorMode() {
        return isInEditorMode;
    }

    public void setEditorMode(boolean isInEditorMode) {
        this.isInEditorMode = isInEditorMode;
    }

    public int getColisionColor() {
        return colisionColor;
    }

    public void setColisionColor(int colisionColor) {
        this.colisionColor = colisionColor;
    }

    public boolean isGravityOn() {
        return gravityOn;
    }

    public void setGravityOn(boolean gravityOn) {
        this.gravityOn = gravityOn;
    }

    public boolean isCollisionOn() {
        return collisionOn;
    }

    public void setCollisionOn(boolean collisionOn) {
        this.collisionOn = collisionOn;
    }

    public boolean isEntityCollisionOn() {
        return entityCollisionOn;
    }

    public void setEntityCollisionOn(boolean entityCollisionOn) {
        this.entityCollisionOn = entityCollisionOn;
    }

    public boolean isAIOn() {
        return aiOn;
    }

    public void setAIOn(boolean aiOn) {
        this.aiOn = aiOn;
    }

    /**
     * Called after the script is loaded.
     */
    @Override
    public void init() {
        // Runs after the script has set the speed, so the particle starts with the scripted speed
        // instead of its own default.
        getParticle().setSpeed(getSpeed());
    }

    /**
     * Getters and setters.
     */
    public Particle getParticle() {
        return particle;
    }

    public void setParticle(Particle particle) {
        this.particle = particle;
    }

    public Gravity getGravity() {
        return gravity;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
    }

    public EventMap getEventMap() {
        return eventMap;
    }

    public void setEventMap(EventMap eventMap) {
        this.eventMap = eventMap;
    }

    public CollisionMap getCollision() {
        return collisionMap;
    }

    public void setCollision(CollisionMap collision) {
        this.collisionMap = collision;
    }

    public Vector getOtherObjects() {
        return otherObjects;
    }

    public void setOtherObjects(Vector otherObjects) {
        this.otherObjects = otherObjects;
    }

    public abstract void updateAI();

    /**
     * Used to setup a clone of this object using another object and copying
     * over the base values. The clone shares the gravity and gets its own
     * copy of the particle.
     *
     * @param clonePanel = new object
     */
    @Override
    public Object2D setupClone(Object2D clonePanel) {
        Object2D copy = super.setupClone(clonePanel);

        // Each NPC needs its own particle because updatePhysics advances the particle's time per
        // NPC. A shared particle would make clones follow one trajectory.
        if (copy instanceof PhysicalNPC) {
            ((PhysicalNPC) copy).setGravity(gravity);
            ((PhysicalNPC) copy).setParticle(
                    particle.cloneComp());
        }

        return copy;
    }

    /**
     * Updates the gravity
     */
    public void updatePhysics() {
        // The particle's time advances 0.1 per tick only while falling. jump() and walking off a
        // ledge reset it to 0, so each arc starts fresh.
        if (gravityOn && falling) {
            bounds.x += getGravity().doPhysics(
                    getParticle().getTime(), getParticle()).x;
            bounds.y += getGravity().doPhysics(
                    getParticle().getTime(), getParticle()).y;
            getParticle().setTime(getParticle().
                    getTime() + .1);
        }
    }

    /**
     * Checks objects for collisions. Does nothing here.
     */
    public void updateObjectCollision() {
    }

    /**
     * Checks whether the NPC stands on the ground or starts to fall.
     */
    public void updateFallingCollision() {
        //If jumping, bounds is rising, check if we are finished rising.
        if (jumping) {
            // jumping clears on the first tick where y is larger than the previous tick's y, as
            // the NPC starts down. Until then the ground checks below are skipped entirely.
            if (oldPositionY < bounds.y) {
                jumping = false;
            }
            // Records this tick's y for the comparison on the next tick.
            oldPositionY = bounds.y;
        } else {
            // Probes the bottom-left and bottom-right corners of the current frame in tile units.
            // Example: x=40, width 20, y=100, height 28 on 32px tiles gives columns 1 and 1, row
            // 4.
            packedX[0] = bounds.x / blockWidth;
            packedY[0] = ((bounds.y + getCurrentAnimation()[getCurrentFrame()].
                    getImageHeight()) / blockHeight);
            packedX[1] = ((bounds.x + getCurrentAnimation()[getCurrentFrame()].
                    getImageWidth()) / blockWidth);
            packedY[1] = ((bounds.y + getCurrentAnimation()[getCurrentFrame()].
                    getImageHeight()) / blockHeight);

            if (falling) {
                if (checkForCollision(
                        packedX[0], packedY[0]) || checkForCollision(
                        packedX[1], packedY[1])) {
                    // Snaps the feet to the top of the tile row that was hit. With row 4, 32px
                    // tiles and height 28, y becomes 128 - 28 = 100.
                    bounds.y = (packedY[1] * blockHeight) - getCurrentAnimation()[getCurrentFrame()].getImageHeight();
                    falling = false;
                }
            } else {
                if (!checkForCollision(
                        packedX[0], packedY[0]) && !checkForCollision(
                        packedX[1], packedY[1])) {
                    // Neither corner is over a solid tile, so the NPC starts a new downward arc:
                    // time 0, angle -90, speed 3.5.
                    falling = true;
                    //Fell off the ground, start falling down.
                    getParticle().setTime(0);
                    getParticle().setAngle(-90);
                    getParticle().setSpeed(3.5);
                }
            }
        }
    }
    //These values hold the current collision spot. Used so we don't "new" it each time to save garbage collection.
    int packedX[] = new int[4];
    int packedY[] = new int[4];
    protected float oldPositionY = 0;


    /**
     * This method is used to see if at the packed x, y coordinate it has
     * a collision with a tile when a sprites X and Y is aligned by the blockwidth
     * and blockheight. Runs the event script of the cell if there is one.
     * Returns true if collision.
     *
     * @param pX The packed X of the map grid.
     * @param pY The packed Y of the map grid.
     */
    public boolean checkForCollision(int pX, int pY) {
        // Without a collision map this returns false and also skips event scripts.
        boolean collided = false;
        if (collisionMap != null) {

            // Event values 0xFF000000 and 0xFF000001 run nothing. Any other in-range value is
            // passed to runScript as its decimal string. This happens before the collision test
            // and even when collisionOn is false, so a touched event cell can fire several times
            // per tick.
            if (eventMap != null && eventMap.getEventMask() != null &&
                    pX >= 0 && pX < mapWidth && mapWidth * pY + pX >= 0 && mapWidth * pY + pX < eventMap.
                    getEventMask().length &&
                    eventMap.getEventMask()[mapWidth * pY + pX] != 0xFF000000 &&
                    eventMap.getEventMask()[mapWidth * pY + pX] != 0xFF000001) {
                //Run the script!
                LevelLoader.scriptThread.runScript("" +
                        eventMap.getEventMask()[mapWidth * pY + pX]);
            }
            // The event index is bounded by the event mask length, but this one is bounded by
            // mapWidth * mapHeight.
            if (collisionOn && pX >= 0 && pX < mapWidth &&
                    mapWidth * pY + pX <
                    (mapWidth * mapHeight) && mapWidth * pY + pX >= 0 &&
                    collisionMap.getCollisionMask()[mapWidth * pY + pX] ==
                    colisionColor) {
                //Look for the collision color!
                collided = true;
            }
        }
        return collided;
    }

    /**
     * Method used for determining the mobs AI. This checks for a collision 5 pixels ahead
     * in the way the mob is facing. If a collision occurs, determined by direction true is returned.
     *
     * @param direction > 0 is right, < 0 is left.
     * @return true if collision in that direction. false otherwise.
     */
    public boolean checkSideCollision(int direction) {
        boolean collided = false;
        if (collisionMap != null) {
            // Direction 0 gives 0 here, so neither side is checked and the result is false.
            int travelDistance = direction * 5;
            //If direction is > 0 check the right side.
            if (travelDistance > 0) {
                // The probe column is the right edge plus the travel distance. Example: x=40,
                // width 20, direction 1 gives (40 + 5 + 20) / 32 = column 2.
                packedX[0] = ((bounds.x + travelDistance + getCurrentAnimation()[getCurrentFrame()].
                        getImageWidth()) / blockWidth);
                packedY[0] = (bounds.y / blockHeight);
                packedX[1] = ((bounds.x + travelDistance + getCurrentAnimation()[getCurrentFrame()].
                        getImageWidth()) / blockWidth);
                packedY[1] = (int) (((bounds.y + (getCurrentAnimation()[getCurrentFrame()].
                        getImageHeight() / 2.0F))
                        / blockHeight));
                packedX[2] = ((bounds.x + travelDistance + getCurrentAnimation()[getCurrentFrame()].
                        getImageWidth()) / blockWidth);
                packedY[2] = ((bounds.y + getCurrentAnimation()[getCurrentFrame()].
                        getImageHeight()) / blockHeight);
                // Each probe row is moved one tile up. After the snap in updateFallingCollision,
                // the bottom probe row is the ground tile, so the ground underfoot does not count
                // as a wall.
                if (checkForCollision(
                        packedX[0],
                        packedY[0] - 1) ||
                        checkForCollision(
                                packedX[1],
                                packedY[1] - 1) ||
                        checkForCollision(
                                packedX[2],
                                packedY[2] - 1)) {
                    return true;

                }
            }
            if (travelDistance < 0) {
                // Integer division truncates toward zero, so positions from -31 to -1 still map to
                // column 0.
                packedX[0] = ((bounds.x + travelDistance) / blockWidth);
                packedY[0] = (bounds.y / blockHeight);
                packedX[1] = ((bounds.x + travelDistance) / blockWidth);
                packedY[1] = (int) (((bounds.y + (getCurrentAnimation()[getCurrentFrame()].
                        getImageHeight() / 2.0F))
                        / blockHeight));
                packedX[2] = ((bounds.x + travelDistance) / blockWidth);
                packedY[2] = ((bounds.y + getCurrentAnimation()[getCurrentFrame()].
                        getImageHeight()) / blockHeight);
                if (checkForCollision(
                        packedX[0],
                        packedY[0] - 1) ||
                        checkForCollision(
                                packedX[1],
                                packedY[1] - 1) ||
                        checkForCollision(
                                packedX[2],
                                packedY[2] - 1)) {
                    collided = true;

                }
            }
        }

        return collided;
    }


    /**
     * Runs all updates.
     *
     * @param elapsedTime Game speed
     */
    public void gameTick(long elapsedTime) {
        // The order matters: AI moves first, then gravity, then the ground check, so landing
        // corrects this tick's movement. Editor mode freezes everything except the base tick.
        super.gameTick(elapsedTime);
        if (!isInEditorMode) {
            if (aiOn) {
                updateAI();
            }
            if (gravityOn) {
                updatePhysics();
            }
            // With collision off, falling keeps its last value and gravity is never stopped by
            // ground.
            if (collisionOn) {
                updateFallingCollision();
                updateObjectCollision();
            }
        }
    }


    /**
     * Method used for setting the map in the object. Use for initial setup of the
     * maps.
     *
     * @param collisionMapData
     * @param eventMapData
     */
    public void setMaps(int collisionMapData[], int eventMapData[],
                        int blockWidth, int blockHeight, int mapWidth,
                        int mapHeight) {
        this.blockWidth = blockWidth;
        this.blockHeight = blockHeight;
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
        // A new CollisionMap and EventMap are created on every call, replacing any maps set
        // through setCollision or setEventMap(EventMap).
        collisionMap = new CollisionMap();
        collisionMap.setCollisionMask(collisionMapData);
        collisionMap.setWidth(mapWidth);
        collisionMap.setHeight(mapHeight);
        eventMap = new EventMap();
        eventMap.setEventMask(eventMapData);

        eventMap.setWidth(mapWidth);
        eventMap.setHeight(mapHeight);
    }

    public void setEventMap(int eventMapData[]) {
        // eventMap must already exist, set by setMaps or setEventMap(EventMap), or this throws
        // NullPointerException.
        eventMap.setEventMask(eventMapData);
    }


}
