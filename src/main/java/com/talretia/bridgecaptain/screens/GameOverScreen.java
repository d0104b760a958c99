/*
 * Shows the losing screen: a full-screen background, a centred white message built from the text
 * passed to the constructor, and a restart button that returns to the title screen. The
 * constructor stores the text and starts the tick timer. init builds both components and plays the
 * lost sound once. paintPanel draws only the background, while the button and message are added to
 * the panel as components. gameTick(long) moves lastTime forward each time more than delay has
 * passed since it last moved.
 */
package com.talretia.bridgecaptain.screens;

import android.content.Context;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Tools;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.ScreenPanel;
import com.talretia.microgen.ui.TextButton;
import com.talretia.microgen.ui.TouchAdapter;

public class GameOverScreen extends ScreenPanel {
	
	/**
	 * Time of the last timed step. It starts at construction time, so the first step comes only
	 * once delay has passed after the screen is built.
	 */
	long lastTime;
	protected int delay;
	
	public Bitmap background;
	float angle1, angle2;

	ImageButton btnstart;
	
	TextButton description = new TextButton();

	String text = "";
	
	public static SoundHelper musicPlayer = new SoundHelper();
	 SoundHelper soundPlayer = new SoundHelper();

	public GameOverScreen(Context context, String text) {
		super(context);
		lastTime = Tools.getcurrentTime();
		delay = 300;
		this.text = text;
		
	}

	public void pause() {
	}

	public void resume() {

	}

	public void init() {

		this.showFingerPrint = false;

		// initialize bitmaps and buttons
		background = ResourceHelper.getBitmapResource("gameover.jpg");

		btnstart = new ImageButton("restart.png");
		btnstart.setBounds(Assests.ts_restart);
		btnstart.addTouchListener(new RestartListener(this));
		addComponent(btnstart);

		// add the description text
		description = new TextButton();
		description.setName("text");
		// The message can mark line breaks with <ENTER>, which become newlines here. For example,
		// "Out of fuel<ENTER>Try again" is shown on two lines.
		description.setText(StringHelper.replace(text, "<ENTER>", "\n"));
		// A strip 800 wide and 100 high, starting 20 down from the top, holds the text centred
		// across it and pinned to its top edge.
		description.setBounds(0, 20, 800, 100);
		description.sethAlign(TextButton.CENTER);
		description.setvAlign(TextButton.TOP);
		description.setForground(new Color(255, 255, 255));
		description.setFont(Font.getDefault().derive(0,20));
		description.setStroke(false);
		addComponent(description);

		//play losing sound
		SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_LOST]);
		 
	}

	public void closing() {

	}

	public void gameTick() {

	}

	public void gameTick(long currentGameTime) {
		

		// The test is strictly greater. With lastTime 1000 and delay 300, the step first runs at
		// 1301, and lastTime then becomes 1301 rather than 1300, so a late tick shifts all later
		// steps instead of catching up.
		if (currentGameTime > lastTime + delay) {

			// update last time
			lastTime = currentGameTime;
		}
	}

	class RestartListener extends TouchAdapter {

		public RestartListener(Object screen) {
			super(screen);
		}

		public void touched(Object thisClass1, ScreenComponent sc, int x, int y) {

			// The button is hidden before the title screen is built and shown.
			btnstart.setVisible(false);
			Navigator.changeScreen(new TitleScreen(Launcher.context));
		}

		public void hardTouched(Object thisClass1, ScreenComponent sc, int x, int y) {

		}

	}

	public void paintPanel(Graphics g) {

		
		// draw background
		g.drawBitmap(paintDepth(), 0, 0, Assests.fullScreen.getWidth(), Assests.fullScreen.getHeight(), background, 0, 0);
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
