/*
 * Implements a torpedo that uses up stock, flies straight from its owner toward a target point and
 * damages listed ships it passes close to. Fire checks stock, builds the hit list and sets
 * position, direction and destination. Each Render call then runs intel to move and test hits
 * before drawing. The flight ends, updating g_lastFired and clearing g_f_isOnRoute, once the
 * torpedo is farther than getRadius() from its start or within 25 units of a listed ship.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.bridgecaptain.management.adventure.MessageNotifier;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.microgen.math.Vector;

/**
 * It is a Torpedo
 
 */
public class Photon extends AbstractWeapon
{
	/**Current screen position x*/
	int camx;
	/**Current screen position y*/
	int camy;
	
	/**
	 * Loaded on the first RenderShapes call and kept afterwards.
	 */
	public Bitmap weaponGraphic;

	Vector g_startPos = new Vector(0f, 0f, 0f);
	AbstractShip[] g_targetedShips = null;
	AbstractShip g_OwnerShip = null;
	
	/**
	 * Half the bitmap height and width, used to centre the image on the position.
	 */
	float gh=0f,gw=0f;
	
	int strength=0;
	int destX=0, destY=0;

	public Photon()
	{
	}

	public Photon(int color){
		this.weaponColor=color;
	}
	
	public Photon(int color, String texture, float speed, float radius, int strength, int reloadTime)
	{
		super("Torpedo", color, texture, speed, radius, strength, reloadTime);
		
	}

	/**
	 * Shows the remaining stock; a stock of 3 gives the name followed by " (3)".
	 */
	public String getName(){ return g_Name+" ("+stock+")"; };
	public AbstractWeapon derive()
	{
		Photon photon = new Photon();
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
		Photon photon = new Photon();
		photon.g_Name = this.g_Name;
		photon.weaponColor = this.weaponColor;
		photon.textureMap = this.textureMap;
		if(stats==null){ System.out.println("stats=null"); }
		photon.stats = stats.derive();
		return photon;
	}
	
	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets)
	{
		// Stock is reduced before the check. Starting from stock 1, the call leaves 0 and launches.
		stock--;
		// An empty stock is set back to 0 before returning, so it does not stay negative, and no
		// other weapon state changes.
		if(stock<0){
			if(owner==BattleSession.mainShip) MessageNotifier.addMessage("Out of Torpedoes!!", "YELLOW");
			stock = 0;
			return;
		}
		strength = (int)(this.getStrength()/2.0f);
		g_OwnerShip = owner;
		g_f_isLoaded=false;
		g_startPos.x = g_Position.x = owner.getPosition().x+Assests.greentriangle.width;
		g_startPos.y = g_Position.y = owner.getPosition().y+Assests.greentriangle.height;
		g_Position.z = 0f;
		// A supplied array is used unless the target is mainShip; a lone target, or mainShip,
		// becomes a one-element array; with no array and no target nothing can be hit.
		if(targets!=null && target != BattleSession.mainShip){
			g_targetedShips = targets;
		} else if(targets==null && target != null){
			g_targetedShips = new AbstractShip[]{target};
		} else if(target == BattleSession.mainShip){
			g_targetedShips = new AbstractShip[]{target};
		} else {
				g_targetedShips = null;
		}
		if(target == null){
			destX=(int)((g_OwnerShip.getDirection().x*1000)+g_OwnerShip.getPosition().x);
			destY=(int)((g_OwnerShip.getDirection().y*1000)+g_OwnerShip.getPosition().y);
		} else {
			destX=(int)target.getPosition().x;
			destY=(int)target.getPosition().y;
			
		}
		
		// The aim point gets the same greentriangle offset as the start, so a start of (110,110)
		// and a target at (300,100) with a 10x10 triangle give d=(200,0), normalized to (1,0).
		Vector d = new Vector(destX+Assests.greentriangle.width-g_Position.x,destY+Assests.greentriangle.height-g_Position.y, 0f);

		d.normalize();
		setDirection(d);
		Vector myd = Vector.scale(d, getRadius());
		myd.x += g_startPos.x;
		myd.y += g_startPos.y;
		setDestination(myd);
		g_f_isOnRoute = true;
		SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_SHOOT]);
	}
	
	public void RenderShapes(Graphics g)
	{
		if(weaponGraphic==null){
			weaponGraphic  = ResourceHelper.getBitmapResource("greendot.png");
			// The red image replaces the green one only when the weapon colour equals
			// BattleSession.enemyColor.
			if(this.getWeaponColor()==BattleSession.enemyColor)
				weaponGraphic  = ResourceHelper.getBitmapResource("reddot.png");
			gh=MathTools.round(weaponGraphic.getImageHeight()/2.0f);
			gw=MathTools.round(weaponGraphic.getImageWidth()/2.0f);
			
		}
		camx = (int)g_Position.x-BattleSession.cameraTarget.x;
		camy = (int)g_Position.y-BattleSession.cameraTarget.y;
		g.drawBitmap(
				Display.getScaledCompWidth((int)(camx-gw)),Display.getScaledCompHeight((int)(camy-gh)),
				weaponGraphic.getImageWidth(),weaponGraphic.getImageHeight(),
				weaponGraphic, 0, 0);
	}
	public void Render(Graphics g)
	{	
		intel();
		RenderShapes(g);
	}

	public void intel()
	{
		// Moves getSpeed() units along g_Direction per call, so the range check below trips after
		// about radius/speed calls.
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
				a = Math.abs((g_targetedShips[i_target].getPosition().x+Assests.greentriangle.width) - g_Position.x);
				b = Math.abs((g_targetedShips[i_target].getPosition().y+Assests.greentriangle.height) - g_Position.y);
				
				// Every listed ship within 25 units of its offset centre is damaged, so several
				// can be hit in one call; damage is strength plus MathTools.nextInt(strength).
				if(Math.sqrt(a*a+b*b)<25){
					g_targetedShips[i_target].calcDamage(MathTools.nextInt(strength)+strength, g_OwnerShip);
					g_lastFired = System.currentTimeMillis();
					g_f_isOnRoute=false;
				}
			}
		}
	}
}
