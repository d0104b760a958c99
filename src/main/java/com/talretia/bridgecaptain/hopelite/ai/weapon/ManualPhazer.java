/*
 * Provides a phaser whose beam is drawn straight from the owning ship to the targeted ship. The
 * beam is measured from a screen origin placed half a compare-width and half a compare-height
 * before cameraTargetAttach. A Missed label is shown when the missed flag is set. Timing and
 * damage still come from the inherited Fire and intel.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;

public class ManualPhazer extends Phazer
{
	public ManualPhazer(){}
	public ManualPhazer(int TTL, int color, float speed, float radius, int strength, int reloadTime)
	{
		super(TTL, color, speed, radius, strength, reloadTime);
		MaxTTL = TTL;
	}
	/**
	 * Sets only the colour and MaxTTL; the inherited TTL keeps its initial value until Fire copies
	 * MaxTTL into it.
	 */
	public ManualPhazer(int TTL, int color)
	{
		weaponColor=color;
		MaxTTL=TTL;
	}
	public AbstractWeapon derive()
	{
		ManualPhazer weapon = new ManualPhazer();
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
		ManualPhazer weapon = new ManualPhazer();
		weapon.MaxTTL=MaxTTL;
		weapon.g_Name = g_Name;
		weapon.weaponColor = weaponColor;
		weapon.textureMap = textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		weapon.stats = stats.derive();
		return weapon;
	}
	public void Render(Graphics g)
	{	
		// intel runs first, so the countdown advances and damage may land in the same frame the
		// beam is drawn; the hit branch needs g_targetedShip to be non-null.
		intel();
		if(!missed) {
			g.setColor(0xFF0000);
			g.setColor(getWeaponColor());
			camx = (int)g_Position.x-BattleSession.cameraTarget.x;
			camy = (int)g_Position.y-BattleSession.cameraTarget.y;
			// These locals hide the camx and camy fields, so the line uses this centred origin
			// while the Missed label below uses the fields as last stored.
			int camx = BattleSession.cameraTargetAttach.x-MathTools.round(Display.getCompareWidth()/2.0f);
			int camy = BattleSession.cameraTargetAttach.y-MathTools.round(Display.getCompareHeight()/2.0f);
			g.drawLine((int)g_OwnerShip.getPosition().x-camx, (int)g_OwnerShip.getPosition().y-camy,
					(int)g_targetedShip.getPosition().x-camx, (int)g_targetedShip.getPosition().y-camy);
		} else {
			g.setColor(getWeaponColor());
			g.drawCompareText("Missed", Display.getScaledCompWidth((int)g_OwnerShip.getPosition().x-camx), Display.getScaledCompHeight((int)g_OwnerShip.getPosition().y-camy));
		}
	}
}
