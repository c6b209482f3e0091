package com.talrotor.base;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.andengine.util.debug.Debug;

/**
 * Per-level attempts and time of the won rounds, kept in a private file named name + extra and
 * written whole at every save.
 */
public class Stats implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int[] attempts = new int[GameData.MAXLEVELS + 1];
	public long[] times = new long[GameData.MAXLEVELS + 1];
	private transient Context context;
	private transient String file;

	public Stats(Context context, String name, String extra)
	{
		this.context = context;
		setFile(name, extra);
	}

	public void setFile(String name, String extra)
	{
		file = name + extra;
	}

	// null when nothing has been saved yet
	public Stats readObject(Context context)
	{
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(file)))
		{
			Stats stats = (Stats) in.readObject();
			stats.context = context;
			return stats;
		}
		catch (FileNotFoundException e)
		{
			return null;
		}
		catch (IOException | ClassNotFoundException e)
		{
			Debug.e(e);
			return null;
		}
	}

	public void saveLevel(int level, int attempts, long time)
	{
		this.attempts[level] = attempts;
		this.times[level] = time;
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE)))
		{
			out.writeObject(this);
		}
		catch (IOException e)
		{
			Debug.e(e);
		}
	}
}
