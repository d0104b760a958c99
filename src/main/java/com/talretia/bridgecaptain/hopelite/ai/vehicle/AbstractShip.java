/*
 * Holds the state and steering of an AI-controlled ship that is also a screen component. Most stat
 * values are kept in the shared Statistics object, and the accessors here read and write through
 * it: max armor, stored and max shields, max speed, energy, section hit points, experience and
 * radar radius. Current armor, active shield, speed, position and direction live in fields.
 * flightPath and autoflightPath are called once per update. Each ramps up speed and turns the
 * direction vector a few units at a time toward a waypoint. Subclasses supply rendering, damage
 * handling, setup and the intel routine.
 */
package com.talretia.bridgecaptain.hopelite.ai.vehicle;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.Waypoint;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.hopelite.ai.weapon.IWeapon;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.bridgecaptain.management.ShipSection;
import com.talretia.bridgecaptain.management.adventure.ShipListener;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.ui.FramePanel;
import com.talretia.microgen.ui.ScreenComponent;

import java.util.Hashtable;
import java.util.Vector;

public abstract class AbstractShip extends ScreenComponent implements IShip {
    AbstractShip defendShip;

    AbstractWeapon[] g_Weapons;
    /**
     * Opposing fleet; Fleet.setEnemyList pushes its own reference into each ship it holds at the
     * time.
     */
    Fleet g_enemyList;

    /**
     * Single listener slot: addShipListener replaces any earlier listener rather than adding to a
     * list.
     */
    ShipListener observer;
    /**
     * Current targeting or steering mode, one of the ATTACKTYPE_* constants; ships start in threat
     * mode.
     */
    int attactType = ATTACKTYPE_THREAT;
    Hashtable threatTable = new Hashtable();

    /**
     * Route for flightPath, held as a java.util.Vector, unlike shipSections. flightPath casts its
     * elements to Waypoint.
     */
    Vector path = new Vector();
    int g_Color = BattleSession.playerColor;

    com.talretia.microgen.math.Vector g_Direction = new com.talretia.microgen.math.Vector(0, 0, 0);
    /**
     * Stored by reference: setPosition(Vector) keeps the caller's object, and setPosition(x, y)
     * then changes that same object.
     */
    private com.talretia.microgen.math.Vector g_Position = new com.talretia.microgen.math.Vector(0, 0, 0);
    float g_Speed = 0;

    /**
     * Holds ACTIVE or SEARCHING; setAttactType resets it to SEARCHING.
     */
    public int AGGRO_STATE = SEARCHING;
    int g_Armor = 0;
    /**
     * Shield currently in effect; the stored amount it is restored from is kept in baseStats (see
     * setShieldsUp).
     */
    private int g_Sheild = 0;
    int g_Size = 7;
    String g_Name = "No Name";
    String g_OwnerName = "No Name";

    String g_TargetName = "No Target";
    protected FramePanel frames = new FramePanel(true);
    protected String textureMap = "";
    boolean g_isAlive = true;
    boolean g_isSqaudControlled = false;
    /**
     * Stays -1 until setID is called.
     */
    int id = -1;
    AbstractShip g_targetedShip = null;
    boolean ignoreThreat = false;
    /**
     * Backing store for most stats; the constructors replace it before any stat setter runs.
     */
    Statistics baseStats = new Statistics();
    protected int distanceFromPlayer = 0;
    protected String factionName = "NONE";
    public com.talretia.cell.tools.Vector shipSections = new com.talretia.cell.tools.Vector();
    public Hashtable shipSectionsTable = new Hashtable();
    public int targetSection = ShipSection.SECTION_HULL;
    /**
     * Index into path of the waypoint being flown to. It must stay below path.size(), and setPath
     * keeps that true by resetting it to 0.
     */
    public int currentWaypoint = 0;
    /**
     * The single destination that autoflightPath flies to.
     */
    public Waypoint autoWayPoint = new Waypoint();
    
    public AbstractShip() {

    }

    /**
     * Builds a ship without weapons or shield max, so getWeapons returns null until setWeapons is
     * called. setBaseStats must run before the stat setters because they write into baseStats. In
     * the other order the values would land in the default Statistics and be lost when it is
     * replaced.
     */
    public AbstractShip(
            String name,
            int id,
            Statistics baseStats, int color,
            FramePanel frames,
            com.talretia.microgen.math.Vector pos,
            com.talretia.microgen.math.Vector dir,
            int armorMax, int xp, float radar, float speedMax) {
        setName(name);
        setBaseStats(baseStats);
        setColor(color);
        setFrames(frames);
        setPosition(pos);
        setDirection(dir);
        setArmorMax(armorMax);
        setExperience(xp);
        setRadarRadius(radar);
        setSpeedMax(speedMax);
        setID(id);
    }

    /**
     * Works like the shorter constructor and also sets weapons and shield max. The same order rule
     * applies, and frames must not be null because setFrames calls into it.
     */
    public AbstractShip(
            String name,
            int id,
            Statistics baseStats, int color,
            FramePanel frames,
            AbstractWeapon[] weapons,
            com.talretia.microgen.math.Vector pos,
            com.talretia.microgen.math.Vector dir,
            int armorMax,
            int sheildMax, int xp, float radar, float speedMax) {
        setName(name);
        setBaseStats(baseStats);
        setColor(color);
        setFrames(frames);
        setWeapons(weapons);
        setPosition(pos);
        setDirection(dir);
        setArmorMax(armorMax);
        setShieldMax(sheildMax);
        setExperience(xp);
        setRadarRadius(radar);
        setSpeedMax(speedMax);
        setID(id);
    }

    public void addShipListener(ShipListener observer) {
        this.observer = observer;
    }

    /**
     * Refills armor and shield to their maxima. For example, with maxima of 120 armor and 40
     * shield the ship starts at 120 and 40. setShield also copies the 40 into the baseStats shield
     * points.
     */
    public void initStats() {
        setArmor(getArmorMax());
        setShield(getShieldMax());
    }

    public String getTargetName() {
        return g_TargetName;
    }

    public void setTargetName(String name) {
        g_TargetName = name;
    }

    @Override
    public String getName() {
        return g_Name;
    }

    @Override
    public void setName(String name) {
        g_Name = name;
    }

    public String getOwnerName() {
        return g_OwnerName;
    }

    public void setOwnerName(String name) {
        g_OwnerName = name;
    }

    public com.talretia.microgen.math.Vector getPosition() {
        return g_Position;
    }

    public void setPosition(com.talretia.microgen.math.Vector pos) {
        g_Position = pos;
    }

    /**
     * Changes the current position object in place rather than replacing it, so every holder of
     * that reference sees the change.
     */
    public void setPosition(float x, float y) {
        g_Position.x = x;
        g_Position.y = y;
    }

    public com.talretia.microgen.math.Vector getDirection() {
        return g_Direction;
    }

    /**
     * Changes x and y of the current direction object in place; z is left as it was.
     */
    public void setDirection(float x, float y) {

        g_Direction.x = x;
        g_Direction.y = y;
    }

    public void setDirection(com.talretia.microgen.math.Vector direction) {
        g_Direction = direction;
    }

    public int getArmor() {
        return g_Armor;
    }

    public void setArmor(int HP) {
        g_Armor = HP;
    }

    public int getShield() {
        return g_Sheild;
    }

    /**
     * Returns the stored shield points held in baseStats, which is the amount setShieldsUp
     * restores.
     */
    public int getShieldDamage() {
        return baseStats.getShieldPoints();
    }

    /**
     * Writes the stored shield points in baseStats, not armor; setShield calls it so the active
     * and stored shields match.
     */
    public void setDamage(int HP) {
        baseStats.setShieldPoints(HP);
    }

    public void setShield(int HP) {
        g_Sheild = HP;
        setDamage(HP);
    }

    /**
     * Drops only the active shield. The stored amount in baseStats is kept, so setShieldsUp brings
     * the same amount back.
     */
    public void setShieldsDown() {
        g_Sheild = 0;
    }

    public void setShieldsUp() {
        g_Sheild = getShieldDamage();
    }

    public float getSpeed() {
        return g_Speed;
    }

    public void setSpeed(float speed) {
        g_Speed = speed;
    }

    public int getArmorMax() {
        return baseStats.getMaxHitPoints();
    }

    public void setArmorMax(int HP) {
        baseStats.setMaxHitPoints(HP);
    }

    public int getShieldMax() {
        return baseStats.getMaxShieldPoints();
    }

    public void setShieldMax(int HP) {
        baseStats.setMaxShieldPoints(HP);
    }

    public float getSpeedMax() {
        return baseStats.getMaxSpeed();
    }

    public void setSpeedMax(float speed) {
        baseStats.setMaxSpeed(speed);
    }

    public int getEnergyMax() {
        return baseStats.getMaxEnergyPoints();
    }

    public void setEnergyMax(int EP) {
        baseStats.setMaxEnergyPoints(EP);
    }

    public int getEnergy() {
        return baseStats.getEnergyPoints();
    }

    public void setEnergy(int EP) {
        baseStats.setEnergyPoints(EP);
    }

    public int getWeaponsHitPoints() {
        return baseStats.getWeaponsHitPoints();
    }

    public void setWeaponsHitPoints(int weaponsHitPoints) {
        baseStats.setWeaponsHitPoints(weaponsHitPoints);
    }

    public int getWeaponsMaxHitPoints() {
        return baseStats.getWeaponsMaxHitPoints();
    }

    public void setWeaponsMaxHitPoints(int weaponsMaxHitPoints) {
        baseStats.setWeaponsMaxHitPoints(weaponsMaxHitPoints);
    }

    public int getCommHitPoints() {
        return baseStats.getCommHitPoints();
    }

    public void setCommHitPoints(int commHitPoints) {
        baseStats.setCommHitPoints(commHitPoints);
    }

    public int getCommMaxHitPoints() {
        return baseStats.getCommMaxHitPoints();
    }

    public void setCommMaxHitPoints(int commMaxHitPoints) {
        baseStats.setCommMaxHitPoints(commMaxHitPoints);
    }

    public int getEnginesHitPoints() {
        return baseStats.getEnginesHitPoints();
    }

    public void setEnginesHitPoints(int enginesHitPoints) {
        baseStats.setEnginesHitPoints(enginesHitPoints);
    }

    public int getEnginesMaxHitPoints() {
        return baseStats.getEnginesMaxHitPoints();
    }

    public void setEnginesMaxHitPoints(int enginesMaxHitPoints) {
        baseStats.setEnginesMaxHitPoints(enginesMaxHitPoints);
    }

    public int getExperience() {
        return baseStats.getExperience();
    }

    /**
     * Adds to the experience in baseStats; for example, 50 + 25 gives 75, and a negative amount
     * subtracts.
     */
    public void addExperience(int exp) {
        baseStats.setExperience(baseStats.getExperience() + exp);
    }

    public void setExperience(int exp) {
        baseStats.setExperience(exp);
    }

    public float getRadarRadius() {
        return baseStats.getRadius();
    }

    public void setRadarRadius(float rad) {
        baseStats.setRadius(rad);
    }

    public IWeapon[] getWeapons() {
        return g_Weapons;
    }

    public void setWeapons(AbstractWeapon[] weapons) {
        g_Weapons = weapons;
    }

    /**
     * Copies the elements into a new array, and an empty vector gives an empty array. Each element
     * must be an AbstractWeapon, or the cast throws ClassCastException.
     */
    public void setWeapons(com.talretia.cell.tools.Vector vctWeapons) {
        AbstractWeapon[] weapons = new AbstractWeapon[vctWeapons.size()];
        for (int i = 0; i < vctWeapons.size(); i++) {
            weapons[i] = (AbstractWeapon) vctWeapons.elementAt(i);
        }
        g_Weapons = weapons;
    }

    public int getColor() {
        return g_Color;
    }

    public void setColor(int color) {
        g_Color = color;
    }

    /**
     * Returns the size it was given, so the call can be used as a value.
     */
    public int setSize(int size) {
        g_Size = size;
        return size;
    }

    public boolean isAlive() {
        return g_isAlive;
    }

    public void setAlive(boolean isAlive) {
        g_isAlive = isAlive;
    }

    public Vector getPath() {
        return path;
    }

    /**
     * Restarts at the first waypoint, so currentWaypoint cannot point past the end of a shorter
     * new path.
     */
    public void setPath(Vector path) {
        currentWaypoint = 0;
        this.path = path;
    }

    public boolean isSqaudControlled() {
        return g_isSqaudControlled;
    }

    public void setSqaudControlled(boolean g_isSqaudControlled) {
        this.g_isSqaudControlled = g_isSqaudControlled;
    }

    public Fleet getEnemyList() {
        return g_enemyList;
    }

    public void setEnemyList(Fleet enemyList) {
        this.g_enemyList = enemyList;
    }

    /**
     * Handles one update along path. It ramps up speed and can drag the current waypoint along the
     * ship's heading. On arrival it moves to the next waypoint, wrapping back to the first, then
     * turns the heading toward the target. It changes speed and direction but never g_Position
     * itself.
     */
    public void flightPath(boolean directional) {


        // A null or empty path leaves speed and heading untouched.
        if (path == null || path.size() < 1) {
            return;
        }

        // Speed grows by 10% per call while it is below speedMax. A stopped ship is first set to
        // 0.1 so the multiply has something to grow: 0 becomes 0.11, then 0.121.
        if (g_Speed < getSpeedMax()) {
            if (g_Speed == 0) {
                g_Speed = 0.1f;
            }

            g_Speed += g_Speed * 0.1f;

        }

        // Fetched before the arrival check, so on the update where a waypoint is reached the ship
        // still steers toward it. Only the next call uses the following waypoint.
        Waypoint wp = (Waypoint) path.elementAt(currentWaypoint);


        // In directional mode the waypoint itself is pushed along the ship's heading by the
        // current speed, rounded. The ship then chases a moving point instead of a fixed one.
        if (directional) {
            wp.getPosition().x += MathTools.round(getDirection().x * getSpeed());
            wp.getPosition().y += MathTools.round(getDirection().y * getSpeed());
        }
        // Arrival means being within 10 units on each axis, a box rather than a radius. After the
        // last waypoint the index wraps to 0, so the route loops.
        if (Math.abs(wp.getPosition().x - g_Position.x) < 10 && Math.abs(wp.getPosition().y - g_Position.y) < 10) {
            currentWaypoint++;
            if (currentWaypoint == path.size()) {
                currentWaypoint = 0;
            }
        }


        // Unit vector from the ship to the waypoint; z is 0, so steering happens only in the x/y
        // plane.
        com.talretia.microgen.math.Vector destNorm = new com.talretia.microgen.math.Vector(wp.getPosition().x - g_Position.x, wp.getPosition().y - g_Position.y, 0);

        destNorm.normalize();

        // ra and rb give the gap between the current heading and the wanted heading. A gap of 0.1
        // or less counts as aligned.
        float ra = Math.abs(destNorm.x - g_Direction.x);
        float rb = Math.abs(destNorm.y - g_Direction.y);

        // close enough: snap to the destination, otherwise turn a few degrees toward it
        if (Math.sqrt(ra * ra + rb * rb) <= .1) {
            setDirection(destNorm);
        } else {

            // Tries a rotation of -3 and of +3 about z and keeps whichever lands nearer the wanted
            // heading. The ship therefore turns by at most 3 per call, and a tie picks the +3
            // rotation.
            com.talretia.microgen.math.Vector atest = com.talretia.microgen.math.Vector.rotate(g_Direction, 0, 0, -3);
            ra = Math.abs(destNorm.x - atest.x);
            rb = Math.abs(destNorm.y - atest.y);
            double distance = Math.sqrt(ra * ra + rb * rb);

            com.talretia.microgen.math.Vector btest = com.talretia.microgen.math.Vector.rotate(g_Direction, 0, 0, 3);
            ra = Math.abs(destNorm.x - btest.x);
            rb = Math.abs(destNorm.y - btest.y);
            double distance2 = Math.sqrt(ra * ra + rb * rb);

            if (distance < distance2) {
                setDirection(atest);
            } else {
                setDirection(btest);
            }
        }
    }

    /**
     * Flies toward autoWayPoint with a speed limit tied to engine power. On arrival it stops the
     * ship and switches attactType to ATTACKTYPE_MANUAL_DIR, which ends auto flight.
     */
    public void autoflightPath() {

        // Uses the same 10% ramp as flightPath, but compares against the max left from the
        // previous call, because the max is only reset further down.
        if (g_Speed < getSpeedMax()) {
            if (g_Speed == 0) {
                g_Speed = 0.1f;
            }

            g_Speed += g_Speed * 0.1f;

        }

        // Arrival here means being within 20 units on each axis; the ship stops, and speedMax is
        // set to 2.0.
        if (Math.abs(autoWayPoint.getPosition().x - g_Position.x) < 20 && Math.abs(autoWayPoint.getPosition().y - g_Position.y) < 20) {

            this.setSpeedMax(2.0f);

            setSpeed(0);
            attactType = ATTACKTYPE_MANUAL_DIR;
        } else {

            // Sets max speed from GameSession.enginePower: enginePower 0.66 gives 10.0, 0.33 gives
            // 5.75, and 0 gives 1.5. The value is written into baseStats and replaces any earlier
            // max.
            setSpeedMax(1.5f + (8.5f * (GameSession.enginePower / 0.66f)));

            // Clamps at once, so a lower engine power takes effect right away and does not wait
            // for the ramp.
            if (g_Speed > getSpeedMax()) {
                g_Speed = getSpeedMax();
            }
            
            com.talretia.microgen.math.Vector destNorm = new com.talretia.microgen.math.Vector(autoWayPoint.getPosition().x - g_Position.x, autoWayPoint.getPosition().y - g_Position.y, 0);

            destNorm.normalize();

            float ra = Math.abs(destNorm.x - g_Direction.x);
            float rb = Math.abs(destNorm.y - g_Direction.y);


            // Same snap-or-turn steering as flightPath: align when the gap is within 0.1,
            // otherwise rotate by 3 toward the target.
            if (Math.sqrt(ra * ra + rb * rb) <= .1) {
                setDirection(destNorm);
            } else {

                com.talretia.microgen.math.Vector atest = com.talretia.microgen.math.Vector.rotate(g_Direction, 0, 0, -3);
                ra = Math.abs(destNorm.x - atest.x);
                rb = Math.abs(destNorm.y - atest.y);
                double distance = Math.sqrt(ra * ra + rb * rb);

                com.talretia.microgen.math.Vector btest = com.talretia.microgen.math.Vector.rotate(g_Direction, 0, 0, 3);
                ra = Math.abs(destNorm.x - btest.x);
                rb = Math.abs(destNorm.y - btest.y);
                double distance2 = Math.sqrt(ra * ra + rb * rb);

                if (distance < distance2) {
                    setDirection(atest);
                } else {
                    setDirection(btest);
                }
            }
        }
    }

    public int getAgilityMax() {
        return baseStats.getAgility();
    }

    public void setAgilityMax(int agilityMax) {
        baseStats.setAgility(agilityMax);
    }

    public FramePanel getFrames() {
        return frames;
    }

    /**
     * Turns on weighted scaling for the frames; a null argument throws here.
     */
    public void setFrames(FramePanel frames) {
        this.frames = frames;
        frames.setWeighedScale(true);
    }

    public String getTextureMap() {
        return textureMap;
    }

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public AbstractShip getTargetedShip() {
        return g_targetedShip;
    }

    /**
     * Stores the flag together with the target; passing false clears an earlier true.
     */
    public void setTargetedShip(AbstractShip ship, boolean ignoreThreat) {
        this.g_targetedShip = ship;
        this.ignoreThreat = ignoreThreat;
    }

    public Statistics getBaseStats() {
        return baseStats;
    }

    public void setBaseStats(Statistics baseStats) {
        this.baseStats = baseStats;
    }
    /**
     * ACTIVE and SEARCHING are AGGRO_STATE values; the ATTACKTYPE_* constants are the attactType
     * modes.
     */
    public static final int ACTIVE = 0;
    public static final int SEARCHING = 3;
    public static final int ATTACKTYPE_WEAKEST = 0;
    public static final int ATTACKTYPE_STRONGEST = 1;
    public static final int ATTACKTYPE_CLOSEST = 2;
    public static final int ATTACKTYPE_DEFEND = 3;
    public static final int ATTACKTYPE_TARGET = 4;
    public static final int ATTACKTYPE_THREAT = 5;
    public static final int ATTACKTYPE_MANUAL_DIR = 6;
    public static final int ATTACKTYPE_MANUAL_WAYPOINT = 7;
    public static final int ATTACKTYPE_MANUAL_STOP = 8;
    public static final int ATTACKTYPE_AUTO_WAYPOINT = 9;
    public static final int ATTACKTYPE_ATTACK_ENEMY = 10;
    public static final int ATTACKTYPE_TARGETFLYING = 11;
    
    public int getAttactType() {
        return attactType;
    }

    /**
     * Setting the mode always resets AGGRO_STATE to SEARCHING, even when the mode is unchanged.
     */
    public void setAttactType(int attactType) {
        this.AGGRO_STATE = SEARCHING;
        this.attactType = attactType;
    }

    public AbstractShip getDefendShip() {
        return defendShip;
    }

    public void setDefendShip(AbstractShip defendShip) {
        this.defendShip = defendShip;
    }
    
    /**
     * Stores depth and returns depth minus two drawDepthSize steps; for example, depth 10 with a
     * size of 1 returns 8.
     */
    @Override
    public float setDrawDepth(final float depth) {
        drawDepth = depth;
        return drawDepth-(drawDepthSize*2);
        
    }
    /**
     @return the distanceFromPlayer
     */
    public int getDistanceFromPlayer() {
        return distanceFromPlayer;
    }
    
    /**
     @param distanceFromPlayer the distanceFromPlayer to set
     */
    public void setDistanceFromPlayer(int distanceFromPlayer) {
        this.distanceFromPlayer = distanceFromPlayer;
    }
    
    /**
     @return the factionName
     */
    public String getFactionName() {
        return factionName;
    }
    
    /**
     @param factionName the factionName to set
     */
    public void setFactionName(String factionName) {
        this.factionName = factionName;
    }

    @Override
    public abstract void Render(Graphics g);

    /**
     * Applies damage dealt by attacker; each ship type implements it.
     */
    public abstract void calcDamage(int damage, AbstractShip attacker);

    @Override
    public abstract void init(float x, float y, int color);

    @Override
    public abstract void intel();
    
}
