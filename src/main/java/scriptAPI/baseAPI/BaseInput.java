/*
 * Passes script input queries to MainCanvas: key states, pointer hits and pointer positions. It
 * also keeps on-screen text fields keyed by id. Whenever MainCanvas reports the clear state,
 * pointer queries answer as if nothing happened, giving false for hits and -1 for coordinates.
 * Mouse position and wheel queries always return -1 and 0.
 */
package scriptAPI.baseAPI;

import android.view.View;

import engineBase.graphics.GraphicsManager;
import engineBase.util.Text;

import java.util.Hashtable;

import main.MainCanvas;
import main.MainMIDlet;

public class BaseInput {
	public static final byte INPUT_ANY = 0;
	public static final byte INPUT_DIGIT = 1;
	public static final byte INPUT_EN = 2;
	public static final byte INPUT_CN = 4;
	public static final byte INPUT_EMAIL = 1 << 4;
	public static int getMouseX() {
		return -1;
	}

	public static int getMouseY() {
		return -1;
	}
	public static int getMouseWheelPos() {
		return 0;
	}

	public static boolean isSingleKeyPressed(int key) {
		return MainCanvas.isSingleKeyPressedAction(key);
	}

	public static boolean isSteadyKeyPressed(int key) {
		return MainCanvas.isSteadyKeyPressedAction(key);
	}

	public static boolean isRepeatedKeyPressed(int key) {
		return MainCanvas.isRepeatedKeyPressedAction(key);
	}

	public static boolean isPointerAction(int type, int x, int y, int width,
			int height) {
		if (MainCanvas.isClearState()) {
			return false;
		}

		// A type of 1 is turned into 9 by setting bit 8; every other type passes through
		// unchanged. isPointAction below skips this step.
		if (type == 1) {
			type |= 8;
		}
		// The cast to byte wraps any type above 127.
		return MainCanvas.isPointerAction((byte) type, x, y, width, height);
	}
	public static boolean isPointAction(int type, int x, int y, int width,
			int height) {
		if (MainCanvas.isClearState()) {
			return false;
		}
		return MainCanvas.isPointerAction((byte) type, x, y, width, height);
	}

	public static int getPointX() {
		if (MainCanvas.isClearState()) {
			return -1;
		}
		return MainCanvas.getPointX();
	}

	public static int getPointY() {
		if (MainCanvas.isClearState()) {
			return -1;
		}
		return MainCanvas.getPointY();
	}

	/**
	 * 获取触屏释放点位置
	 * 
	 * @return [0]获取释放点X坐标，[1]获取释放点Y坐标，[2]获取释放点的当前轮循起始点X坐标，[3]获取释放点的当前轮循起始点Y坐标
	 */
	public static int[] getPointReleasePos() {
		// Reading consumes the release point: it is reset to -1 after being copied, so a second
		// call before a new release gives -1 in [0] and [1].
		int[] temp = new int[4];
		// 获取mainCanvas中临时的点
		int endPointX = MainCanvas.getPointReleasePosX();
		int endPointY = MainCanvas.getPointReleasePosY();
		int startPointX = MainCanvas.getTempPointStartPosX();
		int startPointY = MainCanvas.getTempPointStartPosY();
		MainCanvas.setPointReleasePosX(-1);
		MainCanvas.setPointReleasePosY(-1);

		// 假如起始点已经释放了则
		if (MainCanvas.getPointStartPosX() == -1) {
			// 设置起始点数据
			MainCanvas.setTempPointStartPosX(-1);
			MainCanvas.setTempPointStartPosY(-1);
		}
		// 结束点数据
		temp[0] = endPointX;
		temp[1] = endPointY;
		// 起始点数据
		temp[2] = startPointX;
		temp[3] = startPointY;
		if (MainCanvas.isClearState()) {
			temp[0] = -1;
			temp[1] = -1;
			temp[2] = -1;
			temp[3] = -1;
		}
		return temp;
	}

	public static void clearState() {
		MainCanvas.clearStat();
	}

	public static void clearKeyEvent() {
		MainCanvas.clearKeyEvent();
	}

	public static void resetPointer() {
		MainCanvas.resetPointer();
	}
	private static Hashtable<String, Text> text = new Hashtable<String, Text>();
	public static void showText(int textType, String id, String title,
			String defaultText, int size, int isNum, 
			int isPwd, int maxLength, boolean isShowTip) {
		// Only textType 0 creates a field; any other value does nothing.
		if (textType == 0) {
			showText(id, title, defaultText, size, isNum, isPwd, maxLength,
					isShowTip);
		}
	}

	public static void showText(String id, String title, String defaultText, int size,
			int isNum, int isPwd, int maxLength, boolean isShowTip) {
		MainCanvas instance = MainCanvas.getInstance();
		View md = instance.getView();
		// type 0 draws through the activity's layout instead of the canvas view
		if (GraphicsManager.getType() == 0) {
			// This layout replaces the canvas view as the parent of the text field.
			md = MainMIDlet.linear;
		}
		Text text = new Text(instance.getContext(), md, id, title, defaultText, size);
		// A field created under an existing id replaces the earlier entry.
		BaseInput.text.put(id, text);
	}

	public static String getText(String id) {
		if (!text.containsKey(id)) {
			return "";
		}
		return text.get(id).getText(id);
	}

	/**
	 * Behaves like getText(id): an unknown id yields an empty string, and defaultText is not used.
	 */
	public static String getText(String id, String defaultText) {
		if (!text.containsKey(id)) {
			return "";
		}
		return text.get(id).getText(id);
	}
	public static void clearText(String id) {
		// Removes only the map entry, so later getText calls on this id return "".
		text.remove(id);
	}
	public static void clearText() {
		text.clear();
	}
}
