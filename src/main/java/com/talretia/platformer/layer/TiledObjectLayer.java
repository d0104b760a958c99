/*
 * Draws the same image frame at a set of points that scroll with the layer's position.x times its
 * speed. The constructor loads the frames and copies the start points into locations, keeping
 * staticLocations as the reference for each point's y. The no-argument gameTick moves any point
 * that has scrolled fully off the left edge back to the right edge, so the objects wrap around as
 * the layer travels east.
 */
package com.talretia.platformer.layer;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;

public class TiledObjectLayer extends Layer {
	/**
	 * Image Frames.
	 */
	Bitmap[] imageFrames;
	/**
	 * Staticlocations.
	 */
	Point[] staticLocations;
	/**
	 * Location..
	 */
	Point[] locations;
	/**
	 * CurrentFrame.
	 */
	int currentFrame = 0;
	
	/*
	 * Constructor method..
	 */
	public TiledObjectLayer () {
	}
	public TiledObjectLayer (String[] fileFrames, Point[] locations, float speed) {
		imageFrames = new Bitmap[fileFrames.length];
		this.layerSpeed = speed;
		this.staticLocations = locations;
		// Each Point is copied, so wrapping edits locations without touching the caller's points.
		this.locations = new Point[locations.length];
		for (int i=0; i<this.staticLocations.length; i++) {
			this.locations[i] = new Point(this.staticLocations[i].x,this.staticLocations[i].y);
		}
		for (int i=0; i<imageFrames.length; i++) {
			imageFrames[i] = ResourceHelper.getBitmapResource((fileFrames[i]));
		}
	}

	public Vector registerInputListeners () {
		return null;
	}
	/**
	 * Moves objects that left the screen on the left back to the right edge.
	 */
	public void maintainLayerTavellingEast () {
		for (int i=0; i<staticLocations.length; i++) {
			// Example: with a scaled scroll of 50 and an image width of 20, a point at x 25 gives
			// 25+20-50 = -5, so it moves to the screen width plus 50 and is drawn exactly at the
			// right edge.
			if (locations[i].x + imageFrames[currentFrame].getImageWidth() - Display.getScaledCompWidth((int)(this.position.x*this.layerSpeed)) < 0) {
				locations[i].x = Display.getWidth() + Display.getScaledCompWidth((int)(this.position.x*this.layerSpeed));
				locations[i].y = staticLocations[i].y;
			}
		}
	}
	
	public void gameTick () {
		super.gameTick();
		maintainLayerTavellingEast();
	}

	public void renderLayer (Graphics g, float depth) {
		for (int i=0; i<staticLocations.length; i++) {
			g.drawBitmap(depth,MathTools.round(locations[i].x-Display.getScaledCompWidth((int)(this.position.x*this.layerSpeed))),MathTools.round(Display.getScaledCompHeight((int)(locations[i].y-this.position.y*this.layerSpeed))),imageFrames[currentFrame].getImageWidth(),imageFrames[currentFrame].getImageHeight(),imageFrames[currentFrame],0,0);
		}
	}

	public void readScript (Hashtable script) {
	}

	public Object writeScript () {
		return null;
	}
}
