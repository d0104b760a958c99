/*
 * Draws a 100-by-15 cell map, stored row by row in mapLevel as colors, by matching each cell to
 * the SmartTile with that block color and letting the tile pick its edge bitmap from its
 * neighbours.
 */
package com.talretia.platformer;

import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.layer.Layer;

public class SmartTileLayer extends Layer {

	int blockXsize = Display.getScaledCompWidth(32);
	int blockYsize = Display.getScaledCompHeight( 32);
	protected SmartTile[] tiles;
	protected int mapLevel[];

	public SmartTileLayer(){

	}  

	public SmartTileLayer(SmartTile tiles[], int mapLevel[],float speed) {
		this.tiles = tiles;
		this.mapLevel = mapLevel;
		this.layerSpeed = speed;
	}

	public Vector registerInputListeners() {
		return null;
	}

	public void renderLayer(Graphics g,float depth) {
		// Horizontal scroll scaled by layer speed: position.x 200 at speed 0.5 gives startx -100.
		int startx = -(int)(position.x * layerSpeed);

		// only the visible columns of the 100x15 map are drawn
		for (int x = 0; x < 100; x++) {
			// Only visible columns are drawn: with 32-pixel blocks and startx -100, column 2 spans
			// -36 to -4 and is skipped, while column 3 spans -4 to 28 and is drawn.
			if((blockXsize *x)+ startx +blockXsize >= 0 && (blockXsize *x)+ startx <= Display.getWidth())
			{
				for (int y = 0; y < 15; y++) {
					for (int t = 0; t < tiles.length; t++) {
						if (mapLevel[(y *100)+ x] == tiles[t].blockColor.toARGB()) {
							// Tiles are shared by every cell of their color, so the type must be
							// set right before each render call.
							tiles[t].findTileType(colorAt(((y-1) *100)+ x), colorAt((y *100)+(x-1)), colorAt(( (y+1)*100)+x), colorAt((y *100)+(x+1)));
							// Row 0 is drawn one block above the top edge.
							tiles[t].render(g,depth,( blockXsize*x) + startx, (y-1) *blockYsize);
						}
					}
				}
			}
		}
	}

	public int colorAt(int location){
		// Indices outside the 1500 cells read as -1.
		if(location>=0&&location<1500){
			return mapLevel[location];
		}
		return -1;
	}
	
	public void gameTick(long time) {
		if (tiles != null) {
			for (int i = 0; i < tiles.length; i++) {
				tiles[i].gameTick(time);
			}
		}
	}

	public int[] getMapLevel() {
		return mapLevel;
	}

	public void setMapLevel(int[] mapLevel) {
		this.mapLevel = mapLevel;
	}

	public SmartTile[] getTiles() {
		return tiles;
	}

	public void setTiles(SmartTile[] tiles) {
		this.tiles = tiles;
	}

	public void readScript(Hashtable script) {
		
	}

	public Object writeScript() {
		return null;
	}
}
