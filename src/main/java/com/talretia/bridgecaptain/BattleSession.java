/*
 * Keeps battle state in static fields shared by every caller: the main ship, planets, ship lists,
 * camera points and the Universe. populateUniverse reads mission data, passes goodShips and
 * enemyShips to the universe and then recolors the enemies. resetStatics puts these fields back to
 * their starting values between games.
 */
package com.talretia.bridgecaptain;

import com.talretia.bridgecaptain.hopelite.ai.Universe;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.Planet;
import com.talretia.bridgecaptain.management.adventure.MissionReader;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;

import java.util.Random;

public class BattleSession {
	public static AttackFighter mainShip;
	public static Planet[] planets;
	
	protected static Vector eventQueue = new Vector();
	
	public static Random rndGenerator = new Random();
	public static boolean vectorMode = false;
    
	public static Point cameraTargetAttach = new Point(); 
    public static Point cameraTarget = new Point();
    public static Point cameraOffset = new Point(50, 180);
    public static int currentShipCamera = 0;
    
    public static int playerColor = 0xADD8E6;
    public static int enemyColor = 0xFFB6C1;
  @SuppressWarnings("rawtypes")
public static Vector playerShips = new Vector();
  @SuppressWarnings("rawtypes")
  public static Vector goodShips = new Vector();
  @SuppressWarnings("rawtypes")
public static Vector enemyShips = new Vector();
  @SuppressWarnings("rawtypes")
public static Vector allShips = new Vector();
    
    public static Universe universe = new Universe();
	public static void init() {
	    
	}
	/**
	 * Mirrors the field initializers, so a starting value changed there must also change here.
	 * mainShip and planets go back to null.
	 */
	public static void resetStatics() {
		eventQueue = new Vector();
		rndGenerator = new Random();
		vectorMode = false;
		cameraTargetAttach = new Point();
		cameraTarget = new Point();
		cameraOffset = new Point(50, 180);
		currentShipCamera = 0;
		playerColor = 0xADD8E6;
		enemyColor = 0xFFB6C1;
		planets = null;
		playerShips = new Vector();
		enemyShips = new Vector();
	    goodShips = new Vector();
	    allShips = new Vector();
		universe = new Universe();
		mainShip = null;
	}	
	/**
	 * setupUniverseData runs before initUniverse. Each element of enemyShips must be an
	 * AttackFighter, or the cast in the loop throws ClassCastException.
	 */
	public static void populateUniverse() {
	    new MissionReader().setupUniverseData();
	    
	    universe.initUniverse(goodShips, enemyShips);
	    
	    for(int i = 0; i < enemyShips.size(); i++) {
            AttackFighter enemy = (AttackFighter)enemyShips.elementAt(i);
            // Every enemy is given the current enemyColor, whatever color it was given earlier.
            enemy.setColor(enemyColor);
        }
	}
	/**
	 * Builds a new font on each call by deriving one from the default font with the arguments 0
	 * and 27.
	 */
	public static Font getTitleFont() {
		return Font.getDefault().derive(0, 27);
	}
}
