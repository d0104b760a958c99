package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;

/**
 * This class is a variant of the FlareBurst weapon that is fired backwards
 * from the owner ship.
 * 
 * 
 */

public class BackFlare extends FlareBurst {

	/**
	 * Drawn once per instance when it is constructed, so each derived clone gets its own lifetime.
	 */
	int maxTTL = MathTools.nextInt(20) + 40;
	/**
	 * Must stay after maxTTL, because field initializers run in textual order.
	 */
	int TTL = maxTTL;
	int size = 8;
	int hsize = 4;
	int alpha = 255;
	
	/**
	 * Default Constructor
	 * 
	 */
	public BackFlare() {
		
	}

	/**
	 * creates the weapon with a color and size
	 * @param color - color of weapon
	 * @param size - size of weapon as Int
	 */
	public BackFlare(int color, int size) {
		weaponColor = color;
		this.size = size;
	}

	public BackFlare(int color, String texture, float speed, float radius,
			int strength, int reloadTime) {
		super(color, texture, speed, radius, strength, reloadTime);
	}

	/**
	 * fire the weapon from the owner ship in a randomized direction
	 * behind the ship.
	 */	
	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets) {
		g_OwnerShip = owner;
		g_f_isLoaded = false;
		
		g_startPos.x = g_Position.x = owner.getPosition().x;
		g_startPos.y = g_Position.y = owner.getPosition().y;
		g_Position.z = 0;
		this.g_targetedShips = targets;
		
		// Recomputed on every shot because the (color, size) constructor does not update hsize.
		hsize = MathTools.round(size / 2f);
		// set it's direction and destination based upon the directional
		// facing of the ship
		int angle = MathTools.nextInt(90) - 45;

		// Invert the Direction 
		angle +=180;

		// rotate the ship's heading by the angle
		Point rot = MathTools.rotate(g_OwnerShip.getDirection().x * 10, g_OwnerShip.getDirection().y * 10, angle);

		Vector normal = new Vector(rot.x, rot.y, 0);
		normal.normalize();
		setDirection(normal);
		// Destination is start plus direction times radius. For example, start (100, 50),
		// direction (0, -1) and radius 200 give (100, -150).
		Vector outOfRange = Vector.scale(normal, getRadius());
		outOfRange.x += g_startPos.x;
		outOfRange.y += g_startPos.y;
		setDestination(outOfRange);
		g_f_isOnRoute = true;
	}

	/**
	 * create an instance of this class used during cloning of the original
	 */
	public AbstractWeapon derive() {
		BackFlare clone = new BackFlare();
		clone.g_Name = g_Name;
		clone.weaponColor = weaponColor;
		clone.textureMap = textureMap;
		if (stats == null) {
			System.out.println("stats=null");
		}
		// size is carried over but TTL is not, so the clone starts a fresh fade.
		clone.stats = stats.derive();
		clone.size = size;
		return clone;
	}

	/**
	 * create an instance of this class used during cloning of the original
	 */
	public AbstractWeapon derive(Statistics stats) {
		BackFlare clone = new BackFlare();
		clone.g_Name = g_Name;
		clone.weaponColor = weaponColor;
		clone.textureMap = textureMap;
		if (stats == null) { 
			System.out.println("stats=null");
		}
		clone.stats = stats.derive();
		clone.size = size;
		return clone;
	}

	/**
	 * used to render the shapes only during the render method
	 */
	public void RenderShapes(Graphics g) {
		// position relevant to the camera lock
		camx = (int) g_Position.x - BattleSession.cameraTarget.x;
		camy = (int) g_Position.y - BattleSession.cameraTarget.y;

		// Opacity follows the remaining lifetime. For example, TTL 25 of maxTTL 50 gives about
		// 128.
		alpha = MathTools.round(255 * ((float) TTL / maxTTL));
		g.setGlobalAlpha(alpha);
		
		g.setColor(0x00add8e6); 
		g.fillArc(camx - Display.getScaledCompWidth(hsize), camy - Display.getScaledCompHeight(hsize),Display.getScaledCompWidth(size), Display.getScaledCompHeight(size), 0, 360);
	}

	/**
	 * the routine for determining the projectile logic. This includes intel to
	 * determine if the projectile has hit anything. Also intel to determine if
	 * the weapon has traveled to max radius where it should dissipate or
	 * backfire.
	 */
	public void intel() {
		// s = v*t

		g_Position.x += g_Direction.x * getSpeed();
		g_Position.y += g_Direction.y * getSpeed();

		// distance travelled from the start position
		float a = Math.abs(g_Position.x - g_startPos.x);
		float b = Math.abs(g_Position.y - g_startPos.y);
		double d = Math.sqrt((a * a) + (b * b));
		if (d > getRadius()) {
			g_lastFired = System.currentTimeMillis();
			g_f_isOnRoute = false;

		}

		// check for intersect
		if (this.g_targetedShips != null) {
			if (g_targetedShips.length > 0) {
				for (int i_target = 0; i_target < g_targetedShips.length; i_target++) {
					a = Math.abs(g_targetedShips[i_target].getPosition().x - g_Position.x);
					b = Math.abs(g_targetedShips[i_target].getPosition().y - g_Position.y);
					d = Math.sqrt((a * a) + (b * b));
					// A hit ends the flight, but the loop continues, so every ship within 25 units
					// in the same step takes damage.
					if (d < 25) {
						g_targetedShips[i_target].calcDamage(MathTools.nextInt(20) + 5, g_OwnerShip);
						g_f_isOnRoute = false;
					}
				}
			}
		}
		
		// Post-decrement means the check sees the old value. With TTL 40 the flight ends on the
		// 41st call.
		if (TTL-- <= 0) {
			g_f_isOnRoute = false;
		}
	}

}
