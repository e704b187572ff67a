/*
 * Lazily created singleton that owns one background music Sound and a SoundPool of up to 20
 * streams for effects, loading both from the assets "music/" folder. Effects are cached by file
 * name: the first request only starts an asynchronous load, and the load listener repeats the
 * request once the sample is ready. Later requests play the cached sample and record its stream id
 * so stopEffectSound and stopSound can stop it. Volumes are kept as 0 to 100 and scaled to 0.0 to
 * 1.0 when applied. Effects cannot load until setActivity has supplied the Activity.
 */
package engineBase.io.sound;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import engineBase.debug.Debug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SoundManager 
{

	/**
	 * Most effect streams the pool plays at once.
	 */
	static final int MAX_STREAM = 20;
	public static SoundManager instance;
	Sound musicSound;
	
	/**
	 * Applied to the music on every playBackMusic and setVolume.
	 */
	int backMusiVolume;
	/**
	 * File name to loaded effect; an entry is added only after load returns a nonzero sample id.
	 */
	HashMap<String, SoundEffect> soundEffectBuffers;
	int effectVolume;
	SoundPool soundPool; 
	private static Activity activity;
	private void initSoundManager() {
		musicSound = null;
		backMusiVolume = 100;
		
		soundEffectBuffers = new HashMap<String, SoundEffect>();
		effectVolume = 100;
		soundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, 100);
	}
	
	public static void setActivity(Activity activity) {
		SoundManager.activity = activity;
	}

	
	protected SoundManager() {
		
		initSoundManager();
	}

	public static SoundManager getInstance()
	{
		if(instance == null)
		{
			instance = new SoundManager();
		}
		
		return instance;
	}
	
	/**
	 * Stops the music and every effect with a recorded stream; the stored stream ids are kept.
	 */
	public void stopSound()
	{
		stopBackMusic();


		int streamID = -1;
		Iterator<Map.Entry<String, SoundEffect>> entries = soundEffectBuffers.entrySet().iterator();
		while (entries.hasNext()) {
			 
		    Map.Entry<String, SoundEffect> entry = entries.next();
		    SoundEffect value = (SoundEffect)entry.getValue();
		    if (value != null && value.getStreamID() != -1) {
		    	streamID = value.getStreamID();
		    	soundPool.stop(streamID);
		    }
		}

		}	
	public int getVolume()
	{
		return backMusiVolume;
	}
	
	public void setVolume(int volume)
	{
		backMusiVolume = volume;
		if(musicSound != null)
		{
			musicSound.setVolume(volume);
		}
	}
	
	/**
	 * Sound.MID while music plays, -1 otherwise or when no music was ever started.
	 */
	public int getSoundState()
	{
		if(musicSound == null)
		{
			return -1;
		}
		
		if(musicSound.isUnderConditionOf(Sound.MID))
		{
			return Sound.MID;
		}
		
		return -1;
	}
	
	public int getEffectSoundVolume() {
		
		return effectVolume;
	}
	
	/**
	 * Only later plays use the new value; running streams keep their volume.
	 */
	public void setEffectSoundVolume(int volume) {
		effectVolume = volume;
		
	}
	

	/**
	 * The one Sound is reused; its init releases the previous player. looCount 0 or less loops
	 * endlessly.
	 */
	public void playBackMusic(String fileName, int looCount)
	{
		if(musicSound == null )
		{
			musicSound = new Sound (  );
		}
		stopBackMusic();
		musicSound.init(fileName);
		musicSound.setVolume(backMusiVolume);
		musicSound.start(looCount);
	}
	
	public void pauseBackMusic( ) {
		if ( musicSound != null )
			musicSound.pause (  );
	}
	
	public void resumeBackMusic(  ) {
		if ( musicSound != null )
			musicSound.recover (  );
	}
	
	public void stopBackMusic(  ) {
		if (musicSound != null)
			musicSound.stop (  );
	}
	
	public void playEffectSound(String fileName, int loopCount) {
		if ( fileName != null){
			SoundEffect effect = null;
			// On this path effect stays null, so nothing plays now; the load listener plays it
			// later.
			if (!soundEffectBuffers.containsKey(fileName)) {
				AssetFileDescriptor afd = null;
				 try {
					 afd = activity.getAssets().openFd("music/" + fileName);
					 final int loadLoop = loopCount;
					 // The pool keeps one listener, so a load still running when the next one starts
					 // is found here by its sample id.
					 soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
						 public void onLoadComplete(SoundPool pool, int sampleId, int status) {
							 for (Map.Entry<String, SoundEffect> entry : soundEffectBuffers.entrySet()) {
								 if (status == 0 && entry.getValue().getSoundID() == sampleId) {
									 // Status 0 means the load succeeded; calling again with the
									 // cached name takes the play branch.
									 playEffectSound(entry.getKey(), loadLoop);
									 break;
								 }
							 }
						 }
					 });
					 int id = soundPool.load(afd, 1);
					 // SoundPool returns 0 when loading fails; nothing is cached, so the next
					 // request tries again.
					 if (id == 0) {
						 Debug.println("加载音效失败：" + fileName);
					 } else {
						 SoundEffect loaded = new SoundEffect();
						 loaded.setSoundID(id);
						 soundEffectBuffers.put(fileName, loaded);
					 }
					 
				 } catch (Exception e) {
				 e.printStackTrace();
				 } 
			} else {
				effect = (SoundEffect) soundEffectBuffers.get(fileName);
			}
			if(effect != null) {
				// SoundPool's loop argument plays once for 0, forever for -1, and n extra times
				// for n.
				int streamID = soundPool.play(effect.getSoundID(), 1, 1, 1, loopCount, 1);
				// If the pool reused a stream id another effect still records, that record is
				// cleared so stopping the old effect leaves this stream alone.
				Iterator<Map.Entry<String, SoundEffect>> entries = soundEffectBuffers.entrySet().iterator();
				while(entries.hasNext()) {
					Map.Entry<String, SoundEffect> entry = entries.next();
					SoundEffect cEffect = (SoundEffect)entry.getValue();
					if(cEffect != null && cEffect.getStreamID() == streamID) {
						cEffect.setStreamID(-1);
						break;
					}
				}
				
				effect.setStreamID(streamID);
				int eVolume = this.effectVolume;
				// An effect volume of 80 plays at 0.8 on both channels.
				soundPool.setVolume(streamID, (float)eVolume/100, (float)eVolume/100);
			}
		} 
	}
	
	/**
	 * Stops only the latest stream of that sample, since each play overwrites the stored id.
	 */
	public void stopEffectSound(String fineName) {
		if(soundEffectBuffers.containsKey(fineName)) {
			SoundEffect effect = (SoundEffect)soundEffectBuffers.get(fineName);
			if(effect != null) {
				soundPool.stop(effect.getStreamID());
			}
		}
	}
	
}
