/*
 * Plays one music asset from the "music/" folder through a single MediaPlayer. init stops and
 * releases any previous player, prepares a new one synchronously and installs a completion
 * listener that replays while loopCount stays above 1. setLoopCount chooses between the player's
 * endless looping for counts of 0 or less and that countdown.
 */
package engineBase.io.sound;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class Sound 
{
	public static final int MID = 0;
	public static final int WAV = 1;
	public static final int MPEG = 2;
	public static final int MP3 = 3;
	
	private MediaPlayer mPlayer;
	/**
	 * Must be set before init, which opens the asset through it.
	 */
	private static Activity activity;
	
	/**
	 * Remaining plays for the completion countdown; 0 or less means endless looping.
	 */
	private int loopCount;	
	public static void setActivity(Activity activity) {
		Sound.activity = activity;
	}

	public Sound (  )
	{
		
	}
	
	public void init (String fileName)
	{
		stop();
		destroy();
		
		mPlayer = new MediaPlayer();
		try{
			fileName = "music/" + fileName;
			mPlayer.reset();
			AssetFileDescriptor afd = activity.getAssets().openFd(fileName);
			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),  
					afd.getLength());
			mPlayer.prepare();
		} catch(Exception e){
			e.printStackTrace();
		}
		
		// Carries the previous loop count over to the new player.
		setLoopCount(loopCount);
		
		mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer arg0) {

			}
		});
		
		// On completion the player restarts while loopCount is above 1, counting down by one
		// per replay; otherwise it is stopped. A count of 0 or less is handled by setLooping instead.
		mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (loopCount > 1) {
					loopCount --;
					mPlayer.start();
				} else {
					stop();
				}
			}
		});
	}
	
	
	/**
	 * The type argument is not read; times replaces the loop count init reapplied.
	 */
	public void init (int type, String name, int times)
	{
		try
		{
			init(name);
			setLoopCount(times);
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Count 3 gives three plays: completions take it 3 to 2 to 1, each replaying, then the third
	 * stops.
	 */
	public void setLoopCount(int count) {
		
		loopCount = count;
		
		mPlayer.setLooping(count <=0 ? true: false);
	}
	
	public void start (int times)
	{		
		if (mPlayer != null){
			setLoopCount(times);
			mPlayer.start();
			
		}
	}
	
	/**
	 * Uses a count of 0, so playback loops until stopped.
	 */
	public void start ()
	{
		if (mPlayer != null){
			setLoopCount(0);
			mPlayer.start();
			
		}
	}
	
	public void pause()
	{
		if(mPlayer != null)
		{
			
				mPlayer.pause();
		}
	}
	
	public void stop()
	{
		if(mPlayer != null)
		{

				mPlayer.stop();
		}
	}
	
	/**
	 * Ignores its argument and reports only whether the player is playing.
	 */
	public boolean isUnderConditionOf (int conditions )		
	{
		return mPlayer.isPlaying();
	}
	
	public void setVolume( int volume )
	{
			// Scales 0 to 100 down to 0.0 to 1.0, so 50 becomes 0.5 on both channels.
			float volFloat = (float)volume / 100;
			mPlayer.setVolume(volFloat, volFloat);
	}
	
	public void recover()
	{		
	}
	
	public void destroy()
	{
		if ( mPlayer != null){
			mPlayer.release();
		}
	}
}
