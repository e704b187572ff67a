/*
 * Holds one SoundPool sample id and the stream id of its latest play, with -1 meaning no stream
 * recorded.
 */
package engineBase.io.sound;

public class SoundEffect {
	private int soundID;
	private int streamID = -1;
	
	public void setSoundID(int soundID) {
		this.soundID = soundID;
	}
	
	public int getSoundID() {
		return this.soundID;
	}
	
	public void setStreamID(int streamID) {
		this.streamID = streamID;
	}
	
	public int getStreamID() {
		return this.streamID;
	}

}
