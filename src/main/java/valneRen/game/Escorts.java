/*
 * Runs the escort screen as a state machine polled once per frame: after init(), the caller
 * invokes run() and draw() every frame, and run() returns 0 when the screen should close. Each
 * req* method zeroes a response timestamp and queues a packet through PacketBuffer. The matching
 * public resp* handler parses the reply into *_pre staging fields and stamps that timestamp, which
 * the run loops poll to detect arrival. When a reply is seen, resetEscrotInfo and
 * resetMyEscortList move staged data into the live fields that the draw code reads. The main
 * screen shows two tabs of paged escort rows and branches into sub-states for rules, key purchase,
 * type filtering, the player's own escort list and sending an expedition.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.ArmyAction;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * All state is static, so one escort screen exists at a time, and init() must run before the first
 * run() or draw() call.
 */
public class Escorts
{
  private static final int STATUS_MAIN = 1;
  private static final int STATUS_获取更新押镖信息 = 0;
  /**
   * Top-level phase read by run() and draw(): 0 while the first info request is pending, 1 once
   * the main panel is built. These are the values the two constants above name.
   */
  private static int status;
  /**
   * Sub-state of the main panel. 0 is idle input, 1 waits for rules, 2 shows rules, 3 reloads the
   * list, 4 fetches the player's own list, 5 shows that list, 6 runs an expedition, 7 buys keys
   * and 8 is the type filter popup.
   */
  private static byte mainStatus;
  /**
   * Type filter sent with every info request. The value -1 is what runTypeOption returns for the
   * first ("all") entry, and init resets to it.
   */
  private static int escortType = -1;
  /**
   * Selected tab, either 0 or 1. It indexes the outer dimension of every per-label escort array,
   * so it must stay below the two rows that respEscortInfo allocates.
   */
  private static int main_label_idx;
  private static final String escortList = "escort";
  private static final String MAIN_LABLEPANEL = "escort";
  /**
   * One entry per tab passed to LablePanel.addTab. The tab count has to match the outer size of 2
   * that respEscortInfo gives the staged arrays, or an index can go out of range.
   */
  private static final short[][] main_lables = { { 12091, 12091 }, { 12092, 12092 } };
  /**
   * The rectangles below are stored as {x, y, w, h}. Button arrays carry a fifth element, 8, which
   * the draw code passes to UtilAPI.drawButton.
   */
  private static short[] main_bakPos;
  private static short[] main1_mainpos;
  private static short[] main1_box1_pos;
  /**
   * Button code pressed on the main panel: 1 rules, 2 refresh, 3 previous page, 4 next page, 5
   * escort, 6 return, 7 type filter. A chosen list row is stored as its index plus 10, and -1
   * means nothing is pressed.
   */
  private static int main1_selectIdx = -1;
  private static short[] main_ruleButton;
  private static short[] refreshButton;
  private static short[] main_returnButton;
  private static short[] main_optionButton;
  private static short[] pageinput_btnpos;
  private static short[] prepage_btnpos;
  private static short[] postpage_btnpos;
  private static short[] escortButton;
  /**
   * Current page per tab, counted from 1, with escortPageMax as the matching page count. A page
   * count of 0 hides the paging buttons and blocks the page taps.
   */
  private static int[] escortPage;
  private static int[] escortPageMax;
  /**
   * Daily windows as {begin, end} pairs. drawMain formats them into the schedule notice that shows
   * while the list is empty.
   */
  private static long[][] escortTimes;
  /**
   * {start, end} of the current or next window, compared against PageMain.getCurTime(). runMain
   * dereferences this array without a null check, so the main panel needs a loaded response first.
   */
  private static long[] nextEscortTime;
  /**
   * 1 while the current time lies inside nextEscortTime and 0 outside. runMain flips it locally
   * when the clock crosses a bound, so each crossing triggers only one reload.
   */
  private static int escortState;
  private static int keyNum;
  private static int keyMax;
  private static int keyGold;
  /**
   * Arrival time of the snapshot now shown. resetEscrotInfo copies staged data only when
   * respEscortInfoTime_pre is larger, so an older staged reply cannot overwrite newer live data.
   */
  private static long respEscortInfoTime;
  /**
   * The arrays from here to escortAttCorpsNums are parallel, indexed [tab][row]. Row i of every
   * array describes the same escort, and each tab row is replaced as a whole by respEscortInfo.
   */
  private static long[][] escortIds;
  private static short[][] escortTypes;
  private static String[][] escortNames;
  private static short[][] escortIcons;
  private static int[][] escortLivelihoods;
  private static int[][] escortCoucorpsPoints;
  private static long[][] escortRoleIds;
  private static String[][] escortRoleNames;
  private static String[][] escortCountryNames;
  private static long[][] escortStartTimes;
  private static long[][] escortLimitTimes;
  private static long[][] escortEndTimes;
  private static long[][] escortFightIds;
  /**
   * Soldier limits from each info response, handed to Expedition.setExceptionLimit when an
   * expedition opens.
   */
  private static short[] exceptionLimit_soldierTypes;
  private static int[] exceptionLimit_soldierNums;
  private static short[][] escortDefCorpsNums;
  private static short[][] escortAttCorpsNums;
  private static final int ESCORT_TYPE_SYSTEM = 0;
  private static final int ESCORT_TYPE_OTHER = 1;
  /**
   * Filter options read from each info response: escortDef_types[i] is returned when popup row i +
   * 1 is chosen, and escortDef_names[i] is its label.
   */
  private static short[] escortDef_types;
  private static String[] escortDef_names;
  /**
   * Reset to false by initMyEscort. When it is true, leaving the own list returns 10 instead of 0,
   * and runMain then jumps to tab 1.
   */
  private static boolean isEscortSuccess;
  /**
   * A value of 0 means the player's own list has never been loaded, so runMain fetches it before
   * showing it. Otherwise runToEscortListRefresh and runMyEscort compare it with the staged load
   * time to spot a newer list.
   */
  private static long myEscortListInfoLoadTime;
  /**
   * Gold cost of a paid refresh and the time after which a refresh is free.
   * initToEscortListRefresh uses both to pick its branch.
   */
  private static int myEscortList_refreshGold;
  private static long myEscortList_refreshTime;
  private static short[] myEscort_box_pos;
  private static short[] myEscort_box1_pos;
  private static short[] myEscort_refreshButton;
  private static short[] myEscort_returnButton;
  private static long[] myEscortList_ids;
  private static short[] myEscortList_types;
  private static String[] myEscortList_names;
  private static short[] myEscortList_icons;
  private static int[] myEscortList_minshengs;
  private static int[] myEscortList_armyIntegrals;
  private static final String myEscortList = "myEscortList";
  private static int myEscortStatus;
  /**
   * Escort id kept between initToEscortReq and the reqEscort packet that runToEscortReq sends.
   */
  private static long toEscortReq_id;
  private static int toEscortReqStatus;
  private static String rule;
  private static String respBuyKeyResultInfo;
  /**
   * Set by respBuyKey. Only the result text is shown to the player.
   */
  private static int respBuyKeyResult = -1;
  private static int buykeyStatus;
  private static int myEscort_selectIdx = -1;
  private static final String escortTypeOption_list = "escortTypeOption";
  private static short[] escortTypeOption_bak;
  private static int escortTypeOption_selectIdx = -1;
  private static int escortTypeOption_defaultType;
  private static short[][] escortTypeOption_buttons;
  /**
   * Staging copies of the own-list fields, written by respToEscortListRefresh and respEscort.
   * resetMyEscortList copies them into the live fields.
   */
  private static long[] myEscortList_ids_pre;
  private static short[] myEscortList_types_pre;
  private static String[] myEscortList_names_pre;
  private static short[] myEscortList_icons_pre;
  private static int[] myEscortList_minshengs_pre;
  private static int[] myEscortList_armyIntegrals_pre;
  private static long myEscortListInfoLoadTime_pre;
  private static int myEscortList_refreshGold_pre;
  private static long myEscortList_refreshTime_pre;
  private static long reqMyEscortListRefreshTime;
  /**
   * Mode of the last own-list refresh request (0 initial, 1 free, 2 paid). respToEscortListRefresh
   * checks it to decide whether to deduct gold.
   */
  private static int reqMyEscortListRefreshType;
  /**
   * Zeroed by reqToEscortListRefresh and stamped by the response, so a non-zero value tells
   * runToEscortListRefresh that a reply arrived even when the result was not 0.
   */
  private static long respMyEscortListRefreshTime;
  private static int respMyEscortListRefresh_result;
  private static String respMyEscortListRefresh_resultInfo;
  private static int toEscortListRefreshStatus;
  private static long reqRuleTime_pre;
  /**
   * Zeroed by reqEscortRule and stamped by respEscortRule. runMain state 1 waits for it to become
   * positive.
   */
  private static long respRuleTime_pre;
  private static long reqEscortInfoTime_pre;
  /**
   * Zeroed by reqEscortInfo and stamped by respEscortInfo. runRefreshInfo treats a positive value
   * as "reply arrived".
   */
  private static long respEscortInfoTime_pre;
  private static int escortState_pre;
  private static long[][] escortTimes_pre;
  private static long[] nextEscortTime_pre;
  private static int keyNum_pre;
  private static int keyMax_pre;
  private static int keyGold_pre;
  private static int[] escortPage_pre;
  private static int[] escortPageMax_pre;
  private static long[][] escortIds_pre;
  private static short[][] escortTypes_pre;
  private static String[][] escortNames_pre;
  private static short[][] escortIcons_pre;
  private static int[][] escortLivelihoods_pre;
  private static int[][] escortCoucorpsPoints_pre;
  private static long[][] escortRoleIds_pre;
  private static String[][] escortRoleNames_pre;
  private static String[][] escortCountryNames_pre;
  private static long[][] escortStartTimes_pre;
  private static long[][] escortLimitTimes_pre;
  private static long[][] escortEndTimes_pre;
  private static long[][] escortFightIds_pre;
  private static short[][] escortDefCorpsNum_pre;
  private static short[][] escortAttCorpsNum_pre;
  private static long reqEscort_time_pre;
  /**
   * Zeroed by reqEscort and stamped by respEscort. runToEscortReq state 1 polls it.
   */
  private static long respEscort_time_pre;
  private static int respEscort_result;
  private static String respEscort_resultInfo;
  private static long reqBuyKeyTime_pre;
  /**
   * Zeroed by reqBuyKey and stamped by respBuyKey. runBuyKey state 1 polls it.
   */
  private static long respBuyKeyTime_pre;

  /**
   * Clears live and staged data so nothing from an earlier visit survives. It then requests tab 0,
   * page 1 with no type filter, and run() waits for that reply in status 0.
   */
  public static void init()
  {
    clearEscortInfo();
    clearEscortInfo_pre();
    clearMyEscortListInfo();
    clearMyEscortListInfo_pre();

    status = 0;
    escortType = -1;

    initRefreshInfo(0, -1, 1);
  }

  /**
   * Returns 0 when the screen should close and -1 otherwise. In status 0, a connecting tip that
   * ends before any reply arrives closes the screen. A reply builds the main panel.
   */
  public static int run() {
    switch (status)
    {
    case 0:
      int state = runRefreshInfo();
      if (state == 0) {
        // Staged data is dropped on exit, so a reply that arrives later is not shown on the next
        // visit.
        clearEscortInfo_pre();
        clearMyEscortListInfo_pre();
        return 0;
      }
      if (state == 10) {
        initMain();
        status = 1; } break;
    case 1:
      // While a common tip is open, it takes all input and the panel's own logic is skipped until
      // the tip returns a non-negative result.
      if (UtilAPI.isTip) {
        if (UtilAPI.runComTip() >= 0) {
          UtilAPI.isTip = false;
        }
      }
      else if (runMain() == 0) {
        clearEscortInfo_pre();
        clearMyEscortListInfo_pre();
        return 0;
      }

      break;
    }return -1;
  }

  public static void draw() {
    switch (status)
    {
    case 0:
      drawRefreshInfo();
      break;
    case 1:
      drawMain();
      if (UtilAPI.isTip)
        UtilAPI.drawComTip();
      break;
    }
  }

  /**
   * Opens the connecting tip and sends the info request. Because reqEscortInfo zeroes
   * respEscortInfoTime_pre, runRefreshInfo can detect the new reply by that field turning
   * positive.
   */
  private static void initRefreshInfo(int label_index, int type, int page)
  {
    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
    UtilAPI.setIsTimeoutRetip(false);
    UtilAPI.setIsTip(false);
    reqEscortInfo(label_index, type, page);
  }

  /**
   * Returns 0 when the tip ends, 10 once a reply is staged and -1 while waiting. The tip is
   * checked first, so a tip that ends in the same frame as a reply counts as a cancel.
   */
  private static int runRefreshInfo() {
    if (UtilAPI.runComTip() >= 0)
      return 0;
    if (respEscortInfoTime_pre > 0L) {
      return 10;
    }
    return -1;
  }

  private static void drawRefreshInfo() {
    UtilAPI.drawComTip();
  }

  /**
   * Copies array references rather than elements. After one copy, the live and staged outer arrays
   * are the same objects, so a later respEscortInfo write to one tab's row shows in the live
   * arrays before this method runs again, until clearEscortInfo_pre nulls the staged side.
   */
  private static void resetEscrotInfo()
  {
    if (escortIds_pre != null) {
    	if(respEscortInfoTime<respEscortInfoTime_pre){//pre数据比当前数据新时才用pre覆盖当前数据
	        respEscortInfoTime = respEscortInfoTime_pre;
	        escortState = escortState_pre;
	        escortTimes = escortTimes_pre;
	        nextEscortTime = nextEscortTime_pre;
	        keyNum = keyNum_pre;
	        keyMax = keyMax_pre;
	        keyGold = keyGold_pre;
	        escortPage = escortPage_pre;
	        escortPageMax = escortPageMax_pre;
	        escortIds = escortIds_pre;
	        escortTypes = escortTypes_pre;
	        escortNames = escortNames_pre;
	        escortIcons = escortIcons_pre;
	        escortLivelihoods = escortLivelihoods_pre;
	        escortCoucorpsPoints = escortCoucorpsPoints_pre;
	        escortRoleIds = escortRoleIds_pre;
	        escortRoleNames = escortRoleNames_pre;
	        escortCountryNames = escortCountryNames_pre;
	        escortStartTimes = escortStartTimes_pre;
	        escortLimitTimes = escortLimitTimes_pre;
	        escortEndTimes = escortEndTimes_pre;
	        escortFightIds = escortFightIds_pre;
	        escortDefCorpsNums = escortDefCorpsNum_pre;
	        escortAttCorpsNums = escortAttCorpsNum_pre;
    	}
    }
  }

  /**
   * Setting respEscortInfoTime to 0 lets the next staged reply always pass the newer-than check in
   * resetEscrotInfo.
   */
  private static void clearEscortInfo() {
    respEscortInfoTime = 0L;
    escortState = 0;
    escortTimes = (long[][])null;
    nextEscortTime = null;
    keyNum = 0;
    keyMax = 0;
    keyGold = 0;
    escortPage = null;
    escortPageMax = null;
    escortIds = (long[][])null;
    escortTypes = (short[][])null;
    escortNames = (String[][])null;
    escortIcons = (short[][])null;
    escortLivelihoods = (int[][])null;
    escortCoucorpsPoints = (int[][])null;
    escortRoleNames = (String[][])null;
    escortCountryNames = (String[][])null;
    escortStartTimes = (long[][])null;
    escortLimitTimes = (long[][])null;
    escortEndTimes = (long[][])null;
    escortFightIds = (long[][])null;
  }

  /**
   * Builds the main layout. The panel is capped at 800x480 and centred, so a 1024x600 screen gives
   * a panel at (112, 60). The content rect is then (137, 75, 750, 400), after 25/15 margins and 50
   * pixels kept below for the button row.
   */
  private static void initMain()
  {
    mainStatus = 0;

    main1_selectIdx = -1;

    UIHandler.setMainBak();
    int mainbak_w = BaseUtil.getScreenW();
    int mainbak_h = BaseUtil.getScreenH();
    int max_w = 800;
    int max_h = 480;
    int main_w = mainbak_w > max_w ? max_w : mainbak_w;
    int main_h = mainbak_h > max_h ? max_h : mainbak_h;

    main_bakPos = new short[] { (short)((mainbak_w - main_w) / 2), (short)((mainbak_h - main_h) / 2), (short)main_w, (short)main_h };

    main1_mainpos = new short[] { (short)(main_bakPos[0] + 25), (short)(main_bakPos[1] + 15), (short)(main_bakPos[2] - 50), (short)(main_bakPos[3] - 30 - 50) };

    // The panel is destroyed before it is recreated, so reopening the screen does not add a second
    // set of tabs.
    LablePanel.destory("escort");
    LablePanel.newLablePanel("escort", new short[] { main1_mainpos[0], (short)(main1_mainpos[1] + 20), main1_mainpos[2], (short)(main1_mainpos[3] - 20) });
    for (int i = 0; i < main_lables.length; i++) {
      LablePanel.addTab("escort", main_lables[i], "");
    }
    main_label_idx = 0;

    int box_w = 400;
    int box_h = 42;

    // A 400x42 strip right-aligned at the top of the content area holds the escort button and the
    // countdown or key text drawn to its left.
    main1_box1_pos = new short[] { (short)(main1_mainpos[0] + main1_mainpos[2] - box_w), main1_mainpos[1], (short)box_w, (short)box_h };

    // Width example: a 1024-wide screen gives 1024*5/240 = 21, then 21*2 + 40 = 82 pixels. Only
    // the width comes from this formula, because the height is taken from UtilAPI.getButtonHeight.
    int button_w = mainbak_w * 5 / 240;
    int button_h = mainbak_h * 5 / 320;
    button_w = button_w * 2 + 40;
    button_h = UtilAPI.getButtonHeight((short)8);

    escortButton = new short[] { (short)(main1_box1_pos[0] + main1_box1_pos[2] - button_w - 10), (short)(main1_box1_pos[1] + (main1_box1_pos[3] - button_h) / 2), (short)button_w, (short)button_h, 8 };

    // The bottom row sits 12 pixels below the content rect, inside the extra 50 pixels that
    // drawMain adds to its box. Rules and refresh are at the left, and return and type filter at
    // the right.
    main_ruleButton = new short[] { (short)(main1_mainpos[0] + 10), (short)(main1_mainpos[1] + main1_mainpos[3] + 12), (short)button_w, (short)button_h, 8 };
    refreshButton = new short[] { (short)(main1_mainpos[0] + 100), (short)(main1_mainpos[1] + main1_mainpos[3] + 12), (short)button_w, (short)button_h, 8 };

    main_returnButton = new short[] { (short)(main1_mainpos[0] + main1_mainpos[2] - button_w - 10), (short)(main1_mainpos[1] + main1_mainpos[3] + 12), (short)button_w, (short)button_h, 8 };

    // The filter button sits to the left of the return button, with a gap of 50 pixels between
    // them.
    main_optionButton = new short[] { (short)(main1_mainpos[0] + main1_mainpos[2] - main_returnButton[2] - button_w - 40 - 10), (short)(main1_mainpos[1] + main1_mainpos[3] + 12), (short)button_w, (short)button_h, 8 };

    int box1_w = button_w;
    int box1_h = button_h;
    // The page counter is centred, with the previous and next buttons 10 pixels to either side of
    // it.
    pageinput_btnpos = new short[] { (short)(main1_mainpos[0] + (main1_mainpos[2] - box1_w) / 2), (short)(main1_mainpos[1] + main1_mainpos[3] + 12), (short)box1_w, (short)box1_h };

    prepage_btnpos = new short[] { (short)(pageinput_btnpos[0] - 10 - button_w), (short)(pageinput_btnpos[1] + (box1_h - button_h) / 2), (short)button_w, (short)button_h };
    postpage_btnpos = new short[] { (short)(pageinput_btnpos[0] + pageinput_btnpos[2] + 10), prepage_btnpos[1], (short)button_w, (short)button_h };

    // The list area starts below the tab strip and the top strip, and is 35 pixels narrower than
    // the content so the scroll bar fits.
    short[] size1 = new short[] { (short)(main1_mainpos[0] + 8), (short)(main1_mainpos[1] + 20 + 35), (short)(main1_mainpos[2] - 35), (short)(main1_mainpos[3] - 20 - 40) };

    // Staged data is copied before the list is built, so the row count matches the data that
    // drawMain indexes.
    resetEscrotInfo();

    ItemList.destroy("escort");
    ItemList.newItemList("escort", size1);
    resetMainEscortList();
  }

  /**
   * Adds one item of height 60 per escort in the selected tab. If the tab has no loaded row, the
   * list stays empty, and drawMain then shows the schedule notice or nothing.
   */
  private static void resetMainEscortList() {
    ItemList.delAllItem("escort");

    if ((escortIds != null) && 
      (escortIds[main_label_idx] != null)) {
      long[] ids = escortIds[main_label_idx];
      for (int i = 0; i < ids.length; i++) {
        ItemList.addItem("escort", 60);
      }

    }

    ItemList.setFocus("escort", 0);
  }

  /**
   * Returns 0 to close the escort screen and -1 otherwise. State 0 handles input. The other states
   * run sub-flows and return to 0, or to 3 to reload the current page.
   */
  private static int runMain() {
    switch (mainStatus) {
    case 0:
      long curTime = PageMain.getCurTime();
      long startTime = nextEscortTime[0];
      long endTime = nextEscortTime[1];

      // Crossing into or out of the window reloads the page, so the escort button and row states
      // match the server. Setting escortState first keeps the reload from repeating every frame.
      if ((escortState == 0) && (curTime > startTime) && (curTime < endTime)) {
        escortState = 1;
        initRefreshInfo(main_label_idx, escortType, escortPage[main_label_idx]);
        mainStatus = 3; } else {
        if ((escortState == 1) && ((curTime < startTime) || (curTime > endTime))) {
          escortState = 0;
          initRefreshInfo(main_label_idx, escortType, escortPage[main_label_idx]);
          mainStatus = 3;
          break;
        }

        LablePanel.run("escort", 2);
        byte index = (byte)LablePanel.getSelectIdx("escort");
        // A tab switch rebuilds the list at once and requests data only when that tab has never
        // been loaded, so switching back to a loaded tab shows its cached rows.
        if (main_label_idx != index) {
          main_label_idx = index;
          resetMainEscortList();

          if (escortIds[main_label_idx] == null) {
            initRefreshInfo(main_label_idx, escortType, escortPage[main_label_idx]);
            mainStatus = 3;
          }
        } else {
          // Taps are handled in two steps. When UtilAPI.runButtonSelect returns 0, the touched
          // button is recorded in main1_selectIdx. When it returns 2, the recorded action runs and
          // the code is reset to -1.
          int select_idx = UtilAPI.runButtonSelect();
          if (select_idx == 0) {
            main1_selectIdx = 0;
            if (BaseInput.isPointerAction(1, main_ruleButton[0], main_ruleButton[1], main_ruleButton[2], main_ruleButton[3])) {
              main1_selectIdx = 1;
              UtilAPI.initButtonSelect();
              BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, refreshButton[0], refreshButton[1], refreshButton[2], refreshButton[3])) {
              main1_selectIdx = 2;
              UtilAPI.initButtonSelect();
              BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, main_returnButton[0], main_returnButton[1], main_returnButton[2], main_returnButton[3])) {
              main1_selectIdx = 6;
              UtilAPI.initButtonSelect();
              BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, main_optionButton[0], main_optionButton[1], main_optionButton[2], main_optionButton[3])) {
              main1_selectIdx = 7;
              UtilAPI.initButtonSelect();
              BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, prepage_btnpos[0], prepage_btnpos[1], prepage_btnpos[2], prepage_btnpos[3])) {
              if (escortPageMax[main_label_idx] > 0) {
                main1_selectIdx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
              }
            } else if (BaseInput.isPointerAction(1, postpage_btnpos[0], postpage_btnpos[1], postpage_btnpos[2], postpage_btnpos[3])) {
              if (escortPageMax[main_label_idx] > 0) {
                main1_selectIdx = 4;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
              }
            } else if (BaseInput.isPointerAction(1, escortButton[0], escortButton[1], escortButton[2], escortButton[3]))
              if ((curTime > startTime) && (curTime < endTime)) {
                main1_selectIdx = 5;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
              }
            // Before handling row taps, the code looks for any row whose end time is more than one
            // second past and that has no fight (fightId < 0). For example, end 10000 and now
            // 11001 gives 11000 < 11001, so the page reloads instead of accepting input.
            if (ItemList.getItemNum("escort") > 0) {
              boolean isExistRefresh = false;
              // Clears a stale row highlight left from the previous frame, while a button code
              // below 10 stays.
              if (main1_selectIdx >= 10) {
                main1_selectIdx = -1;
              }
              if (escortEndTimes != null) {
                long[] endTimes = escortEndTimes[main_label_idx];
                long[] fightIds = escortFightIds[main_label_idx];
                if (endTimes != null) {
                  for (int i = 0; i < endTimes.length; i++) {
                    if ((endTimes[i] + 1000L >= curTime) || (fightIds[i] >= 0L)) {
                      continue;
                    }
                    isExistRefresh = true;
                    break;
                  }
                }
              }

              if (isExistRefresh) {
                mainStatus = 3;
                initRefreshInfo(main_label_idx, escortType, escortPage[main_label_idx]);
              } else {
                // ItemList reports a chosen row as -(index + 100). For example, -103 gives row 3,
                // and main1_selectIdx becomes 13 so drawMain highlights that row.
                int index1 = ItemList.runItemList("escort", 2);
                if (index1 <= -100) {
                  main1_selectIdx = (index1 = -index1 - 100);
                  main1_selectIdx += 10;
                  long fight_id = escortFightIds[main_label_idx][index1];
                  // A row with a fight id opens that fight in SceneLoading. When
                  // Properties.getMacrosResNum() returns 3, sentence 20 is shown as a tip instead.
                  if (fight_id >= 0L) {
                    if (Properties.getMacrosResNum() == 3) {
                      UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(20, "di_提示版本过低", null));
                    } else {
                      SceneLoading.setFightId(fight_id, 2);
                      SceneLoading.init(1);
                      UtilAPI.releaseButtonSelect();
                      BaseInput.clearState();
                      if ((BaseExt.getCurPatForm() == 3) || (BaseExt.getCurPatForm() == 3)) {
                        PageMain.setTempStatus(60);
                      }
                    }
                  }
                  else if (escortLimitTimes[main_label_idx][index1] - curTime > 0L) {
                    if (keyNum > 0) {
                      initToEscortReq(escortIds[main_label_idx][index1], escortNames[main_label_idx][index1], escortIcons[main_label_idx][index1], escortLivelihoods[main_label_idx][index1], escortCoucorpsPoints[main_label_idx][index1], escortRoleNames[main_label_idx][index1], escortCountryNames[main_label_idx][index1]);

                      mainStatus = 6;
                    } else {
                      initBuyKey();
                      mainStatus = 7;
                    }
                    UtilAPI.releaseButtonSelect();
                    BaseInput.clearState();
                  }
                }
              }
            }
          } else if (select_idx == 2) {
            // The rule text is fetched once and cached in rule. Later presses open it straight
            // away without a request.
            if (main1_selectIdx == 1) {
              if (rule == null) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
                UtilAPI.setIsTimeoutRetip(false);
                UtilAPI.setIsTip(false);
                reqEscortRule();
                mainStatus = 1;
              } else {
                initRule();
                mainStatus = 2;
              }
            } else if (main1_selectIdx == 2) {
              mainStatus = 3;
              initRefreshInfo(main_label_idx, escortType, escortPage[main_label_idx]);
            } else if (main1_selectIdx == 3) {
              // Page 1 minus one is 0, which fails the check, so pressing previous on the first
              // page sends nothing. Next is bounded by escortPageMax the same way.
              int nPage = escortPage[main_label_idx] - 1;
              if (nPage > 0) {
                initRefreshInfo(main_label_idx, escortType, nPage);
                mainStatus = 3;
              }
            } else if (main1_selectIdx == 4) {
              int nPage = escortPage[main_label_idx] + 1;
              if (nPage <= escortPageMax[main_label_idx]) {
                initRefreshInfo(main_label_idx, escortType, nPage);
                mainStatus = 3;
              }
            } else if (main1_selectIdx == 5) {
              // Escorting needs a key. The own list is fetched (mode 0) only when it has never
              // loaded; otherwise the cached list opens directly.
              if (keyNum > 0) {
                if (myEscortListInfoLoadTime == 0L) {
                  initToEscortListRefresh(0);
                  mainStatus = 4;
                } else {
                  initMyEscort();
                  mainStatus = 5;
                }
              } else {
                initBuyKey();
                mainStatus = 7;
              }
            } else if (main1_selectIdx == 6) {
              main1_selectIdx = -1;
              BaseInput.clearState();
              return 0;
            }if (main1_selectIdx == 7) {
              initEscortTypeSelect(escortType);
              mainStatus = 8;
            }
            main1_selectIdx = -1;
            BaseInput.clearState();
          }
        }
      }
      break;
    case 1:
      // Waits for the rule reply. If the tip ends first, the panel returns to idle and rule stays
      // null, so the next press asks again.
      if (UtilAPI.runComTip() >= 0) {
        mainStatus = 0;
      }
      else
      {
        if (respRuleTime_pre <= 0L)
          break;
        initRule();
        mainStatus = 2;
      }

      break;
    case 2:
      if (runRule() == 0) {
        mainStatus = 0;
      }
      break;
    // Shared reload state. A reply copies the staged data and rebuilds the rows for the current
    // tab; a cancelled tip returns to idle with the old data.
    case 3:
      int run_state = runRefreshInfo();
      if (run_state == 0) {
        mainStatus = 0;
      }
      else if (run_state == 10) {
    	  resetEscrotInfo();
          resetMainEscortList();
        mainStatus = 0;
      }

      break;
    case 4:
      // runToEscortListRefresh returns 10 when the list is ready, another non-negative value on
      // cancel or failure, and -1 while it is still running.
      run_state = runToEscortListRefresh();
      if (run_state == 10) {
        initMyEscort();
        mainStatus = 5;
      } else {
        if (run_state < 0)
          break;
        mainStatus = 0;
      }

      break;
    case 5:
      run_state = runMyEscort();
      if (run_state == 0) {
        mainStatus = 0;
      }
      else
      {
        if (run_state != 10)
          break;
        // The own list signalled a successful escort, so the panel jumps to tab 1, page 1 and
        // reloads it. LablePanel is updated as well so the visible tab matches main_label_idx.
        main_label_idx = 1;
        LablePanel.setSelectIdx("escort", main_label_idx);
        resetMainEscortList();
        initRefreshInfo(main_label_idx, escortType, 1);
        mainStatus = 3;
      }

      break;
    case 6:
      run_state = runToEscortReq();
      if (run_state == 0) {
        mainStatus = 0;
      }
      else
      {
        // A return of 1 means the expedition flow finished after a request, so the current page
        // reloads to show the new state. A return of 0 means it was cancelled.
        if (run_state != 1)
          break;
        mainStatus = 3;
        initRefreshInfo(main_label_idx, escortType, escortPage[main_label_idx]);
      }

      break;
    case 7:
      // respBuyKey writes the live key fields directly, so no reload is needed once the buy flow
      // ends.
      run_state = runBuyKey();
      if (run_state == 0) {
        mainStatus = 0;
      }
      break;
    case 8:
      // runTypeOption returns -2 while the popup is open and -3 when it is dismissed. Any other
      // value is the chosen type, with -1 meaning all, and that type reloads from page 1.
      run_state = runTypeOption();
      if (run_state == -2)
        break; if (run_state == -3)
        mainStatus = 0;
      else {
        escortType = run_state;
        initRefreshInfo(main_label_idx, run_state, 1);
        mainStatus = 3;
      }
    }

    return -1;
  }

  /**
   * Draws the main panel and a per-state overlay. In states 5 and 6 the panel is skipped, and the
   * own list or the expedition draws alone over the common background.
   */
  private static void drawMain()
  {
    UIHandler.drawComBak();

    if ((mainStatus == 0) || (mainStatus == 1) || (mainStatus == 2) || (mainStatus == 3) || (mainStatus == 4) || (mainStatus == 7) || (mainStatus == 8))
    {
      UtilAPI.drawBox(1, main_bakPos[0], main_bakPos[1], main_bakPos[2], main_bakPos[3]);

      UtilAPI.drawBox(6, main1_mainpos[0], main1_mainpos[1], main1_mainpos[2], main1_mainpos[3] + 50);

      LablePanel.draw("escort");

      int strH = BasePaint.getFontHeight();

      int box_w = escortButton[2];
      int buttonIndex = 0;
      long curTime = PageMain.getCurTime();
      long startTime = nextEscortTime[0];
      long endTime = nextEscortTime[1];
      // Before the window opens, a countdown to its start is drawn. For example, 3725 seconds
      // gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
      if (curTime < startTime) {
        long sub = (startTime - curTime) / 1000L;
        int hour = (int)(sub / 3600L);
        int min = (int)(sub % 3600L / 60L);
        int second = (int)(sub % 3600L % 60L);
        String csTip = SentenceExtraction.getSentenceByTitle(2655, "di_押镖倒计时", null);
        String time = csTip + "  " + (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min + ":" + (second < 10 ? "0" : "") + second;

        int strX = escortButton[0] + box_w - BasePaint.getStringWidth(time);

        int strY = escortButton[1] + (escortButton[3] - strH) / 2;

        UtilAPI.drawStokeText(time, strX, strY, 8321219, 0, 0);
      } else {
        // Once the window has started, the key count and the remaining time are shown. The escort
        // button and key count appear only until the window ends, and the remaining time is
        // clamped at 00:00:00 after that.
        String[][] replaceStr = (String[][])null;
        String force = SentenceExtraction.getSentenceByTitle(2656, "di_镖令", replaceStr) + 
          " " + keyNum + "/" + keyMax;
        int forceX = escortButton[0] - 10 - BasePaint.getStringWidth(force);
        int forceY = escortButton[1] + (escortButton[3] - strH) / 2;

        if (curTime < endTime) {
          UtilAPI.drawButton(escortButton[0], escortButton[1], escortButton[4], escortButton[2], keyNum < 0 ? 2560 : 12077, main1_selectIdx == 5);

          UtilAPI.drawStokeText(force, forceX, forceY, 8321219, 0, 0);
        }

        long addTimeLong = (endTime - curTime) / 1000L;
        if (addTimeLong < 0L) {
          addTimeLong = 0L;
        }
        int hour = (int)(addTimeLong / 3600L);
        int min = (int)(addTimeLong % 3600L / 60L);
        int second = (int)(addTimeLong % 3600L % 60L);
        String addTime = SentenceExtraction.getSentenceByTitle(2657, "di_剩余参与时间", null) + 
          " " + (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min + ":" + (second < 10 ? "0" : "") + second;

        // The remaining-time text is right-aligned 30 pixels to the left of the key count text, so
        // the two do not overlap.
        forceX -= 30;
        int forceX_add = forceX - BasePaint.getStringWidth(addTime);
        forceY = escortButton[1] + (escortButton[3] - strH) / 2;
        UtilAPI.drawStokeText(addTime, forceX_add, forceY, 8321219, 0, 0);
      }

      // Rows are drawn only when the list has items and the tab row is loaded. Otherwise the
      // schedule notice appears, but only before the window opens.
      if ((ItemList.getItemNum("escort") > 0) && (escortIds[main_label_idx] != null)) {
        int index = buttonIndex;
        int item_num = ItemList.getItemNum("escort");
        short[] list_pos = ItemList.getPosInfo("escort");
        int list_x = list_pos[0];
        int list_y = list_pos[1];
        int list_w = list_pos[2];
        int list_h = list_pos[3];
        int cur_height = list_pos[4];
        int total_height = list_pos[5];

        // Row height is derived from the list's total height. For example, a total of 300 with 5
        // items gives 300/5 - 3 = 57 pixels per box.
        int list_itemHeight = total_height / item_num - 3;

        ItemList.drawScroll("escort", list_x + list_w, list_y + 5, list_h - 10);

        // When the content is taller than the view, 15 pixels are reserved on the right for the
        // scroll bar.
        int list_itemWidth = total_height > list_h ? 15 : 0;
        list_w -= list_itemWidth;

        int[] oldClip = BasePaint.getClip();
        BasePaint.setClip(list_x, list_y, list_w, list_h);
        for (int i = 0; i < item_num; i++) {
          int itemDrawY = ItemList.getItemPos("escort", i) - cur_height;
          // Rows that lie wholly above or below the clip rectangle are skipped, and only visible
          // ones are drawn.
          if ((itemDrawY >= list_h) || (itemDrawY + list_itemHeight <= 0)) {
            continue;
          }
          itemDrawY += list_y;
          UtilAPI.drawBox(5, list_x, itemDrawY, list_w, list_itemHeight);

          int escortType = escortTypes[main_label_idx][i];
          String escortName = escortNames[main_label_idx][i];
          short escortIcon = escortIcons[main_label_idx][i];
          long roleId = escortRoleIds[main_label_idx][i];
          String roleName = escortRoleNames[main_label_idx][i];
          String countryName = escortCountryNames[main_label_idx][i];
          long startTi = escortStartTimes[main_label_idx][i];
          long limitTime = escortLimitTimes[main_label_idx][i];
          long endti = escortEndTimes[main_label_idx][i];
          long fightId = escortFightIds[main_label_idx][i];

          int icon_w = BaseRes.getResWidth(escortIcon, 0);
          int icon_h = BaseRes.getResHeight(escortIcon, 0);
          int iconDrawX = list_x + 5;
          int iconDrawY = itemDrawY + (list_itemHeight - icon_h) / 2;
          BaseRes.drawPng(escortIcon, iconDrawX, iconDrawY, 0);

          int nameDrawX = iconDrawX + icon_w + 5;
          int nameDrawY = iconDrawY + (icon_h - (strH * 2 + 3)) / 2;
          BasePaint.setColor(8321219);
          BasePaint.drawString(escortName, nameDrawX, nameDrawY, 0);

          // Rows owned by the current role use a different text colour from other players' rows.
          if (roleId == Role.getId())
            BasePaint.setColor(16776960);
          else {
            BasePaint.setColor(8321219);
          }

          BasePaint.drawString("【" + countryName + "】" + roleName, nameDrawX, strH + 3 + nameDrawY, 0);

          // A row shows one of three states: a fight label when a fight id exists; guard and
          // robber counts plus a countdown to the limit time; or, after the limit, the arrival
          // countdown clamped at zero.
          if (fightId >= 0L) {
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(11, "di_状态战斗", null), list_x + list_w - 200, iconDrawY + (icon_h - strH) / 2, 16711680, 0, 0);
          }
          else {
            String[][] replaceStrs = (String[][])null;
            int desDrawX = list_x + list_w - 140 - 100;
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2658, "di_护镖", replaceStrs) + "：" + escortDefCorpsNums[main_label_idx][i], desDrawX, nameDrawY, 3328089, 0, 0);

            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2659, "di_劫镖", replaceStrs) + "：" + escortAttCorpsNums[main_label_idx][i], desDrawX, nameDrawY + strH + 3, 3328089, 0, 0);

            desDrawX = list_x + list_w - 140;
            long sub = (limitTime - curTime) / 1000L;
            if (sub > 0L) {
              int hour = (int)(sub / 3600L);
              int min = (int)(sub % 3600L / 60L);
              int second = (int)(sub % 3600L % 60L);
              String limitTi = (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min + ":" + (second < 10 ? "0" : "") + second;
              // Rows from the player's own country get the protect prompt and other countries get
              // the rob prompt. The same country test picks the expedition type in
              // initToEscortReq.
              if (countryName.equals(Country.getName())) {
                String fiefName_tip = SentenceExtraction.getSentenceByTitle(2660, "di_前往护镖", replaceStrs) + ">>";
                UtilAPI.drawStokeText(fiefName_tip, desDrawX, nameDrawY, 3328089, 0, 0);
              }
              else {
                String fiefName_tip = SentenceExtraction.getSentenceByTitle(2661, "di_前往劫镖", replaceStrs) + ">>";
                UtilAPI.drawStokeText(fiefName_tip, desDrawX, nameDrawY, 3328089, 0, 0);
              }
              UtilAPI.drawStokeText(limitTi, desDrawX, strH + 3 + nameDrawY, 3328089, 0, 0);
            } else {
              sub = (endti - curTime) / 1000L;
              int hour = (int)(sub / 3600L);
              int min = (int)(sub % 3600L / 60L);
              int second = (int)(sub % 3600L % 60L);
              if (hour < 0) {
                hour = 0;
              }
              if (min < 0) {
                min = 0;
              }
              if (second < 0) {
                second = 0;
              }
              String leftTime_tip = SentenceExtraction.getSentenceByTitle(29, "di_军队到达", replaceStrs) + "：" + (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min + ":" + (second < 10 ? "0" : "") + second;

              int leftTimeDrawY = iconDrawY + (icon_h - strH) / 2;
              UtilAPI.drawStokeText(leftTime_tip, desDrawX, leftTimeDrawY, 3328089, 0, 0);
            }

          }

          // Only a row selection (code 10 or above) draws a highlight box, over the row whose
          // index matches.
          if (main1_selectIdx >= 10) {
            index = main1_selectIdx - 10;
            if (index == i)
              UtilAPI.drawBox(3, list_x, itemDrawY, list_w, list_itemHeight);
          }
        }
        BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);

        // The paging controls appear only when the server reports a page count above 0, which is
        // the same test that enables the page taps.
        if (escortPageMax[main_label_idx] > 0)
        {
          UtilAPI.drawButton(prepage_btnpos[0], prepage_btnpos[1], (short)8, prepage_btnpos[2], (short)2612, main1_selectIdx == 3);

          UtilAPI.drawButton(pageinput_btnpos[0], pageinput_btnpos[1], (short)8, pageinput_btnpos[2], escortPage[main_label_idx] + "/" + escortPageMax[main_label_idx], false);

          UtilAPI.drawButton(postpage_btnpos[0], postpage_btnpos[1], (short)8, postpage_btnpos[2], (short)2617, main1_selectIdx == 4);
        }

      }
      else if (curTime < startTime)
      {
        String[][] replaceStr = (String[][])null;
        String prefixTip = SentenceExtraction.getSentenceByTitle(2662, "di_军团成员每日", replaceStr);
        String timeDuan = "";
        // Joins each daily window as "HH:MM - HH:MM" with a separator between entries. Three
        // notice lines are then centred vertically in the content rect.
        int timesDuan_length = escortTimes.length;
        for (int i = 0; i < timesDuan_length; i++) {
          long[] timeDuan_long = escortTimes[i];

          int beginHour = BaseUtil.getField(timeDuan_long[0], 11);
          int beginMin = BaseUtil.getField(timeDuan_long[0], 12);
          String beginTime = (beginHour < 10 ? "0" : "") + beginHour + ":" + (beginMin < 10 ? "0" : "") + beginMin;

          int endHour = BaseUtil.getField(timeDuan_long[1], 11);
          int endMin = BaseUtil.getField(timeDuan_long[1], 12);
          String endTimeStr = (endHour < 10 ? "0" : "") + endHour + ":" + (endMin < 10 ? "0" : "") + endMin;
          timeDuan = timeDuan + beginTime + " - " + endTimeStr;
          if (i != timesDuan_length - 1) {
            timeDuan = timeDuan + " 、";
          }
        }
        String notice = SentenceExtraction.getSentenceByTitle(2663, "di_开启押镖", replaceStr);

        int tipX = main1_mainpos[0];
        int tipY = main1_mainpos[1];
        int tipW = main1_mainpos[2];
        int tipH = main1_mainpos[3];

        int centerDrawY = tipY + (tipH - (strH + 5) * 3) / 2;
        BasePaint.setColor(8321219);
        UtilAPI.drawStokeText(prefixTip, tipX + (tipW - BasePaint.getStringWidth(prefixTip)) / 2, centerDrawY, 8321219, 0, 0);

        centerDrawY = centerDrawY + (strH + 5);
        UtilAPI.drawStokeText(timeDuan, tipX + (tipW - BasePaint.getStringWidth(timeDuan)) / 2, centerDrawY, 8321219, 0, 0);

        centerDrawY = centerDrawY + (strH + 5);
        UtilAPI.drawStokeText(notice, tipX + (tipW - BasePaint.getStringWidth(notice)) / 2, centerDrawY, 8321219, 0, 0);
      }

      int ruleButtonState = main_ruleButton[4];
      int actual_box_w = main_ruleButton[2];
      UtilAPI.drawButton(main_ruleButton[0], main_ruleButton[1], (short)ruleButtonState, (short)actual_box_w, (short)3671, main1_selectIdx == 1);

      actual_box_w = refreshButton[2];
      UtilAPI.drawButton(refreshButton[0], refreshButton[1], (short)ruleButtonState, (short)actual_box_w, (short)2574, main1_selectIdx == 2);

      actual_box_w = main_returnButton[2];

      UtilAPI.drawButton(main_returnButton[0], main_returnButton[1], (short)ruleButtonState, (short)actual_box_w, (short)2547, main1_selectIdx == 6);

      actual_box_w = main_optionButton[2];
      UtilAPI.drawButton(main_optionButton[0], main_optionButton[1], (short)ruleButtonState, (short)actual_box_w, (short)8142, main1_selectIdx == 7);

      // State 8 has no break, but the cases it reaches are empty, so only the popup is drawn.
      switch (mainStatus) {
      case 1:
        UtilAPI.drawComTip();
        break;
      case 2:
        drawRule();
        break;
      case 3:
        drawRefreshInfo();
        break;
      case 4:
        drawToEscortListRefresh();
        break;
      case 7:
        drawBuyKey();
        break;
      case 8:
        drawTypeOption();
      case 5:
      case 6:
      }
    }

    switch (mainStatus) {
    case 5:
      drawMyEscort();
      break;
    case 6:
      drawToEscortReq();
    }
  }

  /**
   * Builds the filter popup with one row per server type plus a leading "all" row. For example, 3
   * types give 4 rows and a height of (4 + 1)*40 + 30 = 230, capped at the screen height minus
   * 100, in a centred box 200 pixels wide.
   */
  private static void initEscortTypeSelect(int type)
  {
    escortTypeOption_selectIdx = -1;
    escortTypeOption_defaultType = type;

    int itemNum = escortDef_types != null ? escortDef_types.length + 1 : 1;
    int ballon_h = (itemNum + 1) * 40 + 30;
    int maxHeight = BaseUtil.getScreenH() - 100;
    if (ballon_h > maxHeight) {
      ballon_h = maxHeight;
    }
    escortTypeOption_bak = new short[] { (short)((BaseUtil.getScreenW() - 200) / 2), (short)((BaseUtil.getScreenH() - ballon_h) / 2), 200, (short)ballon_h };

    short[] list_rect = { (short)(escortTypeOption_bak[0] + 20), (short)(escortTypeOption_bak[1] + 20), (short)(escortTypeOption_bak[2] - 40), (short)(escortTypeOption_bak[3] - 40) };

    ItemList.destroy("escortTypeOption");
    ItemList.newItemList("escortTypeOption", list_rect);

    ItemList.delAllItem("escortTypeOption");
    for (int i = 0; i < itemNum; i++) {
      ItemList.addItem("escortTypeOption", 40);
    }
    ItemList.setFocus("escortTypeOption", 0);
  }

  /**
   * Row 0 returns -1 (all), and row i returns escortDef_types[i - 1]. A tap anywhere outside the
   * popup box returns -3, and every other frame returns -2.
   */
  private static int runTypeOption()
  {
    if (ItemList.getItemNum("escortTypeOption") > 0) {
      int index = 0;
      escortTypeOption_selectIdx = -1;
      index = ItemList.runItemList("escortTypeOption", 2);
      if (index <= -100) {
        escortTypeOption_selectIdx = (index = -index - 100);
        if (escortTypeOption_selectIdx == 0) {
          return -1;
        }
        // The bounds check returns -1 (all) if the rows and the type array disagree in length.
        if ((escortDef_types != null) && (index >= 0) && (index - 1 < escortDef_types.length)) {
          return escortDef_types[(index - 1)];
        }

        return -1;
      }

      if (!BaseInput.isPointerAction(1, escortTypeOption_bak[0], escortTypeOption_bak[1], escortTypeOption_bak[2], escortTypeOption_bak[3]))
      {
        if (BaseInput.isPointerAction(1, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH())) {
          BaseInput.clearState();
          return -3;
        }
      }

    }

    return -2;
  }

  private static void drawTypeOption() {
    int strH = BasePaint.getFontHeight();

    UtilAPI.drawBox(6, escortTypeOption_bak[0], escortTypeOption_bak[1], escortTypeOption_bak[2], escortTypeOption_bak[3]);

    int item_num = ItemList.getItemNum("escortTypeOption");
    // Row 0 shows sentence 1395, and each following row shows the matching escortDef_names entry.
    if ((item_num > 0) && (escortDef_names != null)) {
      int escortDef_num = escortDef_names.length;
      short[] list_pos = ItemList.getPosInfo("escortTypeOption");
      int list_x = list_pos[0];
      int list_y = list_pos[1];
      int list_w = list_pos[2];
      int list_h = list_pos[3];
      int cur_height = list_pos[4];
      int total_height = list_pos[5];

      int list_itemHeight = total_height / item_num - 3;

      BasePaint.setColor(8321219);
      int[] oldClip = BasePaint.getClip();
      BasePaint.setClip(list_x, list_y, list_w, list_h);
      for (int i = 0; i < item_num; i++) {
        int itemDrawY = ItemList.getItemPos("escortTypeOption", i) - cur_height;
        if ((itemDrawY >= list_h) || (itemDrawY + list_itemHeight <= 0)) {
          continue;
        }
        itemDrawY += list_y;
        UtilAPI.drawBox(5, list_x, itemDrawY, list_w, list_itemHeight);

        String str_tip = SentenceExtraction.getSentenceByTitle(1395, "di_全部", (String[][])null);
        if ((i >= 1) && (i - 1 < escortDef_num)) {
          str_tip = escortDef_names[(i - 1)];
        }
        BasePaint.drawString(str_tip, (list_w - BasePaint.getStringWidth(str_tip)) / 2 + list_x, (list_itemHeight - strH) / 2 + itemDrawY, 0);
      }

      BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
    }
  }

  /**
   * Resetting the load time to 0 makes the next escort press fetch the own list again instead of
   * reusing the cache.
   */
  private static void clearMyEscortListInfo() {
    myEscortListInfoLoadTime = 0L;

    myEscortList_refreshGold = 0;
    myEscortList_refreshTime = 0L;

    myEscortList_ids = null;
    myEscortList_types = null;
    myEscortList_names = null;
    myEscortList_icons = null;
    myEscortList_minshengs = null;
    myEscortList_armyIntegrals = null;
  }

  /**
   * Lays out the own-list dialog inside the common second-UI content rect from UtilAPI. It then
   * fills the list from staged data so the rows reflect the latest reply.
   */
  private static void initMyEscort()
  {
    myEscortStatus = 0;

    myEscort_selectIdx = -1;
    isEscortSuccess = false;

    int comAllBox_x = UtilAPI.ComSecondUI_X;
    int comAllBox_w = UtilAPI.ComSecondUI_W;
    int comAllBox_allX = comAllBox_x;
    int comAllBox_allW = comAllBox_w;

    int contentX = comAllBox_x;
    int contentY = UtilAPI.ComSecondUI_CONTENT_Y;
    int contentW = comAllBox_w;
    int contentH = UtilAPI.ComSecondUI_CONTENT_H;

    myEscort_box_pos = new short[] { (short)contentX, (short)contentY, (short)contentW, (short)contentH };

    int box1_h = 50;
    myEscort_box1_pos = new short[] { (short)(contentX + 5), (short)(contentY + 5), (short)(contentW - 10), (short)box1_h };

    int mainbak_w = BaseUtil.getScreenW();
    int mainbak_h = BaseUtil.getScreenH();
    int button_w = mainbak_w * 5 / 240;
    int button_h = mainbak_h * 5 / 320;
    button_w = button_w * 2 + 40;
    button_h = UtilAPI.getButtonHeight((short)8);
    // The refresh button is right-aligned in a 50-pixel strip at the top, and the return button
    // sits 38 pixels above the content bottom.
    myEscort_refreshButton = new short[] { (short)(comAllBox_allX + comAllBox_allW - 10 - button_w), (short)(myEscort_box1_pos[1] + (box1_h - button_h) / 2), (short)button_w, (short)button_h, 8 };

    myEscort_returnButton = new short[] { (short)(comAllBox_allX + comAllBox_allW - 10 - button_w), (short)(contentY + contentH - 38), (short)button_w, (short)button_h, 8 };

    int box2_x = myEscort_box1_pos[0] + 5;
    int box2_y = myEscort_box1_pos[1] + box1_h + 5;
    int box2_w = contentW - 10 - 16;
    // The list height stops 50 pixels above the content bottom, which leaves room for the divider
    // and the return button.
    int box2_h = contentY + contentH - box2_y - 50;

    short[] box2_ItemList = { (short)box2_x, (short)box2_y, (short)box2_w, (short)box2_h };

    ItemList.destroy("myEscortList");
    ItemList.newItemList("myEscortList", box2_ItemList);

    resetMyEscortList();
  }

  /**
   * Unlike resetEscrotInfo, this allocates new arrays and copies each element, so later staged
   * writes do not change the live list. When nothing is staged, the live list is kept, and the
   * list items are rebuilt either way.
   */
  private static void resetMyEscortList() {
    if (myEscortList_ids_pre != null) {
      myEscortListInfoLoadTime = myEscortListInfoLoadTime_pre;

      myEscortList_refreshGold = myEscortList_refreshGold_pre;
      myEscortList_refreshTime = myEscortList_refreshTime_pre;

      int num = myEscortList_ids_pre.length;
      myEscortList_ids = new long[num];
      myEscortList_types = new short[num];
      myEscortList_names = new String[num];
      myEscortList_icons = new short[num];
      myEscortList_minshengs = new int[num];
      myEscortList_armyIntegrals = new int[num];

      for (int i = 0; i < num; i++) {
        myEscortList_ids[i] = myEscortList_ids_pre[i];
        myEscortList_types[i] = myEscortList_types_pre[i];
        myEscortList_names[i] = myEscortList_names_pre[i];
        myEscortList_icons[i] = myEscortList_icons_pre[i];
        myEscortList_minshengs[i] = myEscortList_minshengs_pre[i];
        myEscortList_armyIntegrals[i] = myEscortList_armyIntegrals_pre[i];
      }
    }

    ItemList.delAllItem("myEscortList");
    if (myEscortList_ids != null) {
      for (int i = 0; i < myEscortList_ids.length; i++) {
        ItemList.addItem("myEscortList", 60);
      }
    }

    ItemList.setFocus("myEscortList", 0);
  }

  /**
   * Returns 0 to close the dialog, 10 to tell runMain that an escort succeeded, and -1 otherwise.
   * A tapped row opens an expedition for that escort; because it passes no role name,
   * initToEscortReq chooses type 102.
   */
  private static int runMyEscort() {
    switch (myEscortStatus) {
    case 0:
      int index = UtilAPI.runButtonSelect();
      if (index == 0)
      {
        myEscort_selectIdx = -1;
        if (BaseInput.isPointerAction(1, myEscort_refreshButton[0], myEscort_refreshButton[1], myEscort_refreshButton[2], myEscort_refreshButton[3]))
        {
          myEscort_selectIdx = 1;
          UtilAPI.initButtonSelect();
          BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, myEscort_returnButton[0], myEscort_returnButton[1], myEscort_returnButton[2], myEscort_returnButton[3]))
        {
          myEscort_selectIdx = 2;
          UtilAPI.initButtonSelect();
          BaseInput.clearState();
        }
        if (ItemList.getItemNum("myEscortList") > 0) {
          int index1 = 0;
          if (myEscort_selectIdx >= 10) {
            myEscort_selectIdx = -1;
          }
          index1 = ItemList.runItemList("myEscortList", 2);
          if (index1 <= -100) {
            index1 = -index1 - 100;
            myEscort_selectIdx = (index1 + 10);
            myEscortStatus = 1;
            initToEscortReq(myEscortList_ids[index1], myEscortList_names[index1], myEscortList_icons[index1], myEscortList_minshengs[index1], myEscortList_armyIntegrals[index1], null, null);

            UtilAPI.releaseButtonSelect();
            BaseInput.clearState();
          }
        }
      }
      else if (index == 2) {
        // Refresh goes through mode 1, which is free once myEscortList_refreshTime has passed and
        // otherwise asks to confirm the gold cost.
        if (myEscort_selectIdx == 1) {
          myEscortStatus = 2;
          initToEscortListRefresh(1);
        }
        if (myEscort_selectIdx == 2) {
          if (isEscortSuccess) {
            return 10;
          }
          return 0;
        }
        myEscort_selectIdx = -1;
        BaseInput.clearState();
      }
      break;
    // When the expedition ends or its request completes, a newer staged list from respEscort
    // replaces the live one. A result of 0 then returns 10 so the main panel jumps to tab 1.
    case 1:
      index = runToEscortReq();
      if ((index == 0) || (index == 1)) {
        if (myEscortListInfoLoadTime_pre > myEscortListInfoLoadTime) {
          resetMyEscortList();
          if (respEscort_result == 0) {
            BaseInput.clearState();
            return 10;
          }
        }
        myEscortStatus = 0;
      }
      break;
    case 2:
      index = runToEscortListRefresh();
      // After a refresh the staged list is copied in. A cancelled or failed refresh returns here
      // with the old list.
      if (index == 10) {
        resetMyEscortList();
        myEscortStatus = 0;
      } else {
        if (index != 0)
          break;
        myEscortStatus = 0;
      }

      break;
    }

    return -1;
  }

  private static void drawMyEscort() {
    BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
    UIHandler.drawComSecondUI((short)12077);
    int strH = BasePaint.getFontHeight();

    short box1_x = myEscort_box1_pos[0];
    short box1_y = myEscort_box1_pos[1];
    short box1_w = myEscort_box1_pos[2];
    short box1_h = myEscort_box1_pos[3];
    UtilAPI.drawBox(24, box1_x, box1_y, box1_w, box1_h);

    long curTime = PageMain.getCurTime();
    // Countdown until the next free refresh, clamped at zero once that time has passed.
    long addTime = (myEscortList_refreshTime - curTime) / 1000L;
    if (addTime < 0L) {
      addTime = 0L;
    }
    int hour = (int)(addTime / 3600L);
    int min = (int)(addTime % 3600L / 60L);
    int second = (int)(addTime % 3600L % 60L);
    String[][] replaceStr = (String[][])null;
    String time_tip = SentenceExtraction.getSentenceByTitle(1810, "di_标题刷新", replaceStr) + 
      "  " + (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min + ":" + (second < 10 ? "0" : "") + second;

    int strX = myEscort_refreshButton[0] - 10 - BasePaint.getStringWidth(time_tip);
    int strY = box1_y + (box1_h - strH) / 2;
    UtilAPI.drawStokeText(time_tip, strX, strY, 3381657, 0, 0);

    UtilAPI.drawButton(myEscort_refreshButton[0], myEscort_refreshButton[1], myEscort_refreshButton[4], myEscort_refreshButton[2], 2574, myEscort_selectIdx == 1);

    int index = 0;
    int item_num = ItemList.getItemNum("myEscortList");
    if (item_num > 0) {
      short[] list_pos = ItemList.getPosInfo("myEscortList");
      int list_x = list_pos[0];
      int list_y = list_pos[1];
      int list_w = list_pos[2];
      int list_h = list_pos[3];
      int cur_height = list_pos[4];
      int total_height = list_pos[5];

      UtilAPI.drawButton(box1_x - 1, list_y + list_h, (short)10, (short)(box1_w + 2), false);

      ItemList.drawScroll("myEscortList", list_x + list_w, list_y + 5, list_h - 10);

      // 有滚动条时收窄5，否则加宽10
      int list_itemWidth = total_height > list_h ? -5 : 10;
      list_w += list_itemWidth;

      // Row height follows the same formula as the main list: total height divided by the row
      // count, minus 3.
      int list_itemHeight = total_height / item_num - 3;

      int[] oldClip = BasePaint.getClip();
      BasePaint.setClip(list_x, list_y, list_w, list_h);
      for (int i = 0; i < item_num; i++) {
        int itemDrawY = ItemList.getItemPos("myEscortList", i) - cur_height;
        if ((itemDrawY >= list_h) || (itemDrawY + list_itemHeight <= 0)) {
          continue;
        }
        itemDrawY += list_y;
        UtilAPI.drawBox(5, list_x, itemDrawY, list_w, list_itemHeight);

        String escortName = myEscortList_names[i];
        short escortIcon = myEscortList_icons[i];
        int minsheng = myEscortList_minshengs[i];
        int armyIntegral = myEscortList_armyIntegrals[i];

        int icon_w = BaseRes.getResWidth(escortIcon, 0);
        int icon_h = BaseRes.getResHeight(escortIcon, 0);
        int iconDrawX = list_x + 5;
        int iconDrawY = itemDrawY + (list_itemHeight - icon_h) / 2;
        BaseRes.drawPng(escortIcon, iconDrawX, iconDrawY, 0);

        int nameDrawX = iconDrawX + icon_w + 5;
        // Two text lines are centred on the icon with an 8-pixel gap. The second line shows the
        // livelihood value, with the integral value 100 pixels to its right.
        int nameDrawY = iconDrawY + (icon_h - (strH * 2 + 8)) / 2;
        BasePaint.setColor(8321219);
        BasePaint.drawString(escortName, nameDrawX, nameDrawY, 0);

        String minshengTip = SentenceExtraction.getSentenceByTitle(2664, "di_民生值", replaceStr) + 
          " " + minsheng;

        nameDrawY += strH + 8;
        BasePaint.drawString(minshengTip, nameDrawX, nameDrawY, 0);
        String jfTip = SentenceExtraction.getSentenceByTitle(2665, "di_军团币", replaceStr) + " " + armyIntegral;

        nameDrawX += 100;
        BasePaint.drawString(jfTip, nameDrawX, nameDrawY, 0);

        if (myEscort_selectIdx >= 10) {
          index = myEscort_selectIdx - 10;
          if (index == i) {
            UtilAPI.drawBox(3, list_x, itemDrawY, list_w, list_itemHeight);
          }
        }
      }
      BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
    }

    UtilAPI.drawButton(myEscort_box_pos[0] + 2, myEscort_box_pos[1] + myEscort_box_pos[3] - 50, (short)10, myEscort_box_pos[2] - 4, false);

    UtilAPI.drawButton(myEscort_returnButton[0], myEscort_returnButton[1], myEscort_returnButton[4], myEscort_returnButton[2], 2547, myEscort_selectIdx == 2);

    switch (myEscortStatus) {
    case 1:
      drawToEscortReq();
      break;
    case 2:
      drawToEscortListRefresh(); }
  }

  /**
   * Picks the expedition type from the caller. With no role name (own list) it is 102; a matching
   * country gives 16 and any other country gives 17. The home fief is set first, and the current
   * expedition fief is set only when none is selected (-1).
   */
  private static void initToEscortReq(long escort_id, String escort_name, int conditionType, int minsheng, int integral, String roleName_dai, String countryName)
  {
    toEscortReq_id = escort_id;

    int type = roleName_dai == null ? 102 : countryName != null && countryName.equals(Country.getName()) ? 16 : 17;

    GeneralManage.fiefId = Fief.getId(0);
    if (Expedition.fiefIdx == -1) {
      Expedition.setCurFief(Fief.getId(0));
    }

    Expedition.initExped(null, type, escort_id, escort_name);

    Expedition.setExceptionLimit(exceptionLimit_soldierTypes, exceptionLimit_soldierNums);

    toEscortReqStatus = 0;
  }

  /**
   * State 0 runs the expedition UI: 0 means cancel, -100 means finished and -101 means confirm,
   * which sends reqEscort with the chosen generals. State 1 waits for the reply, and state 2 shows
   * its message. The method returns 0 on cancel, 1 when done and -1 while running.
   */
  private static int runToEscortReq() {
    switch (toEscortReqStatus) {
    case 0:
      int expedState = Expedition.runExped();
      if (expedState == 0)
        return 0;
      if (expedState == -100)
        return 1;
      if (expedState == -101) {
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2667, "di_请求押镖中", null));
        UtilAPI.setIsTimeoutRetip(false);
        UtilAPI.setIsTip(false);
        reqEscort(toEscortReq_id, Expedition.getExpChooseGenerals());
        toEscortReqStatus = 1;
      }
      break;
    case 1:
      if (UtilAPI.runComTip() >= 0)
        return 0;
      if (respEscort_time_pre > 0L) {
        UtilAPI.initComTip(respEscort_resultInfo);
        UtilAPI.setIsTip(false);
        toEscortReqStatus = 2;
      }
      break;
    case 2:
      if (UtilAPI.runComTip() >= 0) {
        return 1;
      }break;
    }return -1;
  }

  private static void drawToEscortReq()
  {
    BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
    switch (toEscortReqStatus) {
    case 0:
      Expedition.drawExped();
      break;
    case 1:
      Expedition.drawExped();
      UtilAPI.drawComTip();
      break;
    case 2:
      UtilAPI.drawComTip(); }
  }

  /**
   * Mode 0 fetches the list without cost. Mode 1 is free when the refresh time has passed;
   * otherwise it asks to confirm the gold cost if the player has enough (state 0) or shows the
   * not-enough-gold tip (state 2). A confirmed paid refresh is sent later as mode 2.
   */
  private static void initToEscortListRefresh(int type) {
    if (type == 0) {
      UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
      UtilAPI.setIsTimeoutRetip(false);
      UtilAPI.setIsTip(false);
      reqToEscortListRefresh(0);
      toEscortListRefreshStatus = 1;
    } else {
      long curTime = PageMain.getCurTime();
      if (myEscortList_refreshTime < curTime) {
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
        UtilAPI.setIsTimeoutRetip(false);
        UtilAPI.setIsTip(false);
        reqToEscortListRefresh(1);
        toEscortListRefreshStatus = 1;
      } else if (Player.getGold() >= myEscortList_refreshGold)
      {
        String[][] replaceStr = { { "黄金数目", "" + myEscortList_refreshGold } };
        String tip = SentenceExtraction.getSentenceByTitle(2668, "re_刷新镖车列表确认", replaceStr);
        UtilAPI.initComBigTip(tip, 0);
        UtilAPI.setIsTip(false);
        toEscortListRefreshStatus = 0;
      } else {
        String[][] replaceStr = { { "黄金数目", "" + myEscortList_refreshGold } };
        String tip = SentenceExtraction.getSentenceByTitle(2669, "re_刷新镖车列表黄金不足提示", replaceStr);
        UtilAPI.initComBigTip(tip, 1);
        UtilAPI.setIsTip(false);
        toEscortListRefreshStatus = 2;
      }
    }
  }

  /**
   * Returns 10 when the list may be shown again, 0 on cancel or when the not-enough-gold tip
   * closes, and -1 while running. An empty result text returns 10 at once; any other text is shown
   * first, and state 3 returns 10 after it closes.
   */
  private static int runToEscortListRefresh() {
    int run_state = 0;
    switch (toEscortListRefreshStatus) {
    case 0:
      run_state = UtilAPI.runComTip();
      if (run_state == 0)
      {
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
        UtilAPI.setIsTimeoutRetip(false);
        UtilAPI.setIsTip(false);
        reqToEscortListRefresh(2);
        toEscortListRefreshStatus = 1;
      } else {
        if (run_state != 1)
          break;
        return 0;
      }

      break;
    case 1:
      if (UtilAPI.runComTip() >= 0)
        return 0;
      // A newer load time means respToEscortListRefresh succeeded. A positive response time alone
      // covers a reply with a non-zero result, whose message is still shown before returning.
      if (myEscortListInfoLoadTime_pre > myEscortListInfoLoadTime) {
        if (respMyEscortListRefresh_resultInfo.equals("")) {
          return 10;
        }
        UtilAPI.initComTip(respMyEscortListRefresh_resultInfo);
        UtilAPI.setIsTip(false);
        toEscortListRefreshStatus = 3;
      }
      else if (respMyEscortListRefreshTime > 0L) {
        if (respMyEscortListRefresh_resultInfo.equals("")) {
          return 10;
        }
        UtilAPI.initComTip(respMyEscortListRefresh_resultInfo);
        UtilAPI.setIsTip(false);
        toEscortListRefreshStatus = 3;
      }

      break;
    case 2:
      if (UtilAPI.runComTip() >= 0) {
        return 0;
      }break;
    case 3:
      if (UtilAPI.runComTip() >= 0) {
        return 10;
      }break;
    }return -1;
  }

  private static void drawToEscortListRefresh()
  {
    switch (toEscortListRefreshStatus) {
    case 0:
      UtilAPI.drawComTip();
      break;
    case 1:
      UtilAPI.drawComTip();
      break;
    case 2:
      UtilAPI.drawComTip();
      break;
    case 3:
      UtilAPI.drawComTip(); }
  }

  /**
   * Asks the player to confirm buying keys for keyGold gold. runBuyKey sends the request only when
   * the tip returns 0.
   */
  private static void initBuyKey()
  {
    buykeyStatus = 0;
    String[][] replaceStr = { { "黄金数目", "" + keyGold } };
    String tip = SentenceExtraction.getSentenceByTitle(2670, "re_黄金补满镖令提示", replaceStr);
    UtilAPI.initComBigTip(tip, 0);
    UtilAPI.setIsTip(false);
  }

  /**
   * State 0 returns 0 when the tip returns 1 (declined); state 1 waits for the reply; state 2
   * shows the result text. The method returns 0 whenever the flow ends and -1 otherwise.
   */
  private static int runBuyKey() {
    int run_state = 0;
    switch (buykeyStatus) {
    case 0:
      run_state = UtilAPI.runComTip();
      if (run_state == 0) {
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(219, "di_请求中", null));
        UtilAPI.setIsTimeoutRetip(false);
        UtilAPI.setIsTip(false);
        reqBuyKey();
        buykeyStatus = 1;
      } else {
        if (run_state != 1)
          break;
        return 0;
      }

      break;
    case 1:
      if (UtilAPI.runComTip() >= 0)
        return 0;
      if (respBuyKeyTime_pre > 0L) {
        UtilAPI.initComTip(respBuyKeyResultInfo);
        UtilAPI.setIsTip(false);
        buykeyStatus = 2;
      }
      break;
    case 2:
      if (UtilAPI.runComTip() >= 0) {
        return 0;
      }break;
    }return -1;
  }

  private static void drawBuyKey()
  {
    switch (buykeyStatus) {
    case 0:
      UtilAPI.drawComTip();
      break;
    case 1:
      UtilAPI.drawComTip();
      break;
    case 2:
      UtilAPI.drawComTip();
    }
  }

  /**
   * Shows the cached rule text in the common illustration panel. runRule returns 0 when
   * UIHandler.runIllu closes it.
   */
  private static void initRule()
  {
    UIHandler.initIllu(rule, (short)3671, null, 0);
  }

  private static int runRule()
  {
    int index = UIHandler.runIllu();
    if (index == 0) {
      return 0;
    }
    return -1;
  }

  private static void drawRule()
  {
    BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
    UIHandler.drawIllu();
  }

  /**
   * Nulling escortIds_pre does two things: resetEscrotInfo skips copying, and the next
   * respEscortInfo allocates fresh outer arrays instead of writing into ones the live fields may
   * share.
   */
  private static void clearEscortInfo_pre() {
    escortTimes_pre = ((long[][])null);
    nextEscortTime_pre = null;
    escortPage_pre = null;
    escortPageMax_pre = null;
    escortIds_pre = ((long[][])null);
    escortTypes_pre = ((short[][])null);
    escortNames_pre = ((String[][])null);
    escortIcons_pre = ((short[][])null);
    escortLivelihoods_pre = ((int[][])null);
    escortCoucorpsPoints_pre = ((int[][])null);
    escortRoleIds_pre = ((long[][])null);
    escortRoleNames_pre = ((String[][])null);
    escortCountryNames_pre = ((String[][])null);
    escortStartTimes_pre = ((long[][])null);
    escortLimitTimes_pre = ((long[][])null);
    escortEndTimes_pre = ((long[][])null);
    escortFightIds_pre = ((long[][])null);
    escortDefCorpsNum_pre = ((short[][])null);
    escortAttCorpsNum_pre = ((short[][])null);
  }

  /**
   * The packet holds a byte for the tab, a short for the type (-1 is sent as short -1) and a short
   * for the page, under id 25203. Zeroing the staged timestamp first lets runRefreshInfo tell this
   * reply from an earlier one.
   */
  private static void reqEscortInfo(int label_index, int type, int page) {
    reqEscortInfoTime_pre = BaseUtil.getCurTime();
    respEscortInfoTime_pre = 0L;
    BaseIO.openDos("REQ_YABIAO_INFO");

    BaseIO.writeByte("REQ_YABIAO_INFO", (byte)label_index);
    BaseIO.writeShort("REQ_YABIAO_INFO", (short)(byte)type);
    BaseIO.writeShort("REQ_YABIAO_INFO", (short)page);

    byte[] buf = BaseIO.dos2DataArray("REQ_YABIAO_INFO");
    BaseIO.closeDos("REQ_YABIAO_INFO");
    PacketBuffer.addSendPacket((short)25203, buf);
  }

  /**
   * Fields must be read in exactly the order the server writes them. Exception limits and filter
   * types are read first, then the daily windows, the next window, the key counts, the tab, the
   * page numbers and the rows. The window state is derived from the client clock at read time.
   */
  public static void respEscortInfo(String s)
  {
    respEscortInfoTime_pre = BaseUtil.getCurTime();
    readExceptionSoldierLimitInfo(s);
    readEscortTypeInfo(s);

    long curTime = PageMain.getCurTime();
    byte len = BaseIO.readByte(s);
    escortTimes_pre = new long[len][];
    for (int i = 0; i < len; i++) {
      long beginTime = BaseIO.readLong(s);
      long endTime = BaseIO.readLong(s);
      escortTimes_pre[i] = new long[] { beginTime, endTime };
    }

    long beginTime = BaseIO.readLong(s);
    long endTime = BaseIO.readLong(s);
    nextEscortTime_pre = new long[] { beginTime, endTime };

    if ((curTime > beginTime) && (curTime < endTime))
      escortState_pre = 1;
    else {
      escortState_pre = 0;
    }
    keyNum_pre = BaseIO.readShort(s);
    keyMax_pre = BaseIO.readShort(s);
    keyGold_pre = BaseIO.readShort(s);

    // Outer arrays are sized for two tabs and allocated only while staging is empty. Each reply
    // replaces one tab's row, so the other tab's staged rows are kept.
    if (escortIds_pre == null) {
      escortPage_pre = new int[2];
      escortPageMax_pre = new int[2];
      escortIds_pre = new long[2][];
      escortTypes_pre = new short[2][];
      escortNames_pre = new String[2][];
      escortIcons_pre = new short[2][];
      escortLivelihoods_pre = new int[2][];
      escortCoucorpsPoints_pre = new int[2][];
      escortRoleIds_pre = new long[2][];
      escortRoleNames_pre = new String[2][];
      escortCountryNames_pre = new String[2][];
      escortStartTimes_pre = new long[2][];
      escortLimitTimes_pre = new long[2][];
      escortEndTimes_pre = new long[2][];
      escortFightIds_pre = new long[2][];
      escortDefCorpsNum_pre = new short[2][];
      escortAttCorpsNum_pre = new short[2][];
    }

    // The tab byte read here indexes the two-row arrays, so the server must send 0 or 1.
    byte label = BaseIO.readByte(s);
    escortPage_pre[label] = BaseIO.readShort(s);
    escortPageMax_pre[label] = BaseIO.readShort(s);
    short num = BaseIO.readShort(s);
    long[] ids = new long[num];
    short[] types = new short[num];
    String[] names = new String[num];
    short[] icons = new short[num];
    int[] livelihoods = new int[num];
    int[] coucorpsPoints = new int[num];
    long[] roleIds = new long[num];
    String[] roleNames = new String[num];
    String[] countryNames = new String[num];
    long[] startTimes = new long[num];
    long[] limitTimes = new long[num];
    long[] endTimes = new long[num];
    long[] fightIds = new long[num];
    short[] defCorpsNums = new short[num];
    short[] attCorpsNums = new short[num];
    for (int i = 0; i < num; i++) {
      ids[i] = BaseIO.readLong(s);
      types[i] = BaseIO.readShort(s);
      names[i] = BaseIO.readUTF(s);
      icons[i] = BaseIO.readShort(s);
      livelihoods[i] = BaseIO.readInt(s);
      coucorpsPoints[i] = BaseIO.readInt(s);
      roleIds[i] = BaseIO.readLong(s);
      roleNames[i] = BaseIO.readUTF(s);
      countryNames[i] = BaseIO.readUTF(s);
      startTimes[i] = BaseIO.readLong(s);
      limitTimes[i] = BaseIO.readLong(s);
      endTimes[i] = BaseIO.readLong(s);
      fightIds[i] = BaseIO.readLong(s);
      defCorpsNums[i] = BaseIO.readShort(s);
      attCorpsNums[i] = BaseIO.readShort(s);
    }
    escortIds_pre[label] = ids;
    escortTypes_pre[label] = types;
    escortNames_pre[label] = names;
    escortIcons_pre[label] = icons;
    escortLivelihoods_pre[label] = livelihoods;
    escortCoucorpsPoints_pre[label] = coucorpsPoints;
    escortRoleIds_pre[label] = roleIds;
    escortRoleNames_pre[label] = roleNames;
    escortCountryNames_pre[label] = countryNames;
    escortStartTimes_pre[label] = startTimes;
    escortLimitTimes_pre[label] = limitTimes;
    escortEndTimes_pre[label] = endTimes;
    escortFightIds_pre[label] = fightIds;
    escortDefCorpsNum_pre[label] = defCorpsNums;
    escortAttCorpsNum_pre[label] = attCorpsNums;
  }

  /**
   * Replaces the soldier limits on every info reply, with a count short followed by (short type,
   * int count) pairs.
   */
  private static void readExceptionSoldierLimitInfo(String s) {
    short num = BaseIO.readShort(s);
    exceptionLimit_soldierTypes = new short[num];
    exceptionLimit_soldierNums = new int[num];

    for (int i = 0; i < num; i++) {
      exceptionLimit_soldierTypes[i] = BaseIO.readShort(s);
      exceptionLimit_soldierNums[i] = BaseIO.readInt(s);
    }
  }

  /**
   * Replaces the filter options on every info reply, with a count short followed by (short type,
   * UTF name) pairs.
   */
  private static void readEscortTypeInfo(String s) {
    short num = BaseIO.readShort(s);
    escortDef_types = new short[num];
    escortDef_names = new String[num];
    for (int i = 0; i < num; i++) {
      escortDef_types[i] = BaseIO.readShort(s);
      escortDef_names[i] = BaseIO.readUTF(s);
    }
  }

  private static void clearMyEscortListInfo_pre() {
    myEscortListInfoLoadTime_pre = 0L;

    myEscortList_refreshGold_pre = 0;
    myEscortList_refreshTime_pre = 0L;

    myEscortList_ids_pre = null;
    myEscortList_types_pre = null;
    myEscortList_names_pre = null;
    myEscortList_icons_pre = null;
    myEscortList_minshengs_pre = null;
    myEscortList_armyIntegrals_pre = null;
  }

  /**
   * Sends a single mode byte under id 25204: 0 for the initial fetch, 1 for a free refresh and 2
   * for a paid one. The mode is remembered so the reply handler knows whether gold was spent.
   */
  private static void reqToEscortListRefresh(int type) {
    reqMyEscortListRefreshTime = BaseUtil.getCurTime();
    reqMyEscortListRefreshType = type;
    respMyEscortListRefreshTime = 0L;
    BaseIO.openDos("REQ_YABIAO_MY_LIST");

    BaseIO.writeByte("REQ_YABIAO_MY_LIST", (byte)type);

    byte[] buf = BaseIO.dos2DataArray("REQ_YABIAO_MY_LIST");
    BaseIO.closeDos("REQ_YABIAO_MY_LIST");
    PacketBuffer.addSendPacket((short)25204, buf);
  }

  /**
   * The response time and result text are stored for every reply. The cost, the load time, the
   * next free time and the rows are read only when the result is 0, so a failed refresh leaves the
   * staged list unchanged.
   */
  public static void respToEscortListRefresh(String s) {
    long curTime = BaseUtil.getCurTime();
    respMyEscortListRefreshTime = curTime;
    respMyEscortListRefresh_result = BaseIO.readInt(s);
    respMyEscortListRefresh_resultInfo = BaseIO.readUTF(s);
    if (respMyEscortListRefresh_result == 0) {
      myEscortList_refreshGold_pre = BaseIO.readInt(s);

      // After a gold-paid refresh, gold is deducted locally from the amount the server reports. For
      // example, 1000 gold with a refresh cost of 50 leaves 1000 - 50 = 950, and no extra read is
      // needed.
      if (reqMyEscortListRefreshType == 2) {
        Player.setGold(Player.getGold() - myEscortList_refreshGold_pre);
      }

      myEscortListInfoLoadTime_pre = curTime;

      myEscortList_refreshTime_pre = BaseIO.readLong(s);

      short num = BaseIO.readShort(s);
      myEscortList_ids_pre = new long[num];
      myEscortList_types_pre = new short[num];
      myEscortList_names_pre = new String[num];
      myEscortList_icons_pre = new short[num];
      myEscortList_minshengs_pre = new int[num];
      myEscortList_armyIntegrals_pre = new int[num];
      for (int i = 0; i < num; i++) {
        myEscortList_ids_pre[i] = BaseIO.readLong(s);
        myEscortList_types_pre[i] = BaseIO.readShort(s);
        myEscortList_names_pre[i] = BaseIO.readUTF(s);
        myEscortList_icons_pre[i] = BaseIO.readShort(s);
        myEscortList_minshengs_pre[i] = BaseIO.readInt(s);
        myEscortList_armyIntegrals_pre[i] = BaseIO.readInt(s);
      }
    }
  }

  /**
   * The rule request carries a single zero byte under id 25205. rule stays null until the reply
   * arrives.
   */
  private static void reqEscortRule() {
    reqRuleTime_pre = BaseUtil.getCurTime();
    respRuleTime_pre = 0L;

    PacketBuffer.addSendPacket((short)25205, new byte[] { 0 });
  }

  public static void respEscortRule(String s)
  {
    respRuleTime_pre = BaseUtil.getCurTime();
    rule = BaseIO.readUTF(s);
  }

  /**
   * Under id 25206, the packet holds the escort id as a long, the general count as a byte and then
   * one long per general record id.
   */
  private static void reqEscort(long escortId, long[] recordIds) {
    reqEscort_time_pre = BaseUtil.getCurTime();
    respEscort_time_pre = 0L;
    respEscort_result = -1;
    respEscort_resultInfo = null;

    BaseIO.openDos("REQ_YABIAO_MY_LIST");

    BaseIO.writeLong("REQ_YABIAO_MY_LIST", escortId);
    int num = recordIds.length;
    BaseIO.writeByte("REQ_YABIAO_MY_LIST", (byte)num);
    for (int i = 0; i < num; i++) {
      BaseIO.writeLong("REQ_YABIAO_MY_LIST", recordIds[i]);
    }

    byte[] buf = BaseIO.dos2DataArray("REQ_YABIAO_MY_LIST");
    BaseIO.closeDos("REQ_YABIAO_MY_LIST");
    PacketBuffer.addSendPacket((short)25206, buf);
  }

  /**
   * The own list is read and its load time stamped whatever the result, so runMyEscort picks it up
   * after both success and failure. Army actions follow in the stream only on a result of 0.
   */
  public static void respEscort(String s)
  {
    long curTime = BaseUtil.getCurTime();
    respEscort_time_pre = curTime;
    respEscort_result = BaseIO.readInt(s);
    respEscort_resultInfo = BaseIO.readUTF(s);

    myEscortListInfoLoadTime_pre = curTime;

    myEscortList_refreshTime_pre = BaseIO.readLong(s);

    short num = BaseIO.readShort(s);
    myEscortList_ids_pre = new long[num];
    myEscortList_types_pre = new short[num];
    myEscortList_names_pre = new String[num];
    myEscortList_icons_pre = new short[num];
    myEscortList_minshengs_pre = new int[num];
    myEscortList_armyIntegrals_pre = new int[num];
    for (int i = 0; i < num; i++) {
      myEscortList_ids_pre[i] = BaseIO.readLong(s);
      myEscortList_types_pre[i] = BaseIO.readShort(s);
      myEscortList_names_pre[i] = BaseIO.readUTF(s);
      myEscortList_icons_pre[i] = BaseIO.readShort(s);
      myEscortList_minshengs_pre[i] = BaseIO.readInt(s);
      myEscortList_armyIntegrals_pre[i] = BaseIO.readInt(s);
    }
    if (respEscort_result == 0)
      ArmyAction.loadAllActions(s);
  }

  /**
   * The buy request carries a single zero byte under id 25207. The result fields are cleared so
   * runBuyKey does not show an older reply.
   */
  private static void reqBuyKey()
  {
    reqBuyKeyTime_pre = BaseUtil.getCurTime();
    respBuyKeyTime_pre = 0L;

    respBuyKeyResult = -1;
    respBuyKeyResultInfo = null;

    PacketBuffer.addSendPacket((short)25207, new byte[] { 0 });
  }

  /**
   * Writes the key counts straight into the live fields rather than staging, so the main panel
   * shows the new counts as soon as the buy flow ends.
   */
  public static void respBuyKey(String s)
  {
    respBuyKeyTime_pre = BaseUtil.getCurTime();
    respBuyKeyResult = BaseIO.readInt(s);
    respBuyKeyResultInfo = BaseIO.readUTF(s);
    keyNum = BaseIO.readShort(s);
    keyMax = BaseIO.readShort(s);
    keyGold = BaseIO.readShort(s);
  }
}
