/*
 * Checks the first bridge after accepting. System.out is captured while toBridge runs, so the test
 * can fail on a printed "Exception in init()". It then checks the mission text, the Hercules, the
 * first planet, a mission message and a blinking Comm button, and takes a snapshot.
 */
package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.screens.BridgeScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

	@Test
	public void acceptOpensTheBridgeWithItsUniverse() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		BridgeScreen bridge;
		try {
			bridge = toBridge();
		} finally {
			// Restored in finally, so later output is not lost if toBridge throws.
			System.setOut(out);
		}
		assertFalse(log.toString(), log.toString().contains("Exception in init()"));
		String shown = shown();
		assertTrue(shown, shown.contains("Hail the Hercules"));
		tap(470, 300);
		assertTrue(shown().contains("Hercules"));
		tap(470, 330);
		assertTrue(shown().contains(BattleSession.planets[0].name));
		assertNotNull(GameSession.getMissionMessage());
		waitFor("the Comm button to blink", () -> bridge.btn_Communications.isImageBlinking());
		snapshot("bridge.png");
	}
}
