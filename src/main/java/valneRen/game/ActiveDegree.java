/*
 * Drives a two-tab panel, one tab for activity-point rewards and one for monthly sign-in, built on
 * the shared UtilAPI, LablePanel and InfoPanel widgets, with all state in static fields. init or
 * loadActiveDegreeRMS sends request 25088 through reqHouyedu. respHouyedu parses the reply into
 * the sign-in, reward and activity fields, flags whether anything can be claimed, may auto-claim
 * the cumulative sign-in reward, switches PageMain to status 80 on first entry, and calls
 * initMainMenu to lay out the panel. run handles input and returns 0 when the panel should close,
 * and draw paints it. The tab handlers send the sign-in, make-up sign-in and claim requests, each
 * first setting TaskManage's entrance code (6 to 9), which later replies and draw inspect.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

/**
 * Every member is static, so there is one shared panel whose fields survive between openings;
 * initMainMenu, the draw methods and setTaskDetailHeight read arrays allocated by respHouyedu, so
 * they must not run before the first successful reply.
 */
public final class ActiveDegree {
	static long taskID;

	/**
	 * Text wrap widths for the two tabs, set in initMainMenu from the content width minus margins
	 * and, for the sign-in tab, minus a button width.
	 */
	static int taskDetailShowW_check;
	static int taskDetailShowW_person;

	/**
	 * Server's day of month from the reply; respHouyedu compares it with the signed days to see
	 * whether today is already signed in.
	 */
	static byte curDay;
	/**
	 * Button rectangles stored as {x, y, w, h}; runMainMenu and the tab run methods hit-test
	 * pointer taps against them.
	 */
	static short[] reCheckButtonPos;
	static short[] checkButtonPos;
	static short[] returnButtonPos;

	// 主菜单状态变量
	static byte mainMenuIdx;
	/**
	 * mainMenuIdx is the focused button as the draw code highlights it: 1 return, 2 reward claim,
	 * 3 make-up sign-in, 4 sign-in, and 0 once a confirm has been handled; mainTabIdx is the
	 * selected tab, 0 activity and 1 sign-in.
	 */
	static byte mainTabIdx;

	static final byte LINGQUJIANGLI = 10;

	/**
	 * Reward id from the reply; respQiandao hands it to TaskManage.reqGainAward after a successful
	 * sign-in.
	 */
	static long signID;
	/**
	 * year and month are echoed back in the buQian request body.
	 */
	static short year;
	static byte month;
	static byte firstDayOfWeek;
	static byte totalDay;

	/**
	 * totalSignCount is both the count and the length of totalSignCountArry, which holds the day
	 * numbers signed this month.
	 */
	static byte totalSignCount;
	static byte[] totalSignCountArry;

	/**
	 * runCheck opens the gold confirmation only when totalUnSignCount is above zero; otherwise it
	 * shows a one-button notice.
	 */
	static byte totalUnSignCount;
	static byte[] totalUnSignCountArry;

	/**
	 * Parallel arrays with one entry per cumulative sign-in tier: required sign-in count,
	 * description, and claimed flag where 0 means unclaimed.
	 */
	static byte[] awardInfoCon;
	static String[] awardInfoDes;
	static byte[] awardInfoComplete;

	static String everyDayAwardDes;

	/**
	 * Current daily activity points; a gift tier becomes claimable when this reaches its giftCon
	 * value.
	 */
	static short totalHuoyueF;
	/**
	 * Rows of three strings each, drawn as columns at x offsets 0, 200 and 260; only spersonalYes
	 * rows get the claimed icon.
	 */
	static String[][] spersonalNo;
	static String[][] spersonalYes;

	/**
	 * Parallel arrays per activity gift tier: point threshold, description, and claimed flag where
	 * 0 means unclaimed.
	 */
	static short[] giftCon;
	static String[] giftDes;
	static short[] giftComplete;

	/**
	 * Weekly figures: current points, target, claimed flag and reward description; the monthly
	 * group below has the same shape.
	 */
	static short active_week_cur;
	static short active_week_award;
	static boolean active_week_award_isGet;
	static String active_week_awardDec;

	static short active_month_cur;
	static short active_month_award;
	static boolean active_month_award_isGet;
	static String active_month_awardDec;
	/**
	 * Read only by buQian, which writes it as the single day byte of the request.
	 */
	static int tiandaoDay = 0;// 补签天数

	// main的位置
	static short[] boxBakPos;
	static short[] mainTabPos;
	static short[] contentTabPos;
	static short[] aWardButtonPos;

	/**
	 * Captured at class load and refreshed in initMainMenu, so a screen size change is picked up
	 * on the next layout.
	 */
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	static final int FONT_H = BasePaint.getFontHeight();
	static final int BH = UtilAPI.getButtonHeight(8);
	/**
	 * Scales 5 px per 240 px of screen width with integer division; on a 480-wide screen GAP_X is
	 * 10, so the button width GAP_X * 2 + 40 is 60.
	 */
	static int GAP_X = 5 * SCREEN_W / 240;
	static int GAP_Y = 0;
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;
	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BOX2_H = 0;

	/**
	 * Record store name; record 1 holds year, month and day as ints followed by one boolean,
	 * written by saveActiveDegree and read back in the same order by loadActiveDegreeRMS.
	 */
	public static final String RMS_ACTIVEDEGREE = "king_activedegree";

	static String sHuoYuefenTJ;
	static String sHuoYuefenJL;

	static int FontH = BasePaint.getFontHeight();
	/**
	 * True while the make-up gold confirmation is showing, so run routes that tip's answer to
	 * buQian instead of the close logic.
	 */
	static boolean isPaintTipWnd = false;
	/**
	 * True while a first-time load is pending; initMainMenu clears it, and until then run does not
	 * call runMainMenu.
	 */
	static boolean iFirstQreInfo = true;

	static boolean isResqComp = false;

	/**
	 * Set to -1 by init, then to the first byte of each reply; 1 stops parsing, and runMainMenu
	 * ignores input unless it is 0.
	 */
	static byte activeDresult;
	public static int status;
	final static int STATUS_MAINMENU = 0;
	final static int STATUS_CHECKIN = 1;// 签到面板
	final static int STATUS_RETROACTIVE = 2;
	final static int STATUS_PERSONALACTIVE = 3;
	final static int STATUS_ARMYGROUPACTIVE = 4;
	final static int STATUS_SECOND = 5;

	/**
	 * When non-zero, runMainMenu passes 2 instead of 3 to InfoPanel.run.
	 */
	static byte Detail_mainidx;

	/**
	 * Set by respHouyedu when any gift threshold is reached and not yet claimed; it decides
	 * whether the claim button is drawn and whether confirming it sends a request.
	 */
	static boolean isHaveLHYJ = false;

	/**
	 * Saved from PageMain.getTempStatus on the first reply after init, before PageMain's statuses
	 * are overwritten.
	 */
	static int daZhuangTai = 0;// 进入前的页面状态

	/**
	 * 1 makes initMainMenu rebuild the tabs with the sign-in tab selected; 3 marks them built, so
	 * later layouts keep the user's tab unless a first-time load is pending.
	 */
	static int iBiaoQianY = 0;// 1代表打开时选中签到标签

	static int oldSelect = 0;

	/**
	 * Gives callers the page status recorded in respHouyedu so they can return to it.
	 */
	static public int getLastPageStatus() {

		return daZhuangTai;
	}

	static public void setLastPageStatus(int daZhuangTai) {
		ActiveDegree.daZhuangTai = daZhuangTai;
	}

	// 人情况的标签
	static final String LabelPanel_MainMenu = "lable_menu";
	/**
	 * Two tab entries, index 0 activity and 1 sign-in, each a pair of resource ids handed to
	 * LablePanel.addTab.
	 */
	static final short[][] mainTabs = {
			{ 7971, 7970 },
			{ 7977, 7976 } };
	/**
	 * drawPerson and setTaskDetailHeight read indices 0 to 2 for the daily block, 3 and 4 for the
	 * weekly block, 5 and 6 for the monthly block, and 7 for the last heading.
	 */
	static String[] personString = {
			"【" + SentenceExtraction.getSentenceByTitle(2714, "di_日活跃奖励", null) + "】",
			SentenceExtraction.getSentenceByTitle(2457, "di_当前活跃分", null),
			SentenceExtraction.getSentenceByTitle(2462, "di_24时前领取奖励", null),
			"【" + SentenceExtraction.getSentenceByTitle(2715, "di_周活跃奖励", null) + "】",
			SentenceExtraction.getSentenceByTitle(2712, "di_周活跃分", null),
			"【" + SentenceExtraction.getSentenceByTitle(2716, "di_月活跃奖励", null) + "】",
			SentenceExtraction.getSentenceByTitle(2713, "di_月活跃分", null),
			"【" + SentenceExtraction.getSentenceByTitle(2464, "di_指引", null) + "】" };
	/**
	 * drawCheck uses indices 0, 1, 3 and 4.
	 */
	static String[] qianDaoString = {
			SentenceExtraction.getSentenceByTitle(2399, "di_每日签到可以获得", null),
			SentenceExtraction.getSentenceByTitle(2400, "di_本月累计签到", null),
			SentenceExtraction.getSentenceByTitle(2460, "di_单字次", null),
			SentenceExtraction.getSentenceByTitle(2466, "di_可补签", null),
			"【 " + SentenceExtraction.getSentenceByTitle(2467, "di_奖励达成条件", null) + "】", "", "", "",
			"" };

	static byte[] totalHuodongCountArry = new byte[] { 2, 7, 8, 14, 20, 25, 29 };

	/**
	 * Resetting activeDresult and status to -1 keeps run and draw from touching the layout until
	 * the reply calls initMainMenu; isComeInActiveDegree makes that reply switch PageMain to this
	 * page, and flag decides whether a connect tip is shown while waiting.
	 */
	public static void init(boolean flag) {
		activeDresult = -1;
		status = -1;
		isPaintTipWnd = false;
		isComeInActiveDegree = true;
		reqHouyedu(flag);
	}

	/**
	 * Returns 0 to close the panel and -1 to keep it; while a tip is up only the tip's answer is
	 * handled, otherwise input goes to runMainMenu once the layout exists.
	 */
	public static int run() {
		if (UtilAPI.isTip) {
			int result = UtilAPI.runComTip();
			if (result >= 0) {
				// 有请求提示处理逻辑
				if (isPaintTipWnd) {
					if (result == 0) {
						// Make-up sign-in costs gold, so a balance below 10 shows a one-button
						// notice instead of sending the request.
						if (Player.getGold() >= 10) {
							buQian();
							isPaintTipWnd = false;

						} else {
							isPaintTipWnd = false;
							UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足",
									(String[][]) null), 1);
							UtilAPI.setIsTip(true);

						}
					} else if (result == 1) {
						isPaintTipWnd = false;
					}
				} else {
					// Any other tip answer just dismisses the tip and keeps the panel open, except
					// when the server reported the feature closed (result 1), where button 0
					// closes the panel.
					if (activeDresult != 1) {
						UtilAPI.setIsTip(false);
						return -1;
					}
					if (result == 0) {
						BaseInput.clearState();
						RollField.destroy();
						return 0;
					}

				}
			}
		} else {
			// With no tip up, a closed-feature result closes the panel at once.
			if (activeDresult == 1) {
				isFirstDrawbuf = true;// 再刷新一次界面 确保签到界面能显示 默认状态
										// 不是首次绘制
				return 0;

			} else if (!iFirstQreInfo) {
				if (status == STATUS_MAINMENU) {
					return runMainMenu();

				}
			}
		}

		return -1;
	}

	/**
	 * Only the background is painted until initMainMenu has run; while a first-time load is
	 * pending, the menu is painted only when the entrance is 6 to 9, the codes set by the sign-in,
	 * make-up and claim requests.
	 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		if (status == STATUS_MAINMENU) {
			if (iFirstQreInfo) {
				int fangshi = TaskManage.getTaskEntrance();
				if (fangshi != 6 && fangshi != 7 && fangshi != 8 && fangshi != 9) {// 若不是这四种合乎情理的方式进入则直接返回 不绘制等待图片了
					return;// 直接返回
				}
			}
			drawMainMenu();
		}
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * 初始化主菜单
	 * 
	 */
	static void initMainMenu() {
		// Derives every rectangle from the background size: for a 300x400 background on a 480x800
		// screen, boxBakPos is {90,200,300,400}, mainTabPos {100,235,280,330} and contentTabPos
		// {105,240,260,320}.
		status = STATUS_MAINMENU;
		SCREEN_W = BaseUtil.getScreenW();
		SCREEN_H = BaseUtil.getScreenH();
		BaseRes.getResHeight(1876, 0);
		short[] temp = UIHandler.setMainBak();
		short bak_w = temp[0];
		short bak_h = temp[1];
		boxBakPos = new short[] { (short) ((SCREEN_W - bak_w) / 2), (short) ((SCREEN_H - bak_h) / 2), (short) bak_w,
				(short) bak_h };

		mainTabPos = new short[] { (short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
				(short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70) };
		contentTabPos = new short[] { (short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + 5),
				(short) (mainTabPos[2] - 20), (short) (mainTabPos[3] - 10) };

		int bw = GAP_X * 2 + 40;
		// Right-aligned just under the tab area; with the numbers above and a 60-px button, x =
		// 100 + 280 - 60 - 2 = 318 and y = 235 + 330 + 3 = 568.
		returnButtonPos = new short[] { (short) (mainTabPos[0] + mainTabPos[2] - bw - 2),
				(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) bw, (short) BH };
		// Both branches rebuild the tabs the same way and differ only in the selected index; when
		// neither applies, the existing panel and its selection are kept across refreshes after
		// sign-in or claims.
		if (iBiaoQianY == 1) {
			iBiaoQianY = 3;
			LablePanel.destory(LabelPanel_MainMenu);
			LablePanel.newLablePanel(LabelPanel_MainMenu, mainTabPos);
			for (int i = 0; i < mainTabs.length; i++) {
				LablePanel.addTab(LabelPanel_MainMenu, mainTabs[i], "");
			}
			LablePanel.setSelectIdx(LabelPanel_MainMenu, 1);

		} else if (iBiaoQianY != 3 || iFirstQreInfo) {// 已创建且不是第一次绘制时 不重建标签

			iBiaoQianY = 3;
			LablePanel.destory(LabelPanel_MainMenu);
			LablePanel.newLablePanel(LabelPanel_MainMenu, mainTabPos);
			for (int i = 0; i < mainTabs.length; i++) {
				LablePanel.addTab(LabelPanel_MainMenu, mainTabs[i], "");
			}
			LablePanel.setSelectIdx(LabelPanel_MainMenu, 0);

		}
		// 公用字段
		mainMenuIdx = 1;
		mainTabIdx = (byte) LablePanel.getSelectIdx(LabelPanel_MainMenu);
		UIHandler.initCloseButton();
		// Clearing this here is what lets run start calling runMainMenu.
		iFirstQreInfo = false;
		// 签到 补签 按钮
		checkButtonPos = new short[] { (short) (mainTabPos[0] + 5),
				(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) bw, (short) BH };
		// The y set here is provisional; drawCheck moves the button below the scrolled text each
		// frame.
		reCheckButtonPos = new short[] { (short) (contentTabPos[0] + contentTabPos[2] - bw - 5),
				(short) (contentTabPos[1] + contentTabPos[3] + 3), (short) bw, (short) BH };
		// 面板文字宽度
		taskDetailShowW_check = contentTabPos[2] - bw - 30;
		taskDetailShowW_person = contentTabPos[2] - 30;

		// initPerson places the claim button and remaps focus; initCheck then rebuilds the same
		// InfoPanel, and both size it for the current mainTabIdx.
		initPerson();

		initCheck();
	}

	/**
	 * A runButtonSelect result of 0 lets this frame pick a focus from taps and keys, and 2 fires
	 * the focused button; input is read only while the last reply was 0.
	 */
	static int runMainMenu() {

		int result = UtilAPI.runButtonSelect();
		if (activeDresult == 0) {
			if (result == 0) {
				if (BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
						returnButtonPos[3])) {
					mainMenuIdx = 1;
					BaseInput.clearState();
					UtilAPI.initButtonSelect();
				} else if (BaseInput.isSingleKeyPressed(262144)
						|| UIHandler.runCloseButton() == 1) {
					mainMenuIdx = 1;
					BaseInput.clearState();
					UtilAPI.initButtonSelect();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					UtilAPI.initButtonSelect();
				}
				// On the sign-in tab, key codes 1 and 2 cycle focus over 1, 3 and 4, skipping 2:
				// from 1, code 1 gives 0 and wraps to 4; from 4, code 2 gives 5 and wraps to 1.
				if (mainTabIdx == 1) {
					if (BaseInput.isSingleKeyPressed(1)) {
						mainMenuIdx--;
						if (mainMenuIdx <= 0) {
							mainMenuIdx = 4;
						} else if (mainMenuIdx == 2) {
							mainMenuIdx = 1;
						}
					} else if (BaseInput.isSingleKeyPressed(2)) {
						mainMenuIdx++;
						if (mainMenuIdx > 4) {
							mainMenuIdx = 1;
						} else if (mainMenuIdx == 2) {
							mainMenuIdx = 3;
						}
					}
				}
			}
		} else {

			return -1;
		}
		// If the tab changed during LablePanel.run, the new tab's scroll panel is rebuilt and any
		// RollField destroyed, and this frame's result is not passed to either tab's run method.
		int beforeIdx = mainTabIdx;
		LablePanel.run(LabelPanel_MainMenu, 3);
		mainTabIdx = (byte) LablePanel.getSelectIdx(LabelPanel_MainMenu);
		int scrollableIdx = 3;
		if (Detail_mainidx != 0) {
			scrollableIdx = 2;
		}
		InfoPanel.run(infoPanel_activedegre, scrollableIdx);
		if (beforeIdx == mainTabIdx) {
			switch (mainTabIdx) {
			case 0:
				runPerson(result);
				break;
			case 1:
				runCheck(result);
				break;

			}
		} else {
			switch (mainTabIdx) {
			case 0:
				initPerson();
				break;
			case 1:
				initCheck();
				break;
			}

			RollField.destroy();
		}
		// Checked after the tab dispatch, so confirming with the return button focused closes the
		// panel even on a frame where the tab changed.
		if (result == 2 && mainMenuIdx == 1) {
			// 点返回 退出
			BaseInput.clearState();
			RollField.destroy();
			return 0;
		}
		return -1;
	}

	/**
	 * Paints frame, title, the selected tab body, then the return and close buttons on top; each
	 * tab body sets and restores its own clip.
	 */
	static void drawMainMenu() {
		// 背框
		UIHandler.drawComBak();
		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);
		UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2], boxBakPos[1] - contentTabPos[1] + 100);
		UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3, mainTabPos[2], BH + 9);
		// 标签
		LablePanel.draw(LabelPanel_MainMenu);
		BasePaint.setColor(0x7EF8C3);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2461, "di_个人活跃度", null),
				boxBakPos[0] + 15, boxBakPos[1] + 8, boxBakPos[0] + 15, boxBakPos[1] + 8, boxBakPos[2] - 20,
				boxBakPos[3] - 10);
		// 绘制标签面板
		int beforeIdx = mainTabIdx;
		if (beforeIdx == 0) {
			drawPerson();
		} else if (beforeIdx == 1) {
			drawCheck();
		}
		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547,
				mainMenuIdx == 1);
		// 绘制关闭按钮
		UIHandler.drawCloseButton();

	}

	/**
	 * Puts the claim button at the bottom-left of the tab area and maps focus left over from the
	 * sign-in tab: 3 becomes 1, and 4 becomes 2 if a reward is claimable, else 1.
	 */
	static void initPerson() {
		int bw = GAP_X * 2 + 40;
		aWardButtonPos = new short[] { (short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + mainTabPos[3] + 3),
				(short) bw, (short) BH };
		InfoPanel.destroy(infoPanel_activedegre);
		InfoPanel.newInfoPanel(infoPanel_activedegre, new short[] { contentTabPos[0], contentTabPos[1],
				(short) (contentTabPos[2] + 5), (short) (contentTabPos[3] - 25) });
		setTaskDetailHeight();
		if (mainMenuIdx == STATUS_PERSONALACTIVE) {
			mainMenuIdx = 1;
		} else if (mainMenuIdx == STATUS_ARMYGROUPACTIVE) {
			if (isHaveLHYJ) {
				mainMenuIdx = 2;

			} else {
				mainMenuIdx = 1;

			}
		}
	}

	/**
	 * A tap on the claim button, key code 131072 or the close button moves focus to 2; confirming
	 * with focus 2 sends the claim with list id 0 only when isHaveLHYJ is set, and the method
	 * always returns -1.
	 */
	static int runPerson(int result) {
		if (result == 0) {
			if (BaseInput.isPointerAction(1, aWardButtonPos[0], aWardButtonPos[1], aWardButtonPos[2],
					aWardButtonPos[3])) {
				mainMenuIdx = 2;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			} else if (BaseInput.isSingleKeyPressed(131072)
					|| UIHandler.runCloseButton() == 1) {
				mainMenuIdx = 2;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			}
		}
		if (result == 2) {
			if (mainMenuIdx == 2) {
				BaseUtil.println("点中 签到领奖");
				// ----领取按钮
				mainMenuIdx = 0;
				if (isHaveLHYJ) {
					lingQuHuoYueJiangLi(0);
				}

			}
		}

		return -1;
	}

	/**
	 * Lays text out top-down with drawStringRect, using each return value as the next y; the clip
	 * starts 20 px below the content top so scrolled text disappears under the tab row.
	 */
	static void drawPerson() {
		int[] clip = BasePaint.getClip();
		int ibX = 0, ibY = 0, iStartPos = 0;
		int fonth = BasePaint.getFontHeight();
		iStartPos = contentTabPos[1] + fonth;
		// 文字区域顶部
		int iTopPos = iStartPos;
		ibX = contentTabPos[0];
		ibY = contentTabPos[1];
		BasePaint.setClip(ibX, ibY + 20, contentTabPos[2] + 10, contentTabPos[3] - 20);
		LablePanel.draw(LabelPanel_MainMenu);
		InfoPanel.drawScroll(infoPanel_activedegre, ibX + contentTabPos[2], iStartPos, contentTabPos[3] - 25);
		int startx = contentTabPos[0];
		// Applies the scroll offset from InfoPanel index 5; with offset 0 the text starts 5 px
		// below one font height under the content top.
		iStartPos -= InfoPanel.getPosInfo(infoPanel_activedegre)[5] - 5;
		// 其他属性
		int tubiaoH = BaseRes.getResHeight(7981, 0);
		int FONTH = BasePaint.getFontHeight();
		BasePaint.setColor(0x00FFFF00);
		iStartPos = BasePaint.drawStringRect(personString[0] + " " + personString[1] + totalHuoyueF, startx,
				iStartPos, startx, iTopPos, taskDetailShowW_person, contentTabPos[3] - 20);

		iStartPos = BasePaint.drawStringRect(personString[2], startx, iStartPos, startx, iTopPos,
				taskDetailShowW_person, contentTabPos[3] - 20);
		String s = null;
		for (int i = 0; i < giftCon.length; i++) {
			s = SentenceExtraction.getSentenceByTitle(2465, "di_达成", null) + giftCon[i]
					+ SentenceExtraction.getSentenceByTitle(2455, "di_活跃", null) + ":";
			// The claimed icon sits 10 px right of the label and is centred on its line: a 20-px
			// font and 16-px icon give (20 - 16) / 2 = 2 px down.
			if (giftComplete[i] > 0) {// 已领取
				BaseRes.drawPng(7981, BasePaint.getStringWidth(s) + startx + 10,
						iStartPos + (FONTH - tubiaoH) / 2, 0);
			}
			BasePaint.setColor(0x32E192);
			iStartPos = BasePaint.drawStringRect(s, startx, iStartPos, startx, iTopPos,
					taskDetailShowW_person, contentTabPos[3] - 20);
			BasePaint.setColor(0x00FFFFFF);
			iStartPos = BasePaint.drawStringRect(giftDes[i], startx, iStartPos, startx, iTopPos,
					taskDetailShowW_person, contentTabPos[3] - 20);
		}

		// 周月活跃数
		BasePaint.setColor(0x00FFFF00);
		iStartPos = BasePaint
				.drawStringRect(personString[3] + " " + personString[4] + active_week_cur, startx, iStartPos,
						startx, iTopPos, taskDetailShowW_person, contentTabPos[3] - 20);
		s = SentenceExtraction.getSentenceByTitle(2465, "di_达成", null) + active_week_award
				+ SentenceExtraction.getSentenceByTitle(2455, "di_活跃", null) + ":";
		if (active_week_award_isGet) {// 已领取
			BaseRes.drawPng(7981, BasePaint.getStringWidth(s) + startx + 10,
					iStartPos + (FONTH - tubiaoH) / 2, 0);
		}

		BasePaint.setColor(0x32E192);
		iStartPos = BasePaint.drawStringRect(s, startx, iStartPos, startx, iTopPos, taskDetailShowW_person,
				contentTabPos[3] - 20);
		BasePaint.setColor(0x00FFFFFF);
		iStartPos = BasePaint.drawStringRect(active_week_awardDec, startx, iStartPos, startx, iTopPos,
				taskDetailShowW_person, contentTabPos[3] - 20);
		BasePaint.setColor(0x00FFFF00);
		iStartPos = BasePaint
				.drawStringRect(personString[5] + " " + personString[6] + active_month_cur, startx, iStartPos,
						startx, iTopPos, taskDetailShowW_person, contentTabPos[3] - 20);
		s = SentenceExtraction.getSentenceByTitle(2465, "di_达成", null) + active_month_award
				+ SentenceExtraction.getSentenceByTitle(2455, "di_活跃", null) + ":";
		if (active_month_award_isGet) {// 已领取
			BaseRes.drawPng(7981, BasePaint.getStringWidth(s) + startx + 10,
					iStartPos + (FONTH - tubiaoH) / 2, 0);
		}

		BasePaint.setColor(0x32E192);
		iStartPos = BasePaint.drawStringRect(s, startx, iStartPos, startx, iTopPos, taskDetailShowW_person,
				contentTabPos[3] - 20);
		BasePaint.setColor(0x00FFFFFF);
		iStartPos = BasePaint.drawStringRect(active_month_awardDec, startx, iStartPos, startx, iTopPos,
				taskDetailShowW_person, contentTabPos[3] - 20);

		BasePaint.setColor(0x00FFFF00);
		iStartPos = BasePaint.drawStringRect(personString[7], startx, iStartPos, startx, iTopPos,
				taskDetailShowW_person, contentTabPos[3] - 20);
		BasePaint.setColor(0x00FFFFFF);
		int tempYPos;
		// If the label plus 100 px exceeds the wrap width, the other two columns drop to the line
		// below it; e.g. a 160-px label with a 250-px width moves them down, since 260 > 250.
		for (int i = 0; i < spersonalNo.length; i++) {
			s = spersonalNo[i][0];
			tempYPos = BasePaint.drawStringRect(s, startx, iStartPos, startx, iTopPos, taskDetailShowW_person,
					contentTabPos[3] - 20);
			if (BasePaint.getStringWidth(s) + 100 > taskDetailShowW_person) {
				iStartPos = tempYPos;
			}

			BasePaint.drawString(spersonalNo[i][1], startx + 200, iStartPos, 0);
			iStartPos = BasePaint.drawStringRect(spersonalNo[i][2], startx + 260, iStartPos, startx, iTopPos,
					taskDetailShowW_person, contentTabPos[3] - 20);
		}
		for (int i = 0; i < spersonalYes.length; i++) {
			s = spersonalYes[i][0];
			tempYPos = BasePaint.drawStringRect(s, startx, iStartPos, startx, iTopPos, taskDetailShowW_person,
					contentTabPos[3] - 20);
			if (BasePaint.getStringWidth(s) + 100 > taskDetailShowW_person) {
				iStartPos = tempYPos;
			}
			// Rows in spersonalYes also get the claimed icon at x + 300.
			BaseRes.drawPng(7981, startx + 300, iStartPos + (FONTH - tubiaoH) / 2, 0);
			BasePaint.drawString(spersonalYes[i][1], startx + 200, iStartPos, 0);
			iStartPos = BasePaint.drawStringRect(spersonalYes[i][2], startx + 260, iStartPos, startx, iTopPos,
					taskDetailShowW_person, contentTabPos[3] - 20);
		}
		// The clip is restored before the claim button so the fixed button below the scroll area
		// is not clipped.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		if (isHaveLHYJ) {
			UtilAPI.drawButton(aWardButtonPos[0], aWardButtonPos[1], 8, aWardButtonPos[2], 2639,
					mainMenuIdx == 2);
		}

	}

	static void initCheck() {
		InfoPanel.destroy(infoPanel_activedegre);
		InfoPanel.newInfoPanel(infoPanel_activedegre, new short[] { contentTabPos[0], contentTabPos[1],
				(short) (contentTabPos[2] + 5), (short) (contentTabPos[3] - 25) });
		setTaskDetailHeight();
	}

	/**
	 * Taps pick focus 3 (make-up) or 4 (sign-in), as do key code 131072 and the close button for
	 * 4; confirming 3 opens the gold confirmation or a nothing-to-make-up notice, and confirming 4
	 * sends the sign-in.
	 */
	static int runCheck(int result) {
		if (result == 0) {
			if (BaseInput.isPointerAction(1, reCheckButtonPos[0], reCheckButtonPos[1], reCheckButtonPos[2],
					reCheckButtonPos[3])) {
				mainMenuIdx = 3;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			} else if (BaseInput.isPointerAction(1, checkButtonPos[0], checkButtonPos[1], checkButtonPos[2],
					checkButtonPos[3])) {
				mainMenuIdx = 4;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			} else if (BaseInput.isSingleKeyPressed(131072)
					|| UIHandler.runCloseButton() == 1) {
				mainMenuIdx = 4;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			}
		}
		if (result == 2) {

			if (mainMenuIdx == 3) {
				mainMenuIdx = 0;
				if (totalUnSignCount > 0) {
					// Marks this two-button tip so run treats answer 0 as consent to spend gold.
					isPaintTipWnd = true;
					UtilAPI.initComBigTip(
							SentenceExtraction.getSentenceByTitle(2468, "di_补签消耗黄金", null), 0);
					UtilAPI.setIsTip(true);

				} else {
					UtilAPI.initComBigTip(
							SentenceExtraction.getSentenceByTitle(2469, "di_无可补签天数", null), 1);
					UtilAPI.setIsTip(true);
				}
			} else if (mainMenuIdx == 4) {
				mainMenuIdx = 0;
				qiandao();
			}

		}

		return -1;
	}

	public static boolean isFirstDrawbuf = true;

	/**
	 * Same top-down layout as drawPerson, but the make-up button is drawn inside the scrolled text
	 * and the sign-in button stays fixed below it.
	 */
	static void drawCheck() {
		int[] clip = BasePaint.getClip();
		int ibX = 0, ibY = 0, iStartPos = 0;
		iStartPos = contentTabPos[1] + BasePaint.getFontHeight();
		// 文字区域顶部
		int iTopPos = iStartPos;
		ibX = contentTabPos[0];
		ibY = contentTabPos[1];
		BasePaint.setClip(ibX, ibY + 20, contentTabPos[2] + 10, contentTabPos[3] - 20);
		LablePanel.draw(LabelPanel_MainMenu);
		InfoPanel.drawScroll(infoPanel_activedegre, ibX + contentTabPos[2] + 5, iStartPos,
				contentTabPos[3] - 25);

		BasePaint.setColor(0x00AAF2E6);
		int startx = contentTabPos[0];
		iStartPos -= InfoPanel.getPosInfo(infoPanel_activedegre)[5] - 5;
		iStartPos = BasePaint.drawStringRect(qianDaoString[0], startx, iStartPos, startx, iTopPos,
				taskDetailShowW_check, contentTabPos[3] - 20);
		iStartPos = BasePaint.drawStringRect(everyDayAwardDes, startx, iStartPos, startx, iTopPos,
				taskDetailShowW_check, contentTabPos[3] - 20);

		iStartPos = BasePaint.drawStringRect(
				qianDaoString[1] + totalSignCount + SentenceExtraction.getSentenceByTitle(2460, "di_单字次", null)
						+ "，",
				startx, iStartPos, startx, iTopPos, taskDetailShowW_check, contentTabPos[3] - 20);
		iStartPos = BasePaint.drawStringRect(qianDaoString[3] + totalUnSignCount
				+ SentenceExtraction.getSentenceByTitle(2460, "di_单字次", null) + "。", startx, iStartPos,
				startx, iTopPos, taskDetailShowW_check, contentTabPos[3] - 20);
		// 绘制补签按钮
		reCheckButtonPos[1] = (short) (iStartPos);
		// Moving the stored y to where the button is drawn lets runCheck hit-test it at its
		// scrolled position; the drawButton return value is added to move past it.
		iStartPos += UtilAPI.drawButton(reCheckButtonPos[0], iStartPos, 8, reCheckButtonPos[2],
				7978, mainMenuIdx == 3);

		BasePaint.setColor(0x32E192);

		iStartPos = BasePaint.drawStringRect(qianDaoString[4], startx, iStartPos, startx, iTopPos,
				taskDetailShowW_check, contentTabPos[3] - 20);
		BasePaint.setColor(0x00AAF2E6);
		int tmpH;
		// Each tier draws its count label, then its description starting at the y the label
		// returned; claimed tiers get the icon 10 px right of the label.
		for (int i = 0; i < awardInfoDes.length; i++) {
			if (awardInfoComplete[i] > 0) {// 已领取

				BaseRes.drawPng(7981, startx + 10
						+ BasePaint.getStringWidth(awardInfoCon[i] + SentenceExtraction
								.getSentenceByTitle(2470, "di_次签到奖励", null) + "："),
						iStartPos, 0);
			}
			tmpH = BasePaint.drawStringRect(
					awardInfoCon[i] + SentenceExtraction.getSentenceByTitle(2470, "di_次签到奖励", null)
							+ "：",
					startx, iStartPos, startx, iTopPos, taskDetailShowW_check, contentTabPos[3] - 20);
			iStartPos = BasePaint.drawStringRect(awardInfoDes[i], startx, tmpH, startx, iTopPos,
					taskDetailShowW_check, contentTabPos[3] - 20);
		}
		// Drawn after the clip is restored, at the fixed position set in initMainMenu.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		// 绘制今日签到按钮
		UtilAPI.drawButton(checkButtonPos[0], checkButtonPos[1], 8, checkButtonPos[2],
				7980, mainMenuIdx == 4);

	}

	/**
	 * Sums one font height plus the wrapped heights of the texts the selected tab shows, and for
	 * the sign-in tab the button height, then gives that content height to the InfoPanel;
	 * mainTabIdx must already name the tab being shown.
	 */
	static void setTaskDetailHeight() {
		int h = BasePaint.getFontHeight();
		String tmp = null;
		switch (mainTabIdx) {
		case 0:
			h += UtilAPI.getStringInRectHeight("【" + personString[0] + "】" + personString[1], taskDetailShowW_person);
			h += UtilAPI.getStringInRectHeight(personString[2], taskDetailShowW_person);

			for (int i = 0; i < giftCon.length; i++) {
				h += UtilAPI.getStringInRectHeight(giftDes[i], taskDetailShowW_person);
				h += UtilAPI.getStringInRectHeight(giftDes[i], taskDetailShowW_person);
			}

			// 周活跃分 奖励
			h += UtilAPI.getStringInRectHeight(
					"【" + personString[3] + "】" + personString[4] + "", taskDetailShowW_person);
			tmp = SentenceExtraction.getSentenceByTitle(2465, "di_达成", null) + active_week_award
					+ SentenceExtraction.getSentenceByTitle(2455, "di_活跃", null);
			h += UtilAPI.getStringInRectHeight(tmp, taskDetailShowW_person);
			h += UtilAPI.getStringInRectHeight(active_week_awardDec, taskDetailShowW_person);

			// 月
			h += UtilAPI.getStringInRectHeight(
					"【" + personString[5] + "】" + personString[6] + "", taskDetailShowW_person);
			tmp = SentenceExtraction.getSentenceByTitle(2465, "di_达成", null) + active_month_award
					+ SentenceExtraction.getSentenceByTitle(2455, "di_活跃", null);
			h += UtilAPI.getStringInRectHeight(tmp, taskDetailShowW_person);
			h += UtilAPI.getStringInRectHeight(active_month_awardDec, taskDetailShowW_person);

			h += UtilAPI.getStringInRectHeight(personString[7], taskDetailShowW_person);

			// 奖品领取记录
			for (int i = 0; i < spersonalYes.length; i++) {
				tmp = spersonalYes[i][0] + "  " + spersonalYes[i][1] + "  " + spersonalYes[i][2];
				h += UtilAPI.getStringInRectHeight(tmp, taskDetailShowW_person);
			}
			// 奖品未领取
			for (int i = 0; i < spersonalNo.length; i++) {
				tmp = spersonalNo[i][0] + "  " + spersonalNo[i][1] + "  " + spersonalNo[i][2];
				h += UtilAPI.getStringInRectHeight(tmp, taskDetailShowW_person);
			}
			break;
		case 1:
			h += UtilAPI.getStringInRectHeight(qianDaoString[0], taskDetailShowW_check);
			h += UtilAPI.getStringInRectHeight(everyDayAwardDes, taskDetailShowW_check);
			h += UtilAPI.getStringInRectHeight(
					qianDaoString[1] + totalSignCount + "次，",
					taskDetailShowW_check);
			h += UtilAPI.getStringInRectHeight(qianDaoString[3], taskDetailShowW_check);
			h += reCheckButtonPos[3];
			h += UtilAPI.getStringInRectHeight(qianDaoString[4], taskDetailShowW_check);
			for (int i = 0; i < awardInfoDes.length; i++) {
				h += UtilAPI.getStringInRectHeight(awardInfoCon[i] + "", taskDetailShowW_check);
				h += UtilAPI.getStringInRectHeight(awardInfoDes[i], taskDetailShowW_check);
			}
			break;
		}

		// Resetting indices 5 and 6 puts every rebuilt panel back at the top; index 5 is the
		// offset the draw methods subtract.
		InfoPanel.getPosInfo(infoPanel_activedegre)[5] = 0;
		InfoPanel.getPosInfo(infoPanel_activedegre)[6] = 0;
		InfoPanel.setSize(infoPanel_activedegre, mainTabPos[2], h);
	}

	static boolean isComeInActiveDegree = false;
	/**
	 * 请求后台活跃度页面
	 * 
	 * @param flag
	 */
	public static void reqHouyedu(boolean flag) {
		// No fields are written to the body; flag is kept in iFirstQreInfo so respHouyedu and draw
		// know whether a first-time load with a connect tip is pending.
		iFirstQreInfo = flag;
		BaseIO.openDos("houyedu");
		byte[] req = BaseIO.dos2DataArray("houyedu");
		BaseIO.closeDos("houyedu");
		if (iFirstQreInfo) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2145, "di_请求信息", null));
		}
		PacketBuffer.addSendPacket((short) 25088, req);
	}

	/**
	 * The argument is the BaseIO stream name, and the read order below is the wire layout of the
	 * 25088 reply, so any change must match the sender; every successful reply replaces all arrays
	 * and rebuilds the layout.
	 */
	public static void respHouyedu(String DataInputStream) {

		activeDresult = BaseIO.readByte(DataInputStream);
		// A result of 1 stops parsing here, so earlier data stays in place; the notice is shown
		// only for a first-time load.
		if (activeDresult == 1) {// 未开放
			if (iFirstQreInfo) {
				UtilAPI.setIsTip(true);
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", null), 1);
			} else {
				UtilAPI.setIsTip(false);
			}
			return;
		}
		signID = BaseIO.readLong(DataInputStream); // 签到奖励领取ID
		year = BaseIO.readShort(DataInputStream); // 当前年
		month = BaseIO.readByte(DataInputStream); // 当前月
		curDay = BaseIO.readByte(DataInputStream); // 当前日

		firstDayOfWeek = BaseIO.readByte(DataInputStream); // 本周起始日（周一 - 周日）
		totalDay = BaseIO.readByte(DataInputStream);// 本月总天数

		totalSignCount = BaseIO.readByte(DataInputStream);// 本月签到天数
		// Each count read from the stream sizes its array and is followed by exactly that many
		// entries.
		totalSignCountArry = new byte[totalSignCount];
		for (byte i = 0; i < totalSignCountArry.length; i++) {
			totalSignCountArry[i] = BaseIO.readByte(DataInputStream);// 本月每次签到的天数
		}
		totalUnSignCount = BaseIO.readByte(DataInputStream);// 本月可补签天数
		totalUnSignCountArry = new byte[totalUnSignCount];
		for (byte i = 0; i < totalUnSignCountArry.length; i++) {
			totalUnSignCountArry[i] = BaseIO.readByte(DataInputStream);// 本月每次
																		// 可补签的天数
		}

		byte count = BaseIO.readByte(DataInputStream);// 每月签到奖励条件种类
		awardInfoCon = new byte[count];
		awardInfoDes = new String[count];
		awardInfoComplete = new byte[count];
		for (byte i = 0; i < count; i++) {
			awardInfoCon[i] = BaseIO.readByte(DataInputStream);// 签到上限
			awardInfoDes[i] = BaseIO.readUTF(DataInputStream);// 说明
			awardInfoComplete[i] = BaseIO.readByte(DataInputStream);// 是否领取 0 未领取
																	// 1已领取
		}
		everyDayAwardDes = BaseIO.readUTF(DataInputStream);

		for (int i = 0; i < totalSignCountArry.length && 1 != i; i++) {
		}

		/*
		 * 
		 * 活跃度
		 */
		taskID = BaseIO.readLong(DataInputStream);
		totalHuoyueF = BaseIO.readShort(DataInputStream);

		// Row counts here are shorts, while the tier counts around them are bytes.
		int n = BaseIO.readShort(DataInputStream);
		spersonalNo = new String[n][3];
		for (int i = 0; i < n; i++) {
			spersonalNo[i][0] = BaseIO.readUTF(DataInputStream);
			spersonalNo[i][1] = BaseIO.readUTF(DataInputStream);
			spersonalNo[i][2] = BaseIO.readUTF(DataInputStream);
		}

		n = BaseIO.readShort(DataInputStream);
		spersonalYes = new String[n][3];
		for (int i = 0; i < n; i++) {
			spersonalYes[i][0] = BaseIO.readUTF(DataInputStream);
			spersonalYes[i][1] = BaseIO.readUTF(DataInputStream);
			spersonalYes[i][2] = BaseIO.readUTF(DataInputStream);
		}
		count = BaseIO.readByte(DataInputStream);// 条件种类
		giftCon = new short[count];
		giftDes = new String[count];
		giftComplete = new short[count];
		for (byte i = 0; i < count; i++) {
			giftCon[i] = BaseIO.readShort(DataInputStream);
			giftDes[i] = BaseIO.readUTF(DataInputStream);// 字符串描述
			giftComplete[i] = BaseIO.readShort(DataInputStream);// 是否领取
		}

		active_week_cur = BaseIO.readShort(DataInputStream);
		active_week_award = BaseIO.readShort(DataInputStream);
		active_week_award_isGet = BaseIO.readBoolean(DataInputStream);
		active_week_awardDec = BaseIO.readUTF(DataInputStream);

		active_month_cur = BaseIO.readShort(DataInputStream);
		active_month_award = BaseIO.readShort(DataInputStream);
		active_month_award_isGet = BaseIO.readBoolean(DataInputStream);
		active_month_awardDec = BaseIO.readUTF(DataInputStream);

		if (iFirstQreInfo) {
			UtilAPI.setIsTip(false);
		}

		// Starts true, is cleared if today is among the signed days, then set again by any reached
		// unclaimed sign-in tier or gift; e.g. signed days {1,3,5} with curDay 5 clear it, but an
		// unclaimed 3-sign-in tier with totalSignCount 3 sets it again.
		isActiveDegreeEff = true;
		for (byte i = 0; i < totalSignCountArry.length; i++) {
			if (totalSignCountArry[i] == curDay) {
				isActiveDegreeEff = false;
			}
		}

		boolean isHaveInfo = false;
		for (byte i = 0; i < awardInfoComplete.length; i++) {
			if (awardInfoComplete[i] == 0) {
				if (totalSignCount >= awardInfoCon[i]) {
					isActiveDegreeEff = true;
					isHaveInfo = true;
				}
			}
		}
		// 可领取 活跃度奖励
		isHaveLHYJ = false;
		for (int i = 0; i < giftComplete.length; i++) {
			if (totalHuoyueF >= giftCon[i]) {
				if (giftComplete[i] == 0/*未领取*/) {
					isActiveDegreeEff = true;
					isHaveLHYJ = true;
				}
			}
		}
		// 补签或签到后 直接领取累计签到奖励
		int entrance = TaskManage.getTaskEntrance();
		// Entrance 6 or 7 means this reply follows a make-up or normal sign-in, so a reached
		// unclaimed tier is claimed at once; lingQuLeiJiJiang sets the entrance to 8, so later
		// replies do not repeat the claim.
		if (entrance == 6 || entrance == 7) {
			if (isHaveInfo) {

				lingQuLeiJiJiang(0);
			}
		}

		// The order matters: the old temp status is saved as the return page before setTempStatus
		// overwrites it, and the flag is cleared so refreshes stay on this page.
		if (isComeInActiveDegree) {

			setLastPageStatus(PageMain.getTempStatus());
			PageMain.setTempStatus(PageMain.getStatus());
			PageMain.setStatus(80);
			isComeInActiveDegree = false;
		}
		// Runs on every successful reply, rebuilding the scroll panels and button positions from
		// the new data.
		initMainMenu();

	}

	/**
	 * 签到
	 */
	public static void qiandao() {
		// Entrance 7 is set before sending so respHouyedu and draw can tell this request apart;
		// the body is empty.
		TaskManage.setTaskEntrance((byte) 7);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2471, "di_正在请求签到", null));
		BaseIO.openDos("qiandao");
		byte[] req = BaseIO.dos2DataArray("qiandao");
		BaseIO.closeDos("qiandao");
		PacketBuffer.addSendPacket((short) 25090, req);
	}

	public static void respQiandao(String DataInputStream) {
		// On success the sign-in reward is requested through TaskManage with signID; on failure
		// the reply carries an error text shown in a one-button notice.
		byte code = BaseIO.readByte(DataInputStream); // 0 成功 1 失败
		UtilAPI.setIsTip(false);
		if (code == 0) {
			TaskManage.reqGainAward(signID, null);
		} else { // 失败
			String errorStr = BaseIO.readUTF(DataInputStream);
			UtilAPI.initComBigTip(errorStr, 1);
		}
	}

	public static void buQian() {
		// The body is year as a short, month as a byte and tiandaoDay as a byte; entrance 6 lets
		// the follow-up reply auto-claim a reached tier.
		TaskManage.setTaskEntrance((byte) 6);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2472, "di_正在请求补签", null));
		BaseIO.openDos("buqian");
		BaseIO.writeShort("buqian", year); // 当前年
		BaseIO.writeByte("buqian", month); // 当前月
		BaseIO.writeByte("buqian", (byte) tiandaoDay); // 补签天数
		byte[] req = BaseIO.dos2DataArray("buqian");
		BaseIO.closeDos("buqian");
		PacketBuffer.addSendPacket((short) 25092, req);
	}

	/**
	 * Success re-requests the page without a connect tip, which refreshes counts and may trigger
	 * the auto-claim in respHouyedu.
	 */
	public static void respBuQian(String DataInputStream) {
		byte code = BaseIO.readByte(DataInputStream); // 0 成功 1 失败
		UtilAPI.setIsTip(false);
		if (code == 0) {
			reqHouyedu(false);

		} else { // 失败
			String s = BaseIO.readUTF(DataInputStream);
			UtilAPI.initComBigTip(s, 1);
		}
	}

	/**
	 * 领取累积签到奖励
	 * 
	 * @param i_getReward
	 */
	public static void lingQuLeiJiJiang(int i_getReward) {
		// The single argument goes out as one byte; entrance 8 also stops respHouyedu from
		// auto-claiming again.
		TaskManage.setTaskEntrance((byte) 8);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2473, "di_正在请求累计奖励", null));
		BaseIO.openDos("leijijiangli");
		BaseIO.writeByte("leijijiangli", (byte) i_getReward);
		byte[] req = BaseIO.dos2DataArray("leijijiangli");
		BaseIO.closeDos("leijijiangli");

		PacketBuffer.addSendPacket((short) 25094, req);
	}

	/**
	 * Success changes nothing here; only a failure reads and shows the error text.
	 */
	public static void respLingQuLeiJiJiang(String DataInputStream) {
		byte code = BaseIO.readByte(DataInputStream); // 0 成功 1 失败
		UtilAPI.setIsTip(false);
		if (code != 0) { // 失败
			String errorStr = BaseIO.readUTF(DataInputStream);
			UtilAPI.isTip = true;
			UtilAPI.initComBigTip(errorStr, 1);
		}
	}

	/**
	 * 领取活跃分奖励
	 * 
	 * @param listid
	 */
	public static void lingQuHuoYueJiangLi(int listid) {

		// listid is written as a short; runPerson always passes 0.
		TaskManage.setTaskEntrance((byte) 9);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2474, "di_正在请求活跃分奖励", null));
		BaseIO.openDos("huoyejiangli");
		BaseIO.writeShort("huoyejiangli", (short) listid);
		byte[] request = BaseIO.dos2DataArray("huoyejiangli");
		BaseIO.closeDos("huoyejiangli");
		PacketBuffer.addSendPacket((short) 25095, request);
	}

	/**
	 * 用空格将字符串补齐到指定长度,原串已不短于该长度时原样返回
	 * 
	 * @param str
	 * @param newLevel
	 * @return
	 */
	public static String toStr(String str, int newLevel) {

		// Appends one space per pass, so ("ab", 4) gives "ab  "; a null str throws
		// NullPointerException on length().
		while (str.length() < newLevel) {
			str += " ";
		}
		return str;
	}

	/**
	 * 界面之外领取 接收
	 * 
	 * @param type
	 * @param code
	 * @param s
	 */
	public static int reqGainAward(int type, int code, String s) {
		// Entrance codes 7, 8 and 9 belong to this panel, so their message is shown here and 1
		// returned; any other code returns -1 for the caller to handle.
		UtilAPI.setIsTip(false);
		if (type == 7 || type == 8 || type == 9) {

			UtilAPI.isTip = true;
			UtilAPI.initComBigTip(s, 1);
			return 1;// 表示是活跃度界面的活动
		}
		return -1;
	}

	public static boolean isFirstLogin;
	public static boolean isFirstComein = true;
	/**
	 * Set by respHouyedu when something can be signed or claimed.
	 */
	public static boolean isActiveDegreeEff = false;

	public static int iCountTime = 0;// 计数器

	/**
	 * 正常登录过程中 加载活跃度记录 用户数据 若满足 弹出相关的框
	 */
	public static void loadActiveDegreeRMS() {
		// The first two calls only count; the third resets the counter and does the work once, and
		// after that isFirstComein stops every later pass.
		iCountTime++;
		if (iCountTime < 3) {
			return;
		} else {
			iCountTime = 0;
		}

		if (!isFirstComein) {// 已经执行过了无需重复初始化
			return;

		} else {
			iCountTime = 0;
			isFirstComein = false;
		}
		int old_Data_year;
		int old_data_month;
		int old_data_day;

		// A missing store, missing record 1 or null record all fall back to date 0/0/0 and not
		// signed, which is always treated as a new day.
		boolean isSignIn = false;// 是否签到了

		// 从本地记录中 读取签到信息
		if (BaseIO.isRmsExist(RMS_ACTIVEDEGREE)) {
			BaseIO.openRms(RMS_ACTIVEDEGREE);
			if (BaseIO.isRecordExist(RMS_ACTIVEDEGREE, 1)) {
				byte[] old_activedegree_data = BaseIO.getRecord(RMS_ACTIVEDEGREE, 1);
				if (old_activedegree_data != null) {
					BaseIO.openDis(old_activedegree_data, RMS_ACTIVEDEGREE);
					old_Data_year = BaseIO.readInt(RMS_ACTIVEDEGREE);
					old_data_month = BaseIO.readInt(RMS_ACTIVEDEGREE);
					old_data_day = BaseIO.readInt(RMS_ACTIVEDEGREE);
					isSignIn = BaseIO.readBoolean(RMS_ACTIVEDEGREE);
					BaseIO.closeDis(RMS_ACTIVEDEGREE);
				} else {
					old_Data_year = 0;
					old_data_month = 0;
					old_data_day = 0;
					isSignIn = false;
				}
			} else {
				old_Data_year = 0;
				old_data_month = 0;
				old_data_day = 0;
				isSignIn = false;
			}

			BaseIO.closeRms(RMS_ACTIVEDEGREE);
		} else {
			old_Data_year = 0;
			old_data_month = 0;
			old_data_day = 0;
			isSignIn = false;
		}

		long curTime = PageMain.getCurTime();
		// 获取当前时间
		int curYear = BaseUtil.getField(curTime, 1);
		int curMonth = BaseUtil.getField(curTime, 2);
		int curDay = BaseUtil.getField(curTime, 5);
		// A stored date other than today opens the panel; on the same day the stored flag decides,
		// and since isFirstLogin is cleared before saveActiveDegree writes it, the saved flag is
		// false and a later session that day refreshes only.
		if (curYear != old_Data_year || curMonth != old_data_month || curDay != old_data_day) {// 表示
																								// 不同
																								// 已经过了一天
			isFirstLogin = true;
		} else {
			if (isSignIn) {
				isFirstLogin = true;
			} else {
				isFirstLogin = false;
			}
		}
		if (isFirstLogin) {
			isFirstLogin = false;
			// These make the tabs open on sign-in; init(false) requests without a connect tip but
			// sets isComeInActiveDegree so the reply switches to this page.
			isFirstDrawbuf = false;// 第一次登录 默认界面绘制为 签到面板
			iBiaoQianY = 1;
			saveActiveDegree();// 存储信息
			init(false);

		} else {
			// isComeInActiveDegree is not set here, so the reply updates the data and layout
			// without a page switch.
			reqHouyedu(false);// 更新一下可签到标签
		}

	}

	// 存储RMS信息
	public static void saveActiveDegree() {
		// Writes today's date and isFirstLogin in the order loadActiveDegreeRMS reads them,
		// replacing record 1.
		long curTime = PageMain.getCurTime();
		// 获取当前时间
		int curYear = BaseUtil.getField(curTime, 1);
		int curMonth = BaseUtil.getField(curTime, 2);
		int curDay = BaseUtil.getField(curTime, 5);
		BaseIO.openDos(RMS_ACTIVEDEGREE);
		BaseIO.writeInt(RMS_ACTIVEDEGREE, curYear);
		BaseIO.writeInt(RMS_ACTIVEDEGREE, curMonth);
		BaseIO.writeInt(RMS_ACTIVEDEGREE, curDay);
		BaseIO.writeBoolean(RMS_ACTIVEDEGREE, isFirstLogin);

		byte[] bytes = BaseIO.dos2DataArray(RMS_ACTIVEDEGREE);
		BaseIO.closeDos(RMS_ACTIVEDEGREE);
		BaseIO.openRms(RMS_ACTIVEDEGREE);
		BaseIO.setRecord(RMS_ACTIVEDEGREE, 1, bytes);// 重新写入签到标记
		BaseIO.closeRms(RMS_ACTIVEDEGREE);

	}

	/**
	 * Key of the one InfoPanel both tabs share; each tab init destroys and recreates it.
	 */
	static final String infoPanel_activedegre = "activedegree";
}
