/*
 * Drives the bridge's main viewscreen. It picks a background and a foreground bitmap for one of
 * three views (tactical battle map, com hail, scan), advances the embedded BattleScreen on every
 * process call, and draws the chosen view in render. init must run before process or render,
 * because it loads the bitmaps, creates battleScreen and registers the button group. In the
 * tactical view, render also draws edge arrows toward the navigation target and a scrolling
 * message log that process feeds from MessageNotifier once per second. The switch methods set the
 * flags render reads and update the parent's commManager and targetManager.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.adventure.MessageNotifier;
import com.talretia.bridgecaptain.management.components.LogHistory;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Tools;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.ui.TextButton;

public class MainWindow extends Manager{

	/**
	 * Created in init, advanced in process and painted in render only while the tactical view is
	 * shown.
	 */
	BattleScreen battleScreen;

	/**
	 * Keyed by file name. The hailView and humanView strings of targets and mission messages must
	 * equal these keys to be found.
	 */
	Hashtable backgrounds = new Hashtable();
	Hashtable foregrounds = new Hashtable();

	/**
	 * Registered under mainGroup as the default group, so Manager.setIsActive(true) shows this
	 * group first.
	 */
	Vector buttons = new Vector();
	String mainGroup = "mainGroup";

	/**
	 * render draws the battle map, arrows and log only when this is true. It starts true to match
	 * the battlescreen background chosen in init.
	 */
	boolean isShowingTactical = true;
	public boolean isShowingCom = false;


	/**
	 * Slot 0 is the oldest line, drawn at the top, and slot 12 the newest. Empty slots stay null
	 * and are skipped when painting.
	 */
	LogHistory[] log = new LogHistory[13];
	public Bitmap uparrow;
	public Bitmap leftarrow;
	public Bitmap rightarrow;
	public Bitmap downarrow;

	/**
	 * Scratch values reused by every tactical render. distX and distY hold the main ship position
	 * minus the nav target position, in world units.
	 */
	Point interection = null;
	int distX =0;
	int distY =0;
	int targetX =0;
	int targetY =0;

	int cnt;
	
	/**
	 * Y of log line i is 20 + 14*i, so slot 12 lands at 188.
	 */
	int currenty = 0;
	int scrolly = 0;

	int alpha = 0;
	
	Color redColor = new Color(255,100,100);
	
	Font font14 = Font.getDefault().derive(0, 14);
	
	public MainWindow() {
		
	}
	
	@Override
	public void init() {
		uparrow =  ResourceHelper.getBitmapResource("arrowup.png");
		downarrow =  ResourceHelper.getBitmapResource("arrowdown.png");
		leftarrow =  ResourceHelper.getBitmapResource("arrowleft.png");
		rightarrow =  ResourceHelper.getBitmapResource("arrowright.png");
		battleScreen = new BattleScreen();
		// parent is copied at this moment, so a later setParent on this manager does not reach
		// battleScreen.
		battleScreen.parent = this.parent;
		
		backgrounds.put("onscreen.jpg",ResourceHelper.getBitmapResource("onscreen.jpg"));
	
		backgrounds.put("onscreen1.jpg",ResourceHelper.getBitmapResource("onscreen1.jpg"));
		backgrounds.put("onscreen2.jpg",ResourceHelper.getBitmapResource("onscreen2.jpg"));
		backgrounds.put("onscreen3.jpg",ResourceHelper.getBitmapResource("onscreen3.jpg"));
		backgrounds.put("onscreen3r.jpg",ResourceHelper.getBitmapResource("onscreen3r.jpg"));
		backgrounds.put("battlescreen.jpg",ResourceHelper.getBitmapResource("battlescreen.jpg"));
	

		// The hidden position is the foreground's draw offset from the screen area's top-left. For
		// example, captain.png is drawn at bs_onscreen.x+150, y+53.
		foregrounds.put("captain.png",ResourceHelper.getBitmapResource("captain.png"));
		((Bitmap)foregrounds.get("captain.png")).setHiddenPos(150, 53);
		foregrounds.put("alien.png",ResourceHelper.getBitmapResource("alien.png"));
		((Bitmap)foregrounds.get("alien.png")).setHiddenPos(115, 36);
		foregrounds.put("girl.png",ResourceHelper.getBitmapResource("girl.png"));
		((Bitmap)foregrounds.get("girl.png")).setHiddenPos(170, 47);
		foregrounds.put("general.png",ResourceHelper.getBitmapResource("general.png"));
		((Bitmap)foregrounds.get("general.png")).setHiddenPos(150, 40);
	

		
		Vector combind = new Vector();
		combind.addElement(backgrounds.get("battlescreen.jpg"));
		
		bufferedScreen = new Bitmap(Assests.bs_onscreen.width,Assests.bs_onscreen.height);
		// Starts on the tactical background. Setting defaultGroup lets the first activation show
		// mainGroup.
		currentBackground = (Bitmap)backgrounds.get("battlescreen.jpg");
		buttonGroups.put(mainGroup, buttons);
		defaultGroup = mainGroup;
	}

	/**
	 * Does nothing without a com target. If the target holds both a ship and a planet, the planet
	 * branch runs second and wins. Clearing showingMessage tells commManager a hail, not a mission
	 * message, is on screen.
	 */
	public void switchToCom(){
		if(GameSession.comTarget != null){
			isShowingCom = true;
			isShowingTactical = false;
			parent.commManager.showingMessage = false;
			if(GameSession.comTarget.getShipTarget() != null){
				currentBackground = (Bitmap)backgrounds.get(GameSession.comTarget.getShipTarget().hailView);			
				currentForeground =(Bitmap)foregrounds.get(GameSession.comTarget.getShipTarget().humanView);

			}
			if(GameSession.comTarget.getPlanetTarget() != null){
				currentBackground = (Bitmap)backgrounds.get(GameSession.comTarget.getPlanetTarget().hailView);			
				currentForeground = (Bitmap)foregrounds.get(GameSession.comTarget.getPlanetTarget().humanView);			
			}
		
			parent.targetManager.btn_OnScreen.setText("On Screen");
		}
	}
	
	/**
	 * Each bitmap is replaced only if the message names an existing entry; otherwise the previous
	 * background or foreground stays on screen.
	 */
	public void switchToComMessage(){
		if(GameSession.getMissionMessage() != null){
			isShowingCom = true;
			isShowingTactical = false;
			parent.commManager.showingMessage = true;
			if(backgrounds.get(GameSession.getMissionMessage().hailView) != null){
				currentBackground = (Bitmap)backgrounds.get(GameSession.getMissionMessage().hailView);		
			}
			if(foregrounds.get(GameSession.getMissionMessage().humanView) != null){
				currentForeground =(Bitmap)foregrounds.get(GameSession.getMissionMessage().humanView);
			}

		
			parent.targetManager.btn_OnScreen.setText("On Screen");
		}
	}
	
	/**
	 * Both view flags become false, so render draws only the background and the scanned object's
	 * own bitmap. setHiddenPos writes the offset onto that target's bitmap each time.
	 */
	public void switchToScan(){
		if(GameSession.scanTarget != null){
			isShowingCom = false;
			isShowingTactical = false;
			parent.commManager.showingMessage = false;
			if(GameSession.scanTarget.getShipTarget() != null){
				currentBackground = (Bitmap)backgrounds.get("onscreen.jpg");			
				currentForeground  = GameSession.scanTarget.getShipTarget().screenview;
				currentForeground.setHiddenPos(100, 15);
			}
			if(GameSession.scanTarget.getPlanetTarget() != null){
				currentBackground = (Bitmap)backgrounds.get("onscreen.jpg");			
				currentForeground = GameSession.scanTarget.getPlanetTarget().planetScreen;			
				currentForeground.setHiddenPos(150, 25);
			}
		}
	}
	
	/**
	 * Runs unconditionally and drops the foreground, so only the battle map and overlays remain.
	 */
	public void switchToTatical(){
		isShowingCom = false;
		isShowingTactical = true;
		parent.commManager.showingMessage = false;
		currentBackground = (Bitmap)backgrounds.get("battlescreen.jpg");
		currentForeground = null;
		parent.targetManager.btn_OnScreen.setText("On Screen");
	}

	long lastTime = Tools.getcurrentTime();

	Bitmap bufferedScreen;
	
	Bitmap currentBackground;
	Bitmap currentForeground;
	
	@Override
	public void process() {
		if(isActive){
			battleScreen.gameTick();
			// Fires at most once per second. With lastTime 5000, the first call after 6000 fires
			// and resets lastTime to that moment, so a long pause yields one step, not a burst.
			if(Tools.getcurrentTime() > lastTime + 1000){
				lastTime = Tools.getcurrentTime();
				MessageNotifier.nextMessage();
				tLog = MessageNotifier.getCurrentLog();
				// With no new entry the log is left unchanged.
				if(tLog != null){
					// scroll the log up by one line and append the new entry
					for(int i =0; i< log.length -1; i++ ){
						log[i] = log[i+1];
					}
					log[log.length-1] = tLog;
				}
			}
		}

	}

	public void render(Graphics g){
		// The camera offset is recalculated even while inactive.
		battleScreen.calcCameraDiff();
		if(isActive){
			if(currentBackground != null){
				g.drawBitmap(parent.paintDepth(), Assests.bs_onscreen.getX(), Assests.bs_onscreen.getY(), Assests.bs_onscreen.getWidth(), Assests.bs_onscreen.getHeight(), currentBackground, 0, 0);
			}
			if(currentForeground != null){
				
				g.drawBitmap(parent.paintDepth(), Assests.bs_onscreen.getX()+ currentForeground.getHiddenPosX() ,  Assests.bs_onscreen.getY()+ currentForeground.getHiddenPosY(), currentForeground.getImageWidth(), currentForeground.getImageHeight(), currentForeground, 0, 0);
			}

			if(isShowingTactical){
				// Clips to the screen area so the battle panel, arrows and log cannot spill over.
				// The clip is restored after the log is painted.
				g.clip( Assests.bs_onscreen.getX(), Assests.bs_onscreen.getY(), Assests.bs_onscreen.getWidth(),Assests.bs_onscreen.getHeight());
				battleScreen.paintPanel(g);
				// Shows the warning when the main ship leaves this fixed world-coordinate box. Red
				// (0xFF0000) is used for the text, and the colour is set back to white (0xFFFFFF)
				// afterwards.
				if( BattleSession.mainShip.getPosition().x > 3060.0f || BattleSession.mainShip.getPosition().x < -2907.0f || BattleSession.mainShip.getPosition().y > 1974.0f || BattleSession.mainShip.getPosition().y < -1867.0f){
					g.setFont(font14);
					g.setColor(16711680);
					g.drawText(parent.paintDepth(),"WARNING - Leaving Solar System", Assests.bs_onscreen.x, Assests.bs_onscreen.y);
					g.setColor(16777215);
				}
				if(GameSession.navTarget != null){
					if( GameSession.navTarget.getShipTarget() != null){
						targetX = (int)(GameSession.navTarget.getShipTarget().getPosition().x );
						targetY = (int)(GameSession.navTarget.getShipTarget().getPosition().y);
					}
					// If both a ship and a planet are set, the planet's coordinates overwrite the
					// ship's.
					if( GameSession.navTarget.getPlanetTarget() != null){
						targetX = GameSession.navTarget.getPlanetTarget().locX;
						targetY = GameSession.navTarget.getPlanetTarget().locY;
					}
				
					distX = (int) (BattleSession.mainShip.getPosition().x -targetX);
					distY = (int) (BattleSession.mainShip.getPosition().y -targetY);
					// A positive distY means the target lies above, so the arrow goes on the top
					// edge. With a screen height of 300, ship y 1000 and target y 700, distY is
					// 300 > 150 and the top arrow is chosen.
					if(distY  > Assests.bs_onscreen.height/2){
						// Intersects the screen edge with the line from ship to target. Both ends
						// are moved into screen space by subtracting cameraTarget and adding half
						// the greentarget size. A line that misses the edge leaves no arrow.
						interection = MathTools.getIntersectionPoint(Assests.bs_onscreen.x, 
								Assests.bs_onscreen.y, 
								Assests.bs_onscreen.x + Assests.bs_onscreen.width, 
								Assests.bs_onscreen.y, 
								(int)(BattleSession.mainShip.getPosition().x -BattleSession.cameraTarget.x + Assests.greentarget.getWidth()/2), 
								(int)(BattleSession.mainShip.getPosition().y -BattleSession.cameraTarget.y +Assests.greentarget.getHeight()/2),
								targetX -BattleSession.cameraTarget.x + Assests.greentarget.getWidth()/2,
								targetY -BattleSession.cameraTarget.y + Assests.greentarget.getHeight()/2);
						if(interection != null){
							// Centred horizontally on the intersection and hanging down from the
							// top edge.
							g.drawBitmap(parent.paintDepth(), interection.getLocation().x - (int)(Assests.uparrow.getWidth()/2f), interection.getLocation().y, Assests.uparrow.getWidth(), Assests.uparrow.getHeight(), uparrow, 0, 0);
						}
					}
					if(distY  < -Assests.bs_onscreen.height/2){
						interection = MathTools.getIntersectionPoint(Assests.bs_onscreen.x, 
								Assests.bs_onscreen.y + Assests.bs_onscreen.height, 
								Assests.bs_onscreen.x + Assests.bs_onscreen.width,
								Assests.bs_onscreen.y + Assests.bs_onscreen.height, 
								(int)(BattleSession.mainShip.getPosition().x -BattleSession.cameraTarget.x + Assests.greentarget.getWidth()/2), 
								(int)(BattleSession.mainShip.getPosition().y -BattleSession.cameraTarget.y +Assests.greentarget.getHeight()/2),
								targetX -BattleSession.cameraTarget.x + Assests.greentarget.getWidth()/2,
								targetY -BattleSession.cameraTarget.y + Assests.greentarget.getHeight()/2);
						if(interection != null){
							// Drawn above the bottom edge by the arrow's height, so it stays
							// inside the clip.
							g.drawBitmap(parent.paintDepth(), interection.getLocation().x - (int)(Assests.uparrow.getWidth()/2f), interection.getLocation().y - Assests.downarrow.getHeight(), Assests.downarrow.getWidth(), Assests.downarrow.getHeight(), downarrow, 0, 0);
						}
					}
					// A target to the right of the ship gives a negative distX, so the right edge
					// is used, and the arrow is drawn to the left of it.
					if(distX < -Assests.bs_onscreen.width/2){
						interection = MathTools.getIntersectionPoint(Assests.bs_onscreen.x + Assests.bs_onscreen.width, 
								Assests.bs_onscreen.y, 
								Assests.bs_onscreen.x + Assests.bs_onscreen.width,
								Assests.bs_onscreen.y + Assests.bs_onscreen.height, 
								(int)(BattleSession.mainShip.getPosition().x -BattleSession.cameraTarget.x + Assests.greentarget.getWidth()/2), 
								(int)(BattleSession.mainShip.getPosition().y -BattleSession.cameraTarget.y +Assests.greentarget.getHeight()/2),
								targetX -BattleSession.cameraTarget.x + Assests.greentarget.getWidth()/2,
								targetY -BattleSession.cameraTarget.y + Assests.greentarget.getHeight()/2);
						if(interection != null){
							g.drawBitmap(parent.paintDepth(), interection.getLocation().x - Assests.rightarrow.getWidth(), interection.getLocation().y - (int)(Assests.rightarrow.getWidth()/2f),  Assests.rightarrow.getWidth(), Assests.rightarrow.getHeight(), rightarrow, 0, 0);
						}
					}
					// A target to the left gives a positive distX and an arrow on the left edge,
					// drawn rightwards from it.
					if(distX  > Assests.bs_onscreen.width/2){
						interection = MathTools.getIntersectionPoint(Assests.bs_onscreen.x, 
								Assests.bs_onscreen.y, 
								Assests.bs_onscreen.x, 
								Assests.bs_onscreen.y + Assests.bs_onscreen.height,
								(int)(BattleSession.mainShip.getPosition().x -BattleSession.cameraTarget.x + Assests.greentarget.getWidth()/2), 
								(int)(BattleSession.mainShip.getPosition().y -BattleSession.cameraTarget.y +Assests.greentarget.getHeight()/2),
								targetX -BattleSession.cameraTarget.x + Assests.greentarget.getWidth()/2,
								targetY -BattleSession.cameraTarget.y + Assests.greentarget.getHeight()/2);
						if(interection != null){
							g.drawBitmap(parent.paintDepth(), interection.getLocation().x, interection.getLocation().y - (int)(Assests.leftarrow.getWidth()/2f), Assests.leftarrow.getWidth(), Assests.leftarrow.getHeight(), leftarrow, 0, 0);
						}
					}

				}

				paintLogHistory(g);
				g.restorePreviousClip();
			}
		}
	}


	LogHistory tLog = null;
	/**
	 * Each non-null entry is drawn at its own fade alpha, and fully faded entries (alpha 0) are
	 * skipped. The x position comes from TextButton.getTextHRight plus 400. Global alpha is reset
	 * to 255 so later drawing is opaque.
	 */
	private void paintLogHistory(Graphics g) {
		g.setFont(font14);
		cnt  = 0;
		for(int i = 0; i< log.length; i++ ){
			if(log[i] != null){
				currenty = 20+ i *14;
				alpha = log[i].getFade();
				if(alpha != 0){
					g.setGlobalAlpha(alpha);
					g.setColor(16777215);
					
					g.drawText(log[i].message,TextButton.getTextHRight(215,  log[i].message, font14) +400,currenty);
				}
			}
		}
		g.setGlobalAlpha(255);
	}

	

}
