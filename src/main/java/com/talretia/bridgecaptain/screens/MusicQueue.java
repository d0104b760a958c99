/*
 * Holds one music track and keeps it going through its own SoundHelper. A setup method picks the
 * track, and play starts it when nothing is playing. updateQueue starts it again whenever playback
 * has ended, unless pause or stop has set hasStopped.
 */
package com.talretia.bridgecaptain.screens;

import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Sound;
import com.talretia.cell.tools.SoundHelper;

public class MusicQueue {
	/**
	 * Set by pause and stop and cleared by play and resume. While it is set, updateQueue does not
	 * restart the track.
	 */
	boolean hasStopped = false;
	SoundHelper soundEngineInstance = new SoundHelper();
	Sound music;
	
	
	
		//music tracks
	public void setupTitleMusic() {
	   music= ResourceHelper.getMusicResource("titlesong.mp3");
	   
	}
	
	public void setupBackgroundMusic() {
		music = ResourceHelper.getMusicResource("gamesong.mp3");
		  
	}
	 
	public void play() {
	
		 if (!isPlaying()){
			 hasStopped = false;
			 // Plays at volume 0.75. A setup method must have set music before this is called.
			 soundEngineInstance.playSound(music, .75f); 
		 }
	}
	
	public void pause() {
		hasStopped = true;
		soundEngineInstance.pause();
	}	
	
	public void resume() {
		hasStopped = false;
		soundEngineInstance.resume();
	}	
	
	
	public boolean isPlaying() {
		return (soundEngineInstance!=null && soundEngineInstance.isPlaying());
	}
	
	public void stop() {
		hasStopped = true;
		if (isPlaying()) soundEngineInstance.stopSound();
	}
	
	public void updateQueue(final long currentGameTime)
	{
	 
			// Playback counts as ended when nothing is playing and hasStopped is clear.
			if (!isPlaying() && !hasStopped){
					play();
			}
	
	}

	 
}
