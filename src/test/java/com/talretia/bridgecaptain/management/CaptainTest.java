/*
 * Checks the Captain's missions list. After the Colossus adds a second mission, the list heads the
 * text. Touching a row shows that mission's text instead, and the left Missions button brings the
 * list back.
 */
package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static com.talretia.bridgecaptain.management.Bridge.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.screens.BridgeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptainTest {
	static final String LIST = "Report to the Hercules\nMedicine for Kore\n";

	@Test
	public void missionsListShowsTheTappedMissionAndALoneMissionDirectly() {
		BridgeScreen bridge = toBridge();
		assertTrue(shown(), shown().contains("\nHail the Hercules, close by, and\n"));
		hail(bridge, 2); // the Colossus gives a second mission
		choose(0);
		assertTrue(shown(), shown().startsWith(LIST));
		// In the left-hand table, row(1) is at y 274 + 29 = 303: the second listed mission,
		// Medicine for Kore.
		tap(200, row(1));
		assertTrue(shown(), shown().contains("\nTake the medical supplies from the\n"));
		assertFalse(shown().startsWith(LIST));
		tap(LEFT, button(0)); // Missions
		assertTrue(shown(), shown().startsWith(LIST));
		assertFalse(shown().contains("Take the medical supplies"));
	}
}
