package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Vector;

/**
 * This class is a photon that is filed free form at a specific location along
 * the x axis. It fires drectly down the y axis.
 * 
 * 
 */

public class DisplaceablePhoton extends AbstractWeapon {

	// position relevant to the camera lock
	int camx;
	int camy;

	Vector g_startPos = new Vector(0, 0, 0);
	AbstractShip[] g_targetedShips = null;
	AbstractShip g_OwnerShip = null;

	Vector startPosition;
	Vector startDirection;

	/**
	 * Default constructor
	 * 
	 */
	public DisplaceablePhoton() {

	}

	/**
	 * Constructor for the weapon @param color - color of the photon @param
	 * startPosition - start position as Vector @param startDirection - start
	 * direction @param speed - travel speed of weapon
	 */
	public DisplaceablePhoton(int color, Vector startPosition,
			Vector startDirection, float speed) {
		// Fire needs both of these values. Only this constructor sets them, and derive carries them
		// over.
		this.startPosition = startPosition;
		this.startDirection = startDirection;
		// The radius is not set here, so it keeps the value of the fresh Statistics.
		setSpeed(speed);
		weaponColor = color;
	}

	/**
	 * Constructor for the weapon
	 * */
	public DisplaceablePhoton(int color, String texture, float speed,
			float radius, int strength, int reloadTime) {
		// Every instance built this way is named "FreePhoton".
		super("FreePhoton", color, texture, speed, radius, strength, reloadTime);
	}

	/**
	 * create an instance of this weapon used during cloning of the original
	 */
	public AbstractWeapon derive() {
		DisplaceablePhoton clone = new DisplaceablePhoton();
		clone.g_Name = g_Name;
		clone.weaponColor = weaponColor;
		clone.textureMap = textureMap;
		clone.startPosition = startPosition;
		clone.startDirection = startDirection;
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
		DisplaceablePhoton clone = new DisplaceablePhoton();
		clone.g_Name = g_Name;
		clone.weaponColor = weaponColor;
		clone.textureMap = textureMap;
		clone.startPosition = startPosition;
		clone.startDirection = startDirection;
		if (stats == null) {
			System.out.println("stats=null");
		}
		clone.stats = stats.derive();
		return clone;
	}

	/**
	 * a predetermined firign of the weapon from its preset start position
	 * and start direction
	 */
	public void Fire(AbstractShip owner, AbstractShip target,
			AbstractShip[] targets) {
		g_OwnerShip = owner;
		g_f_isLoaded = false;

		g_startPos.x = g_Position.x = startPosition.x;
		g_startPos.y = g_Position.y = startPosition.y;
		g_Position.z = 0;
		this.g_targetedShips = targets;
		// The shared startDirection is stored as the heading. The destination lies at the radius
		// only if that vector has unit length.
		setDirection(startDirection);
		Vector outOfRange = Vector.scale(startDirection, getRadius());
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

		g.setColor(getWeaponColor());
		// Drawn at camx, camy without subtracting half the size, unlike the other weapons.
		g.fillCompareArc(camx, camy,
				Display.getScaledCompWidth(5), Display.getScaledCompHeight(5), 0, 360);
	}

	/**
	 * render the projectile over the surface.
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
		// move a fixed step down the y axis
		g_Position.y += 5.0f;

		// distance travelled from the start position
		float a = Math.abs(g_Position.x - g_startPos.x);
		float b = Math.abs(g_Position.y - g_startPos.y);
		// Only y changes by 5 per call, so the distance is 5 times the step count. For example, a
		// radius of 100 ends the flight on the 21st call.
		double d = Math.sqrt((a * a) + (b * b));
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
					if (d < 25) {
						g_targetedShips[i_target].calcDamage(MathTools
								.nextInt(20) + 5, g_OwnerShip);
						// register the last fired
						g_lastFired = System.currentTimeMillis();
						// A hit restarts the cooldown and ends the flight, but the loop still
						// damages other ships within range in the same step.
						g_f_isOnRoute = false;
					}

				}
			}
		}

	}
}
