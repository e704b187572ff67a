/*
 * Drives a full-screen panel as a per-frame state machine: the host calls init once, then run and
 * draw each frame until run returns 0. It first loads data through the connect tip, requesting the
 * officer list only when Internal has none cached and then the Xingbu info, and builds the layout
 * only after both succeed. The main view shows the department level, leader and salary, a
 * scrolling list of wenguan rows and a bottom button row. Each button opens a sub-view (level-up,
 * appoint, rule, wenguan detail, roster or log), chosen by mainStatus, which draws on top of the
 * main panel and hands back a code when it closes. All state is static and shared, and the main_
 * fields hold the same arrays as the Xingbu fields they are copied from, so resetDepartInfo must
 * run again after any sub-view that can change Xingbu data.
 */
package valneRen.game.Internal;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.FiefManager;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.cpData.CpXingbu;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.Internal.data.Xingbu;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.ItemList;

public class PunishDepartmentManager
{
    /**
     * Chooses which sub-view runMain steps and drawMain overlays. drawMain always paints the main
     * panel first, so every value other than MAINSTATUS_MAIN appears as a layer over it.
     */
    private static byte mainStatus;
    private static final int MAINSTATUS_MAIN = 0;
    private static final int MAINSTATUS_LEVELUP = 1;
    private static final int MAINSTATUS_APPOINT = 2;
    private static final int MAINSTATUS_RULE = 3;
    private static final int MAINSTATUS_WENGUAN_DETAIL = 4;
    private static final int MAINSTATUS_WENGUAN_MINGCE = 5;
    private static final int MAINSTATUS_LOG = 6;
    /**
     * Outer value of status once loading is done; it only has to differ from STATUS_REFRESHINFO,
     * which is 1.
     */
    private static final int STATUS_MAIN = 2;

    /**
     * Loading step: 0 while waiting for the officer list, 1 while waiting for the Xingbu info. It
     * stays -1 until initRefreshInfo first runs.
     */
    private static int refreshInfo = -1;
    private static final int STATUS_REFRESHINFO = 1;

    /**
     * Outer state read by both run and draw. It is only ever STATUS_REFRESHINFO or STATUS_MAIN, so
     * the two methods always dispatch to matching phases.
     */
    private static int status;

    /**
     * Must be called before the first run or draw. It starts a network load, so the main layout
     * fields stay unset until run has seen the load succeed.
     */
    public static void init()
    {
        initRefreshInfo();

        status = STATUS_REFRESHINFO;
    }

    /**
     * Returns 0 when the screen should close, either because loading ended without success or
     * because the return button was confirmed, and -1 to keep running.
     */
    public static int run()
    {
        if(status == STATUS_REFRESHINFO)
        {
            int runRefreshInfo = runRefreshInfo();
            // 10 is the only success code of runRefreshInfo. initMain runs only at this point
            // because it reads the Xingbu arrays that the second response fills.
            if(runRefreshInfo == 10)
            {
                initMain();

                status = STATUS_MAIN;
            }
            else if(runRefreshInfo == 0)
            {
                // 0 means the connect tip ended or the Xingbu request reported an error, so the
                // panel closes without ever building its main layout.
                return 0;
            }
        }
        else if(status == STATUS_MAIN)
        {
            int runMain = runMain();
            if(runMain == 0)
            {
                return 0;
            }
            else if(runMain == 1)
            {
                PageMain.invokeReturn();
            }
        }

        return -1;
    }

    public static void draw()
    {
        if(status == STATUS_REFRESHINFO)
        {
            drawRefreshInfo();
        }
        else if(status == STATUS_MAIN)
        {
            drawMain();
        }
    }

    /**
     * Opens the connect tip with its timeout retip and tip flags turned off. It then picks the
     * first request: with no cached officer ids the officer list is fetched first and refreshInfo
     * is 0; otherwise the Xingbu request goes out at once and refreshInfo is 1.
     */
    private static void initRefreshInfo()
    {
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
        UtilAPI.setIsTimeoutRetip(false);
        UtilAPI.setIsTip(false);

        // A null id array means Internal has no officer list yet. The Xingbu request then waits
        // until that list has arrived, and resetDepartInfo later reads the department leader's
        // name from Internal.
        if(Internal.GetIds() == null)
        {
            CpInternal.ReqOfficerList();

            refreshInfo = 0;
        }
        else
        {
            CpXingbu.reqXingbuInfo();

            refreshInfo = 1;
        }
    }

    /**
     * Polled once per frame. It returns 0 to abort, 10 when the Xingbu info arrived with result 0,
     * and -1 while still waiting. A response is detected by its time field becoming positive.
     */
    private static int runRefreshInfo()
    {
        // Any non-negative result from runComTip aborts loading before the responses are checked.
        if(UtilAPI.runComTip() >= 0)
        {
            return 0;
        }

        if(refreshInfo == 0)
        {
            // The officer-list step moves on only when a response has arrived with result 0. It
            // then sends the Xingbu request in the same frame and switches refreshInfo to 1.
            if(CpInternal.RespOfficerListTime_pre > 0l)
            {
                if(CpInternal.ReqOfficerList_result == 0)
                {
                    CpXingbu.reqXingbuInfo();

                    refreshInfo = 1;
                }
            }
        }
        else
        {
            if(CpXingbu.respXingbuInfoTime_pre > 0l)
            {
                if(CpXingbu.respXingbuInfoResult == 0)
                {
                    return 10;
                }
                else
                {
                    // On a failing Xingbu result the server's result text is shown as a font tip
                    // before returning 0, so the message stays after the panel closes.
                    UtilAPI.initFontTip(CpXingbu.respXingbuInfoResultInfo);
                    return 0;
                }
            }
        }

        return -1;
    }

    private static void drawRefreshInfo()
    {
        UtilAPI.drawComTip();
    }

    /**
     * Copies array references rather than contents, so the main_ fields and the Xingbu fields
     * share the same arrays. This is called again after appoint, detail and roster sub-views to
     * pick up replaced Xingbu data.
     */
    private static void resetDepartInfo()
    {
        main_departmentLevel = Xingbu.departmentLevel;
        main_departmentLevelUpTime = Xingbu.departmentLevelUpTime;
        // The leader name can come back null or empty. drawMain handles both cases by showing the
        // unappointed sentence instead.
        main_departmentManager = Internal.GetName(Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_PUNISHMENT));

        main_wenguan_ids = Xingbu.wenguan_ids;
        main_wenguan_levels = Xingbu.wenguan_levels;
        main_wenguan_names = Xingbu.wenguan_names;
        main_wenguan_heads = Xingbu.wenguan_heads;
        main_wenguan_jobs = Xingbu.wenguan_jobs;
        main_wenguan_talents = Xingbu.wenguan_talents;
        main_wenguan_skills = Xingbu.wenguan_skills;
        main_wenguan_loyals = Xingbu.wenguan_loyals;
        main_wenguan_belongIds = Xingbu.wenguan_belongIds;
        main_wenguan_belongNames = Xingbu.wenguan_belongNames;
        main_wenguan_belongCountrys = Xingbu.wenguan_belongCountrys;
        main_wenguan_inciteNums = Xingbu.wenguan_inciteNums;

        isHightQualityLeader = Internal.GetIsHightLeader(InternalScript.DEPARTMENT_PUNISHMENT);
    }

    /**
     * Rebuilds the list with one 60-pixel item per wenguan id, so item i matches array index i in
     * every main_wenguan_ array. With null ids the list stays empty and drawMain shows the two
     * empty-list tips instead of rows. Focus goes back to the first item only when ids exist.
     */
    private static void resetPunishList()
    {
        ItemList.delAllItem(main_punishList);
        if(main_wenguan_ids != null)
        {
            for(int i = 0; i < main_wenguan_ids.length; i ++)
            {
                ItemList.addItem(main_punishList, 60);
            }

            ItemList.setFocus(main_punishList, 0);
        }
    }

    /**
     * Every layout array holds x, y, width and height. The button arrays carry a fifth entry, 8,
     * which is passed to drawButton as the button style.
     */
    private static short[] main_bakPos;//背景坐标x,坐标y,宽,高
    private static short[] main_levelUpButton;//等级按钮坐标x,坐标y,宽,高
    private static boolean isHightQualityLeader;
    private static short[] main_appointButton;//任命按钮坐标x,坐标y,宽,高
    private static short[] main_wenguanMingceButton;//文官名册坐标x,坐标y,宽,高
    private static short[] main_returnButton;//返回按钮坐标x,坐标y,宽,高
    private static short[] main_ruleButton;//规则按钮坐标x,坐标y,宽,高
    private static short[] main_logButton;//日志按钮坐标x,坐标y,宽,高
    private static short[] main_box_pos;//外框坐标x,坐标y,宽,高
    private static short[] main_box1_pos;//框坐标x,坐标y,宽,高
    private static short[] main_box2_pos;//框坐标x,坐标y,宽,高
    /**
     * Encodes the pending or highlighted choice: 1 level-up, 2 appoint, 3 rule, 4 return, 5
     * roster, 6 log, 10+i the button of wenguan row i, and -1 for none. runMain acts on it and
     * drawMain highlights the matching button.
     */
    private static int main_selectIdx = -1;

    private static short[] officerDetail_box_pos;//外框坐标x,坐标y,宽,高

    private static int main_departmentLevel;//刑部等级
    private static long main_departmentLevelUpTime;//刑部升级时间
    private static String main_departmentManager;//郎中名字
    /**
     * Records where the current touch began and is reset to -1 when the pointer lifts. A
     * row-button press is accepted only when BaseUtil.inField for this start point against that
     * button does not return 1.
     */
    private static int main_pointStartX = -1;//触屏起始点x坐标
    private static int main_pointStartY = -1;//触屏起始点y坐标
    /**
     * 0 for screens at least 640 wide and 1 for narrower ones. It sets how many vertical gaps
     * split the info box and where the salary label sits.
     */
    private static int main_baseInfoShowType;//基本信息显示方式
    private static long[] main_wenguan_ids;//文官ids
    private static short[] main_wenguan_levels;//文官等级
    private static String[] main_wenguan_names;//文官名字
    private static int[] main_wenguan_heads;//文官头像
    private static short[][] main_wenguan_jobs;//文官职业
    private static short[] main_wenguan_talents;//文官特长
    private static short[][] main_wenguan_skills;//文官技能
    private static short[] main_wenguan_loyals;//文官忠诚
    private static long[] main_wenguan_belongIds;//文官归属势力ids
    private static String[] main_wenguan_belongNames;//文官归属势力names
    private static String[] main_wenguan_belongCountrys;//文官归属势力国家names
    private static short[] main_wenguan_inciteNums;//文官已策反次数
    /**
     * True when the screen is at least 640 wide. Then each row draws its own button and runMain
     * hit-tests it. Otherwise rows carry no button and a row is picked through the value returned
     * by ItemList.runItemList.
     */
    private static boolean main_isShowListBtn;//是否显示列表用按钮

    /**
     * Key under which ItemList stores this list. Every ItemList call for the wenguan rows passes
     * this same string.
     */
    private static String main_punishList = "punishList";

    /**
     * Recomputes the whole main layout from the current screen size and resets selection and touch
     * tracking. It runs after loading and again after a level-up that returns 1. Example for an
     * 800x480 screen: background 0,0,800,480; outer box 25,10,750,420; info box 35,20,730,91; list
     * box 35,113,730,309.
     */
    private static void initMain()
    {
        mainStatus = MAINSTATUS_MAIN;
        main_selectIdx = -1;

        int screenW = BaseUtil.getScreenW();
        int screenH = BaseUtil.getScreenH();
        int bakW = 800;
        if(bakW > screenW)
        {
            bakW = screenW;
        }
        int bakH = 480;
        if(bakH > screenH)
        {
            bakH = screenH;
        }
        // The background is at most 800x480 and is centred. On a 1024x600 screen it starts at
        // 112,60.
        main_bakPos = new short[]{(short)((screenW - bakW) / 2), (short)((screenH - bakH) / 2), (short)bakW, (short)bakH};

        main_box_pos = new short[]{
                (short)(main_bakPos[0] + 25), (short)(main_bakPos[1] + 0 + 10), (short)(main_bakPos[2] - 50), (short)(main_bakPos[3] - 0 - 60)
        };

        int box1_h = 91;

        int baseInfoBox_x = main_box_pos[0] + 10;
        int baseInfoBox_y = main_box_pos[1] + 10;
        int baseInfoBox_w = main_box_pos[2] - 20;
        int baseInfoBox_h = box1_h;

        main_box1_pos = new short[]{(short)baseInfoBox_x, (short)baseInfoBox_y, (short)baseInfoBox_w, (short)baseInfoBox_h};

        int departmentBox_x = baseInfoBox_x;
        int departmentBox_y = baseInfoBox_y + baseInfoBox_h + 2;
        int departmentBox_w = baseInfoBox_w;
        int departmentBox_h = main_box_pos[3] - baseInfoBox_h - 20;

        main_box2_pos = new short[]{(short)departmentBox_x, (short)departmentBox_y, (short)departmentBox_w, (short)departmentBox_h};

        // The scale is evaluated left to right with integer division: for width 800, 800*5=4000,
        // 4000/240=16, 16*2=32. That gives button width 72 and wide-button width 92.
        int scale = BaseUtil.getScreenW() * 5 / 240 * 2;

        int buttonW = 40 + scale;
        int goldW = 60 + scale;
        int buttonH = UtilAPI.getButtonHeight(8);

        main_baseInfoShowType = 0;
        if(screenW < 640)
        {
            main_baseInfoShowType = 1;
        }

        // Spreads the buttons evenly down the 91-pixel info box: two buttons and three gaps on
        // wide screens, or room for three rows and four gaps on narrow ones. With a button height
        // of 30 and type 0 the gap is (91-60)/3=10.
        int dOffY = (baseInfoBox_h - buttonH * (main_baseInfoShowType == 0? 2 : 3)) / (main_baseInfoShowType == 0? 3 : 4);

        main_levelUpButton = new short[]{
                (short)(baseInfoBox_x + 320), (short)(baseInfoBox_y + dOffY), (short)buttonW, (short)buttonH, 8
        };

        // Same x as the level-up button but bottom-aligned, so the space below it equals the dOffY
        // above the level-up button.
        main_appointButton = new short[]{
                (short)(baseInfoBox_x + 320), (short)(baseInfoBox_y + (baseInfoBox_h - dOffY - buttonH)), (short)buttonW, (short)buttonH, 8
        };

        // The bottom button row sits 12 pixels below the outer box, inside the 60 pixels the outer
        // box leaves free at the bottom of the background.
        int buttonPosStartDY = main_box_pos[1] + main_box_pos[3] + 12;
        // Four buttons (rule, roster, log, return) with three equal gaps after 20 pixels of
        // padding. At width 800 the gap is (750-144-184-20)/3=134.
        int buttonDX = (main_box_pos[2] - buttonW * 2 - goldW * 2 - 20) / 3;
        int buttonX = main_box_pos[0] + 10;

        main_ruleButton = new short[]{
                (short)buttonX, (short)(buttonPosStartDY), (short)buttonW, (short)buttonH, 8
        };

        buttonX += buttonW + buttonDX;

        main_wenguanMingceButton = new short[]{
                (short)buttonX, (short)(buttonPosStartDY), (short)goldW, (short)buttonH, 8
        };

        buttonX += goldW + buttonDX;

        main_logButton = new short[]{
                (short)buttonX, (short)(buttonPosStartDY), (short)goldW, (short)buttonH, 8
        };

        buttonX += goldW + buttonDX;

        main_returnButton = new short[]{
                (short)buttonX, (short)(buttonPosStartDY), (short)buttonW, (short)buttonH, 8
        };

        // The list is 30 pixels narrower than its box, leaving space for the scrollbar drawn at
        // its right edge. It is 34 pixels shorter, which leaves the 30-pixel daily-count bar drawn
        // at the bottom of the box clear of the rows.
        int listX = departmentBox_x + 5;
        int listY = departmentBox_y + 2;
        int listW = departmentBox_w - 30;
        int listH = departmentBox_h - 30 - 4;
        // Must come before resetPunishList, which sizes the list from main_wenguan_ids.
        resetDepartInfo();

        // The old list is destroyed first so that a second initMain creates it with the new
        // geometry rather than keeping the previous one.
        ItemList.destroy(main_punishList);
        ItemList.newItemList(main_punishList, new short[]{(short)listX, (short)listY, (short)listW, (short)listH});
        resetPunishList();

        main_pointStartX = -1;
        main_pointStartY = -1;

        main_isShowListBtn = screenW >= 640;
    }

    /**
     * Steps the active sub-view once per frame. It returns 0 only after the return button's
     * selection completes, and -1 otherwise. Sub-views hand back their codes here, and those codes
     * decide whether department data and the list are reloaded.
     */
    private static int runMain()
    {
        if(mainStatus == MAINSTATUS_MAIN)
        {
            // Presses are handled in two steps: on a hit the code calls initButtonSelect and
            // stores main_selectIdx while runButtonSelect returns 0, and acts on main_selectIdx
            // once it returns 2.
            int runButtonSelect = UtilAPI.runButtonSelect();

            if(runButtonSelect == 0)
            {
                int px = BaseInput.getPointX();
                int py = BaseInput.getPointY();

                // -1 means no pointer is down, which clears the start point. The first frame of
                // contact records it, and it stays fixed while the touch lasts.
                if(px == -1)
                {
                    main_pointStartX = -1;
                    main_pointStartY = -1;
                }
                else if(main_pointStartX == -1)
                {
                    main_pointStartX = px;
                    main_pointStartY = py;
                }

                // The fixed buttons are tested in order and the first hit wins.
                // BaseInput.clearState consumes the press so that later checks in the same frame
                // do not see it.
                if(BaseInput.isPointerAction(1, main_levelUpButton[0], main_levelUpButton[1], main_levelUpButton[2], main_levelUpButton[3]) == true)
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 1;
                }
                else if(BaseInput.isPointerAction(1, main_appointButton[0], main_appointButton[1], main_appointButton[2], main_appointButton[3]) == true)
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 2;
                }
                else if(BaseInput.isPointerAction(1, main_ruleButton[0], main_ruleButton[1], main_ruleButton[2], main_ruleButton[3]) == true)
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 3;
                }
                else if(BaseInput.isPointerAction(1, main_returnButton[0], main_returnButton[1], main_returnButton[2], main_returnButton[3]) == true)
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 4;
                }
                else if(BaseInput.isPointerAction(1, main_wenguanMingceButton[0], main_wenguanMingceButton[1], main_wenguanMingceButton[2], main_wenguanMingceButton[3]) == true)
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 5;
                }
                else if(BaseInput.isPointerAction(1, main_logButton[0], main_logButton[1], main_logButton[2], main_logButton[3]) == true)
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                    main_selectIdx = 6;
                }
                else
                {
                    // A frame with no fixed-button hit clears the choice. A row-button hit further
                    // down can still set it again in the same frame.
                    main_selectIdx = -1;
                }

                if(main_isShowListBtn == true)
                {
                    int itemNum = ItemList.getItemNum(main_punishList);
                    if(itemNum > 0)
                    {
                        if(itemNum > 0)
                        {
                            if(main_wenguan_ids != null)
                            {
                                // Entries 0 to 4 of pos are named below. pos[5] is used as the
                                // total content length, both to size rows and to tell whether the
                                // list scrolls.
                                short[] pos = ItemList.getPosInfo(main_punishList);
                                short itemX = pos[0];//列表显示区域x坐标x
                                short itemY = pos[1];//列表显示区域y坐标
                                short itemW = pos[2];//列表显示区域宽
                                short itemH = pos[3];//列表显示区域高
                                short display_y = pos[4];//列表显示y偏移
                                if(BaseInput.isPointerAction(1, itemX, itemY, itemW, itemH) == true)
                                {
                                    short dy = display_y;
                                    // Each row's height is the content length divided evenly by
                                    // the item count, minus a 2-pixel gap. Three 60-pixel items
                                    // with a length of 180 give 58. drawMain uses the same
                                    // formula, so its rows line up with these hit areas.
                                    int iviH = pos[5] / itemNum - 2;
                                    int listDataLength = main_wenguan_ids.length;
                                    // Bounded by both the item count and the data length, so a
                                    // list that is out of step with main_wenguan_ids cannot index
                                    // past the arrays.
                                    for(int i = 0; i < itemNum && i < listDataLength; i ++)
                                    {
                                        int y = ItemList.getItemPos(main_punishList, i) - dy;
                                        // The test is done in list-local coordinates before itemY
                                        // is added. Only rows that overlap the visible height can
                                        // be hit.
                                        if(y < itemH && y + iviH > 0)
                                        {
                                            y += itemY;

                                            int idx = i;
                                            int btnW = 40 + BaseUtil.getScreenW() * 5 / 240 * 2;
                                            int btnH = UtilAPI.getButtonHeight(8);
                                            // The button is placed 15 pixels in from the right
                                            // edge of the row. It moves 20 pixels further right
                                            // when the content fits the list height (pos[3] >=
                                            // pos[5]) and no scrollbar is drawn.
                                            int btnX = itemX + itemW + (pos[3] < pos[5]? 0 : 20) - btnW - 15;
                                            int btnY = y + (iviH - btnH) / 2;
                                            if(BaseUtil.inField(main_pointStartX, main_pointStartY, 1, 1, btnX, btnY, btnW, btnH) != 1)
                                            {
                                                if(BaseInput.isPointerAction(1, btnX, btnY, btnW, btnH) == true)
                                                {
                                                    UtilAPI.initButtonSelect();
                                                    BaseInput.clearState();
                                                    main_selectIdx = 10 + idx;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Runs after the hit tests so that the list still scrolls on wide screens. Its
                    // return value is ignored here because selection comes from the row buttons.
                    ItemList.runItemList(main_punishList, 2);
                }
                else
                {
                    // On narrow screens a chosen row comes back as -100 minus its index. For
                    // example -103 gives main_selectIdx 10+3=13, meaning row 3.
                    int listSelectIdx = ItemList.runItemList(main_punishList, 2);
                    if(listSelectIdx <= -100)
                    {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        main_selectIdx = 10 + (-listSelectIdx - 100);
                    }
                }
            }
            else if(runButtonSelect == 2)
            {
                // Acts on the selection recorded when the press started, now that runButtonSelect
                // reports 2.
                if(main_selectIdx == 1)
                {
                    InternalCommon.InitInternalLevelUp(InternalScript.DEPARTMENT_PUNISHMENT);
                    mainStatus = MAINSTATUS_LEVELUP;
                }
                else if(main_selectIdx == 2)
                {
                    InternalCommon.InitInternalAppoint(InternalScript.DEPARTMENT_PUNISHMENT);
                    mainStatus = MAINSTATUS_APPOINT;
                }
                else if(main_selectIdx == 3)
                {
                    InternalCommon.initRule(27);
                    mainStatus = MAINSTATUS_RULE;
                }
                else  if(main_selectIdx == 4)
                {
                    return 0;
                }
                else if(main_selectIdx == 5)
                {
                    initOfficerRoster();

                    mainStatus = MAINSTATUS_WENGUAN_MINGCE;
                }
                else if(main_selectIdx == 6)
                {
                    initLog();

                    mainStatus = MAINSTATUS_LOG;
                }
                else if(main_selectIdx >= 10)
                {
                    // Turns the row code back into an index and passes that officer's values to
                    // the detail view. The belong text is built as name followed by the country in
                    // brackets.
                    int idx = main_selectIdx - 10;

                    initOfficerDetail(main_wenguan_ids[idx], main_wenguan_belongIds[idx], main_wenguan_belongNames[idx] + "(" + main_wenguan_belongCountrys[idx] + ")"
                            , main_wenguan_heads[idx], main_wenguan_names[idx]
                            , main_wenguan_levels[idx], main_wenguan_jobs[idx], main_wenguan_talents[idx], main_wenguan_skills[idx], main_wenguan_loyals[idx], main_wenguan_inciteNums[idx]);

                    mainStatus = MAINSTATUS_WENGUAN_DETAIL;
                }
            }
        }
        else if(mainStatus == MAINSTATUS_LEVELUP)
        {
            // Level-up finishing with 0 or 1 copies the level and level-up time from Internal into
            // Xingbu and into the main_ fields. The time is multiplied by 1000, so 3600 becomes
            // 3,600,000 and can be compared with PageMain.getCurTime in drawMain.
            int internalStatus = InternalCommon.RunInternalLevelUp();

            if(internalStatus == 0 || internalStatus == 1)
            {
                short level = Internal.GetInternalLevel(InternalScript.DEPARTMENT_PUNISHMENT);
                long levelupTime = Internal.GetInternalLevelUpTime(InternalScript.DEPARTMENT_PUNISHMENT);

                Xingbu.departmentLevel = level;
                Xingbu.departmentLevelUpTime = levelupTime * 1000l;

                main_departmentLevel = Xingbu.departmentLevel;
                main_departmentLevelUpTime = Xingbu.departmentLevelUpTime;

                // 0 returns with the existing layout. 1 rebuilds the layout through initMain,
                // which also resets the list, the selection and the touch tracking.
                if(internalStatus == 0)
                {
                    mainStatus = MAINSTATUS_MAIN;
                }
                else
                {
                    initMain();
                    mainStatus = MAINSTATUS_MAIN;
                }
            }
        }
        else if(mainStatus == MAINSTATUS_APPOINT)
        {
            // When appointing ends with 0, the department data is reloaded so that the new leader
            // name and the high-leader flag are shown.
            if(InternalCommon.RunInternalAppoint() == 0)
            {
                resetDepartInfo();

                main_departmentManager = Internal.GetName(Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_PUNISHMENT));

                mainStatus = MAINSTATUS_MAIN;
            }
        }
        else if(mainStatus == MAINSTATUS_RULE)
        {
            if(InternalCommon.runRule() == 0)
            {
                mainStatus = MAINSTATUS_MAIN;
            }
        }
        else if(mainStatus == MAINSTATUS_WENGUAN_DETAIL)
        {
            // 0 means the detail view closed without changes. 1 and 2 come from an incite or
            // give-up response that asks for the incite list to be refreshed, so the rows are
            // rebuilt from the reloaded arrays.
            int runOfficerDetail = runOfficerDetail();
            if(runOfficerDetail == 0)
            {
                resetDepartInfo();

                mainStatus = MAINSTATUS_MAIN;
            }
            else if(runOfficerDetail == 1)
            {
                resetDepartInfo();
                resetPunishList();

                mainStatus = MAINSTATUS_MAIN;
            }
            else if(runOfficerDetail == 2)
            {
                resetDepartInfo();
                resetPunishList();

                mainStatus = MAINSTATUS_MAIN;
            }
        }
        else if(mainStatus == MAINSTATUS_WENGUAN_MINGCE)
        {
            // 0 means plain return. 1 means a roster use happened, so department data and rows are
            // reloaded because the wenguan arrays may have changed.
            int runOfficerRoster = runOfficerRoster();
            if(runOfficerRoster == 0)
            {
                mainStatus = MAINSTATUS_MAIN;
            }
            else if(runOfficerRoster == 1)
            {
                resetDepartInfo();
                resetPunishList();

                mainStatus = MAINSTATUS_MAIN;
            }
        }
        else if(mainStatus == MAINSTATUS_LOG)
        {
            if(runLog() == 0)
            {
                mainStatus = MAINSTATUS_MAIN;
            }
        }

        return -1;
    }

    /**
     * Paints the background, the info box, the wenguan rows or empty-list tips, the daily-count
     * bar and the bottom buttons on every frame. The active sub-view is drawn last, so it always
     * covers the main panel.
     */
    private static void drawMain()
    {
        int font_h = UIHandler.FontH;
        long curTime = PageMain.getCurTime();
        int sysColor = UIHandler.SysFontColor[2];

        UIHandler.drawComBak();
        BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());

        UtilAPI.drawBox(4, main_box_pos[0], main_box_pos[1], main_box_pos[2], main_box_pos[3]);

        int left = main_box1_pos[0];
        int top = main_box1_pos[1];
        int boxW = main_box1_pos[2];
        int boxH = main_box1_pos[3];
        UtilAPI.drawBox(5, left, top, boxW, boxH);

        //绘制势力图标
        int boxX;
        int boxY;
        // A fixed resource is drawn in a 164x84 frame 2 pixels larger on each side, centred
        // vertically as if the image were 80 pixels high.
        short head = 12342;
        BaseRes.getResWidth(head, 0);
        BaseRes.getResHeight(head, 0);
        boxX = left + 20;
        boxY = top + (boxH - 80) / 2;
        UtilAPI.drawBox(5, boxX - 2, boxY - 2, 164, 84);
        BaseRes.drawPng(head, boxX, boxY, 0);

        //升级按钮
        int buttonX = main_levelUpButton[0];
        int buttonY = main_levelUpButton[1];
        int buttonTopicID = 2573;
        int buttonW = main_levelUpButton[2];
        int buttonH = main_levelUpButton[3];

        // While a level-up end time is set and still in the future, the remaining milliseconds are
        // drawn in seconds to the right of the button, and the button switches to sentence 2618.
        // For example an end time 90,500 ms away shows 90.
        if(main_departmentLevelUpTime > 0l)
        {
            long time = main_departmentLevelUpTime - curTime;

            if(time > 0l)
            {
                int numH = UtilAPI.getNumH(6);
                UtilAPI.drawTime(time / 1000l, 6, buttonX + buttonW + 10, buttonY + (buttonH - numH) / 2);

                buttonTopicID = 2618;
            }
        }

        UtilAPI.drawButton(buttonX, buttonY, main_levelUpButton[4], buttonW, buttonTopicID, main_selectIdx == 1? true : false);

        String tip;
        int fontW;
        int fontX;
        int fontY;
        int textY;

        // Each label/value pair uses an 80x24 value box ending 10 pixels left of its button. The
        // stroked label ends 5 pixels left of that box, and its text is centred vertically on the
        // button.
        int dx = 80;
        int bakH = 24;
        tip = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
        fontW = BasePaint.getStringWidth(tip);
        fontX = buttonX - 10 - dx;
        fontY = buttonY + (buttonH - bakH) / 2;
        UtilAPI.drawStokeText(tip, fontX - 5 - fontW, buttonY + (buttonH - font_h) / 2, 0xcc9900, 0, 0);
        UtilAPI.drawBox(11, fontX, fontY, dx, bakH);

        tip = main_departmentLevel + SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
        BasePaint.setColor(0xcccccc);
        fontW = BasePaint.getStringWidth(tip);
        BasePaint.drawString(tip, fontX + (dx - fontW) / 2, fontY + (bakH - font_h) / 2, 0);

        buttonX = main_appointButton[0];
        buttonY = main_appointButton[1];
        buttonTopicID = 12288;
        buttonW = main_appointButton[2];
        buttonH = main_appointButton[3];

        UtilAPI.drawButton(buttonX, buttonY, main_appointButton[4], buttonW, buttonTopicID, main_selectIdx == 2? true : false);

        if(isHightQualityLeader == true)
        {
            short resID = 8149;
            int resW = BaseRes.getResWidth(resID, 0);
            int resH = BaseRes.getResHeight(resID, 0);
            BaseRes.drawPng(resID, buttonX + buttonW - resW / 2 - 1, buttonY - resH / 2 + 3, 0);
        }

        dx = 80;
        tip = SentenceExtraction.getSentenceByTitle(2724, "di_郎中", null);
        fontW = BasePaint.getStringWidth(tip);
        fontX = buttonX - 10 - dx;
        fontY = buttonY + (buttonH - bakH) / 2;
        UtilAPI.drawStokeText(tip, fontX - 5 - fontW, buttonY + (buttonH - font_h) / 2, 0xcc9900, 0, 0);
        UtilAPI.drawBox(11, fontX, fontY, dx, bakH);

        // A null or empty leader name shows the unappointed sentence instead.
        tip = main_departmentManager == null || main_departmentManager.equals("")? SentenceExtraction.getSentenceByTitle(2725, "di_未任命", null) : main_departmentManager;
        BasePaint.setColor(0xcccccc);
        fontW = BasePaint.getStringWidth(tip);
        BasePaint.drawString(tip, fontX + (dx - fontW) / 2, fontY + (bakH - font_h) / 2, 0);

        dx = 80;
        tip = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
        fontW = BasePaint.getStringWidth(tip);
        // On narrow screens the salary pair keeps the leader row's x and is centred vertically
        // between the top of the level-up button and the bottom of the appoint button. On wide
        // screens it stays on the appoint row, 140 pixels right of the appoint button's x.
        if(main_baseInfoShowType == 1)
        {
            fontY = main_levelUpButton[1] + (main_appointButton[1] + main_appointButton[3] - main_levelUpButton[1] - bakH) / 2;
        }
        else
        {
            fontX = buttonX + 140;
        }
        textY = fontY + (bakH - font_h) / 2;
        UtilAPI.drawStokeText(tip, fontX - 5 - fontW, textY, 0xcc9900, 0, 0);
        UtilAPI.drawBox(11, fontX, fontY, dx, bakH);

        tip = Internal.GetInternalSalary() + SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
        BasePaint.setColor(0xcccccc);
        fontW = BasePaint.getStringWidth(tip);
        BasePaint.drawString(tip, fontX + (dx - fontW) / 2, textY, 0);

        left = main_box2_pos[0];
        top = main_box2_pos[1];
        boxW = main_box2_pos[2];
        boxH = main_box2_pos[3];

        UtilAPI.drawBox(5, left, top, boxW, boxH);

        int listDataLength = ItemList.getItemNum(main_punishList);
        // Rows are drawn only when the list has items and the id array exists. Otherwise two
        // centred tips are drawn in the empty list box.
        if(listDataLength > 0 && main_wenguan_ids != null)
        {
            String tip_level = SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
            String tip_job = SentenceExtraction.getSentenceByTitle(1220, "di_职业", null);
            String tip_loyal = SentenceExtraction.getSentenceByTitle(2800, "di_六部忠诚", null);
            String tip_belong = SentenceExtraction.getSentenceByTitle(2092, "di_归属", null);

            short[] pos = ItemList.getPosInfo(main_punishList);
            short x = pos[0];
            short y = pos[1];
            int width = pos[2];
            short height = pos[3];
            short dy = pos[4];
            short length = pos[5];

            // The caller's clip is saved here and restored after the rows, so that the clip set
            // for the rows does not affect the later drawing.
            int[] clip = BasePaint.getClip();
            ItemList.drawScroll(main_punishList, x + width, y, height);

            // The scrollbar is drawn first at the list's right edge. When the content fits (length
            // <= height) the row width grows by 12; otherwise it shrinks by 8, keeping rows clear
            // of the bar.
            if(length <= height)
            {
                width += 12;
            }
            else
            {
                width -= 8;
            }
            BasePaint.setClip(x, y, width, height);

            // Same row-height formula as in runMain, so drawn rows and hit areas line up.
            int iviH = pos[5] / listDataLength - 2;
            ItemList.getSelectIdx(main_punishList);
            int listDataLength2 = main_wenguan_ids.length;
            for(int i = 0; i < listDataLength && i < listDataLength2; i ++)
            {
                int drawY = ItemList.getItemPos(main_punishList, i) - dy;
                if(drawY < height && drawY + iviH > 0)
                {
                    drawY += y;

                    UtilAPI.drawBox(5, x, drawY, width, iviH);

                    // Narrow screens have no row buttons, so the selected row gets a highlight box
                    // instead.
                    if(main_isShowListBtn == false && (main_selectIdx == (i + 10)))
                    {
                        UtilAPI.drawBox(3, x, drawY, width, iviH);
                    }

                    //绘制文官头像
                    short head1 = UtilAPI.getAsynchronousIcon(main_wenguan_heads[i], 0);
                    int resW = BaseRes.getResWidth(head1, 0);
                    int resH = BaseRes.getResHeight(head1, 0);
                    boxX = x + 15;
                    boxY = drawY + (iviH - resH) / 2;

                    BaseRes.drawPng(head1, boxX, boxY, 0);

                    //右侧信息
                    int dw = 150;
                    int info_startX = boxX + resW + 5;
                    // Centres two text lines plus their 2-pixel gap in the row. For a 58-pixel row
                    // and font height 20 the first line starts (58-42)/2=8 pixels down.
                    int info_line1_startY = drawY + (iviH - font_h * 2 - 2) / 2;
                    //第一行信息(文官名字+等级)
                    tip = main_wenguan_names[i] + "(" + main_wenguan_levels[i] + tip_level + ")";
                    BasePaint.drawString(tip, info_startX, info_line1_startY, 0);
                    //第一行信息(文官归属势力)
                    tip = main_wenguan_belongNames[i] + "(" + main_wenguan_belongCountrys[i] + ")";
                    // The belong and loyalty values form a second column a fixed 150 pixels right
                    // of the name column, so long names can run into it.
                    int info_belongX = info_startX + dw;
                    BasePaint.setColor(0xcc9900);
                    BasePaint.drawString(tip_belong, info_belongX, info_line1_startY, 0);
                    BasePaint.setColor(0xcccccc);
                    BasePaint.drawString(tip, info_belongX + BasePaint.getStringWidth(tip_belong) + 5, info_line1_startY, 0);

                    //第二行信息(文官职业)
                    short[] jobs = main_wenguan_jobs[i];
                    int jobNum = jobs == null? 0 : jobs.length;
                    int info_line2_startY = info_line1_startY + font_h + 2;
                    BasePaint.setColor(0xcc9900);
                    BasePaint.drawString(tip_job, info_startX, info_line2_startY, 0);
                    int info_line2_startX2 = info_startX + BasePaint.getStringWidth(tip_job) + 5;
                    // Jobs are drawn in a row, each in the colour InternalScript.GetColor gives
                    // for it, with a "|" between them in the system colour. A null jobs array
                    // draws only the label.
                    for(int j = 0; j < jobNum; j ++)
                    {
                        if(j > 0)
                        {
                            BasePaint.setColor(sysColor);
                            BasePaint.drawString("|", info_line2_startX2, info_line2_startY, 0);
                            info_line2_startX2 += BasePaint.getStringWidth("|");
                        }

                        tip = InternalScript.GetName(jobs[j]);
                        BasePaint.setColor(InternalScript.GetColor(jobs[j]));
                        BasePaint.drawString(tip, info_line2_startX2, info_line2_startY, 0);
                        info_line2_startX2 += BasePaint.getStringWidth(tip);
                    }

                    //第二行信息(文官忠诚)
                    short loyal = main_wenguan_loyals[i];
                    BasePaint.setColor(0xcc9900);
                    BasePaint.drawString(tip_loyal, info_belongX, info_line2_startY, 0);
                    BasePaint.setColor(InternalScript.GetLoyalColor(loyal));
                    BasePaint.drawString("" + loyal, info_belongX + BasePaint.getStringWidth(tip_loyal) + 5, info_line2_startY, 0);

                    //绘制已策反次数
                    short inciteNum = main_wenguan_inciteNums[i];
                    // Per-officer count against the per-officer limit Xingbu.inciteMax_one. Both
                    // numbers fill the named placeholders of sentence 2857, and the box is 10
                    // pixels wider than the text.
                    int inciteNumMax = Xingbu.inciteMax_one;
                    String tip_inciteNum = SentenceExtraction.getSentenceByTitle(2857, "re_已策反次数", new String[][]{{"inciteNum", "" + inciteNum}, {"inciteNumMax", "" + inciteNumMax}});
                    int inciteBoxW = BasePaint.getStringWidth(tip_inciteNum) + 10;
                    int inciteBoxH = font_h + 2;
                    fontX = info_startX + 280;
                    fontY = info_line2_startY - 1;
                    UtilAPI.drawBox(2, fontX, fontY, inciteBoxW, inciteBoxH);
                    BasePaint.setColor(0xcccccc);
                    BasePaint.drawString(tip_inciteNum, fontX + (inciteBoxW - BasePaint.getStringWidth(tip_inciteNum)) / 2, fontY + (inciteBoxH - font_h) / 2, 0);

                    //绘制策反按钮
                    if(main_isShowListBtn == true)
                    {
                        // Uses the same width formula as the hit test in runMain, and so the same
                        // scale as the bottom buttons.
                        buttonW = 40 + BaseUtil.getScreenW() * 5 / 240 * 2;
                        buttonH = UtilAPI.getButtonHeight(8);
                        buttonX = x + width - buttonW - 15;
                        buttonY = drawY + (iviH - buttonH) / 2;
                        UtilAPI.drawButton(buttonX, buttonY, 8, buttonW, 2618, main_selectIdx == i + 10? true : false);
                    }
                }
            }

            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        else
        {
            String tip_pre1 = SentenceExtraction.getSentenceByTitle(2858, "di_当前无文官提示1", null);
            String tip_pre2 = SentenceExtraction.getSentenceByTitle(2859, "di_当前无文官提示2", null);
            BasePaint.setColor(8421504);
            fontX = left + (boxW - BasePaint.getStringWidth(tip_pre1)) / 2;
            fontY = top + boxH / 2 - font_h - 30;
            BasePaint.drawString(tip_pre1, fontX, fontY, 0);
            fontX = left + (boxW - BasePaint.getStringWidth(tip_pre2)) / 2;
            fontY = fontY + font_h + 2;
            BasePaint.drawString(tip_pre2, fontX, fontY, 0);
        }

        left = main_box2_pos[0] + ((main_box2_pos[2] - main_box2_pos[2]) / 2);
        // The daily-count bar takes the bottom 30 pixels of the list box, the strip the list
        // height leaves free. It shows today's total against Xingbu.inciteMax.
        top = main_box2_pos[1] + main_box2_pos[3] - 30;
        boxW = main_box2_pos[2];
        boxH = 30;

        UtilAPI.drawBox(5, left, top, boxW, boxH);

        tip = SentenceExtraction.getSentenceByTitle(2860, "re_今日已策反次数", new String[][]{{"inciteNum", "" + Xingbu.inciteNum}, {"inciteNumMax", "" + Xingbu.inciteMax}});
        BasePaint.setColor(0xcccccc);
        fontW = BasePaint.getStringWidth(tip);
        fontX = left + (boxW - fontW) / 2;
        fontY = top + (boxH - font_h) / 2;
        BasePaint.drawString(tip, fontX, fontY, 0);

        buttonX = main_ruleButton[0];
        buttonY = main_ruleButton[1];
        buttonTopicID = 3671;
        buttonW = main_ruleButton[2];

        UtilAPI.drawButton(buttonX, buttonY, main_ruleButton[4], buttonW, buttonTopicID, main_selectIdx == 3? true : false);

        buttonX = main_wenguanMingceButton[0];
        buttonY = main_wenguanMingceButton[1];
        buttonTopicID = 12422;
        buttonW = main_wenguanMingceButton[2];

        UtilAPI.drawButton(buttonX, buttonY, main_wenguanMingceButton[4], buttonW, buttonTopicID, main_selectIdx == 5? true : false);

        buttonX = main_logButton[0];
        buttonY = main_logButton[1];
        buttonTopicID = 12295;
        buttonW = main_logButton[2];

        UtilAPI.drawButton(buttonX, buttonY, main_logButton[4], buttonW, buttonTopicID, main_selectIdx == 6? true : false);

        buttonX = main_returnButton[0];
        buttonY = main_returnButton[1];
        buttonW = main_returnButton[2];

        UtilAPI.drawButton(buttonX, buttonY, main_returnButton[4], buttonW, 2547, main_selectIdx == 4? true : false);

        // Overlays are drawn after the full panel, so each sub-view appears on top. The rule view
        // adds an extra alpha fill of its own.
        if(mainStatus == MAINSTATUS_LEVELUP)
        {
            InternalCommon.DrawInternalLevelUp();
        }
        else if(mainStatus == MAINSTATUS_APPOINT)
        {
            InternalCommon.DrawInternalAppoint();
        }
        else if(mainStatus == MAINSTATUS_RULE)
        {
            BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());

            InternalCommon.drawRule();
        }
        else if(mainStatus == MAINSTATUS_WENGUAN_DETAIL)
        {
            drawOfficerDetail();
        }
        else if(mainStatus == MAINSTATUS_WENGUAN_MINGCE)
        {
            drawOfficerRoster();
        }
        else if(mainStatus == MAINSTATUS_LOG)
        {
            drawLog();
        }
    }

    //----------------共通功能--------------------
    private static String infoTip;
    private static String infoTitle;
    private static int infoTitleColor;
    private static int infoTip_x;
    private static int infoTip_y;
    private static int infoTip_w;
    private static int infoTip_h;

    /**
     * Sets up the popup drawn by drawOfficerDetail. Null content leaves the earlier popup state
     * untouched. The width is fixed at 300 and the height is at least 130, growing to fit the text
     * wrapped at 286 pixels. The popup opens right or down from the anchor when that lies in the
     * left or top half of the screen, and left or up otherwise.
     */
    private static void showInfoTip(int toColor_info, String info_base_title, String info_base_content, int showX, int showY)
    {
        if(info_base_content != null)
        {
            infoTip = info_base_content;
            infoTitle = info_base_title;
            infoTitleColor = toColor_info;

            infoTip_w = 300;
            infoTip_h = 130;

            //获取最短的文字绘制高度
            int title_h = BasePaint.getFontHeight() + 10;
            // Needed height is the wrapped text height plus a title strip (font height plus 10)
            // plus 10. With font 20 and 150 pixels of text this is 190, which replaces 130.
            int need_h = UtilAPI.getStringInRectHeight(infoTip, infoTip_w - 14) + title_h + 10;
            if(need_h > infoTip_h)
            {
                infoTip_h = need_h;
            }

            int sysHW = BaseUtil.getScreenW() / 2;
            int sysHH = BaseUtil.getScreenH() / 2;
            if(showX <= sysHW)
            {
                infoTip_x = showX;
            }
            else
            {
                // On an 800-wide screen an anchor at x 500 is past the midpoint 400, so the popup
                // starts at 200 and ends at the anchor.
                infoTip_x = showX - infoTip_w;
            }

            if(showY <= sysHH)
            {
                infoTip_y = showY;
            }
            else
            {
                infoTip_y = showY - infoTip_h;
            }
        }
    }

    /**
     * Detail-view state filled by initOfficerDetail from the chosen row. The jobs, talent and
     * skills rectangles are not set there; drawOfficerDetail fills them on its first frame, and
     * runOfficerDetail hit-tests them.
     */
    private static short[] officerDetail_bakPos;
    private static int officerDetail_icon;
    private static long officerDetail_id;
    private static long officerDetail_belongId;
    private static int officerDetail_level;
    private static String officerDetail_name;
    private static String officerDetail_belong;
    private static short[] officerDetail_job;
    private static short officerDetail_talent;
    private static short[] officerDetail_skill;
    private static int officerDetail_loyal;
    private static int officerDetail_inciteNum;
    private static short[][] officerDetail_jobsButton;
    private static short[] officerDetail_skillsTalent;
    private static short[][] officerDetail_skillsButton;
    private static short[] officerDetail_inciteButton;
    private static short[] officerDetail_giveUpButton;
    private static short[] officerDetail_returnButton;
    /**
     * 1 return, 2 incite, 3 give up, 10+i job i, 20 talent, 30+i skill i, and -1 none.
     */
    private static int officerDetail_selectIdx = -1;

    /**
     * Copies one officer's values into the detail fields and lays out the popup from the shared
     * ComSecondUI rectangle. Width is raised to at least 500 and recentred, but limited to the
     * screen width minus 10. For example a width of 400 on an 800 screen becomes 500 at x 150.
     */
    private static void initOfficerDetail(long ID, long belongID, String belong, int iconID, String name, int level, short[] jobs, short talent, short[] skills, int loyal, int inciteNum)
    {
        officerDetail_id = ID;
        officerDetail_belongId = belongID;
        officerDetail_belong = belong;
        officerDetail_icon = iconID;
        officerDetail_name = name;
        officerDetail_level = level;
        officerDetail_job = jobs;
        officerDetail_talent = talent;
        officerDetail_skill = skills;
        officerDetail_loyal = loyal;
        officerDetail_inciteNum = inciteNum;

        int x = UtilAPI.ComSecondUI_X;
        int y = UtilAPI.ComSecondUI_Y;
        int w = UtilAPI.ComSecondUI_W;
        int h = UtilAPI.ComSecondUI_H;

        int sysBakMinW = 500;
        if(w < sysBakMinW)
        {
            int sysW = BaseUtil.getScreenW();
            int bakW = sysBakMinW;
            if(bakW > sysW)
            {
                bakW = sysW - 10;
            }
            w = bakW;
            x = (sysW - w) / 2;
        }

        officerDetail_bakPos = new short[]{(short)x, (short)y, (short)w, (short)h};

        // The content box is inset 5 pixels from the panel's sides and 30 from its top. It leaves
        // 60 pixels at the bottom for the button row.
        int border = 5;
        int margin = 12;

        int box_x = officerDetail_bakPos[0] + border;
        int box_y = officerDetail_bakPos[1] + 30;
        int box_w = officerDetail_bakPos[2] - border - border;
        int box_h = officerDetail_bakPos[3] - 30;

        int content_x = box_x + 5;
        int content_y = box_y + 5;
        int content_w = box_w - 10;
        int content_h = box_h - 60;

        officerDetail_box_pos = new short[]{(short)content_x, (short)content_y, (short)content_w, (short)content_h};

        int dx = BaseUtil.getScreenW() * 5 / 240 * 2;

        int buttonW = 40 + dx;
        int buttonH = UtilAPI.getButtonHeight(8);
        //策反按钮
        int inciteButton_x = box_x + 10;
        // All three buttons share one row 12 pixels above the box bottom: incite at the left,
        // give-up centred and return at the right.
        int inciteButton_y = box_y + box_h - buttonH - margin;
        int inciteButton_w = buttonW;
        int inciteButton_h = buttonH;
        officerDetail_inciteButton = new short[]{(short)inciteButton_x, (short)inciteButton_y, (short)inciteButton_w, (short)inciteButton_h, 8};
        //放弃策反按钮
        int giveUpButton_x = box_x + (box_w - buttonW) / 2;
        int giveUpButton_y = inciteButton_y;
        int giveUpButton_w = buttonW;
        int giveUpButton_h = buttonH;
        officerDetail_giveUpButton = new short[]{(short)giveUpButton_x, (short)giveUpButton_y, (short)giveUpButton_w, (short)giveUpButton_h, 8};
        //返回按钮
        int returnButton_x = box_x + box_w - buttonW - 10;
        int returnButton_y = inciteButton_y;
        int returnButton_w = buttonW;
        int returnButton_h = buttonH;
        officerDetail_returnButton = new short[]{(short)returnButton_x, (short)returnButton_y, (short)returnButton_w, (short)returnButton_h, 8};

        // Cleared so that the next draw records rectangles for this officer's own jobs and skills
        // instead of reusing those of an earlier one.
        officerDetail_jobsButton = null;
        officerDetail_skillsTalent = null;
        officerDetail_skillsButton = null;

        statue_wenguanDetail = STATUS_WENGUANDETAIL_MAIN;
    }

    /**
     * Sub-state of the detail view: main input, item choice, waiting for the incite response,
     * give-up confirmation, and waiting for the give-up response.
     */
    private static int statue_wenguanDetail;
    private static final int STATUS_WENGUANDETAIL_MAIN = 0;
    private static final int STATUS_WENGUANDETAIL_INCITE_USEITEM = 1;
    private static final int STATUS_WENGUANDETAIL_REQ_INCITE = 2;
    private static final int STATUS_WENGUANDETAIL_GIVEUP_TIPS = 3;
    private static final int STATUS_WENGUANDETAIL_REQ_GIVEUP = 4;

    /**
     * Returns 0 when return is chosen, 1 after an incite response asking for the incite list to be
     * refreshed, 2 after a give-up response asking the same, and -1 otherwise.
     */
    private static int runOfficerDetail()
    {
        if(statue_wenguanDetail == STATUS_WENGUANDETAIL_MAIN)
        {
            // Any pointer contact while a popup is open closes it. The same press can still select
            // a button below.
            if(infoTip != null && BaseInput.getPointX() >= 0)
            {
                infoTip = null;
            }

            int runButtonSelect = UtilAPI.runButtonSelect();

            if(runButtonSelect == 0)
            {
                officerDetail_selectIdx = -1;

                if(BaseInput.isPointerAction(1, officerDetail_returnButton[0], officerDetail_returnButton[1], officerDetail_returnButton[2], officerDetail_returnButton[3]))
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();

                    officerDetail_selectIdx = 1;
                }
                else if(BaseInput.isPointerAction(1, officerDetail_inciteButton[0], officerDetail_inciteButton[1], officerDetail_inciteButton[2], officerDetail_inciteButton[3]))
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();

                    officerDetail_selectIdx = 2;
                }
                else if(BaseInput.isPointerAction(1, officerDetail_giveUpButton[0], officerDetail_giveUpButton[1], officerDetail_giveUpButton[2], officerDetail_giveUpButton[3]))
                {
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();

                    officerDetail_selectIdx = 3;
                }
                else
                {
                    // Job, talent and skill boxes are tested only when none of the three buttons
                    // was hit in this frame.
                    if(officerDetail_jobsButton != null)
                    {
                        for(int i = 0; i < officerDetail_jobsButton.length; i ++)
                        {
                            if(BaseInput.isPointerAction(1, officerDetail_jobsButton[i][0], officerDetail_jobsButton[i][1], officerDetail_jobsButton[i][2], officerDetail_jobsButton[i][3]) == true)
                            {
                                UtilAPI.initButtonSelect();
                                BaseInput.clearState();

                                officerDetail_selectIdx = 10 + i;

                                break;
                            }
                        }
                    }

                    // The talent rectangle must already be set at this point, which requires
                    // drawOfficerDetail to have run at least once since initOfficerDetail.
                    if(BaseInput.isPointerAction(1, officerDetail_skillsTalent[0], officerDetail_skillsTalent[1], officerDetail_skillsTalent[2], officerDetail_skillsTalent[3]) == true)
                    {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();

                        officerDetail_selectIdx = 20;
                    }

                    if(officerDetail_skillsButton != null)
                    {
                        for(int i = 0; i < officerDetail_skillsButton.length; i ++)
                        {
                            if(BaseInput.isPointerAction(1, officerDetail_skillsButton[i][0], officerDetail_skillsButton[i][1], officerDetail_skillsButton[i][2], officerDetail_skillsButton[i][3]) == true)
                            {
                                UtilAPI.initButtonSelect();
                                BaseInput.clearState();

                                officerDetail_selectIdx = 30 + i;

                                break;
                            }
                        }
                    }
                }

                int listItemNum_select = ItemList.getItemNum(logMainList);
                if(listItemNum_select > 0)
                {
                    ItemList.runItemList(logMainList, 2);
                }
            }
            else if(runButtonSelect == 2)
            {
                if(officerDetail_selectIdx == 1)
                {
                    return 0;
                }
                else if(officerDetail_selectIdx == 2)
                {
                    // Opens the FiefManager item chooser on the item ids from InternalScript. Its
                    // result is read in the INCITE_USEITEM state.
                    FiefManager.initProp(InternalScript.GetArardItemIds(), 25351);

                    statue_wenguanDetail = STATUS_WENGUANDETAIL_INCITE_USEITEM;
                }
                else if(officerDetail_selectIdx == 3)
                {
                    // Builds a confirmation text from the officer's belong text and name through
                    // named placeholders. The answer is read in the GIVEUP_TIPS state.
                    String tip = SentenceExtraction.getSentenceByTitle(2861, "re_放弃策反提示", new String[][]{{"officerDetail_belong", "" + officerDetail_belong}, {"officerDetail_name", "" + officerDetail_name}});
                    UtilAPI.initComBigTip(tip, 0);
                    UtilAPI.setIsTip(false);

                    statue_wenguanDetail = STATUS_WENGUANDETAIL_GIVEUP_TIPS;
                }
                else if(officerDetail_selectIdx == 20)
                {
                    // The popup is anchored at the centre of the talent box and titled and filled
                    // from InternalScript's name and description for that talent.
                    int basePos_x = officerDetail_skillsTalent[0] + officerDetail_skillsTalent[2] / 2;
                    int basePos_y = officerDetail_skillsTalent[1] + officerDetail_skillsTalent[3] / 2;

                    short talent = officerDetail_talent;
                    String title = InternalScript.GetName(talent);
                    String content = InternalScript.GetDec(talent);
                    showInfoTip(UIHandler.SysFontColor[2], title, content, basePos_x, basePos_y);
                }
                else if(officerDetail_selectIdx >= 30)
                {
                    int skillsIdx = officerDetail_selectIdx - 30;

                    short skill = officerDetail_skill[skillsIdx];
                    String title = InternalScript.GetName(skill);
                    String content = InternalScript.GetDec(skill);
                    showInfoTip(UIHandler.SysFontColor[2], title, content, officerDetail_skillsButton[skillsIdx][0] + officerDetail_skillsButton[skillsIdx][2] / 2, officerDetail_skillsButton[skillsIdx][1] + officerDetail_skillsButton[skillsIdx][3] / 2);
                }
                else if(officerDetail_selectIdx >= 10)
                {
                    int jobIdx = officerDetail_selectIdx - 10;

                    short job = officerDetail_job[jobIdx];
                    String title = InternalScript.GetName(job);
                    String content = InternalScript.GetDec(job);
                    int toColor = InternalScript.GetColor(job);
                    showInfoTip(toColor, title, content, officerDetail_jobsButton[jobIdx][0] + officerDetail_jobsButton[jobIdx][2] / 2, officerDetail_jobsButton[jobIdx][1] + officerDetail_jobsButton[jobIdx][3] / 2);
                }

                // Reset after every completed selection, so the pressed highlight ends and a popup
                // choice does not repeat.
                officerDetail_selectIdx = -1;
            }
        }
        else if(statue_wenguanDetail == STATUS_WENGUANDETAIL_INCITE_USEITEM)
        {
            // 0 cancels back to the detail view. 1 sends the chosen item id and count for this
            // officer with last argument 0. The give-up path sends item 0, count 1 and last
            // argument 1 instead.
            int runProp = FiefManager.runProp();
            if(runProp == 0)
            {
                statue_wenguanDetail = STATUS_WENGUANDETAIL_MAIN;
            }
            else if(runProp == 1)
            {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                UtilAPI.setIsTimeoutRetip(false);
                UtilAPI.setIsTip(false);
                CpInternal.Req_InternalUseItem(FiefManager.GetSelectUseItemId(), FiefManager.GetSelectUseItemNum(), officerDetail_belongId, officerDetail_id, 0);

                statue_wenguanDetail = STATUS_WENGUANDETAIL_REQ_INCITE;
            }
        }
        else if(statue_wenguanDetail == STATUS_WENGUANDETAIL_REQ_INCITE)
        {
            // A runComTip result of 0 drops back to the detail view without waiting for the
            // response.
            if(UtilAPI.runComTip() == 0)
            {
                statue_wenguanDetail = STATUS_WENGUANDETAIL_MAIN;
            }
            else
            {
                // Once a response has arrived, its message is shown either way. Flag 1 leaves the
                // detail view with 1 so that runMain reloads the list; any other value stays in
                // the detail view.
                if(CpInternal.Resp_InternalUseItemTime_pro > 0l)
                {
                    if(CpInternal.Resp_InternalUseItem_isNeedUpdateInciteList == 1)
                    {
                        UtilAPI.initFontTip(CpInternal.Resp_InternalUseItem_resultInfo);

                        return 1;
                    }
                    else
                    {
                        UtilAPI.initFontTip(CpInternal.Resp_InternalUseItem_resultInfo);

                        statue_wenguanDetail = STATUS_WENGUANDETAIL_MAIN;
                    }
                }
            }
        }
        else if(statue_wenguanDetail == STATUS_WENGUANDETAIL_GIVEUP_TIPS)
        {
            // 0 from the confirmation tip sends the give-up request and 1 returns to the detail
            // view. Other results keep the tip open.
            int runComTip = UtilAPI.runComTip();
            if(runComTip == 0)
            {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                UtilAPI.setIsTimeoutRetip(false);
                UtilAPI.setIsTip(false);
                CpInternal.Req_InternalUseItem((short)0, (short)1, officerDetail_belongId, officerDetail_id, 1);

                statue_wenguanDetail = STATUS_WENGUANDETAIL_REQ_GIVEUP;
            }
            else if(runComTip == 1)
            {
                statue_wenguanDetail = STATUS_WENGUANDETAIL_MAIN;
            }
        }
        else if(statue_wenguanDetail == STATUS_WENGUANDETAIL_REQ_GIVEUP)
        {
            if(UtilAPI.runComTip() == 0)
            {
                statue_wenguanDetail = STATUS_WENGUANDETAIL_MAIN;
            }
            else
            {
                // Same response handling as the incite request, but it leaves with 2 when the list
                // has to be refreshed.
                if(CpInternal.Resp_InternalUseItemTime_pro > 0l)
                {
                    if(CpInternal.Resp_InternalUseItem_isNeedUpdateInciteList == 1)
                    {
                        UtilAPI.initFontTip(CpInternal.Resp_InternalUseItem_resultInfo);

                        return 2;
                    }
                    else
                    {
                        UtilAPI.initFontTip(CpInternal.Resp_InternalUseItem_resultInfo);

                        statue_wenguanDetail = STATUS_WENGUANDETAIL_MAIN;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Paints the dimmed detail popup: title bar, head and name in an 80-pixel left column, and
     * label/value rows 31 pixels apart in the right column. These are followed by the per-officer
     * count bar, the three buttons, any info popup and the overlay of the current sub-state. On
     * its first frame for an officer it also records the job, talent and skill rectangles used for
     * hit testing.
     */
    private static void drawOfficerDetail()
    {
        int font_h = UIHandler.FontH;
        PageMain.getCurTime();
        int sysColor = UIHandler.SysFontColor[2];

        short[] bakPos = officerDetail_bakPos;
        short[] contentPos = officerDetail_box_pos;

        BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());

        UtilAPI.drawButton(bakPos[0], bakPos[1], 9, bakPos[2], 12278, false);
        UtilAPI.drawBox(4, bakPos[0], bakPos[1] + UtilAPI.getButtonHeight(9), bakPos[2], bakPos[3] - UtilAPI.getButtonHeight(9));

        int left = contentPos[0];
        int top = contentPos[1];
        int boxW = contentPos[2];
        int boxH = contentPos[3];

        int leftW = 80;

        int border_x = left + 3;
        int border_y = top + 5;
        int border_h = boxH - 36;
        UtilAPI.drawBox(5, border_x, border_y, leftW, border_h);
        UtilAPI.drawBox(5, border_x + leftW + 2, border_y, boxW - 3 - leftW - 2 - 3, border_h);

        //绘制头像
        short head = UtilAPI.getAsynchronousIcon(officerDetail_icon, 0);
        int headW = BaseRes.getResWidth(head, 0);
        int headH = BaseRes.getResHeight(head, 0);
        int headX = border_x + (leftW - headW) / 2;
        int headY = top + 15;
        BaseRes.drawPng(head, headX, headY, 0);

        int nameX = headX + (headW - BasePaint.getStringWidth(officerDetail_name)) / 2;
        BasePaint.setColor(sysColor);
        BasePaint.drawString(officerDetail_name, nameX, headY + 5 + headH, 0);

        String toLeft = SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
        String toRight = SentenceExtraction.getSentenceByTitle(2092, "di_归属", null);
        String level = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
        String toJob = SentenceExtraction.getSentenceByTitle(1220, "di_职业", null);
        String toRosterLoyal = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
        String toLoyal = SentenceExtraction.getSentenceByTitle(2801, "di_六部忠诚度", null);
        String toTalent = SentenceExtraction.getSentenceByTitle(2766, "di_特长", null);
        String toSkill = SentenceExtraction.getSentenceByTitle(2767, "di_技能", null);

        // Centres text vertically in the 25-pixel value boxes. With font height 17 the offset is
        // 4.
        int textDY = (25 - font_h) / 2;
        int labelW = BasePaint.getStringWidth(toRight) + 3;
        // The right column's labels start 125 pixels into the content box. Values start after the
        // width of the belong label, so every value lines up on the same x.
        int fontX = left + 120 + 5;
        int valueX = fontX + labelW;
        int rowH = 31;
        //归属
        String toTip = officerDetail_belong;
        BasePaint.setColor(0xcc9900);
        BasePaint.drawString(toRight, fontX, headY + textDY, 0);
        BasePaint.setColor(sysColor);
        BasePaint.drawString(toTip, valueX, headY + textDY, 0);
        //带边框的文字1等级
        int fontY = headY + rowH;
        toTip = officerDetail_level + toLeft;
        BasePaint.setColor(0xcc9900);
        BasePaint.drawString(level, fontX, fontY + textDY, 0);
        UtilAPI.drawBox(11, valueX, fontY, 84, 25);
        BasePaint.setColor(sysColor);
        BasePaint.drawString(toTip, (84 - BasePaint.getStringWidth(toTip)) / 2 + valueX, fontY + textDY, 0);
        fontY += rowH;
        //带边框的文字2职业
        short[] jobs = officerDetail_job;
        int jobNum = jobs == null? 0 : jobs.length;
        BasePaint.setColor(0xcc9900);
        BasePaint.drawString(toJob, fontX, fontY + textDY, 0);
        int dx = 84 + 5;
        // Allocated once per officer with one slot per job. Each slot is filled on the first frame
        // only, so the positions stay fixed while the view is open.
        if(officerDetail_jobsButton == null)
        {
            officerDetail_jobsButton = new short[jobNum][];
        }
        // Job boxes are 84x25 and placed 89 pixels apart. The third job therefore starts 178
        // pixels right of valueX.
        for(int j2 = 0; j2 < jobNum; j2 ++)
        {
            toTip = InternalScript.GetName(officerDetail_job[j2]);
            int posX = j2 * dx + valueX;
            int posY = fontY;
            if(officerDetail_jobsButton[j2] == null)
            {
                officerDetail_jobsButton[j2] = new short[]{(short)posX, (short)posY, (short)84, (short)25};
            }
            UtilAPI.drawBox(11, posX, posY, 84, 25);
            BasePaint.setColor(InternalScript.GetColor(officerDetail_job[j2]));
            int tipW = BasePaint.getStringWidth(toTip);
            int tipX = posX + (84 - tipW) / 2;
            int tipY = (25 - UIHandler.FontH) / 2 + posY;
            BasePaint.drawString(toTip, tipX, tipY, 0);

            // An underline runs from 3 pixels left of each job name to its end, one font height
            // below the text's top.
            BasePaint.drawLine(tipX - 3, tipY + font_h, tipX + tipW, tipY + font_h);
        }

        fontY += rowH;
        //带边框的文字3特长
        toTip = InternalScript.GetName(officerDetail_talent);
        BasePaint.setColor(0xcc9900);
        BasePaint.drawString(toTalent, fontX, fontY + textDY, 0);
        UtilAPI.drawBox(11, valueX, fontY, 84, 25);
        if(officerDetail_skillsTalent == null)
        {
            officerDetail_skillsTalent = new short[]{(short)valueX, (short)fontY, (short)84, (short)25};
        }
        BasePaint.setColor(sysColor);
        int talentW = BasePaint.getStringWidth(toTip);
        int talentX = (84 - talentW) / 2 + valueX;
        int talentY = (25 - UIHandler.FontH) / 2 + fontY;
        BasePaint.drawString(toTip, talentX, talentY, 0);

        BasePaint.drawLine(talentX - 3, talentY + font_h, talentX + talentW, talentY + font_h);

        fontY += rowH;
        //带边框的文字4技能
        BasePaint.setColor(0xcc9900);
        BasePaint.drawString(toSkill, fontX, fontY + textDY, 0);
        short[] skills = officerDetail_skill;
        int skillNum = skills == null? 0 : skills.length;
        BasePaint.setColor(sysColor);
        if(officerDetail_skillsButton == null)
        {
            officerDetail_skillsButton = new short[skillNum][];
        }
        for(int j2 = 0; j2 < skillNum; j2 ++)
        {
            toTip = InternalScript.GetName(officerDetail_skill[j2]);
            int posX = j2 * dx + valueX;
            int posY = fontY;
            if(officerDetail_skillsButton[j2] == null)
            {
                officerDetail_skillsButton[j2] = new short[]{(short)posX, (short)posY, (short)84, (short)25};
            }
            UtilAPI.drawBox(11, posX, posY, 84, 25);
            int tipW = BasePaint.getStringWidth(toTip);
            int tipX = posX + (84 - tipW) / 2;
            int tipY = (25 - UIHandler.FontH) / 2 + posY;
            BasePaint.drawString(toTip, tipX, tipY, 0);
            BasePaint.drawLine(tipX - 3, tipY + font_h, tipX + tipW, tipY + font_h);
        }

        fontY += rowH;
        //六部忠诚
        String lightStr = "" + officerDetail_loyal;
        BasePaint.setColor(0xcc9900);
        // The loyalty label is shifted so that its right edge lands where the salary label's right
        // edge would be. The value is drawn 5 pixels right of valueX in the colour GetLoyalColor
        // gives.
        BasePaint.drawString(toLoyal, fontX + BasePaint.getStringWidth(toRosterLoyal) - BasePaint.getStringWidth(toLoyal), fontY + textDY, 0);
        BasePaint.setColor(InternalScript.GetLoyalColor(officerDetail_loyal));
        BasePaint.drawString(lightStr, valueX + 5, fontY + (25 - UIHandler.FontH) / 2, 0);
        BasePaint.setColor(sysColor);

        //绘制已策反次数
        int inciteBoxW = boxW - 6;
        int inciteBoxH = 30;
        int inciteBoxX = left + (boxW - inciteBoxW) / 2;
        // The count bar fills the bottom 30 pixels of the content box, 3 pixels in from each side.
        int inciteBoxY = top + boxH - inciteBoxH;
        UtilAPI.drawBox(5, inciteBoxX, inciteBoxY, inciteBoxW, inciteBoxH);
        toTip = SentenceExtraction.getSentenceByTitle(2857, "re_已策反次数", new String[][]{{"inciteNum", "" + officerDetail_inciteNum}, {"inciteNumMax", "" + Xingbu.inciteMax_one}});
        BasePaint.setColor(0xcccccc);
        BasePaint.drawString(toTip, inciteBoxX + (inciteBoxW - BasePaint.getStringWidth(toTip)) / 2, inciteBoxY + (inciteBoxH - font_h) / 2, 0);

        //绘制策反按钮/放弃策反按钮/返回按钮
        short[] inciteButtonPos = officerDetail_inciteButton;
        UtilAPI.drawButton(inciteButtonPos[0], inciteButtonPos[1], inciteButtonPos[4], inciteButtonPos[2], 12423, officerDetail_selectIdx == 2? true : false);
        short[] giveupButtonPos = officerDetail_giveUpButton;
        UtilAPI.drawButton(giveupButtonPos[0], giveupButtonPos[1], giveupButtonPos[4], giveupButtonPos[2], 2651, officerDetail_selectIdx == 3? true : false);
        short[] returnButtonPos = officerDetail_returnButton;
        UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], returnButtonPos[4], returnButtonPos[2], 2547, officerDetail_selectIdx == 1? true : false);

        // The info popup is drawn after the buttons, so it covers them. A title strip of font
        // height plus 10 sits above the wrapped content.
        if(infoTip != null)
        {
            UtilAPI.drawBox(4, infoTip_x, infoTip_y, infoTip_w, infoTip_h);

            int tipBoxW = infoTip_w - 4;
            int titleH = font_h + 10;
            int x = infoTip_x + 2;
            int y = infoTip_y + 2;
            UtilAPI.drawBox(5, x, y, tipBoxW, titleH);
            BasePaint.setColor(infoTitleColor);
            BasePaint.drawString(infoTitle, x + 5, (titleH - font_h) / 2 + y, 0);

            int contentH = infoTip_h - titleH - 8;
            y = y + titleH + 4;
            BasePaint.setColor(sysColor);
            BasePaint.drawStrRect(infoTip, x + 5, y, x + 5, y, tipBoxW - 10, contentH, 2);
        }

        // Item-choice and tip overlays are drawn last, on top of the info popup.
        if(statue_wenguanDetail == STATUS_WENGUANDETAIL_INCITE_USEITEM)
        {
            FiefManager.drawProp();
        }
        else if(statue_wenguanDetail == STATUS_WENGUANDETAIL_REQ_INCITE)
        {
            UtilAPI.drawComTip();
        }
        else if(statue_wenguanDetail == STATUS_WENGUANDETAIL_GIVEUP_TIPS)
        {
            UtilAPI.drawComTip();
        }
        else if(statue_wenguanDetail == STATUS_WENGUANDETAIL_REQ_GIVEUP)
        {
            UtilAPI.drawComTip();
        }
    }

    //----------------文官名册--------------------
    private static short[] officerRosterMain_bakPos;
    /**
     * Roster-view state. officerRoster_inciteOfficerNums counts, for each roster entry, the
     * wenguan whose belong id equals that entry's id. officerRoster_isUsed records that a use
     * response arrived, so that leaving reports 1.
     */
    private static short[] officerRosterMain_box_pos;
    private static short[] officerRosterMain_returnButton;
    private static int officerRosterMain_pointStartX = -1;
    private static int officerRosterMain_pointStartY = -1;
    private static int officerRosterMain_selectIdx = -1;
    private static long[] officerRoster_ids;
    private static String[] officerRoster_names;
    private static String[] officerRoster_belongCountrys;
    private static byte[] officerRoster_officerNums;
    private static short[] officerRoster_rosterNums;
    private static byte[] officerRoster_inciteOfficerNums;
    private static boolean officerRoster_isUsed;

    private static final String officerRosterMainList = "officerRosterList";

    /**
     * The roster view has one state, so this only lays out the main page and selects it.
     */
    private static void initOfficerRoster()
    {
        initOfficerRosterMain();

        status_officerRoster = STATUS_OFFICERROSTER_MAIN;
    }

    private static int status_officerRoster;
    private final static int STATUS_OFFICERROSTER_MAIN = 0;

    /**
     * Passes the page result straight through: 0 plain return, 1 return after a roster use, and -1
     * while open.
     */
    private static int runOfficerRoster()
    {
        if(status_officerRoster == STATUS_OFFICERROSTER_MAIN)
        {
            int runOfficerRosterMain = runOfficerRosterMain();
            if(runOfficerRosterMain == 0)
            {
                return 0;
            }
            else if(runOfficerRosterMain == 1)
            {
                return 1;
            }
        }

        return -1;
    }

    private static void drawOfficerRoster()
    {
        if(status_officerRoster == STATUS_OFFICERROSTER_MAIN)
        {
            drawOfficerRosterMain();
        }
    }

    /**
     * Uses the same centred, minimum-500-wide panel as the detail view, with a return button at
     * the bottom right and the list filling the content box minus 30 pixels for the scrollbar. It
     * clears officerRoster_isUsed so that each visit starts unused.
     */
    private static void initOfficerRosterMain()
    {
        int x = UtilAPI.ComSecondUI_X;
        int y = UtilAPI.ComSecondUI_Y;
        int w = UtilAPI.ComSecondUI_W;
        int h = UtilAPI.ComSecondUI_H;

        int sysBakMinW = 500;
        if(w < sysBakMinW)
        {
            int sysW = BaseUtil.getScreenW();
            int bakW = sysBakMinW;
            if(bakW > sysW)
            {
                bakW = sysW - 10;
            }
            w = bakW;
            x = (sysW - w) / 2;
        }

        officerRosterMain_bakPos = new short[]{(short)x, (short)y, (short)w, (short)h};

        int border = 5;
        int margin = 12;

        int box_x = officerRosterMain_bakPos[0] + border;
        int box_y = officerRosterMain_bakPos[1] + 30;
        int box_w = officerRosterMain_bakPos[2] - border - border;
        int box_h = officerRosterMain_bakPos[3] - 30;

        int content_x = box_x + 5;
        int content_y = box_y + 5;
        int content_w = box_w - 10;
        int content_h = box_h - 60;

        officerRosterMain_box_pos = new short[]{(short)content_x, (short)content_y, (short)content_w, (short)content_h};

        int dx = BaseUtil.getScreenW() * 5 / 240 * 2;

        int buttonW = 40 + dx;
        int buttonH = UtilAPI.getButtonHeight(8);
        //返回按钮
        int returnButton_x = box_x + box_w - buttonW - 10;
        int returnButton_y = box_y + box_h - buttonH - margin;
        int returnButton_w = buttonW;
        int returnButton_h = buttonH;
        officerRosterMain_returnButton = new short[]{(short)returnButton_x, (short)returnButton_y, (short)returnButton_w, (short)returnButton_h, 8};

        int listX = content_x + 5;
        int listY = content_y + 2;
        int listW = content_w - 30;
        int listH = content_h - 4;

        ItemList.destroy(officerRosterMainList);
        ItemList.newItemList(officerRosterMainList, new short[]{(short)listX, (short)listY, (short)listW, (short)listH});

        resetOfficerRosterInfo();

        officerRosterMain_pointStartX = -1;
        officerRosterMain_pointStartY = -1;

        officerRoster_isUsed = false;

        status_officerRosterMain = STATUS_OFFICERROSTERMAIN_MAIN;
    }

    /**
     * Reloads the roster arrays from Xingbu and counts, for each roster id, the matching entries
     * in Xingbu.wenguan_belongIds. Roster ids A, B with belong ids A, A, C give counts 2, 0. The
     * list is rebuilt with one 60-pixel item per roster entry.
     */
    private static void resetOfficerRosterInfo()
    {
        //刷新前的名册数量
        int officerRoster_idsLength_pre = officerRoster_ids != null? officerRoster_ids.length : 0;

        officerRoster_ids = Xingbu.officerRoster_ids;
        officerRoster_names = Xingbu.officerRoster_names;
        officerRoster_belongCountrys = Xingbu.officerRoster_belongCountrys;
        officerRoster_officerNums = Xingbu.officerRoster_officerNums;
        officerRoster_rosterNums = Xingbu.officerRoster_rosterNums;

        // Sized to the roster. When no wenguan data exists every count stays 0, and drawing then
        // shows the full officer count as remaining.
        officerRoster_inciteOfficerNums = new byte[officerRoster_ids != null ? officerRoster_ids.length : 0];
        if(Xingbu.wenguan_belongIds != null)
        {
            int inciteWenguanNum = Xingbu.wenguan_belongIds.length;

            for(int i = 0; i < officerRoster_inciteOfficerNums.length; i ++)
            {
                long rosterOfficerID = officerRoster_ids[i];

                int officerRoster_inciteOfficerNums_index = 0;
                for(int j = 0; j < inciteWenguanNum; j ++)
                {
                    if(rosterOfficerID == Xingbu.wenguan_belongIds[j])
                    {
                        officerRoster_inciteOfficerNums_index ++;
                    }
                }
                officerRoster_inciteOfficerNums[i] = (byte)officerRoster_inciteOfficerNums_index;
            }
        }

        ItemList.delAllItem(officerRosterMainList);
        if(officerRoster_ids != null)
        {
            for(int i = 0; i < officerRoster_ids.length; i ++)
            {
                ItemList.addItem(officerRosterMainList, 60);
            }
        }

        //刷新后的名册数量
        int officerRoster_idsLength_next = officerRoster_ids != null ? officerRoster_ids.length : 0;

        // Focus goes back to the top only when the number of entries changed, so a refresh with
        // the same count keeps the scroll position.
        if(officerRoster_idsLength_pre != officerRoster_idsLength_next)
        {
            ItemList.setFocus(officerRosterMainList, 0);
        }
    }

    private static int status_officerRosterMain;
    private static final int STATUS_OFFICERROSTERMAIN_MAIN = 0;
    private static final int STATUS_OFFICERROSTERMAIN_REQ_USE = 1;

    /**
     * Returns 0 when the return button is confirmed with no use, 1 on return after any use or
     * right after a successful use, and -1 otherwise.
     */
    private static int runOfficerRosterMain()
    {
        if(status_officerRosterMain == STATUS_OFFICERROSTERMAIN_MAIN)
        {
            int runButtonSelect = UtilAPI.runButtonSelect();

            if(runButtonSelect == 0)
            {
                int px = BaseInput.getPointX();
                int py = BaseInput.getPointY();

                if(px == -1)
                {
                    officerRosterMain_pointStartX = -1;
                    officerRosterMain_pointStartY = -1;
                }
                else if(officerRosterMain_pointStartX == -1)
                {
                    officerRosterMain_pointStartX = px;
                    officerRosterMain_pointStartY = py;
                }

                // The return button is accepted only when BaseUtil.inField for the recorded start
                // point does not return 1. Otherwise the selection is cleared for this frame.
                if(BaseUtil.inField(officerRosterMain_pointStartX, officerRosterMain_pointStartY, 1, 1, officerRosterMain_returnButton[0], officerRosterMain_returnButton[1], officerRosterMain_returnButton[2], officerRosterMain_returnButton[3]) != 1)
                {
                    if(BaseInput.isPointerAction(1, officerRosterMain_returnButton[0], officerRosterMain_returnButton[1], officerRosterMain_returnButton[2], officerRosterMain_returnButton[3]) == true)
                    {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        officerRosterMain_selectIdx = 1;
                    }
                    else
                    {
                        officerRosterMain_selectIdx = -1;
                    }
                }
                else
                {
                    officerRosterMain_selectIdx = -1;
                }

                int listItemNum_select = ItemList.getItemNum(officerRosterMainList);
                if(listItemNum_select > 0)
                {
                    if(listItemNum_select > 0)
                    {
                        if(officerRoster_ids != null)
                        {
                            short[] pos = ItemList.getPosInfo(officerRosterMainList);
                            short itemX = pos[0];//列表显示区域x坐标x
                            short itemY = pos[1];//列表显示区域y坐标
                            short itemW = pos[2];//列表显示区域宽
                            short itemH = pos[3];//列表显示区域高
                            short display_y = pos[4];//列表显示y偏移
                            if(BaseInput.isPointerAction(1, itemX, itemY, itemW, itemH) == true)
                            {
                                short dy = display_y;
                                // Same row sizing and button placement as the main list. Row code
                                // 10+i refers to roster index i.
                                int iviH = pos[5] / listItemNum_select - 2;
                                int listDataLength = officerRoster_ids.length;
                                for(int i = 0; i < listItemNum_select && i < listDataLength; i ++)
                                {
                                    int y = ItemList.getItemPos(officerRosterMainList, i) - dy;
                                    if(y < itemH && y + iviH > 0)
                                    {
                                        y += itemY;

                                        int idx = i;
                                        int btnW = 40 + BaseUtil.getScreenW() * 5 / 240 * 2;
                                        int btnH = UtilAPI.getButtonHeight(8);
                                        int btnX = itemX + itemW + (pos[3] < pos[5]? 0 : 20) - btnW - 15;
                                        int btnY = y + (iviH - btnH) / 2;
                                        if(BaseUtil.inField(officerRosterMain_pointStartX, officerRosterMain_pointStartY, 1, 1, btnX, btnY, btnW, btnH) != 1)
                                        {
                                            if(BaseInput.isPointerAction(1, btnX, btnY, btnW, btnH) == true)
                                            {
                                                UtilAPI.initButtonSelect();
                                                BaseInput.clearState();
                                                officerRosterMain_selectIdx = 10 + idx;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    ItemList.runItemList(officerRosterMainList, 2);
                }
            }
            else if(runButtonSelect == 2)
            {
                if(officerRosterMain_selectIdx == 1)
                {
                    // Any use response during this visit makes return report 1, so runMain reloads
                    // department data and the wenguan list.
                    if(officerRoster_isUsed == true)
                    {
                        return 1;
                    }

                    return 0;
                }
                else if(officerRosterMain_selectIdx >= 10)
                {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    UtilAPI.setIsTimeoutRetip(false);
                    UtilAPI.setIsTip(false);
                    // Sends a use request for the roster id of the chosen row and waits in
                    // REQ_USE.
                    CpXingbu.reqUseRoster(officerRoster_ids[officerRosterMain_selectIdx - 10]);

                    status_officerRosterMain = STATUS_OFFICERROSTERMAIN_REQ_USE;
                }

                officerRosterMain_selectIdx = -1;
            }
        }
        else if(status_officerRosterMain == STATUS_OFFICERROSTERMAIN_REQ_USE)
        {
            if(UtilAPI.runComTip() == 0)
            {
                status_officerRosterMain = STATUS_OFFICERROSTERMAIN_MAIN;
            }
            else
            {
                // On any response the message is shown, the roster data reloaded and the view
                // marked as used. Result 0 closes the roster at once with 1; other results return
                // to the list.
                if(CpXingbu.respUseRosterTime_pre > 0l)
                {
                    UtilAPI.initFontTip(CpXingbu.respUseRosterResultInfo);

                    resetOfficerRosterInfo();

                    officerRoster_isUsed = true;
                    if(CpXingbu.respUseRosterResult == 0)
                    {
                        return 1;
                    }

                    status_officerRosterMain = STATUS_OFFICERROSTERMAIN_MAIN;
                }
            }
        }

        return -1;
    }

    /**
     * Paints the dimmed roster popup, one row per entry or two empty-list tips, then the return
     * button and, while a request is pending, the connect tip.
     */
    private static void drawOfficerRosterMain()
    {
        int font_h = UIHandler.FontH;

        short[] bakPos = officerRosterMain_bakPos;

        BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());

        UtilAPI.drawButton(bakPos[0], bakPos[1], 9, bakPos[2], 12421, false);
        UtilAPI.drawBox(4, bakPos[0], bakPos[1] + UtilAPI.getButtonHeight(9), bakPos[2], bakPos[3] - UtilAPI.getButtonHeight(9));

        int fontX;
        int fontY;

        int listDataLength = ItemList.getItemNum(officerRosterMainList);
        if(listDataLength > 0 && officerRoster_ids != null)
        {
            String tip_wenguan = SentenceExtraction.getSentenceByTitle(2772, "di_文官", null);
            String tip_inciteUseRosterWenguanNum = SentenceExtraction.getSentenceByTitle(2862, "di_已有名册", null);

            short[] pos = ItemList.getPosInfo(officerRosterMainList);
            short x = pos[0];
            short y = pos[1];
            int width = pos[2];
            short height = pos[3];
            short dy = pos[4];
            short length = pos[5];

            int[] clip = BasePaint.getClip();
            ItemList.drawScroll(officerRosterMainList, x + width, y, height);

            if(length <= height)
            {
                width += 12;
            }
            else
            {
                width -= 8;
            }
            BasePaint.setClip(x, y, width, height);

            int iviH = pos[5] / ItemList.getItemNum(officerRosterMainList) - 2;
            int listDataLength2 = officerRoster_ids.length;
            for(int i = 0; i < listDataLength && i < listDataLength2; i ++)
            {
                int drawY = ItemList.getItemPos(officerRosterMainList, i) - dy;
                if(drawY < height && drawY + iviH > 0)
                {
                    drawY += y;

                    UtilAPI.drawBox(5, x, drawY, width, iviH);

                    short head1 = UtilAPI.getAsynchronousIcon(12413, 0);
                    int resW = BaseRes.getResWidth(head1, 0);

                    BaseRes.drawPng(head1, x + 10, (drawY + (iviH - BaseRes.getResHeight(head1, 0)) / 2), 0);

                    String belongTip = officerRoster_names[i] + "(" + officerRoster_belongCountrys[i] + ")";
                    byte officerNum = officerRoster_officerNums[i];
                    byte inciteOfficerNum = officerRoster_inciteOfficerNums[i];
                    short rosterNum = officerRoster_rosterNums[i];

                    fontX = x + resW + 15;
                    fontY = drawY + (iviH - font_h * 2 - 2) / 2;

                    BasePaint.setColor(0xcccccc);
                    BasePaint.drawString(belongTip, fontX, fontY, 0);

                    String tip = tip_wenguan;
                    fontY += font_h + 2;
                    BasePaint.setColor(0xcc9900);
                    BasePaint.drawString(tip, fontX, fontY, 0);
                    // Remaining officers over the total: an entry with 5 officers and 2 matching
                    // wenguan shows "3/5".
                    tip = (officerNum - inciteOfficerNum) + "/" + officerNum;
                    int valueX = BasePaint.getStringWidth(tip_wenguan) + fontX + 5;
                    BasePaint.setColor(0xcccccc);
                    BasePaint.drawString(tip, valueX, fontY, 0);

                    int rosterX = fontX + 100;
                    BasePaint.setColor(0xcc9900);
                    BasePaint.drawString(tip_inciteUseRosterWenguanNum, rosterX, fontY, 0);

                    tip = "" + rosterNum;
                    BasePaint.setColor(0xcccccc);
                    BasePaint.drawString(tip, rosterX + BasePaint.getStringWidth(tip_inciteUseRosterWenguanNum) + 5, fontY, 0);

                    // Same scale formula as the other buttons, placed 15 pixels in from the row's
                    // adjusted right edge.
                    int dx = BaseUtil.getScreenW() * 5 / 240 * 2;

                    int buttonWDX = dx;
                    int buttonW = 40 + buttonWDX;
                    fontX = x + width - buttonW - 15;
                    fontY = drawY + (iviH - UtilAPI.getButtonHeight(8)) / 2;
                    UtilAPI.drawButton(fontX, fontY, 8, buttonW, 2899, officerRosterMain_selectIdx == i + 10? true : false);

                }
            }

            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        else
        {
            int left = officerRosterMain_box_pos[0];
            int top = officerRosterMain_box_pos[1];
            int boxW = officerRosterMain_box_pos[2];
            int boxH = officerRosterMain_box_pos[3];

            String tip_pre1 = SentenceExtraction.getSentenceByTitle(2863, "di_无文官名册提示1", null);
            String tip_pre2 = SentenceExtraction.getSentenceByTitle(2864, "di_无文官名册提示2", null);
            BasePaint.setColor(8421504);
            fontX = left + (boxW - BasePaint.getStringWidth(tip_pre1)) / 2;
            fontY = top + boxH / 2 - font_h - 30;
            BasePaint.drawString(tip_pre1, fontX, fontY, 0);
            fontX = left + (boxW - BasePaint.getStringWidth(tip_pre2)) / 2;
            fontY = fontY + font_h + 2;
            BasePaint.drawString(tip_pre2, fontX, fontY, 0);
        }

        short[] returnButtonPos = officerRosterMain_returnButton;
        UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], returnButtonPos[4], returnButtonPos[2], 2547, officerRosterMain_selectIdx == 1? true : false);

        if(status_officerRosterMain == STATUS_OFFICERROSTERMAIN_REQ_USE)
        {
            UtilAPI.drawComTip();
        }
    }


    //----------------日志--------------------
    private static byte[] logMain_types;
    /**
     * Parallel arrays from the log response, indexed by list item: type, type name, description
     * and time.
     */
    private static String[] logMain_typeNames;
    private static String[] logMain_decs;
    private static long[] logMain_times;
    private static short[] logMain_bakPos;
    private static short[] logMain_box_pos;
    private static short[] logMain_returnButton;
    private static int logMain_selectIdx = -1;

    private static String logMainList = "logMainList";

    /**
     * Sends the log request behind the connect tip. The list is built only when the response
     * arrives.
     */
    private static void initLog()
    {
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
        UtilAPI.setIsTimeoutRetip(false);
        UtilAPI.setIsTip(false);
        CpXingbu.reqLog();

        status_log = 0;
    }

    //0:请求日志,1:日志列表
    private static int status_log;

    /**
     * While waiting, a runComTip result of 0 closes the log view with 0. A positive response time
     * builds the list from CpXingbu's log arrays and moves to status_log 1.
     */
    private static int runLog()
    {
        if(status_log == 0)
        {
            if(UtilAPI.runComTip() == 0)
            {
                return 0;
            }
            else
            {
                if(CpXingbu.respLogTime_pre > 0l)
                {
                    initLogMain(CpXingbu.logTypes, CpXingbu.logTypeNames, CpXingbu.logDecs, CpXingbu.logTimes);

                    status_log = 1;
                }
            }
        }
        else if(status_log == 1)
        {
            if(runLogMain() == 0)
            {
                return 0;
            }
        }

        return -1;
    }

    private static void drawLog()
    {
        if(status_log == 0)
        {
            UtilAPI.drawComTip();
        }
        else if(status_log == 1)
        {
            drawLogMain();
        }
    }

    /**
     * Stores the log arrays and lays out the same centred panel as the other sub-views. Each entry
     * gets a row three font heights plus 8 high, so font height 20 gives 68. Focus is reset even
     * when the list is empty.
     */
    private static void initLogMain(byte[] msgTypes, String[] typeJobNames, String[] titles, long[] msgTimes)
    {
        logMain_types = msgTypes;
        logMain_typeNames = typeJobNames;
        logMain_decs = titles;
        logMain_times = msgTimes;
        logMain_selectIdx = -1;

        int x = UtilAPI.ComSecondUI_X;
        int y = UtilAPI.ComSecondUI_Y;
        int w = UtilAPI.ComSecondUI_W;
        int h = UtilAPI.ComSecondUI_H;

        int sysBakMinW = 500;
        if(w < sysBakMinW)
        {
            int sysW = BaseUtil.getScreenW();
            int bakW = sysBakMinW;
            if(bakW > sysW)
            {
                bakW = sysW - 10;
            }
            w = bakW;
            x = (sysW - w) / 2;
        }

        logMain_bakPos = new short[]{(short)x, (short)y, (short)w, (short)h};

        int border = 5;
        int margin = 12;

        int box_x = logMain_bakPos[0] + border;
        int box_y = logMain_bakPos[1] + 30;
        int box_w = logMain_bakPos[2] - border - border;
        int box_h = logMain_bakPos[3] - 30;

        int content_x = box_x + 5;
        int content_y = box_y + 5;
        int content_w = box_w - 10;
        int content_h = box_h - 60;

        logMain_box_pos = new short[]{(short)content_x, (short)content_y, (short)content_w, (short)content_h};

        int listX = content_x + 10;
        int listY = content_y;
        int listW = content_w - 30;
        int listH = content_h;

        ItemList.destroy(logMainList);
        ItemList.newItemList(logMainList, new short[]{(short)listX, (short)listY, (short)listW, (short)listH});

        if(logMain_types != null)
        {
            int dis = BasePaint.getFontHeight() * 3 + 8;
            ItemList.delAllItem(logMainList);
            for(int n = 0; n < logMain_types.length; n ++)
            {
                ItemList.addItem(logMainList, dis);
            }
        }
        ItemList.setFocus(logMainList, 0);

        int dx = BaseUtil.getScreenW() * 5 / 240 * 2;

        int buttonWDX = dx;
        int buttonW = 40 + buttonWDX;
        int buttonH = UtilAPI.getButtonHeight(8);
        //返回按钮
        int returnButton_x = box_x + box_w - buttonW - 10;
        int returnButton_y = box_y + box_h - buttonH - margin;
        int returnButton_w = buttonW;
        int returnButton_h = buttonH;
        logMain_returnButton = new short[]{(short)returnButton_x, (short)returnButton_y, (short)returnButton_w, (short)returnButton_h, 8};
    }

    /**
     * The return button is the only control. Pressing it and waiting for runButtonSelect to report
     * 2 gives 0, and the list keeps scrolling in between.
     */
    private static int runLogMain()
    {
        int runButtonSelect = UtilAPI.runButtonSelect();
        if(runButtonSelect == 0)
        {
            if(BaseInput.isPointerAction(1, logMain_returnButton[0], logMain_returnButton[1], logMain_returnButton[2], logMain_returnButton[3]))
            {
                UtilAPI.initButtonSelect();
                BaseInput.clearState();

                logMain_selectIdx = 1;
            }
            else
            {
                logMain_selectIdx = -1;
            }

            int listItemNum_select = ItemList.getItemNum(logMainList);
            if(listItemNum_select > 0)
            {
                ItemList.runItemList(logMainList, 2);
            }
        }
        else if(runButtonSelect == 2)
        {
            if(logMain_selectIdx == 1)
            {
                return 0;
            }

            logMain_selectIdx = -1;
        }

        return -1;
    }

    /**
     * Paints the dimmed log popup with one row per entry: a type badge box, then the time in
     * brackets and the description. Descriptions too long for one line wrap within a rectangle
     * limited to the visible list area.
     */
    private static void drawLogMain()
    {
        PageMain.getCurTime();
        short[] bakPos = logMain_bakPos;

        BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());

        UtilAPI.drawButton(bakPos[0], bakPos[1], 9, bakPos[2], 12295, false);
        UtilAPI.drawBox(4, bakPos[0], bakPos[1] + UtilAPI.getButtonHeight(9), bakPos[2], bakPos[3] - UtilAPI.getButtonHeight(9));

        int fontH = BasePaint.getFontHeight();
        int fontX;
        int fontY;

        int border_x;
        int border_y;
        int border_w;
        int border_h;

        int itemNum = ItemList.getItemNum(logMainList);
        if(logMain_types != null && itemNum > 0)
        {
            short[] pos = ItemList.getPosInfo(logMainList);
            short x = pos[0];
            short y = pos[1];
            int width = pos[2];
            short height = pos[3];
            short dy = pos[4];
            short length = pos[5];

            int[] clip = BasePaint.getClip();
            ItemList.drawScroll(logMainList, x + width, y, height);

            if(length <= height)
            {
                width += 12;
            }
            else
            {
                width -= 8;
            }
            BasePaint.setClip(x, y, width, height);

            int textH = 3 * fontH;
            int itemH = textH + 8;
            int listDataLength2 = logMain_types.length;
            for(int n = 0; n < itemNum && n < listDataLength2; n ++)
            {
                int drawY = ItemList.getItemPos(logMainList, n) - dy;
                if(drawY < height && drawY + itemH > 0)
                {
                    drawY += y;

                    UtilAPI.drawBox(5, x, drawY, width, itemH);

                    byte type = logMain_types[n];
                    String typeInfo = logMain_typeNames[n];
                    String info = "【" + UtilAPI.getDataString(logMain_times[n]) + "】" + logMain_decs[n];

                    border_x = x + 2;
                    border_w = 80;
                    border_h = itemH - 4;
                    border_y = drawY + (itemH - border_h) / 2;
                    UtilAPI.drawBox(5, border_x, border_y, border_w, border_h);

                    int rectTo = 8421504;
                    // Types 0 and 1 each get their own badge colour value. Any other type keeps
                    // the value used for the empty-list tips elsewhere.
                    if(type == 0)
                    {
                        rectTo = 65280;
                    }
                    else if(type == 1)
                    {
                        rectTo = 16711680;
                    }

                    fontX = border_x + (border_w - BasePaint.getStringWidth(typeInfo)) / 2;
                    fontY = border_y + (border_h - fontH) / 2;
                    UtilAPI.drawStokeText(typeInfo, fontX, fontY, rectTo, 0, 0);

                    int infoX = border_x + border_w + 6;
                    int infoW = x + width - 6 - infoX;
                    int infoStrW = BasePaint.getStringWidth(info);
                    BasePaint.setColor(0xcccccc);
                    // A description that fits on one line is drawn at the badge text's y.
                    // Otherwise it is wrapped into a rectangle three font heights plus 4 high and
                    // centred in the row.
                    if(infoStrW < infoW)
                    {
                        BasePaint.drawString(info, infoX, fontY, 0);
                    }
                    else
                    {
                        //多行显示时限制在列表可见范围内
                        int rectH = textH + 4;
                        int rectY = drawY + (itemH - rectH) / 2;
                        int clipY;
                        // The wrap rectangle is cut to the list's visible range. With list y 100
                        // and height 300, a rectangle at 80 of height 64 becomes 44 high from 100.
                        // One at 370 of height 64 becomes 30 high.
                        if(rectY < y)
                        {
                            rectH -= y - rectY;
                            clipY = y;
                        }
                        else
                        {
                            if(rectY + rectH > y + height)
                            {
                                clipY = rectY;
                                rectH = y + height - rectY;
                            }
                            else
                            {
                                clipY = rectY;
                            }
                        }
                        BasePaint.drawStrRect(info, infoX, rectY, infoX, clipY, infoW, rectH, 2);
                    }
                }
            }

            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        else
        {
            // Shown when no log data arrived or the list has no items, centred 100 pixels below
            // the content top.
            String tip_pre = SentenceExtraction.getSentenceByTitle(2758, "di_当前无可查看日志", null);
            UtilAPI.drawStokeText(tip_pre, logMain_box_pos[0] + (logMain_box_pos[2] - BasePaint.getStringWidth(tip_pre)) / 2, logMain_box_pos[1] + 100, 0xcccccc, 0, 0);
        }

        short[] returnButtonPos = logMain_returnButton;
        UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], returnButtonPos[4], returnButtonPos[2], 2547, logMain_selectIdx == 1? true : false);
    }
}
