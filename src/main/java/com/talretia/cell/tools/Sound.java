/*
 * Wraps one named sound asset and its kind. A short effect is loaded into SoundHelper's shared
 * SoundPool as soon as it is built, so SoundHelper.init must have run first; otherwise the load
 * fails and only a message is printed. Music only records its file name, and SoundHelper plays it
 * later through a MediaPlayer.
 */
package com.talretia.cell.tools;

import android.media.SoundPool;

import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.ResourceList;

public class Sound 
{
	
	String soundFile;
	/**
	 * Pool id of the loaded effect, or -1 while nothing is loaded, including after a failed load.
	 */
	public int soundID = -1;
	SoundPool soundPool;

	protected int type = TYPE_SOUND;
	public static int TYPE_SOUND = 0;
	public static int TYPE_MUSIC = 1;	
	
	public Sound(String soundFile)
	{
		setSound(soundFile);
	}

	public Sound(String soundFile, int type)
	{
		// The type must be set before setSound, because setSound chooses its branch by it.
		this.type = type;
		setSound(soundFile);
	}

	public int getType(){ return type; }
	
	public String getFileName(){ return soundFile; };
	
	public void setSound(String soundFile){

		if (type == TYPE_MUSIC) {
			setMusic(soundFile);
		} else {
			
			try {
				type = TYPE_SOUND;
				this.soundFile = soundFile;
				// Each instance loads only once, so a second setSound changes the name but keeps
				// the first sound's id.
				if (soundID == -1){
					// The raw asset id is looked up by file name through ResourceList.getBitmapID,
					// which is used for sounds as well.
					int id = ResourceList.getBitmapID(soundFile);
					soundID = SoundHelper.soundPool.load(Launcher.context,id,1);					
				}
			} catch (Exception e) {
				System.out.println("Problem loading file " + soundFile);
			}
			
		}
		
	}
	
	public void setMusic(String soundFile){
		this.type = TYPE_MUSIC;
		this.soundFile = soundFile;
	}
	
	public static Sound getSoundResource(String sound)
	{
		return new Sound(sound);
	}
	
	public String toString(){
		return soundFile;
	}
}
