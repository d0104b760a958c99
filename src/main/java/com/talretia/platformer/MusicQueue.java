/*
 * Loads one music resource and keeps it playing by restarting it whenever it is found stopped.
 * pause and stop set hasStopped and resume clears it. updateQueue restarts playback only while
 * that flag is clear, so it must be called repeatedly to loop the track. A setup method chooses
 * the track that play and updateQueue start.
 */
package com.talretia.platformer;

import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Sound;
import com.talretia.cell.tools.SoundHelper;

public class MusicQueue {
	Sound music;
	SoundHelper soundEngineInstance = new SoundHelper();
	/**
	 * Blocks automatic restarts in updateQueue until resume is called.
	 */
	boolean hasStopped = false;
	public MusicQueue(){
		
	}
	
	public void setupTitleMusic(){
		music = ResourceHelper.getMusicResource("theme.mp3");
	}
	
	public void setupBackgroundMusic(){
		music = ResourceHelper.getMusicResource("theme.mp3");
	}
	
	public void setupBackgroundMusic(String musicFile){
		music = ResourceHelper.getMusicResource(musicFile);
	}
	
	public void play(){
		soundEngineInstance.playSound(music);
	}
	
	public void pause(){
		hasStopped = true;
		soundEngineInstance.pause();
	}
	
	public void resume(){
		hasStopped = false;
		soundEngineInstance.resume();
	}
	
	public boolean isPlaying(){
		return soundEngineInstance != null && soundEngineInstance.isPlaying();
	}
	
	public void stop(){
		hasStopped = true;
		if(isPlaying()){
			soundEngineInstance.stopSound();
		}
	}
	
	/**
	 * currentGameTime is not read; a track that has ended and was not paused or stopped is started
	 * again here.
	 */
	public void updateQueue(long currentGameTime){
		if(!isPlaying() && !hasStopped){
			play();
		}		
	}
}
