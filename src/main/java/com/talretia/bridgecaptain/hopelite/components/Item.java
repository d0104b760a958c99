package com.talretia.bridgecaptain.hopelite.components;

/**
 * Something the ship can hold: a name, a description, a cost and how many there are.
 */
public class Item
{
	protected String name;
	protected String description;
	protected float costValue;
	protected int amount;

	public Item(String name, String description, float costValue)
	{
		this.name = name;
		this.description = description;
		this.costValue = costValue;
	}

	public String getName()
	{
		return name;
	}
}
