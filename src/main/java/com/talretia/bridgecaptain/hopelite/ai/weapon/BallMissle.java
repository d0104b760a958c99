/*
 * Supplies a ball-shaped variant of the FreePhoton projectile that keeps its parent's constructors
 * and behaviour but changes how it is cloned and drawn. RenderShapes draws four filled circles of
 * shrinking size, each centred further behind the projectile along its heading, giving a tapering
 * tail.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;

/**
 * This class is a variant of the FreePhoton weapon.
 * 
 * 
 */

public class BallMissle extends FreePhoton {
	/**
	 * Base diameter in unscaled units; the tail circles are fractions of it.
	 */
	int size = 15;

	/**
	 * Diameters of the four circles, recomputed from size on every RenderShapes call.
	 */
	int[] sizes = new int[4];
	int[] hsizes = new int[4];

	/**
	 * Default Constructor
	 * 
	 */
	public BallMissle() {

	}

	/**
	 * Constructor creates the projectile with the color defined
	 * 
	 * @param color
	 *            - color of FreePhoton
	 */
	public BallMissle(int color) {
		weaponColor = color;
	}

	public BallMissle(int color, String texture, float speed, float radius,
			int strength, int reloadTime) {
		super(color, texture, speed, radius, strength, reloadTime);
	}

	/**
	 * create an instance of this mehtod used during cloning of the original
	 */
	public AbstractWeapon derive() {
		// Copies name, color, texture and a derived copy of this weapon's stats; size is left at
		// its default.
		BallMissle clone = new BallMissle();
		clone.g_Name = g_Name;
		clone.weaponColor = weaponColor;
		clone.textureMap = textureMap;
		if (stats == null) {
			System.out.println("stats=null");
		}
		clone.stats = stats.derive();
		return clone;
	}

	/**
	 * create an instance of this mehtod used during cloning of the original
	 */
	public AbstractWeapon derive(Statistics stats) {
		// The parameter shadows the field, so the clone's stats come from the argument, not from
		// this weapon's stats.
		BallMissle clone = new BallMissle();
		clone.g_Name = g_Name;
		clone.weaponColor = weaponColor;
		clone.textureMap = textureMap;
		if (stats == null) {
			System.out.println("stats=null");
		}
		clone.stats = stats.derive();
		return clone;
	}

	/**
	 * render the projectile over the surface.
	 */
	public void RenderShapes(Graphics g) {
		// position relevant to the camera lock
		camx = (int) g_Position.x - BattleSession.cameraTarget.x;
		camy = (int) g_Position.y - BattleSession.cameraTarget.y;

		// Diameters are 100%, 85%, 70% and 50% of size; for size 15 the second is 12.75, rounded
		// to 13. Each half size centres its circle on camx and camy.
		sizes[0] = size;
		hsizes[0] = MathTools.round(sizes[0] / 2f);
		sizes[1] = MathTools.round(size * .85f);
		hsizes[1] = MathTools.round(sizes[1] / 2f);
		sizes[2] = MathTools.round(size * .7f);
		hsizes[2] = MathTools.round(sizes[2] / 2f);
		sizes[3] = MathTools.round(size * .5f);
		hsizes[3] = MathTools.round(sizes[3] / 2f);

		g.setColor(0x00add8e6);
		g.fillArc(camx - Display.getScaledCompWidth(hsizes[0]), camy - Display.getScaledCompHeight(hsizes[0]),
				Display.getScaledCompWidth(sizes[0]), Display.getScaledCompHeight(sizes[0]), 0, 360);

		g.setColor(0x000000FF);
		// Subtracting the heading times 8, 16 and 24 scaled units places each smaller circle
		// further behind the projectile's direction of travel.
		g.fillArc(camx - Display.getScaledCompWidth(hsizes[1]) - MathTools.round(g_Direction.x * Display.getScaledCompWidth(8)), 
				  camy - Display.getScaledCompHeight(hsizes[1]) - MathTools.round(g_Direction.y * Display.getScaledCompHeight(8)),
				  Display.getScaledCompWidth(sizes[1]), Display.getScaledCompHeight(sizes[1]), 0, 360);
		g.setColor(0x0000008B);
		g.fillArc(camx - Display.getScaledCompWidth(hsizes[2]) - MathTools.round(g_Direction.x * Display.getScaledCompWidth(16)), 
				  camy - Display.getScaledCompHeight(hsizes[2]) - MathTools.round(g_Direction.y * Display.getScaledCompHeight(16)),
				  Display.getScaledCompWidth(sizes[2]), Display.getScaledCompHeight(sizes[2]), 0, 360);
		// The first three circles use whatever global alpha the Graphics already had; only the
		// last is forced opaque, and alpha stays 255 afterwards.
		g.setGlobalAlpha(255);
		g.setColor(0x00000000);
		g.fillArc(camx - Display.getScaledCompWidth(hsizes[3]) - MathTools.round(g_Direction.x * Display.getScaledCompWidth(24)), 
				  camy - Display.getScaledCompHeight(hsizes[3]) - MathTools.round(g_Direction.y * Display.getScaledCompHeight(24)),
				  Display.getScaledCompWidth(sizes[3]), Display.getScaledCompHeight(sizes[3]), 0, 360);
	}
}
