/*
 * Drives one repair through the Engineer station. The weapons' hit points are cut to 40, and the
 * damage view lists Weapons as damaged. Choosing the first row selects section "0", and Repair
 * brings the hit points back to 100. Adding mission 4's attacker then darkens Repair, and a touch
 * on it is refused.
 */
package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.adventure.MissionEvent;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.bridgecaptain.screens.BridgeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Engineer's Damage view: a damaged section repairs to full, but not while in a battle. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {

	@Test
	public void aDamagedSectionRepairsToFullButNotInBattle() {
		BridgeScreen bridge = toBridge();
		Engineering engineering = bridge.engineerManager;
		AttackFighter ship = BattleSession.mainShip;
		ship.setWeaponsHitPoints(40);
		// ENGINEER on the STATIONS row, then LEFT, button(1) at y 273 + 30 = 303.
		tap(297, 463);
		tap(72, 303);
		waitFor("the damage shown", () -> {
			String shown = shown();
			return shown.contains("Weapons\nDamage\n") && shown.contains("Hull\nNo Damage\n");
		});

		tap(200, 274);
		assertSame(ship.shipSectionsTable.get("0"), GameSession.shipSection);
		waitFor("Repair lit", () -> engineering.btn_Repair.getImageName().equals("green.png"));
		// LEFT, button(4): y is 273 + 120 = 393, the panel's Repair.
		tap(72, 393);
		waitFor("the weapons repaired", () -> ship.getWeaponsHitPoints() == 100);
		waitFor("no damage shown", () -> shown().contains("Weapons\nNo Damage\n"));

		// the raiders of mission 4 come for the ship
		MissionHelper.getHelper().processEvent(new MissionEvent("EVENT_[ADD_SHIP]:", "attacker1"));
		// The battle shows only as the button turning dgreen.png, and a touch on it must still
		// bring the refusal.
		waitFor("Repair dark in battle", () -> engineering.btn_Repair.getImageName().equals("dgreen.png"));
		tap(72, 393);
		waitFor("the refusal", () -> shown().contains("Can't repair while in a battle"));
	}
}
