/*
 * Holds the numeric stats used by ships and equipment parts. These are hit, shield and energy
 * points with their maxima, attack, agility, speed, level, experience, rank, reload time and
 * radius, plus hit points for the weapons, comms and engines subsystems. Each constructor fills a
 * different subset, and the fields it does not take keep their initializers. derive is how
 * EquiptPart.deriveEquiptPart gives each cloned part its own stats object.
 */
package com.talretia.bridgecaptain.hopelite.components;

public class Statistics 
{
	
	protected int hitPoints=0;
	protected int maxHitPoints=0;
	protected int shieldPoints=0;
	protected int maxShieldPoints=0;
	protected int energyPoints=0;
	protected int maxEnergyPoints=0;
	protected int attackPower=0;
	protected int agility=0;
	/**
	 * Among the main fields, this is the only one with a nonzero default. Both value constructors
	 * take it as an int and widen it to float.
	 */
	protected float   maxSpeed=2;
	protected int level=0;
	protected int experience=0;
	protected int rank=0;
	/**
	 * Only the four-argument constructor, derive and setReloadTime set this; the thirteen-argument
	 * constructor leaves it at 0.
	 */
	protected int reloadTime=0;
	protected float radius = 0;
	
	/**
	 * Subsystem points start at 100 of 100, and no constructor takes them, so only the setters
	 * change them.
	 */
	protected int weaponsHitPoints=100;
	protected int weaponsMaxHitPoints=100;
	protected int commHitPoints=100;
	protected int commMaxHitPoints=100;
	protected int enginesHitPoints=100;
	protected int enginesMaxHitPoints=100;
	
	public Statistics()
	{		
	}
	//For equipment parts: only attack, speed, reload and radius are set
	public Statistics(
			int attackPower,
			int maxSpeed, 
			int reloadTime, 
			float radius
	)
	{
		// For example, Statistics(0,15,3000,500) stores maxSpeed 15.0f, and all point fields stay
		// 0.
		this.attackPower=attackPower;
		this.maxSpeed = maxSpeed;
		this.reloadTime = reloadTime;
		this.radius = radius;
	}
	/**
	 * This takes thirteen positional values, mostly ints, so swapping two of them still compiles.
	 * Reload time is not among them.
	 */
	public Statistics(
			int hitPoints, 
			int maxHitPoints, 
			int shieldPoints, 
			int maxShieldPoints,
			int energyPoints,
			int maxEnergyPoints,
			int attackPower,
			int agility,
			int maxSpeed,
			int level,
			int experience,
			int rank,
			float radius
	)
	{
		
		this.hitPoints=hitPoints;
		this.maxHitPoints=maxHitPoints;
		this.shieldPoints=shieldPoints;
		this.maxShieldPoints=maxShieldPoints;
		this.energyPoints=energyPoints;
		this.maxEnergyPoints=maxEnergyPoints;
		this.attackPower=attackPower;
		this.agility=agility;
		this.maxSpeed=maxSpeed;
		this.level = level;
		this.experience = experience;
		this.rank =rank;
		this.radius = radius;
	}
	
	/**
	 * Copies the statistics; the subsystem hit points keep their defaults.
	 */
	public Statistics derive()
	{
		// Because the copy is a separate object, later changes to the copy, such as lowering
		// hitPoints, leave the source unchanged.
		Statistics clone = new Statistics();

		clone.hitPoints=this.hitPoints;
		clone.maxHitPoints=this.maxHitPoints;
		clone.shieldPoints=this.shieldPoints;
		clone.maxShieldPoints=this.maxShieldPoints;
		clone.energyPoints=this.energyPoints;
		clone.maxEnergyPoints=this.maxEnergyPoints;
		clone.attackPower=this.attackPower;
		clone.agility=this.agility;
		clone.maxSpeed=this.maxSpeed;
		clone.level = this.level;
		clone.experience = this.experience;
		clone.rank =this.rank;
		// Copying reloadTime and radius matters for equipment stats, which set little else.
		clone.reloadTime = this.reloadTime;
		clone.radius = this.radius;
		return clone;
	}
	public int getHitPoints()
	{
		return hitPoints;
	}
	public void setHitPoints(int hitPoints)
	{
		// No setter clamps its value, so for example hitPoints can exceed maxHitPoints or go
		// negative.
		this.hitPoints = hitPoints;
	}
	public int getMaxHitPoints()
	{
		return maxHitPoints;
	}
	public void setMaxHitPoints(int maxHitPoints)
	{
		this.maxHitPoints = maxHitPoints;
	}
	public int getShieldPoints()
	{
		return shieldPoints;
	}
	public void setShieldPoints(int shieldPoints)
	{
		this.shieldPoints = shieldPoints;
	}
	public int getMaxShieldPoints()
	{
		return maxShieldPoints;
	}
	public void setMaxShieldPoints(int maxShieldPoints)
	{
		this.maxShieldPoints = maxShieldPoints;
	}
	public int getEnergyPoints()
	{
		return energyPoints;
	}
	public void setEnergyPoints(int energyPoints)
	{
		this.energyPoints = energyPoints;
	}
	public int getMaxEnergyPoints()
	{
		return maxEnergyPoints;
	}
	public void setMaxEnergyPoints(int maxEnergyPoints)
	{
		this.maxEnergyPoints = maxEnergyPoints;
	}
	public int getAttackPower()
	{
		return attackPower;
	}
	public void setAttackPower(int attackPower)
	{
		this.attackPower = attackPower;
	}
	public int getAgility()
	{
		return agility;
	}
	public void setAgility(int agility)
	{
		this.agility = agility;
	}
	public float getMaxSpeed()
	{
		return maxSpeed;
	}
	public void setMaxSpeed(float maxSpeed)
	{
		this.maxSpeed = maxSpeed;
	}
	public int getLevel()
	{
		return level;
	}
	public void setLevel(int level)
	{
		this.level = level;
	}
	public int getExperience()
	{
		return experience;
	}
	public void setExperience(int experience)
	{
		this.experience = experience;
	}
	public int getRank()
	{
		return rank;
	}
	public void setRank(int rank)
	{
		this.rank = rank;
	}
	public int getReloadTime()
	{
		return reloadTime;
	}
	public void setReloadTime(int reloadTime)
	{
		this.reloadTime = reloadTime;
	}
	public float getRadius()
	{
		return radius;
	}
	public void setRadius(float radius)
	{
		this.radius = radius;
	}
	public int getWeaponsHitPoints()
	{
		return weaponsHitPoints;
	}
	public void setWeaponsHitPoints(int weaponsHitPoints)
	{
		this.weaponsHitPoints = weaponsHitPoints;
	}
	public int getWeaponsMaxHitPoints()
	{
		return weaponsMaxHitPoints;
	}
	public void setWeaponsMaxHitPoints(int weaponsMaxHitPoints)
	{
		this.weaponsMaxHitPoints = weaponsMaxHitPoints;
	}
	public int getCommHitPoints()
	{
		return commHitPoints;
	}
	public void setCommHitPoints(int commHitPoints)
	{
		this.commHitPoints = commHitPoints;
	}
	public int getCommMaxHitPoints()
	{
		return commMaxHitPoints;
	}
	public void setCommMaxHitPoints(int commMaxHitPoints)
	{
		this.commMaxHitPoints = commMaxHitPoints;
	}
	public int getEnginesHitPoints()
	{
		return enginesHitPoints;
	}
	public void setEnginesHitPoints(int enginesHitPoints)
	{
		this.enginesHitPoints = enginesHitPoints;
	}
	public int getEnginesMaxHitPoints()
	{
		return enginesMaxHitPoints;
	}
	public void setEnginesMaxHitPoints(int engineMaxHitPoints)
	{
		this.enginesMaxHitPoints = engineMaxHitPoints;
	}
	
}
