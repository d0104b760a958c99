/*
 * Runs a right-hand target panel with four mode tabs: WEP, NAV, COMM and SCAN. The panel shows
 * whichever targets are held in GameSession's static wepTarget, navTarget, comTarget and
 * scanTarget fields. init must run first: it builds the tabs and the action buttons and registers
 * them with the parent and a button group, and setIsActive dereferences btn_Hail. Each frame,
 * process re-colours the tabs from target presence and range, clears the nav or com target when
 * ship section "1" or "4" is fully damaged, and decides which mode flags are on. render then draws
 * the wireframe or planet image, name and stats for those modes. The listeners read button image
 * names as shared state: "sblue.png" lets a tab be selected, "sdisabled.png" rejects it, and the
 * action buttons hand control to the parent's other managers.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.TextButton;
import com.talretia.microgen.ui.TouchAdapter;

public class TargetPanel extends Manager {

	//variables 
	public Bitmap comTarget;
	public Bitmap scanTarget;
	public Bitmap wepTarget;
	public Bitmap navTarget;
	
	// distance readout for the nav target
	float ra;
	/**
	 * ra and rb are the absolute x and y gaps to the nav target, recomputed in render; gaps of 300
	 * and 400 give a distance of 500.
	 */
	float rb;
	int distance;
	
	/**
	 * A click on a tab runs hideAll before one show method, so one flag is on after a click;
	 * process may switch a flag to navModeOn when its target moves beyond 500.
	 */
	boolean wepModeOn = false;
	boolean navModeOn = false;
	boolean comModeOn = false;
	boolean scanModeOn = false;
	
	/**
	 * Holds the four tabs plus Travel and Hail for the mainGroup group; btn_Scan and btn_OnScreen
	 * are added to the parent but not to this vector.
	 */
	Vector rightPanelButtons = new Vector();
	String mainGroup = "mainGroup";
	
	/**
	 * darkened is the text colour for a tab with no reachable target, bright for one that can be
	 * selected.
	 */
	Color darkened = new Color(200,200,200);
	Color bright = new Color(255,255,255);
	
	Font font12 = Font.getDefault().derive(0, 12);
	Font font14 = Font.getDefault().derive(0, 14);
	
	//buttons
	ImageButton btn_Wep;
	ImageButton btn_Nav;
	ImageButton btn_Com;
	ImageButton btn_Scan;
	ImageButton btn_Hail;
	ImageButton btn_Travel;
	ImageButton btn_OnScreen;
	ImageButton btn_scan;
	
	/**
	 * Indexed by alertMode copied from the diagnostics manager in process, so alertMode must stay
	 * in 0..2 or render throws ArrayIndexOutOfBoundsException.
	 */
	String[] wepText = {"Inactive","Inactive","Armed"};
	String[] sheildText = {"Down","100%","100%"};	
	String powerText = "100%";
	String hullText = "100%";
	int alertMode = 0;
	
	/**
	 * X base of the weapon stats block; labels sit at +20 and values at +46 to +80 from it.
	 */
	int weptextloc = 640;
	
	/**
	 * Deactivating clears the button list when it is not empty. Activating restores the group last
	 * shown, or the default group set in init on first use. Hail and Travel are hidden either way;
	 * showComMode, showNavMode or process bring them back.
	 */
	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
		if (isActive == false) {
			if (buttons.size() > 0) clearAllButtons();
		} else {
			if (currentGroup == null) {
				currentGroup = defaultGroup;
				showButtonGroup(defaultGroup);
			} else {
				showButtonGroup(currentGroup);
			}
		}
		btn_Hail.setVisible(false);
		btn_Travel.setVisible(false);
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	public void showNavMode() {
		navModeOn = true;
		btn_Nav.setImageName("syellow.png");
		btn_Nav.setForground(new Color(255,255,255));
		btn_Travel.setVisible(true);
	}
	
	/**
	 * Leaves the NAV tab image alone, because process repaints every tab at the start of each
	 * frame.
	 */
	public void hideNavMode() {
		navModeOn = false;
		btn_Travel.setVisible(false);
	}
	
	public void showWepMode() {
		wepModeOn = true;
		btn_Wep.setImageName("syellow.png");
		btn_Wep.setForground(new Color(255,255,255));
	}
	
	/**
	 * Weapon mode has no action button, so only the flag is cleared.
	 */
	public void hideWepMode() {
		wepModeOn = false;
	}
	
	public void showComMode() {
		comModeOn = true;
		btn_Com.setImageName("syellow.png");
		btn_Com.setForground(new Color(255,255,255));
		btn_Hail.setVisible(true);
	}
	
	public void hideComMode() {
		comModeOn = false;
		btn_Hail.setVisible(false);
	}
	
	/**
	 * btn_scan (lower case) is the SCAN tab that gets highlighted, while btn_Scan (upper case) is
	 * the green Scan action button shown with On Screen.
	 */
	public void showScanMode() {
		scanModeOn = true;
		btn_scan.setImageName("syellow.png");
		btn_scan.setForground(new Color(255,255,255));
		btn_OnScreen.setVisible(true);
		btn_Scan.setVisible(true);
	}
	
	public void hideScanMode() {
		scanModeOn = false;
		btn_OnScreen.setVisible(false);
		btn_Scan.setVisible(false);
	}
	
	/**
	 * Called by TargetListener before a show method, so a click leaves only the chosen mode on.
	 */
	public void hideAll() {
		hideComMode();
		hideScanMode();
		hideWepMode();
		hideNavMode();
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	public void init() {
		wepTarget = ResourceHelper.getBitmapResource("wfcruiser.png");
		navTarget = ResourceHelper.getBitmapResource("wfabattleship.png");
		comTarget = ResourceHelper.getBitmapResource("wfstation.png");
		scanTarget = ResourceHelper.getBitmapResource("wflargecargo.png");
		
		// Tabs step by the small button width w: x = 644, 644+w, 644+2w and 644+3w, all at y = 5.
		int buttonX = 644;
		int buttonY = 5;
		
		btn_Wep = new ImageButton();
		btn_Wep.setName("WEP");
		btn_Wep.setImageName("sdisabled.png");
		btn_Wep.setBounds(buttonX, buttonY, Assests.bs_smallbutton.getWidth(), Assests.bs_smallbutton.getHeight());
		btn_Wep.setForground(new Color(200,200,200));
		btn_Wep.setText("WEP");
		btn_Wep.setFont(Font.getDefault().derive(0,9));
		btn_Wep.addTouchListener(new TargetListener(this));
		
		// Added to the parent so it is drawn and touched, and to rightPanelButtons so group show
		// or clear covers it.
		parent.addComponent(btn_Wep);
		rightPanelButtons.addElement(btn_Wep);
		
		btn_Nav = new ImageButton();
		btn_Nav.setName("NAV");
		btn_Nav.setImageName("sdisabled.png");
		btn_Nav.setBounds(Assests.bs_smallbutton.getWidth()+buttonX, buttonY, Assests.bs_smallbutton.getWidth(), Assests.bs_smallbutton.getHeight());
		btn_Nav.setForground(new Color(200,200,200));
		btn_Nav.setText("NAV");
		btn_Nav.setFont(Font.getDefault().derive(0,9));
		btn_Nav.addTouchListener(new TargetListener(this));
		parent.addComponent(btn_Nav);
		rightPanelButtons.addElement(btn_Nav);
		
		btn_Com = new ImageButton();
		btn_Com.setName("COMM");
		btn_Com.setImageName("sdisabled.png");
		btn_Com.setBounds(2*Assests.bs_smallbutton.getWidth()+buttonX, buttonY, Assests.bs_smallbutton.getWidth(), Assests.bs_smallbutton.getHeight());
		btn_Com.setForground(new Color(200,200,200));
		btn_Com.setText("COMM");
		btn_Com.setFont(Font.getDefault().derive(0,9));
		btn_Com.addTouchListener(new TargetListener(this));
		parent.addComponent(btn_Com);
		rightPanelButtons.addElement(btn_Com);
		
		btn_scan = new ImageButton();
		btn_scan.setName("SCAN");
		btn_scan.setImageName("sdisabled.png");
		btn_scan.setBounds(3*Assests.bs_smallbutton.getWidth()+buttonX, buttonY, Assests.bs_smallbutton.getWidth(), Assests.bs_smallbutton.getHeight());
		btn_scan.setForground(new Color(200,200,200));
		btn_scan.setText("SCAN");
		btn_scan.setFont(Font.getDefault().derive(0,9));
		btn_scan.addTouchListener(new TargetListener(this));
		parent.addComponent(btn_scan);
		rightPanelButtons.addElement(btn_scan);
		
		// Origin of the shared action-button rectangle.
		buttonX = 675;
		buttonY = 187;
		
		btn_Travel = new ImageButton();
		btn_Travel.setText("Travel");
		btn_Travel.setName("Travel");
		btn_Travel.setImageName("green.png");
		btn_Travel.setBounds(buttonX, buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_Travel.setForground(new Color(255,255,255));
		btn_Travel.setFont(Font.getDefault().derive(0,14));
		btn_Travel.addTouchListener(new ButtonListener(this));
		btn_Travel.setVisible(false);
		parent.addComponent(btn_Travel);
		rightPanelButtons.addElement(btn_Travel);
		
		btn_Hail = new ImageButton();
		btn_Hail.setText("Hail");
		btn_Hail.setName("Hail");
		btn_Hail.setImageName("green.png");
		btn_Hail.setBounds(buttonX, buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_Hail.setForground(new Color(255,255,255));
		btn_Hail.setFont(Font.getDefault().derive(0,14));
		btn_Hail.addTouchListener(new ButtonListener(this));
		btn_Hail.setVisible(false);
		parent.addComponent(btn_Hail);
		rightPanelButtons.addElement(btn_Hail);
		
		btn_Scan = new ImageButton();
		btn_Scan.setText("Scan");
		btn_Scan.setName("Scan");
		btn_Scan.setImageName("green.png");
		btn_Scan.setBounds(buttonX, buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_Scan.setForground(new Color(255,255,255));
		btn_Scan.setFont(Font.getDefault().derive(0,14));
		btn_Scan.addTouchListener(new ButtonListener(this));
		btn_Scan.setVisible(false);
		parent.addComponent(btn_Scan);
		
		btn_OnScreen = new ImageButton();
		btn_OnScreen.setText("On Screen");
		btn_OnScreen.setName("On Screen");
		btn_OnScreen.setImageName("blue.png");
		// One button height above the shared rectangle, so it does not cover Scan when both are
		// visible.
		btn_OnScreen.setBounds(buttonX, buttonY-Assests.bs_button.getHeight(), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_OnScreen.setForground(new Color(255,255,255));
		btn_OnScreen.setFont(Font.getDefault().derive(0,14));
		btn_OnScreen.addTouchListener(new ButtonListener(this));
		btn_OnScreen.setVisible(false);
		parent.addComponent(btn_OnScreen);
		
		// Registers the group that setIsActive shows on first activation.
		buttonGroups.put(mainGroup, rightPanelButtons);
		defaultGroup = mainGroup;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////

	public void process() {
		if (isActive == true) {
			// Cached for render, which uses it as the index into wepText.
			alertMode = parent.diagManager.alertMode;
			
			// disable current viewing modes.
			btn_Wep.setForground(darkened);
			btn_Nav.setForground(darkened);
			btn_Com.setForground(darkened);
			btn_scan.setForground(darkened);
			btn_Wep.setImageName("sdisabled.png");
			btn_Nav.setImageName("sdisabled.png");
			btn_Com.setImageName("sdisabled.png");
			btn_scan.setImageName("sdisabled.png");
			
			// check distances to see if within the valid distance.			
			if (GameSession.wepTarget != null) {
				if (GameSession.wepTarget.getShipTarget() != null) {
					GameSession.wepTarget.distance = GameSession.wepTarget.getShipTarget().getDistanceFromPlayer();
					if (GameSession.wepTarget.distance <500) {
						btn_Wep.setForground(bright);
						btn_Wep.setImageName("sblue.png");
					}
				}
				
			}
			
			if (GameSession.navTarget != null) {
				// A damage percent of exactly 1.0f on section "1" drops the nav target and its
				// mode. Otherwise any ship or planet target lights NAV, with no distance limit.
				if (((ShipSection)BattleSession.mainShip.shipSectionsTable.get("1")).getDamagePercent() == 1.0f) {
					GameSession.navTarget = null;
					navModeOn = false;
				} else {
				
					if (GameSession.navTarget.getShipTarget() != null ) {
						btn_Nav.setForground(bright);
						btn_Nav.setImageName("sblue.png");
					}
					if (GameSession.navTarget.getPlanetTarget() != null ) {
						btn_Nav.setForground(bright);
						btn_Nav.setImageName("sblue.png");
					}
				}
			} else {
				// With no nav target there is nothing to travel to.
				btn_Travel.setVisible(false);
			}
			
			if (GameSession.comTarget != null) {
				// Same pattern as nav, using section "4". The planet check runs after the ship
				// check, so when both are set the planet's distance overwrites the cached one.
				if (((ShipSection)BattleSession.mainShip.shipSectionsTable.get("4")).getDamagePercent() == 1.0f) {
					GameSession.comTarget = null;
					comModeOn = false;
				} else {
					if (GameSession.comTarget.getShipTarget() != null ) {
						GameSession.comTarget.distance = GameSession.comTarget.getShipTarget().getDistanceFromPlayer();
						if (GameSession.comTarget.distance <500) {	
							btn_Com.setForground(bright);
							btn_Com.setImageName("sblue.png");
						}
					}
					if (GameSession.comTarget.getPlanetTarget() != null ) {
						GameSession.comTarget.distance = GameSession.comTarget.getPlanetTarget().getDistanceFromPlayer();
						if (GameSession.comTarget.distance <500) {
							btn_Com.setForground(bright);
							btn_Com.setImageName("sblue.png");
						}
					}
				}
			} else {
				btn_Hail.setVisible(false);
			}
			
			// Scan has no section-damage check, but it has the same 500 range and ship-then-planet
			// order as comm.
			if (GameSession.scanTarget != null) {
				if (GameSession.scanTarget.getShipTarget() != null ) {
					GameSession.scanTarget.distance = GameSession.scanTarget.getShipTarget().getDistanceFromPlayer();
					if (GameSession.scanTarget.distance <500) {
						btn_scan.setForground(bright);
						btn_scan.setImageName("sblue.png");
					}
				}
				if (GameSession.scanTarget.getPlanetTarget() != null ) {
					GameSession.scanTarget.distance = GameSession.scanTarget.getPlanetTarget().getDistanceFromPlayer();
					if (GameSession.scanTarget.distance <500) {
						btn_scan.setForground(bright);
						btn_scan.setImageName("sblue.png");
					}
				}
			} else {
				btn_Scan.setVisible(false);
				btn_OnScreen.setVisible(false);
			} 
			
			// Uses the distance cached above. Beyond 500 the mode falls back to nav; otherwise the
			// tab shows yellow over the blue set earlier. At exactly 500 the tab was not lit above
			// but the mode stays on and turns yellow here.
			if (wepModeOn == true) {
				if (GameSession.wepTarget != null) {
					if (GameSession.wepTarget.distance >500) {
						wepModeOn = false;
						navModeOn = true;
					} else {
						btn_Wep.setImageName("syellow.png");
					}
				}
			}
			
			// Same fallback to nav as weapons, applied to the comm target.
			if (comModeOn == true && GameSession.comTarget != null) {
				if (GameSession.comTarget.distance >500) {
					comModeOn = false;
					navModeOn = true;
				} else {
					btn_Com.setImageName("syellow.png");
				}
			}
			
			if (scanModeOn == true && GameSession.scanTarget != null) {
				if (GameSession.scanTarget.distance >500) {
					scanModeOn = false;
					navModeOn = true;
				} else {
					btn_scan.setImageName("syellow.png");
				}
				// Mirrors the comm manager's Hail button: while that is yellow, On Screen shows
				// "dblue.png", which ButtonListener rejects because it toggles only on "blue.png".
				if (parent.commManager.btn_Hail.getImageName().equals("yellow.png")) {
					btn_OnScreen.setImageName("dblue.png");
				} else {
					btn_OnScreen.setImageName("blue.png");
				}
			}
			
			// Nav mode takes over the action area. Travel and the nav manager's Engage button
			// default to "dgreen.png" and light up only for a target farther than 150. Yellow
			// shows when the ship is already in auto-waypoint attack mode, green otherwise.
			// ButtonListener travels only on green, so a planet at 120 leaves Travel inert.
			if (navModeOn == true && GameSession.navTarget != null) {
				btn_Hail.setVisible(false);
				btn_OnScreen.setVisible(false);
				btn_Scan.setVisible(false);
				btn_Travel.setVisible(true);
				
				btn_Nav.setImageName("syellow.png");
				btn_Travel.setImageName("dgreen.png");
				parent.navManager.btn_Engage.setImageName("dgreen.png");
				btn_Travel.setForground(darkened);
				
				if (GameSession.navTarget.getShipTarget() != null) {
					if (GameSession.navTarget.getShipTarget().getDistanceFromPlayer() >150) {
						if (BattleSession.mainShip.getAttactType() == AbstractShip.ATTACKTYPE_AUTO_WAYPOINT) {
							parent.navManager.btn_Engage.setImageName("yellow.png");
							btn_Travel.setImageName("yellow.png");
						} else {
							parent.navManager.btn_Engage.setImageName("green.png");
							btn_Travel.setImageName("green.png");
						}
						btn_Travel.setForground(bright);
					}
				}
				
				if (GameSession.navTarget.getPlanetTarget() != null) {
					if (GameSession.navTarget.getPlanetTarget().getDistanceFromPlayer() >150) {
						if (BattleSession.mainShip.getAttactType() == AbstractShip.ATTACKTYPE_AUTO_WAYPOINT) {
							parent.navManager.btn_Engage.setImageName("yellow.png");
							btn_Travel.setForground(bright);
							btn_Travel.setImageName("yellow.png");
						} else {
							parent.navManager.btn_Engage.setImageName("green.png");
							btn_Travel.setImageName("green.png");
							btn_Travel.setForground(bright);
						}
					} 
				} 
			}
			
			// When no mode is on, weapons are chosen first if a weapon target exists, otherwise
			// nav; comm and scan are never picked here.
			if (wepModeOn == false && navModeOn == false && comModeOn == false && scanModeOn == false) {
				if (GameSession.wepTarget != null) {
					wepModeOn = true;
				} else if (GameSession.navTarget != null) {
					navModeOn = true;
				}
			}
			
			
		}
	}
	
	/**
	 * Draws content for each flagged mode in the order weapons, nav, comm, scan. They share the
	 * same screen area, so if more than one flag is on, the later mode draws over the earlier one.
	 */
	public void render(Graphics g) {
		if (isActive == true) {

			if (wepModeOn == true && GameSession.wepTarget != null) {
				if (GameSession.wepTarget.getShipTarget() != null) {
					// The ship's wireframe is scaled into the wireframe panel rectangle at the
					// parent's current paint depth.
					g.drawBitmap(parent.paintDepth(), Assests.bs_wireframePanel.getX(), Assests.bs_wireframePanel.getY(), Assests.bs_wireframePanel.getWidth(), Assests.bs_wireframePanel.getHeight(), GameSession.wepTarget.getShipTarget().wireframe,0,0);
					
					g.setFont(font12);
					
					g.setColor(0x90EE90);
					// Centres the name within a 150-pixel column starting at x = 645.
					g.drawText(GameSession.wepTarget.getShipTarget().getName(), TextButton.getTextHCenter(150, GameSession.wepTarget.getShipTarget().getName(), font12)+645, 40);
					
					g.setFont(font12);
					
					g.setColor(0xffff00);
					g.drawText("Weapons:", weptextloc+20, 150);
					g.drawText("Shields:", weptextloc+20, 165);
					g.drawText("Hull:", weptextloc+20, 180);
					
					g.setColor(0xffffff);
					// Shows the weapon state text chosen by the alert level read in process.
					g.drawText(wepText[alertMode], weptextloc+80, 150);
					// Percentage by float division, truncated by the int cast: 30 of 120 gives
					// 25%. A zero maximum gives NaN or infinity, which the cast turns into 0 or
					// Integer.MAX_VALUE.
					g.drawText((int)(((float)GameSession.wepTarget.getShipTarget().getShieldDamage() / (float)GameSession.wepTarget.getShipTarget().getShieldMax())*100f)+"%", weptextloc+70, 165);
					// Hull uses armour over maximum armour in the same way; the smaller offset
					// suits the shorter label.
					g.drawText((int)(((float)GameSession.wepTarget.getShipTarget().getArmor() / (float)GameSession.wepTarget.getShipTarget().getArmorMax())*100f)+"%", weptextloc+46, 180);
				}
			}
			
			if (navModeOn == true && GameSession.navTarget != null){						
				if (GameSession.navTarget.getShipTarget() != null){
					g.drawBitmap(parent.paintDepth(), Assests.bs_wireframePanel.getX(), Assests.bs_wireframePanel.getY(), Assests.bs_wireframePanel.getWidth(), Assests.bs_wireframePanel.getHeight(), GameSession.navTarget.getShipTarget().wireframe,0,0);
					
					// Straight-line distance from the player's ship, rounded with MathTools.round;
					// gaps of 300 and 400 give "500 Km".
					ra = Math.abs(GameSession.navTarget.getShipTarget().getPosition().x-BattleSession.mainShip.getPosition().x);
					rb = Math.abs(GameSession.navTarget.getShipTarget().getPosition().y-BattleSession.mainShip.getPosition().y);
					
					distance = (int)MathTools.round(Math.sqrt(ra*ra+rb*rb));
					
					g.setFont(font12);
					
					g.setColor(0x90EE90);
					g.drawText(GameSession.navTarget.getShipTarget().getName(), TextButton.getTextHCenter(150, GameSession.navTarget.getShipTarget().getName(), font12)+645, 40);
					
					g.setColor(0xffff00);
					g.drawText("Dist:", 680, 155);
					
					g.setColor(0xffffff);
					g.drawText(distance+" Km", 708, 155);	
				}
				
				if (GameSession.navTarget.getPlanetTarget() != null){
					// Planet images are drawn at their own size, nudged 5 right and 30 up from the
					// wireframe panel origin.
					g.drawBitmap(parent.paintDepth(), Assests.bs_wireframePanel.getX()+5, Assests.bs_wireframePanel.getY()-30, GameSession.navTarget.getPlanetTarget().planet.getImageWidth(), GameSession.navTarget.getPlanetTarget().planet.getImageHeight(), GameSession.navTarget.getPlanetTarget().planet,0,0);
					
					ra = Math.abs(GameSession.navTarget.getPlanetTarget().locX-BattleSession.mainShip.getPosition().x);
					rb = Math.abs(GameSession.navTarget.getPlanetTarget().locY-BattleSession.mainShip.getPosition().y);
					
					distance = (int)MathTools.round(Math.sqrt(ra*ra+rb*rb));
					
					g.setFont(font12);
					
					g.setColor(0x90EE90);
					g.drawText(GameSession.navTarget.getPlanetTarget().name, TextButton.getTextHCenter(150, GameSession.navTarget.getPlanetTarget().name, font12)+645, 40);
					
					g.setColor(0xffff00);
					g.drawText("Dist:", 680, 155);
					
					g.setColor(0xffffff);
					g.drawText(distance+" Km", 708, 155);	
				}
			}
			
			if (comModeOn == true && GameSession.comTarget != null) {
				// Copies the comm manager's Hail image each frame, so the dgreen and yellow checks
				// in ButtonListener follow that manager's state.
				btn_Hail.setImageName(parent.commManager.btn_Hail.getImageName());
				if (GameSession.comTarget.getShipTarget() != null) {
					g.setFont(font12);
					
					g.setColor(0x90EE90);
					g.drawText(GameSession.comTarget.getShipTarget().getName(), TextButton.getTextHCenter(150, GameSession.comTarget.getShipTarget().getName(), font12)+645, 40);
					
					g.drawBitmap(parent.paintDepth(), Assests.bs_wireframePanel.getX(), Assests.bs_wireframePanel.getY(), Assests.bs_wireframePanel.getWidth(), Assests.bs_wireframePanel.getHeight(), GameSession.comTarget.getShipTarget().wireframe,0,0);
					
					g.setColor(0xFFFF00);
					// Shows the ship's faction name framed by >> <<, centred in the same 150-pixel
					// column at y = 155.
					g.drawText(">> "+GameSession.comTarget.getShipTarget().getFactionName()+" <<", TextButton.getTextHCenter(150, ">> "+GameSession.comTarget.getShipTarget().getFactionName()+" <<", font12)+645, 155);
				} 
				if (GameSession.comTarget.getPlanetTarget() != null) {
					
					g.setFont(font12);
					
					g.setColor(0x90EE90);
					g.drawText(GameSession.comTarget.getPlanetTarget().name, TextButton.getTextHCenter(150, GameSession.comTarget.getPlanetTarget().name, font12)+645, 40);
					
					g.drawBitmap(parent.paintDepth(), Assests.bs_wireframePanel.getX()+5, Assests.bs_wireframePanel.getY()-30, GameSession.comTarget.getPlanetTarget().planet.getImageWidth(), GameSession.comTarget.getPlanetTarget().planet.getImageHeight(), GameSession.comTarget.getPlanetTarget().planet,0,0);
	
				}
			}
			
			if (scanModeOn == true && GameSession.scanTarget != null) {
				// Yellow while the scanner manager is scanning, green for a ship or planet within
				// 500, otherwise dark green. The Scan branch of ButtonListener does not read this
				// image.
				if (parent.scannerManager.isScanModeOn == true) {
					btn_Scan.setImageName("yellow.png");
				} else {
					if (GameSession.scanTarget.getShipTarget() != null && GameSession.scanTarget.getShipTarget().getDistanceFromPlayer() < 500) {
						btn_Scan.setImageName("green.png");
					} else if (GameSession.scanTarget.getPlanetTarget() != null && GameSession.scanTarget.getPlanetTarget().getDistanceFromPlayer() < 500) {
						btn_Scan.setImageName("green.png");
					} else {
						btn_Scan.setImageName("dgreen.png");
					}
				}
				if (GameSession.scanTarget.getShipTarget() != null) {
					g.drawBitmap(parent.paintDepth(), Assests.bs_wireframePanel.getX(), Assests.bs_wireframePanel.getY(), Assests.bs_wireframePanel.getWidth(), Assests.bs_wireframePanel.getHeight(), GameSession.scanTarget.getShipTarget().wireframe,0,0);
					
					g.setFont(font12);
					
					g.setColor(0x90EE90);
					g.drawText(GameSession.scanTarget.getShipTarget().getName(), TextButton.getTextHCenter(150, GameSession.scanTarget.getShipTarget().getName(), font12)+645, 40);
				} 
				if (GameSession.scanTarget.getPlanetTarget() != null) {
					
					g.drawBitmap(parent.paintDepth(), Assests.bs_wireframePanel.getX()+5, Assests.bs_wireframePanel.getY()-30, GameSession.scanTarget.getPlanetTarget().planet.getImageWidth(), GameSession.scanTarget.getPlanetTarget().planet.getImageHeight(), GameSession.scanTarget.getPlanetTarget().planet,0,0);
					
					g.setFont(font12);
					
					g.setColor(0x90EE90);
					g.drawText(GameSession.scanTarget.getPlanetTarget().name, TextButton.getTextHCenter(150, GameSession.scanTarget.getPlanetTarget().name, font12)+645, 40);
	
				}
			}
		}
	}
	
	/**
	 * Handles the four tabs; thisClass is the panel passed to the constructor.
	 */
	class TargetListener extends TouchAdapter {

		public TargetListener(Object obj) {
			super(obj);
		}

		@Override
		public void touched(Object thisClass, ScreenComponent source, int x,
				int y) {
			TargetPanel screen = (TargetPanel)thisClass;
			
			// Checks run in a fixed order: a missing target, then a disabled tab, each giving a
			// bad-click sound. Otherwise every mode is hidden and only a tab showing "sblue.png"
			// is switched on. Clicking the current yellow tab therefore turns every mode off until
			// process picks weapons or nav again.
			if (source == screen.btn_Wep && GameSession.wepTarget == null) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			} else if (source == screen.btn_Nav && GameSession.navTarget == null) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			} else if (source == screen.btn_Com && GameSession.comTarget == null) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			} else if (source == screen.btn_scan && GameSession.scanTarget == null) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			} else if (source == screen.btn_Wep && screen.btn_Wep.getImageName().equals("sdisabled.png")) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			} else if (source == screen.btn_Nav && screen.btn_Nav.getImageName().equals("sdisabled.png")) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			} else if (source == screen.btn_Com && screen.btn_Com.getImageName().equals("sdisabled.png")) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			} else if (source == screen.btn_scan && screen.btn_scan.getImageName().equals("sdisabled.png")) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			} else {
				screen.hideAll();
				if (source == screen.btn_Wep && screen.btn_Wep.getImageName().equals("sblue.png")) {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					screen.showWepMode();
				}
				if (source == screen. btn_Nav && screen.btn_Nav.getImageName().equals("sblue.png")) {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					screen.showNavMode();
				}
				// Reads btn_Com from the enclosing panel, which is the same object as screen
				// because the listener is built with this.
				if (source == btn_Com && screen.btn_Com.getImageName().equals("sblue.png")) {	
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					screen.showComMode();
				}
				if (source == btn_scan && screen.btn_scan.getImageName().equals("sblue.png")) {	
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					screen.showScanMode();
				}
			}
		}

		@Override
		public void hardTouched(Object thisClass, ScreenComponent source, int x,
				int y) {
			
		}

	}
	
	/**
	 * Handles Hail, On Screen, Scan and Travel. Each branch tests its own source, so one touch
	 * runs only the matching branch.
	 */
	class ButtonListener extends TouchAdapter {

		public ButtonListener(Object obj) {
			super(obj);
		}

		@Override
		public void touched(Object thisClass, ScreenComponent source, int x,
				int y) {
			TargetPanel screen = (TargetPanel)thisClass;
			// Rejected without a comm target, or while the mirrored image is dark green or yellow.
			// Otherwise navigation and scanner are switched off, with their parent buttons reset
			// to blue, and the comm manager is activated, reset and told to hail.
			if (source == screen.btn_Hail) {
				if (GameSession.comTarget == null) {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
				} else if (screen.btn_Hail.getImageName().equals("dgreen.png")) {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
				} else if (screen.btn_Hail.getImageName().equals("yellow.png")) {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
				} else {
					//enable the comms manager
					screen.parent.navManager.setIsActive(false);
					screen.parent.btn_Navigation.setImageName("blue.png");
					
					screen.parent.scannerManager.setIsActive(false);
					screen.parent.btn_Computer.setImageName("blue.png");
					
					screen.parent.commManager.setIsActive(true);
					screen.parent.btn_Communications.setImageName("yellow.png");
					screen.parent.commManager.resetScreen();
					screen.parent.commManager.hailing();
				}
			}
			
			// A "dblue.png" On Screen, set by process while hailing, only gives the bad-click
			// sound.
			if (source == screen.btn_OnScreen && btn_OnScreen.getImageName().equals("blue.png") == false) {
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			}
			
			if (source == screen.btn_OnScreen && btn_OnScreen.getImageName().equals("blue.png")) {
				// Toggles on its own label: "On Screen" switches the main window to the scan view
				// and relabels the button, and the other label switches back to the tactical view.
				if (screen.btn_OnScreen.getText().equals("On Screen")) {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					screen.parent.mainWindowManager.switchToScan();
					screen.btn_OnScreen.setText("Screen Off");
				} else {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					screen.btn_OnScreen.setText("On Screen");
					screen.parent.mainWindowManager.switchToTatical();
				}
			}
			
			// Always accepted; it swaps the parent to the scanner manager in the same way Hail
			// swaps to comms, then starts the scan display.
			if (source == btn_Scan){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				screen.parent.navManager.setIsActive(false);
				screen.parent.btn_Navigation.setImageName("blue.png");
				screen.parent.scannerManager.setIsActive(true);
				screen.parent.btn_Computer.setImageName("yellow.png");
				screen.parent.commManager.setIsActive(false);
				screen.parent.btn_Communications.setImageName("blue.png");
				screen.parent.scannerManager.showScan();
			}
			
			// Only a green Travel acts; dark green (too close) and yellow (auto-waypoint) do
			// nothing and play no sound.
			if (source == screen.btn_Travel && screen.btn_Travel.getImageName().equals("green.png") ) {
				screen.parent.navManager.travel();
			}
		}

		@Override
		public void hardTouched(Object thisClass, ScreenComponent source, int x,
				int y) {
			
		}
		
	}
}
