/*
 * Chaff that leaves its owner's position in a random direction rather than toward the target, then
 * moves and checks hits through FreePhoton's intel, which ends the route past getRadius or within
 * 25 units of a targeted ship. Fire sets up position, direction and destination; RenderShapes
 * draws a bitmap centred on the flare, loading it on the first draw.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;

/**
 * Flare -- Basic chaff for frustrating missiles
 */
public class FlareBurst extends FreePhoton {

	
	/**
	 * Half the bitmap's height and width, zero until the first RenderShapes call; subtracted so
	 * the image centres on the flare, e.g. a 32x20 image gives gw 16 and gh 10.
	 */
	int 	gh, gw;

	Point rot;
	Bitmap weaponGraphic;
	String graphic = "flare3.png"; // default graphic for weapon
	
	public FlareBurst(){
		super();
		
		gh = 0;
		gw = 0;
	}
	
	public FlareBurst(int weaponColor, String textures, float speed, float radius, int rating, int reloadTime){
		super(weaponColor, textures, speed, radius, rating, reloadTime);
		
		gh = 0;
		gw = 0;
	}
	
	/**
	 * Lets a caller choose a different image file; it is only loaded when first drawn.
	 */
	public FlareBurst(String graphic){
		super();
		this.graphic = graphic;
		
		gh = 0;
		gw = 0;
	}
	
	
	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets){
		g_OwnerShip					= owner;
		g_f_isLoaded				= false;
		g_startPos.x 				= g_Position.x 		= owner.getPosition().x;
		g_startPos.y 				= g_Position.y 		= owner.getPosition().y;
		g_Position.z 				= 0;
		g_targetedShips				= targets;
		
		// the flare flies off in a random direction
		Point rot = MathTools.rotate(1.0, 0.0, (double) MathTools.nextInt(360) );
		this.setDirection( new Vector(rot.x, rot.y, 0f));  // z is zero, movement is two dimensional

		// the destination needs to be set as well.  We calculate it based on radius and direction
		Vector temp = Vector.scale( this.getDirection(), this.getRadius() );
		temp.x += g_startPos.x;
		temp.y += g_startPos.y;
		this.setDestination(temp);
		g_f_isOnRoute = true;
	}
	
	public AbstractWeapon derive() {
		FlareBurst temp = new FlareBurst();
		temp.g_Name 		= this.g_Name;
		temp.weaponColor 	= this.weaponColor;
		temp.textureMap 	= this.textureMap;
		// graphic is copied but the loaded bitmap is not, so each copy loads its own on first
		// draw.
		temp.graphic		= this.graphic;
		if(this.stats==null){
			System.out.println("stats=null");
		}
		temp.stats = this.stats.derive();
		return temp;
	}
	
	public AbstractWeapon derive(Statistics stats) {
		FlareBurst temp = new FlareBurst();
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
	
	/** Render weapon graphics */
	public void RenderShapes(Graphics g){
		camx = (int) g_Position.x - BattleSession.cameraTarget.x;
		camy = (int) g_Position.y - BattleSession.cameraTarget.y;

        // preload resources when needed
        if(weaponGraphic == null){
        	weaponGraphic 	= ResourceHelper.getBitmapResource(graphic);
    		gh 				= MathTools.round(  weaponGraphic.getImageHeight() / 2f);
    		gw 				= MathTools.round(  weaponGraphic.getImageWidth() / 2f);
        }

		g.drawBitmap(camx - gw, 
				camy - gh, 
				weaponGraphic.getImageWidth(), 
				weaponGraphic.getImageHeight(), 
				weaponGraphic,	
				0,0);
	}
	
}
