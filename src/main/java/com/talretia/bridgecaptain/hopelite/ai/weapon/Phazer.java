/*
 * Implements an instant beam weapon. Fire records owner and target, rearms the countdown and
 * halves the base strength. Render calls intel and draws the beam each frame, and intel applies
 * damage once when the countdown runs out. g_f_isOnRoute stays true from Fire until that moment,
 * and g_lastFired records when it ended.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.microgen.math.Vector;

public class Phazer extends AbstractWeapon
{
	int camx;
	int camy;
	Vector g_startPos = new Vector(0f, 0f, 0f);
	AbstractShip g_targetedShip = null;
	AbstractShip g_OwnerShip = null;
	/**
	 * TTL takes the initial MaxTTL of 10; the constructors change MaxTTL only, so TTL gets a new
	 * value only in Fire.
	 */
	int MaxTTL = 10;
	int TTL =MaxTTL;
	boolean missed=false;
	
	int strength=0;
	int destX=0, destY=0;
	int  damage=0;

	public Phazer()
	{}

	public Phazer(int TTL, int color, float speed, float radius, int strength, int reloadTime)
	{
		super("Laser", color, "", speed, radius, strength, reloadTime);
		MaxTTL = TTL;
	}
	public AbstractWeapon derive()
	{
		Phazer weapon = new Phazer();
		weapon.MaxTTL=MaxTTL;
		weapon.g_Name = g_Name;
		weapon.weaponColor = weaponColor;
		weapon.textureMap = textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		weapon.stats = stats.derive();
		return weapon;
	}
	@Override
	public AbstractWeapon derive(Statistics stats)
	{
		Phazer weapon = new Phazer();
		weapon.MaxTTL=MaxTTL;
		weapon.g_Name = g_Name;
		weapon.weaponColor = weaponColor;
		weapon.textureMap = textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		weapon.stats = stats.derive();
		return weapon;
	}

	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets)
	{
		g_OwnerShip = owner;
		g_targetedShip = target;
		TTL = MaxTTL;
		g_f_isLoaded = false;
		g_f_isOnRoute = true;
		missed = false;
		// Integer half of the base strength, truncated: a strength of 25 gives 12.
		strength = (int)(this.getStrength()/2.0f);
		SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_LAZER]);
	}

	public void Render(Graphics g)
	{	
		intel();
		if(!missed) {
			g.setColor(0xFF0000);
			g.setColor(getWeaponColor());
			camx = (int)g_Position.x-BattleSession.cameraTarget.x;
			camy = (int)g_Position.y-BattleSession.cameraTarget.y;
			// Without a target the beam points far ahead along the owner's heading
			if(g_targetedShip == null) {
				destX=(int)((g_OwnerShip.getDirection().x*1000)+g_OwnerShip.getPosition().x);
				destY=(int)((g_OwnerShip.getDirection().y*1000)+g_OwnerShip.getPosition().y);
			} else {
				destX=(int)g_targetedShip.getPosition().x;
				destY=(int)g_targetedShip.getPosition().y;
				
			}
			// Both endpoints are shifted by the greentriangle size before scaling; an owner at
			// x=200 with cameraTarget.x=150 and a width of 10 starts at getScaledCompWidth(60).
			g.drawLine(
				Display.getScaledCompWidth(
				(int)g_OwnerShip.getPosition().x-BattleSession.cameraTarget.x
				+Assests.greentriangle.width),
				Display.getScaledCompHeight(
					(int)g_OwnerShip.getPosition().y-BattleSession.cameraTarget.y
					+Assests.greentriangle.height),
				Display.getScaledCompWidth(
				destX-BattleSession.cameraTarget.x
				+Assests.greentriangle.width),
				Display.getScaledCompHeight(
						destY-BattleSession.cameraTarget.y
						+Assests.greentriangle.height));
		}
	}
	public void intel(){
		// Post-decrement: the body runs when TTL was already 0, so with MaxTTL 10 damage lands on
		// the eleventh call after Fire; TTL then goes negative and does not reach 0 again until
		// the next Fire.
		if(TTL--==0){
			if(!missed && g_targetedShip != null){
				damage = MathTools.nextInt(strength)+strength;
				if(g_OwnerShip==BattleSession.mainShip){
					damage *= GameSession.weaponEnergy;
				} else {
					// The compound assignment converts back to int, so for any other owner a roll
					// of 15 becomes 7.
					damage *= 0.5f;
				}
				g_targetedShip.calcDamage(damage,g_OwnerShip);
			}
			g_f_isOnRoute=false;
			g_lastFired = System.currentTimeMillis();
		}
	}


}
