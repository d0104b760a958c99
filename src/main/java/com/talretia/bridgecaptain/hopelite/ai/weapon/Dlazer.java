/*
 * Draws a laser streak: firing, movement and hit checks come from FreePhoton, and only copying and
 * drawing change, rendering the shot as a line trailing its head, bent by one random angle per
 * instance.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Point;

public class Dlazer extends FreePhoton {
	
	/**
	 * Far-end offset, built on the first RenderShapes call and then reused, so a shot keeps the
	 * same tilt every frame.
	 */
	Point rot;

	int   length 				= Display.getScaledCompWidth(16);
	
	public Dlazer(){
		super();	
	}
	
	/**
	 * l is in unscaled component units and goes through the display scale, as the default 16 does.
	 */
	public Dlazer(int wColor, int l){
		super();
		weaponColor = wColor;
		length = Display.getScaledCompWidth(l);
	}
	
	
	public Dlazer(int weaponColor, String textures, float speed, float radius, int rating, int reloadTime){
		super(weaponColor, textures, speed, radius, rating, reloadTime);
	}
	
	public AbstractWeapon derive() {
		Dlazer temp = new Dlazer();
		temp.g_Name 		= this.g_Name;
		temp.weaponColor 	= this.weaponColor;
		temp.textureMap 	= this.textureMap;
		if(this.stats==null){
			System.out.println("stats=null");
		}
		// rot is not copied, so each derived laser picks its own angle when first drawn.
		temp.stats = this.stats.derive();
		temp.length = this.length ;
		return temp;
	}
	
	public AbstractWeapon derive(Statistics stats) {
		Dlazer temp = new Dlazer();
		temp.g_Name 		= this.g_Name;
		temp.weaponColor 	= this.weaponColor;
		temp.textureMap 	= this.textureMap;
		if(stats==null){
			System.out.println("stats=null");
		}
		temp.stats = stats.derive();
		temp.length = this.length;
		return temp;
	}
	
	/** Render weapon graphics */
	public void RenderShapes(Graphics g) {
		if(rot==null){
			rot = MathTools.rotate(MathTools.round(  (g_Direction.x * length)), MathTools.round(  (g_Direction.y * length)), (double) MathTools.nextInt(360)    );
		}
		camx = (int) g_Position.x - BattleSession.cameraTarget.x;
		camy = (int) g_Position.y - BattleSession.cameraTarget.y;
		g.setColor(0xADD8E6);
		// The line runs back by length along the direction, then shifts by the scaled offset, in a
		// fixed colour rather than weaponColor.
		g.drawLine(camx, camy, (camx - MathTools.round(  (g_Direction.x * length)) + Display.getScaledCompWidth(rot.x)), (camy - MathTools.round(  (g_Direction.y * length)) + Display.getScaledCompHeight(rot.y)));
	}

}
