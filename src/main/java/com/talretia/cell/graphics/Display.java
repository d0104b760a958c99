package com.talretia.cell.graphics;

import android.app.Activity;

import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.ui.ScreenPanel;

import java.util.Stack;

/**
 * The device display and the screen stack. Screens are laid out in a fixed design ("compare")
 * space, 800x480 in landscape and 480x800 in portrait, and drawn into surface, a back buffer of
 * that size, which FullScreenCell stretches over the device's displaySize. Touches are turned back
 * into design units by dividing them by getHRatio and getVRatio.
 */
public class Display
{
	static int compareWidth = 480;
	static int compareHeight = 800;

	public static Dimension displaySize = new Dimension(compareWidth, compareHeight);
	public static android.graphics.Bitmap surface = createSurface();

	private final Stack<ScreenPanel> screens = new Stack<ScreenPanel>();

	static android.graphics.Bitmap createSurface()
	{
		return android.graphics.Bitmap.createBitmap(compareWidth, compareHeight, android.graphics.Bitmap.Config.ARGB_8888);
	}

	public static void setisHorizonal(boolean horizontal)
	{
		compareWidth = horizontal ? 800 : 480;
		compareHeight = horizontal ? 480 : 800;
		surface = createSurface();
	}

	public static void setSize(int width, int height)
	{
		displaySize = new Dimension(width, height);
	}

	public static int getWidth()
	{
		return displaySize.width;
	}

	public static int getHeight()
	{
		return displaySize.height;
	}

	public static int getCompareWidth()
	{
		return compareWidth;
	}

	public static int getCompareHeight()
	{
		return compareHeight;
	}

	public static int getScaledWidth(int width)
	{
		return width * surface.getWidth() / compareWidth;
	}

	public static int getScaledHeight(int height)
	{
		return height * surface.getHeight() / compareHeight;
	}

	public static int getScaledCompWidth(int width)
	{
		return getScaledWidth(width);
	}

	public static int getScaledCompHeight(int height)
	{
		return getScaledHeight(height);
	}

	public static float getHRatio()
	{
		return getWidth() / (float) compareWidth;
	}

	public static float getVRatio()
	{
		return getHeight() / (float) compareHeight;
	}

	public void popScreen()
	{
		if (!screens.isEmpty())
			screens.pop();
	}

	/**
	 * Makes the panel the Activity's content view, on the UI thread since screens change from the
	 * game thread too.
	 */
	public void pushScreen(final ScreenPanel panel)
	{
		screens.push(panel);
		final Activity context = Launcher.context;
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				context.setContentView(panel);
			}
		});
	}

	/**
	 * Stand-in: there is no ads SDK in this build, so the screen is shown as by pushScreen, with
	 * no ad at adPosition.
	 */
	public void pushScreenAd(ScreenPanel panel, int adPosition)
	{
		pushScreen(panel);
	}
}
