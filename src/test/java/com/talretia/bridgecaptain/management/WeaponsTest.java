/*
 * Drives the Weapons station through Play's touches. The first test checks that the panel is
 * locked before red alert, that Fire is refused with no weapon and no target, that a ship and its
 * engines can be chosen, and that a torpedo shot hits and counts down. Other tests fire the last
 * torpedo, and touch Fire while a laser shot flies yet still see a reload of over a second. The
 * last checks the logged hull damage against the armor actually lost.
 */
package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.management.components.LogHistory;
import com.talretia.bridgecaptain.screens.BridgeScreen;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Weapons station after red alert: Charge, Target, Aim and Fire. */
@RunWith(RobolectricTestRunner.class)
public class WeaponsTest {

	@Test
	public void aimedTorpedoFliesHitsAndCountsDown() {
		BridgeScreen bridge = toBridge();
		Weapons weapons = bridge.weaponsManager;
		// (155, 463) is a station button on the STATIONS row; before red alert it leaves the panel
		// inactive.
		tap(155, 463);
		assertFalse("locked before red alert", weapons.isIsActive());
		// The top-left corner: red alert, after which the panel opens.
		tap(20, 30);
		waitFor("the Weapons panel", () -> weapons.isIsActive());
		// a touch that lands while the game thread changes the screen's components does not take
		tapUntil("the panel closed", 155, 463, () -> !weapons.isIsActive());
		tapUntil("the panel open again", 155, 463, () -> weapons.isIsActive());

		// the laser, chosen by red alert, unchosen
		tap(200, 274);
		waitFor("Fire dark", () -> weapons.btn_Fire.getImageName().equals("dred.png"));
		// Fire at LEFT, button(4), y 273 + 120 = 393; with no weapon and no target, both refusals
		// show.
		tap(72, 393);
		waitFor("the refusals", () -> {
			String shown = shown();
			return shown.contains("You need to choose a target") && shown.contains("You need to choose a weapon");
		});
		assertEquals("the open station's colour, many ticks on", "yellow.png", bridge.btn_Weapons.getImageName());

		tap(72, 303);
		tapUntil("a target", 200, 274, () -> GameSession.wepTarget != null);
		AttackFighter target = GameSession.wepTarget.getShipTarget();
		assertTrue(target.getDistanceFromPlayer() < 500);
		// the ship's and the target's weapons readouts
		waitFor("the target's WEP view", () -> {
			String shown = shown();
			// Exactly two lines read Armed: one in the ship's readout and one in the target's.
			return shown.contains(target.getName()) && Arrays.stream(shown.split("\n")).filter("Armed"::equals).count() == 2;
		});

		tap(72, 333);
		// button(2) at y 273 + 60 = 333 opens the sections; row(2) at y 274 + 58 = 332 is the
		// engines, section "1".
		tapUntil("the engines aimed at", 200, 332, () -> GameSession.targetSection != null);
		assertSame(target.shipSectionsTable.get("1"), GameSession.targetSection);
		waitFor("aim at the engines", () -> BattleSession.mainShip.targetSection == 1);

		tap(72, 273);
		// button(0) at y 273, then row(1) at y 303: the torpedo, weapon index 1.
		tap(200, 303);
		AbstractWeapon torpedo = (AbstractWeapon) BattleSession.mainShip.getWeapons()[1];
		waitFor("Fire lit", () -> weapons.btn_Fire.getImageName().equals("red.png"));
		int shield = target.getShield();
		tapUntil("the shot", 72, 393, () -> torpedo.isOnRoute());
		assertTrue(heard("shoot.mp3"));
		assertEquals(9, torpedo.stock);
		playUntil("the hit", () -> target.getEnginesHitPoints() < 100);
		assertTrue(target.getShield() < shield);
		tap(72, 393);
		waitFor("the refusal", () -> shown().contains("Still charging or out of ammo"));
		waitFor("the torpedoes left", () -> shown().contains("Torpedo (9)"));
	}

	@Test
	public void theLastTorpedoFires() {
		BridgeScreen bridge = toBridge();
		tap(20, 30); // red alert
		waitFor("the Weapons panel", () -> bridge.weaponsManager.isIsActive());
		tap(72, 273);
		tap(200, 303); // the torpedo
		AbstractWeapon torpedo = (AbstractWeapon) BattleSession.mainShip.getWeapons()[1];
		// Set directly, so the last shot is fired without nine shots before it.
		torpedo.stock = 1; // as after nine shots
		waitFor("Torpedo (1) and Fire lit", () -> shown().contains("Torpedo (1)") && bridge.weaponsManager.btn_Fire.getImageName().equals("red.png"));
		tapUntil("the shot", 72, 393, () -> torpedo.isOnRoute());
		assertTrue(heard("shoot.mp3"));
	}

	@Test
	public void fireTouchedWhileTheShotFliesLeavesTheReloadToRun() {
		BridgeScreen bridge = toBridge();
		Weapons weapons = bridge.weaponsManager;
		tap(20, 30); // red alert chooses the laser
		AbstractWeapon laser = (AbstractWeapon) BattleSession.mainShip.getWeapons()[0];
		waitFor("Fire lit", () -> weapons.btn_Fire.getImageName().equals("red.png"));
		tapUntil("the shot", 72, 393, () -> laser.isOnRoute());
		tap(72, 393); // while the shot flies
		playUntil("the shot over", () -> !laser.isOnRoute());
		// The reload is timed from the end of the flight: Fire must stay dark for over a second
		// after it, despite the touch made while the shot flew.
		long over = System.currentTimeMillis();
		waitFor("Fire lit again", () -> weapons.btn_Fire.getImageName().equals("red.png"));
		assertTrue("lit after the reload", System.currentTimeMillis() - over > 1000);
	}

	@Test
	public void theHullDamageToldIsTheHullLost() {
		BridgeScreen bridge = toBridge();
		Weapons weapons = bridge.weaponsManager;
		tap(20, 30); // red alert chooses the laser
		tap(72, 303);
		Bridge.waitForSortedShips();
		tapUntil("the Hercules, shields 200", 200, 303, () -> GameSession.wepTarget != null);
		AttackFighter target = GameSession.wepTarget.getShipTarget();
		AbstractWeapon laser = (AbstractWeapon) BattleSession.mainShip.getWeapons()[0];
		// a laser hit through shields halves on the hull: an odd one gives a fraction
		for (int hit = 0; hit % 2 == 0; ) {
			waitFor("Fire lit", () -> weapons.btn_Fire.getImageName().equals("red.png"));
			int shield = target.getShield(), hull = target.getArmor();
			tapUntil("the shot", 72, 393, () -> laser.isOnRoute());
			playUntil("the hit", () -> target.getShield() < shield);
			hit = shield - target.getShield();
			assertEquals(target.getName() + " took +" + (hull - target.getArmor()) + " hull damage",
					((LogHistory) GameSession.history.lastElement()).message);
		}
	}
}
