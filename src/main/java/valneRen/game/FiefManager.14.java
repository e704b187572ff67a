package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class FiefManager {
    static int fiefIdx;

    static final int FONT_H = BasePaint.getFontHeight();
    static int BOX_W = 0;
    static int BOX1_H = 0;
    static int BOX2_H = 0;
    static int DETAILBOX_H = 0;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;

    static long fiefId;
    static int buildIdx;

    static String infoPanelBuildStudy;

    static int StudyDetailMainIdx;
    static short[] StudyDetailPos;
    static int buildLevelUP_MainIdx;
    static int buildstatus;
    static int HouseType;

    static int StudyItemList_Idx;

    static byte[] StudeyItem_IDs;

    static int isCreate;
	
	static byte usePropIntoStatus;
	/**
	 * Draws the detail page of the selected study item: its current effect, its next-level effect
	 * with costs and prerequisites, or a maxed-out notice. StudeyItem_IDs and StudyItemList_Idx
	 * must point at a valid entry before this is called.
	 */
	static  void drawBuildStudyDetail()
	{
		UIHandler.drawComSecondUI((short) 2771);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, DETAILBOX_H);
		CommandList.draw("schoollevel", StudyDetailMainIdx == 1, false);
		short[] infoPos = InfoPanel.getPosInfo(infoPanelBuildStudy);
		// scroll bar
		int scrollAdd = infoPos[5];
		InfoPanel.drawScroll(infoPanelBuildStudy, UtilAPI.ComSecondUI_X + 10 + StudyDetailPos[2], UtilAPI.ComSecondUI_CONTENT_Y
				+ 10, DETAILBOX_H - 10);

		// posY starts above the top by the panel's scroll offset (infoPos[5]), so scrolling moves
		// all content up while yTemp keeps the fixed top edge that drawStringRect clips against.
		int posY = UtilAPI.ComSecondUI_CONTENT_Y + 10 - scrollAdd;
		int yTemp = UtilAPI.ComSecondUI_CONTENT_Y + 10;
		int[] tTemp = BasePaint.getClip();
		BasePaint.setClip(UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, UtilAPI.ComSecondUI_W - 20, StudyDetailPos[3]);

		
		String StudyName = null;
		//当前等级
		int level = Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])  + 1;
		int TechEffectType = Fief.getTechEffect(StudeyItem_IDs[StudyItemList_Idx]);
		//当前效果
		BaseRes.drawPng(7992, UtilAPI.ComSecondUI_X + 10, posY, 0);
		posY = posY +  BaseRes.getResHeight(7992, 0);
		BasePaint.setColor(6280918);

		// level <= 1 means nothing has been studied yet, so there is no current effect to show and
		// a placeholder sentence is drawn instead.
		if (level<= 1) {

			posY = 
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65e0", (String[][]) null),
			UtilAPI.ComSecondUI_X + 10, posY, UtilAPI.ComSecondUI_X + 10, yTemp, BOX_W - 20, DETAILBOX_H );


		} else {
			
			StudyName = Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx]);        

			
			StudyName = StudyName
			+ SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+(level - 1)}})+":";
			
			posY = 
			BasePaint.drawStringRect(
        StudyName + 
        Fief.getTechEffDec(
        TechEffectType, 
	Fief.getTechtechEffValue(StudeyItem_IDs[StudyItemList_Idx], level- 1)),
			UtilAPI.ComSecondUI_X + 10, posY, UtilAPI.ComSecondUI_X + 10, yTemp, BOX_W - 20, DETAILBOX_H );

		}

		//横线
		BaseRes.drawPng(2487, UtilAPI.ComSecondUI_X + 10, posY, 0);
		posY = posY+BaseRes.getResHeight(2488, 0);
		//下级效果
		if (Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) < Fief
		.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx])) {
			StudyName = Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx]);
			StudyName = StudyName
			+ SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+level}})+":";
			posY = 
			BasePaint.drawStringRect(
        StudyName +
        Fief.getTechEffDec(
TechEffectType, 
Fief.getTechtechEffValue(StudeyItem_IDs[StudyItemList_Idx], level)),
			UtilAPI.ComSecondUI_X + 10, posY, UtilAPI.ComSecondUI_X + 10, yTemp, BOX_W - 20, DETAILBOX_H );
			//横线
			BaseRes.drawPng(7993, UtilAPI.ComSecondUI_X + 10, posY, 0);
			posY = posY+BaseRes.getResHeight(7993, 0);
			//升级所需
			String[] titles = new String[6];
			titles[0] = SentenceExtraction.getSentenceByTitle(740, "di_\u9700\u8981\u94dc\u94b1", (String[][]) null) + ":";
			titles[1] = SentenceExtraction.getSentenceByTitle(2301, "di_\u9700\u8981\u767d\u94f6", (String[][]) null) + ":";
			titles[2] = SentenceExtraction.getSentenceByTitle(2630, "di_\u9700\u8981\u7389\u77f3", (String[][]) null) + ":";
			titles[3] = SentenceExtraction.getSentenceByTitle(741, "di_\u524d\u63d0\u5efa\u7b51", (String[][]) null) + ":";
			titles[4] = SentenceExtraction.getSentenceByTitle(820, "di_\u524d\u63d0\u79d1\u6280", (String[][]) null);
			titles[5] = SentenceExtraction.getSentenceByTitle(778, "di_\u9700\u8981\u65f6\u95f4", (String[][]) null) + ":";
			String[] values = {
				"" + Fief.getTechtechStudyConsume_coins(StudeyItem_IDs[StudyItemList_Idx], level),
				"" + Fief.getTechtechStudyConsume_foods(StudeyItem_IDs[StudyItemList_Idx], level),
				"" + Fief.getTechtechStudyConsume_items(StudeyItem_IDs[StudyItemList_Idx], level),
				Fief.getBuildName(Fief.getTechtechStudyCond_preBuildings(StudeyItem_IDs[StudyItemList_Idx], level))
					+ SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7",
						new String[][]{{"\u7b49\u7ea7",
						""+Fief.getTechtechStudyCond_preBuildingsLv(StudeyItem_IDs[StudyItemList_Idx], level)}}),
				Fief.getTechName(Fief.getTechtechStudyCond_preTechs(StudeyItem_IDs[StudyItemList_Idx], level))
					+ SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7",
						new String[][]{{"\u7b49\u7ea7",
						""+Fief.getTechtechStudyCond_preTechLvs(StudeyItem_IDs[StudyItemList_Idx], level)}}),
				UtilAPI.secondToClockType(Fief.getTechtechStudyConsume_times(StudeyItem_IDs[StudyItemList_Idx], level))};
			// costs and prerequisites are listed only when set; the time is always listed
			for (int i = 0; i < 6; i++) {
				// Rows 0-2 are shown only when their cost string is not "0"; rows 3 and 4 are
				// tested on the raw id and level, not on the text, since that text always carries
				// a level suffix and is never empty. Row 5, the study time, is always drawn.
				if (i == 0 && !values[i].equals("0") || i == 1 && !values[i].equals("0")
						|| i == 2 && !values[i].equals("0")
						|| i == 3 && Fief.getTechtechStudyCond_preBuildings(StudeyItem_IDs[StudyItemList_Idx], level) != 0
						|| i == 4 && Fief.getTechtechStudyCond_preTechLvs(StudeyItem_IDs[StudyItemList_Idx], level) != 0
						|| i == 5) {
					// The title and its value share one starting posY; only the value's call
					// advances posY, so the value sits on the title's line, shifted right by the
					// title's pixel width.
					BasePaint.drawStringRect(titles[i],
						UtilAPI.ComSecondUI_X + 10, posY, UtilAPI.ComSecondUI_X + 10, yTemp, BOX_W - 20, DETAILBOX_H);
					posY =
					BasePaint.drawStringRect(values[i],
						UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(titles[i]),
						posY, UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(titles[i]),
						yTemp, BOX_W - 20, DETAILBOX_H);
				}
			}

			// The clip saved in tTemp is restored in both branches before the method returns; any
			// new early return must restore it too, or the rest of the frame is drawn clipped.
			BasePaint.setClip(tTemp[0], tTemp[1], tTemp[2], tTemp[3]);
			
			BasePaint.setColor(15204202);
			// This note is shown only when the study needs no items, and it is drawn after the
			// clip is restored, so it is not cut by the scrolled area.
			if (Fief.getTechtechStudyConsume_items(
				StudeyItem_IDs[StudyItemList_Idx], level)< 1) 
			{
				BasePaint.drawStringRect(
				SentenceExtraction.getSentenceByTitle(809, "di_\u63d0\u793a\u5982\u679c\u94dc\u94b1", (String[][]) null), 
				UtilAPI.ComSecondUI_X + 10, posY, UtilAPI.ComSecondUI_X + 10, yTemp, BOX_W - 20, DETAILBOX_H - 10);


			}
		} else {
			posY = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(802, "di_\u63d0\u793a\u5df2\u6ee1\u7ea7", (String[][]) null), 
				UtilAPI.ComSecondUI_X + 10, posY, UtilAPI.ComSecondUI_X + 10, yTemp, BOX_W - 20, DETAILBOX_H);

			BaseRes.drawPng(7993, UtilAPI.ComSecondUI_X + 10, posY, 0);
			posY = posY+BaseRes.getResHeight(7993, 0);
			BasePaint.drawStringRect(
				SentenceExtraction.getSentenceByTitle(802, "di_\u63d0\u793a\u5df2\u6ee1\u7ea7", (String[][]) null),
				UtilAPI.ComSecondUI_X + 10, posY, UtilAPI.ComSecondUI_X + 10, yTemp, BOX_W - 20, DETAILBOX_H );
			BasePaint.setClip(tTemp[0], tTemp[1], tTemp[2], tTemp[3]);
			
		}
	}	

	/**
	 * Lays out the building upgrade page: a button row at the bottom, the upper panel
	 * "levelbuild1" and the lower panel "levelbuild" under it. Old groups and panels are destroyed
	 * first so that a reopened page starts clean.
	 */
	static void initBuildLevelBuild() {
		int resH = BaseRes.getResHeight(2487, 0);
		// The top box is two text lines plus 6 px, with 55 px as the floor; with FONT_H = 20 that
		// gives 46, so 55 is used.
		BOX1_H = 2 * FONT_H + 6;
		if (BOX1_H < 55) BOX1_H = 55;
		BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BOX1_H - BH - resH
				* 2;
		BOX_W = UtilAPI.ComSecondUI_W - 10;

		CommandList.destroy("buildlevel", true);
		Command.newCmd("buildlevel_level", 8, 2573, 2573,"",BW);
		Command.newCmd("buildlevel_return", 8, 2547, 2547,"",BW);
		// The buttons are placed only when newCmdGroup returns 0; "return" is pinned to the right
		// edge of the box, BW px in from BOX_W.
		if (CommandList.newCmdGroup("buildlevel") == 0) {
			int tempX = 5 + UtilAPI.ComSecondUI_X;
			int tempY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
					- BH - 5;
			CommandList.addGroupCmd("buildlevel", "buildlevel_level", tempX, tempY);
			
			CommandList.addGroupCmd("buildlevel", "buildlevel_return", tempX + BOX_W - BW, tempY);
		}
		
		int h =  FONT_H *6;
		InfoPanel.destroy("levelbuild");
		InfoPanel.destroy("levelbuild1");
		short[] infoPos = new short[8];
		infoPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		infoPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + BOX1_H + resH * 2);
		infoPos[2] = (short) BOX_W;
		infoPos[3] = (short) (BOX2_H);
		infoPos[4] = 0;
		infoPos[5] = 0;
		infoPos[6] = (short) BOX_W;
		infoPos[7] = (short) h;

		InfoPanel.newInfoPanel("levelbuild", infoPos);
		InfoPanel.getPosInfo("levelbuild")[5] = 0;
		
		HouseType = Fief.getBuildType(fiefIdx, buildIdx);

		// Building types above 3 get four lines of scrollable text in the upper panel, the others
		// two; the extra 6 px matches the padding used for BOX1_H.
		h = HouseType > 3 ? FONT_H * 4 : FONT_H * 2;

		h =  h + 6;

		infoPos = new short[8];
		infoPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		infoPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + resH);
		infoPos[2] = (short) BOX_W;
		infoPos[3] = (short) BOX1_H;
		infoPos[4] = 0;
		infoPos[5] = 0;
		infoPos[6] = (short) BOX_W;
		infoPos[7] = (short) h;
		

		InfoPanel.newInfoPanel("levelbuild1", infoPos);

		InfoPanel.getPosInfo("levelbuild")[5] = 0;
		
		// Focus starts on the button row (2); 0 and 1 give focus to the upper and lower panel.
		buildLevelUP_MainIdx = 2;
	}
	
	/**
	 * Returns 0 when the page closes or falls back to a tip, 1 when an upgrade request has been
	 * sent, and -1 while the page stays open. The full-level check comes first, so a maxed
	 * building never shows the page.
	 */
	static  int runBuildLevelBuild() {
		byte industry_type = Fief.getBuildType(fiefIdx, buildIdx);
		if (Fief.getBuildLvMax(fiefId, industry_type) == Fief.getBuildLevels(fiefIdx,
				buildIdx)) {
			String pro = SentenceExtraction.getSentenceByTitle(812, "di_\u63d0\u793a\u5efa\u7b51\u6ee1\u7ea7", (String[][]) null);
			UtilAPI.initComTip(pro);
			return 0;
		}

		String ret;
		short h = InfoPanel.getPosInfo("levelbuild1")[7];
		// para and para2 are each panel's content height minus its visible height; focus moves to
		// a panel only when that value is positive, meaning it has something to scroll.
		int para = h - InfoPanel.getPosInfo("levelbuild1")[3];

		int para2 = InfoPanel.getPosInfo("levelbuild")[7] - InfoPanel.getPosInfo("levelbuild")[3];

		// The panel or command list with focus is run in mode 3 and the others in mode 2, so only
		// the one with focus handles input.
		int MainIdx1 = InfoPanel.run("levelbuild1", 0 == buildLevelUP_MainIdx ? 3
				: 2);
		int MainIdx2 = InfoPanel.run("levelbuild", 1 == buildLevelUP_MainIdx ? 3 : 2);
		String pro = "";

		if (0 == buildLevelUP_MainIdx) {
			if (MainIdx1 == 2) {
				if (para2 > 0) {
					buildLevelUP_MainIdx = 1;
				}else{
					buildLevelUP_MainIdx = 2;
					BaseInput.clearState();
				}
			}
		} else if (1 == buildLevelUP_MainIdx) {
			if (MainIdx2 == 2) {
				buildLevelUP_MainIdx = 2;
				BaseInput.clearState();
			} else if (MainIdx2 == 1) {
				if (para > 0) {
					buildLevelUP_MainIdx = 0;
				}
			}
		} else if (2 == buildLevelUP_MainIdx) {
			if (0 == CommandList.getSelectIdx("buildlevel")) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (para2 > 0) {
						buildLevelUP_MainIdx = 1;
					} else {
						if (para > 0) {
							buildLevelUP_MainIdx = 0;
						}
					}
				}
			}
		}
		// These two keys jump the button selection to the first or last command; the input state
		// is cleared so the same press is not handled again this frame.
		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("buildlevel", 0);

			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("buildlevel", CommandList
					.getCmdNum("buildlevel") - 1);

			BaseInput.clearState();
		}
		
		ret = CommandList.run("buildlevel",
				(2 == buildLevelUP_MainIdx ? 3 : 2));
		
		if (ret.endsWith("2")) {
			switch (CommandList.getSelectIdx("buildlevel")) {
			case 0:
				SetIsCreate(1);
				pro = canLevelBuild(Fief.getBuildType(fiefIdx, buildIdx), Fief
					.getBuildLevels(fiefIdx, buildIdx));
				if (pro.equals("yes") == false) {
					InfoPanel.destroy("levelbuild");
					InfoPanel.destroy("levelbuild1");
					UtilAPI.initComTip(pro);
					return 0;
				}

				// The request is sent only while the build queue has a free slot; with a full
				// queue, a positive first extra-queue time shows a queue-limit tip, and otherwise
				// a prompt is shown with buildstatus set to 20.
				if (Fief.getBuildQueue(fiefIdx) < Fief.getBuildQueueMax(fiefIdx)) {
					CommandList.destroy("buildlevel", true);
					pro = SentenceExtraction.getSentenceByTitle(807, "di_\u5347\u7ea7", (String[][]) null);

					UtilAPI.initComConnectTip(pro);

					buildUpdate(0, fiefId, Fief.getBuildPos(fiefIdx, buildIdx), Fief
					.getBuildType(fiefIdx, buildIdx));
					return 1;
				}else {
					if (Fief.getBuildQueuePlusTime(fiefIdx, 0) > 0) {
						pro = SentenceExtraction.getSentenceByTitle(738, "di_\u63d0\u793a5\u4e2a\u961f\u5217", (String[][]) null);
						UtilAPI.initComTip(pro);
					}
					else{
						
						usePropIntoStatus = (byte)1;
						pro = SentenceExtraction.getSentenceByTitle(2101, "di_\u4f7f\u7528\u5fad\u5f79", (String[][]) null);
						
						buildstatus = 20;
						UtilAPI.initComBigTip(pro, 0);
					}
				}
				break;
			case 1:
				CommandList.destroy("buildlevel", true);
				InfoPanel.destroy("levelbuild");
				InfoPanel.destroy("levelbuild1");
				return 0;
			}
		}else if (ret.endsWith("1")) {
			buildLevelUP_MainIdx = 2;
		}
		return -1;
	}

	/**
	 * Returns "yes" when the upgrade may go ahead, or else the message to show. The checks run in
	 * order, food, then coins, then the prerequisite building, and the first one that fails
	 * decides the message.
	 */
	static String canLevelBuild(int type, int level) {
		String mes = null;
		long food = Fief.getBuildUpgradeNeed_food(type, level);
		long money = Fief.getBuildUpgradeNeed_coin(type, level);
		// The local names are swapped: coins holds the role's food and foods holds its coin. Each
		// is still compared with the matching need, food against food and money against coin.
		long coins = Role.getFood();
		long foods = Role.getCoin();


		if (food > coins) {
			// isCreate picks the suffix: 0 gives the build-failed sentence, any other value the
			// upgrade-failed one. runBuildLevelBuild sets it to 1 before calling.
			if (isCreate == 0) {
				mes = SentenceExtraction.getSentenceByTitle(302, "di_\u63d0\u793a\u7cae\u98df\u4e0d\u591f", (String[][]) null);
				mes = mes + SentenceExtraction.getSentenceByTitle(813, "di_\u63d0\u793a\u5efa\u9020\u5931\u8d25", (String[][]) null);
			} else {
				mes = SentenceExtraction.getSentenceByTitle(302, "di_\u63d0\u793a\u7cae\u98df\u4e0d\u591f", (String[][]) null);
				mes = mes + SentenceExtraction.getSentenceByTitle(814, "di_\u63d0\u793a\u5347\u7ea7\u5931\u8d25", (String[][]) null);
			}
			return mes;
		}
		if (money > foods) {
			if (isCreate == 0) {
				mes = SentenceExtraction.getSentenceByTitle(201, "di_\u63d0\u793a\u94dc\u94b1\u4e0d\u8db3", (String[][]) null);
				mes = mes + SentenceExtraction.getSentenceByTitle(813, "di_\u63d0\u793a\u5efa\u9020\u5931\u8d25", (String[][]) null);
			} else {
				mes = SentenceExtraction.getSentenceByTitle(201, "di_\u63d0\u793a\u94dc\u94b1\u4e0d\u8db3", (String[][]) null);
				mes = mes + SentenceExtraction.getSentenceByTitle(814, "di_\u63d0\u793a\u5347\u7ea7\u5931\u8d25", (String[][]) null);
			}

			return mes;
		}

		int pretype = Fief.getBuildPreCityType(type,level);
		if (pretype != -1) {
			for (int i = 0; i < Fief.getBuildTypes()[fiefIdx].length; i++) {
				if (Fief.getBuildTypes()[fiefIdx][i] == pretype && Fief.getBuildLevels(fiefIdx,i) > Fief
				.getBuildPreLevel(type,level)) {
					break;
				}
				if (i == Fief.getBuildTypes()[fiefIdx].length) {
					mes = SentenceExtraction.getSentenceByTitle(815, "di_\u8bf7\u5148\u5347\u7ea7", (String[][]) null);
					mes = mes+Fief.getBuildName(pretype);
					return mes;
				}
			}
		}

		return "yes";
	}
}
