/*
 * Drives the engineering station, which has two views toggled by its Power and Damage buttons. The
 * power view lets the player drag three levers for shields, weapons and engines, and draws their
 * energy percentages plus a main-power bar. The damage view shows a scrollable ship-section table
 * and a Repair button that starts repairs outside battle. `ButtonListener` flips the `isPowerMode`
 * and `sectionModeOn` flags and enables or disables the levers. `process` refreshes the table and
 * Repair state, and `render` draws whichever view the flags select. `DiagnosticPanel` also sets
 * the public levers directly when the alert level changes.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.adventure.MessageNotifier;
import com.talretia.bridgecaptain.management.components.EngLever;
import com.talretia.bridgecaptain.management.components.ScrollBarComp;
import com.talretia.bridgecaptain.management.tables.ShipSectionTable;
import com.talretia.bridgecaptain.management.tables.TableData;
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
import com.talretia.microgen.ui.TouchAdapter;

public class Engineering extends Manager {

	ImageButton btn_Remod, btn_Aux, btn_Power, btn_Repair, btn_damage;
	ShipSectionTable tableSection;
	ScrollBarComp scrollbarSection;

	String powerGroup = "powerGroup";
	String damageGroup = "damageGroup";
	Vector powerButtons = new Vector();
	Vector damageButtons = new Vector();

	public EngLever leverShields = new EngLever();
	public EngLever leverWeapons = new EngLever();
	public EngLever leverEngines = new EngLever();

	/**
	 * `render` checks these two flags independently; the listener keeps them opposite, but
	 * `clearAllButtons` turns only `isPowerMode` off.
	 */
	boolean isPowerMode = false;
	boolean sectionModeOn = false;

	Font font12 = Font.getDefault().derive(0, 12);
	Font font14 = Font.getDefault().derive(0, 14);

	/**
	 * These three values define the main-power bar. Its bottom is at y = 373, and it reaches up at
	 * most 88 px to y = 285.
	 */
	int mainPowerHeight;
	int mainPowerGraphicY1;
	int mainPowerGraphicY2;

	/**
	 * Recomputed on every power-view render from the current main engine power.
	 */
	int mstartY;
	int mheight;

	Bitmap powerBar;

	@Override
	public void clearAllButtons() {
		super.clearAllButtons();
		isPowerMode = false;
		leverShields.isDisabled = true;
		leverWeapons.isDisabled = true;
		leverEngines.isDisabled = true;
	}

	@Override
	public void showButtonGroup(String groupName) {
		this.clearAllButtons();
		ScreenComponent component;
		Vector group = (Vector) buttonGroups.get(groupName);
		for (int i = 0; i < group.size(); i++) {
			component = (ScreenComponent) group.elementAt(i);
			component.setVisible(true);
		}

		leverShields.isDisabled = false;
		leverWeapons.isDisabled = false;
		leverEngines.isDisabled = false;
		isPowerMode = true;
		sectionModeOn = false;
		btn_Repair.setVisible(false);
		btn_Power.setImageName("yellow.png");
		btn_damage.setImageName("blue.png");
	}

	/**
	 * Collects the input listeners of the shields, weapons and engines levers, in that order, into
	 * one new Vector for the caller to register.
	 */
	public Vector registerInputListeners() {
		Vector input = new Vector();
		for (int i = 0; i < leverShields.registerInputListeners().size(); i++) {
			input.addElement(leverShields.registerInputListeners().elementAt(i));
		}
		for (int i = 0; i < leverWeapons.registerInputListeners().size(); i++) {
			input.addElement(leverWeapons.registerInputListeners().elementAt(i));
		}
		for (int i = 0; i < leverEngines.registerInputListeners().size(); i++) {
			input.addElement(leverEngines.registerInputListeners().elementAt(i));
		}
		return input;
	}

	@Override
	public void init() {
		powerBar = ResourceHelper.getBitmapResource("powerused.png");

		leverShields.isShieldPower = true;
		leverWeapons.isWeaponPower = true;
		leverEngines.isEnginePower = true;

		tableSection = new ShipSectionTable();
		tableSection.screen = parent;
		tableSection.setPosition(120, 260);
		scrollbarSection = new ScrollBarComp();
		scrollbarSection.addContentComp(tableSection);

		// The table shows rows in the order Weapons, Communications, Shields, Hull, Engines. Each
		// row is bound to the ship section stored under the key shown, so display order differs
		// from key order.
		TableData data = new TableData();
		data.isEnabled = true;
		data.index = 0;
		data.chargePercent = .5f;
		data.boxText = "Damage";
		data.mainText = "Weapons";
		data.section = (ShipSection) BattleSession.mainShip.shipSectionsTable.get("0");
		tableSection.addData(data);

		data = new TableData();
		data.isEnabled = true;
		data.index = 0;
		data.chargePercent = .5f;
		data.boxText = "Damage";
		data.mainText = "Communications";
		data.section = (ShipSection) BattleSession.mainShip.shipSectionsTable.get("4");
		tableSection.addData(data);

		data = new TableData();
		data.isEnabled = true;
		data.index = 0;
		data.chargePercent = .5f;
		data.boxText = "Damage";
		data.mainText = "Shields";
		data.section = (ShipSection) BattleSession.mainShip.shipSectionsTable.get("3");
		tableSection.addData(data);

		data = new TableData();
		data.isEnabled = true;
		data.index = 0;
		data.chargePercent = .5f;
		data.boxText = "Damage";
		data.mainText = "Hull";
		data.section = (ShipSection) BattleSession.mainShip.shipSectionsTable.get("2");
		tableSection.addData(data);

		data = new TableData();
		data.isEnabled = true;
		data.index = 0;
		data.chargePercent = .5f;
		data.boxText = "Damage";
		data.mainText = "Engines";
		data.section = (ShipSection) BattleSession.mainShip.shipSectionsTable.get("1");
		tableSection.addData(data);

		int buttonX = 130;

		// The levers are 70 px apart at x = 130, 200 and 270, the same x positions as the labels
		// drawn above them in `render`.
		leverShields.screen = parent;
		leverShields.setPosition(buttonX, 280);
		leverWeapons.screen = parent;
		leverWeapons.setPosition(buttonX + 70, 280);
		leverEngines.screen = parent;
		leverEngines.setPosition(buttonX + 140, 280);

		buttonX = 25;
		int buttonY = 258;

		// Power sits at y = 258, Damage one button height below it, and Repair four button heights
		// below.
		btn_damage = new ImageButton();
		btn_damage.setImageName("blue.png");
		btn_damage.setName("Damage");
		btn_damage.setText("Damage");
		btn_damage.setBounds(buttonX, buttonY + Assests.bs_button.getHeight(),
				Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_damage.setForground(new Color(255, 255, 255));
		btn_damage.setFont(Font.getDefault().derive(0, 14));
		btn_damage.addTouchListener(new ButtonListener(this));
		btn_damage.setVisible(false);
		buttons.addElement(btn_damage);
		parent.addComponent(btn_damage);
		// Only Damage and Power go in the power group; Repair is alone in the damage group and is
		// shown by the listener when the damage view opens.
		powerButtons.addElement(btn_damage);

		btn_Power = new ImageButton();
		btn_Power.setImageName("yellow.png");
		btn_Power.setName("Power");
		btn_Power.setText("Power");
		btn_Power.setBounds(buttonX, buttonY, Assests.bs_button.getWidth(),
				Assests.bs_button.getHeight());
		btn_Power.setForground(new Color(255, 255, 255));
		btn_Power.setFont(Font.getDefault().derive(0, 14));
		btn_Power.addTouchListener(new ButtonListener(this));
		btn_Power.setVisible(false);
		buttons.addElement(btn_Power);
		powerButtons.addElement(btn_Power);
		parent.addComponent(btn_Power);

		btn_Repair = new ImageButton();
		btn_Repair.setImageName("dgreen.png");
		btn_Repair.setName("Repair");
		btn_Repair.setText("Repair");
		btn_Repair.setBounds(buttonX, buttonY + (Assests.bs_button.getHeight() * 4),
				Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
		btn_Repair.setForground(new Color(255, 255, 255));
		btn_Repair.setFont(Font.getDefault().derive(0, 14));
		btn_Repair.addTouchListener(new ButtonListener(this));
		btn_Repair.setVisible(false);
		buttons.addElement(btn_Repair);
		parent.addComponent(btn_Repair);
		damageButtons.addElement(btn_Repair);

		buttonGroups.put(powerGroup, powerButtons);
		buttonGroups.put(damageGroup, damageButtons);

		this.defaultGroup = powerGroup;

		scrollbarSection.setLocation(360, 290);
		scrollbarSection.setVisible(false);
		// The scrollbar is added to `buttons` like the other components. Its visibility is then
		// set by `render` on each frame according to `sectionModeOn`.
		buttons.addElement(scrollbarSection);
		parent.addComponent(scrollbarSection);

		mainPowerGraphicY2 = 320 + 53;
		mainPowerGraphicY1 = 285;
		mainPowerHeight = 88;
	}

	@Override
	public void notifyClickEvent(int x, int y) {
		if (isActive && sectionModeOn) {
			tableSection.notifyClickEvent(x, y);
		}
	}

	class ButtonListener extends TouchAdapter {

		public ButtonListener(Object owner) {
			super(owner);
		}

		@Override
		public void touched(Object thisClass, ScreenComponent source, int x,
				int y) {
			Engineering engineering = (Engineering) thisClass;
			// A darkened Repair image means repairs are unavailable, because `process` sets it
			// when there is no ship section or a battle is running. The touch then gives a
			// bad-click sound, shows a message only in battle, and stops.
			if (source == btn_Repair
					&& btn_Repair.getImageName().equals("dgreen.png")) {
				SoundHelper.getSoundHelper().playSound(
						GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
				if (GameSession.inBattle)
					MessageNotifier.addMessage(
							"Can't repair while in a battle", "WINDOW");
				return;
			}
			if (source == btn_Repair) {
				// After starting repairs, the source is treated as the Damage button so the code
				// below keeps the damage view open with its highlights.
				source = btn_damage;
				SoundHelper.getSoundHelper().playSound(
						GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				GameSession.shipSection.startRepairs();
			}
			if (source == btn_Remod) {
				GameSession.shieldUpperMod = MathTools.nextInt(8) + 1;
				GameSession.shieldLowerMod = MathTools.nextInt(88) + 11;
			}
			// Any touch that is not Damage (or a Repair redirected to it) closes the section
			// table.
			sectionModeOn = false;
			if (source == btn_damage) {
				isPowerMode = false;
				// The hidden levers lie under the table, so they take no drags until Power.
				leverShields.isDisabled = true;
				leverWeapons.isDisabled = true;
				leverEngines.isDisabled = true;
				sectionModeOn = true;
				btn_Repair.setVisible(true);
				btn_Power.setImageName("blue.png");
				btn_damage.setImageName("yellow.png");
				SoundHelper.getSoundHelper().playSound(
						GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
			}
			if (source == btn_Power) {
				SoundHelper.getSoundHelper().playSound(
						GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				isPowerMode = true;
				leverShields.isDisabled = false;
				leverWeapons.isDisabled = false;
				leverEngines.isDisabled = false;
				sectionModeOn = false;
				btn_Repair.setVisible(false);
				btn_Power.setImageName("yellow.png");
				btn_damage.setImageName("blue.png");
			}
		}

		@Override
		public void hardTouched(Object thisClass, ScreenComponent source,
				int x, int y) {
		}

	}

	@Override
	public void process() {
		if (isActive) {
			// Runs every frame while the station is active, refreshing the table's inner box and
			// choosing the Repair image that the listener reads.
			tableSection.setupInnerBox();

			if (GameSession.shipSection == null || GameSession.inBattle) {
				this.btn_Repair.setImageName("dgreen.png");
			} else {
				this.btn_Repair.setImageName("green.png");
			}
		}
	}

	@Override
	public void render(Graphics g) {
		if (isActive) {
			if (isPowerMode) {

				g.setFont(font12);
				g.setColor(0xFFFFFF);
				g.drawText("Shields", 130, 265);
				g.drawText("Weapons", 200, 265);
				g.drawText("Engines", 270, 265);

				g.drawText(
						(int) (GameSession.sheildEnergy * 100) + "%", 145,
						390);
				g.drawText(
						(int) (GameSession.weaponEnergy * 100) + "%", 215,
						390);
				g.drawText(
						(int) (GameSession.engineEnergy * 100) + "%", 285,
						390);

				g.setFont(font14);
				g.setColor(0x008000);

				// The bar grows upward from y = 373. For example, main power 0.5 gives a height of
				// round(88 × 0.5) = 44 and a start at y = 329, filling 25 px wide at x = 338
				// beneath the overlay bitmap.
				mheight = MathTools.round(mainPowerHeight * GameSession.getMainEnginePower());
				mstartY = mainPowerGraphicY2 - mheight;

				g.fillRect(338, mstartY, 25, mheight);

				g.drawBitmap(parent.paintDepth(), 325, 280,
						Assests.bs_mainpower.getWidth(),
						Assests.bs_mainpower.getHeight(), powerBar, 0, 0);

				// The levers are drawn last so they sit above the labels and the power bar.
				leverShields.renderLayer(g, parent.paintDepth());
				leverWeapons.renderLayer(g, parent.paintDepth());
				leverEngines.renderLayer(g, parent.paintDepth());
			}

			// The scrollbar's visibility follows `sectionModeOn` every frame, so mode changes take
			// effect on the next render.
			if (sectionModeOn) {
				tableSection.render(g);
				scrollbarSection.setVisible(true);
			} else {
				scrollbarSection.setVisible(false);
			}
		}
	}

}
