package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Depot;
import valneRen.data.SentenceExtraction;

/**
 * 身份管理ui界面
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

    static boolean proFlag;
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
    static int ItemList_Idx;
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
    static int status;
    static int panel;

    static int soldier;   // 兵数
    static int money_mainidx;
    static int allfood;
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
    static int BH = UtilAPI.getButtonHeight(8);
    static int FontH = BasePaint.getFontHeight();
    /*是否是远征征兵状态
     * false:否*/
    static boolean isExpeFromRole = false;
    static byte stateStatus;
    static final byte STATESTATUS_ITEM = 1;
    static final byte STATESTATUS_USE = 111;
    static final byte STATESTATUS_CANCLE = 112;
    static final byte STATESTATUS_DRENATION = 113;
    static byte statePopType;
    static byte stateChargeType;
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
    static long[] equiement_IDS;
    static int everyLength;
    static boolean isFirstUI1 = false;
    /**
     * Each row holds a pair of resource ids for one equipment tab; the row index is the tab index.
     */
    static final short[][] EquipTabs = {
            {2145, 2144}, {2143, 2142}, {2151, 2150}, {2147, 2146}, {2149, 2148},
    };
    static String EquiementLabel = "equiementLabeList";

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
    static int ItemList_MainIDx = 0;


    static String Promoney_Drenation = "";
    static String Profood_Drenation = "";

    /**
     * This array is matched by index to Command_Res below. Both must keep the same length and
     * order, or a command is drawn with another command's resource.
     */
    static String[] Command_Name = {"popup_pro", "popup_in", "popup_return", "resouup_Garrison", "resouup_giveup", "resouup_back", "city_manager"
            , "Garrison_expel", "Garrison_send", "expel_look"};
    static String Commandlist_Name = "proPopup";
    static String Command_Response = "responsing";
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

    static int check_foodormoney;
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
    private static boolean isOpenMulti;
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

    static int Contro;

    static int sel;
    static int HomeDownList_Idx;
    public static boolean RefershFlag;

    static final String GenerToEquiList = "genertoequilist";
    static int GenerToEqui_IDx;
    static byte trealist_mainidx;
    static byte treasure_mainidx;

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

    static short[] treasure_IDS;
    static short[] treasure_chargeBtn;
    static short[] treasure_shop;
    private static String department_InternalInfoPanel = "department_InternalInfoPanel";

    static int EquiNum;
    static short[] Strong_btn;
    static short[] SecondContPos;

    static String Infopanel_Look = "infopanel_look";


    /**
     * Each row holds a pair of resource ids for one treasure tab; the row index is the tab index.
     */
    static final short[][] TreaseTabs = {
            {2159, 2153}, {2160, 2154}, {2161, 2155}, {2162, 2156}, {2229, 2228}, {2239, 2238}
    };

    static int ItemListIDx = 0;

    /*FromRoleEqui:判断是否从道具界面到穿装备参数*/
    static boolean FromRoleEqui;
    static long GeneralSel_id;
    static int GeneralSel_idx;
    static long GeneralThrowEqu_Id;
    static int EquipSel;

    static String Infopanel_City = "InfoPanel_City ";


    static short[] Equiement_chargeBtn;

    static String ExpelListUp = "expellistup";
    static int count = 0;
    static long[] Fief_IDs;


    static byte EquiementStatus;
    /*更改装备*/
    static short[] moreEquiementBtn;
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
    static boolean isFirstUI = false;
    static boolean isHaveStudy = false;

    static int flag;
    static long[] effectToTimes;
    static boolean afterOpen = false;
    /**
     * Starts true, so the first refresh press is accepted.
     */
    static boolean isRefreshPress = true;// 按下刷新
    static boolean isShow = true;
    static byte treaStatus;

    static final byte PROSTATUS_CITY = 6;

    static int PRO_MainIDx;
    static byte equiement_mainidx;
    static byte equiement_labelidx;

    static int itemIdx;
    static int itemNum;
    static int dropAmount;
    static int dropThingType;
    static int dropThingStatus;
    static long dropThingId;
    static long dropGeneralId;

    static int flushTreaseState;

    static int BOX1_H;
    static int BOX_H;
    static int BOX_W;
    static final byte CITYSTATUS_CITYUP = 13;
    static int CityList_Idx;
    static String CityName;
    static String CityOwer;
    static int[] DownPage_button;
    static String[] DrinationDec;
    static int EQUIPMENT_EXPORT;
    static int EquListIdx;
    static int EquimentSel;
    static int ExpelList_Idx;
    static int Expel_sel;
    static int Garri_sel;
    static final String GarrisonList = "garrisonlist";
    static boolean IncreaseTalent;
    static boolean IsNoCityOwer;
    static byte LastEquimentIDX;
    static int LastmainMenuIdx;
    static int Look_MainIDx;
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
    static String[] SpeStateDec;
    static String[] SpeStateTitle;
    static int TalentList_Idx;
    static int TrendsList_Idx;
    static int[] UpPage_button;
    static int UseItemStatus;
    static short[] boxBakPos;
    static short[] but_CityDownPage;
    static short[] but_CityPageIdx;
    static short[] but_CityUpPage;
    static int[] buttonCancle;
    static int[] buttonSure;
    static int[] button_CitylistReturn;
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
    static int[] button_ItemlistReturn;
    static int[] button_ItemlistReturn1;
    static int[] button_Lianhun;
    static int[] button_LookReturn;
    static int[] button_LookUse;
    static int[] button_ProDrenation;
    static int[] button_RATElistReturn;
    static int[] button_RATElistSRUE;
    static int[] button_Return;
    static int[] button_TalentlistAdd;
    static int[] button_TalentlistReturn;
    static int[] button_Throw;
    static int[] button_ThrowEqui;
    static int[] button_ToGeneralTab;
    static short button_id;
    static int button_num;
    private static int[] button_openMulti;
    static String button_str;
    static boolean canClick;
    static String[] effectDecs;
    static short[] effectIds;
    static long[] equiementED_IDS;
    static int garrisonlength;
    private static short[] interalRuleBtn;
    private static boolean internalInfoScroll;
    static boolean isCityManager;
    static boolean isExamSuccess;
    static boolean[] isSepOpen;
    static byte[] itemActType;
    /**
     * Holds the time of the last refresh press, for comparing against the next one.
     */
    static long lastPressRefresh;
    private static short[][] listBtnPos;
    private static short[] main_box;
    // 内政各部按钮坐标
    private static short[] moneyDepartment_btnpos;
    private static short[] officeDepartment_btnpos;
    private static short[] punishmentDepartment_btnpos;
    private static short[] ritesDepartment_btnpos;
    private static short[] soliderDepartment_btnpos;
    private static short[] workerDepartment_btnpos;
    static int selList;
    static long[] stateIds;
    static boolean stateIsReq;
    static int statusNum;
    static short[] tempNum;
    static int totalUseLength;
    static short[] treasure_Expan;
    static byte treasure_labelidx;
    static short[] treasure_moreItemBtn;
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

}
