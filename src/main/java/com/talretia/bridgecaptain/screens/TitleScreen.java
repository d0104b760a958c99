/*
 * Runs the title screen and the two-page story that follows it. Before Start is pressed, 100
 * particles are drawn over the background and stepped by the timed tick. Start swaps in the story
 * background and fades in page one, showing Next once the fade completes. Next fades in page two,
 * after which Accept and Decline appear. Accept goes to the bridge screen and Decline to a
 * game-over screen with a fixed message, and both stop the title music. A MusicQueue plays the
 * title song, restarts it when it ends, and follows this screen's pause, resume and closing calls.
 */
package com.talretia.bridgecaptain.screens;

import android.content.Context;

import com.talretia.bridgecaptain.Assests;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Tools;
import com.talretia.microgen.launch.GameThread;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.ScreenPanel;
import com.talretia.microgen.ui.TouchAdapter;

public class TitleScreen extends ScreenPanel {

	long lastTime;
	protected int delay;

	public Bitmap background;
	float angle1, angle2;

	ImageButton btnstart;
	ImageButton btnNext, btnDecline, btnAccept;

	public Particle[] particles;
	public static SoundHelper musicPlayer = new SoundHelper();
	SoundHelper soundPlayer = new SoundHelper();

	MusicQueue music = new MusicQueue();

	int currentPresentFrame = 0;
	int numParticles = 100;

	boolean fading = true;
	/**
	 * Stepped by 4 each gameTick between 0 and 128, with fading saying which way it is moving.
	 */
	int fadeAmount = 128;

	public Bitmap storyBack;
	/**
	 * Alpha of the current story page. It rises by 2 per timed tick from 0 and is then held at
	 * 255.
	 */
	int storyFade = 0;

	/**
	 * storyMode is set by Start. storyMode1 marks page one, whose finished fade shows Next, and
	 * storyMode2 marks page two, whose finished fade shows Accept and Decline.
	 */
	boolean storyMode = false, storyMode1 = false, storyMode2 = false;

	public TitleScreen(Context context) {
		super(context);
		lastTime = Tools.getcurrentTime();
		delay = 300;

	}

	public void pause() {
		music.pause();
	}

	public void resume() {
		music.resume();
	}

	public void closing() {
		music.stop();
	}

	public void init() {

		this.showFingerPrint = false;

		// default
		GameThread.animDelay = 0;

		// initialize bitmaps and buttons
		background = ResourceHelper.getBitmapResource("title.jpg");

		btnstart = new ImageButton("start.png");
		btnstart.setBounds(Assests.ts_start);
		btnstart.addTouchListener(new StartListener(this));
		addComponent(btnstart);

		btnNext = new ImageButton("next.png");
		btnNext.setBounds(Assests.ts_next);
		btnNext.addTouchListener(new NextListener(this));
		btnNext.setVisible(false);
		addComponent(btnNext);

		btnAccept = new ImageButton("accept.png");
		btnAccept.setBounds(Assests.ts_accept);
		btnAccept.addTouchListener(new AcceptListener(this));
		btnAccept.setVisible(false);
		addComponent(btnAccept);

		btnDecline = new ImageButton("decline.png");
		btnDecline.setBounds(Assests.ts_decline);
		btnDecline.addTouchListener(new DeclineListener(this));
		btnDecline.setVisible(false);
		addComponent(btnDecline);

		particles = new Particle[numParticles];

		for (int i = 0; i < numParticles; i++) {
			particles[i] = new Particle();
			particles[i].setupParticle();
			// TTS is overwritten with 0 to 9 after setup, so particles first appear at different
			// steps instead of all after 3.
			particles[i].TTS = MathTools.nextInt(10);
		}

		// The track must be chosen before play, because play hands the current music to the sound
		// engine.
		music.setupTitleMusic();
		music.play();

	}

	public void gameTick() {

		if (fading) {
			// For example, from 128 it takes 32 ticks to reach 0 and another 32 to climb back.
			fadeAmount -= 4;
			if (fadeAmount <= 0) {
				fadeAmount = 0;
				fading = false;
			}
		} else {
			fadeAmount += 4;
			if (fadeAmount >= 128) {
				fadeAmount = 128;
				fading = true;
			}

		}

	}

	public void gameTick(long currentGameTime) {
		// This runs on every timed tick, not just once per delay interval, so the title song
		// restarts as soon as it ends.
		music.updateQueue(currentGameTime);

		if (currentGameTime > lastTime + delay) {

			// update last time
			lastTime = currentGameTime;
			// Particle lifetimes step once per delay interval, so TTL counts these steps and not
			// ticks.
			for (int i = 0; i < numParticles; i++) {
				particles[i].decTTL();
			}
		}

		// reveal story
		if (storyMode) {
			// At 2 per call, storyFade passes 255 after 128 calls and is then clamped. The buttons
			// for the current page are set visible on that call and on every later call.
			storyFade += 2;

			if (storyFade > 255) {

				storyFade = 255;
				if (storyMode1)
					btnNext.setVisible(true);
				if (storyMode2) {
					btnAccept.setVisible(true);
					btnDecline.setVisible(true);
				}

			}
		}

		// Particles move on every call but age only once per delay step. Those whose TTS is not
		// yet negative stay still, and render skips them.
		for (int i = 0; i < numParticles; i++) {

			if (particles[i].TTS < 0)
				particles[i].move();
		}

	}

	class StartListener extends TouchAdapter {

		public StartListener(Object screen) {
			super(screen);
		}

		public void touched(Object thisClass1, ScreenComponent sc, int x, int y) {

			// The first argument is cast to TitleScreen, which is the screen this listener was
			// built with.
			TitleScreen thisClass = (TitleScreen) thisClass1;
			btnstart.setVisible(false);
			thisClass.storyMode = true;
			ResourceHelper.flush();
			btnstart.setVisible(false);
			thisClass.background = ResourceHelper.getBitmapResource("storyback.jpg");
			thisClass.storyBack = ResourceHelper.getBitmapResource("story1.jpg");
			// Resetting storyFade restarts the fade for page one, and storyMode1 makes the timed
			// tick show Next once the fade completes.
			storyFade = 0;
			storyMode1 = true;
			storyMode2 = false;
		}

		public void hardTouched(Object thisClass1, ScreenComponent sc, int x, int y) {

		}

	}

	class NextListener extends TouchAdapter {

		public NextListener(Object screen) {
			super(screen);
		}

		public void touched(Object thisClass1, ScreenComponent sc, int x, int y) {

			TitleScreen thisClass = (TitleScreen) thisClass1;
			thisClass.storyMode = true;
			btnstart.setVisible(false);

			thisClass.storyBack = ResourceHelper.getBitmapResource("story2.jpg");
			// Page two fades in from zero. Clearing storyMode1 stops the tick from showing Next
			// again, and storyMode2 lets it show Accept and Decline.
			storyFade = 0;
			storyMode1 = false;
			storyMode2 = true;
			btnNext.setVisible(false);

		}

		public void hardTouched(Object thisClass1, ScreenComponent sc, int x, int y) {

		}

	}

	class AcceptListener extends TouchAdapter {

		public AcceptListener(Object screen) {
			super(screen);
		}

		public void touched(Object thisClass1, ScreenComponent sc, int x, int y) {

			TitleScreen thisClass = (TitleScreen) thisClass1;
			btnstart.setVisible(false);
			// The title music is stopped before changing screens, because this screen's closing
			// call is not relied on here.
			thisClass.music.stop();
			Navigator.changeScreen(new BridgeScreen(Launcher.context));

		}

		public void hardTouched(Object thisClass1, ScreenComponent sc, int x, int y) {

		}

	}

	class DeclineListener extends TouchAdapter {

		public DeclineListener(Object screen) {
			super(screen);
		}

		public void touched(Object thisClass1, ScreenComponent sc, int x, int y) {

			TitleScreen thisClass = (TitleScreen) thisClass1;
			btnstart.setVisible(false);
			thisClass.music.stop();
			Navigator.changeScreen(new GameOverScreen(Launcher.context,"That made for a short game ..."));

		}

		public void hardTouched(Object thisClass1, ScreenComponent sc, int x, int y) {

		}

	}

	public void paintPanel(Graphics g) {

		// draw background
		g.drawBitmap(paintDepth(), 0, 0, Assests.fullScreen.getWidth(), Assests.fullScreen.getHeight(), background, 0, 0);

		// Particles appear only before Start is pressed. Global alpha is reset to 255 after
		// drawing them, because render changes it per particle.
		if (!storyMode) {
			g.setGlobalAlpha(255);

			for (int i = 0; i < numParticles; i++) {

				particles[i].render(paintDepth(), g);
			}

			g.setGlobalAlpha(fadeAmount + 127);

			g.setGlobalAlpha(255);

		}

		if (storyMode) {
			// The story page is drawn over the background at storyFade alpha, and alpha is then
			// restored for later drawing.
			g.setGlobalAlpha(storyFade);
			g.drawBitmap(paintDepth(), 0, 0, Assests.fullScreen.getWidth(), Assests.fullScreen.getHeight(), storyBack, 0, 0);
			g.setGlobalAlpha(255);
		}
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
