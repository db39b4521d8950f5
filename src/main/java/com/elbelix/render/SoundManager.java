/*
 * Plays short theme sounds through a SoundPool in response to script commands. init takes the
 * sound set from the "3DSounds" entry, creates the pool once and loads every sample on a
 * background thread. A load-complete listener marks each successfully loaded sample id in
 * loadedSounds. playSound maps a sound name to its index in the set, then to the sample id stored
 * at that index, and plays it only once that id is marked loaded. release is synchronized with the
 * loader loop, so it cannot drop the pool in the middle of a load call.
 */
package com.elbelix.render;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.elbelix.render.GestureConfig.SoundItem;
import com.elbelix.render.GestureConfig.SoundSet;

import java.util.HashMap;
import java.util.List;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.CommandHandler;

public class SoundManager implements CommandHandler{
	/**
	 * Keyed by SoundPool sample id; a value of true is stored only for samples whose load reported
	 * status 0.
	 */
	HashMap<Integer, Boolean> loadedSounds = null;
	SoundPool soundPool;
	/**
	 * Holds the sample id for each sound index and is filled by the loader thread; an entry stays
	 * 0 until its load call returns, and stays 0 for good when the path is empty.
	 */
	private int[] sampleIds;
	private SoundSet soundSet;
	private Context context;
	private boolean initialized = false;
	public SoundManager(Context context) {
		this.context = context;
	}
	/**
	 * Returns the index of the first sound with that name, or -1 if none matches; with duplicate
	 * names, the later entries can never be played by name.
	 */
	private int findSoundIndex(String name)
	{
		int ret = -1;
		List<SoundItem> sounds = soundSet.getSounds();
		for (int i = 0; i < sounds.size(); i++ )
		{
			if (sounds.get(i).getName().equals(name))
			{
				ret = i;
				break;
			}
		}
		return ret;
	}
	/**
	 * Both command names play the sound named by the first parameter's string value, so at least
	 * one parameter must be passed; the result is always null.
	 */
	@Override
	public ParameterObject callCommand(String command, ParameterObject... parameters) {

		if ("play".equals(command))
		{
			String name = parameters[0].mSValue;
			playSound(name);
		}else if ("paly".equals(command)){
			String name = parameters[0].mSValue;
			playSound(name);
		}
		return null;
	}
	public synchronized void release()
	{
		soundSet = null;
		if (soundPool != null )
			soundPool.release();
		soundPool = null;
		
		context = null;
		loadedSounds = null;
		initialized = false;
	}
	/**
	 * Nothing plays while the ringer is silent or on vibrate, or before any sample has loaded. For
	 * example, if the set is [click, chime] and only chime has loaded, playing "click" finds index
	 * 0, but that index's sample id is not marked true, so it is skipped.
	 */
	public void playSound(final String name) {
		if (TextUtils.isEmpty(name)) return;
		if (soundSet == null) return;
		if (!isReady()) return;
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			return;
		case AudioManager.RINGER_MODE_VIBRATE:
			return;
		}
		
        if (soundPool == null ) return;
        if (loadedSounds == null) return;
        if (loadedSounds.size() > 0)
        {
        	int id = findSoundIndex(name);
        	if (id >= 0 )
        	{
        		Boolean loaded  = loadedSounds.get(sampleIds[id]);
        		if ( loaded != null)
        		{
        			if (loaded.equals(true))
        			{
        				soundPool.play(sampleIds[id], 1, 1, 0, 0, 1);
        			}
        		}
        	}
        }
	}
	public void init(HashMap<String, Object> vars)
	{
		if (vars != null )
		{	
			SoundSet theSoundSet = (SoundSet)vars.get("3DSounds");
			if (theSoundSet != null )
			{
				final List<SoundItem> sounds = theSoundSet.getSounds();
				if (sounds != null ) 
				{
					soundSet = theSoundSet;
					// The ids array is shared with the loader thread, which writes each index as
					// its load call returns.
					final int[] ids = sampleIds = new int[sounds.size()];
					if (loadedSounds == null) loadedSounds = new HashMap<Integer, Boolean>();
					
					if (soundPool == null )
					{
						// maxStreams is the number of sounds; the pool and its listener are
						// created only by the first init, and later calls reuse them.
						soundPool = new SoundPool(sounds.size(),AudioManager.STREAM_SYSTEM,0);
						soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
							
							@Override
							public void onLoadComplete(SoundPool sp, int sampleId, int status) {
								if (status == 0)
								{
									if (loadedSounds != null)
										loadedSounds.put(sampleId, true);
								}
							}
						});
					}
					initialized = true;
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							for (int i = 0; i < sounds.size(); i++ )
							{
								// Locking once per sample lets release run between loads; after
								// release nulls the pool, the remaining iterations load nothing.
								synchronized (SoundManager.this)
								{
									if (soundPool != null) 
									{
										String path = sounds.get(i).getPath();
										if (!TextUtils.isEmpty(path) )
											ids[i] = soundPool.load(path, 1);
									}
								}
							}
						}
					}).start();
				}
			}
		}
	}
	/**
	 * True once at least one sample has finished loading, not only when all have.
	 */
	public boolean isReady() {
		boolean ret = false; 
		if (loadedSounds != null )
		{
			if (loadedSounds.size() > 0 ) ret = true;
		}
		return ret;
	}

}
