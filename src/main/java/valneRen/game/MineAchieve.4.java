package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class MineAchieve {

	static int AchieveTabIdx = 0;
	static int AchieveChooseSel = 0;
	static int MainCallList_idx = 0;

	static final int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	static int FontH = BasePaint.getFontHeight();

	/** 按钮高度 */
	static final int BH = UtilAPI.getButtonHeight(8);
	static int BW, BW2;
	/** 成就详细界面的InfoPanel名称 */
	static String AchievePanel;
	/** 详细界面的说明文字 */
	static String ReceiveInfo;
	/** 详细界面中称号、领取按钮的CommandList名称 */
	static String ReceiveCom;
	/** 详细界面底部按钮的CommandList名称 */
	static String ReceiveReturn;
	/** 成就界面盒体高度 */
	static int AchieveBox_h;
	/**
	 * 0、1-成就详细界面
	 * 2-称号详细界面
	 */
	static int AchieveDetailStatus;
	/**
	 * 0-显示成就列表或者称号列表
	 * 1-显示成就的详细界面
	 */
	static int status;
	/** ReceiveCom当前选中项 */
	static int CommonSel;
	/** 详细界面的按钮状态，为2时显示ReceiveCom的第二个按钮 */
	static int DetailState;
	static boolean isDrawAlph;
	/**
	 * 详细界面焦点：0-面板，1-ReceiveCom，2-ReceiveReturn
	 */
	static int AchiDetail_Idx;
	/** 所有成就id */
	public static long[][] ACHIEVEMENT_ID;
	/** 所有成就提示 */
	public static String[][] ACHIEVEMENT_CONT;
	/** 所有图谱的提示 */
	public static String[][] ACHIEVEMENT_ARMCONT;
	/** 所有成就title */
	public static String[][] ACHIEVEMENT_TITLE;
	/** 所有成就奖励称号 */
	public static String[][] ACHIEVEMENT_AWORD;
	/** 称号id */
	public static long[] NICKNAME_ID;
	/** 称号激活名称 */
	public static String[] NICKNAME_DRENATION;

	/**
	 * Runs one frame of the achievement/nickname detail screen. Focus moves between panel (0),
	 * ReceiveCom (1) and ReceiveReturn (2). Returns 0 when the screen should close and -1 to stay
	 * open; -1 is also returned right after a list consumes a focus-change key.
	 */
	static int runAchieveDetail() {
		int select_keyNum = UtilAPI.runButtonSelect();
		int descriptionH, panelMaxY;
		int panelW = SCREEN_W - 10 - UtilAPI.ComSecondUI_X * 2;
		int contY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + AchieveBox_h
				+ 10;
		// Height left for the scrolling panel: from contY down to just above the bottom button row
		// (BH plus 2 and 10 pixels of margin).
		panelMaxY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 10 - contY;
		descriptionH = UtilAPI.getStringInRectHeight(ReceiveInfo, panelW - 15);

		// Read once per frame before any list runs, so the key checks below see last frame's
		// selection.
		CommonSel = CommandList.getSelectIdx(ReceiveCom);
		// Focus and list handling happen only when no button press is pending; a confirm from
		// runButtonSelect skips straight to the action block.
		if (select_keyNum == 0) {
			if (AchiDetail_Idx == 1 && AchieveDetailStatus == 1 && BaseInput.isSingleKeyPressed(2)
					&& CommonSel == CommandList.getCmdNum(ReceiveCom) - 1) {
				BaseInput.clearState();
				// When the description fits in the panel, nothing scrolls, so focus skips the
				// panel and goes straight to the other list.
				if (descriptionH < (panelMaxY)) {
					AchiDetail_Idx = 2;
				} else {
					AchiDetail_Idx = 0;
				}
			} else if (AchiDetail_Idx == 1 && AchieveDetailStatus == 1
					&& BaseInput.isSingleKeyPressed(1) && CommonSel == 0) {
				BaseInput.clearState();
			} else if (AchiDetail_Idx == 2 && AchieveDetailStatus == 2 && BaseInput.isSingleKeyPressed(1)
					&& CommandList.getSelectIdx(ReceiveReturn) == 0) {
				BaseInput.clearState();
				if (descriptionH < (panelMaxY)) {
					AchiDetail_Idx = 2;
				} else {
					AchiDetail_Idx = 0;
				}
			} else if (AchiDetail_Idx == 2 && BaseInput.isSingleKeyPressed(1)) {
				BaseInput.clearState();
				if (CommandList.getCommandValue(ReceiveCom) == true) {
					if (descriptionH < (panelMaxY)) {
						AchiDetail_Idx = 1;
					} else {
						AchiDetail_Idx = 0;
					}
				}
			}

			// These two key codes jump focus to the bottom buttons. The first selects the last
			// button; the second, only on the nickname screen, selects the first.
			if (BaseInput.isSingleKeyPressed(262144)) {
				AchiDetail_Idx = 2;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(ReceiveReturn, CommandList.getCmdNum(ReceiveReturn) - 1);
				BaseInput.clearState();
			} else if (AchieveDetailStatus == 2 && BaseInput.isSingleKeyPressed(131072)) {
				AchiDetail_Idx = 2;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(ReceiveReturn, 0);
				BaseInput.clearState();
			}

			// Only the focused list gets mode 3; the rest are run with 2. A result ending in "1"
			// means the list handed focus away, so this frame stops here.
			String Key = CommandList.run(ReceiveReturn, AchiDetail_Idx == 2 ? 3 : 2);
			if (Key.endsWith("2")) {
				select_keyNum = 2;
			} else if (Key.endsWith("1")) {
				AchiDetail_Idx = 2;
				return -1;
			}
			Key = CommandList.run(ReceiveCom, AchiDetail_Idx == 1 ? 3 : 2);
			if (Key.endsWith("2")) {
				select_keyNum = 2;
			} else if (Key.endsWith("1")) {
				AchiDetail_Idx = 1;
				return -1;
			}

			// 面板
			int contentH;
			if (AchieveDetailStatus == 0) {
				contentH = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
						panelW - 15);
			} else if (AchieveDetailStatus == 1) {
				contentH = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
						panelW - 15);
				// If the bracketed arm text is wider than the panel it wraps. Only the lines
				// beyond the first add height, hence the minus FontH.
				int w = panelW - BasePaint.getStringWidth("\n(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")");
				if (w <= 0) {
					contentH += UtilAPI.getStringInRectHeight(
							"(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")", panelW - 15) - FontH;
				}
			} else if (AchieveDetailStatus == 2) {
				contentH = UtilAPI.getStringInRectHeight(NICKNAME_DRENATION[MainCallList_idx], panelW - 15);
			} else {
				contentH = 0;
			}

			int run = InfoPanel.run(AchievePanel, AchiDetail_Idx == 0 ? 3 : 2);

			if (descriptionH >= panelMaxY) {
				if (AchiDetail_Idx == 0 && AchieveDetailStatus == 1
						&& (run == 1 || InfoPanel.getPosInfo(AchievePanel)[7] == FontH * 4 + contY + contentH + 7
								+ (FontH - BH) / 2)) {
					AchiDetail_Idx = 1;
					if (run == 1) {
						BaseInput.clearState();
					}
				} else {
					if (AchiDetail_Idx == 0 && (run == 2
							|| InfoPanel.getPosInfo(AchievePanel)[3] >= InfoPanel.getPosInfo(AchievePanel)[7])) {
						AchiDetail_Idx = 2;
						if (run == 2) {
							BaseInput.clearState();
						}
					}
				}
			}

		}

		// Buttons are placed every frame, even while a press is pending. The panel's field 5
		// offset is subtracted so they scroll with the content.
		if (AchieveDetailStatus == 1) {

			int contentH = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
					panelW - 15);
			int w = panelW - BasePaint.getStringWidth("\n(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")");
			if (w <= 0) {
				contentH += UtilAPI.getStringInRectHeight(
						"(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")", panelW - 15) - FontH;
			}

			String cmd[] = { "RecieveName", "MineCall", "RescieveReturn" };
			int panelY = InfoPanel.getPosInfo(AchievePanel)[5];
			// An empty string means the achievement has no title or no award, and the matching
			// button is not placed. The award button also needs DetailState 2.
			if (!ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals("")) {
				CommandList.setGroupCmdPos(ReceiveCom, cmd[0],
						UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5 - 12,
						FontH * 2 + contY + contentH + 7 + (FontH - BH) / 2 - panelY);
			}
			if (!ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("") && DetailState == 2) {
				CommandList.setGroupCmdPos(ReceiveCom, cmd[1],
						UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5 - BW2 / 2,
						contY + FontH * 4 + contentH + 7 + (FontH - BH) / 2 - panelY);
			}
		}
		// The outcome depends on which of title and award exist. ReceiveCom index 0 is the title
		// button only when a title exists; otherwise index 0 is the award button.
		if (select_keyNum == 2) {
			if (AchieveDetailStatus == 1 || AchieveDetailStatus == 0) {
				if (!ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals("")
						&& !ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("")) {
					if (AchiDetail_Idx == 1) {
						if (CommandList.getSelectIdx(ReceiveCom) == 0) {
							status = 0;
							initMainCall();
						} else if (CommandList.getSelectIdx(ReceiveCom) == 1) {
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1929,
									"di_\u63d0\u793a\u9886\u53d6\u6210\u5c31", (String[][]) null));
							// Claiming sends a request and sets the gain-award flag. The screen
							// stays open until the response arrives.
							TaskManage.reqGainAward(ACHIEVEMENT_ID[AchieveTabIdx][AchieveChooseSel], null);
							TaskManage.setGainAward(1);
						}
					} else if (AchiDetail_Idx == 2) {
						return 0;
					}
					isDrawAlph = true;
				} else if (ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals("")
						&& !ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("")) {
					if (AchiDetail_Idx == 1) {
						if (CommandList.getSelectIdx(ReceiveCom) == 0) {
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1929,
									"di_\u63d0\u793a\u9886\u53d6\u6210\u5c31", (String[][]) null));
							TaskManage.reqGainAward(ACHIEVEMENT_ID[AchieveTabIdx][AchieveChooseSel], null);
							TaskManage.setGainAward(1);

						}
					} else if (AchiDetail_Idx == 2) {
						return 0;
					}
					isDrawAlph = true;
				} else if (!ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals("")
						&& ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("")) {
					if (AchiDetail_Idx == 1) {
						if (CommandList.getSelectIdx(ReceiveCom) == 0) {
							status = 0;
							initMainCall();
						}
					} else if (AchiDetail_Idx == 2) {
						return 0;
					}
				}
			}
			// 关闭详细界面
			if (AchiDetail_Idx == 2) {
				// The clip is reset to full screen before closing so that later drawing is not cut
				// to the panel.
				if (AchieveDetailStatus != 2) {
					if (CommandList.getSelectIdx(ReceiveReturn) == 0 && AchieveDetailStatus == 1) {
						BasePaint.setClip(0, 0, SCREEN_W, SCREEN_H);
					}
					return 0;
				} else {
					if (CommandList.getSelectIdx(ReceiveReturn) == 1) {
						return 0;
					} else {
						// On the nickname screen, bottom button 0 activates the selected nickname
						// and button 1 closes. The activation flag is cleared to 0 before the
						// request is sent.
						if (CommandList.getSelectIdx(ReceiveReturn) == 0) {

							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2034,
									"di_\u63d0\u793a\u6fc0\u6d3b\u79f0\u53f7\u4e2d", (String[][]) null));
							setIsAcvition(0);
							reqActivationNickname(NICKNAME_ID[MainCallList_idx]);
						}
					}
				}
			}
		}
		return -1;

	}
}
