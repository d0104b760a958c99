/*
 * Shows one splash bitmap stretched to an 800 by 480 area, then moves to the play screen for its
 * game and level folders. gameTick counts ticks, and once the count reaches waitforTime it hands
 * the screen change to post. All touch and swipe handlers do nothing, so input cannot skip the
 * splash.
 */
package com.talretia.platformer;

import android.content.Context;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.config.Session;
import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.math.Rectangle;
import com.talretia.microgen.ui.ScreenPanel;

public class SplashScreen extends ScreenPanel{
	
	public Bitmap background = ResourceHelper.getBitmapResource("splashlogo.jpg");
	
	String gameFolder = "";
	
	String levelFolder = "";
	
	int waittime = 0;
	
	int waitforTime = 60;
	
	Rectangle fullScreen = new Rectangle(0, 0, 800, 480, true);
	
	/**
	 * With this constructor both folders stay empty strings when the play screen is requested.
	 */
	public SplashScreen(Context context){
		super(context);
		
	}
	
	public SplashScreen(Context context,String gameFolder, String levelFolder){
		super(context);
		
		this.gameFolder = gameFolder;
		this.levelFolder = levelFolder;
	}
	
	@Override
	public void init(){
		showFingerPrint = false;
	}


	@Override
	public void gameTick() {
		// The post-increment compares the old value, so the change fires on the 61st tick, when
		// waittime was 60. After that the counter is past 60, so it never fires again.
		if(waittime++ == waitforTime){
			post(new Runnable(){
	
				@Override
				public void run() {
					
					Navigator.changeScreen(Session.getPlayScreen(gameFolder, levelFolder));
				}
				
			});
		}
	}

	@Override
	public void notifyClickEvent(int x, int y) {}


	@Override
	public void notifyUnclickEvent(int x, int y) {}

	@Override
	public void notifyTapEvent(int x, int y) {}


	@Override
	public void notifyWestSwipeEvent(int value) {}


	@Override
	public void notifyEastSwipeEvent(int value) {}

	@Override
	public void notifyNorthSwipeEvent(int value) {}

	@Override
	public void notifySouthSwipeEvent(int value) {}

	@Override
	public void paintPanel(Graphics g) {
		// Draws at the origin, sized to fullScreen rather than to the bitmap.
		g.drawBitmap(paintDepth(), 0, 0, fullScreen.getWidth(),fullScreen.getHeight(), background, 0,0);
	}

}
