/*
 * Starts the game as an Android activity. In landscape it sizes the shared Display and installs
 * the resource loader, config and session. It then reuses or creates the current screen and starts
 * the game thread if it is not running. Focus and pause events pause or resume the game thread and
 * its current display. The back button returns to the title screen, or exits from it. The current
 * display is handed over across configuration changes.
 */
package com.talretia.bridgecaptain;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import com.talretia.bridgecaptain.screens.SplashScreen;
import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.cell.ResourceLoader;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.tools.DebugMSG;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.config.GameLogic;
import com.talretia.config.Session;
import com.talretia.microgen.launch.GameThread;
import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.ui.ScreenPanel;

public class Launcher extends Activity {

	ScreenPanel screen;
	Thread closingHook;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Set before anything else, so the screens built below, and those that GameSession builds,
		// can reach this activity.
		com.talretia.microgen.launch.Launcher.context = this;

		isTrial = getIfTrial();
		
		// Setup runs only when the configuration already reports landscape. A pass in any other
		// orientation still adds the shutdown hook below.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
			SoundHelper soundHelper = new SoundHelper();
			soundHelper.init();
			
			DebugMSG.msgOut("On Create is being called");
			
			Display.setisHorizonal(true);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Only API levels 11 and 12 keep the 5% cut, because level 13 and above set it back to
			// zero. At level 11 with heightPixels 480, the display height becomes 480 - 24 = 456.
			float clipping = 0.0f;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				clipping = 0.05f;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
				clipping = 0f;

			Display.setSize(metrics.widthPixels, metrics.heightPixels
					- ((int) (metrics.heightPixels * clipping)));

			Log.d("FlagHunt", "metrics.widthPixels="
					+ metrics.widthPixels + " metrics.heightPixels="
					+ metrics.heightPixels);

			Navigator.setResourceLoader(new ResourceLoader(this));
			// A configuration change hands over the running display, taken out of the old
			// activity's view; only a first start shows the splash.
			screen = (ScreenPanel) getLastNonConfigurationInstance();
			if (screen == null)
				screen = new SplashScreen(this);
			else if (screen.getParent() != null)
				((ViewGroup) screen.getParent()).removeView(screen);

			Navigator.getGameThread().setCurrentDisplay(screen);

			ResourceHelper.flush();

			// The config and session are installed after the screen is attached to the game thread
			// and before the thread is started.
			GameLogic.gameConfig = new GameConfig();
			Session.defaultSession = new GameSession();

			// A recreated activity finds the thread already running and only sets the view, so no
			// second game thread is started.
			if (!GameThread.currentlyRunning) {
				new Thread(Navigator.getGameThread()).start();
				setContentView(screen);

			} else {
				setContentView(screen);
			}

		}

		// Added on every onCreate and removed in onDestroy, so a recreation leaves one hook.
		Runtime.getRuntime().addShutdownHook(closingHook = new Thread(new Runnable() {
			@Override
			public void run() {
				DebugMSG.msgOut("PROGRAM CLOSING");
			}
		}));
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	// Both branches act on the thread and then on the current display, checking the display
    	// for null first.
    	if(Navigator.getGameThread() != null){
	    	if(hasFocus){
	    		Navigator.getGameThread().resumeGame();
	    		if(Navigator.getGameThread().getCurrentDisplay() != null)
	    			Navigator.getGameThread().getCurrentDisplay().resume();
	    	} else {
	    		Navigator.getGameThread().pauseGame();
	    		if(Navigator.getGameThread().getCurrentDisplay() != null)
	    			Navigator.getGameThread().getCurrentDisplay().pause();
	    	}
    	}
    }
	
	@Override
    public void onPause() {
    	super.onPause();
    	
    	// Unlike onWindowFocusChanged, this pauses the thread only when a display is present.
    	if(Navigator.getGameThread() != null)
    		if(Navigator.getGameThread().getCurrentDisplay() != null){
    			Navigator.getGameThread().pauseGame();
    			Navigator.getGameThread().getCurrentDisplay().pause();
    		}
    }
	
	@Override
	public void onBackPressed() {
		ScreenPanel screen = Navigator.getGameThread().getCurrentDisplay();
		
		// On the title screen the display gets closing() and the process exits; on any other
		// screen a new title screen replaces it.
		if(screen instanceof TitleScreen){
			screen.closing();
			System.exit(0);
		} else {
			Navigator.changeScreen( new TitleScreen(this) );
		}
		
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {

		if (Navigator.getGameThread().getCurrentDisplay() != null)
			return Navigator.getGameThread().getCurrentDisplay();

		return super.onRetainNonConfigurationInstance();
	}
	
	public static boolean isTrial = false;
	/**
	 * Always returns false, so isTrial is false after onCreate.
	 */
	private static boolean getIfTrial(){
	    return false;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().removeShutdownHook(closingHook);
	}
}
