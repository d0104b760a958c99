package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.hopelite.ai.Universe;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.microgen.math.Vector;

/**
 * This class is the baseline representation of a weapon in the Bridge Captian
 * universe. We represent the inventory of weapons as a type with possible sub
 * types. This class is the root of all Weapon types. Each weapon is derived
 * from this class and stored in the inventory as an instance of IWeapon
 * 
 */

public abstract class AbstractWeapon implements IWeapon {

	/**
	 * Rounds left. addAmmo changes it with no bound, and percentReloaded reports 0 whenever it is
	 * not positive.
	 */
	public int stock = 10;     // the number of rounds in stock
	int weaponColor = 0;       // the color of the weapon
	Statistics stats = new Statistics();    // stats of the weapon
	/**
	 * Starts true so a new weapon can fire at once. The concrete Fire methods set it false, and
	 * isLoaded sets it back once the reload time has passed since g_lastFired.
	 */
	boolean g_f_isLoaded = true; // fired and reloaded
	boolean g_f_isOnRoute = false;
	/**
	 * The concrete intel methods set this when a shot expires, not when it is fired, so the
	 * cooldown is counted from the end of the flight.
	 */
	long g_lastFired = 0;
	Vector g_Direction = new Vector(0, 0, 0);
	Vector g_Position = new Vector(0, 0, 0);
	Vector g_Destination = new Vector(0, 0, 0);
	String g_Name = "No Name";
	Universe universe = null;
	protected String textureMap;      // the image to display for the weapon

	public AbstractWeapon() {

	}

	/**
	 * create the abstract weapon with an assigned name, color, textures,
	 * speed, action radius, strength and reload time
	 * */
	public AbstractWeapon(String name, int color,String texture, float speed,
			float radius, int strength, int reloadTime) {
		g_Name = name;
		weaponColor = color;
		textureMap = texture;
		// These setters write into stats, which the field initializer has already created before
		// this body runs.
		setSpeed(speed);
		setRadius(radius);
		setStrength(strength);
		setReloadTime(reloadTime);
	}

	/**
	 * add ammunition (rounds) to the weapon
	 * 
	 * @param amount
	 */
	public void addAmmo(int amount) {
		// No check is made, so a negative amount lowers the stock.
		this.stock += amount;
	}

	/**
	 * Fire the weapon within a universe. Stores the universe and then
	 * delegates to the three argument Fire of the concrete weapon.
	 */
	public void Fire(AbstractShip owner, AbstractShip target,AbstractShip[] targets, Universe universe) {
		// The universe is stored before delegating so the concrete Fire and later logic can read
		// it.
		this.universe = universe;
		Fire(owner, target,targets);
	}

	/**
	 * Set the time it takes to reload a weapon.
	 * 
	 * @param time -
	 *            the time as int
	 */
	public void setReloadTime(int time) {
		stats.setReloadTime(time);
	}

	/**
	 * get the weapon reload Cooldown period
	 * 
	 * @return time - the time as int
	 */
	public int getReloadTime() {
		return stats.getReloadTime();

	}

	/**
	 * checks if the weapon is fired or is on route or nor loaded or it is
	 * loaded
	 */
	public boolean isLoaded() {
		// check for recently fired
		if (!g_f_isLoaded && !g_f_isOnRoute) {
			// has the cooldown period passed?
			if ((g_lastFired + getReloadTime()) < System.currentTimeMillis()) {
				// The test is strictly greater than the reload time. For example, fired at 1000
				// with a reload time of 500, the weapon counts as loaded from 1501 on.
				g_f_isLoaded = true;
			}
		}
		// The timer starts once the shot is over. Stock is not checked here.
		return g_f_isLoaded;
	}

	/**
	 * percent of time for the weapon to be fully reloaded.
	 * 
	 * @return percentReloaded - a float between 0 and 1.
	 */
	public float percentReloaded() {
		float percent = 0;
		if (stock > 0) {
			if (!g_f_isOnRoute) {
				if (g_f_isLoaded)
					percent = 1;
				else {
					// Elapsed time over reload time, for example 250 ms of 500 gives 0.5. A reload
					// time of 0 gives Infinity, which is clamped to 1, unless the elapsed time is
					// also 0, which gives NaN.
					percent = ((float) (System.currentTimeMillis() - g_lastFired) / (float) getReloadTime());
					if (percent > 1)
						percent = 1;
				}
			}
		}

		return percent;
	}

	/**
	 * get the weapons current position
	 */
	public Vector getPosition() {
		// This returns the live vector, so a caller that changes it moves the weapon.
		return this.g_Position;
	}

	/**
	 * set the weapons current position
	 */
	public void setPosition(Vector pos) {
		// The vector is stored, not copied here, and Fire and intel change its fields in place.
		this.g_Position = pos;
	}

	/**
	 * get the weapons current eading direction.
	 */
	public Vector getDirection() {
		return this.g_Direction;
	}

	/**
	 * set the weapons current heading direction.
	 */
	public void setDirection(Vector direction) {
		this.g_Direction = direction;
	}

	/**
	 * get the radius the weapon will travel before expiring.
	 * 
	 * @return The Radius for the weapon as float
	 */
	public float getRadius() {
		return stats.getRadius();
	}

	/**
	 * set the max radius for the weapon to travel before expiring.
	 */
	public void setRadius(float rad) {
		stats.setRadius(rad);
	}

	/**
	 * Get primary damage for the weapon
	 */
	public int getStrength() {
		return stats.getAttackPower();
	}

	/**
	 * set the primary damage for the weapon
	 */
	public void setStrength(int str) {
		stats.setAttackPower(str);
	}

	/**
	 * get the weapons destination as a Vector
	 */
	public Vector getDestination() {
		return g_Destination;
	}

	/**
	 * set the weapons destination
	 */
	public void setDestination(Vector dest) {
		g_Destination = dest;
	}

	/**
	 * Has the weapon been fired?
	 */
	public boolean isOnRoute() {
		return g_f_isOnRoute;
	}

	/**
	 * set OnRoute state
	 */
	public void setOnRoute(boolean onRoute) {
		g_f_isOnRoute = onRoute;

	}

	/**
	 * Travel speed of the weapon
	 */
	public void setSpeed(float speed) {
		stats.setMaxSpeed(speed);
	}

	/**
	 * Get the Weapon Travel speed
	 */
	public float getSpeed() {
		return stats.getMaxSpeed();
	}

	/**
	 * Get the weapon Name
	 */
	public String getName() {
		return g_Name;
	}

	/**
	 * set the weapon's name
	 */
	public void setName(String name) {
		g_Name = name;
	}

	/**
	 * get the texture map of the ammunition
	 * 
	 * @return textureMap - a string
	 */
	public String getTextureMap() {
		return textureMap;
	}

	/**
	 * set the texture map of the ammunition
	 * 
	 */
	public void setTextureMap(String textureMap) {
		this.textureMap = textureMap;
	}

	/**
	 * get the ammunitions color
	 * 
	 * @return weaponColor - an int
	 */
	public int getWeaponColor() {
		return weaponColor;
	}

	/**
	 * set the ammunition color
	 * 
	 * @param weaponColor -
	 *            an int representing the integer values of an RGB color
	 */
	public void setWeaponColor(int weaponColor) {
		this.weaponColor = weaponColor;
	}

	/**
	 * gets the statistics object for the weapon that contains stats such as
	 * speed attack power and reload cooldown period
	 */
	public Statistics getStats() {
		return stats;
	}

	/**
	 * sets the statistics object for the weapon that contains stats such as
	 * speed attack power and reload cooldown period
	 */
	public void setStats(Statistics stats) {
		// The stat setters above write into whichever object was set last.
		this.stats = stats;
	}

	/**
	 * Creates a Clone Weapon
	 * */
	abstract public AbstractWeapon derive();

	/**
	 * Creates a Clone Weapon
	 * */
	abstract public AbstractWeapon derive(Statistics newStats);



}
