/*
 * Scatters one group of same-image sprites at random positions on a parallax layer and recycles
 * each sprite past the right edge once it scrolls off the left. The scroll offset, position.x
 * times layerSpeed, goes through Display.getScaledCompWidth before being compared with or
 * subtracted from sprite x, and rendering also scales the y coordinate with getScaledCompHeight.
 * gameTick runs the base tick and then the recycling pass, and renderLayer draws each sprite using
 * the current offsets.
 */
package com.talretia.platformer;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Rectangle;
import com.talretia.platformer.layer.Layer;

public class RandomObjectLayer extends Layer{
	/**
	 * Index into imageFrames shared by every sprite on this layer.
	 */
	int currentFrame = 0;
	
	Bitmap[] imageFrames;
	
	int amountPerScreen;
	
	/**
	 * Stored here, but positions are generated only when it is null.
	 */
	Rectangle imageXOffsets;
	
	Rectangle imageYOffsets;
	
	/**
	 * One position per sprite; amountPerScreen sets the length.
	 */
	Point[] locations;
	
	public RandomObjectLayer(){}
	
	/**
	 * Sprites get x in [0, display width) and y in [imageYOffsets.y, y + height), and only when
	 * imageXOffsets is null and imageYOffsets is given.
	 */
	public RandomObjectLayer(String[] fileFrames, int amountPerScreen, Rectangle imageXOffsets, Rectangle imageYOffsets, float speed){
		imageFrames = new Bitmap[fileFrames.length];
		this.amountPerScreen = amountPerScreen;
		this.layerSpeed = speed;
		this.imageXOffsets = imageXOffsets;
		this.imageYOffsets = imageYOffsets;
		locations = new Point[amountPerScreen];
		for(int i = 0; i < amountPerScreen; i++){
			if(imageXOffsets == null && imageYOffsets != null){
				locations[i] = new Point(MathTools.nextInt(Display.getWidth()), MathTools.nextInt(imageYOffsets.height) + imageYOffsets.y);
			}
		}
		for(int i = 0; i < imageFrames.length; i++){
			imageFrames[i] = ResourceHelper.getBitmapResource(fileFrames[i]);
		}
	}
	
	@Override
	public Vector registerInputListeners(){
		return null;
	}
	
	/**
	 * A sprite is moved to one to two display widths beyond the current scaled scroll, with a
	 * fresh y in its band.
	 */
	public void maintainLayerTavellingEast(){
		for(int i = 0; i < amountPerScreen; i++){
			// Recycled when the sprite's right edge, less the scaled scroll, is left of zero.
			if(locations[i].x + imageFrames[currentFrame].getImageWidth() - Display.getScaledCompWidth((int)(position.x*layerSpeed)) < 0){
				if(imageXOffsets == null && imageYOffsets != null){
					locations[i].x = MathTools.nextInt(Display.getWidth()) + Display.getScaledCompWidth((int)(position.x*layerSpeed)) +  Display.getWidth();
					locations[i].y = MathTools.nextInt(imageYOffsets.height) + imageYOffsets.y;
				}
			}
		}
	}
	
	@Override
	public void gameTick(){
		super.gameTick();
		maintainLayerTavellingEast();
	}
	
	@Override
	public void renderLayer(Graphics g, float depth){
		for(int i = 0; i < amountPerScreen; i++){
			// x subtracts the scaled scroll, while y subtracts the unscaled vertical scroll first
			// and then scales the result.
			g.drawBitmap(depth, MathTools.round(locations[i].x- Display.getScaledCompWidth((int)(position.x*layerSpeed))), MathTools.round(Display.getScaledCompHeight((int)(locations[i].y-(position.y*layerSpeed)))), imageFrames[currentFrame].getImageWidth(), imageFrames[currentFrame].getImageHeight(), imageFrames[currentFrame], 0, 0);
		}
	}
	
	@Override
	public void readScript(Hashtable script){}
	
	@Override
	public Object writeScript(){return null;}
}
