package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

public class CityManager
{
	/**
	 * These sizes are read once, when the class is first initialised. Every layout value derived
	 * from them below is fixed at that moment, so a later change in screen size is not picked up.
	 */
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	/**
	 * The multiply comes before the integer divide, so small screens still get a gap. A 240-wide
	 * screen gives 5 and a 320-wide screen gives 1600/240 = 6. Writing 5/240 first would always
	 * give 0.
	 */
	static int GAP_X = CityManager.SCREEN_W * 5 / 240;
	static int GAP_Y = 0;
	/**
	 * Like the screen size, the font height is captured once at class initialisation.
	 */
	static int FontH = BasePaint.getFontHeight();
	static int BH = UtilAPI.getButtonHeight(8);
	/**
	 * As declared, BW, BW2 and BOX1_H hold 0 until something assigns them.
	 */
	static int BW ;
	static int BW2 ;
	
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
	static int STATUS_INFO;
	/**
	 * This is the only final STATUS_ value. STATUS_MAINMENU, STATUS_INFO and STATUS_PLAYER are
	 * plain ints, so as declared they all hold 0. Compare them by value, not by name.
	 */
	static final int STATUS_SUPPORT = 2;
	static int STATUS_PLAYER;
	/*		主界面		*/
	static final String mainMenu_LabelName = "citymenu";
	static int mainMenuIdx = 0;
	/**
	 * Counter.
	 */
	static int Count = 0;	//计数器
	
	static int STATUS_GARRISON;
	static int CityGeneralList = 0;	//武将列表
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
	static long cityId ;
	static int infoStatus = 0;
	static final String Infopanel_Report = "Report";
	static String cityName;
	static String cityOwer;
	static byte annoucekindType;
	static String[][] Cityinfo;
	static short[][][] Cityinfo_buttonlistPos;
	static short[][][] Cityinfo_buttonlistSize;
	static short[][] Cityinfo_buttonRes;
	static byte Cityinfo_Mianidx;	//二级菜单游标
	static byte Fief_fiefstatus = 0;	//领地状态
	static int FiefStyle =0;
	static final byte FIXSTATUS_INFO = 1;
	static final byte FIXSTATUS_ADJUST = 2;
	static final byte FIXSTATUS_FIXSURE = 3;
	static short[] RoleInfoCall;
	static short[] RoleInfoAchieve;
	static short[] UpPage_button;
	static short[] DownPage_button;
	static short[] contentTabPos;
	static short[] mainTabPos;
	static short[] PageIdx_button;
	static short[] returnButtonPos;
	static short[] switchButtonPos;
	static short[] sceneButtonPos;
	/*		选项栏		*/
	static int mainTabPanel =0;
	static int mainTabIdx =0;
	/*		城市招募武将menu		*/	
	static final String SupportList = "SupportList";
	static  int SupportIDx = 0;
	static int SupportLength;
	static byte Fief_fieflevel;
	static long Fief_fiefid;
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
	static int statusCity = 0;
	static byte TempStatus;
	public static byte stateForCom;
	/**
	 * stateForCom takes one of these three values: never chose, supports someone, or has a report.
	 */
	public static final byte neverForCom = 0;
	public static final byte mysupportForCom = 1;
	public static final byte havereportForCom = 2;
	public static byte rankType = 0;
	static int enterBattleStatus = 0;

	/*		邻邦城市列表		*/
	static final int StatusNeighber_City = 0;
	static int statusNeighber = StatusNeighber_City;
	static final String Itemlist_infoname = "info";
	static final String Neighbor_ItemlistName = "neighbor";
	static int	Neighbor_Mainidx = 0;
	static String Nei_Dec;
	
	/*人员管理界面*/
	static int Manage_MainIdx = 0;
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
	static byte payTypes;
	static int RepairWall_IDX;
	static int RepairWallSel;
	static int ReqDataorRepain;
	static int[] fix_traffics ;
	static int[] fix_defends ;

	static long fix_cityid; 
	
	public static byte fix_mainidx;
	public static byte fix_labelidx;
	public static byte fixwall_mainidx = 0;
	static byte fixStatus;
	static long adjustValue;
	static String[] dutyInCountry;
	
	static byte Fief_ExpType;
	static byte fief_expedtype = 0;
	static long fief_fromid = 0;
	static int dretination_idx;
	static String dretination;
	static byte reqCityInfoExport = 0;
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

	
	static byte isReqApply;
	public static short[] fix_returnBtn ;
	private static int[] fix_turrets;
	static int[] button_WatchBattle, button_joinSolider;
	static int ItemList_MainIDx;
	static int Support_sel = 0;
	/*		势力状态		*/
	static int SelfSupport = 0;
	static int ItemListIDx = 0;
	static int CompType;
	static int RepairWallLabel_idx;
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
	static  byte Fief_cityscale;
	static short Fief_cityx;
	static short Fief_cityy;
	static String Fief_cityname;
	static String Fief_country;
	static String Fief_countryFlag;
	static String Fief_fiefname;
	static String Fief_king;
	static int Fief_kinglevel;
	static byte Fief_kingNpc;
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
	
	static int fix_attDefAdd;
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
	static int[] AccessReturnButton;
	static int accessTabIdx;
	static int accessItem_Sel;

	static final String announce_Infopanel = "announce";
	static boolean IsNoReport;
	/**
	 * The neighborCity_ arrays are parallel and indexed by the same neighbour. neighborCity_length
	 * gives how many entries are in use.
	 */
	static String[] neighborCity_Name;
	static int[] neighborCity_defend, neighborCity_defendMax;
	static String[] neighborCity_flag, neighborCity_OwnerName, neighborCity_Country	;
	static byte[] neighborCity_OwnerLevel;
	static byte[] neighborCity_scale ; //城市规模
	static int[] neighborCity_fief , neighborCity_fiefMax;  //封地
	static short[] neighborCity_ge, neighborCity_geMax;      //武将个数
	static int[] neighborCity_traffic , neighborCity_trafficMax ;
	static byte[] neighborCity_talentvalue;
	static byte[] neighborCity_talenttype;
	static byte[] neighborCity_tax ;
	static short[] neighborCity_x;
	static short[] neighborCity_y;
	static long [] neighborCity_IDs;
	/**
	 * This is the count of neighbour entries in use. Starting at 0 means an empty list.
	 */
	static int neighborCity_length = 0;
	private static short[] neighborCity_totemId;
	private static long[] neighborCity_totemLeftTime;
	private static int[] neighborCity_turret;
	private static int[] neighborCity_turretMax;

	static String  announce;
	static byte announceType;
	/**
	 * Interval time, held as a long.
	 */
	public static long ReLayTime;//间隔时间 
	static long applyCityId;
	static int applyCityX;
	static int applyCityY;
	static byte applyCityScale;
	
	static int comListPanel = 0;	//列表panel

	static boolean isReqCompList;
	static int CountryCResu;
	static int OtherComp_Idx;
	static int OtherCompSel;
	static int OtherRole;
	static final String ComperDeatilList = "ComperDeatilList";
	static  String CountryCoolectstr;
	static int[] Dretinationreturn;
	
	static int JoinBallteLength;
	static final String JoinBallteList = "JoinBallteList";

	static int InfoItemlist_panelH;
	static long City_ID;
	static String City_flag;
	static String City_Name;
	static String City_country;
	static String City_king;
	static int City_defend;
	static int City_defendMax;
	static int City_garrisonNum;
	static int City_garrisonMax;
	static int City_traffic;
	static int City_trafficMax;
	private static int City_turretNum;
	private static int City_turretMax;
	static int City_fiefNum;
	static int City_fiefMax;
	static byte City_Scale;
	static short City_x;
	static short City_y;
	static byte City_talentVal;
	static byte City_talentType;
	static byte City_rate;
	static String City_annoice;
	static byte City_kinglevel;
	static String CityFief_cityname;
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
	private static int cityTotem_mainIdx;
	static int CompDeta_Idx = 0;
	static String Player_REQRESULT;
	public static String ELECTIONCITY_NAME;
	
	/**
	 * status_totem takes STATUS_TOTEM_MAIN, OPEN, EXTEND or CHANGE (0 to 3).
	 */
	private static final int STATUS_TOTEM_MAIN = 0;
	static short[] toSupporterHeadId;
	static String[] toSupporterName;
	static byte[] toSupporterLevel;
	static short[] toSupporterDuty;
	static int visCityDef;
	static short[] boxBakPos;
	static long[] popular;
	
	static final byte APPLYFIEFSTATUS_INFO = 0;
	static final byte APPLYFIEFSTATUS_INTOFIEF = 1;
	static byte ApplyFiefStatus;
	static long applyFiefNeedCoin;
	static byte[] roleStatus;
	private static long City_toTemLeftTime;
	private static short City_totemId;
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
	private static int status_totem;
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
	
	private static int[] btnTotemCheckPosInfo;
	private static int[] btnTurretRepairPosInfo;
	private static short targetOpenToemId;
	private static short targetExtendTotemId;
	private static short targetOldTotemId;
	private static short targetNewTotemId;
	private static short[] cityTotemReturnBtnPos;
	private static short[] nowActiveTotemBtnPos;
	private static long nowCheckCityId;
	private static String nowCheckCityKingName;
	private static int nowCheckCityScale;
	private static short nowCheckCityTotemId;
	private static long nowCheckTotemLeftTime;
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
	static byte Fix_Mainidx ;
	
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
	static short campaignNum;
	static short[] campaignerHeadIds;
	static long campaignTime;
	static String[] campaignerName;
	static String campaign_cityOwner;
	static byte[] campaignerLevel;
	static short[] campaignerDuty;
	static byte[] campaignSelfStatus;
	static int selfCampaignState;
	static long electioner_id;
	
	/**
	 * The prepare- arrays are parallel, one entry per role in the preparation stage.
	 */
	static int[] prepareCorpsSoAmounts;
	static short[] prepareRoleHeadIds;
	static String[] prepareRoleNames;
	static short[] prepareRolesupporterNums;
	static byte[] prepareRoleLevels;
	
	static int SupportSB_Idx = 0;
	
	static int pageMax;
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

	static int BOX_W , BOX_H;
	static boolean isBattle = false;
	/*		城市队列填充		*/
	static int CurCollectNum;
	static int MaxCollectNum;
	static long CurFood;
	static long MaxFood;
	static long CurCoin;
	static long MaxCoin;
	/**
	 * City-defence rankings: one for the country board, one for the world board.
	 */
	static short  CountryRankRepairWall[];		//国家榜,城防排行
	static short  WorldRankRepairWall[];	//世界榜,城防排行
	/*修城排行赛*/
	public static int[] repair_myrank;
	public static long[] repair_myContri;
	public static int[][] repair_roleRank;
	public static String[][] repair_roleNm;
	public static long[][] repair_value;
	public static short[][] repair_rankpage;
	public static long[][] repair_roleId;
	
	/**
	 * short[] x[] is the same type as short[][]. Each supporter array is a table, with rows
	 * matching across the four fields.
	 */
	static short[] supporterHeadIds[];
	static String[] supporterNames[];
	static byte[] supporterLevels[];
	static short[] supporterDuty[];
	static int visCityCorpsSoAmount;
	static int[] popularRank;
	
	static int[] CompReturnButton ;
	
	static int ComSupport_sel= 0;
	static short[] CompTabPos;
	public static short[] SecondContPos;
	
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
	private static int totemItemH;
	private static short[] totemItemListBoxPos;
	private static int curTotemItemSelectIdx;
	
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
	static int[] button_LookReturn;
	static int[] button_SupportSBComper;
	static int[] button_SupportSBbox;
	static int[] button_SupportSBmore;
	static int[] button_SureComp;
	static int[] button_box;
	static int[] button_cacleSupport;
	static int[] button_downpage;
	static int[] button_drenation;
	static int[] button_infocheck;
	static int[] button_infocheck1;
	static int[] button_infodetail;
	static int[] button_infodetail1;
	static int[] button_inforepair;
	static int[] button_inforepair1;
	static int[] button_intofief;
	static int[] button_more;
	static int[] button_page;
	static int[] button_support;
	static int[] button_surebutton;
	static int[] button_uppage;

/*====================================================*/
}
