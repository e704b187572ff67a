/*
 * Runs the achievement and nickname screens as a frame-driven state machine. run() handles input
 * for the screen chosen by the static status field, and draw() paints that same screen over the
 * saved background. The req* methods send packets, and the matching resp* methods fill static
 * arrays indexed by tab and row, then rebuild the list widgets. CallStatus decides whether the
 * player's own arrays or the OTHER* arrays of a viewed player are used, and where the screen exits
 * to. Widgets are shared through string keys in LablePanel, ItemList, CommandList and InfoPanel,
 * so each init method destroys and rebuilds its keys before run and draw use them. New
 * achievements flow from respAchieveNewDone through startAchieveSprite and the sprite animation
 * into the popup of status 10.
 */
package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.RollField;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;

/**
 * All state is static, so only one achievement or nickname screen can be live at a time. Every
 * init, run, draw and response method reads and writes the same fields.
 */
public class MineAchieve {
    public static final int STATUS_ACHIEVE = 1;
    /**
     * Both constants are 0, so the nickname list is the value 0 of status. STATUS_MAINACHIEVE is
     * also compared against CallStatus in draw() and used in run() as the state to fall back to
     * after a nickname detail closes.
     */
    static final int STATUS_MAINACHIEVE = 0,
            STATUS_MAINCALL = 0;
    // main menu
    public static final byte ACHIEVEMENT_KING = 4;
    /**
     * Set by init(): 0 when the achievement list was opened and 1 when the nickname list was.
     * draw() uses it to choose which screen to paint behind dialogs.
     */
    public static int JudgeAchieveOrCall;

    static final int Status_ACHIEVEDETAIL = 1;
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

    /**
     * Tells respActivationNickname which success message to show. 0 means activation from the
     * nickname detail, which also returns to the list. 1 means cancelling the active nickname. 2
     * comes from the status-6 tip and gets no message.
     */
    static int IsAcvition;
    //状态
    static int uponStatus, achieve_status, GainAwardStatus;
    /**
     * Package-level focus fields. AchieveMenuIdx takes only the MENU_* values 0, 4 and 5 declared
     * further down.
     */
    static byte mainMenuIdx;
    static int AchieveMenuIdx;
    //窗口
    static final int SCREEN_W = BaseUtil.getScreenW();
    /**
     * Refreshed in init() because the screen height can change after class load, while SCREEN_W is
     * fixed at load time.
     */
    static int SCREEN_H = BaseUtil.getScreenH();
    /**
     * Button widths scale with screen width. With a 240-pixel screen, GAP_X = 5, BW = 50 and BW2 =
     * 70. With 480 pixels, GAP_X = 10, BW = 60 and BW2 = 80.
     */
    static int GAP_X = SCREEN_W * 5 / 240, GAP_Y;
    static int BW = GAP_X * 2 + 40, BW2 = GAP_X * 2 + 60;
    static int BOX_W, BOX_H;
//component
    public static boolean AchieveReqAword = false;
    /**
     * The selected row of the achievement list. It is the second index into every ACHIEVEMENT_*
     * array of the current tab, so it must stay inside that tab's row count when details are
     * requested or drawn.
     */
    static int AchieveChooseSel;

    static String lable_Achieve = "lableachieve";

    static String AchieveList = "achievelist";

    static byte[] newAchieveQuaue;
    public static boolean isNewDoneAchieve;
    public static long[] newDoneAchieveIds;
    public static String[] newDoneAchieveNm;
    public static byte[] newDoneAchieveQuaue;
    static boolean isNoSameQuaue;

    /**
     * One flag per tab, matching the four tabs added in initAchieve. A flag is true while that
     * tab's list is requested but not yet stored; runAchieve then shows the hourglass and
     * drawAchieve shows the "requesting" text instead of "no info".
     */
    static boolean[] AchieveReq = new boolean[]{false, false, false, false};

    /** 成就详细界面的InfoPanel名称 */
    static String AchievePanel = "achievepanel";
    static int AchieveEnter;
    static short[] boxBakPos, contentTabPos, mainTabPos, mainAchieveTabPos;
    static int NoOpenLength, allLength, NocompleteLength, completeLength, achieveDetailStatus;

    static String ReceiveInfo = "", ReceiveCom = "receivecom", ReceiveReturn = "receivereturn1";
    static boolean NoReceive = true;
    static String AchieveDetatilTitle = "";
    static int mineMainIdx, ItemListIDx, AchieveDetailStatus = 2;

    static String MineTitleList = "minetitlelist", CancleReLive = "canclerelive";
    static int isReliveSingle, ActieveTabPanel;

    static short[] Achieve_return, Achieve_shield;
    /**
     * Quality or tab colours. It is indexed by quality minus 1 or by tab index, so only qualities
     * 1 to 4 and tabs 0 to 3 have an entry.
     */
    static int[] FontColor = new int[]{0x70c0, 0xb050, 0xFFC000, 0xA000FF};
    static String ComCallCool = "comcallcool", ItemListCallCool = "itemlistcallcool", ComCallCoolReturn = "comcallcoolreturn";
    public static long[] Gold, CoolId;
    static long[] RemainTime;
    public static String[] CoolName;
    static String AchievePopList = "achievepoplist", AchievePopCom = "achievepopcom";
    static int AchievePopListIDx, statusCallCool, AchiPop_Idx;
    static int RankLength, AchievePopListSel, AchievePopPanel, CompletePopLength;
    public static long ALLGold;
    static short[] returnButtonPos, AchievePopPos;
    public static long[] NICKNAME_REMAINTM;
    static int AchievePopSel;
    public static boolean[] NICKNAME_CANEFFECT, OTHERNICKNAME_CANEFFECT;
    static final int achieve_Tip = 3574;
    public static final int ACTIVATIONRESULT_TITLELIMIT = -2;
    public static long USING_ID, OTHERUSING_ID;//使用中的用户昵称ID
    static int AchieveTip_w = 240, AchieveTip_h = 160;
    /**
     * Centres the 240x160 popup horizontally and places its middle at three fifths of the screen
     * height. For a 320x480 screen, Stip_x = (320 - 240) / 2 = 40 and Stip_y = 288 - 80 = 208.
     */
    static int Stip_x = (SCREEN_W - AchieveTip_w) / 2, Stip_y = SCREEN_H * 3 / 5 - AchieveTip_h / 2;
    /**
     * Cleared when the popup list reports a pointer value of -100 or below. The next confirm is
     * then swallowed and the flag set back to true instead of acting.
     */
    static boolean isItemListFire = true;

    static final String achieveTip = "achievetip1";
    static boolean isShiledAchieve;

    static boolean isDrawAlph, flushCall;
    public static boolean isDrawPh, isOwnCall, isOwnSelf;

    /**
     * Request-pending bit sets that gate the lazy requests in getDoneAchievement and
     * getDoneCallName. The response handlers mask them after each reply.
     */
    public static int reqIsCallList;//请求称号和成就列表状态
    static int MainCallList_idx;
    public static short reqIsAchiList = 0;
    static boolean isReqTasklist = false, ReqFromWorld, RoleReqAchieve, RoleReqCall;
    static boolean AchieveTipWorld = false;
    public static String AchieveSpriteImage = "achievespriteimage";
    /**
     * Countdown deadline of the active own nickname, taken from the matching entry in
     * respNicknameList. drawMainCall shows the countdown only when this is neither Long.MAX_VALUE
     * nor non-positive and still lies ahead of PageMain.getCurTime().
     */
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

    /**
     * Writes the same status field that setStatus writes.
     */
    public static void setAchieveMainStatus(int Astauts) {
        status = Astauts;
    }

    /**
     * The idx value 0 opens the achievement list in status 1 and rebuilds its tabs. The value 1
     * opens the nickname list in status 0 and sends the nickname request. Any other idx only
     * records JudgeAchieveOrCall and leaves status unchanged.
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
     * Per-frame input step. It returns -1 to stay on this screen and 0 when a caller-owned exit is
     * chosen (CallStatus 1). It passes through the non-zero result of a sub-runner for the cooling
     * tip, rules text and popup states. While UtilAPI.isTip is set, the shared tip takes all input
     * and no state runs.
     */
    public static int run() {
        if (UtilAPI.isTip) {
            int r = UtilAPI.runComTip();
            // A result of 0 or above means the tip was dismissed. If a reward flag was pending,
            // the selected achievement's details are requested again behind a new connecting tip,
            // so the detail view shows the updated state.
            if (r >= 0) {
                UtilAPI.isTip = false;
                if (getAchieveAword()) {
                    setAchieveAword(false);
                    String s = SentenceExtraction.getSentenceByTitle(2053, "di_提示更新成就数据", (String[][]) null);
                    UtilAPI.initComConnectTip(s);

                    reqAchievementCont((byte) AchieveTabIdx, ACHIEVEMENT_ID[AchieveTabIdx][AchieveChooseSel], (short) AchieveChooseSel);
                }
            }
        } else {
            switch (status) {
                case STATUS_ACHIEVE:
                    // runAchieve returns 0 only for the return action. The destination then
                    // depends on CallStatus: 0 re-inits RoleManager and goes to PageMain status
                    // 42, 1 hands control back to the caller with 0, and 2 re-inits World and goes
                    // to status 6.
                    if (runAchieve() == 0) {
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
                    // Same exits for the nickname list, except that CallStatus 0 switches to
                    // status 42 without re-initialising RoleManager, and CallStatus 3 also goes to
                    // the world.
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
                    // A detail opened from the nickname list has AchieveDetailStatus 2 and goes
                    // back to status 0 (nickname list). Details opened from the achievement list
                    // go back to status 1.
                    if (runAchieveDetail() == 0) {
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
                    // The tip's first command (0) confirms the gold clear. isReliveSingle 1 sends
                    // every cooling id, and 0 sends only the id whose row is selected in
                    // ComCallCool. The second command (1) returns to the cooling list. After
                    // confirming, status stays 4 until respActivationUseGold changes it.
                    int reliveTip = UtilAPI.runComTip();
                    if (reliveTip == 0) {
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
                    // 0 goes back to the nickname detail. 1 sends an activation request for the
                    // nickname at MainCallList_idx with IsAcvition set to 2.
                    int activeTip = UtilAPI.runComTip();
                    if (activeTip == 0) {
                        status = STATUS_DETAIL;
                    } else if (activeTip == 1) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2034, "di_提示激活称号中", (String[][]) null));
                        setIsAcvition(2);
                        reqActivationNickname(NICKNAME_ID[MainCallList_idx]);
                    }
                    break;
                case STATUS_COOLTIP:
                    // runActivationCool gives -1 while the tip is open, and that value is returned
                    // to the caller. When it gives 0 the tip has closed and the nickname detail is
                    // shown again.
                    int coolResult = runActivationCool();
                    if (coolResult != 0) {
                        return coolResult;
                    }
                    status = STATUS_DETAIL;
                    break;
                case STATUS_REGULAR:
                    // The rules text runs until BattleField.runDrenation gives 0; the nickname
                    // list is then shown again.
                    int drenationResult = BattleField.runDrenation();
                    if (drenationResult != 0) {
                        return drenationResult;
                    }
                    status = STATUS_MAINCALL;
                    break;
                case STATUS_ACHIEVEPOP:
                    // runAchievePoup gives 0 only when the popup's return command is chosen. The
                    // page stored in PageMain's temp status is then restored: 4 and 71 re-init
                    // World and show status 6, 9 re-inits FiefNewScene for the current fief, 13
                    // re-inits FiefScene, and any other value is restored as is.
                    int popResult = runAchievePoup();
                    if (popResult != 0) {
                        return popResult;
                    }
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
                    // After the popup closes, the temp status is overwritten with the value saved
                    // through setUponStatus.
                    PageMain.setTempStatus(getUponStatus());
                    break;
                case STATUS_CHIEVESHIELD:
                    // The first command sends the show/hide request behind a connecting tip, and
                    // the second cancels. Both return to the achievement list.
                    int shieldTip = UtilAPI.runComTip();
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
        // With CallStatus 0, the screen under any dialog is painted first: the achievement list in
        // achievement mode, or RoleManager's main menu in nickname mode. With other CallStatus
        // values only achievement mode paints the list underneath.
        if (getCallStatus() == STATUS_MAINACHIEVE) {
            switch (JudgeAchieveOrCall) {
                case 0:
                    // Skipped in status 1 because the switch below already draws the list, and in
                    // status 10 so the popup does not show the list behind it.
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
        // Operator precedence groups the test as status == STATUS_ACHIEVE || (status ==
        // STATUS_MAINACHIEVE && JudgeAchieveOrCall == 0). When it holds, the flag is cleared so
        // the overlay is painted only this one more frame.
        if (isDrawAlph) {
            if (status == STATUS_ACHIEVE || status == STATUS_MAINACHIEVE && JudgeAchieveOrCall == 0) {
                isDrawAlph = false;
            }
            // The dim colour and alpha come from the row of UIHandler.DrawAlphValue selected by
            // UIHandler.getIsDrawSecondAlph().
            UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
                    0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
        }
        // While the new-achievement animation is active, drawAchieveSprite both paints and
        // advances it. That means the animation only progresses while this draw method is called.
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
                // isDrawPh is set by initAchievePoup, so the dim fill is painted once on the first
                // popup frame and then cleared.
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
        // Drawn last so the shared tip covers whatever screen the status drew.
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

    /**
     * Drops the cached lists of the side being viewed, so each tab is requested again when first
     * selected. It then lays out the panel, tabs, buttons and list from the size returned by
     * UIHandler.setMainBak, centred on screen. For a 320-pixel screen and a 300-pixel-wide
     * background, ox = 10.
     */
    static void initAchieve() {
        if (CallStatus == 1) {
            // Only the ID and NAME arrays are cleared. Those two are what runAchieve, drawAchieve
            // and initAchieveItem test to decide whether a tab is already loaded.
            OTHERACHIEVEMENT_NAME = (String[][]) null;
            OTHERACHIEVEMENT_ID = (long[][]) null;
        } else {
            ACHIEVEMENT_NAME = (String[][]) null;
            ACHIEVEMENT_ID = (long[][]) null;
        }

        //成就标签列表
        short[][] achieveList = new short[][]{{3557, 3557}, {3556, 3556}, {3554, 3554}, {3555, 3555}};
        // The tab rectangle is inset 10 pixels on each side. It starts below a title row of FontH
        // + 15 and leaves 35 pixels at the bottom for the two buttons.
        short[] bak = UIHandler.setMainBak();
        short width = bak[0], height = bak[1];
        short ox = (short) ((SCREEN_W - width) / 2), oy = (short) ((SCREEN_H - height) / 2);
        boxBakPos = new short[]{ox, oy, width, height};
        //标签位置
        mainAchieveTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + FontH + 5 + 10), (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - FontH - 5 - 10 - 35)};
        // Destroys any earlier tab panel with the same key, so re-entering the screen does not
        // stack tabs.
        LablePanel.destory(lable_Achieve);
        //标签初始化
        LablePanel.newLablePanel(lable_Achieve, mainAchieveTabPos);
        // Adds four tabs; their order sets the tab index used as the first dimension of the
        // ACHIEVEMENT_* arrays.
        for (int i = 0; i < achieveList.length; i++) {
            LablePanel.addTab(lable_Achieve, achieveList[i], null);
        }
        int in = 0;

        // The return button is right-aligned to the tab panel's right edge minus 2. The shield
        // button built next sits at its left edge plus 5; both sit 3 pixels below the panel.
        Achieve_return = new short[]{(short) ((mainAchieveTabPos[0] + mainAchieveTabPos[2]) - BW - 2), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] + 3), (short) (BW), (short) (BH)};
        //屏蔽成就
        Achieve_shield = new short[]{(short) (mainAchieveTabPos[0] + 5), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] + 3), (short) (BW2), (short) (BH)};
        //成就列表位置
        int height_item = mainAchieveTabPos[1] + UtilAPI.getButtonHeight(4) + 5;
        // The list starts below the tab strip (button style 4 height plus 5). It is 20 pixels
        // narrower than the panel and ends above the buttons.
        ItemList.newItemList(AchieveList, new short[]{(short) (mainAchieveTabPos[0] + 5), (short)height_item, (short) (mainAchieveTabPos[2] - 20), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] - height_item - UtilAPI.getButtonHeight(4) - 10)});

        //标签初始化值
        AchieveTabIdx = -1;
        // Together with AchieveTabIdx being -1, this makes the first runAchieve frame see a tab
        // change, so the starting tab's data is loaded or requested right away.
        AchieveMenuIdx = 0;

        // Only the player's own list opens on the tab of the new achievements. Viewing another
        // player always starts on tab 0.
        if (CallStatus == 0) {
            // Scans the new entries in order and stops at the first quality that differs from
            // entry 0, recording in isNoSameQuaue whether the qualities were mixed.
            if (newAchieveQuaue != null) {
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
                // Qualities 1 to 4 (ACHIEVEMENT_KING) map to tabs 0 to 3; anything else opens tab
                // 0. For example, quality 3 selects tab 2. Because `in` is 0, entry 0 decides.
                LablePanel.setSelectIdx(lable_Achieve, (newAchieveQuaue[in] > 0 && newAchieveQuaue[in] <= ACHIEVEMENT_KING) ? newAchieveQuaue[in] - 1 : 0);
            } else {
                LablePanel.setSelectIdx(lable_Achieve, 0);
            }
        } else {
            LablePanel.setSelectIdx(lable_Achieve, 0);

        }

        UIHandler.initCloseButton();

    }

    static final int MENU_ITEM = 0;
    /**
     * Focus values for AchieveMenuIdx: MENU_ITEM is the list, MENU_SHIELD the show/hide button,
     * and MENU_RETURN the return button.
     */
    static final int MENU_SHIELD = 4;
    static final int MENU_RETURN = 5;

    public static final int CALL_OTHER = 1;

    static int runAchieve() {
        // This local status shadows the screen's status field. It holds runButtonSelect's result,
        // and only the value 2 later counts as confirm.
        int status = UtilAPI.runButtonSelect();//执行按钮选择
        boolean isLclicked = false;
        // The tab index before this frame. Comparing it with the new value detects a tab switch,
        // which loads or requests that tab's rows.
        int tempTabIndex = AchieveTabIdx;
        if (status == 0) {
            LablePanel.run(lable_Achieve, 3);
            AchieveTabIdx = LablePanel.getSelectIdx(lable_Achieve);//执行标签选择
            // Pointer taps on the return or shield rectangles only move focus and reset the
            // button-select state. Confirming happens through a later confirm. The shield button
            // exists only for the player's own data.
            if (BaseInput.isPointerAction(1, Achieve_return[0], Achieve_return[1], Achieve_return[2], Achieve_return[3])) {
                AchieveMenuIdx = MENU_RETURN;
                BaseInput.clearState();
                UtilAPI.initButtonSelect();
            } else if (CallStatus == 0 && BaseInput.isPointerAction(1, Achieve_shield[0], Achieve_shield[1], Achieve_shield[2], Achieve_shield[3])) {
                AchieveMenuIdx = MENU_SHIELD;
                BaseInput.clearState();
                UtilAPI.initButtonSelect();
            }
            // Key code 262144 or the close button moves focus to return. Key code 131072 moves it
            // to the shield button when viewing own data. Each clears input so the same press is
            // not handled twice.
            if (BaseInput.isSingleKeyPressed(262144) || UIHandler.runCloseButton() == 1) {
                AchieveMenuIdx = MENU_RETURN;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (CallStatus == 0 && BaseInput.isSingleKeyPressed(131072)) {
                AchieveMenuIdx = MENU_SHIELD;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                // With focus on a button, key code 1 moves toward the list. From shield it goes to
                // the list only when the list has rows. From return it goes to shield, or to the
                // list for another player. Key code 2 moves from shield to return, and key code
                // 65536 confirms the focused button.
                if (AchieveMenuIdx != MENU_ITEM) {
                    if (BaseInput.isSingleKeyPressed(1)) {
                        if (AchieveMenuIdx == MENU_SHIELD && ItemList.getItemNum(AchieveList) != 0) {
                            AchieveMenuIdx = MENU_ITEM;
                        } else if (AchieveMenuIdx == MENU_RETURN) {
                            if (CallStatus == 0) {
                                AchieveMenuIdx = MENU_SHIELD;
                            } else {
                                AchieveMenuIdx = MENU_ITEM;
                            }
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (CallStatus == 0 && AchieveMenuIdx == MENU_SHIELD) {
                            AchieveMenuIdx = MENU_RETURN;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        isLclicked = true;
                        BaseInput.clearState();
                    }
                }
                // On a tab switch, cached rows are listed at once. Otherwise the list is emptied,
                // the tab is flagged as requested, and a request is sent. The request type is the
                // tab index plus 1, so tab 0 is sent as 1. Own data uses id -100 with no name;
                // another player's uses FriendManage.kingID and kingName.
                if (tempTabIndex != AchieveTabIdx) {
                    if (AchieveTabIdx == -1) {
                        AchieveTabIdx = 0;
                    }
                    if (CallStatus == 1) {
                        if (OTHERACHIEVEMENT_NAME != null && OTHERACHIEVEMENT_NAME[AchieveTabIdx] != null) {
                            initAchieveItem();
                        } else {
                            ItemList.delAllItem(AchieveList);
                            AchieveReq[AchieveTabIdx] = true;
                            reqAchievementList((byte) (AchieveTabIdx + 1), FriendManage.kingID, FriendManage.kingName);//发起Ta的成就数据请求
                        }
                    } else {
                        if (ACHIEVEMENT_NAME != null && ACHIEVEMENT_NAME[AchieveTabIdx] != null) {
                            initAchieveItem();
                        } else {
                            ItemList.delAllItem(AchieveList);
                            AchieveReq[AchieveTabIdx] = true;
                            reqAchievementList((byte) (AchieveTabIdx + 1), -100L, null);//发起我的成就数据请求
                        }
                    }
                }
                // runItemList encodes its result as follows. Values of 10000 and above mean a row
                // was confirmed (row plus 10000). A value equal to the row count means focus moved
                // past the last row. Values of -100 and below mean a row was focused by pointer.
                ItemListIDx = ItemList.runItemList(AchieveList, 3);//成就列表事件处理
                AchieveChooseSel = ItemList.getSelectIdx(AchieveList);
                if (ItemList.getItemNum(AchieveList) != 0) {
                    // A confirmed row, for example 10003, becomes row 3. Focus goes to the list
                    // and confirmation is flagged.
                    if (ItemListIDx >= 10000) {
                        ItemListIDx -= 10000;
                        AchieveMenuIdx = MENU_ITEM;
                        isLclicked = true;
                    } else if (ItemListIDx == ItemList.getItemNum(AchieveList)) {
                        ItemListIDx = ItemList.getItemNum(AchieveList) - 1;
                        if (CallStatus == 0) {
                            AchieveMenuIdx = MENU_SHIELD;
                        } else {
                            AchieveMenuIdx = MENU_RETURN;
                        }
                    } else if (ItemListIDx != -1 && ItemListIDx <= -100) {
                        // Decodes a pointer focus: -103 gives -(-103) - 100 = 3.
                        ItemListIDx = -ItemListIDx - 100;
                        AchieveMenuIdx = MENU_ITEM;
                    }
                }
            }
        }
        // A -1 tab index (nothing selected yet) is clamped to 0 before AchieveReq is indexed.
        if (AchieveTabIdx == -1) {
            AchieveTabIdx = 0;
        }
        if (AchieveReq[AchieveTabIdx]) {
            UtilAPI.showHourGlass();
        }
        // Confirm comes from either a key or row confirm flagged above, or from runButtonSelect
        // returning 2. The handler is chosen by whose data is shown.
        if (isLclicked || status == 2) {
            return CallStatus == 1 ? chooseOtherAchieve() : chooseAchieve();
        }
        return -1;
    }

    static int chooseAchieve() {//响应我的成就功能
        // Opening an item sends a detail request for the selected row of the current tab.
        // respAchievementCont then stores the details and switches to status 2. The tab's
        // ACHIEVEMENT_ID row must already be loaded.
        if (AchieveMenuIdx == MENU_ITEM) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2056, "di_提示成就数据请求", null));
            reqAchievementCont((byte) AchieveTabIdx, ACHIEVEMENT_ID[AchieveTabIdx][AchieveChooseSel], (short) AchieveChooseSel);
        } else if (AchieveMenuIdx == MENU_SHIELD) {
            String tipNote;
            // The tip text describes the action that the current shield state leads to.
            if (getShiledAchieve()) {
                tipNote = SentenceExtraction.getSentenceByTitle(2057, "di_提示隐藏成就说明", null);
            } else {
                tipNote = SentenceExtraction.getSentenceByTitle(2058, "di_提示展示成就说明", null);
            }
            // Status 11 is the shield-confirm tip handled in run(). The tip is pre-selected on its
            // second command (index 1), which cancels there, and the dim overlay is requested.
            status = 11;
            UtilAPI.initComBigTip(tipNote, 0);
            CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
            isDrawAlph = true;
        } else if (AchieveMenuIdx == MENU_RETURN) {
            return 0;
        }
        return -1;
    }

    /**
     * Another player's list offers only the return action; any other focused element gives -1.
     */
    static int chooseOtherAchieve() {//响应他人成就功能
        if (AchieveMenuIdx == MENU_RETURN) {
            return 0;
        }
        return -1;
    }

    static void drawAchieve() {
        // Rebuilds the request flag of the shown tab each frame from whether its data exists. The
        // flag stays accurate after a response arrives or the cache is cleared.
        if (AchieveTabIdx >= 0) {//响应某个标签
            if (CallStatus == 1) {//他人数据数组不为null，并且该标签数据不为null
                if (OTHERACHIEVEMENT_NAME != null && OTHERACHIEVEMENT_NAME[AchieveTabIdx] != null) {
                    AchieveReq[AchieveTabIdx] = false;
                } else {
                    AchieveReq[AchieveTabIdx] = true;
                }
            } else {//我的数据数组不为null，并且该标签数据不为null
                if (ACHIEVEMENT_NAME != null && ACHIEVEMENT_NAME[AchieveTabIdx] != null) {
                    AchieveReq[AchieveTabIdx] = false;
                } else {
                    AchieveReq[AchieveTabIdx] = true;
                }
            }
        }
        // The height of frame 0 of resource 1876 sizes the title box and the empty-list box.
        int resHeight = BaseRes.getResHeight(1876, 0);
        UIHandler.drawComBak();//绘制通用背景
        UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);
        UtilAPI.drawBox(6, mainAchieveTabPos[0], boxBakPos[1] + 6, mainAchieveTabPos[2], mainAchieveTabPos[1] - boxBakPos[1] + resHeight - 3);
        UtilAPI.drawBox(6, mainAchieveTabPos[0], mainAchieveTabPos[1] + mainAchieveTabPos[3] - 3, mainAchieveTabPos[2], BH + 9);
        UIHandler.drawCloseButton();//关闭按扭

        LablePanel.draw(lable_Achieve);//标签绘制
        if (AchieveTabIdx >= 0) {
            String title;
            if (CallStatus == 1) {
                // A maximum of 0 means the counts have not arrived, so the title adds the
                // "requesting" sentence. Otherwise it adds done/max, for example 12/80.
                if (OTHERMAX_ACHIEVEMENT == 0) {
                    title = SentenceExtraction.getSentenceByTitle(2029, "di_标题成就一览", null);
                    title += SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
                    UtilAPI.drawString(title, boxBakPos[0] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] + resHeight - FontH) / 2, boxBakPos[1] + (mainAchieveTabPos[1] - boxBakPos[1] - FontH) / 2, 0, UIHandler.SysFontColor[0]);
                } else {
                    title = SentenceExtraction.getSentenceByTitle(2029, "di_标题成就一览", null);
                    title += OTHERDONE_ACHIEVEMENT + "/" + OTHERMAX_ACHIEVEMENT;
                    UtilAPI.drawString(title, boxBakPos[0] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] + resHeight - FontH) / 2, boxBakPos[1] + (mainAchieveTabPos[1] - boxBakPos[1] - FontH) / 2, 0, UIHandler.SysFontColor[0]);
                }
            } else {
                if (MAX_ACHIEVEMENT == 0) {
                    title = SentenceExtraction.getSentenceByTitle(2029, "di_标题成就一览", null);
                    title += SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
                    UtilAPI.drawString(title, boxBakPos[0] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] + resHeight - FontH) / 2, boxBakPos[1] + (mainAchieveTabPos[1] - boxBakPos[1] - FontH) / 2, 0, UIHandler.SysFontColor[0]);
                } else {
                    title = SentenceExtraction.getSentenceByTitle(2029, "di_标题成就一览", null);
                    title += DONE_ACHIEVEMENT + "/" + MAX_ACHIEVEMENT;
                    UtilAPI.drawString(title, boxBakPos[0] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] + resHeight - FontH) / 2, boxBakPos[1] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[0]);
                }
            }

        }

        // The same list origin that initAchieve used, so rows line up with ItemList's hit areas.
        int yy = mainAchieveTabPos[1] + UtilAPI.getButtonHeight(4) + 5;
        int xx = mainAchieveTabPos[0] + 5;
        int items_w = mainAchieveTabPos[2] - 10;
        if (AchieveTabIdx == -1) {
            return;
        }
        // With no rows, the message is "requesting" while the tab's request flag is set, and "no
        // achievement info" once data exists but is empty.
        if (ItemList.getItemNum(AchieveList) <= 0) {
            UtilAPI.drawBox(5, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] + BasePaint.getFontHeight() + 5, mainAchieveTabPos[2] - 10, mainAchieveTabPos[3] - resHeight - 10);
            if (AchieveTabIdx >= 0) {
                String msg;
                if (AchieveReq[AchieveTabIdx]) {
                    msg = SentenceExtraction.getSentenceByTitle(2059, "di_提示成就列表请求", null);
                } else {
                    msg = SentenceExtraction.getSentenceByTitle(2060, "di_提示暂无成就信息", null);
                }
                UtilAPI.drawStokeText(msg, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] + BasePaint.getFontHeight() + 5 + 5, UIHandler.SysFontColor[0], 0x00, 0);
            } else {
                String msg = SentenceExtraction.getSentenceByTitle(2060, "di_提示暂无成就信息", null);
                UtilAPI.drawStokeText(msg, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] + BasePaint.getFontHeight() + 5 + 5, UIHandler.SysFontColor[0], 0x00, 0);
            }
        } else {
            // Rows are clipped to the list area so partly scrolled rows are cut off. The earlier
            // clip is restored after the loop.
            ItemList.drawScroll(AchieveList, mainAchieveTabPos[0] + items_w, yy, mainAchieveTabPos[3] - resHeight - 10);//绘制滚动条
            int[] cursoPos = BasePaint.getClip();
            BasePaint.setClip(mainAchieveTabPos[0] + 5, yy - 3, items_w, mainAchieveTabPos[1] + mainAchieveTabPos[3] - yy - 8);
            // Element 4 of ItemList's position info is used as the scroll offset subtracted from
            // each row's position.
            int itemTopLine = ItemList.getPosInfo(AchieveList)[4];
            for (int i = 0; i < ItemList.getItemNum(AchieveList); i++) {
                boolean focus = false;
                if (AchieveMenuIdx == MENU_ITEM && ItemList.getSelectIdx(AchieveList) == i) {
                    focus = true;
                }
                if (AchieveTabIdx == -1) {
                    AchieveTabIdx = 0;
                }
                int ItemPos = ItemList.getItemPos(AchieveList, i);//计算每个项矩形的y坐标
                // A row is drawn only if its bottom is below the top edge and its top is within
                // the visible height. For example, with row height 40, position 80 and scroll 100,
                // 80 + 40 - 100 = 20 > 0, so it is drawn.
                if (ItemPos + ActieveTabPanel - itemTopLine > 0 && ItemPos - itemTopLine <= mainAchieveTabPos[1] + mainAchieveTabPos[3] - yy - 10) {
                    UtilAPI.drawBox(5, xx, yy - itemTopLine + ItemPos, items_w - 10, ActieveTabPanel);
                    // For own data the row is drawn only when the NAME, PROGRESS and STATUS arrays
                    // of the tab exist. For another player it is drawn without that test.
                    if (CallStatus == 0) {
                        if (ACHIEVEMENT_NAME != null && ACHIEVEMENT_PROGRESS != null && ACHIEVEMENT_STATUS != null
                                && ACHIEVEMENT_PROGRESS[AchieveTabIdx] != null && ACHIEVEMENT_NAME[AchieveTabIdx] != null && ACHIEVEMENT_STATUS[AchieveTabIdx] != null) {
                            drawAchieveItem(i, xx, yy - itemTopLine + ItemPos, items_w - 10, ActieveTabPanel, focus);
                        }
                    } else {
                        drawAchieveItem(i, xx, yy - itemTopLine + ItemPos, items_w - 10, ActieveTabPanel, focus);
                    }
                    // The highlight frame marks the row last reported by runItemList, and only
                    // while the list has focus.
                    if (ItemListIDx == i && AchieveMenuIdx == MENU_ITEM) {
                        UtilAPI.drawBox(3, xx - 2, yy - itemTopLine + ItemPos - 3, items_w - 6, ActieveTabPanel + 6);
                    }
                }
            }
            BasePaint.setClip(cursoPos[0], cursoPos[1], cursoPos[2], cursoPos[3]);
        }
        if (CallStatus == 0) {
            // The shield button's label resource depends on the current show/hide state, so it
            // flips after respAchieveShowCtrl succeeds.
            UtilAPI.drawButton(Achieve_shield[0], Achieve_shield[1], 8, Achieve_shield[2], getShiledAchieve() ? 3778 : 3779, AchieveMenuIdx == MENU_SHIELD);
        }
        UtilAPI.drawButton(Achieve_return[0], Achieve_return[1], 8, Achieve_return[2], 2547, AchieveMenuIdx == MENU_RETURN);//绘制返回按钮

    }

    static void initAchieveItem() {
        ActieveTabPanel = 40;
        ItemList.delAllItem(AchieveList);//清空成就列表
        // Rebuilds the list as one 40-pixel row per id of the current tab for the viewed side. It
        // is called both on tab switch and from respAchievementList. Because it uses AchieveTabIdx
        // and CallStatus rather than the type in the reply, the rows always follow the tab on
        // screen.
        int num = 0;
        if (CallStatus == 1) {
            if (OTHERACHIEVEMENT_ID != null && OTHERACHIEVEMENT_ID[AchieveTabIdx] != null) {
                num = OTHERACHIEVEMENT_ID[AchieveTabIdx].length;//Ta的达成项数目
            }
        } else {
            if (ACHIEVEMENT_ID != null && ACHIEVEMENT_ID[AchieveTabIdx] != null) {
                num = ACHIEVEMENT_ID[AchieveTabIdx].length;
            }
        }
        for (int i = 0; i < num; i++) {
            ItemList.addItem(AchieveList, ActieveTabPanel);
        }
        // A non-empty list gets focus on row 0. An empty list moves focus to a button, since there
        // is no row to select.
        if (num > 0) {
            AchieveMenuIdx = MENU_ITEM;
            ItemList.setFocus(AchieveList, 0);
        } else {
            if (CallStatus == CALL_OTHER) {//空达成，就不能显示展示按钮
                AchieveMenuIdx = MENU_RETURN;
            } else {
                AchieveMenuIdx = MENU_SHIELD;
            }
        }
    }

    // 绘制成就列表中的一项：名称与进度
    static void drawAchieveItem(int i, int x, int y, int w, int h, boolean sel){
        // Draws one row: the name on the left and the progress on the right. A selected row whose
        // name and progress together are wider than w scrolls them joined in a RollField keyed by
        // row. Completed rows use the tab colour and incomplete rows the fifth colour.
        int iw = mainAchieveTabPos[2] - 10;
        boolean isComplete = true;
        // Four tab colours and then the colour for incomplete rows, so AchieveTabIdx must be 0 to
        // 3.
        int[] titleColor = {0x1DC2FF, 0x00B050, 0xFFC000, 0xA000FF, UIHandler.SysFontColor[2]};
        if (CallStatus != 1) {
            if (ACHIEVEMENT_STATUS[AchieveTabIdx][i] == 0) { // 未完成成就
                isComplete = false;
            }
            String achiInfo = ACHIEVEMENT_NAME[AchieveTabIdx][i];
            // Progress is capped at the maximum before display: 120 of 100 shows as 100/100, and
            // 40 of 100 as 40/100.
            String progressInfo = (ACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : ACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/" + ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i];
            // The scrolling form is used only for the selected row; unselected long rows are drawn
            // normally and may overlap.
            if (BasePaint.getStringWidth(achiInfo) + BasePaint.getStringWidth(progressInfo) > w && sel) {
                RollField.draw("rollAchieve" + i, // 展示信息的键值key
                        achiInfo + progressInfo, // 内容
                        x + 5, // 展示内容区域左上角X坐标
                        y + (h - BasePaint.getFontHeight()) / 2, // 展示内容区域展示文字的Y坐标
                        w - 5, // 展示内容区域的宽
                        true, // 绘制背景标志
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]); // 绘制背景时的背景填充色
            } else {
                UtilAPI.drawString(ACHIEVEMENT_NAME[AchieveTabIdx][i],
                        x + 5,
                        y + (h - BasePaint.getFontHeight()) / 2,
                        0,
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]);
                // Right-aligned: the x position is the list width minus 15 minus the string's own
                // width, measured on the same capped text.
                UtilAPI.drawString((ACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : ACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/"+ ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i],
                        x + iw - 10 - 5 - BasePaint.getStringWidth((ACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : ACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/" + ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i]),
                        y + (h - BasePaint.getFontHeight()) / 2,
                        0,
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]);
            }
        }else{
            // Same layout for another player's data, read from the OTHERACHIEVEMENT_* arrays with
            // a separate RollField key prefix.
            if (OTHERACHIEVEMENT_STATUS[AchieveTabIdx][i] == 0) { // 未完成成就
                isComplete = false;
            }
            String achiInfo = OTHERACHIEVEMENT_NAME[AchieveTabIdx][i];
            String progressInfo = (OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/" + OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i];
            if (BasePaint.getStringWidth(achiInfo) + BasePaint.getStringWidth(progressInfo) > w && sel) {
                RollField.draw("otherAchieve" + i, // 展示信息的键值key
                        achiInfo + progressInfo, // 内容
                        x + 5, // 展示内容区域左上角X坐标
                        y + (h - BasePaint.getFontHeight()) / 2, // 展示内容区域展示文字的Y坐标
                        w - 5, // 展示内容区域的宽
                        true, // 绘制背景标志
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]); // 绘制背景时的背景填充色
            } else {
                UtilAPI.drawString(OTHERACHIEVEMENT_NAME[AchieveTabIdx][i],
                        x + 5,
                        y + (h - BasePaint.getFontHeight()) / 2,
                        0,
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]);
                UtilAPI.drawString((OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/"+ OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i],
                        x + iw - 10 - 5 - BasePaint.getStringWidth((OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/" + OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i]),
                        y + (h - BasePaint.getFontHeight()) / 2,
                        0,
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]);
            }
        }
    }

    /**
     * Stores the title text only; the drawing code reads names from the arrays instead.
     */
    static void setAchieveDetailTitle(String status){
        AchieveDetatilTitle = status;
    }

    /**
     * Sets the detail mode read by the detail methods: 0 and 1 show achievement details, 2 shows
     * nickname details.
     */
    static void setAchieveStatus(int status){
        AchieveDetailStatus = status;
    }

    static void setIsAcvition(int status){
        IsAcvition = status;
    }

    static void initAchieveDetail(String msg, int status) {
        // Builds the detail dialog. It creates the commands, a group of buttons placed inside the
        // scrolling text (ReceiveCom), a bottom group (ReceiveReturn), and the InfoPanel that
        // scrolls msg. The status argument is kept as DetailState; only the value 2 enables the
        // reward-related command and text.
        DetailState = status;
        AchieveBox_h = FontH + 5;
        String[] ComContent = {"RecieveName", "MineCall", "RescieveReturn", "relive"};
        String[] ComStrings = {"领取奖励", "称号", "返回", "激活"};
        short[] callId = {2545, 2639, 2547, 3553};

        // Destroys the previous groups and panel so commands from an earlier detail do not remain.
        CommandList.destroy(ReceiveReturn, true);
        CommandList.destroy(ReceiveCom, true);
        InfoPanel.destroy(AchievePanel);
        // Mode 1 creates the two in-text commands, mode 2 the activate command, and mode 3 only
        // the first in-text command. The return command is created in every mode.
        if (AchieveDetailStatus == 1) {
            Command.newCmd(ComContent[0], 8, callId[0], callId[0], ComStrings[0], BW);
            Command.newCmd(ComContent[1], 8, callId[1], callId[1], ComStrings[1], BW2);
        } else if (AchieveDetailStatus == 2) {
            Command.newCmd(ComContent[3], 8, callId[3], callId[3], ComStrings[3], BW2);
        } else if (AchieveDetailStatus == 3) {
            Command.newCmd(ComContent[0], 8, callId[0], callId[0], ComStrings[0], BW);
        }
        Command.newCmd(ComContent[2], 8, callId[2], callId[2], ComStrings[2], BW);
        // The in-text group is filled only when a fresh group is created.
        if (CommandList.newCmdGroup(ReceiveCom) == 0) {
            int width = SCREEN_W - 10 - UtilAPI.ComSecondUI_X * 2;
            final int top = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + AchieveBox_h;
            int ys = top + 10;
            // Only mode 1 places in-text commands. Their y positions sit below the wrapped
            // description; when "(armcont)" is wider than the panel, the extra wrapped lines
            // beyond one FontH are added.
            if (AchieveDetailStatus == 1) {
                final String res = ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel];
                int resHeight = UtilAPI.getStringInRectHeight(res, width - 15);
                if (width - BasePaint.getStringWidth("\n(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")") <= 0) {
                    resHeight += UtilAPI.getStringInRectHeight("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")", width - 15) - FontH;
                }

                // A reward of "<br/>" is stored back as "", so every later emptiness test treats
                // it as no reward.
                if (ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("<br/>")) {
                    ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel] = "";
                }
                //成就称号
                if (!ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals("")) {
                    // The first in-text command is added only for a non-empty title. The second is
                    // added only for a non-empty reward and status 2, two text rows lower.
                    CommandList.addGroupCmd(ReceiveCom, ComContent[0], (short) ((UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W) - BW - 5 - 12), (short) (ys + FontH * 2 + resHeight + 5 + ((FontH - BH) / 2)));
                }
                //成就奖励
                if (!ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("") && status == 2) {
                    CommandList.addGroupCmd(ReceiveCom, ComContent[1], (short) ((UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W) - BW2 - 5 - BW2 / 2), (short) (ys + 5 + FontH * 4 + resHeight + ((FontH - BH) / 2)));
                }

            }
        }
        // The bottom group places activate at the left (mode 2 only) and return at the right, BH
        // plus 4 above the dialog's bottom edge.
        if (CommandList.newCmdGroup(ReceiveReturn) == 0) {
            if (AchieveDetailStatus == 2) {
                //激活
                CommandList.addGroupCmd(ReceiveReturn, ComContent[3], (short) (UtilAPI.ComSecondUI_X + 5), (short) ((UtilAPI.ComSecondUI_Y
                        + UtilAPI.ComSecondUI_H - 4 - BH)));
            }
            //返回
            CommandList.addGroupCmd(ReceiveReturn, ComContent[2], (short) ((UtilAPI.ComSecondUI_X
                    + UtilAPI.ComSecondUI_W) - BW - 5), (short) ((UtilAPI.ComSecondUI_Y
                    + UtilAPI.ComSecondUI_H - 4 - BH)));
        }
        // The panel spans from below the title box to 22 pixels plus BH above the dialog bottom.
        // Its content height comes from wrapping msg at the panel width minus 10.
        int InfoPanel_y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + AchieveBox_h;
        int InfoPanel_h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 20 - InfoPanel_y;
        ReceiveInfo = msg;
        short[] panelXYWH = {(short) (UtilAPI.ComSecondUI_X + 5), (short) (InfoPanel_y + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) (InfoPanel_h)};
        InfoPanel.newInfoPanel(AchievePanel, panelXYWH);
        int p_height = UtilAPI.getStringInRectHeight(msg, panelXYWH[2] - 10);
        InfoPanel.setSize(AchievePanel, panelXYWH[2], p_height);
        // Sets the initial focus. Mode 1 focuses the last in-text command, unless there is no
        // title and no usable reward, in which case it focuses the bottom group. Mode 2 focuses
        // activate, and other modes focus return.
        if (AchieveDetailStatus == 1) {
            AchiDetail_Idx = 1;
            if (ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals("") && (ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("") || DetailState != 2)) {
                AchiDetail_Idx = 2;
            } else {
                CommandList.setSelectIdx(ReceiveCom, CommandList.getCmdNum(ReceiveCom) - 1);
            }
        } else if (AchieveDetailStatus == 2) {
            CommandList.setSelectIdx(ReceiveReturn, 0);
            AchiDetail_Idx = 2;
        } else {
            CommandList.setSelectIdx(ReceiveReturn, CommandList.getCmdNum(ReceiveReturn) - 1);
            AchiDetail_Idx = 2;
        }
        // Requests the dim overlay that draw() paints over the screen behind the dialog.
        isDrawAlph = true;
    }

	/** 按钮高度 */
	static final int BH = UtilAPI.getButtonHeight(8);
	/**
	 * 0-显示成就列表或者称号列表
	 * 1-显示成就的详细界面
	 */
	static int status;
	/** ReceiveCom当前选中项 */
	static int CommonSel;
	/** 详细界面的按钮状态，为2时显示ReceiveCom的第二个按钮 */
	static int DetailState;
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
	 * Moves focus between the scrolling panel (0), the in-text commands (1) and the bottom
	 * commands (2). It repositions the in-text commands each frame so they scroll with the text,
	 * and acts on confirm. It returns 0 to close the detail and -1 otherwise.
	 */
	static int runAchieveDetail() {
		int select_keyNum = UtilAPI.runButtonSelect();
		int descriptionH, panelMaxY;
		int panelW = SCREEN_W - 10 - UtilAPI.ComSecondUI_X * 2;
		// Content top: below the dialog header resource 2933, the title box and 10 pixels. It
		// mirrors the layout in initAchieveDetail and drawAchieveDetail.
		int contY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + AchieveBox_h
				+ 10;
		// The height of the visible text area. When descriptionH is below it the text fits, so the
		// panel is skipped as a focus stop and focus moves straight between the groups.
		panelMaxY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 10 - contY;
		descriptionH = UtilAPI.getStringInRectHeight(ReceiveInfo, panelW - 15);

		CommonSel = CommandList.getSelectIdx(ReceiveCom);
		if (select_keyNum == 0) {
			// Key code 2 on the last in-text command leaves the group: to the bottom group if the
			// text fits, else to the panel.
			if (AchiDetail_Idx == 1 && AchieveDetailStatus == 1 && BaseInput.isSingleKeyPressed(2)
					&& CommonSel == CommandList.getCmdNum(ReceiveCom) - 1) {
				BaseInput.clearState();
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

			// Shortcut keys jump to the bottom group: 262144 selects its last command (return),
			// and 131072 selects its first (activate) in nickname mode.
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

			String Key = CommandList.run(ReceiveReturn, AchiDetail_Idx == 2 ? 3 : 2);
			// A result ending in "2" is taken as confirm for this frame. One ending in "1" moves
			// focus into this group and ends the frame, so the panel and the other group do not
			// react to the same input.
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
			// Content height per mode. In this input block it is computed before the panel runs,
			// for the scroll test that hands focus to the in-text commands.
			if (AchieveDetailStatus == 0) {
				contentH = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
						panelW - 15);
			} else if (AchieveDetailStatus == 1) {
				contentH = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
						panelW - 15);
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

			// The panel takes key input only while it has focus; otherwise it runs in the passive
			// mode 2.
			int run = InfoPanel.run(AchievePanel, AchiDetail_Idx == 0 ? 3 : 2);

			// Only overflowing text can hold focus. In mode 1, focus leaves the panel for the
			// in-text commands when the panel reports 1, or when its scroll position reaches the
			// in-text command row. Otherwise a report of 2, or scrolling to the end (element 3 at
			// least element 7), hands focus to the bottom group.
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

		// Moves the in-text commands by the panel's scroll offset (element 5). For example, with
		// FontH 16, BH 20, contY 100, contentH 48 and offset 0, the first command's y is 32 + 100
		// + 48 + 7 - 2 = 185.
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
		// Confirm handling for achievement details depends on which of title and reward exist.
		// With both, in-text command 0 opens the nickname list and 1 claims the reward. With only
		// a reward, command 0 claims it. With only a title, command 0 opens the nickname list.
		// Confirming in the bottom group closes.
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
							TaskManage.reqGainAward(ACHIEVEMENT_ID[AchieveTabIdx][AchieveChooseSel], null);
							// Claiming shows a connecting tip, sends the claim through TaskManage
							// and marks the claim as pending there.
							TaskManage.setGainAward(1);
						}
					} else if (AchiDetail_Idx == 2) {
						return 0;
					}
					// Requests the dim overlay again for the next screen.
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
				if (AchieveDetailStatus != 2) {
					if (CommandList.getSelectIdx(ReceiveReturn) == 0 && AchieveDetailStatus == 1) {
						BasePaint.setClip(0, 0, SCREEN_W, SCREEN_H);
					}
					return 0;
				} else {
					if (CommandList.getSelectIdx(ReceiveReturn) == 1) {
						return 0;
					} else {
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

	// 字体
	static int FontH = BasePaint.getFontHeight();

	/** 界面状态 的控制标志 */
	static int AchieveTabIdx;

	/**
	 * True when an own active nickname exists, which makes the cancel button a focus stop
	 * (mineMainIdx 2) in runMainCall.
	 */
	static boolean currenCall;//当前称号中是否有称号

	/** 成就组件信息 */
	public static String[][] ACHIEVEMENT_NAME;

	/** 成员相关成就变量的定义 */
	static int AchieveBox_h;

	/** 称号Id控制 */
	static int CallStatus;

	/**
	 * 成就的详细描述
	 */
	static void drawAchieveDetail() {
		// Paints the detail dialog. It draws the title box (achievement name in its tab colour, or
		// the nickname centred in its quality colour), then the body clipped to the content box.
		// All text is shifted up by the panel scroll offset ComSY, and the scroll bar and commands
		// come last.
		UIHandler.drawComSecondUI((short) 2545);
		int box_x = UtilAPI.ComSecondUI_X + 5;
		int box_y = UtilAPI.ComSecondUI_Y + 10
				+ BaseRes.getResHeight(2933, 0) + AchieveBox_h + 10;
		int title_height = AchieveBox_h;
		int box_w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int box_h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4
				- BH - 5 - box_y;

		// Title box above the content area, with a separator line along the content top.
		UtilAPI.drawBox(5, box_x, box_y - title_height - 6, box_w, title_height);
		UtilAPI.drawButton(box_x, box_y - 3, 10, box_w, "", false);
		switch(AchieveDetailStatus){
		case 0:
		case 1:
			String AchieveDetailTitle = ACHIEVEMENT_NAME[AchieveTabIdx][AchieveChooseSel];
			UtilAPI.drawString(AchieveDetailTitle, box_x + 5, box_y - title_height - 6
					+ ((title_height - FontH) / 2), 0,
					FontColor[AchieveTabIdx]);
			break;
		case 2:
			String NickNameDetailTitle = NICKNAME_TILE[MainCallList_idx];
			// Centres the nickname title. Its colour index is quality minus 1, so the quality must
			// be 1 to 4.
			int stringX = (box_w - BasePaint.getStringWidth(NICKNAME_TILE[MainCallList_idx])) / 2;
			stringX = stringX + box_x;
			UtilAPI.drawString(NickNameDetailTitle, stringX, box_y - title_height - 6
					+ ((title_height - FontH) / 2), 0,
					FontColor[NICKNAME_QUANLITY[MainCallList_idx] - 1]);
			break;
		}
		
		// Scroll offset of the InfoPanel. Every body y subtracts it, so the body scrolls in step
		// with the panel's input handling.
		int ComSY = InfoPanel.getPosInfo(AchievePanel)[5];
		// 绘制大框
		UtilAPI.drawBox(5, box_x, box_y, BaseUtil.getScreenW() - 10
				- UtilAPI.ComSecondUI_X * 2, box_h);
		int smallYHao_h = BaseRes.getResHeight(3551, 0);
		int smallYHao_w = BaseRes.getResWidth(3551, 0);
		// 设置裁剪区域
		int[] clip = BasePaint.getClip();

		// 设具体信息
		BasePaint.setClip(box_x, box_y, BaseUtil.getScreenW() - 10
				- UtilAPI.ComSecondUI_X * 2, box_h);
		// Body layout per detail mode. Lines narrower than the box are centred with drawString;
		// wider ones wrap with drawStokeTextRect or drawStringRect.
		switch (AchieveDetailStatus) {
		// Mode 0 shows the description, then "(armcont)", then "(progress/max)" without capping,
		// with image 3551 between them.
		case 0:
			// 计算Achieve_cont字符串的高度
			int Achieve_content_H = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel], box_w - 15);
			int Armcont_content_H = UtilAPI.getStringInRectHeight(
					"(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
							+ ")", box_w - 15);
			if(box_w
					- BasePaint.getStringWidth(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel]) > 0)
				UtilAPI.drawString(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel], box_x 
						+ (box_w / 2)
						- (BasePaint.getStringWidth(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel]) / 2)
						, box_y + 5
						- ComSY, 0, UIHandler.SysFontColor[0]);
			else
				UtilAPI.drawStokeTextRect(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
						box_x + 5, box_y + 5- ComSY, box_x + 5, box_y + 5
							, box_w - 15, box_h - 15,
						UIHandler.SysFontColor[0], 0);
			if(box_w
					- BasePaint.getStringWidth("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")") > 0)
				UtilAPI.drawString("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
						+ ")", box_x + ((box_w
						- BasePaint.getStringWidth("\n(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
								+ ")")) / 2), box_y
						+ 5 - ComSY + Achieve_content_H, 0,
						UIHandler.SysFontColor[0]);
			else
				UtilAPI.drawStokeTextRect(ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel],
						box_x + 5, box_y + 5
							-ComSY + Achieve_content_H, box_x + 5, box_y + 5 + Achieve_content_H,
						box_w - 15, box_h - 15,
						UIHandler.SysFontColor[0], 0);
			// The progress line sits below the description and the armcont text plus one FontH
			// gap.
			UtilAPI.drawString("(" + ACHIEVEMENT_PROGRESS[AchieveTabIdx][AchieveChooseSel] + "/" 
						+ ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][AchieveChooseSel] + ")", box_x + ((box_w
						- BasePaint.getStringWidth("\n(" + ACHIEVEMENT_PROGRESS[AchieveTabIdx][AchieveChooseSel] + "/" 
								+ ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][AchieveChooseSel] + ")")) / 2), box_y
								+ 5 - ComSY + Armcont_content_H + FontH + Achieve_content_H, 0,
								UIHandler.SysFontColor[0]);			
			BaseRes.drawPng(3551, box_x + ((box_w - smallYHao_w) / 2),
					box_y + Achieve_content_H + Armcont_content_H + 5
							- ComSY + ((FontH - smallYHao_h) / 2), 0);
			break;

		// Mode 1 shows the description, "(armcont)", the line with the granted title, the reward
		// when present with DetailState 2, and image 3552.
		case 1:
			// Grows by the extra wrapped lines of armcont in the else branch, so the title and
			// reward lines move down with it.
			int Achieve_content_H1 = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel], box_w - 15);
			if(box_w
					- BasePaint.getStringWidth(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel]) > 0)
				UtilAPI.drawString(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel], box_x 
						+ (box_w / 2)
						- (BasePaint.getStringWidth(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel]) / 2)
						, box_y + 5
						- ComSY, 0, UIHandler.SysFontColor[0]);
			else
				UtilAPI.drawStokeTextRect(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
						box_x + 5, box_y + 5- ComSY, box_x + 5, box_y + 5
							, box_w - 15, box_h - 15,
						UIHandler.SysFontColor[0], 0);
			if(box_w
					- BasePaint.getStringWidth("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")") > 0)
				UtilAPI.drawString("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
						+ ")", box_x + ((box_w
						- BasePaint.getStringWidth("\n(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
								+ ")")) / 2), box_y
						+ 5 - ComSY + Achieve_content_H1, 0,
						UIHandler.SysFontColor[0]);
			else {
				UtilAPI.drawStokeTextRect("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
						+ ")",
						box_x + 5, box_y + 5
							-ComSY + Achieve_content_H1, box_x + 5, box_y + 5,
						box_w - 15, box_h - 15,
						UIHandler.SysFontColor[0], 0);
				// 多行时把多出的行高计入后续内容的偏移
				Achieve_content_H1 = Achieve_content_H1 + UtilAPI.getStringInRectHeight(
						"(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
								+ ")", box_w - 15) - FontH;
			}
				// The "none" sentence is used when the title is empty. The same variable is reused
				// below to hold the reward text.
				String Achieve_title_cont = SentenceExtraction.getSentenceByTitle(2043,"di_标题无", (String[][]) null);
				String Achieve_get_title = SentenceExtraction.getSentenceByTitle(2032,"di_标题获得称号", (String[][]) null);
				String Achieve_cont;
				if(ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals(""))
					Achieve_cont = Achieve_title_cont;
				else 
					Achieve_cont = ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel];
				// The label and title are centred together in the box width minus BW, leaving room
				// for the in-text button at the right.
				UtilAPI.drawString(Achieve_get_title,
						box_x + ((box_w - BW - BasePaint.getStringWidth(Achieve_get_title
								+ ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel])) / 2),
						box_y + 5 - ComSY + FontH * 2 + Achieve_content_H1, 0, UIHandler.SysFontColor[0]);
				// Angle brackets are added only around a real title. The colour is FontColor[0]
				// when the text equals the literal "无", otherwise the tab's colour.
				UtilAPI.drawString(Achieve_cont.equals(Achieve_title_cont)?Achieve_cont:"<" + Achieve_cont + ">",
						box_x + ((box_w - BW - BasePaint.getStringWidth(Achieve_get_title 
								+ ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel])) / 2) 
						+ BasePaint.getStringWidth(Achieve_get_title),
						box_y + 5 - ComSY + FontH * 2 + Achieve_content_H1, 0, 
						FontColor[	Achieve_cont.equals("无")?0:AchieveTabIdx]);
						
			if(!ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals(""))
				Achieve_title_cont = ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel];
			BasePaint.setColor(UIHandler.SysFontColor[0]);
			// The reward text wraps in a rectangle narrowed by BW2 so it does not run under the
			// second in-text button.
			if(!ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("") && DetailState == 2)
				BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2035,"di_标题奖励", (String[][]) null) +
						Achieve_title_cont, box_x + 5, 
					box_y + 5 - ComSY + FontH * 4 + Achieve_content_H1, box_x + 5, 
					box_y + 5, box_w - BW2 - 5, box_h - 10);
				BaseRes.drawPng(3552, box_x + ((box_w - smallYHao_w) / 2),
						box_y + Achieve_content_H1 + FontH 
						+ 5 - ComSY + ((FontH - smallYHao_h) / 2), 0);	
			
			break;
		// Mode 2 shows the nickname description, a heading, the nickname detail text and, for
		// timed nicknames, the remaining time.
		case 2:			
			int NickName_content_H = UtilAPI.getStringInRectHeight(NICKNAME_DRENATION[MainCallList_idx], box_w - 15);
			if(box_w
					- BasePaint.getStringWidth(NICKNAME_DRENATION[MainCallList_idx]) > 0)
				UtilAPI.drawString(NICKNAME_DRENATION[MainCallList_idx], box_x 
						+ (box_w / 2)
						- (BasePaint.getStringWidth(NICKNAME_DRENATION[MainCallList_idx]) / 2)
						, box_y + 5
						- ComSY, 0, UIHandler.SysFontColor[0]);
			else{
				BasePaint.setColor(UIHandler.SysFontColor[0]);
				BasePaint.drawStringRect(NICKNAME_DRENATION[MainCallList_idx],
						box_x + 5, box_y + 5- ComSY, box_x + 5, box_y + 5
							, box_w - 15, box_h - 15);
			}
			String title_cont = SentenceExtraction.getSentenceByTitle(2027,"di_标题称号奖励", (String[][]) null);
			UtilAPI.drawString(title_cont,
					box_x + ((box_w - BasePaint.getStringWidth(title_cont)) / 2),
					box_y + 5 - ComSY + NickName_content_H + FontH, 0, UIHandler.SysFontColor[0]);
			if(box_w
					- BasePaint.getStringWidth(NICKNAME_CONT[MainCallList_idx]) > 0)
				UtilAPI.drawString(NICKNAME_CONT[MainCallList_idx], box_x 
						+ ((box_w 
								- BasePaint.getStringWidth(NICKNAME_CONT[MainCallList_idx])) / 2)
						, box_y + 5 
						- ComSY + NickName_content_H + (FontH << 1), 0, UIHandler.SysFontColor[0]);
			else{
				BasePaint.setColor(UIHandler.SysFontColor[0]);
				BasePaint.drawStringRect(NICKNAME_CONT[MainCallList_idx],
						box_x + 5, box_y + 5- ComSY + (FontH << 1) + NickName_content_H, box_x + 5, box_y + 5 + (FontH << 1) + NickName_content_H
							, box_w - 15, box_h - 15);
			}			
				
				// The remaining time is shown only for a real deadline still in the future. For
				// example, 90500 ms ahead gives 90 seconds to secondToClockType. This line's y
				// does not subtract ComSY.
				if (NICKNAME_REMAINTM[MainCallList_idx] != Long.MAX_VALUE && NICKNAME_REMAINTM[MainCallList_idx] > 0 
					  && NICKNAME_REMAINTM[MainCallList_idx] > PageMain.getCurTime()) {
					  String clockString = UtilAPI.secondToClockType((NICKNAME_REMAINTM[MainCallList_idx] - PageMain.getCurTime())/1000);
					  String nicknameTime = SentenceExtraction.getSentenceByTitle(12, "di_持续时间", (String[][]) null) + clockString;
					  UtilAPI.drawString(nicknameTime,
								box_x + ((box_w - BasePaint.getStringWidth(nicknameTime)) / 2),
								box_y + 5 + UIHandler.FontH * 4 + NickName_content_H, 0, UIHandler.SysFontColor[0]);
				}
			break;
		}
		// The scroll bar sits 8 pixels inside the content box's right edge.
		InfoPanel.drawScroll(AchievePanel, box_x
				+ BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2
				- 8, box_y + 2, box_h - 4);
		// The in-text commands are drawn while the content clip is still set, so they are cut off
		// with the text they scroll with.
		CommandList.draw(ReceiveCom, AchiDetail_Idx == 1, false);
		// 还原裁剪区域
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		// The bottom commands are drawn after the clip is restored, because they lie outside the
		// content box.
		CommandList.draw(ReceiveReturn, AchiDetail_Idx == 2, false);
	
	}
	/**
	 * Selects whose data is shown and where exits lead: 1 is another player; 0, 2 and 3 are the
	 * player's own data with different exit pages in run().
	 */
	public static void setCallStatus(int status){
		CallStatus = status;
	}
	public static int getCallStatus(){
		return CallStatus;
	}
	/**
	 * 初始化控件模型
	 */
	static void initCallList() {
		// 如果此模型已经存在，先删除
		ItemList.destroy(MineTitleList);
		//列表项高度
		final int nItemH = (FontH << 1) < 40 ? 40 : (FontH << 1);
		// Builds the nickname list once data exists. Each row is 2 x FontH high but at least 40,
		// so FontH 16 gives 40 and FontH 24 gives 48. Clearing flushCall here ends the
		// "requesting" texts in drawMainCall.
		int nItemCount = 0;
		/**
		 * flushCall标志：称号第一条信息未去请求前与与去请求后变化 
		 */
		if (CallStatus == 1) {
			if(OTHERNICKNAME_TILE != null){
				flushCall = false;
				nItemCount = OTHERNICKNAME_TILE.length;
			}
		} else if (NICKNAME_TILE != null) {
			flushCall = false;
			// 删除CancleReLive_Group后重构 
			CommandList.destroy(CancleReLive, true);
			// The cancel button is rebuilt only when USING_ID is not -1. In that case currenCall
			// is also set, so runMainCall can focus and run the button.
			if (USING_ID != -1) {
				currenCall = true;
				Command.newCmd("cancle_relive", 8, 3558, 3558,
						"\u53d6\u6d88\u6fc0\u6d3b", BW2);
				if (CommandList.newCmdGroup(CancleReLive) == 0) {
					CommandList
							.addGroupCmd(CancleReLive, "cancle_relive", UtilAPI.ComSecondUI_X
									+ UtilAPI.ComSecondUI_W
									- 5
									- BW2
									- 5,UtilAPI.ComSecondUI_CONTENT_Y
									+(FontH << 1) 
									+ 8 
									+ 5
									+ 5
									- 5
									- 2
									- BH);					
				}
			}
			nItemCount = NICKNAME_TILE.length;
		}
				// The list rectangle sits below the header box (2 x FontH + 8 plus 10 pixels),
				// BOX_W wide, with the header and margins taken from BOX_H.
				short[] lrect = new short[4];
				lrect[0] = (short) (UtilAPI.ComSecondUI_X + 5);
				lrect[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y
						 + (FontH << 1) + 8 + 5 + 5);
				lrect[2] = (short) (BOX_W);
				lrect[3] = (short) (BOX_H - 5
						- 5 - ((FontH << 1) + 8));
				// Rows are added only when the list was freshly created under this key; the old
				// list was destroyed at the start of the method.
				if (ItemList.newItemList(MineTitleList, lrect) == 0) {
					for (int i = 0; i < nItemCount; i++) {
						ItemList.addItem(MineTitleList, nItemH);				
					}
				}
		// Focus starts on the list's first row.
		mineMainIdx = 0;
		ItemList.setFocus(MineTitleList, 0);
	}
	public static void initMainCall() {
		// Resets currenCall, builds the bottom commands (rules on the left, return on the right)
		// and an empty cancel group. It then clears the viewed side's cached nickname arrays and
		// sends the list request; respNicknameList or the next runMainCall fills the list.
		currenCall = false;
		String[] CommandTitle = {"mainlist_return",  "cancle_relive", "CallDrenation"};
		// Content box size inside the common dialog, leaving room for the bottom buttons.
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		CommandList.destroy(MineTitleList, true);
		CommandList.destroy(CancleReLive, true);
		
		// Command初始化
		if (currenCall) {
			CommandList.destroy(CancleReLive, true);
			Command.newCmd(CommandTitle[1], 8, 3558, 3558,
					"\u53d6\u6d88\u6fc0\u6d3b", BW2);
		} 
		Command.newCmd(CommandTitle[2], 8, 3670, 3670,
				"\u79f0\u53f7\u89c4\u5219", BW2);
		Command.newCmd(CommandTitle[0], 8, 2547, 2547,
				"", BW);
		// Two commands in this order, so index 0 is rules and index 1 is return. runMainCall
		// relies on these indices.
		if (CommandList.newCmdGroup(MineTitleList) == 0) {
			CommandList
					.addGroupCmd(MineTitleList,
							CommandTitle[2], UtilAPI.ComSecondUI_X + 5,
							UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H 
							- 5
							- BH);
			CommandList
					.addGroupCmd(MineTitleList,
							CommandTitle[0], UtilAPI.ComSecondUI_X
							+ UtilAPI.ComSecondUI_W
							- 5
							- BW
							,
							UtilAPI.ComSecondUI_Y
							+UtilAPI.ComSecondUI_H 
							- 5
							- BH);
		}
		if (CommandList.newCmdGroup(CancleReLive) == 0 && currenCall) { 
			CommandList.addGroupCmd(CancleReLive, CommandTitle[1], UtilAPI.ComSecondUI_X
							+ UtilAPI.ComSecondUI_W
							- 5
							- BW2
							- 5,UtilAPI.ComSecondUI_CONTENT_Y
							+(FontH << 1) + 8 + 5
							+ 5
							- 5
							- 2
							- BH);				
		}
		// Own data is requested with id -100 and no name; another player's with FriendManage's id
		// and name.
		if (CallStatus != 1) {
			NICKNAME_TILE = null;
			NICKNAME_Achieve = null;
			reqNicknameList(-100L, null);
			isDrawAlph = true;
		} else {
			OTHERNICKNAME_TILE = null;
			OTHERNICKNAME_Achieve = null;
			reqNicknameList(FriendManage.kingID,FriendManage.kingName);
		}
		// While set, drawMainCall shows "requesting" texts, and runMainCall rebuilds the list as
		// soon as the arrays are filled.
		flushCall = true;
	}	

    /**
     * Handles the nickname list. mineMainIdx 0 is the list, 1 the bottom commands, and 2 the
     * cancel button, which is reachable only with an active nickname. It returns 0 when return is
     * confirmed and -1 otherwise.
     */
    public static int runMainCall() {
        // Builds the list on the first frame after the viewed side's arrays are filled.
        if (((CallStatus == 1) ? OTHERNICKNAME_TILE != null : NICKNAME_TILE != null) && flushCall) {
            initCallList();
        }
        int buttonState = UtilAPI.runButtonSelect();
        String dialog = MineTitleList;
        CommandList.getSelectIdx(dialog);
        ItemList.getSelectIdx(dialog);
        boolean stat = false;
        if (buttonState == 0) {
            // From the bottom commands, key code 1 on command 0 goes back to the list. Key code 2
            // on command 1 is consumed so focus stays.
            if (mineMainIdx == 1) {
                if (BaseInput.isSingleKeyPressed(1) && CommandList.getSelectIdx(dialog) == 0) {
                    mineMainIdx = 0;
                    BaseInput.clearState();
                } else if (CommandList.getSelectIdx(dialog) == 1 && BaseInput.isSingleKeyPressed(2)) {
                    BaseInput.clearState();
                }
            } else if (mineMainIdx == 2) {
                if (currenCall) {
                    if (BaseInput.isSingleKeyPressed(2)) {
                        mineMainIdx = 0;
                        BaseInput.clearState();
                    }
                }
            }
            // Key code 262144 focuses the last bottom command (return) and key code 131072 the one
            // before it (rules). Both end the frame.
            if (BaseInput.isSingleKeyPressed(262144)) {
                mineMainIdx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(MineTitleList, CommandList.getCmdNum(MineTitleList) - 1);
                BaseInput.clearState();
                return -1;
            }
            if (BaseInput.isSingleKeyPressed(131072)) {
                mineMainIdx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(MineTitleList, CommandList.getCmdNum(MineTitleList) - 2);
                BaseInput.clearState();
                return -1;
            }
            // The cancel button runs only with an active nickname. A result ending in "2" confirms
            // it, and one ending in "1" focuses it.
            if (currenCall) {
                String active = CommandList.run(CancleReLive, (mineMainIdx == 2) ? 3 : 2);
                if (active.endsWith(String.valueOf(2))) {
                    stat = true;
                    BaseInput.clearState();
                } else if (active.endsWith(String.valueOf(1))) {
                    mineMainIdx = 2;
                    BaseInput.clearState();
                    return -1;
                }
            }

            String active = CommandList.run(dialog, (mineMainIdx == 1) ? 3 : 2);
            if (active.endsWith(String.valueOf(2))) {
                stat = true;
                BaseInput.clearState();
            } else if (active.endsWith(String.valueOf(1))) {
                mineMainIdx = 1;
                BaseInput.clearState();
                return -1;
            }
            // An empty list cannot hold focus, so focus moves to the bottom commands.
            if (ItemList.getItemNum(dialog) <= 0 && mineMainIdx == 0) {
                mineMainIdx = 1;
            } else {
                // Same encoding as the achievement list. The row count means focus moved past the
                // end, -100 and below a pointer focus, 10000 and above a confirmed row, and -1 a
                // move above the first row, which goes to the cancel button when one exists.
                int r = ItemList.runItemList(dialog, (mineMainIdx == 0) ? 3 : 2);
                MainCallList_idx = ItemList.getSelectIdx(dialog);
                if (r == ItemList.getItemNum(dialog) && mineMainIdx == 0) {
                    mineMainIdx = 1;
                    BaseInput.clearState();
                } else if (r <= -100) {
                    mineMainIdx = 0;
                } else if (r >= 10000) {
                    mineMainIdx = 0;
                    stat = true;
                    BaseInput.clearState();
                } else if (r == -1) {
                    if (currenCall) {
                        mineMainIdx = 2;
                    }
                    BaseInput.clearState();
                }
            }
        }
        // A confirmed row opens its nickname detail (own data only) in mode 2, with the
        // description and detail text as panel text. Bottom command 0 opens the rules text (status
        // 8). Command 1 destroys the list and exits. The cancel button sends activation id -1 with
        // IsAcvition 1.
        if (buttonState == 2 || stat) {
            if (mineMainIdx == 0) {
                if (CallStatus != 1) {
                    status = 2;
                    setAchieveStatus(2);
                    initAchieveDetail(NICKNAME_DRENATION[MainCallList_idx] + "\n \n " + NICKNAME_CONT[MainCallList_idx], 0);
                }

            } else if (mineMainIdx == 1) {
                if (CommandList.getSelectIdx(MineTitleList) == 0) {
                    status = 8;
                    BattleField.initDrenation(SentenceExtraction.getSentenceByTitle(2061, "di_提示称号规则说明", null) + "\n");
                } else if (CommandList.getSelectIdx(MineTitleList) == 1) {
                    ItemList.destroy(MineTitleList);
                    return 0;
                }
            } else if (mineMainIdx == 2) {
                if (CallStatus != 1) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2062, "di_提示取消激活", null));
                    setIsAcvition(1);
                    reqActivationNickname(-1);
                }
            }
        }
        return -1;
    }

    public static void drawMainCall() {
        // The dialog title resource differs for another player's nicknames and for one's own.
        if (CallStatus == 1) {
            UIHandler.drawComSecondUI((short) 0x0E6A);
        } else {
            UIHandler.drawComSecondUI((short) 0x0A32);
        }
        CommandList.draw(MineTitleList, mineMainIdx == 1, false);
        int box_x = UtilAPI.ComSecondUI_X + 5;
        // The list box sits below a header box of 2 x FontH + 8 that holds the owned count and the
        // current nickname.
        int box_y = UtilAPI.ComSecondUI_CONTENT_Y + FontH * 2 + 8 + 5 + 5;
        int box_w = BOX_W;
        int box_h = BOX_H - 5 - 5 - FontH * 2 - 8;
        UtilAPI.drawBox(5, box_x, box_y - FontH * 2 - 8 - 5, box_w + 5, FontH * 2 + 8);
        {
            int h = FontH * 2 + 8;

            // A -1 active id is stored as 0 before the quality lookup below. An id of 0 finds no
            // entry, so getCallQuaue gives -1 and FontColor[0] is used.
            if (USING_ID == -1) {
                USING_ID = 0;
            }
            if (OTHERUSING_ID == -1) {
                OTHERUSING_ID = 0;
            }

            String n_u_no = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
            String n_u_ni = SentenceExtraction.getSentenceByTitle(2045, "di_标题拥有称号", null);
            String m_u_ne = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
            String u_now = SentenceExtraction.getSentenceByTitle(2031, "di_标题当前称号", null);
            // Once data has arrived, an empty current-nickname name is replaced in the shared
            // field by the "none" sentence. The later colour test can then compare against that
            // sentence.
            if (!flushCall && ((CallStatus == 1) ? OTHERUSING_NICKNAMES.equals("") : USING_NICKNAMES.equals(""))) {
                if (CallStatus == 1) {
                    OTHERUSING_NICKNAMES = n_u_no;
                } else {
                    USING_NICKNAMES = n_u_no;
                }
            }
            // Shows "requesting" until data arrives, then owned/max, for example 5/20 built from
            // the id array length and the maximum.
            String draw = flushCall ? (n_u_ni + m_u_ne) : (n_u_ni + ((CallStatus == 1) ? OTHERNICKNAME_ID.length : NICKNAME_ID.length) + "/" + ((CallStatus == 1) ? OTHERMAX_NICKNAME : MAX_NICKNAME));
            UtilAPI.drawString(draw, box_x + 5, box_y - h - 5 + (h - FontH * 2) / 2, 0, UIHandler.SysFontColor[0]);
            draw = flushCall ? (u_now + m_u_ne) : u_now;
            UtilAPI.drawString(draw, box_x + 5, box_y - h - 5 + (h - FontH * 2) / 2 + FontH, 0, UIHandler.SysFontColor[0]);
            if (!flushCall) {
                // The current nickname is drawn in system colour when it is "none". Otherwise it
                // uses its quality's colour, with index 0 when getCallQuaue cannot find the id.
                UtilAPI.drawString(((CallStatus == 1) ? ("<" + OTHERUSING_NICKNAMES + ">") : ("<" + USING_NICKNAMES + ">")), box_x + 5 + BasePaint.getStringWidth(u_now), box_y - h - 5 + (h - FontH * 2) / 2 + FontH, 0, ((CallStatus == 1) ? OTHERUSING_NICKNAMES.equals(n_u_no) : USING_NICKNAMES.equals(n_u_no)) ? UIHandler.SysFontColor[0] : (FontColor[((int) getCallQuaue(CallStatus == 1 ? OTHERUSING_ID : USING_ID) == -1) ? 0 : (int) getCallQuaue(CallStatus == 1 ? OTHERUSING_ID : USING_ID) - 1]));
                // The countdown follows the bracketed name and is shown only for own data with a
                // future deadline.
                if (CallStatus != 1 && USING_NICK_REMAINTM != Long.MAX_VALUE && USING_NICK_REMAINTM > 0 && USING_NICK_REMAINTM > PageMain.getCurTime()) {
                    UtilAPI.drawString(" " + UtilAPI.secondToClockType((USING_NICK_REMAINTM - PageMain.getCurTime()) / 1000), box_x + 5 + BasePaint.getStringWidth(u_now + "<" + USING_NICKNAMES + ">"), box_y - h - 5 + (h - FontH * 2) / 2 + FontH, 0, UIHandler.SysFontColor[0]);
                }
            }
        }
        CommandList.draw(CancleReLive, mineMainIdx == 2, false);
        String draw;
        // An empty list shows "requesting" while flushCall is set and "list empty" afterwards.
        if (ItemList.getItemNum(MineTitleList) <= 0) {
            UtilAPI.drawBox(5, box_x, box_y, box_w, box_h);
            draw = flushCall ? (SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null)) : (SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null));
            UtilAPI.drawStokeText(draw, box_x + 5, box_y + 5 + 5, UIHandler.SysFontColor[0], 0, 0);

        } else {
            BaseUtil.getScreenW();

            UIHandler.drawDownLine();
            ItemList.drawScroll(MineTitleList, box_x + box_w, box_y, box_h);
            // Row height is element 5 of the position info divided by the row count, minus 3. For
            // example, 200 / 5 - 3 = 37.
            int item_h = ItemList.getPosInfo(MineTitleList)[5] / ItemList.getItemNum(MineTitleList) - 3;
            short scrolly = ItemList.getPosInfo(MineTitleList)[4];
            int[] prevClip = BasePaint.getClip();
            BasePaint.setClip(box_x, box_y - 3, box_w, box_h);
            for (int index = 0; index < ItemList.getItemNum(MineTitleList); ++index) {
                int y_bias = ItemList.getItemPos(MineTitleList, index);
                // Same visibility test as the achievement list, using the box height as the bottom
                // limit.
                if (y_bias + item_h - scrolly > 0 && y_bias - scrolly <= box_h) {
                    boolean isSele = (ItemList.getSelectIdx(MineTitleList) == index && mineMainIdx == 0);
                    UtilAPI.drawBox(5, box_x, box_y + y_bias - scrolly, box_w, item_h);
                    y_bias += box_y;
                    if (((CallStatus == 1) ? OTHERNICKNAME_TILE != null : NICKNAME_TILE != null)) {
                        if ((CallStatus == 1) ? OTHERNICKNAME_TILE[index] != null : NICKNAME_TILE[index] != null) {
                            draw = (CallStatus == 1) ? OTHERNICKNAME_TILE[index] : NICKNAME_TILE[index];
                            // Nicknames flagged effective use their quality colour; the others use
                            // grey 0x646464.
                            UtilAPI.drawString(draw, box_x + 5, y_bias + (item_h - FontH) / 2 - scrolly, 0, (CallStatus == 1) ? (OTHERNICKNAME_CANEFFECT[index] ? FontColor[OTHERNICKNAME_QUANLITY[index] - 1] : 0x646464) : (NICKNAME_CANEFFECT[index] ? FontColor[NICKNAME_QUANLITY[index] - 1] : 0x646464));
                        }
                    }
                    if (((CallStatus == 1) ? OTHERNICKNAME_Achieve != null : NICKNAME_Achieve != null)) {
                        if ((CallStatus == 1) ? OTHERNICKNAME_Achieve[index] != null : NICKNAME_Achieve[index] != null) {
                            draw = (CallStatus == 1) ? OTHERNICKNAME_Achieve[index] : NICKNAME_Achieve[index];
                            // The achievement name is right-aligned. Qualities 1 to 4 use the same
                            // effective-or-grey rule, and others use the system colour.
                            UtilAPI.drawString(draw, (box_x + box_w) - BasePaint.getStringWidth(draw) - 5, y_bias + (item_h - FontH) / 2 - scrolly, 0, ((CallStatus == 1) ? OTHERNICKNAME_QUANLITY[index] - 1 : NICKNAME_QUANLITY[index] - 1) < 4 ? ((CallStatus == 1) ? (OTHERNICKNAME_CANEFFECT[index] ? FontColor[OTHERNICKNAME_QUANLITY[index] - 1] : 0x646464) : (NICKNAME_CANEFFECT[index] ? FontColor[NICKNAME_QUANLITY[index] - 1] : 0x646464)) : UIHandler.SysFontColor[0]);
                        }
                    }
                    if (isSele) {
                        UtilAPI.drawBox(3, box_x - 2, y_bias - scrolly - 3, box_w + 4, item_h + 6);
                    }
                }
            }
            BasePaint.setClip(prevClip[0], prevClip[1], prevClip[2], prevClip[3]);
        }
    }

    /**
     * Set and read by package code; the methods shown here use CallMainIdx for focus instead.
     */
    static void setStatusCallCool(int s) {
        statusCallCool = s;
    }

    static int getStatusCallCool() {
        return statusCallCool;
    }

    /**
     * 0 clears the cooling of the selected row only, and 1 clears all rows. Both run() and
     * respActivationUseGold read it.
     */
    static void setRelisveSingle(int s) {
        isReliveSingle = s;
    }

    static void initCallCool() {
        final int active = 8,
                back_cmd = 2547,
                reseach_cmd = 3579;

        // One "activate now" command per cooling nickname, followed by return and then "clear all"
        // in the last two slots.
        String[] id = new String[CallCoolLength + 2];
        String[] title = new String[CallCoolLength + 2];
        short[] code = new short[CallCoolLength + 2];

        for (int i = 0; i < CallCoolLength; i++) {
            id[i] = "CallCoolRelive" + (i);
            title[i] = "立即激活";
            code[i] = 0xDE1;
        }
        id[CallCoolLength] = "CallCoolReturn";
        title[CallCoolLength] = "返回";
        code[CallCoolLength] = back_cmd;
        id[CallCoolLength + 1] = "CallCoolAll";
        title[CallCoolLength + 1] = "冷却全部";
        code[CallCoolLength + 1] = reseach_cmd;

        CommandList.destroy(ComCallCool, true);
        ItemList.destroy(ItemListCallCool);

        for (int i = 0; i < CallCoolLength; i++)
            Command.newCmd(id[i], active, code[i], code[i], title[i], BW2);
        // "Clear all" exists only when something is cooling. The bottom group then holds clear-all
        // at index 0 and return at index 1; otherwise it holds return alone.
        if (CallCoolLength != 0)
            Command.newCmd(id[CallCoolLength + 1], active, code[CallCoolLength + 1], code[CallCoolLength + 1], title[CallCoolLength + 1], BW2);

        Command.newCmd(id[CallCoolLength], active, code[CallCoolLength], code[CallCoolLength], title[CallCoolLength], BW);

        // Row buttons start one per text row. runCallCool moves them each frame to follow the
        // list's scrolling.
        if (CommandList.newCmdGroup(ComCallCool) == 0)
            for (int i = 0; i < CallCoolLength; i++)
                CommandList.addGroupCmd(ComCallCool, id[i], (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW - (BW / 2)),
                        (short) (UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + 10 + FontH * i + 5));
        if (CommandList.newCmdGroup(ComCallCoolReturn) == 0) {
            if (CallCoolLength != 0)
                CommandList.addGroupCmd(ComCallCoolReturn, id[CallCoolLength + 1], (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH));
            CommandList.addGroupCmd(ComCallCoolReturn, id[CallCoolLength], (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH));
        }

        // The list spans from below header resource 2933 to 22 pixels plus BH above the dialog
        // bottom. Rows are FontH + 5 high.
        int y0 = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int y1 = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 20;
        int items_h = y1 - y0;

        short[] item_rect = {(short) (UtilAPI.ComSecondUI_X + 5), (short) (y0 + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) items_h};

        if (ItemList.newItemList(ItemListCallCool, item_rect) == 0) {
            for (int q = 0; q < CallCoolLength; q++)
                ItemList.addItem(ItemListCallCool, FontH + 5);
        }
        // Focus starts on the row buttons, not the list.
        CallMainIdx = 1;
    }

	 /**
	  * Number of cooling nicknames from the last cooling reply; it sizes the row buttons and list
	  * rows.
	  */
	 static int CallCoolLength;// 长度

	 static int CallMainIdx;// 0:列表 1:列表中的按钮 2:底部按钮

	 /**
	  * Handles the cooling list. CallMainIdx 0 is the list, 1 the row buttons and 2 the bottom
	  * commands. It keeps list focus in step with the row buttons, moves the buttons with the
	  * scroll, and on confirm opens a gold-cost tip in status 4. It returns 0 when return is
	  * chosen or nothing is cooling.
	  */
	 static int runCallCool()
	    {
	        int iReturn = -1;
	        int OptionListIndex=0;
	        short[] pos =  null;
	        String[][] tip;
	        int isTip=0;
	        int buttonSelect = UtilAPI.runButtonSelect();
	        ItemList.getSelectIdx(ItemListCallCool);
	        CommandList.getSelectIdx(ComCallCool);
	        if (buttonSelect == 0)
	        {
	            if (CallMainIdx == 2)
	            {
	                if (CommandList.getSelectIdx(ComCallCoolReturn) == 0 && BaseInput.isSingleKeyPressed(1))
	                {
	                    CallMainIdx = 1;
	                    BaseInput.clearState();
	                }
	            }
	            else if (CallMainIdx == 1)
	            {
	                // Key code 2 on the last row button drops to the bottom commands. Key codes 1
	                // and 2 elsewhere move list focus one row from the selected button, keeping
	                // the list scrolled to the selected row.
	                if (CommandList.getSelectIdx(ComCallCool) == CallCoolLength - 1 && BaseInput.isSingleKeyPressed(2))
	                {
	                    CallMainIdx = 2;
	                    ItemList.setFocus(ItemListCallCool, CommandList.getSelectIdx(ComCallCool) - 1);
	                    BaseInput.clearState();
	                }
	                else if (CommandList.getSelectIdx(ComCallCool) == 0 && BaseInput.isSingleKeyPressed(1))
	                {
	                    BaseInput.clearState();
	                    ItemList.setFocus(ItemListCallCool, CommandList.getSelectIdx(ComCallCool) - 1);
	                }
	                else if (BaseInput.isSingleKeyPressed(1))
	                {
	                    ItemList.setFocus(ItemListCallCool, CommandList.getSelectIdx(ComCallCool) - 1);
	                }
	                else if (BaseInput.isSingleKeyPressed(2))
	                {
	                    ItemList.setFocus(ItemListCallCool, CommandList.getSelectIdx(ComCallCool) + 1);
	                }
	            }
	            // Key code 262144 focuses bottom command 1 and key code 131072 bottom command 0.
	            // Both end the frame.
	            if (BaseInput.isSingleKeyPressed(262144))
	            {
	                CallMainIdx = 2;
	                UtilAPI.initButtonSelect();
	                CommandList.setSelectIdx(ComCallCoolReturn, 1);
	                BaseInput.clearState();
	                return iReturn;
	            }
	            if (BaseInput.isSingleKeyPressed(131072))
	            {
	                CallMainIdx = 2;
	                UtilAPI.initButtonSelect();
	                CommandList.setSelectIdx(ComCallCoolReturn, 0);
	                BaseInput.clearState();
	                return iReturn;
	            }
	            // A result ending in "2" from either group flags confirm; one ending in "1" moves
	            // focus to that group and ends the frame.
	            String itemNumResult = CommandList.run(ComCallCoolReturn, (CallMainIdx == 2) ? 3 : 2);
	            if (itemNumResult.endsWith("2"))
	            {
	            	isTip=1;
	            	
	                BaseInput.clearState();
	            }
	            else if (itemNumResult.endsWith("1"))
	            {
	                CallMainIdx = 2;
	                BaseInput.clearState();
	                return iReturn;
	            }
	            itemNumResult = CommandList.run(ComCallCool, (CallMainIdx == 1) ? 3 : 2);
	            if (itemNumResult.endsWith("2"))
	            {
	            	isTip=1;
	            	
	                BaseInput.clearState();
	            }
	            else if (itemNumResult.endsWith("1"))
	            {
	                CallMainIdx = 1;
	                BaseInput.clearState();
	                return iReturn;
	            }
	            if (ItemList.getItemNum(ItemListCallCool) <= 0 && CallMainIdx == 0)
	            {
	                CallMainIdx = 1;
	            }
	            else
	            {
	                // A list result of -100 or below (100 - 200) is a pointer focus on the list,
	                // and 10000 or above confirms a row.
	                OptionListIndex = ItemList.runItemList(ItemListCallCool, (CallMainIdx != 0) ? 2 : 3);
	                if (OptionListIndex == ItemList.getItemNum(ItemListCallCool) && CallMainIdx == 0)
	                {
	                    CallMainIdx = 1;
	                }
	                else if (OptionListIndex <= 100 - 200)
	                {
	                    CallMainIdx = 0;
	                }
	                else if (OptionListIndex >= 10000)
	                {
	                	isTip=1;
	                	
	                    CallMainIdx = 0;
	                    BaseInput.clearState();
	                }
	                else if (OptionListIndex == -1)
	                {
	                    CallMainIdx = 2;
	                    BaseInput.clearState();
	                }
	            }
	        }
	        
	        
	        
	        pos = ItemList.getPosInfo(ItemListCallCool);
	        
	        
	        int btnY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0)+5;
	        int iBtnX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W- BW - 5;
	        // Each row button is centred in its row. With FontH 16 and BH 20, (16 + 5 - 20) / 2 =
	        // 0, so the button's top matches the row's top after subtracting the scroll.
	        for(int i=0;i<CallCoolLength;i++)
	        {
	        	CommandList.setGroupCmdPos(ComCallCool, "CallCoolRelive"+i, (int)(iBtnX-BW/2), (int)(btnY+ItemList.getItemPos(ItemListCallCool, i)-pos[4]+(FontH + 5 - BH) / 2));
	        }
	        if (buttonSelect == 2||isTip==1)
	        {
	            // A confirmed row button asks for the gold cost of that row (single clear). Bottom
	            // command 0 asks for ALLGold (clear all). The tip's answer is handled in run()
	            // under status 4.
	            if (CallMainIdx == 1)
	            {
	                status = 4;
	                setRelisveSingle(0);
	                tip = new String[][]
	                        {
	                		{"数量", Gold[CommandList.getSelectIdx(ComCallCool)] + ""}
	                        };
	                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(0x800, "re_提示激活需要黄金", tip), 0);
	            }
	            else if (CallMainIdx == 2)
	            {
	                // With nothing cooling, any confirm on the bottom commands exits, because
	                // return is then the only command.
	                if (CallCoolLength == 0)
	                {
	                    return 0;
	                }
	                else
	                {
	                    if (CommandList.getSelectIdx(ComCallCoolReturn) == 0)
	                    {
	                        status = 4;
	                        setRelisveSingle(1);
	                        tip = new String[][]
	                                {
	                                		{"数量", ALLGold + ""}
	                                };
	                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(0x801, "re_提示冷却需要黄金", tip), 0);
	                    }
	                    else if (CommandList.getSelectIdx(ComCallCoolReturn) == 1)
	                    {
	                        return 0;
	                    }
	                }
	            }
	        }
	        return iReturn;
	    }

	    static void drawCallCool()
	    {
	        // The list box is drawn first. An empty list shows "list empty" and stops before the
	        // scroll bar and row buttons.
	        UIHandler.drawComSecondUI((short) 0xDF8);
	        CommandList.draw(ComCallCoolReturn, (CallMainIdx == 2), false);
	        short x = ItemList.getPosInfo(ItemListCallCool)[0],
	        		y=ItemList.getPosInfo(ItemListCallCool)[1],
	        		w=ItemList.getPosInfo(ItemListCallCool)[2],
	        		h=ItemList.getPosInfo(ItemListCallCool)[3];
	        UtilAPI.drawBox(5,x, y-3, w-5, h+3);
	        if (ItemList.getItemNum(ItemListCallCool) <= 0)
	        {
	            UtilAPI.drawBox(5,x, y, w,h);
	            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5, y + 10, UIHandler.SysFontColor[0], 0, 0);
	            return;
	        }
	        BaseUtil.getScreenW();
	        UIHandler.drawDownLine();
	        ItemList.drawScroll(ItemListCallCool, x + w - 5, y, h);
	        // Row height as in drawMainCall: element 5 of the position info divided by the row
	        // count, minus 3.
	        int itemH = ItemList.getPosInfo(ItemListCallCool)[5] / ItemList.getItemNum(ItemListCallCool) - 3;
	        int selH = 0, scrollY = ItemList.getPosInfo(ItemListCallCool)[4];
	        int[] clip = BasePaint.getClip();
	        BasePaint.setClip(x, y+2, w, h-2);
	        for (int i = 0; i < ItemList.getItemNum(ItemListCallCool); i++)
	        {
	            selH = ItemList.getItemPos(ItemListCallCool, i);
	            // 跳过不在可见区域内的项
	            if (selH + itemH - scrollY <= 0 || selH - scrollY > h)
	            {
	                continue;
	            }
	            
	            // The cooling sentence is filled with the row's nickname name.
	            String[][] param = new String[1][2];
		        param[0] = new String[]
		        { "称号名",CoolName[i]};
	            String tipName= SentenceExtraction.getSentenceByTitle(2050, "re_提示称号正在冷却", param);
	            // If the sentence plus remaining time fits beside the row button (w minus BW2),
	            // the long layout is drawn in pieces. Otherwise a short "name: time" is drawn in
	            // quality colour, and ": time" is redrawn over it in system colour so only the
	            // name keeps the quality colour.
	            if(BasePaint.getStringWidth(tipName+UtilAPI.secondToClockType(getRemainTime(i)))<w-BW2)
	            {
	            	UtilAPI.drawString(tipName+UtilAPI.secondToClockType(getRemainTime(i)), x + 5,selH + y - scrollY+(FontH + 5 - FontH) / 2, 0, UIHandler.SysFontColor[0]);
	            
	            	param = new String[1][2];
	  		        param[0] = new String[]
	  		        { "称号名",CoolName[i] };
	            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2051, "re_提示正在冷却", param)+UtilAPI.secondToClockType(getRemainTime(i)), x + 5+BasePaint.getStringWidth("称号  "),selH + y  - scrollY+(FontH + 5 - FontH) / 2, 0, FontColor[(int)getCallQuaue(CoolId[i])==-1?0:(int)getCallQuaue(CoolId[i])-1]);
            
            param = new String[1][2];
  		        param[0] = new String[]
  		        { "称号名","" };
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2051, "re_提示正在冷却", param)+UtilAPI.secondToClockType(getRemainTime(i)), x + 5+BasePaint.getStringWidth("称号  "+CoolName[i]),selH + y  - scrollY+(FontH + 5 - FontH) / 2, 0, UIHandler.SysFontColor[0]);
	            }else
	            {
	  		     UtilAPI.drawString(CoolName[i]+": "+UtilAPI.secondToClockType(getRemainTime(i)), x + 5,selH + y - scrollY+(FontH + 5 - FontH) / 2, 0, FontColor[(int)getCallQuaue(CoolId[i])==-1?0:(int)getCallQuaue(CoolId[i])-1]);
	  		      UtilAPI.drawString(": "+UtilAPI.secondToClockType(getRemainTime(i)), x + 5+BasePaint.getStringWidth(CoolName[i]),selH + y  - scrollY+(FontH + 5 - FontH) / 2, 0, UIHandler.SysFontColor[0]);
	  		   }
	        }
	       
	        // Row buttons are drawn inside the list clip so scrolled-off buttons are hidden.
	        CommandList.draw(ComCallCool, (CallMainIdx == 1), false);
	        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	    }

	    static void initActivationCool()
	    {
	        // The tip for activation cooling. Clearing isTip keeps run() from treating it as the
	        // blocking tip, so status 7 handles it through runActivationCool.
	        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2063, "di_提示称号系统冷却剩余", null));
	        UtilAPI.setIsTip(false);
	    }

	    static int runActivationCool()
	    {
	        int iReturn = -1;
	        // 0 when the tip closes; -1 while it stays open.
	        if (UtilAPI.runComTip() == 0)
	        {
	            return 0;
	        }
	        return iReturn;
	    }

	    static void drawActivationCool()
	    {
	    	// The dim fill is painted once when requested and then cleared.
	    	if(isDrawAlph==true)
	    	{
	    		isDrawAlph = false;
	    		UIHandler.fillAlphaRect(0x1A2A02, 80, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
	    	}
	        UtilAPI.drawBox(4,UtilAPI.tipBakX,UtilAPI.tipBakY-10,UtilAPI.tipBakW, UtilAPI.tipBakH+20);
	        // Height of the tip's command list, subtracted from the text box so text does not
	        // overlap the commands.
	        int nameListH = UtilAPI.tipCmdListName != null ? UtilAPI.tipCmdListH : 0;
	        UtilAPI.drawBox(5 ,UtilAPI.tipBakX + 5,UtilAPI.tipBakY-10+5, UtilAPI.tipBakW- 10 , UtilAPI.tipBakH - 10 - nameListH + 20);

	        BasePaint.setColor(UIHandler.SysFontColor[0]);
	        // Text that fits on one line is centred; otherwise it wraps from the left. Both forms
	        // append the remaining time of cooling entry 0.
	        if(BasePaint.getStringWidth(UtilAPI.TipResult)< UtilAPI.tipBakW - 14 && UtilAPI.getStringInRectHeight(UtilAPI.TipResult, UtilAPI.tipBakW - 14) <= BasePaint.getFontHeight())
	        BasePaint.drawStringRect(UtilAPI.TipResult+UtilAPI.secondToClockType(getRemainTime(0)),UtilAPI.tipBakX+10+(UtilAPI.tipBakW - 14 - BasePaint.getStringWidth(UtilAPI.TipResult))/2, UtilAPI.tipBakY+7, UtilAPI.tipBakX+10, UtilAPI.tipBakY+7, UtilAPI.tipBakW - 20, UtilAPI.tipBakH - 10 - nameListH);
	        else
	        BasePaint.drawStringRect(UtilAPI.TipResult+UtilAPI.secondToClockType(getRemainTime(0)),UtilAPI.tipBakX+10, UtilAPI.tipBakY+7, UtilAPI.tipBakX+10, UtilAPI.tipBakY+7, UtilAPI.tipBakW- 20, UtilAPI.tipBakH -10 - nameListH );
	        CommandList.draw(UtilAPI.tipCmdListName, true);
	    }

	 static long getRemainTime(int index)
	    {
	     
	        // RemainTime holds absolute deadlines in milliseconds. A deadline 61500 ms ahead gives
	        // 61 seconds, and a past deadline gives 0.
	        long time = (RemainTime[index] - PageMain.getCurTime()) / 1000;
	        if (time < 0)
	        {
	            time = 0;
	        }
	        return time;
	    }
	 public static void initAchievePoup()
	 {
		 // Sets up the new-achievement popup inside the 240x160 box. Its two commands are "view
		 // achievements" (index 0) and return (index 1), above a list of the new entries. Focus
		 // starts on the commands.
		 isDrawPh=true;
		 isNoSameQuaue = false;;
		 AchievePopPanel = 30;
		 // The list runs from below header resource 2933 to 10 pixels above the command row, which
		 // sits BH plus 8 above the box bottom.
		 int listTop =Stip_y+BaseRes.getResHeight(2933, 0)+10;
		 int listY =Stip_y+AchieveTip_h-BH-8;
		 int listH =listY-listTop-10;
		 Command.newCmd("CheckAchiName", 8,  (short) 3496, (short) 3496,"查看成就",BW2);
		 Command.newCmd("AchievePopReturn", 8,  (short) 2547, (short) 2547,"返回",BW);
		 if(CommandList.newCmdGroup(AchievePopCom) == 0)
		 {
			 CommandList.addGroupCmd(AchievePopCom,"CheckAchiName", (short)(Stip_x+5), (short)listY);
			 CommandList.addGroupCmd(AchievePopCom,"AchievePopReturn", (short)(Stip_x+AchieveTip_w-BW-5), (short)listY);
		 }
		 AchievePopPos = new short[]{
				 (short)(Stip_x+5),(short) listTop,(short)(BaseUtil.getScreenW()-10-Stip_x*2),(short)listH
		 };
		 ItemList.delAllItem(AchievePopList);
		 // At most three rows: 5 new entries give 3 rows, and 2 give 2.
		 int alpnum=3;
		 if(AchieveNewDoneLength<=2)
			 alpnum=AchieveNewDoneLength;
		 ItemList.newItemList(AchievePopList,AchievePopPos );
		 for(int i=0;i<alpnum;i++)
		 {
		     ItemList.addItem(AchievePopList, AchievePopPanel);
		 }
		 AchiPop_Idx = 1;
	 }
	 public static int runAchievePoup()
	 {  
		 // Handles the popup. Confirming "view achievements" opens the own achievement list on the
		 // tab of the new entries, and confirming return gives 0. Confirming a list row only moves
		 // focus back to the commands.
		 int isListEvent=0;
		 int buttonSelect = UtilAPI.runButtonSelect();
		 AchievePopSel = CommandList.getSelectIdx(AchievePopCom);
		 if(buttonSelect == 0)
		 {
			// Key code 131072 focuses command 0 and key code 262144 the last command; unlike the
			// other screens, the frame continues.
			if( BaseInput.isSingleKeyPressed(131072))
				{
				
					AchiPop_Idx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx(AchievePopCom, 0);
					BaseInput.clearState();
				}
			 if(BaseInput.isSingleKeyPressed(262144))
		     {

				AchiPop_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(AchievePopCom, CommandList.getCmdNum(AchievePopCom)-1);
				BaseInput.clearState();
		     }
			// A result ending in "2" confirms the focused command. One ending in "1" moves focus
			// to the commands and ends the frame.
			String InputIndex =CommandList.run(AchievePopCom, (AchiPop_Idx==1)?3:2);
			 if(InputIndex.endsWith("2"))
			 {
				 buttonSelect = 2;
			 }else if(InputIndex.endsWith("1"))
			 {
				 AchiPop_Idx = 1;
				 return -1;
			 }
			AchievePopListIDx = ItemList.runItemList(AchievePopList, (AchiPop_Idx == 0)?3:2);
			 
			if(ItemList.getItemNum(AchievePopList)!=0)
			{
				// Confirming a row (row plus 10000) sets list focus and flags a list event. A move
				// above the top keeps row 0, and a move past the end hands focus to the commands.
				if(AchievePopListIDx>=10000)
				{
					AchievePopListIDx = AchievePopListIDx - 10000;
					 AchiPop_Idx=0;
					 isListEvent=1;
				}
				else if (AchievePopListIDx == -1)
				{
			
					AchievePopListIDx = 0;
				}else if(AchievePopListIDx == ItemList.getItemNum(AchievePopList))
			     {
					AchievePopListIDx = ItemList.getItemNum(AchievePopList)-1;
					 if(AchievePopListIDx == ItemList.getItemNum(AchievePopList)-1)
						 AchiPop_Idx = 1;
			     
			     }else if(AchievePopListIDx <= -100)
			     {
			    	 // A pointer focus on a row makes the next confirm only restore this flag
			    	 // instead of acting.
			    	 isItemListFire=false;
			     }
			}
			
		 }
		 if(buttonSelect == 2||isListEvent==1)
		 {
			 if(isItemListFire == true)
			 {
			 if(AchiPop_Idx == 1)
			 {
				 if (AchievePopSel == 0)
	                {
					  PageMain.setStatus(66);
	                    // Switches to PageMain status 66 with CallStatus 2, so returning from the
	                    // list goes to the world, and opens the list.
	                    setCallStatus(2);
	                    init(0);
	                    // Repeats initAchieve's scan for mixed qualities over the new entries.
	                    for(int i=0;i<AchieveNewDoneLength;i++)
	                    {
	                    	if(newAchieveQuaue[0]==newAchieveQuaue[i])
	                    	{
	                    		
	                    	}else 
	                    	{
	                    		isNoSameQuaue = true;
	                    		break;
	                    	}
	                    		if(newAchieveQuaue[0]>newAchieveQuaue[i])
	                    		{
	                    			newAchieveQuaue[0]=newAchieveQuaue[i];
	                    		}
	                    }
	                    // Qualities 1 to 4 select tabs 0 to 3; any other value selects tab 3 here.
	                    LablePanel.setSelectIdx(lable_Achieve, (newAchieveQuaue[0]>0&&newAchieveQuaue[0]<=4)?newAchieveQuaue[0]-1:3);
	                    return -1;
	                }
	                else if (AchievePopSel == 1)
	                {
	                    return 0;
	                }
			 }else if(AchiPop_Idx == 0)
			 {
				 AchiPop_Idx =1;
			 }
			 }else isItemListFire = true;
		 }
		return -1;
	 }

    /**
     * Own data, indexed [tab][row] with four tabs. Rows follow the order of the last list reply
     * for that tab.
     */
    public static byte[][] ACHIEVEMENT_STATUS;//成就状态
    public static long[][] ACHIEVEMENT_PROGRESS;//进度显示值
    public static long[][] ACHIEVEMENT_MAXPROGRESS;//进度最大值
    public static long[][] OTHERACHIEVEMENT_ID;  //成就id
    public static String[][] OTHERACHIEVEMENT_NAME; //成就name
    public static byte[][] OTHERACHIEVEMENT_STATUS;//成就状态
    public static long[][] OTHERACHIEVEMENT_PROGRESS;//进度显示值
    public static long[][] OTHERACHIEVEMENT_MAXPROGRESS;//进度最大值
    public static String[][] OTHERACHIEVEMENT_CONT;   //获得说明
    public static String[][] OTHERACHIEVEMENT_ARMCONT;//武器说明
    public static String[][] OTHERACHIEVEMENT_AWORD;  //奖励说明
    public static String[][] OTHERACHIEVEMENT_TITLE;   //成就称号
    public static boolean ACHIEVE_SHOW; //是否显示成就
    public static short MAX_ACHIEVEMENT;             //最大成就值
    public static short DONE_ACHIEVEMENT;            //成就完成
    public static short MAX_NICKNAME;                //最大昵称
    public static short OTHERMAX_ACHIEVEMENT;             //最大成就值
    public static short OTHERDONE_ACHIEVEMENT;            //成就完成
    public static short OTHERMAX_NICKNAME;                //最大昵称
    public static String USING_NICKNAMES; //激活称号
    public static byte[] NICKNAME_QUANLITY;//出处品质
    public static String[] NICKNAME_TILE;    //称号
    public static String[] NICKNAME_Achieve; //成就名称
    public static String[] NICKNAME_CONT;   //称号详细
    public static String OTHERUSING_NICKNAMES; //激活称号
    public static long[] OTHERNICKNAME_ID;//昵称id
    public static byte[] OTHERNICKNAME_QUANLITY;//出处品质
    public static String[] OTHERNICKNAME_TILE;    //称号
    public static String[] OTHERNICKNAME_Achieve; //成就名称
    public static String[] OTHERNICKNAME_DRENATION; //潜能来源
    public static String[] OTHERNICKNAME_CONT;   //称号详细
    //新获得成就
    public static int AchieveNewDoneLength;

    //成就弹框显示
    static String[] newAchieveNm;

    public static void drawAchievePoup() {
        // Paints the popup: header resource 3501, the commands, then up to three rows of "n.new
        // achievement name achieved" with a separator under each. An empty list shows "no
        // achievement info".
        int totalH = BaseRes.getResHeight(2933, 0);
        int startY = Stip_y + totalH+10;
        int listH = Stip_y + AchieveTip_h - BH - 4-startY-10;
        drawSmallSecondUI((short) 3501);
        CommandList.draw(AchievePopCom, AchiPop_Idx == 1, false);
        // Builds the list rectangle if drawing happens before initAchievePoup has set it.
        if (AchievePopPos == null) {
            AchievePopPos = new short[]{(short) (Stip_x + 5), (short) startY, (short) (BaseUtil.getScreenW() - 10-Stip_x*2), (short) listH};
        }
        if (ItemList.getItemNum(AchievePopList) <= 0) {
            UtilAPI.drawBox(5, Stip_x + 5, startY, AchievePopPos[2], listH+5);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2060, "di_\u63d0\u793a\u6682\u65e0\u6210\u5c31\u4fe1\u606f", null), Stip_x + 5, startY + 10, 0x7ef8c3, 0, 0);
            return;
        }
        UtilAPI.drawBox(5, Stip_x + 5, startY, AchievePopPos[2], listH+5);
        ItemList.drawScroll(AchievePopList, AchievePopPos[0] + AchievePopPos[2] - 10, AchievePopPos[1], AchievePopPos[3]);

        int[] clip = BasePaint.getClip();
        // The clip height works out to AchievePopPos[3], the list height.
        BasePaint.setClip(AchievePopPos[0], AchievePopPos[1], AchievePopPos[2], AchievePopPos[1] + AchievePopPos[3] - AchievePopPos[1]);
        int startYPos = ItemList.getPosInfo(AchievePopList)[4];
        for (int i = 0; i < ItemList.getItemNum(AchievePopList); i++) {
            int pos = ItemList.getItemPos(AchievePopList, i);
            // Rows entirely above the list top or more than 10 pixels below its bottom are
            // skipped.
            if (pos + AchievePopPanel - startYPos <= 0) {
                continue;
            }
            if (pos - startYPos > AchievePopPos[1] + AchievePopPos[3] - AchievePopPos[1] - 10) {
                continue;
            }
            int px = AchievePopPos[0] + 0;
            int py = pos + AchievePopPos[1] - startYPos;
            int pw = AchievePopPos[2] - 10;
            int ph = AchievePopPanel;
            drawAchievePopComplete(i, px, py, pw, ph);
            UtilAPI.drawButton(px, py + FontH+10, 10, AchievePopPos[2], "", false);
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
    }


    static void drawAchievePopComplete(int idx, int x, int y, int w, int h) {

        // Three pieces are drawn side by side, each offset by the width of the text before it. The
        // name takes its quality's colour when the quality is 1 to 4. The numbering starts at 1,
        // so idx 0 shows "1.".
        String achieTi = SentenceExtraction.getSentenceByTitle(2044, "di_\u6807\u9898\u65b0\u6210\u5c31", null);
        UtilAPI.drawString((idx + 1) + "." + achieTi, x + 5, (h - BasePaint.getFontHeight()) / 2 + y, 0, UIHandler.SysFontColor[0]);
        UtilAPI.drawString(newAchieveNm[idx], x + 5 + BasePaint.getStringWidth((idx + 1) + "." + achieTi), y + (h - BasePaint.getFontHeight()) / 2, 0,
                (newAchieveQuaue[idx] > 0 && newAchieveQuaue[idx] - 1 < 4) ? FontColor[newAchieveQuaue[idx] - 1] : UIHandler.SysFontColor[0]);
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2030, "di_\u6807\u9898\u8fbe\u6210", null), x + 5 + BasePaint.getStringWidth((idx + 1) + "." + achieTi + newAchieveNm[idx]), y + (h - BasePaint.getFontHeight()) / 2, 0, UIHandler.SysFontColor[0]);
        
    }

    public static boolean getAchieveTipWorld() {
        return AchieveTipWorld;
    }


    public static void startAchieveSprite() {
        // Clears the pending flag, starts the achievement sprite, and makes draw() render it. The
        // popup takes the quality and name arrays that respAchieveNewDone received.
        destroyAchieve();
        BaseRes.newSprite("achievetip1", 3574, 0, 0);
        AchieveTipWorld = true;
        BaseRes.playSprite("achievetip1", 0, 0);
        newAchieveQuaue = newDoneAchieveQuaue;
        newAchieveNm = newDoneAchieveNm;
    }

    public static void runAchieveSprite() {
        // When the sprite reports 1 while the animation is still flagged, control switches to
        // PageMain status 66 and the popup (status 10) is set up. The flag is cleared so this
        // happens once.
        int isplaying = BaseRes.isPlaying("achievetip1");
        if (isplaying == 1 && AchieveTipWorld == true) {
            AchieveTipWorld = false;
            PageMain.setStatus(66);
            MineAchieve.setStatus(10);
            initAchievePoup();
        }
        BaseRes.runSprite("achievetip1");

    }

    public static void drawAchieveSprite() {
        // The sprite is centred horizontally at one third of the screen height, and advanced after
        // each draw.
        BaseRes.moveSprite("achievetip1", SCREEN_W / 2, SCREEN_H / 3);
        BaseRes.drawSprite("achievetip1", 0);
        runAchieveSprite();
    }

    static void destroyAchieve() {
        MineAchieve.isNewDoneAchieve = false;
    }

    public static long getCallQuaue(long pId) {
        int pos = -1;
        // 状态为1时查询他人的称号数据
        if (MineAchieve.getCallStatus() == 1) {
            // Looks up the quality byte of a nickname id in the viewed side's arrays, giving -1
            // when the arrays are null or the id is absent. For example, with ids {7, 9},
            // qualities {2, 4} and pId 9, the result is 4.
            if (MineAchieve.OTHERNICKNAME_ID == null) return -1;
            for (int i = 0; i < MineAchieve.OTHERNICKNAME_ID.length; i++) {
                if (pId == MineAchieve.OTHERNICKNAME_ID[i]) {
                    pos = i;
                    break;
                }
            }
            if (pos == -1) {
                return -1;
            }
            return MineAchieve.OTHERNICKNAME_QUANLITY[pos];
        }
        if (MineAchieve.NICKNAME_ID == null) return -1;
        for (int i = 0; i < MineAchieve.NICKNAME_ID.length; i++) {
            if (pId == MineAchieve.NICKNAME_ID[i]) {
                pos = i;
                break;
            }
        }
        if (pos == -1) {
            return -1;
        }
        return MineAchieve.NICKNAME_QUANLITY[pos];
    }

    public static void destroyAchieveData() {
        // Clears every cached achievement and nickname array of both sides. The active ids are
        // reset to 0 and the nickname maxima to 0, so the next open requests everything again.
        MineAchieve.ACHIEVEMENT_ID = null;
        MineAchieve.ACHIEVEMENT_NAME = null;
        MineAchieve.ACHIEVEMENT_STATUS = null;
        MineAchieve.ACHIEVEMENT_PROGRESS = null;
        MineAchieve.ACHIEVEMENT_MAXPROGRESS = null;
        MineAchieve.ACHIEVEMENT_CONT = null;
        MineAchieve.ACHIEVEMENT_ARMCONT = null;
        MineAchieve.ACHIEVEMENT_AWORD = null;
        MineAchieve.ACHIEVEMENT_TITLE = null;
        MineAchieve.OTHERACHIEVEMENT_ID = null;
        MineAchieve.OTHERACHIEVEMENT_NAME = null;
        MineAchieve.OTHERACHIEVEMENT_STATUS = null;
        MineAchieve.OTHERACHIEVEMENT_PROGRESS = null;
        MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS = null;
        MineAchieve.OTHERACHIEVEMENT_CONT = null;
        MineAchieve.OTHERACHIEVEMENT_ARMCONT = null;
        MineAchieve.OTHERACHIEVEMENT_AWORD = null;
        MineAchieve.OTHERACHIEVEMENT_TITLE = null;

        MineAchieve.MAX_NICKNAME = 0;
        MineAchieve.USING_ID = 0;
        MineAchieve.USING_NICKNAMES = null;
        MineAchieve.NICKNAME_ID = null;
        MineAchieve.NICKNAME_TILE = null;
        MineAchieve.NICKNAME_QUANLITY = null;
        MineAchieve.NICKNAME_Achieve = null;
        MineAchieve.NICKNAME_DRENATION = null;
        MineAchieve.NICKNAME_CONT = null;
        MineAchieve.OTHERMAX_NICKNAME = 0;
        MineAchieve.OTHERUSING_ID = 0;
        MineAchieve.OTHERUSING_NICKNAMES = null;
        MineAchieve.OTHERNICKNAME_ID = null;
        MineAchieve.OTHERNICKNAME_TILE = null;
        MineAchieve.OTHERNICKNAME_QUANLITY = null;
        MineAchieve.OTHERNICKNAME_Achieve = null;
        MineAchieve.OTHERNICKNAME_DRENATION = null;
        MineAchieve.OTHERNICKNAME_CONT = null;

    }

    static void drawSmallSecondUI(short title) {
        // The header button of style 9 sits at the popup's top, and the body box fills the rest of
        // its 160-pixel height.
        UtilAPI.drawButton(Stip_x, Stip_y, 9, AchieveTip_w, title, false);
        UtilAPI.drawBox(4, Stip_x, Stip_y + UtilAPI.getButtonHeight(9), AchieveTip_w, AchieveTip_h - UtilAPI.getButtonHeight(9));
    }

    static void drawSmallSecondUI(String title) {
        // This variant uses the common dialog rectangle. The header is shifted down by (H / 4 +
        // header height) / 2, and the body below it fills three quarters of the height.
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9, UtilAPI.ComSecondUI_W,
                title, false);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9));
    }

    //新获得成就
    public static void reqAchieveNewDone() {
        byte[] data = new byte[]{};
        // The request has an empty body; the reply is parsed by respAchieveNewDone.
        PacketBuffer.addSendPacket((short) 4482, data);
    }

    //反馈新获得成就
    public static void respAchieveNewDone(String dataIn) {
        // Reads a count byte, then per entry a long id, a quality byte and a UTF name, in that
        // order. New arrays are made, and the pending flag set, only when the count is above 0; a
        // count of 0 only resets the length.
        AchieveNewDoneLength = BaseIO.readByte(dataIn);
        if (AchieveNewDoneLength > 0) {
            isNewDoneAchieve = true;
            newDoneAchieveIds = new long[AchieveNewDoneLength];
            newDoneAchieveQuaue = new byte[AchieveNewDoneLength];
            newDoneAchieveNm = new String[AchieveNewDoneLength];
            for (int i = 0; i < AchieveNewDoneLength; i++) {
                newDoneAchieveIds[i] = BaseIO.readLong(dataIn);
                newDoneAchieveQuaue[i] = BaseIO.readByte(dataIn);
                newDoneAchieveNm[i] = BaseIO.readUTF(dataIn);
            }
        }
    }

    public static boolean getIsNewDoneAchieve() {
        // Polled to detect new achievements. It fires once when some are pending, the sprite is
        // not showing, and the page is not 66, 50, 14 or 58. It also requests own achievement type
        // 1 so the list is up to date.
        if (isNewDoneAchieve && PageMain.getStatus() != 66 && AchieveTipWorld == false && PageMain.getStatus() != 50 && PageMain.getStatus() != 14 && PageMain.getStatus() != 58) {
            MineAchieve.reqAchievementList((byte) 1, -100, null);
            isNewDoneAchieve = false;
            return true;
        }
        return false;
    }

    public static short getMaxAchievement() {
        return MAX_ACHIEVEMENT;
    }

    public static short getDoneAchievement() {
        // Lazily requests own achievement type 1 and the nickname list once, when nothing is
        // cached, no request bits are set and RoleReqAchieve allows it. It then returns the cached
        // done count, which stays 0 until the reply arrives.
        if (ACHIEVEMENT_ID == null && (reqIsAchiList | 0) == 0 && RoleReqAchieve) {
            MineAchieve.reqAchievementList((byte) 1, -100, null);
            MineAchieve.reqNicknameList(-100, null);
            RoleReqAchieve = false;
        }
        return DONE_ACHIEVEMENT;
    }

    //请求
    public static void reqAchievementList(byte reqType, long ReqID, String ReqName) {
        // The name flag is 1 only when a name is given. The id is written either way, and an empty
        // name is sent when none is given.
        BaseIO.openDos("reqAchievementList");
        BaseIO.writeByte("reqAchievementList", reqType);
        if (ReqName == null) {
            BaseIO.writeByte("reqAchievementList", (byte) 0);
            BaseIO.writeLong("reqAchievementList", ReqID);
            BaseIO.writeUTF("reqAchievementList", "");
        } else {
            BaseIO.writeByte("reqAchievementList", (byte) 1);
            BaseIO.writeLong("reqAchievementList", ReqID);
            BaseIO.writeUTF("reqAchievementList", ReqName);
        }

        //message [activity type]--1 byte[byte]
        //message [whether a role name is given]--1 byte
        //message [role id]--8 bytes[long]
        //message [role name]--normal string[utf]
        byte[] dat = BaseIO.dos2DataArray("reqAchievementList");
        BaseIO.closeDos("reqAchievementList");
        // Queued on PacketBuffer; respAchievementList handles the reply.
        PacketBuffer.addSendPacket((short) 4480, dat);
    }

    //回复成就
    public static void respAchievementList(String data) {
        //true 时为自己的成就数据
        boolean isOwn = BaseIO.readBoolean(data);
        //是否显示成就
        boolean isShow = BaseIO.readBoolean(data);
        // The show/hide flag is applied only for the player's own data, which updates the shield
        // button label.
        if(isOwn){
            ACHIEVE_SHOW =isShow;
            MineAchieve.setShiledAchieve(ACHIEVE_SHOW);
        }
        //max achievement
        short max = BaseIO.readShort(data);
        //done achievement
        short done = BaseIO.readShort(data);
        //activity type
        int actType = BaseIO.readByte(data) - 1;

        //achievement amount of the activity requested
        //成就id列表数量
        short aAmount = BaseIO.readShort(data);

        // The per-entry wire order is long id, status byte, UTF name, long progress, long maximum.
        // The values are read into temporary arrays before any stored array is touched.
        long[] id = new long[aAmount];
        byte[] status = new byte[aAmount];
        String[] name = new String[aAmount];
        long[] cur = new long[aAmount];
        long[] maxProgress = new long[aAmount];
        for (int i = 0; i < aAmount; i++) {
            id[i] = BaseIO.readLong(data);
            status[i] = BaseIO.readByte(data);
            name[i] = BaseIO.readUTF(data);
            cur[i] = BaseIO.readLong(data);
            maxProgress[i] = BaseIO.readLong(data);
        }
        // isOwn decides which side's arrays take the data, independent of CallStatus.
        MineAchieve.isOwnSelf = isOwn;
        if (isOwn) {
            boolean isUpdate=false;
            // The four-tab outer arrays are created on the first reply; later replies fill only
            // the tab in the reply.
            if (MineAchieve.ACHIEVEMENT_ID == null) {
                MineAchieve.ACHIEVEMENT_ID = new long[4][];
                MineAchieve.ACHIEVEMENT_NAME = new String[4][];
                MineAchieve.ACHIEVEMENT_STATUS = new byte[4][];
                MineAchieve.ACHIEVEMENT_PROGRESS = new long[4][];
                MineAchieve.ACHIEVEMENT_MAXPROGRESS = new long[4][];
                MineAchieve.ACHIEVEMENT_CONT = new String[4][];
                MineAchieve.ACHIEVEMENT_ARMCONT = new String[4][];
                MineAchieve.ACHIEVEMENT_AWORD = new String[4][];
                MineAchieve.ACHIEVEMENT_TITLE = new String[4][];
            }
            MineAchieve.MAX_ACHIEVEMENT = max;
            MineAchieve.DONE_ACHIEVEMENT = done;
            // A tab is reallocated when missing or when its row count changed, and then filled in
            // order. For example, a cached tab of 10 rows receiving 10 is updated in place, while
            // receiving 11 gives fresh arrays whose CONT, ARMCONT, AWORD and TITLE rows start as
            // null until details are fetched.
            if (MineAchieve.ACHIEVEMENT_ID[actType] == null || aAmount != MineAchieve.ACHIEVEMENT_ID[actType].length) {
                MineAchieve.ACHIEVEMENT_ID[actType] = new long[aAmount];
                MineAchieve.ACHIEVEMENT_NAME[actType] = new String[aAmount];
                MineAchieve.ACHIEVEMENT_STATUS[actType] = new byte[aAmount];
                MineAchieve.ACHIEVEMENT_PROGRESS[actType] = new long[aAmount];
                MineAchieve.ACHIEVEMENT_MAXPROGRESS[actType] = new long[aAmount];
                MineAchieve.ACHIEVEMENT_CONT[actType] = new String[aAmount];
                MineAchieve.ACHIEVEMENT_ARMCONT[actType] = new String[aAmount];
                MineAchieve.ACHIEVEMENT_AWORD[actType] = new String[aAmount];
                MineAchieve.ACHIEVEMENT_TITLE[actType] = new String[aAmount];
                isUpdate = true;
            }
            for (int i = 0; i < aAmount; i++) {
                // In-place updates match rows by id, so detail fields fetched earlier are kept;
                // reply ids not found in the tab are ignored.
                if (!isUpdate) {
                    for (int j = 0; j < MineAchieve.ACHIEVEMENT_ID[actType].length; j++) {
                        if (id[i] == MineAchieve.ACHIEVEMENT_ID[actType][j]) {
                            MineAchieve.ACHIEVEMENT_NAME[actType][j] = name[i];
                            MineAchieve.ACHIEVEMENT_STATUS[actType][j] = status[i];
                            MineAchieve.ACHIEVEMENT_PROGRESS[actType][j] = cur[i];
                            MineAchieve.ACHIEVEMENT_MAXPROGRESS[actType][j] = maxProgress[i];
                            break;
                        }
                    }
                } else {
                    MineAchieve.ACHIEVEMENT_ID[actType][i] = id[i];
                    MineAchieve.ACHIEVEMENT_STATUS[actType][i] = status[i];
                    MineAchieve.ACHIEVEMENT_NAME[actType][i] = name[i];
                    MineAchieve.ACHIEVEMENT_PROGRESS[actType][i] = cur[i];
                    MineAchieve.ACHIEVEMENT_MAXPROGRESS[actType][i] = maxProgress[i];

                }
            }
        } else {
            boolean isUpdate=false;
            if (MineAchieve.OTHERACHIEVEMENT_ID == null) {
                MineAchieve.OTHERACHIEVEMENT_ID = new long[4][];
                MineAchieve.OTHERACHIEVEMENT_NAME = new String[4][];
                MineAchieve.OTHERACHIEVEMENT_STATUS = new byte[4][];
                MineAchieve.OTHERACHIEVEMENT_PROGRESS = new long[4][];
                MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS = new long[4][];
                MineAchieve.OTHERACHIEVEMENT_CONT = new String[4][];
                MineAchieve.OTHERACHIEVEMENT_ARMCONT = new String[4][];
                MineAchieve.OTHERACHIEVEMENT_AWORD = new String[4][];
                MineAchieve.OTHERACHIEVEMENT_TITLE = new String[4][];
            }
            MineAchieve.OTHERMAX_ACHIEVEMENT = max;
            MineAchieve.OTHERDONE_ACHIEVEMENT = done;
            if (MineAchieve.OTHERACHIEVEMENT_ID[actType] == null || aAmount != MineAchieve.OTHERACHIEVEMENT_ID[actType].length) {
                MineAchieve.OTHERACHIEVEMENT_ID[actType] = new long[aAmount];
                MineAchieve.OTHERACHIEVEMENT_NAME[actType] = new String[aAmount];
                MineAchieve.OTHERACHIEVEMENT_STATUS[actType] = new byte[aAmount];
                MineAchieve.OTHERACHIEVEMENT_PROGRESS[actType] = new long[aAmount];
                MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS[actType] = new long[aAmount];
                MineAchieve.OTHERACHIEVEMENT_CONT[actType] = new String[aAmount];
                MineAchieve.OTHERACHIEVEMENT_ARMCONT[actType] = new String[aAmount];
                MineAchieve.OTHERACHIEVEMENT_AWORD[actType] = new String[aAmount];
                MineAchieve.OTHERACHIEVEMENT_TITLE[actType] = new String[aAmount];
                isUpdate=true;
            }
            for (int i = 0; i < aAmount; i++) {
                if(!isUpdate){
                    for (int j = 0; j < MineAchieve.OTHERACHIEVEMENT_ID[actType].length; j++) {
                        if (id[i] == MineAchieve.OTHERACHIEVEMENT_ID[actType][j]) {
                            MineAchieve.OTHERACHIEVEMENT_NAME[actType][j] = name[i];
                            MineAchieve.OTHERACHIEVEMENT_STATUS[actType][j] = status[i];
                            MineAchieve.OTHERACHIEVEMENT_PROGRESS[actType][j] = cur[i];
                            MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS[actType][j] = maxProgress[i];
                            break;
                        }
                    }
                }else{
                    MineAchieve.OTHERACHIEVEMENT_ID[actType][i] = id[i];
                    MineAchieve.OTHERACHIEVEMENT_STATUS[actType][i] = status[i];
                    MineAchieve.OTHERACHIEVEMENT_NAME[actType][i] = name[i];
                    MineAchieve.OTHERACHIEVEMENT_PROGRESS[actType][i] = cur[i];
                    MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS[actType][i] = maxProgress[i];
                }

            }
        }
        if (actType == 0) {
            reqIsAchiList &= 0x111;
        } else if (actType == 1) {
            reqIsAchiList &= 0x1011;
        } else if (actType == 2) {
            reqIsAchiList &= 0x1101;
        } else if (actType == 3) {
            reqIsAchiList &= 0x1110;
        }
        // Rebuilds the list widget for the tab on screen, so the rows appear as soon as data
        // arrives.
        initAchieveItem();
    }

    //请求成就详情
    public static void reqAchievementCont(byte sort, long id, short type) {
        // The wire order is byte sort, long achievement id, short row index; respAchievementCont
        // handles the reply.
        BaseIO.openDos("reqAchievementCont");
        BaseIO.writeByte("reqAchievementCont", sort);
        BaseIO.writeLong("reqAchievementCont", id);
        BaseIO.writeShort("reqAchievementCont", type);
        byte[] data = BaseIO.dos2DataArray("reqAchievementCont");
        BaseIO.closeDos("reqAchievementCont");
        PacketBuffer.addSendPacket((short) 4484, data);

    }

    //成就详情响应
    public static void respAchievementCont(String data) {
        // A state byte of 0 means success. The sort byte on the wire is 1-based and converted to
        // the tab index.
        byte state = BaseIO.readByte(data);
        long id = BaseIO.readLong(data);
        byte sort = (byte) (BaseIO.readByte(data) - 1);

        if (state == 0) {
            //取成就信息
            byte achieveStatus = BaseIO.readByte(data);
            // After the status come progress, maximum, description, armcont text, a skipped long,
            // the title and the reward, in that order.
            long progress = BaseIO.readLong(data);
            long maxprogress = BaseIO.readLong(data);
            String cont = BaseIO.readUTF(data);
            String armCont = BaseIO.readUTF(data);
            //跳过未使用的时间字段
            BaseIO.readLong(data);
            String titles = BaseIO.readUTF(data);
            String awords = BaseIO.readUTF(data);

            // Detail fields are stored in every row of the tab whose id matches.
            for (int i = 0; i < ACHIEVEMENT_ID[sort].length; i++) {
                if (ACHIEVEMENT_ID[sort][i] >= 0 && ACHIEVEMENT_ID[sort][i] == id) {

                    ACHIEVEMENT_STATUS[sort][i] = achieveStatus;
                    ACHIEVEMENT_PROGRESS[sort][i] = progress;
                    ACHIEVEMENT_MAXPROGRESS[sort][i] = maxprogress;
                    ACHIEVEMENT_CONT[sort][i] = cont;
                    ACHIEVEMENT_ARMCONT[sort][i] = armCont;
                    ACHIEVEMENT_AWORD[sort][i] = awords;
                    ACHIEVEMENT_TITLE[sort][i] = titles;
                }
            }

            // Closes the connecting tip and switches to the detail state; the dialog contents are
            // then built from the selected row.
            UtilAPI.setIsTip(false);
            status = 2;

            //切换下对话框
            UIHandler.fillAlphaRect(1714690, 80, 0, 0, BaseUtil.getScreenW(),
                    BaseUtil.getScreenH());
            //成就弹窗显示
            if (ACHIEVEMENT_STATUS[sort][AchieveChooseSel] == 0) {
                // Status 0 opens mode 0 with description, armcont and progress. Status 2 opens
                // mode 1 with title and reward, and status 3 mode 1 with title only. The
                // achievement status is passed on as DetailState, so only status 2 enables the
                // reward command.
                String status2 = ACHIEVEMENT_CONT[sort][AchieveChooseSel]
                        + "\n" + "("
                        + ACHIEVEMENT_ARMCONT[sort][AchieveChooseSel] + ")"
                        + "\n" + "("
                        + ACHIEVEMENT_PROGRESS[sort][AchieveChooseSel]
                        + "/" + ACHIEVEMENT_MAXPROGRESS[sort][AchieveChooseSel]
                        + ")";
                setAchieveStatus(0);
                initAchieveDetail(status2, ACHIEVEMENT_STATUS[AchieveTabIdx][AchieveChooseSel]);
            } else if (ACHIEVEMENT_STATUS[sort][AchieveChooseSel] == 2) {
                setAchieveStatus(1);
                String status2 = ACHIEVEMENT_CONT[sort][AchieveChooseSel]
                        + "\n" + "("
                        + ACHIEVEMENT_ARMCONT[sort][AchieveChooseSel] + ")"
                        + "\n" + "("
                        + ACHIEVEMENT_PROGRESS[sort][AchieveChooseSel]
                        + "/" + ACHIEVEMENT_MAXPROGRESS[sort][AchieveChooseSel]
                        + ")" + SentenceExtraction.getSentenceByTitle(1780, "di_标题称号", null) + ":"
                        + ACHIEVEMENT_TITLE[sort][AchieveChooseSel]
                        + "\n"
                        + SentenceExtraction.getSentenceByTitle(2035, "di_标题奖励", null)
                        + ACHIEVEMENT_AWORD[sort][AchieveChooseSel];
                initAchieveDetail(status2, ACHIEVEMENT_STATUS[AchieveTabIdx][AchieveChooseSel]);
            } else if (ACHIEVEMENT_STATUS[sort][AchieveChooseSel] == 3) {
                setAchieveStatus(1);
                String status2 = ACHIEVEMENT_CONT[sort][AchieveChooseSel]
                        + "\n" + "("
                        + ACHIEVEMENT_ARMCONT[sort][AchieveChooseSel] + ")"
                        + "\n" + "("
                        + ACHIEVEMENT_PROGRESS[sort][AchieveChooseSel]
                        + "/" + ACHIEVEMENT_MAXPROGRESS[sort][AchieveChooseSel]
                        + ")" + SentenceExtraction.getSentenceByTitle(1780, "di_标题称号", null) + ":"
                        + ACHIEVEMENT_TITLE[sort][AchieveChooseSel];
                initAchieveDetail(status2, ACHIEVEMENT_STATUS[AchieveTabIdx][AchieveChooseSel]);
            }
        } else {
            // On failure a tip shows the "content fetch failed" sentence and the list stays in
            // place.
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null));
        }
    }



    public static void getDoneCallName() {
        // Lazily requests the own nickname list once, when none is cached, no request bits are set
        // and RoleReqCall allows it.
        if (NICKNAME_TILE == null) {
            if (reqIsCallList == 0 && RoleReqCall) {//默认是0
                RoleReqCall = false;
                reqNicknameList(-100, null);
            }
        }
    }

    //请求称号列表
    public static void reqNicknameList(long lastid, String indexPropernName) {
        BaseIO.openDos("reqNicknameList");
        // Same shape as the achievement request without the type byte: name flag, id, and name (""
        // when none).
        if (indexPropernName == null) {
            BaseIO.writeByte("reqNicknameList", (byte) 0);
            BaseIO.writeLong("reqNicknameList", lastid);
            BaseIO.writeUTF("reqNicknameList", "");
        } else {
            BaseIO.writeByte("reqNicknameList", (byte) 1);
            BaseIO.writeLong("reqNicknameList", lastid);
            BaseIO.writeUTF("reqNicknameList", indexPropernName);
        }
        byte[] data = BaseIO.dos2DataArray("reqNicknameList");
        BaseIO.closeDos("reqNicknameList");
        PacketBuffer.addSendPacket((short) 4486, data);
    }

    //称号列表响应
    public static void respNicknameList(String data) {
        // The wire order is owner flag, max count, active id, active name, count, then per entry
        // id, quality, title, achievement name, description, detail text, effective flag and time.
        // The viewed side's arrays are replaced wholesale.
        boolean Ownsort = BaseIO.readBoolean(data);
        short maxNick = BaseIO.readShort(data);
        long usingNicks = BaseIO.readLong(data);
        String usingNick = BaseIO.readUTF(data);
        short length = BaseIO.readShort(data);
        long[] ID = new long[length];
        String[] Tile = new String[length];
        byte[] QUANLITY = new byte[length];
        String[] Achieve = new String[length];
        String[] DRENATION = new String[length];
        String[] CONT = new String[length];
        long[] CDTIME = new long[length];
        boolean[] CANEFFECT = new boolean[length];
        for (int i = 0; i < length; i++) {
            ID[i] = BaseIO.readLong(data);
            QUANLITY[i] = BaseIO.readByte(data);
            Tile[i] = BaseIO.readUTF(data);
            Achieve[i] = BaseIO.readUTF(data);
            DRENATION[i] = BaseIO.readUTF(data);
            CONT[i] = BaseIO.readUTF(data);
            CANEFFECT[i] = BaseIO.readBoolean(data);
            CDTIME[i] = BaseIO.readLong(data);
            // USING_NICK_REMAINTM takes the time of the entry whose id equals the active id; with
            // no match it keeps its earlier value.
            if (usingNicks == ID[i]) {
                USING_NICK_REMAINTM = CDTIME[i];
            }
        }
        isOwnCall = Ownsort;
        if (Ownsort) {
            //玩家自身的称号
            MAX_NICKNAME = maxNick;
            // Own data also keeps the per-entry times in NICKNAME_REMAINTM, which
            // drawAchieveDetail uses for the countdown.
            USING_ID = usingNicks;
            USING_NICKNAMES = usingNick;
            NICKNAME_ID = ID;
            NICKNAME_TILE = Tile;
            NICKNAME_QUANLITY = QUANLITY;
            NICKNAME_Achieve = Achieve;
            NICKNAME_DRENATION = DRENATION;
            NICKNAME_CONT = CONT;
            NICKNAME_CANEFFECT = CANEFFECT;
            NICKNAME_REMAINTM = CDTIME;
        } else {
            // 查看他人的称号
            OTHERMAX_NICKNAME = maxNick;
            OTHERUSING_ID = usingNicks;
            OTHERUSING_NICKNAMES = usingNick;
            OTHERNICKNAME_ID = ID;
            OTHERNICKNAME_TILE = Tile;
            OTHERNICKNAME_QUANLITY = QUANLITY;
            OTHERNICKNAME_Achieve = Achieve;
            OTHERNICKNAME_DRENATION = DRENATION;
            OTHERNICKNAME_CONT = CONT;
            OTHERNICKNAME_CANEFFECT = CANEFFECT;

        }
        // Updates the request bits, then builds the list right away, which also clears flushCall.
        reqIsCallList &= 0x111;
        initCallList();
    }

    //请求激活称号
    public static void reqActivationNickname(long id) {

        BaseIO.openDos("activationNickname");
        // A single long id; runMainCall sends -1 to cancel the active nickname.
        BaseIO.writeLong("activationNickname", id);
        byte[] data = BaseIO.dos2DataArray("activationNickname");
        BaseIO.closeDos("activationNickname");
        PacketBuffer.addSendPacket((short) 4488, data);
    }

    //激活称号响应
    public static void respActivationNickname(String data) {

        // ALLGold is reset before parsing, so it holds only the sum of this reply's cooling costs.
        ALLGold = 0;
        UtilAPI.setIsTip(false);
        byte state = BaseIO.readByte(data);
        String errInfo = BaseIO.readUTF(data);
        // State -2 (ACTIVATIONRESULT_TITLELIMIT) carries the cooling list and opens the cooling
        // screen in status 3. State 0 is success, and other states show the server's text, with -3
        // also returning to the nickname list.
        if (state == -2) {
            //冷却中的称号列表
            long getMillis = PageMain.getCurTime();//获得毫秒数
            byte length = BaseIO.readByte(data);
            long[] id = new long[length];
            long[] tm = new long[length];
            RemainTime = new long[length];
            String[] cont = new String[length];
            Gold = new long[length];
            CoolId = new long[length];
            for (int i = 0; i < length; i++) {
                id[i] = BaseIO.readLong(data);
                cont[i] = BaseIO.readUTF(data);
                tm[i] = BaseIO.readLong(data);
                // Turns the relative remaining milliseconds into an absolute deadline, so
                // getRemainTime can count down from PageMain.getCurTime().
                tm[i] = tm[i] + getMillis;
                Gold[i] = BaseIO.readLong(data);
                // For example, costs of 30 and 50 give ALLGold = 80, the amount shown in the
                // clear-all tip.
                ALLGold += Gold[i];
            }
            RemainTime = tm;
            CoolName = cont;
            CoolId = id;
            CallCoolLength = length;
            status = 3;
            initCallCool();
        } else if (state == 0) {
            //0：修改成功
            if (IsAcvition == 0) {
                // Only activation from the detail (IsAcvition 0) returns to the nickname list; a
                // cancel stays on the current screen with its message.
                UtilAPI.initComTip(
                        SentenceExtraction.getSentenceByTitle(2064, "di_提示激活成功", null));
                status = 0;
            } else if (IsAcvition == 1) {
                UtilAPI.initComTip(
                        SentenceExtraction.getSentenceByTitle(2065, "di_提示取消激活成功", null));
            }
        } else {
            //其余提示
            UtilAPI.initComTip(errInfo);
            if (state == -3) {
                status = 0;
            }
        }
    }

    //请求使用金币清除冷却
    public static void reqActivationUseGold(long[] Ids) {
        BaseIO.openDos("reqActivationUseGold");
        // The count is written as a byte, followed by each id as a long.
        BaseIO.writeByte("reqActivationUseGold", (byte) Ids.length);
        for (int i = 0; i < Ids.length; i++) {
            BaseIO.writeLong("reqActivationUseGold", Ids[i]);
        }
        byte[] data = BaseIO.dos2DataArray("reqActivationUseGold");
        BaseIO.closeDos("reqActivationUseGold");
        PacketBuffer.addSendPacket((short) 4490, data);
    }

    //使用金币清除冷却响应
    public static void respActivationUseGold(String data) {
        // 0：修改成功
        UtilAPI.setIsTip(false);
        byte state = BaseIO.readByte(data);
        String errInfo = BaseIO.readUTF(data);
        // The server text is always shown as a tip, whether the request succeeded or failed.
        UtilAPI.initComTip(errInfo);
        if (state == 0) {
            // After clearing all, the nickname list is reloaded. After clearing one, activation of
            // that row is sent, using the ComCallCool selection that was current when the tip was
            // confirmed.
            if (isReliveSingle == 1) {
                status = 0;
                initMainCall();
            } else if (isReliveSingle == 0) {
                String name = CoolName[CommandList.getSelectIdx(ComCallCool)];
                String[][] param = new String[1][2];
                param[0] = new String[]{"称号名", name};
                String sysInfo = SentenceExtraction.getSentenceByTitle(2052, "re_提示称号激活中",
                        param);

                UtilAPI.initComConnectTip(sysInfo);
                reqActivationNickname(CoolId[CommandList.getSelectIdx(ComCallCool)]);
            }
        } else {
            // On failure the cooling list is shown again.
            status = 3;
        }
    }


    //请求是否屏蔽成就数据
    public static void reqAchieveShowCtrl() {
        // The request has an empty body; the reply carries the resulting flag.
        PacketBuffer.addSendPacket((short) 4491, new byte[0]);
    }

    //响应是否屏蔽
    public static void respAchieveShowCtrl(String data) {
        UtilAPI.setIsTip(false);
        //byte-成功失败(1-成功)
        //utf-提示语句
        //boolean-成就是否屏蔽
        byte sort = BaseIO.readByte(data);
        // The wire order is result byte, UTF text, boolean flag.
        String info = BaseIO.readUTF(data);
        boolean isShow = BaseIO.readBoolean(data);
        // Only result 1 stores the flag, which changes the shield button label and the next tip
        // text; any other result shows the server's text.
        if (sort == 1) {
            setShiledAchieve(isShow);
        } else {
            UtilAPI.initComTip(info);
        }
    }
}
