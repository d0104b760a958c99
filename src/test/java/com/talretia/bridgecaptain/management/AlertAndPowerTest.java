/*
 * Plays the bridge through Play's taps and drags at screen points. It checks the outcome in
 * GameSession's energy shares, the ship's shield, which panels are active and the text the screen
 * draws. Power and panel states are asserted straight after a tap, while drawn text is polled with
 * waitFor and shown until a repaint shows it.
 */
package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Phazer;
import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.bridgecaptain.screens.TitleScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alert buttons on the Diagnostic panel, and the power levers in Engineer. */
@RunWith(RobolectricTestRunner.class)
public class AlertAndPowerTest {

	static void assertPower(float engines, float shields, float weapons) {
		assertEquals(engines, GameSession.engineEnergy, 0.02f);
		assertEquals(shields, GameSession.sheildEnergy, 0.02f);
		assertEquals(weapons, GameSession.weaponEnergy, 0.02f);
	}

	@Test
	public void redYellowGreenSetPowerShieldsWeaponsAndPanels() {
		BridgeScreen bridge = toBridge();
		AttackFighter ship = BattleSession.mainShip;

		tap(20, 30);
		assertPower(.1f, .7f, .7f);
		assertEquals(100, ship.getShield());
		assertTrue(bridge.weaponsManager.isIsActive());
		assertTrue(bridge.scannerManager.isIsActive());
		assertFalse(bridge.captainManager.isIsActive() || bridge.navManager.isIsActive());
		waitFor("red alert shown", () -> {
			String shown = shown();
			return shown.contains("Armed") && shown.contains("All hands to thier battle stations!") && shown.contains(">> RED ALERT <<");
		});

		tap(75, 30);
		assertPower(1, .5f, 0);
		assertEquals(100, ship.getShield());
		assertEquals("dred.png", bridge.btn_Weapons.getImageName());
		assertFalse(bridge.weaponsManager.isIsActive());
		assertTrue(bridge.captainManager.isIsActive());
		// Under yellow alert, the weapons button at 155,463 must not wake the weapons panel.
		tap(155, 463);
		assertFalse("weapons locked again", bridge.weaponsManager.isIsActive());
		waitFor("yellow alert shown", () -> {
			String shown = shown();
			return shown.contains("Inactive") && shown.contains("Switching to ship wide yellow alert");
		});

		tap(130, 30);
		assertPower(1, 0, 0);
		assertEquals(0, ship.getShield());
		waitFor("condition green shown", () -> shown().contains("Shields and weapons disabled"));

		// Quit: the next game starts at half power
		tapUntil("the computer panel", Bridge.COMPUTER, Bridge.STATIONS, () -> bridge.scannerManager.isIsActive());
		tap(Bridge.RIGHT, Bridge.button(4));
		waitForScreen(TitleScreen.class);
		assertPower(.5f, .5f, .5f);
	}

	@Test
	public void leversShareThePowerAndItActs() {
		BridgeScreen bridge = toBridge();
		AttackFighter ship = BattleSession.mainShip;
		tap(297, 463);
		// The damage table lies over the levers, which then keep their power
		tap(72, 303); // Damage
		float shields = GameSession.sheildEnergy;
		drag(150, 370, 150, 310);
		// Delta 0: the drag through the damage table must not move the shields lever at all.
		assertEquals(shields, GameSession.sheildEnergy, 0);
		tap(72, 273); // Power
		// Engines down, then Shields and Weapons up
		drag(290, 300, 290, 360);
		drag(150, 370, 150, 310);
		drag(220, 370, 220, 300);
		// the weapons lever stops where the three shares would reach 1.0
		assertPower(17 / 85f, 67 / 85f, 42 / 85f);
		assertTrue(GameSession.getMainEnginePower() < 1);
		waitFor("the shares shown", () -> {
			String shown = shown();
			// Shown as truncated percents: 78.8 displays as 78 and 49.4 as 49.
			return shown.contains("20%") && shown.contains("78%") && shown.contains("49%");
		});

		AttackFighter colossus = (AttackFighter) BattleSession.allShips.elementAt(2);
		// Shields are raised so the hit below goes through the shield share.
		ship.setShieldsUp();
		ship.calcDamage(10, colossus);
		// 10 times 18/85 is about 2.12, cast down to 2, so armor goes from 150 to 148.
		assertEquals("the shield share keeps the rest off the hull", 150 - (int) (10 * (1 - 67 / 85f)), ship.getArmor());

		Phazer laser = (Phazer) ship.getWeapons()[0];
		laser.Fire(ship, colossus, null);
		// Eleven intel ticks let the shot reach Colossus; the hit is read as what is missing from
		// a shield of 30.
		for (int tick = 0; tick <= 10; tick++)
			laser.intel();
		int hit = 30 - colossus.getShield();
		assertTrue("half of a 6 to 11 shot: " + hit, hit >= 2 && hit <= 5);

		// Navigation: Ships, the Centurion far off, Travel
		tap(472, 303);
		tap(600, 390);
		tap(472, 393);
		// A fifth of engine power gives 1.5 + 8.5 × 0.2 = 3.2, checked to within 0.01.
		waitFor("the autopilot at a fifth of engine power",
				() -> ship.getAttactType() == 9 && Math.abs(ship.getSpeedMax() - (1.5f + 8.5f * 17 / 85f)) < 0.01f);
	}
}
