package com.talretia.platformer.layer;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Tools;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.ui.ScreenPanel;
import com.talretia.platformer.CurrentCamera;
import com.talretia.platformer.IScriptable;

/**
 * Base for all layers: position, offset, speed factor, draw order, animation timing and the camera
 * used when rendering.
 */
public abstract class Layer extends IScriptable{
	protected String blockName;
	/**
	 * layer type
	 */
	protected String layerType;
	/**
	 * Position of the Layer. 
	 */
	protected Point position = new Point(0,0);
	/**
	 * Offset added to the position of the Layer.
	 */
	protected Point offset = new Point(0,0);
	/**
	 * Speed factor applied to the position of the Layer. 
	 */
	protected float layerSpeed = 1.0f;
	/**
	 * Name of the Layer.
	 */
	protected String name = "";
	/**
	 * Order of each Layer.
	 */	
	public int order = 0;
	/**
	 * Time of the last animation frame change. 
	 */
	protected long lastTime = Tools.getcurrentTime();
	/**
	 * animation delay 
	 */
	protected int delay = 300;
	/**
	 * camera which displays.
	 */
	protected CurrentCamera currentCamera = new CurrentCamera();
	public ScreenPanel screen;
	/**
	 *	Constructor method. 
	 */
	public Layer () {}
	
	public abstract Vector registerInputListeners ();
	/**
	 * The float is passed through to drawing. Subclasses name it depth.
	 */
	public abstract void renderLayer (Graphics g, float depth);
	/**
	 * Both tick overloads default to doing nothing. TiledObjectLayer overrides the untimed one;
	 * ImageLayer and TileLayer override the timed one.
	 */
	public void gameTick () {}
	public void gameTick (long time) {}

	/**
	 * Returns the camera of the layer.
	 */
	public CurrentCamera getCamera () {
		return currentCamera;
	}
	
	/**
	 * Sets the camera of the layer.
	 */
	public void setCamera (CurrentCamera currentCamera) {
		// Replaces the CurrentCamera each layer creates for itself. Renderers read its bounds on
		// every frame.
		this.currentCamera = currentCamera;
	}
	
	/**
	 * Obtain the number of milliseconds that will last each change frame.
	 */
	public int getDelay () {
		return delay;
	}

	/**
	 * Set the amount of milliseconds that will last each change frame.
	 */
	public void setDelay (int delay) {
		 this.delay = delay;
	}
	
	/**
	 * Method to advance the position of the layer.
	 */
	public void movePosition (int diffx, int diffy) {
		// Renderers multiply position by layerSpeed. At speed 0.5, moving by 10 shifts the drawn
		// layer by 5.
		this.position.x += diffx;
		this.position.y += diffy;
	}
	/**
	 * Method to establish the position of the layer (coordinates).
	 */
	public void setPosition (int x, int y) {
		this.position.x = x;
		this.position.y = y;
	}
	
	public void setOffset (int x, int y) {
		this.offset.x = x;
		this.offset.y = y;
	}
	/**
	 * Method to receive the speed of the layer.
	 */
	public float getLayerSpeed () {
		return this.layerSpeed;
	}
	/**
	 * Method to establish the speed of the layer (float).
	 */
	public void setLayerSpeed (float layerSpeed) {
		// At 1.0 the layer follows position exactly. At 0 the scaled position term stays at zero.
		this.layerSpeed = layerSpeed;
	}
	/**
	 * Method to receive the name of the layer.
	 */
	public String getName() {
		return name;
	}
	/**
	 * Method to establish the name of the layer.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Method to receive the order of the layer.
	 */
	public int getOrder() {
		return order;
	}
	/**
	 * Method to establish the order of the layer.
	 */
	public void setOrder(int order) {
		this.order = order;
	}

	public String toString () {
		return this.name;
	}

	/**
	 * Only stores the table. ImageLayer and TileLayer override this without calling it.
	 */
	public void readScript (Hashtable script) {
		this.script = script;
	}

	public Object writeScript () {
		return null;
	}

	/**
	 * @return Returns the layerType.
	 */
	public String getLayerType() {
		return layerType;
	}

	/**
	 * @param layerType The layerType to set.
	 */
	public void setLayerType(String layerType) {
		this.layerType = layerType;
	}

	/**
	 * @return the blockName
	 */
	public String getBlockName() {
		return blockName;
	}

	/**
	 * @param blockName the blockName to set
	 */
	public void setBlockName(String blockName) {
		this.blockName = blockName;
	}
}
