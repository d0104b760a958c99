package com.talretia.bridgecaptain;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.ui.Probe;
import com.talretia.microgen.ui.ScreenPanel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Plays the game as a person would: starts Launcher, touches its screen, waits on the game thread. */
public class Play {

	/** The started Launcher's controller, which can recreate it as a configuration change does. */
	public static ActivityController<Launcher> launcher;

	public static Launcher start() {
		launcher = Robolectric.buildActivity(Launcher.class).setup();
		return launcher.get();
	}

	public static ScreenPanel screen() {
		return Navigator.getGameThread().getCurrentDisplay();
	}

	/** Idles the main looper, where the game thread's posts run, until the condition holds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try { Thread.sleep(15); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	public static void waitForScreen(Class<? extends ScreenPanel> type) {
		waitFor(type.getSimpleName(), () -> type.isInstance(screen()) && screen().screenLoaded
				&& com.talretia.microgen.launch.Launcher.context.findViewById(android.R.id.content) != null
				&& ((android.view.ViewGroup) com.talretia.microgen.launch.Launcher.context.findViewById(android.R.id.content)).getChildAt(0) == screen());
	}

	static Canvas display;

	/**
	 * Draws the current screen once, as the display does between ticks on a device. Robolectric's
	 * SurfaceView gives the game thread no canvas, so nothing else draws it: shots fly and land, and
	 * ships explode, only as frames are drawn.
	 */
	public static void frame() {
		if (display == null)
			display = new Canvas(android.graphics.Bitmap.createBitmap(Display.getWidth(), Display.getHeight(),
					android.graphics.Bitmap.Config.ARGB_8888));
		screen().onDraw(display);
	}

	/** waitFor, drawing a frame before each check. */
	public static void playUntil(String what, BooleanSupplier condition) {
		waitFor(what, () -> {
			frame();
			return condition.getAsBoolean();
		});
	}

	/** Whether the game has played the sound (SoundHelper logs each one). */
	public static boolean heard(String sound) {
		return ShadowLog.getLogsForTag("FlagHunt").stream().anyMatch(log -> log.msg.equals("playing sound " + sound));
	}

	/** Lets the game run for about ms milliseconds. */
	public static void pause(long ms) {
		long end = System.currentTimeMillis() + ms;
		waitFor("time", () -> System.currentTimeMillis() >= end);
	}

	public static void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		screen().dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Taps until the condition holds, as a player taps again when a touch did not take: a touch on
	 * a table can land while the game thread is rebuilding its rows, which then refuse it.
	 */
	public static void tapUntil(String what, int x, int y, BooleanSupplier condition) {
		waitFor(what, () -> {
			if (!condition.getAsBoolean())
				tap(x, y);
			return condition.getAsBoolean();
		});
	}

	public static void drag(int fromX, int fromY, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int step = 1; step <= 4; step++)
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** From the start to the bridge: Start, Next, Accept. */
	public static BridgeScreen toBridge() {
		start();
		waitForScreen(TitleScreen.class);
		tap(660, 420);
		waitFor("Next", () -> Probe.visible(screen(), "next.png"));
		tap(690, 445);
		waitFor("Accept", () -> Probe.visible(screen(), "accept.png"));
		tap(310, 390);
		waitForScreen(BridgeScreen.class);
		return (BridgeScreen) screen();
	}

	/** The texts the current screen draws in one paint, one per line. */
	public static String shown() {
		final StringBuilder text = new StringBuilder();
		Graphics g = new Graphics() {
			@Override
			public int drawText(String line, int x, int y) {
				text.append(line).append('\n');
				return super.drawText(line, x, y);
			}

			@Override
			public int drawCompareText(String line, int x, int y) {
				text.append(line).append('\n');
				return super.drawCompareText(line, x, y);
			}
		};
		g.graphicsContext = new Canvas(android.graphics.Bitmap.createBitmap(800, 480, android.graphics.Bitmap.Config.ARGB_8888));
		screen().paint(g);
		return text.toString();
	}

	/** Draws the current screen as the view does and writes the back buffer to target/name. */
	public static File snapshot(String name) throws Exception {
		frame();
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Display.surface.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
