package com.talretia.platformer;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.cell.event.InputController;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.config.Session;
import com.talretia.microgen.launch.Navigator;
import com.talretia.platformer.character.MobEntity;
import com.talretia.platformer.character.intel.EmptyIntel;
import com.talretia.platformer.character.intel.InputPlatformerIntel;
import com.talretia.platformer.character.intel.PlatformerIntel;
import com.talretia.platformer.layer.EntityLayer;
import com.talretia.platformer.layer.EventLayer;
import com.talretia.platformer.layer.TileLayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The level engine as a caller opens it: its splash, then the level in the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	static final int SKY = 0xFF8ECAE6, CLOUD = 0xFFFFFFFF, GRASS = 0xFF3A9D23, DIRT = 0xFF8B5A2B, HERO = 0xFFDC1E1E;

	static SplashScreen splash;

	/**
	 * Opens the game from the running app, once its title is up, as its caller does: the splash,
	 * then the level. The host plays every sound as a second of media.
	 */
	static DefaultPlayScreen openLevel() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		start();
		waitForScreen(TitleScreen.class);
		Navigator.changeScreen(Session.getGame());
		waitForScreen(SplashScreen.class);
		splash = (SplashScreen) screen();
		snapshot("level-splash.png");
		waitForScreen(DefaultPlayScreen.class);
		return (DefaultPlayScreen) screen();
	}

	/** Leaves an open level with Back, as a person would, and lets its script run out. */
	static void leave() {
		if (screen() instanceof DefaultPlayScreen)
			com.talretia.microgen.launch.Launcher.context.onBackPressed();
		waitFor("the level's script to end", () -> !LevelLoader.scriptThread.isScriptRunning());
	}

	@After
	public void leaveTheLevel() {
		leave();
	}

	/** The README's level command. */
	@Test
	public void playALevel() throws Exception {
		openLevel();
		long end = System.currentTimeMillis() + 1500;
		playUntil("the level to play a while", () -> System.currentTimeMillis() > end);
		assertTrue(snapshot("level.png").length() > 0);
		assertTrue("the splash's ticks", splash.waittime > 60);
	}

	DefaultPlayScreen level;
	MobEntity hero;
	PlatformerIntel intel;

	int landedY;

	/** Opens the level and plays until its hero stands on the ground, before its script moves it. */
	void landed() throws Exception {
		level = openLevel();
		hero = (MobEntity) ((EntityLayer) level.layers.lastElement()).entities.elementAt(0);
		intel = (PlatformerIntel) hero.characterIntel;
		playUntil("the hero to land", () -> !intel.falling);
		landedY = hero.getBoundsPtr().y;
		frame();
	}

	static int pixel(int x, int y) {
		return Display.surface.getPixel(x, y);
	}

	@Test
	public void configChoosesTheGameAndLevelFolders() throws Exception {
		openLevel();
		assertEquals("", LevelLoader.gameFolder);
		assertEquals("level1", LevelLoader.levelFolder);
	}

	/** Sky, Ground and ENTITY share no ORDER with each other, but Sky shares 0 with COLLISION and Actions. */
	@Test
	public void layersAreTickedAndPaintedOnceEachInOrder() throws Exception {
		DefaultPlayScreen level = openLevel();
		assertEquals("[Sky, Ground, ENTITY]", level.layers.getPlatformVector().toString());
		assertEquals("COLLISION", level.collisionLayer.getName());
		assertEquals("Actions", level.eventLayer.getName());
		assertEquals(5, level.loader.levelMap.getLayers().size());
	}

	/** The camera follows the hero to x -40, so the sky, at SPEED 0.5, starts 20 px to the left. */
	@Test
	public void skyRepeatsAcrossTheScreenAndScrollsWithTheCamera() throws Exception {
		landed();
		assertEquals(-40, level.loader.levelMap.getCamera().getCamera().getBounds().x);
		for (int cloud = 80; cloud < 800; cloud += 200) {
			assertEquals(CLOUD, pixel(cloud - 44, 70));
			assertEquals(SKY, pixel(cloud + 46, 70));
		}
	}

	/** The camera's y is 8 once the hero stands at 192, so row 7 is drawn from y 232. */
	@Test
	public void tilesDrawEachMaskPixelsTileAndTheHeroStandsOnSolidCells() throws Exception {
		landed();
		assertEquals(192, landedY);
		assertEquals(SKY, pixel(700, 200));
		assertEquals(GRASS, pixel(700, 240));
		assertEquals(DIRT, pixel(700, 300));
		assertEquals(HERO, pixel(365, 215));
		assertSame(((TileLayer) level.collisionLayer).mapData, intel.getCollision().getCollisionMask());
		assertTrue(intel.checkForCollision(12, 7));
		assertFalse("dirt is drawn but not solid", intel.checkForCollision(12, 8));
		assertFalse(intel.checkForCollision(12, 6));
		assertTrue("the walls", intel.checkForCollision(0, 6) && intel.checkForCollision(49, 6));
		((TileLayer) level.layers.elementAt(1)).mapData[50 * 3 + 20] = 0xFFFFFFFF;
		frame();
		assertEquals("a white mask pixel draws no tile, and the layers after it still paint", HERO, pixel(365, 215));
	}

	@Test
	public void actionsEventMaskReachesTheCharacters() throws Exception {
		landed();
		assertSame(((EventLayer) level.eventLayer).eventMapData, intel.getEventMap().getEventMask());
		assertEquals(0xFF000003, intel.getEventMap().getEventMask()[50 * 7 + 20]);
	}

	@Test
	public void entityLineMakesTheCharacterFromItsFile() throws Exception {
		landed();
		assertEquals("hero", hero.getName());
		assertEquals(400, hero.getBoundsPtr().x);
		assertEquals("main", hero.attachedCameraName);
		assertEquals("WALKRIGHT", hero.getCurrentAnimationName());
		assertEquals("PLATFORMER", intel.getName());
	}

	/** An Entity section without INTEL gets the game's intel; SHOOT1 on a character with no camera holder. */
	@Test
	public void characterWithoutIntelOrCamera() throws Exception {
		start();
		Hashtable script = ScriptParser.parse("ent_hero.cell");
		((Hashtable) script.get("Entity")).remove("INTEL");
		MobEntity mob = new MobEntity();
		mob.readScript(script);
		assertTrue(mob.characterIntel instanceof EmptyIntel);
		InputPlatformerIntel input = new InputPlatformerIntel();
		input.character = mob;
		input.inputTriggered(InputController.SHOOT1, 0, 0);
	}

	/** Blocks, lines and comments as the level's own files hold them. */
	@Test
	public void parsersReadBlocksAndLines() throws Exception {
		start();
		Hashtable init = ScriptParser.parse("init.cell");
		assertEquals(9, init.size());
		assertEquals("IMAGE", ScriptParser.getStringParameter((Hashtable) init.get("SKY"), "TYPE"));
		assertEquals("50,15", ScriptParser.getStringParameter((Hashtable) init.get("GROUND"), "MAPSIZE"));
		String[] anims = ScriptParser.getStringArrayParameter((Hashtable) ScriptParser.parse("ent_hero.cell").get("Anim"), "ANIM");
		assertArrayEquals(new String[] { "WALKRIGHT|hero_right.png", "WALKLEFT|hero_left.png" }, anims);
		assertEquals(0, ((Hashtable) ScriptParser.parse("ent_hero.cell").get("Sound")).size());
		assertEquals(0, ScriptParser.parse("missing.cell").size());
		assertTrue(ScriptParser.parseEventScript("action.cell").get("INIT") instanceof Vector);
	}
}
