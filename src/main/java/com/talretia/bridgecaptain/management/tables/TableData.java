/*
 * Holds the state of one table row: display text, a charge fraction, enabled and selected flags, a
 * cached distance, and references to whichever game object the row stands for, such as a planet,
 * weapon or ship section.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.management.Planet;
import com.talretia.bridgecaptain.management.ShipSection;
import com.talretia.bridgecaptain.management.adventure.Mission;

public class TableData {
	public boolean isEnabled = false;
	
	public AttackFighter ship;
	public AbstractWeapon weapon;
	public Mission mission;
	public ShipSection section;
	
	public float chargePercent = 0;
	public String mainText = "";
	public String boxText = "";
	
	public int index =0;
	public boolean isSelected = false;
	public int distance =0;
	public int nameColor =0;
	
	public Planet planet;
	
	public TableData(){}
	
	/**
	 * Copies another row's fields into this one; referenced objects such as planet and section are
	 * shared, not duplicated.
	 */
	public void dataClone(TableData clone){
		this.isEnabled = clone.isEnabled;
		this.chargePercent = clone.chargePercent;
		this.mainText = clone.mainText;
		this.boxText = clone.boxText;
		this.index = clone.index;
		this.isSelected = clone.isSelected;
		this.ship = clone.ship;
		this.mission = clone.mission;
		this.weapon = clone.weapon;
		this.section = clone.section;
		this.distance = clone.distance;
		this.planet = clone.planet;
	}
}
