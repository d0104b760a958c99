/*
 * Loads real ship files through MissionReader and checks damage sharing and target choice against
 * the values those files fix. setUp waits for the title screen before reading them and resets both
 * sessions' statics, so history and ships from an earlier test do not leak in.
 */
package com.talretia.bridgecaptain.hopelite.ai.vehicle;

import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.Play;
import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.bridgecaptain.management.ShipSection;
import com.talretia.bridgecaptain.management.adventure.MissionReader;
import com.talretia.bridgecaptain.management.components.LogHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a hit is charged: shield first, then the hull or the section the attacker aims at. */
@RunWith(RobolectricTestRunner.class)
public class AttackFighterTest {

	AttackFighter colossus, raider;

	@Before
	public void setUp() {
		Play.start();
		Play.waitForScreen(TitleScreen.class);
		GameSession.resetStatics();
		BattleSession.resetStatics();
		BattleSession.mainShip = MissionReader.getShipFromFile("player.txt", "data/uni/");
		colossus = MissionReader.getShipFromFile("colossus.txt");
		raider = MissionReader.getShipFromFile("attacker1.txt");
	}

	/**
	 * Exact match against each LogHistory message in GameSession.history.
	 */
	boolean logged(String message) {
		for (int i = 0; i < GameSession.history.size(); i++)
			if (((LogHistory) GameSession.history.elementAt(i)).message.equals(message))
				return true;
		return false;
	}

	@Test
	public void shieldedHitsShareTheDamageUnshieldedHitsLandWhereAimed() {
		raider.targetSection = ShipSection.SECTION_HULL;
		// A shielded hull hit of 10 takes 10 off the shield and 5 off the armor.
		colossus.calcDamage(10, raider);
		assertEquals(20, colossus.getShield());
		assertEquals(95, colossus.getArmor());

		raider.targetSection = ShipSection.SECTION_WEAPONS;
		// Aimed at weapons, the same hit leaves armor alone and takes its 5 from the weapons
		// section.
		colossus.calcDamage(10, raider);
		assertEquals(10, colossus.getShield());
		assertEquals(95, colossus.getArmor());
		assertEquals(95, colossus.getWeaponsHitPoints());

		colossus.setShield(0);
		// With no shield the whole 10 lands on the aimed section, 95 to 85.
		colossus.calcDamage(10, raider);
		assertEquals(95, colossus.getArmor());
		assertEquals(85, colossus.getWeaponsHitPoints());

		raider.targetSection = ShipSection.SECTION_HULL;
		colossus.calcDamage(10, raider);
		assertEquals(85, colossus.getArmor());
	}

	@Test
	public void aHitBeyondTheShieldReachesTheHull() {
		colossus.setShield(4);
		colossus.calcDamage(10, raider);
		assertEquals(0, colossus.getShield());
		// The shield takes its 4, and the remaining 6 go to the hull on top of the shared 5, so
		// armor goes from 100 to 89.
		assertEquals(100 - 5 - 6, colossus.getArmor());
		assertTrue(logged("Colossus took +6 hull damage"));
	}

	@Test
	public void theClosestEnemyIsTheNearestToTheShip() {
		AttackFighter hercules = MissionReader.getShipFromFile("hercules.txt");
		raider.setPosition(1000, 1000);
		// Colossus sits 100 away from the raider and Hercules about 1414, so both ways of choosing
		// must pick Colossus.
		colossus.setPosition(1100, 1000);
		hercules.setPosition(0, 0);
		raider.setAttactType(AbstractShip.ATTACKTYPE_CLOSEST);
		raider.setEnemyList(new Fleet("Earth", new AbstractShip[] { hercules, colossus }));
		raider.searchfortarget();
		assertSame(colossus, raider.getTargetedShip());
		// Cleared so prioritytarget has to choose afresh.
		raider.g_targetedShip = null;
		raider.prioritytarget();
		assertSame(colossus, raider.getTargetedShip());
	}
}
