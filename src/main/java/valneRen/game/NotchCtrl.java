/*
 * Runs a centered panel with four step buttons that change the left and right notch values kept by
 * GameManager. init must run first, because it lays out the panel and button rectangles that run
 * and draw read. run handles taps and confirmation each frame, and draw paints the same
 * rectangles. A tap first selects a button; a later confirmation from UtilAPI.runButtonSelect
 * applies a step of 5 for that button, and a tap outside the panel closes it.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.data.SentenceExtraction;

public class NotchCtrl {

	/**
	 * Each button array is {x, y, width, height, style}; style 7 goes to drawButton, as it does to
	 * getButtonHeight. The leftArea pair sits on the upper row and the rightArea pair on the lower
	 * row.
	 */
	private static int[] bak_pos, leftArea_moveButton0, leftArea_moveButton1, rightArea_moveButton0,
			rightArea_moveButton1;
	/**
	 * 0..3 for the selected button, -1 when none is selected.
	 */
	private static int selectButtonIdx = -1;

	public static void init() {

		int bak_w = 300, bak_h = 150;
		// Example on an 800x480 screen: the panel sits at (250,165) with centre (400,240), and the
		// button columns are at x 290 and 450.
		int bak_x = (BaseUtil.getScreenW() - bak_w) / 2;
		int bak_y = (BaseUtil.getScreenH() - bak_h) / 2;
		bak_pos = new int[] { bak_x, bak_y, bak_w, bak_h };

		int buttonW = 60;
		int buttonH = UtilAPI.getButtonHeight(7);
		int centerX = bak_x + bak_w / 2;
		int centerY = bak_y + bak_h / 2;
		int leftX = centerX - 50 - buttonW;
		int rightX = centerX + 50;
		// The upper row ends 8 px below the centre line and the lower row starts 28 px below it,
		// leaving a 20 px gap whatever the button height.
		int startY = centerY - buttonH + 8;
		leftArea_moveButton0 = new int[] { leftX, startY, buttonW, buttonH, 7 };
		leftArea_moveButton1 = new int[] { rightX, startY, buttonW, buttonH, 7 };
		startY = centerY + 28;
		rightArea_moveButton0 = new int[] { leftX, startY, buttonW, buttonH, 7 };
		rightArea_moveButton1 = new int[] { rightX, startY, buttonW, buttonH, 7 };

		selectButtonIdx = -1;
	}

	/**
	 * Returns -1 when nothing happened, 0 when a tap outside the panel closes it, and 1 after a
	 * step was applied.
	 */
	public static int run() {

		int ret = -1;
		int keyHit = UtilAPI.runButtonSelect();
		// keyHit 0 tests the tap against the four buttons in order; a tap inside the panel but on
		// no button clears the selection.
		if (keyHit == 0) {
			if (BaseInput.isPointerAction(1, leftArea_moveButton0[0], leftArea_moveButton0[1],
					leftArea_moveButton0[2], leftArea_moveButton0[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				selectButtonIdx = 0;
			} else if (BaseInput.isPointerAction(1, leftArea_moveButton1[0], leftArea_moveButton1[1],
					leftArea_moveButton1[2], leftArea_moveButton1[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				selectButtonIdx = 1;
			} else if (BaseInput.isPointerAction(1, rightArea_moveButton0[0], rightArea_moveButton0[1],
					rightArea_moveButton0[2], rightArea_moveButton0[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				selectButtonIdx = 2;
			} else if (BaseInput.isPointerAction(1, rightArea_moveButton1[0], rightArea_moveButton1[1],
					rightArea_moveButton1[2], rightArea_moveButton1[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				selectButtonIdx = 3;
			} else if (BaseInput.isPointerAction(1, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH())
					&& !BaseInput.isPointerAction(1, bak_pos[0], bak_pos[1], bak_pos[2], bak_pos[3])) {
				// 点击四周 退出
				UtilAPI.releaseButtonSelect();
				BaseInput.clearState();
				return 0;
			} else {
				selectButtonIdx = -1;
			}
		} else if (keyHit == 2) {
			int left = GameManager.getNotchCtrl_left();
			int right = GameManager.getNotchCtrl_right();
			if (selectButtonIdx == 0) {
				// Left stays in 0..80 and right in 0..150. For example, left 78 with button 1
				// gives 83, which is clamped to 80.
				if (left - 5 >= 0)
					left -= 5;
				else
					left = 0;
			} else if (selectButtonIdx == 1) {
				if (left + 5 <= 80)
					left += 5;
				else
					left = 80;
			} else if (selectButtonIdx == 2) {
				if (right + 5 <= 150)
					right += 5;
				else
					right = 150;
			} else if (selectButtonIdx == 3) {
				if (right - 5 >= 0)
					right -= 5;
				else
					right = 0;
			}
			GameManager.setNotchCtrl(left, right);
			UtilAPI.releaseButtonSelect();
			BaseInput.clearState();
			ret = 1;
		}
		return ret;
	}

	public static void draw() {

		String[][] args = null;
		BasePaint.setColor(0xffffff);
		BasePaint.setFont(-1, 16);
		int fontHeight = BasePaint.getFontHeight();
		UtilAPI.drawBox(12, bak_pos[0], bak_pos[1], bak_pos[2], bak_pos[3]);
		// 调整刘海区域
		int x = bak_pos[0] + 8;
		int y = bak_pos[1] + 9;
		int w = bak_pos[2] - 16;
		int h = 30;
		UtilAPI.drawBox(5, x, y, w, h);
		String txt = SentenceExtraction.getSentenceByTitle(2696, "di_调整界面适配请操作", args);
		BasePaint.drawString(txt, x + (w - BasePaint.getStringWidth(txt)) / 2, y + (h - fontHeight) / 2, 0);
		// 左
		txt = SentenceExtraction.getSentenceByTitle(2694, "di_左侧", args);
		// Centres the label over the span from the first button's left edge to the second button's
		// right edge: x0 + (x1 + w - x0)/2 - textWidth/2.
		BasePaint.drawString(txt, leftArea_moveButton0[0]
				+ (leftArea_moveButton1[0] + leftArea_moveButton0[2] - leftArea_moveButton0[0]) / 2
				- BasePaint.getStringWidth(txt) / 2, leftArea_moveButton0[1] + (leftArea_moveButton0[3] - fontHeight) / 2,
				0);
		// The button matching selectButtonIdx is drawn highlighted.
		UtilAPI.drawButton(leftArea_moveButton0[0], leftArea_moveButton0[1], leftArea_moveButton0[4],
				leftArea_moveButton0[2], 2845, selectButtonIdx == 0);
		UtilAPI.drawButton(leftArea_moveButton1[0], leftArea_moveButton1[1], leftArea_moveButton1[4],
				leftArea_moveButton1[2], 2846, selectButtonIdx == 1);
		// 右
		txt = SentenceExtraction.getSentenceByTitle(2695, "di_右侧", args);
		BasePaint.drawString(txt, rightArea_moveButton0[0]
				+ (rightArea_moveButton1[0] + rightArea_moveButton0[2] - rightArea_moveButton0[0]) / 2
				- BasePaint.getStringWidth(txt) / 2, rightArea_moveButton0[1]
				+ (rightArea_moveButton0[3] - fontHeight) / 2, 0);
		UtilAPI.drawButton(rightArea_moveButton0[0], rightArea_moveButton0[1], rightArea_moveButton0[4],
				rightArea_moveButton0[2], 2845, selectButtonIdx == 2);
		UtilAPI.drawButton(rightArea_moveButton1[0], rightArea_moveButton1[1], rightArea_moveButton1[4],
				rightArea_moveButton1[2], 2846, selectButtonIdx == 3);

		// Restores the font changed at the start of draw.
		BasePaint.resetDefaultFont();
	}

}
