/*
 * Holds the game's four sound effects in statics, loaded once from the assets folder "mfx/"
 * through the engine's sound manager. Every play call passes through one gate that checks that the
 * sound loaded and that GameData's sound switch is on, then applies the caller's rate and volume.
 */
package com.talrotor.manager;

import android.content.Context;

import com.talrotor.base.GameData;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.util.debug.Debug;

/**
 * The game's sound effects, loaded with the menu's resources; each plays only while the sound switch is on.
 */
public class SFXManager
{
	private static Sound mBang;
	private static Sound mTimer;
	private static Sound mStart;
	private static Sound mBingo;

	public static void loadSounds(Engine engine, Context context)
	{
		// The base path applies to every later createSoundFromAsset call.
		SoundFactory.setAssetBasePath("mfx/");
		try
		{
			mBang = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "bang.wav");
			mTimer = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "timer.wav");
			mStart = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "start.wav");
			mBingo = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "bingo.wav");
		}
		catch (final IOException e)
		{
			// A failure stops loading at that file; later fields stay null and play() skips them
			// without error.
			Debug.e(e);
		}
	}

	private static void play(Sound sound, float rate, float volume)
	{
		if (sound != null && GameData.getInstance().getmSoundSwitch())
		{
			// Rate and volume are set on the shared Sound on every call, so each caller must pass
			// its own.
			sound.setRate(rate);
			sound.setVolume(volume);
			sound.play();
		}
	}

	public static void playsBang(float rate, float volume)
	{
		play(mBang, rate, volume);
	}

	public static void playsTimerSound(float rate, float volume)
	{
		play(mTimer, rate, volume);
	}

	public static void playsStartSound(float rate, float volume)
	{
		play(mStart, rate, volume);
	}

	public static void playsBingoSound(float rate, float volume)
	{
		play(mBingo, rate, volume);
	}
}
