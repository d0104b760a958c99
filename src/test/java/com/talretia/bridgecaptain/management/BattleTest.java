/*
 * Plays two battle paths on the bridge using the Play helpers and the Bridge coordinates. The
 * first test feeds mission 4's events straight to MissionHelper and gives the added raider its
 * loot. It fires whenever Fire is lit until the raider is destroyed, then checks that the wreck,
 * the target and the battle flag are cleared and that the loot reaches cargo. The second reaches
 * red alert through the comm dialogs and a Titan scan, then fires the laser once and lets the shot
 * fly out.
 */
package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static com.talretia.bridgecaptain.management.Bridge.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.management.adventure.MissionEvent;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.microgen.ui.Probe;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mission 4's raider attacks; the bridge fights back until it explodes and leaves. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

	/** Whether a table row or the target panel shows the name. */
	static boolean listed(String name) {
		// Compares whole lines, so a name that appears only inside a longer line does not count.
		return Arrays.asList(shown().split("\n")).contains(name);
	}

	@Test
	public void aRaiderAttacksIsShotDownAndLeavesItsLoot() {
		BridgeScreen bridge = toBridge();
		AttackFighter ship = BattleSession.mainShip;
		// the events of mission 4's answer
		MissionHelper.getHelper().processEvent(new MissionEvent("EVENT_[RED_ALERT]", null));
		MissionHelper.getHelper().processEvent(new MissionEvent("EVENT_[ADD_SHIP]:", "attacker1"));
		// The raider added by the event is taken to be the last element of enemyShips.
		AttackFighter raider = (AttackFighter) BattleSession.enemyShips.lastElement();
		assertEquals("Raider One", raider.getName());
		// Raider One carries nothing in the data: it gets the Conqueror's loot
		raider.loot = "Raider Flight Logs";
		// LEFT, button(1): y is 273 + 30 = 303.
		tap(72, 303);
		waitFor("the raider listed", () -> listed("Raider One"));

		playUntil("the raider's first hit", () -> ship.getShield() < 100);
		assertSame("the attacker becomes the target", raider, GameSession.wepTarget.getShipTarget());
		assertTrue(GameSession.inBattle);
		playUntil("the raider shot down", () -> {
			// Fire sits at LEFT, button(4), where y is 273 + 120 = 393. It is touched only while
			// the raider lives and Fire shows red.png, so a poll that falls between charges does
			// nothing.
			if (raider.isAlive() && bridge.weaponsManager.btn_Fire.getImageName().equals("red.png"))
				tap(72, 393);
			return raider.destroyed;
		});
		assertEquals(0, raider.getShield());
		assertTrue(heard("explode"));

		// The wreck's removal from both ship lists and the end of the battle are awaited here,
		// because the destroyed flag seen above does not cover them.
		waitFor("the wreck gone and the battle over", () -> !BattleSession.allShips.getPlatformVector().contains(raider)
				&& !BattleSession.enemyShips.getPlatformVector().contains(raider) && !GameSession.inBattle);
		assertNull(GameSession.wepTarget);
		assertFalse(listed("Raider One"));
		assertTrue(GameSession.cargo.getPlatformVector().contains("Raider Flight Logs"));
	}

	@Test
	public void theRedAlertAnswerLeavesTheShotsFlying() {
		BridgeScreen bridge = toBridge();
		hail(bridge, 1); // the Hercules: scan Titan
		choose(0);
		choose(0);
		waitFor("Done", () -> Probe.visible(screen(), "Done"));
		tap(DONE, DIALOG_Y);
		tap(COMPUTER, STATIONS);
		tap(RIGHT, button(1)); // Scan Area
		waitForSortedPlanets();
		tap(600, row(0)); // Titan
		tap(ACTION_X, ACTION); // the panel's Scan
		waitFor("the next mission", () -> shown().contains("\nHail the Hercules and report the\n"));
		tap(COMM, STATIONS);
		waitFor("Hail to light", () -> bridge.commManager.btn_Hail.getImageName().equals("green.png"));
		tap(RIGHT, button(4)); // Hail
		choose(0); // "Red alert! All hands to stations!"
		AbstractWeapon laser = (AbstractWeapon) BattleSession.mainShip.getWeapons()[0];
		waitFor("Fire lit", () -> bridge.weaponsManager.btn_Fire.getImageName().equals("red.png"));
		tapUntil("the shot", 72, 393, () -> laser.isOnRoute());
		playUntil("the shot to fly out", () -> !laser.isOnRoute());
	}
}
