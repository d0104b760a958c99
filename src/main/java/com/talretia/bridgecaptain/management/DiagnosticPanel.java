/*
 * Runs the bridge's alert-condition panel: three overlapping buttons switch the ship between
 * green, yellow and red alert, and the panel draws a ship wireframe with weapon, shield, hull and
 * power readouts. Each goto method lights one button, posts status messages only when the mode
 * actually changes, and then reconfigures the shared screen in `parent`. That means shield state,
 * weapon lock, the Engineering manager's three power levers, which station managers are active,
 * and the station button images. `AlertListener` routes a touch on any alert button to the
 * matching goto method.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.adventure.MessageNotifier;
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

public class DiagnosticPanel extends Manager {
	/**
	 * These values are both the stored `alertMode` and the index into `wepText`, so green (0) and
	 * yellow (1) read "Inactive" and red (2) reads "Armed".
	 */
	public static int REDALERT = 2;
	public static int YELLOWALERT = 1;
	public static int GREENALERT = 0;

	ImageButton btn_GreenAlert;
	ImageButton btn_RedAlert;
	ImageButton btn_YellowAlert;

	public Bitmap playerShip;

	Vector leftPanelButtons = new Vector();

	String mainGroup = "mainGroup";

	Vector alertButtons = new Vector();
	/**
	 * Starts at green (0), which matches the green button being the only one created with its "on"
	 * image in `init`.
	 */
	public int alertMode = 0;

	String[] wepText = { "Inactive", "Inactive", "Armed" };
	String[] sheildText = { "Down", "100%", "100%" };

	String powerText = "100%";
	String hullText = "100%";

	Font font12 = Font.getDefault().derive(0, 12);
	Font font14 = Font.getDefault().derive(0, 14);

	/**
	 * Puts the ship on a battle footing: weapons unlocked, shields up, power weighted to shields
	 * and weapons, tactical view, scanner on its computer group, and the Weapons station made the
	 * only active station.
	 */
	public void gotoRedAlert() {
		// The siren plays on every call, including when the ship is already at red; only the
		// messages below depend on a mode change.
		SoundHelper.getSoundHelper().playSound(
				GameSession.getSounds()[GameSession.SOUND_REDALERT]);
		// All three alert images are switched off before the chosen one is lit, so exactly one
		// button shows as on.
		btn_GreenAlert.setImageName("alertgreenoff.png");
		btn_YellowAlert.setImageName("alertyellowoff.png");
		btn_RedAlert.setImageName("alertredoff.png");
		// `alertMode` is compared before it is overwritten at the end of the block, so repeating
		// the same alert posts no duplicate messages.
		if (alertMode != REDALERT) {
			MessageNotifier.addMessage(">> RED ALERT <<", "WINDOW");
			MessageNotifier.addMessage("All hands to thier battle stations!",
					"RED");
			MessageNotifier.addMessage("Shields at maximum strength", "RED");
			MessageNotifier.addMessage("Weapons are now armed and ready!",
					"RED");
		}
		btn_RedAlert.setImageName("alertredon.png");
		alertMode = REDALERT;

		parent.setWeaponsLocked(false);
		BattleSession.mainShip.setShieldsUp();

		// All three levers are zeroed before any target is applied, so each target is set while
		// the other levers hold zero rather than their previous positions.
		parent.engineerManager.leverEngines.setPosition(0);
		parent.engineerManager.leverShields.setPosition(0);
		parent.engineerManager.leverWeapons.setPosition(0);

		parent.engineerManager.leverEngines.setPosition(.1f);
		parent.engineerManager.leverShields.setPosition(0.7f);
		parent.engineerManager.leverWeapons.setPosition(0.7f);

		parent.mainWindowManager.switchToTatical();
		parent.commManager.setIsActive(false);
		parent.navManager.setIsActive(false);

		// The scanner is pointed at its computer group before it is activated, and `btn_Computer`
		// is highlighted to match.
		parent.scannerManager.defaultGroup = parent.scannerManager.computerGroup;
		parent.btn_Computer.setImageName("yellow.png");
		parent.scannerManager.setIsActive(true);
		parent.targetManager.hideAll();
		parent.targetManager.showWepMode();
		parent.weaponsManager.selectFirstWeapon();

		parent.btn_Captain.setImageName("blue.png");
		parent.btn_Engineering.setImageName("blue.png");
		parent.btn_Weapons.setImageName("red.png");
		parent.weaponsManager.setIsActive(true);
		parent.captainManager.setIsActive(false);
		parent.engineerManager.setIsActive(false);
	}

	/**
	 * Yellow alert raises the shields but keeps weapons locked and at zero power, gives engines
	 * full power and shields half, and makes the Captain station active.
	 */
	public void gotoYellowAlert() {
		btn_GreenAlert.setImageName("alertgreenoff.png");
		btn_YellowAlert.setImageName("alertyellowoff.png");
		btn_RedAlert.setImageName("alertredoff.png");
		if (alertMode != YELLOWALERT) {
			MessageNotifier.addMessage(">> YELLOW ALERT <<", "WINDOW");
			MessageNotifier.addMessage("Switching to ship wide yellow alert",
					"YELLOW");
			MessageNotifier.addMessage("Shields at maximum strength", "YELLOW");
		}
		alertMode = YELLOWALERT;
		btn_YellowAlert.setImageName("alertyellowon.png");
		BattleSession.mainShip.setShieldsUp();
		parent.setWeaponsLocked(true);

		parent.engineerManager.leverEngines.setPosition(0);
		parent.engineerManager.leverShields.setPosition(0);
		parent.engineerManager.leverWeapons.setPosition(0);

		parent.engineerManager.leverEngines.setPosition(1.0f);
		parent.engineerManager.leverShields.setPosition(0.5f);
		parent.engineerManager.leverWeapons.setPosition(0f);

		parent.btn_Captain.setImageName("yellow.png");
		parent.btn_Engineering.setImageName("blue.png");
		parent.btn_Weapons.setImageName("dred.png");
		parent.weaponsManager.setIsActive(false);
		parent.captainManager.setIsActive(true);
		parent.engineerManager.setIsActive(false);
	}

	/**
	 * Condition green lowers the shields, locks weapons, gives the engines full power with shields
	 * and weapons at zero, and makes the Captain station active.
	 */
	public void gotoConGreen() {
		btn_GreenAlert.setImageName("alertgreenoff.png");
		btn_YellowAlert.setImageName("alertyellowoff.png");
		btn_RedAlert.setImageName("alertredoff.png");

		if (alertMode != GREENALERT) {
			MessageNotifier
					.addMessage(">> CONDITION GREEN <<", "WINDOW");
			MessageNotifier.addMessage("Switching to condition green",
					"GREEN");
			MessageNotifier.addMessage("Shields and weapons disabled",
					"GREEN");
			MessageNotifier.addMessage("Engines at full power",
					"GREEN");
		}
		alertMode = GREENALERT;

		btn_GreenAlert.setImageName("alertgreenon.png");
		BattleSession.mainShip.setShieldsDown();
		parent.setWeaponsLocked(true);

		parent.engineerManager.leverEngines.setPosition(0);
		parent.engineerManager.leverShields.setPosition(0);
		parent.engineerManager.leverWeapons.setPosition(0);

		parent.engineerManager.leverEngines.setPosition(1.0f);
		parent.engineerManager.leverShields.setPosition(0f);
		parent.engineerManager.leverWeapons.setPosition(0);

		parent.btn_Captain.setImageName("yellow.png");
		parent.btn_Engineering.setImageName("blue.png");
		parent.btn_Weapons.setImageName("dred.png");
		parent.weaponsManager.setIsActive(false);
		parent.captainManager.setIsActive(true);
		parent.engineerManager.setIsActive(false);
	}

	@Override
	public void init() {
		this.playerShip = ResourceHelper.getBitmapResource("wftransport.png");

		// The buttons sit in one row at y = 5. Each starts 13 px before the previous one ends:
		// with an alert bitmap 60 wide, red is at x = 2, yellow at 60 + 2 − 13 = 49, and green at
		// 120 + 2 − 26 = 96.
		int buttonX = 2;
		int buttonY = 5;

		btn_RedAlert = new ImageButton();
		btn_RedAlert.setImageName("alertredoff.png");
		btn_RedAlert.setName("Red Alert");
		btn_RedAlert.setBounds(buttonX, buttonY, Assests.bs_alert.getWidth(),
				Assests.bs_alert.getHeight());
		btn_RedAlert.setForground(new Color(255, 255, 255));
		btn_RedAlert.setFont(Font.getDefault().derive(0, 14));
		btn_RedAlert.addTouchListener(new AlertListener(this));
		// The buttons start hidden; the Manager base class shows them when `mainGroup` is
		// displayed.
		btn_RedAlert.setVisible(false);
		buttons.addElement(btn_RedAlert);
		parent.addComponent(btn_RedAlert);
		leftPanelButtons.addElement(btn_RedAlert);
		alertButtons.addElement(btn_RedAlert);

		btn_YellowAlert = new ImageButton();
		btn_YellowAlert.setImageName("alertyellowoff.png");
		btn_YellowAlert.setName("Yellow Alert");
		btn_YellowAlert.setBounds(Assests.bs_alert.getWidth() + buttonX - 13,
				buttonY, Assests.bs_alert.getWidth(),
				Assests.bs_alert.getHeight());
		btn_YellowAlert.setForground(new Color(255, 255, 255));
		btn_YellowAlert.setFont(Font.getDefault().derive(0, 14));
		btn_YellowAlert.addTouchListener(new AlertListener(this));
		btn_YellowAlert.setVisible(false);
		buttons.addElement(btn_YellowAlert);
		parent.addComponent(btn_YellowAlert);
		leftPanelButtons.addElement(btn_YellowAlert);
		alertButtons.addElement(btn_YellowAlert);

		btn_GreenAlert = new ImageButton();
		btn_GreenAlert.setImageName("alertgreenon.png");
		btn_GreenAlert.setName("Green Alert");
		btn_GreenAlert.setBounds(Assests.bs_alert.getWidth() * 2 + buttonX
				- 26, buttonY, Assests.bs_alert.getWidth(),
				Assests.bs_alert.getHeight());
		btn_GreenAlert.setForground(new Color(255, 255, 255));
		btn_GreenAlert.setFont(Font.getDefault().derive(0, 14));
		btn_GreenAlert.addTouchListener(new AlertListener(this));
		btn_GreenAlert.setVisible(false);
		buttons.addElement(btn_GreenAlert);
		parent.addComponent(btn_GreenAlert);
		leftPanelButtons.addElement(btn_GreenAlert);
		alertButtons.addElement(btn_GreenAlert);

		// `mainGroup` holds all three alert buttons and is the group shown by default.
		buttonGroups.put(mainGroup, leftPanelButtons);

		this.defaultGroup = mainGroup;

	}

	@Override
	public void process() {
		if (isActive) {

		}
	}

	@Override
	public void render(Graphics g) {
		if (isActive) {
			// The wireframe is drawn at x = 12 using the position and size of the
			// `bs_wireframePanel` asset.
			g.drawBitmap(parent.paintDepth(), 12,
					Assests.bs_wireframePanel.getY(),
					Assests.bs_wireframePanel.getWidth(),
					Assests.bs_wireframePanel.getHeight(), this.playerShip, 0,
					0);

			g.setFont(font12);
			g.setColor(0xFFFF00);
			g.drawText("Weapons:", 20, 150);
			g.drawText("Shields:", 20, 165);
			g.drawText("Hull:", 20, 180);
			g.drawText("Power:", 20, 195);

			g.setColor(0xFFFFFF);
			g.drawText(this.wepText[alertMode], 80, 150);
			// Each ratio is computed in float, because integer division would give 0 for any value
			// below the maximum. The `(int)` cast then truncates the result. The shield reading is
			// also scaled by the shield energy share: damage value 50 of max 100 with
			// `sheildEnergy` 0.7 gives 0.5 × 70 = 35%. A zero maximum makes the float quotient NaN
			// or infinite, which `(int)` turns into 0 or `Integer.MAX_VALUE`.
			g.drawText("" + (int) (((float) BattleSession.mainShip.getShieldDamage() / BattleSession.mainShip.getShieldMax()) * (GameSession.sheildEnergy * 100)) + "%", 70, 165);
			g.drawText("" + (int) (((float) BattleSession.mainShip.getArmor() / BattleSession.mainShip.getArmorMax()) * 100) + "%", 46, 180);
			g.drawText("" + (int) (((float )BattleSession.mainShip.getEnergy()/BattleSession.mainShip.getEnergyMax())*100) + "%", 63, 195);
		}
	}

	/**
	 * A single listener class serves all three alert buttons and tells them apart by the touched
	 * source.
	 */
	class AlertListener extends TouchAdapter {

		public AlertListener(Object owner) {
			super(owner);
		}

		@Override
		public void touched(Object thisClass, ScreenComponent source, int x,
				int y) {
			// The cast holds because every instance is built with the panel itself as owner in
			// `init`.
			DiagnosticPanel thisManager = (DiagnosticPanel) thisClass;

			thisManager.btn_GreenAlert.setImageName("alertgreenoff.png");
			thisManager.btn_YellowAlert.setImageName("alertyellowoff.png");
			thisManager.btn_RedAlert.setImageName("alertredoff.png");

			// A click sound plays for every alert touch; red alert then adds its siren on top.
			SoundHelper.getSoundHelper().playSound(
					GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
			// These are separate ifs rather than else-ifs. The source can equal only one button,
			// so at most one goto runs.
			if (source == thisManager.btn_RedAlert)
				thisManager.gotoRedAlert();

			if (source == thisManager.btn_YellowAlert)
				thisManager.gotoYellowAlert();

			if (source == thisManager.btn_GreenAlert)
				thisManager.gotoConGreen();

		}

		@Override
		public void hardTouched(Object thisClass, ScreenComponent source,
				int x, int y) {
		}

	}
}
