package com.talretia.platformer.character.intel;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Vector;
import com.talretia.platformer.ScriptParser;
import com.talretia.platformer.character.CharacterEntity;
import com.talretia.platformer.math.CollisionMap;
import com.talretia.platformer.math.EventMap;
import com.talretia.platformer.math.Gravity;
import com.talretia.platformer.math.Particle;

/**
 * <p>An Intel that walks in four directions and uses a collision map to move about and 
 * interact with the players and the environment. </p>
 *
 * @see com.talretia.platformer.math.CollisionMap
 * @see com.talretia.platformer.math.EventMap
 * @see com.talretia.platformer.math.Particle
 */
public class RPGIntel extends Intel {
	
	/** The packed x */
	public int[] packedX = new int[4];
	
	/** The packed y */
	public int[] packedY = new int[4];
	
	/** The old position y */
	protected float oldPositionY = 0f;
	
	/** The x square size. */
	public int blockWidth = 32;
	
	/** The y square size. */
	public int blockHeight = 32;
	
	/** The map width. */
	public int mapWidth = 100;
	
	/** The map height. */
	public int mapHeight = 15;
	
	/** The direction. */
	protected Vector dir = new Vector(0.0f,0.0f,0.0f);
	
	/** The collision color. */
	protected int colisionColor= 0xff000002;
			
	/** The particle. */
	protected Particle particle = new Particle();
	
	/** The gravity. */
	protected Gravity gravity = new Gravity();
	
	/** The other objects. */
	protected com.talretia.cell.tools.Vector otherObjects;
	
	/**  The collision map.   */
	protected CollisionMap collisionMap;
	
	/**  The event map.   */
	protected EventMap eventMap;
	
	/** The falling. */
	public boolean falling  = true, jumping = false;
	
	/** True if collison is on */
	protected boolean collisionOn = true;
	
	/** True if Entity collisions are on */	
	protected boolean entityCollisionOn = true;
	
	/** True if the AI is on */	
	protected boolean aiOn = true;
	
	/**
	 * Gets the value of colisionColor
	 *
	 * @return    colisionColor
	 */
	public int getColisionColor() {
		return colisionColor;
	}

	/**
	 * Sets the value of colisionColor
	 *
	 * @param colisionColor colisionColor
	 */
	public void setColisionColor(int colisionColor) {
		this.colisionColor = colisionColor;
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

	
	/**
	 * Gets the event map.
	 *
	 * @return the event map
	 */
	public EventMap getEventMap() {
		return eventMap;
	}

	/**
	 * Sets the event map.
	 *
	 * @param eventMap the new event map
	 */
	public void setEventMap(EventMap eventMap) {
		this.eventMap = eventMap;
	}

	/**
	 * Gets the collision map.
	 *
	 * @return the collision map
	 */
	public CollisionMap getCollision() {
		return collisionMap;
	}


	/**
	 * Sets the collision map.
	 *
	 * @param collisionMap the new collision map
	 */
	public void setCollision(CollisionMap collisionMap) {
		this.collisionMap = collisionMap;
	}

	/**
	 * Gets the other objects.
	 *
	 * @return the other objects
	 */
	public com.talretia.cell.tools.Vector getOtherObjects() {
		return otherObjects;
	}

	/**
	 * Sets the other objects.
	 *
	 * @param otherObjects the new other objects
	 */
	public void setOtherObjects(com.talretia.cell.tools.Vector otherObjects) {
		this.otherObjects = otherObjects;
	}
	
	public RPGIntel() {
		super();
		//add animation stuff
		requiredAnimations.addElement("WALKLEFT");
		requiredAnimations.addElement("WALKRIGHT");
		requiredAnimations.addElement("WALKDOWN");
		requiredAnimations.addElement("WALKUP");
		//add sound stuff
		requiredSounds.addElement("JUMP");
		requiredSounds.addElement("HIT");
		//add misc stuff
		name = "RPG";
	}
	
	public void init(){

	}


	public void render(float depth,Graphics g){

	}


	
	/**
	 * Update object Collision.
	 *
	 */
	public void updateObjectCollision(){
		
	}


	/**
	 * checks if passed in values hit a collisionmap marker.
	 * 
	 * @param packedX the packed x
	 * @param packedY the packed y
	 * @return true, if checks if is collide
	 */
	public boolean checkForCollision(int packedX,int packedY){
		boolean collided = false;

		if(collisionMap != null){
			if(collisionOn){
				// Only an exact match with colisionColor is solid. Indices outside the grid, read
				// row by row as mapWidth * y + x, count as empty. No event scripts run here.
				if(packedX >= 0 && packedX < mapWidth && mapWidth * packedY + packedX < mapWidth * mapHeight  && mapWidth * packedY + packedX >= 0){
					if(collisionMap.getCollisionMask()[(mapWidth * packedY + packedX)]  == colisionColor)
						collided = true;
				}
			}
			else
				collided = false;
		}
		
		return collided;
	}
	
	public boolean checkXCollision(int xDirection){
		boolean collided = false;
		if(xDirection > 0){
			collided = true;
			// Probes the top, middle and bottom of the leading edge at this tick's offset, using
			// frame 0 of the current animation.
			packedX[0] = packedX[1] = packedX[2] = (character.getBoundsPtr().x + xDirection + character.getCurrentAnimation()[0].getImageWidth()) / blockWidth;
			packedY[0] = (character.getBoundsPtr().y ) / blockHeight;
			packedY[1] = (int)((character.getBoundsPtr().y + character.getCurrentAnimation()[0].getImageHeight()/2f) / blockHeight);
			packedY[2] = (character.getBoundsPtr().y + character.getCurrentAnimation()[0].getImageHeight()) / blockHeight;
		

			if(checkForCollision(packedX[0],packedY[0]) || checkForCollision(packedX[1],packedY[1]) ||  checkForCollision(packedX[2],packedY[2])  ){
				// On a hit the character is pushed clear of the tile by twice its speed. With x
				// 40, width 32, xDirection 4 and speed 4, the column is 76 / 32 = 2, so x becomes
				// 64 - (32 + 8) = 24.
				character.setPosition(packedX[0]*blockWidth - (character.getCurrentAnimation()[0].getImageWidth() + character.getSpeed()*2), character.getBoundsPtr().y);
				return collided; 
			}
		
		}
		if(xDirection < 0){
			collided = true;
			packedX[0] = packedX[1] = packedX[2] = (character.getBoundsPtr().x + xDirection ) / blockWidth;
			packedY[0] = (character.getBoundsPtr().y ) / blockHeight;
			packedY[1] = (int)((character.getBoundsPtr().y + character.getCurrentAnimation()[0].getImageHeight()/2f) / blockHeight);
			packedY[2] = (character.getBoundsPtr().y + character.getCurrentAnimation()[0].getImageHeight()) / blockHeight;
		
			if(checkForCollision(packedX[0],packedY[0]) || checkForCollision(packedX[1],packedY[1]) ||  checkForCollision(packedX[2],packedY[2])  ){
				// Moving left, the character is placed one speed past the right edge of the solid
				// tile.
				character.setPosition((packedX[0]+1)*blockWidth + character.getSpeed(), character.getBoundsPtr().y);
				return collided;
			}

		}		
		// collided is returned only on a hit. No hit, or a direction of 0, yields false.
		return false;
	}
	
	public boolean checkYCollision(int yDirection){
		boolean collided = false;
		if(yDirection > 0){
			collided = true;
			packedX[0] = packedX[1] = packedX[2] = (character.getBoundsPtr().x ) / blockWidth;
			// Probes the left, middle and right of the leading edge: the bottom when moving down,
			// the top when moving up.
			packedY[0] = packedY[1] = packedY[2] = (character.getBoundsPtr().y + yDirection + character.getCurrentAnimation()[0].getImageHeight()) / blockHeight;
			packedX[1] = (int)((character.getBoundsPtr().x + character.getCurrentAnimation()[0].getImageWidth()/2f) / blockWidth);
			packedX[2] = (character.getBoundsPtr().x + character.getCurrentAnimation()[0].getImageWidth()) / blockWidth;
			if(checkForCollision(packedX[0],packedY[0]) || checkForCollision(packedX[1],packedY[1]) ||  checkForCollision(packedX[2],packedY[2])  ){
				// Rests the character above the solid tile row with a gap of twice its speed.
				character.setPosition(character.getBoundsPtr().x, packedY[0] * blockHeight - (character.getCurrentAnimation()[0].getImageHeight() + character.getSpeed()*2) );
				return collided; 
			}
		
		}
		if(yDirection < 0){
			collided = true;
			packedX[0] = packedX[1] = packedX[2] = (character.getBoundsPtr().x ) / blockWidth;
			packedY[0] = packedY[1] = packedY[2] = (character.getBoundsPtr().y + yDirection ) / blockHeight;
			packedX[1] = (int)((character.getBoundsPtr().x + character.getCurrentAnimation()[0].getImageWidth()/2f) / blockWidth);
			packedX[2] = (character.getBoundsPtr().x + character.getCurrentAnimation()[0].getImageWidth()) / blockWidth;
	

			if(checkForCollision(packedX[0],packedY[0]) || checkForCollision(packedX[1],packedY[1]) ||  checkForCollision(packedX[2],packedY[2])  ){
				// Places the character one speed below the solid tile row.
				character.setPosition(character.getBoundsPtr().x, (packedY[0]+1)*blockHeight + character.getSpeed());
				return collided;
			}

		}				
		return false;
		
	}
	/**
	 * Update.
	 * 
	 * @param ticks the time
	 */
	public void gameTick(long ticks){

		// There is no gravity step here: movement comes only from dir in updateAI.
		if(!isInEditorMode){
			if(aiOn)
				updateAI();
			if(collisionOn){
				updateObjectCollision();
			}
		}
	}

	/**
	 * Sets the maps.
	 * 
	 * @param collisionMask the collision mask
	 * @param eventMask the event mask
	 * @param squareW the square w
	 * @param squareH the square h
	 * @param mapW the map w
	 * @param mapH the map h
	 */
	public void setMaps(int[] collisionMask,int[] eventMask,int squareW,int squareH,int mapW,int mapH){
		// Sizes must match the masks, which are read as mapW * row + column.
		blockWidth = squareW;
		blockHeight = squareH;
		mapWidth = mapW;
		mapHeight = mapH;
		collisionMap = new CollisionMap();
		collisionMap.setCollisionMask(collisionMask);
		collisionMap.setWidth(mapW);
		collisionMap.setHeight(mapH);
		eventMap = new EventMap();
		eventMap.setEventMask(eventMask);
		eventMap.setWidth(mapW);
		eventMap.setHeight(mapH);
	}
	
	/**
	 * Needs setMaps or setEventMap(EventMap) first, or eventMap is null.
	 */
	public void setEventMap(int[] eventMask){
		eventMap.setEventMask(eventMask);
	}
	
	public void updateAI(){
		// The X check runs first. On a hit it repositions the character and skips the Y check. A
		// hit on either axis cancels the whole step for this tick.
		if(!checkXCollision(MathTools.round(dir.x)) && !checkYCollision(MathTools.round(dir.y)) ){
			character.getBoundsPtr().x += dir.x;
			character.getBoundsPtr().y += dir.y;
		}
		if(character.currentCamera != null && character.currentCamera.getCamera() != null){
			// Only the camera named by attachedCameraName follows this character.
			if(character.currentCamera.getName().equals(character.attachedCameraName))
				character.currentCamera.updateCamera(-character.getPosition().x+360,-character.getPosition().y+200);
		}
	}
	
	public void walkRight(){
		// Each walk sets one axis and leaves the other. A horizontal and a vertical walk together
		// move diagonally until stop clears both.
		dir.x = character.getSpeed();
		character.setAnimation("WALKRIGHT");
	}
	
	public void walkLeft(){
		dir.x = -character.getSpeed();
		character.setAnimation("WALKLEFT");
	}
	
	public void walkUp(){
		dir.y = -character.getSpeed();
		character.setAnimation("WALKUP");
	}
	public void walkDown(){
		dir.y = character.getSpeed();
		character.setAnimation("WALKDOWN");
	}

	public void stop(){
		dir.x = 0;dir.y = 0;
	}

	/**
	 * read the intels attributes into the character intel
	 */
	public void readScript(Hashtable script,CharacterEntity character){
		this.character = character;
		Hashtable intelHash = (Hashtable)script.get("Entity");
		// Absent keys keep the defaults, and GROUNDCOLLISION is on only for the exact text true.
		// COLLISIONCOLOR is a signed decimal, so 0xff000002 is written as -16777214.
		if(ScriptParser.getStringParameter(intelHash,"GROUNDCOLLISION") != null)
			collisionOn = ScriptParser.getStringParameter(intelHash,"GROUNDCOLLISION").equals("true");
		if(ScriptParser.getStringParameter(intelHash,"COLLISIONCOLOR") != null)
			colisionColor = Integer.parseInt(ScriptParser.getStringParameter(intelHash,"COLLISIONCOLOR"));
	}

	/**
	 * Command names are case-sensitive. Unknown commands are ignored, and null is always returned.
	 */
	public Object runCommand(String command,Hashtable params){
			if (command.equals("walkRight"))
				walkRight();
			if (command.equals("walkLeft"))
				walkLeft();
			if (command.equals("walkUp"))
				walkUp();
			if (command.equals("walkDown"))
				walkDown();
			if (command.equals("stop"))
				stop();
			return null;
	}
}
