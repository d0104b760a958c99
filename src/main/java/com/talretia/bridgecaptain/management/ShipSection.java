/*
 * Represents one section of an AttackFighter (weapons, engines, hull, shields or comm) by reading
 * and changing that ship's hit points, chosen by currentSection. getDamagePercent reports 1 minus
 * current over maximum and, while repairs are on, first calls repair, so repair progresses only as
 * often as damage is polled. takeDamage clamps at zero and reports whether the hit was absorbed.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;

public class ShipSection {
	public static final int SECTION_WEAPONS = 0;
	public static final int SECTION_ENGINES = 1;
	public static final int SECTION_HULL = 2;
	public static final int SECTION_SHIELDS = 3;
	public static final int SECTION_COMM = 4;
	
	protected String name;
	protected String description;
	boolean isRepairing =false;
	long lastRepairTick =0;
	long repairTick =200;
	public int currentSection;
	int amount =0;
	AttackFighter ship;
	public ShipSection(){
		this.currentSection = SECTION_WEAPONS;
	}
	public ShipSection(String name, AttackFighter ship, int section){
		this.ship =ship;
		this.name = name;
		currentSection = section;
	}
	
	/**
	 * For weapons at 75 of 100 this returns 0.25. Unknown sections return 0.
	 */
	public float getDamagePercent(){
		if(isRepairing ){
			repair();
		}
		if(currentSection == SECTION_WEAPONS){
			return 1 -((float)ship.getWeaponsHitPoints()/(float)ship.getWeaponsMaxHitPoints());
		}
		if(currentSection == SECTION_ENGINES){
			return 1 -((float)ship.getEnginesHitPoints()/(float)ship.getEnginesMaxHitPoints());
		}
		if(currentSection == SECTION_HULL){
			return 1 -((float)ship.getArmor()/(float)ship.getArmorMax());
		}
		if(currentSection == SECTION_SHIELDS){
			return 1 - ((float)ship.getShieldDamage()/(float)ship.getShieldMax());
		}
		if(currentSection == SECTION_COMM){
			return 1 -((float)ship.getCommHitPoints()/(float)ship.getCommMaxHitPoints());
		}
		return 0;
	}
	
	
	/**
	 * Handles weapons, engines and comm; hull, shields and unknown sections return false without
	 * changing anything. With 10 hit points, damage 10 leaves 0 and returns true, while damage 15
	 * sets 0 and returns false.
	 */
	public boolean takeDamage(int damage,int section){
		boolean result = true;
		if(currentSection == SECTION_WEAPONS ){
			if(ship.getWeaponsHitPoints() - damage >= 0){
				ship.setWeaponsHitPoints(ship.getWeaponsHitPoints() - damage);
			}else{
				ship.setWeaponsHitPoints(0);
				result = false;
			}
		} else
		if(currentSection == SECTION_ENGINES ){
			if(ship.getEnginesHitPoints() - damage >= 0){
				ship.setEnginesHitPoints(ship.getEnginesHitPoints() - damage);
			}else{
				ship.setEnginesHitPoints(0);
				result = false;
			}
		}else
			if(currentSection == SECTION_COMM ){
			if(ship.getCommHitPoints() - damage >= 0){
				ship.setCommHitPoints(ship.getCommHitPoints() - damage);
			}else{
				ship.setCommHitPoints(0);
				result = false;
			}
		}else{
			result = false;
		}
		return result;
	}
	
	public void startRepairs(){
		isRepairing = true;
		// Stamping the time makes the first repair step wait repairTick (200 ms).
		lastRepairTick = System.currentTimeMillis();
	}
	public void repair(){
		// lastRepairTick is not advanced here, so once 200 ms have passed since startRepairs,
		// every call adds another step.
		if(System.currentTimeMillis() > lastRepairTick + repairTick){
			if(currentSection == SECTION_WEAPONS){
				// The 1% is truncated but at least 1: a maximum of 250 adds 2, and a maximum below 100
				// adds 1.
				amount = Math.max(1, (int) (ship.getWeaponsMaxHitPoints()*.01f));
				ship.addWeaponHitPoints(amount);
				if(ship.getWeaponsHitPoints() ==ship.getWeaponsMaxHitPoints() ){
					// Repairs stop only when the value equals the maximum exactly.
					isRepairing = false;
				}
			}
			if(currentSection == SECTION_ENGINES){
				amount = Math.max(1, (int) (ship.getEnginesMaxHitPoints()*.01f));
				ship.addEngineHitPoints(amount);
				if(ship.getEnginesHitPoints() ==ship.getEnginesMaxHitPoints() ){
					isRepairing = false;
				}
			}
			if(currentSection == SECTION_HULL){
				amount = Math.max(1, (int) (ship.getArmorMax()*.01f));
				ship.addArmorHitPoints(amount);
				if(ship.getArmor() ==ship.getArmorMax() ){
					isRepairing = false;
				}
			}
			if(currentSection == SECTION_SHIELDS){
				// Unlike the other sections, shields are checked before adding, so a full shield
				// stops without a final step.
				if(ship.getShieldDamage() ==ship.getShieldMax() ){
					isRepairing = false;
				}else{
					amount = Math.max(1, (int) (ship.getShieldMax()*.01f));
					ship.addShieldHitPoints(amount);
				}
			}
			if(currentSection == SECTION_COMM){
				amount = Math.max(1, (int) (ship.getCommMaxHitPoints()*.01f));
				ship.addCommHitPoints(amount);
				if(ship.getCommHitPoints() ==ship.getCommMaxHitPoints() ){
					isRepairing = false;
				}
			}
		}
	}
	
	public String getName() {
		return name;
	}
	/**
	 * Returns the same values as the section constants; any unknown section reports 2, the hull.
	 */
	public int getID(){
		int i = 1;
		if(currentSection == SECTION_WEAPONS){
			i = 0;
		}else
		if(currentSection == SECTION_ENGINES){
			i = 1;
		}else
		if(currentSection == SECTION_HULL){
			i = 2;
		}else
		if(currentSection == SECTION_SHIELDS){
			i = 3;
		}else
		if(currentSection == SECTION_COMM){
			i = 4;
		}else{
			// unknown sections are treated as hull
			i = 2;
		}
		return i;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
