/*
 * Scatters several groups of bitmaps at random positions on a parallax layer and keeps them
 * reappearing as the view scrolls east. The constructor loads one frame list per group and places
 * each group's sprites at a random x within the display width and a random y inside that group's
 * vertical band. Each gameTick runs the base tick and then moves any sprite that has scrolled
 * fully off the left edge to a new random spot past the right edge. renderLayer shifts every
 * sprite by the layer position times layerSpeed, so a smaller speed scrolls more slowly.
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

public class MultipleRandomObjectLayer extends Layer{
	/**
	 * Indexed [group][frame]; each group draws only the frame at currentFrame[group].
	 */
	protected Bitmap[][] imageFrames;
	/**
	 * Sprite count per group; its length sets the number of groups, so fileFrames and
	 * imageYOffsets need at least that many entries.
	 */
	protected int[] amountPerScreen;
	protected Rectangle[] imageXOffsets;
	/**
	 * Per-group vertical band: a sprite's y falls in [y, y + height).
	 */
	protected Rectangle[] imageYOffsets;
	/**
	 * World positions indexed [group][sprite], sized from amountPerScreen.
	 */
	protected Point[][] locations;
	protected int[] currentFrame;
	
	public MultipleRandomObjectLayer(){}	
	
	@Override
	public Vector registerInputListeners(){return null;}
	
	/**
	 * Positions are generated only when no x offsets are given and y bands are. For example, a
	 * band with y=100 and height=50 gives each sprite a y from 100 to 149 and an x from 0 to
	 * width-1.
	 */
	public MultipleRandomObjectLayer(String[][] fileFrames, int[] amountPerScreen, Rectangle[] imageXOffsets, Rectangle[] imageYOffsets, float speed){
		imageFrames = new Bitmap[fileFrames.length][];
		this.amountPerScreen = amountPerScreen;
		this.layerSpeed = speed;
		this.imageXOffsets = imageXOffsets;
		this.imageYOffsets = imageYOffsets;
		locations = new Point[amountPerScreen.length][];
		currentFrame = new int[amountPerScreen.length];
		for(int i = 0; i < amountPerScreen.length; i++){
			locations[i] = new Point[amountPerScreen[i]];
			for(int ii = 0; ii < amountPerScreen[i]; ii++){
				if(imageXOffsets == null && imageYOffsets != null){
					locations[i][ii] = new Point(MathTools.nextInt(Display.getWidth()), MathTools.nextInt(imageYOffsets[i].height) + imageYOffsets[i].y);
				}
			}
		}
		imageFrames = new Bitmap[fileFrames.length][];
		for(int i = 0; i < fileFrames.length; i++){
			imageFrames[i] = new Bitmap[fileFrames[i].length];
			for(int ii = 0; ii < fileFrames[i].length; ii++){
				imageFrames[i][ii] = ResourceHelper.getBitmapResource(fileFrames[i][ii]);
			}
		}
	}
	
	/**
	 * A sprite's screen right edge is x + width - position.x*layerSpeed. For example, x=300,
	 * width=40 and speed 0.5 keep the sprite at position.x=500 (edge 90), but recycle it at 700
	 * (edge -10) to a new x of rand + 350 + display width, which is one to two widths right of the
	 * view.
	 */
	public void maintainLayerTavellingEast(){
		for(int i = 0; i < amountPerScreen.length; i++){
			for(int ii = 0; ii < amountPerScreen[i]; ii++){
				if(locations[i][ii].x + imageFrames[i][currentFrame[i]].getImageWidth() - (position.x * layerSpeed) < 0){
					if(imageXOffsets == null && imageYOffsets != null){
						locations[i][ii].x = MathTools.nextInt(Display.getWidth()) + ((int)(position.x*layerSpeed)) +  Display.getWidth();
						locations[i][ii].y = MathTools.nextInt(imageYOffsets[i].height) + imageYOffsets[i].y;
					}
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
		for(int i = 0; i < amountPerScreen.length; i++){
			for(int ii = 0; ii < amountPerScreen[i]; ii++){
				// Screen coordinates are world coordinates minus position*layerSpeed on both axes;
				// the whole bitmap is drawn from its source origin.
				g.drawBitmap(depth, MathTools.round(locations[i][ii].x-(position.x*layerSpeed)), MathTools.round(locations[i][ii].y-(position.y*layerSpeed)), imageFrames[i][currentFrame[i]].getImageWidth(), imageFrames[i][currentFrame[i]].getImageHeight(), imageFrames[i][currentFrame[i]], 0, 0);
			}
		}
	}
	
	@Override
	public void readScript(Hashtable script){}
	
	@Override
	public Object writeScript(){return null;}
}
