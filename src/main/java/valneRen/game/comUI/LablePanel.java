/*
 * Keeps a fixed table of named, horizontally scrolling tab strips drawn above a framed box, stored
 * as parallel static arrays indexed by a slot that getIdx finds by name. A caller registers a
 * panel with one of the new methods and appends tabs with addTab. Then, each frame, it calls run
 * to turn key or pointer input into a selected index and scroll offset, and draw or drawLable to
 * paint them. setTabPos lays the tabs out once, on the first run, draw or setSelectIdx, so all
 * tabs should be added before then. destory frees one slot; destroy drops every array, so the next
 * registration starts again from init.
 */
package valneRen.game.comUI;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.game.UtilAPI;

public class LablePanel {
	/**
	 * Number of panel slots; a 16th registration fails and prints the overflow message.
	 */
	static final int LAB_MAX = 15;
	/**
	 * Tabs per panel; addTab silently ignores any further tabs.
	 */
	static final int TAB_MAX = 20;
	private static String[] labNames;
	/**
	 * Per panel {x, y, width, height}; the caller's array is stored by reference.
	 */
	private static short[][] labPosInfos;
	/**
	 * Per panel and tab, resource ids with index 0 drawn unselected and index 1 when selected; a
	 * null entry means the tab is text from labDecs.
	 */
	private static short[][][] labRess;
	private static String[][] labDecs;
	private static byte[] labSelectIdx;
	/**
	 * Horizontal scroll offset subtracted from each tab's x; run and setSelectIdx keep it at or
	 * above zero.
	 */
	private static short[] labOffX;
	/**
	 * Absolute x of each tab's left edge; all zeros means the panel has not been laid out yet.
	 */
	private static short[][] tabPos;
	private static byte[] tabTypes;
	/**
	 * Row of RESID_TYPE whose arrow image this panel uses.
	 */
	private static byte[] resTypes;
	private static byte[] tabBoxTypes;
	private static boolean isUseBufferImage;
	private static byte[] bakBoxImageType;
	/**
	 * Visible strip width, defaulting to the panel width from posInfo.
	 */
	private static short[] tabShowW;

	/**
	 * Called lazily by the registration methods whenever labNames is null, which is also the state
	 * after destroy.
	 */
	private static void init() {
		labNames = new String[LAB_MAX];
		labPosInfos = new short[LAB_MAX][];
		labRess = new short[LAB_MAX][][];
		labDecs = new String[LAB_MAX][];
		labSelectIdx = new byte[LAB_MAX];
		labOffX = new short[LAB_MAX];
		tabPos = new short[LAB_MAX][];

		tabTypes = new byte[LAB_MAX];
		resTypes = new byte[LAB_MAX];
		tabBoxTypes = new byte[LAB_MAX];
		isUseBufferImage = BaseExt.getCurPatForm() != 0;

		bakBoxImageType = new byte[LAB_MAX];
		tabShowW = new short[LAB_MAX];

		for (int i = 0; i < LAB_MAX; i++) {
			bakBoxImageType[i] = -1;
		}
	}

	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();

	/**
	 * Registers with tab and box type 0x04 and arrow row 0; returns false when the name already
	 * exists or all slots are taken.
	 */
	public static boolean newLablePanel(String name, short[] posInfo) {
		if (labNames == null) {
			init();
		}

		if (getIdx(name) >= 0)
			return false;
		// 查找空位
		for (int i = 0; i < labNames.length; i++) {
			if (labNames[i] == null) {
				labNames[i] = name;
				labPosInfos[i] = posInfo;
				labRess[i] = new short[TAB_MAX][];
				labDecs[i] = new String[TAB_MAX];
				tabPos[i] = new short[TAB_MAX];
				tabTypes[i] = 0x04;
				tabBoxTypes[i] = 0x04;
				resTypes[i] = 0;
				tabShowW[i] = posInfo[2];
				return true;
			}
		}
		BaseUtil.println("添加标签面板缓冲区溢出！");

		return false;
	}

	/**
	 * resType selects a RESID_TYPE row, so only 0 and 1 are valid; its first and third columns
	 * become the tab and box types.
	 */
	public static boolean newLablePanel(String name, short[] posInfo, int resType) {
		if (labNames == null) {
			init();
		}

		if (getIdx(name) >= 0)
			return false;
		// 查找空位
		for (int i = 0; i < labNames.length; i++) {
			if (labNames[i] == null) {
				labNames[i] = name;
				labPosInfos[i] = posInfo;
				labRess[i] = new short[TAB_MAX][];
				labDecs[i] = new String[TAB_MAX];
				tabPos[i] = new short[TAB_MAX];

				tabTypes[i] = (byte) RESID_TYPE[resType][0];
				tabBoxTypes[i] = (byte) RESID_TYPE[resType][2];
				tabShowW[i] = posInfo[2];
				resTypes[i] = (byte) resType;
				return true;
			}
		}
		BaseUtil.println("添加标签面板缓冲区溢出！");

		return false;
	}

	/**
	 * A tab fills the first slot where both image and text are null; getTabNum stops at the first
	 * empty slot, so tabs must stay contiguous. An unknown name or a full panel is ignored.
	 */
	public static void addTab(String name, short[] res, String dec) {
		int idx = getIdx(name);
		if (idx >= 0) {
			for (int i = 0; i < labRess[idx].length; i++) {
				if (labRess[idx][i] != null || labDecs[idx][i] != null) {
					continue;
				}
				labRess[idx][i] = res;
				labDecs[idx][i] = dec;
				return;
			}
		}
	}

	/**
	 * Frees one slot for reuse; tab and box types are left as they are because every registration
	 * method sets them again.
	 */
	public static void destory(String name) {
		int idx = getIdx(name);
		if (idx >= 0) {
			labNames[idx] = null;
			labPosInfos[idx] = null;
			labRess[idx] = null;
			labDecs[idx] = null;
			labSelectIdx[idx] = 0;
			labOffX[idx] = 0;
			tabPos[idx] = null;
			bakBoxImageType[idx] = -1;
			tabShowW[idx] = 0;
			resTypes[idx] = 0;
		}
	}

	/**
	 * Afterwards getIdx returns -1, so run returns -1 and draw does nothing until a panel is
	 * registered again.
	 */
	public static void destroy() {
		labNames = null;
		labPosInfos = null;
		labRess = null;
		labDecs = null;
		labSelectIdx = null;
		labOffX = null;
		tabPos = null;
		bakBoxImageType = null;
		tabShowW = null;
		tabTypes = null;
		tabBoxTypes = null;
		bakBoxImageType = null;
		resTypes = null;
	}

	// { 标签类型, 箭头资源, 面板框类型 }
	static short[][] RESID_TYPE = new short[][] { { 0x04, 0x0754, 0x04 },
			{ 0x28, 0x1e70, 0x04 }
	};

	/**
	 * Returns -1 for an unknown name.
	 */
	public static int getSelectIdx(String name) {
		int idx = getIdx(name);
		if (idx < 0)
			return -1;
		return labSelectIdx[idx];
	}

	/**
	 * Width rule by tab type: 0x13 uses the fixed width of resource 1964, and 0x28 uses the
	 * unselected image width plus 16. Other types use image or text width plus a gap scaled from 5
	 * px at a 240 px wide screen (10 px at 480), and text tabs are never narrower than resource
	 * 1964.
	 */
	private static int getSelTabWidth(int idx, int select) {
		int vGap = 5 * SCREEN_W / 240;
		int minSelectWidth = BaseRes.getResWidth(1964, 0);
		int selectWidth = minSelectWidth;
		if (tabTypes[idx] == 0x13) {
			selectWidth = minSelectWidth;
		} else {
			if (tabTypes[idx] == 0x28) {
				selectWidth = BaseRes.getResWidth(labRess[idx][select][0], 0) + 16/*
																					 * short[0] 是未选中的,1选中
																					 */;
			} else {
				if (labRess[idx][select] != null) {
					selectWidth = vGap + BaseRes.getResWidth(labRess[idx][select][0], 0);
				} else {
					selectWidth = vGap + BasePaint.getStringWidth(labDecs[idx][select]);
					if (selectWidth < minSelectWidth) {
						selectWidth = minSelectWidth;
					}
				}
			}
		}
		return selectWidth;
	}

	/**
	 * Selects a tab and scrolls so it is fully visible. Example: x 0, width 240 and arrow width 20
	 * give a strip from 22 of width 196. A tab at 300 that is 40 wide sets the offset to
	 * 300+40-22-196 = 122, putting its right edge at 218, the strip's end.
	 */
	public static void setSelectIdx(String name, int select) {
		int idx = getIdx(name);
		if (idx >= 0) {
			setTabPos(name);
			int selectWidth = getSelTabWidth(idx, select);
			int selectIdx = select;
			short x = labPosInfos[idx][0];
			short w = labPosInfos[idx][2];
			int resWidth = BaseRes.getResWidth(RESID_TYPE[resTypes[idx]][1], 0);
			int resHeight = BaseRes.getResHeight(RESID_TYPE[resTypes[idx]][1], 0);
			boolean isHaveLR = isHaveLr(idx);
			int selectEndWidth = w - 2 * 2 - (isHaveLR ? resWidth * 2 : 0);// 标签栏最大宽度
			int tempPos = x + (isHaveLR ? resWidth : 0) + 2;
			labSelectIdx[idx] = (byte) selectIdx;
			if (tabPos[idx][selectIdx] + selectWidth - labOffX[idx] > x + selectEndWidth) {
				labOffX[idx] = (short) ((tabPos[idx][selectIdx] + selectWidth - tempPos - selectEndWidth));
			} else if (tabPos[idx][selectIdx] - labOffX[idx] < tempPos) {
				labOffX[idx] = (short) ((tabPos[idx][selectIdx] - tempPos));
			}
			if (labOffX[idx] < 0) {
				labOffX[idx] = 0;
			}
		}
	}

	/**
	 * Last pointer x during a drag over the strip, shared by all panels; -1 means no drag is in
	 * progress.
	 */
	private static int tempPointX;

	/**
	 * key is a bit mask: bit 1 enables key handling and bit 2 pointer handling. Returns -1 for an
	 * unknown panel, otherwise 0; the outcome is read back through getSelectIdx.
	 */
	public static int run(String name, int key) {
		int idx = getIdx(name);
		if (idx < 0) {
			return -1;
		}
		setTabPos(name);
		int select = labSelectIdx[idx];
		int tabNum = getTabNum(name);
		int x = labPosInfos[idx][0];
		int w = labPosInfos[idx][2];
		int resWidth = BaseRes.getResWidth(RESID_TYPE[resTypes[idx]][1], 0);
		int resHeight = BaseRes.getResHeight(RESID_TYPE[resTypes[idx]][1], 0);
		boolean isHaveLR = isHaveLr(idx);
		int selectEndWidth = tabShowW[idx] - 2 * 2 - (isHaveLR ? resWidth * 2 : 0);// 标签栏最大宽度
		int tempPos = x + (isHaveLR ? resWidth : 0) + 2;

		// dir records a steady press of key code 4 (1) or 8 (2), so a held key also steps the
		// selection, not only a single press.
		int dir = BaseInput.isSteadyKeyPressed(4) ? 1 : (BaseInput.isSteadyKeyPressed(8) ? 2 : 0);
		if ((key & 1) == 1 && (BaseInput.isSingleKeyPressed(4) || dir == 1)) {// 键盘
			// Moving left scrolls only when the previous tab's left edge would fall before the
			// strip start.
			if (select > 0) {
				if (tabPos[idx][select - 1] - labOffX[idx] < tempPos) {
					labOffX[idx] = (short) (tabPos[idx][select - 1] - tempPos);
				}
				labSelectIdx[idx]--;
			}
			// Clearing input state consumes the key so later handlers in the same frame do not see
			// it again.
			BaseInput.clearState();
		}

		else if ((key & 1) == 1 && (BaseInput.isSingleKeyPressed(8) || dir == 2)) {// 键盘
			if (select < tabNum - 1) {
				int tabWidth = getSelTabWidth(idx, select + 1);
				if (tabPos[idx][select + 1] + tabWidth - labOffX[idx] > tempPos + selectEndWidth) {
					labOffX[idx] = (short) (tabPos[idx][select + 1] + tabWidth - tempPos - selectEndWidth);
				}
				labSelectIdx[idx]++;
			}
			BaseInput.clearState();
		} else if ((key & 2) == 2) {// 触屏
			if (isHaveLR && BaseInput.isPointerAction(8, labPosInfos[idx][0],
					labPosInfos[idx][1] - resHeight / 2, labPosInfos[idx][2], resHeight * 2)) {
				int tempNowX = BaseInput.getPointX();
				int tempNowY = BaseInput.getPointY();
				// The first event of a drag records x and selects the first tab for which inField
				// does not return 1.
				if (tempPointX == -1) {
					tempPointX = tempNowX;
					int tW = 0;
					for (int i = 0; i < tabNum; i++) {
						tW = getSelTabWidth(idx, i);
						if (BaseUtil.inField(tempNowX, tempNowY, 0x02, 0x02, tabPos[idx][i] - labOffX[idx],
								labPosInfos[idx][1] - 5, tW, resHeight + 5 * 2) != 1) {
							labSelectIdx[idx] = (byte) i;
							return 0;
						}
					}
				} else {
					// Later events scroll by the pointer's movement and then clamp. The lower
					// bound is zero, and the upper bound keeps the last tab's right edge at the
					// strip end; the upper clamp runs last, so it wins.
					labOffX[idx] += tempPointX - tempNowX;
					if (labOffX[idx] < 0) {
						labOffX[idx] = 0;
					}
					if (tabPos[idx][tabNum - 1] + getSelTabWidth(idx, tabNum - 1) - labOffX[idx] < tempPos
							+ selectEndWidth) {
						labOffX[idx] = (short) (tabPos[idx][tabNum - 1] + getSelTabWidth(idx, tabNum - 1) - tempPos
								- selectEndWidth);
					}
					tempPointX = tempNowX;
				}
			} else {
				// Outside the drag area any drag ends; a tap inside the visible strip selects the
				// tab under it and scrolls it fully into view, as setSelectIdx does.
				tempPointX = -1;
				// 点击界面
				if (BaseInput.isPointAction(0x01, tempPos, labPosInfos[idx][1] - 5, selectEndWidth,
						resHeight + 5 * 2)) {
					int tW = 0;
					for (int i = 0; i < tabNum; i++) {
						tW = getSelTabWidth(idx, i);
						if (BaseInput.isPointerAction(0x01, tabPos[idx][i] - labOffX[idx], labPosInfos[idx][1] - 5, tW,
								resHeight + 5 * 2)) {
							labSelectIdx[idx] = (byte) i;
							if (tabPos[idx][i] + tW - labOffX[idx] > tempPos + selectEndWidth) {
								labOffX[idx] = (short) ((tabPos[idx][i] + tW - tempPos - selectEndWidth));
							} else if (tabPos[idx][i] - labOffX[idx] < tempPos) {
								labOffX[idx] = (short) ((tabPos[idx][i] - tempPos));
							}
							BaseInput.clearState();
							return 0;
						}
					}
				} else if (isHaveLR) {
					// Taps on the left or right arrow scroll by the width of the selected tab, not
					// the tapped one, then clamp as for drags.
					int disX = 0;
					// 左右点击
					if (BaseInput.isPointerAction(0x01, labPosInfos[idx][0], labPosInfos[idx][1] - 5, resWidth,
							resHeight + 5 * 2)) {
						disX = -getSelTabWidth(idx, select);
						BaseInput.clearState();

					} else if (BaseInput.isPointerAction(0x01, tempPos + selectEndWidth, labPosInfos[idx][1] - 5,
							resWidth, resHeight + 5 * 2)) {
						disX = (getSelTabWidth(idx, select));
						BaseInput.clearState();

					}
					labOffX[idx] += disX;
					if (labOffX[idx] < 0) {
						labOffX[idx] = 0;
					}
					if (tabPos[idx][tabNum - 1] + getSelTabWidth(idx, tabNum - 1) - labOffX[idx] < tempPos
							+ selectEndWidth) {
						labOffX[idx] = (short) (tabPos[idx][tabNum - 1] + getSelTabWidth(idx, tabNum - 1) - tempPos
								- selectEndWidth);
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Paint order matters: first the unselected faces of visible tabs inside a clip of the strip,
	 * then the arrows outside that clip, then the selected face on top. Last comes the box below
	 * the strip, starting at y plus the arrow height.
	 */
	public static void draw(String name) {
		int idx = getIdx(name);
		if (idx < 0) {
			return;
		}
		setTabPos(name);
		int tabNum = getTabNum(name);
		short[][] img = labRess[idx];
		int select = labSelectIdx[idx];
		int vOffX = labOffX[idx];
		int x = labPosInfos[idx][0];
		int y = labPosInfos[idx][1];
		int w = labPosInfos[idx][2];
		int h = labPosInfos[idx][3];
		int resWidth = BaseRes.getResWidth(RESID_TYPE[resTypes[idx]][1], 0);
		int resHeight = BaseRes.getResHeight(RESID_TYPE[resTypes[idx]][1], 0);
		boolean isHaveLR = isHaveLr(idx);
		int selectEndWidth = tabShowW[idx] - 2 * 2 - (isHaveLR ? resWidth * 2 : 0);// 标签栏最大宽度
		int tempPos = x + (isHaveLR ? resWidth : 0) + 2;

		int[] clip = BasePaint.getClip();

		BasePaint.setClip(tempPos, y - 4, selectEndWidth, resHeight + 4);

		// 其余项
		int tabY = 0;
		int tabHeight = UtilAPI.getButtonHeight(tabTypes[idx]);
		for (int i = 0; i < tabNum; i++) {
			int tabWidth = getSelTabWidth(idx, i);
			int tempX = tabPos[idx][i] - vOffX;

			// 仅绘制可见的标签
			if (tempX + tabWidth >= tempPos && tempX < tempPos + selectEndWidth) {
				// 画个item
				tabY = y + (resHeight - tabHeight) / 2 - (i == select ? 2 : 0);// 选中项要突出
				// Tabs partly inside the strip are still drawn and cut by the clip; the selected
				// one is raised 2 px here and later covered by its selected face.
				if (labRess[idx][i] != null) {
					UtilAPI.drawButton(tempX, tabY, tabTypes[idx], tabWidth, labRess[idx][i][0], false);// 没选中用原色
				} else {
					UtilAPI.drawButton(tempX, tabY, tabTypes[idx], tabWidth, labDecs[idx][i], false);// 没选中用原色
				}
			}
		}
		// The left arrow shows only when scrolled; the right one shows only while the last tab
		// ends past the strip.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		// 左右按钮
		if (isDrawLeftArrow(idx)) {
			BaseRes.drawPng(RESID_TYPE[resTypes[idx]][1], x + 2, y, 0);
		}
		if (isDrawRightArrow(idx)) {
			BaseRes.drawPng(RESID_TYPE[resTypes[idx]][1], x + tabShowW[idx] - resWidth - 2, y, 2);
		}
		BasePaint.setClip(tempPos, y - 1, selectEndWidth, resHeight + 2);
		// 后绘选中项
		tabY = y + resHeight - tabHeight;
		// The selected face is bottom aligned to the arrow height and uses the second resource id
		// with the highlight flag.
		if (labRess[idx][select] != null) {
			UtilAPI.drawButton(tabPos[idx][select] - vOffX, tabY, tabTypes[idx], getSelTabWidth(idx, select),
					labRess[idx][select][1], true);
		} else {
			UtilAPI.drawButton(tabPos[idx][select] - vOffX, tabY, tabTypes[idx], getSelTabWidth(idx, select),
					labDecs[idx][select], true);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawBox(tabBoxTypes[idx], x, y + resHeight, w, h - resHeight);
	}

	
	/**
	 * Same tab pass as draw, but it always reserves room for both arrows and draws them, with no
	 * selected face and no box.
	 */
	public static void drawLable(String name) {
		int idx = getIdx(name);
		if (idx < 0) {
			return;
		}
		setTabPos(name);
		int tabNum = getTabNum(name);
		short[][] img = labRess[idx];
		byte select = labSelectIdx[idx];
		int vOffX = labOffX[idx];
		int x = labPosInfos[idx][0];
		int y = labPosInfos[idx][1];
		int w = labPosInfos[idx][2];
		int h = labPosInfos[idx][3];
		int resWidth = BaseRes.getResWidth(RESID_TYPE[resTypes[idx]][1], 0);
		int resHeight = BaseRes.getResHeight(RESID_TYPE[resTypes[idx]][1], 0);
		boolean isHaveLR = isHaveLr(idx);
		int selectEndWidth = tabShowW[idx] - 2 * 2 - resWidth * 2;// 标签栏最大宽度
		int tempPos = x + resWidth + 2;

		int[] clip = BasePaint.getClip();

		BasePaint.setClip(tempPos, y - 2, selectEndWidth, resHeight + 2);

		// 其余项
		int tabY = 0;
		int tabHeight = UtilAPI.getButtonHeight(tabTypes[idx]);
		for (int i = 0; i < tabNum; i++) {
			int tabWidth = getSelTabWidth(idx, i);
			int tempX = tabPos[idx][i] - vOffX;

			// 仅绘制可见的标签
			if (tempX + tabWidth >= tempPos && tempX < tempPos + selectEndWidth) {
				// 画个item
				tabY = y + (resHeight - tabHeight) / 2 - (i == select ? 2 : 0);// 选中项要突出
				if (labRess[idx][i] != null) {
					UtilAPI.drawButton(tempX, tabY, tabTypes[idx], tabWidth, labRess[idx][i][0], false);// 没选中用原色
				} else {
					UtilAPI.drawButton(tempX, tabY, tabTypes[idx], tabWidth, labDecs[idx][i], false);// 没选中用原色
				}
			}
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		// 左右按钮

		BaseRes.drawPng(RESID_TYPE[resTypes[idx]][1], x + 2, y, 0);
		BaseRes.drawPng(RESID_TYPE[resTypes[idx]][1], x + tabShowW[idx] - resWidth - 2, y, 2);

	}

	/**
	 * True when the laid-out tabs, measured from the panel x, exceed the visible width minus 4 px
	 * of margin; this reserves arrow space and enables drag scrolling.
	 */
	private static boolean isHaveLr(int idx) {
		int tabNum = getTabNum(idx);
		int tempPos = tabShowW[idx] - 2 * 2;// 标签栏最大宽度
		return (tabPos[idx][tabNum - 1] + getSelTabWidth(idx, tabNum - 1) - labPosInfos[idx][0] > tempPos);
	}

	private static boolean isDrawLeftArrow(int idx) {
		return labOffX[idx] > 0;
	}

	private static boolean isDrawRightArrow(int idx) {
		int tabNum = getTabNum(idx);
		int vOffX = labOffX[idx];
		int x = labPosInfos[idx][0];
		int w = labPosInfos[idx][2];
		int resWidth = BaseRes.getResWidth(RESID_TYPE[resTypes[idx]][1], 0);
		boolean isHaveLR = isHaveLr(idx);
		int selectEndWidth = tabShowW[idx] - 2 * 2 - (isHaveLR ? resWidth * 2 : 0);// 标签栏最大宽度
		int tempPos = x + (isHaveLR ? resWidth : 0) + 2;

		return tabPos[idx][tabNum - 1] + getSelTabWidth(idx, tabNum - 1) - vOffX > tempPos + selectEndWidth;
	}

	// 计算各标签位置
	private static void setTabPos(String name) {
		int idx = getIdx(name);
		if (idx < 0) {
			return;
		}
		// A zero first position means not laid out; once set, positions are never recomputed, so
		// tabs added later or width changes do not move them.
		if (tabPos[idx][0] != 0) {
			return;
		}
		int tabNum = getTabNum(name);
		int x = labPosInfos[idx][0];
		int resWidth = BaseRes.getResWidth(RESID_TYPE[resTypes[idx]][1], 0);
		// Layout starts after the left arrow with no gaps: with x 10, arrow 20 and widths 50 and
		// 60, the tabs sit at 32 and 82.
		int tempX = x + resWidth + 2;

		int tabWidth = 0;
		for (int i = 0; i < tabNum; i++) {
			tabWidth = getSelTabWidth(idx, i);
			tabPos[idx][i] = (short) (tempX + 0);
			tempX += tabWidth + 0;
		}
		// Without arrows every tab shifts left by the arrow width, so the example becomes 12 and
		// 62.
		if (!isHaveLr(idx)) {
			for (int i = 0; i < tabNum; i++) {
				tabPos[idx][i] -= resWidth;
			}
		}

	}

	// 标签个数
	private static int getTabNum(String name) {
		int idx = getIdx(name);
		int tabNum = 0;
		if (idx < 0) {
			return tabNum;
		}
		for (int i = 0; i < labRess[idx].length; i++) {
			if (labRess[idx][i] == null && labDecs[idx][i] == null) {
				break;
			}
			tabNum++;
		}
		return tabNum;
	}

	/**
	 * Same count as the name overload, for a slot index already known.
	 */
	private static int getTabNum(int idx) {
		int tabNum = 0;
		for (int i = 0; i < labRess[idx].length; i++) {
			if (labRess[idx][i] == null && labDecs[idx][i] == null) {
				break;
			}
			tabNum++;
		}
		return tabNum;
	}

	/**
	 * Changes only the tab and box types; the arrow image stays tied to resTypes, and a new width
	 * rule affects positions only if applied before layout.
	 */
	public static void setTabType(String name, int tabType, int boxType) {
		int idx = getIdx(name);
		if (idx >= 0) {
			tabTypes[idx] = (byte) tabType;
			tabBoxTypes[idx] = (byte) boxType;
		}
	}

	/**
	 * Width used by run, draw and the arrow checks; setSelectIdx still uses the panel width from
	 * posInfo.
	 */
	public static void setTabShowWidth(String name, int width) {
		int idx = getIdx(name);
		if (idx >= 0) {
			tabShowW[idx] = (short) width;
		}
	}

	/**
	 * Linear search that skips empty slots, so slots freed by destory leave gaps without breaking
	 * lookup.
	 */
	private static int getIdx(String name) {
		if (labNames == null) {
			return -1;
		}
		for (int i = 0; i < labNames.length; i++) {
			if (labNames[i] == null) {
				continue;
			}
			if (name.equals(labNames[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 新增登录界面专用标签面板
	 */
	public static boolean newLoginLablePanel(String name, short[] posInfo) {
		// Same registration as newLablePanel but with tab type 0x1e and box type 0x0e; resTypes is
		// not set here and keeps the 0 left by init or destory.
		if (labNames == null) {
			init();
		}

		if (getIdx(name) >= 0)
			return false;
		// 查找空位
		for (int i = 0; i < labNames.length; i++) {
			if (labNames[i] == null) {
				labNames[i] = name;
				labPosInfos[i] = posInfo;
				labRess[i] = new short[TAB_MAX][];
				labDecs[i] = new String[TAB_MAX];
				tabPos[i] = new short[TAB_MAX];

				tabTypes[i] = 0x1e;
				tabBoxTypes[i] = 0x0e;
				tabShowW[i] = posInfo[2];
				return true;
			}
		}
		BaseUtil.println("添加标签面板缓冲区溢出！");

		return false;
	}

}
