/*
 * Exercises the target panel. With Titan chosen in the Computer's Scan Area, On Screen moves the
 * main window off the tactical view and back. With the Hercules chosen as nav target and Travel
 * touched, it becomes every mode's target, and each mode button then shows that mode's view.
 */
package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static com.talretia.bridgecaptain.management.Bridge.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.microgen.ui.Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TargetPanelTest {

	@Test
	public void onScreenPutsTheScanTargetOnTheMainWindow() {
		BridgeScreen bridge = toBridge();
		tap(COMPUTER, STATIONS);
		tap(RIGHT, button(1)); // Scan Area
		waitForSortedPlanets();
		tap(600, row(0)); // Titan
		// ACTION_X, ON_SCREEN is the On Screen button above the action button; the same spot then
		// reads Screen Off.
		tap(ACTION_X, ON_SCREEN);
		assertTrue(Probe.visible(screen(), "Screen Off"));
		assertFalse(bridge.mainWindowManager.isShowingTactical);
		tap(ACTION_X, ON_SCREEN); // Screen Off
		assertTrue(Probe.visible(screen(), "On Screen"));
		assertTrue(bridge.mainWindowManager.isShowingTactical);
	}

	@Test
	public void modeButtonsSwitchBetweenTheFourTargets() {
		BridgeScreen bridge = toBridge();
		tap(RIGHT, button(1)); // Ships
		tap(600, row(0)); // Hercules
		tap(RIGHT, button(4)); // Travel: the nav target becomes the weapons, comm and scan target too
		mode("WEP", WEP);
		assertTrue(shown(), shown().contains("Hercules\nWeapons:\nShields:\nHull:\n"));
		mode("COMM", COMMS);
		assertTrue(shown(), shown().contains("Hercules\n>> Good <<\n"));
		assertTrue(bridge.targetManager.btn_Hail.isVisible());
		mode("SCAN", SCAN);
		assertTrue(Probe.visible(screen(), "On Screen"));
		mode("NAV", NAV);
		assertTrue(shown(), shown().contains("Hercules\nDist:\n"));
		// On Screen shows in the SCAN view but not in the NAV view.
		assertFalse(Probe.visible(screen(), "On Screen"));
	}
}
