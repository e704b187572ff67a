package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.Player;
import valneRen.game.comUI.InfoPanel;
import valneRen.data.ArmyAction;
import valneRen.game.comUI.RollField;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.General;
import valneRen.data.Depot;

/**
 * Builds, runs and draws the city information tab: 11 info rows with per-row buttons, plus a
 * notice button (index 11) and a fief button (index 12).
 */
/**
 * 城池管理
 */
/**
 * Holds the city screen state as static fields; status picks the top view and ManageStatus picks
 * the panel inside the manage view.
 */
/**
 * 城市管理类
 *
 */
//我的城池
// 城池状态界面
/**
 * Election screen for one city: each section has an init that lays out buttons and lists, a run
 * that handles one frame of input, and a draw. State is kept in static fields and shared by every
 * section.
 */
/**
 * City data: neighbouring cities, city role lists, fief lists and the
 * garrison list.
 */
/**
 * Client side of the city request/response exchanges. Each req* method frames one request packet,
 * and each *Result method parses the reply in the exact field order it was written in. The static
 * fields hold state shared with the campaign and collection screens.
 */
public class CityManager
{
	/**
	 * These sizes are read once, when the class is first initialised. Every layout value derived
	 * from them below is fixed at that moment, so a later change in screen size is not picked up.
	 */
	static int SCREEN_W = BaseUtil.getScreenW();
	/**
	 * The multiply comes before the integer divide, so small screens still get a gap. A 240-wide
	 * screen gives 5 and a 320-wide screen gives 1600/240 = 6. Writing 5/240 first would always
	 * give 0.
	 */
	static int GAP_X = CityManager.SCREEN_W * 5 / 240;
	static int BH = UtilAPI.getButtonHeight(8);

	static int BOX1_H;
	public static boolean isCityDetail ;
	
	/**
	 * Election states run from -1 (not started) through 0, 1 and 2 in the order they happen.
	 * election_state takes one of these values.
	 */
	public static final byte OWNER_CHOOSE_NO_START = -1;
	public static final byte OWNER_CHOOSE_REGISTER = 0;
	public static final byte OWNER_CHOOSE_PREPARE = 1;
	public static final byte OWNER_CHOOSE_FIGHT = 2;
	public static byte election_state ;
	
	static int STATUS_MAINMENU;
	/**
	 * This is the only final STATUS_ value. STATUS_MAINMENU, STATUS_INFO and STATUS_PLAYER are
	 * plain ints holding 0, 1 and 3.
	 */
	static final int STATUS_SUPPORT = 2;
	/*		主界面		*/
	static final String mainMenu_LabelName = "citymenu";
	static int mainMenuIdx = 0;
	/**
	 * Counter.
	 */
	static int Count = 0;	//计数器

	static int mainMenuCmdIdx = 0;
	//<武将界面>
	static int Look_MainIDx = 0;
	static final String Itemlist_PlayerName = "player";
	//<人员管理界面>
	static final int PlayerStatus_King = 0;
	/**
	 * playerStatus starts at PlayerStatus_King (0).
	 */
	static int playerStatus = 0;
	static int Player_ItemlistIdx = 0;	//列表游标
	//=====城市信息部分===#
	static int cityIdx = 0;
	static final String Infopanel_Report = "Report";
	static String cityOwer;
	static String[][] Cityinfo;
	static short[][][] Cityinfo_buttonlistPos;
	static short[][][] Cityinfo_buttonlistSize;
	static short[][] Cityinfo_buttonRes;
	static byte Cityinfo_Mianidx;	//二级菜单游标
	static int FiefStyle =0;
	static final byte FIXSTATUS_INFO = 1;
	static final byte FIXSTATUS_ADJUST = 2;
	static final byte FIXSTATUS_FIXSURE = 3;
	static short[] RoleInfoCall;
	static short[] RoleInfoAchieve;
	static short[] returnButtonPos;
	static short[] switchButtonPos;
	static short[] sceneButtonPos;
	/*		选项栏		*/
	static int mainTabPanel =0;
	static int mainTabIdx =0;
	/*		城市招募武将menu		*/	
	static final String SupportList = "SupportList";
	static  int SupportIDx = 0;
	/*领地界面标志*/
	static final int STATUSFIEF_MAINMENU = 0;
	static final int STATUSFIEF_DETECT = 1;
	static final int STATUSFIEF_EXPED = 2;
	static final int STATUSFIEF_SWITCHFIEF = 3;
	static final int STATUSFIEF_CACLECOOLETION = 4;
	/*城市界面标志*/
	static final int STATUSCITY_INFO = 0;
	static final int STATUSCITY_EXPED = 2;
	static final int STATUSCITY_DETECT = 3;
	static final int STATUSCITY_KING = 5;
	static final int STATUSCITY_CITYFIEF = 7;
	static final int STATUSCITY_CITYFIEFOPER = 8;
	static final int STATUSCITY_OPEN = 6;
	static final int STATUSCITY_EXAM = 9;
	static final int STATUSCITY_COUNTRYCOOLEN = 10;
	static final int STATUSCITY_COUNTRYSURE = 11;
	static final int STATUSCITY_NEICITY = 15;
	static final int STATUSCITY_CITYOWERCOMP = 12;
	static final int STATUSCITY_DRENATION = 13;
	static final int STATUSCITY_REPAIR = 14;
	static final int STATUSCITY_ENEMYCITYINFO = 16;
	static final int STATUSCITY_COUNTRY = 17;
	static final int STATUSCITY_EXPEDTOCITY = 19;
	static final int STATUSCITY_CACLECOLLECITON = 20;
	static final int STATUSCITY_CITYLEVYPOP = 21;
	static final int STATUSCITY_CITYAPPLYSUCCESS = 22;
	private static final int STATUSCITY_CITYTOTEM = 23;
	private static final int STATUSCITY_TREASURE = 24;
	static int status = 0;
	/**
	 * The fief screen opens on its main menu.
	 */
	static int statusFief = STATUSFIEF_MAINMENU;
	static byte TempStatus;
	public static byte stateForCom;
	/**
	 * stateForCom takes one of these three values: never chose, supports someone, or has a report.
	 */
	public static final byte neverForCom = 0;
	public static final byte mysupportForCom = 1;
	public static final byte havereportForCom = 2;
	public static byte rankType = 0;

	/*		邻邦城市列表		*/
	static final int StatusNeighber_City = 0;
	static int statusNeighber = StatusNeighber_City;
	static final String Itemlist_infoname = "info";
	static final String Neighbor_ItemlistName = "neighbor";
	static String Nei_Dec;
	
	/*人员管理界面*/
	static final String Manage_ItemlistName = "manage";
	/**
	 * The MANAGESTATUS_ values and the ELECTIONSTATUS_ values are bytes, so each must stay within
	 * -128..127. The largest used here is 101.
	 */
	static final byte MANAGESTATUS_BUYITEM = 73;	
	static byte managestatus = 0;
	static final byte MANAGESTATUS_SUREAGAIN = 75;	
	static final byte MANAGESTATUS_YILESUCCESS = 77;
	
	static boolean isReq;
	static int RepairWall_IDX;
	static int RepairWallSel;
	static int[] fix_traffics ;
	static int[] fix_defends ;

	public static byte fixwall_mainidx = 0;
	static String[] dutyInCountry;
	
	static byte Fief_ExpType;
	static long fief_fromid = 0;
	/*视察城市武将*/
	static boolean isReqPlayer;

	static boolean isReqPointSb;
	static int comListPanelMax = 0;
	/**
	 * The cityPlayer_ arrays are parallel: index i in each describes the same player. They must be
	 * filled and resized together.
	 */
	static long[] cityPlayer_IDs;
	static String[] cityPlayer_Names ;
	static String[] cityPlayer_CountryName;
	static String[] cityPlayer_Country ;
	static short[] cityPlayer_head ;	
	static byte[] cityPlayer_Levels ;
	static byte[] cityPlayer_sex ;
	static byte[] cityPlayer_inarmyDuty;
	static String[] cityPlayer_armyName ;	//军团名
	static byte[] cityPlayer_Npc;
	static boolean isCountryCoolectSuc = false; 

	/**
	 * For fief applications, 0 means success and every failure is a distinct negative code.
	 */
	public static final int REQAPPLYFIEF_RESULT_SUCCESS = 0;
	public static final int REQAPPLYFIEF_RESULT_NO_FREE = -1;
	public static final int REQAPPLYFIEF_RESULT_FIEF_MAX = -2;
	public static final int REQAPPLYFIEF_RESULT_COIN_NOENOUGH = -3;
	public static final int REQAPPLYFIEF_RESULT_GOLD_NOENOUGH = -4;
	public static final int REQAPPLYFIEF_RESULT_WAIT_FOR_ANSWER = -5;
	public static final int REQAPPLYFIEF_RESULT_OTHER_ERROR = -6;
	public static final int REQAPPLYFIEF_RESULT_DIFFERENT_COUNTRY = -7;
	public static final int REQAPPLYFIEF_RESULT_APPLY_OFF = -8;
	public static final int REQAPPLYFIEF_RESULT_FAIL_CITY_NULL = -9;

	public static short[] fix_returnBtn ;
	private static int[] fix_turrets;
	static int[] button_WatchBattle, button_joinSolider;
	static int ItemList_MainIDx;
	/*		势力状态		*/
	static int SelfSupport = 0;
	/**
	 * For repairs, 0 is success and every failure is negative. FAIL_OTHER is -1 even though it is
	 * listed last.
	 */
	public static final int REPAIR_RESULT_SUCCESS = 0;
	public static final int REPAIR_RESULT_DEF_ALREADY_MAX = -2;	//城防全满
	public static final int REPAIR_RESULT_TRAFFIC_ALREADY_MAX = -3;	//守军满
	public static final int REPAIR_RESULT_ROLE_HEALTH_NO_ENOUGH = -4;	//部队体力不足
	public static final int REPAIR_RESULT_COIN_NO_ENOUGH = -5; 	//铜钱不足
	public static final int REPAIR_RESULT_FOOD_NO_ENOUGH = -6; 	//粮草不足
	public static final int REPAIR_RESULT_CITY_NULL = -7;			//城市为空
	public static final int REPAIR_RESULT_ROLE_NULL  = -8; 		//玩家为空
	public static final int REPAIR_RESULT_FUNCTION_CLOSE  = -9;    //功能未开放
	public static final int REPAIR_RESULT_TIME_LIMIT = -10;
	public static final int REPAIR_RESULT_FAIL_OTHER = -1;
	static final int STATUS_COMPIONTER = 1;
	static boolean isAccssSupportReq;
	/**
	 * RESULT_FAIL_ROLENULL is a positive failure code (2). Test for success with == RESULT_SUCCESS
	 * rather than >= 0.
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_HAS_NO_THIS_ARMY = -1;
	public static final int RESULT_NO_ENOUGH_PERMISSION = -2;
	public static final int RESULT_FAIL_ROLENULL = 2;
	/**
	 * As with RESULT_, the role-null failure here is the positive value 2. Only 0 means success.
	 */
	public static final int CITYFOCERECALL_RESULT_SUCCESS = 0;
	public static final int CITYFOCERECALL_RESULT_HAS_NO_THIS_ARMY = -1;
	public static final int CITYFOCERECALL_RESULT_NO_ENOUGH_PERMISSION = -2;
	public static final int CITYFOCERECALL_RESULT_FAIL_ROLENULL = 2;
	
	static int status_nie= 0;
	static int RoleInfo_return = 0;	
	/*		领地信息列表		*/
	static byte Fiefinfo_mainidx;
	static short[][] Fiefinfo_buttonlist;
	/*		国家政令		*/
	static int EXPORT;
	static int cityInCountryIsShow =0;
	/**
	 * For a yield request both 0 (quit) and 1 (abdication) are successes. Failures are -1 to -6,
	 * so ">= 0" is the success test here.
	 */
	public static final int REQCITYYIELD_RESULT_SUCCESS_QUIT = 0;
	public static final int REQCITYYIELD_RESULT_SUCCESS_ABDICATION = 1;
	public static final int REQCITYYIELD_RESULT_FAIL_HAS_COUNTRY = -1;
	public static final int REQCITYYIELD_RESULT_FAIL_NO_ENOUGH_PERMISSION = -2;
	public static final int REQCITYYIELD_RESULT_FAIL_OTHER = -3;
	public static final int REQCITYYIELD_RESULT_NOT_FOUND_CHARACTER = -4;
	public static final int REQCITYYIELD_RESULT_CAN_NOT_SPEC_YOURSELF = -5;
	public static final int REQCITYYIELD_RESULT_CAN_NOT_SPEC_CAPITAL = -6;

	/*======战报============*/
	static int[] ReportCompButton;     //比较按钮
	static int ReportCompLength;          //比较按钮长度
	/*======支持列表========*/
	static final String ReportCompList = "ReportCompList";
	static final String SupportSB = "SupportSB";

	static int ReportComp_Idx;
	/**
	 * int ReturnButton[] is the same type as int[].
	 */
	static int ReturnButton[];	//返回键  
	/*查看部队*/
	static final String AccessSupportList = "AccessSupportList";
	static final String Access_LabelName = "Access_LabelName";
	static int AccessSupportIDx;
	static int AccessRoleState;
	static int accessTabIdx;

	static final String announce_Infopanel = "announce";
	static boolean IsNoReport;
	/**
	 * The neighborCity_ arrays are parallel and indexed by the same neighbour. neighborCity_length
	 * gives how many entries are in use.
	 */
	static String[] neighborCity_Name;
	static int[] neighborCity_defendMax;
	static int[] neighborCity_fiefMax;  //封地
	static short[] neighborCity_ge, neighborCity_geMax;      //武将个数
	static int[] neighborCity_trafficMax ;
	/**
	 * This is the count of neighbour entries in use. Starting at 0 means an empty list.
	 */
	static int neighborCity_length = 0;
	private static int[] neighborCity_turretMax;

	/**
	 * Interval time, held as a long.
	 */
	public static long ReLayTime;//间隔时间 
	static int applyCityX;
	static int applyCityY;
	static byte applyCityScale;
	
	static int comListPanel = 0;	//列表panel

	static boolean isReqCompList;
	static int CountryCResu;
	static int OtherCompSel;
	static int OtherRole;
	static final String ComperDeatilList = "ComperDeatilList";
	static  String CountryCoolectstr;

	static int JoinBallteLength;
	static final String JoinBallteList = "JoinBallteList";

	static int InfoItemlist_panelH;
	static short CityFief_cityx;
	static short CityFief_cityy;
	static String CityFief_country;
	static int CityFief_curpage;
	static int CityFief_maxpage;
	static String[] CityFief_fiefname;
	static byte[] CityFief_fieflevel;
	static byte[] CityFief_fiefstatus;
	static String[] CityFief_king;
	static byte[] CityFief_kingNpc;
	static byte[] CityFief_kinglevel;
	static final String CompMenu_LabelName = "compmenu";
	static String Player_REQRESULT;
	public static String ELECTIONCITY_NAME;
	
	/**
	 * status_totem takes STATUS_TOTEM_MAIN, OPEN, EXTEND or CHANGE (0 to 3).
	 */
	private static final int STATUS_TOTEM_MAIN = 0;
	static short[] toSupporterHeadId;
	static byte[] toSupporterLevel;
	static short[] toSupporterDuty;
	static long[] popular;
	
	static final byte APPLYFIEFSTATUS_INFO = 0;
	static final byte APPLYFIEFSTATUS_INTOFIEF = 1;
	static byte[] roleStatus;
	private static short curSelectTotemId;

	private static final int STATUS_TOTEM_OPEN = 1;
	/**
	 * Each confirm or adjust sub-state lives in its own variable (status_totem_open,
	 * status_totem_extend, status_totem_change). That is why all three can share the value 1
	 * without clashing.
	 */
	private static final int STATUS_TOTEM_OPEN_CONFIRM = 1;
	private static final int STATUS_TOTEM_EXTEND = 2;
	private static final int STATUS_TOTEM_EXTEND_ADJUST = 1;
	private static final int STATUS_TOTEM_CHANGE = 3;
	private static final int STATUS_TOTEM_CHANGE_CONFIRM = 1;
	/**
	 * Sub-state for the totem open flow. STATUS_TOTEM_OPEN_CONFIRM is the value it takes.
	 */
	private static int status_totem_open;
	/**
	 * Sub-state for the totem extend flow. STATUS_TOTEM_EXTEND_ADJUST is the value it takes.
	 */
	private static int status_totem_extend;
	/**
	 * Sub-state for the totem change flow. STATUS_TOTEM_CHANGE_CONFIRM is the value it takes.
	 */
	private static int status_totem_change;

	private static int[] btnTurretRepairPosInfo;
	private static short targetExtendTotemId;
	private static short targetOldTotemId;
	private static short targetNewTotemId;
	private static long nowCheckCityId;
	private static String nowCheckCityKingName;
	private static int nowCheckCityScale;
	static final byte ELECTIONSTATUS_REPORT_INFO = 0;

	static final byte ELECTIONSTATUS_REPORT_SUPPORT = 6;
	static int BattleIDx;
	static int BattleInfo_Idx;
	static final String BattleInfoList = "battleinfolist";
	static int city_attDefPlus;
	/**
	 * For a city trait level-up, 0 is success and failures run from -1 to -5.
	 */
	public static final int REQCITYTRAITLEVELUP_RESULT_SUCCESS = 0;
	public static final int REQCITYTRAITLEVELUP_RESULT_ALREADY_UPGRADING = -1;	//该城市正在升级
	public static final int REQCITYTRAITLEVELUP_RESULT_LEVEL_MAX = -2;	//城市等级已经最高
	public static final int REQCITYTRAITLEVELUP_RESULT_FAIL_OTHER = -3;
	public static final int REQCITYTRAITLEVELUP_RESULT_COIN_NOT_ENOUGH = -4;
	public static final int REQCITYTRAITLEVELUP_RESULT_FOOD_NOT_ENOUGH = -5;
	static int QuitCompButton[];
	static final byte ELECTIONSTATUS_ACCESS_ELECTIONDETAIL = 12;
	static final byte ELECTIONSTATUS_ACCESS_SURPPORTLIST = 14;
	
	static final byte ELECTIONSTATUS_ACCESS_DEATIL = 18;
	static long[] contribution;
	
	static final String MySupportList = "MySupport";
	static final String OtherCompList = "OtherCompList";

	static final byte MANAGESTATUS_EXAMCITY= 93;
	static int Info_MainIdx;
	static final byte MANAGESTATUS_HOMEDOWN = 94;
	static final byte MANAGESTATUS_NEWS = 95;
	static final byte MANAGESTATUS_GASSIONMANAGE = 96;
	static final byte MANAGESTATUS_TAX = 97;
	static final byte MANAGESTATUS_TALEN = 98;
	static final byte MANAGESTATUS_EXPLE = 99;
	private static final byte MANAGESTATUS_TOTEM = 101;
	static final byte MANAGESTATUS_OWEREXPLE = 89;
	static final byte MANAGESTATUS_NO_OWEREXPLE = 88;
	static short[] campaignerHeadIds;
	static String campaign_cityOwner;
	static byte[] campaignerLevel;
	static short[] campaignerDuty;
	static int selfCampaignState;
	static long electioner_id;
	
	/**
	 * The prepare- arrays are parallel, one entry per role in the preparation stage.
	 */
	static int[] prepareCorpsSoAmounts;
	static short[] prepareRoleHeadIds;
	static short[] prepareRolesupporterNums;
	static byte[] prepareRoleLevels;
	
	static int SupportSB_Idx = 0;

	static int curPage = 0;
	static int BattleIds = 0;
	/**
	 * The battle arrays are parallel, one entry per battle. battleIsOvers marks which ones have
	 * finished.
	 */
	static short[] battleRoleHeadIds;
	static String[] battleRoleNames;
	static byte[] battleRoleLevels;
	static short[] battleCorpsNums;
	static int[] battleCitySoNums;
	static int[] battleCityDefs;
	static long[] battleFightId;
	static long[] battleScores;
	static long[] battlePoint;
	static boolean [] battleIsOvers;
	
	static boolean yielSuccess =false;
	
	/**
	 * Per-entry counts of cities, fiefs and resources. ownFiefNum and ownResourceNum are bytes, so
	 * each value must stay within -128..127.
	 */
	static short[] ownCityNum; //城池数量
	static byte[] ownFiefNum; //封地数量
	static byte[] ownResourceNum; //资源数量

	static int BOX_H;
	/*		城市队列填充		*/
	static int CurCollectNum;
	/**
	 * City-defence rankings: one for the country board, one for the world board.
	 */
	static short  CountryRankRepairWall[];		//国家榜,城防排行
	static short  WorldRankRepairWall[];	//世界榜,城防排行
	/*修城排行赛*/
	public static int[] repair_myrank;
	public static long[][] repair_roleId;
	
	/**
	 * short[] x[] is the same type as short[][]. Each supporter array is a table, with rows
	 * matching across the four fields.
	 */
	static short[] supporterHeadIds[];
	static int[] popularRank;

	static short[] CompTabPos;

	/**
	 * For expelling from a fief, 0 is success and failures run from -1 to -6. -6 means the expel
	 * item is missing.
	 */
	public static final int REQCITYFIEFEXPEL_RESULT_SUCCESS = 0;
	public static final int REQCITYFIEFEXPEL_RESULT_NO_FREE_FIEF = -1;		//该封地不存在
	public static final int REQCITYFIEFEXPEL_RESULT_NO_ENOUGH_PERMISSION = -2;	//权限不足
	public static final int REQCITYFIEFEXPEL_RESULT_ALREADY_FREE = -3;//封地自由
	public static final int REQCITYFIEFEXPEL_RESULT_OTHER_FAIL = -4;//其他
	public static final int REQCITYFIEFEXPEL_RESULT_BASE_FIEF = -5;
	public static final int REQCITYFIEFEXPEL_RESULT_NO_ITEM = -6;	//无逐客令
	
	/**
	 * For changing the show-reside permission, 0 is success and failures are -1 and -2.
	 */
	public static final int REQCITYCHANGESHOWRESIDEPERMISSION_RESULT_SUCCESS = 0;
	public static final int REQCITYCHANGESHOWRESIDEPERMISSION_RESULT_NO_PERMISSION = -1;
	public static final int REQCITYCHANGESHOWRESIDEPERMISSION_RESULT_OTHER_ERROR = -2;
	
	static final byte ELECTIONSTATUS_SUPPORT_LIST = 68;
	static final byte ELECTIONSTATUS_REPORT_MYSURPPORT = 2;
	static final byte ELECTIONSTATUS_REPORT_OTHERCOMPlIST = 8;

	private static final String ITEMLIST_CITY_TOTEM = "ITEMLIST_CITY_TOTEM";

	static final byte ELECTIONSTATUS_ACCESS_SENDARMY = 16;
	static final byte ELECTIONSTATUS_POP = 66;
	static final byte ELECTIONSTATUS_COM_ELECTIONERDETIAL = 52;
	static final byte ELECTIONSTATUS_EXPEDITION = 64;
	static final byte ELECTIONSTATUS_KINGINFO = 65;
	static final byte ELECTIONSTATUS_BATTLE_BATTLE = 24;
	static final byte ELECTIONSTATUS_COM_TIP = 54;
	static final byte ELECTIONSTATUS_BATTLE_INFO = 22;
	static final byte ELECTIONSTATUS_REPORT_DRENATION = 67;
	static final byte ELECTIONSTATUS_REPORT_NEVERCHOOSE = 4;
	
	/**
	 * The election screen opens on the report info view.
	 */
	static byte electionStatus = ELECTIONSTATUS_REPORT_INFO;
	static final String Battle_LablName = "battle_lablname";
	static String Report;

	/*		按钮		*/
	static int[] button_CompDetail;
	static int[] button_Comper;
	static int[] button_SupportSBComper;
	static int[] button_SupportSBbox;
	static int[] button_SupportSBmore;
	static int[] button_SureComp;
	static int[] button_box;
	static int[] button_cacleSupport;
	static int[] button_downpage;
	static int[] button_drenation;
	static int[] button_infocheck1;
	static int[] button_infodetail1;
	static int[] button_inforepair1;
	static int[] button_more;
	static int[] button_page;
	static int[] button_support;
	static int[] button_surebutton;
	static int[] button_uppage;

/*====================================================*/

	static int BW = 40 + GAP_X * 2;

	static int BW2 = 60 + GAP_X * 2;

	// 主页面状态

	static int STATUS_INFO = 1;

	static int STATUS_GARRISON = 2;

	static int STATUS_PLAYER = 3;

	static int STATUS_NEIGHBOR = 4;

	static int STATUS_MANEGE = 5;

	static int STATUS_CHAGECITY = 6;

	static int STATUS_QUITTIP = 7;

	static boolean RelayBoolean = false;

	static boolean isMainNei = false;

	static boolean isNie = false;

	static final short[][] mainTabs = { { 2253, 2245 },
			{ 2257, 2249 },
			{ 2293, 2289 },
			{2294,2290 },
			{2295,2291 } };

	/* status_CITYINFO */
	static int INFOSTATUS_APPLY = 0;
	static int INFOSTATUS_KINGINFO = 2; // 君主信息
	static int INFOSTATUS_CITYSWITCH = 4;
	static int INFOSTATUS_SWITCHCITYINFO = 6;
	static int INFOSTATUS_INTOFIEF = 8; // 进入领地
	static int INFOSTATUS_FIEFCHECK = 9; // 你的领地信息界面（来自"进入领地"）
	static int INFOSTATUS_FIX = 10; //城防修复
	static int INFOSTATUS_ANNOUNCE = 14; //城池公告
	static int INFOSTATUS_SWITCHOWNFIEF = 15; //我的封地选
	private static int INFOSTATUS_TOTEM = 16;

	static String RepairWall = "repairwall";

	static int box_h = BasePaint.getFontHeight() + 10;

	/** 联网状态 */
	static boolean[] RepairWall_Req = new boolean[] { false, false, false,
			false, false, false };

	static final short[] MANAGE_BUTTONRES = new short[] { 12041, 6759, 6760,
			6761, 6762, 6763, 6764, 6765 };
	/** 主城管理内部界面 */
	static byte ManageStatus = 100;
	static String CountryResultStr = ""; //征收结果

	static String CountryDec = SentenceExtraction.getSentenceByTitle(258,
			"di_说明国家征收", (String[][]) null); //城池描述
	static String Infopanel_Country = "Infopanel_Country ";
	static String Infopanel_Common = "Infopanel_Common ";
	static String ComDec = SentenceExtraction.getSentenceByTitle(267,
			"di_说明城主竞选", (String[][]) null); //倡议内容

	// tabpage compete -- 标签
	final static short[][] CompTabs = { { 2217, 2216 }, { 2219, 2218 } };

	final static short[][] AccessTabs = { { 2213, 2212 }, { 2211, 2210 } };

	final static short[][] BattleTabs = { { 2213, 2212 }, { 2209, 2208 } };

	static String[] Command_Name = new String[] { "popup_pro", "popup_in" };

	static String Fightlist_Name = "proPopup";

	static short[][] Command_Res = new short[][] { { 2942, 2942 },
			{ 2938, 2938 } };

	static boolean isReport = false;

	static boolean isdreation = false;

	static int reportState = -1; //战报状态

	static String Command_Response = "responsing";

	static long[] CityFief_fiefid = new long[0];

	static int reqCityInfoType = -1;

	static byte reqCityResult = -1;

	// 为 0 时按 CompType 取支援者数据，否则取第 1 组
	static int campaignStatus = -1;

	public static void init() {
		// Shared command, list and item widgets are released before the main menu is built.
		destroy();
		setStatus( STATUS_MAINMENU );
		UIHandler.setSecondUIIsAlpha( false );
	}

	public static void setCurCity( long _cityId ) {
		cityId = _cityId;
		cityIdx = valneRen.data.City.getIdx( cityId );
		cityName = valneRen.data.City.getNames( cityId );
		cityOwer = valneRen.data.City.getCityOwners( cityId );
	}

	public static void run() {
		// While a common tip is open it takes all input; other states do not run until the tip
		// returns 0.
		if ( UtilAPI.isTip ) {
			if ( UtilAPI.runComTip() == 0 ) {
				UtilAPI.isTip = false;
			}
			return;
		}
		// Once city data has been refreshed and this city is no longer in it, the page either
		// shows a notice and leaves or, after a successful yield, just clears the flag once and
		// carries on.
		if ( valneRen.data.City.isUpdated()
				&& valneRen.data.City.getIdx( cityId ) < 0 ) {
			// Without a yield the city was lost, so the page switches to the quit notice and skips
			// the rest of this frame.
			if ( !CityManager.yielSuccess ) {
				status = STATUS_QUITTIP;
				UtilAPI.initComBigTip( SentenceExtraction.getSentenceByTitle(
						187, "di_提示城池被攻", (String[][]) null ), 1 );
				return;
			} else
				CityManager.yielSuccess = false;
		}

		if ( status == STATUS_QUITTIP ) {
			if ( UtilAPI.runComTip() >= 0 ) {
				PageMain.invokeReturn();
			}
		} else if ( status == STATUS_MAINMENU ) {
			runMainMenu();
		} else if ( status == STATUS_INFO ) {
			if ( runInfo() == 0 ) {
				status = STATUS_MAINMENU;
			}
		} else if ( status == STATUS_GARRISON ) {
			if ( FiefManager.runGarrison() == 0 ) {
				setStatus( STATUS_MAINMENU );
			}
		} else if ( status == STATUS_PLAYER ) {
			if ( runPlayer() == 0 ) {
				status = STATUS_MAINMENU;
			}
		} else if ( status == STATUS_NEIGHBOR ) {
			if ( runNeighber() == 0 ) {
				status = STATUS_MAINMENU;
			}
		} else if ( status == STATUS_MANEGE ) {
			if ( runManage() == 0 ) {
				status = STATUS_MAINMENU;
			}
		} else if ( status == STATUS_CHAGECITY ) {
			int run = FiefManager.runComListChoose();
			if ( run == 0 ) {
				status = STATUS_MAINMENU;
			}
			// 切换城池
			else if ( run == 1 ) {
				// A result of 1 means the selected city's details are not loaded yet, so they are
				// requested first; 0 means they are already present and the page can switch to
				// that city at once.
				int update = valneRen.data.City
						.isDetailLoaded( FiefManager.City_IDs[FiefManager.ItemListIDx] );
				if ( update == 1 ) {
					UtilAPI
							.initComConnectTip( SentenceExtraction
									.getSentenceByTitle( 188, "di_联网城池数据",
											(String[][]) null ) );
					reqCityInfo( 0, FiefManager.City_IDs[FiefManager.ItemListIDx],
							null );
					setReqCityInfoType( 0 );
				} else if ( update == 0 ) {
					// init resets the page to the main menu before the new city becomes current;
					// the order keeps the tab setup inside setStatus from running with stale city
					// fields.
					init();
					setCurCity( FiefManager.City_IDs[FiefManager.ItemListIDx] );
				}
			}
		}
		else if ( status == 77 ) {
			if ( UtilAPI.runComTip() == 0 ) {
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}
		}
	}

	public static void draw() {
		UIHandler.drawBakBufImage();
		// The first-level UI is drawn behind every sub-page but not behind the main menu.
		if ( status != STATUS_MAINMENU )
			UIHandler.drawFirstLevelUI();
		if ( UIHandler.isDrawAlph ) {
			// The alpha overlay is drawn once more on returning to the main menu and then turned
			// off.
			if ( status == STATUS_MAINMENU ) {
				UIHandler.isDrawAlph = false;
			}
			int left = UIHandler.DrawAlphValue[UIHandler
					.getIsDrawSecondAlph()][0];
			int right = UIHandler.DrawAlphValue[UIHandler
					.getIsDrawSecondAlph()][1];
			UIHandler.fillAlphaRect( left, right, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH() );
		}
		if ( UtilAPI.isTip ) {
			UtilAPI.drawComTip();
			return;
		}
		if ( isReqPoint )
		{
			UtilAPI
					.drawHourGlass( ( BaseUtil.getScreenW() - BaseRes.getResWidth( 3030, 0 ) ) / 2,
							( BaseUtil.getScreenH() - BaseRes.getResHeight(
									3030, 0 ) ) / 2 );
		}
		if ( status == STATUS_QUITTIP ) {
			UtilAPI.drawComTip();
		} else if ( status == STATUS_MAINMENU ) {
			drawMainMenu();
		} else if ( status == STATUS_INFO ) {
			drawInfo();
		} else if ( status == STATUS_GARRISON ) {
			FiefManager.drawGarrison();
		} else if ( status == STATUS_PLAYER ) {
			drawPlayer();
		} else if ( status == STATUS_NEIGHBOR ) {
			drawNeighber();
		} else if ( status == STATUS_MANEGE ) {
			drawManage();
		} else if ( status == STATUS_CHAGECITY ) {
			FiefManager.drawComListChoose();
		} else if ( status == 77 ) {
			UtilAPI.drawComTip();
		}
	}

	public static void setStatus( int s ) {
		status = s;
		if ( status == STATUS_MAINMENU ) {
			// The selected panel is read before initMainMenu, which rebuilds the "citymenu" panel
			// and would lose it; it is restored afterwards only when it is not the first tab.
			int idx = getMainMenuPanel();
			initMainMenu();
			if ( idx > 0 ) {
				setMainMenuPanel( idx );
			}
		}
	}

	/**
	 * 收尾操作，跳转至下一页时，需要释放的内存等
	 */
	public static void destroy() {
		Command.destroy();
		CommandList.destroy();
		ItemList.destroy();
	}

	static void initMainMenu() {
		int BUTTON_H = BaseRes.getResHeight( 1876, 0 );

		short[] back = UIHandler.setMainBak();
		short bak_w = back[0];
		short bak_h = back[1];
		// The background box is centred on the screen; the tab area is inset 10 pixels on each
		// side and leaves 70 pixels at the bottom for the button row.
		boxBakPos = new short[] { (short) ( ( SCREEN_W - bak_w ) / 2 ),
				(short) ( ( SCREEN_H - bak_h ) / 2 ), (short) bak_w,
				(short) bak_h };

		CityManager.mainTabPos = new short[] {
				(short) ( boxBakPos[0] + 10 ),
				(short) ( boxBakPos[1] + 35 ),
				(short) ( boxBakPos[2] - 20 ),
				(short) ( boxBakPos[3] - 20 - 10 - 40 ) };
		// The content area starts one tab-button height plus 5 pixels below the tab area's top.
		CityManager.contentTabPos = new short[] {
				(short) ( mainTabPos[0] + 5 ),
				(short) ( mainTabPos[1] + BUTTON_H + 5 ),
				(short) ( mainTabPos[2] - 10 ),
				(short) ( mainTabPos[3] - BUTTON_H - 5 - 5 ) };

		final int buttonHeight = UtilAPI.getButtonHeight( 8 );
		final short[] switchButtonPos = new short[4];
		switchButtonPos[0] = (short) ( boxBakPos[0] + boxBakPos[2] - 40 - UtilAPI
				.getButtonWidth( 8 ) );
		switchButtonPos[1] = (short) ( boxBakPos[1] + 10 );
		switchButtonPos[2] = (short) 50;
		switchButtonPos[3] = (short) buttonHeight;
		CityManager.switchButtonPos = switchButtonPos;
		final short[] returnButtonPos = new short[4];
		// The return button sits at the right of the tab area just below it, 52 pixels in from its
		// right edge.
		returnButtonPos[0] = (short) ( mainTabPos[0] + mainTabPos[2] - 50 - 2 );
		returnButtonPos[1] = (short) ( mainTabPos[1] + mainTabPos[3] + 3 );
		returnButtonPos[2] = (short) ( 40 + GAP_Y * 2 );
		returnButtonPos[3] = (short) buttonHeight;
		CityManager.returnButtonPos = returnButtonPos;

		// The old panel is removed before being recreated so repeated calls do not add the tabs
		// twice.
		LablePanel.destory( "citymenu" );
		LablePanel.newLablePanel( "citymenu", mainTabPos );
		for ( int i = 0; i < mainTabs.length; i++ ) {
			LablePanel.addTab( "citymenu", mainTabs[i], null );
		}
		initTabInfo();
		mainMenuIdx = 0;
		// Setting -1 makes the first pass of runMainMenu see a change from the panel's selected
		// tab and run that tab's initialisation.
		mainTabIdx = -1;
		UIHandler.initCloseButton();
	}

	static void runMainMenu() {
		int action = UtilAPI.runButtonSelect();
		boolean switchCity = false;
		if ( action == 0 ) {
			if ( BaseInput.isPointerAction( 1,
					switchButtonPos[0], switchButtonPos[1], switchButtonPos[2],
					switchButtonPos[3] ) ) {
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isPointerAction( 1,
					returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
					returnButtonPos[3] ) ) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isSingleKeyPressed( 262144 )
					|| UIHandler.runCloseButton() == 1 ) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// Up and down keys move focus only between switch (0), content (1) and return (2)
				// while focus is not on the content; when it is, the keys go to the tab panel.
				if ( mainMenuIdx != 1 ) {
					if ( BaseInput.isSingleKeyPressed( 1 ) ) {
						if ( mainMenuIdx > 0 ) {
							mainMenuIdx--;
						}
						BaseInput.clearState();
					} else if ( BaseInput.isSingleKeyPressed( 2 ) ) {
						if ( mainMenuIdx < 2 ) {
							mainMenuIdx++;
						}
						BaseInput.clearState();
					} else if ( BaseInput.isSingleKeyPressed( 65536 ) ) {
						// This key acts like a confirm press, handled together with action 2
						// below.
						switchCity = true;
						BaseInput.clearState();
					}
				}
				// The tab index is remembered before LablePanel.run so a change of selected tab
				// can be told apart from input aimed at the current tab's content.
				int oldIdx = CityManager.mainTabIdx;
				LablePanel.run( "citymenu", 3 );
				CityManager.mainTabIdx = LablePanel.getSelectIdx( "citymenu" );
				// 不是内容滑动，就做更新
				if ( oldIdx == CityManager.mainTabIdx ) {
					int tabStatus = 0;
					if ( CityManager.mainTabIdx == 0 ) {
						tabStatus = runTabInfo();
					} else if ( CityManager.mainTabIdx == 1 ) {
						tabStatus = FiefManager.runGarrisonTab();
					} else if ( CityManager.mainTabIdx == 2 ) {
						tabStatus = runTabPlayer();
					} else if ( CityManager.mainTabIdx == 3 ) {
						tabStatus = ( runTabNeighbor() );
					} else if ( CityManager.mainTabIdx == 4 ) {
						tabStatus = ( runTabManage() );
					}
					if ( tabStatus == 1 ) {
						mainMenuIdx = 1;
					} else if ( tabStatus == 2 ) {
						mainMenuIdx = 0;
					} else if ( tabStatus == 3 ) {
						mainMenuIdx = 2;
					}
				} else {
					// A new tab was selected, so its data is reset and requested again here; the
					// tab's run method is only called on later frames once the index is stable.
					UIHandler.resetSecondUIIsAlpha();
					// 滚动切换标签的话，就去做初始化
					if ( CityManager.mainTabIdx == 0 ) {
						initTabInfo();
					} else if ( CityManager.mainTabIdx == 1 ) {
						// The garrison list is cleared before the request so the tab does not show
						// the previous city's generals while the reply is pending.
						FiefManager.garrisonGenerals = null;
						FiefManager.initGarrisonTab( 1 );
						reqCityGarrisonList( cityId, null, 1 );
					} else if ( CityManager.mainTabIdx == 2 ) {
						reqCityRoleList( 1, cityId,
								valneRen.data.City.getNames( cityId ) );
						Player_REQRESULT = SentenceExtraction
								.getSentenceByTitle( 53, "di_联网数据请求",
										(String[][]) null );
						// The player id list is cleared and the waiting text is set so the tab
						// shows the request message until the role list arrives.
						cityPlayer_IDs = null;
						initTabPlayer();
					} else if ( CityManager.mainTabIdx == 3 ) {
						status_nie = 2;
						reqCityConnectCity( cityId,
								valneRen.data.City.getNames( cityId ) );
						initTabNeighbor();
					} else if ( CityManager.mainTabIdx == 4 ) {
						initTabManage();
					}
				}

			}
		}
		// A confirm acts on the focused element: 0 opens the city list, 1 enters the current tab's
		// detail, 2 closes the page.
		if ( action == 2 || switchCity ) {
			if ( mainMenuIdx == 0 ) {
				UIHandler.isDrawAlph = true;
				FiefManager.initComListChoose( 2, 0 );
				status = STATUS_CHAGECITY;
			} else if ( mainMenuIdx == 1 ) {
				if ( CityManager.mainTabIdx == 0 ) {
					choosedTabInfo();
				} else if ( CityManager.mainTabIdx == 1 ) {
					UIHandler.isDrawAlph = true;
					FiefManager.choosedGarrisonTab();
				} else if ( CityManager.mainTabIdx == 2 ) {
					choosedTabPlayer();
				} else if ( CityManager.mainTabIdx == 3 ) {
					isNie = false;
					choosedTabNeighbor();
				} else if ( CityManager.mainTabIdx == 4 ) {
					choosedTabManage();
				}
			} else if ( mainMenuIdx == 2 ) {
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}
		}
	}

	static void drawMainMenu() {
		UIHandler.drawComBak();
		UtilAPI.drawBox( 1, boxBakPos[0], boxBakPos[1],
				boxBakPos[2], boxBakPos[3] );
		UtilAPI.drawBox( 6, mainTabPos[0], boxBakPos[1] + 8,
				mainTabPos[2], contentTabPos[1] - boxBakPos[1] - 8 );
		UtilAPI.drawBox( 6, mainTabPos[0], mainTabPos[1]
				+ mainTabPos[3] - 3, mainTabPos[2], BH + 9 );
		UIHandler.drawCloseButton();
		LablePanel.draw( "citymenu" );
		if ( mainTabIdx == 0 ) {
			drawTabIno();
		} else if ( mainTabIdx == 1 ) {
			FiefManager.drawGarrisonTab();
		} else if ( mainTabIdx == 2 ) {
			drawTabPlayer();
		} else if ( mainTabIdx == 3 ) {
			drawTabNeighbor();
		} else if ( mainTabIdx == 4 ) {
			drawTabManag();
		}
		String cityString = valneRen.data.City.getNames( cityId ) + "("
				+ valneRen.data.City.getCoordinateXs( cityId ) + ","
				+ valneRen.data.City.getCoordinateYs( cityId ) + ")";
		UtilAPI.drawStokeText( cityString, CityManager.mainTabPos[0] + 2,
				CityManager.switchButtonPos[1]
						+ ( CityManager.switchButtonPos[3] - BasePaint
								.getFontHeight() ) / 2, 8321219, 0, 0 );
		UtilAPI.drawButton( CityManager.switchButtonPos[0],
				CityManager.switchButtonPos[1], 8, 50, 2548,
				mainMenuIdx == 0 ? true : false );
		UtilAPI.drawButton( CityManager.returnButtonPos[0],
				CityManager.returnButtonPos[1], 8, 50, 2547,
				mainMenuIdx == 2 ? true : false );
	}

	public static void setMainMenuPanel( int i ) {
		// Resetting to -1 forces the next runMainMenu pass to treat the chosen panel as newly
		// selected and load its data.
		CityManager.mainTabIdx = -1;
		LablePanel.setSelectIdx( "citymenu", i );
	}

	public static int getMainMenuPanel() {
		return LablePanel.getSelectIdx( "citymenu" );
	}

	static short[] mainTabPos;       //信息大标签
	//城池信息标签
	static short[] contentTabPos;

	/** buttonPos for info tab */
	static int[] button_infodetail, button_infocheck, button_inforepair, button_intofief;
	//更多图腾概况
	private static int[] btnTotemCheckPosInfo;

	static void initTabInfo() {     //城池信息
		// Row height follows the font but is at least 25 pixels, so small fonts still give a
		// usable touch row.
		InfoItemlist_panelH = BasePaint.getFontHeight();
		if (InfoItemlist_panelH < 25) {
			InfoItemlist_panelH = 25;
		}
		int buttonW = GAP_X * 2 + 40;
		int buttonH = UtilAPI.getButtonHeight(8);
		//查看详细按钮
		button_infodetail = new int[] {
				contentTabPos[0] + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 2 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH };
		button_infocheck = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 5 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH };
		button_infocheck1 = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 6 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH};
		button_inforepair = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 7 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH };
		button_inforepair1 = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 8 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH };
		
		button_infodetail1 = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + contentTabPos[3] - BasePaint.getFontHeight() - 5,
				buttonW,
				buttonH};
		button_intofief = new int[] {
				mainTabPos[0] + 2,
				mainTabPos[1] + mainTabPos[3] +3,
				GAP_X * 2 + 50,
				buttonH};

		btnTurretRepairPosInfo = new int[]{contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 9 * (InfoItemlist_panelH + 3), buttonW, buttonH };
		//城池图腾概况		
		btnTotemCheckPosInfo = new int[]{contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 10 * (InfoItemlist_panelH + 3), buttonW, buttonH };
		
		
		// Dropping the old list first means calling this again rebuilds the rows instead of adding
		// eleven more.
		ItemList.destroy("info");
		// The list height leaves one font height at the bottom of the content area, where
		// drawTabIno writes the one-line notice.
		if(ItemList.newItemList("info", new short[]{contentTabPos[0], contentTabPos[1], contentTabPos[2], (short)(contentTabPos[3] - FontH)}) == 0) {
			// Eleven rows, one per entry of caseTip and info in drawTabIno; the row count, those
			// arrays and the indices 0..10 used by choosedTabInfo must stay in step.
			for (int i = 0; i < 11; i++) {
				ItemList.addItem("info", InfoItemlist_panelH);
			}
		}
		
		// Selection starts on the first row each time the tab is set up.
		Info_MainIdx = 0;
	}

	static int runTabInfo() {    //城池信息
		if (BaseInput.isPointerAction(1, button_infodetail1[0], button_infodetail1[1],
				button_infodetail1[2], button_infodetail1[3])) { //公告
			UtilAPI.initButtonSelect();
			Info_MainIdx = 11;
			BaseInput.clearState();
			return 1;
		}
		if (BaseInput.isPointerAction(1, button_intofief[0], button_intofief[1],
				button_intofief[2], button_intofief[3])) { //前往封地
			UtilAPI.initButtonSelect();
			Info_MainIdx = 12;//按钮位置
			BaseInput.clearState();
			return 1;
		}
		// Besides the touch button, this key code also opens the fief action.
		if (BaseInput.isSingleKeyPressed(131072)) {  //右软键也可前往封地
			UtilAPI.initButtonSelect();
			Info_MainIdx = 12;//按钮位置
			BaseInput.clearState();
			return 1;
		}
		
		int runOpt = 0;
		
		// Indices 11 (notice button) and 12 (fief button) sit below the 11 list rows and are moved
		// between with the keys, outside the item list. Going down from 12 would reach 13, so it
		// is stepped back to 12 and 3 is returned so the caller can move focus out of this tab.
		if (Info_MainIdx >= 11) {
			if (BaseInput.isSingleKeyPressed(2)) {
				Info_MainIdx += 1;
				BaseInput.clearState();
				if (Info_MainIdx == 13) {
					Info_MainIdx--;
					return 3;
				}
			} else if (BaseInput.isSingleKeyPressed(1)) {
				Info_MainIdx -= 1;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				runOpt = 1;
			}
		}
		// The list result packs several cases: 10000 or more means a row was confirmed (row =
		// value - 10000), -100 or less means a pointer press on a row (row = -value - 100, e.g.
		// -103 gives row 3), and any other value is the plain highlighted row, with -1 meaning
		// focus left the list.
		int opting = ItemList.runItemList("info", 3);
		if (opting >= 10000) {
			runOpt = 1;
			opting -= 10000;
			Info_MainIdx = opting;
		} else if (opting <= -100) {
			Info_MainIdx = -opting - 100;

			return 1;

		} else if (Info_MainIdx < 11) {
			Info_MainIdx = opting;
			if (opting == -1) {
				return 2;
			}
		}

		// runOpt comes from a confirm key on button 11/12 or from a confirmed list row; both go
		// through choosedTabInfo with the current Info_MainIdx.
		if (runOpt == 1) {
			choosedTabInfo();
			return 1;
		}
		return 0;
	}

	/**
	 * Runs the action for the selected index. Rows 0, 1, 3 and 4 are display only and do nothing.
	 */
	static void choosedTabInfo() {
		UIHandler.isDrawAlph = false;
		switch (Info_MainIdx) {
		case 0: // 等级
		case 1: // 隶属国
		case 3:
		case 4:
			return;
		case 2: // 查看信息
			// If the viewer owns the city, their own role page opens; otherwise the owner's info
			// is requested and a connecting tip is shown until it arrives.
			if(valneRen.data.City.getCityOwners(cityId).equals(Role.getName()))
			{
				RoleManager.init();
				PageMain.setStatus(42);
				return;
			}
			else
			{
				FriendManage.reqRoleInfo(-1L, valneRen.data.City.getCityOwners(cityId));
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(158, "di_提示玩家信息", (String[][]) null));
				status = STATUS_INFO;
				infoStatus = INFOSTATUS_KINGINFO;
				UIHandler.isDrawAlph = true;
			}
			return;
		case 5:
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_INTOFIEF;

			SetFiefStyle(1);
			FiefManager.initComListChoose(0, 1);
			reqCityFiefList(cityId, null, 1);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(189,"di_联网封地列表", (String[][]) null));
			UIHandler.isDrawAlph = true;
			return;
		case 6:
			LablePanel.setSelectIdx("citymenu", 1);
			return;
		case 7:
			UIHandler.isDrawAlph = true;
			initFix(1, cityId, valneRen.data.City.getDefences(cityId), valneRen.data.City.getTraffics(cityId),
					valneRen.data.City.getTurrets(cityId), valneRen.data.City.getAttDefPlus(cityId));
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_FIX;
			return;
		case 8:
			UIHandler.isDrawAlph = true;
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_FIX;
			initFix(2, cityId, valneRen.data.City.getDefences(cityId), valneRen.data.City.getTraffics(cityId),
					valneRen.data.City.getTurrets(cityId), valneRen.data.City.getAttDefPlus(cityId));
			return;
		case 11:
			UIHandler.isDrawAlph = true;
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_ANNOUNCE;
			initInfoAnnounce(valneRen.data.City.getNotices(cityId));
			return;
		case 12:
			// With at least one fief in this city the player picks among their fiefs; with none,
			// the apply-for-fief screen opens.
			if (Fief.getFiefs(cityId).length > 0) {  //有封地选封地		
				UIHandler.isDrawAlph = true;
				status = STATUS_INFO;
				infoStatus = INFOSTATUS_SWITCHOWNFIEF;//我的封地
				FiefManager.initComListChoose(0, 2);		
			} else { //申请封地
				status = STATUS_INFO;
				infoStatus = INFOSTATUS_APPLY;
				initApplyFief(cityId, valneRen.data.City.getNames(cityId), (byte) valneRen.data.City
						.getType(cityId), valneRen.data.City.getCoordinateXs(cityId), valneRen.data.City
						.getCoordinateYs(cityId));
			}
			return;
		case 9:
			UIHandler.isDrawAlph = true;
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_FIX;
			initFix(0, cityId, valneRen.data.City.getDefences(cityId), valneRen.data.City.getTraffics(cityId),
					valneRen.data.City.getTurrets(cityId), valneRen.data.City.getAttDefPlus(cityId));
			return;
		case 10:
			UIHandler.isDrawAlph = true;
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_TOTEM;
			initCityTotem(cityId,valneRen.data.City.getType(cityId), valneRen.data.City.getCityTotemId(cityId), valneRen.data.City.getCityTotemLeftTime(cityId),valneRen.data.City.getCityOwners(cityId));
			return;
		}
	}

	static void drawTabIno() {

		// Highlights are drawn only while focus is on this tab's content.
		boolean idxa = mainMenuIdx == 1;
		
		ItemList.drawScroll("info", button_infodetail1[0] + 40 + GAP_X * 2 + 5,
				contentTabPos[1], ItemList.getPosInfo("info")[3]);
		
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(contentTabPos[0], contentTabPos[1], contentTabPos[2] - 3, ItemList.getPosInfo("info")[3]);
		
		String[] caseTip = new String[11];
		caseTip[0] = SentenceExtraction.getSentenceByTitle(190, "di_规模", (String[][]) null);
		caseTip[1] = SentenceExtraction.getSentenceByTitle(191, "di_属国", (String[][]) null);

		caseTip[2] = SentenceExtraction.getSentenceByTitle(192, "di_城主", (String[][]) null);

		caseTip[3] = SentenceExtraction.getSentenceByTitle(193, "di_天赋", (String[][]) null);
		
		caseTip[4] = SentenceExtraction.getSentenceByTitle(194, "di_税率", (String[][]) null);
		
		caseTip[5] = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", (String[][]) null) + ":";
		
		caseTip[6] = SentenceExtraction.getSentenceByTitle(195, "di_驻防", (String[][]) null) + ":";
		caseTip[7] = SentenceExtraction.getSentenceByTitle(130, "di_城墙", (String[][]) null);
		caseTip[8] = SentenceExtraction.getSentenceByTitle(196, "di_修路", (String[][]) null);
		caseTip[9] = SentenceExtraction.getSentenceByTitle(2619, "di_炮塔", (String[][]) null) + ":";
		caseTip[10] = SentenceExtraction.getSentenceByTitle(2612, "di_图腾", (String[][]) null) + ":";
		String[] info = {
				valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)),
				Country.getName(),
				valneRen.data.City.getCityOwners(cityId),
				valneRen.data.City.getTraitName(valneRen.data.City.getTraitType(cityId)) + "+" + valneRen.data.City.getTraitEffect(cityId) + "%",
				valneRen.data.City.getTaxRates(cityId) + "%",
				valneRen.data.City.getfiefNums(cityId) + "/" + valneRen.data.City.getfiefNumsMax(cityId),
				valneRen.data.City.getgarrisonNums(cityId) + "/" + valneRen.data.City.getgarrisonNumsMaxs(cityId),
				valneRen.data.City.getDefences(cityId)[0] + "/" + valneRen.data.City.getDefences(cityId)[1],
				valneRen.data.City.getTraffics(cityId)[0] + "/" + valneRen.data.City.getTraffics(cityId)[1],
				valneRen.data.City.getTurrets(cityId)[0] + "/" + valneRen.data.City.getTurrets(cityId)[1],
				valneRen.data.City.getCityTotemName(cityId)
				};
		
		short ix = ItemList.getPosInfo("info")[2];
		int iw = ix - (GAP_X * 2 + 40) - GAP_X;
		int ih = InfoItemlist_panelH;
		int itemH = ItemList.getPosInfo("info")[4];
		short ii = contentTabPos[0];//各城池信息单条文字单选区域坐标
		// Row positions from the list already include the scroll offset; subtracting itemH here,
		// and from every button y below, keeps rows and their buttons moving together.
		int ij = contentTabPos[1] - itemH;
		int item = 0;
		int iitem = 0;
		for (iitem = 0; iitem < ItemList.getItemNum("info"); iitem++) {
			item = ItemList.getItemPos("info", iitem);
			// Rows wholly below the visible height or wholly above the top are skipped.
			if (item - itemH > ItemList.getPosInfo("info")[3]
					|| item + ih - itemH <= 0) {
				continue;
			}
			UtilAPI.drawBox(5, ii, item + ij, iw, ih);
				
				UtilAPI.drawString(caseTip[iitem], ii+5, 
						ij + item + (ih - BasePaint.getFontHeight()) / 2,
						0, UIHandler.SysFontColor[2]);
				UtilAPI.drawString(info[iitem], ii + 5 + BasePaint.getStringWidth(caseTip[iitem]), 
						ij + item + (ih - BasePaint.getFontHeight()) / 2,
						0, UIHandler.SysFontColor[2]);
				
			// Only rows 0 to 4 get a row highlight, and row 2 is left out because its button is
			// highlighted instead.
			if (iitem >= 0 && iitem < 5) {
				if (idxa && iitem == Info_MainIdx && iitem != 2) {
					
					UtilAPI.drawBox(3, ii-2, ij + item-3, iw + 4,
							ih + 6);
				}
			}
			
		}
		
		
		//查看详细按钮
		UtilAPI.drawButton(button_infodetail[0], button_infodetail[1] - itemH,
				8, button_infodetail[2], 2618,
				Info_MainIdx == 2 && idxa);

		int k = UtilAPI.getButtonHeight(8);
		int l = contentTabPos[1] + ItemList.getPosInfo("info")[3];
		
		
		// A button is drawn only while its bottom edge stays inside the clipped list area, so
		// scrolled-out buttons are not left half drawn.
		if (button_infocheck[1]+k-itemH < l) {
			UtilAPI.drawButton(button_infocheck[0], button_infocheck[1] - itemH,
					8, button_infocheck[2], 2545, Info_MainIdx == 5
							&& idxa);
		}
		if (button_infocheck1[1]+k-itemH < l) {
			UtilAPI.drawButton(button_infocheck1[0], button_infocheck1[1] - itemH,
					8, button_infocheck1[2], 2545, Info_MainIdx == 6
							&& idxa);
		}
		if (button_inforepair[1]+k-itemH <= l) {
			UtilAPI.drawButton(button_inforepair[0], button_inforepair[1] - itemH,
					8, button_inforepair[2], 2619, Info_MainIdx == 7
							&& idxa);
		}

		if (button_inforepair1[1]+k-itemH <= l) {
			UtilAPI.drawButton(button_inforepair1[0], button_inforepair1[1] - itemH,
					8, button_inforepair[2], 2619, Info_MainIdx == 8
							&& idxa);
		}
		
		if (btnTurretRepairPosInfo[1]+k-itemH <= l) {
			UtilAPI.drawButton(btnTurretRepairPosInfo[0], btnTurretRepairPosInfo[1] - itemH,
					8, btnTurretRepairPosInfo[2], 2619, Info_MainIdx == 9
							&& idxa);
		}
		if (btnTotemCheckPosInfo[1]+k-itemH <= l) {
			UtilAPI.drawButton(btnTotemCheckPosInfo[0], btnTotemCheckPosInfo[1] - itemH,
					8, btnTotemCheckPosInfo[2], 2545, Info_MainIdx == 10
							&& idxa);
			
		}
		//长条形按钮
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawButton(button_infodetail1[0], button_infodetail1[1],
				8, button_infodetail1[2], 2618,//公告
				Info_MainIdx == 11 && idxa);	
		
		// The fief button label shows whether the player already has fiefs here, matching the
		// choice made for index 12.
		if (Fief.getFiefs(cityId).length > 0) {
			UtilAPI.drawButton(button_intofief[0], button_intofief[1],
					8, button_intofief[2], 2049,
					Info_MainIdx == 12 && idxa);
		} else {
			UtilAPI.drawButton(button_intofief[0], button_intofief[1],
					8, button_intofief[2], 2050,
					Info_MainIdx == 12 && idxa);
		}
		String cityNotice = valneRen.data.City.getNotices(cityId);
		// An empty notice is replaced with the "no notice" text so the line is never blank.
		if (cityNotice.equals("")) {
			cityNotice = SentenceExtraction.getSentenceByTitle(197, "di_没有公告", (String[][]) null);
		}
		String caseT = SentenceExtraction.getSentenceByTitle(1899, "di_标题公告", (String[][]) null) + ":" + cityNotice;
		UtilAPI.drawStringInLine(caseT, ii, contentTabPos[1]
				+ contentTabPos[3] - BasePaint.getFontHeight() + 1, iw, 16383799);

	}

	static byte ApplyFiefStatus;		// 申请领地的状态

	//修塔修路
	public static short[] SecondContPos; //第二页用来存放控件坐标信息
	static long fix_cityid; //修复的城池id
	static int fix_attDefAdd; //攻防加成
	//修城垣
	static byte fixStatus;//0无效，1信息选择页，2选择修复数值,3输出提示框
	static long adjustValue;//修复值
	static byte payTypes;//修复方式，0钱粮修复，1金币修复
	//申请领地需要的铜钱
	static long applyFiefNeedCoin;
	
	//申请领地的城池信息
	static long applyCityId;	

	//信息界面显示状态
	static int infoStatus;

	static int runInfo() {
		
		if( infoStatus == INFOSTATUS_APPLY ) {
			return runApplyFief();
		}
		else if( infoStatus == INFOSTATUS_KINGINFO ) {
			
			return FriendManage.runKing();
		}
		else if( infoStatus == INFOSTATUS_INTOFIEF ) {
			
			int r = FiefManager.runComListChoose();
			if( r == 0 ) {
				return 0;
			}
			else if(  r == 1) {
				long[] fiefId = valneRen.data.Fief.getIds();
				int index = FiefManager.ItemListIDx;
				boolean isExists = false;
				for( int i = 0; i < fiefId.length; i++ ) {
					// The loop does not stop at the first match; it only reports whether the
					// chosen fief id is among the player's own fiefs.
					if( fiefId[i] == FiefManager.Fief_IDs[index] ){
						isExists = true;
					}
				}
				// Own fief: switch to page 12 and enter it. Someone else's fief: show its
				// read-only info page.
				if( isExists == true ) {
					
					PageMain.setTempStatus( PageMain.getTempStatus() );
					FiefManager.init();
					PageMain.setStatus(12);
					FiefManager.setCurFiefId( FiefManager.Fief_IDs[index] );
				}
				else {
					
					infoStatus = INFOSTATUS_FIEFCHECK;
					initFief( 
							CityFief_cityname, (byte) valneRen.data.City.getType( cityId), 
							(short) valneRen.data.City.getCoordinateXs( cityId ), 
							(short) valneRen.data.City.getCoordinateYs( cityId), 
							CityFief_country, valneRen.data.Country.getFlagTitle(),
							CityFief_fiefname[index], CityFief_king[index], 
							(byte) valneRen.data.City.getCityOwnerLevel(cityId), 
							CityFief_kingNpc[index], CityFief_fiefid[index], 
							CityFief_fieflevel[index], CityFief_fiefstatus[index]);
				}
			}
		}
		else if( infoStatus == INFOSTATUS_FIEFCHECK ) {
			
			return runFief();
		}
		else if( infoStatus == INFOSTATUS_FIX ) {
			
			return runFix();
		}
		else if( infoStatus == INFOSTATUS_ANNOUNCE ) {
			
			int r = runInfoAnnounce();
			if( r == 1 ) {
				
				// Only the city owner, matched by role name, may edit the notice. Others get a tip
				// and return to the main menu.
				if( !valneRen.data.City.getCityOwners(cityId).equals( Role.getName() ) ) {
					
					UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle( 198, "di_提示修改公告", null));		// 不是城主无权修改公告						
					status = STATUS_MAINMENU;
				}
				else {
					
					BaseInput.showText( "announce", SentenceExtraction.getSentenceByTitle( 1788, "di_标题修改公告", null),
							announce, 0, 0, 15, 0, false);
				}
			}
			else if( r == 0 ) {
				return 0;
			}
			else if( r == 2 ) {
				
				// The request is only sent when the text actually changed. announce must not be
				// null here, or equals throws.
				if( !announce.equals( valneRen.data.City.getNotices(cityId) ) ) {
					
					reqModifyNotice( cityId, null, announce);
					UtilAPI.initComConnectTip( SentenceExtraction.getSentenceByTitle( 1788, "di_标题修改公告", null));		// 联网修改公告中
					return 0;
				}
				else {
					
					UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle( 199, "di_提示公告未改", null));		// 公告未修改
				}
			}
		}
		else if( infoStatus == INFOSTATUS_SWITCHOWNFIEF ) {
			
			int r = FiefManager.runComListChoose();
			if( r == 0 ) {
				return 0;
			}
			else if(  r == 1) {
				
				PageMain.setTempStatus( PageMain.getTempStatus() );
				PageMain.setStatus(12);
				FiefManager.setCurFiefId( FiefManager.Fief_IDs[FiefManager.ItemListIDx] );
				FiefManager.init();
			}
		}
		else if( infoStatus == INFOSTATUS_TOTEM ) {
			if( runCityTotem() == 0 )
				return 0;
		}
		
		return -1;
	}

	static void drawInfo() {

		if( infoStatus == INFOSTATUS_APPLY ) {			
			drawApplyFief();
		}
		else if( infoStatus == INFOSTATUS_KINGINFO) {
			
			FriendManage.drawKing();
		}
		else if( infoStatus == INFOSTATUS_INTOFIEF ) {
							
			FiefManager.drawComListChoose();
		}
		else if( infoStatus == INFOSTATUS_FIEFCHECK ) {
						
			drawFief();
		}
		else if( infoStatus == INFOSTATUS_FIX ) {
			drawFix();
		}
		else if( infoStatus == INFOSTATUS_ANNOUNCE ) {
			drawInfoAnnounce( 2788, null);
		}
		else if( infoStatus == INFOSTATUS_SWITCHOWNFIEF ) {
					
			FiefManager.drawComListChoose();
		}
		else if( infoStatus == INFOSTATUS_TOTEM ) {
			drawCityTotem();
		}
	}

	/**
	 * 初始化领地申请界面
	 * 
	 *  @param applyCityId		申请领地的城池ID	long
	 *  @param applyCityName	申请领地的城池名	String
	 * 	@param applyCityScale	申请领地的城池规模	byte
	 * 	@param applyCityX		申请领地的城池坐标X	int
	 * 	@param applyCityY		申请领地的城池坐标Y	int
	 */	
	public static void initApplyFief( long applyCityId, String applyCityName, byte applyCityScale, 
			int applyCityX, int applyCityY) {

		// 铜钱数
		int[] applyFiefCoins = { 1000, 2000, 5000, 10000, 20000, 80000, 200000, 500000, 1500000};
		
		// Fee tier grows with the number of fiefs already held. No fiefs (length 0) gives -1,
		// which is clamped to the first tier. More than nine fiefs stays on the last tier, so the
		// array index is always in 0..8. For example, three fiefs gives idx 2 and a fee of 5000.
		int idx = valneRen.data.Fief.getCurFiefs().length - 1;
		if( idx < 0 ) {
			idx = 0;
		}
		else if( idx > 8 ) {
			idx = 8;
		}
		applyFiefNeedCoin = applyFiefCoins[idx];
		
		CityManager.applyCityId		= applyCityId;
		CityManager.applyCityScale	= applyCityScale;
		CityManager.applyCityX		= applyCityX;
		CityManager.applyCityY		= applyCityY;
		
		ApplyFiefStatus = 0;
		initInfoApplyFief( applyCityName );
	}
	
	/**
	 * 运行领地申请界面
	 * 
	 * @return	-1: 无操作	l: 对应选项
	 */
	public static int runApplyFief() {
		
		if( ApplyFiefStatus == 0 ) {
			return runInfoApplyFief();
		}
		else if( ApplyFiefStatus == 1 ) {
			return runApplyFiefInto();
		}

		return -1;
	}
	
	/**
	 * 绘制领地申请界面
	 */	
	public static void drawApplyFief() {
		
		UtilAPI.drawComTip();
	}	
	
	/**
	 * 初始化领地申请到铜钱信息界面
	 */
	static void initInfoApplyFief( String cityName ) {
		
		// 城池等级号
		valneRen.data.City.getTypeName( applyCityScale ).substring( 0, 1 );
		
		// 提示信息
		UtilAPI.initComBigTip( SentenceExtraction.getSentenceByTitle( 200, "re_开辟封地", 
				new String[][] { { "数量1", "" + applyFiefNeedCoin }, 
								 { "城池名", cityName },
								 { "城池规模", "" }, 
								 { "城池坐标X", "" + applyCityX },
								 { "城池坐标Y", "" + applyCityY }
				}), 0);
		isReqApply = -1;
	}
		
	static int runInfoApplyFief() {
		
		// isReqApply is -1 while the cost prompt is open. It is set to 0 once the request is sent,
		// and the values 1 and 2 are checked here. Any negative value falls through to the prompt
		// handling below.
		if( isReqApply >= 0 ) {
			
			if( isReqApply == 1 ) {
				isReqApply = -1;
				initApplyFiefInto();
				ApplyFiefStatus = 1;
			}
			else if( isReqApply == 2 ) {
				isReqApply = -1;
				return 0;
			}
			else if( isReqApply == 0 ) {			// 返回提示
				
				UtilAPI.setIsTip( false );
				int r = UtilAPI.runComTip();
				if( r == 0 ) {
					isReqApply = -1;
					return 0;
				}
			}
		}
		else {
			
			int r = UtilAPI.runComTip();
			if( r == 0 ) {
				
				// 不够铜钱
				if( applyFiefNeedCoin > Role.getCoin())		
				{
					UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle( 201, "di_提示铜钱不足", null));	// "铜钱不足"					
					return 0;
				}
				else {
					reqApplyFief( 0, applyCityId, null);
					UtilAPI.initComConnectTip( SentenceExtraction.getSentenceByTitle( 202, "di_联网开辟封地", null));			// "联网开辟封地中"
					// Set after the connect tip is shown, so later frames go through the waiting
					// branch above and not through the cost prompt again.
					isReqApply = 0;
					return 0;
				}
			}
			else if( r == 1) {
				return 0;
			}
		}
		
		return -1;
	}
	
	/**
	 * 初始化领地申请成功  进入领地的提示界面
	 */
	public static void initApplyFiefInto() {

		UtilAPI.initComBigTip( SentenceExtraction.getSentenceByTitle( 203, "re_提示进入封地", 
				new String[][] { { "封地名", Fief.getName( Fief.getIdx( Fief.getFiefs( applyCityId)[ 0]))} }), 0);
	}
	
	/**
	 * 运行领地申请成功  进入领地的提示界面
	 * 
	 * @return	-1: 无操作	l: 对应选项
	 */	
	public static int runApplyFiefInto() {
		
		int r = UtilAPI.runComTip();
		if( r == 0 ) {
			
			long[] fiefs = Fief.getFiefs( applyCityId);
			
			// 进入领地
			World.enterFief( -1, fiefs != null ? fiefs[ 0] : -1 );
		}		
		else if( r == 1) {			
			return 0;
		}
		
		return -1;
	}	
	
	//修塔修路
	public static void initFix( int rankType, long cityid, int[] defence, int[] traffics, int[] turrets, int attDefAdd) {
		
		fix_cityid = cityid;
		fix_defends = defence;
		fix_traffics = traffics;
		fix_turrets = turrets;
		fix_attDefAdd = attDefAdd;
		CityManager.rankType = ( byte) rankType;
		fixStatus = 1;
		initFixInfo();
		setFixInfoLabel( rankType );
		//请求 数据
		reqRepair( cityid, null, 4, 0, 0);
	}
	
	public static void resetFixAtr( int[] defence, int[] traffics, int[] turrets, int attDefAdd ) {
		fix_defends = defence;
		fix_traffics = traffics;
		fix_attDefAdd = attDefAdd;
		fix_turrets = turrets;
	}
	
	public static int runFix() {
		
		if( fixStatus == 1 ) {
			return runFixInfo();
		}
		else if( fixStatus == 2 ) {
			
			long ret = CountryManager.runAdjust();
			String content = "";
			// -100 from runAdjust means the adjust step was backed out. The tab selection is saved
			// before initFixInfo rebuilds the panel, then restored, so the player stays on the
			// same tab.
			if( ret == -100 ) {
				fixStatus = 1;
				int temp = getFixInfoLabel();
				initFixInfo();
				setFixInfoLabel( temp );
			}
			else if( ret >= 0 ) {
				
				adjustValue = ret;
				
				// Worked previews for ret = 3000. Grain tower: 3000/60 = 50 and 3000/3000 = 1.
				// Gold tower: 3000*1000 = 3,000,000 and that value /50 = 60,000. Integer division
				// drops remainders, so grain values under 60 show 0.
				if( fix_labelidx == 0 ) {
					
					// payTypes is 0 for grain-and-coin and 1 for gold. Any other value leaves
					// content empty, and an empty tip is still shown.
					if( payTypes == 0 ) {
						content = SentenceExtraction.getSentenceByTitle( 2621, "re_粮食修塔收益", 
								new String[][]{	{ "数量1", "" + ret }, 
												{ "数量2", "" + ( ret / 60 ) },
												{ "数量3", "" + ( ret / 3000 ) }
								});
					}
					else if( payTypes == 1 ) {
						content = SentenceExtraction.getSentenceByTitle( 2622, "re_黄金修塔收益", 
								new String[][]{	{ "数量1", "" + ret }, 
												{ "数量2", "" + ( ret * 1000 ) },
												{ "数量3", "" + ( ( ret * 1000 ) / 50 ) }
								});
					}
				}
				else if( fix_labelidx == 1 ) {
					
					if( payTypes == 0 ) {
						content = SentenceExtraction.getSentenceByTitle( 204, "re_粮食城垣", 
								new String[][]{	{ "数量1", "" + ( ret ) }, 
												{ "数量2", "" + ( ret / 60 ) },
												{ "数量3", "" + ( ret / 3000 ) }
								});
					}
					else if( payTypes == 1 ) {
						content = SentenceExtraction.getSentenceByTitle( 205, "re_黄金城垣", 
							new String[][]{	{ "数量1", "" + ret }, 
											{ "数量2", "" + ( ret * 1000 ) },
											{ "数量3", "" + ( ret * 20 ) }
							});
					}
				}
				else if( fix_labelidx == 2 ) {
					
					if( payTypes == 0 ) {
						content = SentenceExtraction.getSentenceByTitle( 206, "re_粮食道路", 
								new String[][]{	{ "数量1", "" + ( ret ) }, 
												{ "数量2", "" + ( ret / 300 ) },
												{ "数量3", "" + ( ret / 3000 ) }
								});
					}
					else if( payTypes == 1 ) {
						content = SentenceExtraction.getSentenceByTitle( 207, "re_黄金道路", 
							new String[][]{	{ "数量1", "" + ret }, 
											{ "数量2", "" + ( ret * 500 ) },
											{ "数量3", "" + ( ret * 50 ) }
							});
					}
				}
				// Every path through ret >= 0 moves on to the confirm tip, even when fix_labelidx
				// is outside 0..2 and no text was built.
				UtilAPI.initComBigTip( content, 0);
				fixStatus = 3;
			}
		}
		else if( fixStatus == 3 ) {
			
			int r = UtilAPI.runComTip();
			if( r == 0 ) {
				CommandList.destroy( "adjust", true );
				
				String tempTitle = "";
				if( fix_labelidx == 0 ) {
					tempTitle = SentenceExtraction.getSentenceByTitle( 2626, "di_修塔", null);
				}
				else if( fix_labelidx == 1 ) {
					tempTitle = SentenceExtraction.getSentenceByTitle( 2186, "di_修墙", null);
				}
				else if( fix_labelidx == 2 ) {
					tempTitle = SentenceExtraction.getSentenceByTitle( 196, "di_修路", null);
				}
				
				//请求联网  修塔 修墙 修路
				UtilAPI.initComConnectTip( tempTitle );
				// Maps the tab to the repair type sent in the request: tower (0) is 3, wall (1) is
				// 1, road (2) is 2. Any other tab also sends 1. The local name hides the static
				// rankType field.
				int rankType = ( fix_labelidx == 0 ? 3 : ( fix_labelidx == 1 ? 1 : ( fix_labelidx == 2 ? 2 : 1 ) ) );
				// Sent before the panel is rebuilt. The connect tip covers the screen until the
				// reply arrives.
				reqRepair( fix_cityid, null, rankType, payTypes, adjustValue);
				//回到 修复动作选择
				fixStatus = 1;
				int temp = getFixInfoLabel();
				initFixInfo();
				setFixInfoLabel( temp );
			}
			else if( r == 1 ) {
				// Cancelling the confirm tip returns to the value picker. The "adjust" list is
				// only destroyed on confirm, so it stays alive for that step.
				fixStatus = 2;
				
			}
		}
		
		return -1;
	}
	
	public static void drawFix() {
		if( fixStatus == 1 ) {
			drawFixInfo();
		}
		else if( fixStatus == 2 ) {
			CountryManager.drawAdjust();
		}
		else if( fixStatus == 3 ) {
			UtilAPI.drawComTip();
		}
	}
	
	public static void initFixInfo() {
		
		// Content area sits below a header strip that is as tall as resource 1876, with a 5 px
		// margin on each side. BOX_H also leaves room for the back button row.
		int height	= BaseRes.getResHeight( 1876, 0 );
		SecondContPos = new short[4];
		SecondContPos[0] = ( short ) ( UtilAPI.ComSecondUI_X + 5 );
		SecondContPos[1] = ( short ) ( UtilAPI.ComSecondUI_CONTENT_Y + height + 5 );
		SecondContPos[2] = ( short ) ( UtilAPI.ComSecondUI_W - 10 );
		SecondContPos[3] = ( short ) ( UtilAPI.ComSecondUI_CONTENT_H - height - 10 );
		
		BOX_W = SecondContPos[2];
		BOX_H = SecondContPos[3] - BH - 5;

		// 按钮
		short[][] iconRes = { { 12047, 12039 }, 									// 修塔
									  { 2223, 2222 }, 								// 修城墙
									  { 2221, 2220 },								// 修路 
									  { 12048, 12040 },
									  { 3313, 3312 },
									  { 3311, 3310 }
									};
		
		LablePanel.destory( "fixcity");
		LablePanel.newLablePanel( "fixcity", new short[] { (short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_CONTENT_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H} );
		
		for( int i = 0; i < iconRes.length; i++ )
		{
			// Tab order must match the fix_labelidx checks: 0 to 2 are tower, wall and road,
			// handled by runFixInfoTabWall; 3 to 5 are handled by runRepair.
			LablePanel.addTab( "fixcity", iconRes[ i], null);
		}
		
		// 设置返回按钮位置
		fix_returnBtn = new short[] { ( short ) ( UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), ( short ) ( UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH), ( short ) BW, ( short ) BH };

		// -1 matches no tab, so the next runFixInfo sees a selection change and runs the init for
		// the chosen tab.
		fix_labelidx = -1;
		fix_mainidx = 0;
	}
	
	public static void setFixInfoLabel( int temp ) {
		
		// Clearing fix_labelidx forces the selected tab's init to run again even when the same
		// index is restored.
		fix_labelidx = -1;
		if( temp >= 0 ) {
			LablePanel.setSelectIdx( "fixcity", temp);
		}
	}
	
	public static int getFixInfoLabel() {
		return LablePanel.getSelectIdx( "fixcity");
	}
	
	public static int runFixInfo() {
		
		int r = UtilAPI.runButtonSelect();
		int temp = 0;
		if( r == 0 ) {
			LablePanel.run( "fixcity", 2 );
			int choosed = LablePanel.getSelectIdx( "fixcity");
			
			//返回
			if( BaseInput.isPointerAction( 1, fix_returnBtn[ 0], fix_returnBtn[ 1], fix_returnBtn[ 2], fix_returnBtn[ 3] ) )
		    {
				fix_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
		        return -1;
		    }		
			// The key codes 262144 and 65536 are the values the input layer reports for these
			// actions; they behave the same as tapping the back button.
			if( BaseInput.isSingleKeyPressed( 262144 ) ) {
				fix_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if( fix_mainidx == 1 ) {	//TabArrTop处于选择状态
				
				if( BaseInput.isSingleKeyPressed( 1 ) )	//从TabArrTop到TabArrBottom
				{
					fix_mainidx = 0;
					if( fix_labelidx == 3 || fix_labelidx == 4 || fix_labelidx == 5 ) {
						RepairWall_IDX = 3;
					}
					BaseInput.clearState();
				}
				else if( BaseInput.isSingleKeyPressed( 65536 ) )	//执行BackCommand
				{
					fix_mainidx = 1;
					BaseInput.clearState();
					// temp makes the confirm branch below run as if r were 2, acting on
					// fix_mainidx 1, which means leaving.
					temp = 1;
				}
			}
			// Only a tab that stays selected runs its logic. A change of tab runs that tab's init
			// this frame, and its run step starts on the next frame.
			if( choosed == fix_labelidx ) {
				
				int ret;
				if( fix_labelidx == 0 || fix_labelidx == 1 || fix_labelidx == 2 ) {
					ret = runFixInfoTabWall();
				}
				else if( fix_labelidx == 3 || fix_labelidx == 4 || fix_labelidx == 5 ) {
					ret = runRepair();
				}
				else {
					ret = -1;
				}
				if( ret >= 0 ) {
					// A non-negative result from the tab sets where focus is: 0 is the tab
					// content, 1 is the top tab bar or back.
					fix_mainidx = ( byte ) ret;
				}
			}
			else {
				
				fix_labelidx = ( byte ) choosed;
				if( fix_labelidx == 0 || fix_labelidx == 1 || fix_labelidx == 2 ) {
					initFixInfoTabWall();
				}
				else if( fix_labelidx == 3 || fix_labelidx == 4 || fix_labelidx == 5 ) {
					initRepair();
				}
			}
		}

		if( r == 2 || temp != 0 ) {

			if( fix_mainidx == 0 ) {
				if( fix_labelidx == 0 || fix_labelidx == 1 || fix_labelidx == 2 ) {
					choosedFixInfoTabWall();
				}
				else if( fix_labelidx == 3 || fix_labelidx == 4 || fix_labelidx == 5 ) {
					choosedTabRepairWallTop();
				}
			}
			else if( fix_mainidx == 1 ) {	//返回
				
				// All three UI objects are destroyed before leaving, so the next initFix starts
				// from fresh panels.
				LablePanel.destory( "fixcity");
				CommandList.destroy( "fixwall", true );
				CommandList.destroy( "fixrank", true );
				//回到修复结束
				destoryFix();
				return 0;
			}
		}
		
		return -1;
	}

  public static void drawFixInfo(){
    UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X+1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W-2,50);
    UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2619, false);
    LablePanel.draw("fixcity");
    // Tabs 0 to 2 show the turret, wall and road repair info, and tabs 3 to 5 show the repair
    // page.
    switch(fix_labelidx){
      case 0:
      case 1:
      case 2:
        drawFixInfoTabWall();
      break;
      case 3:
      case 4:
      case 5:
        drawRepair();
      break;
    }
    UtilAPI.drawButton(fix_returnBtn[0], fix_returnBtn[1], 8, fix_returnBtn[2], 2547, fix_mainidx==1?true:false);
  }



  /**
   * tab1的维修细节menuPage
   */
  public static void initFixInfoTabWall(){
    String[] cmds={"fixwall_fix","fixwall_quick"};
    String[] desc={"di_修塔说明","di_说明修墙","di_说明修路"};
    CommandList.destroy("fixwall",true);
    Command.newCmd(cmds[0], 8, 2619, 2619, "", BW2);
    Command.newCmd(cmds[1], 8, 2674, 2674, "", BW2);
    // The commands are added to the group only when newCmdGroup returns 0, so re-entering the tab
    // does not add them to the group twice.
    if(CommandList.newCmdGroup("fixwall")==0){
      CommandList.addGroupCmd("fixwall", cmds[0], UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
      CommandList.addGroupCmd("fixwall", cmds[1], UtilAPI.ComSecondUI_X+10+BW2, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
    }
    InfoPanel.destroy("fixwall");
    InfoPanel.newInfoPanel("fixwall",new short[]{(short)(SecondContPos[0]+5),(short)(SecondContPos[1]+5),(short)BOX_W,(short)BOX_H});
    String content="";
    if(fix_labelidx==0){
      content=SentenceExtraction.getSentenceByTitle(2620, desc[0], null);
    }else if(fix_labelidx==1){
      content=SentenceExtraction.getSentenceByTitle(208, desc[1], null);
    }else if(fix_labelidx==2){
      content=SentenceExtraction.getSentenceByTitle(209, desc[2], null);
    }
    // The panel height is the wrapped text height plus two font heights of padding, matching the
    // title line and blank line drawn above the text in drawFixInfoTabWall.
    int H=UtilAPI.getStringInRectHeight(content, BOX_W-10)+2*FontH;
    InfoPanel.setSize("fixwall", BOX_W, H);
    fixwall_mainidx=1;
  }

  /**
   * 维修细节Logic
   * @return 返回1退出维修页面
   */
  public static int runFixInfoTabWall(){
    // While the info panel has focus (index 0), focus drops back to the buttons once the panel is
    // scrolled so its offset (index 7) is at or below its top (index 3).
    int retVal = InfoPanel.run("fixwall", fixwall_mainidx==0?3:2);
    if(retVal==2 || fixwall_mainidx==0 && InfoPanel.getPosInfo("fixwall")[7]<=InfoPanel.getPosInfo("fixwall")[3])
      fixwall_mainidx=1;
    // Key 8 steps the tab forward and key 4 steps it back. From tab 0 the back key wraps to tab 5,
    // so the tabs run in a ring of six across the wall and repair pages.
    if(BaseInput.isSingleKeyPressed(8)){
      if(fix_labelidx==0){
        LablePanel.setSelectIdx("fixcity", 1);
      }else if(fix_labelidx==1){
        LablePanel.setSelectIdx("fixcity", 2);
      }else if(fix_labelidx==2){
        LablePanel.setSelectIdx("fixcity", 3);
      }
    }else if(BaseInput.isSingleKeyPressed(4)){
      if(fix_labelidx==0){
        LablePanel.setSelectIdx("fixcity", 5);
      }else if(fix_labelidx==1){
        LablePanel.setSelectIdx("fixcity", 0);
      }else if(fix_labelidx==2){
        LablePanel.setSelectIdx("fixcity", 1);
      }
    }
    // With the second button, "fixwall_quick", selected, a press or hold of key 1 clears input and
    // returns 1 to leave the page. This check runs before CommandList.run, so that command never
    // sees the key.
    if(fixwall_mainidx==1 && CommandList.getSelectIdx("fixwall")==1 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))){
      BaseInput.clearState();
      return 1;
    }else if(BaseInput.isSingleKeyPressed(131072)){
      fixwall_mainidx=1;
      UtilAPI.initButtonSelect();
      CommandList.setSelectIdx("fixwall", 0);
      BaseInput.clearState();
    }
    String cmd=CommandList.run("fixwall", fixwall_mainidx!=1?2:3);
    // Command results are told apart by their last character: "2" opens the repair dialog, and "1"
    // resets focus to the buttons and returns 0.
    if(cmd.endsWith("2")){
      choosedFixInfoTabWall();
    }else if(cmd.endsWith("1")){
      fixwall_mainidx=1;
      return 0;
    }
    return -1;
  }

  public static void choosedFixInfoTabWall(){
    if(fixwall_mainidx==1){
      byte type=CommandList.getSelectIdx("fixwall");
      if(type==0){//食粮修
        payTypes=0;
        long gold=Role.getFood();
        String content="";
        String name1="";
        if(fix_labelidx==1){
          int num=fix_defends[1]-fix_defends[0];//最大值
          if(num<=0){
          	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(210, "di_提示城墙最大", null));
          	return;
          }
          // Food repairs the wall at 60 food per missing point, e.g. 50 missing points caps the
          // amount at 3000 food. The smaller of that cap and the player's food is passed on. The
          // product is computed in int before it is widened to long.
          long gold_m=num*60;
          if(gold_m<gold)gold=gold_m;
          // The wall sets rankType 0, while roads and turrets both set 1.
          rankType=0;
          content=SentenceExtraction.getSentenceByTitle(130, "di_城墙", null)+fix_defends[0]+"/"+fix_defends[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(211, "di_粮食修墙", null);
          name1=SentenceExtraction.getSentenceByTitle(214, "di_粮食数", null);
        }else if(fix_labelidx==2){
        	int num=fix_traffics[1]-fix_traffics[0];//最大值
					if(num<=0){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(212, "di_道路最大", null));
						return;
					}
					// Roads cost 300 food per missing point, e.g. 10 missing points caps the
					// amount at 3000 food. The product is computed in int before it is widened to
					// long.
					long gold_m=num*300;
					if(gold_m<gold)gold=gold_m;
          rankType=1;
          content=SentenceExtraction.getSentenceByTitle(2080, "di_道路", null)+":"+fix_traffics[0]+"/"+fix_traffics[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(213, "di_粮食修路", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(214, "di_粮食数", null);
        }else{
        	// The difference is taken in long, so subtracting the two ints cannot overflow before
        	// the cap is computed.
        	long num=(long)fix_turrets[1]-fix_turrets[0];//最大值
					if(num<=0){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2623, "di_炮塔最大", null));
						return;
					}
					long gold_m=num*60;
					if(gold_m<gold)gold=gold_m;
          rankType=1;
          content=SentenceExtraction.getSentenceByTitle(2619, "di_炮塔", null)+":"+fix_turrets[0]+"/"+fix_turrets[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(2624, "di_粮食修塔", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(214, "di_粮食数", null);
        }
        CountryManager.initAdjust(0,  gold,content, name1);
        // fixStatus 2 is set only after the adjust dialog has been initialised. Early returns on a
        // full bar or no gold leave fixStatus unchanged.
        fixStatus=2;
      }else if(type==1){//黄金修
        payTypes=1;
        long gold=Player.getGold();
        // With no gold the dialog is never opened, so the amount passed to the adjust dialog is
        // always at least 1 in this branch.
        if(gold<=0){
          UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(215, "di_提示没有黄金", null));
          return;
        }
        String content="";
        String name1="";
        if(fix_labelidx==1){
          int num=fix_defends[1]-fix_defends[0];//最大值
          if(num<=0){
          	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(210, "di_提示城墙最大", null));
          	return;
          }
          // Gold repairs the wall at 1 gold per 1000 points, rounded down, e.g. 2500 missing
          // points gives 2 gold. The cap is applied only when it is below the player's gold, so
          // the amount never exceeds either limit.
          long gold_m=num/1000L;
          if(gold_m<gold){
          	// A gap of 1 to 999 points would round down to 0 gold, so the cap becomes 1 gold and a
          	// small gap can still be filled. This applies only if the player holds more than 1
          	// gold.
          	if(gold_m==0 && num%1000>0){
          		gold=1;
          	}else{
          		gold=gold_m;
          	}
          }
          rankType=0;
          content=SentenceExtraction.getSentenceByTitle(130, "di_城墙", null)+fix_defends[0]+"/"+fix_defends[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(216, "di_黄金修墙", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(218, "di_黄金数", null);
        }else if(fix_labelidx==2){
        	int num=fix_traffics[1]-fix_traffics[0];//最大值
					if(num<=0){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(212, "di_道路最大", null));
						return;
					}
          // Roads cost 1 gold per 500 points, e.g. 1200 missing points gives 2 gold, and a gap of
          // 1 to 499 is raised to 1 gold below.
          long gold_m=num/500L;
          if(gold_m<gold){
          	if(gold_m==0 && num%500>0){
          		gold=1;
          	}else{
          		gold=gold_m;
          	}
          }
          rankType=1;
          content=SentenceExtraction.getSentenceByTitle(2080, "di_道路", null)+":"+fix_traffics[0]+"/"+fix_traffics[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(217, "di_黄金修路", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(218, "di_黄金数", null);
        }else{
        	int num=fix_turrets[1]-fix_turrets[0];//最大值
					if(num<=0){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2623, "di_炮塔最大", null));
						return;
					}
          // Turrets use the same 1-gold-per-1000-points rate as the wall, with the same rounding
          // up to 1 gold for gaps under 1000.
          long gold_m=num/1000L;
          if(gold_m<gold){
          	if(gold_m==0 && num%1000>0){
          		gold=1;
          	}else{
          		gold=gold_m;
          	}
          }
          rankType=1;
          content=SentenceExtraction.getSentenceByTitle(2619, "di_炮塔", null)+":"+fix_turrets[0]+"/"+fix_turrets[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(2625, "di_黄金修塔", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(218, "di_黄金数", null);
        }
        CountryManager.initAdjust(0,  gold,content, name1);
        fixStatus=2;
      }
    }
  }







  public static void drawFixInfoTabWall(){
    CommandList.draw("fixwall",fixwall_mainidx==1 && fix_mainidx==0, false);
    short x=SecondContPos[0];
    short y=SecondContPos[1];
    UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
    int scrH=InfoPanel.getPosInfo("fixwall")[5];
    // The clip is saved, narrowed to the box, then restored, so long text cannot draw outside the
    // box and later drawing keeps its clip.
    int[] clip=BasePaint.getClip();
    BasePaint.setClip(x, y, BOX_W, BOX_H);
    int x1=x+5;
    int y1=y+5;
    String[] titles=new String[3];
    titles[0]=SentenceExtraction.getSentenceByTitle(2619, "di_炮塔", null)+":"+fix_turrets[0]+"/"+fix_turrets[1];
    titles[1]=SentenceExtraction.getSentenceByTitle(130, "di_城墙", null)+fix_defends[0]+"/"+fix_defends[1];
    titles[2]=SentenceExtraction.getSentenceByTitle(2080, "di_道路", null)+":"+fix_traffics[0]+"/"+fix_traffics[1];
    // titles is indexed by fix_labelidx, so this draw is valid only for tabs 0 to 2, which is the
    // only case drawFixInfo routes here.
    UtilAPI.drawString(titles[fix_labelidx], x1, y1, 0, 8321219);
    y1+=FontH+FontH;
    String sub=fix_labelidx==0?SentenceExtraction.getSentenceByTitle(2620, "di_修塔说明", null):
      (fix_labelidx==1?SentenceExtraction.getSentenceByTitle(208, "di_说明修墙", null):
      (fix_labelidx==2?SentenceExtraction.getSentenceByTitle(209, "di_说明修路", null):""));
    BasePaint.setColor(3328089);
    BasePaint.drawStringRect(sub, x1, y1, x, y, BOX_W, BOX_H);
    BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
  }


  static void initRepair(){
  	mainTabPanel=BasePaint.getFontHeight()+10;
		int item_w=GAP_X*2+40;
		int buttonHeight=UtilAPI.getButtonHeight(8);
		int widthgap=UtilAPI.ComSecondUI_W-10-item_w*4;
		int page_w=widthgap/3;
		int width=BaseUtil.getScreenW()-UtilAPI.ComSecondUI_X*2-10;
		int height=UtilAPI.ComSecondUI_Y+UtilAPI.getButtonHeight(9)+UtilAPI.getButtonHeight(4)+10+box_h;
		ItemList.destroy(RepairWall);
    ItemList.newItemList(RepairWall, new short[]{
        (short)(UtilAPI.ComSecondUI_X+5),
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.getButtonHeight(9)+UtilAPI.getButtonHeight(4)+box_h+buttonHeight+10+5),
        (short)width,
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonHeight-height-UtilAPI.getButtonHeight(12)-10-5)
        });
    // When the computed item width is exactly 82 it is widened by 8, but only for the buttons. The
    // page gaps were already computed from the unwidened width.
    if(item_w==82)item_w+=8;
    UpPage_button=new short[]{
        (short)(UtilAPI.ComSecondUI_X+5),
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonHeight),
        (short)item_w,(short)buttonHeight
      };
    DownPage_button=new short[]{
        (short)(UtilAPI.ComSecondUI_X+5+item_w*2+page_w*2),
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonHeight),
        (short)item_w,(short)buttonHeight
      };
    PageIdx_button=new short[]{
        (short)(UtilAPI.ComSecondUI_X+5+item_w+page_w),
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonHeight),
        (short)item_w,(short)buttonHeight
      };
    CountryRankRepairWall=new short[]{
        (short)(UtilAPI.ComSecondUI_X+5),
        (short)height,
        (short)item_w,(short)buttonHeight
      };
    WorldRankRepairWall=new short[]{
        (short)(CountryRankRepairWall[0]+item_w+5),
        (short)height,
        (short)item_w,(short)buttonHeight
      };
    // Resetting these values starts the list on the first page with no label selected, and clears
    // any leftover page-number text.
    RepairWallLabel_idx=-1;
    ItemListIDx=0;
    BaseInput.clearText("compage");
  }

  static int ItemListIDx;//列表当前第几页

	// 城池修补
	public static byte fix_mainidx;
	// 城池修补分区索引
	public static byte fix_labelidx;
	
	static short[] UpPage_button;					//上页
	static short[] PageIdx_button;				// 切换页
	static short[] DownPage_button;				// 下页

	/** 城池修补 排名分页：[当前页, 总页数] */
	public static short[][] repair_rankpage;
	/** 城池修补,玩家 排名  */
	public static int[][] repair_roleRank;
	/** 城池修补,玩家 名字  */
	public static String[][] repair_roleNm;
	/** 城池修补,修补值  */
	public static long[][] repair_value;
	/** 城池修补,自身修补值  */
	public static long[] repair_myContri;
	
	/** 标签 */
	static byte announceType;
	/** 按钮 */
	static byte annoucekindType;
	/** 显示列表标签序列 */
	static int RepairWallLabel_idx;
	static int choosedTabRepairWallTop(){

		switch(RepairWall_IDX){
		case 0:
			break;
		case 1:
			// Previous page is ignored until rank data for this tab has arrived, and on page 1, so
			// the page number never drops below 1.
			if((RepairWallLabel_idx<0)||(repair_rankpage==null||repair_rankpage[RepairWallLabel_idx]==null)||(repair_rankpage[RepairWallLabel_idx][0]<=1)){
				break;
			}
			// RepairWall_Req doubles as an in-flight flag; while it is set, further page requests
			// for the same tab are dropped instead of queued.
			if(!RepairWall_Req[RepairWallLabel_idx]){
				int compage= repair_rankpage[RepairWallLabel_idx][0];
				--compage;
				// The list is emptied before the request so the draw code shows the "requesting"
				// text instead of stale rows from the old page.
				ItemList.delAllItem(RepairWall);
				if(fix_labelidx==3){
					reqRepairRank(RepairWallLabel_idx,compage);
				}else if(fix_labelidx==4){
					reqRepairRank(RepairWallLabel_idx,compage);
				}else{
					reqRepairRank(RepairWallLabel_idx,compage);
				}
				RepairWall_Req[RepairWallLabel_idx] = true;
			}
			break;
		case 2:
			// Unlike the other cases, this reads repair_rankpage without a null check, so the page
			// box should only be activated after the tab's page data exists.
			BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115,"di_标题输入页码",null), repair_rankpage[RepairWallLabel_idx][0]+"", 0, 1, 5, 1, false);
			break;
		case 3:
			// Next page stops at the last page: [0] is the current page and [1] the page count,
			// e.g. on 3/3 nothing is sent.
			if((RepairWallLabel_idx<0)||(repair_rankpage==null||repair_rankpage[RepairWallLabel_idx]==null)||(repair_rankpage[RepairWallLabel_idx][0]>=repair_rankpage[RepairWallLabel_idx][1])){
				break;
			}
			if(!RepairWall_Req[RepairWallLabel_idx]){
				int compage= repair_rankpage[RepairWallLabel_idx][0];
				++compage;
				ItemList.delAllItem(RepairWall);
				if(fix_labelidx==3){
					reqRepairRank(RepairWallLabel_idx,compage);
				}else if(fix_labelidx==4){
					reqRepairRank(RepairWallLabel_idx,compage);
				}else{
					reqRepairRank(RepairWallLabel_idx,compage);
				}
				RepairWall_Req[RepairWallLabel_idx] = true;
			}
			break;
		default:
			break;
		}
		// The return value is always -1, whichever case ran.
		return -1;
	}
	
	static int runRepair(){
		int menuOldSelect = RepairWallLabel_idx;
		// 上页
		if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3])) {
			RepairWall_IDX = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else
		// 页码框
		if (BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1], PageIdx_button[2], PageIdx_button[3])) {
			RepairWall_IDX = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else
		// 下页
				if (BaseInput.isPointerAction(1, DownPage_button[0],
						DownPage_button[1], DownPage_button[2], DownPage_button[3])) {
					RepairWall_IDX = 3;
					mainMenuIdx = 0;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
		//修补排名
				if(BaseInput.isPointerAction(1, CountryRankRepairWall[0],
						CountryRankRepairWall[1], CountryRankRepairWall[2], CountryRankRepairWall[3])){
					if(fix_labelidx==3){
						RepairWallLabel_idx = 4;
					}
					else if(fix_labelidx==4){
						RepairWallLabel_idx = 0;
					}else{
						RepairWallLabel_idx = 2;
					}
					BaseInput.clearState();
				}
				else if(BaseInput.isPointerAction(1, WorldRankRepairWall[0],
						WorldRankRepairWall[1], WorldRankRepairWall[2], WorldRankRepairWall[3])){
					if(fix_labelidx==3){
						RepairWallLabel_idx = 5;
					}
					else if(fix_labelidx==4){
						RepairWallLabel_idx = 1;
					}else{
						RepairWallLabel_idx = 3;
					}
					BaseInput.clearState();
				}else{
					// Key 8 steps to the next tab; from the section's last tab (5, 1 or 3) it
					// switches the "fixcity" label panel instead, so focus wraps across sections.
					if(BaseInput.isSingleKeyPressed(8)) {
						if(fix_labelidx==3){
							if(RepairWallLabel_idx==5){
								LablePanel.setSelectIdx("fixcity", 4);
							}else{
								RepairWallLabel_idx++;
							}
						}
						else if(fix_labelidx==4){
							if(RepairWallLabel_idx==1){
								LablePanel.setSelectIdx("fixcity", 5);
							}else{
								RepairWallLabel_idx++;
							}
						}else if(fix_labelidx==5){
							if(RepairWallLabel_idx==3){
								LablePanel.setSelectIdx("fixcity", 0);
							}else{
								RepairWallLabel_idx++;
							}
						}
						BaseInput.clearState();
					}
					
					else if (BaseInput.isSingleKeyPressed(4)) {
						if(fix_labelidx==3){
							if(RepairWallLabel_idx>0){
								RepairWallLabel_idx--;
							}else if(RepairWallLabel_idx==0){
								LablePanel.setSelectIdx("fixcity", 2);
							}
						}
						else if(fix_labelidx==4){
							if(RepairWallLabel_idx>0){
								RepairWallLabel_idx--;
							}else if(RepairWallLabel_idx==0){
								LablePanel.setSelectIdx("fixcity", 3);
							}
						}
						else if(fix_labelidx==5){
							if(RepairWallLabel_idx>2){
								RepairWallLabel_idx--;
							}else if(RepairWallLabel_idx==2){
								LablePanel.setSelectIdx("fixcity", 4);
							}
						}
					}

					// RepairWall_IDX 0 means focus is in the list; 1..3 are the top buttons, and
					// -1 leaves the button row.
					if (RepairWall_IDX != 0) {
						if (BaseInput.isSingleKeyPressed(2)) {
							if(fix_mainidx==1){
								RepairWall_IDX=-1;
							}
							else if (RepairWall_IDX < 3) {
								RepairWall_IDX++;
							}
							else if(RepairWall_IDX==3){
								RepairWall_IDX=-1;
								// Moving past the next-page button returns 1 to the caller; every
								// other path returns -1 or the button action's result.
								return 1;
							}
							BaseInput.clearState();
						} else {
							if (BaseInput.isSingleKeyPressed(65536)) 
								return choosedTabRepairWallTop();
							
							if (BaseInput.isSingleKeyPressed(1)) {
								if (RepairWall_IDX > 0) {
									RepairWall_IDX--;
								}
								BaseInput.clearState();
							}
						}
					}

					ItemListIDx = ItemList.runItemList(RepairWall, 3);
					RepairWallSel = ItemList.getSelectIdx(RepairWall);
					if(ItemList.getItemNum(RepairWall)!=0){
						// runItemList encodes events in its result: 10000+n means the list was
						// left upward with item n, -100-n means item n was selected from the
						// button row, and itemCount or -1 mean the scroll ran off an end. For
						// example, 10003 becomes item 3 and runs the button action with focus in
						// the list.
						if(ItemListIDx>=10000){
							ItemListIDx=ItemListIDx - 10000;
							RepairWall_IDX=0;
							choosedTabRepairWallTop();	
						}
						else if(ItemListIDx==ItemList.getItemNum(RepairWall)){
							ItemListIDx=ItemList.getItemNum(RepairWall)-1;
							if(ItemListIDx==ItemList.getItemNum(RepairWall)-1) RepairWall_IDX=1;
						}
						else if(ItemListIDx==-1){
							ItemListIDx=0;
						}
						else if(ItemListIDx<=-100){
							ItemListIDx=-ItemListIDx - 100;
							RepairWall_IDX = 0;
						}
					}
				}

		// A value of -1 means no tab has been picked yet, so the section's first tab (0, 4 or 2)
		// is selected and its data loaded.
		if ((menuOldSelect != RepairWallLabel_idx) || (RepairWallLabel_idx == -1)) {
			if (fix_labelidx==4) {
				if (RepairWallLabel_idx == -1) {
					RepairWallLabel_idx = 0;
				}
			} else if (fix_labelidx==3) {
				if (RepairWallLabel_idx == -1) {
					RepairWallLabel_idx = 4;
				}
			} else {
				if (RepairWallLabel_idx == -1) {
					RepairWallLabel_idx = 2;
				}

			}
			// 初始化列表
			if (repair_roleRank==null||(repair_roleRank[RepairWallLabel_idx]==null)||(repair_roleRank[RepairWallLabel_idx].length==0)) {
				if (!RepairWall_Req[RepairWallLabel_idx]) {
					ItemList.delAllItem(RepairWall);
					if(fix_labelidx==3){
						reqRepairRank(RepairWallLabel_idx,1);
					}else if(fix_labelidx==4){
						reqRepairRank(RepairWallLabel_idx,1);
					}else{
						reqRepairRank(RepairWallLabel_idx,1);
					}
					RepairWall_Req[RepairWallLabel_idx] = true;
				}else{
					initTabCountryTop();
				}
			} else {
				initTabCountryTop();
			}
			// The flag is forced on here, and initTabCountryTop clears it only if the tab has at
			// least one row, so an empty tab keeps showing the hourglass.
			RepairWall_Req[RepairWallLabel_idx] = true;
			initTabCountryTop();
		}
		
		//手动输入页数
		String inputCompage = BaseInput.getText("compage");
		// Typed page numbers are sent only when numeric, different from the current page, within
		// 1..page count, and no request is pending. The text is cleared only after a send, so an
		// invalid entry stays in the box.
		if ((!inputCompage.equals(""))) {
			if (BaseUtil.isDigital(inputCompage)) {
				if ((repair_rankpage!=null) && (repair_rankpage[RepairWallLabel_idx]!=null)) {
					if (!inputCompage.equals(repair_rankpage[RepairWallLabel_idx][0] + "")) {
						if (!RepairWall_Req[RepairWallLabel_idx]) {
							int setPage = BaseUtil.intValue(inputCompage);
							if ((setPage >= 1) && (setPage <= repair_rankpage[RepairWallLabel_idx][1])) {
								ItemList.delAllItem(RepairWall);
								if(fix_labelidx==3){
									reqRepairRank(RepairWallLabel_idx,setPage);
								}else if(fix_labelidx==4){
									reqRepairRank(RepairWallLabel_idx,setPage);
								}else{
									reqRepairRank(RepairWallLabel_idx,setPage);
								}
								RepairWall_Req[RepairWallLabel_idx] = true;
								BaseInput.clearText("compage");
							}
						}
					}
				}
			}
		}
		
		if (RepairWall_Req[RepairWallLabel_idx]) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}
	
	/**
	 * <p>描述：绘制 城池修补 排名界面。</p>
	 */
	static void drawRepair() {
		final int BUTTON_H = UtilAPI.getButtonHeight(8);


		// The list starts below the page buttons, the tab row and the summary box; this sum must
		// match the separator line drawn further down.
		final int listY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(12) + UtilAPI.getButtonHeight(9) + UtilAPI.getButtonHeight(12)+ box_h + 10 + 8;

		final int panelY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(8) * 2 + 5;
		final int panelW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		final int panelX = UtilAPI.ComSecondUI_X + 5;

		final int itemW = panelW;
		final int ALLH = BasePaint.getFontHeight();

		UtilAPI.drawBox(5, panelX, panelY, itemW, box_h);
	  
		int x = UtilAPI.ComSecondUI_X;
		int y = panelY + 5;

		int highlight = 0;

		String[][] title = null;
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, (RepairWall_IDX == 1));
		String compageStr = SentenceExtraction.getSentenceByTitle(219,
				"di_请求中", title);
		// While no page data exists the page box shows the "requesting" text instead of
		// "current/total".
		if ((RepairWallLabel_idx >= 0)&&(repair_rankpage!=null)&&(repair_rankpage[RepairWallLabel_idx]!=null)) {
			compageStr = repair_rankpage[RepairWallLabel_idx][0] + "/"
			+ repair_rankpage[RepairWallLabel_idx][1];
		} 
		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], compageStr,
				(RepairWall_IDX == 2));
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617,
				(RepairWall_IDX == 3));
		
		//三排
		if(fix_labelidx==4){
			UtilAPI.drawButton(CountryRankRepairWall[0], CountryRankRepairWall[1], 12, CountryRankRepairWall[2],RepairWallLabel_idx == 0? 2444:2445,RepairWallLabel_idx == 0);
			UtilAPI.drawButton(WorldRankRepairWall[0], WorldRankRepairWall[1], 12, WorldRankRepairWall[2],RepairWallLabel_idx == 1? 2454:2455,RepairWallLabel_idx == 1);
		}else if(fix_labelidx==5){
			UtilAPI.drawButton(CountryRankRepairWall[0], CountryRankRepairWall[1], 12, CountryRankRepairWall[2],RepairWallLabel_idx == 2? 2444:2445,RepairWallLabel_idx == 2);
			UtilAPI.drawButton(WorldRankRepairWall[0], WorldRankRepairWall[1], 12, WorldRankRepairWall[2],RepairWallLabel_idx == 3? 2454:2455,RepairWallLabel_idx == 3);
		}
		else{
			UtilAPI.drawButton(CountryRankRepairWall[0], CountryRankRepairWall[1], 12, CountryRankRepairWall[2],RepairWallLabel_idx == 4? 2444:2445,RepairWallLabel_idx == 4);
			UtilAPI.drawButton(WorldRankRepairWall[0], WorldRankRepairWall[1], 12, WorldRankRepairWall[2],RepairWallLabel_idx == 5? 2454:2455,RepairWallLabel_idx == 5);
		}
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 2, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(12) + UtilAPI.getButtonHeight(9) + UtilAPI.getButtonHeight(12)+ box_h + 10 + 3, 10, panelW + 4, "", false);
		UIHandler.drawDownLine();

		if (ItemList.getItemNum(RepairWall) <= 0) {
			String reqStr;
			int index = 5;
			int index_tips = 1903;
			
			int idx=0;
			// A -1 tab index is clamped to 0 here so RepairWall_Req is not read out of range
			// before a tab is chosen.
			if(RepairWallLabel_idx>=0)
			idx=RepairWallLabel_idx;
			
			UtilAPI.drawBox(5, panelX, listY, itemW, UtilAPI.ComSecondUI_Y+ UtilAPI.ComSecondUI_H - listY - 5 - BUTTON_H);
			UtilAPI.drawStokeText(RepairWall_Req[idx] ? SentenceExtraction
					.getSentenceByTitle(53, "di_联网数据请求", title)
					: SentenceExtraction.getSentenceByTitle(index, "di_列表为空",
							title), panelX + 5, listY + 10, 8321219,
					0, 0);
			reqStr = RepairWall_Req[idx] ? SentenceExtraction
					.getSentenceByTitle(53, "di_联网数据请求", title)
					: SentenceExtraction.getSentenceByTitle(index_tips, "di_提示无排名",
							title);
			UtilAPI.drawStokeTextRect(reqStr, x + 10, y, x + 10, y, itemW,
					ALLH, 13421772, 0);
		} else {
			String show_String;
			// The array picks the label by tab index, so it needs one entry per slot, 0..5.
			String tips=(new String[]{
					SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),	SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),
					SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),	SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),
					SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),	SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title)
			})[RepairWallLabel_idx];
			//自己修补值
			show_String = tips+ repair_myContri[RepairWallLabel_idx];
			
			UtilAPI.drawStokeTextRect(show_String,
					x + 10, y, x + 10, y, itemW, ALLH, 13421772, 0);
			ItemList.drawScroll(RepairWall, UtilAPI.ComSecondUI_X + itemW, listY, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H - 2-BUTTON_H-BUTTON_H/2 - (UtilAPI.ComSecondUI_Y + ALLH * 2 + box_h + BUTTON_H + 10) - 10);
			int[] oldClip = BasePaint.getClip();
			// Rows are clipped to the list viewport height, [3] of the position info; [4] is the
			// scroll offset subtracted from each row position.
			BasePaint.setClip(panelX, listY - 3, itemW, ItemList.getPosInfo(RepairWall)[3]);

			short nPos = ItemList.getPosInfo(RepairWall)[4];
			for (int i = 0; i < ItemList.getItemNum(RepairWall); i++) {
				int itemPos = ItemList.getItemPos(RepairWall, i);
				// Only rows that overlap the visible window are drawn; a row partly above the top
				// still counts while its bottom edge is below it.
				if (mainTabPanel + itemPos - nPos > 0 && itemPos - nPos <= ItemList.getPosInfo(RepairWall)[3]) {
						UtilAPI.drawBox(5, panelX, listY + itemPos - nPos, itemW - 10, mainTabPanel);
						highlight = (RepairWall_IDX == 0 && RepairWallSel==i) ? 1 : 0;
						//名字 
						UtilAPI.drawString(repair_roleRank[RepairWallLabel_idx][i]+". " + repair_roleNm[RepairWallLabel_idx][i], panelX+5, listY+5 + itemPos - nPos, 0, highlight != 0 ? UIHandler.SysFontColor[0] : 8321219);
						//修补值
						UtilAPI.drawString("("+repair_value[RepairWallLabel_idx][i]+")", panelX+5 +BasePaint.getStringWidth((i+1)+". "+repair_roleNm[RepairWallLabel_idx][i])+20, listY+5 + itemPos - nPos, 0,
								highlight != 0 ? UIHandler.SysFontColor[0] : 8321219);
						if (highlight != 0) {
							UtilAPI.drawBox(3, panelX - 2, listY + itemPos - 3 - nPos, itemW - 6, mainTabPanel + 6);
						}
				}
			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}
	}

	
	/**
	 * Rebuilds the list with one fixed-height row per cached name for the current tab. Focus is
	 * reset to row 0 even when the list is empty.
	 */
	static void initTabCountryTop() {
		ItemList.delAllItem(RepairWall);
		int rows = 0;
		if(repair_roleNm!=null)
		if (repair_roleNm[RepairWallLabel_idx]!=null) {
			for (;rows < repair_roleNm[RepairWallLabel_idx].length;rows++) {
				ItemList.addItem(RepairWall, mainTabPanel);
			}
			if (repair_roleNm[RepairWallLabel_idx].length != 0) {
				RepairWall_Req[RepairWallLabel_idx] = false;
			}
		}
		ItemList.setFocus(RepairWall, 0);
	}
	
	
	
	/**
	 * Sizes the announcement panel to the content area minus a button height. It recreates the
	 * panel by destroying any previous one first, and resets the input text and tab state.
	 */
	static void initInfoAnnounce(final String str) {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		resetAnnounceCmd(0);
		InfoPanel.destroy("announce");
		InfoPanel.newInfoPanel(
				"announce",
				new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
						(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
						(short) BOX_W, (short) BOX_H });
		announce = str;
		// The panel's scroll height comes from the wrapped text height, with a 10-pixel margin
		// inside the box width.
		int stringH = UtilAPI.getStringInRectHeight(announce, BOX_W - 10);
		InfoPanel.setSize("announce", BOX_W, stringH);
		BaseInput.clearText("announce");
		announceType = 0;
		annoucekindType = 0;
	}

	static void resetAnnounceCmd(int type) {
		{
			int i;
			int[] BUTTON_ID = { 2848, 2547 };
			int[] BUTTON_ID1 = { 2570, 2569 };
			String[] cc = { "announce_repair", "announce_return", "announce_sure", "announce_cancel" };

			// The group is destroyed and rebuilt so the pair of buttons can be swapped between
			// type 0 (repair/return) and type 1 (confirm/cancel). Any other type leaves the group
			// empty.
			CommandList.destroy("announce", true);
			Command.newCmd(cc[0], 8, BUTTON_ID[0], BUTTON_ID[0], "", BW);
			Command.newCmd(cc[1], 8, BUTTON_ID[1], BUTTON_ID[1], "", BW);
			Command.newCmd(cc[2], 8, BUTTON_ID1[0], BUTTON_ID1[0], "", BW); // 确定
			Command.newCmd(cc[3], 8, BUTTON_ID1[1], BUTTON_ID1[1], "", BW); // 取消

			if (CommandList.newCmdGroup("announce") == 0) {
				i = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
				if (type == 0) {
					CommandList.addGroupCmd("announce", cc[0], UtilAPI.ComSecondUI_X + 5, i);
					CommandList.addGroupCmd("announce", cc[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, i);
				} else if (type == 1) {
					CommandList.addGroupCmd("announce", cc[2], UtilAPI.ComSecondUI_X + 5, i);
					CommandList.addGroupCmd("announce", cc[3], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, i);
				}
			}
		}
	}

	static int runInfoAnnounce() {
		int i;
		String s;
		{
			// The panel's text field is copied into announce only when it is non-empty and has
			// changed, so clearing the field never wipes the stored text.
			if ((s = BaseInput.getText("announce")).equals("") == false && s.equals(announce) == false) {
				announce = s;
			}
			// Focus moves to the buttons when the panel reports 2, or on the first pass when the
			// text already fits (posInfo[7] <= posInfo[3]) and there is nothing to scroll.
			if (InfoPanel.run("announce", ((Fix_Mainidx==0)?3:2)) == 2
					|| (Fix_Mainidx==0 && InfoPanel.getPosInfo("announce")[7] <= InfoPanel
					.getPosInfo("announce")[3])) {
				Fix_Mainidx = 1;
			}
			// Pressing key 1 on the first button gives focus back to the scrolling text.
			if (Fix_Mainidx == 1 && CommandList.getSelectIdx("announce") == 0
					&& (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
				Fix_Mainidx = 0;
				BaseInput.clearState();
			}
			
			if (BaseInput.isSingleKeyPressed(131072)) {
				Fix_Mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("announce", 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				Fix_Mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("announce", CommandList.getCmdNum("announce") - 1);
				BaseInput.clearState();
			}
			// Button 0 acts as repair, then confirm, and button 1 acts as return, then cancel,
			// depending on announceType. Results: 1 means switched to confirm mode, 2 means
			// confirmed, 0 means closed, and -1 means still running.
			if (CommandList.run("announce", 3).endsWith("2")) {
				i = CommandList.getSelectIdx("announce");
				if (i == 0) {
					if (announceType == 0) {
						announceType = 1;
						resetAnnounceCmd(1);
						return 1;
					} else if (announceType == 1) {
						return 2;
					}
				} else if (i == 1) {
					if (announceType == 0) {
						CommandList.destroy("announce", true);
						return 0;
					} else if (announceType == 1) {
						announceType = 0;
						resetAnnounceCmd(0);
					}
				}
			}
			return -1;
		}
	}

	static void setInfoAnnounceStep(int step) {
		announceType = (byte) step;
		resetAnnounceCmd(announceType);
	}

	static void drawInfoAnnounce(int flagID, String str) {
		int x;
		int y;
		String s;
		{
			if (str != null) {
				UIHandler.drawComSecondUI(str);
			} else {
				UIHandler.drawComSecondUI((short) flagID);
			}
			x = UtilAPI.ComSecondUI_X + 5;
			y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
			UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
			InfoPanel.drawScroll("announce", x + BOX_W, y + 3, BOX_H - 6);
			{
				String[][] sentenceReplace = (String[][]) null;
				s = SentenceExtraction.getSentenceByTitle(197, "di_\u6ca1\u6709\u516c\u544a", sentenceReplace);
				if (annoucekindType != 0) {
					s = SentenceExtraction.getSentenceByTitle(2269, "di_\u6ca1\u6709\u5ba3\u8a00", sentenceReplace);
				}
				// When announce is empty, the stock "no announcement" sentence is shown, or the
				// alternate sentence when annoucekindType is non-zero. The text is offset by the
				// panel's scroll position.
				UtilAPI.drawStokeTextRect(
						(!(announce.equals(""))) ? announce : (s), x + 5, y + 5- InfoPanel.getPosInfo("announce")[5], x, y, BOX_W, BOX_H, 0xCCCCCC, 0);
			}
			CommandList.draw("announce", Fix_Mainidx == 1, false);
		}
	}

	static void initTabPlayer() {
		int i;
		int page_x;
		int page_w;
		{
			int gap;
			i = BaseRes.getResHeight(2503, 0);
			short[] rc;
			rc = new short[4];
			rc[0] = contentTabPos[0];
			// The list starts below the tab header image (resource 2503) plus a 5 px margin, so
			// its height shrinks by the same amount.
			rc[1] = (short) (contentTabPos[1] + i + 5);
			rc[2] = (short) (contentTabPos[2] - 10);
			rc[3] = (short) (contentTabPos[3] - i - 5);
			ItemList.destroy("player");
			if (ItemList.newItemList("player", rc) == 0) {
				if (cityPlayer_IDs != null) {
					for (i = 0; i < cityPlayer_IDs.length; i++) {
						ItemList.addItem("player", 60);
					}
				}
			}
			i = UtilAPI.getButtonHeight(8);
			// The page row shares mainTabPos[2] among one wide button (GAP_X*2+50) and three
			// buttons of width GAP_X*2+40, with the leftover split into three gaps. For example,
			// with GAP_X 5 and width 240, gap = (240 - 60 - 150) / 3 = 10.
			gap = (mainTabPos[2] - (GAP_X * 2 + 50) - (GAP_X * 2 + 40) * 3) / 3;
			page_x = mainTabPos[0];
			page_w = (GAP_X * 2 + 50);
			CityManager.button_uppage = new int[] { page_x, mainTabPos[1] + mainTabPos[3] + 3, page_w, i };
			CityManager.button_page = new int[] { page_x + gap + page_w, mainTabPos[1] + mainTabPos[3] + 3,
					(GAP_X * 2 + 40), i };
			CityManager.button_downpage = new int[] { page_x + gap * 2 + page_w + (GAP_X * 2 + 40),
					mainTabPos[1] + mainTabPos[3] + 3, (GAP_X * 2 + 40), i };
			Player_ItemlistIdx = 0;
			BaseInput.clearText("compage");
		}
	}

	static int runTabPlayer() {
		int i;
		int item_num;
		boolean isItemClick;
		int pos_x;
		int pos_y;
		int pos_w;
		int pos_h;
		String s;
		int k;
		{
			isItemClick = false;
			item_num = ItemList.getItemNum("player");
			pos_x = button_page[0];
			pos_y = button_page[1];
			pos_w = button_page[2];
			pos_h = button_page[3];
			// Each page button maps to its fixed offset past item_num. A tap is ignored while the
			// list is empty, because the offsets would then collide with row indices.
			if (BaseInput.isPointerAction(1, pos_x, pos_y, pos_w, pos_h)) {
				if (item_num != 0) {
					Player_ItemlistIdx = item_num;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return 1;
				} else {
					BaseInput.clearState();
				}
			} else if (BaseInput.isPointerAction(1, pos_x = button_uppage[0],
					pos_y = button_uppage[1], pos_w = button_uppage[2], pos_h = button_uppage[3])) {
				if (item_num != 0) {
					Player_ItemlistIdx = item_num + 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return 1;
				} else {
					BaseInput.clearState();
				}
			} else if (BaseInput.isPointerAction(1, pos_x = button_downpage[0],
					pos_y = button_downpage[1], pos_w = button_downpage[2], pos_h = button_downpage[3])) {
				if (item_num != 0) {
					Player_ItemlistIdx = item_num + 2;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return 1;
				} else {
					BaseInput.clearState();
				}
			}
			// Selection indices at or past item_num address the three page buttons: item_num is
			// the page-number button, item_num + 1 is previous page and item_num + 2 is next page.
			// Key 2 walks forward through them and key 1 walks back.
			if (Player_ItemlistIdx >= item_num) {
				if (BaseInput.isSingleKeyPressed(2)) {
					Player_ItemlistIdx++;
					BaseInput.clearState();
					// Moving past the last button clamps back to item_num + 2 and returns 3 so the
					// caller can pass focus onward.
					if (Player_ItemlistIdx == item_num + 3) {
						Player_ItemlistIdx--;
						return 3;
					}
				} else if (BaseInput.isSingleKeyPressed(1)) {
					Player_ItemlistIdx--;
					BaseInput.clearState();
					// Only reachable when item_num is 0 and the index starts at 0; the index is
					// clamped back to 0 and 2 is returned so focus leaves the list upward.
					if (Player_ItemlistIdx == -1) {
						Player_ItemlistIdx = 0;
						return 2;
					}
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					isItemClick = true;
					BaseInput.clearState();
				}
			}
			{
				k = ItemList.runItemList("player", 3);
			}
			// ItemList.runItemList encodes its result: k >= 10000 is a confirm on row k - 10000
			// (for example 10003 opens row 3), k <= -100 is a pointer hit on row -k - 100 (for
			// example -102 selects row 2), and any other value is the plain focused row, with -1
			// meaning focus left the top of the list.
			if (k >= 10000) {
				Player_ItemlistIdx = k;
				Player_ItemlistIdx = k - 10000;
				isItemClick = true;
			} else if (k <= -100) {
				Player_ItemlistIdx = -k - 100;
				return 1;
			} else if (Player_ItemlistIdx < item_num) {
				Player_ItemlistIdx = k;
				if (Player_ItemlistIdx == -1) {
					return 2;
				}
			}
			// The page typed into the "compage" field is acted on only when it is numeric, within
			// 1..pageMax and different from the current page. A request is also never sent while
			// one is pending (isReqPlayer) or while no player data has loaded.
			if (!(s = BaseInput.getText("compage")).equals("") && BaseUtil.isDigital(s)) {
				if (pageMax != 0 && !isReqPlayer && cityPlayer_IDs != null && !s.equals("" + curPage)) {
					i = BaseUtil.intValue(s);
					if (i >= 1 && i <= pageMax) {
						long cityID = cityId;
						CityManager.reqCityRoleList(i, cityID, valneRen.data.City.getNames(cityID));
						// Items are cleared at once so the old page is not drawn under new data.
						// The draw path then shows Player_REQRESULT until the list is rebuilt.
						ItemList.delAllItem("player");
						Player_REQRESULT = SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42",
								(String[][]) null);
						BaseInput.clearText("compage");
					}
				}
			}
			if (cityPlayer_IDs == null) {
				UtilAPI.showHourGlass();
			}
			if (isItemClick) {
				choosedTabPlayer();
				return 1;
			}
			return 0;
		}
	}

	static void choosedTabPlayer() {
		{
			int item_num;
			item_num = ItemList.getItemNum("player");
			// This handles the confirmed selection. Rows below item_num open a player, and
			// item_num through item_num + 2 are the page buttons in the same order runTabPlayer
			// uses.
			if (Player_ItemlistIdx < item_num) {
				// The list's own role goes to the role screen (status 42). Anyone else is passed
				// with every parallel array at the same index, so all cityPlayer_* and stat arrays
				// must have the same length as cityPlayer_IDs.
				if (cityPlayer_Names[Player_ItemlistIdx].equals(Role.getName())) {
					RoleManager.init();
					PageMain.setStatus(42);
				} else {
					FriendManage.initKingData(cityPlayer_Names[Player_ItemlistIdx],
							cityPlayer_Npc[Player_ItemlistIdx], cityPlayer_IDs[Player_ItemlistIdx],
							cityPlayer_sex[Player_ItemlistIdx], cityPlayer_Levels[Player_ItemlistIdx],
							cityPlayer_Country[Player_ItemlistIdx], cityPlayer_CountryName[Player_ItemlistIdx],
							popular[Player_ItemlistIdx], popularRank[Player_ItemlistIdx],
							dutyInCountry[Player_ItemlistIdx],
							contribution[Player_ItemlistIdx],
							ownCityNum[Player_ItemlistIdx],
							ownFiefNum[Player_ItemlistIdx],
							ownResourceNum[Player_ItemlistIdx],
							battlePoint[Player_ItemlistIdx],
							roleStatus[Player_ItemlistIdx],
							cityPlayer_armyName[Player_ItemlistIdx],
							cityPlayer_inarmyDuty[Player_ItemlistIdx],
							cityPlayer_head[Player_ItemlistIdx], RoleInfoAchieve[Player_ItemlistIdx],
							RoleInfoAchieve[Player_ItemlistIdx]);
					initPlayer();
					status = STATUS_PLAYER;
					UIHandler.isDrawAlph = true;
				}
			} else if (Player_ItemlistIdx == item_num) {
				{
					String[][] sentenceReplace = (String[][]) null;
					String title = SentenceExtraction.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801",
							sentenceReplace);
					BaseInput.showText("compage", title, "" + curPage, 0, 1, 5, 1, false);
				}
			} else if (Player_ItemlistIdx == item_num + 1) {
				// Previous and next page are only requested inside 1..pageMax, so presses on the
				// first or last page do nothing.
				if (curPage > 1) {
					long cityID = cityId;
					CityManager.reqCityRoleList(curPage - 1, cityID, valneRen.data.City.getNames(cityID));
					ItemList.delAllItem("player");
					Player_REQRESULT = SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42",
							(String[][]) null);
				}
			} else if (Player_ItemlistIdx == item_num + 2) {
				if (curPage < pageMax) {
					long cityID = cityId;
					CityManager.reqCityRoleList(curPage + 1, cityID, valneRen.data.City.getNames(cityID));
					ItemList.delAllItem("player");
					Player_REQRESULT = SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42",
							(String[][]) null);
				}
			}
		}
	}

	static void drawTabPlayer() {
		int gap_flg;
		{
			if (mainMenuIdx == 1) {
				gap_flg = 1;
			} else {
				gap_flg = 0;
			}
			BaseRes.drawPng(3309, contentTabPos[0], contentTabPos[1], 0);
			ItemList.drawScroll("player",
					contentTabPos[0] + ItemList.getPosInfo("player")[2] + 5,
					ItemList.getPosInfo("player")[1], ItemList.getPosInfo("player")[3]);
			{
				int itemHeight;
				int i;
				int item_num;
				int img_x;
				int img_y;
				int item_y;
				int y = 0;
				{
					int w_img;
					int img_id;
					item_num = ItemList.getItemNum("player");
					// A populated list clears isReqPlayer, and an empty or unloaded list sets it.
					// runTabPlayer reads this flag to block a second page request while one is
					// still pending.
					if (cityPlayer_IDs != null && ItemList.getItemNum("player") != 0) {
						isReqPlayer = false;
						int item_x = ItemList.getPosInfo("player")[0];
						int item_w = ItemList.getPosInfo("player")[2];
						// posInfo[5] appears to be total content height. Dividing it by the item
						// count gives the row pitch, and 3 px is taken off as spacing between
						// boxes.
						itemHeight = ItemList.getPosInfo("player")[5] / ItemList.getItemNum("player") - 3;
						i = ItemList.getPosInfo("player")[1];
						int[] clip = BasePaint.getClip();
						BasePaint.setClip(item_x, i - 3,
								contentTabPos[2] - 3,
								ItemList.getPosInfo("player")[3] + 6);
						// shift by the list's scroll offset
						i -= ItemList.getPosInfo("player")[4];
						for (int row = 0; row < item_num; row++) {
							y = ItemList.getItemPos("player", row);
							// Only rows that overlap the visible window after scrolling
							// (posInfo[4]) are drawn. The clip set above trims partial rows, and
							// it is restored afterwards.
							if (y - ItemList.getPosInfo("player")[4] <= ItemList.getPosInfo("player")[3]
									&& y - ItemList.getPosInfo("player")[4] + itemHeight > 0) {
								item_y = i + y;
								UtilAPI.drawBox(5, item_x, item_y, item_w, itemHeight);
								img_id = UtilAPI.getAsynchronousIcon(cityPlayer_head[row], 0);
								img_x = item_x + 5;
								img_y = (itemHeight - BaseRes.getResHeight(img_id, 0)) / 2 + item_y;
								BaseRes.drawPng(img_id, img_x, img_y, 0);
								w_img = BaseRes.getResWidth(img_id, 0);
								UtilAPI.drawString(
										cityPlayer_Names[row],
										img_x + w_img + GAP_X,
										item_y, 0, 13421772);
								
								img_x += w_img;
								UtilAPI.drawString(
										"(" + (cityPlayer_sex[row] == 0 ? SentenceExtraction
												.getSentenceByTitle(222, "di_\u5973", (String[][]) null)
												: SentenceExtraction.getSentenceByTitle(221, "di_\u7537", (String[][]) null)) + ")",
										img_x+ GAP_X + BasePaint.getStringWidth(cityPlayer_Names[row]), item_y,
										0, 16383799);
								String str;
								{
									String[][] sentenceReplace = (String[][]) null;
									str = SentenceExtraction.getSentenceByTitle(223, "di_\u7b49\u7ea7", sentenceReplace);
								}
								UtilAPI.drawString(str + ":" + cityPlayer_Levels[row],
										img_x + GAP_X,
										item_y + 20,
										0, 15204202);
								{
									String[][] sentenceReplace = (String[][]) null;
									str = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", sentenceReplace);
								}
								str += dutyInCountry[row];
								UtilAPI.drawString(str,
										img_x + GAP_X,
										item_y + 40,
										0, 3381657);
							
								if ((Player_ItemlistIdx == row) && gap_flg != 0) {
									UtilAPI.drawBox(3, item_x - 2, item_y - 3, item_w + 4,	itemHeight + 6);
								}
							}
						}
						BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
					} else {
						isReqPlayer = true;
						y = ItemList.getPosInfo("player")[0];
						int item_x = ItemList.getPosInfo("player")[1];
						int item_w = ItemList.getPosInfo("player")[2];
						int item_y1 = ItemList.getPosInfo("player")[3];
						UtilAPI.drawBox(5, y, item_x, item_w, item_y1);
						item_x += 5;
						UtilAPI.drawString(Player_REQRESULT, y + 5, item_x, 0,
								13421772);
					}
					UtilAPI.drawButton(button_page[0], button_page[1], 8, button_page[2],
							(curPage + "/") + pageMax,
							(Player_ItemlistIdx == item_num) && gap_flg != 0 );
					UtilAPI.drawButton(button_uppage[0], button_uppage[1], 8, button_uppage[2],
							2612,
							(Player_ItemlistIdx == item_num + 1) && gap_flg != 0 );
					UtilAPI.drawButton(button_downpage[0], button_downpage[1], 8, button_downpage[2],
							2617,
							(Player_ItemlistIdx == item_num + 2) && gap_flg != 0 );
				}
			}
		}
	}

	static final int PLAYERSTATUS_MAIN = 0;

	static void initPlayer() {
		{
			FriendManage.initKing(0);
			playerStatus = PLAYERSTATUS_MAIN;
		}
	}

	static int runPlayer() {
		if (playerStatus == PLAYERSTATUS_MAIN) {
			return FriendManage.runKing();
		}
		return -1;
	}

	static void drawPlayer() {
		{
			if (playerStatus == PLAYERSTATUS_MAIN) {
				FriendManage.drawKing();
			}
		}
	}

	static void initTabNeighbor() {
		{
			int i;
			i = UtilAPI.getButtonHeight(8);
			sceneButtonPos = new short[]{ (short) (mainTabPos[0] + 2),
					(short) (mainTabPos[1] + mainTabPos[3] + 3), 50, (short) i };
			ItemList.destroy("neighbor");
			{
				short[] rc = new short[4];
				rc[0] = contentTabPos[0];
				rc[1] = contentTabPos[1];
				rc[2] = contentTabPos[2];
				rc[3] = contentTabPos[3];
				if (ItemList.newItemList("neighbor", rc) == 0) {
					if (neighborCity_IDs != null) {
						for (i = 0; i < neighborCity_IDs.length; i++) {
							ItemList.addItem("neighbor", 55);
						}
					}
				}
			}
		}
	}

	static int runTabNeighbor() {
		{
			boolean isItemClick = false;
			short pos_x, pos_y, pos_w, pos_h;
			int item_num = ItemList.getItemNum("neighbor");
			pos_x = sceneButtonPos[0];
			pos_y = sceneButtonPos[1];
			pos_w = sceneButtonPos[2];
			pos_h = sceneButtonPos[3];
			if (BaseInput.isPointerAction(1, pos_x, pos_y, pos_w, pos_h)
					|| BaseInput.isSingleKeyPressed(131072)) {
				// Either a tap on the scene button or key 131072 moves focus onto the button,
				// which sits at index item_num just past the last neighbor row.
				Neighbor_Mainidx = item_num;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}
			if (Neighbor_Mainidx == item_num) {
				if (BaseInput.isSingleKeyPressed(2)) {
					BaseInput.clearState();
					return 3;
				} else if (BaseInput.isSingleKeyPressed(1)) {
					Neighbor_Mainidx--;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					Neighbor_Mainidx = item_num;
					isItemClick = true;
					BaseInput.clearState();
				}
			}
			{
				int k = ItemList.runItemList("neighbor", 3);
				// This uses the same ItemList result encoding as the player tab: k >= 10000 is a
				// confirm, k <= -100 is a pointer hit, and -1 means focus left the top.
				if (k >= 10000) {
					k -= 10000;
					Neighbor_Mainidx = k;
					isItemClick = true;
				} else if (k <= -100) {
					Neighbor_Mainidx = -k - 100;
					return 1;
				} else if (Neighbor_Mainidx < item_num) {
					Neighbor_Mainidx = k;
					if (Neighbor_Mainidx == -1) {
						return 2;
					}
				}
			}
			// Both paths return 0, so a confirm only has the side effects of choosedTabNeighbor.
			if (isItemClick) {
				choosedTabNeighbor();
				return 0;
			}
			return 0;
		}
	}

	//屏幕高
	static int SCREEN_H = BaseUtil.getScreenH();

	//间距和字体高度
	static int GAP_Y = 0;

	//当前选择的城市
	static int Neighbor_Mainidx;
	//周边城池的防御
	static int[] neighborCity_defend;
	//周边城池的城主
	static String[] neighborCity_OwnerName;
	//周边城池的城主等级
	static byte[] neighborCity_OwnerLevel;
	//周边城池所属国
	static String[] neighborCity_Country;
	//周边城池的id
	static long[] neighborCity_IDs;
	//周边城池的交通
	static int[] neighborCity_traffic;
	//周边城池的x坐标
	static short[] neighborCity_x;
	//周边城池的y坐标
	static short[] neighborCity_y;
	//周边城池领地
	static int[] neighborCity_fief;
	//周边城池规模
	static byte[] neighborCity_scale;
	//城池税率
	static byte[] neighborCity_tax;
	//城池天赋技能类型
	static byte[] neighborCity_talenttype;
	//城池天赋技能值
	static byte[] neighborCity_talentvalue;
	//城池图腾id
	private static short[] neighborCity_totemId;
	//城池图腾领取剩余时间
	private static long[] neighborCity_totemLeftTime;
	//城池箭塔数
	private static int neighborCity_turret[];
	/********************************************************************************/
	
	/****************************领地****************************/
	/** 领地的名称 */
	 static String Fief_fiefname;
	/** 领地所在城市的名称 */
	 static String Fief_cityname;
	/** 领地所在城市的规模 */
	 static byte Fief_cityscale;
	/** 领地所在城市的x坐标 */
	 static short Fief_cityx;
	/** 领地所在城市的y坐标 */
	 static short Fief_cityy;
	/** 领地所属国 */
	 static String Fief_country;
	/** 国旗 */
	 static String Fief_countryFlag;
	/** 领地的id */
	 static long Fief_fiefid;
	/** 领地的城主 */
	 static String Fief_king;
	/** 领地城主的等级 */
	 static int Fief_kinglevel;
	/** 领地城主的类型 */
	 static byte Fief_kingNpc;
	/** 领地的等级 */
	 static byte Fief_fieflevel;
	/** 领地的状态 */
	 static byte Fief_fiefstatus;
	/*********************************************************/
	
	/** 城池公告 */
	 static String announce;

	/** 周边城池 */
	static void choosedTabNeighbor() {
		 //判断是不是可以点击
		int neighborSize = ItemList.getItemNum("neighbor");
		// An index equal to the item count means the trailing button below the list is selected,
		// not a city; it only shows the not-open tip.
		if (Neighbor_Mainidx == neighborSize) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_\u63d0\u793a\u672a\u5f00\u653e", null));
		} else if (Neighbor_Mainidx < neighborSize) {
			UIHandler.isDrawAlph = true;
			//刷新当前城池的数据
			initCityData(neighborCity_Name[Neighbor_Mainidx], neighborCity_OwnerName[Neighbor_Mainidx],
					neighborCity_OwnerLevel[Neighbor_Mainidx], neighborCity_Country[Neighbor_Mainidx], 
					neighborCity_flag[Neighbor_Mainidx], neighborCity_IDs[Neighbor_Mainidx], 
					neighborCity_traffic[Neighbor_Mainidx], neighborCity_trafficMax[Neighbor_Mainidx],
					neighborCity_defend[Neighbor_Mainidx], neighborCity_defendMax[Neighbor_Mainidx], 
					neighborCity_x[Neighbor_Mainidx], neighborCity_y[Neighbor_Mainidx], 
					neighborCity_fief[Neighbor_Mainidx], neighborCity_fiefMax[Neighbor_Mainidx], 
					neighborCity_scale[Neighbor_Mainidx], neighborCity_tax[Neighbor_Mainidx], 
					neighborCity_talenttype[Neighbor_Mainidx], neighborCity_talentvalue[Neighbor_Mainidx], 
					neighborCity_ge[Neighbor_Mainidx], neighborCity_geMax[Neighbor_Mainidx], 
					false, "", (byte) -1, null, null);
			// Must run after initCityData so totem and turret values attach to the city just
			// loaded; the view is then switched to the neighbor state.
			addCityExtData(neighborCity_totemId[Neighbor_Mainidx], neighborCity_totemLeftTime[Neighbor_Mainidx], 
					neighborCity_turret[Neighbor_Mainidx], neighborCity_turretMax[Neighbor_Mainidx]);
			initCity();
			initNeighber();
		}
	}

	/** 绘制周边城池 */
	static void drawTabNeighbor() {
		boolean isOn;
		if(mainMenuIdx == 1)
			isOn = true;
		else
			isOn = false;
		
		int neighborSize = ItemList.getItemNum("neighbor");
		short contentX = contentTabPos[0];
		short contentY = contentTabPos[1];
		short neighborW = ItemList.getPosInfo("neighbor")[2];
		short neighborH = ItemList.getPosInfo("neighbor")[3];

		// A null ID array means the data has not arrived yet and shows the loading text; a
		// non-null but empty list shows the empty-list text.
		if (neighborCity_IDs == null || neighborSize == 0) {
			UtilAPI.drawBox(5, contentX, contentY , neighborW,neighborH);
			UtilAPI.drawString(neighborCity_IDs == null ? SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null) 
					: (neighborSize == 0 ? SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", null) : ""), 
							contentX + 5, contentY + 5, 0, 0x7EF8C3);
		} else {
			
			// The clip is saved and restored afterwards so rows scrolled outside the list box do
			// not draw over the rest of the screen.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(contentX, contentY - 3, neighborW, neighborH);
			int neighborItemY = contentY - ItemList.getPosInfo("neighbor")[4];
			// Row height is the total scroll height split evenly over the items, minus a 3 pixel
			// gap; with 300 over 5 items each row is 57 pixels.
			int neighbodItemH = ItemList.getPosInfo("neighbor")[5] / ItemList.getItemNum("neighbor") - 3;

			for (int i = 0; i < neighborSize; i++) {
				int neighborItemPos = ItemList.getItemPos("neighbor", i);
				// Only rows that overlap the visible window are drawn: the row top must be at most
				// neighborH below the scroll offset and its bottom above zero.
				if(neighborItemPos - ItemList.getPosInfo("neighbor")[4] <= neighborH
						&& neighborItemPos - ItemList.getPosInfo("neighbor")[4] + neighbodItemH > 0){ 
					UtilAPI.drawBox(5, contentX, neighborItemY + neighborItemPos,neighborW - 10,neighbodItemH);
					short cityIconIndex = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(neighborCity_scale[i]), 0);
					int cityIconH = BaseRes.getResHeight(cityIconIndex, 0);
					int cityIconW = BaseRes.getResWidth(cityIconIndex, 0);
					BaseRes.drawPng(cityIconIndex, contentX + 5, neighborItemY + neighborItemPos + (neighbodItemH - cityIconH) / 2, 0);
					// Takes only the first character of the scale type name as a short tag, so
					// that name must not be empty.
					String neighborCityNameTemp = valneRen.data.City.getTypeName(neighborCity_scale[i]).substring(0, 1);
					String neighborCityName = neighborCity_Name[i] + "(" + neighborCityNameTemp + " "
									+ neighborCity_x[i] + "," + neighborCity_y[i] + ")";
					UtilAPI.drawString(neighborCityName,contentX + 10 + cityIconW ,
							neighborItemY + neighborItemPos + (neighbodItemH/2 - FontH), 0, 0xE6BB76);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(191, "di_\u5c5e\u56fd", null) 
							+ neighborCity_Country[i] + "(" + neighborCity_flag[i] + ")",contentX + 10 + cityIconW
							,neighborItemY + neighborItemPos + (neighbodItemH/2) , 0, 0xE7FF6A);
					if (i == Neighbor_Mainidx && isOn) {
						UtilAPI.drawBox(3, contentX-2,neighborItemY + neighborItemPos-3, neighborW -6 ,neighbodItemH + 6);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// The button counts as selected when the cursor sits one past the last list item.
		UtilAPI.drawButton(sceneButtonPos[0],sceneButtonPos[1],8,sceneButtonPos[2],2554, isOn && Neighbor_Mainidx == neighborSize);
	}

	/** 周边城池的初始化 */
	static void initNeighber() {
		status = STATUS_NEIGHBOR;
		statusNeighber = 0;
	}

	/** 周边城池的逻辑 */
	static int runNeighber() {
		// Only sub-state 0 exists; any other value does nothing and returns -1.
		if (statusNeighber == 0) 
			return runCity();
		return -1;
	}

	/** 周边城池的绘制 */
	static void drawNeighber() {
		if (statusNeighber == 0)
			drawCity();
	}
	
	/** 管理城池 */
	static int Manage_MainIdx;

	/** 管理菜单列表的框 */
	static void initTabManage() {
		RoleManager.ISFROMWHERE = 43;
		int width = contentTabPos[2] / 2;
		int height = UtilAPI.getButtonHeight(22);
		ItemList.destroy("manage");
		if (ItemList.newItemList("manage", 
				new short[]{
			(short) (contentTabPos[0] + contentTabPos[2] / 4),
			(short) (contentTabPos[1] + 10 + GAP_Y),
			(short) width,
			(short) (contentTabPos[3] - (GAP_Y + 10) * 2) }) == (byte) 0) {
			// One list item is added per button resource, so the button table and the choices
			// handled in choosedTabManage must stay in step.
			int itemNum = MANAGE_BUTTONRES == null ? 0 : MANAGE_BUTTONRES.length;
			for(int i = 0; i < itemNum ; i++)
				ItemList.addItem("manage", height);
		}
	}

	/** 管理菜单列表的逻辑 */
	static int runTabManage() {
		// The list result is encoded: -1 backs out, the item count selects the trailing button,
		// 10000+n confirms item n, and -(100+n) only moves the focus to n.
		Manage_MainIdx = ItemList.runItemList("manage", 3);
		if (Manage_MainIdx == -1)
			return 2;
		int value = ItemList.getItemNum("manage");
		if(Manage_MainIdx == value)
			return 3;
		else if (Manage_MainIdx >= 10000) {
			Manage_MainIdx -= 10000;
			choosedTabManage();
			return 1;
		} else if (Manage_MainIdx <= -100) {
			// Decodes a focus move: -103 becomes 103 and then 3.
			Manage_MainIdx = -Manage_MainIdx;
			Manage_MainIdx -= 100;
			return 1;
		} else if (Manage_MainIdx == -1) {
			Manage_MainIdx = 0;
		}
		return 0;
	}
	
	/** 管理城主界面,由管理城主的菜单列表那里点击按钮后转到相应的城主界面 */
	static void choosedTabManage() {
		// Index 0 opens the totem panel without checking ownership; indexes 1 to 6 need the player
		// to own the city, otherwise a not-owner tip is shown.
		if (Manage_MainIdx == 0) {
			status = STATUS_MANEGE;
			ManageStatus = 101;
			initCityTotem(cityId, valneRen.data.City.getType(cityId), valneRen.data.City.getCityTotemId(cityId), 
					valneRen.data.City.getCityTotemLeftTime(cityId), valneRen.data.City.getCityOwners(cityId));
		} else if (Manage_MainIdx == 1) {
			status = STATUS_MANEGE;
			// Ownership is a name match between the city owner and the role, so getCityOwners must
			// not return null here.
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 99;
				//城主界面，状态=城主
				RoleManager.prostatus = 30;
				RoleManager.isCityManager = true;
				initManageExple();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 2) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 98;
				//天赋，状态=城主
				RoleManager.prostatus = 40;
				RoleManager.isCityManager = true;
				initManageTalent();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 3) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 97;
				RoleManager.prostatus = 50;
				RoleManager.isCityManager = true;
				initManageTax();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 4) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 96;
				RoleManager.prostatus = 60;
				RoleManager.isCityManager = true;
				initManagerGassion();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 5) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 95;
				RoleManager.prostatus = 61;
				RoleManager.isCityManager = true;
				initInfoAnnounce(valneRen.data.City.getNotices(cityId));
				BaseInput.showText("announce", SentenceExtraction.getSentenceByTitle(225, "di_\u6807\u9898\u7f16\u8f91\u516c\u544a", null), 
						announce, 0, 0, 15, 0, false);
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 6) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 94;
				RoleManager.prostatus = 80;
				RoleManager.isCityManager = true;
				initCityHomedown();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 7) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName()))
			{
				ManageStatus = 93;
				RoleManager.prostatus = 29;
				RoleManager.isCityManager = true;
				initManageEXAMCITY(2);
			}
			else{
				ManageStatus = 93;
				RoleManager.prostatus = 29;
				RoleManager.isCityManager = true;
				initManageEXAMCITY(2);
				RoleManager.IsNoCityOwer=true;
			}
		}
		// Every choice turns on the dimmed background for the second-level view, including the
		// not-owner tip.
		UIHandler.isDrawAlph = true;
		UIHandler.setSecondUIIsAlpha((byte) 2);
	}

	/** 绘制管理菜单列表 */
	static void drawTabManag() {
		int[] clip = BasePaint.getClip();
		short[] manageItemPos = ItemList.getPosInfo("manage");
		BasePaint.setClip(mainTabPos[0], manageItemPos[1], mainTabPos[2],
				manageItemPos[3]);
		int itemX = contentTabPos[0] + contentTabPos[2] / 4;
		int itemY = ItemList.getPosInfo("manage")[1] - ItemList.getPosInfo("manage")[4];
		int size = ItemList.getItemNum("manage");
		for (int i = 0; i < size; i++) {
			UtilAPI.drawButton(itemX, itemY + ItemList.getItemPos("manage", i), 22, contentTabPos[2] / 2, MANAGE_BUTTONRES[i], 
					Manage_MainIdx == i && mainMenuIdx == 1);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		if (size > 1 && SCREEN_H < 320) {
			int idx = Manage_MainIdx;
			ItemList.drawScroll("manage", itemX + contentTabPos[2] / 2 + 10, manageItemPos[1], manageItemPos[3]);
		}
	}

	/** 管理界面逻辑，根据ManageStatus跳到相应的逻辑，状态101为图腾领取 */
	public static int runManage() {
		int r=-1;
		byte st = ManageStatus;
		// All owner panels share the city detail logic; they differ only in the prostatus set
		// before entry.
		if (st == 99 || st == 98 || st == 97 || st == 95 || st == 94  || st == 96 ||st ==93) 
			r = runManageExple();
		else if (st == 101)
		{
			r = runCityTotem();
			// A zero result from the totem panel means it was closed, so control goes back to the
			// main menu.
			if(r==0)
				status = STATUS_MAINMENU;
		}
		else if (st == 88)
			r = runNoOwerCity();
		else if(st==75)
		{
			int tip=UtilAPI.runComTip();
			if(tip==1){
				ManageStatus = 94;
				RoleManager.prostatus = 80;
				RoleManager.isCityManager = true;
				initCityHomedown();
			}
			else if(tip==0){
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(226, "di_\u8054\u7f51\u8ba9\u8d24", null));
				reqCityYield(cityId, cityName, 0, RoleManager.CityInput[0]);
				status = STATUS_MAINMENU;
			}
		}
		else if(st==73)
		{
			// Prop results 0 and 1 both return to the main menu; any other value is passed
			// straight back to the caller.
			int prop=FiefManager.runProp();
			if(prop==0)
			{
				status=STATUS_MAINMENU;
			}
			else if(prop==1)
			{
				status=STATUS_MAINMENU;
			}
			else
				return prop;
		}

		return r;
	}

	/** 主城管理界面绘制 */
	public static void drawManage() {
		byte st = ManageStatus;
		if (st == 99 || st == 98 || st == 97 || st == 95 || st == 94 || st == 96 ||st == 93) 
			drawManageExple();		
		else if (st == 101)
			drawCityTotem();
		else if (st == 88)
			drawNoOwerCity();
		else if(st==75)
			UtilAPI.drawComTip();
		else if(st==73)
			FiefManager.drawProp();
	}

	/** 非城主 */
	static void initNoOwerCity() {
		// Index 0 shows no tip because the totem panel needs no ownership.
		if (Manage_MainIdx == 0) {
		} else if (Manage_MainIdx == 1) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(227, "di_\u63d0\u793a\u65e0\u6cd5\u9a71\u9010", null), 1);
		} else if (Manage_MainIdx == 2) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(228, "di_\u63d0\u793a\u63d0\u5347\u5929\u8d4b", null), 1);
		} else if (Manage_MainIdx == 3) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(229, "di_\u63d0\u793a\u8c03\u6574\u7a0e\u7387", null), 1);
		} else if (Manage_MainIdx == 4) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(230, "di_\u63d0\u793a\u9a7b\u9632\u7ba1\u7406", null), 1);
		} else if (Manage_MainIdx == 5) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(231, "di_\u63d0\u793a\u7f16\u8f91\u516c\u544a", null), 1);

		} else if (Manage_MainIdx == 6) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(232, "di_\u63d0\u793a\u57ce\u4e3b\u8ba9\u8d24", null), 1);

		} else if (Manage_MainIdx == 7) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(233, "di_\u63d0\u793a\u57ce\u4e3b\u5f81\u6536", null), 1);

		}
	}

	/**
	 * Either tip answer, 0 or 1, closes the tip with result 0; -1 means it is still open.
	 */
	static int runNoOwerCity() {
		int ret = UtilAPI.runComTip();
		if (ret == 1) {
			return 0;
		} else if (ret == 0) {
			return 0;
		}
		return -1;
	}

	static void drawNoOwerCity() {
		UtilAPI.drawComTip();
	}

	/** 当前管理的城池的领地列表 */
	static void initManageExple() {
		RoleManager.initCityPanel();
		SetFiefStyle(0);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));
		// The fief list request is sent after the panel and loading tip are set up so its reply
		// lands in a ready panel.
		reqCityFiefList(cityId, null,1);
	}
	
	static int runManageExple() {
		return RoleManager.runCityDetail();
	}
	
	static void drawManageExple() {
		RoleManager.drawCityDetail();
	}
	
	/** 当前管理的城池天赋 */
	static void initManageTalent() {
		RoleManager.initTalent();
	}

	/** 当前管理的城池税率 */
	static void initManageTax() {
		RoleManager.initCityPanel();
		// Both branches offer the same 5 to 30 percent range; only the line breaks in the text
		// differ by macro type.
		if (Properties.getMacrosType().equals("005")) {
			CountryManager.initAdjust(
					5,
					30,
					SentenceExtraction.getSentenceByTitle(234, "di_\u7a0e\u7387\u8303\u56f4", null)
							+ "   5%-30%\n"
							+ SentenceExtraction.getSentenceByTitle(235, "di_\u5f53\u524d\u7a0e\u7387", null)
							+ "   " + valneRen.data.City.getTaxRates(cityId) + "%\n"
							+ SentenceExtraction.getSentenceByTitle(236, "di_\u7a0e\u7387\u6ce8\u610f", null),
					SentenceExtraction.getSentenceByTitle(2184, "di_\u65b0\u7a0e\u7387", null));
		} else {
			CountryManager.initAdjust(
					5,
					30,
					SentenceExtraction.getSentenceByTitle(234, "di_\u7a0e\u7387\u8303\u56f4", null)
							+ "\n 5%-30%\n"
							+ SentenceExtraction.getSentenceByTitle(235, "di_\u5f53\u524d\u7a0e\u7387", null)
							+ "\n " + valneRen.data.City.getTaxRates(cityId) + "%\n"
							+ SentenceExtraction.getSentenceByTitle(236, "di_\u7a0e\u7387\u6ce8\u610f", null),
					SentenceExtraction.getSentenceByTitle(2184, "di_\u65b0\u7a0e\u7387", null));
		}
	}
	
	/** 当前管理的城池城主让贤 */
	static void initCityHomedown() {
		RoleManager.initCityPanel();
		RoleManager.initHomeDown();
	}
	/** 当前管理的城池驻防 */
	static void initManagerGassion() {
		RoleManager.initCityPanel();	
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));
		// The general selection is reset to 0 before the garrison list request so the reply starts
		// at the first entry.
		SetCityGeneral(0);
		reqCityGarrisonList(cityId, cityName, 0);	
	}
	
	/** 城主征收 */
	 static void initManageEXAMCITY(int index) {
		RoleManager.isROLE=false;
		UIHandler.isDrawAlph=true;	
		RoleManager.initCityPanel();
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));	
		// Index 1 collects for City_ID and City_Name, index 2 for the current cityId and cityName;
		// any other value sends nothing.
		if(index==1)
		reqCityCollection(City_ID,City_Name,(byte) 0);
		else if(index==2)
		reqCityCollection(cityId,cityName,(byte) 0);
	}
	
	/**************************领地*************************************/
	/** 初始化攻破领地 */
	static void initFief(String cityName, byte cityScale, short startX, short startY,
			String country, String countryflag, String fiefName, String king, int kinglevel,
			int kingNPC, long fiefId,byte fiefLevel, byte fiefStatus) {
		// Resets the fief sub-state so a new fief view always starts in state 0 before
		// initFiefInfo runs.
		statusFief=0;
		
		/** 领地所在城市的名称 */
		Fief_cityname = cityName;
		/** 领地城主的类型 */
		Fief_kingNpc = (byte) kingNPC;
		/** 领地所在城市的规模 */
		Fief_cityscale = cityScale;
		/** 领地所在城市的x坐标 */
		Fief_cityx = startX;
		/** 领地所在城市的y坐标 */
		Fief_cityy = startY;
		/** 领地所属国 */
		Fief_country = country;
		/** 国旗 */
		Fief_countryFlag = countryflag;
		/** 领地的id */
		Fief_fiefid = fiefId;
		/** 领地的名称 */
		Fief_fiefname = fiefName;
		/** 领地的城主 */
		Fief_king = king;
		/** 领地城主的等级 */
		Fief_kinglevel = kinglevel;
		/** 领地的等级 */
		Fief_fieflevel = fiefLevel;
		/** 领地的状态 */
		Fief_fiefstatus = fiefStatus;
		initFiefInfo();
	}

	/*******以下是当前城池******/
	/** 当前城池的ID */
	static long cityId;
	/** 当前城池的名字 */
	static String cityName;
	/** 城池的ID和名字 */
	static long City_ID;

	// 选择出发封地后的操作：0 侦查，1 攻击，2 驻守
	static byte fief_expedtype;

	/**
	 * Per-frame driver for the fief detail panel. statusFief selects the sub-screen: 0 info panel,
	 * 1 detect-cost confirmation, 2 expedition, 3 choose the departure fief, 4 role panel. Returns
	 * 0 when the player picks return, otherwise -1 so the caller stays on this screen.
	 */
	static int runFief()
	{
		int result = -1;
		if(statusFief == 0)
		{
			// 出征城池选择具体操作
			String str = runFiefInfo();
			String[] actions = {"comfief_detect", "comfief_capture",
					"comfief_collect" ,
					"comfief_garrison" ,"comfief_return" ,
					"comfief_detecting"  };
			if(str == null)
				return result;
			else if(str.equals(actions[0]))
				// 侦察
			{
				// Fiefs flagged with Fief_kingNpc == 1 cannot be detected; only a tip is shown and
				// the state stays at 0.
				if(Fief_kingNpc==1)//提示无法侦查
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(237,"di_提示无法侦查",(String[][]) null));
					return result;
				}
				// The departure list opens at its first entry; fief_expedtype 0 tells state 3 to
				// request the detect cost rather than start an expedition.
				int tmpcur = 0;
				FiefManager.initComListChoose(tmpcur, 0);
				UIHandler.isDrawAlph = true;
				fief_expedtype = 0;
				statusFief = 3;
			}
			else if(str.equals(actions[1]))
				// 攻击
			{
				// The previously chosen departure fief may no longer exist, so it is cleared
				// before initExped builds a new expedition.
				if (!Expedition.isFiefLive(Expedition.fiefId))
				{
					Expedition.clearExpedFief();
				}
				// Action type 1 is attack and 6 is garrison, matching the two initExped calls
				// below and in state 3.
				Expedition.initExped(null, 1, Fief_fiefid, Fief_fiefname);
				statusFief = 2;
			}
			else if(str.equals(actions[2]))
				// 联网收藏
			{
				setExport(4);
				Expedition.ReqAddFavoriteSpace(2, Fief_fiefid, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(238,"di_联网收藏封地",(String[][]) null));
			}
			else if(str.equals(actions[3]))
				// 驻守
			{
				if (!Expedition.isFiefLive(Expedition.fiefId))
				{
					Expedition.clearExpedFief();
				}
				Expedition.initExped(null, 6, Fief_fiefid, Fief_fiefname);
				statusFief = 2;
			}
			else if(str.equals(actions[4]))
				// 返回
			{
				return 0;
			}
			else if(str.equals(actions[5]))
				// 正在侦查
			{
				//进入行动管理面板
				ArmyActionManage.init();
				PageMain.setStatus(32);
			}
		}
		else if(statusFief == 1)
		{
			// Detect-cost tip: 0 confirms and sends the detect request, 1 cancels. Both rebuild
			// the info buttons, because the ongoing-action state of this fief may have changed.
			int tmp = UtilAPI.runComTip();
			if(tmp == 0)
			{
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(239,"di_联网请求侦查",(String[][]) null));
				statusFief = 0;
				Expedition.reqDetect(fief_fromid, 1, Fief_fiefid);
				initFiefInfo();

			}
			else if(tmp == 1)
			{
				statusFief = 0;
				initFiefInfo();

			}
		}
		else if(statusFief == 2)
		{
			int temp = Expedition.runExped();
			// Expedition.runExped returning 0 or -100 both land here, so the following -100 branch
			// is never reached and runFief keeps returning -1 after an expedition closes.
			if(temp == 0 || temp == -100)
			{
				statusFief = 0;
				initFiefInfo();
			}
			else if(temp == -100)
			{
				return 0;
			}
		}
		else if(statusFief == 3)
		{
			int tmp = FiefManager.runComListChoose();
			if(tmp == 0)
			{
				statusFief = 0;
				initFiefInfo();
			}
			else if(tmp == 1)
			{
				// The departure fief is read from the list row the player chose; Fief_IDs and
				// ItemListIDx must stay aligned with the list FiefManager shows.
				long selFiefId = FiefManager.Fief_IDs[FiefManager.ItemListIDx];
				fief_fromid = selFiefId;
				
				switch(fief_expedtype)
				{
					case 0: 
					{
						// Detect is two-step: first ask for the cost (state 1 shows it), and only
						// send reqDetect after the player confirms.
						Expedition.reqDetectConsume(selFiefId, 1, Fief_fiefid, Fief_fiefname);
						statusFief = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(240,"di_联网侦查消耗",(String[][]) null));
					}
						break;
					case 1: 
					{
						// For attack and garrison the chosen fief becomes the current fief in both
						// managers before the expedition screen opens.
						FiefManager.setCurFiefId(selFiefId);
						Expedition.setCurFief(fief_fromid);
						Expedition.initExped(null, 1, Fief_fiefid, Fief_fiefname);
						statusFief = 2;
					}
						break;
					case 2: 
					{
						FiefManager.setCurFiefId(selFiefId);
						Expedition.setCurFief(fief_fromid);
						Expedition.initExped(null, 6, Fief_fiefid, Fief_fiefname);
						statusFief = 2;
					}
						break;
				}
			}
		}
		else if(statusFief == 4)
		{
			// Role panel result 1 sends a cancel-favorite request (last argument 1); 0 closes the
			// panel.
			int temp = RoleManager.runComPanel();
			if(temp == 1)
			{
				Expedition.ReqAddFavoriteSpace(2, Fief_fiefid, 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(241,"di_联网取消收藏",(String[][]) null));
			}
			else if(temp == 0)
			{
				statusFief = 0;
			}
		}
		return -1;
	}

	static void drawFief()
	{

		if(statusFief == 0)
		{
			// 出征城池
			drawFiefInfo();
		}
		else if(statusFief == 1)
		{
			// 联网侦察提示
			UtilAPI.drawComTip();
		}
		else if(statusFief == 2)
		{
			// 出征
			Expedition.drawExped();
		}
		else if(statusFief == 3)
		{
			// 侦查选择城池
			FiefManager.drawComListChoose();
		}
		else if(statusFief == 4)
		{
			RoleManager.drawComPanel();
		}
	}

	/**
	 * Builds the "comfief" button group for the fief in Fief_fiefid. Own fiefs get garrison and
	 * return. Other fiefs in the player's country, allied fiefs and foreign fiefs get four
	 * buttons, with attack selected first.
	 */
	static void initFiefInfo()
	{
		int upHeight = UtilAPI.getButtonHeight(8);
		// unitW is the slot width used to right-align the return button in the two-button layout.
		int unitW = GAP_X * 2 + 40;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - upHeight - 15;

		final String CMD_GROUP = "comfief";
		String[] actions = {"comfief_detect", "comfief_capture",
				"comfief_collect" ,
				"comfief_garrison" ,"comfief_return" ,
				"comfief_detecting"  };
		// Labels line up index by index with actions. The -1 goes with comfief_detecting, which
		// has no label id.
		short[] actionLabel = {(short)2623,(short)2611,(short)2614,(short)2544,
				(short)2547,(short)-1	
		};

		int _x = UtilAPI.ComSecondUI_X + 5;
		int _y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
				- BH;

		// The old group is destroyed first, so calling this again after each sub-screen does not
		// leave duplicate commands behind.
		CommandList.destroy(CMD_GROUP, true);
		for(int i = 0; i < actions.length; i++)
		{
			Command.newCmd(actions[i], 8, 
					actionLabel[i], actionLabel[i],
					SentenceExtraction.getSentenceByTitle(242,"di_按钮侦查中",(String[][]) null), BW);
		}
		CommandList.newCmdGroup(CMD_GROUP);
//	侦察
//  攻城拔寨
//  联网收藏
//  驻守封地
//  返回
//	正在侦察
		Fief_ExpType = (byte)ArmyAction.getExpeditionActTypeByAimTypeAndAimId(1, Fief_fiefid);
		if(Country.getCountryRelationShip(Fief_countryFlag) == 1)// 我的国家
		{
			if(valneRen.data.City.getIdx(Fief_cityname) >= 0)
			{
			   if(Fief.getIdx(Fief_fiefid) >= 0)
			   {
				   //自己的封地
	        	   CommandList.addGroupCmd(CMD_GROUP, actions[3], _x, _y);
				   CommandList.addGroupCmd(CMD_GROUP, actions[4], _x +BOX_W-unitW, _y);
				   
			   }else
			   {
				   // Four buttons of width BW share the panel width less 10 px of margin, so there
				   // are three gaps. For example, W = 230 and BW = 50 gives gap = (230-10-200)/3 =
				   // 6.
				   int gap =  (UtilAPI.ComSecondUI_W - 10 - BW * 4)
							/ 3;
				   CommandList.addGroupCmd(CMD_GROUP, actions[3], _x, _y);
	        	   CommandList.addGroupCmd(CMD_GROUP, actions[1], _x + gap + BW, _y);
				   CommandList.addGroupCmd(CMD_GROUP, actions[2], _x + (gap + BW) * 2, _y);
				   CommandList.addGroupCmd(CMD_GROUP, actions[4], _x + (gap + BW) * 3, _y);
				   CommandList.setSelectIdx(CMD_GROUP, 1);
			   }
			}
			else
			{
				int gap =  (UtilAPI.ComSecondUI_W - 10 - BW * 4)
				/ 3;
				if(Fief_ExpType == 7)
				{
					CommandList.addGroupCmd(CMD_GROUP, actions[5], _x, _y);
				}
				else
				{
					//  侦察
					CommandList.addGroupCmd(CMD_GROUP, actions[0], _x, _y);
				}
				CommandList.addGroupCmd(CMD_GROUP, actions[1], _x + gap + BW, _y);
				CommandList.addGroupCmd(CMD_GROUP, actions[2], _x + (gap + BW) * 2, _y);
				CommandList.addGroupCmd(CMD_GROUP, actions[4], _x + (gap + BW) * 3, _y);
				CommandList.setSelectIdx(CMD_GROUP, 1);
			}
		}else if(Country.getCountryRelationShip(Fief_countryFlag) == 3)//同盟
		{
			int gap =  (UtilAPI.ComSecondUI_W - 10 - BW * 4)
			/ 3;
			if(Fief_ExpType == 7)
			{
				CommandList.addGroupCmd(CMD_GROUP, actions[5], _x, _y);
			}
			else
			{
				//  侦察
				CommandList.addGroupCmd(CMD_GROUP, actions[0], _x, _y);
			}
			CommandList.addGroupCmd(CMD_GROUP, actions[1], _x + gap + BW, _y);
			CommandList.addGroupCmd(CMD_GROUP, actions[2], _x + (gap + BW) * 2, _y);
			CommandList.addGroupCmd(CMD_GROUP, actions[4], _x + (gap + BW) * 3, _y);
			CommandList.setSelectIdx(CMD_GROUP, 1);
		}
		else// 其他国家
		{
			int gap =  (UtilAPI.ComSecondUI_W - 10 - BW * 4)
			/ 3;
			if(Fief_ExpType == 7)
			{
				CommandList.addGroupCmd(CMD_GROUP, actions[5], _x, _y);
			}
			else
			{
				//  侦察
				CommandList.addGroupCmd(CMD_GROUP, actions[0], _x, _y);
			}
			CommandList.addGroupCmd(CMD_GROUP, actions[1], _x + gap + BW, _y);
			CommandList.addGroupCmd(CMD_GROUP, actions[2], _x + (gap + BW) * 2, _y);
			CommandList.addGroupCmd(CMD_GROUP, actions[4], _x + (gap + BW) * 3, _y);
			CommandList.setSelectIdx(CMD_GROUP, 1);
		}
	}
	
	/**
	 * Called every frame from runFiefInfo. It only swaps the detect and detecting commands when
	 * the action type returned by ArmyAction differs from the cached Fief_ExpType.
	 */
	public static void resetFiefInfoCMD()
	{
		byte tmp = (byte)ArmyAction.getExpeditionActTypeByAimTypeAndAimId(1, Fief_fiefid);
		if(tmp!=Fief_ExpType)//正在进行的行动类型有所变化
		{
			Fief_ExpType = tmp;
			if(Fief_ExpType == 7)
			{
				CommandList.resetCmd("comfief", "comfief_detect","comfief_detecting");
			}
			else
			{
				//  侦察
				CommandList.resetCmd("comfief", "comfief_detecting","comfief_detect");
			}
		}
	}
	
	static String runFiefInfo()
	{
		resetFiefInfoCMD();
		String str = null;
		// These two keys jump the selection to the first and the last button. Clearing the state
		// keeps the same press from also reaching CommandList.run.
		if (BaseInput.isSingleKeyPressed(131072))
		{
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("comfief", 0);
			BaseInput.clearState();
		}
		else if (BaseInput.isSingleKeyPressed(262144))
		{
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("comfief", CommandList
					.getCmdNum("comfief") - 1);
			BaseInput.clearState();
		}
		// CommandList.run tags its result with a trailing "2" when a command is activated. Only
		// then is the command id returned with the tag stripped; otherwise null is returned.
		str = CommandList.run("comfief", 3);
		
		if (str.endsWith("2"))
		{
			str = str.substring(0, str.length() - 1);
		}
		else
		{
			str = null;
		}
		return str;
	}

	static void drawFiefInfo()
	{
		UIHandler.drawComSecondUI((short) 2787);
		int _x = UtilAPI.ComSecondUI_X + 5;
		int _y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, _x, _y, BOX_W, BOX_H);
		_x += 5;
		_y += 5;
		int _h = 1;

		CommandList.draw("comfief", true, false);

		String[] data = new String[6];
		data[0] = "";
		
		// Only the first character of the scale type name is shown, inside the location bracket.
		String cityscalename = valneRen.data.City.getTypeName(Fief_cityscale).substring(0, 1);
		String fiefStatusStr = SentenceExtraction.getSentenceByTitle(243,"di_正常",(String[][]) null);
		if(Fief_fiefstatus==1)
		{
			fiefStatusStr = SentenceExtraction.getSentenceByTitle(244,"di_免战",(String[][]) null);
		}
		else if(Fief_fiefstatus==2)
		{
			fiefStatusStr = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",(String[][]) null);
		}
		String newStr = SentenceExtraction.getSentenceByTitle(223,"di_等级",(String[][]) null);
		newStr += ":";
		data[1] = newStr;
		newStr = SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",(String[][]) null); newStr += ":";
		data[2] = newStr;
		newStr = SentenceExtraction.getSentenceByTitle(2093,"di_国家",(String[][]) null); newStr += ":";
		data[3] = newStr;
		newStr = SentenceExtraction.getSentenceByTitle(246,"di_所在",(String[][]) null); newStr += ":";
		data[4] = newStr;
		newStr = SentenceExtraction.getSentenceByTitle(1969,"di_标题君主",(String[][]) null); newStr += ":";
		data[5] = newStr;

		String[] data1 = new String[6];
		data1[0] = Fief_fiefname;
		
		String levelstr = SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][]{{"等级",Fief_fieflevel+""}});
		
		data1[1] = levelstr;
		data1[2] = fiefStatusStr;
		String countryFlag = Fief_countryFlag;
		// When the flag is "未知", no flag bracket is appended to the country name.
		if (countryFlag.equals("未知"))//未知
		{
			countryFlag="";
		}
		else
		{
			countryFlag = "(" + countryFlag + ")";
		}
		String countryName = Fief_country;
		data1[3] = countryName + countryFlag;
		data1[4] = Fief_cityname + "(" + cityscalename + " " + Fief_cityx + "," + Fief_cityy + ")";
		levelstr = SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][]{{"等级",Fief_kinglevel+""}});
		data1[5] = Fief_king + "(" + levelstr + ")";
		
		// Row 0 is the fief name on its own. Rows 1 to 5 draw a label, then its value offset by
		// the label's pixel width.
		UtilAPI.drawString(data1[0], _x, _y + FontH * (_h - 1), 0, 15204202);
		while (_h < 6)
		{
			UtilAPI.drawString(data[_h], _x, _y + FontH * _h, 0,
					6280918);
			UtilAPI.drawString(data1[_h], _x + BasePaint
					.getStringWidth(data[_h]), _y + FontH * _h, 0,
					16383799);
			
			_h++;
		}
	}

	static void setExport(int s)
	{
		EXPORT = s;
	}

	static void setCityIsShow(int flag)
	{
		cityInCountryIsShow = flag;
	}
	static int getCityIsShow()
	{
		return cityInCountryIsShow;
	}

	static void initCity()
	{
		CityManager.initFriendOrEnemy();
	}

	/**
	 * Per-frame driver for the city screen. A pending tip takes priority over every statusCity
	 * sub-screen. Returning 0 leaves to the world, -1 stays, and some states pass back their own
	 * sub-runner's result.
	 */
	static int runCity()
	{
		if(isReqPoint)
		{
			UtilAPI.showHourGlass();
		}
		if (UtilAPI.isTip)
		{
			if (UtilAPI.runComTip() == 0)
				UtilAPI.isTip = false;
		}
		else if (statusCity == 2)
		{
			int temp = Expedition.runExped();
			if (temp == 0 || temp == -100)
			{
				initCity();
			}
		}
		else if (statusCity == 0)
		{
			return runKingCityInfo();
		}
		else if (statusCity == 16)
		{
			// -100 from the attack info screen returns to the world here. State 19 uses the same
			// screen but only falls back to state 0.
			int temp = Expedition.runAttackInfo();
			// 返回世界
			if (temp == -100)
			{
				return 0;
			}
			if (temp == 0)
			{
				Expedition.initExped(null, 0, City_ID, City_Name, City_king);
				statusCity = 2;
			}
			else if (temp == 1)// 选择了侦查城池
			{
				statusCity = 3;// 选择联网侦查
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247,"di_联网侦查信息",(String[][]) null));
				Expedition.reqDetectConsume(Expedition.fiefId, 0, City_ID , City_Name);
			}
			else if(temp == 2)
			{
				// While the city is in battle, the third option becomes "watch the siege" instead
				// of "add to favorites".
				if (!isBattle)
				{
					Expedition.ReqAddFavoriteSpace(1, City_ID, 0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2168,"di_收藏城池",(String[][]) null));
				}
				else
				{
					//战斗中，前往战场观看攻城
					ArmyActionManage.enterFight(City_ID, 3);
				}
			}
		}
		else if (statusCity == 3)// 联网侦查
		{
			int temp = UtilAPI.runComTip();
			// 请求联网侦查
			if (temp == 0)
			{
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(239,"di_联网请求侦查",(String[][]) null));
				Expedition.reqDetect(Expedition.fiefId, 0, City_ID);
				initCity();
			}
			else if (temp == 1)// 放弃联网侦查
			{
				initCity();
										
			}							
		}
		else if (statusCity == 5)
		{
			if(FriendManage.runKing() == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
		}
		else if (statusCity == 6)
		{
			if (runApplyFief() == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
		}
		else if (statusCity == 7)
		{
			int temp = FiefManager.runComListChoose();
			if(temp == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
			else if(temp == 1)
			{	
				statusCity = 8;
				// The selected enemy fief index reads from the parallel Expedition.enemyFief_*
				// arrays; all of them must share the list order.
				int tmpcur = FiefManager.ItemListIDx;
				initFief(
						Expedition.enemycurCity_name, City_Scale, 
						Expedition.enemycurCity_x, Expedition.enemycurCity_y, 
						Expedition.enemycurCountry_name, City_flag,
						Expedition.enemyFief_name[tmpcur],
						Expedition.enemyFief_ownname[tmpcur],
						Expedition.enemyFief_ownlevel[tmpcur],
						Expedition.enemyFief_npc[tmpcur],
						Expedition.enemyFief_ID[tmpcur],
						Expedition.enemyFief_level[tmpcur],
						Expedition.enemyFief_status[tmpcur]
						);

			}
		}
		else if(statusCity == 8)
		{
			int tmp = runFief();
			if(tmp == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
		}
		else if(statusCity == 9)
		{
			return	runManageExple();
		}
		else if(statusCity == 10)
		{
			return runCountryCoolec();
		}
		else if(statusCity == 11)
		{
			return runCountryCoolectSure();
		}
		else if(statusCity == 12)
		{
			return runElection();
		}
		else if(statusCity == 13)
		{
			return runDretination();
		}
		else if(statusCity == 14)
		{
			int tmp = runFix();
			if(tmp == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
		}
		else if(statusCity == 17)
		{
			int tmp = CountryManager.runCountryDetail();
			if(tmp == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
			else if(tmp == 1)
			{
				return 0;//返回世界
			}
		}
		else if(statusCity == 19)
		{
			int temp = Expedition.runAttackInfo();
			if (temp == -100)
			{
				statusCity = 0;
			}
			else if (temp == 0)
			{
				Expedition.initExped(null, 0, City_ID, City_Name, City_king);
				statusCity = 2;
			}
			else if (temp == 1)// 选择了侦查城池
			{
				statusCity = 3;// 选择联网侦查
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247,"di_联网侦查信息",(String[][]) null));
				Expedition.reqDetectConsume(Expedition.fiefId, 0, City_ID , City_Name);
			}
			else if(temp == 2)
			{
				if (!isBattle)
				{
					setExport(1);
					Expedition.ReqAddFavoriteSpace(1, City_ID, 0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2168,"di_收藏城池",(String[][]) null));
				}
				else
				{
					//战斗中，前往战场观看攻城
					ArmyActionManage.enterFight(City_ID, 3);
				}
			}
		}
		else if(statusCity == 20)
		{
			int temp = RoleManager.runComPanel();
			if(temp == 1)
			{
				Expedition.ReqAddFavoriteSpace(1, City_ID, 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(248,"di_联网取消收藏1",(String[][]) null));
			}
			else if(temp == 0)
			{
				statusCity = 0;
			}
		}	
		else if(statusCity == 21)
		{
			int temp = UIHandler.runComPop();
			if(temp == 0)
			{
				statusCity = 0;
			}
			else if(temp == 1)
			{
				UtilAPI.initComTip("0");
			}
			else if(temp == 2)
			{
				UtilAPI.initComTip("1");
			}
		}
		else if(statusCity == 22)
		{
			int tmp = UtilAPI.runComTip();
			if(tmp == 0)
			{
				// Enters the first fief returned by Fief.getFiefs for this city, so that array
				// must not be empty when this tip is confirmed.
				World.enterFief(-1,Fief.getFiefs(City_ID)[0]);
			}
			else if(tmp == 1)
			{
				return 0;
			}
		}
		else if(statusCity == 23)
		{
			int tmp = runCityTotem();
			if( tmp == 0)
			{
				statusCity = 0;
			}
		}
		else if(statusCity == 24)
		{
			int tmp = Treasure.runDetail_byCity();
			if( tmp == 0)
			{
				statusCity = 0;
			}
		}
		return -1;
	}

    static byte City_kinglevel;//级别
	static short City_x, City_y;//城的坐标
	static byte City_rate;//潜力

	static boolean isBattle;//是否在战斗中
	
	/*-----------------------------------城的扩展属性--------------------------------*/

	/**
	 * @param name 城市名称
	 * @param king 国王
	 * @param kingLevel 国王等级
	 * @param country 国家
	 * @param flag 旗号
	 * @param id 城id
	 * @param traffic 交通当前
	 * @param trafficMax 交通最大
	 * @param defend 城防当前
	 * @param defendMax 城防最大
	 * @param x 城x
	 * @param y 城y
	 * @param fiefNum 封地当前
	 * @param fiefMax 封地最大
	 * @param cityScale 城规模
	 * @param rate 城气运
	 * @param talentType 天赋类型
	 * @param talentVal 天赋值
	 * @param garrison 驻防当前
	 * @param garrisonMax 驻防最大
	 * @param isBattle 是否在战争中
	 * @param annoice 城公告
	 * @param famousResideRate 名人居住比例
	 * @param peopleNums 名人数量
	 * @param CityInfo_Awards 奖励
	 */
	static void initCityData(String name, String king, int kingLevel, String country, String flag,
			long id, int traffic, int trafficMax, int defend, int defendMax, short x, short y,
			int fiefNum, int fiefMax, byte cityScale, byte rate, byte talentType, byte talentVal,
			int garrison, int garrisonMax, boolean isBattle,
			String annoice,byte famousResideRate,short[] peopleNums, long[] CityInfo_Awards){
		City_ID = id;
		City_Scale = cityScale;
		City_Name = name;
		City_x = x;
		City_y = y;
		City_rate = rate;
		City_talentType = talentType;
		City_talentVal = talentVal;
		City_traffic = traffic;
		City_trafficMax = trafficMax;
		City_defend = defend;
		City_defendMax = defendMax;
		City_fiefNum = fiefNum;
		City_fiefMax = fiefMax;
		City_king = king;
		// The cast keeps only the low 8 bits, so levels outside -128..127 wrap.
		City_kinglevel = (byte) kingLevel;
		City_country = country;
		City_flag = flag;
		City_garrisonNum = garrison;
		City_garrisonMax = garrisonMax;
		CityManager.isBattle = isBattle;
		City_annoice = annoice;
		
		// These arrays go to Expedition as passed, without a copy, so later changes by the caller
		// show through.
		Expedition.CityInfo_FamousResideRate = famousResideRate;
		Expedition.CityInfo_FamousAmout = peopleNums;
		Expedition.CityInfo_Awards = CityInfo_Awards;
	}
	
	/**
	 * battleNum and battleMax are stored as the turret count and turret maximum.
	 */
	public static void addCityExtData(short totemId, long toTemLftTime, int battleNum, int battleMax) {
		City_totemId = totemId;
		City_toTemLeftTime = toTemLftTime;
		City_turretNum = battleNum;
		City_turretMax = battleMax;
		
		// This uses City_ID, so initCityData must run before it for the same city.
		checkTotemTimeOut(City_ID, totemId, City_toTemLeftTime, false);
	}
	
	static void initKingCityInfo() {
		isReqPoint=false;
		// The bottom button row sits 5 pixels above the panel bottom.
		int boxY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		
		int offset = 0;
		int box_x = UtilAPI.ComSecondUI_X+5;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		int ailConH = BaseRes.getResHeight(UtilAPI.getAsynchronousIcon(63, 0), 0);
		// The list and the right-hand buttons start 15 pixels below the content top, plus the
		// height of resource 63.
		int cmdShowY = UtilAPI.ComSecondUI_CONTENT_Y+15 + ailConH;
		int btnY;
		
		// The old "cityinfo" group is destroyed before it is rebuilt, so a repeat call does not
		// keep stale buttons from the other branch.
		CommandList.destroy("cityinfo", true);
		CommandList.newCmdGroup("cityinfo");
		
		
		//本国城市初始
		if (Country.getName().equals(City_country)) {
			// The own-city box reserves two button rows; the foreign-city box reserves one.
			BOX_H = UtilAPI.ComSecondUI_CONTENT_H-BH*2-20;
			btnY = boxY - BH - 5;

			//如果城市没有封地，且城市不属于自己，显示下面的按钮
			if (Fief.getFiefs(City_ID).length == 0&&!valneRen.data.City.isCityOwner(City_ID)) {
				final String button_tag[] = {"countryinfocheck", "kinginfocheck", "kinginfofiefcheck",
		    			"city_levy", "country_levy", "cityelection",
		    			"kinginfoopen", "intoownercity", "cityinforeturn", 
		    			"watchbattle", "cityinfogarrison", "cityinforepair", "cityTotemCheck"};
				final short button_res_n[] = {2545, 2545, 2545,
						2832, 2672, 2840,
						2050, 2048, 2547,
						3255, 2544, 2667, 2545};
				Command.newCmd(button_tag[0], 8, (short)button_res_n[0],(short)button_res_n[0], "查看", BW);
				Command.newCmd(button_tag[1], 8, (short)button_res_n[1],(short)button_res_n[1], "查看", BW);
				Command.newCmd(button_tag[2], 8, (short)button_res_n[2],(short)button_res_n[2], "查看", BW);
				Command.newCmd(button_tag[3], 8, (short)button_res_n[3],(short)button_res_n[3], "城主征收", BW2);
				Command.newCmd(button_tag[4], 8, (short)button_res_n[4],(short)button_res_n[4], "国家征收", BW2);
				Command.newCmd(button_tag[5], 8, (short)button_res_n[5],(short)button_res_n[5], "竞选", BW2);
				Command.newCmd(button_tag[6], 8, (short)button_res_n[6],(short)button_res_n[6], "开辟封地", BW2);
				Command.newCmd(button_tag[7], 8, (short)button_res_n[7],(short)button_res_n[7], "进入城池", BW2);
				Command.newCmd(button_tag[8], 8, (short)button_res_n[8],(short)button_res_n[8], "返回", BW2);
				Command.newCmd(button_tag[9], 8, (short)button_res_n[9],(short)button_res_n[9], "观战", BW2);
				Command.newCmd(button_tag[10], 8, (short)button_res_n[10],(short)button_res_n[10], "驻防", BW);
				Command.newCmd(button_tag[11], 8, (short)button_res_n[11],(short)button_res_n[11], "修筑城池", BW2);
				Command.newCmd(button_tag[12], 8, (short)button_res_n[12],(short)button_res_n[12], "查看", BW);
				
				CommandList.addGroupCmd("cityinfo", button_tag[offset], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY);
				CommandList.addGroupCmd("cityinfo", button_tag[1], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH + 3);
				// The right-hand column skips the rows at BH*2 and BH*3, and each row adds 3 extra
				// pixels per step: +3, +9, +12, +15 for rows 1, 4, 5 and 6.
				CommandList.addGroupCmd("cityinfo", button_tag[10], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 4 + 9);
				CommandList.addGroupCmd("cityinfo", button_tag[2], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 5 + 12);
				CommandList.addGroupCmd("cityinfo", button_tag[12], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 6 + 15);
				CommandList.addGroupCmd("cityinfo", button_tag[3], box_x, btnY);
				CommandList.addGroupCmd("cityinfo", button_tag[4], (SCREEN_W - BW2) / 2, btnY);
				if (isBattle) {
					CommandList.addGroupCmd("cityinfo", button_tag[9], BOX_W + box_x - BW2,btnY);
				} else {
					CommandList.addGroupCmd("cityinfo", button_tag[5], BOX_W + box_x - BW2,btnY);
				}
				
				// Two equal gaps between three BW2-wide buttons on one row. For example, BOX_W 230
				// and BW2 70 give (230 - 210) / 2 = 10.
				offset = (BOX_W - (BW2 * 3)) / 2;
				
				CommandList.addGroupCmd("cityinfo", button_tag[6], box_x, btnY + 5 + BH);
				CommandList.addGroupCmd("cityinfo", button_tag[11], box_x + BW2+offset, btnY + 5 + BH);
				CommandList.addGroupCmd("cityinfo", button_tag[8], BOX_W + box_x - BW2,btnY + 5 + BH);
			} else {//显示这些按钮
				final String button_tag[] = {"countryinfocheck", "kinginfocheck", "kinginfofiefcheck",
		    			"city_levy", "country_levy", "cityelection",
		    			"intocityfief", "intoownercity", "cityinforeturn", 
		    			"watchbattle", "cityinfogarrison", "cityinforepair", "kinginfoopen", "cityTotemCheck"};
				final short button_res_n[] = {2545, 2545, 2545,
						2832, 2672, 2840,
						2049, 2048, 2547,
						3255, 2544, 2667, 2050, 2545};
				Command.newCmd(button_tag[0], 8, (short)button_res_n[0],(short)button_res_n[0], "查看", BW);
				Command.newCmd(button_tag[1], 8, (short)button_res_n[1],(short)button_res_n[1], "查看", BW);
				Command.newCmd(button_tag[2], 8, (short)button_res_n[2],(short)button_res_n[2], "查看", BW);
				
				Command.newCmd(button_tag[3], 8, (short)button_res_n[3],(short)button_res_n[3], "城主征收", BW2);
				Command.newCmd(button_tag[4], 8, (short)button_res_n[4],(short)button_res_n[4], "国家征收", BW2);
				Command.newCmd(button_tag[5], 8, (short)button_res_n[5],(short)button_res_n[5], "竞选", BW2);
				
				Command.newCmd(button_tag[6], 8, (short)button_res_n[6],(short)button_res_n[6], "进入封地", BW2);
				Command.newCmd(button_tag[7], 8, (short)button_res_n[7],(short)button_res_n[7], "进入城池", BW2);
				Command.newCmd(button_tag[8], 8, (short)button_res_n[8],(short)button_res_n[8], "返回", BW2);
				
				Command.newCmd(button_tag[9], 8, (short)button_res_n[9],(short)button_res_n[9], "观战", BW2);
				Command.newCmd(button_tag[10], 8, (short)button_res_n[10],(short)button_res_n[10], "驻防", BW);
				Command.newCmd(button_tag[11], 8, (short)button_res_n[11],(short)button_res_n[11], "修筑城池", BW2);
				Command.newCmd(button_tag[12], 8, (short)button_res_n[12],(short)button_res_n[12], "开辟封地", BW2);
				Command.newCmd(button_tag[13], 8, (short)button_res_n[13],(short)button_res_n[13], "查看", BW);
				
				// offset is still 0 here, so this adds button_tag[0]; it is reused below as button
				// spacing, so any use of it before that point must read 0.
				CommandList.addGroupCmd("cityinfo", button_tag[offset], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY);
				CommandList.addGroupCmd("cityinfo", button_tag[1], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH + 3);
				CommandList.addGroupCmd("cityinfo", button_tag[10], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 4 + 9);
				CommandList.addGroupCmd("cityinfo", button_tag[2], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 5 + 12);
				CommandList.addGroupCmd("cityinfo", button_tag[13], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 6 + 15);
				
				CommandList.addGroupCmd("cityinfo", button_tag[3], box_x, btnY);
				CommandList.addGroupCmd("cityinfo", button_tag[4], (SCREEN_W - BW2) / 2, btnY);
				if (isBattle) {
					CommandList.addGroupCmd("cityinfo", button_tag[9], BOX_W + box_x - BW2,btnY);
				} else {
					CommandList.addGroupCmd("cityinfo", button_tag[5], BOX_W + box_x - BW2,btnY);
				}
				
				// The same second-row slot holds either "open fief" (when there are no fiefs yet)
				// or "enter fief".
				if (Fief.getFiefs(City_ID).length == 0) {
					CommandList.addGroupCmd("cityinfo", button_tag[12], box_x, btnY + 5 + BH);
				} else {
					CommandList.addGroupCmd("cityinfo", button_tag[6], box_x, btnY + 5 + BH);
				}
				
				offset = (BOX_W - (BW2 * 3)) / 2;
				CommandList.addGroupCmd("cityinfo", button_tag[7], box_x + BW2+offset, btnY + 5 + BH);
				CommandList.addGroupCmd("cityinfo", button_tag[8], BOX_W + box_x - BW2,btnY + 5 + BH);
				
				
			}
			
			// The default focus is index 7 of the group, counted in the order the commands were
			// added above.
			CommandList.setSelectIdx("cityinfo", 7);

		} else {//其他国家城市初始
			BOX_H = UtilAPI.ComSecondUI_CONTENT_H-BH-15;
			final String button_tag[] = {"countryinfocheck", "kinginfocheck", "kinginfofiefcheck",
					"detectenemy", "attackenemy", "citycollect", "watchbattle", "cityinforeturn"};
			final short button_res_n[] = {2545, 2545, 2545,
					2623, 2604, 2614, -1, 2547};
    		// The bound 8 must match the length of both arrays above.
    		for (int i = 0; i < 8; i++) {
    			Command.newCmd(button_tag[i], 8, (short)button_res_n[i],(short)button_res_n[i], "", BW);
    		}
    		// The watchbattle entry was created with res -1, so its icon is set here after
    		// creation.
    		Command.resetShowRes("watchbattle", 3255, 3255);
    		
    		// Four BW-wide buttons across the content width leave three gaps. For example, width
    		// 240 - 10 = 230 and BW 50 give (230 - 200) / 3 = 10, so the x positions are box_x,
    		// +60, +120 and +180.
    		offset = ((UtilAPI.ComSecondUI_W-10) - (BW * 4)) / 3;//四个按钮以及两边，需要计算三份offset
    		CommandList.addGroupCmd("cityinfo", button_tag[0], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY);
    		CommandList.addGroupCmd("cityinfo", button_tag[1], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY + FontH);
    		CommandList.addGroupCmd("cityinfo", button_tag[2], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+ FontH * 5);
			
    		CommandList.addGroupCmd("cityinfo", button_tag[3], box_x, boxY);
    		CommandList.addGroupCmd("cityinfo", button_tag[4], box_x + BW + offset, boxY);
    		if (isBattle) {
    			CommandList.addGroupCmd("cityinfo", button_tag[6], box_x + ((BW) + offset) * 2, boxY);
    		} else {
    			CommandList.addGroupCmd("cityinfo", button_tag[5], box_x + ((BW) + offset) * 2, boxY);
    		}
    		CommandList.addGroupCmd("cityinfo", button_tag[7], box_x + ((BW) + offset) * 3, boxY);
    		
    		// For a foreign city the default focus is index 4, which is the return button, added
    		// fifth.
    		CommandList.setSelectIdx("cityinfo", 4);
		}
		
		ItemList.destroy("cityinfo");
		// Rows are added only when the list is newly created, which is when newItemList returns 0.
		if (ItemList.newItemList(
				"cityinfo",
				new short[] { (short) box_x,(short) cmdShowY, (short) (BOX_W), (short) (BOX_H - ailConH - 15) }) == 0) {
			// The list always gets 2 + 6 + 1 = 9 rows. The first two use the larger of the button
			// height and the font height.
			for (int i = 0; i < 2; ++i) {
				if (BH > FontH) {
					ItemList.addItem("cityinfo", BH + 3);
				} else {
					ItemList.addItem("cityinfo", FontH - 3);
				}
			}
			for (int i = 0; i < 6; ++i) {
				ItemList.addItem("cityinfo", BH - 2);
			}
			// Java string concatenation would print a null notice as the text "null", so it is
			// replaced with an empty string before measuring.
			if (City_annoice== null) {
				City_annoice = "";
			}
			int h = UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(1899, "di_标题公告", (String[][]) null)+":"+City_annoice, BOX_W-10);
			// The last row's height is the wrapped height of the notice title plus the notice
			// text, at BOX_W - 10 width.
			ItemList.addItem("cityinfo", h - 3);
		}
	}
	
	
	/**
	 * 城外页面
	 */
	static void drawCity() {
		// A pending tip replaces every state's page until it is cleared.
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
			return;
		}
		
		// statusCity selects the page to draw. Values with no branch draw nothing, and 16 and 19
		// draw the same page.
		if (statusCity == 2) {
			Expedition.drawExped();
		} else if (statusCity == 0) {//普通的城市信息
			drawKingCityInfo();
		} else if (statusCity == 16) {
			Expedition.drawAttackInfo();
		} else if (statusCity == 3) {
			UtilAPI.drawComTip();
		} else if (statusCity == 5) {//国家
			FriendManage.drawKing();
		} else if (statusCity == 6) {
			drawApplyFief();
		} else if (statusCity == 7) {
			FiefManager.drawComListChoose();
		} else if (statusCity == 8) {
			drawFief();
		} else if (statusCity == 9) {
			drawManageExple();
		} else if (statusCity == 10) {
			drawCountryCoolec();
		} else if (statusCity == 11) {
			drawCountryCoolectSure();
		} else if (statusCity == 12) {
			drawElection();
		} else if (statusCity == 13) {
			drawDretination();
		} else if (statusCity == 14) {
			drawFix();
		} else if (statusCity == 17) {
			CountryManager.drawCountryDetail();
		} else if (statusCity == 19) {
			Expedition.drawAttackInfo();
		} else if (statusCity == 20) {
			RoleManager.drawComPanel();
		} else if (statusCity == 21) {
			// State 21 draws the popup over the city info page, so the page must be drawn first.
			drawKingCityInfo();
			UIHandler.drawComPop();
		} else if (statusCity == 22) {
			UtilAPI.drawComTip();
		} else if (statusCity == 23) {// 图腾
			drawCityTotem();
		} else if (statusCity == 24) {
			Treasure.drawDetail_byCity();
		}
	}

	/**
	 * This resets to the plain city info state before rebuilding the buttons and list.
	 */
	public static void initFriendOrEnemy() {
		statusCity = 0;
		initKingCityInfo();
	}

	/**
	 * Each array holds {current, max}. Only indices 0 and 1 are read, so every array needs at
	 * least two elements.
	 */
	public static void resetComCityFix(int[] defendRes, int[] trafficRes,
			int[] turretRes) {
		City_defend = defendRes[0];
		City_defendMax = defendRes[1];
		
		City_traffic = trafficRes[0];
		City_trafficMax = trafficRes[1];
		
		City_turretNum = turretRes[0];
		City_turretMax = turretRes[1];
	}

	static int runKingCityInfo()   
	{
        // On this key the selection jumps to the last command of "cityinfo". Input state is then
        // cleared so the same press is not handled again further down this frame.
        if (BaseInput.isSingleKeyPressed(262144))
        {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("cityinfo", CommandList.getCmdNum("cityinfo")-1);
            BaseInput.clearState();
        }
        
		// The selection is recorded before run/scroll so that a change can be detected below and
		// the list refocused.
		byte lastSelectedIdx = CommandList.getSelectIdx("cityinfo");
		String keys = CommandList.run("cityinfo", 3);
		
		// CommandList.run reports an activated command as its name followed by the suffix "2".
		// Anything else falls through to the list-scrolling branch below.
		if (keys.endsWith("2")) {
			String key = keys.substring(0, keys.length() - 1);
			if (key.equals("kinginfocheck")) {
				
				int buttonY = CommandList.getGroupCmdPosY("cityinfo", "kinginfocheck");
				int buttonH = UtilAPI.getButtonHeight(8);
				buttonH = buttonH*2/3;
				
				short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
				int cityIconH = BaseRes.getResHeight(cityIcon, 0);
				
				// button scrolled above the visible list area: ignore the press
				if(buttonY + buttonH < UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH) {
					return -1;
				}
				
				if (!City_king.equals("")) 
				{
					if (City_king.equals(Role.getName())) 
					{
						RoleManager.init();
						PageMain.setStatus(42);
						PageMain.setTempStatus(6);
					}else{
						statusCity = 5;
						FriendManage.reqRoleInfo(-1L, City_king);
						FriendManage.initKing(0);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902,
								"di_\u63d0\u793a\u67e5\u770b\u541b\u4e3b\u4fe1\u606f", null));
					}
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(249, "di_\u63d0\u793a\u6ca1\u6709\u57ce\u4e3b", null));
				}
			} else if (key.equals("kinginfoopen")) {
				if (Fief.getCurFiefs().length < Role.getFiefNumMax()) {
					statusCity = 6;
					initApplyFief(City_ID, City_Name, City_Scale,
							City_x, City_y);
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(250, "re_\u5f00\u8f9f\u6570\u91cf", new String[][]{
							{"\u6570\u91cf", ((int)Role.getFiefNumMax())+""}}));
				}
			} else if (key.equals("intoownercity")) {
				int stages = valneRen.data.City.isDetailLoaded(City_ID);
				// Detail stage 0 opens the city menu at once. Stage 1 first requests the city data
				// from the server. Any other value does nothing.
				if (stages == 0) {
					PageMain.setStatus(10);
					setStatus(STATUS_MAINMENU);
					UIHandler.setSecondUIIsAlpha(false);
					setCurCity(City_ID);
				} else if (stages == 1) {
					reqCityInfo(0, City_ID, null);
					setReqCityInfoType(1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188, "di_\u8054\u7f51\u57ce\u6c60\u6570\u636e", null));
				}
			} else if (key.equals("detectenemy")) {
				statusCity = 3;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247, "di_\u8054\u7f51\u4fa6\u67e5\u4fe1\u606f", null));
				Expedition.reqDetectConsume(Expedition.fiefId, 0, City_ID, City_Name);
			} else if (key.equals("attackenemy")) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));
				Expedition.reqCityAttAword(City_ID);
			} else if (key.equals("cityinforeturn")) {
				CommandList.destroy("cityinfo", true);
				 return 0;
			} else if (key.equals("citycollect")) {
				setExport(0);
				Expedition.ReqAddFavoriteSpace(1, City_ID, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2168, "di_\u6536\u85cf\u57ce\u6c60", null));
			} else if (key.equals("city_levy")) {
				isCityDetail = true;
				if(valneRen.data.City.isCityOwner(City_ID))
				{
					statusCity = 9;
					RoleManager.prostatus = 29;
					RoleManager.isCityManager= true;
					
					initManageEXAMCITY(1);
				}	else{
					statusCity = 9;
					RoleManager.prostatus = 29;
					RoleManager.isCityManager= true;
					
					initManageEXAMCITY(1);
					RoleManager.IsNoCityOwer=true;
				}
				
			} else if (key.equals("country_levy")) 
			{
				String capitalType = valneRen.data.City.getTypeName(City_Scale);
				// A city whose type name equals the capital-city sentence cannot be levied. The
				// test compares display text, so it relies on both lookups returning the same
				// localized string.
				if (capitalType.equals(SentenceExtraction.getSentenceByTitle(251, "di_\u90fd\u57ce", null))) 
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(252, "di_\u63d0\u793a\u4e0d\u80fd\u5f81\u6536", null));
				} else 
				{
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(253, "di_\u8054\u7f51\u8f7d\u5165\u4e2d", null));
					// status_nie tells the shared reqCityConnectCity response which flow to
					// continue: 1 for levy and 0 for election.
					status_nie=1;
					reqCityConnectCity(0L, Country.getCapitalName());
				}
			} else if (key.equals("intocityfief")) {
				// Only the first fief of the city is entered. An empty fief list shows a tip
				// instead.
				if (Fief.getFiefs(City_ID).length > 0) {
					World.enterFief(-1,
							Fief.getFiefs(City_ID)[0]);  
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(254, "di_\u63d0\u793a\u6ca1\u6709\u5c01\u5730", null));
				}
			} else if (key.equals("cityelection")) 
			{
				if(valneRen.data.Role.getCountryDutytype() == 5) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(255, "di_\u63d0\u793a\u4e0d\u80fd\u7ade\u9009", null));
					
				} else {
					
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(253, "di_\u8054\u7f51\u8f7d\u5165\u4e2d", null));
					status_nie=0;
					reqCityConnectCity(0L, Country.getCapitalName());
				}
			} else if (key.equals("countryinfocheck")) {
				int buttonY = CommandList.getGroupCmdPosY("cityinfo", "countryinfocheck");
				int buttonH = UtilAPI.getButtonHeight(8);
				buttonH = buttonH*2/3;
				
				short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
				int cityIconH = BaseRes.getResHeight(cityIcon, 0);
				
				if(buttonY + buttonH < UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH) {
					return -1;
				}
				
				if (City_country.equals("")) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(256, "di_\u63d0\u793a\u91ce\u57ce", null));
				} else if (Country.getName().equals(City_country)) {
					CountryManager.init();
					PageMain.setStatus(8);
					PageMain.setTempStatus(6);
				} else {
					CountryManager.reqCountryInfo(-1L, City_country, 1);
					CountryManager.setReqCountryStatus(3);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1462, "di_\u8054\u7f51\u56fd\u5bb6\u8be6\u7ec6", null));
				}
			} else if(key.equals("kinginfofiefcheck")) {
				int buttonY = CommandList.getGroupCmdPosY("cityinfo", "kinginfofiefcheck");
				int buttonH = UtilAPI.getButtonHeight(8);
				buttonH = buttonH*2/3;
				
				short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
				int cityIconH = BaseRes.getResHeight(cityIcon, 0);
				
				if(buttonY + buttonH < UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH) {
					return -1;
				}
				
				if (City_fiefNum <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(257, "di_\u63d0\u793a\u65e0\u5c01\u5730", null));
				} else {
					statusCity = 7;
					FiefManager.initComListChoose(0, 4);
					UIHandler.isDrawAlph = true;
					Expedition.setFiefListExport(0);
					Expedition.reqCityFiefList(City_Name, 1);
					FiefManager.isReq = true;
					Expedition.cityfiefReqType = 0;
				}
			} else if(key.equals("watchbattle"))
			{
				ArmyActionManage.enterFight(City_ID,3);
			}
			else if (key.equals("cityinfogarrison")) {
				int buttonY = CommandList.getGroupCmdPosY("cityinfo", "cityinfogarrison");
				int buttonH = UtilAPI.getButtonHeight(8);
				buttonH = buttonH*2/3;
				
				short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
				int cityIconH = BaseRes.getResHeight(cityIcon, 0);
				
				if(buttonY + buttonH < UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH) {
					return -1;
				}
				Expedition.initExped(null, 5,
						City_ID, City_Name);
				statusCity = 2;
			} else if(key.equals("cityinforepair")) 
			{
				CityManager.initFix(1, City_ID, 
						new int[]{City_defend,City_defendMax}, 
						new int[]{City_traffic, City_trafficMax}, 
						new int[]{City_turretNum, City_turretMax}, 
						city_attDefPlus);
				statusCity = 14;
			}  else if(key.equals("cityTotemCheck")) {
				
				statusCity = 23;
				CityManager.initCityTotem(City_ID, City_Scale, City_totemId, City_toTemLeftTime, City_king);
				
			} else if(key.equals("treasure"))
			{
				Treasure.initDetail_byCity(City_ID);
		       statusCity = 24;
			}
			// Every handled command keeps the screen open with -1. Only "cityinforeturn" returns
			// 0, and it destroys the command list first.
			return -1;
		}else{
			if(UtilAPI.runButtonSelect()==0)
			{
				ItemList.runItemList("cityinfo", 2);
				if(lastSelectedIdx!=CommandList.getSelectIdx("cityinfo"))
				{
					// Keeps the list scrolled to the row that belongs to the newly selected
					// command. Selections 0 and 1 map to row 0, 2 to row 4, 3 to row 5, and
					// anything above 3 to row 8. This mapping depends on the command order of the
					// "cityinfo" list.
					byte selectIdx = CommandList.getSelectIdx("cityinfo");
					if(selectIdx==0||selectIdx==1)
					ItemList.setFocus("cityinfo", 0);
					else if(selectIdx==2)
					ItemList.setFocus("cityinfo",4);  
					else if(selectIdx==3)
					ItemList.setFocus("cityinfo",5);
					else 
					ItemList.setFocus("cityinfo",8);
				}
				UtilAPI.releaseButtonSelect();
			}
		}
		
		short scrollPos = ItemList.getPosInfo("cityinfo")[4];
		short ITEM_START_Y = ItemList.getPosInfo("cityinfo")[1];
		int buttonX = UtilAPI.ComSecondUI_X + BOX_W - BW - 10;
		
		// The list buttons are repositioned every frame from their item's offset minus the scroll
		// position, so they follow the rows as they scroll. The item indices (0, 1, 4, 5, 6) must
		// match the order of the title rows in drawKingCityInfo.
		CommandList.setGroupCmdPos("cityinfo", "countryinfocheck", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 0) - scrollPos);
		CommandList.setGroupCmdPos("cityinfo", "kinginfocheck", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 1) - scrollPos);
		CommandList.setGroupCmdPos("cityinfo", "cityinfogarrison", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 4) - scrollPos);
		CommandList.setGroupCmdPos("cityinfo", "kinginfofiefcheck", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 5) - scrollPos);
		CommandList.setGroupCmdPos("cityinfo", "cityTotemCheck", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 6) - scrollPos);
		
		return -1;
	}
	
	static void drawKingCityInfo() {
		
        {
        	UIHandler.drawComSecondUI((short) 2784);
    		
    		int boxX = UtilAPI.ComSecondUI_X + 5, boxY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
    		UtilAPI.drawBox(5,boxX, boxY, BOX_W, BOX_H);

    		int contentX = boxX + 5, contentY = boxY + 5;
    		
    		short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
    		int cityIconW = BaseRes.getResWidth(cityIcon, 0);
    		int cityIconH = BaseRes.getResHeight(cityIcon, 0);
    		BaseRes.drawPng(cityIcon, contentX, contentY, 0);

    		UtilAPI.drawString(City_Name, contentX + cityIconW + 5, contentY, 0, 16383799);
    		UtilAPI.drawString("(" + City_x + "," + City_y + ")" , contentX + cityIconW + 5 + BasePaint.getStringWidth(City_Name), contentY, 0, 16383799);

    		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(190, "di_\u89c4\u6a21", null), contentX + cityIconW + 5, contentY + FontH, 0, 3381657);
    		String CityScale_name = valneRen.data.City.getTypeName(City_Scale);
    		UtilAPI.drawString(CityScale_name, 
    				contentX + cityIconW + 5 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(192, "di_\u57ce\u4e3b", null)) , contentY + FontH , 0, 15204202);
    		int printX = contentX;
    		int printY = UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH;
    		ItemList.drawScroll("cityinfo", BOX_W + printX - 15, printY, ItemList.getPosInfo("cityinfo")[3] - 3);
    		
    		int[] clip = BasePaint.getClip();
			// Rows are clipped to the box area under the header icon. The previous clip is
			// restored afterwards so later drawing is not cut.
			BasePaint.setClip(printX , printY, BOX_W, BOX_H - cityIconH - 15);
    		String kingName = City_king;
    		String country = City_country + "(" + City_flag + ")";
    		
    		String sCity_Name = SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65e0", null);
    		
    		// An empty king or country name is shown with the "none" sentence. Otherwise the level
    		// or flag is appended in parentheses.
    		kingName = City_king.equals("") ? sCity_Name : kingName + "("	+ SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][] { { "\u7b49\u7ea7", City_kinglevel + "" } }) + ")";
    		country = City_country.equals("") ? sCity_Name : country  ;
    		
    		short scrollPos = ItemList.getPosInfo("cityinfo")[4];
    		short totemIdx = CityManager.City_totemId;
    		String totemname = valneRen.data.City.getTotemName(totemIdx);
    		
    		String title[] = {
    				SentenceExtraction.getSentenceByTitle(2093, "di_\u56fd\u5bb6", null) + "：",
    				SentenceExtraction.getSentenceByTitle(192, "di_\u57ce\u4e3b", null),
    				SentenceExtraction.getSentenceByTitle(193, "di_\u5929\u8d4b", null),
    				SentenceExtraction.getSentenceByTitle(194, "di_\u7a0e\u7387", null),
    				SentenceExtraction.getSentenceByTitle(195, "di_\u9a7b\u9632", null) + ":",
    				SentenceExtraction.getSentenceByTitle(1984, "di_\u6807\u9898\u5c01\u5730", null) + ":",
    				SentenceExtraction.getSentenceByTitle(2612, "di_\u56fe\u817e", null) + ": "
    		};
    		String context[] = {
    				country,
    				kingName,
    				valneRen.data.City.getTraitName(City_talentType) + "+" + City_talentVal +"%",
    				City_rate+"%",
    				City_garrisonNum+"/"+City_garrisonMax,
    				City_fiefNum+"/"+City_fiefMax,
    				totemname
    		};
    		
    		String test = "";
    		{
    			for (int i = 0; i < title.length; i++) {
    				int h = ItemList.getItemPos("cityinfo", i) - scrollPos;
    				UtilAPI.drawString(title[i], printX + 5, printY + h, 0, 3381657);

    				// Each value scrolls with RollField only when it is wider than the space
    				// between its title and the button column.
    				RollField.draw("rollcityinfo" + i, context[i], printX + 5 + BasePaint.getStringWidth(title[i]), printY + h, UtilAPI.ComSecondUI_X + BOX_W - BW - 10	- (printX + 5 + BasePaint.getStringWidth(title[i]) + 5), BasePaint.getStringWidth(context[i]) > UtilAPI.ComSecondUI_X + BOX_W - BW - 10	- (printX + 5 + BasePaint.getStringWidth(title[i]) + 5), 15204202);

    			}
    			
    			{
    				// The notice is item 7, drawn after the seven title rows. When the city has no
    				// notice text, the "no notice" sentence is used.
    				int h = ItemList.getItemPos("cityinfo", 7) - scrollPos;
    				test = valneRen.data.City.getNotices(City_ID);
    				if (test == null) {
    					test = SentenceExtraction.getSentenceByTitle(197, "di_\u6ca1\u6709\u516c\u544a", null);
    				}

    				BasePaint.setColor(0x32c859);   
    				String testStr = SentenceExtraction.getSentenceByTitle(1899, "di_\u6807\u9898\u516c\u544a", null) + ":" + test;
    				
    				BasePaint.drawStringRect(testStr, printX + 5, printY + h, printX + 5, printY, BOX_W - 15, BOX_H - cityIconH - 15);
    			}
    		}
			
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			
			byte selectIdx = CommandList.getSelectIdx("cityinfo");
			int[] clip1 = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X, printY, UtilAPI.ComSecondUI_W, BOX_H - cityIconH - 15);
			
			// commands drawn inside the scrolling list area, clipped to it
			String[] spcialCmdName = new String[]{
				"countryinfocheck",
				"kinginfocheck",
				"cityinfogarrison",
				"kinginfofiefcheck",
				"cityTotemCheck",
			};
			{
				for(int i=0;i<CommandList.getCmdNum("cityinfo");i++)
				{
					String cmdname1 = CommandList.getCmdName("cityinfo", i);
					for(int j=0;j<spcialCmdName.length;j++)
					{
						if(cmdname1.equals(spcialCmdName[j]))
						{
							CommandList.drawCmd("cityinfo", spcialCmdName[j], selectIdx==i, true);
						}	
					}
				}
			}
			BasePaint.setClip(clip1[0], clip1[1], clip1[2], clip1[3]);
			
			{
				for(int i=0;i<CommandList.getCmdNum("cityinfo");i++)
				{
					String cmdname = CommandList.getCmdName("cityinfo", i);
					boolean ishave=true;
					for(int j=0;j<spcialCmdName.length;j++)
					{
						if(cmdname.equals(spcialCmdName[j])){
							ishave=false;
							break;
						}	
					}
					if(ishave)
					CommandList.drawCmd("cityinfo", cmdname, selectIdx==i, true);
				}
			}	
		}
        
	}

	static void initCountrycoolce()
	{
		valneRen.game.RoleManager.isROLE=false;
		int bW=GAP_X*2+40;
		int buttonH = UtilAPI.getButtonHeight(8);
		button_LookReturn=new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-bW-5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonH,
				bW,buttonH};
		button_surebutton=new int[]{UtilAPI.ComSecondUI_X + 5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonH,
				bW,buttonH};
		
		// Centres the middle button in the gap between the other two: the confirm button's right
		// edge plus the return button's left edge, halved. With the confirm button at 10..50 and
		// the return button at 200..240 (bW 40), this gives (50 + 160) / 2 = 105, so the middle
		// button spans 105..145.
		button_drenation=new int[]{( button_surebutton[0] + bW + button_LookReturn[0] - bW) / 2
				,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonH,bW,buttonH};
		// The view starts on index 1 only when no request is pending, CountryCResu is 0 and
		// nearMainCity is false. Otherwise it starts on index 0.
		if(!isReq&&CountryCResu==0&&!nearMainCity)
			Look_MainIDx=1;
		else
			Look_MainIDx=0;
		UIHandler.isDrawAlph = true;
	}

    static byte Fix_Mainidx = 0;//主界面选项

    static int BOX_W;//小box

    static String dretination;//描述
    static int dretination_idx = 0;//0返回

    static int[] Dretinationreturn;//返回
    static int statusCity;//城市下的菜单
    static boolean nearMainCity = false;//是否靠近主城
    static int MaxCollectNum;//最大次数
    static long MaxCoin;//最大铜币
    static long CurCoin;//当前铜币
    static long CurFood;//当前粮草
    static long MaxFood;//最大粮草

    /**
     * Runs one frame of the collect screen and returns -1, because no branch here sets a different
     * value. Look_MainIDx picks the action: 0 returns, 1 opens the collect confirm and 2 opens the
     * city description.
     */
    static int runCountryCoolec() {
        int idx = -1;
        // The info request fires on every frame while MaxCoin is still 0. MaxCoin is the only sign
        // that a reply has arrived, so a reply that leaves it at 0 makes the request repeat.
        if (!valneRen.data.City.getTypeName(City_Scale).equals(SentenceExtraction.getSentenceByTitle(251, "di_都城", (String[][]) null))
                && !nearMainCity && MaxCoin == 0) {// 非都城、非门户城池且尚未取得资源信息时请求
            reqCityCountryCollectInfo(City_ID, City_Name);
        }
        // A result of 0 means no button animation is running, so raw input is read. A result of 2
        // means the pressed button has finished and its action is taken below.
        int runButtonSelect = UtilAPI.runButtonSelect();
        boolean isSure = false;
        if (runButtonSelect == 0) {
            if (BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])) {
                Look_MainIDx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                Look_MainIDx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // The collect button takes input only when the data has arrived and CountryCResu is 0.
            // drawCountryCoolec also hides that button near the main city, but this check does not
            // test nearMainCity.
            if (!isReq && CountryCResu == 0) {// 请求完成且可征收
                if (BaseInput.isPointerAction(1, button_surebutton[0], button_surebutton[1], button_surebutton[2], button_surebutton[3])
                        || BaseInput.isSingleKeyPressed(131072)) {
                    Look_MainIDx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                }
            }

            if (BaseInput.isPointerAction(1, button_drenation[0], button_drenation[1], button_drenation[2], button_drenation[3])) {
                Look_MainIDx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // Keys 1 and 2 cycle focus in opposite directions. When collecting is allowed, the
            // order is 0→2→1→0 for key 1 and 0→1→2→0 for key 2. Otherwise focus toggles between 0
            // and 2, so index 1 is skipped.
            if (BaseInput.isSingleKeyPressed(1)) {
                if (!isReq && CountryCResu == 0) {// 请求完成且可征收
                    if (Look_MainIDx == 1) {
                        Look_MainIDx = 0;
                    } else if (Look_MainIDx == 0) {
                        Look_MainIDx = 2;
                    } else if (Look_MainIDx == 2) {
                        Look_MainIDx = 1;
                    }
                } else {
                    if (Look_MainIDx == 2) {
                        Look_MainIDx = 0;
                    } else if (Look_MainIDx == 0) {
                        Look_MainIDx = 2;
                    }
                }
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(2)) {
                if (!isReq && CountryCResu == 0) {// 请求完成且可征收
                    if (Look_MainIDx == 1) {
                        Look_MainIDx = 2;
                    } else if (Look_MainIDx == 0) {
                        Look_MainIDx = 1;
                    } else if (Look_MainIDx == 2) {
                        Look_MainIDx = 0;
                    }
                } else {
                    if (Look_MainIDx == 2) {
                        Look_MainIDx = 0;
                    } else if (Look_MainIDx == 0) {
                        Look_MainIDx = 2;
                    }
                }
                BaseInput.clearState();
            }
            // Key 65536 confirms the focused button on this frame, which has the same effect as a
            // finished button animation.
            if (BaseInput.isSingleKeyPressed(65536)) {
                isSure = true;
                BaseInput.clearState();
            }
        }
        if (isSure || runButtonSelect == 2) {
            if (Look_MainIDx == 0) {
                // Leaving this screen clears nearMainCity, so the next city starts without the
                // gateway flag.
                nearMainCity = false;
                statusCity = 0;
            } else if (Look_MainIDx == 1) {
                statusCity = 11;
                // The state must be set before initCountryCoolectSure runs, because that call
                // sends the collect request and moves focus back to 0.
                initCountryCoolectSure();
            } else if (Look_MainIDx == 2) {
                statusCity = 13;
                initDretination(CountryDec);
            }
        }

        return idx;
    }

    /**
     * The message depends on the case. A capital city or a gateway city gets a fixed notice.
     * Otherwise CountryCResu picks the text: 0 means collecting is allowed, 1 means not yet, 2
     * means the collect limit is reached, and 3 means there are no resources.
     */
    static void drawCountryCoolec() {
        UIHandler.drawComSecondUI((short) 2672);
        String key = "";
        String info = "";
        if (valneRen.data.City.getTypeName(City_Scale).equals(SentenceExtraction.getSentenceByTitle(251, "di_都城", (String[][]) null))) {// 都城不能征收
            info = SentenceExtraction.getSentenceByTitle(252, "di_提示不能征收", (String[][]) null);
            key = "";
        } else if (nearMainCity) {// 太靠近主城
            info = SentenceExtraction.getSentenceByTitle(259, "di_提示门户城池", (String[][]) null);
            key = "";
        } else {
            // isReq is worked out again here on every draw from MaxCoin. The run method reads the
            // value set on the previous frame.
            if (MaxCoin == 0) {
                isReq = true;
            } else {
                isReq = false;
            }
            if (!isReq) {
                if (CountryCResu == 1) {
                    key = SentenceExtraction.getSentenceByTitle(260, "di_资源累积", (String[][]) null) + "\n"
                            + SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", (String[][]) null) + ": " + CurCoin + "/" + MaxCoin + "\n"
                            + SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", (String[][]) null) + ": " + CurFood + "/" + MaxFood
                            + "\n";
                    info = SentenceExtraction.getSentenceByTitle(261, "di_不能征收", (String[][]) null);


                } else if (CountryCResu == 2) {
                    key = "";
                    info = SentenceExtraction.getSentenceByTitle(262, "re_征收已满", new String[][]{{"数量", "" + MaxCollectNum}});
                } else if (CountryCResu == 3) {
                    key = SentenceExtraction.getSentenceByTitle(260, "di_资源累积", (String[][]) null) + "\n"
                            + SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", (String[][]) null) + ": " + CurCoin + "/" + MaxCoin + "\n"
                            + SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", (String[][]) null) + ": " + CurFood + "/" + MaxFood
                            + "\n";
                    info = SentenceExtraction.getSentenceByTitle(263, "di_没有资源", (String[][]) null);
                } else if (CountryCResu == 0) {// 可征收
                    key = SentenceExtraction.getSentenceByTitle(260, "di_资源累积", (String[][]) null) + "\n"
                            + SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", (String[][]) null) + ": " + CurCoin + "/" + MaxCoin + "\n"
                            + SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", (String[][]) null) + ": " + CurFood + "/" + MaxFood
                            + "\n" + SentenceExtraction.getSentenceByTitle(264, "di_征收次数", (String[][]) null) + ":" + CurCollectNum + "/"
                            + MaxCollectNum + "\n";
                    info = SentenceExtraction.getSentenceByTitle(265, "di_是否征收", (String[][]) null);
                } else {
                    key = "";
                    info = "";
                }
            } else {
                key = SentenceExtraction.getSentenceByTitle(219, "di_请求中", (String[][]) null);// 请求中
            }
        }
        int UI_X = UtilAPI.ComSecondUI_X + 5;// 大小
        int infoBox_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int infoBox_W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        // The text box stops above the button row. The space under it is 2 pixels of border, one
        // font height and 20 pixels of padding.
        int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2//
                - BasePaint.getFontHeight() - 20//
                - infoBox_Y;

        UtilAPI.drawBox(5, UI_X, infoBox_Y, infoBox_W, height);
        // The resource lines come first, then the prompt, in one block of text that is 10 pixels
        // narrower than the box.
        UtilAPI.drawStokeTextRect(key + info, UI_X + 5, infoBox_Y + 5, UI_X + 5, infoBox_Y + 5, infoBox_W - 10, height - 15, UIHandler.SysFontColor[0], 0);

        UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 0);// 返回
        if (!isReq && CountryCResu == 0 && !nearMainCity) {// 请求完成且可征收
            UtilAPI.drawButton(button_surebutton[0], button_surebutton[1], 8, button_surebutton[2], 2570, Look_MainIDx == 1);
        }

        UtilAPI.drawButton(button_drenation[0], button_drenation[1], 8, button_drenation[2], 2659, Look_MainIDx == 2);
    }

    /**
     * Sets up the confirm popup that holds only a return button. The button sits one eighth of the
     * panel height above the bottom edge. This method also sends the collect request.
     */
    static void initCountryCoolectSure() {
        int BUTTON_W = GAP_X * 2 + 40;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        // Each button array holds x, y, width and height in that order, which is the order the
        // pointer hit test and drawButton expect.
        button_LookReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BUTTON_W - 5,//
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H //
                        - UtilAPI.ComSecondUI_H / 4 / 2, BUTTON_W, BUTTON_H};
        Look_MainIDx = 0;
        reqCityCountryCollect(City_ID, City_Name);
        UIHandler.isDrawAlph = true;
    }

    /**
     * Returns 0 when the return button is confirmed, and -1 otherwise. Focus can move to 1 even
     * though no second button is drawn.
     */
    static int runCountryCoolectSure() {
        int idx = -1;
        int runButtonSelect = UtilAPI.runButtonSelect();
        boolean isSure = false;
        if (runButtonSelect == 0) {
            if (BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])) {
                Look_MainIDx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(1)) {
                if (Look_MainIDx == 1) {
                    Look_MainIDx = 0;
                } else if (Look_MainIDx == 0) {
                    Look_MainIDx = 1;
                }
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(2)) {
                if (Look_MainIDx == 1) {
                    Look_MainIDx = 0;
                } else if (Look_MainIDx == 0) {
                    Look_MainIDx = 1;
                }
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(65536)) {
                BaseInput.clearState();
                isSure = true;
            }
        }
        if (isSure || runButtonSelect == 2) {
            if (Look_MainIDx == 0) {
                idx = 0;
            }
        }
        return idx;
    }

    static void drawCountryCoolectSure() {
        // The title shows "collecting online" until MaxCoin is not 0.
        if (MaxCoin == 0) {
            RoleManager.drawSmallSecondUI(SentenceExtraction.getSentenceByTitle(266, "di_联网征收中", (String[][]) null));// 联网征收中
        } else {
            RoleManager.drawSmallSecondUI((short) 3319);
        }
        if (MaxCoin == 0) {
            isReq = true;
        } else {
            isReq = false;
        }
        String key = "";
        if (isReq) {
            key = SentenceExtraction.getSentenceByTitle(219, "di_请求中", (String[][]) null);// 请求中
        } else {
            // A null CountryResultStr falls back to the "unknown" sentence, so no null text is
            // ever drawn.
            key = CountryResultStr;
            if (key == null) {
                key = SentenceExtraction.getSentenceByTitle(185, "di_未知", (String[][]) null);// 未知结果
            }
        }

        int UI_X = UtilAPI.ComSecondUI_X + 5;// 大小
        // The text box is moved down by half of the panel's top quarter plus the height of one
        // type-9 button, so it stays clear of the smaller popup header.
        int infoBox_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
        int infoBox_W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        int height = UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BH - 8;
        UtilAPI.drawBox(5, UI_X, infoBox_Y, infoBox_W, height);
        UtilAPI.drawStokeTextRect(key, UI_X + 5, infoBox_Y + 5, UI_X + 5, infoBox_Y + 5, infoBox_W - 10, height, UIHandler.SysFontColor[0], 0);

        UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 0);
    }


    /**
     * Sets up the scrolling description screen. The InfoPanel gets the text area, and its content
     * height comes from the wrapped height of the key text.
     */
    static void initDretination(String key) {
        int BUTTON_W = GAP_X * 2 + 40;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        Dretinationreturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BUTTON_W - 5,//
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H, BUTTON_W, BUTTON_H};

        int infoBox_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H//
                - 20 - infoBox_Y;
        dretination_idx = 0;
        UIHandler.isDrawAlph = true;

        dretination = key;
        short[] rect = {(short) (UtilAPI.ComSecondUI_X + 5), (short) (infoBox_Y + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2),
                (short) height};
        InfoPanel.newInfoPanel(Infopanel_Common, rect);
        // The wrap width is taken from BOX_W. drawDretination uses a width based on the screen
        // instead.
        int stringHeight = UtilAPI.getStringInRectHeight(key, BOX_W - 10);
        InfoPanel.setSize(Infopanel_Common, rect[2], stringHeight);
    }

    /**
     * Returns 0 when the caller should close this screen. Otherwise it returns -1 and may change
     * RoleManager.prostatus or statusCity directly. The checks run in a fixed order: city manager
     * first, then role, then isdreation, and finally the fallback to city state 0.
     */
    static int runDretination() {
        int idx = -1;
        int runButtonSelect = UtilAPI.runButtonSelect();
        boolean isSure = false;
        if (runButtonSelect == 0) {
            if (BaseInput.isPointerAction(1, Dretinationreturn[0], Dretinationreturn[1], Dretinationreturn[2], Dretinationreturn[3])
                    || BaseInput.isSingleKeyPressed(262144)) {
                dretination_idx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // The input state is cleared below, inside the confirm branch, so a 65536 press that
            // comes in with no confirm still reaches InfoPanel.run.
            if (BaseInput.isSingleKeyPressed(65536)) {
                isSure = true;
            }
            // Scroll input is passed on only when no button animation is running.
            InfoPanel.run(Infopanel_Common, 3);
        }

        if (isSure || runButtonSelect == 2) {
            BaseInput.clearState();
            if (dretination_idx == 0) {
                if (RoleManager.isCityManager) {
                    idx = 0;
                } else if (RoleManager.isROLE) {
                    RoleManager.prostatus = 20;
                } else if (isdreation) {
                    idx = 0;
                } else {
                    statusCity = 0;
                }
            }
        }
        return idx;
    }

    static void drawDretination() {
        if (isdreation) {
            UIHandler.drawComSecondUI((short) 3284);
        } else {
            UIHandler.drawComSecondUI((short) 2659);
        }

        int BUTTON_H = UtilAPI.getButtonHeight(8);
        int UI_X = UtilAPI.ComSecondUI_X + 5;
        int Infopanel_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H//
                - 20 - Infopanel_Y;

        // Element 5 of the panel position is the scroll offset. The text's y position moves up by
        // this amount while the clip area stays fixed.
        int scrollY = InfoPanel.getPosInfo(Infopanel_Common)[5];// 滚动偏移
        UtilAPI.drawBox(5, UI_X, Infopanel_Y, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, height);

        String txtDesc = dretination;
        int UI_W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        UtilAPI.drawStokeTextRect(txtDesc, UI_X + 5, Infopanel_Y + 5 - scrollY, UI_X + 5, Infopanel_Y + 5, UI_W - 15, height - 15, UIHandler.SysFontColor[0], 0);
        // The scroll bar is drawn 8 pixels inside the right edge of the box.
        InfoPanel.drawScroll(Infopanel_Common, UI_X + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 8, Infopanel_Y + 2, height - 4);
        UtilAPI.drawButton(Dretinationreturn[0], Dretinationreturn[1], 8, Dretinationreturn[2], 2547, dretination_idx == 0);
    }

    /**
     * Sets up the owner screen with three buttons on the bottom row. Details is on the left and
     * twice as wide, return is on the right, and confirm is placed between them.
     */
    static void initCityOwerComp() {
        int gap_x = GAP_X;
        int BUTTON_W = gap_x * 2 + 40;
        int BUTTON_W2 = gap_x * 2 + 80;
        int buttonHeight = UtilAPI.getButtonHeight(8);
        int infoBox_X = UtilAPI.ComSecondUI_X + 5;
        int infoBox_W = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W;
        // These two calls have no effect here because their return values are thrown away.
        BaseRes.getResHeight(2933, 0);
        BasePaint.getFontHeight();

        button_LookReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BUTTON_W - 5//
                , UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight,//
                BUTTON_W, buttonHeight};
        // The x position is the midpoint of two values, the end of the details button and a point
        // near the right edge. Note that infoBox_W here is an absolute x position and not a width.
        button_SureComp = new int[]{(infoBox_X + BUTTON_W2 + infoBox_W - BUTTON_W - 10 - BUTTON_W) / 2,//
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight,//
                BUTTON_W, buttonHeight};
        button_CompDetail = new int[]{UtilAPI.ComSecondUI_X + 5//
                , UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, BUTTON_W2, buttonHeight};

        Look_MainIDx = 0;
        UIHandler.isDrawAlph = true;
        Fix_Mainidx = 0;
    }

	static short campaignNum; // 报名人数
	static long campaignTime; // 竞选失效时间

	// 连合巴顿组件
	static int button_LookReturn[];

	/**
	 * Runs one frame of the city-owner campaign screen. Returns 4 for the left button, 5 for the
	 * middle one, and 0, 1 or 2 for the detail button depending on campaignSelfStatus[0]. Returns
	 * -1 while nothing is chosen.
	 */
	static int runCityOwerComp() {

		int ret = -1;
		// 变量
		boolean is_KeyPress = false;
		// 流程
		int key = UtilAPI.runButtonSelect();
		if (key == 0) {
			if (BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2],
					button_LookReturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1, button_SureComp[0], button_SureComp[1], button_SureComp[2],
					button_SureComp[3])) {
				Look_MainIDx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if (BaseInput.isPointerAction(1, button_CompDetail[0], button_CompDetail[1], button_CompDetail[2],
					button_CompDetail[3]) || BaseInput.isSingleKeyPressed(131072)) {
				Look_MainIDx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 方向键
			if (BaseInput.isSingleKeyPressed(8) || BaseInput.isSingleKeyPressed(2)) {

				if (Look_MainIDx == 1) {
					Look_MainIDx = 0;
				} else if (Look_MainIDx == 0) {
					Look_MainIDx = 2;
				} else if (Look_MainIDx == 2) {
					Look_MainIDx = 1;
				}
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(4) || BaseInput.isSingleKeyPressed(1)) {
				if (Look_MainIDx == 1) {
					Look_MainIDx = 2;
				} else if (Look_MainIDx == 0) {
					Look_MainIDx = 1;
				} else if (Look_MainIDx == 2) {
					Look_MainIDx = 0;
				}
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(65536)) {
				is_KeyPress = true;
				BaseInput.clearState();

			}

		}
		// Choosing the detail button reads campaignSelfStatus[0], so that array must hold at least
		// one element by then. For status 0 and 1, isReqPoint is also set, which shows the
		// hourglass until a reply clears it.
		if (is_KeyPress || key == 2) {
			if (Look_MainIDx == 0) {
				return 4;
			} else if (Look_MainIDx == 1) {
				return 5;
			} else if (Look_MainIDx == 2) {
				if (campaignSelfStatus[0] == 0) {
					IsNoReport = true;
					SetReportState(0);
					isReqPoint = true;
					return 0;
				} else if (campaignSelfStatus[0] == 1) {
					SetReportState(1);
					isReqPoint = true;
					IsNoReport = false;
					return 1;
				} else if (getReportState() == 2 || campaignSelfStatus[0] == 2) {
					SetReportState(2);
					IsNoReport = false;
					return 2;
				}

			}
		}
		// 联网
		if (getCampaignRemainTime() == 0) {
			if (!isReqPoint) {
				reqCityOwnerCampaignRoleList(City_ID, City_Name);
				reqCityOwnerCampaignInfo(City_ID, City_Name);
				isReqPoint = true;
			}
		}
		if (isReqPoint) {
			UtilAPI.showHourGlass();
		}

		return ret;
	}

	static void drawCityOwerComp() {
		UIHandler.drawComSecondUI((short) 3283);
		String tipStr = "";
		String str1 = "";

		// A campaign time of zero or below means no data has arrived yet, so the request text
		// replaces the owner and deadline lines.
		if (campaignTime <= 0) {
			isReq = true;
		} else {
			isReq = false;
		}

		if (isReq) {
			str1 = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		} else {

			// When reqCityInfoExport is 1 the owner name comes from the last reply; otherwise it
			// comes from the world table for the current city.
			str1 = SentenceExtraction.getSentenceByTitle(268, "di_当前城主", null)
					+ ((reqCityInfoExport == 1) ? City_king : World.cityOwnerNames[World.curCityIdx]);

			tipStr = SentenceExtraction.getSentenceByTitle(269, "di_报名截止", null)
					+ UtilAPI.secondToClockType(getCampaignRemainTime() / 1000L) + "\n"
					+ SentenceExtraction.getSentenceByTitle(270, "di_竞选人数", null) + (campaignNum) + "\n";

		}

		int k = UtilAPI.ComSecondUI_X + 5;
		int j = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		// Box height fills from below the title image down to the button row, leaving one font
		// line plus 22 pixels.
		int i = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BasePaint.getFontHeight() - 20 - j;

		UtilAPI.drawBox(5, k, j, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, i);

		int k2 = k + 5;
		int l2 = j + 5;
		
		UtilAPI.drawStokeTextRect(str1,k2,l2,k2,l2,BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 15,i-15,8321219,0);
		l2 += BasePaint.getFontHeight();
		UtilAPI.drawStokeTextRect(tipStr,k2,l2,k2,l2,BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10,BaseUtil.getScreenH()/2 - 15,UIHandler.SysFontColor[0],0);

		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2],
				2547, Look_MainIDx == 0);

		UtilAPI.drawButton(button_SureComp[0], button_SureComp[1], 8, button_SureComp[2],
				2659, Look_MainIDx == 1);

		UtilAPI.drawButton(button_CompDetail[0], button_CompDetail[1], 8, button_CompDetail[2],
				2673, Look_MainIDx == 2);

	}

	// ///////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////

	static void initCompDetail() { // 带标签页的竞选详情面板
		// 主界面背景初始化
		int tab_h = BaseRes.getResHeight(1876, 0);
		// Width is screen width minus 20, but never below 240. On a 200-wide screen the box is 240
		// wide and starts at x = -20.
		int w = SCREEN_W - 20, h = SCREEN_H;
		if (w < 240) {
			w = 240;
		}
		boxBakPos = new short[] { (short) ((SCREEN_W - w) / 2), (short) ((SCREEN_H - h) / 2), (short) w, (short) h };

		// ///////////////////////////////
		// 第一层
		CompTabPos = new short[] { (short) (UtilAPI.ComSecondUI_X), (short) (UtilAPI.ComSecondUI_CONTENT_Y),
				(short) (UtilAPI.ComSecondUI_W), (short) (UtilAPI.ComSecondUI_CONTENT_H) };
		contentTabPos = new short[] { (short) (CompTabPos[0] + 5), (short) (CompTabPos[1] + tab_h + 5),
				(short) (CompTabPos[2] - 10), (short) (CompTabPos[3] - tab_h - 10) };
		LablePanel.destory("compmenu");
		LablePanel.newLablePanel("compmenu", CompTabPos);
		for (int i = 0; i < CompTabs.length; i++) {
			LablePanel.addTab("compmenu", CompTabs[i], null);
		}
		mainMenuIdx = 0;

		// -1 matches no tab index, so the first runCompDetail frame always takes the tab-change
		// branch and initialises the selected tab.
		mainTabIdx = -1;

	}

	/**
	 * Runs the tabbed detail panel. On a tab change it only initialises the new tab; the tab's own
	 * run starts on the next frame. Always returns -1, so callers cannot leave through this return
	 * value.
	 */
	static int runCompDetail() {

		int ret = -1;

		// 流程
		int key = UtilAPI.runButtonSelect();
		boolean is_KeyPress_2 = false;
		if (key == 0) {
			// 处理上层
			LablePanel.run("compmenu", 3);
			int k = LablePanel.getSelectIdx("compmenu");

			if (BaseInput.isSingleKeyPressed(65536)) {
				is_KeyPress_2 = true;
				BaseInput.clearState();
			}

			if (k == mainTabIdx) {
				if (mainTabIdx == 1) {
					ret = runSupport();
				} else if (mainTabIdx == 0) {
					ret = runOtherComp();
				}
				if (ret == 0) { // 返回(处理上层)
					mainMenuIdx = 0;
				}
			} else { // 换页
				mainTabIdx = k;

				if (mainTabIdx == 1) {
					initSupport();
					// 初始化子菜单界面
				} else if (mainTabIdx == 0) {

					initOtherComp(Count);
				}
			}
		}
		if (key == 2 || is_KeyPress_2) {
			// 处理下层
			if (mainMenuIdx == 0) {
				if (mainTabIdx == 1) {
					ChooseTabSupport();
				} else if (mainTabIdx == 0) {
					ChooseTabOtherComp();
				}
			}
		}

		if (isReqPoint) {
			UtilAPI.showHourGlass();
		}

		return -1;
	}

	// 检查，处理竞选 已支持列表里被选的人
	static void ChooseTabSupport() {

		// ItemList_MainIDx 2 is the return button, 1 is the quit button and 0 is a list row. Row 0
		// requests that supporter's info, using Support_sel as the index into supporterNames[0].
		int item = ItemList_MainIDx;
		if (item == 2) {
			electionStatus = 0;
		} else if (item == 1) {
			String panelStr = SentenceExtraction.getSentenceByTitle(271, "di_联网退出竞选", null);
			UtilAPI.initComConnectTip(panelStr);
			reqCityOwnerCampaignCtrl(City_ID, City_Name, 0, null, 2);
		} else if (item == 0) {
			SetRoleInfo_return(4);
			FriendManage.setKingShowType(0);
			// 请求君信息
			FriendManage.reqRoleInfo(-1, supporterNames[0][Support_sel]);
			String panelStr = SentenceExtraction.getSentenceByTitle(2144, "di_请求君信息", null);
			UtilAPI.initComConnectTip(panelStr);
			electionStatus = 65;
		}
	}

	// 检查，处理竞选 尝试竞选列表里被选的人
	static void ChooseTabOtherComp() {

		int item = OtherComp_Idx;
		if (item == 1) {

			electionStatus = 0;
		} else if (item == 0) {
			// 点发起竞选
			if (!isReqPoint) {

				// 判断被选的人是否是自己

				if (Role.getName().startsWith(campaignerName[Support_sel])) {
					if (Role.getName().endsWith(campaignerName[Support_sel])) {
						CompType = 0;
						// 查看我报名的状况
					} else {
						CompType = 1;
						// 查看别人的详情
					}

				} else {
					CompType = 1;
					// 查看别人的详情
				}
				// Guarded by isReqPoint, so repeated confirms send only one request until the
				// reply clears the flag.
				isReqPoint = true;
				stateForCom = 2;
				SetEnterBattleStatus(0);
				SetReqDataorRepain(0);
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, campaignerName[Support_sel]);
			}

		}
	}

	static void drawCompDetail() {

		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X,
				UtilAPI.ComSecondUI_Y + BasePaint.getFontHeight(), UtilAPI.ComSecondUI_W,
				BaseRes.getResHeight(2213, 0) * 2);

		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W,
				3284, false);

		// 显示上层
		LablePanel.draw("compmenu"); // 显示标签

		// 显示下层
		if (mainTabIdx == 1) {
			drawSupport();
		} else if (mainTabIdx == 0) {
			drawOtherComp();
		}
	}

	// /////////////////////////////////////////////////////////////////////

	static void initSupport() {
		int reward0, reward1;
		// Button width scales with screen width: 2 * 5 + 40 = 50 on a 240-wide screen.
		reward0 = GAP_X * 2 + 40;

		reward1 = UtilAPI.getButtonHeight(8);


		CompReturnButton = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - reward0 - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - reward1, reward0, reward1 };

		QuitCompButton = new int[] { UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - reward1, reward0, reward1 };


		flushSupportList();

		ItemListIDx = 0;
		// Focus starts on the return button rather than the list, so an empty list still has a
		// valid target.
		ItemList_MainIDx = 2;

	}

	static void flushSupportList() {
		int itemlist_x;
		int itemlist_y;
		int itemlist_w;
		int itemlist_h;
		// One row per SelfSupport. The supporter arrays must hold at least that many entries in
		// row 0, because drawSupportInfo indexes them by row.
		int count = SelfSupport;
		itemlist_x = UtilAPI.ComSecondUI_X + 5;
		itemlist_y = UtilAPI.ComSecondUI_CONTENT_Y + 25 + 5;
		itemlist_w = UtilAPI.ComSecondUI_W - 15;
		itemlist_h = UtilAPI.ComSecondUI_CONTENT_H - 15 - UtilAPI.getButtonHeight(8) - 20;

		ItemList.destroy("MySupport");

		comListPanel = BasePaint.getFontHeight() * 3;

		// Each row is three font lines high, but never less than 60 pixels, so the icon and both
		// text lines fit.
		if (comListPanel < 20 * 3) {
			comListPanel = 20 * 3;
		}

		int ret = ItemList.newItemList("MySupport",
				new short[] { (short) itemlist_x, (short) itemlist_y, (short) itemlist_w, (short) itemlist_h });
		if (ret == 0) {
			for (int i = 0; i < count; i++) {
				int iHeight = comListPanel;
				ItemList.addItem("MySupport", iHeight);
			}
		}
		ItemList.setFocus("MySupport", 0);

	}

	static int runSupport() {

		// 上层选项的切换
		Support_sel = ItemList.getSelectIdx("MySupport");

		// 流程
		if (BaseInput.isPointerAction(1, CompReturnButton[0], CompReturnButton[1], CompReturnButton[2],
				CompReturnButton[3]) || BaseInput.isSingleKeyPressed(262144)) {
			ItemList_MainIDx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}

		if (BaseInput.isPointerAction(1, QuitCompButton[0], QuitCompButton[1], QuitCompButton[2],
				QuitCompButton[3])) {
			ItemList_MainIDx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}

		// While focus is on a button, keys 1 and 2 move focus. With an empty list, focus only
		// swaps between the two buttons, because there is no row to enter.
		if (ItemList_MainIDx != 0) {

			if (BaseInput.isSingleKeyPressed(1)) {

				if (ItemList.getItemNum("MySupport") == 0) {
					if (ItemList_MainIDx == 1) {
						ItemList_MainIDx = 2;
					} else if (ItemList_MainIDx == 2) {
						ItemList_MainIDx = 1;
					}
				} else {
					if (ItemList_MainIDx == 1) {
						ItemList_MainIDx = 0;
					} else if (ItemList_MainIDx == 2) {

						ItemList_MainIDx = 1;
					}
				}
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(2)) {
				if (ItemList.getItemNum("MySupport") == 0) {
					if (ItemList_MainIDx == 1) {
						ItemList_MainIDx = 2;
					} else if (ItemList_MainIDx == 2) {
						ItemList_MainIDx = 1;
					}
				} else {
					if (ItemList_MainIDx == 2) {
						ItemList_MainIDx = 0;
					} else if (ItemList_MainIDx == 1) {

						ItemList_MainIDx = 2;
					}
				}
				BaseInput.clearState();
			}
		}
		// Action 3 lets the list handle movement itself; action 2 is used while a button holds
		// focus.
		int action = 3;
		if (ItemList_MainIDx != 0) {
			action = 2;
		}
		// 不管有无竞选人，"ItemList"都是用到有竞选人时的“size”
		// 这样做使得“key”返回大小区别值
		ItemListIDx = ItemList.runItemList("MySupport", action);

		// 非空
		if (ItemList.getItemNum("MySupport") != 0) {
			// 上方
			if (ItemListIDx >= 10000) {
				ItemListIDx = ItemListIDx - 10000;
				ItemList_MainIDx = 0;

			} else if (ItemListIDx == ItemList.getItemNum("MySupport")) {
				// 换底部
				ItemListIDx = ItemList.getItemNum("MySupport") - 1;
				if (ItemListIDx == ItemList.getItemNum("MySupport") - 1) {
					ItemList_MainIDx = 1;
				}

			} else if (ItemListIDx == -1) {
				ItemListIDx = 1;// 从底部（退出竞选）
				ItemList_MainIDx = 2;// 进入底部

			} else if (ItemListIDx <= -100) {

				ItemListIDx = -ItemListIDx - 100;
				ItemList_MainIDx = 0;

			}

		}

		int ret = -1;

		return ret;
	}

	static void drawSupport() {
		int subStartY, listMaxItemNum, i;

		int btn_h = UtilAPI.getButtonHeight(8);
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1], 8, CompReturnButton[2],
				2547, ItemList_MainIDx == 2);

		// Quit is drawn a third wider than its hit box, which keeps the width stored in
		// QuitCompButton[2].
		UtilAPI.drawButton(QuitCompButton[0], QuitCompButton[1], 8, QuitCompButton[2] * 4 / 3,
				2666, ItemList_MainIDx == 1);

		// --------------------------------------------

		int k2 = UtilAPI.ComSecondUI_X + 10;
		if (ItemList.getItemNum("MySupport") == 0) {
			UtilAPI.drawBox(5, k2 - 5, UtilAPI.ComSecondUI_CONTENT_Y + 25,
					BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15,
					UtilAPI.ComSecondUI_CONTENT_H - UtilAPI.ComSecondUI_CONTENT_Y - btn_h - 10);

			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), k2,
							5 + UtilAPI.ComSecondUI_CONTENT_Y + 25,
							13421772, 0, 0);
		} else {
			// 显示自己支持的人列表！
			int listW = 0;
			listW = ItemList.getPosInfo("MySupport")[2];
			listMaxItemNum = comListPanel;

			UIHandler.drawDownLine();
			int lsScrollX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10;
			ItemList.drawScroll("MySupport", lsScrollX, ItemList.getPosInfo("MySupport")[1],
					ItemList.getPosInfo("MySupport")[3]);

			subStartY = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25 - ItemList.getPosInfo("MySupport")[4];

			int[] clip = BasePaint.getClip();
			int k3 = k2 - 5;
			BasePaint.setClip(k3, UtilAPI.ComSecondUI_CONTENT_Y + 25 + 5 - 3, listW,
					ItemList.getPosInfo("MySupport")[3]);
			// Rows scrolled past the bottom, or lying entirely above the top, are skipped. Index 4
			// of the position info is subtracted as the scroll offset.
			for (int l = 0; l < ItemList.getItemNum("MySupport"); l++) {
				int iPos = ItemList.getItemPos("MySupport", l);
				if (iPos - ItemList.getPosInfo("MySupport")[4] >= ItemList
						.getPosInfo("MySupport")[3]) {
					continue;
				}
				if ((iPos - ItemList.getPosInfo("MySupport")[4]
						+ ItemList.getPosInfo("MySupport")[5] / ItemList.getItemNum("MySupport"))
						- 3 <= 0) {
					continue;
				}

				i = subStartY + iPos - 5;

				UtilAPI.drawBox(5, k3, i, listW, listMaxItemNum);

				if (ItemListIDx == l && ItemList_MainIDx == 0) {

					// The highlight box extends 2 to 3 pixels beyond the row on each side, so it
					// is drawn inside the same clip as the rows.
					UtilAPI.drawBox(3, k2 - 7, subStartY + iPos - 8, listW + 4, listMaxItemNum + 6);

				}

				drawSupportInfo(l, k2, i, listW, listMaxItemNum);
			}

			// Restores the caller's clip so later drawing is not limited to the list area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

	}

	static void drawSupportInfo(int idx, int subStartX, int subStartY, int MsubW, int subItemH) {
		boolean isSelected = false;
		int k = 0;
		int l = 0;
		int tmp;

		isSelected = ItemList_MainIDx == 0 && Support_sel == idx;
		tmp = 0;

		// The icon may load asynchronously; its size is read after the lookup so the vertical
		// centring uses whichever image is returned.
		short iconId = UtilAPI.getAsynchronousIcon(supporterHeadIds[0][idx], 0);

		k = BaseRes.getResHeight(iconId, 0);
		l = BaseRes.getResWidth(iconId, 0);

		BaseRes.drawPng(iconId, subStartX + tmp, subStartY + (subItemH - k) / 2, 0);

		String titleName = supporterNames[0][idx]+"("+SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", "" +supporterLevels[0][idx]}})+")";
		
		int drawY = subStartY + BasePaint.getFontHeight() / 3;
		
		UtilAPI.drawString(titleName, subStartX + tmp + l + 5 + GAP_X, drawY, 0,
				(!isSelected ? (UIHandler.SysFontColor[2]) : 8321219));
		String pvp_cmdStr = SentenceExtraction.getSentenceByTitle(224, "di_官职", null);

		short guanzhi_idx;
		guanzhi_idx = supporterDuty[0][idx];
		pvp_cmdStr += Country.getDutyName(guanzhi_idx);

		UtilAPI.drawString(pvp_cmdStr, subStartX + tmp + l + 5 + GAP_X,
				subStartY + BasePaint.getFontHeight() * 4 / 3, 0,
				(!isSelected ? (UIHandler.SysFontColor[2]) : 3381657));

	}

	// other company
	/** 选中的元素，0：列表，1：返回按钮 */
	static int OtherComp_Idx = 0;

	/** 初始化其他竞选界面 */
	static void initOtherComp(int role) {
		OtherRole = role;
		
		int buttonWidth = GAP_X * 2 + 40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		CompReturnButton = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonWidth - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonWidth, buttonHeight };
		QuitCompButton = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonWidth, buttonHeight };
		flushOtherComp();
		ItemListIDx = 0;
		OtherComp_Idx = 0;
	}
	
	
	/** 刷新其他竞选列表 */
	static void flushOtherComp() {
		int role = OtherRole;
		
		int buttonHeight = UtilAPI.getButtonHeight(8);
		ItemList.destroy("OtherCompList");
		comListPanel = BasePaint.getFontHeight() * 3;
		// Rows are at least 60 pixels tall, so with small fonts the head icon and the two text
		// lines still fit.
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		if (ItemList.newItemList("OtherCompList", new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 25 + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - buttonHeight - 20) }) == 0) {
			// One row is added per unit of role, so role is the number of campaigners shown;
			// campaignerHeadIds, campaignerName, campaignerLevel and campaignerDuty must hold at
			// least that many entries or drawOtherDetail will index past their ends.
			for (int i = 0; i < role; i++) {
				ItemList.addItem("OtherCompList", comListPanel);
			}
		}
		// setFocus runs even when newItemList did not return 0 and no rows were added.
		ItemList.setFocus("OtherCompList", 0);
	}
	
	/** 运行其他竞选界面，返回1：返回按钮，0：列表项，-1：无操作 */
	static int runOtherComp() {
		// Support_sel is read by drawOtherDetail to tint the focused row, so it must be refreshed
		// here each frame before drawing.
		OtherCompSel = Support_sel = ItemList.getSelectIdx("OtherCompList");
		boolean keyB = false;
		int buttonSelect = UtilAPI.runButtonSelect();
		
		if (buttonSelect == 0) {
			if (BaseInput.isPointerAction(1, CompReturnButton[0], CompReturnButton[1], CompReturnButton[2], CompReturnButton[3]) || BaseInput.isSingleKeyPressed(262144)) {
				OtherComp_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			if (OtherComp_Idx != 0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (OtherComp_Idx == 1) {
						OtherComp_Idx = 0;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					keyB = true;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (OtherComp_Idx == 0) {
						OtherComp_Idx = 1;
					} else if (OtherComp_Idx == 1) {
						OtherComp_Idx = 0;
					}
					BaseInput.clearState();
				}
				BaseInput.clearKeyEvent();
			}
			
			ItemListIDx = ItemList.runItemList("OtherCompList", 3);
			
			if (ItemList.getItemNum("OtherCompList") != 0) {
				// runItemList packs extra meaning into its return: 10000 plus index means the item
				// was confirmed, which is treated like the confirm key on the list.
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					OtherComp_Idx = 0;
					keyB = true;
				} else if (ItemListIDx == ItemList.getItemNum("OtherCompList")) {
					ItemListIDx = ItemList.getItemNum("OtherCompList") - 1;
					if (ItemListIDx == ItemList.getItemNum("OtherCompList") - 1) {
						OtherComp_Idx = 1;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 1;
					OtherComp_Idx = 1;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					OtherComp_Idx = 0;
				}
			} else if (ItemListIDx == 0) {
				OtherComp_Idx = 1;
			}
		}
		
		// buttonSelect == 2 means a button press finished its animation; the choice made earlier
		// in OtherComp_Idx decides the result.
		if (keyB || buttonSelect == 2) {
			if (OtherComp_Idx == 1) {
				BaseInput.clearState();
				return 1;
			}
			if (OtherComp_Idx == 0) {
				return 0;
			}
		}
		return -1;
	}
	
	/** 画其他竞选 */
	static void drawOtherComp() {
		// 按钮高
		int buttonHeight = UtilAPI.getButtonHeight(8);
		
		// list顶端
		int LISTY = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25;
		LISTY -= ItemList.getPosInfo("OtherCompList")[4];
		
		// -----------------画返回按钮--------
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1], 8, CompReturnButton[2], 2547, OtherComp_Idx == 1);
		int last_y = LISTY;
		// -----------------画详细列表--------------------------
		int last_x = UtilAPI.ComSecondUI_X + 10;
		// While isReq is set, the empty-list box is drawn even if rows exist.
		if (ItemList.getItemNum("OtherCompList") != 0 && !isReq) {
			short w = ItemList.getPosInfo("OtherCompList")[2];
			int x = last_x - 5;
			int h = comListPanel;
			UIHandler.drawDownLine();
			ItemList.drawScroll("OtherCompList", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, ItemList.getPosInfo("OtherCompList")[1], ItemList.getPosInfo("OtherCompList")[3]);
			last_y = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25;
			last_y = last_y - ItemList.getPosInfo("OtherCompList")[4];
			// The clip is saved and restored after the loop so rows scrolled past the list bounds
			// do not spill over other parts of the screen.
			int oc[] = BasePaint.getClip();
			BasePaint.setClip(x, ItemList.getPosInfo("OtherCompList")[1] - 3, w, ItemList.getPosInfo("OtherCompList")[3]);
			for (int i = 0; i < ItemList.getItemNum("OtherCompList"); i++) {
				int y = ItemList.getItemPos("OtherCompList", i);
				// An item is drawn only when part of it falls inside the visible list height after
				// scrolling (index [4]). The divide by the item count is safe because this branch
				// needs a non-empty list.
				if (y - ItemList.getPosInfo("OtherCompList")[4] < ItemList.getPosInfo("OtherCompList")[3] + 5 && y - ItemList.getPosInfo("OtherCompList")[4] + ItemList.getPosInfo("OtherCompList")[5] / ItemList.getItemNum("OtherCompList") - 3 > 0) {
					UtilAPI.drawBox(5, x, last_y - 5 + y, w, h);
					if (ItemListIDx == i && OtherComp_Idx == 0) {
						UtilAPI.drawBox(3, last_x - 7, last_y - 8 + y, w + 4, h + 6);
					}
					drawOtherDetail(i, last_x, last_y - 3 + y, w, h);
				}
			}
			BasePaint.setClip(oc[0], oc[1], oc[2], oc[3]);
			String camp = SentenceExtraction.getSentenceByTitle(272, "di_竞选总数", (String[][]) null);
			camp += (int) campaignNum;
			UtilAPI.drawString(camp, last_x - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, 0, 0x99FF33);
		}
		
		else {
			
			UtilAPI.drawBox(5, last_x - 5, UtilAPI.ComSecondUI_CONTENT_Y + 20 + 25 + 5, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15, UtilAPI.ComSecondUI_H - (LISTY - UtilAPI.ComSecondUI_Y) - buttonHeight - 20);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), last_x, UtilAPI.ComSecondUI_CONTENT_Y + 20 + 25 + 10, 0xcccccc, 0x00, 0x00);
		}
	}
	
	/** 画其他竞选（支持界面） */
	static void drawOtherCompSupport() {
		UIHandler.drawComSecondUI((short) 6273);
		// 按钮高
		int buttonHeight = UtilAPI.getButtonHeight(8);
		
		// list顶端
		int LISTY = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25;
		LISTY -= ItemList.getPosInfo("OtherCompList")[4];
		
		// -----------------画返回按钮--------
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1], 8, CompReturnButton[2], 2547, OtherComp_Idx == 1);
		// -----------------画详细列表--------------------------
		int last_x = UtilAPI.ComSecondUI_X + 10;
		if (ItemList.getItemNum("OtherCompList") != 0 && !isReq) {
			short w = ItemList.getPosInfo("OtherCompList")[2];
			int x = last_x - 5;
			int h = comListPanel;
			UIHandler.drawDownLine();
			ItemList.drawScroll("OtherCompList", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, ItemList.getPosInfo("OtherCompList")[1], ItemList.getPosInfo("OtherCompList")[3]);
			// The support view anchors rows to the list top from ItemList, 20 pixels higher,
			// rather than to the content origin used by drawOtherComp. The highlight box still
			// uses last_y, while the item box uses top.
			int last_y = ItemList.getPosInfo("OtherCompList")[1] - 20;
			int oc[] = BasePaint.getClip();
			int top = last_y - 5;
			BasePaint.setClip(x, top, w, ItemList.getPosInfo("OtherCompList")[3]);
			for (int i = 0; i < ItemList.getItemNum("OtherCompList"); i++) {
				int y = ItemList.getItemPos("OtherCompList", i);
				if (y - ItemList.getPosInfo("OtherCompList")[4] < ItemList.getPosInfo("OtherCompList")[3] + 5 && y - ItemList.getPosInfo("OtherCompList")[4] + ItemList.getPosInfo("OtherCompList")[5] / ItemList.getItemNum("OtherCompList") - 3 > 0) {
					int itemY = top + y;
					UtilAPI.drawBox(5, x, itemY, w, h);
					if (ItemListIDx == i && OtherComp_Idx == 0) {
						UtilAPI.drawBox(3, last_x - 7, last_y - 8 + y, w + 4, h + 6);
					}
					drawOtherDetail(i, last_x, itemY, w, h);
				}
			}
			BasePaint.setClip(oc[0], oc[1], oc[2], oc[3]);
			String camp = SentenceExtraction.getSentenceByTitle(272, "di_竞选总数", (String[][]) null);
			camp += (int) campaignNum;
			UtilAPI.drawString(camp, last_x - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, 0, 0x99FF33);
		}
		
		else {
			
			UtilAPI.drawBox(5, last_x - 5, UtilAPI.ComSecondUI_CONTENT_Y + 20 + 25 + 5, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15, UtilAPI.ComSecondUI_H - (LISTY - UtilAPI.ComSecondUI_Y) - buttonHeight - 20);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), last_x, UtilAPI.ComSecondUI_CONTENT_Y + 20 + 25 + 10, 0xcccccc, 0x00, 0x00);
		}
	}
	
	static void drawOtherDetail(int idx, int x, int y, int w, int h) {
		boolean sel = false;
		// 选中的话
		if (Support_sel == idx && OtherComp_Idx == 0) {
			sel = true;
		}
		// The icon may load asynchronously; its size is read back after the call so the text is
		// placed to the right of whatever width it reports.
		short iconId = UtilAPI.getAsynchronousIcon(campaignerHeadIds[idx], 0);
		int ImgH = BaseRes.getResHeight(iconId, 0);
		int ImgW = BaseRes.getResWidth(iconId, 0);
		BaseRes.drawPng(iconId, x, y + (h - ImgH) / 2, 0);
		x = x + ImgW + 5;
		// 成员姓名+等级//成员职位
		String info = campaignerName[idx];
		String level = SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][] { { "等级", campaignerLevel[idx] + "" } });
		info = info + "(" + level + ")";
		// The two text lines are centred as a pair within the row: the first line's offset is
		// (comListPanel - 2*FontH)/2. For example, with a 60-pixel row and 16-pixel font the
		// offset is 14.
		UtilAPI.drawString(info, x + GAP_X, y + (comListPanel - 2 * FontH) / 2, 0, sel ? 0x7EF8C3 : UIHandler.SysFontColor[2]);
		String duty = SentenceExtraction.getSentenceByTitle(224, "di_官职", (String[][]) null);
		info = duty + Country.getDutyName(campaignerDuty[idx]);
		UtilAPI.drawString(info, x + GAP_X, FontH + y + (comListPanel - 2 * FontH) / 2, 0, sel ? 0x339999 : UIHandler.SysFontColor[2]);
	}
	
	/** ** 竞选面板 */

	static void initSupportSB() {
		int buttonWidth = GAP_X * 2 + 40;
		int headH = BaseRes.getResHeight(2468, 0);
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// The box button height is taken before the 60-pixel minimum is applied, while the list
		// rows use the clamped value, so the two can differ on small fonts.
		comListPanel = BasePaint.getFontHeight() * 3;
		button_SupportSBComper = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonWidth - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - 5, buttonWidth, buttonHeight };
		button_cacleSupport = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - 5, GAP_X * 2 + 60, buttonHeight };
		button_SupportSBbox = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + headH + 10, UtilAPI.ComSecondUI_W - 15, comListPanel };
		int LISTY = UtilAPI.ComSecondUI_CONTENT_Y + 25;
		int lastY = LISTY + 2 * headH + button_SupportSBbox[3];
		button_SupportSBmore = new int[] { BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X - 10 - buttonWidth, (button_SupportSBbox[1] + button_SupportSBbox[3] + lastY - 5 - UtilAPI.getButtonHeight(8)) / 2, buttonWidth, buttonHeight };
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 2 * headH + 20;
		y += comListPanel;
		int w = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 5;
		int h = UtilAPI.ComSecondUI_CONTENT_H - comListPanel - 2 * headH - buttonHeight - 20 - 15;
		// At most 5 rows are created however large Count is.
		int row = Count;
		if (row > 5) {
			row = 5;
		}
		ItemList.destroy("SupportSB");
		ItemList.newItemList("SupportSB", new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) y, (short) w, (short) h });
		for (int i = 0; i < row; i++) {
			ItemList.addItem("SupportSB", comListPanel);
		}
		ItemList.setFocus("SupportSB", 0);
		ItemListIDx = 0;
		SupportSB_Idx = 0;
	}
	
	static int runSupportSB() {
		OtherCompSel = Support_sel = ItemList.getSelectIdx("SupportSB");
		boolean keyB = false;
		int buttonSelect = UtilAPI.runButtonSelect();
		
		if (buttonSelect == 0) {
			if (BaseInput.isPointerAction(1, button_SupportSBComper[0], button_SupportSBComper[1], button_SupportSBComper[2], button_SupportSBComper[3])) {
				SupportSB_Idx = 4;
				
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_SupportSBmore[0], button_SupportSBmore[1], button_SupportSBmore[2], button_SupportSBmore[3])) {
				SupportSB_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_SupportSBbox[0], button_SupportSBbox[1], button_SupportSBbox[2], button_SupportSBbox[3])) {
				SupportSB_Idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			// Focus order is 0 box, 1 more, 2 campaign, 4 quit. Key 2 steps forward through them,
			// and key 1 steps back only from 1 and 4. While focus is on 2, keys are ignored here,
			// and the list handles them.
			if (SupportSB_Idx != 2) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (SupportSB_Idx == 1) {
						SupportSB_Idx = 0;
					} else if (SupportSB_Idx == 2) {
						SupportSB_Idx = 1;
					} else if (SupportSB_Idx == 4) {
						SupportSB_Idx = 2;
					}
					
					BaseInput.clearKeyEvent();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					keyB = true;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (SupportSB_Idx == 0) {
						SupportSB_Idx = 1;
					} else if (SupportSB_Idx == 1) {
						SupportSB_Idx = 2;
					} else if (SupportSB_Idx == 2) {
						SupportSB_Idx = 4;
					}
					
					BaseInput.clearKeyEvent();
				}
			}
			
			ItemListIDx = ItemList.runItemList("SupportSB", 3);
			if (ItemList.getItemNum("SupportSB") != 0) {
				// A confirmed list item (10000 + index) maps to focus 2, so it returns 2 when
				// accepted.
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					SupportSB_Idx = 2;
					keyB = true;
				} else if (ItemListIDx == ItemList.getItemNum("SupportSB")) {
					ItemListIDx = ItemList.getItemNum("SupportSB") - 1;
					if (ItemListIDx == ItemList.getItemNum("SupportSB") - 1) {
						SupportSB_Idx = 4;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 1;
					SupportSB_Idx = 1;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					SupportSB_Idx = 2;
				}
			}
		}
		
		if (keyB || buttonSelect == 2) {
			// Focus 3 is never set here but returns 4, the same as 4.
			if (SupportSB_Idx == 3) {
				return 4;// 不竞选
			}
			if (SupportSB_Idx == 2) {
				return 2;// 竞选
			}
			if (SupportSB_Idx == 1) {
				return 1;// 更多
			}
			if (SupportSB_Idx == 0) {
				return 0;// 大框
			}
			if (SupportSB_Idx == 4) {
				return 4;// 不竞选
			}
		}
		return -1;
	}

	/**
	 * The font height is read once, at class load, and is reused by every draw method.
	 */
	static int FontH 		= BasePaint.getFontHeight();

	static void drawSupportSB() {
		int BUTTON_H = UtilAPI.getButtonHeight(8);
		// Only entry 0 of the toSupporter arrays is read, so they must hold at least one element
		// before this draws.
		short IconIdx = UtilAPI.getAsynchronousIcon(toSupporterHeadId[0], 0);
		int IconHigh = BaseRes.getResHeight(IconIdx, 0);
		int IconWidth = BaseRes.getResWidth(IconIdx, 0);
		UIHandler.drawComSecondUI((short)3284);
		BaseRes.drawPng(2527, UtilAPI.ComSecondUI_X + 5,UtilAPI.ComSecondUI_CONTENT_Y + 5 , 0);
		int height = BaseRes.getResHeight(2468, 0);
		UtilAPI.drawButton(button_SupportSBComper[0], button_SupportSBComper[1], 8,
				button_SupportSBComper[2], 2547, SupportSB_Idx == 4);
		UtilAPI.drawButton(button_SupportSBmore[0], button_SupportSBmore[1], 8,
				button_SupportSBmore[2], 3254, SupportSB_Idx == 1);
		int x = GAP_X*2+80;
		int preX = UtilAPI.ComSecondUI_X 	+ 10;
		int preY = button_SupportSBbox[1];
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 25 + height * 2 + button_SupportSBbox[3];
		UtilAPI.drawBox(5, button_SupportSBbox[0], button_SupportSBbox[1],
				button_SupportSBbox[2],button_SupportSBbox[3]);
		BaseRes.drawPng(2529, UtilAPI.ComSecondUI_X + 5, (button_SupportSBbox[1] + button_SupportSBbox[3] +
				y - 5 - height)/2, 0);
		BaseRes.drawPng(IconIdx,preX, UtilAPI.ComSecondUI_CONTENT_Y + height + 10 
				+ (comListPanel -IconHigh)/2, 0);
		String SupportStr = toSupporterName[0] + "(" + SentenceExtraction.getSentenceByTitle(32,
				"res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", 
				String.valueOf(toSupporterLevel[0])}}) + ")";
		UtilAPI.drawString(SupportStr, preX + IconWidth + GAP_X, (comListPanel 
				- FontH * 2 ) / 2 + preY,
				0,	SupportSB_Idx == 0 ? 0x339999 : UIHandler.SysFontColor[2]);
		// This gives the second text line's offset: one font height below the first line, which is
		// vertically centred as a two-line block. For example, a panel of 60 and a font height of
		// 20 put the first line at 10 and this line at 30.
		int powerNum = FontH + (comListPanel - FontH * 2 ) / 2;
		SupportStr = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", null)
				+ Country.getDutyName(toSupporterDuty[0]);
		UtilAPI.drawString(SupportStr, preX + IconWidth + GAP_X, preY + powerNum,
				0,	SupportSB_Idx == 0 ? 0x7EF8C3 : UIHandler.SysFontColor[2]);  
		
		if (ItemList.getItemNum("SupportSB") == 0) {
			UtilAPI.drawBox(5, preX - 5, UtilAPI.ComSecondUI_CONTENT_Y 
					+ 20 + 25 + 5, BaseUtil.getScreenW() -
					UtilAPI.ComSecondUI_X * 2 - 15, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
                    - BUTTON_H - 5 - UtilAPI.ComSecondUI_CONTENT_Y - 50);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), preX, UtilAPI.ComSecondUI_CONTENT_Y
                    + 20 + 25+ 10, 0xcccccc, 0, 0); // 注意这里坐标不要乱改动
		} else {
			//绘制列表
			// LIST
			int width;
			width = ItemList.getPosInfo("SupportSB")[2] - 10;	//element width
			int CompListHei = comListPanel;			//element height
			int bgW = BaseUtil.getScreenW();
			int bgX = UtilAPI.ComSecondUI_X;
			UIHandler.drawDownLine();	//框外的阴影
			ItemList.drawScroll("SupportSB", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, 
					ItemList.getPosInfo("SupportSB")[1], ItemList.getPosInfo("SupportSB")[3]);	//滚动条
			
			SupportStr = SentenceExtraction.getSentenceByTitle(273, "di_竞选者", null) + Count;
			// This centres the candidate count label between the panel's left content area and the
			// competitor button, shifted left by the width of the support count caption.
			UtilAPI.drawString(SupportStr, (UtilAPI.ComSecondUI_X + 5 + x + button_SupportSBComper[0] - 
					BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(274, "di_支持数", null))) / 2,
					button_cacleSupport[1], 0, 0x33FF33);
			
			// The clip is saved here and restored after the loop, so rows that scroll past the
			// list edge do not draw over the rest of the panel.
			int[] lastClip = BasePaint.getClip();
			short ItemListY = ItemList.getPosInfo("SupportSB")[4];
			BasePaint.setClip(ItemList.getPosInfo("SupportSB")[0], 
					ItemList.getPosInfo("SupportSB")[1]-3, 	//y
						ItemList.getPosInfo("SupportSB")[2],	//w
						ItemList.getPosInfo("SupportSB")[3]);	//h
			
			//循环绘制条目
			for (int i = 0; i < ItemList.getItemNum("SupportSB"); i++) {
				int itemPos = ItemList.getItemPos("SupportSB", i);
				// A row is drawn only if it overlaps the viewport. Its top, relative to the scroll
				// offset in [4], must lie above the view height in [3]. Its top plus one average
				// row height (total height [5] divided by item count) minus 3 must also lie below
				// the view top.
				if (itemPos - ItemList.getPosInfo("SupportSB")[4] < ItemList
						.getPosInfo("SupportSB")[3]
						&& itemPos
								- ItemList.getPosInfo("SupportSB")[4]
								+ ItemList.getPosInfo("SupportSB")[5]
								/ ItemList.getItemNum("SupportSB") - 3 > 0) {
					UtilAPI.drawBox(5, preX - 5, y - 5 + itemPos 
							- ItemListY, width, CompListHei);	//只绘制边框
					// The extra highlight frame is drawn only when the list itself has focus
					// (SupportSB_Idx 2) and this row is the current one.
					if (ItemListIDx == i && SupportSB_Idx == 2) {
						UtilAPI.drawBox(3, preX - 7, y - 8 + itemPos - ItemListY, width + 4, CompListHei + 6);
					}					
					drawSupportSBDetial(i, preX - 5, y - 5 + itemPos - ItemListY, width, CompListHei); //详情
				}
			}
			
			BasePaint.setClip(lastClip[0], lastClip[1], lastClip[2], lastClip[3]);
			
		}
		
		if (SupportSB_Idx == 0) {
			UtilAPI.drawBox(3,button_SupportSBbox[0], button_SupportSBbox[1],
					button_SupportSBbox[2],button_SupportSBbox[3]);
		}
		
	}

	static void drawSupportSBDetial(int idx, int x, int y, int w, int h) {
		
		boolean isSelect = false;
	
		// A row counts as selected only while focus is on the list (SupportSB_Idx 2) and the row
		// matches Support_sel.
		if (SupportSB_Idx == 2 && Support_sel == idx) {
			isSelect = true;
		} else {
			isSelect = false;
		}
			short IconIdx = UtilAPI.getAsynchronousIcon(campaignerHeadIds[idx], 0);
			int IconHigh = BaseRes.getResHeight(IconIdx, 0);
			int IconWidth = BaseRes.getResWidth(IconIdx, 0);
			BaseRes.drawPng(IconIdx, x+5, (h-IconHigh)/2+y,0);
			String SupportStr = campaignerName[idx]	+ "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", 
					String.valueOf(campaignerLevel[idx])}}) + ")";
			UtilAPI.drawString(SupportStr, x + GAP_X + 5 + IconWidth, (CityManager.comListPanel 
					- FontH * 2 ) / 2 + y,
					0,	isSelect ? 0x339999 : UIHandler.SysFontColor[2]);
			
			int powerNum = FontH + (CityManager.comListPanel - FontH * 2 ) / 2;
			SupportStr = SentenceExtraction.getSentenceByTitle(224, "di_官职", null)
					+ Country.getDutyName(campaignerDuty[idx]);
			UtilAPI.drawString(SupportStr, x + 5 +IconWidth + GAP_X, y + powerNum,
					0, isSelect ? 0x7EF8C3 : UIHandler.SysFontColor[2]);  
	}
	
	/**
	 * ReportCompLength must be set before flushComptionerList runs, because flush reads it to
	 * decide how many rows to add.
	 */
	static void initComptionerList(int CompListLength) {
		ReportCompLength = CompListLength;
		int width = GAP_X * 2 + 40;		//按钮长度
		int BUTTON_H = UtilAPI.getButtonHeight(8);
		CompReturnButton = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - width - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H,
				width,
				BUTTON_H
		};
		ReportCompButton = new int[]{
				UtilAPI.ComSecondUI_X + 5,   
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H,
				GAP_X * 2 + 80,
				BUTTON_H};
		flushComptionerList();
		
		ItemListIDx = 0;
		ReportComp_Idx = 0;
	}
	
	/**
	 * The list is destroyed and rebuilt so its rows match the current ReportCompLength. Rows are
	 * only added when newItemList returns 0.
	 */
	static void flushComptionerList() {
		int preLen = ReportCompLength;
		int BUTTON_H = UtilAPI.getButtonHeight(8);
		ItemList.destroy("ReportCompList");
		// Each row is three font heights tall, with a floor of 60. For example, a font height of
		// 16 gives 48, which is raised to 60, while a font height of 24 gives 72.
		comListPanel = BasePaint.getFontHeight() * 3;
		if(comListPanel<60){
			comListPanel=60;
		}
		
		int result = ItemList.newItemList("ReportCompList", new short[] {
				(short)(UtilAPI.ComSecondUI_X + 5), 
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + 5), 
				(short)(UtilAPI.ComSecondUI_W - 15), 
				(short)(UtilAPI.ComSecondUI_CONTENT_H - 15 - BUTTON_H - 20)  
		});	//动态
				
		if (result == 0) {
			for (int i = 0; i < preLen; ++i) {
				ItemList.addItem("ReportCompList", comListPanel);
			}
		}
		ItemList.setFocus("ReportCompList", 0);
	}
	
	static int runComptionerList() {
		// The list's focused row is copied into both OtherCompSel and Support_sel each frame. The
		// draw methods use Support_sel to pick the highlighted row.
		OtherCompSel = Support_sel = ItemList.getSelectIdx("ReportCompList");
		
		int result = UtilAPI.runButtonSelect();	//确定、返回按钮
		boolean confirm = false;
		
		if (result == 0) {
			if (BaseInput.isPointerAction(1, CompReturnButton[0],
					CompReturnButton[1], CompReturnButton[2], CompReturnButton[3]) || 
						BaseInput.isSingleKeyPressed(262144)) {
				ReportComp_Idx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			if (BaseInput.isPointerAction(1, ReportCompButton[0],
					ReportCompButton[1], ReportCompButton[2], ReportCompButton[3]) || 
						BaseInput.isSingleKeyPressed(131072)) {
				ReportComp_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// Up and down key presses cycle focus through 0 (list), 1 (report) and 2 (return).
			// This only happens while focus is on a button, so the list handles its own keys when
			// focused.
			if (ReportComp_Idx != 0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (ReportComp_Idx == 1) {
						ReportComp_Idx = 0;
					} else if (ReportComp_Idx == 2) {
						ReportComp_Idx = 1;
					}
					BaseInput.clearKeyEvent();

				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearKeyEvent();
					confirm = true;
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (ReportComp_Idx == 2) {
						ReportComp_Idx = 0;
					} else if (ReportComp_Idx == 1) {
						ReportComp_Idx = 2;
					}
					BaseInput.clearKeyEvent();
				}
			}
			// runItemList packs several outcomes into one int, and each is decoded below. These
			// cases only apply while the list has at least one item.
			ItemListIDx = ItemList.runItemList("ReportCompList", 3);
			if (ItemList.getItemNum("ReportCompList") != 0) {
				// A value of 10000 or more means a row was confirmed, with the row index added on
				// top. For example, 10003 becomes row 3, and focus moves back into the list.
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					ReportComp_Idx = 0;
					confirm = true;
				} else if (ItemListIDx == ItemList.getItemNum("ReportCompList")) {
					ItemListIDx = ItemList.getItemNum("ReportCompList") - 1;
					if (ItemListIDx == ItemList.getItemNum("ReportCompList") - 1) {
						ReportComp_Idx = 1;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 1;
					ReportComp_Idx = 2;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					ReportComp_Idx = 0;
				}
			} 
		}
		// Result code 2 from runButtonSelect confirms just like an explicit confirm. The focus
		// value is then mapped to a return value: 2 (return button) gives 0, 0 (list) gives 1, 1
		// (report button) gives 2. Anything else, or no confirmation, falls through to -1.
		if (confirm || result == 2) {
			BaseInput.clearState();
			if (ReportComp_Idx == 2) {
				return 0;
			}
			if (ReportComp_Idx == 0) {
				return 1;
			}
			if (ReportComp_Idx == 1) {
				return 2;
			}
		}
		// While a request for the list is pending, the hourglass is drawn and -1 is returned.
		if (isReqCompList) { 
			UtilAPI.showHourGlass();
		}
		return -1;
	}
	
	static void drawComptionerList() {
		UIHandler.drawComSecondUI((short)3285);
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1],
				8, CompReturnButton[2], 2547,ReportComp_Idx == 2);
		UtilAPI.drawButton(ReportCompButton[0], ReportCompButton[1],
				8, ReportCompButton[2], 2670,ReportComp_Idx == 1);
		
		int preX = UtilAPI.ComSecondUI_X 	+ 10;
		int width;
		int preY;
		if (ItemList.getItemNum("ReportCompList") == 0) {
			UtilAPI.drawBox(5, preX - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 
					BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15, 
					UtilAPI.ComSecondUI_CONTENT_H - BH - 10);	//框
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null),
					preX, UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5, 0xcccccc, 0, 0); // 注意这里坐标不要乱改动
		} else {
			width = ItemList.getPosInfo("ReportCompList")[2] - 10;	//element width
			int CompListHei = comListPanel;			//element height
			
			ItemList.drawScroll("ReportCompList", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5,
					UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5 + BasePaint.getFontHeight() +  //滚动条
							ItemList.getPosInfo("ReportCompList")[3] - ItemList
					.getPosInfo("ReportCompList")[3]  );	
			// The scroll offset [4] is subtracted once here, so the itemPos values below already
			// give screen coordinates.
			preY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5 - ItemList.getPosInfo("ReportCompList")[4];
			
			UIHandler.drawDownLine();	//框外的阴影
			int[] lastClip = BasePaint.getClip();
			BasePaint.setClip(ItemList.getPosInfo("ReportCompList")[0], 
					ItemList.getPosInfo("ReportCompList")[1]-3, 	//y
					ItemList.getPosInfo("ReportCompList")[2], 	//w
					ItemList.getPosInfo("ReportCompList")[3]);	//h
			
			for (int i = 0; i < ItemList.getItemNum("ReportCompList"); i++) {
				int itemPos = ItemList.getItemPos("ReportCompList", i);
				if (itemPos - ItemList.getPosInfo("ReportCompList")[4] < ItemList
						.getPosInfo("ReportCompList")[3]
						&& itemPos
								- ItemList.getPosInfo("ReportCompList")[4]
								+ ItemList.getPosInfo("ReportCompList")[5]
								/ ItemList.getItemNum("ReportCompList") - 3 > 0) {
					UtilAPI.drawBox(5, preX - 5, preY - 5 + itemPos
							, width, CompListHei);	//只绘制边框
					// The focus frame is drawn slightly larger than the row, 2 pixels out on each
					// side, so it surrounds the row's own border.
					if (ItemListIDx == i && ReportComp_Idx == 0) {
						UtilAPI.drawBox(3, preX - 7, preY - 8 + itemPos, width + 4, CompListHei + 6);
					}
					
					drawCompListDetail(i, preX, preY - 5 + itemPos, width, CompListHei); //详情
				}
			}
			
			BasePaint.setClip(lastClip[0], lastClip[1], lastClip[2], lastClip[3]);
			
		}
	}
	
	static void drawCompListDetail(int idx, int x, int y, int w, int h) {
		boolean isSelect = false;
		
		// A row is highlighted only when focus is on the list (ReportComp_Idx 0) and the row
		// matches Support_sel. Either button having focus clears every row's highlight.
		if (ReportComp_Idx != 0) {
			isSelect = false;
		} else {
			if (Support_sel == idx) {
				isSelect = true;
			} else {
				isSelect = false;
			}
		}
			short IconIdx = UtilAPI.getAsynchronousIcon(campaignerHeadIds[idx], 0);
			int IconHigh = BaseRes.getResHeight(IconIdx, 0);
			int IconWidth = BaseRes.getResWidth(IconIdx, 0);	//动态
			
			BaseRes.drawPng(IconIdx, x, (h - IconHigh)/ 2 + y ,0);

			String SupportStr = campaignerName[idx] + "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", 
					String.valueOf(campaignerLevel[idx])}}) + ")";
			UtilAPI.drawString(SupportStr, x+5+IconWidth+GAP_X, BasePaint.getFontHeight()/3+y,
					0,	isSelect ? 0x7EF8C3 : UIHandler.SysFontColor[2]); //名字
			
			SupportStr = SentenceExtraction.getSentenceByTitle(224, "di_官职", null)
					+ Country.getDutyName(campaignerDuty[idx]);
			UtilAPI.drawString(SupportStr, x+5+IconWidth+GAP_X, y+BasePaint.getFontHeight()*4/3,
					0,	isSelect ? 0x339999 : UIHandler.SysFontColor[2]); 
			
	}
	
	static void initComptionerDetail(){
		int width = GAP_X * 2 + 40;		//按钮长度
		// This holds a resource height, not an icon index. The height is used to lay out the rows
		// above the list.
		int IconIdx = BaseRes.getResHeight(2468,0);
		int BUTTON_H = UtilAPI.getButtonHeight(8);
		
		comListPanel = BasePaint.getFontHeight() * 3;
		
		button_Comper = new int[]{		//返回
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - width - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H - 5,
				width,
				BUTTON_H
		};
		button_support = new int[]{		//确定，支持
				UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H - 5,
				width,
				BUTTON_H 
		};

		button_box = new int[]{
				UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + IconIdx + 10,
				UtilAPI.ComSecondUI_W - 15,
				comListPanel
		};

		if(comListPanel<60){
			comListPanel=60;
		}
		
		short[] ListP = new short[] {
				(short)(UtilAPI.ComSecondUI_X + 5), 
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + IconIdx * 2 + 20 + comListPanel),		//动态
				(short)(BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 5 ), 
				(short)(UtilAPI.ComSecondUI_CONTENT_H - comListPanel - IconIdx * 2 -
						BUTTON_H - 20 - 15)    
		};	//动态
		
		button_more = new int[]{	//点击显示更多
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - width - 5,
				(button_box[1] + comListPanel + ListP[1] - BUTTON_H)/2,
				width,
				BUTTON_H
		};

		ItemList.destroy("ComperDeatilList");
		
		ItemList.newItemList("ComperDeatilList", ListP);
		// At most 5 rows are created, however large SupportLength is.
		int NewLength = SupportLength <= 5 ? SupportLength : 5;
		for (int i = 0; i < NewLength; ++i) {
			ItemList.addItem("ComperDeatilList", comListPanel);
		}
		ItemList.setFocus("ComperDeatilList", 0);
		
		ItemListIDx = 0;
		CompDeta_Idx = 0;
	}

	static int	CompType;														// 将领详细信息以及支援列表显示选项

	static int	CompDeta_Idx;												// 将领详细信息界面的当前焦点
	static int	Support_sel;													// 将领对象支援列表选中项

	static int											enterBattleStatus;	//指定上面详细信息显示的对象类型

	// 支持
	static int				ComSupport_sel;												//参与列表选择项

	static int				SupportLength;														//支援列表的个数

	/**
	 * 处理将领详细信息界面
	 *
	 * @return 确认的焦点项，未确认时为 -1
	 */
	static int runComptionerDetail() {
		ComSupport_sel = ItemList.getSelectIdx("ComperDeatilList");
		int buttonState = UtilAPI.runButtonSelect();
		boolean confirmed;
		if (buttonState == 0) {
			if (IsNoReport) {
				// The support button only exists in the IsNoReport layout, so its hit test and key
				// are ignored otherwise.
				if (BaseInput.isPointerAction(1, button_support[0], button_support[1], button_support[2],
						button_support[3]) || BaseInput.isSingleKeyPressed(131072)) {
					CompDeta_Idx = 3;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			}
			// This chain runs after the support check and is not exclusive with it. If both fire
			// in one frame, the comper button (focus 4) overrides support.
			if (BaseInput.isPointerAction(1, button_Comper[0], button_Comper[1], button_Comper[2], button_Comper[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				CompDeta_Idx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_more[0], button_more[1], button_more[2], button_more[3])) {
				CompDeta_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_box[0], button_box[1], button_box[2], button_box[3])) {
				CompDeta_Idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// Focus 2 is the list itself. Its up/down keys are handled by runItemList, so the
			// manual focus cycle is skipped to avoid moving twice in one frame.
			if (CompDeta_Idx != 2) {
				if (BaseInput.isSingleKeyPressed(1)) {
					// 焦点向上移动
					if (IsNoReport) {
						if (ItemList.getItemNum("ComperDeatilList") == 0) {
							if (CompDeta_Idx == 1) {
								CompDeta_Idx = 0;
							} else if (CompDeta_Idx == 3) {
								CompDeta_Idx = 1;
							} else if (CompDeta_Idx == 0) {
								CompDeta_Idx = 4;
							} else if (CompDeta_Idx == 4) {
								CompDeta_Idx = 3;
							}
						} else {
							if (CompDeta_Idx == 1) {
								CompDeta_Idx = 0;
							} else if (CompDeta_Idx == 2) {
								CompDeta_Idx = 1;
							} else if (CompDeta_Idx == 3) {
								CompDeta_Idx = 2;
							} else if (CompDeta_Idx == 0) {
								CompDeta_Idx = 4;
							} else if (CompDeta_Idx == 4) {
								CompDeta_Idx = 3;
							}
						}
					} else if (ItemList.getItemNum("ComperDeatilList") == 0) {
						if (CompDeta_Idx == 1) {
							CompDeta_Idx = 0;
						} else if (CompDeta_Idx == 4) {
							CompDeta_Idx = 1;
						} else if (CompDeta_Idx == 0) {
							CompDeta_Idx = 4;
						}
					} else {
						if (CompDeta_Idx == 1) {
							CompDeta_Idx = 0;
						} else if (CompDeta_Idx == 2) {
							CompDeta_Idx = 1;
						} else if (CompDeta_Idx == 4) {
							CompDeta_Idx = 2;
						} else if (CompDeta_Idx == 0) {
							CompDeta_Idx = 4;
						}
					}
					confirmed = false;
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					confirmed = true;
				} else {
					if (BaseInput.isSingleKeyPressed(2)) {
						// 焦点向下移动
						if (IsNoReport) {
							if (ItemList.getItemNum("ComperDeatilList") == 0) {
								if (CompDeta_Idx == 0) {
									CompDeta_Idx = 1;
								} else if (CompDeta_Idx == 1) {
									CompDeta_Idx = 3;
								} else if (CompDeta_Idx == 3) {
									CompDeta_Idx = 4;
								} else if (CompDeta_Idx == 4) {
									CompDeta_Idx = 0;
								}
							} else {
								if (CompDeta_Idx == 0) {
									CompDeta_Idx = 1;
								} else if (CompDeta_Idx == 1) {
									CompDeta_Idx = 2;
								} else if (CompDeta_Idx == 2) {
									CompDeta_Idx = 3;
								} else if (CompDeta_Idx == 3) {
									CompDeta_Idx = 4;
								} else if (CompDeta_Idx == 4) {
									CompDeta_Idx = 0;
								}
							}
						} else if (ItemList.getItemNum("ComperDeatilList") == 0) {
							if (CompDeta_Idx == 0) {
								CompDeta_Idx = 1;
							} else if (CompDeta_Idx == 1) {
								CompDeta_Idx = 4;
							} else if (CompDeta_Idx == 4) {
								CompDeta_Idx = 0;
							}
						} else {
							if (CompDeta_Idx == 0) {
								CompDeta_Idx = 1;
							} else if (CompDeta_Idx == 1) {
								CompDeta_Idx = 2;
							} else if (CompDeta_Idx == 2) {
								CompDeta_Idx = 4;
							} else if (CompDeta_Idx == 4) {
								CompDeta_Idx = 0;
							}
						}
					}
					confirmed = false;
				}
				// Key events are cleared after focus handling so runItemList below does not see
				// the same press.
				BaseInput.clearKeyEvent();
			} else {
				confirmed = false;
			}

			ItemListIDx = ItemList.runItemList("ComperDeatilList", 3);
			if (ItemList.getItemNum("ComperDeatilList") != 0) {
				// runItemList packs its result into one int. A value of 10000 or more means an
				// item was confirmed, at index value minus 10000. A value equal to the item count
				// means focus left the bottom of the list. -1 means it left the top. A value of
				// -100 or less means item (-value - 100) got focus.
				if (ItemListIDx >= 10000) {
					ItemListIDx = ItemListIDx - 10000;
					CompDeta_Idx = 2;
					confirmed = true;
				} else if (ItemListIDx == ItemList.getItemNum("ComperDeatilList")) {
					// The assignment clamps ItemListIDx to the last item, so the comparison is
					// always true. Leaving the list downward then moves focus to the support
					// button when it exists, otherwise to the comper button.
					if ((ItemListIDx = ItemList.getItemNum("ComperDeatilList") - 1)
							== ItemList.getItemNum("ComperDeatilList") - 1) {
						if (IsNoReport) {
							CompDeta_Idx = 3;
						} else {
							CompDeta_Idx = 4;
						}
					}
				} else {
					// -1 sends focus up to the "more" button with the list index reset to 1.
					// Values between -1 and -100, or other non-negative values, leave the focus
					// unchanged.
					int listResult = ItemListIDx;
					if (listResult == -1) {
						ItemListIDx = 1;
						CompDeta_Idx = 1;
					} else if (listResult <= -100) {
						ItemListIDx = -listResult - 100;
						CompDeta_Idx = 2;
					}
				}
			}
		} else {
			confirmed = false;
		}

		// A button state of 2 also reports the current focus, as does a confirm key or an item
		// confirmed in the list. Any focus value outside 0..4 falls through to -1.
		if (confirmed || buttonState == 2) {
			if (CompDeta_Idx == 3) {
				return 3;
			}
			if (CompDeta_Idx == 2) {
				return 2;
			}
			if (CompDeta_Idx == 1) {
				return 1;
			}
			if (CompDeta_Idx == 0) {
				return 0;
			}
			if (CompDeta_Idx == 4) {
				return 4;
			}
		}
		return -1;
	}

	/**
	 * 绘制将领详细信息界面
	 */
	static void drawComptionerDetail() {
		int buttonHeight = UtilAPI.getButtonHeight(8);
		UIHandler.drawComSecondUI((short) 3261);

		short headIcon;
		// Status 0 reads the campaigner at OtherCompSel, 1 the prepared role at Support_sel, and 2
		// the first supporter. Any other status draws icon 0 and no name or duty text.
		if (enterBattleStatus == 0) {
			headIcon = UtilAPI.getAsynchronousIcon(campaignerHeadIds[OtherCompSel], 0);
		} else if (enterBattleStatus == 1) {
			headIcon = UtilAPI.getAsynchronousIcon(prepareRoleHeadIds[Support_sel], 0);
		} else if (enterBattleStatus == 2) {
			headIcon = UtilAPI.getAsynchronousIcon(toSupporterHeadId[0], 0);
		} else {
			headIcon = 0;
		}
		int iconH = BaseRes.getResHeight(headIcon, 0);
		int iconW = BaseRes.getResWidth(headIcon, 0);
		BaseRes.drawPng(2529, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
		int titleH = BaseRes.getResHeight(2468, 0);

		UtilAPI.drawButton(button_Comper[0], button_Comper[1], 8, button_Comper[2], 2547, CompDeta_Idx == 4);
		if (IsNoReport) {
			UtilAPI.drawButton(button_support[0], button_support[1], 8, button_support[2], 2669, CompDeta_Idx == 3);
		}
		UtilAPI.drawButton(button_more[0], button_more[1], 8, button_more[2], 3254, CompDeta_Idx == 1);

		int buttonW = GAP_X * 2 + 40;
		int infoX = UtilAPI.ComSecondUI_X + 10;
		int boxY = button_box[1];
		UtilAPI.drawBox(5, button_box[0], button_box[1], button_box[2], button_box[3]);
		BaseRes.drawPng(2528, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + titleH + 5 + 5 + 5 + comListPanel, 0);
		BaseRes.drawPng(headIcon, infoX, button_box[1] + (comListPanel - iconH) / 2, 0);

		if (enterBattleStatus == 0) {
			String nameText = campaignerName[OtherCompSel] + "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7",
					new String[][] { { "\u7b49\u7ea7", "" + (int) campaignerLevel[OtherCompSel] } }) + ")";
			int textX = iconW + infoX;
			UtilAPI.drawString(nameText, GAP_X + textX, (comListPanel - FontH * 2) / 2 + boxY, 0,
					CompDeta_Idx == 0 ? 3381657 : UIHandler.SysFontColor[2]);
			String dutyText = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", (String[][]) null)
					+ Country.getDutyName(campaignerDuty[OtherCompSel]);
			UtilAPI.drawString(dutyText, textX + GAP_X, boxY + FontH + (comListPanel - FontH * 2) / 2, 0,
					CompDeta_Idx == 0 ? 8321219 : UIHandler.SysFontColor[2]);
		} else if (enterBattleStatus == 2) {
			String nameText = toSupporterName[0] + "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7",
					new String[][] { { "\u7b49\u7ea7", "" + (int) toSupporterLevel[0] } }) + ")";
			int textX = iconW + infoX;
			UtilAPI.drawString(nameText, GAP_X + textX, (comListPanel - FontH * 2) / 2 + boxY, 0,
					CompDeta_Idx == 0 ? 3381657 : UIHandler.SysFontColor[2]);
			String dutyText = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", (String[][]) null)
					+ Country.getDutyName(toSupporterDuty[0]);
			UtilAPI.drawString(dutyText, textX + GAP_X, boxY + FontH + (comListPanel - FontH * 2) / 2, 0,
					CompDeta_Idx == 0 ? 8321219 : UIHandler.SysFontColor[2]);
		} else if (enterBattleStatus == 1) {
			String nameText = prepareRoleNames[Support_sel] + "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7",
					new String[][] { { "\u7b49\u7ea7", "" + (int) prepareRoleLevels[Support_sel] } }) + ")";
			int textX = iconW + infoX;
			UtilAPI.drawString(nameText, GAP_X + textX, (comListPanel - FontH * 2) / 2 + boxY, 0,
					CompDeta_Idx == 0 ? 3381657 : UIHandler.SysFontColor[2]);
			String corpsText = SentenceExtraction.getSentenceByTitle(275, "di_\u53c2\u4e0e\u90e8\u961f",
					(String[][]) null) + prepareCorpsSoAmounts[Support_sel];
			UtilAPI.drawString(corpsText, textX + GAP_X, boxY + FontH + (comListPanel - FontH * 2) / 2, 0,
					CompDeta_Idx == 0 ? 8321219 : UIHandler.SysFontColor[2]);
		}

		// 列表
		if (ItemList.getItemNum("ComperDeatilList") == 0) {
			// The box height is what remains of the panel below the header rows and above the
			// button row.
			UtilAPI.drawBox(5, infoX - 5,
					UtilAPI.ComSecondUI_CONTENT_Y + titleH + 5 + 5 + 5 + comListPanel + titleH + 5,
					BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - 5
							- UtilAPI.ComSecondUI_CONTENT_Y - titleH * 2 - comListPanel - 25);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a",
					(String[][]) null), infoX,
					UtilAPI.ComSecondUI_CONTENT_Y + titleH + 5 + 5 + 5 + comListPanel + titleH + 10,
					13421772, 0, 0);
		} else {
			int itemW = ItemList.getPosInfo("ComperDeatilList")[2] - 10;
			int panelH = comListPanel;
			ItemList.drawScroll("ComperDeatilList", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10,
					ItemList.getPosInfo("ComperDeatilList")[1], ItemList.getPosInfo("ComperDeatilList")[3]);
			UIHandler.drawDownLine();
			String[][] noParams = (String[][]) null;
			// The count label is centered between the left content edge plus one button width and
			// the comper button's x. The centering uses only the label width, not the width of the
			// appended number.
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(274, "di_\u652f\u6301\u6570", noParams)
					+ SupportLength,
					(UtilAPI.ComSecondUI_X + 5 + buttonW + button_Comper[0]
							- BasePaint.getStringWidth(
									SentenceExtraction.getSentenceByTitle(274, "di_\u652f\u6301\u6570", noParams)))
							/ 2,
					button_Comper[1], 0, 3407667);
			int listY = UtilAPI.ComSecondUI_CONTENT_Y + titleH + 5 + 5 + 5 + comListPanel + titleH + 10;
			// The caller's clip is saved and restored after the list, so later drawing is not cut
			// to the list area.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(ItemList.getPosInfo("ComperDeatilList")[0],
					ItemList.getPosInfo("ComperDeatilList")[1] - 3, ItemList.getPosInfo("ComperDeatilList")[2],
					ItemList.getPosInfo("ComperDeatilList")[3]);
			short scrollY = ItemList.getPosInfo("ComperDeatilList")[4];
			// Item height is the total list height divided by the item count, minus a 3 pixel gap.
			// For example, a total of 300 with 4 items gives 72. This runs only when the count is
			// non-zero, so it never divides by zero.
			int itemH = ItemList.getPosInfo("ComperDeatilList")[5] / ItemList.getItemNum("ComperDeatilList") - 3;
			for (int idx = 0; idx < ItemList.getItemNum("ComperDeatilList"); idx++) {
				int itemPos = ItemList.getItemPos("ComperDeatilList", idx);
				int relY = itemPos - scrollY;
				// 只绘制可见区域内的项
				if (relY + itemH > 0 && relY <= ItemList.getPosInfo("ComperDeatilList")[3]) {
					UtilAPI.drawBox(5, infoX - 5, listY - 3 + itemPos - scrollY, itemW, panelH);
					// The highlight frame is drawn only while the list has focus, and only around
					// the row ItemListIDx points to.
					if (ItemListIDx == idx && CompDeta_Idx == 2) {
						UtilAPI.drawBox(3, infoX - 7, listY - 8 + itemPos - scrollY, itemW + 4, panelH + 6);
					}
					drawNoReportSupport(idx, infoX, listY - 5 + itemPos - scrollY, itemW, panelH);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// The box frame is drawn last so it stays on top of the list when focus is 0.
		if (CompDeta_Idx == 0) {
			UtilAPI.drawBox(3, button_box[0] - 3, button_box[1] - 4, button_box[2] + 4 + 3, button_box[3] + 6);
		}
	}

	/**
	 * 绘制支援列表的一项
	 */
	static void drawNoReportSupport(int index, int x, int y, int w, int h) {
		boolean selected = CompDeta_Idx == 2 && ComSupport_sel == index;
		// When campaignStatus is 0 the supporter row comes from group CompType, otherwise always
		// from group 1. The index must be valid in that group's arrays.
		int group = campaignStatus == 0 ? CompType : 1;
		short headIcon = UtilAPI.getAsynchronousIcon(supporterHeadIds[group][index], 0);
		int iconH = BaseRes.getResHeight(headIcon, 0);
		int iconW = BaseRes.getResWidth(headIcon, 0);
		BaseRes.drawPng(headIcon, x, (h - iconH) / 2 + y, 0);
		String nameText = supporterNames[group][index] + "("
				+ SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
						new String[][] { { "\u7b49\u7ea7", "" + supporterLevels[group][index] } })
				+ ")";
		int textX = x + 5 + iconW;
		UtilAPI.drawString(nameText, GAP_X + textX, (comListPanel - FontH * 2) / 2 + y, 0,
				selected ? 3381657 : UIHandler.SysFontColor[2]);
		String dutyText = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", (String[][]) null)
				+ Country.getDutyName(supporterDuty[group][index]);
		UtilAPI.drawString(dutyText, textX + GAP_X, y + FontH + (comListPanel - FontH * 2) / 2, 0,
				selected ? 3381657 : UIHandler.SysFontColor[2]);
	}

	/**
	 * 初始化支援列表
	 */
	static void initSupportList() {
		int count = SupportLength;
		int buttonW = GAP_X * 2 + 40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// The return button sits at the bottom-right of the second-level panel, 5 pixels from its
		// right edge and 2 pixels above its bottom.
		ReturnButton = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonW, buttonHeight };
		ItemListIDx = 0;
		SupportIDx = 0;
		// Any previous list under this name is destroyed first, so re-entering the screen does not
		// stack rows.
		ItemList.destroy("SupportList");
		comListPanel = BasePaint.getFontHeight() * 3;
		// Each row is three font lines high but never below 60 pixels. For example, a 16 pixel
		// font gives 48, which is raised to 60.
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		// Rows are added only when the list was created successfully (0). Otherwise the list stays
		// empty, but focus is still set to 0.
		if (ItemList.newItemList("SupportList",
				new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
						(short) (UtilAPI.ComSecondUI_W - 10),
						(short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - buttonHeight) }) == 0) {
			for (int idx = 0; idx < count; idx++) {
				ItemList.addItem("SupportList", comListPanel);
			}
		}
		ItemList.setFocus("SupportList", 0);
	}

	static int ReqDataorRepain = 0; //0为请求数据 1为修复

	//选项卡
	static short[] boxBakPos;

	static int runSupportList() {
		Support_sel = ItemList.getSelectIdx("SupportList");
		
		boolean bRt = false;
		boolean bValue;

		int buttonSelect = UtilAPI.runButtonSelect();
		bValue = (buttonSelect == 0);
		if (bValue) {
			if ((bValue = (BaseInput.isPointerAction(1,
					ReturnButton[0], ReturnButton[1], ReturnButton[2],
					ReturnButton[3]) || BaseInput
					.isSingleKeyPressed(262144))) == true) {
				// The return button or key 262144 sets both focus indexes to the return button. It
				// does not return here; it only moves focus there.
				SupportIDx = AccessSupportIDx = 1;
			
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// While focus is off the list, key 1 or key 2 moves it from the return button back to
			// the list (0), and key 65536 confirms.
			if (SupportIDx != 0) {
				bValue = BaseInput
						.isSingleKeyPressed(1);
				if (bValue) {
					if (SupportIDx == 1)
						SupportIDx = 0;

					BaseInput.clearState();
				} else {
					bValue = BaseInput
							.isSingleKeyPressed(65536);
					if (bValue) {
						bRt = true;
						BaseInput.clearState();
					} else {
						bValue = BaseInput
								.isSingleKeyPressed(2);
						if (bValue) {
							if (SupportIDx == 1)
								SupportIDx = 0;

							
							BaseInput.clearState();
						}
					}
				}
			}

			ItemListIDx = ItemList.runItemList("SupportList", 3);
			if ((ItemList.getItemNum("SupportList") != 0)) {
				// Item list codes above the list range: 10000 or more means an item was confirmed,
				// so 10000 is taken off to get its index and the list keeps focus. For example,
				// 10003 selects item 3.
				if(ItemListIDx >= 10000){
					ItemListIDx = ItemListIDx - 10000;
					SupportIDx = 0;
					bRt = true;
				}else if (ItemListIDx == ItemList.getItemNum("SupportList")) {
					ItemListIDx = ItemList.getItemNum("SupportList") - 1;
					if (ItemListIDx == ItemList.getItemNum("SupportList") - 1)
						SupportIDx = 1;
				} else if (ItemListIDx == -1) {
					ItemListIDx = 1;
					SupportIDx = 1;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					SupportIDx = 0;
				}
			}
		}

		// The list result is only reported after a confirm key or buttonSelect 2. Returns 1 for
		// the return button, 0 for a list item, and -1 while the list is still running.
		if (bRt || (buttonSelect == 2)) {
			if (SupportIDx == 1) {
				return 1;
			} else if (SupportIDx == 0) {
				return 0;
			}
		}

		return -1;
	}
	
	static void drawSupportList() {
		
		UIHandler.drawComSecondUI((short) 3504);
		
		UtilAPI.drawButton(ReturnButton[0], ReturnButton[1], 8, ReturnButton[2], 2547, (SupportIDx == 1));
		
		int startX = UtilAPI.ComSecondUI_X + 10;
		if (ItemList.getItemNum("SupportList")==0){
			UtilAPI.drawBox(5, startX-5, UtilAPI.ComSecondUI_CONTENT_Y+5, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X*2-15, UtilAPI.ComSecondUI_CONTENT_H-20 - BH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(276, "di_无支持", null), startX, UtilAPI.ComSecondUI_CONTENT_Y + 20, 0xcccccc, 0, 0);
		}else{
			int LabelItemW = ItemList.getPosInfo("SupportList")[2] - 10;
			int LabelItemH = comListPanel;
			
			UIHandler.drawDownLine();
			
			ItemList.drawScroll("SupportList", UtilAPI.ComSecondUI_X
					+ UtilAPI.ComSecondUI_W - 10,
					ItemList.getPosInfo("SupportList")[1], ItemList
							.getPosInfo("SupportList")[3]);

			int curY = UtilAPI.ComSecondUI_CONTENT_Y + 10;
			int oriX = startX;
			int oriY = curY;
			// Saves the caller's clip so it can be put back once the rows have been drawn clipped
			// to the list area.
			int[] clips = BasePaint.getClip();
			BasePaint.setClip(ItemList.getPosInfo("SupportList")[0], ItemList
					.getPosInfo("SupportList")[1] - 3, ItemList
					.getPosInfo("SupportList")[2], ItemList.getPosInfo("SupportList")[3]);
			int scrollValue = ItemList.getPosInfo("SupportList")[4];
			for (int i = 0; i < ItemList.getItemNum("SupportList"); i++) {
				int Ypos = ItemList.getItemPos("SupportList", i);
				// Draws only rows that fall inside the clipped viewport after scrolling. Index 5
				// divided by the item count gives the height of one row. The loop is skipped when
				// the list is empty, so the division never runs with a zero count.
				if (Ypos - ItemList.getPosInfo("SupportList")[4] < ItemList
						.getPosInfo("SupportList")[3]
						&& Ypos
								- ItemList.getPosInfo("SupportList")[4]
								+ ItemList.getPosInfo("SupportList")[5]
								/ ItemList.getItemNum("SupportList") - 3 > 0) {
					curY = Ypos;
					UtilAPI.drawBox(5, oriX - 5, oriY - 5 + curY - scrollValue,
							LabelItemW, LabelItemH);
					if (ItemListIDx == i && SupportIDx == 0) {
						UtilAPI
								.drawBox(3, oriX - 7, oriY - 8 + curY
										- scrollValue, LabelItemW + 4,
										LabelItemH + 6);
					}
					drawSupportListDetail(i, oriX - 5, oriY - 5 + curY - scrollValue,
							LabelItemW,  LabelItemH);
				}
			}
			BasePaint.setClip(clips[0], clips[1], clips[2], clips[3]);
		}
	}
	static void drawSupportListDetail(int Idx, int x, int y, int w, int h) {

		boolean bRt = SupportIDx == 0 && Support_sel == Idx;
		
		
			int curmaxW = 0;
			int curMaxH = 0;
			int oriH = h;
			int dH = 0;

			// 绘制玩家头像
			x += 5;
			// Row data is read from the first index CompType while campaignStatus is 0, otherwise
			// always from index 1. Idx must be within that row's arrays.
			short pid = UtilAPI.getAsynchronousIcon(supporterHeadIds[campaignStatus == 0 ? CompType : 1][Idx], 0);
			curMaxH = BaseRes.getResHeight(pid, 0);
			curmaxW = BaseRes.getResWidth(pid, 0);
			BaseRes.drawPng(pid, x, y + dH + (oriH - curMaxH) / 2, 0);
			x += curmaxW;
			// 绘制名称
			
			
			String TitleText = supporterNames[campaignStatus == 0 ? CompType : 1][Idx] +"(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {{"等级", supporterLevels[campaignStatus == 0 ? CompType : 1][Idx] + ""}}) + ")";
			// Centres the two text lines (name and duty) vertically inside a row of height
			// comListPanel.
			dH = (comListPanel - FontH * 2) / 2;
			UtilAPI.drawString(TitleText, x + GAP_X + 5, y + dH, 0,
					bRt ? 0x339999 : UIHandler.SysFontColor[2]);
			// 绘制官职
			String text = SentenceExtraction.getSentenceByTitle(224, "di_官职", null)
					+ Country.getDutyName(supporterDuty[campaignStatus == 0 ? CompType : 1][Idx]);
			
			UtilAPI.drawString(text, x + GAP_X+5, y + FontH +dH, 0,
					bRt ? 0x7EF8C3 : UIHandler.SysFontColor[2]);

	}
	
	static void initCommonTip(String report){
		Report = report;
		
		int buttonH = UtilAPI.getButtonHeight(8);
		int W = 40 + GAP_X * 2;
		// The return button sits at the bottom right. It is lifted by half of a quarter of the
		// panel height to fit the smaller tip panel.
		button_LookReturn = new int[] { UtilAPI.ComSecondUI_X
				+ UtilAPI.ComSecondUI_W - W - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH
							- UtilAPI.ComSecondUI_H / 4 / 2, W,
				buttonH };
		Look_MainIDx = 0;
		UIHandler.isDrawAlph = true;

	}
	static int runCommonTip() {

		boolean bValue;
		boolean bRt = false;

		int buttonSelect = UtilAPI.runButtonSelect();
		bValue = (buttonSelect == 0);
		if (bValue) {
			bValue = BaseInput.isPointerAction(1,
					button_LookReturn[0], button_LookReturn[1],
					button_LookReturn[2], button_LookReturn[3])
					|| BaseInput.isSingleKeyPressed(262144);
			if (bValue) {
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if (BaseInput.isSingleKeyPressed(65536)) {
				bRt = true;
				BaseInput.clearState();
			}
		}

		// Returns 0 only when the return choice (Look_MainIDx 0) is confirmed. Otherwise returns
		// -1.
		if (bRt || (buttonSelect == 2)) {
			if (Look_MainIDx == 0)
				return 0;
		}
		return -1;

	}

	static void drawCommonTip() {
		RoleManager.drawSmallSecondUI((short) 2547);

		int startX = UtilAPI.ComSecondUI_X + 5;
		int startY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9) ) / 2;
		int width = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int height = UtilAPI.ComSecondUI_H  * 3 / 4 -  UtilAPI.getButtonHeight(9) - 8;
		
		UtilAPI.drawBox(5, startX, startY, width, height - BH);
		UtilAPI.drawStokeTextRect(Report, startX+5, startY+5,
				startX+5,  startY+5, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 -10, BaseUtil.getScreenH() / 2 -15, 0x339999, 0);
		
		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1],
				8, button_LookReturn[2],
				2547, (Look_MainIDx == 0));
	}
	
	static void SetEnterBattleStatus(int status){
		enterBattleStatus = status;
	}
	
	static void SetReqDataorRepain(int status){
		ReqDataorRepain = status;
	}
	static int getReqDataorRepain(){
		return ReqDataorRepain;
	}
	
	/**
	 * True when any owned fief maps to the given city id. Returns false when there are no fiefs.
	 */
	static boolean JudgeIsHave(long fiefId){
	    long []curFiefs = Fief.getCurFiefs();
        for(int i=0;i<curFiefs.length;i++){
            if(Fief.getCityId(Fief.getIdx(curFiefs[i]))== fiefId){
                return true;
            }
        }
		return false;
}
	
	
static void initTabAccess() {
	//初始化
	int H = BaseRes.getResHeight(1876, 0);
	int CONTENT_TOP_H = H;
	
	// The background box is at least 240 wide even on narrower screens, and it is centred
	// horizontally.
	final int boxBakWidth=SCREEN_W - 20 < 240 ? (240) : ( SCREEN_W - 20);
	final int boxBakHeight=SCREEN_H;
	
	
	boxBakPos = new short[] {
			(short) ((SCREEN_W - boxBakWidth) / 2),
			(short) ((SCREEN_H - boxBakHeight) / 2), (short) boxBakWidth,
			(short) boxBakHeight, };
	CompTabPos = new short[] { (short) (UtilAPI.ComSecondUI_X), (short) (UtilAPI.ComSecondUI_CONTENT_Y), (short) (UtilAPI.ComSecondUI_W),
			(short) (UtilAPI.ComSecondUI_CONTENT_H)

	};
	
	 contentTabPos = new short[] { (short) (CompTabPos[0] + 5),
			(short) (CompTabPos[1] + CONTENT_TOP_H + 5),
			(short) (CompTabPos[2] - 10),
			(short) (CompTabPos[3] - CONTENT_TOP_H - 10) };

	// The old panel under this name is destroyed first, so running init again builds the tabs from
	// scratch without adding duplicates.
	LablePanel.destory("Access_LabelName");
	LablePanel.newLablePanel("Access_LabelName", CompTabPos );

	for (int i = 0; i < AccessTabs.length; i++) {
		LablePanel.addTab("Access_LabelName", AccessTabs[i], null);
	}
	// 初始显示

	mainMenuCmdIdx = 0;

	// -1 matches no tab, so the first run always sees a change and initialises the selected tab
	// before running it.
	accessTabIdx = -1;

}

	
static int runTabAccess() {

// 选项卡
	boolean bRt = false, bValue;

int buttonSelect = UtilAPI.runButtonSelect();
bValue = (buttonSelect == 0);
if (bValue) {


	LablePanel.run("Access_LabelName", 3);
	int selectIdx = LablePanel.getSelectIdx("Access_LabelName");

		bValue = BaseInput.isSingleKeyPressed(65536);
		if (bValue) {
			bRt = true;
			BaseInput.clearState();
		}

		// A tab change only initialises the new tab. Running and drawing start on the next frame.
		if (selectIdx != accessTabIdx) {
			accessTabIdx = selectIdx;
			if (accessTabIdx == 0) {
				//init comInfo
				initTabComInfo();

			} else if (accessTabIdx == 1) {

				initTabBattleInfo();

				//init zhanchang
			}

		}else{
			int ret = -1;
			if (accessTabIdx == 0) {
				ret = runTabComInfo();
			}else if(accessTabIdx == 1) {
				ret = runTabBattleInfo();
			}
			if(ret == 0) {
				mainMenuCmdIdx = 0;
			}
		}
	}

if (bRt || (buttonSelect == 2)) {
	if (mainMenuCmdIdx == 0) {
		
		if (accessTabIdx == 0) {
			ChooseTabComInfo();
		} else if (accessTabIdx == 1) {
			ChooseTabBallteInfo();
		}
	} 
}
  // After the campaign timer reaches zero, this waits more than 2 seconds before requesting the
  // role list and campaign info. isReqPoint makes this happen once, and the hourglass shows until
  // the flag is cleared elsewhere.
  if(getCampaignRemainTime() == 0 && isReqPoint == false) {
      
	  // The start time is recorded only once per wait. RelayBoolean is cleared again after the
	  // requests are sent.
	  if(getCampaignRemainTime() == 0 && RelayBoolean == false){
          ReLayTime = PageMain.getCurTime();
          RelayBoolean = true;
      }
      long useTime = (PageMain.getCurTime() - ReLayTime)/1000;
      if(useTime > 2){
          reqCityOwnerCampaignRoleList(City_ID, City_Name);
          reqCityOwnerCampaignInfo(City_ID, City_Name);
          isReqPoint = true;
          RelayBoolean = false;
      }
  }
  if(isReqPoint){
      UtilAPI.showHourGlass();
  }
// Always returns -1. Leaving the screen happens through statusCity in the Choose methods.
return -1;
}

static void ChooseTabComInfo(){
	if(Look_MainIDx == 1){
		// selfCampaignState 0 cannot send troops and gets a tip. States 1 and 2 can send troops
		// only when the city is held through a fief or as owner.
		if(selfCampaignState == 0){
		    electionStatus = 54;
		//提示不能派兵
		initCommonTip(SentenceExtraction.getSentenceByTitle(277, "di_提示不能派兵", null));
		    
		}
		if(selfCampaignState == 1 || selfCampaignState == 2){
		    if(JudgeIsHave(City_ID)||valneRen.data.City.isCityOwner(City_ID)){
		            electionStatus = 64;
		            Expedition.initExped(null, 13, City_ID, City_Name);
		            //派兵
		        }else{
		            //提示不能参加
		        	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(278, "di_提示不能参加", null));
		        }    
		}
	}else if(Look_MainIDx == 0){
		//返回
		statusCity = 0;
		
	}
}
static void ChooseTabBallteInfo(){
	if(BattleIDx == 0){
		//请求攻打
		if(prepareRoleNames[Support_sel].equals(Role.getName())){
			electionStatus = 14;
			//初始化支持列表
			initAccessSupportList();
			CompType = 0;
			SetReqDataorRepain(1);
			reqCityOwnerRoleCampaignInfo(City_ID, City_Name, 0, Role.getName());
		}else{
			IsNoReport=false;
			SetEnterBattleStatus(1);
			// For another entry that is a prefix of your name, CompType 0 is used only when your
			// name ends with ">". All other cases use 1. CompType 1 means challenge and 0 means
			// support.
			if(Role.getName().startsWith(prepareRoleNames[Support_sel])){
				if(Role.getName().endsWith(">")){
					CompType = 0;
				}else{
					CompType = 1;
				}
			}else{
				CompType = 1;
			}
			//请求攻打
			SetReqDataorRepain(0);
			reqCityOwnerRoleCampaignInfo(City_ID, City_Name, 0, prepareRoleNames[Support_sel]);
		}
	}else if(BattleIDx == 1){
		statusCity = 0;
	}
}

static void drawTabAccess() {
	//画城池区域
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X
					, (UtilAPI.ComSecondUI_Y + BasePaint.getFontHeight()), UtilAPI.ComSecondUI_W
					, BaseRes.getResHeight(2213, 0)*2);
		
		//选项区域
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3284, false);
		
		LablePanel.draw("Access_LabelName");
		if (accessTabIdx == 0) {

			drawTabComInfo();
		} else if (accessTabIdx == 1) {

			drawTabBattleInfo();
		}


}
static void initTabComInfo() {

int buttonH = UtilAPI.getButtonHeight(8);
int W = 40 + GAP_X * 2;
button_LookReturn = new int[] { UtilAPI.ComSecondUI_X
		+ UtilAPI.ComSecondUI_W - W - 5,
		UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH,
		W,
		buttonH };
button_SureComp = new int[]{UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
		- 2 - buttonH, W,
		buttonH};
Look_MainIDx = 0;

}

static int runTabComInfo() {

boolean bValue;
boolean bRt = false;

bValue = BaseInput.isPointerAction(1,
		button_LookReturn[0], button_LookReturn[1],
		button_LookReturn[2], button_LookReturn[3])
		|| BaseInput.isSingleKeyPressed(262144);
if (bValue) {
	Look_MainIDx = 0;
	UtilAPI.initButtonSelect();
	BaseInput.clearState();
} else {
	// The confirm hit area is twice the stored button width.
	bValue = BaseInput.isPointerAction(1,
			button_SureComp[0], button_SureComp[1],
			button_SureComp[2]*2, button_SureComp[3])
			|| BaseInput.isSingleKeyPressed(131072);
	if (bValue) {
		
		Look_MainIDx = 1;
		UtilAPI.initButtonSelect();
		BaseInput.clearState();
	} else {
		// Keys 1 and 2 both toggle between the two buttons, since there are only two.
		if (BaseInput.isSingleKeyPressed(1)) {
			if (Look_MainIDx == 1)
				Look_MainIDx = 0;
			else if (Look_MainIDx == 0)
				Look_MainIDx = 1;

			BaseInput.clearState();
		}
		if (BaseInput.isSingleKeyPressed(2)) {
			if (Look_MainIDx == 1)
				Look_MainIDx = 0;
			else if (Look_MainIDx == 0)
				Look_MainIDx = 1;

			BaseInput.clearState();
		}
		if (BaseInput.isSingleKeyPressed(65536)) {
			bRt = true;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
	}
}

// Returns 0 for return and 1 for confirm, only after key 65536. Button clicks only move the
// selection.
if (bRt) {
	if (Look_MainIDx == 0) {
		return 0;
	} else if (Look_MainIDx == 1) {
		return 1;
	}
}
return -1;

}

    static int visCityDef;                  //城防
    static int visCityCorpsSoAmount;        //守城部队兵力

    static void drawTabComInfo(){
    	int commonButtonH = UtilAPI.getButtonHeight(8);
    	// A campaign time of 0 or less is treated as data still being requested, so the time and
    	// defence figures are not shown.
    	if(campaignTime <= 0){
    		isReq = true;
    	}else{
    		isReq = false;
    	}
    	String str = "";
    	String startTimeStr = "";
    	if(isReq){
    		str = SentenceExtraction.getSentenceByTitle(219,"di_请求中", null);
    	}else{
    		// getCampaignRemainTime is taken in milliseconds and divided by 1000 to get the
    		// seconds that secondToClockType expects.
    		str = SentenceExtraction.getSentenceByTitle(279,"di_竞选时间", null)+UtilAPI.secondToClockType(getCampaignRemainTime()/1000)+"\n"+SentenceExtraction.getSentenceByTitle(281,"di_开始战斗", null)+"\n";
    		startTimeStr = SentenceExtraction.getSentenceByTitle(280,"di_守城部队", null)
    				+"\n"+SentenceExtraction.getSentenceByTitle(129,"di_守方部队", null)+visCityCorpsSoAmount+"\n"
    				+ SentenceExtraction.getSentenceByTitle(130,"di_城墙", null)+visCityDef+"\n";
    	}
    	str = str+startTimeStr;
    	
    	int box_x = UtilAPI.ComSecondUI_X+5;
        // The box starts below the title image and one font line, so it does not overlap the
        // header.
        int box_y = UtilAPI.ComSecondUI_Y+10+BaseRes.getResHeight(2933, 0)+BasePaint.getFontHeight()+5;
        int box_w = BaseUtil.getScreenW()-10-UtilAPI.ComSecondUI_X*2;
        int box_h = UtilAPI.ComSecondUI_H -box_y 
				+UtilAPI.ComSecondUI_Y-commonButtonH-10;
        
        UtilAPI.drawBox(5, box_x, box_y, box_w, box_h);
        
        int realX = box_x+5;
        int realY = box_y+5;
        int realW = box_w-10;
        int realH = box_h-15;
        
        UtilAPI.drawStokeTextRect(str, realX, realY , realX, realY , realW, realH, UIHandler.SysFontColor[0], 0);
    	UtilAPI.drawButton( button_LookReturn[0], button_LookReturn[1], 
    			8, button_LookReturn[2], 2547, Look_MainIDx == 0 );
        UtilAPI.drawButton( button_SureComp[0], button_SureComp[1], 
    			8, button_SureComp[2]*2, 2675, Look_MainIDx == 1 );
    }

    static void initTabBattle(){
        int TitleH = BaseRes.getResHeight(1876, 0);

        // The background is inset 10 pixels on each side but never narrower than 240. On screens
        // narrower than 260, boxBakPos[0] becomes negative and the box is centred past the edges.
        int boxWidth = SCREEN_W - 20;  //background width minus screenW scale
        if( boxWidth < 240 )
            boxWidth = 240;
        boxBakPos = new short[4];
        boxBakPos[0] = (short) ((SCREEN_W - boxWidth)/2);
        boxBakPos[1] = (short) ((SCREEN_H  - SCREEN_H )/2);
        boxBakPos[2] = (short) (boxWidth);
        boxBakPos[3] = (short) (SCREEN_H);

        CompTabPos = new short[4];
        CompTabPos[0] = (short) UtilAPI.ComSecondUI_X;
        CompTabPos[1] = (short) UtilAPI.ComSecondUI_CONTENT_Y;
        CompTabPos[2] = (short) UtilAPI.ComSecondUI_W;
        CompTabPos[3] = (short) UtilAPI.ComSecondUI_CONTENT_H;

        //中间内容
        contentTabPos = new short[4];
        contentTabPos[0] = (short) (CompTabPos[0] + 5);
        contentTabPos[1] = (short) (CompTabPos[1] + TitleH + 5);
        contentTabPos[2] = (short) (CompTabPos[2] - 10);
        contentTabPos[3] = (short) (CompTabPos[3] - TitleH -10);

        // The panel is destroyed first so that re-entering the screen does not add the tabs a
        // second time.
        LablePanel.destory("battle_lablname");
        LablePanel.newLablePanel("battle_lablname", CompTabPos);
        for(int i =0 ;i < BattleTabs.length;i++){
            LablePanel.addTab( "battle_lablname", BattleTabs[i], null);
        }

        mainMenuCmdIdx = 0;
        accessTabIdx = -1;
    }

    //战前准备--参战阵容
    static byte[][]supporterLevels;
    /**
     * supporterHeadIds, supporterNames, supporterLevels and supporterDuty are read only at row 0,
     * so each index into that row is one supporter of the selected candidate.
     */
    static short[][]supporterDuty;

    // 初始化战况

    static int CompReturnButton[];                    //参战情况返回按钮(x,y,w,h)
    /**
     * Count must be set before this runs, because one row of height comListPanel is added per
     * count. Rows are added only when newItemList returns 0.
     */
    static void initTabBattleInfo() {
		int commonItemCount = Count;
        int buttonW = GAP_X*2+40;
        int buttonH = UtilAPI.getButtonHeight(8) ;
        CompReturnButton = new int[]{
                UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - buttonW - 5,
                UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2 - buttonH, buttonW,buttonH};
        ItemListIDx = 0;
        BattleIDx = 0;
        ItemList.destroy("JoinBallteList");
        // The row height is three font lines, but never less than 60 pixels, so the three text
        // lines fit beside the head icon.
        comListPanel = 3 *BasePaint.getFontHeight();
        if(comListPanel<60){
            comListPanel = 60 ;
        }
        int list_width = UtilAPI.ComSecondUI_W-15;
        int list_height = UtilAPI.ComSecondUI_CONTENT_H - 15 - buttonH - 20 ;
        int ret = ItemList.newItemList("JoinBallteList", new short[] {(short)(UtilAPI.ComSecondUI_X+5),
        		(short)(UtilAPI.ComSecondUI_CONTENT_Y+5+ 20 + 5), (short)list_width, (short)list_height });
        if (ret == 0) {
            for (int i = 0; i < commonItemCount; i++) {
            	ItemList.addItem("JoinBallteList", comListPanel );
            }
        }
        ItemList.setFocus("JoinBallteList",0);
    }

    static int accessItem_Sel;                      //点击item
    static int runTabBattleInfo() {       	
    	accessItem_Sel = Support_sel = ItemList.getSelectIdx("JoinBallteList");
        boolean keySure = false;
        if (BaseInput.isPointerAction(1, CompReturnButton[0], CompReturnButton[1], CompReturnButton[2], CompReturnButton[3])
                || BaseInput.isSingleKeyPressed(262144)) {
        	BattleIDx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        }
        if (BattleIDx!= 0) {
            if (BaseInput.isSingleKeyPressed(1)) {
                if (BattleIDx == 1) {
                	BattleIDx = 0;
                }
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                keySure = true;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(2)) {
            	if (BattleIDx == 1)
            		BattleIDx = 0;
                BaseInput.clearState();
            }
        }
        ItemListIDx = ItemList.runItemList("JoinBallteList", 3);
        if (ItemList.getItemNum("JoinBallteList") != 0) {
            // runItemList reports a confirmed item as its index plus 10000. For example, 10003
            // means item 3 was confirmed, so focus goes back to the list.
            if (ItemListIDx >= 10000) {
                keySure = true;
                ItemListIDx = ItemListIDx - 10000;
                BattleIDx = 0;
            } else if (ItemListIDx== ItemList.getItemNum("JoinBallteList")) {
            	ItemListIDx = ItemList.getItemNum("JoinBallteList") - 1;
                if (ItemListIDx== ItemList.getItemNum("JoinBallteList")-1) {
                	BattleIDx = 1;
                }
            } else if (ItemListIDx == -1) {
            	ItemListIDx = 1;
            	BattleIDx = 1;
            } else if (ItemListIDx <= -100) {
            	ItemListIDx = ItemListIDx + 100;
            	ItemListIDx = -ItemListIDx;
            	BattleIDx = 0;
            }
        }else if (ItemListIDx== 0) {
        	BattleIDx = 0;
        }
        // In this screen, 0 means an item was confirmed and 1 means the return button was
        // confirmed. -1 means nothing was confirmed this frame.
        if (keySure) {
        	if (BattleIDx == 0) {
            	return 0;
            } else if (BattleIDx == 1) {
            	return 1;
            }            
        }
        return -1;
    }   
    static void drawTabBattleInfo() {
        // 返回按钮
        UtilAPI.drawButton( CompReturnButton[0], CompReturnButton[1], 
        		8, CompReturnButton[2], 2547, BattleIDx== 1 );
    	// drawList
        int cityName_x = UtilAPI.ComSecondUI_X+10;
        if (ItemList.getItemNum("JoinBallteList") == 0){
        	int dw = BaseUtil.getScreenW()-UtilAPI.ComSecondUI_X*2-15;

			UtilAPI.drawBox(5, cityName_x-5, UtilAPI.ComSecondUI_CONTENT_Y+20+25+ 5, dw, 120 );
            UtilAPI.drawStokeText(  SentenceExtraction.getSentenceByTitle(5,"di_列表为空", null),
            		cityName_x, UtilAPI.ComSecondUI_CONTENT_Y+20+25+ 10 , 0xCCCCCC, 0, 0 );
        }else{
        	int Width = ItemList.getPosInfo("JoinBallteList")[2]-10;
            int Heith = comListPanel;
            UIHandler.drawDownLine();
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(272,"di_竞选总数", null)+ItemList.getItemNum("JoinBallteList"), UtilAPI.ComSecondUI_X+5,  CompReturnButton[1], 0, 0x33FF33);
	        int addPos = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25;
	        int offY = -ItemList.getPosInfo("JoinBallteList")[4];
	        addPos += offY;
	        ItemList.drawScroll("JoinBallteList", UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-10
	        		, addPos, ItemList.getPosInfo("JoinBallteList")[3]);
	        
        	// The clip is saved and restored so that rows scrolled beyond the list area do not
        	// draw over the rest of the screen.
        	int clip[] = BasePaint.getClip();
        	BasePaint.setClip(cityName_x-5,  UtilAPI.ComSecondUI_CONTENT_Y+25+5-3, Width, ItemList.getPosInfo("JoinBallteList")[3]);
            for (int i = 0; i < ItemList.getItemNum("JoinBallteList"); i++) {
                int ah = ItemList.getItemPos("JoinBallteList", i);
                // Draws a row only if it overlaps the visible window. Its top, less the scroll
                // offset at [4], must be above the view height at [3], and its bottom, estimated
                // as total height [5] over the item count, must lie below 0.
                if( ah - ItemList.getPosInfo("JoinBallteList")[4] < ItemList.getPosInfo("JoinBallteList")[3] 
                && ah - ItemList.getPosInfo("JoinBallteList")[4]
                + ItemList.getPosInfo("JoinBallteList")[5]/ItemList.getItemNum("JoinBallteList") - 3 > 0 ){
                	UtilAPI.drawBox(5, cityName_x-5, addPos-5+ah, Width, Heith);
                  	if(ItemListIDx == i && BattleIDx== 0){
                  		UtilAPI.drawBox(3, cityName_x-7,  addPos-8+ah, Width +4 , Heith+6);
                  	}
                	drawJoinBattleListDetail(i, cityName_x,  addPos-5  + ah, Width, Heith);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3] );
        }
        
    }
    
    //list上的信息
    static void drawJoinBattleListDetail(int index,int cityName_x,int cityName_y,int Width,int Heith){  	
        // The highlight colours apply only when focus is on the list and this row is the current
        // selection.
        boolean isSel = (BattleIDx == 0)&&(Support_sel == index);
        short headId = UtilAPI.getAsynchronousIcon( prepareRoleHeadIds[index], 0);
        int item_h = BaseRes.getResHeight(headId, 0);
        int item_w = BaseRes.getResWidth(headId, 0);
        BaseRes.drawPng(headId,cityName_x, (Heith-item_h)/2 + cityName_y,0 );
        String roleName = prepareRoleNames[index]+
        		"("+SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",prepareRoleLevels[index] + ""}})+")";
        int name_x = cityName_x + 5+ item_w;
        UtilAPI.drawString(roleName,  GAP_X+name_x, cityName_y, 0, isSel ?0x7EF8C3 : UIHandler.SysFontColor[2]);
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(282,"di_支持人数", null)+prepareRolesupporterNums[index],  GAP_X+name_x, cityName_y+BasePaint.getFontHeight(), 0, isSel ?0x339999 : UIHandler.SysFontColor[2]);
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(283,"di_参战部队", null)+prepareCorpsSoAmounts[index],  name_x +GAP_X, cityName_y+BasePaint.getFontHeight()*2, 0,  isSel ?0x339999 : UIHandler.SysFontColor[2]);
	}

    static int AccessReturnButton[];                    //支持者列表返回按钮(x,y,w,h)
    /**
     * Must run after runTabBattleInfo has set accessItem_Sel, since that index picks the supporter
     * count from prepareRolesupporterNums. It clears supporterHeadIds so the list stays empty
     * until new data arrives.
     */
    static void initAccessSupportList() {
		supporterHeadIds = null;
        isAccssSupportReq = false;
        // Throws if accessItem_Sel is -1 or outside the prepared candidate arrays, for example
        // when the battle list was empty.
        int suppotNum = prepareRolesupporterNums[accessItem_Sel];
        int buttonW = GAP_X*2+40;
        int buttonH = UtilAPI.getButtonHeight(8) ;
        AccessReturnButton = new int[]{
                UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - buttonW - 5,
                UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2 - buttonH, buttonW,buttonH};
        ItemListIDx = 0;
        AccessSupportIDx = 0;
        ItemList.destroy("AccessSupportList");
        comListPanel = 3 *BasePaint.getFontHeight();
        if(comListPanel<60){
            comListPanel = 60 ;
        }
        ItemList.newItemList("AccessSupportList", new short[] {
        		(short)(UtilAPI.ComSecondUI_X+5),
        		(short)(UtilAPI.ComSecondUI_CONTENT_Y+5),
        		(short)(UtilAPI.ComSecondUI_W-15),
        		(short)(UtilAPI.ComSecondUI_CONTENT_H-15-buttonH-20)});
    }
    /**
     * Adds one row per entry in supporterHeadIds[0], so that row must be filled before this runs.
     * Calling it twice would add the rows again, and isAccssSupportReq guards against that.
     */
    static void initAccessItemListSB(){
    	for (int i = 0; i < supporterHeadIds[0].length; i++) {
        	ItemList.addItem("AccessSupportList", comListPanel );
        }
        ItemList.setFocus("AccessSupportList",0);
    }
    static int runAccessSupportList() {
    	// The supporter rows are added only once, on the first frame where supporterHeadIds[0] is
    	// present. Until then the hourglass is shown and the empty-list text reads as a pending
    	// request.
    	if(supporterHeadIds != null){
	        if(supporterHeadIds[0]!= null && !isAccssSupportReq ){
	        	initAccessItemListSB();
	        	isAccssSupportReq = true;
	        }
    	}
    	Support_sel = ItemList.getSelectIdx("AccessSupportList");
    	
        boolean keySure = false;
        // While the shared button selection is running (m not 0), this screen's own key and list
        // handling is skipped. A result of 2 from it counts as a confirm.
        int m = UtilAPI.runButtonSelect();
        if(m == 0){
	        if (BaseInput.isPointerAction(1, AccessReturnButton[0], AccessReturnButton[1], AccessReturnButton[2], AccessReturnButton[3])
	                || BaseInput.isSingleKeyPressed(262144)) {
	        	AccessSupportIDx = 1;
	            UtilAPI.initButtonSelect();
	            BaseInput.clearState();
	        }
	        if (AccessSupportIDx!= 0) {
	            if (BaseInput.isSingleKeyPressed(1)) {
	                if (AccessSupportIDx == 1) {
	                	AccessSupportIDx = 0;
	                }
	                BaseInput.clearState();
	            } else if (BaseInput.isSingleKeyPressed(65536)) {
	                keySure = true;
	                BaseInput.clearState();
	            } else if (BaseInput.isSingleKeyPressed(2)) {
	            	if (AccessSupportIDx == 1)
	            		AccessSupportIDx = 0;
	                BaseInput.clearState();
	            }
	        }
	        ItemListIDx = ItemList.runItemList("AccessSupportList", 3);
	        if (ItemList.getItemNum("AccessSupportList") != 0) {
	            if (ItemListIDx >= 10000) {
	                keySure = true;
	                ItemListIDx = ItemListIDx - 10000;
	                AccessSupportIDx = 0;
	            } else if (ItemListIDx== ItemList.getItemNum("AccessSupportList")) {
	            	ItemListIDx = ItemList.getItemNum("AccessSupportList") - 1;
	                if (ItemListIDx== ItemList.getItemNum("AccessSupportList")-1) {
	                	AccessSupportIDx = 0;
	                }
	            } else if (ItemListIDx == -1) {
	            	ItemListIDx = 1;
	            	AccessSupportIDx = 1;
	            } else if (ItemListIDx <= -100) {
	            	ItemListIDx = ItemListIDx + 100;
	            	ItemListIDx = -ItemListIDx;
	            	AccessSupportIDx = 0;
	            }
	        }
        }
        if( !isAccssSupportReq ){
    		UtilAPI.showHourGlass();
    	}
        // The return codes are swapped from runTabBattleInfo. Here focus on the return button
        // (AccessSupportIDx 1) gives 0, and focus on the list gives 1.
        if (keySure || m == 2) {
        	if (AccessSupportIDx == 1) {
            	return 0;
            } 
        	if (AccessSupportIDx == 0) {
            	return 1;
            }
        }
        return -1;
    }     
    
    static void drawAccessSupportList() {
        UIHandler.drawComSecondUI( (short)6272);
        // 返回按钮
        UtilAPI.drawButton( AccessReturnButton[0], AccessReturnButton[1], 
        		8, AccessReturnButton[2], 2547, AccessSupportIDx == 1 );
    	// drawList
        int cityName_x = UtilAPI.ComSecondUI_X+10;
        if (ItemList.getItemNum("AccessSupportList") == 0){
        	int dw = BaseUtil.getScreenW()-UtilAPI.ComSecondUI_X*2-15;
        	int dh = UtilAPI.ComSecondUI_CONTENT_H -20-BH;
			UtilAPI.drawBox(5, cityName_x-5, UtilAPI.ComSecondUI_CONTENT_Y  +5, dw, dh);
            UtilAPI.drawStokeText(  (!isAccssSupportReq)?SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null)
            		:SentenceExtraction.getSentenceByTitle(276,"di_无支持", null),
            		cityName_x,  UtilAPI.ComSecondUI_CONTENT_Y   + 5 + 5 , 0xCCCCCC, 0, 0 );
        }else{
        	int Width = ItemList.getPosInfo("AccessSupportList")[2]-10;
            int Heith = comListPanel;
            UIHandler.drawDownLine();
            ItemList.drawScroll("AccessSupportList", 
            		UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-10, ItemList.getPosInfo("AccessSupportList")[1],
            		ItemList.getPosInfo("AccessSupportList")[3]);
	        int addPos = UtilAPI.ComSecondUI_CONTENT_Y + 10;
	        
        	int clip[] = BasePaint.getClip();
        	BasePaint.setClip(ItemList.getPosInfo("AccessSupportList")[0], ItemList.getPosInfo("AccessSupportList")[1]-3, 
        			ItemList.getPosInfo("AccessSupportList")[2], ItemList.getPosInfo("AccessSupportList")[3]);
            for (int i = 0; i < ItemList.getItemNum("AccessSupportList"); i++) {
                int ah = ItemList.getItemPos("AccessSupportList", i);
                if( ah - ItemList.getPosInfo("AccessSupportList")[4] < ItemList.getPosInfo("AccessSupportList")[3] 
                && ah - ItemList.getPosInfo("AccessSupportList")[4] + ItemList.getPosInfo("AccessSupportList")[5]/ItemList.getItemNum("AccessSupportList") - 3 > 0 ){
                	UtilAPI.drawBox(5, cityName_x-5, addPos-5+ah, Width, Heith);
                  	if(ItemListIDx == i && AccessSupportIDx== 0){
                  		UtilAPI.drawBox(3, cityName_x-7,  addPos-8+ah, Width +4 , Heith+6);
                  	}
                	drawAccessSupportListDetail(i, cityName_x,  addPos-3  + ah, Width, Heith);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3] );
        }
    }

	static void drawAccessSupportListDetail(int index, int cityName_x,
			int cityName_y, int width, int heith) {
		boolean isSel = (AccessSupportIDx == 0)&&(Support_sel == index);
		short headId = UtilAPI.getAsynchronousIcon( 
				supporterHeadIds[0][index], 0);
	    int item_h = BaseRes.getResHeight(headId, 0);
	    int item_w = BaseRes.getResWidth(headId, 0);
	    BaseRes.drawPng(headId, cityName_x, (heith-item_h)/2 + cityName_y, 0 );
	    String supName = supporterNames[0][index]+ 
	    "("+SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", supporterLevels[0][index]+ ""}})+")";
	    int name_x = cityName_x + 5+ item_w;
	    // The two lines start one third of a font height down, which centres them in the row next
	    // to the icon.
	    UtilAPI.drawString(supName,  GAP_X+name_x+5, cityName_y+BasePaint.getFontHeight()/3, 0, isSel ?0x339999 : UIHandler.SysFontColor[2]);
	    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(224,"di_官职", null)+Country.getDutyName(supporterDuty[0][index]), name_x +GAP_X+5, cityName_y+BasePaint.getFontHeight()*4/3, 0,  isSel ?0x339999 : UIHandler.SysFontColor[2]);
	}

	/**
	 * Latches the single state request made when the campaign countdown reaches zero; while it is
	 * set an hourglass is shown on every frame.
	 */
	public static boolean isReqPoint;

	/********************************** [TabBattle] 战斗信息界面 **********************************/
	static int runTabBattle(){
		// Sub-tab input is handled only when the button-select step returns 0; a return of 2 or
		// the key with code 65536 below acts on the current choice.
		int ProcessResultCode = UtilAPI.runButtonSelect();
		boolean key_return = false;
		if(ProcessResultCode==0){
			LablePanel.run("battle_lablname", 0x03);
			int select = LablePanel.getSelectIdx("battle_lablname");
			if(BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
				key_return = true;
			}
			// Selecting a different tab re-initialises that tab and does not run it; the new tab
			// takes input from the next frame on.
			if(select==accessTabIdx){
				int subResultCode = -1;
				if(accessTabIdx==0)
					subResultCode = runTabBattleComInfo();
				else if(accessTabIdx==1)
					subResultCode = runTabBattleBattleInfo();
				
				if(subResultCode==0){
					mainMenuCmdIdx = 0;
				}
			}else{
				accessTabIdx = select;
				if(accessTabIdx==0){
					initTabBattleComInfo();
				}else if(accessTabIdx==1){
					initTabBattleBattleInfo();
				}
			}
		}
		
		// A choice is acted on only when mainMenuCmdIdx is 0, which a sub-tab returning 0 also
		// sets.
		if((ProcessResultCode==2 || key_return) && mainMenuCmdIdx==0 ){
			if(accessTabIdx==0){
				ChooseTabBattleComInfo();
			}else if(accessTabIdx==1){
				ChooseTabBattleBattleInfo();
			}
		}
		
		// once the campaign countdown has run out, request the new state a single time
		if(getCampaignRemainTime() == 0 && !isReqPoint)
		{
			reqCityOwnerCampaignRoleList(City_ID, City_Name);
			reqCityOwnerCampaignInfo(City_ID, City_Name);
			isReqPoint = true;
		}
		// This check sits outside the button-select branch, so the hourglass keeps showing
		// whatever that step returns.
		if(isReqPoint)
		{
			UtilAPI.showHourGlass();
		}
		return -1;
	}
	
	/**
	 * Acts on the button picked in the campaign-info tab: 0 sets statusCity to 0, 1 sets
	 * electionStatus to 64 and starts an expedition against this city, and 2 only shows a tip.
	 */
	static void ChooseTabBattleComInfo(){
		switch (Look_MainIDx) {
		case 0:
			statusCity = 0;

			break;
		case 1:
			electionStatus = 64;
			Expedition.initExped(null, 13, City_ID, City_Name);
			break;
		case 2:
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(284, "di_提示战未开放", null));
			break;
		}
	}
	/**
	 * Acts on the battle-info choice: 0 enters the fight of the selected list row, and 1 clears
	 * input and the command widgets and then returns from the page.
	 */
	static void ChooseTabBattleBattleInfo(){
		switch (BattleInfo_Idx) {
		case 0:
			// Support_sel is set from the list's selection on every run, so this index follows the
			// row that has focus.
			ArmyActionManage.enterFight(battleFightId[Support_sel], 2);
			break;
		case 1:
			BaseInput.clearState();
			CommandList.destroy();
			Command.destroy();
			PageMain.invokeReturn();
			break;
		}
	}
	static void drawTabBattle(){
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y+BasePaint.getFontHeight(),
				UtilAPI.ComSecondUI_W, BaseRes.getResHeight(2213, 0)*2);
		
		byte mbSize = 9;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, mbSize, UtilAPI.ComSecondUI_W,
				3669, false);
		LablePanel.draw("battle_lablname");
		if(accessTabIdx==0)
			drawTabBattleComInfo();
		else if(accessTabIdx==1)
			drawTabBattleBattleInfo();
	}
	/**
	 * Places three equal buttons along the bottom of the panel: return on the right, join on the
	 * left, and watch centred between them.
	 */
	static void initTabBattleComInfo(){
		byte mbSize = 8;
		int ww = 40+GAP_X*2;
		int hh = UtilAPI.getButtonHeight(mbSize);
		
		button_LookReturn = new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-ww, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-hh, ww, hh};
		button_joinSolider = new int[]{UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-hh, ww, hh};
		// This is the midpoint of the free gap between the join button and the return button,
		// taken minus one button width so the watch button is centred in that gap.
		button_WatchBattle = new int[]{(UtilAPI.ComSecondUI_X+5+ww+UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-ww-ww)/2, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-hh, ww, hh};
		Look_MainIDx = 0;
	}
	/**
	 * Pointer taps and the keys with codes 262144 and 131072 only move the highlight. A value is
	 * returned only when the key with code 65536 confirms: 0, 1 or 2 for the highlighted button,
	 * and -1 on every other frame.
	 */
	static int runTabBattleComInfo(){
		boolean confirm = false;
		if(BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])
			|| BaseInput.isSingleKeyPressed(262144) ){
			Look_MainIDx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, button_joinSolider[0], button_joinSolider[1], button_joinSolider[2], button_joinSolider[3])
			|| BaseInput.isSingleKeyPressed(131072) ){
			Look_MainIDx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, button_WatchBattle[0], button_WatchBattle[1], button_WatchBattle[2], button_WatchBattle[3])
			){
			Look_MainIDx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(65536)){
			BaseInput.clearState();
			confirm = true;
		}else if(BaseInput.isSingleKeyPressed(2)){
			switch (Look_MainIDx) {
			case 0:
				break;
			case 1:
				Look_MainIDx = 2;
				break;
			case 2:
				Look_MainIDx = 0;
				break;
			}
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(1)){
			switch (Look_MainIDx) {
			case 0:
				Look_MainIDx = 2;
				break;
			case 1:
				break;
			case 2:
				Look_MainIDx = 1;
				break;
			}
			BaseInput.clearState();
		}
		if(confirm){
			if(Look_MainIDx==0)
				return 0;
			else if(Look_MainIDx==1)
				return 1;
			else if(Look_MainIDx==2)
				return 2;
		}
		return -1;
	}
	static void drawTabBattleComInfo(){
		String info = "";

		String data_get = "";
		String[][] extract = null;
				
		byte mbSize = 8;
		int hh = UtilAPI.getButtonHeight(mbSize);
		// A campaign time of zero or less is shown as a pending network request and not as a
		// countdown.
		if(campaignTime <= 0)
		{
			isReq = true;
		}
		else
		{
			isReq = false;
		}
		if(isReq == true)
		{
			info = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",  extract);
		}
		else
		{
			data_get =  SentenceExtraction.getSentenceByTitle(285, "di_战斗开启",  extract);
			long remainTime = getCampaignRemainTime();
			// The remaining time is in milliseconds and is turned into whole seconds before
			// formatting.
			String remainClock = UtilAPI.secondToClockType( remainTime/1000 );
			info = data_get + remainClock + SentenceExtraction.getSentenceByTitle(286, "di_争取胜利",  extract);
		}
		
		int boxx = UtilAPI.ComSecondUI_X+5;
		int boxy = UtilAPI.ComSecondUI_Y+10+BaseRes.getResHeight(2933, 0)+BasePaint.getFontHeight()+5;
		int boxw = UtilAPI.ComSecondUI_W-10;
		int boxh = UtilAPI.ComSecondUI_H -(boxy-UtilAPI.ComSecondUI_Y) - hh - 20;
		UtilAPI.drawBox(5, boxx, boxy, boxw, boxh);
		boxx+=5;
		boxy+=5;
		// The text area is reset to a size based on the screen and not on the box drawn above it.
		boxw = BaseUtil.getScreenW()-10-UtilAPI.ComSecondUI_X*2-10;
		boxh = BaseUtil.getScreenH()/2-10*3/2;
		UtilAPI.drawStokeTextRect(info, boxx, boxy, boxx, boxy, boxw, boxh, UIHandler.SysFontColor[0], 0);
		
		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], mbSize, button_LookReturn[2], 2547, Look_MainIDx==0);
		UtilAPI.drawButton(button_joinSolider[0], button_joinSolider[1], mbSize, button_joinSolider[2], 2675, Look_MainIDx==1);
		UtilAPI.drawButton(button_WatchBattle[0], button_WatchBattle[1], mbSize, button_WatchBattle[2], 3255, Look_MainIDx==2);
	}
	
	/**
	 * Builds one list row per battle, and Count gives how many there are. Running battles get rows
	 * six font lines tall and finished ones three lines tall, but never less than 60 pixels.
	 */
	static void initTabBattleBattleInfo(){
		byte mbSize = 8;
		int ww = 40+GAP_X*2;
		int hh = UtilAPI.getButtonHeight(mbSize);
		CompReturnButton = new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-ww, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-hh, ww, hh};

		// The battle arrays are refreshed before the rows are built, because the number of rows
		// and their heights are read from them.
		flushComptionerList();
		
		ItemListIDx = 0;
		BattleInfo_Idx = 0;
		int num = Count;
		ItemList.destroy("battleinfolist");
		comListPanel = BasePaint.getFontHeight()*3;
		comListPanelMax = BasePaint.getFontHeight()*6;
		if(comListPanel<60)
			comListPanel = 60;
		if(ItemList.newItemList("battleinfolist",
				new short[]{(short)(UtilAPI.ComSecondUI_X+5), (short)(UtilAPI.ComSecondUI_CONTENT_Y+25+5), (short)(UtilAPI.ComSecondUI_W-15), (short)(UtilAPI.ComSecondUI_CONTENT_H-15-hh-20)}
				)==0){
			for(int i=0;i<num;i++)
			{
				// running battles need the taller panel for their extra lines
				if(!battleIsOvers[i])
				{	ItemList.addItem("battleinfolist", comListPanelMax);}
				else
				{ItemList.addItem("battleinfolist", comListPanel);}
			}
		}
		ItemList.setFocus("battleinfolist", 0);
	}
	/**
	 * BattleInfo_Idx 1 means the return button has focus and 0 means the list has focus. This
	 * method always returns -1, so the caller never sets mainMenuCmdIdx from it.
	 */
	static int runTabBattleBattleInfo(){
		Support_sel = ItemList.getSelectIdx("battleinfolist");
		
		if(BaseInput.isPointerAction(1, CompReturnButton[0], CompReturnButton[1], CompReturnButton[2], CompReturnButton[3])
				|| BaseInput.isSingleKeyPressed(262144) ){
			BattleInfo_Idx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		
		if(BattleInfo_Idx!=0){
			if(BaseInput.isSingleKeyPressed(1)){
				if(BattleInfo_Idx==1){
					BattleInfo_Idx = 0;
				}
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(2)){
				if(BattleInfo_Idx==1){
					BattleInfo_Idx = 0;
				}
				BaseInput.clearState();
			}
		}
		
		ItemListIDx = ItemList.runItemList("battleinfolist", 0x3);

		if(!(ItemList.getItemNum("battleinfolist")==0)){
			// The list encodes what happened in its return value: 10000 or more means a tapped row
			// (for example 10003 is row 3), -100 or less means row -code-100, and a value equal to
			// the row count means focus moved past the last row onto the return button.
			if(ItemListIDx>=10000)//点击到了某一项
			{
				ItemListIDx = ItemListIDx-10000;
				BattleInfo_Idx = 0;
			}
			else if(ItemListIDx==ItemList.getItemNum("battleinfolist")){
				ItemListIDx = ItemList.getItemNum("battleinfolist")-1;
				if(ItemListIDx==ItemList.getItemNum("battleinfolist")-1){
					BattleInfo_Idx = 1;
				}
			}else if(ItemListIDx==-1){
				// Moving up past the top also gives focus to the return button.
				ItemListIDx = 1;
				BattleInfo_Idx = 1;	
			}else if(ItemListIDx<=-100){
				ItemListIDx = -ItemListIDx-100;
				BattleInfo_Idx = 0;
			}
		}
		return -1;
	}
	static void drawTabBattleBattleInfo(){
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1], 8, CompReturnButton[2], 2547, BattleInfo_Idx==1);
		int boxx = UtilAPI.ComSecondUI_X+10;
		if(ItemList.getItemNum("battleinfolist")==0){
			byte mbSize = 5;
			int boxw = BaseUtil.getScreenW()-UtilAPI.ComSecondUI_X*2-15;
			int boxh = 120;
			int boxy = UtilAPI.ComSecondUI_CONTENT_Y+20+25+5;			
			UtilAPI.drawBox(mbSize, boxx-mbSize, boxy, boxw, boxh);
			String info = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
			UtilAPI.drawStokeText(info, boxx, boxy+5, 0xcccccc, 0, 0);
		}else{			
			int boxw = ItemList.getPosInfo("battleinfolist")[2]-10;
			
			ItemList.drawScroll("battleinfolist", UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-10,
					ItemList.getPosInfo("battleinfolist")[1], ItemList.getPosInfo("battleinfolist")[3]);
			
			int panelY = UtilAPI.ComSecondUI_CONTENT_Y+BasePaint.getFontHeight()+5+10-ItemList.getPosInfo("battleinfolist")[4];
			// The clip is saved here and put back after the loop so that later drawing is not cut
			// off.
			int []clip = BasePaint.getClip();
			int boxLeft = boxx-5;
			int clip_height = ItemList.getPosInfo("battleinfolist")[3];
			BasePaint.setClip(boxLeft, UtilAPI.ComSecondUI_CONTENT_Y+25+5-3, boxw, clip_height);
			for(int i=0;i<ItemList.getItemNum("battleinfolist");i++){
				int by = ItemList.getItemPos("battleinfolist", i);
				// draw only the items that are inside the visible area
				if(by-ItemList.getPosInfo("battleinfolist")[4]<ItemList.getPosInfo("battleinfolist")[3]
				&&by-ItemList.getPosInfo("battleinfolist")[4]+ItemList.getPosInfo("battleinfolist")[5]/(ItemList.getItemNum("battleinfolist"))-3>0){
					// by is the row offset inside the list, and panelY already subtracts the
					// scroll offset, which is index 4 of the list's position info.
					int itemY = panelY-5+by;
					if(!battleIsOvers[i])
					{
						UtilAPI.drawBox(5, boxLeft, itemY, boxw, comListPanelMax);

						if(ItemListIDx==i && BattleInfo_Idx==0){
							// The focus frame is drawn around the row, 3 pixels larger on each
							// side.
							UtilAPI.drawBox(3, boxx-7, panelY-8+by, boxw+4, comListPanelMax+6);
						}

						drawBattleBattleListDetail(i, boxx, itemY, boxw, comListPanelMax);
					}
					else
					{
						UtilAPI.drawBox(5, boxLeft, itemY, boxw, comListPanel);
				
						if(ItemListIDx==i && BattleInfo_Idx==0){
							UtilAPI.drawBox(3, boxx-7, panelY-10+by, boxw+4, comListPanel+10);
						}

						drawBattleBattleListDetail(i, boxx, itemY, boxw, comListPanel);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			
		}
	}
	
	/**
	 * Running battles draw five lines: candidate with level, score, attacking corps, remaining
	 * enemies and wall left. Finished battles draw three, and the third line shows the corps count
	 * after the battle-ended text.
	 */
	static void drawBattleBattleListDetail(int idx, int x, int y, int itemW, int itemH){
		int ll = 0;
		if(BattleInfo_Idx==0)
			ll = Support_sel;
		
		int itemx = x+5;
		int itemy = y;
		String info = "";
		String[][] extract = null;
		
		String data_role = "";
		data_role = SentenceExtraction.getSentenceByTitle(273, "di_竞选者",  extract);
		String name ;
		byte level ;
		long score  ;

		name 	= battleRoleNames[idx];
		level 	= battleRoleLevels[idx];
		score	= battleScores[idx];
		
		if(!battleIsOvers[idx])
		{
			data_role = SentenceExtraction.getSentenceByTitle(273, "di_竞选者",  extract);
			info = data_role+battleRoleNames[idx]+"("+battleRoleLevels[idx]+")";		
			BasePaint.drawString(info, itemx, itemy, 0);
			
			data_role = SentenceExtraction.getSentenceByTitle(287, "di_积分",  extract);
			info =  data_role+battleScores[idx];
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight(), 0);
			
			data_role = SentenceExtraction.getSentenceByTitle(288, "di_进攻部队",  extract);
			info =  data_role+battleCorpsNums[idx] ;
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight()*2, 0);

			data_role = SentenceExtraction.getSentenceByTitle(289, "di_剩余敌人",  extract);
			info =  data_role+battleCitySoNums[idx];
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight()*3, 0);

			data_role = SentenceExtraction.getSentenceByTitle(127, "di_城墙剩余",  extract);
			info =  data_role+battleCityDefs[idx];
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight()*4, 0);
		}

		else
		{
			data_role = SentenceExtraction.getSentenceByTitle(273, "di_竞选者",  extract);
			info = data_role+battleRoleNames[idx]+"("+battleRoleLevels[idx]+")";		
			BasePaint.drawString(info, itemx, itemy, 0);
			
			data_role = SentenceExtraction.getSentenceByTitle(287, "di_积分",  extract);
			info =  data_role+battleScores[idx];
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight(), 0);
			
			data_role = SentenceExtraction.getSentenceByTitle(61, "di_提示战斗结束",  extract);
			info =  data_role+battleCorpsNums[idx] ;
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight()*2, 0);
		}
	}

	static void initFightPop(){
		// Integer division: a screen taller than 960 pixels gives 0, and one 480 pixels tall gives
		// 2.
		GAP_Y = 960/SCREEN_H;
		// The popup is sized for five command rows even though only two are added.
		int hh = (UtilAPI.getButtonHeight(7)+GAP_Y+5)*5;
		int ww = GAP_X+GAP_X+50+10;
		Command.newCmd(Command_Name[0], 7, Command_Res[0][0], Command_Res[0][1], "", GAP_X+GAP_X+50);
		Command.newCmd(Command_Name[1], 7, Command_Res[1][0], Command_Res[1][1], "", GAP_X+GAP_X+50);
		// Any list left from an earlier popup is destroyed first, so that newCmdList can create it
		// again.
		CommandList.destroy(Fightlist_Name, false);
		if(CommandList.newCmdList(Fightlist_Name, (SCREEN_W-ww)/2, (SCREEN_H-hh)/2, ww, hh)==0){
			CommandList.addCmd(Fightlist_Name, Command_Name[0]);
			CommandList.addCmd(Fightlist_Name, Command_Name[1]);
		}
		CommandList.focusOn(Fightlist_Name);
		
	}
	static int runFightPop(){
		String action = runCommandlist(Fightlist_Name);
		if(action.equals(Command_Name[0])){
			ArmyActionManage.enterFight(battleFightId[Support_sel], 0);
		}else if(action.equals(Command_Name[1])){
			return -1;
		}
		return -1;
	}
	static void drawFightPop(){
		UtilAPI.drawBox(4, CommandList.getPosInfo(Fightlist_Name)[0]-5, CommandList.getPosInfo(Fightlist_Name)[1]-5, 
				CommandList.getPosInfo(Fightlist_Name)[2]+10, CommandList.getPosInfo(Fightlist_Name)[3]+10);
		CommandList.draw(Fightlist_Name, true);
	}

	static void SetRoleInfo_return(int index){
		RoleInfo_return = index;
	}

	static void setTempStatus(byte id)
	{
		TempStatus = id;
	}
	static byte getTempStatus()
	{
		return TempStatus;
	}
	
	/**
	 * Chooses the section from electionStatus: 0 opens the owner competition, 12 the access tab
	 * and 22 the battle tab. Any other value leaves the earlier section state as it was.
	 */
	public static void initElection(String cityName)
	{
		isReport = false;
		ELECTIONCITY_NAME = cityName;
		if(electionStatus == 0)
		{
			election_state = 0;
			initCityOwerComp();
			
		}else if(electionStatus == 12)
		{
			election_state = 1;
			initTabAccess();
			
		}else if(electionStatus == 22)
		{
			election_state = 2;
			initTabBattle();
		}
	}

	static String[][] supporterNames;//倡议人支持者列表
	static byte isReqApply = 0;  // [0无状态,1有申请资格,2没有申请资格]
	static byte[] campaignSelfStatus;     //0备战中1竞选中2等级未达到3人数已满4b没有可竞选城市
	static String []campaignerName;//倡议人名字列表
	static String []prepareRoleNames;//备战中角色列表
	static String []toSupporterName;//需要支持的列表
	/**
	 * Drives the election screens one frame at a time, dispatching on electionStatus. It returns
	 * -1 while the screen stays open and 0 or a sub-screen's action when it should close. Each
	 * state here must have a matching branch in drawElection.
	 */
	public static int runElection() {
		int action;
		if (electionStatus == 0) { //选城主之前
			action = runCityOwerComp();
			if (action == 0) {
				reqCityOwnerCampaignRoleList(City_ID, City_Name);
			} else if (action == 1) {
				reqCityOwnerCampaignRoleList(City_ID, City_Name);
			} else if (action == 2) {
				SelfSupport = SupportLength;
				electionStatus = 2;
				initCompDetail();
			}else if(action==5){
				isdreation=true;
				electionStatus=67;
				initDretination(ComDec);
			} else if (action == 4) {
				return 0;
			}
		} else if (electionStatus == 6) { //倡议支持与攻城中
			action = runSupportSB();
			if (action == 2) {
				SetEnterBattleStatus(0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				// CompType is 0 only when the player's own name starts with the selected
				// campaigner's name and ends with ">". Every other case gives 1. When
				// campaignStatus is 0, CompType picks the row of supporterNames shown later.
				if (Role.getName().startsWith(campaignerName[Support_sel])) {

					if (Role.getName().endsWith(">")) {
						CompType = 0;
					} else {
						CompType = 1;
					}
				} else {
					CompType = 1;
				}
				SetReqDataorRepain(0);
				// SetReqDataorRepain and CompType must be set before this request, because the
				// reply depends on them.
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, campaignerName[Support_sel]);
			} else if (action == 1) {
				electionStatus = 8;
				initOtherComp(Count);
			} else if (action == 4) {
				electionStatus = 0;
			} else if(action==0){
				SetEnterBattleStatus(2);
				// This branch works from toSupporterName[0] rather than the selected row, so that
				// list must hold at least one name here.
				if(Role.getName().startsWith(toSupporterName[0])) {
					if(Role.getName().endsWith(">")) {
						CompType=0;
					} else {
						CompType=1;
					}
				} else {
					CompType=1;
				}
				SetReqDataorRepain(0);
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, toSupporterName[0]);
			}
		} else if (electionStatus == 4) { //查看倡议人列表
			action = runComptionerList();
			if (action == 0) {
				electionStatus = 0;
			} else if (action == 1) {
				isReqCompList = true;
				stateForCom = 0;
				SetEnterBattleStatus(0);
				if (Role.getName().startsWith(campaignerName[Support_sel])) {

					if (Role.getName().endsWith(">")) {
						CompType = 0;
					} else {
						CompType = 1;
					}
				} else {
					CompType = 1;
				}
				SetReqDataorRepain(0);
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, campaignerName[Support_sel]);
			} else if (action == 2) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(290, "di_联网报名中", null));
				reqCityOwnerCampaignCtrl(City_ID, City_Name, 0, null, 0);
			}
		} else if (electionStatus == 2) { //倡议详细信息
			action = runCompDetail();
		} else if (electionStatus == 12) { //攻城-攻防支持
			action = runTabAccess();
		} else if (electionStatus == 14) { //(攻防)支持列表
			action = runAccessSupportList();
			if (action == 0) {
				electionStatus = 12;
			} else if (action == 1) {
				// Looking up your own name is refused with a tip instead of sending a request.
				if (supporterNames[0][Support_sel].equals(Role.getName())) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
				} else {
					// RoleInfo_return records which screen state 65 goes back to when the monarch
					// view closes: 0 returns to 14, 1 to 18, 2 to 52, 3 to 68 and 4 to 2.
					SetRoleInfo_return(0);
					FriendManage.setKingShowType(0);
					FriendManage.reqRoleInfo(-1, supporterNames[0][Support_sel]);

					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
					electionStatus = 65;
				}
			}
		} else if (electionStatus == 18) { //选人
			action = runElectionerCheck();
			if (action == 4) {
				electionStatus = 12;
				initTabAccess();
			} else if (action == 2) {
				{
					// The supporter row is CompType only while campaigning (campaignStatus 0).
					// Otherwise row 1 is always used.
					if (supporterNames[(campaignStatus == 0 ? CompType : 1)][ComSupport_sel].equals(Role.getName())) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
					} else {
						SetRoleInfo_return(1);
						FriendManage.setKingShowType(0);
						FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][ComSupport_sel]);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
						electionStatus = 65;
					}
				}
			} else if (action == 1) {
				initSupportList();
				electionStatus = 68;
				// The temp status remembers the caller, 18 or 52, so that state 68 can choose
				// where to return.
				setTempStatus((byte) 18);
			} else if (action == 0) {

				if (prepareRoleNames[Support_sel].equals(Role.getName())) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
				} else {
					SetRoleInfo_return(1);
					FriendManage.setKingShowType(0);
					FriendManage.reqRoleInfo(-1, prepareRoleNames[Support_sel]);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
					electionStatus = 65;
				}
			}
		} else if (electionStatus == 8) { //其他倡议
			action = runOtherComp();
			if (action == 1) {
				electionStatus = 6;
			} else if (action == 0) {
				SetEnterBattleStatus(0);
				if (Role.getName().startsWith(campaignerName[Support_sel])) {

					if (Role.getName().endsWith(">")) {
						CompType = 0;
					} else {
						CompType = 1;
					}
				} else {
					CompType = 1;
				}
				SetReqDataorRepain(0);
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, campaignerName[Support_sel]);
			}
		} else if (electionStatus == 22) { //攻城战况
			action = runTabBattle();
		}
		else if (electionStatus == 52) { //详细信息
			action = runElectionerCheck();
			if (action == 0) {
				String tempString = campaignerName[Support_sel];
				// enterBattleStatus tells which list the detail screen was opened from. A value of
				// 2 means toSupporterName[0], 0 means campaignerName at OtherCompSel, and 1 means
				// prepareRoleNames. Any other value uses campaignerName at Support_sel.
				if (enterBattleStatus == 2) {
					tempString = toSupporterName[0];
				} else if (enterBattleStatus == 0) {
					tempString = campaignerName[OtherCompSel];
				} else if (enterBattleStatus == 1) {
					tempString = prepareRoleNames[Support_sel];
				} else {
					tempString = campaignerName[Support_sel];
				}
				if (tempString.equals(Role.getName())) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
				} else {
					SetRoleInfo_return(2);
					FriendManage.setKingShowType(0);
					FriendManage.reqRoleInfo(-1, tempString);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
					electionStatus = 65;
				}
			} else if (action == 1) {
				electionStatus = 68;
				initSupportList();
				setTempStatus((byte) 52);
			} else if (action == 2) {
				if (supporterNames[(campaignStatus == 0 ? CompType : 1)][ComSupport_sel].equals(Role.getName())) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
				} else {
					SetRoleInfo_return(2);
					FriendManage.setKingShowType(0);
					FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][ComSupport_sel]);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
					electionStatus = 65;
				}
			} else if (action == 3) {
				reqCityOwnerCampaignCtrl(City_ID, City_Name, 0, campaignerName[Support_sel], 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
			} else if (action == 4) {
				// Going back depends on the report state. IsNoReport or state 0 returns to the
				// campaigner list (4) and state 1 returns to support (6). Otherwise
				// campaignSelfStatus[0] decides: 1 returns to state 0, and any other value returns
				// to the detail screen (2).
				if (IsNoReport || (getReportState() == 0)) {
					electionStatus = 4;
				} else if (getReportState() == 1) {
					electionStatus = 6;
				} else {
					if (campaignSelfStatus[0] == 1) {
						electionStatus = 0;
					} else {
						electionStatus = 2;
						initCompDetail();
					}
				}
			}
		} else if (electionStatus == 54) { //通用的tip
			action = runCommonTip();
			// When isReport is false, the tip's action is returned to the caller unchanged, and
			// the election is not re-initialised.
			if (isReport == false) {
				return action;
			}
			if (action == 0) {
				electionStatus = 0;
				initElection(City_Name);
			}
		} else if (electionStatus == 66) { //战场信息
			action = runFightPop();
		} else if (electionStatus == 68) { //支持者列表
			action = runSupportList();
			if (action == 1) {
				// A return to 52 resets Support_sel to 0. A return to 18 restores the item chosen
				// on the access tab.
				if ((election_state == 0 && getReportState() == 1)
						|| (getTempStatus() == 52 && getReportState() == 2)) {
					Support_sel = 0;
					electionStatus = 52;
				} else {
					if (election_state == 1) {
						Support_sel = accessItem_Sel;
						electionStatus = 18;
					} else {
						electionStatus = 52;
					}
				}
			} else if (action == 0) {
				if (reportState == 2) {
					if (supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel].equals(Role.getName())) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
					} else {
						FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel]);
						SetRoleInfo_return(3);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
						electionStatus = 65;
						FriendManage.setKingShowType(0);
					}
				} else if (reportState == 1) {
					if (supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel].equals(Role.getName())) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
					} else {
						FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel]);
						SetRoleInfo_return(3);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
						electionStatus = 65;
						FriendManage.setKingShowType(0);
					}
				} else if (reportState == 0) {
					if (supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel].equals(Role.getName())) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
					} else {
						FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel]);
						SetRoleInfo_return(3);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
						electionStatus = 65;
						FriendManage.setKingShowType(0);
					}
				}
			}
		} else if (electionStatus == 65) { //查看君主信息
			// A find result of 0 closes the whole election screen, and -1 only clears the result.
			// The monarch view runs only once the result is 1.
			int action1 = FriendManage.getFindResult();
			if (action1 == 0) {
				return 0;
			} else if (action1 == -1) {
				FriendManage.clearFindResult();
			} else if (action1 == 1) {
				action1 = FriendManage.runKing();
				if (action1 == 0) {
					action1 = RoleInfo_return;
					if (action1 == 0) {
						electionStatus = 14;
					} else if (action1 == 1) {
						electionStatus = 18;
					} else if (action1 == 2) {  //查看竞选人信息
						electionStatus = 52;
					} else if (action1 == 3) {
						electionStatus = 68;
					} else if (action1 == 4) {
						electionStatus = 2;
					} else {
						// An unknown RoleInfo_return closes the screen instead of leaving it in
						// state 65.
						return 0;
					}
				}
			}
		} else if (electionStatus == 67) {
			action = runDretination();
			if (action == 0) {
				electionStatus = 0;
				isdreation = false;
			}
		}else if (electionStatus == 64) { //征讨城主Tips
		action = Expedition.runExped();
		if(action == 0) {
			return action;
		}else if (action == -100) {
		return 0;
		}}
		// The hourglass is drawn over every state while a city-owner choice request is pending.
		if (isReqPoint) UtilAPI.showHourGlass();
		return -1;
	}

	/**
	 * Each branch draws the state handled by runElection. States 18 and 52 share the
	 * campaigner-detail drawing.
	 */
	public static void drawElection() {

		if (electionStatus == 0) {
			drawCityOwerComp();
		} else if (electionStatus == 6) {
			drawSupportSB();
		} else if (electionStatus == 4) {
			drawComptionerList();
		} else if (electionStatus == 2) {
			drawCompDetail();
		} else if (electionStatus == 12) {
			drawTabAccess();
		} else if (electionStatus == 14) {
			drawAccessSupportList();
		} else if ((electionStatus == 18)) {
			drawElectionerCheck();
		} else if (electionStatus == 8) {
			drawOtherCompSupport();
		} else if (electionStatus == 22) {
			drawTabBattle();
		} else if (electionStatus == 52) {
			drawElectionerCheck();
		} else if (electionStatus == 54) {
			drawCommonTip();
		} else if (electionStatus == 66) {
			drawFightPop();
		} else if (electionStatus == 68) {
			drawSupportList();
		} else if (electionStatus == 65) {
			FriendManage.drawKing();
		} else if (electionStatus == 67) {
			drawDretination();
		}
		else if(electionStatus == 64){
			Expedition.drawExped();
		}
	}

	public static void initElectionerCheck() {
		initComptionerDetail();
	}

	public static int runElectionerCheck() {
		return runComptionerDetail();
	}

	public static void drawElectionerCheck() {
		drawComptionerDetail();
	}

	public static void SetReportState(int arg) {
		reportState = arg;
	}

	public static int getReportState() {
		return reportState;
	}

	/**
	 * Resets the shown monarch fields to the "requesting data" sentence and zeroes the numbers, so
	 * that old values are not shown before the reply arrives.
	 */
	static void destryRoleInfo() {
		FriendManage.kingName = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		FriendManage.kingCountry = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		FriendManage.kingLevel = 0;
		FriendManage.kingDuty = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		FriendManage.kingPopular = 0;
		FriendManage.kingBattlePoint = 0;
		FriendManage.kingRank = 0;
		FriendManage.kingContri = 0;
		FriendManage.kingArmyName = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
	}

	/**
	 * The command list result ends in a status digit. For "2" the digit is stripped and
	 * Command_Response stays empty. For "1", "3", "4" or "5" the whole string is stored and
	 * returned. Any other ending, an empty result included, gives "no".
	 */
	static String runCommandlist(String value) {
		Command_Response = "";
		String result = CommandList.run(value, 3);
		if (result.endsWith("2")) {
			return result.substring(0, result.length() - 1);
		} else if (result.endsWith("1")) {
			Command_Response = result;
			return result;
		} else if (result.endsWith("3")) {
			Command_Response = result;
			return result;
		} else if (result.endsWith("4")) {
			Command_Response = result;
			return result;
		} else if (result.endsWith("5")) {
			Command_Response = result;
			return result;
		}

		return "no";
	}

	/**
	 * 申请封地
	 *
	 * @param id      城市ID
	 * @param name    城市名称
	 * @param country 国家
	 */
	static void reqApplyFief(int country, long id, String name) {
		// 0x130B
		BaseIO.openDos("reqApplyFief");
		// Field order must match the server: the country byte comes first, then a 1 flag followed
		// by the name, or a 0 flag followed by the long id.
		BaseIO.writeByte("reqApplyFief", (byte) country);
		// A non-null name always wins, and the id is then not sent.
		if (name != null) {
			BaseIO.writeByte("reqApplyFief", (byte) 1);
			BaseIO.writeUTF("reqApplyFief", name);
		} else {
			BaseIO.writeByte("reqApplyFief", (byte) 0);
			BaseIO.writeLong("reqApplyFief", id);
		}
		// The body must be taken before closeDos, because the same key names the stream for open,
		// write, copy and close.
		byte[] body = BaseIO.dos2DataArray("reqApplyFief");
		BaseIO.closeDos("reqApplyFief");
		PacketBuffer.addSendPacket((short) 4875, body);
	}

	/**
	 * 申请封地-返回
	 *
	 * @param info 返回信息
	 */
	public static void ReqApplyFiefResult(String info) {
		// Reads must follow the packet order. The status comes first, and only on status 0 do the
		// fiefs follow, then a flag, then city base info, which is present only when that flag is
		// false.
		byte status = BaseIO.readByte(info);
		if (status == 0) {
			Fief.loadFiefs(info);
			boolean f = BaseIO.readBoolean(info);
			if (f != false) {
			} else {
				valneRen.data.City.loadCityBaseInfo(info);
			}
		}
		// The tip is cleared on every result, success or failure, before the new message is shown.
		UtilAPI.setIsTip(false);
		if (status == 0) {
			// isReqApply becomes 1 on success and 2 on any failure, matching its field comment.
			isReqApply = 1;
			statusCity = 22;
			// applyCityId has to be set before this reply arrives, because the fief name is looked
			// up from it.
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(203, "re_提示进入封地", new String[][]{{"封地名", valneRen.data.City.getNames(applyCityId)}}), 0);
		} else {
			isReqApply = 2;
			// Status codes -1 to -5 have their own messages, and any other nonzero status gives
			// the generic failure tip.
			if (status == -1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(292, "di_提示没有空位", null));
			} else if (status == -2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(293, "di_提示封地上限", null));
			} else if (status == -3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
			} else if (status == -4) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(294, "di_提示金钱不足", null));
			} else if (status == -5) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(295, "di_提示等待城主", null));
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(296, "di_提示申请失败", null));
			}
		}
	}

	/**************** ------------连接城市信息------------- ******************************/
	public static void reqCityConnectCity(long cityId, String cityName) {
		BaseIO.openDos("reqCityConnectCities");
		// As in reqApplyFief, a non-null name is sent with a 1 flag, and otherwise a 0 flag is
		// followed by the id.
		if (cityName != null) {
			BaseIO.writeByte("reqCityConnectCities", (byte) 1);
			BaseIO.writeUTF("reqCityConnectCities", cityName);
		} else {
			BaseIO.writeByte("reqCityConnectCities", (byte) 0);
			BaseIO.writeLong("reqCityConnectCities", cityId);
		}
		byte[] body = BaseIO.dos2DataArray("reqCityConnectCities");
		BaseIO.closeDos("reqCityConnectCities");
		PacketBuffer.addSendPacket((short) 4891, body);
	}

	//人物信息
	static int pageMax;

	static String[] neighborCity_flag;// 军旗

    static int CityGeneralList = 0;//城池武将列表

	//城池封地消息变量
	static String CityFief_cityname;

    /**
     * Updates one neighbour's defend, traffic and turret pairs in place; each array argument holds
     * the current value at [0] and the maximum at [1]. It does nothing before a neighbour list has
     * been stored or when connid is not in it.
     */
    public static void resetCityConnectFix(long connid, final int[] defend, final int[] traffic, final int[] turret) {
        if (neighborCity_IDs == null) {
            return;
        }
        // A byte index is enough only because the neighbour count is itself read as a single byte
        // in reqCityConnectCityResult.
        byte index = -1;
        for (byte i = 0; i < neighborCity_IDs.length; i++) {
            if (connid == neighborCity_IDs[i]) {
                index = i;
                break;
            }
        }
        // 未找到该邻城
        if (index < 0) {
            return;
        }
        neighborCity_defend[index] = defend[0];
        neighborCity_defendMax[index] = defend[1];
        neighborCity_traffic[index] = traffic[0];
        neighborCity_trafficMax[index] = traffic[1];
        neighborCity_turret[index] = turret[0];
        neighborCity_turretMax[index] = turret[1];
    }

	// 邻城信息
	public static void reqCityConnectCityResult(String message) {
		byte reqResult = BaseIO.readByte(message);
		if (reqResult == 0) {
			// The count is a signed byte, so a value above 127 reads as negative and the array
			// allocations below would throw.
			byte cityConnNum = BaseIO.readByte(message);
			long[] ids = new long[cityConnNum];
			byte[] scales = new byte[cityConnNum];
			String[] names = new String[cityConnNum];
			short[] xs = new short[cityConnNum];
			short[] ys = new short[cityConnNum];
            byte[] taxes = new byte[cityConnNum];
            byte[] talentTypes = new byte[cityConnNum];
            byte[] talentValues = new byte[cityConnNum];
            int[] traffics = new int[cityConnNum];
            int[] trafficMaxes = new int[cityConnNum];
            int[] defends = new int[cityConnNum];
            int[] defendMaxes = new int[cityConnNum];
            int[] fiefs = new int[cityConnNum];
            int[] fiefMaxes = new int[cityConnNum];
            short[] ges = new short[cityConnNum];
            short[] geMaxes = new short[cityConnNum];
            String[] ownerNames = new String[cityConnNum];
            byte[] ownerLevels = new byte[cityConnNum];
            String[] countries = new String[cityConnNum];
            String[] flags = new String[cityConnNum];
            short[] totemIds = new short[cityConnNum];
            long[] totemLeftTimes = new long[cityConnNum];
            int[] turrets = new int[cityConnNum];
            int[] turretMaxes = new int[cityConnNum];

			// The field order here must match the server record exactly: one misplaced read shifts
			// every later field and every later city. Turret values come between defend and fief,
			// even though the stored arrays are assigned in a different order.
			for (int i = 0; i < cityConnNum; i++) {
				ids[i] = BaseIO.readLong(message);
				scales[i] = BaseIO.readByte(message);
				names[i] = BaseIO.readUTF(message);
				xs[i] = BaseIO.readShort(message);
				ys[i] = BaseIO.readShort(message);
				taxes[i]= BaseIO.readByte(message);
				talentTypes[i]= BaseIO.readByte(message);
				talentValues[i]= BaseIO.readByte(message);

				traffics[i] = BaseIO.readInt(message);
				trafficMaxes[i] = BaseIO.readInt(message);
				defends[i] = BaseIO.readInt(message);
				defendMaxes[i] = BaseIO.readInt(message);
                turrets[i] = BaseIO.readInt(message);
                turretMaxes[i] = BaseIO.readInt(message);
                
				fiefs[i] = BaseIO.readInt(message);
				fiefMaxes[i] = BaseIO.readInt(message);
				ges[i] = BaseIO.readShort(message);
				geMaxes[i] = BaseIO.readShort(message);
				
				ownerNames[i] = BaseIO.readUTF(message);
				ownerLevels[i] = BaseIO.readByte(message);
				countries[i] = BaseIO.readUTF(message);
				flags[i] = BaseIO.readUTF(message);
				// 图腾信息
				totemIds[i] = BaseIO.readShort(message);
				totemLeftTimes[i] = BaseIO.readLong(message);
			}
			// Mode 0 reads the neighbour names only to see whether the selected city is among
			// them, and nothing is stored. If it is, a tip is shown; otherwise a capital gets a
			// refusal tip, and any other city triggers both campaign requests.
			if (status_nie == 0) {
				isReqPoint = false;
				for (int i = 0; i < cityConnNum; i++) {
					// City_Name must be set before the request goes out, since calling equals on a
					// null name would throw here.
					if (City_Name.equals(names[i])) {
						isMainNei = true;
						break;
					}
				}
				// isMainNei works as a scratch flag and is cleared straight after use, so the next
				// reply starts from false.
				if (isMainNei) {
					UtilAPI.isTip = false;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(298, "di_提示门户竞选", null));
					isMainNei = false;
				} else {
					if (valneRen.data.City.getTypeName(City_Scale).equals(SentenceExtraction.getSentenceByTitle(251, "di_都城", null))) {
						UtilAPI.isTip = false;
						UtilAPI.initComTip(valneRen.data.City.getTypeName(City_Scale) + SentenceExtraction.getSentenceByTitle(297, "di_提示不许竞选", null));
					} else {
						reqCityOwnerCampaignRoleList(City_ID, City_Name);
						reqCityOwnerCampaignInfo(City_ID, City_Name);
					}
				}
				isNie = false;
			} else if (status_nie == 1) {
				isReqPoint = false;
				// Mode 1 falls back to mode 0 after one reply, so a later reply without a new mode
				// set takes the campaign path.
				status_nie = 0;
				Nei_Dec = "";
				for (int i = 0; i < cityConnNum; i++) {
					if (City_Name.equals(names[i])) {
						isMainNei = true;
						break;
					}
				}
				if (isMainNei) {
					UtilAPI.isTip = false;
					nearMainCity = true;
					Nei_Dec = SentenceExtraction.getSentenceByTitle(259, "di_提示门户城池", null);//门户城池
					isMainNei = false;
					UtilAPI.initComTip(Nei_Dec);
				} else {
					nearMainCity = false;
					UtilAPI.isTip = false;
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(253, "di_联网载入中", null));//联网载入中
					reqCityCountryCollectInfo(City_ID, City_Name);
				}
			} else if (status_nie == 2) {
				// The new arrays replace the old ones together, so every neighborCity_ array
				// always has the same length as neighborCity_IDs. resetCityConnectFix and
				// resetConnectCityTotem index by that length.
				neighborCity_IDs = ids;
				neighborCity_scale = scales;
				neighborCity_Name = names;
				neighborCity_x = xs;
				neighborCity_y = ys;
				neighborCity_tax = taxes;
				neighborCity_talenttype = talentTypes;
				neighborCity_talentvalue = talentValues;
				neighborCity_traffic = traffics;
				neighborCity_trafficMax = trafficMaxes;
				neighborCity_defend = defends;
				neighborCity_defendMax = defendMaxes;
				neighborCity_fief = fiefs;
				neighborCity_fiefMax = fiefMaxes;
				neighborCity_ge = ges;
				neighborCity_geMax = geMaxes;
				neighborCity_OwnerName = ownerNames;
				neighborCity_OwnerLevel = ownerLevels;
				neighborCity_Country = countries;
				neighborCity_flag = flags;
				neighborCity_totemId = totemIds;
				neighborCity_totemLeftTime = totemLeftTimes;
				neighborCity_turret = turrets;
				neighborCity_turretMax = turretMaxes;
				//邻城信息初始化
				UtilAPI.isTip = false;
				initTabNeighbor();
			}
		} else {
			// In mode 2 a failed request still opens the neighbour tab, using whatever lists were
			// stored last time, or null if none were.
			if (status_nie == 2) {
				// 邻城信息初始化
				UtilAPI.isTip = false;
				initTabNeighbor();
			} else {
				UtilAPI.initComTip("邻城请求失败！");
			}
		}
	}
    
    /**
     * Sets the totem id and remaining time for every neighbour entry whose id matches connid.
     * Unlike resetCityConnectFix, the loop does not stop at the first match.
     */
    public static void resetConnectCityTotem(long connid, short totemid, long leftTime) {
        if (neighborCity_IDs == null) {
            return;
        }
        byte index = -1;
        for (byte i = 0; i < neighborCity_IDs.length; i++) {
            if (connid == neighborCity_IDs[i]) {
                index = i;
                neighborCity_totemId[index] = totemid;
                neighborCity_totemLeftTime[index] = leftTime;
            }
        }
    }

	/**
	 * The request names the city by cityName when that is given, marked with 1, and otherwise by
	 * cityid, marked with 0. The page is sent as a single byte, so pages above 127 wrap around.
	 */
	public static void reqCityRoleList(int page, long cityid, String cityName) {
		BaseIO.openDos("reqCityRoleList");
		if (cityName != null) {
			BaseIO.writeByte("reqCityRoleList", (byte) 1);
			BaseIO.writeUTF("reqCityRoleList", cityName);
		} else {
			BaseIO.writeByte("reqCityRoleList", (byte) 0);
			BaseIO.writeLong("reqCityRoleList", cityid);
		}
		BaseIO.writeByte("reqCityRoleList", (byte) page);
		byte[] send = BaseIO.dos2DataArray("reqCityRoleList");
		BaseIO.closeDos("reqCityRoleList");
		PacketBuffer.addSendPacket((short) 0x130d, send);
	}

	public static void reqCityRoleListResult(String message) {
		byte reqResult = BaseIO.readByte(message);
		if (reqResult == 0) {
			pageMax = BaseIO.readInt(message);
			curPage = BaseIO.readInt(message);
			// The player count is a signed byte, so each page holds at most 127 entries.
			byte cityPlayerNum = BaseIO.readByte(message);
			cityPlayer_IDs = new long[cityPlayerNum];
			cityPlayer_Npc = new byte[cityPlayerNum];// 是否是npc
			cityPlayer_Names = new String[cityPlayerNum];
			cityPlayer_sex = new byte[cityPlayerNum];
			cityPlayer_Levels = new byte[cityPlayerNum];
			cityPlayer_Country = new String[cityPlayerNum];
			cityPlayer_CountryName = new String[cityPlayerNum];
			popular = new long[cityPlayerNum];
			popularRank = new int[cityPlayerNum];
            dutyInCountry = new String[cityPlayerNum];
            contribution = new long[cityPlayerNum];
            battlePoint = new long[cityPlayerNum];
            ownCityNum = new short[cityPlayerNum];
            ownFiefNum = new byte[cityPlayerNum];
            ownResourceNum = new byte[cityPlayerNum];
            roleStatus = new byte[cityPlayerNum];
            cityPlayer_armyName = new String[cityPlayerNum];
            cityPlayer_inarmyDuty = new byte[cityPlayerNum];
            cityPlayer_head = new short[cityPlayerNum];
            RoleInfoAchieve=new short[cityPlayerNum];
            RoleInfoCall=new short[cityPlayerNum];
			// The NPC flag comes before the id in each record, and the read order must follow the
			// server layout.
			for (int i = 0; i < cityPlayerNum; i++) {
				cityPlayer_Npc[i] = BaseIO.readByte(message);
				cityPlayer_IDs[i] = BaseIO.readLong(message);
				cityPlayer_Names[i] = BaseIO.readUTF(message);
				cityPlayer_head[i] = BaseIO.readShort(message);
				cityPlayer_sex[i] = BaseIO.readByte(message);
				cityPlayer_Levels[i] = BaseIO.readByte(message);
				cityPlayer_Country[i] = BaseIO.readUTF(message);
				cityPlayer_CountryName[i] = BaseIO.readUTF(message);
				popular[i] = BaseIO.readLong(message);
				popularRank[i] = BaseIO.readInt(message);
                dutyInCountry[i] =BaseIO.readUTF(message); 
                cityPlayer_armyName[i] = BaseIO.readUTF(message);
                cityPlayer_inarmyDuty[i] = BaseIO.readByte(message);
                contribution[i] =BaseIO.readLong(message); 
                battlePoint[i] =BaseIO.readLong(message); 
                ownCityNum[i] =BaseIO.readShort(message);
                ownFiefNum[i] =BaseIO.readByte(message);
                ownResourceNum[i] =BaseIO.readByte(message); 
                roleStatus[i] =BaseIO.readByte(message); 
                RoleInfoAchieve[i]=(short)BaseIO.readShort(message);
                RoleInfoCall[i]=(short)BaseIO.readShort(message);
			}

			// A successful reply with zero players still sets the "no players" text, so the tab
			// shows the same message as for a failed request.
			if (cityPlayer_IDs.length == 0) {
				Player_REQRESULT = SentenceExtraction.getSentenceByTitle(299, "di_提示同城玩家", null);//目前此城没有玩家
			}
		} else {
			// Only some of the arrays are cleared on failure. Those not listed here, such as
			// cityPlayer_Npc, cityPlayer_sex, battlePoint and roleStatus, keep the previous page's
			// contents.
			cityPlayer_IDs = null;
			cityPlayer_Names = null;
			cityPlayer_Levels = null;
			cityPlayer_Country = null;
			cityPlayer_CountryName = null;
			popular = null;
			popularRank = null;
            dutyInCountry = null;
            contribution = null;
            ownCityNum = null;
            ownFiefNum = null;
            ownResourceNum = null;
			Player_REQRESULT = SentenceExtraction.getSentenceByTitle(299, "di_提示同城玩家", null);//目前此城没有玩家
		}
		

		initTabPlayer();
		isReqPoint = false;
	}

	/**
	 * The first byte is always 0 in this request. After it come the same name-or-id selector used
	 * by the other list requests and the page as an int.
	 */
	public static void reqCityFiefList(long cityid, String cityName, int page) {
		BaseIO.openDos("reqCityFiefList");
		BaseIO.writeByte("reqCityFiefList", (byte) 0);
		if (cityName != null) {
			BaseIO.writeByte("reqCityFiefList", (byte) 1);
			BaseIO.writeUTF("reqCityFiefList", cityName);
		} else {
			BaseIO.writeByte("reqCityFiefList", (byte) 0);
			BaseIO.writeLong("reqCityFiefList", cityid);
		}
		BaseIO.writeInt("reqCityFiefList", page);
		byte[] send = BaseIO.dos2DataArray("reqCityFiefList");
		BaseIO.closeDos("reqCityFiefList");
		PacketBuffer.addSendPacket((short) 0x1300, send);
	}

	public static void SetFiefStyle(int param_style) {
		FiefStyle = param_style;
	}

	public static void SetCityGeneral(int param_style) {
		CityGeneralList = param_style;
	}

	/**
	 * FiefStyle decides what opens after the list is parsed. 0 opens the expel view, 1 opens the
	 * fief chooser, and 2 refreshes the expel view. Any other value only parses the reply.
	 */
	public static void reqCityFiefListResult(String message) {
		byte reqResult = BaseIO.readByte(message);
		if (reqResult == 0) {
			CityFief_cityname = BaseIO.readUTF(message);
			CityFief_cityx = BaseIO.readShort(message);
			CityFief_cityy = BaseIO.readShort(message);
			CityFief_country = BaseIO.readUTF(message);
			CityFief_maxpage = BaseIO.readInt(message);
			CityFief_curpage = BaseIO.readInt(message);
			FiefManager.pageMax = CityFief_maxpage;
			FiefManager.curPage = CityFief_curpage;
			byte cityMapNum = BaseIO.readByte(message);
			CityFief_fiefid = new long[cityMapNum];
			CityFief_fiefname = new String[cityMapNum];
			CityFief_king = new String[cityMapNum];
			CityFief_kinglevel = new byte[cityMapNum];
            CityFief_kingNpc = new byte[cityMapNum];
			CityFief_fieflevel = new byte[cityMapNum];
			CityFief_fiefstatus = new byte[cityMapNum];
			// RoleManager.FiefNum gets the count for this page only, not the total across all
			// pages.
			RoleManager.FiefNum = cityMapNum;
			for (int i = 0; i < cityMapNum; i++) {
				CityFief_fiefid[i] = BaseIO.readLong(message);
				CityFief_fiefname[i] = BaseIO.readUTF(message);
				CityFief_fieflevel[i] = BaseIO.readByte(message);
				CityFief_king[i] = BaseIO.readUTF(message);
				CityFief_kinglevel[i] = BaseIO.readByte(message);
				CityFief_fiefstatus[i] = BaseIO.readByte(message);
                // A status of 100 or more means the fief's lord is an NPC: the offset is removed
                // and kingNpc is set. For example, 102 is stored as status 2 with kingNpc set to
                // 1. Entries below 100 keep kingNpc at 0 from the fresh array.
                if(CityFief_fiefstatus[i]>=100){
                    CityFief_fiefstatus[i] -=100;
                    CityFief_kingNpc[i] =1;
                }
			}
			UtilAPI.setIsTip(false);
			if (FiefStyle == 0) {
				RoleManager.prostatus = 30;
				RoleManager.initExpelFiel();
			} else if (FiefStyle == 1) {
				FiefManager.initComListChoose(0 , 1);
                UIHandler.isDrawAlph=true;
			} else if (FiefStyle == 2) {
				RoleManager.fulishExpelFiel();
			}
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(137, "di_提示没有城池", null));
		}

	}

	static void reqCityGarrisonList(long cityid, String cityName, int page) {
		BaseIO.openDos("reqCityGarrisonList");
		if (cityName != null) {
			BaseIO.writeByte("reqCityGarrisonList", (byte) 1);
			BaseIO.writeUTF("reqCityGarrisonList", cityName);
		} else {
			BaseIO.writeByte("reqCityGarrisonList", (byte) 0);
			BaseIO.writeLong("reqCityGarrisonList", cityid);
		}
		BaseIO.writeByte("reqCityGarrisonList", (byte) page);
		byte[] send = BaseIO.dos2DataArray("reqCityGarrisonList");
		BaseIO.closeDos("reqCityGarrisonList");
		PacketBuffer.addSendPacket((short) 0x1302, send);
	}

	/**
	 * The header here holds the city id and the permission byte; flushGarrisonList then reads a
	 * second city id that starts its own block.
	 */
	public static void reqCityGarrisonListResult(String message) {
		byte reqResult = BaseIO.readByte(message);
		if (reqResult == 0) {
			// 城池信息数据包
			long cityid = BaseIO.readLong(message);
			byte pubgNum = BaseIO.readByte(message);
			valneRen.data.City.setShowResidePermission(cityid,pubgNum);
			flushGarrisonList(message);
		} else {
			// On failure the garrison list becomes empty rather than null, so code that loops over
			// its length still runs.
			FiefManager.garrisonGenerals = new long[0];
		}
		UtilAPI.setIsTip(false);
		// The garrison management screen opens only when CityGeneralList is 0. Otherwise the reply
		// just refreshes the data.
		if (CityGeneralList == 0) {
			RoleManager.prostatus = 60;
			RoleManager.initGarriManage();
		}

	}

	/**
	 * This reads the garrison block that follows the header and rebuilds the matching list widget.
	 * The block must be positioned at its city id when this is called.
	 */
	static void flushGarrisonList(String message) {
		long ctid = BaseIO.readLong(message);// 城池id
		FiefManager.garrisonAmount = BaseIO.readShort(message);// 已驻军数量
		FiefManager.garrisonMax = BaseIO.readShort(message);// 最大驻军数量
		FiefManager.soldierAmount = BaseIO.readInt(message);// 士兵总量
		// The page numbers and the entry count are single signed bytes, so each page holds at most
		// 127 generals.
		FiefManager.pageMax = BaseIO.readByte(message);// 总叶数
		FiefManager.curPage = BaseIO.readByte(message);// 当前页
		int size = BaseIO.readByte(message);

		FiefManager.garrisonGenerals = new long[size];// 武将 id
		FiefManager.garrisonNames = new String[size];// 武将 name
		FiefManager.garrisonGuanhuan = new short[size];// 武将官职
		FiefManager.garrisonHead = new int[size];
		FiefManager.garrisonLevels = new byte[size];// 武将等级
		FiefManager.garrisonSoldierTypes = new byte[size];// 兵种
		FiefManager.garrisonAmounts = new int[size];// 驻军数
		FiefManager.garrisonRoles = new long[size];// 人物isid
		FiefManager.garrisonRoleNames = new String[size];// 角色名称
		FiefManager.garrison_IsEmploy = new byte[size];// 是否是雇佣武将
		FiefManager.garrison_NameOri = new String[size];// 雇佣武将的原本所属名称

        int tempCtidx = valneRen.data.City.getIdx(ctid);
		// The cached garrison count is updated only for cities already in the local city data.
		if(tempCtidx>=0){
            valneRen.data.City.setGarrisonNums(ctid, (short) FiefManager.garrisonAmount);
        }

		for (int i = 0; i < size; i++) {
			FiefManager.garrisonGenerals[i] = BaseIO.readLong(message);// 武将ID
			FiefManager.garrisonHead[i] = BaseIO.readInt(message);
			FiefManager.garrisonNames[i] = BaseIO.readUTF(message);// 武将姓名
			FiefManager.garrisonGuanhuan[i] = BaseIO.readShort(message);// 官职
			FiefManager.garrisonLevels[i] = BaseIO.readByte(message);// 等级

			FiefManager.garrisonSoldierTypes[i] = BaseIO.readByte(message);
			FiefManager.garrisonAmounts[i] = BaseIO.readInt(message);// 兵力
			
			FiefManager.garrisonRoles[i] = BaseIO.readLong(message);
			
			FiefManager.garrisonRoleNames[i] = BaseIO.readUTF(message);
           
			FiefManager.garrison_IsEmploy[i] = BaseIO.readByte(message);
			FiefManager.garrison_NameOri[i] = BaseIO.readUTF(message);
		}
		
		//重新初始化
        if(status==STATUS_MAINMENU){
            ItemList.destroy("garrison");
            // The old widget is destroyed first so the same name can be created again. Rows are
            // added only when creation returns 0, with one row per general.
            if (ItemList.newItemList(
                    "garrison",
                    new short[] {
                             (short) (FiefManager.contentTabPos[0] + 5),
                            (short) (FiefManager.contentTabPos[1] + FontH * 2 + FiefManager.BOX1_H + 10),
                            (short) (FiefManager.BOX_W - 15),
                            (short) FiefManager.BOX2_H }) == 0
                    && Role.getCountryDutytype() != 5) {
                for (int i = 0; i < FiefManager.garrisonGenerals.length; i++) {
                    ItemList.addItem("garrison", FiefManager.GarrisonItemPanelH);
                }
            }
		}else{
		    UtilAPI.setIsTip(false);
		    FiefManager.ItemListIDx=0;
		       ItemList.destroy("itemlist");
	        if (ItemList.newItemList(
	                "itemlist",
	                new short[] {
	                         (short) (UtilAPI.ComSecondUI_X + 5),
	                        (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
	                        (short) (UtilAPI.ComSecondUI_W - 10),
                            (short) (UtilAPI.ComSecondUI_CONTENT_H - 15-BH),
	                       }) == 0) {
	            for (int i = 0; i < FiefManager.garrisonGenerals.length; i++) {
	                ItemList.addItem("itemlist", FiefManager.comListPanel);
	            }   
            } 
		}
		
	}

    static byte City_Scale;                          //城池规模
    static String City_Name;                  //城池名字
    static byte City_talentType;                //城池天赋类型
    static byte City_talentVal;                    //城池天赋加成值
    static int City_traffic;                                //城池民情
    static int City_trafficMax;                        //城池民情最大值
    static int City_defend;                            //城池屯卫
    static int City_defendMax;                        //城池屯卫最大值
    static int City_garrisonNum;                //城池屯驻武将数
    static int City_garrisonMax;                //城池屯驻武将最大数
    static int City_fiefNum;                        //城池封地数
    static int City_fiefMax;                        //城池封地最大值
    static String City_king;                            //城池封主名字
    static String City_country;                            //城池所属国名
    static String City_flag; //国家国旗
    static String City_annoice;                    //城池公告
    private static int City_turretNum;                    //城池箭塔数
    private static int City_turretMax; // 城池箭塔最大数
    private static short City_totemId; // 世界名城图腾
    private static long City_toTemLeftTime; // 世界名城图腾剩余时间
    static byte reqCityInfoExport;//是否是操作人员权限

    /**
     * Either the city name or the city ID identifies the city, never both: a leading flag byte of
     * 1 means a UTF name follows, 0 means a long ID follows. The per-times values are cast to
     * byte, so anything outside -128..127 wraps when written. The stream key differs from the
     * method name; both must stay identical within this method.
     */
    static void reqRepair(long cityId, String cityName, int defendPerTimes, int trafficPerTimes, long usedOffer) {
        BaseIO.openDos("reqCityGarrisonList");
        if (cityName != null) {
            BaseIO.writeByte("reqCityGarrisonList", (byte) 1);
            BaseIO.writeUTF("reqCityGarrisonList", cityName);
        } else {
            BaseIO.writeByte("reqCityGarrisonList", (byte) 0);
            BaseIO.writeLong("reqCityGarrisonList", cityId);
        }
        BaseIO.writeByte("reqCityGarrisonList", (byte) defendPerTimes);
        BaseIO.writeByte("reqCityGarrisonList", (byte) trafficPerTimes);
        BaseIO.writeLong("reqCityGarrisonList", usedOffer);

        byte[] data = BaseIO.dos2DataArray("reqCityGarrisonList");
        BaseIO.closeDos("reqCityGarrisonList");

        PacketBuffer.addSendPacket((short) 4868, data);
    }

    public static void repairResult(String in) {
        // Zero means success. Any other value shows the tip title read next; -8 additionally
        // carries a general list that is loaded before the tip appears.
        byte ifSuc = BaseIO.readByte(in);				/* 不成功的原因 */
        String tiptitle = BaseIO.readUTF(in);			/* 提示标题 */
        // These two fields are read only to advance the stream past them; their values are
        // discarded.
        BaseIO.readByte(in);				    /* 变更类型 */
        BaseIO.readInt(in);					/* 军粮变更值 */
        BaseIO.readInt(in);				/* 补给量 */
        Player.setGold(BaseIO.readLong(in));        /* 银两 */
        Role.setFood(BaseIO.readLong(in));            /* 军粮变更后值 */
        Role.setOffer(BaseIO.readLong(in));            /* 补给量,分配后的值 */
        long cityId = BaseIO.readLong(in);            /* 城池ID */
        // A city ID of -1 means the reply carries no city block; the six current/max ints are then
        // absent and must not be read.
        if (cityId != -1) {
            int curCityIdx = valneRen.data.City.getIdx(cityId);
            // Java evaluates array initializers left to right, so each pair is read from the
            // stream as current value then maximum, in the order defences, traffics, turrets.
            // These six ints are always read whenever cityId is not -1, even if the city is not
            // cached locally, so the stream stays aligned for the reads that follow.
            int[] defences = {BaseIO.readInt(in), BaseIO.readInt(in)};
            int[] traffics = {BaseIO.readInt(in), BaseIO.readInt(in)};
            int[] turrets = {BaseIO.readInt(in), BaseIO.readInt(in)};
            // A city found in the local City table is updated in place and only the repair view is
            // refreshed. A city that is not cached is pushed instead to every view that may show
            // it, through flushAllRepairInfo.
            if (curCityIdx >= 0) {
                valneRen.data.City.setDefences(cityId, defences);
                valneRen.data.City.setTraffics(cityId, traffics);
                valneRen.data.City.setTurrets(cityId, turrets);
                valneRen.data.City.setAttDefPlus(cityId, 0);
                resetFixAtr(defences, traffics, turrets, 0);
            } else {
                flushAllRepairInfo(cityId, defences, traffics, turrets, 0);
            }
        }
        UtilAPI.setIsTip(false);
        if (ifSuc != 0) {
            if (ifSuc == -8) {
                General.loadGenerals(0, in);
            }
            UtilAPI.initComTip(tiptitle);
        }
    }

    /**
     * Pushes new defence, traffic and turret pairs (index 0 current, index 1 maximum) to each
     * screen that keeps its own copy: the repair view, the common city view, city connections, the
     * friend list's city connections and the world map. Every array must have at least two
     * elements.
     */
    static void flushAllRepairInfo(long cityId, int[] defences, int[] traffics, int[] turrets, int attDefAdd) {
        resetFixAtr(defences, traffics, turrets, attDefAdd);
        resetComCityFix(defences, traffics, turrets);
        resetCityConnectFix(cityId, defences, traffics, turrets);
        FriendManage.resetCityConnectFix(cityId, defences, traffics, turrets);
        World.setCityDefTraffics(cityId, defences[0], defences[1], traffics[0], traffics[1], turrets[0], turrets[1]);
    }

    static void reqCityAttDefAddInfo(long cityId, String cityName) {
        BaseIO.openDos("reqCityAttDefAddInfo");
        if (cityName != null) {
            BaseIO.writeByte("reqCityAttDefAddInfo", (byte) 1);
            BaseIO.writeUTF("reqCityAttDefAddInfo", cityName);
        } else {
            BaseIO.writeByte("reqCityAttDefAddInfo", (byte) 0);
            BaseIO.writeLong("reqCityAttDefAddInfo", cityId);
        }
        byte[] data = BaseIO.dos2DataArray("reqCityAttDefAddInfo");
        BaseIO.closeDos("reqCityAttDefAddInfo");

        PacketBuffer.addSendPacket((short) 4869, data);
    }

    public static void reqCityAttDefAddInfoResult(String in) {
        // A first byte of 1 means failure and nothing else is read. Otherwise a city ID and its
        // attack/defence bonus follow.
        boolean isError = BaseIO.readByte(in) == 1;
        if (!isError) {
            valneRen.data.City.setAttDefPlus(BaseIO.readLong(in), BaseIO.readInt(in));
        }
    }

    static void destoryFix() {
        repair_myrank = null;
        repair_roleRank = null;
        repair_myContri = null;
        repair_rankpage = null;
        repair_roleId =null;
        repair_roleNm = null;
        repair_value = null;
    }

 
    static void reqRepairRank(int isContriRank, int min_max) {
        BaseIO.openDos("reqRepairRank");
        BaseIO.writeByte("reqRepairRank", (byte) isContriRank);/*0、上一屏1、下一屏*/
        BaseIO.writeShort("reqRepairRank", (short) min_max);/*当前最小分页号*/
        byte[] data = BaseIO.dos2DataArray("reqRepairRank");
        BaseIO.closeDos("reqRepairRank");
        PacketBuffer.addSendPacket((short) 4870, data);
    }

    public static void repairRankResult(String in) {
        // The six slots per array are indexed by the rank type byte from the server. A type
        // outside 0..5 throws ArrayIndexOutOfBoundsException. destoryFix nulls these arrays, so
        // they are all rebuilt together on the next result.
        if (repair_myrank == null) {
            repair_myrank = new int[6];
            repair_roleRank = new int[6][];
            repair_myContri = new long[6];
            repair_rankpage = new short[6][2];
            repair_roleId = new long[6][];
            repair_roleNm = new String[6][];
            repair_value = new long[6][];
        }
        int i;
        byte rankType = BaseIO.readByte(in);//0、防御1、民忠
        repair_myrank[rankType] = BaseIO.readInt(in);/*我的排名*/
        repair_myContri[rankType] = BaseIO.readLong(in);/*我的贡献度*/
        // Slot 1 is filled before slot 0 because the server sends the next-page value first.
        repair_rankpage[rankType][1] = BaseIO.readShort(in);/*下屏，最小个数*/
        repair_rankpage[rankType][0] = BaseIO.readShort(in);/*上屏，最小分页号*/
        // A zero length leaves empty arrays for this rank type. A negative short makes the array
        // allocation throw.
        short length = BaseIO.readShort(in);
        repair_roleId[rankType] = new long[length];
        repair_roleNm[rankType] = new String[length];
        repair_value[rankType] = new long[length];
        repair_roleRank[rankType] = new int[length];
        for (i = 0; i < length; i++) {
            repair_roleRank[rankType][i] = BaseIO.readInt(in);/*名次*/
            repair_roleId[rankType][i] = BaseIO.readLong(in);/*角色ID*/
            repair_roleNm[rankType][i] = BaseIO.readUTF(in);/*姓名*/
            repair_value[rankType][i] = BaseIO.readLong(in);/*贡献度*/
        }
        // The tab list is rebuilt only when the rank type just received is the one on screen;
        // other rank types are only cached.
        if (RepairWallLabel_idx == rankType) {
            initTabCountryTop();
        }
        // Clears the pending flag for this rank type so it can be requested again. RepairWall_Req
        // must already have been allocated elsewhere, or this throws.
        RepairWall_Req[rankType] = false;
    }

    static void reqModifyNotice(long cityId, String city_nm, String new_modify_info) {     //城池公告
        BaseIO.openDos("reqModifyNotice");
        if (city_nm != null) {
            BaseIO.writeByte("reqModifyNotice", (byte) 1);
            BaseIO.writeUTF("reqModifyNotice", city_nm);
        } else {
            BaseIO.writeByte("reqModifyNotice", (byte) 0);
            BaseIO.writeLong("reqModifyNotice", cityId);
        }
        BaseIO.writeUTF("reqModifyNotice", new_modify_info);
        byte[] data = BaseIO.dos2DataArray("reqModifyNotice");
        BaseIO.closeDos("reqModifyNotice");
        PacketBuffer.addSendPacket((short) 4872, data);
    }

    public static void reqModifyNoticeResult(String in) {
        // Unlike the error byte in reqCityAttDefAddInfoResult, here 0 means success. The cached
        // announce field and the city table are updated only on success.
        boolean isSuc = BaseIO.readByte(in) == 0;
        UtilAPI.setIsTip(false);
        if (isSuc) {
            long id = BaseIO.readLong(in);
            announce = BaseIO.readUTF(in);
            valneRen.data.City.setNotice(id, announce);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(304, "di_提示公告失败", null));
        }

    }

    public static void reqCityForceExpel(long cityId, String cityName, long roleId) {     //城池驱逐交出封地
        BaseIO.openDos("reqCityForceExpel");
        if (cityName != null) {
            BaseIO.writeByte("reqCityForceExpel", (byte) 1);
            BaseIO.writeUTF("reqCityForceExpel", cityName);
        } else {
            BaseIO.writeByte("reqCityForceExpel", (byte) 0);
            BaseIO.writeLong("reqCityForceExpel", cityId);
        }
        BaseIO.writeLong("reqCityForceExpel", roleId);
        byte[] data = BaseIO.dos2DataArray("reqCityForceExpel");
        BaseIO.closeDos("reqCityForceExpel");
        PacketBuffer.addSendPacket((short) 4882, data);
    }

    public static void reqCityForceExpelResult(String in) {
        byte tip = BaseIO.readByte(in);								/* 结果提示 */
        // The garrison list is read right after the tip byte, whatever the tip's value, so any
        // fields that depend on the tip come after it in the stream.
        flushGarrisonList(in);
        UtilAPI.setIsTip(false);
        if (tip == 0) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(305, "di_提示驱逐封地", null));
            // On success the screen switches to garrison management state 60 before that screen is
            // rebuilt.
            RoleManager.prostatus = 60;
            RoleManager.initGarriManage();
        } else {
            // Only -1 and -2 pick a specific message here; any other nonzero value ends in an
            // empty tip string.
            UtilAPI.initComTip(tip == -1// 没有军队
                    ? SentenceExtraction.getSentenceByTitle(306, "di_提示没有军队", null)
                    : tip == -2
                    ? SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null)
                    : tip == -2
                    ? SentenceExtraction.getSentenceByTitle(308, "di_提示驱逐失败", null)
                    : "");
        }
    }

    public static void reqCityForceRecall(long cityId, String cityName, long roleId) {     //城池强制召回
        BaseIO.openDos("reqCityForceRecall");
        if (cityName != null) {
            BaseIO.writeByte("reqCityForceRecall", (byte) 1);
            BaseIO.writeUTF("reqCityForceRecall", cityName);
        } else {
            BaseIO.writeByte("reqCityForceRecall", (byte) 0);
            BaseIO.writeLong("reqCityForceRecall", cityId);
        }
        BaseIO.writeLong("reqCityForceRecall", roleId);
        byte[] data = BaseIO.dos2DataArray("reqCityForceRecall");
        BaseIO.closeDos("reqCityForceRecall");
        PacketBuffer.addSendPacket((short) 4884, data);
    }

    public static void reqCityForceRecallResult(String in) {
        byte tip = BaseIO.readByte(in);								/* 结果提示 */
        flushGarrisonList(in);
        UtilAPI.setIsTip(false);
        if (tip == 0) {
            // Only a successful recall carries the recalled general's data.
            General.loadGeneral(0, in);
        } else {
            UtilAPI.initComTip(tip == -1
                    ? SentenceExtraction.getSentenceByTitle(309, "di_提示无此军队", null)
                    : tip == -2
                    ? SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null)
                    : tip == 2
                    ? SentenceExtraction.getSentenceByTitle(310, "di_提示召回失败", null)
                    : ""
            );
        }
    }

    public static void reqCityGarrison(long cityId, String cityName, long[] garr) {     //城池驱逐,召回,屯驻封地武将领取
        BaseIO.openDos("reqCityGarrison");
        if (cityName != null) {
            BaseIO.writeByte("reqCityGarrison", (byte) 1);
            BaseIO.writeUTF("reqCityGarrison", cityName);
        } else {
            BaseIO.writeByte("reqCityGarrison", (byte) 0);
            BaseIO.writeLong("reqCityGarrison", cityId);
        }
        // The count is written as a single byte, so an array longer than 127 IDs would produce a
        // wrong or negative count, while all IDs are still written after it.
        BaseIO.writeByte("reqCityGarrison", (byte) garr.length);
        for (int i = 0; i < garr.length; i++) {
            BaseIO.writeLong("reqCityGarrison", garr[i]);
        }
        byte[] data = BaseIO.dos2DataArray("reqCityGarrison");
        BaseIO.closeDos("reqCityGarrison");
        PacketBuffer.addSendPacket((short) 4886, data);
    }

    public static void reqCityGarrisonResult(String in) {
        byte tip = BaseIO.readByte(in);// 结果提示
        flushGarrisonList(in);
        UtilAPI.setIsTip(false);
        if (tip == 0) {
            byte number = BaseIO.readByte(in);
            // A status byte follows an ID only when that general is found locally. If a returned
            // ID is missing, the byte that follows it is read as the next ID and the rest of the
            // list is misparsed.
            for (int i = 0; i < number; i++) {
                long roleLogId = BaseIO.readLong(in);
                int idx = General.getIdx(0, roleLogId);
                if (idx >= 0) {
                    General.setStatus(0, idx, BaseIO.readByte(in));
                }
            }
        } else {
            UtilAPI.initComTip(
                    SentenceExtraction.getSentenceByTitle(311, "di_提示驻防失败", null)
            );
        }
    }

    static void reqCityFiefExpel(long cityId, String cityName, long roleId) {
        BaseIO.openDos("reqCityFiefExpel");
        if (cityName != null) {
            BaseIO.writeByte("reqCityFiefExpel", (byte) 1);
            BaseIO.writeUTF("reqCityFiefExpel", cityName);
        } else {
            BaseIO.writeByte("reqCityFiefExpel", (byte) 0);
            BaseIO.writeLong("reqCityFiefExpel", cityId);
        }
        BaseIO.writeLong("reqCityFiefExpel", roleId);
        byte[] data = BaseIO.dos2DataArray("reqCityFiefExpel");
        BaseIO.closeDos("reqCityFiefExpel");
        PacketBuffer.addSendPacket((short) 4896, data);
    }

    static void setReqCityInfoExport(byte val) {        /*是否操作人员权限*/
        reqCityInfoExport = val;
    }

    /**
     * Resets the operator permission flag and marks the result as pending (-1) until
     * reqCityInfoResult sets it to 0 or 1. Polling getReqCityResult can therefore tell a reply
     * that has not arrived apart from success or failure.
     */
    static void reqCityInfo(int type, long roleLogIdOrCityId, String cityName) {/*城池(封地)ID*/
        setReqCityInfoExport((byte) 0);        	                /* 操作人员权限 */
        BaseIO.openDos("reqCityInfo");
        if (cityName != null) {
            BaseIO.writeByte("reqCityInfo", (byte) 1);
            BaseIO.writeUTF("reqCityInfo", cityName);
        } else {
            BaseIO.writeByte("reqCityInfo", (byte) 0);
            BaseIO.writeLong("reqCityInfo", roleLogIdOrCityId);
        }
        BaseIO.writeByte("reqCityInfo", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqCityInfo");
        BaseIO.closeDos("reqCityInfo");
        PacketBuffer.addSendPacket((short) 4888, data);
        // Set after the packet is queued, so a previous result is not visible as the answer to
        // this request.
        setReqCityResult(-1);
    }

    public static void setReqCityInfoType(int infoType) {
        reqCityInfoType = infoType;
    }

    public static void setReqCityResult(int reqRslt) {        /*请求结果*/
        reqCityResult = (byte) reqRslt;
    }

    public static byte getReqCityResult() {        /*请求结果*/
        return reqCityResult;
    }

    public static void reqCityInfoResult(String in) {
        // A first byte of 1 means no such city. The request type is reset so the next reply is not
        // handled as the same kind of request.
        if (BaseIO.readByte(in) == 1) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(137, "di_提示没有城池", null)
            );
            setReqCityResult(1);
            CityManager.reqCityInfoType = -1;
            return;
        }
        // A type of -1 means no typed request is pending, and the current tip is left open.
        if (CityManager.reqCityInfoType != -1) {
            UtilAPI.setIsTip(false);
        }
        setReqCityResult(0);
        // A second byte of 0 means the city data block follows and is cached through flushCity.
        // Any other value means raw fields follow in the stream, which only request type 1 reads.
        if (BaseIO.readByte(in) == 0) {/*无效域*/
            long curcity = valneRen.data.City.flushCity(in);
            // Type 0 opens the player's own main city, 1 fills the City_ fields for the city-info
            // panel, 2 opens the city under role management at menu panel 4, and 3 fills the
            // garrison-expedition city info.
            switch (CityManager.reqCityInfoType) {
                case 0:				/*我的主城*/
                    CityManager.init();
                    setCurCity(curcity);
                    PageMain.setStatus(10);
                    break;
                case 1:
                    UtilAPI.setIsTip(false);        //点击城市后的返回的信息
                    City_ID = curcity;                    //城池ID
                    City_Scale = (byte) valneRen.data.City.getType(curcity);                //城池规模
                    City_Name = valneRen.data.City.getNames(curcity);                //城池名字
                    City_x = (short) valneRen.data.City.getCoordinateXs(curcity);                //城池X
                    City_y = (short) valneRen.data.City.getCoordinateYs(curcity);                //城池Y
                    City_rate = (byte) valneRen.data.City.getTaxRates(curcity);                //税率
                    City_talentType = (byte) valneRen.data.City.getTraitType(curcity);            //城池天赋类型
                    City_talentVal = (byte) valneRen.data.City.getTraitEffect(curcity);            //城池天赋加成值
                    // Index 0 of each traffic, defence and turret array is the current value and
                    // index 1 is the maximum.
                    City_traffic = valneRen.data.City.getTraffics(curcity)[0];                            //城池民情
                    City_trafficMax = valneRen.data.City.getTraffics(curcity)[1];                    //城池民情上限
                    City_defend = valneRen.data.City.getDefences(curcity)[0];                            //城池屯卫
                    City_defendMax = valneRen.data.City.getDefences(curcity)[1];                    //城池屯卫上限
                    // The short cast truncates counts above 32767 even though the fields are int.
                    City_fiefNum = (short) valneRen.data.City.getfiefNums(curcity);                        //城池封地数
                    City_fiefMax = (short) valneRen.data.City.getfiefNumsMax(curcity);                //城池封地最大值
                    // The display string appends the owner level in brackets after the name; the
                    // raw level is also kept separately in City_kinglevel.
                    City_king = valneRen.data.City.getCityOwners(curcity) + "(" + valneRen.data.City.getCityOwnerLevel(curcity) + SentenceExtraction.getSentenceByTitle(1586,"di_级",null) + ")";//城池封主名字
                    City_kinglevel = (byte) valneRen.data.City.getCityOwnerLevel(curcity);                    //城池封主爵位
                    City_country = Country.getName();                        //所属国名
                    City_flag = Country.getFlagTitle();	//国家类型
                    City_garrisonNum = valneRen.data.City.getgarrisonNums(curcity);                //城池屯驻武将数
                    City_garrisonMax = valneRen.data.City.getgarrisonNumsMaxs(curcity);                    //城池屯驻武将最大数
                    City_annoice = valneRen.data.City.getNotices(curcity);              //城池公告
                    City_turretNum = valneRen.data.City.getTurrets(curcity)[0];
                    City_turretMax = valneRen.data.City.getTurrets(curcity)[1];
                    City_totemId = valneRen.data.City.getCityTotemId(curcity);
                    City_toTemLeftTime = valneRen.data.City.getCityTotemLeftTime(curcity);
                    initCity();
                    CityManager.init();
                    setCurCity(City_ID);
                    PageMain.setStatus(10);
                    break;
                case 2:
                    RoleManager.prostatus = 22;
                    PageMain.setStatus(10);
                    init();
                    setCurCity(RoleManager.city_sel);
                    setMainMenuPanel(4);
                    break;
                case 3:
                    City_ID = curcity;
                    valneRen.data.City.getIdx(curcity);
                    Expedition.initGarrisonCityInfoData(City_ID, valneRen.data.City.getNames(City_ID), (byte) valneRen.data.City.getType(City_ID), (byte) valneRen.data.City.getTraitType(City_ID),
                            (byte) valneRen.data.City.getTraitEffect(City_ID), (short) valneRen.data.City.getCoordinateXs(City_ID), (short) valneRen.data.City.getCoordinateYs(City_ID),
                            (short) valneRen.data.City.getfiefNumsMax(City_ID), (short) valneRen.data.City.getfiefNums(City_ID), Country.getName(),
                            Country.getFlagTitle(), valneRen.data.City.getCityOwners(City_ID), (short) valneRen.data.City.getCityOwnerLevel(City_ID),
                            valneRen.data.City.getgarrisonNums(City_ID), valneRen.data.City.getgarrisonNumsMaxs(City_ID), valneRen.data.City.getDefences(City_ID)[0],
                            valneRen.data.City.getTraffics(City_ID)[0]);//初始县市数据
                    UIHandler.isDrawAlph = true;
                    Expedition.initGarrisonInfo();
                    Expedition.statusGarrison = 2;
                    break;
            }
        } else {    //查看其他城池的信息
            // The field order here must match the server's byte layout exactly. Turret counts come
            // between defence and fief, and the garrison counts are shorts, unlike the cached
            // path.
            if (CityManager.reqCityInfoType == 1) {
                UtilAPI.setIsTip(false);        //点击城市后的返回的信息
                City_ID = BaseIO.readLong(in);                    //城池ID
                City_Scale = BaseIO.readByte(in);                //城池规模
                City_Name = BaseIO.readUTF(in);                //城池名字
                City_x = BaseIO.readShort(in);                //城池X
                City_y = BaseIO.readShort(in);                //城池Y
                City_rate = BaseIO.readByte(in);                //税率
                City_talentType = BaseIO.readByte(in);            //城池天赋类型
                City_talentVal = BaseIO.readByte(in);            //城池天赋加成值
                City_traffic = BaseIO.readInt(in);                            //城池民情
                City_trafficMax = BaseIO.readInt(in);                    //城池民情上限
                City_defend = BaseIO.readInt(in);                            //城池屯卫
                City_defendMax = BaseIO.readInt(in);                    //城池屯卫上限
                City_turretNum = BaseIO.readInt(in);
                City_turretMax = BaseIO.readInt(in);
                City_fiefNum = BaseIO.readInt(in);                        //城池封地数
                City_fiefMax = BaseIO.readInt(in);                //城池封地最大值
                City_garrisonNum = BaseIO.readShort(in);                //城池屯驻武将数
                City_garrisonMax = BaseIO.readShort(in);                    //城池屯驻武将最大数
                City_king = BaseIO.readUTF(in);                    //城池封主名字
                City_kinglevel = BaseIO.readByte(in);                    //城池封主爵位
                City_country = BaseIO.readUTF(in);                        //所属国名
                City_flag = BaseIO.readUTF(in);//国家类型
                City_totemId = BaseIO.readShort(in);
                City_toTemLeftTime = BaseIO.readLong(in);
                initCity();
                setCityIsShow(1);
            }
        }
        // Always reset at the end, so a later reply without a matching request falls to no case.
        CityManager.reqCityInfoType = -1;
    }

	public static void reqCityFiefExpelResult(String content) {
		UtilAPI.isTip = false;
		// Only states 0 through -6 produce a tip. Any other value shows nothing but still clears
		// the request flag on RoleManager.
		byte state = BaseIO.readByte(content);
		if (state == 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(305, "di_提示驱逐封地", null));
		} else if (state == -1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(312, "di_提示分配封地", null));
		} else if (state == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null));
		} else if (state == -3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(313, "di_提示空闲封地", null));
		} else if (state == -4) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
		} else if (state == -5) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(315, "di_提示基地驱逐", null));
		} else if (state == -6) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(316, "di_提示无驱逐令", null));
		}
		// This clears RoleManager's flag, not the isReqPoint field of this class.
		RoleManager.isReqPoint = false;
	}

	static void reqCityTraitInfo(long cid, String cName) {
		// Every request method follows the same layout. A flag byte of 1 is followed by the name
		// in UTF, and a flag byte of 0 is followed by the numeric id. The name wins whenever it is
		// non-null, and cid is then ignored.
		BaseIO.openDos("reqCityTraitInfo");
		if (cName != null) {
			BaseIO.writeByte("reqCityTraitInfo", (byte) 1);
			BaseIO.writeUTF("reqCityTraitInfo", cName);
		} else {
			BaseIO.writeByte("reqCityTraitInfo", (byte) 0);
			BaseIO.writeLong("reqCityTraitInfo", cid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityTraitInfo");
		BaseIO.closeDos("reqCityTraitInfo");
		PacketBuffer.addSendPacket((short) 4898, sendBytes);
	}

	public static void reqCityTraitInfoResult(String content) {
		byte status = BaseIO.readByte(content);

		// Trait data follows only on status 0. On any other status the reply is ignored and no tip
		// is shown.
		if (status == 0) {
			resetCityTraitInfo(content);
		}

	}

	static void resetCityTraitInfo(String content) {
		long id = BaseIO.readLong(content);
		// The read order here must match the server's layout exactly: id, level, four ints, type,
		// then effect.
		byte level = BaseIO.readByte(content);
		int nextCoinNeed = BaseIO.readInt(content);
		int nextFoodNeed = BaseIO.readInt(content);
		int nextTimeNeed = BaseIO.readInt(content);
		int upgradeToTime = BaseIO.readInt(content);

		byte traitType = BaseIO.readByte(content);
		int traitEffect = BaseIO.readInt(content);

		valneRen.data.City.setTraitEffectLevel(id, level);
		valneRen.data.City.setTraitEffectNextCoinNeed(id, nextCoinNeed);
		valneRen.data.City.setTraitEffectNextFoodNeed(id, nextFoodNeed);
		valneRen.data.City.setTraitEffectNextTimeNeed(id, nextTimeNeed);
		valneRen.data.City.setTraitEffectUpgradeToTime(id, upgradeToTime);

		valneRen.data.City.setTraitType(id, traitType);
		valneRen.data.City.setTraitEffect(id, traitEffect);
	}

	static void reqCityTraitLevelUp(long cid, String cName) {
		BaseIO.openDos("reqCityTraitLevelUp");
		if (cName != null) {
			BaseIO.writeByte("reqCityTraitLevelUp", (byte) 1);
			BaseIO.writeUTF("reqCityTraitLevelUp", cName);
		} else {
			BaseIO.writeByte("reqCityTraitLevelUp", (byte) 0);
			BaseIO.writeLong("reqCityTraitLevelUp", cid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityTraitLevelUp");
		BaseIO.closeDos("reqCityTraitLevelUp");
		PacketBuffer.addSendPacket((short) 4900, sendBytes);
	}

	public static void reqCityTraitLevelUpResult(String content) {
		byte status = BaseIO.readByte(content);

		if (status == 0) {
			// The outer byte gates the whole reply. The inner byte carries the level-up result,
			// and trait data follows only when the inner byte is 0.
			status = BaseIO.readByte(content);

			if (status == 0) {
				resetCityTraitInfo(content);
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(317, "di_提示请求成功", null));
				RoleManager.IncreaseTalent = true;
			} else if (status == -4) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
			} else if (status == -5) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(302, "di_提示粮食不够", null));
			} else if (status == -1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(318, "di_提示天赋升级", null));
			} else if (status == -2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(319, "di_提示天赋最值", null));
			} else if (status == -3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
			}
		}
	}

	static void reqCityResetTax(long cid, String cName, int taxRate) {
		BaseIO.openDos("reqCityResetTax");
		if (cName != null) {
			BaseIO.writeByte("reqCityResetTax", (byte) 1);
			BaseIO.writeUTF("reqCityResetTax", cName);
		} else {
			BaseIO.writeByte("reqCityResetTax", (byte) 0);
			BaseIO.writeLong("reqCityResetTax", cid);
		}
		// The tax rate is sent as a full int after the city identifier.
		BaseIO.writeInt("reqCityResetTax", taxRate);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCityResetTax");
		BaseIO.closeDos("reqCityResetTax");
		PacketBuffer.addSendPacket((short) 4902, sendBytes);
	}

	public static void reqCityResetTaxResult(String content) {
		UtilAPI.isTip = false;
		byte status = BaseIO.readByte(content);

		if (status == 0) {
			long id = BaseIO.readLong(content);
			int rate = BaseIO.readInt(content);
			valneRen.data.City.setTaxRate(id, rate);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(320, "di_提示调整成功", null));
			RoleManager.RateFlag = true;
		} else if (status == 1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(137, "di_提示没有城池", null));
		} else if (status == 2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null));
		}
	}

	static void reqCityChangeShowResidePermission(long cid, String cName, int permission) {
		BaseIO.openDos("reqCityChangeShowResidePermission");
		if (cName != null) {
			BaseIO.writeByte("reqCityChangeShowResidePermission", (byte) 1);
			BaseIO.writeUTF("reqCityChangeShowResidePermission", cName);
		} else {
			BaseIO.writeByte("reqCityChangeShowResidePermission", (byte) 0);
			BaseIO.writeLong("reqCityChangeShowResidePermission", cid);
		}

		// The permission is truncated to a byte, so only values from -128 to 127 reach the server
		// unchanged.
		BaseIO.writeByte("reqCityChangeShowResidePermission", (byte) permission);

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityChangeShowResidePermission");
		BaseIO.closeDos("reqCityChangeShowResidePermission");
		PacketBuffer.addSendPacket((short) 4907, sendBytes);
	}

	public static void reqCityChangeShowResidePermissionResult(String content) {
		byte status = BaseIO.readByte(content);
		UtilAPI.setIsTip(false);

		if (status == 0) {
			long cityId = BaseIO.readLong(content);
			byte value = BaseIO.readByte(content);
			valneRen.data.City.setShowResidePermission(cityId, value);
			RoleManager.isTaxSuccess = true;
			// After storing the server's value, this also writes RoleManager.TaxButton for
			// RoleManager.city_sel. When both refer to the same city, the local button value is
			// the one that remains.
			valneRen.data.City.setShowResidePermission(RoleManager.city_sel, RoleManager.TaxButton);
		}
	}

	static void reqCityYield(long cid, String cName, long oid, String oName) {
		BaseIO.openDos("reqCityYield");
		if (cName != null) {
			BaseIO.writeByte("reqCityYield", (byte) 1);
			BaseIO.writeUTF("reqCityYield", cName);
		} else {
			BaseIO.writeByte("reqCityYield", (byte) 0);
			BaseIO.writeLong("reqCityYield", cid);
		}
		if (oName != null) {
			BaseIO.writeByte("reqCityYield", (byte) 1);
			BaseIO.writeUTF("reqCityYield", oName);
		} else {
			BaseIO.writeByte("reqCityYield", (byte) 0);
			BaseIO.writeLong("reqCityYield", oid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityYield");
		BaseIO.closeDos("reqCityYield");
		PacketBuffer.addSendPacket((short) 4909, sendBytes);
	}

	public static void reqCityYield(String content) {
		UtilAPI.isTip = false;
		byte state = BaseIO.readByte(content);
		// Base info is parsed before the state is checked, so the reply always carries a city
		// block, whatever the state.
		valneRen.data.City.loadCityBaseInfo(content);
		if (state == -4) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2129, "di_没有指定君主", null));
		} else if (state == 1) {
			// Success switches the page into the quit-tip status. If the active nickname equals
			// the warlord title, the nickname is also cleared, since that title no longer applies.
			yielSuccess = true;
			status = STATUS_QUITTIP;
			if (MineAchieve.NICKNAME_TILE != null) {
				if (MineAchieve.USING_NICKNAMES.equals(SentenceExtraction.getSentenceByTitle(2268, "di_军阀", null))) {
					MineAchieve.USING_NICKNAMES = "";
				}
			}
			// The success text ends with RoleManager.CityInput[0], taken from the input field and
			// not from the reply.
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(322, "di_提示让贤成功", null) + RoleManager.CityInput[0], 1);
		} else if (state == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null));
		} else if (state == -5) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(321, "di_提示指定自己", null));
		} else if (state == -3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
		} else if (state == -6) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(323, "di_提示都城让贤", null));
		}
	}

	static void reqCityCollection(long cid, String cityName, byte levey) {
		BaseIO.openDos("reqCityCollection");
		if (cityName != null) {
			BaseIO.writeByte("reqCityCollection", (byte) 1);
			BaseIO.writeUTF("reqCityCollection", cityName);
		} else {
			BaseIO.writeByte("reqCityCollection", (byte) 0);
			BaseIO.writeLong("reqCityCollection", cid);
		}
		BaseIO.writeByte("reqCityCollection", levey);

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityCollection");
		BaseIO.closeDos("reqCityCollection");
		PacketBuffer.addSendPacket((short) 4912, sendBytes);
	}

	public static void reqCityCollectionResult(String content) {
		UtilAPI.isTip = false;
		boolean result = BaseIO.readBoolean(content);
		String msg = BaseIO.readUTF(content);
		byte status = BaseIO.readByte(content);
		byte load = BaseIO.readByte(content);
		// When load is 1, a full city info block replaces the coin and food pair. The tip or exam
		// handling still runs afterwards.
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			Role.setCoin(BaseIO.readLong(content));
			Role.setFood(BaseIO.readLong(content));
		}
		// Status 1 only shows the message as a tip. Any other status passes the message to the
		// exam view, with result deciding success or failure.
		if (status == 1) {
			UtilAPI.initComTip(msg);
		} else {
			if (result) {
				RoleManager.Exam_String = msg;
				RoleManager.isExamSuccess = true;
				RoleManager.initExamCity();
			} else {
				RoleManager.isExamSuccess = false;
				RoleManager.Exam_String = msg;
				RoleManager.initExamCity();
			}
		}
	}

	static void reqCityCountryCollectInfo(long cid, String cName) {
		BaseIO.openDos("reqCityCountryCollectInfo");
		if (cName != null) {
			BaseIO.writeByte("reqCityCountryCollectInfo", (byte) 1);
			BaseIO.writeUTF("reqCityCountryCollectInfo", cName);
		} else {
			BaseIO.writeByte("reqCityCountryCollectInfo", (byte) 0);
			BaseIO.writeLong("reqCityCountryCollectInfo", cid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityCountryCollectInfo");
		BaseIO.closeDos("reqCityCountryCollectInfo");
		PacketBuffer.addSendPacket((short) 4914, sendBytes);
	}

	public static void reqCityCountryCollectInfoResult(String content) {
		UtilAPI.isTip = false;
		byte load = BaseIO.readByte(content);
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			// The counts arrive as bytes and widen to int, so values above 127 would come through
			// negative.
			byte CountryCoolectT = BaseIO.readByte(content);
			byte CurCollectNumt = BaseIO.readByte(content);
			byte MaxCollectNumt = BaseIO.readByte(content);
			long CurCoinT = BaseIO.readLong(content);
			long MaxCoinT = BaseIO.readLong(content);
			long CurFoodT = BaseIO.readLong(content);
			long MaxFoodt = BaseIO.readLong(content);

			CountryCResu = CountryCoolectT;
			CurCollectNum = CurCollectNumt;
			MaxCollectNum = MaxCollectNumt;
			CurCoin = CurCoinT;
			MaxCoin = MaxCoinT;
			CurFood = CurFoodT;
			MaxFood = MaxFoodt;
			// Status 10 selects the country-collection view, which initCountrycoolce builds from
			// the values just stored.
			statusCity = 10;
			initCountrycoolce();
		}
	}

	static void reqCityCountryCollect(long cid, String cName) {
		BaseIO.openDos("reqCityCountryCollect");
		if (cName != null) {
			BaseIO.writeByte("reqCityCountryCollect", (byte) 1);
			BaseIO.writeUTF("reqCityCountryCollect", cName);
		} else {
			BaseIO.writeByte("reqCityCountryCollect", (byte) 0);
			BaseIO.writeLong("reqCityCountryCollect", cid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityCountryCollect");
		BaseIO.closeDos("reqCityCountryCollect");
		PacketBuffer.addSendPacket((short) 4916, sendBytes);
	}

	public static void reqCityCountryCollectResult(String content) {
		boolean result = BaseIO.readBoolean(content);
		String msg = BaseIO.readUTF(content);

		byte load = BaseIO.readByte(content);
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			Role.setCoin(BaseIO.readLong(content));
			Role.setFood(BaseIO.readLong(content));
			// Without a city block, the reply carries role coin and food first, then country coin
			// and food, in that order.
			Country.setCountryCoin(BaseIO.readLong(content));
			Country.setCountryFood(BaseIO.readLong(content));
		}
		isCountryCoolectSuc = result;
		CountryResultStr = msg;
		// A null message falls back to a generic success or failure sentence chosen by result. An
		// empty message is kept as it is.
		if (msg == null) {
			if (result) {
				CountryResultStr = SentenceExtraction.getSentenceByTitle(324, "di_提示征收成功", null);
			} else {
				CountryResultStr = SentenceExtraction.getSentenceByTitle(325, "di_提示征收失败", null);
			}
		}
	}

	static void runCampaign() {
		if (campaignStatus == -1) {
			return;
		}

		// A deadline of zero or less means no refresh is pending. This also stops runCampaign from
		// sending requests before any campaign info has arrived.
		if (campaignTime <= 0) {
			return;
		}

		// The deadline is cleared after the request is queued, so the refresh fires once per
		// deadline. The new reply sets the next deadline through flushCampaignInfo.
		if (campaignTime <= PageMain.getCurTime()) {
			reqCityOwnerCampaignInfo(cityId, null);
			campaignTime = 0;
		}

	}

	static long getCampaignRemainTime() {
		// This never goes below zero, so a passed deadline shows as 0 and not as a negative count.
		long time = campaignTime - PageMain.getCurTime();
		if (time < 0)
			time = 0;
		return time;
	}

	static void reqCityOwnerCampaignInfo(long id, String city) {
		BaseIO.openDos("reqCityOwnerCampaignInfo");
		if (city != null) {
			BaseIO.writeByte("reqCityOwnerCampaignInfo", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerCampaignInfo", city);
		} else {
			BaseIO.writeByte("reqCityOwnerCampaignInfo", (byte) 0);
			BaseIO.writeLong("reqCityOwnerCampaignInfo", id);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityOwnerCampaignInfo");
		BaseIO.closeDos("reqCityOwnerCampaignInfo");
		PacketBuffer.addSendPacket((short) 4928, sendBytes);
	}

	public static void reqCityOwnerCampaignInfoResult(String content) {
		byte load = BaseIO.readByte(content);
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			flushCampaignInfo(content);
		}

	}

	private static void flushCampaignInfo(String content) {
		long nt = PageMain.getCurTime();
		long cid = BaseIO.readLong(content);
		// A reply for any city other than City_ID is dropped before its status is read. The
		// remaining fields stay unread, and the campaign state for the current city is left
		// unchanged.
		if (City_ID != cid) {
			return;
		}
		campaignStatus = BaseIO.readByte(content);
		if (campaignStatus == 0) {
			campaign_cityOwner = BaseIO.readUTF(content);
			// The server sends a relative remaining time as an int. It is turned into an absolute
			// deadline against the clock sampled at method entry. For example, 30000 received at
			// time 1000000 gives a deadline of 1030000.
			campaignTime = (long) BaseIO.readInt(content) + nt;
			campaignNum = BaseIO.readShort(content);

			flushCampaignRoleInfo(0, content);

		} else if (campaignStatus == 1) {
			selfCampaignState = BaseIO.readByte(content);
			campaignTime = (long) BaseIO.readInt(content) + nt;
			visCityCorpsSoAmount = BaseIO.readInt(content);
			visCityDef = BaseIO.readInt(content);

		} else if (campaignStatus == 2) {
			selfCampaignState = BaseIO.readByte(content);
			// Status 2 gets an extra 2000 on its deadline. runCampaign therefore re-requests a
			// little later than the server's stated remaining time.
			campaignTime = (long) BaseIO.readInt(content) + nt + 2000;
		}
		// This is the second pass over campaignStatus, after all fields of the reply have been
		// read. Any other status value leaves statusCity and electionStatus as they were but still
		// clears isReqPoint and the tip flag.
		if (campaignStatus == 0) {
			statusCity = 12;
			electionStatus = 0;
			initElection(City_Name);
		} else if (campaignStatus == 1) {
			statusCity = 12;
			electionStatus = 12;
			initElection(City_Name);
		} else if (campaignStatus == 2) {
			statusCity = 12;
			electionStatus = 22;
			initElection(City_Name);
		}
		isReqPoint = false;
		UtilAPI.isTip = false;
	}

	static void reqCityOwnerCampaignCtrl(long cid, String cName, long cityid, String cityName, int ctrl) {
		BaseIO.openDos("reqCityOwnerCampaignCtrl");
		if (cName != null) {
			BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerCampaignCtrl", cName);
		} else {
			BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) 0);
			BaseIO.writeLong("reqCityOwnerCampaignCtrl", cid);
		}
		if (cityName != null) {
			BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerCampaignCtrl", cityName);
		} else {
			BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) 0);
			BaseIO.writeLong("reqCityOwnerCampaignCtrl", cityid);
		}

		BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) ctrl);

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityOwnerCampaignCtrl");
		BaseIO.closeDos("reqCityOwnerCampaignCtrl");
		PacketBuffer.addSendPacket((short) 4934, sendBytes);
	}

	public static void reqCityOwnerCampaignCtrlResult(String content) {
		UtilAPI.isTip = false;
		byte load = BaseIO.readByte(content);
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			// result flag is read but not used
			BaseIO.readBoolean(content);
			String msg = BaseIO.readUTF(content);
			flushCampaignInfo(content);
			isReport = false;
			// This runs after flushCampaignInfo, so it overrides the electionStatus that method
			// set from the campaign status.
			electionStatus = 54;
			initCommonTip(msg);
		}
	}

	/**
	 * The info request is sent before the main screen is built, so the hourglass shows until the
	 * reply clears isReqCityTotemInfo.
	 */
	private static void initCityTotem(long cityId, int scale,
			short totemId, long totemEndTime, String kingName) {
		nowCheckCityId = cityId;
		nowCheckCityScale = scale;
		nowCheckCityKingName = kingName;
		nowCheckCityTotemId = totemId;
		nowCheckTotemLeftTime = totemEndTime;
		reqCityTotemInfo(cityId);
		status_totem = 0;
		initTotemMain();
	}

	/**
	 * Sub-state 0 is the main list, 1 open, 2 extend, 3 change. Returns 0 only when the main
	 * screen asks to close; otherwise -1.
	 */
	private static int runCityTotem() {
		if (status_totem == 0) {
			int ret = runTotemMain();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {// extend
				short toTotem = curSelectTotemId;
				long totemNeed = valneRen.data.City
						.getTotemExtendCost(nowCheckCityScale);
				long nowLeftTime = nowCheckTotemLeftTime;
				// The sub-state is set before its init call so the next frame runs and draws the
				// chosen dialog.
				status_totem = 2;
				initExtendTotem(toTotem, totemNeed, nowLeftTime);
			} else if (ret == 2) {// open
				short toTotem = curSelectTotemId;
				long totemNeed = valneRen.data.City
						.getTotemOpenCost(nowCheckCityScale);
				String kingName = nowCheckCityKingName;
				status_totem = 1;
				initOpenTotem(toTotem, totemNeed, kingName);
			} else if (ret == 3) {// change
				short fromTotem = nowCheckCityTotemId;
				short toTotem = curSelectTotemId;
				long fromTotemLeftTime = nowCheckTotemLeftTime;
				status_totem = 3;
				initChangeTotem(fromTotem, toTotem, fromTotemLeftTime);
			}

		} else if (status_totem == 1) {
			int ret = runOpenTotem();
			if (ret == 0) {
				status_totem = 0;
			} else if (ret == 1) {
				status_totem = 0;
				initTotemMain();
			}
		} else if (status_totem == 2) {
			int ret = runExtendTotem();
			if (ret == 0) {
				status_totem = 0;
			} else if (ret == 1) {
				status_totem = 0;
				initTotemMain();
			}
		} else if (status_totem == 3) {
			int ret = runChangeTotem();
			if (ret == 0) {
				status_totem = 0;
			} else if (ret == 1) {
				status_totem = 0;
				initTotemMain();
			}
		}

		return -1;
	}

	private static void drawCityTotem() {
		if (status_totem == 0) {
			drawTotemMain();
		} else if (status_totem == 1) {
			drawOpenTotem();
		} else if (status_totem == 2) {
			drawExtendTotem();
		} else if (status_totem == 3) {
			drawChangeTotem();
		}
	}

	private static void initTotemMain() {
		int listBoxX = UtilAPI.ComSecondUI_X + 10;
		int listBoxY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 105;
		int listBoxW = UtilAPI.ComSecondUI_W - 20;
		int listBoxH = UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - 105
				- UtilAPI.getButtonHeight(8) - 25;

		// 宝物列表
		{
			totemItemListBoxPos = new short[] { (short) listBoxX,
					(short) listBoxY, (short) listBoxW, (short) listBoxH };
			// Any earlier list with this name is destroyed first so rows are not added twice when
			// the screen is rebuilt.
			ItemList.destroy("ITEMLIST_CITY_TOTEM");
			short[] pos = new short[] { (short) (listBoxX + 10),
					(short) (listBoxY + 15), (short) (listBoxW - 20),
					(short) (listBoxH - 30) };
			ItemList.newItemList("ITEMLIST_CITY_TOTEM", pos);
			totemItemH = 60;
			short[] tst = valneRen.data.City.getTotemIds();
			// A null id array gives an empty list rather than failing.
			int itemNum = (tst == null ? 0 : tst.length);
			for (int i = 0; i < itemNum; i++) {
				ItemList.addItem("ITEMLIST_CITY_TOTEM", totemItemH);
			}
		}

		// 返回按钮
		{
			int btnW = BW;
			int btnH = UtilAPI.getButtonHeight(8);
			int btnX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - btnW
					- 15;
			int btnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - btnH
					- 15;
			cityTotemReturnBtnPos = new short[] { (short) btnX, (short) btnY,
					(short) btnW, (short) btnH };
		}
		// 当前坐城活动宝物按钮
		{
			int btnIdx = valneRen.data.City.getTotemIdx(nowCheckCityTotemId);
			// The active-totem button exists only when the index is above 0; otherwise its
			// position is null and the click test skips it.
			if (btnIdx > 0) {
				nowActiveTotemBtnPos = new short[4];
				int btnW = BW;
				int btnH = UtilAPI.getButtonHeight(8);
				int btnX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - btnW
						- 15;
				int btnY = listBoxY - btnH - 20;
				nowActiveTotemBtnPos[0] = (short) (btnX);
				nowActiveTotemBtnPos[1] = (short) (btnY);
				nowActiveTotemBtnPos[2] = (short) (btnW);
				nowActiveTotemBtnPos[3] = (short) (btnH);
			} else {
				nowActiveTotemBtnPos = null;
			}
		}

		cityTotem_mainIdx = 0;
		curTotemItemSelectIdx = 0;
	}

	/**
	 * Returns 0 to close, 1 to extend the active totem, 2 to open one, 3 to change to another, -1
	 * to stay.
	 */
	private static int runTotemMain() {
		boolean isRunItemList = false;
		checkTotemTimeOut(nowCheckCityId, nowCheckCityTotemId,
				nowCheckTotemLeftTime, true);
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			if (BaseInput.isPointerAction(1,
					cityTotemReturnBtnPos[0], cityTotemReturnBtnPos[1],
					cityTotemReturnBtnPos[2], cityTotemReturnBtnPos[3])) {
				isRunItemList = false;
				cityTotem_mainIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (nowActiveTotemBtnPos != null
					&& BaseInput.isPointerAction(1,
							nowActiveTotemBtnPos[0], nowActiveTotemBtnPos[1],
							nowActiveTotemBtnPos[2], nowActiveTotemBtnPos[3])) {
				isRunItemList = false;
				cityTotem_mainIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				int itemLen = ItemList.getItemNum("ITEMLIST_CITY_TOTEM");
				// 每项右侧的按钮
				{
					short[] pos = ItemList.getPosInfo("ITEMLIST_CITY_TOTEM");
					short startHX = pos[0];
					short startLY = pos[1];
					short w = pos[2];
					int contentH = totemItemH;
					// pos[4] is subtracted from the top so row buttons follow the list's scrolled
					// offset.
					int topY = startLY - pos[4];
					for (int i = 0; i < itemLen; i++) {
						int itemTopY = topY
								+ ItemList.getItemPos("ITEMLIST_CITY_TOTEM", i);
						int btnW = BW;
						int btnH = UtilAPI.getButtonHeight(8);
						// Each row button is centred vertically: with row height 60 and a button
						// of height 40, it sits 10 below the row top.
						if (BaseInput.isPointerAction(1, startHX + w
										- btnW - 15, itemTopY
										+ (contentH - btnH) / 2,
								btnW, btnH)) {
							cityTotem_mainIdx = 4;
							curTotemItemSelectIdx = i;
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							break;
						}
					}

				}
				int listRet = ItemList
						.runItemList(
								"ITEMLIST_CITY_TOTEM",
								cityTotem_mainIdx == 0 ? 3 : 2);
				// Results at or above 10000 or at or below -100 count as a list selection; others
				// leave the list inactive.
				if (listRet >= 10000 || listRet <= -100) {
					cityTotem_mainIdx = 3;

					BaseInput.clearState();
					isRunItemList = true;
				} else {
					isRunItemList = false;
				}

			}
		}

		if (ret == 2 || isRunItemList) {
			if (cityTotem_mainIdx == 1) {
				return 0;
			} else if (cityTotem_mainIdx == 2) {
				// Extend from the active button applies only when the city already has a totem
				// above 0.
				if (nowCheckCityTotemId > 0) {
					curSelectTotemId = nowCheckCityTotemId;
					return 1;
				}
			} else if (cityTotem_mainIdx == 3) {
				curTotemItemSelectIdx = ItemList
						.getSelectIdx("ITEMLIST_CITY_TOTEM");
			} else if (cityTotem_mainIdx == 4) {
				BaseInput.clearState();

				// With no active totem any row opens one; otherwise the same totem extends and a
				// different one changes.
				if (nowCheckCityTotemId <= 0) {
					curSelectTotemId = valneRen.data.City
							.getTotemId(curTotemItemSelectIdx);
					return 2;
				} else {
					short tid = valneRen.data.City
							.getTotemId(curTotemItemSelectIdx);
					if (tid == nowCheckCityTotemId) {
						curSelectTotemId = nowCheckCityTotemId;
						return 1;
					} else {
						curSelectTotemId = tid;
						return 3;
					}
				}
			}

		}

		if (isReqCityTotemInfo) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}

	private static void flushCampaignRoleInfo(int selfType, String dis) {
		// The arrays are allocated together on first use; later calls reuse them and overwrite
		// only the slot for selfType.
		if (campaignSelfStatus == null || supporterHeadIds == null) {
			campaignSelfStatus = new byte[2];
			toSupporterName = new String[2];
			toSupporterHeadId = new short[2];
			toSupporterLevel = new byte[2];
			toSupporterDuty = new short[2];
			supporterNames = new String[2][];
			supporterHeadIds = new short[2][];
			supporterLevels = new byte[2][];
			supporterDuty = new short[2][];
		}
		// The slot is keyed by selfType, so only 0 and 1 are valid; the arrays above are always
		// allocated with length 2.
		campaignSelfStatus[selfType] = BaseIO.readByte(dis);
		if(selfType==0)
		{
			selfCampaignState = campaignSelfStatus[selfType];
		}
		// Status 1 carries one supporter record and status 2 a counted list; any other status
		// reads nothing further, so the stream must hold no more bytes for this block.
		if (campaignSelfStatus[selfType] == 1) {
			toSupporterName[selfType] = BaseIO.readUTF(dis);
			toSupporterHeadId[selfType] = BaseIO.readShort(dis);
			toSupporterLevel[selfType] = BaseIO.readByte(dis);
			toSupporterDuty[selfType] = BaseIO.readShort(dis);
		} else if (campaignSelfStatus[selfType] == 2) {
			short supporterLen = BaseIO.readShort(dis);
			// SupportLength keeps only the most recent list length, whichever slot it was read
			// into.
			SupportLength = supporterLen;
			supporterNames[selfType] = new String[supporterLen];
			supporterHeadIds[selfType] = new short[supporterLen];
			supporterLevels[selfType] = new byte[supporterLen];
			supporterDuty[selfType] = new short[supporterLen];
			// Field order per supporter is name, head id, level, duty, matching the single-record
			// branch above; the reads must follow the sender's order exactly.
			for (int i = 0; i < supporterLen; i++) {
				supporterNames[selfType][i] = BaseIO.readUTF(dis);
				supporterHeadIds[selfType][i] = BaseIO.readShort(dis);
				supporterLevels[selfType][i] = BaseIO.readByte(dis);
				supporterDuty[selfType][i] = BaseIO.readShort(dis);
			}
		}

	}

	static void reqCityOwnerRoleCampaignInfo(long roleId1, String kingName1,
			long roleId2, String kingName2) {
		BaseIO.openDos("reqCityOwnerRoleCampaignInfo");
		// Each target is sent as a flag byte then either the king name (flag 1) or the role id
		// (flag 0); a null name always selects the id.
		if (kingName1 != null) {
			BaseIO.writeByte("reqCityOwnerRoleCampaignInfo", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerRoleCampaignInfo", kingName1);
		} else {
			BaseIO.writeByte("reqCityOwnerRoleCampaignInfo", (byte) 0);
			BaseIO.writeLong("reqCityOwnerRoleCampaignInfo", roleId1);
		}

		if (kingName2 != null) {
			BaseIO.writeByte("reqCityOwnerRoleCampaignInfo", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerRoleCampaignInfo", kingName2);
		} else {
			BaseIO.writeByte("reqCityOwnerRoleCampaignInfo", (byte) 0);
			BaseIO.writeLong("reqCityOwnerRoleCampaignInfo", roleId2);
		}
		// The buffer is copied out before the stream is closed, then queued as packet 4930.
		byte[] data = BaseIO.dos2DataArray("reqCityOwnerRoleCampaignInfo");
		BaseIO.closeDos("reqCityOwnerRoleCampaignInfo");
		PacketBuffer.addSendPacket((short) 4930, data);
	}

	public static void reqCityOwnerRoleCampaignInfo(String dis) {
		UtilAPI.isTip = false;
		// A leading 1 marks failure, and no more of the reply is read; the election screen below
		// is still switched.
		if (BaseIO.readByte(dis) == 1) {
			//失败
		} else {
			// A second flag of 1 means the reply carries city base info instead of campaign role
			// info.
			if(BaseIO.readByte(dis)==1)
			{
				valneRen.data.City.loadCityBaseInfo(dis);
			}
			else
			{
				if (campaignStatus == 0) {
					flushCampaignRoleInfo(CompType, dis);
				} else {
					// While a campaign is running, role info goes into slot CompType only when
					// getReqDataorRepain returns 1; otherwise it fills slot 1.
					if (getReqDataorRepain() == 1) {
						flushCampaignRoleInfo(CompType, dis);
					}
					else {
						flushCampaignRoleInfo(1, dis);
					}
				}
			}
		}
		// Election screen changes only for campaign states 0 and 1; in state 1 it happens only
		// when the reply was not a data refresh.
		if(campaignStatus == 0)
		{
			electionStatus = 52;
			initElectionerCheck();
		}
		else if(campaignStatus == 1)
		{
			if(getReqDataorRepain() != 1)
			{
				electionStatus = 18;
				initElectionerCheck();
			}
		}
		isReqCompList = false;
		isReqPoint = false;
	}

	private static void flushCampaignRoleList(String dis) {

		short len = 0;
		byte listType = BaseIO.readByte(dis);
		if (listType == 0) {
			len = BaseIO.readShort(dis);
			campaignerName = new String[len];
			campaignerHeadIds = new short[len];
			campaignerLevel = new byte[len];
			campaignerDuty = new short[len];
			for (int i = 0; i < len; i++) {
				campaignerName[i] = BaseIO.readUTF(dis);
				campaignerHeadIds[i] = BaseIO.readShort(dis);
				campaignerLevel[i] = BaseIO.readByte(dis);
				campaignerDuty[i] = BaseIO.readShort(dis);
			}
		} else if (listType == 1) {
			len = BaseIO.readShort(dis);
			prepareRoleNames = new String[len];
			prepareRoleHeadIds = new short[len];
			prepareRoleLevels = new byte[len];
			prepareRolesupporterNums = new short[len];
			prepareCorpsSoAmounts = new int[len];
			for (int i = 0; i < len; i++) {
				prepareRoleNames[i] = BaseIO.readUTF(dis);
				prepareRoleHeadIds[i] = BaseIO.readShort(dis);
				prepareRoleLevels[i] = BaseIO.readByte(dis);
				prepareRolesupporterNums[i] = BaseIO.readShort(dis);
				prepareCorpsSoAmounts[i] = BaseIO.readInt(dis);
			}
		} else if (listType == 2) {
			len = BaseIO.readShort(dis);
			battleRoleNames = new String[len];
			battleRoleHeadIds = new short[len];
			battleRoleLevels = new byte[len];
			battleFightId = new long[len];
			battleScores = new long[len];
			battleIsOvers = new boolean[len];
			battleCorpsNums = new short[len];
			battleCityDefs = new int[len];
			battleCitySoNums = new int[len];
			for (int i = 0; i < len; i++) {
				battleRoleNames[i] = BaseIO.readUTF(dis);
				battleRoleHeadIds[i] = BaseIO.readShort(dis);
				battleRoleLevels[i] = BaseIO.readByte(dis);
				battleFightId[i] = BaseIO.readLong(dis);
				battleScores[i] = BaseIO.readLong(dis);
				battleIsOvers[i] = BaseIO.readBoolean(dis);
				// Corps count, city defence and soldier count are sent only for battles that are
				// not over; finished entries leave those three slots at zero.
				if (!battleIsOvers[i]) {
					battleCorpsNums[i] = BaseIO.readShort(dis);
					battleCityDefs[i] = BaseIO.readInt(dis);
					battleCitySoNums[i] = BaseIO.readInt(dis);
				}
			}
		}

		// Count takes the length of whichever list was read; an unknown listType leaves it at 0.
		Count = len;
		if (listType == 0) {
			// This reads campaignSelfStatus, so flushCampaignRoleInfo must have run before a
			// type-0 list arrives, or the array is null here.
			if (campaignSelfStatus[0] == 0) {
				electionStatus = 4;
				initComptionerList(len);
			} else if (campaignSelfStatus[0] == 1) {
				electionStatus = 6;
				initSupportSB();
			}
		} else if (listType == 1) {
			// For the prepare list, self state 0 maps to access state 1 and state 1 maps to 2;
			// other states leave AccessRoleState unchanged.
			if(selfCampaignState==0)
			{
				AccessRoleState = 1;
			}
			else if(selfCampaignState==1)
			{
				AccessRoleState = 2;
			}
		}
	}

	public static void reqCityOwnerCampaignRoleList(long roleId, String kingName) {
		BaseIO.openDos("reqCityOwnerCampaignRoleList");
		if (kingName != null) {
			BaseIO.writeByte("reqCityOwnerCampaignRoleList", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerCampaignRoleList", kingName);
		} else {
			BaseIO.writeByte("reqCityOwnerCampaignRoleList", (byte) 0);
			BaseIO.writeLong("reqCityOwnerCampaignRoleList", roleId);
		}
		byte[] data = BaseIO.dos2DataArray("reqCityOwnerCampaignRoleList");
		BaseIO.closeDos("reqCityOwnerCampaignRoleList");
		PacketBuffer.addSendPacket((short) 4932, data);
	}

	public static void reqCityOwnerCampaignRoleListResult(String dis) {
		if(BaseIO.readByte(dis)==1)
		{
			valneRen.data.City.loadCityBaseInfo(dis);
		}
		else
		{
			// Campaign info is read before the role list because both come from the same stream in
			// that order.
			flushCampaignInfo(dis);
			flushCampaignRoleList(dis);
		}
		isReqPoint = false;
		UtilAPI.isTip = false;
		
	}

 /**
  * 城主图腾菜单
  */
 private static short[] cityTotemReturnBtnPos;						//图腾功能返回按钮
 private static int cityTotem_mainIdx;										//图腾功能选择
 private static int curTotemItemSelectIdx;								//当前图腾选择idx
 private static short[] nowActiveTotemBtnPos;						//现激活图腾按钮
 private static short[] totemItemListBoxPos;							//图腾列表区域
 private static int totemItemH;													//图腾条目高
 private static short nowCheckCityTotemId;						//当前查看城池图腾ID
 private static long nowCheckTotemLeftTime;						//当前查看城池图腾剩余时间
 private static boolean isReqCityTotemCtrl;						//是否是点击图腾控制请求
 private static boolean isReqCityTotemInfo;						//是否是点击城图腾信息请求
 /**
  * 图腾操作
  */
 private static short targetOpenToemId;
 private static  int status_totem;					//图腾
 
  
 private static void drawTotemMain()
 {
	 // 画框
	 UIHandler.drawComSecondUI((short) 12042);	
	 //当前激活的图腾
	 if(!isReqCityTotemInfo)
	 {
		 String temp = SentenceExtraction.getSentenceByTitle(2613, "di_当前已激活的图腾", null);
		 int x = UtilAPI.ComSecondUI_X;
		 int y = UtilAPI.ComSecondUI_Y;
		 y += UtilAPI.getButtonHeight(9);
		 BasePaint.setFont(-1, 16);
		 x += 10;
		 y += 15;
		 UtilAPI.drawString(temp, x, y, 0, 0x33f999);
		 
		 x += 3;
		 y += BasePaint.getFontHeight();
		 y += 10;
		 
		 short rm = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTotemIcon(nowCheckCityTotemId), 0);
		 int rmW = BaseRes.getResWidth(rm, 0);
		 int rmH = BaseRes.getResHeight(rm, 0);
		 BaseRes.drawPng(rm, x, y, 0);
		 
		 temp = valneRen.data.City.getTotemName(nowCheckCityTotemId);
		 x += rmW;
		 x += 8;
		 UtilAPI.drawString(temp, x, y-1, 0, 0x33f999);
		 
		 if(valneRen.data.City.getTotemIdx(nowCheckCityTotemId)>=0)
		 {
			 temp = SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null);
			 // Left time is an absolute timestamp in ms, so the countdown is computed from the
			 // current time on every frame. Seconds are passed to secondToClockType.
			 temp += ("：" + UtilAPI.secondToClockType((nowCheckTotemLeftTime-PageMain.getCurTime())/1000));
			 UtilAPI.drawString(temp, x, y+rmH-BasePaint.getFontHeight()-3, 0, 0x33f999);
		 }
		 
		 BasePaint.resetDefaultFont();
		 
		 // 画图腾列表
		 UtilAPI.drawBox(5, totemItemListBoxPos[0], totemItemListBoxPos[1], totemItemListBoxPos[2], totemItemListBoxPos[3]);
		 short[] ids = valneRen.data.City.getTotemIds();
		 int totemNum = ItemList.getItemNum("ITEMLIST_CITY_TOTEM");
		 short[] rect = ItemList.getPosInfo("ITEMLIST_CITY_TOTEM");
		 x = rect[0];
		 y = rect[1];
		 int w = rect[2];
		 int h = rect[3];
		 int offY = rect[4];
		 // The scroll bar is drawn 3 px right of the list and padded 8 px above and below. The
		 // values are then restored, so the clip and items use the unpadded rect.
		 x += w;
		 x += 3;
		 y -= 8;
		 h += 16;
		 ItemList.drawScroll("ITEMLIST_CITY_TOTEM", x, y, h);
		 x -= w;
		 x -= 3;
		 y += 8;
		 h -= 16;
		 // The clip confines scrolled items to the list box. It is restored afterwards so later
		 // drawing isn't cut off.
		 int[] clip = BasePaint.getClip();
		 BasePaint.setClip(x, y, w, h);
		 for(int i=0;i<totemNum;++i)
		 {
			 int pos = ItemList.getItemPos("ITEMLIST_CITY_TOTEM", i);
			 int itemY = pos + y - offY;
			 // ids is indexed by the ItemList count, so totemNum must not exceed the length
			 // returned by getTotemIds.
			 drawTotemItem(x,itemY,w,totemItemH,ids[i],i);
			 // 选中框
			 if(i==curTotemItemSelectIdx)
				{
					UtilAPI.drawBox(3, x, itemY, w, totemItemH);
				}
		 }
		 BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		 // 激活按钮
		 if(nowActiveTotemBtnPos!=null && valneRen.data.City.getTotemIdx(nowCheckCityTotemId)>0)
		 {
			 x = nowActiveTotemBtnPos[0];
			 y = nowActiveTotemBtnPos[1];
			 w = nowActiveTotemBtnPos[2];
			 UtilAPI.drawButton(x, y, 8, w, 2579, cityTotem_mainIdx==2);
		 }
		 
	 }
	 // 返回按钮
	 if(cityTotemReturnBtnPos!=null)
		{
			int x = cityTotemReturnBtnPos[0];
			int y = cityTotemReturnBtnPos[1];
			int w = cityTotemReturnBtnPos[2];		
			UtilAPI.drawButton(x, y, 8, w, 2547, cityTotem_mainIdx==1);
		}
	
 }
 
 private static void drawTotemItem(int x,int y,int w,int h,short totemTypeId,int idx)
 {
	 String temp = valneRen.data.City.getTotemName(totemTypeId);
	 String desp = valneRen.data.City.getTotemDesc(totemTypeId);
	 int img = valneRen.data.City.getTotemIcon(totemTypeId);
	 //外框
	 UtilAPI.drawBox(5, x, y, w, h);
	 //图标
	 short rm = UtilAPI.getAsynchronousIcon(img, 0);
	 int rmW = BaseRes.getResWidth(rm, 0);
	 int rmH = BaseRes.getResHeight(rm, 0);
	 int iconX = x + 5;
	 int iconY = y + (h - rmH)/2;
		 BaseRes.drawPng(rm, iconX, iconY, 0);
	 
	 BasePaint.setFont(-1, 16);
	 int textX = iconX + rmW + 12;
	 UtilAPI.drawString(temp, textX, iconY + 1, 0, 0x339999);
	 int tempY = iconY + rmH - BasePaint.getFontHeight()-3;
	 UtilAPI.drawString(desp, textX, tempY, 0, 0xf9ff37);
	 BasePaint.resetDefaultFont();
	 
	 int btnX = x + w - BW - 15;
	 int btnY = y + (h - UtilAPI.getButtonHeight(8))/2;
	 //激活按钮
	boolean isSel = false;
	if(cityTotem_mainIdx==4 && curTotemItemSelectIdx==idx)
	{
		isSel=true;
	}
	// A non-positive id means the city has no totem. Every row then gets the activate label.
	// Otherwise the current totem's row and the other rows get different labels.
	if(nowCheckCityTotemId <= 0)
	{
		UtilAPI.drawButton(btnX, btnY, 8, BW, 3818, isSel);
	}
	else
	{
		if(nowCheckCityTotemId==totemTypeId)
			UtilAPI.drawButton(btnX, btnY, 8, BW, 2579, isSel);
		else
			UtilAPI.drawButton(btnX, btnY, 8, BW, 2548, isSel);
	}
	
 }
 
 
 /**
  * 检测图腾时效
  */
 private static void checkTotemTimeOut(long cityId,short cityTotemId,long totem_leftTime,boolean isMain)
 {
	 // A zero or negative left time means no totem is active and is never treated as expired. For
	 // example, with leftTime=5000 and curTime=6000 the difference is -1000, so the totem is
	 // cleared to id -1 and time 0.
	 if(totem_leftTime>0 && (totem_leftTime- PageMain.getCurTime())<=0)
	 {
		 //图腾失效了
		 if(valneRen.data.City.getIdx(cityId)>=0)
		 {
			valneRen.data.City.setCityTotemId(cityId, (short)-1);
			valneRen.data.City.setCityTotemLeftTime(cityId, 0L);
		 }
		 // Pushes the cleared state to every holder of totem info, not only the main screen. The
		 // main screen is rebuilt only when isMain is set.
		 resetAllCityTotemInfo(cityId, (short)-1,0L);
		 if(isMain)
			 initTotemMain();
	 }
 }
 /**
  * 激活图腾
  */
 private static void initOpenTotem(short totemId,long haveAmount,String cityName)
 {
	 targetOpenToemId = totemId;
	 // Only the player whose name matches the city owner gets the confirm dialog. Anyone else sees
	 // a notice, and status_totem is set to 0.
	 if(cityName!=null && cityName.equals(Role.getName()))
	 {
		 //激活城主图腾确认
		 String temp = SentenceExtraction.getSentenceByTitle(2614,"re_激活图腾说明",new String[][]{{"图腾名",valneRen.data.City.getTotemName(totemId)},{"数量",(haveAmount+"")}});
		 UtilAPI.initComBigTip(temp, 0);
		 status_totem_open = 1;
	 }
	 else
	 {
		 //只能由城主激活城池图腾
		 String temp = SentenceExtraction.getSentenceByTitle(2628,"di_城主激活图腾",null);
		 UtilAPI.initComTip(temp);
		 status_totem = 0;
	 }
 }
 
 private static int runOpenTotem()
 {
	 // Shared return convention of the run methods: -1 still running, 0 cancelled, 1 request sent.
	 int out = -1;
	 if(status_totem_open==1)
	 {
		 int comOut = UtilAPI.runComTip();
		 if(comOut==0)
		 {
			 //按下激活
			 reqCityTotemCtrl(nowCheckCityId, 1, targetOpenToemId, 0);
			 //初始化联网
			 String temp = SentenceExtraction.getSentenceByTitle(2404,"di_联网请求数据中",null);
			 UtilAPI.initComConnectTip(temp);			 
			 out = 1;
		 }
		 else if(comOut==1)
		 {
			 //取消激活
			 out = 0;
		 }
	 }
	 return out;
 }
 private static void drawOpenTotem()
 {
	 if(status_totem_open==1)
		{
		 UtilAPI.drawComTip();
		}
 }
 
 /**
  * 延长 图腾
  */
 private static void initExtendTotem(short totemId,long cost,long leftTime)
 {
	 targetExtendTotemId = totemId;
	 String totemName = valneRen.data.City.getTotemName(totemId);
	 String leftTimeStr = UtilAPI.secondToClockType((leftTime- PageMain.getCurTime())/1000);
	 
	 long min_have = Depot.getAmount(389L);
	 // Integer division gives the largest number of whole extensions the player can afford, e.g.
	 // 25 fragments at cost 10 gives 2. This is the upper bound of the adjust picker. A cost of 0
	 // throws ArithmeticException.
	 int min_may = (int) (min_have/cost);
	 String minTemp1 = SentenceExtraction.getSentenceByTitle(2618, "di_延长分钟", null);
	 String temp = SentenceExtraction.getSentenceByTitle(2612,"di_图腾",null)+"【"+totemName+"】"+SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)+leftTimeStr+"\n"
	 +SentenceExtraction.getSentenceByTitle(2616,"di_图腾碎片说明",null)+"\n"
	 +SentenceExtraction.getSentenceByTitle(2617,"re_延长图腾说明",new String[][]{{"数量",cost+""}});
	 
	 CountryManager.initAdjust(0L,min_may, temp, minTemp1);
	 status_totem_extend = 1;
 }
 private static int runExtendTotem()
 {
	 int out = -1;
	 if(status_totem_extend==1)
	 {
		 long comOut = CountryManager.runAdjust();
		 // In this file, -100 from runAdjust means cancel and any value of 0 or more means
		 // confirm. Other negative values keep the dialog running with out = -1.
		 if(comOut==-100)
		 {
			 //取消延长
			 out = 0;
		 }
		 else if(comOut>=0)
		 {
			 long adjustValue = CountryManager.adjustValue;
			 // The long adjust value is cast to int for the packet, so values above
			 // Integer.MAX_VALUE wrap.
			 reqCityTotemCtrl(nowCheckCityId, 2, targetExtendTotemId, (int)adjustValue);
			 String temp = SentenceExtraction.getSentenceByTitle(2404,"di_联网请求数据中",null);
			 UtilAPI.initComConnectTip(temp);
			 out = 1;
		 }
	 }
	 return out;
 }
 private static void drawExtendTotem()
 {
	 if(status_totem_extend==1)
		{
			CountryManager.drawAdjust();
		}
 }
 
 /**
  * 切换 图腾
  */
 private static void initChangeTotem(short totemId_1,short totemId_2,long leftTime)
 {
	 long timeLeft = leftTime - PageMain.getCurTime();
	 // A change is refused when the remaining time is below the safe limit. That also covers an
	 // expired totem, where timeLeft is negative. Both times are shown to the player as whole
	 // minutes, e.g. 90000 ms shows 1.
	 if(timeLeft<valneRen.data.City.getTotemChangeSafeTime())
	 {
		 String temp1 = (int)(timeLeft/1000/60)+"";
		 String temp2 = (int)(valneRen.data.City.getTotemChangeSafeTime()/1000/60)+"";
		 String temp = SentenceExtraction.getSentenceByTitle(2627,"re_切换图腾安全时限",new String[][]{{"时间1",temp1},{"时间2",temp2}});
		 UtilAPI.initComTip(temp);
		 status_totem = 0;
	 }
	 else
	 {
		 // Only the new id is sent with ctrlType 3. The old id is kept here but never transmitted.
		 targetOldTotemId = totemId_1;
		 targetNewTotemId = totemId_2;
		 String totemName1 = valneRen.data.City.getTotemName(totemId_1);
		 String totemName2 = valneRen.data.City.getTotemName(totemId_2);
		 String temp = SentenceExtraction.getSentenceByTitle(2615,"re_切换图腾说明",new String[][]{{"图腾名1",totemName1},{"图腾名2",totemName2}});
		 UtilAPI.initComBigTip(temp, 0);
		 status_totem_change = 1;
	 }
 }
 private static int runChangeTotem()
 {
	 int out = -1;
	 if(status_totem_change==1)
	 {
		 int comOut = UtilAPI.runComTip();
		 if(comOut==0)
		 {
			 //按下切换
			 reqCityTotemCtrl(nowCheckCityId, 3, targetNewTotemId, 0);
			 //初始化联网
			 String temp = SentenceExtraction.getSentenceByTitle(2404,"di_联网请求数据中",null);
			 UtilAPI.initComConnectTip(temp);			 
			 out = 1;
		 }
		 else if(comOut==1)
		 {
			 //取消切换
			 out = 0;
		 }
	 }
	 return out;
 }
 private static void drawChangeTotem()
 {
	 if(status_totem_change==1)
		{
		 UtilAPI.drawComTip();
		}
 }
 
 
/**
 * 请求城主图腾操作 城池id |ctrlType |totemId|adjustValue
 * ctrlType:1 激活 2 延长 3 切换
 */
public static void reqCityTotemCtrl(long cityId,int ctrlType,short totemId,int adjustValue)
{
	BaseIO.openDos("REQ_CITY_TOTEM_CTRL");
	BaseIO.writeLong("REQ_CITY_TOTEM_CTRL", cityId);
	BaseIO.writeInt("REQ_CITY_TOTEM_CTRL", ctrlType);
	BaseIO.writeShort("REQ_CITY_TOTEM_CTRL", totemId);
	// Only the extend request writes the amount. Activate (1) and change (3) callers pass 0, which
	// is dropped, so packets for those types are 4 bytes shorter.
	if(ctrlType==2)
	{
		//延长
		BaseIO.writeInt("REQ_CITY_TOTEM_CTRL", adjustValue);
	}
	byte[] out = BaseIO.dos2DataArray("REQ_CITY_TOTEM_CTRL");
	BaseIO.closeDos("REQ_CITY_TOTEM_CTRL");
	// Message 0x1335 carries cityId (long), ctrlType (int), totemId (short), and for ctrlType 2
	// only a trailing int adjustValue. The reply handler reads fields in a fixed order, so any
	// change here must match both sides.
	PacketBuffer.addSendPacket((short) 0x1335, out);
	isReqCityTotemCtrl = true;
}

public static void reqCityTotemCtrlResult(String data)
{
	// Field order of the reply: silent flag, reason text, result byte, then on success totem id,
	// expiry time and fragment count. Reading out of order corrupts every later field.
	boolean isSilent = BaseIO.readBoolean(data);
	String reason = BaseIO.readUTF(data);
	int actionOK = BaseIO.readByte(data);
	if(actionOK==1)
	{
		//成功
		short cityTotemId = BaseIO.readShort(data);
		long totem_leftTime = BaseIO.readLong(data);
		int roleMode_totemAmount = BaseIO.readInt(data);
		// Stores the player's remaining count of item 389 reported by the server, overwriting the
		// local amount rather than subtracting the cost here.
		Depot.setAmount(389L, roleMode_totemAmount);
		// The city cache is written only when this city is already loaded. The shared totem fields
		// below are reset either way, so screens that don't depend on the cache still update.
		if(valneRen.data.City.getIdx(nowCheckCityId)>=0)
		{
			valneRen.data.City.setCityTotemId(nowCheckCityId, cityTotemId);
			valneRen.data.City.setCityTotemLeftTime(nowCheckCityId, totem_leftTime);
		}
		resetAllCityTotemInfo(nowCheckCityId, cityTotemId,totem_leftTime);
		
		// Clears the waiting tip opened by initComConnectTip before rebuilding the totem screen.
		UtilAPI.isTip = false;
		initTotemMain();
		// A silent success shows no message. A failure always shows the reason and leaves the
		// screen and local state unchanged.
		if(!isSilent)
			UtilAPI.initComTip(reason);
	}
	else
	{
		//失败
		UtilAPI.initComTip(reason);
	}
}

 /**
  * 城池图腾信息
  */
public static void resetCityTotemInfo(short totemId,long leftTime)
 {
	 nowCheckCityTotemId = totemId;
	 nowCheckTotemLeftTime = leftTime;
 }
/**
 * 重置所有城池图腾信息
 */
public static void resetAllCityTotemInfo(long cityId,short totemId,long leftTime)
{
	resetCityTotemInfo(totemId, leftTime);
	resetComCityTotemInfo(totemId, leftTime);
	resetConnectCityTotem(cityId, totemId, leftTime);
	FriendManage.resetRoleCityTotem(cityId,totemId,leftTime);
	World.resetCityTotemInfo(cityId, totemId, leftTime);
}

public static void resetComCityTotemInfo(short totemId,long leftTime)
{
	City_totemId=totemId;
	City_toTemLeftTime = leftTime;
}     


/**
 * 请求城主图腾信息
 */
public static void reqCityTotemInfo(long cityId)
{
	BaseIO.openDos("REQ_CITY_TOTEM_INFO");
	BaseIO.writeLong("REQ_CITY_TOTEM_INFO",cityId);
	byte[] out = BaseIO.dos2DataArray("REQ_CITY_TOTEM_INFO");
	BaseIO.closeDos("REQ_CITY_TOTEM_INFO");
	PacketBuffer.addSendPacket((short) 0x1336, out);
	isReqCityTotemInfo = true;
}

public static void reqCityTotemInfoResult(String data)
{
	int haveInfo = BaseIO.readByte(data);
	if(haveInfo == 1)
	{
		//存在
		short totemId = BaseIO.readShort(data);
		long leftTime = BaseIO.readLong(data);
		if(valneRen.data.City.getIdx(nowCheckCityId)>=0)
		{
			valneRen.data.City.setCityTotemId(nowCheckCityId, totemId);
			valneRen.data.City.setCityTotemLeftTime(nowCheckCityId, leftTime);
		}
		resetAllCityTotemInfo(nowCheckCityId, totemId, leftTime);
		UtilAPI.isTip = false;
		initTotemMain();
	}
	// The flag is cleared whether or not info came back. With no info, the cached totem state is
	// left untouched.
	isReqCityTotemInfo = false;
}

static void drawManageExpleFief()
{
}

static void initManageExpleFief()
{
}

static int runManageExpleFief()
{
	return -1;
}
}
