package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.microgen.math.Vector;

/**
 * GraphicPhoton - Will display a graphic instead of a circle of solid color
 */
public class GraphicPhoton extends AbstractWeapon {

	/**
	 * Camera-relative screen position from the last draw.
	 */
	int camx, camy;

	/**
	 * Null until first drawn, then loaded from graphic.
	 */
	Bitmap weaponGraphic;
	Vector			g_startPos			= new Vector(0f,0f,0f);
		
	AbstractShip[] 	g_targetedShips		= null;
	AbstractShip	g_OwnerShip			= null;

	
	String graphic = "flare1.png"; // default graphic for weapon
	/**
	 * Half the bitmap height and width for centring. Both are zero until the bitmap loads.
	 */
	int 	gh, gw;
	
	
	public GraphicPhoton(){
		super();
		
		gh = 0;
		gw = 0;
	}
	
	public GraphicPhoton(int weaponColor, String textures, float speed, float radius, int rating, int reloadTime){
		// Registered under the name "Photon", not "GraphicPhoton".
		super("Photon", weaponColor, textures, speed, radius, rating, reloadTime);
		
		gh = 0;
		gw = 0;
	}
	
	public GraphicPhoton(String graphic){
		super();
		this.graphic = graphic;
		
		gh = 0;
		gw = 0;
	}
	
	
	public AbstractWeapon derive() {
		GraphicPhoton temp = new GraphicPhoton();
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
		GraphicPhoton temp = new GraphicPhoton();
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
	 * Aims straight at target, so target must not be null. The launch copies the owner's position,
	 * flattens z to 0 and keeps targets for hit checks.
	 */
	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets){
		g_OwnerShip			= owner;
		g_f_isLoaded		= false;
		g_startPos.x 		= g_Position.x = owner.getPosition().x;
		g_startPos.y 		= g_Position.y = owner.getPosition().y;
		g_Position.z 		= 0;
		g_targetedShips		= targets;
		
		// The vector runs from owner to target. For example, owner (0,0) and target (30,40) give
		// (30,40), which normalizes to (0.6,0.8).
		Vector temp = new Vector((target.getPosition().x - g_Position.x), (target.getPosition().y - g_Position.y), 0f);
		temp.normalize();
		this.setDirection(temp);

		// the destination needs to be set as well.  We calculate it based on radius and direction
		temp = Vector.scale( temp, this.getRadius() );
		temp.x += g_startPos.x ;
		temp.y += g_startPos.y ;
		this.setDestination(temp);
		g_f_isOnRoute = true;
	}
	
	public void RenderGraphics(Graphics g) {		
		camx = (int) g_Position.x - BattleSession.cameraTarget.x;
		camy = (int) g_Position.y - BattleSession.cameraTarget.y;

        // preload resources when needed
        if(weaponGraphic == null){
        	// Loaded once. A 24x24 bitmap gives gw = gh = 12, which centres the image.
        	weaponGraphic = ResourceHelper.getBitmapResource(graphic);
    		gh = MathTools.round(  weaponGraphic.getImageHeight() / 2f);
    		gw = MathTools.round(  weaponGraphic.getImageWidth() / 2f);
        }
		
		g.drawBitmap(camx - gw, 
				camy - gh, 
				weaponGraphic.getImageWidth(), 
				weaponGraphic.getImageHeight(), 
				weaponGraphic,	
				0,0);
	}
	
	public void Render(Graphics g)
	{
		// Moves before drawing, so the drawn position is already advanced by one step.
		intel();
		
		RenderGraphics(g);
	}

	/**
	 * intel() - moves the photon along its direction, ends its route once it is
	 * beyond the weapon's radius and damages any targeted ship it hits.
	 */
	public void intel(){
		g_Position.x  			+= (g_Direction.x * this.getSpeed());
		g_Position.y  			+= (g_Direction.y * this.getSpeed());
		
		float a = Math.abs( g_Position.x - g_startPos.x);
		float b = Math.abs( g_Position.y - g_startPos.y);
		
		// stop once the photon has travelled beyond the weapon's range
		if( Math.sqrt(a * a + b * b) > this.getRadius() ){
			g_lastFired 	= System.currentTimeMillis();
			g_f_isOnRoute 	= false;
		}
		
		
		// After moving, we should then check collision detection for targets. 
		if(g_targetedShips!=null && g_targetedShips.length >0){
			// intel does not check g_f_isOnRoute. Every ship within 25 units, strictly, is damaged
			// on each call, and several can be hit in one step.
			for(int i_target=0; i_target<g_targetedShips.length;i_target++){
		
				// distance check against a fixed target radius
				float center_ax = Math.abs(g_targetedShips[i_target].getPosition().x - g_Position.x);
				float center_ay = Math.abs(g_targetedShips[i_target].getPosition().y - g_Position.y);
				if( Math.sqrt(center_ax * center_ax + center_ay * center_ay) < 25){ // target radius == 25
					g_targetedShips[i_target].calcDamage((MathTools.nextInt(20) + 5), g_OwnerShip);
					g_lastFired 	= System.currentTimeMillis();
					g_f_isOnRoute 	= false;
				}			
			}
		}
	}

}
