/*
 * Game screen that loads a level, sorts its layers by order and drives them each frame. init picks
 * the game and level folders, from config.txt when none were given, then sets up input, music, the
 * COLLISION and Actions layers, the entity collision and event maps, and the shared script thread.
 * The tick and paint methods work only on the layers kept in layers, and paintPanel refreshes the
 * proxy camera before drawing them. closing, pause and resume pass straight through to the music
 * queue.
 */
package com.talretia.platformer;

import android.content.Context;

import com.talretia.cell.event.InputListener;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Tools;
import com.talretia.cell.tools.Vector;
import com.talretia.cell.tools.sort.IntegerSortTool;
import com.talretia.cell.tools.sort.ShellSorter;
import com.talretia.config.Session;
import com.talretia.microgen.launch.GameThread;
import com.talretia.microgen.ui.ScreenPanel;
import com.talretia.microgen.ui.TextButton;
import com.talretia.platformer.layer.EntityLayer;
import com.talretia.platformer.layer.EventLayer;
import com.talretia.platformer.layer.Layer;
import com.talretia.platformer.layer.TileLayer;

public class DefaultPlayScreen extends ScreenPanel {

	MusicQueue music = new MusicQueue();
	protected LevelLoader loader = new LevelLoader();
	public Vector layers = new Vector();
	public Layer collisionLayer = null;
	public Layer eventLayer = null;
	String gameFolder = "";
	String levelFolder = "";
	
	TextButton text = new TextButton();
	

	public DefaultPlayScreen(Context context) {
		super(context);
		
	}
	
	public DefaultPlayScreen(Context context, String game, String level) {
		super(context);
		gameFolder = game;
		levelFolder = level;
		Session.textContent = "";
	}
	
	/**
	 * Orders are copied as strings and sorted by ShellSorter with IntegerSortTool; then, for each
	 * distinct sorted value, every layer with that order is collected in its original relative
	 * order. If orders 2,0,2 sort to 0,2,2, the result is layer 1, then layers 0 and 2.
	 */
	public Vector sortLayers(Vector layers) {
		Vector sortedLayers = new Vector();
		String[] orders = new String[layers.size()];
		for(int i = 0; i< orders.length; i++) {
			orders[i] = ((Layer)layers.elementAt(i)).getOrder() + "";
		}
		IntegerSortTool sortTool = new IntegerSortTool();
		ShellSorter sortClass = new ShellSorter();
		sortClass.sort(orders,sortTool);
		
		for(int o =0; o < orders.length; o++) {
			// Layers that share an order were all added at its first value.
			if(o > 0 && orders[o].equals(orders[o - 1])) continue;
			for(int i = 0; i< orders.length; i++) {
				if(orders[o].equals(((Layer)layers.elementAt(i)).getOrder() + "")) {
					sortedLayers.addElement(layers.elementAt(i));
				}
			}
		}
		return sortedLayers;
	}
	
	public void configLevel() {
		// config.txt is read only when no level folder was passed in; each line is trimmed,
		// stripped of carriage returns and split on "=".
		if(levelFolder == null || levelFolder.length() == 0) {

			String[] configLines = FileHelper.loadFile("config.txt");

			for(int i = 0; i < configLines.length; i++) {
				configLines[i] = configLines[i].trim();
				configLines[i] = StringHelper.replace(configLines[i], "\r", "");
				// Lines whose key is neither gameFolder nor levelFolder are ignored; if a key
				// repeats, the later line wins.
				String[] lineParts = StringHelper.parseList(configLines[i], "=");
				if(lineParts[0].equals("gameFolder")) {
					gameFolder = lineParts[1];
				}
				if(lineParts[0].equals("levelFolder")) {
					levelFolder = lineParts[1];
				}
			}
		}
		loader.load(gameFolder, levelFolder);
	}
	
	/**
	 * configLevel must run first, because loading resets LevelLoader.scripts to empty, so the
	 * input file requested here is plain "input.cell".
	 */
	public void init() {
		GameThread.animDelay = 33;
		// Session is reset before the level loads, so state from an earlier level does not carry
		// over.
		Session.reset();
		
		configLevel();

		setupInputController(LevelLoader.scripts + "input.cell");
		showFingerPrint = false;
		// Sorting comes before the loop, so layers receives the remaining layers in order, and
		// that order is the order used for ticking and drawing.
		loader.levelMap.layers = sortLayers(loader.levelMap.layers);

		music.setupBackgroundMusic(loader.levelMap.levelMusic.mainMusic);
		music.play();

		for(int i = 0; i < loader.levelMap.getLayers().size(); i++) {
			((Layer)loader.levelMap.getLayers().elementAt(i)).screen = this;
			
			// COLLISION and Actions layers are held apart and never added to layers, so this
			// screen neither ticks nor draws them; their input listeners are still registered
			// below, like those of every layer.
			if(((Layer)loader.levelMap.getLayers().elementAt(i)).getName().equals("COLLISION")) {
				
				collisionLayer = ((Layer)loader.levelMap.getLayers().elementAt(i));
			}
			else if(((Layer)loader.levelMap.getLayers().elementAt(i)).getName().equals("Actions")) {
				eventLayer = ((Layer)loader.levelMap.getLayers().elementAt(i));
			}
			else {
				layers.addElement(((Layer)loader.levelMap.getLayers().elementAt(i)));
			}

			Vector input = ((Layer)loader.levelMap.getLayers().elementAt(i)).registerInputListeners();
			if(input != null) {

				for(int v = 0; v < input.size(); v++) {

					inputController.registerInput((InputListener)input.elementAt(v));
				}
			}
		}

		// A second pass is needed because the collision and event layers are known only after the
		// first loop has finished. Each ENTITY layer is cast to EntityLayer, COLLISION to
		// TileLayer and Actions to EventLayer.
		for(int i = 0; i < loader.levelMap.getLayers().size(); i++) {
			if(((Layer)loader.levelMap.getLayers().elementAt(i)).getName().equals("ENTITY")) {
				// Raw collision data from the level uses a block size of 1 and a map of 800 by
				// 800; when a COLLISION layer also exists, its call comes second.
				if(loader.levelMap.collisionData != null) {
					((EntityLayer)loader.levelMap.getLayers().elementAt(i)).setCollisionMap(loader.levelMap.collisionData,null,1,1,800,800);
				}

				if(collisionLayer!= null) {
					((EntityLayer)loader.levelMap.getLayers().elementAt(i)).setCollisionMap(((TileLayer)collisionLayer).mapData, ((TileLayer)collisionLayer).eventMapData, ((TileLayer)collisionLayer).getBlockWidth(), ((TileLayer)collisionLayer).getBlockHeight(), ((TileLayer)collisionLayer).getMapWidth(), ((TileLayer)collisionLayer).getMapHeight());
				}
				if(eventLayer != null) {
					((EntityLayer)loader.levelMap.getLayers().elementAt(i)).setEventMap(((EventLayer)eventLayer).eventMapData);
				}
			}
		}
		// The library is set before the thread starts and the INIT script is requested after it
		// starts. The first level starts the one script thread, and later levels keep it.
		LevelLoader.scriptThread.setLibrary(loader.levelMap.scriptLibrary);
		if(LevelLoader.runScript == null) {
			LevelLoader.runScript = new Thread(LevelLoader.scriptThread);
			LevelLoader.runScript.start();
		}
		LevelLoader.scriptThread.runScript("INIT");
		
		// A full-screen text overlay starting empty; gameTick copies Session.textContent into it
		// on each tick.
		text.setBounds(0, 0, 800, 480);
		text.setText("");
		text.setForground(new Color(0xFFFFFF));
		addComponent(text);
	}

	@Override
	public void notifyClickEvent(int x, int y) {	
	}

	@Override
	public void notifyUnclickEvent(int x, int y) {		
	}

	@Override
	public void notifyTapEvent(int x, int y) {	
	}

	protected long lastBodyTime = Tools.getcurrentTime();
	protected int bodyDelay = 33;
	@Override
	public void gameTick(){

		for(int i = 0; i < layers.size(); i++) {
			((Layer)layers.elementAt(i)).gameTick();
		}	
		
		text.setText(Session.textContent);
	}
	
	/**
	 * Timed tick: the music queue is updated with the given time before the same time is passed to
	 * each layer.
	 */
	@Override
	public void gameTick(long time) {
		
		music.updateQueue(time);

		for(int i = 0; i < layers.size(); i++) {
			((Layer)layers.elementAt(i)).gameTick(time);
		}
	}

	@Override
	public void notifyNorthSwipeEvent(int swipeMagnitude) {
		
	}

	@Override
	public void notifySouthSwipeEvent(int swipeMagnitude) {

	}

	@Override
	public void notifyEastSwipeEvent(int swipeMagnitude) {

	}

	@Override
	public void notifyWestSwipeEvent(int swipeMagnitude) {

	}

	@Override
	public void paintPanel(Graphics g) {
		
		// The proxy position is refreshed from the active camera once per paint, before any layer
		// renders.
		loader.levelMap.getCamera().setupProxeyCamera();

		for(int i = 0; i < layers.size(); i++) {
			((Layer)layers.elementAt(i)).renderLayer(g, paintDepth());
		}
	}

	@Override
	public void closing() {		
		music.stop();
	}

	@Override
	public void pause() {		
		music.pause();
	}

	@Override
	public void resume() {		
		music.resume();
	}

}
