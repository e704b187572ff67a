/*
 * Loads the department's data from the server, then shows a panel with the department's level,
 * manager and salary above a scrollable grid of effect cards. Opening a card shows a detail view
 * where the effect can be activated, extended or cancelled. Callers invoke init once, then run and
 * draw every frame. run advances the outer state machine held in status; while the panel is up,
 * runMain advances a second machine held in mainStatus. All layout arrays and copied data live in
 * static fields, so initMain, which calls resetDepartInfo, must run before drawMain, runMain or
 * the detail view's cost tip read them; server responses are detected by polling CpBingbu and
 * CpInternal fields while a connection tip is shown.
 */
package valneRen.game.Internal;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.cpData.CpBingbu;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Bingbu;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

/**
 * Keeps all of its state in static fields, so the screen acts as one shared instance and the
 * public constructor holds nothing.
 */
public class SoldierDepartmentManager {

    /**
     * Sub-states of the main panel stored in mainStatus; runMain and drawMain branch on them to
     * decide which overlay, if any, runs above the panel.
     */
    private static final int MAINSTATUS_MAIN = 0;
    private static final int MAINSTATUS_LEVELUP = 1;
    private static final int MAINSTATUS_APPOINT = 2;
    private static final int MAINSTATUS_RULE = 3;
    private static final int MAINSTATUS_REFRESH_TIP = 4;
    private static final int MAINSTATUS_REFRESH = 5;
    private static final int MAINSTATUS_CANCLE_TIP = 6;
    private static byte mainStatus;
    /**
     * Highlighted control on the main panel: -1 after initMain, 0 after a press that hit no
     * button, 1 to 4 for the level-up, appoint, rule and return buttons, and 10 plus the card
     * index for an effect card, e.g. 12 for the third card.
     */
    private static int main_selectIdx = -1;
    /**
     * Layout rectangles are stored as {x, y, width, height} in shorts and filled by initMain.
     */
    private static short[] main_bakPos;
    private static short[] main_box_pos;
    private static short[] main_box1_pos;
    private static short[] main_box2_pos;
    /**
     * Button arrays add a fifth entry, the button style 8, which drawMain passes to
     * UtilAPI.drawButton.
     */
    private static short[] main_levelUpButton;
    private static short[] main_appointButton;
    private static short[] main_ruleButton;
    private static short[] main_returnButton;
    /**
     * Vertical scroll offset of the card grid, the negated InfoPanel offset read each frame in
     * runMain; it is added to every card's stored Y when drawing and hit-testing.
     */
    private static int main_houseOffy;
    /**
     * One {x, y, w, h} cell per effect, indexed like main_effectIds, with Y in unscrolled
     * coordinates.
     */
    private static short[][] main_housePoss;
    /**
     * Total height of the card grid, used as the InfoPanel content height so scrolling stops at
     * the last row.
     */
    private static int main_houseRectH;
    /**
     * Point where the current press began inside the card area; reset to -1 when the pointer moves
     * more than 5 pixels from it or is released, so a drag scrolls instead of selecting.
     */
    private static int main_houseStartPointX = -1;
    private static int main_houseStartPointY = -1;
    /**
     * Latest pointer position of the current press, -1 when no press is tracked; only while it is
     * -1 can a new press record its start point.
     */
    private static int main_houseTempPointX = -1;
    private static int main_houseTempPointY = -1;
    /**
     * 0 lays out level, manager and salary with salary to the right; 1, chosen when the screen is
     * narrower than 640, moves the salary box into the gap between the two top buttons' rows.
     */
    private static int main_baseInfoShowType;
    private static int main_departmentLevel;
    /**
     * End of the level-up countdown in milliseconds, converted from the seconds Internal reports;
     * zero or a past time means no countdown is drawn.
     */
    private static long main_departmentLevelUpTime;
    private static String main_departmentManager;
    private static int main_fengluNeed;
    private static int main_GoldNeed;
    private static short[] main_effectIds;
    private static String[] main_effectDec;
    private static int[] main_effectIcons;
    private static long[] main_effectEndTimes;
    /**
     * Index into the main_effect arrays of the card last confirmed, read by run when runMain
     * returns 6 and by the refresh sub-states.
     */
    private static int main_effectListIdx;
    private static boolean isHightQualityLeader;
    /**
     * Outer states held in status; run and draw switch on them.
     */
    private static final int STATUS_REFRESHIFO = 1;
    private static final int STATUS_MAIN = 2;
    private static final int STATUS_OfficeInfo = 3;
    private static final int STATUS_STATEDETAIL = 4;
    private static final int STATUS_STATEACTIVITY = 5;
    private static final int STATUS_STATECACLE = 6;
    private static final int STATUS_STATEACTIVITYTIPS = 7;
    private static int status;
    /**
     * Copy of the effect shown in the detail view, set by initStatusDetail.
     */
    private static short effectId;
    private static long effectEndTime;
    private static String effectDec;
    private static int effectIcon;
    /**
     * 1 once a press on the detail view landed on a command, so the release can act on it; 0
     * otherwise. It also decides whether drawStatusDetail draws the commands highlighted.
     */
    private static int effectCmdIdx;
    /**
     * Name of the CommandList group holding the detail buttons; the group is destroyed and rebuilt
     * every time initStatusDetail runs.
     */
    private static String statusDetailCommandlist = "statusDetailCommandlist";
    private static short[] statusDetail_bakPos;
    private static short[] statusDetail_box_pos;

    public SoldierDepartmentManager() {
    }

    /**
     * Sends the department info request first, so run starts by waiting for its response.
     */
    public static void init() {
        initRefreshInfo();
        status = STATUS_REFRESHIFO;
    }

    /**
     * Advances the outer state machine one frame and returns 0 when the screen should close or -1
     * to keep running. Each state polls its tip or sub-screen and switches status when that
     * reports a result.
     */
    public static int run() {
        switch (status) {
            case STATUS_REFRESHIFO: {
                int result = runRefreshInfo();
                // 10 means the department info arrived without error; the officer list is then
                // requested only when no ids are cached or Internal flags them for update,
                // otherwise the panel opens at once.
                if (result == 10) {
                    // Set before the branch so the request path waits in STATUS_OfficeInfo; the
                    // cached path overwrites it with STATUS_MAIN.
                    status = STATUS_OfficeInfo;
                    if (Internal.GetIds() == null || Internal.GetIsNeedUpdateOfficerData()) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
                        UtilAPI.setIsTimeoutRetip(false);
                        UtilAPI.setIsTip(false);
                        CpInternal.ReqOfficerList();
                    } else {
                        initMain();
                        status = STATUS_MAIN;
                    }
                } else if (result == 0) {
                    // 0 from runRefreshInfo means the tip was closed or the server reported an
                    // error, so the whole screen exits.
                    return 0;
                }
                break;
            }
            case STATUS_MAIN: {
                int result = runMain();
                if (result == 0)return 0;
                else if (result == 1)PageMain.invokeReturn();
                else if (result == 6) {
                    // The selected index is checked against the copied effect arrays before
                    // opening the detail view, so an out-of-range index leaves the panel as it is.
                    int effectListSize = main_effectIds != null ? main_effectIds.length : 0;
                    if (main_effectListIdx >= 0 && main_effectListIdx < effectListSize) {
                        status = STATUS_STATEDETAIL;
                        initStatusDetail(main_effectIds[main_effectListIdx], main_effectEndTimes[main_effectListIdx], main_effectDec[main_effectListIdx], main_effectIcons[main_effectListIdx]);
                    }
                }
                break;
            }
            case STATUS_OfficeInfo: {
                int result = UtilAPI.runComTip();
                // A non-negative tip result means the player closed the loading tip, which closes
                // the screen.
                if (result >= 0)return 0;
                // The panel opens only once a response has arrived with result 0; a failed
                // response leaves this state waiting on the tip.
                if (CpInternal.RespOfficerListTime_pre > 0 && CpInternal.ReqOfficerList_result == 0) {
                    initMain();
                    status = STATUS_MAIN;
                }
                break;
            }
            case STATUS_STATEDETAIL: {
                int result = runStatusDetail();
                if (result == 0)status = STATUS_MAIN;
                break;
            }
            case STATUS_STATEACTIVITY: {
                int result = UtilAPI.runComTip();
                // 0 from the tip goes back to the detail view without waiting; otherwise the
                // refresh response is awaited, its message shown and the panel rebuilt.
                if (result == 0)status = STATUS_STATEDETAIL;
                else if (CpBingbu.respRefreshTime_pre > 0) {
                    UtilAPI.initFontTip(CpBingbu.respRefreshResultInfo);
                    resetDepartInfo();
                    // initMain rebuilds the card grid, whose cell count comes from the freshly
                    // copied main_effectIds, and closes the detail view by switching to
                    // STATUS_MAIN.
                    initMain();
                    status = STATUS_MAIN;
                }
                break;
            }
            case STATUS_STATEACTIVITYTIPS: {
                int result = UtilAPI.runComTip();
                // Tip buttons 0 and 1 both send the request, 1 setting the isDelay flag that
                // becomes the third reqRefresh argument; button 2 goes back to the detail view.
                if (result == 0 || result == 1) {
                    boolean isDelay = result == 1;
                    status = STATUS_STATEACTIVITY;
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    UtilAPI.setIsTimeoutRetip(false);
                    UtilAPI.setIsTip(false);
                    // Second argument 0 is sent on this activation path; the cancel path sends 1.
                    CpBingbu.reqRefresh(effectId, 0, isDelay ? 1 : 0);
                } else if (result == 2)status = STATUS_STATEDETAIL;
                break;
            }
            case STATUS_STATECACLE: {
                int result = UtilAPI.runComTip();
                // On the cancel confirmation 0 confirms and 1 returns to the detail view.
                if (result == 1)status = STATUS_STATEDETAIL;
                else if (result == 0) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    UtilAPI.setIsTimeoutRetip(false);
                    UtilAPI.setIsTip(false);
                    CpBingbu.reqRefresh(effectId, 1, 0);
                    status = STATUS_STATEACTIVITY;
                }
                break;
            }
        }
        // -1 keeps the screen running for another frame.
        return -1;
    }

    /**
     * Both loading states draw only their tip; every other state draws the main panel first and
     * layers the detail view on it, plus the tip for the three request states.
     */
    public static void draw() {
        switch (status) {
            case STATUS_REFRESHIFO: {
                drawRefreshInfo();
                break;
            }
            case STATUS_OfficeInfo: {
                UtilAPI.drawComTip();
                break;
            }
            default: {
                drawMain();
                switch (status) {
                    case STATUS_STATEDETAIL: {
                        drawStatusDetail();
                        break;
                    }
                    case STATUS_STATEACTIVITY:
                    case STATUS_STATECACLE:
                    case STATUS_STATEACTIVITYTIPS: {
                        drawStatusDetail();
                        UtilAPI.drawComTip();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds the effect detail view: stores the effect, sizes the window from the shared secondary
     * UI rectangle and recreates its command buttons. Effects with an end time above 0 get extend
     * and cancel buttons beside return; others get a single activate button.
     */
    public static void initStatusDetail(short effectId, long effectEndTime, String effectDec, int effectIcon) {
        //initData
        SoldierDepartmentManager.effectId = effectId;
        SoldierDepartmentManager.effectEndTime = effectEndTime;
        SoldierDepartmentManager.effectDec = effectDec;
        SoldierDepartmentManager.effectIcon = effectIcon;
        //initPos
        int bakX = UtilAPI.ComSecondUI_X;
        int bakY = UtilAPI.ComSecondUI_Y;
        int bakW = UtilAPI.ComSecondUI_W;
        int bakH = UtilAPI.ComSecondUI_H;
        //长度不够时
        if (bakW < 500) {
            int screenW = BaseUtil.getScreenW();
            bakW = 500 > screenW ? screenW - 10 : 500;
            bakX = (screenW - bakW) / 2;
        }
        short[] statusDetail_bakPos = new short[]{(short) bakX, (short) bakY, (short) bakW, (short) bakH};
        //初始化图标文字表现区域
        int tempX = statusDetail_bakPos[0] + 5;
        int tempY = statusDetail_bakPos[1] + 30;
        int tempW = statusDetail_bakPos[2] - 10;
        int tempH = statusDetail_bakPos[3] - 30;
        int statusDetail_box_posX = tempX + 5;
        int statusDetail_box_posY = tempY + 5;
        int statusDetail_box_posW = tempW - 10;
        // 60 is taken off the box height to leave space for the button row below it.
        int statusDetail_box_posH = tempH - 60;
        short[] statusDetail_box_pos = new short[]{
                (short) statusDetail_box_posX,
                (short) statusDetail_box_posY,
                (short) statusDetail_box_posW,
                (short) statusDetail_box_posH};
        SoldierDepartmentManager.statusDetail_bakPos = statusDetail_bakPos;
        SoldierDepartmentManager.statusDetail_box_pos = statusDetail_box_pos;
        //初始化按钮位置
        int btnW = (int) (40 + BaseUtil.getScreenW() * 5 / 240 * 2);
        int btnH = UtilAPI.getButtonHeight(8);
        int btnTransitionX = 10;
        int btnTransitionY = 12;
        // All buttons share one row, 12 above the bottom of the content area.
        int btnTransitionY2 = tempY + tempH - btnH - btnTransitionY;
        int cmdReturnDetailX = tempX + tempW - btnW - btnTransitionX;
        // Destroying the group first drops the buttons of a previously opened effect, since every
        // open adds new commands.
        CommandList.destroy(statusDetailCommandlist, true);
        CommandList.newCmdGroup(statusDetailCommandlist);
        //return
        Command.newCmd("SoliderDepmentReturnBtn", 8, 2547, 2547, "", btnW);
        CommandList.addGroupCmd(statusDetailCommandlist, "SoliderDepmentReturnBtn", cmdReturnDetailX, btnTransitionY2);
        //检查是否有Activity
        if (effectEndTime > 0) {
            //激活
            String cmdName = "SoliderDepmentDelayBtn_" + effectId;
            // Button names end in the effect id; runStatusDetail only checks their prefixes to
            // decide which tip to show.
            int cmdX = tempX + 10;
            Command.newCmd(cmdName, 8, 2579, 2579, "", btnW);
            CommandList.addGroupCmd(statusDetailCommandlist, cmdName, cmdX, btnTransitionY2);
            //取消
            String cmdName2 = "SoliderDepmentCacleBtn_" + effectId;
            // The cancel button is centred between the left-hand extend button and the right-hand
            // return button.
            int cmdX2 = tempX + (tempW - btnW) / 2;
            Command.newCmd(cmdName2, 8, 2569, 2569, "", btnW);
            CommandList.addGroupCmd(statusDetailCommandlist, cmdName2, cmdX2, btnTransitionY2);
        } else {
            //前往
            String cmdName = "SoliderDepmentDetailActivityBtn_" + effectId;
            int cmdX = tempX + 10;
            Command.newCmd(cmdName, 8, 3818, 3818, "", btnW);
            CommandList.addGroupCmd(statusDetailCommandlist, cmdName, cmdX, btnTransitionY2);
        }
    }

    /**
     * Handles input on the detail view in two phases: a press (runButtonSelect 0) lets the command
     * list pick a button, and the later release (result 2) acts on it. Returns 0 to go back to the
     * main panel and -1 otherwise; the tip branches set status directly, which run keeps because
     * it only reacts to 0.
     */
    public static int runStatusDetail() {
        int result = UtilAPI.runButtonSelect();
        if (result == 0) {
            effectCmdIdx = 0;
            //命令共用逻辑
            String fullCmd = CommandList.run(statusDetailCommandlist, 3);
            // The command list's result string is judged by its last character: ending in 2 clears
            // input state, ending in 1 marks that a command was pressed and waits for the release.
            if (fullCmd.endsWith("2")) BaseInput.clearState();
            else if (fullCmd.endsWith("1")) {
                effectCmdIdx = 1;
                return -1;
            }
        }
        // A release with no command pressed falls through to -1; a release after pressing the
        // return button reaches the final else and returns 0.
        if (result == 2 && effectCmdIdx == 1) {
            byte cmdIdx = CommandList.getSelectIdx(statusDetailCommandlist);
            String cmdName = CommandList.getCmdName(statusDetailCommandlist, cmdIdx);
            if (cmdName.startsWith("SoliderDepmentDelayBtn_") || cmdName.startsWith("SoliderDepmentDetailActivityBtn_")) {
                String[] title = new String[]{12426 + "", 12401 + "", 2547 + ""};
                // Costs are cut by Bingbu.countPrecent percent with integer math, e.g. a need of
                // 200 at 25 gives 200*75/100 = 150; they come from main_fengluNeed and
                // main_GoldNeed, so resetDepartInfo must have run.
                int needFengluNumCount=main_fengluNeed*(100-Bingbu.countPrecent)/100;
                int needGoldNumCount=main_GoldNeed*(100-Bingbu.countPrecent)/100;
                String tip1 = SentenceExtraction.getSentenceByTitle(2865, "re_兵部状态激活提示1", new String[][]{{"needNum", "" + needFengluNumCount}, {"needGoldNum", "" + needGoldNumCount}});
                String tip2 = SentenceExtraction.getSentenceByTitle(2866, "re_兵部状态激活提示2", new String[][]{{"needNum", "" + needFengluNumCount}, {"needGoldNum", "" + needGoldNumCount}});
                // Extend uses the second tip text and activate the first, both with the same three
                // buttons; run's STATUS_STATEACTIVITYTIPS handles the reply.
                UtilAPI.initTip((cmdName.startsWith("SoliderDepmentDelayBtn_") ? tip2 : tip1), title, new short[]{12426, 12401, 2547}, new String[]{"", "", ""}, 4);
                status = STATUS_STATEACTIVITYTIPS;
            } else if (cmdName.startsWith("SoliderDepmentCacleBtn_")) {
                String tip = SentenceExtraction.getSentenceByTitle(2867, "di_兵部取消状态提示", null);
                // Cancel asks for confirmation with a tip that STATUS_STATECACLE handles.
                UtilAPI.initComBigTip(tip, 0);
                status = STATUS_STATECACLE;
            } else {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Draws the detail window over a dimmed screen: title bar and frame, a centred icon card
     * labelled with the description's first four characters, the full description below it, then
     * the remaining time or a not-active notice, and last the buttons.
     */
    public static void drawStatusDetail() {
        int fontH = UIHandler.FontH;
        short[] statusDetail_bakPos = SoldierDepartmentManager.statusDetail_bakPos;
        short[] statusDetail_box_pos = SoldierDepartmentManager.statusDetail_box_pos;
        int screenW = BaseUtil.getScreenW();
        int screenH = BaseUtil.getScreenH();
        //bak
        BasePaint.fillAlphaRect(0, 70, 0, 0, screenW, screenH);
        UtilAPI.drawButton(statusDetail_bakPos[0], statusDetail_bakPos[1], 9, statusDetail_bakPos[2], 2618, false);
        UtilAPI.drawBox(4, statusDetail_bakPos[0], statusDetail_bakPos[1] + UtilAPI.getButtonHeight(9), statusDetail_bakPos[2], statusDetail_bakPos[3] - UtilAPI.getButtonHeight(9));
        //-----------------内容------------------------------------
        //图标+文字
        int statusDetail_box_posX = statusDetail_box_pos[0] + 5;
        int statusDetail_box_posY = statusDetail_box_pos[1] + 5;
        int statusDetail_box_posW = statusDetail_box_pos[2] - 10;
        int statusDetail_box_posH = statusDetail_box_pos[3] - 10;
        UtilAPI.drawBox(5, statusDetail_box_posX, statusDetail_box_posY, statusDetail_box_posW, statusDetail_box_posH);
        {
            // The card is the icon plus 20 wide and the icon plus the name strip plus 20 tall,
            // centred horizontally in the box.
            int imgW = BaseRes.getResWidth(effectIcon, 0);
            int imgH = BaseRes.getResHeight(effectIcon, 0);
            int nameH = fontH + 8;
            int btnTransitionX = 20;
            int btnTransitionY1 = 30;
            int curStdX = statusDetail_box_posX + (statusDetail_box_posW - (imgW + btnTransitionX)) / 2;
            int curStdY = statusDetail_box_posY+ 10;
            int rectW = (imgW + 20);
            int rectH = (imgH + nameH + 20);
            UtilAPI.drawBox(5, curStdX, curStdY, rectW, rectH);
            BaseRes.drawPng(effectIcon, curStdX + (rectW - imgW) / 2, curStdY + btnTransitionX / 2, 0);
            //draw rect
            int cursorX2 = curStdX + (rectW - (rectW - 6)) / 2;
            int cursorY2 = curStdY + rectH - nameH - 3;
            // substring(0, 4) needs the description to be at least four characters long, or it
            // throws.
            String rectStatusTitle = effectDec.substring(0, 4);
            int btnTransitionW2 = rectW - 6;
            int btnTransitionH2 = nameH;
            int cursorW2 = BasePaint.getStringWidth(rectStatusTitle);
            int cursorX = cursorX2 + (btnTransitionW2 - cursorW2) / 2;
            int cursorY = cursorY2 + (btnTransitionH2 - fontH) / 2;
            UtilAPI.drawBox(5, cursorX2, cursorY2, btnTransitionW2, btnTransitionH2);
            BasePaint.setColor(0xcccccc);
            BasePaint.drawString(rectStatusTitle, cursorX, cursorY, 0);
            //文字
            cursorX = statusDetail_box_posX + (statusDetail_box_posW - BasePaint.getStringWidth(effectDec)) / 2;
            // The description is placed rectH + 30 below the box top, under the card.
            cursorY = statusDetail_box_posY + rectH + btnTransitionY1;
            BasePaint.drawString(effectDec, cursorX, cursorY, 0);
        }
        //内容
        {
            if (effectEndTime > 0) {
                BasePaint.setColor(0xcc9900);
                // The end time is in milliseconds, so the difference to the current time is
                // divided by 1000 to give seconds for the clock string.
                String timeStr = UtilAPI.secondToClockType((effectEndTime - PageMain.getCurTime()) / 1000);
                String timeTip = SentenceExtraction.getSentenceByTitle(12, "di_持续时间", null);
                // Caption and time are centred as one string, then drawn in two colours with a
                // 5-pixel gap between them.
                int cursorX = statusDetail_box_posX + (statusDetail_box_posW - BasePaint.getStringWidth(timeTip + timeStr)) / 2;
                int cursorY = statusDetail_box_posY + statusDetail_box_posH - 40;
                BasePaint.drawString(timeTip, cursorX, cursorY, 0);
                BasePaint.setColor(0xcccccc);
                BasePaint.drawString(timeStr, cursorX + BasePaint.getStringWidth(timeTip) + 5, cursorY, 0);
            } else {
                String notTimesTip = SentenceExtraction.getSentenceByTitle(2868, "di_未激活", null);
                int cursorX = statusDetail_box_posX + (statusDetail_box_posW - BasePaint.getStringWidth(notTimesTip)) / 2;
                int cursorY = statusDetail_box_posY + statusDetail_box_posH - 40;
                BasePaint.drawString(notTimesTip, cursorX, cursorY, 0);
            }
        }
        // Buttons are drawn highlighted only while a press on one of them is held (effectCmdIdx
        // 1).
        CommandList.draw(statusDetailCommandlist, effectCmdIdx==1);
    }

    /**
     * Shows the loading tip with timeout retip and tip turned off and sends the department info
     * request; runRefreshInfo polls for the answer.
     */
    private static void initRefreshInfo() {
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
        UtilAPI.setIsTimeoutRetip(false);
        UtilAPI.setIsTip(false);
        CpBingbu.reqBingbuInfo();
    }

    /**
     * Returns 0 if the tip was closed or the response carries an error, after showing its message;
     * 10 on a successful response; -1 while still waiting.
     */
    private static int runRefreshInfo() {
        int result = UtilAPI.runComTip();
        if (result >= 0)return 0;
        if (CpBingbu.respBingbuInfoTime_pre > 0) {
            if (CpBingbu.respBingbuInfoResult == 0)return 10;
            else UtilAPI.initFontTip(CpBingbu.respBingbuInfoResultInfo);
            return 0;
        }
        return -1;
    }

    private static void drawRefreshInfo() {
        UtilAPI.drawComTip();
    }

    /**
     * Copies the department's level, level-up end time, manager, costs and effect list out of
     * Internal and Bingbu into the main_ fields the panel draws from. The Bingbu effect arrays are
     * read in parallel and must be at least as long as effectIds; a null effectIds gives empty
     * arrays and an empty grid.
     */
    private static void resetDepartInfo() {
        main_departmentLevel = Internal.GetInternalLevel(InternalScript.DEPARTMENT_SOLIDER);
        // Stored in seconds and converted to milliseconds here so it compares directly with
        // PageMain.getCurTime in drawMain.
        main_departmentLevelUpTime = Internal.GetInternalLevelUpTime(InternalScript.DEPARTMENT_SOLIDER) * 1000L;
        String manager = Internal.GetName(Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_SOLIDER));
        // A null name keeps the previously stored manager; if none was ever stored, drawMain shows
        // the unappointed label.
        if (manager != null)main_departmentManager = manager;
        main_fengluNeed = Bingbu.fengluNeed;
        main_GoldNeed = Bingbu.gold;

        int len = Bingbu.effectIds == null ? 0 : Bingbu.effectIds.length;
        main_effectIds = new short[len];
        main_effectDec = new String[len];
        main_effectIcons = new int[len];
        main_effectEndTimes = new long[len];
        for (int i = 0; i < len; i++) {
            main_effectIds[i] = Bingbu.effectIds[i];
            main_effectDec[i] = Bingbu.effectDecs[i];
            main_effectIcons[i] = Bingbu.effectIcons[i];
            main_effectEndTimes[i] = Bingbu.effectEndTimes[i];
        }
        isHightQualityLeader = Internal.GetIsHightLeader(InternalScript.DEPARTMENT_SOLIDER);
    }

    /**
     * Computes every main-panel rectangle for the current screen, refreshes the department data
     * and lays out the effect cards. It resets the sub-state and selection, so calling it again
     * also closes any overlay.
     */
    private static void initMain() {
        mainStatus = MAINSTATUS_MAIN;
        main_selectIdx = -1;
        //pos
        int screenW = BaseUtil.getScreenW();
        int screenH = BaseUtil.getScreenH();
        // The panel is at most 800 by 480 and centred, e.g. on 1280 by 720 it sits at 240, 120;
        // smaller screens use their full size.
        int bakW = 800;
        int bakH = 480;
        if (bakW > screenW) bakW = screenW;
        if (bakH > screenH) bakH = screenH;
        int bakX = (screenW - bakW) / 2;
        int bakY = (screenH - bakH) / 2;
        main_bakPos = new short[]{(short) bakX, (short) bakY, (short) bakW, (short) bakH};

        //初始化绘制区域位置
        int tempX = main_bakPos[0] + 25;
        int tempY = main_bakPos[1] + 0 + 10;
        int tempW = main_bakPos[2] - 50;
        // 60 pixels are kept under the content box for the rule and return buttons.
        int tempH = main_bakPos[3] - 0 - 60;
        main_box_pos = new short[]{(short) tempX, (short) tempY, (short) tempW, (short) tempH};

        //盒子坐标
        int box1Y = 10;
        // The top strip is a fixed 91 tall; the card area starts 2 below it and takes the
        // remaining height minus 20.
        int box1H = 91;
        int box1X = main_box_pos[0] + 10;
        int box1Y1 = main_box_pos[1] + box1Y;
        int box1Y2 = box1Y1 + box1H + 2;
        int box1W = main_box_pos[2] - 20;
        int box1H3 = main_box_pos[3] - box1H - 20;
        main_box1_pos = new short[]{(short) box1X, (short) box1Y1, (short) box1W, (short) box1H};

        main_box2_pos = new short[]{(short) box1X, (short) box1Y2, (short) box1W, (short) box1H3};

        //levelUp/appoint button
        int btnW = (int) (40 + BaseUtil.getScreenW() * 5 / 240 * 2);
        int btnH = UtilAPI.getButtonHeight(8);
        // Splits the strip's spare height into three gaps around two buttons; with btnH 30 that is
        // (91 - 60) / 3 = 10. Narrow screens space for three rows instead, (91 - 90) / 4 = 0, and
        // switch the salary box into the middle row.
        int btnTransitionY = (box1H - 2 * btnH) / 3;
        main_baseInfoShowType = 0;
        if (screenW < 640) {
            btnTransitionY = (box1H - 3 * btnH) / 4;
            main_baseInfoShowType = 1;
        }
        // Both top buttons sit a fixed 320 right of the strip's left edge, leaving room for the
        // portrait and the labels drawn to their left.
        int btnX = box1X + 320;
        int btnY = box1Y1 + btnTransitionY;
        main_levelUpButton = new short[]{(short) btnX, (short) btnY, (short) btnW, (short) btnH, 8};

        // The appoint button mirrors the level-up button, one gap above the strip's bottom.
        btnY = box1Y1 + (box1H - btnTransitionY - btnH);
        main_appointButton = new short[]{(short) btnX, (short) btnY, (short) btnW, (short) btnH, 8};

        //ruleButton
        int btnTransitionY_rule = 12;
        btnX = main_box_pos[0] + 10;
        btnY = main_box_pos[1] + main_box_pos[3] + btnTransitionY_rule;
        main_ruleButton = new short[]{(short) btnX, (short) btnY, (short) btnW, (short) btnH, 8};
        //returnButton
        btnX = main_box_pos[0] + main_box_pos[2] - btnW - 10;
        btnY = main_box_pos[1] + main_box_pos[3] + btnTransitionY_rule;
        main_returnButton = new short[]{(short) btnX, (short) btnY, (short) btnW, (short) btnH, 8};

        // Must run before the grid layout, which sizes main_housePoss from main_effectIds.
        resetDepartInfo();

        //House
        int houseW = BaseRes.getResWidth(12477, 0);
        int houseH = BaseRes.getResHeight(12477, 0);
        int houseNum = main_effectIds.length;
        tempW = box1W - 20;

        main_housePoss = new short[houseNum][];
        int nameH = UIHandler.FontH + 8;
        int rectW = houseW + 20;
        int rectH = houseH + nameH + 20;
        // Columns that fit at width + 30 each after a 10 margin, capped at 4; with tempW 700 and
        // width 100 that is 690 / 130 = 5, capped to 4. The area must fit at least one column,
        // since the count is a divisor below.
        int houseLineNum = (tempW - 10) / (houseW + 20 + 10);
        houseLineNum = houseLineNum >= 4 ? 4 : houseLineNum;
        int houseLineTransitionWNum = houseLineNum + 1;
        // Spare width is shared among the columns: 700 - 4*120 - 5*10 = 170, so each cell grows by
        // 42 to 162.
        rectW += (tempW - houseLineNum * (houseW + 20) - houseLineTransitionWNum * 10) / houseLineNum;
        int recGap = 10;
        // Rows round up, e.g. 5 effects in 4 columns give 2 rows, and an empty list still gets one
        // row.
        int rowNum = houseNum / houseLineNum;
        if (houseNum % houseLineNum != 0) rowNum++;
        rowNum = rowNum == 0 ? 1 : rowNum;
        //不足一屏时拉高格子
        if (rowNum * (rectH + recGap) + recGap < box1H3)rectH += (box1H3 - (rowNum * (rectH + recGap) + recGap)) / rowNum;
        // Centres the grid horizontally from the stretched cell width and 10-pixel gaps, plus a 10
        // offset.
        int curstdX = box1X + (tempW - houseLineNum * rectW - houseLineTransitionWNum * 10) / 2+10;
        int curstdY = box1Y2+10;
        int box2tWH=rowNum * (rectH + recGap);
        // Any vertical space still left after stretching, a few pixels from integer division, is
        // used to centre the grid.
        if (box2tWH + recGap < box1H3)curstdY = box1Y2+ (box1H3 - (box2tWH + recGap)) / 2+10;

        for (int c = 0; c < rowNum; c++) {
            for (int l = 0; l < houseLineNum; l++) {
                int id = c * houseLineNum + l;
                // Cells past the last effect in the final row are skipped, so every main_housePoss
                // entry below houseNum is filled exactly once.
                if (id >= houseNum)continue;
                short[] posTemp2 = new short[]{
                        (short) (curstdX + l * (rectW + recGap)),
                        (short) (curstdY + (rectH + recGap) * c),
                        (short) rectW,
                        (short) rectH
                };
                main_housePoss[id] = posTemp2;
            }
        }
        // Total grid height including gaps becomes the scroll content height.
        main_houseRectH = box2tWH;

        // The panel is destroyed and recreated so a re-layout replaces the old viewport and
        // content size.
        InfoPanel.destroy("houseInfoPanel");
        int infoX = box1X + 5;
        int infoY = box1Y2 + 5;
        int infoW = box1W - 22;
        int infoH = box1H3 - 36;
        InfoPanel.newInfoPanel("houseInfoPanel", new short[]{(short) infoX, (short) infoY, (short) infoW, (short) infoH});
        InfoPanel.setSize("houseInfoPanel", infoW, main_houseRectH);
    }

    /**
     * Advances the main panel's sub-state. In MAINSTATUS_MAIN a press highlights a button or
     * tracks a card tap and scroll, and the release (runButtonSelect 2) acts: 1 to 3 open the
     * level-up, appoint or rule overlay, 4 returns 0, and a card returns 6 with main_effectListIdx
     * set. Otherwise it returns -1.
     */
    private static int runMain() {
        if (mainStatus == MAINSTATUS_MAIN) {
            int result = UtilAPI.runButtonSelect();
            if (result == 0) {
                main_selectIdx = 0;
                //1.levelUp
                if (BaseInput.isPointerAction(1, main_levelUpButton[0], main_levelUpButton[1], main_levelUpButton[2], main_levelUpButton[3])) {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 1;
                }//2.appoint
                else if (BaseInput.isPointerAction(1, main_appointButton[0], main_appointButton[1], main_appointButton[2], main_appointButton[3])) {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 2;
                }//3.rule
                else if (BaseInput.isPointerAction(1, main_ruleButton[0], main_ruleButton[1], main_ruleButton[2], main_ruleButton[3])) {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 3;
                }//4.return
                else if (BaseInput.isPointerAction(1, main_returnButton[0], main_returnButton[1], main_returnButton[2], main_returnButton[3])) {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 4;
                } else if (main_housePoss != null) {
                    int x = BaseInput.getPointX();
                    int y = BaseInput.getPointY();
                    // Card hit-testing uses the press start kept from earlier frames, with each
                    // card's Y shifted by the scroll offset; an inField result other than 1 is
                    // treated as a hit on that card.
                    if (main_houseStartPointX >= 0) {
                        for (int l = 0; l < main_housePoss.length; l++) {
                            short[] jugePos = main_housePoss[l];
                            int jugeY = jugePos[1] + main_houseOffy;
                            if (BaseUtil.inField(main_houseStartPointX, main_houseStartPointY, 5, 5, jugePos[0], jugeY, jugePos[2], jugePos[3]) != 1) {
                                main_selectIdx = l + 10;
                                // x below 0 marks a released pointer; the tap is confirmed only if
                                // the last tracked point is also on the same card, which turns
                                // result into 2 for the dispatch below.
                                if (x < 0 &&
                                        BaseUtil.inField(main_houseTempPointX, main_houseTempPointY, 5, 5, jugePos[0], jugeY, jugePos[2], jugePos[3]) != 1) {
                                    result = 2;
                                }
                                break;
                            }
                        }
                    }
                    //touch and scroll
                    int clipX = main_box2_pos[0] + 5;
                    int clipY = main_box2_pos[1] + 5;
                    int clipW = main_box2_pos[2] - 0;
                    int clipH = main_box2_pos[3] - 40;
                    // A new press is recorded only when none is tracked and it falls inside the
                    // visible card area, which excludes the 40-pixel footer.
                    if (main_houseTempPointX < 0 && (BaseInput.isPointerAction(1, clipX, clipY, clipW, clipH) || BaseInput.isPointerAction(8, clipX, clipY, clipW, clipH))) {
                        main_houseStartPointX = x;
                        main_houseStartPointY = y;
                        main_houseTempPointX = x;
                        main_houseTempPointY = y;
                    }
                    // While dragging, the latest point is kept; moving more than 5 pixels from the
                    // start cancels the tap so the gesture only scrolls.
                    if (BaseInput.isPointerAction(8, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH()) && main_houseTempPointX >= 0) {
                        main_houseTempPointX = x;
                        main_houseTempPointY = y;
                        if (BaseMath.abs(x - main_houseStartPointX) > 5 || BaseMath.abs(main_houseTempPointY - main_houseStartPointY) > 5) {
                            main_houseStartPointX = -1;
                            main_houseStartPointY = -1;
                        }
                    }
                    // On release every tracking point is cleared; this runs after the hit test
                    // above so the release can still confirm the tap.
                    if (x < 0) {
                        main_houseStartPointX = -1;
                        main_houseStartPointY = -1;
                        main_houseTempPointX = -1;
                        main_houseTempPointY = -1;
                    }
                    InfoPanel.run("houseInfoPanel", 3);
                    short[] posInfo = InfoPanel.getPosInfo("houseInfoPanel");
                    // The InfoPanel offset is stored negated, since drawing and hit-testing add it
                    // to card Y.
                    main_houseOffy = -posInfo[5];
                }
            }
            if (result == 2) {
                if (main_selectIdx == 1) {
                    // Each overlay is initialised once here and then driven every frame by its
                    // sub-state branch below.
                    InternalCommon.InitInternalLevelUp(InternalScript.DEPARTMENT_SOLIDER);
                    mainStatus = MAINSTATUS_LEVELUP;
                } else if (main_selectIdx == 2) {
                    InternalCommon.InitInternalAppoint(InternalScript.DEPARTMENT_SOLIDER);
                    mainStatus = MAINSTATUS_APPOINT;
                } else if (main_selectIdx == 3) {
                    InternalCommon.initRule(25);
                    mainStatus = MAINSTATUS_RULE;
                } else if (main_selectIdx == 4)return 0;
                else if (main_selectIdx >= 10) {
                    // Card selections are stored as 10 plus the index, so subtracting 10 gives the
                    // effect index.
                    main_effectListIdx = main_selectIdx - 10;
                    return 6;
                }
            }
        } else if (mainStatus == MAINSTATUS_LEVELUP) {
            int result = InternalCommon.RunInternalLevelUp();
            // Both results reread the level and countdown; 1 also reruns initMain to rebuild the
            // whole panel from fresh data.
            if (result == 0 || result == 1) {
                short internalLevel = Internal.GetInternalLevel(InternalScript.DEPARTMENT_SOLIDER);
                long internalEndtime = Internal.GetInternalLevelUpTime(InternalScript.DEPARTMENT_SOLIDER);
                main_departmentLevel = internalLevel;
                main_departmentLevelUpTime = internalEndtime * 1000L;
                if (result == 0) {
                    mainStatus = MAINSTATUS_MAIN;
                } else {
                    initMain();
                    mainStatus = MAINSTATUS_MAIN;
                }
            }
        } else if (mainStatus == MAINSTATUS_APPOINT) {
            // Closing the appoint overlay with 0 rereads the department data so the new manager
            // and leader flag appear.
            int result = InternalCommon.RunInternalAppoint();
            if (result == 0) {
                resetDepartInfo();
                String manager = Internal.GetName(Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_SOLIDER));
                if (manager != null)main_departmentManager = manager;
                mainStatus = MAINSTATUS_MAIN;
            }
        } else if (mainStatus == MAINSTATUS_RULE) {
            if (InternalCommon.runRule() == 0)mainStatus = MAINSTATUS_MAIN;
        } else if (mainStatus == MAINSTATUS_REFRESH_TIP) {
            int result = UtilAPI.runComTip();
            if (result == 0 || result == 1) {
                int delay = result == 0 ? 0 : 1;
                mainStatus = MAINSTATUS_REFRESH;
                int effectListSize = main_effectIds == null ? 0 : main_effectIds.length;
                if (main_effectListIdx >= 0 && main_effectListIdx < effectListSize) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    UtilAPI.setIsTimeoutRetip(false);
                    UtilAPI.setIsTip(false);
                    CpBingbu.reqRefresh(main_effectIds[main_effectListIdx], 0, delay);
                }
            } else if (result == 2)mainStatus = MAINSTATUS_MAIN;
        } else if (mainStatus == MAINSTATUS_REFRESH) {
            // Closing the tip returns to the panel; a response instead shows its message and
            // rebuilds the panel.
            int result = UtilAPI.runComTip();
            if (result == 0)mainStatus = MAINSTATUS_MAIN;
            else if (CpBingbu.respRefreshTime_pre > 0) {
                UtilAPI.initFontTip(CpBingbu.respRefreshResultInfo);
                resetDepartInfo();
                initMain();
                mainStatus = MAINSTATUS_MAIN;
            }
        } else if (mainStatus == MAINSTATUS_CANCLE_TIP) {
            // 1 backs out, 0 sends the cancel request (second argument 1) and waits in
            // MAINSTATUS_REFRESH; an out-of-range index leaves the tip showing.
            int result = UtilAPI.runComTip();
            if (result == 1)mainStatus = MAINSTATUS_MAIN;
            else if (result == 0) {
                int effectListSize = main_effectIds == null ? 0 : main_effectIds.length;
                if (main_effectListIdx >= 0 && main_effectListIdx < effectListSize) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    UtilAPI.setIsTimeoutRetip(false);
                    UtilAPI.setIsTip(false);
                    CpBingbu.reqRefresh(main_effectIds[main_effectListIdx], 1, 0);
                    mainStatus = MAINSTATUS_REFRESH;
                }
            }
        }
        return -1;
    }

    /**
     * Draws the panel in layers: background and dimming, the top strip with portrait, level,
     * manager and salary, the clipped card grid with its scrollbar and activation count, the two
     * bottom buttons, and last any overlay for the current sub-state so it covers the panel.
     */
    private static void drawMain() {
        int fontH = UIHandler.FontH;
        long curTime = PageMain.getCurTime();
        //bak
        UIHandler.drawComBak();
        BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
        //bak
        UtilAPI.drawBox(4, main_box_pos[0], main_box_pos[1], main_box_pos[2], main_box_pos[3]);
        //-----------------内容------------------------------------
        //box1
        {
            int box1X = main_box1_pos[0];
            int box1Y = main_box1_pos[1];
            int box1W = main_box1_pos[2];
            int box1H = main_box1_pos[3];
            UtilAPI.drawBox(5, box1X, box1Y, box1W, box1H);
            BaseRes.getResWidth(12337, 0);
            BaseRes.getResHeight(12337, 0);
            int cursorY = 80;
            int rectTransitionX = 20;
            int cursorX = box1X + rectTransitionX - 2;
            // The portrait frame is 164 by 84, 2 pixels larger on each side than the 160 by 80
            // area the image is drawn into, vertically centred in the 91-tall strip.
            int cursorY3 = box1Y + (box1H - cursorY) / 2 - 2;
            UtilAPI.drawBox(5, cursorX, cursorY3, 160 + 4, cursorY + 4);
            BaseRes.drawPng(12337, box1X + 20, box1Y + (box1H - cursorY) / 2, 0);

            //内容
            //1.levelUp
            int btnX = main_levelUpButton[0];
            int btnY = main_levelUpButton[1];
            int btnW = main_levelUpButton[2];
            int btnH = main_levelUpButton[3];
            int imgIdx = 2573;
            // While the countdown has not ended the button uses another image and the remaining
            // seconds are drawn to its right.
            if (main_departmentLevelUpTime > 0) {
                long rTime = main_departmentLevelUpTime - curTime;
                if (rTime > 0) {
                    imgIdx = 2618;
                    int numType = 6;
                    int timeX = btnX + btnW + 10;
                    int timeH = UtilAPI.getNumH(numType);
                    int timeY = btnY + (btnH - timeH) / 2;
                    UtilAPI.drawTime(rTime / 1000, numType, timeX, timeY);
                }
            }
            UtilAPI.drawButton(btnX, btnY, main_levelUpButton[4], btnW, imgIdx, main_selectIdx == 1);
            //前标签
            String finishStrTip
                    = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
            int finishStrTipW = BasePaint.getStringWidth(finishStrTip);
            int finishLblW = 80, finishLblH = 24;
            int rTransitionX6 = 10;
            // The value box is 80 by 24, 10 left of the button, and its caption ends 5 pixels left
            // of the box.
            cursorX = btnX - rTransitionX6 - finishLblW;
            cursorY3 = btnY + (btnH - finishLblH) / 2;
            UtilAPI.drawStokeText(finishStrTip, cursorX - finishStrTipW - 5,
                    btnY + (btnH - fontH) / 2,
                    0xcc9900, 0, 0);
            UtilAPI.drawBox(11, cursorX, cursorY3, finishLblW, finishLblH);
            String levelStr = main_departmentLevel + SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
            BasePaint.setColor(0xcccccc);
            cursorX = cursorX + (finishLblW - BasePaint.getStringWidth(levelStr)) / 2;
            cursorY3 = cursorY3 + (finishLblH - fontH) / 2;
            BasePaint.drawString(levelStr, cursorX, cursorY3, 0);
        }
        //2.appoint
        {
            int btnX2 = main_appointButton[0];
            int btnY2 = main_appointButton[1];
            int btnW2 = main_appointButton[2];
            int btnH2 = main_appointButton[3];
            UtilAPI.drawButton(btnX2, btnY2, main_appointButton[4], btnW2, 12288, main_selectIdx == 2);

            //HighQuralityLeaderIcon
            if (isHightQualityLeader) {
                int offsetX8 = 1;
                int offsetY8 = 3;
                int iconW8 = BaseRes.getResWidth(8149, 0);
                int iconH8 = BaseRes.getResHeight(8149, 0);
                BaseRes.drawPng(8149,
                        btnX2 + btnW2 - iconW8 / 2 - offsetX8,
                        btnY2 - iconH8 / 2 + offsetY8, 0);
            }
            //前标签
            String finishStrTip
                    = SentenceExtraction.getSentenceByTitle(2724, "di_郎中", null);
            int finishStrTipW = BasePaint.getStringWidth(finishStrTip);
            int finishLblW = 80, finishLblH = 24;
            int rTransitionX6 = 10;
            int cursorX = btnX2 - rTransitionX6 - finishLblW;
            int cursorY3 = btnY2 + (btnH2 - finishLblH) / 2;
            UtilAPI.drawStokeText(finishStrTip, cursorX - finishStrTipW - 5,
                    btnY2 + (btnH2 - fontH) / 2,
                    0xcc9900, 0, 0);
            UtilAPI.drawBox(11, cursorX, cursorY3, finishLblW, finishLblH);
            String departmentOwner = main_departmentManager;
            // Null or empty names show the unappointed text.
            if (departmentOwner == null || departmentOwner.equals(""))
                departmentOwner = SentenceExtraction.getSentenceByTitle(2725, "di_未任命", null);
            BasePaint.setColor(0xcccccc);
            BasePaint.drawString(departmentOwner, cursorX + (finishLblW - BasePaint.getStringWidth(departmentOwner)) / 2,
                    cursorY3 + (finishLblH - fontH) / 2, 0);
        }
        //3.salary
        {
            int offsetX2 = 140;
            int btnX2 = main_appointButton[0];
            int btnY2 = main_appointButton[1];
            int btnH2 = main_appointButton[3];
            //前标签
            String finishStrTip
                    = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
            int finishStrTipW = BasePaint.getStringWidth(finishStrTip);
            int finishLblW = 80, finishLblH = 24;
            int rTransitionX6 = 10;
            // The wide layout puts the salary box 140 right of the appoint button's left edge; the
            // narrow layout puts it left of the buttons, centred between the level-up button's top
            // and the appoint button's bottom.
            int cursorX = btnX2 + offsetX2;
            int cursorY3 = btnY2 + (btnH2 - finishLblH) / 2;

            //窄屏时放在等级与郎中之间
            if (main_baseInfoShowType == 1) {
                cursorX = btnX2 - rTransitionX6 - finishLblW;
                cursorY3 = main_levelUpButton[1] + (btnY2 + btnH2 - main_levelUpButton[1] - finishLblH) / 2;
            }

            UtilAPI.drawStokeText(finishStrTip, cursorX - finishStrTipW - 5, cursorY3 + (finishLblH - fontH) / 2, 0xcc9900, 0, 0);
            UtilAPI.drawBox(11, cursorX, cursorY3, finishLblW, finishLblH);

            String lahuromoeny = Internal.GetInternalSalary() + SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
            BasePaint.setColor(0xcccccc);
            BasePaint.drawString(lahuromoeny, cursorX + (finishLblW - BasePaint.getStringWidth(lahuromoeny)) / 2,
                    cursorY3 + (finishLblH - fontH) / 2, 0);
        }
        //box2
        {
            int box2X2 = main_box2_pos[0];
            int box2Y2 = main_box2_pos[1];
            int box2W2 = main_box2_pos[2];
            int box2H2 = main_box2_pos[3];
            UtilAPI.drawBox(5, box2X2, box2Y2, box2W2, box2H2);

            //------------------------------
            //内容
            //用clip
            if (main_housePoss != null && main_housePoss.length > 0) {
                int houseW = BaseRes.getResWidth(12477, 0);
                int houseH = BaseRes.getResHeight(12477, 0);
                int houseNum = main_housePoss.length;
                // Counts cards with a positive end time, whether or not that time has already
                // passed.
                int state = 0;
                // The current clip is saved and restored after the loop so cards scrolled out of
                // view are cut at the viewport, the same rectangle as the InfoPanel made in
                // initMain.
                int[] clip = BasePaint.getClip();

                BasePaint.setClip(
                        box2X2 + 5,
                        box2Y2 + 5,
                        box2W2 - 10,
                        box2H2 - 36);

                for (int j = 0; j < houseNum; j++) {
                    int houseImgIdx = main_effectIcons[j];
                    int curstdX = main_housePoss[j][0];
                    int curstdY = main_housePoss[j][1] + main_houseOffy;
                    int rectW = main_housePoss[j][2];
                    int rectH = main_housePoss[j][3];
                    int nameH = UIHandler.FontH + 8;

                    //底框
                    UtilAPI.drawBox(4, curstdX, curstdY, rectW, rectH);

                    //选中
                    if (main_selectIdx >= 10) {
                        int id = main_selectIdx - 10;
                        if (id == j) {
                            UtilAPI.drawBox(5, curstdX, curstdY, rectW, rectH);
                        }
                    }
                    //图标
                    int iconX = curstdX + (rectW - houseW) / 2;
                    int iconY = curstdY + 10;
                    BaseRes.drawPng(houseImgIdx, iconX, iconY, 0);
                    // Cards beyond the description array get only a frame and icon.
                    if (j < 0 || j >= main_effectDec.length)continue;
                    //draw rect
                    String rectStatusTitle = main_effectDec[j].substring(0, 4);
                    int cursorX2 = curstdX + (rectW - (rectW - 6)) / 2;
                    int cursorY2 = curstdY + rectH - nameH - 3;
                    int btnTransitionW2 = rectW - 6;
                    int cursorW2 = BasePaint.getStringWidth(rectStatusTitle);
                    int btnTransitionH2 = nameH;
                    int cursorX = cursorX2 + (btnTransitionW2 - cursorW2) / 2;
                    int cursorY = cursorY2 + (btnTransitionH2 - fontH) / 2;

                    boolean isActivity=main_effectEndTimes[j] > 0;
                    UtilAPI.drawBox(5, cursorX2, cursorY2, btnTransitionW2, btnTransitionH2);
                    BasePaint.setColor(0xcccccc);
                    BasePaint.drawString(rectStatusTitle, cursorX, cursorY, 0);
                    //持续时间
                    if (isActivity) {
                        // Remaining seconds are drawn on a strip laid over the bottom of the icon,
                        // 2 pixels taller than the digits.
                        long time = (main_effectEndTimes[j] - PageMain.getCurTime()) / 1000L;
                        int cursorW = UtilAPI.getTimeW(time, 5);
                        int cursorH = UtilAPI.getNumH(5);
                        int btnTransitionHY = 2;
                        cursorX = iconX + (houseW - cursorW) / 2;
                        cursorY = iconY + houseH - (cursorH + btnTransitionHY);
                        UtilAPI.drawBox(2, iconX, cursorY, houseW, cursorH + btnTransitionHY);
                        UtilAPI.drawTime(time, 5, cursorX, cursorY + (cursorH + btnTransitionHY - cursorH) / 2);
                        state++;
                    } else {
                        // Inactive cards get a style-10 box shifted 2 pixels right and down and 4
                        // smaller, drawn over the icon and label.
                        int factorOffy=2;
                        int sizeFector=4;
                        curstdX+=factorOffy;
                        curstdY+=factorOffy;
                        UtilAPI.drawBox(10, curstdX, curstdY, rectW-sizeFector, rectH-sizeFector);
                    }
                }
                BasePaint.setColor(0xcccccc);
                BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
                //activity state num
                short[] posInfo = InfoPanel.getPosInfo("houseInfoPanel");
                int fongloY=posInfo[1];
                int fongloX=posInfo[0]+posInfo[2];
                int fongloH=posInfo[3];
                InfoPanel.drawScroll("houseInfoPanel",fongloX,fongloY,fongloH);

                String activityStateStrTitle = SentenceExtraction.getSentenceByTitle(2869, "di_状态激活", null);
                activityStateStrTitle += " ";
                int cursorY5 = box2Y2 + box2H2 - 30;
                UtilAPI.drawBox(5, box2X2, cursorY5, box2W2, 30);
                // The text is centred by the width of the fixed sample "3/3" rather than the real
                // count, so its x stays put as the numbers change; the denominator is
                // Bingbu.activityNum.
                BasePaint.drawString(activityStateStrTitle + state + "/" + Bingbu.activityNum,
                        box2X2 + (box2W2 - BasePaint.getStringWidth(activityStateStrTitle + "3/3")) / 2,
                        cursorY5 + (30 - fontH) / 2, 0);
            }
        }

        //---------------------button
        //rule
        UtilAPI.drawButton(main_ruleButton[0], main_ruleButton[1], main_ruleButton[4], main_ruleButton[2], 3671,
                main_selectIdx == 3);
        //return
        UtilAPI.drawButton(main_returnButton[0], main_returnButton[1], main_returnButton[4], main_returnButton[2], 2547,
                main_selectIdx == 4);

        // Overlays are drawn last so they appear above the panel; only the rule overlay adds its
        // own dimming.
        if (mainStatus == MAINSTATUS_LEVELUP) {
            InternalCommon.DrawInternalLevelUp();
        } else if (mainStatus == MAINSTATUS_APPOINT) {
            InternalCommon.DrawInternalAppoint();
        } else if (mainStatus == MAINSTATUS_RULE) {
            BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
            InternalCommon.drawRule();
        } else if (mainStatus == MAINSTATUS_REFRESH_TIP) {
            UtilAPI.drawComTip();
        } else if (mainStatus == MAINSTATUS_REFRESH) {
            UtilAPI.drawComTip();
        } else if (mainStatus == MAINSTATUS_CANCLE_TIP) {
            UtilAPI.drawComTip();
        }
    }
}
