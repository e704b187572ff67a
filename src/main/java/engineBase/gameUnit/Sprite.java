/*
 * An animated sprite that moves with sub-pixel precision: position is kept both in whole pixels
 * (x, y) and in hundredths (centiX, centiY), with velocity and acceleration also in hundredths per
 * frame. run() is called once per frame: when enabled it integrates acceleration into velocity and
 * velocity into position, and while playing it advances the frame of the current series by
 * wall-clock time against spInfo.delay. spInfo.frames is a Vector of series, each a Vector of
 * frames, and the current series/frame pair is what draw hands to SpriteInfo.drawEx.
 */
package engineBase.gameUnit;

import engineBase.graphics.Graphics;
import engineBase.res.ResManager;
import engineBase.res.SpriteInfo;

import java.util.Vector;

public class Sprite {

    /**
     * Passes completed so far; a negative value makes the series repeat forever because run only
     * counts when loopTime >= 0.
     */
    private int loopTime;
    private int loopTimeMax;
    SpriteInfo spInfo;
    private int curSeries;
    private int curFrame;
    // 动画每帧延迟与spInfo中所设置的延迟的比例（16为原速）
    private int delayMul = 16;
    /**
     * Time in ms of the last frame advance; starting at 0 makes the first run advance at once.
     */
    long lastRunTime = 0L;
    private boolean visable = true;
    /**
     * Passed to drawEx on every draw; -1 unless a constructor or setColorIndex sets it.
     */
    private byte colorIndex = -1;
	

	//一些快速操作方法的环境数据
	public int x;
	public int y;
	//一些绘图的环境数据
	public int width;
	public int height;
	
	public int vX,vY;
	public int aX,aY;
	//一些逻辑的环境数据
	public byte attrib;
	public byte status;
	
	public boolean enable = true;
	public boolean isPlaying = false;
	
	/**
	 * Position in hundredths of a pixel; x is always recomputed as centiX/100 by run.
	 */
	private int centiX;
	private int centiY;
	
	public Sprite(SpriteInfo info,int x,int y) {
		this.x = x;
		this.y = y;
		this.centiX = x * 100;
		this.centiY = y * 100;
		this.spInfo = info;
	}
	
	public Sprite(SpriteInfo info,int x,int y,int colorIndex) {
		this(info, x, y);
		this.colorIndex = (byte) colorIndex;
	}
	
	public SpriteInfo getSpriteInfo() {
		return this.spInfo;
	}
	
	/**
	 * Clamps series and frame to the last valid index if the new info is smaller. An info with no
	 * series sets curSeries to -1 and elementAt(-1) then throws.
	 */
	public void setSpriteInfo(SpriteInfo sprInfo) {
		this.spInfo = sprInfo;
		int max = spInfo.frames.size();
		if(curSeries >= max)
			curSeries = max-1;
		max = ((Vector) spInfo.frames.elementAt(curSeries)).size();
		if(this.curFrame >=max)
			curFrame = max-1;
	}
	
	public boolean isVisable(){
		return visable;
	}
	public void setVisable(boolean visable){
		this.visable = visable;
	}
	public int getCurSeries(){
		return curSeries;
	}
	public int getCurFrame(){
		return curFrame;
	}
	/**
	 * A positive n makes the series play n+1 passes: loopTime counts 0..n on each wrap and the
	 * wrap after reaching n stops playback. Zero or negative is stored as loopTime, leaving
	 * loopTimeMax as it was.
	 */
	public void setLoop(int timeMax) {
		if (timeMax > 0) {
			loopTime = 0;
			loopTimeMax = timeMax;
		} else {
			loopTime = timeMax;
		}
	}

	public void setColorIndex(int colorIndex) {
		this.colorIndex = (byte) colorIndex;
	}
	//单位：1/100像素/帧
	public void setCentiVelocity(int vX,int vY){
		this.vX = vX;
		this.vY = vY;
	}
	//单位：1/100像素/帧/帧
	public void setCentiAcceleration(int aX,int aY){
		this.aX = aX;
		this.aY = aY;
	}
	/**
	 * Drops any sub-pixel fraction, unlike run which keeps it.
	 */
	public void move(int x,int y){
		this.x = x;
		this.y = y;
		centiX = x*100;
		centiY = y*100;
	}
	

	public void showFrame(int series, int frame) {
		showFrame(series, frame, false);
	}

	/**
	 * Out-of-range series or frame is ignored without error. isPlaying can only be cleared here,
	 * never set, so passing true leaves a stopped sprite stopped.
	 */
	public void showFrame(int series, int frame, boolean playing) {
		if (series < 0 || series >= spInfo.frames.size()) {
			return;
		}
		if (frame < 0
				|| frame  >= ((Vector) spInfo.frames.elementAt(series))
						.size()) {
			return;
		}
		curSeries = series;
		curFrame = frame;
		if (isPlaying)
			isPlaying = playing;
	}

	/**
	 * Restarts at frame 0 only for a different series or when stopped; replaying the running
	 * series just updates the loop count. Playback is switched on and true returned even when
	 * showFrame rejected the series.
	 */
	public boolean play(int series,int timeMax) {
		if (timeMax > 0) {
			loopTime = 0;
			loopTimeMax = timeMax;
		} else {
			loopTime = timeMax;
		}
		if (curSeries != series || isPlaying == false) {
			curFrame = 0;
			showFrame(series, 0);
		}
		isPlaying = true;
		return true;
	}

	public void run() {
		if(enable){
			// Rebuilding from x keeps outside writes to the public x and y while preserving the
			// fraction: centiX 1234 with x set to 20 gives 34 + 2000 = 2034, and vX 150 then moves
			// it to 2184, so x becomes 21.
			centiX = centiX%100 + x*100;
			centiY = centiY%100 + y*100;
			vX += aX;
			vY += aY;
			centiX += vX;
			centiY += vY;
			x = centiX/100;
			y = centiY/100;
		}
		if (isPlaying) {
			// Falls back to series 0 if spInfo was replaced by one with fewer series.
			if(curSeries >= spInfo.frames.size()){
				curSeries = 0;
			}
			Vector frames = ((Vector) spInfo.frames.elementAt(curSeries));
			// Advances at most one frame per call once the scaled delay has passed, e.g. delay 100
			// with delayMul 16 needs more than 100 ms, with 32 more than 200 ms.
			if (System.currentTimeMillis() - lastRunTime > (spInfo.delay * delayMul / 16)) {
				curFrame++;
				lastRunTime = System.currentTimeMillis();
			}
			// On wrap playback returns to frame 0 and, unless looping endlessly, either counts a
			// pass or stops.
			if (curFrame >= frames.size()) {
				curFrame = 0;
				if (loopTime >= 0) {
					if (loopTime < loopTimeMax) {
						loopTime++;
					}else {
						isPlaying = false;
					}
				}
			}
		}
	}

	public void draw(Graphics g, int anchor) {
		if (enable && this.visable) {
			spInfo.drawEx(g, this.x, this.y, this.colorIndex, curSeries, curFrame, anchor);
		}
	}
	
	/**
	 * Draws relative to an origin, e.g. origin (50, 0) and sprite at (120, 40) draws at (70, 40).
	 */
	public void draw(Graphics g,int x,int y,int anchor){
		if(enable && this.visable){
			spInfo.drawEx(g, this.x-x,  this.y-y, this.colorIndex, curSeries, curFrame, anchor);
		}
	}
	/**
	 * Releases the resource by spInfo.id; the spInfo reference itself is kept.
	 */
	public void destroySprInfo(boolean isSubClear) {
		if (spInfo != null) {
			if (isSubClear)
				spInfo.destroy();
			ResManager.clearRes(spInfo.id);
		}
	}
}
