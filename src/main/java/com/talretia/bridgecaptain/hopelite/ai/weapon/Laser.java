/*
 * Defines a beam-styled projectile that keeps FreePhoton's movement and firing and only changes
 * how it is drawn, as a short coloured line trailing behind its current position. derive copies
 * the colour, texture, name and length into a fresh instance with its own derived statistics.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;

public class Laser extends FreePhoton
{
	/**
	 * Carried over by both derive methods; it is 16 when the no-argument constructor is used.
	 */
	int length=16;

	public Laser(){}
	
	public Laser(int color, int length){
		weaponColor = color;
		this.length=length;
	}
	
	public Laser(int color, String texture, float speed, float radius, int strength, int reloadTime)
	{
		super(color, texture, speed, radius, strength, reloadTime);
	}

	public AbstractWeapon derive()
	{
		Laser photon = new Laser();
		photon.g_Name = this.g_Name;
		photon.weaponColor = this.weaponColor;
		photon.textureMap = this.textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		photon.stats = stats.derive();
		photon.length=length;
		return photon;
	}
	@Override
	public AbstractWeapon derive(Statistics stats)
	{
		Laser photon = new Laser();
		photon.g_Name = this.g_Name;
		photon.weaponColor = this.weaponColor;
		photon.textureMap = this.textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		photon.stats = stats.derive();
		photon.length=length;
		return photon;
	}
	
	public void RenderShapes(Graphics g)
	{
		camx = (int)g_Position.x-BattleSession.cameraTarget.x;
		camy = (int)g_Position.y-BattleSession.cameraTarget.y;
		
		g.setColor(weaponColor);
		// The line runs from the screen position back 16 scaled units against g_Direction; with
		// direction (1,0) and getScaledCompWidth(16) returning 16, it ends 16 pixels to the left.
		g.drawLine(camx, camy,
				camx - MathTools.round(g_Direction.x * Display.getScaledCompWidth(16)),
				camy - MathTools.round(g_Direction.y * Display.getScaledCompHeight(16)));
	}


}
