package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;

/**
 * Orbiting weapon that circles its owner and strikes ships it passes near.
 */
public class Hammer extends FreePhoton {

	
	/**
	 * Half the bitmap height and width for centring. Both are zero until the bitmap loads.
	 */
	int 	gh, gw;

	Point rot;
	Bitmap weaponGraphic;
	String graphic = "flare5.png"; // default graphic for weapon
	/**
	 * Orbit distance from the owner, 50 before scaling. It is separate from the range returned by
	 * getRadius().
	 */
	int radius = Display.getScaledCompWidth(50);
	int angle = 0;
	
	/**
	 * Offset from the owner's position. Fire sets it and intel rotates it on each step.
	 */
	Point displacement = new Point();
	
	public Hammer(){
		super();
		
		gh = 0;
		gw = 0;
	}
	
	public Hammer(int weaponColor, String textures, float speed, float radius, int rating, int reloadTime){
		super(weaponColor, textures, speed, radius, rating, reloadTime);
		
		gh = 0;
		gw = 0;
	}
	
	public Hammer(String graphic){
		super();
		this.graphic = graphic;
		
		gh = 0;
		gw = 0;
	}
	
	
	/**
	 * The orbit starts along the owner's heading. Direction is zero and destination is the firing
	 * point, because a scaled zero vector stays zero.
	 */
	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets){
		g_OwnerShip					= owner;
		g_f_isLoaded				= false;
		g_startPos.x 				= g_Position.x 		= owner.getPosition().x;
		g_startPos.y 				= g_Position.y 		= owner.getPosition().y;
		g_Position.z 				= 0;
		g_targetedShips				= targets;
		
		// For example, heading (0,1) with a scaled radius of 50 gives a displacement of (0,50).
		displacement.x = MathTools.round(  (g_OwnerShip.getDirection().x * radius));
		displacement.y = MathTools.round(  (g_OwnerShip.getDirection().y * radius));
		
		// The hammer does not travel by itself; it circles around its owner
		this.setDirection( new Vector(0, 0, 0f));  // z is zero, movement is two dimensional

		// the destination needs to be set as well.  We calculate it based on radius and direction
		Vector temp = Vector.scale( new Vector( 0, 0, 0f), this.getRadius() );
		temp.x += g_startPos.x ;
		temp.y += g_startPos.y ;
		this.setDestination(temp);
		g_f_isOnRoute = true;
	}
	
	public AbstractWeapon derive() {
		Hammer temp = new Hammer();
		temp.g_Name 		= this.g_Name;
		temp.weaponColor 	= this.weaponColor;
		temp.textureMap 	= this.textureMap;
		temp.graphic		= this.graphic;
		if(this.stats==null){
			System.out.println("stats=null");
		}
		temp.stats = this.stats.derive();
		return temp;
	}
	
	public AbstractWeapon derive(Statistics stats) {
		Hammer temp = new Hammer();
		temp.g_Name 		= this.g_Name;
		temp.weaponColor 	= this.weaponColor;
		temp.textureMap 	= this.textureMap;
		temp.graphic		= this.graphic;
		if(stats==null){
			System.out.println("stats=null");
		}
		temp.stats = stats.derive();
		return temp;
	}
	
	/**
	 * Overridden so that the hammer circles around its owner: each step the
	 * displacement from the owner is rotated and the hammer is placed there,
	 * then targets close to the hammer take damage.
	 */
	@Override
	public void intel(){
		
		// Each call turns the offset by 5 degrees, so a full circle takes 72 calls.
		displacement = MathTools.rotate(displacement.x, displacement.y,(double) 5 );
		// Placed from the owner's current position, so the orbit moves with the ship.
		g_Position.x = g_OwnerShip.getPosition().x + displacement.x;
		g_Position.y= g_OwnerShip.getPosition().y + displacement.y;
		
		// Range is measured from the firing point, not from the owner. It ends once the owner
		// carries the hammer more than getRadius() away, or when the range is smaller than the
		// orbit.
		float a = Math.abs( g_Position.x - g_startPos.x);
		float b = Math.abs( g_Position.y - g_startPos.y);
		
		// stop once the hammer is beyond the weapon's range
		if( Math.sqrt(a * a + b * b) > this.getRadius() ){
			g_lastFired 	= System.currentTimeMillis();
			g_f_isOnRoute 	= false;
		}
		// After moving, we should then check collision detection for targets. 
		if(g_targetedShips!=null && g_targetedShips.length >0){
			for(int i_target=0; i_target<g_targetedShips.length;i_target++){
		
				// distance check against a fixed target radius
				float center_ax = Math.abs(g_targetedShips[i_target].getPosition().x - g_Position.x);
				float center_ay = Math.abs(g_targetedShips[i_target].getPosition().y - g_Position.y);
				// Strict 25-unit hit test against every target. A ship near the orbit can be hit
				// on several consecutive steps.
				if( Math.sqrt(center_ax * center_ax + center_ay * center_ay) < 25){ // target radius == 25
					g_targetedShips[i_target].calcDamage((MathTools.nextInt(20) + 5), g_OwnerShip);
					g_lastFired 	= System.currentTimeMillis();
					g_f_isOnRoute 	= false;
				}			
			}
		}
		
	}
	
	
	/**
	 * Draws two fading copies behind the hammer, then the hammer itself.
	 */
	public void RenderShapes(Graphics g){
		
		if(weaponGraphic == null){
        	weaponGraphic 	= ResourceHelper.getBitmapResource(graphic);
    		gh 				= MathTools.round(  weaponGraphic.getImageHeight() / 2f);
    		gw 				= MathTools.round(  weaponGraphic.getImageWidth() / 2f);
        }
		
		// two fading trail images behind the hammer
		g.setGlobalAlpha(80);
		// Rotating back 30 and 15 degrees gives where the hammer was 6 and 3 steps ago, at 5
		// degrees per step.
		Point displacement2 = MathTools.rotate(displacement.x, displacement.y, -30.0);
		// Trail positions use the owner's current position, not an earlier one.
		camx = (int) g_OwnerShip.getPosition().x + displacement2.x - BattleSession.cameraTarget.x;
		camy = (int) g_OwnerShip.getPosition().y + displacement2.y - BattleSession.cameraTarget.y;
		g.drawBitmap(camx - gw, 
				camy - gh, 
				weaponGraphic.getImageWidth(), 
				weaponGraphic.getImageHeight(), 
				weaponGraphic,	
				0,0);
		
		
		g.setGlobalAlpha(180);
		displacement2 = MathTools.rotate(displacement.x, displacement.y, -15.0);
		camx = (int) g_OwnerShip.getPosition().x + displacement2.x - BattleSession.cameraTarget.x;
		camy = (int) g_OwnerShip.getPosition().y + displacement2.y - BattleSession.cameraTarget.y;
		g.drawBitmap(camx - gw, 
				camy - gh, 
				weaponGraphic.getImageWidth(), 
				weaponGraphic.getImageHeight(), 
				weaponGraphic,	
				0,0);
		
		
		// Alpha is reset to full so the hammer, and anything drawn after it, is not left faded at
		// 180.
		g.setGlobalAlpha(255);
		camx = (int) g_Position.x - BattleSession.cameraTarget.x;
		camy = (int) g_Position.y - BattleSession.cameraTarget.y;
		g.drawBitmap(camx - gw, 
				camy - gh, 
				weaponGraphic.getImageWidth(), 
				weaponGraphic.getImageHeight(), 
				weaponGraphic,	
				0,0);
	
		
	}
}
