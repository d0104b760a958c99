package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;

/**
 * Flare -- Basic chaff for frustrating missiles
 */
public class FrontFlare extends FlareBurst {
	
	
	public FrontFlare(){
		super();
	}
	
	public FrontFlare(int weaponColor, String textures, float speed, float radius, int rating, int reloadTime){
		super(weaponColor, textures, speed, radius, rating, reloadTime);
	}
	
	public FrontFlare(String graphic){
		super();
		this.graphic = graphic;
	}
	
	
	/**
	 * Like FlareBurst, but the spread is limited to a cone around the owner's heading instead of
	 * any direction.
	 */
	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets){
		g_OwnerShip					= owner;
		g_f_isLoaded				= false;
		g_startPos.x 				= g_Position.x 		= owner.getPosition().x;
		g_startPos.y 				= g_Position.y 		= owner.getPosition().y;
		g_Position.z 				= 0;
		g_targetedShips				= targets;
		
		// choose a random angle between -45 and 45 degrees from the owner's heading
		int angle = MathTools.nextInt(90);
		// Subtracting 45 centres the random spread on the owner's heading.
		angle -= 45;
		// rotate a point ten units along the owner's heading to get the new direction
		Point rot = MathTools.rotate( (g_OwnerShip.getDirection().x * 10), (g_OwnerShip.getDirection().y * 10),(double) angle);
		Vector temp = new Vector( rot.x, rot.y, 0f); 
		// Normalizing removes the 10x scale, so each step still moves getSpeed() units.
		temp.normalize();
		this.setDirection( temp );

		// the destination needs to be set as well.  We calculate it based on radius and direction
		temp = Vector.scale( temp, this.getRadius() );
		temp.x += g_startPos.x ;
		temp.y += g_startPos.y ;
		this.setDestination(temp);
		g_f_isOnRoute = true;
	}
	
	@Override
	public AbstractWeapon derive() {
		// The graphic name carries over. The bitmap itself is reloaded by the copy.
		FrontFlare temp = new FrontFlare();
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


	@Override
	public AbstractWeapon derive(Statistics s) {
		FrontFlare temp = new FrontFlare();
		temp.g_Name 		= this.g_Name;
		temp.weaponColor 	= this.weaponColor;
		temp.textureMap 	= this.textureMap;
		temp.graphic		= this.graphic;
		if(s==null){
			System.out.println("stats=null");
		}
		temp.stats = s.derive();
		return temp;
	}
	
	
	
}
