package com.talretia.platformer.layer;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.LevelLoader;
import com.talretia.platformer.ScriptParser;

/**
 * Shows one image at a time from backgroundImages, drawn once or repeated across the screen.
 * gameTick cycles through the images when there are several.
 */
public class ImageLayer extends Layer {
	/**
	 * array of images..
	 */
	Bitmap[] backgroundImages;
	/**
	 * current image..
	 */
	int currentImage = 0;
	/**
	 * This constant refers if the type of image is unrepeated (once).
	 */
	public static final int	TILE_NONE		= 0;
	/**
	 * This constant refers if the type of image is repeated horizontally.
	 */
	public static final int	TILE_HORIZONTAL	= 1;
	/**
	 * This constant refers if the type of image is repeated vertically.
	 */
	public static final int TILE_VERTICAL	= 2;
	/**
	 * This constant refers if the type of image is repeated vertically and horizontally.
	 */
	public static final int TILE_ALL		= 3;
	/**
	 * refers if the type of image is repeated.
	 */
	public int tileType = TILE_NONE;
	
	/**
	 *	The Constructor method..
	 */
	public ImageLayer () {}
	
	/**
	 *	The Constructor method..
	 */
	public ImageLayer (String[] fileNames, int TileType, float speed) {
		// Images are loaded before tileType and speed are set. fileNames must not be null.
		setImageFiles(fileNames);
		this.tileType = TileType;
		layerSpeed = speed;
	}

	public Vector registerInputListeners () {
		return null;
	}
	/**
	 * Loads the images of the layer from the given files.
	 * @param fileNames (String)
	 */
	public void setImageFiles (String[] fileNames) {
		// Replaces any earlier images, one bitmap per file name, kept in list order.
		backgroundImages = new Bitmap[fileNames.length];
		for (int i=0; i<fileNames.length; i++) {
			backgroundImages[i] = ResourceHelper.getBitmapResource((fileNames[i]));
		}
	}

	public void renderLayer (Graphics g, float depth) {
		int startPos;
		switch (tileType) {
			case TILE_NONE:
				// The position is scaled by layerSpeed and rounded, then the offset is added
				// unscaled. For example, position.x 200 at speed 0.5 gives 100 plus offset.x.
				g.drawBitmap(Display.getScaledCompWidth(MathTools.round(this.position.x*layerSpeed)+this.offset.x),Display.getScaledCompHeight(MathTools.round(this.position.y*layerSpeed)+this.offset.y),backgroundImages[currentImage].getImageWidth(),backgroundImages[currentImage].getImageHeight(),backgroundImages[currentImage],0,0);
				break;
			case TILE_HORIZONTAL:
				// start at the image-width aligned position left of the camera and repeat up to the screen width
				startPos = Display.getScaledCompWidth((int)(-currentCamera.getCamera().getBounds().x*layerSpeed))/backgroundImages[currentImage].getImageWidth();
				// Turns that count into a start at or left of the screen edge: 2*100 - 250 = -50,
				// so the first copy starts 50 px off screen.
				startPos = (backgroundImages[currentImage].getImageWidth()*startPos) - Display.getScaledCompWidth((int)(-currentCamera.getCamera().getBounds().x*layerSpeed));
				// A camera x above 0 rounds the count toward zero, so the start lands right of the
				// edge; one image width back covers it.
				if (startPos > 0) startPos -= backgroundImages[currentImage].getImageWidth();
				// Stops once the next copy would start at or past the display width. The image
				// width must be above zero or this never ends.
				for (; startPos<Display.getWidth(); startPos+=backgroundImages[currentImage].getImageWidth()) {
					// The vertical placement uses position.y without applying layerSpeed.
					g.drawBitmap(startPos+Display.getScaledCompWidth(this.offset.x),Display.getScaledCompHeight(MathTools.round(this.position.y)+this.offset.y), backgroundImages[currentImage].getImageWidth(),backgroundImages[currentImage].getImageHeight(),backgroundImages[currentImage],0,0);
				}
				break;
		}
	}
	/**
	* Advances to the next image once the delay has passed.
	*/
	public void gameTick (long time) {
		// A null array means nothing has been loaded. A single image never advances.
		if (backgroundImages != null) {
			if (backgroundImages.length != 1) {
				if (time > this.lastTime+this.delay) {
					// lastTime takes the tick time itself, so a late tick moves at most one image
					// and never catches up.
					this.lastTime = time;
					currentImage++;
					if (currentImage == backgroundImages.length) {
						currentImage = 0;
					}
				}
			}
		}
	}
	
	public int getDelay () {
		return delay;
	}

	public void setDelay (int delay) {
		 this.delay = delay;
	}

	/**
	 * Every key is optional, and a missing key keeps the current value. SPEED and ORDER throw on
	 * text that is not a number.
	 */
	public void readScript (Hashtable script) {
		if (ScriptParser.getStringParameter(script, "NAME") != null)
		this.name = ScriptParser.getStringParameter (script, "NAME");
		if (ScriptParser.getStringParameter(script, "SPEED") != null)
		this.layerSpeed = Float.parseFloat(ScriptParser.getStringParameter (script, "SPEED"));
		if (ScriptParser.getStringParameter(script, "ORDER")!=null)
			this.order = Integer.parseInt(ScriptParser.getStringParameter (script, "ORDER"));
		
		if (ScriptParser.getStringParameter(script, "IMAGES") != null) {
			String[] files = StringHelper.parseList(ScriptParser.getStringParameter (script, "IMAGES"), ",");
			for (int i=0; i<files.length; i++) {
				// Image names in the script are relative to LevelLoader.media.
				files[i] = LevelLoader.media+files[i];
			}
			setImageFiles(files);
		}
		
		if (ScriptParser.getStringParameter(script, "TILE") != null) {
			// Only "HORIZONTAL" is recognised. Any other value leaves tileType unchanged.
			if (ScriptParser.getStringParameter(script, "TILE").equals("HORIZONTAL")) {
				tileType = TILE_HORIZONTAL;
			}
		}
		
		if (ScriptParser.getStringParameter(script, "POSITION") != null) {
			String[] pos = StringHelper.parseList(ScriptParser.getStringParameter (script, "POSITION"), ",");
			// POSITION needs at least two comma-separated integers.
			this.position.setLocation(Integer.valueOf(pos[0]).intValue(),Integer.valueOf(pos[1]).intValue());
		}
	}
	
	public Object writeScript () {
		return null;
	}
}
