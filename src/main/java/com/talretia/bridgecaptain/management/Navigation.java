/*
 * Runs the navigation panel of the bridge screen. It has two control sets: an impulse group
 * (thumbstick, lever, Manual and Plot buttons) and a course group (Map, Ships, Planets, Impulse,
 * Travel and the map filter buttons). init builds every component, fills two distance tables and
 * stores the groups in the inherited buttonGroups map, so it must run before process, render or
 * notifyClickEvent. Those three do nothing unless isActive is set. Touches go through the inner
 * ButtonListener and TargetListener, which flip the mode and filter flags that render reads to
 * decide what to draw. travel sends the main ship toward the shared GameSession.navTarget and
 * switches it to auto-waypoint mode, and process keeps the course group on screen for as long as
 * that mode lasts.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.components.NavLever;
import com.talretia.bridgecaptain.management.components.ScrollBarComp;
import com.talretia.bridgecaptain.management.components.ThumbStick;
import com.talretia.bridgecaptain.management.tables.DistTable;
import com.talretia.bridgecaptain.management.tables.PDistTable;
import com.talretia.bridgecaptain.management.tables.TableData;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.TouchAdapter;

public class Navigation extends Manager{


	
	ImageButton btn_AutoMan;
	ImageButton btn_Plot;
	ImageButton btn_Map;
	ImageButton btn_findShips;
	ImageButton btn_findPlanets;
	ImageButton btn_ImpulseBack;
	ImageButton btn_JumpDrive;
	ImageButton btn_Engage;
	ImageButton btn_MapShip;
	ImageButton btn_MapName;
	ImageButton btn_MapPlan;
	
	/**
	 * Keys into the inherited buttonGroups map; init stores each group's Vector under these
	 * strings, and showButtonGroup looks them up by the same strings.
	 */
	String courseGroup = "courseGroup";
	String impulseGroup = "impulseGroup";
	
	/**
	 * Besides the five course buttons, init also adds the three map filter buttons here, so
	 * showing the course group reveals the filter row as well.
	 */
	Vector courseButtons = new Vector();
	Vector impulseButtons = new Vector();
	Vector mapButtons = new Vector();
	
	ThumbStick thumbstick = new ThumbStick();
	NavLever leverstick = new NavLever();
	
	DistTable tableShips;
	PDistTable tablePlanets;
	
	ScrollBarComp scrollbarShips;
	ScrollBarComp scrollbarPlanets;
	
	/**
	 * When true, render draws the thumbstick, the lever and the speed and steering labels.
	 */
	boolean isImpulseMode = false;
	
	boolean isShipModeOn = false; //toggles for proper respose on mode type
	boolean isPlanetModeOn = false;
	boolean isMapModeOn = false;
	
	/**
	 * These defaults match the initial images in init: SHIP starts sblue (on), while NAME and PLAN
	 * start sdisabled (off).
	 */
	boolean showShips = true;
	boolean showPlans = false;
	boolean showNames = false;
	
	boolean previousModeShips = false;
	boolean previousModePlanets = true;
	
	
	Bitmap solar;
	Bitmap smallgreentarget;
	Bitmap smallbluetriangle;
	Bitmap smallredtriangle;
	Bitmap smallgreentriangle;
	
	Font font12 = Font.getDefault().derive(0, 12);
	Font font14 = Font.getDefault().derive(0, 14);
	
	/**
	 * Screen pixel that world origin maps to on the solar map. A world coordinate is scaled by
	 * 0.04 and added here, so world x = 1000 lands at 651 + 40 = 691.
	 */
	int shipStartX = 651;
	int shipStartY = 334;
	
	
	/**
	 * Runs the inherited clearing, then leaves impulse mode and sets both sticks' isDisabled
	 * flags. Only showButtonGroup for the impulse group clears those flags again.
	 */
	public void clearAllButtons(){
		super.clearAllButtons();	
		isImpulseMode =false;
		thumbstick.isDisabled =true;
		leverstick.isDisabled = true;
	}
	
	
	/**
	 * Clears everything first, then makes each component of the requested group visible. While the
	 * main ship is in auto-waypoint mode, any request is turned into the course group and that
	 * group becomes the default. This keeps the impulse controls hidden during travel.
	 */
	public void showButtonGroup(String groupName){
		clearAllButtons();
		if(BattleSession.mainShip.getAttactType() == AbstractShip.ATTACKTYPE_AUTO_WAYPOINT){
			groupName =courseGroup;
			defaultGroup =courseGroup;
		}
		// groupName must be a key that init put into buttonGroups. Otherwise group is null and the
		// loop below throws.
		Vector group = (Vector)buttonGroups.get(groupName);

			for(int i=0;i<group.size();i++)
				((ScreenComponent)group.elementAt(i)).setVisible(true);
				
		// Only the impulse group turns the sticks back on, because clearAllButtons disabled them.
		if(groupName.equals(impulseGroup)){
			defaultGroup =impulseGroup;
			thumbstick.isDisabled =false;
			leverstick.isDisabled = false;
			isImpulseMode = true;
		}
		
		// The course group always opens on the map view. Map is highlighted yellow and the other
		// course buttons are reset to blue. process turns Travel back to dgreen on the next tick
		// if there is still no nav target.
		if(groupName.equals(courseGroup))
		{
			isMapModeOn = true;
			isImpulseMode = false;
			isShipModeOn = false;
			isPlanetModeOn = false;
			btn_Map.setImageName("yellow.png");
			btn_findShips.setImageName("blue.png");
			btn_findPlanets.setImageName("blue.png");
			btn_ImpulseBack.setImageName("blue.png");
			btn_Engage.setImageName("blue.png");
		}
	}
	
	/**
	 * Builds a fresh Vector holding the thumbstick's listeners first and then the lever's, in the
	 * order each component returns them.
	 */
	public Vector registerInputListeners(){
		
		Vector input = new Vector();
		
		for(int i=0;i<thumbstick.registerInputListeners().size();i++){
			input.addElement(thumbstick.registerInputListeners().elementAt(i));
		}
		
		for(int i=0;i<leverstick.registerInputListeners().size();i++){
			input.addElement(leverstick.registerInputListeners().elementAt(i));
		}
		
		return input;	
	}
	
	/**
	 * With no nav target, plays the bad-click sound and changes nothing. Otherwise it switches the
	 * main window to the tactical view, may post one speed hint, aims the ship's waypoint at the
	 * target and puts the ship into auto-waypoint mode.
	 */
	public void travel(){
		if(GameSession.navTarget == null)
		SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
		else
		{
			SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
			SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_TRAVEL]);
			parent.mainWindowManager.switchToTatical();
			// Red alert takes precedence: the engine-power hint (power at or below 0.5) is only
			// posted when the panel is not in red alert.
			if(parent.diagManager.alertMode == DiagnosticPanel.REDALERT)
				com.talretia.bridgecaptain.management.adventure.MessageNotifier.addMessage("Go to condition Green to travel faster", "WINDOW");
			else
			if(GameSession.enginePower <= 0.5f)
				com.talretia.bridgecaptain.management.adventure.MessageNotifier.addMessage("Increase power to the engines to travel faster", "WINDOW");
			// The waypoint sits 100 units left of the target on the x axis, at the target's own y.
			// If a target carries both a ship and a planet, the planet branch runs second and its
			// waypoint wins.
			if(GameSession.navTarget.getShipTarget() != null){
			BattleSession.mainShip.autoWayPoint.setPosition(GameSession.navTarget.getShipTarget().getPosition().x - 100, GameSession.navTarget.getShipTarget().getPosition().y);
			com.talretia.bridgecaptain.management.adventure.MessageNotifier.addMessage("On route to " + GameSession.navTarget.getShipTarget().getName(), "DEFAULT");
			}
			if(GameSession.navTarget.getPlanetTarget() != null){
				BattleSession.mainShip.autoWayPoint.setPosition(GameSession.navTarget.getPlanetTarget().locX - 100, GameSession.navTarget.getPlanetTarget().locY);
				com.talretia.bridgecaptain.management.adventure.MessageNotifier.addMessage("On route to the planet " + GameSession.navTarget.getPlanetTarget().name, "DEFAULT");
			}
			// From here on, process sees auto-waypoint mode. It dims the Impulse button and forces
			// the course group until the mode changes.
			BattleSession.mainShip.setAttactType(AbstractShip.ATTACKTYPE_AUTO_WAYPOINT);
			// The travel destination also becomes the communications, scan and weapons target.
			GameSession.comTarget =GameSession.navTarget;
			GameSession.scanTarget =GameSession.navTarget;
			GameSession.wepTarget =GameSession.navTarget;
			// If the nav manager is on screen, it is returned to the course group on the map view,
			// with the filter row visible and Map highlighted.
			if(parent.navManager.isActive){
				parent.navManager.showButtonGroup(courseGroup);
				isShipModeOn = false;
				isPlanetModeOn = false;
				isMapModeOn = true;
				btn_MapName.setVisible(true);
				btn_MapPlan.setVisible(true);
				btn_MapShip.setVisible(true);
				btn_Map.setImageName("yellow.png");
				btn_findPlanets.setImageName("blue.png");
				btn_findShips.setImageName("blue.png");
			}
			
		}
	}
	
	/**
	 * Loads the map bitmaps, builds both distance tables with their scrollbars, creates every
	 * button and registers each one with the parent screen, the inherited buttons list and its
	 * group. All buttons start hidden until showButtonGroup is called.
	 */
	public void init(){
		
		solar = ResourceHelper.getBitmapResource("solar.jpg");
		
		smallgreentarget = ResourceHelper.getBitmapResource("smallgreentarget.png");
		smallbluetriangle = ResourceHelper.getBitmapResource("smallbluetriangle.png");
		smallredtriangle = ResourceHelper.getBitmapResource("smallredtriangle.png");
		smallgreentriangle = ResourceHelper.getBitmapResource("smallgreentriangle.png");
		
		tableShips = new DistTable();
		tableShips.screen = parent;
		tableShips.setPosition(520,260 );
		
		scrollbarShips = new ScrollBarComp();
		scrollbarShips.addContentComp(tableShips);
		
		
		// Player ships come first, then enemy ships, all in one table. Each row starts with
		// placeholder distance text and zero charge. Both lists are cast to AttackFighter, so they
		// must hold only that type.
		for(int i=0; i <BattleSession.playerShips.size(); i++){
			TableData data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0f;
			data.boxText = "0k km";
			data.ship = (AttackFighter)BattleSession.playerShips.elementAt(i);
			data.mainText = data.ship.getName();
			tableShips.addData(data);
		}
		
		for(int i=0; i <BattleSession.enemyShips.size(); i++){
			TableData data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0f;
			data.boxText = "0k km";
			data.ship = (AttackFighter)BattleSession.enemyShips.elementAt(i);
			data.mainText = data.ship.getName();
			tableShips.addData(data);
		}
		
		tablePlanets = new PDistTable();
		tablePlanets.screen = parent;
		tablePlanets.setPosition(520, 260);
		
		scrollbarPlanets = new ScrollBarComp();
		scrollbarPlanets.addContentComp(tablePlanets);
		
		// One row per entry of the planets array, labelled with the planet's name.
		for(int i=0; i <BattleSession.planets.length; i++){
			TableData data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0f;
			data.boxText = "0k km";
			data.planet = BattleSession.planets[i];
			data.mainText = data.planet.name;
			tablePlanets.addData(data);
		}
		
		//buttonning
		int buttonX = 425;
		int buttonY = 258;
		
		thumbstick.screen = parent;
		
		leverstick.screen = parent;
		leverstick.setPosition(570, 280);
		
		// The label starts as Manual. ButtonListener swaps it between Manual and Automatic on each
		// press.
		btn_AutoMan = new ImageButton();
		btn_AutoMan.setImageName("green.png");
		btn_AutoMan.setText("Manual");
		btn_AutoMan.setName("AutoMan");
		btn_AutoMan.setBounds(buttonX, buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_AutoMan.setForground(new Color(255, 255, 255));
		btn_AutoMan.setFont(Font.getDefault().derive(0, 14));
		btn_AutoMan.addTouchListener(new ButtonListener(this));
		btn_AutoMan.setVisible(false);
		parent.addComponent(btn_AutoMan);
		buttons.addElement(btn_AutoMan);
		impulseButtons.addElement(btn_AutoMan);
		
		btn_Plot = new ImageButton();
		btn_Plot.setImageName("blue.png");
		btn_Plot.setName("Plot");
		btn_Plot.setText("Plot");
		btn_Plot.setBounds(buttonX,buttonY+Assests.bs_button.getHeight(), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_Plot.setForground(new Color(255, 255, 255));
		btn_Plot.setFont(Font.getDefault().derive(0, 14));
		btn_Plot.addTouchListener(new ButtonListener(this));
		btn_Plot.setVisible(false);
		buttons.addElement(btn_Plot);
		parent.addComponent(btn_Plot);
		impulseButtons.addElement(btn_Plot);		
		
		btn_Map = new ImageButton();
		btn_Map.setImageName("blue.png");
		btn_Map.setText("Map");
		btn_Map.setName("Map");
		btn_Map.setBounds(buttonX,buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_Map.setForground(new Color(255, 255, 255));
		btn_Map.setFont(Font.getDefault().derive(0, 14));
		btn_Map.addTouchListener(new ButtonListener(this));
		btn_Map.setVisible(false);
		buttons.addElement(btn_Map);
		parent.addComponent(btn_Map);
		courseButtons.addElement(btn_Map);
		
		
		btn_findShips = new ImageButton();
		btn_findShips.setImageName("blue.png");
		btn_findShips.setName("Ships");
		btn_findShips.setText("Ships");
		btn_findShips.setBounds(buttonX,buttonY+Assests.bs_button.getHeight(), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_findShips.setForground(new Color(255, 255, 255));
		btn_findShips.setFont(Font.getDefault().derive(0, 14));
		btn_findShips.addTouchListener(new ButtonListener(this));
		btn_findShips.setVisible(false);
		buttons.addElement(btn_findShips);
		parent.addComponent(btn_findShips);
		courseButtons.addElement(btn_findShips);
		
		btn_findPlanets = new ImageButton();
		// Starts yellow, but showButtonGroup for the course group resets it to blue and highlights
		// Map.
		btn_findPlanets.setImageName("yellow.png");
		btn_findPlanets.setName("Planets");
		btn_findPlanets.setText("Planets");
		btn_findPlanets.setBounds(buttonX,buttonY+(Assests.bs_button.getHeight()*2), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_findPlanets.setForground(new Color(255, 255, 255));
		btn_findPlanets.setFont(Font.getDefault().derive(0, 14));
		btn_findPlanets.addTouchListener(new ButtonListener(this));
		btn_findPlanets.setVisible(false);
		buttons.addElement(btn_findPlanets);
		parent.addComponent(btn_findPlanets);
		courseButtons.addElement(btn_findPlanets);
		
		btn_ImpulseBack = new ImageButton();
		btn_ImpulseBack.setImageName("blue.png");
		btn_ImpulseBack.setName("Impulse");
		btn_ImpulseBack.setText("Impulse");
		btn_ImpulseBack.setBounds(buttonX,buttonY+(Assests.bs_button.getHeight()*3), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_ImpulseBack.setForground(new Color(255, 255, 255));
		btn_ImpulseBack.setFont(Font.getDefault().derive(0, 14));
		btn_ImpulseBack.addTouchListener(new ButtonListener(this));
		btn_ImpulseBack.setVisible(false);
		buttons.addElement(btn_ImpulseBack);
		parent.addComponent(btn_ImpulseBack);
		courseButtons.addElement(btn_ImpulseBack);
		
		btn_Engage = new ImageButton();
		// dgreen is the no-target look; process reapplies it every tick while
		// GameSession.navTarget is null.
		btn_Engage.setImageName("dgreen.png");
		btn_Engage.setName("Travel");
		btn_Engage.setText("Travel");
		btn_Engage.setBounds(buttonX,buttonY+(Assests.bs_button.getHeight()*4), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_Engage.setForground(new Color(255, 255, 255));
		btn_Engage.setFont(Font.getDefault().derive(0, 14));
		btn_Engage.addTouchListener(new ButtonListener(this));
		btn_Engage.setVisible(false);
		buttons.addElement(btn_Engage);
		parent.addComponent(btn_Engage);
		courseButtons.addElement(btn_Engage);
		
		// The course group is the default. isImpulseMode is set, but nothing is visible until
		// showButtonGroup runs.
		buttonGroups.put(courseGroup, courseButtons);
		buttonGroups.put(impulseGroup, impulseButtons);
		defaultGroup =courseGroup;
		isImpulseMode = true;
		
		// Both scrollbars share one location. render shows at most one of them, following the ship
		// and planet view flags.
		scrollbarShips.setLocation(760, 290);
		scrollbarShips.setVisible(false);
		buttons.addElement(scrollbarShips);
		parent.addComponent(scrollbarShips);
		
		scrollbarPlanets.setLocation(760, 290);
		scrollbarPlanets.setVisible(false);
		buttons.addElement(scrollbarPlanets);
		parent.addComponent(scrollbarPlanets);
		
		
		//Map buttons
		
		buttonX = 520;
		buttonY = 255;
		
		btn_MapShip = new ImageButton();
		btn_MapShip.setName("SHIP");
		btn_MapShip.setImageName("sblue.png");
		btn_MapShip.setBounds(buttonX,buttonY, Assests.bs_smallbutton.getWidth(), Assests.bs_smallbutton.getHeight());
		btn_MapShip.setForground(new Color(200, 200, 200));
		btn_MapShip.setText("SHIP");
		btn_MapShip.setFont(Font.getDefault().derive(0, 9));
		// Filter buttons use TargetListener, which only toggles the show flags and their images
		// and never changes the view mode.
		btn_MapShip.addTouchListener(new TargetListener(this));
		btn_MapShip.setVisible(false);
		mapButtons.addElement(btn_MapShip);
		buttons.addElement(btn_MapShip);
		parent.addComponent(btn_MapShip);
		courseButtons.addElement(btn_MapShip);
		
		btn_MapName = new ImageButton();
		btn_MapName.setName("NAME");
		btn_MapName.setImageName("sdisabled.png");
		btn_MapName.setBounds(Assests.bs_smallbutton.getWidth()+buttonX,buttonY, Assests.bs_smallbutton.getWidth(), Assests.bs_smallbutton.getHeight());
		btn_MapName.setForground(new Color(200, 200, 200));
		btn_MapName.setText("NAME");
		btn_MapName.setFont(Font.getDefault().derive(0, 9));
		btn_MapName.addTouchListener(new TargetListener(this));
		btn_MapName.setVisible(false);
		mapButtons.addElement(btn_MapName);
		buttons.addElement(btn_MapName);
		parent.addComponent(btn_MapName);
		courseButtons.addElement(btn_MapName);
		
		btn_MapPlan = new ImageButton();
		btn_MapPlan.setName("PLAN");
		btn_MapPlan.setImageName("sdisabled.png");
		btn_MapPlan.setBounds((Assests.bs_smallbutton.getWidth()*2)+buttonX,buttonY, Assests.bs_smallbutton.getWidth(), Assests.bs_smallbutton.getHeight());
		btn_MapPlan.setForground(new Color(200, 200, 200));
		btn_MapPlan.setText("PLAN");
		btn_MapPlan.setFont(Font.getDefault().derive(0, 9));
		btn_MapPlan.addTouchListener(new TargetListener(this));
		btn_MapPlan.setVisible(false);
		mapButtons.addElement(btn_MapPlan);
		buttons.addElement(btn_MapPlan);
		parent.addComponent(btn_MapPlan);
		courseButtons.addElement(btn_MapPlan);
		
		
	}
	
	/**
	 * Forwards a click to whichever distance table is currently shown, ships or planets. Clicks
	 * are ignored while the panel is inactive.
	 */
	public void notifyClickEvent(int x, int y) {
		if(isActive){
		if(isShipModeOn){
		tableShips.notifyClickEvent(x, y);
		}
		if(isPlanetModeOn){
		tablePlanets.notifyClickEvent(x, y);
		}
		}
	}


	/**
	 * Per-tick update while active. It ticks both sticks, refreshes both tables' inner boxes even
	 * when hidden, and keeps the button states in line with the ship's mode.
	 */
	public void process(){
		if(isActive){
		thumbstick.gameTick(0);
		leverstick.gameTick(0);
		tableShips.setupInnerBox();
		tablePlanets.setupInnerBox();
		if(GameSession.navTarget ==null)
			btn_Engage.setImageName("dgreen.png");
		// In auto-waypoint mode the Impulse button is shown as dblue, and ButtonListener treats
		// dblue as disabled. If the impulse group was the default, the panel is switched to the
		// course group.
		if(BattleSession.mainShip.getAttactType() == AbstractShip.ATTACKTYPE_AUTO_WAYPOINT)
		{
		btn_ImpulseBack.setImageName("dblue.png");
		if(defaultGroup.equals(impulseGroup))
			showButtonGroup(courseGroup);
		}
		else
		btn_ImpulseBack.setImageName("blue.png");
		}
	}


	/**
	 * Draws the layers selected by the mode flags: sticks and labels in impulse mode, then the
	 * solar map, then whichever distance table is active. The table branches also set scrollbar
	 * visibility every frame.
	 */
	public void render(Graphics g){
		if(isActive){
		
			if(isImpulseMode){
				thumbstick.renderLayer(g, parent.paintDepth());
				leverstick.renderLayer(g, parent.paintDepth());
				g.setFont(font12);
				g.setColor(0xffffff);
				g.drawText("Speed",575,265);
				// Speed as a truncated percentage of maximum speed. For example, speed 1.5 with
				// max 2 gives (int)(0.75*100) = 75%.
				g.drawText(""+(int)((BattleSession.mainShip.getSpeed()/BattleSession.mainShip.getSpeedMax())*100)+"%",585,390);
				g.drawText("Steering",688,265);
			}
		
			if(isMapModeOn){
				g.drawBitmap(parent.paintDepth(),Assests.bs_solar.getX(), Assests.bs_solar.getY(), Assests.bs_solar.getWidth(), Assests.bs_solar.getHeight(),solar, 0, 0);
				// The main ship's marker is drawn only strictly inside x in (-2907, 3060) and y in
				// (-1867, 1974). The 42x38 marker is centred by subtracting 21 and 19. For
				// example, position (1000, -500) draws at (651+40-21, 334-20-19) = (670, 295).
				if(BattleSession.mainShip.getPosition().x < 3060 && 
						BattleSession.mainShip.getPosition().x > -2907 && 
						BattleSession.mainShip.getPosition().y < 1974 && 
						BattleSession.mainShip.getPosition().y > -1867){
					g.drawBitmap(parent.paintDepth(),shipStartX + (int)(BattleSession.mainShip.getPosition().x*0.04f) -21, shipStartY + (int)(BattleSession.mainShip.getPosition().y*0.04f) -19,42 ,38, smallgreentarget, 0, 0);
				}
				// Destroyed ships and ships outside the map bounds are skipped. Here a coordinate
				// exactly on a bound is still drawn, unlike the strict check for the main ship.
				// The 24x23 triangles are centred by subtracting 12 and 11.
				if(showShips){
					for(int i=0; i<BattleSession.playerShips.size();i++){
							if(((AttackFighter)BattleSession.playerShips.elementAt(i)).destroyed)	
								continue;
							if(((AttackFighter)BattleSession.playerShips.elementAt(i)).getPosition().x > 3060)continue;
							if(((AttackFighter)BattleSession.playerShips.elementAt(i)).getPosition().x < -2907)continue;
							if(((AttackFighter)BattleSession.playerShips.elementAt(i)).getPosition().y > 1974)continue;
							if(((AttackFighter)BattleSession.playerShips.elementAt(i)).getPosition().y < -1867)continue;
							g.drawBitmap(parent.paintDepth(),shipStartX + (int)(((AttackFighter)BattleSession.playerShips.elementAt(i)).getPosition().x*0.04f) -12, shipStartY + (int)(((AttackFighter)BattleSession.playerShips.elementAt(i)).getPosition().y*0.04f) -11,24 ,23, smallbluetriangle, 0, 0);
							if(showNames){
							g.setFont(font12);
							g.setColor(0xffffff);
							// The name is drawn 20 pixels below the marker's top edge and shifted
							// left by one pixel per character.
							g.drawText(parent.paintDepth(),((AttackFighter)BattleSession.playerShips.elementAt(i)).getName(),shipStartX + (int)(((AttackFighter)BattleSession.playerShips.elementAt(i)).getPosition().x*0.04f) -12-(((AttackFighter)BattleSession.playerShips.elementAt(i)).getName().length()), shipStartY + (int)(((AttackFighter)BattleSession.playerShips.elementAt(i)).getPosition().y*0.04f) -11+20);
							}
					
					}	
					for(int i=0; i<BattleSession.enemyShips.size();i++){
						if(((AttackFighter)BattleSession.enemyShips.elementAt(i)).destroyed)	
							continue;
						if(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getPosition().x > 3060)continue;
						if(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getPosition().x < -2907)continue;
						if(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getPosition().y > 1974)continue;
						if(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getPosition().y < -1867)continue;
						g.drawBitmap(parent.paintDepth(),shipStartX + (int)(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getPosition().x*0.04f) -12, shipStartY + (int)(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getPosition().y*0.04f) -11,24 ,23, smallredtriangle, 0, 0);
						if(showNames){
						g.setFont(font12);
						g.setColor(0xffffff);
						g.drawText(parent.paintDepth(),((AttackFighter)BattleSession.enemyShips.elementAt(i)).getName(),shipStartX + (int)(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getPosition().x*0.04f) -12-(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getName().length()), shipStartY + (int)(((AttackFighter)BattleSession.enemyShips.elementAt(i)).getPosition().y*0.04f) -11+20);
						}
				
					}
				}
				// Planet names are drawn in light green at their scaled locations, with no bounds
				// check.
				if(showPlans){
					for(int i=0; i<BattleSession.planets.length;i++){
							g.setFont(font12);
							g.setColor(0x90ee90);
							g.drawText(parent.paintDepth(),BattleSession.planets[i].name,shipStartX + (int)(BattleSession.planets[i].locX*0.04f) -12-(BattleSession.planets[i].name.length()), shipStartY + (int)(BattleSession.planets[i].locY*0.04f) -11+20);		
					}	
				}
				// The nav target gets a green triangle, drawn after the other markers so it
				// appears over them.
				if(GameSession.navTarget  !=  null){
					if(GameSession.navTarget.getShipTarget() !=null)
					g.drawBitmap(parent.paintDepth(),shipStartX + (int)(GameSession.navTarget.getShipTarget().getPosition().x*0.04f) -12, shipStartY + (int)(GameSession.navTarget.getShipTarget().getPosition().y*0.04f) - 11,24 ,23, smallgreentriangle, 0, 0);
					if(GameSession.navTarget.getPlanetTarget() !=null)
						g.drawBitmap(parent.paintDepth(),shipStartX + (int)(GameSession.navTarget.getPlanetTarget().locX*0.04f) -12, shipStartY + (int)(GameSession.navTarget.getPlanetTarget().locY*0.04f) - 11,24 ,23, smallgreentriangle, 0, 0);
				}
				
				
				
			}
			// The table render and the scrollbar visibility are driven by the flags set in
			// ButtonListener, and that listener clears both flags before setting at most one of
			// them.
			if(isPlanetModeOn)
			{
				tablePlanets.render(g);
				scrollbarPlanets.setVisible(true);
			}
			else
			{
				scrollbarPlanets.setVisible(false);
			}
		
			if(isShipModeOn){
				tableShips.render(g);
				scrollbarShips.setVisible(true);
			}
			else
			{
				scrollbarShips.setVisible(false);
			}
			
		}
	}
	
	/**
	 * Handles the main panel buttons. The object passed to the constructor comes back as thisClass
	 * and is cast to Navigation.
	 */
	class ButtonListener extends TouchAdapter{
		public ButtonListener(Object obj) {
			super(obj);
		}
	
		public void touched(Object thisClass, ScreenComponent source, int x,int y) {
			Navigation thisManager = (Navigation)thisClass;
			// A dblue Impulse button means auto-waypoint travel is in progress (set in process).
			// The press only plays the bad-click sound.
			if(source == thisManager.btn_ImpulseBack && btn_ImpulseBack.getImageName().equals("dblue.png")){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			}else{
				if(source == thisManager.btn_JumpDrive){
					BattleSession.mainShip.autoWayPoint.setPosition(BattleSession.mainShip.getDirection().x *800, BattleSession.mainShip.getDirection().y *800);
					BattleSession.mainShip.setAttactType(AbstractShip.ATTACKTYPE_AUTO_WAYPOINT);
				}
			
				// Travel leaves the view flags as they are. Every other button first clears the
				// three view flags and hides the filter row, so that at most one view is switched
				// back on below.
				if(source == thisManager.btn_Engage)
					thisManager.travel();
				else
				{
					thisManager.isShipModeOn = false;
					thisManager.isPlanetModeOn = false;
					thisManager.isMapModeOn = false;
					thisManager.btn_MapName.setVisible(false);
					thisManager.btn_MapPlan.setVisible(false);
					thisManager.btn_MapShip.setVisible(false);
					// Plot shows the course group, then reassigns source to the Map button so the
					// Map branch below also runs. This opens the map view with its filter row.
					if(source == thisManager.btn_Plot){
						thisManager.currentGroup = courseGroup;
						thisManager.showButtonGroup(thisManager.currentGroup);
						source = thisManager.btn_Map;
						SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					}
					// Returning to impulse shows the impulse group and caps the main ship's
					// maximum speed at 2.
					if(source == thisManager.btn_ImpulseBack){		
						thisManager.isImpulseMode  = true;
						thisManager.currentGroup = impulseGroup;			
						thisManager.showButtonGroup(thisManager.currentGroup);
						BattleSession.mainShip.setSpeedMax(2);
						SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					}
					// Switching to the ship list clears its selection when the current nav target
					// is a planet, meaning the target exists but has no ship.
					if(source == thisManager.btn_findShips){
					thisManager.isShipModeOn = true;
					thisManager.btn_findPlanets.setImageName("blue.png");
					thisManager.btn_findShips.setImageName("yellow.png");
					thisManager.btn_Map.setImageName("blue.png");
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					if(GameSession.navTarget != null && GameSession.navTarget.getShipTarget() == null)
						thisManager.tableShips.unselectAll();
					}
					// Mirror of the ships branch: the planet list is cleared when the current
					// target is not a planet.
					if(source == thisManager.btn_findPlanets){		
					thisManager.isPlanetModeOn = true;
					thisManager.btn_findPlanets.setImageName("yellow.png");
					thisManager.btn_findShips.setImageName("blue.png");
					thisManager.btn_Map.setImageName("blue.png");
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					if(GameSession.navTarget != null && GameSession.navTarget.getPlanetTarget() == null)
					thisManager.tablePlanets.unselectAll();
					}
					if(source == thisManager.btn_Map){
					thisManager.isMapModeOn = true;
					thisManager.btn_Map.setImageName("yellow.png");
					thisManager.btn_findPlanets.setImageName("blue.png");
					thisManager.btn_findShips.setImageName("blue.png");
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					thisManager.btn_MapName.setVisible(true);
					thisManager.btn_MapPlan.setVisible(true);
					thisManager.btn_MapShip.setVisible(true);
					}
					// The label follows the ship mode. Manual becomes Automatic with
					// ATTACKTYPE_TARGETFLYING, and any other label returns to Manual with
					// ATTACKTYPE_MANUAL_DIR.
					if(source == thisManager.btn_AutoMan)
					{
						SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
						if(btn_AutoMan.getText().equals("Manual"))
						{
							thisManager.btn_AutoMan.setText("Automatic");
							BattleSession.mainShip.setAttactType(AbstractShip.ATTACKTYPE_TARGETFLYING);
						}
						else
						{
							thisManager.btn_AutoMan.setText("Manual");
							BattleSession.mainShip.setAttactType(AbstractShip.ATTACKTYPE_MANUAL_DIR);
						}
					}
				}
			}
		}
		/**
		 * Hard touches are ignored.
		 */
		public void hardTouched(Object thisClass, ScreenComponent source, int x, int y) {
			
		}
	}
	
	/**
	 * Toggles the map filters. Each press flips one show flag, sets the button image to sblue when
	 * the flag is on and sdisabled when it is off, and plays the good-click sound either way.
	 */
	class TargetListener extends TouchAdapter{
		public TargetListener(Object obj) {
			super(obj);
		}
	
		public void touched(Object thisClass, ScreenComponent source, int x,int y) {
			Navigation screen = (Navigation)thisClass;
			if(source == screen.btn_MapName){
				if(!screen.showNames){
					screen.btn_MapName.setImageName("sblue.png");
					screen.showNames = true;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				}
				else
				{
					screen.btn_MapName.setImageName("sdisabled.png");
					screen.showNames = false;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				}
			}
			if(source == screen.btn_MapPlan){
				if(!screen.showPlans){
					screen.btn_MapPlan.setImageName("sblue.png");
					screen.showPlans = true;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				}
				else
				{
					screen.btn_MapPlan.setImageName("sdisabled.png");
					screen.showPlans = false;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				}
			}
			if(source == btn_MapShip){
				if(!screen.showShips){
					screen.btn_MapShip.setImageName("sblue.png");
					screen.showShips = true;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				}
				else
				{
					screen.btn_MapShip.setImageName("sdisabled.png");
					screen.showShips = false;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				}
			}
			
		}
		public void hardTouched(Object thisClass, ScreenComponent source, int x, int y) {
			
		}
	}


}
