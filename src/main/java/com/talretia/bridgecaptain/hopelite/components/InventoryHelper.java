/*
 * Builds, once at class initialization, a shared catalog of equipment parts keyed by the strings
 * "0" to "16", and registers three weapons in BattleHelper.Weapons. Keys "0"–"3" hold parts with
 * null stats and no weapon. Keys "4"–"16" hold devices whose weapon the EquiptPart constructor
 * derives from that entry's own Statistics. The BattleHelper entries are keyed by the same strings
 * as the names of parts "0"–"2".
 */
package com.talretia.bridgecaptain.hopelite.components;

import com.talretia.bridgecaptain.BattleHelper;
import com.talretia.bridgecaptain.hopelite.ai.weapon.BackFlare;
import com.talretia.bridgecaptain.hopelite.ai.weapon.BallMissle;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Burst;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Dlazer;
import com.talretia.bridgecaptain.hopelite.ai.weapon.FlareBurst;
import com.talretia.bridgecaptain.hopelite.ai.weapon.FrontFlare;
import com.talretia.bridgecaptain.hopelite.ai.weapon.GraphicPhoton;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Hammer;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Laser;
import com.talretia.bridgecaptain.hopelite.ai.weapon.ManualPhazer;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Phazer;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Photon;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Ray;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Shrapnel;
import com.talretia.bridgecaptain.hopelite.ai.weapon.TripplePhoton;

import java.util.Hashtable;

public class InventoryHelper
{
	/**
	 * This is a raw Hashtable, so callers must cast values to EquiptPart. Keys are decimal
	 * strings, so a lookup needs "5", not the integer 5.
	 */
	public static Hashtable partsItemTable = new Hashtable();
	static
	{
		// These parts have null stats, so calling deriveEquiptPart on them yields a clone with
		// default Statistics.
		partsItemTable.put("0", new EquiptPart("Ray Gun","Big gun the shoots rays", .1f,EquiptPart.TYPE_LASER,null));
		partsItemTable.put("1", new EquiptPart("Rail Gun","Big gun the shoots rays", .1f,EquiptPart.TYPE_LASER,null));
		partsItemTable.put("2", new EquiptPart("Torpedo","Missle like projectile", .1f,EquiptPart.TYPE_MISSLE,null));
		partsItemTable.put("3", new EquiptPart("Energy","Weak Energy shield", .1f,EquiptPart.TYPE_SHEILD,null));
		
		// Arguments go in the four-argument Statistics order of attack, speed, reload and radius:
		// here attack 0, speed 15, reload 3000, radius 500.
		partsItemTable.put("4", new EquiptPart("Ray","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(0,15,3000,500),new Ray(0xff0000)));
		partsItemTable.put("5", new EquiptPart("Shrapnel","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(0,5,3000,100),new Shrapnel(0xff0000)));
		partsItemTable.put("6", new EquiptPart("Burst","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(0,5,3000,100),new Burst(0xff0000,20)));
		partsItemTable.put("7", new EquiptPart("Missle","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new GraphicPhoton("flare1.png")));
		partsItemTable.put("8", new EquiptPart("Tripple","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new TripplePhoton(0xffff00)));
		partsItemTable.put("9", new EquiptPart("Phazer","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new ManualPhazer(10,0xffff00)));
		partsItemTable.put("10", new EquiptPart("Ball","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new BallMissle()));
		partsItemTable.put("11", new EquiptPart("Laser","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new Laser(0xff0000,32)));
		// The trailing argument sets numberOfBullets, 8 here and 16 for "Back". Entries without it
		// keep the default of 1.
		partsItemTable.put("12", new EquiptPart("D-Lazer","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new Dlazer(0xadd8e6,8),8));
		partsItemTable.put("13", new EquiptPart("Flare","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new FlareBurst("flare3.png"),8));
		partsItemTable.put("14", new EquiptPart("Spray","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new FrontFlare("flare4.png"),8));
		partsItemTable.put("15", new EquiptPart("Hammer","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new Hammer("flare5.png")));
		partsItemTable.put("16", new EquiptPart("Back","Energy Burst", .1f,EquiptPart.TYPE_DEVICE,new Statistics(10,5,3000,500),new BackFlare(0xadd8e6,6),16));
		
		
		// These are keyed by part name, not by catalog key. "Ray Gun" and "Rail Gun" get two
		// separate Phazer instances built with identical arguments.
		BattleHelper.Weapons.put("Ray Gun", new Phazer(10,0xffff00, 2,100, 100,1000));
		BattleHelper.Weapons.put("Rail Gun", new Phazer(10,0xffff00, 2,100, 100,1000));
		BattleHelper.Weapons.put("Torpedo", new Photon(0xff0000,"flare3.png",10,500,100,1000));
	}
}
