/*
 * Builds a level from the block table of a parsed map script and turns it back into one.
 * readScript goes over the block names in passes: music, cameras and the default camera, the
 * collision mask, layers by their TYPE, and last the event scripts. Layers are made only after the
 * camera step, since each one receives currentCamera. writeScript rebuilds the blocks from the
 * live cameras and layers, wrapping each value in a one-element Vector as the parser gives them.
 */
package com.talretia.platformer;

import com.talretia.cell.tools.DebugMSG;
import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.Hashtable;
import com.talretia.config.GameLogic;
import com.talretia.platformer.layer.ButtonLayer;
import com.talretia.platformer.layer.CodeLayer;
import com.talretia.platformer.layer.EntityLayer;
import com.talretia.platformer.layer.EventLayer;
import com.talretia.platformer.layer.ImageLayer;
import com.talretia.platformer.layer.Layer;
import com.talretia.platformer.layer.ObjectLayer;
import com.talretia.platformer.layer.TileLayer;

public class ScriptedMap extends LevelMap {
	int collisionData[];
	String collisionFile;
	/**
	 * When true, code layers stay plain CodeLayer objects instead of being swapped for the game's
	 * own layer.
	 */
	boolean editorMode = false;
	public ScriptedMap(boolean editorMode){
		this.editorMode = editorMode;
	}

	@Override
	public void load(String file) {
	}

	@Override
	public void readScript(Hashtable script) {
		this.script = script;
		// Each pass scans all keys by prefix, so any block whose name starts with the word counts.
		String keys[] = script.stringKeys();
		// read the music
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].startsWith("MUSIC")) {
				levelMusic.readScript((Hashtable) script.get(keys[i]));
			}
		}
		// read the cameras
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].startsWith("CAMERA")) {
				Camera camera = new Camera();
				camera.readScript((Hashtable) script.get(keys[i]));
				// The block name is rebuilt from the camera's order, so writeScript saves it as
				// CAMERA-<order> whatever its block was called before.
				camera.setBlockName("CAMERA-" + camera.getOrder());
				camera.attachCurrentCamera(currentCamera);
				cameras.put(camera.getName(), camera);
			}
		}
		setDefaultCamera();
		// get the collision data
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].startsWith("COLLISION")) {
				collisionFile = ScriptParser.getStringParameter((Hashtable) script.get(keys[i]), "MASK");
				FileHelper fh = new FileHelper();
				// The mask bitmap is read as a color map from the media folder; with several
				// COLLISION blocks the last one read wins.
				collisionData = fh.loadBMPColorMap(LevelLoader.media + collisionFile);
			}

		}

		// read the layers
		for (int i = 0; i < keys.length; i++) {
			Object value = script.get(keys[i]);
			// Blocks without a TYPE are skipped, and only those named ENTITY... report an error.
			String type = ScriptParser.getStringParameter((Hashtable) value, "TYPE");
			if(type == null){
				if (keys[i].startsWith("ENTITY")) {
					DebugMSG.errorOut("Map Script needs a layer type");
				}
			}else{
				if (type.equals(LAYER_BUTTON)) {
					Layer layer = new ButtonLayer();
					layer.setCamera(currentCamera);
					layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
					layer.readScript((Hashtable) value);
					// Layers are named by order, so two layers with the same order share a block
					// name and writeScript keeps only the last.
					layer.setBlockName("LAYER-" + layer.order);
					layers.addElement(layer);
				}
				if (type.equals(LAYER_OBJECT)) {
					Layer layer = new ObjectLayer();
					layer.setCamera(currentCamera);
					layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
					layer.readScript((Hashtable) value);
					layer.setBlockName("LAYER-" + layer.order);
					layers.addElement(layer);
				}
				if (type.equals(LAYER_IMAGE)) {
					Layer layer = new ImageLayer();
					layer.setCamera(currentCamera);
					layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
					layer.readScript((Hashtable) value);
					layer.setBlockName("LAYER-" + layer.order);
					layers.addElement(layer);
				}
				if (type.equals(LAYER_CODED)) {
					Layer layer = new CodeLayer();
					layer.setCamera(currentCamera);
					layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
					layer.readScript((Hashtable) value);
					if(!editorMode){
						// Outside the editor the CodeLayer only supplies codeBase; the game layer
						// replaces it and gets its type and script again, since it is a new
						// object.
						layer = GameLogic.getGameLayer(((CodeLayer)layer).codeBase);
						layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
						layer.readScript((Hashtable) value);
					}
					layer.setBlockName("LAYER-" + layer.order);
					layers.addElement(layer);
				}
				if (type.equals(LAYER_TILE)) {
					Layer layer = new TileLayer();
					layer.setCamera(currentCamera);
					layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
					layer.readScript((Hashtable) value);
					layer.setBlockName("LAYER-" + layer.order);
					layers.addElement(layer);
				}
				if (type.equals(LAYER_TILE_COLLISION)) {
					// Tile collision layers use the same TileLayer class and differ only in their
					// stored layer type.
					Layer layer = new TileLayer();
					layer.setCamera(currentCamera);
					layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
					layer.readScript((Hashtable) value);
					layer.setBlockName("LAYER-" + layer.order);
					layers.addElement(layer);
				}
				if (type.equals(LAYER_EVENT)) {
					Layer layer = new EventLayer();
					layer.setCamera(currentCamera);
					layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
					layer.readScript((Hashtable) value);
					layer.setBlockName("LAYER-" + layer.order);
					layers.addElement(layer);
				}
				if (type.equals(LAYER_ENTITY)) {
					Layer layer = new EntityLayer();
					layer.setCamera(currentCamera);
					layer.setLayerType(ScriptParser.getStringParameter((Hashtable) value, "TYPE"));
					layer.readScript((Hashtable) value);
					layer.setBlockName("LAYER-" + layer.order);
					layers.addElement(layer);
				}
			}
		}
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].startsWith("SCRIPTS")) {
				Hashtable eventScript = (Hashtable) script.get(keys[i]);
				if(eventScript.size() != 0){
					// The library file name is fixed; the block's contents only decide whether it
					// is loaded.
					scriptLibrary.readScript("action.cell");
				}
			}
		}
	}

	@Override
	public Object writeScript() {
		Hashtable newScript = new Hashtable();
		String keys[] = cameras.stringKeys();
		newScript.put("MUSIC", (Hashtable) levelMusic.writeScript());
		// set the script
		if (scriptLibrary.getScriptFile() != null) {
			Hashtable eventScript = new Hashtable();
			eventScript.put("EVENT", ScriptParser.packValue("action.cell"));
			newScript.put("SCRIPTS", eventScript);
		}

		// A null or empty mask name writes no COLLISION block at all.
		if (collisionFile != null ) {
			if(collisionFile.length() > 0){
				Hashtable colScript = new Hashtable();
				colScript.put("MASK", ScriptParser.packValue(collisionFile));
				newScript.put("COLLISION",colScript);
			}
		}
		//set the cameras
		for (int i = 0; i < keys.length; i++) {
			Camera camera = (Camera)cameras.get(keys[i]);
			Hashtable camParams = (Hashtable)camera.writeScript();
			newScript.put(camera.getBlockName(), camParams);
		}
		// set the layers
		for (int i = 0; i < layers.size(); i++) {
			Layer currentLayer = (Layer) layers.elementAt(i);
			Hashtable ltable = new Hashtable();
			String key = currentLayer.getBlockName();
			newScript.put(key, ltable);
			// Only these four fields are saved per layer.
			ltable.put("NAME", ScriptParser.packValue(currentLayer.getName()));
			ltable.put("ORDER", ScriptParser.packValue("" + currentLayer.getOrder()));
			ltable.put("TYPE", ScriptParser.packValue("" + currentLayer.getLayerType()));
			ltable.put("SPEED", ScriptParser.packValue("" + currentLayer.getLayerSpeed()));
		}
		return newScript;
	}

}
