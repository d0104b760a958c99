/*
 * Calls BridgeScreen.gameTick directly on a bridge built in setUp and checks the static state one
 * tick changes. One test checks whether GameSession.inBattle is set; the other checks which
 * destroyed ships leave the BattleSession lists and the GameSession targets.
 */
package com.talretia.bridgecaptain.screens;

import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.Play;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.Target;
import com.talretia.cell.tools.Tools;
import com.talretia.microgen.launch.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One tick of the bridge's battle bookkeeping: who is in battle, and which wrecks leave. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTickTest {

	BridgeScreen bridge;

	@Before
	public void setUp() {
		// once on the title, the game thread no longer clears the bitmap cache under us
		Play.start();
		Play.waitForScreen(TitleScreen.class);
		// The bridge is built and initialised directly rather than reached through the game's
		// screens, so each test controls exactly when a tick runs.
		bridge = new BridgeScreen(Launcher.context);
		bridge.init();
	}

	/**
	 * Linear search of allShips by name that returns the first match, or null if no ship has the
	 * name.
	 */
	AttackFighter ship(String name) {
		for (int i = 0; i < BattleSession.allShips.size(); i++)
			if (((AttackFighter) BattleSession.allShips.elementAt(i)).getName().equals(name))
				return (AttackFighter) BattleSession.allShips.elementAt(i);
		return null;
	}

	@Test
	public void aShipAttackingThePlayerMeansBattle() {
		AttackFighter scavenger = ship("Scavenger");
		// Targeting the player's ship alone must not count as battle. Only the attack type set
		// below makes the next tick set inBattle.
		scavenger.setTargetedShip(BattleSession.mainShip, true);
		bridge.gameTick(Tools.getcurrentTime());
		assertFalse("only targeting", GameSession.inBattle);
		scavenger.setAttactType(AbstractShip.ATTACKTYPE_ATTACK_ENEMY);
		bridge.gameTick(Tools.getcurrentTime());
		assertTrue(GameSession.inBattle);
	}

	@Test
	public void twoAdjacentWrecksLeaveTheListsAndTargetsInOneTick() {
		AttackFighter thunderer = ship("Thunderer"), colossus = ship("Colossus");
		// Precondition: the two wrecks are neighbours in allShips. Removing the first one shifts
		// the second into its index, and both must still be removed.
		assertEquals(BattleSession.allShips.getPlatformVector().indexOf(thunderer) + 1,
				BattleSession.allShips.getPlatformVector().indexOf(colossus));
		GameSession.navTarget = new Target(thunderer);
		GameSession.wepTarget = new Target(colossus);
		// Both are flagged before a single tick, so one tick must clear both lists and both
		// targets.
		thunderer.destroyed = colossus.destroyed = true;
		bridge.gameTick(Tools.getcurrentTime());
		assertFalse(BattleSession.allShips.getPlatformVector().contains(thunderer));
		assertFalse(BattleSession.allShips.getPlatformVector().contains(colossus));
		assertFalse(BattleSession.goodShips.getPlatformVector().contains(thunderer));
		assertFalse(BattleSession.goodShips.getPlatformVector().contains(colossus));
		assertNull(GameSession.navTarget);
		assertNull(GameSession.wepTarget);
	}
}
