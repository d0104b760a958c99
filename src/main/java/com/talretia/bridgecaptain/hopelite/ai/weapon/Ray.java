/*
 * Defines a FreePhoton variant drawn as a line joining the projectile's current screen position to
 * its owning ship, so the line lengthens as the shot travels away; movement and firing are
 * inherited.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Graphics;

public class Ray extends FreePhoton
{
	int camx2=0;
	int camy2=0;
	
	public Ray(){}
	
	public Ray(int color, String texture, float speed, float radius, int strength, int reloadTime)
	{
		super(color, texture, speed, radius, strength, reloadTime);
	}
	public Ray(int color){
		this.weaponColor = color;
	}

	/**
	 * Copies name, colour and texture and derives fresh statistics; every other setting starts
	 * from the no-argument constructor.
	 */
	public AbstractWeapon derive()
	{
		Ray photon = new Ray();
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
		Ray photon = new Ray();
		photon.g_Name = this.g_Name;
		photon.weaponColor = this.weaponColor;
		photon.textureMap = this.textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		photon.stats = stats.derive();
		return photon;
	}
	
	/**
	 * Both ends are taken relative to cameraTarget without display scaling, and g_OwnerShip must
	 * be non-null when this runs.
	 */
	public void RenderShapes(Graphics g)
	{
		camx = (int)g_Position.x-BattleSession.cameraTarget.x;
		camy = (int)g_Position.y-BattleSession.cameraTarget.y;
		camx2 = (int)g_OwnerShip.getPosition().x-BattleSession.cameraTarget.x;
		camy2 = (int)g_OwnerShip.getPosition().y-BattleSession.cameraTarget.y;
		g.setColor(this.weaponColor);
		g.drawLine(camx, camy, camx2, camy2);
	}

}
