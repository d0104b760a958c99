/*
 * Checks that sections of a ship read from protector1.txt repair back to a full value under 100.
 * The game is started to the title screen first. Armor and the setDamage value are then lowered,
 * and sections "2" and "3" are repaired in turn through repair's poll loop.
 */
package com.talretia.bridgecaptain.management;

import static org.junit.Assert.*;

import com.talretia.bridgecaptain.Play;
import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.adventure.MissionReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShipSectionTest {

	/** Polls the section as the damage table does until it stops repairing, for at most two seconds. */
	static void repair(ShipSection section) throws InterruptedException {
		section.startRepairs();
		long end = System.currentTimeMillis() + 2000;
		// Ends on the first poll that finds the repair over, or after two seconds, so a repair
		// that never ends cannot hang the test.
		while (section.isRepairing && System.currentTimeMillis() < end) {
			section.getDamagePercent();
			Thread.sleep(5);
		}
	}

	@Test
	public void sectionsWithAMaximumUnder100RepairToFull() throws Exception {
		Play.start();
		Play.waitForScreen(TitleScreen.class);
		AttackFighter protector = MissionReader.getShipFromFile("protector1.txt");
		protector.setArmor(30);
		protector.setDamage(20);
		repair((ShipSection) protector.shipSectionsTable.get("2"));
		repair((ShipSection) protector.shipSectionsTable.get("3"));
		assertEquals(60, protector.getArmor());
		assertEquals(40, protector.getShieldDamage());
	}
}
