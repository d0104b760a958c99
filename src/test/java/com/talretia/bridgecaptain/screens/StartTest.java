/*
 * Drives the app from launch through its opening screens with taps at fixed screen coordinates,
 * waiting for each screen or button image before the next tap. declineTheCommission is the shared
 * route to the game-over screen for two tests.
 */
package com.talretia.bridgecaptain.screens;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.management.Bridge;
import com.talretia.microgen.ui.Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: splash, title, story, and the ways back to the title. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsSplashThenTitle() throws Exception {
		start();
		waitForScreen(SplashScreen.class);
		snapshot("splash.png");
		waitForScreen(TitleScreen.class);
		assertTrue(Probe.visible(screen(), "start.png"));
		assertTrue(snapshot("title.png").length() > 0);
	}

	/** Start, Next, then Decline on the second story page. */
	private void declineTheCommission() {
		start();
		waitForScreen(TitleScreen.class);
		tap(660, 420);
		waitFor("Next", () -> Probe.visible(screen(), "next.png"));
		// The title's start button is gone once the story shows.
		assertFalse(Probe.visible(screen(), "start.png"));
		tap(690, 445);
		waitFor("Decline", () -> Probe.visible(screen(), "decline.png"));
		assertTrue(Probe.visible(screen(), "accept.png"));
		// Decline on the second story page ends the game at once.
		tap(470, 390);
		waitForScreen(GameOverScreen.class);
	}

	@Test
	public void declineEndsTheGame() throws Exception {
		declineTheCommission();
		assertTrue(Probe.visible(screen(), "That made for a short game ..."));
		snapshot("gameover.png");
	}

	@Test
	public void restartLeadsBackToTheTitle() {
		declineTheCommission();
		// Restart on the game-over screen.
		tap(670, 410);
		waitForScreen(TitleScreen.class);
	}

	@Test
	public void aConfigurationChangeKeepsTheGame() {
		BridgeScreen bridge = toBridge();
		// After the activity is recreated, the same BridgeScreen instance must come back, and the
		// ship list must still sort, showing the game thread still runs.
		launcher.recreate();
		waitForScreen(BridgeScreen.class);
		assertSame(bridge, screen());
		tap(Bridge.COMM, Bridge.STATIONS);
		Bridge.waitForSortedShips(); // the game goes on
	}

	@Test
	public void backLeadsToTheTitle() {
		start();
		waitForScreen(SplashScreen.class);
		// Back, pressed while the splash shows, skips straight to the title.
		com.talretia.microgen.launch.Launcher.context.onBackPressed();
		waitForScreen(TitleScreen.class);
	}
}
