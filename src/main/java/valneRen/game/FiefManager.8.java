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
import valneRen.game.comUI.ItemList;

public class FiefManager {

	static final int FONT_H = BasePaint.getFontHeight();
	static byte buildCheck_MainIdx;
	static int BOX_W=0, BOX1_H=0, BOX2_H=0;

	static int BH = UtilAPI.getButtonHeight(8);

	static int BW;

	static long fiefId;
	static int fiefIdx;
	static int buildIdx; // 第几块建筑
	static int HouseType;

	static byte MiliStatus;
	
	static int Recruiting_IDx;

	static long buildSpeedUpTimeType;

	static byte[] RecruitQueue_State;
	static int recruiting_maindix; // 焦点：1-按钮组，0-招募队列
	
	static int averValue;

	static int AdjustNum;
	static int AdjustSoldierType;
	static byte AdjustType;
	static byte DetailSoldierId;

	static String[] BuildArmy;

	static void drawBuildCheck() {
		int drawIdx = HouseType;
		// HouseType indexes a three-entry title array here, so this screen only accepts types 0 to
		// 2; gain[HouseType] below relies on the same range.
		UIHandler.drawComSecondUI(new short[] { 2777, 2867, 2765 }[drawIdx]);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		CommandList.draw("checkhouse", buildCheck_MainIdx == 1);
		int scrollY = InfoPanel.getPosInfo("buildcheck")[5];

		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;
		byte buildLevel = Fief.getBuildLevels(fiefIdx, buildIdx);

		String[] gain = { SentenceExtraction.getSentenceByTitle(750, "di_增铜量", null),
				SentenceExtraction.getSentenceByTitle(751, "di_增人限", null),
				SentenceExtraction.getSentenceByTitle(752, "di_增粮量", null) };

		byte buildType = Fief.getBuildType(fiefIdx, buildIdx);
		int iconIdx = Fief.getBuildIcon(buildType, buildLevel);
		iconIdx = UtilAPI.getAsynchronousIcon(iconIdx, 0);
		int icon4H = BaseRes.getResHeight(iconIdx, 0), icon4W = BaseRes.getResWidth(iconIdx, 0);
		BaseRes.drawPng(iconIdx, x, y, 0);
		String name = Fief.getBuildName(buildType) + SentenceExtraction.getSentenceByTitle(2267, "re_等级",
				new String[][] { { "等级", "" + buildLevel } });
		// 名称与增益文字画在图标右侧
		int textX = x + icon4W + 5;
		UtilAPI.drawString(name, textX, y, 0, 0xF9FF37);
		UtilAPI.drawString(gain[HouseType], textX, y + icon4H - FONT_H, 0, 0xCCCCCC);
		y += 5 + icon4H;
		UtilAPI.drawButton(x - 3, y - 3, 10, BOX_W - 4, "", false);
		InfoPanel.drawScroll("buildcheck", BOX_W + x - 3 - 10, y, BOX2_H);
		// The clip is saved and restored at the end so the scrolled description and effect lines
		// cannot draw outside the box.
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(x, y, BOX_W - 10, BOX2_H);
		BasePaint.setColor(0x32C859);
		// drawStringRect returns the y below the wrapped description, offset by scrollY, so the
		// effect lines below scroll together with the text.
		y = BasePaint.drawStringRect(Fief.getBuildDec(buildType), x, y - scrollY, x, y, BOX_W - 10 - 5,
				BOX1_H - 20 - icon4H);
		if (HouseType == 0) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(753, "di_建筑效果", null), x, y, 0,
					0x32C859);
			y += FONT_H;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", null) + "+"
					+ Fief.getBuildCoinAdd(HouseType, buildLevel) + "/"
					+ SentenceExtraction.getSentenceByTitle(614, "di_小时", null), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(754, "di_封地产钱", null), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(Fief.getCoinAdd(fiefIdx) + "/"
					+ SentenceExtraction.getSentenceByTitle(614, "di_小时", null), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2198, "di_总产钱", null), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(Role.getCoinAdd() + "/"
					+ SentenceExtraction.getSentenceByTitle(614, "di_小时", null), x, y, 0, 0x32C859);
		} else if (HouseType == 1) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(753, "di_建筑效果", null), x, y, 0,
					0x32C859);
			y += FONT_H;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2158, "di_人口上限", null) + "+"
					+ Fief.getBuildPolulationAdd(HouseType, buildLevel), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(755, "di_人口占用", null), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(Role.getPopulation() + "/" + Role.getPopulationMax(), x, y, 0, 0x32C859);
		} else if (HouseType == 2) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(753, "di_建筑效果", null), x, y, 0,
					0x32C859);
			y += FONT_H;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(613, "di_产量", null) + Fief.getBuildFoodAdd(HouseType, buildLevel) + "/"
					+ SentenceExtraction.getSentenceByTitle(614, "di_小时", null), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(756, "di_封地产粮", null), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(Fief.getFoodAdd(fiefIdx) + "/"
					+ SentenceExtraction.getSentenceByTitle(614, "di_小时", null), x, y, 0, 0x32C859);
			y += FONT_H;
			UtilAPI.drawString(
					"【" + SentenceExtraction.getSentenceByTitle(1786, "di_标题总产粮", null) + "】", x, y, 0,
					0x32C859);
			y += FONT_H;
			UtilAPI.drawString(Role.getFoodAdd() + "/"
					+ SentenceExtraction.getSentenceByTitle(614, "di_小时", null), x, y, 0, 0x32C859);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	
	public static void initMilitary(){
		RecruitQueue_State = Fief.getBarrackStatus(fiefIdx, buildIdx);
		
		// A null or empty queue opens soldier type selection (status 0); only a non-empty queue
		// opens the recruiting view (status 5).
		if (RecruitQueue_State == null) {
			initMilitaryKind();
			MiliStatus=0;
		}else if(RecruitQueue_State.length>0){
			Fief.getBarrackTrainSoldierType(fiefIdx, buildIdx);
			initCheckMilitary();
			MiliStatus=5;
			if (HouseType <= 8 && HouseType >= 4) {
				// HouseType 4 to 8 selects a BuildArmy entry; 8 uses offset 5 instead of 4, so
				// 4→0, 5→1, 6→2, 7→3 and 8→3 as well.
				MusicUseList.MusicPlayUtil(1, 1, BuildArmy[HouseType - (HouseType!=8?4:5)], 1);
			}
			
		}else{
			initMilitaryKind();
			MiliStatus=0;
		}
	    
	}
	/**
	 * Returns 0 when the military screen should close, and -1 to keep running.
	 */
	public static int runMilitary(){
		if(MiliStatus==0){
			return runMilitaryKind();
		}else if(MiliStatus==5){
			return runCheckMilitary();
		}else if(MiliStatus==1){
			int result = runBuildLevelBuild();
			if(result == 0){
				MiliStatus=0;
				initCheckMilitary();
			}else if(result == 1){
				return 0;
			}
		}else if(MiliStatus==2){
			int result = runBuildRemoveType();
			if(result==0){
				MiliStatus=0;
				initCheckMilitary();
			}else if(result==1){
				MiliStatus=3;
			}
		}else if(MiliStatus==3){
			int result = runBuildRemoveTip();
			if(result==0){
				MiliStatus=2;
				initBuildRemoveType();
			}else if(result==1){
				MiliStatus=4;
			}else if(result==2){
				return 0;
			}
		}else if(MiliStatus==4){
			int result = runProp();
			// A result of 0 reruns initMilitary, so the status is chosen again from the updated
			// barrack queue.
			if(result==0){
				initMilitary();
			}else if(result==1){
				return 0;
			}
		}else if(MiliStatus==6){
			int result = runBuildSoldierAdjust();
			if(result==0){
				MiliStatus=7;
				initBuildSoldierDetail(DetailSoldierId,0);
			}else if(result==1){
				initCheckMilitary();
				MiliStatus=5;
			}
		}else if(MiliStatus==7){
			int result = runBuildSoldierDetail();
			if(result==0){
				MiliStatus=0;
				initCheckMilitary();
			}else if(result==1){
				MiliStatus=6;
				initBuildSoldierAdjust(0,DetailSoldierId);
			}else if(result==2){
				MiliStatus=6;
				initBuildSoldierAdjust(2,DetailSoldierId);
			}
		}else if(MiliStatus==8){
			runMilitaryCancel();
		}else if(MiliStatus==9){
			int result = UtilAPI.runComTip();
			if(result==0){
				// AdjustType is reduced to a flag: 0 stays 0 and any other value sends 1.
				soldierRecruit(fiefId, averValue, AdjustSoldierType, AdjustNum, AdjustType == 0 ? 0 : 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(757,"di_联网正在招募",null));
				
				// The recruit request is sent before the view is rebuilt, and the view reads the
				// barrack status again.
				initCheckMilitary();
				MiliStatus=5;
			}else if(result==1){
				MiliStatus=6;
			}
		}
		return -1;
	}
	public static void drawMilitary(){
		if(MiliStatus==0){
			drawMilitaryKind();
		}else if(MiliStatus==5){
			drawCheckMilitary();
		}else if(MiliStatus==1){
			drawBuildLevelBuild();
		}else if(MiliStatus==2){
			drawBuildRemoveType();
		}else if(MiliStatus==3){
			drawBuildRemoveTip();
		}else if(MiliStatus==4){
			drawProp();
		}else if(MiliStatus==6){
			drawBuildSoldierAdjust();
		}else if(MiliStatus==7){
			drawBuildSoldierDetail();
		}else if(MiliStatus==8){
			drawMilitaryCancel();
		}else if(MiliStatus==9){
			UtilAPI.drawComTip();
		}
	}

	static void initCheckMilitary() {

		int iconIdx = Fief.getBuildIcon(Fief.getBuildType(fiefIdx, buildIdx), 1);
		iconIdx = UtilAPI.getAsynchronousIcon(iconIdx, 0);
		int icon4H = BaseRes.getResHeight(iconIdx, 0);
		int soldierIconH = BaseRes.getResHeight(2500, 0);
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = icon4H + 10;
		// The queue box gets the content height left after two header boxes, the soldier icon row,
		// one text line, the bottom button row and 15 px of margins.
		BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - BOX1_H * 2 - soldierIconH - FONT_H - 15 - BH;

		final String[] keys = { "recruiting_speed", "recruiting_cancel", "recruiting_recruit", "recruiting_return" };
		int soldierX = UtilAPI.ComSecondUI_X + BOX_W - BW, x = UtilAPI.ComSecondUI_X + 5;
		int soldierY = UtilAPI.ComSecondUI_CONTENT_Y + 10 + BOX1_H + soldierIconH,
				y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		CommandList.destroy("recruiting", true);
		Command.newCmd(keys[0], 8, 2585, 2585, "", BW);
		Command.newCmd(keys[1], 8, 2569, 2569, "", BW);
		Command.newCmd(keys[2], 8, 2589, 2589, "", BW);
		Command.newCmd(keys[3], 8, 2547, 2547, "", BW);
		// Commands are added to the group only when newCmdGroup returns 0, so the group is created
		// and laid out just once after the destroy above.
		if (CommandList.newCmdGroup("recruiting") == 0) {
			CommandList.addGroupCmd("recruiting", keys[0], soldierX, soldierY);
			CommandList.addGroupCmd("recruiting", keys[1], soldierX, soldierY + BH + 5);
			CommandList.addGroupCmd("recruiting", keys[2], x, y);
			CommandList.addGroupCmd("recruiting", keys[3], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					y);
		}

		RecruitQueue_State = Fief.getBarrackStatus(fiefIdx, buildIdx);
		Recruiting_IDx = -1;
		y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H * 2 + soldierIconH + FONT_H;
		ItemList.destroy("soldierque");
		// One row of height 22 is added per finished queue entry; entries in any other state are
		// not listed.
		if (ItemList.newItemList("soldierque", new short[] { (short) x, (short) y, (short) BOX_W, (short) BOX2_H }) == 0) {
			// 添加列表项
			if (RecruitQueue_State != null)
				for (int i = 0; i < RecruitQueue_State.length; ++i) {
					if (RecruitQueue_State[i] == 1) {
						ItemList.addItem("soldierque", 22);
					} else if(RecruitQueue_State[i] == 0||RecruitQueue_State[i] == 3){
						Recruiting_IDx=i;
					}
					
				}
		}
		// Focus always starts on the button group (1), not on the queue.
		recruiting_maindix = 1;
		
	}

	static int runCheckMilitary() {

		// The barrack status is read again each frame so the list follows queue changes without a
		// new init.
		RecruitQueue_State = Fief.getBarrackStatus(fiefIdx, buildIdx);
		Recruiting_IDx = -1;

		int LineNum = ItemList.getItemNum("soldierque");
		if (RecruitQueue_State == null) {
			initMilitaryKind();
			MiliStatus=0;
		}

		else{
			int count = 0;
			// The loop runs even when the count is unchanged: finished entries (state 1) become
			// list rows, and the last index in state 0 or 3 becomes Recruiting_IDx, so the last
			// such slot in the array is the one acted on.
			for (int i = 0; i < RecruitQueue_State.length; ++i) {//仍要进行循环，用于获取招募ID装到Recruiting_IDx
				if (RecruitQueue_State[i] == 1) {// 已完成
					++count;
				}else if (RecruitQueue_State[i] == 0||RecruitQueue_State[i] == 3) {
					Recruiting_IDx=i;
				} 
			}
			// The list is rebuilt only when the number of finished entries changed, so focus and
			// scroll in the queue survive frames where nothing finished.
			if (count != LineNum) {
				ItemList.delAllItem("soldierque");
				for (int i = 0; i < count; ++i) {
					ItemList.addItem("soldierque", 22);
				}
			}
			LineNum=count;
		}

		int buttonSelect = UtilAPI.runButtonSelect();
		boolean isSelect = false;
		if ( buttonSelect== 0) {
			// This key returns focus to the button group and selects the last command, which is
			// the return button.
			if (BaseInput.isSingleKeyPressed(262144)) {
				recruiting_maindix = 1;
				UtilAPI.initButtonSelect();
				int lastSelectIdx = CommandList.getCmdNum("recruiting") - 1;
				CommandList.setSelectIdx("recruiting", lastSelectIdx);
				BaseInput.clearState();
			}

			byte selectIdx = CommandList.getSelectIdx("recruiting");
			// Focus can move into the queue only when it has rows: key 2 from command 1, or key 1
			// from command 2.
			if (LineNum != 0 && recruiting_maindix == 1) {
				if (selectIdx == 1
						&& (BaseInput.isSingleKeyPressed(2) || BaseInput.isSteadyKeyPressed(2))) {
					recruiting_maindix = 0;
					BaseInput.clearState();
				} else if (selectIdx == 2
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
					recruiting_maindix = 0;
					BaseInput.clearState();
				}
			}
			// The command group gets mode 3 while it has focus and mode 2 otherwise, which keeps
			// it drawn while the queue is active.
			String cmd = CommandList.run("recruiting", recruiting_maindix == 1 ? 3 : 2);
			if (cmd.endsWith("2")) {
				isSelect = true;
			} else if (cmd.endsWith("1")) {
				recruiting_maindix = 1;
				return -1;
			}

			// Result codes: 10000 or more means a row was chosen, -100 or less keeps focus in the
			// queue, -1 leaves above to command 1, and LineNum leaves below to command 2.
			int quality = ItemList.runItemList("soldierque", recruiting_maindix == 0 ? 3 : 2);
			// If the queue emptied while it had focus, focus goes back to the buttons.
			if (recruiting_maindix == 0 && LineNum <= 0) {
				recruiting_maindix = 1;
			} else if (quality >= 10000) {
				isSelect = true;
			} else if (quality <= -100) {
				recruiting_maindix = 0;
			} else if (quality == -1) {
				recruiting_maindix = 1;
				CommandList.setSelectIdx("recruiting", 1);
				BaseInput.clearState();
			} else if (quality == LineNum && LineNum >0) {
				recruiting_maindix = 1;
				CommandList.setSelectIdx("recruiting", 2);
				BaseInput.clearState();
			}

		}

		if ( buttonSelect == 2 || isSelect) {
			// Choosing a row in the queue opens the cancel dialog in mode 1; the cancel button
			// uses mode 0.
			if (recruiting_maindix == 0) {
				initMilitaryCancel(SentenceExtraction.getSentenceByTitle(758,"di_提示等待招募",null), 1);
				MiliStatus=8;
			} else if (recruiting_maindix == 1) {
				byte isIdx = CommandList.getSelectIdx("recruiting");
				// Command 0 is speed-up, 1 cancel, 2 recruit and 3 return, matching the order of
				// keys.
				if (isIdx == 0) {
					
					byte[] checkfull=Fief.getBarrackStatus(fiefIdx, buildIdx);
					
					// State 3 on the active slot shows the population-full tip instead of opening
					// the speed-up prop screen.
					if(Recruiting_IDx >= 0 && checkfull[Recruiting_IDx]==3){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(759,"di_提示人口已满",null));
					}else if (Recruiting_IDx >= 0) {
						initProp(6, 4672);
						
						MiliStatus=4;
						// The speed-up type is set together with switching to status 4, so runProp
						// sees value 2 for this barrack speed-up.
						buildSpeedUpTimeType=2;
						
					} else UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(760,"di_提示正招兵种",null));

				}

				else if (isIdx == 1) {
					if (Recruiting_IDx >= 0) {
						initMilitaryCancel(SentenceExtraction.getSentenceByTitle(761,"di_提示取消招募",null), 0);
						MiliStatus=8;
					} else
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(760,"di_提示正招兵种",null));

				} else if (isIdx == 2) {
					initMilitaryKind();
					MiliStatus=0;
				}else if (isIdx == 3) {
					return 0;
				}
			}

		}
		return -1;
	}

}
