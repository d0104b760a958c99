package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;

import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.cell.graphics.Display;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.Probe;

/** Where the bridge's buttons and table rows sit (800x480 design coordinates). */
public class Bridge {
	/** Station buttons, in the row at y 448. */
	public static final int STATIONS = 463, ENGINEER = 297, COMM = 602, COMPUTER = 697;
	/** Panel buttons: the left column at x 25, the right one at x 425. */
	public static final int LEFT = 72, RIGHT = 472;
	/** TargetPanel: mode buttons at y 5, the action button at (675,187), On Screen above it. */
	public static final int MODES = 17, WEP = 662, NAV = 699, COMMS = 736, SCAN = 773, ACTION_X = 722, ACTION = 202, ON_SCREEN = 172;
	/** Comm dialog: Reply, then Reply and Back while the answers show, and Done. */
	public static final int REPLY = 637, ANSWER_REPLY = 607, BACK = 702, DONE = 642, DIALOG_Y = 405;

	/** Centre of panel button n (0 at the top). */
	public static int button(int n) {
		return 273 + 30 * n;
	}

	/** Centre of table row n; right-hand tables start at x 520, left-hand ones at x 120. */
	public static int row(int n) {
		return 274 + 29 * n;
	}

	/** Centre of answer n (0 at the top) in a comm dialog. */
	public static int answer(int n) {
		return 276 + 32 * n;
	}

	/** The image of the visible button with this text. */
	public static String image(String text) {
		return ((ImageButton) Probe.find(screen(), text)).getImageName();
	}

	/** Touches the panel's mode button once a tick has lit it (touching a lit-up active one turns all modes off). */
	public static void mode(String name, int x) {
		waitFor(name + " to light", () -> image(name).equals("sblue.png"));
		tap(x, MODES);
	}

	/** Row colours of the target tables: selected, and disabled (out of range). */
	public static final int SELECTED = 0xFF4646AA, DISABLED = 0xFF464646;

	/** The colour row n of the table whose left edge is at x is drawn in (between its name and its box). */
	public static int rowColour(int x, int n) {
		frame();
		return Display.surface.getPixel(x + 125, 280 + 26 * n);
	}

	/** Waits until a right-hand planet list is sorted, Titan first: Kore, second, is then out of range. */
	public static void waitForSortedPlanets() {
		waitFor("the planets sorted by distance", () -> rowColour(520, 1) == DISABLED);
	}

	/** Waits until the right-hand ship list is sorted: the ships near the start nearest first. */
	public static void waitForSortedShips() {
		waitFor("the ships sorted by distance", () -> shown().contains("Protector I\n71 Km\nHercules\n112 Km\nColossus\n224 Km"));
	}

	/** Waits for the dialog's Reply, which the next tick shows, and touches it: the answers show. */
	public static void reply() {
		waitFor("Reply", () -> Probe.visible(screen(), "Reply"));
		tap(REPLY, DIALOG_Y);
	}

	/** Reply, answer n, Reply: the answer's events run and the next dialog shows. */
	public static void choose(int n) {
		reply();
		tap(600, answer(n));
		tap(ANSWER_REPLY, DIALOG_Y);
	}

	/** Opens Comm and hails the ship in row n of the sorted list. */
	public static void hail(BridgeScreen bridge, int n) {
		tap(COMM, STATIONS);
		waitForSortedShips();
		tap(600, row(n));
		waitFor("Hail to light", () -> bridge.commManager.btn_Hail.getImageName().equals("green.png"));
		tap(RIGHT, button(4));
	}
}
