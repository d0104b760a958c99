/*
 * Loads a level's event script, binds the names it declares to cameras, entities, buttons, objects
 * and layers in the scene, and runs named sections line by line against those bindings. readScript
 * has to run before runScript: it fills runnableScripts, keyed by section name or collision
 * number, and scriptVars, which maps declared names to IScriptable targets. runScript sends each
 * line either to a built-in command (delay, attachScript, changeScreen, MSG) or to the target
 * named before "->". getNextCollisionColor scans the same sections to hand out the next collision
 * number after the highest one in use.
 */
package com.talretia.platformer;

import com.talretia.cell.tools.DebugMSG;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.config.Session;
import com.talretia.microgen.launch.Navigator;
import com.talretia.platformer.character.MobEntity;
import com.talretia.platformer.layer.ButtonLayer;
import com.talretia.platformer.layer.EntityLayer;
import com.talretia.platformer.layer.Layer;
import com.talretia.platformer.layer.ObjectLayer;

public class ScriptLibrary {
	/**
	 * Parsed sections by name: VARS sections hold a Hashtable of declaration lists, and other
	 * sections hold a Vector of script lines.
	 */
	public Hashtable scriptContent;
	private String scriptFile = "";
	/**
	 * Name-to-target bindings built from VARS sections; runScript resolves targets here.
	 */
	private Hashtable scriptVars = new Hashtable();
	/**
	 * Runnable sections as line Vectors, keyed by section name or by collision number string.
	 */
	private Hashtable runnableScripts = new Hashtable();
	ScriptThread scriptThread = new ScriptThread();
	Vector layers;
	private Hashtable cameras;
	CurrentCamera currentCamera;
	
	public ScriptLibrary(Vector layers){
		this.layers = layers;
	}
	
	public ScriptLibrary(Vector layers, Hashtable cameras, CurrentCamera currentCamera){
		this.layers = layers;
		this.cameras = cameras;
		this.currentCamera = currentCamera;
	}
	
	public String getFileNameFromData(Hashtable script){
		return ScriptParser.getStringParameter(script, "EVENT");
	}
	
	/**
	 * Parses the file again and keeps every section not starting with VARS or INIT, without
	 * touching instance state.
	 */
	public static Hashtable getRunnables(String scriptFile){
		Hashtable scriptContent = ScriptParser.parseEventScript(LevelLoader.gameFolder + LevelLoader.scripts + scriptFile);
		Hashtable runContent = new Hashtable();
		String[] keys = scriptContent.stringKeys();
		for(int i = 0; i < keys.length; i++){
			if(!(keys[i].startsWith("VARS") || keys[i].startsWith("INIT"))){
				runContent.put(keys[i], (Vector)scriptContent.get(keys[i]));
			}
		}
		return runContent;
	}
	
	/**
	 * Only lines of the form PARAM->COLLISION=n count. For example, values -16777210 and -16777212
	 * return -16777209, and with no such line the result is -16777213.
	 */
	public int getNextCollisionColor(){
		int num = -16777214;
		String[] keys = runnableScripts.stringKeys();
		int highestNum = num;
		for(int i = 0; i < keys.length; i++){
			Vector v = (Vector)runnableScripts.get(keys[i]);
			for(int ii = 0; ii < v.size(); ii++){
				String[] parts = StringHelper.parseList((String)v.elementAt(ii), "=");
				if(parts[0].equals("PARAM->COLLISION")){
					int colNum = MathTools.parseInt(parts[1]);
					highestNum = MathTools.max(colNum, highestNum);
				}
			}
		}
		return highestNum + 1;
	}
	
	public void readScript(String file){
		setScriptFile(file);
		scriptContent = ScriptParser.parseEventScript(LevelLoader.gameFolder + LevelLoader.scripts + file);
		String[] keys = scriptContent.stringKeys();
		int e, ii;
		Vector entities = null;
		Vector objects = null;
		Vector buttons = null;
		for(int i = 0; i < keys.length; i++){
			// A section with a PARAM->COLLISION line is stored under that number, so collision
			// handlers are looked up by number; the last such line wins, and equal keys overwrite
			// earlier sections.
			if(!(keys[i].startsWith("VARS"))){
				String key = keys[i];
				Vector content = (Vector)scriptContent.get(keys[i]);
				for(ii = 0; ii < content.size(); ii++){
					String[] parts = StringHelper.parseList((String)content.elementAt(ii), "=");
					if(parts[0].equals("PARAM->COLLISION")){
						key = "" + MathTools.parseInt(parts[1]);
					}
				}
				getRunnableScripts().put(key, content);
			} else{
				Hashtable vars = (Hashtable)scriptContent.get(keys[i]);
				
				// Needs the cameras table from the three-argument constructor or setCameras.
				if(vars.contains("CAMERA")){
					Vector varCamera = (Vector)vars.get("CAMERA");
					for(int v = 0; v < varCamera.size(); v++){
						String varCameraName = (String)varCamera.elementAt(v);
						if(!cameras.contains(varCameraName)){
							DebugMSG.errorOut("No camera found with the name " + varCameraName);
						}else{
							getScriptVars().put(varCameraName, getCameras().get(varCameraName));
						}
					}
				}
				
				if(vars.contains("ENTITY")){
					Vector varEntities = (Vector)vars.get("ENTITY");
					for(int l = 0; l < layers.size(); l++){
						// If several layers match, the last one in the list supplies the entities.
						if(layers.elementAt(l) instanceof EntityLayer && !(layers.elementAt(l) instanceof ObjectLayer)){
							entities = ((EntityLayer)layers.elementAt(l)).entities;
						}
					}
					// With no entity layer, continue skips the rest of this VARS section,
					// including its LAYER, BUTTON and OBJECT lists.
					if(entities == null) continue;
					for(int v = 0; v < varEntities.size(); v++){
						String varEntityName = (String)varEntities.elementAt(v);
						for(e = 0; e < entities.size(); e++){
							// Matching is by substring, so "enemy" matches "enemy1" and "enemy2",
							// and the later match overwrites the earlier one.
							if(((MobEntity)entities.elementAt(e)).getName().contains(varEntityName)){
								getScriptVars().put(varEntityName, (MobEntity)entities.elementAt(e));
							}
						}
						if(!scriptVars.contains(varEntityName)){
							DebugMSG.errorOut("No entity found with the name " + varEntityName);
						}
					}
				}
				
				// Layers are matched by substring too, but a name with no match is not reported.
				if(vars.contains("LAYER")){
					Vector varLayers = (Vector)vars.get("LAYER");
					for(int l = 0; l < layers.size(); l++){
						for(int v = 0; v < varLayers.size(); v++){
							String varLayerName = (String)varLayers.elementAt(v);
							if(((Layer)layers.elementAt(l)).getName().contains(varLayerName)){
								getScriptVars().put(varLayerName, (Layer)layers.elementAt(l));
							}
						}						
					}					
				}
				
				if(vars.contains("BUTTON")){
					Vector varbuttons = (Vector)vars.get("BUTTON");
					for(int l = 0; l < layers.size(); l++){
						if(layers.elementAt(l) instanceof ButtonLayer){
							buttons = ((ButtonLayer)layers.elementAt(l)).entities;
						}
					}
					if(buttons == null) continue;
					for(int v = 0; v < varbuttons.size(); v++){
						String varbuttonName = (String)varbuttons.elementAt(v);
						for(e = 0; e < buttons.size(); e++){
							if(((MobEntity)buttons.elementAt(e)).getName().contains(varbuttonName)){
								getScriptVars().put(varbuttonName, (MobEntity)buttons.elementAt(e));
							}
						}
						if(!scriptVars.contains(varbuttonName)){
							DebugMSG.errorOut("No button found with the name " + varbuttonName);
						}
					}
				}
				
				if(vars.contains("OBJECT")){
					Vector varObjects = (Vector)vars.get("OBJECT");
					for(int l = 0; l < layers.size(); l++){
						if(layers.elementAt(l) instanceof ObjectLayer){
							objects = ((ObjectLayer)layers.elementAt(l)).entities;
						}
					}
					if(objects == null) continue;
					for(int v = 0; v < varObjects.size(); v++){
						String varObjectName = (String)varObjects.elementAt(v);
						for(e = 0; e < objects.size(); e++){
							if(((MobEntity)objects.elementAt(e)).getName().contains(varObjectName)){
								getScriptVars().put(varObjectName, (MobEntity)objects.elementAt(e));
							}
						}
						if(!scriptVars.contains(varObjectName)){
							DebugMSG.errorOut("No object found with the name " + varObjectName);
						}
					}
				}
			}
		}
	}
	
	/**
	 * An unknown name returns without running anything. Each line is trimmed and split on "->":
	 * one part means a built-in command, two parts mean target->command.
	 */
	public void runScript(String scriptName){
		Vector script = (Vector)getRunnableScripts().get(scriptName);
		String[] params;
		if(script == null) return;
		for(int i = 0; i < script.size(); i++){
			String[] lineParts = StringHelper.parseList(((String)script.elementAt(i)).trim(), "->");
			if(lineParts.length == 1){
				// delay(500) blocks the calling thread for 500 ms; an interruption ends the wait
				// early and is ignored.
				if(lineParts[0].startsWith("delay")){
					int time = Integer.parseInt(StringHelper.replace(StringHelper.parseList(lineParts[0], "(")[1], ")", ""));
					try {
						Thread.sleep(time);
					} catch (InterruptedException e) {
					}
				}
				// attachScript(target,script) hands the script name to a bound target; an unbound
				// target is reported and the line is skipped.
				if(lineParts[0].startsWith("attachScript")){
					params = StringHelper.parseList(StringHelper.replace(StringHelper.parseList(lineParts[0], "(")[1], ")", ""), ",");
					IScriptable eventer = (IScriptable)getScriptVars().get(params[0]);
					if(eventer == null){
						DebugMSG.errorOut("can not attach  " + params[0]);
						continue;
					}
					eventer.attachRunnableScript(params[1]);
				}
				if(lineParts[0].startsWith("changeScreen")){
					String param = StringHelper.replace(StringHelper.parseList(lineParts[0], "(")[1], ")", "");
					Navigator.changeScreen(Session.getPlayScreen(LevelLoader.gameFolder, param));
				}
				// The message text is the piece after the first "=".
				if(lineParts[0].startsWith("MSG")){
					Session.textContent = StringHelper.parseList(lineParts[0], "=")[1];
				}
			}
			// Parentheses are stripped, so "hero->jump()" becomes runCommand("jump", null). PARAM
			// lines are section metadata and are skipped without an error.
			if(lineParts.length == 2){
				IScriptable event = (IScriptable)getScriptVars().get(lineParts[0]);
				lineParts[1] = StringHelper.replace(lineParts[1], "(", "");
				lineParts[1] = StringHelper.replace(lineParts[1], ")", "");
				if(event == null){
					if(!lineParts[0].equals("PARAM")){
						DebugMSG.errorOut("No Event Holder for " + lineParts[0]);						
					}
				} else{	
					event.runCommand(lineParts[1], null);
				}				
			}
		}
	}
	public String getScriptFile() {
		return scriptFile;
	}
	public void setScriptFile(String scriptFile) {
		this.scriptFile = scriptFile;
	}
	public Hashtable getScriptVars() {
		return scriptVars;
	}
	public void setScriptVars(Hashtable scriptVars) {
		this.scriptVars = scriptVars;
	}
	public Hashtable getRunnableScripts() {
		return runnableScripts;
	}
	public void setRunnableScripts(Hashtable runnableScripts) {
		this.runnableScripts = runnableScripts;
	}
	public Hashtable getCameras() {
		return cameras;
	}
	public void setCameras(Hashtable cameras) {
		this.cameras = cameras;
	}
}
