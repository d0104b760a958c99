/*
 * Builds a game entity from a parsed script and hands its behaviour to an Intel object. readScript
 * reads the Entity, Anim and Sound tables, sets fields only for keys that are present, and builds
 * animations and sounds. It then picks an Intel by name and lets that Intel read the same script.
 * Ticks, commands, maps and extra drawing are all passed on to the current Intel, so it must point
 * back to this entity.
 */
package com.talretia.platformer.character;

import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.StringHelper;
import com.talretia.config.GameLogic;
import com.talretia.platformer.LevelLoader;
import com.talretia.platformer.ScriptParser;
import com.talretia.platformer.character.intel.EmptyIntel;
import com.talretia.platformer.character.intel.InputRPGIntel;
import com.talretia.platformer.character.intel.Intel;
import com.talretia.platformer.character.intel.ObjectIntel;
import com.talretia.platformer.character.intel.PhysicalPlatformerIntel;
import com.talretia.platformer.character.intel.PlatformerIntel;
import com.talretia.platformer.character.intel.RPGIntel;

public class CharacterEntity extends Object2D{
		
		
		//AI and movement
		public Intel characterIntel = new EmptyIntel();
		
		String type = "";
		
		protected String intel = "";
		
		public String[] startFrames;
		
		String texture;
		
		public String startAnim = "";
		
		//editor fields
		protected boolean gravityOn = true;
		protected boolean collisionOn = true;
		protected boolean entityCollisionOn = true;
		protected boolean aiOn = true;
		
		//logical cell size
		int cellWidth = 0;
		int cellHeight = 0;
		
		/**
		 * Default collision color, replaced when COLLISIONCOLOR is given as a decimal int.
		 */
		protected int colisionColor = -16777214;
		
		//editor flags
		protected boolean isInEditorMode = false;
		
		public CharacterEntity() {
			characterIntel.character = this;
			
		}
		
		

		public boolean isInEditorMode() {
			return isInEditorMode;
		}



		/**
		 * Also passes the flag to the current Intel, so call it again after setupIntel replaces
		 * that Intel.
		 */
		public void setEditorMode(boolean isInEditorMode) {
			this.isInEditorMode = isInEditorMode;
			characterIntel.setEditorMode(isInEditorMode);
			
		}



		public int getColisionColor() {
			return colisionColor;
		}



		public void setColisionColor(int colisionColor) {
			this.colisionColor = colisionColor;
		}



		public boolean isGravityOn() {
			return gravityOn;
		}



		public void setGravityOn(boolean gravityOn) {
			this.gravityOn = gravityOn;
		}



		public boolean isCollisionOn() {
			return collisionOn;
		}



		public void setCollisionOn(boolean collisionOn) {
			this.collisionOn = collisionOn;
		}



		public boolean isEntityCollisionOn() {
			return entityCollisionOn;
		}



		public void setEntityCollisionOn(boolean entityCollisionOn) {
			this.entityCollisionOn = entityCollisionOn;
		}



		public boolean isAIOn() {
			return aiOn;
		}



		public void setAIOn(boolean aiOn) {
			this.aiOn = aiOn;
		}



		public void setEntityType(String type){
			this.type = type;
		}
		
		public String getEntityType(){
			return type;
		}

		public void setCellWidth(int w){
			cellWidth = w;
		}
		
		public int getCellWidth(){
			return cellWidth;
		}
		
		public void setCellHeight(int h){
			cellHeight = h;
		}
		
		public int getCellHeight(){
			return cellHeight;
		}
		
		public void setIntelType(String intel){
			this.intel = intel;
		}
		
		public String getIntelType(){
			return this.intel;
		}
		
		@Override
		public void readScript(Hashtable script) {
			this.script = script;
			Hashtable entity = (Hashtable)script.get("Entity");
			Hashtable anim = (Hashtable)script.get("Anim");
			Hashtable sound = (Hashtable)script.get("Sound");
			
			if(ScriptParser.getStringParameter(entity, "NAME") != null) name = ScriptParser.getStringParameter(entity, "NAME");
			if(ScriptParser.getStringParameter(entity, "TEXTURE") != null){
				// The full path prefixes LevelLoader.media, while stringTexture keeps the name as
				// written.
				texture = new StringBuilder(String.valueOf(LevelLoader.media)).append(ScriptParser.getStringParameter(entity, "TEXTURE")).toString();
				this.stringTexture = ScriptParser.getStringParameter(entity, "TEXTURE");
			}
			if(ScriptParser.getStringParameter(entity, "SPEED") != null) speed = Float.parseFloat(ScriptParser.getStringParameter(entity, "SPEED"));
			if(ScriptParser.getStringParameter(entity, "INTEL") != null) intel = ScriptParser.getStringParameter(entity, "INTEL");
			if(ScriptParser.getStringParameter(entity, "STARTANIM") != null) startAnim = ScriptParser.getStringParameter(entity, "STARTANIM");
			
			// Only the exact text "true" turns the flag on, so any other value turns it off.
			if(ScriptParser.getStringParameter(entity, "GRAVITY") != null)gravityOn = ScriptParser.getStringParameter(entity, "GRAVITY").equals("true");
			if(ScriptParser.getStringParameter(entity, "GROUNDCOLLISION") != null )collisionOn = ScriptParser.getStringParameter(entity, "GROUNDCOLLISION").equals("true");
			
			if(ScriptParser.getStringParameter(entity, "ROTATEABLE") != null) rotateable = ScriptParser.getStringParameter(entity, "ROTATEABLE").equals("true");
			if(ScriptParser.getStringParameter(entity, "ANGLE") != null) angle = Float.parseFloat(ScriptParser.getStringParameter(entity, "ANGLE"));
			if(ScriptParser.getStringParameter(entity, "COLLISIONCOLOR") != null) colisionColor = Integer.parseInt(ScriptParser.getStringParameter(entity, "COLLISIONCOLOR"));
			
			// cellx,celly
			if(ScriptParser.getStringParameter(entity, "CELLSIZE") != null){
				String[] temp = StringHelper.parseList(ScriptParser.getStringParameter(entity, "CELLSIZE"), ",");
				this.setBounds(bounds.x, bounds.y, Display.getScaledCompWidth(Integer.parseInt(temp[0])), Display.getScaledCompHeight(Integer.parseInt(temp[1])));
				trueSize.width = cellWidth = Integer.parseInt(temp[0]);
				trueSize.height = cellHeight = Integer.parseInt(temp[1]);
			}
				
			if(ScriptParser.getStringArrayParameter(anim, "ANIM") != null){
				String[] anims = ScriptParser.getStringArrayParameter(anim, "ANIM");
				
				for(int i = 0; i < anims.length; i++){
					// Each entry has the form "key|frame,frame". For "walk|a.png,b.png" the key is
					// walk with two frames, and if the same key appears twice, startFrames takes
					// the last one.
					String[] temp = StringHelper.parseList(anims[i], "|");
					String key = temp[0];
					String[] frames = StringHelper.parseList(temp[1], ",");
						if(key.equals(startAnim)) startFrames = frames;
						
						// Without a texture, each frame is its own resource, so each name gets the
						// media prefix before it is added.
						if(texture == null){
							for(int f = 0; f < frames.length; f++){
								frames[f] = new StringBuilder(String.valueOf(LevelLoader.media)).append(frames[f]).toString();
							}
							addAnimation(key, frames);
							
						}else{
							// With a texture, the frames are passed unchanged with the texture
							// path and the cell size from CELLSIZE.
							addAnimation(key, texture, frames,cellWidth,cellHeight);
							
						}
				}
				
			}
			
			this.setDefaultAnimation(startAnim);
			
			if(ScriptParser.getStringArrayParameter(sound, "SOUND") != null){
				String[] sounds = ScriptParser.getStringArrayParameter(sound, "SOUND");
				
				for(int i = 0; i < sounds.length; i++){
					// Uses the same "key|a,b" form as animations, but sound names get no media
					// prefix.
					String[] temp = StringHelper.parseList(sounds[i], "|");
					String key = temp[0];
					String[] frames = StringHelper.parseList(temp[1], ",");
						addSound(key, frames);
				}
			}
			
			// Must follow the INTEL read above, so the chosen Intel sees the same script.
			setupIntel();
			characterIntel.readScript(script,this);
		}
		
		public void setupIntel(){
			
			// The built-in names below override what GameLogic returns. Any other name keeps the
			// GameLogic result.
			this.characterIntel = GameLogic.getGameIntel(this.intel);
			if(intel.equals("PHYSICAL_PLATFORMER")) this.characterIntel = new PhysicalPlatformerIntel();
			if(intel.equals("PLATFORMER")) this.characterIntel = new PlatformerIntel();
			if(intel.equals("RPG")) this.characterIntel = new RPGIntel();
			if(intel.equals("INPUT_RPG")) this.characterIntel = new InputRPGIntel();
			if(intel.equals("OBJECT")) this.characterIntel = new ObjectIntel();
			// The new Intel needs this back reference before it is ticked, rendered or given maps.
			this.characterIntel.character = this;
		}
		
		@Override
		public Object runCommand(String command, Hashtable params){
			// The result is whatever the current Intel returns.
			return this.characterIntel.runCommand(command, params);
		}
		
		@Override
		public void gameTick(long ticker) {
			// Base state updates first, so the Intel sees this tick's state.
			super.gameTick(ticker);
			characterIntel.gameTick(ticker);
			
			
		}

		

		@Override
		public Object writeScript() {
			return null;
		}
		
		public void setMaps(int[] collisionMap, int[] eventMap,int blockWidth, int blockHeight, int levelWidth, int levelHeight){
			// Sets the back reference again before passing the maps on, in case the Intel was
			// swapped.
			characterIntel.character = this;
			characterIntel.setMaps(collisionMap, eventMap, blockWidth, blockHeight, levelWidth, levelHeight);
		}
		
		public void setEventMap(int[] eventMap){
			characterIntel.setEventMap(eventMap);
		}



		@Override
		public void init() {
			
			
		}

		@Override
		public void render(Graphics g,float depth) {
			// Skips drawing when the entity is hidden or has no animation. When
			// shouldntRenderAfterRepeats is set, it also skips once numRepeats is below 1.
			if(!visible) return;
			if(getCurrentAnimation() == null) return;
			if(shouldntRenderAfterRepeats){
				if(numRepeats < 1 ) return;
			}
			
			super.render(g,depth);
			
			// The Intel's drawing goes on top of the entity's own frame.
			characterIntel.render(depth,g);
			
		}



		@Override
		public Object2D clone() {
			
			// Anything set by readScript in this class is not copied by this class's setupClone.
			return setupClone(new CharacterEntity());
		}
		
		
		@Override
		public Object2D setupClone(Object2D clonePanel){
			
			clonePanel = super.setupClone(clonePanel);
			if(clonePanel instanceof CharacterEntity){
				
			}
			return clonePanel;
			
		}

	
	
}
