/*
 * Robolectric tests that drive an opened level through the Play helpers and check the results on
 * screen and in the level's objects. Before each test, open() gets a fresh level from
 * LevelTest.openLevel and takes the hero and the player from its last layer; after each test,
 * leave() exits with Back. Each test advances the game with playUntil or waitFor conditions on
 * positions, animation names, Session.textContent or the current screen. The music test counts log
 * lines and moves the main looper's clock forward.
 */
package com.talretia.platformer;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.talretia.cell.graphics.Display;
import com.talretia.config.Session;
import com.talretia.platformer.character.MobEntity;
import com.talretia.platformer.layer.EntityLayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The level plays: touches, the hero's script, the door, the cameras, the next level, the music. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

	DefaultPlayScreen level;
	MobEntity hero, player;

	@Before
	public void open() throws Exception {
		level = LevelTest.openLevel();
		// The hero is entity 0 and the player entity 1; both casts need the last layer to be an
		// EntityLayer holding at least two MobEntity objects.
		hero = (MobEntity) ((EntityLayer) level.layers.lastElement()).entities.elementAt(0);
		player = (MobEntity) ((EntityLayer) level.layers.lastElement()).entities.elementAt(1);
	}

	@After
	public void leave() {
		// Waits for the script thread to stop, so the next test's level does not start while an
		// old script is still running.
		LevelTest.leave();
	}

	/**
	 * Reads the bounds each time it is called, so the lambdas below see the live position.
	 */
	int x(MobEntity character) {
		return character.getBoundsPtr().x;
	}

	/** Plays for about ms milliseconds and tells whether the character kept its x all along. */
	boolean stays(MobEntity character, long ms) {
		int start = x(character);
		long end = System.currentTimeMillis() + ms;
		// Ends as soon as x changes or the deadline passes, so the result is true only if the
		// character never moved.
		playUntil("time", () -> x(character) != start || System.currentTimeMillis() > end);
		return x(character) == start;
	}

	/** MOVELEFT is the area at 0,400 and MOVERIGHT the one at 80,400 in input.cell; the wall is column 0. */
	@Test
	public void heldAreaWalksThePlayerUntilAWallAndReleaseStopsIt() {
		touch(MotionEvent.ACTION_DOWN, 40, 440);
		playUntil("the player to walk left", () -> x(player) < 200);
		assertEquals("WALKLEFT", player.getCurrentAnimationName());
		// Column 0 is a 32-pixel wall, so the player stops at about x 32.
		playUntil("the wall", () -> x(player) <= 36);
		long end = System.currentTimeMillis() + 300;
		playUntil("held against the wall", () -> {
			// Checked on every frame while the area is held: the player never goes into the wall.
			assertTrue(x(player) >= 32);
			return System.currentTimeMillis() > end;
		});
		// The left area is released before the right one is pressed, so only one area is held at a
		// time.
		touch(MotionEvent.ACTION_UP, 40, 440);
		touch(MotionEvent.ACTION_DOWN, 120, 440);
		playUntil("the player to walk right", () -> x(player) > 40);
		assertEquals("WALKRIGHT", player.getCurrentAnimationName());
		touch(MotionEvent.ACTION_UP, 120, 440);
		assertTrue(stays(player, 300));
		assertEquals(188, player.getBoundsPtr().y);
	}

	/** INIT: jump, walkLeft, stop, then walkRight; a jump at speed 4.5 rises about 128 px. */
	@Test
	public void scriptLinesJumpWalkAndStopTheHero() {
		playUntil("the hero to land", () -> hero.getBoundsPtr().y == 192);
		// A one-element array, because the lambda cannot assign a local variable; it keeps the
		// smallest y seen, which is the highest point.
		int[] top = { 192 };
		playUntil("the jump's top", () -> {
			top[0] = Math.min(top[0], hero.getBoundsPtr().y);
			// Stops once the hero is above 150 and y has grown again, which means it has started
			// to fall.
			return top[0] < 150 && hero.getBoundsPtr().y > top[0];
		});
		// Starting from 192, a rise of about 128 gives 64, which is inside 40 to 100.
		assertTrue("top " + top[0], top[0] > 40 && top[0] < 100);
		playUntil("the hero to walk left", () -> x(hero) < 400);
		assertEquals("WALKLEFT", hero.getCurrentAnimationName());
		playUntil("the stop", () -> "The door is to the right".equals(Session.textContent));
		assertTrue(stays(hero, 300));
		playUntil("the hero to walk right", () -> x(hero) > 400);
		assertEquals(192, hero.getBoundsPtr().y);
	}

	@Test
	public void initRunsItsLinesInOrderAndTheOverlayShowsItsText() {
		waitFor("the first line", () -> shown().contains("Find the door"));
		ScriptLibrary library = level.loader.levelMap.scriptLibrary;
		assertSame(hero, library.getScriptVars().get("hero"));
		assertSame(player, library.getScriptVars().get("player"));
		// The key is the decimal text of the colour as a signed int: 0xFF000003 gives "-16777213".
		assertNotNull("the door's block under its colour", library.getRunnableScripts().get("" + 0xFF000003));
		playUntil("the later lines", () -> "The door is to the right".equals(Session.textContent));
		assertEquals("", player.runnableScript);
		playUntil("attachScript", () -> "door".equals(player.runnableScript));
		playUntil("the last lines", () -> "WALKRIGHT".equals(hero.getCurrentAnimationName()) && x(hero) > 400);
		assertFalse(shown().contains("The door is to the right"));
	}

	/** The main camera follows the hero to the door; the door's block shows the side camera, which follows the player. */
	@Test
	public void doorRunsItsBlockSwitchesCameraAndOpensTheNextLevel() {
		// The camera keeps the hero at screen x 360; for example, a hero at 421 puts the camera at
		// -61.
		playUntil("the main camera on the hero walking right", () -> x(hero) > 420
				&& level.loader.levelMap.getCamera().getCamera().getBounds().x == 360 - x(hero));
		assertEquals("main", level.loader.levelMap.getCamera().getName());
		playUntil("the door's block", () -> "You found the door".equals(Session.textContent));
		// The door is column 20, and with 32-pixel cells this allows one cell on either side: 608
		// <= x < 704.
		assertTrue(x(hero) >= 20 * 32 - 32 && x(hero) < 21 * 32 + 32);
		playUntil("the side camera", () -> level.loader.levelMap.getCamera().getCamera().getBounds().x == 360 - x(player));
		assertEquals("side", level.loader.levelMap.getCamera().getName());
		assertEquals("the sky from the left edge, the camera at x 160", LevelTest.SKY, Display.surface.getPixel(40, 100));
		playUntil("the next level", () -> screen() instanceof DefaultPlayScreen && screen() != level && screen().screenLoaded);
		assertEquals("level2", LevelLoader.levelFolder);
		waitFor("its INIT", () -> "Find the door".equals(Session.textContent));
		// Only one thread may have ScriptThread frames on its stack, so the old level's script
		// thread must have ended.
		assertEquals("one script thread", 1, Thread.getAllStackTraces().values().stream()
				.filter(stack -> Arrays.stream(stack).anyMatch(f -> f.getClassName().equals(ScriptThread.class.getName()))).count());
	}

	static long played() {
		return ShadowLog.getLogsForTag("FlagHunt").stream().filter(log -> log.msg.equals("playing sound levelsong.mp3")).count();
	}

	/**
	 * The host's media lasts a second on the main looper's clock. Each play releases the player
	 * before it.
	 */
	@Test
	public void musicPlaysAgainWhenItEndsButNotAfterPause() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Keeps each shadow in the order it was made, so index 0 is the first player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		assertTrue(heard("levelsong.mp3"));
		assertTrue(level.music.isPlaying());
		long plays = played();
		// Each sound lasts 1000 ms, so 1100 ms takes the song past its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		waitFor("the music again", () -> played() > plays && level.music.isPlaying());
		level.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		long paused = played();
		pause(300);
		// After pause, the count stays the same even after the song's end has passed.
		assertEquals(paused, played());
		assertFalse(level.music.isPlaying());
		level.music.play();
		// Playing again releases the first player, so it ends in state END.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}
}
