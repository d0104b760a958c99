/*
 * Holds session-wide game values as plain fields: UI lock flags, a year counter, currency, attack
 * and defend totals, and a turn rate. The lock flags and turn rate also have getters and setters,
 * but the fields stay public, so both routes read and write the same value.
 */
package com.talretia.bridgecaptain.session;

public class GlobalStats {
	
	int timeYear = 1000;
	int turnsPerSecond = 1;
	/**
	 * Set to true to lock the UI; setUILocked and a direct field write change this same flag.
	 */
	public boolean uiLocked = false;
	public boolean uiCompsLocked = false;
	public int yearCnt = 0;
	public int playerCurrency = 0;
	public int totalAttackPower = 0;
	public int totalDefendPower = 0;
	
	public void setupGlobals(){
	}
	
	public void tickYear(){
	}
	
	public int getPopulation(){
		return 0;
	}
	
	public int getTroops(){
		return 0;
	}

	public int getTurnsPerSecond() {
		return turnsPerSecond;
	}

	public void setTurnsPerSecond(int turnsPerSecond) {
		this.turnsPerSecond = turnsPerSecond;
	}

	public void setUICompsLocked(boolean uiCompsLocked) {
		this.uiCompsLocked = uiCompsLocked;
	}

	public boolean isUICompsLocked() {
		return uiCompsLocked;
	}

	public void setUILocked(boolean uiLocked) {
		this.uiLocked = uiLocked;
	}

	public boolean isUILocked() {
		return uiLocked;
	}
}
