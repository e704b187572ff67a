package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Depot;
import valneRen.data.SentenceExtraction;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Equip;
import valneRen.data.Role;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Internal;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import java.lang.reflect.Array;
import valneRen.game.Internal.IndustryDepartmentManager;
import valneRen.game.Internal.InternalCommon;
import valneRen.game.Internal.MoneyDepartmentManager;
import valneRen.game.Internal.OfficerDepartmentManager;
import valneRen.game.Internal.PunishDepartmentManager;
import valneRen.game.Internal.RitesDepartmentManager;
import valneRen.game.Internal.SoldierDepartmentManager;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.channel.Share;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.Mine;
import valneRen.data.City;
import valneRen.data.General;
import valneRen.data.Soldier;
import valneRen.data.Army;
import valneRen.game.comUI.RollField;
import valneRen.data.Item;
import valneRen.GameDef;
import valneRen.data.Player;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;

/**
 * 身份管理ui界面
 */
/**
 * Screen state for the city exam, fief-expel list and talent panels. All state is static, so only
 * one such screen can be active at a time.
 */
/**
 * Screen logic for the common fief list page: runCommon handles input and drawCommon renders it.
 * The int type selects the page variant, and both methods branch on the same even values 0 to 12.
 */
/**
 * Role panel drawing and input: building summaries per fief and the role status list, whose rows
 * are fixed titles followed by one row per timed effect.
 */
public class RoleManager {
    /**
     * FROMROLE and FROMPOLICY are stored in ISFROMWHERE to record which screen the equipment flow
     * was entered from.
     */
    static final byte FROMROLE = 42;
    static final byte FROMPOLICY = 43;
	/* 所有界面状态 */
    static final int STATUS_MAINMENU = 0;// 玩家信息，主窗口
    static final int STATUS_INFO = 2;
    static final int STATUS_TRENDS = 4;// 政治主页
    static final int STATUS_STATE = 6;// 状态
    static final int STATUS_TREASURE = 8;// 宝物
    static final int STATUS_EQUIEMENT = 10;// 装备
    static final int STATUS_EXPED = 12;// 远征
    static final int STATUS_INTERNAL_POP = 13;//popup

	/* STATUS_MAINMENU //玩家信息，主窗口 */
    static int mainMenuIdx;
    static final String mainMenu_LabelName = "role";

    static final byte EQUIPMENT_CHARGE = 12;
    static final byte EQUIPMENT_STRONGLIST = 14;
    static byte ISFROMWHERE;
    static int EquimentGeneral;
    static long[] General_IDs;

    static boolean isEquiment;

    // 政治信息状态
    static final byte PROSTATUS_FIEFLIST = 0;

    /* STATUS_TRENDS //政治发展 */
    static final byte TRENDSSTATUS_BUILDING = 0;// 建筑界面
    static final byte TRENDSSTATUS_RECRUIT = 2;// 招募界面
    static final byte TRENDSSTATUS_STUDY = 4;//研究界面
    static final byte TRENDSSTATUS_GENERAL = 6;// 武将界面
    static final byte TRENDSSTATUS_PRISONER = 8;// 俘虏界面
    static final byte TRENDSSTATUS_SOLDIER = 10;// 士兵界面
    static final byte TRENDSTATUS_WOUND = 12;// 伤员界面
    static final byte TRENDSTATUS_BUILDLIST = 14;// 建筑列表
    static final byte TRENDSTATUS_GENERALLIST = 16;// 武将列表
    static final byte TRENDSTATUS_POSIONERLIST = 18;// 俘虏列表
    static final byte TRENDSTATUS_FIEFTOSTUDY = 22;// 研究信息

    static final byte TRENDSTATUS_WOUNDIN = 26;// 伤兵列表
    static int ItemStateLength;
    static final String ItemListName = "itemlists";
    static final byte TRENDSTATUS_STUDYDETAIL = 28;// 研究详细

    static byte trendsstatus;

    static byte prostatus;

    /* STATUS_STATE */
    static final byte STATESTATUS_POP = 0;// 状态信息弹窗

    /* STATUS_TREASURE //宝物 */
    static final byte TREASTATUS_LIST = 0;
    static final byte TREASTATUS_POP = 1;
    static final byte TREASTATUS_LOOK = 2;
    static final byte TREASTATUS_RESULTLOOK = 3;
    static final byte TREASTATUS_DROP = 4;
    static final byte TREASTATUS_EXPAN = 5;
    static final byte TREASTATUS_NOMONEY = 6;// 金钱不足提示
    static final byte TREASTATUS_EXPANSUCCESS = 7;
    static final byte TREASTATUS_MALL = 8;
    static final byte TREASTATUS_RECHARGE = 10;// 充值
    static final byte TREASTATUS_ROLECHANGENAME = 11;// 角色改名

    private static final byte TREASTATUS_OPENMULTI = 12;// 多面板开启

    static final byte PrOSTATUS_RESOURCEMENU = 5;
    static final byte PROSTATUS_PROMOTHO = 103;//提示
    static final byte PROSTATUS_STATE = 102;//状态
    static final byte PROSTATUS_EXPEFIEF = 24;//远征

    //装备状态
    static final byte EQUIEMENT_LIST = 0;
    static final byte EQUIEMENT_POP = 1;
    static final byte EQUIEMENT_LOOK = 2;
    static final byte EQUIEMENT_CONTRO = 3;
    static final byte GENERALTOEQUCHOOSE = 6;
    static final byte GENERALTOEQULINK = 7;
    static final byte GENERALTOEQUSUCCESS = 5;
    static final byte GENERALTOEQUI = 4;
    static final byte GENERALTOEQUWARN = 8;
    static final byte EQUIEMENT_DROP = 10;
    static final byte EQUIEMENT_LIANHUN = 13;
    static final byte EQUIEMENT_CHECK = 9;//鉴定状态

    //资源状态
    static final byte RESOURCESTATUS_RESOURUP = 12;

    //可以使用道具时，返回值的定义
    //可以使用道具
    public static final int RESULT_SUCCESS = 0;
    //道具无法使用
    public static final int RESULT_FAIL = -1;
    /**
     * A separate failure code from RESULT_FAIL, for an item that has a duration effect.
     */
    public static final int RESULT_CAN_NOT_USE_THIS_DUR_EFFECT_ITEM = -2;

    static int TempId;
    static int panel;

    static int soldier;   // 兵数
    static int money_mainidx;
    static int allmoney;
    static boolean isROLE;

    static boolean isTaxSuccess;
    /**
     * Screen size is read once at class initialisation, so every layout value derived from it is
     * fixed for the life of the class.
     */
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    /**
     * Gaps scale from a 240x320 baseline: a 240-wide screen gives GAP_X = 5 and a 480-wide one
     * gives 10. Integer division truncates, so a 200-wide screen gives 4.
     */
    static int GAP_X = 5 * SCREEN_W / 240;
    static int GAP_Y = 5 * SCREEN_H / 320;
    /**
     * With GAP_X = 5 this gives 20 + 10 + 20 = 50 pixels; BW2 below gives 30 + 10 + 30 = 70.
     */
    static int BW = 20 + 2 * GAP_X + 20;
    static int BW2 = 30 + 2 * GAP_X + 30;
    static int BH = UtilAPI.getButtonHeight(8); // 按钮高度
    static int FontH = BasePaint.getFontHeight(); //字高
    /*是否是远征征兵状态
     * false:否*/
    static boolean isExpeFromRole = false;
    static final byte STATESTATUS_ITEM = 1;
    static final byte STATESTATUS_USE = 111;
    static final byte STATESTATUS_CANCLE = 112;
    static final byte STATESTATUS_DRENATION = 113;
    /**
     * Each row holds two resource ids for one main tab. Tab order follows row order, so reordering
     * rows changes which tab an index selects.
     */
    static final short[][] mainTabs = {
            {2170, 2165}, {2171, 2166}, {2172, 2167}, {2173, 2168}, {2129, 2128}, {8147, 12302},
    };
    static short[] returnButtonPos;
    //左边按钮面板坐标
    static short[] contentTabPos;
    static short[] mainTabPos;
    static final String list_info = "info";
    static final String list_trends = "trends";

    /**
     * Starts by calling destroy() so a re-entry clears whatever a previous session left behind
     * before the main menu is rebuilt; the status is set only after initMainMenu() has run.
     */
    public static void init() {
        destroy();
        initMainMenu();
        status = STATUS_MAINMENU;

        UIHandler.setSecondUIIsAlpha(false);
        // The depot refresh request is sent on every entry, so item data is re-fetched each time
        // this screen opens, not only the first time.
        Depot.reqFlushDepot();

    }

    static String look_str;


    static String Equiment_List = "equiment";
    static short[] equie_material;//材料id
    static int everyLength;
    /**
     * Each row holds a pair of resource ids for one equipment tab; the row index is the tab index.
     */
    static final short[][] EquipTabs = {
            {2145, 2144}, {2143, 2142}, {2151, 2150}, {2147, 2146}, {2149, 2148},
    };
    static String EquiementLabel = "equiementLabeList"; //装备下分类标签

    public static long General_FiefId;
    static int mNum = 0;


    // 政治主页
    static final byte TRENDSTATUS_SOLIDERIN = 24;
    static String Infopanel_equipInfo = "Infopanel_equipInfo";

    /*派遣*/
    static String RecruitList = "recruitlist";

    static boolean isExpelFiefReq;
    static final byte PROSTATUS_EXPEDITION = 2;
    static final byte PROSTATUS_ANNOUNCE = 61;
    static final byte PROSTATUS_INCREATE = 11;// 招兵
    static final byte PROSTATUS_FIEFEXPLE = 32;
    static final byte PROSTATUS_COMEIN = 21;

    static int comListPanel;
    static int ComPanelIdx;
    static String ComPanelStr;

    /**
     * These texts are fetched once during class initialisation, not on each display.
     */
    static String CitySaystr = SentenceExtraction.getSentenceByTitle(1828, "di_说明城池说明", (String[][]) null);
    static String CityDec = SentenceExtraction.getSentenceByTitle(1829, "di_说明城池征收说明", (String[][]) null);

    //板块职位名称
    public static final String[] DUTYNAME = {
            SentenceExtraction.getSentenceByTitle(434, "di_游民", (String[][]) null),
            SentenceExtraction.getSentenceByTitle(435, "di_国民", (String[][]) null),
            SentenceExtraction.getSentenceByTitle(1792, "di_标题都尉", (String[][]) null),
            SentenceExtraction.getSentenceByTitle(1793, "di_标题侍郎", (String[][]) null),//侍郎
            SentenceExtraction.getSentenceByTitle(1794, "di_标题虎威将军", (String[][]) null),//虎威将军
            SentenceExtraction.getSentenceByTitle(1795, "di_标题兵部尚书", (String[][]) null),//兵部尚书
            SentenceExtraction.getSentenceByTitle(1796, "di_标题大都督", (String[][]) null),//大都督
            SentenceExtraction.getSentenceByTitle(381, "di_丞相", (String[][]) null),
            SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][]) null),
    };

    static boolean isEqualInFief;

    static final String ExpelList = "expellist";
    static final String CityList = "citylist";


    static final short RESID_CITY_MENU = 2031;//城池
    static final short RESID_TIP_CHNGETAX = 2720;//更改税率
    static final short RESID_TIP_EXPELFIEF = 2727;//驱逐出势力
    static final short RESID_TIP_EDITNOTICE = 2677;
    static final short RESID_TIP_HOMEDOWN = 2717;
    static final short RESID_TIP_DEFENDMANAGE = 2736;//防守编辑弹窗title
    static final short RESID_TIP_ADDTALEN = 2732;

    // 展示主页面按钮的页码
    static int curPage;// 当前按钮页码
    static int maxPage;

    static String Promoney_Drenation = "";
    static String Profood_Drenation = "";

    /**
     * This array is matched by index to Command_Res below. Both must keep the same length and
     * order, or a command is drawn with another command's resource.
     */
    static String[] Command_Name = {"popup_pro", "popup_in", "popup_return", "resouup_Garrison", "resouup_giveup", "resouup_back", "city_manager"
            , "Garrison_expel", "Garrison_send", "expel_look"};
    static String Commandlist_Name = "proPopup";
    static String Command_Response = "responsing"; //通用面板回复
    /**
     * Each row is the resource pair for the command name at the same index in Command_Name; both
     * entries of every row are the same id.
     */
    static short[][] Command_Res = {
            {2549, 2549},
            {2942, 2942},
            {2938, 2938},
            {2544, 2544},
            {2544, 2544},
            {2933, 2933},
            {2823, 2823},
            {2934, 2934},
            {3230, 3230},
            {2933, 2933}

    };
    /**
     * A fixed height in pixels that does not scale with the screen, unlike the GAP values above.
     */
    static int allpromoney_height = 32;

    static int mainTabIdx;
    static int LabelId;

    static int FiefNum;
    static int MineProductNum;
    static long[] Mine_IDs;

    static int GARRIList_Idx;
    static long city_sel;

    static boolean isShowDrop;

    static boolean isEffectDisappear = false;
    static boolean ResourReq;
    static boolean DeleteFlag = false;
    private static int curOpenMultiItemId;//打开多开面板

    static boolean isReqPoint;

    /**
     * A one-element array whose single slot holds the city input text; it starts empty.
     * NewCityCmdName holds the matching command name at the same index.
     */
    static String[] CityInput = {""};
    static String[] NewCityCmdName = {"bInput1"};
    static String Exam_String = "";
    static int sel_pro;

    static boolean isReq;


    static int woundSoldiers;


    static int total_general;
    static int total_prisoner;

    private static int popInternalType;//popUp类型
    private static int tempPopInternalType;//记录

    static final byte INFOSTATUS_PRODUCT = 0;
    static final byte INFOSTATUS_TOP = 1;
    static final byte INFOSTATUS_CITY = 6;
    static final byte INFOSTATUS_RESOURCE = 2;
    static final byte INFOSTATUS_FIEF = 4;
    static byte infostatus;

    static int sel;
    static int HomeDownList_Idx;

    static final String GenerToEquiList = "genertoequilist";
    static int GenerToEqui_IDx;
    static byte trealist_mainidx;

    static long[] OWERCITY_IDS;


    static String TipName_str;
    static short TipName_id;

    /**
     * 资源界面列表
     */
    static final String ResourceList = "resourcelist";
    static final String TalentList = "talentlist";

    static int ManageButtonW;
    static int TaxButtonW;
    static int TaxButton;

    private static String department_InternalInfoPanel = "department_InternalInfoPanel";

    static int EquiNum;

    static String Infopanel_Look = "infopanel_look"; //InfoPanel读取道具信息


    /**
     * Each row holds a pair of resource ids for one treasure tab; the row index is the tab index.
     */
    static final short[][] TreaseTabs = {
            {2159, 2153}, {2160, 2154}, {2161, 2155}, {2162, 2156}, {2229, 2228}, {2239, 2238}
    };

    static int ItemListIDx = 0;

    /*FromRoleEqui:判断是否从道具界面到穿装备参数*/
    static boolean FromRoleEqui;
    static long GeneralThrowEqu_Id;

    static String Infopanel_City = "InfoPanel_City ";

    static String ExpelListUp = "expellistup";
    static int count = 0;

    /*更改装备*/
    static String Infopanel_CitySay = "Infopanel_CitySay";

    /**
     * Both failure codes are negative and distinct from each other.
     */
    public static final int REQROLESTATUSSET_RESULT_NOT_FOUND_EFFECT = -1;// 找不到指定的道具效果
    public static final int REQROLESTATUSSET_RESULT_OTHER_FAIL = -2;


    static String GeneralList = "generallist";

    static String StudyList = "studylist";
    static String SoldierList = "soldierlist";
    static String WoundList = "woundlist";

    // 政治主页-伤员人数
    static int role_hurts = 0;
    // 政治主页-随军人数
    static int role_amy = 0;
    // 政治主页-建筑格子总数
    static int total_building = 0;
    // 政治主页-招募上限总数
    static int total_recruit = 0;
    // 政治主页-建筑格子已使用数
    static int current_building = 0;
    // 政治主页-招募上限已使用数
    static int current_recruit = 0;
    // 政治主页-研究上限已使用数
    static int current_study = 0;
    // 政治主页-研究上限总数
    static int total_study = 0;
    // 政治主页-士兵上限已使用数
    static int current_soldier = 0;
    // 政治主页-士兵上限总数
    static int total_soldier = 0;

    static int total_wound = 0;                                // 可恢复的伤兵数量

    static int studyQMAX = 0;

    /**
     * Both arrays have three slots, so any index used with them must be 0 to 2.
     */
    static int[] Array_i = new int[3];
    static int[] Array_j = new int[3];
    static boolean isHaveStudy = false;

    static int flag;
    static long[] effectToTimes;
    static boolean afterOpen = false;
    /**
     * Starts true, so the first refresh press is accepted.
     */
    static boolean isRefreshPress = true;// 按下刷新
    static boolean isShow = true;

    static final byte PROSTATUS_CITY = 6;

    static int PRO_MainIDx;

    static int itemIdx;
    static int itemNum;
    static int dropThingStatus;

    static int flushTreaseState;

    static final byte CITYSTATUS_CITYUP = 13;
    static int CityList_Idx;
    static String CityOwer;
    static int[] DownPage_button;
    static String[] DrinationDec;
    static int EquimentSel;
    static int ExpelList_Idx;
    static int Expel_sel;
    static int Garri_sel;
    static final String GarrisonList = "garrisonlist";
    static boolean IncreaseTalent;
    static boolean IsNoCityOwer;
    static byte LastEquimentIDX;
    static int LastmainMenuIdx;
    static int Minelength;
    static final byte PROSTATUS_DRETINATION = 31;
    static final byte PROSTATUS_DRNATION = 104;
    static final byte PROSTATUS_EXAM = 29;
    static final byte PROSTATUS_EXPEL = 30;
    static final byte PROSTATUS_EXPELSUCCESS = 34;
    static final byte PROSTATUS_ExpelUP = 53;
    static final byte PROSTATUS_GARRIMANAGER = 60;
    static final byte PROSTATUS_GARRISONUP = 23;
    static final byte PROSTATUS_HOMEDOWN = 80;
    static final byte PROSTATUS_LINKCITYMANAGER = 22;
    static final byte PROSTATUS_MANAGECITY = 20;
    static final byte PROSTATUS_POPUP = 1;
    static final byte PROSTATUS_RATE = 50;
    static final byte PROSTATUS_RESOURCE = 2;
    static final byte PROSTATUS_RESOURCECALL = 4;
    static final byte PROSTATUS_RESOURCEDELATE = 3;
    static final byte PROSTATUS_SAY = 7;
    static final byte PROSTATUS_SENDARMY = 63;
    static final byte PROSTATUS_SENDARMYTO = 64;
    static final byte PROSTATUS_TALENT = 40;
    static final byte PROSTATUS_TAX = 70;
    static int[] PageIdx_button;
    static int Panel_height;
    // 使用道具的结果
    public static final int REQROLESTATUSSET_USEITEM_RESULT_FAIL_AIM_WRONG = 5;
    public static final int REQROLESTATUSSET_USEITEM_RESULT_FAIL_BOX_FAILGAIN = 3;
    public static final int REQROLESTATUSSET_USEITEM_RESULT_FAIL_BOX_NOENOUGHCOND = 2;
    public static final int REQROLESTATUSSET_USEITEM_RESULT_FAIL_NOENOUGH = 1;
    public static final int REQROLESTATUSSET_USEITEM_RESULT_FAIL_TIMEOUT = 4;
    public static final int REQROLESTATUSSET_USEITEM_RESULT_SUCCESS = 0;
    static int RateList_Idx;
    static int RoleStateSel;
    static String[] SpeStateTitle;
    static int TalentList_Idx;
    static int TrendsList_Idx;
    static int[] UpPage_button;
    static int UseItemStatus;
    static short[] but_CityDownPage;
    static short[] but_CityPageIdx;
    static short[] but_CityUpPage;
    static int[] button_CommonlistCreate;
    static int[] button_CommonlistReturn;
    static int[] button_ControReturn;
    static int[] button_Drenation;
    static int[] button_Equiement;
    static int[] button_ExpellistReturn;
    static int[] button_GARRIlistChange;
    static int[] button_GARRIlistGarrison;
    static int[] button_GARRIlistReturn;
    static int[] button_GenerToEquiList;
    static int[] button_HomeDownReturn;
    static int[] button_HomeDownSure;
    static int[] button_Increa;
    static int[] button_ItemlistAdd;
    static int[] button_Lianhun;
    static int[] button_RATElistReturn;
    static int[] button_RATElistSRUE;
    static int[] button_TalentlistAdd;
    static int[] button_TalentlistReturn;
    static int[] button_ThrowEqui;
    static short button_id;
    static int button_num;
    static String button_str;
    static boolean canClick;
    static int garrisonlength;
    private static short[] interalRuleBtn;
    private static boolean internalInfoScroll;
    static boolean isCityManager;
    static boolean isExamSuccess;
    static boolean[] isSepOpen;
    /**
     * Holds the time of the last refresh press, for comparing against the next one.
     */
    static long lastPressRefresh;
    private static short[] main_box;
    // 内政各部按钮坐标
    private static short[] moneyDepartment_btnpos;
    private static short[] officeDepartment_btnpos;
    private static short[] punishmentDepartment_btnpos;
    private static short[] ritesDepartment_btnpos;
    private static short[] soliderDepartment_btnpos;
    private static short[] workerDepartment_btnpos;
    static int selList;
    static boolean stateIsReq;
    static int statusNum;
    static short[] tempNum;
    static int totalUseLength;
    /**
     * -1 means no department tab is selected yet.
     */
    private static int tabInternal_selectIndex = -1;
    // 内政各部名称
    private static String[] INTERNA_NAMES = {"户部", "吏部", "礼部", "兵部", "工部", "刑部"};
    private static boolean isReqInternalBaseInfo = false;
    private static boolean isinternalInfoDrag = false;
    static boolean cityIsReq = false;
    static String ManageListName = "managebutton";
    static boolean RateFlag = false;
    static String GarrisonListUp = "garrisonlistup";
    static String TaxList = "taxList";
    /**
     * The order of these ids fixes the order of the tax screen buttons.
     */
    static short[] resIds_TaxButtons = {2723, 2721, 2729, 2725, 2713, 3280, 2716, 2724};
    static String HomeDownList = "homdownlist";
    /**
     * Resource ids for two buttons; their order sets which button is which.
     */
    private static final short[] resIds_buttons = {2547, 2570};
    static int studyQ = 0;
    static int armsAllNum = 0;
    static String BulidList = "bulidlist";
    static String PrisonerList = "Prisonerlist";
    /**
     * -1 means no rename result has been received yet.
     */
    static byte RenameResult = -1;

	/**
	 * Advances one frame of the role screen and returns the result of the active sub-screen.
	 * status selects it: 0 main menu, 2 info, 4 trends, 6 state, 8 treasure, 10 equipment, 12
	 * expedition, 13 internal popup. Returns -1 while the screen stays open.
	 */
	public static int run() {
		// A pending common tip takes all input first. The equipment sub-state 8 is exempt so its
		// own flow keeps running while a tip is up.
		if (UtilAPI.isTip && EquiementStatus != 8) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
				// After a tip in the treasure rename step, a result of 0 returns to the main menu
				// if this was the first screen shown. Otherwise it goes back to the first treasure
				// step.
				if (status == 8 && treaStatus == 11)
					if (RenameResult == 0) {
						if (isFirstUI) {
							status = 0;
							treaStatus = -1;
						} else {
							treaStatus = 0;
						}
					}
			}
		} else if (status == 0) {
			int runMainMenu = runMainMenu();
			// The main menu returns 10 to ask for the internal popup. The value is still handed
			// up, so the caller also sees 10.
			if (runMainMenu == 10)
				status = 13;
			return runMainMenu;
		} else if (status == 2) {
			if (runInfo() == 0)
				status = 0;
		} else if (status == 4) {
			if (runTrends() == 0)
				status = 0;
		} else if (status == 6) {
			if (runState() == 0)
				status = 0;
		} else if (status == 8) {
			if (runTreasure() == 0)
				status = 0;
		} else if (status == 10) {
			if (runEquiement() == 0) {
				// The equipment tab is rebuilt before returning so the main menu shows equipment
				// changed in the sub-screen.
				initTabEquiement();
				status = 0;
			}
		} else if (status == 12) {
			// The expedition screen's own return value is passed straight to the caller. status is
			// left unchanged here.
			return Expedition.run();
		} else if (status == 13) {
			if (runInternalPop() == 0) {
				status = 0;
			}
		}
		return -1;
	}

	/**
	 * Paint order matters: background, then the first-level frame, then the dimming overlay, then
	 * the sub-screen, and the tip last so it sits on top.
	 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		// The first-level frame is skipped on the main menu and when the top list view is in state
		// 6.
		if (status != 0 && TopListView.statusTop != 6) {
			UIHandler.drawFirstLevelUI();
		}
		if (UIHandler.isDrawAlph) {
			// Leaving the main menu clears the dim flag after this frame, so the overlay is drawn
			// only once there.
			if (status == 0)
				UIHandler.isDrawAlph = false;
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH());
		}

		if (status == 0) {
			drawMainMenu();
		} else if (status == 2) {
			drawInfo();
		} else if (status == 4) {
			drawTrends();
		} else if (status == 6) {
			drawState();
		} else if (status == 8) {
			drawTreasure();
		} else if (status == 10) {
			drawEquiement();
		} else if (status == 12) {
			Expedition.draw();
		} else if (status == 13) {
			drawInternalPop();
		}
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	public static void destroy() {

		ItemList.destroy();
		CommandList.destroy();
		Command.destroy();
		InfoPanel.destroy();
		LablePanel.destroy();
		destroyStates();

	}

	// --------------------------------------------方法区分--------------------------------------------
	// 初始化按钮、面板参数

	public static void initMainMenu() {

		mNum = Role.getMineNum();

		// Tab strip height. The content panel starts this far below the tab area and loses it from
		// its height.
		int H = BaseRes.getResHeight(1876, 0);
		// body大矩形界
		short[] bakSize = UIHandler.setMainBak();
		int bakW = bakSize[0];
		int bakH = bakSize[1];

		short[] mainbackbak = { (short) ((SCREEN_W - bakW) / 2), (short) ((SCREEN_H - bakH) / 2), (short) bakW,
				(short) bakH };
		boxBakPos = mainbackbak;
		// tabcontent小背景矩形界
		short[] mainTabPos = { (short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35), (short) (boxBakPos[2] - 20),
				(short) (boxBakPos[3] - 70) };
		RoleManager.mainTabPos = mainTabPos;

		// tab内容面板矩形界
		short[] tab_contentPanelPos = { (short) (RoleManager.mainTabPos[0] + 5), (short) (RoleManager.mainTabPos[1] + H + 5), (short) (RoleManager.mainTabPos[2] - 10), (short) (RoleManager.mainTabPos[3] - H - 10) };
		contentTabPos = tab_contentPanelPos;

		// 返回按钮
		short[] btnReturnPos = new short[4];
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// The return button is right-aligned inside the tab area with a 2 px margin. Its width is
		// GAP_X*2+40; with GAP_X 10 it is 60 px wide.
		btnReturnPos[0] = (short) (RoleManager.mainTabPos[0] + RoleManager.mainTabPos[2] - (GAP_X * (2) + 40) - 2);
		btnReturnPos[1] = (short) (RoleManager.mainTabPos[1] + RoleManager.mainTabPos[3] + 3);
		btnReturnPos[2] = (short) (GAP_X * (2) + 40);
		btnReturnPos[3] = (short) buttonHeight;

		returnButtonPos = btnReturnPos;

		// The old panel is destroyed first so that calling init again does not add the tabs twice.
		LablePanel.destory("role");
		LablePanel.newLablePanel("role", RoleManager.mainTabPos);
		for (int i = 0; i < RoleManager.mainTabs.length; i++) {
			LablePanel.addTab("role", RoleManager.mainTabs[i], null);
		}
		mainMenuIdx = 0;
		// -1 matches no tab, so the first runMainMenu sees a new selection and runs that tab's
		// init.
		mainTabIdx = -1;
		MineAchieve.RoleReqAchieve = true;
		MineAchieve.RoleReqCall = true;

		UIHandler.initCloseButton();
	}

	/**
	 * Returns 0 when the window closes, 10 to open the internal popup, otherwise -1. mainMenuIdx 0
	 * means focus on the tab content, 1 means focus on the return button.
	 */
	public static int runMainMenu() {
		// On the equipment tab a tip blocks every other input until it is answered.
		if (RoleManager.mainTabIdx == 4 && UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}

		MineAchieve.getDoneAchievement();
		MineAchieve.getDoneCallName();
		boolean isActionButtonRB = false;
		int pd = UtilAPI.runButtonSelect();
		if (pd == 0) {
			if (BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
					returnButtonPos[3])) {
				mainMenuIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144) || UIHandler.runCloseButton() == 1) {
				mainMenuIdx = 1;
				BaseInput.clearState();
				isActionButtonRB = true;
			} else {
				if (mainMenuIdx != 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						mainMenuIdx--;
						isActionButtonRB = false;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						isActionButtonRB = true;
						BaseInput.clearState();
					}
				}
				LablePanel.run("role", 3);
				int sel = LablePanel.getSelectIdx("role");
				// The same tab was selected again, so its run method handles input. A differing
				// index means a switch, and only the new tab's init runs this frame.
				if (sel == mainTabIdx) {
					int ret = -1;
					if (mainTabIdx == 0) {
						ret = runTabInfo();
					} else if (mainTabIdx == 1) {
						ret = runTabTrends();
					} else if (mainTabIdx == 2) {
						ret = runTabState();
					} else if (mainTabIdx == 3) {
						ret = runTabTreasure();
					} else if (mainTabIdx == 4) {
						ret = runTabEquiement();
					} else if (mainTabIdx == 5) {
						ret = runTabInternal();
						if (ret == 1) {
							return 10;
						}
					}
					// Tab result 0 moves focus back to the content. Result 2 moves focus to the
					// return button and re-applies the current equipment selection.
					if (ret == 0) {
						mainMenuIdx = 0;
					} else if (ret == 2) {
						mainMenuIdx = 1;
						SetEquiment(equiement_mainidx, 1);
					}
				} else {
					mainTabIdx = sel;
					if (mainTabIdx == 0) {
						initTabInfo();
					} else if (mainTabIdx == 1) {
						initTabTrends();
					} else if (mainTabIdx == 2) {
						initTabState();
					} else if (mainTabIdx == 3) {
						initTabTreasure();
					} else if (mainTabIdx == 4) {
						initTabEquiement();
					} else if (mainTabIdx == 5) {
						initTabInternal();
					}
				}
			}
		}
		// pd 2 or a key/close activation runs the focused element. With focus on the return
		// button, the command lists are destroyed and the window closes.
		if (pd == 2 || isActionButtonRB) {
			if (mainMenuIdx == 0) {
				if (mainTabIdx == 0) {
					choosedTabInfo();
				} else if (mainTabIdx == 1) {
					choosedTabTrends();
				} else if (mainTabIdx == 2) {
					choosedTabState();
				} else if (mainTabIdx == 3) {
					choosedTabTreasure();
				} else if (mainTabIdx == 4) {
					choosedTabEquiement();
				} else if (mainTabIdx == 5) {
					if (1 == chooseTabInternal()) {
						return 10;
					}
				}
			} else if (mainMenuIdx == 1) {
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				return 0;
			}
		}

		// The hourglass is shown while a state request is pending, and only on the state tab.
		if (stateIsReq && mainTabIdx == 2)
			UtilAPI.showHourGlass();

		return -1;
	}

	/**
	 * Resetting mainTabIdx to -1 makes the next runMainMenu run init for the given tab even if it
	 * was already selected.
	 */
	public static void setMainMenuPanel(int selectLabeIdx) {
		mainTabIdx = -1;
		LablePanel.setSelectIdx("role", selectLabeIdx);
	}

	public static void drawMainMenu() {
		UIHandler.drawComBak();
		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);

		UtilAPI.drawBox(6, RoleManager.mainTabPos[0], boxBakPos[1] + 8, RoleManager.mainTabPos[2],
				contentTabPos[1] - boxBakPos[1] - 10);
		// 绘制下面的按钮高度
		UtilAPI.drawBox(6, RoleManager.mainTabPos[0], RoleManager.mainTabPos[1] + RoleManager.mainTabPos[3] - 3,
				RoleManager.mainTabPos[2], BH + 9);
		// 绘制关闭按钮底
		UIHandler.drawCloseButton();

		LablePanel.draw("role");

		int line = 0;

		String name = Role.getName();
		int level = Role.getLevel();
		int callidx = 0;
		int colornum = 0;

		String LV = "" + level;
		String nickname_name = name;

		if (mainTabIdx == 0) {
			drawTabInfo();
		} else if (mainTabIdx == 1) {
			drawTabTrends();
		} else if (mainTabIdx == 2) {
			drawTabState();
		} else if (mainTabIdx == 3) {
			drawTabTreasure();
		} else if (mainTabIdx == 4) {
			drawTabEquiement();
		} else if (mainTabIdx == 5) {
			drawTabInternal();
		}
		if (mainTabIdx == 3) {
			// Bag usage counts items plus equipment in the depot, against the current depot
			// maximum. The treasure and equipment tabs show the same line.
			String num = SentenceExtraction.getSentenceByTitle(1777, "di_标题背包上限", null) + ": " + (Depot.getIds().length + Equip.getDepotEquipNum()) + "/" + Depot.getCurDepotMax();
			UtilAPI.drawStokeText(num, mainTabPos[0] + 2, (boxBakPos[1] + 10), 8321219, 0, 0);
		} else if (mainTabIdx == 4) {
			String num = SentenceExtraction.getSentenceByTitle(1777, "di_标题背包上限", null) + ": " + (Depot.getIds().length + Equip.getDepotEquipNum()) + "/" + Depot.getCurDepotMax();
			UtilAPI.drawStokeText(num, mainTabPos[0] + 2, (boxBakPos[1] + 10), 8321219, 0, 0);
		} else if (mainTabIdx == 2) {
			String status_state = SentenceExtraction.getSentenceByTitle(1778, "di_标题君主状态", null) + ": " + statusNum + "/" + ItemStateLength;
			UtilAPI.drawStokeText(status_state, mainTabPos[0] + 2, (boxBakPos[1] + 10), 8321219, 0, 0);
		} else {
			if (MineAchieve.NICKNAME_ID != null) {
				callidx = (int) MineAchieve.getCallQuaue(MineAchieve.USING_ID);
			}
			// Call indices start at 1, so they are shifted to a 0-based FontColor index. 0 or less
			// falls back to color 0.
			colornum = (callidx <= 0 ? 0 : callidx - 1);
			String L = SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", "" + LV } });
			UtilAPI.drawString(nickname_name, mainTabPos[0] + 2, (boxBakPos[1] + 10), 0, 8321219);
			// A nickname is shown in angle brackets only when a title exists and the nickname is
			// neither empty nor the "none" sentence. The level text is placed after the combined
			// width of name and nickname.
			UtilAPI.drawString((MineAchieve.NICKNAME_TILE != null && !MineAchieve.USING_NICKNAMES.equals(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null)) && !MineAchieve.USING_NICKNAMES.equals("")) ? ("<" + (MineAchieve.USING_NICKNAMES) + ">") : "", (mainTabPos[0] + 2 + BasePaint.getStringWidth(nickname_name)), (boxBakPos[1] + 10), 0, MineAchieve.FontColor[colornum]);
			UtilAPI.drawString("(" + L + ")", (mainTabPos[0] + 2 + BasePaint.getStringWidth(nickname_name + ((MineAchieve.NICKNAME_TILE != null && !MineAchieve.USING_NICKNAMES.equals(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null)) && !MineAchieve.USING_NICKNAMES.equals("")) ? ("<" + (MineAchieve.USING_NICKNAMES) + ">") : ""))), (boxBakPos[1] + 10), 0, 8321219);

		}
		if (1 == mainMenuIdx) {
			line = 1;
		}

		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, GAP_X * (2) + 40, 2547, (line == 1));
	}

	// --------------------------------------------国家内部部处理方法区分--------------------------------------------

	// ---------------------国家内部--------------------

	// 内政部门按钮底
	private static short[][] listBtnPos;

	/**
	 * Places the six department buttons from the content panel size and the button image size,
	 * then the rule button. Basic internal info is requested if none is loaded yet.
	 */
	private static void initTabInternal() {
		{
			INTERNA_NAMES = new String[] { SentenceExtraction.getSentenceByTitle(2821, "di_户部", null), SentenceExtraction.getSentenceByTitle(2820, "di_吏部", null), SentenceExtraction.getSentenceByTitle(2822, "di_礼部", null), SentenceExtraction.getSentenceByTitle(2823, "di_兵部", null), SentenceExtraction.getSentenceByTitle(2824, "di_工部", null), SentenceExtraction.getSentenceByTitle(2825, "di_刑部", null) };

			int btn_w = BaseRes.getResWidth(12337, 0);
			int btn_h = BaseRes.getResHeight(12337, 0);
			{
				short[] btnPageModePos = contentTabPos;
				// With room for three buttons per row, a 3x2 grid is used. Otherwise it is 2x3,
				// with the vertical gap kept at 30 px or more and a scrolling info panel sized to
				// the grid.
				if ((btnPageModePos[2]) - (btn_w * 3) > 0) {
					// The horizontal gap splits the leftover width (minus 20 px) into four parts.
					// The grid is then centred using two of those gaps.
					int gap = ((btnPageModePos[2]) - (btn_w * 3) - (10 * (2))) / 4;
					int HgHap = ((btnPageModePos[3]) - ((btn_h + (10 * (2))) * 2)) / 3;
					int x = btnPageModePos[0] + (btnPageModePos[2] - (gap * 2) - (btn_w * 3)) / 2;
					int y = btnPageModePos[1] + HgHap;

					moneyDepartment_btnpos = new short[] { (short) x, (short) y, (short) btn_w, (short) btn_h };
					officeDepartment_btnpos = new short[] { (short) (x + btn_w + gap), (short) y, (short) btn_w, (short) btn_h };
					ritesDepartment_btnpos = new short[] { (short) (x + (btn_w + gap) * 2), (short) y, (short) btn_w, (short) btn_h };
					soliderDepartment_btnpos = new short[] { (short) x, (short) (y + btn_h + 10 * 2 + HgHap), (short) btn_w, (short) btn_h };
					workerDepartment_btnpos = new short[] { (short) (officeDepartment_btnpos[0]), (short) soliderDepartment_btnpos[1], (short) btn_w, (short) btn_h };
					punishmentDepartment_btnpos = new short[] { (short) (ritesDepartment_btnpos[0]), soliderDepartment_btnpos[1], (short) btn_w, (short) btn_h };
				} else {
					int gap = ((btnPageModePos[2]) - (btn_w * 2) - (10 * (2))) / 3;
					int HgHap = (btnPageModePos[3] - btn_h * 3) / 4;
					int x = btnPageModePos[0] + (btnPageModePos[2] - (gap) - (btn_w * 2)) / 2;
					int y = btnPageModePos[1] + (btnPageModePos[3] - btn_h * 3 - (HgHap + 10) * 2) / 2;
					// On short panels the gap would shrink below 30 px. It is clamped to 30, and
					// the grid is pinned 30 px below the panel top, so it may overflow the panel
					// and relies on the info panel's height.
					if (HgHap < 30) {
						y = btnPageModePos[1] + 30;
						HgHap = 30;
					}
					moneyDepartment_btnpos = new short[] { (short) x, (short) y, (short) btn_w, (short) btn_h };
					officeDepartment_btnpos = new short[] { (short) (x + btn_w + gap), (short) y, (short) btn_w, (short) btn_h };
					ritesDepartment_btnpos = new short[] { (short) x, (short) (y + btn_h + HgHap), (short) btn_w, (short) btn_h };
					soliderDepartment_btnpos = new short[] { (short) (officeDepartment_btnpos[0]), (short) (ritesDepartment_btnpos[1]), (short) btn_w, (short) btn_h };
					workerDepartment_btnpos = new short[] { (short) x, (short) (y + (btn_h + HgHap) * 2), (short) btn_w, (short) btn_h };
					punishmentDepartment_btnpos = new short[] { (short) (officeDepartment_btnpos[0]), (short) (workerDepartment_btnpos[1]), (short) btn_w, (short) btn_h };
					{
						///////// department internal info panel
						InfoPanel.destroy(department_InternalInfoPanel);
						InfoPanel.newInfoPanel(department_InternalInfoPanel, new short[] { contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3] });
						// Content height is three button rows, two gaps of HgHap+10, and 60 px of
						// padding.
						InfoPanel.setSize(department_InternalInfoPanel, contentTabPos[2], btn_h * 3 + (HgHap + 10) * 2 + 60);
					}
				}
			}

			// This order of the departments is the order of INTERNA_NAMES, so index i in each
			// array names the same department.
			listBtnPos = new short[][] { moneyDepartment_btnpos, officeDepartment_btnpos, ritesDepartment_btnpos, soliderDepartment_btnpos, workerDepartment_btnpos, punishmentDepartment_btnpos };

			// 规则按钮
			int x = mainTabPos[0] + (mainTabPos[2] - (GAP_X * (2) + 40)) / 2;
			int y = mainTabPos[1] + mainTabPos[3] + 3;
			int buttonHeight = UtilAPI.getButtonHeight(8);
			interalRuleBtn = new short[] { (short) (x), (short) y, (short) (GAP_X * (2) + 40), (short) buttonHeight, 8 };
			tabInternal_selectIndex = -1;

			// A null id list means nothing has been loaded yet. The flag marks the request as
			// pending.
			if (Internal.GetInternalIds() == null) {
				isReqInternalBaseInfo = true;
				CpInternal.ReqInternalInfo();
			}
		}

	}

    private static int runTabInternal() {
        // An open tip is modal. Input goes only to the tip until it returns a non-negative result.
        if (UtilAPI.isTip()) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.setIsTip(false);
            }
            return -1;
        } else if (isReqInternalBaseInfo) {
            // While a base-info request is pending, no input is handled. The wait ends after 20000
            // ms even if no response has come, so the tab cannot stay locked.
            if (BaseUtil.getCurTime() - CpInternal.reqInternalInfoTime_pre > 20000) {
                isReqInternalBaseInfo = false;
            }
            // A positive response time means the reply has arrived, so the wait ends on the same
            // frame.
            if (CpInternal.respInternalInfoTime_pre > 0) {
                isReqInternalBaseInfo = false;
            }
            return -1;
        } else {
            int nButtonState = UtilAPI.runButtonSelectRelease();
            // Department buttons react only after a successful response (result 0). After a
            // failure, the tab only shows the error text.
            if (!isReqInternalBaseInfo && CpInternal.respInternalInfo_result == 0) {
                if (nButtonState == 0) {
                    InfoPanel.run(department_InternalInfoPanel, 3);
                    isinternalInfoDrag = InfoPanel.GetisInfoDrag(department_InternalInfoPanel);
                    // Buttons are hit-tested only when the panel is not being dragged. Otherwise a
                    // scroll gesture would also select a department.
                    if (!isinternalInfoDrag) {
                        int contentTop = contentTabPos[1] + 10;
                        int contentBottom = contentTabPos[3] - 20 + contentTop;
                        short viewY = InfoPanel.getPosInfo(department_InternalInfoPanel)[5];
                        short[][] btnPosList = {officeDepartment_btnpos, moneyDepartment_btnpos, ritesDepartment_btnpos, soliderDepartment_btnpos, workerDepartment_btnpos, punishmentDepartment_btnpos};
                        // 将按钮的纵向位置换算为可视区域内的点击区域
                        short[][] hitPos = (short[][]) Array.newInstance(short.class, 6, 2);
                        // This clips each button's hit area to the visible content strip so hidden
                        // parts cannot be tapped. For example, with contentTabPos[1]=100 and
                        // contentTabPos[3]=300, the strip runs from 110 to 390. A button at y=200
                        // with h=60 and viewY=120 starts at 80, so it is clipped to y=110, h=30. A
                        // button starting below the strip is moved to y=-100, h=1 so it never
                        // matches.
                        for (int j = 0; j < 6; j++) {
                            int btnY = btnPosList[j][1] - viewY;
                            int btnH = btnPosList[j][3];
                            int btnBottom = btnY + btnH;
                            if (btnY < contentTop) {
                                btnH -= contentTop - btnY;
                                btnY = contentTop;
                            } else if (btnY > contentBottom) {
                                btnY = -100;
                                btnH = 1;
                            }
                            // The bottom is trimmed using the unclipped bottom edge. A button
                            // taller than the strip can therefore lose height at both ends.
                            if (btnBottom > contentBottom) {
                                btnH -= btnBottom - contentBottom;
                            }
                            hitPos[j] = new short[]{(short) btnY, (short) btnH};
                        }
                        short officeY = hitPos[0][0];
                        short officeH = hitPos[0][1];
                        short moneyY = hitPos[1][0];
                        short moneyH = hitPos[1][1];
                        short ritesY = hitPos[2][0];
                        short ritesH = hitPos[2][1];
                        short soliderY = hitPos[3][0];
                        short soliderH = hitPos[3][1];
                        short workerY = hitPos[4][0];
                        short workerH = hitPos[4][1];
                        short punishY = hitPos[5][0];
                        short punishH = hitPos[5][1];

                        if (BaseInput.isPointerAction(1, moneyDepartment_btnpos[0], moneyY, moneyDepartment_btnpos[2], moneyH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 0;
                        } else if (BaseInput.isPointerAction(1, officeDepartment_btnpos[0], officeY, officeDepartment_btnpos[2], officeH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 1;
                        } else if (BaseInput.isPointerAction(1, ritesDepartment_btnpos[0], ritesY, ritesDepartment_btnpos[2], ritesH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 2;
                        } else if (BaseInput.isPointerAction(1, soliderDepartment_btnpos[0], soliderY, soliderDepartment_btnpos[2], soliderH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 3;
                        } else if (BaseInput.isPointerAction(1, workerDepartment_btnpos[0], workerY, workerDepartment_btnpos[2], workerH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 4;
                        } else if (BaseInput.isPointerAction(1, punishmentDepartment_btnpos[0], punishY, punishmentDepartment_btnpos[2], punishH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 5;
                        } else if (BaseInput.isPointerAction(1, interalRuleBtn[0], interalRuleBtn[1], interalRuleBtn[2], interalRuleBtn[3])) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 6;
                        } else {
                            // A press outside every button clears the selection, so a later
                            // release opens nothing.
                            tabInternal_selectIndex = -1;
                        }
                    }
                } else if (nButtonState == 1) {
                    // While the press continues, the panel keeps scrolling and the drag flag is
                    // refreshed for the release check.
                    InfoPanel.run(department_InternalInfoPanel, 3);
                    isinternalInfoDrag = InfoPanel.GetisInfoDrag(department_InternalInfoPanel);
                } else if (nButtonState == 2) {
                    // On release, a selection opens only if the gesture was not a drag.
                    if (!isinternalInfoDrag && chooseTabInternal() == 1) {
                        return 1;
                    }
                }
                Internal.CheckUpdate();
            }
            return -1;
        }
    }

    private static void drawTabInternal() {
        int fontHeight = BasePaint.getFontHeight();
        if (isReqInternalBaseInfo) {
            String strLoading = SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", (String[][]) null);
            UtilAPI.drawStokeText(strLoading, contentTabPos[0] + ((contentTabPos[2] - BasePaint.getStringWidth(strLoading)) / 2), contentTabPos[1] + (contentTabPos[3] / 2), 13421772, 0, 0);
        } else if (CpInternal.respInternalInfo_result < 0) {
            UtilAPI.drawStokeText(CpInternal.respInternalInfo_resultInfo, contentTabPos[0] + ((contentTabPos[2] - BasePaint.getStringWidth(CpInternal.respInternalInfo_resultInfo)) / 2), contentTabPos[1] + (contentTabPos[3] / 2), 13421772, 0, 0);
        } else {
            int resW = BaseRes.getResWidth(12337, 0);
            int resH = BaseRes.getResHeight(12337, 0);
            // With a null button list nothing is drawn. Only the first six entries are drawn, one
            // per department, because btn_res and indexToDepartment hold six items.
            int i = listBtnPos == null ? 0 : listBtnPos.length;
            int[] btn_res = {12339,12341,12340, 12337, 12338, 12342};
            short[] indexToDepartment = {InternalScript.DEPARTMENT_FOOD, InternalScript.DEPARTMENT_OFFICER, InternalScript.DEPARTMENT_RAIT, InternalScript.DEPARTMENT_SOLIDER, InternalScript.DEPARTMENT_WORK, InternalScript.DEPARTMENT_PUNISHMENT};
            int bt_levelH = fontHeight + 10;
            String strInterLevel = SentenceExtraction.getSentenceByTitle(1586, "di_级", (String[][]) null);
            String strunLockInterLevel = SentenceExtraction.getSentenceByTitle(2738, "di_级解锁", (String[][]) null);


            int _x = contentTabPos[0];
            int _y = contentTabPos[1] + 10;
            int panelW = contentTabPos[2];
            int panelH = contentTabPos[3] - 20;

            InfoPanel.drawScroll(department_InternalInfoPanel, _x + panelW - 15, _y, panelH);
            short ViewY = InfoPanel.getPosInfo(department_InternalInfoPanel)[5];
            // The clip is saved before narrowing it to the scroll area and restored afterwards, so
            // later drawing such as the rule button is not cut off.
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(_x, _y, panelW, panelH);
            for (int j = 0; j < i; j++) {
                short[] listBtnPosXY = listBtnPos[j];
                if (j < 6) {

                    //绘制边框
                    int bt_posX = listBtnPosXY[0];
                    // Button rows are stored in content coordinates, and the scroll offset is
                    // subtracted so they move with the panel.
                    int bt_posY = listBtnPosXY[1] - ViewY;
                    short bt_posW = listBtnPosXY[2];
                    short bt_posH = listBtnPosXY[3];
                    UtilAPI.drawBox((byte) 4, bt_posX - 2, bt_posY - 2, bt_posW + 4, bt_posH + 4);

                    //绘制图片
                    BaseRes.drawPng(btn_res[j], bt_posX, bt_posY, 0);
                    //绘制数据
                    bt_posY = bt_posY + bt_posH - bt_levelH;
                    UtilAPI.drawBox((byte) 7, bt_posX, bt_posY, bt_posW, bt_levelH);
                    int valLevel = Internal.GetInternalLevel(indexToDepartment[j]);
                    String strLevel = valLevel + strInterLevel;

                    // A department at level 0 whose unlock level is above the current officer
                    // level shows the unlock requirement instead of "0".
                    if(valLevel==0){
                        if(Internal.GetinternalLockLevel(indexToDepartment[j])>Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)) {
                            strLevel = INTERNA_NAMES[1] + Internal.GetinternalLockLevel(indexToDepartment[j]) + strunLockInterLevel;
                        }
                    }
                    //绘制职位字体
                    BasePaint.setColor(13421772);
                    BasePaint.drawString(strLevel, (bt_posX + ((bt_posW - BasePaint.getStringWidth(strLevel)) / 2)), (bt_posY + ((bt_levelH - fontHeight) / 2)), 0);
                    //绘制官职字体
                    String strDepartment = INTERNA_NAMES[j];
                    UtilAPI.drawStokeText(strDepartment, (listBtnPos[j][0] + ((resW - BasePaint.getStringWidth(strDepartment)) / 2)), (listBtnPos[j][1] - ViewY) + resH + 5, 13421772, 0, 0);

                    //绘制红点
                    int dem_redID = Internal.GetInternalRedPoints(indexToDepartment[j]);
                    // The red dot is drawn only for the value 1, aligned to the top-right corner
                    // of the button.
                    if (dem_redID == 1) {
                        int tWidth = BaseRes.getResWidth(8149, 0);
                        BaseRes.getResHeight(8149, 0);
                        BaseRes.drawPng(8149, listBtnPos[j][0] + listBtnPos[j][2] - tWidth, listBtnPos[j][1] - ViewY, 0);
                    }
                }
            }


            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        // The rule button is drawn outside the clipped area and in every state, including loading
        // and error.
        UtilAPI.drawButton(interalRuleBtn[0], interalRuleBtn[1], interalRuleBtn[4], interalRuleBtn[2], 2659, tabInternal_selectIndex == 6);
    }

    /**
     * The requested type is kept so the popup can be reopened after the script data arrives.
     */
    private static void initInternalPop(int internalType) {
        tempPopInternalType = internalType;
        // Without script ids no department can initialise. The popup switches to the loading tip
        // (type 6) and sends the request first.
        if (InternalScript.getIds() == null) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", (String[][]) null));
            UtilAPI.setIsTimeoutRetip(false);
            UtilAPI.setIsTip(false);
            CpInternal.ReqInternalScript();
            popInternalType = 6;
            return;
        }
        if (internalType == 0) {
            MoneyDepartmentManager.init();
        } else if (internalType == 1) {
            OfficerDepartmentManager.Init();
        } else if (internalType == 2) {
            RitesDepartmentManager.Init();
        } else if (internalType == 3) {
            SoldierDepartmentManager.init();
        } else if (internalType == 4) {
            IndustryDepartmentManager.init();
        } else if (internalType == 5) {
            PunishDepartmentManager.init();
        } else if (internalType == 7) {
            InternalCommon.initRule(28);
            UIHandler.isDrawAlph = true;
        }
        // The type is set only after the matching init has run, so drawing never reaches an
        // uninitialised manager.
        popInternalType = internalType;
    }


    /**
     * Returns 0 when the active popup closes, and -1 while it stays open.
     */
    private static int runInternalPop() {
        if (popInternalType == 0) {
            if (MoneyDepartmentManager.run() == 0) {
                return 0;
            }
        } else if (popInternalType == 1) {
            if (OfficerDepartmentManager.Run() == 0) {
                return 0;
            }
        } else if (popInternalType == 2) {
            if (RitesDepartmentManager.Run() == 0) {
                return 0;
            }
        } else if (popInternalType == 3) {
            if (SoldierDepartmentManager.run() == 0) {
                return 0;
            }
        } else if (popInternalType == 4) {
            if (IndustryDepartmentManager.run() == 0) {
                return 0;
            }
        } else if (popInternalType == 5) {
            if (PunishDepartmentManager.run() == 0) {
                return 0;
            }
        } else if (popInternalType == 6) {
            // Closing the loading tip ends the popup without opening the department.
            if (UtilAPI.runComTip() == 0) {
                return 0;
            }
            // Once the script response is in, init runs again with the saved type. The ids check
            // then passes and the real popup replaces the tip.
            if (CpInternal.respInternalScriptTime_pre > 0) {
                initInternalPop(tempPopInternalType);
            }
        } else if (popInternalType == 7 && InternalCommon.runRule() == 0) {
            return 0;
        }
        // Update checks run every frame while a popup stays open.
        Internal.CheckUpdate();
        return -1;
    }

    /**
     * Each type draws only its own manager. An unknown type draws nothing.
     */
    private static void drawInternalPop() {
        if (popInternalType == 0) {
            MoneyDepartmentManager.draw();
        } else if (popInternalType == 1) {
            OfficerDepartmentManager.Draw();
        } else if (popInternalType == 2) {
            RitesDepartmentManager.Draw();
        } else if (popInternalType == 3) {
            SoldierDepartmentManager.draw();
        } else if (popInternalType == 4) {
            IndustryDepartmentManager.draw();
        } else if (popInternalType == 5) {
            PunishDepartmentManager.draw();
        } else if (popInternalType == 6) {
            UtilAPI.drawComTip();
        } else if (popInternalType == 7) {
            InternalCommon.drawRule();
        }
    }

    public static void initTabInfo() {
        int nBg_Info_Tb = BaseRes.getResHeight(1876, 0);
        short[] bakPos = UIHandler.setMainBak();
        short Width = bakPos[0];
        short Height = bakPos[1];
        // The main box is centred on screen. For example, SCREEN_W=480 and Width=400 give x=40.
        boxBakPos = new short[]{(short)((SCREEN_W-Width)/2), (short)((SCREEN_H-Height)/2), Width,Height};
        // The tab area is inset 10 px on each side, 35 px at the top, and 35 px at the bottom (h
        // loses 70).
        short x = (short) (boxBakPos[0] + 10);
        short y = (short) (boxBakPos[1] + 35);
        short w = (short) (boxBakPos[2] - 20);
        short h = (short) (boxBakPos[3] - 70);
        mainTabPos = new short[]{x, y, w, h};
        // The content area sits below the tab header image (resource 1876 height) with a further 5
        // px inset, so width and height each shrink by 10.
        contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) ((mainTabPos[1] + nBg_Info_Tb) + 5), (short) (mainTabPos[2] - 10), (short) ((mainTabPos[3] - nBg_Info_Tb) - 10)};

        contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) ((mainTabPos[1] + nBg_Info_Tb) + 5), (short) (mainTabPos[2] - 10), (short) ((mainTabPos[3] - nBg_Info_Tb) - 10)};
        mNum = Role.getMineNum();
        int maxShowItems = 11;
        String[] cmdNames = new String[]{"inforank", "infoCheckAchi", "infoCheckAchiName", "infocheck1", "infocheck2", "infocheck3", "infoaccess", "infomana"};
        short[][] cmdData = {{2891, 2891}, {2545, 2545}, {2545, 2545}, {2545, 2545}, {2545, 2545}, {2545, 2545}, {2545, 2545}, {2823, 2823}};

        // Each row is 6 px taller than a type-8 button, which leaves spacing between rows.
        int ITEMHEIGHT = UtilAPI.getButtonHeight(8) + 6;
        int CMD_W = (GAP_X * 2) + 40;
        // Any earlier list is destroyed first so repeated init does not stack rows.
        ItemList.destroy("info");
        // Rows are added only when the list was newly created (result 0).
        if (ItemList.newItemList("info", new short[]{contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]}) == 0) {
            for (int i = 0; i < maxShowItems; i++) {
                ItemList.addItem("info", ITEMHEIGHT);
            }
        }
        // All commands are cleared before the eight tab commands are created, so names are not
        // duplicated.
        Command.destroy();

        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                Command.newCmd(cmdNames[i], 8, cmdData[i][0], cmdData[i][1], "", CMD_W);
            } else {
                Command.newCmd(cmdNames[i], 8, cmdData[i][0], cmdData[i][1], "", CMD_W);
            }
        }

        // Buttons are placed in the group only when it was newly created. They are right-aligned
        // 10 px inside the content area, starting at row 4 of the item list.
        if (CommandList.newCmdGroup("info") == 0) {
            //添加按钮
            for (int i = 0; i < 8; i++) {
                CommandList.addGroupCmd("info", cmdNames[i], (contentTabPos[0] + contentTabPos[2]) - 10 - CMD_W, ItemList.getItemPos("info", i + 4) + contentTabPos[1]);
            }
        }
        // Focus starts on row 1.
        ItemList.setFocus("info", 1);
        Share.initShareBtn(Share.di_等级);

    }

    public static int runTabInfo() {
        // money_mainidx 1 selects a different list run mode while a row with a side button (rows 2
        // and 6) is selected.
        int res = ItemList.runItemList("info", money_mainidx == 1 ? 2 : 3);
        int scrollY = ItemList.getPosInfo("info")[4] - 3;
        int cmdLen = CommandList.getGroupCmdPosX("info", "infocheck1");

        // Command buttons follow their rows as the list scrolls: row position minus the scroll
        // offset, shifted into the content area. The row numbers here must match the item order
        // used in drawTabInfo and choosedTabInfo.
        CommandList.setGroupCmdPos("info", "inforank", cmdLen, ItemList.getItemPos("info", 0) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infoCheckAchi", cmdLen, ItemList.getItemPos("info", 1) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infoCheckAchiName", cmdLen, ItemList.getItemPos("info", 2) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infocheck1", cmdLen, ItemList.getItemPos("info", 6) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infocheck2", cmdLen, ItemList.getItemPos("info", 7) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infocheck3", cmdLen, ItemList.getItemPos("info", 8) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infoaccess", cmdLen, ItemList.getItemPos("info", 9) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infomana", cmdLen, ItemList.getItemPos("info", 10) - scrollY + contentTabPos[1]);

        // A result equal to the item count means the user moved past the last row while the list
        // had focus, which leaves the tab (return value 2).
        if (res == ItemList.getItemNum("info") && mainMenuIdx == 0) {
            BaseInput.clearState();
            return 2;
        } else if (res <= -100) {
            mainMenuIdx = 0;
            BaseInput.clearState();
        } else if (res == -1) {
            BaseInput.clearState();
            return 2;
        } else if (res >= 0x2710) {
            // an item was confirmed
            choosedTabInfo();
        }


        int sel = ItemList.getSelectIdx("info");
        CommandList.getSelectIdx("info");


        // Rows 0 and 1 map to command buttons 0 and 1; rows 3 to 5 have no button, so
        // money_mainidx is cleared without moving the command focus.
        if (sel < 2) {
            CommandList.setSelectIdx("info", sel);
            money_mainidx = 0;
        } else if (sel == 3 || sel == 4 || sel == 5 ) {
            money_mainidx = 0;
        } else if (sel == 2) {
            CommandList.setSelectIdx("info", sel);
            money_mainidx = 1;

            // On row 2, key 2 jumps down to row 6 and key 1 up to row 1, skipping rows 3 to 5 that
            // have no button.
            if (BaseInput.isSingleKeyPressed(2)) {
                ItemList.setFocus("info", 6);
                // sel is 2 here, so this always sets -1 and clears the command selection.
                CommandList.setSelectIdx("info", sel >= 3 ? sel - 3 : -1);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(1)) {
                ItemList.setFocus("info", 1);
                CommandList.setSelectIdx("info", 1);

                money_mainidx = 1;
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                BaseInput.clearState();
                choosedTabInfo();
            }
        } else if (sel == 6) {
            // Row 6 maps to command index 3; rows below 3 map to -1, meaning no command.
            CommandList.setSelectIdx("info", sel >= 3 ? sel - 3 : -1);
            money_mainidx = 1;

            // From row 6, key 1 jumps back up to row 2, skipping the button-less rows 3 to 5.
            if (BaseInput.isSingleKeyPressed(1)) {
                ItemList.setFocus("info", 2);
                CommandList.setSelectIdx("info", 2);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(2)) {
                money_mainidx = 0;
                ItemList.setFocus("info", 7);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                BaseInput.clearState();
                choosedTabInfo();
            }
        } else {
            money_mainidx = 0;
            CommandList.setSelectIdx("info", sel >= 3 ? sel - 3 : -1);
        }


        return -1;
    }

    /**
     * Opens the sub-view for the selected row; rows 3 to 5 are display-only and do nothing.
     */
    public static void choosedTabInfo() {
        int sel = ItemList.getSelectIdx("info");
        if (sel == 0) {
            status = 2;
            infostatus = 1;
            TopListView.init();
            UIHandler.isDrawAlph = true;
        } else if (sel == 1) {
            PageMain.setStatus(66);
            MineAchieve.setCallStatus(0);
            MineAchieve.init(0);
        } else if (sel == 2) {
            PageMain.setStatus(66);
            MineAchieve.init(1);
            MineAchieve.setCallStatus(0);
            UIHandler.isDrawAlph = true;
        } else if (sel == 6) {
            status = 2;
            infostatus = 0;
            initInfoPro(1);
            UIHandler.isDrawAlph = true;
        } else if (sel == 7) {
            status = 2;
            infostatus = 0;
            initInfoPro(2);
            UIHandler.isDrawAlph = true;
        } else if (sel == 8) {
            status = 2;
            infostatus = 2;
            initInfoResource();
            UIHandler.isDrawAlph = true;
        } else if (sel == 9) {
            status = 2;
            infostatus = 4;
            FiefManager.initComListChoose(0, 0);
            UIHandler.isDrawAlph = true;
        } else if (sel == 10){
            status = 2;
            infostatus = 6;
            initCityDetail();
            UIHandler.isDrawAlph = true;
        }
    }

    public static void drawTabInfo(){
        ItemList.drawScroll("info", contentTabPos[0] + contentTabPos[2] - 5, contentTabPos[1], contentTabPos[3]);

        int[] clip = BasePaint.getClip();
        BasePaint.setClip(contentTabPos[0], contentTabPos[1] - 3, contentTabPos[2], contentTabPos[3]);


        int labelX = contentTabPos[0];
        int labelY = contentTabPos[1];
        int lableWidth = contentTabPos[2] - 10 - (GAP_X * 2 + 40);
        // Row height is the list's total height split evenly over its items, less a 3 pixel gap.
        int labelHeigth = ItemList.getPosInfo("info")[5] / ItemList.getItemNum("info") - 3;
        short panelMainY = ItemList.getPosInfo("info")[4];

        int sel = ItemList.getSelectIdx("info");

        String mySpirit = Role.getHonorPoint() + "";
        // Without loaded achievement data the text falls back to "0/0".
        String myAchive = MineAchieve.ACHIEVEMENT_ID == null ? "0/0" : (int) MineAchieve.DONE_ACHIEVEMENT + "/" + (int) MineAchieve.MAX_ACHIEVEMENT;
        String myTitle = MineAchieve.NICKNAME_TILE == null ? "0/0" : MineAchieve.NICKNAME_ID.length + "/" + (int) MineAchieve.MAX_NICKNAME;
        String myMoney = Role.getCoin() + "";
        String myFood = Role.getFood() + "";
        String myPopluation = Role.getPopulation() + "/" + Role.getPopulationMax();
        String myCoinAdd = Role.getCoinAdd() + "/" + SentenceExtraction.getSentenceByTitle(1785, "di_\u6807\u9898\u65f6", (String[][]) null);
        String myFoodAdd = Role.getFoodAdd() + "/" + SentenceExtraction.getSentenceByTitle(1785, "di_\u6807\u9898\u65f6", (String[][]) null);
        String myMine = Role.getMineNum() + "/" + Role.getMineMax();
        String myfief = Fief.getCurFiefs().length + "/" + Role.getFiefNumMax();
        String myCitypool = valneRen.data.City.getCurOwnerIds().length + "";
        // The order here must match itemsTitle and the row indices used by runTabInfo and
        // choosedTabInfo; both arrays hold 11 entries, so the list must not have more items than
        // that.
        String[] data = new String[]{mySpirit, myAchive, myTitle, myMoney, myFood, myPopluation, myCoinAdd, myFoodAdd, myMine, myfief, myCitypool};
        String[] itemsTitle = new String[11];
        itemsTitle[0] = SentenceExtraction.getSentenceByTitle(1920, "di_\u6807\u9898\u58f0\u671b", (String[][]) null) + ":";
        itemsTitle[1] = SentenceExtraction.getSentenceByTitle(1779, "di_\u6807\u9898\u6210\u5c31", (String[][]) null) + ":";
        itemsTitle[2] = SentenceExtraction.getSentenceByTitle(1780, "di_\u6807\u9898\u79f0\u53f7", (String[][]) null) + ":";
        itemsTitle[3] = SentenceExtraction.getSentenceByTitle(1919, "di_\u6807\u9898\u94dc\u94b1", (String[][]) null) + ":";
        itemsTitle[4] = SentenceExtraction.getSentenceByTitle(1918, "di_\u6807\u9898\u7cae\u98df", (String[][]) null) + ":";
        itemsTitle[5] = SentenceExtraction.getSentenceByTitle(1781, "di_\u6807\u9898\u4eba\u53e3", (String[][]) null) + ":";
        itemsTitle[6] = SentenceExtraction.getSentenceByTitle(1782, "di_\u6807\u9898\u4ea7\u94b1", (String[][]) null) + ":";
        itemsTitle[7] = SentenceExtraction.getSentenceByTitle(1783, "di_\u6807\u9898\u4ea7\u7cae", (String[][]) null) + ":";
        itemsTitle[8] = SentenceExtraction.getSentenceByTitle(1784, "di_\u6807\u9898\u8d44\u6e90\u70b9", (String[][]) null) + ":";
        itemsTitle[9] = "" + SentenceExtraction.getSentenceByTitle(1984, "di_\u6807\u9898\u5c01\u5730", (String[][]) null);
        itemsTitle[10] = SentenceExtraction.getSentenceByTitle(148, "di_\u57ce\u6c60", (String[][]) null) + ":";

        for (int i = 0; i < ItemList.getItemNum("info"); i++) {
            int itemY = ItemList.getItemPos("info", i);
            // skip rows outside the visible area
            if (itemY - panelMainY > RoleManager.contentTabPos[3]) {
                continue;
            }
            if (itemY - panelMainY + labelHeigth <= 0) {
                continue;
            }
            itemY = labelY + itemY - panelMainY;
            UtilAPI.drawBox(5, labelX, itemY, lableWidth, labelHeigth);
            boolean isSel = (mainMenuIdx == 0 && sel == i);

            UtilAPI.drawString(itemsTitle[i], labelX + 5, itemY + (labelHeigth - FontH) / 2, 0, isSel ? 16383799 : 8321219);
            UtilAPI.drawString(data[i], labelX + 5 + BasePaint.getStringWidth(itemsTitle[i]), itemY + (labelHeigth - FontH) / 2, 0, isSel ? 16383799 : 8321219);
        }

        // Command buttons are drawn without highlight while a button-less row (3 to 5) is selected
        // or the menu focus is elsewhere.
        CommandList.draw("info", (sel < 6 && sel > 2) || mainMenuIdx != 0 ? false : true, false);
        // The clip saved before drawing is restored so later drawing is not limited to the tab
        // area.
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        if (Role.getLevel()>=99) {
            Share.drawShareBtn(contentTabPos[0]+contentTabPos[2]-BaseRes.getResWidth(10800,0)*3/2,contentTabPos[1]-BaseRes.getResHeight(10800,0)*3/2);
        }
    }

    public static int runInfo() {
        int reVal = -1;
        if (infostatus == 0) {
            reVal = runInfoPro();
        } else if (infostatus == 4) {
            // with a single fief, open it directly
            if (Fief.getCurFiefs().length == 1) {
                FiefManager.init();
                FiefManager.setCurFiefId(FiefManager.Fief_IDs[0]);
                PageMain.setStatus(12);
            } else {
                int idx = FiefManager.runComListChoose();
                if (idx == 0) {
                    reVal = 0;
                } else if (idx == 1) {
                    FiefManager.init();
                    FiefManager.setCurFiefId(FiefManager.Fief_IDs[FiefManager.ItemListIDx]);
                    PageMain.setStatus(12);
                }
            }


        } else if (infostatus == 2) {
            reVal = runResource();
        }else if (infostatus == 6){
            reVal = runCityDetail();
        } else if (infostatus == 1){
            reVal = TopListView.runTopAll();
        }




        return reVal;
    }

    public static void drawInfo() {

        if (infostatus == 0) {
            drawInfoPro();
        } else if (infostatus == 2) {
            drawResource();
        } else if (infostatus == 4) {
            if (Fief.getCurFiefs().length != 1)
                FiefManager.drawComListChoose();
        } else if (infostatus == 6) {
            drawCityDetail();
        }else if (infostatus == 1) {
            TopListView.drawTopAll();
        }

    }


    public static void initInfoPro(int sel) {
        prostatus = 0;
        initInfoProFief(sel);
        UIHandler.isDrawAlph = true;
    }

    public static int runInfoPro() {
        int reVal = -1;
        if (prostatus == 0) {
            reVal = runInfoProFief();
        } else if (prostatus == 11) {
            if (FiefManager.runProp() == 0) {
                reVal = 0;
            }
        } else if (prostatus == 102) {
            reVal = runFiefState();
        } else if (prostatus == 103) {
            // Results 0 and 1 from the property view both return to the fief state view.
            int res = FiefManager.runProp();
            if (res == 1 || res == 0) {
                prostatus = 102;
            }

        } else if (prostatus == 104) {
            if (UIHandler.runIllu() == 0) {
                prostatus = 0;
            }
        }
        return reVal;
    }

    public static void drawInfoPro() {
        if (prostatus == 0) {
            drawInfoProFief();
        } else if (prostatus == 11) {
            FiefManager.drawProp();
        } else if (prostatus == 102) {
            drawFiefState();
        } else if (prostatus == 103) {
            FiefManager.drawProp();
        } else if (prostatus == 104) {
            UIHandler.drawIllu();
        }
    }


    /**
     * frompro picks which figure is shown (1 or 2) and later indexes the cached DrenationInfo. The
     * totals are reset first because they are summed again over the current fiefs.
     */
    public static void initInfoProFief(int frompro) {
        allmoney = 0;
        allfood = 0;
        check_foodormoney = frompro;
        Fief_IDs = Fief.getCurFiefs();
        int fiefNum = Fief_IDs.length;
        int width = GAP_X * 2 + 40;
        int height = UtilAPI.getButtonHeight(8);
        int fiefheight = BaseRes.getResHeight(2468, 0);
        Panel_height = allpromoney_height + fiefheight;
        button_ItemlistReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - width - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - height, width, height};
        button_ProDrenation = new int[]{UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - height, width, height};
        ItemList.destroy("itemlists");
        // Each fief row is three font lines tall but never under 60 pixels.
        comListPanel = BasePaint.getFontHeight() * 3;
        if(comListPanel < 60){
            comListPanel = 60;
        }
        // Rows are added only when the list is created, returning 0; otherwise the list stays
        // empty and the totals stay 0.
        if (0 == ItemList.newItemList("itemlists", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + Panel_height + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - height - fiefheight - 25 - 15)})) {
            for (int i = 0; i < fiefNum; i++) {
                int fiefIdx = Fief.getIdx(Fief_IDs[i]);
                allmoney += Fief.getCoinAdd(fiefIdx);
                allfood += Fief.getFoodAdd(fiefIdx);
                ItemList.addItem("itemlists", comListPanel);
            }

        }


        ItemList.setFocus("itemlists", 0);
        ItemListIDx = 0;
        ItemList_MainIDx = 0;
    }

    public static int runInfoProFief() {

        boolean isMainKeyPressed = false;

        sel_pro = ItemList.getSelectIdx("itemlists");

        int choosePos = UtilAPI.runButtonSelect();
        if (choosePos == 0) {
            if (BaseInput.isPointerAction(1, button_ItemlistReturn[0], button_ItemlistReturn[1], button_ItemlistReturn[2], button_ItemlistReturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
                ItemList_MainIDx = 2;
                UtilAPI.initButtonSelect();
            }

            if (BaseInput.isPointerAction(1, button_ProDrenation[0], button_ProDrenation[1], button_ProDrenation[2], button_ProDrenation[3]) || BaseInput.isSingleKeyPressed(131072)) {
                ItemList_MainIDx = 1;
                UtilAPI.initButtonSelect();
            }


            // ItemList_MainIDx is 0 for the fief rows, 1 for the left button and 2 for the right
            // (return) button; keys 1 and 2 step it within 0..2 only while a button holds focus.
            if (ItemList_MainIDx != 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    if (ItemList_MainIDx != 0)
                        ItemList_MainIDx--;
                }
                else if (BaseInput.isSingleKeyPressed(65536)) {
                    isMainKeyPressed = true;
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (ItemList_MainIDx != 2)
                        ItemList_MainIDx++;
                }
                // Key events are cleared here so the item list run below does not also act on the
                // same key press.
                BaseInput.clearKeyEvent();
            }

            ItemListIDx = ItemList.runItemList("itemlists", 3);

            if (ItemList.getItemNum("itemlists") != 0) {
                // Results of 0x2710 (10000) and above mark a confirmed row, offset by 10000: 10002
                // means row 2 was picked, and it is treated like the main key on that row.
                if (ItemListIDx >= 0x2710) {
                    ItemListIDx = ItemListIDx - 0x2710;
                    ItemList_MainIDx = 0;
                    isMainKeyPressed = true;
                } else if (ItemListIDx == ItemList.getItemNum("itemlists")) {
                    ItemListIDx = ItemList.getItemNum("itemlists") - 1;
                    if (ItemListIDx == ItemList.getItemNum("itemlists") - 1) {
                        ItemList_MainIDx = 1;
                    }

                } else if (ItemListIDx == -1) {
                    ItemListIDx = 0;
                } else if (ItemListIDx <= -100) {
                    // A value of -100 or below encodes a row index as -(index + 100), so -103
                    // restores row 3; the list focus returns to the rows.
                    ItemListIDx = -ItemListIDx - 100;
                    ItemList_MainIDx = 0;
                }
            } else {
                // With no fiefs there is no row to focus, so the selection is forced onto the
                // buttons and never left at 0.
                if (ItemList_MainIDx == 0) {
                    ItemList_MainIDx = 1;
                }
            }

        }

        // choosePos 2 comes from the shared button selector and is handled the same as a main key
        // press on the current focus.
        if (isMainKeyPressed || choosePos == 2) {
            if (ItemList_MainIDx == 2) {
                BaseInput.clearState();
                return 0;
            } else if (ItemList_MainIDx == 1) {
                // show the cached info, or request it from the server first
                if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[check_foodormoney] != null) {
                    UIHandler.initIllu(UIHandler.DrenationInfo[check_foodormoney], check_foodormoney == 1 ? (short) 3674 : (short) 3675, null, 0);
                    prostatus = 104;
                } else {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null));
                    UIHandler.reqDrenationInfo((byte) check_foodormoney);
                }

            } else if (ItemList_MainIDx == 0) {
                BaseInput.clearState();
                prostatus = 102;
                initFiefState();
            }


        }
        return -1;
    }

	/*****显示类型 1 钱  2 粮***/
	static int check_foodormoney;

	/*****资源*******/
	static int allfood;

	/*******采集资源界面*********/
	static int[] button_ItemlistReturn;
	static int[] button_ProDrenation;// 采集

	static boolean proFlag; // 状态是否有进度条来判别

    static int  ItemList_Idx;        // ItemList对象索引

    static int ItemList_MainIDx; // ItemList中的选择对象

	public static void drawInfoProFief() {
		if(check_foodormoney == 1){
			UIHandler.drawComSecondUI((short)2715);
			
		}else if (check_foodormoney == 2){
			UIHandler.drawComSecondUI((short)2714);
		}
		int canleHeight = BaseRes.getResHeight(2468, 0);
		Panel_height = allpromoney_height + canleHeight;
		if(check_foodormoney == 1){
			BaseRes.drawPng(2468, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + allpromoney_height , 0);
		
		}else if(check_foodormoney == 2){
			BaseRes.drawPng(2467, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + allpromoney_height , 0);
		}
		int realx = UtilAPI.ComSecondUI_X + 10;
		// Row y is shifted by the list scroll offset (posInfo[4]) so items scroll inside the clip
		// set below.
		int realy = UtilAPI.ComSecondUI_CONTENT_Y + 10 + Panel_height - ItemList.getPosInfo("itemlists")[4];
		int realWidth = ItemList.getPosInfo("itemlists")[2] - 10;
		int comListPanel = RoleManager.comListPanel;
		UtilAPI.getButtonHeight(8);
		
		if(check_foodormoney == 1){
			UtilAPI.drawBox(5, realx - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, realWidth + 15, 25);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2198,"di_总产钱",(String[][])null) + " :"+""
			+ allmoney + "/" +  SentenceExtraction.getSentenceByTitle(1785,"di_标题时",(String[][])null), realx, UtilAPI. ComSecondUI_CONTENT_Y + 5+12 - BasePaint.getFontHeight()/2,  8321219, 0, 0);
		}else if(check_foodormoney == 2){
			UtilAPI.drawBox(5, realx - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, realWidth + 15, 25);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1786,"di_标题总产粮",(String[][])null) + " :"+""
			+ allfood + "/"+  SentenceExtraction.getSentenceByTitle(1785, "di_标题时", (String[][])null), realx, UtilAPI. ComSecondUI_CONTENT_Y + 5+12 - BasePaint.getFontHeight()/2,  8321219, 0, 0);
		}
		ItemList.drawScroll("itemlists", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10,UtilAPI.ComSecondUI_CONTENT_Y + allpromoney_height + canleHeight + 5, ItemList.getPosInfo("itemlists")[3]);
		UtilAPI.drawButton(button_ItemlistReturn[0],button_ItemlistReturn[1], 8, button_ItemlistReturn[2], 2547, ItemList_MainIDx == 2);
		// 采集按钮
		UtilAPI.drawButton(button_ProDrenation[0],button_ProDrenation[1], 8, button_ProDrenation[2], 2659, ItemList_MainIDx == 1);
		int itemNum = ItemList.getItemNum("itemlists");
		// With no items, the "list is empty" text is shown in place of the rows.
		if(itemNum == 0) { // 空列表
			int realX = UtilAPI.ComSecondUI_CONTENT_Y + 5;
			realWidth = realWidth + 15;
			UtilAPI.drawBox(5, realx - 5, realX, realWidth, ItemList.getPosInfo("itemlists")[3]);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5,"di_列表为空",(String[][])null), realx, UtilAPI. ComSecondUI_CONTENT_Y +10,  13421772, 0, 0); 
		} else {
			UIHandler.drawDownLine();
			// 画列表内容
			int[] Clip = BasePaint.getClip();
			BasePaint.setClip(realx - 5, UtilAPI.ComSecondUI_CONTENT_Y + Panel_height + 5 -3, realWidth, ItemList.getPosInfo("itemlists")[3]);
			int index = 0;
			while(index < ItemList.getItemNum("itemlists")){
				int itemPos = ItemList.getItemPos("itemlists", index);
				// Only rows that overlap the visible height, posInfo[3], are drawn; a row counts
				// as visible until its bottom, itemPos - offset + comListPanel, goes above 0.
				if(itemPos - ItemList.getPosInfo("itemlists")[4] < ItemList.getPosInfo("itemlists")[3] &&
						itemPos - ItemList.getPosInfo("itemlists")[4] + comListPanel > 0){
					UtilAPI.drawBox(5, realx - 5, 0+ realy -5 + itemPos, realWidth, comListPanel);
					// The highlight frame shows only while focus is in the list (ItemList_MainIDx
					// 0); 1 and 2 mark the collect and return buttons.
					if(ItemListIDx ==  index &&  ItemList_MainIDx == 0) {
						UtilAPI.drawBox(3, realx - 7,  0 + realy - 8 + itemPos, realWidth + 4, comListPanel + 6);
					}
					if(check_foodormoney == 1){
						drawpromoney(index, realx, realy - 5 + itemPos, realWidth, comListPanel);
					}else if(check_foodormoney == 2){
						drawprofood(index, realx, realy - 5 + itemPos, realWidth, comListPanel);
					}
				}
				index++;
			}
			// 恢复剪切区域
			BasePaint.setClip(Clip[0], Clip[1], Clip[2], Clip[3]);
		}
		
	}

	public static void initFiefState() {
		BOX_W = (UtilAPI. ComSecondUI_W) - 2 * 5;
		BOX1_H = (UtilAPI. ComSecondUI_CONTENT_H) - 15 - BH;
		
		int fiefStufCount = Fief.getFiefStateCoinPlusNum(Fief.getIdx(Fief_IDs[sel_pro]));
		
		// The extra last entry is the "return" command; the others are named open0, open1 and so
		// on, and runFiefState uses the same names to find them.
		String[] cmdName = new String[fiefStufCount + 1];
		for(int i = 0;i < cmdName.length;i++){
			if(i == cmdName.length-1){
				cmdName[i] = "return";
			}else{
				cmdName[i] = "open" + i;
			}
		}
		//创建列表
		ItemList.destroy("status");
		// Items are added only when the list was created (result 0), which gives one row per boost
		// slot.
		if(ItemList.newItemList("status", new short[]{
				(short) (UtilAPI.ComSecondUI_X  + 5), 
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + BasePaint.getFontHeight()),
				(short) BOX_W, 
				(short) (BOX1_H - 10 - BasePaint.getFontHeight())
		}) == 0){
			for(int index = 0;index < fiefStufCount;index++){
				ItemList.addItem("status", UIHandler.BH);
			}
		}
		//创建按钮
		Command.destroy("status");
		CommandList.destroy("status", true);
		for(int index = 0;index < cmdName.length - 1;index++){
			Command.newCmd(cmdName[index], 8, 2566, 2566, "", BW);
		}
		Command.newCmd(cmdName[cmdName.length - 1], 8, 2547, 2547, "", BW);
		if(CommandList.newCmdGroup("status") == 0){
			int x = UtilAPI.ComSecondUI_X + BOX_W - BW;
			int y = ItemList.getPosInfo("status")[1];
			short yOffset = ItemList.getPosInfo("status")[4];
			
			for(int index = 0;index < cmdName.length - 1;index++){
				int itemY = ItemList.getItemPos("status", index);
				CommandList.addGroupCmd("status", cmdName[index], x,y + itemY - yOffset);
				
				// proFlag is whatever the last drawFiefState pass left behind; when it is true
				// each command is pushed down one more font height than the one before it.
				if(proFlag == true){
					y+=BasePaint.getFontHeight();
				}
			}
			CommandList.addGroupCmd("status", cmdName[cmdName.length -1], x,UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 -BH);
			
		}
		
	}

	public static int runFiefState() {
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10 + BasePaint.getFontHeight();
		int x = UtilAPI.ComSecondUI_X + BOX_W - BW;
		
		int fiefStufCount = 0;
		if(check_foodormoney == 1){
			fiefStufCount = Fief.getFiefStateCoinPlusNum(Fief.getIdx(Fief_IDs[sel_pro]));
		}else if(check_foodormoney == 2){
			fiefStufCount = Fief.getFiefStateCoinPlusNum(Fief.getIdx(Fief_IDs[sel_pro]));
		}
		
		// One slot longer than the boost count, so the loop below can run to index fiefStufCount
		// inclusive; that last entry stays 0 unless the fill loops overwrite it.
		long[] times = new long[fiefStufCount + 1];
		int index = 0;
		int fiefIdx = Fief.getIdx(Fief_IDs[sel_pro]);
		// Slot 0 first holds the build queue time, then the coin or food loop below overwrites it
		// whenever the boost count is at least 1.
		times[index] = Fief.getBuildQueuePlusTime(fiefIdx, 0);
		
		if(check_foodormoney == 2){
			for(int i = 0;i < Fief.getFiefStateCoinPlusNum(fiefIdx);i++){
				times[i] =Fief.getFoodPlusTime(fiefIdx, i);
			}
		}else if(check_foodormoney == 1){
			for(int i = 0;i < Fief.getFiefStateCoinPlusNum(fiefIdx);i++){
				times[i] =Fief.getCoinPlusTime(fiefIdx, i);
			}
		}
		
		// Runs to fiefStufCount inclusive, so it also resets an "open" command and list item for
		// the slot past the last boost; with 3 boosts it touches open0 to open3.
		for(int index1 = 0;index1 <= fiefStufCount;index1++){
			if(times[index1] > 0){
				Command.resetShowRes("open" + index1, 2579, 2579);
				// A slot with time left gets a taller row, two font heights minus 6, to fit the
				// remaining time line drawn by drawFiefState.
				ItemList.setItem("status", index1,BasePaint.getFontHeight() * 2 - 6);
				
			}else{
				Command.resetShowRes("open" + index1, 2566, 2566);
				ItemList.setItem("status", index1, UIHandler.BH);
			}
		}
		String cmd = CommandList.run("status",3);
		byte key = CommandList.getSelectIdx("status");
		// Only a command id ending in "2" is handled; the return command is the last one in the
		// group, so a key equal to fiefStufCount leaves the panel, and any lower key opens the
		// boost item screen for that slot.
		if(cmd.endsWith("2")){
			if(key == fiefStufCount){
				
				BaseInput.clearState();
				CommandList.destroy("status", true);
				
				return 0;
			}
			prostatus = 103;
			FiefManager.initMainMenu();
			FiefManager.setCurFiefId(Fief_IDs[sel_pro]);
			if(check_foodormoney == 1){
				if(key == 0){
					FiefManager.initProp(Fief.getCoinPlusItemActType(fiefIdx, 0), 4610);
				}else if(key == 1){
					FiefManager.initProp(Fief.getCoinPlusItemActType(fiefIdx, 1), 4610);
				}else if(key == 2){
					FiefManager.initProp(Fief.getCoinPlusItemActType(fiefIdx, 2), 4610);
				}
			}else if(check_foodormoney == 2){
				if(key == 0){
					FiefManager.initProp(Fief.getFoodPlusItemActType(fiefIdx, 0), 4612);
				}else if(key == 1){
					FiefManager.initProp(Fief.getFoodPlusItemActType(fiefIdx, 1), 4612);
				}else if(key == 2){
					FiefManager.initProp(Fief.getFoodPlusItemActType(fiefIdx, 2), 4612);
				}
			}
			
			BaseInput.clearState();
		}
		// Focus only follows keys up to the return slot; a larger selection index leaves the list
		// focus unchanged.
		if(key <= fiefStufCount){
			ItemList.setFocus("status", key);
		}
		ItemList.runItemList("status", 2);
		// Commands are moved after runItemList so they track the scrolled item positions of this
		// frame.
		for(int index1 = 0;index1 <= fiefStufCount;index1++){
			CommandList.setGroupCmdPos("status", "open" + index1, x, ItemList.getItemPos("status", index1) + y);
		}
		
		// Pressing this key closes the panel the same way as the return command: input is cleared
		// and the "status" group destroyed before returning 0.
		if(BaseInput.isSingleKeyPressed(262144)) {
			BaseInput.clearState();
			
			CommandList.destroy("status", true);
			
			return 0;
		}
		// -1 keeps the panel open; 0 tells the caller to leave it.
		return -1;
	}

	public static void drawFiefState() {
		UIHandler.drawComSecondUI((short)2774);
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;
		
		int full = 0;
		long[] times = null;
		String[] title = null;
		
		if(check_foodormoney == 1){
			full = Fief.getFiefStateCoinPlusNum(Fief.getIdx(Fief_IDs[sel_pro]));
		}else if(check_foodormoney == 2){
			full = Fief.getFiefStateFoodPlusNum(Fief.getIdx(Fief_IDs[sel_pro]));
		}
		times = new long[full];
		title = new String[full];
		int fiefIdx = Fief.getIdx(Fief_IDs[sel_pro]);
		if(check_foodormoney == 1){
			for(int index = 0;index < Fief.getFiefStateCoinPlusNum(fiefIdx);index++){
				times[index] = Fief.getCoinPlusTime(fiefIdx, index);
				title[index] = SentenceExtraction.getSentenceByTitle(723, "di_提示铜钱增产", (String[][])null) + Fief.getCoinPlus(fiefIdx, index) + "%";
			}
		}else if(check_foodormoney == 2){
			for(int index = 0;index < Fief.getFiefStateFoodPlusNum(fiefIdx);index++){
				times[index] = Fief.getFoodPlusTime(fiefIdx, index);
				title[index] = SentenceExtraction.getSentenceByTitle(722, "di_提示粮食增产", (String[][])null) + Fief.getFoodPlus(fiefIdx, index) + "%";
			}
		}
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		String label = SentenceExtraction.getSentenceByTitle(724, "di_提示当前封地", (String[][])null) + "：";
		int wid = BasePaint.getStringWidth(label);
		UtilAPI.drawString(label, x, y,
				0, 3381657);
		
		UtilAPI.drawString(Fief.getName(fiefIdx),wid + x, y,
				0, 8321219);
		
		int ly = ItemList.getPosInfo("status")[1];
		int ih = ItemList.getPosInfo("status")[3];
		int iY = ItemList.getPosInfo("status")[4];
		int[] tempClip = BasePaint.getClip();
		BasePaint.setClip(x, ly, BOX_W, ih + 50);
		// The last list item belongs to the return command and has no title, so it is skipped.
		for(int index = 0;index < ItemList.getItemNum("status")-1;index++){
			int itemY = ItemList.getItemPos("status", index);
			String text = title[index];
			UtilAPI.drawString(text, x, (itemY + ly) - iY, 0, 3381657);
			CommandList.draw("status", true, false);
			
			// Each slot with time left adds one font height to ly and iY, pushing later rows down
			// by the extra line. proFlag ends up holding only the state of the last slot drawn,
			// and initFiefState reads it.
			if(times[index] > 0){
				// 剩余时间
				UtilAPI.drawString(
						SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",(String[][])null) + "：" 
								+UtilAPI.secondToClockType(times[index]) , 
						x, (itemY + ly) - iY + BasePaint.getFontHeight(), 
						0, 8321219);
				// Both values move together, so (itemY + ly) - iY does not shift this row.
				ly += BasePaint.getFontHeight();
				iY += BasePaint.getFontHeight();
				proFlag = true;
			}else{
				proFlag = false;
			}
		}
		BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);
	}

	public static void drawpromoney(int index, int realx, int realy, int realWidth, int comListPanel) {
		// The row is highlighted only while list focus is active and this row is the selected
		// fief.
		boolean color = ItemList_MainIDx == 0 &&  sel_pro == index;
		int Idx = Fief.getIdx(Fief_IDs[index]);

			short resId = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, Fief.getLevel(Idx)), 0);
			int height = BaseRes.getResHeight(resId, 0);
			
			int width = BaseRes.getResWidth(resId, 0);
			int drawY = realy + (comListPanel-height)/2;
			BaseRes.drawPng(resId, realx, drawY, 0);
			UtilAPI.drawString(Fief.getName(Idx), 5 + realx + width, drawY, 0, color ? 8321219 : UIHandler.SysFontColor[2]);
			UtilAPI.drawString(Fief.getCoinAdd(Idx) + "/" +  SentenceExtraction.getSentenceByTitle(1785, "di_标题时", (String[][])null), 5 + realx + width, drawY + BasePaint.getFontHeight(), 0, color ? UIHandler.SysFontColor[0] : 8421504);
	}
	public static void drawprofood(int index, int realx, int realy, int realWidth, int comListPanel) {
		boolean color = ItemList_MainIDx == 0 &&  sel_pro == index;
		int Idx = Fief.getIdx(Fief_IDs[index]);

			short resId = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(2, Fief.getLevel(Idx)), 0);
			int height = BaseRes.getResHeight(resId, 0);
			
			int width = BaseRes.getResWidth(resId, 0);
			int drawY = realy + (comListPanel-height)/2;
			BaseRes.drawPng(resId, realx, drawY, 0);
			UtilAPI.drawString(Fief.getName(Idx), 5 + realx + width, drawY, 0, color ? 8321219 : 8421504);
			UtilAPI.drawString(Fief.getFoodAdd(Idx) + "/" +  SentenceExtraction.getSentenceByTitle(1785, "di_标题时", (String[][])null), 5 + realx + width, drawY + BasePaint.getFontHeight(), 0, color ? UIHandler.SysFontColor[0] : 8421504);
	}

	public static void initInfoResource() {
		prostatus = 2;
		Expedition.initSource();
	}
	
	public static int runResource() {

		if(prostatus == 2) {
			return Expedition.runSource();
		}else if(prostatus == 3){
			int act = UtilAPI.runComTip();
			if(act == 0) { // 确定
				// The resource to give up is looked up by sel in the current Mine id list; mNum is
				// decremented locally without waiting for the server.
				Expedition.reqGiveUpResource(Mine.getIds()[sel]);
				
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(651, "di_提示放弃资源", (String[][])null));
				--mNum;
				return 0;
			}else if(act == 1) { // 取消
				// Cancelling returns to the source list state 2 without sending a request.
				prostatus = 2;
			}
		}else if(prostatus == 5) {
			return Expedition.runSource();	
		}
		return -1;
	}

	public static void drawResource() {

		if(prostatus == 2) {
			Expedition.drawSource();
		}else if(prostatus == 3){
			UtilAPI.drawComTip();	
		}else if(prostatus == 5) {
			Expedition.drawSource();	
		}
	}

	public static void initInfoResoPanel() {

		// 资源采集列表
		mNum = Role.getMineNum();
		Mine_IDs = Mine.getIds();
		// Button width: two gaps plus 40, e.g. GAP_X 10 gives 60.
		int width = GAP_X *2 + 40;

		// 返回按钮坐标
		int button_Height = UtilAPI.getButtonHeight(8);
		button_ItemlistReturn1 =  new int[]{
				(UtilAPI. ComSecondUI_X + UtilAPI. ComSecondUI_W) - width - 5,
				(UtilAPI. ComSecondUI_Y + UtilAPI. ComSecondUI_H) - 5 - button_Height,
				width,
				button_Height
		};
		
		// Minelength is 0 when there are no ids, so loops over the mine list never index a null
		// array.
		if(Mine_IDs != null){
			Minelength = Mine_IDs.length;
		}else{
			Minelength = 0;
		}
		
		fulishMine();

		ItemList_Idx = 0x01;
		ItemListIDx = 0x00; // 默认选择第一个

	}


	static void fulishMine() {
		int button_Height = UtilAPI.getButtonHeight(8);
		int resHeight =  BaseRes.getResHeight(2474, 0);
		// Content height minus the resource header, button, and 15+10+5 of margins.
		int realHeight = UtilAPI.ComSecondUI_CONTENT_H - 15 - resHeight - button_Height - 10 -5;	
		int realWidth = UtilAPI.ComSecondUI_W - 15;
		ItemList.destroy("resourcelist");
		// Row height is three font lines, never less than 60; for example a 16 px font gives 48,
		// which is raised to 60.
		if((comListPanel  = BasePaint.getFontHeight() * 3 ) < 60) {
			comListPanel = 60;
		}

		ItemList.newItemList("resourcelist", new short[] {
				(short)  (UtilAPI. ComSecondUI_X + 5) ,
				(short)   (UtilAPI.ComSecondUI_CONTENT_Y  + resHeight + 10),
				(short) realWidth,
				(short) realHeight 
		});
		// With no mine ids the list is left empty and no focus is set.
		if(Mine_IDs != null) {
			for(int i = 0; i < Minelength; ++i) {
				ItemList.addItem("resourcelist",comListPanel);
			}
			ItemList.setFocus("resourcelist", 0);
		}
	}

	static int[] button_ItemlistReturn1;//大界面返回按钮
	static int[] button_LookReturn;// return button of the city say panel

	/**
	 * Per-frame input handler for the resource-point list; returns 0 to leave the panel and -1 to
	 * stay.
	 */
	public static int runInfoResoPanel() {
		int button_click = UtilAPI.runButtonSelect();
		boolean btnMoveClick = false;
		if (button_click == 0) {
			// Checked before the list runs, so a tap on the return button or the right soft key
			// always leaves the panel, whatever the list state.
			if(BaseInput.isPointerAction(1, button_ItemlistReturn1[0], button_ItemlistReturn1[1], button_ItemlistReturn1[2], button_ItemlistReturn1[3])
					|| BaseInput.isSingleKeyPressed(262144)){// return button tapped or right soft key
				ItemList_Idx = 1;
				UtilAPI.initButtonSelect();
				return -1;
			}

			// ItemList_Idx 1 means the return button has focus and 0 means the list has it; up or
			// down moves focus from the button back to the list.
			if (ItemList_Idx != 0)
			{
				if (BaseInput.isSingleKeyPressed(1))
				{
					if (ItemList_Idx == 1)
						ItemList_Idx = 0;
				} else if (BaseInput.isSingleKeyPressed(65536))
				{
					btnMoveClick= true;
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (ItemList_Idx == 1)
						ItemList_Idx = 0;
				}
				// Clear the key event so that runItemList below does not handle the same press a
				// second time.
				BaseInput.clearKeyEvent();
			}


			ItemListIDx = ItemList.runItemList("resourcelist", 3);

			if (ItemList.getItemNum("resourcelist") != 0) {

				// results from 10000 on mark a confirmed item
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					ItemList_Idx = 0;
					btnMoveClick = true;

				} else if (ItemListIDx == ItemList.getItemNum("resourcelist")) {

					// Focus went past the end of the list: keep the selection on the last item and
					// move focus down to the return button (ItemList_Idx 1).
					ItemListIDx = ItemList.getItemNum("resourcelist") - 1;

					if (ItemListIDx == (ItemList.getItemNum("resourcelist") - 1))
					{
						ItemList_Idx = 1;
					}
				} else
					if (ItemListIDx == -1)
					{
						ItemListIDx = 1;
					}
				else if (ItemListIDx <= -100)
				{
					// Undo the touch offset, e.g. -102 gives item 2, and put focus back on the
					// list.
					ItemListIDx = -(ItemListIDx + 100);
					ItemList_Idx = 0;
				}
			}
		}

		if (ResourReq) {
			UtilAPI.showHourGlass();
		}

		sel = ItemList.getSelectIdx("resourcelist");

		// Starts the action on a confirmed list item, the centre key, or a UtilAPI button result
		// of 2; focus decides whether that leaves the panel or opens the mine detail.
		if (btnMoveClick || button_click == 2) {
			if (ItemList_Idx == 1) {
				BaseInput.clearState();
				initTabInfo();
				return 0;
			} else if (ItemList_Idx == 0) {
				// Indexes Mine.getIds() with the list selection, so the list order has to match
				// Mine.getIds().
				Expedition.initSourceDetail(Mine.getIds()[sel], sel);
				Expedition.SourceStatus = 1;
			}
		}

		return -1;
	}

	public static void drawInfoResoPanel() {
		// Mine_IDs stays null until the mine list has arrived; while it is null, show the
		// hourglass and the "requesting" text in place of the list.
		if (Mine_IDs == null) {
			isReq = true;
		} else {
			isReq = false;
		}
		ResourReq = isReq;


		int fontwidth = UtilAPI.getNumW(5);
		// Right-aligns a five-cell count (sign, owned, separator, max, sign) using the width of
		// digit font 5, leaving a margin of about one more cell.
		int x = UtilAPI.ComSecondUI_X + 5 + UtilAPI.ComSecondUI_W
				- 10 - fontwidth * 6;
		UIHandler.drawComSecondUI((short) 2811);

		int titleIconH = BaseRes.getResHeight(2474, 0);
		// Vertically centres the count on the title icon: the midpoint of the icon's top and
		// bottom edges, minus half the digit height.
		int y = (UtilAPI.ComSecondUI_CONTENT_Y + 5
				+ UtilAPI.ComSecondUI_CONTENT_Y + titleIconH + 5 + 2)
				/ 2 - UtilAPI.getNumH(5) / 2;

		BaseRes.drawPng(2474, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
		UtilAPI.drawSign(14, 5, x, y);
		UtilAPI.drawNum(5, Role.getMineNum(), -1, x + fontwidth, y, true);
		UtilAPI.drawSign(11, 5, x + 2 * fontwidth, y);
		UtilAPI.drawNum(5, Role.getMineMax(), -1, x + 3 * fontwidth, y, true);
		UtilAPI.drawSign(15, 5, x + 4 * fontwidth, y);

		UtilAPI.drawButton(button_ItemlistReturn1[0], button_ItemlistReturn1[1], 8,
				button_ItemlistReturn1[2], 2547, ItemList_Idx == 1);

		int x_m = UtilAPI.ComSecondUI_X + 10;
		int nItemW = comListPanel;

		if ((ItemList.getItemNum("resourcelist") != 0) && !isReq) {
			int y_m = UtilAPI.ComSecondUI_CONTENT_Y + 10 + titleIconH + 10
					- (ItemList.getPosInfo("resourcelist")[4]);
			int listW = ItemList.getPosInfo("resourcelist")[2] - 10;
			ItemList.drawScroll("resourcelist", UtilAPI.ComSecondUI_X
							+ UtilAPI.ComSecondUI_W - 10,
					UtilAPI.ComSecondUI_CONTENT_Y + titleIconH + 5,
					ItemList.getPosInfo("resourcelist")[3]);

			UIHandler.drawDownLine();
			int clip[] = BasePaint.getClip();
			int boxX = x_m - 5;
			BasePaint.setClip(boxX, UtilAPI.ComSecondUI_CONTENT_Y
							+ titleIconH + 10 - 3,
					listW,
					ItemList.getPosInfo("resourcelist")[3]);
			for (int t = 0; t < ItemList.getItemNum("resourcelist"); t++) {
				int pos = ItemList.getItemPos("resourcelist", t);
				// Only draws items that overlap the visible window: the item top is above the clip
				// bottom, and its bottom (top + average item height - 3) is below the list top.
				if ((pos - ItemList.getPosInfo("resourcelist")[4]) < ItemList.getPosInfo("resourcelist")[3]) {
					if ((pos - ItemList.getPosInfo("resourcelist")[4] +
							ItemList.getPosInfo("resourcelist")[5] / ItemList.getItemNum("resourcelist") - 3) > 0) {

						UtilAPI.drawBox(5, boxX, y_m - 5 + pos, listW, nItemW);
						if (ItemListIDx == t) {
							if (ItemList_Idx == 0)
								UtilAPI.drawBox(3, x_m - 7, y_m - 8 + pos,
										listW + 4, nItemW + 6);
						}
						drawResourceDetial(t, x_m, y_m - 5 + pos, listW, nItemW);
					}
				}
			}
			// Restores the clip saved before the list was drawn, so later drawing is not cut to
			// the list area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		} else {
			UtilAPI.drawBox(5, x_m - 5,
					UtilAPI.ComSecondUI_CONTENT_Y
							+ titleIconH + 2 + 5,
					UtilAPI.ComSecondUI_W - 15,
					UtilAPI.ComSecondUI_CONTENT_H - 15
							- UIHandler.BH - 10 - 8);
			UtilAPI
					.drawStokeText(isReq
									? SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", (String[][]) null)
									: SentenceExtraction.getSentenceByTitle(1856,
									"di_\u63d0\u793a\u672a\u5360\u9886\u8d44\u6e90\u70b9", (String[][]) null),
							x_m,
							UtilAPI.ComSecondUI_CONTENT_Y
									+ titleIconH
									+ 2 + 10,
							0xCCCCCC, 0, 0);
		}
	}

	/**
	 * Draws one mine row: an icon centred vertically in h, then three text lines one font height
	 * apart (level and name, output per time unit, storage).
	 */
	public static void drawResourceDetial(int i, int x, int y, int w, int h) {
		boolean isSel = (CityList_Idx == 0 && sel == i);
		// Mine_IDs[i] must be a known mine id; its position in the Mine tables may differ from i.
		int index = Mine.getIdx(Mine_IDs[i]);
		MineProductNum = Mine.getReserves(index);
		int resID = Mine.getMineResId(Mine.getType(index));
		int iconH = BaseRes.getResHeight(resID, 0);
		int iconW = BaseRes.getResWidth(resID, 0);
		BaseRes.drawPng(resID, x,
				y + (h - iconH) / 2, 0);

		String[][] index2 = null;
		String sProduction = SentenceExtraction.getSentenceByTitle(613,
				"di_\u4ea7\u91cf",
				index2);
		String sProductionTime = SentenceExtraction.getSentenceByTitle(1785,
				"di_\u6807\u9898\u65f6",
				index2);
		String sStorage = SentenceExtraction.getSentenceByTitle(1787,
				"di_\u6807\u9898\u50a8\u91cf",
				index2)
				+ "：";

		// resource name with its level
		index2 = new String[][]{{"\u7b49\u7ea7",
				""
						+ Mine.getLevel(index)}};
		String title = SentenceExtraction.getSentenceByTitle(2267,
				"re_\u7b49\u7ea7",
				index2) + Mine.getName(index);
		UtilAPI.drawString(title, x + 5 + iconW + GAP_X, y,
				0, isSel ? 0x7EF8C3 : UIHandler.SysFontColor[2]);
		// Resource + time
		UtilAPI.drawString(sProduction, x + 5 + iconW + GAP_X, y
						+ BasePaint.getFontHeight(),
				0, isSel ? 0x339999 : UIHandler.SysFontColor[2]);


		String product = Mine.getProductivity(index) + "/" + sProductionTime;

		UtilAPI.drawString(product, x + 5 + iconW + GAP_X + BasePaint.getStringWidth(sProduction),
				y + BasePaint.getFontHeight(), 0, isSel ? UIHandler.SysFontColor[0]
						: UIHandler.SysFontColor[2]);

		// STORAGE
		UtilAPI.drawString(sStorage, x + 5 + iconW + GAP_X,
				y + BasePaint.getFontHeight() * 2, 0, isSel ? 0x339999 : UIHandler.SysFontColor[2]);
		int storeage = Mine.getReserves(index);
		UtilAPI.drawString("" + storeage,
				x + 5 + iconW + GAP_X + BasePaint.getStringWidth(sStorage),
				y + BasePaint.getFontHeight() * 2, 0, isSel ? UIHandler.SysFontColor[0]
						: UIHandler.SysFontColor[2]);
	}

	/**
	 * Gathers the cities the player owns. With none, it goes straight to the city-say page
	 * (prostatus 7); otherwise it shows the owned-city panel (prostatus 6) from page 0.
	 */
	public static void initCityDetail() {
		isCityManager = false;
		CityManager.ManageStatus = 100;
		CityManager.statusCity = 100;
		// The count comes from City.getCurIds() but ownership is tested on City.getIds(), so both
		// arrays are assumed to be the same length and order.
		int cityNum = City.getCurIds().length;
		int omNum = 0;
		for (int i = 0; i < cityNum; i++) {

			if (City.isCityOwner(City.getIds()[i])) {
				omNum++;
			}
		}

		// 主页
		if (omNum == 0) {
			prostatus = 7;
			initCitySay();
		} else {

			// Second pass fills an array sized exactly to the count from the first pass; k ends
			// equal to omNum.
			OWERCITY_IDS = new long[omNum];
			int k = 0;
			for (int i = 0; i < cityNum; i++) {

				if (City.isCityOwner(City.getIds()[i])) {
					OWERCITY_IDS[k] = City.getCurIds()[i];
					k++;
				}
			}

			prostatus = 6;
			curPage = 0;
			initCityPanel();
		}
	}

	/**
	 * Steps the current prostatus sub-page. A return of 0 leaves the city detail; -1 stays. Some
	 * states move to another prostatus value instead.
	 */
	public static int runCityDetail()
	{
		int r = -1;

		if (prostatus == 6) {
			r = runCityPanel();
		} else if (prostatus == 7) {
			r = runCitySay();
		} else if (prostatus == 29) {
			if (runExamCity() == 0) {
				// ManageStatus 93, 95 and 97 mark entry from the city manager, so leaving goes
				// back to that menu and not to sub-page 20.
				if(CityManager.ManageStatus == 93){
					return 0;
				}
				prostatus = 20;
			}
		}else if (prostatus == 31) {
			if(CityManager.runDretination() == 0){
				prostatus = 29;
			}
		} else if (prostatus == 30) {
			r = runExpelFiel();
		} else if (prostatus == 34) {
			r = UtilAPI.runComTip();

			if (r == 0)
			{
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(102,
						"di_\u8054\u7f51\u5237\u65b0\u4e2d", (String[][]) null));
				CityManager.reqCityFiefList(city_sel, CityName, 1);
				r = -1;
			}
		} else if (prostatus == 32) {
			r = FiefManager.runProp();
			if (r == 1)
			{
				r = -1;
			}
		} else if (prostatus == 40) {
			runTalent();
		} else if (prostatus == 50) {
			// runAdjust returns -100 for cancel, a tax rate of 0 or more for confirm, and other
			// negative values while still running.
			long adjust = CountryManager.runAdjust();
			if(CityManager.ManageStatus == 97)
			{
				if(adjust == -100L){
					CityManager.status = CityManager.STATUS_MAINMENU;
				}else if(adjust>=0L){

					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1858,
							"di_\u63d0\u793a\u7a0e\u7387\u8c03\u6574", (String[][]) null));
					CityManager.reqCityResetTax(CityManager.cityId,
							CityManager.cityName, (int)adjust);
					CityManager.status = CityManager.STATUS_MAINMENU;
				}
			}
			else{
				if(adjust == -100L){
					prostatus = 20;
				}else if(adjust>=0L){
					CityManager.reqCityResetTax(city_sel, City
							.getNames(city_sel), (int)adjust);
					if(RateFlag){
						prostatus = 20;
					}
				}
			}

		} else if (prostatus == 60) {
			runGarriManage();
		} else if (prostatus == 61) {

			int info = CityManager.runInfoAnnounce();
			if(info == 0 ){
				if(CityManager.ManageStatus == 95){
					CityManager.status = CityManager.STATUS_MAINMENU;
				}else{
					prostatus = 20;
				}
			}else if(info == 1){
				// A notice request is sent only when the text has changed.
				if(!CityManager.announce.equals(City.getNotices(CityManager.cityId))){
					CityManager.reqModifyNotice(CityManager.cityId, null,
							CityManager.announce);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1788,
							"di_\u6807\u9898\u4fee\u6539\u516c\u544a", (String[][]) null));
				}
				if(CityManager.ManageStatus == 95){
					CityManager.status = CityManager.STATUS_MAINMENU;
				}else{
					prostatus = 20;
				}
			}
		}else if(prostatus == 23){
			runGarrisonUp();
		}else if(prostatus == 70){
			runTaxChange();
		}else if(prostatus == 80){
			runHomeDown();
		}else if(prostatus == 53){
			runExpelUp();
		}else if(prostatus == 21){
			CityManager.setCurCity(city_sel);
			PageMain.setStatus(10);
		}else if(prostatus == 24){

			int ret = FiefManager.runComListChoose();
			if(ret == 0)
			{
				return 0;
			}else if(ret == 1)
			{
				prostatus = 2;
				Expedition.initExped(null, 5,
						city_sel, CityName);
			}
		}else if(prostatus == 2){
			int ret = Expedition.runExped();

			if(ret == 0 || ret == -100)
			{
				return 0;
			}
		}else if(prostatus == 63)
		{
			int i = FiefManager.runComListChoose();
			if(i == 1)
			{
				prostatus = 64;
				long[] numb = new long[1];
				numb[0] = FiefManager.garrisonGenerals[sel];
				// Fief.getIdx takes an int, so the long fief id is narrowed here.
				Expedition.fiefIdx = Fief.getIdx((int)FiefManager.Fief_IDs[FiefManager.ItemListIDx]);
				Expedition.initExped(numb, 8,
						FiefManager.Fief_IDs[FiefManager.ItemListIDx], Fief.getName(Expedition.fiefIdx));
			}
			else if(i == 0)
			{
				prostatus = 60;
			}
			else{
				return i;
			}
		}else if(prostatus == 22){
			CityManager.run();
		}else if(prostatus == 64){
			r = Expedition.runExped();

			// Returns from the expedition with -100 as a normal leave (0); any other result is
			// passed through.
			if(r == -100)
			{
				return 0;
			}
			return r;
		}
		return r;
	}

	/**
	 * Drawing mirrors runCityDetail state for state; sub-page 23 draws the garrison view under its
	 * pop-up.
	 */
	public static void drawCityDetail() {
		if (prostatus == 6) {
			drawCityPanel();
		} else if (prostatus == 7) {
			drawCitySay();
		} else if (prostatus == 29) {
			drawExamCity();
		}else if (prostatus == 31) {
			CityManager.drawDretination();
		}else if (prostatus == 30) {
			drawExpelFiel();
		} else if (prostatus == 34) {
			UtilAPI.drawComTip();
		} else if (prostatus == 32) {
			FiefManager.drawProp();
		} else if (prostatus == 40) {
			drawTalent();
		} else if (prostatus == 50) {
			CountryManager.drawAdjust();
		} else if (prostatus == 60) {
			drawGarriManage();
		} else if (prostatus == 61) {
			CityManager.drawInfoAnnounce(2788, null);
		}else if(prostatus == 23){
			drawGarriManage();
			drawGarrisonUp();
		}else if(prostatus == 70)
		{
			drawTaxChange();
		}else if(prostatus == 80){
			drawHomeDown();
		}else if(prostatus == 53){
			drawExpelUp();
		}else if(prostatus == 21){
			CityManager.drawMainMenu();
		}else if(prostatus == 24){
			FiefManager.drawComListChoose();
		}else if(prostatus == 2){
			Expedition.drawExped();
		}else if(prostatus == 63){
			FiefManager.drawComListChoose();
		}else if(prostatus == 22){
			CityManager.draw();
		}else if(prostatus == 64){
			Expedition.drawExped();
		}
	}




	/**
	 * Rebuilds the city-say info panel: destroys any old panel of that name, places the return
	 * button at the bottom right, and sizes the scroll area to the full text height.
	 */
	public static void initCitySay() {
		InfoPanel.destroy(Infopanel_CitySay);
		int buttonW = GAP_X * 2 + 40;
		int h;
		int buttonIndentTopBottom = UtilAPI.getButtonHeight(8);
		h = UtilAPI.ComSecondUI_Y
				+ 10
				+ BaseRes.getResHeight(2933, 0);

		int H = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonIndentTopBottom
				- 20 - h;

		button_LookReturn = new int[4];
		button_LookReturn[0] = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW - 5;
		button_LookReturn[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- buttonIndentTopBottom;
		button_LookReturn[2] = buttonW;
		button_LookReturn[3] = buttonIndentTopBottom;
		Look_MainIDx = 0;

		short cityframe[] = new short[4];
		cityframe[0] = (short)(UtilAPI.ComSecondUI_X + 5);
		cityframe[1] = (short)(h + 5);
		cityframe[2] = (short)(BaseUtil.getScreenW()
				- 10
				- UtilAPI.ComSecondUI_X * 2);
		cityframe[3] = (short)H;

		InfoPanel.newInfoPanel(Infopanel_CitySay, cityframe );

		// Width subtracts an extra 10 beyond the frame width, leaving room for the text inset
		// inside the frame.
		int tLen = UtilAPI.getStringInRectHeight(
				CitySaystr, BaseUtil.getScreenW()
						- 10 - UtilAPI.ComSecondUI_X * 2
						- 10);
		InfoPanel.setSize(Infopanel_CitySay, cityframe[2], tLen);
	}

	public static int runCitySay() {
		// 退出
		boolean Action = false;

		int button_click = UtilAPI.runButtonSelect();
		if (button_click == 0) {
			if (BaseInput.isPointerAction(1,
					button_LookReturn[0], button_LookReturn[1],
					button_LookReturn[2], button_LookReturn[3])
					|| BaseInput.isSingleKeyPressed(262144))
			{
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
			}

			Action = BaseInput.isSingleKeyPressed(65536);

			InfoPanel.run(Infopanel_CitySay, 3);
		}

		// Leaves only when the return button has focus (Look_MainIDx 0).
		if ((Action || button_click == 2) && Look_MainIDx == 0) {
			return 0;
		}

		return -1;
	}

	// 界面按钮
	static int[] button_CitylistReturn;

	public static void drawCitySay() {
		UIHandler.drawComSecondUI((short) 3498);
		int px = UtilAPI.ComSecondUI_X + 5;
		int py = UtilAPI.ComSecondUI_Y + 10
				+ BaseRes.getResHeight(2933, 0);
		int ph = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- BasePaint.getFontHeight() - 10 - py;
		short drawOffset = valneRen.game.comUI.InfoPanel.getPosInfo(
				Infopanel_CitySay)[5];
		// 背景
		UtilAPI.drawBox(5, px, py,
				BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, ph);
		// 滚动条
		int innerX = px;
		int innerY = py;
		int innerH = ph;
		int innerW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		InfoPanel.drawScroll(Infopanel_CitySay, innerX + innerW - 8,
				innerY + 2, innerH - 4);
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(CitySaystr, px + 5, py + 2 - drawOffset, px
				+ 5, py + 5, BaseUtil.getScreenW() - 10
				- UtilAPI.ComSecondUI_X * 2 - 10, ph - 4);
		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1],
				8, button_LookReturn[2],
				2547, Look_MainIDx == 0);
	}

	static void setPage(int page) {

		int title_hei;
		int but_hei;
		int museListNum; // 数据长度

		title_hei = BaseRes.getResHeight(2784, 0);
		but_hei = UtilAPI.getButtonHeight(8);

		curPage = page;
		// Item count for the current page: full pages get everyLength rows, and only the last page
		// gets the remainder, e.g. 25 ids at 10 per page give 10, 10 and 5.
		museListNum = valneRen.data.City.getCurOwnerIds().length
				% (everyLength == 0 ? 1 : everyLength) == 0 ? everyLength
				: (curPage + 1 == maxPage ? valneRen.data.City.getCurOwnerIds().length
						% everyLength : everyLength);

		ItemList.destroy("citylist");
		// 获得Item的高度
		comListPanel = BasePaint.getFontHeight() * 3;
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		short[] listPanelRect = { (short) (5 + UtilAPI.ComSecondUI_X),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + title_hei + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - but_hei - 10), };
		if (ItemList.newItemList("citylist", listPanelRect) == 0) {
			for (int i = 0; i < museListNum; i++) {
				ItemList.addItem("citylist", comListPanel);
			}
		}

		ItemList.setFocus("citylist", 0);
}

	public static void initCityPanel() {
		IsNoCityOwer = false;
		int title_hei;
		int but_hei;

		title_hei = BaseRes.getResHeight(2784, 0);

		everyLength = 10;
		// Page count rounds up, so 25 ids at 10 per page give 3 pages and 0 ids give 0 pages.
		maxPage = valneRen.data.City.getCurOwnerIds().length % everyLength == 0 ? valneRen.data.City
				.getCurOwnerIds().length / everyLength
				: valneRen.data.City.getCurOwnerIds().length / everyLength + 1;
		// everyLength is lowered only after maxPage is computed; with 4 ids the single page then
		// holds 4 rows, and with 0 ids everyLength becomes 0.
		if (everyLength > valneRen.data.City.getCurOwnerIds().length)
			everyLength = valneRen.data.City.getCurOwnerIds().length;
		totalUseLength = valneRen.data.City.getCurOwnerIds().length;

		// 获得buttton的大小
		int but_wid = GAP_X * 2 + 40;
		but_hei = UtilAPI.getButtonHeight(8);

		int space = (UtilAPI.ComSecondUI_W - 10 - but_wid * 4) / 3;
		button_CitylistReturn = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - but_wid - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - but_hei,
				but_wid, but_hei, };
		but_CityUpPage = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - but_hei),
				(short) but_wid, (short) but_hei };
		but_CityDownPage = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5 + but_wid * 2 + space * 2),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - but_hei),
				(short) but_wid, (short) but_hei };
		but_CityPageIdx = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5 + but_wid + space),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - but_hei),
				(short) but_wid, (short) but_hei };

		ItemList.destroy("citylist");
		// 获得Item的高度
		comListPanel = BasePaint.getFontHeight() * 3;
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		short[] listPanelRect = { (short) (5 + UtilAPI.ComSecondUI_X),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + title_hei + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - but_hei - 10) };
		if (ItemList.newItemList("citylist", listPanelRect) == 0) {
			for (int i = 0; i < everyLength; i++) {
				ItemList.addItem("citylist", comListPanel);
			}
		}

		ItemList.setFocus("citylist", 0);
		CityList_Idx = 0;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
	}

	public static int runCityPanel() {
		// A change in the number of owned cities rebuilds the whole panel, which resets the page
		// focus and the selection to the first row.
		if (totalUseLength != valneRen.data.City.getCurOwnerIds().length) {
			initCityPanel();
		}

		boolean isRunning = false;
		sel = ItemList.getSelectIdx("citylist");
		// OWERCITY_IDS is indexed by page offset plus list selection, so it must hold at least
		// curPage * everyLength + sel + 1 entries; with 25 ids, everyLength 10 and curPage 2, sel
		// 4 reads index 24.
		long id = OWERCITY_IDS[curPage * everyLength + sel];
		CityName = valneRen.data.City.getNames(id);
		CityOwer = valneRen.data.City.getCityOwners(id);
		city_sel = id;

		int touchButt = UtilAPI.runButtonSelect();
		if (touchButt == 0) {
			int button_Return[] = button_CitylistReturn;

			if (BaseInput.isPointerAction(1,
					button_Return[0], button_Return[1], button_Return[2],
					button_Return[3])
					|| BaseInput
							.isSingleKeyPressed(262144)) {
				CityList_Idx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1,
					but_CityUpPage[0], but_CityUpPage[1], but_CityUpPage[2],
					but_CityUpPage[3])
					|| BaseInput
							.isSingleKeyPressed(131072)) {
				CityList_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1,
					but_CityDownPage[0], but_CityDownPage[1],
					but_CityDownPage[2], but_CityDownPage[3])) {
				CityList_Idx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1,
					but_CityPageIdx[0], but_CityPageIdx[1], but_CityPageIdx[2],
					but_CityPageIdx[3])) {
				CityList_Idx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}

			// Up and down keys only cycle the button row (1 to 4) while focus is off the list;
			// index 0 is the list itself.
			if (CityList_Idx != 0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (CityList_Idx >= 1)
						
						CityList_Idx--;
					isRunning = false;
				} else if (BaseInput
						.isSingleKeyPressed(65536)) {
					if (true) {
						isRunning = true;
					}
				} else if (BaseInput
						.isSingleKeyPressed(2)) {
					if (CityList_Idx < 4)
						
						CityList_Idx++;
					
				}
				BaseInput.clearKeyEvent();
			}
			ItemListIDx = ItemList.runItemList("citylist",
					CityList_Idx == 0 ? 3 : 2);

			if (ItemList.getItemNum("citylist") != 0) {
				// runItemList reports a confirmed row as 10000 plus its index, so subtracting
				// 10000 recovers the row and the confirm acts on the list entry.
				if (ItemListIDx >= 10000) {
					ItemListIDx = ItemListIDx - 10000;
					isRunning = true;
					CityList_Idx = 0;
				} else if (ItemListIDx == ItemList.getItemNum("citylist")) {
					ItemListIDx = ItemList.getItemNum("citylist") - 1;
					if (ItemListIDx==ItemList.getItemNum("citylist") - 1)
						CityList_Idx = 1;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					CityList_Idx = 0;
				}
			} else {
				// With an empty list, a result of 0 moves focus straight to the page-up button,
				// since there is no row to hold it.
				if (ItemListIDx == 0) {
					CityList_Idx = 1;
				}
			}
		}
		

		String text = BaseInput.getText("compage");
		// A typed page is applied only when it is digits, pages exist, and it differs from the
		// shown page, so an unchanged entry does not rebuild the list.
		if (!text.equals("") && BaseUtil.isDigital(text) && maxPage != 0 && !text.equals(""+(curPage+1))) {
			int pageTo = BaseUtil.intValue(text);
			// Out-of-range page numbers are ignored and the text is left in place.
			if (pageTo >= 1 && pageTo <= maxPage) {
				setPage(pageTo-1);
				BaseInput.clearText("compage");
			}
		}

		if (isRunning || touchButt == 2) {
			if (CityList_Idx == 4) {
				BaseInput.clearState();
				return 0;
			}
			if (CityList_Idx == 0) {
				// Status 0 means the city details are already loaded and the city screen opens at
				// once; status 1 means a request is sent first and a connection tip is shown.
				int status = valneRen.data.City.isDetailLoaded(city_sel);
				if (status == 0) {
					prostatus = 22;
					CityManager.setCurCity(city_sel);
					CityManager.init();
					PageMain.setStatus(10);
					CityManager.setMainMenuPanel(4);
				} else if (status == 1) {
					CityManager.setReqCityInfoType(2);
					CityManager.reqCityInfo(0, city_sel, null);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(188,
									"di_\u8054\u7f51\u57ce\u6c60\u6570\u636e",
									(String[][]) null));
				}
			} else if (CityList_Idx == 1) {
				// Paging stops at the first and last page, but setPage still runs, so the list is
				// rebuilt and focus resets to row 0 either way.
				if ((curPage + 1) > 1) {
					curPage--;
				}
				setPage(curPage);
			} else if (CityList_Idx == 2) {
				BaseInput.showText("compage", SentenceExtraction
						.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801",
								(String[][]) null), "" + (curPage + 1), 0, 1,
						5, 1, false);
			} else if (CityList_Idx == 3) {
				if ((curPage) < maxPage - 1) {
					curPage++;
				}
				setPage(curPage);

			}
		}
		return -1;
	}

	public static void drawCityPanel() {
		if (totalUseLength != valneRen.data.City.getCurOwnerIds().length) {
			initCityPanel();
		}

		// 标题
		UIHandler.drawComSecondUI((short) 2784);
		// 城池列表
		// 滚动条
		int scroll_x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10;
		int scroll_y = UtilAPI.ComSecondUI_CONTENT_Y
				+ 5;
		int scroll_h = ItemList.getPosInfo("citylist")[3];
		ItemList.drawScroll("citylist", scroll_x, scroll_y,
				scroll_h);
		// 按钮
		UtilAPI.drawButton(button_CitylistReturn[0], button_CitylistReturn[1],
				8, button_CitylistReturn[2],
				2547, CityList_Idx == 4);
		UtilAPI.drawButton(but_CityUpPage[0], but_CityUpPage[1],
				8, but_CityUpPage[2],
				2612, CityList_Idx == 1);
		UtilAPI.drawButton(but_CityDownPage[0], but_CityDownPage[1],
				8, but_CityDownPage[2],
				2617, CityList_Idx == 3);
		UtilAPI.drawButton(but_CityPageIdx[0], but_CityPageIdx[1],
				8, but_CityPageIdx[2], (curPage + 1)
						+ "/" + maxPage, CityList_Idx == 2);

		int px = 10 + UtilAPI.ComSecondUI_X;
		int py = UtilAPI.ComSecondUI_CONTENT_Y
				+ BaseRes.getResHeight(2784, 0)
				- ItemList.getPosInfo("citylist")[4];
		int pw = ItemList.getPosInfo("citylist")[2] - 10;
		int ph = comListPanel;

		// 当列表为空时，告诉用户列表为空
		if (ItemList.getItemNum("citylist") == 0) {
			// 画未选择的背景
			int resX = px - 5;
			int resY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
			int resW = pw + 15;
			int resH = ItemList.getPosInfo("citylist")[3];
			UtilAPI.drawBox(5, resX, resY, resW, resH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5,
					"di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null)
					/* "列表为空" */, UtilAPI.ComSecondUI_X + 10,
					UtilAPI.ComSecondUI_CONTENT_Y + 10, 0xcccccc, 0, 0);
		} else {
			UIHandler.drawDownLine();

			// 设置剪切域，防止画出界
			int[] clip = BasePaint.getClip();
			int clip_x = 5 + UtilAPI.ComSecondUI_X;
			int clip_y = 5 + UtilAPI.ComSecondUI_CONTENT_Y;
			int clip_w = pw;
			int clip_h = ItemList.getPosInfo("citylist")[3];

			BasePaint.setClip(clip_x, clip_y, clip_w, clip_h);

			// 画每一个城池
			for (int i = 0; i < ItemList.getItemNum("citylist"); i++) {
				int currentX = px - 5;
				int currentY = py - 5 + ItemList.getItemPos("citylist", i);

				// 判断是否在显示区域内，如果不在就继续执行
				if ((ItemList.getItemPos("citylist", i) - ItemList
						.getPosInfo("citylist")[4]) >= ItemList
						.getPosInfo("citylist")[3]
						|| ((ItemList.getItemPos("citylist", i) - ItemList
								.getPosInfo("citylist")[4])
								+ ItemList.getPosInfo("citylist")[5]
								/ ItemList.getItemNum("citylist") - 3) <= 0) {
					continue;
				}

				// 画基本背景
				UtilAPI.drawBox(5, currentX, currentY, pw,
						ph);

				if (ItemListIDx == i && CityList_Idx == 0) {
					UtilAPI.drawBox(3, px - 7, py - 8
							+ ItemList.getItemPos("citylist", i), pw + 4,
							ph + 6);
				}
				drawCityContent(i, px, currentY, pw, ph);

			}
			// 恢复剪切域
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

	}

	public static void drawCityContent(int index, int baseX, int baseY, int w,
			int h) {
		// The id lookup uses the same page offset as runCityPanel, so index must be a row on the
		// current page.
		long id = OWERCITY_IDS[RoleManager.curPage * everyLength + index];
		boolean isBrightHead = CityList_Idx == 0 && sel == index;
		int cityType = valneRen.data.City.getType(id);
		int currentX = baseX;
		int currentY = baseY;
		int currentW = w;
		int currentH = h;
		// 画城池类型图标
		int cityTypeIcon = valneRen.data.City.getTypeIcon(cityType);
		int iconHeight = BaseRes.getResHeight(cityTypeIcon, 0);
		int iconWidth = BaseRes.getResWidth(cityTypeIcon, 0);
		BaseRes.drawPng(cityTypeIcon, currentX, currentY
				+ (currentH - iconHeight) / 2, 0);

		// 计算文字宽度及显示方式
		int stringAreaW = currentX - 5 + currentW - currentX - iconWidth
				- GAP_X;
		int TITLEW = BasePaint.getStringWidth(valneRen.data.City.getNames(id) + "("
				+ valneRen.data.City.getTypeName(cityType) + "  "
				+ valneRen.data.City.getCoordinateXs(id) + ","
				+ valneRen.data.City.getCoordinateYs(id) + ")");
		String TitleString = valneRen.data.City.getNames(id) + "("
				+ valneRen.data.City.getTypeName(cityType) + "  "
				+ valneRen.data.City.getCoordinateXs(id) + ","
				+ valneRen.data.City.getCoordinateYs(id) + ")";
		int fontHeight = BasePaint.getFontHeight();
		int title_set_y = (currentH - BasePaint.getFontHeight() * 3) / 3;
		// Two lines of FontH (the font height) are centred in the row height.
		int content_set_y = (currentH - FontH * 2) / 2;
		int text_startX = currentX + 5;

		// A title that fits is drawn on one line; otherwise it is wrapped into a two-line box, one
		// digit width narrower than the free area.
		if (stringAreaW >= TITLEW) {
			UtilAPI.drawString(
					valneRen.data.City.getNames(id) + "("
							+ valneRen.data.City.getTypeName(cityType) + "  "
							+ valneRen.data.City.getCoordinateXs(id) + ", "
							+ valneRen.data.City.getCoordinateYs(id) + ")", text_startX
							+ iconWidth + GAP_X, currentY + title_set_y
							+ BasePaint.getFontHeight(),
					0, isBrightHead ? 0x7ef8c3
							: UIHandler.SysFontColor[2]);
		} else if (stringAreaW < TITLEW) {
			BasePaint.drawStringRect(TitleString, text_startX + iconWidth
					+ GAP_X, currentY + content_set_y, text_startX + iconWidth
					+ GAP_X, currentY + content_set_y, stringAreaW
					- BasePaint.getStringWidth("0"), fontHeight * 2);
		}
	}

	static void initExamCity() {
		int title_hei = BaseRes.getResHeight(2933, 0);

		// When the city screen comes from these manager states, the selected city is taken from
		// CityManager instead of the city list.
		if (CityManager.ManageStatus == 93
				|| CityManager.statusCity == 9) {
			city_sel = CityManager.City_ID;
			CityName = CityManager.cityName;
		}

		// 获得buttton的大小
		int but_wid = GAP_X * 2 + 40;
		int hei_offset = UtilAPI.getButtonHeight(8);

		button_LookReturn = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - but_wid - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
						- hei_offset, but_wid, hei_offset, };
		// The middle button is centred between the right edge of a left slot and the left edge of
		// the return button.
		button_Drenation = new int[] {
				(UtilAPI.ComSecondUI_X + 5 + but_wid + UtilAPI.ComSecondUI_X
						+ UtilAPI.ComSecondUI_W - but_wid - 5 - but_wid) / 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
						- hei_offset, but_wid, hei_offset, };

		Look_MainIDx = 0;
		UIHandler.isDrawAlph = true;

	}

	static int runExamCity(){
		

		boolean isRunning = false;

		// An empty Exam_String triggers the collection request on every frame until it is filled,
		// and Exam_String must not be null here.
		if (Exam_String.equals("")) {
			CityManager.reqCityCollection(city_sel, CityName,
					(byte) 0);
		}

		int touchButt = UtilAPI.runButtonSelect();
		if (touchButt == 0) {
			int button_Return[] = button_LookReturn;

			// 按钮选择
			if (BaseInput.isPointerAction(1,
					button_Return[0], button_Return[1], button_Return[2],
					button_Return[3])
					|| BaseInput
							.isSingleKeyPressed(262144)) {
				Look_MainIDx = 0;
				isRunning = false;
				UtilAPI.initButtonSelect();
				BaseInput.clearKeyEvent();
			} else if (BaseInput.isPointerAction(
					1, button_Drenation[0],
					button_Drenation[1], button_Drenation[2],
					button_Drenation[3])) {
				Look_MainIDx = 1;
				isRunning = false;
				UtilAPI.initButtonSelect();
				BaseInput.clearKeyEvent();
			} else {
				// With only two buttons, both up and down keys just toggle between them.
				if (BaseInput.isSingleKeyPressed(1)) {
					if (Look_MainIDx == 1) {
						Look_MainIDx = 0;

					} else if (Look_MainIDx == 0) {
						Look_MainIDx = 1;

					}
				}
				if (BaseInput.isSingleKeyPressed(2)) {
					if (Look_MainIDx == 1) {
						Look_MainIDx = 0;

					} else if (Look_MainIDx == 0) {
						Look_MainIDx = 1;

					}
				}
				if (BaseInput
						.isSingleKeyPressed(65536)) {
					isRunning = true;
				}
			}
		}

		if (isRunning || touchButt == 2) {
			if (Look_MainIDx == 0) {
				// While no city detail view is open, confirming return leaves the screen with 0;
				// otherwise it only closes the detail and stays.
				if (!CityManager.isCityDetail) {
					return 0;
				}
				CityManager.statusCity = 0;
				CityManager.isCityDetail = false;
			} else if (Look_MainIDx == 1) {
				prostatus = 31;
				CityManager.initDretination(CityDec);
			}

		}
		return -1;
	}

    /**
     * Draws the exam result dialog. An empty Exam_String means no reply has arrived yet, so the
     * "requesting" sentence is shown in place of the result.
     */
    static void drawExamCity() {
        UIHandler.drawComSecondUI((short) 2832);
        if (Exam_String.equals("")) {
            isReq = true;
        } else {
            isReq = false;
        }
        // A success reply puts the success notice on its own line above the returned text. A
        // failure reply shows the returned text alone.
        String s = isReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null) : (isExamSuccess ? SentenceExtraction.getSentenceByTitle(324, "di_提示征收成功", null) + "\n" + Exam_String : Exam_String);

        int tx = UtilAPI.ComSecondUI_X + 5;
        int ty = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int ww = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        // The box ends above the bottom button row. It leaves room for one font line plus a 20
        // pixel margin, measured from the box top ty.
        int hh = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BasePaint.getFontHeight() - 20 - ty;
        UtilAPI.drawBox(5, tx, ty, ww, hh);
        tx += 5;
        ty += 5;
        UtilAPI.drawStokeTextRect(s, tx, ty, tx, ty, ww - 10, hh - 10, UIHandler.SysFontColor[0], 0);
        // Look_MainIDx selects the highlighted button: 0 highlights the return button, 1 the other
        // button.
        UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 0);
        UtilAPI.drawButton(button_Drenation[0], button_Drenation[1], 8, button_Drenation[2], 2659, Look_MainIDx == 1);
    }

    /**
     * Lays out the fief list screen and builds its list. Called when entering it either from city
     * management (ManageStatus 99, which uses CityManager's current city) or from the city list
     * (entry sel).
     */
    public static void initExpelFiel() {

        int bw = GAP_X * 2 + 40;
        // Four equal buttons share the panel width less 10 pixels, leaving three equal gaps. For
        // example, a width of 310 with bw 60 gives (310-10-240)/3 = 20.
        int buttongap = (UtilAPI.ComSecondUI_W - 10 - bw * 4) / 3;
        long cityId;
        if (CityManager.ManageStatus == 99) {
            cityId = CityManager.cityId;
            // city_sel and CityName are set here only on the ManageStatus 99 path. The later page
            // requests read them, so on the other path they must already hold the chosen city.
            city_sel = CityManager.cityId;
            CityName = CityManager.cityName;
        } else {
            cityId = valneRen.data.City.getIds()[sel];
        }
        valneRen.data.City.getfiefNums(cityId);

        int bh = UtilAPI.getButtonHeight(8);

        button_ExpellistReturn = new int[4];
        button_ExpellistReturn[0] = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - bw - 5;
        button_ExpellistReturn[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh;
        button_ExpellistReturn[2] = bw;
        button_ExpellistReturn[3] = bh;

        UpPage_button = new int[4];
        UpPage_button[0] = UtilAPI.ComSecondUI_X + 5;
        UpPage_button[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh;
        UpPage_button[2] = bw;
        UpPage_button[3] = bh;

        DownPage_button = new int[4];
        DownPage_button[0] = UtilAPI.ComSecondUI_X + 5 + bw * 2 + buttongap * 2;
        DownPage_button[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh;
        DownPage_button[2] = bw;
        DownPage_button[3] = bh;

        PageIdx_button = new int[4];
        // The page indicator sits in the second of the four slots, between the up button (first)
        // and the down button (third). The return button is right-aligned in the fourth slot.
        PageIdx_button[0] = UtilAPI.ComSecondUI_X + 5 + bw + buttongap;
        PageIdx_button[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh;
        PageIdx_button[2] = bw;
        PageIdx_button[3] = bh;


        fulishExpelFiel();//初始化List
        ItemListIDx = 0;
        // Starts with focus on the return button (1), not on the list (0).
        ExpelList_Idx = 1; //按钮index
    }

    /**
     * Rebuilds the "expellist" item list with FiefNum rows. Nothing is rebuilt while
     * CityFief_fiefname is still null, i.e. before the fief data has arrived.
     */
    static void fulishExpelFiel() {
        if (CityManager.CityFief_fiefname != null) {
            int bh = UtilAPI.getButtonHeight(8);
            ItemList.destroy("expellist");
            // Each row holds three font lines but is never shorter than 60 pixels, so the icon and
            // two text lines fit on small fonts.
            comListPanel = BasePaint.getFontHeight() * 3;
            if (comListPanel < 60) {
                comListPanel = 60;
            }
            // Items are only added when creation returns 0. On any other result the list stays
            // empty and the empty-state text is drawn.
            if (ItemList.newItemList("expellist", new short[]{(short) (UtilAPI.ComSecondUI_X + 5),
                    (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (UtilAPI.ComSecondUI_W - 15),
                    (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - bh - 15)}) == 0) {
                for (int i = 0; i < FiefNum; i++) {
                    ItemList.addItem("expellist", comListPanel);
                }
            }
            ItemList.setFocus("expellist", 0);
        }
    }

    /**
     * Runs one frame of the fief list. ExpelList_Idx encodes focus: 0 is the list, 1 return, 2
     * page up, 3 page down. Always returns -1.
     */
    public static int runExpelFiel() {
        boolean isEnter = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        if (buttonSelect == 0) {
            // Key 262144 acts as a shortcut for the return button alongside the pointer tap.
            if ((BaseInput.isPointerAction(1, button_ExpellistReturn[0], button_ExpellistReturn[1],
                    button_ExpellistReturn[2], button_ExpellistReturn[3])
                    || BaseInput.isSingleKeyPressed(262144)))
            //点击了返回
            {
                ExpelList_Idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else
            //点击了上翻
            if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3])) {
                ExpelList_Idx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else
            //点击了下翻
            if (BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1], DownPage_button[2], DownPage_button[3])) {
                ExpelList_Idx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            if (ExpelList_Idx != 0) {
                // Keys 1 and 2 cycle focus through the buttons and into the list. Key 1 goes 1 to
                // 3 to 2 to 0, key 2 goes 3 to 1 to 0, and 2 goes back to 3.
                if (BaseInput.isSingleKeyPressed(1)) {
                    if (ExpelList_Idx == 1) {
                        ExpelList_Idx = 3;
                    } else if (ExpelList_Idx == 3) {
                        ExpelList_Idx = 2;
                    } else if (ExpelList_Idx == 2) {
                        ExpelList_Idx = 0;
                    }
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    isEnter = true;
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (ExpelList_Idx == 3) {
                        ExpelList_Idx = 1;
                    } else if (ExpelList_Idx == 1) {
                        ExpelList_Idx = 0;
                    } else if (ExpelList_Idx == 2) {
                        ExpelList_Idx = 3;
                    }
                }
                // Key events are consumed here so runItemList below does not also act on the same
                // press while a button has focus.
                BaseInput.clearKeyEvent();
            }
            ItemListIDx = ItemList.runItemList("expellist", 3);
            Expel_sel = ItemList.getSelectIdx("expellist");
            if (ItemList.getItemNum("expellist") != 0) {
                // runItemList adds 10000 to the index of a tapped item. Subtracting it recovers
                // the row and commits focus to the list.
                if (ItemListIDx >= 10000) //进入点击
                {
                    ItemListIDx -= 10000;
                    ExpelList_Idx = 0;
                    isEnter = true;
                } else //滑动
                {
                    // A result equal to the item count means scrolling moved past the last row.
                    // The index is clamped to the last row and focus moves to the page-up button.
                    if (ItemListIDx == ItemList.getItemNum("expellist")) {
                        ItemListIDx = ItemList.getItemNum("expellist") - 1;
                        if (ItemListIDx == ItemList.getItemNum("expellist") - 1) {
                            //滑倒最下页
                            ExpelList_Idx = 2;
                        }
                    } else if (ItemListIDx == -1) {
                        ItemListIDx = 0;
                    } else if (ItemListIDx <= -100) {
                        ItemListIDx = -ItemListIDx - 100;
                        ExpelList_Idx = 0;
                    }
                }
            }

        }
        if (isEnter || buttonSelect == 2) {
            switch (ExpelList_Idx) {
                case 1: //返回
                    BaseInput.clearState();
                    if (CityManager.ManageStatus == 99) {
                        CityManager.status = CityManager.STATUS_MAINMENU;
                    } else {
                        prostatus = 20;
                    }
                    break;
                // Choosing a row opens the action menu for that fief (prostatus 53). initExpelUp
                // reads Expel_sel, so Expel_sel must be set first.
                case 0:
                    prostatus = 53;
                    initExpelUp();
                    break; //定罪

                case 2:
                    CityManager.SetFiefStyle(2);
                    // isExpelFiefReq is refreshed in drawExpelFiel. While a page request is still
                    // pending, further page presses are ignored.
                    if (!isExpelFiefReq) {
                        // Clearing CityFief_cityname marks the request as pending until the reply
                        // fills it again. This is what drives isExpelFiefReq.
                        CityManager.CityFief_cityname = null;
                        if (CityManager.CityFief_curpage > 1) {
                            ItemList.delAllItem("expellist");
                            CityManager.reqCityFiefList(city_sel, CityName, CityManager.CityFief_curpage - 1);
                        }
                    }
                    break; //上翻
                case 3:
                    CityManager.SetFiefStyle(2);
                    if (!isExpelFiefReq) {
                        CityManager.CityFief_cityname = null;
                        if (CityManager.CityFief_curpage < CityManager.CityFief_maxpage) {
                            ItemList.delAllItem("expellist");
                            CityManager.reqCityFiefList(city_sel, CityName, CityManager.CityFief_curpage + 1);
                        }
                    }
                    break; //下翻
                default:
                    break;
            }
        }
        // flag starts at 0, so the list is rebuilt only the first time fief names appear. Later
        // pages reuse the row count taken from that first reply.
        if (flag == 0 && CityManager.CityFief_fiefname != null) {
            flag = CityManager.CityFief_fiefname.length;
            FiefNum = flag;
            fulishExpelFiel();
        }
        return -1;
    }

    public static void drawExpelFiel() {
        UIHandler.drawComSecondUI((short) 2727);
        int bh = UtilAPI.getButtonHeight(8);
        int ww = BaseUtil.getScreenW();
        int tx = UtilAPI.ComSecondUI_X;
        isExpelFiefReq = CityManager.CityFief_cityname == null;
        tx = UtilAPI.ComSecondUI_X + 10;
        int txt_h = comListPanel;
        int xx = tx - 5;
        int hh1 = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh
                - bh - UtilAPI.ComSecondUI_CONTENT_Y - 5;

        // With no rows, the screen shows "requesting" while a request is pending, and "no fiefs"
        // otherwise.
        if (ItemList.getItemNum("expellist") <= 0) {
            UIHandler.drawDownLine();
            UtilAPI.drawBox(5, tx - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                    BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10, hh1);
            UtilAPI.drawStokeText(isExpelFiefReq ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : SentenceExtraction.getSentenceByTitle(1857, "di_提示封地空", null),
                    tx, UtilAPI.ComSecondUI_CONTENT_Y + 10, 0x00cccccc, 0x00000000, 0);
        } else {
            UtilAPI.drawString(CityManager.CityFief_curpage + "/" + CityManager.CityFief_maxpage, PageIdx_button[0], button_ExpellistReturn[1], 0, 0x0000ff00);

            int ww2 = ItemList.getPosInfo("expellist")[2] - 10;
            int ty2 = UtilAPI.ComSecondUI_CONTENT_Y + 10 - ItemList.getPosInfo("expellist")[4];
            UIHandler.drawDownLine();
            ItemList.drawScroll("expellist", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, ItemList.getPosInfo("expellist")[3]);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(xx, UtilAPI.ComSecondUI_CONTENT_Y + 5, ww2, ItemList.getPosInfo("expellist")[3]);
            for (int i = 0; i < ItemList.getItemNum("expellist"); i++) {
                int ty1 = ItemList.getItemPos("expellist", i);
                // Only rows that overlap the visible clip window are drawn. The lower test uses
                // the average row height (total height over item count).
                if (ty1 - ItemList.getPosInfo("expellist")[4] < ItemList.getPosInfo("expellist")[3]
                        && (ty1 - ItemList.getPosInfo("expellist")[4] + ItemList.getPosInfo("expellist")[5] / ItemList.getItemNum("expellist")) - 3 > 0) {
                    UtilAPI.drawBox(5, xx, ty2 - 5 + ty1, ww2, txt_h);
                    if (ItemListIDx == i && ExpelList_Idx == 0) {
                        UtilAPI.drawBox(3, xx - 2, ty2 - 5 + ty1 - 3, ww2 + 4, txt_h + 6);
                    }
                    drawExpleContent(i, tx, ty2 - 5 + ty1, ww2, txt_h);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        UtilAPI.drawButton(button_ExpellistReturn[0], button_ExpellistReturn[1], 8, button_ExpellistReturn[2],
                2547, ExpelList_Idx == 1);
        UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, ExpelList_Idx == 2);
        UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, ExpelList_Idx == 3);
    }

    /**
     * Draws one fief row: the building icon for its level, then the name with its level, and the
     * lord's name on the next line. Index j must be within the CityFief arrays.
     */
    public static void drawExpleContent(int j, int tx, int ty, int ww, int hh) {
        int color = UIHandler.SysFontColor[2];
        boolean sel = false;
        if (ExpelList_Idx == 0 && Expel_sel == j) {
            sel = true;
        }
        if (Expel_sel != -1) {
            short buildIcon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, CityManager.CityFief_fieflevel[j]), 0);
            int ih = BaseRes.getResHeight(buildIcon, 0);
            int iw = BaseRes.getResWidth(buildIcon, 0);
            int iy = ty + (hh - ih) / 2;
            BaseRes.drawPng(buildIcon, tx, iy, 0);
            String fiefname = CityManager.CityFief_fiefname[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级",
                    new String[][]{{"等级", "" + (int) CityManager.CityFief_fieflevel[j]}}) + ")";//封地名字
            int tx1 = tx + 5 + iw;
            color = sel ? 0x007ef8c3 : UIHandler.SysFontColor[2];
            UtilAPI.drawString(fiefname, tx1 + GAP_X, iy, 0, color);

            fiefname = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null)//君主信息
                    + "：" + CityManager.CityFief_king[j];
            color = sel ? 0x00339999 : UIHandler.SysFontColor[2];
            UtilAPI.drawString(fiefname, tx1 + GAP_X,
                    (iy + BasePaint.getFontHeight()), 0, color);
        }
    }

    /**
     * Builds the action menu for the selected fief. If the fief's lord is the city owner, command
     * 9 is offered; otherwise command 7 is. Command 2 is always added.
     */
    public static void initExpelUp() {
        // GAP_Y is integer-divided from SCREEN_H. SCREEN_H must be set and non-zero before this
        // runs.
        GAP_Y = 960 / SCREEN_H;
        int bh2 = UtilAPI.getButtonHeight(7);

        int commandh = (bh2 + GAP_Y + 5) * 5;
        int commandw = GAP_X * 2 + 50 + 10;

        // The owner is CityManager's when entered from city management (99), otherwise it is
        // looked up for city_sel.
        String cityowner = CityManager.ManageStatus == 99 ? CityManager.cityOwer : valneRen.data.City.getCityOwners(city_sel);
        Command.newCmd(Command_Name[7], 7, Command_Res[7][0],
                Command_Res[7][1], "", GAP_X * 2 + 50);
        Command.newCmd(Command_Name[9], 7, Command_Res[9][0],
                Command_Res[9][1], "", GAP_X * 2 + 50);
        Command.newCmd(Command_Name[2], 7, Command_Res[2][0],
                Command_Res[2][1], "", GAP_X * 2 + 50);

        CommandList.destroy(GarrisonListUp, false);
        if (CommandList.newCmdList(GarrisonListUp, (SCREEN_W - commandw) / 2,
                (SCREEN_H - commandh) / 2 , commandw, commandh) == 0) {
            if (cityowner.equals(CityManager.CityFief_king[Expel_sel])) {
                CommandList.addCmd(GarrisonListUp, Command_Name[9]);
            } else {
                CommandList.addCmd(GarrisonListUp, Command_Name[7]);
            }
            CommandList.addCmd(GarrisonListUp, Command_Name[2]);
        }
        CommandList.focusOn(GarrisonListUp);
    }

    /**
     * Handles the menu choice. The owner check must match the one in initExpelUp, so that each
     * returned command name is read against the same menu contents.
     */
    public static int runExpelUp() {
        String cityowner = CityManager.ManageStatus == 99 ? CityManager.cityOwer : valneRen.data.City.getCityOwners(city_sel);
        String ret = runCommandlist(GarrisonListUp);

        if (cityowner.equals(CityManager.CityFief_king[Expel_sel])) {
            if (ret.equals(Command_Name[2])) {
                prostatus = 30;
            } else if (ret.equals(Command_Name[9])) {
                FiefManager.init();
                FiefManager.setCurFiefId(CityManager.CityFief_fiefid[Expel_sel]);
                PageMain.setStatus(12);
            }
        } else if (ret.equals(Command_Name[2])) {
            prostatus = 30;
        } else if (ret.equals(Command_Name[7])) {
            FiefManager.setBuyMallReturn(0);
            CityManager.ManageStatus = 73;
            // ManageStatus 73 is set before the prop screen opens, with the return target set to
            // 0.
            FiefManager.initProp(new short[]{101}, 4896);
        }
        return -1;
    }

    public static void drawExpelUp() {
        UtilAPI.drawBox(4, CommandList.getPosInfo(GarrisonListUp)[0] - 5,
                CommandList.getPosInfo(GarrisonListUp)[1] - 5,
                CommandList.getPosInfo(GarrisonListUp)[2] + 10,
                CommandList.getPosInfo(GarrisonListUp)[3] + 10);
        CommandList.draw(GarrisonListUp, true);
    }

    /**
     * Requests trait info for city_sel and lays out the add and return buttons. Entry 43 first
     * copies CityManager's current city into city_sel, CityName and CityOwer.
     */
    public static void initTalent() {

        if (ISFROMWHERE == 43) {
            city_sel = CityManager.cityId;
            CityName = CityManager.cityName;
            CityOwer = CityManager.cityOwer;
        }

        CityManager.reqCityTraitInfo(city_sel, valneRen.data.City.getNames(city_sel));
        int w = GAP_X * 2 + 40;
        int h = UtilAPI.getButtonHeight(8);
        button_TalentlistAdd = new int[4];
        button_TalentlistAdd[0] = UtilAPI.ComSecondUI_X + 5;
        button_TalentlistAdd[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h;
        button_TalentlistAdd[2] = GAP_X * 2 + 40;
        button_TalentlistAdd[3] = h;

        button_TalentlistReturn = new int[4];
        button_TalentlistReturn[0] = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - w - 5;
        button_TalentlistReturn[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h;
        button_TalentlistReturn[2] = w;
        button_TalentlistReturn[3] = h;

    }

	//天赋
	static String CityName;

	static public int runTalent(){
		// The upgrade-in-progress flag is refreshed every frame from the remaining time, so the
		// add button disappears as soon as an upgrade starts and returns when it ends.
		if(valneRen.data.City.getTraitEffectUpgradeRemainTime(city_sel)>0){IncreaseTalent=true;}
		else{IncreaseTalent=false;}

		int buttonSelect = UtilAPI.runButtonSelect();
		boolean touchReturn =false;


		if(buttonSelect==0){

			if(BaseInput.isPointerAction(1,button_TalentlistReturn[0],button_TalentlistReturn[1],button_TalentlistReturn[2],button_TalentlistReturn[3]) || BaseInput.isSingleKeyPressed(262144)){
				TalentList_Idx=1;
				UtilAPI.initButtonSelect();

			}
			// While an upgrade runs only the return button is live; keys and the add button are
			// ignored, so focus stays on return.
			if(!IncreaseTalent){
				if(BaseInput.isPointerAction(1,button_TalentlistAdd[0],button_TalentlistAdd[1],button_TalentlistAdd[2],button_TalentlistAdd[3])){
					TalentList_Idx=0;
					UtilAPI.initButtonSelect();

				}
				if(BaseInput.isSingleKeyPressed(1)){
					if(TalentList_Idx==1){
						TalentList_Idx=0;
					}else if(TalentList_Idx==0){
						TalentList_Idx=1;
					}

				}
				else if(BaseInput.isSingleKeyPressed(65536)){
					touchReturn=true;
				}
				else if(BaseInput.isSingleKeyPressed(2)){
					if(TalentList_Idx==0){
						TalentList_Idx=1;
					}else if(TalentList_Idx==1){
						TalentList_Idx=0;
					}
					BaseInput.clearKeyEvent();
				}
			}
		}

		// buttonSelect 2 means the highlighted button was confirmed; TalentList_Idx 1 is return
		// and 0 is the level-up request.
		if(touchReturn||buttonSelect==2){
			if(TalentList_Idx==1){
				BaseInput.clearState();
				// ManageStatus 98 means the screen was opened from city management, so the request
				// uses that city and return goes back to its main menu instead of prostatus 20.
				if(CityManager.ManageStatus==98){
					CityManager.status=CityManager.STATUS_MAINMENU;
				}else{
					prostatus=20;}

			}else if(TalentList_Idx==0){
				BaseInput.clearState();
				if(CityManager.ManageStatus==98){
					CityManager.reqCityTraitLevelUp(CityManager.cityId,CityManager.cityName);
				}else{
					CityManager.reqCityTraitLevelUp(city_sel,CityName);}
				// prostatus is set before initTalent so the following frame already shows the
				// waiting state after the request.
				prostatus=40;
				initTalent();
			}
		}


		return -1;
	}

	static public void drawTalent(){
		if(valneRen.data.City.getTraitEffectUpgradeRemainTime(city_sel)>0){IncreaseTalent=true;}
		else{IncreaseTalent=false;}

		int 底线 =BasePaint.getStringWidth("天");
		UIHandler.drawComSecondUI((short)2732);
		int 标题H = BaseRes.getResHeight(2467, 0);
		int 图标H = BaseRes.getResHeight(2002,0);
		int border=5;
		int 内容X=border+UtilAPI.ComSecondUI_X;
		int 内容Y=border+UtilAPI.ComSecondUI_CONTENT_Y;
		int 内容W=BaseUtil.getScreenW()-2*UtilAPI.ComSecondUI_X-2*border;
		int 内容H=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-UtilAPI.getButtonHeight(8)-UtilAPI.getButtonHeight(8)-UtilAPI.ComSecondUI_CONTENT_Y-border;




		UIHandler.drawDownLine();
		//内容面板
		UtilAPI.drawBox(5,内容X,内容Y,内容W,内容H);

		//标题
		UtilAPI.drawString("【"+SentenceExtraction.getSentenceByTitle(1789,"di_标题当前天赋",null)+"】",UtilAPI.ComSecondUI_X+10,内容Y+5, 0, 0x99FF33);
		UtilAPI.drawStokeText(valneRen.data.City.getTraitName(valneRen.data.City.getTraitType(city_sel))+SentenceExtraction.getSentenceByTitle(1790,"di_标题增长",null),内容X+5,内容Y+10+标题H,0x7EF8C3,0,0);
		UtilAPI.drawStokeText(valneRen.data.City.getTraitEffect(city_sel)+"%", UtilAPI.ComSecondUI_X+10+5+BasePaint.getStringWidth(valneRen.data.City.getTraitName(valneRen.data.City.getTraitType(city_sel))+SentenceExtraction.getSentenceByTitle(1790,"di_标题增长",null)),内容Y+10+标题H,0x7EF8C3,0,0);//当前的天赋效果

		if(IncreaseTalent){
			//天赋正在升级，不可以操作相应的按钮
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(318,"di_提示天赋升级",null),内容X+5,内容Y+10+标题H+BasePaint.getFontHeight(),0x7EF8C3,0,0);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)+": ",内容X+5,内容Y+10+标题H+BasePaint.getFontHeight()*2,UIHandler.SysFontColor[0], 0, 0);
			// Remaining time is in milliseconds; dividing by 1000 gives seconds for the clock
			// text, e.g. 90500 ms shows as 90 s.
			UtilAPI.drawStokeText(UtilAPI.secondToClockType(valneRen.data.City.getTraitEffectUpgradeRemainTime(city_sel)/1000),内容X+底线*5,内容Y+10+标题H+BasePaint.getFontHeight()*2,UIHandler.SysFontColor[0], 0, 0);
		}else{
			//显示天赋升级消耗，然后可以进入天赋升级
			UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(1822,"re_提示提升铜钱",new String[][]{{"数量",""+valneRen.data.City.getTraitEffectNextCoinNeeds(city_sel)}}),内容X+5,内容Y+10+标题H+BasePaint.getFontHeight(),内容X+5,内容Y+10+标题H+BasePaint.getFontHeight(),内容W,BasePaint.getFontHeight()*2,0x7EF8C3,0);
			BaseRes.drawPng(2002, 内容X+5, 内容Y+10+标题H+BasePaint.getFontHeight()*3+3,0);
			UtilAPI.drawStokeText(": "+Role.getCoin(),内容X+图标H+5,内容Y+10+标题H+BasePaint.getFontHeight()*3,UIHandler.SysFontColor[0], 0, 0);
			BaseRes.drawPng(2003, 内容X+5, 内容Y+10+标题H+BasePaint.getFontHeight()*4+3,0);
			UtilAPI.drawStokeText(": "+Role.getFood(),内容X+图标H+5,内容Y+10+标题H+BasePaint.getFontHeight()*4,UIHandler.SysFontColor[0], 0, 0);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1791,"di_标题升级时间",null)+": ",内容X+5,内容Y+10+标题H+BasePaint.getFontHeight()*5,UIHandler.SysFontColor[0], 0, 0);
			UtilAPI.drawStokeText(UtilAPI.secondToClockType(valneRen.data.City.getTraitEffectNextTimeNeed(city_sel)/1000),内容X+底线*5,内容Y+10+标题H+BasePaint.getFontHeight()*5,UIHandler.SysFontColor[0], 0, 0);
		}
		//以下是按钮
		UtilAPI.drawButton(button_TalentlistReturn[0], button_TalentlistReturn[1], 8, button_TalentlistReturn[2], 2547, TalentList_Idx==1);
		if(!IncreaseTalent){
			UtilAPI.drawButton(button_TalentlistAdd[0], button_TalentlistAdd[1], 8, button_TalentlistAdd[2], 2573, TalentList_Idx==0);
		}
	}
	static public void initGarriManage(){
		// ManageStatus 96 means the city comes from city management, so its id and name replace
		// any earlier selection before the list is built.
		if(CityManager.ManageStatus==96){
			 city_sel=CityManager.cityId;
			 CityName=CityManager.cityName;
		}

		
		
		int 宽=5;
		int 按钮W=GAP_X*2+40;
		int 标题H= BaseRes.getResHeight(2468,0);
		int 按钮H= UtilAPI.getButtonHeight(8);
		button_GARRIlistReturn=new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-按钮W-宽,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-按钮H-宽,按钮W,按钮H};
		button_GARRIlistGarrison=new int[]{UtilAPI.ComSecondUI_X+宽,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-按钮H-宽,GAP_X*2+80,按钮H};
		button_GARRIlistChange=new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-按钮W-宽,UtilAPI.ComSecondUI_CONTENT_Y+宽+宽+标题H+宽,按钮W,按钮H};
		flushGarrisonList();
	}
	static void flushGarrisonList(){

		
		int 标题H= BaseRes.getResHeight(2468,0);
		
		// With no garrison data yet the list is not built; runGarriManage rebuilds it once the
		// data arrives.
		if(FiefManager.garrisonGenerals==null){
			return;
		}
		
		int 宽=5;
		int 按钮H= UtilAPI.getButtonHeight(8);
		// Each row is three text lines tall but never under 60 pixels, so small fonts still leave
		// room for touch.
		comListPanel=BasePaint.getFontHeight()*3;
		if(comListPanel<60){
			comListPanel=60;
		}

		short[]rect={(short)(UtilAPI.ComSecondUI_X +宽),(short)(UtilAPI.ComSecondUI_CONTENT_Y +标题H *2+20+25+宽),(short)(UtilAPI.ComSecondUI_W-15),(short)(UtilAPI.ComSecondUI_CONTENT_H-15-按钮H -10-25-标题H*3)};

		// The old list is destroyed first so repeated refreshes do not keep stale rows under the
		// same name.
		ItemList.destroy("garrisonlist");
		ItemList.newItemList("garrisonlist", rect);
		for(int i=0;i<FiefManager.garrisonGenerals.length;i++){
			ItemList.addItem("garrisonlist", comListPanel);
		}
		ItemList.setFocus("garrisonlist",0);

		// Rebuilding always resets list and button focus to the first entry, since old indexes may
		// exceed the new length.
		ItemListIDx=0;
		GARRIList_Idx=0;
	}
	
	static public int runGarriManage(){
		 // The general list can arrive after initGarriManage ran; the first frame that sees a
		 // non-zero amount records the length and rebuilds the list once.
		 if(garrisonlength==0 && FiefManager.garrisonAmount!=0){
			 garrisonlength=FiefManager.garrisonGenerals.length;
			 flushGarrisonList();
		 }
		 Garri_sel=ItemList.getSelectIdx("garrisonlist");
		 boolean touchReturn =false;
		 int buttonSelect = UtilAPI.runButtonSelect();
		 
		 if(buttonSelect == 0){

			// The garrison button returns straight away, so a key press in the same frame is not
			// also taken as a return or list move.
			if (BaseInput.isPointerAction(1, button_GARRIlistGarrison[0],
					button_GARRIlistGarrison[1], button_GARRIlistGarrison[2], button_GARRIlistGarrison[3])
					|| BaseInput.isSingleKeyPressed(131072)) {
				GARRIList_Idx = 2;
				UtilAPI.initButtonSelect();
				return -1;
			}
			if (BaseInput.isPointerAction(1, button_GARRIlistReturn[0],
					button_GARRIlistReturn[1], button_GARRIlistReturn[2], button_GARRIlistReturn[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				GARRIList_Idx = 3;
				UtilAPI.initButtonSelect();
			}

			else if (BaseInput.isPointerAction(1, button_GARRIlistChange[0],
					button_GARRIlistChange[1], button_GARRIlistChange[2], button_GARRIlistChange[3])) {
				GARRIList_Idx = 0;
				UtilAPI.initButtonSelect();
			}
			// 按钮切换
			if (GARRIList_Idx!=1) {// GARRIList_Idx为1时不进行按钮切换
				if (BaseInput.isSingleKeyPressed(1)) {
					if (GARRIList_Idx == 1) {
						GARRIList_Idx = 0;
					} else if (GARRIList_Idx == 2) {
						GARRIList_Idx = 1;
					} else if (GARRIList_Idx == 3) {
						GARRIList_Idx = 2;
					} else if (GARRIList_Idx == 0) {
						GARRIList_Idx=3;
					}
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					touchReturn = true;
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (GARRIList_Idx == 0) {
						GARRIList_Idx = 1;
					} else if (GARRIList_Idx == 1) {
						GARRIList_Idx = 2;
					} else if (GARRIList_Idx == 2) {
						GARRIList_Idx = 3;
					} else if (GARRIList_Idx == 3) {
						GARRIList_Idx = 0;
					}

				}
				BaseInput.clearKeyEvent();
			}
			sel=ItemList.getSelectIdx("garrisonlist");
			// 列表移动
			ItemListIDx = ItemList.runItemList("garrisonlist", 3);
			if (ItemList.getItemNum("garrisonlist") != 0) {
				int idx = ItemListIDx;
				// runItemList packs a row tap as 10000 plus the row index; subtracting 10000
				// recovers the row, and the tap opens the selected general's garrison action at
				// once.
				if (idx >= 10000) {
					ItemListIDx-=10000;
					GARRIList_Idx = 1;
					touchReturn = true;
				} else if (idx == ItemList.getItemNum("garrisonlist")) {
					ItemListIDx = ItemList.getItemNum("garrisonlist") - 1;
					if(ItemListIDx == ItemList.getItemNum("garrisonlist")-1){
						GARRIList_Idx = 2;
					}
				} else if (idx == -1) {
					ItemListIDx =1;
					GARRIList_Idx = 0;
				} else if (idx <= -100) {
					// Values of -100 or less encode a row as -(row + 100), so -103 gives row 3;
					// the focus moves onto that row without confirming.
					ItemListIDx = -idx - 100;
					GARRIList_Idx = 1;
				}
			}
		}

		
		 if (touchReturn
			|| buttonSelect == 2) {

			 if (GARRIList_Idx == 3) {
					if (CityManager.ManageStatus == 96){
						CityManager.status=CityManager.STATUS_MAINMENU;
					}
					
					
					
			}else if (GARRIList_Idx==2) {
					prostatus =2;
					Expedition.initExped(null, 5, city_sel, CityName);
					return -1;
					
			}
			else if(GARRIList_Idx==1){
				// Only a general owned by the current role opens the upgrade screen; sel comes
				// from the list focus read this frame, so it must stay within garrisonRoleNames.
				if (Role.getName().equals(FiefManager.garrisonRoleNames[sel])) {
						prostatus=23;
						
						initGarrisonUp();
			 }}
			else if(GARRIList_Idx==0){
				
				prostatus=70;
				
				initTaxChange();
			
		}

		}
		return -1;
	}

	public static void drawGarriManage() {
		// A null garrisonGenerals array means the garrison data has not arrived yet. The panel
		// then shows the "requesting" text instead of the list or the empty-list text.
		if (FiefManager.garrisonGenerals == null) {
			isReq = true;
		} else {
			isReq = false;
		}
		UIHandler.drawComSecondUI((short) 3282);

		int paddingY = 5;

		int titleSelIcon = 3491;
		int titleSelLevelH = BaseRes.getResHeight(titleSelIcon, 0);
		int dutyIconH = BaseRes.getResHeight(2468, 0);

		// 绘制标题选择图标（左上）
		BaseRes.drawPng(titleSelIcon, UtilAPI.ComSecondUI_X + paddingY, UtilAPI.ComSecondUI_CONTENT_Y + (dutyIconH + paddingY + paddingY + paddingY - titleSelLevelH) / 2, 0);

		// 按钮绘制
		UtilAPI.drawButton(button_GARRIlistReturn[0], button_GARRIlistReturn[1], 8, button_GARRIlistReturn[2], 2547, GARRIList_Idx == 3);
		UtilAPI.drawButton(button_GARRIlistGarrison[0], button_GARRIlistGarrison[1], 8, button_GARRIlistGarrison[2], 3279, GARRIList_Idx == 2);
		UtilAPI.drawButton(button_GARRIlistChange[0], button_GARRIlistChange[1], 8, button_GARRIlistChange[2], 3281, GARRIList_Idx == 0);

		// 权限提示框
		int dutyLevel = GAP_X;
		int buttonW = dutyLevel * 2 + 40;
		int h = 25;
		int dutyX = UtilAPI.ComSecondUI_X + 10;

		int dutyLevel1 = CityManager.ManageStatus == 96
				? valneRen.data.City.getShowResidePermission(CityManager.cityId)
				: valneRen.data.City.getShowResidePermission(city_sel);
		// Permissions of zero or below fall back to DUTYNAME[1] so the array is never indexed with
		// a negative value. A value of exactly -1 is replaced by a prompt text further down.
		int dutyIdx = dutyLevel1 <= 0 ? 1 : dutyLevel1;
		// 权限框绘制
		UtilAPI.drawBox(paddingY, dutyX - paddingY, UtilAPI.ComSecondUI_CONTENT_Y + paddingY + dutyIconH + paddingY + paddingY, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 3 * paddingY - buttonW, h);
		String str = dutyLevel1 == -1 ? SentenceExtraction.getSentenceByTitle(1853, "di_提示权限获取", null) : DUTYNAME[dutyIdx];
		UtilAPI.drawStokeText(str, dutyX, UtilAPI.ComSecondUI_CONTENT_Y + paddingY + paddingY + dutyIconH + paddingY, 8321219, 0, 0);

		BaseRes.drawPng(2482, UtilAPI.ComSecondUI_X + paddingY, UtilAPI.ComSecondUI_CONTENT_Y + dutyIconH + paddingY + paddingY + paddingY + h + paddingY, 0);

		// Duty type 5 gets only a notice box and never sees the garrison list, even when data is
		// present.
		if (Role.getCountryDutytype() == 5) {
			// 游民查看提示框
			UtilAPI.drawBox(paddingY, dutyX - paddingY, UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + paddingY + h + paddingY, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 3 * paddingY, UtilAPI.ComSecondUI_CONTENT_H - 3 * paddingY - BH - paddingY * 2 - h - 3 * dutyIconH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(829, "di_提示游民查看", null), dutyX, UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + paddingY + h + 2 * paddingY, 13421772, 0, 0);
		} else {
			if (ItemList.getItemNum("garrisonlist") != 0 && !isReq) {
				int w = ItemList.getPosInfo("garrisonlist")[2] - 2 * paddingY;
				int h2 = comListPanel;
				int x = dutyX - paddingY;
				int y = UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + h + paddingY + paddingY;
				// Row origin before adding each item's position. It subtracts the list's scroll
				// offset (position info index 4), so rows shift up as the list scrolls.
				int y1 = UtilAPI.ComSecondUI_CONTENT_Y + paddingY + dutyIconH + paddingY + h + 4 * paddingY - ItemList.getPosInfo("garrisonlist")[4] + dutyIconH;
				int clipY = UtilAPI.ComSecondUI_CONTENT_Y + dutyIconH + paddingY + paddingY + paddingY + h + paddingY;
				// Bottom edge of the list area: the list's own height (position info index 3)
				// measured from the content top past two duty icons, the duty box and two
				// paddings.
				int listBottom = UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + h + 2 * paddingY + ItemList.getPosInfo("garrisonlist")[3];
				// The scroll bar height is the list area minus one padding and one duty icon,
				// measured from clipY. It is computed from the same offsets as y, so a change to
				// the stacking above must be made in both places.
				int clipH = listBottom - paddingY - clipY - dutyIconH;

				ItemList.drawScroll("garrisonlist", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 2 * paddingY, clipY + dutyIconH + paddingY, clipH);
				UIHandler.drawDownLine();

				int[] temp = BasePaint.getClip();
				// Clip to the list rectangle so that rows scrolled above or below it are not drawn
				// over the surrounding panel. The old clip is saved first and put back after the
				// loop.
				BasePaint.setClip(x, y - 3, w, ItemList.getPosInfo("garrisonlist")[3]);

				for (int i = 0; i < ItemList.getItemNum("garrisonlist"); i++) {
					int temp2 = ItemList.getItemPos("garrisonlist", i);

					// Only rows whose scrolled position is still above the list's height are
					// drawn. Rows scrolled past the top are left to the clip.
					if (temp2 - ItemList.getPosInfo("garrisonlist")[4] < ItemList.getPosInfo("garrisonlist")[3]) {
						if (temp2 - ItemList.getPosInfo("garrisonlist")[4] <= ItemList.getPosInfo("garrisonlist")[3]) {
							UtilAPI.drawBox(paddingY, x, y1 - 5 + temp2, w, h2);
							// The highlight frame is drawn only while focus is on the list
							// (GARRIList_Idx 1) and this row is the list's current item. It is 2
							// pixels larger on each side and is drawn after the row box so it
							// stays visible.
							if (ItemListIDx == i && GARRIList_Idx == 1) {
								UtilAPI.drawBox(paddingY - 2, x - 2, y1 - 8 + temp2, w + 4, h2 + 6);
							}
							drawGarrison(i, dutyX, y1 - 5 + temp2, w, h2);
						}
					}
				}

				// Restore the clip saved before the loop. Without this, every later draw in the
				// frame would be limited to the list rectangle.
				BasePaint.setClip(temp[0], temp[1], temp[2], temp[3]);
			} else {
				UtilAPI.drawBox(paddingY, dutyX - paddingY, UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + paddingY + h + paddingY, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 3 * paddingY, UtilAPI.ComSecondUI_CONTENT_H - 3 * paddingY - BH - paddingY * 2 - h - 3 * dutyIconH);
				str = isReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null) :
						SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
				UtilAPI.drawStokeText(str, dutyX, UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + paddingY + h + 2 * paddingY, 13421772, 0, 0);
			}
		}
	}

	public static void drawGarrison(int idx, int x, int y, int widht, int height) {
		// A row counts as selected only when focus is on the list and Garri_sel matches. The name,
		// troop and lord lines then switch to their highlight colours.
		boolean isSel = (GARRIList_Idx == 1 && Garri_sel == idx);
		short headIcon = UtilAPI.getAsynchronousIcon(FiefManager.garrisonHead[idx], 0);
		int iconH = BaseRes.getResHeight(headIcon, 0), iconW = BaseRes.getResWidth(headIcon, 0);
		BaseRes.drawPng(headIcon, x, y + (height - iconH) / 2, 0);
		//title,name,level,occupation
		String titletxt = FiefManager.garrisonNames[idx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", (int) FiefManager.garrisonLevels[idx] + ""}}) + SentenceExtraction.getSentenceByTitle(1820, "re_提示职业将", new String[][]{{"职业", General.getProf((int) FiefManager.garrisonGenerals[idx])}}) + ")";
		UtilAPI.drawString(titletxt, x + 5 + iconW + (GAP_X), y, 0, isSel ? 8321219 : UIHandler.SysFontColor[2]);//武将名称
		titletxt = Soldier.getName(FiefManager.garrisonSoldierTypes[idx]) + ":" + FiefManager.garrisonAmounts[idx]; //兵种：兵数
		UtilAPI.drawString(titletxt, x + 5 + iconW + (GAP_X), y + BasePaint.getFontHeight(), 0, isSel ? UIHandler.SysFontColor[0] : UIHandler.SysFontColor[2]);
		titletxt = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null) + ":";
		UtilAPI.drawString(titletxt, x + 5 + iconW + (GAP_X), y + BasePaint.getFontHeight() * 2, 0, isSel ? 3381657 : UIHandler.SysFontColor[2]);
		UtilAPI.drawString(FiefManager.garrisonRoleNames[idx], x + 5 + iconW + (GAP_X) + BasePaint.getStringWidth(titletxt), y + BasePaint.getFontHeight() * 2, 0, isSel ? UIHandler.SysFontColor[0] : UIHandler.SysFontColor[2]);
	}

	public static void initGarrisonUp() {
		// For example, with SCREEN_H 320 the integer division gives GAP_Y 3. It is 960 divided by
		// the screen height, so a SCREEN_H of 0 throws here.
		GAP_Y = 960 / SCREEN_H;
		int title_height = UtilAPI.getButtonHeight(7);
		int w = GAP_X * 2 + 10 + 50;
		// The popup height allows five rows of button height plus GAP_Y plus 5, even though at
		// most two commands are added.
		int h = (title_height + GAP_Y + 5) * 5;
		Command.newCmd(Command_Name[7], 7, Command_Res[7][0], Command_Res[7][1], "", GAP_X * 2 + 50);
		Command.newCmd(Command_Name[8], 7, Command_Res[8][0], Command_Res[8][1], "", GAP_X * 2 + 50);
		Command.newCmd(Command_Name[2], 7, Command_Res[2][0], Command_Res[2][1], "", GAP_X * 2 + 50);
		// The old list is destroyed first so that newCmdList returns 0 and the commands are added
		// again for the row that is selected now.
		CommandList.destroy(GarrisonListUp, false);
		if (CommandList.newCmdList(GarrisonListUp, (SCREEN_W - w) / 2, (SCREEN_H - h) / 2, w, h) == 0) { //新建命令列表
			// If the garrison at sel belongs to another lord, the list offers Command_Name[7]. If
			// it is the player's own, it offers Command_Name[8].
			if (!Role.getName().equals(FiefManager.garrisonRoleNames[sel])) {
				CommandList.addCmd(GarrisonListUp, Command_Name[7]);
			} else {
				CommandList.addCmd(GarrisonListUp, Command_Name[8]);
			}
			CommandList.addCmd(GarrisonListUp, Command_Name[2]);
		}

		CommandList.focusOn(GarrisonListUp);
	}

	public static int runGarrisonUp() {
		String str = runCommandlist(GarrisonListUp);
		// All three outcomes return -1. The choice takes effect only through prostatus and the
		// requests issued here.
		if (str.equals(Command_Name[2])) {
			prostatus = 60;
		} else if (str.equals(Command_Name[7])) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1854, "di_提示驱逐中", null));
			// The expel request is sent with the general id from the selected garrison row.
			CityManager.reqCityForceExpel(city_sel, null, FiefManager.garrisonGenerals[sel]);
			valneRen.data.City.getNames(city_sel);
			prostatus = 60;
		} else if (str.equals(Command_Name[8])) {
			prostatus = 63;
			FiefManager.initComListChoose(0, 0);
		}
		return -1;
	}

	public static void drawGarrisonUp() {
		UtilAPI.drawBox(4, CommandList.getPosInfo(GarrisonListUp)[0] - 5, CommandList.getPosInfo(GarrisonListUp)[1] - 5, CommandList.getPosInfo(GarrisonListUp)[2] + 10, CommandList.getPosInfo(GarrisonListUp)[3] + 10);
		CommandList.draw(GarrisonListUp, true);
	}

	public static void initTaxChange() {
		// Each tax button is half the width of the panel's inner area and is centred horizontally.
		TaxButtonW = (short) ((BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2) / 2);
		int temp_Size_Y = UtilAPI.getButtonHeight(0);
		// The buttons are centred vertically as a block of nine button heights.
		int yPosittion = UtilAPI.ComSecondUI_CONTENT_Y + (UtilAPI.ComSecondUI_CONTENT_H - temp_Size_Y * 9) / 2;
		CommandList.destroy(TaxList, true);
		CommandList.newCmdGroup(TaxList);
		for (int i = 0, length = resIds_TaxButtons.length; i < length; i++) {
			String str = "helpCmd1" + i;
			// Buttons 6 and 7 carry an extra label text, and all other buttons have none. The
			// command names are "helpCmd1" followed by the index.
			if (i == 7) {
				Command.newCmd(str, 8, resIds_TaxButtons[i], resIds_TaxButtons[i], "\u4e1e\u76f8", TaxButtonW);
			} else if (i == 6) {
				Command.newCmd(str, 8, resIds_TaxButtons[i], resIds_TaxButtons[i], "\u5927\u90fd\u7763", TaxButtonW);
			} else {
				Command.newCmd(str, 8, resIds_TaxButtons[i], resIds_TaxButtons[i], null, TaxButtonW);
			}
			CommandList.addGroupCmd(TaxList, str, (BaseUtil.getScreenW() - TaxButtonW) / 2, yPosittion + i * temp_Size_Y);
		}
	}

	public static int runTaxChange() {
		// ManageStatus 96 means the city being managed is CityManager.cityId rather than city_sel.
		// drawGarriManage makes the same choice.
		long city_sel1 = CityManager.ManageStatus == 96 ? CityManager.cityId : city_sel;
		// The selected index is read before run() so the value sent matches the button that was
		// confirmed. It is 1-based, so the first button sends permission 1.
		TaxButton = CommandList.getSelectIdx(TaxList) + 1;
		String op = CommandList.run(TaxList, 3);
		// An op ending in "2" is taken as the confirm action of the command list.
		if (op.endsWith("2")) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1855, "di_提示权限设置中", null));
			CityManager.reqCityChangeShowResidePermission(valneRen.data.City.getIdx(city_sel1), valneRen.data.City.getNames(city_sel1), TaxButton);
			if (isTaxSuccess == true) {
				isTaxSuccess = false;
			}
			prostatus = 60;
		}
		return -1;
	}

	public static void drawTaxChange() {
		UIHandler.drawComSecondUI((short) 2722);
		CommandList.draw(TaxList, true, false);
	}

	// 【确定】【返回】
	public static void initHomeDown() {
		// In ManageStatus 94 the selected city and its name are taken from CityManager instead of
		// from the earlier selection.
		if (CityManager.ManageStatus == 94) {
			city_sel = CityManager.cityId;
			CityName = CityManager.cityName;
		}
		int temp_Size_X = GAP_X * 2 + 40;
		int temp_Size_Y = UtilAPI.getButtonHeight(8);
		int wight = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		button_HomeDownSure = new int[]{UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - temp_Size_Y
				, temp_Size_X, temp_Size_Y};
		button_HomeDownReturn = new int[]{UtilAPI.ComSecondUI_X + wight + 5 - temp_Size_X, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - temp_Size_Y
				, temp_Size_X, temp_Size_Y};

		CommandList.newCmdGroup(HomeDownList);
		temp_Size_X = UtilAPI.ComSecondUI_W - 10;
		temp_Size_Y = BasePaint.getFontHeight() * 2 + 5;
		Command.newCmd(NewCityCmdName[0], temp_Size_X, temp_Size_Y);
		CommandList.addGroupCmd(HomeDownList, NewCityCmdName[0], UtilAPI.ComSecondUI_X
				, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 + BasePaint.getFontHeight() * 2);

		Command.newCmd("cmd", 8, resIds_buttons[0],
				resIds_buttons[0], null, button_HomeDownReturn[2]);
		CommandList.addGroupCmd(HomeDownList, "cmd", button_HomeDownReturn[0], button_HomeDownReturn[1]);
		Command.newCmd("cmd1", 8, resIds_buttons[1], resIds_buttons[1],
				null, button_HomeDownSure[2]);
		CommandList.addGroupCmd(HomeDownList, "cmd1", button_HomeDownSure[0], button_HomeDownSure[1]);

		HomeDownList_Idx = 0;
	}

	public static int runHomeDown() {
		String str = BaseInput.getText(NewCityCmdName[0]);
		// An empty input keeps the previously entered name in CityInput[0].
		if (!str.equals("")) {
			CityInput[0] = str;
		}
		// Group indices follow the order of addGroupCmd below: 0 is the name input, 1 is "cmd"
		// (return position) and 2 is "cmd1" (confirm position).
		HomeDownList_Idx = CommandList.getSelectIdx(HomeDownList);
		String op = CommandList.run(HomeDownList, 3);
		if (op.endsWith("2")) {
			if (HomeDownList_Idx == 0) {
				BaseInput.showText(NewCityCmdName[0], SentenceExtraction.getSentenceByTitle(1797, "di_标题新名字", null), CityInput[0], 0, 3, 16,
						0, false);
			} else if (HomeDownList_Idx == 2) {
				if (CityManager.ManageStatus == 94)
				{
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1821, "re_提示城池让贤", new String[][]{{"城池名", CityName}, {"君主名", CityInput[0]}}), 0);
					// In mode 94 the yield is only confirmed through a tip, and the state moves to
					// 75. In other modes the request is sent at once.
					CityManager.ManageStatus = 75;
				} else {
					CityManager.reqCityYield(city_sel, CityName, 0, str);
				}
				prostatus = 20;
			} else if (HomeDownList_Idx == 1) {
				if (CityManager.ManageStatus == 94) {
					CityManager.status = (CityManager.STATUS_MAINMENU);
				} else {
					prostatus = 20;
				}
			}
			// Input state is cleared after handling a confirm so that the same press does not also
			// trigger the key checks below.
			BaseInput.clearState();
		}
		
		
		
		// The hardware keys mirror the two buttons: 262144 acts like return and 131072 acts like
		// confirm. They are checked every frame, separately from the list's run result.
		if(BaseInput.isSingleKeyPressed(262144))
		{
			if (CityManager.ManageStatus == 94) {
				CityManager.status = (CityManager.STATUS_MAINMENU);
			} else {
				prostatus = 20;
			}
		}
		else if(BaseInput.isSingleKeyPressed(131072))
		{
			if (CityManager.ManageStatus == 94)
			{
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1821, "re_提示城池让贤", new String[][]{{"城池名", CityName}, {"君主名", CityInput[0]}}), 0);
				CityManager.ManageStatus = 75;
			} else {
				CityManager.reqCityYield(city_sel, CityName, 0, str);
			}
			prostatus = 20;
		}
		return -1;
	}

	public static void drawHomeDown() {
		UIHandler.drawComSecondUI((short) 2717);

		int btnH = UtilAPI.getButtonHeight(8);
		int tempW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		int tempH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - btnH
				- btnH - UtilAPI.ComSecondUI_CONTENT_Y - 5;
		int tempX = UtilAPI.ComSecondUI_X + 5;
		int tempY = UtilAPI.ComSecondUI_CONTENT_Y + 5;

		// 绘制分割线
		UIHandler.drawDownLine();

		// 绘制提示框
		UtilAPI.drawBox(5, tempX, tempY, tempW, tempH);

		// 绘制输入框
		String name = SentenceExtraction.getSentenceByTitle(
				1798,
				"di_\u6807\u9898\u8bf7\u8f93\u5165\u65b0\u57ce\u4e3b\u540d", (String[][]) null)
				+ " ："; // 编号=1798 城名
		tempX += 5;
		tempY += 10;
		UtilAPI.drawStokeText(name, tempX, tempY, 0x7EF8C3, 0, 0);
		tempY += (BasePaint.getFontHeight() * 2);
		// The input box is drawn as focused only when HomeDownList_Idx is 0.
		UtilAPI.drawInput(tempX, tempY, tempW - 20, BasePaint.getFontHeight()+5, CityInput[0], HomeDownList_Idx == 0);
		// 绘制按钮
		CommandList.draw(HomeDownList, true, false);
	}

	/**
	 * One row and one right-aligned button are built for each of the seven trends; cmdIds must
	 * stay in the same order as the rows.
	 */
	public static void initTabTrends() {
		String[] cmdIds = { "trendscheck1",
				"trendscheck2",
				"trendscheck3",
				"trendscheck4",
				"trendscheck5",
				"trendscheck6",
				"trendscheck7" };
		int btnH = UtilAPI.getButtonHeight(8);
		int gap = (GAP_X * 2);
		gap += 40;
		// Old commands, groups and the old trends list are cleared first so that calling this
		// again does not duplicate any of them.
		Command.destroy();

		CommandList.destroy();
		CommandList.newCmdGroup("trends");

		ItemList.destroy("trends");
		short[] tabList_Pos = new short[4];
		tabList_Pos[0] = contentTabPos[0];
		tabList_Pos[1] = contentTabPos[1];
		tabList_Pos[2] = contentTabPos[2];
		tabList_Pos[3] = contentTabPos[3];
		// newItemList returns 0 on success; if it fails, no rows or buttons are added.
		boolean isOK = (0 == (ItemList.newItemList("trends", tabList_Pos)));
		if (isOK) {
			for (int i = 0; i < 7; i++) {
				ItemList.addItem("trends", btnH + 6);
				Command.newCmd(cmdIds[i], 8, 2545, 2545, "", gap);
				CommandList.addGroupCmd("trends", cmdIds[i], contentTabPos[0]
						+ contentTabPos[2] - 10 - gap,
						ItemList.getItemPos("trends", i) + contentTabPos[1]);
			}

		}

	}

	public static int runTabTrends() {
		// The result is read as: equal to the item count while the list has focus means leave the
		// tab (return 2), -100 or below moves focus back to the list, and 10000 or above means the
		// selected row was confirmed.
		int res = ItemList.runItemList("trends", 3);
		if (res == ItemList.getItemNum("trends") && mainMenuIdx == 0)
			return 2;
		if (res <= -100) {
			mainMenuIdx = 0;
		} else if (res >= 10000) {
			choosedTabTrends();
		}

		String[] cmdIds = { "trendscheck1",
				"trendscheck2",
				"trendscheck3",
				"trendscheck4",
				"trendscheck5",
				"trendscheck6",
				"trendscheck7" };
		// Buttons are moved every frame so they follow the list as it scrolls; the 3-pixel offset
		// matches the gap taken off each row height.
		int scrollY = ItemList.getPosInfo("trends")[4] - 3;
		// Every button keeps the x of the first button, which initTabTrends placed at the right
		// edge of the tab.
		int initPosX = CommandList.getGroupCmdPosX("trends", cmdIds[0]);
		for (int i = 0; i < 7; i++) {
			CommandList.setGroupCmdPos("trends", cmdIds[i], initPosX,
					ItemList.getItemPos("trends", i) - scrollY
							+ contentTabPos[1]);
		}
		// The button selection mirrors the list selection so the highlighted row and its button
		// always agree.
		CommandList.setSelectIdx("trends", ItemList.getSelectIdx("trends"));
		return -1;

	}

	public static void choosedTabTrends() {
		// Row index i opens detail view 2*i; the even trendsstatus values 0 to 12 are the ones
		// runTrends and drawTrends send to runCommon and drawCommon.
		int index = ItemList.getSelectIdx("trends");
		if (index == 0) {
			status = 4;
			trendsstatus = 0;
			initCommon(0);
			UIHandler.isDrawAlph = true;
		} else if (index == 1) {
		status = 4;
		trendsstatus = 2;
		initCommon(2);
		UIHandler.isDrawAlph = true;
	} else if (index == 2) {
		status = 4;
		trendsstatus = 4;
		initCommon(4);
		UIHandler.isDrawAlph = true;
	} else if (index == 3) {
		status = 4;
		trendsstatus = 6;
		initCommon(6);
		UIHandler.isDrawAlph = true;
	}else if (index == 4) {
		status = 4;
		trendsstatus = 8;
		initCommon(8);
		UIHandler.isDrawAlph = true;
	}else if (index == 5) {
		status = 4;
		trendsstatus = 10;
		initCommon(10);
		UIHandler.isDrawAlph = true;
	}else if (index == 6) {
		status = 4;
		trendsstatus = 12;
		initCommon(12);
		UIHandler.isDrawAlph = true;
	}

	}

	public static void drawTabTrends() {
		String[] names = new String[7];
		String name = "";
		ItemList.drawScroll("trends",
				contentTabPos[0] + contentTabPos[2] - 5, contentTabPos[1],
				contentTabPos[3]);
		int cliprect[] = BasePaint.getClip();
		BasePaint.setClip(contentTabPos[0], contentTabPos[1], contentTabPos[2],
				contentTabPos[3]);
		int ItemPosX = contentTabPos[0];
		int ItemPosY = contentTabPos[1];
		int itemPosW = contentTabPos[2] - 10 - (GAP_X * 2 + 40);
		// Row height is the list's total height divided evenly by its item count, minus a 3-pixel
		// gap; with no items this divides by zero.
		int itemH = ItemList.getPosInfo("trends")[5]
				/ ItemList.getItemNum("trends") - 3;
		short scrollY = ItemList.getPosInfo("trends")[4];
		int select = ItemList.getSelectIdx("trends");

		studyQ = 0;
		studyQMAX = 0;
		int build_queue = 0;
		int build_queue_max = 0;
		int recurit_queue = 0;
		int recurit_queue_max = 0;
		armsAllNum = 0;
		// This local hides the static role_hurts, so the wounded total shown here and stored in
		// woundSoldiers never touches the field set by initCommon.
		int role_hurts = 0;
		// 汇总各城的队列与兵力
		long[] curIds = Fief.getCurIds();
		 // armsAllNum sums the garrison soldiers of every current fief; the troops led by generals
		 // are added separately through soldier in the strength row.
		 armsAllNum = 0;
		int[]soldierNums;
		for (int i = 0; i < curIds.length; i++) {
			// Negative ids in the current-id list are skipped and contribute nothing to the
			// totals.
			if (curIds[i] >= 0) {
				int tempidx = Fief.getIdx(curIds[i]);
				build_queue += Fief.getBuildQueue(tempidx);
				build_queue_max += Fief.getBuildQueueMax(tempidx);
				recurit_queue += Fief.getTrainNum(tempidx);
				recurit_queue_max += Fief.getTrainMax(tempidx);
				 // Research counts are not per-city, so each pass overwrites studyQ and studyQMAX
				 // with the same totals instead of adding them up.
				 studyQ = Fief.getTechResearchingNum();
				 studyQMAX = Fief.getTechResearchingMax();
				int[] hurt_soldierTEMP = Fief.getHurtSoldierNums(tempidx);
				for (int j = 0; j < hurt_soldierTEMP.length; j++) {
					role_hurts += hurt_soldierTEMP[j];
				}
				 soldierNums = Fief.getSoldierNums()[tempidx];
				for (int k = 0; k < soldierNums.length; k++) {
					armsAllNum = armsAllNum + soldierNums[k];
				}
			}
		}
		int num  = 0;
		for (int i = 0; i < General.getGenerals(0).length; i++) {
			int a = Army.getSoldierNumByGeneralId(General.getGenerals(0)[i]);
			num+=a;
		}
		soldier = num;
		woundSoldiers = role_hurts;
		names[0] = SentenceExtraction.getSentenceByTitle(
				712, "di_\u5efa\u7b51\u961f\u5217",
				(String[][]) null)
				+ "：";
			names[1] = SentenceExtraction.getSentenceByTitle(
					1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217",
					(String[][]) null)
					+ "：";
			names[2] = SentenceExtraction.getSentenceByTitle(
					1799, "di_\u6807\u9898\u7814\u7a76\u961f\u5217",
					(String[][]) null)
					+ "：";
		names[3] = SentenceExtraction.getSentenceByTitle(
				710, "di_\u5c06\u9886", (String[][]) null)
				+ "：";
		names[4] = SentenceExtraction.getSentenceByTitle(
				1982, "di_\u6807\u9898\u4fd8\u864f",
				(String[][]) null)
				+ "：";
		names[5] = SentenceExtraction.getSentenceByTitle(
				1981,
				"di_\u6807\u9898\u5175\u529b", (String[][]) null)
				+ "：";
		names[6] = SentenceExtraction.getSentenceByTitle(
				945, "di_\u4f24\u5175", (String[][]) null)
				+ "：";
		// The order of numText must match names and the seven trends rows; row m shows names[m]
		// followed by numText[m].
		String numText[] = {
				build_queue + "/" + build_queue_max,
				recurit_queue + "/" + recurit_queue_max,
				 studyQ + "/" + studyQMAX,
				General.getGenerals(0).length + "/" + Role.getRoleNumMax(),
				General.getGenerals(1).length + "/" + Role.getRoleNumMax(),
				(armsAllNum+soldier) + "",
				role_hurts + "" };

		for (int m = 0; m < ItemList.getItemNum("trends"); m++) {
			int itemY = ItemList.getItemPos("trends", m);

				// Only rows that overlap the visible area after scrolling are drawn; the clip set
				// above cuts off any partial row.
				if (itemY - scrollY <= contentTabPos[3]
						&& itemY + itemH - scrollY > 0) {
					int itemYY = ItemPosY + itemY - scrollY;
					UtilAPI.drawBox(5, ItemPosX, itemYY, itemPosW, itemH);
					boolean cur = (mainMenuIdx == 0 && select == m);
					name = names[m];
					int nameX = ItemPosX + 5;
					// 绘制信息
					UtilAPI.drawString(name, nameX, (itemH - FontH) / 2
							+ itemYY, 0, cur ? 0xF9FF37: 0x7EF8C3);
					UtilAPI.drawString(numText[m], nameX
							+ BasePaint.getStringWidth(names[m]),
							itemYY + (itemH - FontH) / 2, 0,
							cur ? 0xF9FF37 : 0x7EF8C3);

			}

		}

		CommandList.draw("trends", mainMenuIdx == 0, false);

		// The clip saved before drawing is restored so later painting is not confined to the tab
		// area.
		BasePaint.setClip(cliprect[0], cliprect[1], cliprect[2], cliprect[3]);
	}

	public static int runTrends() {
		int res = -1;

		// Values 14 to 26 jump straight to a fief page, and 28 runs the build screen; a result of
		// 0 from the build screen sends the state back to 4.
		if (trendsstatus == 0) {//建造
			res = runCommon(0);
		}else if (trendsstatus == 2) {//征兵
			res = runCommon(2);
		}else if (trendsstatus == 4) {//研究
			res = runCommon(4);
		}else if (trendsstatus == 6) {//将领列表
			res = runCommon(6);
		}else if (trendsstatus == 8) {//俘虏列表
			res = runCommon(8);
		}else if (trendsstatus == 10) {
			res = runCommon(10);
		}else if (trendsstatus == 12) {
			res = runCommon(12);
		} else if (trendsstatus == 14) {
			runFief(-1);
		} else if (trendsstatus == 16) {
			runFief(-1);
		} else if (trendsstatus == 18) {
			runFief(-1);
		} else if (trendsstatus == 22) {
			runFief(-1);
		}  else if (trendsstatus == 24) {
			runFief(-1);
		} else if (trendsstatus == 26) {
			runFief(-1);
		}else if (trendsstatus == 28) {//建造
			res = FiefManager.runBuild();
			if (res == 0) {
				trendsstatus = 4;
			}
		}
		return res;
	}

	public static void drawTrends() {

		if (trendsstatus == 0) {
			drawCommon(0);
		}else if (trendsstatus == 2) {
			drawCommon(2);
		}else if (trendsstatus == 4) {
			drawCommon(4);
		}else if (trendsstatus == 6) {
			drawCommon(6);
		}else if (trendsstatus == 8) {
			drawCommon(8);
		}else if (trendsstatus == 10) {
			drawCommon(10);
		}else if (trendsstatus == 12) {
			drawCommon(12);
		} else if (trendsstatus == 16) {
			// With exactly one fief no city chooser is drawn, because runFief then goes straight
			// to that fief.
			if (Fief.getCurFiefs().length != 1) {
				FiefManager.drawComListChoose();
			}
		} else if (trendsstatus == 28) {
			FiefManager.drawBuild();
		}
	}

	public static void runFief(int back) {
		// With one fief its id is taken directly; otherwise selList picks the city and must index
		// into Fief_IDs, which initCommon filled.
		if (Fief.getCurFiefs().length == 1) {
			FiefManager.init();
			FiefManager.setCurFiefId(Fief_IDs[0]);

			if (trendsstatus == 16) {
				FiefManager
						.changeTabIdx(2);
			} else if (trendsstatus == 14 || trendsstatus == 22) {
				FiefManager.changeTabIdx(1);
			} else if (trendsstatus == 18) {
				FiefManager.changeTabIdx(5);
			} else if (trendsstatus == 24) {
				FiefManager.changeTabIdx(3);
			} else if (trendsstatus == 26) {
				FiefManager.changeTabIdx(4);
			}
			// Both branches end by switching the main page to status 12, the fief screen.
			PageMain.setStatus(12);
		} else {
			// 多个城市时按所选城市进入
			FiefManager.init();
			FiefManager.setCurFiefId(Fief_IDs[selList]);
			if (trendsstatus == 16) {
				FiefManager
						.changeTabIdx(2);

			} else if (trendsstatus == 14) {
				FiefManager.changeTabIdx(1);

			} else if (trendsstatus == 18) {
				FiefManager.changeTabIdx(5);

			} else if (trendsstatus == 24) {
				FiefManager.changeTabIdx(3);
			} else if (trendsstatus == 26) {
				FiefManager.changeTabIdx(4);
			}
			PageMain.setStatus(12);
		}
	}

	/**
	 * The parameter hides the static status field. Only the totals that belong to the given view
	 * are summed; the others stay zero.
	 */
	public static void initCommon(int status) {
		int resHeight = BaseRes.getResHeight(2470, 0);

		current_building = 0;
		total_building = 0;
		current_recruit = 0;
		total_recruit = 0;
		current_study = 0;
		total_study = 0;
		total_prisoner = 0;
		total_general = 0;
		// 获取所有主城ID
		Fief_IDs = Fief.getCurFiefs();
		int Fief_num = Fief_IDs.length;
		role_amy = 0;
		role_hurts = 0;
		
		// 遍历所有主城
		for (int i = 0; i < Fief_num; i++) {
			int tempidx = Fief.getIdx(Fief_IDs[i]);
			if (status == 0) {
				current_building = current_building
						+ Fief.getBuildingQueueAmount(tempidx);
				total_building = total_building
						+ Fief.getBuildQueueMax(tempidx);
			} else if (status == 2) {
				current_recruit = current_recruit
						+ Fief.getTrainNum(tempidx);
				total_recruit = total_recruit
						+ Fief.getTrainMax(tempidx);
			} else if (status == 4) {
				// Research figures are not per-city, so this total is multiplied by the fief
				// count; for example 2 fiefs with a maximum of 3 give total_study 6.
				current_study = current_study
						+ Fief.getTechResearchingNum();
				total_study = total_study
						+ Fief.getTechResearchingMax();
			} else if (status == 8) {
				// The prisoner and general counts are global, so adding them once per fief
				// multiplies them by the number of fiefs.
				total_prisoner = total_prisoner + General.getGenerals(1).length;
			} else if (status == 6) {
				total_general = total_general + General.getGenerals(0).length;
			}
		}

		if (status == 4) {
			// studyQMAX comes from the last drawTabTrends call, so this check is only valid after
			// the trends tab has been drawn at least once.
			if (studyQMAX < 1) {
				isHaveStudy = true;
			} else {
				isHaveStudy = false;
			}
		}

			int btnH = UtilAPI.getButtonHeight(8);

			int width = (GAP_X * 2);
			width += 40;
			button_CommonlistReturn = new int[4];
			
			button_CommonlistReturn[0] = UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-width-5;
			button_CommonlistReturn[1] = UtilAPI.ComSecondUI_Y
					+ UtilAPI.ComSecondUI_H - 2 - btnH;
			button_CommonlistReturn[2] = width;
			button_CommonlistReturn[3] = btnH;

			// The old list is destroyed before a new one is made under the same BulidList name, so
			// reopening a view does not stack up items.
			ItemList.destroy(BulidList);

			// Each city row is three font lines high, but never less than 60 pixels.
			comListPanel = BasePaint.getFontHeight() * 3;

			if (comListPanel < 60) {
				comListPanel = 60;
			}
			short[] buildListrect = new short[4];

			buildListrect[0] = (short) (UtilAPI.ComSecondUI_X + 5);
			buildListrect[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y
					+ resHeight + 5 + 5);
			buildListrect[2] = (short) (UtilAPI.ComSecondUI_W - 15);
			// The list fills the panel below a header as tall as resource 2470 and leaves room for
			// the button row at the bottom.
			buildListrect[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H
					 - 15 - btnH - resHeight - 15);

			boolean isOK = (0 == (ItemList.newItemList(BulidList, buildListrect)));
			if (isOK) {
				for (int i = 0; i < Fief_num; i++) {
					// 每个主城添加一项，并累计兵力与伤兵
					ItemList.addItem(BulidList, comListPanel);
					int tempidx = Fief.getIdx(Fief_IDs[i]);
					int[] hurtSoldier = Fief.getHurtSoldierNums()[tempidx];//所有受伤
					int[] soldierNums = Fief.getSoldierNums()[tempidx];
					int hurt_count = 0;
					for (int j = 0; j < hurtSoldier.length; j++) {
						hurt_count += hurtSoldier[j];
					}
					int total_count = 0;
					for (int j = 0; j < soldierNums.length; j++) {
						total_count += soldierNums[j];
					}
					role_amy = role_amy + total_count;
					role_hurts += hurt_count;
				}
			}
			// Focus and indices go back to the first row every time, so a view always opens at its
			// top.
			ItemList.setFocus(BulidList, 0);
			ItemListIDx = 0;
			TrendsList_Idx = 0;

	}

    // Returns 0 when the return button is chosen, otherwise -1.
    public static int runCommon(int type) {
        boolean isListOption = false;
        int endKey = UtilAPI.runButtonSelect();
        if (endKey == 0) {
            // A tap on the return button's rectangle or key 262144 moves focus to the button. This
            // only moves focus and does not leave the page.
            if (BaseInput.isPointerAction(1, button_CommonlistReturn[0], button_CommonlistReturn[1], button_CommonlistReturn[2], button_CommonlistReturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
                TrendsList_Idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // Keys 1 and 2 toggle focus between the list (0) and the return button (1). Key 65536
            // confirms whatever currently has focus.
            if (TrendsList_Idx != 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    if (TrendsList_Idx == 1) {
                        TrendsList_Idx = 0;
                        BaseInput.clearState();
                    } else if (TrendsList_Idx == 0) {
                        TrendsList_Idx = 1;
                        BaseInput.clearState();
                    }
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    isListOption = true;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (TrendsList_Idx == 0) {
                        TrendsList_Idx = 1;
                    } else if (TrendsList_Idx == 1) {
                        TrendsList_Idx = 0;
                    }
                    BaseInput.clearState();
                }
            }
            ItemListIDx = ItemList.runItemList(BulidList, 3);
            selList = ItemList.getSelectIdx(BulidList);
            if (ItemList.getItemNum(BulidList) != 0) {
                // ItemList encodes a confirmed row as index + 10000. Decoding it opens that row
                // and moves focus from the return button back to the list.
                if (ItemListIDx >= 10000) {
                    ItemListIDx -= 10000;
                    isListOption = true;
                    TrendsList_Idx = 0;
                } else if (ItemListIDx == ItemList.getItemNum(BulidList)) {
                    ItemListIDx = ItemList.getItemNum(BulidList) - 1;
                    if (ItemListIDx == ItemList.getItemNum(BulidList) - 1) {
                        TrendsList_Idx = 1;
                    }
                } else if (ItemListIDx == -1) {
                    ItemListIDx++;
                } else if (ItemListIDx <= -100) {
                    ItemListIDx = (-ItemListIDx) - 100;
                    TrendsList_Idx = 0;
                }
            } else if (TrendsList_Idx == 0) {
                TrendsList_Idx = 1;
            }
        }
        // A confirm comes from a list row, key 65536, or a button result of 2. Focus 0 acts on the
        // selected row, and focus 1 leaves the page with a return value of 0.
        if (isListOption || endKey == 2) {
            switch (TrendsList_Idx) {
                case 0:
                    // Type 0 sets status 14 without calling initComListChoose, unlike the other
                    // types, so the chooser state is left as it was.
                    if (type == 0) {
                        trendsstatus = (byte) 14;
                    } else if (type == 2) {
                        trendsstatus = (byte) 14;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 6) {
                        trendsstatus = (byte) 16;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 8) {
                        trendsstatus = (byte) 18;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 10) {
                        trendsstatus = (byte) 24;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 12) {
                        trendsstatus = (byte) 26;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 4) {
                        // selList comes from ItemList.getSelectIdx and indexes Fief_IDs, so
                        // Fief_IDs must stay in the same order as the rows of BulidList.
                        if (Fief.getCollege(Fief.getIdx(Fief_IDs[selList])) != -1) {
                            if (Fief.getBuildStatus(Fief.getIdx(Fief_IDs[selList]), Fief.getBuildIdx(Fief.getCollege(Fief.getIdx(Fief_IDs[selList])))) != 2) {
                                trendsstatus = (byte) 28;
                                FiefManager.setCurFiefId(Fief_IDs[selList]);
                                FiefManager.buildIdx = Fief.getBuildIdx(Fief.getCollege(Fief.getIdx(Fief_IDs[selList])));
                                FiefManager.buildstatus = 3;
                                FiefManager.HouseType = 3;
                                FiefManager.initSchool();
                            } else {
                                trendsstatus = (byte) 14;
                                FiefManager.initComListChoose(0, 0);
                            }
                        } else {
                            trendsstatus = (byte) 14;
                            FiefManager.initComListChoose(0, 0);
                        }
                    }
                    break;
                case 1:
                    BaseInput.clearState();
                    return 0;
            }
        }
        return -1;
    }

    /**
     * Draws the header for the given type, then the scrolling list and the return button. The
     * header is an icon followed by a "(current/total)" counter. It is centred as a block of resW
     * + 10 plus five digit widths: for example, with W=200, resW=30 and numW=8, the offset is
     * (200-80)/2 = 60.
     */
    public static void drawCommon(int type) {
        int numW = UtilAPI.getNumW(5);
        int numH = UtilAPI.getNumH(5);
        int resW = BaseRes.getResWidth(2726, 0);
        int resH = BaseRes.getResHeight(2726, 0);
        int height = UtilAPI.getButtonHeight(9);
        if (type == 0) {
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2470, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2726, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, current_building, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(11, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 2) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, total_building, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 3) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 5) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 2) {
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2473, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2590, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, current_recruit, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            // When current_recruit has three or more digits, the "/" and everything after it shift
            // right by one digit width so the numbers don't overlap. Line 155 does the same for
            // total_recruit.
            int i = current_recruit / 100;
            UtilAPI.drawSign(11, 5, UtilAPI.ComSecondUI_X + (i != 0 ? numW : 0) + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 2) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, total_recruit, -1, UtilAPI.ComSecondUI_X + (i != 0 ? numW : 0) + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 3) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + (i != 0 ? numW : 0) + (total_recruit / 100 != 0 ? numW : 0) + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 5) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 4) {
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2472, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2733, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW + 10 + (numW * 5))) / 2) + resW + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, studyQMAX, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW + 10 + (numW * 5))) / 2) + resW + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            // The closing sign moves one digit width right once studyQMAX has two or more digits.
            int i2 = studyQMAX / 10;
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + (i2 > 0 ? numW : 0) + ((UtilAPI.ComSecondUI_W - (resW + 10 + (numW * 5))) / 2) + resW + 10 + numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 10) {
            UIHandler.drawComSecondUI("");
            int resW3 = BaseRes.getResWidth(2737, 0);
            int resH3 = BaseRes.getResHeight(2737, 0);
            BaseRes.drawPng(2466, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2737, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW3 + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH3) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW3 + 10 + (numW * 5))) / 2) + resW3 + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            // drawNum's return value is used as the width of the drawn number, so the closing sign
            // follows directly after the number however many digits it has.
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW3 + 10 + (numW * 5))) / 2) + resW3 + 10 + UtilAPI.drawNum(5, role_amy + soldier, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW3 + 10 + (numW * 5))) / 2) + resW3 + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 6) {
            int resW4 = BaseRes.getResWidth(2838, 0);
            int resH4 = BaseRes.getResHeight(2838, 0);
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2476, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2838, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH4) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, General.getGenerals(0).length, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(11, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10 + (numW * 2) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, Role.getRoleNumMax(), -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10 + (numW * 3) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10 + (numW * 5) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 8) {
            // Widths and heights are measured from image 2838 although image 2834 is the one
            // drawn.
            int resW5 = BaseRes.getResWidth(2838, 0);
            int resH5 = BaseRes.getResHeight(2838, 0);
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2475, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2834, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW5 + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH5) / 2), 0);
            // This variant adds numW to the x position and then subtracts it again, so the opening
            // sign sits at the same x as in the other types. The number after it, however, is
            // shifted one digit width right.
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + numW + ((UtilAPI.ComSecondUI_W - (resW5 + 10 + (numW * 5))) / 2) + resW5 + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + numW + ((UtilAPI.ComSecondUI_W - (resW5 + 10 + (numW * 5))) / 2) + resW5 + 10 + UtilAPI.drawNum(5, General.getGenerals(1).length, -1, UtilAPI.ComSecondUI_X + numW + ((UtilAPI.ComSecondUI_W - (resW5 + 10 + (numW * 5))) / 2) + resW5 + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 12) {
            int resW6 = BaseRes.getResWidth(2838, 0);
            int resH6 = BaseRes.getResHeight(2838, 0);
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2471, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2728, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW6 + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH6) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW6 + 10 + (numW * 5))) / 2) + resW6 + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW6 + 10 + (numW * 5))) / 2) + resW6 + 10 + UtilAPI.drawNum(5, role_hurts, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW6 + 10 + (numW * 5))) / 2) + resW6 + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        }
        // The list area starts below the height of image 2470, which every header variant uses as
        // its reference.
        int listY = BaseRes.getResHeight(2470, 0);
        ItemList.drawScroll(BulidList, (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W) - 10, 5 + 5 + listY + UtilAPI.ComSecondUI_CONTENT_Y, ItemList.getPosInfo(BulidList)[3]);
        UtilAPI.drawButton(button_CommonlistReturn[0], button_CommonlistReturn[1], 8, button_CommonlistReturn[2], 2547, TrendsList_Idx == 1);
        int panelRectX = 10 + UtilAPI.ComSecondUI_X;
        int panelRectY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + listY + 5 - ItemList.getPosInfo(BulidList)[4];
        int panelRectY2 = ItemList.getPosInfo(BulidList)[2] - 10;
        int panelRectW = comListPanel;
        // An empty list draws one box holding the "list is empty" sentence instead of rows.
        if (ItemList.getItemNum(BulidList) == 0) {
            UtilAPI.drawBox(5, panelRectX - 5, UtilAPI.ComSecondUI_CONTENT_Y + listY + 5 + 5, panelRectY2 + 15, ItemList.getPosInfo(BulidList)[3]);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null), panelRectX, UtilAPI.ComSecondUI_CONTENT_Y + listY + 5 + 10, 13421772, 0, 0);
        } else {
            UIHandler.drawDownLine();
            int[] clip = BasePaint.getClip();
            int panelRectX2 = panelRectX - 5;
            // Clipping to the list viewport keeps partially scrolled rows from drawing over the
            // header or the button. The previous clip is saved and restored afterwards.
            BasePaint.setClip(panelRectX2, UtilAPI.ComSecondUI_CONTENT_Y + listY + 5 + 0 + (-3), panelRectY2, ItemList.getPosInfo(BulidList)[3]);
            for (int i3 = 0; i3 < ItemList.getItemNum(BulidList); i3++) {
                int itemY = ItemList.getItemPos(BulidList, i3);
                // A row is drawn only if it overlaps the viewport. Element [4] of the position
                // info is the scroll offset and [3] is the viewport height. A row's height is
                // estimated as [5] divided by the item count, which is safe here because this
                // branch runs only when the count is not zero.
                if (itemY - ItemList.getPosInfo(BulidList)[4] < ItemList.getPosInfo(BulidList)[3] && (itemY - ItemList.getPosInfo(BulidList)[4]) + (ItemList.getPosInfo(BulidList)[5] / ItemList.getItemNum(BulidList)) + 0 + (-3) > 0) {
                    int itemY2 = itemY + (panelRectY - 5);
                    UtilAPI.drawBox(5, panelRectX2, itemY2, panelRectY2, panelRectW);
                    // The highlight frame is drawn only while the list has focus, so the selected
                    // row is not marked while the return button is focused.
                    if (ItemListIDx == i3 && TrendsList_Idx == 0) {
                        UtilAPI.drawBox(3, (panelRectX - 5) + (-2), (panelRectY - 5) + (-3) + itemY, panelRectY2 + 4, panelRectW + 6);
                    }
                    drawBuilding(i3, panelRectX, itemY2, panelRectY2, panelRectW, type);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
    }

  //===========================================================================================================//
	/**用于保存城池ID*/
	static long[] Fief_IDs;
	/**画建筑信息
	 * index为Fief_IDs中的下标
	 * x,y坐标，width,height 画框的宽和高
	 * buidType建筑模块类型*/
	public static void drawBuilding(int index,int x,int y,int width,int height,int buidType)
	{
		int baseX = x;
		boolean curIdx = false;//表示index 就是当前选中项
		/*判断index 是否选中项*/
		if(TrendsList_Idx == 0 && selList == index)
			curIdx = true;
		else 
			curIdx = false;
		int buildIdx = Fief.getIdx(Fief_IDs[index]);
		short buildicon =  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0,Fief.getLevel(buildIdx)), 0);
		short opts = 0;
		int buiHihgth = BaseRes.getResHeight(buildicon,opts);
		int iconWidth = BaseRes.getResWidth(buildicon, opts);
		int iconY = y + (height-buiHihgth)/2;
		
		BaseRes.drawPng(buildicon,baseX,iconY,opts);//画 小建筑
		
		int[] hurtSoldierNums = Fief.getHurtSoldierNums()[buildIdx];
		int[] soldierNums = Fief.getSoldierNums()[buildIdx];
		//收集状态为0的科技下标
		int[] techIdxs = new int[studyQ];
		int techCount = 0;
		for(int i=0;i<Fief.getTechs().length;i++)
		{
			if(Fief.getTechStatus(Fief.getTechs()[i]) == 0)
			{
				techIdxs[techCount] = i;
				techCount++;
			}
		}
		//查找本城池正在研究的科技
		byte techId = 0;
		boolean researching = false;
		// Walks exactly studyQ slots, not techCount; slots past techCount stay 0 and so read
		// Fief.getTechs()[0]. When no match is found, techId keeps the last tech checked, but
		// researching stays false, so techId is not shown.
		for(int i=0;i<studyQ;i++)
		{
			techId = Fief.getTechs()[techIdxs[i]];
			if(Fief.getTechTrainFiefID(techId) == Fief_IDs[index])
			{
				researching = true;
				break;
			}
		}
		
		int queueAmount;
		int queueMax;
		int hurtSum;
		if(buidType == 0)
		{
			queueAmount = Fief.getBuildingQueueAmount(index);
			queueMax = Fief.getBuildQueueMax(index);
			hurtSum = 0;
		}
		else if(buidType == 2)
		{
			queueAmount = Fief.getTrainNum(index);
			queueMax = Fief.getTrainMax(index);
			hurtSum = 0;
		}
		else if(buidType == 4)
		{
			queueAmount = Fief.getTechResearchingNum();
			queueMax = Fief.getTechResearchingMax();
			hurtSum = 0;
		}
		else if(buidType == 10)
		{
			for(int i=0;i<soldierNums.length;i++)
			{
				int soldierNum = soldierNums[i];
			}
			queueAmount = 0;
			queueMax = 0;
			hurtSum = 0;
		}
		else if(buidType == 12)
		{
			hurtSum = 0;
			for(int i=0;i<hurtSoldierNums.length;i++)
				hurtSum +=hurtSoldierNums[i];
			queueAmount = 0;
			queueMax = 0;
		}
		else
		{
			queueAmount = 0;
			queueMax = 0;
			hurtSum = 0;
		}
		// General data is reset before the counts below so getFiefGenerals reflects this fief.
		GeneralManage.initGeneralData((byte)0);
		int armysize =0;
		// armysize sums the soldiers of every general stationed in this fief (type 0); it is shown
		// only for buidType 10.
		for(int i=0;i<General.getFiefGenerals(Fief_IDs[index],0).length;i++)
		{
			armysize += Army.getSoldierNum(Army.getArmyId(General.getFiefGenerals(Fief_IDs[index],0)[i]));
		}
		int startx = baseX + 5;
		// Width left for text after the 5-pixel inset, the icon and GAP_X; it decides whether the
		// title fits on one line.
		int bgWidth = baseX + width - startx - iconWidth - GAP_X;
		
		{/*建筑 细节描述*/
			int titleH;
			int kx = startx + iconWidth;
			int collegeBuildIdx = Fief.getBuildIdx(Fief.getCollege(Fief.getIdx(Fief_IDs[index])));
			{/*建筑 标题*/
				String title = String.format("%s(%s)", Fief.getName(buildIdx),
						SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+Fief.getLevel(buildIdx)}}));
				int titleLen = BasePaint.getStringWidth(title);
				if(bgWidth>=titleLen)//title 画在同一行
				{
					if(buidType ==10)
					{
						// buidType 10 prints three text lines (title plus two), so the block is
						// centred on three font heights instead of the icon.
						int ky = y+(height - BasePaint.getFontHeight()*3)/2;
						UtilAPI.drawString( Fief.getName(buildIdx), kx, ky, 0, curIdx?8321219:UIHandler.SysFontColor[2]);
						UtilAPI.drawString( String.format("(%s)", SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+Fief.getLevel(buildIdx)}})), kx + BasePaint.getStringWidth(Fief.getName(buildIdx)), y+(height - BasePaint.getFontHeight()*3)/2, 0, curIdx?16383799:UIHandler.SysFontColor[2]);
					}
					else
					{UtilAPI.drawString( Fief.getName(buildIdx), kx, iconY, 0, curIdx?8321219:UIHandler.SysFontColor[2]);
					UtilAPI.drawString( String.format("(%s)", SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+Fief.getLevel(buildIdx)}})), kx + BasePaint.getStringWidth(Fief.getName(buildIdx)), iconY, 0, curIdx?16383799:UIHandler.SysFontColor[2]);
					}
					
					titleH = BasePaint.getFontHeight();
				}
				else if(bgWidth < titleLen)
				{
					
					UtilAPI.drawString(  Fief.getName(buildIdx), kx, iconY, 0, curIdx?8321219:UIHandler.SysFontColor[2]);
					UtilAPI.drawString( String.format("(%s)", SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+Fief.getLevel(buildIdx)}})), kx + BasePaint.getStringWidth(Fief.getName(buildIdx)), iconY, 0, curIdx?16383799:UIHandler.SysFontColor[2]);
					titleH = BasePaint.getFontHeight();
				}
				else
				{
					titleH = 0;
					iconY = 0;
				}
				
			}/*建筑 标题*/
		{/*建筑 描述*/
				String s ;
				int ky;
				int fontColor = 0x339999;
				if(buidType == 10)//将领队列
				{
					// Second and third lines stack one font height apart under the title.
					ky = y+(height - BasePaint.getFontHeight()*3)/2 + titleH;
					s = SentenceExtraction.getSentenceByTitle(1300, "di_\u5c06\u9886\u5e26\u5175", null) +":";
					UtilAPI.drawString(s, kx, ky , 0, curIdx?fontColor:UIHandler.SysFontColor[2]);
					UtilAPI.drawString(""+armysize, kx+BasePaint.getStringWidth(s), ky, 0, curIdx?UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
					s = SentenceExtraction.getSentenceByTitle(1800, "di_\u6807\u9898\u9884\u5907\u5175", null) +": " ;
					UtilAPI.drawString(s, kx, ky+BasePaint.getFontHeight(), 0, curIdx ?fontColor:UIHandler.SysFontColor[2]);
					UtilAPI.drawString(""+Fief.getSoldierAmount(buildIdx), kx+BasePaint.getStringWidth(s), ky+BasePaint.getFontHeight(), 0, curIdx ?UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else if(buidType == 12)
				{
					s = SentenceExtraction.getSentenceByTitle(945, "di_\u4f24\u5175", null) +":";//伤兵
					ky = iconY + titleH;
					UtilAPI.drawString(s, kx, ky, 0, curIdx ? fontColor:UIHandler.SysFontColor[2]);//伤兵
					UtilAPI.drawString(""+hurtSum, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else if(buidType == 4)//科技院
				{
					long college = Fief.getCollege(Fief.getIdx(Fief_IDs[index]));
					// College id -1 means the fief has no college; that message takes priority
					// over research or upgrade status.
					if(college == -1)
					{
						s=SentenceExtraction.getSentenceByTitle(1801, "di_\u6807\u9898\u65e0\u4e66\u9662", null);
						UtilAPI.drawString(s, kx, iconY+titleH, 0, curIdx ? fontColor:UIHandler.SysFontColor[2]);
					}
					else if(researching)
					{
						s = SentenceExtraction.getSentenceByTitle(1827, "re_\u63d0\u793a\u7814\u7a76\u79d1\u6280", new String[][]{{"\u79d1\u6280",Fief.getTechName(techId)},{"\u65f6\u95f4", UtilAPI.secondToClockType(Fief.getTechTrainRemainTime(techId))  }});//提示：正在研究：
						UtilAPI.drawString(s, kx, iconY+titleH, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
					}
					else if(Fief.getBuildStatus( Fief.getIdx(Fief_IDs[index]) ,collegeBuildIdx) == 2)//书院正在升级
					{
						s = SentenceExtraction.getSentenceByTitle(1802, "di_\u6807\u9898\u4e66\u9662\u6b63\u5728\u5347\u7ea7\u4e2d", null);
						UtilAPI.drawString(s, kx, iconY+titleH, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
					}
					else
					{
						s = SentenceExtraction.getSentenceByTitle(1803, "di_\u6807\u9898\u65e0\u7814\u7a76\u961f\u5217", null);
						UtilAPI.drawString(s , kx, iconY+titleH, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
					}
				}
				else if(buidType == 6)//大厅
				{
					s = SentenceExtraction.getSentenceByTitle(710, "di_\u5c06\u9886", null)+": ";
					ky = iconY + titleH;
					UtilAPI.drawString(s, kx, ky, 0, curIdx ? fontColor : UIHandler.SysFontColor[2]);
					UtilAPI.drawString(""+General.getFiefGenerals(Fief_IDs[index],0).length, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else if(buidType == 8)//俘虏
				{
					s = SentenceExtraction.getSentenceByTitle(1982, "di_\u6807\u9898\u4fd8\u864f", null)+":";//俘虏
					ky = iconY + titleH;
					// The label colour here follows CityList_Idx rather than curIdx, unlike the
					// other rows.
					UtilAPI.drawString(s, kx, ky, 0, CityList_Idx==0 ? fontColor : UIHandler.SysFontColor[2]);
					// Type 1 generals of the fief are counted as prisoners.
					UtilAPI.drawString(""+General.getFiefGenerals(Fief_IDs[index],1).length, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else if(buidType ==0)//建造队列
				{
					s = SentenceExtraction.getSentenceByTitle(712, "di_\u5efa\u7b51\u961f\u5217", null)+":";
					ky = iconY + titleH;
					UtilAPI.drawString(s, kx,ky, 0,  curIdx ?  fontColor:UIHandler.SysFontColor[2]); 
					UtilAPI.drawString(queueAmount+"/"+queueMax, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else
				{
					s = SentenceExtraction.getSentenceByTitle(1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217", null)+":";
					ky = iconY + titleH;
					UtilAPI.drawString(s, kx,ky, 0,  curIdx ?  fontColor:UIHandler.SysFontColor[2]); 
					
					UtilAPI.drawString(queueAmount+"/"+queueMax, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
			}
		}
	}/*画建筑 细节描述*/
	/**
	 * Requests the status list from the server only on first entry; stateIsReq marks the request
	 * so the empty list reads as pending.
	 */
	public static void initTabState()
	{
		if(stateIds == null)
		{
			reqRoleStatusList();
			stateIsReq = true;
		}
		flushStateList();
	}
	/**
	 * Returns 0 when the list is empty on the main menu, 2 when the selection moves past the last
	 * row, and -1 otherwise. Codes of 10000 and above confirm a row, and -100 and below leave the
	 * list.
	 */
	public static int runTabState()
	{
		if(isEffectDisappear())
			flushStateList();
		int select = ItemList.runItemList("roleStatusList",3);
		if(ItemList.getItemNum("roleStatusList")<=0&&mainMenuIdx ==0)
		{
			return 0;
		}
		if(select >=10000)
		{
			choosedTabState();
		}
		else if(select <=-100)
		{
			mainMenuIdx = 0;
			BaseInput.clearState();
		}
		else if(select == ItemList.getItemNum("roleStatusList"))
		{
			if(mainMenuIdx == 0)
			return 2;
		}
		return -1;
	}
	public static void choosedTabState()
	{
		int select = RoleStateSel = ItemList.getSelectIdx("roleStatusList");
		initState();
		stateStatus = 0;

		// Rows below ItemStateLength - stateIds.length are the fixed special-state entries; the
		// rest map one-to-one onto stateIds. With ItemStateLength 5 and 3 stateIds, rows 0 and 1
		// are special, and row 3 maps to stateIds[1].
		if(select<ItemStateLength - stateIds.length)
		{
			initStatePop(3);
		}
		else
		{
			int beforeLen = ItemStateLength - stateIds.length;
			int selidx = select - beforeLen;
			// Only a positive state id opens popup type 1; zero or negative ids open type 0.
			if(stateIds[selidx]>0)
			{
				if(stateIds[selidx] == 21)
					initStatePop(1);
				else
				{
					initStatePop(1);
				}
				
			}
			else
			{
				initStatePop(0);
			}
		}
	}
	public static void drawTabState()
	{
		// stateIsReq is recomputed every frame, so the pending text turns into the empty text once
		// stateIds arrives.
		if(stateIds == null)
		{
			stateIsReq = true;
		}
		else
		{
			stateIsReq = false;
		}
		int len = ItemStateLength;

		short startX = ItemList.getPosInfo("roleStatusList")[0];
		short startY = ItemList.getPosInfo("roleStatusList")[1];
		short list_width = ItemList.getPosInfo("roleStatusList")[2];
		short listH = ItemList.getPosInfo("roleStatusList")[3];
		if(ItemList.getItemNum("roleStatusList")<=0)
		{
			UtilAPI.drawBox(5,startX, startY, list_width, listH);
			String s;
			if(stateIsReq)
				s = SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", null);//请求中
			else
				s = SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", null);//列表空
			UtilAPI.drawStokeText(s, startX+5, startY+10, 8321219, 0, 0);
		}
		else
		{
			ItemList.drawScroll("roleStatusList",startX+list_width+5, startY, listH);
			// Base row height is one font line plus 6 pixels of padding; it is reset for each row
			// because active effect rows enlarge it.
			panel = FontH + 6;
			short posY = ItemList.getPosInfo("roleStatusList")[4];
			{
				int[] clip = BasePaint.getClip();
				BasePaint.setClip(startX,startY-3,list_width,listH);
				for(int i = 0;i<ItemList.getItemNum("roleStatusList");i++)
				{
					panel = FontH + 6;
					int itemPos =ItemList.getItemPos("roleStatusList",i);
					boolean selected = mainMenuIdx == 0 && ItemList.getSelectIdx("roleStatusList") == i;
					// Draws only rows that overlap the visible window after scrolling by posY; the
					// clip trims partial rows.
					if(itemPos + panel + panel - posY>0&& itemPos - posY <= listH)
					{
						boolean enabled = false;
						enabled = ItemList.getSelectIdx("roleStatusList") == i && mainMenuIdx == 0;
						int start = itemPos+startY-posY;

						if(i<len-stateIds.length)
						{
							UtilAPI.drawBox(5,startX, start, list_width, panel + 6);
							int headY =start + (panel + 6-BasePaint.getFontHeight())/2;
							
							UtilAPI.drawString(""+(i+1)+"、"+SpeStateTitle[i], startX + 5, headY, 0, selected ?8321219 : UIHandler.SysFontColor[2]);
							if(enabled)
							{
								UtilAPI.drawBox(3,startX - 2, start - 3 , list_width + 4 , panel + 6 + 6);
							}
							
						}
						else
						{
							int selidx = i-(len-stateIds.length);
							// num is the 1-based label continuing after the special-state titles,
							// which equals i + 1.
							int num = len-stateIds.length+selidx+1;

							// An effect with time left takes two lines, the description and the
							// remaining time; the timer value is in milliseconds, so it is divided
							// by 1000 before formatting.
							if(getEffectRemainTime(effectIds[selidx])>0)
							{
								// panel grows in place here, so later height math in this row uses
								// the two-line size.
								UtilAPI.drawBox(5,startX, start, list_width, (panel+=FontH + 6) + 12);
								
								String str = SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", null) +"："+UtilAPI.secondToClockType(getEffectRemainTime(effectIds[selidx])/1000);
								int textX = BasePaint.getStringWidth(selidx+"、") + startX + 5;
								int textY = (panel + 12 - BasePaint.getFontHeight()*2)/2 + start + BasePaint.getFontHeight();
								UtilAPI.drawString(str, textX, textY, 0, selected ?UIHandler.SysFontColor[0] : UIHandler.SysFontColor[2]);
								
								//效果描述过长时滚动显示
								int headY = start + (panel + 12 - BasePaint.getFontHeight()*2)/2;
								// Text that is selected and too wide scrolls; otherwise it is
								// drawn clipped to one line.
								if(selected && BasePaint.getStringWidth(num+"、"+effectDecs[selidx]) >= (list_width - 10))
								{
									RollField.draw(num+"、",num+"、"+effectDecs[selidx], startX + 5,headY, list_width-10, BasePaint.getStringWidth(num+"、"+effectDecs[selidx]+"(未开启)")>(list_width-10), selected ?8321219 : UIHandler.SysFontColor[2]);
								}
								else
									UtilAPI.drawStringInLine(num+"、"+effectDecs[selidx], startX + 5, headY, list_width - 5, selected ?8321219 : UIHandler.SysFontColor[2]);
							}
							else
							{
								UtilAPI.drawBox(5,startX, start, list_width, panel + 6);
								String ITEM_StatusStr = num+"、"+effectDecs[selidx]+"("+ SentenceExtraction.getSentenceByTitle(1924, "di_\u6807\u9898\u672a\u5f00\u542f", null)+")";
								int headY = start + (panel + 6 - BasePaint.getFontHeight())/2;
								if(selected && BasePaint.getStringWidth(ITEM_StatusStr) >= (list_width - 10))
								{
									RollField.draw(num+"、",ITEM_StatusStr, startX + 5,headY , list_width-10, BasePaint.getStringWidth(ITEM_StatusStr)>(list_width-10),selected ?8321219 : UIHandler.SysFontColor[2]);
								}
								else
								{
									UtilAPI.drawStringInLine(ITEM_StatusStr, startX + 5, headY, list_width - 5, selected ?8321219 : UIHandler.SysFontColor[2]);
								}
							}
							if(enabled)
							{
								if(getEffectRemainTime(effectIds[selidx])>0)
									UtilAPI.drawBox(3,startX - 2, start - 3 , list_width + 4 , FontH*2 + 18 + 6);
								else
									UtilAPI.drawBox(3,startX - 2, start - 3, list_width + 4, panel + 6 + 6);
							}
							
						}
					}
				}
				// Restores the caller's clip so later drawing is not confined to the list area.
				BasePaint.setClip(clip[0],clip[1],clip[2], clip[3]);
			}
		}
		
	}

	static byte statePopType;															//状态弹出框类型			0开启/归还 1延时/取消/归还 2延时/归还 3使用/归还 				
	static byte stateStatus;															//状态				0弹出框 1道具功能窗
	static byte stateChargeType;														//收费方式											

	static int status;																	//界面状态			6状态 8珍宝 

	static byte treasure_mainidx;														//珍宝主菜单焦点		0充值 1更多珍宝 2珍宝列表 3珍宝商城 4扩容
	static short[] treasure_chargeBtn;													//珍宝充值按钮
	static short[] treasure_moreItemBtn;												//更多珍宝按钮
	static short[] treasure_shop;														//珍宝商城
	static short[] boxBakPos;															//背景
	static int BOX_W;																	//珍宝外框宽度
	static int BOX_H;																	//珍宝按钮外框高度	
	static int BOX1_H;																	//珍宝列表外框高度
	//===========================================================
	static String[] SpeStateDec;
	static short[] effectIds;															//状态ID
	static String[] effectDecs;															//状态描述
	/**
	 * Rebuilds the status list from stateIds and isSepOpen, keeping the previous focus index when
	 * one existed; nothing is added when stateIds is null.
	 */
	static void flushStateList() {
		final int selectIdx = ItemList.getSelectIdx("roleStatusList");
		ItemList.destroy("roleStatusList");																			
		ItemList.newItemList("roleStatusList", new short[] {
			contentTabPos[0], contentTabPos[1],
			(short)(contentTabPos[2]-10), 
			contentTabPos[3]
		});
		
		if (stateIds != null) {
			statusNum = 0;
			int len = stateIds.length; 
			if (isSepOpen != null) {
				for (int i = 0; i < isSepOpen.length; i++) {
					if(isSepOpen[i]) {
						len++;
					}
				}
			}else{
				len=stateIds.length;
			}
			
			ItemStateLength = len;
			for (int i = 0; i < len; i++) {
				int itemH = BasePaint.getFontHeight();
				// The first len-stateIds.length rows are the opened special-state rows; rows after
				// them map to stateIds/effectIds by subtracting that offset, e.g. 2 open specials
				// and 5 states give len 7 and row 4 maps to index 2.
				if(i>=len-stateIds.length) {
					int index=i-(len-stateIds.length);
					// A state with time left gets an extra text line (FontH+18); others only get
					// 12 pixels of padding, and statusNum counts just the timed ones.
					if(getEffectRemainTime(effectIds[index])>0) {
						itemH = itemH+FontH+18;
						statusNum++;
					}else{
						itemH = itemH+12;
					}
				}else{
					itemH = itemH+12;
				}
				ItemList.addItem("roleStatusList", itemH);
			}
			if (selectIdx >= 0) {
				ItemList.setFocus("roleStatusList", selectIdx);
			}
		}
	}
	
	 
	public static void initState(){
		status = 6;
	}
	
	/**
	 * Returns 0 when the state screen should close its current sub-window and -1 while it stays
	 * open.
	 */
	public static int runState(){
		if(stateStatus == 0){											//弹出框
			return runStatePop();
		}else if(stateStatus == 1){										//道具窗功能界面
			return FiefManager.runProp();
		}else if(stateStatus == 111){									//道具开启窗
			int k = FiefManager.runProp();
			if(k == 0){
				// FiefManager.runProp returning 0 means the prop window closed, so the state list
				// is refreshed before leaving.
				reqRoleStatusList();
			}
			return k;
		}else if(stateStatus == 112){									//状态取消提示
			int k = UtilAPI.runComTip();
			if(k == 0){
				stateChargeType = 1;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1806, "di_标题取消状态", null));
				// The selected row minus SpeStateTitle.length gives the index into stateIds and
				// itemActType, so the special rows before them must number exactly
				// SpeStateTitle.length.
				reqRoleStatusSet(
					(int)stateIds[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length],
					itemActType[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length], 
					stateChargeType
				);
				// The list is requested again right after the cancel request so the popup closes
				// onto refreshed states.
				reqRoleStatusList();
				return 0;
			}else if(k == 1){
				return 0;
			}
		}else if(stateStatus == 113){									//特殊功能插画
			int k = CountryManager.runIllu();
			if(k == 0){
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}
	

	

	
	
	public static void drawState(){
		if(stateStatus == 0){											//弹出框
			drawStatePop();
		}else if(stateStatus == 1){										//道具窗功能界面
			FiefManager.drawProp();
		}else if(stateStatus == 111){									//道具开启窗
			FiefManager.drawProp();
		}else if(stateStatus == 112){									//状态取消提示
			UtilAPI.drawComTip();
		}else if(stateStatus == 113){									//特殊功能
			// The illustration is picked by comparing the selected special title with localized
			// sentences, so these titles must match what SpeStateTitle holds.
			if(SpeStateTitle[RoleStateSel].equals(SentenceExtraction.getSentenceByTitle(1807, "di_标题师徒加成", null))){
				CountryManager.drawIllu(null, (short)3301);
			}else if(SpeStateTitle[RoleStateSel].equals(SentenceExtraction.getSentenceByTitle(245, "di_新手保护", null))){
				CountryManager.drawIllu(null, (short)7882);
			}else if(SpeStateTitle[RoleStateSel].equals(SentenceExtraction.getSentenceByTitle(1816, "di_标题王者之师", null))){
				CountryManager.drawIllu(null, (short)3302);
			}else{
				CountryManager.drawIllu(null, (short)2659);
			}
			
		}
	}
	
	
	/**
	 * Builds the centred popup for type 0 to 3; any other type leaves cmdName null and fails at
	 * cmdName.length.
	 */
	public static void initStatePop(int type){										//弹出框初始化
		statePopType = (byte)type;
		String[] cmdName = null;
		short[] cmdText = null;
		short[] cmdDesc = null;
		if(statePopType == 0){
			cmdName = new String[]{"stateopen", "statereturn"};
			cmdText = new short[]{2957, 2938};
			cmdDesc = new short[]{2957, 2938};
		}else if(statePopType == 1){
			cmdName = new String[]{"statedelay", "statecancel", "statereturn"};
			cmdText = new short[]{2959, 2937, 2938};
			cmdDesc = new short[]{2959, 2937, 2938};
		}else if(statePopType == 2){
			cmdName = new String[]{"statedelay", "statereturn"};
			cmdText = new short[]{2959, 2938};
			cmdDesc = new short[]{2959, 2938};
		}else if(statePopType == 3){
			cmdName = new String[]{"drenation", "statereturn"};
			cmdText = new short[]{3316, 2938};
			cmdDesc = new short[]{3316, 2938};	
			}
		// Height allows one type-7 button plus 10 pixels of spacing per command.
		int cmdH = cmdName.length*(UtilAPI.getButtonHeight(7)+10);
		int cmdW = GAP_X*2+50;
		// Old list and commands are destroyed first so a popup of another type never keeps stale
		// buttons.
		CommandList.destroy("statepop", true);
		for(int i = 0 ; i < cmdName.length ; i++){
			Command.destroy(cmdName[i]);
		}
		for(int i = 0 ; i < cmdName.length ; i++){
			Command.newCmd(cmdName[i], 7, cmdText[i], cmdDesc[i], "", cmdW);
		}
		if(CommandList.newCmdList("statepop", (SCREEN_W-cmdW)/2, (SCREEN_H-cmdH)/2, cmdW, cmdH)==0){
			for(int i = 0 ; i < cmdName.length ; i++){
				CommandList.addCmd("statepop", cmdName[i]);
			}
		}
	}
	
	
	

	
	public static int runStatePop(){
		String command = CommandList.run("statepop", 3);
		// This key moves focus to the last command, which is always statereturn in every popup
		// type.
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("statepop", CommandList.getCmdNum("statepop")-1);
			BaseInput.clearState();
		}
		// Only a command name ending in "2" is acted on; the suffix is cut off before matching
		// names.
		if(command.endsWith("2")){
			command = command.substring(0, command.length()-1);
			if(command.startsWith("stateopen")){								//开启 
				// Open and delay both start the same prop window with chargeType 0; only cancel
				// uses chargeType 1.
				FiefManager.initProp(itemActType[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length], 4418);
				stateStatus = 111;
				stateChargeType = 0;
				BaseInput.clearState();
			}else if(command.startsWith("statedelay")){							//延时
					FiefManager.initProp(itemActType[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length], 4418);
					stateStatus = 111;
					stateChargeType = 0;
					BaseInput.clearState();
			}else if(command.startsWith("statecancel")){			//取消状态
				BaseInput.clearState();
				stateStatus = 112;
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1826, "re_提示取消状态", 
						new String[][]{
							{"时间", UtilAPI.secondToClockType(getEffectRemainTime(effectIds[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length])/1000)},
							{"状态名", effectDecs[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length]}
					}), 0);
			}else if(command.startsWith("drenation")){
				UIHandler.isDrawAlph = true;
				stateStatus = 113;
				CountryManager.initIllu(SpeStateDec[RoleStateSel]);
			}else if(command.startsWith("statereturn")){						//返回
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}
	

	
	
	public static void drawStatePop(){										//弹出框绘制	
		// The box is drawn 10 pixels larger on every side than the command list.
		UtilAPI.drawBox(4,
			CommandList.getPosInfo("statepop")[0]-10,
			CommandList.getPosInfo("statepop")[1]-10,
			CommandList.getPosInfo("statepop")[2]+20,
			CommandList.getPosInfo("statepop")[3]+20);
		CommandList.draw("statepop", true, false);
	}
	
	

	public static void initTabTreasure(){													//选择珍宝界面初始化
		BOX_W = contentTabPos[2];
		// The button box is two icon heights of resource 2005 plus 12 pixels; the list takes the
		// rest of the tab below the title line, a button row and this box.
		BOX_H = BaseRes.getResHeight(2005, 0)*2+12;
		BOX1_H = (contentTabPos[3]-FontH-UtilAPI.getButtonHeight(8)-BOX_H);
		treasure_chargeBtn = new short[]{
				(short)(contentTabPos[0]+contentTabPos[2]-(GAP_X*2+40)-5),
				(short)(contentTabPos[1]+FontH+(BOX_H-UtilAPI.getButtonHeight(8))/2),
				(short)(GAP_X*2+40),
				(short)UtilAPI.getButtonHeight(8)
		};
		treasure_moreItemBtn = new short[]{
				(short)(contentTabPos[0]+contentTabPos[2]-(GAP_X*2+60)),
				(short)(contentTabPos[1]+FontH+(BOX_H+1)),
				(short)(GAP_X*2+60),
				(short)UtilAPI.getButtonHeight(8)
		};
		treasure_shop = new short[]{
				(short)(contentTabPos[0]-3),
				(short)(mainTabPos[1]+mainTabPos[3]+3),
				treasure_moreItemBtn[2],
				(short)UtilAPI.getButtonHeight(8)
		};
		treasure_Expan = new short[]{
				treasure_chargeBtn[0],
				(short)(boxBakPos[1]+10),
				treasure_chargeBtn[2],
				(short)UtilAPI.getButtonHeight(8)
		};
		// Focus is read before destroy because destroy drops it; it is restored only when
		// isFirstUI is set, clamped to the last item if the depot shrank.
		final int selectIdx = ItemList.getSelectIdx("treasure");
		ItemList.destroy("treasure");
		ItemList.newItemList("treasure", new short[]{
				contentTabPos[0], 
				(short)(treasure_moreItemBtn[1]+treasure_moreItemBtn[3]+1),
				(short)(contentTabPos[2]-10), 
				(short)BOX1_H
		});
		for(int i = 0 ; i < Depot.getIds().length ; i++){
			ItemList.addItem("treasure", 60);
		}
		// After rebuilding, focus always starts in the treasure list (index 2).
		treasure_mainidx = 2;
		if(isFirstUI){
			if (selectIdx > Depot.getIds().length-1) {
				ItemList.setFocus("treasure", Depot.getIds().length-1);
			}else{
				ItemList.setFocus("treasure", selectIdx);
			}
		}


	}
	
		
	
	public static int runTabTreasure(){
		// A depot refresh rebuilds the layout and list before any input is handled this frame.
		if(Depot.getIsRefresh()){
			setFlushTrease(0);
			initTabTreasure();
		}
		if(BaseInput.isPointerAction(1, treasure_chargeBtn[0], treasure_chargeBtn[1], treasure_chargeBtn[2], treasure_chargeBtn[3])){
			treasure_mainidx = 0;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, treasure_moreItemBtn[0], treasure_moreItemBtn[1], treasure_moreItemBtn[2], treasure_moreItemBtn[3])){
			treasure_mainidx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, treasure_shop[0], treasure_shop[1], treasure_shop[2], treasure_shop[3])){
			treasure_mainidx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(131072)){
			treasure_mainidx = 3;
			choosedTabTreasure();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, treasure_Expan[0], treasure_Expan[1], treasure_Expan[2], treasure_Expan[3])){
			treasure_mainidx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else{
			// Arrow keys move between buttons only while focus is off the list; the list consumes
			// keys when index is 2.
			if(treasure_mainidx != 2){				//左右上下
				if(BaseInput.isSingleKeyPressed(2)){
					if(treasure_mainidx == 2 && ItemList.getItemNum("treasure") <= 0){
						treasure_mainidx = 3;
					}else{
						// Moving down from the shop button returns 2 to the caller instead of
						// changing focus.
						if(treasure_mainidx == 3){
							return 2;
						}
						if(treasure_mainidx == 4){
							treasure_mainidx = 0;
						}else if(treasure_mainidx == 0){
							treasure_mainidx = 1;
						}else if(treasure_mainidx == 1){
							treasure_mainidx = 2;
						}else if(mainMenuIdx == 1){
							treasure_mainidx = 0;
						}
						
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(1)){
					if(treasure_mainidx == 1){
						treasure_mainidx = 0;
					}else if(treasure_mainidx == 0){
						BaseInput.clearState();
						treasure_mainidx = 4;
					}else if(treasure_mainidx == 3){
						treasure_mainidx = 2;		
					}else if(mainMenuIdx == 1){
						treasure_mainidx = 3;
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(65536)){
					choosedTabTreasure();
					BaseInput.clearState();
				}
			}
			// Mode 3 lets the list take input only while it has focus; mode 2 keeps it passive.
			int listStatus = ItemList.runItemList("treasure", (treasure_mainidx!=2)?2:3);
			// A result of -100 or lower puts focus back on the list.
			if(listStatus <= -100){
				mainMenuIdx = 0;
				treasure_mainidx = 2;
				BaseInput.clearState();
			}
			if (treasure_mainidx == 2) {
				// An empty list cannot hold focus, so it moves to the more-treasure button.
				if(ItemList.getItemNum("treasure") <= 0 && mainMenuIdx == 0 && treasure_mainidx == 2){
					treasure_mainidx = 1;
				}else if(listStatus >= 10000){
					choosedTabTreasure();
				}else if (listStatus <= -100) {
					mainMenuIdx = 0;
					treasure_mainidx = 2;
					BaseInput.clearState();
				}else if (listStatus == ItemList.getItemNum("treasure") && mainMenuIdx == 0 && treasure_mainidx == 2) {
					treasure_mainidx = 3;
				}else if(listStatus == -1){
					mainMenuIdx = 0;
					treasure_mainidx = 1;
					BaseInput.clearState();
				}
			}
		}
		return -1;
	}
	
	
	
	
	/**
	 * Acts on treasure_mainidx: 0 recharge, 1 more treasures, 2 view the focused item, 3 shop, 4
	 * expand the bag.
	 */
	public static void choosedTabTreasure(){
		if(treasure_mainidx == 0){											//充值
			status = 8;
			treaStatus = 10;
			Recharge.init();
			UIHandler.isDrawAlph = true;
		}else if(treasure_mainidx == 1){									//更多珍宝
			status = 8;
			treaStatus = 0;
			RoleManager.initTreasure();
		}else if(treasure_mainidx == 2){									//查看珍宝
			status = 8;
			isFirstUI = true;
			treaStatus = 2;
			// The view text is the item description followed by its effect description, both for
			// the focused depot id.
			RoleManager.initlook(Item.getDec(Depot.getIds()[ItemList.getSelectIdx("treasure")]) + Item.getEffectDec(Depot.getIds()[ItemList.getSelectIdx("treasure")]), true);
			UIHandler.isDrawAlph = true;
		}else if(treasure_mainidx == 4){									//扩容 
			int maxDepotSize = Depot.getCurDepotMax();
			// When the bag is already at its limit only a tip is shown and status stays unchanged.
			if(maxDepotSize >= Depot.getDepotMax()){
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1851, "di_提示背包已上限", null));
			}else{
				status = 8;
				treaStatus = 5;
				String content = SentenceExtraction.getSentenceByTitle(1852, "di_说明背包扩容", null);
				// Below 300 uses the base expansion text, 300 to 399 the VIP1 text, 400 and above
				// the VIP2 text.
				if(maxDepotSize >= 300 && maxDepotSize < 400){			//VIP1  
					content = SentenceExtraction.getSentenceByTitle(2901, "di_说明背包扩容_VIP1", null);
				}else if(maxDepotSize >= 400){							//VIP2
					content = SentenceExtraction.getSentenceByTitle(2902, "di_说明背包扩容_VIP2", null);
				}
				initComPanel(content, (short)2887, null, null, (short)2855, false);
				UIHandler.isDrawAlph = true;
			}
		}else if(treasure_mainidx == 3){									//珍宝商城
			PageMain.setStatus(28);
			Mall.init();
		}
	}

	static byte treaStatus;//0.藏宝阁列表 1.弹出菜单 2.详情 3.tip 4.掉落 5.背包扩容 6.金不足 7.确认扩容 8.商城 10.充值 11.改名 12.批量打开
	public static boolean RefershFlag = false;//是否刷新

	public static void drawTabTreasure() {
		if (Depot.getIsRefresh()) {
			setFlushTrease(0);
			initTabTreasure();
		}
		//藏宝栏
		//金银信息面板
		final short tabX = contentTabPos[0];
		final short tabY = contentTabPos[1];
		int width = BaseRes.getResWidth(2005, 0);
		int height = BaseRes.getResHeight(2005, 0);
		int numH = UtilAPI.getNumH(5);
		//gold
		BaseRes.drawPng(2479, tabX, tabY, 0);
		UtilAPI.drawBox(5, tabX, tabY + FontH, BOX_W, BOX_H);
		int gap = (BOX_H - 2 * height) / 3;
		final int baseY = tabY + FontH + gap;
		BaseRes.drawPng(2006, tabX + 5, baseY, 0);
		int num = (int) Player.getGold();
		UtilAPI.drawNum(5, num, -1, tabX + width + 10, baseY + (height - numH) / 2, true);
		//silver
		final int baseY2 = baseY + gap + height;
		BaseRes.drawPng(2005, tabX + 5, baseY2, 0);
		num = (int) Player.getSilver();
		UtilAPI.drawNum(6, num, -1, tabX + width + 10, baseY2 + (height - numH) / 2, true);

		//藏宝阁
		final int boxY = tabY + FontH + BOX_H;
		int titleY = RoleManager.contentTabPos[1];
		titleY = (boxY + boxY + BH - height) / 2;
		BaseRes.drawPng(2478, tabX, titleY, 0);

		int numW = UtilAPI.getNumW(5);
		int baseX = tabX + 5 + BaseRes.getResWidth(2478, 0);
		final short modH = ItemList.getPosInfo("treasure")[1];
		final short modW = ItemList.getPosInfo("treasure")[2];
		final short modHeight = ItemList.getPosInfo("treasure")[3];
		int countY = (titleY + titleY + BaseRes.getResHeight(2478, 0) - UtilAPI.getNumH(5)) / 2;
		// At 100 or more items the count is drawn as one number, three digits wide. Below that,
		// tens and units are drawn one by one so the count always shows two digits, e.g. 7 is
		// drawn as "07".
		if (Depot.getIds().length >= 100) {
			UtilAPI.drawSign(14, 5, baseX, countY);
			UtilAPI.drawNum(5, Depot.getIds().length, -1, baseX + numW, countY, true);
			UtilAPI.drawSign(15, 5, baseX + numW * 4, countY);
		} else {
			UtilAPI.drawSign(14, 5, baseX, countY);
			UtilAPI.drawNum(5, Depot.getIds().length / 10, -1, baseX + numW, countY, true);
			UtilAPI.drawNum(5, Depot.getIds().length % 10, -1, baseX + numW * 2, countY, true);
			UtilAPI.drawSign(15, 5, baseX + numW * 3, countY);
		}

		if (ItemList.getItemNum("treasure") <= 0) {
			UtilAPI.drawBox(5, tabX, modH, RoleManager.contentTabPos[2], modHeight);
			UtilAPI.drawStokeText((isReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null)), tabX + 5, modH + 10, 8321219, 0, 0);
		} else {
			ItemList.drawScroll("treasure", tabX + modW, modH, modHeight);
			// Row height comes from dividing the total list height by the item count, minus 3 for
			// spacing. This branch runs only when the count is above zero, so the division is
			// safe.
			int lmHeight = ItemList.getPosInfo("treasure")[5] / ItemList.getItemNum("treasure") - 3;
			short scroHeight = ItemList.getPosInfo("treasure")[4];
			int[] clip = BasePaint.getClip();
			// The clip keeps scrolled rows inside the list area. The previous clip is saved first
			// and restored after the loop.
			BasePaint.setClip(tabX, modH - 3, modW - 5, modHeight);
			for (int i = 0; i < ItemList.getItemNum("treasure"); i++) {
				int itemPos = ItemList.getItemPos("treasure", i);
				// Rows scrolled fully above the top, or starting below the visible height, are
				// skipped.
				if (itemPos + lmHeight - scroHeight <= 0) {
					continue;
				}
				if (itemPos - scroHeight > modHeight) {
					continue;
				}
				boolean isSel = ItemList.getSelectIdx("treasure") == i && RoleManager.treasure_mainidx == 2 && mainMenuIdx == 0;
				int y = itemPos + modH;
				UtilAPI.drawBox(5, tabX, y - scroHeight, modW - 5, lmHeight);
				// Depot.getIds() is indexed by list row, so the treasure list must hold exactly
				// one row per depot entry.
				short icon1 = UtilAPI.getAsynchronousIcon(Item.getIcon(Depot.getIds()[i]), 0);
				int w1 = BaseRes.getResWidth(icon1, 0);
				int h1 = BaseRes.getResHeight(icon1, 0);
				// The icon may still be loading, which gives -1. A 48x48 placeholder size keeps
				// the text layout stable.
				if (icon1 == -1) {
					w1 = 48;
					h1 = 48;
				}
				int iconY = y - scroHeight + (lmHeight - h1) / 2;
				BaseRes.drawPng(icon1, tabX + 5, iconY, 0);
				int baseX1 = tabX + 10 + w1;
				int baseY1 = iconY + h1 / 2 - (FontH + 2);
				UtilAPI.drawString(Item.getName(Depot.getIds()[i]), baseX1, baseY1, 0, 0xE7FF6A);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + (int) Depot.getAmounts()[i], baseX1, baseY1 + FontH + 2, 0, 0xE7FF6A);
				//选中框
				if (isSel) {
					// The selection frame is drawn 3 px higher and 6 px taller than the row, so it
					// surrounds the row box.
					y -= 3;
					UtilAPI.drawBox(3, tabX - 2, y - scroHeight, modW - 5 + 4, lmHeight + 6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// 底部按钮
		short btnX = RoleManager.treasure_chargeBtn[0];
		short btnY = RoleManager.treasure_chargeBtn[1];
		short btnW = RoleManager.treasure_chargeBtn[2];
		UtilAPI.drawButton(btnX, btnY, 8, btnW, 2557, (treasure_mainidx == 0 && mainMenuIdx == 0));

		btnX = RoleManager.treasure_moreItemBtn[0];
		btnY = RoleManager.treasure_moreItemBtn[1];
		btnW = RoleManager.treasure_moreItemBtn[2];
		UtilAPI.drawButton(btnX, btnY, 8, btnW, 2648, (treasure_mainidx == 1 && mainMenuIdx == 0));


		//商店
		btnX = RoleManager.treasure_shop[0];
		btnY = RoleManager.treasure_shop[1];
		btnW = RoleManager.treasure_shop[2];
		UtilAPI.drawButton(btnX, btnY, 8, btnW, 2839, (treasure_mainidx == 3 && mainMenuIdx == 0));
		//背包扩容
		btnX = RoleManager.treasure_Expan[0];
		btnY = RoleManager.treasure_Expan[1];
		btnW = RoleManager.treasure_Expan[2];
		UtilAPI.drawButton(btnX, btnY, 8, btnW, 2887, (treasure_mainidx == 4 && mainMenuIdx == 0));

	}


	public static void initTreasure() {
		if (treaStatus == 0) {
			UIHandler.isDrawAlph = true;
			RoleManager.initTreasureList();
		}
	}

	public static int runTreasure() {
		int ret = -1;
		if (treaStatus == 0) { // 藏宝阁列表
			int res = runTreasureList();
			// 0 leaves the list screen and rebuilds the tab. 1 opens details for the selected list
			// item. 2 requests a refresh.
			if (res == 0) {
				RoleManager.initTabTreasure();
				return 0;
			} else if (res == 1) { // 创建藏宝阁物品面板
				RoleManager.isFirstUI = false;
				RoleManager.treaStatus = 2;
				RoleManager.initlook(Item.getDec(treasure_IDS[ItemList.getSelectIdx("treasureList")]) + Item.getEffectDec(treasure_IDS[ItemList.getSelectIdx("treasureList")]), true);
				UIHandler.isDrawAlph = true;
			} else if (res == 2) {

				// 刷新间隔5秒
				if ((PageMain.getCurTime() / 1000 - lastPressRefresh) >= 5) {
					isRefreshPress = true;
				}
				if (isRefreshPress) {
					isRefreshPress = false;
					RefershFlag = true;
					lastPressRefresh = PageMain.getCurTime() / 1000;
					// The list is cleared before the request, so stale rows are not shown while
					// Depot reloads.
					ItemList.delAllItem("treasureList");
					Depot.reqFlushDepot();
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1844, "di_提示您刷新过快", null));
				}
			}

		} else if (treaStatus == 1) {
			ret = runTreasurePop();
		} else if (treaStatus == 2) {
			ret = runlook();
		} else if (treaStatus == 3) {
			int tipRet = UtilAPI.runComTip();
			if (tipRet == 0) {
				// If the tip was opened from the first UI, closing it returns to the caller.
				// Otherwise it goes back to the list.
				if (isFirstUI) {
					return 0;
				}
				treaStatus = 0;
			}
		} else if (treaStatus == 4) {
			ret = runThingDrop();
		} else if (treaStatus == 5) {
			//背包扩容，
			int runRet = runComPanel();
			if (runRet == 1) {
				int maxSpace = Depot.getCurDepotMax();
				long gold = Player.getGold();
				byte vipLev = Role.getVipLevel();
				// Past 300 slots, expansion needs VIP level 7 or higher. This returns before any
				// gold check or request.
				if (maxSpace >= 300 && vipLev < 7) {
					//vip 提示
					UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2329, "di_提示VIP等级不足", null));
					return ret;
				}
				// Gold cost goes up in steps with current capacity: 10 under 300, 15 from 300 to
				// 399, 25 from 400. For example, at 350 slots with 12 gold, the player is routed
				// to the top-up panel (treaStatus 6).
				if (
						(maxSpace >= 400 && gold < 25) ||
								((maxSpace >= 300 && maxSpace < 400) && gold < 15) ||
								(maxSpace < 300 && gold < 10)
				) {
					String str = SentenceExtraction.getSentenceByTitle(1845, "di_提示金不足扩容", null);
					treaStatus = 6;
					initComPanel(str, (short) 2557, null, null, (short) 2855, false);
				} else {
					//调用接口
					reqDepotSpaceUp();
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1846, "di_提示请扩容中", null));
				}
			} else if (runRet == 0) {
				return 0;
			} else {
				return runRet;
			}
		} else if (treaStatus == 7) {//确认扩容
			//背包扩容，
			int runRet = runComPanel();
			if (runRet == 1) {
				int maxSpace = Depot.getCurDepotMax();
				// When the current max has reached Depot.getDepotMax(), only a tip is shown and
				// treaStatus is left unchanged.
				if (maxSpace >= Depot.getDepotMax()) {

					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1851, "di_提示背包已上限", null));
				} else {

					String str = SentenceExtraction.getSentenceByTitle(1852, "di_说明背包扩容", null);
					// status becomes 8 and treaStatus becomes 5, so the next frame runs the
					// expansion panel above. The explanatory text is picked by the same 300 and
					// 400 capacity bands as the gold cost.
					status = 8;
					treaStatus = 5;
					if (maxSpace >= 300 && maxSpace < 400) {//VIP1
						str = SentenceExtraction.getSentenceByTitle(2901, "di_说明背包扩容_VIP1", null);
					} else if (maxSpace >= 400) {//VIP2

						str = SentenceExtraction.getSentenceByTitle(2902, "di_说明背包扩容_VIP2", null);
					}
					initComPanel(str, (short) 2887, null, null, (short) 2855, false);
				}
			} else {
				return runRet;
			}

		} else if (treaStatus == 6) {//gold充值
			int runRet = runComPanel();
			if (runRet == 1) {//充值界面
				status = 8;
				treaStatus = 10;
				Recharge.init();
			} else if (runRet == 0) {
				return 0;
			} else {
				return runRet;
			}
		} else if (treaStatus == 8) {
			//商城
			Mall.run();
		} else if (treaStatus == 10) {
			//充值界面
			int runRet = Recharge.run();
			if (runRet == 0) {
				status = 0;
			} else {
				return runRet;
			}
		} else if (treaStatus == 11) {//修改名字
			return runRoleChangeName();
		} else if (treaStatus == 12) {//批量
			int ret1 = runOpenMuti();
			// -100 means the multi-open screen was left with no choice. Any value of 1 or more is
			// the count sent with reqUseItem.
			if (ret1 == -100) {//无操作
				status = 0;
			} else if (ret1 >= 1) {//服务器
				setUseItemStatus(0);
				reqUseItem(curOpenMultiItemId, ret1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1847, "di_提示使用道具", null));
			}
		}
		return ret;
	}

	public static void drawTreasure() {
		if (treaStatus == 0) {
			RoleManager.drawTreasureList();
		} else if (treaStatus == 1) {
			RoleManager.drawTreasurePop();
		} else if (treaStatus == 2) {
			RoleManager.drawlook();
		} else if (treaStatus == 3) {
			UtilAPI.drawComTip();
		} else if (treaStatus == 4) {
			RoleManager.drawThingDrop();
		} else if (treaStatus == 5) {
			RoleManager.drawComPanel();
		} else if (treaStatus == 7)
		{
			RoleManager.drawComPanel();
		} else if (treaStatus == 6) {
			RoleManager.drawComPanel();
		} else if (treaStatus == 8) {
			Mall.draw();
		} else if (treaStatus == 10) {//充值界面
			Recharge.draw();
		} else if (treaStatus == 11) {//修改名字
			drawRoleChangeName();
		} else if (treaStatus == 12) {//批量
			drawOpenMuti();
		}
	}

	/**
	 * Builds the detail popup: the button rectangles, which buttons apply, and the scrolling info
	 * panel holding str.
	 */
	static void initlook(String str, boolean _isSHow) {
		isShowDrop = _isSHow;
		canClick = false;
		int buW = GAP_X * 2 + 40;
		int bY = UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BaseRes.getResHeight(2933, 0) - 3;
		int pY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
		int sH = UtilAPI.getButtonHeight(8);
		look_str = str;
		button_LookReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buW - 5, bY - 3, buW, sH};
		button_Throw = new int[]{(UtilAPI.ComSecondUI_X + buW + UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buW - buW) / 2, bY - 3, buW, sH};
		short id = 0;
		// isFirstUI chooses the source of the item id: the depot tab selection, or the treasure
		// list selection. When the list has no selection, id 0 is used.
		if (isFirstUI) {
			id = Depot.getIds()[ItemList.getSelectIdx("treasure")];
		} else {
			if (ItemList.getSelectIdx("treasureList") != -1) {
				id = treasure_IDS[ItemList.getSelectIdx("treasureList")];
			} else {
				id = 0;
			}
		}
		int useProp = Item.getUseProp(id);
		if (useProp == 1) {
			canClick = true;
			button_LookUse = new int[]{UtilAPI.ComSecondUI_X + 5, bY - 3, buW, sH};

			isOpenMulti = false;
			// Type-3 items get a multi-open button, but only on client version 1430000 or later.
			// With the drop button there are four buttons, so gaps are computed for four. Without
			// it there are three, and the throw rectangle keeps its centred position.
			if (Item.getType(id) == 3 && GameDef.getVersion() >= 1430000) {
				if (isShowDrop) {
					int space = (UtilAPI.ComSecondUI_W - 10 - buW * 4) / 3;
					button_openMulti = new int[]{UtilAPI.ComSecondUI_X + 5 + buW + space, bY - 3, buW, sH};
					button_Throw = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buW * 2 - 5 - space, bY - 3, buW, sH};
					isOpenMulti = true;
				} else {
					int space = (UtilAPI.ComSecondUI_W - 10 - buW * 3) / 2;
					button_openMulti = new int[]{UtilAPI.ComSecondUI_X + 5 + buW + space, bY - 3, buW, sH};
					isOpenMulti = true;
				}
			}
		}
		// Initial focus goes to the use button only when it exists and isShow is set.
		if (canClick && isShow) {
			Look_MainIDx = 1;
		} else {
			Look_MainIDx = 0;
		}
		// Any previous panel with this key is destroyed before the new one is created.
		InfoPanel.destroy(Infopanel_Look);
		int infoBoxH = (UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BH - 15 - 4);
		short[] pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) pY, (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10),
				(short) infoBoxH};

		InfoPanel.newInfoPanel(Infopanel_Look, pos);
		// A leading newline is added before measuring, and 35 px of padding is added, so the panel
		// height has room for the text.
		int _h = UtilAPI.getStringInRectHeight("\n" + look_str, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		InfoPanel.setSize(Infopanel_Look, pos[2], _h + 35);
		//初始化分享按钮
		Share.initShareBtn(Share.di_获得名器);

	}

	static boolean isFirstUI;				//存储上一个UI是不是第一个UI，便于返回	

	private static boolean isOpenMulti;		//道具批量使用

	//查看UI
	static byte treasure_labelidx;							//标签标号
	static short[] treasure_IDS;									//物品列表IDS,用于记录大分类下的物品ID号

	static int Look_MainIDx;				//查看界面当前选中的按钮

	//效果介绍区域
	static short[] SecondContPos;					//滚动窗体的坐标
	static int [] button_LookUse;					//使用按钮
	static int [] button_Throw;						// 丢弃按钮
	private static int[] button_openMulti ;	//批量
	
	//丢弃
	static int dropThingType;						//物品种类 0为道具，1为装备
	static long dropThingId;								//物品ID
	static int dropAmount;								//物品数量
	static long dropGeneralId;						//装备拥有者ID

	static int runlook() {
		boolean isCancel = false;
		int result = UtilAPI.runButtonSelect();
		// Result 0 means the shared button-select step passed input through; 2 is handled below as
		// a confirm, same as the key mapped to isCancel.
		if (result == 0) {
			if (!isShowDrop) {	//不显示掉落时
				InfoPanel.run(Infopanel_Look, 3);
			} else if (canClick && isShow) {		//显示掉落和可以使用
				// Focus value 4 means the info panel has focus. Once its scroll offset reaches the
				// limit at index 7 (or run returns 2) focus drops back to a button, here Use (1).
				if (InfoPanel.run(Infopanel_Look, Look_MainIDx == 4 ? 3 : 2) == 2
						|| (InfoPanel.getPosInfo(Infopanel_Look)[3] >= InfoPanel.getPosInfo(Infopanel_Look)[7] && Look_MainIDx == 4)) {
					Look_MainIDx = 1;
				}
				if (Look_MainIDx == 1
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput
								.isSteadyKeyPressed(1))) {
					Look_MainIDx = 4;
					BaseInput.clearState();
				}
			} else {		//显示掉落不能使用时
				// Without a Use button, leaving the panel lands on Throw (2) instead of Use.
				if (InfoPanel.run(Infopanel_Look, Look_MainIDx == 4 ? 3 : 2) == 2
						|| (InfoPanel.getPosInfo(Infopanel_Look)[3] >= InfoPanel.getPosInfo(Infopanel_Look)[7] && Look_MainIDx == 4)) {
					Look_MainIDx = 2;
				}
				if (Look_MainIDx == 2 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
					Look_MainIDx = 4;
					BaseInput.clearState();
				}
				
			}
			
			// 返回按钮
			if (BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// 丢弃按钮
			if (isShowDrop
					&& BaseInput.isPointerAction(1, button_Throw[0], button_Throw[1], button_Throw[2], button_Throw[3])) {
				Look_MainIDx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// 使用道具按钮
			if (canClick && isShow) {
				if (BaseInput.isPointerAction(1, button_LookUse[0], button_LookUse[1], button_LookUse[2], button_LookUse[3])
						|| BaseInput.isSingleKeyPressed(131072)) {
					Look_MainIDx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
				//批量处理
				if(isOpenMulti ){
					if (BaseInput.isPointerAction(1, button_openMulti[0], button_openMulti[1], button_openMulti[2], button_openMulti[3])) {
						Look_MainIDx = 3;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						BaseUtil.println("点击批量使用");
					}
				}
			}

			// Key 1 cycles focus among the visible buttons: with Use shown 1→0→2→1, otherwise
			// Return and Throw swap. Any other value, such as 3 or 4, is left unchanged.
			if (BaseInput.isSingleKeyPressed(1)) {
				if (canClick && isShow) {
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
			// Key 2 moves focus back one step. When only Return and Throw are shown it can only go
			// from 2 to 0.
			if (BaseInput.isSingleKeyPressed(2)) {
				if (canClick && isShow) {
					if (Look_MainIDx == 1) {
						Look_MainIDx = 2;
					} else if (Look_MainIDx == 2) {
						Look_MainIDx = 0;
					}
				} else {
					if (Look_MainIDx == 2) {
						Look_MainIDx = 0;
					}
				}
				BaseInput.clearState();
			}
			
			if(BaseInput.isSingleKeyPressed(65536)) {
				isCancel = true;
				BaseInput.clearState();
			}
		}
		
		// Every action is decided here from the focused button, so pointer taps above only set
		// Look_MainIDx and the confirm does the work.
		if ((isCancel || result == 2)) {
			
			
			if (canClick && isShow) {
				// 返回键处理
				if (Look_MainIDx == 0) {
					if (isFirstUI) {
						return 0;
					} else {
						treaStatus = 0;
					}
				}
				// 使用键处理
				else if (Look_MainIDx == 1) {
					if (isFirstUI) {
						// Items are read from Depot directly when the look screen was opened from
						// the first UI, and from treasure_IDS (the filtered tab list) otherwise.
						// The index must come from the list matching that source.
						if (Depot.getIds()[ItemList
						                   .getSelectIdx("treasure")] == 31) {		//角色改名
							treaStatus = 11;
							initRoleChangeName();
						} else {
							setUseItemStatus(0);
							reqUseItem(Depot.getIds()[ItemList.getSelectIdx("treasure")], 1);
							
							if (LabelId == 1)
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1847, "di_提示使用道具", (String[][]) null));
							else {
								
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1848, "di_提示开启宝箱", (String[][]) null));						
								
							}
							// afterOpen keeps trealist_mainidx when initTreasureList rebuilds the
							// list after the request.
							afterOpen = true;
							
						}
					} else {
						if (treasure_IDS[ItemList.getSelectIdx("treasureList")] == 31) {
							treaStatus = 11;
							initRoleChangeName();
						} else {
							setUseItemStatus(0);
							reqUseItem(treasure_IDS[ItemList.getSelectIdx("treasureList")], 1);
							if (LabelId == 1)
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1847, "di_提示使用道具", (String[][]) null));
							else
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1848, "di_提示开启宝箱", (String[][]) null));
							afterOpen = true;
						}
						
					}
				}
				
				else if (Look_MainIDx == 2) {
					if (isShowDrop) {
						ItemList.getSelectIdx("treasure");
						int tmpDropAmount = 0;
						int tmpDropItemIds = 0;
						//idx 是物品列表的索引
						if (isFirstUI) {
							int idx = ItemList.getSelectIdx("treasure");
							tmpDropItemIds = Depot.getIds()[idx];
							tmpDropAmount = Depot.getAmounts()[idx];
						} else {
							int idx = ItemList.getSelectIdx("treasureList");
							tmpDropItemIds = treasure_IDS[idx];
							// Tab 0 is the full list, so it shares Depot's indices. Tab n reads
							// amounts from type n-1, so idx must index that filtered array.
							if (treasure_labelidx == 0)
								tmpDropAmount = Depot.getAmounts()[idx];
							else
								tmpDropAmount = Depot
								.getSelTypeItemAmounts(treasure_labelidx - 1)[idx];
						}
	
						treaStatus = 4;
						// Type 0 means an item, and -1 stands for no owner, which items do not
						// have.
						RoleManager.initThingDrop(0, tmpDropItemIds, tmpDropAmount, -1L);
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null));
					}
				} else if(Look_MainIDx == 3) {		//批量使用
					if (isOpenMulti) {
						ItemList.getSelectIdx("treasure");
						int tmpDropAmount = 0;
						int tmpDropItemIds = 0;
						//idx 是物品列表的索引
						if (isFirstUI) {
							int idx = ItemList.getSelectIdx("treasure");
							tmpDropItemIds = Depot.getIds()[idx];
							tmpDropAmount = Depot.getAmounts()[idx];
						} else {
							int idx = ItemList.getSelectIdx("treasureList");
							tmpDropItemIds = treasure_IDS[idx];
							if (treasure_labelidx == 0)
								tmpDropAmount = Depot.getAmounts()[idx];
							else
								tmpDropAmount = Depot
								.getSelTypeItemAmounts(treasure_labelidx - 1)[idx];
						}
	
						treaStatus = 12;
						// The id is cut to short before being widened back to int, so ids above
						// 32767 would wrap.
						RoleManager.initOpenMulti((short)tmpDropItemIds, tmpDropAmount);
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null));
					}
				}
			} 
			else {
				if (Look_MainIDx == 0) {
					if (isFirstUI) {			
						isShow = true;
						return 0;
					} else {
						isShow = true;
						treaStatus = 0;
					}
				} else if (Look_MainIDx == 2) {
					
					if (isShowDrop) {
						ItemList.getSelectIdx("treasure");
						int tmpDropAmount = 0;
						int tmpDropItemIds = 0;
						//idx 是物品列表的索引
						if (isFirstUI) {
							int idx = ItemList.getSelectIdx("treasure");
							tmpDropItemIds = Depot.getIds()[idx];
							tmpDropAmount = Depot.getAmounts()[idx];
						} else {
							int idx = ItemList.getSelectIdx("treasureList");
							tmpDropItemIds = treasure_IDS[idx];
							// Here tab 5 reads type 5, not 4 as in the branches above, so amounts
							// for that tab come from a different array here.
							if (treasure_labelidx == 0)
								tmpDropAmount = Depot.getAmounts()[idx];
							else if (treasure_labelidx == 5)
								tmpDropAmount = Depot
								.getSelTypeItemAmounts(5)[idx];
							else
								tmpDropAmount = Depot
								.getSelTypeItemAmounts(treasure_labelidx - 1)[idx];
						}

						treaStatus = 4;
						RoleManager.initThingDrop(0, tmpDropItemIds, tmpDropAmount, -1L);
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1849, "di_提示丢弃", (String[][]) null));
					}
				} 
			}
		}
		return -1;
			
	}

	static void drawlook() {
		int scrollX = UtilAPI.ComSecondUI_X + 5; // 滚动条位置的基准x
		// Box height and y split the second UI so that the text area takes three quarters of it,
		// less the button row, BH and padding. The remaining quarter sits above it.
		drawSmallSecondUI((short) 2545);
		int width = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2; // 道具效果介绍的宽度
		int height = UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BH - 5 - 4; // 道具效果介绍的高度
		int x = UtilAPI.ComSecondUI_X + 5; // 道具效果介绍的x
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2545, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
		UtilAPI.drawBox(5, x, y, width, height);
		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 0);
		if (isShowDrop) {
			UtilAPI.drawButton(button_Throw[0], button_Throw[1], 8, button_Throw[2], 2865, Look_MainIDx == 2);
		}
		if (canClick && isShow) {

			UtilAPI.drawButton(button_LookUse[0], button_LookUse[1], 8, button_LookUse[2], (LabelId == 1 ? 2899 : 2566), Look_MainIDx == 1);
			
			if (isOpenMulti ) {
				UtilAPI.drawButton(button_openMulti[0], button_openMulti[1], 8, button_openMulti[2], 12036, Look_MainIDx == 3);
			}
		}
		// Index 5 is the panel's scroll offset. Text is drawn shifted up by it and clipped to the
		// box rows starting at y + 5.
		short offsetY = InfoPanel.getPosInfo(Infopanel_Look)[5];
		UtilAPI.drawStokeTextRect(look_str, x + 5, y + 5 - offsetY, x + 5, y + 5, width - 10, InfoPanel.getPosInfo(Infopanel_Look)[3], UIHandler.SysFontColor[0], 0);
		InfoPanel.drawScroll(Infopanel_Look, scrollX + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 8 + 3, y + 3,
				InfoPanel.getPosInfo(Infopanel_Look)[3]);
		Share.drawShareBtn((BaseUtil.getScreenW() + UtilAPI.ComSecondUI_W) / 2 - BaseRes.getResWidth(10800, 0),
				y - BaseRes.getResHeight(10800, 0) - 5);
		
	}
	
	/**
	 * State is stored here and read later by runThingDrop when the confirm tip returns.
	 */
	static void initThingDrop(int thingType, long thingId, int amount, long generalId) {
		dropThingType = thingType;
		dropThingId = thingId;
		dropAmount = amount;
		dropGeneralId = generalId;		
		String words = "";
		if (thingType == 0) {
			words = SentenceExtraction.getSentenceByTitle(1824, "re_提示丢弃道具",
					new String[][]{{"数量", "" + amount}, {"道具", Item.getName((int)thingId)}});
		} else {
			words = SentenceExtraction.getSentenceByTitle(1825, "re_提示丢弃装备",
					new String[][]{{"装备", Equip.getName(thingId)}});
		}
		UtilAPI.initComBigTip(words, 0);
	}

	static int runThingDrop() {
		int result = UtilAPI.runComTip();
		// 0 is confirm and 1 is cancel. Items return to the treasure flow using isFirstUI, while
		// equipment uses isFirstUI1 and EquiementStatus.
		if (result == 0) {
			afterOpen = true;		
			reqThingDrop(dropThingType, dropThingId, dropAmount, dropGeneralId);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1850, "di_提示物品丢弃", (String[][]) null));
			if (dropThingType == 0) {
				if (isFirstUI) {					//进入装备界面的窗口在第一个
					return 0; 				//退出
				} else {
					treaStatus = 0;
					// The list is rebuilt so it shows the amount after the drop.
					initTabTreasure();
				}
			} else {
				if (isFirstUI1) {
					return 0;
				} else {
					EquiementStatus = 0;
				}
			}
		} else if (result == 1) {
			if (dropThingType == 0) {
				if (isFirstUI) {					//进入装备界面的窗口在第一个
					return 0; 				//退出
				} else {
					treaStatus = 0;
				}
			} else {
				if (isFirstUI1) {
					return 0;
				} else {
					EquiementStatus = 0;
				}
			}
		}
		return -1;
	}

	static void drawThingDrop() {
		UtilAPI.drawComTip();
	}
	
	private static void initOpenMulti(int curOpenMultiItemId, int amount) {
		RoleManager.curOpenMultiItemId = curOpenMultiItemId;
		
		String effect = Item.getDec(curOpenMultiItemId) + Item.getEffectDec(curOpenMultiItemId);
		CountryManager.initAdjust((long)1, 
				amount, 
				SentenceExtraction.getSentenceByTitle(2609, "re_宝箱批量开启",new String[][]{{"道具名",Item.getName(curOpenMultiItemId)},{"使用效果",effect}}), 
				SentenceExtraction.getSentenceByTitle(860, "di_输入道具", (String[][]) null));
	}
	
	
	/**
	 * 
	 * @return 输入的数量；-100 为退出，-1 为无操作
	 */
	private static int runOpenMuti() {
		// -100 exits, any value of 0 or more is the amount entered, and other negatives mean
		// nothing happened this frame.
		long num = CountryManager.runAdjust();
		if (num == -100L) {
			return -100;
		} else if(num >= 0L){
			BaseUtil.println("数量：" + num);
			return (int) num;
		}
		return -1;
	}
	
	private static void drawOpenMuti() {
		CountryManager.drawAdjust();
	}

	static void setFlushTrease(int state) {
		flushTreaseState = state;
	}
	static int getFlushTrease() {
		return flushTreaseState;
	}
	
	
	public static void initTreasureList() {
		String[] cmdName = { "up", "page", "down", "return", "refresh" };
		int height = BaseRes.getResHeight(1876, 0);	//标签的高底
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + height + 5),
				(short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - height - 10) };
		String[][] titles_table = null;

		SentenceExtraction.getSentenceByTitle(1395, "di_全部", titles_table);
		SentenceExtraction.getSentenceByTitle(1651, "di_宝物", titles_table);
		SentenceExtraction.getSentenceByTitle(1650, "di_加速", titles_table);
		SentenceExtraction.getSentenceByTitle(1649, "di_生产", titles_table);
		SentenceExtraction.getSentenceByTitle(660, "di_宝箱", titles_table);
		SentenceExtraction.getSentenceByTitle(1809, "di_标题任务", titles_table);
		
		// The selected tab is read before the panel is destroyed, so the rebuild keeps the same
		// tab. A -1 falls back to tab 0.
		int selectlabelIndex = LablePanel.getSelectIdx("treasureList");
		LablePanel.destory("treasureList");
		ItemList.destroy("treasureList");

		LablePanel.newLablePanel("treasureList", new short[] { (short) (UtilAPI.ComSecondUI_X), (short) (UtilAPI.ComSecondUI_CONTENT_Y), (short) (UtilAPI.ComSecondUI_W),
				(short) (UtilAPI.ComSecondUI_CONTENT_H) });
		// Exactly six tabs, matching the six titles loaded above. TreaseTabs must have at least
		// six entries.
		for (int i = 0; i < 6; ++i) {
			LablePanel.addTab("treasureList", TreaseTabs[i], null);
		}

		Command.destroy();
		CommandList.destroy("treasureList", false);
		Command.newCmd(cmdName[4], 8, 2574, 2574, "刷新", BW);
		Command.newCmd(cmdName[3], 8, 2547, 2547, "", BW);
		// The buttons are placed only when the group is newly created (0). Refresh goes in the
		// first of four BW slots and Return in the fourth.
		if (CommandList.newCmdGroup("treasureList") == 0) {
			int px = UtilAPI.ComSecondUI_X + 5;
			int py = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
			int deltax = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("treasureList", cmdName[4], px + 5, py);
			CommandList.addGroupCmd("treasureList", cmdName[3], px + (BW + deltax) * 3, py);
		}

		short[] listPanelPos = new short[4];
		listPanelPos[0] = SecondContPos[0];
		listPanelPos[1] = SecondContPos[1];
		listPanelPos[2] = SecondContPos[2];
		// The list stops above the command row: 5 + 10 padding plus the button height BH.
		listPanelPos[3] = (short) (SecondContPos[3] - 5-10 - BH);
		ItemList.newItemList("treasureList", listPanelPos);

		// -1 forces the first tab check to be treated as a change.
		treasure_labelidx = -1;
		if (!afterOpen)
			trealist_mainidx = 0;
		if (selectlabelIndex == -1) {
			LablePanel.setSelectIdx("treasureList", 0);
		} else {
			LablePanel.setSelectIdx("treasureList", selectlabelIndex);
		}
	}

    public static int runTreasureList()
    {
        int state = UtilAPI.runButtonSelect();
        int result = -1;
        LablePanel.run("treasureList", 3);

        LabelId = LablePanel.getSelectIdx("treasureList");
        // When the depot has changed, the list is rebuilt at the start of each frame with flush
        // mode 0, so treasure_IDS matches the server data before any index is used.
        if(Depot.getIsRefresh())
        {
            setFlushTrease(0);
            flushTreasureList();
        }
        if(state == 0)// 按钮正常
        {
            // Input reaches the list only once the shown label matches the selected tab. On a tab
            // change, the else branch rebuilds the list for the new tab and returns -1 for this
            // frame.
            if(treasure_labelidx == LabelId)
            {
                TempId = ItemList.runItemList("treasureList", trealist_mainidx == 0 ? 3 : 2);
                // With an empty list, or when the cursor moves past the last row, focus drops to
                // the command row below (mainidx 1).
                if(ItemList.getItemNum("treasureList")== 0 && trealist_mainidx ==0)
                {
                    trealist_mainidx = 1;
                    BaseInput.clearState();
                }
                else
                if(TempId == ItemList.getItemNum("treasureList")&& trealist_mainidx ==0){
                    trealist_mainidx = 1;
                    BaseInput.clearState();
                    CommandList.setSelectIdx("treasureList", 0);
                }
                else if(TempId <= -100)
                {
                    trealist_mainidx = 0;
                }
                else
                if(TempId >= 10000)
                {
                    trealist_mainidx = 0;
                    result = 1;
                }
                // The button state is read again because the list step may have changed it, and
                // the command row runs only while that state is still 0.
                state = UtilAPI.runButtonSelect();
                if(state == 0)
                {
                    if(CommandList.getSelectIdx("treasureList")==0 && BaseInput.isSingleKeyPressed(1))
                    {
                        trealist_mainidx = 0;
                        BaseInput.clearState();
                    }
                    String str = CommandList.run("treasureList", trealist_mainidx == 1 ? 3 : 2);

                    // Key 262144 selects command 1 and key 131072 selects command 0, and both end
                    // this frame with a result.
                    if(str.endsWith("2") || BaseInput.isSingleKeyPressed(262144))
                    {
                        trealist_mainidx = 1;
                        CommandList.setSelectIdx("treasureList", 1);
                        result = 1;
                    }
                    else if(str.endsWith("2") || BaseInput.isSingleKeyPressed(131072))
                    {
                        trealist_mainidx = 1;
                        CommandList.setSelectIdx("treasureList", 0);
                        result = 1;
                    }
                    else if(str.endsWith("1"))
                    {
                        trealist_mainidx = 1;
                        BaseInput.clearState();
                    }
                }
            }
            else
            {
                if(treasure_labelidx != LabelId)
                {
                    treasure_labelidx = (byte)LabelId;
                    // The rebuild is skipped if a depot refresh is already pending, because that
                    // refresh will rebuild the list next frame anyway.
                    if(!Depot.getIsRefresh())
                    {
                        setFlushTrease(1);
                        flushTreasureList();
                    }
                }
                result = -1;
            }
        }

        // The return codes mean the following. 1 is an item chosen while in the list. 2 is command
        // 0 in the command row. 0 is command 1, which backs out. -1 means keep running.
        if(state == 2 || result != -1)
        {
            if(trealist_mainidx == 0)
            {
                return 1;
            }
            else if(trealist_mainidx == 1)
            {
                if(CommandList.getSelectIdx("treasureList")==0)
                {
                    return 2;
                }
                else if(CommandList.getSelectIdx("treasureList")==1)// 返回
                {
                    return 0;
                }
            }
        }

        if(Depot.getIsRefresh())
        {
            UtilAPI.showHourGlass();
        }
        return -1;
    }

    public static void flushTreasureList()
    {
        ItemList.delAllItem("treasureList");
        treasure_IDS = null;
        // Label 5 and any label above 0 both map to a Depot type. Label 5 uses type 5 directly,
        // while other labels use label-1. For example, label 3 uses type 2.
        if(treasure_labelidx == 5)
        {
            treasure_IDS = Depot.getSelTypeItems(5);
            if(treasure_IDS != null)
            {
                int k = 0;
                while(k < Depot.getSelTypeItems(5).length)
                {
                    ItemList.addItem("treasureList", 60);
                    k++;
                }
            }
        }
        else if(treasure_labelidx ==0)
        {
            treasure_IDS = Depot.getIds();
            if(treasure_IDS != null)
            {
                int k = 0;
                while(k < treasure_IDS.length)
                {
                    ItemList.addItem("treasureList", 60);
                    k++;
                }
            }
        }
        else
        {
            treasure_IDS = Depot.getSelTypeItems(treasure_labelidx -1);
            if(treasure_IDS != null)
            {
                int k = 0;
                while(k < Depot.getSelTypeItems(treasure_labelidx - 1).length)
                {
                    ItemList.addItem("treasureList", 60);
                    k++;
                }
            }
        }

        // afterOpen keeps the current focus for one refresh only and is cleared here. Every other
        // refresh first resets the focus to the top, then restores itemIdx below.
        if(!afterOpen)
        {
            ItemList.setFocus("treasureList", 0);
        }
        else
        {
            afterOpen = false;
        }
        if(treasure_labelidx ==0)
        {
            // When the list is empty, treasure_IDS.length-1 is -1, so the focus is set to -1. If
            // getIds returned null, this line throws.
            if(itemIdx > treasure_IDS.length-1)
            {
                ItemList.setFocus("treasureList", treasure_IDS.length-1);
            }
            else
            {
                ItemList.setFocus("treasureList", itemIdx);
            }
        }
        else
        {
            if(itemIdx > Depot.getSelTypeItems(treasure_labelidx-1).length-1)
            {
                ItemList.setFocus("treasureList", Depot.getSelTypeItems(treasure_labelidx-1).length-1);
            }
            else
            {
                ItemList.setFocus("treasureList", itemIdx);
            }
        }


        // Both branches set the same value, so any non-zero flush mode returns control to the item
        // list.
        if(getFlushTrease() != 0)
        {
            if(getFlushTrease() == 1)
            {
                trealist_mainidx = 0;
            }
            else
            {
                trealist_mainidx = 0;
            }
        }
    }

    public static void drawTreasureList()
    {
        if(Depot.getIsRefresh())
        {
            setFlushTrease(0);
            flushTreasureList();
        }
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2648, false);
        LablePanel.draw("treasureList");
        CommandList.draw("treasureList",trealist_mainidx == 1, false);

        short[] bakPos = new short[4];
        bakPos[0] = SecondContPos[0];
        bakPos[1] = SecondContPos[1];
        bakPos[2] =  SecondContPos[2];
        // The content box is shortened by the button height plus 15 pixels of padding, which
        // leaves room for the command row under the list.
        bakPos[3] = (short)(SecondContPos[3] -5 - 10 - BH);

        short BOX_X = bakPos[0];
        short BOX_Y = bakPos[1];
        short BOX_W = bakPos[2];
        short BOX_H = bakPos[3];

        int itemNum = ItemList.getItemNum("treasureList");
        if(itemNum <=0)
        {
            UtilAPI.drawBox(5,  BOX_X, BOX_Y, BOX_W, BOX_H);
            if(isReq|| RefershFlag)
            {
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null), BOX_X + 5, BOX_Y + 10, 8321219, 0, 0);
            }else{
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), BOX_X + 5, BOX_Y + 10, 8321219, 0, 0);
            }

            return;
        }
        UIHandler.drawDownLine();
        ItemList.drawScroll("treasureList", (BOX_X + BOX_W), (BOX_Y), BOX_H);
        // Each row's height is the list's total height (posInfo[5]) shared evenly over the rows,
        // minus 3. A total of 300 over 5 rows gives rows of 57. The divide cannot be by zero,
        // because the empty case has already returned.
        int H = ItemList.getPosInfo("treasureList")[5] / ItemList.getItemNum("treasureList") - 3;
        int scrollY = ItemList.getPosInfo("treasureList")[4];
        int[] clip = BasePaint.getClip();
        // The clip starts 3 pixels above the box so that the selection frame, drawn from y-3, is
        // not cut off. The previous clip is restored at the end.
        BasePaint.setClip(BOX_X, BOX_Y-3, BOX_W, BOX_H);
        for(int i = 0; i< ItemList.getItemNum("treasureList");++i)
        {
            int posY = ItemList.getItemPos("treasureList", i);
            // This skips rows that lie wholly above or below the visible box, so only rows inside
            // the clip get drawn.
            if(posY +H -scrollY <= 0 || posY - scrollY > BOX_H)
            {
                continue;
            }
            boolean isSelect = ((ItemList.getSelectIdx("treasureList")==i )&& trealist_mainidx ==0);
            UtilAPI.drawBox(5, BOX_X, posY + BOX_Y - scrollY, BOX_W-5, H);
            // The icon and the name are looked up by row index in treasure_IDS. This holds only if
            // flushTreasureList built one row per entry of that array.
            short icon = UtilAPI.getAsynchronousIcon(Item.getIcon(treasure_IDS[i]), 0);
            int Temp = BaseRes.getResWidth(icon, 0);
            int imgHeight = BaseRes.getResHeight(icon, 0);
            // An icon of -1 is given a 48x48 footprint, so the name and amount text keep the same
            // indent and vertical centring.
            if(icon == -1)
            {
                Temp  = 48;
                imgHeight = 48;
            }
            BaseRes.drawPng(icon, BOX_X+5, posY + BOX_Y + (H-imgHeight)/2 - scrollY, 0);
            String name = Item.getName(treasure_IDS[i]);
            UtilAPI.drawString(name,BOX_X+10+ Temp, posY+BOX_Y + (H-imgHeight)/2 +imgHeight/2-FontH-1- scrollY, 0, 15204202);
            if(treasure_labelidx == 0)
            {
                // The amount array chosen here must follow the same label rule as
                // flushTreasureList. Label 0 reads from getAmounts, label 5 from type 5, and any
                // other label from type label-1. If the two disagree, the counts end up beside the
                // wrong items.
                String amount = SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + (int) (Depot.getAmounts()[i]);
                UtilAPI.drawString(amount, BOX_X+10+Temp, posY+BOX_Y + (H-imgHeight)/2 +imgHeight/2 + 1 -scrollY, 0, 15204202);
            }else if(treasure_labelidx == 5)
            {
                String amount = SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + (int) (Depot.getSelTypeItemAmounts(5)[i]);
                UtilAPI.drawString(amount, BOX_X+10+Temp, posY+BOX_Y + (H-imgHeight)/2 +imgHeight/2 + 1 -scrollY, 0, 15204202);
            }
            else{
                String amount = SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + (int) (Depot.getSelTypeItemAmounts(treasure_labelidx - 1)[i]);
                UtilAPI.drawString(amount, BOX_X+10+Temp, posY+BOX_Y + (H-imgHeight)/2 +imgHeight/2 + 1 -scrollY, 0, 15204202);
            }
            if(isSelect)
            {
                UtilAPI.drawBox(3, BOX_X-2, posY + BOX_Y - scrollY - 3, BOX_W-5 + 4, H + 6);
            }
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
    }
    /**
     * Type 0 builds look/use/return, type 1 builds look/open/return, and type 2 builds look/return
     * only. Any other type leaves nameList null, and the next line throws.
     */
    public static void initTreasurePop(int type)
    {
        statePopType = (byte)type;
        String[] nameList = null;
        short[] titleList = null;
        short[] helpList = null;
        if(statePopType == 0)
        {
            nameList = new String[]{"treasurelook", "treasureuse","treasurereturn"};
            titleList = new short[]{2933, 2943, 2938};
            helpList = new short[]{2933, 2943, 2938};
        }
        else if(statePopType ==1)
        {
            nameList = new String[]{"treasurelook","treasureopen","treasurereturn"};
            titleList = new short[]{2933, 2957, 2938};
            helpList = new short[]{2933, 2957, 2938};
        }
        else if(statePopType == 2)
        {
            nameList = new String[]{"treasurelook","treasurereturn"};
            titleList = new short[]{2933, 2938};
            helpList = new short[]{2933, 2938};
        }
        // Each entry takes one button height plus 10 pixels. The popup is centred on the screen.
        int H = nameList.length * (UtilAPI.getButtonHeight(7) + 10);
        int W = 2*GAP_X + 50;
        // The old list and its commands are destroyed before being recreated, so opening the popup
        // again does not leave duplicate names behind.
        CommandList.destroy("treasurepop", true);
        for(int i = 0;i < nameList.length;++i )
        {
            Command.destroy(nameList[i]);
        }
        for(int i = 0;i < nameList.length;++i )
        {
            Command.newCmd(nameList[i], 7, titleList[i], helpList[i], "", W);
        }
        int Ret = CommandList.newCmdList("treasurepop", (SCREEN_W - W)/2, ( SCREEN_H - H)/2, W, H);
        if(Ret == 0)
        {
            for(int i = 0;i < nameList.length;++i )
            {
                CommandList.addCmd("treasurepop", nameList[i]);
            }
        }

    }

    public static int runTreasurePop()
    {
        String CmdId = CommandList.run("treasurepop", 3);
        // Command ids ending in "2" mean confirmed. That trailing digit is removed before the name
        // is matched.
        if(CmdId.endsWith("2"))
        {
            CmdId = CmdId.substring(0, CmdId.length()-1);
            if(CmdId.startsWith("treasureuse"))
            {
                setUseItemStatus(0);
                // The item used is the one under the list focus, so treasure_IDS must still match
                // the rows on screen.
                reqUseItem(treasure_IDS[ItemList.getSelectIdx("treasureList")], 1);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1812, "di_标题使用道具", null));
                treaStatus = 0;
                BaseInput.clearState();
            }
            else if(CmdId.startsWith("treasureopen"))
            {
                setUseItemStatus(0);
                reqUseItem(treasure_IDS[ItemList.getSelectIdx("treasureList")], 1);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1811, "di_标题打开礼包", null));
                treaStatus = 0;
                BaseInput.clearState();
            }
            else if(CmdId.startsWith("treasurereturn"))
            {
                // If this is the first UI, returning 0 closes the popup for the caller. Otherwise
                // the state just goes back to idle.
                if(isFirstUI)
                {
                    return 0;
                }else
                {
                    treaStatus = 0;
                    BaseInput.clearState();
                }
            }
            else if(CmdId.startsWith("treasurelook"))
            {
                treaStatus = 2;
                // In the first UI the description is read from the full depot id list, at the
                // index of the "treasure" list instead of "treasureList".
                initlook(isFirstUI?Item.getDec(Depot.getIds()[ItemList.getSelectIdx("treasure")]):Item.getDec(treasure_IDS[ItemList.getSelectIdx("treasureList")]), true);
                BaseInput.clearState();
            }
        }
        return -1;
    }

    public static void drawTreasurePop()
    {
        UtilAPI.drawBox(4, CommandList.getPosInfo("treasurepop")[0] -10,  CommandList.getPosInfo("treasurepop")[1] -10,
                CommandList.getPosInfo("treasurepop")[2] + 20,   CommandList.getPosInfo("treasurepop")[3] + 20);
        CommandList.draw("treasurepop",true,false);
    }

    static void SetEquiment(byte type, int MainMenuIdx)
    {
        LastEquimentIDX = type;
        LastmainMenuIdx = MainMenuIdx;
    }

    static void initTabEquiement()
    {
        FromRoleEqui = true;
        BOX_W = contentTabPos[2];
        int powerH = BaseRes.getResHeight(2005, 0);
        int buttonH = UtilAPI.getButtonHeight(8);
        BOX_H = powerH *2 + 12;
        // The lower list gets whatever height is left after the label row, the button row and the
        // upper box.
        BOX1_H = contentTabPos[3] - FontH - buttonH - BOX_H;
        int maxX = contentTabPos[0] + contentTabPos[2];
        int charge = GAP_X * 2 + 40;
        int more = GAP_X * 2 + 60;
        int maxY = contentTabPos[1] + FontH ;
        short[] rest = new short[4];
        rest[0] = (short)(maxX-charge - 5);
        rest[1] = (short)(maxY + (BOX_H - buttonH)/2);
        rest[2] = (short)charge;
        rest[3] = (short)UtilAPI.getButtonHeight(8);
        Equiement_chargeBtn = rest;
        short[] more1 = new short[]{(short)(maxX -  more), (short)(maxY + BOX_H + 1), (short)more, (short)UtilAPI.getButtonHeight(8)};
        moreEquiementBtn = more1;
        treasure_Expan = new short[]{(short)(maxX - charge - 5), (short)(boxBakPos[1] + 10) , (short)charge, (short)UtilAPI.getButtonHeight(8)};
        short[] qianghuaBtn = new short[4];
        qianghuaBtn[0] = (short)(contentTabPos[0] - 3);
        qianghuaBtn[1] = (short)(mainTabPos[1]  + mainTabPos[3] + 3);
        qianghuaBtn[2] = (short)charge;
        qianghuaBtn[3] = (short)UtilAPI.getButtonHeight(8);
        Strong_btn = qianghuaBtn;
        ItemList.destroy(Equiment_List);
        short[] box1 = new short[4];
        box1[0] = contentTabPos[0] ;
        box1[1] = (short)(maxY + BOX_H + 1 + buttonH + 1);
        box1[2] = (short)(contentTabPos[2] - 15);
        box1[3] = (short)BOX1_H;
        int LIST_ITEM_H = 60;
        // Rows are at least 60 pixels high, and grow to fit three lines of text for large fonts.
        if(FontH*3 >= LIST_ITEM_H)
        {
            LIST_ITEM_H = FontH*3 + 4;
        }
        ItemList.newItemList(Equiment_List, box1);
        // There is one row for each loaded equip plus one for each equip held in the depot.
        int itemNum = Equip.getLoadedEquip().length + Equip.getDepotEquipNum();
        for(int i = 0 ; i < itemNum; i++)
        {
            ItemList.addItem(Equiment_List, LIST_ITEM_H);
        }
        equiement_mainidx = 2;
        // The focus is clamped to the last row. With no items, it becomes -1.
        if(EquListIdx > itemNum-1)
        {
            ItemList.setFocus(Equiment_List, itemNum-1);
        }else{
            ItemList.setFocus(Equiment_List, EquListIdx);
        }
    }

	static short[] Equiement_chargeBtn; // [x, y, w, h]
	static short[] moreEquiementBtn; // [x, y, w, h]
	static short[] treasure_Expan; // [x, y, w, h]
	static short[] Strong_btn; // [x, y, w, h]

	/**
	 * Handles one frame of input for the equipment tab. equiement_mainidx holds the focus: 0, 1, 3
	 * and 4 are the four buttons and 2 is the item list. Returns 2 only when key code 2 is pressed
	 * while focus is on 4; every other path returns -1.
	 */
	static int runTabEquiement() 
	{
		// A pointer tap on a button wins over key input. It moves focus straight to that button
		// and clears the input state, so the same event is not handled again below.
		if(BaseInput.isPointerAction(1, 
				Equiement_chargeBtn[0], Equiement_chargeBtn[1], Equiement_chargeBtn[2], Equiement_chargeBtn[3])){
			equiement_mainidx = 0;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, 
				moreEquiementBtn[0], moreEquiementBtn[1], moreEquiementBtn[2], moreEquiementBtn[3])){
			equiement_mainidx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, 
				 treasure_Expan[0], treasure_Expan[1] , treasure_Expan[2] , treasure_Expan[3])){
			
			equiement_mainidx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, 
				Strong_btn[0], Strong_btn[1] , Strong_btn[2] , Strong_btn[3])){
			
			equiement_mainidx = 4;
			mainMenuIdx = 0;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(131072)){
			equiement_mainidx = 4;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else
		{
			// Direction and confirm keys are read only while focus is off the list. While the list
			// has focus, ItemList handles those keys itself.
			if(equiement_mainidx != 2){			
				if(BaseInput.isSingleKeyPressed(2))
				{
					if( equiement_mainidx == 3 ) equiement_mainidx = 0;
					else if( equiement_mainidx == 4 ){
						// This check repeats the outer one, so it is always true here. The return
						// skips clearState and SetEquiment and hands control back to the caller
						// with mainMenuIdx set to 1.
						if( equiement_mainidx == 4 ){
							equiement_mainidx = 4;
							mainMenuIdx = 1;
							return 2;
						}
					}else equiement_mainidx++;
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(1))
				{
					if( equiement_mainidx == 1){
						equiement_mainidx = 0;
					}
					else if(equiement_mainidx == 0){
						equiement_mainidx = 3;
					}
					else if(equiement_mainidx == 4){
						equiement_mainidx = 2;
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(65536)){
					choosedTabEquiement();
					BaseInput.clearState();
				}
			}
			
			// The list runs every frame, even when a button has focus. The result is read as
			// follows: <= -100 puts focus back on the list, >= 10000 confirms the selected item, a
			// value equal to the item count moves focus to button 4, and -1 moves focus to button
			// 1.
			int modify = ItemList.runItemList(Equiment_List, 3);
			EquimentSel = ItemList.getSelectIdx(Equiment_List);
			if( modify <= -100 ){
				mainMenuIdx = 0;
				equiement_mainidx = 2;
				BaseInput.clearState();
			}
			
			if( equiement_mainidx == 2 )
			{
				// An empty list cannot keep focus, so focus falls back to button 1.
				if( ItemList.getItemNum(Equiment_List) <=0 && mainMenuIdx == 0 && equiement_mainidx == 2){
						 equiement_mainidx = 1;
						 BaseInput.clearState();
				}
				else
				{    
					if(modify >= 10000){
						choosedTabEquiement();
					}				
					else if( modify <= -100 ){
						mainMenuIdx = 0;				
						equiement_mainidx = 2;
						BaseInput.clearState();
					}
					else if( modify==ItemList.getItemNum(Equiment_List) && mainMenuIdx == 0  && equiement_mainidx == 2){
			
						 mainMenuIdx = 0;	
						 equiement_mainidx = 4;
						 BaseInput.clearState();
					}
					else if( modify==-1){
						mainMenuIdx = 0;	
						 equiement_mainidx = 1;
						 BaseInput.clearState();
					}
				}
			}
		}
		 // While focus is on button 4, SetEquiment is not called.
		 if (equiement_mainidx != 4){
			 RoleManager.SetEquiment(equiement_mainidx,mainMenuIdx);
		 }
		
		return -1;
	}
	
	static void drawTabEquiement(){
		// 装备界面
		int moveY = contentTabPos[1], startX = contentTabPos[0];
		int iW = BaseRes.getResWidth(2005, 0), // 金币和银币图标区域宽高
				iH = BaseRes.getResHeight(2005, 0), 
				fontH = UtilAPI.getNumH(5);
		
		BaseRes.drawPng(2479, startX, moveY, 0); // 绘制标题图片	

		UtilAPI.drawBox(5, startX, moveY += FontH, BOX_W, BOX_H); // 绘制内容面板
		
		// Splits the spare panel height into three equal gaps around the two coin icons. For
		// example, BOX_H 100 and iH 20 give gaps of 20.
		int gapY = ((BOX_H - iH * 2) / 3);
		
		int coinY = moveY + gapY;
		BaseRes.drawPng(2006, startX + 5, coinY, 0); // 绘制金币图片
		
		int goldNum = (int) Player.getGold(); // 金币数字
		UtilAPI.drawNum(5, goldNum, -1, startX + iW + 10, coinY + (iH - fontH) / 2, true);
		BaseRes.drawPng(2005, startX + 5, coinY += (gapY + iH), 0); // 绘制银币图片
		
		int silverNum = (int) Player.getSilver(); // 银币数字
		UtilAPI.drawNum(6, silverNum, -1, startX + 10 + iW, coinY + (iH - fontH) / 2, true);
		moveY += BOX_H;
		
		int x = contentTabPos[1], y;
		int titleY = (moveY + moveY + BH - iH) / 2;
		BaseRes.drawPng(2480, startX, titleY, 0); // 绘制标题图片	
	
		int baseY = ItemList.getPosInfo(Equiment_List)[1]; // 列表区域Y
		final int baseW1 = ItemList.getPosInfo(Equiment_List)[2], // 列表区域宽高
				 baseH1 = ItemList.getPosInfo(Equiment_List)[3];
		int fontW =  UtilAPI.getNumW(5);
		 x = startX + 5;
		int aX = BaseRes.getResWidth(2478, 0);
		x += aX;
		 y = (titleY + titleY + BaseRes.getResHeight(2478, 0) - UtilAPI.getNumH(5)) / 2;
		
		UtilAPI.drawSign(14, 5, x, y); 
		
		// Counts of 100 or more are drawn as a whole number, with the closing sign placed four
		// digit widths along. Smaller counts are drawn as two separate digits, so 7 shows as "07".
		if( Equip.getDepotEquipNum() >= 100 ){
			UtilAPI.drawNum(5, Equip.getDepotEquipNum(), -1, x+ fontW, y, true);
			UtilAPI.drawSign(15, 5, x + fontW*4, y); 
		}else{
			UtilAPI.drawNum(5, Equip.getDepotEquipNum()/10, -1, x+ fontW, y, true);	
			UtilAPI.drawNum(5, Equip.getDepotEquipNum()%10, -1, x+ fontW*2, y, true);	
			UtilAPI.drawSign(15, 5, x + fontW*3, y);
		}
		
		 if( ItemList.getItemNum(Equiment_List) <=0 ){
			 UtilAPI.drawBox(5, startX, baseY, contentTabPos[2], baseH1);
			 String str ="";
			 
			 if( isReq )				
			str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
			 else
			str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);

			 UtilAPI.drawStokeText(str, startX + 5, baseY + 10, 0x7EF8C3, 0, 0);
		 }
		 else
		 {
			 ItemList.drawScroll(Equiment_List, startX + 5 + baseW1, baseY, baseH1 );
			// 每个项目有底图，distanceY 为单项高度
			int distanceY = ItemList.getPosInfo(Equiment_List)[5]/ItemList.getItemNum(Equiment_List)-3;
			 final int maxDisdanceY = ItemList.getPosInfo(Equiment_List)[4];
			 // The clip is saved here and restored after the loop, so rows that scroll out of view
			 // cannot draw over the buttons.
			 int[] clip = BasePaint.getClip();
			 BasePaint.setClip(startX, baseY-3, baseW1, baseH1);
			for(int i = 0; i < ItemList.getItemNum(Equiment_List); i++){ // 绘制物品项底图
				int itemY = ItemList.getItemPos(Equiment_List, i);
				// A row is drawn only if some part of it, after subtracting the offset at position
				// index 4, falls inside the visible list height.
				if((itemY + distanceY - maxDisdanceY) > 0 &&
						(itemY - maxDisdanceY )<= baseH1)	{ // 在显示区域内才绘制
					
						 
						boolean selectOn = (ItemList.getSelectIdx(Equiment_List) == i && equiement_mainidx == 2) 
								&& mainMenuIdx == 0;
				
						int idx = i;
						
						int rowY = baseY + itemY - maxDisdanceY;
						UtilAPI.drawBox(5, startX, rowY, baseW1, distanceY);
							
						long equipmentid = 0;
						int equipIconId = 2125;
						int baseX = startX + 5;
						// List indices first cover the depot items and then the loaded items. For
						// example, with 5 depot items, i = 7 reads getLoadedEquip()[2].
						if( i < Equip.getDepotEquip().length )
						{
							equipmentid = Equip.getDepotEquip()[idx];
							// Picks a fallback icon by type. Type 3 keeps the default 2125, and
							// unknown types get 0.
							if(Equip.getType(equipmentid) == 0)
								equipIconId = 2122;
							else if(Equip.getType(equipmentid) == 1)	
								equipIconId = 2121;
							else if(Equip.getType(equipmentid) == 2)	
								equipIconId = 2124;			
							else if(Equip.getType(equipmentid) != 3)	
								equipIconId = 0;
							
							short rid = (short)UtilAPI.getAsynchronousIcon(Equip.getIcon(equipmentid), 0) ;
							// Uses the type icon until the remote icon resource exists.
							if( !BaseRes.isResExist(rid)  ){
								rid = (short)equipIconId;
							}
														
							int iconW = BaseRes.getResWidth(rid, 0), 
									 iconH = BaseRes.getResHeight(rid, 0);
								// A rid of -1 has no size of its own, so a 48x48 box is used to
								// keep the layout in place.
								if(rid == -1){
									iconW = 48;
									iconH = 48;
								}							
						
								int iconY = rowY + (distanceY - iconH)/2;
							// 绘制无底色图标，y坐标需要偏移，保证居中
						      BaseRes.drawPng(rid, baseX, iconY, 0);		
						      //装备特效 24*24
							final int spriteW = 24;
							if( Equip.getIconEffect(equipmentid) >= 0 ){
	 						String id = "equipEffect" + Equip.getIconEffect(equipmentid);
	 						BaseRes.newSprite(id, Equip.getIconEffect(equipmentid), -1,
	 								-1);
	 						BaseRes.playSprite(id, 0, -1);
	 						BaseRes.runSprite(id);
	 						BaseRes.moveSprite(id, baseX + spriteW, iconY + 24);
	 						BaseRes.drawSprite(id, 0);
	 					}
							
							String nstring = "★";	
							equipmentid = Equip.getDepotEquip()[idx];
	
								
								// The loop adds one star per quality step on top of the starting
								// star, so quality 2 shows three stars.
								for(int k = 0;k < Equip.getEquipQuality(equipmentid);k++){
									nstring+="★";
					 				}
								
								String str = Equip.getName(equipmentid);
								if(Equip.getEquipEnhancedNum(equipmentid) > 0){
									str = str + "+" + Equip.getEquipEnhancedNum(equipmentid);
					 			}
								
								//文字段落
								int textX = startX + 10 + iconW; 
								
								String cont1 = str;        
								
								int eqlevl = Equip.getEquipQuality(equipmentid);
								// The quality is clamped to the QUALITYSTRS range, and % 4 then
								// keeps it inside the four-entry colour table.
								if( eqlevl <0 )
									eqlevl =0;
								if( eqlevl >= Equip.QUALITYSTRS.length )
									eqlevl = Equip.QUALITYSTRS.length -1;
								final int[] fontcolor=new int[]{0XD5D3D3,0X23BEE5,0X24F009,0XFFFF00};
								cont1 = cont1 + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",Equip.getLevel(equipmentid) + ""}}) + ")";
								// Centres the two text lines of a depot row inside the row height.
								int textY = (distanceY-FontH*2)/2 + rowY;
								UtilAPI.drawString(cont1, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制物品项名称
								
								
								String cont2 = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null) + ":" + nstring + "(" + Equip.getEquipQualityName(equipmentid) + ")";
								textY += FontH;
								UtilAPI.drawString(cont2, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制物品品质
				
										
						}
						else
					     {
							 // Shifts the index past the depot items into the loaded array.
							 idx-=Equip.getDepotEquip().length;
							 equipmentid = Equip.getLoadedEquip()[idx];
							 if(Equip.getType(equipmentid) == 0)
									equipIconId = 2122;
								else if(Equip.getType(equipmentid) == 1)	
									equipIconId = 2121;
								else if(Equip.getType(equipmentid) == 2)	
									equipIconId = 2124;			
								else if(Equip.getType(equipmentid) != 3)	
									equipIconId = 0;
					 						
							short rid =(short)UtilAPI.getAsynchronousIcon(Equip.getIcon(equipmentid), 0) ;
							if( !BaseRes.isResExist(rid)  ){
								rid = (short)equipIconId;
							}
														
							int iconW = BaseRes.getResWidth(rid, 0), 
									 iconH = BaseRes.getResHeight(rid, 0);
								if(rid == -1){
									iconW = 48;
									iconH = 48;
								}							
								int iconY = rowY + (distanceY - iconH)/2;
							// 绘制无底色图标，y坐标需要偏移，保证居中
						      BaseRes.drawPng(rid, baseX, iconY, 0);	
						      //装备特效 24*24
							final int spriteW = 24;
							if( Equip.getIconEffect(equipmentid) >= 0 ){
	 						String id = "equipEffect" + Equip.getIconEffect(equipmentid);
	 						BaseRes.newSprite(id, Equip.getIconEffect(equipmentid), -1,
	 								-1);
	 						BaseRes.playSprite(id, 0, -1);
	 						BaseRes.runSprite(id);
	 						BaseRes.moveSprite(id, baseX + spriteW, iconY + 24);
	 						BaseRes.drawSprite(id, 0);
	 					}
							String nstring = "★";	
							equipmentid = Equip.getLoadedEquip()[idx];	
							
								for(int k = 0;k < Equip.getEquipQuality(equipmentid);k++){
									nstring+="★";
					 				}
								
								String str = Equip.getName(equipmentid);							
								if(Equip.getEquipEnhancedNum(equipmentid) > 0){							
									str = str + "+" + Equip.getEquipEnhancedNum(equipmentid);
					 			}
								
							int eqlevl = Equip.getEquipQuality(equipmentid);
							int generalID   = General.getIdx(0, Equip.getEquipGeneralId(equipmentid));
							//文字段落
							int textX = startX + 10 + iconW;  

								
								String cont1 = str;        
								final int[] fontcolor=new int[]{0XD5D3D3,0X23BEE5,0X24F009,0XFFFF00};
								if( eqlevl <0 )
									eqlevl =0;
								if( eqlevl >= Equip.QUALITYSTRS.length )
									eqlevl = Equip.QUALITYSTRS.length - 1;
								cont1 = cont1 + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",Equip.getLevel(equipmentid) + ""}}) + ")";
								// Loaded rows have a third line for the general's name, so three
								// lines are centred instead of two.
								int textY = (distanceY-FontH*3)/2 + rowY;
								UtilAPI.drawString(cont1, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制物品项名称
								
								
								String cont2 = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null) + ":" + nstring + "(" + Equip.getEquipQualityName(equipmentid) + ")";
								textY += FontH;
								UtilAPI.drawString(cont2, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制物品品质
								
								String cont3 = SentenceExtraction.getSentenceByTitle(1814, "di_标题装备将领", null) + General.getName(0, generalID);
								textY += FontH;
								UtilAPI.drawString(cont3, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制装备将领
								
						 }
					 	
							if(selectOn){
								// The highlight box starts 3 pixels higher and is 6 pixels taller
								// than the row, so it frames the row's backing box evenly.
								itemY -= 3; // Y坐标值需要修改，保证在底板中居中
								UtilAPI.drawBox(3, startX - 2, baseY + itemY-maxDisdanceY , baseW1+4, distanceY+6);
								
							}
					}
				}
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
				
		// A button is drawn as selected only while it has focus and mainMenuIdx is 0.
		UtilAPI.drawButton(Equiement_chargeBtn[0], Equiement_chargeBtn[1], 8, Equiement_chargeBtn[2],  2557,
				(equiement_mainidx == 0 && mainMenuIdx == 0));
		
		UtilAPI.drawButton(moreEquiementBtn[0], moreEquiementBtn[1], 8, moreEquiementBtn[2], 2648,
				(equiement_mainidx == 1 && mainMenuIdx == 0));
		
		UtilAPI.drawButton(treasure_Expan[0], treasure_Expan[1], 8, treasure_Expan[2], 2887,
				(equiement_mainidx == 3 && mainMenuIdx == 0));
		
		UtilAPI.drawButton(Strong_btn[0], Strong_btn[1], 8, Strong_btn[2], 2655,
				(equiement_mainidx == 4 && mainMenuIdx == 0));
	}

	static int EQUIPMENT_EXPORT;// 装备栏界面出口

	static void choosedTabEquiement() {
		final byte idx = equiement_mainidx;
		if (idx == 0) {
			status = 10;
			EquiementStatus = 12;
			SetEquipmentExport(0);
			initEquiement();
			UIHandler.isDrawAlph = true;
		} else if (idx == 1) {
			status = 10;
			EquiementStatus = 0;
			SetEquipmentExport(0);
			initEquiement();
			UIHandler.isDrawAlph = true;
		} else if (idx == 2) {
			status = 10;
			EquiementStatus = 3;
			isFirstUI1 = true;
			long equip_tx_id;
			final int cstatus = ItemList.getSelectIdx(Equiment_List);
			// List index splits across two arrays: indices below the depot count address
			// Equip.getDepotEquip(), the rest address Equip.getLoadedEquip() after subtracting
			// that count. With 5 depot items, selection 7 maps to loaded equip 2.
			if (cstatus < Equip.getDepotEquip().length) {
				final int item_idx = ItemList.getSelectIdx(Equiment_List);
				equip_tx_id = Equip.getDepotEquip()[item_idx];
			} else {
				final int item_idx = ItemList.getSelectIdx(Equiment_List) - Equip.getDepotEquip().length;
				equip_tx_id = Equip.getLoadedEquip()[item_idx];
			}
			// 星值：品质数加一颗星
			String stars = "\u2605";
			for (int i = 0; i < Equip.getEquipQuality(equip_tx_id); i++) {
				stars = stars + "\u2605";
			}
			String context = SentenceExtraction.getSentenceByTitle(1823, "re_\u63d0\u793a\u88c5\u5907\u8bf4\u660e", new String[][] {
					{ "\u6570\u91cf", "" + Equip.getLevel(equip_tx_id) },
					{ "\u661f\u503c", stars },
					{ "\u54c1\u8d28\u540d", Equip.getEquipQualityName(equip_tx_id) },
					{ "\u6548\u679c", "" + Equip.getEffectDecById(equip_tx_id) },
					{ "\u57fa\u7840", "" + Equip.getBaseParmById(equip_tx_id) },
					{ "\u5f3a\u5316", "" + Equip.getStrongParamById(equip_tx_id) },
					{ "\u70bc\u9b42\u6548\u679c", Equip.getLianhunEffectDec(equip_tx_id) }, });
			final int tmpidx = General.getIdx(0, Equip.getEquipGeneralId(equip_tx_id));
			// Only loaded equipment, whose index falls past the depot range, gets the holder's
			// name appended; depot items have no general line.
			if (cstatus >= Equip.getDepotEquip().length) {
				context = context + "\n" + SentenceExtraction.getSentenceByTitle(1814, "di_\u6807\u9898\u88c5\u5907\u5c06\u9886", null)
						+ General.getName(0, tmpidx);
			}

			GeneralSel_idx = tmpidx;
			GeneralSel_id = Equip.getEquipGeneralId(equip_tx_id);
			initEquiementContro(context);
			UIHandler.isDrawAlph = true;
		} else if (idx == 3) {// 扩充背包
			int bagsize = Depot.getCurDepotMax();
			// At or above the maximum bag size no expansion panel opens, only a tip, and status is
			// left unchanged.
			if (bagsize >= Depot.getDepotMax()) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1851, "di_\u63d0\u793a\u80cc\u5305\u5df2\u4e0a\u9650", null));
			} else {
				status = 8;
				treaStatus = 5;
				String beizhu = SentenceExtraction.getSentenceByTitle(1852, "di_\u8bf4\u660e\u80cc\u5305\u6269\u5bb9", null);
				// Bag sizes 300 to 399 and 400 upward use different expansion notes; below 300 the
				// default note stays.
				if (bagsize >= 300 && bagsize < 400) {
					beizhu = SentenceExtraction.getSentenceByTitle(2901, "di_\u8bf4\u660e\u80cc\u5305\u6269\u5bb9_VIP1", null);
				} else if (bagsize >= 400) {
					beizhu = SentenceExtraction.getSentenceByTitle(2902, "di_\u8bf4\u660e\u80cc\u5305\u6269\u5bb9_VIP2", null);
				}
				initComPanel(beizhu, (short) 2887, null, null, (short) 2855, false);
			}
			UIHandler.isDrawAlph = true;
		} else if (idx == 4) {
			status = 10;
			EquiementStatus = 0;
			SetEquipmentExport(1);
			initEquiement();
			UIHandler.isDrawAlph = true;
			// When the previous screen was the item detail panel from the main menu, the label
			// panel reopens on the tab matching the item's type, so the user lands back near the
			// item.
			if (LastEquimentIDX == 2 && LastmainMenuIdx == 0) {
				final int cstatus = EquimentSel;
				long equip_tx_id;
				if (cstatus < Equip.getDepotEquip().length) {
					equip_tx_id = Equip.getDepotEquip()[EquimentSel];
				} else {
					final int item_idx = EquimentSel - Equip.getDepotEquip().length;
					equip_tx_id = Equip.getLoadedEquip()[item_idx];
				}
				final int persent = Equip.getType(equip_tx_id);
				LablePanel.setSelectIdx(EquiementLabel, persent);
			}
		}
	}
    /**
     * Returns 1 when an internal-affairs popup opened; returns -1 after a lock tip or an unmatched
     * tab, and then clears the tab selection and input state so the same tap is not handled again.
     */
    static int chooseTabInternal(){
    	final int tabIdx = tabInternal_selectIndex;
    	if(tabIdx == 0){
			initInternalPop(0);
			return 1;
		}else if(tabIdx == 1){
			initInternalPop(1);
			return 1;
		}else if(tabIdx == 2){
			// A department already above level 0 always opens; at level 0 it opens only once the
			// officer department's level reaches that department's unlock level.
			if(Internal.GetInternalLevel(InternalScript.DEPARTMENT_RAIT) != 0){
				initInternalPop(2);
				return 1;
			}else{
				if(Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_RAIT) <= Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)){ //内政官等级达到解锁等级时解锁
					initInternalPop(2);
					return 1;
				}else{//等待内政官等级解锁
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2831, "di_\u89e3\u9501\u5347\u7ea7\u793c\u90e8\u63d0\u793a", null));
				}
			}
		}else if(tabIdx == 3){
			if(Internal.GetInternalLevel(InternalScript.DEPARTMENT_SOLIDER) != 0){
				initInternalPop(3);
				return 1; 
			}else{
				if(Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_SOLIDER) <= Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)){ //内政官等级达到解锁等级时解锁
					initInternalPop(3);
					return 1;
				}else{//等待内政官等级解锁
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2832, "di_\u89e3\u9501\u5347\u7ea7\u5175\u90e8\u63d0\u793a", null));
				}
			}
		}else if(tabIdx == 4){
			if(Internal.GetInternalLevel(InternalScript.DEPARTMENT_WORK) != 0){
				initInternalPop(4);
				return 1;
			}else{
				if(Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_WORK) <= Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)){ //内政官等级达到解锁等级时解锁
					initInternalPop(4);
					return 1;
				}else{//等待内政官等级解锁
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2833, "di_\u89e3\u9501\u5347\u7ea7\u5de5\u90e8\u63d0\u793a", null));
				}
			}
		}else if(tabIdx == 5){
			if(Internal.GetInternalLevel(InternalScript.DEPARTMENT_PUNISHMENT) != 0){
				initInternalPop(5);
				return 1;
			}else{
				if(Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_PUNISHMENT) <= Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)){ //内政官等级达到解锁等级时解锁
					initInternalPop(5);
					return 1;
				}else{//等待内政官等级解锁
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2834, "di_\u89e3\u9501\u5347\u7ea7\u5211\u90e8\u63d0\u793a", null));
				}
			}
		}else if(tabIdx == 6){
			// Tab 6 opens popup 7, so tab index and popup index differ from here on.
			initInternalPop(7);
			return 1;
		}
		tabInternal_selectIndex = -1;
		BaseInput.clearState();
		return -1;
	}
	static void SetEquipmentExport(final int idx){
		EQUIPMENT_EXPORT = idx; 
	}
	static void SetEquimentGeneral(int idx) {
		EquimentGeneral = idx;
	}
	/**
	 * Only statuses 0 and 12 need setup here; other statuses are prepared by whoever sets them.
	 */
	static void initEquiement() {
		final byte status_flag = EquiementStatus;
		if (status_flag == 0) {
			initEquiementList();
		} else if (status_flag == 12) {
			Recharge.init();
		}
	}
	/**
	 * Returns 0 or a caller-defined result when the current sub-screen finishes, and -1 while it
	 * keeps running. Statuses without an explicit return, and unknown statuses, reach the
	 * hourglass check and return -1.
	 */
	static int runEquiement() {
		final byte status_flag = EquiementStatus;
		if (status_flag == 0) {
			return runEquiementList();
		} else if (status_flag == 1) {
			final int runingRst = GeneralManage.runEquip();
			if (runingRst == 0) {
				return 0;
			} else if (runingRst == -1) {
				return runingRst;
			}
		} else if (status_flag == 3) {
			return runEquiementContro();
		} else if (status_flag == 4) {
			// Any chooser result other than 1 is passed straight up; only 1 means a general was
			// picked.
			final int runRnt = FiefManager.runComListChoose();
			if (runRnt != 1) {
				return runRnt;
			}
			final int SelectIdx = FiefManager.getComListSelIdx();
			// The chosen index reads FiefManager.General_IDs, not this class's General_IDs, so the
			// two lists must stay in the same order as the chooser shown.
			final long generalID = FiefManager.General_IDs[SelectIdx];
			GeneralSel_idx = General.getIdx(0, generalID);
			GeneralSel_id = generalID;
			// 发送武将装备命令
			final int status = General.getStatus(0, GeneralSel_idx);
			
			// Only a general with status 0 can be sent an equip request; every other status shows
			// its own tip and falls through to return -1 without sending.
			if (status == 0) {
				GeneralManage.statusReqReturn = 1;
				// isFirstUI1 is set when the item detail panel is opened from the equipment list;
				// it picks the selection source used for the equip request.
				if (isFirstUI1) {
					final int equiSelect = ItemList.getSelectIdx(Equiment_List);
					if (equiSelect < Equip.getDepotEquip().length) {
						GeneralManage.statusReqReturn = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1836, "di_\u63d0\u793a\u88c5\u5907\u4e2d", null));
						GeneralManage.reqGeneralEquipCtrl(generalID, Equip.getDepotEquip()[ItemList
								.getSelectIdx(Equiment_List)], 0);
					} else {
						int idx = ItemList.getSelectIdx(Equiment_List) - Equip.getDepotEquip().length;
						GeneralManage.statusReqReturn = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1836, "di_\u63d0\u793a\u88c5\u5907\u4e2d", null));
						GeneralManage.reqGeneralEquipCtrl(generalID, Equip.getLoadedEquip()[idx], 0);
					}
				} else {
					// Same two-array split as the list path, but over equiement_IDS and
					// equiementED_IDS with EquipSel, used when the control panel was not opened
					// from the list (isFirstUI1 false).
					if (EquipSel < equiement_IDS.length) {
						GeneralManage.statusReqReturn = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1836, "di_\u63d0\u793a\u88c5\u5907\u4e2d", null));
						GeneralManage.reqGeneralEquipCtrl(generalID, equiement_IDS[EquipSel], 0);
					} else {
						int idx = EquipSel - equiement_IDS.length;
						GeneralManage.statusReqReturn = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1836, "di_\u63d0\u793a\u88c5\u5907\u4e2d", null));
						GeneralManage.reqGeneralEquipCtrl(generalID, equiementED_IDS[idx], 0);
					}
				}
				// Returning 0 after sending leaves the connect tip up while the request is in
				// flight.
				return 0;
			} else if (status == 3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1837, "di_\u63d0\u793a\u4fd8\u5c06\u88c5\u5907", null));
			} else if (status == 6) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1838, "di_\u63d0\u793a\u4f5c\u6218\u4e0d\u88c5\u5907", null));
			} else if (status == 5) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1839, "di_\u63d0\u793a\u4fee\u70bc\u4e0d\u88c5\u5907", null));
			} else if (status == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1840, "di_\u63d0\u793a\u51fa\u5f81\u4e0d\u88c5\u5907", null));
			} else if (status == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1841, "di_\u63d0\u793a\u9632\u5b88\u4e2d\u4e0d\u88c5\u5907", null));
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1842, "di_\u63d0\u793a\u5728\u5fd9\u4e0d\u88c5\u5907", null));
			}
		} else if (status_flag == 6) {
			return runToEquiReturn();
		} else if (status_flag == 7) {
			final int runRst = GeneralManage.run();
			if (runRst == 0) {
				return 0;
			} else {
				return runRst;
			}
		} else if (status_flag == 8) {
			final int runRnt = UtilAPI.runComTip();
			if (runRnt == 0) {
				return 0;
			} else {
				return runRnt;
			}
		} else if (status_flag == 9) {
			// Status 9 closes its tip by dropping back to the equipment list rather than returning
			// to the caller.
			final int runRnt = UtilAPI.runComTip();
			if (runRnt == 0) {
				EquiementStatus = 0;
			}
		} else if (status_flag == 10) {
			return runThingDrop();
		} else if (status_flag == 12) {
			return Recharge.run();
		} else if (status_flag == 13) {
			if(EquipLianhun.run() == 0){
				return 0;
			}
		}
		if (isReqPoint) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}
	static void drawEquiement() {
		final byte status_flag = EquiementStatus;
		if (status_flag == 0) {
			drawEquiementList();
		} else if (status_flag == 1) {
			GeneralManage.drawEquip();
		} else if (status_flag == 3) {
			drawEquiementContro();
		} else if (status_flag == 4) {
			FiefManager.drawComListChoose();
		} else if (status_flag == 6) {
			drawToEquiReturn();
		} else if (status_flag == 7) {
			GeneralManage.draw();
		} else if (status_flag == 8) {
			UtilAPI.drawComTip();
		} else if (status_flag == 9) {
			UtilAPI.drawComTip();
		} else if (status_flag == 10) {
			drawThingDrop();
		} else if (status_flag == 12) {
			Recharge.draw();
		} else if (status_flag == 13) {
			EquipLianhun.draw();
		}
	}
	static void initEquiementList() {
		final String listName = EquiementLabel;
		final String[] commands = new String[] { "up", "page", "down", "return" };
		final int labelHeight = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[4];
		SecondContPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		SecondContPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + labelHeight + 5);
		SecondContPos[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		SecondContPos[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H - labelHeight - 10);
		// The panel, command list and item list are destroyed before being rebuilt so reopening
		// the screen does not stack duplicate tabs or commands under the same name.
		LablePanel.destory(listName);
		LablePanel.newLablePanel(listName, new short[] { (short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_CONTENT_Y,
				(short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H });
		// 出口为1时不显示最后一个选项卡
		if(EQUIPMENT_EXPORT == 1){
			for (int i = 0; i < EquipTabs.length -1; i++) {
				LablePanel.addTab(listName, EquipTabs[i], null);
			}
		}else{
			for (int i = 0; i < EquipTabs.length; i++) {
				LablePanel.addTab(listName, EquipTabs[i], null);
			}
		}
		
		Command.destroy();
		CommandList.destroy(listName, false);
		Command.newCmd(commands[3], 8, 2547, 2547, "", BW);
		// Layout assumes four evenly spaced buttons; only the return button is added, placed in
		// the fourth slot. With width 200 and BW 40, the gap is (200-160)/3 = 13 and the button
		// sits at x+159.
		if (CommandList.newCmdGroup(listName) == 0) {
			int shuxingX = UtilAPI.ComSecondUI_X + 5;
			int shuxingY = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
			int shuxingW = UtilAPI.ComSecondUI_W - 10;
			int lineSpaceW = (shuxingW - BW * 4) / 3;
			CommandList.addGroupCmd(listName, commands[3], shuxingX + (lineSpaceW + BW) * 3, shuxingY);
		}
		ItemList.destroy(listName);
		short[] rect = new short[4];
		rect[0] = SecondContPos[0];
		rect[1] = SecondContPos[1];
		rect[2] = SecondContPos[2];
		// The list height leaves room for the button row: BH plus 15 pixels of margin below the
		// content area.
		rect[3] = (short) (SecondContPos[3] - 5 - 10 - BH);
		ItemList.newItemList(listName, rect);
		// -1 marks no label chosen yet, so the first tab selection is handled as a change.
		equiement_labelidx = -1;
		ItemList.setFocus(listName, 0);
	}

	static int			GeneralSel_idx; 			//将领列表哪个将领被选中
	static long			GeneralSel_id; 		//将领列表哪个将领被选中ID
	//装备页面
	static byte				equiement_mainidx; 			//（0：装备列表；1：分类栏）
	static byte				equiement_labelidx; 			//（装备分类栏总共有：全部装备--0、武器--1、防具--2、首饰--3、材料---4）
	static long []			equiement_IDS; 		//装备列表集合（当前选中分类项下装备）
	static long []			equiementED_IDS; 		//已装备(已装备顺序在未装备之后)
	static int				EquipSel; 			//哪个装备被选中
	static int				EquListIdx; 			//装备列表的选择索引（分类栏切换后界面被选中项）

	/**
	 * Runs one frame of the equipment list screen. Returns 0 when the confirm key is hit while the
	 * category bar (equiement_mainidx 1) has focus, otherwise -1; a detail or strengthen view is
	 * opened through EquiementStatus and status instead.
	 */
	static int runEquiementList()
	{
		String handleFlag = EquiementLabel;
		boolean isKeyF = false;
		int buttSel = UtilAPI.runButtonSelect();
		LablePanel.run(handleFlag, 3);
		int labIdx = LablePanel.getSelectIdx(handleFlag);

		EquipSel = ItemList.getSelectIdx(handleFlag);
		if (buttSel == 0)
		{
			if (equiement_labelidx == labIdx)
			{
				
				int ItemSel;
				// The item list gets run mode 3 only while it holds focus (mainidx 0), otherwise
				// mode 2, so only one of the list and the command bar takes input at a time.
				int runMode = (equiement_mainidx == 0 ? 3 : 2);
				ItemSel = ItemList.runItemList(handleFlag, runMode);

				// An empty list cannot hold focus, so focus moves to the category bar.
				if (ItemList.getItemNum(handleFlag) == 0
						&& equiement_mainidx == 0)
				{
					
					equiement_mainidx = 1;
				}
				else if (ItemSel == ItemList.getItemNum(handleFlag)
						&& equiement_mainidx == 0)
				{
					equiement_mainidx = 1;
					BaseInput.clearState();
				}
				else if (ItemSel <= -100)
				{
					equiement_mainidx = 0;
				}
				else if (ItemSel >= 10000)
				{
					equiement_mainidx = 0;
					isKeyF = true;
				}
				else if (ItemSel <= -1)
				{
					equiement_mainidx = 1;
				}

				// The button state is read a second time because the item list may have consumed
				// input this frame.
				buttSel = UtilAPI.runButtonSelect();
				if (buttSel == 0)

				{
					if (BaseInput.isSingleKeyPressed(1)
							&& CommandList.getSelectIdx(handleFlag) == 0)
					{ 
						equiement_mainidx = 0;
						BaseInput.clearState();
					}
					runMode = equiement_mainidx == 1 ? 3 : 2;
					String comRet = CommandList.run(handleFlag, runMode);
					// A command ending in "2", or key code 262144, opens the selection the same
					// way as the confirm button.
					if (comRet.endsWith("2")
							|| BaseInput
									.isSingleKeyPressed(262144))
					{
						equiement_mainidx = 1;
						isKeyF = true;
					}
					else if (comRet.endsWith("1"))
					{
						equiement_mainidx = 1;
						BaseInput.clearState();
					}
				}
			}
			else if (equiement_labelidx != labIdx)
			{
				// Switching category resets focus to the first row and rebuilds the arrays before
				// the next frame reads them by EquipSel.
				equiement_labelidx = ((byte) labIdx);
				ItemList.setFocus(handleFlag, 0);
				flushEquiementList();
			}
		}

		if (buttSel == 2 || isKeyF)
		{
			if (equiement_mainidx == 0)
			{
				// Category 4 holds materials, which are indexed in equie_material rather than the
				// equipment arrays.
				if (4 == equiement_labelidx)
				{
					EquiementStatus = 9;
					String equDec = Item.getDec(
							equie_material[EquipSel]);
					UtilAPI.initComBigTip(equDec, 1);
				}
				else
				{
					// When EQUIPMENT_EXPORT is 1, confirming opens the strengthen screen instead
					// of the description popup.
					if (EQUIPMENT_EXPORT == 1)
					{
						status = 10;
						EquiementStatus = 1;
						// The list shows unequipped items first and equipped ones after them, so
						// an index at or past equiement_IDS.length maps into equiementED_IDS by
						// subtracting that length. For example, with 5 unequipped items, EquipSel
						// 7 is equiementED_IDS[2].
						if (EquipSel < equiement_IDS.length)
						{
							GeneralManage.initEquip(
									equiement_IDS[EquipSel], -1, -1L,
									2);
							SetEquimentGeneral(0);
						}
						else
						{
							GeneralManage.initEquip(
									equiementED_IDS[EquipSel
											- equiement_IDS.length],
									-1,
									Equip.getEquipGeneralId(equiementED_IDS[EquipSel
											- equiement_IDS.length]),
									2);
							SetEquimentGeneral(1);
						}
						GeneralManage.setStronger(1);
							
						GeneralManage
								.setEquipStrLabelIdx(1);
					}
					else
					{
						EquiementStatus = 3;
						String equDec = "";
						isFirstUI1 = false;
						String equOder = "";
						String gen = "";
						// Quality names come from localized sentences, so the star count is found
						// by matching the name text. Any name outside these four gets no stars.
						String[] quality = new String[4];
						quality[0] = SentenceExtraction
								.getSentenceByTitle(1214, "di_普通", null);
						quality[1] = SentenceExtraction
								.getSentenceByTitle(1215, "di_良好", null);
						quality[2] = SentenceExtraction
								.getSentenceByTitle(1216, "di_优秀", null);
						quality[3] = SentenceExtraction
								.getSentenceByTitle(1217, "di_卓越", null);
						if (EquipSel < equiement_IDS.length)// 选择的是未装备的装备
						{
							long i = equiement_IDS[EquipSel];
							if (Equip.getEquipQualityName(i).equals(
									quality[0]))
								equOder = "★";
							else if (Equip.getEquipQualityName(i).equals(
									quality[1]))
								equOder = "★★";
							else if (Equip.getEquipQualityName(i).equals(
									quality[2]))
								equOder = "★★★";
							else
							{
								if (Equip.getEquipQualityName(i).equals(
										quality[3]))
									equOder = "★★★★";
								else
									equOder = "";
							}
							equDec = SentenceExtraction
									.getSentenceByTitle(1823, "re_提示装备说明",
											new String[][] {
													{ "数量",
															("" + Equip
																	.getLevel(i)) },
													{ "星值", equOder },
													{ "品质名",
															Equip.getEquipQualityName(i) },
													{ "效果",
															("" + Equip
																	.getEffectDecById(i)) },
													{ "基础",
															("" + Equip
																	.getBaseParmById(i)) },
													{ "强化",
															("" + Equip
																	.getStrongParamById(i)) },
													{
															"炼魂效果",
															Equip.getLianhunEffectDec(i) } });
						}
						else
						// 选择的是已装备的装备
						{
							long i = equiementED_IDS[EquipSel
									- equiement_IDS.length];
							if (Equip.getEquipQualityName(i).equals(
									quality[0]))
								equOder = "★";
							else if (Equip.getEquipQualityName(i).equals(
									quality[1]))
								equOder = "★★";
							else if (Equip.getEquipQualityName(i).equals(
									quality[2]))
								equOder = "★★★";
							else
							{
								if (Equip.getEquipQualityName(i).equals(
										quality[3]))
									equOder = "★★★★";
								else
									equOder = "";
							}
							equDec = SentenceExtraction
									.getSentenceByTitle(1823, "re_提示装备说明",
											new String[][] {
													{ "数量",
															("" + Equip
																	.getLevel(i)) },
													{ "星值", equOder },
													{ "品质名",
															Equip.getEquipQualityName(i) },
													{ "效果",
															("" + Equip
																	.getEffectDecById(i)) },
													{ "基础",
															("" + Equip
																	.getBaseParmById(i)) },
													{ "强化",
															("" + Equip
																	.getStrongParamById(i)) },
													{
															"炼魂效果",
															Equip.getLianhunEffectDec(i) } });

							// 将领idx
							int gIDX = General
									.getIdx(0,
											Equip.getEquipGeneralId(
													equiementED_IDS[EquipSel
															- equiement_IDS.length]));

							// For equipped items the owning general's name is appended, and that
							// general is remembered in GeneralSel_idx and GeneralSel_id.
							gen = SentenceExtraction
									.getSentenceByTitle(1814, "di_标题装备将领", null)
									+ General.getName(0,
											gIDX);
							equDec = equDec + "\n" + gen;
							GeneralSel_idx = gIDX;
							GeneralSel_id = Equip
									.getEquipGeneralId(equiementED_IDS
											[EquipSel - equiement_IDS.length]);
						}
						initEquiementContro(equDec);
						UIHandler.isDrawAlph = true;
					}
				}
			}
			else if (equiement_mainidx == 1)
			{
				
				return 0;
			}
		}
		return -1;
	}

	/**
	 * Draws the category tabs, the command bar and the scrollable list. Rows that are fully
	 * outside the visible window are skipped.
	 */
	static void drawEquiementList()
	{
		String handleFlag = EquiementLabel;
		int rx = UtilAPI.ComSecondUI_X;

		UtilAPI.drawBox(6 , UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_CONTENT_Y, 
				UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_CONTENT_H);

		if (EQUIPMENT_EXPORT == 1)
			UtilAPI.drawButton(rx, UtilAPI.ComSecondUI_Y,
					9, UtilAPI.ComSecondUI_W,
					3305, false);
		else
			UtilAPI.drawButton(rx, UtilAPI.ComSecondUI_Y,
					9, UtilAPI.ComSecondUI_W,
					2648, false);

		LablePanel.draw(handleFlag);
			
		CommandList.draw(handleFlag,( equiement_mainidx == 1), false);

		int itemX = ItemList.getPosInfo(handleFlag)[0];
		int itemY = ItemList.getPosInfo(handleFlag)[1];
		int itemW = ItemList.getPosInfo(handleFlag)[2];
		int itemH = ItemList.getPosInfo(handleFlag)[3];
		int drawX = itemX;
		int drawY = itemY;
		// An empty list shows "requesting" while isReq is set, otherwise "list empty".
		if (ItemList.getItemNum(handleFlag) <= 0)
		{
			UtilAPI.drawBox(5,  itemX, itemY, itemW, itemH);			
			UtilAPI.drawStokeText(
					isReq ? SentenceExtraction.getSentenceByTitle(53,
							"di_联网数据请求", null) : SentenceExtraction
							.getSentenceByTitle(5, "di_列表为空", null),
					drawX + 5, drawY + 10, 0x7ef8c3, 0,
					0);
		}
		else
		{
			UIHandler.drawDownLine();
			ItemList.drawScroll(handleFlag, drawX + itemW, drawY,
					itemH);
			// Each row's height is the total content height divided evenly by the row count, minus
			// 3 pixels of spacing. This relies on every row having been added with the same height
			// in flushEquiementList.
			int addH = ItemList.getPosInfo(handleFlag)[5]
					/ ItemList.getItemNum(handleFlag) - 3;
			int scrollPos = ItemList.getPosInfo(handleFlag)[4];
			int[] clip = BasePaint.getClip();
			// The clip is saved here and restored after the loop so rows scrolled partly out of
			// view do not draw outside the list box.
			BasePaint.setClip(drawX, drawY - 3, itemW, itemH);
			for (int k = 0; k < ItemList.getItemNum(handleFlag); k++)
			{
				int itemLH = ItemList.getItemPos(handleFlag, k);
				// Skips a row whose bottom is above the top of the window or whose top is below
				// its bottom.
				if (itemLH + addH - scrollPos <= 0
						|| itemLH - scrollPos > itemH)
					continue;
				boolean isItemFocus = ItemList.getSelectIdx(handleFlag)
						== k && equiement_mainidx == 0;
				itemLH = itemY + itemLH;
				drawY = itemLH - scrollPos;

				UtilAPI.drawBox(5,  drawX, drawY, itemW, addH);
				short equIcon = 0;
				// This fallback icon for each category is used when the item's own icon is not
				// loaded yet. Category 4 has no case, so it stays 0 until a material icon exists.
				switch (equiement_labelidx)
				{
				case 0:
					equIcon = 2122;
					break;
				case 1:
					equIcon = 2121;
					break;
				case 2:
					equIcon = 2124;
					break;
				case 3:
					equIcon = 2123;
					break;
				}
				int lineH = 48;
				if (4 == equiement_labelidx)
				{
					short material_icon = UtilAPI.getAsynchronousIcon(
							Item.getIcon(equie_material[k]), 0);
					if (BaseRes.isResExist(material_icon))
						equIcon = material_icon;
					int ew = BaseRes.getResWidth(equIcon, 0);
					int eh = BaseRes.getResHeight(equIcon, 0);
					// An icon of -1 has no size to measure, so a 48-pixel width is assumed and the
					// default line height is kept.
					if (equIcon == -1)
						ew = 48;
					else
						lineH = eh;
					BaseRes.drawPng(equIcon, drawX + 5,
							drawY + (addH - lineH) / 2, 0);
					String comText = Item.getName(equie_material[k]);
					UtilAPI.drawString(comText, drawX + 10 + ew, drawY
							+ (addH - lineH) / 2, 0, 0xe7ff6a);
					
					// The amount array returned by Depot is expected to line up index-for-index
					// with equie_material.
					int selectAmount = (int) Depot.getSelTypeItemAmounts(
							4)[k];
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + selectAmount,
												drawX + 10 + ew, drawY - FontH + lineH, 0,  0xe7ff6a);
				}
				else {
					int equSel = k - equiement_IDS.length;
					if (k < equiement_IDS.length)
					{
						short equIcon1 = UtilAPI.getAsynchronousIcon(
								Equip.getIcon(equiement_IDS[k]), 0);
						if (!BaseRes.isResExist(equIcon1))
							equIcon1 = equIcon;
						int ew = BaseRes.getResWidth(equIcon1, 0);
						int eh = BaseRes.getResHeight(equIcon1, 0);
						if (equIcon1 == -1)
							ew = 48;
						else
							lineH = eh;
						long equid = equiement_IDS[k];
						
						String equDec1 = Equip.getName(equid);
						String star = "★";
						// The star string starts with one star, so quality q shows q+1 stars.
						for (int i = 0; i < Equip
								.getEquipQuality(equid); i++)
							star = star + "★";
						if (Equip.getEquipEnhancedNum(equid) > 0)
							equDec1 = equDec1 + "+"
									+ Equip.getEquipEnhancedNum(equid);
						int qualColor =Equip.getEquipQuality(equid);
						// The quality is clamped to the range of QUALITYSTRS, and the color lookup
						// also wraps with % 4, so a value outside that range cannot index past
						// COLORS.
						if (qualColor < 0)
							qualColor = 0;
						if (qualColor >= Equip.QUALITYSTRS.length)
							qualColor = Equip.QUALITYSTRS.length - 1;

						final int[] COLORS ={
				    			0xd5d3d3,0x23bee5,0x24f009,0xffff00,
				    	};
						BaseRes.drawPng(equIcon1, drawX + 5,
								drawY + (addH - lineH) / 2, 0);
						
						int idx = (Equip.getIconEffect(equiement_IDS[k]));
						if(idx >= 0){
							String tag = "equipEffect" + idx;
							// Each effect index has its own shared sprite tag, so rows that share
							// an effect reuse the same sprite.
							BaseRes.newSprite(tag, idx, -1, -1);
							BaseRes.playSprite(tag, 0, -1);
							BaseRes.runSprite(tag);
							BaseRes.moveSprite(tag, drawX + 5 + 24, drawY + (addH - lineH) / 2 + 24);
							BaseRes.drawSprite(tag, 0);
						}
						String lv = SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{
								{"等级",("" + Equip.getLevel(equiement_IDS[k]))}
						});
			
						String comText = equDec1 + "(" + lv + ")";
						
						UtilAPI.drawString(comText, drawX + 10 + ew, drawY
								+ (addH - lineH) / 2 + lineH / 2 - FontH - 1, 0,
								COLORS[qualColor % 4]);
						// 第二排显示星数值和品质
						String quality = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null) + ":" + star+"(" + Equip.getEquipQualityName(equid)+ ")";
						UtilAPI.drawString(quality, drawX + 10 + ew, drawY + (addH - lineH) / 2 + lineH / 2 + 1, 0, COLORS[qualColor % 4]);
						

					}
					else
					{
						short equIcon2 = UtilAPI.getAsynchronousIcon(
								Equip.getIcon(equiementED_IDS[equSel]), 0);
						if (!BaseRes.isResExist(equIcon2))
							equIcon2 = equIcon;
						int ew = BaseRes.getResWidth(equIcon2, 0);
						int eh = BaseRes.getResHeight(equIcon2, 0);
						if (equIcon2 == -1)
							ew = 48;
						else
							lineH = eh;
						long equid = equiementED_IDS[equSel];
						
						String equDec2 = Equip.getName(equid);
						String star = "★";
						for (int i = 0; i < Equip
								.getEquipQuality(equid); i++)
							star = star + "★";
						if (Equip.getEquipEnhancedNum(equid) > 0)
							equDec2 = equDec2 + "+"
									+ Equip.getEquipEnhancedNum(equid);

						int qualColor =Equip.getEquipQuality(equid);

						if (qualColor < 0)
							qualColor = 0;
						if (qualColor >= Equip.QUALITYSTRS.length)
							qualColor = Equip.QUALITYSTRS.length - 1;

						final int[] COLORS ={
				    			0xd5d3d3,0x23bee5,0x24f009,0xffff00,
				    	};
						BaseRes.drawPng(equIcon2, drawX + 5,
								drawY + (addH - lineH) / 2, 0);
						int idx = (Equip.getIconEffect(equiementED_IDS[equSel]));
						if(idx >= 0){
							String tag = "equipEffect" + idx;
							BaseRes.newSprite(tag, idx, -1, -1);
							BaseRes.playSprite(tag, 0, -1);
							BaseRes.runSprite(tag);
							BaseRes.moveSprite(tag, drawX + 5 + 24, drawY + (addH - lineH) / 2 + 24);
							BaseRes.drawSprite(tag, 0);
						}
							
						String lv = (Equip.getLevel(equiementED_IDS[equSel])) + SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
						String comText = equDec2 + "(" + lv + ")";
					
						// Equipped rows have three text lines (name, quality, general), so the
						// text block is centered on 3 * FontH instead of the icon height.
						UtilAPI.drawString(comText, drawX + 10 + ew, drawY
								+ (addH - FontH * 3) / 2, 0,
								COLORS[qualColor % 4]);
						// 第二排显示星数值和品质
						String quality = SentenceExtraction
								.getSentenceByTitle(1813, "di_标题品质", null)
								+ ":"
								+ star
								+ "("
								+ Equip.getEquipQualityName(equid)
								+ ")";
						UtilAPI.drawString(quality, drawX + 10 + ew, drawY
								+ (addH - FontH * 3 )/ 2 + FontH, 0,
								COLORS[qualColor % 4]);

						int bIdx = General.getIdx(0, Equip.getEquipGeneralId(equiementED_IDS[equSel]));
						String gen = SentenceExtraction.getSentenceByTitle(1814, "di_标题装备将领", null)
								+ General.getName(0,bIdx);
						UtilAPI.drawString(gen, drawX + 10
								+ ew, drawY + (addH - FontH * 3) / 2
						+ FontH * 2, 0, COLORS[qualColor % 4]);
					}
				}

				if (isItemFocus)
				{
					UtilAPI.drawBox(3, itemX - 2, itemLH - 3
							- scrollPos, itemW + 4, addH + 6);
				}

			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

	}
	
	/**
	 * Rebuilds the list for the current category. Every row gets the same height, which is at
	 * least 60 pixels and otherwise 3 * FontH + 4. For example, FontH 20 gives 64.
	 */
	static void flushEquiementList()
	{
		ItemList.delAllItem(EquiementLabel);
		equiement_IDS = null;
		equie_material = null;
		equiementED_IDS = null;
		int itemH = FontH * 3 + 4;
		if (itemH < 60)
			itemH = 60;
		// In the material category, equiement_IDS stays null.
		if (4 == equiement_labelidx)
		{
			equie_material = Depot
					.getSelTypeItems(4);
			if (equie_material != null)
			{
				for (int i = 0; i < Depot
						.getSelTypeItems(4).length; i++)
				{
					ItemList.addItem(EquiementLabel, itemH);
				}
			}
		}
		else
		{
			 //未装备
			equiement_IDS = Equip
					.getDepotEquip(1, equiement_labelidx);
			 //已装备
			equiementED_IDS = Equip
					.getDepotEquip(2, equiement_labelidx);
			// Only equiement_IDS is null-checked, yet the loop also reads equiementED_IDS.length.
			// The row count is unequipped plus equipped items.
			if (equiement_IDS != null)
				for (int i = 0; i < equiement_IDS.length
						+ equiementED_IDS.length; i++)
				{
					ItemList.addItem(EquiementLabel, itemH);
				}
		}

		// The saved index is clamped to the last row of the new list. The count is taken from
		// Equip even in the material category.
		if (EquListIdx > Equip
				.getDepotEquip(1, equiement_labelidx).length
						+ Equip.getDepotEquip(2,
								equiement_labelidx).length - 1)
		{
			ItemList.setFocus(EquiementLabel,
					Equip.getDepotEquip(1, equiement_labelidx).length
							+ Equip.getDepotEquip(2,
									equiement_labelidx).length - 1);
		}
		else
			ItemList.setFocus(EquiementLabel, EquListIdx);
		// Focus always returns to the item list after a rebuild.
		equiement_mainidx = 0;
	}

	// Selected button: 0 equip/unequip, 1 strengthen, 2 return, 3 throw away, 4 lianhun
	static int Contro;

	/**
	 * Builds the info panel for str and lays out the control buttons; isEquiment records whether
	 * the selected item is already equipped, which decides whether throw-away is offered.
	 */
	static void initEquiementContro(String str) {
		// Width and step are the same value, so buttons sit btnGap plus gapX apart with no
		// overlap.
		final int btnW = GAP_X * 2 + 40;
		final int btnGap = GAP_X * 2 + 40;
		final int btnH = UtilAPI.getButtonHeight(8);
		look_str = str;
		InfoPanel.destroy(Infopanel_equipInfo);
		int x_ = UtilAPI.ComSecondUI_X + 5;
		int y_ = UtilAPI.ComSecondUI_Y
				+ 10
				+ BaseRes.getResHeight(2545, 0)
				+ (UtilAPI.ComSecondUI_H / 4 + UtilAPI
						.getButtonHeight(9)) / 2;

		short[] Coninfo = new short[4];
		Coninfo[0] = (short) (x_ + 5);
		Coninfo[1] = (short) (y_ + 5);
		Coninfo[2] = (short) (BaseUtil.getScreenW() - 10
				- UtilAPI.ComSecondUI_X * 2 - 10);
		Coninfo[3] = (short) (UtilAPI.ComSecondUI_H * 3 / 4
				- UtilAPI.getButtonHeight(9) - BH - 8 - 10);
		InfoPanel.newInfoPanel(Infopanel_equipInfo, Coninfo);
		int h_ = UtilAPI.getStringInRectHeight(str,
				Coninfo[2]);
		InfoPanel.setSize(Infopanel_equipInfo, Coninfo[2], h_);

		// Spacing for five button slots when throw-away is shown; gapX2 spaces four slots when it
		// is hidden.
		final int gapX = (UtilAPI.ComSecondUI_W - 10 - btnGap * 5) / 4;
		final int gapX2 = (UtilAPI.ComSecondUI_W - 10 - btnGap * 4) / 3;

		final int _buttonY = UtilAPI.ComSecondUI_Y
				+ BaseRes.getResHeight(2933, 0)
				+ (UtilAPI.ComSecondUI_H / 4 + UtilAPI
						.getButtonHeight(9)) / 2
				+ UtilAPI.ComSecondUI_H * 3 / 4
				- UtilAPI.getButtonHeight(9)
				- BaseRes.getResHeight(2933, 0) - 3 - 3;
		button_ControReturn = new int[]{
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - btnW - 5,
				_buttonY, btnW, btnH };
		if (isFirstUI1) {
			// List indices below the depot length are unequipped depot items; the rest map into
			// getLoadedEquip() after subtracting that length, so the two arrays must stay in this
			// order.
			if (ItemList.getSelectIdx(Equiment_List) < Equip
					.getDepotEquip().length) {
				isEquiment = false;
				button_Equiement = new int[] {
						UtilAPI.ComSecondUI_X + 5, _buttonY, btnW, btnH };
				button_Increa = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap + gapX,
						_buttonY, btnW, btnH };
				button_Lianhun = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 2
								+ gapX * 2, _buttonY, btnW, btnH };
				button_ThrowEqui = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 3
								+ gapX * 3, _buttonY, btnW, btnH };
			} else {
				isEquiment = true;
				button_Equiement = new int[] {
						UtilAPI.ComSecondUI_X + 5, _buttonY, btnW, btnH };
				button_Increa = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap + gapX2,
						_buttonY, btnW, btnH };
				button_Lianhun = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 2
								+ gapX2 * 2, _buttonY, btnW, btnH };
				// An all-zero rectangle keeps the throw-away button out of the equipped layout, so
				// no pointer hit lands on it and Contro never reaches 3 by touch.
				button_ThrowEqui = new int[] { 0, 0, 0, 0 };
			}
		} else {
			// The selection index covers unequipped items first, then equipped ones; below
			// equiement_IDS.length it is an unequipped item, otherwise subtract that length to
			// index equiementED_IDS.
			if (EquipSel < equiement_IDS.length) {
				isEquiment = false;
				button_Equiement = new int[] {
						UtilAPI.ComSecondUI_X + 5, _buttonY, btnW, btnH };
				button_Increa = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap + gapX,
						_buttonY, btnW, btnH };
				button_Lianhun = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 2
								+ gapX * 2, _buttonY, btnW, btnH };
				button_ThrowEqui = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 3
								+ gapX * 3, _buttonY, btnW, btnH };
			} else {
				isEquiment = true;
				button_Equiement = new int[] {
						UtilAPI.ComSecondUI_X + 5, _buttonY, btnW, btnH };
				button_Increa = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap + gapX2,
						_buttonY, btnW, btnH };
				button_Lianhun = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 2
								+ gapX2 * 2, _buttonY, btnW, btnH };
				button_ThrowEqui = new int[] { 0, 0, 0, 0 };
			}
		}

		// Each open starts with equip/unequip selected, whatever was chosen last time.
		Contro = 0;
		Share.initShareBtn(Share.di_获得名器);
	}

	/**
	 * Handles one frame of input for the equipment controls. Returns 0 only when return is
	 * confirmed from the first UI; otherwise -1, with the follow-up screen chosen through
	 * EquiementStatus.
	 */
	static int runEquiementContro() {
		boolean triBackBack = false;
		isReqPoint = false;
		int isTouch = UtilAPI.runButtonSelect();

		// Input is read only while runButtonSelect reports 0; a value of 2 means a button press
		// has just been confirmed and the action below runs.
		if (isTouch == 0) {
			if (BaseInput.isPointerAction(1,
					button_Equiement[0], button_Equiement[1],
					button_Equiement[2], button_Equiement[3])
					|| BaseInput.isSingleKeyPressed(128*1024)) {
				Contro = 0;
				
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if (BaseInput.isPointerAction(1,
					button_Increa[0], button_Increa[1], button_Increa[2],
					button_Increa[3])) {
				Contro = 1;
				
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1,
					button_Lianhun[0], button_Lianhun[1], button_Lianhun[2],
					button_Lianhun[3])) {
				Contro = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1,
					button_ControReturn[0], button_ControReturn[1],
					button_ControReturn[2], button_ControReturn[3])
					|| BaseInput.isSingleKeyPressed(256 * 1024)) {
				Contro = 2;
				
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1,
					button_ThrowEqui[0], button_ThrowEqui[1],
					button_ThrowEqui[2], button_ThrowEqui[3])) {
				Contro = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// Sets the confirm flag without changing Contro, so the currently highlighted button's
			// action runs.
			if (BaseInput.isSingleKeyPressed(65536)) {
				triBackBack = true;
				BaseInput.clearState();
			}

			// Key 1 moves the focus left. The equipped layout cycles 0, 2, 4, 1 and skips 3
			// because throw-away has no button there.
			if (BaseInput.isSingleKeyPressed(1)) {
				if (isEquiment) {
					switch (Contro) {
					case 0:
						Contro = 2;
						
						break;
					case 1:
						Contro = 0;
						
						break;
					case 4:
						Contro = 1;
						
						break;
					case 2:
						Contro = 4;
						
						break;
					}
				} else {
					switch (Contro) {
					case 0:
						Contro = 2;
						
						break;
					case 1:
						Contro = 0;
						
						break;
					case 4:
						Contro = 1;
						
						break;
					case 2:
						Contro = 3;
						
						break;
					case 3:
						Contro = 4;
						
						break;
					}
				}
				BaseInput.clearState();
			}
			// Key 2 moves the focus right in the reverse order of key 1, so the two keys undo each
			// other.
			if (BaseInput.isSingleKeyPressed(2)) {
				if (isEquiment) {
					switch (Contro) {
					case 0:
						Contro = 1;
						
						break;
					case 1:
						Contro = 4;
						
						break;
					case 4:
						Contro = 2;
						
						break;
					case 2:
						Contro = 0;
						
						break;
					}
				} else {
					switch (Contro) {
					case 0:
						Contro = 1;
						
						break;
					case 1:
						Contro = 4;
						
						break;
					case 4:
						Contro = 3;
						
						break;
					case 3:
						Contro = 2;
						
						break;
					case 2:
						Contro = 0;
						
						break;
					}
				}
				BaseInput.clearState();
			}
			InfoPanel.run(Infopanel_equipInfo, 3);
		}
		// A value of 4 is handled after the switch, because the switch has no case for it.
		if (triBackBack || isTouch == 2) {
			switch (Contro) {
			case 2:
				if (isFirstUI1) {
					return 0;
				} else {
					// From the second UI, return goes back by resetting the status instead of
					// leaving through the return value.
					EquiementStatus = 0;
				}
				break;
			case 1:
				EquiementStatus = 1;
				if (isFirstUI1) {
					if (ItemList.getSelectIdx(Equiment_List) < Equip
							.getDepotEquip().length) {

						SetEquimentGeneral(0);
						GeneralManage.initEquip(
								Equip.getDepotEquip()[ItemList
										.getSelectIdx(Equiment_List)], -1, -1L,
								2);
					} else {
						// For an equipped item the owning general's id is passed so the strengthen
						// screen knows who holds it; unequipped items pass -1L.
						int _r = ItemList.getSelectIdx(Equiment_List)
								- Equip.getDepotEquip().length;

						SetEquimentGeneral(1);
						GeneralManage.initEquip(Equip.getLoadedEquip()[_r],
								-1, Equip
										.getEquipGeneralId(Equip
												.getLoadedEquip()[_r]), 2);
					}
				} else {
					if (EquipSel < equiement_IDS.length) {
						SetEquimentGeneral(0);
						GeneralManage.initEquip(equiement_IDS[EquipSel], -1,
								-1L, 2);
					} else {
						int _r = EquipSel - equiement_IDS.length;

						Equip.getEquipGeneralId(equiementED_IDS[_r]);
						SetEquimentGeneral(1);
						GeneralManage.initEquip(
								equiementED_IDS[_r],
								-1,
								Equip
										.getEquipGeneralId(equiementED_IDS[_r]),
								2);
					}
				}
				GeneralManage.setStronger(1);
				GeneralManage.setEquipStrLabelIdx(1);
				break;
			case 0:
				if (isFirstUI1) {
					if (ItemList.getSelectIdx(Equiment_List) < Equip
							.getDepotEquip().length) {
						// Equipping an unequipped item first opens a list for choosing the
						// general.
						EquiementStatus = 4;
						FiefManager.initComListChoose(1, 0);
					} else {
						int _r = ItemList.getSelectIdx(Equiment_List)
								- Equip.getDepotEquip().length;

						GeneralThrowEqu_Id = Equip.getEquipGeneralId(Equip
								.getLoadedEquip()[_r]);

						// Unequipping is sent as a request; the connect tip stays up until the
						// reply arrives.
						GeneralManage.statusReqReturn = 1;

						GeneralManage.reqGeneralEquipCtrl(Equip
								.getEquipGeneralId(Equip.getLoadedEquip()[_r]),
								Equip.getLoadedEquip()[_r], 1);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(1352, "di_联网卸载装备",
										(String[][]) null));
					}
				} else {
					if (EquipSel < equiement_IDS.length) {
						EquiementStatus = 4;
						FiefManager.initComListChoose(1, 0);
					} else {
						int _r = EquipSel - equiement_IDS.length;
						GeneralManage.statusReqReturn = 1;
						GeneralManage.reqGeneralEquipCtrl(Equip
								.getEquipGeneralId(equiementED_IDS[_r]),
								equiementED_IDS[_r], 1);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(1352, "di_联网卸载装备",
										(String[][]) null));
					}
				}
				break;
			case 3:
				long equ_ = -1;
				int listIdx = 0;
				if (isFirstUI1) {
					if (ItemList.getSelectIdx(Equiment_List) < Equip
							.getDepotEquip().length) {

						listIdx = ItemList.getSelectIdx(Equiment_List);
						equ_ = Equip.getDepotEquip()[listIdx];
					} else {

						int _r = ItemList.getSelectIdx(Equiment_List)
								- Equip.getDepotEquip().length;

						equ_ = Equip.getLoadedEquip()[_r];
					}
					// In the first UI listIdx stays 0 for equipped items, because only depot items
					// have a direct list index.
					EquListIdx = listIdx;
				} else {

					if (EquipSel < equiement_IDS.length) {
						equ_ = equiement_IDS[EquipSel];
					} else {
						int _r = EquipSel
								- equiement_IDS.length;

						equ_ = (equiementED_IDS[_r]);
					}
					EquListIdx = ItemList.getSelectIdx(EquiementLabel);
				}

				EquiementStatus = 10;
				initThingDrop(1, equ_, 1, -1L);

				break;

			}
			
			if (Contro == 4) {
				long equ_ = -1;
				if (isFirstUI1) {
					if (ItemList.getSelectIdx(Equiment_List) < Equip
							.getDepotEquip().length) {
						equ_ = Equip.getDepotEquip()[ItemList
								.getSelectIdx(Equiment_List)];
					} else {
						int _r = ItemList.getSelectIdx(Equiment_List)
								- Equip.getDepotEquip().length;

						equ_ = Equip.getLoadedEquip()[_r];
					}
				} else {
					if (EquipSel < equiement_IDS.length) {
						equ_ = equiement_IDS[EquipSel];
					} else {
						int _r = EquipSel
								- equiement_IDS.length;

						equ_ = equiementED_IDS[_r];
					}
				}
				EquipLianhun.init(equ_, Equip.getEquipGeneralId(equ_));

				EquiementStatus = 13;
			}
		}

		return -1;
	}

	/**
	 * Draws the equipment control window; the selected item is looked up the same way as in
	 * runEquiementContro, so both index rules must stay in sync.
	 */
	static void drawEquiementContro() {

		drawSmallSecondUI((short) 2545);
		int x_ = UtilAPI.ComSecondUI_X + 5;
		int y_ = UtilAPI.ComSecondUI_Y
				+ 10
				+ BaseRes.getResHeight(2545, 0)
				+ (UtilAPI.ComSecondUI_H / 4 + UtilAPI
						.getButtonHeight(9)) / 2;

		long _use = -1;
		if (isFirstUI1) {
			if (ItemList.getSelectIdx(Equiment_List) < Equip
					.getDepotEquip().length) {
				_use = Equip.getDepotEquip()[ItemList
						.getSelectIdx(Equiment_List)];
			} else {
				int _r = ItemList.getSelectIdx(Equiment_List)
						- Equip.getDepotEquip().length;

				_use = Equip.getLoadedEquip()[_r];
			}
		} else {
			if (EquipSel < equiement_IDS.length) {
				_use = equiement_IDS[EquipSel];
			} else {
				int _r = EquipSel - equiement_IDS.length;

				_use = equiementED_IDS[_r];
			}
		}
		int type = Equip.getEquipQuality(_use);
		// Clamps the quality into the bounds of QUALITYSTRS. The colour table below is indexed
		// with type%4, so qualities of 4 or more repeat its colours.
		if (type < 0) {
			type = 0;
		}
		if (type >= Equip.QUALITYSTRS.length) {
			type = Equip.QUALITYSTRS.length - 1;
		}
		UtilAPI.drawBox(
				5,
				x_,
				y_,
				BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2,
				UtilAPI.ComSecondUI_H * 3 / 4
						- UtilAPI.getButtonHeight(9) - BH - 8);

		// Element 5 of the panel info is used as the scroll offset that moves the text upward.
		int ch = InfoPanel.getPosInfo(Infopanel_equipInfo)[5];
		int w_ = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int h_ = UtilAPI.ComSecondUI_H * 3 / 4
				- UtilAPI.getButtonHeight(9) - BH - 8;
		
		UtilAPI.drawStokeTextRect(look_str, x_ + 5,
				y_ + 5 - ch, x_ + 5,
				y_ + 5, w_ - 10, h_ - 10, 
				new int[]{0xD5D3D3, 0x23BEE5, 0x24F009, 0xffff00}[type%4], 0);
		UtilAPI.drawButton(button_ControReturn[0], button_ControReturn[1], 8,
				button_ControReturn[2], 2547,
				Contro == 2);
		UtilAPI.drawButton(button_Increa[0], button_Increa[1], 8,
				button_Increa[2], 2655, Contro == 1);
		UtilAPI.drawButton(button_Lianhun[0], button_Lianhun[1], 8,
				button_Lianhun[2], 12088, Contro == 4);
		// The equip button uses image 2918 for unequipped items and 3304 for equipped ones; the
		// throw-away button is drawn only for unequipped items.
		if (isFirstUI1) {
			if (ItemList.getSelectIdx(Equiment_List) < Equip
					.getDepotEquip().length) {
				UtilAPI.drawButton(button_ThrowEqui[0],
						button_ThrowEqui[1], 8, button_ThrowEqui[2],
						2865, Contro == 3);
				UtilAPI.drawButton(button_Equiement[0], button_Equiement[1], 8,
						button_Equiement[2], 2918,
						Contro == 0);
			} else {
				UtilAPI.drawButton(button_Equiement[0], button_Equiement[1], 8,
						button_Equiement[2], 3304,
						Contro == 0);
			}
		} else {
			if (EquipSel < equiement_IDS.length) {
				UtilAPI.drawButton(button_ThrowEqui[0],
						button_ThrowEqui[1], 8, button_ThrowEqui[2],
						2865, Contro == 3);
				UtilAPI.drawButton(button_Equiement[0], button_Equiement[1], 8,
						button_Equiement[2], 2918,
						Contro == 0);
			} else {
				UtilAPI.drawButton(button_Equiement[0], button_Equiement[1], 8,
						button_Equiement[2], 3304,
						Contro == 0);
			}
		}
		Share.drawShareBtn(button_ControReturn[0]
				+ BaseRes.getResHeight(10800, 0) * 2 - 5, y_
				- BaseRes.getResHeight(10800, 0));
	}

	/**
	 * Builds the general list with one row per general from getGenerals(0).
	 */
	static void initGenerToEqui() {
		General_IDs = General.getGenerals(0);
		// This calls getGenerals(0) again instead of using General_IDs.length; both must return
		// the same count for the rows to match the stored ids.
		int _length = General.getGenerals(0).length;
		final int btnW = GAP_X * 2 + 40;
		final int btnH = UtilAPI.getButtonHeight(8);
		button_GenerToEquiList = new int[]{
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - btnW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - btnH,
				btnW, btnH };

		ItemList.destroy("genertoequilist");

		// Each row is three font lines tall, never less than 60 pixels.
		comListPanel = BasePaint.getFontHeight() * 3;
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		if (ItemList.newItemList("genertoequilist", new short[]{
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y
						+ (comListPanel + 0) / 2 + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - btnH * 3 - 30) }) == 0) {
			// allmoney and allfood are added to and never reset here, so each call raises them by
			// one coin and food amount per general on top of the earlier totals.
			for (int i = 0; i < _length; i++) {
				allmoney += Role.getCoinAdd();
				allfood += Role.getFoodAdd();
				ItemList.addItem("genertoequilist", comListPanel + 0);
			}
		}
		ItemList.setFocus("genertoequilist", 0);
		ItemListIDx = 0;

		// Sets GenerToEqui_IDx to 2 after every rebuild of the list.
		GenerToEqui_IDx = 2;
	}

	static byte EquiementStatus;

	static int[] button_ToGeneralTab; //切换主将窗口
	static int[] button_Return; //返回干将管理
	/* 通用指令面板相关 */
	static int[] buttonSure, buttonCancle;

	/* 界面重新初始标识 */
	static boolean isFirstUI1;

	static int runGenerToEqui() {
		int keysEvent;
		keysEvent = -1;
		ItemList.getSelectIdx("genertoequilist");
		int Select_Idx = UtilAPI.runButtonSelect();
		
		if(Select_Idx == 0) {
			if(BaseInput.isPointerAction(1, button_ItemlistReturn[0], button_ItemlistReturn[1], button_ItemlistReturn[2], button_ItemlistReturn[3])){
				GenerToEqui_IDx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			ItemListIDx = ItemList.runItemList("itemlists", 3);
			if(GenerToEqui_IDx != 0) {
				// Key 1 only leaves the return button for the list when the list sits on row 1;
				// key 2 always does.
				if(BaseInput.isSingleKeyPressed(1)) {
					if(ItemListIDx == 1) {
						GenerToEqui_IDx = 0;
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(65536)) {
					keysEvent = 65536;
					BaseInput.clearState();
				} else if(BaseInput.isSingleKeyPressed(2)) {
					if(GenerToEqui_IDx == 1) {
						GenerToEqui_IDx = 0;
					}

			
					BaseInput.clearState();
				}
			}	
			
			
			if(ItemList.getItemNum("genertoequilist") != 0) {
				// An index of 10000 or more marks a confirmed pick; it is reset to 0 and reported
				// as key event 1, but only a return-button focus ends the screen below.
				if(GenerToEqui_IDx>= 10000){
					GenerToEqui_IDx -= 10000;
					GenerToEqui_IDx = 0;
					BaseInput.clearState();
					keysEvent = 1;
				}else if(ItemListIDx == ItemList.getItemNum("genertoequilist")){
					ItemListIDx =ItemList.getItemNum("genertoequilist") - 1;
					if(ItemListIDx ==  ItemList.getItemNum("genertoequilist") - 1) {
						GenerToEqui_IDx = 1;
						BaseInput.clearState();
					}
				}else if(ItemListIDx == -1) {
					ItemListIDx = 0;	 	
					BaseInput.clearState();
				}else
				if(ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx -100;
					GenerToEqui_IDx = 0;
					BaseInput.clearState();
				}
			}			
			
		}
		// Confirming requires both a key/button event this frame and focus on the return button
		// (GenerToEqui_IDx == 1); any other state keeps the list open and returns -1.
		if(keysEvent >= 0 || Select_Idx == 2){
			if(GenerToEqui_IDx == 1) {
				BaseInput.clearState();
				return 0;
			}
		
		}
	
		return -1;
	}
	
	static void drawGenerToEqui() {
		String ComTip_First = new String(SentenceExtraction.getSentenceByTitle(1843, "di_\u63D0\u793A\u9009\u62E9\u88C5\u5907\u5C06\u9886", (String[][]) null));
		
		UIHandler.drawComSecondUI(ComTip_First);
		//滚动条
		
		ItemList.drawScroll("genertoequilist", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, ItemList.getPosInfo("genertoequilist")[3]);
		UtilAPI.drawButton(button_GenerToEquiList[0], button_GenerToEquiList[1], 8, button_GenerToEquiList[2], 2547, GenerToEqui_IDx == 1);
	
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10 + Panel_height - ItemList.getPosInfo("genertoequilist")[4];
		int W = ItemList.getPosInfo("genertoequilist")[2] - 10;
		int itemH = comListPanel;
		
		// An empty list shows a single box with the empty-list text; the division by item count in
		// the row loop is only reached when the count is nonzero.
		if(ItemList.getItemNum("genertoequilist") == 0) {
			UtilAPI.drawBox(5, x - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, W+15, ItemList.getPosInfo("genertoequilist")[3]);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4E3A\u7A7A", (String[][]) null), x, UtilAPI.ComSecondUI_CONTENT_Y+10, 0x00CCCCCC, 0, 0);	
		}else {
			// The clip limits rows to the list window and is restored afterwards so later drawing
			// is not cut off.
			int []oldClip = BasePaint.getClip();
       		BasePaint.setClip(x - 5, UtilAPI.ComSecondUI_CONTENT_Y + Panel_height + 5 - 3, W, ItemList.getPosInfo("genertoequilist")[3]);
			for(int i = 0;i < ItemList.getItemNum("genertoequilist");i++){				
				int temY = ItemList.getItemPos("genertoequilist", i);
				// Rows are drawn only when some part falls inside the visible window: the row top,
				// offset by the scroll value in slot 4, must be above the window height in slot 3,
				// and its bottom, approximated as slot 5 divided by the item count, must be below
				// 0.
				if(temY - ItemList.getPosInfo("genertoequilist")[4] < ItemList.getPosInfo("genertoequilist")[3] && temY - ItemList.getPosInfo("genertoequilist")[4] + ItemList.getPosInfo("genertoequilist")[5] / ItemList.getItemNum("genertoequilist") - 3 > 0) {
					UtilAPI.drawBox(5, x - 5, y - 5 + temY, W, itemH);
					if(ItemListIDx == i && GenerToEqui_IDx == 0) {
						UtilAPI.drawBox(3, x- 7, y - 8 + temY, W+4, itemH + 6);
					}
				}
			}
       		BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}
	
	}
	
	/**
	 * Builds the centred three-entry enhance popup; old commands and the list are destroyed first
	 * so that calling this again does not leave duplicate names.
	 */
	static void initIncrePop() {
		String [] Commandlist = new String[3];
		Commandlist[0] = "Spe";
		Commandlist[1] = "com";
		Commandlist[2] = "return";
		
		short[] PopupImage_id = new short[]{-1,-1,2938};
		short[] Popup_TextID = new short[]{-1,-1, 2938};
		
		int W = 50 + GAP_X * 2;		
		int H = (UtilAPI.getButtonHeight(7) + 10) * Commandlist.length;
		
		CommandList.destroy("EquiIncrePop", true);
		
		for(int i = 0;i < Commandlist.length;i++) {
			Command.destroy(Commandlist[i]);
		}
		
		/*创建常用指令*/
		Command.newCmd(Commandlist[0], 7, -1, -1, "\u7279\u6B8A", W);
		Command.newCmd(Commandlist[1], 7, -1, -1, "\u666E\u901A", W);
		Command.newCmd(Commandlist[2], 7, PopupImage_id[2], Popup_TextID[2], "", W);
		// Commands are added only when the list is newly created (return value 0).
		if(CommandList.newCmdList("EquiIncrePop", (SCREEN_W - W) / 2, (SCREEN_H - H) / 2, W, H) == 0) {		
			for(int j = 0;j < Commandlist.length ;j++) {
				CommandList.addCmd("EquiIncrePop", Commandlist[j]);
			}
		}
	}
	
	static int runIncrePop() {
		String Command_Response = CommandList.run("EquiIncrePop", 3);	
		// Only responses ending in "2" are acted on; the suffix is stripped to get the command
		// name.
		if(Command_Response.endsWith("2")) {
			String ComResponse_News = Command_Response.substring(0, Command_Response.length() - 1);
			if(ComResponse_News.startsWith("Spe")) {
				// The special option sends two requests for the same equipment, mode 0 and then
				// mode 1, while the normal option sends only mode 0.
				GeneralManage.reqGeneralEquipLevelup(-1L, equiement_IDS[EquipSel], 0);
				GeneralManage.reqGeneralEquipLevelup(-1L, equiement_IDS[EquipSel], 1); //特殊
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1833, "di_\u63D0\u793A\u7279\u6B8A\u5F3A\u5316\u4E2D", (String[][]) null));
				// When the popup was opened as the first screen, the caller closes it by getting
				// 0; otherwise the equipment screen is reset to state 0 and -1 is returned.
				if(isFirstUI1) {
					BaseInput.clearState();
					return 0;
				}
				BaseInput.clearState();
				EquiementStatus = 0;
			}else if(ComResponse_News.startsWith("com")) {
				GeneralManage.reqGeneralEquipLevelup(-1L, equiement_IDS[EquipSel], 0); //普通
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1834, "di_\u63D0\u793A\u666E\u901A\u5F3A\u5316\u4E2D", (String[][]) null));
				if(isFirstUI1) {
					BaseInput.clearState();
					return 0;
				}
				EquiementStatus = 0;
				BaseInput.clearState();
			}else if(ComResponse_News.startsWith("return")) {
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}
	
	static void drawIncrePop() {
		UtilAPI.drawBox(4, CommandList.getPosInfo("EquiIncrePop")[0] - 10, CommandList.getPosInfo("EquiIncrePop")[1] - 10, CommandList.getPosInfo("EquiIncrePop")[2] + 20, CommandList.getPosInfo("EquiIncrePop")[3] + 20);
		CommandList.draw("EquiIncrePop", true, false);
	}

	/**
	 * Lays out the two bottom buttons of the message panel, with the general button twice as wide,
	 * and starts with focus on return (Contro 1).
	 */
	static void initToEquiReturn(String str_Msg) {
		int w = 40 + GAP_X * 2;
		int h = UtilAPI.getButtonHeight(8);
         look_str = str_Msg;
		button_Return = new int[] { 
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - w - 5, 
				UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9)-
				BaseRes.getResHeight(2933, 0) - 6,
				w, h
		};
		button_ToGeneralTab = new int[] { 
				UtilAPI.ComSecondUI_X + 10 - 5, 
				UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9)-
				BaseRes.getResHeight(2933, 0) - 6,
				w * 2, h
		};
	    
		Contro = 1;
		UIHandler.isDrawAlph = true;
		isExpeFromRole = false;
	}
	
	
	
	static int runToEquiReturn() {
		int keysEvent = -1;
		int select_idx =  UtilAPI.runButtonSelect();
		if (select_idx == 0) {
			if (BaseInput.isPointerAction(1, button_ToGeneralTab[0], button_ToGeneralTab[1], button_ToGeneralTab[2],button_ToGeneralTab[3]) || BaseInput.isSingleKeyPressed(131072)) {
				Contro = 0;

				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1, button_Return[0], button_Return[1], button_Return[2], button_Return[3]) || BaseInput.isSingleKeyPressed(262144)) {
				Contro = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if (BaseInput.isSingleKeyPressed(65536)) {
				keysEvent = 65536;

				BaseInput.clearState();
			} 
			
			// Keys 1 and 2 both toggle focus between the two buttons, as there are only two.
			if(BaseInput.isSingleKeyPressed(1)) {
				if(Contro == 0) {
					Contro = 1;
				}else 
				if(Contro == 1) {
					Contro = 0;
				}
				BaseInput.clearState();
			}
			if(BaseInput.isSingleKeyPressed(2)) {
				if(Contro == 0) {
					Contro = 1;
				}else 
				if(Contro == 1) {
					Contro = 0;
				}	
				BaseInput.clearState();
			}
			
		}
		
		// A confirm with focus on return ends the panel with 0; with focus on the general button,
		// equipment opens for the selected general and -1 is returned.
		if(keysEvent >= 0 || select_idx == 2) {
			if(Contro == 1) {
				BaseInput.clearState();
				return 0;
			}
			
			
			else if(Contro == 0) {
				General_FiefId = General.getOwnFiefIds(0, GeneralSel_idx);
				EquiementStatus = 7;
				
				GeneralManage.GeneralStatus = 2;
				GeneralManage.setGeneralExport((byte)1);
				GeneralManage.initGeneral();
				// For type 1 the general is looked up by id among GeneralManage.General_IDs; if
				// absent the panel ends with 0 before isExpeFromRole is set.
				if(GeneralManage.EquimentCtype == 1) {
					GeneralManage.fiefId = General_FiefId;
					GeneralManage.initGeneralData((byte)0);
					General.getName(0, GeneralSel_idx);
					General.getIdx(0, GeneralSel_id);
					GeneralManage.generalIdx = BaseMath.isContains(GeneralSel_id, GeneralManage.General_IDs);
					if(GeneralManage.generalIdx < 0) return 0;
				}else if(GeneralManage.EquimentCtype == 0) {
					GeneralManage.generalIdx = FiefManager.getComListSelIdx();
				}else {
					GeneralManage.generalIdx = FiefManager.getComListSelIdx();
				}
				isExpeFromRole = true;
				BaseInput.clearState(); 
			}
			
		
		}
		return -1;
	}
	
	static void drawToEquiReturn() {
		drawSmallSecondUI((short)2933);
		// The names are swapped: startY holds the x coordinate and startX the y coordinate.
		int startY = UtilAPI.ComSecondUI_X + 5;
		int startX = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
		int W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int H = UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - 8 - BH;
		UtilAPI.drawBox(5, startY, startX, W, H);
		UtilAPI.drawString("",startY, startX, 0, UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(look_str, startY + 5, startX + 5, startY + 5, startX + 5, W - 10, BaseUtil.getScreenH() / 2 - 15);
		
		
		UtilAPI.drawButton(button_Return[0], button_Return[1], 8,
				button_Return[2], 2547, Contro == 1);
		
		UtilAPI.drawButton(button_ToGeneralTab[0], button_ToGeneralTab[1], 8,
				button_ToGeneralTab[2], 2856, Contro == 0);
		
	
		
	}
	
	/* -------------------------------------------- 角色改名 ---------------------------------------------*/
	static void initRoleChangeName() {
		GeneralManage.initGeneralChangeName();
	}
	
	static int runRoleChangeName() {
		if(UtilAPI.isTip) {
			if(UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			} 
		}
		// Result 0 closes renaming, either to the caller when it was the first screen or back to
		// treasure state 0; result 1 shows the waiting tip and sends the new name.
		int res = GeneralManage.runGeneralChangeName(1);
		if(res == 0) {
			if(isFirstUI) {
				return 0;
			}
			treaStatus = 0;
		}else
			if(res == 1) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1835, "di_\u63D0\u793A\u541B\u4E3B\u6539\u540D", (String[][]) null));
			reqRoleRename(GeneralManage.newName);
			
		}
		
		return -1;
	}
	
	static void drawRoleChangeName() {
		GeneralManage.drawGeneralChangeName(1);
		if(UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}
	
	static void drawSmallSecondUI(short title_id) {
		int w = UtilAPI.ComSecondUI_W;
		int h = UtilAPI.ComSecondUI_H;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9, w, title_id, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, w, h * 3 / 4 - UtilAPI.getButtonHeight(9));
	}
	static void  drawSmallSecondUI(String title_str) {
		int w = UtilAPI.ComSecondUI_W;
		int h = UtilAPI.ComSecondUI_H;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9, w, title_str, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, w, h * 3 / 4 - UtilAPI.getButtonHeight(9));
	}
	
	/**
	 * Returns the command name for responses ending in "2"; responses ending in 1, 3, 4 or 5 are
	 * returned whole and kept in Command_Response; anything else yields "no".
	 */
	static String runCommandlist(String listName) {
		
		String response, commandEndString;
		Command_Response = "";
		response = CommandList.run(listName, 3);
		if (response.endsWith("2")) {
			String commandList = response.substring(0, response.length() - 1);
			return commandList;
		} else if(response.endsWith("1")) {
			Command_Response = commandEndString = response;
		}else if(response.endsWith("3")) {
			Command_Response = commandEndString = response;
		}else if(response.endsWith("4")) {
			Command_Response = commandEndString = response;
		}else if(response.endsWith("5")) {
			Command_Response = commandEndString = response;
		}else{
			commandEndString = "no";
		}
		return commandEndString;
	}

	/**
	 * Stores the panel texts and ids for drawing and lays out confirm (left) and cancel (right) on
	 * one row; a second panel gets a wider confirm button. Focus starts on confirm.
	 */
	static void initComPanel(String Panel_Str, short button_Id, String button_Str, String TipName_Str, short TipName_ID, boolean isSecPanel) {
		int W = 40 + GAP_X * 2;
		int h = UtilAPI.getButtonHeight(8);
		int y = UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BaseRes.getResHeight(2933, 0) - 3;

		ComPanelStr = Panel_Str;
		button_str = button_Str;
		button_id = button_Id;
		TipName_id = TipName_ID;
		TipName_str = TipName_Str;
		buttonCancle = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - W - 5, y, W, h };
		buttonSure = new int[] { UtilAPI.ComSecondUI_X + 5, y, isSecPanel ? (60 + GAP_X * 2) : W, h };
         
		ComPanelIdx = 1;
	}
	
	static int runComPanel() {
		int select_idx = UtilAPI.runButtonSelect(), keysEvent = -1;


		if(select_idx == 0) {	
			// Touch or key 262144 moves focus to cancel and key 131072 moves it to confirm;
			// neither confirms by itself.
			if(BaseInput.isPointerAction(1, buttonCancle[0], buttonCancle[1], buttonCancle[2], buttonCancle[3]) || BaseInput.isSingleKeyPressed(262144)){
				ComPanelIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else 
				if(BaseInput.isPointerAction(1, buttonSure[0], buttonSure[1], buttonSure[2], buttonSure[3]) || BaseInput.isSingleKeyPressed(131072)){
					ComPanelIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else {
			
				if(BaseInput.isSingleKeyPressed(1)) {
					if(ComPanelIdx == 0) {
						ComPanelIdx = 1;
					}else 
					if(ComPanelIdx == 1) {
						ComPanelIdx = 0;
					}	

					BaseInput.clearState();
				}
				if(BaseInput.isSingleKeyPressed(2)) {
					if(ComPanelIdx == 0) {
						ComPanelIdx = 1;
					}else 
					if(ComPanelIdx == 1) {
						ComPanelIdx = 0;
					}	

					BaseInput.clearState();
				}
				if(BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					keysEvent = 65536;
				}
			}
			

		}
		
		// Returns 0 for cancel and 1 for confirm once a confirm event arrives, otherwise -1.
		if(keysEvent >= 0 || select_idx == 2) {
			if(ComPanelIdx == 0) {
				return 0;
			}
			if(ComPanelIdx == 1) {
				return 1;
			}
		}
			
		return -1;
	}

		static long[] stateIds ; //状态(效果)ID
		static byte[] itemActType; //描述用

		//杂货铺包袱主UI绘制小二层UI
    static void drawComPanel()
    {
    	// A null title string means the title is drawn from its resource id instead.
    	if(TipName_str==null)
    		drawSmallSecondUI(TipName_id);
    	else
    		drawSmallSecondUI(TipName_str);
    	
    	int X,Y,W,H,PadX,PadY,offH;
    	
    	PadX = 5;
    	PadY = 10;
    	offH = UtilAPI.getButtonHeight(9);
    	X = UtilAPI.ComSecondUI_X+PadX;
    	Y = UtilAPI.ComSecondUI_Y+PadY+BaseRes.getResHeight(2933, 0)+(UtilAPI.ComSecondUI_H/4+UtilAPI.getButtonHeight(9))/2;
    	W = BaseUtil.getScreenW()-2*PadX-2*UtilAPI.ComSecondUI_X;
    	// BH is subtracted from the text box height, so the box gets shorter as BH grows.
    	H = UtilAPI.ComSecondUI_H*3/4-offH-8-BH;
    	
    	UtilAPI.drawBox(5 , X, Y, W, H);
    	
    	X += 5;Y += PadY/2;
    	UtilAPI.drawStokeTextRect(ComPanelStr , X, Y,X,Y, BaseUtil.getScreenW()-2*PadX-2*UtilAPI.ComSecondUI_X-PadY , BaseUtil.getScreenH()/2-15,0x7ef8c3,0);
    	
    	// ComPanelIdx selects which button is highlighted: 0 is cancel and 1 is confirm.
    	UtilAPI.drawButton(buttonCancle[0], buttonCancle[1], 8,buttonCancle[2], 2547, ComPanelIdx==0);	
		// The confirm button is drawn only when exactly one label source is set: the id when the
		// string is null and the id is nonzero, or the string when the id is 0. With neither set,
		// or both, only the cancel button appears.
		if((button_str==null && button_id!=0))
			UtilAPI.drawButton(buttonSure[0], buttonSure[1], 8, buttonSure[2], button_id, ComPanelIdx==1);
		else if(button_str!=null && button_id ==0)
			UtilAPI.drawButton(buttonSure[0], buttonSure[1], 8, buttonSure[2], button_str, ComPanelIdx==1);
    }

    static void destroyStates() {
        stateIds = null;
        effectIds = null;
        itemActType = null;
        effectDecs = null;
        effectToTimes = null;
    }

    public static long getEffectRemainTime(long Id) {
        long t = 0L;
        int i;
        // Returns the remaining time of the first slot whose effect id matches and whose state id
        // is set; slots holding -1 are skipped.
        for (i = 0; i < effectIds.length; i++) {
            if (stateIds[i] == -1L || Id != effectIds[i])
                continue;
            break;
        }
        // No matching live slot means the effect is not active, so the remaining time is 0.
        if (i >= effectIds.length)
            return 0L;
        t = effectToTimes[i] - PageMain.getCurTime();
        // Once an effect has expired, its slot is cleared and the disappear flag is raised so that
        // the next isEffectDisappear() call reports it exactly once.
        if (t < 0) {
            t = 0;
            stateIds[i] = -1; //設定されていない場合は-1
            effectToTimes[i] = 0; //設定されていないエフェクトなので0で
            isEffectDisappear = true;
        }
        return t;
    }

    public static boolean isEffectDisappear() {
        // Reading the flag also clears it, so a second call returns false until another effect
        // expires.
        boolean result = isEffectDisappear;
        if (isEffectDisappear) {
            isEffectDisappear = false;
        }
        return result;
    }

    static void reqRoleStatusList() {
        PacketBuffer.addSendPacket((short) 4416, new byte[]{0});
    }

    public static void reqRoleStatusListResult(final String str) {
        // The list is rebuilt before flushStateList runs, so that call sees the new arrays.
        // stateIsReq is cleared last.
        flushRoleStatusList(str);
        flushStateList();
        stateIsReq = false;
    }

    /**
     * クライアント内のリストを更新する
     * @param str 電文文字列
     */
    static void flushRoleStatusList(final String str) {
        int i;
        final long t = PageMain.getCurTime();
        // The packet must be read in this exact order. The count byte comes first, then a record
        // per entry, then the special-state block.
        int size = BaseIO.readByte(str);
        stateIds = new long[size];
        effectIds = new short[size];
        effectDecs = new String[size];
        effectToTimes = new long[size];
        itemActType = new byte[size];
        for (i = 0; i < size; i++) {
            effectIds[i] = BaseIO.readShort(str); //状態ID
            itemActType[i] = BaseIO.readByte(str); //描画用
            effectDecs[i] = BaseIO.readUTF(str); //描述
            stateIds[i] = BaseIO.readLong(str); //tableID，未設定の場合は-1
            
            // The remaining-time long is present only when the state id is not -1. Skipping it for
            // unset entries keeps the reader aligned with the next record.
            if (stateIds[i] != -1)
                effectToTimes[i] = BaseIO.readLong(str) + t;
        }
        //for社交能力加成确定
        String tit1 = SentenceExtraction.getSentenceByTitle(245, "di_新手保护", (String[][]) null);
        String tit2 = SentenceExtraction.getSentenceByTitle(1816, "di_标题王者之师", (String[][]) null);
        String tit3 = SentenceExtraction.getSentenceByTitle(1807, "di_标题师徒加成", (String[][]) null);

        int siz = BaseIO.readByte(str);
        isSepOpen = new boolean[siz];
        DrinationDec = new String[siz];
        // The special-state flags are matched to these three titles by position, so siz is
        // expected to be at most 3.
        String titles[] = new String[]{tit1, tit2, tit3};

        for (i = 0; i < siz; i++) {
            isSepOpen[i] = BaseIO.readBoolean(str);
            DrinationDec[i] = BaseIO.readUTF(str);
        }
        // The open flags are counted first so that the compacted arrays get their exact size.
        int num = 0;
        for (i = 0; i < isSepOpen.length; i++) {
            if (isSepOpen[i]) {
                num++;
            }
        }
        SpeStateDec = new String[num];
        SpeStateTitle = new String[num];
        int j = 0;
        // Only the open entries are kept, in order. For example, flags {false, true, true} give
        // SpeStateTitle {tit2, tit3} with their matching descriptions.
        for (i = 0; i < isSepOpen.length; i++) {
            if (isSepOpen[i]) {
                SpeStateDec[j] = DrinationDec[i];
                SpeStateTitle[j] = titles[i];
                j++;
            }
        }

    }

    public static void reqRoleStatusSet(int stateId, int tableId, int status) {
        BaseIO.openDos("reqRoleStatusSet");
        BaseIO.writeLong("reqRoleStatusSet", stateId);
        BaseIO.writeShort("reqRoleStatusSet", (short) tableId);
        BaseIO.writeByte("reqRoleStatusSet", (byte) status);
        byte msgs[] = BaseIO.dos2DataArray("reqRoleStatusSet");
        BaseIO.closeDos("reqRoleStatusSet");
        PacketBuffer.addSendPacket((short) 4418, msgs);
    }

    public static void reqRoleStatusSetResult(final String str) {
        // The packet carries the return code, then the depot, then the full status list. All three
        // are read before the code is checked so that the reader stays in order.
        byte returnCode = BaseIO.readByte(str);
        Depot.loadDepot(str);
        flushRoleStatusList(str);
        if (returnCode == 0) {
            UtilAPI.setIsTip(false);
        } else { //error処理
            String errMes = "";
            if (returnCode == 1)
                errMes = SentenceExtraction.getSentenceByTitle(905, "di_提示道具不足", (String[][]) null);
            else if (returnCode == 2)
                errMes = SentenceExtraction.getSentenceByTitle(1830, "di_提示开启条件不足", (String[][]) null);
            else if (returnCode == 4)
                errMes = SentenceExtraction.getSentenceByTitle(1831, "di_提示开启失败", (String[][]) null);
            else if (returnCode == 5)
                errMes = SentenceExtraction.getSentenceByTitle(1129, "di_联网超时", (String[][]) null);
            else if (returnCode == -1)
                errMes = SentenceExtraction.getSentenceByTitle(1832, "di_提示没有指定效果", (String[][]) null);
            else if (returnCode == -2)
                errMes = SentenceExtraction.getSentenceByTitle(1859, "di_提示拥有状态", (String[][]) null);
            UtilAPI.initComTip(errMes);
        }
    }

    public static void reqUseItem(int itemId, int itemCount) {
        BaseIO.openDos("reqUseItem");
        BaseIO.writeShort("reqUseItem", (short) itemId);
        // The item count is written only for versions from 1430000 on. Older versions send just
        // the item id.
        if (GameDef.getVersion() >= 1430000)
            BaseIO.writeShort("reqUseItem", (short) itemCount);
        byte msgs[] = BaseIO.dos2DataArray("reqUseItem");
        BaseIO.closeDos("reqUseItem");
        PacketBuffer.addSendPacket((short) 4420, msgs);
    }

    public static void setUseItemStatus(int status) {
        UseItemStatus = status;
    }

    public static void reqUseItemResult(final String str) {
        String tip = "";
        // The tip flag is cleared on every result, so the branches for 0 and -1 below change
        // nothing further.
        UtilAPI.isTip = false;
        byte result = BaseIO.readByte(str);
        if (result == 0) {
            UtilAPI.setIsTip(false);
        } else if (result == -1) {
            UtilAPI.setIsTip(false);
        }
        tip = BaseIO.readUTF(str);
        Depot.loadDepot(str);
        Role.setCoin(BaseIO.readLong(str));
        Role.setFood(BaseIO.readLong(str));
        // A status of 0 refreshes the status list and the treasure UI. A status of 1 only shows
        // the tip text. Any other value reads the packet up to the food field and then stops.
        if (UseItemStatus == 0) { //使用アイテム
            flushRoleStatusList(str);
            // The treasure list selection is saved before the list is rebuilt, so the same row can
            // be selected again afterwards.
            if (!isFirstUI) {
                itemIdx = ItemList.getSelectIdx("treasureList");
                flushTreasureList();

            } else
                initTabTreasure();
            treaStatus = 2;
            isShow = false;
            initlook(tip, false);
        } else if (UseItemStatus == 1)
            UtilAPI.initComTip(tip);
    }


    /**
     * アイテムの削除をリクエストする
     *
     * @param flag
     *                0x00:アイテム、それ以外:装備
     * @param id
     *                アイテム、装備id
     * @param num
     *                減らす数
     */
    static void reqThingDrop(int flag, long id, int num, long safeId) {
        // The flag is stored so that the result handler knows whether to rebuild the item views or
        // the equipment views.
        dropThingStatus = flag;
        // This packet uses the stream name "reqUseItem". It is opened and closed within this
        // method.
        BaseIO.openDos("reqUseItem");
        BaseIO.writeByte("reqUseItem", (byte) flag);
        BaseIO.writeLong("reqUseItem", id);
        BaseIO.writeInt("reqUseItem", num);
        BaseIO.writeLong("reqUseItem", safeId);
        byte msgs[] = BaseIO.dos2DataArray("reqUseItem");
        BaseIO.closeDos("reqUseItem");
        PacketBuffer.addSendPacket((short) 4355, msgs);
    }

    /**
     * アイテムの削除処理結果
     *
     * @param str
     *                電文データ
     */
    public static void reqThingDropResult(final String str) {
        // The byte telling whether the item was removed is read only to move past it. The UI is
        // refreshed in both cases.
        BaseIO.readByte(str); //アイテムが削除されてたか
        String tip = BaseIO.readUTF(str);
        Depot.loadDepot(str);
        // A flag of 0 means an item was dropped. Any other flag refreshes the equipment views, and
        // the value of isFirstUI1 decides which equipment state comes next.
        if (dropThingStatus == (byte) 0) {
            if (!isFirstUI) {
                itemIdx = ItemList.getSelectIdx("treasureList");
                flushTreasureList();
                initTreasureList();
            } else
                initTabTreasure();


        } else {
            flushEquiementList();
            initTabEquiement();
            if (isFirstUI1)
                EquiementStatus = 6;
            else
                EquiementStatus = 0;

        }
        UtilAPI.initComTip(tip);


    }

    /**
     * 倉庫拡張のリクエス
     */
    public static void reqDepotSpaceUp() {
        PacketBuffer.addSendPacket((short) 4448, new byte[]{0});
    }

    /**
     * 倉庫拡張のレスポンス
     * @param str 電文文字列
     */
    public static void reqDepotSpaceUpResult(final String str) {
        String tip = BaseIO.readUTF(str);
        Depot.loadDepot(str);
        UtilAPI.isTip = false;
        treaStatus = 7;
        // The panel is opened with the tip text, a title id, and a confirm button id.
        initComPanel(tip, (short) 3293, null, null, (short) 2888, true);
    }

    /**
     * role改名のリクエス
     * @param name 名前
     */
    public static void reqRoleRename(String name) {
        BaseIO.openDos("reqRoleRename");
        BaseIO.writeUTF("reqRoleRename", name);
        byte msgs[] = BaseIO.dos2DataArray("reqRoleRename");
        BaseIO.closeDos("reqRoleRename");
        PacketBuffer.addSendPacket((short) 4424, msgs);
    }

    public static void reqRoleRenameResult(final String str) {
        UtilAPI.setIsTip(false);
        RenameResult = BaseIO.readByte(str);
        String tip = BaseIO.readUTF(str);
        // The new name is present in the packet only on success, and both the role and the fief at
        // index 0 are renamed with it.
        if (RenameResult == 0) {
            String name = BaseIO.readUTF(str);
            Role.setName(name);
            Fief.setName(0,
                    SentenceExtraction.getSentenceByTitle(1817, "re_提示基地名",
                            new String[][]{{"基地名", name}}));
        }
        UtilAPI.initComTip(tip);
    }


    public static void initInfo() {
    }

    public static void initTrends() {
    }
}
