package com.talretia.bridgecaptain.management.tables;

import static com.talretia.bridgecaptain.Play.*;
import static com.talretia.bridgecaptain.management.Bridge.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.microgen.launch.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

	@Test
	public void tablesKeepTheirOneSelection() {
		toBridge();
		// The damage table keeps its section when the bridge is touched elsewhere.
		tap(ENGINEER, STATIONS);
		tap(LEFT, button(1)); // Damage
		tap(200, row(0)); // Weapons
		waitFor("Repair to light", () -> image("Repair").equals("green.png"));
		tap(400, 100); // the main window
		pause(200); // a few ticks
		assertEquals("green.png", image("Repair"));

		// Scrolled past their choice, the weapons, scan and comm lists don't add Travel's target to it.
		tap(RIGHT, button(1)); // Navigation's Ships
		tap(600, row(1)); // Thunderer
		tap(31, 34); // Red alert opens Weapons and Computer
		tap(LEFT, button(1)); // Target
		waitFor("the weapons list sorted", () -> shown().contains("Protector I\n71 Km\nHercules\n112 Km"));
		tap(200, row(0)); // Protector I
		scrollDown(120);
		tap(RIGHT, button(1)); // Scan Area
		tap(RIGHT, button(1)); // Ships
		waitForSortedShips();
		tap(600, row(0));
		scrollDown(520);
		tap(COMM, STATIONS);
		waitForSortedShips();
		tap(600, row(0));
		scrollDown(520);
		mode("NAV", NAV);
		waitFor("Travel to light", () -> image("Travel").equals("green.png"));
		tap(ACTION_X, ACTION); // Thunderer becomes the weapons, comm and scan target
		pause(200); // a few ticks of the weapons and comm lists
		assertEquals(1, selectedRowsScrolledBack(120));
		assertEquals(1, selectedRowsScrolledBack(520));
		tap(COMPUTER, STATIONS);
		pause(200); // a few ticks of the scan list
		assertEquals(1, selectedRowsScrolledBack(520));
	}

	@Test
	public void listsScrollToTheirLastFiveRowsAndBack() {
		toBridge();
		tap(COMM, STATIONS);
		waitForSortedShips();
		shown(); // one paint shows the list's scrollbar
		dragHandle(300, 396); // to the foot of the bar and on
		String shown = shown();
		assertEquals(shown, 5, shown.split("\nOut of Range\n", -1).length - 1); // the last five, all far off
		dragHandle(396, 292); // to the top and on
		assertTrue(shown(), shown().contains("Protector I\n71 Km\nHercules\n112 Km"));
	}

	/** Drags the handle of the right-hand lists' scrollbar in steps of 8, which it follows. */
	static void dragHandle(int fromY, int toY) {
		touch(MotionEvent.ACTION_DOWN, 770, fromY);
		for (int y = fromY; y != toY;)
			touch(MotionEvent.ACTION_MOVE, 770, y += Integer.signum(toY - fromY) * 8);
		touch(MotionEvent.ACTION_UP, 770, toY);
	}

	@Test
	public void planetListsRefreshEveryRowAsTheShipMoves() {
		BridgeScreen bridge = toBridge();
		float x = BattleSession.mainShip.getPosition().x, y = BattleSession.mainShip.getPosition().y;
		tap(COMM, STATIONS);
		tap(RIGHT, button(1)); // Planets
		assertKoreInRangeAfterOneTickThere(bridge);
		BattleSession.mainShip.setPosition(x, y); // back at the start
		tap(COMPUTER, STATIONS);
		tap(RIGHT, button(1)); // Scan Area: the planets
		assertKoreInRangeAfterOneTickThere(bridge);
	}

	/** From the start, where the list reads Titan, Kore, Carpo, the ship is put on Kore for one tick. */
	static void assertKoreInRangeAfterOneTickThere(BridgeScreen bridge) {
		waitForSortedPlanets();
		Launcher.context.onWindowFocusChanged(false); // holds the game thread
		pause(100); // for a tick under way to end
		BattleSession.mainShip.setPosition(600, 400);
		bridge.gameTick();
		int kore = rowColour(520, 1);
		Launcher.context.onWindowFocusChanged(true);
		assertNotEquals(DISABLED, kore);
	}

	static void scrollDown(int x) {
		shown(); // one paint shows the list's scrollbar
		drag(x + 250, 300, x + 250, 310); // one row down
	}

	static int selectedRowsScrolledBack(int x) {
		shown();
		drag(x + 250, 310, x + 250, 300);
		int selected = 0;
		for (int i = 0; i < 5; i++)
			if (rowColour(x, i) == SELECTED)
				selected++;
		return selected;
	}
}
