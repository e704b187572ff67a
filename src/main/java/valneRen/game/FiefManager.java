package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.data.Depot;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.Soldier;
import valneRen.game.comUI.InfoPanel;
import valneRen.data.Player;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Army;
import valneRen.GameDef;
import valneRen.game.comUI.RollField;
import scriptAPI.baseAPI.BaseMath;
import valneRen.data.ArmyAction;
import valneRen.game.Internal.data.Internal;

/* 采邑管理 */
/**
 * FIEF相关的逻辑数据处理类
 */
/**
 * Client-side handling of fief actions. Each request method writes a named output stream and
 * queues one packet. Each *Result method reads its reply in the same field order the server writes
 * it, so reads must not be reordered or skipped.
 */
/**
 * Client-side fief screen state plus the send/receive pairs for fief packets; each *Result method
 * must consume the packet fields in exactly the order the server writes them, because BaseIO reads
 * sequentially.
 */
public class FiefManager {
	/**
	 * Expel codes mix signs: success is 0, two failures are negative and the null-role failure is
	 * positive 2, so callers must compare against the named constants rather than test for a sign.
	 */
	public static final int EXPEL_RESULT_SUCCESS = 0;
	public static final int EXPEL_RESULT_HAS_NO_THIS_ARMY = -1;
	public static final int EXPEL_RESULT_NO_ENOUGH_PERMISSION = -2;
	public static final int EXPEL_RESULT_FAIL_ROLENULL = 2;

	/**
	 * Recruit codes use positive values for ordinary refusals and -1 for a fief error, so
	 * "non-zero" is the only general test for failure.
	 */
	public static final int SOLDIERRECRUIT_RESULT_SUCCESS = 0;
	public static final int SOLDIERRECRUIT_RESULT_RESOURSE_NOENOUGH = 1;
	public static final int SOLDIERRECRUIT_RESULT_QUEUE_FULL = 2;
	public static final int SOLDIERRECRUIT_RESULT_HAS_NO_CAN_TRAIN_BUILDING = 3;
	public static final int SOLDIERRECRUIT_RESULT_TIME_OUT = 4;
	public static final int SOLDIERRECRUIT_RESULT_FIEF_ERROR = -1;

	/**
	 * Cancel codes for recruiting and for research share the values 0 to -4 with matching
	 * meanings; research adds -5 for a tech error.
	 */
	public static final int SOLDIERRECRUITCANCLE_RESULT_SUCCESS = 0;
	public static final int SOLDIERRECRUITCANCLE_RESULT_TIME_OUT = -2;
	public static final int SOLDIERRECRUITCANCLE_RESULT_NOT_FOUND_QUEUE = -1;
	public static final int SOLDIERRECRUITCANCLE_RESULT_FIEF_ERROR = -3;
	public static final int SOLDIERRECRUITCANCLE_RESULT_BUILD_ERROR = -4;

	public static final int TECHRESEARCHCANCLE_RESULT_SUCCESS = 0;
	public static final int TECHRESEARCHCANCLE_RESULT_NOT_FOUND_QUEUE = -1;
	public static final int TECHRESEARCHCANCLE_RESULT_TIME_OUT = -2;
	public static final int TECHRESEARCHCANCLE_RESULT_FIEF_ERROR = -3;
	public static final int TECHRESEARCHCANCLE_RESULT_BUILD_ERROR = -4;
	public static final int TECHRESEARCHCANCLE_RESULT_TECH_ERROR = -5;

	/**
	 * Purchase states step by two (0, 2, 4); code comparing BUYSTATUS should use these names, not
	 * assume consecutive values.
	 */
	public static final byte BUYSTATUS_DES = 0;
	public static final byte BUYSTATUS_BUY = 2;
	public static final byte BUYSTATUS_Charge = 4;

	public static final int HURT_RESULT_SUCCESS = 0;
	public static final int HURT_RESULT_COIN_NOT_ENOUGH = -1;
	public static final int HURT_RESULT_FAIL = -2;
	public static final int HURT_RESULT_GOLD_NOT_ENOUGH = -3;

	public final static int GARRISON_RESULT_SUCCESS = 0;
	public final static int GARRISON_RESULT_FAIL = -1;
	public final static int GARRISON_RESULT_CAN_NOT_REACH = -2;

	public final static int FIEFREMOVE_RESULT_SUCCESS = 0;
	public final static int FIEFREMOVE_RESULT_NO_FREE_FIEF = -1;
	public final static int FIEFREMOVE_RESULT_NO_ENOUGH_PERMISSION = -2;
	public final static int FIEFREMOVE_RESULT_ALREADY_FREE = -3;
	public static final int FIEFREMOVE_RESULT_OTHER_FAIL = -4;
	public static final int FIEFREMOVE_RESULT_BASE_FIEF = -5;
	public static final int FIEFREMOVE_RESULT_FIEF_NULL = -6;

	public static final int PRISONERACT_RESULT_SUCCESS = 0;
	public static final int PRISONERACT_RESULT_ROLE_NOT_FOUND = -1;
	public static final int PRISONERACT_RESULT_ROLE_MAX = -2;
	public static final int PRISONERACT_RESULT_LURE_TOO_FAST = -3;
	public static final int PRISONERACT_RESULT_SAVE_TOO_FAST = -4;
	public static final int PRISONERACT_RESULT_COIN_NOT_ENOUGH = -5;
	public static final int PRISONERACT_RESULT_GOLD_NOT_ENOUGH = -6;
	public static final int PRISONERACT_RESULT_LURE_FAIL_ROLE_NOT_ESCAPE = -7;
	public static final int PRISONERACT_RESULT_LURE_FAIL_ROLE_ESCAPE = -8;
	public static final int PRISONERACT_RESULT_SAVE_FAIL_ROLE_NO_EFFECT = -9;
	public static final int PRISONERACT_RESULT_SAVE_FAIL_ROLE_EFFECT = -10;
	public static final int PRISONERACT_RESULT_TIME_OUT = -11;
	public static final int PRISONERACT_RESULT_TIME_NEED = -12;
	public static final int PRISONERACT_RESULT_BE_LURE = -20;

	/**
	 * Several generic result codes share a value: -5 is both THE_SAME_CITY and PRECITY_LVL, -4 is
	 * PREPOP_LVL and HAS_NO_CITY, -3, -2 and -1 likewise pair up, -6 is OTHER_ERROR and COIN_LESS,
	 * -7 is FOOD_LESS and CAN_NOT_MOVE_BASEFIEF, -8 is CAN_NOT_FIND_CITY and TRAINING, and -9 is
	 * NOT_YOUR_COUNTRY_CITY and ALREADY_HAS_COLLAGE. A returned value alone cannot tell these
	 * apart; its meaning depends on which request produced it, so a switch over these names cannot
	 * list both members of a pair as separate cases.
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_PREBUILDING_LVL = -1;
	public static final int RESULT_PRETECH_LVL = -2;
	public static final int RESULT_PRECHAR_LVL = -3;
	public static final int RESULT_PREPOP_LVL = -4;
	public static final int RESULT_THE_SAME_CITY = -5;
	public static final int RESULT_PRECITY_LVL = -5;
	public static final int RESULT_HAS_NO_CITY = -4;
	public static final int RESULT_CITY_NO_FREE_FIEF = -3;
	public static final int RESULT_HAS_NO_FIEF = -2;
	public static final int RESULT_HAS_NO_ITEM = -1;
	public static final int RESULT_OTHER_ERROR = -6;
	public static final int RESULT_COIN_LESS = -6;
	public static final int RESULT_FOOD_LESS = -7;
	public static final int RESULT_CAN_NOT_MOVE_BASEFIEF = -7;
	public static final int RESULT_CAN_NOT_FIND_CITY = -8;
	public static final int RESULT_TRAINING = -8;
	/**
	 * Unlike the rest of this group, these three codes are positive.
	 */
	public static final int RESULT_QUEUE_FULL = 5;
	public static final int RESULT_CONDITION_NOENOUGH = 4;
	public static final int RESULT_CANCEL_CTRL_SUCCESS = 6;
	public static final int RESULT_NOT_YOUR_COUNTRY_CITY = -9;
	public static final int RESULT_ALREADY_HAS_COLLAGE = -9;

	/**
	 * Build results use 0 for success and positive numbers for errors, the opposite sign from the
	 * generic RESULT_ codes above.
	 */
	public static final int RESULT_BUILD_SUCCESS = 0;
	public static final int RESULT_ERROR_FIEF = 1;
	public static final int RESULT_ERROR_BUILD = 2;
	public static final int RESULT_ERROR_BUILD_POSITION = 3;

	/**
	 * Item-use codes also overlap: 3 is both FAIL_TIMEOUT and FAIL_BOX_FAILGAIN, and signs are
	 * mixed, so the meaning again depends on the request that returned it.
	 */
	public static final int USEITEM_RESULT_SUCCESS = 0;
	public static final int USEITEM_RESULT_FAIL_NOENOUGH = 1;
	public static final int USEITEM_RESULT_FAIL_TIMEOUT = 3;
	public static final int USEITEM_RESULT_VIPNOUSE = -3;
	public static final int USEITEM_RESULT_FAIL_BUILDNULL = -2;
	public static final int USEITEM_RESULT_FAIL_BOX_NOENOUGHCOND = 2;
	public static final int USEITEM_RESULT_FAIL_BOX_FAILGAIN = 3;
	public static final int USEITEM_RESULT_FAIL_FIEFNULL = -1;

	static int return_y;

	/**
	 * Screen states selected through status. STATUS_RECHARGE below equals STATUS_EXPED (9), so a
	 * check against either value also matches the other.
	 */
	static final int STATUS_MAINMENU = 0;
	static final int STATUS_CUTOVER = 1;
	static final int STATUS_INFO = 2;
	static final int STATUS_BUILD = 3;
	static final int STATUS_GENERAL = 4;
	static final int STATUS_SOLDIER = 5;
	static final int STATUS_GARRISON = 6;
	static final int STATUS_WOUND = 7;
	static final int STATUS_PRISONER = 8;
	static final int STATUS_EXPED = 9;
	static final int STATUS_PROINTERDRENATION = 10;
	static final int STATUS_EMPLOY = 11;
	static final int STATUS_RECHARGE = 9;
	static int mainTabIdx = 0;
	static short[] sceneButtonPos;

	/**
	 * FontH and FONT_H read the same font height once when the class loads; the screen size is
	 * likewise fixed at that moment and not updated if the screen changes later.
	 */
	static final int FontH = BasePaint.getFontHeight();
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int FONT_H = BasePaint.getFontHeight();

	/**
	 * Gaps scale from a 240x320 layout with truncating integer division: a 240-wide screen gives
	 * 5, 480 gives 10, and 320 gives 1600/240 = 6. This initializer depends on SCREEN_W and
	 * SCREEN_H being declared above it, because static fields are initialized in source order.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	/**
	 * These box sizes start at 0 and must be set before any layout that divides by them or
	 * positions against them.
	 */
	static int BOX_W = 0;
	static int BOX2_H = 0;
	static int TabBOX1_H = 0;
	static int DETAILBOX_H = 0;

	/**
	 * Button height is taken from UtilAPI during class initialization, so UtilAPI must be usable
	 * before FiefManager is first touched.
	 */
	static int BH = UtilAPI.getButtonHeight(8);

	static final short COMMON_BAK = 1622;
	static final short RESID_TAB_FIEF_BUILD_0 = 2254;
	static final short RESID_TAB_FIEF_BUILD_1 = 2246;
	static final short RESID_TAB_FIEF_GENERAL_0 = 2255;
	static final short RESID_TAB_FIEF_GENERAL_1 = 2247;
	static final short RESID_TAB_FIEF_SOLDIER_0 = 2256;
	static final short RESID_TAB_FIEF_SOLDIER_1 = 2248;
	static final short RESID_TAB_FIEF_DEF_0 = 2257;
	static final short RESID_TAB_FIEF_DEF_1 = 2249;
	static final short RESID_TAB_FIEF_INFO_0 = 2253;
	static final short RESID_TAB_FIEF_INFO_1 = 2245;
	static final short RESID_ICON_SILVER = 2005;
	static final short RESID_ICON_GOLD = 2006;
	static final short RESID_ICON_COPPER = 2002;
	static final short RESID_TIP_BUILDHOUSE = 2563;
	static final short RESID_TIP_LEVELBUILD = 2739;
	static final short RESID_TIP_CANCELBUILD = 2738;
	static final short RESID_TIP_FARMDETAIL = 2765;
	static final short RESID_TIP_CHOOSEPROP = 2745;
	/**
	 * REMOVEONE and REMOVETYPE point at the same resource id (2750), so both prompts show the same
	 * tip.
	 */
	static final short RESID_TIP_REMOVEONE = 2750;
	static final short RESID_TIP_REMOVETYPE = 2750;
	static final short RESID_TIP_USEPROP = 2740;
	static final short RESID_TIP_BUILDSPEEDUP = 2756;
	static final short RESID_TIP_PROPDESC = 2751;
	static final short RESID_TIP_CHOOSEFILF = 2753;
	static final short RESID_TIP_REMOVEALL = 2764;
	static final short RESID_LEVELCOST_WORD = 2486;
	static final short RESID_LEVELEFFECT_WORD = 2487;

	static final int InfoStatus_ChangeName = 0;

	/**
	 * Build sub-states are not consecutive (1, 3, 4, 5, 6, 10, 12, 20); new states must avoid
	 * these values.
	 */
	static final int BUILDSTATUS_POPUPMENU = 1;
	static final int BUILDSTATUS_BUILDSPEEDUP = 12;
	static final int BUILDSTATUS_CREATEHOUSE = 4;
	static final int BUILDSTATUS_FARMDETAIL = 3;
	static final int BUILDSTATUS_CHOOSEPROP = 5;
	static final int BUILDSTATUS_CANCELBUILD = 6;
	static final int BUILDSTATUS_PROPDESC = 10;
	static final int BUILDSTATUS_ATUOUSERPROP = 20;

	/**
	 * Component names used as keys for tab and list widgets; two widgets sharing a name would
	 * share state.
	 */
	static final String MAINTABNAME = "fTab";
	static final String BUILDTABNAME = "buildTabName";

	static final String ItemListName = "itemlist";

	static int buildstatus;

	static short selectUseItemId;
	static short selectUseItemNum;
	static byte usePropIntoStatus;

	static final String ItemList_ChooseProp = "chooseprop";
	static byte buildCheck_MainIdx;

	// chooseemlv

	// ChargeGold
	static boolean isBuyUse;
	public static byte buyMallReturn;
	static int isCreate;
	static int enterPort;
	public static byte reqItemMallSTA;
	static byte buyType;

	static int em_status;
	static int chooseemlv_selidx;
	static byte chooseemlv_mainidx;
	static short[] chooseemlv_returnbtnpos;
	static byte propInitType;

	static byte upStatus;

	static final String Itemlist_infoTabName = "infotab";

	// lable
	static final String LablePanel_ChooseHouse = "choosehouse";
	static final String Itemlist_IdleSoldier = "idlesoldier";
	static final String Itemlist_SoldierQueName = "soldierque";
	static final String ItemlistName_Study = "itemlist_study";

	// 科技
	static final String itemlist_tech = "owntech";
	static int TechStatus;
	static final int TECHSTATUS_MAINMENU = 0;
	static final int TECHSTATUS_DETAIL = 1;

	static byte PropUse_MainIdx;

	static byte comBuildStatus;
	static final byte COMBUILDSTATUS_CHECK = 0;
	static final byte COMBUILDSTATUS_LEVEL = 1;
	static final byte COMBUILDSTATUS_REMOVETYPE = 2;
	static final byte COMBUILDSTATUS_REMOVE = 3;
	static final byte COMBUILDSTATUS_PROP = 4;

	// type adjust

	static byte AdjustType;
	static int AdjustNum;
	static int AdjustMax;
	static int AdjustSoldierType;

	static int comListPanel;

	static boolean isSetBakImage=false;
	static long[] longID;
	static int BUILD_COMMANDLIST_TYPE;
	static int garrisonIdx;
	static String sendFiefName;
	static long sendFiefID;
	static byte owntech_mainidx;
	public static long [] garrisonRoles;
	public static byte average_type;
	static int GarrisonStatus;
	static final int InfoStatus_Prop = 2;
	static int averValue;
	public static int soldierAmount;
	static byte wound_healtype;
	static byte wound_disType;
	public static byte[] garrison_IsEmploy;
	public static short TotalEmployNum;
	public static String[] garrison_NameOri;
	static int [][]City_loc;
	static byte[] City_RATE;
	static String[] City_scale;
	public static int pageMax;
	public static int garrisonAmount;
	public static short CurEmployNum;

	public static int[] garrisonHead;
	public static String[] garrisonNames;
	public static int[] garrisonAmounts;
	public static byte[] garrisonSoldierTypes;
	public static byte[] garrisonLevels;
	static String woundheal_resume;
	static String wound_comNm;
	static int woundhealnum;
	
	public static int garrisonMax;
	public static String[] garrisonRoleNames;
	public static short[] garrisonGuanhuan;
	static final String garrisonTab_itemlistName = "garrison";
	static int WoundStatus;
	static final int WoundStatus_WoundIllu = 4;

	static final int WoundStatus_Adjust = 2;
	static int woundheal_soldierid;
	static int buildLevelUP_MainIdx;

	static int WoundList_Idx;
	static int WoundList_MainIdx;
	static int EM_s_mainidx;
	static int idleSoldierStatus;
	static final int idleSoldierStatus_DetailSoldier = 6;
	static final int idleSoldierStatus_Dismiss = 8;
	static int idleSoldierIdx;
	static byte mili_mainidx;
	static int UseExpMeoth;
	/**
	 * The trailing brackets make this a byte[][][] (three levels), while EM_Hired_SoldTypeID below
	 * is byte[][]; per-team arrays here carry one extra dimension compared with the hired arrays.
	 */
	static byte[] EM_SoldTypeID[][];
	/**
	 * EM_ arrays are parallel: the same index must address the same entry in each of them, so they
	 * need to be rebuilt together.
	 */
	static short[][][] EM_SoldNum,EM_Guanhuan;
	static int[][][] EM_Level;
	static long[] EM_CDtime,EM_CDStartTime;
	static long[][] EM_LeaderID;
	static int[] button_ItemlistPage,button_ItemlistUP,button_ItemlistDown,button_ItemlistGarrison;
	static int[] button_Garrison,button_fiefstate,button_imgrate,button_giveup,button_Skillreturn,button_fiefchangename,button_increase1,button_increase2,button_MoreGeneral;
	static short[][][] buttonListChangeName_pos;
	static short[][] buttonListChangeName_res;
	static short[][][] buttonListChangeName_size;
	/**
	 * Hired-general arrays are parallel by index in the same way; EM_Hired_SoldTypeID is
	 * two-dimensional despite the single bracket after the name.
	 */
	static long[] EM_Hired_ID;
	static int[][] EM_Hired_Guanhuan;
	static long[] EM_Hired_CDTime,EM_Hired_CDStartTime;
	static int[][] EM_Hired_HeadID,EM_Hired_Level;
	static String[][] EM_Hired_Name;
	/**
	 * Declared as byte[] plus one more bracket, so its type is byte[][].
	 */
	static byte[] EM_Hired_SoldTypeID[];
	static short[][] EM_Hired_SoldNum;
	static byte[] EM_Hired_IsBattle,EM_LV,EM_needlv;
	static int[] EM_TEAM_LEVEL,EM_Refresh_need,EM_needsliver;
	static boolean isMultiple=false;
	static boolean isPage=false;

	/**
	 * Garrison sub-states are even numbers from 0 to 12.
	 */
	static final int GarrisonStatus_CHOOSEFIEF = 12;

	static final int WoundStatus_ExpelAll = 9;

	static long[] General_IDs;
	static long[] Tech_IDS;
	static byte[] Studying_IDs;
	static short button_studyreturn[] ;
	static short button_studyLevel[] ;
	static short button_studyRemove[];
	static short[] return_btn;

	static short[] ProintDrenationButton;
	static  short[] loadingBtn;

	static long[] Prison_IDs;

	static int[] RecruitQueue_IDs;

	static byte[] RecruitQueue_State, SoldierKind_IDs, StudeyItem_IDs;

	static byte SoldierDetail_MainIdx;
	/**
	 * Wound sub-states in use: 1, 2, 4, 6, 8 and 9.
	 */
	static final int WoundStatus_Popup = 6;
	static final int WoundStatus_HealAll = 8;
	static final int WoundStatus_GOLDHEAL = 1;
	static int PrisonPanelH;

	static byte ChooseHouse_MainIdx;
	static int ChooseHouseIdx;
	static int buildRemoveStatus;
	static final int GarrisonStatus_ChooseGeneral = 2;
	static final int GarrisonStatus_Detail = 8;
	static final int GarrisonStatus_Expel = 6;
	static final int GarrisonStatus_Garrison = 0;

	static final String ChangeName_Input = "changename";

	static final int GarrisonStatus_More = 4;
	static final int GarrisonStatus_Popup = 10;

	static String IlluTip;
	static int IlluType;
	static String IlluComString;
	static short IlluTipResId;
	static int PrisonList_Idx;
	static final String InfoPanel_Illu = "illu";
	/**
	 * InfoPanel_ChooseHouse has the same key text as LablePanel_ChooseHouse ("choosehouse"), so
	 * both names refer to the same widget key.
	 */
	static final String InfoPanel_ChooseHouse = "choosehouse";
	static final String InfoPanel_BuildCheck = "buildcheck";
	static final String InfoPanel_LevelBuild = "levelbuild";
	static final String InfoPanel_LevelBuild1 = "levelbuild1";
	static final String InfoPanel_SoldierDetail1 = "soldierdetail1";
	/**
	 * Costs are held as long, which gives more range than the int fields used elsewhere in this
	 * class.
	 */
	public static long PrisonNeedCoin;
	public static long PrisonNeedGold;
	static int Recruiting_IDx;

	static int[] City_FIFFMAX;
	static int[] City_FIEFNUM;
	static boolean isItemDown;

	static byte SchoolStatus;
	static final byte SCHOOLSTATUS_CHECK = 0;
	static final byte SCHOOLSTATUS_LEVEL = 1;
	static final byte SCHOOLSTATUS_REMOVETYPE = 2;
	static final byte SCHOOLSTATUS_REMOVE = 3;
	static final byte SCHOOLSTATUS_PROP = 4;
	static final byte SCHOOLSTATUS_INFO = 5;
	static final byte SCHOOLSTATUS_CANCELLEVEL = 6;
	static final byte SCHOOLSTATUS_GOLDLEVEL = 7;
	static final byte SCHOOLSTATUS_LEVELSURE = 8;

	static int StudyDetailMainIdx;
	static short [] StudyDetailPos;

	static int StudyItem_PanelH;
	static int StudyItemList_Idx;
	static byte MiliStatus;
	static final byte MILISTATUS_CHECK = 0;
	static final byte MILISTATUS_LEVEL = 1;
	static final byte MILISTATUS_REMOVETYPE = 2;
	static final byte MILISTATUS_REMOVE = 3;
	static final byte MILISTATUS_PROP = 4;
	/**
	 * MILISTATUS values run from 0 to 9 with 7 listed after 9; only the numbers matter, not the
	 * order of declaration.
	 */
	static final byte MILISTATUS_RECRUITing = 5;
	static final byte MILISTATUS_RECRUIT = 6;
	static final byte MILISTATUS_CANCELRECRUIT = 8;
	static final byte MILISTATUS_AVER_RECRUIT =9;
	static final byte MILISTATUS_SOLDIERINFO = 7;

	static String buyResult;

	static int ItemType;
	static int ItemValueType;

	static final String Itemlist_PrisonName = "prison";
	static byte [] Wound_IDs;

	static final int InfoStatus_ChooseCity = 5;
	static final int InfoStatus_Quit = 6;
	static final int InfoStatus_moveChooseCity = 8;
	static final int InfoStatus_move = 7;
	static final int InfoStatus_FiefState = 4;

	static byte canceltype;
	static String adjust_textVal;
	static int adjustMax;
	static long[] GoodIds;
	static boolean IsDrawTeamMsgPanel = false;
	static int[][] CITY_TRAITVAL;
	static byte[][] CITY_TRAITTYPE;
	static boolean adjustsure;
	static int buildLevelUpStatus;

	static final String employLableName="EmployLableName";
	static byte curteamselidx;

    /**
     * Each status value selects the matching case in run() and draw(); values outside 0 to 11 make
     * both do nothing.
     */
    public static int status;// 0 主界面 1采邑列表.2采邑基本信息.3内政建设.4将领管理.5士兵管理.6驻防.7伤兵营.8俘虏营.9出征.10内政图鉴.11征兵
    static final int SCREEN_H = BaseUtil.getScreenH(); // 屏幕大小
    static int BW = GAP_X * 2 + 40;
    static int BW2 = GAP_X * 2 + 60; // 弹出菜单宽度
    /**
     * Id of the fief this manager is currently showing; Fief_IDs holds the ids of the listed
     * fiefs.
     */
    static long fiefId = -1;
    static long[] Fief_IDs;// 采邑列表

    static short[] mainTabPos;// 标签栏LablePanel位置 {x,y,w,h}
    static short[] switchButtonPos;// 切换按钮位置
    static short[] expedButtonPos;// 出征按钮位置
    static final short[][] mainTabs = new short[][]{
            new short[]{2253, 2245},
            new short[]{2254, 2246},
            new short[]{2255, 2247},
            new short[]{2256, 2248},
            new short[]{2258, 2250},
            new short[]{2259, 2251},
            new short[]{2257, 2249}
    };// 标签显示


    static String bakImageName = "bakImageName";

    // ****************基本信息*******************//
    static int InfoStatus_tempProp = -1;

    static String newName = "";

    // ****************建设建筑*******************//
    static final int lrH = BaseRes.getResHeight(1876, 0);

    static short[] ChooseHouseType = new short[]{1, 2, 3, 4, 5, 6, 8};

    static final short[][] LablePanel_ChooseHouse_TabRes = new short[][]{
            {2281, 2273},
            {2282, 2274},
            {2283, 2275},
            {2284, 2276},
            {2285, 2277},
            {2286, 2278},
            {2287, 2279}};// 标签显示

    static String[] BuildArmy = new String[]{"choose.mp3", "choose.mp3", "choose.mp3", "choose.mp3"};// 建造单位语音

    static int studyTachId = -1; // 科技IDx
    static String infoPanelBuildStudy = "infoPanelBuildstudy";

    static byte BuildCancle_MainIdx = 0;
    static byte BuildCancle_Type = 0;


    // 征兵
    static int employLableIdx = -1;

    static int em_status_normal = 0;// 正常
    static int em_status_intro = 1;// 规则介绍
    static int em_status_chooselv = 2;// 选择征召等级
    static int em_status_refreshcheck = 3;// 刷新提示框
    static int em_status_hirecheck = 4;// 雇佣特殊步兵
    static int em_status_firecheck = 5;// 遣散特殊步兵

    static byte EM_TYPE_INFO = -1;// 信息
    static byte EM_TYPE_REFRESH = 0;//刷新
    static byte EM_TYPE_HIRE = 1;//征兵
    static byte EM_TYPE_FIRE = 2;//遣散

    static boolean IsReqEmployInfo = false;
    static byte CODE_SUCCESS = 0;
    static byte CODE_ERROE = -1;//失败
    static byte CODE_NOT_SILVER = -2;//银币不足
    static byte CODE_NOT_GOLD = -3; // 元宝不足
    static byte CODE_ERROR_FIEF = -4;
    static byte CODE_ERROR_FIEF_ROLE_MAX = -5;//采邑将领数量已达最大上限
    static byte CODE_ERROR_MERCENARY = -6;//没有雇佣兵数据;
    static byte CODE_ERROR_CHARACTER_LEVEL = -7;//你未达到动员等级
    static byte CODE_ERROE_BATTLEING = -8;
    static byte CODE_ERROR_FUNCTION = -10;
    static byte curLvselidx = -1;

    static boolean isReq = false;

    // ***************************************道具*****************************************
    static short[][] Prop_Command_Res = new short[][]{
            new short[]{2940, 2940},
            new short[]{2943, 2943},
            new short[]{2938, 2938},
            new short[]{2570, 2570},
            new short[]{2560, 2560},
            new short[]{2569, 2569},
            new short[]{2571, 2571},
            new short[]{2557, 2557},
            new short[]{2547, 2547}};// 标签显示
    static String[] Prop_Command_Name = new String[]{"prop_popup_buy", "prop_popup_use", "prop_popup_return",
            "small_button_sure", "small_button_buy", "small_button_cancel", "big_button_surebuy",
            "small_button_recharge", "small_button_return", "prop_popup_somesue"};// 标签显示
    static int PropStatus_USE = 2;// 使用
    static int PropStatus_PropUp = 3;// 道具提升
    static int PropStatus_Buy = 4;// 购买
    static int PropStatus_someBuy = 5;// 局部购买
    static long buildSpeedUpTimeType = -1; // 哪一类加速 0科技 1建筑 2征兵
    static int Prop_MainIdx = 0; // 进入道具index
    static int PropMallId = -1;
    static byte Propbuy_MainIdx = 0;
    static byte BuyTypeIdx = 0;

    static boolean isSilverMall = false;
    static String inputCityName = "inputcityname";
    static String ChooseCityName = ""; // 选择城池

    public static long cureSolierUseGold = -1;



    // 分享提示
    static String shareStr = "";


    public static void setCurFiefId(long value) {
        fiefId = value;
        // The index is derived from the id, so both stay consistent; GeneralManage keeps its own
        // copy of the pair and must be updated together with this one.
        fiefIdx = Fief.getIdx(fiefId);
        GeneralManage.fiefId = fiefId;
        GeneralManage.fiefIdx = fiefIdx;
    }

    public static long getCurFiefId() {
        return fiefId;
    }

    /**
     * Recomputed from fiefId on every call rather than read from fiefIdx, so it reflects any
     * change in the Fief data since setCurFiefId.
     */
    public static int getCurFiefIdx() {
        return Fief.getIdx(fiefId);
    }

    public static void init() {
        destroy();
        initMainMenu();
        isSetBakImage = false;
        UIHandler.setSecondUIIsAlpha(false);

    }

    public static void run() {
        // 提示处理
        if (UtilAPI.isTip) {
            // The local copy shadows the static field of the same name; both read the same value
            // here.
            int status = FiefManager.status;
            // While a tip is showing, every state except 4 and 11 is blocked: the tip consumes the
            // frame and the state switch below does not run. States 4 and 11 keep running so their
            // own screens can handle the tip.
            if (status != 4 && status != 11) {
                int ret = UtilAPI.runComTip();
                // A non-negative result means the tip was closed; any pending share text is shown
                // once and then cleared so it does not reappear.
                if (ret >= 0) {
                    UtilAPI.setIsTip(false);
                    if (!"".equals(shareStr)) {
                        Share.initShareTip(shareStr);
                        shareStr = "";
                    }
                }
                return;
            }
        }
        BaseRes.clearPngData();// 清除
        switch (status) {
            case 0: // 主菜单
                runMainMenu();
                break;
            case 1: // 列表
                int result = runComListChoose();
		/* 状态结果 */
                if (result == 0) {
                    status = 0;
                } else if (result == 1) {
                    // The selected tab is read before init(), because init() rebuilds the "fTab"
                    // panel and resets status to 0; changeTabIdx then restores the same tab for
                    // the newly chosen fief.
                    int selectIdx = getTabIdx();
                    init();
                    // ItemListIDx must be a valid index into Fief_IDs, or this throws.
                    setCurFiefId(Fief_IDs[ItemListIDx]);
                    changeTabIdx(selectIdx);
                }
                break;
            case 2: // 信息
                if (runInfo() == 0) {
                    status = 0;
                    initInfoTab();
                }
                break;
            case 3: // 建设
                if (runBuild() == 0) {
                    status = 0;
                    initBuildTab();
                }
                break;
            case 4: // 将领管理
                int ii = GeneralManage.run();
                // Leaving state 4 also rebuilds the general list and restores focus to the
                // previously selected row, clamped to the item count when the list has shrunk.
                if (ii == 0 || GeneralManage.getIsExit()) {
                    status = 0;
                    if (GeneralManage.GeneralStatus != 0) {
                        BaseInput.clearState();
                        int generalIdx = ItemList.getSelectIdx(GeneralManage.GENERALTABNAME);
                        GeneralManage.initGeneralTab(GeneralManage.General_List_Type);
                        GeneralManage.generalIdx = generalIdx;
                        if (ItemList.getItemNum(GeneralManage.GENERALTABNAME) < generalIdx) {
                            ItemList.setFocus(GeneralManage.GENERALTABNAME,
                                    ItemList.getItemNum(GeneralManage.GENERALTABNAME));
                        } else {
                            ItemList.setFocus(GeneralManage.GENERALTABNAME, generalIdx);
                        }

                    }
                }
                break;
            case 5: // 多余兵
                runIdleSoldier();
                break;
            case 6: // 驻防围城
                if (runGarrison() == 0) {
                    status = 0;
                    // Cleared before the request so the garrison tab does not show the previous
                    // list while the new one is loading.
                    garrisonGenerals = null;
                    initGarrisonTab(0);
                    reqGarrisonList(fiefId, 1);
                }
                break;
            case 7: // 伤员管理
                if (runWound() == 0) {
                    status = 0;
                    backWoundListFocus();
                }
                break;
            case 8: // 囚犯管理
                if (GeneralManage.runPrison() == 0) {
                    status = 0;
                }
                break;
            case 9: // 出征
                if (Expedition.run() >= 0) {
                    status = 0;
                    GeneralManage.initGeneralTab(GeneralManage.General_List_Type);
                }
                break;
            case 10:// 功能介绍
                if (UIHandler.runIllu() == 0) {
                    status = 0;
                }
                break;
            case 11: // 征兵
                if (runEmploy() == 0) {
                    status = 0;
                }
                break;
            default:
                break;
        }
    }

    public static void draw() {
        UIHandler.drawBakBufImage();
        // Every sub-screen except the main menu and the expedition screen is drawn over the main
        // menu, so the menu is painted first as a backdrop.
        if (FiefManager.status != 0 && FiefManager.status != 9) {
            drawMainMenu();
        }

        if (UIHandler.isDrawAlph) {
            // The alpha overlay is turned off once the main menu is reached, but it is still drawn
            // for this one frame.
            if (status == 0) {
                UIHandler.isDrawAlph = false;
            }
            UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
                    UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(),
                    BaseUtil.getScreenH());
        }

        switch (status) {
            case 0: // 主菜单
                drawMainMenu();
                break;
            case 1: // 列表
                drawComListChoose();
                break;
            case 2: // 信息
                drawInfo();
                break;
            case 3: // 建设
                drawBuild();
                break;
            case 4: // 将领管理
                GeneralManage.draw();
                break;
            case 5: // 多余兵
                drawIdleSoldier();
                break;
            case 6: // 驻防围城
                drawGarrison();
                break;
            case 7: // 伤员管理
                drawWound();
                break;
            case 8: // 囚犯管理
                GeneralManage.drawPrison();
                break;
            case 9: // 出征
                Expedition.draw();
                break;
            case 10: // 功能介绍
                UIHandler.drawIllu();
                break;
            case 11: // 征兵
                drawEmploy();
                break;
            default:
                break;
        }
        if (UtilAPI.isTip) {
            // The expedition screen draws its own bottom layer before the shared tip is drawn.
            if (status == 9) {
                Expedition.drawTipBottom();
            }
            UtilAPI.drawComTip();
        }
    }

    public static void destroy() {
        Command.destroy();
        CommandList.destroy();
        ItemList.destroy();
    }

    public static void changeTabIdx(int Idx) {
        // Out-of-range indices are ignored, so callers may pass -1 or a stale index without
        // effect.
        if (Idx < 0 || Idx >= mainTabs.length) {
            return;
        }
        mainTabIdx = Idx;
        // The panel is run once before the index is set so that the selection is applied to a live
        // panel.
        LablePanel.run("fTab", 0);
        LablePanel.setSelectIdx("fTab", Idx);
        switch (mainTabIdx) {
            case 0: // 内政总览页
                initInfoTab();
                break;
            case 1: // 采邑建设管理页
                initBuildTab();
                break;
            case 2: // 将领管理页
                GeneralManage.initGeneralTab((byte) 0);
                break;
            case 3: // 多余士兵管理页
                initIdleSoldierTab();
                break;
            case 4: // 伤兵营管理页
                initWoundedSoldierTab();
                break;
            case 5: // 囚犯营管理页
                initPrisonerTab();
                break;
            case 6: // 驻扎军管理页
                garrisonGenerals = null;
                initGarrisonTab(0);
                reqGarrisonList(fiefId, 1);
                break;
            default:
                break;
        }
    }

    public static int getTabIdx() {
        return LablePanel.getSelectIdx("fTab");
    }

    static void initMainMenu() {
        status = 0;
        short[] MainBakSize = UIHandler.setMainBak();
        int w = MainBakSize[0];
        int h = MainBakSize[1];

        // The box is centred on screen. For example, on a 240-wide screen with a 200-wide
        // background, boxX is 20.
        short boxX = (short) ((SCREEN_W - w) / 2);
        short boxY = (short) ((SCREEN_H - h) / 2);
        boxBakPos = new short[]{boxX, boxY, MainBakSize[0], MainBakSize[1]};
        // The tab bar is inset by 10 px at the sides, 35 px at the top and 35 px at the bottom of
        // the background (height reduced by 70).
        mainTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
                (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70)};
        // The content area sits below the tab strip (height lrH) with a 5 px margin on each side.
        contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + lrH + 5),
                (short) (mainTabPos[2] - 10), (short) (mainTabPos[3] - lrH - 10)};
        int fontH = UtilAPI.getButtonHeight(8);
        // This is the same value as BW. For example, on a 240-wide screen GAP_X is 5, so the
        // button is 50 px wide.
        int buttonWidth = GAP_X * 2 + 40;
        switchButtonPos = new short[]{
                (short) (mainTabPos[0] + mainTabPos[2] - buttonWidth - 2),
                (short) (boxBakPos[1] + 6 + (mainTabPos[1] - boxBakPos[1] - 3 - fontH) / 2), (short) buttonWidth,
                (short) fontH};
        // The scene and expedition buttons share the same bottom-left position, 3 px below the tab
        // bar.
        sceneButtonPos = new short[]{(short) (mainTabPos[0] + 2), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) BW2, (short) fontH};

        expedButtonPos = new short[]{(short) (mainTabPos[0] + 2), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) buttonWidth, (short) fontH};
        returnButtonPos = new short[]{(short) (mainTabPos[0] + mainTabPos[2] - buttonWidth - 2),
                (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) buttonWidth, (short) fontH};
        // The button is horizontally centred under the tab bar, shifted 5 px to the right.
        ProintDrenationButton = new short[]{(short) (mainTabPos[0] + mainTabPos[2] / 2 - buttonWidth / 2 + 5),
                (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) buttonWidth, (short) fontH};
        // 标签栏
        LablePanel.destory("fTab");
        LablePanel.newLablePanel("fTab", mainTabPos);
        for (int i = 0; i < mainTabs.length; i++) {
            LablePanel.addTab("fTab", mainTabs[i], null);
        }
        mainTabIdx = LablePanel.getSelectIdx("fTab");
        initInfoTab();
        // mainMenuIdx starts at 1, not 0.
        mainMenuIdx = 1;
        UIHandler.initCloseButton();
    }

	static void runMainMenu() {
		boolean select = false;
		int returnBt = 0;

		returnBt = UtilAPI.runButtonSelect();
		if ( returnBt == 0 ) {
			// This button exists only on tab 5. Its hit check runs before the chain below and is
			// not part of it, so a press here can still be overridden by a later match in the same
			// frame.
			if (mainTabIdx == 5) {
				if (BaseInput.isPointerAction(1, ProintDrenationButton[0], ProintDrenationButton[1], ProintDrenationButton[2],
						ProintDrenationButton[3])) {
					mainMenuIdx = 4;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			}
			if ( BaseInput.isPointerAction( 1,
					switchButtonPos[0], switchButtonPos[1], switchButtonPos[2], switchButtonPos[3] ) ) {
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isPointerAction( 1, 
					sceneButtonPos[0], sceneButtonPos[1], sceneButtonPos[2], sceneButtonPos[3] ) && mainTabIdx != 4 ) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isPointerAction( 1, 
		    		returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3] ) ){
				mainMenuIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isSingleKeyPressed( 262144 ) || UIHandler.runCloseButton() == 1 ) {
				mainMenuIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isSingleKeyPressed( 131072 ) ) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// while the tab content holds the focus, the keys are left to the tab
				if ( mainMenuIdx != 1 ) {
					if ( BaseInput.isSingleKeyPressed( 1 ) ) {
						// Tab 5 has an extra button at index 4 between the scene and return
						// buttons. Moving up from index 3 gives 4, then 2, then 1, and moving down
						// runs the other way. Tab 4 skips index 2 because it has no scene button
						// there.
						if (mainTabIdx == 5) {
							if (mainMenuIdx == 3) {
								mainMenuIdx = 4;
							} else if (mainMenuIdx == 4) {
								mainMenuIdx = 2;
							} else if (mainMenuIdx == 2) {
								mainMenuIdx = 1;
							}
						} else if (mainTabIdx == 4 && mainMenuIdx == 3) {
							mainMenuIdx = 1;
						} else if ( mainMenuIdx > 0 ) {
							mainMenuIdx--;
						}
						BaseInput.clearState();
					} else if ( BaseInput.isSingleKeyPressed( 2 ) ) {
						if (mainTabIdx == 5) {
							if (mainMenuIdx == 2) {
								mainMenuIdx = 4;
							} else if (mainMenuIdx == 4) {
								mainMenuIdx = 3;
							}
						} else if ( mainMenuIdx < 3 ) {
							mainMenuIdx++;
						}
						BaseInput.clearState();
					} else if ( BaseInput.isSingleKeyPressed( 65536 ) ) {
						select = true;
						BaseInput.clearState();
					}
				}
				// The tab index is read before the label panel runs, so a tab switch made this
				// frame is caught by the comparison below and handled by changeTabIdx instead of
				// running the old tab's content.
				int beforIdx = mainTabIdx;
				LablePanel.run("fTab",3);
				int selectTabIdx = LablePanel.getSelectIdx("fTab");
				// Only an unchanged tab gets its content run. The return value hands focus back: 1
				// keeps it in the content, 2 moves it to the switch button (index 0), and 3 moves
				// it to the bottom row.
				if(selectTabIdx == beforIdx){
					int canGoNext = 0;
					if ( mainTabIdx == 0 ) {
						canGoNext = runInfoTab();
					} else if ( mainTabIdx == 1 ) {
						canGoNext = runBuildTab();
					} else if ( mainTabIdx == 2 ) {
						canGoNext = GeneralManage.runGeneralTab();
					} else if ( mainTabIdx == 3 ) {
						canGoNext = runIdleSoldierTab();
					} else if (mainTabIdx == 4) {
						canGoNext = runWoundedSoldierTab();
					} else if (mainTabIdx == 5) {
						canGoNext = runPrisonerTab();
					} else if (mainTabIdx == 6) {
						canGoNext = runGarrisonTab();
					}
					if ( canGoNext == 1 ) {
						mainMenuIdx = 1;
					} else if ( canGoNext == 2 ) {
						mainMenuIdx = 0;
					} else if ( canGoNext == 3 ) {
						// Tab 4 draws no scene button, so focus leaving its content goes straight
						// to the return button (index 3) instead of index 2.
						if (mainTabIdx == 4) {
							mainMenuIdx = 3;
						} else {
							mainMenuIdx = 2;
						}
					}
				}else{
					changeTabIdx(selectTabIdx);
				}
			}
		}

		// A confirmed button selection and the confirm key both end up here, and the action
		// depends on which index has focus when this runs.
		if ( returnBt == 2 || select ) {
			if ( mainMenuIdx == 0 ) {
				UIHandler.isDrawAlph = true;
				initComListChoose(0,0);
				status = 1;
				BaseInput.clearState();
			} else if ( mainMenuIdx == 1 ) {
				if(mainTabIdx == 0){
					choosedInfoTab();
				}else if(mainTabIdx == 1){
					choosedBuildTab();
				}else if(mainTabIdx == 2){
					GeneralManage.chooseGeneralTab();
				}else if(mainTabIdx == 3){
					choosedIdleSoldierTab();
				}else if(mainTabIdx == 4){
					choosedWoundedSoldierTab();
				}else if(mainTabIdx == 5){
					choosedPrisonerTab();
				}else if(mainTabIdx == 6){
					UIHandler.isDrawAlph = true;
					choosedGarrisonTab();
				}
			} else if (mainMenuIdx == 2) { 
				if (mainTabIdx == 2) {
					status = 9;
					Expedition.init(fiefId);
				} else if (mainTabIdx != 4) {
					// When the resource count is 3, only a tip is shown and no scene is opened.
					if (Properties.getMacrosResNum() == 3) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(704, "di_提示场景体验", (String[][]) null));
					}else if (PageMain.getTempStatus() == 13) {
						FiefScene.init();
						PageMain.setStatus(13);
					} else if (PageMain.getTempStatus() == 13) {
						FiefScene.init();
						PageMain.setStatus(13);
					} else {
						SceneLoading.setFiefId(fiefId);
						SceneLoading.init(0);
					}
				}
			} else if ( mainMenuIdx == 3 ) {
				mainMenuIdx = 3;
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}else if (mainMenuIdx == 4) {//联网数据请求
				if (mainTabIdx == 5) {
					UIHandler.isDrawAlph = true;
					// A stored entry opens the panel directly. Otherwise a request is sent and the
					// tip is shown while it waits.
					if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[3] != null) {
						status = 10;
						UIHandler.initIllu(UIHandler.DrenationInfo[3], (short) 2592, null, 0);
					}else{//如果没有联网数据
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null));
						UIHandler.reqDrenationInfo((byte) 3);
					}
				}
			}
		}
	}

	static void drawMainMenu() {
		UIHandler.drawComBak();
		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);

		// The upper box runs from just below the background top down to the tab strip. Its height
		// depends on mainTabPos[1], so moving the tabs resizes it.
		UtilAPI.drawBox(6,mainTabPos[0], boxBakPos[1] + 6,
				mainTabPos[2], mainTabPos[1] - boxBakPos[1] - 3 + UtilAPI.getButtonHeight(4) - 2);

		UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3,
				mainTabPos[2], BH + 9);
		
		UIHandler.drawCloseButton();
		
		LablePanel.draw("fTab");
		
		if(mainTabIdx == 0){
			drawInfoTab();
		}else if(mainTabIdx == 1){
			drawBuildTab();
		}else if(mainTabIdx == 2){
			GeneralManage.drawGeneralTab();
		}else if(mainTabIdx == 3){
			drawIdleSoldierTab();
		}else if(mainTabIdx == 4){
			drawWoundedSoldierTab();
		}else if(mainTabIdx == 5){
			drawPrisonerTab();
		}else if(mainTabIdx == 6){
			drawGarrisonTab();
		}

		String titile = Fief.getName(fiefIdx);
		if (titile != null) {
			UtilAPI.drawStokeText( titile, mainTabPos[0] + 2, 
					switchButtonPos[1] + (switchButtonPos[3] - BasePaint.getFontHeight())/2,
				8321219, 0, 0 );
		}
		UtilAPI.drawButton( switchButtonPos[0], switchButtonPos[1], 8, switchButtonPos[2], 2548, mainMenuIdx == 0 );
		// The scene button's label changes with the tab. Tab 4 gets no scene button at all, which
		// matches the input handling that skips index 2 there.
		if (mainTabIdx == 2) {
			UtilAPI.drawButton( sceneButtonPos[0], sceneButtonPos[1], 8, sceneButtonPos[2], 2546, mainMenuIdx == 2 );
		} else if (mainTabIdx == 4) {
		} else if (mainTabIdx == 5) {
			UtilAPI.drawButton( ProintDrenationButton[0], ProintDrenationButton[1], 8, ProintDrenationButton[2], 2659, mainMenuIdx == 4 );
			UtilAPI.drawButton( sceneButtonPos[0], sceneButtonPos[1], 8, sceneButtonPos[2], 2883, mainMenuIdx == 2 );
		} else {
			UtilAPI.drawButton( sceneButtonPos[0], sceneButtonPos[1], 8, sceneButtonPos[2], 2883, mainMenuIdx == 2 );
		}
		UtilAPI.drawButton( returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, mainMenuIdx == 3 );
	}
	
	/**
	 * Builds the 9-row list and the button rectangles for the info tab. contentTabPos must already
	 * be set before this runs.
	 */
	static void initInfoTab(){

		short[] listRect = new short[4];
		listRect[0] = contentTabPos[0];
		listRect[1] = contentTabPos[1];
		listRect[2] = (short)(contentTabPos[2]*3/4);
		// The list height leaves room for one bottom row of buttons plus a 10-pixel gap.
		listRect[3] = (short)(contentTabPos[3] - 10- UtilAPI.getButtonHeight(8));
		
		ItemList.destroy("infotab");
		
		// Each row is at least one button high, so the row buttons placed on rows 0, 5 and 6 fit
		// inside their rows.
		int unitH = BasePaint.getFontHeight() - 3;
		if ( unitH < UtilAPI.getButtonHeight(8) ) {
			unitH = UtilAPI.getButtonHeight(8);
		}
		// Rows are added only when the list was created successfully, which is reported as 0.
		if ( ItemList.newItemList("infotab", listRect) == 0 ) {
			for ( int i = 0; i < 9; i++ ) {
				ItemList.addItem("infotab", unitH );
			}
		}
		
		// The button width grows with screen width. For example, at 240 wide GAP_X is 5, so the
		// width is 50.
		int access_W = 40 + GAP_X*2;
		
		// This is the gap between four equal buttons that fill the content width. For example, a
		// width of 220 with buttons 50 wide gives (220-200)/3 = 6.
		int giap = (contentTabPos[2] - access_W*4)/3;
		
		button_access = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 0),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_increase1 = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 5),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_increase2 = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 6),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_fiefstate = new int[] { contentTabPos[0],
				contentTabPos[1] + contentTabPos[3] - UtilAPI.getButtonHeight(8),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_imgrate = new int[] { contentTabPos[0] + giap + access_W,
				contentTabPos[1] + contentTabPos[3] - UtilAPI.getButtonHeight(8),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_fiefchangename = new int[] { contentTabPos[0] + (giap + access_W)*2,
				contentTabPos[1] + contentTabPos[3] - UtilAPI.getButtonHeight(8),
						access_W, UtilAPI.getButtonHeight(8) };
		
		// The last button is placed flush with the right edge, not at 3 gaps in, so integer
		// rounding of the gap cannot push it past the edge.
		button_giveup = new int[] { contentTabPos[0] + contentTabPos[2] - access_W,
				contentTabPos[1] + contentTabPos[3] - UtilAPI.getButtonHeight(8),
						access_W, UtilAPI.getButtonHeight(8) };
		
	}
	
	/**
	 * Returns 0 to stay in the tab, 1 when a button was tapped (focus moves into the content), 2
	 * when moving up past the first button, and 3 when moving down past the last.
	 */
	static int runInfoTab() {
		
		// A tap both selects the button's index and claims focus, so the caller moves mainMenuIdx
		// to 1.
		if ( BaseInput.isPointerAction( 1, button_access[0],
				button_access[1], button_access[2], button_access[3] ) ) {
			infoTabIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		} else if ( BaseInput.isPointerAction( 1, button_increase1[0],
				button_increase1[1], button_increase1[2], button_increase1[3] ) ) {
			infoTabIdx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_increase2[0],
				button_increase2[1], button_increase2[2], button_increase2[3] ) ) {
			infoTabIdx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_fiefstate[0],
				button_fiefstate[1], button_fiefstate[2], button_fiefstate[3] ) ) {
			infoTabIdx = 3;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_imgrate[0],
				button_imgrate[1], button_imgrate[2], button_imgrate[3] ) ) {
			infoTabIdx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_fiefchangename[0],
				button_fiefchangename[1], button_fiefchangename[2], button_fiefchangename[3] ) ) {
			infoTabIdx = 5;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_giveup[0],
				button_giveup[1], button_giveup[2], button_giveup[3] ) ) {
			infoTabIdx = 6;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}
		
		boolean select = false;
		if ( BaseInput.isSingleKeyPressed( 1 ) ) {
			// From the first button, moving up returns focus to the top row and scrolls the list
			// back to row 0.
			if ( infoTabIdx <= 0 ) {
				ItemList.setFocus( "infotab", 0 );
				return 2;
			}
			infoTabIdx--;
			// Indices 0 to 2 map to list rows 0, 5 and 6, so the list scrolls to the row that
			// holds that button. Indices 3 to 6 are the fixed bottom buttons and need no scroll.
			if(infoTabIdx == 2){
				ItemList.setFocus( "infotab", 6 );
			}else if(infoTabIdx == 1){
				ItemList.setFocus( "infotab", 5 );
			}else if(infoTabIdx == 0){
				ItemList.setFocus( "infotab", 0 );
			}
		} else if ( BaseInput.isSingleKeyPressed( 2 ) ) {
			if ( infoTabIdx >= 6 ) {
				return 3;
			}
			infoTabIdx++;
			if(infoTabIdx == 2){
				ItemList.setFocus( "infotab", 6 );
			}else if(infoTabIdx == 1){
				ItemList.setFocus( "infotab", 5 );
			}else if(infoTabIdx == 0){
				ItemList.setFocus( "infotab", 0 );
			}
		} else if ( BaseInput.isSingleKeyPressed( 65536 ) ) {
			select = true;
			BaseInput.clearState();
		}
		ItemList.runItemList( "infotab", 3);
		UtilAPI.releaseButtonSelect();
		
		// This is the list's scroll offset. The row buttons are rebuilt each frame after scrolling
		// so their hit areas follow the rows on screen. The bottom buttons do not scroll, so they
		// keep the rectangles set in initInfoTab.
		short by = ItemList.getPosInfo("infotab")[4];
		
		int access_W = 40 + GAP_X*2;
		
		button_access = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 0) - by,
						access_W, UtilAPI.getButtonHeight(8) };
		button_increase1 = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 5) - by,
						access_W, UtilAPI.getButtonHeight(8) };
		button_increase2 = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 6) - by,
						access_W, UtilAPI.getButtonHeight(8) };
		
		// The action runs after the positions are refreshed, so it sees this frame's layout.
		if(select){
			choosedInfoTab();
		}
		
		return 0;
	}

	static short[] contentTabPos; // 信息标签内容区域（x,y,w,h）
	static int mainMenuIdx; // 当前主菜单的序号

	static int infoTabIdx; // 标签序号:（0/1/2/3/4/5/6）

	// 信息标签底部按钮（x,y,w）
	static int[] button_access;

	// 改名
	static int InfoStatus; // 信息标签的子界面状态
	static int ChangeNamePropNum; // 界面可用的毁名帖数量

	static void choosedInfoTab() {
		UIHandler.isDrawAlph = true;

		// isDetailLoaded: 0 means the city data is ready and the city screen opens; 1 means a
		// request is sent and a connect tip is shown. Any other value does nothing.
		if (infoTabIdx == 0) // 查阅城池
		{
			long cityId = Fief.getCityId(fiefIdx);
			int state = valneRen.data.City.isDetailLoaded(cityId);
			if (state == 0) { // 切换到城池
				PageMain.setStatus(10);
				CityManager.init();
				CityManager.setCurCity(cityId);
			} else if (state == 1) { // 请求新的城池信息
				CityManager.reqCityInfo(0, cityId, null);
				CityManager.setReqCityInfoType(1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						188, "di_\u8054\u7f51\u57ce\u6c60\u6570\u636e", null));
			}
		} else if (infoTabIdx == 1) // 使用道具
		{
			status = 2;
			InfoStatus = 2;
			initProp(7, 4610);
		} else if (infoTabIdx == 2) // 使用道具
		{
			status = 2;
			InfoStatus = 2;
			initProp(8, 4612);
		} else if (infoTabIdx == 3) // 查看基地建筑状态
		{
			status = 2;
			initInfo(4);
		} else if (infoTabIdx == 4) // 迁封
		{
			// Base 0 cannot be moved, renamed or given up; a tip is shown instead of opening the
			// sub-screen.
			if (fiefIdx == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
						705, "di_\u63d0\u793a\u57fa\u5730\u8fc1\u5c01", null));
			} else {
				initProp(10, 4626);
				InfoStatus = 2;
				status = 2;
			}
		} else if (infoTabIdx == 5) // 改名
		{
			if (fiefIdx == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
						706, "di_\u63d0\u793a\u57fa\u5730\u6539\u540d", null));
			} else {
				status = 2;
				initInfo(0);
			}
		} else if (infoTabIdx == 6) // 放弃
		{
			if (fiefIdx == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
						707, "di_\u63d0\u793a\u57fa\u5730\u653e\u5f03", null));
			} else {
				status = 2;
				InfoStatus = 6;
				initInfoQuit();
			}
		}
	}

	static void drawInfoTab() {
		// 绘制表格内容
		int tabX = contentTabPos[0] + contentTabPos[2] - 5;
		int tabY = contentTabPos[1];
		int boxH = contentTabPos[3] - 15 - UtilAPI.getButtonHeight(8);

		ItemList.drawScroll("infotab", tabX, tabY, boxH);
		short ScrollY = ItemList.getPosInfo("infotab")[4];

		// 标题文字
		String[] strName = new String[9];
		strName[0] = SentenceExtraction.getSentenceByTitle(
				708, "di_\u63d0\u793a\u6240\u5728\u57ce\u6c60", null)
				+ ":";
		strName[1] = SentenceExtraction.getSentenceByTitle(
				709, "di_\u5efa\u7b51", null)
				+ ":";
		strName[2] = SentenceExtraction.getSentenceByTitle(
				710, "di_\u5c06\u9886", null)
				+ ":";
		strName[3] = SentenceExtraction.getSentenceByTitle(
				711, "di_\u95f2\u5175", null)
				+ ":";
		strName[4] = SentenceExtraction.getSentenceByTitle(
				195, "di_\u9a7b\u9632", null)
				+ ":";
		strName[5] = SentenceExtraction.getSentenceByTitle(
				1782, "di_\u6807\u9898\u4ea7\u94b1", null)
				+ ":";
		strName[6] = SentenceExtraction.getSentenceByTitle(
				1783, "di_\u6807\u9898\u4ea7\u7cae", null)
				+ ":";
		strName[7] = SentenceExtraction.getSentenceByTitle(
				712, "di_\u5efa\u7b51\u961f\u5217", null)
				+ ":";
		strName[8] = SentenceExtraction.getSentenceByTitle(
				1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217", null)
				+ ":";

		// 对应的数值
		String[] strInfo = { valneRen.data.City.getNames(Fief
				.getCityId(fiefIdx)), Fief.getBuildNum(fiefIdx) + "/"
				+ Fief.getBuildMaxNum(),
				General.getFiefGenerals(fiefId, 0).length + "/"
						+ Role.getRoleNumMax(), Fief.getSoldierAmount(fiefIdx)
						+ "", Fief.getResideNum(fiefIdx) + "/"
						+ Fief.getResideMax(fiefIdx),
				Fief.getCoinAdd(fiefIdx) + "/"
						+ SentenceExtraction.getSentenceByTitle(614,
								"di_\u5c0f\u65f6", null),
				Fief.getFoodAdd(fiefIdx) + "/"
						+ SentenceExtraction.getSentenceByTitle(614,
								"di_\u5c0f\u65f6", null),
				Fief.getBuildingQueueAmount(fiefIdx) + "/"
						+ Fief.getBuildQueueMax(fiefIdx),
				Fief.getTrainNum(fiefIdx) + "/" + Fief.getTrainMax(fiefIdx) };

		int[] clip = BasePaint.getClip();
		tabX = contentTabPos[0];
		BasePaint.setClip(tabX, tabY, contentTabPos[2],
				ItemList.getPosInfo("infotab")[3]);
		// Rows are placed in scroll space; subtracting ScrollY turns them into screen positions.
		tabY = tabY - ScrollY;
		// Row height is the list height divided by the item count, minus a 3-pixel gap. ItemList
		// must hold at least one item, or this divides by zero.
		int itemH = ItemList.getPosInfo("infotab")[5]
				/ ItemList.getItemNum("infotab") - 3;
		for (int i = 0; i < 9; i++) {
			int itemY = ItemList.getItemPos("infotab", i);
			// Only rows that overlap the visible area are drawn; the clip cuts off the partly
			// visible ones.
			if ((itemY - ScrollY) < ItemList.getPosInfo("infotab")[3]
					&& (itemY - ScrollY + itemH) > 0) {
				UtilAPI.drawBox(5, tabX, tabY + itemY,
						ItemList.getPosInfo("infotab")[2], itemH);
				BasePaint.setColor(UIHandler.SysFontColor[2]);
				// strInfo数据内容
				BasePaint.drawString(strName[i], tabX + 5, tabY + itemY, 0);
				BasePaint.drawString(strInfo[i], tabX + 5
						+ BasePaint.getStringWidth(strName[i]), tabY + itemY, 0);
			}
		}

		// 绘制底下按钮
		UtilAPI.drawButton(button_access[0], button_access[1],
				8, button_access[2],
				2047, infoTabIdx == 0 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_increase1[0], button_increase1[1],
				8, button_increase1[2],
				2549, infoTabIdx == 1 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_increase2[0], button_increase2[1],
				8, button_increase2[2],
				2549, infoTabIdx == 2 && mainMenuIdx == 1);
		// The original clip comes back before the last four buttons, so only the first three are
		// clipped to the list area.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawButton(button_fiefstate[0], button_fiefstate[1],
				8, button_fiefstate[2],
				3308, infoTabIdx == 3 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_imgrate[0], button_imgrate[1],
				8, button_imgrate[2],
				2763, infoTabIdx == 4 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_fiefchangename[0], button_fiefchangename[1],
				8, button_fiefchangename[2],
				2582, infoTabIdx == 5 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_giveup[0], button_giveup[1],
				8, button_giveup[2],
				2651, infoTabIdx == 6 && mainMenuIdx == 1);
	}

	/**
	 * Only ids 0 (rename) and 4 (building state) set up a screen here; other ids only set
	 * InfoStatus.
	 */
	static void initInfo(int id) {
		InfoStatus = id;

		if (InfoStatus == 0) {
			initInfoChangeName();// 改名
		} else if (InfoStatus == 4) {
			initFiefState();// 查看
		}
	}

	/**
	 * Runs the current info sub-screen. Returns 0 to close it and -1 to stay open; the prop result
	 * is 1 for confirm and 0 for back.
	 */
	static int runInfo() {
		if (InfoStatus == 0) {// 改名
			return runInfoChangeName();
		} else if (InfoStatus == 2) {// 背包
			int ret = runProp();
			if (ret == 1) {
				if (PropType == 4626) {// 迁封道具
					// Prop id 8 opens the city picker before moving; prop id 6 sends the move
					// request at once with no target city (-1L, null). Any other id does nothing
					// here.
					if (PropItemIdS[PropIdx] == 8) {
						InfoStatus = 8;
						initHightMoveFief();
					} else if (PropItemIdS[PropIdx] == 6) {
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(713,
										"di_\u8054\u7f51\u5c01\u5730\u8fc1\u5c01", null));
						fiefMove(FiefManager.fiefId, PropItemIdS[PropIdx],
								0, -1L, null);
					}
				} else if (PropType == 4623) {// 向下跳转到指定改名页面
					InfoStatus = 0;
					initInfoChangeName();
				} else if (PropType == 4614) {// 建筑状态
					InfoStatus = 4;
					initFiefState();
				} else {
					// Any other prop type ends the sub-screen unless the prop screen was opened
					// from the building-state view, in which case control goes back there.
					if (InfoStatus_tempProp != 4) {
						return 0;
					}
					// 返回建筑状态界面
					InfoStatus_tempProp = -1;
					InfoStatus = 4;
					initFiefState();
				}
			} else if (ret == 0) {
				// Same exit rule as a confirmed prop: return 0 unless the building-state view
				// opened the prop screen, then reopen that view.
				if (InfoStatus_tempProp != 4) {
					return 0;
				}
				// 返回建筑状态界面
				InfoStatus_tempProp = -1;
				InfoStatus = 4;
				initFiefState();
			}
		} else if (InfoStatus == 4) {// 建筑状态
			return runFiefState();
		} else if (InfoStatus == 5) {// 迁城选择
			int ret = runComListChoose();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {// 弹出迁城确定框
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(
						714, "re_\u63d0\u793a\u786e\u5b9a\u8fc1\u5c01",
						new String[][] { { "\u57ce\u6c60\u540d", "" + City_Name[ItemListIDx] } }),
						0);
				InfoStatus = 7;
			}
		} else if (InfoStatus == 6) {// 放弃
			runInfoQuit();

		} else if (InfoStatus == 7) {// 弹出迁城确定框
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(713,
								"di_\u8054\u7f51\u5c01\u5730\u8fc1\u5c01", null));

				// The move target depends on which list the city was picked from: main index 0
				// sends the picked id and name, index 5 sends no id (-1L) and the typed name in
				// ChooseCityName. Other indexes send nothing, but the connect tip is already
				// shown.
				if (ItemList_MainIDx == 0)
				{
					fiefMove(FiefManager.fiefId, PropItemIdS[PropIdx],
							1,
							City_IDs[ItemListIDx], City_Name[ItemListIDx]);
				} else if (ItemList_MainIDx == 5)
				{
					fiefMove(FiefManager.fiefId, PropItemIdS[PropIdx],
							1, -1L, ChooseCityName);
				}

			} else if (ret == 1) {
				// Cancelling the confirm box goes back to the capital-move picker (state 8), even
				// if the box came from state 5.
				InfoStatus = 8;
			}
		} else if (InfoStatus == 8) {// 往国都迁城选择
			int ret = runHightMoveFief();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {// 弹出迁城确定框
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(
						714, "re_\u63d0\u793a\u786e\u5b9a\u8fc1\u5c01",
						new String[][] { { "\u57ce\u6c60\u540d", "" + City_Name[ItemListIDx] } }),
						0);
				InfoStatus = 7;
			}
		}
		return -1;
	}

	static void drawInfo() {
		if (InfoStatus == 0) {// 改名
			drawInfoChangeName();
		} else if (InfoStatus == 2) {// 背包
			drawProp();
		} else if (InfoStatus == 4) {// 建筑状态
			drawFiefState();
		} else if (InfoStatus == 5) {
			drawComListChoose();
		} else if (InfoStatus == 6) {
			drawInfoQuit();
		} else if (InfoStatus == 7) {// 弹出确定框
			UtilAPI.drawComTip();
		} else if (InfoStatus == 8) {
			drawHightMoveFief();
		}
	}

	static void initInfoChangeName() {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15
				- BH;

		// 毁名帖的数量
		ChangeNamePropNum = Depot.getAmount(Item
				.getActItems(11)[0]);

		buttonListChangeName_pos = new short[3][][];
		buttonListChangeName_size = new short[3][][];
		buttonListChangeName_res = new short[3][];

		buttonListChangeName_pos[0] = new short[1][2];
		buttonListChangeName_pos[0][0][0] = (short) (UtilAPI.ComSecondUI_X
				+ 5 + GAP_X * 2 + BasePaint.getStringWidth(SentenceExtraction
				.getSentenceByTitle(1797,
						"di_\u6807\u9898\u65b0\u540d\u5b57", null)));
		// The input row is the second of four font-height lines centred on the screen, so it lines
		// up with posY + font height in drawInfoChangeName.
		buttonListChangeName_pos[0][0][1] = (short) ((SCREEN_H - BasePaint
				.getFontHeight() * 4) / 2 + BasePaint.getFontHeight());

		buttonListChangeName_size[0] = new short[1][2];
		// The input width is three quarters of the space left after the label. drawInfoChangeName
		// works out the same value, so the two must stay in step.
		buttonListChangeName_size[0][0][0] = (short) ((BOX_W - BasePaint
				.getStringWidth(SentenceExtraction.getSentenceByTitle(
						1797, "di_\u6807\u9898\u65b0\u540d\u5b57", null))) * 3 / 4);
		buttonListChangeName_size[0][0][1] = (short) UtilAPI
				.getButtonHeight(8);

		buttonListChangeName_res[0] = new short[1];

		// ---------------------------------------------
		int posY = UtilAPI.ComSecondUI_Y
				+ UtilAPI.ComSecondUI_H
				- 5
				- BH;
		buttonListChangeName_pos[1] = new short[1][2];
		buttonListChangeName_pos[1][0][0] = (short) (UtilAPI.ComSecondUI_X + 5);
		buttonListChangeName_pos[1][0][1] = (short) posY;

		buttonListChangeName_res[1] = new short[1];
		// The confirm button label depends on whether a rename prop is held. It is set once here,
		// so it is not refreshed if the count changes while the screen is open.
		buttonListChangeName_res[1][0] = ChangeNamePropNum > 0 ? (short) 2570
				: (short) 2560;

		buttonListChangeName_size[1] = new short[1][2];
		buttonListChangeName_size[1][0][0] = (short) (GAP_X * 2 + 40);
		buttonListChangeName_size[1][0][1] = (short) UtilAPI
				.getButtonHeight(8);

		// ---------------------------------------------
		buttonListChangeName_pos[2] = new short[1][2];
		buttonListChangeName_pos[2][0][0] = (short) (UtilAPI.ComSecondUI_X
				+ UtilAPI.ComSecondUI_W - 5 - BW);
		buttonListChangeName_pos[2][0][1] = (short) posY;

		buttonListChangeName_res[2] = new short[1];
		buttonListChangeName_res[2][0] = 2547; // 关闭

		buttonListChangeName_size[2] = new short[1][2];
		buttonListChangeName_size[2][0][0] = (short) (GAP_X * 2 + 40);
		buttonListChangeName_size[2][0][1] = (short) UtilAPI
				.getButtonHeight(8);

		ChangeNameIdx = 1;
	}

	static int runInfoChangeName() {
		// With no rename props the confirm button opens the bag, so a pending key 1 is read and
		// dropped while that button is focused.
		if (ChangeNamePropNum <= 0 && ChangeNameIdx == 1) {
			BaseInput.isSingleKeyPressed(1);
		}

		// Left and right keys only move focus between the bottom buttons (1 and 2). The input
		// field (0) is reached only through runActionList.
		if (BaseInput.isSingleKeyPressed(131072))
		{
			UtilAPI.initButtonSelect();
			ChangeNameIdx = 1;
			BaseInput.clearState();

		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			ChangeNameIdx = 2;
			BaseInput.clearState();
		}

		ChangeNameIdx = UtilAPI.runActionList(ChangeNameIdx,
				buttonListChangeName_pos, buttonListChangeName_size,
				0, 0,
				3);

		newName = BaseInput.getText("changename");

		// runActionList marks a pressed button with +100, so 102 means close. A value of -100 or
		// less is mapped back with -(v) - 100, e.g. -101 becomes 1.
		if (ChangeNameIdx >= 100) {
			ChangeNameIdx -= 100;
			// The text box opens only when a prop is held; it allows 3 to 10 characters, which
			// matches the length checks below.
			if (ChangeNameIdx == 0 && ChangeNamePropNum > 0) {
				BaseInput
						.showText("changename", SentenceExtraction
								.getSentenceByTitle(1797,
										"di_\u6807\u9898\u65b0\u540d\u5b57", null), newName,
								0, 3, 10, 0, false);
			} else if (ChangeNameIdx == 1) {
				if (ChangeNamePropNum > 0) {
					if (newName != null && !newName.equals("")) {
						// Names must have 3 to 10 characters. For example, "ab" gets the too-short
						// tip and an 11-character name gets the too-long tip; only valid names are
						// sent to the server.
						if (newName.length() < 3) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(716,
											"di_\u63d0\u793a\u540d\u5b57\u6700\u5c0f", null));
						} else if (newName.length() > 10) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(717,
											"di_\u63d0\u793a\u540d\u5b57\u6700\u5927", null));
						} else {
							fiefReName(fiefId, newName);
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(718,
											"di_\u63d0\u793a\u5c01\u5730\u6539\u540d", null));
						}

					} else {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(715,
										"di_\u63d0\u793a\u540d\u5b57\u4e0d\u4e3a\u7a7a", null));
					}

				} else {
					// With no rename prop, confirm opens the bag for prop type 4623. runInfo sends
					// a confirmed prop there back to this screen.
					initProp(11, 4623);
					InfoStatus = 2;// 向下跳转到背包界面
				}

			} else if (ChangeNameIdx == 2) {
				return 0;
			}

		} else if (ChangeNameIdx <= -100) {
			ChangeNameIdx = -ChangeNameIdx;
			ChangeNameIdx = ChangeNameIdx - 100;
		}
		return -1;
	}

	static void drawInfoChangeName() {
		UIHandler.drawComSecondUI((short) 2868);

		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);

		if (ChangeNamePropNum > 0) {
			int posY = (SCREEN_H - BasePaint.getFontHeight() * 4) / 2;

			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(
					719, "di_\u539f\u540d\u5b57", null)
					+ Fief.getName(fiefIdx), UtilAPI.ComSecondUI_X + 5
					+ GAP_X * 2, posY, 0,
					UIHandler.SysFontColor[2]);

			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(
					1797, "di_\u6807\u9898\u65b0\u540d\u5b57", null),
					UtilAPI.ComSecondUI_X + 5 + GAP_X * 2, BasePaint
							.getFontHeight()
							+ posY, 0, UIHandler.SysFontColor[2]);

			// 绘制输入框
			UtilAPI.drawInput(UtilAPI.ComSecondUI_X + 5 + GAP_X * 2
					+ BasePaint.getStringWidth(SentenceExtraction
					.getSentenceByTitle(1797,
							"di_\u6807\u9898\u65b0\u540d\u5b57", null)), posY
					+ BasePaint.getFontHeight(), (BOX_W - BasePaint
					.getStringWidth(SentenceExtraction.getSentenceByTitle(
							1797, "di_\u6807\u9898\u65b0\u540d\u5b57", null))) * 3 / 4,
					BasePaint.getFontHeight(), newName, ChangeNameIdx == 0);
		} else {
			BasePaint.setColor(UIHandler.SysFontColor[2]);
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(
					720, "di_\u63d0\u793a\u7f3a\u5c11\u65cc\u65d7", null),
					UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y
							+ 10, UtilAPI.ComSecondUI_X + 10,
					UtilAPI.ComSecondUI_CONTENT_Y + 10, BOX_W - 10, BOX1_H);
		}

		UtilAPI.drawButton(buttonListChangeName_pos[1][0][0],
				buttonListChangeName_pos[1][0][1],
				8,
				buttonListChangeName_size[1][0][0],
				buttonListChangeName_res[1][0], ChangeNameIdx == 1);

		UtilAPI.drawButton(buttonListChangeName_pos[2][0][0],
				buttonListChangeName_pos[2][0][1],
				8,
				buttonListChangeName_size[2][0][0],
				buttonListChangeName_res[2][0], ChangeNameIdx == 2);
	}

	static int ChangeNameIdx; // 指定改名界面的按钮位置索引（0/1/2）
	static int ItemListIDx; // 城池列表中选中的序号
	static int ItemList_MainIDx; // 城池列表的主索引
	static int PropIdx; // 选中道具的序号

	static long[] City_IDs; // 城池列表的城池id
	static String[] City_Name; // 城池列表的城池名

	static int FiefStatemainIdx = 0;// 封地状态操作标签
	//封地面版
	static int fiefIdx;// 封地列表下标

	static short[] returnButtonPos;// 返回按钮

	static int panelH;// 条目高

	//封地信息
	static int BOX1_H = 0;//矩形1上下高度

	/*-------------------------------封地信息部分----------------------------------------------*/
	//封地状态面版初始化
	static void initFiefState() {

		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		//数据采集
		int cmdNum = Fief.getFiefStateFoodPlusNum(fiefIdx) + Fief.getFiefStateCoinPlusNum(fiefIdx) + 2;
		// cmdNum counts the bonus items plus 2, but only the first cmdNum-1 names are filled. The
		// last slot stays null and is never read, because every loop below stops before it.
		String[] cmdNames = new String[cmdNum];//协增项命令名称:协增项+返回

		//按钮
		for(int i = 0 ; i < cmdNum; i++) {
			if (i != cmdNum-1) {
				cmdNames[i] = "increaseopen" + i;
			}
		}

		//item初始化
		ItemList.destroy("fiefstate");
		short[] ItemListPos = new short[4];//建筑物的范围
		ItemListPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		ItemListPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + FONT_H);
		ItemListPos[2] = (short) BOX_W;
		ItemListPos[3] = (short) (BOX1_H - FONT_H - 5 - 10);

		if (ItemList.newItemList("fiefstate", ItemListPos) == 0) {
			// The loop adds cmdNum-1 items, one per bonus plus the build-queue row, which lines up
			// one-to-one with the "increaseopenN" buttons.
			for(int i = 0; i <= cmdNum - 2; i ++) {
				//加载协增项ItemList
				ItemList.addItem("fiefstate", FONT_H*2 + 3);
			}
		}

		//按钮初始化(组队)
		Command.destroy();
		CommandList.destroy("fiefstate", true);
		for (int i = 0; i < cmdNum - 1; i++) {
			Command.newCmd(cmdNames[i], 8, 
					2566, 2566, "", BW);
		}
		if (CommandList.newCmdGroup("fiefstate") == 0) {
			int bx = UtilAPI.ComSecondUI_CONTENT_Y + 10 + FONT_H;
			int posx = UtilAPI.ComSecondUI_X + BOX_W - BW;
			for (int i = 0; i < cmdNum - 1; i++) {
				// This reads the positions of the "comNm" list, not "fiefstate". runFiefState
				// repositions every button each frame, so these are only starting positions.
				int by = ItemList.getItemPos("comNm", i);
				CommandList.addGroupCmd("fiefstate", cmdNames[i], posx, by + bx);
			}
		}

		//加载退出按钮
		CommandList.destroy("fiefstateReturn", true);
		CommandList.newCmdGroup("fiefstateReturn");
		Command.newCmd("Fiefreturn", 8, 
				2547, 2547, "", BW);
		CommandList.addGroupCmd("fiefstateReturn", "Fiefreturn",
				UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_Y + 
				UtilAPI.ComSecondUI_H - 5 - BH);
	}
	//封地状态面版运行
	static int runFiefState() {

		int sel = UtilAPI.runButtonSelect();
		int bx = UtilAPI.ComSecondUI_CONTENT_Y + 10 + FONT_H;
		//协增项按钮x
		int posx = UtilAPI.ComSecondUI_X + BOX_W - BW;

		//剩余时间更改
		long[] buffTime = new long[Fief.getFiefStateFoodPlusNum(fiefIdx) + Fief.getFiefStateCoinPlusNum(fiefIdx)+1];//所有的剩余时间
		// Slot 0 holds the build-queue bonus time, slots 1..foodNum hold food bonuses and the coin
		// bonuses follow. With 2 food and 1 coin bonus the array has 4 slots, and the coin time
		// goes to index 3.
		buffTime[0] = Fief.getBuildQueuePlusTime(fiefIdx, 0);
		for (int i = 0; i < Fief.getFiefStateFoodPlusNum(fiefIdx); i++) {
			buffTime[i+1] = Fief.getFoodPlusTime(fiefIdx, i);
		}
		for (int i = 0; i < Fief.getFiefStateCoinPlusNum(fiefIdx); i++) {
			buffTime[Fief.getFiefStateFoodPlusNum(fiefIdx)+1 + i] = Fief.getCoinPlusTime(fiefIdx, i);
		}

		// The loop runs up to and including food+coin, so it covers every slot of buffTime. Each
		// slot's button and item height are reset every frame, so a bonus that runs out switches
		// back to the idle look without a rebuild.
		for(int i = 0; i <= Fief.getFiefStateFoodPlusNum(fiefIdx) + Fief.getFiefStateCoinPlusNum(fiefIdx); i++) {
			if (buffTime[i] > 0) {
				Command.resetShowRes("increaseopen" + i, 2579, 2579);
				ItemList.setItem("fiefstate", i, FONT_H*2 - 6);
			} else {
				Command.resetShowRes("increaseopen" + i, 2566, 2566);
				ItemList.setItem("fiefstate", i, UIHandler.BH);
			}
		}
		//按钮控制
		if (sel == 0) {
			//焦点切换到列表首项
			if (CommandList.getSelectIdx("fiefstate") == 1) {
				if (BaseInput.isSingleKeyPressed(1)) {
					ItemList.setFocus("fiefstate", 0);
				}
			}
			
			// This key leaves the panel at once. FiefStatemainIdx is set to 1 so that focus sits
			// on the return button when the panel is entered again.
			if (BaseInput.isSingleKeyPressed(262144)) {
				// 返回上一面版
				UtilAPI.initButtonSelect();
				FiefStatemainIdx = 1;
				CommandList.setSelectIdx("fiefstateReturn", 0);
				BaseInput.clearState();
				return -1;
			}
			
			byte curId = CommandList.getSelectIdx("fiefstate");
			if (FiefStatemainIdx == 0) {
				// 选中按钮
				if (curId == CommandList.getCmdNum("fiefstate")-1) {
					if (BaseInput.isSingleKeyPressed(2)) {
						FiefStatemainIdx = 1;
						BaseInput.clearState();
					}
				}
			}else if (FiefStatemainIdx == 1) {
				if (BaseInput.isSingleKeyPressed(1)) {
					FiefStatemainIdx = 0;
					BaseInput.clearState();
				}
			}
			
			// 协增项按钮
			String nextProp = CommandList.run("fiefstate", 
			FiefStatemainIdx == 0 ? 3 : 2);
			// The suffix of the run result gives the outcome: "2" means the button was triggered,
			// and "1" means focus moved out of the group.
			if (nextProp.endsWith("2")) {
				//触发
				sel = 2;
			} else if(nextProp.endsWith("1")) {
				FiefStatemainIdx = 0;
				return -1;
			}
			
			// 返回按钮悬停
			nextProp = CommandList.run("fiefstateReturn", 
			FiefStatemainIdx == 1 ? 3 : 2);
			if (nextProp.endsWith("2")) {
				if (FiefStatemainIdx == 1) {
					BaseInput.clearState();
					CommandList.destroy("fiefstate", true);
					return 0;
				} else if (FiefStatemainIdx == 0) {
					//跳转到信息面版
					status = 2;
					InfoStatus_tempProp = 4;
					InfoStatus = 2;
					// curId 0 is the build-queue row, the next foodNum ids are food bonuses and
					// the rest are coin bonuses. One is subtracted to skip row 0. This mapping
					// must match the slot order of buffTime.
					if (curId == 0) {
						initProp(9, 4614);
					} else if (curId-1 < Fief.getFiefStateFoodPlusNum(fiefIdx)) {
						initProp(Fief.getFoodPlusItemActType(fiefIdx, curId-1), 4612);
					} else {
						initProp(Fief.getCoinPlusItemActType(fiefIdx, curId-1-Fief.getFiefStateFoodPlusNum(fiefIdx)), 4610);
					}
				}
			} else if(nextProp.endsWith("1")) {
				FiefStatemainIdx = 1;
				return -1;
			}

			//滑动
			int isMove = ItemList.runItemList("fiefstate", 3);
			// A value of -100 or less from runItemList marks a drag or scroll. The flag stops the
			// trigger in the sel==2 branch from opening a prop panel after a scroll, and it is
			// cleared once that branch has run.
			if (isMove <= -100) {
				isItemDown = true;
			}

			// 遍历item
			for(int i = 0;i <= Fief.getFiefStateFoodPlusNum(fiefIdx) + Fief.getFiefStateCoinPlusNum(fiefIdx); i++) {
				// The item offset is shifted by the scroll distance in posInfo[4], so the buttons
				// follow the list as it scrolls.
				int by = bx + ItemList.getItemPos("fiefstate", i) 
				- ItemList.getPosInfo("fiefstate")[4];
				String cmdName = "increaseopen" + i;
				// A button that would extend past the bottom of the visible list gets y -1, which
				// takes it out of view.
				if ((by + UIHandler.BH) > (ItemList.getPosInfo("fiefstate")[1] 
				+ ItemList.getPosInfo("fiefstate")[3])) {
					by = -1;
				}
				CommandList.setGroupCmdPos("fiefstate", cmdName, posx, by);
			}
		}
		
		if (sel == 2) {
			if (FiefStatemainIdx == 0 && !isItemDown) {
				//触发道具按钮
				byte curId = CommandList.getSelectIdx("fiefstate");
				//跳转到信息面版
				status = 2;
				InfoStatus_tempProp = 4;
				InfoStatus = 2;
				if (curId == 0) {
					initProp(9, 4614);
				} else if (curId-1 < Fief.getFiefStateFoodPlusNum(fiefIdx)) {
					initProp(Fief.getFoodPlusItemActType(fiefIdx, curId-1), 4612);
				} else {
					initProp(Fief.getCoinPlusItemActType(fiefIdx, curId-1-Fief.getFiefStateFoodPlusNum(fiefIdx)), 4610);
				}
			}else if (FiefStatemainIdx == 1) {
				//返回主页面
				BaseInput.clearState();
				return 0;
			}
			if (isItemDown) {
				isItemDown = false;
			}
		}
		return -1;
	}
	//封地状态面版绘制
	static void drawFiefState() {

		UIHandler.drawComSecondUI((short) 2774);
		//文字初始点
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;

		//所有的剩余时间和文字
		long[] buffTime = new long[1+Fief.getFiefStateFoodPlusNum(fiefIdx) + Fief.getFiefStateCoinPlusNum(fiefIdx)];
		String[] infoTexts = new String[1+Fief.getFiefStateFoodPlusNum(fiefIdx) + Fief.getFiefStateCoinPlusNum(fiefIdx)];
		buffTime[0] = Fief.getBuildQueuePlusTime(fiefIdx, 0);
		//同时建筑数量
		infoTexts[0] = SentenceExtraction.getSentenceByTitle(721,
				"re_\u63d0\u793a\u540c\u65f6\u5efa\u7b51", new String[][]{
			{"\u6570\u91cf", Fief.getBuildQueuePlus(fiefIdx, 0) + ""}});
		for (int i = 0; i < Fief.getFiefStateFoodPlusNum(fiefIdx); i++) {
			buffTime[i+1] = Fief.getFoodPlusTime(fiefIdx, i);
			//粮食:+
			infoTexts[i+1] = SentenceExtraction.getSentenceByTitle(722,
					"di_\u63d0\u793a\u7cae\u98df\u589e\u4ea7", (String[][]) null) + (Fief.getFoodPlus(fiefIdx, i)) + "%";
		}
		for (int i = 0; i < Fief.getFiefStateCoinPlusNum(fiefIdx); i++) {
			buffTime[Fief.getFiefStateFoodPlusNum(fiefIdx)+1 + i] = Fief.getCoinPlusTime(fiefIdx, i);
			//铜钱:+
			infoTexts[Fief.getFiefStateFoodPlusNum(fiefIdx)+1 + i] = SentenceExtraction.getSentenceByTitle(723,
					"di_\u63d0\u793a\u94dc\u94b1\u589e\u4ea7", (String[][]) null) + (Fief.getCoinPlus(fiefIdx, i)) + "%";
		}

		//1号矩形-背景图片
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);

		
		//标题：当前封地名称
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(724,
				"di_\u63d0\u793a\u5f53\u524d\u5c01\u5730", (String[][]) null) + ":", x, y, 0, 3381657);
		UtilAPI.drawString(Fief.getName(fiefIdx),
                BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(724,
                                "di_\u63d0\u793a\u5f53\u524d\u5c01\u5730", (String[][]) null)+":") + x, y, 0, 8321219);

		//返回
		CommandList.draw("fiefstateReturn", FiefStatemainIdx == 1);

		//最小项坐标
		short by = ItemList.getPosInfo("fiefstate")[1];//最小项坐标y
		short bh = ItemList.getPosInfo("fiefstate")[3];//最小项坐标h

		//滚动机制
		int a = ItemList.getPosInfo("fiefstate")[5] / ItemList.getItemNum("fiefstate") - 3;//单个项目算上项间距的高度
		short scr = ItemList.getPosInfo("fiefstate")[4];//滚动条移动距离
		int clip[] = BasePaint.getClip();
		// Rows are drawn under a clip limited to the list box, and the saved clip is restored
		// afterwards, so scrolled rows cannot draw over the frame.
		BasePaint.setClip(x, by - 3, BOX_W, bh  + 8);
		//遍历按钮
		CommandList.draw("fiefstate", FiefStatemainIdx == 0, true);
		for(int i = 0; i < ItemList.getItemNum("fiefstate"); i++) {
			int item = ItemList.getItemPos("fiefstate", i);
			// A row is drawn only when part of it falls inside the visible height bh after
			// scrolling.
			if (item +a- scr> 0 && item - scr <= bh) {
				
				//标题：剩余时间
				UtilAPI.drawString(infoTexts[i], x,
						item+by-scr, 0, 3381657);
				if (buffTime[i] > 0) {
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1805,
																"di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", (String[][]) null) 
							+ UtilAPI.secondToClockType(buffTime[i]), x, 
						item+FONT_H+by-scr, 0, 8321219);
				}
				
			}
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		
	}
	
	//信息-放弃:封地:
	static void initInfoQuit() {
		UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(725,
				"di_\u63d0\u793a\u786e\u5b9a\u5f03\u5c01", (String[][]) null), 0);
	}
	static void runInfoQuit() {
		int sel = UtilAPI.runComTip();
		if (sel == 0) {
			// The removal request goes out before the connecting tip is shown. Either answer sends
			// the manager back to status 0.
			fiefRemove(fiefId);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(726,
					"di_\u8054\u7f51\u653e\u5f03\u5c01\u5730", (String[][]) null));
			status = 0;
		} else if (sel == 1) {
			status = 0;
		}
	}
	static void drawInfoQuit() {
		UtilAPI.drawComTip();
	}
	
	static void initBuildTab() {
		if (FiefManager.contentTabPos == null) {
			return;
		}
		//item高度设定
		FiefManager.panelH = BasePaint.getFontHeight() * 2 + 4;
		// The row height is two font lines plus 4, but never less than 60 pixels.
		if (FiefManager.panelH < 60) {
			FiefManager.panelH = 60;
		}

		ItemList.destroy("buildTabName");
		byte[] filter = Fief.getBuildTypes()[FiefManager.fiefIdx];

		if (ItemList.newItemList("buildTabName", FiefManager.contentTabPos) == 0) {
			for (int i = 0; i < filter.length; i++) {
				// A negative build type marks a compact row of 30 pixels. Other rows use panelH.
				if (filter[i] < 0) {
					ItemList.addItem("buildTabName", 30);
				} else {
					ItemList.addItem("buildTabName", FiefManager.panelH);
				}
			}
		}

		ItemList.setFocus("buildTabName", FiefManager.buildIdx);
	}
	static int runBuildTab() {
		// Slots reported as removed shrink to the compact 30-pixel height, matching how negative
		// types are laid out in initBuildTab.
		int[] removePos = Fief.isBuildRemove();
		for(int i = 0; i < removePos.length; i++) {
			if(removePos[i] >= 0) {
				ItemList.setItem("buildTabName", removePos[i], 30);
			}
		}
		
		// runItemList puts several results into one int: -1 means back, the list length means jump
		// up, an index plus 10000 means a chosen row, and -100-idx means focus moved to idx.
		FiefManager.buildIdx = ItemList.runItemList("buildTabName", 3);
		if (FiefManager.buildIdx == -1) {
			//返回
			return 2;
		} else if (FiefManager.buildIdx == Fief.getBuildTypes()[FiefManager.fiefIdx].length) {
			//向上跳转
			return 3;
		} else if (FiefManager.buildIdx >= 10000) {
			// For example, 10004 decodes to build index 4, which is opened at once.
			FiefManager.buildIdx -= 10000;
            FiefManager.choosedBuildTab();
			return 1;
		} else if(FiefManager.buildIdx <= -100) {
			// For example, -103 decodes to build index 3.
			FiefManager.buildIdx = -FiefManager.buildIdx - 100;
			return 1;
		}
		return 0;
	}
	static void choosedBuildTab() {
		status = 3;
        FiefManager.initBuild();
		// initBuild runs first so that the jump below works on fresh build state.
		buildStatusJump(fiefId, buildIdx);
	}
	static void buildStatusJump(long fiefId, int buildIdx) {
		FiefManager.setCurFiefId(fiefId);
		FiefManager.buildIdx = buildIdx;
		int fiefPos = Fief.getIdx(fiefId);
		int buildStatus = Fief.getBuildStatus(fiefPos, buildIdx);
		// Build status 0 is an empty plot, which opens the construction view. Status 1 shows the
		// build check, using command type 11 once the level has reached the max for its type.
		// Statuses 2 and 3 open the pop menu with command types 2 and 10.
		if (buildStatus == 0) {
			//空地
			BUILD_COMMANDLIST_TYPE = 1;
			buildstatus = 4;
			initBuildHouse();
			UIHandler.isDrawAlph = true;
		} else if (buildStatus == 1) {
			if (Fief.getBuildLevels(fiefPos, buildIdx) < 
					Fief.getBuildLvMax(fiefId, Fief.getBuildType(fiefPos, buildIdx))) {
				BUILD_COMMANDLIST_TYPE = 0;
			} else {
				BUILD_COMMANDLIST_TYPE = 11;
			}
			UIHandler.isDrawAlph = true;
			initBuildCheck();
			buildstatus = 3;
		} else if (buildStatus == 2) {
			BUILD_COMMANDLIST_TYPE = 2;
			buildstatus = 1;
			initBuildPopMenu();
		} else if(buildStatus == 3) {
			BUILD_COMMANDLIST_TYPE = 10;
			initBuildPopMenu();
			buildstatus = 1;
		}
	}
	static void drawBuildTab() {
		int clip[] = BasePaint.getClip();

		final int TAB_LIST_INTERVAL = 3;

		ItemList.drawScroll("buildTabName", FiefManager.contentTabPos[0] + FiefManager.contentTabPos[2] - 3,
				FiefManager.contentTabPos[1], FiefManager.contentTabPos[3]);

		//刷新剩余次数
		int by = FiefManager.returnButtonPos[1];
		int ty = by + TAB_LIST_INTERVAL;
		int x = (FiefManager.SCREEN_W - 30)/2;
		int numw = UtilAPI.drawNum(1, Fief.getBuildQueue(FiefManager.fiefIdx), -1, x, ty, true); 
		numw += UtilAPI.drawSign(11, 1, x + numw, ty);
		numw += UtilAPI.drawNum(1, 
				Fief.getBuildQueueMax(FiefManager.fiefIdx), -1, x + numw, ty, true);

		by = FiefManager.contentTabPos[1] - TAB_LIST_INTERVAL;
		BasePaint.setClip(FiefManager.contentTabPos[0],
			by, FiefManager.contentTabPos[2], FiefManager.contentTabPos[3]);

		by = ItemList.getPosInfo("buildTabName")[1];
		short scr = ItemList.getPosInfo("buildTabName")[4];
		int item;
		for (int i = 0; i < Fief.getBuildTypes()[FiefManager.fiefIdx].length; i++) {
			item = ItemList.getItemPos("buildTabName", i);
			item += by - scr;
			// The row is drawn only if it overlaps the clipped tab area. A row of type -1 uses the
			// 30-pixel height.
			if ((item - by) <= FiefManager.contentTabPos[3] && 
				(item + (Fief.getBuildTypes()[FiefManager.fiefIdx][i] == -1 ? 30 : FiefManager.panelH)
				- by) > 0) {
				//dx带有坐标
				FiefManager.drawBuildePane(i, FiefManager.contentTabPos[0] + 5, item,
						FiefManager.contentTabPos[2] - 10 - TAB_LIST_INTERVAL, 
						Fief.getBuildTypes()[FiefManager.fiefIdx][i] == -1 ? 30 : FiefManager.panelH);
			}
		}

		int h;
		// The selection box is drawn only in menu 1 with a valid build index. It is widened by the
		// gap on each side so it frames the row.
		if (FiefManager.mainMenuIdx == 1 && FiefManager.buildIdx >= 0 && 
				FiefManager.buildIdx < Fief.getBuildTypes()[FiefManager.fiefIdx].length) {
			x = FiefManager.contentTabPos[0] + 4;
			by = ItemList.getItemPos("buildTabName", FiefManager.buildIdx);
			by += ItemList.getPosInfo("buildTabName")[1] - scr - TAB_LIST_INTERVAL;
			int w = FiefManager.contentTabPos[2] - 10 + TAB_LIST_INTERVAL;
			//选中框高度
			h = Fief.getBuildTypes()[FiefManager.fiefIdx][FiefManager.buildIdx] == -1 ? 30 : FiefManager.panelH;
			h += TAB_LIST_INTERVAL * 2;
			UtilAPI.drawBox(3, x, by, w, h);
		}

		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

    /**
     * Draws one building row; status 0 shows only a text line, 1 shows the level and the
     * building's current work, 2 and 3 show a timer and progress bar.
     */
    static void drawBuildePane(int buildindex, int x, int y, int w, int h) {
        byte[] buildTypes = Fief.getBuildTypes()[fiefIdx];
        byte type = buildTypes[buildindex];
        int status = Fief.getBuildStatus(fiefIdx, buildindex);
        byte level = Fief.getBuildLevels(fiefIdx, buildindex);
        x = x + 2;
        UtilAPI.drawBox(5, x, y, w, h);
        x = x + 4;
        if (status == 0) {
            BasePaint.setColor(UIHandler.SysFontColor[2]);
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(727, "di_\u57fa\u5730\u653e\u5f03", null), x, y + (h - BasePaint.getFontHeight()) / 2, 0);
            return;
        }
        short idx = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(type, level), 0);
        int pw = BaseRes.getResWidth(idx, 0);
        int ph = BaseRes.getResHeight(idx, 0);
        int perHeight = h / 2;
        BaseRes.drawPng(idx, x, y + (h - ph) / 2, 0);
        x = x + pw + 2;
        y = y + 3;
        // A row is highlighted only while the building menu has focus (mainMenuIdx 1) and this row
        // is the selected building.
        BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? 0x7ef8c3 : UIHandler.SysFontColor[2]);
        BasePaint.drawString(Fief.getBuildName(type), x, y, 0);
        String[] str = new String[]{SentenceExtraction.getSentenceByTitle(728, "di_\u94dc\u94b1\u52a0\u6210", null), SentenceExtraction.getSentenceByTitle(729, "di_\u4eba\u53e3\u52a0\u6210", null), SentenceExtraction.getSentenceByTitle(730, "di_\u7cae\u98df\u52a0\u6210", null)};
        int color = 0xe7ff6a;
        if (status == 1) {
            BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? color : UIHandler.SysFontColor[2]);
            BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", level + ""}}) + ")", x + BasePaint.getStringWidth(Fief.getBuildName(type)) + 1, y, 0);
            BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? 0xe6bb76 : UIHandler.SysFontColor[2]);
            if (type == 0x03) {
                String str1 = "";
                // Only the first tech in status 0 whose training fief is this fief is named; if
                // none matches, the row shows the idle text.
                for (int i = 0; i < Fief.getTechs().length; i++) {
                    byte techtype = Fief.getTechs()[i];
                    int statuss = Fief.getTechStatus(techtype);
                    long fiefid = Fief.getTechTrainFiefID(techtype);
                    if (statuss == 0 && fiefid == fiefId) {
                        str1 = SentenceExtraction.getSentenceByTitle(731, "di_\u6b63\u5728\u7814\u7a76", null) + Fief.getTechName(techtype);
                        break;
                    }
                }
                if (!str1.equals("")) {
                    UtilAPI.drawStringInLine(str1, x, y + perHeight, w - pw - 10, mainMenuIdx == 1 && buildIdx == buildindex ? 0xe6bb76 : UIHandler.SysFontColor[2]);
                } else {
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(732, "di_\u7a7a\u95f2\u4e2d", null), x, y + perHeight, 0);
                }
            } else if (type > 0x03) {//兵营
                // A non-null id list means the barrack is training, and the first entry of the
                // soldier type list names the unit shown.
                if (Fief.getBarrackIds(fiefIdx, buildindex) != null) {
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(733, "re_\u62db\u52df\u5175\u4e2d", new String[][]{{"\u5175\u79cd\u540d", Soldier.getName(Fief.getBarrackTrainSoldierType(fiefIdx, buildindex)[0]) + ""}}), x, y + perHeight, 0);
                } else {
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(732, "di_\u7a7a\u95f2\u4e2d", null), x, y + perHeight, 0);
                }
            } else {
                // str is indexed by type, so it only covers types 0 to 2, each paired with its own
                // bonus getter.
                if (type == 0x00) {
                    BasePaint.drawString(str[type] + Fief.getBuildCoinAdd(type, level), x, y + perHeight, 0);
                } else if (type == 0x01) {
                    BasePaint.drawString(str[type] + Fief.getBuildPolulationAdd(type, level), x, y + perHeight, 0);
                } else if (type == 0x02) {
                    BasePaint.drawString(str[type] + Fief.getBuildFoodAdd(type, level), x, y + perHeight, 0);
                }
            }
        } else if (status == 2) {
            BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? color : UIHandler.SysFontColor[2]);
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(734, "di_\u5347\u7ea7\u4e2d", null), x + BasePaint.getStringWidth(Fief.getBuildName(type)), y, 0);

            int all_time = 0;
            all_time = Fief.getBuildUpgradeNeed_time(type, Fief.getBuildLevels(fiefIdx, buildindex) + 1);
            int duration_time = Fief.getBuildRemainTime(fiefIdx, buildindex) / 1000;
            UtilAPI.drawString(UtilAPI.secondToClockType(duration_time), x, y + BasePaint.getFontHeight(), 0, mainMenuIdx == 1 && buildIdx == buildindex ? 0xe6bb76 : UIHandler.SysFontColor[2]);
            // Upgrade progress fills upward. The remaining time comes in milliseconds and is
            // divided down to seconds to match all_time, which is the upgrade time for the next
            // level. Example: all_time 600 and 150 s left gives (600 - 150) * 100 / 600 = 75.
            UtilAPI.drawLoading2(x, y + h - 3 - 10, w - pw - 15, (all_time - duration_time) * 100 / all_time, 1);
        } else if (status == 3) {
            BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? color : UIHandler.SysFontColor[2]);
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(735, "di_\u62c6\u9664\u4e2d", null), x + BasePaint.getStringWidth(Fief.getBuildName(type)), y, 0);

            int all_time = 0;
            // During status 3 the total is half of the current level's upgrade time, not the next
            // level's.
            all_time = Fief.getBuildUpgradeNeed_time(type, Fief.getBuildLevels(fiefIdx, buildindex)) / 2;
            int duration_time = Fief.getBuildRemainTime(fiefIdx, buildindex) / 1000;
            UtilAPI.drawString(UtilAPI.secondToClockType(duration_time), x, y + BasePaint.getFontHeight(), 0, mainMenuIdx == 1 && buildIdx == buildindex ? 0xe6bb76 : UIHandler.SysFontColor[2]);
            // This bar is inverted so it empties as the timer runs. Example: upgrade time 600
            // gives all_time 300; with 90 s left, 100 - (210 * 100 / 300) = 30.
            UtilAPI.drawLoading2(x, y + h - 3 - 10, w - pw - 15, 100 - ((all_time - duration_time) * 100 / all_time), 1);
        }
    }

    static void initBuild() {
        Command.destroy();
        CommandList.destroy();
    }

    /**
     * fiefIdx is looked up from the id here so the draw and run code can index Fief arrays without
     * searching again.
     */
    static void initBuildData(long fiefID, int buildIdxs) {
        fiefId = fiefID;
        fiefIdx = Fief.getIdx(fiefId);
        buildIdx = buildIdxs;
    }

    /**
     * Returns -1 to keep this screen running and 0 to leave it; buildstatus picks the sub-screen,
     * and HouseType below 3, equal to 3 or above 3 picks which level screen runs in state 3.
     */
    static int runBuild() {
        if (buildstatus == 1) {
            return FiefManager.runBuildPopupMenu();
        } else if (buildstatus == 3) {
            if (HouseType < 3) {
                return FiefManager.runComBuild();
            } else if (HouseType == 3) {
                return FiefManager.runSchool();
            } else {
                return FiefManager.runMilitary();
            }
        } else if (buildstatus == 4) {
            return runBuildHouse();
        } else if (buildstatus == 5) {
            int res = runProp();
            if (res == 0) {
                return 0;
            } else if (res == 1) {
                if (usePropIntoStatus == 0) {
                    buildstatus = 4;
                    initBuildHouse();
                    UIHandler.isDrawAlph = true;
                } else {
                    buildstatus = 3;
                    initBuildLevelBuild();
                }
            }
        } else if (buildstatus == 6) {
            return runBuildCancle();
        } else if (buildstatus == 20) {
            int res = UtilAPI.runComTip();
            // On confirm, an item of action type 9 is used at once if the depot holds the first
            // one; with no such items, or none in stock, the prop screen opens instead so one can
            // be chosen.
            if (res == 0) {
                short[] actItems = Item.getActItems(9);
                if (actItems == null || actItems.length == 0) {
                    buildstatus = 5;
                    initProp(9, 0x1206);
                } else {
                    if (Depot.getAmount(Item.getActItems(9)[0]) > 0) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(736, "di_\u8054\u7f51\u589e\u52a0\u5efa\u7b51", null));
                        // Only one of the first item is used, against the current fief, with the
                        // same 0x1206 code the prop screen is given.
                        fiefItemUse(0x1206, fiefId, Item.getActItems(9)[0], 1);
                        if (usePropIntoStatus == 0) {
                            buildstatus = 4;
                        } else {
                            buildstatus = 3;
                            initBuildLevelBuild();
                        }
                    } else {
                        buildstatus = 5;
                        initProp(9, 0x1206);
                    }
                }
            } else if (res == 1) {
                return 0;
            }
        }
        return -1;
    }

    static void drawBuild() {
        // 面板
        if (UIHandler.isDrawAlph
                && (UIHandler.getClientUiLimite() == 0 || PageMain.getStatus() != 9)) {
            BasePaint.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
        }
        if (buildstatus == 1) {
            drawBuildPopupMenu();
        } else if (buildstatus == 3) {
            if (HouseType < 3) {
                FiefManager.drawComBuild();
            } else if (HouseType == 3) {
                FiefManager.drawSchool();
            } else {
                FiefManager.drawMilitary();
            }
        } else if (buildstatus == 4) {
            FiefManager.drawBuildHouse();
        } else if (buildstatus == 5) {
            drawProp();
        } else if (buildstatus == 6) {
            drawBuildCancle();
        } else if (buildstatus == 20) {
            UtilAPI.drawComTip();
        }
    }

    /**
     * Maps building status to a menu layout: 0 gives 1, 1 gives 0 below max level or 11 at max, 2
     * gives 2, 3 gives 10. Any other status keeps the previous layout value.
     */
    static void initBuildPopMenu() {
        int buildtype = Fief.getBuildStatus(fiefIdx, buildIdx);
        if (buildtype == 0) {
            BUILD_COMMANDLIST_TYPE = 1;
        } else if (buildtype == 1) {
            if (Fief.getBuildLevels(fiefIdx, buildIdx) < Fief.getBuildLvMax(fiefId, Fief.getBuildType(fiefIdx, buildIdx))) {
                BUILD_COMMANDLIST_TYPE = 0;
            } else {
                BUILD_COMMANDLIST_TYPE = 11;
            }
        } else if (buildtype == 2) {
            BUILD_COMMANDLIST_TYPE = 2;
        } else if (buildtype == 3) {
            BUILD_COMMANDLIST_TYPE = 10;
        }
        String[] ids = new String[]{"buildPop_level", "buildPop_check", "buildPop_create", "buildPop_speed", "buildPop_cancel", "buildPop_return", "buildPop_speedremove"};
        short[] res = new short[]{0xa0d, 0x9f1, 0xb82, 0xb81, 0xb79, 0xb7a, 0xb81};
        short[] resPress = new short[]{0xa0d, 0x9f1, 0xb82, 0xb81, 0xb79, 0xb7a, 0xb81,};
        int w = BW2;
        // The list is sized for four buttons; the two-button layouts (1 and 11) subtract one
        // button height.
        int h = UtilAPI.getButtonHeight(7) * 4;
        int x = (SCREEN_W - w) / 2;
        int y = (SCREEN_H - h) / 2;
        CommandList.destroy("buildPop", true);
        // All seven commands are created every time even though each layout adds only some of them
        // to the list.
        for (int i = 0; i < 7; ++i) {
            Command.newCmd(ids[i], 7, res[i], resPress[i], "", BW2);
        }
        if (BUILD_COMMANDLIST_TYPE == 0) {
            if (CommandList.newCmdList("buildPop", x, y, w, h) == 0) {
                CommandList.addCmd("buildPop", ids[0]);
                CommandList.addCmd("buildPop", ids[1]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        } else if (BUILD_COMMANDLIST_TYPE == 1) {
            if (CommandList.newCmdList("buildPop", x, y, w, h - UtilAPI.getButtonHeight(7)) == 0) {
                CommandList.addCmd("buildPop", ids[2]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        } else if (BUILD_COMMANDLIST_TYPE == 2) {
            if (CommandList.newCmdList("buildPop", x, y, w, h) == 0) {
                CommandList.addCmd("buildPop", ids[3]);
                CommandList.addCmd("buildPop", ids[4]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        } else if (BUILD_COMMANDLIST_TYPE == 10) {
            if (CommandList.newCmdList("buildPop", x, y, w, h) == 0) {
                CommandList.addCmd("buildPop", ids[3]);
                CommandList.addCmd("buildPop", ids[4]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        } else if (BUILD_COMMANDLIST_TYPE == 11) {
            if (CommandList.newCmdList("buildPop", x, y, w, h - UtilAPI.getButtonHeight(7)) == 0) {
                CommandList.addCmd("buildPop", ids[1]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        }


    }

    static int runBuildPopupMenu() {
        String[] ids = new String[]{"buildPop_level", "buildPop_check", "buildPop_create", "buildPop_speed", "buildPop_cancel", "buildPop_return"};
        String str = CommandList.run("buildPop", 3);
        // A command id ending in "2" marks a finished press; the suffix is removed before the id
        // is compared.
        if (str.endsWith("2")) {
            CommandList.destroy("buildPop", true);
            str = str.substring(0, str.length() - 1);
            if (str.equals(ids[5])) {
                return 0;
            } else if (str.equals(ids[0])) {
                // 升级: 此处不做处理
            } else if (str.equals(ids[1])) {
                UIHandler.isDrawAlph = true;
                initBuildCheck();
                buildstatus = 3;
            } else if (str.equals(ids[2])) {
                buildstatus = 4;
                initBuildHouse();
                UIHandler.isDrawAlph = true;
            } else if (str.equals(ids[3])) {
                UIHandler.isDrawAlph = true;
                buildstatus = 5;
                initProp(0, 0x1208);
                // Set after initProp so the speed-up screen knows which timer it acts on.
                buildSpeedUpTimeType = 1L;
            } else if (str.equals(ids[4])) {
                UIHandler.isDrawAlph = true;
                buildstatus = 6;
                // Layout 10 belongs to status 3, so cancel is opened with 1 there and with 0 for
                // status 2.
                if (BUILD_COMMANDLIST_TYPE == 10) {
                    initBuildCancle(1);
                } else {
                    initBuildCancle(0);
                }
            }
        }
        return -1;
    }

    static void drawBuildPopupMenu() {
        UtilAPI.drawBox(4, CommandList.getPosInfo("buildPop")[0] - 10, CommandList.getPosInfo("buildPop")[1],
                CommandList.getPosInfo("buildPop")[2] + 20, CommandList.getPosInfo("buildPop")[3]);
        CommandList.draw("buildPop", true, true);
    }
    /**
     * isCreate is only stored here; the build reply reads it to pick its sentence.
     */
    static void SetIsCreate(int value){
        isCreate=value;
    }

    static void initBuildHouse() {
        ChooseHouse_MainIdx = 1;
        final int h = UtilAPI.ComSecondUI_CONTENT_H;
        final int w = UtilAPI.ComSecondUI_W;
        final int lableH = BaseRes.getResHeight(0x0754, 0);
        GAP_X = SCREEN_W * 5 / 240;
        // The selected tab is read before the panel is destroyed so the same tab is selected again
        // when the screen is rebuilt.
        int select = LablePanel.getSelectIdx("choosehouse");
        LablePanel.destory("choosehouse");
        if (LablePanel.newLablePanel("choosehouse", new short[]{
                (short) UtilAPI.ComSecondUI_X,
                (short) UtilAPI.ComSecondUI_CONTENT_Y,
                (short) w,
                (short) h,})) {
            for (int i = 0; i < LablePanel_ChooseHouse_TabRes.length; i++) {
                LablePanel.addTab("choosehouse", LablePanel_ChooseHouse_TabRes[i], "");
            }
            if (select >= 0) {// 记录选行index值
                LablePanel.setSelectIdx("choosehouse", select);
            }
        }
        // The content box height leaves room for the tab strip, the button row and a 15 pixel
        // margin.
        BOX1_H = h - lableH - BH-15;
        BOX_W = w - 10;


        /*
         * 按钮
         * */
        CommandList.destroy("buildHouse", true);
        Command.newCmd("buildHouse_create", 8, 0xa03, 0xa03, "", BW);
        Command.newCmd("buildHouse_return", 8, 0x9f3, 0x9f3, "", BW);
        if (CommandList.newCmdGroup("buildHouse") == 0) {
            int x = UtilAPI.ComSecondUI_X + 5;
            int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
            CommandList.addGroupCmd("buildHouse", "buildHouse_create", x, y);
            // The return button is right-aligned by placing it BW before the right edge of the
            // content box.
            CommandList.addGroupCmd("buildHouse", "buildHouse_return", x + BOX_W - BW, y);
        }


        /*
         * 设置InfoPanel区域
         * */
        InfoPanel.destroy("choosehouse");

        // The first four values place the visible box under the tabs; the last four give a content
        // area twelve font lines plus 25 pixels tall.
        InfoPanel.newInfoPanel("choosehouse", new short[]{
                (short) (UtilAPI.ComSecondUI_X + 5), (short) (lableH + UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) BOX_W, (short) BOX1_H,
                (short) 0, (short) 0, (short) BOX_W, (short) (FONT_H * 12 + 25),});
        // Slot 5 of the panel info is reset to 0 on every init, even though the panel was just
        // created.
        InfoPanel.getPosInfo("choosehouse")[5] = 0;
    }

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

	static int recruiting_maindix; // 焦点：1-按钮组，0-招募队列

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

    public static void drawMilitaryKind() {
        // HouseType must lie in 4..8 so titleIdx indexes the five-entry title table; values
        // outside that range throw ArrayIndexOutOfBoundsException.
        int titleIdx = HouseType - 4;
        UIHandler.drawComSecondUI((new short[]{2781, 2778, 2780, 2779, 2779})[titleIdx]);
        int boxX = UtilAPI.ComSecondUI_X + 5;
        int boxY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        UtilAPI.drawBox(5, boxX, boxY, BOX_W, BOX1_H);
        byte buildLevels = Fief.getBuildLevels(fiefIdx, buildIdx);
        short buildIcon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(Fief.getBuildType(fiefIdx, buildIdx),
                buildLevels), 0);
        int buildIconH = BaseRes.getResHeight(buildIcon, 0);
        int buildIconW = BaseRes.getResWidth(buildIcon, 0);
        BaseRes.drawPng(buildIcon, boxX + 5, (BOX1_H - buildIconH) / 2 + boxY, 0);
        String title = Fief.getBuildName(HouseType) + "(" + SentenceExtraction.getSentenceByTitle(32,
                "res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", "" + (int) buildLevels}}) + ")";
        int titleX = buildIconW + boxX + 10;
        UtilAPI.drawStokeText(title, titleX, boxY + (BOX1_H - UIHandler.FontH * 2) / 2, 16383799, 0, 0);
        String[][] noArgs = null;
        UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(766, "di_\u9020\u5175\u5de5\u5382", noArgs), titleX,
                (BOX1_H - UIHandler.FontH * 2) / 2 + boxY + FONT_H, 6280918, 0, 0);
        int listTop = boxY + (BOX1_H + 5);
        BaseRes.drawPng(2477, boxX, listTop - 3, 0);
        UtilAPI.drawButton(boxX, listTop + BaseRes.getResHeight(2477, 0) - 2, 10, BOX_W, "", false);
        UtilAPI.drawButton(button_studyLevel[0], button_studyLevel[1], 8, button_studyLevel[2], 2573, mili_mainidx == 0);
        UtilAPI.drawButton(button_studyRemove[0], button_studyRemove[1], 8, button_studyRemove[2], 2552,
                mili_mainidx == 1);
        UtilAPI.drawButton(button_studyreturn[0], button_studyreturn[1], 8, button_studyreturn[2], 2547,
                mili_mainidx == 3);
        short listX = ItemList.getPosInfo("militay")[0];
        short listY = ItemList.getPosInfo("militay")[1];
        short listW = ItemList.getPosInfo("militay")[2];
        short listH = ItemList.getPosInfo("militay")[3];
        ItemList.drawScroll("militay", listX + listW, listY, listH);
        // Row height is the list's total content height (slot 5) divided by the item count, minus
        // 3 as a gap between rows; for example, 300 over 4 items gives 72. An empty list divides
        // by zero here.
        int itemH = ItemList.getPosInfo("militay")[5] / ItemList.getItemNum("militay") - 3;
        // Slot 4 of the list position info is the scroll offset, subtracted from every row's y so
        // rows move up as the list scrolls.
        short scrollOffset = ItemList.getPosInfo("militay")[4];
        // The caller's clip is saved here and restored after the loop, so rows cut off at the list
        // edge do not clip later drawing.
        int[] clip = BasePaint.getClip();
        BasePaint.setClip(listX, listY - 3, listW, listH);
        for (int idx = 0; idx < ItemList.getItemNum("militay"); idx++) {
            int itemPos = ItemList.getItemPos("militay", idx);
            // only rows inside the visible part of the list are drawn
            if (itemPos + itemH - scrollOffset > 0 && itemPos - scrollOffset <= listH) {
                // A row shows as selected only when focus is on the list (mili_mainidx 2), not on
                // one of the buttons.
                boolean selected = ItemList.getSelectIdx("militay") == idx && mili_mainidx == 2;
                int rowY = itemPos + listY - scrollOffset;
                UtilAPI.drawBox(5, listX, rowY, listW, itemH);
                if (selected) {
                    UtilAPI.drawBox(3, listX - 2, rowY - 3, listW + 4, itemH + 6);
                }
                // SoldierKind_IDs must have at least as many entries as the list has items,
                // because it is indexed by the row number.
                short soldierIcon = UtilAPI.getAsynchronousIcon(Soldier.getIcon(SoldierKind_IDs[idx]), 0);
                int soldierIconH = BaseRes.getResHeight(soldierIcon, 0);
                int soldierIconW = BaseRes.getResWidth(soldierIcon, 0);
                int soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, SoldierKind_IDs[idx]);
                int attPoint = Soldier.getAttPoint(SoldierKind_IDs[idx]);
                int defPoint = Soldier.getDefPoint(SoldierKind_IDs[idx]);
                int health = Soldier.getHealth(SoldierKind_IDs[idx]);
                int attSpeed = Soldier.getAttSpeed(SoldierKind_IDs[idx]);
                int speed = Soldier.getSpeed(SoldierKind_IDs[idx]);
                int trainPopulation = Soldier.getTrainPopulation(SoldierKind_IDs[idx]);
                int trainBuildingLevel = Soldier.getTrainBuildingLevel(SoldierKind_IDs[idx]);
                String name = Soldier.getName(SoldierKind_IDs[idx]);
                BaseRes.drawPng(soldierIcon, listX + 5, (itemH - soldierIconH) / 2 + rowY, 0);
                int textX = listX + 10 + soldierIconW;
                // A soldier kind whose required building level is above the current level is shown
                // greyed, with the requirement in red instead of the count.
                if (trainBuildingLevel > Fief.getBuildLevels(fiefIdx, buildIdx)) {
                    UtilAPI.drawString(name, textX, rowY, 0, UIHandler.SysFontColor[2]);
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(767, "re_\u9700\u8981\u5175\u8425",
                            new String[][]{{"\u7b49\u7ea7", "" + trainBuildingLevel}}),
                            textX + BasePaint.getStringWidth(name), rowY, 0, 16711680);
                } else {
                    UtilAPI.drawString(name + "(" + SentenceExtraction.getSentenceByTitle(349, "di_\u6570\u91cf", noArgs)
                            + soldierNum + ")", textX, rowY, 0, 13421772);
                }
                int statY = rowY + 16;
                int statIconW = BaseRes.getResWidth(2007, 0);
                int statIconH = BaseRes.getResHeight(2007, 0);
                // Each stat column is one icon width plus the width of "1000", so values up to
                // four digits stay inside their column.
                int valueW = BasePaint.getStringWidth("1000");
                int iconOffsetY = (FONT_H - statIconH) / 2;
                int iconY = statY + iconOffsetY;
                BaseRes.drawPng(2009, textX, iconY, 0);
                int col1X = textX + statIconW;
                UtilAPI.drawString("" + attPoint, col1X, statY, 0, 3328089);
                int col2IconX = col1X + valueW;
                BaseRes.drawPng(2016, col2IconX, iconY, 0);
                // The column x positions repeat the same sums: column n starts n icon widths plus
                // n-1 value widths after textX.
                int col2X = statIconW * 2 + textX + valueW;
                UtilAPI.drawString("" + defPoint, col2X, statY, 0, 3328089);
                int col3IconX = (statIconW + valueW) * 2 + textX;
                BaseRes.drawPng(2007, col3IconX, iconY, 0);
                int col3X = statIconW * 3 + textX + valueW * 2;
                UtilAPI.drawString("" + health, col3X, statY, 0, 3328089);
                int secondRowY = statY + 16;
                int secondIconY = iconOffsetY + secondRowY;
                BaseRes.drawPng(2011, textX, secondIconY, 0);
                UtilAPI.drawString("" + attSpeed, col1X, secondRowY, 0, 3328089);
                BaseRes.drawPng(2015, col2IconX, secondIconY, 0);
                UtilAPI.drawString("" + speed, col2X, secondRowY, 0, 3328089);
                BaseRes.drawPng(2008, col3IconX, secondIconY, 0);
                UtilAPI.drawString("" + trainPopulation, col3X, secondRowY, 0, 3328089);
            }
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
    }

    /**
     * Builds the detail screen for one soldier kind. A mainIdx of 0 offers recruit and hurry, and
     * any other value offers dismiss; return is always present.
     */
    static void initBuildSoldierDetail(byte soldierId, int mainIdx) {
        DetailSoldierId = soldierId;
        int iconH = BaseRes.getResHeight(UtilAPI.getAsynchronousIcon(Soldier.getIcon(soldierId), 0), 0);
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        BOX2_H = BOX1_H - iconH - 15;
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        int cmdX = UtilAPI.ComSecondUI_X + 5;
        int cmdY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
        // The old group is destroyed before the commands are made again, so a second call does not
        // leave stale buttons behind.
        CommandList.destroy("kingIntro", true);
        Command.newCmd("kingIntro_recruit", 8, 2589, 2589, "", BW);
        Command.newCmd("kingIntro_hurry", 8, 2584, 2584, "", BW);
        Command.newCmd("kingIntro_return", 8, 2547, 2547, "", BW);
        Command.newCmd("kingIntro_dismiss", 8, 2586, 2586, "", BW);
        // Buttons are added only when newCmdGroup returns 0; any other result leaves the group
        // empty.
        if (CommandList.newCmdGroup("kingIntro") == 0) {
            if (mainIdx == 0) {
                CommandList.addGroupCmd("kingIntro", "kingIntro_recruit", cmdX, cmdY);
                CommandList.addGroupCmd("kingIntro", "kingIntro_hurry", (SCREEN_W - BW) / 2, cmdY);
            } else {
                CommandList.addGroupCmd("kingIntro", "kingIntro_dismiss", cmdX, cmdY);
            }
            CommandList.addGroupCmd("kingIntro", "kingIntro_return", cmdX + BOX_W - BW, cmdY);
        }
        InfoPanel.destroy("soldierdetail1");
        InfoPanel.newInfoPanel("soldierdetail1",
                new short[]{(short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + iconH), (short) BOX_W, (short) BOX2_H});
        // Panel content height is 13 font lines plus the wrapped description. The 13 lines cover
        // the header image, 6 stat rows, 2 titles, and 3 cost rows, which drawBuildSoldierDetail
        // draws in that order.
        int contentH = FONT_H * 13 + UtilAPI.getStringInRectHeight(Soldier.getInfo(DetailSoldierId), BOX_W - 20);
        InfoPanel.setSize("soldierdetail1", BOX_W, contentH);
        // Focus starts on the command buttons (1), not on the info panel (0).
        SoldierDetail_MainIdx = 1;
    }

    /**
     * Returns -1 while nothing is chosen. It returns 0 for return, or when a recruit or hurry is
     * refused with a tip shown. It returns 1 for recruit, 2 for hurry, and 3 for dismiss.
     */
    static int runBuildSoldierDetail() {
        // focus moves from the info panel to the command buttons
        if (InfoPanel.run("soldierdetail1", SoldierDetail_MainIdx == 0 ? 3 : 2) == 2
                || InfoPanel.getPosInfo("soldierdetail1")[3] >= InfoPanel.getPosInfo("soldierdetail1")[7]
                && SoldierDetail_MainIdx == 0) {
            SoldierDetail_MainIdx = 1;
            BaseInput.clearState();
        }
        // focus moves from the command buttons to the info panel
        if (CommandList.getSelectIdx("kingIntro") == 0
                && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) && SoldierDetail_MainIdx == 1) {
            SoldierDetail_MainIdx = 0;
            BaseInput.clearState();
        }
        // These two keys jump straight to the first or the last button and always give focus to
        // the buttons.
        if (BaseInput.isSingleKeyPressed(131072)) {
            SoldierDetail_MainIdx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("kingIntro", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            SoldierDetail_MainIdx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("kingIntro", CommandList.getCmdNum("kingIntro") - 1);
            BaseInput.clearState();
        }
        String result = CommandList.run("kingIntro", SoldierDetail_MainIdx == 1 ? 3 : 2);
        // A result ending in "2" means a command was triggered; the rest of the string is the
        // command name.
        if (result.endsWith("2")) {
            String cmdName = result.substring(0, result.length() - 1);
            // The group is destroyed before the command is handled, so this screen needs
            // initBuildSoldierDetail again before it can run.
            CommandList.destroy("kingIntro", true);
            if (cmdName.equals("kingIntro_recruit")) {
                // Recruit and hurry share the same two checks: the building level first, then
                // whether at least one soldier can be trained.
                if (Soldier.getTrainBuildingLevel(DetailSoldierId) > Fief.getBuildLevels(fiefIdx, buildIdx)) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(768,
                            "di_\u63d0\u793a\u5175\u8425\u7b49\u7ea7", (String[][]) null));
                    return 0;
                }
                if (Soldier.getCanTrainSoldierAmount(DetailSoldierId, 0) > 0) {
                    return 1;
                }
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(769, "di_\u63d0\u793a\u4eba\u8d44\u4e0d\u8db3",
                        (String[][]) null));
                return 0;
            }
            if (cmdName.equals("kingIntro_hurry")) {
                if (Soldier.getTrainBuildingLevel(DetailSoldierId) > Fief.getBuildLevels(fiefIdx, buildIdx)) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(768,
                            "di_\u63d0\u793a\u5175\u8425\u7b49\u7ea7", (String[][]) null));
                    return 0;
                }
                if (Soldier.getCanTrainSoldierAmount(DetailSoldierId, 0) > 0) {
                    return 2;
                }
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(769, "di_\u63d0\u793a\u4eba\u8d44\u4e0d\u8db3",
                        (String[][]) null));
                return 0;
            }
            if (cmdName.equals("kingIntro_return")) {
                return 0;
            }
            if (cmdName.equals("kingIntro_dismiss")) {
                return 3;
            }
        }
        return -1;
    }

    static void drawBuildSoldierDetail() {
        UIHandler.drawComSecondUI((short) 2770);
        int x = UtilAPI.ComSecondUI_X + 10;
        int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;
        short soldierIcon = UtilAPI.getAsynchronousIcon(Soldier.getIcon(DetailSoldierId), 0);
        int iconH = BaseRes.getResHeight(soldierIcon, 0);
        int iconW = BaseRes.getResWidth(soldierIcon, 0);
        int soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, DetailSoldierId);
        String name = Soldier.getName(DetailSoldierId);
        short[] statIcons = {2009, 2016, 2007, 2011, 2015, 2008};
        UtilAPI.drawBox(5, x - 5, y - 5, BOX_W, BOX1_H);
        BaseRes.drawPng(soldierIcon, x, y, 0);
        int nameX = iconW + x + 5;
        UtilAPI.drawString(name, nameX, y, 0, 16383799);
        String[][] noArgs = null;
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(349, "di_\u6570\u91cf", noArgs) + soldierNum,
                nameX, y + iconH - FONT_H, 0, 16383799);
        int panelY = y + (iconH + 5);
        UtilAPI.drawButton(x, panelY - 3, 10, BOX_W - 10, "", false);
        // The scroll bar sits 15 pixels in from the right edge of the box, inside the panel area.
        InfoPanel.drawScroll("soldierdetail1", BOX_W + x - 15, panelY + 2, BOX2_H - 4);
        int[] clip = BasePaint.getClip();
        // Clipping the panel area keeps scrolled content from drawing over the header. The
        // 10-pixel trim leaves room at the bottom edge.
        BasePaint.setClip(x, panelY, BOX_W, BOX2_H - 10);
        // panelClip is read after setClip, so the wrapped description gets the panel bounds and
        // not the caller's clip.
        int[] panelClip = BasePaint.getClip();
        // Slot 5 is the panel's scroll offset; all content below moves up by it.
        int contentY = panelY - InfoPanel.getPosInfo("soldierdetail1")[5];
        BaseRes.drawPng(2495, x, contentY, 0);
        int statsY = contentY + BaseRes.getResHeight(2495, 0);
        String[] statNames = {SentenceExtraction.getSentenceByTitle(770, "di_\u653b\u51fb\u529b", noArgs),
                SentenceExtraction.getSentenceByTitle(771, "di_\u9632\u5fa1\u529b", noArgs),
                SentenceExtraction.getSentenceByTitle(772, "di_\u751f\u547d\u529b", noArgs),
                SentenceExtraction.getSentenceByTitle(773, "di_\u653b\u51fb\u901f\u5ea6", noArgs),
                SentenceExtraction.getSentenceByTitle(774, "di_\u79fb\u52a8\u901f\u5ea6", noArgs),
                SentenceExtraction.getSentenceByTitle(775, "di_\u5360\u7528\u4eba\u53e3", noArgs)};
        String[] statValues = {"" + Soldier.getAttPoint(DetailSoldierId), "" + Soldier.getDefPoint(DetailSoldierId),
                "" + Soldier.getHealth(DetailSoldierId), "" + Soldier.getAttSpeed(DetailSoldierId),
                "" + Soldier.getSpeed(DetailSoldierId), "" + Soldier.getTrainPopulation(DetailSoldierId)};
        for (int row = 0; row < 6; row++) {
            int statIconW = BaseRes.getResWidth(statIcons[row], 0);
            int statIconH = BaseRes.getResHeight(statIcons[row], 0);
            BaseRes.drawPng(statIcons[row], x, statsY + row * FONT_H + (FONT_H - statIconH) / 2, 0);
            int labelX = statIconW + x;
            UtilAPI.drawString(statNames[row], labelX, FONT_H * row + statsY, 0, 6280918);
            UtilAPI.drawString(statValues[row], labelX + BasePaint.getStringWidth(statNames[row]), FONT_H * row + statsY,
                    0, 8321219);
        }
        int introTitleY = statsY + FONT_H * 6;
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(776, "di_\u5175\u79cd\u8bf4\u660e", noArgs), x,
                introTitleY, 0, 3328089);
        int introY = introTitleY + FONT_H;
        // drawStringRect uses the current paint color, so the color is set first.
        BasePaint.setColor(13421772);
        // drawStringRect gives the y below the drawn text
        int costTitleY = BasePaint.drawStringRect(Soldier.getInfo(DetailSoldierId), x, introY, panelClip[0],
                panelClip[1], panelClip[2] - 20, panelClip[3]);
        // The cost section starts wherever the wrapped description ends, so its position changes
        // with the length of the text.
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(777, "di_\u5175\u79cd\u6210\u672c", noArgs), x,
                costTitleY, 0, 3328089);
        int costY = costTitleY + FONT_H;
        String[] costNames = {SentenceExtraction.getSentenceByTitle(739, "di_\u9700\u8981\u7cae\u98df", noArgs) + ":",
                SentenceExtraction.getSentenceByTitle(740, "di_\u9700\u8981\u94dc\u94b1", noArgs) + ":",
                SentenceExtraction.getSentenceByTitle(778, "di_\u9700\u8981\u65f6\u95f4", noArgs) + ":"};
        String[] costValues = {"" + Soldier.getTrainFood(DetailSoldierId), "" + Soldier.getTrainCoin(DetailSoldierId),
                UtilAPI.secondToClockType(Soldier.getTrainTime(DetailSoldierId))};
        for (int row = 0; row < 3; row++) {
            UtilAPI.drawString(costNames[row], x, FONT_H * row + costY, 0, 6280918);
            UtilAPI.drawString(costValues[row], BasePaint.getStringWidth(costNames[row]) + x, FONT_H * row + costY, 0,
                    8321219);
        }
        // The caller's clip is restored before the commands are drawn, so the buttons are not cut
        // off by the panel clip.
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        CommandList.draw("kingIntro", SoldierDetail_MainIdx == 1, false);
    }

    static void SetAvervalue(int averValue) {
        FiefManager.averValue = averValue;
    }

   /**
    * Prepares the quantity picker for one of four modes: 0 recruits, 2 recruits with the second
    * train-amount mode, 1 dissolves idle soldiers, and 3 heals wounded soldiers of the entry
    * selected by WoundList_Idx. Each mode sets its own AdjustMax, which becomes the picker's upper
    * bound. The lower bound is always 1.
    */
   static void initBuildSoldierAdjust(int adjustType, int soldierType) {
      AdjustSoldierType = soldierType;
      adjustsure = false;
      String[][] noParams = (String[][])null;
      int soldierNum;
      long maxAmount;
      if (adjustType == 0) {
         AdjustMax = Soldier.getCanTrainSoldierAmount(soldierType, 0);
         String name = Soldier.getName(soldierType);
         soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, soldierType);
         // Affordable count is the smaller of the coin-limited and food-limited quotients. For
         // example, 500 coin at 20 each gives 25 and 300 food at 30 each gives 10, so 10 is shown.
         // The quotients are only displayed; the picker is capped by AdjustMax.
         int resourceCount = (int)(Role.getCoin() / (long)Soldier.getTrainCoin(soldierType));
         int count = (int)(Role.getFood() / (long)Soldier.getTrainFood(soldierType));
         if (resourceCount >= count) {
            resourceCount = count;
         }

         // Population headroom divided by per-soldier population, shown as a separate limit.
         count = (int)((Role.getPopulationMax() - Role.getPopulation()) / (long)Soldier.getTrainPopulation(soldierType));
         maxAmount = (long)AdjustMax;
         CountryManager.initAdjust(1L, maxAmount, SentenceExtraction.getSentenceByTitle(779, "di_招募数量", noParams) + SentenceExtraction.getSentenceByTitle(780, "di_当前空闲", noParams) + name + " " + soldierNum + "\n" + SentenceExtraction.getSentenceByTitle(781, "di_资源可招", noParams) + " " + resourceCount + "\n" + SentenceExtraction.getSentenceByTitle(782, "di_人口可招", noParams) + " " + count, SentenceExtraction.getSentenceByTitle(783, "di_招募数", noParams));
      } else if (adjustType == 2) {
         AdjustMax = Soldier.getCanTrainSoldierAmount(soldierType, 1);
         String name = Soldier.getName(soldierType);
         soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, soldierType);
         // This mode charges twice the coin and food per soldier, so both quotients halve. For
         // example, 500 coin at 20 each gives 12 instead of 25.
         int resourceCount = (int)(Role.getCoin() / (long)(Soldier.getTrainCoin(soldierType) * 2));
         int foodCount = (int)(Role.getFood() / (long)(Soldier.getTrainFood(soldierType) * 2));
         if (resourceCount >= foodCount) {
            resourceCount = foodCount;
         }

         int populationCount = (int)((Role.getPopulationMax() - Role.getPopulation()) / (long)Soldier.getTrainPopulation(soldierType));
         maxAmount = (long)AdjustMax;
         CountryManager.initAdjust(1L, maxAmount, SentenceExtraction.getSentenceByTitle(784, "di_解散数量", noParams) + "\n" + SentenceExtraction.getSentenceByTitle(780, "di_当前空闲", noParams) + name + " " + soldierNum + "\n" + SentenceExtraction.getSentenceByTitle(781, "di_资源可招", noParams) + " " + resourceCount + "\n" + SentenceExtraction.getSentenceByTitle(782, "di_人口可招", noParams) + " " + populationCount, SentenceExtraction.getSentenceByTitle(783, "di_招募数", noParams));
      } else if (adjustType == 1) {
         AdjustMax = Fief.getSoldierNumBySoldierType(fiefIdx, soldierType);
         soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, soldierType);
         String name = Soldier.getName(soldierType);
         maxAmount = (long)AdjustMax;
         CountryManager.initAdjust(1L, maxAmount, SentenceExtraction.getSentenceByTitle(784, "di_解散数量", noParams) + "\n" + SentenceExtraction.getSentenceByTitle(785, "di_空闲数", noParams) + name + " " + soldierNum, SentenceExtraction.getSentenceByTitle(786, "di_解散数", noParams));
      } else if (adjustType == 3) {
         AdjustMax = Fief.getHurtSoldierNum(fiefIdx, WoundList_Idx);
         String name = Soldier.getName(soldierType);
         maxAmount = (long)AdjustMax;
         CountryManager.initAdjust(1L, maxAmount, SentenceExtraction.getSentenceByTitle(787, "di_治愈数量", noParams) + "\n" + SentenceExtraction.getSentenceByTitle(788, "di_当前伤兵", noParams) + ":" + name + " " + AdjustMax, SentenceExtraction.getSentenceByTitle(789, "di_治疗数", noParams));
      }

      // Stored last because runBuildSoldierAdjust branches on it for both the confirm tip and the
      // request it sends.
      AdjustType = (byte)adjustType;
   }

   /**
    * Returns 1 once a request has been sent, or for mode 3. Returns 0 when the picker reports
    * -100, and -1 while still in progress. Runs in two phases: the picker, then, once adjustsure
    * is set, the confirm tip.
    */
   static int runBuildSoldierAdjust() {
      Object text;
      if (adjustsure) {
         text = UtilAPI.getNormalTipCmd(UtilAPI.runComTip());
         if (((String)text).equals(UtilAPI.tipCommandSure)) {
            if (AdjustType == 0) {
               // Recruiting sends the building position, while dissolving sends none. The last
               // argument separates mode 0 (0) from mode 2 (1).
               soldierRecruit(fiefId, Fief.getBuildPos(fiefIdx, buildIdx), AdjustSoldierType, AdjustNum, 0);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(757, "di_联网正在招募", (String[][])null));
               return 1;
            }

            if (AdjustType == 1) {
               soldierDissolve(fiefId, AdjustSoldierType, AdjustNum);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(790, "di_联网正在解散", (String[][])null));
               return 1;
            }

            if (AdjustType == 2) {
               soldierRecruit(fiefId, Fief.getBuildPos(fiefIdx, buildIdx), AdjustSoldierType, AdjustNum, 1);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(757, "di_联网正在招募", (String[][])null));
               return 1;
            }

            // Healing sends no request here and only reports completion.
            if (AdjustType == 3) {
               return 1;
            }
         } else if (((String)text).equals(UtilAPI.tipCommandReturn)) {
            // Returning drops back to the picker with the chosen number discarded on the next
            // pick.
            adjustsure = false;
         } else {
            byte averageType;
            if (((String)text).equals("allaverage")) {
               // The average variants pass -1 for "all" and -2 for "idle". They record
               // average_type, 0 for normal recruiting and 1 otherwise, and stay in this screen
               // waiting for the connection tip instead of returning 1.
               SetAvervalue(-1);
               averageType = (byte)(AdjustType == 0 ? 0 : 1);
               average_type = averageType;
               soldierAverageRecuit(fiefId, AdjustSoldierType, AdjustNum, 1, averageType);
               adjustsure = false;
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(791, "di_联网平均招募", (String[][])null));
            } else if (((String)text).equals("idleaverge")) {
               SetAvervalue(-2);
               averageType = (byte)(AdjustType == 0 ? 0 : 1);
               average_type = averageType;
               soldierAverageRecuit(fiefId, AdjustSoldierType, AdjustNum, 0, averageType);
               adjustsure = false;
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(791, "di_联网平均招募", (String[][])null));
            }
         }
      } else {
         long adjustResult = CountryManager.runAdjust();
         // -100 is the picker's cancel value and ends the adjust screen with 0.
         if (adjustResult == -100L) {
            return 0;
         }

         // Any non-negative result is taken as the chosen amount and moves to the confirm phase.
         if (adjustResult >= 0L) {
            adjustsure = true;
            AdjustNum = (int)adjustResult;
            if (AdjustType == 0) {
               text = SentenceExtraction.getSentenceByTitle(792, "re_提示招募兵种", new String[][]{{"数量", AdjustNum + ""}, {"兵种名", Soldier.getName(AdjustSoldierType)}});
               String[] commands = new String[]{UtilAPI.tipCommandSure, "allaverage", "idleaverge", UtilAPI.tipCommandReturn};
               short[] icons = new short[]{3265, 3270, 3263, UtilAPI.tipCommandReturnRes[0]};
               String[] labels = new String[4];
               String[][] noParams = (String[][])null;
               labels[0] = SentenceExtraction.getSentenceByTitle(793, "di_提示普通招募", noParams);
               labels[1] = SentenceExtraction.getSentenceByTitle(794, "di_提示全部平均", noParams);
               labels[2] = SentenceExtraction.getSentenceByTitle(795, "di_提示空闲平均", noParams);
               labels[3] = SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", noParams);
               UtilAPI.initTip((String)text, commands, icons, labels, 0);
            } else if (AdjustType == 1) {
               // Only dissolving clamps to AdjustMax, the current idle count, before confirming.
               if (AdjustNum > AdjustMax) {
                  AdjustNum = AdjustMax;
               }

               UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(796, "re_提示确定解散", new String[][]{{"数量", AdjustNum + ""}, {"兵种名", Soldier.getName(AdjustSoldierType)}}), 0);
               // Preselects the second command in the dissolve confirm list.
               CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
            } else if (AdjustType == 2) {
               text = SentenceExtraction.getSentenceByTitle(797, "re_提示确定急招", new String[][]{{"数量", AdjustNum + ""}, {"兵种名", Soldier.getName(AdjustSoldierType) + ""}});
               String[] commands = new String[]{UtilAPI.tipCommandSure, "allaverage", "idleaverge", UtilAPI.tipCommandReturn};
               short[] icons = new short[]{3265, 3270, 3263, UtilAPI.tipCommandReturnRes[0]};
               String[] labels = new String[4];
               String[][] noParams = (String[][])null;
               labels[0] = SentenceExtraction.getSentenceByTitle(798, "di_普通急招", noParams);
               labels[1] = SentenceExtraction.getSentenceByTitle(794, "di_提示全部平均", noParams);
               labels[2] = SentenceExtraction.getSentenceByTitle(795, "di_提示空闲平均", noParams);
               labels[3] = SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", noParams);
               UtilAPI.initTip((String)text, commands, icons, labels, 0);
            } else if (AdjustType == 3) {
               // Healing skips confirmation entirely.
               return 1;
            }
         }
      }

      return -1;
   }

   static void drawBuildSoldierAdjust() {
      if (adjustsure) {
         UtilAPI.drawComTip();
      } else {
         CountryManager.drawAdjust();
      }

   }

   public static void initSchool() {
      initCheckAllSchool();
      SchoolStatus = 0;
   }

   /**
    * State machine over SchoolStatus. 0 is the school overview, 1 is upgrade, 2 and 3 are demolish
    * type and tip, 4 is the item step, 5 is study detail, 6 is the cancel-research tip, and 7 and
    * 8 are research confirm tips. A return of 0 leaves the school; -1 keeps it open.
    */
   public static int runSchool() {
      if (SchoolStatus == 0) {
         return runCheckAllSchool();
      } else if (SchoolStatus == 1) {
         int levelResult = runBuildLevelBuild();
         if (levelResult == 0) {
            SchoolStatus = 0;
            initCheckAllSchool();
         } else if (levelResult == 1) {
            return 0;
         }

         return -1;
      } else if (SchoolStatus == 2) {
         int removeTypeResult = runBuildRemoveType();
         if (removeTypeResult == 0) {
            SchoolStatus = 0;
            initCheckAllSchool();
         } else if (removeTypeResult == 1) {
            SchoolStatus = 3;
         }

         return -1;
      } else if (SchoolStatus == 3) {
         int removeTipResult = runBuildRemoveTip();
         if (removeTipResult == 0) {
            // Backing out of the demolish tip reinitialises the type screen rather than the
            // overview.
            SchoolStatus = 2;
            initBuildRemoveType();
         } else if (removeTipResult == 1) {
            SchoolStatus = 4;
         } else if (removeTipResult == 2) {
            return 0;
         }

         return -1;
      } else if (SchoolStatus == 4) {
         int propResult = runProp();
         if (propResult == 0) {
            SchoolStatus = 0;
            initCheckAllSchool();
         } else if (propResult == 1) {
            return 0;
         }

         return -1;
      } else if (SchoolStatus == 5) {
         int detailResult = runBuildStudyDetail();
         if (detailResult == 0) {
            // Returning from detail keeps the overview as it was, without reinitialising it.
            SchoolStatus = 0;
         }

         return -1;
      } else {
         int tipResult;
         if (SchoolStatus == 6) {
            tipResult = UtilAPI.runComTip();
            if (tipResult == 0) {
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(799, "di_提示取消升级", (String[][])null));
               // Cancelling uses the building id, while research requests use the building
               // position.
               techResearchCancle(fiefId, Fief.getBuildId(fiefIdx, buildIdx), studyTachId);
            } else if (tipResult == 1) {
               initSchool();
            }

            return -1;
         } else if (SchoolStatus == 7) {
            tipResult = UtilAPI.runComTip();
            if (tipResult == 0) {
               // Researches the selected tech at its next level. The two confirm states differ
               // only in the last argument, 1 here and 0 in state 8.
               techResearch(fiefId, Fief.getBuildPos(fiefIdx, buildIdx), StudeyItem_IDs[StudyItemList_Idx], Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) + 1, 0, 1);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(800, "di_联网研究科技", (String[][])null));
               SchoolStatus = 0;
               initCheckAllSchool();
            } else if (tipResult == 1) {
               // Declining a research confirm goes back to the detail view, which is reinitialised
               // first.
               initBuildStudyDetail();
               SchoolStatus = 5;
            }

            return -1;
         } else {
            if (SchoolStatus == 8) {
               tipResult = UtilAPI.runComTip();
               if (tipResult == 0) {
                  techResearch(fiefId, Fief.getBuildPos(fiefIdx, buildIdx), StudeyItem_IDs[StudyItemList_Idx], Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) + 1, 0, 0);
                  UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(800, "di_联网研究科技", (String[][])null));
                  SchoolStatus = 0;
                  initCheckAllSchool();
               } else if (tipResult == 1) {
                  initBuildStudyDetail();
                  SchoolStatus = 5;
               }
            }

            return -1;
         }
      }
   }

   public static void drawSchool() {
      if (SchoolStatus == 0) {
         drawCheckSchool();
      } else if (SchoolStatus == 1) {
         drawBuildLevelBuild();
      } else if (SchoolStatus == 2) {
         drawBuildRemoveType();
      } else if (SchoolStatus == 3) {
         drawBuildRemoveTip();
      } else if (SchoolStatus == 4) {
         drawProp();
      } else if (SchoolStatus == 5) {
         drawBuildStudyDetail();
      } else if (SchoolStatus == 6) {
         UtilAPI.drawComTip();
      } else if (SchoolStatus == 7) {
         UtilAPI.drawComTip();
      } else if (SchoolStatus == 8) {
         UtilAPI.drawComTip();
      }

   }

   /**
    * studyTachId is reset to -1 so the next runCheckAllSchool sees a change if any research is
    * active and builds the matching layout.
    */
   static void initCheckAllSchool() {
      StudeyItem_IDs = Fief.getTechs();
      studyTachId = -1;
      initCheckSchool();
   }

   static int runCheckAllSchool() {
      // The layout is rebuilt only when the researching tech changes, not on every call.
      int previousTechId = studyTachId;
      studyTachId = -1;

      // find the technology currently being researched in this fief
      for(int i = 0; i < StudeyItem_IDs.length; ++i) {
         // Only the first tech with status 0 trained in this fief counts. If none match,
         // studyTachId stays -1.
         if (Fief.getTechStatus(StudeyItem_IDs[i]) == 0 && Fief.getTechTrainFiefID(StudeyItem_IDs[i]) == fiefId) {
            studyTachId = StudeyItem_IDs[i];
            break;
         }
      }

      if (previousTechId != studyTachId) {
         if (studyTachId >= 0) {
            initCheckSchoolLeveling();
         } else {
            initCheckSchool();
         }
      }

      return runCheckSchool();
   }

   static void initCheckSchool() {
      // The top box is sized from the building icon's height plus 6 pixels. The list box takes the
      // remaining content height after the icon box, a 20 pixel margin, one large button and one
      // standard button.
      int resHeight = BaseRes.getResHeight(UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(Fief.getBuildType(fiefIdx, buildIdx), 1), 0), 0);
      int buttonHeight = UtilAPI.getButtonHeight(12);
      BOX_W = UtilAPI.ComSecondUI_W - 10;
      BOX1_H = resHeight + 6;
      BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - BOX1_H - 20 - buttonHeight - BH;
      int buttonX = UtilAPI.ComSecondUI_X + BOX_W - BW;
      int contentY = UtilAPI.ComSecondUI_CONTENT_Y;
      // The return button sits 5 pixels above the bottom edge of the second-level UI.
      int returnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
      StudyItem_PanelH = BasePaint.getFontHeight() * 2;
      // Panels are two font lines tall but never less than 60 pixels, so two buttons fit.
      if (StudyItem_PanelH < 60) {
         StudyItem_PanelH = 60;
      }

      // free vertical space in a panel once both buttons are placed
      int spare = StudyItem_PanelH - BH * 2;
      button_studyLevel = new short[]{(short)buttonX, (short)(spare / 3 + contentY), (short)BW, (short)BH};
      button_studyRemove = new short[]{(short)buttonX, (short)(contentY + spare * 2 / 3 + BH), (short)BW, (short)BH};
      button_studyreturn = new short[]{(short)buttonX, (short)returnY, (short)BW, (short)BH};
      // The list is destroyed first so that recreating it under the same name starts empty.
      ItemList.destroy("itemlist_study");
      // Rows are added only if the list was created (result 0), one row per tech in
      // StudeyItem_IDs.
      if (ItemList.newItemList("itemlist_study", new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 10 + buttonHeight + BOX1_H), (short)(UtilAPI.ComSecondUI_W - 10), (short)BOX2_H}) == 0) {
         for(int i = 0; i < StudeyItem_IDs.length; ++i) {
            ItemList.addItem("itemlist_study", StudyItem_PanelH);
         }
      }

      Study_MainIdx = 0;
   }

	static byte Study_MainIdx;//0-升级 1-取消 2-科技列表 3-返回

	static int runCheckSchool(){
		int flag = UtilAPI.runButtonSelect();
		boolean isConfirm = false;
		if(flag == 0){
			if(BaseInput.isPointerAction(1, button_studyreturn[0], button_studyreturn[1], button_studyreturn[2], button_studyreturn[3])){
				Study_MainIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, button_studyLevel[0], button_studyLevel[1], button_studyLevel[2], button_studyLevel[3])){
				Study_MainIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, button_studyRemove[0], button_studyRemove[1], button_studyRemove[2], button_studyRemove[3])){
				Study_MainIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(1<<18)){
				Study_MainIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else{
				// While the list has focus (index 2), up and down keys belong to the list, so the
				// button index is changed only outside it. It stays within 0..3.
				if(Study_MainIdx != 2){
					if(BaseInput.isSingleKeyPressed(2)){
						if(Study_MainIdx < 3){
							Study_MainIdx++;
						}
					}else if(BaseInput.isSingleKeyPressed(1)){
						if(Study_MainIdx > 0){
							Study_MainIdx--;
						}
					}else if(BaseInput.isSingleKeyPressed(65536)){
						isConfirm = true;
					}
					BaseInput.clearKeyEvent();
				}
				// The list is told whether it owns focus: 3 when it does, 2 when the buttons do.
				int i_RunItem = ItemList.runItemList("itemlist_study", (Study_MainIdx==2?3:2));
				StudyItemList_Idx = i_RunItem;
				// A return of 10000 or more means an item was confirmed, and its index is the
				// value minus 10000; for example, 10003 confirms item 3.
				if(i_RunItem >= 10000){
					StudyItemList_Idx = i_RunItem - 10000;
					isConfirm = true;
				}else if(i_RunItem <= -100){
					Study_MainIdx = 2;
					StudyItemList_Idx = -i_RunItem- 100;
				}else if(i_RunItem == StudeyItem_IDs.length){
					Study_MainIdx = 3;
				}else if(i_RunItem == -1){
					StudyItemList_Idx = 0;
					Study_MainIdx = 1;
				}
			}
		}
		// Flag 2 from the button select and a key or list confirm lead to the same action.
		if(flag == 2 || isConfirm){
			if(Study_MainIdx == 2){
				// A non-negative studyTachId means a tech is already being studied. Only one can
				// run at a time, so opening another shows a tip instead.
				if(studyTachId >= 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(801, "di_提示同时科技", (String[][])null));
				}else{
					if(Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) >= Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx])){
						SchoolStatus = 5;
						FiefManager.initBuildStudyDetail();
					}else{
						SchoolStatus = 5;
						FiefManager.initBuildStudyDetail();
					}
				}
			}else if(Study_MainIdx == 0){
				// While a study runs, the upgrade button becomes a speed-up and opens the prop
				// dialog instead of the build upgrade.
				if(studyTachId >= 0){
					initProp(0, 4619);
					buildSpeedUpTimeType = 0;
					SchoolStatus = 4;
				}else{
					SchoolStatus = 1;
					FiefManager.initBuildLevelBuild();
				}
			}else if(Study_MainIdx == 1){
				// While a study runs, the remove button cancels that study after a confirm tip
				// (status 6). Otherwise it opens removal of the building.
				if(studyTachId >= 0){
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(803, "di_提示取消科技", (String[][])null), 0);
					SchoolStatus = 6;
				}else{
					SchoolStatus = 2;
					FiefManager.initBuildRemoveType();
				}
			}else if(Study_MainIdx == 3){
				// 0 tells the caller to leave the school screen. -1 keeps it open.
				return 0;
			}
		}
		return -1;
	}
	
	static void drawCheckSchool(){
		UIHandler.drawComSecondUI((short)2773);//父框
		int dx = UtilAPI.ComSecondUI_X + 5;//起始坐标
		int dy = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, dx, dy, BOX_W, BOX1_H);//第一个框
		byte buildType = Fief.getBuildType(fiefIdx, buildIdx);//建筑
		byte buildLevel = Fief.getBuildLevels(fiefIdx, buildIdx);
		short builIcon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(buildType, buildLevel), 0);
		BaseRes.getResHeight(builIcon, 0);
		int readIcon_W = BaseRes.getResWidth(builIcon, 0);
		BaseRes.drawPng(builIcon, dx + 5, dy + 3, 0);//建筑icon
		String[][] conditions = null;
		String title = SentenceExtraction.getSentenceByTitle(804, "di_书院", conditions) + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", buildLevel + ""}}) + ")";
		int tmp_x = dx + 10 + readIcon_W;
		UtilAPI.drawStokeText(title, tmp_x, dy, 0xF9FF37, 0, 0);//书院标题
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(805, "di_研究科技", conditions ), tmp_x, dy + FONT_H, 0, 0xcccccc);//研究科技
		dy += BOX1_H;
		
		// With an active study, an extra box shows its progress above the buttons. The button
		// icons also switch to the speed-up and cancel variants.
		if(studyTachId >= 0){
			BaseRes.drawPng(2538, dx, dy + (FONT_H - 16)/2, 0);
			dy += FONT_H;
			int techTableIdx = studyTachId;
			short techIcon = UtilAPI.getAsynchronousIcon(Fief.getTechIcon(techTableIdx), 0);
			BaseRes.getResHeight(techIcon, 0);
			int readIcon_W2 = BaseRes.getResWidth(techIcon, 0);
			int techLevel = Fief.getTechLevel(techTableIdx);
			int techTimes = Fief.getTechtechStudyConsume_times(techTableIdx, techLevel + 1);
			int remainTimes = Fief.getTechTrainRemainTime(techTableIdx);
			UtilAPI.drawBox(5, dx, dy, BOX_W, BOX1_H);
			
			BaseRes.drawPng(techIcon, dx + 5, dy + 3, 0);//科技icon
			String techName = Fief.getTechName(techTableIdx);
			UtilAPI.drawString(techName, dx + 10 + readIcon_W2, dy + 3, 0, 0xF9FF37);
			UtilAPI.drawString("(" +techLevel +">" +(techLevel+1)+ ")", dx + 10 + readIcon_W2 + BasePaint.getStringWidth(Fief.getTechName(techTableIdx)), dy + 3, 0, UIHandler.SysFontColor[2]);
			UtilAPI.drawString(UtilAPI.secondToClockType(remainTimes), dx + GAP_X*2 + readIcon_W2, dy + BasePaint.getFontHeight(), 0, UIHandler.SysFontColor[2]);
			// The percentage done is (total - remaining)*100/total; for example, 600 s total with
			// 150 s left draws 75.
			UtilAPI.drawLoading2(dx + 10 + readIcon_W2, dy + BasePaint.getFontHeight()*2 + 3, BOX_W - readIcon_W2 - 20 - BW, (techTimes - remainTimes)*100/techTimes, 1);//进度条
			dy += BOX1_H;
			BaseRes.drawPng(2534, dx, dy + (FONT_H - 16)/2, 0);
			dy += FONT_H;
			UtilAPI.drawButton(button_studyLevel[0], button_studyLevel[1], 0x8, button_studyLevel[2], 2585, Study_MainIdx == 0);
			UtilAPI.drawButton(button_studyRemove[0], button_studyRemove[1], 0x8, button_studyRemove[2], 2569, Study_MainIdx == 1);
			UtilAPI.drawButton(button_studyreturn[0], button_studyreturn[1], 0x8, button_studyreturn[2], 2547, Study_MainIdx == 3);// 返回
		}else{
			BaseRes.drawPng(2534, dx, dy + (FONT_H - 16)/2, 0);
			dy += FONT_H;
			UtilAPI.drawButton(button_studyLevel[0], button_studyLevel[1], 0x8, button_studyLevel[2], 2573, Study_MainIdx == 0);
			UtilAPI.drawButton(button_studyRemove[0], button_studyRemove[1], 0x8, button_studyRemove[2], 2552, Study_MainIdx == 1);
			UtilAPI.drawButton(button_studyreturn[0], button_studyreturn[1], 0x8, button_studyreturn[2], 2547, Study_MainIdx == 3);//返回
		}
		ItemList.drawScroll("itemlist_study", dx + BOX_W - 5, dy, BOX2_H);
		int[] clip = BasePaint.getClip();
		// Items are clipped to the list area, and the previous clip is restored after the loop.
		BasePaint.setClip(dx, dy - 3, BOX_W, BOX2_H);
		short scrollY = ItemList.getPosInfo("itemlist_study")[4];
		int cur_scrollY = dy - scrollY;
		byte id;
		for(int i = 0; i < StudeyItem_IDs.length; i++)
		{
			int itemPos = ItemList.getItemPos("itemlist_study", i);
			id = StudeyItem_IDs[i];
			int relY = itemPos - scrollY;
			// Items entirely above or below the visible window are skipped.
			if(relY >= BOX2_H || relY + StudyItem_PanelH <= 0)
			{
				continue;
			}
			// cur_scrollY already subtracts the scroll offset, so adding the item position gives
			// its screen Y.
			int startY = cur_scrollY + itemPos;
			boolean bselect = false;
			// The highlight shows only when the list itself has focus.
			if(i == StudyItemList_Idx && Study_MainIdx == 2)
			{
				bselect = true;
			}
			UtilAPI.drawBox(5, dx, startY, BOX_W - 10, StudyItem_PanelH);
			if(bselect)
			{
				UtilAPI.drawBox(3, dx - 2, startY - 3, BOX_W - 6, StudyItem_PanelH + 6);
			}
			short techIcon = UtilAPI.getAsynchronousIcon(Fief.getTechIcon(id), 0);
			int readIcon_H = BaseRes.getResHeight(techIcon, 0);
			BaseRes.drawPng(techIcon, dx + GAP_X, startY + (StudyItem_PanelH - readIcon_H)/2, 0);//科技icon
			UtilAPI.drawString(Fief.getTechName(id), dx + GAP_X*2 + readIcon_H, startY, 0, bselect ? 0x00339999 : UIHandler.SysFontColor[2]);
			int techLevel = Fief.getTechLevel(id);
			// Status 0 with a known fief shows which fief is upgrading the tech. If the fief index
			// is not found, the plain level is shown.
			if(Fief.getTechStatus(id) == 0){
				int fief_idx = Fief.getIdx(Fief.getTechTrainFiefID(id));
				if(fief_idx < 0){
					UtilAPI.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", techLevel + ""}}) + ")", dx + GAP_X*2 + readIcon_H + BasePaint.getStringWidth(Fief.getTechName(id)), startY, 0, bselect ? 0x00F9FF37 : UIHandler.SysFontColor[2]);
				}else{
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(806, "re_在封升级", new String[][]{{"封地名", Fief.getName(fief_idx)}}), dx + GAP_X*2 + readIcon_H + BasePaint.getStringWidth(Fief.getTechName(id)), startY, 0, bselect ? 0x00F9FF37 : UIHandler.SysFontColor[2]);
				}
			}else{
				UtilAPI.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", techLevel + ""}}) + ")", dx + GAP_X*2 + readIcon_H + BasePaint.getStringWidth(Fief.getTechName(id)), startY, 0, bselect ? 0x00F9FF37 : UIHandler.SysFontColor[2]);
			}
			int techEffectType = Fief.getTechEffect(id);
			boolean isUpFull = false;
			// At max level the current effect is shown. Below it, the next level's effect is
			// shown.
			if(techLevel >= Fief.getTechLevelMax(id)){
				isUpFull = true;
			}
			//未满级时显示下一级的效果
			short[] techEffect = Fief.getTechtechEffValue(id, isUpFull ? techLevel : techLevel + 1);
			String techEffectDec = Fief.getTechEffDec(techEffectType, techEffect);
			
			int techEffectDec_MaxCharNum = BOX_W / 3 * BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(808, "di_是", conditions));
			if(techEffectDec_MaxCharNum < techEffectDec.length()){
				techEffectDec = techEffectDec.substring(0, techEffectDec_MaxCharNum) + "...";
			}
			techEffectDec = (isUpFull ? SentenceExtraction.getSentenceByTitle(802, "di_提示已满级", conditions)+":" : SentenceExtraction.getSentenceByTitle(807, "di_升级", conditions)+":") + techEffectDec;
			UtilAPI.drawStringInLine(techEffectDec, dx + GAP_X*2 + readIcon_H, cur_scrollY + itemPos + StudyItem_PanelH/2, (BOX_W - readIcon_H - GAP_X*3), bselect ? 0x007EF8C3 : UIHandler.SysFontColor[2]);//科技效果描述
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	
	
    public static void initCheckSchoolLeveling()
    {	
    	byte buildType = Fief.getBuildType(fiefIdx, buildIdx);
        short builIcon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(buildType, 1), 0);
        int imgHeight = BaseRes.getResHeight(builIcon, 0);
    	BOX_W = UtilAPI.ComSecondUI_W - 10;
    	BOX1_H = imgHeight + 10;
    	// The list gets the content height left after two boxes, two text rows, the return button
    	// and margins.
    	BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - BOX1_H*2 - 15 - FONT_H*2 - BH;
        
        int buttonX = UtilAPI.ComSecondUI_X + BOX_W - BW;//按钮相对父框的左边框距离
    	int buttonY_0 = UtilAPI.ComSecondUI_CONTENT_Y + 5 + FONT_H + BOX1_H;
    	int bootomSpaceY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5;
    	button_studyLevel = new short[]{
    		(short)buttonX, (short)(buttonY_0 + (BOX1_H - BH*2)/3), (short)BW, (short)BH,// 升级
    	};
    	button_studyRemove = new short[]{
    		(short)buttonX, (short)(buttonY_0 + BH + (BOX1_H - BH*2)*2/3), (short)BW, (short)BH,// 取消
    	};
    	// The return button sits at the bottom of the parent frame with a margin of 5.
    	button_studyreturn = new short[]{
    		(short)buttonX, (short)(bootomSpaceY - BH), (short)BW, (short)BH,// 返回
    	};
        //科技列表====================================
        StudeyItem_IDs = Fief.getTechs();
        // Any previous list is destroyed first, so reopening the screen rebuilds it with the
        // current tech ids.
        ItemList.destroy("itemlist_study");
        short[] listInfo = new short[4];
        listInfo[0] = (short)(UtilAPI.ComSecondUI_X + 5);
        listInfo[1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y + FONT_H*2 + BOX1_H*2);
        listInfo[2] = (short)(UtilAPI.ComSecondUI_W - 10);
        listInfo[3] = (short)BOX2_H;
        // Each item is two text rows tall, but never less than 60.
        StudyItem_PanelH = BasePaint.getFontHeight()*2;
        if(StudyItem_PanelH < 60){
        	StudyItem_PanelH = 60;
        }
        // Items are added only if the list was created, one per tech id, all the same height.
        if(ItemList.newItemList("itemlist_study", listInfo) == 0){
        	for(int i = 0; i < StudeyItem_IDs.length; i++){
        		ItemList.addItem("itemlist_study", StudyItem_PanelH);
        	}
        }
        // Focus starts on the upgrade button each time the screen opens.
        Study_MainIdx = 0;
	}

    static void initBuildStudyDetail(){
        GAP_Y = SCREEN_H * 3 / 320;        
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        DETAILBOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        
        String[] hotkey ={"schoollevel_level","schoollevel_gold","schoollevel_return" };
        String hotkeyStr = "schoollevel";
        int cmdX1 , cmdY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH,cmdX2;
        
        cmdX1 = UtilAPI.ComSecondUI_X + 5;
        
        // Level being studied next; the current level is this minus one.
        int temple_lv= Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])+1;
        
        //只要等级没满级
        CommandList.destroy("schoollevel", true);
        // The upgrade button, and the gold button under it, are only built while the tech is below
        // its max level; at max only the return button exists.
        if (Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])<Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx])){
        Command.newCmd(hotkey[0], 8, 2573, 2573, "", BW);
        //不需要道具时，可用黄金升级
        if ( Fief.getTechtechStudyConsume_items(StudeyItem_IDs[StudyItemList_Idx],temple_lv)<1
                ){
                String gold200 = SentenceExtraction.getSentenceByTitle( 2228, "di_黄金升级", null);
                Command.newCmd(hotkey[1], 8, 2875, 2875, gold200, BW2);    
            }
        }
        Command.newCmd(hotkey[2], 8, 2547, 2547, "", BW);        
        
        // Group slots are added only when the group is newly created (0 returned), so the group
        // order is upgrade, gold, return when not at max.
        if (CommandList.newCmdGroup(hotkeyStr) == 0) { 
            if (Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])<Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx]))
            {
                CommandList.addGroupCmd(hotkeyStr, hotkey[0], cmdX1, cmdY);
                // The gold button is centred on the screen, not placed inside the box.
                cmdX2 = (SCREEN_W -  BW2 )/2;
                CommandList.addGroupCmd(hotkeyStr, hotkey[1], cmdX2, cmdY);
            }
            // The return button is right-aligned inside the box, its right edge at cmdX1 + BOX_W.
            cmdX2 = cmdX1 + BOX_W - BW;
            CommandList.addGroupCmd(hotkeyStr, hotkey[2], cmdX2, cmdY);
        }
    
    //infoPanel描述    
        
        
        InfoPanel.destroy(infoPanelBuildStudy);
        //infoPanel位置大小
        StudyDetailPos =new short[]{
                (short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) (UtilAPI.ComSecondUI_W - 20 -5),
                (short) (UtilAPI.ComSecondUI_CONTENT_H - 10 - UIHandler.BH -10)};
        
        InfoPanel.newInfoPanel(infoPanelBuildStudy, StudyDetailPos);
        
        
        int effecttechID=Fief.getTechEffect(StudeyItem_IDs[StudyItemList_Idx]);
        int dangqianlv=temple_lv-1; 
        
        
        
        //描述
        String[] str1 = new String[5], str = new String[]{
                ""+ Fief.getTechtechStudyConsume_coins(StudeyItem_IDs[StudyItemList_Idx],temple_lv)  ,
                ""+ Fief.getTechtechStudyConsume_foods(StudeyItem_IDs[StudyItemList_Idx],temple_lv)  ,
                Fief.getBuildName( Fief.getTechtechStudyCond_preBuildings(StudeyItem_IDs[StudyItemList_Idx],temple_lv))+
                SentenceExtraction.getSentenceByTitle( 32, "res_将领等级", new String[][]{{"等级",
                        Fief.getTechtechStudyCond_preBuildingsLv(StudeyItem_IDs[StudyItemList_Idx],temple_lv)+""}})
                ,
                Fief.getTechName( Fief.getTechtechStudyCond_preTechs(StudeyItem_IDs[StudyItemList_Idx],temple_lv) )+ 
                SentenceExtraction.getSentenceByTitle( 32, "res_将领等级", new String[][]{{"等级", Fief.getTechtechStudyCond_preTechLvs(StudeyItem_IDs[StudyItemList_Idx],temple_lv)+""}}),
                UtilAPI.secondToClockType( Fief.getTechtechStudyConsume_times(StudeyItem_IDs[StudyItemList_Idx],temple_lv)),
                };
        //前置文字
        str1[0]=SentenceExtraction.getSentenceByTitle(  740, "di_需要铜钱", null)+":";
        str1[1]=SentenceExtraction.getSentenceByTitle( 2301, "di_需要白银", null)+":";
        str1[2]=SentenceExtraction.getSentenceByTitle( 741, "di_前提建筑", null)+":";
        str1[3]=SentenceExtraction.getSentenceByTitle( 820, "di_前提科技", null);
        str1[4]=SentenceExtraction.getSentenceByTitle( 778, "di_需要时间", null)+":";
        
        
        // Running total of content height, used below to size the info panel so it can scroll;
        // each added height must match one drawn line.
        int select  = 0;
        
          
        select += BaseRes.getResHeight( 7992, 0) +0;
        // At level 1 there is no earlier state, so only a placeholder title's height is counted.
        if (temple_lv<=1){
            int titleH = UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle( 2043, "di_标题无", null), BOX_W - 20);
            select += titleH ; 
        }else {
            //改进前状态
            String str_0 = Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])+SentenceExtraction.getSentenceByTitle( 32, "res_将领等级", new String[][]{{"等级",  (temple_lv-1)+""}})+":";
            str_0 +=Fief.getTechEffDec(effecttechID,  (Fief.getTechtechEffValue(StudeyItem_IDs[StudyItemList_Idx],dangqianlv)));
            select += UtilAPI.getStringInRectHeight(str_0, BOX_W - 20) ;            
        }
        
        select +=BaseRes.getResHeight( 2488, 0); 
    
        if (Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])<Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx]))        
        {
            
            //改进后状态
            String str_1 = Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])+SentenceExtraction.getSentenceByTitle( 32, "res_将领等级", new String[][]{{"等级",  (temple_lv)+""}})+":";
            str_1 +=Fief.getTechEffDec(effecttechID,  (Fief.getTechtechEffValue(StudeyItem_IDs[StudyItemList_Idx],temple_lv)));    

            select +=UtilAPI.getStringInRectHeight(str_1, BOX_W - 20);
            
 
 
            select +=  BaseRes.getResHeight( 7993, 0);
            
            
            //前置
            for (int i = 0; i < 5; i++) {
                // Cost lines are only counted when nonzero, compared as text against "0", so this
                // must stay in step with how the panel hides zero costs.
                if (i==0 && !str[i].equals("0")){
                    select += UtilAPI.getStringInRectHeight(str1[i] + str[i], BOX_W - 20);
                }
                else if ((i == 1)&& !str[i].equals("0"))
                {
                    select += UtilAPI.getStringInRectHeight(str1[i] + str[i], BOX_W - 20);
                }
                else if ((i == 2) && Fief.getTechtechStudyCond_preBuildings(StudeyItem_IDs[StudyItemList_Idx],(temple_lv)) != 0) {
                    select += UtilAPI.getStringInRectHeight(str1[i] + str[i], BOX_W - 20);
                } else if ((i == 3) && Fief.getTechtechStudyCond_preTechLvs(StudeyItem_IDs[StudyItemList_Idx],(temple_lv)) != 0) {
                    select += UtilAPI.getStringInRectHeight(str1[i] + str[i], BOX_W - 20);
                } else if (i == 4) {
                    select += UtilAPI.getStringInRectHeight(str1[i] +  (str[i]), BOX_W - 20);
                }
            }
            
            select += UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle( 809, "di_提示如果铜钱", null), BOX_W - 20);
    
        }else {
            //满等级
            String str_1 = SentenceExtraction.getSentenceByTitle( 802, "di_提示已满级", null);
            // At max level the same message height is counted twice around the divider.
            select +=UtilAPI.getStringInRectHeight(str_1, BOX_W - 20);
            select += BaseRes.getResHeight( 7993, 0);
            select +=UtilAPI.getStringInRectHeight( str_1, BOX_W - 20);
        }
        // FontH is added as bottom padding after the summed height.
        InfoPanel.setSize(infoPanelBuildStudy, StudyDetailPos[2],select + UIHandler.FontH);
    
        // Focus starts on the info panel each time the screen opens.
        StudyDetailMainIdx = 0;        
    }
    
    /**
     * Returns 0 to leave the screen (return button, or upgrade pressed at max level) and -1 to
     * stay. SchoolStatus is set to 8 for a normal upgrade and 7 for a gold upgrade, and the
     * confirm tip is shown.
     */
    static int runBuildStudyDetail(){
        int starthandler = -1;
        // Keys 131072 and 262144 jump the selection to the first and last command; clearState
        // stops the same press being handled again below.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("schoollevel", 0);
            BaseInput.clearState(); 
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("schoollevel", (CommandList.getCmdNum("schoollevel") - 1));
            BaseInput.clearState();
        } else if (CommandList.getSelectIdx("schoollevel") == 0) {
            // Key 1 on the first command jumps to the last one and returns focus to the panel.
            if (BaseInput.isSingleKeyPressed(1)) {
                StudyDetailMainIdx =0;
                CommandList.setSelectIdx("schoollevel", (CommandList.getCmdNum("schoollevel") - 1));
                BaseInput.clearState(); 
            }
        }
        // The panel gets focus mode 3 while active, 2 otherwise; it returning 2 moves focus to the
        // command row.
        int focus = InfoPanel.run(infoPanelBuildStudy, StudyDetailMainIdx == 0 ? 3 : 2);
        //向右切换指令
        if (StudyDetailMainIdx == 0 && focus == 2){
            StudyDetailMainIdx = 1;
            BaseInput.clearState();
        }
        int toggleFocus =StudyDetailMainIdx == 1 ? 3 : 2;
        String groupHandle = CommandList.run("schoollevel", toggleFocus );
    
        
        // A group handle ending in "2" means a command was activated.
        if (groupHandle.endsWith("2")) {
            // The selected index maps to the build order. At max level the list holds only return
            // at index 0, so index 0 reaches the max check and returns 0.
            byte idx = CommandList.getSelectIdx("schoollevel");
            //普通升级
            if (idx ==0){
                //是不是满级了
                if ((Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])>=Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx])))
                {  
                    return 0;
                }
                int temple_lv =Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) +1;
                int temple_coins   = Fief.getTechtechStudyConsume_coins( StudeyItem_IDs[StudyItemList_Idx],temple_lv);
                int temple_foods =  Fief.getTechtechStudyConsume_foods( StudeyItem_IDs[StudyItemList_Idx],(temple_lv));
                int temple_items = Fief.getTechtechStudyConsume_items( StudeyItem_IDs[StudyItemList_Idx],(temple_lv));
                
                // Only one cost is shown: coins take precedence, then items, and otherwise the
                // food cost is quoted.
                if ((temple_coins)>0){
                    //铜钱消耗提示
                    String tip = SentenceExtraction.getSentenceByTitle(2300, "re_提示升级铜钱消耗", new String[][]{{"科技名",Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])},{"数量",(temple_coins)+""}});
                    UtilAPI.initComBigTip(tip, 0);
                }else if ((temple_items)>0){
                    //玉石消耗提示
                    String tip = SentenceExtraction.getSentenceByTitle(2631, "re_提示升级玉石消耗", new String[][]{{"科技名",Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])},{"数量",(temple_items)+""}});
                    UtilAPI.initComBigTip(tip, 0);
                  }else  {
                    //白银消耗提示
                    String tip = SentenceExtraction.getSentenceByTitle(2299, "re_提示升级白银消耗", new String[][]{{"科技名",Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])},{"数量",(temple_foods)+""}});
                    UtilAPI.initComBigTip(tip, 0);
             
                }

                //提示升级
                SchoolStatus = 8;

            }
            //使用金币升级
            else if (idx ==1){
                int temple_lv =Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) +1;
                int temple_coins   = Fief.getTechtechStudyConsume_coins( StudeyItem_IDs[StudyItemList_Idx],temple_lv);
                int temple_foods =  Fief.getTechtechStudyConsume_foods( StudeyItem_IDs[StudyItemList_Idx],(temple_lv));
                // Gold cost is the food cost divided by 10 and rounded up, e.g. 25 food gives 2 +
                // 1 = 3 gold; only when that is 0 is it taken from coins at 10000 per gold,
                // rounded up, e.g. 15000 coins give 2.
                int  gold=temple_foods/10+((temple_foods%10)>0?1:0);
                if (gold==0){
                    gold =   (temple_coins/10000   +(temple_coins%10000>0?1:0));
                }            
                // When gold is short no status is set and the recharge screen opens instead.
                if (Player.getGold() >= gold) {
                    SchoolStatus = 7;
                    //黄金消耗提示
                    String tip = SentenceExtraction.getSentenceByTitle(811, "re_提示升级消耗", new String[][]{{"科技名",Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])},{"数量",gold+""}});
                    UtilAPI.initComBigTip(tip, 0);

                } else {
                    //转向充值界面
                    String text = SentenceExtraction.getSentenceByTitle(215, "di_提示没有黄金", null);
                    TopShow.initSystemRecharge(PageMain.getStatus(), text);
                }
            }else if (idx == 2) {
                return  0;
            }
        }
        return starthandler;
    }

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

	//==建筑升级面板参数-=
	static int HouseType;

	static void drawBuildLevelBuild(){
		byte buildType=Fief.getBuildType(fiefIdx, buildIdx);
		int buildLvMax=Fief.getBuildLvMax(fiefId, buildType);
		// Nothing is drawn for a building already at its maximum level, so the upgrade panel stays
		// blank.
		if(buildLvMax== Fief.getBuildLevels(fiefIdx, buildIdx)){
			return;
		}
		UIHandler.drawComSecondUI((short)2739);
		int png2487H=BaseRes.getResHeight(2487, 0);
		BaseRes.drawPng(2487, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5, 0);
		BaseRes.drawPng(2486, UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_CONTENT_Y+10+BOX1_H+png2487H, 0);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_CONTENT_Y+5+png2487H, BOX_W, BOX1_H);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+10+BOX1_H+png2487H*2, BOX_W, BOX2_H);
		InfoPanel.drawScroll("levelbuild", UtilAPI.ComSecondUI_X+ BOX_W, UtilAPI.ComSecondUI_CONTENT_Y+10+BOX1_H+png2487H*2+5, BOX2_H-10);
		InfoPanel.drawScroll("levelbuild1", UtilAPI.ComSecondUI_X+ BOX_W, UtilAPI.ComSecondUI_CONTENT_Y+10+png2487H, BOX1_H-10);
		CommandList.draw("buildlevel", buildLevelUP_MainIdx==2);
		int extendHouseY=0;
		byte buildLevels=Fief.getBuildLevels(fiefIdx, buildIdx);
		// With HouseType 0..3 the two text rows are spread evenly over BOX1_H. For example,
		// BOX1_H=60 and FONT_H=12 give a gap of (60-24)/3=12.
		if(HouseType<=3){
			extendHouseY=(BOX1_H-FONT_H*2)/3;
		}
		//资源产量显示
		short dy = InfoPanel.getPosInfo("levelbuild1")[5];
		int sx=UtilAPI.ComSecondUI_X+10;
		int sy=UtilAPI.ComSecondUI_CONTENT_Y+5+png2487H-dy;
		// The clip saved here is restored after each clipped block, so later drawing is not cut
		// off.
		int[] clip=BasePaint.getClip();
		BasePaint.setClip(UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+7+png2487H, BOX_W, BOX1_H-7);
		
		// Types 0..3 index showName directly. Type 3 shows the level itself as the value.
		if(buildType<=3){
			String[] showName=new String[]{SentenceExtraction.getSentenceByTitle(744, "di_\u94dc\u94b1\u4ea7\u91cf", null),SentenceExtraction.getSentenceByTitle(2158, "di_\u4eba\u53e3\u4e0a\u9650", null),SentenceExtraction.getSentenceByTitle(743, "di_\u7cae\u98df\u4ea7\u91cf", null),SentenceExtraction.getSentenceByTitle(816, "di_\u79d1\u6280\u9650\u7ea7", null)};
			int[] propertyNum=new int[]{0,0};
			if(buildType==0){
				propertyNum[0]=Fief.getBuildCoinAdd(buildType, buildLevels);
				propertyNum[1]=Fief.getBuildCoinAdd(buildType, buildLevels+1);
			}else if(buildType==1){
				propertyNum[0]=Fief.getBuildPolulationAdd(buildType, buildLevels);
				propertyNum[1]=Fief.getBuildPolulationAdd(buildType, buildLevels+1);
			}else if(buildType==2){
				propertyNum[0]=Fief.getBuildFoodAdd(buildType, buildLevels);
				propertyNum[1]=Fief.getBuildFoodAdd(buildType, buildLevels+1);
			}else if(buildType==3){
				propertyNum[0]=buildLevels;
				propertyNum[1]=buildLevels+1;
			}
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null), sx, sy+extendHouseY, 0, 0xd88c4b);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(818, "di_\u4e0b\u7ea7", null), sx, sy+FONT_H+extendHouseY*2, 0, 0xd88c4b);
			UtilAPI.drawString(showName[buildType], sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null))+5, sy+extendHouseY, 0, 0x7ef8c3);
			UtilAPI.drawString(showName[buildType], sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(818, "di_\u4e0b\u7ea7", null))+5, sy+FONT_H+extendHouseY*2, 0, 0x7ef8c3);
			UtilAPI.drawString(propertyNum[0]+"", sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null)+showName[buildType])+5, sy+extendHouseY, 0, 0xf9ff37);
			// The next-level value is offset using the width of the "current" label, plus 10 extra
			// pixels.
			UtilAPI.drawString(propertyNum[1]+"", sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null)+showName[buildType])+15, sy+FONT_H+extendHouseY*2, 0, 0xf9ff37);
		}else{
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null), sx, sy, 0, 0xd88c4b);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217", null)+":"+Fief.getBuildMaxQueueNum(buildType, buildLevels), sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null))+5, sy, 0, 0x7ef8c3);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(819, "di_\u53ef\u62db\u5175\u79cd", null)+":", sx, sy+BasePaint.getFontHeight(), 0, 0x7ef8c3);
			BasePaint.setColor(0xf9ff37);
			String[] soldiers=new String[Soldier.getIds().length];
			for(int i=0;i<Soldier.getIds().length;i++){
				// A soldier is listed when this building type trains it and the current level
				// meets its requirement. Null entries are left for drawItemsIntRect.
				if(buildLevels>=Soldier.getTrainBuildingLevel(Soldier.getIds()[i])&&buildType==Soldier.getTrainBuildings(Soldier.getIds()[i])){
					soldiers[i]=Soldier.getName(Soldier.getIds()[i]);
				}else{
					soldiers[i]=null;
				}
			}
			// drawItemsIntRect returns the y after the last row, so the next-level section starts
			// below the wrapped list.
			sy=drawItemsIntRect(sx, sy+BasePaint.getFontHeight(), sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(819, "di_\u53ef\u62db\u5175\u79cd", null)+":"), BOX_W-15, soldiers);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(818, "di_\u4e0b\u7ea7", null), sx, sy, 0, 0xd88c4b);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217", null)+":"+Fief.getBuildMaxQueueNum(buildType, buildLevels+1), sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(818, "di_\u4e0b\u7ea7", null)+":")+GAP_X, sy, 0, 0x7ef8c3);
			sy+=BasePaint.getFontHeight();
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(819, "di_\u53ef\u62db\u5175\u79cd", null)+":", sx, sy, 0, 0x7ef8c3);
			BasePaint.setColor(0xf9ff37);
			soldiers=new String[Soldier.getIds().length];
			for(int i=0;i<Soldier.getIds().length;i++){
				// This is the same test as above, but against the next level.
				if((buildLevels+1)>=Soldier.getTrainBuildingLevel(Soldier.getIds()[i])&&buildType==Soldier.getTrainBuildings(Soldier.getIds()[i])){
					soldiers[i]=Soldier.getName(Soldier.getIds()[i]);
				}else{
					soldiers[i]=null;
				}
			}
			drawItemsIntRect(sx, sy, sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(819, "di_\u53ef\u62db\u5175\u79cd", null)+":"), BOX_W-15, soldiers);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		//资源消耗
		dy=InfoPanel.getPosInfo("levelbuild")[5];
		sy=UtilAPI.ComSecondUI_CONTENT_Y+10+BOX1_H+png2487H*2;
		int png1989H=BaseRes.getResHeight(1989, 0);
		clip=BasePaint.getClip();
		
		String str[]=new String[5];
		str[0]=SentenceExtraction.getSentenceByTitle(739, "di_\u9700\u8981\u7cae\u98df", null)+":";
		str[1]=SentenceExtraction.getSentenceByTitle(740, "di_\u9700\u8981\u94dc\u94b1", null)+":";
		str[2]=SentenceExtraction.getSentenceByTitle(741, "di_\u524d\u63d0\u5efa\u7b51", null)+":";
		str[3]=SentenceExtraction.getSentenceByTitle(820, "di_\u524d\u63d0\u79d1\u6280", null);
		str[4]=SentenceExtraction.getSentenceByTitle(742, "di_\u5efa\u9020\u65f6\u95f4", null)+":";
		BasePaint.setClip(UtilAPI.ComSecondUI_X+5, sy, BOX_W-10, BOX2_H);
		for(int j=0;j<str.length;j++){
			BasePaint.setColor(0x7ef8c3);
			BasePaint.drawString(str[j], sx, sy+FONT_H*j-dy+5, 0);
		}
		// All costs and prerequisites are read for the next level, buildLevels+1.
		int ff=buildLevels+1;
		String preBuildName=SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65e0", null);
		// -1 means there is no prerequisite, and the "none" text is kept.
		if(Fief.getBuildPreType(buildType, ff)!=-1){
			preBuildName=Fief.getBuildName(Fief.getBuildPreType(buildType, ff));
		}
		String cdName=SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65e0", null);
		if(Fief.getBuildPreTechType(buildType, ff)!=-1){
			cdName=Fief.getTechName(Fief.getBuildPreTechType(buildType, ff));
		}
		String msg[]=new String[]{""+Fief.getBuildUpgradeNeed_food(buildType, ff),""+Fief.getBuildUpgradeNeed_coin(buildType, ff),Fief.getBuildPreLevel(buildType, ff)+SentenceExtraction.getSentenceByTitle(1586, "di_\u7ea7", null)+preBuildName,cdName,UtilAPI.secondToClockType(Fief.getBuildUpgradeNeed_time(buildType, ff))};
		
		for(int j=0;j<str.length;j++){
			BasePaint.setColor(0xf9ff37);
			if(j==4){
				// The icon is centred on the last row, the time row. This holds only while str has
				// exactly 5 entries with time last.
				BaseRes.drawPng(1989, sx+5+BasePaint.getStringWidth(str[j]), sy+FONT_H*(str.length-1)-dy+5+(FONT_H-png1989H)/2, 0);
				// The time text is shifted right past the icon width.
				BasePaint.drawString(msg[j], sx+10+BasePaint.getStringWidth(str[j])+BaseRes.getResWidth(1989, 0), sy+FONT_H*j-dy+5, 0);
			}else{
				BasePaint.drawString(msg[j], sx+BasePaint.getStringWidth(str[j]), sy+FONT_H*j-dy+5, 0);
			}
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	/**
	 * Lays out the remove-type menu. BOX1_H takes 5/7 of the content height, and the rest, after
	 * three buttons, is the spare gap.
	 */
	static void initBuildRemoveType(){
		BOX_W=UtilAPI.ComSecondUI_W-GAP_X*2;
		int rectH=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-UtilAPI.ComSecondUI_CONTENT_Y;
		BOX1_H=(rectH)*5/7;
		int cmdRectH=UtilAPI.getButtonHeight(8)*3;	//3指按钮个数
		GAP_Y=rectH-BOX1_H-cmdRectH;
		// If the three buttons don't fit, the shortfall is taken from the box and the gap is set
		// to 0.
		if(GAP_Y<0){
			BOX1_H+=GAP_Y;
			GAP_Y=0;
		}
		// The spare space is split into fifths. One goes above the list and three are spread
		// inside the list rect.
		GAP_Y/=5;
		int buttonW=BW2;
		// The old list is destroyed first, so the commands are added only when newCmdList returns
		// 0 for a fresh list.
		CommandList.destroy("removetype", false);
		Command.newCmd("removetype_one", 8, 2553,2553, "", BW2);
		Command.newCmd("removetype_all", 8, 2556,2556, "", BW2);
		Command.newCmd("removetype_return", 8, 2547,2547, "", BW2);
		if(CommandList.newCmdList("removetype", (SCREEN_W-buttonW)/2, UtilAPI.ComSecondUI_CONTENT_Y+BOX1_H+GAP_Y*2, buttonW, cmdRectH+GAP_Y*3)==0){
			CommandList.addCmd("removetype", "removetype_one");
			CommandList.addCmd("removetype", "removetype_all");
			CommandList.addCmd("removetype", "removetype_return");
		}
	}
	/**
	 * Handles the remove-type menu for one frame. Returns 1 after a removal kind is chosen and the
	 * confirm panel is set up, 0 for return, and -1 while nothing is decided.
	 */
	static int runBuildRemoveType(){
		// Key 262144 only moves the selection onto the last command, which is return. The choice
		// still goes through CommandList.run, and the state is cleared so the same press is not
		// read twice.
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("removetype", CommandList.getCmdNum("removetype")-1);
			BaseInput.clearState();
		}
		String str=CommandList.run("removetype", 3);
		// A result ending in "2" is the confirm event. Any other result leaves the menu open.
		if(str.endsWith("2")){
			byte selectIdx=CommandList.getSelectIdx("removetype");
			if(selectIdx==0){	//单拆
				initBuildRemoveTip(0);
				return 1;
			}else if(selectIdx==1){	//全拆
				initBuildRemoveTip(1);
				return 1;
			}else if(selectIdx==2){
				return 0;
			}
		}
		return -1;
	}
	static void drawBuildRemoveType(){
		UIHandler.drawComSecondUI((short)2750);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+GAP_X, UtilAPI.ComSecondUI_CONTENT_Y+GAP_Y, BOX_W, BOX1_H);
		//-=绘制拆除类型=-
		CommandList.draw("removetype", true);
		BasePaint.setColor(0xf9ff37);
		BasePaint.drawString(SentenceExtraction.getSentenceByTitle(821, "di_\u62c6\u9664\u7c7b\u578b", null), (SCREEN_W-BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(821, "di_\u62c6\u9664\u7c7b\u578b", null)))/2, UtilAPI.ComSecondUI_Y+GAP_Y+BOX1_H/2, 0);
	}
	/**
	 * Status 0 is single removal, 1 is full removal, and 2 is full removal lacking the item. The
	 * status selects the title, the text and the confirm action.
	 */
	static void initBuildRemoveTip(int status){	//拆除审查面板
		buildRemoveStatus=status;
		BOX_W=UtilAPI.ComSecondUI_W-10;
		// The box fills the content area above one button row, leaving 15 pixels of margin.
		BOX1_H=UtilAPI.ComSecondUI_CONTENT_H-BH-15;
		CommandList.destroy("removesure", true);
		Command.newCmd("removesure_sure", 8, 2570, 2570, "", BW);
		Command.newCmd("removesure_return", 8, 2547, 2547, "", BW);
		// Buttons are placed only when the group is newly created. The sure button goes
		// bottom-left and return goes bottom-right.
		if(CommandList.newCmdGroup("removesure")==0){
			int buttonY=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH;
			CommandList.addGroupCmd("removesure", "removesure_sure", UtilAPI.ComSecondUI_X+5, buttonY);
			CommandList.addGroupCmd("removesure", "removesure_return", UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW, buttonY);
		}
	}
	/**
	 * Handles the confirm panel. Returns 2 after a request is sent and the connect tip is shown, 1
	 * when the prop panel opens, 0 on return, and -1 otherwise.
	 */
	static int runBuildRemoveTip(){
		// Key 131072 selects the first command and key 262144 selects the last. Neither confirms
		// by itself.
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("removesure", 0);
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("removesure", CommandList.getCmdNum("removesure")-1);
			BaseInput.clearState();
		}
		String str=CommandList.run("removesure", 3);
		if(str.endsWith("2")){
			byte selectIdx=CommandList.getSelectIdx("removesure");
			if(selectIdx==0){
				// buildRemoveStatus also indexes the info text in drawBuildRemoveTip, so it must
				// stay within 0..2.
				if(buildRemoveStatus==0){
					// The command group is destroyed before the request so the next panel can
					// rebuild it.
					CommandList.destroy("removesure", true);
					buildUpdate(1, fiefId, Fief.getBuildPos(fiefIdx, buildIdx), Fief.getBuildType(fiefIdx, buildIdx));
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(822, "di_\u8054\u7f51\u5c1d\u8bd5\u62c6\u9664", null));
					return 2;
				}else if(buildRemoveStatus==1){	//全拆
					// Full removal needs an act item of kind 1. With no such item, or after the
					// item ran out (status 2), the prop panel for 4621 opens instead.
					short[] id=Item.getActItems(1);
					if(id==null){
						initProp(1, 4621);
						return 1;
					}else{
						// Only the first returned item id is checked for stock.
						if(Depot.getAmount(id[0])>0){
							CommandList.destroy("removesure", true);
							buildCompleteRemove(fiefId, Fief.getBuildId(fiefIdx, buildIdx));
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(823, "di_\u8054\u7f51\u62c6\u9664\u5168\u90e8", null));
							return 2;
						}else{
							// With no stock the panel stays open and switches to the missing-item
							// text. The next confirm then opens the prop panel.
							buildRemoveStatus=2;
						}
					}
				}else if(buildRemoveStatus==2){
					CommandList.destroy("removesure", true);
					initProp(1, 4621);
					return 1;
				}
			}else if(selectIdx==1){
				CommandList.destroy("removesure", true);
				return 0;
			}
		}
		return -1;
	}
	static void drawBuildRemoveTip(){
		if(buildRemoveStatus==0){
			UIHandler.drawComSecondUI((short)2750);
		}else{
			UIHandler.drawComSecondUI((short)2764);
		}
		String[]info=new String[]{SentenceExtraction.getSentenceByTitle(824, "di_\u8bf4\u660e\u62c6\u9664", null),SentenceExtraction.getSentenceByTitle(2072, "di_\u786e\u8ba4\u5f7b\u5e95", null),SentenceExtraction.getSentenceByTitle(2152, "di_\u7f3a\u5c11\u706b\u836f\u6876", null)};
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5, BOX_W, BOX1_H);
		BasePaint.setColor(0x4ffedb);
		BasePaint.drawStringRect(info[buildRemoveStatus], UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX_W-15, BOX1_H);
		CommandList.draw("removesure", true);
	}
	/**
	 * Resets the main index and records the type before building the cancel panel. The panel uses
	 * the same layout as the remove confirm.
	 */
	static void initBuildCancle(int type){
		BuildCancle_Type=(byte)type;
		BuildCancle_MainIdx=0;
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX1_H=UtilAPI.ComSecondUI_CONTENT_H-15-BH;
		CommandList.destroy("cancelbuild", true);
		Command.newCmd("cancelbuild_sure", 8, 2570, 2570, "", BW);
		Command.newCmd("cancelbuild_return", 8, 2547, 2547, "", BW);
		if(CommandList.newCmdGroup("cancelbuild")==0){
			int buttonY=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH;
			CommandList.addGroupCmd("cancelbuild", "cancelbuild_sure", UtilAPI.ComSecondUI_X+5, buttonY);
			CommandList.addGroupCmd("cancelbuild", "cancelbuild_return", UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW, buttonY);
		}
	}

    static short GarrisonItemPanelH; //守卫item的高度
    static byte DetailSoldierId;//详细兵种Id
    static int[] button_Employ;//选择要雇佣的宿将

    static int buildIdx;//建造/升级的建筑idx

    /**
     * Handles the cancel-build confirmation each frame. Returns 0 once the dialog is closed and -1
     * while it stays open.
     */
    static int runBuildCancle() {
        // These two keys move the selection straight to the first or last command rather than
        // stepping through them.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("cancelbuild", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("cancelbuild", CommandList.getCmdNum("cancelbuild") - 1);
            BaseInput.clearState();
        }
        String respone = CommandList.run("cancelbuild", 3);
        // Only a response ending in "2" is acted on. Any other response leaves the dialog open.
        if (respone.endsWith("2")) {
            // The index is read before destroy because destroying the list discards its selection.
            byte selectIdx = CommandList.getSelectIdx("cancelbuild");
            CommandList.destroy("cancelbuild", true);
            // Choice 0 sends the cancel request for the selected building. Choice 1 only closes
            // the dialog.
            if (selectIdx == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(825, "di_联网取消操作", null));
                buildUpdate(2, fiefId, Fief.getBuildPos(fiefIdx, buildIdx), Fief.getBuildType(fiefIdx, buildIdx));
                return 0;
            } else if (selectIdx == 1) {
                return 0;
            }
        }
        return -1;
    }

    static void drawBuildCancle() {
        UIHandler.drawComSecondUI((short) 2738);
        String[] text = {
                SentenceExtraction.getSentenceByTitle(2229, "di_取消升级建筑", null),
                SentenceExtraction.getSentenceByTitle(2154, "di_取消拆除", null)
        };
        UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                BOX_W, BOX1_H);
        BasePaint.setColor(0x4FFEDB);
        // BuildCancle_Type indexes text, so it must be 0 or 1.
        BasePaint.drawStringRect(text[BuildCancle_Type],
                UtilAPI.ComSecondUI_X + 10,
                UtilAPI.ComSecondUI_CONTENT_Y + 10,
                UtilAPI.ComSecondUI_X + 10,
                UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W - 20, BOX1_H);
        CommandList.draw("cancelbuild", true);
    }

    /**
     * Builds one 60-high item per soldier type in the current fief. The list is narrower than the
     * content tab to leave room for the scroll bar.
     */
    public static void initIdleSoldierTab() {
        ItemList.destroy("idlesoldier");
        if (ItemList.newItemList("idlesoldier", new short[]{contentTabPos[0], contentTabPos[1],
                (short) (contentTabPos[2] - 15), (short) (contentTabPos[3] - 5)}) == 0) {
            for (int i = 0; i < Fief.getSoldierTypes(fiefIdx).length; i++)
                ItemList.addItem("idlesoldier", 60);
        }
    }

    /**
     * Rebuilds the list only when the fief's soldier-type count no longer matches the item count.
     * The selection and the scroll offset (posInfo[4]) survive the rebuild.
     */
    public static void resetIdleSoldierItem() {
        if (ItemList.getItemNum("idlesoldier") == Fief.getSoldierTypes(fiefIdx).length)
            return;
        int selectIdx = ItemList.getSelectIdx("idlesoldier");
        short ty = ItemList.getPosInfo("idlesoldier")[4];
        ItemList.destroy("idlesoldier");
        if (ItemList.newItemList("idlesoldier", new short[]{contentTabPos[0], contentTabPos[1],
                (short) (contentTabPos[2] - 15), (short) (contentTabPos[3] - 5)}) == 0) {
            for (int i = 0; i < Fief.getSoldierTypes(fiefIdx).length; i++)
                ItemList.addItem("idlesoldier", 60);
        }
        // A negative selection is kept as it is. An index past the new end is clamped to the last
        // item, so with 5 items a former index 7 becomes 4.
        if (selectIdx < 0)
            ItemList.setFocus("idlesoldier", selectIdx);
        else if (selectIdx >= ItemList.getItemNum("idlesoldier")) {
            ItemList.setFocus("idlesoldier", ItemList.getItemNum("idlesoldier") - 1);
        } else
            ItemList.setFocus("idlesoldier", selectIdx);
        ItemList.getPosInfo("idlesoldier")[4] = ty;
    }

    /**
     * Returns 0 to stay, 1 to jump into the content at idleSoldierIdx, 2 to leave upward and 3 to
     * leave downward.
     */
    static int runIdleSoldierTab() {
        resetIdleSoldierItem();
        // With no items, runItemList cannot report edge exits, so keys 2 and 1 are mapped to
        // leaving here. This only happens while mainMenuIdx is 1.
        if (ItemList.getItemNum("idlesoldier") <= 0) {
            if (mainMenuIdx == 1) {
                if (BaseInput.isSingleKeyPressed(2)) {
                    BaseInput.clearState();
                    return 3;
                } else if (BaseInput.isSingleKeyPressed(1)) {
                    BaseInput.clearState();
                    return 2;
                }
            }
        }
        idleSoldierIdx = ItemList.runItemList("idlesoldier", 3);
        if (ItemList.getItemNum("idlesoldier") > 0) {
            // runItemList encodes its result. A value of 10000 plus an index means that item was
            // chosen. -1 means the top was left and the item count means the bottom was left. A
            // value of -100 or below encodes the index as -(idx+100), so -103 gives 3.
            if (idleSoldierIdx >= 10000) {
                idleSoldierIdx -= 10000;
                choosedIdleSoldierTab();
            } else if (idleSoldierIdx == -1) {
                BaseInput.clearState();
                return 2;
            } else if (idleSoldierIdx == ItemList.getItemNum("idlesoldier")) {
                BaseInput.clearState();
                return 3;
            } else if (idleSoldierIdx <= -100) { //控制菜单项和内容项的跳转
                idleSoldierIdx = -idleSoldierIdx - 100;
                BaseInput.clearState();
                return 1;
            }
        }
        return 0;
    }

    static void choosedIdleSoldierTab() {
        status = 5;
        initIdleSoldier();
    }

    static void drawIdleSoldierTab() {
        int x = contentTabPos[0] + 5;
        short y = contentTabPos[1];

        int itemNum = ItemList.getItemNum("idlesoldier");
        if (itemNum <= 0) {
            UtilAPI.drawBox(5, x, y,
                    contentTabPos[2] - 10, contentTabPos[3]);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2087, "di_封地没兵", null), x + 5, y + 10, 0x7EF8C3, 0, 0);
            return;
        }
        // scroll
        ItemList.drawScroll("idlesoldier", contentTabPos[0] + contentTabPos[2] - 5,
                contentTabPos[1] + 5, ItemList.getPosInfo("idlesoldier")[3]);
        // item
        int ItemH = ItemList.getPosInfo("idlesoldier")[5] / itemNum - 3;
        short ItemW = ItemList.getPosInfo("idlesoldier")[2];
        short itemScrollY = ItemList.getPosInfo("idlesoldier")[4];
        int[] clip = BasePaint.getClip();
        // The clip keeps scrolled items inside the content tab. The original clip is restored
        // after the loop.
        BasePaint.setClip(x - 5, y - 3, contentTabPos[2], contentTabPos[3] - 5);
        int itemY = y - itemScrollY;


        for (int i = 0; i < itemNum; i++) {
            int iY = ItemList.getItemPos("idlesoldier", i);
            // Items fully above or below the visible window are skipped.
            if (iY - itemScrollY >= contentTabPos[3] - 5 || iY + ItemH - itemScrollY <= 0)  //超出范围不需要绘制
                continue;
            UtilAPI.drawBox(5, x, itemY + iY, ItemW, ItemH);
            if (i == idleSoldierIdx && mainMenuIdx == 1) {
                UtilAPI.drawBox(3,
                        x - 2, itemY - 3 + iY, ItemW + 4, ItemH + 6);
            }
            //绘制内容
            byte sid = Fief.getSoldierTypes(fiefIdx)[i];
            short icon = UtilAPI.getAsynchronousIcon(Soldier.getIcon(sid), 0);
            int IconY = itemY + iY + (ItemH - BaseRes.getResHeight(icon, 0)) / 2;
            BaseRes.drawPng(icon,
                    x + 5,
                    IconY,
                    0);
            //绘制名字和数量
            int w = BaseRes.getResWidth(icon, 0) + 10;
            UtilAPI.drawString(Soldier.getName(sid)
                            + "(" + SentenceExtraction.getSentenceByTitle(349, "di_数量", null) + Fief.getSoldierNumBySoldierType(fiefIdx, sid) + ")",
                    x + w, itemY + iY, 0, 0xcccccc
            );

            //绘制属性
            int leader = Soldier.getAttPoint(sid);
            int force = Soldier.getDefPoint(sid);
            int intelligence = Soldier.getHealth(sid);
            int com = Soldier.getAttSpeed(sid);
            int be_com = Soldier.getSpeed(sid);
            int troop_cost = Soldier.getTrainPopulation(sid);
            final int val_rgb = 0x32C859;
            final int setXoffset = BaseRes.getResWidth(2007, 0);
            int r_X = x + w;
            int r_Y = itemY + iY + 20;
            final int px = r_X;
            final int py = r_Y;
            int drawIcon_y = BaseRes.getResHeight(2007, 0);
            int h = FONT_H;
            // Each stat column is as wide as the string "100" plus one icon. Values above three
            // digits can therefore run into the next icon.
            int str_max_w = BasePaint.getStringWidth("100");
            // This offset centres the stat icons vertically on the text line.
            int offset = (h - drawIcon_y) / 2;
            int tx = px + setXoffset;
            BaseRes.drawPng(2009, px, py + offset, 0);
            UtilAPI.drawString(leader + "", tx, py, 0, val_rgb);
            int tx1 = tx + str_max_w + setXoffset;
            BaseRes.drawPng(2016, tx + str_max_w, py + offset, 0);
            UtilAPI.drawString(force + "", tx1, py, 0, val_rgb);
            int tx2 = tx1 + str_max_w + setXoffset;
            BaseRes.drawPng(2007, tx1 + str_max_w, py + offset, 0);
            UtilAPI.drawString(intelligence + "", tx2, py, 0, val_rgb);
            //第二行
            int py2 = py + 16;
            BaseRes.drawPng(2011, px, py2 + offset, 0);
            UtilAPI.drawString(com + "", tx, py2, 0, val_rgb);
            BaseRes.drawPng(2015, tx + str_max_w, py2 + offset, 0);
            UtilAPI.drawString(be_com + "", tx1, py2, 0, val_rgb);
            BaseRes.drawPng(2008, tx1 + str_max_w, py2 + offset, 0);
            UtilAPI.drawString(troop_cost + "", tx2, py2, 0, val_rgb);
        }
        //恢复clip
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

    }

    /**
     * Opens the detail view for the soldier type at idleSoldierIdx. That index must be within
     * Fief.getSoldierTypes(fiefIdx).
     */
    static void initIdleSoldier() {
        Command.destroy();
        CommandList.destroy();
        status = 5;
        idleSoldierStatus = 6;
        initBuildSoldierDetail(Fief.getSoldierTypes(fiefIdx)[idleSoldierIdx], 1);
        UIHandler.isDrawAlph = true;
    }

    static void runIdleSoldier() {
        // State 6 is the detail view and state 8 is the adjust view. Returning from adjust
        // re-initialises the detail view for the same soldier.
        switch (idleSoldierStatus) {
            case 6: {
                int result = runBuildSoldierDetail();
                // Setting status to 0 closes the whole idle-soldier view.
                if (result == 0) {
                    status = 0;
                } else if (result == 3) { //士兵调整
                    initBuildSoldierAdjust(1, DetailSoldierId);
                    idleSoldierStatus = 8;
                }
            }
            break;
            case 8: {
                int result = runBuildSoldierAdjust();
                if (result == 1) {
                    status = 0;
                } else if (result == 0) {
                    idleSoldierStatus = 6;
                    initBuildSoldierDetail(DetailSoldierId, 1);
                }
            }
            break;
        }
    }

    static void drawIdleSoldier() {
        switch (idleSoldierStatus) {
            case 6: {
                drawBuildSoldierDetail();
            }
            break;
            case 8:
                drawBuildSoldierAdjust();
                break;
        }
    }

    //  ------------- 守卫界面 -----------------
    static short[] boxBakPos;

    /**
     * Lays out the garrison tab. The background is centred on the screen, and the content area is
     * inset by lrH below the tab header. The garrison list sits below the two buttons and the
     * first box.
     */
    static void initGarrisonTab(int Type) {
        Expedition.GarrisonType = (byte) Type;
        short mainTab_w, mainTab_h;

        short[] pos = UIHandler.setMainBak();
        mainTab_w = pos[0];
        mainTab_h = pos[1];
        boxBakPos = new short[]{(short) ((SCREEN_W - mainTab_w) / 2),
                (short) ((SCREEN_H - mainTab_h) / 2), mainTab_w, mainTab_h};
        mainTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
                (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70)};
        contentTabPos = new short[4];
        contentTabPos[0] = (short) (mainTabPos[0] + 5);
        contentTabPos[1] = (short) (mainTabPos[1] + lrH + 5);
        contentTabPos[2] = (short) (mainTabPos[2] - 10);
        contentTabPos[3] = (short) (mainTabPos[3] - lrH - 10);
        BOX_W = contentTabPos[2] - 10;
        BOX1_H = (BasePaint.getFontHeight() + 3) * 2;
        TabBOX1_H = BOX1_H;
        int ButtonH = UtilAPI.getButtonHeight(8);
        // The list height is what is left of the content area after two button heights, the first
        // box and 15 pixels of margins.
        BOX2_H = contentTabPos[3] - ButtonH * 2 - BOX1_H - 15;

        ItemList.destroy("garrison");
        GarrisonItemPanelH = 60;
        if (ItemList.newItemList("garrison", new short[]{(short) (contentTabPos[0] + 5),
                (short) (contentTabPos[1] + (BH * 2) + BOX1_H + 5 + 5 + 2), (short) (BOX_W - 15), (short) BOX2_H}) == 0) {
            // Garrison items are created only when garrisonGenerals is non-null.
            if (garrisonGenerals != null && (Role.getCountryDutytype() != 5 || Fief.isCurFiefOwner(fiefId))) { //职务类型为5时只显示自己领地的驻防武将
                for (int i = 0; i < garrisonGenerals.length; i++) {
                    ItemList.addItem("garrison", GarrisonItemPanelH);
                }
            }
        }
        int buttonHeight = UtilAPI.getButtonHeight(8);
        int ButtonW = GAP_X * 2 + 40;
        button_Garrison = new int[]{contentTabPos[0] + contentTabPos[2] - ButtonW - 5,
                contentTabPos[1] + 5, ButtonW, buttonHeight};
        button_MoreGeneral = new int[]{contentTabPos[0] + contentTabPos[2] - (GAP_X * 2 + 50) - 5,
                contentTabPos[1] + BOX1_H + ButtonH + 5 + 5, (GAP_X * 2 + 50), buttonHeight};
        Garrison_MainIdx = 0;
        ButtonW = GAP_X * 2 + 50;
        button_Employ = new int[]{mainTabPos[0] + (mainTabPos[2] - ButtonW) / 2,
                mainTabPos[1] + mainTabPos[3] + 3, ButtonW, ButtonH};
    }

    /**
     * Garrison_MainIdx tracks focus: 0 is the garrison button, 1 is the more-generals button, 2 is
     * the list and 3 is the employ button. Returns 1 when a button or list item takes focus, 2
     * when leaving above 0, 3 when leaving below 3, and 0 otherwise.
     */
    static int runGarrisonTab() {
        boolean isRunWell = false;
        if (BaseInput.isPointerAction(1,
                button_Garrison[0],
                button_Garrison[1],
                button_Garrison[2],
                button_Garrison[3])) {
            Garrison_MainIdx = 0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            return 1;
        } else if (BaseInput.isPointerAction(1,
                button_MoreGeneral[0],
                button_MoreGeneral[1],
                button_MoreGeneral[2],
                button_MoreGeneral[3])) {
            Garrison_MainIdx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            return 1;
        } else if (BaseInput.isPointerAction(1,
                button_Employ[0],
                button_Employ[1],
                button_Employ[2],
                button_Employ[3])) {
            // If status is not 12, a press on the employ button does nothing, and the garrison
            // list is still run this frame.
            if (PageMain.getStatus() == 12) { //只有在该状态下，才能选 宿将
                Garrison_MainIdx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
        } else if (Garrison_MainIdx != 2) {
            if (BaseInput.isSingleKeyPressed(2)) {
                BaseInput.clearState();
                Garrison_MainIdx += 1;
                // Focus index 2 is skipped in both directions when the list is empty.
                if (Garrison_MainIdx == 2) {
                    if (ItemList.getItemNum("garrison") == 0)
                        Garrison_MainIdx = 3;
                } else if (Garrison_MainIdx == 4) {
                    return 3;
                }
            } else if (BaseInput.isSingleKeyPressed(1)) {
                BaseInput.clearState();
                if (Garrison_MainIdx > 0) {
                    Garrison_MainIdx -= 1;
                    if (Garrison_MainIdx == 2) {
                        if (ItemList.getItemNum("garrison") == 0)
                            Garrison_MainIdx--;
                    }
                } else if (Garrison_MainIdx == 0) {
                    return 2;
                }
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                BaseInput.clearState();
                isRunWell = true;
            }
        }
        // The list runs every frame whenever it has items, regardless of focus, so its edge exits
        // can move focus to the buttons.
        if (ItemList.getItemNum("garrison") > 0) {
            garrisonIdx = ItemList.runItemList("garrison", 3);
            if (garrisonIdx == -1) {
                Garrison_MainIdx = 1;
            } else if (garrisonIdx == ItemList.getItemNum("garrison")) {
                Garrison_MainIdx = 3;
            } else if (garrisonIdx >= 10000) {
                garrisonIdx -= 10000;
                Garrison_MainIdx = 2;
                choosedGarrisonTab();
            } else if (garrisonIdx <= -100) { //控制菜单项和内容项的跳转
                garrisonIdx = -garrisonIdx - 100;
                Garrison_MainIdx = 2;
                return 1;
            }
        }
        // The confirm key is acted on only after the list has run, so choosedGarrisonTab sees the
        // garrisonIdx updated this frame.
        if (isRunWell) {
            UIHandler.isDrawAlph = true;
            choosedGarrisonTab();
        }
        return 0;
    }

	/** 0驻守，1更多将领，2驻防将领，3佣兵 */
	static byte Garrison_MainIdx;
	// 领地ID,城池ID
	static long cityId;

	static void choosedGarrisonTab() {

		// Duty type 5 may never act on garrison type 1. On other garrison types it may act only in
		// a fief it owns. Both cases show the same tip and stop here.
		if (Expedition.GarrisonType == 1
				&& Role.getCountryDutytype() == 5) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(827,
					"di_提示游民操作", null));
			return;
		} else if (Expedition.GarrisonType != 1
				&& Role.getCountryDutytype() == 5
				&& !Fief.isCurFiefOwner(fiefId)) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(827,
					"di_提示游民操作", null));
			return;
		}

		// Garrison_MainIdx picks the focused control: 0 garrison, 1 more generals, 2 the selected
		// garrison general, 3 mercenaries.
		switch (Garrison_MainIdx) {
		case 0:
			if (Expedition.GarrisonType == 0) {
				status = STATUS_GARRISON;
				Expedition.setCurFief(FiefManager.fiefId);
				Expedition.initExped(null, 6, FiefManager.fiefId,
						Fief.getName(Fief.getIdx(FiefManager.fiefId)));
			} else {
				CityManager.status = CityManager.STATUS_GARRISON;
				// A stale expedition fief is cleared before a city expedition starts, so the
				// dialog does not open on a fief that no longer exists.
				if (!Expedition.isFiefLive(Expedition.fiefId)) {
					Expedition.clearExpedFief();
				}
				Expedition.initExped(null, 5, CityManager.cityId,
						valneRen.data.City.getNames(CityManager.cityId));
			}
			GarrisonStatus = 0;
			break;
		case 1:
			int needDuty = 2;
			int permission = valneRen.data.City
					.getShowResidePermission(CityManager.cityId);
			// Folds the reside permission into a duty level: 2-3 become 2, 4-5 become 3, 6-7
			// become 4 and 8 becomes 5. Any other permission is used unchanged as the required
			// level.
			switch (permission) {
			case 2:
			case 3:
				needDuty = 2;
				break;
			case 4:
			case 5:
				needDuty = 3;
				break;
			case 6:
			case 7:
				needDuty = 4;
				break;
			case 8:
				needDuty = 5;
				break;
			default:
				needDuty = permission;
			}

			Role.getCountryDutytype();
			// Role.getCountryDutytype() indexes this table, so it must return 0..5; any other
			// value throws ArrayIndexOutOfBoundsException. The table reverses the duty type, so
			// type 0 maps to level 5 and type 5 to level 0, which makes a larger value a higher
			// rank.
			int[] dutyLevels = new int[] { 5, 4, 3, 2, 1, 0 };

			if (Expedition.GarrisonType == 1
					&& Role.getCountryDutytype() == 5) {
				return;
			}

			// Only a non-owner whose mapped duty level is below the requirement is refused, and
			// only for garrison type 1. The city owner always passes, whatever the duty.
			if (!Role.getName().equals(
					valneRen.data.City.getCityOwners(CityManager.cityId))
					&& dutyLevels[Role.getCountryDutytype()] < needDuty
					&& Expedition.GarrisonType == 1
					&& Role.getCountryDutytype() != 5) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(828,
						"di_提示官职太低", null));
			} else {
				// A null list means the garrison data has not arrived yet, so the chooser is not
				// opened.
				if (garrisonGenerals == null)
					return;
				if (Expedition.GarrisonType == 0) {
					status = STATUS_GARRISON;
				} else {
					CityManager.status = CityManager.STATUS_GARRISON;
				}
				GarrisonStatus = 4;
				initComListChoose(3, 0);
			}
			break;
		case 2:
			if (garrisonRoles == null) {
				return;
			}
			// 检查驻防将领的index是否合法，若不合法则不进行操作
			if (garrisonIdx >= garrisonRoles.length
					|| garrisonRoles[garrisonIdx] == -1) {
				return;
			}
			int DutyLevel = 4;
			switch (valneRen.data.City
					.getShowResidePermission(CityManager.cityId)) {
			case 2:
			case 3:
				DutyLevel = 2;
				break;
			case 4:
			case 5:
				DutyLevel = 3;
				break;
			case 6:
			case 7:
				DutyLevel = 4;
				break;
			case 8:
				DutyLevel = 5;
				break;
			default:
				DutyLevel = valneRen.data.City
						.getShowResidePermission(CityManager.cityId);
			}

			Role.getCountryDutytype();
			int[] DutyLevel1 = new int[] { 5, 4, 3, 2, 1, 0 };

			if (Expedition.GarrisonType == 1
					&& Role.getCountryDutytype() == 5) {
				return;
			}

			if (!Role.getName().equals(
					valneRen.data.City.getCityOwners(CityManager.cityId))
					&& DutyLevel1[Role.getCountryDutytype()] < DutyLevel
					&& Expedition.GarrisonType == 1
					&& Role.getCountryDutytype() != 5) {
				// Unlike case 1, a too-low duty returns here silently with no tip.
				return;
			} else {
				if (Expedition.GarrisonType == 0) {
					status = STATUS_GARRISON;
				} else {
					CityManager.status = CityManager.STATUS_GARRISON;
				}
				GarrisonStatus = 10;
				// fiefId -1 means no fief is chosen, so the first owned fief is used and
				// GeneralManage is given the same id and index. An id of 0 or less, or an empty
				// fief list, aborts.
				if (fiefId == -1) {
					if (Fief.getIds() == null || Fief.getIds().length == 0) {
						return;
					}
					fiefId = Fief.getId(0);
					if (fiefId <= 0) {
						return;
					}
					fiefIdx = Fief.getIdx(fiefId);
					GeneralManage.fiefId = fiefId;
					GeneralManage.fiefIdx = fiefIdx;
				} else {
					fiefIdx = Fief.getIdx(fiefId);
				}
				// -1 means the id is not in the fief list, and it would break Fief.getName below.
				if (fiefIdx == -1) {
					return;
				}
				sendFiefName = Fief.getName(fiefIdx);
				initGarrisonPopup(garrisonGenerals[garrisonIdx],
						garrisonRoles[garrisonIdx], 0);
			}
			break;
		case 3:
			// Mercenaries exist only while the page status is 12, matching the draw code, which
			// shows the employ button and count only then.
			if (PageMain.getStatus() != 12) {
				return;
			}
			employLableIdx = 0;
			// Clearing the flag before the request lets reqEmployInfo fetch again instead of
			// treating the data as already requested.
			IsReqEmployInfo = false;
			reqEmployInfo(fiefId);
			break;
		}
	}

	static void drawGarrisonTab() {
		int y = contentTabPos[1] + 5;
		int x = contentTabPos[0] + 5;
		// Focus is read from this class's menu for garrison type 0 and from CityManager's menu
		// otherwise. Button highlights need both focus and the matching Garrison_MainIdx.
		boolean focused = Expedition.GarrisonType == 0 ? mainMenuIdx == 1
				: CityManager.mainMenuIdx == 1;
		int buttonH = UtilAPI.getButtonHeight(8);
		int titleH = BaseRes.getResHeight(2481, 0);

		// 驻防概况
		int boxY = y + buttonH;
		BaseRes.drawPng(2481, x, boxY - titleH, 0);
		UtilAPI.drawBox(5, x, boxY, BOX_W, BOX1_H);
		if (Expedition.GarrisonType == 1 && Role.getCountryDutytype() == 5) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(829,
					"di_提示游民查看", null), x + 5,
					boxY + (BOX1_H - BasePaint.getFontHeight()) / 2, 0, 6280918);
		} else if (Role.getCountryDutytype() == 5
				&& Expedition.GarrisonType != 1
				&& !Fief.isCurFiefOwner(fiefId)) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(829,
					"di_提示游民查看", null), x + 5,
					(BOX1_H - BasePaint.getFontHeight()) / 2 + boxY, 0, 6280918);
		} else {
			String garrisonText = SentenceExtraction.getSentenceByTitle(2195,
					"di_驻防部队", null) + "：" + garrisonAmount + "/" + garrisonMax;
			int textX = x + 5;
			int textY = boxY + 3;
			UtilAPI.drawString(garrisonText, textX, textY, 0, 6280918);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(830,
					"di_士兵人数", null) + soldierAmount, textX,
					BasePaint.getFontHeight() + boxY + 6, 0, 6280918);
			if (PageMain.getStatus() == 12) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2587,
						"di_佣兵部队", null) + CurEmployNum + "/" + TotalEmployNum,
						BOX_W + x - BasePaint.getStringWidth(SentenceExtraction
								.getSentenceByTitle(2587, "di_佣兵部队", null)
								+ "10/10") - 5, textY, 0, 6280918);
			}
		}

		// 驻防将领列表
		int listTitleY = boxY + (TabBOX1_H + 5) + buttonH;
		BaseRes.drawPng(2482, x, listTitleY - titleH, 0);
		int listY = listTitleY + 2;
		int needDuty = valneRen.data.City
				.getShowResidePermission(CityManager.cityId);
		// Same folding as in choosedGarrisonTab, except that with no default case any other
		// permission keeps its raw value.
		switch (needDuty) {
		case 2:
		case 3:
			needDuty = 2;
			break;
		case 4:
		case 5:
			needDuty = 3;
			break;
		case 6:
		case 7:
			needDuty = 4;
			break;
		case 8:
			needDuty = 5;
			break;
		}
		Role.getCountryDutytype();
		int[] dutyLevels = new int[] { 5, 4, 3, 2, 1, 0 };

		if (Expedition.GarrisonType == 1 && Role.getCountryDutytype() == 5) {
			UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(829,
					"di_提示游民查看", null), x + 5, listY + 3, 0, 6280918);
		} else if (Role.getCountryDutytype() == 5
				&& Expedition.GarrisonType != 1
				&& !Fief.isCurFiefOwner(fiefId)) {
			UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(829,
					"di_提示游民查看", null), x + 5, listY + 3, 0, 6280918);
		} else if (!Role.getName().equals(
				valneRen.data.City.getCityOwners(CityManager.cityId))
				&& dutyLevels[Role.getCountryDutytype()] < needDuty
				&& Role.getCountryDutytype() != 5
				&& Expedition.GarrisonType == 1) {
			UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(828,
					"di_提示官职太低", null), x + 5, listY + 3, 0, 6280918);
		} else {
			UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
			int[] clip = BasePaint.getClip();
			// Clips to the list box so scrolled items do not spill over the summary box or the
			// buttons. The previous clip is restored after the list.
			BasePaint.setClip(contentTabPos[0], contentTabPos[1] + BH * 2
					+ BOX1_H + 5 + 5 + 2 - 3, contentTabPos[2], BOX2_H + 3);
			ItemList.drawScroll("garrison", BOX_W + x - 2, listY, BOX2_H);
			int itemW = BOX_W - 5;
			short itemH = GarrisonItemPanelH;
			if (garrisonGenerals == null) {
				UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53,
						"di_联网数据请求", null), x + 5, listY + 5, 0, 8321219);
			} else if (garrisonGenerals.length == 0) {
				UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(831,
						"di_无驻防将", null), x + 5, listY + 5, 0, 8321219);
			} else {
				// Draws min(garrisonHead.length, item count of "garrison"), so a list sized from
				// older data cannot index past the arrays. All parallel garrison arrays are
				// assumed to be at least this long.
				for (int idx = 0; idx < (garrisonHead.length >= ItemList
						.getItemNum("garrison") ? ItemList.getItemNum("garrison")
						: garrisonHead.length); idx++) {
					int itemPos = ItemList.getItemPos("garrison", idx);
					short scrollOffset = ItemList.getPosInfo("garrison")[4];
					// 只绘制处于可视区域内的条目
					if (itemPos - ItemList.getPosInfo("garrison")[4] < BOX2_H + 3
							&& itemPos - ItemList.getPosInfo("garrison")[4]
									+ itemH > 0) {
						int itemY = itemPos + listY;
						int itemTop = itemY - scrollOffset;
						UtilAPI.drawBox(5, x, itemTop, itemW, itemH);
						boolean selected = idx == garrisonIdx
								&& Garrison_MainIdx == 2 && focused;

						short icon = UtilAPI.getAsynchronousIcon(
								garrisonHead[idx], 0);
						int iconW = BaseRes.getResWidth(icon, 0);
						int iconH = BaseRes.getResHeight(icon, 0);
						int iconX = x + 5;
						int iconY = itemY + 5 - scrollOffset;
						BaseRes.drawPng(icon, iconX, iconY, 0);

						// 光环特效
						short guanhuan = garrisonGuanhuan[idx];
						if (guanhuan > 0) {
							int effect = UIHandler.GetGuanHuanUIEffects(guanhuan);
							if (effect > 0) {
								int spriteX = iconX + iconW / 2;
								int spriteY = iconY + iconH / 2;
								// The general id is part of the sprite name, so each row keeps its
								// own halo animation across frames. newSprite is called every
								// frame under that same name.
								String spriteName = "fiefGarrison_guanhuan"
										+ garrisonGenerals[idx];
								BaseRes.newSprite(spriteName, effect, 0, 0);
								// playSprite is called whenever isPlaying returns 1.
								if (1 == BaseRes.isPlaying(spriteName)) {
									BaseRes.playSprite(spriteName, 0, -1);
								}
								BaseRes.setSpriteX(spriteName, spriteX);
								BaseRes.setSpriteY(spriteName, spriteY);
								BaseRes.runSprite(spriteName);
								BaseRes.drawSprite(spriteName, 0);
							}
						}

						UtilAPI.drawString(garrisonNames[idx], GAP_X + iconX
								+ iconW, itemTop, 0,
								selected ? 8321219 : UIHandler.SysFontColor[2]);
						String levelText = "("
								+ SentenceExtraction.getSentenceByTitle(32,
										"res_将领等级", new String[][] { { "等级",
												"" + garrisonLevels[idx] } })
								+ ")";
						int levelX = GAP_X * 2 + iconX + iconW
								+ BasePaint.getStringWidth(garrisonNames[idx]);
						UtilAPI.drawString(levelText, levelX, itemTop, 0,
								selected ? 16383799 : UIHandler.SysFontColor[2]);
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(
								31, "di_带兵", null)
								+ Soldier.getName(garrisonSoldierTypes[idx])
								+ garrisonAmounts[idx], GAP_X + iconX + iconW,
								itemY + 20 - scrollOffset, 0,
								selected ? 6280918 : UIHandler.SysFontColor[2]);
						// Outside status 12 the row always shows the lord. Under status 12, rows
						// with garrison_IsEmploy 1 show the original owner's mercenary label
						// instead.
						String ownerText = PageMain.getStatus() != 12
								? SentenceExtraction.getSentenceByTitle(1969,
										"di_标题君主", null) + "：" + garrisonRoleNames[idx]
								: garrison_IsEmploy[idx] == 1
										? garrison_NameOri[idx]
												+ SentenceExtraction.getSentenceByTitle(
														2588, "di_的佣兵部队", null)
										: SentenceExtraction.getSentenceByTitle(
												1969, "di_标题君主", null)
												+ "：" + garrisonRoleNames[idx];
						UtilAPI.drawString(ownerText, iconX + GAP_X + iconW,
								itemY + 40 - scrollOffset, 0,
								selected ? 16383799 : UIHandler.SysFontColor[2]);
						if (selected) {
							UtilAPI.drawBox(3, x - 2, itemY - 3 - scrollOffset,
									itemW + 4, itemH + 6);
						}
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

		UtilAPI.drawButton(button_Garrison[0], button_Garrison[1], 8,
				button_Garrison[2], 2544, Garrison_MainIdx == 0 && focused);
		UtilAPI.drawButton(button_MoreGeneral[0], button_MoreGeneral[1], 8,
				button_MoreGeneral[2], 2581, Garrison_MainIdx == 1 && focused);
		if (PageMain.getStatus() == 12) {
			UtilAPI.drawButton(button_Employ[0], button_Employ[1], 8,
					button_Employ[2], 10664, Garrison_MainIdx == 3 && focused);
		}
	}

	static void initEmploy() {
		// The label area sits lrH below the top of mainTabPos and is inset by 5 on each side, so
		// width and height shrink by 10.
		employLablePos = new short[] { (short) (mainTabPos[0] + 5),
				(short) (mainTabPos[1] + lrH + 5),
				(short) (mainTabPos[2] - 10),
				(short) (mainTabPos[3] - lrH - 10) };

		// The old panel is destroyed before a new one is made under the same name, so re-entering
		// does not stack tabs.
		LablePanel.destory("EmployLableName");
		LablePanel
				.newLablePanel("EmployLableName", FiefManager.mainTabPos);

		short[][] tabs = new short[][] { { 10665, 10665 },
				{ 10666, 10666 } };
		for (int i = 0; i < tabs.length; i++)
			LablePanel.addTab("EmployLableName", tabs[i], null);

		// -1 is treated as no tab chosen and falls back to the hire tab, as does any index other
		// than 1 in the switch below.
		if (employLableIdx == -1)
			employLableIdx = 0;
		LablePanel.setSelectIdx("EmployLableName", employLableIdx);

		em_mainidx = 1;
		em_status = em_status_normal;

		// -----初始化界面控件坐标
		int h = UtilAPI.getButtonHeight(8);
		// Info, fire and refresh buttons share this width, and all bottom buttons sit 3 pixels
		// below mainTabPos. For example, with GAP_X = 5 the width is 40 + 10 = 50.
		int w = 40 + GAP_X * 2;
		employInfo = new short[] { (short) (mainTabPos[0] + 2),
				(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) w,
				(short) h };

		employChooseLv = new short[] {
				(short) (mainTabPos[0] + ((mainTabPos[2] - 60 - GAP_X * 2) / 2)),
				(short) (mainTabPos[1] + mainTabPos[3] + 3),
				(short) (80 + GAP_X * 2), (short) h };

		em_hired_firebtnpos = new short[] { (short) (mainTabPos[0] + 2),
				(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) w,
				(short) h };

		// Refresh is right-aligned in the tab area and centred vertically in the gap between
		// boxBakPos's top and mainTabPos's top.
		employRefresh = new short[] {
				(short) (mainTabPos[0] + mainTabPos[2] - w - 2),
				(short) (boxBakPos[1] + 6 + (mainTabPos[1] - boxBakPos[1]
						- 3 - h) / 2), (short) w, (short) h };

		switch (employLableIdx) {
		case 0:
			initEmployHire();
			break;
		case 1:
			initEmployManager();
			break;
		default:
			initEmployHire();
		}
	}

    /**
     * This is the per-frame handler for the employ page, and it dispatches on em_status. It
     * returns 0 only when the return button is confirmed in the normal state, and -1 otherwise.
     */
    static int runEmploy() {

        if (em_status == em_status_normal) {
            // While a common tip is open it takes all input. Any answer just closes it.
            if (UtilAPI.isTip) {
                if (UtilAPI.runComTip() >= 0) {

                    UtilAPI.setIsTip(false);
                }
                return -1;
            }

            int state = UtilAPI.runButtonSelect();

            if (state == 0) {

                // A pointer hit on the return button only moves focus to it. The confirm itself
                // comes through the button select in a later frame.
                if (BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
                    if (employLableIdx == 0) {
                        em_mainidx = 3;
                    } else if (employLableIdx == 1) {
                        em_hired_mainidx = 3;
                    }
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                } else {

                    if (BaseInput.isSingleKeyPressed(1)) {

                        // On the hire tab, em_mainidx 0 is the row of three sub-buttons picked by
                        // EH_s_mainidx from 0 to 2. Moving up from its first entry goes to the
                        // refresh control, index 4.
                        if (em_mainidx == 0) {
                            if (employLableIdx == 0) {
                                EH_s_mainidx--;
                                if (EH_s_mainidx < 0) {
                                    EH_s_mainidx = 0;
                                    em_mainidx = 4;
                                }

                                BaseInput.clearState();
                            } else if (employLableIdx == 1) {
                                em_hired_mainidx--;
                                if (em_hired_mainidx < 0) {
                                    em_hired_mainidx = 0;
                                }

                                BaseInput.clearState();
                            }
                        } else {
                            if (employLableIdx == 0) {
                                // Index 4 sits above row 0, so pressing up while on it is ignored.
                                if (em_mainidx != 4) {
                                    em_mainidx--;
                                    if (em_mainidx < 0) {
                                        em_mainidx = 0;
                                    } else if (em_mainidx == 0) {
                                        // Coming back up onto row 0 lands on its last sub-button.
                                        EH_s_mainidx = 2;
                                    }

                                    BaseInput.clearState();
                                }
                            } else if (employLableIdx == 1) {
                                em_hired_mainidx--;
                                if (em_hired_mainidx < 0) {
                                    em_hired_mainidx = 0;
                                }

                                BaseInput.clearState();
                            }
                        }
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (em_mainidx == 0) {
                            if (employLableIdx == 0) {
                                EH_s_mainidx++;
                                // Moving down past the third sub-button leaves the row for
                                // em_mainidx 1. EH_s_mainidx is left above 2, and the up handler
                                // resets it on return.
                                if (EH_s_mainidx > 2) {
                                    em_mainidx = 1;
                                }

                                BaseInput.clearState();
                            } else if (employLableIdx == 1) {
                                em_hired_mainidx++;

                                if (em_hired_mainidx > 3) {
                                    em_hired_mainidx = 3;
                                }
                                BaseInput.clearState();
                            }
                        } else if (em_mainidx == 4) {
                            em_mainidx = 0;
                            if (employLableIdx == 0) {
                                EH_s_mainidx = 0;
                            }

                            BaseInput.clearState();
                        } else {
                            if (employLableIdx == 0) {
                                em_mainidx++;
                                if (em_mainidx > 3) {
                                    em_mainidx = 3;
                                }

                                BaseInput.clearState();
                            } else if (employLableIdx == 1) {
                                em_hired_mainidx++;

                                if (em_hired_mainidx > 3) {
                                    em_hired_mainidx = 3;
                                }
                                BaseInput.clearState();
                            }
                        }
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        BaseInput.clearState();

                        state = 2;
                    }

                    //--- lablepanel

                    int oldlableidx = employLableIdx;

                    LablePanel.run("EmployLableName", 3);
                    employLableIdx = LablePanel.getSelectIdx("EmployLableName");

                    if (oldlableidx == employLableIdx) {
                        if (employLableIdx == 0) {
                            runEmployHire();
                        } else if (employLableIdx == 1) {
                            runEmployManager();
                        }
                    } else {
                        // Switching tabs resets focus to index 1 and re-initialises the new tab
                        // rather than running it for this frame.
                        em_mainidx = 1;
                        if (employLableIdx == 0) {
                            initEmployHire();
                        } else if (employLableIdx == 1) {
                            initEmployManager();
                        }
                    }
                }
            }
            if (state == 2) {

                return ChooseEmploy();
            }

            return -1;
        } else if (em_status == em_status_intro) {
            if (UIHandler.runIllu() == 0) {
                em_status = em_status_normal;
            }
        } else if (em_status == em_status_chooselv) {
            runChooseEMLV();
            return -1;
        } else if (em_status == em_status_refreshcheck) {
            int op = UtilAPI.runComTip();
            if (op == 0) {
                em_status = em_status_normal;
                UtilAPI.setIsTip(false);

                // Refresh uses the level picked in the level chooser. The cost was already checked
                // against silver before the confirm tip was shown.
                reqEmployCtr(EM_TYPE_REFRESH, EM_LV[curLvselidx], fiefId, 0L);

            } else if (op == 1) {
                em_status = em_status_normal;

                UtilAPI.setIsTip(false);
            }

            return -1;
        } else if (em_status == em_status_hirecheck) {
            int op = UtilAPI.runComTip();
            if (op == 0) {
                UtilAPI.setIsTip(false);

                // EM_LeaderID is indexed by level and then by team. curteamselidx is kept below
                // EM_Level[curLvselidx].length, so the two arrays must have matching shapes.
                reqEmployCtr(EM_TYPE_HIRE, EM_LV[curLvselidx], fiefId, EM_LeaderID[curLvselidx][curteamselidx]);

                em_status = em_status_normal;

                return -1;
            } else if (op == 1) {
                em_status = em_status_normal;

                UtilAPI.setIsTip(false);
            }
        } else if (em_status == em_status_firecheck) {
            int op = UtilAPI.runComTip();
            if (op == 0) {
                UtilAPI.setIsTip(false);
                em_status = em_status_normal;

                // The fire request passes -1 as its level because a fired leader is identified
                // only by its hired ID.
                reqEmployCtr(EM_TYPE_FIRE, (byte) -1, fiefId, EM_Hired_ID[em_hired_chooseidx]);
            } else if (op == 1) {
                em_status = em_status_normal;

                UtilAPI.setIsTip(false);
            }
        }
        return -1;
    }

    // Handles the confirm action on the currently focused control; returns 0 to leave the page.
    static int ChooseEmploy() {

        if (em_status == em_status_normal) {
            if (employLableIdx == 0) {
                if (em_mainidx == 0) {
                    if (employLableIdx == 0) {
                        if (EH_s_mainidx == 0) {
                            curteamselidx--;
                            if (curteamselidx <= 0) {
                                curteamselidx = 0;
                            }
                        } else if (EH_s_mainidx == 2) {
                            // A level gate comes first, so nothing is spent when the ruler level
                            // is too low.
                            if (EM_LV[curLvselidx] > Role.getLevel()) {
                                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2571, "di_君主等级不足", null));
                                return -1;
                            }
                            // The confirm is shown only when the selected team has a name.
                            // Otherwise the press does nothing.
                            if (EM_Name != null
                                    && EM_Name[curLvselidx] != null
                                    && curteamselidx < EM_Name[curLvselidx].length) {

                                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2572, "re_雇佣花费白银", new String[][]{
                                        new String[]{"将领名", EM_Name[curLvselidx][curteamselidx][0]},
                                        new String[]{"数量", EM_needsliver[curLvselidx] + ""},
                                }), 0);
                                em_status = em_status_hirecheck;
                            }

                            return -1;
                        } else if (EH_s_mainidx == 1) {
                            curteamselidx++;

                            if (EM_Level != null
                                    && EM_Level[curLvselidx] != null
                                    && EM_Level[curLvselidx].length > 0) {
                                if (curteamselidx >= EM_Level[curLvselidx].length) {
                                    // curteamselidx is a byte, so team counts above 128 would
                                    // wrap.
                                    curteamselidx = (byte) (EM_Level[curLvselidx].length - 1);
                                }
                            } else {
                                curteamselidx = 0;
                            }
                        }
                    }
                } else if (em_mainidx == 1) {
                    // Slot 15 of the shared info table is fetched over the network the first time.
                    // The intro opens only on a press after the data has arrived.
                    if (UIHandler.DrenationInfo == null
                            || UIHandler.DrenationInfo[15] == null) {
                        UIHandler.reqDrenationInfo((byte) 15);

                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    } else {
                        em_status = em_status_intro;

                        UIHandler.initIllu(UIHandler.DrenationInfo[15], (short) 2659, null, 0);
                    }
                } else if (em_mainidx == 2) {

                    em_status = em_status_chooselv;

                    initChooseEMLV();
                } else if (em_mainidx == 3) {
                    return 0;
                } else if (em_mainidx == 4) {
                    // Silver is checked before the confirm, so the refresh request never goes out
                    // without enough silver shown locally.
                    if (EM_Refresh_need[curLvselidx] > Player.getSilver()) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
                        return -1;
                    }
                    em_status = em_status_refreshcheck;

                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2573, "re_提示花费白银刷新", new String[][]{
                            new String[]{"数量", EM_Refresh_need[curLvselidx] + ""},
                    }), 0);
                }
            } else if (employLableIdx == 1) {
                if (em_hired_mainidx == 0) {
                    // With an empty or missing hired list, the selection stays at 0 and firing is
                    // blocked.
                    if (EM_Hired_ID != null
                            && EM_Hired_ID.length > 0) {
                        em_hired_chooseidx--;

                        if (em_hired_chooseidx < 0) {
                            em_hired_chooseidx = 0;
                        }
                    } else {
                        em_hired_chooseidx = 0;
                    }
                } else if (em_hired_mainidx == 1) {//下移
                    if (EM_Hired_ID != null
                            && EM_Hired_ID.length > 0) {
                        em_hired_chooseidx++;

                        if (em_hired_chooseidx >= EM_Hired_ID.length) {
                            em_hired_chooseidx = (short) (EM_Hired_ID.length - 1);
                        }
                    } else {
                        em_hired_chooseidx = 0;
                    }
                } else if (em_hired_mainidx == 2) {
                    if (EM_Hired_ID != null
                            && EM_Hired_ID.length > 0) {
                        em_status = em_status_firecheck;

                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2574, "re_提示解雇雇佣的将领", new String[][]{
                                new String[]{"将领名", EM_Hired_Name[em_hired_chooseidx][0]},
                        }), 0);
                    }
                } else if (em_hired_mainidx == 3) {
                    return 0;
                }
            }
        }
        return -1;
    }

    static void drawEmploy() {
        UIHandler.drawComBak();

        //--- box
        UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);
        // The tab box height is measured from the top of the page box to just below the tab row.
        UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2], mainTabPos[1] - boxBakPos[1] - 3 + UtilAPI.getButtonHeight(4) - 2);
        UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3, mainTabPos[2], BH + 9);

        LablePanel.draw("EmployLableName");

        if (employLableIdx == 0) {
            drawEmployHire();

            UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, em_mainidx == 3);
        } else if (employLableIdx == 1) {
            drawEmployManager();
            UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, em_hired_mainidx == 3);
        }

        String name = Fief.getName(fiefIdx);

        if (name != null) {
            UtilAPI.drawString(name, mainTabPos[0] + 5, boxBakPos[1] + 8, 0, 8321219);
        }

        // Overlays are drawn after the page so they cover it. The three confirm states share the
        // common tip renderer.
        if (em_status == em_status_intro) {
            UIHandler.drawIllu();
        } else if (em_status == em_status_chooselv) {
            drawChooseEMLV();
        } else if (em_status == em_status_refreshcheck
                || em_status == em_status_hirecheck
                || em_status == em_status_firecheck) {
            UtilAPI.drawComTip();
        }

        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }
    }

    static void initChooseEMLV() {
        ItemList.destroy("ChooseEMLV");

        short itemw, itemh;

        itemw = UIHandler.BOX_W;
        itemh = UIHandler.BOX_H;

        int temph = BasePaint.getFontHeight() + 10;

        int bh = UtilAPI.getButtonHeight(8);
        // The list is inset 5 pixels from a centred box of BOX_W by BOX_H. The box is recreated on
        // every open, so the old list is destroyed first.
        ItemList.newItemList("ChooseEMLV", new short[]{
                (short) ((BaseUtil.getScreenW() - itemw) / 2 + 5), (short) ((BaseUtil.getScreenH() - itemh) / 2 + 5), (short) (itemw - 10), (short) (itemh - 10)});

        if (EM_LV != null
                && EM_LV.length > 0) {
            for (int i = 0; i < EM_LV.length; i++) {

                // This adds one row per entry in EM_LV, so row i maps to EM_LV[i], EM_needlv[i]
                // and EM_Refresh_need[i].
                ItemList.addItem("ChooseEMLV", temph);

            }
        }
        chooseemlv_selidx = 0;
        ItemList.setFocus("ChooseEMLV", 0);

        chooseemlv_mainidx = 0;
        // The return button sits just below the centred list box. It is 40 plus two horizontal
        // gaps wide, so it is 50 wide on a 240-wide screen.
        chooseemlv_returnbtnpos = new short[]{(short) ((BaseUtil.getScreenW() - 40 - GAP_X * 2) / 2), (short) ((BaseUtil.getScreenH() + itemh) / 2), (short) (40 + GAP_X * 2), (short) bh};
    }

    static int runChooseEMLV() {
        boolean isclick = false;

        int btnaction = UtilAPI.runButtonSelect();
        if (btnaction == 0) {
            if (BaseInput.isPointerAction(1, chooseemlv_returnbtnpos[0], chooseemlv_returnbtnpos[1], chooseemlv_returnbtnpos[2], chooseemlv_returnbtnpos[3])) {
                chooseemlv_mainidx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                if (BaseInput.isSingleKeyPressed(2)) {
                    if (chooseemlv_mainidx == 0) {
                        // Pressing down only jumps to the return button once the selection already
                        // sits one past the last item. Any other down press is left to the list.
                        if (chooseemlv_selidx == ItemList.getItemNum("ChooseEMLV")) {
                            chooseemlv_mainidx = 1;
                        }
                    }
                } else if (BaseInput.isSingleKeyPressed(1)) {
                    if (chooseemlv_mainidx != 0) {
                        if (chooseemlv_mainidx == 1) {
                            chooseemlv_mainidx = 0;
                            ItemList.setFocus("ChooseEMLV", ItemList.getItemNum("ChooseEMLV") - 1);

                            chooseemlv_selidx = ItemList.getItemNum("ChooseEMLV") - 1;
                        }
                    }
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    isclick = true;
                }
            }
            chooseemlv_selidx = ItemList.runItemList("ChooseEMLV", 3);
            if (ItemList.getItemNum("ChooseEMLV") > 0) {
                // Ranges returned by ItemList.runItemList are decoded here: 10000 or more means
                // focus moved onto an item, so 10003 selects item 3 and keeps focus in the list.
                if (chooseemlv_selidx >= 10000) {
                    chooseemlv_selidx -= 10000;
                    chooseemlv_mainidx = 0;
                } else if (chooseemlv_selidx == ItemList.getItemNum("ChooseEMLV")) {
                    chooseemlv_selidx = ItemList.getItemNum("ChooseEMLV") - 1;
                    chooseemlv_mainidx = 1;
                } else if (chooseemlv_selidx != -1
                        && chooseemlv_selidx <= -100) {

                    // Values of -100 or below carry an item index, so -103 becomes item 3. The -1
                    // result is kept apart because it means no selection.
                    chooseemlv_selidx = -chooseemlv_selidx - 100;
                    chooseemlv_mainidx = 0;
                }
            }
        }

        if (btnaction == 2
                || isclick) {
            if (chooseemlv_mainidx == 0) {
                // The index is checked against EM_LV, so EM_needlv must be at least as long as
                // EM_LV. A level above the role's level is ignored without any prompt.
                if (chooseemlv_selidx >= 0
                        && chooseemlv_selidx < EM_LV.length) {
                    if (EM_needlv[chooseemlv_selidx] <= Role.getLevel()) {
                        curLvselidx = (byte) chooseemlv_selidx;
                        curteamselidx = 0;

                        em_status = em_status_normal;
                    }
                }
            } else if (chooseemlv_mainidx == 1) {
                em_status = em_status_normal;
            }
        }

        return -1;
    }

    static void drawChooseEMLV() {
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, "", false);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));

        short[] pos = ItemList.getPosInfo("ChooseEMLV");
        if (ItemList.getItemNum("ChooseEMLV") > 0 && EM_LV != null && EM_LV.length > 0) {
            ItemList.drawScroll("ChooseEMLV", pos[0] + pos[2], pos[1], pos[3]);

            // The scroll area's content height is split evenly among the items, minus a 3-pixel
            // gap. For example, 300 over 5 items gives rows 57 high.
            int itemHeight = pos[5] / ItemList.getItemNum("ChooseEMLV") - 3;
            short sy = pos[4];
            short clipx = pos[0];
            short clipy = pos[1];
            short clipw = pos[2];
            short cliph = pos[3];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(pos[0], pos[1], pos[2], pos[3]);

            BasePaint.setColor(6280918);
            int yy;
            String str;
            for (int i = 0; i < EM_LV.length; i++) {
                yy = ItemList.getItemPos("ChooseEMLV", i);
                boolean sel = ItemList.getSelectIdx("ChooseEMLV") == i && chooseemlv_mainidx == 0;
                // Item positions are in content space; subtracting the scroll offset pos[4] moves
                // them into screen space inside the clip.
                yy = yy + clipy - sy;
                UtilAPI.drawBox(5, clipx, yy, clipw, itemHeight);

                str = SentenceExtraction.getSentenceByTitle(2575, "re_提示雇佣消耗", new String[][]{{"等级", "" + EM_TEAM_LEVEL[i]}, {"数量", "" + EM_needsliver[i]}});
                // When the monarch's level is below what a tier needs, that tier shows its open
                // level instead of its cost.
                if (EM_needlv[i] > Role.getLevel()) {
                    str = SentenceExtraction.getSentenceByTitle(2576, "re_提示雇佣开放等级", new String[][]{{"等级", "" + EM_needlv[i]}});
                }
                BasePaint.drawString(str, (clipw - BasePaint.getStringWidth(str)) / 2 + clipx, (itemHeight - BasePaint.getFontHeight()) / 2 + yy, 0);

                // The highlight is drawn 3 pixels larger on each side, so it lies outside the row
                // it marks.
                if (sel) {
                    yy -= 3;
                    UtilAPI.drawBox(3, clipx - 3, yy, clipw + 6, itemHeight + 6);
                }
            }
            // The caller's clip is restored only inside this branch, which is also the only place
            // it was changed.
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        short[] pos2 = chooseemlv_returnbtnpos;
        UtilAPI.drawButton(pos2[0], pos2[1], 8, pos2[2], 2547, chooseemlv_mainidx == 1);
    }

    /**
     * Sends one control request, written as type byte, level byte, hero id, target leader id. The
     * server reply arrives through respEmployInfo.
     */
    static void reqEmployCtr(byte type, byte lv, long heroID, long targetLeaderID) {
        IsReqEmployInfo = true;

        BaseIO.openDos("reqEmplyCtrl");
        BaseIO.writeByte("reqEmplyCtrl", type);
        BaseIO.writeByte("reqEmplyCtrl", lv);
        BaseIO.writeLong("reqEmplyCtrl", heroID);
        BaseIO.writeLong("reqEmplyCtrl", targetLeaderID);
        byte[] send = BaseIO.dos2DataArray("reqEmplyCtrl");
        BaseIO.closeDos("reqEmplyCtrl");
        // The busy tip is shown only for refresh, hire and fire; an info type sends with no tip.
        PacketBuffer.addSendPacket((short) 25170, send);
        if (type == EM_TYPE_REFRESH) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2577, "di_正在刷新佣兵部队", null));
        } else if (type == EM_TYPE_HIRE) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2578, "di_正在雇佣佣兵部队", null));
        } else if (type == EM_TYPE_FIRE) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2579, "di_正在解雇佣兵部队", null));
        }
    }

    static void reqEmployInfo(long heroID) {
        IsReqEmployInfo = true;

        BaseIO.openDos("reqEmplyInfo");
        BaseIO.writeLong("reqEmplyInfo", heroID);
        byte[] send = BaseIO.dos2DataArray("reqEmplyInfo");
        BaseIO.closeDos("reqEmplyInfo");
        PacketBuffer.addSendPacket((short) 25168, send);

        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
    }

    public static void respEmployInfo(String str) {
        // The connect tip shown by the request is dismissed before any error or success tip
        // appears.
        UtilAPI.setIsTip(false);
        byte code = BaseIO.readByte(str);
        if (code == CODE_ERROE) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
        } else if (code == CODE_NOT_SILVER) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
        } else if (code == CODE_NOT_GOLD) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
        } else if (code == CODE_ERROR_FIEF) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2580, "di_封地错误", null));
        } else if (code == CODE_ERROR_FIEF_ROLE_MAX) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2581, "di_驻防空位不足", null));
        } else if (code == CODE_ERROR_MERCENARY) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2582, "di_佣兵不存在", null));
        } else if (code == CODE_ERROR_CHARACTER_LEVEL) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2571, "di_君主等级不足", null));
        } else if (code == CODE_ERROE_BATTLEING) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2583, "di_佣兵战斗中不可解雇", null));
        } else if (code == CODE_ERROR_FUNCTION) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", null));
        } else if (code == CODE_SUCCESS) {
            byte type = BaseIO.readByte(str);

            Player.setGold(BaseIO.readLong(str));
            Player.setSilver(BaseIO.readLong(str));

            byte num = BaseIO.readByte(str);
            // Each count is a signed byte, so a count above 127 reads as negative and array
            // creation throws. Zero gives empty arrays, so the draw loops skip them.
            EM_LV = new byte[num];
            EM_TEAM_LEVEL = new int[num];
            EM_needlv = new byte[num];
            EM_needsliver = new int[num];
            EM_Refresh_need = new int[num];
            EM_LeaderID = new long[num][];
            EM_HeadID = new int[num][][];
            EM_Level = new int[num][][];
            EM_Name = new String[num][][];
            EM_Guanhuan = new short[num][][];
            EM_SoldTypeID = new byte[num][][];
            EM_SoldNum = new short[num][][];
            EM_CDtime = new long[num];
            EM_CDStartTime = new long[num];
            byte num2;
            byte num3;
            for (byte i = 0; i < num; i++) {
                EM_LV[i] = BaseIO.readByte(str);
                EM_TEAM_LEVEL[i] = BaseIO.readInt(str);
                EM_needlv[i] = BaseIO.readByte(str);
                EM_needsliver[i] = BaseIO.readInt(str);
                EM_Refresh_need[i] = BaseIO.readInt(str);
                EM_CDtime[i] = BaseIO.readLong(str);
                // The cooldown is counted from the moment the reply is read, not from a server
                // timestamp, so elapsed time is measured against this local start.
                EM_CDStartTime[i] = BaseUtil.getCurTime();

                // A tier with no teams leaves its slots in EM_LeaderID and the other per-team
                // arrays null, so code indexing EM_HeadID[i][j] must check for null first.
                num2 = BaseIO.readByte(str);
                if (num2 != 0) {
                    EM_LeaderID[i] = new long[num2];
                    EM_HeadID[i] = new int[num2][];
                    EM_Level[i] = new int[num2][];
                    EM_Name[i] = new String[num2][];
                    EM_Guanhuan[i] = new short[num2][];
                    EM_SoldTypeID[i] = new byte[num2][];
                    EM_SoldNum[i] = new short[num2][];
                    for (byte j = 0; j < num2; j++) {
                        EM_LeaderID[i][j] = BaseIO.readLong(str);
                        num3 = BaseIO.readByte(str);
                        // A team with no members leaves its per-member arrays null rather than
                        // empty.
                        if (num3 != 0) {
                            EM_HeadID[i][j] = new int[num3];
                            EM_Level[i][j] = new int[num3];
                            EM_Name[i][j] = new String[num3];
                            EM_Guanhuan[i][j] = new short[num3];
                            EM_SoldTypeID[i][j] = new byte[num3];
                            EM_SoldNum[i][j] = new short[num3];
                            for (byte k = 0; k < num3; k++) {
                                EM_HeadID[i][j][k] = BaseIO.readInt(str);
                                EM_Level[i][j][k] = BaseIO.readInt(str);
                                EM_Name[i][j][k] = BaseIO.readUTF(str);
                                EM_Guanhuan[i][j][k] = BaseIO.readShort(str);
                                EM_SoldTypeID[i][j][k] = BaseIO.readByte(str);

                                EM_SoldNum[i][j][k] = BaseIO.readShort(str);
                            }
                        }
                    }
                }
            }

            // This long is read and dropped so the stream stays aligned with the hired-team block
            // that follows.
            BaseIO.readLong(str);
            num3 = BaseIO.readByte(str);
            // With no hired teams every EM_Hired_ array is set to null rather than to an empty
            // array, so readers must test for null.
            if (num3 > 0) {
                EM_Hired_ID = new long[num3];
                EM_Hired_IsBattle = new byte[num3];
                EM_Hired_HeadID = new int[num3][];
                EM_Hired_Level = new int[num3][];
                // Guanhuan values arrive as shorts but are stored in an int array here, unlike
                // EM_Guanhuan for the offered teams.
                EM_Hired_Guanhuan = new int[num3][];
                EM_Hired_Name = new String[num3][];
                EM_Hired_SoldTypeID = new byte[num3][];
                EM_Hired_SoldNum = new short[num3][];
                EM_Hired_CDTime = new long[num3];
                EM_Hired_CDStartTime = new long[num3];
                for (byte i = 0; i < num3; i++) {
                    EM_Hired_ID[i] = BaseIO.readLong(str);
                    EM_Hired_CDTime[i] = BaseIO.readLong(str);
                    EM_Hired_CDStartTime[i] = BaseUtil.getCurTime();
                    EM_Hired_IsBattle[i] = BaseIO.readByte(str);

                    num2 = BaseIO.readByte(str);
                    if (num2 != 0) {
                        EM_Hired_HeadID[i] = new int[num2];
                        EM_Hired_Level[i] = new int[num2];
                        EM_Hired_Name[i] = new String[num2];
                        EM_Hired_Guanhuan[i] = new int[num2];
                        EM_Hired_SoldTypeID[i] = new byte[num2];
                        EM_Hired_SoldNum[i] = new short[num2];
                        for (byte j = 0; j < num2; j++) {
                            EM_Hired_HeadID[i][j] = BaseIO.readInt(str);
                            EM_Hired_Level[i][j] = BaseIO.readInt(str);
                            EM_Hired_Name[i][j] = BaseIO.readUTF(str);
                            EM_Hired_Guanhuan[i][j] = BaseIO.readShort(str);
                            EM_Hired_SoldTypeID[i][j] = BaseIO.readByte(str);
                            EM_Hired_SoldNum[i][j] = BaseIO.readShort(str);
                        }
                    }
                }
            } else {
                EM_Hired_ID = null;
                EM_Hired_IsBattle = null;

                // One chained assignment clears both the level and head arrays.
                EM_Hired_Level = EM_Hired_HeadID = null;
                EM_Hired_Name = null;
                EM_Hired_SoldTypeID = null;
                EM_Hired_SoldNum = null;
                EM_Hired_CDTime = null;
                EM_Hired_CDStartTime = null;
            }

            // a plain info reply shows no tip
            String str1 = "";
            if (type == EM_TYPE_INFO) {
            } else if (type == EM_TYPE_HIRE) {
                str1 = SentenceExtraction.getSentenceByTitle(2584, "di_雇佣成功", null);
            } else if (type == EM_TYPE_FIRE) {
                str1 = SentenceExtraction.getSentenceByTitle(2585, "di_解雇成功", null);
            } else if (type == EM_TYPE_REFRESH) {
                str1 = SentenceExtraction.getSentenceByTitle(2553, "di_刷新成功", null);
            }

            // initEmploy may reset curLvselidx, so the selected tier is saved first and restored
            // after a hire or refresh.
            byte lvSelIdx = curLvselidx;

            status = 11;
            initEmploy();
            // After a fire the employ panel switches to its second label and rebuilds the manager
            // view; the tier selection is not restored in this case.
            if (type == EM_TYPE_FIRE) {
                employLableIdx = 1;
                LablePanel.setSelectIdx("EmployLableName", 1);
                initEmployManager();
            } else if (type == EM_TYPE_HIRE) {
                FiefManager.curLvselidx = lvSelIdx;
            } else if (type == EM_TYPE_REFRESH) {
                FiefManager.curLvselidx = lvSelIdx;
            }

            // The success tip is shown only after the panel is rebuilt, so the rebuild does not
            // hide it.
            if (!str1.equals("")) {
                UtilAPI.initComTip(str1);
            }
        }

        // Reached on every path, so an error code also clears the pending-request flag.
        IsReqEmployInfo = false;
    }

    /**
     * Lays out the hire page inside employLablePos ([x, y, w, h]). em_btn_pos holds two
     * rectangles: the centred team button at 0..3 and the bottom-right button at 4..7.
     */
    static void initEmployHire() {
        EH_s_mainidx = 1;

        int buttonH = UtilAPI.getButtonHeight(8);
        int temp = BasePaint.getStringWidth("XXXXXXXXXX的部队");
        // The team button is never narrower than a third of the panel. It is sized to fit a
        // ten-character name followed by the team suffix.
        if (temp < employLablePos[2] / 3) temp = employLablePos[2] / 3;
        short[] pos = new short[8];
        pos[0] = (short) (employLablePos[0] + (employLablePos[2] - temp) / 2);
        pos[1] = (short) (employLablePos[1] + employLablePos[3] - buttonH - 5);
        pos[2] = (short) temp;
        pos[3] = (short) (buttonH + 5);
        pos[4] = (short) (employLablePos[0] + employLablePos[2] - BW2);
        pos[5] = (short) (employLablePos[1] + employLablePos[3] - BH - 5);
        pos[6] = (short) BW2;
        pos[7] = (short) BH;
        em_btn_pos = pos;

        int arrowW = BaseRes.getResWidth(10667, 0);
        int arrowH = BaseRes.getResHeight(10667, 0);
        short[] arrow_pos = new short[5];
        // Each arrow sits centred in the gap between the panel edge and the team button. Index 0
        // is the left arrow's x and index 4 the right arrow's x; both share y, width and height.
        arrow_pos[0] = (short) (employLablePos[0] + (pos[0] - employLablePos[0] - arrowW) / 2);
        arrow_pos[1] = (short) (employLablePos[1] + (employLablePos[3] - arrowH) / 2);
        arrow_pos[2] = (short) arrowW;
        arrow_pos[3] = (short) arrowH;
        arrow_pos[4] = (short) (pos[0] + pos[2] + (pos[0] - employLablePos[0] - arrowW) / 2);
        em_btn_lrarrow_pos = arrow_pos;

        // curLvselidx is clamped to the last tier. An index of -1, or missing tier data, sends it
        // to 0.
        if (curLvselidx == -1) {
            curLvselidx = 0;
        } else if (EM_LV == null || EM_LV.length <= 0) {
            curLvselidx = 0;
        } else if (curLvselidx >= EM_LV.length - 1) {
            curLvselidx = (byte) (EM_LV.length - 1);
        }

        curteamselidx = 0;
        int headH = 48;
        // Head height comes from the first member of the first team when one exists. Otherwise it
        // falls back to 48.
        if (EM_HeadID != null && EM_HeadID[0] != null && EM_HeadID[0][0] != null) {
            headH = BaseRes.getResHeight(EM_HeadID[0][0][0], 0);
        }
        temp = employLablePos[3] - headH - BasePaint.getFontHeight() - 10;
        // The team text needs five lines. When the space under the head and name is smaller than
        // that, a scrolling InfoPanel is created instead, with content five lines high plus 18
        // pixels of padding.
        if (temp < BasePaint.getFontHeight() * 5) {
            IsDrawTeamMsgPanel = true;
            // Any earlier panel of this name is destroyed before it is recreated, so repeated
            // calls do not stack panels.
            InfoPanel.destroy("DrawTeamMsg");
            pos = new short[]{em_btn_pos[0], (short) (employLablePos[1] + headH + BasePaint.getFontHeight() + 10), em_btn_pos[2], (short) temp};
            InfoPanel.newInfoPanel("DrawTeamMsg", pos);
            InfoPanel.setSize("DrawTeamMsg", pos[2], BasePaint.getFontHeight() * 5 + 6 * 3);
        } else {
            IsDrawTeamMsgPanel = false;
        }
    }

	/*********************将领招募**************************/
	
	/** 将领招募界面按钮选中索引 0:箭头/返回按钮,1:我的护官按钮,2:选择等级按钮,4:刷新按钮 */
	static int em_mainidx;
	/** 左右箭头*/
	static short[] em_btn_lrarrow_pos;
    /** 0:左箭头,1:右箭头,2:返回按钮 */
	static int EH_s_mainidx;
	// 板块位置信息
	static short[] employLablePos;
	// 部队信息区域及返回按钮位置
	static short[] em_btn_pos;
	// 护官刷新
	static short[] employRefresh;
	// 我的护官按钮位置
	static short[] employInfo;
	// 选择等级按钮位置
	static short[] employChooseLv;

	static String[][][] EM_Name;// 获取佣兵名字
	static int[][][] EM_HeadID;// 头像id
	/************************将领招募结束**********************/
	
	/************************将领管理**************************/
	/** 将领管理中的按钮位置 */
	static short[] em_hired_firebtnpos;
	/** 将领管理按钮选中索引 0:左箭头 1:右箭头 2:按钮 */
	static short em_hired_mainidx;
	/** 将领管理列表选中索引 */
	static short em_hired_chooseidx;

	static int runEmployHire(){
		// 返回按钮
		if (BaseInput.isPointerAction(1, em_btn_pos[4], em_btn_pos[5],
				em_btn_pos[6], em_btn_pos[7])) {
			EH_s_mainidx = 2;
			em_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, em_btn_lrarrow_pos[0], em_btn_lrarrow_pos[1],
				em_btn_lrarrow_pos[2], em_btn_lrarrow_pos[3])){
			EH_s_mainidx = 0;
			em_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, em_btn_lrarrow_pos[4], em_btn_lrarrow_pos[1],
				em_btn_lrarrow_pos[2], em_btn_lrarrow_pos[3])){
			EH_s_mainidx = 1;
			em_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, employChooseLv[0], employChooseLv[1],
				employChooseLv[2], employChooseLv[3])) {
			em_mainidx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, employInfo[0], employInfo[1],
				employInfo[2], employInfo[3])) {
			em_mainidx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, employRefresh[0], employRefresh[1],
				employRefresh[2], employRefresh[3])) {
			em_mainidx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		if(IsDrawTeamMsgPanel){
			InfoPanel.run("DrawTeamMsg", 3);
		}
		// 刷新结束 发个协议拉最新的数据回来
		if (!IsReqEmployInfo & BaseUtil.getCurTime() - EM_CDStartTime[curLvselidx] - EM_CDtime[curLvselidx] > 1000) {
				reqEmployInfo(fiefId);// 刷新当前等级数据
		}
		return -1;
	}
	
	static void drawEmployHire(){
		// 背景图
		UtilAPI.drawBox(5, em_btn_pos[0], employLablePos[1], em_btn_pos[2],
				employLablePos[3]);
		// 绘制名字栏背景
		BasePaint.setColor(0xADADAD);
		UtilAPI.drawBox(6, em_btn_pos[0], employLablePos[1], em_btn_pos[2],
				BasePaint.getFontHeight()/*将领名字*/ + 10);
		String msg;
		// Stops the draw when this level has no name data yet or the selected team index is past
		// the end of the list.
		if (EM_Name[curLvselidx] != null && curteamselidx < EM_Name[curLvselidx].length) {
			// 绘制将领名字
			msg = EM_Name[curLvselidx][curteamselidx][0]
					+ SentenceExtraction.getSentenceByTitle(2586, "di_的部队",
							null);
			BasePaint.drawString(msg,
					em_btn_pos[0]
							+ (em_btn_pos[2] - BasePaint.getStringWidth(msg)) / 2,
					employLablePos[1] + 5/* 内边框5 */, 0);
			// 下面是图片 等级 兵种名字
			int headid = EM_HeadID[curLvselidx][curteamselidx][0];
			int imgw = BaseRes.getResWidth(headid, 0);
			int imgh = BaseRes.getResHeight(headid, 0);
			// The height left after the header row, the portrait and five font lines is split into
			// seven equal gaps; for example 300 - 64 - (20+10) - 20*5 = 106 gives 15 per gap.
			int intervalH = (employLablePos[3] - imgh - (BasePaint.getFontHeight() + 10)
					- BasePaint.getFontHeight() * 5) / 7;
			if(IsDrawTeamMsgPanel){// 可能在绘制护官部队弹出框
				// 画头像
				BaseRes.drawPng(
						headid,
						em_btn_pos[0] + (em_btn_pos[2] - imgw) / 2,
						employLablePos[1] + (BasePaint.getFontHeight() + 10) + 5, 0);
				// 绘制兵种名字: 数量
				short[] temp = InfoPanel.getPosInfo("DrawTeamMsg");
				// The clip is saved here and restored after the soldier rows so that the popup
				// clip does not carry into later drawing.
				int[] oldclip = BasePaint.getClip();
				BasePaint.setClip(temp[0], temp[1], temp[2], temp[3]);
				int	newlineh = temp[1] - temp[5];
				// 级别
				msg = EM_Level[curLvselidx][curteamselidx][0]
						+ SentenceExtraction.getSentenceByTitle(1586, "di_级",
								null);
				BasePaint.drawString(msg,
						em_btn_pos[0] + (em_btn_pos[2] - BasePaint.getStringWidth(msg)) / 2,
						newlineh,
						0);
				newlineh += BasePaint.getFontHeight() + 3;
				// The row count comes from the name array, so EM_SoldTypeID and EM_SoldNum need at
				// least as many entries for this team.
				for (int i = 0; i < EM_Name[curLvselidx][curteamselidx].length; i++) {
					msg = Soldier.getName(EM_SoldTypeID[curLvselidx][curteamselidx][i]) + " : "
							+ EM_SoldNum[curLvselidx][curteamselidx][i];
					BasePaint.drawString(msg,
							em_btn_pos[0]
									+ (em_btn_pos[2] - BasePaint.getStringWidth(msg))
									/ 2, newlineh, 0);
					newlineh += BasePaint.getFontHeight() + 3;
				}
				BasePaint.setClip(oldclip[0], oldclip[1], oldclip[2], oldclip[3]);
			}else {
				// 画头像
				BaseRes.drawPng(
						headid,
						em_btn_pos[0] + (em_btn_pos[2] - imgw) / 2,
						employLablePos[1] + (BasePaint.getFontHeight() + 10)
								+ intervalH, 0);
				int startY = employLablePos[1] + (BasePaint.getFontHeight() + 10)
						+ intervalH + imgh + intervalH;
				// 绘制兵种名字: 数量
				for (int i = 0; i < EM_Name[curLvselidx][curteamselidx].length; i++) {
					msg = Soldier.getName(EM_SoldTypeID[curLvselidx][curteamselidx][i]) + " : "
							+ EM_SoldNum[curLvselidx][curteamselidx][i];
					BasePaint.drawString(msg,
							em_btn_pos[0]
									+ (em_btn_pos[2] - BasePaint.getStringWidth(msg))
									/ 2, startY, 0);
					startY += BasePaint.getFontHeight() + intervalH;
				}
			}
		}

		// 画左右切换箭头
		int lrydlta = 0; // y轴偏移量
		// The 10668 variant is centred vertically on the 10667 slot using half their height
		// difference; in the else branch that difference is always zero.
		if (em_mainidx == 0 && EH_s_mainidx == 0) {
			lrydlta = (BaseRes.getResHeight(10667, 0) - BaseRes
					.getResHeight(10668, 0)) / 2;
			BaseRes.drawPng(
					10668,
					em_btn_lrarrow_pos[0],
					em_btn_lrarrow_pos[1] + lrydlta, 0);
		} else {
			lrydlta = (BaseRes.getResHeight(10667, 0) - BaseRes
					.getResHeight(10667, 0)) / 2;
			BaseRes.drawPng(
					10667,
					em_btn_lrarrow_pos[0],
					em_btn_lrarrow_pos[1] + lrydlta, 0);
		}
		if (em_mainidx == 0 && EH_s_mainidx == 1) {
			lrydlta = (BaseRes.getResHeight(10667, 0) - BaseRes
					.getResHeight(10668, 0)) / 2;
			BaseRes.drawPng(
					10668,
					em_btn_lrarrow_pos[4],
					em_btn_lrarrow_pos[1] + lrydlta, 2);
		} else {
			lrydlta = (BaseRes.getResHeight(10667, 0) - BaseRes
					.getResHeight(10667, 0)) / 2;
			BaseRes.drawPng(
					10667,
					em_btn_lrarrow_pos[4],
					em_btn_lrarrow_pos[1] + lrydlta, 2);
		}
		// 返回按钮
		UtilAPI.drawButton(em_btn_pos[4], em_btn_pos[5], 8, em_btn_pos[6],
				10661, em_mainidx == 0 && EH_s_mainidx == 2);
		// 护官刷新
		UtilAPI.drawButton(employRefresh[0], employRefresh[1], 8, employRefresh[2],
				2574, em_mainidx == 4);
		// 刷新剩余时间
		if(EM_CDtime!=null&&curLvselidx<EM_CDtime.length){
			// Time left is start plus duration minus now, in milliseconds, divided by 1000 for
			// whole seconds; for example 60000 + 30000 - 75000 = 15000 gives 15.
			String timer = UtilAPI.secondToClockType((EM_CDStartTime[curLvselidx] + EM_CDtime[curLvselidx] - BaseUtil.getCurTime()) / 1000);
					UtilAPI.drawString(timer, employRefresh[0] + employRefresh[2]
						- BasePaint.getStringWidth(timer) - 10, employRefresh[1] + employRefresh[3],0, 0xFFFFFF);
		}
		// 我的护官
		UtilAPI.drawButton(employInfo[0], employInfo[1], 8, employInfo[2],
				2659, em_mainidx == 1);
		// 选择等级
		UtilAPI.drawButton(employChooseLv[0], employChooseLv[1], 8,
				employChooseLv[2], 10662, em_mainidx == 2/* 按下状态*/);
		//绘制银币
		BaseRes.drawPng(2005, employLablePos[0] + 5, employLablePos[1]
				+ employLablePos[3] - (BasePaint.getFontHeight() +BaseRes.getResHeight(2005, 0))/2, 0);
		if(EM_needsliver != null && curLvselidx < EM_needsliver.length){
			msg = "" + Player.getSilver();
			UtilAPI.drawString(msg, employLablePos[0]+10 + BaseRes.getResWidth(2005, 0), employLablePos[1]
					+ employLablePos[3] - BasePaint.getFontHeight() , 0,
					EM_needsliver[curLvselidx] > Player.getSilver() ? 0xFF0000 : 0x7EF8C3);
		}else {
			msg = "" + Player.getSilver();
			UtilAPI.drawString(msg, employLablePos[0]+10 + BaseRes.getResWidth(2005, 0), employLablePos[1]
					+ employLablePos[3] - BasePaint.getFontHeight() , 0,
					0x7EF8C3);
		}
	}
	/** 将领管理初始化 */
	static void initEmployManager(){
		// 佣兵将领部队名字宽度
		int widthlen = BasePaint.getStringWidth("XXXXXXXXXX的部队");
		// The width never falls below a third of the panel, even when the sample name text is
		// narrower.
		widthlen = widthlen < employLablePos[2] / 3 ? employLablePos[2] / 3 : widthlen;
		// 按钮的高度
		int fire_btnh = UtilAPI.getButtonHeight(8);
		// Positions are worked out only once and kept while the array is non-null, so later
		// changes to employLablePos have no effect until it is reset to null.
		if(em_btn_pos == null ){
			// 部队信息区域位置
			em_btn_pos = new short[4];
			em_btn_pos[0] = (short) (employLablePos[0] + (employLablePos[2] - widthlen)/ 2);
			em_btn_pos[1] = (short) (employLablePos[1] + employLablePos[3]
					- fire_btnh - 10);
			em_btn_pos[2] = (short) widthlen;
			em_btn_pos[3] = (short) fire_btnh;
		}
		if(em_btn_lrarrow_pos == null ){
			int lrwidth = BaseRes.getResWidth(10667, 0);
			int lrheig = BaseRes.getResHeight(10667, 0);
			em_btn_lrarrow_pos = new short[5];
			// Each arrow is centred in the gap between the panel edge and the team area; the right
			// arrow mirrors the left one around em_btn_pos.
			em_btn_lrarrow_pos[0] = (short) (employLablePos[0]
					+ (em_btn_pos[0] - employLablePos[0] - lrwidth) / 2);
			em_btn_lrarrow_pos[1] = (short) (employLablePos[1] + (employLablePos[3] - lrheig) / 2);
			em_btn_lrarrow_pos[2] = (short) lrwidth;
			em_btn_lrarrow_pos[3] = (short) lrheig;
			em_btn_lrarrow_pos[4] = (short) (em_btn_pos[0] + em_btn_pos[2] + (em_btn_pos[0]
					- employLablePos[0] - lrwidth) / 2);
		}
		// Management starts with the button selected and the list at its first entry.
		em_hired_mainidx = 2;
		em_hired_chooseidx = 0;
	}
	
	/** 运行将领管理 */
	static int runEmployManager(){
		// 左箭头
		if (BaseInput.isPointerAction(1, em_btn_lrarrow_pos[0], em_btn_lrarrow_pos[1],
				em_btn_lrarrow_pos[2], em_btn_lrarrow_pos[3])) {
			em_hired_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, em_btn_lrarrow_pos[4], em_btn_lrarrow_pos[1],
				em_btn_lrarrow_pos[2], em_btn_lrarrow_pos[3])){
			em_hired_mainidx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, em_hired_firebtnpos[0], em_hired_firebtnpos[1],
				em_hired_firebtnpos[2], em_hired_firebtnpos[3])) {
			em_hired_mainidx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		// 没有已雇佣的将领
		if(EM_Hired_ID == null || EM_Hired_ID.length<=0 )return -1;
		// 刷新结束 发个协议拉最新的数据回来
		for(int i=EM_Hired_ID.length-1; i>=0; i--){
			// EM_Hired_CDStartTime and EM_Hired_CDTime must be at least as long as EM_Hired_ID,
			// because each index i is read from all three.
			if (BaseUtil.getCurTime() - EM_Hired_CDStartTime[i] - EM_Hired_CDTime[i] > 1000
					& !IsReqEmployInfo) {
				reqEmployInfo(fiefId);
				return -1;
			}
		}
		return -1;
	}

    static long GarrisonPopupId; // 驻扎将领id
    static long GarrisonKingid; // 驻扎君主id
    static byte ExpelType; // 驱逐 派遣太守

    // 查看驻扎将领id
    public static long[] garrisonGenerals;

    static void drawEmployManager()
    {
        
        UtilAPI.drawBox(5, em_btn_pos[0], employLablePos[1], em_btn_pos[2], employLablePos[3]);
        UtilAPI.drawBox(6, em_btn_pos[0], employLablePos[1], em_btn_pos[2], BasePaint.getFontHeight()+10);

        int iconX = mainTabPos[0] + 10, iconY = employLablePos[1] + employLablePos[3] - (BasePaint.getFontHeight() + BaseRes.getResHeight(2005, 0))/2;
        BaseRes.drawPng(2005, iconX, iconY, 0);
        
        // 白银数量
        String strings = "" + Player.getSilver();
        UtilAPI.drawString(strings, mainTabPos[0] + 15 + BaseRes.getResWidth(2005, 0),
                employLablePos[1] + employLablePos[3] - BasePaint.getFontHeight(), 0, 0x7ef8c3);
        if (EM_Hired_ID != null && EM_Hired_ID.length > 0) {
            BasePaint.setColor(0xadadad);
            int headY = 0;
            String a  = SentenceExtraction.getSentenceByTitle(2586,"di_的部队", null);
            
            strings = EM_Hired_Name[em_hired_chooseidx][0] + a;
            BasePaint.drawString(strings, em_btn_pos[0] + (em_btn_pos[2] - BasePaint.getStringWidth(strings))/2, employLablePos[1]+5, 0);
            headY = employLablePos[1] + BasePaint.getFontHeight() + 10;
            int headid = EM_Hired_HeadID[em_hired_chooseidx][0];
            int headImgWidth = BaseRes.getResWidth(headid, 0);
            int headImgHeight = BaseRes.getResHeight(headid, 0);
            // 头像
            int gapY = (employLablePos[3] - headImgHeight - em_btn_pos[3] - (BasePaint.getFontHeight()+10) - BasePaint.getFontHeight()*5)/7;
            headY += gapY;
            
            BaseRes.drawPng(headid, em_btn_pos[0] +(em_btn_pos[2] - headImgWidth)/2, headY, 0);
            headY += headImgHeight + gapY;
            
            // 等级
            int lv = EM_Hired_Level[em_hired_chooseidx][0];
            String lv_s = SentenceExtraction.getSentenceByTitle(1586,"di_级", null);
            
            
            // 兵及数量
            int y = headY;
            // The loop runs over the head id row length but indexes the soldier type and count
            // rows, so those rows must be at least as long.
            for (int i = 0; i < EM_Hired_HeadID[em_hired_chooseidx].length; i++) {
                strings = Soldier.getName(EM_Hired_SoldTypeID[em_hired_chooseidx][i])+" : "+EM_Hired_SoldNum[em_hired_chooseidx][i];
                BasePaint.drawString(strings, em_btn_pos[0] + (em_btn_pos[2] - BasePaint.getStringWidth(strings))/2, y, 0);
                y += BasePaint.getFontHeight() + gapY;
            }
            
            
            // 倒计时
            UtilAPI.drawBox(5, em_btn_pos[0], em_btn_pos[1], em_btn_pos[2], em_btn_pos[3]);
            // Remaining time is cooldown length plus start time minus the current time, in
            // milliseconds, divided by 1000 for whole seconds; e.g. 60000 + 1000 - 31000 = 30000
            // ms gives 30. After the deadline the value goes negative.
            String second = UtilAPI.secondToClockType((EM_Hired_CDTime[em_hired_chooseidx] + EM_Hired_CDStartTime[em_hired_chooseidx] - BaseUtil.getCurTime())/1000);
            UtilAPI.drawString(second, em_btn_pos[0] + (em_btn_pos[2] - BasePaint.getStringWidth(second))/2, em_btn_pos[1] + (em_btn_pos[3] - BasePaint.getFontHeight())/2, 0, 0x7ef8c3);
            
            
            /////////////////////////// 出征
            if (EM_Hired_IsBattle[em_hired_chooseidx] == 0) {
                BaseRes.drawPng(10652, em_btn_pos[0] + em_btn_pos[2] - BaseRes.getResWidth(10652, 0), employLablePos[1] + BasePaint.getFontHeight(), 0);
            } else if (EM_Hired_IsBattle[em_hired_chooseidx] == 1) {
                BaseRes.drawPng(10651, em_btn_pos[0] + em_btn_pos[2] - BaseRes.getResWidth(10651, 0), employLablePos[1] + BasePaint.getFontHeight(), 0);
            }
            
        }
        
        // L,R
        int res_l = em_hired_mainidx == 0 ? 10668: 10667;
        // Centers the chosen arrow image vertically against the height of image 10667, so the
        // highlighted and normal arrows share a baseline.
        int lr_Dup_y = (BaseRes.getResHeight(10667, 0) - BaseRes.getResHeight(res_l, 0))/2;
        BaseRes.drawPng(res_l, em_btn_lrarrow_pos[0], em_btn_lrarrow_pos[1] + lr_Dup_y, 0);
        int res_r = em_hired_mainidx == 1 ? 10668: 10667;
        int r_Dup_y = (BaseRes.getResHeight(10667, 0) - BaseRes.getResHeight(res_r, 0))/2;
        // Image 10667 or 10668 is used for each arrow depending on em_hired_mainidx; the right
        // arrow is drawn with the last argument set to 2, unlike the left.
        BaseRes.drawPng(res_r, em_btn_lrarrow_pos[4], em_btn_lrarrow_pos[1] + r_Dup_y, 2);
        
        // 解雇按钮
        UtilAPI.drawButton(em_hired_firebtnpos[0], em_hired_firebtnpos[1], 8, em_hired_firebtnpos[2], 10663, em_hired_mainidx == 2);
    }
    
    static void initGarrison()
    {
        status = 6;
    }
    static int runGarrison()
    {
        switch (GarrisonStatus) {
            case 0:
                int ret = Expedition.runExped();
                // 0 and -100 both close the expedition screen; the return path depends on whether
                // the page status is 10.
                if (ret == 0 || ret == -100) {
                    if (PageMain.getStatus() == 10) { // 国政
                        UIHandler.isDrawAlph = true;
                        choosedGarrisonTab();
                    } else {
                        changeTabIdx(6);
                    }
                    return 0;
                }
                break;
            case 4: // 驻扎将领列表
                ret = runComListChoose();
                if (ret == 1) {
                    // A role id of -1 for the chosen row keeps the list open instead of opening
                    // the popup.
                    if(FiefManager.garrisonRoles[ItemListIDx] == -1){
                        return -1;
                    }
                    GarrisonStatus = 10;
                    initGarrisonPopup(garrisonGenerals[ItemListIDx], FiefManager.garrisonRoles[ItemListIDx], 1);
                } else if (ret == 0) {
                    return 0;
                }
                break;
            case 6: // 驻扎将领驱逐 //派遣太守
                return  runGarrisonExpel();
            case 8: 
                return FriendManage.runKing();
            case 10:
                return  runGarrisonPopup();
            case 12: // 派遣太守 
                ret = runComListChoose();
                if (ret == 0) {
                    return 0;
                }else if(ret == 1){
                    // Fief_IDs must be indexed in the same order as the list just chosen from,
                    // since ItemListIDx is used directly.
                    sendFiefID = FiefManager.Fief_IDs[ItemListIDx];
                    sendFiefName = Fief.getName(Fief.getIdx(FiefManager.sendFiefID));
                    initGarrisonExpel(1);
                    GarrisonStatus = 6;
                }
                break;
        }
        return -1;
    }
    
    static void drawGarrison()
    {
        switch (GarrisonStatus) {
            case 0:
                Expedition.drawExped();
                break;
            case 4: // 驻扎将领列表
                drawComListChoose();
                break;
            case 6: // 驻扎将领驱逐 / 派遣太守
                drawGarrisonExpel();
                break;
             case 8: // 玩家信息
               FriendManage.drawKing();
               break;
            case 10:
                // The list is drawn under the popup only when the popup was opened from it.
                if(FiefManager.upStatus != 0){
                    drawComListChoose();
                }
                drawGarrisonPopup();
                break;
            case 12: // 派遣太守
                drawComListChoose();
                break;
        }
        
    }
    
    // 驻扎驱逐
    static void initGarrisonExpel(int type)
    {
        String sentenceByTitle = null;
        ExpelType = (byte)type;
        // Type 2 asks for recall with a fixed text; types 0 and 1 build a question naming the
        // action and sendFiefName.
        if (ExpelType == 2) {
           sentenceByTitle = SentenceExtraction.getSentenceByTitle(832,"di_提示召回将领", null);
           UtilAPI.initComBigTip(sentenceByTitle, 0);
        } else {
            sentenceByTitle = SentenceExtraction.getSentenceByTitle(833,"re_提示是否操作", new String[][]{{"类型", ExpelType == 0 ? SentenceExtraction.getSentenceByTitle(2149,"di_驱逐", null) : SentenceExtraction.getSentenceByTitle(2214,"di_派遣", null)}
                    , {"目标封地名", ""+sendFiefName}});
            UtilAPI.initComBigTip(sentenceByTitle, 0);
        }
    }
    
    static int runGarrisonExpel()
    {
        int ret = -1;
        ret = UtilAPI.runComTip();
        if (ret == 0) {
            // On confirm the connect tip is shown before the request is sent; any type other than
            // 0 and 1 falls through to recall.
            UtilAPI.initComConnectTip(ExpelType == 0 ? SentenceExtraction.getSentenceByTitle(2149,"di_驱逐", null) : SentenceExtraction.getSentenceByTitle(2214,"di_派遣", null));
            if (ExpelType == 0) {
                if (Expedition.GarrisonType == 0) {
                    fiefForceExpel(fiefId, GarrisonPopupId);
                } else if (Expedition.GarrisonType == 1) {
                    CityManager.reqCityForceExpel(CityManager.cityId, null, GarrisonPopupId);
                }
            }else if (ExpelType == 1) { // 派遣太守
                Expedition.expedition(8, new long[]{GarrisonPopupId},  sendFiefID, (byte)0, (byte)0, (byte)0, -1);
            }else { // 召回
                Expedition.forceRecall(0, new long[]{GarrisonPopupId});
                // The recall type is set after forceRecall is called, so it must not be needed
                // during that call.
                Expedition.forceRecallType = 6;
            }
            return 0;
        } else if (ret == 1) {
            return 0;
        }
        return -1;
    }
    
    static void drawGarrisonExpel()
    {
        UtilAPI.drawComTip();
    }
    
    // 驻防
    static void initGarrisonGarrison()
    {
        String sentenceByTitle = SentenceExtraction.getSentenceByTitle(834,"di_是否驻防", null);
        UtilAPI.initComBigTip(sentenceByTitle, 0);
    }
    static int runGarrisonGarrison()
    {
        int ret = -1;
        ret = UtilAPI.runComTip();
        if (ret == 0) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(835,"di_联网驻防此将", null));
            long[] ids = new long[]{GeneralManage.General_IDs[ItemListIDx]};
            if (Expedition.GarrisonType == 0) {
                fiefGarrison(fiefId, ids);
            } else {
                CityManager.reqCityGarrison(CityManager.cityId, null, ids);
            }
            return 0;
        } else if (ret == 1) {
            return 0;
        }
        return -1;
    }
    static void drawGarrisonGarrison()
    {
        UtilAPI.drawComTip();
    }
    
    // 驻扎将领操作菜单
    static void initGarrisonPopup(long id, long ude, int upStatus)
    {
        FiefManager.GarrisonPopupId = id;
        FiefManager.upStatus = (byte)upStatus;
        GarrisonKingid = ude;
        Garrison_MainIdx = 3;
        // --------- cmd
        boolean isCall = false;
        // The popup offers recall instead of expel when the garrisoned general is in the list from
        // General.getGenerals(0).
        for (int i = 0; i < General.getGenerals(0).length; i++) {
            if (General.getGenerals(0)[i] == GarrisonPopupId) {
                isCall = true;
                break;
            }
        }
        int cmdHeight = UtilAPI.getButtonHeight(7) + 5;
        final int expelWidth = GAP_X * 2 + 50;
        
        // The list height is sized for three commands, which matches the most entries added below:
        // one action, check and return.
        final int cmdNum = 3;
        CommandList.destroy("expel", true);
        Command.newCmd("expel", 7, 2934, 2934, "", expelWidth); // 驱逐
        Command.newCmd("send", 7, 3230, 3230, "", expelWidth); // 派遣
        Command.newCmd("call", 7, 2961, 2961, "", expelWidth); // 召回
        Command.newCmd("check", 7, 2933, 2933, "", expelWidth); // 查看
        Command.newCmd("expel_return", 7, 2938, 2938, "", expelWidth); // 返回
        
        
        int posX = (SCREEN_W - expelWidth)/2;
        int posY =  (SCREEN_H -cmdHeight*cmdNum)/2;;
        if (CommandList.newCmdList("expel", posX, posY, expelWidth, cmdHeight*cmdNum) == 0) {
            if (Expedition.GarrisonType == 0) {
                CommandList.addCmd("expel", isCall == true ? "call" : "expel");
            } else if (Expedition.GarrisonType == 1) {
                if (isCall == true) {
                    CommandList.addCmd("expel", "send");
                }
            }
            CommandList.addCmd("expel", "check");
            CommandList.addCmd("expel", "expel_return");
        }
    }
    static int runGarrisonPopup()
    {
        String runCommandlist = GeneralManage.runCommandlist("expel");
        if (runCommandlist.equals("expel")) {
            GarrisonStatus = 6;
            initGarrisonExpel(0);
            
        } else if (runCommandlist.equals("call")) {
            GarrisonStatus = 6;
            initGarrisonExpel(2);
            
        } else if (runCommandlist.equals("send")) {
            FiefManager.initComListChoose(0, 0);
            FiefManager.ItemList_MainIDx = 0;
            GarrisonStatus = 12;
        } else if (runCommandlist.equals("check")) {
            
            // Viewing one's own role opens the role page; another player's role is requested from
            // the server and shown in state 8.
            if (Role.getId() == GarrisonKingid) {
                RoleManager.init();
                PageMain.setStatus(42);
               
            } else {
                FriendManage.reqRoleInfo(FiefManager.GarrisonKingid, null);
                String sentenceByTitle = SentenceExtraction.getSentenceByTitle(158,"di_提示玩家信息", null);
                UtilAPI.initComConnectTip(sentenceByTitle);
                GarrisonStatus = 8;
                FriendManage.initKing(0);
            }
            
        } else if (runCommandlist.equals("expel_return")) {
            // upStatus 0 means the popup was opened without the general list behind it, so return
            // leaves the garrison screen; otherwise it goes back to the list in state 4.
            if (FiefManager.upStatus == 0) {
                return 0;
            }
            GarrisonStatus = 4;
        } else if (runCommandlist.equals(GeneralManage.Command_Response)) {
            
        }
        
        return -1;
    }
    static void drawGarrisonPopup()
    {
        UtilAPI.drawBox(4,CommandList.getPosInfo("expel")[0]  - 10 , CommandList.getPosInfo("expel")[1]  - 5, CommandList.getPosInfo("expel")[2] + 20, CommandList.getPosInfo("expel")[3] + 10); //内板框
       CommandList.draw("expel", true);
    }
    
 // 伤兵
    public static void initWoundedSoldierTab()
    {
        ItemList.destroy("woundlist");
        short[] itemList_pos = new short[4];
        itemList_pos[0] = contentTabPos[0];
        itemList_pos[1] = contentTabPos[1];
        itemList_pos[2] = (short) (contentTabPos[2] - 5);
        itemList_pos[3] = contentTabPos[3];
        
        Wound_IDs = Fief.getHurtSoldierTypes(Fief.getIdx(fiefId));
        if (ItemList.newItemList("woundlist", itemList_pos) == 0) {
            if(Wound_IDs != null){
               for (int k = 0; k < Wound_IDs.length; k++) {
                   ItemList.addItem("woundlist", 55);
               } 
            }
        }
        
        
        String[] cmdn = new String[]{"woundlist_healall", "woundlist_dismissall", "woundlist_illu"};
        CommandList.destroy("woundlist", true);
        Command.newCmd(cmdn[0], 8, 2598, 2598, "", BW2);
        Command.newCmd(cmdn[1], 8, 2597, 2597, "", BW2);
        if (CommandList.newCmdGroup("woundlist") == 0) {
            int x = mainTabPos[0] + 5;
            int y = mainTabPos[1] + mainTabPos[3] + 3;
            // Spacing is half of what remains of the tab width after the 10-pixel margin, two BW2
            // buttons and one BW button, so the layout reserves room for a third button of width
            // BW.
            int duplicateY = (mainTabPos[2] - 10 - BW2*2 - BW)/2;
            CommandList.addGroupCmd("woundlist", cmdn[0],x, y);
            CommandList.addGroupCmd("woundlist", cmdn[1],x + BW2 + duplicateY, y);
        }
        
        WoundList_MainIdx = 0;
    }
    
    static void backWoundListFocus()
    {
        int selectIdx = ItemList.getSelectIdx("woundlist");
        initWoundedSoldierTab();
        // Focus is restored only for an index above 0 that still exists after the rebuild; index 0
        // is left to the list's default focus.
        if (selectIdx > 0 && selectIdx < ItemList.getItemNum("woundlist")) {
            ItemList.setFocus("woundlist", selectIdx);
        }
    }
    
    static void resetWoundlist()
    {
        // This reads by fiefIdx, while initWoundedSoldierTab reads by Fief.getIdx(fiefId); both
        // must point to the same fief or the count check compares against the wrong list.
        Wound_IDs = Fief.getHurtSoldierTypes(fiefIdx); // 新
        // Early exit keeps the list, focus and scroll offset untouched while the number of wounded
        // soldier types is unchanged; only a change in count rebuilds the items.
        if (Wound_IDs.length == ItemList.getItemNum("woundlist")) {
            return;
        }
        int selectIdx = ItemList.getSelectIdx("woundlist");
        // The scroll offset is saved before delAllItem so it can be put back when the old
        // selection is still in range.
        short offset = ItemList.getPosInfo("woundlist")[4];
        ItemList.delAllItem("woundlist");
        for (int k = 0; k < Wound_IDs.length; k++) {
            ItemList.addItem("woundlist", 55);
        }
        // A negative selection is passed through as is; a selection past the new end is clamped to
        // the last item, and only an in-range selection restores the saved offset.
        if (selectIdx < 0) {
            ItemList.setFocus("woundlist", selectIdx);
        } else if (selectIdx >= ItemList.getItemNum("woundlist")) {
            ItemList.setFocus("woundlist", ItemList.getItemNum("woundlist") - 1);
        } else {
            ItemList.setFocus("woundlist", selectIdx);
            ItemList.getPosInfo("woundlist")[4] = offset;
        }
        
    }
    
   static int runWoundedSoldierTab()
    {
        // ////Reset list
        resetWoundlist();
       byte selectIdx = CommandList.getSelectIdx("woundlist");
        if (WoundList_MainIdx == 1 && mainMenuIdx == 1) {
            if (selectIdx == 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    // Moving up from the first command goes back to the item list, unless the list
                    // is empty, in which case 2 is returned to the caller instead.
                    if (ItemList.getItemNum("woundlist") <= 0) {
                        return 2;
                    }
                    WoundList_MainIdx = 0;
                    BaseInput.clearState();
                } else if (BaseInput.isSteadyKeyPressed(1)) {
                    // A held key is swallowed so that holding it does not repeat the focus jump.
                    BaseInput.clearKeyEvent();
                }
            } else if (selectIdx == CommandList.getCmdNum("woundlist") - 1) {
                if (BaseInput.isSingleKeyPressed(2)) {
                    BaseInput.clearState();
                    return 3;
                } else if (BaseInput.isSteadyKeyPressed(2)) {
                    BaseInput.clearKeyEvent();
                }
            }
        }
        // The focus mode passed in is 3 only when both the command row and the main menu focus are
        // active, otherwise 2.
        String command = CommandList.run("woundlist", WoundList_MainIdx == 1 && mainMenuIdx == 1 ? 3 : 2);
        // A command id ending in "2" is acted on at once; one ending in "1" only moves focus to
        // the command row. The last character is stripped to get the base command name stored in
        // wound_comNm.
        if (command.endsWith("2")) {
            wound_comNm = command.substring(0, command.length() - 1);
            choosedWoundedSoldierTab();
            return 1;
        }
        if (command.endsWith("1")) {
            WoundList_MainIdx = 1;
            wound_comNm = command.substring(0, command.length() - 1);
            return 1;
        }
        int idx;
        // The item list gets mode 3 only when it holds the focus, which is WoundList_MainIdx 0
        // with mainMenuIdx 1.
        idx = ItemList.runItemList("woundlist", WoundList_MainIdx != 0 || mainMenuIdx != 1 ? 2 : 3);
        // With no items, focus is forced onto the command row so input is not routed to an empty
        // list.
        if (ItemList.getItemNum("woundlist") <= 0) {
            WoundList_MainIdx = 1;
        } else if (idx == -1) {
            return 2;
        } else if (idx == ItemList.getItemNum("woundlist") && WoundList_MainIdx == 0) {
            WoundList_MainIdx = 1;
            BaseInput.clearState();
        } else if (idx >= 10000) {
            choosedWoundedSoldierTab();
        } else if (idx <= -100) {
            mainMenuIdx = 1;
            WoundList_MainIdx = 0;
            return 1;
        }
        return 0;
    }

    static int GAP_Y = SCREEN_H * 5 / 320;// 间距

    static void drawWoundedSoldierTab() {
        short dx = ItemList.getPosInfo("woundlist")[0];
        short dy = ItemList.getPosInfo("woundlist")[1];
        short width = ItemList.getPosInfo("woundlist")[2];
        short height = ItemList.getPosInfo("woundlist")[3];

        if (ItemList.getItemNum("woundlist") <= 0) {
            UtilAPI.drawBox(5, dx, dy, width, height);
            UtilAPI.drawStokeText(
                    SentenceExtraction.getSentenceByTitle(841,
                            "di_封无伤兵", null),
                    dx + 5, dy + 10, 8321219,
                    0, 0);
        } else {
            ItemList.drawScroll("woundlist", dx + width, dy, height);

            int num = ItemList.getItemNum("woundlist");
            int gapY = 3;
            // Rows share the list's total content height evenly minus a 3 pixel gap; with a
            // content height of 300 and 4 items each row is 72 pixels tall.
            int heightPer = ItemList.getPosInfo("woundlist")[5] / num - gapY;

            short off = ItemList.getPosInfo("woundlist")[4];
            short img;
            int dtx, dty, iw, ih;

            // The previous clip is saved and restored after the loop, so rows drawn past the list
            // box do not bleed into the rest of the screen.
            int[] oldClip = BasePaint.getClip();
            BasePaint.setClip(dx, dy - 3, width, height);

            // Wound_IDs and Fief.getHurtSoldierNums are indexed by the same item index, so both
            // must stay in the same order and length as the list items.
            for (int i = 0; i < ItemList.getItemNum("woundlist"); i++) {
                int lItemStartPos = ItemList.getItemPos("woundlist", i);
                // Rows lying fully above or below the visible window after scrolling by off are
                // skipped, so only rows that can show are drawn.
                if (lItemStartPos + heightPer - off <= 0 ||
                        lItemStartPos - off > height) {
                    continue;
                }
                // A row is highlighted only when the wound tab holds focus and the list, not the
                // command bar, is the active part.
                boolean focus = ItemList.getSelectIdx("woundlist") == i && mainMenuIdx == 1 &&
                        WoundList_MainIdx == 0;
                int nNorStartY = dy - off + lItemStartPos;
                UtilAPI.drawBox(5, dx, nNorStartY, width, heightPer);

                img = UtilAPI.getAsynchronousIcon(Soldier.getIcon(Wound_IDs[i]), 0);
                iw = BaseRes.getResWidth(img, 0);
                ih = BaseRes.getResHeight(img, 0);
                dtx = dx + 5;
                dty = nNorStartY + (heightPer - ih) / 2;
                BaseRes.drawPng(img, dtx, dty, 0);

                UtilAPI.drawString(
                        SentenceExtraction.getSentenceByTitle(843,
                                "di_兵种", null)
                                + Soldier.getName(Wound_IDs[i]),
                        dtx + iw + GAP_Y, nNorStartY, 0,
                        focus ? 6280918 : UIHandler.SysFontColor[2]);

                UtilAPI.drawString(
                        SentenceExtraction.getSentenceByTitle(842,
                                "di_伤兵人数", null)
                                + Fief.getHurtSoldierNums(fiefIdx)[i],
                        dtx + iw + GAP_Y, nNorStartY + 27, 0,
                        focus ? 16383799 : UIHandler.SysFontColor[2]);
                if (focus) {
                    UtilAPI.drawBox(3, dx - 2, nNorStartY - 3, width + 4, heightPer + 6);
                }
            }

            BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
        }
        CommandList.draw("woundlist", WoundList_MainIdx == 1 && mainMenuIdx == 1, false);
    }

    static void drawWound() {
        switch (WoundStatus) {
            case 2:// 调整治疗数量
                drawBuildSoldierAdjust();
                break;
            case 4:// 伤兵说明
                drawIllu();
                break;
            case 6:// 伤兵弹出菜单
                drawWoundPopup();
                break;
            case 8:// 治疗信息
                drawWoundHeal();
                break;
            case 1:// 黄金治疗确认
                UtilAPI.drawComTip();
                break;
            case 9:// 遣散确认
                UtilAPI.drawComTip();
            // Case 9 falls through into default, which only breaks, so the confirm tip is drawn
            // just once.
            default:
                break;
        }
    }

    static int runWound() {
        resetWoundlist();

        // The soldier-id check is skipped for the heal-info screen, the dismiss prompt and the
        // heal-all gold confirm, since those act on the whole fief or a preset id; any other state
        // whose soldier id no longer appears in Wound_IDs closes the wound flow by returning 0.
        if (WoundStatus != 8 &&
                WoundStatus != 9 &&
                !(WoundStatus == 1 && wound_healtype == 2) &&
                !(WoundStatus == 9 && wound_disType == 1)) {
            // If Wound_IDs is empty this loop never runs and the flow continues with a stale
            // woundheal_soldierid.
            for (int i = 0; i < Wound_IDs.length; i++) {
                if (woundheal_soldierid == Wound_IDs[i]) {
                    break;
                }
                if (i == Wound_IDs.length - 1) {
                    return 0;
                }
            }
        }

        switch (WoundStatus) {
            case 2:
                int re = runBuildSoldierAdjust();
                if (re == 0) {
                    return 0;
                } else if (re == 1) {
                    // The chosen count is capped at AdjustMax before the cost query is sent.
                    woundhealnum = AdjustNum;
                    if (woundhealnum > AdjustMax) {
                        woundhealnum = AdjustMax;
                    }
                    reqHurtSoldierCurePreInfo(fiefId, woundheal_soldierid, woundhealnum);
                    WoundStatus = 8;
                    // Heal type 0 heals the single selected soldier type; the resume text lists
                    // current coin and gold above the heal request line.
                    initWoundHeal(0,
                            SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱", null) + Role.getCoin() + "\n"
                                    + SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null) + Player.getGold()
                                    + "\n"
                                    + SentenceExtraction.getSentenceByTitle(838, "di_治疗请求", null)
                    );
                }
                break;
            case 6:
                return runWoundPopup();
            case 8:
                return runWoundHeal();
            case 1:
                re = UtilAPI.runComTip();
                if (re == 0) {
                    CommandList.destroy("healSoldier", true);
                    // The final argument 1 marks the gold payment confirmed in case 1, while the
                    // copper button in runWoundHeal passes 0.
                    hurtSoldierCure(fiefId, wound_healtype,
                            woundheal_soldierid, woundhealnum, 1);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(844, "di_联网治愈伤兵", null));
                    return 0;
                } else if (re == 1) {
                    WoundStatus = 8;
                }
                break;
            case 4:
                re = runIllu();
                if (re == 0) {
                    return 0;
                }
                break;
            case 9:
                re = UtilAPI.runComTip();
                if (re == 0) {
                    // Dismiss type 1 releases every wounded soldier and passes -1 as the soldier
                    // id; type 0 releases only the type at WoundList_Idx.
                    if (wound_disType == 1) {
                        hurtSoldierDissolve(fiefId, 1, -1);
                    } else if (wound_disType == 0) {
                        hurtSoldierDissolve(fiefId, 0, Wound_IDs[WoundList_Idx]);
                    }
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(845, "di_联网遣散伤兵", null));
                    return 0;
                } else if (re == 1) {
                    return 0;
                }
                break;
            default:
                break;
        }
        return -1;
    }

    /**
     * The list side opens the per-type popup, while the command bar side runs heal-all,
     * dismiss-all or the help page; in every case status becomes 7 so the wound sub-screen takes
     * over input.
     */
    static void choosedWoundedSoldierTab() {
        if (WoundList_MainIdx == 0) {
            UIHandler.isDrawAlph = true;
            WoundStatus = 6;
            initWoundPopup();
            WoundList_Idx = ItemList.getSelectIdx("woundlist");
            woundheal_soldierid = Wound_IDs[WoundList_Idx];
        } else if (WoundList_MainIdx == 1) {
            if (wound_comNm.equals("woundlist_healall")) {
                wound_healtype = 2;
                WoundStatus = 8;
                // Heal-all uses -1 for both the soldier id and the count, and heal type 2 makes
                // runWound skip its soldier-id check.
                woundhealnum = -1;
                reqHurtSoldierCurePreInfo(fiefId, -1, -1);
                initWoundHeal(2,
                        SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱", null) + Role.getCoin() + "\n"
                                + SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null) + Player.getGold()
                                + "\n"
                                + SentenceExtraction.getSentenceByTitle(838, "di_治疗请求", null)
                );
            } else if (wound_comNm.equals("woundlist_dismissall")) {
                wound_disType = 1;
                UtilAPI.initComBigTip(
                        SentenceExtraction.getSentenceByTitle(839, "di_提示遣散全部", null), 0);
                WoundStatus = 9;
            } else if (wound_comNm.equals("woundlist_illu")) {
                WoundStatus = 4;
                initIllu(1, SentenceExtraction.getSentenceByTitle(840, "di_说明伤兵", null), (short) 2776);
            }
        }
        status = 7;
    }

    static void initWoundPopup() {
        // Any old popup is destroyed first, since newCmdList only fills the list when it returns
        // 0.
        CommandList.destroy("woundpop", true);

        Command.newCmd("woundpop_healall", 8,
                2598, 2598, "治疗全部",
                GAP_X * 2 + 60);
        Command.newCmd("woundpop_heal", 8,
                2599, 2599, "治疗",
                GAP_X * 2 + 40);
        Command.newCmd("woundpop_dismiss", 8,
                2596, 2596, "遣散",
                GAP_X * 2 + 40);
        Command.newCmd("woundpop_return", 8,
                2547, 2547, "返回",
                GAP_X * 2 + 40);
        Command.newCmd("woundpop_illu", 8,
                2776, 2776, "伤兵说明",
                GAP_X * 2 + 60);

        // Popup height leaves room for five buttons, each with a 3 pixel gap, and the box is
        // centred on the screen.
        int h = 5 * (UtilAPI.getButtonHeight(7) +
                3);
        int w = GAP_X * 2 + 60;

        if (CommandList.newCmdList("woundpop", (SCREEN_W - w) / 2,
                (SCREEN_H - h) / 2, w, h) == 0) {
            CommandList.addCmd("woundpop", "woundpop_healall");
            CommandList.addCmd("woundpop", "woundpop_heal");
            CommandList.addCmd("woundpop", "woundpop_dismiss");
            CommandList.addCmd("woundpop", "woundpop_return");
            CommandList.addCmd("woundpop", "woundpop_illu");
        }
    }

    static int runWoundPopup() {
        byte index;
        // A run result ending in "2" means the selected entry was confirmed.
        if (CommandList.run("woundpop", 3).endsWith("2")) {
            index = (byte) CommandList.getSelectIdx("woundpop");
            if (index == 0) {
                WoundStatus = 8;
                // Popup "heal all" heals every wounded soldier of the selected type, so the count
                // comes from the fief rather than from the adjust screen.
                woundhealnum = Fief.getHurtSoldierNumBySoldierType(fiefIdx, woundheal_soldierid);
                reqHurtSoldierCurePreInfo(fiefId, woundheal_soldierid, woundhealnum);
                initWoundHeal(0,
                        SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱", null) + Role.getCoin() + "\n"
                                + SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null) + Player.getGold()
                                + "\n"
                                + SentenceExtraction.getSentenceByTitle(838, "di_治疗请求", null)
                );
                CommandList.destroy("woundpop", true);
            } else if (index == 1) {
                // Single heal first opens the count adjuster; its confirm result then leads to the
                // heal-info screen.
                initBuildSoldierAdjust(3, Wound_IDs[WoundList_Idx]);
                WoundStatus = 2;
            } else if (index == 2) {
                wound_disType = 0;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(846, "re_遣散兵种",
                                new String[][]{{"兵种名", "" + Soldier.getName(Wound_IDs[WoundList_Idx])}}),
                        0);
                WoundStatus = 9;
                CommandList.destroy("woundpop", true);
            } else if (index == 3) {
                CommandList.destroy("woundpop", true);
                return 0;
            } else if (index == 4) {
                WoundStatus = 4;
                initIllu(1, SentenceExtraction.getSentenceByTitle(840, "di_说明伤兵", null), (short) 2776);
            }
        }
        return -1;
    }

    static void drawWoundPopup() {
        UtilAPI.drawBox(4, CommandList.getPosInfo("woundpop")[0] - 10,
                CommandList.getPosInfo("woundpop")[1] - 10,
                CommandList.getPosInfo("woundpop")[2] + 20,
                CommandList.getPosInfo("woundpop")[3] + 20);
        CommandList.draw("woundpop", true);
    }

    static void initWoundHeal(int healType, String resume) {
        wound_healtype = (byte) healType;
        woundheal_resume = resume;
        // Box sizes leave room for the button row that sits 5 pixels above the bottom of the
        // second UI panel.
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 15;

        String[] cmds = {"healSoldier_heal", "healSoldier_gold", "healSoldier_return",};
        CommandList.destroy("healSoldier", true);
        Command.newCmd(cmds[0], 8, 2901,
                2901,
                SentenceExtraction.getSentenceByTitle(2230, "di_铜钱治疗", null), BW2);

        Command.newCmd(cmds[1], 8, 2876,
                2876,
                SentenceExtraction.getSentenceByTitle(2231, "di_黄金治疗", null), BW2);
        Command.newCmd(cmds[2], 8, 2547,
                2547, "", BW);

        // The three heal buttons are laid out left, centre and right along one row.
        if (CommandList.newCmdGroup("healSoldier") == 0) {
            int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
            CommandList.addGroupCmd("healSoldier", cmds[0], UtilAPI.ComSecondUI_X + 5, y);
            CommandList.addGroupCmd("healSoldier", cmds[1], (SCREEN_W - BW2) / 2, y);
            CommandList.addGroupCmd("healSoldier", cmds[2], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W -
                    5 - BW, y);
        }
    }

    static void setWoundHealResume(String resume) {
        woundheal_resume = resume;
    }

    static int runWoundHeal() {
        // These two keys jump the selection to the first or the last heal button, and the input
        // state is cleared so the same press is not handled twice.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("healSoldier", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("healSoldier", CommandList.getCmdNum("healSoldier") - 1);
            BaseInput.clearState();
        }

        if (CommandList.run("healSoldier", 3).endsWith("2")) {
            byte index = (byte) CommandList.getSelectIdx("healSoldier");
            if (index == 0) {
                CommandList.destroy("healSoldier", true);
                hurtSoldierCure(fiefId, wound_healtype,
                        woundheal_soldierid, woundhealnum, 0);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(844, "di_联网治愈伤兵", null));
                return 0;
            } else if (index == 1) {
                // Gold healing needs strictly more gold than the cost reported by the pre-info
                // request; otherwise the recharge prompt opens.
                if (Player.getGold() > cureSolierUseGold) {
                    WoundStatus = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(847, "di_提示黄金治愈", null),
                            0);
                } else {
                    TopShow.initSystemRecharge(PageMain.getStatus(),
                            SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
                }
            } else if (index == 2) {
                CommandList.destroy("healSoldier", true);
                return 0;
            }
        }
        return -1;
    }

    static void drawWoundHeal() {
        UIHandler.drawComSecondUI((short) 2599);
        UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
        int dx = UtilAPI.ComSecondUI_X + 10;
        int dy = UtilAPI.ComSecondUI_CONTENT_Y + 10;
        BasePaint.setColor(13421772);
        UtilAPI.drawStokeTextRect(woundheal_resume, dx, dy, dx, dy,
                BOX_W - 10, BOX1_H - 10,
                13421772, 0);
        CommandList.draw("healSoldier", true, false);
    }

    public static void initPrisonerTab() {
        ItemList.destroy("prison");

        // Prisoner rows are two font lines tall, but never less than 60 pixels.
        PrisonPanelH = BasePaint.getFontHeight() * 2;
        if (PrisonPanelH < 60) {
            PrisonPanelH = 60;
        }

        Prison_IDs = General.getFiefGenerals(fiefId, 1);

        short dx = contentTabPos[0];
        short dy = contentTabPos[1];
        short dw = contentTabPos[2];
        short dh = (short) (contentTabPos[3] - 5);

        if (ItemList.newItemList("prison", new short[]{dx, dy, dw, dh}) == 0) {
            for (int i = 0; i < Prison_IDs.length; i++) {
                ItemList.addItem("prison", PrisonPanelH);
            }
        }
    }

    public static void resetPrisonItem() {
        Prison_IDs = General.getFiefGenerals(fiefId, 1);
        // The list is rebuilt only when the prisoner count has changed, so the selection and
        // scroll keep their state between frames.
        if (Prison_IDs.length == ItemList.getItemNum("prison")) {
            return;
        }

        int idx = ItemList.getSelectIdx("prison");
        short off = ItemList.getPosInfo("prison")[4];
        ItemList.destroy("prison");
        PrisonPanelH = BasePaint.getFontHeight() * 2;
        if (PrisonPanelH < 60) {
            PrisonPanelH = 60;
        }

        short dx = contentTabPos[0];
        short dy = contentTabPos[1];
        short dw = contentTabPos[2];
        short dh = (short) (contentTabPos[3] - 5);
        if (ItemList.newItemList("prison", new short[]{dx, dy, dw, dh}) == 0) {
            for (int i = 0; i < Prison_IDs.length; i++) {
                ItemList.addItem("prison", PrisonPanelH);
            }
        }

        // Focus is clamped into the new item range; the saved scroll offset is restored only when
        // the old index is still valid.
        if (idx < 0) {
            ItemList.setFocus("prison", 0);
        } else if (idx >= ItemList.getItemNum("prison")) {
            ItemList.setFocus("prison", ItemList.getItemNum("prison") - 1);
        } else {
            ItemList.setFocus("prison", idx);
            ItemList.getPosInfo("prison")[4] = off;
        }
    }

    /**
     * Returns 2 or 3 when focus leaves the list at the top or bottom, 1 for a long-press index,
     * and 0 otherwise; values of 10000 and up carry a confirmed index, and values of -100 and
     * below carry the long-press index.
     */
    static int runPrisonerTab() {
        if (Prison_IDs != null && Prison_IDs.length > 0) {
            resetPrisonItem();
            int tmp = ItemList.runItemList("prison", 3);
            PrisonList_Idx = tmp;
            if (tmp == -1) {
                return 2;
            } else if (tmp == ItemList.getItemNum("prison")) {
                return 3;
            } else if (tmp >= 10000) {
                PrisonList_Idx = tmp - 10000;
                choosedPrisonerTab();
            } else if (tmp <= -100) {
                PrisonList_Idx = -tmp - 100;
                return 1;
            }
        } else {
            // With no prisoners only the two navigation keys are handled, so the tab can still be
            // left.
            if (BaseInput.isSingleKeyPressed(2))
                return 3;
            else if (BaseInput.isSingleKeyPressed(1))
                return 2;
        }
        return 0;
    }

    static void choosedPrisonerTab() {
        // Status 8 hands control to the prisoner detail page for the chosen general.
        status = 8;
        GeneralManage.initPrison(Prison_IDs[PrisonList_Idx], 1);
    }

	static void drawPrisonerTab() {
		int y = contentTabPos[1]+3, x=contentTabPos[0];

		if (0>=ItemList.getItemNum("prison")) {
			UtilAPI.drawBox(5, x, contentTabPos[1], contentTabPos[2], contentTabPos[3]);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(848, "di_提示封无俘虏", null), x + 5, y + 10, 0X7EF8C3, 0, 0);
			return;
		}
		ItemList.drawScroll("prison", contentTabPos[0] + contentTabPos[2]-5, contentTabPos[1] + 5, contentTabPos[3]-10);

		int oldClip[] = BasePaint.getClip(),scrollY =ItemList.getPosInfo("prison")[4];
		BasePaint.setClip(contentTabPos[0], contentTabPos[1]-3, contentTabPos[2],contentTabPos[3]);

		for (int i = 0; i < Prison_IDs.length; i++) {
			int idx, _idx, drawY=ItemList.getItemPos("prison", i);
			// Skips rows scrolled fully above or below the visible area.
			if ((drawY-ItemList.getPosInfo("prison")[4] >= ItemList.getPosInfo("prison")[3]||drawY-ItemList.getPosInfo("prison")[4]+PrisonPanelH<=0))
				continue;

			// A row is highlighted only when the prisoner tab holds focus (mainMenuIdx 1) and this
			// is the chosen row.
			if (mainMenuIdx==1&&PrisonList_Idx==i)
				idx=1;
			else
				idx=0;

			UtilAPI.drawBox(5, x, y+drawY-scrollY, contentTabPos[2]-10, PrisonPanelH);
			_idx = General.getIdx(1, Prison_IDs[i]);

			short img=UtilAPI.getAsynchronousIcon(General.getHead(1, _idx),0);
			int imgw=BaseRes.getResWidth(img,0),imgh=BaseRes.getResHeight(img,0);

			int hx=x+10,hy=y + 6+drawY-scrollY;

			BaseRes.drawPng(img, hx, hy,0);

            short sprite2=General.getGuanhuan(1, _idx);
            if(sprite2>0) {
                int effect = UIHandler.GetGuanHuanUIEffects(sprite2);

                if (effect > 0) {
					// The sprite name includes the general id so every visible prisoner keeps its
					// own animation.
					String spriteStr="fuluGeneralGuanhuan_"+Prison_IDs[i];
                    BaseRes.newSprite(spriteStr, effect, hx + imgw / 2, hy + imgh / 2);
                    // Restarts the animation when isPlaying returns 1.
                    if (1 == BaseRes.isPlaying(spriteStr)) {
                        BaseRes.playSprite(spriteStr, 0, -1);
                    }
                    BaseRes.setSpriteX(spriteStr, hx + imgw / 2);
                    BaseRes.setSpriteY(spriteStr, hy + imgh / 2);
                    BaseRes.runSprite(spriteStr);
                    BaseRes.drawSprite(spriteStr, 0);
                }
            }

			UtilAPI.drawString(General.getName(1, _idx), x + imgw+GAP_X+5, y+drawY-scrollY, 0, idx!=0?0X339999:UIHandler.SysFontColor[2]);
			UtilAPI.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][] { { "等级", "" + General.getLevel(1, _idx) } }) + General.getProf(1, _idx) + ")",GAP_X*2+x + imgw+5 + BasePaint.getStringWidth(General.getName(1, _idx)), y+drawY-scrollY, 0,
							idx!=0?0XF9FF37:UIHandler.SysFontColor[2]);

			String str = SentenceExtraction.getSentenceByTitle(1995, "di_标题成长", null) + ":" + General.getGrowing(1, _idx);

			UtilAPI.drawString(str, GAP_X + x + imgw+5, y + drawY + PrisonPanelH / 2-scrollY, 0,
							idx!=0?0X5FD6D6:UIHandler.SysFontColor[2]);

			str = SentenceExtraction.getSentenceByTitle(849, "di_忠诚", null) + General.getFealty(1, _idx);

			UtilAPI.drawString(str,GAP_X*2 + imgw + x+5 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1995, "di_标题成长", null) + ":" + General.getGrowing(1, _idx)),y+drawY+PrisonPanelH / 2-scrollY, 0,
					idx!=0?0XF9FF37:UIHandler.SysFontColor[2]);

			if (idx!=0)
				UtilAPI.drawBox(3, x-2, y-3+drawY-scrollY, contentTabPos[2]-6, PrisonPanelH+6);
		}
		// Restores the clip set before the list so later drawing is not cut off.
		BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
	}

	// ComList
	/**
	 * @param type  0 领地 1 武将 2 城池 3 驻守武将
	 * @param valueType 数据来源，按type区分
	 */

	static void initComListChoose(int type, int valueType) {
		ItemType=type;
		ItemValueType=valueType;
		isPage = false;
		int length=0,itemlist_H,itemlist_W,pageGap;

		if (0 ==ItemType) {
			initFiefData();
			length = Fief_IDs.length;
		} else if (1 ==ItemType) {
			initGeneralData();
			length = General_IDs.length;
		} else if (2 == type) {
			initCityData();
			// City_IDs can still be null here, since case 3 fills it later from the server.
			length = City_IDs != null ? City_IDs.length : 0;
		} else if (3 == type) {
			isPage = true;
			length = garrisonGenerals.length;
		}

		itemlist_W=GAP_X*2+40;

		itemlist_H = UtilAPI.getButtonHeight(8);
		// Spreads the page-entry button evenly in the space left after three buttons and margins.
		pageGap = ((UtilAPI.ComSecondUI_W - 10) - itemlist_W*3 - 30)/3;

		button_ItemlistReturn = new int[] {
				UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - itemlist_W-5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- itemlist_H, itemlist_W, itemlist_H };
      
		if (isPage) {
			button_ItemlistUP = new int[] {
					UtilAPI.ComSecondUI_X + 5,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- itemlist_H, itemlist_W, itemlist_H };

			button_ItemlistDown = new int[] {
					UtilAPI.ComSecondUI_X + 5 + itemlist_W,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- itemlist_H, itemlist_W, itemlist_H };

			button_ItemlistPage = new int[] {
					UtilAPI.ComSecondUI_X + 5 + itemlist_W*2 + pageGap,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- itemlist_H, itemlist_W, itemlist_H };
		}

		if (ItemType==1&&ItemValueType==3)
			button_ItemlistGarrison = new int[] {
					UtilAPI.ComSecondUI_X + 5,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- itemlist_H, itemlist_W, itemlist_H };



		ItemList.destroy("itemlist");

		// Every known type uses a fixed 60-pixel row; others use three font lines, at least 60.
		if (0 ==ItemType||1==ItemType||2==ItemType||3==ItemType) {
			comListPanel = 60;
		} else {
			comListPanel =BasePaint.getFontHeight() * 3;
			if (comListPanel < 60) {
				comListPanel = 60;
			}
		}

		// Rows are added only when the list is created successfully; the list height leaves room
		// for the button row below.
		if (0 == ItemList.newItemList("itemlist", new short[] { (short) (UtilAPI.ComSecondUI_X+5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y+5),
				(short) (UtilAPI.ComSecondUI_W-10),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 5-5-5-itemlist_H)})){
			for (int i = 0; i < length; i++)
				ItemList.addItem("itemlist", comListPanel);
		}

		ItemList.setFocus("itemlist", 0);

		ItemListIDx=0;
		ItemList_MainIDx=0;

	}

	private static void initFiefData() {
		switch (ItemValueType) {
		case 0:
			Fief_IDs = Fief.getCurFiefs();
			break;
		case 1:
			isPage=true;
			curPage=CityManager.CityFief_curpage;
			pageMax=CityManager.CityFief_maxpage;
			Fief_IDs = CityManager.CityFief_fiefid;
			break;
		case 2:
			isPage = false;
			Fief_IDs = Fief.getFiefs(CityManager.cityId);
			break;
		case 3:
			isPage = false;
			Fief_IDs = new long[FriendManage.PlayerFief_name.length];
			break;
		case 4:
			curPage = Expedition.pageCur;
			pageMax = Expedition.pageMax;
			if (null == Expedition.enemyFief_ID)
				Fief_IDs = new long[0];
			else
				Fief_IDs = Expedition.enemyFief_ID;
			isPage = true;
			break;
		case 5:
			// Lists every current fief except Expedition.fiefId, so the array is one shorter; this
			// assumes that fief is among the current ones exactly once, or the copy loop
			// overflows.
			Fief_IDs = new long[Fief.getCurFiefs().length - 1];
			for (int i = 0, k = 0; i < Fief.getCurFiefs().length; i++) {
				if (Fief.getCurFiefs()[i] == Expedition.fiefId)
					continue;
				Fief_IDs[k++] = Fief.getCurFiefs()[i];
			}
			break;
		}
	}

	private static void initGeneralData() {
		switch (ItemValueType) {
		case 0:
			GeneralManage.initGeneralData((byte)1);
			General_IDs = GeneralManage.General_IDs;
			break;
		case 1:
			GeneralManage.initGeneralData((byte)0);
			General_IDs = GeneralManage.General_IDs;
			break;
		case 2:
			General_IDs = Expedition.expedGeneralIDs;
			break;
		case 3:
			General_IDs=General.getFiefGenerals(Expedition.fiefId,0);

			isMultiple=true;
			// -1 marks a general as not chosen; chosen slots hold the general id.
			longID=new long[General_IDs.length];
			for (int i = 0; i < longID.length; i++)
			longID[i]=-1;
			break;
		}
	}
	
	private static void initCityData(){
		switch (ItemValueType) {
		case 0:
			City_IDs = valneRen.data.City.getIds();
			break;
		case 1:
			City_IDs = valneRen.data.City.getCitys(3, 1);
			break;
		case 3:
			//正在与服务端通信，请稍后。。。
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(850, "di_联网城池列表", null));
			fiefMoveAbleCitys(1);
			isPage=true;
			break;
		}
	}

	public static long getComLISTSelCity(){
		// Returns -1 when no city is available, so callers must check before use.
		if (null == City_IDs||0 ==City_IDs.length)
			return -1;
		else
			return City_IDs[ItemListIDx];
	}

	public static int getComListSelIdx() {
		return ItemListIDx;
	}

	/**
	 * @return -1 继续 0 返回 1 确定
	 */

	static int runComListChoose() {
		boolean tap = false,p1=false,p2=false;
		int button_idx = UtilAPI.runButtonSelect();
		if (0 == button_idx) {
			if (BaseInput.isPointerAction(1,
			button_ItemlistReturn[0], button_ItemlistReturn[1],
			button_ItemlistReturn[2], button_ItemlistReturn[3])) {
				ItemList_MainIDx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				ItemList_MainIDx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (isPage) {
				if (BaseInput.isPointerAction(1,
						button_ItemlistUP[0], button_ItemlistUP[1],
						button_ItemlistUP[2], button_ItemlistUP[3])) {
					if (!isReq) {
						ItemList_MainIDx = 1;
						UtilAPI.initButtonSelect();
					}
					BaseInput.clearState();
				}else if (BaseInput.isPointerAction(1,button_ItemlistDown[0], button_ItemlistDown[1],
						button_ItemlistDown[2], button_ItemlistDown[3])) {
					if (!isReq) {
						ItemList_MainIDx = 2;
						UtilAPI.initButtonSelect();
					}
					BaseInput.clearState();
				}else	if (BaseInput.isPointerAction(1,button_ItemlistPage[0], button_ItemlistPage[1],
						button_ItemlistPage[2], button_ItemlistPage[3])) {
					ItemList_MainIDx = 3;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			} else	if (ItemType==1&&ItemValueType==3) {
				if (BaseInput.isPointerAction(1,button_ItemlistGarrison[0], button_ItemlistGarrison[1],//确定
						button_ItemlistGarrison[2], button_ItemlistGarrison[3])) {
					ItemList_MainIDx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			}

			if (ItemList_MainIDx!=0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (isPage)
						ItemList_MainIDx--;
					else if (ItemType==1&&ItemValueType==3) {
						// For garrison picking only focus 0, 1 and 4 exist, so moving up from
						// return (3 after the decrement above) lands on confirm.
						if (ItemList_MainIDx==3)
							ItemList_MainIDx=1;
						else
							ItemList_MainIDx--;
					} else
						ItemList_MainIDx=0;

					BaseInput.clearKeyEvent();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearKeyEvent();
					tap=true;
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (isPage) {
						// Focus stops at 4 (return), the last button.
						if (ItemList_MainIDx<4)
						ItemList_MainIDx++;
					} else if (ItemType==1&&ItemValueType==3) {
						// Moving down from confirm skips straight to return, since the page
						// buttons do not exist in this mode.
						if (ItemList_MainIDx==1)
							ItemList_MainIDx=4;
					}
					BaseInput.clearKeyEvent();
				}
			}

			// Mode 3 lets the list take the keys while it has focus; mode 2 when a button does.
			ItemListIDx = ItemList.runItemList("itemlist", ItemList_MainIDx==0?3:2);

			if (0!=ItemList.getItemNum("itemlist")) {
				// A row tap arrives as index plus 10000; it selects that row and moves focus back
				// to the list before the confirm switch runs.
				if (ItemListIDx >= 10000) {
					tap=true;
					ItemList_MainIDx=0;
					ItemListIDx-=10000;
					BaseInput.clearState();
				} else if (ItemListIDx == ItemList.getItemNum("itemlist")) {
					ItemListIDx = ItemList.getItemNum("itemlist") - 1;

					if (isPage)
						ItemList_MainIDx=1;
					else if (ItemType==1&&ItemValueType==3)
						ItemList_MainIDx=1;
					else
						ItemList_MainIDx=4;
				} else if (ItemListIDx == -1)
					ItemListIDx = 0;
				else {
					// Values of -100 or below encode a row as -(index+100), e.g. -103 means row 3;
					// focus returns to the list.
					if (ItemListIDx <= -100) {
						ItemList_MainIDx=0;
						ItemListIDx = -ItemListIDx - 100;
					}
				}
			} else if (ItemList_MainIDx==0)
					ItemList_MainIDx=4;
		}

		String  str=BaseInput.getText("compage");
		int reqPageNum=1;
		// Typed page text is used only when it is numeric and differs from the current page; it is
		// cleared once read, and a request is made only for 1..pageMax.
		if(!str.equals("") && BaseUtil.isDigital(str)&&!str.equals(""+curPage))
		{
			reqPageNum=BaseUtil.intValue(str);
			BaseInput.clearText("compage");
			if(reqPageNum>=1&&reqPageNum<=pageMax)
				p2=true;
		}

		if (tap||button_idx == 2) {
			switch (ItemList_MainIDx) {
			case 4:
				BaseInput.clearState();
				return 0;

			default:
				// While a page request is pending, every action except return is ignored.
				if (isReq)
					return -1;

					if (ItemList_MainIDx == 0) {
						if (ItemType==1&&ItemValueType==3) {

						// Toggles a general in or out of the garrison selection. It can be added
						// only if not yet chosen and its status is 0; otherwise the slot resets to
						// -1.
						if (longID[ItemListIDx]<0&&General.getStatus(0, General.getIdx(0, General_IDs[ItemListIDx]))==0
&&Army.getSoldierNum(General.getArmys(0, General.getIdx(0, General_IDs[ItemListIDx])))>=0) {
							int t=0;
							for (int i = 0; i < longID.length; i++) {
								if (longID[i]>=0)
									t++;
							}

							// At most 5 generals may be chosen at once; a sixth shows a tip
							// instead.
							if (t<5)
								longID[ItemListIDx] = General_IDs[ItemListIDx];
							else
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(630, "di_提示同时5个", null));
						}
						else
							longID[ItemListIDx]=-1;
						} else {
							BaseInput.clearState();
							return 1;
						}
					} else if (isPage) {
						if (ItemList_MainIDx == 1) {
							// Paging stops at page 1 and at pageMax; past either end nothing is
							// requested.
							if (curPage > 1) {
								curPage--;
								BaseInput.clearText("compage");
								p1=true;
							} else
								return -1;
						} else if (ItemList_MainIDx == 2) {
							if(curPage<pageMax)
							{
								curPage++;
								BaseInput.clearText("compage");
								p1=true;
							} else
								return -1;
						} else if (ItemList_MainIDx == 3) {
							BaseInput.showText("compage",SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null), curPage + "", 0,
									1, 5, 1, false);
							return -1;
						}
					} else if (ItemType==1&&ItemValueType==3) {
						if (ItemList_MainIDx==1) {
							BaseInput.clearState();
							return 1;
						}
					}

				BaseInput.clearState();
				break;
			}
		}

		if (p1||p2) {
			int PageNum;
			if (p1)
				PageNum = curPage;
			else
				PageNum = reqPageNum;

			// Page changes re-request data from the source the list came from; the new page
			// arrives later.
			if (ItemType == 3) {

				if (Expedition.GarrisonType==0)
					reqGarrisonList(fiefId, PageNum);
				else
					CityManager.reqCityGarrisonList(CityManager.cityId, null, PageNum);

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(102, "di_联网刷新中", null));
			} else if (ItemType == 0) {
				if (ItemValueType==1) {
				CityManager.SetFiefStyle(1);
				CityManager.reqCityFiefList(CityManager.cityId, CityManager.CityFief_cityname, PageNum);

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(386, "di_联网翻页中", null));
				} else if (ItemValueType==4) {
					Expedition.setFiefListExport(0);
					Expedition.reqCityFiefList(CityManager.City_Name, PageNum);
					Expedition.cityfiefReqType = 0;
					// isReq blocks further paging until this reply is handled.
					isReq=true;
				}
			} else if (ItemType == 2&&ItemValueType==3) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(851, "di_联网迁封城池", null));
				fiefMoveAbleCitys(PageNum);
			}
		}

		return -1;
	}

    /**
     * Draws the shared second-level list panel; ItemType picks the title and which row painter is
     * used (0 fief, 1 general, 2 city, 3 garrison), and ItemValueType picks the data source within
     * a type.
     */
    static void drawComListChoose() {
        if (ItemType == 0) {
            if (ItemValueType == 5) {
                UIHandler.drawComSecondUI((short) 2849);
            } else {
                UIHandler.drawComSecondUI((short) 2753);
            }
        } else if (ItemType == 1) {
            UIHandler.drawComSecondUI((short) 2744);
        } else if (ItemType == 2) {
            UIHandler.drawComSecondUI((short) 2863);
        } else if (ItemType == 3) {
            UIHandler.drawComSecondUI((short) 2916);
        }
        ItemList.drawScroll("itemlist", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, ItemList.getPosInfo("itemlist")[3]);
        UtilAPI.drawButton(button_ItemlistReturn[0], button_ItemlistReturn[1], 8, button_ItemlistReturn[2], 2547, ItemList_MainIDx == 4);
        if (isPage) {
            UtilAPI.drawButton(button_ItemlistUP[0], button_ItemlistUP[1], 8, button_ItemlistUP[2], 2612, ItemList_MainIDx == 1);
            UtilAPI.drawButton(button_ItemlistDown[0], button_ItemlistDown[1], 8, button_ItemlistDown[2], 2617, ItemList_MainIDx == 2);
            UtilAPI.drawButton(button_ItemlistPage[0], button_ItemlistPage[1], 8, button_ItemlistPage[2], (FiefManager.curPage) + "/" + (FiefManager.pageMax), ItemList_MainIDx == 3);
        }
        // The garrison button shares focus index 1 with the page-up button, so both light up
        // together if paging is also on for this list.
        if (ItemType == 1 && ItemValueType == 3) {
            UtilAPI.drawButton(button_ItemlistGarrison[0], button_ItemlistGarrison[1], 8, button_ItemlistGarrison[2], 2546, ItemList_MainIDx == 1);
        }
        int itemX = UtilAPI.ComSecondUI_X + 10;
        int itemY = UtilAPI.ComSecondUI_CONTENT_Y + 10 - ItemList.getPosInfo("itemlist")[4];
        int itemW = ItemList.getPosInfo("itemlist")[2] - 10;
        int itemH = comListPanel;
        // The list is drawn only when it has rows and no request is pending; otherwise a single
        // box with either the "requesting" or "list empty" message is drawn and the method returns
        // before the clip is changed.
        if (ItemList.getItemNum("itemlist") != 0 && !FiefManager.isReq) {
            UIHandler.drawDownLine();
        } else {
            UtilAPI.drawBox(5, itemX - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, itemW + 10, ItemList.getPosInfo("itemlist")[3]);
            UtilAPI.drawStokeText(FiefManager.isReq ? valneRen.data.SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : valneRen.data.SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), itemX, UtilAPI.ComSecondUI_CONTENT_Y + 10, 13421772, 0, 0);
            return;
        }
        // The current clip is saved here and restored after the loop, so rows scrolled past the
        // panel edge are cut off without leaving the clip narrowed for later drawing.
        int[] srcClip = BasePaint.getClip();
        BasePaint.setClip(itemX - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5 - 3, itemW, ItemList.getPosInfo("itemlist")[3]);
        for (int i = 0; i < ItemList.getItemNum("itemlist"); i++) {
            int itemPos = ItemList.getItemPos("itemlist", i);
            // Rows lying wholly outside the visible window are skipped: a row is off-screen when
            // its top, shifted by the scroll offset (getPosInfo[4]), is at or below the visible
            // height (getPosInfo[3]), or when its bottom is at or above zero.
            if (itemPos - ItemList.getPosInfo("itemlist")[4] >= ItemList.getPosInfo("itemlist")[3] || itemPos - ItemList.getPosInfo("itemlist")[4] + itemH <= 0) {
                // nothing to do
            } else {
                // Row boxes start 5 pixels above the scrolled row position; the highlight box
                // below is drawn 3 pixels higher again and 4 wider and 6 taller so it frames the
                // row box.
                int screenY = itemY - 5 + itemPos;
                UtilAPI.drawBox(5, itemX - 5, screenY, itemW, itemH);
                // The highlight shows only while focus is on the list itself (ItemList_MainIDx 0);
                // other values of ItemList_MainIDx mark the buttons drawn above.
                if (FiefManager.ItemListIDx == i && FiefManager.ItemList_MainIDx == 0) {
                    UtilAPI.drawBox(3, itemX - 7, itemY - 8 + itemPos, itemW + 4, itemH + 6);
                }
                if (ItemType == 0) {
                    drawFiefPane(i, itemX, screenY, itemW, itemH);
                } else if (ItemType == 1) {
                    drawGeneralPane(i, itemX, screenY, itemW, itemH);
                } else if (ItemType == 2) {
                    drawCityPane(i, itemX, screenY, itemW, itemH);
                } else if (ItemType == 3) {
                    drawGarrisonPane(i, itemX, screenY, itemW, itemH);
                }
            }
        }
        BasePaint.setClip(srcClip[0], srcClip[1], srcClip[2], srcClip[3]);
    }

    /**
     * Paints one fief row; idx indexes a different source array for each ItemValueType (1 city
     * fiefs, 3 a player's fiefs, 4 enemy fiefs, otherwise Fief_IDs looked up through Fief).
     */
    private static void drawFiefPane(int idx, int itemX, int itemY, int itemW, int itemH) {
        short iconID;
        int spaceH = FontH;
        int iconW = BaseRes.getResWidth(64, 0);
        int iconH = BaseRes.getResHeight(64, 0);
        if (FiefManager.ItemValueType == 1) {
            int buildIcon = Fief.getBuildIcon(0, CityManager.CityFief_fieflevel[idx]);
            iconID = UtilAPI.getAsynchronousIcon(buildIcon, 0);
            // The three lines are spread evenly: the free height (itemH minus three font heights)
            // is split into four gaps. For example, itemH 60 and FontH 12 leave 24, giving gaps of
            // 6 and text tops at 6, 24 and 42.
            UtilAPI.drawString(CityManager.CityFief_fiefname[idx] + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", CityManager.CityFief_fieflevel[idx] + ""}}) + ")", itemX + iconW + GAP_X, itemY + (itemH - spaceH * 3) / 4, 0, 16383799);
            UtilAPI.drawString(CityManager.CityFief_king[idx], itemX + iconW + GAP_X, itemY + (itemH - spaceH * 3) * 2 / 4 + spaceH, 0, 16383799);
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2171, "di_所在城", null) + "：" + CityManager.CityFief_cityname + "(" + CityManager.CityFief_cityx + "," + CityManager.CityFief_cityy + ")", itemX + iconW + GAP_X, itemY + (itemH - spaceH * 3) * 3 / 4 + spaceH * 2, 0, 3381657);
        } else if (FiefManager.ItemValueType == 3) {
            int buildIcon = Fief.getBuildIcon(0, FriendManage.PlayerFief_level[idx]);
            iconID = UtilAPI.getAsynchronousIcon(buildIcon, 0);
            UtilAPI.drawString(FriendManage.PlayerFief_name[idx] + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", FriendManage.PlayerFief_level[idx] + ""}}) + ")", itemX + iconW + GAP_X, itemY, 0, 16383799);
            String kingStatus = SentenceExtraction.getSentenceByTitle(243, "di_正常", null);
            // Status 1 and 2 replace the default "normal" text; any other value keeps it.
            if (FriendManage.curKingStatus == 1) {
                kingStatus = SentenceExtraction.getSentenceByTitle(244, "di_免战", null);
            } else if (FriendManage.curKingStatus == 2) {
                kingStatus = SentenceExtraction.getSentenceByTitle(245, "di_新手保护", null);
            }
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null) + ":" + kingStatus, itemX + iconW + GAP_X, itemY + itemH / 3, 0, 15204202);
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2171, "di_所在城", null) + "：" + FriendManage.PlayerFief_city[idx] + "(" + FriendManage.PlayerFief_x[idx] + "," + FriendManage.PlayerFief_y[idx] + ")", itemX + iconW + GAP_X, itemY + itemH * 2 / 3, 0, 3381657);
        } else if (ItemValueType == 4) {
            int buildIcon = Fief.getBuildIcon(0, Expedition.enemyFief_level[idx]);
            iconID = UtilAPI.getAsynchronousIcon(buildIcon, 0);
            // Only this branch widens the text offset by 10 pixels instead of adding GAP_X.
            iconW += 10;
            String str = Expedition.enemyFief_name[idx];
            UtilAPI.drawString(str, itemX + iconW, itemY, 0, 8321219);
            UtilAPI.drawString(Expedition.enemyFief_ownname[idx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", Expedition.enemyFief_ownlevel[idx] + ""}}) + ")", itemX + iconW, itemY + 16, 0, 16383799);
            String kingStatus = SentenceExtraction.getSentenceByTitle(243, "di_正常", null);
            if (Expedition.enemyFief_status[idx] == 1) {
                kingStatus = SentenceExtraction.getSentenceByTitle(244, "di_免战", null);
            } else if (Expedition.enemyFief_status[idx] == 2) {
                kingStatus = SentenceExtraction.getSentenceByTitle(245, "di_新手保护", null);
            }
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null) + ":" + kingStatus, itemX + iconW, itemY + 32, 0, 15204202);
        } else {
            int fiefIdx = Fief.getIdx(Fief_IDs[idx]);
            long fiefCtId = Fief.getCityId(fiefIdx);
            int fiefCtIdx = valneRen.data.City.getIdx(fiefCtId);
            int buildIcon = Fief.getBuildIcon(0, Fief.getLevel(fiefIdx));
            iconID = UtilAPI.getAsynchronousIcon(buildIcon, 0);
            // Shifting itemX here also moves the icon drawn at the end of the method, because both
            // use the same variable.
            itemX += 5;
            UtilAPI.drawString(Fief.getName(fiefIdx) + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", Fief.getLevel(fiefIdx) + ""}}) + ")", itemX + iconW, itemY + 3, 0, 13421772);
            // The city line is drawn only when the fief's city is found locally (index of 0 or
            // more); only the first character of the city type name is shown.
            if (fiefCtIdx >= 0) {
                String cityType = valneRen.data.City.getTypeName(valneRen.data.City.getType(fiefCtId)).substring(0, 1);
                UtilAPI.drawString(valneRen.data.City.getNames(fiefCtId) + "(" + cityType + " " + valneRen.data.City.getCoordinateXs(fiefCtId) + "," + valneRen.data.City.getCoordinateYs(fiefCtId) + ")", itemX + iconW, itemY + itemH / 2, 0, 3328089);
            }
        }
        // The icon is vertically centred using the height of resource 64, not the height of the
        // loaded icon.
        BaseRes.drawPng(iconID, itemX, itemY + (itemH - iconH) / 2, 0, false);
    }

    /**
     * Paints one general row: head icon with an optional halo effect, then name with level or
     * status, then soldiers and health lines 20 pixels apart.
     */
    private static void drawGeneralPane(int idx, int itemX, int itemY, int itemW, int itemH) {
        int isSeled;
        int generalIdx = General.getIdx(0, FiefManager.General_IDs[idx]);
        int iconID = UtilAPI.getAsynchronousIcon(General.getHead(0, generalIdx), 0);
        int iconW = BaseRes.getResWidth(iconID, 0);
        int iconH = BaseRes.getResHeight(iconID, 0);

        BaseRes.drawPng(iconID, itemX + 5, itemY + (itemH - iconH) / 2, 0);
        short guanhuan = General.getGuanhuan(0, generalIdx);
        if (guanhuan > 0) {
            int effectId = UIHandler.GetGuanHuanUIEffects(guanhuan);
            if (effectId > 0) {
                // The sprite name comes from General.getName with the list index idx, while other
                // calls here use generalIdx; the name has to stay stable so each frame reuses the
                // same sprite.
                String spiteName = General.getName(0, idx) + "_guanhuan";
                int x = itemX + 5 + iconW / 2;
                int y = itemY + (itemH - iconH) / 2 + iconH / 2;
                BaseRes.newSprite(spiteName, effectId, 0, 0);
                // The sprite is restarted with an endless loop (-1) only when isPlaying reports 1.
                if (1 == BaseRes.isPlaying(spiteName))
                    BaseRes.playSprite(spiteName, 0, -1);
                BaseRes.setSpriteX(spiteName, x);
                BaseRes.setSpriteY(spiteName, y);
                BaseRes.runSprite(spiteName);
                BaseRes.drawSprite(spiteName, 0);
            }
        }
        // In ItemValueType 3, a longID entry of zero or more adds marker image 1640 over the
        // head's corner.
        if (FiefManager.ItemValueType == 3 && FiefManager.longID[idx] >= 0) {
            BaseRes.drawPng(1640, itemX + 5, itemY + 5, 0);
        }
        int txtX = itemX + iconW + 10;
        isSeled = FiefManager.ItemListIDx == idx ? 1 : 0;
        isSeled = FiefManager.ItemList_MainIDx == 0 ? isSeled : 0;
        BasePaint.setColor(isSeled != 0 ? 5242587 : UIHandler.SysFontColor[2]);

        BasePaint.drawString(General.getName(0, idx), txtX, itemY, 0);
        BasePaint.setColor(isSeled != 0 ? 16383799 : UIHandler.SysFontColor[2]);
        // Status 0 shows level and profession, status 9 shows a fixed dismissed label, and any
        // other status indexes GeneralManage.GeneralState, so that array must cover every other
        // status value.
        if (General.getStatus(0, generalIdx) == 0) {
            BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", General.getLevel(0, idx) + ""}}) + General.getProf(0, generalIdx) + ")", txtX + BasePaint.getStringWidth(General.getName(0, idx)) + GAP_X, itemY, 0);
        } else if (General.getStatus(0, generalIdx) == 9) {
            BasePaint.drawString("(解雇)", txtX + BasePaint.getStringWidth(General.getName(0, idx)) + GAP_X, itemY, 0);
        } else {
            BasePaint.drawString("(" + GeneralManage.GeneralState[General.getStatus(0, generalIdx)] + ")", txtX + BasePaint.getStringWidth(General.getName(0, idx)) + GAP_X, itemY, 0);
        }
        isSeled = FiefManager.ItemListIDx == idx ? 1 : 0;
        isSeled = FiefManager.ItemList_MainIDx == 0 ? isSeled : 0;
        //兵种
        itemY += 20;
        BasePaint.setColor(isSeled != 0 ? 5242587 : UIHandler.SysFontColor[2]);
        BaseRes.drawPng(2004, txtX, itemY + 4, 0);
        long soldierNum = Army.getSoldierNum(General.getArmys(0, generalIdx));
        int stype = Army.getSoldierTypeByGeneralId(General_IDs[idx]);
        String fightStr;
        // A negative soldier count or a negative soldier type both show the "no troops assigned"
        // text instead of count/max.
        if (soldierNum < 0 || stype < 0) {
            fightStr = valneRen.data.SentenceExtraction.getSentenceByTitle(30, "di_未配兵", null);
            BasePaint.drawString(fightStr, txtX + BaseRes.getResWidth(2013, 0) + 5, itemY, 0);
        } else {
            fightStr = Army.getSoldierNum(General.getArmys(0, generalIdx)) + "/" +
                    General.getArmyMax(0, generalIdx) + "(" + Soldier.getName(stype) + ")";
            BasePaint.drawString(fightStr, txtX + BaseRes.getResWidth(2013, 0) + 5, itemY, 0);
        }
        //兵力
        itemY += 20;
        BaseRes.drawPng(2007, txtX, itemY + 3, 0);
        BasePaint.drawString(General.getHealth(0, generalIdx) + "/" + General.getHealthMax(0, generalIdx), txtX + BaseRes.getResWidth(2013, 0) + GAP_X, itemY, 0);
    }

    /**
     * Paints one garrison row from the parallel garrison arrays, which must all hold at least
     * idx+1 entries.
     */
    private static void drawGarrisonPane(int idx, int itemX, int itemY, int itemW, int itemH) {
        int isSelected = FiefManager.ItemListIDx == idx ? 1 : 0;
        isSelected = FiefManager.ItemList_MainIDx == 0 ? isSelected : 0;
        short iconId = UtilAPI.getAsynchronousIcon(garrisonHead[idx], 0);
        itemX += 5;
        itemY += 5;
        BaseRes.drawPng(iconId, itemX, itemY, 0);
        int iconW = BaseRes.getResWidth(iconId, 0);
        int iconH = BaseRes.getResHeight(iconId, 0);
        short guanhuanLev = garrisonGuanhuan[idx];
        if (guanhuanLev > 0) {
            int effectId = UIHandler.GetGuanHuanUIEffects(guanhuanLev);
            if (effectId > 0) {
                int x = itemX + iconW / 2;
                int y = itemY + iconH / 2;
                // The general id is appended to the sprite name so that each garrison row keeps
                // its own halo animation.
                String spiteName = "fiefGarrison_guanhuan" + garrisonGenerals[idx];
                BaseRes.newSprite(spiteName, effectId, 0, 0);
                if (1 == BaseRes.isPlaying(spiteName))
                    BaseRes.playSprite(spiteName, 0, -1);
                BaseRes.setSpriteX(spiteName, x);
                BaseRes.setSpriteY(spiteName, y);
                BaseRes.runSprite(spiteName);
                BaseRes.drawSprite(spiteName, 0);
            }
        }
        String txt = garrisonNames[idx];
        UtilAPI.drawString(txt, itemX + iconW + GAP_X, itemY - 5, 0, isSelected != 0 ? 8321219 : UIHandler.SysFontColor[2]);
        short fifLevel = garrisonLevels[idx];
        txt = "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", fifLevel + ""}}) + ")";
        UtilAPI.drawString(txt, itemX + iconW + GAP_X * 2 + BasePaint.getStringWidth(garrisonNames[idx]), itemY - 5, 0, isSelected != 0 ? 16383799 : UIHandler.SysFontColor[2]);

        txt = SentenceExtraction.getSentenceByTitle(31, "di_带兵", null) + Soldier.getName(garrisonSoldierTypes[idx]) + garrisonAmounts[idx];
        UtilAPI.drawString(txt, itemX + iconW + GAP_X, itemY + 20 - 5, 0, isSelected != 0 ? 0x5FD6D6 : UIHandler.SysFontColor[2]);
        // Hired troops (garrison_IsEmploy 1) show the original owner's name with the mercenary
        // suffix; every other value shows the lord label and role name.
        txt = garrison_IsEmploy[idx] == 1 ? garrison_NameOri[idx] + SentenceExtraction.getSentenceByTitle(2588, "di_的佣兵部队", null) : (SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null) + "：" + garrisonRoleNames[idx]);
        UtilAPI.drawString(txt, itemX + GAP_X + iconW, itemY + 40 - 5, 0, isSelected != 0 ? 16383799 : UIHandler.SysFontColor[2]);
    }

	static int useItemNum; //使用道具数量

	private static void drawCityPane(int cx, int x, int y, int w, int h){
		int type = valneRen.data.City.getType(City_IDs[cx]);
		int icon = valneRen.data.City.getTypeIcon(type);
		int cW = BaseRes.getResWidth(icon, 0);
		int cH = BaseRes.getResHeight(icon, 0);
		int cX = x;
		int cY = y + (h - cH) / 2;
		BaseRes.drawPng(icon, cX, cY, 0);
		int textX = x + GAP_X + cW;
		int textY = y;
		// Value types 0 and 1 show name, scale and coordinates from city data; other types show
		// tax rate, trait and fief count from this class's arrays.
		if(ItemValueType == 0  || ItemValueType == 1){
			valneRen.data.City.getIdx(City_IDs[cx]);
			String scale = valneRen.data.City.getNames(City_IDs[cx]);
			UtilAPI.drawString(scale, textX, textY, 0, 0xF9FF37);
				String [][] data = null;
				textY = y + 18;
				String rate = SentenceExtraction.getSentenceByTitle(190, "di_规模", data);
				rate = rate+valneRen.data.City.getTypeName(valneRen.data.City.getType(City_IDs[cx]));
				UtilAPI.drawString(rate, textX, textY, 0, 0x5FD6D6);
				
				 rate = SentenceExtraction.getSentenceByTitle(852, "di_坐标", data);
				rate = rate+"("+valneRen.data.City.getCoordinateXs(City_IDs[cx])
				+","
				+valneRen.data.City.getCoordinateYs(City_IDs[cx])+")";
				textY = y + 36;
				UtilAPI.drawString(rate, textX, textY, 0, 0xCCCCCC);
		}else{
			 // Only the first character of the scale name is shown, and the two coordinates are
			 // joined with no separator.
			 String scale = City_scale[cx].substring(0, 1);
			 scale = City_Name[cx] + "("+scale+" " 
					 + City_loc[cx][0]+City_loc[cx][1]
					 + ")";
			UtilAPI.drawString(scale, textX, textY, 0, 0xF9FF37);
		 
			String [][] data = null;
			textY = y + 18;
			String rate = SentenceExtraction.getSentenceByTitle(194, "di_税率", data);
			rate = rate+City_RATE[cx]+"%";
			UtilAPI.drawString(rate, textX, textY, 0, 0x5FD6D6);
			
			String Trait =  SentenceExtraction.getSentenceByTitle(193, "di_天赋", data);
			Trait = Trait+valneRen.data.City.getTraitName(CITY_TRAITTYPE[cx][0]);
			UtilAPI.drawString(Trait, textX + BasePaint.getStringWidth(rate)+GAP_X, textY, 0, 0xE7FF6A);
			
			String maxNum =  SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", data);
			maxNum = maxNum+City_FIEFNUM[cx]+"/"+City_FIFFMAX[cx];
			textY = y + 36;
			UtilAPI.drawString(maxNum, textX, textY, 0, 0xCCCCCC);
		}
	}

	/**
	 * A null text is stored as an empty string so the height measure and later drawing have a
	 * string to work on.
	 */
	static void initIllu(int type, String str, short resId){
		button_Skillreturn = new int[]{
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (GAP_X * 2 + 40),
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - GAP_Y - 5 - UtilAPI.getButtonHeight(8), 
				GAP_X + 40,
				UtilAPI.getButtonHeight(8)};
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - GAP_Y * 2 - UtilAPI.getButtonHeight(8);
		InfoPanel.destroy("illu");
		short[] rect = new short[]{
				(short)(UtilAPI.ComSecondUI_X + 5), 
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short)(BOX_W - 10),
				(short)(BOX1_H)
		};
		InfoPanel.newInfoPanel("illu", rect);
		if(str == null){
			str = "";
		}
		int h = UtilAPI.getStringInRectHeight(str, (BOX_W - 10));
		InfoPanel.setSize("illu", (BOX_W - 10), h);
		IlluType = type;
		IlluComString = str;
		IlluTipResId = resId;
	}
	/**
	 * Returns 0 when the panel is closed by confirm or the return button and -1 while it stays
	 * open; the text is cleared on close.
	 */
	static int runIllu(){
		int comBack = UtilAPI.runButtonSelect();
		if(comBack == 0){
			// Tapping the return button only selects it; the close happens through the
			// button-select result on a later frame.
			if(BaseInput.isPointerAction(1, button_Skillreturn[0], button_Skillreturn[1], button_Skillreturn[2], button_Skillreturn[3])){
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			}
			InfoPanel.run("illu", 3);
			if(BaseInput.isSingleKeyPressed(262144)){
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if(BaseInput.isSingleKeyPressed(65536)){
				comBack = 2;
			}
		}
		if(comBack == 2){
			IlluComString = "";
			return 0;
		}
		return -1;
	}
	static void drawIllu(){
		short resId = IlluTipResId;
		// A resource id of -1 means the title comes from the IlluTip string instead of a resource.
		if(resId != -1){
			UIHandler.drawComSecondUI(IlluTipResId);
		}
		else{
			UIHandler.drawComSecondUI(IlluTip);
		}
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5,
				BOX_W,
				BOX1_H);
		UtilAPI.drawButton(button_Skillreturn[0], button_Skillreturn[1], 8, button_Skillreturn[2], GeneralManage.Command_Res[13][0], true);
		InfoPanel.drawScroll("illu", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 15, InfoPanel.getPosInfo("illu")[1], InfoPanel.getPosInfo("illu")[3] - 10);
		int[] clip = BasePaint.getClip();
		// Type 0 draws the fixed skill help under its own clip; types 1 and 2 draw IlluComString;
		// other types draw only the frame.
		if(IlluType == 0){//武将技能说明
			BasePaint.setClip(UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 10, BOX_W - 10, BOX1_H - 10);
			drawIlluGeneralSkill();
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		else if(IlluType == 1 || IlluType == 2){
			drawIlluComPane();
		}
		 
	}
	static void drawIlluComPane(){
		BasePaint.setColor(UIHandler.SysFontColor[2]);
		// Offset 5 of the panel position info is the scroll amount, so the text moves up as the
		// panel scrolls.
		int textOffy = (short)InfoPanel.getPosInfo("illu")[5];
		BasePaint.drawStringRect(IlluComString, UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 10 - textOffy, UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 10, BOX_W - 20, BOX1_H - 10);
	}
	
	static void drawIlluGeneralSkill(){
		int[] clip = BasePaint.getClip();
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10 - InfoPanel.getPosInfo("illu")[5];
		int x = UtilAPI.ComSecondUI_X + 10;
		BasePaint.getFontHeight();
		BaseRes.drawPng(2490, x, y, 0);
		int h = BaseRes.getResHeight(2490, 0);
		y += h;
		String [][] data = null;
		// drawStringRect returns the y below the wrapped text, so each icon is placed under the
		// paragraph before it.
		y = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(853, "di_1点武力", data),
				x, y, clip[0], clip[1], clip[2], clip[3]);
		BaseRes.drawPng(2491, x, y, 0);
		h = BaseRes.getResHeight(2491, 0);
		y += h;
		y = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(854, "di_1点智力", data),
				x, y, clip[0], clip[1], clip[2], clip[3]);
		BaseRes.drawPng(2489, x, y, 0);
		h = BaseRes.getResHeight(2489, 0);
		y += h;
		y = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(855, "di_1点统帅", data),
				x, y, clip[0], clip[1], clip[2], clip[3]);
		BaseRes.drawPng(2493, x, y, 0);
		h = BaseRes.getResHeight(2493, 0);
		y += h;
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(856, "di_说明成长值", data),
				x, y, clip[0], clip[1], clip[2], clip[3]);

	}
	public static short GetSelectUseItemId(){
		return selectUseItemId;
	}
	public static short GetSelectUseItemNum(){
		return selectUseItemNum;
	}
	public static void initProp(int type ,int propType){
		// Both initProp overloads clear the speed-up type and start in the choose state; this one
		// loads ids by item type, either at once or after a server request.
		buildSpeedUpTimeType = -1;
		propInitType = 0;
		PropItemType = type;
		PropType = propType;
		PropItemIdS = null;
		PropStatus = PropStatus_Choose;
		if(Item.isNeedReqActItemLists()){
			Item.reqActItemList();
		}
		else{
			PropItemIdS = Item.getActItems(type);
		}
		initChooseProp();
	}
	/**
	 * Uses a given id list; PropItemType -1 keeps runProp from reloading the list by type.
	 */
	public static void initProp(short[] items,int propType){
		buildSpeedUpTimeType = -1;
		propInitType = 1;
		PropItemType = -1;
		PropType = propType;
		PropItemIdS = items;
		PropStatus = PropStatus_Choose;
		initChooseProp();
	}
	public static int runProp(){
		// When the item list had to be requested from the server, the ids arrive later; the first
		// frame they are available the list data and rows are built here.
		if(PropItemIdS == null && !Item.isNeedReqActItemLists()){
			PropItemIdS = Item.getActItems(PropItemType);
			initChooseProp();
		}
		int back = -1;
		if(PropStatus == PropStatus_Choose){
			back = runChooseProp();
		}else if(PropStatus == PropStatus_USE){
			back = runPropUse();
		}else if(PropStatus == PropStatus_Buy){
			int comBack = runBuy();
			// Both a finished and a cancelled purchase return to the list and rebuild it, so the
			// quantities shown include anything just bought.
			if(comBack == 1){
				PropStatus = PropStatus_Choose;
				initChooseProp();
			}
			else if(comBack == 0){
				PropStatus = PropStatus_Choose;
				initChooseProp();
			}
		}else if(PropStatus == PropStatus_PropUp){
			runPropPopMenu();
		}else if(PropStatus == PropStatus_someBuy){
		// Amount picking is delegated to the shared adjust dialog; its result is read as a long
		// and cast to int for the quantity checks below.
		long	comBack = CountryManager.runAdjust();
			// A result of -100 from the adjust dialog means cancel; values of zero or more are the
			// amount chosen.
			if(comBack == -100){
				PropStatus = PropStatus_Choose;
			}
			else if(comBack >= 0){
				useItemNum = (int)comBack;
				// Item 115 is used on the current general, not on the fief, and the request is
				// sent only if the owned quantity covers the chosen amount.
				if(PropItemIdS[PropIdx] == 115){
					if(PropItemQuan[PropIdx] >= (int)comBack){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(887, "di_联网增加状态", null));
						GeneralManage.reqGeneralUseItem(GeneralManage.General_IDs[GeneralManage.generalIdx], PropItemIdS[PropIdx], (short)useItemNum);
						return 0;
					}
					else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2629, "di_提示令牌数量", null));
					}
				}
				else if(PropItemType == 0){
					if(PropItemQuan[PropIdx] >= (int)comBack){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
						buildItemUse(PropType, fiefId, PropItemIdS[PropIdx], Fief.getBuildId(fiefIdx, buildIdx), (short)useItemNum);
						return 0;
					}
					else{
						UtilAPI.initComTip(("您拥有的鲁公数量不够!"));
					}
				}
				else if(PropItemType == 6){
					if(PropItemQuan[PropIdx] >= (int)comBack){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
						buildItemUse(PropType, fiefId, PropItemIdS[PropIdx], Fief.getBuildId(fiefIdx, buildIdx), (short)useItemNum);
						return 0;
					}
					else{
						UtilAPI.initComTip(("您拥有的招募令数量不够!"));
					}
				}
				else{
					// Type 2 items other than ids 0 and 358 go through fiefItemUse, but only when
					// the game version is 1430000 or higher.
					if(Item.getType(PropItemIdS[PropIdx])==2 && PropItemIdS[PropIdx] != 0 && PropItemIdS[PropIdx] != 358 && GameDef.getVersion() >= 1430000){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
						fiefItemUse(PropType, fiefId, PropItemIdS[PropIdx], useItemNum);
						return 0;
					}
					else if(PropType == 25351){
						selectUseItemId= PropItemIdS[PropIdx];
						selectUseItemNum=(short) useItemNum;
						return 1;
					}
					else{
						if(PropItemQuan[PropIdx] >= (int)comBack){
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
							// The item id here is read from the type 4 active item list at
							// PropIdx, not from PropItemIdS.
							GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(4)[PropIdx], (int)comBack);
						}
						else{
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(857, "di_提示兵书数量", null));
						}
					}
				}
			}
		}
		return back;
	}
	public static void drawProp(){
		if(PropStatus == PropStatus_Choose){
			drawChooseProp();
		}else if(PropStatus == PropStatus_USE){
			drawPropUse();
		}else if(PropStatus == PropStatus_Buy){
			drawBuy();
		}else if(PropStatus == PropStatus_PropUp){
			drawPropPopMenu();
		}else if(PropStatus == PropStatus_someBuy){
			CountryManager.drawAdjust();
		}
		
	}
	
	static void UseExpMeothSet(int path){
		UseExpMeoth = path;
	}
	
	/**
	 * Rebuilds the choose list layout and rows. With no ids yet the list is created empty and rows
	 * are added once runProp loads the ids.
	 */
	static void initChooseProp(){
		if(PropItemIdS != null){
			initPropData();
		}
		Prop_MainIdx = 0;
		GAP_X = SCREEN_W * 5 / 240;
		BOX_W = UtilAPI.ComSecondUI_W - GAP_X * 2 - 15;
		int boxH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - UtilAPI.ComSecondUI_CONTENT_Y;
		GAP_Y = SCREEN_H * 5 / 240;
		BOX1_H = boxH - UtilAPI.getButtonHeight(8) - GAP_Y * 4;
		int itemH = BasePaint.getFontHeight() * 2 + 4;
		// Rows are two text lines plus 4 pixels, but never less than 55 pixels high.
		itemH = itemH < 55 ? 55 : itemH;//最低高度
		{
			short[] rect = new short[]{(short)(UtilAPI.ComSecondUI_X + GAP_X), (short)(UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y), (short)(BOX_W), (short)BOX1_H};
			ItemList.destroy("chooseprop");
			if(ItemList.newItemList("chooseprop",rect) == 0){
				if(PropItemIdS == null){
					return;
				}
				for(int i = 0; i < PropItemIdS.length; i++){
					ItemList.addItem("chooseprop",itemH);
				}
			}
		}
	}
	static void initPropData(){
		// All four arrays are sized to and indexed like PropItemIdS, so PropIdx addresses the same
		// item in each.
		PropItemQuan = new int[PropItemIdS.length];
		PropItemIconRes = new short[PropItemIdS.length];
		PropItemName = new String[PropItemIdS.length];
		PropItemDesc = new String[PropItemIdS.length];
		for(int i = 0; i < PropItemIdS.length; i++){
			PropItemQuan[i] = Depot.getAmount(PropItemIdS[i]);
			PropItemName[i] = Item.getName(PropItemIdS[i]);
			PropItemIconRes[i] = Item.getIcon(PropItemIdS[i]);
			// The shown description is the base text followed by the effect text, with no
			// separator.
			PropItemDesc[i] = Item.getDec(PropItemIdS[i]) + Item.getEffectDec(PropItemIdS[i]);
		}
	}
	
	static int runChooseProp(){
		// While a tip is open it takes all input; the list runs again only after the tip closes.
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip() >= 0){
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		boolean isUse = false;
		int comBack = UtilAPI.runButtonSelect();
		if(comBack == 0){
			int x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - GAP_Y - UtilAPI.getButtonHeight(8);
			if(BaseInput.isPointerAction(1, x, y, BW,UtilAPI.getButtonHeight(8)))
			{
				Prop_MainIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else{
				if(BaseInput.isSingleKeyPressed(262144)){
					Prop_MainIdx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
				if(Prop_MainIdx == 1){
					if(BaseInput.isSingleKeyPressed(65536)){
						BaseInput.clearState();
						isUse = true;
					}else if(BaseInput.isSingleKeyPressed(1)){
						Prop_MainIdx = 0;
						isUse = false;
					}
					BaseInput.isSingleKeyPressed(2);
					BaseInput.clearKeyEvent();
				}
	 
				int itemId = PropIdx;
				// On the first row an up key press is not given to the list, so it does not wrap
				// or move focus away from the top item.
				if(PropIdx != 0 || (PropIdx == 0 && !BaseInput.isSingleKeyPressed(1))){
					PropIdx = ItemList.runItemList("chooseprop", 3);
				}
				// A result equal to the item count means the cursor moved past the last row, so
				// focus passes to the bottom button.
				if(PropIdx == ItemList.getItemNum("chooseprop") && Prop_MainIdx == 0){
					Prop_MainIdx = 1;
				}else{
					// ItemList.runItemList encodes its result: values of 10000 or more mean the
					// row at (value - 10000) was activated, values of -100 or less mean row
					// (-value - 100) was picked, and -1 means no selection. For example 10003
					// selects row 3 and uses it; -102 selects row 2.
					if(PropIdx >= 10000){
						PropIdx -= 10000;
						isUse = true;
					}
					else if(PropIdx <= -100){
						PropIdx = -PropIdx - 100;
						Prop_MainIdx = 0;
					}
					else if(PropIdx == -1){
						PropIdx = 0;
					}
					
				}
				// The scrolling text field is keyed by row index, so it is destroyed when the
				// selection changes and the next row starts its own scroll.
				if(itemId != PropIdx){
					RollField.destroy("propItem" + itemId);
				}
			}
		}
		if(comBack == 2 || isUse){
			// Prop_MainIdx 0 means focus is on the list and opens the item menu; 1 means the
			// bottom button, which leaves with 0.
			if(Prop_MainIdx == 0){//选择 使用
			 int result=initPropPopMenu();
			if(result==-1){   //道具信息弹框
				PropStatus = PropStatus_PropUp;
			}}else if(Prop_MainIdx == 1){
			buildSpeedUpTimeType = -1;
				return 0;
			}
		}
		return -1;
	}

    static int PropStatus; // 道具的使用状态
    static int PropStatus_Choose; // 命令选择状态

    // 道具列表
    static short[] PropItemIdS; // ID
    static String[] PropItemName; // 道具名称
    static String[] PropItemDesc; // 道具简介
    static int[] PropItemQuan; // 道具数量
    static short[] PropItemIconRes; // 图标

    static int PropItemType; // 道具类型
    static int PropType; // 道具分类代号

    //　购买状态
    public static byte BUYSTATUS;

    /**
     * 选择道具
     */
    static void drawChooseProp() {

        UIHandler.drawComSecondUI((short) 2745);
        if (ItemList.getItemNum("chooseprop") <= 0) {
            UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y, UtilAPI.ComSecondUI_W - 10, BOX1_H + 6);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"", ""}}), UtilAPI.ComSecondUI_X + 10,
                    UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y + 10, 0x007ef8c3, 0, 0);
        } else {
            ItemList.drawScroll("chooseprop", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX1_H + 6);
            int[] oldclip = BasePaint.getClip();
            short sBarYpos = ItemList.getPosInfo("chooseprop")[4];
            // Each row's height is the list's height from getPosInfo index 5 divided by the item
            // count, minus 3. The divide is reached only in the branch where the count is above 0.
            int nMaxBarHeigt = ItemList.getPosInfo("chooseprop")[5] / ItemList.getItemNum("chooseprop") - 3;
            BasePaint.setClip(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y, UtilAPI.ComSecondUI_W, BOX1_H + 6);
            for (int i = 0; i < PropItemIdS.length; i++) {
                int posY = ItemList.getItemPos("chooseprop", i);
                int nDrawY = posY - sBarYpos;
                // Only rows that overlap the clipped window of height BOX1_H + 6 are drawn; rows
                // scrolled fully above or below it are skipped.
                if (nDrawY < BOX1_H + 6 && nDrawY + nMaxBarHeigt > 0)
                    drawPropItem(i, UtilAPI.ComSecondUI_X + GAP_X, (UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y + 4) + posY
                            - sBarYpos, ItemList.getPosInfo("chooseprop")[2], nMaxBarHeigt, PropIdx == i);

            }
            // The previous clip is restored so the buttons drawn after the list are not cut off.
            BasePaint.setClip(oldclip[0], oldclip[1], oldclip[2], oldclip[3]);
            UtilAPI.drawButton(UtilAPI.ComSecondUI_X + GAP_X, UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - GAP_Y
                    - UtilAPI.getButtonHeight(8) - 6, 10,
                    ItemList.getPosInfo("chooseprop")[2], "", false);
        }
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
                - GAP_Y - UtilAPI.getButtonHeight(8), 8, BW,
                2547, Prop_MainIdx == 1);
    }

    static void drawPropItem(int nIndex, int drawX, int drawY, int package_w, int package_h, boolean isSelect) {
        // 竖条
        UtilAPI.drawBox(5, drawX, drawY, package_w, package_h);
        // 外框底纹
        if (isSelect && Prop_MainIdx == 0) {
            UtilAPI.drawBox(3, drawX - 4, drawY - 4, package_w + 8, package_h + 8);
        }
        // Icon
        short icon = UtilAPI.getAsynchronousIcon(PropItemIconRes[nIndex], 0);
        int icon_h = BaseRes.getResHeight(icon, 0);
        int icon_w = BaseRes.getResWidth(icon, 0);
        // The icon is centred vertically within the row of height package_h.
        BaseRes.drawPng(icon, GAP_X + drawX, (package_h - icon_h) / 2 + drawY, 0);
        // 道具名称和数量

        BasePaint.setColor(isSelect ? 0x00d8db8a : UIHandler.SysFontColor[2]);
        BasePaint.drawString(
                PropItemName[nIndex],
                GAP_X * 2 + drawX + icon_w,
                (package_h - UIHandler.FontH * 2) / 2 + drawY, 0);

        // Line layout is name, then "(quantity)" placed after the name's width, then the unit text
        // placed after the width of name plus "(quantity)".
        BasePaint.drawString(
                SentenceExtraction.getSentenceByTitle(858, "di_个", (String[][]) null),
                GAP_X * 4 + drawX + icon_w + BasePaint.getStringWidth((PropItemName[nIndex]) + "(" + PropItemQuan[nIndex] + ")"),
                (package_h - UIHandler.FontH * 2) / 2 + drawY, 0);

        BasePaint.setColor(isSelect ? 0x00ff9537 : UIHandler.SysFontColor[2]);
        BasePaint.drawString("(" + PropItemQuan[nIndex] + ")", GAP_X * 4 + drawX + icon_w + BasePaint.getStringWidth((PropItemName[nIndex])),
                (package_h - UIHandler.FontH * 2) / 2 + drawY, 0);
        // 道具描述
        int sx = drawX + GAP_X * 2 + icon_w;
        // The description sits one font height below the name line.
        int sy = ((package_h - UIHandler.FontH * 2) / 2 + drawY) + BasePaint.getFontHeight();
        int sw = package_w - 15 - icon_w - 20;
        String PrintString = PropItemDesc[nIndex];
        // Only the selected row scrolls its description; other rows draw it statically within
        // width sw.
        if (isSelect)
            RollField.draw("propItem" + nIndex, PropItemDesc[nIndex], sx, sy, sw, true, 0x00339999);
        else
            UtilAPI.drawStringInLine(PrintString, sx, sy, sw, UIHandler.SysFontColor[2]);
    }

    /**
     * Builds the "PropPop" command menu for the item at PropIdx. Returns -1 when a menu was set
     * up, or 1 when only a shortage tip is shown and no menu exists.
     */
    static int initPropPopMenu() {
        // Gaps are recomputed here from the current screen size before the menu geometry uses
        // them.
        GAP_X = 5 * SCREEN_W / 240;
        GAP_Y = 5 * SCREEN_H / 320;
        int nPopWidth = BW2;
        // The default popup is three button rows high; each row is a type-7 button plus one
        // vertical gap.
        int nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

        // Any earlier "PropPop" list is destroyed first, so each call rebuilds the menu from
        // scratch.
        CommandList.destroy("PropPop", true);

        // This branch covers items whose type is not 4, 0 or 6 and whose id is not 115; everything
        // else falls through to the four-row menu below.
        if (PropItemType != 4 && PropItemIdS[PropIdx] != 115 && PropItemType != 0 && PropItemType != 6) {
            // A type-2 item other than ids 0 and 358 gets the batch-use entry (name 9), but only
            // when the game version is at least 1430000.
            if ((Item.getType(PropItemIdS[PropIdx]) == 2) && (PropItemIdS[PropIdx] != 0) && (PropItemIdS[PropIdx] != 358)
                    && GameDef.getVersion() >= 1430000) {
                int nBoxHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 4;
                Command.newCmd(Prop_Command_Name[0], 7, 2940, 2940, "", BW2 * 4 / 3);
                Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2 * 4 / 3);
                Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2 * 4 / 3);
                Command.newCmd(Prop_Command_Name[9], 7, 3315, 3315, "", BW2 * 4 / 3);

                // With none in stock, only names 0 and 2 are listed and the box shrinks to three
                // rows.
                if (PropItemQuan[PropIdx] > 0) {
                    // Commands are added only when newCmdList returns 0; the addCmd order is the
                    // order the entries appear in the menu.
                    if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nBoxHeight)
                            / 2, nPopWidth, nBoxHeight) == 0) {

                        CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[9]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                    }
                } else {
                    nBoxHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

                    if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nBoxHeight)
                            / 2, nPopWidth, nBoxHeight) == 0) {
                        CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                    }
                }
                return -1;
            }

            // For PropType 25351 there is no fallback to the shop: an empty stock shows a tip and
            // returns 1 with no menu built.
            if (PropType == 25351) {
                if (PropItemQuan[PropIdx] > 0) {
                    Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2 * 4 / 3);

                    Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2 * 4 / 3);

                    if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                            / 2, nPopWidth, nPopHeight) == 0) {
                        CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                    }
                    return -1;

                } else {
                    UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(905, "di_提示道具不足", (String[][]) null));
                    return 1;
                }
            }

            Command.newCmd(Prop_Command_Name[0], 7, 2940, 2940, "", BW2);
            Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2);
            Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2);

            if (PropItemQuan[PropIdx] > 0) {
                if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                        / 2, nPopWidth, nPopHeight) == 0) {

                    CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                }
            } else {
                nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

                if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                        / 2, nPopWidth, nPopHeight) == 0) {
                    CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                }
            }
            return -1;
        }

        // Four rows leave room for the batch-use entry that the in-stock menu below adds.
        nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 4;
        Command.newCmd(Prop_Command_Name[0], 7, 2940, 2940, "", BW2 * 4 / 3);
        Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2 * 4 / 3);
        Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2 * 4 / 3);
        Command.newCmd(Prop_Command_Name[9], 7, 3315, 3315, "", BW2 * 4 / 3);

        // Items that pass this test get a menu without batch use, with commands registered again
        // at the narrower width BW2.
        if ((PropItemIdS[PropIdx] == 101
                || !(PropItemType == 4 || PropItemType == 0 && PropItemIdS[PropIdx] != 26 || PropItemType == 6))
                && PropItemIdS[PropIdx] != 115) {
            Command.newCmd(Prop_Command_Name[0], 7, 2940, 2940, "", BW2);
            Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2);
            Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2);

            if (PropItemQuan[PropIdx] > 0) {
                if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                        / 2, nPopWidth, nPopHeight) == 0) {

                    CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                }
                return -1;
            }
            nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

            CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                    / 2, nPopWidth, nPopHeight);
            CommandList.addCmd("PropPop", Prop_Command_Name[0]);
            CommandList.addCmd("PropPop", Prop_Command_Name[2]);
            return -1;
        }

        if (PropItemQuan[PropIdx] > 0) {
            if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                    / 2, nPopWidth, nPopHeight) == 0) {

                CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                CommandList.addCmd("PropPop", Prop_Command_Name[9]);
                CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                CommandList.addCmd("PropPop", Prop_Command_Name[2]);
            }
        } else {
            nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

            if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                    / 2, nPopWidth, nPopHeight) == 0) {
                CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                CommandList.addCmd("PropPop", Prop_Command_Name[2]);
            }
        }

        return -1;
    }

    /**
     * Handles input for the "PropPop" menu and switches PropStatus according to the chosen
     * command.
     */
    static void runPropPopMenu() {

        // Pressing this key moves the selection onto command name 2 and clears the input state, so
        // the press is not handled twice.
        if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("PropPop", Prop_Command_Name[2]);
            BaseInput.clearState();
        }

        String sCmdID = CommandList.run("PropPop", 3);
        // CommandList.run returns the command name followed by a trailing "2" once an entry is
        // chosen; only such results are acted on, and the last character is dropped to get the
        // name back.
        if (sCmdID.endsWith("2")) {
            String sCmdName = sCmdID.substring(0, sCmdID.length() - 1);
            CommandList.destroy("PropPop", true);

            if (sCmdName.equals(Prop_Command_Name[0])) { // 前往商城
                setReqItemMallSTA(0);
                initBuy(PropItemIdS[PropIdx]);
                PropStatus = PropStatus_Choose;
            } else if (sCmdName.equals(Prop_Command_Name[1])) { // 使用道具
                if (PropItemIdS[PropIdx] == 80) {// 加速道具
                    long nIdx = Expedition.expedArmyId;
                    // A remaining time under 1,200,000 ms (20 minutes) is refused with a tip, and
                    // the menu returns to the choose state without using the item.
                    if (ArmyAction.getExpeditionRemainTime(ArmyAction.getExpeditionIdx(nIdx)) < 1200000L) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(16, "di_提示不能加速1", (String[][]) null));
                        PropStatus = PropStatus_Choose;
                        return;
                    }
                }
                UseExpMeothSet(0);

                PropStatus = PropStatus_USE;
                // PropStatus is set before initPropUse runs, so that setup sees the use state.
                initPropUse();
            } else if (sCmdName.equals(Prop_Command_Name[2])) { // 取消操作
                PropStatus = PropStatus_Choose;
            } else if (sCmdName.equals(Prop_Command_Name[9])) { // 批量使用
                UseExpMeothSet(1);
                PropStatus = PropStatus_someBuy;
                String title = null;
                String desc = null;
                if (Item.getType(PropItemIdS[PropIdx]) == 2) {
                    desc = Item.getDec(PropItemIdS[PropIdx]) + Item.getEffectDec(PropItemIdS[PropIdx]);

                    title = SentenceExtraction.getSentenceByTitle(2609, "re_宝箱批量开启", new String[][]{
                            {"道具名", Item.getName(PropItemIdS[PropIdx])},
                            {"使用效果", desc}});
                } else {
                    title = Item.getDec(PropItemIdS[PropIdx]) + Item.getEffectDec(PropItemIdS[PropIdx]);
                    desc = "" + Item.getEffectDec(PropItemIdS[PropIdx]);
                    String effectTitle = SentenceExtraction.getSentenceByTitle(859, "re_使用效果", new String[][]{{"使用效果", desc}});
                    if (desc != null && !desc.equals("")) {
                        title = effectTitle;
                    }
                }
                String tile = SentenceExtraction.getSentenceByTitle(860, "di_输入道具", (String[][]) null);
                int stepValue = 0;
                // stepValue is the number of items needed to cover the remaining time. Each item
                // is worth effectValue[0] hours plus effectValue[1] minutes, in seconds. For
                // example, {2, 30} gives 9000 s per item, so 20000 s remaining gives 20000 / 9000
                // + 1 = 3.
                if (buildSpeedUpTimeType == 0) {// 科技加速
                    long time = Fief.getTechTrainRemainTime(studyTachId);
                    int[] effectValue = Item.getEffectRealValue(PropItemIdS[PropIdx]);
                    stepValue = (int) (time / (effectValue[0] * 60 * 60
                            + effectValue[1] * 60)) + 1;
                } else if (buildSpeedUpTimeType == 1) {// 建造加速
                    long time = Fief.getBuildRemainTime(fiefIdx, buildIdx) / 1000;
                    int[] effectValue = Item.getEffectRealValue(PropItemIdS[PropIdx]);
                    stepValue = (int) (time / (effectValue[0] * 60 * 60
                            + effectValue[1] * 60)) + 1;
                } else if (buildSpeedUpTimeType == 2) {// 征兵加速
                    long time = Fief.getBarrackTrainSoldierRemainTime(fiefIdx, buildIdx)[Recruiting_IDx] / 1000;
                    // For recruiting, only the hour part of the effect is counted.
                    stepValue = (int) (time / (Item.getEffectRealValue(PropItemIdS[PropIdx])[0] * 60 * 60)) + 1;
                }
                int maxNum = 1;
                if (PropType == 25351) {
                    int[][] effectValue = Item.getEffectValue(PropItemIdS[PropIdx]);
                    int perValue = 0;
                    // If the effect table is empty, perValue stays 0.
                    if ((effectValue == null ? 0 : effectValue.length) > 0 && (effectValue[0] != null)
                            && (effectValue[0].length > 0))
                        perValue = effectValue[0][0];

                    int loyalty = Internal.GetSetLoyalValue();
                    if (loyalty > 0) {
                        // This is ceiling division: loyalty 25 with 10 per item gives 2 + 1 = 3
                        // items.
                        maxNum = (short) (loyalty / perValue + (((loyalty % perValue == 0) ? 0 : 1)));
                    }
                } else {
                    maxNum = stepValue;
                }
                // The adjust range is capped at 100, then at maxNum unless maxNum is 0, then at
                // the quantity held. For example, a need of 3 with 2 in stock gives 2.
                int maxlen = 100;
                if (maxNum != 0) {
                    maxlen = BaseMath.min(maxlen, maxNum);
                }
                maxlen = BaseMath.min(maxlen, PropItemQuan[PropIdx]);
                // The count picker runs from 1 to maxlen and starts at 1.
                CountryManager.initAdjust(1L, maxlen, title, tile);
                CountryManager.setAdjustValue(1L);
            }

        }
    }

    /**
     * The item list is drawn under the popup, so the list stays visible behind the menu.
     */
    static void drawPropPopMenu() {
        drawChooseProp();
        UtilAPI.drawBox(
                4,
                CommandList.getPosInfo("PropPop")[0] - GAP_X * 4,
                CommandList.getPosInfo("PropPop")[1] - GAP_Y * 2,
                CommandList.getPosInfo("PropPop")[2] + GAP_X * 8,
                CommandList.getPosInfo("PropPop")[3] + GAP_Y * 4);
        CommandList.draw("PropPop", true, true);

    }


    /**
     * This path fetches the shop list for the item and shows a connecting tip before the adjust
     * screen is set up.
     */
    public static void initBuy(int propid) {
        buyGoodId = propid;
        reqItemMallGoods(propid); // 拉取列表
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(861, "di_联网商品列表", (String[][]) null));
        initBuyAdjust();
    }

    /**
     * This path needs no list request: the one good passed in fills single-element arrays, and the
     * flow goes straight to the adjust state (BUYSTATUS 2).
     */
    public static void initBuyDIR(int propid, long goodid, int stage, short price_gold, short price_sliver) {
        setEnterPort(0);
        buyGoodId = propid;
        GoodIds = new long[]{goodid};
        Stages = new int[]{stage};
        PriceGolds = new short[]{price_gold};
        PriceSilvers = new short[]{price_sliver};
        BUYSTATUS = 2;
        initBuyAdjust();
        initBuyAdjustData();
    }

    // BUYSTATUS: 0 道具介绍, 2 购买调整, 4 充值
    public static int runBuy() {
        if (BUYSTATUS == 0) {
            if (runPropDesc() == 0)
                return 0;
        } else if (BUYSTATUS == 2) {
            // While a tip is shown it takes the whole frame, and the adjust step does not run
            // until the tip closes.
            if (UtilAPI.isTip) {
                if (UtilAPI.runComTip() >= 0)
                    UtilAPI.setIsTip(false);
                return -1;
            }
            // A result of 1 or 0 is passed to the caller, 2 switches to recharge, and any other
            // value keeps the adjust screen open.
            int ret = runBuyAdjust();
            if (ret == 1) {
                return 1;
            } else if (ret == 0) {
                return 0;
            } else if (ret == 2) {
                BUYSTATUS = 4;
                Recharge.init();
            }
        } else if (BUYSTATUS == 4) {
            // When recharge ends, the adjust screen is set up again, so its data is rebuilt after
            // the balance may have changed.
            if( Recharge.run() == 0){
                BUYSTATUS = 2;
                initBuyAdjust();
                initBuyAdjustData();
            }
        }
        return -1;
    }

    public static void drawBuy() {
        if (BUYSTATUS == 0) {
            drawPropDesc();
        } else if (BUYSTATUS == 2) {
            drawBuyAdjust();
        } else if (BUYSTATUS == 4) {
            Recharge.draw();
        }
    }

	// 购买商品id
	public static int buyGoodId = 0;

	static void initPropDesc() {

		GAP_X = (5 * SCREEN_W) / 240;
		GAP_Y = (5 * SCREEN_H) / 320;

		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		CommandList.destroy("propdec", false);
		Command.newCmd(Prop_Command_Name[4], 8, 2560, 2560, "", BW);
		Command.newCmd(Prop_Command_Name[5], 8, 2547, 2547, "", BW);

		int cmd_x = UtilAPI.ComSecondUI_X + 5;
		int cmd_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		// Commands are only added when the group is newly created, so repeated init calls do not
		// duplicate them.
		if (CommandList.newCmdGroup("propdec") == 0) {
			CommandList.addGroupCmd("propdec", Prop_Command_Name[4], cmd_x, cmd_y);
			CommandList.addGroupCmd("propdec", Prop_Command_Name[5], cmd_x + BOX_W - BW, cmd_y);
		}
	}

	static int runPropDesc() {

		// Rebuilds the commands lazily if the group was destroyed or never made.
		if (CommandList.getCmdNum("propdec") <= 0) {
			initPropDesc();
		}

		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("propdec", 0);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("propdec", 1);
			BaseInput.clearState();
		}

		String itemRet = CommandList.run("propdec", 3);
		// Results ending in "2" mean the selected command was activated; index 0 requests the
		// purchase and shows a connecting tip, index 1 closes and returns 0.
		if (itemRet.endsWith("2")) {

			byte i = CommandList.getSelectIdx("propdec");
			if (i == 0) {
				reqItemMallGoods(buyGoodId);

				String info = SentenceExtraction.getSentenceByTitle(861, "di_联网商品列表", null);

				UtilAPI.initComConnectTip(info);
			} else if (i == 1) {
				CommandList.destroy("propdec", true);
				return 0;
			}

		}

		return -1;
	}

	static void drawPropDesc() {

		UIHandler.drawComSecondUI((short) 2751);

		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y, BOX_W, BOX1_H);

		CommandList.draw("propdec", true);

		int cur_x = UtilAPI.ComSecondUI_X + 10;
		int cur_y = UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y * 2;

		// The first colour is overwritten at once; only 0xf9ff37 applies to the name.
		BasePaint.setColor(0x4ffedb);
		BasePaint.setColor(0xf9ff37);

		// 名称
		BasePaint.drawString(Item.getName(buyGoodId), cur_x, cur_y + FONT_H, 0);

		BasePaint.setColor(0x32c859);
		BasePaint.drawString(
				"【" + SentenceExtraction.getSentenceByTitle(2134, "di_名称", null) + "】", cur_x,
				cur_y, 0);

		BasePaint.drawString(SentenceExtraction.getSentenceByTitle(862, "di_道具说明", null),
				cur_x, cur_y + BasePaint.getFontHeight() * 2, 0);

		cur_y += BasePaint.getFontHeight() * 3;

		int rect_w = BOX_W - GAP_X * 2;
		int rect_h = BOX1_H - GAP_Y * 2;

		BasePaint.drawStringRect(Item.getDec(buyGoodId) + Item.getEffectDec(buyGoodId), cur_x, cur_y, cur_x, cur_y,
				rect_w, rect_h);
	}

	static void setEnterPort(int enterPort) {
		FiefManager.enterPort = enterPort;
	}

	// 道具购买数
	static int adjustValue;

	// 购买确定界面
	static boolean buy_isSure = false;

	static void initBuyAdjust() {

		String[] command_string = { "buyadjust_inputadjust", "buyadjust_adjustbuy", "buyadjust_adjustcharge",
				"buyadjust_adjustreturn" };

		// Layout here must match drawBuyAdjust, which recomputes the same box sizes and offsets.
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 15;
		int BOX2_W = BOX_W * 3 / 4;
		int loading_h = BaseRes.getResHeight(1893, 0) * 3;

		String title = SentenceExtraction.getSentenceByTitle(862, "di_道具说明", null);

		String dec = title + "\n" + Item.getDec(buyGoodId) + Item.getEffectDec(buyGoodId);

		int cur_h = 0;
		int dec_w = BOX_W - 20;
		int dec_h = UtilAPI.getStringInRectHeight(dec, dec_w) + FONT_H;
		int icon_h = BaseRes.getResHeight(UtilAPI.getAsynchronousIcon(Item.getIcon(buyGoodId), 0), 0);
		if (icon_h > 2 * FONT_H) {
			cur_h += (dec_h + icon_h);
		} else {
			cur_h += (dec_h + 2 * FONT_H);
		}
		// cur_h is the scrollable content height: icon row, three price and balance lines, and the
		// description.
		cur_h += (3 * FONT_H + 5);

		// The bottom area holds the 25-pixel input row plus the slider, three knob heights tall.
		BOX2_H = loading_h + 25 + 10;
		int cur_y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H - BOX2_H;

		int buy_dec_w = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(863, "di_购买数", null));

		CommandList.destroy("buyadjust", true);
		Command.newCmd(command_string[0], 11, -1, -1, "", BOX_W / 2);
		Command.newCmd(command_string[1], 8, 2557, 2557,
				SentenceExtraction.getSentenceByTitle(2232, "di_购买", null), BW);
		Command.newCmd(command_string[2], 8, 2560, 2560, "", BW);
		Command.newCmd(command_string[3], 8, 2547, 2547, "", BW);

		if (CommandList.newCmdGroup("buyadjust") == 0) {

			// Centres the label plus input field as one unit; the field starts after the label
			// width.
			int cmd1_x = (SCREEN_W - (BOX_W / 2 + buy_dec_w)) / 2 + buy_dec_w;
			int cmd1_y = cur_y + 5 + (25 - UtilAPI.getButtonHeight(11)) / 2;

			int cmd2_x = UtilAPI.ComSecondUI_X + 5;
			int cmd2_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;

			int cmd3_x = (SCREEN_W - BW) / 2;
			int cmd3_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;

			int cmd4_x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
			int cmd4_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;

			CommandList.addGroupCmd("buyadjust", command_string[0], cmd1_x, cmd1_y);
			CommandList.addGroupCmd("buyadjust", command_string[2], cmd2_x, cmd2_y);
			CommandList.addGroupCmd("buyadjust", command_string[1], cmd3_x, cmd3_y);
			CommandList.addGroupCmd("buyadjust", command_string[3], cmd4_x, cmd4_y);
		}

		// Opens with the buy button selected rather than the input field.
		CommandList.setSelectIdx("buyadjust", 1);

		loadingBtn = new short[] { (short) ((SCREEN_W - BOX2_W) / 2), (short) (cur_y + 30), (short) BOX2_W,
				(short) loading_h };

		InfoPanel.destroy("buyadjust");
		InfoPanel.newInfoPanel("buyadjust", new short[] { (short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10), (short) BOX_W, (short) (BOX1_H - BOX2_H - 10) });
		InfoPanel.setSize("buyadjust", BOX_W - 10, cur_h);

		buy_isSure = false;
	}

	public static void initBuyAdjustData() {

		long goldMax = 0;
		// A zero gold price leaves goldMax at 0 and avoids division by zero; silver uses > 0, so a
		// negative silver price counts as not sold for silver.
		if (PriceGolds[0] != 0) {
			goldMax = Player.getGold() / PriceGolds[0];
		}

		long silverMax = 0;
		if (PriceSilvers[0] > 0) {
			silverMax = Player.getSilver() / PriceSilvers[0];
		}

		// The larger of the two affordable counts wins, since one currency is enough to pay.
		// Example: 50 gold at price 10 gives 5, 30 silver at price 3 gives 10, so adjustMax is 10.
		adjustMax = (int) (goldMax <= silverMax ? silverMax : goldMax);
		// A positive stock caps the count; zero or negative stock leaves the affordable count, and
		// drawBuyAdjust shows a negative stock as unlimited.
		if (Stages[0] > 0) {
			if (Stages[0] < adjustMax) {
				adjustMax = Stages[0];
			}
		}

		Propbuy_MainIdx = 1;

		// The count is capped at 100, matching the typed-input limit in runBuyAdjust. adjustValue
		// starts at 1 even when nothing is affordable, so adjustMax can be below adjustValue.
		if (adjustMax >= 1) {
			if (adjustMax >= 100) {
				adjustMax = 100;
			}
			adjustValue = 1;
		} else {
			adjustValue = 1;
		}
	}

	static int runBuyAdjust() {

		if (!buy_isSure) {

			String text = BaseInput.getText("buyadjust");
			if (!text.equals("")) {

				// Skips text that equals the current value, so an unchanged edit is not processed
				// again.
				if (!text.equals("" + adjustValue)) {

					if (BaseUtil.isDigital(text)) {

						adjust_textVal = text;

						// Typed values are clamped to 1..100 against the fixed limit, not against
						// adjustMax, so a typed count may exceed what the player can afford or
						// what is in stock.
						long textValue = BaseUtil.longValue(text);
						if (textValue < 1) {
							adjustValue = 1;
						} else if (textValue > 100) {
							adjustValue = 100;

							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(864, "di_提示同一道具", null));
						} else {
							adjustValue = (int) textValue;
						}
						BaseInput.clearText("buyadjust");
					}
				}
			}

			// Press (0x01) or drag (0x08) anywhere across the slider row moves the value; the hit
			// area spans the full box width while the bar itself is narrower.
			if (BaseInput.isPointerAction(0x01, UtilAPI.ComSecondUI_X + 5, loadingBtn[1], BOX_W, loadingBtn[3])
					|| BaseInput.isPointerAction(0x08, UtilAPI.ComSecondUI_X + 5, loadingBtn[1], BOX_W, loadingBtn[3])) {

				int pointX = BaseInput.getPointX();

				int X = pointX - loadingBtn[0];

				if (X > 0 && X < loadingBtn[2]) {
					// Maps the pointer offset proportionally onto 0..adjustMax. Example: adjustMax
					// 100, bar width 200, X 50 gives 25; small offsets round to 0 and are raised
					// to 1 below.
					adjustValue = adjustMax * X / loadingBtn[2];
				} else {
					if (X <= 0) {
						adjustValue = 1;
					} else if (X >= loadingBtn[2]) {
						adjustValue = adjustMax;
					}
				}

				if (adjustValue < 1) {
					adjustValue = 1;
				}
			} else {

				// Soft keys jump the selection to the buy button (index 1) or the last command and
				// consume the frame so CommandList.run does not also act on the key.
				if (BaseInput.isSingleKeyPressed(131072)) {
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("buyadjust", 1);
					BaseInput.clearState();
					return -1;
				} else if (BaseInput.isSingleKeyPressed(262144)) {
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("buyadjust", CommandList.getCmdNum("buyadjust") - 1);
					BaseInput.clearState();
					return -1;
				}

				if (BaseInput.isSingleKeyPressed(4) || BaseInput.isSteadyKeyPressed(4)) {
					if (adjustValue > 1) {
						adjustValue--;
					}
				} else if (BaseInput.isSingleKeyPressed(8)
						|| BaseInput.isSteadyKeyPressed(8)) {
					if (adjustValue < adjustMax) {
						adjustValue++;
					}
				}

				// Index 3 is the visible height and 7 the content height; the description only
				// scrolls when content is taller than the panel.
				int num = InfoPanel.getPosInfo("buyadjust")[3];
				int max = InfoPanel.getPosInfo("buyadjust")[7];
				boolean isShowScroll = max > num ? true : false;

				// Propbuy_MainIdx 0 gives focus to the info panel, 1 to the command row; each run
				// call gets 3 when focused and 2 otherwise.
				int viewIndex = InfoPanel.run("buyadjust", Propbuy_MainIdx == 0 ? 3 : 2);
				if (viewIndex == 2 || !isShowScroll) {
					Propbuy_MainIdx = 1;
				}

				// Pressing key 1 while on the first command moves focus up into the scrollable
				// panel, only when there is something to scroll.
				if (Propbuy_MainIdx == 1 && CommandList.getSelectIdx("buyadjust") == 0
						&& BaseInput.isSingleKeyPressed(1) && isShowScroll) {
					Propbuy_MainIdx = 0;
					BaseInput.clearState();
					return -1;
				}

				String ret = CommandList.run("buyadjust", Propbuy_MainIdx == 1 ? 3 : 2);
				if (ret.endsWith("2")) {

					Propbuy_MainIdx = 1;

					byte i = CommandList.getSelectIdx("buyadjust");
					if (i == 0) {
						UIHandler.isDrawAlph = true;

						String editValue = adjustValue + "";

						BaseInput.showText("buyadjust",
								SentenceExtraction.getSentenceByTitle(865, "di_标题购买数量",
										null),
								editValue, 0, 0, 10, 1, false);
					} else if (i == 1) {
						// Once confirmed, later frames are handed to runBuyType until it returns 0
						// (back to adjusting) or 1 (finished).
						buy_isSure = true;
						initBuyType();
					} else if (i == 2) {
						// Return 2 is the charge button; 0 closes this screen after destroying its
						// commands; -1 means stay.
						return 2;
					} else if (i == 3) {
						CommandList.destroy("buyadjust", true);
						return 0;
					}
				} else if (ret.endsWith("1")) {
					Propbuy_MainIdx = 1;
				}
			}
		} else {

			int ret = runBuyType();
			if (ret == 0) {
				buy_isSure = false;
			} else if (ret == 1) {
				return 1;
			}
		}

		return -1;
	}

	static void drawBuyAdjust() {

		UIHandler.drawComSecondUI((short) 2560);

		// Slider fill percentage; with adjustMax 0 the bar is drawn full to avoid division by
		// zero. Example: 25 of 100 gives 25.
		int adjust_w = 0;
		if (adjustMax > 0) {
			adjust_w = adjustValue * 100 / adjustMax;
			if (adjust_w > 100) {
				adjust_w = 100;
			}
		} else {
			adjust_w = 100;
		}

		// Width and height are read crossed here; btn_h centres the knob horizontally and btn_w
		// vertically.
		int btn_w = BaseRes.getResHeight(1893, 0);
		int btn_h = BaseRes.getResWidth(1893, 0);

		int _x = UtilAPI.ComSecondUI_X + 5;

		UtilAPI.drawBox(5, _x, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);

		int box_h = BOX1_H - BOX2_H - 5;
		InfoPanel.drawScroll("buyadjust", BOX_W + _x - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5 + 3, box_h - 6);

		// The clip is saved and restored so the scrolled description cannot draw over the slider
		// row below.
		int[] rgb = BasePaint.getClip();
		BasePaint.setClip(_x, UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5 - 3, BOX_W, box_h);

		int cur_x = _x + 5;
		// Content is shifted up by the panel's scroll offset, index 5 of its position info.
		int cur_y = UtilAPI.ComSecondUI_CONTENT_Y + 5 - InfoPanel.getPosInfo("buyadjust")[5];

		short icon = UtilAPI.getAsynchronousIcon(Item.getIcon(buyGoodId), 0);
		int icon_h = BaseRes.getResHeight(icon, 0);
		int icon_w = BaseRes.getResWidth(icon, 0);

		cur_y += 5;
		BaseRes.drawPng(icon, cur_x, cur_y, 0);
		UtilAPI.drawString(Item.getName(buyGoodId), cur_x + icon_w + 5, cur_y, 0, 0x7ef8c3);
		cur_x += icon_w;

		String stock = "" + Stages[0];
		if (Stages[0] < 0)
			stock = SentenceExtraction.getSentenceByTitle(866, "di_无限量", null);
		UtilAPI.drawString(
				SentenceExtraction.getSentenceByTitle(867, "di_库存", null)
						+ stock,
				cur_x + 5, cur_y + FONT_H, 0, 0x7ef8c3);

		int pos_y = cur_y + 5 + (icon_h > 2 * FONT_H ? icon_h : 2 * FONT_H);
		drawCommonBuy(_x + 5, pos_y);

		// return_y is set by drawCommonBuy, so the description must be drawn after it.
		cur_y = return_y + FONT_H;
		String dec = SentenceExtraction.getSentenceByTitle(862, "di_道具说明", null) + "\n"
				+ Item.getDec(buyGoodId) + Item.getEffectDec(buyGoodId);
		BasePaint.setColor(0x32c859);
		BasePaint.drawStringRect(dec, _x + 5, cur_y, _x + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W - 20, box_h);

		BasePaint.setClip(rgb[0], rgb[1], rgb[2], rgb[3]);

		cur_y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H - BOX2_H;
		UtilAPI.drawButton(_x + 5, cur_y - 5, 10, BOX_W - 10, "", false);

		int buy_x = CommandList.getGroupCmdPosX("buyadjust", "buyadjust_inputadjust");

		String buy_dec = SentenceExtraction.getSentenceByTitle(863, "di_购买数", null)
				+ ":";

		UtilAPI.drawString(buy_dec, buy_x - BasePaint.getStringWidth(buy_dec), cur_y + 5, 0, 0x339999);

		UtilAPI.drawLoading2(loadingBtn[0], loadingBtn[1] + loadingBtn[3] / 3, loadingBtn[2], adjust_w,
				2);
		BaseRes.drawPng(1893, loadingBtn[0] + loadingBtn[2] * adjust_w / 100 - btn_h / 2,
				loadingBtn[1] + (loadingBtn[3] - btn_w) / 2 - 3, 0);

		Command.resetDec("buyadjust_inputadjust", "" + adjustValue);
		CommandList.draw("buyadjust", Propbuy_MainIdx == 1, true);

		if (buy_isSure) {
			drawBuyType();
		}
	}

	static void drawCommonBuy(int cur_x, int cur_y) {

		// 售价：
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(868, "di_售价", null), cur_x, cur_y,
				0, 0x5fd6d6);

		int price_x = cur_x + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(868, "di_售价", null));

		int icon_y = cur_y + 5;
		// 黄金
		BaseRes.drawPng(2006, price_x, icon_y, 0);
		BasePaint.drawString("" + PriceGolds[0], price_x + BaseRes.getResWidth(2006, 0) + 2, cur_y, 0);

		// 白银
		if (PriceSilvers[0] > 0) {
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(869, "di_或", null),
					price_x + BaseRes.getResWidth(2006, 0) + 2
							+ BasePaint.getStringWidth(PriceGolds[0] + ""),
					cur_y, 0);

			BaseRes.drawPng(2005,
					price_x + BaseRes.getResWidth(2006, 0)
							+ BasePaint.getStringWidth(PriceGolds[0] + SentenceExtraction.getSentenceByTitle(
							869, "di_或", null)),
					icon_y, 0);
			BasePaint.drawString(PriceSilvers[0] + "",
					price_x + BaseRes.getResWidth(2006, 0) * 2
							+ BasePaint.getStringWidth(PriceGolds[0] + SentenceExtraction.getSentenceByTitle(
							869, "di_或", null)),
					cur_y, 0);
		}
		cur_y += FONT_H;

		// 现有黄金
		int value_x = cur_x + BasePaint.getStringWidth(
				SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null));
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(837,
				"di_现有黄金", null), cur_x, cur_y, 0, 0x5fd6d6);
		// 黄金数目
		BaseRes.drawPng(2006, value_x, cur_y + 5, 0);
		BasePaint.setColor(0x7ef8c3);
		BasePaint.drawString(Player.getGold() + "", value_x + BaseRes.getResWidth(2006, 0) + 2, cur_y, 0);

		// 现有白银
		cur_y += FONT_H;
		value_x = cur_x + BasePaint.getStringWidth(
				SentenceExtraction.getSentenceByTitle(870, "di_现有白银", null) + ":");

		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(870, "di_现有白银", null) + ":",
				cur_x, cur_y, 0, 0x5fd6d6);
		// 白银数目
		BaseRes.drawPng(2005, value_x, cur_y + 5, 0);
		BasePaint.setColor(0x7ef8c3);
		// The silver value is offset by the gold icon width; this only lines up while both icons
		// share a width.
		BasePaint.drawString(Player.getSilver() + "", value_x + BaseRes.getResWidth(2006, 0) + 2, cur_y, 0);

		return_y = cur_y;
	}

    // Draws the unit prices: payType 0 for Q-points / yellow diamond, 1 for silver
    static void drawTencentOpenBuy(int x, int y, int payType) {
        if (payType == 0) {
            int iconH = BasePaint.getImageHeight("vip/qbi");
            BasePaint.drawImage("vip/qbi", x, (BasePaint.getFontHeight() - iconH) / 2 + y, 0, 0);
            int textX = x + 25;
            String title = SentenceExtraction.getSentenceByTitle(871, "di_Q点单价", null);
            UtilAPI.drawString(title, textX + 5, y, 0, 6280918);
            int priceX = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(871, "di_Q点单价", null))
                    + textX;
            BasePaint.drawString("" + PriceGolds[0], priceX + 10, y, 0);
            y += UIHandler.FontH + 5;
            BasePaint.drawImage("vip/vip1", x, (BasePaint.getFontHeight() - iconH) / 2 + y, 0, 0);
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(872, "di_黄钻价", null), textX + 5, y, 0,
                    6280918);
            priceX = textX + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(872, "di_黄钻价", null));
            // The second price is derived from the gold unit price by integer arithmetic, so it
            // rounds down. For example, a unit price of 12 shows 12 * 4 / 5 = 9.
            BasePaint.drawString("" + PriceGolds[0] * 4 / 5, priceX + 10, y, 0);
        } else if (payType == 1) {
            int iconW = BaseRes.getResWidth(2006, 0);
            int iconH = BaseRes.getResHeight(2006, 0);
            BaseRes.drawPng(2005, x, (BasePaint.getFontHeight() - iconH) / 2 + y, 0);
            int textX = iconW + 2 + x;
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(873, "di_白银单价", null), textX, y, 0,
                    6280918);
            int priceX = textX
                    + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(873, "di_白银单价", null));
            BasePaint.drawString("" + PriceSilvers[0], priceX + 2, y, 0);
            y += UIHandler.FontH;
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(870, "di_现有白银", null)
                    + Player.getSilver(), x + BaseRes.getResWidth(2006, 0) + 2, y, 0);
        }
        // Records the y of the last row drawn, so callers can place later content below it. Both
        // payType 0 and payType 1 leave y on their second row; any other payType leaves the
        // incoming y unchanged.
        return_y = y;
    }

    public static void initBuyType() {
        String[] temp_command = { "buytype_gold", "buytype_silver", "buytype_Return" };
        short[] temp_commandSentencId = { 2874, 2853, 2547 };
        int i;
        int x = 0, y = 0, height;

        CommandList.destroy("buytype", true);
        for (i = 0; i < temp_command.length; i++) {
            Command.newCmd(temp_command[i], 7,
                    temp_commandSentencId[i], temp_commandSentencId[i], "",
                    BW2);
        }
        height = temp_command.length * UtilAPI.getButtonHeight(7)
                + 10;
        x = (SCREEN_W - BW2) / 2;
        y = (SCREEN_H - height) / 2;
        // Commands are added only when the list is newly created (result 0). If creation returns
        // anything else, the list is left as it is.
        if (CommandList.newCmdList("buytype", x, y, BW2, height) == 0) {
            for (i = 0; i < temp_command.length; i++) {
                // When the first silver price is zero or negative, the silver option (index 1) is
                // left out, so the list holds only the gold and return commands. The commands are
                // still created in the loop above either way.
                if (PriceSilvers[0] <= 0) {
                    if (i != 1) {
                        CommandList.addCmd("buytype", temp_command[i]);
                    }
                } else {
                    CommandList.addCmd("buytype", temp_command[i]);
                }
            }
        }
        // Resets the buy flow to the menu step with gold as the default pay type. runBuyType
        // relies on this before its first call.
        isBuyUse = false;
        buyType = 0;
    }

    public static int runBuyType() {
        String command;

        // This is the second step, a confirmation tip opened after a pay type was chosen. A tip
        // result of 0 sends the purchase, 1 cancels, and any other value keeps waiting.
        if (isBuyUse) {
            int tipResult = UtilAPI.runComTip();

            if (tipResult == 0) {
               // Both calls use the first good id and the current adjustValue as the count.
               // buyType is 0 for gold and 1 for silver, as set when the option was chosen below.
               setBuyMallReturn(0);
               buyMallGood(GoodIds[0], adjustValue, buyType);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(874, "di_联网购买道具", null));
                return 1;
            } else if (tipResult == 1) {
                return 0;
            }
        } else {
            command = CommandList.run("buytype", 3);
            // The command run returns the command name with a trailing "2" once it is activated.
            // That suffix is stripped before comparing against the names registered in
            // initBuyType.
            if (command.endsWith("2")) {
                command = command.substring(0, command.length() - 1);
                if (command.equals("buytype_gold")) {
                    // The total is the count times the unit price, computed in int. If the balance
                    // does not cover it, a tip is shown and the confirmation step is never
                    // entered.
                    if (Player.getGold() < adjustValue * PriceGolds[0]) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
                        return 0;
                    }
                    isBuyUse = true;
                    buyType = 0;
                    UtilAPI.initComBigTip(
                         SentenceExtraction.getSentenceByTitle(875, "re_提示购买总价",new String[][] {
                            { "数量", (adjustValue + "") },
                            { "道具名", Item.getName(buyGoodId) + "" },
                            { "数量1", adjustValue * PriceGolds[0] + "" } }), 0);
                } else if (command.equals("buytype_silver")) {
                    // The same balance check as for gold, but against silver and the silver unit
                    // price.
                    if (Player.getSilver() < adjustValue * PriceSilvers[0]) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
                        return 0;
                    }
                    isBuyUse = true;
                    buyType = 1;
                    UtilAPI.initComBigTip(
                       SentenceExtraction.getSentenceByTitle(877, "re_购买总价1", new String[][] {
                            { "数量", (adjustValue + "") },
                            { "道具名", Item.getName(buyGoodId) + "" },
                            { "数量1", adjustValue * PriceSilvers[0] + "" } }), 0);
                } else if (command.equals("buytype_Return")) {
                    CommandList.destroy("buytype", true);
                    return 0;
                }
            }
        }

        // -1 means the buy flow is still running. 0 means it was left or refused, and 1 means a
        // purchase request went out.
        return -1;
    }

    public static void drawBuyType() {
        if (isBuyUse) {
            UtilAPI.drawComTip();
        } else {
            // The box is drawn 5 pixels larger on every side than the command list rectangle, so
            // it frames the buttons.
            UtilAPI.drawBox(4, CommandList.getPosInfo("buytype")[0] - 5,
                    CommandList.getPosInfo("buytype")[1] - 5, CommandList
                            .getPosInfo("buytype")[2] + 10, CommandList
                            .getPosInfo("buytype")[3] + 10);
            CommandList.draw("buytype", true, false);
        }
    }

    // 城池-道具使用
    static void initPropUse() {
        int x, y, tempH;
        x = y = 0;
        GAP_X = (SCREEN_W * 5) / 240;
        GAP_Y = (SCREEN_H * 5) / 320;
        tempH = UtilAPI.getButtonHeight(8) + GAP_Y;
        // Doubling reserves room for two button rows plus gaps. BOX1_H below subtracts this height
        // from the content area.
        tempH += tempH;
        CommandList.destroy("propuse", true);
        Command.newCmd(Prop_Command_Name[3], 8, 2570, 2570, "",
                BW);
        Command.newCmd(Prop_Command_Name[8], 8, 2547, 2547, "",
                BW);
        x = UtilAPI.ComSecondUI_X + 5;
        y = UtilAPI.ComSecondUI_Y
                + UtilAPI.ComSecondUI_H
                - 5
                - BH;
        // The confirm button is placed at the bottom left and the return button at the bottom
        // right, both inside the second-level panel with a 5-pixel margin.
        if (CommandList.newCmdGroup("propuse") == 0) {
            CommandList.addGroupCmd("propuse", Prop_Command_Name[3], x, y);
            CommandList.addGroupCmd("propuse", Prop_Command_Name[8],
                    UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
                            - BW, y);
        }

        // 内容
        BOX_W = UtilAPI.ComSecondUI_W - GAP_X * 2;
        BOX1_H = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
                - UtilAPI.ComSecondUI_CONTENT_Y - GAP_Y * 3 - tempH;

        PropUse_MainIdx = 0;
    }

    static int runPropUse() {
        byte selIdx;
        String command;
        int returnValue = -1;

        // Each of these two keys jumps the selection straight to one button (0 = confirm, 1 =
        // return). The input state is cleared so the same press is not handled again by the list
        // run below.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("propuse", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("propuse", 1);
            BaseInput.clearState();
        }

        command = CommandList.run("propuse", 3);
        if (command.endsWith("2")) {
            selIdx = CommandList.getSelectIdx("propuse");

            if (selIdx == 0){
                // Each item type sends its own request with a matching connecting tip. returnValue
                // tells the caller what follows: 0 or 1, and the default of 0 covers unlisted
                // types. It stays -1 for types that set nothing, such as 4635, 4637 and 4632.
                switch(PropType)
                {
                    case 4616:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(878, "di_联网使用中", null));
                        buildItemUse(PropType, FiefManager.fiefId,PropItemIdS[FiefManager.PropIdx],Fief.getBuildId(fiefIdx,buildIdx),(short)1);
                        returnValue = 0;
                    }
                    break;
                    
                    case 4621:
                    {
                        buildCompleteRemove(FiefManager.fiefId, Fief.getBuildId(fiefIdx,buildIdx));
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(823, "di_联网拆除全部", null));
                        returnValue = 1;
                    }
                    break;

                    case 4635:{
                        GeneralManage.generalFlushList(GeneralManage.flushType);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(879, "di_联网将领列表", null));
                    }
                    break;

                    case 4637:{
                       GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(3)[PropIdx], 1);
                       UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(880, "di_联网将领洗点", null));
                    }
                    break;

                    case 4632:{
                        GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(5)[PropIdx], 1);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(881, "di_联网将领加体", null));
                    }
                    break;

                    case 4630:{
                        // With UseExpMeoth equal to 1, the stored count useItemNum is used.
                        // Otherwise exactly one item is used.
                        if (UseExpMeoth==1){
                            GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(4)[PropIdx], useItemNum);
                        }else{
                            GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(4)[PropIdx], 1);
                        }
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(882, "di_联网增加经验", null));
                        returnValue = 0;
                    }
                    break;

                    case 4672:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(883, "di_联网加速招募", null));
                        buildItemUse(PropType, FiefManager.fiefId,PropItemIdS[FiefManager.PropIdx],Fief.getBuildId(fiefIdx,buildIdx),(short)1);
                        returnValue = 0;
                    }
                    break;
                    case 4619:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(884, "di_联网科技加速", null));
                        buildItemUse(PropType, FiefManager.fiefId,PropItemIdS[FiefManager.PropIdx],Fief.getBuildId(fiefIdx,buildIdx),(short)1);
                        returnValue = 0;
                    }
                    break;
                    case 4623:
                    {
                        returnValue = 1;
                    }
                    break;
                    case 4626:
                    {
                        returnValue = 1;
                    }
                    break;
                    case 4612:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(722, "di_提示粮食增产", null));
                        fiefItemUse(PropType, FiefManager.fiefId, PropItemIdS[FiefManager.PropIdx],1);
                        returnValue = 1;
                    }
                    break;
                    case 4610:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(723, "di_提示铜钱增产", null));
                        fiefItemUse(PropType, FiefManager.fiefId, PropItemIdS[FiefManager.PropIdx],1);
                        returnValue = 1;
                    }
                    break;
                    case 4614:{
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(736, "di_联网增加建筑", null));
                        fiefItemUse(PropType, FiefManager.fiefId, PropItemIdS[FiefManager.PropIdx],1);
                        returnValue = 1;
                    }
                    break;
                    case 5412:
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(885, "di_联网行军加速", null));
                        Expedition.expeditionSpeedUp(Expedition.expedArmyId,PropItemIdS[FiefManager.PropIdx]);
                        returnValue = 0;
                    break;
                    case 4418:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(886, "di_联网开启状态", null));
                        int drawNum = RoleManager.SpeStateTitle.length;
                        // The state list shows drawNum special entries first, so the selected
                        // index is shifted by that count to index stateIds. Selecting one of those
                        // leading entries would give a negative index.
                        RoleManager.reqRoleStatusSet((int)RoleManager.stateIds[ItemList.getSelectIdx("roleStatusList") - drawNum], FiefManager.PropItemIdS[FiefManager.PropIdx],RoleManager.stateChargeType);
                        returnValue = 0;
                    }
                    break;
                    case 4650:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(887, "di_联网增加状态", null));
                        GeneralManage.reqGeneralUseItem(GeneralManage.General_IDs[GeneralManage.generalIdx],FiefManager.PropItemIdS[FiefManager.PropIdx],(short)1);
                        returnValue = 0;
                    }
                    break;
                    case 4420:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(888, "di_联网材料包", null));
                        RoleManager.reqUseItem(FiefManager.PropItemIdS[FiefManager.PropIdx], 1);
                        RoleManager.setUseItemStatus(1);
                        returnValue = 0;
                    }
                    break;
                    case 4896:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(889, "di_联网驱逐封地", null));
                        CityManager.reqCityFiefExpel(RoleManager.city_sel,null,CityManager.CityFief_fiefid[RoleManager.Expel_sel]);
                        returnValue = 0;
                    }
                    break;
                    case 25351:
                    {
                        // This type sends no request. It only records the chosen item with a count
                        // of 1 and returns 1, so the caller can act on selectUseItemId.
                        selectUseItemId = PropItemIdS[FiefManager.PropIdx];
                        selectUseItemNum = 1;
                        returnValue = 1;
                    }
                break;
                    default:
                        returnValue = 0;
                    break;
                }
                
            } else if (selIdx == 1) {
                // The return button goes back to the item choice screen instead of leaving.
                PropStatus = PropStatus_Choose;
                initChooseProp();
            }
        }

        return returnValue;
    }

    static void drawPropUse() {
        int x = 0;
        int y = UtilAPI.ComSecondUI_CONTENT_Y;
        UIHandler.drawComSecondUI((short) 2740);
        x = UtilAPI.ComSecondUI_X + GAP_X;
        y += GAP_Y;
        UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);
        y += GAP_Y + 5;

        x += GAP_X;
        BaseRes.drawPng(2488, x, y, 0);
        y += GAP_Y + 5 + BaseRes.getResHeight(2488, 0);
        UtilAPI.drawButton(x - (GAP_Y + 5) - 4, y, 10, BOX_W - 4, "", false);
        y += GAP_Y + UtilAPI.getButtonHeight(10);
        BasePaint.setColor(5242587);
        // When the effect description is empty, the prompt is drawn right at the current y.
        // Otherwise it is pinned two font lines above the bottom of the box, below the wrapped
        // description.
        if (Item.getEffectDec(PropItemIdS[FiefManager.PropIdx]).equals(""))
        {
            BasePaint.drawStringRect(Item.getEffectDec(
                    PropItemIdS[FiefManager.PropIdx]), x, y, x, y, BOX_W
                    - 2 * GAP_X, BOX1_H);
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(890, "re_确定使用",
                   new String[][] { { "道具名称", "" + PropItemName[FiefManager.PropIdx] } }), x, y, 0);
        }
        else
        {
            BasePaint.drawStringRect(Item.getEffectDec(
                    PropItemIdS[FiefManager.PropIdx]), x, y, x, y, BOX_W
                    - 2 * GAP_X, BOX1_H);
            y = UtilAPI.ComSecondUI_CONTENT_Y + BOX1_H - GAP_Y - BasePaint.getFontHeight() * 2;
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(890, "re_确定使用",
                    new String[][] { { "道具名称", "" + PropItemName[FiefManager.PropIdx]} }), x, y, 0);
        }

        CommandList.draw("propuse", true, true);
    }
    
    /**
     * Draws words left to right and wraps before any word that would pass x + w, so words are
     * never split. Null and empty entries are skipped. Returns the y just below the last line; for
     * an empty array that is y plus one font height.
     */
    static int drawItemsIntRect(int x, int y, int sx, int w, String[] str) {
        int i = 0;
        int space = 3;
        for (; i < str.length; i++) {
            if (str[i] == null || str[i].equals("")) {
                continue;
            }
            // 整个词显示
            if (BasePaint.getStringWidth(str[i]) + sx > x + w) {
                y += BasePaint.getFontHeight();
                sx = x;
            }
            BasePaint.drawString(str[i], sx, y, 0);
            // Words are separated by a fixed 3-pixel space.
            sx += space + BasePaint.getStringWidth(str[i]);
        }

        return y + BasePaint.getFontHeight();
    }

    //--------------------------------------------科技
    public static void initTech() {
        initTechMenu();
        TechStatus = 0;
    }

    /**
     * While a tip is open, only the tip is run, until it returns a result of 0 or more. State 0
     * returns the menu's own result. State 1 returns -1 until the build screen reports 0, then
     * reopens the menu.
     */
    public static int runTech() {
        if (UtilAPI.isTip) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.isTip = false;
            }
        }
        else
        {
            switch(TechStatus)
            {
                case 0:
                return runTechMenu();

                case 1:
                if(runBuild() == 0)
                {
                    TechStatus = 0;
                    initTechMenu();
                }
                break;
            }
        }
        return -1;
    }

    public static void drawTech() {
        UIHandler.drawBakBufImage();
        switch (TechStatus) {
            case 0:
                drawTechMenu();
                break;

            case 1:
                drawBuild();
                break;
        }

        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }
    }

    // 科技列表
    public static void initTechMenu() {
        short[] rect = new short[4];
        int i = 0;

        // The list gets one 60-pixel row per college id. A null result leaves the list empty
        // rather than failing.
        Tech_IDS = Fief.getAllCollege();
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        rect[0] = (short) (UtilAPI.ComSecondUI_X + 5);
        rect[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5);
        rect[2] = (short) BOX_W;
        rect[3] = (short) BOX1_H;
        ItemList.destroy("owntech");
        // Rows are added only when the list is newly created.
        if (ItemList.newItemList("owntech", rect) == 0) {
            if(Tech_IDS != null)
            {
                for (i = 0; i < Tech_IDS.length; i++) {
                    ItemList.addItem("owntech", 60);
                }
            }
        }

        rect = new short[4];
        // The return button sits at the bottom right of the second-level panel with a 5-pixel
        // margin. Its rectangle is kept in return_btn for drawing and hit testing.
        rect[0] = (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW2);
        rect[1] = (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        rect[2] = (short) BW2;
        rect[3] = (short) BH;
        return_btn = rect;

        owntech_mainidx = 0;
    }

    public static int runTechMenu() {
		int butSel = UtilAPI.runButtonSelect();
		// 左侧区域键盘操作
		if (butSel == 0) {
			if (BaseInput.isPointerAction(1, return_btn[0], return_btn[1], return_btn[2], return_btn[3]) 
					|| BaseInput.isSingleKeyPressed(262144)) {
				owntech_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// owntech_mainidx is 0 while focus is in the tech list and 1 while it is on the
				// return button; the arrow keys here only switch focus when it is not already in
				// the list, otherwise runItemList handles them.
				if (owntech_mainidx != 0) {
					if (BaseInput.isSingleKeyPressed(2)) {
						owntech_mainidx = 1;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(1)) {
						owntech_mainidx = 0;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						BaseInput.clearState();
						butSel = 2;
					}
				}
				// The second argument depends on where focus is, so the list only reacts fully
				// while it holds focus.
				int idx = ItemList.runItemList("owntech", owntech_mainidx!=0?2:3);
				// Results from runItemList are coded by range: 10000 and above confirms the
				// selected row, -100 and below moves focus into the list, and a value equal to the
				// item count moves focus onto the return button.
				if (idx >= 10000) {
					butSel = 2;
				}else if(idx <= -100){
					owntech_mainidx = 0;
				}else if (idx == ItemList.getItemNum("owntech")) {
					owntech_mainidx = 1;
				}
			}
		}
		if (butSel == 2) {
			// Confirming with focus in the list opens the selected tech building; confirming on
			// the return button leaves the menu with 0, while -1 means stay.
			if (owntech_mainidx == 0) {
				TechStatus = 1;
				int idx = ItemList.getSelectIdx("owntech");
				long val1 = Fief.getFiefIdByBuildId(Tech_IDS[idx], 0);
				int buildIdx = Fief.getBuildIdx(Tech_IDS[idx]);
				initBuildData(val1, buildIdx);
				initBuild();
				buildStatusJump(val1, buildIdx);
			} else if (owntech_mainidx == 1) {
				return 0;
			}

		}
		return -1;
	}
	public static void drawTechMenu() {
		UIHandler.drawComSecondUI((short) 2772);
		UtilAPI.drawButton(return_btn[0], return_btn[1], 8, return_btn[2], 2547, owntech_mainidx == 1);
		int itemListX = UtilAPI.ComSecondUI_X + 5;
		int itemListY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		if ( Tech_IDS == null || Tech_IDS.length == 0 ) {
			UtilAPI.drawBox(5, itemListX, itemListY, BOX_W, BOX1_H);
			String text = SentenceExtraction.getSentenceByTitle(650, "di_\u521d\u59cb\u5217\u8868", (String[][]) null);
			if ( Tech_IDS != null && Tech_IDS.length == 0) {
				text = SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null);
			}
			UtilAPI.drawStokeText(text, itemListX + 5, itemListY + 10, 8321219, 0, 0);
		}else{
			// The caller's clip is saved so that restoring it after the rows keeps list content
			// from bleeding outside the box for later drawing.
			int[] clip= BasePaint.getClip();
			ItemList.drawScroll("owntech", itemListX + BOX_W - 5 , itemListY, BOX1_H);
			 // 底板
			 UtilAPI.drawButton(itemListX, itemListY + BOX1_H, 10, BOX_W, "", false);
	        // 绘制内容
			BasePaint.setClip(itemListX, itemListY-3, BOX_W, BOX1_H);
			int w = BOX_W - 10;
			// Row height is the list's total content height (position info slot 5) shared evenly
			// across items, minus a 3-pixel gap; it divides by the item count, so this branch
			// relies on Tech_IDS being non-empty, which the empty-list branch above guarantees
			// only if the "owntech" list has one item per ID.
			int h = ItemList.getPosInfo("owntech")[5] / ItemList.getItemNum("owntech") - 3;
			int scrollY = ItemList.getPosInfo("owntech")[4];
	        for (int i = 0; i < Tech_IDS.length; i++) {
	        	int y = ItemList.getItemPos("owntech", i);
	            // Only rows that overlap the clipped viewport are drawn: a row is skipped once its
	            // bottom is above the scroll offset or its top is at or below BOX1_H.
	            if (y + h - scrollY > 0 && y - scrollY < BOX1_H) {
	            	y += itemListY - scrollY;
					// 底框
	            	UtilAPI.drawBox(5, itemListX, y, w, h);
	        		if ( owntech_mainidx ==0 && ItemList.getSelectIdx("owntech") == i) {
	        			UtilAPI.drawBox(3, itemListX-2, y-3, w+6, h+6);
	        		}
	        		int val = (int)Fief.getFiefIdByBuildId(Tech_IDS[i], 1);
	        		long val1 = Fief.getFiefIdByBuildId(Tech_IDS[i], 0);
	        		int buildIdx = Fief.getBuildIdx(Tech_IDS[i]);
	        		byte level = Fief.getBuildLevels(val, buildIdx);
	        		int status = Fief.getBuildStatus(val, buildIdx);
	        		int iconIdx = Fief.getBuildIcon(3, level);
	        		int x = itemListX + 5;
	        		short writeId = UtilAPI.getAsynchronousIcon(iconIdx, 0);
	        		int writeW = BaseRes.getResWidth(writeId,0);
					BaseRes.drawPng(writeId, x, y + (h  - BaseRes.getResHeight(writeId,0))/2, 0);
					x += writeW+5;
					boolean selected = owntech_mainidx == 0 && i == ItemList.getSelectIdx("owntech");
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(804, "di_\u4e66\u9662", (String[][]) null), x, y, 0, 8321219);
					BasePaint.setColor(3328089);
					BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2092, "di_\u5f52\u5c5e", (String[][]) null) + "："+Fief.getName(val), 
							x, y + 20, 0);
					if (status == 1) {
						UtilAPI.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"等级",""+level},}) + ")", 
								BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(804, "di_\u4e66\u9662", (String[][]) null)) + x, y, 
								0, 8321219);
						String str = "";
						// Only the first tech in training at this fief is listed; an empty string
						// then means the building is idle.
						for ( int j = 0 ; j < Fief.getTechs().length; j++) {
							byte techIdx = Fief.getTechs()[j];
							if ( Fief.getTechStatus(techIdx) == 0 && Fief.getTechTrainFiefID(techIdx) == val1) {
								str = SentenceExtraction.getSentenceByTitle(731, "di_\u6b63\u5728\u7814\u7a76", (String[][]) null) + Fief.getTechName(techIdx);
								break;
							}
						}
						if ( !str.equals("") ) {
							UtilAPI.drawStringInLine(str, x, y+40, w - writeW -10, 3328089);
						}else {
							UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(732, "di_\u7a7a\u95f2\u4e2d", (String[][]) null),
									x, y + 40, 0, 3328089);
						}
 					}else if (status == 2) {
 						int bitTime = Fief.getBuildUpgradeNeed_time(3, level+1);
 						// Remaining time arrives in milliseconds and is shown and compared in
 						// seconds.
 						int remaintime = Fief.getBuildRemainTime(val, buildIdx) / 1000;
 						// Progress percent is elapsed over total upgrade time for the next level;
 						// with bitTime 600 and remaintime 150 it draws 75. Integer division by
 						// bitTime fails if the next level's time is zero.
 						UtilAPI.drawLoading2(x, y + 40 + 4, w - writeW - 15, (bitTime - remaintime) * 100 / bitTime, 1);
 						int color = 15204202;
						if (!selected) {
							color = UIHandler.SysFontColor[2];
						}
 						BasePaint.setColor(color);
 						BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(734, "di_\u5347\u7ea7\u4e2d", (String[][]) null) + ":"
 								+UtilAPI.secondToClockType(remaintime) + ")", x + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(804, "di_\u4e66\u9662", (String[][]) null)), y, 0);
 					}else if (status == 3) {
 						int bitTime = Fief.getBuildUpgradeNeed_time(3, level+1);
 						int remaintime = Fief.getBuildRemainTime(val, buildIdx) / 1000;
 						UtilAPI.drawLoading2(x, y + 40 + 4, w - writeW - 15, (bitTime - remaintime) * 100 / bitTime, 1);
 						int color = 15204202;
						if (!selected) {
							color = UIHandler.SysFontColor[2];
						}
 						BasePaint.setColor(color);
 						BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(893, "di_\u8054\u7f51\u62c6\u9664\u4e2d", (String[][]) null) + ":"
 								+UtilAPI.secondToClockType(remaintime) + ")", x + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(804, "di_\u4e66\u9662", (String[][]) null)), y, 0);
 					}
	            }
	        }
	        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
	// 高级移城
	static int[] button_ItemlistReturn;
	 // 初始化高级移城城池列表
	static void initHightMoveFief() {
		isPage = false;
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(850, "di_\u8054\u7f51\u57ce\u6c60\u5217\u8868", (String[][]) null));
	 	// fiefMoveAbleCitys fills City_IDs, so the city count must be read after this call; a null
	 	// result gives an empty list.
	 	fiefMoveAbleCitys(1);
		isPage = true;
		int citysNum = City_IDs != null ? City_IDs.length : 0;
		int width = GAP_X * 2 + 40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// Page indicator offset: the width left after three buttons, margins and a 30-pixel gap,
		// split into thirds.
		int pageWidth = ( UtilAPI.ComSecondUI_W - 10 - width * 3 - 30 )/ 3;
		button_ItemlistReturn = new int[]{UtilAPI.ComSecondUI_X +UtilAPI.ComSecondUI_W  - width-5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5 - buttonHeight, width, buttonHeight};
		if ( isPage ) {
			button_ItemlistUP = new int[]{UtilAPI.ComSecondUI_X +5 ,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5 - buttonHeight, width, buttonHeight};
			button_ItemlistDown = new int[]{UtilAPI.ComSecondUI_X +5+ width,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5 - buttonHeight, width, buttonHeight};
			button_ItemlistPage = new int[]{UtilAPI.ComSecondUI_X +5+ width*2 + pageWidth,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5 - buttonHeight, width, buttonHeight};
		}
		// Any earlier list and command group with these names are destroyed first, so reopening
		// the panel does not stack duplicates.
		ItemList.destroy("itemlist");
		comListPanel = 60;
		int[] comids = {-1, 2570};
		String[] comnames = {"selectimput", "selectsure"};
		CommandList.destroy("itemlist", true);
		CommandList.newCmdGroup("itemlist");
		Command.newCmd(comnames[0], (UtilAPI.ComSecondUI_W - 5) * 3 / 5, FontH);
		Command.newCmd(comnames[1], 8, comids[1], comids[1], "", BW);
		
		CommandList.addGroupCmd("itemlist", comnames[0], UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 5
				+ (comListPanel - 3 -FontH- (FontH + 4)) / 2 + FontH );
		CommandList.addGroupCmd("itemlist", comnames[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - BW, 
				UtilAPI.ComSecondUI_CONTENT_Y + 5+comListPanel - 3-BH-3);
		
		// Items are added only when the list is created successfully; each row is comListPanel
		// pixels high, one per city.
		if (ItemList.newItemList( "itemlist", new short[]{(short)(UtilAPI.ComSecondUI_X+5),(short)(UtilAPI.ComSecondUI_CONTENT_Y+comListPanel+5), 
				(short)(UtilAPI.ComSecondUI_W-10), (short)(UtilAPI.ComSecondUI_CONTENT_H-15-buttonHeight-comListPanel)})==0) {
			for (int i = 0; i < citysNum; i++) {
				ItemList.addItem("itemlist",comListPanel);
			}
		}
		// Focus and both indices reset to the first row each time the panel is initialised.
		ItemList.setFocus("itemlist", 0);
		ItemListIDx = 0;
		ItemList_MainIDx = 0;
	}

    static void reqItemMallGoods(int propPrice) {
	BaseIO.openDos("reqItemMallGoods");
	BaseIO.writeShort("reqItemMallGoods", (short) propPrice);
	byte[] temp = BaseIO.dos2DataArray("reqItemMallGoods");
	BaseIO.closeDos("reqItemMallGoods");
	PacketBuffer.addSendPacket((short) 0x1100, temp);
    }

    public static void setReqItemMallSTA(int STA) {
	reqItemMallSTA = (byte) STA;
    }

    /**
     * Parses the mall goods reply: a leading short that is skipped, a byte count, then per good a
     * long id, int stage, short gold price and short silver price. The count is a signed byte, so
     * more than 127 goods would read as negative and make the array allocation throw.
     */
    public static void reqItemMallGoodsResult(String data) {
	BaseIO.readShort(data);
	byte size = BaseIO.readByte(data);
	GoodIds = new long[size];
	Stages = new int[size];
	PriceGolds = new short[size];
	PriceSilvers = new short[size];
	for (int i = 0; i < size; i++) {
	    GoodIds[i] = BaseIO.readLong(data);
	    Stages[i] = BaseIO.readInt(data);
	    PriceGolds[i] = BaseIO.readShort(data);
	    PriceSilvers[i] = BaseIO.readShort(data);
	}
	// 首位为银币时，将第一个金币商品换到首位
	if (PriceGolds.length > 0 && PriceGolds[0] != 0) {
	} else {
	    for (int i = 0; i < PriceGolds.length; i++) {
		if (PriceGolds[i] > 0) {
		    long t_propId = GoodIds[i];
		    int t_Staged = Stages[i];
		    short t_propPrice = PriceGolds[i];
		    short t_propPrice1 = PriceSilvers[i];

		    GoodIds[i] = GoodIds[0];
		    Stages[i] = Stages[0];
		    PriceGolds[i] = PriceGolds[0];
		    PriceSilvers[i] = PriceSilvers[0];

		    GoodIds[0] = t_propId;
		    Stages[0] = t_Staged;
		    PriceGolds[0] = t_propPrice;
		    PriceSilvers[0] = t_propPrice1;
		    break;
		}
	    }
	}
	UtilAPI.isTip = false;
	// With zero goods only the sold-out tip is shown and the buy screen is not initialised. When
	// the request came from chat (state 1), the chat status is reset.
	if (GoodIds.length <= 0) {
	    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(901, "di_提示商品售完", (String[][]) null));
	    if (reqItemMallSTA == 0) {
	    } else if (reqItemMallSTA == 1) {
		Chat.status = 0;
	    }
	} else {
	    // reqItemMallSTA selects where the reply lands: 0 is the fief prop screen, 1 is the chat
	    // menu. Any other value only sets BUYSTATUS and the buy panel.
	    if (reqItemMallSTA == 0) {
		PropStatus = PropStatus_Buy;
	    } else if (reqItemMallSTA == 1) {
		Chat.initShowMenu(26);
	    }
	    BUYSTATUS = 2;
	    initBuyAdjust();
	    initBuyAdjustData();
	}

    }

    static int[] Stages; // 商品等级
    static short[] PriceGolds; // 商城价格
    static short[] PriceSilvers; // 商城价格

    static void buyMallGood(long propId, int propNum, int buyType) {
	BaseIO.openDos("buyMallGood");
	BaseIO.writeLong("buyMallGood", propId);
	BaseIO.writeShort("buyMallGood", (short) propNum);
	BaseIO.writeByte("buyMallGood", (byte) buyType);
	byte[] temp = BaseIO.dos2DataArray("buyMallGood");
	BaseIO.closeDos("buyMallGood");
	PacketBuffer.addSendPacket((short) 0x1102, temp);
    }

    public static void setBuyMallReturn(int STA) {
	buyMallReturn = (byte) STA;
    }

    // 购买返回结果数据
    public static void buyMallGoodResult(String data) {
	byte result = BaseIO.readByte(data);
	String notice = BaseIO.readUTF(data);
	// 仓库数据
	Depot.loadDepot(data);
	Mall.resetGood(BaseIO.readLong(data),
		BaseIO.readInt(data), BaseIO.readShort(data), BaseIO.readShort(data));
	// The prop list is rebuilt from whichever source it was built with before: a type when
	// propInitType is 0, otherwise the stored id list.
	if (propInitType == 0) {
	    initProp(PropItemType, PropType);
	} else {
	    initProp(PropItemIdS, PropType);
	}
	buyResult = notice;

	// On success with buyMallReturn 1, the role panel is opened and the method returns before the
	// big tip is enabled. Failure shows the same notice on the same panel choice, but without the
	// early return.
	if (result == 0) {
	    UtilAPI.setIsTip(false);
	    if (buyMallReturn == 1) {
		RoleManager.initComPanel(notice, (short) 3117, null, null, (short) 3111, true);
		return;
	    }
	    UtilAPI.setIsTip(true);
	    UtilAPI.initComBigTip(notice, 1);
	} else {
	    if (buyMallReturn == 1) {
		UtilAPI.setIsTip(false);
		RoleManager.initComPanel(notice, (short) 3117, null, null, (short) 3111, true);
	    } else {
		UtilAPI.setIsTip(true);
		UtilAPI.initComBigTip(notice, 1);
	    }
	}
    }

    /**
     * Writes the target id and level. A fief index short is appended only for packets 0x1202 and
     * 0x1204, and only when the game version is at least 1430000, so older servers get the shorter
     * body.
     */
    static void fiefItemUse(int packetId, long targetPropID, int propLv,
	    int fiefIndex) {
	BaseIO.openDos("fiefItemUse");
	BaseIO.writeLong("fiefItemUse", targetPropID);
	BaseIO.writeShort("fiefItemUse", (short) propLv); // 使用道具等级
	if (GameDef.getVersion() < 1430000 || (packetId != 0x1202 && packetId != 0x1204)) {
	} else {
	    BaseIO.writeShort("fiefItemUse", (short) fiefIndex);
	}
	byte[] temp = BaseIO.dos2DataArray("fiefItemUse");
	BaseIO.closeDos("fiefItemUse");
	PacketBuffer.addSendPacket((short) packetId, temp);
    }

    /**
     * Runs one frame of the fief-move city list. It returns 0 for Return, 1 when a list row is
     * chosen, and -1 otherwise. ItemList_MainIDx tracks focus: 0 is the list, 1 is page up, 2 is
     * page down, 3 is page input, 4 is Return, and 5 is the city-name command row.
     */
    static int runHightMoveFief() {
	int result = -1;
	boolean isPadge = false;
	boolean isReqPage = false;

	int topSTA_Button = UtilAPI.runButtonSelect();
	if (topSTA_Button == 0) {
	    if (BaseInput.isPointerAction(1, button_ItemlistReturn[0],
		    button_ItemlistReturn[1], button_ItemlistReturn[2],
		    button_ItemlistReturn[3])) {
		ItemList_MainIDx = 4;
		result = -1;
		UtilAPI.initButtonSelect();
		BaseInput.clearState();
		return result;
	    }
	    if (BaseInput.isSingleKeyPressed(262144)) {
		ItemList_MainIDx = 4;
		result = -1;
		UtilAPI.initButtonSelect();
		BaseInput.clearState();
		return result;
	    }

	    if (isPage) {
		if (BaseInput.isPointerAction(1, button_ItemlistUP[0],
			button_ItemlistUP[1], button_ItemlistUP[2], button_ItemlistUP[3])) {
		    ItemList_MainIDx = 1;
		    result = -1;
		    UtilAPI.initButtonSelect();
		    BaseInput.clearState();
		    return result;
		}
		if (BaseInput.isPointerAction(1, button_ItemlistDown[0],
			button_ItemlistDown[1], button_ItemlistDown[2],
			button_ItemlistDown[3])) {
		    ItemList_MainIDx = 2;
		    result = -1;
		    UtilAPI.initButtonSelect();
		    BaseInput.clearState();
		    return result;
		}
		if (BaseInput.isPointerAction(1, button_ItemlistPage[0],
			button_ItemlistPage[1], button_ItemlistPage[2],
			button_ItemlistPage[3])) {
		    ItemList_MainIDx = 3;
		    result = -1;
		    UtilAPI.initButtonSelect();
		    BaseInput.clearState();
		    return result;
		}
	    }

	    // 键盘操作
	    if (ItemList_MainIDx == 0 || ItemList_MainIDx == 5) {
	    } else {
		if (BaseInput.isSingleKeyPressed(1)) {
		    if (isPage) {
			ItemList_MainIDx -= 1;
		    } else {
			ItemList_MainIDx = 0;
		    }
		} else if (BaseInput.isSingleKeyPressed(65536)) {
		    isPadge = true;
		} else if (BaseInput.isSingleKeyPressed(2) && isPage) {
		    if (ItemList_MainIDx < 4) {
			ItemList_MainIDx += 1;
		    }
		}
		BaseInput.clearKeyEvent();
	    }

	    ItemListIDx = ItemList.runItemList("itemlist",
		    ItemList_MainIDx == 0 ? 3 : 2);
	    if (ItemList.getItemNum("itemlist") != 0) {
		// runItemList encodes its result. Values of 10000 or more mean a confirm on row
		// value-10000. A value equal to the count means the cursor moved past the last row. -1
		// means it moved above the first row. Values of -100 or less mean row -value-100 was
		// touched.
		if (ItemListIDx >= 10000) {
		    isPadge = true;
		    ItemListIDx -= 10000;
		    ItemList_MainIDx = 0;
		} else if (ItemListIDx == ItemList.getItemNum("itemlist")) {
		    ItemListIDx = ItemList.getItemNum("itemlist") - 1;
		    if (isPage) {
			ItemList_MainIDx = 1;
		    } else {
			ItemList_MainIDx = 4;
		    }
		} else if (ItemListIDx == -1) {
		    ItemList_MainIDx = 5;
		    CommandList.setSelectIdx("itemlist", 1);
		    BaseInput.clearState();
		} else if (ItemListIDx <= -100) {
		    ItemListIDx = -ItemListIDx - 100;
		    ItemList_MainIDx = 0;

		    result = -1;
		    return result;
		}
	    } else {
		if (ItemList_MainIDx == 0) {
		    ItemList_MainIDx = 4;
		}
	    }

	    // Text typed into the input box only replaces ChooseCityName when it is not empty, so
	    // cancelling keeps the previous name.
	    String startCityName = BaseInput.getText(inputCityName);
	    
	    if (!startCityName.equals("")) {
		ChooseCityName = startCityName; 
	    }
	    
	    if (ItemList_MainIDx == 5
		    && CommandList.getSelectIdx("itemlist") == 0
		    && BaseInput.isSingleKeyPressed(1)) {
		BaseInput.clearState();
	    } else if (ItemList_MainIDx == 5
		    && CommandList.getSelectIdx("itemlist") == 1
		    && BaseInput.isSingleKeyPressed(2)) {
		ItemList_MainIDx = 0;
		BaseInput.clearState();
	    }

	    String clickIcon = CommandList.run("itemlist",
		    ItemList_MainIDx == 5 ? 3 : 2);
	    if (clickIcon.endsWith("2")) {
		ItemList_MainIDx = 5;
		isPadge = true;
	    } else if (clickIcon.endsWith("1")) {
		ItemList_MainIDx = 5;
	    }
	}

	int pageNext = curPage;
	String text = BaseInput.getText("compage");
	// A typed page is used only if it is a number different from the current page. Out-of-range
	// pages from 1 to pageMax are cleared and ignored, so no request is sent.
	if (!text.equals("") && BaseUtil.isDigital(text)
		&& !text.equals("" + curPage)) {
	    int pageID = BaseUtil.intValue(text);
	    pageNext = pageID;
	    isReqPage = true;
	    BaseInput.clearText("compage");

	    if (pageID < 1 || pageID > pageMax) {
		isReqPage = false;
	    }
	}

	if (isPadge
		|| topSTA_Button == 2) {
	  
	    if (ItemList_MainIDx == 4) { // 返回
		BaseInput.clearState();
		result = 0;
		return result;
	    }
	    if (ItemList_MainIDx == 5) { // 输入
		if (CommandList.getSelectIdx("itemlist") == 0) {
		    BaseInput.showText(inputCityName,
			    SentenceExtraction.getSentenceByTitle(892, "di_标题输入城池", (String[][]) null), ChooseCityName,
			    0, 1, 10, 0, true);
		} else if (CommandList.getSelectIdx("itemlist") == 1) {
		    // The name is checked here for being empty and for being longer than 10 characters,
		    // which matches the input box's limit of 10. Setting InfoStatus to 7 marks that the
		    // move confirmation is pending.
		    if (ChooseCityName.length() == 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(894, "di_提示城池名称", (String[][]) null));
		    } else if (ChooseCityName.length() > 10) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(895, "di_提示非法输入", (String[][]) null));
		    } else {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(714, "re_提示确定迁封",
				new String[][] { { "城池名", ChooseCityName } }), 0);

			InfoStatus = 7;
		    }
		}

	    }
	  
	    // While a request is in flight, confirms are ignored so no second request is started.
	    if (isReq) {
		result = -1;
		return result;
	    }
	    if (ItemList_MainIDx == 0) { // 选中列表项
		result = 1;
		BaseInput.clearState();
		return result;
	    } else {
		if (isPage) {
		    if (ItemList_MainIDx == 1) {
			// Paging stops at the first and last page. curPage is changed before the reply
			// arrives, so the page label shows the new number right away.
			if (curPage <= 1) {
			    result = -1;
			    return result;
			} else {
			    isReqPage = true;
			    curPage -= 1;
			    pageNext = curPage;
			}
		    } else if (ItemList_MainIDx == 2) {
			if (curPage >= pageMax) {
			    result = -1;
			    return result;
			} else {
			    isReqPage = true;
			    curPage += 1;
			    pageNext = curPage;
			}
		    } else if (ItemList_MainIDx == 3) {
			BaseInput
				.showText(
					"compage",
					SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码",
					(String[][]) null), "" + curPage, 0, 1, 5,
					1, false);
			result = -1;
			return result;
		    }
		}
		BaseInput.clearState();
	    }
	}

	if (isReqPage) {
	    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(851, "di_联网迁封城池", (String[][]) null));
	    fiefMoveAbleCitys(pageNext);
	}

	return result;
    }
    
    static void drawHightMoveFief() {
	UIHandler.drawComSecondUI((short) 2863);
	ItemList.drawScroll("itemlist", UtilAPI.ComSecondUI_X
		+ UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5 + comListPanel,
		ItemList.getPosInfo("itemlist")[3]);

	UtilAPI.drawButton(button_ItemlistReturn[0], button_ItemlistReturn[1], 8,
		button_ItemlistReturn[2], 2547, ItemList_MainIDx == 4); // 返回

	if (isPage) {
	    UtilAPI.drawButton(button_ItemlistUP[0], button_ItemlistUP[1], 8,
		    button_ItemlistUP[2], 2612, ItemList_MainIDx == 1);
	    UtilAPI.drawButton(button_ItemlistDown[0], button_ItemlistDown[1], 8,
		    button_ItemlistDown[2], 2617, ItemList_MainIDx == 2);
	    UtilAPI.drawButton(button_ItemlistPage[0], button_ItemlistPage[1], 8,
		    button_ItemlistPage[2], "" + curPage + "/" + pageMax, ItemList_MainIDx == 3);
	}
	int columnLeftPadding = 10;
	int columnTopPadding = 10;
	int infoX = UtilAPI.ComSecondUI_X + columnLeftPadding;
	// The row origin is shifted by the list's scroll offset (pos info [4]) and pushed down by
	// comListPanel, which is the height of the name-input panel drawn above the list.
	int infoY = UtilAPI.ComSecondUI_CONTENT_Y + columnTopPadding
		- ItemList.getPosInfo("itemlist")[4] + comListPanel;
	int infoW = ItemList.getPosInfo("itemlist")[2] - columnLeftPadding;

	// 底板
	UtilAPI.drawBox(5, infoX - columnLeftPadding / 2, UtilAPI.ComSecondUI_CONTENT_Y + 5,
		infoW + columnLeftPadding, comListPanel - 3);

	UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(896, "di_指定城池", (String[][]) null), infoX,
		UtilAPI.ComSecondUI_CONTENT_Y + 5, 0, UIHandler.SysFontColor[0]);
	UtilAPI.drawInput(
		infoX,
		UtilAPI.ComSecondUI_CONTENT_Y
			+ 5
			+ (comListPanel - 3 - FontH - (FontH + 4)) / 2
			+ FontH, infoW * 3 / 5 - 5, FontH + 4, ChooseCityName, true);

	CommandList.draw("itemlist", ItemList_MainIDx == 5,
		false);

	// 绘视城池列表
	if (ItemList.getItemNum("itemlist") == 0 || isReq) { // 列表无数据
	    UtilAPI.drawBox(5, infoX - columnLeftPadding / 2,
		    UtilAPI.ComSecondUI_CONTENT_Y + 5, infoW + columnLeftPadding,
		    ItemList.getPosInfo("itemlist")[3]);

	    UtilAPI.drawStokeText(
		    isReq ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null)
			    : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null),
		    infoX, UtilAPI.ComSecondUI_CONTENT_Y + 10, 0xcccccc, 0, 0);
	} else {
	    UIHandler.drawDownLine();
	    int[] clip = BasePaint.getClip();
	    BasePaint.setClip(infoX - columnLeftPadding / 2, UtilAPI.ComSecondUI_CONTENT_Y
		    + 5 + comListPanel - 3, infoW,
		    ItemList.getPosInfo("itemlist")[3]);

	    for (int listIndex = 0; listIndex < ItemList.getItemNum("itemlist"); listIndex++) {

		int blockY = ItemList.getItemPos("itemlist", listIndex);
		// Rows lying wholly outside the visible list height are skipped. The clip set above trims
		// rows that are only partly visible.
		if (blockY - ItemList.getPosInfo("itemlist")[4] >= ItemList.getPosInfo("itemlist")[3]
			|| blockY - ItemList.getPosInfo("itemlist")[4] + comListPanel <= 0) {
		    continue;
		}

		UtilAPI.drawBox(5, infoX - columnLeftPadding / 2, infoY - 5 + blockY,
			infoW, comListPanel);
		if (ItemListIDx == listIndex && ItemList_MainIDx == 0) {
		    UtilAPI.drawBox(3, infoX - columnLeftPadding / 2 - 2,
			    infoY - 8 + blockY, infoW + 4,
			    comListPanel + 6);
		}
		drawHightMoveCity(listIndex, infoX, infoY - 3 + blockY, infoW,
			comListPanel);
	    }
	    BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
    }
    
    private static void drawHightMoveCity(int blockIndex, int blockX, int blockY,
	    int blockW, int blockH) {
	String[] CITY_SCALE = { SentenceExtraction.getSentenceByTitle(251, "di_都城", (String[][]) null),
		SentenceExtraction.getSentenceByTitle(897, "di_州城", (String[][]) null), SentenceExtraction.getSentenceByTitle(898, "di_郡城", (String[][]) null),
		SentenceExtraction.getSentenceByTitle(900, "di_县城", (String[][]) null), SentenceExtraction.getSentenceByTitle(899, "di_小城", (String[][]) null) };

	// The city scale text is matched against the localised scale names to pick an icon. Text that
	// matches none falls back to index 0, the capital icon.
	int typeIndex = 0;
	for (int i = 0; i < CITY_SCALE.length; i++) {
	    if (City_scale[blockIndex].equals(CITY_SCALE[i])) {
		typeIndex = i;
		break;
	    }
	}

	int iconIdx = valneRen.data.City.getTypeIcon(typeIndex);
	int IcoW = BaseRes.getResWidth(iconIdx, 0);
	int IcoH = BaseRes.getResHeight(iconIdx, 0);
	BaseRes.drawPng(iconIdx, blockX, blockY + (blockH - IcoH) / 2, 0);

	blockX = blockX + IcoW + GAP_X;
	// Only the first character of the scale text is shown, for example "(州 12 , 34)". This throws
	// if the scale string is empty.
	String str = City_scale[blockIndex].substring(0, 1);
	UtilAPI.drawString(City_Name[blockIndex] + "(" + str + " "
		+ City_loc[blockIndex][0] + " , " + City_loc[blockIndex][1] + ")",
		blockX, blockY, 0, 16383799);
	UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(194, "di_税率", (String[][]) null) + City_RATE[blockIndex]
		+ "%", blockX, blockY + 18, 0, 6280918);
	// The trait label is placed right after the rate text, measured with the same font, plus
	// GAP_X.
	UtilAPI
		.drawString(
			SentenceExtraction.getSentenceByTitle(193, "di_天赋", (String[][]) null)
				+ valneRen.data.City.getTraitName(CITY_TRAITTYPE[blockIndex][0]),
			blockX
				+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(194, "di_税率", (String[][]) null)
					+ City_RATE[blockIndex] + "%") + GAP_X, blockY
				+ 18, 0, 15204202);
	UtilAPI.drawString(
		SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", (String[][]) null) + ":" + City_FIEFNUM[blockIndex]
			+ "/" + City_FIFFMAX[blockIndex], blockX, blockY + 36, 0,
		13421772);

    }

	public static void coinAddResult(String packet) {
		byte result = BaseIO.readByte(packet);
		// A -1 result means client state is out of date. The packet then carries the full fief
		// list and city info, which are reloaded in place of a single-fief update.
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0) {
			// The depot block comes first in the payload, before the fief id. Reading the id
			// before it would misalign every later field.
			Depot.loadDepot(packet);
			int idx = Fief.getIdx(BaseIO.readLong(packet));
			// An unknown fief id skips both the setter and flushFiefState. The rest of the packet
			// is then left unread.
			if (idx >= 0) {
				Fief.setCoinAdd(idx, BaseIO.readShort(packet));
				Fief.flushFiefState(idx, packet);
			}
		}
		if (result == 0) {
			String[][] noArgs = (String[][]) null;
			String tip = SentenceExtraction.getSentenceByTitle(723, "di_\u63d0\u793a\u94dc\u94b1\u589e\u4ea7", noArgs)
					+ "25%";
			// bonus level: 0 = 25%, 1 = 50%, 2 = 100%
			int plusLevel = 1;
			Item.getType(Fief.getCoinPlusItemActType(fiefIdx, 1));
			short[] itemIds = PropItemIdS;
			int itemIdx = PropIdx;
			// The tier shown comes from the item chosen in PropItemIdS at PropIdx. Ids 105 and 106
			// give 50%, 353 gives 100%, and any other id keeps the 25% default.
			if (itemIds[itemIdx] != 105 && itemIds[itemIdx] != 106) {
				if (itemIds[itemIdx] == 353) {
					tip = SentenceExtraction.getSentenceByTitle(723, "di_\u63d0\u793a\u94dc\u94b1\u589e\u4ea7", noArgs)
							+ "100%";
					plusLevel = 2;
				} else {
					plusLevel = 0;
				}
			} else {
				tip = SentenceExtraction.getSentenceByTitle(723, "di_\u63d0\u793a\u94dc\u94b1\u589e\u4ea7", noArgs) + "50%";
			}
			UtilAPI.initComBigTip(tip + "\n"
					+ SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", noArgs) + ":"
					+ UtilAPI.secondToClockType(Fief.getCoinPlusTime(fiefIdx, plusLevel)) + "\n", 0);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(902, "di_\u63d0\u793a\u589e\u4ea7\u5931\u8d25",
					(String[][]) null));
		}
	}

	public static void foodAddResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0) {
			Depot.loadDepot(packet);
			int idx = Fief.getIdx(BaseIO.readLong(packet));
			if (idx >= 0) {
				Fief.setFoodAdd(idx, BaseIO.readShort(packet));
				Fief.flushFiefState(idx, packet);
			}
		}
		if (result == 0) {
			String[][] noArgs = (String[][]) null;
			String tip = SentenceExtraction.getSentenceByTitle(722, "di_\u63d0\u793a\u7cae\u98df\u589e\u4ea7", noArgs)
					+ "25%";
			short[] itemIds = PropItemIdS;
			int itemIdx = PropIdx;
			// bonus level: 0 = 25%, 1 = 50%, 2 = 100%
			int plusLevel;
			// Ids 103 and 104 give the 50% tier (level 1), 352 gives 100% (level 2), and anything
			// else gives 25% (level 0). The level chooses which remaining time is read for the
			// tip.
			if (itemIds[itemIdx] != 103 && itemIds[itemIdx] != 104) {
				if (itemIds[itemIdx] == 352) {
					tip = SentenceExtraction.getSentenceByTitle(722, "di_\u63d0\u793a\u7cae\u98df\u589e\u4ea7", noArgs)
							+ "100%";
					plusLevel = 2;
				} else {
					plusLevel = 0;
				}
			} else {
				tip = SentenceExtraction.getSentenceByTitle(722, "di_\u63d0\u793a\u7cae\u98df\u589e\u4ea7", noArgs) + "50%";
				plusLevel = 1;
			}
			UtilAPI.initComBigTip(tip + "\n"
					+ SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", noArgs) + ":"
					+ UtilAPI.secondToClockType(Fief.getFoodPlusTime(fiefIdx, plusLevel)) + "\n", 0);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(902, "di_\u63d0\u793a\u589e\u4ea7\u5931\u8d25",
					(String[][]) null));
		}
	}

	public static void buildQueueAddResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0) {
			Depot.loadDepot(packet);
			int idx = Fief.getIdx(BaseIO.readLong(packet));
			if (idx >= 0) {
				// The reply carries the new queue maximum as one byte. The tip shows it for the
				// fief at fiefIdx, not for the id in the reply.
				Fief.setBuildQueueMax(idx, BaseIO.readByte(packet));
				Fief.flushFiefState(idx, packet);
			}
		}
		if (result == 0) {
			String[][] noArgs = (String[][]) null;
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(903, "di_\u5fad\u5f79\u4ee4\u4f7f", noArgs)
					+ Fief.getBuildQueueMax(fiefIdx) + "\n"
					+ SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", noArgs) + ":"
					+ UtilAPI.secondToClockType(Fief.getBuildQueuePlusTime(fiefIdx, 0)), 1);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1339, "di_\u63d0\u793a\u589e\u52a0\u5931\u8d25",
					(String[][]) null));
		}
	}

	static void fiefReName(long targetFiefId, String newName) {
		BaseIO.openDos("fiefReName");
		BaseIO.writeLong("fiefReName", targetFiefId);
		BaseIO.writeUTF("fiefReName", newName);
		byte[] data = BaseIO.dos2DataArray("fiefReName");
		BaseIO.closeDos("fiefReName");
		PacketBuffer.addSendPacket((short) 4623, data);
	}

	public static void fiefReNameResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == 0) {
			long renamedId = BaseIO.readLong(packet);
			String newName = BaseIO.readUTF(packet);
			int idx = Fief.getIdx(renamedId);
			if (idx >= 0) {
				Fief.setName(idx, newName);
			}
		}
		if (result == 0) {
			// A successful rename needs no tip. The name is already updated locally if the fief is
			// known. Results 1 and 2 select the two known failure tips, and any other result shows
			// nothing.
			UtilAPI.isTip = false;
		} else if (result == 1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(904, "di_\u63d0\u793a\u540d\u79f0\u4e0d\u7b26",
					(String[][]) null));
		} else if (result == 2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(905, "di_\u63d0\u793a\u9053\u5177\u4e0d\u8db3",
					(String[][]) null));
		}
		// The view returns to the info tab after every rename reply, including failures.
		status = 0;
		initInfoTab();
	}

	static void fiefMoveAbleCitys(int page) {
		BaseIO.openDos("fiefMoveAbleCitys");
		BaseIO.writeLong("fiefMoveAbleCitys", Role.getCounty());
		BaseIO.writeShort("fiefMoveAbleCitys", (short) page);
		BaseIO.writeLong("fiefMoveAbleCitys", Fief.getCityId(fiefIdx));
		byte[] data = BaseIO.dos2DataArray("fiefMoveAbleCitys");
		BaseIO.closeDos("fiefMoveAbleCitys");
		PacketBuffer.addSendPacket((short) 4624, data);
	}

	public static void fiefMoveAbleCitysResult(String packet) {
		// Any nonzero first byte means a page of cities follows. On zero, the previous City_*
		// arrays stay as they were and are listed again.
		if (BaseIO.readByte(packet) != 0) {
			pageMax = BaseIO.readShort(packet);
			curPage = BaseIO.readShort(packet);
			// count is a signed byte, so one page holds at most 127 cities. A negative count would
			// make the array allocation throw.
			byte count = BaseIO.readByte(packet);
			City_IDs = new long[count];
			City_Name = new String[count];
			City_scale = new String[count];
			City_loc = new int[count][2];
			City_RATE = new byte[count];
			City_FIEFNUM = new int[count];
			City_FIFFMAX = new int[count];
			CITY_TRAITTYPE = new byte[count][];
			CITY_TRAITVAL = new int[count][];
			for (int i = 0; i < count; i++) {
				City_IDs[i] = BaseIO.readLong(packet);
				City_Name[i] = BaseIO.readUTF(packet);
				City_RATE[i] = BaseIO.readByte(packet);
				City_scale[i] = BaseIO.readUTF(packet);
				City_loc[i][0] = BaseIO.readInt(packet);
				City_loc[i][1] = BaseIO.readInt(packet);
				City_FIEFNUM[i] = BaseIO.readInt(packet);
				City_FIFFMAX[i] = BaseIO.readInt(packet);
				// Each city ends with a variable-length trait list of byte type / int value pairs.
				// traitCount must be read before the pairs.
				int traitCount = BaseIO.readInt(packet);
				CITY_TRAITTYPE[i] = new byte[traitCount];
				CITY_TRAITVAL[i] = new int[traitCount];
				for (int j = 0; j < traitCount; j++) {
					CITY_TRAITTYPE[i][j] = BaseIO.readByte(packet);
					CITY_TRAITVAL[i][j] = BaseIO.readInt(packet);
				}
			}
			for (int i = 0; i < count; i++) {}
		}
		UtilAPI.setIsTip(false);
		ItemList.delAllItem("itemlist");
		// One list row is added per city, with the same panel id, so the row index matches the
		// index into the City_* arrays.
		for (int i = 0; i < City_IDs.length; i++) {
			ItemList.addItem("itemlist", comListPanel);
		}
		ItemList.setFocus("itemlist", 0);
	}

	static void fiefMove(long targetFiefId, int index, int moveMode, long targetCityId, String targetName) {
		BaseIO.openDos("fiefMove");
		BaseIO.writeLong("fiefMove", targetFiefId);
		// index is narrowed to a short, so only the low 16 bits are sent.
		BaseIO.writeShort("fiefMove", (short) index);
		BaseIO.writeByte("fiefMove", (byte) moveMode);
		// mode 0 moves to a city by id, any other mode by name
		if (moveMode == 0) {
			BaseIO.writeLong("fiefMove", targetCityId);
		} else {
			BaseIO.writeUTF("fiefMove", targetName);
		}
		byte[] data = BaseIO.dos2DataArray("fiefMove");
		BaseIO.closeDos("fiefMove");
		PacketBuffer.addSendPacket((short) 4626, data);
	}

	public static void fiefMoveResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == 0) {
			fiefId = BaseIO.readLong(packet);
			cityId = BaseIO.readLong(packet);
			// When the fief's index is looked up, the move reply's second byte decides whether
			// depot data follows. A further boolean decides whether city base info follows after
			// that.
			Fief.setCityId(Fief.getIdx(fiefId), cityId);
			if (BaseIO.readByte(packet) == 0) {
				Depot.loadDepot(packet);
				if (BaseIO.readBoolean(packet)) {
					valneRen.data.City.loadCityBaseInfo(packet);
				}
			}
		}
		UtilAPI.setIsTip(false);
		if (result == -1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(906, "di_\u63d0\u793a\u6ca1\u6709\u6307\u5b9a",
					(String[][]) null));
		} else if (result == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(907, "di_\u63d0\u793a\u8fc1\u5c01\u65e0\u6548",
					(String[][]) null));
		} else if (result == -3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(908, "di_\u63d0\u793a\u6ca1\u6709\u7a7a\u5c01",
					(String[][]) null));
		} else if (result == -4) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(909, "di_\u63d0\u793a\u65e0\u53ef\u8fc1\u57ce",
					(String[][]) null));
		} else if (result == -5) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(910,
					"di_\u63d0\u793a\u539f\u5c01\u5730\u57ce\u6c60", (String[][]) null));
		} else if (result == -6) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_\u63d0\u793a\u5176\u4ed6\u9519\u8bef",
					(String[][]) null));
		} else if (result == -7) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(705, "di_\u63d0\u793a\u57fa\u5730\u8fc1\u5c01",
					(String[][]) null));
		} else if (result == -8) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(137, "di_\u63d0\u793a\u6ca1\u6709\u57ce\u6c60",
					(String[][]) null));
		} else if (result == -9) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(911, "di_\u63d0\u793a\u4e0d\u5c5e\u4e8e\u60a8",
					(String[][]) null));
		} else if (result == 0) {
			FriendManage.reqRoleInfo(-1L, Role.getName());
			reqFiefInfo(0, fiefId);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(912, "di_\u63d0\u793a\u8fc1\u5c01\u5931\u8d25",
					(String[][]) null));
		}
		// On success the info tab is rebuilt. On failure the info view stays in state 8 so the
		// move screen remains open.
		if (result == 0) {
			status = 0;
			initInfoTab();
		} else {
			InfoStatus = 8;
		}
	}

	static void fiefRemove(long targetFiefId) {
		BaseIO.openDos("fiefRemove");
		BaseIO.writeLong("fiefRemove", targetFiefId);
		byte[] data = BaseIO.dos2DataArray("fiefRemove");
		BaseIO.closeDos("fiefRemove");
		PacketBuffer.addSendPacket((short) 4627, data);
	}

	public static void fiefRemoveResult(String packet) {
		byte result = BaseIO.readByte(packet);
		// Both 0 and -6 carry a fief list and are handled as a successful removal. The tip is
		// suppressed and the client reloads into the world page.
		if (result == 0 || result == -6) {
			Fief.loadFiefs(packet);
			if (BaseIO.readByte(packet) == 0) {
				valneRen.data.City.loadCityBaseInfo(packet);
			}
			// Ownership is repaired locally, without waiting for a server refresh. This keeps
			// every general pointing at a fief the client still holds. If no fiefs remain,
			// generals keep their old ids.
			long[] generals = General.getGenerals(0);
			if (generals != null) {
				long[] curFiefs = Fief.getCurFiefs();
				if (curFiefs != null && curFiefs.length > 0) {
					// generals whose fief no longer exists are reassigned to the first remaining fief
					long firstFiefId = curFiefs[0];
					int generalCount = generals.length;
					for (int i = 0; i < generalCount; i++) {
						// isContains returns a negative value when the general's fief id is absent
						// from the current list.
						if (BaseMath.isContains(General.getOwnFiefIds(0, i), curFiefs) < 0) {
							General.setOwnFiefId(0, i, firstFiefId);
						}
					}
				}
			}
		}
		UtilAPI.setIsTip(false);
		if (result != 0 && result != -6) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(913, "di_\u63d0\u793a\u5f03\u5c01\u5931\u8d25",
					(String[][]) null));
			status = 0;
			initInfoTab();
		} else {
			// Images are always dropped before leaving the fief view. Other resources are also
			// cleared, except on j2me.
			BaseRes.clearAllImg();
			if (!Properties.getMacrosOs().equals("j2me")) {
				BaseRes.clearRes();
			}
			World.init();
			PageMain.setStatus(6);
		}
	}

	/**
	 * The packet id is supplied by the caller, so this same layout (fief, slot as short, item id,
	 * count) serves several item-use requests.
	 */
	static void buildItemUse(int packetId, long targetFiefId, int slot, long itemId, short itemCount) {
		BaseIO.openDos("buildItemUse");
		BaseIO.writeLong("buildItemUse", targetFiefId);
		BaseIO.writeShort("buildItemUse", (short) slot);
		BaseIO.writeLong("buildItemUse", itemId);
		BaseIO.writeShort("buildItemUse", itemCount);
		byte[] data = BaseIO.dos2DataArray("buildItemUse");
		BaseIO.closeDos("buildItemUse");
		PacketBuffer.addSendPacket((short) packetId, data);
	}

	public static void buildSpeedUpResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0 || result == -2) {
			// Result -2 still carries refreshed build data for the fief, but no depot block. Only
			// 0 is followed by a depot update.
			Fief.flushBuilds(BaseIO.readLong(packet), packet);
			if (result == 0) {
				Depot.loadDepot(packet);
			}
		}
		if (result == 0) {
			UtilAPI.isTip = false;
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(914, "di_\u63d0\u793a\u4f7f\u7528\u5931\u8d25",
					(String[][]) null));
		}
	}

	public static void techSpeedUpResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0) {
			// Tech data always precedes the optional research block, whose presence is flagged by
			// the byte read next. The depot comes last.
			Fief.loadTech(packet);
			if (BaseIO.readByte(packet) == 0) {
				Fief.flushTechResearchInfo(packet);
			}
			Depot.loadDepot(packet);
		} else if (result == -2) {
			Fief.flushBuilds(BaseIO.readLong(packet), packet);
		}
		if (result == 0) {
			UtilAPI.isTip = false;
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(914, "di_\u63d0\u793a\u4f7f\u7528\u5931\u8d25",
					(String[][]) null));
		}
	}

	public static void soldierRecruitSpeedupResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == -2) {
			Fief.flushBuilds(BaseIO.readLong(packet), packet);
		} else if (result == 0) {
			Fief.loadBarrackInfo(packet);
			Depot.loadDepot(packet);
			// The soldier list is stored against the currently selected fief, fiefIdx, not an id
			// from the packet.
			byte soldierCount = BaseIO.readByte(packet);
			byte[] soldierTypes = new byte[soldierCount];
			int[] soldierNums = new int[soldierCount];
			for (int i = 0; i < soldierCount; i++) {
				soldierTypes[i] = BaseIO.readByte(packet);
				soldierNums[i] = BaseIO.readInt(packet);
			}
			Fief.setSoldierTypes(fiefIdx, soldierTypes);
			Fief.setSoldierNums(fiefIdx, soldierNums);
		}
		if (result == 0) {
			UtilAPI.isTip = false;
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(699, "di_\u63d0\u793a\u52a0\u901f\u5931\u8d25",
					(String[][]) null));
		}
		// The build check view is reinitialised in state 3 whatever the result.
		buildstatus = 3;
		initBuildCheck();
	}

	static void buildCompleteRemove(long targetFiefId, long buildId) {
		// The stream name only keys BaseIO's buffer. The packet sent is 4621 with the fief id
		// followed by the build id.
		BaseIO.openDos("buildQueueAdd");
		BaseIO.writeLong("buildQueueAdd", targetFiefId);
		BaseIO.writeLong("buildQueueAdd", buildId);
		byte[] data = BaseIO.dos2DataArray("buildQueueAdd");
		BaseIO.closeDos("buildQueueAdd");
		PacketBuffer.addSendPacket((short) 4621, data);
	}

	public static void buildCompleteRemoveResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0 || result == -2) {
			Fief.flushBuilds(BaseIO.readLong(packet), packet);
			if (result == 0) {
				Depot.loadDepot(packet);
			}
		}
		if (result == 0) {
			UtilAPI.isTip = false;
			initBuildTab();
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(915, "di_\u63d0\u793a\u62c6\u9664\u5931\u8d25",
					(String[][]) null));
		}
	}

	/**
	 * Both arguments are narrowed to shorts after the mode byte and fief id. Values above 32767
	 * wrap.
	 */
	static void buildUpdate(int mode, long targetFiefId, int firstArg, int secondArg) {
		BaseIO.openDos("fiefMove");
		BaseIO.writeByte("fiefMove", (byte) mode);
		BaseIO.writeLong("fiefMove", targetFiefId);
		BaseIO.writeShort("fiefMove", (short) firstArg);
		BaseIO.writeShort("fiefMove", (short) secondArg);
		byte[] data = BaseIO.dos2DataArray("fiefMove");
		BaseIO.closeDos("fiefMove");
		PacketBuffer.addSendPacket((short) 4608, data);
	}

	public static void buildUpdateResult(String param) {
		byte result = BaseIO.readByte(param);
		// This byte is read and dropped so the fief id that follows is read from the right offset.
		BaseIO.readByte(param);
		long fiefId = BaseIO.readLong(param);
		// The build list is refreshed only when this fief is held locally; otherwise the remaining
		// build data is left unread.
		if (Fief.getIdx(fiefId) >= 0)
			Fief.flushBuilds( fiefId, param);
		// Both 0 and 6 count as success. Any other code not listed below leaves str empty, so an
		// empty tip is shown.
		if (result != 0 && result != 6) {
			String str = "";
			if (result == 1)//1表示封地不在
				str = SentenceExtraction.getSentenceByTitle(916, "di_提示封地不在", null);//916	提示：封地不在
			else if (result == (byte) 2)//2表示建筑不存在
				str = SentenceExtraction.getSentenceByTitle(917, "di_提示建筑不在", null);//917	提示：建筑不在
			else if (result == (byte) 3)//3表示位置错误
				str = SentenceExtraction.getSentenceByTitle(918, "di_提示位置错误", null);//918	提示：位置错误
			else if (result == 4)//4表示条件不足
				str = SentenceExtraction.getSentenceByTitle(919, "di_提示条件不足", null);//919	提示：条件不足
			else if (result == -1)//-1表示前提不足
				str = SentenceExtraction.getSentenceByTitle(920, "di_提示前提不足", null);//920	提示：前提不足
			else if (result == -2)
				str = SentenceExtraction.getSentenceByTitle(921, "di_提示前提不足1", null);//921	提示：前提不足1
			else if (result == -3)//-3 表示君主级别不足
				str = SentenceExtraction.getSentenceByTitle(922, "di_提示君主不足", null);//922	提示：君主不足
			else if (result == -4)//-4 表示城池人口不足
				str = SentenceExtraction.getSentenceByTitle(923, "di_提示人口数量", null);//923	提示：人口数量
			else if (result == -5)
				str = SentenceExtraction.getSentenceByTitle(924, "di_提示前提不足2", null);//924	提示：前提不足2
			else if (result == -6)//-6表示铜钱不足
				str = SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null);//201	提示：铜钱不足
			else if (result == -7)//-7表示粮食不足
				str = SentenceExtraction.getSentenceByTitle(302, "di_提示粮食不够", null);//302	提示：粮食不够
			else if (result == -8)//-8 表示正在训练
				str = SentenceExtraction.getSentenceByTitle(925, "di_提示正在训练", null);//925	提示：正在训练
			else if (result == -9)
				str = SentenceExtraction.getSentenceByTitle(926, "di_提示书院一个", null);//926	提示：书院一个
			else if (result == -10)//-10 表示已经满级
				str = SentenceExtraction.getSentenceByTitle(2302, "di_建造已满级", null);//建造已满级
			else if (result == 5)//5表示队列已满1
				str = SentenceExtraction.getSentenceByTitle(940, "di_提示队列已满1", null);//940	提示：队列已满1
			else if (result == 7)//7表示5个队列
				str = SentenceExtraction.getSentenceByTitle(738, "di_提示5个队列", null);//738	提示：5个队列
			UtilAPI.initComTip(str);
		} else {
			UtilAPI.setIsTip(false);
			initBuildTab();//如果升级成功，就刷新建筑列表
		}
	}

	public static void buildUpdateResultList(String param){
		// The count is a single byte. The records that follow are back to back: a fief id, then
		// that fief's build data.
		byte updateSize=BaseIO.readByte(param);
		if(updateSize==0)
			return;//结束
		long fiefId=0;
		for(int i=0;i<updateSize;i++){
			fiefId=BaseIO.readLong(param);
			// As in buildUpdateResult, build data is consumed only for fiefs found locally.
			if (Fief.getIdx(fiefId) >= 0)
				Fief.flushBuilds(fiefId, param);
		}
	}

	static void reqHurtSoldierCurePreInfo(long fiefId, int bingzhong_id,int count)
	{
		BaseIO.openDos("reqHurtSoldierCurePreInfo");
		BaseIO.writeLong("reqHurtSoldierCurePreInfo", fiefId);
		// The soldier type goes out as a short and the count as an int; ids outside the short
		// range are truncated.
		BaseIO.writeShort("reqHurtSoldierCurePreInfo", (short)bingzhong_id);
		BaseIO.writeInt("reqHurtSoldierCurePreInfo", count);
		byte[] data=BaseIO.dos2DataArray("reqHurtSoldierCurePreInfo");
		BaseIO.closeDos("reqHurtSoldierCurePreInfo");
		PacketBuffer.addSendPacket((short) 4657, data);
	}

	public static void reqHurtSoldierCurePreInfoResult(String param) {
		BaseIO.readLong(param);//fiefid
		short bingzhong_id=BaseIO.readShort(param);
		long use_gold=BaseIO.readLong(param);
		long use_coin=BaseIO.readLong(param);
		// Only the gold cost is kept in a field; the coin cost is used only for the message text.
		cureSolierUseGold = use_gold ;
		String resumeStr="";
		// A negative soldier type means the quote is for curing every wounded soldier.
		// woundhealnum must already hold the chosen count for a single-type quote.
		if (bingzhong_id < 0){//治疗全部
			resumeStr+=SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱",null )+Role.getCoin() + "\n"+ SentenceExtraction.getSentenceByTitle(837, "di_现有黄金",null )+Player.getGold() + "\n"+ SentenceExtraction.getSentenceByTitle(927, "re_提示治疗全部",new String[][]{{"数量",use_coin+""},{"数量1", cureSolierUseGold+""}});//927	re_提示治疗全部
		} else{
			String name=Soldier.getName(bingzhong_id);
			resumeStr+=SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱",null )+Role.getCoin() + "\n"+ SentenceExtraction.getSentenceByTitle(837, "di_现有黄金",null )+Player.getGold() + "\n"+ SentenceExtraction.getSentenceByTitle(928, "re_提示治疗单兵",new String[][]{{"数量",woundhealnum+""},{"兵种名称", ""+name}, {"数量1",use_coin+""},{"数量2", cureSolierUseGold+""}});//928	re_提示治疗单兵
		}
		FiefManager.setWoundHealResume(resumeStr);
	}

	/**
	 * This uses the same stream name as hurtSoldierDissolve; the two requests differ only by
	 * opcode and by the trailing num and use_dianquan fields.
	 */
	static void hurtSoldierCure(long fiefId, int idx,int public_build_index, int num,int use_dianquan)
	{
		BaseIO.openDos("generalWithSoldier");
		BaseIO.writeLong("generalWithSoldier", fiefId);
		BaseIO.writeByte("generalWithSoldier",(byte)idx);
		BaseIO.writeShort("generalWithSoldier", (short) public_build_index);
		BaseIO.writeInt("generalWithSoldier", num);
		BaseIO.writeByte("generalWithSoldier", (byte) use_dianquan);
		byte[] data=BaseIO.dos2DataArray("generalWithSoldier");
		BaseIO.closeDos("generalWithSoldier");
		PacketBuffer.addSendPacket((short) 4656, data);
	}

	public static void hurtSoldierCureResult(String param) {
		byte result=BaseIO.readByte(param);
		BaseIO.readLong(param);//fiefid
		BaseIO.readLong(param);
		// A flag byte of 0 means a full soldier list follows; any other value means nothing more
		// is read.
		if (BaseIO.readByte(param) == 0)
			flushFiefSoldierList(param);
		// The wound list is reset whatever the result, so the cure view is rebuilt from fresh
		// data.
		resetWoundlist();
		String resultTip="";
		// On success the tip is cleared. A failure code not listed here shows an empty tip.
		if (result == 0) UtilAPI.setIsTip(false);
		else {
			if (result == (byte) -1) 
				resultTip+=SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足",null )+SentenceExtraction.getSentenceByTitle(929, "di_提示治疗失败",null );//929	提示：治疗失败
			else if (result == (byte) -2) 
				resultTip+=SentenceExtraction.getSentenceByTitle(929, "di_提示治疗失败",null );//929	提示：治疗失败
			else if (result == (byte) -3) 
				resultTip+=SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足",null )+SentenceExtraction.getSentenceByTitle(929, "di_提示治疗失败",null );//929	提示：治疗失败
			UtilAPI.initComTip(resultTip);
		}
		resultTip=null;
	}

	/**
	 * Layout: fief id, then a byte count of (byte type, int count) pairs for healthy soldiers,
	 * then the same for wounded soldiers. The counts are bytes, so one list can hold at most 127
	 * entries, and a negative count throws.
	 */
	static void flushFiefSoldierList(String param)
	{
		//按封地ID找当前封地
		int idx1 = Fief.getIdx(BaseIO.readLong(param));

		// If the fief is unknown, both lists are left unread in the buffer.
		if(idx1>=0){
			byte soldierSize=BaseIO.readByte(param);
			byte[]soldierTypes=new byte[soldierSize];
			int[]soldierNums=new int[soldierSize];
			for(int i=0;i<soldierTypes.length;i++){
				soldierTypes[i]=BaseIO.readByte(param);
				soldierNums[i]=BaseIO.readInt(param);
			}
			Fief.setSoldierTypes(idx1, soldierTypes);
			Fief.setSoldierNums(idx1, soldierNums);
			byte injureSoldierSize=BaseIO.readByte(param);
			byte[]injureSoldierTypes=new byte[injureSoldierSize];
			int[]injureSoldierNums=new int[injureSoldierSize];
			for(int i=0;i<injureSoldierTypes.length;i++){
				injureSoldierTypes[i]=BaseIO.readByte(param);
				injureSoldierNums[i]=BaseIO.readInt(param);
			}
			Fief.setHurtSoldierTypes(idx1, injureSoldierTypes);
			Fief.setHurtSoldierNums(idx1, injureSoldierNums);
		}


	}

	/**
	 * This shares its stream name with hurtSoldierCure; opcode 4658 tells the two apart.
	 */
	static void hurtSoldierDissolve(long fiefId, int idx,int public_build_index)
	{
		BaseIO.openDos("generalWithSoldier");
		BaseIO.writeLong("generalWithSoldier", fiefId);
		BaseIO.writeByte("generalWithSoldier",(byte)idx);
		BaseIO.writeShort("generalWithSoldier", (short) public_build_index);
		byte[] data=BaseIO.dos2DataArray("generalWithSoldier");
		BaseIO.closeDos("generalWithSoldier");
		PacketBuffer.addSendPacket((short) 4658, data);
	}

	public static void hurtSoldierDissolveResult(String param) {
		if (BaseIO.readByte(param) == 0)
			flushFiefSoldierList(param);

		UtilAPI.setIsTip(false);
		resetWoundlist();
	}

	static void reqPrisonerCtrlInfo(int status, long fiefid) {
		BaseIO.openDos("reqPrisonerCtrlInfo");
		BaseIO.writeByte("reqPrisonerCtrlInfo", (byte) status);
		BaseIO.writeLong("reqPrisonerCtrlInfo", fiefid);
		byte[] data=BaseIO.dos2DataArray("reqPrisonerCtrlInfo");
		BaseIO.closeDos("reqPrisonerCtrlInfo");
		PacketBuffer.addSendPacket((short) 4659, data);
	}
	public static void reqPrisonerCtrlInfoResult(String param) {
		byte result =BaseIO.readByte(param);
		byte side_type = BaseIO.readByte(param);
		// A side_type of 1 ends the call before the coin and gold amounts are read, so
		// PrisonNeedCoin and PrisonNeedGold keep their old values.
		if (side_type == 1){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(930, "di_提示俘虏不在", null));
			return;
		}
		UtilAPI.setIsTip(false);
		// Result 0 looks the prisoner up in general list 1 and moves to prison state 4. Result 1
		// looks it up in list 0 and moves to state 2. Any other result leaves the state unchanged.
		if (result == (byte) 0) {//0表示劝降俘虏
			PrisonNeedCoin = BaseIO.readLong(param);
			PrisonNeedGold = BaseIO.readLong(param);
			GeneralManage.initGeneralResume(SentenceExtraction.getSentenceByTitle(931, "re_提示劝降俘虏",new String[][]{
					{"将领名", General.getName(1, General.getIdx(1, GeneralManage.Prison_ID))},
					{"数量", ""+PrisonNeedCoin},{"数量1",PrisonNeedGold+""}}));
			GeneralManage.PrisonStatus = 4;
		} else if (result == 1) {//1表示营救被俘
			PrisonNeedCoin = BaseIO.readLong(param);
			PrisonNeedGold = BaseIO.readLong(param);
			GeneralManage.initGeneralResume(SentenceExtraction.getSentenceByTitle(932, "re_提示营救被俘",new String[][]{
					{"将领名", General.getName(0, General.getIdx(0, GeneralManage.Prison_ID))},
					{"数量", ""+PrisonNeedCoin},{"数量1",PrisonNeedGold+""}}));
			GeneralManage.PrisonStatus = 2;
		}
	}

	/**
	 * action_type is sent as the opcode itself, so one writer serves every prisoner action with
	 * the same body.
	 */
	static void prisonerAct(int action_type, long fiefid, long prisoner_id,
			int rs_id)
	{
		BaseIO.openDos("prisonerLure");
		BaseIO.writeLong("prisonerLure", fiefid);
		BaseIO.writeLong("prisonerLure", prisoner_id);
		BaseIO.writeByte("prisonerLure", (byte) rs_id);
		byte[] data=BaseIO.dos2DataArray("prisonerLure");
		BaseIO.closeDos("prisonerLure");
		PacketBuffer.addSendPacket((short)action_type, data);
	}

	public static void prisonerLureResult(String param) {
		byte result =BaseIO.readByte(param);
		String str = BaseIO.readUTF(param);
		// On success both general lists follow in the stream, list 0 first; on failure only list 1
		// follows. The read order must match.
		if (result == (byte) 0) {
			General.loadGenerals(0, param);
			General.loadGenerals(1, param);
			shareStr=Share.di_获得名将;
		} else
			General.loadGenerals(1, param);
		// A non-empty server message always wins. Results 0, 1 and -1 never get a local sentence,
		// so with an empty message they show an empty tip.
		if (result != 1 && str.equals("") && result != 0 && result != -1) {
			if (result == -2) 
				str = SentenceExtraction.getSentenceByTitle(1233, "di_提示将领上限",null);
			else if (result == -3) 
				str = SentenceExtraction.getSentenceByTitle(2275, "di_提示劝降频率过快",null);
			else if (result == -4) 
				str = SentenceExtraction.getSentenceByTitle(2276, "di_提示营救频率过快",null);
			else if (result == -5) 
				str = SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足",null);
			else if (result == -6) 
				str = SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足",null);
			else if (result == -7) 
				str = SentenceExtraction.getSentenceByTitle(2277, "di_提示劝降失败将领没逃",null);
			else if (result == -8) 
				str = SentenceExtraction.getSentenceByTitle(2278, "di_提示劝降失败将领逃跑",null);
			else if (result == -9) 
				str = SentenceExtraction.getSentenceByTitle(2279, "di_提示营救失败没有突围",null);
			else if (result == -10) 
				str = SentenceExtraction.getSentenceByTitle(2280, "di_提示营救失败突围失败",null);
			else if (result == -11) 
				str = SentenceExtraction.getSentenceByTitle(2281, "di_提示劝降超时",null);
		}
		// The big tip is shown even on success, and always with the same style argument of 1.
		UtilAPI.initComBigTip(str, 1);
		status = 0;
		initPrisonerTab();
		GeneralManage.initGeneralTab((byte) 0);
	}

	public static void prisonerReleaseResult(String param) {
		byte result =BaseIO.readByte(param);
		if (result == (byte) 0) General.loadGenerals(1, param);
		UtilAPI.setIsTip(false);
		if (result != (byte) 0) UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(933, "di_提示释放失败", null));
		else UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(934, "di_提示释放成功", null));
		status = 0;
		initPrisonerTab();
	}

	public static void prisonerSaveResult(String param) {
		byte result =BaseIO.readByte(param);
		// The boolean chooses between reloading the whole list 0 and updating a single general.
		if (BaseIO.readBoolean(param)) General.loadGenerals(0, param);
		else General.loadGeneral(0, param);
		UtilAPI.setIsTip(false);
		// Result 1 shows no tip at all, and shareStr is left as it was.
		if (result != (byte) 1) {
			if (result == -20) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(935, "di_提示已被劝降", null));
				// shareStr is cleared on failure so a stale share text is not reused.
				shareStr="";
			}else if(result==0){
				//成功了
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(936, "di_提示营救成功", null));
				shareStr=Share.di_营救成功;
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(937, "di_提示营救失败", null));
				shareStr="";
			}
		}
		status = 0;
	   	GeneralManage.initGeneralTab((byte) 0);
	}

	public static void prisonerGiveUpResult(String param) {
		byte result =BaseIO.readByte(param);
		if (result == (byte) 0) General.loadGenerals(0, param);
		UtilAPI.setIsTip(false);
		if (result != (byte) 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(702, "di_提示放弃失败", null));
		}else {

			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(938, "di_提示放弃成功", null));
		}
		status = 0;
		GeneralManage.initGeneralTab((byte) 0);
	}

	static void soldierRecruit(long terr_id, int build_index,int soldier_id, int num,int direct)
	{
		BaseIO.openDos("soldierRecruit");
		BaseIO.writeLong("soldierRecruit",terr_id);
		BaseIO.writeByte("soldierRecruit",(byte)build_index);
		BaseIO.writeShort("soldierRecruit", (short)soldier_id);
		BaseIO.writeInt("soldierRecruit", num);
		BaseIO.writeByte("soldierRecruit", (byte)direct);
		byte[] data=BaseIO.dos2DataArray("soldierRecruit");
		BaseIO.closeDos("soldierRecruit");
		PacketBuffer.addSendPacket((short) 4669, data);
	}
	public static void soldierRecruitResult(String param) {
		byte result =BaseIO.readByte(param);
		BaseIO.readLong(param);//fiefid
		// The barrack record count is an int here, unlike the byte counts used elsewhere; each
		// record is parsed by Fief.loadBarrackInfo.
		int size=BaseIO.readInt(param);
			for(int i=0;i<size;i++)
				Fief.loadBarrackInfo(param);
		// Coin and food are always updated, whether the recruit succeeded or failed.
		Role.setCoin(BaseIO.readLong(param));
		Role.setFood(BaseIO.readLong(param));
		// Codes 1 to 4 map to specific tips; any other nonzero code shows the generic
		// recruit-failure tip.
		if (result == (byte) 0) UtilAPI.isTip = false;
		else UtilAPI.initComTip(result == 1 ? SentenceExtraction.getSentenceByTitle(939, "di_提示资源不足", null) :
			result == (byte)2 ? SentenceExtraction.getSentenceByTitle(940, "di_提示队列已满1", null) : 
				result == 3 ? SentenceExtraction.getSentenceByTitle(941, "di_提示兵营已满", null) :
					result == 4 ? SentenceExtraction.getSentenceByTitle(942, "di_提示超时", null) :
						SentenceExtraction.getSentenceByTitle(943, "di_提示招募失败", null));
	}

	/**
	 * Every field here is written as an int, while soldierRecruit writes a byte and a short for
	 * the same values, so the two layouts are not interchangeable.
	 */
	public static void soldierAverageRecuit(long fiefId, int build_index, int soldier_id, int num, int direct){
		BaseIO.openDos("soldierAverageRecuit");
		BaseIO.writeLong("soldierAverageRecuit",fiefId);
		BaseIO.writeInt("soldierAverageRecuit",build_index);
		BaseIO.writeInt("soldierAverageRecuit", soldier_id);
		BaseIO.writeInt("soldierAverageRecuit", num);
		BaseIO.writeInt("soldierAverageRecuit", direct);
		byte[] data=BaseIO.dos2DataArray("soldierAverageRecuit");
		BaseIO.closeDos("soldierAverageRecuit");
		PacketBuffer.addSendPacket((short) 4680, data);
	}
	public static void soldierAverageRecuitResult(String param){
		// This local status hides the static status field, which this method leaves unchanged.
		int status = BaseIO.readInt(param);
		String desc = BaseIO.readUTF(param);
		if(status == 0){
			UtilAPI.setIsTip(false);
			UtilAPI.initComBigTip(desc, 0);
			// MiliStatus is set to 9 only on success; on failure it keeps its previous value.
			MiliStatus = 9;
		}
		else{
			UtilAPI.setIsTip(true);
			UtilAPI.initComBigTip(desc, 1);
		}
	}

    static void soldierRecruitCancle(long userfiefid, long fiefid, long barrackId)
    {
        BaseIO.openDos("soldierRecruitCancle");
        BaseIO.writeLong("soldierRecruitCancle", userfiefid);
        BaseIO.writeLong("soldierRecruitCancle", fiefid);
        BaseIO.writeLong("soldierRecruitCancle", barrackId);
        byte[] data = BaseIO.dos2DataArray("soldierRecruitCancle");
        BaseIO.closeDos("soldierRecruitCancle");
        PacketBuffer.addSendPacket((short)4674, data);
    }
    public static void soldierRecruitCancleResult(String packet)
    {
        // Result -3 carries full fief and city data, -4 carries one fief's builds keyed by the
        // leading long, and 0 carries depot, coin and food; barrack info follows in every case, so
        // it is read last.
        byte result= BaseIO.readByte(packet);
        if(result == (byte)-3)
        {
            Fief.loadFiefs(packet);
            valneRen.data.City.loadCityBaseInfo(packet);
        }
        else if(result == (byte)-4)
        {
            Fief.flushBuilds(BaseIO.readLong(packet), packet);
        }
        else if(result == (byte)0)
        {
            Depot.loadDepot(packet);
            Role.setCoin(BaseIO.readLong(packet));
            Role.setFood(BaseIO.readLong(packet));
        }
        Fief.loadBarrackInfo(packet);
        if(result == (byte)0)
            UtilAPI.isTip = false;
        else
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1346, "di_\u63d0\u793a\u53d6\u6d88\u5931\u8d25",(String[][])null));
        buildstatus = 3;
        initBuildCheck();
    }
    static void techResearch(long userfiefid, int techId, int curLevel, int points, int time, int packetid)
    {
        BaseIO.openDos("techResearch");
        BaseIO.writeLong("techResearch", userfiefid);
        // techId, points, time and packetid are cast to a byte and curLevel to a short, so larger
        // values are truncated on the wire.
        BaseIO.writeByte("techResearch", (byte)techId);
        BaseIO.writeShort("techResearch", (short)curLevel);
        BaseIO.writeByte("techResearch", (byte)points);
        BaseIO.writeByte("techResearch", (byte)time);
        BaseIO.writeByte("techResearch", (byte)packetid);
        byte[] packet = BaseIO.dos2DataArray("techResearch");
        BaseIO.closeDos("techResearch");
        PacketBuffer.addSendPacket((short)4671, packet);
    }
    public static void techResearchResult(String packet)
    {
        //看是否有错误信息
        byte error = BaseIO.readByte(packet);
        String errmsg = BaseIO.readUTF(packet);
        Fief.flushTech(packet);
        if(error ==(byte) 0)
            UtilAPI.setIsTip(false);
        else
            UtilAPI.initComBigTip(errmsg, 1);
    }
    static void techResearchCancle(long userFiefId,long fiefId,int techId)
    {
        // Reuses the "techResearch" stream name; this is fine only because the stream is opened
        // and closed within this one call.
        BaseIO.openDos("techResearch");
        BaseIO.writeLong("techResearch", userFiefId);
        BaseIO.writeLong("techResearch", fiefId);
        BaseIO.writeShort("techResearch", (short)techId);
        byte[] packet = BaseIO.dos2DataArray("techResearch");
        BaseIO.closeDos("techResearch");
        PacketBuffer.addSendPacket((short)4676, packet);
    }
    public static void techResearchCancleResult(String packet)
    {
        byte result= BaseIO.readByte(packet);
        if(result == (byte)-3)
        {
            Fief.loadFiefs(packet);
            valneRen.data.City.loadCityBaseInfo(packet);
        }
        else if(result == (byte)-4)
        {
            Fief.flushBuilds(BaseIO.readLong(packet), packet);
        }
        else if(result == (byte)0)
        {
            Depot.loadDepot(packet);
            Role.setCoin(BaseIO.readLong(packet));
            Role.setFood(BaseIO.readLong(packet));
        }
        // For -5 the packet carries no tech block, so flushTech is skipped; every other result,
        // success or failure, ends with tech data.
        if(result != (byte)-5)
            Fief.flushTech(packet);
        if(result == (byte)0)
        {
            UtilAPI.isTip = false;
            initSchool();
        }
        else
        {
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1346, "di_\u63d0\u793a\u53d6\u6d88\u5931\u8d25",(String[][])null) + "\n" + SentenceExtraction.getSentenceByTitle(803,"di_\u63d0\u793a\u53d6\u6d88\u79d1\u6280",(String[][])null), 0);
        }
    }
    static void soldierDissolve(long soldier,int type,int amount)
    {
        BaseIO.openDos("generalWithSoldier");
        BaseIO.writeLong("generalWithSoldier", soldier);
        BaseIO.writeShort("generalWithSoldier", (short)type);
        BaseIO.writeInt("generalWithSoldier", amount);
        byte[] packet = BaseIO.dos2DataArray("generalWithSoldier");
        BaseIO.closeDos("generalWithSoldier");
        PacketBuffer.addSendPacket((short)4651, packet);
    }
    public static void soldierDissolveResult(String result)
    {
        // Non-negative means success, but the soldier list is read and applied either way, so a
        // failed dissolve still refreshes the local counts.
        byte BackType=BaseIO.readByte(result);//处理成功>=0否则fail
        long fiefid=BaseIO.readLong(result);
        // getIdx result is passed on unchecked; if the fief is not loaded, the setters receive
        // whatever index it returns.
        int i = Fief.getIdx(fiefid);
        // Length is a signed byte; a value above 127 would be negative and new byte[ln] would
        // throw.
        byte ln=BaseIO.readByte(result);
        byte[]types=new byte[ln];
        int[]amount=new int[ln];
        for (int k = 0; k < ln; k++) {
            types[k]=BaseIO.readByte(result);
            amount[k]=BaseIO.readInt(result);
        }
        Fief.setSoldierTypes(i, types);
        Fief.setSoldierNums(i, amount);
        if(BackType>=0)
            UtilAPI.isTip = false;
        else
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(944,"di_\u63d0\u793a\u89e3\u6563\u5931\u8d25",(String[][])null));
        resetIdleSoldierItem();
    }
    public static int curPage;//驻守将领列表

    static void reqGarrisonList(long userFiefId, int page)
    {
        BaseIO.openDos("reqGarrisonList");
        BaseIO.writeLong("reqGarrisonList", userFiefId);
        BaseIO.writeByte("reqGarrisonList", (byte)page);
        byte[] data = BaseIO.dos2DataArray("reqGarrisonList");
        BaseIO.closeDos("reqGarrisonList");
        PacketBuffer.addSendPacket((short)4652, data);
    }
    public static void reqGarrisonListResult(String packet)
    {
        // Leading long is skipped; the byte after it chooses between a garrison page (0) and a
        // full fief reload.
        BaseIO.readLong(packet);
        if(BaseIO.readByte(packet) == (byte)0)
        {
            flushGarrisonList(packet);
        }
        else
        {
            Fief.loadFiefs(packet);
        }
    }
    static void fiefGarrison(long userFiefId, long[] generalIds)
    {
        BaseIO.openDos("generalWithSoldier");
        BaseIO.writeLong("generalWithSoldier", userFiefId);
        // Count goes out as one byte, so more than 127 ids would be sent as a negative count while
        // every id is still written.
        BaseIO.writeByte("generalWithSoldier", (byte)generalIds.length);
        for(int i = 0; i < generalIds.length; i++)
        {
            BaseIO.writeLong("generalWithSoldier", generalIds[i]);
        }
        byte[] data = BaseIO.dos2DataArray("generalWithSoldier");
        BaseIO.closeDos("generalWithSoldier");
        PacketBuffer.addSendPacket((short)4653, data);
    }
    public static void fiefGarrisonResult(String packet)
    {
        // The long and byte after the error code are discarded; the remaining payload is read only
        // on success.
        byte error = BaseIO.readByte(packet);
        BaseIO.readLong(packet);
        BaseIO.readByte(packet);
        if(error == (byte)0)
        {
            //驻守成功，更新所有状态
            if(BaseIO.readByte(packet) == (byte)0)
            {
                flushGarrisonList(packet);
            }
            else
            {
                Fief.loadFiefs(packet);
            }
            // The loop index is a byte and len is a signed byte, so len above 127 would read as
            // negative and skip the loop.
            byte len = BaseIO.readByte(packet);
            // Each status byte is read only when the general is found locally, so an unknown id
            // leaves its byte unread and misaligns later reads in this packet.
            for(byte i = 0; i < len; i++)
            {
                long generalId = BaseIO.readLong(packet);
                int idx = General.getIdx(0, generalId);
                if(idx >= 0)
                {
                    General.setStatus(0, idx, BaseIO.readByte(packet));
                }
            }
        }
        // The tip is always closed and the tab rebuilt, even on error, so the screen never waits
        // on a failed garrison.
        UtilAPI.setIsTip(false);
        initGarrisonTab(Expedition.GarrisonType);
    }

    /**
     * Reads the garrison page in wire order: two shorts of totals, two shorts of employ counts, an
     * int soldier total, page max and current page bytes, then a byte count of rows. All parallel
     * garrison arrays are reallocated to that count, so any index kept from a previous page may be
     * out of range.
     */
    public static void flushGarrisonList(String packet)
    {
        garrisonAmount = BaseIO.readShort(packet);
        garrisonMax = BaseIO.readShort(packet);

        CurEmployNum = (short)BaseIO.readShort(packet);
        TotalEmployNum = (short)BaseIO.readShort(packet);

        soldierAmount = BaseIO.readInt(packet);
        pageMax = BaseIO.readByte(packet);
        curPage = BaseIO.readByte(packet);

        // Row count is a signed byte, so more than 127 rows would arrive negative and the array
        // allocation would throw.
        int count = BaseIO.readByte(packet);
        garrisonGenerals = new long[count];
        garrisonHead = new int[count];
        garrisonNames = new String[count];

        garrisonGuanhuan = new short[count];
        garrisonLevels = new byte[count];
        garrisonSoldierTypes = new byte[count];
        garrisonAmounts = new int[count];
        garrisonRoles = new long[count];
        garrisonRoleNames = new String[count];
        garrison_IsEmploy = new byte[count];
        garrison_NameOri = new String[count];

        for(int i = 0; i < count; i++)
        {
            garrisonGenerals[i] = BaseIO.readLong(packet);
            garrisonHead[i] = BaseIO.readInt(packet);
            garrisonNames[i] = BaseIO.readUTF(packet);
            garrisonGuanhuan[i] = BaseIO.readShort(packet);
            garrisonLevels[i] = BaseIO.readByte(packet);
            garrisonSoldierTypes[i] = BaseIO.readByte(packet);
            garrisonAmounts[i] = BaseIO.readInt(packet);
            garrisonRoles[i] = BaseIO.readLong(packet);
            garrisonRoleNames[i] = BaseIO.readUTF(packet);
            garrison_IsEmploy[i] = BaseIO.readByte(packet);
            garrison_NameOri[i] = BaseIO.readUTF(packet);
        }

        // status 0 rebuilds only the "garrison" list, and only when the role's country duty type
        // is not 5 or the current fief is owned by the player; otherwise the old list has been
        // destroyed and no rows are added.
        if (status== 0)
        {
            ItemList.destroy("garrison");
            if(ItemList.newItemList("garrison", new short[] {(short)(1+contentTabPos[0]+4), (short)(contentTabPos[1]+FONT_H*2+BOX1_H+10), (short)(BOX_W-15), (short)BOX2_H}) == 0 && (Role.getCountryDutytype() != 5 || Fief.isCurFiefOwner(fiefId)))
            {
                for(int i = 0; i < garrisonGenerals.length; i++)
                {
                    ItemList.addItem("garrison", GarrisonItemPanelH);
                }
            }
        }
        else
        {
            UtilAPI.setIsTip(false);
            ItemListIDx = 0;
            ItemList.destroy("itemlist");
            if(ItemList.newItemList("itemlist", new short[] {(short)(UtilAPI.ComSecondUI_X+5), (short)(UtilAPI.ComSecondUI_CONTENT_Y+5), (short)(UtilAPI.ComSecondUI_W-10), (short)(UtilAPI.ComSecondUI_CONTENT_H-15-BH)}) == 0)
                for(int i = 0; i < garrisonGenerals.length; i++)
                {
                    ItemList.addItem("itemlist", comListPanel);
                }
            ItemList.destroy("garrison");
            short[] garrisonRect = new short[] {(short)(1+contentTabPos[0]+4), (short)(contentTabPos[1]+BH*2+BOX1_H+5+5+2), (short)(BOX_W-15), (short)BOX2_H};
            GarrisonItemPanelH=(short)60;
            if(ItemList.newItemList("garrison", garrisonRect) == 0 && garrisonGenerals!=null)
            {
                for(int i = 0; i < garrisonGenerals.length; i++)
                {
                    ItemList.addItem("garrison", GarrisonItemPanelH);
                }
            }
        }
    }
    static void fiefForceExpel(long userFiefId, long generalId)
    {
        BaseIO.openDos("fiefForceExpel");
        BaseIO.writeLong("fiefForceExpel", userFiefId);
        BaseIO.writeLong("fiefForceExpel", generalId);
        byte[] data = BaseIO.dos2DataArray("fiefForceExpel");
        BaseIO.closeDos("fiefForceExpel");
        PacketBuffer.addSendPacket((short)4655, data);
    }
    public static void fiefForceExpelResult(String packet)
    {
        // First byte and long are discarded; the next byte picks the success layout.
        BaseIO.readByte(packet);
        BaseIO.readLong(packet);
        if(BaseIO.readByte(packet) == (byte)0)
        {
            byte count = BaseIO.readByte(packet);
            for(int i = 0; i < count; i++)
            {
                long generalId = BaseIO.readLong(packet);
                byte status = BaseIO.readByte(packet);
                int idx = General.getIdx(0, generalId);
                if(idx >= 0)
                {
                    General.setStatus(0, idx, status);
                }
            }
            // Clearing the array before initGarrisonTab makes the tab build against no rows;
            // flushGarrisonList then refills it from the rest of this packet.
            garrisonGenerals = null;
            initGarrisonTab(Expedition.GarrisonType);
            flushGarrisonList(packet);
        }
        else
        {
            Fief.loadFiefs(packet);
        }
        UtilAPI.setIsTip(false);
    }
    public static void reqFiefInfo(int range, long coordinate)
    {
        BaseIO.openDos("reqFiefInfo");
        BaseIO.writeByte("reqFiefInfo", (byte)range);
        BaseIO.writeLong("reqFiefInfo", coordinate);
        byte[] data = BaseIO.dos2DataArray("reqFiefInfo");
        BaseIO.closeDos("reqFiefInfo");
        PacketBuffer.addSendPacket((short)4678, data);
    }
    public static void reqFiefInfoResult(String packet)
    {
        if(BaseIO.readByte(packet) == (byte)0)
        {
            long coordinate = BaseIO.readLong(packet);
            // A negative coordinate means there is no fief to load, and its data block is not
            // read.
            if(coordinate >= 0)
            {
                Fief.loadFief(coordinate, packet);
                Fief.flushBuilds(coordinate, packet);
            }
        }
    }

    public static void destroyTech()
    {
    }
}
