package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Vector;

/**
 * FreePhoton.  These photons break free from their trajectories and
 * except for an initial firing direction, don't target anything. 
 */
public class FreePhoton extends AbstractWeapon {

	/**
	 * Camera-relative screen position from the last render.
	 */
	int camx, camy;
	
	/**
	 * World position at firing. intel measures the distance travelled from here.
	 */
	Vector			g_startPos			= new Vector(0f,0f,0f);
	
	/**
	 * Ships checked for hits on every step. Null or empty means nothing can be hit.
	 */
	AbstractShip[] 	g_targetedShips		= null;
	AbstractShip	g_OwnerShip			= null;

	
	public FreePhoton(){
		super();
	}
	
	public FreePhoton( int weaponColor ){
		super();
		this.weaponColor = weaponColor;
	}

	public FreePhoton(int weaponColor, String textures, float speed, float radius, int rating, int reloadTime){
		super("FreePhoton", weaponColor, textures, speed, radius, rating, reloadTime);
	}

	
	/**
	 * The copy is a FreePhoton that carries this weapon's name, color, textures and its own derived
	 * stats.
	 */
	public AbstractWeapon derive() {
		FreePhoton temp = new FreePhoton();
		temp.g_Name 		= this.g_Name;
		temp.weaponColor 	= this.weaponColor;
		temp.textureMap 	= this.textureMap;
		if(this.stats==null){
			System.out.println("stats=null");
		}
		temp.stats = this.stats.derive();
		return temp;
	}
	
	public AbstractWeapon derive(Statistics stats) {
		FreePhoton temp = new FreePhoton();
		temp.g_Name 		= this.g_Name;
		temp.weaponColor 	= this.weaponColor;
		temp.textureMap 	= this.textureMap;
		if(stats==null){
			System.out.println("stats=null");
		}
		temp.stats = stats.derive();
		return temp;
	}
	
	
	/**
	 * Launches from the owner's position along the owner's heading; target is not used.
	 * Destination is start plus heading times radius. For example, start (100,50), heading (1,0)
	 * and radius 200 give (300,50).
	 */
	public void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] targets){
		g_OwnerShip			= owner;
		g_f_isLoaded		= false;
		g_startPos.x 		= g_Position.x = owner.getPosition().x;
		g_startPos.y 		= g_Position.y = owner.getPosition().y;
		g_Position.z 		= 0;
		g_targetedShips		= targets;
		
		this.setDirection(g_OwnerShip.getDirection());

		// the destination needs to be set as well.  We calculate it based on radius and direction
		Vector temp = Vector.scale( g_OwnerShip.getDirection(), this.getRadius() );
		temp.x += g_startPos.x ;
		temp.y += g_startPos.y ;
		this.setDestination(temp);
		g_f_isOnRoute = true;
	}
	
	public void RenderShapes(Graphics g) {		
		camx = (int) g_Position.x - BattleSession.cameraTarget.x;
		camy = (int) g_Position.y - BattleSession.cameraTarget.y;
		g.setColor(getWeaponColor());	
		g.fillCompareArc(camx, camy, Display.getScaledCompWidth(5), Display.getScaledCompHeight(5), 0, 360); 
	}
	
	public void Render(Graphics g)
	{
		// Advances one step before drawing, so movement speed is tied to how often Render is
		// called.
		intel();
		
		RenderShapes(g);
	}

	/**
	 * intel() - moves the photon along its direction, ends its route once it is
	 * beyond the weapon's radius and damages any targeted ship it hits.
	 */
	public void intel(){
		// Moves getSpeed() units per call when the direction has length 1.
		g_Position.x  			+= (g_Direction.x * getSpeed());
		g_Position.y  			+= (g_Direction.y * getSpeed());
		
		float a = Math.abs( g_Position.x - g_startPos.x);
		float b = Math.abs( g_Position.y - g_startPos.y);
		
		// stop once the photon has travelled beyond the weapon's range
		if( Math.sqrt(a * a + b * b) > this.getRadius() ){
			// The end of the route is stamped into g_lastFired.
			g_lastFired 	= System.currentTimeMillis();
			g_f_isOnRoute 	= false;
		}
		
		
		// After moving, we should then check collision detection for targets. 
		if(g_targetedShips!=null && g_targetedShips.length >0){
			// intel does not check g_f_isOnRoute itself, so it keeps moving and hitting if called
			// after the route ends. The loop goes on after a hit, so several ships can be damaged
			// in one step.
			for(int i_target=0; i_target<g_targetedShips.length;i_target++){
		
				// distance check against a fixed target radius
				float center_ax = Math.abs(g_targetedShips[i_target].getPosition().x - g_Position.x);
				float center_ay = Math.abs(g_targetedShips[i_target].getPosition().y - g_Position.y);
				// The test is strict: a ship exactly 25 units away is not hit.
				if( Math.sqrt(center_ax * center_ax + center_ay * center_ay) < 25){ // target radius == 25
					g_targetedShips[i_target].calcDamage((MathTools.nextInt(20) + 5), g_OwnerShip);
					g_lastFired 	= System.currentTimeMillis();
					g_f_isOnRoute 	= false;
				}			
			}
		}
	}

}
