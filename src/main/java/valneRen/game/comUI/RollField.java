/*
 * Keeps up to 100 horizontally scrolling text fields in parallel static arrays, one slot per
 * field, found by name through getIdx. The arrays are created lazily when the first field is
 * added. draw is meant to be called every frame: for an unknown name it only registers the field
 * and paints nothing that call. Later calls refresh position and text, step the scroll offset on a
 * timer, and paint the shifted text inside a temporary clip. destroy(name) frees one slot for
 * reuse, and destroy() drops every array.
 */
package valneRen.game.comUI;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.game.UtilAPI;

public class RollField {
	// 滚动文本控制字段
	static final int ROLL_DISAPPEAR = 30;
	static final int ROLL_SPEED = 30;
	/**
	 * Pixels added to the offset per scroll step.
	 */
	static final int ROLL_RATE = 2;
	static final byte FIELD_MAX = 100;
	static String[] names;//各自的名称唯一标识
	static String[] texts;//对应的文本
	static long[] lastRollTime;//上次刷新时间
	static short[][] posInfo;//0x 1y 2width 3xOffset 4length
	
	//初始化滚动文本成员
	public static void init(){
		names = new String[FIELD_MAX];
		texts = new String[FIELD_MAX];
		lastRollTime = new long[FIELD_MAX];
		posInfo = new short[FIELD_MAX][];
	}
	
	public static boolean newRoleField(String name, String text, int x, int y, int width){
		if (null == names){
			init();
		}
		if (getIdx(name) >= 0){
			BaseUtil.println("滚动文本已存在！");		
			return false;
		}
		// Takes the first empty slot, including slots freed by destroy(name).
		for (short i = 0; i < names.length; i++) {
			if (null == names[i]){
				names[i] = name;
				texts[i] = text;
				
				posInfo[i] = new short[5];
				posInfo[i][0] = (short) x;
				posInfo[i][1] = (short) y;
				posInfo[i][2] = (short) width;
				posInfo[i][3] = 0;
				posInfo[i][4] = (short) BasePaint.getStringWidth(text);
				
				// 首次绘制滚动文本延迟1.5s 
				lastRollTime[i] = PageMain.getCurTime() + 1500;
				return true;
			}
		}
		BaseUtil.println("添加滚动文本溢出！");		
		return false;
	}
	
	public static boolean resetRollPos(String name, int x, int y){
		int idx = getIdx(name);
		if (idx >= 0){
			posInfo[idx][0] = (short) x;
			posInfo[idx][1] = (short) y;
		}
		return false;
	}
	
	public static String getText(String name){
		int idx = getIdx(name);
		if (idx >= 0){
			return texts[idx];
		}
		return "";
	}
	
	public static int setText(String name, String text){
		int idx = getIdx(name);
		if (idx >= 0){
			texts[idx] = text;
			if (null != posInfo[idx]){
				posInfo[idx][4] = (short) BasePaint.getStringWidth(text);
			}
			return 0;
		}
		return -1;
	}
	
	public static boolean draw(String name, String text, int x, int y, int width, boolean flag, int color){
		int idx = getIdx(name);
		if (idx >= 0){
			resetRollPos(name, x, y);
			setText(name, text);
			// Before the first step this is negative, because lastRollTime was set 1.5s ahead.
			if (PageMain.getCurTime() - lastRollTime[idx] >= ROLL_DISAPPEAR){
				lastRollTime[idx] = PageMain.getCurTime();
				
				if (flag){
					posInfo[idx][3] += ROLL_RATE;
				}
				else{
					posInfo[idx][3] = 0;
				}
				// 绘制长度回车归零，此时滚动文本停滞1.5s状态
				if (posInfo[idx][3] >= posInfo[idx][4] + ROLL_DISAPPEAR){
					posInfo[idx][3] = 0;
					lastRollTime[idx] += 1500;
					return true;
				}
			}
			int[] tmpRect = BasePaint.getClip();
			int[] rect = new int[4];
			rect[0] = posInfo[idx][0];
			rect[1] = posInfo[idx][1] - 2;
			rect[2] = posInfo[idx][2];
			rect[3] = BasePaint.getFontHeight() + 4;
			// Narrows the field box vertically to the caller's current clip so the text never
			// paints outside it.
			if (tmpRect[1] > posInfo[idx][1]){
				rect[1] = tmpRect[1];
			}
			if ((tmpRect[1] + tmpRect[3]) < (posInfo[idx][1] + BasePaint.getFontHeight() + 4)){
				rect[3] = tmpRect[1] + tmpRect[3] - rect[1];
			}
			BasePaint.setClip(rect[0], rect[1], rect[2], rect[3]);
			String str = texts[idx];
			// Subtracting the offset slides the text left under the clip.
			UtilAPI.drawString(str, posInfo[idx][0] - posInfo[idx][3], posInfo[idx][1], 0, color);
			// Restores the caller's clip.
			BasePaint.setClip(tmpRect[0], tmpRect[1], tmpRect[2], tmpRect[3]);
		}
		else{ // 不存在，新添加
			newRoleField(name, text, x, y, width);
		}
		return false;
	}
	
	public static void destroy(){
		names = null;
		texts = null;
		lastRollTime = null;
		posInfo = null;
	}
	
	public static void destroy(String name){
		int idx = getIdx(name);
		if (idx >= 0){
			names[idx] = null;
			texts[idx] = null;
			lastRollTime[idx] = -1;
			posInfo[idx] = null;
		}
	}
	
	static int getIdx(String name){
		if (null == names 
				|| null == name
				|| name.equals("")){
			return -1;
		}
		// Linear scan; names are kept unique by newRoleField.
		for (int i = 0; i < names.length; i++) {
			if (null != names[i] 
			        && names[i].equals(name)){
				return i;
			}
		}
		return -1;
	}
}
