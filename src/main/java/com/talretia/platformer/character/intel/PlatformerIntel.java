package com.talretia.platformer.character.intel;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.LevelLoader;
import com.talretia.platformer.ScriptParser;
import com.talretia.platformer.character.CharacterEntity;
import com.talretia.platformer.math.CollisionMap;
import com.talretia.platformer.math.EventMap;
import com.talretia.platformer.math.Gravity;
import com.talretia.platformer.math.Particle;

/**
 * <p>An Intel who uses a particle, gravity, and a collision map to move about and 
 * interact with the players and the environment. </p>
 * 
 * <p>Description:Platformer Intel, IE: Prince of Persia, Mario brothers, Daxter, Jak etc..</p> 
 *
 * @see com.talretia.platformer.math.CollisionMap
 * @see com.talretia.platformer.math.EventMap
 * @see com.talretia.platformer.math.Particle
 */
public class PlatformerIntel extends Intel {
	
	/** The packed x */
	int[] packedX = new int[4];
	
	/** The packed y */
	int[] packedY = new int[4];
	
	/** The old position y */
	protected float oldPositionY = 0f;
	
	/** The block and map sizes. */
	int blockWidth = 32,blockHeight = 32, mapWidth = 100, mapHeight = 15;
	
	/** The direction */
	protected float dir = 0.0f;
	
	/** The collision color. */
	protected int colisionColor= 0xff000002;
	
	/** The particle. */
	protected Particle particle = new Particle();
	
	/** The gravity. */
	protected Gravity gravity = new Gravity();
	
	/** The other objects. */
	protected Vector otherObjects;
	
	/**  The collision map.   */
	protected CollisionMap collisionMap;
	
	/**  The event map.   */
	protected EventMap eventMap;
	
	/** The falling. */
	public boolean falling  = true, jumping = false;
	
	
	float angle = 0;
	protected boolean rotateable = false, gravityOn = true, collisionOn = true, entityCollisionOn = true, aiOn = true;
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

	public void init(){
		// Needs character to be set, as readScript does, before it is called.
		getParticle().setSpeed(character.getSpeed());
	}
	
	public PlatformerIntel() {
		super();
		//add animation stuff
		requiredAnimations.addElement("WALKLEFT");
		requiredAnimations.addElement("WALKRIGHT");
		requiredAnimations.addElement("JUMP");
		//add sound stuff
		requiredSounds.addElement("JUMP");
		requiredSounds.addElement("HIT");
		//add misc stuff
		name = "PLATFORMER";
	}
	
	/**
	 * Gets the particle.
	 *
	 * @return the particle
	 */
	public Particle getParticle() {
		return particle;
	}

	/**
	 * Sets the particle.
	 *
	 * @param particle the new particle
	 */
	public void setParticle(Particle particle) {
		this.particle = particle;
	}

	/**
	 * Gets the gravity.
	 *
	 * @return the gravity
	 */
	public Gravity getGravity() {
		return gravity;
	}

	/**
	 * Sets the gravity.
	 *
	 * @param gravity the new gravity
	 */
	public void setGravity(Gravity gravity) {
		this.gravity = gravity;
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
	public Vector getOtherObjects() {
		return otherObjects;
	}

	/**
	 * Sets the other objects.
	 *
	 * @param otherObjects the new other objects
	 */
	public void setOtherObjects(Vector otherObjects) {
		this.otherObjects = otherObjects;
	}



	public void render(float depth,Graphics g){

	}

	/**
	 * Update physics.
	 *
	 */
	public void updatePhysics() {
		if(gravityOn){
			if(falling){
				character.getBoundsPtr().x += getGravity().doPhysics(getParticle().getTime(),getParticle()).x;
				character.getBoundsPtr().y += getGravity().doPhysics(getParticle().getTime(),getParticle()).y;
				// Particle time grows by 0.1 per tick only while falling. Both axes are taken from
				// doPhysics at the same time value.
				getParticle().setTime( getParticle().getTime() + 0.1);
			}
		}
	}
	
	/**
	 * Update object collision.
	 */
	public void updateObjectCollision(){
		
	}

	/**
	 * Update falling collision.
	 *
	 */
	public void updateFallingCollision(){
		// While jumping, ground probing is skipped. The jump ends on the first tick where y is
		// larger than the previous tick's y, as the character starts down.
		if(jumping){
			if(oldPositionY < character.getBoundsPtr().y){
				jumping = false;
			}
			oldPositionY = character.getBoundsPtr().y;
		}
		else{
			//check if is falling
			packedX[0] = character.getBoundsPtr().x / blockWidth;
			// The probes are the bottom-left and bottom-right corners of the current frame, in
			// tile units. With 32-pixel blocks, x 40, y 100 and a 32 by 28 image, they land in
			// tiles (1, 4) and (2, 4).
			packedY[0] = (character.getBoundsPtr().y + character.getCurrentAnimation()[character.getCurrentFrame()].getImageHeight()) / blockHeight;
			packedX[1] = (character.getBoundsPtr().x + character.getCurrentAnimation()[character.getCurrentFrame()].getImageWidth()) / blockWidth;
			packedY[1] = (character.getBoundsPtr().y + character.getCurrentAnimation()[character.getCurrentFrame()].getImageHeight()) / blockHeight;


			if(falling){
				if(checkForCollision(packedX[0],packedY[0]) || checkForCollision(packedX[1],packedY[1]) ){
					// Snaps the feet to the top of the tile row that was hit: 4 * 32 - 28 = 100 in
					// the example above.
					character.getBoundsPtr().y = packedY[1] * blockHeight - character.getCurrentAnimation()[character.getCurrentFrame()].getImageHeight();
					falling = false;
				}
					
			}
			else{
				// Walking off an edge starts a fall with particle time reset to 0, so the gravity
				// curve starts over.
				if(!(checkForCollision(packedX[0],packedY[0]) || checkForCollision(packedX[1],packedY[1]))  ){
					falling = true;
					getParticle().setTime(0);
					getParticle().setAngle(-90);
					getParticle().setSpeed(3.5);
				}
			}
		}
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
			if(eventMap != null && eventMap.getEventMask() != null){
				// Cells are stored row by row. With mapWidth 100, tile (3, 2) is index 203. An
				// index outside the event mask fires no event.
				if(packedX >= 0 && packedX < mapWidth && mapWidth * packedY + packedX >= 0  && mapWidth * packedY + packedX < eventMap.getEventMask().length){
					if(eventMap !=null && eventMap.getEventMask() != null && eventMap.getEventMask()[mapWidth * packedY + packedX] != 0xff000000  && eventMap.getEventMask()[mapWidth * packedY + packedX] != 0xff000001  ){
						// Any event cell other than 0xff000000 and 0xff000001 runs a script named
						// by the cell's decimal value. This happens on every probe that touches
						// the cell, even when collisionOn is false.
						LevelLoader.scriptThread.runScript(eventMap.getEventMask()[mapWidth * packedY + packedX] + "");
					}
				}
				
			}
			if(collisionOn){
				// Only an exact match with colisionColor counts as solid. Indices outside the
				// mapWidth by mapHeight grid count as empty.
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
	
	public boolean checkSideCollision(int direction){
		boolean collided = false;
		if(collisionMap != null){
			// Each unit of direction looks 5 pixels ahead. With x 40, width 32 and direction 1,
			// the probe column is (40 + 5 + 32) / 32 = 2.
			direction *= 5;
		
			if(direction > 0){
				packedX[0] = (character.getBoundsPtr().x + direction + character.getCurrentAnimation()[character.getCurrentFrame()].getImageWidth() ) / blockWidth;
				packedY[0] = (character.getBoundsPtr().y ) / blockHeight;
				
				packedX[1] = (character.getBoundsPtr().x + direction + character.getCurrentAnimation()[character.getCurrentFrame()].getImageWidth() ) / blockWidth;
				packedY[1] = (int)((character.getBoundsPtr().y + character.getCurrentAnimation()[character.getCurrentFrame()].getImageHeight()/2f) / blockHeight);

				packedX[2] = (character.getBoundsPtr().x + direction + character.getCurrentAnimation()[character.getCurrentFrame()].getImageWidth() ) / blockWidth;
				packedY[2] = (character.getBoundsPtr().y + character.getCurrentAnimation()[character.getCurrentFrame()].getImageHeight()) / blockHeight;
			

				// Probes the top, middle and bottom of the leading edge, each one tile row above
				// its computed row. A direction of 0 checks nothing and returns false.
				if(checkForCollision(packedX[0],packedY[0] - 1) || checkForCollision(packedX[1],packedY[1] - 1) ||  checkForCollision(packedX[2],packedY[2] - 1)  ){
					collided = true; 
					return collided;
				}
			}
			
			if(direction < 0){
				packedX[0] = (character.getBoundsPtr().x + direction  ) / blockWidth;
				packedY[0] = (character.getBoundsPtr().y ) / blockHeight;

				packedX[1] = (character.getBoundsPtr().x + direction ) / blockWidth;
				packedY[1] = (int)((character.getBoundsPtr().y + character.getCurrentAnimation()[character.getCurrentFrame()].getImageHeight()/2f) / blockHeight);
				
				packedX[2] = (character.getBoundsPtr().x + direction ) / blockWidth;
				packedY[2] = (character.getBoundsPtr().y + character.getCurrentAnimation()[character.getCurrentFrame()].getImageHeight()) / blockHeight;

				if(checkForCollision(packedX[0],packedY[0] - 1) || checkForCollision(packedX[1],packedY[1] - 1) ||  checkForCollision(packedX[2],packedY[2] - 1)  ){
					collided = true;
				}

			}		
		}
		
		return collided;
	}
	
	/**
	 * Update.
	 * 
	 * @param ticks the time
	 */
	public void gameTick(long ticks){

		// Order matters: the AI moves sideways, physics then applies the fall, and only after that
		// does the ground check snap the position.
		if(!isInEditorMode){
			if(aiOn)
				updateAI();
			if(gravityOn)
				updatePhysics();
			if(collisionOn){
				updateFallingCollision();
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
		// Sizes must match the masks, which are indexed as mapW * row + column.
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
		// dir is rounded only for the probe. The full float is added when the way is clear.
		if(!checkSideCollision(MathTools.round(dir)))
			character.getBoundsPtr().x += dir;
		// Only the camera whose name equals attachedCameraName follows this character.
		if(character.currentCamera != null && character.currentCamera.getCamera() != null){
			if(character.currentCamera.getName().equals(character.attachedCameraName))
				character.currentCamera.updateCamera(-character.getPosition().x+360,-character.getPosition().y+200);
		}
	}
	
	public void jump(){
		// A jump starts only from the ground. It resets particle time so the launch at angle 90
		// begins a new curve, and records oldPositionY for the end-of-jump check.
		if(!falling && !jumping){
			falling = true;
			jumping = true;
			oldPositionY = character.getBoundsPtr().y;
			getParticle().setTime(0);
			getParticle().setAngle(90);
			getParticle().setSpeed(4.5);
		}
	}

	public void walkRight(){
		dir = character.getSpeed();
		character.setAnimation("WALKRIGHT");
	}
	
	public void walkLeft(){
		dir = -character.getSpeed();
		character.setAnimation("WALKLEFT");
	}
	
	public void stop(){
		dir = 0;
	}

	/**
	 * read the intels attributes into the character intel
	 */
	public void readScript(Hashtable script,CharacterEntity character){
		this.character = character;
		Hashtable intelHash = (Hashtable)script.get("Entity");
		// A key that is absent keeps the current value. Boolean keys are on only for the exact
		// text true.
		if(ScriptParser.getStringParameter(intelHash,"ROTATEABLE") != null)
			rotateable = ScriptParser.getStringParameter(intelHash,"ROTATEABLE").equals("true");
		if(ScriptParser.getStringParameter(intelHash,"ANGLE") != null)
			angle = Float.parseFloat(ScriptParser.getStringParameter(intelHash,"ANGLE"));
		if(ScriptParser.getStringParameter(intelHash,"GROUNDCOLLISION") != null)
			collisionOn = ScriptParser.getStringParameter(intelHash,"GROUNDCOLLISION").equals("true");
		if(ScriptParser.getStringParameter(intelHash,"GRAVITY") != null)
			gravityOn = ScriptParser.getStringParameter(intelHash,"GRAVITY").equals("true");
		if(ScriptParser.getStringParameter(intelHash,"COLLISIONCOLOR") != null)
			colisionColor = Integer.parseInt(ScriptParser.getStringParameter(intelHash,"COLLISIONCOLOR"));
		// Leaves the particle at rest until a jump, a fall or init sets its speed.
		getParticle().setTime(0);
		getParticle().setAngle(0);
		getParticle().setSpeed(0);
	}

	public Object runCommand(String command,Hashtable params){
			// Command names are case-sensitive. Unknown commands do nothing, and null is always
			// returned.
			if(command.equals("jump"))
				jump();
			if (command.equals("walkRight"))
				walkRight();
			if (command.equals("walkLeft"))
				walkLeft();
			if (command.equals("stop"))
				stop();
			return null;
	}
}
