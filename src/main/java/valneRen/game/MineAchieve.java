package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class MineAchieve {
    public static final int STATUS_ACHIEVE = 1;
    /**
     * Both are 0, so STATUS_MAINACHIEVE and STATUS_MAINCALL are the same value of status, and any
     * switch on status takes the STATUS_MAINCALL branch for either.
     */
    static final int STATUS_MAINACHIEVE = 0,
            STATUS_MAINCALL = 0;
    static int CallStatus;
    // main menu
    public static final byte ACHIEVEMENT_KING = 4;
    public static int JudgeAchieveOrCall;

    static final int Status_ACHIEVEDETAIL = 1;
    /**
     * STATUS_DETAIL and STATUS_ACHIEVEPOUP are both 2 and cannot be told apart in status.
     */
    public static final int STATUS_DETAIL = 2;
    public static final int STATUS_ACHIEVEPOUP = 2;
    public static final int STATUS_CALLCOOL = 3;
    public static final int STATUS_COOLTIME = 5;
    // achieve nickname
    public static final int STATUS_RELIVETIP = 4;
    public static final int STATUS_TIP = 6;
    public static final int STATUS_COOLTIP = 7;
    public static final int STATUS_REGULAR = 8;
    public static final int STATUS_ACHIEVESPRINT = 9;
    public static final int STATUS_ACHIEVEPOP = 10;
    public static final int STATUS_CHIEVESHIELD = 11;//设置成就屏蔽状态

    static int IsAcvition;
    //状态
    static int status;
    static int uponStatus, achieve_status, GainAwardStatus;
    static byte mainMenuIdx;
    static int AchieveMenuIdx;
    //窗口
    static final int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    static int FontH = BasePaint.getFontHeight();
    static final int BH = UtilAPI.getButtonHeight(8);
    /**
     * The gap scales with screen width, so a 240 px screen gives GAP_X 5, BW 50 and BW2 70.
     */
    static int GAP_X = SCREEN_W * 5 / 240, GAP_Y;
    static int BW = GAP_X * 2 + 40, BW2 = GAP_X * 2 + 60;
    static int BOX_W, BOX_H;
//component
    public static boolean AchieveReqAword = false;
    static int AchieveTabIdx, AchieveChooseSel;

    static String lable_Achieve = "lableachieve";

    static String AchieveList = "achievelist";

    static String[] newAchieveNm;
    static byte[] newAchieveQuaue;
    public static boolean isNewDoneAchieve;
    public static int AchieveNewDoneLength;
    public static long[] newDoneAchieveIds;
    public static String[] newDoneAchieveNm;
    public static byte[] newDoneAchieveQuaue;
    static boolean isNoSameQuaue;

    static boolean[] AchieveReq = new boolean[]{false, false, false, false};

    static String AchievePanel = "achievepanel";
    static int AchieveEnter, AchieveBox_h;
    static short[] boxBakPos, contentTabPos, mainTabPos, mainAchieveTabPos;
    static int CommonSel, NoOpenLength, allLength, NocompleteLength, completeLength, achieveDetailStatus;

    static String ReceiveInfo = "", ReceiveCom = "receivecom", ReceiveReturn = "receivereturn1";
    static boolean NoReceive = true;
    static String AchieveDetatilTitle = "";
    static int mineMainIdx, ItemListIDx, AchieveDetailStatus = 2;

    static String MineTitleList = "minetitlelist", CancleReLive = "canclerelive";
    static int isReliveSingle, ActieveTabPanel;

    static short[] Achieve_return, Achieve_shield;
    static boolean currenCall = false;
    static int[] FontColor = new int[]{0x70c0, 0xb050, 0xFFC000, 0xA000FF};
    static int DetailState;
    static String ComCallCool = "comcallcool", ItemListCallCool = "itemlistcallcool", ComCallCoolReturn = "comcallcoolreturn";
    public static long[] Gold, CoolId;
    static long[] RemainTime;
    public static String[] CoolName, NICKNAME_CONT;
    static String AchievePopList = "achievepoplist", AchievePopCom = "achievepopcom";
    static int AchievePopListIDx, CallCoolLength, statusCallCool, AchiPop_Idx, AchiDetail_Idx;
    static int RankLength, AchievePopListSel, AchievePopPanel, CallMainIdx, CompletePopLength;
    public static long ALLGold;
    public static String OTHERUSING_NICKNAMES;
    public static short DONE_ACHIEVEMENT, MAX_ACHIEVEMENT;
    static short[] returnButtonPos, AchievePopPos;
    public static long[] NICKNAME_ID, NICKNAME_REMAINTM,
            OTHERNICKNAME_ID;
    public static byte[] NICKNAME_QUANLITY;
    static int AchievePopSel;
    public static String[] NICKNAME_Achieve, OTHERNICKNAME_TILE, OTHERNICKNAME_CONT, OTHERNICKNAME_Achieve,
            NICKNAME_TILE,
            NICKNAME_DRENATION,
            OTHERNICKNAME_DRENATION;
    public static byte[] OTHERNICKNAME_QUANLITY;
    public static boolean[] NICKNAME_CANEFFECT, OTHERNICKNAME_CANEFFECT;
    public static String OTHERACHIEVEMENT_ARMCONT[][], OTHERACHIEVEMENT_AWORD[][],
            OTHERACHIEVEMENT_CONT[][], OTHERACHIEVEMENT_TITLE[][],
            OTHERACHIEVEMENT_NAME[][];
    public static long OTHERACHIEVEMENT_PROGRESS[][],
            OTHERACHIEVEMENT_ID[][],
            OTHERACHIEVEMENT_MAXPROGRESS[][];
    public static byte OTHERACHIEVEMENT_STATUS[][];
    public static short OTHERDONE_ACHIEVEMENT, OTHERMAX_ACHIEVEMENT, OTHERMAX_NICKNAME;
    public static String ACHIEVEMENT_ARMCONT[][],
            ACHIEVEMENT_AWORD[][],
            ACHIEVEMENT_CONT[][],
            ACHIEVEMENT_TITLE[][],
            ACHIEVEMENT_NAME[][];
    public static long ACHIEVEMENT_PROGRESS[][],
            ACHIEVEMENT_ID[][],
            ACHIEVEMENT_MAXPROGRESS[][];
    public static byte ACHIEVEMENT_STATUS[][];
    public static boolean ACHIEVE_SHOW;
    static final int achieve_Tip = 3574;
    public static final int ACTIVATIONRESULT_TITLELIMIT = -2;
    public static short MAX_NICKNAME;
    public static long USING_ID, OTHERUSING_ID;//使用中的用户昵称ID
    public static String USING_NICKNAMES;
    static int AchieveTip_w = 240, AchieveTip_h = 160;
    /**
     * The 240x160 tip is centred across the screen, with its centre at three fifths of the screen
     * height.
     */
    static int Stip_x = (SCREEN_W - AchieveTip_w) / 2, Stip_y = SCREEN_H * 3 / 5 - AchieveTip_h / 2;
    static boolean isItemListFire = true;

    static final String achieveTip = "achievetip1";
    static boolean isShiledAchieve;

    static boolean isDrawAlph, flushCall;
    public static boolean isDrawPh, isOwnCall, isOwnSelf;

    public static int reqIsCallList;//请求称号和成就列表状态
    static int MainCallList_idx;
    public static short reqIsAchiList = 0;
    static boolean isReqTasklist = false, ReqFromWorld, RoleReqAchieve, RoleReqCall;
    static boolean AchieveTipWorld = false;
    public static String AchieveSpriteImage = "achievespriteimage";
    public static long USING_NICK_REMAINTM = -1;

    public static void setUponStatus(int uponstatus) {
        MineAchieve.uponStatus = uponstatus;
    }

    public static int getUponStatus() {
        return uponStatus;
    }

    static void setAchieveAword(boolean b) {
        AchieveReqAword = b;
    }

    static boolean getAchieveAword() {
        return AchieveReqAword;
    }

    public static void setAchieveMainStatus(int Astauts) {
        status = Astauts;
    }

    /**
     * idx 0 opens the achievement list and idx 1 opens the title screen. Any other idx leaves
     * status and the lists as they were. The screen height is read again each time the page opens,
     * while SCREEN_W is fixed when the class loads.
     */
    public static void init(int idx) {
        JudgeAchieveOrCall = idx;
        SCREEN_H = BaseUtil.getScreenH();
        if (idx == 0) {
            status = STATUS_ACHIEVE;
            initAchieve();
        } else if (idx == 1) {
            status = STATUS_MAINCALL;
            initMainCall();
        }
        UIHandler.setSecondUIIsAlpha(false);
    }

    /**
     * Returns -1 while the page stays open, 0 when the caller should leave (CallStatus 1), or a
     * nonzero result passed up from the cool-down, duration or popup screens. When a common tip is
     * open it takes all input, and the state machine does not advance until the tip returns a
     * result of 0 or more.
     */
    public static int run() {
        if (UtilAPI.isTip) {
            int r = UtilAPI.runComTip();
            if (r >= 0) {
                UtilAPI.isTip = false;
                // An award request that was waiting on this tip is answered here. The tip is
                // reused as a connecting message, and the selected achievement's content is
                // requested again so the shown data follows the award.
                if (getAchieveAword()) {
                    setAchieveAword(false);
                    String s = SentenceExtraction.getSentenceByTitle(2053, "di_提示更新成就数据", (String[][]) null);
                    UtilAPI.initComConnectTip(s);

                    // AchieveTabIdx and AchieveChooseSel must still index a loaded row of
                    // ACHIEVEMENT_ID at this point.
                    reqAchievementCont((byte) AchieveTabIdx, ACHIEVEMENT_ID[AchieveTabIdx][AchieveChooseSel], (short) AchieveChooseSel);
                }
            }
        } else {
            switch (status) {
                case STATUS_ACHIEVE:
                    if (runAchieve() == 0) {
                        // CallStatus picks where a closed screen returns to: 0 goes to role
                        // management (page 42), 1 goes back to the caller through return 0, and 2
                        // goes to the world map (page 6).
                        if (getCallStatus() == 0) {
                            RoleManager.init();
                            PageMain.setStatus(42);
                        } else if (getCallStatus() == 1) {
                            return 0;
                        } else if (getCallStatus() == 2) {
                            World.init();
                            PageMain.setStatus(6);
                        }
                    }

                    break;
                case STATUS_MAINCALL:
                    if (runMainCall() == 0) {
                        if (getCallStatus() == 0) {
                            PageMain.setStatus(42);
                        } else if (getCallStatus() == 1) {
                            return 0;
                        } else if (getCallStatus() == 2) {
                            World.init();
                            PageMain.setStatus(6);
                        } else if (getCallStatus() == 3) {
                            World.init();
                            PageMain.setStatus(6);
                        }
                    }
                    break;
                case STATUS_DETAIL:
                    if (runAchieveDetail() == 0) {
                        // Detail returns to the achievement list unless it was opened with
                        // AchieveDetailStatus == STATUS_DETAIL. In that case it returns to status
                        // 0, which is the title screen.
                        if (AchieveDetailStatus != STATUS_DETAIL) {
                            status = STATUS_ACHIEVE;
                        } else {
                            status = STATUS_MAINACHIEVE;
                        }
                    }
                    break;
                case STATUS_CALLCOOL:
                    if (runCallCool() == 0) {
                        status = STATUS_DETAIL;
                    }
                    break;
                case STATUS_RELIVETIP:
                    int reliveTip = UtilAPI.runComTip();
                    if (reliveTip == 0) {
                        // With isReliveSingle 1 the cool-down is cleared for every id in CoolId in
                        // one request. With 0 only the row selected in ComCallCool is cleared, so
                        // that index must be valid in both CoolName and CoolId.
                        if (isReliveSingle == 1) {
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2054, "di_提示冷却称号全部激活", (String[][]) null));
                            reqActivationUseGold(CoolId);
                        } else if (isReliveSingle == 0) {
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2047, "re_提示称号冷却中",
                                    new String[][]{{"称号名", CoolName[CommandList.getSelectIdx(ComCallCool)]}}));
                            reqActivationUseGold(new long[]{CoolId[CommandList.getSelectIdx(ComCallCool)]});
                        }
                    } else if (reliveTip == 1) {
                        status = STATUS_CALLCOOL;
                    }
                    break;
                case STATUS_TIP:
                    int activeTip = UtilAPI.runComTip();
                    if (activeTip == 0) {
                        status = STATUS_DETAIL;
                    } else if (activeTip == 1) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2034, "di_提示激活称号中", (String[][]) null));
                        // This is marked before the request goes out, so the reply can be matched
                        // to this activation. MainCallList_idx must index NICKNAME_ID.
                        setIsAcvition(2);
                        reqActivationNickname(NICKNAME_ID[MainCallList_idx]);
                    }
                    break;
                case STATUS_COOLTIP:
                    int coolResult = runActivationCool();
                    // A nonzero result leaves status unchanged and is returned to the caller. Only
                    // 0 moves back to the detail view.
                    if (coolResult != 0) {
                        return coolResult;
                    }
                    status = STATUS_DETAIL;
                    break;
                case STATUS_REGULAR:
                    int drenationResult = BattleField.runDrenation();
                    if (drenationResult != 0) {
                        return drenationResult;
                    }
                    status = STATUS_MAINCALL;
                    break;
                case STATUS_ACHIEVEPOP:
                    int popResult = runAchievePoup();
                    if (popResult != 0) {
                        return popResult;
                    }
                    // Closing the popup restores the page that was saved in the temp status. Pages
                    // 4 and 71 both reopen the world (6). Fief pages are rebuilt before they are
                    // shown again, and any other page is set back as it stands.
                    if (PageMain.getTempStatus() == 4) {
                        World.init();
                        PageMain.setStatus(6);
                    } else if (PageMain.getTempStatus() == 71) {
                        World.init();
                        PageMain.setStatus(6);
                    }
                    else if (PageMain.getTempStatus() == 9) {
                        FiefNewScene.init(FiefNewScene.getCurFiefId());
                        PageMain.setStatus(9);
                    } else if (PageMain.getTempStatus() == 13) {
                        FiefScene.init();
                        PageMain.setStatus(13);
                    } else {
                        PageMain.setStatus(PageMain.getTempStatus());
                    }
                    // This must run after the page switch, because the temp status is read above
                    // before it is replaced with uponStatus.
                    PageMain.setTempStatus(getUponStatus());
                    break;
                case STATUS_CHIEVESHIELD:
                    int shieldTip = UtilAPI.runComTip();
                    // 0 confirms the change and 1 cancels it, and both return to the achievement
                    // list. Only a confirm sends the show or hide request.
                    if (shieldTip == 0) {
                        status = STATUS_ACHIEVE;
                        String s = SentenceExtraction.getSentenceByTitle(2055, "di_提示改变成就隐藏状态", (String[][]) null);
                        UtilAPI.initComConnectTip(s);
                        reqAchieveShowCtrl();
                    } else if (shieldTip == 1) {
                        status = STATUS_ACHIEVE;
                    }
                    break;
                default:
            }

        }
        return -1;
    }

    public static void draw() {
        //绘制父窗口
        UIHandler.drawBakBufImage();
        if (getCallStatus() == STATUS_MAINACHIEVE) {
            switch (JudgeAchieveOrCall) {
                case 0:
                    // In states ACHIEVE and ACHIEVEPOP the list is drawn later by the status
                    // switch or is hidden by the popup, so it is skipped here to avoid drawing it
                    // twice.
                    if (!(status == STATUS_ACHIEVE || status == STATUS_ACHIEVEPOP)) {
                        drawAchieve();
                    }
                    break;
                case 1:
                    if (status != STATUS_ACHIEVEPOP)
                        RoleManager.drawMainMenu();
                    break;
                default:
            }

        } else if (JudgeAchieveOrCall == 0) {
            if (!(status == STATUS_ACHIEVE || status == STATUS_ACHIEVEPOP)) {
                drawAchieve();
            }
        }
        if (isDrawAlph) {
            // The && binds tighter than ||, so this reads as status == STATUS_ACHIEVE or (status
            // == STATUS_MAINACHIEVE and JudgeAchieveOrCall == 0); in either case the overlay is
            // drawn this frame once more and then switched off.
            if (status == STATUS_ACHIEVE || status == STATUS_MAINACHIEVE && JudgeAchieveOrCall == 0) {
                isDrawAlph = false;
            }
            UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
                    0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
        }
        if (getAchieveTipWorld()) {
            BasePaint.drawImage(AchieveSpriteImage, 0, 0, 0, 0);
            drawAchieveSprite();

        }
        switch (status) {
            case STATUS_ACHIEVE://成就列表
                drawAchieve();
                break;
            case STATUS_MAINCALL://称号界面
                drawMainCall();
                break;
            case STATUS_DETAIL:
                drawAchieveDetail();
                break;
            case STATUS_CALLCOOL:
                drawCallCool();
                break;
            case STATUS_RELIVETIP://是否消除称号的冷却
                UtilAPI.drawComTip();
                break;
            case STATUS_TIP://系统提示，称号激活
                UtilAPI.drawComTip();
                break;
            case STATUS_COOLTIP:
                drawActivationCool();
                break;
            case STATUS_REGULAR:
                BattleField.drawDrenation((short) 3671, null);
                break;
            case STATUS_ACHIEVEPOP://成就弹出框
                // The dark fill is drawn on one frame only. The flag is cleared at once, so the
                // popup is not darkened again on later frames.
                if (isDrawPh) {
                    isDrawPh = false;
                    UIHandler.fillAlphaRect(0x1A2A02, 80, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
                }
                drawAchievePoup();
                break;
            case STATUS_CHIEVESHIELD:
                UtilAPI.drawComTip();
                break;
            default:
        }
        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }
    }

    public static void setStatus(int status) {
        MineAchieve.status = status;
    }

    public static void setAchieve_status(int achieve_status) {
        MineAchieve.achieve_status = achieve_status;
    }

    public static void setAchieveDetail_status(int status) {
        achieveDetailStatus = status;
    }

    public static void setGainAward(int status) {
        GainAwardStatus = status;
    }

    public static void setShiledAchieve(boolean is) {
        isShiledAchieve = is;
    }

    public static boolean getShiledAchieve() {
        return isShiledAchieve;
    }

    static void initAchieve() {
        // Only the table being reopened is dropped. CallStatus 1 views another player's
        // achievements, and every other value views your own, so the other table is kept.
        if (CallStatus == 1) {
            OTHERACHIEVEMENT_NAME = (String[][]) null;
            OTHERACHIEVEMENT_ID = (long[][]) null;
        } else {
            ACHIEVEMENT_NAME = (String[][]) null;
            ACHIEVEMENT_ID = (long[][]) null;
        }

        //成就标签列表
        short[][] achieveList = new short[][]{{3557, 3557}, {3556, 3556}, {3554, 3554}, {3555, 3555}};
        short[] bak = UIHandler.setMainBak();
        short width = bak[0], height = bak[1];
        short ox = (short) ((SCREEN_W - width) / 2), oy = (short) ((SCREEN_H - height) / 2);
        boxBakPos = new short[]{ox, oy, width, height};
        //标签位置
        mainAchieveTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + FontH + 5 + 10), (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - FontH - 5 - 10 - 35)};
        LablePanel.destory(lable_Achieve);
        //标签初始化
        LablePanel.newLablePanel(lable_Achieve, mainAchieveTabPos);
        for (int i = 0; i < achieveList.length; i++) {
            LablePanel.addTab(lable_Achieve, achieveList[i], null);
        }
        int in = 0;

        // The return button is right-aligned 2 px inside the tab area's right edge and 3 px below
        // it. The shield button below sits at the left edge, so the two share one row.
        Achieve_return = new short[]{(short) ((mainAchieveTabPos[0] + mainAchieveTabPos[2]) - BW - 2), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] + 3), (short) (BW), (short) (BH)};
        //屏蔽成就
        Achieve_shield = new short[]{(short) (mainAchieveTabPos[0] + 5), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] + 3), (short) (BW2), (short) (BH)};
        //成就列表位置
        int height_item = mainAchieveTabPos[1] + UtilAPI.getButtonHeight(4) + 5;
        // The list starts one tab-button height plus 5 px below the tab top. It ends the same
        // height plus 10 px above the tab bottom, and is 20 px narrower than the tabs.
        ItemList.newItemList(AchieveList, new short[]{(short) (mainAchieveTabPos[0] + 5), (short)height_item, (short) (mainAchieveTabPos[2] - 20), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] - height_item - UtilAPI.getButtonHeight(4) - 10)});

        //标签初始化值
        AchieveTabIdx = -1;
        AchieveMenuIdx = 0;

        if (CallStatus == 0) {
            if (newAchieveQuaue != null) {
                // isNoSameQuaue is set to true when any new achievement's quality differs from the
                // first one, and stays false when they are all equal.
                for (int i = 0; i < AchieveNewDoneLength; i++) {
                    if (newAchieveQuaue[0] != newAchieveQuaue[i]) {
                        isNoSameQuaue = true;
                        break;
                    }
                    isNoSameQuaue = false;
                    if (newAchieveQuaue[0] > newAchieveQuaue[i]) {
                        newAchieveQuaue[0] = newAchieveQuaue[i];
                    }
                }
                // Quality 1..ACHIEVEMENT_KING (4) selects tab quality - 1. A value of 0, a
                // negative value or a value above 4 falls back to the first tab.
                LablePanel.setSelectIdx(lable_Achieve, (newAchieveQuaue[in] > 0 && newAchieveQuaue[in] <= ACHIEVEMENT_KING) ? newAchieveQuaue[in] - 1 : 0);
            } else {
                LablePanel.setSelectIdx(lable_Achieve, 0);
            }
        } else {
            LablePanel.setSelectIdx(lable_Achieve, 0);

        }

        UIHandler.initCloseButton();

    }

}
