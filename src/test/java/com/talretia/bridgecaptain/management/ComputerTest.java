package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static com.talretia.bridgecaptain.management.Bridge.*;
import static org.junit.Assert.*;


import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.microgen.launch.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComputerTest {

	@Test
	public void scanShowsTheReadoutOrCompletesTheScanMission() {
		BridgeScreen bridge = toBridge();
		hail(bridge, 1); // the Hercules gives the mission to scan Titan
		choose(0);
		choose(0);
		assertTrue(shown(), shown().contains("\nFly within 500 km of the moon Titan.\n"));
		tap(COMPUTER, STATIONS);
		tap(RIGHT, button(1)); // Scan Area: the planets
		waitForSortedPlanets();
		tap(600, row(0)); // Titan
		tap(ACTION_X, ACTION); // the panel's Scan
		waitFor("the scan mission's text", () -> shown().contains("\nScan of Titan complete.\n"));
		waitFor("the next mission", () -> shown().contains("\nHail the Hercules and report the\n"));
		tap(RIGHT, button(1)); // Ships
		waitForSortedShips();
		tap(600, row(0)); // Protector I
		waitFor("Scan to light", () -> bridge.scannerManager.btn_Scan.getImageName().equals("green.png"));
		tap(RIGHT, button(4)); // Scan
		assertTrue(shown(), shown().contains("\nHull Type:\nShields:\nHull:\nCargo:\nProtector I\nEscort Scout\n"));

		// Scan touched in the same tick as the row that drops the target: the game goes on.
		tap(RIGHT, button(1)); // Ships
		waitFor("Scan to light", () -> bridge.scannerManager.btn_Scan.getImageName().equals("green.png"));
		Launcher.context.onWindowFocusChanged(false); // holds the game thread
		pause(100); // for a tick under way to end
		tap(600, row(0)); // Protector I again: no scan target
		tap(RIGHT, button(4)); // Scan
		Launcher.context.onWindowFocusChanged(true);
		waitFor("Scan to go dark", () -> bridge.scannerManager.btn_Scan.getImageName().equals("dgreen.png"));
	}

	@Test
	public void aScannedShipShotDownLeavesAnEmptyScan() {
		BridgeScreen bridge = toBridge();
		tap(COMPUTER, STATIONS);
		tap(RIGHT, button(1)); // Scan Area
		tap(RIGHT, button(1)); // Ships
		waitForSortedShips();
		tap(600, row(0)); // Protector I
		waitFor("Scan to light", () -> bridge.scannerManager.btn_Scan.getImageName().equals("green.png"));
		tap(RIGHT, button(4)); // Scan
		GameSession.scanTarget.getShipTarget().calcDamage(1000, BattleSession.mainShip);
		playUntil("Protector I shot down", () -> GameSession.scanTarget == null);
		String shown = shown();
		assertFalse(shown, shown.contains("Escort Scout"));
		assertTrue(shown, shown.contains("\nHull:\nPower:\n")); // the panels drawn after the Computer's
	}

	@Test
	public void computerShowsTheLogAndCargoAndQuitsToTheTitle() {
		toBridge();
		tap(COMPUTER, STATIONS);
		assertTrue(shown(), shown().contains("\nCaptains Log\nAll Systems Ready\n"));
		tap(RIGHT, button(2)); // Cargo
		assertTrue(shown(), shown().contains("Few Credits\n"));
		assertFalse(shown().contains("All Systems Ready"));
		tap(RIGHT, button(1)); // Scan Area
		tap(RIGHT, button(0)); // General: back to the log
		assertTrue(shown(), shown().contains("\nCaptains Log\nAll Systems Ready\n"));
		tap(RIGHT, button(4)); // Quit
		waitForScreen(TitleScreen.class);
	}
}
