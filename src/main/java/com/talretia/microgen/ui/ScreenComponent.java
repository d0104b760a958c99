/*
 * A base screen element that keeps a rectangle in display pixels, colors, visibility, focus flags,
 * touch and move listener lists and a flat list of subcomponents. paint fills and borders the
 * bounds when opaque, and dopaint calls it only while the component is visible. The location and
 * bounds setters shift each subcomponent by the same offset, except those that another
 * subcomponent already moves, because addSubComponents also copies each descendant into this list.
 * Point and Rectangle setters scale their input through Display, while the int setters store
 * values as given.
 */
package com.talretia.microgen.ui;

import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Rectangle;

public class ScreenComponent {

	/**
	 * Step between one component's draw depth and the next. Because it is static, a change through
	 * setDrawDepthSize applies to every component.
	 */
	public static float drawDepthSize = .001f;

	/**
	 * Alignment codes share values across axes: TOP equals LEFT and BOTTOM equals RIGHT, so a
	 * stored code has meaning only together with the field it sits in.
	 */
	public static int CENTER = 0;
	public static int LEFT = 1;
	public static int RIGHT = 2;// HORIZONTAL
	
	public static int TOP = 1;
	public static int BOTTOM = 2;// VERTICAL
	
	Dimension size = new Dimension();
	
	protected boolean visible = true;
	protected boolean opaque = false; // Does this component fill with
										// background
	protected boolean enabled = true; // Should we act upon touch stuff
	protected boolean circleBackground = false;

	
	protected Rectangle bounds = new Rectangle();
	protected Rectangle touchBounds = null;
	protected Vector touchListeners = new Vector();
	protected Vector moveListeners = new Vector();
	protected Color forground = new Color(0, 0, 0);
	protected Color background = new Color(127, 127, 127);
	protected Color borderColor = null;
	protected String name = "";
	protected Hashtable clientProperties = new Hashtable();

	protected Vector subComponents = new Vector();

	/**
	 * Alpha passed to setGlobalAlpha for the opaque fill, 255 by default. setOpaque with two
	 * arguments stores it without a range check.
	 */
	private int fade = 255;
	
	protected float drawDepth = 0;
	
	protected int hAlign = CENTER;
	protected int vAlign = CENTER;
	
	protected boolean hasFocus=false;
	protected boolean isFocusable=false;
	
	protected boolean hasDragableFocus=false;
	
	/**
	 * Reused by getLocation on each call, so a caller that holds the returned Point sees it change
	 * on the next call.
	 */
	Point loc = new Point();

	public ScreenComponent() {

		
	}

	public void setFocusable(boolean isFocusable)
	{
		this.isFocusable=isFocusable;
		
	}
	
	public void giveFocus()
	{
		hasFocus=true;

		
		
	}

	public void removeFocus()
	{
		hasFocus=false;

	}
	
	public boolean isFocuced()
	{
		return hasFocus;
		
	}

	public void giveDragableFocus()
	{
		
		hasDragableFocus=true;
		
		
	}

	public void removeDragableFocus()
	{
		hasDragableFocus=false;

	}
	
	public boolean hasDragableFocus()
	{
		return hasDragableFocus;
		
	}
	
	public void gameTick(long currentGameTime) {
	}

	/**
	 * Nothing is drawn for the subcomponents here. Subclasses that call this get the foreground
	 * color left set on g.
	 */
	public void paint(Graphics g) {

		if (opaque) {

			// The fade applies to the fill only.
			g.setGlobalAlpha(fade);

			g.setColor(background.toRGB());
			// With circleBackground the fill is an ellipse inscribed in bounds, drawn as a full 0
			// to 360 arc.
			if (circleBackground) {
				g.fillArc(bounds.x, bounds.y, bounds.width,
						bounds.height, 0, 360);
			} else {
				g.fillRect(bounds.x, bounds.y, bounds.width,
						bounds.height);
			}
			// Alpha is restored before the border, so the border and anything painted after it are
			// fully opaque.
			g.setGlobalAlpha(255);
			if (borderColor != null) {
				g.setColor(borderColor.toRGB());
				if (circleBackground) {
					g.drawArc(bounds.x, bounds.y, bounds.width, bounds.height, 0, 360);
				} else {
					g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
				}
			}

		}
	
		g.setColor(forground.toRGB());

	}

	public void setLocation(Point location) {
		// The offset is taken before bounds change, because the children are shifted by it. Both
		// ends are scaled, as bounds are.
		int xDiff = Display.getScaledWidth(location.x) - bounds.x;
		int yDiff = Display.getScaledHeight(location.y) - bounds.y;

		bounds.x = Display.getScaledWidth(location.x);
		bounds.y = Display.getScaledHeight(location.y);

		// Example: with bounds at x 10 and a scaled target of 40, xDiff is 30, so a child at x 15
		// goes to 45 through its int setBounds, which in turn moves that child's own children.
		if (subComponents != null && subComponents.size() > 0) {
			for (int i = 0; i < subComponents.size(); i++) {
				ScreenComponent comp = (ScreenComponent) subComponents
						.elementAt(i);
				// A grandchild is moved by its own parent.
				if (isMovedBySubComponent(comp)) continue;
				comp.setBounds(comp.getBounds().getX() + xDiff, comp
						.getBounds().getY()
						+ yDiff, comp.getBounds().getWidth(), comp.getBounds()
						.getHeight());
			}
		}

	}

	
	/**
	 * Reads the current pixel location, which is already scaled, and calls the int setLocation so
	 * the offset is not scaled a second time.
	 */
	public void moveLocation(int x, int y) {
		setLocation(getLocation().x+x,getLocation().y+y);
	}
	
	
	
	/**
	 * Stores x and y as given, unscaled, then shifts subcomponents by the difference from the old
	 * position.
	 */
	public void setLocation(int x, int y) {
		int xDiff = x - bounds.x;
		int yDiff = y - bounds.y;
		bounds.x = x;
		bounds.y = y;

		if (subComponents != null && subComponents.size() > 0) {
			for (int i = 0; i < subComponents.size(); i++) {
				ScreenComponent comp = (ScreenComponent) subComponents
						.elementAt(i);
				// A grandchild is moved by its own parent.
				if (isMovedBySubComponent(comp)) continue;
				comp.setBounds(comp.getBounds().getX() + xDiff, comp
						.getBounds().getY()
						+ yDiff, comp.getBounds().getWidth(), comp.getBounds()
						.getHeight());
			}
		}
	}

	/**
	 * Sets only bounds.x and bounds.y: subcomponents are not shifted and touchBounds is left as it
	 * was.
	 */
	public void setUnscaledLocation(Point location) {// Only to be used for
														// compontets
		// that take int hit to convert
		// from base 480 design
		// This is for bounds.
		
		bounds.x = location.x;
		bounds.y = location.y;
	}

	/**
	 * Returns the shared loc object filled from bounds, not a new Point.
	 */
	public Point getLocation() {
	
		loc.x = bounds.x;
		loc.y = bounds.y;
		return loc;
	}

	public void setSize(Dimension size) {
	
		bounds.width = size.width;
		bounds.height = size.height;
	}

	/**
	 * Like getLocation, this fills and returns the one size field on each call.
	 */
	public Dimension getSize() {
				
		size.width = bounds.width;
		size.height= bounds.height;	
		return size;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;

		// Each entry gets the same flag. Entries recurse into their own lists, so descendants that
		// addSubComponents already placed here are set more than once, to the same value.
		if (subComponents != null && subComponents.size() > 0) {
			for (int i = 0; i < subComponents.size(); i++) {
				((ScreenComponent) subComponents.elementAt(i))
						.setVisible(visible);
			}
		}
	}

	public boolean isOpaque() {
		return opaque;
	}

	public void setOpaque(boolean opaque) {
		this.opaque = opaque;
	}

	/**
	 * fade is used as the alpha value for the background fill in paint.
	 */
	public void setOpaque(boolean opaque, int fade) {
		this.opaque = opaque;
		this.fade = fade;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Rectangle getTouchBounds() {
		return touchBounds;
	}

	/**
	 * should be in base 480 design
	 * 
	 * @param touchBounds
	 */

	public void setTouchBounds(Rectangle touchBounds) {

		// Scales the caller's rectangle in place and keeps that same object, so later changes the
		// caller makes to it also change touchBounds.
		touchBounds.x = Display.getScaledWidth(touchBounds.x);
		touchBounds.y = Display.getScaledHeight(touchBounds.y);
		touchBounds.width = Display.getScaledWidth(touchBounds.width);
		touchBounds.height = Display.getScaledHeight(touchBounds.height);

		this.touchBounds = touchBounds;
	}

	public void setTouchBounds(int x, int y, int w, int h) {
		// touchBounds is null until it is first set. If setBounds has made it the same object as
		// bounds, these assignments also change bounds.
		if (touchBounds == null) {
			touchBounds = new Rectangle();
		}
		touchBounds.x = x;
		touchBounds.y = y;
		touchBounds.width = w;
		touchBounds.height = h;
		this.touchBounds = touchBounds;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle bounds) {
				
		// The offsets are taken from the incoming values before they are scaled, measured against
		// the current bounds, which are already scaled.
		int xDiff = bounds.x - this.bounds.x;
		int yDiff = bounds.y - this.bounds.y;

		bounds.x = Display.getScaledWidth(bounds.x);
		bounds.y = Display.getScaledHeight(bounds.y);

		bounds.width = Display.getScaledWidth(bounds.width);
		bounds.height = Display.getScaledHeight(bounds.height);

		// The argument itself becomes bounds, after being scaled in place.
		this.bounds = bounds;

		// now set the touch Bounds all the same; bounds are scaled already, so they are not
		// scaled again
		this.touchBounds = bounds;

		if (subComponents != null && subComponents.size() > 0) {
			for (int i = 0; i < subComponents.size(); i++) {
				ScreenComponent comp = (ScreenComponent) subComponents
						.elementAt(i);
				// A grandchild is moved by its own parent.
				if (isMovedBySubComponent(comp)) continue;

				comp.setBounds(comp.getBounds().getX() + xDiff, comp
						.getBounds().getY()
						+ yDiff, comp.getBounds().getWidth(), comp.getBounds()
						.getHeight());
			}
		}

	}

	/**
	 * Stores the values as given. The setTouchBounds call then passes bounds itself, so the
	 * Rectangle overload scales its fields in place and bounds and touchBounds become one object.
	 * Children are shifted by the offset taken before that call.
	 */
	public void setBounds(int x, int y, int width, int height) {
		int xDiff = x - bounds.x;
		int yDiff = y - bounds.y;

		bounds.x = x;
		bounds.y = y;

		bounds.width = width;
		bounds.height = height;

		// now set the touch Bounds all the same
		setTouchBounds(bounds);

		if (subComponents != null && subComponents.size() > 0) {
			for (int i = 0; i < subComponents.size(); i++) {
				ScreenComponent comp = (ScreenComponent) subComponents
						.elementAt(i);
				// A grandchild is moved by its own parent.
				if (isMovedBySubComponent(comp)) continue;

				comp.setBounds(comp.getBounds().getX() + xDiff, comp
						.getBounds().getY()
						+ yDiff, comp.getBounds().getWidth(), comp.getBounds()
						.getHeight());
			}

		}
	}

	/**
	 * Replaces bounds with the argument itself, without scaling it, without shifting subcomponents
	 * and without changing touchBounds.
	 */
	public void setUnscaledBounds(Rectangle bounds) {// Only to be used for
														// compontets
		// that take int hit to convert
		// from base 480 design
		// This is for bounds.
		this.bounds = bounds;
	}

	public Vector getTouchListeners() {
		return touchListeners;
	}

	public void setTouchListeners(Vector touchListeners) {
		this.touchListeners = touchListeners;
	}

	public void addTouchListener(TouchListener listener) {
		touchListeners.addElement(listener);
	}

	public void removeTouchListener(int index) {
		touchListeners.removeElementAt(index);
	}

	public void removeTouchListener(TouchListener listener) {
		touchListeners.removeElement(listener);
	}

	public void removeAllTouchListeners() {
		touchListeners.removeAllElements();
	}

	public Vector getMoveListeners() {
		return moveListeners;
	}

	public void setMoveListeners(Vector moveListeners) {
		this.moveListeners = moveListeners;
	}

	public void addMoveListener(MoveListener listener) {
		moveListeners.addElement(listener);
	}

	public void removeMoveListener(int index) {
		moveListeners.removeElementAt(index);
	}

	public void removeMoveListener(MoveListener listener) {
		moveListeners.removeElement(listener);
	}

	public void removeAllMoveListeners() {
		moveListeners.removeAllElements();
	}

	public Color getForground() {
		return forground;
	}

	public void setForground(Color forground) {
		this.forground = forground;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Vector getSubComponents() {
		return subComponents;
	}

	/**
	 * Replaces the list without flattening descendants, unlike addSubComponents, so
	 * isMovedBySubComponent sees only what the new Vector holds.
	 */
	public void setSubComponents(Vector subComponents) {
		this.subComponents = subComponents;
	}

	/**
	 * Also adds every descendant of comp, recursively, so grandchildren appear directly in this
	 * list as well. Moves pass them over, since their own parents move them.
	 */
	public void addSubComponents(ScreenComponent comp) {
		// There is no check for an existing entry, so adding the same component twice lists it
		// twice. Example: if B already holds C, adding B here lists B, then C, then any children
		// of C.
		subComponents.addElement(comp);
		Vector childern=comp.getSubComponents();
		if(childern!=null && childern.size()!=0)
		{
		  for( int i=0;i<childern.size();i++)
		  {
			  addSubComponents((ScreenComponent)childern.get(i));
		  }
		}
	}

	/**
	 * Whether comp is also in the list of another subcomponent, which moves it along with itself.
	 */
	boolean isMovedBySubComponent(ScreenComponent comp) {
		// Scans every entry, grandchildren included. Example: after adding B, which holds C, this
		// list is B and C. C is found in B's list and skipped, while B is in no entry's list and
		// is moved.
		for (int i = 0; i < subComponents.size(); i++) {
			if (((ScreenComponent) subComponents.elementAt(i)).getSubComponents().getPlatformVector().contains(comp)) {
				return true;
			}
		}
		return false;
	}

	public Hashtable getClientProperties() {
		return clientProperties;
	}

	public void setClientProperties(Hashtable clientProperties) {
		this.clientProperties = clientProperties;
	}

	public void putClientProperties(String key, Object value) {
		clientProperties.put(key, value);
	}

	public Object getClientProperties(String key) {
		return clientProperties.get(key);
	}

	public void setBorder(Color color) {
		borderColor = color;
	}

	public void dopaint(Graphics g) {
		// Only this component's paint runs here. Subcomponents are not painted by this call.
		if (isVisible()) {
			paint(g);
		}
	}

	/**
	 * @return Returns the circleBackground.
	 */
	public boolean isCircleBackground() {
		return circleBackground;
	}

	/**
	 * @param circleBackground
	 *            The circleBackground to set.
	 */
	public void setCircleBackground(boolean circleBackground) {
		this.circleBackground = circleBackground;
	}

	/**
	 * @return Returns the drawDepthSize.
	 */
	public float getDrawDepthSize() {
		return drawDepthSize;
	}

	/**
	 * @param drawDepthSize
	 *            The drawDepthSize to set.
	 */
	public void setDrawDepthSize(float drawDepthSize) {
		ScreenComponent.drawDepthSize = drawDepthSize;
	}

	/**
	 * Example: setDrawDepth(0) with the default step stores 0 and returns -0.001, the depth for
	 * the next component, so chained calls give decreasing depths.
	 */
	public float setDrawDepth(float depth) {
		drawDepth = depth;
		// return the next depth;
		return drawDepth - drawDepthSize;
	}

	/**
	 * @return Returns the hAlign.
	 */
	public int gethAlign() {
		return hAlign;
	}

	/**
	 * @param align
	 *            The hAlign to set.
	 */
	public void sethAlign(int align) {
		this.hAlign = align;
	}

	/**
	 * @return Returns the vAlign.
	 */
	public int getvAlign() {
		return vAlign;
	}

	/**
	 * @param align
	 *            The vAlign to set.
	 */
	public void setvAlign(int align) {
		this.vAlign = align;
	}
	
	
	
	
}
