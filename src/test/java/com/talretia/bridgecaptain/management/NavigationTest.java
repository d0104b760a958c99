package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static com.talretia.bridgecaptain.management.Bridge.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.microgen.ui.Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Test
	public void shipsAndPlanetsListsChooseTheNavTarget() {
		toBridge();
		tap(RIGHT, button(1)); // Ships: Hercules .. Conqueror, five at a time
		shown(); // one paint shows the list's scrollbar
		drag(770, 300, 770, 330); // the handle follows the finger in small steps
		drag(770, 330, 770, 350); // half way down: Protector II .. Conqueror
		tap(600, row(3));
		assertTrue(shown(), shown().matches("(?s).*\nMonarch\nDist:\n\\d+ Km\n.*"));
		tap(RIGHT, button(2)); // Planets
		tap(600, row(0));
		assertTrue(shown(), shown().contains("\nTitan\nDist:\n250 Km\n"));
	}

	@Test
	public void travelFliesToTheNavTargetAndStops() {
		BridgeScreen bridge = toBridge();
		ShadowLog.clear();
		tap(RIGHT, button(4)); // Travel with no target
		assertTrue(heard("badclick.mp3"));
		tap(RIGHT, button(1)); // Ships
		tap(600, row(1)); // Thunderer, at (-200,50)
		waitFor("the panel's Travel to light", () -> bridge.targetManager.btn_Travel.getImageName().equals("green.png"));
		tap(ACTION_X, ACTION);
		assertTrue(heard("travel.mp3"));
		assertEquals(9, BattleSession.mainShip.getAttactType());
		waitFor("the ship to stop", () -> BattleSession.mainShip.getAttactType() == 6 && BattleSession.mainShip.getSpeed() == 0);
		assertEquals(-300, BattleSession.mainShip.getPosition().x, 20);
		assertEquals(50, BattleSession.mainShip.getPosition().y, 20);
		tap(COMPUTER, STATIONS); // the captain's log
		assertTrue(shown(), shown().contains("On route to Thunderer"));
	}

	@Test
	public void starMapTogglesShipsNamesAndPlanets() {
		toBridge();
		tap(RIGHT, button(1)); // Ships replace the map
		assertFalse(Probe.visible(screen(), "NAME"));
		tap(RIGHT, button(0)); // Map
		assertEquals(1, count(shown(), "Monarch")); // the tactical view's label only
		tap(575, 267); // NAME
		assertEquals(2, count(shown(), "Monarch"));
		tap(612, 267); // PLAN
		assertTrue(shown().contains("\nKore\n"));
		tap(538, 267); // SHIP off takes the ships' names with them
		assertEquals(1, count(shown(), "Monarch"));
		assertEquals("sdisabled.png", image("SHIP"));
		tap(RIGHT, button(3)); // Impulse
		tap(RIGHT, button(1)); // Plot goes back to the map
		assertTrue(Probe.visible(screen(), "PLAN"));
		assertTrue(shown().contains("\nKore\n"));
	}

	@Test
	public void impulseSteersByWheelAndLeverButNotWhileTravelling() {
		toBridge();
		tap(RIGHT, button(1)); // Ships
		tap(600, row(2)); // Colossus
		tap(RIGHT, button(4)); // Travel
		waitFor("Impulse to grey out", () -> image("Impulse").equals("dblue.png"));
		ShadowLog.clear();
		tap(RIGHT, button(3)); // Impulse is refused while travelling
		assertTrue(heard("badclick.mp3"));
		assertFalse(Probe.visible(screen(), "Manual"));
		waitFor("the ship to arrive", () -> image("Impulse").equals("blue.png"));
		tap(RIGHT, button(3)); // Impulse
		drag(709, 338, 709, 285); // the wheel up
		drag(590, 335, 590, 293); // the speed lever almost to the top
		assertEquals(0, BattleSession.mainShip.getDirection().x, 0.01);
		assertEquals(-1, BattleSession.mainShip.getDirection().y, 0.01);
		assertTrue(shown(), shown().contains("Speed\n98%\nSteering\n"));
		tap(RIGHT, button(0)); // Manual
		assertTrue(Probe.visible(screen(), "Automatic"));
		assertEquals(11, BattleSession.mainShip.getAttactType());
		tap(RIGHT, button(0)); // Automatic
		assertTrue(Probe.visible(screen(), "Manual"));
		assertEquals(6, BattleSession.mainShip.getAttactType());
	}

	static int count(String text, String line) {
		return text.split("\n" + line + "\n", -1).length - 1;
	}
}
