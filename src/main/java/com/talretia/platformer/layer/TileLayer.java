/*
 * Draws a grid map of animated tiles. readScript loads a BMP color mask into mapData, sets the map
 * and block sizes, and builds one Tile per script entry through createTiles. Each mapData entry,
 * stored row by row, picks the tile for one cell. renderLayer skips columns outside the display
 * width, offsets cells by the camera and the layer's scaled position, and has each chosen tile
 * draw itself, while gameTick advances every tile's animation. getNewCached draws the same map
 * into a fresh bitmap, choosing tiles by comparing each entry with the tiles' block colors.
 */
package com.talretia.platformer.layer;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.LevelLoader;
import com.talretia.platformer.ScriptParser;
import com.talretia.platformer.Tile;

public class TileLayer extends Layer
{
	/**
	 * Size of the map in tiles.
	 */
	protected int mapWidth = Display.getScaledCompWidth(100), mapHeight = Display.getScaledCompHeight(100);
	/**
	 * Storage of tiles.
	 */
	protected Tile[] tiles;
	/**
	 * identifier of the texture the tiles are cut from
	 */
	protected String texture;
	/**
	 * frame identifiers of every tile
	 */
	protected String[][] tileStrings;
	/**
	* int[] that contain the color of every mapping
	* obtained from the TILEMASK bitmap
	*/
	public int[] mapData;
	/**
	* int[] that contain the color of every mapping
	* obtained from the EVENTMASK bitmap
	*/
	public int[] eventMapData;
	/**
	* Tile's size in width and height
	*/
	protected int blockWidth = Display.getScaledCompWidth(32), blockHeight = Display.getScaledCompHeight(32);
	/**
	 * Filled by readScript with string keys, each a table value plus tileColorBase, mapped to that
	 * value's index in the table as a string.
	 */
	Hashtable tileMap = new Hashtable();
	Bitmap cached;
	/*
	 * Values reused while rendering
	 */
	int camx = 0;
	/**
	 * renderLayer and getNewCached overwrite these on every call, so they hold the values of the
	 * last draw; renderLayer adds camy to the y of every row.
	 */
	int camy = 0;
	int xTimesBlockWidth = 0;
	int displayWidth;
	int tileIndex;

	/**
	 * Constructor method.
	 */
	public TileLayer ()
	{
		
	}
	
	/**
	 * Constructor method. 
	 * @param tiles
	 * @param mapData
	 * @param eventMapData
	 * @param speed
	 */
	public TileLayer(Tile[] tiles, int[] mapData, int[] eventMapData, float speed)
	{
		// Keeps the caller's arrays themselves, so later edits by the caller show up in the layer;
		// mapData needs at least mapWidth*mapHeight entries for renderLayer to index safely.
		this.tiles = tiles;
		this.mapData = mapData;
		this.eventMapData = eventMapData;
		this.layerSpeed = speed;
	}
	
	public Object writeScript ()
	{
		return null;
	}

	/**
	 * Width of the block in pixels.
	 * @return int
	 */
	public int getBlockWidth()
	{
		return blockWidth;
	}

	/**
	 * Changing the block size after createTiles leaves the existing tiles at the size they were
	 * cut with; only the cell spacing and column culling change.
	 */
	public void setBlockWidth(int blockWidth)
	{
		this.blockWidth = blockWidth;
	}

	/**
	 * Height of the block in pixels. 
	 */
	public int getBlockHeight()
	{
		return blockHeight;
	}

	public void setBlockHeight(int blockHeight)
	{
		this.blockHeight = blockHeight;
	}

	/**
	 * Width of the map in tiles. 
	 */
	public int getMapWidth()
	{
		return mapWidth;
	}

	/**
	 * The method which carries out the change in mapWidth (width).
	 */
	public void setMapWidth(int mapWidth)
	{
		this.mapWidth = mapWidth;
	}

	/**
	 * Height of the map in tiles. 
	 */
	public int getMapHeight()
	{
		return mapHeight;
	}

	/**
	 * The method which carries out the change in mapHeight (height).
	 */
	public void setMapHeight(int mapHeight)
	{
		this.mapHeight = mapHeight;
	}

	/**
	 * Identifier of the tile.
	 */
	public String[][] getTileStrings()
	{
		return this.tileStrings;
	}

	public void setTileStrings(String[][] tileStrings)
	{
		this.tileStrings = tileStrings;
	}

	/**
	 * Identifier of the texture.
	 */
	public String getTexture()
	{
		return this.texture;
	}

	public void setTexture(String texture)
	{
		this.texture = texture;
	}

	public Vector registerInputListeners ()
	{
		return null;
	}
	
	/**
	 * Draws every visible column at depth 0 into a new bitmap of the Display's compare size.
	 * Instead of deriving an index, it compares each map entry with every tile's blockColor ARGB
	 * value, so all tiles sharing a color are drawn in the same cell.
	 */
	public Bitmap getNewCached ()
	{
		Bitmap image = new Bitmap(Display.getCompareWidth(), Display.getCompareHeight());
		Graphics g = image.getGraphicsContext();
		
		// Unlike renderLayer, startx here leaves out camx, which is added separately in each test
		// and draw call.
		int startx = -(int)(position.x * layerSpeed);
		this.camx = this.currentCamera.getCamera().getBounds().x;
		this.camy = this.currentCamera.getCamera().getBounds().y;
		for (int x=0; x<getMapWidth(); x++)
		{
			if (this.camx+startx + getBlockWidth()*x+getBlockWidth() >= 0)
			{
				if (camx+startx + getBlockWidth()*x <= Display.getWidth())
				{
					for (int y=0; y<getMapHeight(); y++)
					{
						// Each cell tests every tile, so the cost is columns times rows times
						// tiles.
						for (int t=0;t<tiles.length;t++)
						{
							if (mapData[getMapWidth()*y+x] == tiles[t].blockColor.toARGB())
							{
								tiles[t].render(g, 0.0f, this.camx + startx + getBlockWidth()*x, this.camy + getBlockHeight()*y);
							}
						}
					}
				}
			}
		}
		Bitmap background = new Bitmap(image, Display.getCompareWidth(), Display.getCompareHeight());
		
		return background;
	}
	
	/**
	 * Only the camera's y places rows; position.y plays no part, and rows are not culled, so every
	 * row of a visible column is visited.
	 */
	public void renderLayer (Graphics g, float depth)
	{
		// Example: position.x 200 and speed 0.5 give -100; with camx 40, startx becomes -60, so
		// column 0 starts 60 pixels left of the screen.
		int startx = -(int)(position.x * layerSpeed);
		
		this.camx = this.currentCamera.getCamera().getBounds().x;
		this.camy = this.currentCamera.getCamera().getBounds().y;
		startx += this.camx;
		
		this.displayWidth = Display.getWidth(); 
		
		for (int x=0; x<this.mapWidth; x++)
		{
			this.xTimesBlockWidth = this.blockWidth*x;
			// A column is drawn when its right edge is not left of 0 and its left edge is not past
			// the display width. With blockWidth 32 and startx -100, column 2 spans -36 to -4 and
			// is skipped, while column 3 spans -4 to 28 and is drawn.
			if (this.xTimesBlockWidth + startx + this.blockWidth  >= 0) 
			{
				if (this.xTimesBlockWidth + startx <= this.displayWidth)
				{
					for (int y=0; y<this.mapHeight; y++) {
						// map colors are turned into tile indexes; results outside the tiles mean no tile
						tileIndex = this.mapData[(this.mapWidth*y+x)]+16777214;
						if (tileIndex>=0 && tileIndex<this.tiles.length) {
						// Tiles draw with the caller's depth, whereas getNewCached always passes
						// 0.
						this.tiles[tileIndex].render(g, depth, this.xTimesBlockWidth + startx, this.camy + this.blockHeight*y);
						}
					}
				}
			}
		}
	}
	
	/**
	* Advances the animation of every tile.
	*/
	public void gameTick (long time)
	{
		// tiles stays null when the default constructor is used and no TILES key was read, and the
		// tick then does nothing.
		if (this.tiles != null)
		{ 
			for (int i=0; i<this.tiles.length; i++)
			{
				this.tiles[i].gameTick(time);
			}
		}
	}
	
	public int[] getMapData ()
	{
		return this.mapData;
	}
	
	public void setMapData (int[] mapData)
	{
		this.mapData = mapData;
	}
	
	public int[] getEventMapData ()
	{
		return this.eventMapData;
	}
	
	public void setEventMapData (int[] eventMapData)
	{
		this.eventMapData = eventMapData;
	}
	
	public Tile[] getTiles ()
	{
		return this.tiles;
	}
	
	public void setTiles (Tile[] tiles)
	{
		this.tiles = tiles;
	}
	
	/**
	 * Keys are read in a fixed order: TILES comes after TEXTURE and TILESIZE, so createTiles uses
	 * the texture and block size from this same script. Absent keys keep their current values.
	 */
	public void readScript (Hashtable script)
	{
		int[] frameNums = {1, 2, 3, 4, 5, 6, 7, 8, 9,
				   10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
				   21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
				   31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
				   41, 42, 43, 44, 45, 46, 47, 48, 49, 50,
				   51, 52, 53, 54, 55, 56, 57, 58, 59, 60,
				   61, 62, 63, 64, 65, 66, 67, 68, 69, 70,
				   70, 71, 72, 73, 74, 75, 76, 77, 78, 79,
				   80, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99};
		// 0xff000001 is a negative int, so every key is the text of a negative number; table value
		// 1, for example, yields the key "-16777214".
		int tileColorBase = 0xff000001;
		int i;
		for (i = 0; i < frameNums.length; i++)
			tileMap.put("" + (frameNums[i] + tileColorBase), "" + i);
		
		if (ScriptParser.getStringParameter(script, "NAME") != null)
			this.name = ScriptParser.getStringParameter(script, "NAME");
		if (ScriptParser.getStringParameter(script, "TEXTURE") != null)
		{
			this.setTexture(ScriptParser.getStringParameter(script, "TEXTURE"));
		}
		if (ScriptParser.getStringParameter(script, "SPEED") != null)
			this.layerSpeed = Float.parseFloat (ScriptParser.getStringParameter(script, "SPEED"));
		if (ScriptParser.getStringParameter(script, "ORDER") != null)
			this.order = Integer.parseInt (ScriptParser.getStringParameter(script, "ORDER"));
		// TILEMASK is resolved under LevelLoader.scripts, whereas EVENTMASK is passed to
		// loadBMPColorMap as given.
		if (ScriptParser.getStringParameter(script, "TILEMASK") != null)
		{
			String tileMask = ScriptParser.getStringParameter(script, "TILEMASK");
			FileHelper fh = new FileHelper();
			this.mapData = fh.loadBMPColorMap(LevelLoader.scripts+tileMask);
		}
		if (ScriptParser.getStringParameter(script, "EVENTMASK") != null)
		{
			String tileMask = ScriptParser.getStringParameter(script, "EVENTMASK");
			FileHelper fh = new FileHelper();
			this.eventMapData = fh.loadBMPColorMap(tileMask);
		}
		if (ScriptParser.getStringParameter(script, "MAPSIZE") != null)
		{
			// MAPSIZE and TILESIZE are read as width then height and scaled through Display, the
			// same way as the defaults; a non-numeric value makes parseInt throw
			// NumberFormatException.
			String[] str_mapSize = StringHelper.parseList(ScriptParser.getStringParameter (script, "MAPSIZE"), ",");
			this.setMapWidth(Display.getScaledCompWidth(Integer.parseInt(str_mapSize[0])));
			this.setMapHeight(Display.getScaledCompHeight(Integer.parseInt(str_mapSize[1])));
		}
		
		if (ScriptParser.getStringParameter(script, "TILESIZE") != null)
		{
			String[] str_tileSize = StringHelper.parseList(ScriptParser.getStringParameter(script, "TILESIZE"), ",");
			this.setBlockWidth(Display.getScaledCompWidth(Integer.parseInt(str_tileSize[0])));
			this.setBlockHeight(Display.getScaledCompHeight(Integer.parseInt(str_tileSize[1])));
		}
		if (ScriptParser.getStringParameter(script, "TILES") != null)
		{
			// Commas separate the tiles and '|' separates each tile's frames, so "a|b,c" gives two
			// tiles, the first with two frames.
			String[] str_tiles = StringHelper.parseList(ScriptParser.getStringParameter(script, "TILES"), ",");
			this.setTileStrings(new String[str_tiles.length][]);
			for (i = 0 ; i < this.getTileStrings().length; i++)
			{
				this.getTileStrings()[i] = StringHelper.parseList(str_tiles[i], "|");
			}
			this.tiles = this.createTiles();
		}
	}
	
	/**
	 * Builds one Tile per row of tileStrings, in the same order, so row i becomes tile i; an empty
	 * tileStrings gives an empty array.
	 */
	public Tile[] createTiles ()
	{
		Tile[] tile = new Tile[this.getTileStrings().length];
		for (int i=0; i<this.getTileStrings().length; i++)
		{
			String[] frames = new String[this.getTileStrings()[i].length];
			Bitmap[] tileFrames = new Bitmap[this.getTileStrings()[i].length];
			for (int f = 0; f < this.getTileStrings()[i].length; f++)
			{
				// Without a texture, each frame string is a file name under LevelLoader.media.
				// With a texture, the string is parsed as a number and passed to ResourceHelper
				// with the texture path and the current block width and height.
				if (this.getTexture() == null)
				{
					frames[f] = LevelLoader.media+this.getTileStrings()[i][f];
					tileFrames[f] = ResourceHelper.getBitmapResource(frames[f]);
					
				}
				else
				{
					frames[f] = this.getTileStrings()[i][f];
					tileFrames[f] = ResourceHelper.getBitmapResource(LevelLoader.media + this.getTexture(),MathTools.parseInt(frames[f]),this.getBlockWidth(),this.getBlockHeight());
				}
			}
			// Tile i gets Color(i+2) as its block color, which is what getNewCached compares
			// against mapData entries.
			tile[i] = new Tile(tileFrames,new Color(i+2),this.getBlockWidth(),this.getBlockHeight());
		}
		return tile;
	}
}
