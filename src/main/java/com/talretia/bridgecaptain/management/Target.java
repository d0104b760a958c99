/*
 * Holds either a ship or a planet as a selection. Each constructor sets one and leaves the other
 * null. MainWindow checks both getters and lets the planet win if both are set. The setters print
 * the name to the console when given a non-null value.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;

public class Target {
	public int distance = 0;
	private AttackFighter shipTarget;
	private Planet planetTarget;
	public Target(AttackFighter shipTarget){
		this.shipTarget = shipTarget;
	}
	public Target(Planet planetTarget){
		this.planetTarget = planetTarget;
	}
	/**
	 * @return the shipTarget
	 */
	public AttackFighter getShipTarget() {
		return shipTarget;
	}
	/**
	 * @param shipTarget the shipTarget to set
	 */
	public void setShipTarget(AttackFighter shipTarget) {
		if(shipTarget != null){
			System.out.println("setting ship target:" + shipTarget.getName());
		}
		this.shipTarget = shipTarget;
	}
	/**
	 * @return the planetTarget
	 */
	public Planet getPlanetTarget() {
		return planetTarget;
	}
	/**
	 * @param planetTarget the planetTarget to set
	 */
	public void setPlanetTarget(Planet planetTarget) {
		if(planetTarget != null){
			System.out.println("setting planet target:" + planetTarget.name);
		}
		this.planetTarget = planetTarget;
	}

}
