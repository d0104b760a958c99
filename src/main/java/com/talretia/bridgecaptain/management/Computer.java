/*
 * Runs the ship computer panel: a manager that builds scrollable tables of ships, planets and
 * cargo plus two button groups sharing one column, and switches between a log view, a cargo list,
 * ship or planet lists and a scan readout. init must run first, filling the tables from
 * BattleSession and GameSession and registering every button with the parent screen and the
 * inherited button lists. The touch listener, showButtonGroup and showScan write the shared view
 * flags. process reads those flags each frame to drive scanning missions and the Scan button's
 * color, notifyClickEvent sends clicks to the visible table, and render draws whichever view's
 * flag is set. After a touch or showScan, at most one view flag is on.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.adventure.Mission;
import com.talretia.bridgecaptain.management.adventure.MissionEvent;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.bridgecaptain.management.components.LogHistory;
import com.talretia.bridgecaptain.management.components.ScrollBarComp;
import com.talretia.bridgecaptain.management.tables.CompTable;
import com.talretia.bridgecaptain.management.tables.PCompTable;
import com.talretia.bridgecaptain.management.tables.Table;
import com.talretia.bridgecaptain.management.tables.TableData;
import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.TextButton;
import com.talretia.microgen.ui.TouchAdapter;

/**
 * Uses parent, buttons, buttonGroups, defaultGroup, currentGroup and isActive inherited from
 * Manager; process, render, showScan and the listener dereference tables and buttons that only
 * init creates, so init has to run before any of them.
 */
public class Computer extends Manager {

	public Computer() {
		super();
	}

	/**
	 * Keys under which init stores the two button lists in buttonGroups; showButtonGroup compares
	 * against computerGroup to decide whether to reset to the log view.
	 */
	public String scanGroup = "scanGroup";
	public String computerGroup = "computerGroup";
	/**
	 * Per-group lists: showButtonGroup makes only the members of the chosen list visible, so
	 * btnMissionDescript and the scrollbars, which are in buttons but in neither list, stay under
	 * the control of process and render.
	 */
	Vector scanButtons = new Vector();
	Vector computerButtons = new Vector();
	Vector planetButtons = new Vector();
	ImageButton btn_General;
	ImageButton btn_ScanArea;
	ImageButton btn_Quit;
	ImageButton btn_Cargo;
	ImageButton btn_findShips;
	ImageButton btn_findPlanets;
	ImageButton btn_Scan;
	ImageButton btn_Log;
	Table tableCargo;
	CompTable tableShips;
	PCompTable tablePlanets;
	/**
	 * View flags read by process, render and notifyClickEvent; the listener, showButtonGroup and
	 * showScan clear them together before setting one.
	 */
	boolean isShipModeOn = false;
	boolean isCargoModeOn = false;
	boolean isPlanetModeOn = false;
	boolean isScanModeOn = false;
	boolean isLogMode = false;
	ScrollBarComp scrollbarShips;
	ScrollBarComp scrollbarPlanets;
	ScrollBarComp scrollbarCargo;
	boolean textScan=false;
	Font font12 = Font.getDefault().derive(0, 12);
	Font font14 = Font.getDefault().derive(0, 14);
	/**
	 * Mission found for the current scan target on the latest process pass, or null if none
	 * matched.
	 */
	Mission tmission;
	/**
	 * Multi-line area for a scanning mission's scan text; process shows it, any non-Scan touch
	 * hides it, and render skips the stat readout while it is visible.
	 */
	public TextButton btnMissionDescript = new TextButton();
	@Override
	public void showButtonGroup(String groupName) {
		// Everything is cleared first because the two groups occupy the same screen slots and must
		// never show together.
		super.clearAllButtons();
		Vector group = (Vector) buttonGroups.get(groupName);
		for (int i = 0; i < group.size(); i++) {
			((ScreenComponent) group.elementAt(i)).setVisible(true);
		}
		// Returning to the computer group always lands on the log view, with Log highlighted and
		// the other mode buttons reset to blue.
		if (groupName.equals(computerGroup)) {
			isShipModeOn = false;
			isPlanetModeOn = false;
			isCargoModeOn = false;
			isScanModeOn = false;
			isLogMode = true;
			btn_Log.setImageName("yellow.png");
			btn_Cargo.setImageName("blue.png");
			btn_findPlanets.setImageName("blue.png");
			btn_findShips.setImageName("blue.png");
		}
	}

	/**
	 * Unlike showButtonGroup, this leaves group visibility alone and only resets flags and
	 * highlights, so the scan group's buttons stay on screen while the readout is shown.
	 */
	public void showScan() {
		isShipModeOn = false;
		isPlanetModeOn = false;
		isCargoModeOn = false;
		isScanModeOn = false;
		isLogMode = false;
		btn_Log.setImageName("blue.png");
		btn_Cargo.setImageName("blue.png");
		btn_findPlanets.setImageName("blue.png");
		btn_findShips.setImageName("blue.png");
		isScanModeOn = true;
	}

	/**
	 * Row counter for paintLogHistory, reset at the start of each paint.
	 */
	int cnt = 0;

	@Override
	public void init() {
		
		// Ship rows list the player's ships first, labelled Friendly, then enemy ships labelled
		// Enemy, in BattleSession order; rows are only added here.
		tableShips = new CompTable();
		tableShips.screen = parent;
		tableShips.setPosition(520, 260);
		scrollbarShips = new ScrollBarComp();
		scrollbarShips.addContentComp(tableShips);
		TableData data;
		
		for (int i = 0; i < BattleSession.playerShips.size(); i++) {
			data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0;
			data.boxText = "Friendly";
			data.ship = (AttackFighter) BattleSession.playerShips.elementAt(i);
			data.mainText = data.ship.getName();
			tableShips.addData(data);
		}
		for (int i = 0; i < BattleSession.enemyShips.size(); i++) {
			data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0;
			data.boxText = "Enemy";
			data.ship = (AttackFighter) BattleSession.enemyShips.elementAt(i);
			data.mainText = data.ship.getName();
			tableShips.addData(data);
		}
		
		tablePlanets = new PCompTable();
		tablePlanets.screen = parent;
		tablePlanets.setPosition(520, 260);
		scrollbarPlanets = new ScrollBarComp();
		scrollbarPlanets.addContentComp(tablePlanets);
		// Every planet row is labelled Friendly, whatever the planet.
		for (int i = 0; i < BattleSession.planets.length; i++) {
			data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0;
			data.boxText = "Friendly";
			data.planet = BattleSession.planets[i];
			data.mainText = data.planet.name;
			tablePlanets.addData(data);
		}
		
		// The cargo table is also stored in GameSession.cargoTable so other code reaches the same
		// instance; unlike ship and planet rows, each cargo row keeps its position in
		// GameSession.cargo as its index.
		GameSession.cargoTable=tableCargo = new Table();
		tableCargo.screen = parent;
		tableCargo.setPosition(520, 260);
		scrollbarCargo = new ScrollBarComp();
		scrollbarCargo.addContentComp(tableCargo);
		
		for (int i = 0; i < GameSession.cargo.size(); i++) {
			data = new TableData();
			data.isEnabled = true;
			data.isSelected = false;
			data.index = i;
			data.mainText = (String) GameSession.cargo.elementAt(i);
			tableCargo.addData(data);
		}
		
		// Buttons stack down from this corner one button height apart and both groups reuse the
		// slots; with a 40 pixel tall button, Log and General sit at y 258, Scan Area and Ships at
		// 298, Cargo and Planets at 338, and Quit and Scan at 418, leaving the fourth slot empty.
		int bx = 425;
		int by = 258;

		btn_Log=new ImageButton();
		btn_Log.setImageName("yellow.png");
		btn_Log.setText("Log");
		btn_Log.setName("Log");
		btn_Log.setBounds(0+bx, 0+by, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_Log.setForground(new Color(255,255,255));
		btn_Log.setFont(Font.getDefault().derive(0, 14));
		// Each button gets its own listener, but all of them end in touched, which matches the
		// source against the button fields.
		btn_Log.addTouchListener(new ButtonListener(this));
		// Buttons start hidden until showButtonGroup reveals their group.
		btn_Log.setVisible(false);
		parent.addComponent(btn_Log);
		buttons.addElement(btn_Log);
		computerButtons.addElement(btn_Log);
		
		btn_ScanArea = new ImageButton();
		btn_ScanArea.setImageName("blue.png");
		btn_ScanArea.setText("Scan Area");
		btn_ScanArea.setName("Scan Area");
		btn_ScanArea.setBounds(0+bx, 0+by+Assests.bs_button.getHeight(), Assests.bs_button.getWidth(),
				Assests.bs_button.getHeight());
		btn_ScanArea.setForground(new Color(255,255,255));
		btn_ScanArea.setFont(Font.getDefault().derive(0, 14));
		btn_ScanArea.addTouchListener(new ButtonListener(this));
		btn_ScanArea.setVisible(false);
		parent.addComponent(btn_ScanArea);
		buttons.addElement(btn_ScanArea);
		computerButtons.addElement(btn_ScanArea);

		
		btn_Cargo = new ImageButton();
		btn_Cargo.setImageName("blue.png");
		btn_Cargo.setName("Cargo");
		btn_Cargo.setText("Cargo");
		btn_Cargo.setBounds(0+bx, 0+by+Assests.bs_button.getHeight() * 2, Assests.bs_button.getWidth(),
				Assests.bs_button.getHeight());
		btn_Cargo.setForground(new Color(255,255,255));
		btn_Cargo.setFont(Font.getDefault().derive(0, 14));
		btn_Cargo.addTouchListener(new ButtonListener(this));
		btn_Cargo.setVisible(false);
		buttons.addElement(btn_Cargo);
		parent.addComponent(btn_Cargo);
		computerButtons.addElement(btn_Cargo);
		
		
		btn_Quit =new ImageButton();
		btn_Quit.setImageName("red.png");
		btn_Quit.setName("Quit");
		btn_Quit.setText("Quit");
		btn_Quit.setBounds(0+bx, 0+by+Assests.bs_button.getHeight() * 4, Assests.bs_button.getWidth(),
				Assests.bs_button.getHeight());
		btn_Quit.setForground(new Color(255,255,255));
		btn_Quit.setFont(Font.getDefault().derive(0, 14));
		btn_Quit.addTouchListener(new ButtonListener(this));
		btn_Quit.setVisible(false);
		buttons.addElement(btn_Quit);
		parent.addComponent(btn_Quit);
		computerButtons.addElement(btn_Quit);
		
		// First button of the scan group; it takes the Log slot and leads back to the computer
		// group.
		btn_General = new ImageButton();
		btn_General.setImageName("blue.png");
		btn_General.setName("General");
		btn_General.setText("General");

		btn_General.setBounds(0+bx, 0+by, Assests.bs_button.getWidth(),
				Assests.bs_button.getHeight());
		btn_General.setForground(new Color(255,255,255));
		btn_General.setFont(Font.getDefault().derive(0, 14));
		btn_General.addTouchListener(new ButtonListener(this));
		btn_General.setVisible(false);
		
		buttons.addElement(btn_General);
		parent.addComponent(btn_General);
		scanButtons.addElement(btn_General);
		
		btn_findShips = new ImageButton();
		btn_findShips.setImageName("blue.png");
		btn_findShips.setName("Ships");
		btn_findShips.setText("Ships");
		btn_findShips.setBounds(0+bx, 0+by+Assests.bs_button.getHeight(), Assests.bs_button.getWidth(),
				Assests.bs_button.getHeight());
		btn_findShips.setForground(new Color(255,255,255));
		btn_findShips.setFont(Font.getDefault().derive(0, 14));
		btn_findShips.addTouchListener(new ButtonListener(this));
		btn_findShips.setVisible(false);
		
		buttons.addElement(btn_findShips);
		parent.addComponent(btn_findShips);
		scanButtons.addElement(btn_findShips);
		
		btn_findPlanets = new ImageButton();
		// Planets starts highlighted because opening the scan group selects the planet list.
		btn_findPlanets.setImageName("yellow.png");
		btn_findPlanets.setName("Planets");
		btn_findPlanets.setText("Planets");
		btn_findPlanets.setBounds(0+bx, 0+by+Assests.bs_button.getHeight() * 2, Assests.bs_button.getWidth(),
				Assests.bs_button.getHeight());
		btn_findPlanets.setForground(new Color(255,255,255));
		btn_findPlanets.setFont(Font.getDefault().derive(0, 14));
		btn_findPlanets.addTouchListener(new ButtonListener(this));
		btn_findPlanets.setVisible(false);
		buttons.addElement(btn_findPlanets);
		parent.addComponent(btn_findPlanets);
		scanButtons.addElement(btn_findPlanets);
		
		
		

		btn_Scan = new ImageButton();
		// Scan starts with the dark-green image, which the listener treats as unavailable; process
		// recolors it every frame.
		btn_Scan.setImageName("dgreen.png");
		btn_Scan.setName("Scan");
		btn_Scan.setText("Scan");
		btn_Scan.setBounds(0+bx, 0+by+Assests.bs_button.getHeight() * 4, Assests.bs_button.getWidth(),
				Assests.bs_button.getHeight());
		btn_Scan.setForground(new Color(255,255,255));
		btn_Scan.setFont(Font.getDefault().derive(0, 14));
		btn_Scan.addTouchListener(new ButtonListener(this));
		btn_Scan.setVisible(false);
		buttons.addElement(btn_Scan);
		parent.addComponent(btn_Scan);
		scanButtons.addElement(btn_Scan);

		
		// Placed over the table area but kept out of both groups, so only process makes it
		// visible.
		btnMissionDescript = new TextButton();
		btnMissionDescript.setName("Missions Text");
		btnMissionDescript.setText("");
		btnMissionDescript.setBounds(525, 260, 0, 0);
		btnMissionDescript.sethAlign(TextButton.LEFT);
		btnMissionDescript.setvAlign(TextButton.TOP);
		btnMissionDescript.setForground(new Color(255, 255, 255));
		btnMissionDescript.setFont(Font.getDefault().derive(0, 12));
		btnMissionDescript.setStroke(false);
		btnMissionDescript.setVisible(false);
		btnMissionDescript.pack();
		parent.addComponent(btnMissionDescript);
		buttons.addElement(btnMissionDescript);
		
		buttonGroups.put(computerGroup, computerButtons);
		buttonGroups.put(scanGroup, scanButtons);
		defaultGroup = computerGroup;

		// All three scrollbars share one position because only one list is shown at a time; render
		// sets their visibility from the mode flags each frame.
		scrollbarShips.setLocation(760, 290);
		scrollbarShips.setVisible(false);
		buttons.addElement(scrollbarShips);
		parent.addComponent(scrollbarShips);
		scrollbarPlanets.setLocation(760, 290);
		scrollbarPlanets.setVisible(false);
		buttons.addElement(scrollbarPlanets);
		parent.addComponent(scrollbarPlanets);
		scrollbarCargo.setLocation(760, 290);
		scrollbarCargo.setVisible(false);
		buttons.addElement(scrollbarCargo);
		parent.addComponent(scrollbarCargo);

		
		
	}
	
	
	@Override
	public void process() {
		if(isActive){
		// The ship and planet tables' inner boxes are refreshed every active frame, even while
		// their lists are hidden; the cargo table is not refreshed here.
		tableShips.setupInnerBox();
		tablePlanets.setupInnerBox();
		
		
		// Scanning a ship looks up a mission by the ship's name; when one exists, its scan text is
		// shown with each <ENTER> marker turned into a line break.
		if (isScanModeOn && GameSession.scanTarget!=null &&  GameSession.scanTarget.getShipTarget() != null) {
			tmission = MissionHelper.getHelper().getScanningMission(
					GameSession.scanTarget.getShipTarget().getName());
			if (tmission != null) {
				btnMissionDescript
						.setText(StringHelper.replace(tmission.scanText, "<ENTER>", "\n"));
				btnMissionDescript.setVisible(true);

				// For an active mission, the follow-up mission, if one is named, is started before
				// the current one is reported over; these events are sent on every frame in which
				// the mission still reports active.
				if (tmission.isIsActive()) {
					if (tmission.nextMission != null  && tmission.nextMission.length()>0) {
						MissionHelper.getHelper()
								.processEvent(
										new MissionEvent(
												"EVENT_[START_MISSION]:",
												tmission.nextMission));
					}
					MissionHelper.getHelper().processEvent(
							new MissionEvent("EVENT_[MISSION_OVER]:",
									tmission.getFileName()));

				}

			}
		}
		
		// Same flow for a planet target, keyed by planet name; if both targets were set, the
		// planet's text would replace the ship's in the same frame.
		if (isScanModeOn && GameSession.scanTarget != null &&  GameSession.scanTarget.getPlanetTarget() != null) {
			tmission = MissionHelper.getHelper().getScanningMission(
					GameSession.scanTarget.getPlanetTarget().name);
			if (tmission != null) {
				btnMissionDescript
						.setText(StringHelper.replace(tmission.scanText, "<ENTER>", "\n"));
				btnMissionDescript.setVisible(true);

				if (tmission.isIsActive()) {
					if (tmission.nextMission != null  && tmission.nextMission.length()>0) {
						MissionHelper.getHelper()
								.processEvent(
										new MissionEvent(
												"EVENT_[START_MISSION]:",
												tmission.nextMission));
					}
					MissionHelper.getHelper().processEvent(
							new MissionEvent("EVENT_[MISSION_OVER]:",
									tmission.getFileName()));

				}

			}
		}
		
			// The image marks availability: dark green with no target, yellow while scanning,
			// green for a ship or planet target closer than 500, dark green otherwise. For
			// example, a ship at 480 gives green and one at 620 gives dark green. The listener
			// refuses a scan whenever the image name starts with d.
			if( GameSession.scanTarget==null){
				btn_Scan.setImageName("dgreen.png");
			}else if(isScanModeOn){
				btn_Scan.setImageName("yellow.png");
		}else if (GameSession.scanTarget.getShipTarget() != null && GameSession.scanTarget.getShipTarget().getDistanceFromPlayer()<500) {
			btn_Scan.setImageName("green.png");
		}else if (GameSession.scanTarget.getPlanetTarget() != null  && GameSession.scanTarget.getPlanetTarget().getDistanceFromPlayer()<500) {
			btn_Scan.setImageName("green.png");
		}else{
			btn_Scan.setImageName("dgreen.png");
		}
		}
	}
	@Override
	public void notifyClickEvent(int x, int y) {
		// Clicks go only to the table whose view flag is set, so hidden lists do not react.
		if (isActive) {
			if (isCargoModeOn) {
				tableCargo.notifyClickEvent(x, y);
			}
			if (isShipModeOn) {
				tableShips.notifyClickEvent(x, y);
			}
			if (isPlanetModeOn) {
				tablePlanets.notifyClickEvent(x, y);
			}
		}
	}

	@Override
	public void render(Graphics g) {
		if (isActive) {

			// Scrollbar visibility follows the flags here, so a mode change shows up on the next
			// render.
			if (isPlanetModeOn) {
				tablePlanets.render(g);
				scrollbarPlanets.setVisible(true);
			} else {
				scrollbarPlanets.setVisible(false);
			}

			if (isShipModeOn) {
				tableShips.render(g);
				scrollbarShips.setVisible(true);
			} else {
				scrollbarShips.setVisible(false);
			}

			if (isCargoModeOn) {
				tableCargo.render(g);
				scrollbarCargo.setVisible(true);
			} else {
				scrollbarCargo.setVisible(false);
			}

			if (isScanModeOn) {
				g.setFont(font12);
				// Stats are drawn only while the mission text is hidden, because both use the same
				// area, and only while a scan target is left: a wreck's is cleared.
				if (!btnMissionDescript.isVisible() && GameSession.scanTarget != null) {
					if (GameSession.scanTarget.getShipTarget() != null) {
						g.setColor(0xFFFF00);
						g.drawText("Ship:", 537, 265);
						g.drawText("Type:", 537, 285);
						g.drawText("Life Signs:", 537, 305);
						g.drawText("Hull Type:", 537, 325);
						g.drawText("Shields:", 537, 345);
						g.drawText("Hull:", 537, 365);
						g.drawText("Cargo:", 537, 385);

						g.setColor(0x90EE90);
						g.drawText(GameSession.scanTarget.getShipTarget().getName(), 570, 265);
						g.setColor(0xffffff);

						g.drawText(GameSession.scanTarget.getShipTarget().Type, 572, 285);
						g.drawText(GameSession.scanTarget.getShipTarget().LifeSigns, 600, 305);
						g.drawText(GameSession.scanTarget.getShipTarget().HullType, 595, 325);
						// Float division comes before scaling because int division would give 0
						// for any value below the maximum; for example 45 of 60 gives 0.75, times
						// 100 is 75.0, cast to 75 and drawn as 75%.
						g.drawText(((int) (((float) GameSession.scanTarget.getShipTarget()
								.getShieldDamage() / (float) GameSession.scanTarget.getShipTarget()
								.getShieldMax()) * 100))
								+ "%", 600, 345);
						g.drawText(((int) (((float) GameSession.scanTarget.getShipTarget().getArmor() / (float) GameSession.scanTarget.getShipTarget()
								.getArmorMax()) * 100))
								+ "%", 587, 365);

						g.drawText(GameSession.scanTarget.getShipTarget().Cargo, 580, 385);
					}

					if (GameSession.scanTarget.getPlanetTarget() != null) {
						g.setColor(0xFFFF00);
						g.drawText("Planet:", 537, 265);
						g.drawText("Type:", 537, 285);
						g.drawText("Life Signs:", 537, 305);

						g.setColor(0x90EE90);
						g.drawText(GameSession.scanTarget.getPlanetTarget().name, 580, 265);
						g.setColor(0xffffff);

						g.drawText(GameSession.scanTarget.getPlanetTarget().type, 572, 285);
						g.drawText(GameSession.scanTarget.getPlanetTarget().lifeSigns, 600, 305);

					}

				}

			}

			if (isLogMode) {
				paintLogHistory(g);
			}

		}
	}
	
	int currenty = 0;
	int scrolly = 0;
	/**
	 * Colors for RED and BLUE log entries, converted to packed RGB once instead of on every paint.
	 */
	int redColor = new Color(255, 100, 100).toRGB();
	int blueColor = new Color(150, 150, 255).toRGB();

	// Draws the last 13 log entries, colored by their type.
	private void paintLogHistory(Graphics g) {
		g.setFont(font12);
		cnt = 0;
		// Starting 13 entries from the end and skipping negative indices draws the newest 13 at
		// most; with 5 entries, i runs from -8 to 4 and only 0 to 4 are drawn.
		for (int i = GameSession.history.size() - 13; i < GameSession.history.size(); i++) {

			if (i >= 0) {

				// Rows are 12 pixels apart from y 255, so the 13th row lands at 255 + 12 * 12 =
				// 399, inside the 50 to 460 band checked next.
				currenty = (cnt++ * 12) + 255;

				if (currenty >= 50 && currenty < 460) {
					g.setColor(0x000000);
					// Type strings are matched exactly and case-sensitively; any other type is
					// drawn in white.
					if (((LogHistory) GameSession.history.elementAt(i)).type.equals("GREEN")) {
						g.setColor(0x90EE90);
					} else if (((LogHistory) GameSession.history.elementAt(i)).type.equals("BLUE")) {
						g.setColor(blueColor);
					} else if (((LogHistory) GameSession.history.elementAt(i)).type.equals("RED")) {
						g.setColor(redColor);
					} else if (((LogHistory) GameSession.history.elementAt(i)).type.equals("YELLOW")) {
						g.setColor(0xFFFF00);
					} else {
						g.setColor(0xffffff);
					}

					g.drawText(((LogHistory) GameSession.history.elementAt(i)).message, 530, currenty);
				}

			}

		}
	}
	
	/**
	 * Touch handler shared by all of this manager's buttons; it decides what to do from which
	 * button field the source is.
	 */
	class ButtonListener extends TouchAdapter {
		public ButtonListener(Object obj) {
			super(obj);
		}

		@Override
		public void touched(Object thisClass, ScreenComponent source, int x, int y) {
			// The object given to the constructor, this manager, is cast back here.
			Computer thisManager = (Computer) thisClass;
			// Scan Area switches to the scan group and then rewrites source, so the rest of this
			// method handles the touch exactly like a Planets touch.
			if (source == btn_ScanArea) {
				thisManager.currentGroup = scanGroup;
				thisManager.showButtonGroup(thisManager.currentGroup);
				// Opening the scan group selects the planet list by default.
				source = btn_findPlanets;
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

			}
			// Log is dimmed on every touch and only turns yellow again when Log is touched, or
			// when General calls showButtonGroup, which highlights it.
			btn_Log.setImageName("blue.png");
			if (source == btn_General) {
				thisManager.currentGroup = computerGroup;
				thisManager.showButtonGroup(thisManager.currentGroup);
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

			}

			if (source == btn_Scan) {
				// A dark-green image, set by process when no target is in range, marks the scan as
				// unavailable, so only the bad-click sound plays.
				if (!btn_Scan.getImageName().startsWith("d")) {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					showScan();
				}else{
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
				}
			} else {

				// Any touch other than Scan clears every mode and hides the mission text before
				// the touched button sets its own mode, so at most one view is on at a time.
				// General keeps the log view that its group opened.
				isShipModeOn = false;
				isPlanetModeOn = false;
				isCargoModeOn = false;
				isScanModeOn = false;
				isLogMode = source == btn_General;
				btnMissionDescript.setVisible(false);
				// Cargo is dimmed here so that it stays highlighted only after a fresh Cargo
				// touch; Ships and Planets change their highlights only when one of them is
				// touched.
				btn_Cargo.setImageName("blue.png");

				if (source == btn_Log) {
					isLogMode = true;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

					btn_Log.setImageName("yellow.png");
				}

				if (source == btn_Cargo) {
					isCargoModeOn = true;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

					btn_Cargo.setImageName("yellow.png");
				}
				if (source == btn_findShips) {
					isShipModeOn = true;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

					btn_findPlanets.setImageName("blue.png");
					btn_findShips.setImageName("yellow.png");

				}
				if (source == btn_findPlanets) {
					isPlanetModeOn = true;
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

					btn_findPlanets.setImageName("yellow.png");
					btn_findShips.setImageName("blue.png");

				}

				// Quit leaves this panel by replacing the whole screen with a new title screen.
				if (source == btn_Quit) {
					Navigator.changeScreen(new TitleScreen(Launcher.context));
				}
			}
		}

		/**
		 * Long presses are ignored.
		 */
		@Override
		public void hardTouched(Object thisClass, ScreenComponent source, int x, int y) {

		}

	}

}
