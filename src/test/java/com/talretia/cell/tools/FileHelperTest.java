/*
 * Checks that FileHelper resolves data paths, with or without its pathName prefix, to raw
 * resources. A missing data file gives an empty array and a missing raw file gives null. It also
 * checks that ResourceHelper.revalidate leaves cached sounds as they were.
 */
package com.talretia.cell.tools;

import static org.junit.Assert.*;

import com.talretia.bridgecaptain.Play;
import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.microgen.launch.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

	@Test
	public void dataPathsReachTheirRawResources() {
		Play.start();
		assertTrue(FileHelper.loadFile("data/uni/list.txt")[0].startsWith("SCALE:"));
		assertTrue(FileHelper.loadFile(FileHelper.pathName + "data/mis/firstmission.txt").length > 0);
		// A missing data file gives an empty array, not null.
		assertEquals(0, FileHelper.loadFile("data/mis/nosuchmission.txt").length);
		assertNull(FileHelper.loadRawFile(Launcher.context, "nosuchscript.cell"));
	}

	/** Sounds share the cache with bitmaps; reloading the bitmaps leaves them as they were. */
	@Test
	public void revalidateKeepsTheCachedSounds() {
		Play.start();
		// The title is reached before the sound is cached.
		Play.waitForScreen(TitleScreen.class);
		Sound explode = ResourceHelper.getSoundResource("explode.mp3");
		ResourceHelper.revalidate();
		// Same object, not just an equal one.
		assertSame(explode, ResourceHelper.getSoundResource("explode.mp3"));
	}
}
