/*
 * Implements a projectile that flies along its owner's heading from the owner's position and, on
 * every intel call, leaves a DisplaceablePhoton fragment that is handed to
 * universe.fireDynamicWeapon. Fire sets position, direction and destination. Render runs intel and
 * then draws a small filled circle. The flight ends when the shot passes getRadius() from its
 * start or comes within 25 units of a listed ship.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Vector;

public class Shrapnel extends AbstractWeapon
{
	/**Current screen position x*/
	int camx;
	/**Current screen position y*/
	int camy;


	Vector g_startPos = new Vector(0f, 0f, 0f);
	AbstractShip[] g_targetedShips = null;
	AbstractShip g_OwnerShip = null;

	public Shrapnel()
	{
	}

	public Shrapnel(int color){
		this.weaponColor=color;
	}
	
	public Shrapnel(int color, String texture, float speed, float radius, int strength, int reloadTime)
	{
		super("FreePhoton", color, texture, speed, radius, strength, reloadTime);
	}
	
	public AbstractWeapon derive()
	{
		Shrapnel photon = new Shrapnel();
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
		Shrapnel photon = new Shrapnel();
		photon.g_Name = this.g_Name;
		photon.weaponColor = this.weaponColor;
		photon.textureMap = this.textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		photon.stats = stats.derive();
		return photon;
	}
	
	/**
	 * Unlike Photon, the shot starts at the owner's position with no offset and ignores target
	 * when choosing its direction; targets is stored as the hit list.
	 */
	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets)
	{
		g_OwnerShip = owner;
		g_f_isLoaded=false;
		g_startPos.x = g_Position.x = owner.getPosition().x;
		g_startPos.y = g_Position.y = owner.getPosition().y;
		g_Position.z = 0f;
		g_targetedShips = targets;

		setDirection(g_OwnerShip.getDirection());
		// The destination is the start plus the owner's direction scaled by getRadius(): direction
		// (0,1) and radius 300 from (50,50) give (50,350).
		Vector myd = Vector.scale(g_OwnerShip.getDirection(), getRadius());
		myd.x += g_startPos.x;
		myd.y += g_startPos.y;
		setDestination(myd);
		g_f_isOnRoute = true;

	}
	
	public void RenderShapes(Graphics g)
	{
		camx = (int)g_Position.x-BattleSession.cameraTarget.x;
		camy = (int)g_Position.y-BattleSession.cameraTarget.y;
		g.setColor(this.getWeaponColor());
		g.fillCompareArc(camx, camy, Display.getScaledCompWidth(5), Display.getScaledCompHeight(5), 0, 360);
	}
	public void Render(Graphics g)
	{	
		intel();
		RenderShapes(g);
	}

	public void intel()
	{

		g_Position.x += g_Direction.x*getSpeed();
		g_Position.y += g_Direction.y*getSpeed();

		float a = Math.abs(g_Position.x - g_startPos.x);
		float b = Math.abs(g_Position.y - g_startPos.y);

		if(Math.sqrt(a*a+b*b)>getRadius()){
			g_lastFired = System.currentTimeMillis();
			g_f_isOnRoute=false;
		}
		if(    g_targetedShips!=null && 
				g_targetedShips.length>0){
			for(int i_target=0; i_target<g_targetedShips.length; i_target++){
				a = Math.abs(g_targetedShips[i_target].getPosition().x - g_Position.x);
				b = Math.abs(g_targetedShips[i_target].getPosition().y - g_Position.y);
				
				if(Math.sqrt(a*a+b*b)<25){
					// Hit damage here is MathTools.nextInt(20)+5, independent of the weapon
					// strength.
					g_targetedShips[i_target].calcDamage(MathTools.nextInt(20)+5, g_OwnerShip);
					g_lastFired = System.currentTimeMillis();
					g_f_isOnRoute=false;
				}
			}
		}
		// Spawn a fragment at the current position on every tick
		DisplaceablePhoton mywep = new DisplaceablePhoton(0xFF0000, g_Position, new Vector(0,1,0), 5f);
		mywep.Fire(g_OwnerShip, g_targetedShips[0], g_targetedShips);
		universe.fireDynamicWeapon(mywep);
	}
}
