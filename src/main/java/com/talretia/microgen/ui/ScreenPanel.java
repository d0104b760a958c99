/*
 * Runs one full-screen page: subclasses supply init, paintPanel, gameTick and the gesture
 * callbacks, and this class runs the shared loading, painting, ticking and touch routing around
 * them. hiddenTick calls init once and ends the loading state. Until then, paint shows only a
 * "Loading..." label and the tick wrappers do nothing. Touch events are scaled to screen units and
 * sent to calculateCLICK, calculateMOVE or calculateUNCLICK. Each first offers the event to the
 * last-added visible component that has listeners and contains the point, and otherwise falls back
 * to the subclass callbacks. Added components are painted in list order and ticked on every timed
 * game tick.
 */
package com.talretia.microgen.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.talretia.cell.event.TouchEvent;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.FullScreenCell;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.DebugMSG;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Tools;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Rectangle;

public abstract class ScreenPanel extends FullScreenCell {
	/**
	 * Press position, set by calculateCLICK; release and move measure the total travel from here.
	 */
	private int x1 = -1,y1 = -1;
	/**
	 * Last pointer position, used by calculateMOVE to compute the per-step delta.
	 */
	int movex = -1, movey = -1;
	protected	Vector			components			= new Vector();
	Bitmap		fingerPrint			= ResourceHelper.getBitmapResource("yellowprint.png");
	public		Point			fingerPos			= new Point();
	TextButton	btnLoadingText 		= new TextButton("Loading...");
	public boolean currentlyLoading = true;
	public boolean screenLoaded = false;
	public MultipleScreenPanel parent = null;
	
	public boolean showFingerPrint = true;

	public boolean uiLocked = false;
	public boolean uiCompsLocked = false;
	
	/**
	 * Depth handed to each added component's setDrawDepth and replaced by what it returns, so
	 * successive components get successive depths.
	 */
	float componentDrawDepth 		= 0.6f;
	/**
	 * Reset on every paint; paintDepth and paintOverDepth step these down so each caller gets a
	 * fresh depth.
	 */
	float paintDrawDepth 			= 0.8f;
	float paintOntopDrawDepth 		= 0.2f;
	
	/**
	 * Set in calculateMOVE from any component reporting hasDragableFocus. While set, every move
	 * goes only to its move listeners. Cleared on release.
	 */
	protected	ScreenComponent 	componentWithDraggingFocus;
	
	/**
	 * Maps a name to a FocusGrid; currntFocusGrind names the active grid and stays empty until
	 * switchFocus succeeds.
	 */
	protected 	Hashtable			focusGrids			= new Hashtable();

	
	protected String 				currntFocusGrind	= "";
	
	public void setDraggingFocus(ScreenComponent comp) {
		componentWithDraggingFocus = comp;
	}
	
	public ScreenComponent getDraggingFocus() {
		return componentWithDraggingFocus;
	}

	public void releaseDraggingFocus() {
		componentWithDraggingFocus = null;
	}
	
	public void closing() {
	}
	
	public ScreenPanel(Context context) {
		super(context);
		btnLoadingText.setBounds(new Rectangle(0,0,360,480));
		btnLoadingText.setForground(new Color(0xFFFF00));
		btnLoadingText.setFont(Font.getDefault().derive(0, 30));
	}

	
	public ScreenComponent getFocusedComponent() {
		return currentFocus;
	}

	/**
	 * An unknown name changes nothing. A grid without a defaultFocus becomes active but leaves the
	 * current focus in place.
	 */
	public void switchFocus(String focusName) {
		if (focusGrids.get(focusName) != null) {
			FocusGrid fg = (FocusGrid)focusGrids.get(focusName);
			currntFocusGrind = focusName;
			if (fg.defaultFocus != null) {
				setFocusedComponent(fg.defaultFocus);
			}
		}
	}

	
	protected ScreenComponent currentFocus = null;
	/**
	 * The previous holder loses focus first, so at most one component holds it.
	 */
	public void setFocusedComponent(ScreenComponent focus) {
		if (currentFocus != null) {
			currentFocus.removeFocus();
		}
		currentFocus = focus;
		currentFocus.giveFocus();
	}
	
	public void removeFocusedComponent() {
		if (currentFocus != null) {
			currentFocus.removeFocus();
			currentFocus = null;
		}
	}

	
	/**
	 * Fires the focused component's touch listeners as a tap at (-1,-1), which marks an activation
	 * not tied to a pointer. TouchAdapter listeners receive their thisClass as the first argument,
	 * other listeners receive null.
	 */
	public void processInput(int playerID) {
		if (currentFocus != null && currentFocus.touchListeners.size() > 0 && currentFocus.isVisible()) {
			for (int l = 0; l < currentFocus.touchListeners.size(); l++) {
				if (currentFocus.touchListeners.elementAt(l) instanceof TouchAdapter) {
					((TouchListener)currentFocus.touchListeners.elementAt(l)).touched(((TouchAdapter)currentFocus.touchListeners.elementAt(l)).thisClass, currentFocus, -1, -1);
				} else {
					((TouchListener)currentFocus.touchListeners.elementAt(l)).touched(null, currentFocus, -1, -1);
				}
			}
		}
	}

	public void buttonPushed(final int cmd, final int playerID) {
		// write keypress methods here. 
	}
	
	
	/**
	 * Hands the direction id to the active grid's focusNextDirection; does nothing while no grid
	 * is active.
	 */
	public void moveFocus(int id, int playerID) {
		if (focusGrids.get(currntFocusGrind) != null) {
			FocusGrid fg = (FocusGrid)focusGrids.get(currntFocusGrind);
			fg.focusNextDirection(id);
		}
	}
	
	public abstract void init();
	public void paintOnTopPanel(Graphics g) {}
	
	public void setPaintDepth(float newdepth) {
		paintDrawDepth = newdepth;
	}
	
	public void setPainttOverDepth(float newdepth) {
		paintOntopDrawDepth = newdepth;
	}	
	
	/**
	 * Lowers the depth by ScreenComponent.drawDepthSize before returning it, so the first call
	 * after a paint reset returns 0.8 minus that step.
	 */
	public float paintDepth() {
		return paintDrawDepth -= ScreenComponent.drawDepthSize;
	}
	
	public float paintOverDepth() {
		return paintOntopDrawDepth -= ScreenComponent.drawDepthSize;
	}	
	
	/**
	 * Draw order: black clear, paintPanel, components, finger marker, paintOnTopPanel, debug
	 * messages, then the frame counter. An exception in a subclass hook is printed and swallowed
	 * so the rest of the frame still draws.
	 */
	public void paint(Graphics g) {
		paintDrawDepth 		= 0.8f;
		paintOntopDrawDepth = 0.2f;
		
		g.setColor(0x000000);
		g.fillCompareRect(0,0, Display.getWidth(), Display.getHeight());
		
		if (!currentlyLoading) {			

			try {
				g.setFont(new Font());
				paintPanel(g);
			} catch(Exception err) {
				System.out.println("Exception in paintPanel() of " + this);
				System.out.println("Exception = " + err.getMessage());
				err.printStackTrace();
			}			

			int i = 0;
			

			for (i = 0; i < components.size(); i++) {
				ScreenComponent comp = (ScreenComponent)components.elementAt(i);
				comp.dopaint(g);
			}
			
			// The marker is hidden whenever either coordinate is 0, which is why the touch
			// handlers call setLocation(0,0) to hide it. The 37x50 print is offset by (18,10), and
			// a 4x4 red dot marks the exact point.
			if (showFingerPrint && fingerPos.x != 0 && fingerPos.y != 0 && showFingerPrint) {
				g.drawBitmap(0.0f, fingerPos.x-18,fingerPos.y-10,37,50, fingerPrint, 0, 0);
				g.setColor(0xFF0000);
				g.fillCompareArc(fingerPos.x -2, fingerPos.y -2, 4, 4, 0, 360);
			}	
			
			try {
				paintOnTopPanel(g);
			} catch(Exception err) {
				System.out.println("Exception in paintOnTopPanel() of " + this);
				System.out.println("Exception = " + err.getMessage());
				err.printStackTrace();
			}
			
			
			//Paint Stored System messages to the screen
			if (DebugMSG.displayMSGs.size() > 0 && DebugMSG.showDisplayMessages) {
				// Messages are stacked 20 pixels apart from the top-left corner.
				for (i = 0; i < DebugMSG.displayMSGs.size(); i++) {
					g.setColor(0xFFFF00);
					g.drawText(""+DebugMSG.displayMSGs.elementAt(i), 0,(i * 20));
				}
			}
			
			// Counts frames and samples once more than 1000 ms have passed. For example, 30 paints
			// within that window leave fps at 30 and restart the count.
			currentFrameCount++;
			if (currentTime + 1000 < Tools.getcurrentTime()) {
				currentTime = Tools.getcurrentTime();
				fps = currentFrameCount;
				currentFrameCount = 0;
			}
		} else {
			g.setColor(0x000000);
			g.fillCompareRect(0,0, Display.getWidth(), Display.getHeight());
			btnLoadingText.paint(g);
		}
	}
	
	public abstract void paintPanel(Graphics g);
	
	/**
	 * init runs only once: the screen is marked loaded even if init throws, so a failing init is
	 * not retried.
	 */
	public void hiddenTick() {
		if (!screenLoaded) {
			
			try {				
				init();
			} catch(Exception err) {
				System.out.println("Exception in init() of " + this);
				System.out.println("Exception = " + err.getMessage());
				err.printStackTrace();
			}
			
			currentlyLoading = false;
			screenLoaded = true;
			
			repaint();
		}
	}
	
	public void pause() {
	}
	
	public void resume() {
	}
	
	public void callSecondTick() {
		if (screenLoaded) {
			try {
				secondTick();
			} catch(Exception err) {
				System.out.println("Exception in secondTick() of " + this);
				System.out.println("Exception = " + err.getMessage());
				err.printStackTrace();
			}
		}
	}
	
	/**
	 * gtps is the number of untimed gameTick calls in the last sampled second, counted the same
	 * way as fps.
	 */
	public void callGameTick() {		
		if (screenLoaded) {
			try {
		    	gameTick();
			} catch(Exception err) {
				System.out.println("Exception in gameTick() of " + this);
				System.out.println("Exception = " + err.getMessage());
				err.printStackTrace();
			}			
			
			currentGameTickCount++;
			if (currentGameTickTime + 1000 < Tools.getcurrentTime()) {
				currentGameTickTime = Tools.getcurrentTime();
				gtps = currentGameTickCount;
				currentGameTickCount = 0;
			}
		}
	}
	
	/**
	 * Both calls share one try block, so if gameTick throws, componentTick is skipped for that
	 * call. gttps counts these timed ticks per second.
	 */
	public void callGameTick(long currentGameTime) {		
		if (screenLoaded) {
			try {
				
				gameTick(currentGameTime);
				componentTick(currentGameTime);
				
			} catch(Exception err) {
				System.out.println("Exception in gameTick() of " + this);
				System.out.println("Exception = " + err.getMessage());
				err.printStackTrace();
			}			
			
			currentGameTickTimeCount++;
			if (currentGameTickTime_Time + 1000 < Tools.getcurrentTime()) {
				currentGameTickTime_Time = Tools.getcurrentTime();
				gttps = currentGameTickTimeCount;
				currentGameTickTimeCount = 0;
			}
		}
	}
	
	public void secondTick() {};
	
	/**
	 * Ticks components in list order, which blinking TextButtons rely on.
	 */
	public void componentTick(long currentGameTime) {
		for (int i = 0; i < components.size(); i++) {
			((ScreenComponent)components.elementAt(i)).gameTick(currentGameTime);
		}
	}
	
	public void gameTick(long currentGameTime) {
	}
	
	public abstract void gameTick();

	public abstract void notifyTapEvent(int x, int y);
	public abstract void notifyClickEvent(int x, int y);
	public abstract void notifyUnclickEvent(int x, int y);
	public void notifyMoveEvent(int x, int y, int distanceX, int distanceY, int stepX, int stepY) {}
	
	public abstract void notifySouthSwipeEvent(int speed);
	public abstract void notifyNorthSwipeEvent(int speed);
	public abstract void notifyEastSwipeEvent(int speed);
	public abstract void notifyWestSwipeEvent(int speed);
	
	
	public int 		fps = 0;
	int currentFrameCount = 0;
	long currentTime =  Tools.getcurrentTime();
	
	public int 		gtps = 0;
	int currentGameTickCount = 0;
	long currentGameTickTime =  Tools.getcurrentTime();
	
	public int 		gttps = 0;
	int currentGameTickTimeCount = 0;
	long currentGameTickTime_Time =  Tools.getcurrentTime();	

	
	public int backColor = 0;
	
	/**
	 * Does nothing while the UI is locked, and also nothing while components are locked (not even
	 * notifyClickEvent or the press position). Hit tests use touchBounds when set, else getBounds,
	 * scanning from the last-added component. Only the first hit gets its listeners.
	 */
	protected void calculateCLICK(int x, int y) {
		if (!isUILocked()) {
			boolean touchIntercepted = false;
			
			if (!isUICompsLocked()) {
				for (int i = components.size()-1; i >= 0; i--) {
					ScreenComponent comp = (ScreenComponent)components.elementAt(i);
	
				
					if (comp.touchBounds != null) {
						if (comp.touchBounds.contains(x, y) && comp.touchListeners.size() > 0 && comp.isVisible()) {
							touchIntercepted = true;
							for (int l = 0; l < comp.touchListeners.size(); l++) {
								if (comp.touchListeners.elementAt(l) instanceof TouchAdapter) {
									((TouchListener)comp.touchListeners.elementAt(l)).touched(((TouchAdapter)comp.touchListeners.elementAt(l)).thisClass, comp, x, y);
								} else {
									((TouchListener)comp.touchListeners.elementAt(l)).touched(null, comp, x, y);
								}
							}					
							
							break;
						}
					} else {
						if (comp.getBounds().contains(x, y) && comp.touchListeners.size() > 0 && comp.isVisible()) {
							touchIntercepted = true;
							for (int l = 0; l < comp.touchListeners.size(); l++) {
								if (comp.touchListeners.elementAt(l) instanceof TouchAdapter) {
									((TouchListener)comp.touchListeners.elementAt(l)).touched(((TouchAdapter)comp.touchListeners.elementAt(l)).thisClass, comp, x, y);
								} else {
									((TouchListener)comp.touchListeners.elementAt(l)).touched(null, comp, x, y);
								}
							}
							
							break;
						}
					}
				}			
			
				// A press that misses every component shows the finger marker and reaches the
				// subclass; a press on a component hides the marker.
				if (!touchIntercepted) {
					fingerPos.setLocation(x,y);
					invalidate(true);
					notifyClickEvent(x,y);
				} else {
					fingerPos.setLocation(0,0);
					invalidate(true);
				}
	
				// Both the drag origin and the step origin restart at the press point.
				movex = x;
				x1 = x;
				movey = y;
				y1 = y;
			}
		}
	}
	
	/**
	 * The dominant axis of travel from the press point picks one swipe callback, with that
	 * distance as speed. For example, a press at (100,100) released at (160,120) gives xDiff 60 >
	 * yDiff 20 with x growing, so notifyEastSwipeEvent(60). Equal distances send no swipe. Even a
	 * 1-pixel release drift counts as a swipe.
	 */
	protected void calculateUNCLICK(int x, int y) {
		if (!isUILocked()) {
			boolean touchIntercepted = false;
			int i = 0;
			
			if (!isUICompsLocked()) {
				int xDiff = Math.abs(x - x1);
				int yDiff = Math.abs(y - y1);
				
				if (xDiff > 10 || yDiff > 10) {
					fingerPos.setLocation(0,0);
				}
				
				if (xDiff > yDiff) {
					if (x - x1 > 0) {
						notifyEastSwipeEvent(xDiff);
					} else {
						notifyWestSwipeEvent(xDiff);
					}
				} else if (xDiff < yDiff) {
					if (y - y1 > 0) {
						notifySouthSwipeEvent(yDiff);
					} else {
						notifyNorthSwipeEvent(yDiff);
					}
				}
			}
			
			// On release, components are only hit-tested to decide whether notifyUnclickEvent
			// fires; their listeners are not called. With components locked nothing counts as a
			// hit, so the subclass always gets the release.
			if (!isUICompsLocked()) {
				for (i = components.size()-1; i >= 0; i--) {
					ScreenComponent comp = (ScreenComponent)components.elementAt(i);
				
					if (comp.touchBounds != null) {
						if (comp.touchBounds.contains(x, y) && comp.touchListeners.size() > 0 && comp.isVisible()) {
							touchIntercepted = true;							
							
							break;
						}
					} else {
						if (comp.getBounds().contains(x, y) && comp.touchListeners.size() > 0 && comp.isVisible()) {
							touchIntercepted = true;
	
							
							break;
						}
					}
				}
			}
			
			if (!touchIntercepted) {
				fingerPos.setLocation(x,y);
				invalidate(true);
				notifyUnclickEvent(x,y);
			}
			
			// Dragging ends on release for every component, not just the one holding focus.
			if (componentWithDraggingFocus != null) {
				for (i = 0; i < components.size(); i++) {
					((ScreenComponent)components.elementAt(i)).removeDragableFocus();
				}
				componentWithDraggingFocus = null;
			}
		}
	}
		
	/**
	 * xDiff1/yDiff1 are absolute distances from the press point; xDiff2/yDiff2 are signed steps
	 * since the last move. For example, a press at (100,100), previous move (110,105), now
	 * (115,100) gives 15, 0, 5, -5.
	 */
	protected void calculateMOVE(int x, int y) {
		if (!isUILocked()) {
			boolean touchIntercepted = false;
			int xDiff1 = Math.abs(x - x1);
			int yDiff1 = Math.abs(y - y1);
	
			int xDiff2 = x - movex;
			int yDiff2 = y - movey;
			
			movex = x;
			movey = y;
			
			int i;
			
			if (!isUICompsLocked()) {
				// Forward scan, so the last component reporting drag focus wins. A focus set on an
				// earlier move persists even if none reports it now.
				for (i = 0; i < components.size(); i++) {
					ScreenComponent comp = (ScreenComponent)components.elementAt(i);
					
					if (comp.hasDragableFocus() == true) {
						componentWithDraggingFocus = comp;
					}
				}
				
				if (componentWithDraggingFocus != null) {
					for (int l = 0; l < componentWithDraggingFocus.moveListeners.size(); l++) {
						((MoveListener)componentWithDraggingFocus.moveListeners.elementAt(l)).moved(componentWithDraggingFocus, x, y, xDiff1, yDiff1, xDiff2, yDiff2);
					}							
					fingerPos.setLocation(0,0);
				} else {
					for (i = components.size()-1; i >= 0; i--) {
						ScreenComponent comp = (ScreenComponent)components.elementAt(i);
					
						if (comp.touchBounds != null) {
							if (comp.touchBounds.contains(x, y) && comp.moveListeners.size() > 0 && comp.isVisible()) {
								touchIntercepted = true;
								for (int l = 0; l < comp.moveListeners.size(); l++) {
									((MoveListener)comp.moveListeners.elementAt(l)).moved(comp, x, y, xDiff1, yDiff1, xDiff2, yDiff2);
								}							
								
								break;
							}
						} else {
							if (comp.getBounds().contains(x, y) && comp.moveListeners.size() > 0 && comp.isVisible()) {
								touchIntercepted = true;
								for (int l = 0; l < comp.moveListeners.size(); l++) {
									((MoveListener)comp.moveListeners.elementAt(l)).moved(comp, x, y, xDiff1, yDiff1, xDiff2, yDiff2);
								}							
								
								break;
							}
						}
					}			
					
					fingerPos.setLocation(0,0);
					
					if (!touchIntercepted) {
						notifyMoveEvent(x, y, xDiff1, yDiff1, xDiff2, yDiff2);
					}
				}
			}
		}
	}	

	/**
	 * Coordinates are divided by the display ratios to convert to screen units. Other event codes
	 * are ignored but still return true; any exception returns false.
	 */
	protected boolean touchEvent(TouchEvent evt) {
		int eventCode = evt.getEvent();

		try {	
			int		x		= (int)(evt.getX(1) / Display.getHRatio());
			int		y		= (int)(evt.getY(1) / Display.getVRatio());

			// 0 = down, 1 = up, 2 = move
			switch(eventCode) {
				case MotionEvent.ACTION_DOWN: {
					calculateCLICK(x,y);

					break;
				}
				
				case MotionEvent.ACTION_UP: {
					calculateUNCLICK(x,y);
					
					break;
				}
	
				case MotionEvent.ACTION_MOVE: {
					calculateMOVE(x,y);
					
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		
		return true;
	}	
	

	
	
	/**
	 * Replaces the list reference as given; the depth counter is not reset.
	 */
	public void setComponents(Vector comps) {
		components = comps;
	}
	
	/**
	 * Sub-components are appended right after their parent, so they paint above it and win hit
	 * tests over it. They also receive depths before the parent does.
	 */
	public void addComponent(ScreenComponent comp) {
		components.addElement(comp);		
		addComponents(comp.getSubComponents());
		componentDrawDepth = comp.setDrawDepth(componentDrawDepth);	
	}
	
	public void addComponents(Vector comps) {
		for (int i = 0; i < comps.size(); i++) {
			components.addElement(comps.elementAt(i));
			componentDrawDepth = ((ScreenComponent)comps.elementAt(i)).setDrawDepth(componentDrawDepth);
		}		
	}
	
	public void removeComponent(int index) {
		components.removeElementAt(index);
	}
	
	public void removeComponent(ScreenComponent comp) {
		components.removeElement(comp);
	}
	
	public void removeAllComponents() {
		components.removeAllElements();
	}
	
	public void reFocus() {
		
	}
	
	
	/**
	 * Component lock: touch handlers skip components (and, for press and move, the subclass
	 * callbacks too). setUILocked blocks all touch handling.
	 */
	public void setUICompsLocked(boolean locked) {
		uiCompsLocked = locked;
	}
	
	public boolean isUICompsLocked() {
		return uiCompsLocked;
	}
	
	public void setUILocked(boolean locked) {
		uiLocked = locked;
	}
	
	public boolean isUILocked() {
		return uiLocked;
	}
}
