package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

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

	static int mainMenuIdx;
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
	static short[] mainTabPos;
	static int mainTabIdx = 0;
	static short[] sceneButtonPos;
	static short[] switchButtonPos;
	static short[] returnButtonPos;

	public static int status;
	/**
	 * FontH and FONT_H read the same font height once when the class loads; the screen size is
	 * likewise fixed at that moment and not updated if the screen changes later.
	 */
	static final int FontH = BasePaint.getFontHeight();
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FONT_H = BasePaint.getFontHeight();

	/**
	 * Gaps scale from a 240x320 layout with truncating integer division: a 240-wide screen gives
	 * 5, 480 gives 10, and 320 gives 1600/240 = 6. This initializer depends on SCREEN_W and
	 * SCREEN_H being declared above it, because static fields are initialized in source order.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	/**
	 * These box sizes start at 0 and must be set before any layout that divides by them or
	 * positions against them.
	 */
	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BOX2_H = 0;
	static int TabBOX1_H = 0;
	static int DETAILBOX_H = 0;

	static int panelH;

	/**
	 * Button height is taken from UtilAPI during class initialization, so UtilAPI must be usable
	 * before FiefManager is first touched.
	 */
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;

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

	/**
	 * Id of the fief this manager is currently showing; Fief_IDs holds the ids of the listed
	 * fiefs.
	 */
	static long fiefId;
	static long[] Fief_IDs;

	static int infoTabIdx;
	static int InfoStatus;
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
	static short[] boxBakPos;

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
	static int useItemNum;
	static byte usePropIntoStatus;

	static final String ItemList_ChooseProp = "chooseprop";
	static byte buildCheck_MainIdx;

	// chooseemlv

	static short[] employChooseLv;
	
	// ChargeGold
	static boolean isBuyUse;
	public static int buyGoodId;
	public static byte buyMallReturn;
	static int isCreate;
	static int enterPort;
	public static byte reqItemMallSTA;
	static byte buyType;

	static int em_status;
	static int em_mainidx;
	static int chooseemlv_selidx;
	static byte chooseemlv_mainidx;
	static short[] chooseemlv_returnbtnpos;
	static short[] em_btn_pos;
	static short[] em_btn_lrarrow_pos;
	static byte propInitType;

	static byte upStatus;

	static final String Itemlist_infoTabName = "infotab";

	static int PropType;

	// lable
	static final String LablePanel_ChooseHouse = "choosehouse";
	static final String Itemlist_IdleSoldier = "idlesoldier";
	static final String Itemlist_SoldierQueName = "soldierque";
	static final String ItemlistName_Study = "itemlist_study";
	static String bakImageName;

	// 科技
	static final String itemlist_tech = "owntech";
	static int TechStatus;
	static final int TECHSTATUS_MAINMENU = 0;
	static final int TECHSTATUS_DETAIL = 1;

	static int PropStatus;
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

	static int buildIdx;

	static int PropItemType;
	static int comListPanel;
	
	static byte ExpelType;
	
	static boolean isSetBakImage=false;
	static int fiefIdx;
	static long[] longID;
	static int BUILD_COMMANDLIST_TYPE;
	static int garrisonIdx;
	static String sendFiefName;
	static long sendFiefID;
	static byte owntech_mainidx;
	static long cityId;
	public static long [] garrisonRoles;
	public static long[] garrisonGenerals;
	public static byte average_type;
	static long GarrisonKingid;
	static long GarrisonPopupId;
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
	static long[] City_IDs;
	static byte[] City_RATE;
	static String[] City_scale;
	public static int pageMax;
	public static int curPage;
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
	static int EH_s_mainidx;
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
	static int[][][] EM_Level,EM_HeadID;
	static long[] EM_CDtime,EM_CDStartTime;
	static long[][] EM_LeaderID;
	static String[][][] EM_Name;
	static int[] button_ItemlistPage,button_ItemlistUP,button_ItemlistDown,button_ItemlistReturn,button_ItemlistGarrison;
	static int[] button_Garrison,button_fiefstate,button_access,button_imgrate,button_giveup,button_Skillreturn,button_fiefchangename,button_increase1,button_increase2,button_Employ,button_MoreGeneral;
	static int ChangeNameIdx;
	static String newName;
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
	static int ChangeNamePropNum;
	static short em_hired_firebtnpos[] ;
	static short em_hired_mainidx;
	static short em_hired_chooseidx;
	static boolean isMultiple=false;
	static boolean isPage=false;

	/**
	 * Garrison sub-states are even numbers from 0 to 12.
	 */
	static final int GarrisonStatus_CHOOSEFIEF = 12;
	static short[] expedButtonPos;

	static short[] employRefresh;

	static final int WoundStatus_ExpelAll = 9;

	static int FiefStatemainIdx;

	static short[] contentTabPos;
	static long[] General_IDs;
	static long[] Tech_IDS;
	static byte[] Studying_IDs;
	static short button_studyreturn[] ;
	static short button_studyLevel[] ;
	static short button_studyRemove[];
	static short[] return_btn;

	static short[] ProintDrenationButton,PriceGolds,PriceSilvers;
	static  short[] loadingBtn;

	static long[] Prison_IDs;

	static int[] Stages,RecruitQueue_IDs;

	static byte[] RecruitQueue_State, SoldierKind_IDs, StudeyItem_IDs;

	static byte SoldierDetail_MainIdx, Study_MainIdx, Garrison_MainIdx;
	/**
	 * Wound sub-states in use: 1, 2, 4, 6, 8 and 9.
	 */
	static final int WoundStatus_Popup = 6;
	static final int WoundStatus_HealAll = 8;
	static final int WoundStatus_GOLDHEAL = 1;
	static int PrisonPanelH;

	static short[] ChooseHouseType;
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
	static byte DetailSoldierId;

	static int HouseType;

	static byte SchoolStatus;
	static final byte SCHOOLSTATUS_CHECK = 0;
	static final byte SCHOOLSTATUS_LEVEL = 1;
	static String[] City_Name;
	static final byte SCHOOLSTATUS_REMOVETYPE = 2;
	static final byte SCHOOLSTATUS_REMOVE = 3;
	static final byte SCHOOLSTATUS_PROP = 4;
	static final byte SCHOOLSTATUS_INFO = 5;
	static final byte SCHOOLSTATUS_CANCELLEVEL = 6;
	static final byte SCHOOLSTATUS_GOLDLEVEL = 7;
	static final byte SCHOOLSTATUS_LEVELSURE = 8;

	static short GarrisonItemPanelH;
	static int StudyDetailMainIdx;
	static short [] StudyDetailPos;

	static int StudyItem_PanelH;
	static int StudyItemList_Idx;
	static int recruiting_maindix;
	static byte MiliStatus;
	static final byte MILISTATUS_CHECK = 0;
	static final byte MILISTATUS_LEVEL = 1;
	static final byte MILISTATUS_REMOVETYPE = 2;
	static final byte MILISTATUS_REMOVE = 3;
	static final byte MILISTATUS_PROP = 4;
	public static byte BUYSTATUS ;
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
	static String[] PropItemName;
	static short[] PropItemIdS;
	static int PropItemQuan[];

	static int ItemType;
	static int ItemValueType;

	static final String Itemlist_PrisonName = "prison";
	static byte [] Wound_IDs;

	static final int InfoStatus_ChooseCity = 5;
	static final int InfoStatus_Quit = 6;
	static final int InfoStatus_moveChooseCity = 8;
	static final int InfoStatus_move = 7;
	static final int InfoStatus_FiefState = 4;
	static int InfoStatus_tempProp;

	static byte canceltype;
	static String adjust_textVal;
	static short PropItemIconRes[];
	static int adjustMax;
	static String[] PropItemDesc;
	static int adjustValue;
	static long[] GoodIds;
	static boolean IsDrawTeamMsgPanel = false;
	static int[][] CITY_TRAITVAL;
	static byte[][] CITY_TRAITTYPE;
	/**
	 * mainTabs and lrH are blank finals: Java requires each to be assigned exactly once in a
	 * static initializer before class initialization completes.
	 */
	static final short[][] mainTabs;
	static boolean adjustsure;
	static int buildLevelUpStatus;
	
	static final int lrH;
	static 	short[] employLablePos;
	static final String employLableName="EmployLableName";
	static short[] employInfo;
	static byte curteamselidx;
	
}
