/*
 * Checks the game's data files against the helpers that read them: mission setup, the populated
 * universe, which ships and planets answer a hail, the cross-references inside mission and talk
 * files, and a mission written back out. The talk test populates the universe before setting up
 * conversations, because it hails every ship and planet it finds there.
 */
package com.talretia.bridgecaptain.management.adventure;

import static org.junit.Assert.*;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.Play;
import com.talretia.bridgecaptain.R;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Photon;
import com.talretia.bridgecaptain.management.Target;
import com.talretia.cell.tools.FileHelper;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.ResourceList;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's data files, read through MissionReader as the bridge joins them. */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

	@Before
	public void setUp() {
		// The resets run after the start, so any static mission, talk or session state left by the
		// start or by an earlier test is cleared before each test.
		Play.start();
		GameSession.resetStatics();
		BattleSession.resetStatics();
		MissionHelper.getHelper().reset();
		TalkHelper.getHelper().reset();
	}

	@Test
	public void missionsStartWithTheFirstMissionAndAMessage() {
		// After setup, exactly one mission is current (firstmission), the session's message is
		// mission1, and three missions are known in all.
		MissionHelper.getHelper().setupMissions();
		MissionHelper missions = MissionHelper.getHelper();
		assertEquals(1, missions.currentMissions.size());
		assertEquals("firstmission", ((Mission) missions.currentMissions.elementAt(0)).getFileName());
		assertNotNull(((Mission) missions.currentMissions.elementAt(0)).getMissionText("0"));
		assertEquals("mission1", GameSession.getMissionMessage().getFileName());
		assertEquals(3, missions.allMissions.size());
		assertEquals("mission3", ((Mission) missions.allMissions.elementAt(2)).getFileName());
	}

	@Test
	public void universeHoldsThePlayerPlanetsAndShips() {
		BattleSession.populateUniverse();
		// The player's ship is the first of the good ships and also the first ship of race 0, so
		// it is one shared object and not a copy.
		assertSame(BattleSession.mainShip, BattleSession.goodShips.elementAt(0));
		assertTrue(BattleSession.planets.length >= 3);
		assertTrue(BattleSession.enemyShips.size() > 0);
		assertTrue(BattleSession.mainShip.getWeapons()[1] instanceof Photon);
		assertSame(BattleSession.mainShip, BattleSession.universe.races[0].getShips()[0]);
	}

	@Test
	public void talksAnswerWhenTheirShipOrPlanetIsHailed() {
		BattleSession.populateUniverse();
		TalkHelper.getHelper().setupConversations();
		int answered = 0;
		// Ships and planets are counted together, and six sources in all must answer. A talk file
		// that adds or drops a source changes this count.
		for (int i = 0; i < BattleSession.allShips.size(); i++)
			if (TalkHelper.getHelper().getTalksFromSource(new Target((AttackFighter) BattleSession.allShips.elementAt(i))) != null)
				answered++;
		for (int i = 0; i < BattleSession.planets.length; i++)
			if (TalkHelper.getHelper().getTalksFromSource(new Target(BattleSession.planets[i])) != null)
				answered++;
		assertEquals(6, answered);
	}

	@Test
	public void everyMissionTalkAndShipNamedByTheDataExists() throws Exception {
		// Group 1 is the keyword with its bracket or colon, and group 2 is the word after "=". For
		// "ADD_SHIP]:=attacker1" this gives "data/uni/sol1/attacker1", which is looked up as
		// "data_uni_sol1_attacker1". find() takes only the first reference on a line.
		Pattern reference = Pattern.compile("(START_MISSION\\]:|ADD_MESSAGE\\]:|MISSION_NEXT:|ADD_SHIP\\]:)=(\\w+)");
		Set<String> named = new HashSet<String>();
		for (Field field : R.raw.class.getFields()) {
			// Only raw resources named data_mis_ or data_talk_ are scanned.
			if (!field.getName().startsWith("data_mis_") && !field.getName().startsWith("data_talk_"))
				continue;
			for (String line : FileHelper.loadFile(field.getName())) {
				Matcher m = reference.matcher(line);
				if (m.find())
					named.add((m.group(1).startsWith("ADD_SHIP") ? "data/uni/sol1/" : "data/mis/") + m.group(2));
			}
		}
		// This keeps the check below from passing with nothing to check if the pattern stops
		// matching.
		assertTrue(named.size() > 10);
		// Each named path must resolve to a resource id other than -1. The path is the failure
		// message.
		for (String path : named)
			assertNotEquals(path, -1, ResourceList.getBitmapID(path.replace('/', '_')));
	}

	@Test
	public void aWrittenMissionKeepsItsViewsConstraintsScanAndNextMission() throws Exception {
		for (String name : new String[] {"mission1", "mission2", "mission5"}) {
			// Each mission is read, then written to saved.txt in the app's files directory,
			// overwriting the previous round.
			MissionReader.writeMission("saved.txt", MissionReader.setupMission("data/mis/" + name + ".txt"));
			String saved = new String(Files.readAllBytes(new File(Launcher.context.getFilesDir(), "saved.txt").toPath()), "UTF-8");
			// Only view, human, constraint, scan and next-mission lines are compared. Each must
			// appear in the saved text trimmed and ending in CRLF.
			for (String line : FileHelper.loadFile("data/mis/" + name + ".txt"))
				if (line.matches("(HAILVIEW|HUMAN|CONSTRAINT|MISSION_SCAN|MISSION_NEXT):=.*"))
					assertTrue(line, saved.contains(line.trim() + "\r\n"));
		}
	}
}
