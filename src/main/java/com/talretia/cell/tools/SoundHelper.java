/*
 * Plays sounds through one shared instance returned by getSoundHelper. Effects go through a static
 * SoundPool that init creates; it must exist before any effect is loaded or played, and release
 * frees it. Each music call creates its own MediaPlayer, and the player field holds only the
 * latest, which stopSound, pause, resume and isPlaying act on. A pitch set with setPitch applies
 * to the next effect only.
 */
package com.talretia.cell.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.ResourceList;

public class SoundHelper {

	public static boolean ex = false;
	
	private static SoundHelper soundHelper;
	public static SoundPool soundPool;
	MediaPlayer player;
	
	/**
	 * Playback rate for the next effect, where 1 is normal speed.
	 */
	float currentPitch = 1;
	
	public static SoundHelper getSoundHelper(){
		if (soundHelper == null){
			soundHelper = new SoundHelper();
		}
		return soundHelper;
	}
	
	public void init(){
		// The pool mixes up to 10 streams at once on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		Log.d("FlagHunt","SoundHelper init");
	}

	public void stopSound(){
		if (player != null) {
			player.stop();
		}
	}
	
	public void playSound(final Sound sound){
		playSound(sound, 1);
	}
	
	public void playSound(final Sound sound, float vol){
		DebugMSG.msgOut("playing sound " + sound.soundFile);
		if(sound.getType() == Sound.TYPE_SOUND){
			try {
				AudioManager audioManager = (AudioManager) Launcher.context.getSystemService(Context.AUDIO_SERVICE);
	            float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	            // Effect loudness follows the device's music volume rather than vol; for example
	            // level 6 of 15 gives 0.4.
	            float volume = actualVolume / maxVolume;
	            // Priority 1 and loop 0, so the effect plays once at the current pitch rate.
	            soundPool.play(sound.soundID, volume, volume, 1, 0, currentPitch);	            
	            // Resetting here limits a setPitch call to a single play.
	            currentPitch = 1;
			} catch (Exception e) {
				DebugMSG.msgOut("Error playing sound " + sound.soundFile);
			}
		}
		if(sound.getType() == Sound.TYPE_MUSIC){
			try {
				// Each call creates a new player and replaces the reference, so stop, pause and
				// resume reach only the latest one. A replaced player is released once it is not
				// playing, so an effect still sounding plays to its end first.
				if (player != null && !player.isPlaying()) {
					player.release();
				}
				player = MediaPlayer.create(Launcher.context, ResourceList.getBitmapID(sound.getFileName()));
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer done) {
						// Only players that have already been replaced are freed, so the current
						// one stays usable for resume.
						if (done != player) done.release();
					}
				});
				// vol applies only to music, on both channels.
				player.setVolume(vol, vol);
				player.start();
			} catch (Exception e) {
				DebugMSG.msgOut("Error playing sound " + sound.soundFile);
			}
		}
		
	}
	
	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}		
	}
	
	public void resume() {
		if (player != null && !player.isPlaying()) {
			player.start();
		}
	}	
	
	public void playMusic(String passMusic)
	{
	}
	
	public void stopMusic()
	{
	}	
	
	public boolean isPlaying(){
		if (player == null) { return false; } else { return player.isPlaying(); }
	}
	
	public void setPitch(float p){
		// p is an offset from normal speed, so setPitch(0.5f) plays the next effect at rate 1.5.
		currentPitch = 1 + p;
	}
	
	public void release(){
		soundPool.release();
	}
}
