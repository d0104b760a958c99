/*
 * Represents one kind of map tile: the block color it stands for, plus either nine edge bitmaps or
 * a list of animation frames. The layer calls findTileType with the colors of the four neighbour
 * cells, then render draws the bitmap for the chosen edge type. When that bitmap is not loaded,
 * render falls back to the center bitmap or the current frame. gameTick steps through the frames
 * over time.
 */
package com.talretia.platformer;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Tools;

public class SmartTile {
	public static  int TYPE_CENTER = 0;
	public static int TYPE_RIGHT = 1;
	public static int TYPE_LEFT = 2;
	public static int TYPE_TOP_CENTER = 3;
	public static int TYPE_TOP_RIGHT = 4;
	public static int TYPE_TOP_LEFT = 5;
	public static int TYPE_BOTTOM_CENTER = 6;
	public static int TYPE_BOTTOM_RIGHT = 7;
	public static int TYPE_BOTTOM_LEFT = 8;

	/**
	 * Index into tileFrames, kept in 0..length-1 by gameTick.
	 */
	int currentTile;
	public Bitmap tileFrames[];
	int tileType = TYPE_CENTER;
	public Bitmap centerTile = null;
	public Bitmap rightTile = null;
	public Bitmap leftTile = null;
	public Bitmap topCenterTile = null;
	public Bitmap topRightTile = null;
	public Bitmap topLeftTile = null;
	public Bitmap bottomCenterTile = null;
	public Bitmap bottomRightTile = null;
	public Bitmap bottomLeftTile = null;
	
	/**
	 * Its ARGB value is what map cells and neighbours are compared against; findTileType needs it
	 * non-null.
	 */
	Color blockColor = null;
	 /**
	  * Set at construction, so the first frame change comes one delay after the tile is made.
	  */
	 long lastTime = Tools.getcurrentTime();
	protected int delay = 300;

	public SmartTile(){

	}
	
	public SmartTile(String topRight, String topCenter, String topLeft, String right,
			String center, String left, String bottomRight, String bottomCenter, String bottomLeft,
			Color blockColor) {
		this.blockColor = blockColor;
		topRightTile = ResourceHelper.getBitmapResource(topRight);
		topCenterTile = ResourceHelper.getBitmapResource(topCenter);
		topLeftTile = ResourceHelper.getBitmapResource(topLeft);
		rightTile = ResourceHelper.getBitmapResource(right);
		centerTile = ResourceHelper.getBitmapResource(center);
		leftTile = ResourceHelper.getBitmapResource(left);
		bottomRightTile = ResourceHelper.getBitmapResource(bottomRight);;
		bottomCenterTile = ResourceHelper.getBitmapResource(bottomCenter);
		bottomLeftTile = ResourceHelper.getBitmapResource(bottomLeft);
	}

	public SmartTile(String fileNames[], Color blockColor) {
		this.blockColor = blockColor;
		setTileFrames(fileNames);
	}

	/**
	 * Loads one bitmap per file name, keeping the array order as the frame order.
	 */
	public void setTileFrames(String fileNames[]) {
		tileFrames = new Bitmap[fileNames.length];
		for (int i = 0; i < fileNames.length; i++) {
			tileFrames[i] = ResourceHelper.getBitmapResource(fileNames[i]);
		}
	}

	public void findTileType(int top, int left, int bottom, int right) {
		int currentColor = blockColor.toARGB();
		tileType = TYPE_CENTER;
		// Later checks override earlier ones. A top neighbour and both side neighbours of another
		// color end as TOP_LEFT. A matching top with both sides of another color ends as RIGHT. A
		// cell matching on top, left and right stays CENTER. Bottom types are never chosen here,
		// only through setTileType.
		if (top != currentColor && left == currentColor && right == currentColor) {
			tileType = TYPE_TOP_CENTER;
		}
		if (top != currentColor && left != currentColor) {
			tileType = TYPE_TOP_RIGHT;
		}
		if (top != currentColor && right != currentColor) {
			tileType = TYPE_TOP_LEFT;
		}
		if (top == currentColor && right != currentColor) {
			tileType = TYPE_LEFT;
		}
		if (top == currentColor && left != currentColor) {
			tileType = TYPE_RIGHT;
		}
	}

	public void setTileType(int tileType) {
		this.tileType = tileType;
	}

	public void render(Graphics g, float depth, int x, int y) {
		// Each type draws its own bitmap only if it is loaded; otherwise control falls through to
		// the fallback at the end.
		if (tileType == TYPE_CENTER && centerTile != null) {
			g.drawBitmap(x, y, 32, 32, centerTile, 0, 0);
			return;
		}
		if (tileType == TYPE_RIGHT && rightTile != null) {
			g.drawBitmap(x, y, 32, 32, rightTile, 0, 0);
			return;
		}
		if (tileType == TYPE_LEFT && leftTile != null) {
			g.drawBitmap(x, y, 32, 32, leftTile, 0, 0);
			return;
		}
		
		if (tileType == TYPE_TOP_CENTER && topCenterTile != null) {
			g.drawBitmap(x, y, 32, 32, topCenterTile, 0, 0);
			return;
		}
		if (tileType == TYPE_TOP_RIGHT && topRightTile != null) {
			g.drawBitmap(x, y, 32, 32, topRightTile, 0, 0);
			return;
		}
		if (tileType == TYPE_TOP_LEFT && topLeftTile != null) {
			g.drawBitmap(x, y, 32, 32, topLeftTile, 0, 0);
			return;
		}
		
		if (tileType == TYPE_BOTTOM_CENTER && bottomCenterTile != null) {
			g.drawBitmap(x, y, 32, 32, bottomCenterTile, 0, 0);
			return;
		}
		if (tileType == TYPE_BOTTOM_RIGHT && bottomRightTile != null) {
			g.drawBitmap(x, y, 32, 32, bottomRightTile, 0, 0);
			return;
		}
		if (tileType == TYPE_BOTTOM_LEFT && bottomLeftTile != null) {
			g.drawBitmap(x, y, 32, 32, bottomLeftTile, 0, 0);
			return;
		}
		
		// The fallback draws the center bitmap first and uses the animation frames only when no
		// center bitmap exists.
		if(centerTile != null){
			g.drawBitmap(x, y, 32, 32, centerTile, 0, 0);
		}else if(tileFrames != null){
			g.drawBitmap(x, y, 32, 32, tileFrames[currentTile], 0, 0);
		}
	}

	public void gameTick(long time) {
		//the tiles can flash if they need to
		if (tileFrames != null) {
			// A single frame never changes, so no time is tracked.
			if (tileFrames.length == 1) return;
			// With delay 300 and lastTime 1000, time 1300 keeps the frame, while 1301 advances it
			// and sets lastTime to 1301.
			if (time > lastTime + delay) {
				lastTime = time;
				currentTile++;
				// Wraps back to the first frame after the last one.
				if (currentTile == tileFrames.length) {
					currentTile = 0;
				}
			}
		}
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}
}
