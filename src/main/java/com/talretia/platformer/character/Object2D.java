package com.talretia.platformer.character;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Tools;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.math.Rectangle;
import com.talretia.microgen.math.Vector2D;
import com.talretia.platformer.CurrentCamera;
import com.talretia.platformer.IScriptable;

/**
 * A base 2D object, optionally drawn relative to a {@link CurrentCamera}, with animations, sounds,
 * child objects and script support through {@link IScriptable}.
 *
 * <p>
 * {@link #gameTick(long)} advances the animation frames and
 * {@link #render(com.talretia.cell.graphics.Graphics, float)} draws the current frame.
 *
 * @see IScriptable
 */
public abstract class Object2D extends IScriptable {

    
	/**
	 * The camera this object is drawn relative to; if null the object is drawn in screen space.
	 */
    public CurrentCamera currentCamera;
    
    /**
     * The start direction, rotated by the accumulated roll in rotateDirection to get the current direction.
     */
    protected Vector2D startDirection = new Vector2D(0.0f, 1.0f);
    /**
     * The current direction, multiplied by the current speed and added to the position to move the object.
     * This direction is rotated by method rotateDirection
     */
    protected Vector2D direction = new Vector2D(startDirection.x, startDirection.y);
    protected Vector2D scale = new Vector2D(1, 1);
    /**
     * The accumulated direction roll (dRoll) and rotation (rollAngle).
     */
    protected double dRoll, rollAngle = 0;
    /**
     * The speed at which this object will move, per call of the method move();
     */
    protected float speed = 1;
    /**
     * The depth of this object.
     */
    protected float depth = 0;
    /**
     * The alpha of this object.
     */
    protected float alpha = 1;
    /**
     * An identifier of this object.
     */
    protected String ID = "";
    /**
     * If the object is currently visible to the player.
     */
    protected boolean visible = true;
    /**
     * Half the size of this object, updated by setSize.
     */
    protected Dimension displacement = new Dimension(0, 0);
    /**
     * If an object's renderer has anti aliasing enabled, disabled by default.
     */
    protected boolean antiAliased = false;
    /**
     * The Bitmap throughout the current objects life cycle.
     */
    protected Bitmap texture;
    protected String stringTexture = "";
    /**
     * The internal holder of the animation data which should be a hashtable of sequence name, and the {@link Bitmap} frames.
     */
    protected Hashtable animation = new Hashtable();
    /**
     * The internal holder of the animation data which should be a hashtable of sequence name, and the path to the {@link Bitmap} frames.
     */
    protected Hashtable animationStrings = new Hashtable();
    /**
     * The internal holder of the sound data which should be a hashtable of sound name, and the path to the file(s)
     */
    protected Hashtable soundStrings = new Hashtable();
    /**
     * The time at which the animation frame was last switched.
     */
    protected long lastTime = Tools.getcurrentTime();
    /**
     * The delay between animation frames, in the units of the time passed to gameTick.
     */
    protected int delay = 200;
    /**
     * The objects children in which the position delta will be maintained from it's parent object
     */
    protected Vector childern = new Vector();
    /**
     * The unscaled bounds of this object.
     */
    protected Rectangle bounds = new Rectangle();
    /**
     * Scratch rectangle returned by the bounds getters.
     */
    protected Rectangle outbounds = new Rectangle();
    /**
     * The name of the attached camera
     */
    public String attachedCameraName = "NOCAMERA";
    /**
     * The current frame index of the current animation.
     */
    protected int currentFrame = 0;
    /**
     * The remaining number of times the current animation repeats before it is switched to the default animation
     */
    protected int numRepeats = 0;
    /**
     * The name of the object's instance
     */
    protected String name = "";
    protected String defaultAnimationName = "";
    protected String currentAnimationName = "";
    /**
     * Set through setCurrentAnimation, which never touches the name or the frame index.
     */
    private Bitmap[] currentAnimation;
    protected Bitmap[] defaultAnimation;
    protected boolean scaleToBounds = false;
    protected boolean rotateable = false;
    protected float angle = 0;
    protected Vector wayPoints = new Vector();
    protected Vector2D position = new Vector2D(0, 0);
    protected Dimension trueSize = new Dimension(0, 0);
    protected Dimension size = new Dimension(0, 0);
    protected boolean shouldntRenderAfterRepeats = false;

    public Object2D() {
    }

    public void setCamera(CurrentCamera camera) {
        this.currentCamera = camera;
    }

    public String getCurrentAnimationName() {
        return currentAnimationName;
    }

    public void setCurrentAnimationName(String currentAnimationName) {
        this.currentAnimationName = currentAnimationName;
    }

    public boolean isScaleToBounds() {
        return scaleToBounds;
    }

    public abstract void init();

    @Override
    public abstract Object2D clone();

    public void setScaleToBounds(boolean scaleable) {
        this.scaleToBounds = scaleable;
    }

    public Hashtable getAnimation() {
        return animation;
    }

    public Hashtable getAnimationStrings() {
        return animationStrings;
    }
    
    public Vector2D getStartDirection() {
        return startDirection;
    }

    public void setStartDirection(Vector2D startDirection) {
        this.startDirection = startDirection;
    }

    public Vector2D getDirection() {
        return direction;
    }

    public void setDirection(Vector2D direction) {
        this.direction = direction;
    }

    public Vector2D getScale() {
        return scale;
    }

    public void setScale(Vector2D scale) {
        this.scale = scale;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isAntiAliased() {
        return antiAliased;
    }

    public void setAntiAliased(boolean antiAliased) {
        this.antiAliased = antiAliased;
    }

    public float getDepth() {
        return depth;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public Bitmap getTexture() {
        return texture;
    }

    @Override
    public void readScript(Hashtable script) {
        this.script = script;
    }

    @Override
    public Object writeScript() {
        return null;
    }

    @Override
    public String toString() {
        return this.getName();
    }

 

    public void setTexture(Bitmap texture) {
        this.texture = texture;
        // texture must be non-null; its image name becomes stringTexture.
        stringTexture = texture.getImageName();
    }

    public String getStringTexture() {
        return stringTexture;
    }

    public void setStringTexture(String texture) {
        this.stringTexture = texture;
    }

    
    /**
     * Gets the current animation
     * @return the Bitmap[] of the current animation 
     */
    public Bitmap[] getCurrentAnimation() {
        return currentAnimation;
    }

    /**
     * Sets the current animation, without changing frame data.(without invocation of resetAnimation()).
     * @param currentAnimation
     */
    public void setCurrentAnimation(Bitmap[] currentAnimation) {
        this.currentAnimation = currentAnimation;
    }
    
    /**
     * Gets the current frame index
     * @return the current frame index
     */
    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int currentAnimationFrame) {
        this.currentFrame = currentAnimationFrame;
    }

    public int getAnimationDelay() {
        return delay;
    }

    public void setAnimationDelay(int delay) {
        this.delay = delay;
    }

    public Vector getChildern() {
        return childern;
    }

    public void setChildern(Vector childern) {
        this.childern = childern;
    }

    public void addChild(Object2D child) {
        childern.addElement(child);
    }

    public String getAttachedCameraName() {
        return attachedCameraName;
    }

    public void setAttachedCameraName(String attachedCameraName) {
        this.attachedCameraName = attachedCameraName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBounds(Rectangle bounds) {
        this.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public Vector2D getPosition() {
        // Returns the shared position vector, filled with the scaled x and y from getBounds.
        position.x = this.getBounds().x;
        position.y = this.getBounds().y;
        return position;
    }

    public Dimension getTrueSize() {
        return trueSize;
    }

    public void setTrueSize(int width, int height) {
        trueSize.width = width;
        trueSize.height = height;
    }

    public Dimension getSize() {
        // Width and height come from getBounds, so they are scaled, or the first frame's image
        // size unless scaleToBounds is set.
        size.width = this.getBounds().width;
        size.height = this.getBounds().height;
        return size;
    }

    public void setBounds(int x, int y, int w, int h) {
        bounds.x = x;
        bounds.y = y;
        bounds.width = w;
        bounds.height = h;
    }

    /**
     * Changing this rectangle moves the object without moving its children.
     */
    public Rectangle getBoundsPtr() {
        return bounds;
    }

    /**
     * Fits the bounds to the aspect ratio of the current frame, centred within the old bounds.
     */
    public void respectAspectRatio() {
        int imgHeight, imgWidth, aspectWidth, aspectHeight, startX, startY;
        int w, h;
        imgHeight = this.getCurrentAnimation()[this.getCurrentFrame()].getImageHeight();
        imgWidth = this.getCurrentAnimation()[this.getCurrentFrame()].getImageWidth();
        w = this.bounds.getWidth();
        h = this.bounds.getHeight();
        aspectWidth = w;
        aspectHeight = h;
        // The longer side of the bounds shrinks to match the image ratio, or the shorter one when
        // the image is relatively longer still. Example: bounds 200 x 100 and image 50 x 40 give
        // width 50 * 100 / 40 = 125, and x moves right by (200 - 125) / 2 = 37. Square bounds are
        // left as they are. Needs a current animation with the current frame in range.
        if (w > h) {
            aspectWidth = (int) (imgWidth * ((double) h / (double) imgHeight));
        }
        if (w < h) {
            aspectHeight = (int) (imgHeight * ((double) w / (double) imgWidth));
        }
        if (aspectWidth > w) {
            aspectWidth = w;
            aspectHeight = (int) (imgHeight * ((double) w / (double) imgWidth));
        }
        if (aspectHeight > h) {
            aspectHeight = h;
            aspectWidth = (int) (imgWidth * ((double) h / (double) imgHeight));
        }
        startX = bounds.x + (int) ((w - aspectWidth) / 2d);
        startY = bounds.y + (int) ((h - aspectHeight) / 2d);
        setBounds(startX, startY, aspectWidth, aspectHeight);
    }

    /**
     * @return Scaled bounds of the object
     */
    public Rectangle getBounds() {
        // Every bounds getter writes into the one shared outbounds rectangle, so a result from
        // getBounds, getUnscaledBounds or getScaledBounds is overwritten by the next call to any
        // of them; copy it to keep it.
        outbounds.x = Display.getScaledCompWidth(bounds.x);
        outbounds.y = Display.getScaledCompHeight(bounds.y);
        outbounds.width = Display.getScaledCompWidth(bounds.width);
        outbounds.height = Display.getScaledCompHeight(bounds.height);
        // Unless scaleToBounds is set, the width and height are the first frame's image size,
        // unscaled, not the bounds size.
        if (!scaleToBounds && this.getCurrentAnimation() != null) {
            outbounds.width = this.getCurrentAnimation()[0].getImageWidth();
            outbounds.height = this.getCurrentAnimation()[0].getImageHeight();
        }
        return outbounds;
    }

    /**
     * @return Unscaled bounds of object
     */
    public Rectangle getUnscaledBounds() {
        outbounds.x = bounds.x;
        outbounds.y = bounds.y;
        outbounds.width = bounds.width;
        outbounds.height = bounds.height;
        if (!scaleToBounds && this.getCurrentAnimation() != null) {
            outbounds.width = this.getCurrentAnimation()[getCurrentFrame()].getImageWidth();
            outbounds.height = this.getCurrentAnimation()[getCurrentFrame()].getImageHeight();
        }
        return outbounds;
    }

    public Rectangle getScaledBounds(float percent) {
        outbounds.x = Display.getScaledCompWidth(bounds.x);
        outbounds.y = Display.getScaledCompHeight(bounds.y);
        outbounds.width = Display.getScaledCompWidth(bounds.width);
        outbounds.height = Display.getScaledCompHeight(bounds.height);
        if (!scaleToBounds && this.getCurrentAnimation() != null) {
            outbounds.width = this.getCurrentAnimation()[getCurrentFrame()].getImageWidth();
            outbounds.height = this.getCurrentAnimation()[getCurrentFrame()].getImageHeight();
        }
        // x and y move back by the same amount the size grows, so only the left and top edges move
        // out. Example: width 100 and percent 0.1 give x - 10 and width 110, leaving the right
        // edge where it was.
        outbounds.x -= (int) (outbounds.width * percent);
        outbounds.y -= (int) (outbounds.height * percent);
        outbounds.width += (int) (outbounds.width * percent);
        outbounds.height += (int) (outbounds.height * percent);
        return outbounds;
    }

    public Object2D setupClone(Object2D clonePanel) {
        // setPosition runs before childern is copied, so it shifts the clone's own existing
        // children. The later setBounds call sets the final bounds over both setSize calls.
        clonePanel.setPosition(this.bounds.x, this.bounds.y);
        clonePanel.setStartDirection(new Vector2D(startDirection.x, startDirection.y));
        clonePanel.setDirection(new Vector2D(direction.x, direction.y));
        // scale is shared, not copied: both objects hold the same Vector2D.
        clonePanel.setScale(scale);
        clonePanel.setSpeed(speed);
        clonePanel.setID(ID);
        clonePanel.setVisible(visible);
        clonePanel.setAlpha(alpha);
        clonePanel.setAntiAliased(antiAliased);
        clonePanel.setDepth(depth);
        clonePanel.dRoll = dRoll;
        clonePanel.rollAngle = rollAngle;
        clonePanel.depth = depth;
        clonePanel.setSize(bounds.width, bounds.height);
        clonePanel.displacement = new Dimension(this.displacement.width, this.displacement.height);
        // setTexture reads the image name, so this object's texture must be non-null.
        clonePanel.setTexture(this.getTexture());
        clonePanel.setSize(new Dimension(this.getSize().width, this.getSize().height));
        clonePanel.setCurrentFrame(this.getCurrentFrame());
        clonePanel.numRepeats = this.numRepeats;
        clonePanel.delay = this.delay;
        clonePanel.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        clonePanel.animation = (Hashtable) this.animation.clone();
        clonePanel.childern = (Vector) this.childern.clone();
        // The current animation is looked up by currentAnimationName, which setAnimation(String,
        // int) and the end of repeats do not update. Fields not set here, such as name, camera,
        // scaleToBounds, lastTime, defaultAnimationName, animationStrings and soundStrings, keep
        // the clone's own values.
        clonePanel.setCurrentAnimation((Bitmap[]) clonePanel.animation.get(currentAnimationName));
        clonePanel.defaultAnimation = (Bitmap[]) clonePanel.animation.get(defaultAnimationName);
        clonePanel.setRotateable(rotateable);
        clonePanel.setAngle(angle);
        return clonePanel;
    }

    public void setSize(Dimension size) {
        setSize(size.width, size.height);
    }

    public void setSize(int w, int h) {
        this.bounds.width = w;
        this.bounds.height = h;
        // Displacement is half of getSize, so it follows the scaled size, or the first frame's
        // image size when not scaling to bounds, and rounds down: a size of 7 gives 3.
        displacement.height = (int) (getSize().height / 2.0);
        displacement.width = (int) (getSize().width / 2.0);
    }

    public void setPosition(float x, float y) {
        // The delta is taken before bounds are overwritten. Bounds hold ints, so parent and
        // children truncate separately: moving from x 5 to 10.7 sets the parent to 10, while a
        // child at 0 gets 0 + 5.7, stored as 5.
        float diffx = x - this.bounds.x;
        float diffy = y - this.bounds.y;
        bounds.x = (int) (x);
        bounds.y = (int) (y);
        for (int i = 0; i < this.getChildern().size(); i++) {
            ((Object2D) this.getChildern().elementAt(i)).movePosition(diffx, diffy);
        }
    }

      public void movePosition(float diffx, float diffy) {
        // Each int += float truncates, and the shift recurses into every descendant, so the child
        // graph must have no cycles.
        this.bounds.x += diffx;
        this.bounds.y += diffy;
        for (int i = 0; i < this.getChildern().size(); i++) {
            ((Object2D) this.getChildern().elementAt(i)).movePosition(diffx, diffy);
        }
    }

    /**
     * Moves the object by its direction multiplied by its speed.
     */
    public void move() {
        // Children are not moved here, unlike setPosition. Each sum is cast to int, so with speed
        // 0.5 and direction (0, 1) a y of 10 stays 10.
        bounds.x += direction.x * speed;
        bounds.y += direction.y * speed;
    }

    /**
     * Adds to the accumulated roll and sets the direction to the start direction rotated by it.
     *
     * @param vRoll the roll to add
     */
    public void rotateDirection(float vRoll) {
        dRoll += vRoll;
        // Always rotates startDirection by the total roll, so replacing startDirection changes the
        // base of later turns.
        direction = Vector2D.rotate(startDirection, (float) dRoll);
    }

    /**
     * Adds to the roll angle of the object.
     *
     * @param vRoll the roll to add
     */
    public void setRotation(float vRoll) {
        // render draws with angle, not rollAngle.
        rollAngle += vRoll;
    }

    /**
     * convenience method to add a sound in which is resources is inserted under the name
     *
     * @param name the name of the sound
     * @param frameFiles the files of the sound
     */
    public void addSound(String name, String[] frameFiles) {
        soundStrings.put(name, frameFiles);
    }

    public String[] getSound(String name) {
        return (String[]) soundStrings.get(name);
    }

    public Hashtable getSoundStrings() {
        return soundStrings;
    }

    /**
     * This method is to be used to add an animation to the current objects instance
     *
     * @param name the name of the animation
     * @param frameFiles an array of each frame of the animation
     */
    public void addAnimation(String name, String[] frameFiles) {
        // Adding under an existing name replaces that animation.
        animationStrings.put(name, frameFiles);
        Bitmap[] frames = new Bitmap[frameFiles.length];
        for (int i = 0; i < frameFiles.length; i++) {
            frames[i] = ResourceHelper.getBitmapResource(frameFiles[i]);
        }
        animation.put(name, frames);
    }
    
    /**
     * This method is to be used to add an animation to the object from a texture atlas.
     *
     * @param name the name of the animation
     * @param texture the texture atlas
     * @param indexes the atlas index of each frame of the animation
     * @param width the width of a frame
     * @param height the height of a frame
     */
    public void addAnimation(String name,String texture, String[] indexes,int width,int height) {
        // For atlas animations animationStrings holds the index strings, not file paths.
        animationStrings.put(name, indexes);
        Bitmap[] frames = new Bitmap[indexes.length];
        for (int i = 0; i < indexes.length; i++) {
            frames[i] = ResourceHelper.getBitmapResource(texture,MathTools.parseInt(indexes[i]),width,height);
        }
        animation.put(name, frames);
    }

    /**
     * This method is to be used to set the current animation
     *
     * @param name the name of the animation
     */
    public void setAnimation(String name) {
        // The frame index is kept. An unknown name makes the current animation null, so nothing is
        // drawn and gameTick does nothing.
        currentAnimationName = name;
       setCurrentAnimation((Bitmap[])  animation.get(name));
    }

    public Bitmap[] getAnimation(String name) {
        return (Bitmap[])  animation.get(name);
    }

    public void setDefaultAnimation(String name) {
        // Also makes it the current animation.
        setAnimation(name);
        defaultAnimationName = name;
        defaultAnimation = this.getCurrentAnimation();
    }

    /**
     * This method is to be used to set the current animation for a number of repeats
     *
     * @param name the name of the animation
     * @param numRepeats the amount of times the animation will be played before it will be set to the default animation.
     */
    public void setAnimation(String name, int numRepeats) {
        this.numRepeats = numRepeats;
        // Unlike setAnimation(String), this leaves currentAnimationName unchanged and restarts at
        // frame 0.
        setCurrentAnimation((Bitmap[]) animation.get(name));
        resetAnimation();
    }

    public void gameTick(long time) {
        // Single-frame animations never advance, so their numRepeats is never counted down.
        if (this.getCurrentAnimation() != null && this.getCurrentAnimation().length != 1) {
            // The test is strict, and lastTime becomes the tick time rather than lastTime + delay,
            // so at most one frame advances per tick however late the tick is. time must come from
            // the same clock as Tools.getcurrentTime.
            if (time > lastTime + delay) {
                lastTime = time;
                setCurrentFrame(getCurrentFrame() + 1);
                if (getCurrentFrame() == this.getCurrentAnimation().length) {
                    setCurrentFrame(0);
                    // numRepeats counts whole cycles: with 4 frames and numRepeats 2, the default
                    // animation takes over on the 8th advance. Zero or negative means loop
                    // forever. The switch leaves currentAnimationName unchanged.
                    if (numRepeats > 0) {
                        numRepeats--;
                        if (numRepeats == 0) {
                            if (defaultAnimation != null) {
                                setCurrentAnimation(defaultAnimation);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * backing draw method in which it uses a reference camera if the implementing components *.Object2D's item will not be affected by the camera, then
     * the CurrentCamera pointer referenced by this object should be <b>NULL</b>
     *
     * @param g the object renderer
     * @param depth the depth to draw at
     */
    public void render(Graphics g, float depth) {
        if (this.name.equals("FUCK")) {
            System.out.println();
        }
        if (visible) {
            // With shouldntRenderAfterRepeats set, the object stops drawing once numRepeats falls
            // below 1.
            if (this.getCurrentAnimation() != null && this.getCurrentAnimation().length != 0 && (!shouldntRenderAfterRepeats || numRepeats >= 1)) {
                // The frame can be past the end after setCurrentAnimation or setAnimation(String)
                // swaps in a shorter sequence without resetting the index.
                if (this.getCurrentFrame() >= this.getCurrentAnimation().length) {
                    resetAnimation();
                }
                if (currentCamera != null) {
                    // With a camera, scaleToBounds wins over rotateable; without one, rotateable
                    // wins. The camera offset is added before scaling.
                    if (scaleToBounds) {
                        g.drawBitmap(depth, Display.getScaledCompWidth(bounds.x + (currentCamera.getCamera().getBounds().x)), Display.getScaledCompHeight(bounds.y + (currentCamera.getCamera().getBounds().y)), Display.getScaledCompWidth(bounds.width), Display.getScaledCompHeight(bounds.height), getCurrentAnimation()[getCurrentFrame()], 0, 0);
                    } else {
                        if (isRotateable()) {
                            g.drawRotatedBitmap(depth, getCurrentAnimation()[getCurrentFrame()], angle, Display.getScaledCompWidth(bounds.x + (currentCamera.getCamera().getBounds().x)), Display.getScaledCompHeight(bounds.y + (currentCamera.getCamera().getBounds().y)));
                        } else {
                            g.drawBitmap(depth, Display.getScaledCompWidth(bounds.x + (currentCamera.getCamera().getBounds().x)), Display.getScaledCompHeight(bounds.y + (currentCamera.getCamera().getBounds().y)), getCurrentAnimation()[getCurrentFrame()].getImageWidth(), getCurrentAnimation()[getCurrentFrame()].getImageHeight(), getCurrentAnimation()[getCurrentFrame()], 0, 0);
                        }
                    }
                } else {
                    if (!isRotateable() && scaleToBounds) {
                        g.drawBitmap(depth, Display.getScaledCompWidth(bounds.x), Display.getScaledCompHeight(bounds.y), Display.getScaledCompWidth(bounds.width), Display.getScaledCompHeight(bounds.height), getCurrentAnimation()[getCurrentFrame()], 0, 0);
                    } else if (isRotateable()) {
                        g.drawRotatedBitmap(depth, getCurrentAnimation()[getCurrentFrame()], angle, Display.getScaledCompWidth(bounds.x), Display.getScaledCompHeight(bounds.y));
                    } else {
                        g.drawBitmap(depth, Display.getScaledCompWidth(bounds.x), Display.getScaledCompHeight(bounds.y), getCurrentAnimation()[getCurrentFrame()].getImageWidth(), getCurrentAnimation()[getCurrentFrame()].getImageHeight(), getCurrentAnimation()[getCurrentFrame()], 0, 0);
                    }
                }
            }
        }
    }

    public void resetAnimation() {
        this.setCurrentFrame(0);
    }

    public void setNumRepeats(int repeats) {
        this.numRepeats = repeats;
    }

    public void setShouldntRenderAfterRepeats(boolean shouldntRender) {
        this.shouldntRenderAfterRepeats = shouldntRender;
    }


    public boolean isRotateable() {
        return rotateable;
    }

    public void setRotateable(boolean rotateable) {
        this.rotateable = rotateable;
    }

    /**
     * Gets the current rotation angle
     * @return the rotation angle
     */
    public float getAngle() {
        return angle;
    }

    /**
     * Sets the current rotation angle
     * @param angle - the rotation angle
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }
}
