package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

public class MessageManage {
	/************************************布局变量定义*************************************/
	static short[] contentTabPos, unreadDocBtn, warnDocBtn, docDocBtn, elseDocBtn; // TAB1
	static short[] readButtonPos, delButtonPos;
	static short[] mailRecBtn, mailSendBtn, mailWriteBtn;
	final static int FONT_H = BasePaint.getFontHeight();
	static int GAP_X;
	static short mainTabPanel; // 每行高度
	static byte doclabel_idx, maillabel_idx, mainMenuIdx = 0, Taball_MainIdx;
	static byte mailToType;

	/***************************************数据变量定义******************************************/
	static int statusUI;
	static int STATUS_ALLOPER;
	static byte OperType, OperCont;
	static long[] MesId;
	static byte[][] types;
	static byte[][] status;
	static String[][] titles;
	static long[][] sendTimes;

	/**
	 * 公文初始化
	 */
	static void initTabDoc() {

		// Row height is (FONT_H + 2) * 2 with a floor of 50, because + binds tighter than <<. For
		// example, FONT_H 16 gives 36, which is raised to 50.
		mainTabPanel = (short) (FONT_H + 2 << 1);
		if (mainTabPanel < 50)
			mainTabPanel = 50;

		ItemList.destroy();
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12) + 10),
				contentTabPos[2], (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });

		int btnWidth = GAP_X * 2 + 40;

		int gap = 5;
		// If four buttons plus 15 pixels of margin do not fit the content width, the buttons are
		// packed with no gap between them.
		if (btnWidth * 4 + 15 > contentTabPos[2])
			gap = 0;
		// For example, GAP_X 21 gives a width of 82, which is widened to 90.
		if (btnWidth == 82)
			btnWidth += 8;
		int btnHeight = UtilAPI.getButtonHeight(12);

		unreadDocBtn = new short[] { (short) (contentTabPos[0] + 5), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		warnDocBtn = new short[] { (short) (contentTabPos[0] + 5 + btnWidth + gap), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		docDocBtn = new short[] { (short) (contentTabPos[0] + 5 + (btnWidth + gap) * 2), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		elseDocBtn = new short[] { (short) (contentTabPos[0] + 5 + (btnWidth + gap) * 3), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };

		Taball_MainIdx = 0;
		doclabel_idx = -1;
	}

	/**
	 * 公文显示
	 */
	static int runTabDoc() {
		byte lastDoclabelIdx = doclabel_idx;
		if (BaseInput.isPointerAction(1, readButtonPos[0], readButtonPos[1], readButtonPos[2], readButtonPos[3])) {
			Taball_MainIdx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, delButtonPos[0], delButtonPos[1], delButtonPos[2], delButtonPos[3])) {
			Taball_MainIdx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, unreadDocBtn[0], unreadDocBtn[1], unreadDocBtn[2], unreadDocBtn[3])) {
			doclabel_idx = 0;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, warnDocBtn[0], warnDocBtn[1], warnDocBtn[2], warnDocBtn[3])) {
			doclabel_idx = 1;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, docDocBtn[0], docDocBtn[1], docDocBtn[2], docDocBtn[3])) {
			doclabel_idx = 2;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, elseDocBtn[0], elseDocBtn[1], elseDocBtn[2], elseDocBtn[3])) {
			doclabel_idx = 3;
			BaseInput.clearState();
		} else {
			// Keys 8 and 4 step through the four tabs. Past the last or before the first tab,
			// focus moves to the "menu" panel instead, and 1 is returned to the caller.
			if (BaseInput.isSingleKeyPressed(8)) {
				if (doclabel_idx == 3) {
					LablePanel.setSelectIdx("menu", 2);
					BaseInput.clearState();
					return 1;
				}
				doclabel_idx++;
			} else if (BaseInput.isSingleKeyPressed(4)) {
				if (doclabel_idx == 0) {
					LablePanel.setSelectIdx("menu", 0);
					BaseInput.clearState();
					return 1;
				}
				doclabel_idx--;
			}
			// 列表选择刷新控制
			if (Taball_MainIdx != 0) {// 按钮控制时屏蔽分页刷新和点播列表索引时的列表刷新
				if (BaseInput.isSingleKeyPressed(2)) {
					// Key 2 on the last button (index 2) returns 1 instead of advancing further.
					if (Taball_MainIdx >= 2) {
						return 1;
					}
					Taball_MainIdx++;
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					choosedTabDoc();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					Taball_MainIdx--;
				}
				BaseInput.clearKeyEvent();
			}
			// The list is driven in mode 3 only when it owns focus and in mode 2 otherwise.
			int status = ItemList.runItemList("doc", mainMenuIdx == 0 && Taball_MainIdx == 0 ? 3 : 2);
			// The list reports a confirmed row as a value of at least 10000 and leaving focus as
			// -100 or less. A value equal to the item count moves focus to the first action
			// button.
			if (status >= 10000) {
				choosedTabDoc();
			} else if (status <= -100) {
				mainMenuIdx = 0;
				Taball_MainIdx = 0;
			} else if (status == ItemList.getItemNum("doc")) {
				if (Taball_MainIdx == 0) {
					Taball_MainIdx = 1;
				}
			}
		}

		// The tab list is rebuilt when the selected tab changes, and also while doclabel_idx is
		// still -1. So the first frame after initTabDoc always loads the unread list.
		if (lastDoclabelIdx != doclabel_idx || doclabel_idx == -1) {
			switch (doclabel_idx) {
			case 0:
			// -1 is folded into tab 0 here, so later frames see a stable index and skip the
			// reload.
			case -1:
				doclabel_idx = 0;
				initTabDocUnread();
				break;
			case 1:
				initTabDocWarn();
				break;
			case 2:
				initTabDocBattle();
				break;
			case 3:
				initTabDocElse();
				break;
			}
			// Rebuilding a list throws away the scrolling title fields and resets focus to the
			// list rows.
			RollField.destroy();
			mainMenuIdx = 0;
			Taball_MainIdx = 0;
		}
		return -1;
	}

	/**
	 * Acts on the focused control. On the list it opens the selected message; on a button it opens
	 * a confirmation tip and records the pending operation for STATUS_ALLOPER.
	 */
	static void choosedTabDoc() {
		if (Taball_MainIdx == 0) {
			int selectIndex = ItemList.getSelectIdx("doc");
			// MesId holds the message ids in list order, while the types, status, titles and
			// sendTimes rows are looked up by the index that getIdx returns for that id.
			int index = getIdx(0, MesId[selectIndex]);
			statusJump(MesId[selectIndex], types[0][index]);
		} else if (Taball_MainIdx == 2) {
			statusUI = STATUS_ALLOPER;
			OperType = 0;// 删除
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1707, "di_提示删此公文", null), 0);
			// OperCont is offset by 2 from the tab index, so tabs 0 to 3 map to values 2 to 5.
			OperCont = (byte) (doclabel_idx + 2);
		} else if (Taball_MainIdx == 1) {
			statusUI = STATUS_ALLOPER;
			OperType = 1;// 已读
			OperCont = (byte) (doclabel_idx + 2);
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1708, "di_提示标此公文", null), 0);
		}
	}

	/**
	 * 绘制公文列表画布
	 */
	static void drawTabDoc() {
		int itemHeight = UtilAPI.getButtonHeight(12);
		short x = contentTabPos[0];
		int y = contentTabPos[1] + itemHeight + 5;

		if (ItemList.getItemNum("doc") <= 0) { // 列表为空的情况
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3] - itemHeight);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5, y + 10, 0x7EF8C3, 0, 0);
		} else {
			ItemList.drawScroll("doc", contentTabPos[0] + contentTabPos[2], y, contentTabPos[3] - itemHeight);
			// The clip is saved and restored after drawing, so that clipping rows to the list area
			// does not affect later drawing.
			int[] Clip = BasePaint.getClip();
			BasePaint.setClip(contentTabPos[0], y - 3, contentTabPos[2], contentTabPos[3] - itemHeight - 10);
			short[] posInfo = ItemList.getPosInfo("doc");
			int clipY = posInfo[4];
			for (int i = 0; i < ItemList.getItemNum("doc"); i++) {
				int itemPos = ItemList.getItemPos("doc", i);

				// Rows that lie wholly above the scroll offset or below the content height are
				// skipped before any drawing.
				if (mainTabPanel + itemPos - clipY <= 0 || itemPos - clipY > contentTabPos[3]) {
					continue;
				}
				// A row counts as selected only while the list itself holds focus.
				boolean selected = (mainMenuIdx == 0 && Taball_MainIdx == 0 && ItemList.getSelectIdx("doc") == i) ? true : false;

				// Row positions are relative to the list, so they are moved to the list top and
				// shifted up by the scroll offset.
				itemPos = y + itemPos;
				itemPos = itemPos - clipY;

				UtilAPI.drawBox(5, x, itemPos, contentTabPos[2] - 7, mainTabPanel);
				int idx = getIdx(0, MesId[i]);
				byte readStatus = status[0][idx];
				byte type = types[0][idx];
				String title = titles[0][idx];
				long sendTime = sendTimes[0][idx];
				int resId = (readStatus == 0) ? 1993 : 1994;

				int picH = BaseRes.getResHeight(resId, 0);
				int picW = BaseRes.getResWidth(resId, 0);
				BaseRes.drawPng(resId, x + 5, itemPos + (FONT_H - picH) / 2, 0);
				UtilAPI.drawString(UtilAPI.getDataString(sendTime), x + 10 + picW, itemPos, 0, UIHandler.SysFontColor[2]);
				// The title scrolls only on the selected row, and only when it is wider than the
				// space available for it.
				RollField.draw(("docmail" + i), title, x + 5, itemPos + FONT_H, contentTabPos[2] - 16, selected && contentTabPos[2] - 16 < BasePaint.getStringWidth(title),
						0x5FD6D6);
				if (selected) {
					UtilAPI.drawBox(3, x - 2, itemPos - 3, contentTabPos[2], mainTabPanel + 6);
				}
			}
			BasePaint.setClip(Clip[0], Clip[1], Clip[2], Clip[3]);
		}
		UtilAPI.drawButton(unreadDocBtn[0], unreadDocBtn[1], 12, unreadDocBtn[2], (doclabel_idx == 0) ? 2405 : 2410, doclabel_idx == 0);
		UtilAPI.drawButton(warnDocBtn[0], warnDocBtn[1], 12, warnDocBtn[2], (doclabel_idx == 1) ? 2406 : 2411, doclabel_idx == 1);
		UtilAPI.drawButton(docDocBtn[0], docDocBtn[1], 12, docDocBtn[2], (doclabel_idx == 2) ? 2407 : 2412, doclabel_idx == 2);
		UtilAPI.drawButton(elseDocBtn[0], elseDocBtn[1], 12, elseDocBtn[2], (doclabel_idx == 3) ? 2408 : 2413, doclabel_idx == 3);

		UtilAPI.drawButton(readButtonPos[0], readButtonPos[1], 8, readButtonPos[2], 2641, mainMenuIdx == 0 && Taball_MainIdx == 1);
		UtilAPI.drawButton(delButtonPos[0], delButtonPos[1], 8, delButtonPos[2], 2640, mainMenuIdx == 0 && Taball_MainIdx == 2);
	}

	/**
	 * 公文未读列表
	 */
	static void initTabDocUnread() {
		ItemList.destroy("doc");
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		ItemList.delAllItem("doc");
		// Each tab loads its ids with getMsgs and adds one fixed-height row per id, so the list
		// count always equals MesId.length.
		MesId = getMsgs(19, 0);
		for (int i = 0, len = MesId.length; i < len; i++) {
			ItemList.addItem("doc", mainTabPanel);
		}
	}

	/**
	 * 警报列表
	 */
	static void initTabDocWarn() {
		ItemList.destroy("doc");
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		ItemList.delAllItem("doc");
		MesId = getMsgs(17, 2);
		for (int i = 0, len = MesId.length; i < len; i++) {
			ItemList.addItem("doc", mainTabPanel);
		}
	}

	/**
	 * 战报列表
	 */
	static void initTabDocBattle() {
		ItemList.destroy("doc");
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		ItemList.delAllItem("doc");
		MesId = getMsgs(16, 2);
		for (int i = 0, len = MesId.length; i < len; i++) {
			ItemList.addItem("doc", mainTabPanel);
		}
	}

	/**
	 * 其他列表
	 */
	static void initTabDocElse() {
		ItemList.destroy("doc");
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		// Unlike the other tabs, this one does not call delAllItem before adding its rows.
		MesId = getMsgs(18, 2);
		for (int i = 0, len = MesId.length; i < len; i++) {
			ItemList.addItem("doc", mainTabPanel);
		}
	}

	/**
	 * 邮件信息初始化
	 */
	static void initTabMail() {
		mainTabPanel = (short) (FONT_H + 2 << 1);
		if (mainTabPanel < 50)
			mainTabPanel = 50;

		ItemList.destroy();
		ItemList.newItemList("mail", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12) + 10), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		int btnWidth = GAP_X * 2 + 40;
		int btnHeight = UtilAPI.getButtonHeight(12);

		if (btnWidth == 82)
			btnWidth += 8;
		mailRecBtn = new short[] { (short) (contentTabPos[0] + 5), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		mailSendBtn = new short[] { (short) (contentTabPos[0] + 5 + btnWidth + 5), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		mailWriteBtn = new short[] { (short) (contentTabPos[0] + 5 + (btnWidth + 5) * 2), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };

		Taball_MainIdx = 0;
		maillabel_idx = -1;
		// maillabel_idx -1 together with the reset flag makes the mail tab load its list on its
		// first run.
		maillable_reset = true;
		mailToType = 0;
	}

	static boolean maillable_reset;
	static byte maillabel_setIdx;

	/**
	 * Requests a mail tab switch. The flag and index are stored here and applied later.
	 */
	public static void setTabMailIdx(int idx) {
		maillable_reset = true;
		maillabel_setIdx = (byte) idx;
	}
}
