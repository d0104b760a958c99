package com.talretia.bridgecaptain.screens;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.adventure.MissionEvent;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.microgen.ui.Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Losing and winning: the game-over and mission-complete screens and what leads to them. */
@RunWith(RobolectricTestRunner.class)
public class EndingsTest {

	static void event(String type, String payload) {
		MissionHelper.getHelper().processEvent(new MissionEvent(type, payload));
	}

	@Test
	public void theShipDestroyedLosesTheGame() {
		toBridge();
		event("EVENT_[ADD_SHIP]:", "attacker1");
		// the end of a long fight: one more hit destroys the ship
		BattleSession.mainShip.setArmor(1);
		playUntil("the game-over screen", () -> screen() instanceof GameOverScreen && screen().screenLoaded);
		assertTrue(Probe.visible(screen(), "You where defeated!"));
	}

	@Test
	public void aGameOverEventLosesTheGameWithItsText() throws InterruptedException {
		toBridge();
		// Admiral Voss's answer to "Then take it. I quit."
		event("EVENT_[GAME_OVER]:", "You were relieved of command.<ENTER>The patrol flies on without you.");
		// the UI thread busy for a while, as on a slow device: the bridge posts the change on each tick
		Thread.sleep(200);
		waitForScreen(GameOverScreen.class);
		assertTrue(Probe.visible(screen(), "You were relieved of command.\nThe patrol flies on without you."));
	}

	@Test
	public void destroyingAShipTheMissionsNeedLosesTheGame() {
		toBridge();
		tap(20, 30);
		tap(72, 303);
		waitFor("the nearest ships first", () -> shown().contains("Protector I\n71 Km\nHercules\n"));
		tapUntil("a target", 200, 303, () -> GameSession.wepTarget != null);
		AttackFighter hercules = GameSession.wepTarget.getShipTarget();
		assertEquals("Hercules", hercules.getName());
		// the end of a long fight: one more shot destroys the flagship
		hercules.setShield(0);
		hercules.setArmor(1);
		tap(72, 393);
		playUntil("the game-over screen", () -> screen() instanceof GameOverScreen && screen().screenLoaded);
		assertTrue(Probe.visible(screen(), "You destroyed a ship that's vital to the mission!!"));
	}

	@Test
	public void finishingTheGameWins() {
		toBridge();
		// the answer of the last mission, endgame
		event("EVENT_[FINISHEDGAME]:", "The sector is safe. Well done, Captain!");
		waitForScreen(MissionCompleteScreen.class);
		assertTrue(Probe.visible(screen(), "The sector is safe. Well done, Captain!"));
	}

	@Test
	public void theLastMissionOverWins() {
		toBridge();
		event("EVENT_[MISSION_OVER]:", "firstmission");
		waitForScreen(MissionCompleteScreen.class);
		assertTrue(heard("win.mp3"));
	}
}
