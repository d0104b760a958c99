/*
 * Defines a FreePhoton variant that keeps the inherited movement and firing and draws three filled
 * dots in a row along its path. derive copies name, colour and texture and gives the copy its own
 * derived statistics.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;

public class TripplePhoton extends FreePhoton
{
	public TripplePhoton(){}

	public TripplePhoton(int color, String texture, float speed, float radius, int strength, int reloadTime)
	{
		super(color, texture, speed, radius, strength, reloadTime);
	}
	/**
	 * Sets only the colour, leaving every other weapon setting as the implicit superclass
	 * constructor leaves it.
	 */
	public TripplePhoton(int color){
		this.weaponColor = color;
	}

	public AbstractWeapon derive()
	{
		TripplePhoton photon = new TripplePhoton();
		photon.g_Name = this.g_Name;
		photon.weaponColor = this.weaponColor;
		photon.textureMap = this.textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		photon.stats = stats.derive();
		return photon;
	}
	
	@Override
	public AbstractWeapon derive(Statistics stats)
	{
		TripplePhoton photon = new TripplePhoton();
		photon.g_Name = this.g_Name;
		photon.weaponColor = this.weaponColor;
		photon.textureMap = this.textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		photon.stats = stats.derive();
		return photon;
	}
	
	/**
	 * One dot sits at the current screen position and two trail behind it, 8 and 16 scaled units
	 * back against g_Direction; heading (1,0) with unit scaling places them at camx, camx-8 and
	 * camx-16.
	 */
	public void RenderShapes(Graphics g)
	{
		camx = (int)g_Position.x-BattleSession.cameraTarget.x;
		camy = (int)g_Position.y-BattleSession.cameraTarget.y;

		g.setColor(this.getWeaponColor());
		g.fillArc(camx, camy, Display.getScaledCompWidth(5), Display.getScaledCompHeight(5), 0, 360);
		g.fillArc(camx-MathTools.round(g_Direction.x * Display.getScaledCompWidth(8)),
				camy-MathTools.round(g_Direction.y * Display.getScaledCompHeight(8)),
				Display.getScaledCompWidth(5), Display.getScaledCompHeight(5), 0, 360);
		g.fillArc(camx-MathTools.round(g_Direction.x * Display.getScaledCompWidth(16)),
				camy-MathTools.round(g_Direction.y * Display.getScaledCompHeight(16)),
				Display.getScaledCompWidth(5), Display.getScaledCompHeight(5), 0, 360);
	}

}
