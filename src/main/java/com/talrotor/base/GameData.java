/*
 * Process-wide game state held in one lazily created instance, backed by a SharedPreferences file.
 * init loads the saved level, best score and sound and music flags once and sets the per-session
 * counters to their defaults. Each setter that changes a saved value updates the field and commits
 * it to disk at once through the shared editor, so init must run before any setter or
 * saveBestScore.
 */
package com.talrotor.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData
{
	// Statics
	
	public static int MAXWORLDS = 1;
	public static int MAXLEVELS = 16;
	public static Stats sStats;
	
	//int value , boolean
	private static final String CURRENTLEVEL = "currentlevel";
    private static final String BESTSCORE = "bestscore";
	public static final String MYPREFS = "GAME";
	private static final String SOUND_KEY = "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";    
	private static final String MUSIC_SWITCH = "musicswitch";
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	
	
	private int CurrentLevel;
	public int SelectedLevel, SelectedChapter;
	private boolean  mSoundEnabled;
	private boolean  mSoundSwitch = true;
	private boolean  mMusicSwitch = true;
	
	//Flat , local data
	public long mCountTime;
	public int bestscore;
	public int score;
	public int countdown;
	public int starttime;
	public int temstarttime;
	public boolean isfulladshowed;
	public boolean canshowsharebutton;
    private static GameData INSTANCE = null;
	
	/**
	 * Synchronized so that two threads racing on the first call can't each create an instance.
	 */
	public static synchronized GameData getInstance() 
	{
        if (INSTANCE == null) 
            INSTANCE = new GameData();
        return INSTANCE;
    }
	
	//robust check
	public synchronized void init(Context pContext)
	{
		// gamePreferences is static, so only the first call loads data; later calls, even with
		// another Context, change nothing, and session values such as score are not reset by them.
		if (gamePreferences == null)
		{  
			// Mode 0 is Context.MODE_PRIVATE.
			gamePreferences = pContext.getSharedPreferences(MYPREFS, 0);
			editor = gamePreferences.edit();
			
			//default data
				CurrentLevel = gamePreferences.getInt(CURRENTLEVEL, 1);
				mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
				mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
				mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
				bestscore = gamePreferences.getInt(BESTSCORE, 0);
				
				score = 0;
				countdown = 0;
				mCountTime = 0;
				// hard default starttime
				starttime = 60;
				temstarttime = starttime;
				isfulladshowed = false;
				canshowsharebutton = true;
        } 	    
	}
	
	public synchronized boolean isSoundEnabled()
	{
		return mSoundEnabled;
	}
	
	public synchronized boolean getmSoundSwitch()
	{
		return mSoundSwitch;
	}
	
	public synchronized boolean getmMusicSwitch()
	{
		return mMusicSwitch;
	}
	
	public synchronized void setSoundEnabled(boolean pEnableSound)
	{
		mSoundEnabled = pEnableSound;
		// commit writes synchronously on the calling thread and returns only after the file is
		// written.
		editor.putBoolean(SOUND_KEY, mSoundEnabled);
		editor.commit();
	}
	
	public synchronized void setmSoundSwitch(boolean sound)
	{
		mSoundSwitch = sound;
		
		editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
		editor.commit();
	}
	
	public synchronized void setmMusicSwitch(boolean music)
	{
		mMusicSwitch = music;
		editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
		editor.commit();
	}

	
	public synchronized int getCurrentLevel() 
	{
		return CurrentLevel;
	}
	
	/**
	 * Saves whatever bestscore holds now; callers set the field first.
	 */
	public synchronized void saveBestScore() 
	{
		editor.putInt(BESTSCORE, bestscore);
		editor.commit();
	}
	
	public synchronized void unlockNextLevel()
	{
		// Increments with no upper bound here, so from level 16 this stores 17; MAXLEVELS is not
		// consulted.
		CurrentLevel++;
		editor.putInt(CURRENTLEVEL, CurrentLevel);
		editor.commit();
	}
	
	public synchronized void setCurrentlevel(int levelnumber)
	{
		CurrentLevel = levelnumber;
		editor.putInt(CURRENTLEVEL, CurrentLevel);
		editor.commit();
	}
	
}
