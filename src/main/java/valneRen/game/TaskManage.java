/*
 * Drives the task and achievement screens as one static state machine. run and draw dispatch on
 * status to one of five views: the main menu with four task tabs, a task detail panel, a small
 * command pop-up, the recharge screen, or the achievement screens. The achievement screens
 * dispatch again on achieve_status to a paged list, a detail view or a short pop-up list. Task and
 * achievement data live in static arrays indexed by tab or type and row; the req methods queue
 * request packets through PacketBuffer, and the load and Result methods parse the replies, fill
 * those arrays and switch screens. Each init method creates the named lists, panels, command
 * groups and layout rectangles that the matching run and draw methods read, so it must run first.
 * TaskDetailEntrance records which scene opened a task detail, and the claim, return and reply
 * paths use it to send control back there.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

/**
 * Every field and method is static, so the class holds a single shared screen. Its status values,
 * named UI widgets and data arrays are read and written by many methods here and by reply handlers
 * that other classes call.
 */
public class TaskManage {
    /**
     * Read once when the class loads and read again by initMainMenu and initTaskDetail, so the
     * layout follows the screen size that is current when those run.
     */
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    private static final int SW = BaseUtil.getScreenW();

    /**
     * STATUS_ACHIEVE adds to the status values below and routes run and draw to the achievement
     * screens. STATUS_ACHIEVEPOUP has the same value, 2, that achieve_status takes for the
     * achievement pop-up.
     */
    public static final int STATUS_ACHIEVE = 3;
    public static final int STATUS_ACHIEVEPOUP = 2;

    /**
     * Sub-state of the achievement screens: 0 is the paged list, 1 the detail view and 2 the
     * pop-up list, as dispatched by runAchieveInfo and drawAchieveInfo.
     */
    static int achieve_status;
    /**
     * Where the achievement detail was opened from. With 0, closing the detail goes back to the
     * list; with 1, closing it makes runAchieveInfo return 0 so the screen is left.
     */
    static int achieveDetailStatus;

    static final int FONT_H = BasePaint.getFontHeight();
    static int FontH = BasePaint.getFontHeight();
    /**
     * Button height and gaps scale with the screen width. At 480 pixels wide, GAP_X is 480*5/240 =
     * 10, so BW is 60 and BW2 is 80; at 240 pixels they are 5, 50 and 70.
     */
    static final int BH = UtilAPI.getButtonHeight(8);
    static int GAP_X = SCREEN_W * 5 / 240;
    static int GAP_Y = 0;
    static int BW = GAP_X * 2 + 40;
    static int BW2 = GAP_X * 2 + 60;


    //main
    static final int STATUS_MAINMENU = 0;
    static final int STATUS_DETAIL = 1;
    static final int STATUS_POPUP = 2;
    static final int STATUS_RECHARGE = 4;

    /**
     * Top-level state of this screen, one of the STATUS_ values; run and draw switch on it every
     * frame.
     */
    static int status = STATUS_MAINMENU;

    static final String LabelPanel_MainMenu = "menu";
    /**
     * One entry per task row for each tab or type; loadTask stores 1 for finished rows and leaves
     * 0 for the others.
     */
    static byte[][] taskStatus;
    /**
     * TaskType is the type of the task shown in the detail view, set by initTaskDetail and
     * initPopup. taskType is the type sent with the last reqTaskInfo; it is reused when that reply
     * arrives for entrance 3.
     */
    static byte TaskType;
    static int taskType;
    /**
     * Chooses the pop-up commands in initPopup and runPopup: 0 offers award, check and return, and
     * 1 offers check and return.
     */
    static byte isFinish;
    /**
     * The same name is used both for the ItemList of task rows and for the CommandList group of
     * detail buttons; these are two separate registries.
     */
    static final String Itemlist_task = "task";

    /**
     * One flag per tab. loadTask raises it and isTaskListUpdate clears it as runMainMenu reads it,
     * so a freshly loaded list resizes the rows once.
     */
    static boolean[] isTaskListUpdate = new boolean[4];
    /**
     * Set to 1 by reqFlushTaskList while a full list request is in flight, and reset to 0 by
     * loadTask. While it is 1, isNeedUpdateList reports false and loadTaskUpdateInfo ignores the
     * server's update flag.
     */
    static int listReqStatus;

    /**
     * Layout rectangles, each stored as x, y, width, height, built by initMainMenu or by the
     * fallback inside drawMainMenu.
     */
    static short[] boxBakPos;           //任务背景位置
    static short mainTabPanel;          //任务箱长度
    static short[] mainTabPos;          //任务面板位置
    static short[] contentTabPos;       //任务箱位置
    static short[] returnButtonPos;     //返回按钮位置
    static short[] ActiveDegreeButtonPos;   //活跃度跳转按钮位置
    static short[] RechargeBtnPos;

    /**
     * mainTabIdx stays -1 until a tab is picked, so the next runMainMenu frame counts as a tab
     * change and builds the rows. mainMenuIdx puts focus on the task rows (0), the return button
     * (1) or the activity-degree button (2).
     */
    static int CommonSel;
    static byte mainTabIdx;             //任务面板上方索引
    static byte mainMenuIdx;            //任务面板按钮索引

    /**
     * Resource id of the achievement tip animation, which is created under the sprite name
     * achieveTip.
     */
    static final int achieve_Tip = 3374;        //成就面板弹出箱
    static final String achieveTip = "achievetip";
    static boolean isNeedUpdate;
    static boolean isHaveNewFinishTask;
    /**
     * taskNum holds either the finished-task count counted by loadTask or the count last read by
     * loadTaskUpdateInfo. That method compares the old and new counts to raise
     * isHaveNewFinishTask.
     */
    static int taskNum;
    static int CompleteAchieveNum;

    //activity
    static int ActivityIdx;
    /**
     * Guide icon data filled by setTaskDetailHeight. taskGuidePngBtn holds the icon's x offset and
     * y inside the detail content, then its width and height. taskGuideSubGuide holds the guide
     * text before and after the icon marker.
     */
    static short[] taskGuidePngBtn;
    static String taskGuidePng = null;
    static String[] taskGuideSubGuide;
    /**
     * Activation code typed in the detail view. runTaskDetail copies it from the text field named
     * task, and it goes out with the award request.
     */
    static String taskCode;

    //Itemlist
    static byte Detail_mainidx;
    /**
     * Itemlist_len is -1 when the tab has no list data, otherwise its row count; Itemlistidx is
     * the row last focused or confirmed.
     */
    static int Itemlistidx;
    static int Itemlist_len = -1;
    static String ComCheckScore = "comCheckScore";
    /**
     * Task data arrays indexed [type][row], with four types that match the four tabs; rows keep
     * loadTask order, with finished ones first. Descriptions, targets, guides and awards stay null
     * until loadTaskInfo fills them for a single task.
     */
    static String taskTitles[][];
    static boolean taskIsNeedCodes[][];
    static String taskDecs[][];
    static String taskGuides[][];
    static long taskIds[][];
    static String[][][] taskTargets;
    static String activitySecondSure;           //二次确认文字
    /**
     * When it is 1, a recharge button is added to the detail view. loadTaskInfo reads it, together
     * with the second confirmation text, only for type 1 replies.
     */
    static byte activityRechargeQuest;         //是否出现充值按钮

    //detail
    static int NocompleteLength;
    static int NoOpenLength;
    /**
     * Which scene opened the task detail; setTaskEntrance lists the values.
     */
    static byte TaskDetailEntrance = 0;
    static int completeLength;
    static int allLength;
    static final String infoPanel_task = "task";
    /**
     * Type 0 rewards, stored as pairs of type id and amount per row. Ids at or below -1000 are
     * equipment, ids from -999 to -1 are currency kinds, and ids from 0 upward are items.
     */
    static int[][][][] taskAwards;
    static final String commandlist_Pop = "taskpop";
    static int Completed;    //完成度
    static int TotalAchieve;
    /**
     * BOX_W is the width of the detail content. BOX2_H fits the wrapped title plus 6 pixels, and
     * BOX1_H takes the content height left below it.
     */
    static int BOX_W;   //任务描述背景的宽
    static int BOX1_H;  //任务描述背景的高
    static int BOX2_H;  //任务标题背景的高
    static int RankLength;
    /**
     * Summary values from the last achievement list reply; destroyAchieve resets them.
     */
    static long AchieveNum_Now;
    static int RankValue;
    /**
     * RankPage holds the current page, then the page count. The Role arrays are parallel, one
     * entry per rank row, with RankLength rows.
     */
    static short[] RankPage;
    static long[] RoleID_Rank;
    static String[] RoleName_Rank;
    static short[] RoleValue_Rank;
    static long[] RoleAchieveValue;

    static int choosedTaskIdx;
    static long choosedTaskId;
    /**
     * Reward text for types 1 to 3, used in place of taskAwards, which only type 0 fills.
     */
    static String[][] actTaskAwards;        //活动任务奖励描述
    /**
     * True from init until the list reply arrives, so an empty tab shows the loading message
     * rather than the no-tasks message.
     */
    static boolean isReqTasklist = false;

    static boolean IsAchieveTipWorld = true;
    /**
     * Armed by startAchieveSprite and cleared by runAchieveSprite once it has sent the achievement
     * request, so the request goes out once per animation.
     */
    static boolean AchieveTipWorld = true;
    /**
     * 0 when the achievement list is requested from inside the achievement screen, 1 when the tip
     * animation requests it; reqChieveListResult switches screens according to this value.
     */
    static int AchieveEnter;

    /**
     * Paging buttons of the achievement screen, as x, y, width, height, laid out by initAchieve.
     */
    static short[] pageDown;
    static short[] pageUp;
    static short[] pageIdx;

    /**
     * Enters the task screen. The main menu layout is built before the list request goes out, and
     * isReqTasklist stays true until reqFlushTaskListResult clears it, so the tabs show a loading
     * text meanwhile.
     */
    public static void init() {
        status = STATUS_MAINMENU;
        initMainMenu();
        setTaskEntrance((byte) 0);
        // The full list is requested on every entry, whether or not any cached list exists.
        reqFlushTaskList();
        isReqTasklist = true;
        World.switchFlicker(2, false);
        UIHandler.setSecondUIIsAlpha(false);
    }

    /**
     * Clears the cached achievement arrays first, so the list that runAchieveSprite requests is
     * allocated afresh by reqChieveListResult, then starts the tip animation.
     */
    public static void startAchieveSprite() {
        TaskManage.destroyAchieve();
        BaseRes.newSprite(achieveTip, achieve_Tip, 0, 0);
        AchieveTipWorld = true;
        BaseRes.playSprite(achieveTip, 0, 0);
    }

    public static void runAchieveSprite() {
        // Once the sprite reports 1 from isPlaying while still armed, page 1 of type 3
        // achievements is requested with AchieveEnter 1. The reply then opens the achievement
        // pop-up (achieve_status 2) on page status 22, and the flag keeps this from repeating.
        if (BaseRes.isPlaying(achieveTip) == 1 && AchieveTipWorld) {
            AchieveTipWorld = false;
            TaskManage.setAchieveEnter(1);
            TaskManage.reqChieveList(3, 1);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
        }
        BaseRes.runSprite(achieveTip);
    }

    /**
     * Centres the tip horizontally and puts it near the upper third. On a 320 pixel tall screen
     * with a 90 pixel sprite, y is 320/3 - 90/3 = 106 - 30 = 76.
     */
    public static void drawAchieveSprite() {
        int h = BaseRes.getResHeight(achieve_Tip, 0);
        int w = BaseRes.getResWidth(achieve_Tip, 0);
        BaseRes.moveSprite(achieveTip, SCREEN_W / 2 - w / 2, SCREEN_H / 3 - h / 3);
        BaseRes.drawSprite(achieveTip, 0);
    }

    /**
     * Runs one frame. It returns -1 to stay; the main menu returns 0 to leave the screen, and
     * runAchieveInfo passes its own 0 up when the achievement views close.
     */
    public static int run() {
        // Cleared each frame, so isHaveNewFinishTask reads false while this screen runs, apart
        // from the span between a reply raising it and the next frame.
        setIsHaveNewFinishTask(false);
        int a = -1;
        // While a tip is up, only the tip takes input and the current sub-screen does not run.
        if (UtilAPI.isTip) {
            // IsSecondSure is set by runTaskDetail when an activity task carries confirmation
            // text. Tip result 0 confirms and sends the claim without a code; result 1 cancels and
            // keeps the detail open.
            if (IsSecondSure) {
                int tip = UtilAPI.runComTip();
                if (tip == 0) {
                    reqGainAward(choosedTaskId, null);
                    setGainAward(0);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1911, "di_提示领取任务", null));
                    // Control returns to the scene that opened the detail: 0 is this menu, 1 the
                    // world (page status 6), 2 the fief scene (13) and 4 the new fief scene.
                    // Entrance 3 stays where it is until the claim reply arrives.
                    if (TaskDetailEntrance == 0) {
                        status = STATUS_MAINMENU;
                    } else if (TaskDetailEntrance == 1) {
                        PageMain.setStatus(6);
                        World.init();
                    } else if (TaskDetailEntrance == 2) {
                        PageMain.setStatus(13);
                        FiefScene.init();
                    } else if (TaskDetailEntrance == 4) {
                        FiefNewScene.status = 0;
                    }
                    // The detail buttons are freed only when returning to this menu; the other
                    // scenes re-initialise themselves.
                    if (TaskDetailEntrance == 0) {
                        CommandList.destroy(Itemlist_task, true);
                    }
                    IsSecondSure = false;
                } else if (tip == 1) {
                    UtilAPI.setIsTip(false);
                    IsSecondSure = false;
                }
            } else {
                // A plain tip closes on result 0, which also resets the share button and
                // ReqFromWorld, since the tip may come from an award or achievement reply.
                if (UtilAPI.runComTip() == 0) {
                    Share.initShareBtn("");
                    ReqFromWorld = false;
                    UtilAPI.setIsTip(false);
                }

            }
        } else {
            switch (status) {
                case STATUS_MAINMENU:
                    a = runMainMenu();
                    break;
                case STATUS_DETAIL:
                    runTaskDetail();
                    break;
                case STATUS_POPUP:
                    runPopup();
                    break;
                case STATUS_ACHIEVE:
                    a = runAchieveInfo();
                    break;
                // When recharge finishes, the view goes back to the detail and the same task is
                // fetched again. Its reply runs loadTaskInfo, which for type 1 rebuilds the
                // buttons from the new recharge flag.
                case STATUS_RECHARGE:
                    if (Recharge.run() == 0) {
                        status = STATUS_DETAIL;
                        reqTaskInfo(TaskType, choosedTaskId);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
                    }
                    break;
            }
        }
        return a;
    }

    /**
     * Draws the shared background. Sub-views also draw the first-level UI under them, and an alpha
     * overlay is laid over everything when isDrawAlph is set.
     */
    public static void draw() {
        UIHandler.drawBakBufImage();
        if (status != STATUS_MAINMENU) {
            UIHandler.drawFirstLevelUI();
        }
        if (UIHandler.isDrawAlph) {
            // On the main menu the overlay is drawn for one frame and then switched off; other
            // views keep it while they are shown.
            if (status == STATUS_MAINMENU) {
                UIHandler.isDrawAlph = false;
            }
            UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
        }
        switch (status) {
            case STATUS_MAINMENU:
                drawMainMenu();
                break;
            case STATUS_DETAIL:
                drawTaskDetail();
                break;
            case STATUS_POPUP:
                drawPopup();
                break;
            case STATUS_ACHIEVE:
                drawAchieveInfo();
                break;
            case STATUS_RECHARGE:
                Recharge.draw();
                break;
        }
        // The tip is drawn last so it stays on top, with the share button inset 5 pixels from the
        // tip's bottom-right corner.
        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
            Share.drawShareBtn(UtilAPI.tipBakX + UtilAPI.tipBakW - BaseRes.getResWidth(10800, 0) - 5,
                    UtilAPI.tipBakY + UtilAPI.tipBakH - BaseRes.getResHeight(10800, 0) - 5);
        }
    }

    /**
     * Drops both the task data and the achievement data; the next init requests a fresh list.
     */
    public static void destroy() {
        destroyData();
        destroyAchieve();
    }

    /**
     * Setting mainTabIdx to -1 makes the next runMainMenu see a tab change and rebuild that tab's
     * rows. A negative idx selects tab 0.
     */
    public static void setMainMenuIdx(int idx) {
        mainTabIdx = -1;
        if (idx >= 0) {
            LablePanel.setSelectIdx(LabelPanel_MainMenu, idx);
        } else {
            LablePanel.setSelectIdx(LabelPanel_MainMenu, 0);
        }
    }

    /**
     * Image pairs for the four tabs; a tab's index is also the type index into the task arrays.
     */
    static final short[][] mainTabs = {
            {2325, 2322},
            {2324, 2321},
            {2351, 2350},
            {2375, 2374},
    };

    /**
     * Builds the main menu layout from the background size that UIHandler.setMainBak returns.
     * mainTabPos is inset 10 pixels at the sides, 35 at the top and 35 at the bottom, and
     * contentTabPos sits below the tab strip. For example, a 300x400 background on a 320x480
     * screen gives boxBakPos {10,40,300,400} and mainTabPos {20,75,280,330}.
     */
    static void initMainMenu() {
        SCREEN_W = BaseUtil.getScreenW();
        SCREEN_H = BaseUtil.getScreenH();
        status = STATUS_MAINMENU;
        int mainTabPanH = BaseRes.getResHeight(1876, 0);

        short[] bakSize = UIHandler.setMainBak();   //四边框宽高

        short BakW = bakSize[0];
        short BakH = bakSize[1];

        //背景位置
        boxBakPos = new short[]{(short) ((SCREEN_W - BakW) / 2), (short) ((SCREEN_H - BakH) / 2), (short) BakW, (short) BakH};
        short[] mbPos = {(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
                (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 35 - 35)};
        //内容框位置
        mainTabPos = mbPos;
        contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + mainTabPanH + 5), (short) (mainTabPos[2] - 20), (short) (mainTabPos[3] - mainTabPanH - 10)};
        //返回按钮位置
        int BW = GAP_X * 2 + 40;
        // The return button sits just under mainTabPos, right-aligned 2 pixels from its edge; the
        // activity-degree button sits at the top right of the background.
        returnButtonPos = new short[]{(short) (mainTabPos[0] + mainTabPos[2] - BW - 2),
                (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) BW, (short) BH};
        //活跃度跳转按钮位置
        ActiveDegreeButtonPos = new short[]{(short) (mainTabPos[0] + mainTabPos[2] - BW - 5), (short) (boxBakPos[1] + 10), (short) BW, (short) BH};

        // The tab panel is destroyed and created again, so each init starts from exactly four
        // fresh tabs.
        LablePanel.destory(LabelPanel_MainMenu);
        LablePanel.newLablePanel(LabelPanel_MainMenu, mainTabPos);
        for (int i = 0; i < mainTabs.length; i++) {
            LablePanel.addTab(LabelPanel_MainMenu, mainTabs[i], "");
        }
        Share.initShareBtn("");

        // Focus starts on the return button, and mainTabIdx -1 makes the first runMainMenu frame
        // count as a tab change and build the rows.
        mainMenuIdx = 1;
        mainTabIdx = -1;
        UIHandler.initCloseButton();
    }

    static int runMainMenu() {
        int a = 0;
        int tempTabIdx = -1;
        // A non-zero b means a button selection is in progress or finished, and direct input is
        // skipped until it is over; b == 2 is then handled like the confirm key.
        int b = UtilAPI.runButtonSelect();
        if (b == 0) {
            // Pointer hits on the two buttons only move focus there and restart the button
            // selection; the press itself is acted on when b becomes 2.
            if (BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
                mainMenuIdx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, ActiveDegreeButtonPos[0], ActiveDegreeButtonPos[1], ActiveDegreeButtonPos[2], ActiveDegreeButtonPos[3])) {
                mainMenuIdx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)
                    || UIHandler.runCloseButton() == 1) {
                // Key 262144 and the close button both move focus to the return button rather than
                // leaving at once.
                mainMenuIdx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                // Keys move between the buttons only while focus is off the rows. Key 1 steps down
                // with a floor of 0; key 2 steps up and wraps from 2 back to 0, so pressing it on
                // the activity-degree button returns focus to the rows.
                if (mainMenuIdx != 0) {
                    if (BaseInput.isSingleKeyPressed(1)) {
                        mainMenuIdx--;
                        if (mainMenuIdx < 0) {
                            mainMenuIdx = 0;
                        }
                        ActivityIdx = 0;
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        mainMenuIdx++;
                        if (mainMenuIdx > 2) {
                            mainMenuIdx = 0;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        // Key 65536 confirms whatever mainMenuIdx points to, through the same
                        // branch as b == 2.
                        BaseInput.clearState();
                        a = 1;
                    }

                }
                // The tab before and after LablePanel.run are compared. On the same tab, the list
                // is refreshed and run; on a change, that tab is rebuilt: tab 0 by initTabGrow,
                // tab 1 by initTabActivity and tabs 2 and 3 by initTab.
                int b1 = mainTabIdx;
                LablePanel.run(LabelPanel_MainMenu, 3);
                mainTabIdx = (byte) LablePanel.getSelectIdx(LabelPanel_MainMenu);

                if (b1 == mainTabIdx) {
                    // A new list is requested only when none is loaded or the server flagged an
                    // update, and no request is already pending.
                    if (isNeedUpdateList()) {
                        setTaskEntrance((byte) 0);
                        reqFlushTaskList();
                    }
                    // Consuming the flag resizes the rows once after a reply; resetTab leaves the
                    // list alone when the row count has not changed.
                    if (isTaskListUpdate(mainTabIdx)) {
                        resetTab();
                        Guide.setGuideStart((byte) 5);
                    }
                    // Every tab runs through runTab here, whichever init built it. A result of 1,
                    // moving past the last row, sends focus to the return button.
                    tempTabIdx = runTab();
                    if (tempTabIdx == 0) {
                        mainMenuIdx = 0;
                    } else if (tempTabIdx == 1) {
                        mainMenuIdx = 1;
                    }
                } else {
                    if (mainTabIdx == 0) {
                        initTabGrow();
                    } else if (mainTabIdx == 1) {
                        initTabActivity();
                    } else {
                        initTab();
                    }
                    // Scrolling titles are dropped on a tab switch so no stale title keeps
                    // rolling.
                    RollField.destroy();
                }

            }
        }
        // Confirming the activity-degree button hands over to ActiveDegree. Confirming the return
        // button frees the panel, list and rolling text and returns 0. Confirming on the rows
        // opens the focused task through the tab's choose method.
        if (b == 2 || a == 1) {
            if (mainMenuIdx == 2) {
                ActiveDegree.init(true);
                return -1;
            }
            if (mainMenuIdx == 1) {
                BaseInput.clearState();
                InfoPanel.destroy(LabelPanel_MainMenu);
                ItemList.destroy(Itemlist_task);
                RollField.destroy();
                return 0;
            } else if (mainMenuIdx == 0) {
                if (mainTabIdx == 0) {
                    choosedTabGrow();
                } else if (mainTabIdx == 1) {
                    choosedTabActivity();
                } else {
                    choosedTab();
                }
            }
        }
        return -1;
    }

    static void drawMainMenu() {
        UIHandler.drawComBak();
        UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);
        // Rebuilds the layout if any rectangle is missing, with the same margins as initMainMenu.
        // It uses the field BW, and the content width is inset 10 pixels rather than 20.
        if (boxBakPos == null || mainTabPos == null || contentTabPos == null || returnButtonPos == null || ActiveDegreeButtonPos == null) {
            int mainTabPanH = BaseRes.getResHeight(1876, 0);

            short[] bakSize = UIHandler.setMainBak();   //四边框宽高

            short BakW = bakSize[0];
            short BakH = bakSize[1];

            //背景位置
            boxBakPos = new short[]{(short) ((SCREEN_W - BakW) / 2), (short) ((SCREEN_H - BakH) / 2), (short) BakW, (short) BakH};

            short[] mbPos = {(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
                    (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 35 - 35)};
            //内容框位置
            mainTabPos = mbPos;
            contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + mainTabPanH + 5), (short) (mainTabPos[2] - 10), (short) (mainTabPos[3] - mainTabPanH - 10)};
            //返回按钮位置
            returnButtonPos = new short[]{(short) (mainTabPos[0] + mainTabPos[2] - BW - 2),
                    (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) BW, (short) BH};
            //活跃度跳转按钮位置
            ActiveDegreeButtonPos = new short[]{(short) (mainTabPos[0] + mainTabPos[2] - BW - 5), (short) (boxBakPos[1] + 10), (short) BW, (short) BH};
        }
        //任务箱框背景
        UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2], contentTabPos[1] - boxBakPos[1] - 7);
        //按钮框背景
        UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3, mainTabPos[2], BH + 9);
        UIHandler.drawCloseButton();
        LablePanel.draw(LabelPanel_MainMenu);
        // The task rows are drawn only after a tab has been picked; every tab is drawn by drawTab.
        if (mainTabIdx >= 0) {
            drawTab();
        }
        String secondTip = SentenceExtraction.getSentenceByTitle(2160, "di_任务列表", null);
        // The title is centred in the band between the background top and the tab top. With the
        // background at 40, the tabs at 75 and a 16 pixel font, y is 40 + (35 - 16)/2 = 49.
        UtilAPI.drawStokeText(secondTip, mainTabPos[0] + 5, boxBakPos[1] + (mainTabPos[1] - boxBakPos[1] - FONT_H) / 2, 8321219, 0, 0);
        UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, mainMenuIdx == 1);
        UtilAPI.drawButton(ActiveDegreeButtonPos[0], ActiveDegreeButtonPos[1], 8, ActiveDegreeButtonPos[2], 7972, mainMenuIdx == 2);
    }

    static void initTabActivity() {
        // Builds the rows of tab 1. Itemlist_len stays -1 when no list is loaded, so no rows are
        // added and the draw methods show their placeholder text.
        Itemlist_len = -1;
        if (taskIds != null) {
            if (taskIds[1] != null) {
                Itemlist_len = taskIds[1].length;
            }
        }
        // The list begins below a header image whose height comes from resource 2523, and it takes
        // the rest of the content height.
        int commandPanH = BaseRes.getResHeight(2523, 0);
        int ContentTabPanH = contentTabPos[3] - commandPanH;
        mainTabPanel = (short) (BaseRes.getResHeight(1992, 0) + 3);

        CommandList.destroy(ComCheckScore, true);

        short[] mbPos = {contentTabPos[0], (short) (contentTabPos[1] + commandPanH), contentTabPos[2], (short) ContentTabPanH,};
        ItemList.destroy(Itemlist_task);
        if (ItemList.newItemList(Itemlist_task, mbPos) == 0) {
            for (int i = 0; i < Itemlist_len; i++) {
                ItemList.addItem(Itemlist_task, mainTabPanel);
            }
        }
        // An empty tab gives focus to the command list (ActivityIdx 1), since there is no row to
        // select.
        if (Itemlist_len == 0) {
            ActivityIdx = 1;
        } else {
            ActivityIdx = 0;
        }
        mainMenuIdx = 0;
    }

    static int runTabActivity() {
        boolean isReset = false;
        // Runs tab 1 with its command list. Key 2 on the last command returns 1 to leave the tab;
        // key 1 on the first command moves focus back to the rows when any exist.
        int b = UtilAPI.runButtonSelect();
        byte idx = CommandList.getSelectIdx(ComCheckScore);
        if (BaseInput.isSingleKeyPressed(2) && idx == CommandList.getCmdNum(ComCheckScore) - 1) {
            BaseInput.clearState();
            ActivityIdx = -1;
            return 1;
        } else if (BaseInput.isSingleKeyPressed(1) && idx == 0) {
            BaseInput.clearState();
            if (Itemlist_len > 0) {
                ActivityIdx = 0;
            }
        }
        // Key 131072 resets focus to the first command and makes this frame drive the rows in the
        // active mode (isReset).
        if (BaseInput.isSingleKeyPressed(131072)) {
            mainMenuIdx = 0;
            ActivityIdx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx(ComCheckScore, 0);
            BaseInput.clearState();
            isReset = true;
        }
        // The command list result ends in 2 on confirm, which is treated as b == 2. A result
        // ending in 1 moves focus to the commands and ends the frame.
        String str = CommandList.run(ComCheckScore, (ActivityIdx == 1) ? 3 : 2);
        if (str.endsWith("2")) {
            b = 2;
        } else if (str.endsWith("1")) {
            ActivityIdx = 1;
            return -1;
        }
        if (b == 2) {
            if (ActivityIdx == 0) {
                if (Itemlist_len == 0) {
                    ActivityIdx = 1;
                }
                resetTab();
                int a1 = ItemList.runItemList(Itemlist_task, (mainMenuIdx == 0 || isReset) ? 3 : 2);
                // The ItemList result is decoded as follows: 10000 or more is a confirmed row
                // (10003 is row 3), -100 or less is a row focused by pointer (-102 is row 2),
                // Itemlist_len means focus moved past the end, -1 means nothing happened, and any
                // other value is the row now focused.
                if (a1 >= 10000) {
                    Itemlistidx = (byte) (a1 - 10000);
                    mainMenuIdx = 0;
                    choosedTabActivity();
                } else if (a1 <= -100) {
                    Itemlistidx = (byte) (-a1 - 100);
                    mainMenuIdx = 0;
                } else if (a1 == Itemlist_len) {
                    ActivityIdx = 1;
                } else if (a1 != -1) {
                    Itemlistidx = (byte) a1;
                }
            } else if (ActivityIdx == 1) {
                choosedTabActivity();
            }
        }
        return -1;
    }

    //设置status为Detail
    static void choosedTabActivity() {
        // Opens the focused task. initTaskDetail runs first because it sets the TaskType and
        // choosedTaskIdx read next. Type 1 is always fetched from the server, because only
        // loadTaskInfo reads its confirmation text and recharge flag.
        if (ActivityIdx == 0) {
            UIHandler.isDrawAlph = true;
            setTaskEntrance((byte) 0);
            initTaskDetail(mainTabIdx, taskIds[mainTabIdx][Itemlistidx]); //taskIsNeedCodes判断是否显示输入框
            if (taskDecs[TaskType][choosedTaskIdx] != null && TaskType != 1) {
                status = STATUS_DETAIL;
            } else {
                reqTaskInfo(TaskType, choosedTaskId);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
            }
        } else if (ActivityIdx == 1) {
            // From the command list, only command 0 leads to the achievement screens, starting at
            // the list view.
            if (CommandList.getSelectIdx(ComCheckScore) == 0) {
                CommandList.destroy(ComCheckScore, true);
                status = STATUS_ACHIEVE;
                achieve_status = 0;
                initAchieveInfo();
            }
        }
    }

    static void drawTabActivity() {
        // Draws tab 1 below a per-tab header image, with the rows moved down 20 pixels to make
        // room for it.
        int x = contentTabPos[0], y = contentTabPos[1];

        short[] str_table = {2522, 2523, 2533, 2536};
        if (mainTabIdx >= 0) {
            BaseRes.drawPng(str_table[mainTabIdx], x, y, 0);
            y += 20;
        }

        CommandList.draw(ComCheckScore, ActivityIdx == 1, false);

        int finish = 0;
        int all = 0;
        // With no rows, a single box shows either the loading text while the list request is
        // pending or the no-tasks text.
        if (Itemlist_len <= 0) {
            UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3] - 20);
            UtilAPI.drawStokeText((isReqTasklist ? SentenceExtraction.getSentenceByTitle(1909, "di_提示任务载入", null)
                    : SentenceExtraction.getSentenceByTitle(1910, "di_提示没有任务", null)), x + 5, y + 10, 8321219, 0, 0);
        } else {
            ItemList.drawScroll(Itemlist_task, contentTabPos[0] + contentTabPos[2] - 5, y + 3, contentTabPos[3] - 20 - 6);
            int[] c = BasePaint.getClip();
            BasePaint.setClip(contentTabPos[0], y - 3, contentTabPos[2], contentTabPos[3] - 20);
            short scrollPos = ItemList.getPosInfo(Itemlist_task)[4];
            // Counts finished and total rows for the counter above the list, e.g. 3 finished of 7
            // gives "3/7". Only rows that overlap the visible window are drawn: a row at 120 with
            // height 30 and scroll 100 passes, since 120 + 30 - 100 = 50 > 0 and 120 - 100 = 20 is
            // within the content height.
            for (int i = 0; i < Itemlist_len; i++) {
                all++;
                if (taskStatus[mainTabIdx][i] == 1) {
                    finish++;
                }
                int idx = ItemList.getItemPos(Itemlist_task, i);
                if (idx + mainTabPanel - scrollPos > 0 && idx - scrollPos <= contentTabPos[3]) {
                    int isSel = 0;
                    if (mainMenuIdx == 0 && Itemlistidx == i) {
                        isSel = 1;
                    }
                    idx = idx + y;
                    UtilAPI.drawBox(5, x, idx - scrollPos, contentTabPos[2] - 10, mainTabPanel);
                    String taskTitle = taskTitles[mainTabIdx][i];
                    String tail = SentenceExtraction.getSentenceByTitle(2019, "di_附加未完成", null);
                    // Finished rows get a marker image and lose the not-finished suffix.
                    if (taskStatus[mainTabIdx][i] == 1) {
                        BaseRes.drawPng(1992, contentTabPos[2] + x - 10 - BaseRes.getResWidth(1991, 0), idx - scrollPos, 0);
                        tail = "";
                    }
                    // The title scrolls only on the selected row and only when it is wider than
                    // its box; otherwise it is drawn still.
                    RollField.draw(Itemlist_task + i, taskTitle + tail, x + 5, idx - scrollPos + (mainTabPanel - FONT_H) / 2,
                            contentTabPos[2] - 16, isSel != 0 && contentTabPos[2] - 10 < BasePaint.getStringWidth(taskTitle + tail), 3328089);

                    if (isSel != 0) {
                        UtilAPI.drawBox(3, x - 2, idx - scrollPos - 3, contentTabPos[2] - 6, mainTabPanel + 6);
                    }
                }
            }
            BasePaint.setClip(c[0], c[1], c[2], c[3]);
        }
        UtilAPI.drawStokeText(String.valueOf(finish + "/" + all), x + contentTabPos[2] - 50, y - 20, 16383799, 0, 0);
    }

    static void initTabGrow() {
        // Builds the rows of tab 0 from taskIds[0] with the same layout as initTabActivity; the
        // header height comes from resource 2523.
        Itemlist_len = -1;
        if (taskIds != null) {
            if (taskIds[0] != null) {
                Itemlist_len = taskIds[0].length;
            }
        }

        int commandPanH = BaseRes.getResHeight(2523, 0);
        int ContentTabPanH = contentTabPos[3] - commandPanH;
        mainTabPanel = (short) (BaseRes.getResHeight(1992, 0) + 3);

        CommandList.destroy(ComCheckScore, true);

        short[] mbPos = {contentTabPos[0], (short) (contentTabPos[1] + commandPanH), contentTabPos[2], (short) ContentTabPanH,};
        ItemList.destroy(Itemlist_task);
        if (ItemList.newItemList(Itemlist_task, mbPos) == 0) {
            for (int i = 0; i < Itemlist_len; i++) {
                ItemList.addItem(Itemlist_task, mainTabPanel);
            }
        }
        if (Itemlist_len == 0) {
            ActivityIdx = 1;
        } else {
            ActivityIdx = 0;
        }
        mainMenuIdx = 0;
    }

    //返回1则跳转到第二层菜单
    static int runTabGrow() {
        // Returns 1 to pass focus upward when the tab is empty or focus moves past the last row,
        // and -1 otherwise.
        if (Itemlist_len == 0) {
            return 1;
        }
        int a = ItemList.runItemList(Itemlist_task, mainMenuIdx == 0 ? 3 : 2);
        if (a >= 10000) {
            Itemlistidx = (byte) (a - 10000);
            mainMenuIdx = 0;
            choosedTabGrow();
        } else if (a <= -100) {
            Itemlistidx = (byte) (-a - 100);
            mainMenuIdx = 0;
        } else if (a == Itemlist_len) {
            return 1;
        } else if (a != -1) {
            Itemlistidx = (byte) a;
        }
        return -1;
    }

    //设置status为Detail
    static void choosedTabGrow() {
        // Opens the focused type 0 task. The task is fetched again when no description is cached,
        // or when the row is the current online task; otherwise the cached detail is shown at
        // once.
        if (ActivityIdx == 0) {
            UIHandler.isDrawAlph = true;
            status = STATUS_DETAIL;
            setTaskEntrance((byte) 0);
            initTaskDetail(0, taskIds[0][Itemlistidx]); //taskIsNeedCodes判断是否显示输入框
            if (taskDecs[TaskType][choosedTaskIdx] == null || taskIds[0][Itemlistidx] == getOnlineTask_ID()) {
                reqTaskInfo(TaskType, choosedTaskId);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
            } else {
                status = STATUS_DETAIL;
            }

        } else if (ActivityIdx == 1) {
            // As in the other tabs, only command 0 opens the achievement list.
            if (CommandList.getSelectIdx(ComCheckScore) == 0) {
                CommandList.destroy(ComCheckScore, true);
                status = STATUS_ACHIEVE;
                achieve_status = 0;
                initAchieveInfo();
            }
        }
    }

    //绘制背景、排版
    static void drawTabGrow() {
        // Draws tab 0 under header image 2522. Finished rows use marker 1992 when selected and
        // 1991 otherwise, and titles are cut to one line instead of scrolling.
        short x = contentTabPos[0], y = contentTabPos[1];
        int commandPanH = BaseRes.getResHeight(2522, 0);
        BaseRes.drawPng(2522, x, y, 0);
        y += commandPanH;
        if (Itemlist_len <= 0) {
            UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3] - commandPanH);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5, y + 10, 8321219, 0, 0);
        } else {
            ItemList.drawScroll(Itemlist_task, contentTabPos[0] + contentTabPos[2] - 5, y + 3, contentTabPos[3] - commandPanH - 6);
            int[] c = BasePaint.getClip();
            BasePaint.setClip(contentTabPos[0], y - 3, contentTabPos[2], contentTabPos[3] - commandPanH);
            short scrollPos = ItemList.getPosInfo(Itemlist_task)[4];
            for (int i = 0; i < Itemlist_len; i++) {
                int idx = ItemList.getItemPos(Itemlist_task, i);
                if (idx + mainTabPanel - scrollPos > 0 && idx - scrollPos <= contentTabPos[3]) {
                    int isSel = 0;
                    if (mainMenuIdx == 0 && Itemlistidx == i) {
                        isSel = 1;
                    }
                    idx = idx + y;
                    UtilAPI.drawBox(5, x, idx - scrollPos, contentTabPos[2] - 10, mainTabPanel);
                    String taskTitle = taskTitles[0][i];
                    String tail = SentenceExtraction.getSentenceByTitle(2019, "di_附加未完成", null);
                    if (taskStatus[0][i] == 1) {
                        BaseRes.drawPng(isSel != 0 ? 1992 : 1991, contentTabPos[2] + x - 10 - BaseRes.getResWidth(1991, 0), idx - scrollPos, 0);
                        tail = "";
                    }
                    UtilAPI.drawStringInLine(taskTitle + tail, x + 5, idx - scrollPos + (mainTabPanel - FONT_H) / 2, contentTabPos[2] - 10, 16383799);

                    if (isSel != 0) {
                        UtilAPI.drawBox(3, x - 2, idx - scrollPos - 3, contentTabPos[2] - 6, mainTabPanel + 6);
                    }
                }
            }
            BasePaint.setClip(c[0], c[1], c[2], c[3]);
        }
    }

    //重置标签栏
    static void initTab() {
        // Builds the rows of the current tab (2 or 3) under a fixed 20 pixel header.
        Itemlist_len = -1;
        if (taskIds != null) {
            if (taskIds[mainTabIdx] != null) {
                Itemlist_len = taskIds[mainTabIdx].length;
            }
        }

        int ContentTabPanH = contentTabPos[3] - 20;
        mainTabPanel = (short) (BaseRes.getResHeight(1992, 0) + 3);
        short[] mbPos = {contentTabPos[0], (short) (contentTabPos[1] + 20), contentTabPos[2], (short) ContentTabPanH,};

        CommandList.destroy(ComCheckScore, true);
        ItemList.destroy(Itemlist_task);
        if (ItemList.newItemList(Itemlist_task, mbPos) == 0) {
            for (int i = 0; i < Itemlist_len; i++) {
                ItemList.addItem(Itemlist_task, mainTabPanel);
            }
        }
        if (Itemlist_len == 0) {
            ActivityIdx = 1;
        } else {
            ActivityIdx = 0;
        }

        mainMenuIdx = 0;
    }

    public static void resetTab() {
        // Rebuilds the rows only when the count differs from the list's current row count, keeping
        // focus and scroll where possible. With 5 rows and row 4 focused, a new count of 3 moves
        // focus to row 2. A negative old selection focuses row 0, and the old scroll is restored
        // only when the old row still exists.
        if (taskIds == null) {
            Itemlist_len = 0;
        } else {
            Itemlist_len = taskIds[mainTabIdx].length;
        }
        if (Itemlist_len == ItemList.getItemNum(Itemlist_task)) {
            return;
        }
        int SelIdx = ItemList.getSelectIdx(Itemlist_task);
        short scrollPos = ItemList.getPosInfo(Itemlist_task)[4];

        int ContentTabPanH = contentTabPos[3] - 20;
        mainTabPanel = (short) (BaseRes.getResHeight(1992, 0) + 3);
        short[] mbPos = {contentTabPos[0], (short) (contentTabPos[1] + 20), contentTabPos[2], (short) ContentTabPanH,};

        CommandList.destroy(ComCheckScore, true);
        ItemList.destroy(Itemlist_task);
        if (ItemList.newItemList(Itemlist_task, mbPos) == 0) {
            for (int i = 0; i < Itemlist_len; i++) {
                ItemList.addItem(Itemlist_task, mainTabPanel);
            }
        }
        if (SelIdx < 0) {
            ItemList.setFocus(Itemlist_task, 0);
        } else if (SelIdx >= ItemList.getItemNum(Itemlist_task)) {
            ItemList.setFocus(Itemlist_task, ItemList.getItemNum(Itemlist_task) - 1);
        } else {
            ItemList.setFocus(Itemlist_task, SelIdx);
            ItemList.getPosInfo(Itemlist_task)[4] = scrollPos;
        }
    }

    //返回1则跳转到第二层菜单
    static int runTab() {
        // Runs the rows of any tab. Rows respond in the active mode only while focus is on the
        // rows and not on the command list.
        int b = UtilAPI.runButtonSelect();
        CommandList.getSelectIdx(ComCheckScore);
        resetTab();
        int a = ItemList.runItemList(Itemlist_task, (mainMenuIdx == 0 && ActivityIdx == 0) ? 3 : 2);
        if (a >= 10000) {
            Itemlistidx = (byte) (a - 10000);
            mainMenuIdx = 0;
            ActivityIdx = 0;
            choosedTab();
        } else if (a <= -100) {
            Itemlistidx = (byte) (-a - 100);
            mainMenuIdx = 0;
            ActivityIdx = 0;
        } else if (Itemlist_len != 0 && a == Itemlist_len) {
            return 1;
        } else if (a == -1) {
            mainMenuIdx = 2;
        } else {
            Itemlistidx = (byte) a;
        }
        // A finished button selection also opens the focused row.
        if (b == 2) {
            choosedTab();
        }
        return -1;
    }

    //设置status为Detail
    static void choosedTab() {
        // Opens the focused task of the current tab, fetching it when no description is cached and
        // showing it at once otherwise.
        if (ActivityIdx == 0) {
            UIHandler.isDrawAlph = true;
            setTaskEntrance((byte) 0);
            initTaskDetail(mainTabIdx, taskIds[mainTabIdx][Itemlistidx]); //taskIsNeedCodes判断是否显示输入框
            if (taskDecs[TaskType][choosedTaskIdx] == null) {
                reqTaskInfo(TaskType, choosedTaskId);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
            } else {
                status = STATUS_DETAIL;
            }
        } else if (ActivityIdx == 1) {
            if (CommandList.getSelectIdx(ComCheckScore) == 0) {
                CommandList.destroy(ComCheckScore, true);
                status = STATUS_ACHIEVE;
                achieve_status = 0;
                initAchieveInfo();
            }
        }
    }

    //绘制背景、排版
    static void drawTab() {
        // Draws the current tab below its header image. It also writes the finished/total counter
        // just above the rows and highlights a row only while focus is on the rows.
        int x = contentTabPos[0], y = contentTabPos[1];
        int ContentTabPanH = contentTabPos[3] - 20;
        short[] str_table = {2522, 2523, 2533, 2536};
        if (mainTabIdx >= 0) {
            BaseRes.drawPng(str_table[mainTabIdx], x, y, 0);
            y += 20;
        }
        int finish = 0;
        int all = 0;
        if (Itemlist_len <= 0) {
            UtilAPI.drawBox(5, x, y, contentTabPos[2], ContentTabPanH);
            UtilAPI.drawStokeText((isReqTasklist ? SentenceExtraction.getSentenceByTitle(1909, "di_提示任务载入", null)
                    : SentenceExtraction.getSentenceByTitle(1910, "di_提示没有任务", null)), x + 5, y + 10, 8321219, 0, 0);
        } else {
            // The scroll bar is placed at the right edge of the content area, and the clip keeps
            // rows inside the list box.
            ItemList.drawScroll(Itemlist_task, contentTabPos[0] + contentTabPos[2], y + 3, ContentTabPanH - 6);
            int[] c = BasePaint.getClip();
            BasePaint.setClip(contentTabPos[0], y - 3, contentTabPos[2], ContentTabPanH);
            short scrollPos = ItemList.getPosInfo(Itemlist_task)[4];
            for (int i = 0; i < Itemlist_len; i++) {
                all++;
                if (taskStatus[mainTabIdx][i] == 1) {
                    finish++;
                }
                int idx = ItemList.getItemPos(Itemlist_task, i);
                if (idx + mainTabPanel - scrollPos > 0 && idx - scrollPos <= contentTabPos[3]) {
                    int isSel = 0;
                    if (mainMenuIdx == 0 && Itemlistidx == i && ActivityIdx == 0) {
                        isSel = 1;
                    }
                    idx = idx + y;
                    UtilAPI.drawBox(5, x, idx - scrollPos, contentTabPos[2] - 10, mainTabPanel);
                    String taskTitle = taskTitles[mainTabIdx][i];
                    String tail = SentenceExtraction.getSentenceByTitle(2019, "di_附加未完成", null);
                    if (taskStatus[mainTabIdx][i] == 1) {
                        BaseRes.drawPng(1992, contentTabPos[2] + x - 10 - BaseRes.getResWidth(1991, 0), idx - scrollPos, 0);
                        tail = "";
                    }
                    RollField.draw(Itemlist_task + i, taskTitle + tail, x + 5, idx - scrollPos + (mainTabPanel - FONT_H) / 2, contentTabPos[2] - 16, isSel != 0
                            && contentTabPos[2] - 10 < BasePaint.getStringWidth(taskTitle + tail), 3328089);
                    if (isSel != 0) {
                        UtilAPI.drawBox(3, x - 2, idx - scrollPos - 3, contentTabPos[2] - 6, mainTabPanel + 6);
                    }
                }
            }
            BasePaint.setClip(c[0], c[1], c[2], c[3]);
        }
        UtilAPI.drawStokeText(String.valueOf(finish + "/" + all), x + contentTabPos[2] - 50, y - 20, 16383799, 0, 0);
    }

    //任务提示框

    //初始化弹出框
    static void initPopup(int type, long taskId) {
        // Builds a centred column of three command slots. With a button height of 30 on a 320
        // pixel screen, the block is 105 pixels tall and starts at (320 - 105)/2 = 107. isFinish
        // decides which commands are added, and runPopup reads the selected index against that
        // same set.
        TaskType = (byte) type;
        choosedTaskId = taskId;
        choosedTaskIdx = getIdx(TaskType, choosedTaskId);
        int W = GAP_X * 2 + 80;
        int commandPanH = UtilAPI.getButtonHeight(7);
        int x = (SCREEN_W - W) / 2;
        int y = (SCREEN_H - (commandPanH + 5) * 3) / 2;
        CommandList.destroy(commandlist_Pop, true);
        Command.newCmd("award", 7, 2952, 2952, "", W);
        Command.newCmd("check", 7, 2933, 2933, "", W);
        Command.newCmd("return", 7, 2938, 2938, "", W);
        CommandList.newCmdList(commandlist_Pop, x, y, W, (commandPanH + 5) * 3);
        if (isFinish == 0) {
            CommandList.addCmd(commandlist_Pop, "award");
            CommandList.addCmd(commandlist_Pop, "check");
            CommandList.addCmd(commandlist_Pop, "return");
        } else if (isFinish == 1) {
            CommandList.addCmd(commandlist_Pop, "check");
            CommandList.addCmd(commandlist_Pop, "return");
        }
    }

    //弹出框交互
    static void runPopup() {
        // With isFinish 0, index 0 claims the award without a code and goes back to the menu, and
        // index 2 goes back. With isFinish 1, index 1 goes back.
        String str = CommandList.run(commandlist_Pop, 3);
        if (str.endsWith("2")) {
            byte idx = CommandList.getSelectIdx(commandlist_Pop);
            if (isFinish == 0) {
                if (idx == 0) {
                    setGainAward(0);
                    reqGainAward(choosedTaskId, null);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1911, "di_提示领取任务", null));
                    status = STATUS_MAINMENU;
                } else if (idx == 2) {
                    status = STATUS_MAINMENU;
                }
            } else if (isFinish == 1) {
                if (idx == 1) {
                    status = STATUS_MAINMENU;
                }
            }
        }
    }

    //弹出框绘制
    static void drawPopup() {
        // Frames the command list with a box padded 10 pixels on each side.
        UtilAPI.drawBox(4, CommandList.getPosInfo(commandlist_Pop)[0] - 10, CommandList.getPosInfo(commandlist_Pop)[1] - 10,
                CommandList.getPosInfo(commandlist_Pop)[2] + 20, CommandList.getPosInfo(commandlist_Pop)[3] + 20);
        CommandList.draw(commandlist_Pop, true);
    }

    /**
     * Entrance values used in this class: 0 is this task menu, 1 the world, 2 the fief scene, 3
     * BanYouManage and 4 the new fief scene. The claim, return and reply paths branch on it to
     * hand control back.
     */
    public static void setTaskEntrance(byte idx) {
        TaskDetailEntrance = idx;
    }

    public static byte getTaskEntrance() {
        return TaskDetailEntrance;
    }

    /**
     * Prepares the detail view for one task. It locates the row, sizes the title and content
     * boxes, creates the buttons for the current entrance and creates the scrolling info panel. It
     * assumes the task arrays are loaded when the entrance is 0.
     */
    static void initTaskDetail(int type, long idx) {
        SCREEN_W = BaseUtil.getScreenW();
        SCREEN_H = BaseUtil.getScreenH();
        TaskType = (byte) type;
        choosedTaskId = idx;
        choosedTaskIdx = getIdx(TaskType, idx);
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        if (TaskDetailEntrance == 0) {
            // The title box fits the wrapped title plus 6 pixels. Outside entrance 0, a missing
            // list or row falls back to a fixed literal title.
            BOX2_H = UtilAPI.getStringInRectHeight(taskTitles[TaskType][choosedTaskIdx], BOX_W) + 6;
        } else {
            String str = taskTitles == null || taskTitles[TaskType] == null || choosedTaskIdx == -1 ? "在线活动" :
                    taskTitles[TaskType][choosedTaskIdx];
            BOX2_H = UtilAPI.getStringInRectHeight(str, BOX_W) + 6;
        }
        // The content box gets what is left after 20 pixels of padding, the button row and the
        // title. A 300 pixel content area with 30 pixel buttons and a 26 pixel title leaves 224.
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - 10 - BH - BOX2_H;
        int BW = GAP_X * 2 + 50;
        String[] strTable1 = {"task_aword", "task_return", "task_input", "task_recharge"};
        // The code input width is the room left after the code label, capped at three quarters of
        // BOX_W. With BOX_W 280 and a 60 pixel label, that is min(200, 210) = 200.
        int strNoLen = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1541, "di_标题激活码", null));
        int strLen = BOX_W - 20 - strNoLen;
        int ComboxW = strLen > BOX_W * 3 / 4 ? BOX_W * 3 / 4 : strLen;

        CommandList.destroy(Itemlist_task, true);
        Command.newCmd(strTable1[0], 8, 2639, 2639, "", BW);
        Command.newCmd(strTable1[1], 8, 2547, 2547, "", BW);
        Command.newCmd(strTable1[2], 11, -1, -1, "", ComboxW);
        Command.newCmd(strTable1[3], 8, 2557, 2557, "", BW);
        if (CommandList.newCmdGroup(Itemlist_task) == 0) {
            int positionY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;
            // The award button appears without a code input outside entrances 0 and 3, or when
            // taskIsNeedCodes is set. At entrance 3 it needs a finished task; at entrance 0 it
            // needs a finished task; elsewhere it needs the online time to have run down to 0.
            if ((TaskDetailEntrance != 0 && TaskDetailEntrance != 3) || taskIsNeedCodes[TaskType][choosedTaskIdx]) {
                if (TaskDetailEntrance == 3) {
                    if (taskStatus[TaskType][choosedTaskIdx] == 1) {   //完成
                        CommandList.addGroupCmd(Itemlist_task, strTable1[0], UtilAPI.ComSecondUI_X + 5, positionY);
                    }
                } else {
                    if (TaskDetailEntrance == 0 ? taskStatus[TaskType][choosedTaskIdx] == 1
                            : getOnlineRemainTime() == 0) {
                        CommandList.addGroupCmd(Itemlist_task, strTable1[0], UtilAPI.ComSecondUI_X + 5, positionY);
                    }
                }
            } else {
                // The code-input branch shrinks the content box by 35 more pixels and centres the
                // label and input together above the buttons, then always adds the award button.
                BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 25 - BH - BOX2_H - 30;
                CommandList.addGroupCmd(Itemlist_task, strTable1[2], (SCREEN_W - (strNoLen + ComboxW)) / 2 + strNoLen, positionY - 5 - 30 + (30 - UtilAPI.getButtonHeight(11)) / 2);
                CommandList.addGroupCmd(Itemlist_task, strTable1[0], UtilAPI.ComSecondUI_X + 5, positionY);
            }
            // The recharge button is centred in the button row; the return button always goes last
            // at the right.
            if (activityRechargeQuest == 1) {
                CommandList.addGroupCmd(Itemlist_task, strTable1[3], (SCREEN_W - BW) / 2, positionY);
            }
            CommandList.addGroupCmd(Itemlist_task, strTable1[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, positionY);
        }

        // The info panel sits below the title box, and setTaskDetailHeight gives it its scrollable
        // height from the cached text.
        InfoPanel.destroy(infoPanel_task);
        InfoPanel.newInfoPanel(infoPanel_task, new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 16 + BOX2_H),
                (short) (BOX_W), (short) (BOX1_H)});
        setTaskDetailHeight();
        // Each detail starts with an empty code and with focus on the buttons.
        taskCode = "";
        Detail_mainidx = 1;
    }

    static void setTaskDetailHeight() {
        // Adds up the content height in the same order drawTaskDetail draws it: each heading is
        // one font line, followed by the description, the targets, the guide and the rewards, plus
        // 20 pixels. It does nothing until a description is cached.
        if (taskDecs != null && choosedTaskIdx >= 0 && taskDecs[TaskType][choosedTaskIdx] != null) {
            int h = FONT_H + UtilAPI.getStringInRectHeight(taskDecs[TaskType][choosedTaskIdx], BOX_W - 10 - 10);
            String[] tmp = taskTargets[TaskType][choosedTaskIdx];
            if (tmp != null && tmp.length > 0) {
                h += FONT_H;
                for (int i = 0; i < tmp.length; i++) {
                    h += UtilAPI.getStringInRectHeight(tmp[i], BOX_W - 10 - 10);
                }
            }
            String Guide = taskGuides[TaskType][choosedTaskIdx];
            if (Guide != null && (!Guide.equals(""))) {
                h += FONT_H;
                // A guide holding "/icon[name]" shows name.png in place of the marker. For "Tap
                // /icon[abc] now", the image is abc.png and the text pieces are "Tap " and " now".
                // If the local file is missing, only one font line is reserved.
                if (Guide.indexOf("/icon[") >= 0) {
                    int idx1 = Guide.indexOf("/icon[");
                    int idx2 = Guide.indexOf("]", idx1);
                    taskGuidePng = Guide.substring(idx1 + 6, idx2) + ".png";
                    if (BaseIO.isLocalExit("/" + taskGuidePng)) {
                        BasePaint.newImage(taskGuidePng);
                        // The icon's y is the content height reached so far, so runTaskDetail can
                        // turn it into a screen position by subtracting the panel scroll.
                        taskGuidePngBtn = new short[]{
                                (short) (BasePaint.getStringWidth(Guide.substring(0, idx1))),
                                (short) (h), (short) (BasePaint.getImageWidth(taskGuidePng)),
                                (short) (BasePaint.getImageHeight(taskGuidePng)),
                        };
                        h += BasePaint.getImageHeight(taskGuidePng);
                        taskGuideSubGuide = new String[] {
                                Guide.substring(0, idx1),
                                Guide.substring(idx2 + 1)
                        };
                    } else {
                        h += FONT_H;
                    }
                } else {
                    h += UtilAPI.getStringInRectHeight(Guide, BOX_W - 10 - 10);
                }
            }
            h += FONT_H;
            // Reward lines for type 0 are measured with the same three id ranges that
            // drawTaskDetail and loadTaskInfo use; other types measure their single reward text.
            if (TaskType == 0) {
                if (taskAwards[TaskType][choosedTaskIdx] != null) {
                    for (int i = 0; i < taskAwards[TaskType][choosedTaskIdx].length; i++) {
                        int typeid = taskAwards[TaskType][choosedTaskIdx][i][0];
                        int num = taskAwards[TaskType][choosedTaskIdx][i][1];
                        if (typeid <= -1000) {
                            String name = Equip.getName(-typeid - 1000);
                            h += UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(2292, "di_获取", null) + name + "：" + num, BOX_W - 10 - 10);
                        } else {
                            if (typeid < 0) {
                                h += UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(2292, "di_获取", null) + SentenceExtraction.getSentenceByTitle(2293, "di_金钱", null) + "：" + num, BOX_W - 10 - 10);
                            } else {
                                String name = Item.getName(typeid);
                                h += UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(2292, "di_获取", null) + name + "：" + num, BOX_W - 10 - 10);
                            }
                        }
                    }
                } else {
                    h += FONT_H;
                }
            } else {
                if (actTaskAwards[TaskType][choosedTaskIdx] != null) {
                    h += UtilAPI.getStringInRectHeight(actTaskAwards[TaskType][choosedTaskIdx], BOX_W - 10 - 10);
                } else {
                    h += FONT_H;
                }
            }
            h += 20;
            // The scroll positions are reset so a newly opened detail starts at the top.
            InfoPanel.getPosInfo(infoPanel_task)[5] = 0;
            InfoPanel.getPosInfo(infoPanel_task)[6] = 0;
            InfoPanel.setSize(infoPanel_task, BOX_W, h);
        }

    }

    static void runTaskDetail() {
        // Detail_mainidx 0 gives focus to the scrolling text and 1 to the buttons. Focus returns
        // to the buttons when the panel run returns 2, or while the panel has focus and its
        // position value 3 has reached value 7; the pointer state is cleared only in the first
        // case.
        int i = InfoPanel.run(infoPanel_task, Detail_mainidx == 0 ? 3 : 2);
        if (i == 2 || InfoPanel.getPosInfo(infoPanel_task)[3] >= InfoPanel.getPosInfo(infoPanel_task)[7] && Detail_mainidx == 0) {
            Detail_mainidx = 1;
            if (i == 2) {
                BaseInput.clearState();
            }
        }
        // The typed code is taken only when non-empty and changed, so emptying the field keeps the
        // previous code.
        String temp = BaseInput.getText("task");
        if (!temp.equals("") && !temp.equals(taskCode)) {
            taskCode = temp;
        }
        // Key 1 while the first button is focused moves focus up into the text.
        if (Detail_mainidx == 1 && CommandList.getSelectIdx(Itemlist_task) == 0) {
            if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
                Detail_mainidx = 0;
            }
        }
        // Key 131072 jumps to the award button and key 262144 to the return button.
        if (BaseInput.isSingleKeyPressed(131072)) {
            Detail_mainidx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx(Itemlist_task, "task_aword");
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            Detail_mainidx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx(Itemlist_task, "task_return");
            BaseInput.clearState();
        } else if (taskGuidePng != null && taskGuidePngBtn != null && (taskGuidePngBtn[1] + taskGuidePngBtn[3] - InfoPanel.getPosInfo(infoPanel_task)[5]) >= 0) {
            // The icon is a tap target while its bottom edge is not scrolled above the panel top.
            // Its screen position is the panel origin plus the icon offset, minus the scroll. A
            // tap on an icon whose name starts with a certain prefix opens a fixed web page first;
            // any tap sends reqActivityTask and goes back to the menu.
            int guideX = InfoPanel.getPosInfo(infoPanel_task)[0] + taskGuidePngBtn[0];
            int guideY = InfoPanel.getPosInfo(infoPanel_task)[1]
                    + taskGuidePngBtn[1] - InfoPanel.getPosInfo(infoPanel_task)[5];
            if (BaseInput.isPointerAction(1, guideX, guideY, taskGuidePngBtn[2], taskGuidePngBtn[3])) {
                BaseInput.clearState();
                if (taskGuidePng.startsWith("facebook")) {
                    BaseUtil.browseURL("https://www.facebook.com/?ref=logo#!/examplepage");
                }
                reqActivityTask(choosedTaskId);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2294, "di_转至", null));
                status = STATUS_MAINMENU;
                return;
            }
        }

        String str = CommandList.run(Itemlist_task, Detail_mainidx == 1 ? 3 : 2);
        if (str.endsWith("2")) {
            // The command result carries a trailing state character; dropping it leaves the
            // command name.
            str = str.substring(0, str.length() - 1);
            if (str.equals("task_aword")) {
                // When taskIsNeedCodes is set, the award is claimed without a code. Type 1 tasks
                // with confirmation text first show a tip, and run sends the claim once that tip
                // is confirmed.
                if (taskIsNeedCodes[TaskType][choosedTaskIdx]) {
                    if (TaskType == 1) {
                        if (activitySecondSure != null && !activitySecondSure.equals("")) {
                            IsSecondSure = true;
                            UtilAPI.initComBigTip(activitySecondSure, 0);
                            UtilAPI.setIsTip(true);
                            return;
                        }
                    }
                    reqGainAward(choosedTaskId, null);
                    setGainAward(0);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1911, "di_提示领取任务", null));
                    if (TaskDetailEntrance == 0) {
                        status = STATUS_MAINMENU;
                    } else if (TaskDetailEntrance == 1) {
                        PageMain.setStatus(6);
                        World.init();
                    } else if (TaskDetailEntrance == 2) {
                        PageMain.setStatus(13);
                        FiefScene.init();
                    } else if (TaskDetailEntrance == 4) {
                        FiefNewScene.status = 0;
                    }
                    if (TaskDetailEntrance == 0) {
                        CommandList.destroy(Itemlist_task, true);
                    }
                } else {
                    // In the code-input case, an empty code only shows a tip naming the code
                    // field. Otherwise the claim is sent with the code and the view goes back to
                    // the menu.
                    if (!taskCode.equals("")) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1911, "di_提示领取任务", null));
                        status = STATUS_MAINMENU;
                        CommandList.destroy(Itemlist_task, true);
                        reqGainAward(choosedTaskId, taskCode);
                        setGainAward(0);
                    } else {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1541, "di_标题激活码", null));
                    }
                }

            } else if (str.equals("task_return")) {
                // Returning hands control to the opening scene, where entrance 3 sets
                // BanYouManage.STATUS to 1. It then frees the buttons and the guide image, so the
                // next detail starts without an icon.
                if (TaskDetailEntrance == 0) {
                    status = STATUS_MAINMENU;
                } else if (TaskDetailEntrance == 1) {
                    PageMain.setStatus(6);
                    World.init();
                } else if (TaskDetailEntrance == 2) {
                    PageMain.setStatus(13);
                    FiefScene.init();
                } else if (TaskDetailEntrance == 3) {
                    BanYouManage.STATUS = 1;
                    UIHandler.isDrawAlph = true;
                } else if (TaskDetailEntrance == 4) {
                    FiefNewScene.status = 0;
                }
                CommandList.destroy(Itemlist_task, true);

                if (taskGuidePng != null) {
                    BasePaint.clearImage(taskGuidePng);
                }
                taskGuidePng = null;
                taskGuideSubGuide = null;
                taskGuidePngBtn = null;
            } else if (str.equals("task_input")) {
                // Opens the text input with the current code; the result comes back through
                // getText("task") in later frames.
                BaseInput.showText("task", SentenceExtraction.getSentenceByTitle(1541, "di_标题激活码", null), taskCode, 0, 0, 100, 0, false);
            } else if (str.equals("task_recharge")) {
                if (activityRechargeQuest == 1) {
                    status = STATUS_RECHARGE;
                    Recharge.init();
                }
            }
        }
    }

    static void drawTaskDetail() {
        // Draws the title box, then the content box. The content is clipped to the box and shifted
        // up by the info panel scroll, with each block starting where the previous one ended.
        UIHandler.drawComSecondUI((short) 2813);

        int boxX = UtilAPI.ComSecondUI_X + 5;
        int boxY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        UtilAPI.drawBox(5, boxX, boxY, BOX_W, BOX2_H);
        int textX = boxX + 5;
        UtilAPI.drawStokeTextRect(taskTitles[TaskType][choosedTaskIdx], textX, boxY + 3, textX,
                boxY + 3, BOX_W, BOX2_H, 16383799, 0);
        int contentY = boxY + (BOX2_H + 5);
        UtilAPI.drawBox(5, boxX, contentY, BOX_W, BOX1_H);
        // Without a cached description, only a failure message is drawn in the content box.
        if (taskDecs[TaskType][choosedTaskIdx] == null) {
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null), textX, contentY + 5, 16383799, 0, 0);
        } else {
            int[] c = BasePaint.getClip();
            int clipY = contentY + 5;
            BasePaint.setClip(boxX, clipY, BOX_W, BOX1_H - 10);
            InfoPanel.drawScroll(infoPanel_task, boxX + BOX_W - 5, contentY + 3, BOX1_H - 6);
            int posY = contentY - (InfoPanel.getPosInfo(infoPanel_task)[5] - 5);
            UtilAPI.drawString("【" + SentenceExtraction.getSentenceByTitle(1912, "di_标题任务描述", null) + "】", textX, posY, 0, 3328089);
            BasePaint.setColor(8321219);
            // drawStringRect returns the y just below the wrapped text, and the next heading is
            // drawn there.
            int temp = BasePaint.drawStringRect(taskDecs[TaskType][choosedTaskIdx], textX, posY + FONT_H, textX,
                    clipY, BOX_W - 15, BOX1_H - 10);
            String[] tmp = taskTargets[TaskType][choosedTaskIdx];
            if (tmp != null && tmp.length > 0) {
                UtilAPI.drawString("【" + SentenceExtraction.getSentenceByTitle(1913, "di_标题任务目标", null) + "】", textX, temp, 0, 3328089);
                temp += FONT_H;
                BasePaint.setColor(8321219);
                for (int i = 0; i < tmp.length; i++) {
                    temp = BasePaint.drawStringRect(tmp[i], textX, temp, textX,
                            clipY, BOX_W - 15, BOX1_H - 10);
                }
            }
            String str = taskGuides[TaskType][choosedTaskIdx];
            if (str != null && (!str.equals(""))) {
                UtilAPI.drawString("【" + SentenceExtraction.getSentenceByTitle(1914, "di_标题任务指引", null) + "】", textX, temp, 0, 3328089);
                posY = FONT_H + temp;
                BasePaint.setColor(8321219);
                // An icon guide draws the image under its heading, with the text before and after
                // it on the image's bottom line. The icon is placed at the same x offset that
                // setTaskDetailHeight recorded for the tap target.
                if (str.indexOf("/icon[") >= 0 && taskGuidePng != null && taskGuideSubGuide != null) {
                    temp = BasePaint.getImageHeight(taskGuidePng) + posY;
                    BasePaint.drawString(taskGuideSubGuide[0], textX, temp - FONT_H, 0);
                    BasePaint.drawImage(taskGuidePng, taskGuidePngBtn[0] + textX, posY, 0, 0);
                    BasePaint.drawString(taskGuideSubGuide[1], taskGuidePngBtn[0] + textX + BasePaint.getImageWidth(taskGuidePng), temp - FONT_H, 0);
                } else {
                    temp = BasePaint.drawStringRect(str, textX, posY, textX, clipY, BOX_W - 15, BOX1_H - 10);
                }
            }
            UtilAPI.drawString("【" + SentenceExtraction.getSentenceByTitle(1915, "di_标题任务奖励", null) + "】", textX, temp, 0, 3328089);
            posY = temp + FONT_H;
            BasePaint.setColor(8321219);
            if (TaskType == 0) {
                if (taskAwards[TaskType][choosedTaskIdx] != null) {
                    // Currency labels are picked by -typeid - 1, so -1 takes the first label and
                    // -6 the last.
                    String[] tmp2 = {
                            SentenceExtraction.getSentenceByTitle(1916, "di_标题白银", null),
                            SentenceExtraction.getSentenceByTitle(1917, "di_标题黄金", null),
                            SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", null),
                            SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", null),
                            SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", null),
                            SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", null),
                    };
                    for (int i = 0; i < taskAwards[TaskType][choosedTaskIdx].length; i++) {
                        int typeid = taskAwards[TaskType][choosedTaskIdx][i][0];
                        int num = taskAwards[TaskType][choosedTaskIdx][i][1];
                        if (typeid <= -1000) {
                            String name = Equip.getEquipDefName(-typeid - 1000);
                            posY = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2099, "re_获取道具",
                                            new String[][]{{"道具名", name}, {"数量", num + ""}}), textX, posY,
                                    textX, clipY, BOX_W - 15, BOX1_H - 10);
                        } else if (typeid < 0) {
                            posY = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2099, "re_获取道具",
                                            new String[][]{{"道具名", tmp2[-typeid - 1]}, {"数量", num + ""}}), textX, posY,
                                    textX, clipY, BOX_W - 15, BOX1_H - 10);
                        } else {
                            String name = Item.getName(typeid);
                            posY = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2099, "re_获取道具",
                                            new String[][]{{"道具名", name}, {"数量", num + ""}}), textX, posY,
                                    textX, clipY, BOX_W - 15, BOX1_H - 10);
                        }
                    }
                } else {
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null),
                            textX, posY, 0, 8321219);
                }
            } else {
                if (actTaskAwards[TaskType][choosedTaskIdx] != null) {
                    BasePaint.setColor(8321219);
                    BasePaint.drawStringRect(actTaskAwards[TaskType][choosedTaskIdx], textX, posY, textX,
                            clipY, BOX_W - 15, BOX1_H - 10);
                } else {
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null),
                            textX, posY, 0, 8321219);
                }
            }
            BasePaint.setClip(c[0], c[1], c[2], c[3]);
            // After the content is drawn, boxX moves to the text x, which the input row below uses
            // minus 5.
            boxX = textX;
        }

        // The code input row is drawn only when taskIsNeedCodes is false, matching the buttons
        // initTaskDetail added. Its label is right-aligned so it ends where the input begins.
        if (!taskIsNeedCodes[TaskType][choosedTaskIdx]) {
            final int boxPanH = 30;
            int posY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - boxPanH - 10;
            UtilAPI.drawBox(5, boxX - 5, posY, BOX_W, boxPanH);
            CommandList.draw(Itemlist_task, Detail_mainidx == 1, true);
            int posX = CommandList.getGroupCmdPosX(Itemlist_task, "task_input");
            int ComboxW = Command.getCmdWidth("task_input");
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1541, "di_标题激活码", null) + ":",
                    posX - BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1541, "di_标题激活码", null) + ":"),
                    posY + (boxPanH - FONT_H) / 2, 8321219, 0, 0);
            UtilAPI.drawStringInLine(taskCode, posX + 5, posY + (boxPanH - FONT_H) / 2, ComboxW - 10,
                    15204202);
        } else {
            CommandList.draw(Itemlist_task, Detail_mainidx == 1, true);
        }
    }

    public static void setStatus(int StatusIdx) {
        status = StatusIdx;
    }

    public static void setAchieve_status(int StatusIdx) {
        achieve_status = StatusIdx;
    }

    public static void setAchieveDetail_status(int StatusIdx) {
        achieveDetailStatus = StatusIdx;
    }

    public static void setAchieveEnter(int type) {
        AchieveEnter = type;
    }

    public static int getAchieveEnter() {
        return AchieveEnter;
    }

    /**
     * 0 marks a task award claim and 1 an achievement claim; the claim reply reads it to choose
     * where to go next.
     */
    public static void setGainAward(int Idx) {
        GainAwardStatus = Idx;
    }

    /**
     * Only the list and the pop-up need setting up here; reqChieveDetailResult sets up the detail
     * view itself.
     */
    public static void initAchieveInfo() {
        switch (achieve_status) {
            case 0:
                initAchieve();
                break;
            case 2:
                initAchievePoup();
                break;
            default:
        }
    }

    public static int runAchieveInfo() {
        int a = -1;
        switch (achieve_status) {
            case 0:
                a = runAchieve();
                break;
            case 1:
                // Closing the detail goes back to the list when it was opened from the list, and
                // returns 0 to leave when it was opened from the pop-up.
                if (runAchieveDetail() == 0) {
                    if (achieveDetailStatus == 0) {
                        achieve_status = 0;
                    } else if (achieveDetailStatus == 1) {
                        return 0;
                    }
                }
                break;
            case 2:
                if (runAchievePoup() == 0) {
                    return 0;
                }
                break;
            default:
        }
        return a;
    }

    public static void drawAchieveInfo() {
        switch (achieve_status) {
            case 0:
                drawAchieve();
                break;
            case 1:
                drawAchieveDetail();
                break;
            case 2:
                drawAchievePoup();
                break;
            default:
        }
    }

    static short mainAchieveTabPos[];
    static short Achieve_return[];
    static final int STATUS_MAINACHIEVE = 0;
    static final int Status_ACHIEVEDETAIL = 1;
    static int ActieveTabPanel;
    static int AchieveMenuIdx;
    static int AchieveTabIdx;
    static int AchieveType;
    /**
     * Achievement data indexed by type, allocated for five types by reqChieveListResult.
     * AchievePage[type] holds the page count first and the current page second. Type 3 feeds the
     * pop-up, while tab 3 of the list view shows the rank instead.
     */
    static short[][] AchievePage;
    static String[][] AchieveTitle;
    static long[][] AchieveID;
    static byte[][] AchieveStatus;
    static int ItemListIDx;
    static int AchieveChooseSel;

    static String lable_Achieve = "lableachieve";
    static String AchieveList = "achievelist";
    static boolean[] AchieveReq = {false, false, false, false};
    static int AchieveBox_h;
    static int AchiDetail_Idx;
    static int AchieveDetailStatus;
    static String AchieveDetailStr;

    static String AchievePanel = "achievepanel";
    static String ReceiveInfo = "";
    static String ReceiveCom = "receivecom";
    static boolean NoReceive = true;
    static String AchieveDetatilTitle = "";
    static short AchievePopPos[];
    static String AchievePopList = "achievepoplist";
    static String AchievePopCom = "achievepopcom";
    static int AchievePopSel;
    static int AchievePopListSel;
    static int AchievePopListIDx;
    static int CompletePopLength;
    static int AchievePopPanel;
    static int AchiPop_Idx;

    /**
     * Clears the summary and the achievement arrays so the next list reply allocates them again;
     * rank data is kept.
     */
    static void destroyAchieve() {
        AchieveNum_Now = 0;
        RankValue = 0;
        Completed = 0;
        TotalAchieve = 0;
        AchieveID = null;
        AchievePage = null;
        AchieveTitle = null;
        AchieveStatus = null;
    }

    static void initAchieve() {
        short[][] tabpng = {{3450, 3449}, {3468, 3467}, {3472, 3471}, {2215, 2214}};
        SentenceExtraction.getSentenceByTitle(1395, "di_全部", null);
        SentenceExtraction.getSentenceByTitle(1921, "di_标题未达成", null);
        SentenceExtraction.getSentenceByTitle(1927, "di_标题已达成", null);
        BaseRes.getResHeight(1876, 0);
        //自动选择内容背景宽度
        int BakW = SCREEN_W, BakH = SCREEN_H;
        // The content width is the screen width less 20 when that still leaves at least 240
        // pixels: 320 becomes 300, while 250 stays 250.
        BakW = ((BakW - 20) >= 240 ? BakW - 20 : BakW);

        // The tabs start FontH*3 + 15 below the background top to leave room for the header and
        // summary. On a 320 pixel tall screen with a 16 pixel font, they start at y 63 and are 320
        // - 48 - 50 = 222 tall.
        boxBakPos = new short[]{(short) ((SCREEN_W - BakW) / 2), (short) ((SCREEN_H - BakH) / 2), (short) BakW, (short) BakH};
        //内容框位置
        mainAchieveTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + FontH * 3 + 5 + 10),
                (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - FontH * 3 - 5 - 10 - 35)};
        CommandList.destroy(ComCheckScore, true);

        LablePanel.destory(lable_Achieve);
        LablePanel.newLablePanel(lable_Achieve, mainAchieveTabPos);

        for (int i = 0; i < 4; i++) {
            LablePanel.addTab(lable_Achieve, tabpng[i], null);
        }

        // Four buttons of width BW share the bottom row with equal gaps. With a tab width of 280
        // and BW of 60, the gap is (280 - 4 - 240)/3 = 12, giving page up at +2, the page number
        // at +74, page down at +146 and return at +218.
        int gap = (mainAchieveTabPos[2] - 4 - BW * 4) / 3;

        Achieve_return = new short[]{(short) (mainAchieveTabPos[0] + mainAchieveTabPos[2] - BW - 2), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] + 3),
                (short) BW, (short) BH};

        pageUp = new short[]{(short) (mainAchieveTabPos[0] + 2), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] + 3),
                (short) BW, (short) BH};
        pageDown = new short[]{(short) (mainAchieveTabPos[0] + 2 + BW * 2 + gap * 2), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] + 3),
                (short) BW, (short) BH};
        pageIdx = new short[]{(short) (mainAchieveTabPos[0] + 2 + BW + gap), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] + 3),
                (short) BW, (short) BH};
        // The list starts one font line plus 5 pixels below the tab top and ends 10 pixels above
        // the tab bottom.
        short[] k1 = new short[]{(short) (mainAchieveTabPos[0] + 5), (short) (mainAchieveTabPos[1] - FontH + FontH * 2 + 5),
                (short) (mainAchieveTabPos[2] - 20), (short) (mainAchieveTabPos[1] + mainAchieveTabPos[3] - (mainAchieveTabPos[1] - FontH + FontH * 2 + 5) - 10)};
        ItemList.newItemList(AchieveList, k1);
        // AchieveTabIdx -1 makes the first runAchieve frame count as a tab change and load tab 0;
        // focus starts on return.
        AchieveTabIdx = -1;
        AchieveMenuIdx = 4;
        BaseInput.clearText("compage");
    }

    static int runAchieve() {
        int a = 0;
        int oldtabIdx = -1;
        int b = UtilAPI.runButtonSelect();
        if (b == 0) {
            // AchieveMenuIdx holds focus: 0 is the list, 1 page up, 2 page number, 3 page down and
            // 4 return. Pointer hits only move focus there, and the press is acted on through b ==
            // 2.
            oldtabIdx = AchieveTabIdx;
            LablePanel.run(lable_Achieve, 3);
            AchieveTabIdx = LablePanel.getSelectIdx(lable_Achieve);
            if (BaseInput.isPointerAction(1, Achieve_return[0], Achieve_return[1], Achieve_return[2], Achieve_return[3])) {
                AchieveMenuIdx = 4;
                BaseInput.clearState();
                UtilAPI.initButtonSelect();
            } else if (BaseInput.isPointerAction(1, pageDown[0], pageDown[1], pageDown[2], pageDown[3])) {
                AchieveMenuIdx = 3;
                BaseInput.clearState();
                UtilAPI.initButtonSelect();
            } else if (BaseInput.isPointerAction(1, pageIdx[0], pageIdx[1], pageIdx[2], pageIdx[3])) {
                AchieveMenuIdx = 2;
                BaseInput.clearState();
                UtilAPI.initButtonSelect();
            } else if (BaseInput.isPointerAction(1, pageUp[0], pageUp[1], pageUp[2], pageUp[3])) {
                AchieveMenuIdx = 1;
                BaseInput.clearState();
                UtilAPI.initButtonSelect();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                AchieveMenuIdx = 4;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                // Keys 1 and 2 move between the buttons, clamped to 0 and 4, only while focus is
                // off the list.
                if (AchieveMenuIdx != 0) {
                    if (BaseInput.isSingleKeyPressed(1)) {
                        if (AchieveMenuIdx > 0) {
                            AchieveMenuIdx--;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (AchieveMenuIdx < 4) {
                            AchieveMenuIdx++;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        BaseInput.clearState();
                        a = 1;
                    }
                }
                // On a tab change, cached data is shown if present; otherwise the rows are cleared
                // and page 1 is requested. AchieveReq marks the tab as pending, so a wait
                // indicator shows and paging is blocked until the reply.
                if (oldtabIdx != AchieveTabIdx) {
                    if (AchieveTabIdx == -1) {
                        AchieveTabIdx = 0;
                    }
                    if (AchieveTabIdx == 3) {
                        if (RoleName_Rank == null) {
                            ItemList.delAllItem(AchieveList);
                            AchieveReq[AchieveTabIdx] = true;
                            TaskManage.reqChieveRank(1);
                        } else {
                            initAchieveItem();
                        }
                    } else {
                        if (AchieveTitle == null || AchieveTitle[AchieveTabIdx] == null) {
                            ItemList.delAllItem(AchieveList);
                            AchieveReq[AchieveTabIdx] = true;
                            TaskManage.setAchieveEnter(0);
                            TaskManage.reqChieveList(AchieveTabIdx, 1);
                        } else {
                            initAchieveItem();
                        }
                    }
                }
                // The ItemList result codes match the task lists: 10000 or more confirms a row,
                // the row count moves focus to page up, and -100 or less focuses a row.
                ItemListIDx = ItemList.runItemList(AchieveList, 3);
                AchieveChooseSel = ItemList.getSelectIdx(AchieveList);
                if (ItemList.getItemNum(AchieveList) != 0) {
                    if (ItemListIDx >= 10000) {
                        ItemListIDx = ItemListIDx - 10000;
                        AchieveMenuIdx = 0;
                        a = 1;
                    } else if (ItemListIDx == ItemList.getItemNum(AchieveList)) {
                        ItemListIDx = ItemList.getItemNum(AchieveList) - 1;
                        AchieveMenuIdx = 1;
                    } else if (ItemListIDx <= -100) {
                        ItemListIDx = -ItemListIDx - 100;
                        AchieveMenuIdx = 0;
                    }
                }
            }
        }
        // Typed page numbers are checked each frame, whichever view has focus.
        jumpPage();
        if (AchieveTabIdx == -1) {
            AchieveTabIdx = 0;
        }
        if (AchieveReq[AchieveTabIdx]) {
            UtilAPI.showHourGlass();
        }
        if (b == 2 || a == 1) {
            if (AchieveTabIdx == 3) {
                return chooseRank();
            } else {
                return chooseAchieve();
            }
        }
        return -1;
    }

    static void jumpPage() {
        // A typed page is requested only when it is all digits, differs from the current page,
        // lies between 1 and the page count, and no request for the tab is pending. With 5 pages
        // on page 2, typing 4 requests page 4 and clears the input, while typing 7 is ignored.
        if (AchieveTabIdx == 3) {
            String temp = BaseInput.getText("compage");
            if (!temp.equals("")) {
                if (BaseUtil.isDigital(temp)) {
                    if (AchieveTabIdx >= 0 && RankPage != null && !temp.equals(RankPage[0] + "")
                            && !AchieveReq[AchieveTabIdx]) {
                        int tempint = BaseUtil.intValue(temp);
                        if (tempint >= 1 && tempint <= RankPage[1]) {
                            ItemList.delAllItem(AchieveList);
                            TaskManage.reqChieveRank(tempint);
                            AchieveReq[AchieveTabIdx] = true;
                            BaseInput.clearText("compage");
                        }
                    }
                }
            }
        } else {
            String temp = BaseInput.getText("compage");
            if (!temp.equals("")) {
                if (BaseUtil.isDigital(temp)) {
                    if (AchieveTabIdx >= 0 && AchievePage != null && AchievePage[AchieveTabIdx] != null
                            && !temp.equals(AchievePage[AchieveTabIdx][1] + "")
                            && !AchieveReq[AchieveTabIdx]) {
                        int tempint = BaseUtil.intValue(temp);
                        if (tempint >= 1 && tempint <= AchievePage[AchieveTabIdx][0]) {
                            ItemList.delAllItem(AchieveList);
                            TaskManage.setAchieveEnter(0);
                            TaskManage.reqChieveList(AchieveTabIdx, tempint);
                            AchieveReq[AchieveTabIdx] = true;
                            BaseInput.clearText("compage");
                        }
                    }
                }
            }
        }
    }

    //成就列表
    static int chooseAchieve() {
        // Acts on the focused control of the list view. Rows with status 0 cannot be opened. Page
        // up and page down stop at page 1 and at the page count, and return makes the view return
        // 0.
        switch (AchieveMenuIdx) {
            case 0:
                if (AchieveStatus[AchieveTabIdx][AchieveChooseSel] != 0) {
                    setAchieveDetail_status(0);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    setAchieveDetailTitle(AchieveTitle[AchieveTabIdx][AchieveChooseSel]);
                    setAchieveStatus(AchieveStatus[AchieveTabIdx][AchieveChooseSel]);
                    // ReqFromWorld is set before the detail request; reqChieveDetailResult clears
                    // it again.
                    TaskManage.ReqFromWorld = true;
                    TaskManage.reqChieveDetail(AchieveID[AchieveTabIdx][AchieveChooseSel]);
                }
                break;
            case 1:
                if (AchieveTabIdx >= 0 && AchievePage != null && AchievePage[AchieveTabIdx] != null && !AchieveReq[AchieveTabIdx]) {
                    int pageidx = AchievePage[AchieveTabIdx][1];
                    if (pageidx > 1 && !AchieveReq[AchieveTabIdx]) {
                        ItemList.delAllItem(AchieveList);
                        TaskManage.setAchieveEnter(0);
                        TaskManage.reqChieveList(AchieveTabIdx, pageidx - 1);
                        AchieveReq[AchieveTabIdx] = true;
                    }
                }
                break;
            case 2:
                // Opens the page input prefilled with the current page; jumpPage picks up the
                // typed value.
                BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null), AchievePage[AchieveTabIdx][1] + "", 0, 1, 5, 1, false);
                break;
            case 3:
                if (AchieveTabIdx >= 0 && AchievePage != null && AchievePage[AchieveTabIdx] != null && !AchieveReq[AchieveTabIdx]) {
                    int pageidx = AchievePage[AchieveTabIdx][1];
                    if (pageidx < AchievePage[AchieveTabIdx][0] && !AchieveReq[AchieveTabIdx]) {
                        ItemList.delAllItem(AchieveList);
                        TaskManage.setAchieveEnter(0);
                        TaskManage.reqChieveList(AchieveTabIdx, pageidx + 1);
                        AchieveReq[AchieveTabIdx] = true;
                    }
                }
                break;
            case 4:
                return 0;
            default:
        }
        return -1;
    }

    //排行榜
    static int chooseRank() {
        // Same paging as chooseAchieve but driven by RankPage, and rank rows do nothing when
        // confirmed.
        switch (AchieveMenuIdx) {
            case 1:
                if (AchieveTabIdx >= 0 && RankPage != null && !AchieveReq[AchieveTabIdx]) {
                    int pageidx = RankPage[0];
                    if (pageidx > 1 && !AchieveReq[AchieveTabIdx]) {
                        ItemList.delAllItem(AchieveList);
                        TaskManage.reqChieveRank(pageidx - 1);
                        AchieveReq[AchieveTabIdx] = true;
                    }
                }
                break;
            case 2:
                BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null),
                        RankPage[0] + "", 0, 1, 5, 1, false);
                break;
            case 3:
                if (AchieveTabIdx >= 0 && RankPage != null && !AchieveReq[AchieveTabIdx]) {
                    int pageidx = RankPage[0];
                    if (pageidx < RankPage[1] && !AchieveReq[AchieveTabIdx]) {
                        ItemList.delAllItem(AchieveList);
                        TaskManage.reqChieveRank(pageidx + 1);
                        AchieveReq[AchieveTabIdx] = true;
                    }
                }
                break;
            case 4:
                return 0;
            default:
        }
        return -1;
    }

    static void drawAchieve() {
        int panelH = BaseRes.getResHeight(1876, 0);
        // Draws the whole achievement screen over a full-screen box: header, tabs, a two-line
        // summary box, the rows or a placeholder, and the four buttons.
        UtilAPI.drawBox(1, 0, 0, SCREEN_W, SCREEN_H);
        UtilAPI.drawButton((SCREEN_W - mainAchieveTabPos[2]) / 2, mainAchieveTabPos[1] - FontH * 3 - 5 - 2, 9, mainAchieveTabPos[2], 3502, false);
        LablePanel.draw(lable_Achieve);
        UtilAPI.drawBox(5, mainAchieveTabPos[0] + 2, mainAchieveTabPos[1] - FontH * 3 - 2 - 5 + BH + 2, mainAchieveTabPos[2] - 4, FontH * 2 + 5);
        String taskGrade = SentenceExtraction.getSentenceByTitle(1922, "re_标题成就点数", new String[][]{{"数值", AchieveNum_Now + ""}});
        String taskrank = SentenceExtraction.getSentenceByTitle(2141, "di_排行", null) + "：" + RankValue + " ";
        String taskSchedule = SentenceExtraction.getSentenceByTitle(1923, "di_标题完成度", null) + "："
                + (Completed + "/" + TotalAchieve);
        // The summary box is FontH*2 + 5 tall and holds two lines, so the text starts 5/2 = 2
        // pixels below its top. The completion count follows the points text on the second line.
        UtilAPI.drawString(taskGrade, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] - FontH * 3 - 5 - 2 + BH + 2 + (FontH * 2 + 5 - FontH * 2) / 2, 0, 8321219);
        UtilAPI.drawString(taskrank, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] - FontH * 3 - 5 - 2 + BH + 2 + (FontH * 2 + 5 - FontH * 2) / 2 + FontH, 0, 8321219);
        UtilAPI.drawString(taskSchedule, mainAchieveTabPos[0] + 5 + BasePaint.getStringWidth(taskGrade), mainAchieveTabPos[1] - FontH * 3 - 5 - 2 + BH + 2 + (FontH * 2 + 5 - FontH * 2) / 2 + FontH, 0, 8321219);
        int listX = mainAchieveTabPos[0] + 5;
        int listY = mainAchieveTabPos[1] - FontH + FontH * 2 + 5;
        int listW = mainAchieveTabPos[2] - 10;
        if (AchieveTabIdx != -1) {
            // With no rows, the text shows whether a request for the tab is still pending or there
            // is nothing to show.
            if (ItemList.getItemNum(AchieveList) <= 0) {
                UtilAPI.drawBox(5, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] - BasePaint.getFontHeight() + BasePaint.getFontHeight() * 2 + 5, mainAchieveTabPos[2] - 10, mainAchieveTabPos[3] - panelH - 10);
                if (AchieveTabIdx >= 0) {
                    UtilAPI.drawStokeText((AchieveReq[AchieveTabIdx] ? SentenceExtraction.getSentenceByTitle(2059, "di_提示成就列表请求", null) :
                                    SentenceExtraction.getSentenceByTitle(2060, "di_提示暂无成就信息", null)), mainAchieveTabPos[0] + 5,
                            mainAchieveTabPos[1] - BasePaint.getFontHeight() + BasePaint.getFontHeight() * 2 + 5 + 5, 8321219, 0, 0);
                } else {
                    UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2060, "di_提示暂无成就信息", null),
                            mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] - BasePaint.getFontHeight() + BasePaint.getFontHeight() * 2 + 5 + 5, 8321219, 0, 0);
                }
            } else {
                ItemList.drawScroll(AchieveList, mainAchieveTabPos[0] + listW, listY, mainAchieveTabPos[3] - panelH - 10);
                int[] c = BasePaint.getClip();
                BasePaint.setClip(mainAchieveTabPos[0] + 5, listY - 3, listW, mainAchieveTabPos[1] + mainAchieveTabPos[3] - listY - 8);
                short scrollPos = ItemList.getPosInfo(AchieveList)[4];
                for (int i = 0; i < ItemList.getItemNum(AchieveList); i++) {
                    if (AchieveTabIdx == -1) {
                        AchieveTabIdx = 0;
                    }
                    int idx = ItemList.getItemPos(AchieveList, i);
                    if (idx + ActieveTabPanel - scrollPos > 0 && idx - scrollPos <= mainAchieveTabPos[1] + mainAchieveTabPos[3] - listY - 10) {
                        // Rank rows and rows that are not status 0 use box style 5; status 0 rows
                        // use style 8.
                        if ((AchieveTabIdx == 3) || (AchieveStatus[AchieveTabIdx][i] != 0)) {
                            UtilAPI.drawBox(5, listX, idx - scrollPos + listY, listW - 10, ActieveTabPanel);
                        } else {
                            UtilAPI.drawBox(8, listX, idx - scrollPos + listY, listW - 10, ActieveTabPanel);
                        }
                        drawAchieveItem(i, listX, idx - scrollPos + listY, listW - 10, ActieveTabPanel);
                        if (ItemListIDx == i && AchieveMenuIdx == 0) {
                            UtilAPI.drawBox(3, listX - 2, idx - scrollPos + listY - 3, listW - 6, ActieveTabPanel + 6);
                        }
                    }
                }
                BasePaint.setClip(c[0], c[1], c[2], c[3]);
            }
            UtilAPI.drawButton(Achieve_return[0], Achieve_return[1], 8, Achieve_return[2], 2547, AchieveMenuIdx == 4);
            UtilAPI.drawButton(pageUp[0], pageUp[1], 8, pageUp[2], 2612, AchieveMenuIdx == 1);
            UtilAPI.drawButton(pageDown[0], pageDown[1], 8, pageDown[2], 2617, AchieveMenuIdx == 3);
            if (AchieveTabIdx >= 0) {
                // While a request is pending the page button reads "0/0"; otherwise it shows the
                // current page over the page count, from RankPage on tab 3 and from AchievePage
                // elsewhere.
                UtilAPI.drawButton(pageIdx[0], pageIdx[1], 8, pageIdx[2], (AchieveReq[AchieveTabIdx] ? "0/0" : (AchieveTabIdx == 3 ? (RankPage[0] + "/" + RankPage[1]) : (AchievePage[AchieveTabIdx][1] + "/" + AchievePage[AchieveTabIdx][0]))), AchieveMenuIdx == 2);
            } else {
                UtilAPI.drawButton(pageIdx[0], pageIdx[1], 8, pageIdx[2], "0/0", AchieveMenuIdx == 2);
            }
        }
    }

    static void initAchieveItem() {
        // Rebuilds the rows with a fixed height of 40: RankLength rows on tab 3, otherwise one row
        // per loaded achievement id, and none when nothing is loaded.
        ActieveTabPanel = 40;
        ItemList.delAllItem(AchieveList);
        int itemidx = 0;
        if (AchieveTabIdx == 3) {
            itemidx = RankLength;
        } else {
            if (AchieveID != null) {
                if (AchieveID[AchieveTabIdx] != null) {
                    itemidx = AchieveID[AchieveTabIdx].length;
                }
            }
        }
        for (int i = 0; i < itemidx; i++) {
            ItemList.addItem(AchieveList, ActieveTabPanel);
        }
        ItemList.setFocus(AchieveList, 0);
    }

    static int runAchieveItem() {
        // Maps the list result onto mainMenuIdx rather than AchieveMenuIdx, with the same result
        // codes as runAchieve.
        ItemListIDx = ItemList.runItemList(AchieveList, 3);
        AchieveChooseSel = ItemList.getSelectIdx(AchieveList);
        if (ItemList.getItemNum(AchieveList) != 0) {
            if (ItemListIDx >= 10000) {
                ItemListIDx = ItemListIDx - 10000;
                mainMenuIdx = 1;
            } else if (ItemListIDx == ItemList.getItemNum(AchieveList)) {
                ItemListIDx = ItemList.getItemNum(AchieveList) - 1;
                mainMenuIdx = 2;
            } else if (ItemListIDx == -1) {
                ItemListIDx = 0;
                mainMenuIdx = 0;
            } else if (ItemListIDx <= -100) {
                ItemListIDx = -ItemListIDx - 100;
                mainMenuIdx = 1;
            }
        }
        return -1;
    }

    static void drawAchieveItem(int i, int x, int y, int w, int h) {
        // Status labels are indexed by status 0 to 3, and only statuses 2 and 3 have an icon in
        // PNG.
        String[] strcode = {"(" + SentenceExtraction.getSentenceByTitle(1924,
                "di_标题未开启", null) + ")", "(" + SentenceExtraction.getSentenceByTitle(1925,
                "di_标题未完成", null) + ")", "(" + SentenceExtraction.getSentenceByTitle(1926,
                "di_标题已完成", null) + ")", "(" + SentenceExtraction.getSentenceByTitle(1927,
                "di_标题已达成", null) + ")"};
        short PNG[] = {0, 0, 1992, 3377};
        if (AchieveTabIdx == 3) {
            // A rank row reads rank, then name, then the achievement value in brackets.
            UtilAPI.drawString(RoleValue_Rank[i] + "." + RoleName_Rank[i] + "(" + RoleAchieveValue[i] + ")", x + 5, y + (h - BasePaint.getFontHeight()) / 2, 0, 8321219);
        } else {
            if (AchieveStatus[AchieveTabIdx][i] == 0) {
                // The title of a status 0 row is overwritten in the stored array with a
                // placeholder, so the real title is gone until the page is loaded again.
                AchieveTitle[AchieveTabIdx][i] = "??????";
            }
            // Numbering continues across pages at 10 rows per page, so row 0 on page 3 is numbered
            // 1 + 2*10 = 21.
            UtilAPI.drawString(((i + 1) + (AchievePage[AchieveTabIdx][1] - 1) * 10) + "." + (AchieveTabIdx == 3 ? RoleName_Rank[i]
                    : AchieveTitle[AchieveTabIdx][i]) + strcode[AchieveStatus[AchieveTabIdx][i]], x + 5, y + (h - BasePaint.getFontHeight()) / 2, 0, 8321219);
            if (AchieveStatus[AchieveTabIdx][i] == 3 || AchieveStatus[AchieveTabIdx][i] == 2) {
                int resH = BaseRes.getResHeight(PNG[AchieveStatus[AchieveTabIdx][i]], 0);
                int resW = BaseRes.getResWidth(PNG[AchieveStatus[AchieveTabIdx][i]], 0);
                BaseRes.drawPng(PNG[AchieveStatus[AchieveTabIdx][i]], x + w - resW - 5, y + (h - resH) / 2, 0);
            }
        }
    }

    static void setAchieveDetailTitle(String Title) {
        AchieveDetatilTitle = Title;
    }

    static void setAchieveStatus(int type) {
        AchieveDetailStatus = type;
    }

    static void initAchieveDetail(String TipMessage) {
        // The claim button exists only when the achievement status is 2; the return button is
        // always created, so the return index is 1 or 0 depending on status.
        AchieveBox_h = FontH + 5;
        BaseRes.getResHeight(2933, 0);

        String[] commandstr = new String[]{"RecieveName", "RescieveReturn",};
        String[] strname = new String[]{"领取奖励", "返回"};
        short[] pngname = new short[]{2639, 2547};
        int mode = 8;
        Command.destroy(ReceiveCom);
        CommandList.destroy(ReceiveCom, true);
        if (AchieveDetailStatus == 2) {
            Command.newCmd(commandstr[0], mode, pngname[0], pngname[0], strname[0], BW2);
        }
        Command.newCmd(commandstr[1], mode, pngname[1], pngname[1], strname[1], BW);
        if (CommandList.newCmdGroup(ReceiveCom) == 0) {
            if (AchieveDetailStatus == 2) {
                CommandList.addGroupCmd(ReceiveCom, commandstr[0], (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH));
            }
            CommandList.addGroupCmd(ReceiveCom, commandstr[1], (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH));
        }
        // The text panel starts below the heading image and the title box, and ends 20 pixels
        // above the button row; its scroll height is the wrapped height of the message.
        int h = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + AchieveBox_h;
        int co = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 20 - h;
        ReceiveInfo = TipMessage;
        short[] k = {(short) (UtilAPI.ComSecondUI_X + 5), (short) (h + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) (co)};
        InfoPanel.destroy();
        InfoPanel.newInfoPanel(AchievePanel, k);
        int inicoH = UtilAPI.getStringInRectHeight(TipMessage, k[2] - 10);
        InfoPanel.setSize(AchievePanel, k[2], inicoH);
        AchiDetail_Idx = 1;
    }

    static int runAchieveDetail() {
        int a = -1;
        int b = UtilAPI.runButtonSelect();
        // AchiDetail_Idx 0 gives focus to the text and 1 to the buttons; keys, the command list
        // and the panel follow the same focus rules as runTaskDetail.
        CommonSel = CommandList.getSelectIdx(ReceiveCom);
        String str;
        if (b == 0) {
            if (AchiDetail_Idx == 1) {
                if (BaseInput.isSingleKeyPressed(2) && CommonSel == CommandList.getCmdNum(ReceiveCom) - 1) {
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(1) && CommonSel == 0) {
                    BaseInput.clearState();
                    AchiDetail_Idx = 0;
                }
            }

            // Key 131072 focuses the first button only while NoReceive is set; key 262144 focuses
            // the last button.
            if (BaseInput.isSingleKeyPressed(131072)) {
                if (NoReceive) {
                    AchiDetail_Idx = 1;
                    UtilAPI.initButtonSelect();
                    CommandList.setSelectIdx(ReceiveCom, 0);
                }
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(262144)) {
                AchiDetail_Idx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(ReceiveCom, CommandList.getCmdNum(ReceiveCom) - 1);
                BaseInput.clearState();
            }
            str = CommandList.run(ReceiveCom, (AchiDetail_Idx == 1) ? 3 : 2);
            if (str.endsWith("2")) {
                b = 2;
            } else if (str.endsWith("1")) {
                AchiDetail_Idx = 1;
                return -1;
            }
            int i = InfoPanel.run(AchievePanel, AchiDetail_Idx == 0 ? 3 : 2);

            if (AchiDetail_Idx == 0) {
                if (i == 2 || InfoPanel.getPosInfo(AchievePanel)[3] >= InfoPanel.getPosInfo(AchievePanel)[7]) {
                    AchiDetail_Idx = 1;
                    if (i == 2) {
                        BaseInput.clearState();
                    }
                }
            }

        }
        if (b == 2) {
            // With the claim button present, command 0 claims and command 1 returns 0. Without it,
            // command 0 is return and returns 0.
            if (AchieveDetailStatus == 2) {
                switch (CommonSel) {
                    case 0:
                        TaskManage.ReqFromWorld = true;
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1929, "di_提示领取成就", null));
                        // setGainAward(1) makes the claim reply call MineAchieve instead of
                        // sending control to a task scene.
                        TaskManage.setGainAward(1);
                        // achieveDetailStatus records where the detail was opened from: 0 is the
                        // achievement list (entries of the current tab), and 1 is the pop-up,
                        // whose entries come from AchieveTab 3.
                        if (achieveDetailStatus == 0) {
                            TaskManage.reqGainAward(AchieveID[AchieveTabIdx][AchieveChooseSel], null);
                        } else if (achieveDetailStatus == 1) {
                            TaskManage.reqGainAward(AchieveID[3][AchievePopListSel], null);
                        }
                        break;
                    case 1:
                        return 0;
                    default:
                }
            } else {
                switch (CommonSel) {
                    case 0:

                        return 0;
                    default:
                }
            }
        }
        return a;
    }

    static void drawAchieveDetail() {
        UIHandler.drawComSecondUI((short) 3497);
        int x = UtilAPI.ComSecondUI_X + 5;
        // Lays the title box and a divider above the text box and draws the text offset by the
        // panel scroll, using the same positions initAchieveDetail gave the panel.
        int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + AchieveBox_h + 10;
        int w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        int h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - y;
        UtilAPI.drawBox(5, x, y - AchieveBox_h - 6, w, AchieveBox_h);
        UtilAPI.drawButton(x + 5, y - 3, 10, w - 10, "", false);
        UtilAPI.drawString(AchieveDetatilTitle, x + 5, y - AchieveBox_h - 6 + (AchieveBox_h - FontH) / 2, 0, 8321219);

        int scrPos = InfoPanel.getPosInfo(AchievePanel)[5];
        UtilAPI.drawBox(5, x, y, BaseUtil.getScreenW() - 20 - UtilAPI.ComSecondUI_X * 2, h);
        UtilAPI.drawStokeTextRect(ReceiveInfo, x + 5, (y + 5) - scrPos, x + 5,
                y + 5, BaseUtil.getScreenW() - 20 - UtilAPI.ComSecondUI_X * 2 - 15, h - 15, 8321219, 0);
        InfoPanel.drawScroll(AchievePanel, x + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 8, y + 2,
                h - 4);
        CommandList.draw(ReceiveCom, AchiDetail_Idx == 1, false);
    }

    static void initAchievePoup() {
        final int panelH = BaseRes.getResHeight(2933, 0);
        AchievePopPanel = 40;
        // Pop-up layout inside the common second UI. With a height of 400 and button height 40,
        // the banner offset is (100 + 40)/2 = 70. Then with y at 20 and a heading of 30, the list
        // starts at 130, the buttons at 347, and the list is 347 - 130 - 10 = 207 tall.
        int listY = UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + panelH + 10;
        int headY = UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0)
                + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
        int cmdY = headY + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BaseRes.getResHeight(2933, 0) - 3;
        int h = cmdY - listY - 10;
        String[] commandstr = new String[]{"CheckAchiName", "AchievePopReturn"};
        String[] strname = new String[]{"查看成就", "返回"};
        int mode = 8;
        short[] pngname = new short[]{3496, 2547};
        Command.newCmd(commandstr[0], mode, pngname[0], pngname[0], strname[0], BW2);
        Command.newCmd(commandstr[1], mode, pngname[1], pngname[1], strname[1], BW);

        if (CommandList.newCmdGroup(AchievePopCom) == 0) {
            CommandList.addGroupCmd(AchievePopCom, commandstr[0], (short) (UtilAPI.ComSecondUI_X + 5), (short) cmdY);
            CommandList.addGroupCmd(AchievePopCom, commandstr[1], (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5), (short) cmdY);
        }
        AchievePopPos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) listY,
                (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) (h)};
        ItemList.delAllItem(AchievePopList);
        int ItemN = 0;
        // At most three rows are shown: up to two achievements, and a third row drawn as "......"
        // when there are more. Five achievements give three rows; two give two.
        if (CompletePopLength <= 2) {
            ItemN = CompletePopLength;
        } else {
            ItemN = 3;
        }
        ItemList.newItemList(AchievePopList, AchievePopPos);
        for (int i = 0; i < ItemN; i++) {
            ItemList.addItem(AchievePopList, AchievePopPanel);
        }
        // Focus starts on the rows when any exist, otherwise on the buttons.
        if (ItemN > 0) {
            AchiPop_Idx = 0;
            ItemList.setFocus(AchievePopList, 0);
        } else {
            AchiPop_Idx = 1;
        }
    }

    static int runAchievePoup() {
        int a = 0;
        int b = UtilAPI.runButtonSelect();
        AchievePopSel = CommandList.getSelectIdx(AchievePopCom);
        String str;
        if (b == 0) {
            // Key 1 on the first button returns focus to the rows only when there are achievements
            // to show.
            if (AchiPop_Idx == 1) {
                if (BaseInput.isSingleKeyPressed(2) && AchievePopSel == CommandList.getCmdNum(AchievePopCom) - 1) {
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(1) && AchievePopSel == 0) {
                    BaseInput.clearState();
                    if (CompletePopLength > 0) {
                        AchiPop_Idx = 0;
                    }
                }
            }
            if (BaseInput.isSingleKeyPressed(131072)) {
                AchiPop_Idx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(AchievePopCom, 0);
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(262144)) {
                AchiPop_Idx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(AchievePopCom, CommandList.getCmdNum(AchievePopCom) - 1);
                BaseInput.clearState();
            }
            str = CommandList.run(AchievePopCom, (AchiPop_Idx == 1) ? 3 : 2);
            if (str.endsWith("2")) {
                b = 2;
            } else if (str.endsWith("1")) {
                AchiPop_Idx = 1;
                return -1;
            }
            // The selection is read before the list runs this frame, so a confirm acts on the row
            // focused before this frame's input.
            AchievePopListSel = ItemList.getSelectIdx(AchievePopList);

            AchievePopListIDx = ItemList.runItemList(AchievePopList, AchiPop_Idx == 0 ? 3 : 2);
            if (ItemList.getItemNum(AchievePopList) != 0) {
                if (AchievePopListIDx >= 10000) {
                    AchievePopListIDx = AchievePopListIDx - 10000;
                    AchiPop_Idx = 0;
                    a = 1;
                } else if (AchievePopListIDx == ItemList.getItemNum(AchievePopList)) {
                    AchievePopListIDx = ItemList.getItemNum(AchievePopList) - 1;
                    if (AchievePopListIDx == ItemList.getItemNum(AchievePopList) - 1) {
                        AchiPop_Idx = 1;
                    }
                } else if (AchievePopListIDx == -1) {
                    AchievePopListIDx = 0;
                } else if (AchievePopListIDx <= -100) {
                    AchievePopListIDx = -AchievePopListIDx - 100;
                    AchiPop_Idx = 0;
                }
            }
        }
        if (b == 2 || a == 1) {
            if (AchiPop_Idx == 0) {
                // Confirming a row other than the "......" row opens its detail with
                // achieveDetailStatus 1, so closing that detail leaves the screen.
                if (AchievePopListSel != 2) {
                    setAchieveDetail_status(1);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    TaskManage.ReqFromWorld = true;
                    setAchieveDetailTitle(AchieveTitle[3][AchievePopListSel]);
                    setAchieveStatus(AchieveStatus[3][AchievePopListSel]);
                    TaskManage.reqChieveDetail(AchieveID[3][AchievePopListSel]);
                }
            } else if (AchiPop_Idx == 1) {
                // Button 0 switches to the full achievement list; button 1 returns 0 to leave.
                switch (AchievePopSel) {
                    case 0:
                        setAchieve_status(0);
                        initAchieveInfo();
                        break;
                    case 1:
                        return 0;
                    default:
                }
            }
        }
        return -1;
    }

    static void drawAchievePoup() {
        BaseRes.getResHeight(2933, 0);
        drawSmallSecondUI((short) 3501);
        CommandList.draw(AchievePopCom, AchiPop_Idx == 1, false);

        // Recomputes the pop-up list area from the same formula as initAchievePoup and uses it
        // when AchievePopPos is missing.
        int h = UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.getButtonHeight(9) + 5;
        int bottom = UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0)
                + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4
                - UtilAPI.getButtonHeight(9) - BaseRes.getResHeight(2933, 0) - 3;
        int listH = bottom - h - 10;
        if (AchievePopPos == null) {
            AchievePopPos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) h, (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) (listH)};
        }
        if (ItemList.getItemNum(AchievePopList) <= 0) {
            UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, h, AchievePopPos[2], listH + 5);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2060, "di_提示暂无成就信息", null),
                    UtilAPI.ComSecondUI_X + 5, h + 10, 8321219, 0, 0);
        } else {
            short[] k = AchievePopPos;
            int listX = k[0];
            int listY = k[1];
            int listW = k[2];
            ItemList.drawScroll(AchievePopList, k[0] + listW - 10, k[1], k[3]);
            // A divider is drawn halfway between the list bottom and the button row.
            UtilAPI.drawButton(listX + 5,
                    bottom - (bottom - (AchievePopPos[1] + AchievePopPos[3])) / 2, 10, listW - 5, "", false);

            int[] c = BasePaint.getClip();
            BasePaint.setClip(k[0], listY - 3, listW, AchievePopPos[1] + AchievePopPos[3] - listY);
            short scrollPos = ItemList.getPosInfo(AchievePopList)[4];
            for (int i = 0; i < ItemList.getItemNum(AchievePopList); i++) {
                int idx = ItemList.getItemPos(AchievePopList, i);
                if (idx + AchievePopPanel - scrollPos > 0 && idx - scrollPos <= AchievePopPos[1] + AchievePopPos[3] - listY - 10) {
                    idx = idx + listY;
                    UtilAPI.drawBox(5, listX, idx - scrollPos, listW - 10, AchievePopPanel);
                    if (i == 2) {
                        UtilAPI.drawString("......", listX + 5, idx - scrollPos + (AchievePopPanel - BasePaint.getFontHeight()) / 2, 0, 8321219);
                    } else {
                        drawAchievePopComplete(i, listX, idx - scrollPos, listW - 10, AchievePopPanel);
                    }
                    if (AchievePopListIDx == i && AchiPop_Idx == 0) {
                        UtilAPI.drawBox(3, listX - 2, idx - scrollPos - 3, listW - 6, AchievePopPanel + 6);
                    }
                }
            }
            BasePaint.setClip(c[0], c[1], c[2], c[3]);
        }
    }

    /**
     * Each pop-up row shows its number, the type 3 title and marker 1992 at the right.
     */
    static void drawAchievePopComplete(int i, int x, int y, int w, int h) {
        UtilAPI.drawString((i + 1) + "." + AchieveTitle[3][i], x + 5, y + (h - BasePaint.getFontHeight()) / 2, 0, 8321219);
        int resH = BaseRes.getResHeight(1992, 0);
        BaseRes.drawPng(1992, x + w - BaseRes.getResWidth(1992, 0) - 5, y + (h - resH) / 2, 0);
    }

    /**
     * Draws a banner at the pop-up offset and a box filling three quarters of the height below it.
     * With a height of 400 and button height 40, the banner is at +70 and the box runs from +110
     * for 260 pixels. The String overload draws text in the banner instead of an image.
     */
    static void drawSmallSecondUI(short pngid) {
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9, UtilAPI.ComSecondUI_W, pngid, false);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) +
                (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9));

    }

    static void drawSmallSecondUI(String name) {
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9, UtilAPI.ComSecondUI_W, name, false);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) +
                (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9));

    }

    /**
     * Returns the flag and clears it, so each update is seen by one caller.
     */
    static boolean isTaskListUpdate(int idx) {
        boolean isUpdate = isTaskListUpdate[idx];
        isTaskListUpdate[idx] = false;
        return isUpdate;
    }

    public static int getTaskNum() {
        return taskNum;
    }

    public static boolean isHaveNewFinishTask() {
        return isHaveNewFinishTask;
    }

    public static void setIsHaveNewFinishTask(boolean bln) {
        isHaveNewFinishTask = bln;
    }

    /**
     * Counts rows of every type whose status equals the argument, so 1 counts finished tasks. The
     * parameter shadows the field, hence the class-qualified name, and with no list loaded it
     * returns taskNum.
     */
    public static int getTaskNum(int taskStatus) {
        int num = 0;
        if (TaskManage.taskStatus != null) {
            for (int i = 0; i < TaskManage.taskStatus.length; i++) {
                if (TaskManage.taskStatus[i] != null) {
                    for (int j = 0; j < TaskManage.taskStatus[i].length; j++) {
                        if (TaskManage.taskStatus[i][j] == taskStatus) {
                            num++;
                        }
                    }
                }
            }
            return num;
        } else {
            return TaskManage.taskNum;
        }

    }

    static boolean isNeedUpdateList() {
        // The list needs a refresh when none is loaded or the server flagged one, and only when no
        // request is outstanding.
        return (taskIds == null || isNeedUpdate) && listReqStatus == 0;
    }

    public static void loadTaskUpdateInfo(String dis) {
        // Reads, in order, the task count byte, the update flag, the online task id and the
        // remaining online time; the reads must keep this order.
        int beforeNum = taskNum;
        taskNum = BaseIO.readByte(dis);
        boolean isUpdate = BaseIO.readBoolean(dis);
        // The server flag is taken only when none is pending and no list request is in flight. A
        // flagged update with a previous count above 0 marks a new finished task and plays a sound
        // on the j2me platform.
        if (!isNeedUpdate && listReqStatus == 0) {
            isNeedUpdate = isUpdate;
            if (isUpdate && beforeNum > 0) {
                isHaveNewFinishTask = true;
                if (Properties.getMacrosOs().equals("j2me")) {
                    MusicUseList.MusicPlayUtil(1, 1, "choose.mav", 1);
                }
            }

        }
        if (taskNum > beforeNum) {
            isHaveNewFinishTask = true;
        }

        OnlineTask_ID = BaseIO.readLong(dis);
        OnlineTask_remainTime = BaseIO.readLong(dis);
        // A positive remaining time starts the countdown from the current time; otherwise the
        // timestamp is -1.
        if (OnlineTask_remainTime > 0) {
            OnlineTask_lastTime = PageMain.getCurTime();
        } else {
            OnlineTask_lastTime = -1;
        }
    }

    /**
     * Drops all task data and resets the related flags; initData allocates the arrays again on the
     * next load.
     */
    static void destroyData() {
        taskIds = null;
        taskTitles = null;
        taskIsNeedCodes = null;
        taskStatus = null;
        taskDecs = null;
        taskTargets = null;
        taskGuides = null;
        taskAwards = null;
        actTaskAwards = null;
        isTaskListUpdate = new boolean[4];
        isNeedUpdate = false;
        isHaveNewFinishTask = false;
        taskNum = 0;
    }

    static void initData() {
        // Allocates the outer arrays for the four types once; loadTask replaces the inner arrays
        // on every load.
        if (taskIds == null) {
            taskIds = new long[4][];
            taskTitles = new String[4][];
            taskIsNeedCodes = new boolean[4][];
            taskStatus = new byte[4][];
            taskDecs = new String[4][];
            taskTargets = new String[4][][];
            taskGuides = new String[4][];
            taskAwards = new int[4][][][];
            actTaskAwards = new String[4][];
        }
    }

    /**
     * Reads the task list. For each of the four types it reads a finished count, an unfinished
     * count and then the entries, finished first, each as id, title and flag; finished rows get
     * status 1 and add to taskNum.
     */
    static void loadTask(String dis) {
        initData();
        taskNum = 0;
        for (int i = 0; i < 4; i++) {
            int num1 = BaseIO.readByte(dis);
            int num2 = BaseIO.readByte(dis);
            // The old arrays are kept so already fetched details can be carried over to new rows
            // by matching ids.
            long[] oldtaskID = taskIds[i];
            String[] oldTaskDecs = taskDecs[i];
            String[][] oldTaskTarget = taskTargets[i];
            String[] oldTaskGuides = taskGuides[i];
            int[][][] oldTaskAwards = taskAwards[i];
            String[] oldActTaskAwards = actTaskAwards[i];
            taskIds[i] = new long[num1 + num2];
            taskTitles[i] = new String[num1 + num2];
            taskIsNeedCodes[i] = new boolean[num1 + num2];
            taskStatus[i] = new byte[num1 + num2];
            taskTargets[i] = new String[num1 + num2][];
            taskDecs[i] = new String[num1 + num2];
            taskGuides[i] = new String[num1 + num2];
            taskAwards[i] = new int[num1 + num2][][];
            actTaskAwards[i] = new String[num1 + num2];
            for (int j = 0; j < num1; j++) {
                taskIds[i][j] = BaseIO.readLong(dis);
                taskTitles[i][j] = BaseIO.readUTF(dis);
                taskIsNeedCodes[i][j] = BaseIO.readBoolean(dis);
                taskStatus[i][j] = 1;
                taskNum++;
            }
            for (int j = 0; j < num2; j++) {
                taskIds[i][j + num1] = BaseIO.readLong(dis);
                taskTitles[i][j + num1] = BaseIO.readUTF(dis);
                taskIsNeedCodes[i][j + num1] = BaseIO.readBoolean(dis);
            }
            // Each new row takes the description, targets, guide and rewards of the old row with
            // the same id; rows with new ids stay null until fetched.
            if (oldtaskID != null) {
                for (int j = 0; j < taskIds[i].length; j++) {
                    for (int k = 0; k < oldtaskID.length; k++) {
                        if (oldtaskID[k] == taskIds[i][j]) {
                            taskTargets[i][j] = oldTaskTarget[k];
                            taskDecs[i][j] = oldTaskDecs[k];
                            taskGuides[i][j] = oldTaskGuides[k];
                            taskAwards[i][j] = oldTaskAwards[k];
                            actTaskAwards[i][j] = oldActTaskAwards[k];
                            break;
                        }
                    }
                }
            }
            isTaskListUpdate[i] = true;
        }
        // A short count of completed achievements follows the four types.
        CompleteAchieveNum = BaseIO.readShort(dis);
        isNeedUpdate = false;
        listReqStatus = 0;

        isHaveNewFinishTask = false;
        // When the online task id is not among the type 0 tasks, the remaining time becomes -1, so
        // its timer stops and the award button stays hidden outside entrance 0.
        boolean isFoundOnline = false;
        for (int k = 0; k < taskIds[0].length; k++) {
            if (OnlineTask_ID == taskIds[0][k]) {
                isFoundOnline = true;
            }
        }
        if (!isFoundOnline) {
            OnlineTask_remainTime = -1;
        }
    }

    static void loadTaskInfo(String dis) {
        // Reads one task's detail by type and id. When the id is not in the list, nothing more is
        // read.
        int type = BaseIO.readByte(dis);
        long id = BaseIO.readLong(dis);
        int idx = getIdx(type, id);
        if (idx >= 0) {
            taskDecs[type][idx] = BaseIO.readUTF(dis);
            int nLen = BaseIO.readByte(dis);
            taskTargets[type][idx] = new String[nLen];
            for (int i = 0; i < nLen; i++) {
                taskTargets[type][idx][i] = BaseIO.readUTF(dis);
            }
            taskGuides[type][idx] = BaseIO.readUTF(dis);
            // Type 0 awards carry a type id and an amount whose width depends on the id: a short
            // at or below -1000, an int from -999 to -1, and a short from 0 up. For example, -1005
            // is followed by a short and names equipment 5.
            if (type == 0) {
                int num = BaseIO.readByte(dis);
                taskAwards[type][idx] = new int[num][2];
                for (int i = 0; i < num; i++) {
                    taskAwards[type][idx][i][0] = BaseIO.readShort(dis);
                    if (taskAwards[type][idx][i][0] <= -1000) {
                        taskAwards[type][idx][i][1] = BaseIO.readShort(dis);
                    } else if (taskAwards[type][idx][i][0] < 0) {
                        taskAwards[type][idx][i][1] = BaseIO.readInt(dis);
                    } else {
                        taskAwards[type][idx][i][1] = BaseIO.readShort(dis);
                    }
                }

            } else if (type == 1 || type == 2 || type == 3) {
                actTaskAwards[type][idx] = BaseIO.readUTF(dis);
            }
            // Type 1 replies also carry the confirmation text and the recharge flag, and the
            // detail is rebuilt because the recharge flag changes its buttons. Other types clear
            // the confirmation text.
            if (type == 1) {
                activitySecondSure = BaseIO.readUTF(dis);
                activityRechargeQuest = BaseIO.readByte(dis);
                byte activityIDX = mainTabIdx;
                initTaskDetail(activityIDX, taskIds[activityIDX][Itemlistidx]); //taskIsNeedCodes判断是否显示输入框
            } else {
                activitySecondSure = "";
            }
        }
    }

    /**
     * Set while the activity confirmation tip is up, so run routes the tip result to the claim
     * path.
     */
    static boolean IsSecondSure = false;
    static boolean ReqFromWorld;

    /**
     * Linear search for a task id within one type; returns -1 when no list is loaded or the id is
     * missing.
     */
    static int getIdx(int type, long id) {
        if (taskIds == null) {
            return -1;
        }
        long tmp[] = taskIds[type];
        if (tmp == null) {
            return -1;
        }
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i] == id) {
                return i;
            }
        }
        return -1;
    }

    static void reqFlushTaskList() {
        // Marks the request as outstanding so no second request or server flag interferes before
        // loadTask resets it.
        listReqStatus = 1;
        isNeedUpdate = false;
        PacketBuffer.addSendPacket((short) 4400, new byte[]{0});
    }

    public static void reqFlushTaskListResult(String IS) {
        // For entrances 1, 2 and 4, the reply goes on to open the online task detail for the
        // calling scene. If a description is cached and the row at Itemlistidx is not the online
        // task, it shows the detail at once through the scene's state; otherwise it fetches the
        // task first.
        loadTask(IS);
        isReqTasklist = false;
        if (TaskDetailEntrance == 1 || TaskDetailEntrance == 2 || TaskDetailEntrance == 4) {
            UtilAPI.setIsTip(false);
            setTaskEntrance(TaskDetailEntrance);
            initTaskDetail(0, getOnlineTask_ID());
            if (taskDecs != null && taskDecs[0][choosedTaskIdx] != null && taskIds[0][Itemlistidx] != TaskManage.OnlineTask_ID) {
                if (TaskDetailEntrance == 1) {
                    World.status = 7;
                } else if (TaskDetailEntrance == 2) {
                    FiefScene.status = 7;
                } else if (TaskDetailEntrance == 4) {
                    FiefNewScene.initUI(12);
                }
            } else {
                reqTaskInfo(0, getOnlineTask_ID());
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
            }
        }
    }

    static long taskid = 0;

    static void reqTaskInfo(int type, long id) {
        // Request body: type byte, then task id. The type and id are kept so the reply path and
        // the share button can refer to them.
        BaseIO.openDos("reqTaskInfo");
        BaseIO.writeByte("reqTaskInfo", (byte) type);
        BaseIO.writeLong("reqTaskInfo", id);
        taskType = type;
        taskid = id;
        byte[] req = BaseIO.dos2DataArray("reqTaskInfo");
        BaseIO.closeDos("reqTaskInfo");
        PacketBuffer.addSendPacket((short) 4402, req);
    }

    public static void reqTaskInfoResult(String inStream) {
        // On success, the detail is loaded and resized, then shown in the scene that opened it:
        // this menu, the fief scene, BanYouManage, the new fief scene, or the world when a list is
        // loaded. On failure, a tip is shown.
        byte Result = BaseIO.readByte(inStream);
        UtilAPI.setIsTip(false);
        if (Result == 0) {
            loadTaskInfo(inStream);
            setTaskDetailHeight();
            if (TaskDetailEntrance == 0) {
                status = STATUS_DETAIL;
                UIHandler.isDrawAlph = true;
            } else if (TaskDetailEntrance == 2) {
                FiefScene.status = 7;
            } else if (TaskDetailEntrance == 3) {
                initTaskDetail(taskType, taskid);
                BanYouManage.setStatus((byte) 3);
            } else if (TaskDetailEntrance == 4) {
                FiefNewScene.initUI(12);
            } else if (taskTitles != null) {
                World.status = 7;
            }
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null));
        }
    }

    static void reqGainAward(long id, String code) {
        // Request body: task id, a flag byte of 1 when a code follows, then the code.
        BaseIO.openDos("reqGainAward");
        BaseIO.writeLong("reqGainAward", id);
        BaseIO.writeByte("reqGainAward", (byte) (code != null ? 1 : 0));
        if (code != null) {
            BaseIO.writeUTF("reqGainAward", code);
        }
        byte[] req = BaseIO.dos2DataArray("reqGainAward");
        BaseIO.closeDos("reqGainAward");
        PacketBuffer.addSendPacket((short) 4404, req);
    }

    /**
     * 0 marks a task award claim and 1 an achievement claim; set before the request so the reply
     * knows where to go.
     */
    static int GainAwardStatus = 0;

    public static void reqGainAward(String dis) {
        // Reply order: result byte, the full task list, then on success level, honour, coin, food
        // and depot, then a message; the reads must follow this order. Page status 80 passes the
        // result to ActiveDegree first, which can take over.
        UtilAPI.setIsTip(false);
        byte result = BaseIO.readByte(dis);
        loadTask(dis);
        if (result == 0) {
            Role.setLevel(BaseIO.readByte(dis));
            Role.setHonorPoint(BaseIO.readLong(dis));
            Role.setCoin(BaseIO.readLong(dis));
            Role.setFood(BaseIO.readLong(dis));
            Depot.loadDepot(dis);
            if (PageMain.getStatus() == 80) {
                ActiveDegree.reqHouyedu(false);
            }
        }
        String message = BaseIO.readUTF(dis);
        if (result == 0) {
            message = SentenceExtraction.getSentenceByTitle(1930, "di_标题领取成功", null) + "!\n" + message;
        }
        if (PageMain.getStatus() == 80 && ActiveDegree.reqGainAward(TaskDetailEntrance, result, message) != -1) {
            return;
        }
        UtilAPI.initComTip(message);

        // Task claims resize the menu rows or return to the opening scene, while achievement
        // claims notify MineAchieve.
        if (GainAwardStatus == 0) {
            if (TaskDetailEntrance == 0) {
                resetTab();
            } else if (TaskDetailEntrance == 1) {
                PageMain.setStatus(6);
                World.init();
            } else if (TaskDetailEntrance == 2) {
                PageMain.setStatus(13);
                FiefScene.init();
            } else if (TaskDetailEntrance == 3) {
                UtilAPI.setIsTip(false);
                BanYouManage.STATUS = 5;
            } else if (TaskDetailEntrance == 4) {
                FiefNewScene.init(FiefNewScene.getCurFiefId());
                PageMain.setStatus(9);
                UtilAPI.setIsTip(true);
            }

        } else if (GainAwardStatus == 1) {
            MineAchieve.setAchieveAword(true);
        }
        // taskid holds the id from the last reqTaskInfo call. Three fixed ids pick a share text,
        // and any other id clears the share button.
        if (TaskManage.taskid == 31004) {
            Share.initShareBtn(Share.di_百团争霸);
        } else if (TaskManage.taskid == 31001) {
            Share.initShareBtn(Share.di_百家争鸣);
        } else if (TaskManage.taskid == 31003) {
            Share.initShareBtn(Share.di_国战无双);
        } else {
            Share.initShareBtn("");
        }
        RollField.destroy();
    }

    static boolean isNewFinsihChievement;

    /**
     * Set by other classes and read once through getFinsihChievement, which clears it.
     */
    public static void setFinsihChievement(boolean have) {
        isNewFinsihChievement = have;
    }

    public static boolean getFinsihChievement() {
        if (isNewFinsihChievement) {
            isNewFinsihChievement = false;
            return true;
        }
        return false;
    }

    static void reqChieveList(int type, int page) {
        // Request body: type byte, then page short. The type is remembered because an empty reply
        // does not repeat it.
        AchieveType = type;
        BaseIO.openDos("reqChieveList");
        BaseIO.writeByte("reqChieveList", (byte) type);
        BaseIO.writeShort("reqChieveList", (short) page);
        byte[] req = BaseIO.dos2DataArray("reqChieveList");
        BaseIO.closeDos("reqChieveList");
        PacketBuffer.addSendPacket((short) 4480, req);
    }

    public static void reqChieveListResult(String dis) {
        UtilAPI.setIsTip(false);
        // Reply header: points, rank, completed and total counts, then a result byte; 0 carries a
        // page of entries, -1 means none, and anything else shows a failure tip.
        AchieveNum_Now = BaseIO.readLong(dis);
        RankValue = BaseIO.readInt(dis);
        Completed = BaseIO.readShort(dis);
        TotalAchieve = BaseIO.readShort(dis);
        byte result = BaseIO.readByte(dis);
        if (result == 0) {
            if (AchievePage == null) {
                AchieveID = new long[5][];
                AchievePage = new short[5][2];
                AchieveTitle = new String[5][];
                AchieveStatus = new byte[5][];
            }
            // The body gives the type, the current page, the page count, then one id, status and
            // title per entry.
            byte type = BaseIO.readByte(dis);
            AchievePage[type][1] = BaseIO.readShort(dis);
            AchievePage[type][0] = BaseIO.readShort(dis);
            byte len = BaseIO.readByte(dis);
            AchieveID[type] = new long[len];
            AchieveTitle[type] = new String[len];
            AchieveStatus[type] = new byte[len];
            for (int i = 0; i < len; i++) {
                AchieveID[type][i] = BaseIO.readLong(dis);
                AchieveStatus[type][i] = BaseIO.readByte(dis);
                AchieveTitle[type][i] = BaseIO.readUTF(dis);
            }
            if (AchieveTabIdx == -1) {
                AchieveTabIdx = 0;
            }
            // The pending flag cleared is that of the current tab, which matches the type when the
            // request came from that tab.
            AchieveReq[AchieveTabIdx] = false;
            if (type == 3) {
                CompletePopLength = len;
            }
            // Inside the achievement screen, AchieveTabIdx goes back to -1, so the next runAchieve
            // sees a tab change and builds rows from the new data. From the tip, the pop-up opens
            // on page status 22.
            if (AchieveEnter == 0) {
                TaskManage.setStatus(STATUS_ACHIEVE);
                TaskManage.setAchieve_status(0);
                AchieveTabIdx = -1;
            } else if (AchieveEnter == 1) {
                PageMain.setStatus(22);
                TaskManage.setStatus(STATUS_ACHIEVE);
                TaskManage.setAchieve_status(2);
                TaskManage.initAchieveInfo();
            }
        } else if (result == -1) {
            // An empty reply leaves the requested type with one blank title, no ids and zero
            // pages, so the list shows no rows.
            if (AchievePage == null) {
                AchieveID = new long[5][];
                AchievePage = new short[5][2];
                AchieveTitle = new String[5][];
                AchieveStatus = new byte[5][];
            }
            AchieveTitle[AchieveType] = new String[1];
            AchieveTitle[AchieveType][0] = "";
            AchieveID[AchieveType] = null;
            AchievePage[AchieveType][0] = 0;
            AchievePage[AchieveType][1] = 0;
            if (AchieveTabIdx == -1) {
                AchieveTabIdx = 0;
            }
            AchieveReq[AchieveTabIdx] = false;
            if (AchieveType == 3) {
                CompletePopLength = 0;
            }
            if (AchieveEnter == 1) {
                PageMain.setStatus(22);
                TaskManage.setStatus(STATUS_ACHIEVE);
                TaskManage.setAchieve_status(2);
                TaskManage.initAchieveInfo();
            }
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(703, "di_提示请求失败", null));
        }
    }

    static void reqChieveRank(int page) {
        BaseIO.openDos("reqChieveRank");
        BaseIO.writeShort("reqChieveRank", (short) page);
        BaseIO.dos2DataArray("reqChieveRank");
        BaseIO.closeDos("reqChieveRank");
    }

    /**
     * Reads the current page, the page count and one id, name, rank and value per row, then
     * rebuilds the rows. An empty reply leaves zero pages and no rows, and AchieveReq[3] is
     * cleared whatever the result.
     */
    public static void reqChieveRankResult(String dis) {
        byte result = BaseIO.readByte(dis);
        if (result == 0) {
            if (RankPage == null) {
                RankPage = new short[2];
            }
            RankPage[0] = BaseIO.readShort(dis);
            RankPage[1] = BaseIO.readShort(dis);
            byte len = BaseIO.readByte(dis);
            RoleID_Rank = new long[len];
            RoleName_Rank = new String[len];
            RoleValue_Rank = new short[len];
            RoleAchieveValue = new long[len];
            RankLength = len;
            for (int i = 0; i < len; i++) {
                RoleID_Rank[i] = BaseIO.readLong(dis);
                RoleName_Rank[i] = BaseIO.readUTF(dis);
                RoleValue_Rank[i] = BaseIO.readShort(dis);
                RoleAchieveValue[i] = BaseIO.readLong(dis);
            }
            initAchieveItem();
        } else if (result == -1) {
            RankPage = new short[2];
            RoleName_Rank = new String[1];
            RoleName_Rank[0] = "";
            RankPage[0] = 0;
            RankPage[1] = 0;
            RankLength = 0;
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1526, "di_提示获取失败", null));
        }
        AchieveReq[3] = false;
    }

    /**
     * Request body: achievement id.
     */
    static void reqChieveDetail(long id) {
        BaseIO.openDos("reqChieveDetail");
        BaseIO.writeLong("reqChieveDetail", id);
        byte[] req = BaseIO.dos2DataArray("reqChieveDetail");
        BaseIO.closeDos("reqChieveDetail");
        PacketBuffer.addSendPacket((short) 4484, req);
    }

    public static void reqChieveDetailResult(String dis) {
        // On success, the detail text is stored and the detail view opens; on any other result the
        // tip is closed and the view stays as it was.
        ReqFromWorld = false;
        UtilAPI.setIsTip(false);
        byte result = BaseIO.readByte(dis);
        if (result == 0) {
            AchieveDetailStr = BaseIO.readUTF(dis);
            setAchieve_status(1);
            initAchieveDetail(AchieveDetailStr);
        }
    }

    /**
     * OnlineTask_ID is -1 when there is no online task; a remaining time of -1 means no countdown.
     */
    static long OnlineTask_ID = -1; //当前在线活动任务ID
    static long OnlineTask_remainTime = -1; //剩余的在线活动时间，毫秒

    public static long getOnlineRemainTime() {
        return OnlineTask_remainTime;
    }

    public static long getOnlineTask_ID() {
        return OnlineTask_ID;
    }

    public static long OnlineTask_lastTime;     //在线任务用，保存上一个执行帧的系统毫秒时间,用于进行时间扣减

    /**
     * Counts down by real time since the last call and stops at 0. With 5000 left, the last call
     * at 1000 and now at 1300, 4700 remain. At 0, initTaskDetail offers the award outside entrance
     * 0.
     */
    public static void runOnlineTaskTime() {
        if (OnlineTask_remainTime > 0) {
            long frameTime = PageMain.getCurTime() - OnlineTask_lastTime;
            OnlineTask_lastTime = PageMain.getCurTime();
            OnlineTask_remainTime -= frameTime;
            if (OnlineTask_remainTime < 0) {
                OnlineTask_remainTime = 0;
            }
        }
    }

    /**
     * Request body: task id of the task whose guide icon was tapped.
     */
    public static void reqActivityTask(long id) {
        BaseIO.openDos("reqActivityTask");
        BaseIO.writeLong("reqActivityTask", id);
        byte[] req = BaseIO.dos2DataArray("reqActivityTask");
        BaseIO.closeDos("reqActivityTask");
        PacketBuffer.addSendPacket((short) 4406, req);
    }

    public static void respActivityTask(String dis) {
        // Closes the connecting tip and reloads the task list when the result is 0.
        UtilAPI.setIsTip(false);
        byte result = BaseIO.readByte(dis);
        if (result == 0) {
            loadTask(dis);
        }
    }
}
