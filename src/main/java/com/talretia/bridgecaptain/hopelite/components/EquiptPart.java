/*
 * Holds an item that can be fitted to a ship: an Item plus a type code from the TYPE_ constants, a
 * Statistics set, an optional weapon and per-part firing state. When a weapon is passed in, the
 * constructor stores what weapon.derive(stats) returns, so the part's weapon is built from the
 * part's own stats. deriveEquiptPart makes a new part with a given amount that copies name,
 * description, cost and type and gets a derived copy of the stats, but not the weapon, reload
 * countdown or bullet count.
 */
package com.talretia.bridgecaptain.hopelite.components;

import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;

public class EquiptPart extends Item
{
	public static final int TYPE_MISSLE = 1;
	public static final int TYPE_LASER = 2;
	public static final int TYPE_ARMOR = 3;
	public static final int TYPE_SHEILD = 4;
	public static final int TYPE_DEVICE = 5;
	
	protected Statistics stats = new Statistics();
	/**
	 * Parts made with the three-argument constructor keep this default, which equals TYPE_MISSLE.
	 */
	int type = 1;
	public int reloadCountDown = 0;
	public  int numberOfBullets = 1;
	AbstractWeapon weapon;
	
	public EquiptPart(String name, String description, float costValue)
	{
		super(name,description,costValue);
	}
	public EquiptPart(String name, String description, float costValue, int type, Statistics stats)
	{
		super(name,description,costValue);
		this.type = type;
		this.stats =stats;
	}
	public EquiptPart(String name, String description, float costValue, int type, Statistics stats, AbstractWeapon weapon)
	{
		super(name,description,costValue);
		this.type = type;
		this.stats =stats;
		// A null weapon throws NullPointerException here, so parts with no weapon must use the
		// five-argument constructor.
		this.weapon = weapon.derive(stats);
	}
	public EquiptPart(String name, String description, float costValue, int type, Statistics stats, AbstractWeapon weapon, int numberOfBullets)
	{
		super(name,description,costValue);
		this.type = type;
		this.stats =stats;
		this.weapon = weapon.derive(stats);
		this.numberOfBullets = numberOfBullets;
	}
	public void setup(int type, Statistics stats)
	{
		this.type = type;
		this.stats =stats;
		
	}
	
	public Statistics getStats()
	{
		return stats;
	}
	public void setStats(Statistics stats)
	{
		this.stats = stats;
	}
	public int getType()
	{
		return type;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	public EquiptPart deriveEquiptPart(int amt)
	{
		EquiptPart clone = new EquiptPart(name,description,costValue);
		clone.amount = amt;
		clone.type = type;
		// When stats is null, as for several parts in InventoryHelper, the clone keeps the new
		// Statistics() from its field initializer instead of null.
		if (stats!=null)
		clone.stats = stats.derive();
		return clone;
	}
	public AbstractWeapon getWeapon()
	{
		return weapon;
	}
	public void setWeapon(AbstractWeapon weapon)
	{
		this.weapon = weapon;
	}
}
