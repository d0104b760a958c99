/*
 * Builds battle objects from fixed data: weapon pairs, animated frame panels and the opposing ship
 * list. getRedTeam ties the rest together. It wraps the first given SpaceObject in an
 * AttackFighter whose body frames come from getDefaultShipFrames and whose overlay comes from
 * setupOverLayPanel, with its color read from BattleSession. Apart from getNewWeapon, every method
 * builds new objects on each call, so callers never share a panel or weapon between ships; the
 * Weapons table is the only shared state.
 */
package com.talretia.bridgecaptain;

import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Phazer;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Photon;
import com.talretia.bridgecaptain.hopelite.components.EquiptPart;
import com.talretia.bridgecaptain.hopelite.components.SpaceObject;
import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.ui.FramePanel;
import com.talretia.microgen.ui.animation.FrameModel;
import com.talretia.microgen.ui.animation.FrameSet;

import java.util.Hashtable;
import java.util.Vector;

public class BattleHelper 
{
    /**
     * Raw table from weapon name to a template weapon. getNewWeapon looks entries up by the
     * EquiptPart's name, so a key must equal that name exactly.
     */
    public static Hashtable Weapons = new Hashtable();
    
	/**
	 * Returns a fresh Photon and Phazer pair. It differs from getRedWeapons only in the Photon's
	 * third argument, 2 here against 10, and in the Phazer's color, 0xFF0000 here against
	 * 0xFFFF00.
	 */
	public static AbstractWeapon[] getDualWeapons() {
		return new AbstractWeapon[] { new Photon(0xFF0000, "flare3.png",   2, 500, 100, 1000),
															new Phazer(10, 0xFF0000, 2, 100, 100, 1000)};

		
	}
	
	public static AbstractWeapon[] getRedWeapons() {
		return new AbstractWeapon[] { new Photon(0xFF0000, "flare3.png",   10, 500, 100, 1000),
															new Phazer(10, 0xFFFF00, 2, 100, 100, 1000)};

		
	}
	
	/**
	 * Calls derive on the template stored under the part's name. If that name has no entry, get
	 * returns null and the derive call throws a NullPointerException.
	 */
	public static AbstractWeapon getNewWeapon(EquiptPart weapon) {
	    return ((AbstractWeapon)Weapons.get(weapon.getName())).derive();
	}
	
	/**
	 * Builds an overlay panel with no base image and three frame sets, with every frame sized 100
	 * by 75 like the panel. DESTROYED alternates frames at point (2,4), whose second argument is
	 * 1000, with frames at (2,5) through (2,8), whose second argument is 100. HIT runs three
	 * frames at (0,1) to (0,3).
	 */
	public static FramePanel setupOverLayPanel() {
		FramePanel pnlFrame = new FramePanel("", new Dimension(100, 75), (String) null);
		Vector frameSets = new Vector();
		FrameSet frameset;
		Vector frames;

		frameset = new FrameSet("DESTROYED");
		frames = new Vector();
		frames.addElement(new FrameModel(0, 1000, new Point(2, 4), "destroyed", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(2, 5), "destroyed", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 1000, new Point(2, 6), "destroyed", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 1000, new Point(2, 4), "destroyed", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(2, 7), "destroyed", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 1000, new Point(2, 4), "destroyed", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(2, 8), "destroyed", new Dimension(100, 75)));
		frameset.setFrames(frames);
		frameSets.addElement(frameset);

		frameset = new FrameSet("EXPLODE");
		frames = new Vector();
		// EXPLODE starts and ends at point (0,0) and steps through (1,1) to (1,9) between them,
		// and all eleven frames share 100 as their second argument.
		frames.addElement(new FrameModel(0, 100, new Point(0, 0), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 1), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 2), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 3), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 4), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 5), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 6), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 7), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 8), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(1, 9), "explode", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 100, new Point(0, 0), "explode", new Dimension(100, 75)));
		frameset.setFrames(frames);
		frameSets.addElement(frameset);

		frameset = new FrameSet("HIT");
		frames = new Vector();
		frames.addElement(new FrameModel(0, 200, new Point(0, 1), "hit", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 200, new Point(0, 2), "hit", new Dimension(100, 75)));
		frames.addElement(new FrameModel(0, 200, new Point(0, 3), "hit", new Dimension(100, 75)));
		frameset.setFrames(frames);
		frameSets.addElement(frameset);
		pnlFrame.setFrameSet(frameSets);
		return pnlFrame;
	}
	
	/**
	 * Builds five frame sets on baseimage, each frame scaled by scale. NORMAL and SHEILD show the
	 * same point (2,0) and differ only in the second argument, 100 against 1000.
	 */
	public static FramePanel getDefaultShipFrames(String baseimage, int width, int height, float scale) {
		// The third argument is spelled the same as the SHEILD set built below, so keep both
		// spellings equal if either one changes.
		FramePanel pnlFrame = new FramePanel(baseimage, new Dimension(100, 75), "SHEILD");
		Vector frameSets = new Vector();
		FrameSet frameset;
		Vector frames;

		frameset = new FrameSet("NORMAL");
		frames = new Vector();
		frames.addElement(new FrameModel(0, 100, new Point(2, 0), scale));
		frameset.setFrames(frames);
		frameSets.addElement(frameset);

		frameset = new FrameSet("DAMAGED");
		frames = new Vector();
		frames.addElement(new FrameModel(0, 100, new Point(2, 1), scale));
		frameset.setFrames(frames);
		frameSets.addElement(frameset);

		frameset = new FrameSet("SHEILD");
		frames = new Vector();
		frames.addElement(new FrameModel(0, 1000, new Point(2, 0), scale));
		frameset.setFrames(frames);
		frameSets.addElement(frameset);

		frameset = new FrameSet("DESTROYED");
		frames = new Vector();
		frames.addElement(new FrameModel(0, 1000, new Point(2, 4), scale));
		frameset.setFrames(frames);
		frameSets.addElement(frameset);

		// SHDHIT opens with a frame whose second argument is 1, at the DAMAGED point (2,1), and
		// then alternates between (2,3) and (2,2).
		frameset = new FrameSet("SHDHIT");
		frames = new Vector();
		frames.addElement(new FrameModel(0, 1, new Point(2, 1), scale));
		frames.addElement(new FrameModel(0, 100, new Point(2, 3), scale));
		frames.addElement(new FrameModel(0, 50, new Point(2, 2), scale));
		frames.addElement(new FrameModel(0, 100, new Point(2, 3), scale));
		frameset.setFrames(frames);
		frameSets.addElement(frameset);

		pnlFrame.setFrameSet(frameSets);
		return pnlFrame;
	}
	
	/**
	 * Returns a new, empty Vector on every call.
	 */
	public static Vector getBlueTeam(){
		return new Vector();
	}
	
	/**
	 * Only enemyShips[0] is read. A longer array still yields a single ship, and an empty array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static Vector getRedTeam(SpaceObject[] enemyShips){
		Vector vctShips = new Vector();
		
		int pos = 180;
		
			SpaceObject obj = enemyShips[0];
			// The name gets the suffix " (E0)", so a ship named Raider becomes "Raider (E0)". The
			// ship is given the vector (0, 180, 0) built from pos and the vector (-1, 0, 0), and
			// its frame panel is built at scale 1.
			AttackFighter enemy = new AttackFighter(obj.getName() + " (E" + 0 + ")", obj.getID(), obj.getBaseStats(), 
												  BattleSession.enemyColor, getDefaultShipFrames(obj.getBattleImage(), 
												  obj.getBattleImageSize().width, obj.getBattleImageSize().height, 1),
												  setupOverLayPanel(), new com.talretia.microgen.math.Vector(0, pos, 0),
												  new com.talretia.microgen.math.Vector(-1, 0, 0), 100);
			// Shield, top speed and maximum shield are all set to zero before initStats runs, so
			// initStats sees these zeros rather than the values the constructor left.
			enemy.setShield(0);
			enemy.setSpeedMax(0);
			enemy.setShieldMax(0);
			enemy.initStats();
			vctShips.addElement(enemy);
		
        
		return vctShips;
	}
}
