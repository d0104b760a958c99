/*
 * Abstract scripted level that holds ordered layers, named cameras, the current camera, level
 * music and a script library built over the same layers, cameras and current camera. render draws
 * each layer at a depth that rises by 0.001 per layer, and both tick methods forward to every
 * layer in list order. Subclasses supply load.
 */
package com.talretia.platformer;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;
import com.talretia.platformer.layer.Layer;

public abstract class LevelMap extends IScriptable {
	
	public static String LAYER_TILE_COLLISION = "TILE_COLLISION";
	public static String LAYER_ENTITY = "ENTITY";
	public static String LAYER_TILE = "TILE";
	public static String LAYER_IMAGE = "IMAGE";
	public static String LAYER_OBJECT = "OBJECT";
	public static String LAYER_BUTTON = "BUTTON";
	public static String LAYER_EVENT = "EVENT";
	public static String LAYER_CODED = "CODED";
	
	public Vector layers = new Vector();
	public Hashtable cameras = new Hashtable();	
	protected CurrentCamera currentCamera = new CurrentCamera();
	
	/**
	 * Created along with the map and given the layers vector, the camera table and the current
	 * camera as they are at that moment.
	 */
	public ScriptLibrary scriptLibrary = new ScriptLibrary(layers,cameras,currentCamera);
	
	public LevelMusic levelMusic = new LevelMusic();
	protected String levelFile = "" ;
	protected Point position = new Point(0,0);
	
	public abstract void load(String File);
	
	public CurrentCamera getCamera() {
		return currentCamera;
	}
	
	public void setCamera(String cameraName) {
		currentCamera.setCamera(((Camera)cameras.get(cameraName)));
	}
	
	/**
	 * Uses whichever camera name stringKeys lists first, and does nothing when there are no
	 * cameras.
	 */
	public void setDefaultCamera() {
		String[] keys;
		keys = cameras.stringKeys();
		if(keys == null || keys.length == 0)
			return;
		currentCamera.setCamera(((Camera)cameras.get(keys[0])));
		
	}
	
	/**
	 * Depth rises before each layer: starting at 1.0 with three layers they draw at about 1.001,
	 * 1.002 and 1.003, and the last value is returned. A null layer list returns 0 whatever depth
	 * was passed in.
	 */
	public float render(Graphics g,float zElement) {
		if(layers == null) {
			zElement = 0;
			return zElement;
		}
		
		for(int i = 0; i < layers.size(); i++) {
			zElement = (float)(zElement+0.001);
			((Layer)layers.elementAt(i)).renderLayer(g,zElement);
		}
		
		
		return zElement;
	}
	
	public void gameTick() {
		for(int i = 0; i < layers.size(); i++) {
			((Layer)layers.elementAt(i)).gameTick();
		}
	}

	public void gameTick(long time) {
		for(int i = 0; i < layers.size(); i++) {
			((Layer)layers.elementAt(i)).gameTick(time);
		}
	}
	
	/**
	 * Replaces the whole vector; DefaultPlayScreen uses this to install its sorted layer list.
	 */
	public void setLayers(Vector blayers) {
		layers = blayers;
	}
	
	public Vector getLayers() {
		return layers;
	}
	

	public void addLayer(Layer layer){		
		layers.addElement(layer);
	}

	public void setPosition(int x, int y) {
		position.x = x;
		position.y = y;
	}
}
