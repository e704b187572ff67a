package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {
    static int HouseType;
    static byte[] RecruitQueue_State;
    static int Recruiting_IDx;
    static byte[] SoldierKind_IDs;
    static short[] button_studyLevel;
    static short[] button_studyRemove;
    static short[] button_studyreturn;
    static int fiefIdx;
    static byte mili_mainidx;
    static int recruiting_maindix;
    static final int FONT_H = BasePaint.getFontHeight();
    static int GAP_X = FiefManager.SCREEN_W * 5 / 240;
    static int BOX_W = 0;
    static int BOX1_H = 0;
    static int BOX2_H = 0;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;
    static long fiefId;
    static int buildIdx;

    static void drawCheckMilitary() {
        // The title table has five entries indexed by HouseType - 4, so HouseType must be 4 to 8
        // or this throws ArrayIndexOutOfBoundsException.
        short bar_title = new short[]{2781, 2778, 2780, 2779, 2779}[HouseType - 4];
        //标题
        UIHandler.drawComSecondUI(bar_title);
        //图标坐标
        int[] iconPoint = {
            UtilAPI.ComSecondUI_X + 10,
            UtilAPI.ComSecondUI_CONTENT_Y + 5,
        };
        // This splits the top box height into three equal spaces around two text lines. For
        // example, BOX1_H = 60 and FONT_H = 15 give a gap of 10.
        int gap = (BOX1_H - FONT_H * 2) / 3;

        int iconWidth = BaseRes.getResHeight(2500, 0);
        
        int iconForarrowWidth = BaseRes.getResWidth(1989, 0);
        int iconForarrowHeight = BaseRes.getResHeight(1989, 0);

        UtilAPI.drawBox(
                5,
                iconPoint[0] - 5,
                iconPoint[1],
                BOX_W,
                BOX1_H
        );
        int bulidIconId = valneRen.data.City.getTypeIcon(0);
        int bulidicon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(HouseType, Fief.getBuildLevels(fiefIdx, buildIdx)), 0);

        //civ icon
        BaseRes.drawPng(bulidicon,iconPoint[0], iconPoint[1] + 2, 0);

        UtilAPI.drawString(
                Fief.getBuildName(HouseType),
                iconPoint[0] + BaseRes.getResWidth(bulidIconId, 0) + GAP_X,
                iconPoint[1],
                0,
                16383799
        );

        UtilAPI.drawString(
                SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", "" + (int) Fief.getBuildLevels(fiefIdx, buildIdx)}}),
                iconPoint[0] + BaseRes.getResWidth(bulidIconId, 0) + GAP_X * 2 + BasePaint.getStringWidth(Fief.getBuildName(HouseType)),
                iconPoint[1],
                0,
                16383799
        );

        UtilAPI.drawString(
                SentenceExtraction.getSentenceByTitle(2227, "di_描述", (String[][]) null) + SentenceExtraction.getSentenceByTitle(766, "di_造兵工厂", (String[][]) null),
                iconPoint[0] + BaseRes.getResWidth(bulidIconId, 0) + GAP_X,
                iconPoint[1] + 27,
                0,
                8321219
        );

        BaseRes.drawPng(2500, iconPoint[0], iconPoint[1] + BOX1_H, 0);

        UtilAPI.drawBox(
                5,
                iconPoint[0] - 5,
                iconPoint[1] + BOX1_H + iconWidth,
                BOX_W,
                BOX1_H
        );

        //队列
        if (Fief.getBarrackTrainSoldierType(fiefIdx, buildIdx) != null && Recruiting_IDx >= 0) {
            short armyKind = Fief.getBarrackTrainSoldierType(fiefIdx, buildIdx)[Recruiting_IDx];
            Fief.getSoldierNumBySoldierType(fiefIdx, armyKind);

            int nowNum = Fief.getBarrackTrainSoldierNum(fiefIdx, buildIdx)[Recruiting_IDx];//剩余兵力容量
            int allNum = Fief.getBarrackTrainSoldierNumMax(fiefIdx, buildIdx)[Recruiting_IDx];

            UtilAPI.drawString(Soldier.getName(armyKind) + ":" + (allNum - nowNum) + "/" + allNum,
                    iconPoint[0],
                    iconPoint[1] + BOX1_H + iconWidth + gap,
                    0,
                    6280918);

            //剩余时间
            UtilAPI.drawString(
                    Fief.getBarrackStatus(fiefIdx, buildIdx)[Recruiting_IDx] == 3 ? SentenceExtraction.getSentenceByTitle(762, "di_提示人口达到", (String[][]) null) :
                    SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", (String[][]) null) + UtilAPI.secondToClockType(Fief.getBarrackTrainSoldierRemainTime(fiefIdx, buildIdx)[Recruiting_IDx] / 1000),
                    iconPoint[0],
                    iconPoint[1] + BOX1_H + iconWidth + gap * 2 + FONT_H,
                    0,
                    6280918);
        }
        
        //等待队列
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(763, "di_等待招募", (String[][]) null), 
        												iconPoint[0],
                                                iconPoint[1] + BOX1_H * 2 + iconWidth, 
                                             	       0,
                                                       16383799);

		// The waiting count is one less than the state array length, matching the maximum shown
		// below, which is also reduced by one. A null or empty array counts as 0.
		int listNum = RecruitQueue_State != null && RecruitQueue_State.length > 0 ? (RecruitQueue_State.length - 1) : 0;
												
		int tempNum = iconPoint[0] + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(763, "di_等待招募", (String[][]) null));
    	tempNum += UtilAPI.drawNum(1, listNum, -1, tempNum, iconPoint[1] + BOX1_H * 2 + iconWidth + 3, true);
    	tempNum += UtilAPI.drawSign(11, 1, tempNum, iconPoint[1] + BOX1_H * 2 + iconWidth + 3);
    	// The queue maximum depends on the building type and its current level, so it changes when
    	// the building is upgraded.
    	UtilAPI.drawNum(1, Fief.getBuildMaxQueueNum(HouseType, Fief.getBuildLevels(fiefIdx, buildIdx)) - 1, -1, tempNum, iconPoint[1] + BOX1_H * 2 + iconWidth + 3, true);

        //draw list

        UtilAPI.drawBox(
                5,
                iconPoint[0] - 5,
                iconPoint[1] + BOX1_H * 2 + iconWidth + FONT_H,
                BOX_W,
                BOX2_H
        );
        if (RecruitQueue_State != null) {
            int recruitIdx = 0;
            // The caller's clip is saved here and restored after the loop, so the list clip does
            // not affect the command list drawn afterwards.
            int[] clip = BasePaint.getClip();
			BasePaint.setClip(iconPoint[0], iconPoint[1] + BOX1_H * 2 + iconWidth + FONT_H - 3, BOX_W, BOX2_H);
            ItemList.drawScroll(
                    "soldierque",
                    iconPoint[0] + BOX_W - 5,
                    iconPoint[1] + FONT_H + BOX1_H * 2 + iconWidth,
                    BOX2_H
            );
            short scrollY = ItemList.getPosInfo("soldierque")[4];
            // recruitIdx counts only entries in state 1, so it lines up with the row indexes of
            // the "soldierque" list, not with the state array index i.
            for (int i = 0; i < RecruitQueue_State.length; i++) {
                //只画等待队列的士兵
                if (RecruitQueue_State[i] == 1) {
                    int itemPos = ItemList.getItemPos("soldierque", recruitIdx);
                    // Once a row starts below the box, every later row is lower still. It is
                    // skipped without counting because nothing after it is drawn.
                    if (itemPos - scrollY >= BOX2_H) {
                        continue;
                    }
                    // A row scrolled above the top is not drawn but still counted, so later rows
                    // keep their list index. The 25 is the row offset used when drawing the row.
                    if (itemPos + 25 - scrollY <= 0) {
                        recruitIdx++;
                        continue;
                    }
                    UtilAPI.drawButton(
                            iconPoint[0],
                            iconPoint[1] + FONT_H + BOX1_H * 2 + iconWidth + 25 - scrollY + itemPos,
                            10,
                            BOX_W - 10,
                            "",
                            false);
                    // The highlight only shows while focus is on the queue (recruiting_maindix 0),
                    // not on the command list.
                    if (recruitIdx == ItemList.getSelectIdx("soldierque") && recruiting_maindix == 0) {
                        UtilAPI.drawBox(
                                3,
                                iconPoint[0],
                                iconPoint[1] + FONT_H + BOX1_H * 2 + iconWidth - scrollY + itemPos,
                                BOX_W - 10,
                                30
                        );
                    }
                    // The per-entry arrays are read with i, the raw state index, while the row
                    // position uses recruitIdx.
                    short armyKind = Fief.getBarrackTrainSoldierType(fiefIdx, buildIdx)[i];
                    Fief.getSoldierNumBySoldierType(fiefIdx, armyKind);
                    int Num = Fief.getBarrackTrainSoldierNum(fiefIdx, buildIdx)[i];//剩余兵力容量

                    UtilAPI.drawString(
                            Soldier.getName(armyKind) + "  " + Num,
                            iconPoint[0] + 8,
                            iconPoint[1] + FONT_H + BOX1_H * 2 + iconWidth + 5 - scrollY + itemPos,
                            0,
                            0x32C859);

                    // The remaining time is stored in milliseconds and shown in whole seconds.
                    String clockStr = UtilAPI.secondToClockType(Fief.getBarrackTrainSoldierRemainTime(fiefIdx,buildIdx)[i] / 1000);

                    UtilAPI.drawString(
                            clockStr,
                            BOX_W + iconPoint[0] - BasePaint.getStringWidth(clockStr) - 15,
                            iconPoint[1] + FONT_H + BOX1_H * 2 + iconWidth + 5 - scrollY + itemPos,
                            0,
                            0xCCCCCC);

                    // The arrow sits just left of the time text, so its x position depends on the
                    // string width. It is vertically centred on the font line.
                    BaseRes.drawPng(1989, BOX_W + iconPoint[0] - BasePaint.getStringWidth(clockStr) - iconForarrowWidth - 20,
                            iconPoint[1] + FONT_H + BOX1_H * 2 + iconWidth + (FONT_H - iconForarrowHeight) / 2 + 5 - scrollY + itemPos, 0);
                    recruitIdx++;
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        CommandList.draw("recruiting", recruiting_maindix == 1, false);
    }

    static byte canceltype;

    public static void initMilitaryCancel(String cancelForce, int canceltype_1) {
        UtilAPI.initComBigTip(cancelForce, 0);
        canceltype = (byte) canceltype_1;
    }

    public static void runMilitaryCancel() {
        int stateIdx = -1;
        switch (UtilAPI.runComTip()) {
            case 0:
                switch (FiefManager.canceltype) {
                    case 0:
                        // The cancel request is sent only when the barrack id list exists and
                        // Recruiting_IDx is within its upper bound.
                        if(Fief.getBarrackIds(fiefIdx, buildIdx)!=null&&Recruiting_IDx<=Fief.getBarrackIds(fiefIdx, buildIdx).length-1){
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(764, "di_联网取消招募", (String[][]) null));
                            soldierRecruitCancle(fiefId, Fief.getBuildId(fiefIdx, buildIdx), Fief.getBarrackIds(fiefIdx, buildIdx)[Recruiting_IDx]);
                        }
                        break;
                    default:
                        if (RecruitQueue_State != null) {
                            // position of the selected entry among the queued soldiers
                            int queueIdx = 0;
                            // This maps the selected row back to its state array index with the
                            // same state-1 counting used when drawing. stateIdx stays -1 when no
                            // queued entry matches.
                            for (int i = 0; i < RecruitQueue_State.length; i++) {
                                if (RecruitQueue_State[i] == 1) {

                                    if (ItemList.getSelectIdx("soldierque") == queueIdx) {
                                        stateIdx = i;
                                        break;
                                    } else {
                                        queueIdx++;
                                    }
                                }
                            }
                        }
                        if(stateIdx >= 0&&Fief.getBarrackIds(fiefIdx, buildIdx)!=null){
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(764, "di_联网取消招募", (String[][]) null));
                            soldierRecruitCancle(fiefId, Fief.getBuildId(fiefIdx, buildIdx), Fief.getBarrackIds(fiefIdx, buildIdx)[stateIdx]);
                        }else{
                            // With no matching queued entry, no request is sent. A tip is shown
                            // and the military view is rebuilt.
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(765, "di_提示指定兵种", (String[][]) null));
                            initMilitary();
                        }
                        break;
                }
                // After a confirm, whichever branch ran, the state returns to 5. A cancel (result
                // 1) does the same, and result 2 keeps the tip open.
                MiliStatus = 5;
                break;
            case 1: 
                MiliStatus = 5;
                break;
            case 2:
                break;
        }	
	}

    public static void drawMilitaryCancel() {
		UtilAPI.drawComTip();
	}
    static byte MiliStatus;

    public static void initMilitaryKind() {
        byte buildType = Fief.getBuildType(fiefIdx, buildIdx);

        int bulidicon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(buildType, Fief.getBuildLevels(fiefIdx, buildIdx)), 0);
        // When the icon for the current level is not available yet, the level 0 icon of the same
        // type is used instead.
        if (bulidicon < 0) {
            bulidicon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(buildType, 0), 0);
        }
        BaseRes.getResHeight(bulidicon, 0);
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        // The top box holds two stacked buttons plus 15 pixels of spacing.
        BOX1_H = BH * 2 + 15;
        // The list box takes the content height left after the top box, the title line, one button
        // row and 20 pixels of margins.
        BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - BOX1_H - 20 - FONT_H - BH;

        int buttonX = UtilAPI.ComSecondUI_X + BOX_W - BW;
        int buttonY = (UtilAPI.ComSecondUI_CONTENT_Y + 10);
        int buttonReturnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5;
        button_studyLevel = new short[]{
            (short) buttonX,
            (short) buttonY,
            (short) BW,
            (short) BH,};

        button_studyRemove = new short[]{
            (short) buttonX,
            (short) (buttonY + BH + 5),
            (short) BW,
            (short) BH,};

        // The return button is anchored 5 pixels above the bottom of the second-level UI, not
        // below the other buttons.
        button_studyreturn = new short[]{
            (short) buttonX,
            (short) (buttonReturnY - BH),
            (short) BW,
            (short) BH,};


        byte fetchKind = Fief.getBuildType(fiefIdx, buildIdx);
        SoldierKind_IDs = Soldier.getSoldiersByBuild(fetchKind);
        // The old list is destroyed first so re-entering starts with a fresh list. Rows are added
        // only when creation returns 0.
        ItemList.destroy("militay");
        if (ItemList.newItemList("militay",
                new short[]{
                    (short) (UtilAPI.ComSecondUI_X + 5),
                    (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + FONT_H + BOX1_H),
                    (short) (UtilAPI.ComSecondUI_W - 15),
                    (short) (BOX2_H),}) == 0) {
            // Each soldier kind gets one row of height 55, so row index equals the index into
            // SoldierKind_IDs.
            for (int i = 0; i < SoldierKind_IDs.length; i++) {
                ItemList.addItem("militay", 55);
            }
        }
        // Focus values run from 0 to 3. 0 is level, 1 is remove, 2 is the soldier list and 3 is
        // return.
        mili_mainidx = 0;
    }

    public static int runMilitaryKind() {
		int resulte = UtilAPI.runButtonSelect();
		// set when the current choice is confirmed by key or list click
		int select = 0;
		if (resulte == 0) {

			// A pointer hit on a button only moves focus and resets the button selection. Opening
			// happens later, through the confirm path.
			if (BaseInput.isPointerAction(1, button_studyreturn[0], button_studyreturn[1], button_studyreturn[2], button_studyreturn[3])) {
				mili_mainidx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_studyLevel[0], button_studyLevel[1], button_studyLevel[2], button_studyLevel[3])) {
				mili_mainidx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_studyRemove[0], button_studyRemove[1], button_studyRemove[2], button_studyRemove[3])) {
				mili_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				mili_mainidx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// Key navigation applies only outside the list. Inside the list, the list handles
				// keys itself.
				if (mili_mainidx != 2) {//不在列表
					if (BaseInput.isSingleKeyPressed(2)) {
						// Focus is clamped to the range 0 to 3 rather than wrapping.
						if (mili_mainidx < 3) {
							++mili_mainidx;
						}
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(1)) {
						if (mili_mainidx > 0) {
							--mili_mainidx;
						}
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						BaseInput.clearState();
						select = 1;
					}

				}
				// The list runs in mode 3 while it has focus and in mode 2 otherwise.
				int listResult = ItemList.runItemList("militay", mili_mainidx == 2 ? 3 : 2);
				// A result of 10000 or more confirms a row, and -100 or less moves focus into the
				// list. A result equal to the item count leaves the list downward to return, and
				// -1 leaves it upward to remove.
				if (listResult >= 10000) {
					select = 1;
				} else if (listResult <= -100) {
					mili_mainidx = 2;
				} else if (listResult == ItemList.getItemNum("militay")) {
					mili_mainidx = 3;
				} else if (listResult == -1) {
					mili_mainidx = 1;
				}
			}
		}

		// A button-select result of 2 confirms the focused item in the same way as a key press or
		// a list click.
		if (resulte == 2 || select != 0) {
			if (mili_mainidx == 2) {
				MiliStatus = 7;
				// The selected list row indexes SoldierKind_IDs directly, because rows were added
				// one per kind.
				initBuildSoldierDetail(SoldierKind_IDs[ItemList.getSelectIdx("militay")], 0);
			} else if (mili_mainidx == 0) {
				MiliStatus = 1;
				initBuildLevelBuild();
			} else if (mili_mainidx == 1) {
				MiliStatus = 2;
				initBuildRemoveType();
			} else if (mili_mainidx == 3) {
				// Returns 0 only when return is confirmed. Every other path returns -1 so the
				// caller stays on this screen.
				return 0;
			}
		}

		return -1;
	}
}
