/*
 * Builds a square height map by recursive midpoint displacement, flattens low areas, and turns
 * heights into a grid of Color values for terrain or clouds. generate() and generateClouds() both
 * reset g_height to the -1 unset marker, run buildsquare from the full-map corners and then run
 * filterCutoff. generate() then derives g_lightMap from height differences and colors according to
 * CurrentColor. generateClouds() instead blends the cloud palette and fills alpha. Heights, light
 * values and texture are shared fields, so each stage reads what the stage before wrote, and the
 * constructors size the arrays once.
 */
package com.talretia.cell.tools;

import com.talretia.cell.graphics.Color;

import java.lang.reflect.Array;

public class FractalGen {
	/**
	 * Light directions as {x, z} steps; g_lightPos picks one and must be 0 to 3, and
	 * generateLightMap reads it on each call.
	 */
	int g_lightRot[][] = {{-1,1},{1,1},{1,-1},{-1,-1}};
	public int g_lightPos = 0;
	
	/**
	 * Each recursion level of buildsquare divides the displacement range by this, so with 1.7 the
	 * range goes 512, then about 301, then about 177; larger values give smoother maps.
	 */
	public double roughness = 1.7;
	/**
	 * Heights at or below cutoff are lowered by filterCutoff: those at or below cutoff -
	 * cutoffTween become 0, and those in between are blended toward 0.
	 */
	public int cutoff = 0;
	public int cutoffTween = 0;
	
	public static final int COLOR_GREY=0, COLOR_COLORED=1,  COLOR_RANDOM=2,  COLOR_PLASMA=3,  COLOR_CLOUDS=4,  COLOR_LIGHT=5,  COLOR_COLORED_LIGHT=6;
	
	
	/**
	 * In generate(), only COLOR_COLORED, COLOR_LIGHT and COLOR_COLORED_LIGHT change g_texture; the
	 * other values leave it untouched.
	 */
	public int CurrentColor = COLOR_GREY;
	/**
	 * Side length of every grid; buildsquare splits each span evenly only when this is a power of
	 * two plus one, as 17 gives spans of 16, 8, 4, 2 and 1.
	 */
	public int g_mapSize = 17;
	int g_DirectionZ = 1;
	int g_DirectionX = 1;
	/**
	 * Height step, as a fraction of 255, that turns a cell fully dark; the shade is then clamped
	 * between g_MinBrightness and g_MaxBrightness.
	 */
	float g_LightSoftness = .18f;
	float g_MinBrightness = .4f;
	float g_MaxBrightness = 1.f;
	String type = "LAND";
	float numberofColors = 1;
	public Color g_texture[][];
	float g_height[][];
	float g_lightMap[][];
	byte cloneHeight[][];
	/**
	 * Per-cell cloud heights that colorTerrain writes when the type is CLOUDS, sized g_mapSize
	 * squared.
	 */
	public int[] alpha;
	
	public FractalGen() {
		g_texture = new Color[g_mapSize][g_mapSize];
		g_height = new float[g_mapSize][g_mapSize];
		g_lightMap = new float[g_mapSize][g_mapSize];

	}
	
	public FractalGen(int size) {
		g_mapSize=size;
		g_texture = new Color[g_mapSize][g_mapSize];
		g_height = new float[g_mapSize][g_mapSize];
		g_lightMap = new float[g_mapSize][g_mapSize];

	}
	
	/**
	 * A LAND type gets a light map and a CLOUDS type gets alpha, with case ignored; generate()
	 * writes g_lightMap, so it expects the LAND type or another constructor.
	 */
	public FractalGen(int size, String type) {
		g_mapSize=size;
		this.type = type;
		g_texture = new Color[g_mapSize][g_mapSize];
		g_height = new float[g_mapSize][g_mapSize];
		if(type.equalsIgnoreCase("LAND")){
			g_lightMap = new float[g_mapSize][g_mapSize];
		}
		if(type.equalsIgnoreCase("CLOUDS")){
			alpha = new int[g_mapSize*g_mapSize];
		}

	}
	
	public float[][] getHeight(){
		return g_height;
	}

	/**
	 * Three terrain colors ordered from the lowest to the highest height, blended by colorTerrain.
	 */
	public Color[] getTerrianColor(){
		Color[] colors = new Color[3];
		colors[0] = new Color(148,96,63);//brown
		colors[1] = new Color(236,170,115);//tan
		colors[2] = new Color(251,240,187);//tan
		return colors;
		}
	/**
	 * Five cloud colors ordered from the lowest to the highest height.
	 */
	public Color[] getCloudColor(){
		Color[] colors = new Color[5];
		colors[0] = new Color(10,33,101);//darker blue for bottom layer
		colors[1] = new Color(63,97,158);
		colors[2] = new Color(134,141,169);
		colors[3] = new Color(212,213,231);
		colors[4] = new Color(255,255,255);//lighter whiteblue for top layer
		return colors;
	}
	
	public void generate()
	{
		// -1 marks a cell as unset; buildsquare only fills cells still holding it, so this reset
		// must come first.
		for(int x = 0; x< g_mapSize; x++)
		{
			for(int y=0; y< g_mapSize; y++)
			{
				g_height[x][y] = -1 ; 
				
			}
		}
		// 512 sets the first displacement range to within ±128, a quarter of it.
		buildsquare(0,0,g_mapSize-1,g_mapSize-1,512);
		filterCutoff();
		generateLightMap();
		if(CurrentColor == COLOR_COLORED){
			colorTerrain(getTerrianColor());
		}
		if(CurrentColor == COLOR_LIGHT)
		{
			renderLighting();
		}
		if(CurrentColor == COLOR_COLORED_LIGHT)
		{
			renderColorLighting();
		}
	}
	
	public void generateClouds()
	{
		// Same reset and build as generate(), but with no light map, so the CLOUDS constructor,
		// which allocates none, works here.
		for(int x = 0; x< g_mapSize; x++)
		{
			for(int y=0; y< g_mapSize; y++)
			{
				g_height[x][y] = -1 ; 
				
			}
		}
		buildsquare(0,0,g_mapSize-1,g_mapSize-1,512.0);
		filterCutoff();
		colorTerrain(getCloudColor());
	}
	
	public void renderLighting()
	{
		for(int z = 0; z < g_mapSize; z++)
		{
			for(int x = 0; x < g_mapSize; x++)
			{
				// generateLightMap keeps values within 0.4 to 1 by default, so these clamps only
				// matter if the map was changed; each value times 255 gives the grey level, e.g.
				// 0.4 gives 102.
				if(g_lightMap[x][z] < 0)
					{
						g_lightMap[x][z] = 0;
					}
					if(g_lightMap[x][z] > 255)
					{
						g_lightMap[x][z] = 255;
					}
				g_texture[x][z] = new Color((int)(g_lightMap[x][z] *255) , (int)(g_lightMap[x][z] *255), (int)(g_lightMap[x][z] * 255) );
				
			}
			
		}
	}
	
	public void renderColorLighting()
	{
		// Fills g_texture with blended terrain colors first, then scales each channel by the
		// cell's light value, e.g. red 200 at light 0.5 becomes 100.
		colorTerrain(getTerrianColor());
		for(int z = 0; z < g_mapSize; z++)
		{
			for(int x = 0; x < g_mapSize; x++)
			{
				if(g_lightMap[x][z] < 0)
				{
					g_lightMap[x][z] = 0;
				}
				if(g_lightMap[x][z] > 255)
				{
					g_lightMap[x][z] = 255;
				}
				
				g_texture[x][z] = new Color((int)(g_texture[x][z].getRed() * g_lightMap[x][z]), (int)(g_texture[x][z].getGreen() * g_lightMap[x][z]), (int)(g_texture[x][z].getBlue() * g_lightMap[x][z]));				
			}
			
		}
	}
	
	public void generateLightMap()
	{
		float fShade = 1.f;
		// Light comes from the neighbour one step back along (g_DirectionX, g_DirectionZ).
		g_DirectionX = g_lightRot[g_lightPos][0];
		g_DirectionZ = g_lightRot[g_lightPos][1];
	
		for(int z = 0; z < g_mapSize; z++)
		{
			for(int x = 0; x < g_mapSize; x++)
			{
				
              // A cell whose neighbour falls off the map keeps fShade from the previously visited
              // cell, or 1 for the first cell.
              if( (z-g_DirectionZ)<g_mapSize && (x-g_DirectionX)<g_mapSize && (z-g_DirectionZ) >= 0 && (x-g_DirectionX) >= 0 ){
                // A higher neighbour darkens the cell: neighbour 150 and cell 100 give 1 -
                // (50/255)/0.18, about -0.09, clamped to 0.4; a lower neighbour gives more than 1,
                // clamped to 1.
                fShade = 1.0f - ((g_height[x-g_DirectionX][z-g_DirectionZ]/255.f) - (g_height[x][z]/255.f)) / g_LightSoftness;
              } 
				
              if(fShade < g_MinBrightness)
					fShade = g_MinBrightness;
				if(fShade > g_MaxBrightness)
					fShade = g_MaxBrightness;	
				g_lightMap[x][z] = fShade;
			}
		}
	}
	
	
	public void filterCutoff()
	{
		for(int x = 0; x < g_mapSize; x++)
		{
			for(int y = 0; y < g_mapSize; y++)
			{
				// Example with cutoff 100 and cutoffTween 20: height 80 becomes 0, height 90 gets
				// dlength 0.5 and becomes 45, and height 101 is kept. With cutoffTween 0 the
				// blending branch cannot be reached, so its division never divides by 0.
				if(g_height[x][y] <= cutoff)
				{
					if(g_height[x][y] <= cutoff - cutoffTween)
					{
						g_height[x][y] = 0;
						
					}
					else
					{
						double dlength = cutoff - g_height[x][y];
						dlength=Math.abs(dlength/cutoffTween);
						
						g_height[x][y] = (float)Tween(g_height[x][y], 0.0,  dlength);
						
					}
				}
				
			}
		}
	}
	
	
	public void colorTerrain(Color[] colors){
		int ai_Color = 0;
		if(alpha==null) alpha = new int[g_mapSize*g_mapSize];
		// Band width is 255/(n-1) truncated, plus one: 128 for three colors and 64 for five, so
		// the top band edge (n-1)*addto is 256 and heights up to 255 always have a next color.
		float addto = ((int)(255/(double)(colors.length-1))); 
		numberofColors = colors.length;
		addto+=1.f;
		int cnt = 0;
		for(int x = 0; x < g_mapSize; x++) {
			for(int y = 0; y < g_mapSize; y++) {
				ai_Color = 0;
				float temp = g_height[x][y];
				// Counts up to the first band edge at or above the height, then steps back one:
				// with three colors, height 200 ends at index 1, and height 0 gives -1, clamped to
				// 0.
				while(g_height[x][y] > (ai_Color*addto)) {
					ai_Color++;
				}
				ai_Color--;
				if (ai_Color < 0) {
					ai_Color = 0;
				}
				if(ai_Color > colors.length-1) {
					ai_Color = colors.length-1;
				}
				// Fraction of the way into the band, e.g. (200 - 128)/128 = 0.5625 for that
				// height.
				double dlength = g_height[x][y]-ai_Color*addto;

				dlength=Math.abs(dlength/addto);
				
				Color teewnedColor = colors[ai_Color];
				// Blends only when a next color exists; otherwise the band color is used as is.
				if((ai_Color+1) < colors.length){
					if(this.type.equalsIgnoreCase("CLOUDS")){
						teewnedColor = new Color((int)Tween(colors[ai_Color].getRed(), colors[ai_Color + 1].getRed(), 
								dlength), (int)Tween(colors[ai_Color].getGreen(), colors[ai_Color + 1].getGreen(),  
								dlength), (int)Tween(colors[ai_Color].getBlue(),  colors[ai_Color + 1].getBlue(),  dlength));
						// Stores the truncated height as the cell's alpha, in x-then-y order
						// through cnt.
						alpha[cnt++] = (int)g_height[x][y];
					}else{
						teewnedColor = new Color((int)Tween(colors[ai_Color].getRed(), colors[ai_Color + 1].getRed(), 
								dlength), (int)Tween(colors[ai_Color].getGreen(), colors[ai_Color + 1].getGreen(),  
								dlength), (int)Tween(colors[ai_Color].getBlue(),  colors[ai_Color + 1].getBlue(),  dlength));
						
					}
				}
				g_texture[x][y] = teewnedColor;
			}
		}
	}
	
	
	/**
	 * Linear interpolation: precent 0 gives source, 1 gives dest, and 0.5 gives the midpoint.
	 */
	protected double Tween(double source, double dest, double precent) {
		return ((dest-source)*precent)+source;
	}

	/**
	 * Fills g_height inside the square (x1,y1)-(x2,y2) by midpoint displacement, then recurses
	 * into its four quadrants with MaxHeight divided by roughness. Recursion ends once x1 and x2
	 * are adjacent; only x is tested, so the square must have equal sides.
	 */
	public void buildsquare(int x1,int y1,int x2,int y2,double MaxHeight)
	{
		if(x1!=(x2-1)){
		double halfheight = MaxHeight/2;	  

		  // unset corners default to 128
		  g_height[x1][y1] = (g_height[x1][y1]== -1.0f ? 128: g_height[x1][y1]);
		  g_height[x2][y1] = (g_height[x2][y1]== -1.0f ? 128: g_height[x2][y1]);
		  g_height[x1][y2] = (g_height[x1][y2]== -1.0f ? 128: g_height[x1][y2]);
		  g_height[x2][y2] = (g_height[x2][y2]== -1.0f ? 128: g_height[x2][y2]);
		  //first off, we calculate the distance between the edges:
		  int midX = (int) (((float) x2 - (float) x1)/2.0f);
		  midX += x1;
		  int midY = (int) (((float) y2 - (float) y1)/2.0f);
		  midY += y1;

		  // Now we do the midpoint displacement

		  if ( (g_height[midX][y1]) == -1.0f ) {
		    // The offset is nextInt() modulo MaxHeight/4; the remainder takes the sign of
		    // nextInt(), so it stays strictly within ±MaxHeight/4, e.g. ±128 at 512. Each result
		    // is clamped to 0 to 255 and truncated to a whole value.
		    double height = ( (g_height[x1][y1] + g_height[x2][y1]) / 2.0f +
		                     (Tools.rndGenerator.nextInt() % (halfheight - halfheight/2.0f) ) );
		    if (height > 255) height = 255;
		    if (height < 0)   height = 0;
		    g_height[midX][y1] = (int)height;
		  }
		  if (g_height[midX][y2] == -1.0f) {
			  double height = ( (g_height[x1][y2] + g_height[x2][y2]) / 2.0f +
		                 (Tools.rndGenerator.nextInt() % (halfheight - halfheight/2.0f) ) );
		    if (height > 255) height = 255;
		    if (height < 0)   height = 0;
		    g_height[midX][y2] = (int)height;
		  }
		  if (g_height[x1][midY] == -1.0f ) {
			  double height = (int) ( (g_height[x1][y1] + g_height[x1][y2]) / 2.0f +
		                      (Tools.rndGenerator.nextInt() % (halfheight - halfheight/2.0f) ) );
		    if (height > 255) height = 255;
		    if (height < 0)   height = 0;
		    g_height[x1][midY] = (int)height;
		  }
		  if (g_height[x2][midY] == -1.0f) {
			  double height = (int) ( (g_height[x2][y1] + g_height[x2][y2]) / 2.0f +
		                  (Tools.rndGenerator.nextInt() % (halfheight - halfheight/2.0f) ) );
		    if (height > 255) height = 255;
		    if (height < 0)   height = 0;
		    g_height[x2][midY] = (int)height;
		  }
		  // The center uses the mean of all four corners plus the same kind of offset.
		  if (g_height[midX][midY] == -1.0f) {
			  double height = ( (g_height[x1][y1] + g_height[x2][y1] +
		                   g_height[x1][y2] + g_height[x2][y2]) / 4.0f +
		                   (Tools.rndGenerator.nextInt() % (halfheight - halfheight/2.0f) ) );
		    if (height > 255) height = 255;
		    if (height < 0)   height = 0;
		    g_height[midX][midY] = (int)height;
		  }
		  

		  buildsquare(x1,y1,midX,midY,MaxHeight/roughness);
		  buildsquare(midX,y1,x2,midY,MaxHeight/roughness);
		  buildsquare(x1,midY,midX,y2,MaxHeight/roughness);
		  buildsquare(midX,midY,x2,y2,MaxHeight/roughness);
		 
		}

	}

}
