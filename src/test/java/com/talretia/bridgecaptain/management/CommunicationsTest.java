package com.talretia.bridgecaptain.management;

import static com.talretia.bridgecaptain.Play.*;
import static com.talretia.bridgecaptain.management.Bridge.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.microgen.ui.Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CommunicationsTest {

	@Test
	public void commListsChooseOnlyTargetsInRange() {
		toBridge();
		tap(COMM, STATIONS);
		waitForSortedShips();
		ShadowLog.clear();
		tap(600, row(4)); // Protector III, out of range
		assertTrue(heard("badclick.mp3"));
		assertNull(GameSession.comTarget);
		tap(600, row(1)); // Hercules
		assertTrue(shown(), shown().contains("\nHercules\n>> Good <<\n"));
		assertTrue(Probe.visible(screen(), "Hail"));
		tap(RIGHT, button(1)); // Planets
		waitForSortedPlanets(); // Titan, Kore, Carpo
		tap(600, row(1)); // Kore, out of range
		assertNull(GameSession.comTarget);
		tap(600, row(0)); // Titan
		assertTrue(shown(), shown().contains("\nCarpo\nFriendly\nTitan\n")); // the list, then the panel's name
		assertEquals("Titan", GameSession.comTarget.getPlanetTarget().name);
	}

	@Test
	public void hailShowsTheTalkOnTheMainWindowOrNoResponse() {
		BridgeScreen bridge = toBridge();
		hail(bridge, 1); // the Hercules
		assertTrue(shown(), shown().contains("\nAdmiral Voss here. Welcome to the\n"));
		assertTrue(bridge.mainWindowManager.isShowingCom);
		tap(RIGHT, button(0)); // Ships ends the talk
		tap(600, row(0)); // Protector I has nothing to say
		waitFor("Hail to light", () -> bridge.commManager.btn_Hail.getImageName().equals("green.png"));
		shown(); // one paint gives the panel's Hail the Comm Hail's colour
		tap(ACTION_X, ACTION); // the panel's Hail
		assertTrue(shown(), shown().contains("\nNo Response!\n"));
		assertFalse(bridge.mainWindowManager.isShowingCom);
	}

	@Test
	public void replyRunsTheChosenAnswerAndTakesTheMission() {
		BridgeScreen bridge = toBridge();
		hail(bridge, 2); // the Colossus
		reply();
		assertTrue(shown(), shown().contains("\n 1) Load it up. We will deliver it.\n 2) Not now, Colossus.\n"));
		waitFor("Back", () -> Probe.visible(screen(), "Back"));
		tap(BACK, DIALOG_Y);
		assertFalse(shown().contains(" 1) Load it up."));
		assertTrue(shown().contains("\nColossus here. Raiders chased us off\n"));
		choose(0);
		String shown = shown();
		assertTrue(shown, shown.contains("\nThank you, Captain. Kore is on\n"));
		assertTrue(shown, shown.contains("Report to the Hercules\nMedicine for Kore\n")); // the Captain's list
		assertTrue(GameSession.cargo.getPlatformVector().contains("Medical Supplies"));
		waitFor("Done", () -> Probe.visible(screen(), "Done"));
		tap(DONE, DIALOG_Y);
		assertFalse(shown().contains("Thank you, Captain."));
		assertTrue(shown(), shown().contains("\nProtector I\n71 Km\n"));
	}

	@Test
	public void messageOpensThePendingDialogAndFinishingItClearsIt() {
		BridgeScreen bridge = toBridge();
		tap(COMPUTER, STATIONS);
		tap(RIGHT, button(1)); // Scan Area
		waitForSortedPlanets();
		tap(600, row(0)); // Titan: a scan target, and no comm target
		tap(COMM, STATIONS);
		waitFor("Message to blink", () -> bridge.commManager.btn_Incomming.isImageBlinking());
		tap(RIGHT, button(3)); // Message
		assertTrue(shown(), shown().contains("\nEU Command to the Meridian. Welcome,\n"));
		tap(ENGINEER, STATIONS); // a look at Engineering puts the tactical view back
		reply();
		assertTrue(shown(), shown().contains("\n 2) Message received.\n"));
		tap(600, answer(1));
		tap(ANSWER_REPLY, DIALOG_Y);
		assertTrue(shown(), shown().contains("\nCommand out.\n"));
		assertNull(GameSession.getMissionMessage());
		waitFor("Message to stop blinking", () -> !bridge.commManager.btn_Incomming.isImageBlinking());
	}

	@Test
	public void messageAfterAClosingLineOffersReplyWithoutDone() {
		BridgeScreen bridge = toBridge();
		hail(bridge, 1); // the Hercules
		choose(0);
		choose(0);
		waitFor("Done", () -> Probe.visible(screen(), "Done")); // "Good hunting. Hercules out."
		tap(RIGHT, button(3)); // Message: the Supply Note
		reply();
		assertTrue(shown(), shown().contains("\n 1) Noted. Thank you.\n"));
	}
}
