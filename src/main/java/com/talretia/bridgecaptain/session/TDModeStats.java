/*
 * Tracks tower-defence state: entity lists plus castle hit points, where reset restores full
 * health at 50.
 */
package com.talretia.bridgecaptain.session;

import com.talretia.cell.tools.Vector;

public class TDModeStats {
	
	public Vector entities;
	public Vector towers;
	public Vector enemies = new Vector();
	
	/**
	 * Starting at 1 keeps getCastleHPPercent a plain 0.0 before reset, rather than the NaN of 0/0.
	 */
	public int castleMaxHP = 1;
	public int castleHP = 0;
	
	public void reset(){
		entities = null;
		towers = null;
		enemies = new Vector();
		castleMaxHP = 50;
		castleHP = castleMaxHP;
	}
	
	public void decCastleHP(int dec){
		castleHP -= dec;
		// Clamps at zero: decCastleHP(70) from 50 leaves 0, so the percent reads 0.0.
		if(castleHP < 0){
			castleHP = 0;
		}	
	}
	
	public float getCastleHPPercent(){
		return (float)castleHP / (float)castleMaxHP;
	}
}
