/*
 * Loads a level by pointing FileHelper at the game folder and reading init.cell into a new
 * ScriptedMap; save writes the map's table back to init.cell. Static fields share the current
 * folders, the script path prefix, the single script thread and its Thread with other classes.
 */
package com.talretia.platformer;

import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.Hashtable;

public class LevelLoader{
	public static Thread runScript;
	
	public static String media = "media/";
	public static String scripts = "scripts/";
	public static String gameFolder = "";
	public static String levelFolder = "";
	public static String firstLevelFolder = "";
	public static ScriptThread scriptThread = new ScriptThread();

	public int[] loadMainLayer() {
		FileHelper fileHelper = new FileHelper();
		return fileHelper.loadBMPColorMap("main.bmp");
	}
	
	public int[] loadColLayer() {
		FileHelper fileHelper = new FileHelper();
		return fileHelper.loadBMPColorMap("collision.bmp");
	}

	public ScriptedMap levelMap;
	String[][] tiles;
	Hashtable scriptsContents = new Hashtable();
	public LevelLoader(){

	}

	public void load(String gameName, String levelName) {
		load(gameName, levelName, false);
	}

	public void load(String gameName, String levelName, boolean isEditor){
		gameFolder = gameName;
		levelFolder = levelName;
		// scripts is reset to empty, so save writes to plain "init.cell" and DefaultPlayScreen
		// asks for plain "input.cell".
		scripts = "";
		FileHelper.pathName = gameName;
				
		levelMap = new ScriptedMap(isEditor);

		// The parsed table is cached under "init" before the map reads it, replacing any earlier
		// entry.
		scriptsContents.put("init",ScriptParser.parse("init.cell"));
		levelMap.readScript(((Hashtable)scriptsContents.get("init")));
	}
	
	public void save(){
		Hashtable table = (Hashtable)levelMap.writeScript();
		ScriptParser.writeScript(table,scripts + "init.cell");
	}

}
