package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Vector;

/**
 * This class represents a burst weapon that grows and fades as it travels
 * 
 * 
 */

public class Burst extends AbstractWeapon {

	// position relevant to the camera lock
	int camx;
	int camy;

	Vector g_startPos = new Vector(0, 0, 0);
	AbstractShip[] g_targetedShips = null;
	AbstractShip g_OwnerShip = null;
	
	/**
	 * TTL drives the fade of the outer discs. STTL only starts counting once TTL reaches 0 and
	 * then fades the core.
	 */
	int maxTTL = 10;
	int TTL = maxTTL;
	/**
	 * Neither the (color, TTL) constructor nor derive sets this, so the second phase is always 10
	 * steps.
	 */
	int STTL = maxTTL;
	int size = 5;

	int[] sizes = new int[4];
	int[] hsizes = new int[4];
	int alpha = 255;
	int alpha2 = 255;

	/**
	 * Default Constructor
	 * 
	 */
	public Burst() {

	}

	/**
	 * Creates the Weapon
	 * 
	 * @param color -
	 *            color of weapon
	 * @param TTL -
	 *            That travel time as a int
	 */
	public Burst(int color, int TTL) {
		weaponColor = color;
		this.TTL = TTL;
		this.maxTTL = TTL;
	}

	public Burst(int color, String texture, float speed, float radius,
			int strength, int reloadTime) {
		// Every Burst built this way is named "Photon".
		super("Photon", color, texture, speed, radius, strength, reloadTime);
	}

	/**
	 * create an instance of this weapon used during cloning of the original
	 */
	public AbstractWeapon derive() {
		Burst clone = new Burst();
		clone.g_Name = g_Name;
		clone.weaponColor = weaponColor;
		clone.textureMap = textureMap;
		clone.TTL = TTL;
		// The clone's maxTTL is taken from this weapon's current TTL, so the clone's alpha starts
		// at 255.
		clone.maxTTL = TTL;
		if (stats == null) {
			System.out.println("stats=null");
		}
		clone.stats = stats.derive();
		return clone;
	}

	/**
	 * create an instance of this weapon used during cloning of the original
	 */
	public AbstractWeapon derive(Statistics stats) {
		Burst clone = new Burst();
		clone.g_Name = g_Name;
		clone.weaponColor = weaponColor;
		clone.textureMap = textureMap;
		clone.TTL = TTL;
		clone.maxTTL = TTL;
		if (stats == null) {
			System.out.println("stats=null");
		}
		clone.stats = stats.derive();
		return clone;
	}
		
	/**
	 * fire the weapon from the owner ship towards the target
	 */
	public void Fire(AbstractShip owner, AbstractShip target,
			AbstractShip[] targets) {
		g_OwnerShip = owner;
		g_f_isLoaded = false;

		g_startPos.x = g_Position.x = owner.getPosition().x;
		// target must be non-null because its position is read below.
		g_startPos.y = g_Position.y = owner.getPosition().y;
		g_Position.z = 0;
		this.g_targetedShips = targets;
		// set it's direction and destination based upon the position
		// of the target
		Vector normal = new Vector(target.getPosition().x - g_Position.x,
				target.getPosition().y - g_Position.y, 0);
		normal.normalize();
		setDirection(normal);
		Vector outOfRange = Vector.scale(normal, getRadius());
		outOfRange.x += g_startPos.x;
		outOfRange.y += g_startPos.y;
		setDestination(outOfRange);
		g_f_isOnRoute = true;
	}

	/**
	 * used to render the shapes only during the render method
	 */
	public void RenderShapes(Graphics g) {
		// position relevant to the camera lock
		camx = (int) g_Position.x - BattleSession.cameraTarget.x;
		camy = (int) g_Position.y - BattleSession.cameraTarget.y;

		sizes[0] = size;
		hsizes[0] = MathTools.round(sizes[0] / 2f);
		sizes[1] = MathTools.round(size * .85f);
		hsizes[1] = MathTools.round(sizes[1] / 2f);
		sizes[2] = MathTools.round(size * .7f);
		hsizes[2] = MathTools.round(sizes[2] / 2f);
		sizes[3] = MathTools.round(size * .5f);
		hsizes[3] = MathTools.round(sizes[3] / 2f);

		alpha = MathTools.round(255 * ((float) TTL / maxTTL));
		// Both alphas divide by maxTTL. For example, Burst(color, 20) starts alpha2 at about 128,
		// since STTL is 10.
		alpha2 = MathTools.round(255 * ((float) STTL / maxTTL));

		g.setGlobalAlpha(alpha);

		g.setColor(0x00add8e6);

		g.fillArc(camx - Display.getScaledCompWidth(hsizes[0]), camy - Display.getScaledCompHeight(hsizes[0]),
				Display.getScaledCompWidth(sizes[0]), Display.getScaledCompHeight(sizes[0]), 0, 360);

		g.setColor(0x000000FF);
		g.fillArc(camx - Display.getScaledCompWidth(hsizes[1]), camy - Display.getScaledCompHeight(hsizes[1]),
				Display.getScaledCompWidth(sizes[1]), Display.getScaledCompHeight(sizes[1]), 0, 360);
		g.setColor(0x0000008B);
		g.fillArc(camx - Display.getScaledCompWidth(hsizes[2]), camy - Display.getScaledCompHeight(hsizes[2]),
				Display.getScaledCompWidth(sizes[2]), Display.getScaledCompHeight(sizes[2]), 0, 360);

		g.setGlobalAlpha(alpha2);

		g.setColor(0x00000000);
		g.fillArc(camx - Display.getScaledCompWidth(hsizes[3]), camy - Display.getScaledCompHeight(hsizes[3]),
				Display.getScaledCompWidth(sizes[3]), Display.getScaledCompHeight(sizes[3]), 0, 360);
		// Growth happens after drawing, so the first frame uses the initial size. After 4 frames
		// the default 5 has become 125.
		size += 30;
	}

	/**
	 * 
	 * render the objects over the surface.
	 */
	public void Render(Graphics g) {
		/* get the weapon logic */
		intel();

		/* render the objects to the screen */
		RenderShapes(g);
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
		// The shot also ends once its straight-line distance from the start exceeds the radius,
		// whatever the TTL counters say.
		if (d > getRadius()) {
			g_lastFired = System.currentTimeMillis();
			g_f_isOnRoute = false;
		}

		// check for intersect
		if (this.g_targetedShips != null) {
			if (g_targetedShips.length > 0) {
				for (int i_target = 0; i_target < g_targetedShips.length; i_target++) {
					a = Math.abs(g_targetedShips[i_target].getPosition().x
							- g_Position.x);
					b = Math.abs(g_targetedShips[i_target].getPosition().y
							- g_Position.y);
					d = Math.sqrt((a * a) + (b * b));
					// A hit does not end the flight, so a ship inside 25 units takes damage on
					// every step it stays there.
					if (d < 25) {
						g_targetedShips[i_target].calcDamage(MathTools
								.nextInt(20) + 5, g_OwnerShip);
					}
				}
			}
		}

		// With the defaults TTL 10 and STTL 10, the flight ends on the 19th call unless the radius
		// is reached first. TTL keeps falling below 0, and so does alpha.
		TTL--;
		if (TTL <= 0) {
			STTL--;
		}
		if (STTL <= 0) {
			g_f_isOnRoute = false;
		}

	}
}
