package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.LablePanel;

public class FiefManager {
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int FONT_H = BasePaint.getFontHeight();

	static int GAP_X = 5 * SCREEN_W / 240;
	static int GAP_Y = 5 * SCREEN_H / 320;

	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BOX2_H = 0;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW, BW2;

	static final int lrH;

	static int buildstatus;
	static short[] ChooseHouseType;
	static byte ChooseHouse_MainIdx;
	static int ChooseHouseIdx;

	static int fiefIdx;

	static int buildIdx;

	static byte buildCheck_MainIdx;
	static int HouseType;

	static byte comBuildStatus;
	static long fiefId;

	static byte usePropIntoStatus;

	static int runBuildHouse() {
		LablePanel.run("choosehouse", 3);
		// Switching to another house tab resets the panel scroll offset (index 5) to the top and
		// moves focus to the buttons, so the new tab never opens part-way scrolled.
		if (ChooseHouseIdx != LablePanel.getSelectIdx("choosehouse")) {
			InfoPanel.getPosInfo("choosehouse")[5] = 0;
			ChooseHouse_MainIdx = 1;
		}
		ChooseHouseIdx = LablePanel.getSelectIdx("choosehouse");

		int status = InfoPanel.run("choosehouse",
				ChooseHouse_MainIdx == 0 ? 3 : 2);
		// Focus goes back to the button row when the panel reports status 2, or when the panel
		// content (index 7) is shorter than its view height (index 3), so a panel with nothing to
		// scroll never keeps focus.
		if (status == 2
				|| (InfoPanel.getPosInfo("choosehouse")[7] < InfoPanel
						.getPosInfo("choosehouse")[3] && ChooseHouse_MainIdx == 0)) {
			ChooseHouse_MainIdx = 1;
			BaseInput.clearState();
		}

		// Key 1 pressed while the first button is selected and the buttons have focus hands focus
		// up to the scrolling panel; the input state is cleared so the same press is not handled
		// again this frame.
		if (CommandList.getSelectIdx("buildHouse") == 0
				&& (BaseInput.isSingleKeyPressed(1) || BaseInput
						.isSteadyKeyPressed(1))
				&& ChooseHouse_MainIdx == 1) {
			ChooseHouse_MainIdx = 0;
			BaseInput.clearState();
		}

		// Keys 131072 and 262144 jump the selection to the first and last command of the group,
		// with focus forced onto the buttons.
		if (BaseInput.isSingleKeyPressed(131072)) {
			ChooseHouse_MainIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("buildHouse", 0);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			ChooseHouse_MainIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("buildHouse",
					CommandList.getCmdNum("buildHouse") - 1);
			BaseInput.clearState();
		}

		String result = CommandList.run("buildHouse", ChooseHouse_MainIdx == 1 ? 3
				: 2);
		// CommandList.run reports a confirmed command by ending its result with "2"; the selected
		// index then tells which button fired (0 build, 1 cancel).
		if (result.endsWith("2")) {
			byte idx = CommandList.getSelectIdx("buildHouse");
			if (idx == 0) {
				SetIsCreate(0);
				UtilAPI.TipResult = canLevelBuild(
						ChooseHouseType[ChooseHouseIdx], 1);
				if (UtilAPI.TipResult.equals("yes")) {
					// A build is sent only while the queue has a free slot. When it is full, a
					// positive plus-time for slot 0 means the extra queue is already in use, so
					// only a tip is shown; otherwise buildstatus 20 opens the prompt offering a
					// prop.
					if (Fief.getBuildQueue(fiefIdx) < Fief
							.getBuildQueueMax(fiefIdx)) {
						buildUpdate(0, fiefId, Fief.getBuildPos(fiefIdx,
								buildIdx), ChooseHouseType[ChooseHouseIdx]);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(737, "di_建造", null));
						CommandList.destroy("buildHouse", true);
						InfoPanel.destroy("choosehouse");
						if(Properties.getMacrosOs().equals("j2me")){
							MusicUseList.MusicPlayUtil(1, 1, "choose.mp3", 1);
						}
						// Returning 0 closes this screen; both the command group and the panel
						// were destroyed first, so the next open rebuilds them. -1 means stay
						// open.
						return 0;
					} else if (Fief.getBuildQueuePlusTime(fiefIdx, 0) > 0) {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(738, "di_提示5个队列",null));
					} else {
						usePropIntoStatus = 0;
						String aff = SentenceExtraction.getSentenceByTitle(
								2101, "di_使用徭役", null);
						buildstatus = 20;
						UtilAPI.initComBigTip(aff, 0);
					}
				} else {
					UtilAPI.initComTip(UtilAPI.TipResult);
				}

			} else if (idx == 1) {
				CommandList.destroy("buildHouse", true);
				InfoPanel.destroy("choosehouse");
				return 0;
			}
		}

		return -1;
	}

	static void drawBuildHouse() {
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9,
				UtilAPI.ComSecondUI_W, 2563, false);
		UtilAPI
				.drawBox(6, UtilAPI.ComSecondUI_X + 3,
						UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9),
						UtilAPI.ComSecondUI_W - 3, lrH + 5);
		LablePanel.draw("choosehouse");
		int picHight = BaseRes.getResHeight(1876, 0);
		int fiefBoxY = (UtilAPI.ComSecondUI_CONTENT_Y + 5 + picHight);
		int orgCenterH = BOX1_H;
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, fiefBoxY, BOX_W,
				orgCenterH);
		InfoPanel
				.drawScroll("choosehouse", UtilAPI.ComSecondUI_X + BOX_W
						- 5, fiefBoxY + 5, orgCenterH - 10);
		CommandList.draw("buildHouse",ChooseHouse_MainIdx == 1);
		short[] infoSt = InfoPanel.getPosInfo("choosehouse");
		int dx = UtilAPI.ComSecondUI_X + 5 + 10;
		int dy = fiefBoxY + 5;
		int[] oldClip = BasePaint.getClip();
		BasePaint.setClip(dx, dy, BOX_W - 25, orgCenterH - 10);
		// The panel scroll offset (index 5) shifts all content upward inside the clip set above,
		// e.g. offset 30 draws the icon 30 pixels higher than its resting place.
		dy += -infoSt[5] + 5;
		short icon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(
				ChooseHouseType[ChooseHouseIdx], 1), 0);
		BaseRes.drawPng(icon, dx, dy, 0);
		short buildType = ChooseHouseType[ChooseHouseIdx];
		BasePaint.setColor(UIHandler.SysFontColor[2]);
		String diStr = Fief.getBuildDec(buildType);
		int textEnd = BasePaint.drawStringRect(diStr, dx + BaseRes.getResWidth(icon, 0)
				+ GAP_X, dy,
				dx + BaseRes.getResWidth(icon, 0),
				UtilAPI.ComSecondUI_CONTENT_Y + picHight + 5, UtilAPI.ComSecondUI_X
						+ UtilAPI.ComSecondUI_W - GAP_X * 2
						- (dx + BaseRes.getResWidth(icon, 0) + GAP_X),
				BasePaint.getFontHeight() * 5);
		// continue below whichever is lower: the description text or the icon
		int iconBottom = dy + BaseRes.getResHeight(icon, 0);
		// A non-positive result from drawStringRect is treated as nothing drawn, and the layout
		// falls back to the icon bottom, so the following rows never overlap the icon.
		if (textEnd <= iconBottom || textEnd <= 0) {
			textEnd = iconBottom;
		}
		dy = textEnd;
		dy += 10;
		UtilAPI.drawButton(dx, dy, 10, BOX_W - 15, "", false);
		dy += 10;
		BaseRes.drawPng(2485, dx, dy, 0);
		dy += GAP_Y + BaseRes.getResHeight(2485, 0);
		String[] atteStr = new String[4];
		atteStr[0] = SentenceExtraction.getSentenceByTitle(739, "di_需要粮食",
				null);
		atteStr[1] = SentenceExtraction
				.getSentenceByTitle(740, "di_需要铜钱", null);
		atteStr[2] = SentenceExtraction.getSentenceByTitle(741, "di_前提建筑",
				null);
		atteStr[3] = SentenceExtraction
				.getSentenceByTitle(742, "di_建造时间", null);
		String pform = SentenceExtraction.getSentenceByTitle(2043, "di_标题无",
				null);
		if (Fief.getBuildPreType(buildType, 1) != -1) {
			pform = Fief.getBuildName(Fief.getBuildPreType(buildType, 1));
		}

		String neestr = SentenceExtraction.getSentenceByTitle(2267, "re_等级",
				new String[][] { { "等级",
						"" + Fief.getBuildPreLevel(buildType, 1) } })
				+ pform;

		String[] plusStr = new String[4];
		plusStr[0] = "" + Fief.getBuildUpgradeNeed_food(buildType, 1);
		plusStr[1] = "" + Fief.getBuildUpgradeNeed_coin(buildType, 1);
		plusStr[2] = "" + neestr;
		plusStr[3] = UtilAPI.secondToClockType(Fief.getBuildUpgradeNeed_time(
				buildType, 1));

		// add counts the output lines drawn so far; each next line is placed add font heights
		// below dy, and the cost table further down is shifted by the same amount.
		int add = 0;
		if (Fief.getBuildFoodAdd(buildType, 1) > 0) {
			BasePaint.setColor(8321219);
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(743,
					"di_粮食产量", null), dx, dy, 0);
			BasePaint.setColor(16383799);
			BasePaint
					.drawString("" + Fief.getBuildFoodAdd(buildType, 1),
							dx
									+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(743,"di_粮食产量",null))
									+ GAP_X + 15, dy, 0);
			add++;
		}
		if (Fief.getBuildCoinAdd(buildType, 1) > 0) {
			BasePaint.setColor(8321219);
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(744,"di_铜钱产量",null), dx, dy + BasePaint.getFontHeight() * add, 0);
			BasePaint.setColor(16383799);
			BasePaint.drawString("" + Fief.getBuildCoinAdd(buildType, 1),dx + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(744,"di_铜钱产量",	null))+ GAP_X + 15, dy+ BasePaint.getFontHeight() * add, 0);
			add += 1;
		}
		if (Fief.getBuildPolulationAdd(buildType, 1) > 0) {
			BasePaint.setColor(8321219);
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(729, "di_人口加成", null),
					dx, dy + BasePaint.getFontHeight() * add, 0);
			BasePaint.setColor(16383799);
			BasePaint.drawString(""+ Fief.getBuildPolulationAdd(buildType, 1),
					dx
							+ BasePaint.getStringWidth(SentenceExtraction
									.getSentenceByTitle(744, "di_铜钱产量", null))
							+ GAP_X + 15, dy + BasePaint.getFontHeight() * add, 0);
			add += 1;
		}
		BasePaint.setColor(8321219);
		// These capability lines depend on the tab position, not on buildType, so they follow the
		// order of the house tabs.
		if (ChooseHouseIdx == 2) {
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(745,"di_提升科技",null),dx, dy + BasePaint.getFontHeight() * add, 0);
			add += 1;
		}else if (ChooseHouseIdx == 3 ) {
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(746,"di_可招民兵",null),dx, dy + BasePaint.getFontHeight() * add, 0);
			add += 1;
		}else if (ChooseHouseIdx == 4 ) {
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(747,"di_可招弓兵",null),dx, dy + BasePaint.getFontHeight() * add, 0);
			add += 1;
		}else if (ChooseHouseIdx == 5 ) 
		{
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(748,"di_可招弩车",null),dx, dy + BasePaint.getFontHeight() * add, 0);
			add += 1;
		}else if (ChooseHouseIdx == 6) {
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(749,"di_可招轻骑",null),dx, dy + BasePaint.getFontHeight() * add, 0);
			add += 1;
		}
		
		BasePaint.setColor(8321219);
		BaseRes.drawPng(2484, dx, dy + BasePaint.getFontHeight() * add + 5, 0);
		// The height of image 2485 is used for the spacing under image 2484 too, so the two are
		// expected to be the same height.
		dy += BaseRes.getResHeight(2485, 0) + 10 + add * BasePaint.getFontHeight();
		for (int i = 0; i < 4; i++) {
			BasePaint.drawString(atteStr[i], dx, dy + i * BasePaint.getFontHeight(), 0);
		}
		BasePaint.setColor(16383799);
		// Values are aligned in one column, measured from the width of the coin-output label plus
		// 25 pixels, whatever the width of each row's own label.
		for (int i = 0; i < 4; i++) {
			BasePaint
					.drawString(
							plusStr[i],
							dx
									+ BasePaint
											.getStringWidth(SentenceExtraction
													.getSentenceByTitle(744,
															"di_铜钱产量", null))
									+ 5 + 20, dy + i * BasePaint.getFontHeight(), 0);
		}

		// The caller's clip is restored so drawing after this method is not cut to the panel area.
		BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
	}
	
	static void initBuildCheck() {
		HouseType = Fief.getBuildType(fiefIdx, buildIdx);
		// Types below 3 use the common building screen, 3 uses the school screen, and types above
		// 3 use the military screens.
		if (HouseType < 3) {
			initComBuild();
		} else if (HouseType > 3) {
			initMilitary();
		} else if (HouseType == 3) {
			initSchool();
		}
	}

	public static void initComBuild() {
		initCheckComBuild();
		comBuildStatus = 0;
	}

	/**
	 * Sub-state machine: 0 inspect, 1 upgrade, 2 choose removal, 3 confirm removal, 4 use prop. A
	 * child result of 0 goes back to state 0 and rebuilds its UI; the result that closes returns 0
	 * to the caller. -1 keeps this screen open.
	 */
	public static int runComBuild() {
		int remove = -1;
		if (comBuildStatus == 0) {
			return runBuildCheck();
		} else if (comBuildStatus == 1) {
			remove = runBuildLevelBuild();
			if (remove == 0) {
				comBuildStatus = 0;
				initCheckComBuild();
			} else if (remove == 1) {
				return 0;
			}
		} else if (comBuildStatus == 2) {
			remove = runBuildRemoveType();
			if (remove == 0) {
				comBuildStatus = 0;
				initCheckComBuild();
			} else if (remove == 1) {
				comBuildStatus = 3;
			}
		} else if (comBuildStatus == 3) {
			remove = runBuildRemoveTip();
			if (remove == 0) {
				comBuildStatus = 2;
				initBuildRemoveType();
			} else if (remove == 1) {
				comBuildStatus = 4;
			} else if (remove == 2) {
				return 0;
			}
		} else if (comBuildStatus == 4) {
			remove = runProp();
			if (remove == 0) {
				comBuildStatus = 0;
				initCheckComBuild();
			} else if (remove == 1) {
				return 0;
			}
		}

		return -1;
	}

	public static void drawComBuild() {
		if (comBuildStatus == 0) {
			drawBuildCheck();
		} else if (comBuildStatus == 1) {
			drawBuildLevelBuild();
		} else if (comBuildStatus == 2) {
			drawBuildRemoveType();
		} else if (comBuildStatus == 3) {
			drawBuildRemoveTip();
		} else if (comBuildStatus == 4) {
			drawProp();
		}
	}

	/**********************************************************普通建筑*******************************************************************/
	static void initCheckComBuild() {
		buildCheck_MainIdx = 1;
		int line = Fief.getBuildLevels(fiefIdx, buildIdx);
		// The maximum level is looked up by fiefId and type, while the current level comes from
		// fiefIdx and buildIdx.
		int lineMax = Fief.getBuildLvMax(fiefId, Fief.getBuildType(fiefIdx,
				buildIdx));
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The panel height leaves room for one button row plus a 15-pixel margin; BOX2_H also
		// takes off the icon height and another 15 pixels, since the icon sits above the panel.
		int boxY = UtilAPI.ComSecondUI_CONTENT_H
				- (15 + BH);
		BOX1_H = boxY;

		int buttonX = UtilAPI.ComSecondUI_X + 5;
		int buttonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
				- BH - 5;

		short picsid = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(HouseType, 1), 0);
		int picHight = BaseRes.getResHeight(picsid, 0);
		boxY = BOX1_H - picHight - 15;
		BOX2_H = boxY;
		CommandList.destroy("checkhouse", true);

		Command.newCmd("checkhouse_intoFiefinfo", 8, 2871, 2871,
				"\u7ba1\u7406\u5c01\u5730", BW2);
		Command
				.newCmd("checkhouse_level", 8, 2573, 2573, "", BW);
		Command.newCmd("checkhouse_remove", 8, 2552, 2552, "", BW);
		Command.newCmd("checkhouse_return", 8, 2547, 2547, "", BW);

		// Buttons are added only when the group is newly made (result 0). The level button appears
		// only below the maximum level. Type 0 gets the manage-fief button instead of the remove
		// button, centred on the screen.
		if (CommandList.newCmdGroup("checkhouse") == 0) {
			if (line < lineMax) {
				CommandList.addGroupCmd("checkhouse", "checkhouse_level",
						buttonX, buttonY);
			}
			if (HouseType == 0) {
				CommandList.addGroupCmd("checkhouse",
						"checkhouse_intoFiefinfo",
						(SCREEN_W - BW2) / 2, buttonY);
			} else {
				CommandList.addGroupCmd("checkhouse", "checkhouse_remove",
						(SCREEN_W - BW) / 2, buttonY);
			}
			CommandList.addGroupCmd("checkhouse", "checkhouse_return",
					buttonX + BOX_W - BW, buttonY);
		}

		InfoPanel.destroy("buildcheck");
		InfoPanel
				.newInfoPanel("buildcheck",
						new short[] {
								(short) (UtilAPI.ComSecondUI_X + 5),
								(short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + picHight),
								(short) BOX_W, (short) BOX2_H });
		int buildDecHeight = UtilAPI.getStringInRectHeight(Fief
				.getBuildDec(HouseType), BOX_W - 10);
		// The scrollable height is the wrapped description plus six font lines for the fixed rows
		// drawn under it.
		InfoPanel.setSize("buildcheck", BOX_W, buildDecHeight + 6 * FONT_H);

		InfoPanel.getPosInfo("buildcheck")[5] = 0;
	}

	static int runBuildCheck() {
		// Focus moves into the info panel only from the first button, and only while the buttons
		// have focus.
		if (CommandList.getSelectIdx("checkhouse") == 0
				&& buildCheck_MainIdx == 1
				&& (BaseInput.isSingleKeyPressed(1) || BaseInput
						.isSteadyKeyPressed(1))) {
			buildCheck_MainIdx = 0;
			return -1;
		}

		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("checkhouse", 0);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("checkhouse", CommandList
					.getCmdNum("checkhouse") - 1);
			BaseInput.clearState();
		}

		String off = CommandList.run("checkhouse",
				buildCheck_MainIdx == 1 ? 3 : 2);

		if (off.endsWith("2")) {
			// The command name is the result with its trailing "2" status character removed.
			String aff = off.substring(0, off.length() - 1);
			CommandList.destroy("checkhouse", true);
			if (aff.equals("checkhouse_level")) {
				comBuildStatus = 1;
				initBuildLevelBuild();
			} else if (aff.equals("checkhouse_remove")) {
				comBuildStatus = 2;
				initBuildRemoveType();
			} else if (aff.equals("checkhouse_return")) {
				return 0;
			} else if (aff.equals("checkhouse_intoFiefinfo")) {
				// 进入管理封地的界面
				PageMain.setStatus(12);
				init();
			}
		}

		int status = InfoPanel.run("buildcheck",
				buildCheck_MainIdx == 0 ? 3 : 2);
		short[] infoSt = InfoPanel.getPosInfo("buildcheck");
		if (status == 2
				|| (infoSt[7] < infoSt[3] && buildCheck_MainIdx == 0)) {
			buildCheck_MainIdx = 1;
		}

		return -1;
	}

}
