/*
 * Holds an animated block made of bitmap frames. gameTick steps the frame index once more than
 * delay time units have passed since the last step, wrapping to the first frame. render draws the
 * current frame at the block size. A tile built with no frames draws nothing and never animates.
 */
package com.talretia.platformer;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Tools;

public class Tile {
		
		
		
		public Color blockColor = null;
		
		public Bitmap[] tileFrames;
		
		int blockWidth = 32;
		int blockHeight = 32;
		
		int currentTile;
		
		/**
		 * Starts at construction, so the first step waits delay units after the tile is made.
		 */
		long lastTime = Tools.getcurrentTime();
		
		protected int delay = 300; 
		
		public Tile(){
			
		}
		
		public Tile(Bitmap[] tileFrames, Color blockColor, int blockWidth, int blockHeight){
			this.tileFrames = tileFrames;
			this.blockColor = blockColor;
			this.blockWidth = blockWidth;
			this.blockHeight = blockHeight;
		}
		
		public Tile(String[] tileFrames, Color blockColor, int blockWidth, int blockHeight){
			this.blockColor = blockColor;
			this.blockWidth = blockWidth;
			this.blockHeight = blockHeight;
			
			setTileFrames(tileFrames);
			
		}
		
		/**
		 * Replaces any earlier frames, loading one bitmap per resource name in the given order.
		 */
		public void setTileFrames(String[] tiles){
			tileFrames = new Bitmap[tiles.length];
			for(int t = 0; t < tiles.length; t++){
				tileFrames[t] = ResourceHelper.getBitmapResource(tiles[t]);
			}
		}
		
		public void render(Graphics g,float depth, int x, int y){			
			if(tileFrames != null){
				g.drawBitmap(x, y, blockWidth, blockHeight, tileFrames[currentTile], 0, 0);
			}
			
		}
		
		public void gameTick(long ticker){
			
			// A single frame has nothing to cycle, so the timer is left alone.
			if(tileFrames == null || tileFrames.length == 1) return;
			
			// The comparison is strict: with lastTime 1000 and delay 300, ticker 1300 does nothing
			// and 1301 advances. With three frames the index goes 0, 1, 2, then back to 0.
			if(ticker > lastTime + delay){
				lastTime = ticker;
				currentTile++;
				if(currentTile == tileFrames.length){
					currentTile = 0;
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
