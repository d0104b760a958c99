/*
 * Shows the splash logo full-screen for a fixed number of ticks and then hands over to the title
 * screen. gameTick counts ticks, and on the tick where the count equals waitforTime it posts the
 * screen change as a Runnable instead of changing screens inside the tick.
 */
package com.talretia.bridgecaptain.screens;

import android.content.Context;

import com.talretia.bridgecaptain.Assests;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.ui.ScreenPanel;

public class SplashScreen extends ScreenPanel {
	// ticks waited so far and ticks to wait before the title screen
	int waittime=0;
	int waitforTime=60;
	
	public Bitmap background;

	public SplashScreen(Context context) {
		super(context);
	}

	@Override
	public void init() {

		this.showFingerPrint = false;
		// initialize bitmaps
		background = ResourceHelper.getBitmapResource("splashlogo.jpg");

	}

	@Override
	public void gameTick() {

		// switch to the title screen once the wait is over
		if (waittime++ == waitforTime) {
			post(new Runnable(){
				
				@Override
				public void run() {
					Navigator.changeScreen(new TitleScreen(Launcher.context));
			
				}
				
			});
		}
	}

	public void paintPanel(Graphics g) {
		
		// draw background
		g.drawBitmap(paintDepth(), 0, 0 , Assests.fullScreen.getWidth(), Assests.fullScreen.getHeight(), background, 0, 0);

	}
	
	public void notifyClickEvent(int x, int y) {

	}

	public void notifyEastSwipeEvent(int v) {

	}

	public void notifyNorthSwipeEvent(int v) {

	}

	public void notifySouthSwipeEvent(int v) {

	}

	public void notifyTapEvent(int x, int y) {

	}

	public void notifyUnclickEvent(int x, int y) {

	}

	public void notifyWestSwipeEvent(int v) {

	}

}
