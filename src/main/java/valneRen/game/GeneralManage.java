package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import scriptAPI.baseAPI.BaseInput;
import valneRen.data.Player;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Army;
import valneRen.data.Soldier;
import valneRen.game.comUI.RollField;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.InfoPanel;
import valneRen.data.Fief;
import valneRen.PageMain;
import valneRen.game.channel.Share;
import valneRen.data.ArmyAction;
import scriptAPI.baseAPI.BaseExt;
import valneRen.data.Equip;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Skill;

/**
 * 武将详细信息
 */
//将领管理
/**
 * 武将管理类
 */
/**
 * Static-only controller for the skill-book learning screen and the famous-general album recruit
 * flow. All state lives in static fields, so only one instance of each screen can be active at a
 * time.
 */
/**
 * Screens for the famous-general ranking list and one owned general's detail view. State is
 * static, so only one instance of each screen exists at a time.
 */
/*
 * Request and response handling for the famous-general lists, searches,
 * purchases and details.
 */
public class GeneralManage {
	/**
	 * These screen and font values are read once, when the class is first loaded, so a later
	 * change in screen size or font is not reflected here.
	 */
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FONT_H = BasePaint.getFontHeight();
	
	/**
	 * The gaps scale a 3-pixel spacing from a 240x320 base screen, multiplying before dividing so
	 * integer division drops as little as possible. For example, a 480 wide screen gives 3*480/240
	 * = 6, and a 200 wide screen gives 600/240 = 2. These lines must stay below SCREEN_W and
	 * SCREEN_H, because static fields start in textual order and would otherwise read 0.
	 */
	static int GAP_X = 3 * SCREEN_W / 240;
	static int GAP_Y = 3 * SCREEN_H / 320;

	/**
	 * The box sizes start at 0 and stay 0 until something assigns them, so any size computed from
	 * them before then comes out as 0.
	 */
	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BOX2_H = 0;
	/**
	 * BH is computed during class loading like the screen sizes, so UtilAPI must be able to answer
	 * at that point.
	 */
	static int BH = UtilAPI.getButtonHeight(8);

	/**
	 * These int result codes form one set. The byte codes below reuse the same numbers, so -1 is
	 * both RESULT_HEALTH_NOT_ENOUGH and RESULT_ERROR, and 0 is both RESULT_SUCCESS and
	 * RESULT_FAIL. Always compare a result against constants from the set its source returns.
	 */
	public static final int RESULT_HEALTH_NOT_ENOUGH = -1;
	public static final int RESULT_NO_ENOUGH_COIN = -2;
	public static final int RESULT_NO_ENOUGH_GOLD = -3;
	public static final int RESULT_ROLE_NOT_EXIST = -4;
	/**
	 * 操作结果，成功
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_NO_FREE = -5;

	/**
	 * This byte result set overlaps the int set above by value, so the meaning of a code depends
	 * on which set produced it.
	 */
	public static final byte RESULT_ERROR = -1;
	/**
	 * 操作结果失败
	 */
	public static final byte RESULT_FAIL = 0;
	/**
	 * 单个成功
	 */
	public static final byte RESULT_SINGLE_SUCCESS = 1;
	/**
	 * 全部成功
	 */
	public static final byte RESULT_MULTIL_SUCCESS = 2;
	public static final byte RESULT_NOT_ITEM = -2;
	/**
	 * 升品：武将成长度已满
	 */
	public static final byte RESULT_GROWUP_FULL = -3;
	
    public static final byte RESULT_STATUS_ERROR = -4;
    public static final byte RESULT_STATUS_UNOPEN = -5;
	/**
	 * These attribute identifiers must fit in a short, which holds values from -32768 to 32767.
	 */
	static final short Commander = 2014;
	static final short Growth = 2010;
	static final short Intelligence = 2012;
	static final short Stamina = 2007;
	static final short Sword = 2013;
	static byte General_MAX;
	/**
	 * This is a byte constant, so it also serves as an array length or loop bound without a cast.
	 */
	static final byte RecruitGenenral_Max = 6;
	
	/**
	 * 征招列表武将姓名，属性，级别，类型参数存储
	 */
	static String[] RecruitGeneral_Names;
	static short[][] RecruitGeneral_Attribute;
	static short[] RecruitFamous;
	static String[] General_Names;
	static String[] General_Types;
	static int[] General_Levels;
	static byte Soldier_IDs[];
	/**
	 * 武将技能-技能书id
	 */
    public static short[] SKILLBOOK_IDS;
    
	static int DownPage_button[];
	static int page, PageIdx_button[], UpPage_button[];
	static long onehour_resumeGold, onehour_resumeCoin;
	static int onehour_increaseExp;
	static short RecruitPropButton[];
	static short RecruitPropButton1[];
	static short RecruitPropButton2[];
	static short famousVisetButton[];
	static int CheckMain_Idx;
	static short strongMetial[];
	/**
	 * These status values share one numbering space with the other status constants further down,
	 * and some of them repeat a value. GeneralStatus_Prison and GeneralStatus_CheckGeneralFail are
	 * both 26, GeneralStatus_refired and GeneralStatus_CheckGeneralSuccess are both 28, and
	 * GeneralStatus_VISITFAMOUS and GeneralStatus_GeneralManDrena are both 30. A status holding
	 * one of these numbers matches both names, and a switch cannot list both as separate cases.
	 * Choose a value not yet used when adding a status.
	 */
	static final byte GeneralStatus_Popup = 0;
	static final byte GeneralStatus_Recruit = 1;
	static final byte GeneralStatus_Detail = 2;
	static final byte GeneralStatus_AddHealth = 3;
	static final byte GeneralStatus_AddSoldier = 4;
	static final byte GeneralStatus_AddExperience = 5;
	static final byte GeneralStatus_AddLoyalty = 6;
	static final byte GeneralStatus_ChangeName = 7;
	static final byte GeneralStatus_Shuffle = 8;
	static final byte GeneralStatus_SkillIllu = 9;
	static final byte GeneralStatus_Train = 10;
	static final byte GeneralStatus_Promote = 11;
	static final byte GeneralStatus_Prop = 12;
	static final byte GeneralStatus_AdjustSoldier = 13;
	static final byte GeneralStatus_ALLADD = 14;
	
	static final byte GeneralStatus_TrainSure = 15;
	static final byte GeneralStatus_Trainning = 16;
	static final byte GeneralStatus_RecruitSure = 17;
	static final byte GeneralStatus_EUIQP = 18;
	
	/**
	 * The numbering skips 19, 21 and 25, and 26 and 28 appear again further down, so an unlisted
	 * number is not always free.
	 */
	static final byte GeneralStatus_CALLBACK = 20;
	static final byte GeneralStatus_ADDLOYALTYSURE = 22;
	static final byte GeneralStatus_SKILL = 23;
	static final byte GeneralStatus_GeneralDraw = 24;
	static final byte GeneralStatus_SecondPromote = 27;
	static final byte GeneralStatus_refired = 28;
	static final byte GeneralStatus_SecondRefired = 29;
	static final byte GeneralStatus_VISITFAMOUS = 30;
	static final byte GeneralStatus_EXTEND = 31;

	/**
	 * 枷锁
	 */
	static  final byte GeneralStatus_Prison=26;
	
	
    static int CurrenPanel, ItemListIDx, ShufflePropNum,
			Stronger_From;
    /**
     *     解锁装备类型
     */
    static int EquimentCtype;
	static byte GeneralTrain_MainIdx, AddsoldierIdx, GrowUpSwitch;
	static final String GeneralLabelName = "general_labelname",
			Itemlist_Addsoldier = "itemlist_addso",
			ChangeName_Input = "changename",
			Infopanel_Train = "infopanel_train",
			ItemList_Recruit = "itemlist_recruit";

	public static boolean isExit;

	static short returnButtonPos[],
			contentTabPos[], boxBakPos[], general_guanhuans[];
	static int button_GeralList[];
	static int[] button_GerReturn, button_GeralDraw, button_fillup,
			button_adjust, button_check, button_relieve;
	static int button_CheckSuccessReturn[];
	static int GenralInfoIdx;
	static int[] HaveGenralDrawButton;

	static int button_GetDrenation[];
	static int button_trainLeft[], button_trainRight[];

	static int[] button_surePay;
	static int PayType, button_sureChange[],
			GenralDrawIdx;
	static short state_clLoxy;
	static int ChangeNameIdx;
	static short buttonListChangeName_size[][][],
			buttonListChangeName_res[][];

	static byte prison_mainidx, famous_Levels[];
	public static final byte SKILL_MAX = 5;
	public static short[] SKILL_IDS;
	static boolean famous_SelfHave[];
	static int growUP_cmd_posinfo[][],
			GenralInfobutton_return[], growup_check_idx, growup_count;
	static int FamousGenralListReturn_button[];
	static short[] equip_head, equip_sword, equip_cloth, equip_ride;

	private static int checkSuccess_status;
	/**
	 * The general-with-soldier codes use 1 for success, while RESULT_SUCCESS and
	 * FAMOUSBUY_RESULT_SUCCESS use 0. Always test a result against the constants of its own group.
	 */
	public static final int GENERALWITHSOLDIER_RESULT_ROLE_NULL = -3;
	/**
	 * 武将+兵失败，角色不空闲
	 */
	public static final int GENERALWITHSOLDIER_RESULT_ROLE_NO_FREE = -2;
	/**
	 * 武将+兵失败，出错
	 */
	public static final int GENERALWITHSOLDIER_RESULT_ERROR = -1;
	/**
	 * 武将+兵成功
	 */
	public static final int GENERALWITHSOLDIER_RESULT_SUCCESS = 1;
	static int GenralDrawLength, famousGeneralInfoIdx, famousGeneralInfoSel, FamousGeneralIdx, FamousGenralidx;
	private static int famousGeneral_label_idx;
	private static final String FAMOUS_GENERAL_LABLE = "famousGeneralLable";
	static int FamousGenralListLength;
	/**
	 * The famous-buy codes are another separate set. Here -1 means the role could not be found,
	 * which differs from RESULT_HEALTH_NOT_ENOUGH and RESULT_ERROR even though all three are -1.
	 */
	public static final int FAMOUSBUY_RESULT_SUCCESS = 0;
	/**
	 * 角色不存在
	 */
	public static final int FAMOUSBUY_RESULT_CAN_NOT_FIND_ROLE = -1;
	/**
	 * 角色不是著名武将
	 */
	public static final int FAMOUSBUY_RESULT_ROLE_NOT_FAMOUS = -2;
	/**
	 * 武将卷不足
	 */
	public static final int FAMOUSBUY_RESULT_ITEM_NOT_ENOUGH = -3;
	/**
	 * 金币不足
	 */
	public static final int FAMOUSBUY_RESULT_GOLD_NOT_ENOUGH = -4;
	/**
	 * 其他未知错误
	 */
	public static final int FAMOUSBUY_RESULT_OTHER_FAIL = -5;

	private static short FamousGenralItemLablePos[];
    /**
     * 国家武将著名武将是不是自己已有
     */
    public static boolean isFamous;

	/**
	 * This value continues the GeneralStatus numbering in the 40s. The GenralDrawStatus and
	 * PrisonStatus values declared nearby are held in their own fields, but GenralDrawStatus 45
	 * through 50 still sit close to this range, so check for clashes before adding numbers here.
	 */
	static final byte GeneralStatus_FamousGeneralList = 44;
	static int GenralFlag;
    static boolean isGeneralStatsChange;
    public static boolean isReqBook, isTrainCancel;
    public static final byte SKILLSTATUS_NOSKILL=0,SKILLSTATUS_SKILLLIST=2,SKILLSTATUS_SKILLCHECK=4;
    public static byte comGene_pro,comGene_level;
    public static String comGene_Name;
    public static short[] comGene_Attr;
    static byte comgene_mainidx;

    static boolean GenralUP, GenralDOWN;

    static final byte GeneralStatus_GeneralDrawInfo = 43;
    static final byte GeneralStatus_GeneralDrawList = 42;
    static final byte GenralDrawStatus_SureAgain = 45;
    static final byte GenralDrawStatus_BuySuccess = 46;
    static final byte GenralDrawStatus_ChangeSureAgain = 47;
    static final byte GenralDrawStatus_ChangeSuccess = 48;
    /**
     * PrisonStatus values skip 1, so no constant names a PrisonStatus of 1.
     */
    public static final byte PrisonStatus_Info = 0;
    public static final byte PrisonStatus_rescue = 2;
    public static final byte PrisonStatus_giveup = 3;
    public static final byte PrisonStatus_percharse = 4;
    public static final byte PrisonStatus_relieve = 5;
    static final byte GenralDrawStatus_Recharge = 50;
    static final byte GeneralStatus_GeneralPaySure = 40;
    static final byte GeneralStatus_GeneralPayFail = 38;
    static final byte GeneralStatus_GeneralChangeFail = 32;
    static final byte GeneralStatus_GeneralChangeSure = 34;
    static final byte GeneralStatus_GeneralChangeSureNO = 36;
    static final byte GeneralStatus_CheckGeneralFail = 26;
    static final byte GeneralStatus_CheckGeneralSuccess = 28;

    /**
     * 推选结果通知标识（成功或失败）
     */
    public static final int RECRUIT_RESULT_SUCCESS = 0;
    public static final int RECRUIT_RESULT_FULL = 1;
    public static final int RECRUIT_RESULT_OTHER_ERROR = 2;

    static int CheckSuccessPanelDetination;

    static int CheckSuccessPanelBuy;

    /**
     * 替换英雄成功
     */
    static int CheckSuccessPanelExchange;

    /**
     * 推选的开始时间
     */
    static long popStartTime;

    /**
     * 推选的持续时间
     */
    static long popTime;

    /** 推选武将弹出框位置、长宽. */
    static short popBoxLocx;
    static short popBoxLocy;
    static short popBoxW;
    static short popBoxH;
    public static String resumeStr;
    public static short resumeBoxX;
    public static short resumeBoxY;
    public static short resumeBoxW;
    public static short resumeBoxH;
    static final byte GeneralStatus_GeneralManDrena = 30;
    public static String SKILLILLU;
	static int GenralFlagFirst;

	static int mainState_Idx, mainTabIdx, mainidx;
	static byte statusGeneralExport;

	/**
	 * 装备界面状态
	 */
	static final byte EQUIPSTATUS_POP = 0;
	static final byte EQUIPSTATUS_EQUIPSTORE = 1;
	static final byte EQUIPSTATUS_EUIQPSTRONGER = 2;
	static final byte EQUIPSTATUS_PROP = 3;
	static final byte EQUIPSTATUS_ILLU = 4;
	static final byte EQUIPSTATUS_STRONGERTIP = 5;
	static final byte EQUIPSTATUS_SpecialTIP = 6;
	static final byte EQUIPSTATUS_CheckEquip = 7;
	static final byte EQUIPSTATUS_Mall = 8;
	static final byte EQUIPSTATUS_LIANHUN = 9;
	static byte equip_mainidx, equipStore_mainidx, equipStronger_mainidx, equipStronger_labelidx;
	static int equipType;
	static long[] equipID, equipStoreIDs;

	static byte ReqFamousListEnter;

	public static  short countryFamous_pageMax;
	public static  short countryFamous_page;

  //************************录入国家著名武将所使用的数组*****************************//
    public static short[] countryFamousForces;

	/**
	 * IDs of the generals in the current list; generalIdx points into it. init and getGeneStaus
	 * index it without a length check, so callers must keep it non-empty and keep generalIdx in
	 * range.
	 */
	public static long[] General_IDs;
	/**
	 * Last status read for the selected general. setGeneStatus compares against it to detect a
	 * change, and getGeneStaus overwrites it without raising the change flag.
	 */
	static int General_status;
	static int BW = 2 * GAP_X + 40;
	static int BW2 = 2 * GAP_X + 60;
	static short General_ICON_HEAD = 2126 ; //武将头像
	static short General_Tip_Shuffle = 2759;
	static short General_Tip_SkillIllu = 2762;
	static short General_Tip_Train = 2578;
	static short General_Tip_ChangeName = 2757;
	static short General_Tip_AddExperience = 2746;
	static short General_Tip_AddLoyalty = 2742;
	static short General_Tip_AddHealth = 2747;
	static short General_Tip_Promote = 2760;
	static short General_Tip_AddSoldier = 2758;

	/**
	 * One pair of resource IDs per command, matched by position to Command_Name; both arrays go to
	 * UtilAPI.initBuildCommand together, so entries must be added, removed or reordered in both.
	 */
	static short[][] Command_Res = {{2933,2933},
											{2935,2935},
											{2936,2936},
											{2932,2932},
											{2938,2938},
											{2577,2577},
											{2580,2580},  
											{2562,2562},
											{2578,2578},//培养
											{2565,2565},//晋升
											{2551,2551},//增兵
											{2572,2572},
											{2569,2569},
											{2547,2547},
											{2576,2576},
											{2567,2567},
											{2570,2570},
											{2558,2558},
											{2564,2564},
											{2582,2582},
											{2939,2939},
											{2944,2944},
											{2961,2961}//撤回
											};
		/**
		 * Command identifiers, index-aligned with Command_Res (23 entries each).
		 */
		static String[] Command_Name = {"popup_check",
												"popup_addhealth",
												"popup_addsoldier",
												"popup_fillup",
												"popup_return",
												"small_shuffle",
												"small_add",
												"small_addhealth",
												"small_train",
												"small_promote",
												"small_fillup",
												"small_sure1",
												"small_cancel",
												"small_return",
												"big_advanceone",
												"big_skillillu",
												"small_sure",
												"small_adjust",
												"small_relieve",
												"small_changename",
												"popup_recruit",
												"popup_detail",
												"popup_callback"
												};
		static String[] Commandlist_Name = {"general_commmandlist_popup",
												"General_SURE_CANCEL",
												"General_AdvanceOneLoyal"};
		static String Command_Response = "responsing";
		static String GENERALTABNAME = "generalTabName";
		static byte flushType = 0; //0，招募点数，武将订制信息刷新   1，只刷新招募点数   2，只刷新武将订制信息
		static int GeneralMain_Idx = 2; //0，名字，1：TAB（0,属性，1：状态，2：招兵，3：装备）2：派遣，3:培养，4：进阶，5:返回, 
		/**
		 * Each row holds two resource IDs for one tab of the general screen.
		 */
		static final short [][] GeneralTabLabel = {{2267,2261},{2268,2262},{2269,2263},{2270,2264},{8114,8115}};
		//主界面大小
		static short mainPadPos []  = new short [4];
		//标签位置
		static short mainTabPos []  = new short [4];
		//主页面每一小模块的起始坐标，和高度
		static short mainTabContentPos []  = new short [4];
		static short[] button_changename  = new short [4];
		static short[] button_train   = new short [4];
		static short[] button_promote  = new short [4];
		static short[] button_exped   = new short [4];
		static short[] button_checkequip   = new short [4];
		static short[] button_return   = new short [4];
		/**
		 * Ten slots, filled per attribute list; inner arrays start null until assigned.
		 */
		static short[][][] AttributeButtonlist_pos   = new short [10][][];
		static short[][][] AttributeButtonlist_size   = new short [10][][]; //按钮大小
		static short[][] AttributeButtonlist_res   = new short [10][] ; //按钮资源
		static String attributeListName = "Itemlist_attribute";
		static int     potention   = 0;//当前武力加攻智力加防统率加兵
		static String[] skillIllu = new String[]{SentenceExtraction.getSentenceByTitle(1259,"di_武力加攻",null)
											,SentenceExtraction.getSentenceByTitle(1260,"di_智力加防",null)
											,SentenceExtraction.getSentenceByTitle(1261,"di_统帅加兵",null)
											,SentenceExtraction.getSentenceByTitle(1262,"di_成长值高",null)
											,SentenceExtraction.getSentenceByTitle(1263,"di_在战斗时",null)
											,""
		};
		//武将状态静态显示
		static String GeneralStateInfo = "generalstateinfo";
		static String[] GeneralState = new String[]{
												SentenceExtraction.getSentenceByTitle(77,"di_空闲",null)
												,SentenceExtraction.getSentenceByTitle(621,"di_联网出征",null)
												,SentenceExtraction.getSentenceByTitle(1269,"di_防守",null)
												,SentenceExtraction.getSentenceByTitle(1270,"di_被俘虏",null)
												,SentenceExtraction.getSentenceByTitle(1271,"di_死亡",null)
												,SentenceExtraction.getSentenceByTitle(1272,"di_修炼",null)
												,SentenceExtraction.getSentenceByTitle(1273,"di_作战中",null)
												,SentenceExtraction.getSentenceByTitle(1274,"di_待招募",null)
												,SentenceExtraction.getSentenceByTitle(167,"di_按钮返回",null)
												,"（辞）"};
		//将领改名
		static String newName = "";
		static String trainTimeStr = "0";
		/**
		 * Maps a display slot to an equipment index, e.g. slot 0 reads equipment index 1.
		 */
		static final int[] idxInEquip = new int[]{1,2,0,3};	//0 武器 1 防具2头盔3马
		private static final int[] EQUIP_COLOR	= new int[]{0xd5d3d3,0x23bee5,0x24f009,0xffff00};
		static short[][] metrial = 
		{
			{3,178,198},//luoma
			{34,179,199},//deng
			{35,180,200},//zeyu
			{119,181,201},//sangye
			{120,182,202},//mianma
			{121,183,203},//paper
			{122,184,204},//yang
			{123,185,205},//mie
		};	
		 /** 将领名字颜色 */
		 private static int[] Hero_Grow_Color = {0xD3C9C9,0xC2C900,0xCA1919,0xA326A8,0xFF6600};
		 static String GeneralManDrenation =  SentenceExtraction.getSentenceByTitle(1361,"di_说明勇士令",null); // 招募说明面板文字
		 static String GeneralBelongRole  = "";//预订武将所属玩家
		 static String Infopanel_GenralListDraw = "Infopanel_GenralListDraw";
		 static String GeralDrawList = "GeralDrawList";
		 static String[] CheckCmdName = {"bInput2",};
		 static String[] CheckInput   = {""};
		 private static final short[] resIds_buttons = {2859,2890,2889,2547};
		 /**
		  * Built once at class load with the role name at that moment, so a later name change is
		  * not reflected here.
		  */
		 static String FamousGeneralInfo = SentenceExtraction.getSentenceByTitle(1362, "re_说明包打听", new String[][]{ { "君主名", Role.getName() } });
		 static String InfoPanel_Check = "infopanel_idx";
		/**
		 * 国家著名武将　列表页
		 */
		static String InfoPanel_FamousGeneral = "infopanel_famousgeneral";

		static String Check_Drenation = SentenceExtraction.getSentenceByTitle(1325,"di_取得将领画册",null);
		private static String checkSuccessDec1 = "";
		private static String checkSuccessDec2 = "";
		private static String checkSuccessDec3 = "";
		static String GenralDrawList = "genraldrawlist";//武将预览列表
		static String generanInfo = "generanInfo";
		static final short[][] FamousGeneralInfoTabs = new short[][]
		                                 {{3094,3093},
				                         {3106,3105},
				                         {3102,3101}};
		static String FamousGenralItemList = "FamousGenralItemList";
		private static final short[][] main_lables = new short[][]
		                                 {{12543,8342},//名将在手
				                         {12544,8344}};

		static byte FamousList = 1;
		static byte FamousInfo = 2;
		static byte FamousDrenation = 3;
		static byte FamousVisitSure = 4;
		static String FamousGeneralItemList = "famousgeneralItemlist";
		/** 操作按钮区域 */
		static String FamousGeneralCommonlist = "famousgeneralcommonlist";
		static String famousGeneralInfoCom = "famousGeneralInfoCom";
		static String infoPanelFamousGeneral = "infopanelFamousGeneral";
		/**
		 * Each of these two-level arrays matches one of the single-level famous_* arrays above, with
		 * one extra leading index. Keep the matching arrays the same length at each level so that one
		 * index reaches one general in all of them.
		 */
		static short[][] famous_PageInfos_pre  = new short[2][] ;
		static String[][] famous_Names_pre = new String[2][] ;
		static short[][] famous_Heads_pre = new short[2][] ; 
	    static short[][] famous_Guanhuan_pre = new short[2][] ;
		static byte[][] famous_Levels_pre = new byte[2][] ;
		 static short[][] famous_Forces_pre = new short[2][] ;
		 static short[][] famous_Minds_pre = new short[2][] ;
		 static short[][] famous_Leaderships_pre = new short[2][] ;
		 static short[][] famous_ShowDetailNeedItems_pre = new short[2][] ;
		 static short[][] famous_ShowDetailNeedItemNums_pre = new short[2][] ; // 显示需要道具数量
		 static short[][] famous_ShowDetailNeedGolds_pre = new short[2][] ;
		 static boolean[][] famous_SelfHave_pre = new boolean[2][] ;

		/**
		 * Chooses the entry screen for the selected general: the prison view if captured,
		 * otherwise the command popup. isExit is cleared last so that any exit request from an
		 * earlier session does not close the new one.
		 */
		static void init(){
			int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
			// status 3: the general has been captured
			if(General.getStatus(General_Property, idx)==3){
				UIHandler.isDrawAlph = true;
				initPrison(General_IDs[generalIdx],0);
				GeneralStatus = 26;
			}else{
				// Commands are built only on this branch, so the prison screen starts without
				// them.
				UtilAPI.initBuildCommand(Command_Name,Command_Res,GAP_X);
				GeneralStatus = 0;
				initGeneralPopup(0);
			}
			isExit = false;
			UIHandler.setSecondUIIsAlpha(false);
		}
		/**
		 * Reports whether the last setGeneStatus call saw the status change; it does not read the
		 * status itself.
		 */
		public static boolean isGeneStatusChange(){
			return isGeneralStatsChange;
		}
		/**
		 * Refreshes General_status for the selected general and sets the change flag only if the
		 * value differs from the previous one. An empty ID list returns early and leaves both the
		 * flag and the status unchanged.
		 */
		public static void setGeneStatus(){
			if(General_IDs.length ==0)return;
			isGeneralStatsChange = false;
			int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
			int oldStatus = General_status;
			General_status = General.getStatus(General_Property, idx);
			if(General_status != oldStatus)isGeneralStatsChange = true;
		}
		
		/**
		 * Reads the current status and stores it in General_status, so a following setGeneStatus
		 * reports no change for this update.
		 */
		public static int getGeneStaus(){
			int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
			General_status = General.getStatus(General_Property, idx);
			return General_status;
		}
		/**
		 * One-shot check: returns true once after exit() and clears the flag, so a second call
		 * returns false until exit() is called again.
		 */
		public static boolean getIsExit(){
			if(isExit){
				isExit = false;
				return true;
			}else{
				return false;
			}
		}
		public static void exit(){
			isExit = true;
		}

	// 将领状态 0 将领弹出菜单 1 将领招募 2 将领 6 调整忠诚 7 将领改名字 9 将领技能图鉴 10 将领训练 11
	// 将领解雇 12 道具
	// 13将领调整兵力 14将领加点 15将领训练确认 16正在训练 17将领详细 18 装备 20 召回 22 提升将领忠诚 23 技能 24 抽将
	// 26 牢房 27 将领开除 29 复职 30 名将拜访 31 强化
	static byte GeneralStatus;

	// 将领的fiefId
	static long fiefId;

	// 将领列表的类型
	static byte General_List_Type;

	// 将领的头像 关环 等级 名字 类型
	static short general_Heads[];

	// 将领的属性 武力 智力 统率 成长
	static int General_Attribute[][];

	// 强化按钮的位置 招募按钮的位置
	static short extendButton[];

	// 升级提升最大忠诚度
	static int addLoyMax;

	// 当前选中的将领
	static int generalIdx;

	// 将领数据的类型
	static byte General_Property;

	// 将领加点 以及潜力
	static int addPoint[];

	// 提升忠诚的花费类型 -1 未选择 0 铜钱 1 黄金
	public static byte resumeType;

	// 提升的忠诚点数
	static long levelGeneLoyPoint;

	// 调整兵力
	static int AdjustType;

	// 将领tab中加点按钮
	static int AttributeButtonIdx;

	// 是否弹出购买提示框
	public static boolean IsShowBuy = false;

	// 是否正在购买
	public static boolean IsBuying = false;

	public static void draw() {
		// The dimming rectangle is painted before the state's own UI so that UI appears on top of
		// it.
		if (UIHandler.isDrawAlph) {
			BasePaint.fillAlphaRect(
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
					0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		switch (GeneralStatus) {
		case 0:
			drawGeneralPopup();
			break;
		case 1:
			drawGeneralRecuit();
			break;
		case 2:
			// The buy dialog replaces the list only while both flags are set. IsShowBuy alone
			// means the purchase prompt tip is still being answered in run().
			if (IsShowBuy && IsBuying) {
				FiefManager.drawBuy();
			} else {
				drawGeneral();
			}
			break;
		case 5:
			break;
		case 6:
			CountryManager.drawAdjust();
			break;
		case 7:
			drawGeneralChangeName(0);
			break;
		case 8:
			drawGeneralShuffle();
			break;
		case 9:
			drawGeneralSkillIllu();
			break;
		case 10:
			drawGeneralTrain();
			break;
		case 11:
			UtilAPI.drawComTip();
			break;
		case 12:
			FiefManager.drawProp();
			break;
		case 13:
			CountryManager.drawAdjust();
			break;
		case 15:
			drawGeneralTrainSure();
			break;
		case 16:
			drawGeneralTrainning();
			break;
		case 17:
			drawComGeneralDetail();
			break;
		case 18:
			drawEquip();
			break;
		case 20:
			UtilAPI.drawComTip();
			break;
		case 22:
			if (resumeType == -1)
				drawGeneralProType();
			else
				UtilAPI.drawComTip();
			break;
		case 14:
			UtilAPI.drawComTip();
			break;
		case 23:
			drawSkill();
			break;
		case 24:
			drawGenralDraw();
			break;
		case 26:
			drawPrison();
			break;
		case 27:
			UtilAPI.drawComTip();
			break;
		case 29:
			UtilAPI.drawComTip();
			break;
		case 30:
			drawFamousGeneralVisit();
			break;

		case 31:
			GeneralExtend.draw();
			break;
		}
	}

	public static void destroy() {
		destroyFamousList();
		destroyOwnFamous();
	}

	/**
	 * Runs the shared command list and returns its response without the trailing "2" when it ends
	 * in "2". A response ending in "1" is returned unchanged and also kept in Command_Response.
	 * Anything else gives "no". Command_Response is cleared first, so it only holds a value from
	 * this call.
	 */
	static String runCommandlist(String s) {
		Command_Response = "";
		String response = CommandList.run(s, 3);
		if (response.endsWith("2")) {
			return response.substring(0, response.length() - 1);
		}
		if (response.endsWith("1")) {
			Command_Response = response;
			return response;
		}
		return "no";
	}

	public static int run() {
		switch (GeneralStatus) {
		case 24: // 将领扭蛋
			return runGenralDraw();

		case 26: // 牢房中的叛将
			return runPrison();
		case 1:
			if (UtilAPI.isTip) {

				int cmdIdx = UtilAPI.runComTip();
				if (cmdIdx >= 0) {
					UtilAPI.setIsTip(false);
				}
				return -1;
			
			} else {
				return runGeneralRecuit();
			}
		case 12:
			if (FiefManager.runProp() == 0) {
				// Only PropType 4635 goes back to recruitment. Every other prop rebuilds the
				// general list.
				if (FiefManager.PropType == 4635) {
					GeneralStatus = 1;
				} else {
					UtilAPI.initBuildCommand(Command_Name, Command_Res, GAP_X);
					GeneralStatus = 2;
					// The label index is read before initGeneral, then reapplied afterwards if it
					// was above 0.
					int tabIndex = LablePanel.getSelectIdx("general_labelname");
					setGeneralExport((byte) 0);
					initGeneral();
					if (tabIndex > 0) {
						setMainMenuIdx(tabIndex);
					}
				}
			}
			break;
		case 17:
			String sGeneralName[] = { "comGeneral_recruit", "comGeneral_return" };
			String comTip17 = runComGeneralDetail();
			if (comTip17.equals(sGeneralName[0])) {
				UtilAPI.isTip = true;
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1194, "di_联网招募将领", null));

				// The request uses the general chosen in recruitment (GeneralRecuitIdx), not
				// generalIdx from the owned list.
				generalRecruit(fiefId, RecruitGeneral_IDs[GeneralRecuitIdx]);
				return 0;
			} else if (comTip17.equals(sGeneralName[1])) {
				GeneralStatus = 1;
				initGeneralRecuit();
			} else if (comTip17.equals("")) {

			}
			break;
		case 30:
			int enderBack = runFamousGeneralVisit();
			if (enderBack == 0) {
				GeneralStatus = 1;
				initGeneralRecuit();
			} else if (enderBack != 0) {
				return enderBack;
			}
			break;
		case 31:
			int ret = GeneralExtend.run();
			if (ret == 0) {
				return 0;
			}
			break;
		default:
			// 判断选中的武将
			if (generalIdx < 0 || getGeneStaus() < 0) {
				return 0;
			} else if (getGeneStaus() == 9 && General.getSackRemainTime(0, General
					.getIdx(0, General_IDs[generalIdx])) <= 0) {
				return 0;
			}
			setGeneStatus();

			// 被俘
			if (getGeneStaus() == 3) {
				exit();
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1195,
						"di_提示将领被俘", null));
				return -1;
			}
			switch (GeneralStatus) {
			case 0:
				return runGeneralPopup();
			case 2:
				if (IsShowBuy && IsBuying) {
					if (FiefManager.runBuy() >= 0) {
						IsShowBuy = false;
						IsBuying = false;
						UtilAPI.setIsTip(false);
					}
					return -1;
				} else if (UtilAPI.isTip && IsShowBuy) {
					int cmdIdx = UtilAPI.runComTip();
					if (cmdIdx == 0) {
						IsBuying = true;
						UtilAPI.setIsTip(false);
						// Confirming the prompt switches to the buy flow. Cancelling clears both
						// flags so the list resumes.
						FiefManager.initBuy(286);
					} else if (cmdIdx == 1) {
						IsShowBuy = false;
						IsBuying = false;
						UtilAPI.setIsTip(false);
					}
					return -1;
				} else if (UtilAPI.isTip) {
					if (UtilAPI.runComTip() >= 0) {
						UtilAPI.setIsTip(false);
					}
					return -1;
				} else {
					return runGeneral();
				}
			case 6:
				long getAdjustLoyal = CountryManager.runAdjust();
				if (getAdjustLoyal == -100) {
					GeneralStatus = 2;
				} else {
					if (getAdjustLoyal >= 0) {
						// The chosen loyalty gain is capped at addLoyMax before the cost is
						// computed. A value of -100 from runAdjust means cancel, and other
						// negative values are ignored.
						levelGeneLoyPoint = (getAdjustLoyal > addLoyMax) ? addLoyMax
								: getAdjustLoyal;
						initGeneralProType();
						GeneralStatus = 22;
					}
				}
				break;
			case 22:
				if (resumeType == -1) {
					int proRet = runGeneralProType();
					if (proRet == 0) {
						GeneralStatus = 2;
					} else if (proRet == 1) {
						int j = General.getIdx(General_Property,
								General_IDs[generalIdx]);
						String name = General.getName(General_Property, j);
						int jingBiByFealty = General.getFealtyUpgradeNeed(
								General_Property, j, (int) levelGeneLoyPoint);
						// The check is strict: holding exactly jingBiByFealty coins takes the
						// insufficient branch. That branch drops back to state 2 with resumeType
						// reset to -1.
						if (Role.getCoin() > jingBiByFealty) {
							resumeType = 0;
							String[][] tip = {
									{ "数量", "" + jingBiByFealty },
									{ "将领名", name },
									{ "数量1", "" + levelGeneLoyPoint } };
							UtilAPI.initComBigTip(
									SentenceExtraction.getSentenceByTitle(1196,
											"re_提示铜钱提忠", tip), 0);
						} else {
							resumeType = -1;
							GeneralStatus = 2;
							UtilAPI.setIsTip(true);
							UtilAPI.initComBigTip(
									SentenceExtraction.getSentenceByTitle(1197,
											"re_提示花费铜钱", new String[][] {
													{ "将领名", name },
													{ "数量", "" + levelGeneLoyPoint },
													{ "数量1", "" + jingBiByFealty } }),
									1);
						}
					} else if (proRet == 2) {
						int j = General.getIdx(General_Property,
								General_IDs[generalIdx]);
						String name = General.getName(General_Property, j);
						int jingBiByFealty = General.getFealtyUpgradeNeed(
								General_Property, j, (int) levelGeneLoyPoint);
						// Gold cost is the coin cost divided by 10000, rounded up. For example,
						// 25000 coins costs 3 gold and 20000 costs 2. The floor below means a coin
						// cost of 0 still charges 1 gold.
						int goldCost = (jingBiByFealty / 10000)
								+ (jingBiByFealty % 10000 > 0 ? 1 : 0);
						if (goldCost <= 0) {
							goldCost = 1;
						}
						// Like the coin check, this needs strictly more gold than the cost. Having
						// exactly the cost counts as not enough.
						if (Player.getGold() > goldCost) {
							resumeType = 1;
							String[][] tip = {
									{ "数量", "" + goldCost },
									{ "将领名", name },
									{ "数量1", "" + levelGeneLoyPoint } };
							UtilAPI.initComBigTip(
									SentenceExtraction.getSentenceByTitle(1198,
											"re_提示黄金提忠", tip), 0);
						} else {
							resumeType = -1;
							GeneralStatus = 2;
							UtilAPI.setIsTip(true);
							UtilAPI.initComBigTip(
									SentenceExtraction.getSentenceByTitle(1199,
											"re_提示花费黄金", new String[][] {
													{ "将领名", name },
													{ "数量", "" + levelGeneLoyPoint },
													{ "数量1", "" + goldCost } }), 1);
						}
					}
				} else {
					int genSure = UtilAPI.runComTip();
					if (genSure == 0) {
						generalIncreaseFealty(General_IDs[generalIdx], 0,
								(int) levelGeneLoyPoint, resumeType);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(1200, "di_联网增加忠诚", null));
					} else if (genSure == 1) {
						GeneralStatus = 6;
					}
				}
				break;
			case 7:
				return runGeneralChangeName(0);
			case 8:
				runGeneralShuffle();
				break;
			case 9:
				runGeneralSkillIllu();
				break;
			case 10:
				if (UtilAPI.isTip) {
					if (UtilAPI.runComTip() >= 0) {
						UtilAPI.setIsTip(false);
					}
					return -1;
				} else {
					runGeneralTrian();
				}
				break;
			case 11:
				int tipRet11 = UtilAPI.runComTip();
				if (tipRet11 == 0) {
					GeneralStatus = 27;
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(
							1201, "di_提示解雇将领", null), 0);
					CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
				} else if (tipRet11 == 1) {
					GeneralStatus = 2;
				}
				break;
			case 13:
				long x = CountryManager.runAdjust();
				if (x == -100) {
					GeneralStatus = 2;
				} else if (x >= 0) {
					generalWithSoldier(General_IDs[generalIdx], 0, AdjustType,
							(int) x);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1202, "di_联网调整兵力", null));
				}
				break;
			case 14:
				int tipRet14 = UtilAPI.runComTip();
				if (tipRet14 == 1) {
					GeneralStatus = 2;
				} else if (tipRet14 == 0) {
					// The pending potential goes to one attribute, chosen by (AttributeButtonIdx -
					// 3) / 2. Buttons 3, 5 and 7 map to slots 0, 1 and 2. potention is zeroed
					// first so the same points cannot be added twice.
					addPoint[(AttributeButtonIdx - 3) / 2] += potention;
					potention = 0;
					generalAddPoint(General_IDs[generalIdx], addPoint[0],
							addPoint[1], addPoint[2]);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1203, "di_联网将领加点", null));
					GeneralStatus = 2;
				}
				break;
			case 15:
				if (runGeneralTrainSure() == 0) {
					GeneralStatus = 2;
				}
				break;
			case 16:
				if (runGeneralTrainning() == 0) {
					GeneralStatus = 2;
				}
				break;
			case 18:
				if (runEquip() == 0) {
					GeneralStatus = 2;
				}
				break;
			case 20:
				int tipRet20 = UtilAPI.runComTip();
				if (tipRet20 == 0) {
					Expedition.forceRecall(0, new long[] { General_IDs[generalIdx] });
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1204, "di_联网召回将领", null));
					GeneralStatus = 2;
				} else if (tipRet20 == 1) {
					GeneralStatus = 2;
				}
				break;
			case 23:
				if (runSkill() == 0) {
					GeneralStatus = 2;
				}
				break;
			case 27:
				int tipRet27 = UtilAPI.runComTip();
				if (tipRet27 == 0) {
					generalThrow(General_IDs[generalIdx]);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1205, "di_联网解雇将领", null));

				} else if (tipRet27 == 1) {
					GeneralStatus = 2;
				}
				break;
			case 29:
				int tipRet29 = UtilAPI.runComTip();
				if (tipRet29 == 0) {
					generalREgain(General_IDs[generalIdx]);
					UtilAPI.initComConnectTip("正在请求将领复职...");
				} else if (tipRet29 == 1) {
					GeneralStatus = 2;
				}
				break;
			}
			break;
		}

		return -1;
	}

	static void initGeneralTab(byte listType) {
		initGeneralData(listType);
		// GAP_Y is recomputed here with a 240 divisor, replacing the value first set from 320.
		GAP_Y = 3 * SCREEN_H / 240;
		// 默认选择默认未选中武将
		generalIdx = 0;
		GeneralTab_MainIdx = 0;
		// The box layout is built only once and shared through FiefManager. Later calls reuse it
		// unchanged. The width is SCREEN_W - 20 but never less than 240. On screens narrower than
		// 260 the box can therefore start at a negative x.
		if (FiefManager.contentTabPos == null) {
			short h = (short) SCREEN_H;
			short w = (short) (SCREEN_W - 20);
			w = (short) (w < 240 ? 240 : w);
			short[] bakPos = { (short) ((SCREEN_W - w) / 2),
					(short) ((SCREEN_H - h) / 2), w, h };
			FiefManager.boxBakPos = bakPos.clone();
			bakPos = null;

			short[] mainPos = { (short) (FiefManager.boxBakPos[0] + 10),
					(short) (FiefManager.boxBakPos[1] + 35),
					(short) (FiefManager.boxBakPos[2] - 20),
					(short) (FiefManager.boxBakPos[3] - 70) };
			FiefManager.mainTabPos = mainPos.clone();
			mainPos = null;

			short[] contentPos = { (short) (FiefManager.mainTabPos[0] + 5),
					(short) (FiefManager.mainTabPos[1] + FiefManager.lrH + 5),
					(short) (FiefManager.mainTabPos[2] - 10),
					(short) (FiefManager.mainTabPos[3] - FiefManager.lrH - 10) };
			FiefManager.contentTabPos = contentPos.clone();
			contentPos = null;
		}
		// This shares the FiefManager array itself, not a copy.
		generalTabPos = FiefManager.contentTabPos;

		ItemList.destroy(GENERALTABNAME);
		if (ItemList.newItemList(GENERALTABNAME, generalTabPos) == 0) {
			// One row of height 60 is added per general, and only when the list was created
			// successfully (return 0).
			for (int i = 0; i < General_IDs.length; i++) {
				ItemList.addItem(GENERALTABNAME, 60);
			}
		}

		// 列表高度让出按钮的位置
		ItemList.getPosInfo(GENERALTABNAME)[3] -= UtilAPI.getButtonHeight(8);
		// 按钮
		short btnHeight = (short) UtilAPI.getButtonHeight(8);
		short btnWidth = (short) 80;

		recruitButton = new short[] {
				(short) (FiefManager.mainTabPos[0] + FiefManager.mainTabPos[2]
						- btnWidth - 2),
				(short) (FiefManager.mainTabPos[1] + FiefManager.mainTabPos[3]
						- GAP_Y - btnHeight + 2), btnWidth, btnHeight };

		extendButton = new short[] {
				(short) (FiefManager.mainTabPos[0] + (FiefManager.mainTabPos[2] - btnWidth)
						/ 2),
				(short) (FiefManager.mainTabPos[1] + FiefManager.mainTabPos[3]
						- GAP_Y - btnHeight + 2), btnWidth, btnHeight };
	}

	/**
	 * Only types 0, 1 and 2 are handled. Any other type keeps General_IDs and General_Property
	 * from the previous call. General_Property 1 is used only for type 2 and selects which General
	 * data set the getters read.
	 */
	static void initGeneralData(byte type) {
		General_List_Type = type;
		if (type == 0) {
			General_IDs = General.getFiefGenerals(fiefId, 0);
			General_Property = 0;
		} else if (type == 1) {
			General_IDs = General.getGenerals(0);
			General_Property = 0;
		} else if (type == 2) {
			General_IDs = General.getFiefGenerals(fiefId, 1);
			General_Property = 1;
		}

		int len = General_IDs.length;
		General_Names = new String[len];
		general_Heads = new short[len];
		general_guanhuans = new short[len];
		General_Attribute = new int[len][4];
		General_Types = new String[len];
		General_Levels = new int[len];

		int idx = 0;
		for (int i = 0; i < len; i++) {
			idx = General.getIdx(General_Property, General_IDs[i]);
			general_Heads[i] = General.getHead(General_Property, idx);
			general_guanhuans[i] = General.getGuanhuan(General_Property, idx);
			General_Names[i] = General.getName(General_Property, idx);
			General_Types[i] = General.getProf(General_Property, idx);
			General_Levels[i] = General.getLevel(General_Property, idx);
			// Attribute columns are 0 force, 1 mind, 2 leadership and 3 growing.
			General_Attribute[i][0] = General.getForce(General_Property, idx);
			General_Attribute[i][1] = General.getMind(General_Property, idx);
			General_Attribute[i][2] = General.getLeadership(General_Property,
					idx);
			General_Attribute[i][3] = General.getGrowing(General_Property, idx);

		}
	}

	/**
	 * Returns 1 when recruit is clicked or focused, 2 to leave the list upward, 3 when moving
	 * right from the extend button, and 0 otherwise. GeneralTab_MainIdx is 0 for the list, 1 for
	 * recruit and 2 for extend.
	 */
	static int runGeneralTab() {
		// 点击“招募”
		if (BaseInput.isPointerAction(1, recruitButton[0], recruitButton[1],
				recruitButton[2], recruitButton[3])) {
			GeneralTab_MainIdx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}
		// 点击“强化”
		if (BaseInput.isPointerAction(1, extendButton[0], extendButton[1],
				extendButton[2], extendButton[3])) {
			// 选中强化按钮
			GeneralTab_MainIdx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}

		boolean _isReflesh = false;
		if (GeneralTab_MainIdx == 1) { // 在将领招募上
			if (BaseInput.isSingleKeyPressed(2)) {
				// 移到强化按钮上
				GeneralTab_MainIdx = 2;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// 移到将领列表上
				if (General_IDs.length == 0) {
					// With an empty list, focus cannot move onto the list, so the key leaves the
					// tab instead.
					return 2;
				}
				GeneralTab_MainIdx = 0;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				_isReflesh = true;
			}
		}
		if (GeneralTab_MainIdx == 2) {
			if (BaseInput.isSingleKeyPressed(2)) {
				return 3;
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// 移回招募按钮上
				GeneralTab_MainIdx = 1;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				_isReflesh = true;
			}
		}

		// An empty list forces focus onto the recruit button, and the item list is not run.
		if (General_IDs.length == 0) {
			GeneralTab_MainIdx = 1;
		} else {

			// The return value encodes more than a row index. -1 means leaving upward. A value
			// equal to the length means moving past the last row. 10000 plus a row means a refresh
			// of that row. Values of -100 or below mean a click on row -value - 100, so -105
			// selects row 5.
			int itemListRet = ItemList.runItemList(GENERALTABNAME, 3);
			// 操作武将列表
			generalIdx = itemListRet;

			if (generalIdx == -1) {
				generalIdx = 0;
				return 2;
			} else if (generalIdx == General_IDs.length) {
				// Stepping past the end keeps the last row selected, or 0 if there is none, and
				// moves focus to recruit.
				generalIdx = itemListRet - 1;
				if (generalIdx < 0) {
					generalIdx = 0;
				}
				GeneralTab_MainIdx = 1;
			} else if (generalIdx >= 10000) {
				generalIdx = itemListRet - 10000;
				_isReflesh = true;
			} else if (generalIdx <= -100) { // 点击列表
				GeneralTab_MainIdx = 0;
				generalIdx = -itemListRet - 100;
				return 1;
			}
		}
		// 选中某个将领之后 更新一下数据
		if (_isReflesh) {
			chooseGeneralTab();
		}
		return 0;
	}

	/** 页签区域及按钮位置 */
	static short[] generalTabPos, recruitButton;
	//< 封地
	/** 将领分页 */
	static int GeneralTab_MainIdx;

	/**
	 * 各分页
	 */
	static void chooseGeneralTab() {
		if (GeneralTab_MainIdx == 1) {
			generalFlushList(0);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(51, "di_提示招募将领", null));
		} else if (GeneralTab_MainIdx == 0) {
			FiefManager.status = 4;
			init();
			UIHandler.isDrawAlph = true;
		} else if (GeneralTab_MainIdx == 2) {
			FiefManager.status = 4;
			GeneralExtend.init();
			GeneralStatus = 31;
			isExit = false;
		}
	}

	/**
	 * 绘制页签中各控件
	 */
	static void drawGeneralTab() {
		//将领TAB的列表
		ItemList.drawScroll(GENERALTABNAME, generalTabPos[0] + generalTabPos[2] - 3, generalTabPos[1], generalTabPos[3] - UtilAPI.getButtonHeight(8));
		short initY = ItemList.getPosInfo(GENERALTABNAME)[4];
		int itemNum = ItemList.getItemNum(GENERALTABNAME);
		if (itemNum <= 0) {
			UtilAPI.drawBox(5, generalTabPos[0], generalTabPos[1], generalTabPos[2], generalTabPos[3] - UtilAPI.getButtonHeight(8));
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1206, "di_封地无将", null), generalTabPos[0] + 5, generalTabPos[1] + 10, 8321219, 0, 0);
		} else if (itemNum > 0) {
			// Row height is the list's total content height split evenly over its items, minus 3
			// px of spacing; only reached when itemNum is positive, so the division cannot be by
			// zero.
			int h = ItemList.getPosInfo(GENERALTABNAME)[5] / ItemList.getItemNum(GENERALTABNAME) - 3;
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(generalTabPos[0], generalTabPos[1] - 3, generalTabPos[2], generalTabPos[3] - UtilAPI.getButtonHeight(8));
			// Loops over General_IDs, not itemNum, so the list items and General_IDs are expected
			// to have the same length.
			for (int i = 0; i < General_IDs.length; i++) {
				int y = ItemList.getItemPos(GENERALTABNAME, i) - initY;
				// Only rows that overlap the visible list area are drawn: skip a row whose top is
				// below the area's bottom or whose bottom (y + h) is above its top.
				if (y < generalTabPos[3] - UtilAPI.getButtonHeight(8) && y + h > 0) {
					drawGeneralItem(i, generalTabPos[0] + GAP_X, generalTabPos[1] + ItemList.getItemPos(GENERALTABNAME, i) - initY, generalTabPos[2] - GAP_X * 2, h);
				}
			}
			// Restore the clip saved before the loop so the buttons and counters drawn next are
			// not cut to the list area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

		// Shows generals in this fief over all generals, e.g. "3/10"; the same count is measured
		// to decide whether the text must scroll.
		String selfFiefGeneralTitle = SentenceExtraction.getSentenceByTitle(1207, "di_本封将数", null) + General.getFiefGenerals(fiefId, 0).length
				+ "/" + General.getGenerals(0).length;
		RollField.draw("selfFiefGeneralNum", selfFiefGeneralTitle, generalTabPos[0], recruitButton[1], recruitButton[0]
				- (UtilAPI.ComSecondUI_X + 5) - 5, BasePaint.getStringWidth("本封地将领数:" + General.getFiefGenerals(fiefId, 0).length
				+ "/" + General.getGenerals(0).length) > recruitButton[0] - (UtilAPI.ComSecondUI_X + 5) - 5, 16383799);
		//延长按钮
		UtilAPI.drawButton(extendButton[0], extendButton[1], 8, extendButton[2], 2887, 
				GeneralTab_MainIdx == 2 && FiefManager.mainMenuIdx == 1);
		//招募按钮
		UtilAPI.drawButton(generalTabPos[0], recruitButton[1] - 3, 10, generalTabPos[2], "", false);
		UtilAPI.drawButton(recruitButton[0], recruitButton[1], 8, recruitButton[2], 2766, 
				GeneralTab_MainIdx == 1 && FiefManager.mainMenuIdx == 1);
	}

	/**
	 * 绘制将领list中的某个item
	 * @param idx 索引
	 * @param x 起始坐标
	 * @param y 起始坐标
	 * @param w 宽
	 * @param h 高
	 */
	static void drawGeneralItem(int idx, int x, int y, int w, int h) {
		// 背景、头像
		UtilAPI.drawBox(5, x, y, w, h);
		//itemlist选中的项要加高亮
		boolean isSelect = idx == generalIdx && GeneralTab_MainIdx == 0 && FiefManager.mainMenuIdx == 1;
		BaseRes.drawPng(UtilAPI.getAsynchronousIcon(general_Heads[idx],0) , x + GAP_X, y + (h - BaseRes.getResHeight(General_ICON_HEAD,0)) / 2, 0);
		//光环
		if (general_guanhuans[idx] > 0) {
			int MapID = UIHandler.GetGuanHuanUIEffects(general_guanhuans[idx]);
			if(MapID > 0){
				int ImgX = x + GAP_X + BaseRes.getResWidth(General_ICON_HEAD,0)/2;
				int ImgY = y + (h - BaseRes.getResHeight(General_ICON_HEAD,0))/2 + BaseRes.getResHeight(General_ICON_HEAD,0)/2;
				// Sprite key is per general ID, so each row keeps its own aura animation between
				// frames.
				String key = "GeneralManagerGuanhuan_" + General_IDs[idx];
				BaseRes.newSprite(key, MapID, ImgX, ImgY);
				// Playback is started only when isPlaying reports 1; position is refreshed every
				// frame because the list can scroll.
				if(1 == BaseRes.isPlaying(key)) {
					BaseRes.playSprite(key, 0, -1);
				}
				// Position is set again after newSprite because the row's y changes as the list
				// scrolls.
				BaseRes.setSpriteX(key, ImgX);
				BaseRes.setSpriteY(key, ImgY);
				BaseRes.runSprite(key);
				BaseRes.drawSprite(key, 0);
			}
		}
		int textX = x + BaseRes.getResWidth(General_ICON_HEAD,0) + GAP_X * 2;
		int p = General.getIdx(General_Property, General_IDs[idx]);
		if(p != -1){
			// Name color comes from the general's growth grade; when p is -1 the previous color
			// stays in effect.
			BasePaint.setColor(Hero_Grow_Color[General.getHeroNameColor(General_Property,p)]);
		}
		//名字
		BasePaint.drawString(General_Names[idx], textX, y, 0);
		BasePaint.setColor(isSelect ? 13421772 : UIHandler.SysFontColor[2]);

		// When the general's index cannot be found, the tab data is rebuilt at once and the rest
		// of this row is left undrawn for this frame.
		if(p == -1) {
			initGeneralTab((byte)0);
		} else {
			//等级武将
			String rightStr = "(" + General_Types[idx] + " " + SentenceExtraction
					.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", "" + General_Levels[idx] } }) + ")";
			//绘制状态信息
			if(General.getStatus(0, p) == 3) {
				BasePaint.drawString(rightStr, textX + BasePaint.getStringWidth(General_Names[idx]) + GAP_X, y, 0);
				// 被俘虏显示
				String beCaptive = SentenceExtraction.getSentenceByTitle(1208, "re_提示被人俘虏", 
						new String[][]{{"君主名", General.getBeCaptureRoleNm(General_IDs[idx])}});
				BasePaint.drawString(beCaptive, textX, y + h / 2, 0);
			} else {
				// Status 9 draws its state text in red right after the level text; other states
				// are appended to it in the normal color.
				if(General.getStatus(0, p) == 9) {
					BasePaint.drawString(rightStr, textX + BasePaint.getStringWidth(General_Names[idx]) + GAP_X, y, 0);
					BasePaint.setColor(16711680);
					BasePaint.drawString(GeneralManage.GeneralState[General.getStatus(0, p)], textX + BasePaint.getStringWidth(General_Names[idx]) + BasePaint.getStringWidth(rightStr) + GAP_X, y, 0);
				} else {
					// 正常状态
					BasePaint.drawString(rightStr + GeneralManage.GeneralState[General.getStatus(0, p)], textX + BasePaint.getStringWidth(General_Names[idx]) + GAP_X, y, 0);
				}
				int lineY = y + 20;
				// 兵种
				BasePaint.setColor(isSelect ? 3328089 : UIHandler.SysFontColor[2]);
				long army = General.getArmys(General_Property, p);
				// The return value is discarded; the troop count shown below is read again with
				// the same army.
				Army.getSoldierNum(army);
				int soldierIdx = Army.getSoldierTypeByGeneralId(General_IDs[idx]);
				String str = null;
				// A negative soldier type means no troops are assigned; the "no troops" text and
				// the placeholder icon 2125 are used instead.
				if (soldierIdx < 0) {
					str = SentenceExtraction.getSentenceByTitle(30, "di_未配兵", null);
				} else {
					str = Army.getSoldierNum(General.getArmys(General_Property, p)) + "/" + General.getArmyMax(General_Property, p) + "(" + Soldier.getName(soldierIdx) + ")";
				}
				BaseRes.drawPng(2008, textX, lineY + (FONT_H - BaseRes.getResHeight(2008, 0)) / 2, 0);
				BasePaint.drawString(str, textX + BaseRes.getResWidth(2008, 0) + GAP_X, lineY, 0);
				// Second info line is placed 16 px below the first.
				lineY += 16;
				BaseRes.drawPng(2007, textX, lineY + (FONT_H - BaseRes.getResHeight(2007, 0)) / 2, 0);
				// 体力
				str = General.getHealth(General_Property, p) + "/" + General.getHealthMax(General_Property, p);
				// Text x uses the width of icon 2013 although icon 2007 is drawn here; the two
				// icons must be the same width for the text to line up.
				BasePaint.drawString(str, textX + BaseRes.getResWidth(2013, 0) + GAP_X, lineY, 0);
				//兵种图片
				if(soldierIdx >= 0) {
					short stickId = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(soldierIdx),1);
					BaseRes.drawPng(stickId, x + w - 5 - BaseRes.getResWidth(stickId, 0), y + h - 5 - BaseRes.getResHeight(stickId, 0), 0);
				} else {
					BaseRes.drawPng(2125, x + w - 5 - BaseRes.getResWidth(2125, 0), y + h - 5 - BaseRes.getResHeight(2125, 0), 0);
				}
			}
			//itemlist选中的项要加高亮
			if (isSelect) {
				// Highlight frame is 1 px wider on each side and 3 px taller above and below than
				// the row box.
				UtilAPI.drawBox(3, x - 1, y - 3, w + 2, h + 6);
			}
		}
	}
	//< 主页 END

	/** 是否请求征兵 */
	static boolean isReqRecruit;

	/** 
	 * 初始化征兵页 
	 */
	static void initGeneralRecuit() {
		//初始化分页按钮
		GeneralRecuitIdx = 0;
		GeneralRecruit_MainIdx = 2;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// Top box holds one text line plus three button rows; e.g. FontH 12, BH 20 gives 12 + 8 +
		// 40 + 20 + 3 = 83.
		BOX1_H = UIHandler.FontH + 8 + BH * 2 + BH + 3;
		// List box gets the content height left after the top box, one bottom button row and 20 px
		// of margins.
		BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - BOX1_H - BH - 20;
		//初始化分页列表
		short[] itemPos = new short[] { (short) (UtilAPI.ComSecondUI_X + GAP_X),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + BOX1_H + 10), (short) (UtilAPI.ComSecondUI_W - 20), (short) BOX2_H
		};
		// The list is destroyed first so a second init does not keep items from the previous
		// visit.
		ItemList.destroy("itemlist_recruit");
		// Items are added only when the list was created successfully and recruit IDs exist;
		// otherwise the list stays empty.
		if (ItemList.newItemList("itemlist_recruit", itemPos) == 0 && RecruitGeneral_IDs != null) {
			for (int i = 0; i < RecruitGeneral_IDs.length; i++) {
				ItemList.addItem("itemlist_recruit", 60);
			}
		}
		ItemList.setFocus("itemlist_recruit", 0);
		//初始化分页按钮
		RecruitPropButton1 = new short[] { (short) (UtilAPI.ComSecondUI_X + BOX_W - BW),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + UIHandler.FontH + 3), (short) BW, (short) BH
		};
		RecruitPropButton = new short[] { (short) (UtilAPI.ComSecondUI_X + BOX_W - BW),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + UIHandler.FontH + 3 + BH + 3), (short) BW, (short) BH
		};
		// Third button sits below the second: the 9 px equals the 3 px offsets of the first two
		// rows plus a 3 px gap after each.
		RecruitPropButton2 = new short[] { (short) (UtilAPI.ComSecondUI_X + BOX_W - BW),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + UIHandler.FontH + 9 + BH * 2), (short) BW, (short) BH
		};
		RecruitFamous = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) BW2, (short) BH
		};
		returnButtonPos = new short[] { (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) BW, (short) BH
		};
		famousVisetButton = new short[] { (short) (UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BW2) / 2), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) BW2, (short) BH
		};

		// Clear the recruit request flag so a new page does not carry a pending request.
		isReqRecruit = false;
	}
	//< 征兵页 End

	/**
	 * Runs one frame of the recruit screen. It returns 0 only when the return entry is activated
	 * and -1 otherwise. GeneralRecruit_MainIdx picks the focused control: 0, 1 and 6 are the three
	 * refresh buttons, 2 is the general list, 3 and 4 are the two famous-general buttons, and 5 is
	 * return.
	 */
	static int runGeneralRecuit() {
		long reFlushTime = Role.getFlushPrepRsRemainTime();
		int runButton = -1;
		// isReqRecruit makes sure only one automatic refresh is sent after the timer runs out.
		// Without it, a new request would go out on every frame while the remaining time stays at
		// or below zero.
		if (reFlushTime <= 0 && !isReqRecruit) {
			isReqRecruit = true;
			GeneralManage.generalFlushList(0);
		}
		runButton = UtilAPI.runButtonSelect();
		boolean selected = false;
		if (runButton == 0) {
			if (BaseInput.isPointerAction(1,
					RecruitPropButton1[0], RecruitPropButton1[1],
					RecruitPropButton1[2], RecruitPropButton1[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 0;
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1,
					RecruitPropButton[0], RecruitPropButton[1],
					RecruitPropButton[2], RecruitPropButton[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 1;
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, RecruitPropButton2[0],
					 RecruitPropButton2[1], RecruitPropButton2[2], RecruitPropButton2[3])){
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 6;
				BaseInput.clearState();
			}
			else if (BaseInput.isPointerAction(1,
					returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
					returnButtonPos[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 5;
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1,
					RecruitFamous[0], RecruitFamous[1], RecruitFamous[2],
					RecruitFamous[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 3;
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1,
					famousVisetButton[0], famousVisetButton[1],
					famousVisetButton[2], famousVisetButton[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 4;
				BaseInput.clearState();
			} 
			else if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 3;
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 5;
				BaseInput.clearState();

			}
			// While the list is focused (index 2), the list consumes up and down itself, so the
			// main key handling is skipped.
			if (GeneralRecruit_MainIdx != 2) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (GeneralRecruit_MainIdx > 0) {
						GeneralRecruit_MainIdx--;
					}
					BaseInput.clearKeyEvent();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					// Keys only step through 0 to 5. Index 6 can only be reached by touching its
					// button.
					if (GeneralRecruit_MainIdx < 5) {
						GeneralRecruit_MainIdx++;
					}
					BaseInput.clearKeyEvent();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					selected = true;
				}
				// The key event is cleared on every frame, even when no handled key was pressed,
				// so a key press is never read twice.
				BaseInput.clearKeyEvent();
			}
			// When the list is empty, the focus must not stay on index 2. Any up or down press
			// steps past it to 1 or 3.
			if (ItemList.getItemNum("itemlist_recruit") <= 0) {
				if (GeneralRecruit_MainIdx == 2) {
					if (BaseInput.isSingleKeyPressed(1)) {
						GeneralRecruit_MainIdx--;
						BaseInput.clearKeyEvent();
					} else if (BaseInput.isSingleKeyPressed(2)) {
						GeneralRecruit_MainIdx++;
						BaseInput.clearKeyEvent();
					}
				}
			} else if (ItemList.getItemNum("itemlist_recruit") > 0) {
				int idx = ItemList
						.runItemList(
								"itemlist_recruit",
								GeneralRecruit_MainIdx == 2 ? 3
										: 2);
				GeneralRecuitIdx = idx;
				// results offset by 10000 confirm an entry, results offset by -100 only focus it
				if (idx == -1) {
					// -1 means the list gave up focus. It goes back to the second refresh button.
					GeneralRecruit_MainIdx = 1;
				} else if (GeneralRecuitIdx == RecruitGeneral_IDs.length) {
					GeneralRecruit_MainIdx = 3;
				} else if (GeneralRecuitIdx >= 10000) {
					selected = true;
					GeneralRecuitIdx = GeneralRecuitIdx - 10000;
				}else if (idx <= -100) {
					// A focus-only result is stored as -(index + 100). For example, -105 gives
					// GeneralRecuitIdx 5, and the focus moves to the list (index 2) without
					// selecting anything.
					GeneralRecuitIdx = -idx-100;
					GeneralRecruit_MainIdx = 2;
				}
			}
		}
		if (runButton == 2 || selected) {
			if (GeneralRecruit_MainIdx == 0) {
				if (Depot.getAmount(172L) > 0) {
					GeneralManage.generalFlushList(2);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(879,"di_\u8054\u7f51\u5c06\u9886\u5217\u8868", null));
				} else {
					// flushType records which refresh to run once the missing prop has been
					// obtained through the prop screen (status 12).
					flushType = 2;
					GeneralStatus = 12;
					FiefManager.initProp(
							new short[] { 172 },
							4635);
					FiefManager.PropItemType = 2;
				}
			} else if (GeneralRecruit_MainIdx == 1) {
				short[] items = Item.getActItems(2);
				int a=0;
				// The action item list may not be loaded yet. In that case a request is sent, and
				// a stays 0, so this press falls through to the prop-purchase branch.
				if (items == null) {
					Item.reqActItemList();
				} else {
					a = Depot.getAmount(items[0]);
				}
				if (a > 0) {
					GeneralManage.generalFlushList(1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(879,"di_\u8054\u7f51\u5c06\u9886\u5217\u8868", null));
				} else {
					flushType = 1;
					GeneralStatus = 12;
					FiefManager .initProp(2,
							4635);
				}
			} else if (GeneralRecruit_MainIdx == 5) {
				// This is the only path that returns 0, which tells the caller to leave the
				// screen.
				return 0;
			} else if (GeneralRecruit_MainIdx == 2) {
				// The attributes are reordered so that element 3 comes first, followed by 0, 1, 2
				// and 4. Each attribute row therefore needs at least five entries.
				GeneralStatus = 17;
				initComGeneralData(RecruitGeneral_Names[GeneralRecuitIdx],
						RecruitGeneral_Types[GeneralRecuitIdx],
						RecruitGeneral_Level[GeneralRecuitIdx], false, new short[]{
								RecruitGeneral_Attribute[GeneralRecuitIdx][3],
								RecruitGeneral_Attribute[GeneralRecuitIdx][0],
								RecruitGeneral_Attribute[GeneralRecuitIdx][1],
								RecruitGeneral_Attribute[GeneralRecuitIdx][2],
								RecruitGeneral_Attribute[GeneralRecuitIdx][4] }, recruiteGeneral_Heads[GeneralRecuitIdx]);
				initComGeneralDetail(1);
			} else if (GeneralRecruit_MainIdx == 3) {
				GeneralStatus = 24;
				GenralDrawStatus = 24;
				initFamousGeneral();
			} else if (GeneralRecruit_MainIdx == 4) {
				GeneralManage.reqFamousList_Country(1, 10);
				GeneralManage.setReqFamousListEnter((byte) 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2592,"di_\u8bf7\u6c42\u56fd\u5bb6\u540d\u5c06\u6570\u636e\u4e2d", null));
			}
			else if(GeneralRecruit_MainIdx==6){
				if (Depot.getAmount(364L) > 0) {
					GeneralManage.generalFlushList(3);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(879,"di_\u8054\u7f51\u5c06\u9886\u5217\u8868", null));
				} else {
					flushType = 3;
					GeneralStatus = 12;
					FiefManager.PropItemType = 2;
					FiefManager.initProp(new short[]{364},
							4635);
				}
			}
			// State is cleared after any activation so that the same press cannot trigger a second
			// action on the next frame.
			BaseInput.clearState();
		}
		return -1;
	}

	/**
	 * Draws the counters box, the six buttons and either the clipped general list or an empty-list
	 * tip. The button label switches between 2899 and 2560 depending on whether the matching prop
	 * is held.
	 */
	static void drawGeneralRecuit() {
		UIHandler.drawComSecondUI((short) 2766);
		int recruitAmount = Depot.getAmount(20L);
		int flushAmount = Depot.getAmount(172L);
		int mustAmount = Depot.getAmount(364L);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		if (recruitAmount > 0) {
			UtilAPI.drawButton(RecruitPropButton[0], RecruitPropButton[1], 8, RecruitPropButton[2], 2899,
					GeneralRecruit_MainIdx == 1);
		} else {
			UtilAPI.drawButton(RecruitPropButton[0], RecruitPropButton[1], 8, RecruitPropButton[2], 2560,
					GeneralRecruit_MainIdx == 1);
		}
		if (flushAmount > 0) {
			UtilAPI.drawButton(RecruitPropButton1[0], RecruitPropButton1[1], 8, RecruitPropButton1[2], 2899,
					GeneralRecruit_MainIdx == 0);
		} else {
			UtilAPI.drawButton(RecruitPropButton1[0], RecruitPropButton1[1], 8, RecruitPropButton1[2], 2560,
					GeneralRecruit_MainIdx == 0);
		}
		UtilAPI.drawButton(RecruitPropButton2[0], RecruitPropButton2[1], 8, RecruitPropButton2[2],
				mustAmount > 0 ? 2899 : 2560, GeneralRecruit_MainIdx == 6);
		UtilAPI.drawButton(RecruitFamous[0], RecruitFamous[1], 8, RecruitFamous[2], 2889,
				GeneralRecruit_MainIdx == 3);
		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547,
				GeneralRecruit_MainIdx == 5);
		UtilAPI.drawButton(famousVisetButton[0], famousVisetButton[1], 8, famousVisetButton[2], 7967,
				GeneralRecruit_MainIdx == 4);
		// This is a full-width bar with no text, placed just above the return button row.
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, returnButtonPos[1] - 5, 10, BOX_W + 5, "", false);
		
		String[] titles = new String[5];
		titles[0] = SentenceExtraction.getSentenceByTitle(1209, "di_\u5c06\u9886\u6570", null) + ":";
		titles[1] = SentenceExtraction.getSentenceByTitle(1810, "di_\u6807\u9898\u5237\u65b0", null) + ":";
		titles[2] = SentenceExtraction.getSentenceByTitle(1210, "di_\u62db\u8d24\u91d1\u699c", null);
		titles[3] = SentenceExtraction.getSentenceByTitle(1211, "di_\u62db\u8d24\u4ee4", null);
		titles[4] = "\u3010 " + Item.getName(364) + "\u3011";
		// The first value is the owned general count over the role maximum, for example "12/30".
		// The second value is the refresh countdown shown as a clock.
		String[] values = {General.getGenerals(0).length + "/" + Role.getRoleNumMax(),
				UtilAPI.secondToClockType((int) Role.getFlushPrepRsRemainTime()),
				flushAmount + SentenceExtraction.getSentenceByTitle(858, "di_\u4e2a", null),
				recruitAmount + SentenceExtraction.getSentenceByTitle(858, "di_\u4e2a", null),
				mustAmount + SentenceExtraction.getSentenceByTitle(858, "di_\u4e2a", null)};
		BasePaint.setColor(3381657);
		BasePaint.drawString(titles[0] + values[0], UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 8, 0);
		// The refresh countdown is right-aligned to the box edge by subtracting its own width.
		BasePaint.drawString(titles[1] + values[1],
				UtilAPI.ComSecondUI_X + BOX_W - BasePaint.getStringWidth(titles[1] + values[1]),
				UtilAPI.ComSecondUI_CONTENT_Y + 8, 0);
		BasePaint.drawString(titles[2] + values[2], UtilAPI.ComSecondUI_X + 10,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H / 4, 0);
		BasePaint.drawString(titles[3] + values[3], UtilAPI.ComSecondUI_X + 10,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H * 2 / 4, 0);
		BasePaint.drawString(titles[4] + values[4], UtilAPI.ComSecondUI_X + 10,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H * 3 / 4, 0);
		
		int listY = BOX1_H + 10 + UtilAPI.ComSecondUI_CONTENT_Y;
		int listX = UtilAPI.ComSecondUI_X + 5;
		ItemList.drawScroll("itemlist_recruit", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, listY, BOX2_H);
		if (ItemList.getItemNum("itemlist_recruit") <= 0) {
			UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, listY, BOX_W, BOX2_H);
			int tipTitle;
			String tipKey;
			// While a refresh request is pending, the empty box shows a waiting text instead of
			// the no-generals text.
			if (isReqRecruit) {
				tipTitle = 1212;
				tipKey = "di_\u62db\u52df\u5217\u8868";
			} else {
				tipTitle = 1213;
				tipKey = "di_\u53ef\u62db\u5c06\u9886";
			}
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(tipTitle, tipKey, null),
					UtilAPI.ComSecondUI_X + 10, listY + 5, 8321219, 0, 0);
		} else {
			short scrollY = ItemList.getPosInfo("itemlist_recruit")[4];
			// Each pane's height is an even share of the list height minus a 3-pixel gap. For
			// example, a height of 300 with 5 entries gives 57. This branch only runs when the
			// count is above zero, so the division is safe.
			int paneH = ItemList.getPosInfo("itemlist_recruit")[5] / ItemList.getItemNum("itemlist_recruit") - 3;
			// The caller's clip is saved here and restored after the loop, so later drawing is not
			// confined to the list area.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X, listY, BOX_W, BOX2_H);
			for (int i = 0; i < ItemList.getItemNum("itemlist_recruit"); i++) {
				int itemPos = ItemList.getItemPos("itemlist_recruit", i);
				int relY = itemPos - scrollY;
				// only panes that overlap the visible list area are drawn
				if (relY < BOX2_H && relY + paneH > 0) {
					drawRecruitGeneralPane(i, listX, itemPos + listY - scrollY,
							ItemList.getPosInfo("itemlist_recruit")[2], paneH);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		BasePaint.setColor(8321219);
	}

	/**
	 * Draws one recruitable general: the portrait is centered vertically, then the name with its
	 * profession, then attribute 3 with a colored grade, then attributes 0, 1 and 2 each placed
	 * after an icon.
	 */
	static void drawRecruitGeneralPane(int idx, int x, int y, int w, int h) {
		UtilAPI.drawBox(5, x, y, w, h);
		// The highlight frame is only shown while the list itself has focus.
		if (idx == GeneralRecuitIdx && GeneralRecruit_MainIdx == 2) {
			UtilAPI.drawBox(3, x - 1, y - 3, w + 2, h + 4);
		}
		short head = UtilAPI.getAsynchronousIcon(recruiteGeneral_Heads[idx], 0);
		BaseRes.drawPng(head, GAP_X + x, (h - BaseRes.getResHeight(head, 0)) / 2 + y, 0);
		int textX = x + GAP_X * 2 + BaseRes.getResWidth(head, 0);
		int textY = y + 3;
		int iconW = BaseRes.getResWidth(2013, 0);
		// The width of "100" reserves room for a three-digit value, so the icons after it line up
		// across panes.
		int numW = BasePaint.getStringWidth("100");
		UtilAPI.drawString(RecruitGeneral_Names[idx] + "[" + General.getProf(RecruitGeneral_Types[idx]) + "]",
				textX, textY, 0, 3381657);
		textY += 20;
		BaseRes.drawPng(2010, textX, textY + 3, 0);
		short leadership = RecruitGeneral_Attribute[idx][3];
		String grade;
		// The grade bands are below 60, 60 to 69, 70 to 79, and 80 or above. Each band sets its
		// own text color before drawing.
		if (leadership < 60) {
			BasePaint.setColor(8321219);
			grade = SentenceExtraction.getSentenceByTitle(1214, "di_\u666e\u901a", null);
		} else if (leadership >= 60 && leadership < 70) {
			BasePaint.setColor(6280918);
			grade = SentenceExtraction.getSentenceByTitle(1215, "di_\u826f\u597d", null);
		} else if (leadership >= 70 && leadership < 80) {
			BasePaint.setColor(15121270);
			grade = SentenceExtraction.getSentenceByTitle(1216, "di_\u4f18\u79c0", null);
		} else if (leadership >= 80) {
			BasePaint.setColor(16383799);
			grade = SentenceExtraction.getSentenceByTitle(1217, "di_\u5353\u8d8a", null);
		} else {
			grade = "";
		}
		String leadText = (int) leadership + "(" + grade + ")";
		int valueX = textX + iconW;
		BasePaint.drawString(leadText, GAP_X + valueX, textY, 0);
		textY += 16;
		int iconY = textY + 3;
		BaseRes.drawPng(2013, textX, iconY, 0);
		UtilAPI.drawString("" + (int) RecruitGeneral_Attribute[idx][0], GAP_X + valueX, textY, 0,
				UIHandler.SysFontColor[2]);
		BaseRes.drawPng(2012, valueX + numW + GAP_X * 2, iconY, 0);
		String secondValue = "" + (int) RecruitGeneral_Attribute[idx][1];
		int secondX = iconW * 2 + textX;
		UtilAPI.drawString(secondValue, secondX + numW + GAP_X * 3, textY, 0, UIHandler.SysFontColor[2]);
		int doubleNumW = numW * 2;
		BaseRes.drawPng(2014, secondX + doubleNumW + GAP_X * 3, iconY, 0);
		UtilAPI.drawString("" + (int) RecruitGeneral_Attribute[idx][2], textX + iconW * 3 + doubleNumW + GAP_X * 4,
				textY, 0, UIHandler.SysFontColor[2]);
	}

	/**
	 * Builds the detail view for the general set by initComGeneralData. The recruit command is
	 * only added when idx is 1, and the return command is always added. Because of this,
	 * initComGeneralData has to run first, so that comGene_icon is set before its height is read.
	 */
	public static void initComGeneralDetail(int idx) {
		String[] name_str = {"comGeneral_recruit", "comGeneral_return" };
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The box leaves room for margins and one button row at the bottom.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - 5 - BH;
		// The old group is destroyed before the commands are created again, so repeated opening
		// does not stack duplicates.
		CommandList.destroy("comGeneral", true);
		Command.newCmd(name_str[0], 8, 2589, 2589, "", BW);
		Command.newCmd(name_str[1], 8, 2547,2547, "", BW);
		
		// Commands are only placed when the group is created with result 0.
		if (CommandList.newCmdGroup("comGeneral") == 0) {
			int up_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			if(idx==1){
				CommandList.addGroupCmd("comGeneral", name_str[0],UtilAPI.ComSecondUI_X + 5,up_y);	
			}
			CommandList.addGroupCmd("comGeneral", name_str[1],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					up_y);
		}
		
		InfoPanel.destroy("comGeneral");
		InfoPanel.newInfoPanel("comGeneral", new short[]{
				(short)(UtilAPI.ComSecondUI_X + 5),
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + 5),
				(short)BOX_W,
				(short)BOX1_H,
		});
		
		int extra_y = BaseRes.getResHeight(comGene_icon, 0) + 5;
		
    	String	str1 = SentenceExtraction.getSentenceByTitle(1218,"di_\u8bf4\u660e\u5c06\u9886", null);
        // The scrollable height is the portrait height plus 5, plus seven text lines, plus the
        // wrapped description height.
        extra_y += FONT_H * 7 + UtilAPI.getStringInRectHeight(str1, BOX_W - 20);
        InfoPanel.setSize("comGeneral", BOX_W, extra_y);
        comgene_mainidx=1;
	}
	
			/**
			 * Only stores the references. The attr array is kept as passed, not copied.
			 */
			public static void initComGeneralData(String name, byte pro, byte elvel,
					boolean isfamous, short[] attr, short head) 
			{
				comGene_Name=name;
				comGene_pro=pro;
				comGene_level=elvel;
				GeneralManage.isFamous=isfamous;
				comGene_Attr=attr;
				comGene_icon=head;	
			}

	/** comGeneralDetail相关**/
	public static short comGene_icon;

	/**comGeneralDetail*/
	public static String runComGeneralDetail(){

		// The panel gives up focus (mainidx becomes 1) when it reports 2, or when it is scrolled
		// to the end while focused. In either case the command bar takes input.
		if(InfoPanel.run("comGeneral", comgene_mainidx == 0 ? 3 : 2) == 2 || 
				(InfoPanel.getPosInfo("comGeneral")[3] >= InfoPanel.getPosInfo("comGeneral")[7] && comgene_mainidx == 0)){
			comgene_mainidx = 1;
			BaseInput.clearState();
		}
		// Pressing key 1 (up) on the first command moves focus back to the scroll panel.
		if(comgene_mainidx == 1 && CommandList.getSelectIdx("comGeneral") == 0 && 
				(BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))){
			comgene_mainidx = 0;
			BaseInput.clearState();
		}
		if(BaseInput.isSingleKeyPressed(262144)){
			comgene_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("comGeneral","comGeneral_return");
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(131072)){
			comgene_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("comGeneral","comGeneral_recruit");
			BaseInput.clearState();
		}
		// A command string that ends in "2" means the command fired. The suffix is removed, and
		// the bare command name is returned to the caller.
		String cmd = CommandList.run("comGeneral", comgene_mainidx != 1 ? 2 : 3);
		if(cmd.endsWith("2")){
			return cmd.substring(0, cmd.length() - 1);
		}
		return "";
	}

	/**comGeneralDetail*/
	public static void drawComGeneralDetail(){

		UIHandler.drawComSecondUI((short) 5976);
		CommandList.draw("comGeneral", comgene_mainidx == 1, false);
		int x = UtilAPI.ComSecondUI_X + 5, y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);
		int offx = x + 5, offy = y + 5;
		
		int iconH = BaseRes.getResHeight(comGene_icon, 0);
		int w = BaseRes.getResWidth(comGene_icon, 0);
		String name = "";
		if(isFamous){
			name = comGene_Name + "(" + SentenceExtraction.getSentenceByTitle(1219, "di_名将", null) +")";
		}else{
			name = comGene_Name;
		}
		BaseRes.drawPng(comGene_icon, offx, offy, 0);
		UtilAPI.drawString(name, offx + w + 5, offy + 3, 0, 16383799);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1220, "di_职业", null) + ":" + General.getProf(comGene_pro),
				offx + w + 5, offy + iconH/2, 0, 13421772);
		offy += (iconH + 5);

		UtilAPI.drawButton(offx - 2, offy - 2, 10, BOX_W - 4, "", false);
		InfoPanel.drawScroll("comGeneral", offx + BOX_W - 15, offy + 3, BOX1_H - iconH - 20);
		int [] clip = BasePaint.getClip();
		BasePaint.setClip(offx, offy - 3, BOX_W, BOX1_H - iconH - 20);
		// Rows scroll by the panel's offset. The clip set just above hides rows that fall outside
		// the box, and the original clip is restored at the end.
		int y1 = offy - InfoPanel.getPosInfo("comGeneral")[5];
		// iiconID and the iconID taken from it in the loop are not used for drawing. Only the name
		// and value strings are painted.
		short [] iiconID = new short[]{-1, 2010, 2013, 2012, 2014, -1};
		String [] attrName = new String[]{SentenceExtraction.getSentenceByTitle(223, "di_等级", null) + ":",
				SentenceExtraction.getSentenceByTitle(1995, "di_标题成长", null) + ":"
				,SentenceExtraction.getSentenceByTitle(1221, "di_武力", null) + ":"
				,SentenceExtraction.getSentenceByTitle(1222, "di_智力", null) + ":"
				,SentenceExtraction.getSentenceByTitle(1223, "di_统帅", null) + ":"
				,SentenceExtraction.getSentenceByTitle(1224, "di_突围", null) + ":"
		};
		String [] attrAdd = new String[]{
				"" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", "" + (int)comGene_level}})
				, "" + comGene_Attr[0]
				, "" + comGene_Attr[1]
				, "" + comGene_Attr[2]
				, "" + comGene_Attr[3]
				, "" + comGene_Attr[4]
		};
		// The six rows pair attrName[i] with attrAdd[i]. comGene_Attr must therefore hold at least
		// 5 entries (indices 0 to 4).
		for(int i = 0; i < 6; i++){
			short iconID = iiconID[i];
			UtilAPI.drawString(attrName[i], offx + 0 + 3, y1 + FONT_H * i - 3, 0, 3381657);
			UtilAPI.drawString(attrAdd[i], offx + 0 + BasePaint.getStringWidth(attrName[i]) + 3, 
					y1 + FONT_H * i, 0, 8321219);
		}
		y1 += (FONT_H * 6);
		BasePaint.setColor(3328089);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1225, "di_将领说明", null) + "\n"
				+ SentenceExtraction.getSentenceByTitle(1218, "di_说明将领", null), offx, y1, offx, 
				offy, BOX_W - 20, BOX1_H - iconH - 20);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	
	/** comGeneralPrison 相关*/
	public static byte PrisonStatus;

	/**comGeneralPrison*/
	public static void initPrison(long prison_ID,int isPrisonOwn_){
		
		initPrisonData(prison_ID, isPrisonOwn_);
		initGeneralPrison();
		PrisonStatus = 0;
		UIHandler.isDrawAlph = true;
	}
	
	public static void initPrisonData(long prison_ID,int isPrisonOwn_){
		Prison_ID = prison_ID;
		isPrisonOwn = (byte)isPrisonOwn_;
	}
	
	/**全局*/
	public static int runPrison(){
		
		// Every frame, the code first checks that the prisoner still exists in the list chosen by
		// isPrisonOwn. If it is gone, a tip is shown and 0 is returned so the caller closes the
		// screen.
		if(General.getIdx(isPrisonOwn, Prison_ID)<0){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2076, "di_将领不存在", null));
			return 0;
		}
		// PrisonStatus values are 0 = list, 2 = rescue payment choice, 3 = give-up confirm, 4 =
		// persuade payment choice, 5 = release confirm. Status 1 is never handled, so it falls
		// through and returns -1 without drawing.
		switch (PrisonStatus) {
		case 0:
			return runGeneralPrison();
		case 2:
			int state = runGeneralResume();
			if(state == 0){
				PrisonStatus = 0;
			}else if(state == 1){
				// Rescue (state 1 = copper, state 2 = gold) checks the cost against the player's
				// balance before sending. If the balance is short, the screen returns to the
				// prison list with a tip, and no request is sent.
				if(FiefManager.PrisonNeedCoin > Role.getCoin()){
					PrisonStatus = 0;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
				}else{
					// Opcode 4664 is the rescue request. The last argument selects the payment: 0
					// for copper, 1 for gold.
					FiefManager.prisonerAct(4664, fiefId, Prison_ID, 0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1226, "di_联网营救俘虏", null));
				}
			}else if(state == 2){
				if(FiefManager.PrisonNeedGold > Player.getGold()){
					PrisonStatus = 0;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
				}else{
					FiefManager.prisonerAct(4664, fiefId, Prison_ID, 1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1226, "di_联网营救俘虏", null));
				}
			}
			break;
		case 3:
			state = UtilAPI.runComTip();
			if(state == 0){
				// Confirming the give-up tip (state 0) sends opcode 4667 and returns to the list
				// at once. Any later result arrives through the connect tip.
				FiefManager.prisonerAct(4667, fiefId, Prison_ID, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1227, "di_联网放弃将领", null));
				PrisonStatus = 0;
			}else if(state == 1){
				PrisonStatus = 0;
			}
			break;
		case 4:
			state = runGeneralResume();
			if(state == 0){
				PrisonStatus = 0;
			}else if(state == 1){
				if(FiefManager.PrisonNeedCoin > Role.getCoin()){
					PrisonStatus = 0;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
				}else{
					// Opcode 4660 is used for persuasion, with the same copper/gold flag as
					// rescue. The cost checks match case 2, but the prompt text differs.
					FiefManager.prisonerAct(4660, fiefId, Prison_ID, 0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1228, "di_联网劝降俘虏", null));
				}
			}else if(state == 2){
				if(FiefManager.PrisonNeedGold > Player.getGold()){
					PrisonStatus = 0;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
				}else{
					FiefManager.prisonerAct(4660, fiefId, Prison_ID, 1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1228, "di_联网劝降俘虏", null));
				}
			}
			break;
		case 5:
			state = UtilAPI.runComTip();
			if(state == 0){
				// Confirming release sends opcode 4662. The generic tip is reused, with a prompt
				// made by runGeneralPrison.
				FiefManager.prisonerAct(4662, fiefId, Prison_ID, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1229, "di_联网释放俘虏", null));
				PrisonStatus = 0;
			}else if(state == 1){
				PrisonStatus = 0;
			}
			break;
		}
		// -1 means the screen stays open. Only the return command and a missing general produce 0.
		return -1;
	}
	
	/**全局*/
	public static void drawPrison(){
		
		switch (PrisonStatus) {
		case 0:
			drawGeneralPrison();
			break;
		case 2:
			drawGeneralResume();
			break;
		case 3:
			UtilAPI.drawComTip();
			break;
		case 4:
			drawGeneralResume();
			break;
		case 5:
			UtilAPI.drawComTip();
			break;
		}
	}
	
	/**comGeneralPrison*/
	static void initGeneralPrison(){
		String[] cmdname = new String[]{
				"GeneralPrison_rescue", "GeneralPrison_giveup", "GeneralPrison_return", "GeneralPrison_purchase",  "GeneralPrison_rescue_relieve"
		};

		// The box size is recalculated here so the content sits above a single row of buttons of
		// height BH.
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		// The group is destroyed before the commands are rebuilt. newCmdGroup then returns 0 only
		// for a new group, so the buttons are added just once.
		CommandList.destroy("GeneralPrison",true);
		Command.newCmd(cmdname[0], 8, 3221, 3221, "", BW2);
		Command.newCmd(cmdname[1], 8, 3212, 3212, "", BW2);
		Command.newCmd(cmdname[2], 8, 2547, 2547, "返回", BW);
		Command.newCmd(cmdname[3], 8, 2593, 2593, "劝降", BW);
		Command.newCmd(cmdname[4], 8, 2595, 2595, "释放", BW);
		if(CommandList.newCmdGroup("GeneralPrison") == 0){
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			// For the player's own captured general (isPrisonOwn == 0), the buttons are rescue and
			// give-up. For a captive the player holds, they are persuade and release. Return is
			// always last.
			if(isPrisonOwn == 0){
				CommandList.addGroupCmd("GeneralPrison", cmdname[0], UtilAPI.ComSecondUI_X + 5, y);
				CommandList.addGroupCmd("GeneralPrison", cmdname[1], ((SCREEN_W - BW2)/2), y);
			}else {
				CommandList.addGroupCmd("GeneralPrison", cmdname[3], UtilAPI.ComSecondUI_X + 5, y);
				CommandList.addGroupCmd("GeneralPrison", cmdname[4], ((SCREEN_W - BW)/2), y);
			}
			
			CommandList.addGroupCmd("GeneralPrison", cmdname[2], 
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y);
		}
		
		InfoPanel.destroy("GeneralPrison");
		InfoPanel.newInfoPanel("GeneralPrison", new short[]{(short)(UtilAPI.ComSecondUI_X + 10),
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + 10), (short)(UtilAPI.ComSecondUI_W - 25), (short)(BOX1_H - 10)});
		// The scroll content height is fixed at 15 text lines.
		int h = FONT_H * 15;
		InfoPanel.setSize("GeneralPrison", UtilAPI.ComSecondUI_W - 25, h);
		
		prison_mainidx = 1;
	}
	
	/**comGeneralPrison*/
	static int runGeneralPrison(){
		
		// While a blocking tip is shown, the tip gets all input. Panel and command handling resume
		// after it is dismissed.
		if(UtilAPI.isTip){
			int state = UtilAPI.runComTip();
			if(state == 0){
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		
		int state = InfoPanel.run("GeneralPrison", prison_mainidx == 0 ? 3 : 2);
		if(state == 2 || InfoPanel.getPosInfo("GeneralPrison")[3] >= InfoPanel.getPosInfo("GeneralPrison")[7]){
			prison_mainidx = 1;
			// Input is only cleared when the panel itself gave up focus. This keeps the same key
			// from also triggering a command in this frame.
			if(state == 2){
				BaseInput.clearKeyEvent();
			}
		}
		// The shortcut keys jump the selection: 131072 to the first command, 262144 to the last
		// (return).
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("GeneralPrison", 0);
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("GeneralPrison", CommandList.getCmdNum("GeneralPrison") - 1);
			BaseInput.clearState();
		}
		
		if(prison_mainidx == 1 && CommandList.getSelectIdx("GeneralPrison") == 0 && 
				BaseInput.isSingleKeyPressed(1) ){
			prison_mainidx = 0;
			BaseInput.clearState();
		}
		
		String cmd = CommandList.run("GeneralPrison", (prison_mainidx == 1 ? 3 : 2));
		if(cmd.endsWith("2")){
			String[] cmdname = new String[]{
					"GeneralPrison_rescue", "GeneralPrison_giveup", "GeneralPrison_return", "GeneralPrison_purchase",  "GeneralPrison_rescue_relieve"
			};
			
			cmd = cmd.substring(0, cmd.length() - 1);
			int generalIdx = General.getIdx(isPrisonOwn, Prison_ID);
			if(cmd.equals(cmdname[0])){
				// Rescue and persuade each have a cooldown given in milliseconds. It is divided by
				// 1000 before being formatted as a clock string.
				if(General.getSaveRemainTime(generalIdx) > 0){
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1230, "di_再次营救", null) 
							+ UtilAPI.secondToClockType(General.getSaveRemainTime(generalIdx)/1000), 1);
					UtilAPI.setIsTip(true);
				}else{
					// The first argument of reqPrisonerCtrlInfo selects the cost query: 1 for
					// rescue, 0 for persuade.
					FiefManager.reqPrisonerCtrlInfo(1, Prison_ID);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1231, "di_联网营救消耗", null));
				}
			}else if(cmd.equals(cmdname[1])){
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1232, "di_放弃被俘", null) 
						+ General.getName(isPrisonOwn, generalIdx), 0);
				PrisonStatus = 3;
			}else if(cmd.equals(cmdname[2])){
				CommandList.destroy("GeneralPrison",true);
				return 0;
			}else if(cmd.equals(cmdname[3])){
				// Persuasion is refused when the fief already holds the maximum number of
				// generals.
				if(General.getFiefGenerals(fiefId, 0).length == Role.getRoleNumMax()){
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1233, "di_提示将领上限", null), 1);
					UtilAPI.setIsTip(true);
				}else if(General.getLureRemainTime(generalIdx) > 0){
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1234, "di_再次劝降", null)
							+ UtilAPI.secondToClockType(General.getLureRemainTime(generalIdx)/1000), 1);
					UtilAPI.setIsTip(true);
				}else{
					FiefManager.reqPrisonerCtrlInfo(0, Prison_ID);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1235, "di_联网劝降消耗", null));
				}
			}else if(cmd.equals(cmdname[4])){
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2163, "re_放弃俘虏", 
						new String[][]{{"将领名", ""+ General.getName(isPrisonOwn, generalIdx)}}), 0);
				PrisonStatus = 5;
			}
		}
		return -1;
	}

	static int fiefIdx;// 所关联封地的Idx
	static long[] RecruitGeneral_IDs;// 可招募武将的GeneralID
	static int GeneralRecuitIdx;//当前选择招募将领在列表中的Idx

	public static long Prison_ID;// 被关押武将的ID
	public static byte isPrisonOwn;// 为0时显示营救信息，为1时显示所属君主和劝降信息

	static void drawGeneralPrison() {
		if(isPrisonOwn==0){
			UIHandler.drawComSecondUI((short) 3296);
		}else{
			UIHandler.drawComSecondUI((short) 3289);
		}
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5, BOX_W, BOX1_H);
		CommandList.draw("GeneralPrison", true, false);
		int str_x = UtilAPI.ComSecondUI_X + 10;
        int str_y = UtilAPI.ComSecondUI_CONTENT_Y + 10;

        InfoPanel.drawScroll("GeneralPrison", str_x + BOX_W -10, str_y, BOX1_H-6);
		
        // The current clip is saved here and restored at the end of this method, so later drawing
        // is not confined to the info box.
        int[] ClipInfo = BasePaint.getClip();
		BasePaint.setClip(str_x, str_y-3, BOX_W  ,BOX1_H-10);
		// Shifting by the scroll offset moves the content upward while the clip set above keeps it
		// inside the box.
		str_y -= InfoPanel.getPosInfo("GeneralPrison")[5];
		int generalIdx = General.getIdx(isPrisonOwn,Prison_ID);
		int iconRes = UtilAPI.getAsynchronousIcon(General.getHead(isPrisonOwn,generalIdx),0);
		int iconH = BaseRes.getResHeight(iconRes, 0); 
		int iconW = BaseRes.getResWidth(iconRes, 0); 
		// This centres the head icon against three text lines. For example, a font height of 16
		// and an icon height of 40 give an offset of 4.
		BaseRes.drawPng(iconRes, str_x , str_y + (FONT_H*3 - iconH) / 2 , 0);
		String Sentence[][] = null;
		String FiefSentence = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地",Sentence)+":";
		String CitySentence = SentenceExtraction.getSentenceByTitle(2171, "di_所在城",Sentence)+":";
		int generalInfoLine = str_x + iconW + 5;
		String str_Exp = SentenceExtraction.getSentenceByTitle(1236, "di_经验",Sentence);
		String str_Liyalty = SentenceExtraction.getSentenceByTitle(1237, "di_忠诚度",Sentence);
		String str_growing = SentenceExtraction.getSentenceByTitle(1238, "di_成长值",Sentence);
		String str_forcePower = SentenceExtraction.getSentenceByTitle(1221, "di_武力",Sentence)+":";
		String str_Wit = SentenceExtraction.getSentenceByTitle(1222, "di_智力",Sentence)+":";
		String str_command = SentenceExtraction.getSentenceByTitle(1223, "di_统帅",Sentence)+":";
		String str_Captured = SentenceExtraction.getSentenceByTitle(1239, "di_被劝次数",Sentence);
		String str_Salvage = SentenceExtraction.getSentenceByTitle(1240, "di_营救次数",Sentence);
		String str_Salvag_Remaining = SentenceExtraction.getSentenceByTitle(1241, "di_营救剩余",Sentence);
		String str_beCapture = SentenceExtraction.getSentenceByTitle(1244, "di_劝降次数",Sentence);
		String str_beURprison = SentenceExtraction.getSentenceByTitle(1242, "di_将领君主",Sentence);
		String str_beCapture_Remaining = SentenceExtraction.getSentenceByTitle(1243, "di_劝降剩余",Sentence);
		String str_Rescued = SentenceExtraction.getSentenceByTitle(1245, "di_被救次数",Sentence);	
		String name_lv = General.getName(isPrisonOwn,generalIdx)
				+ "("
				+ SentenceExtraction.getSentenceByTitle(2267, "re_等级",
						new String[][] { { "等级", "" + General.getLevel(isPrisonOwn,generalIdx) } })
				+ General.getProf(isPrisonOwn,generalIdx) + ")";
		UtilAPI.drawString(name_lv, generalInfoLine, str_y, 0,
				8321219);
		str_y += FONT_H;
		int FiefLevel = Fief.getLevel(fiefIdx);
		// For value 0 the fief and city come from the capture record of Prison_ID, and otherwise
		// from the fief at fiefIdx.
		if(isPrisonOwn==0){
			UtilAPI.drawString(FiefSentence+General.getBeCaptureFiefNm(Prison_ID),generalInfoLine, str_y, 0, 6280918);
		}else{
			UtilAPI.drawString(FiefSentence+Fief.getName(fiefIdx)+"("+SentenceExtraction.getSentenceByTitle(2267, "re_等级",
				new String[][] { { "等级", "" + FiefLevel } }) + ")",
						generalInfoLine, str_y, 0, 6280918);
		}
			
			long cityId = Fief.getCityId(fiefIdx);
			String CityName = valneRen.data.City.getNames(cityId);
			String CityLevel = valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)).substring(0,
					1);
			str_y += FONT_H;
			if(isPrisonOwn==0){
				UtilAPI.drawString(CitySentence+General.getBeCaptureCityNm(Prison_ID)+"("+CityLevel+","+(int) General.getBeCaptureCityLoc(Prison_ID)[0]+","+(int) General.getBeCaptureCityLoc(Prison_ID)[1]+")",
						generalInfoLine, str_y, 0, 6280918);
			}else{
				UtilAPI.drawString(CitySentence +CityName+ "(" +CityLevel+" "
					+ valneRen.data.City.getCoordinateXs(cityId) + "," +valneRen.data.City.getCoordinateYs(cityId) + ")",generalInfoLine, str_y, 0, 6280918);
			}
		
		str_y += FONT_H;
		BaseRes.drawPng(2524, str_x, str_y, 0);
		str_y += BaseRes.getResHeight(2524, 0);
		if (isPrisonOwn == 0) {
			// The stored remaining time is in milliseconds, and it is converted to seconds for the
			// clock text.
			long lureRemainTime = General.getSaveRemainTime(generalIdx) / 1000;
			String[] generalinfo = { str_Exp, str_Liyalty,
					str_growing, str_forcePower, str_Wit,
					str_command, str_Captured, str_Salvage,
					str_Salvag_Remaining,
					"" };
			String[] generalVal = {
					General.getExp(0,generalIdx) + "/" +General.getExpMax(0,generalIdx),
					General.getFealty(0,generalIdx) + "/"+General.getFealtyMax(0,generalIdx),
					"" + General.getGrowing(0,generalIdx), "" + General.getForce(0,generalIdx),
					"" + General.getMind(0,generalIdx),
					"" + General.getLeadership(0,generalIdx),
					"" + General.getLureTimes(0,generalIdx),  "" + General.getSaveTimes(0,generalIdx),
					"",
					UtilAPI.secondToClockType(lureRemainTime) 
					};
			int generallistInfo = 10;
			
			// 剩余时间已过时不显示最后两行
			if (lureRemainTime <= 0) {
				// Both lists hold ten rows, and the last two are the rescue-remaining label and
				// its clock value. Once the time has run out, both are dropped together so no
				// blank label is left behind.
				generallistInfo = generallistInfo - 2;
			}
			for (int i = 0; i < generallistInfo; i++) {
				UtilAPI.drawString(generalinfo[i], str_x, str_y+BasePaint.getFontHeight() * i, 0,
						3381657);
				UtilAPI.drawString(generalVal[i], str_x
						+ BasePaint.getStringWidth(generalinfo[i]), str_y+ BasePaint.getFontHeight() * i,
						0, 8321219);
			}
		} else {
			long salvageRemainTime = General.getLureRemainTime(generalIdx) / 1000;
			String Gname = General.getOwnRoleName(generalIdx);
			if(Gname.equals("")){
				Gname = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", Sentence);
			}
			String[] generalCampInfo = {str_beURprison, str_Exp,
					str_Liyalty, str_growing, str_forcePower,
					str_Wit, str_command, str_beCapture,
					str_Rescued, str_beCapture_Remaining,
					"" };
			String[] generalCampVal = {
					Gname,
					General.getExp(1,generalIdx) + "/" + General.getExpMax(1,generalIdx),
					General.getFealty(1,generalIdx) + "/" + General.getFealtyMax(1,generalIdx),
					"" + General.getGrowing(1,generalIdx), "" + General.getForce(1,generalIdx),
					"" + General.getMind(1,generalIdx),"" + General.getLeadership(1,generalIdx), 
					"" + General.getLureTimes(1,generalIdx), "" + General.getSaveTimes(1,generalIdx),
					"",
					UtilAPI.secondToClockType(salvageRemainTime) };
			int generalInfo = 11;
			// 剩余时间已过时不显示最后两行
			if (salvageRemainTime <= 0) {
				// This list holds eleven rows, and the last two are the remaining-time label and
				// its clock. They are dropped together when the time has run out.
				generalInfo = generalInfo - 2;
			}
			for (int i = 0; i < generalInfo; i++) {
				UtilAPI.drawString(generalCampInfo[i], str_x,BasePaint.getFontHeight() * i +str_y, 0,
						3381657);
				UtilAPI.drawString(generalCampVal[i], str_x
						+ BasePaint.getStringWidth(generalCampInfo[i]),
						BasePaint.getFontHeight() * i +str_y, 0,
						8321219);
			}

		}

		// Restoring the clip saved at the start keeps the rest of the frame from being cut to the
		// info box.
		BasePaint.setClip(ClipInfo[0], ClipInfo[1], ClipInfo[2], ClipInfo[3]);

	}

	public static void initGeneralResume(String str) {
		resumeBoxW = (short) (UtilAPI.ComSecondUI_W * 4 / 5);
		// The box must be wide enough for two BW2 buttons, one BW button and 10 pixels of padding.
		if (resumeBoxW < BW2 * 2 + BW) {
			resumeBoxW = (short) (BW2 * 2 + BW + 10);
		}
		resumeStr = str;
		// Height is the wrapped text height plus 10 top margin, 15 for inner margins and one
		// button row.
		resumeBoxH = (short) (UtilAPI.getStringInRectHeight(resumeStr,
				resumeBoxW - 15) + 10 + 15 + BH);
		// The box is never shorter than half the panel width, even for short text.
		if (resumeBoxH < UtilAPI.ComSecondUI_W / 2) {
			resumeBoxH = (short) (UtilAPI.ComSecondUI_W / 2);
		}
		resumeBoxX = (short) ((SCREEN_W - resumeBoxW) / 2);
		resumeBoxY = (short) ((SCREEN_H - resumeBoxH) / 2);
		String CommandName[] = {

		"resumutype_gold",

		"resumutype_coin",

		"resumutype_return", };
		// The old group is destroyed first so that re-initialising does not stack duplicate
		// buttons.
		CommandList.destroy("resumutype", true);
		Command.newCmd(CommandName[0], 8, 3217, 3217, "", BW2);// 元宝
		Command.newCmd(CommandName[1], 8, 3218, 3218, "", BW2);// 银两
		Command.newCmd(CommandName[2], 8, 2547, 2547, "返回", BW);
		// Buttons are positioned only when the group was newly created, which is signalled by 0.
		if (0 == CommandList.newCmdGroup("resumutype")) {
			int resumuy = resumeBoxY + resumeBoxH - 5 - BH;
			// Leftover width is halved so the gold button sits between the coin and return
			// buttons. For example, a width of 200 with BW2 50 and BW 60 gives (200-170)/2 = 15.
			int spacegold = (resumeBoxW - (BW2 * 2 + BW + 10)) / 2;
			// Buttons are added in the order coin, gold, return, so selection index 0 is coin and
			// index 1 is gold. runGeneralResume maps these to 1 and 2, and reordering these calls
			// would swap the results.
			CommandList.addGroupCmd("resumutype", CommandName[1], resumeBoxX + 5, resumuy );
			CommandList.addGroupCmd("resumutype", CommandName[0], resumeBoxX + 5 + spacegold + BW2, resumuy);
			CommandList.addGroupCmd("resumutype", CommandName[2], resumeBoxX + resumeBoxW - 5 - BW, resumuy );
		}
	}
	public static int runGeneralResume() {
		String cmdcall = CommandList.run("resumutype", 3);
		// This key moves the selection to the last command, the return button, and clears input so
		// the press is not handled twice.
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("resumutype", CommandList
					.getCmdNum("resumutype") - 1);
			BaseInput.clearState();
		}
		// A command string ending in "2" is taken as an activation, and any other result is
		// ignored this frame.
		if (cmdcall.endsWith("2")) {
			byte selectIdx = CommandList.getSelectIdx("resumutype");
			if (selectIdx == 0) {
				return 1;
			} else if (selectIdx == 1) {
				return 2;
			} else if (selectIdx == 2) {
				// 退出时销毁按钮组
				CommandList.destroy("resumutype", true);
				return 0;
			}
		}
		// -1 means no decision yet, so the dialog stays open.
		return -1;
	}
	
	

	public static void drawGeneralResume()

	{
		UtilAPI.drawBox(4, resumeBoxX, resumeBoxY, resumeBoxW, resumeBoxH);
		UtilAPI.drawBox(5, resumeBoxX + 5, resumeBoxY + 5, resumeBoxW - 10,
				resumeBoxH - 15 - BH);
		CommandList.draw("resumutype", true, true);
		int resumex = resumeBoxX + 10;
		int resumey = resumeBoxY + 10;
		BasePaint.setColor(8321219);
		BasePaint.drawStringRect(resumeStr, resumex, resumey, resumex,
				resumey, resumeBoxW - 20, resumeBoxH - 25 - BH);

	}
	
	//==================================================	
	static void initGeneralPopup(int type){
		// The vertical gap is recomputed from the screen height on every call, before the list
		// size depends on it.
		GAP_Y = 960/SCREEN_H;
		int btnH = UtilAPI.getButtonHeight(7);
		int listH = 0;

		if (type == 0) {
			// Type 0 reserves room for five rows, which is the most the idle branch below can add.
			listH = (btnH + GAP_Y + 5) * 5;
		} else {
			// Both commands are destroyed before being recreated, so repeated opening does not
			// fail or duplicate them.
			Command.destroy(Command_Name[20]);
			Command.destroy(Command_Name[4]);
		// 招募将领、返回	
		Command.newCmd(Command_Name[20],7,Command_Res[20][0],Command_Res[20][1],"",GAP_X*2+50);
		Command.newCmd(Command_Name[4],7,Command_Res[4][0],Command_Res[4][1],"",GAP_X*2+50);
		listH = (btnH + GAP_Y + 5)*2;
		}
		int listW = GAP_X*2 + 50+10;
		CommandList.destroy(Commandlist_Name[0], false);
		// Commands are added only when the list was newly created, which is signalled by 0.
		if( 0==CommandList.newCmdList(Commandlist_Name[0],(SCREEN_W-listW)/2,(SCREEN_H-listH)/2,listW,listH) ){
			if(type==0){
				// The list index is mapped through the stored ID to the general's own index before
				// any lookup.
				int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
				General_status = General.getStatus(General_Property,idx);		
				SoldierType = Army.getSoldierType(General.getArmys(General_Property,idx));// 获取武将兵力类型
				// 获取封地中对应的兵种数目
				int SoldierNum = Fief.getSoldierNumBySoldierType(fiefIdx,
						SoldierType);				
				// A busy general gets dismiss, command 0 and cancel, plus recall only when the
				// status is 2. An idle general can also get the fill command and command 2.
				if (General_status != 0) {
					if(General_status==2){// 召回
						CommandList.addCmd(Commandlist_Name[0], Command_Name[22]);
					}
					CommandList.addCmd(Commandlist_Name[0], Command_Name[1]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[0]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[4]);
				} else {
					// Fill is offered only if a soldier type is assigned and the fief has soldiers
					// of that type.
					if (SoldierType>= 0) {
						if(SoldierNum > 0){
							CommandList.addCmd(Commandlist_Name[0], Command_Name[3]);
						}
					}				
					CommandList.addCmd(Commandlist_Name[0], Command_Name[2]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[1]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[0]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[4]);
				}
			}else{
				CommandList.addCmd(Commandlist_Name[0], Command_Name[20]);//招募将领
				CommandList.addCmd(Commandlist_Name[0], Command_Name[4]);//取消
		
			}
			
		}		
	}
	
	static int runGeneralPopup() {

		String cmd = CommandList.run(Commandlist_Name[0],
				3);
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(Commandlist_Name[0], CommandList
					.getCmdNum(Commandlist_Name[0]) - 1);
			BaseInput.clearState();
		}
		if (cmd.endsWith("2")) {

			// The activation suffix is stripped so the rest can be compared with command names.
			cmd = cmd.substring(0, cmd.length() - 1);
			if (cmd.equals(Command_Name[0])) {
				UIHandler.isDrawAlph = true;
				GeneralStatus = 2;
				setGeneralExport((byte) 0);
				GeneralManage.initGeneral();
			}else if(cmd.equals(Command_Name[1])){//解雇
				int state = General_status;
				// Status 9 means dismissal is already pending, so only a tip is shown.
				if (state == 9) {
					// 状态=待解雇（弹框）
					String tips = SentenceExtraction.getSentenceByTitle(2297,
							"di_提示等待解雇", null);
					UtilAPI.initComTip(tips);
					return 0;
				} else {					
					int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
					// 将领体力满不能卸任
					int MaxForce = General.getHealthMax(General_Property, idx);
					int Force = General.getHealth(General_Property, idx);
					// A general at full health cannot step down, so a tip is shown instead.
					if (Force >= MaxForce) {
						// 将领体力大于满时（弹框）
						String tips = SentenceExtraction.getSentenceByTitle(
								1268, "di_提示体力已满", null);
						UtilAPI.initComTip(tips);
						return 0;
					} else {
						UIHandler.isDrawAlph = true;
						GeneralStatus = 12;
						FiefManager.initProp(5, 4632);
						UIHandler.isDrawAlph = true;
					}
				}
			} else if (cmd.equals(Command_Name[2])) {
				GeneralStatus=2;
				setGeneralExport((byte) 0);
				GeneralManage.initGeneral();
				UIHandler.isDrawAlph = true;
				GeneralManage.setMainMenuIdx(2);
			} else if (cmd.equals(Command_Name[3])) {// 补满兵力
				int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
				SoldierType = Army.getSoldierType(General.getArmys(General_Property,idx));// 获取武将兵力类型

				// 获取带的兵数
				GeneralSoldierNum = Army.getSoldierNum(General.getArmys(General_Property,idx));
				// 可带兵数上限
				long av = General.getArmyMax(General_Property, idx);
				// 获取封地中对应的兵种数目
				int animate_SoldierNum_Fief = Fief.getSoldierNumBySoldierType(fiefIdx, SoldierType);
				// The amount to fill is capped at what the general carries plus what the fief
				// stocks of that type. For example, a max of 1000, carrying 300 and a fief stock
				// of 400 gives 700.
				if (av > (GeneralSoldierNum + animate_SoldierNum_Fief)) {
					av = GeneralSoldierNum + animate_SoldierNum_Fief;
				}
				int soldierType = SoldierType;
				// No soldier type assigned takes priority over the empty-fief check.
				if (soldierType < 0) {
					// 先配兵（弹框）
					String Tips =SentenceExtraction.getSentenceByTitle(1297, "di_提示先配兵",null);
					UtilAPI.initComTip(Tips);
				} else if (animate_SoldierNum_Fief <= 0) {
					// 无可调兵（弹框）
					String Tips =SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵",null);
					UtilAPI.initComTip(Tips);
				} else {
					
					generalWithSoldier(General_IDs[generalIdx],0,	soldierType, (int) av);
					String Tips =SentenceExtraction.getSentenceByTitle(1247, "di_联网补满兵力",null);
					UtilAPI.initComConnectTip(Tips); // 联网								
				}
				// Every fill outcome closes the popup. Tips and the network request are shown on
				// their own.
				return 0;
			} else if (cmd.equals(Command_Name[4])) {// 取消
				return 0;
			} else if (cmd.equals(Command_Name[20])) {// 招募将领
				String Tips =SentenceExtraction.getSentenceByTitle(1194, "di_联网招募将领",null);
				UtilAPI.initComConnectTip(Tips); // 联网
				generalRecruit(fiefId,RecruitGeneral_IDs[GeneralRecuitIdx]); // 列表招募
			} else if (cmd.equals(Command_Name[22])) {// 召回将领
				String Tips =SentenceExtraction.getSentenceByTitle(1204, "di_联网召回将领",null);
				UtilAPI.initComConnectTip(Tips); // 联网
				Expedition.forceRecall(0,new long[]{General_IDs[generalIdx]});
				return 0;
			}

		}
		// -1 keeps the popup open. Branches that open another screen also fall through to here.
		return -1;
	}
	
	static void drawGeneralPopup() {
		UtilAPI.drawBox(4, CommandList.getPosInfo(Commandlist_Name[0])[0]-5, CommandList.getPosInfo(Commandlist_Name[0])[1]-5, CommandList.getPosInfo(Commandlist_Name[0])[2]+10, CommandList.getPosInfo(Commandlist_Name[0])[3]+10);
		CommandList.draw(Commandlist_Name[0],true);
	}

    /**
     * Rebuilds every layout rectangle and the tab panel. It must run after General_List_Type,
     * generalIdx and General_ICON_HEAD are set, because it reads all three.
     */
    static void initGeneral() {
    	int mainPadH;
    	if(UIHandler.getClientUiLimite() == 0) {
    		if (SCREEN_H < 320)mainPadH = SCREEN_H;
    		else {
    			// Worked example: with SCREEN_H = 480 the panel height is (208 + 480) * 195 / 340
    			// = 394 after integer division, so the panel is centred with about 43 px above and
    			// below. Screens under 320 px use the full height instead.
    			mainPadH = ( 208 + UIHandler.SCREEN_H)*195/340;
    		}
    	} else {
    		if (SCREEN_H < 320)mainPadH = SCREEN_H;
    		else {
    			mainPadH = ( 208 + UIHandler.getLimiteH())*195/340;
    		}
    	}
    	// 主界面位置
    	mainPadPos = new short[] {
    			(short) (UtilAPI.ComSecondUI_X), // X位置
    			(short) ((SCREEN_H - mainPadH) / 2), // Y位置
    			(short) UtilAPI.ComSecondUI_W, //宽
    			(short) mainPadH //高
    	};
    	
    	//TAB页位置
    	mainTabPos = new short[] {
    			(short) (mainPadPos[0]), //X坐标
    			(short) (mainPadPos[1] + BaseRes.getResHeight(General_ICON_HEAD, 0) + 10), //Y坐标
    			(short) (mainPadPos[2]), // 宽
    			(short) (mainPadPos[3] - (BaseRes.getResHeight(General_ICON_HEAD, 0) + 10)), //高
    	}; 
    	
    	//主内容位置
    	mainTabContentPos = new short[] {
    			(short) (mainTabPos[0] + 5), //X坐标
    			(short) (mainTabPos[1] + BaseRes.getResHeight(1876, 0) + 5), //Y坐标
    			(short) (mainTabPos[2] - 10), // 宽
    			(short) (mainTabPos[3] - BaseRes.getResHeight(1876, 0) - 12 - UtilAPI.getButtonHeight(8)), //高
    	};
    	
    	//装载TAB页标签
    	LablePanel.destory("general_labelname");
    	// The panel is destroyed before it is recreated so re-entering the screen does not add the
    	// tabs a second time.
    	LablePanel.newLablePanel("general_labelname", mainTabPos); 
    	int labelnumber = GeneralTabLabel.length;
    	// List type 2 shows only the first two tabs, so tabs 2 to 4 cannot be selected for that
    	// list.
    	if (General_List_Type==2) labelnumber=2; 
    	for (int i =0; i < labelnumber; i++) {
    		LablePanel.addTab("general_labelname",GeneralTabLabel[i],null);
    	}
		// Right and bottom edges of the main panel. The name button and the bottom button row are
		// aligned to these.
		int mainpadX=mainPadPos[0] + mainPadPos[2]; 
		int mainpadY=mainPadPos[1] + mainPadPos[3]; 
    	//按钮位置
    	//更改名称
	    button_changename = new short[] {
	    	    (short) (mainpadX - (GAP_X * 2+40)-5), //X坐标
			(short) (mainPadPos[1] + 10), //Y坐标
			(short) (GAP_X * 2+40), // 宽
			(short) (UtilAPI.getButtonHeight(8)), //高
		};
	    //派遣
	    button_exped = new short[] {
	    	    (short) (mainPadPos[0] + 5), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (BW), // 宽
			(short) (BH), //高
		};
	    //训练
	    button_train = new short[] {
	    	    (short) (mainPadPos[0] + 10+BW), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (BW), // 宽
			(short) (BH), //高
		};
	    //进阶
	    button_promote = new short[] {
	    	    (short) (mainPadPos[0] + 15+BW+BW), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (BW), // 宽
			(short) (BH), //高
		};
	    //返回
	    button_return = new short[] {
	    	    (short) (mainPadPos[0] + mainPadPos[2]-BW-5), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (BW), // 宽
			(short) (BH), //高
		};
		//查询派遣武将装备
	    button_checkequip = new short[] {
	    	    (short) (mainPadPos[0] + 5), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (70+GAP_X * 2), // 宽
			(short) (BH), //高
		};
		// Focus starts on dispatch (2). GeneralTab_Idx = -1 makes the first runGeneral see a tab
		// change, so the selected tab's init runs before its run method.
		GeneralMain_Idx = 2;
		GeneralTab_Idx = -1;
		RoleManager.isExpeFromRole = false;
	    IsShowBuy = false;
	    IsBuying = false;
	    // General_IDs[generalIdx] must be a valid entry here. A level of 99 or more picks the
	    // share text for a maxed general.
	    if(General.getLevel(0, General.getIdx(0,General_IDs[generalIdx])) >= 99)
	    	Share.initShareBtn(Share.di_将领满级);
	    else
	    	Share.initShareBtn("");
    }

    //主菜单选项
    public static void setMainMenuIdx(int Idx)
    { 	
    	// Resetting to -1 forces the next runGeneral to treat the selected tab as newly switched
    	// and call its init.
    	GeneralTab_Idx = -1;
    	LablePanel.setSelectIdx("general_labelname",Idx);
    }

    /**
     * Returns 0 to leave the screen (return focus or a negative General_status) and -1 to stay.
     */
    static int runGeneral() { 
    	//基本UI提示
    	if(IsShowHelp) {
    		// While help is shown it takes the whole frame. No other input is processed until
    		// runIllu returns 0.
    		if(UIHandler.runIllu() == 0) 
    			IsShowHelp = false;
    		return -1;
    	}
    	
    	// 设置中间按钮选择
    	int SubState = UtilAPI.runButtonSelect();
    	boolean isAdd = false;
    	
    	// A negative General_status exits at once, before any input is read.
    	if(General_status < 0) return 0;
	        // 判断输入
	        if (SubState == 0 ) { 
	    		// Tab 3 swaps the dispatch/train/promote row for the equipment-check button. Tab 4
	    		// shows no bottom action buttons at all.
	    		if(GeneralTab_Idx == 3){	
	    			if (BaseInput.isPointerAction(1, button_checkequip[0],
	    					button_checkequip[1], button_checkequip[2], button_checkequip[3])) { 
	    				UtilAPI.initButtonSelect();
	    				GeneralMain_Idx = 2;
	    			    BaseInput.clearState();
	    			} 
	    		}
	    		else if(GeneralTab_Idx!=4){
	    			if (BaseInput.isPointerAction(1, button_exped[0],
	    					button_exped[1], button_exped[2], button_exped[3])) { 
	    				UtilAPI.initButtonSelect();
	    				GeneralMain_Idx = 2;
	    			    BaseInput.clearState();
	    			} 
	    			else if (BaseInput.isPointerAction(1, button_train[0],
	    					button_train[1], button_train[2], button_train[3])) { 
	    				UtilAPI.initButtonSelect();
	    				GeneralMain_Idx = 3;
	    			    BaseInput.clearState();
	    			}
	    			else {
	    				if (BaseInput.isPointerAction(1, button_promote[0],
	    						button_promote[1], button_promote[2], button_promote[3])) {
	    					// List type 2 has no promote action, so the tap is ignored.
	    					if(General_List_Type!=2){
	    						UtilAPI.initButtonSelect();
	    						GeneralMain_Idx = 4;
	    					    BaseInput.clearState();
	    					}
	    				}
	    			}
	    		}
	    		if (BaseInput.isPointerAction(1, button_changename[0],
	    				button_changename[1], button_changename[2], button_changename[3])) {
	    			UtilAPI.initButtonSelect();
					GeneralMain_Idx = 0;
				    BaseInput.clearState();
	    		} 
	    		else if (BaseInput.isPointerAction(1, button_return[0],
						button_return[1], button_return[2], button_return[3])) {
					FiefManager.PropItemType = -1;
	    			UtilAPI.initButtonSelect();
		    		GeneralMain_Idx = 5;
				    BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(262144)){
		    		UtilAPI.initButtonSelect();
		    		GeneralMain_Idx = 5;
				    BaseInput.clearState();
				}
	    		else if(BaseInput.isSingleKeyPressed(131072)){
					UtilAPI.initButtonSelect();
					GeneralMain_Idx = 2;
				    BaseInput.clearState();
				}
	    		else {
	    			// Keyboard focus moves here only when a tab's content does not hold focus
	    			// (index 1). Index meanings are listed at GeneralMain_Idx.
	    			if(GeneralMain_Idx != 1) {
	    				if(GeneralTab_Idx == 3){
	    					//向下
    		                if (BaseInput.isSingleKeyPressed(2)) {
    		                	// On tab 3, train and promote are hidden, so moving down from
    		                	// dispatch jumps straight to return.
    		                	if(GeneralMain_Idx==2){
    		                		GeneralMain_Idx=5;		
    		                	}
    		                	else if(GeneralMain_Idx<5)
    		                		GeneralMain_Idx++;
    		                    BaseInput.clearState();
    		                } 
    		                //向上
    		                else if (BaseInput.isSingleKeyPressed(1)){
    		                	if(GeneralMain_Idx==5){
    		                		GeneralMain_Idx=2;		
    		                	}
    		                	else if(GeneralMain_Idx>0)
    		                		GeneralMain_Idx--; 
    		                	BaseInput.clearState();
    		                }
	    				}
	    				else if(GeneralTab_Idx == 4){
	    					//向下
    		                if (BaseInput.isSingleKeyPressed(2)) { 
    		                	// On tab 4 the only moves are name to tab content and return back
    		                	// to tab content.
    		                	if(GeneralMain_Idx==0)
    		                		GeneralMain_Idx++; 	
    		                	BaseInput.clearState();
    		                } 
    		                //向上
    		                else if (BaseInput.isSingleKeyPressed(1)){
    		                	if(GeneralMain_Idx==5)
    		                		GeneralMain_Idx = 1; 
    		                	BaseInput.clearState();
    		                }
	    				}
	    				else{
		    				//向下
	    		                if (BaseInput.isSingleKeyPressed(2)) {
	    		                	// List type 2 skips promote (4) in both directions.
	    		                	if(General_List_Type==2 && GeneralMain_Idx==3){
	    		                		GeneralMain_Idx=5;
	    		                	}else{
	    		                		if(GeneralMain_Idx<5)
	    		                			GeneralMain_Idx++;
	    		                	}
	    		                	BaseInput.clearState();
	    		                } 
	    		                //向上
	    		                else if (BaseInput.isSingleKeyPressed(1)){
	    		                	if(General_List_Type==2 && GeneralMain_Idx==5){
	    		                		GeneralMain_Idx=3;
		    		                }else{
		    		                	if(GeneralMain_Idx>0)
		    		                		GeneralMain_Idx--;
		    		                }
	    		                	BaseInput.clearState();
	    		                }
	    				}
	    				//确认键
	    				if (BaseInput.isSingleKeyPressed(65536)) {
	    					BaseInput.clearState();
	    					isAdd = true;
	    				}
	    			} else if(GeneralTab_Idx == 4){
	    				if (BaseInput.isSingleKeyPressed(65536)) {
	    	                	isAdd = true;
	    	                    BaseInput.clearState();
	    	            } 
	    				
	    			}
	                
	                // Saved so a tab change can be detected after LablePanel.run updates the
	                // selection.
	                int oldTabIdx = GeneralTab_Idx;
	                
	                LablePanel.run("general_labelname" ,3); 
	                GeneralTab_Idx = LablePanel.getSelectIdx("general_labelname");
	                
	                // 默认位置 
	                int panelIdx = GeneralMain_Idx;
	                // The per-tab run method is called only when the tab is unchanged. On a switch
	                // the new tab's init runs first and focus resets to dispatch, or to tab
	                // content for tab 4.
	                if(oldTabIdx == GeneralTab_Idx) {
	                	if(GeneralTab_Idx == 0) {
	                	    panelIdx = runTabAttribute();    
	                	} else if(GeneralTab_Idx == 1) {
	                		panelIdx = runTabState();
	                	} else if(GeneralTab_Idx == 2) {
	                		panelIdx = runTabAddsoldier();
	                	} else if(GeneralTab_Idx == 3) {
	                		panelIdx = runTabEquip(); 
	                	}else if(GeneralTab_Idx == 4) {
	                		panelIdx = runGrowUp();
	                	}
	                    // A tab run method returns -1 to keep the current focus.
	                    if(panelIdx != -1)  {					
		                   GeneralMain_Idx =panelIdx;
	                    }
	                } else { 	
	                	GeneralMain_Idx = 2;
	                	/** 切换 */
	                	 if (GeneralTab_Idx == 0){
	                		 initTabAttribute();
	                	}else if (GeneralTab_Idx == 1) {
	                		initTabState();
	                	} else if (GeneralTab_Idx == 2) {
	                		initTabAddsoldier();
	                	} else if (GeneralTab_Idx == 3) {
	                		initTabEquip();
	                	} 
	                	else if (GeneralTab_Idx == 4) {
	                		GeneralMain_Idx = 1; //选择
	                		initGrowUp();
	                	} 
	                } 
	    		}
        	}
    	
    	//判断输入
    	boolean isEnter = (SubState == 2) || isAdd;
    	if (isEnter) {
    		if (GeneralMain_Idx == 0) { //改名
    			if(General_List_Type==2){
    				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1248, "di_提示俘虏不名", null));
    				return -1;
    			}

				// Status 9 blocks rename, dispatch and train. For promote it instead offers
				// reinstatement (GeneralStatus 29).
				if(General_status == 9){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
					return -1;
				}
				
    			GeneralStatus = 7;//名字
    			initGeneralChangeName();
			} else if (GeneralMain_Idx  == 1) {//TAB
				if(GeneralTab_Idx == 0) {
	        		choosedTabAttribute();
				} else if(GeneralTab_Idx == 1) {
		        	choosedTabState();
		        } else if(GeneralTab_Idx == 2) {
		        	choosedTabAddSoldier();
		        } else if(GeneralTab_Idx == 3) {
		        	choosedTabEquip();
		        }else if(GeneralTab_Idx == 4) {
		        	chooseGrowUp();
		        }
				
			} else if (GeneralMain_Idx ==2) {//派遣
				// On tab 3 the dispatch slot opens the role manager's equipment page instead of an
				// expedition.
				if(GeneralTab_Idx==3){
					GeneralStatus = 18; 
					RoleManager.init();
					equipstatus = 7;
					RoleManager.setMainMenuPanel(4);
					PageMain.setStatus(42);
				}else{
					if(General_status == 9){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
						return -1;
					}
					
					if(General_List_Type!=2){
						
						// The flag selects whose fiefs the expedition starts from. It is cleared
						// after one use so later dispatches fall back to FiefManager.fiefId.
						if(RoleManager.isExpeFromRole){
							RoleManager.status = 12;
							Expedition.init(General.getOwnFiefIds(0, General.getIdx(0,General_IDs[generalIdx])));
							RoleManager.isExpeFromRole = false ;
						}else{
							FiefManager.status = 9;
							Expedition.init(FiefManager.fiefId);
						}
					}
				}
				
			}  else if (GeneralMain_Idx ==3) {//训练
				
				if(General_status == 9){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
					return -1;
				}
				if(General_List_Type!=2){
					// Training is allowed only from status 5 (continue training) or 0 (start
					// training). Other statuses show a tip.
					if(General_status == 5){	    				
						GeneralStatus = 16;
						initGeneralTrainning();
					}else if(General_status == 0){
						GeneralStatus = 10; //训练
						  
						// -1 marks the hourly figures as not yet received until the practice-info
						// request answers.
						onehour_increaseExp = -1;
						onehour_resumeCoin =-1;
						onehour_resumeGold=-1;
						initGeneralTrain();
						reqGeneralPracticeNeedInfo(General_IDs[generalIdx]);
					}else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1249, "di_提示将非空闲", null));							
					}					
				}else{			 
						// For list type 2 the train slot calls FiefManager.prisonerAct on the
						// selected prison entry instead of training.
						FiefManager.prisonerAct(4662, fiefId, FiefManager.Prison_IDs[FiefManager.PrisonList_Idx],0);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1229, "di_联网释放俘虏", null));						
				}
				
				
			} else if (GeneralMain_Idx ==4) {//进阶
				if(General_List_Type!=2){
					if(General_status == 0){
						GeneralStatus = 11; //进阶
						UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1250, "di_提示根据将领", null),0);							
						// Preselects the second command of the tip's command list.
						CommandList.setSelectIdx(UtilAPI.tipCmdListName,1);
					} else if(General_status == 9){
						GeneralStatus = 29; //提示是否确定复职将领
						UtilAPI.initComBigTip("是否确定复职将领。",0);							
					}else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1251, "di_提示不能解雇", null));							
					}					
				}
				
			} else if (GeneralMain_Idx == 5) {
				 return 0;
			}
    	}
    	
    	return -1;
    }

	static int GeneralTab_Idx;//武将标签
	//属性
	static int AttributeListIdx;

	//总绘制
	static void drawGeneral() {
		// While help is shown, it replaces the whole panel.
		if(IsShowHelp){
			UIHandler.drawIllu();return;
		}
		//主窗口
		UtilAPI.drawBox((byte)6, mainPadPos[0], mainPadPos[1], mainPadPos[2], mainPadPos[3]);
		int general_icon = UtilAPI.getAsynchronousIcon(general_Heads[generalIdx], 0);
		BaseRes.drawPng(general_icon, mainPadPos[0]+5, mainPadPos[1]+5, 0);
		if (general_guanhuans[generalIdx] > 0) {
			int frameIdx = UIHandler.GetGuanHuanUIEffects(general_guanhuans[generalIdx]);
			if (frameIdx > 0) {
				int x = BaseRes.getResWidth(general_icon, 0);
				int y = BaseRes.getResHeight(general_icon, 0);
				x = mainPadPos[0] + 5 + x / 2;
				y = mainPadPos[1] + 5 + y / 2;
				// The sprite name includes the general's id, so each general gets its own halo
				// sprite.
				String name = "selfgeneraldetail_guanhuan" + General_IDs[generalIdx];
				BaseRes.newSprite(name, frameIdx, 0, 0);
				// Restarts looped play (-1) whenever isPlaying reports 1.
				if (1 == BaseRes.isPlaying(name)) {
					BaseRes.playSprite(name, 0, -1);
				}
				BaseRes.setSpriteX(name, x);
				BaseRes.setSpriteY(name, y);
				BaseRes.runSprite(name);
				BaseRes.drawSprite(name, 0);
			}
		}
		int txtpad_x = mainPadPos[0]+10+BaseRes.getResWidth(General_ICON_HEAD, 0);
		UtilAPI.drawBox((byte)7, txtpad_x, mainPadPos[1]+5, mainPadPos[2]-(BaseRes.getResWidth(General_ICON_HEAD, 0)+12), BaseRes.getResHeight(General_ICON_HEAD, 0));
		// Splits the spare height into three equal gaps around the two text lines. For example, a
		// 60 px icon with 16 px fonts gives (60-32)/3 = 9.
		int gapy = (BaseRes.getResHeight(General_ICON_HEAD, 0)-BasePaint.getFontHeight()*2)/3;
		UtilAPI.drawString(General_Names[generalIdx], mainPadPos[0]+10+BaseRes.getResWidth(General_ICON_HEAD, 0)+GAP_X, mainPadPos[1]+5+gapy , 0, 8321219);
		UtilAPI.drawString(General_Types[generalIdx]+"("+SentenceExtraction.getSentenceByTitle(2267, "re_等级",new String[][]{ { "等级" ,""+General.getLevel(0, General.getIdx(0, General_IDs[generalIdx]))}})+") ", mainPadPos[0]+10+BaseRes.getResWidth(General_ICON_HEAD, 0)+GAP_X, mainPadPos[1]+5+gapy *2+BasePaint.getFontHeight(), 0, 16383799);
		LablePanel.draw("general_labelname");
		//tab
		switch (GeneralTab_Idx) {
		case 0://属性
			//标签选页背景
			UtilAPI.drawBox((byte)5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			drawTabAttribute();
			break;
		case 1://状态
			UtilAPI.drawBox((byte)5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			drawTabState();
			break;
		case 2://士兵
			UtilAPI.drawBox((byte)5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			drawTabAddsoldier();
			break;
		case 3://装备
			drawTabEquip();
			break;
		case 4://提升
			UtilAPI.drawBox((byte)5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			drawGrowUp();
			break;
		}////*****************************button****************************
		//changename
		UtilAPI.drawButton( button_changename[0], button_changename[1], (byte)8, button_changename[2], Command_Res[19][0], GeneralMain_Idx==0);
		// List type 2 shows only expedition and training. Tab 3 shows only equipment check. Tab 4
		// shows neither.
		if (General_List_Type == 2) 
		{
			//出征
			UtilAPI.drawButton( button_exped[0], button_exped[1], (byte)8, button_exped[2], 2593, GeneralMain_Idx==2);
			//训练
			UtilAPI.drawButton( button_train[0], button_train[1], (byte)8, button_train[2], 2595, GeneralMain_Idx==3);
		} 
		else if(GeneralTab_Idx == 3)
		{
			//查看装备
			UtilAPI.drawButton( button_checkequip[0], button_checkequip[1], (byte)8, button_checkequip[2], 2652, GeneralMain_Idx==2);
		}
		else if (GeneralTab_Idx != 4) 
		{
			int state = General.getStatus(0,General.getIdx(0,General_IDs[generalIdx]));
			if (state == 5) 
			{
				UtilAPI.drawButton( button_train[0], button_train[1], (byte)8, button_train[2], 2904, GeneralMain_Idx==3);
			} 
			else 
			{
				//训练
				UtilAPI.drawButton( button_train[0], button_train[1], (byte)8, button_train[2], 2578, GeneralMain_Idx==3);
			}
			//出征
			UtilAPI.drawButton( button_exped[0], button_exped[1], (byte)8, button_exped[2], 2546, GeneralMain_Idx==2);
			if (state == 9) 
			{
				UtilAPI.drawButton( button_promote[0], button_promote[1], (byte)8, button_promote[2], 2649, GeneralMain_Idx==4);
				// The remaining time comes in milliseconds and is converted to seconds here.
				long remaintime=General.getSackRemainTime(0, General.getIdx(0,General_IDs[generalIdx]))/1000;
				if (remaintime>0) {
					UtilAPI.secondToClockType(remaintime);
				}
				BasePaint.setColor(8321219);
			} else {
				UtilAPI.drawButton( button_promote[0], button_promote[1], (byte)8, button_promote[2], 2649, GeneralMain_Idx==4);
			}
		}
		//exit
		UtilAPI.drawButton( button_return[0], button_return[1], (byte)8, button_return[2], Command_Res[13][0], GeneralMain_Idx==5);
		Share.drawShareBtn(mainTabPos[0] + mainTabPos[2] - BaseRes.getResWidth(10800, 0) - 3, mainTabPos[1] - 3);
	}

	//标签详细初始化
	static void initTabAttribute() {
		//可配点的属性 的前两个动态数据结构不用。
		AttributeButtonlist_pos[0] = new short[1][2]; AttributeButtonlist_size[0] = new short[1][2]; AttributeButtonlist_res[0] = new short[1];
		// Rows 0, 1 and 5 to 9 get one-slot placeholders so that every row is non-null before the
		// flat-index walks. Row 5 is then replaced by the two-button row built in the loop below.
		AttributeButtonlist_pos[1] = new short[1][2]; AttributeButtonlist_size[1] = new short[1][2]; AttributeButtonlist_res[1] = new short[1];
		for (int i = 5; i < 10; i++) {
			AttributeButtonlist_pos[i] = new short[1][2]; AttributeButtonlist_size[i] = new short[1][2]; AttributeButtonlist_res[i] = new short[1];
		}
		// 可配点屏幕的位置
		// 武将可配点的x坐标 加上按钮属性两个字
		int y = 5+mainTabContentPos[1] + FONT_H * 2;
		// Buttons start to the right of the label text plus a three-digit sample, so a value up to
		// 100 fits before them.
		int x = 5+mainTabContentPos[0] + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(405, "di_可配点数", null)+"100");
		AttributeButtonlist_pos[2] = new short[1][2]; AttributeButtonlist_size[2] = new short[1][2]; AttributeButtonlist_res[2] = new short[1];
		AttributeButtonlist_pos[2][0][0] = (short) (x); AttributeButtonlist_pos[2][0][1] = (short)(y);
		AttributeButtonlist_size[2][0][0] = (short)(GAP_X*2 + 40); AttributeButtonlist_size[2][0][1] =(short) UtilAPI.getButtonHeight((byte)8); 
		AttributeButtonlist_res[2][0] = Command_Res[5][0];
		for (int i = 3; i < 6; i++) {
			int h=i-3;
			AttributeButtonlist_pos[i] = new short[2][2]; AttributeButtonlist_size[i] = new short[2][2]; AttributeButtonlist_res[i] = new short[2];
			for (int j = 0; j < AttributeButtonlist_pos[i].length; j++) {
				AttributeButtonlist_pos[i][j][0] = (short)(j*(BaseRes.getResWidth(2089, 0)+5)+x);
				AttributeButtonlist_pos[i][j][1] = (short) (mainTabContentPos[1]+(UIHandler.FontH+3)*4+h*2*(UIHandler.FontH+3)+3);
				AttributeButtonlist_size[i][j][0] = (short)BaseRes.getResWidth(2089, 0); AttributeButtonlist_size[i][j][1] = (short)BaseRes.getResHeight(2089, 0);
			}
		}
		// List type 2 shows 12 rows, and all other types show 10. Only row 2 is taller, at
		// FontH*2.
		int Item_Count = (General_List_Type==2)?12:10;
		short[] padpos = new short[]{mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], (short)(mainTabContentPos[3] - 10)};
		// The old list is destroyed before it is recreated under the same name. Items are added
		// only when creation returns 0.
		ItemList.destroy(attributeListName);
		if(ItemList.newItemList(attributeListName, padpos)==0)
		for (int i = 0; i < Item_Count; i++) {
			if (i == 2) {//可配点那一行较高
				ItemList.addItem(attributeListName, UIHandler.FontH * 4 / 2);
			}else {
				ItemList.addItem(attributeListName, UIHandler.FontH );
			}
		}
		AttributeButtonIdx = 0;
		// The potential points are cached here. choosedTabAttribute then decrements this copy
		// locally for each point it sends.
		potention = General.getPotentialPoint(General_Property, General.getIdx(General_Property, General_IDs[generalIdx])); 
		addPoint = new int[3] ; 
	}
	
	/**
	 * Returns 0, 1, 2 or -1. In list type 2 only the item list is driven. Otherwise the buttons
	 * are run first and then the list, and a list selection moves button focus to the first button
	 * of that row.
	 */
	static int runTabAttribute(){
		if (General_List_Type==2) {
			int status = ItemList.runItemList(attributeListName, 3);
			AttributeListIdx = status;
			if (status == -1) {
				BaseInput.clearState();
				return 0;
			}else if(status == ItemList.getItemNum(attributeListName)){
				BaseInput.clearState();
				return 2;
			}else if (status>=10000) {
				AttributeListIdx = status - 10000;
				BaseInput.clearState();
				return 1;
			}else if(status<=-100){
				AttributeListIdx = -status-100;
				BaseInput.clearState();
				return 1;
			}else {
				BaseInput.clearState();
				return -1;
			}
		}else {
			short[][][] tempbuttonInfo = new short[AttributeButtonlist_pos.length][][];
			short[] pad=ItemList.getPosInfo(attributeListName);
			for (int i = 0; i < AttributeButtonlist_pos.length; i++) {
				tempbuttonInfo[i] = new short[AttributeButtonlist_pos[i].length][2];
				for (int j = 0; j < AttributeButtonlist_pos[i].length; j++) {
					// Hit-testing uses the button positions shifted up by pad[4], so buttons track
					// the list as it scrolls. The stored positions stay unscrolled.
					tempbuttonInfo[i][j][1] = (short) (AttributeButtonlist_pos[i][j][1]-pad[4]);
					tempbuttonInfo[i][j][0] = AttributeButtonlist_pos[i][j][0];
				}
			}
			switch (AttributeButtonIdx) {
			case 0:
				int status = -1;
				if(BaseInput.isSingleKeyPressed(1)){
					status = 0;
				}
				if(status!=-1){
					return status;
				}
				break;
			case 12:
				int state = -1;
				if(BaseInput.isSingleKeyPressed(2)){
					state = 2;
				}
				if(state!=-1){
					return state;
				}
				break;
			default:
				break;
			}
			int idx = UtilAPI.runActionList( AttributeButtonIdx, tempbuttonInfo, AttributeButtonlist_size, 0, 1, (byte)3);
			// runActionList encodes its result as 100+index or -(100+index). Any other value is a
			// plain focus index.
			if(idx>=100) { //选中
				AttributeButtonIdx = idx-100;
				choosedTabAttribute();
			}else if (idx<=-100) { //选中
				AttributeButtonIdx = -idx-100;
				AttributeListIdx = returnButtonListRow( AttributeButtonIdx, AttributeButtonlist_pos);
				// Only rows below 10 can take list focus. The list has 10 items unless
				// General_List_Type is 2.
				if(AttributeListIdx<10 && AttributeListIdx!=-1){
					ItemList.setFocus(attributeListName, AttributeListIdx);
				}
				return 1;
			}else if (AttributeButtonIdx!=idx) {
				AttributeButtonIdx = idx;
				AttributeListIdx = returnButtonListRow( AttributeButtonIdx, AttributeButtonlist_pos);
				if(AttributeListIdx<10 && AttributeListIdx!=-1){
					ItemList.setFocus(attributeListName, AttributeListIdx);
				}
			}
			// 有子层列表
			int listreturn = ItemList.runItemList(attributeListName, 2);
			 if (listreturn<=-100) {
				int num = -listreturn-100;
				AttributeListIdx = num;
				AttributeButtonIdx = returnButtonIdx(num, AttributeButtonlist_pos);
				UtilAPI.releaseButtonSelect();
				return 1;
			}
		}
		return -1;
	}

	static void choosedTabAttribute() {
		 // While a general is waiting to be dismissed (status 9), every attribute action only
		 // shows a tip.
		 if(General_status==9){//等待解雇
			 UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇",null));
			 return;
		 }
		if (AttributeButtonIdx==12) {
			GeneralStatus = 9;
			initGeneralSkillIllu();
		} else if (AttributeButtonIdx==2) {// 推荐点数加点
			GeneralStatus = 12;
			// 打开分配界面
			FiefManager.initProp(3, 4637);
		} else if ((AttributeButtonIdx-3)%2==0&&((AttributeButtonIdx-3)/2)>=0&&((AttributeButtonIdx-3)/2)<3) {// 点击可配点加点 0 武力 2智力 4统帅
			if (potention>0) {
				// addPoint accumulates across clicks, and the running totals for all three stats
				// are sent with each request. It is reset only in initTabAttribute.
				addPoint[(AttributeButtonIdx-3)/2]+=1;
				potention=potention-1;
			//加一点请求
				generalAddPoint(General_IDs[generalIdx] , addPoint[0], addPoint[1], addPoint[2]);
				//tip加点信息
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1203, "di_联网将领加点",null));
			}
		} else if ((AttributeButtonIdx-3)%2==1&&((AttributeButtonIdx-3)/2)>=0&&((AttributeButtonIdx-3)/2)<3) {
			if (potention>0) {//升级所有属性 小tip
				GeneralStatus = 14;
				String[] cmds={SentenceExtraction.getSentenceByTitle(1252, "di_此",null),
								"",
								SentenceExtraction.getSentenceByTitle(1221, "di_武力",null),
								SentenceExtraction.getSentenceByTitle(1222, "di_智力",null),
								SentenceExtraction.getSentenceByTitle(1223, "di_统帅",null),"",""};
				String sentence =  SentenceExtraction.getSentenceByTitle(1253, "re_提示全加属性", new String[][]{
					{"属性类别",cmds[(AttributeButtonIdx/2)>0&&(AttributeButtonIdx/2)<=4?(AttributeButtonIdx/2):0]}
				});
				
				UtilAPI.initComBigTip(sentence , 0);
				// Preselects the second command of the tip's command list.
				CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
			}
		}
	}
	
	/**
	 * Maps a flat button index to the row that owns it. Buttons are counted row by row in array
	 * order. With the layout from initTabAttribute (rows 0, 1 and 2 hold one button each, rows 3
	 * to 5 hold two), flat index 3 or 4 gives row 3 and index 5 gives row 4. An index past the
	 * last button returns -1.
	 */
	static int returnButtonListRow(int AttributeButtonIdx ,short[][][] list) {
		int listidx=-1,btnsIdx=-1;
		for (int i = 0; i < list.length; i++) {
			for (int j = 0; j < list[i].length; j++) {
				btnsIdx++;
				if(btnsIdx==AttributeButtonIdx) {
					listidx=i;
					break;
				}
			}
			if(listidx!=-1){
				return listidx;
			}
		}
		return listidx;
	}
	/**
	 * The inverse of returnButtonListRow: it gives the flat index of the first button in row
	 * listidx by adding up the button counts of every earlier row. With the same layout, row 4
	 * gives 1+1+1+2 = 5. listidx must not exceed list.length.
	 */
	static int returnButtonIdx(int listidx ,short[][][] list) {
		int return_Idx=0;
		for (int i = 0; i < listidx; i++) {
			for (int j = 0; j < list[i].length; j++) {
				return_Idx++;
			}
		}
		return return_Idx;
	}

	static String state_choosedCmdNm;//记录选择的指令
	static void drawTabAttribute() {
		short[] a_posinfo = ItemList.getPosInfo(attributeListName);
		// Scroll offset of the attribute list; every y inside the clipped area subtracts it so
		// rows and buttons move with the scroll.
		int sc_p = a_posinfo[4];
		ItemList.drawScroll(attributeListName, mainTabContentPos[0]+mainTabContentPos[2]-7, mainTabContentPos[1]+5, ItemList.getPosInfo(attributeListName)[3]);
		// The previous clip is saved here and restored after the text is drawn, so the skill popup
		// below is not cut off by the list bounds.
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(mainTabContentPos[0], mainTabContentPos[1]+5, mainTabContentPos[2], ItemList.getPosInfo(attributeListName)[3]);
		//选中框
		if (((AttributeListIdx == 0)||(AttributeListIdx == 1)||((AttributeListIdx > 5) && (AttributeListIdx<10))||(General_List_Type==2)) && (GeneralMain_Idx == 1))
			UtilAPI.drawButton(mainTabContentPos[0]+5, (mainTabContentPos[1]+5 + ItemList.getItemPos(attributeListName, AttributeListIdx)) - sc_p,
					12, mainTabContentPos[2]-15, "", false);
		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		//buttonlist
		if (General_List_Type!=2) {
			UtilAPI.drawButton(AttributeButtonlist_pos[2][0][0], (AttributeButtonlist_pos[2][0][1]-sc_p), 8, 
					AttributeButtonlist_size[2][0][0], AttributeButtonlist_res[2][0], AttributeButtonIdx==2 ? true:false);
			//按钮栏
			short[][] szBtnIcons = {{2090,2088},{2094,2093}};//0为未选中，1为选中
			int btn_w = BaseRes.getResWidth(2089,0);
			int btn_h = BaseRes.getResHeight(2089,0);
			for(int i=3;i<6;i++) {
				for(int j=0;j<AttributeButtonlist_pos[i].length;j++) {
					BaseRes.drawPng(2089, AttributeButtonlist_pos[i][j][0], AttributeButtonlist_pos[i][j][1]-sc_p, 0);
					// Size is taken from the selected icon and used to center both states, so the
					// two icons in a pair are expected to share dimensions.
					int icon_w = BaseRes.getResWidth(szBtnIcons[j][1],0);
					int icon_h = BaseRes.getResHeight(szBtnIcons[j][1],0);
					// Maps the 3x2 button grid to AttributeButtonIdx: row i, column j gives
					// (i-3)*2+j+3, so rows 3..5 yield indices 3..8; e.g. i=4, j=1 gives 6.
					if ((i-3)*2+j+3==AttributeButtonIdx) {
						BaseRes.drawPng(szBtnIcons[j][1], AttributeButtonlist_pos[i][j][0]+(btn_w-icon_w)/2
							, AttributeButtonlist_pos[i][j][1]+(btn_h-icon_h)/2-sc_p, 0);
					}else {
						BaseRes.drawPng(szBtnIcons[j][0], AttributeButtonlist_pos[i][j][0]+(btn_w-icon_w)/2
								, AttributeButtonlist_pos[i][j][1]+(btn_h-icon_h)/2-sc_p, 0);
					}
				}
			}
		}
		//绘制文字字符串
		String[] drawDatas = {SentenceExtraction.getSentenceByTitle(1254, "di_突围能力", null)
				,SentenceExtraction.getSentenceByTitle(1238, "di_成长值", null)
				,SentenceExtraction.getSentenceByTitle(405, "di_可配点数", null)
				,SentenceExtraction.getSentenceByTitle(1221, "di_武力", null)+":"
				,SentenceExtraction.getSentenceByTitle(2089, "di_攻击", null)+":"
				,SentenceExtraction.getSentenceByTitle(1222, "di_智力", null)+":"
				,SentenceExtraction.getSentenceByTitle(2083, "di_防御", null)+":"
				,SentenceExtraction.getSentenceByTitle(1223, "di_统帅", null)+":"
				,SentenceExtraction.getSentenceByTitle(1255, "di_配兵上限", null)
				,SentenceExtraction.getSentenceByTitle(1256, "di_俸禄", null)
				,SentenceExtraction.getSentenceByTitle(1257, "di_归属君主", null)
				,SentenceExtraction.getSentenceByTitle(1258, "di_所属国", null)};
		String[] values = {""+General.getEscapeAbility(General_Property, idx),""+General.getGrowing(General_Property, idx)
				,""+potention
				,""+General.getForce(General_Property, idx),""+General.getAttPlus(General_Property, idx)
				,""+General.getMind(General_Property, idx),""+General.getDefPlus(General_Property, idx)
				,""+General.getLeadership(General_Property, idx),""+General.getArmyMax(General_Property, idx)
				,General.getSalary(General_Property, idx)+SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", null)
				, General.getOwnRoleName(idx), General.getOwnCityNames(idx)};
		int boundsW = mainTabContentPos[0];
		int boundsH = mainTabContentPos[1];
		// With General_List_Type 2 all 12 rows are drawn; otherwise the last two (owning lord and
		// owning country) are skipped, so values must stay index-aligned with drawDatas.
		for(int i=0;i<drawDatas.length-((General_List_Type==2) ? 0 : 2) ;i++) {
			if (i>2) {
				UtilAPI.drawString(drawDatas[i], boundsW+5, (boundsH+5)+ItemList.getItemPos(attributeListName,i)-sc_p, 0, 0x339999);
				UtilAPI.drawString(values[i], boundsW+5+BasePaint.getStringWidth(drawDatas[i]), (boundsH+5)+ItemList.getItemPos(attributeListName,i)-sc_p, 0, 0x7EF8C3);
			}else {
				UtilAPI.drawString(drawDatas[i], boundsW+5, (boundsH+5)+ItemList.getItemPos(attributeListName,i)-sc_p, 0, 0x339999);
				UtilAPI.drawString(values[i], boundsW+5+BasePaint.getStringWidth(drawDatas[i]), (boundsH+5)+ItemList.getItemPos(attributeListName,i)-sc_p, 0, 0x7EF8C3);
			}
		}
		// Restored before drawGeneralSkill so the popup may extend beyond the list area.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		//在规定框里，处理弹出的技能框。
		if (GeneralMain_Idx == 1) {
			if (AttributeListIdx == 1) {
				drawGeneralSkill(mainTabContentPos[0]+5+10,mainTabContentPos[1]+5+ItemList.getItemPos(attributeListName,AttributeListIdx)-sc_p
						, mainTabContentPos[2]/2, mainTabContentPos[3]/4, skillIllu[3]);
			}else if (AttributeListIdx == 6) {
				drawGeneralSkill(mainTabContentPos[0]+5+10, mainTabContentPos[1]+5+ItemList.getItemPos(attributeListName,AttributeListIdx)-sc_p
						, mainTabContentPos[2]/2, mainTabContentPos[3]/4, skillIllu[4]);
			}else if (AttributeListIdx>=3 && AttributeListIdx<=5) {
				// Rows 3..5 anchor the popup to their second button and use skillIllu[0..2]; rows
				// 1 and 6 use skillIllu[3] and [4].
				drawGeneralSkill(AttributeButtonlist_pos[AttributeListIdx][1][0]+20, AttributeButtonlist_pos[AttributeListIdx][1][1]
						, mainTabContentPos[2]/2, mainTabContentPos[3]/4, skillIllu[AttributeListIdx-3]);
			}
		}
	}
	    //这个是状态技能的弹框
	static void drawGeneralSkill(int x, int y, int w, int maxH, String text) {
	        int w1 = w - 10;
	        int h = UtilAPI.getStringInRectHeight(text, w1);
	        // The height is either the text height plus a 10 px margin, when the text overflows
	        // maxH-10, or exactly maxH; e.g. maxH 60 with text 55 gives 65, with text 30 gives 60.
	        h = h > maxH - 10 ? (h + 10) : maxH;
	        
	        // 超出屏幕右侧时移到左边
	        if ((x + w) > SCREEN_W) {
	            x = x - w;
	            if (x < 0) {
	                x = (SCREEN_W - w) / 2;
	            }
	        }
	        // 超出屏幕底部时上移，并再向左移
	        if ((y + h) > SCREEN_H) {
	            // Off the bottom, the box moves above the anchor and is shifted left by another
	            // width, to avoid covering the anchor item.
	            int newY = y - h;
	            y = newY < 0 ? (SCREEN_H - newY) / 2 : newY;
	            int newX = x - w;
	            x = newX < 0 ? (SCREEN_W - w) / 2 : newX;
	        }
	        if (drawPopBox(x, y, w,  h, w/5, h/5, 30)) {
	            x = x + 5;
	            y = y + 5;
	            // The 5 px inset on each side matches the 10 px taken off both w1 and h.
	            UtilAPI.drawStokeTextRect(text, x, y, x, y, w1, h - 10, 8321219, 0);
	        }
	}
	    
	    /**
	     * All six commands are registered here, but resetStateCommand only adds four or five of
	     * them to the group, depending on status.
	     */
	    static void initTabState(){
	        String[] strNm_cmds = {"addExp","addLoyal","addEnergy","callback","opencommand","commanddelay"};
	        CommandList.destroy("Infopanel_State", true);
	        
	        Command.newCmd(strNm_cmds[0], 8, 2580, 2580, "增加", BW);
	        Command.newCmd(strNm_cmds[1], 8, 2650, 2650, "提升", BW);
	        Command.newCmd(strNm_cmds[2], 8, 2562, 2562, "加体", BW);
	        Command.newCmd(strNm_cmds[3], 8, 2912, 2912, "召回", BW);
	        Command.newCmd(strNm_cmds[4], 8, 2566, 2566, "开启", BW);
	        Command.newCmd(strNm_cmds[5], 8, 2579, 2579, "延期", BW);
	        resetStateCommand(0, 0);
	        
	        if (General_List_Type==2) {

	            InfoPanel.destroy("Infopanel_State");
	            InfoPanel.newInfoPanel("Infopanel_State", new short[] {mainTabContentPos[0]
	            		,mainTabContentPos[1],mainTabContentPos[2],(short)(mainTabContentPos[3]-UtilAPI.getButtonHeight(8))});
	            InfoPanel.setSize("Infopanel_State", mainTabContentPos[2]
	            		, BasePaint.getFontHeight()*13);
	        }else {
	            InfoPanel.destroy(GeneralStateInfo);
	            InfoPanel.newInfoPanel(GeneralStateInfo, new short[] {mainTabContentPos[0]
	            		,mainTabContentPos[1],mainTabContentPos[2],(short)(mainTabContentPos[3]-UtilAPI.getButtonHeight(8))});
	            InfoPanel.setSize(GeneralStateInfo, mainTabContentPos[2]
	            		, UIHandler.FontH+UIHandler.BH*5);
	        }
	    }
	    /**
	     * addloxy moves the column up, e.g. for scrolling; sCmdIdx restores the selection after a
	     * rebuild.
	     */
	    public static void resetStateCommand(int addloxy, int sCmdIdx){
	        String[] strNm_cmds = {"addExp","addLoyal","addEnergy","callback","opencommand","commanddelay"};
	        CommandList.destroy("Infopanel_State", false);
	        // Right-aligned column: its left edge sits GAP_X*2+40+5 px in from the right edge of
	        // the content area.
	        int state_clLox = mainTabContentPos[0]+mainTabContentPos[2] -(GAP_X*2+40)-5;
	        // Statuses 1, 2 and 7 add "callback" at the top and start at the panel's top; the
	        // other statuses start two rows lower without it. In both cases the last slot is
	        // "commanddelay" when a leadership timer is running, otherwise "opencommand".
	        if (!((General_status==1)||(General_status==2)||(General_status==7))) {
	            state_clLoxy = (short)(5+mainTabContentPos[1]+UIHandler.BH*2-addloxy);
	            if (UIHandler.SCREEN_H<=240) state_clLoxy-=5;
	            // Commands are only added when the group is newly created, which happens when the
	            // call returns 0.
	            if (CommandList.newCmdGroup("Infopanel_State")==0) {
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[0], state_clLox, state_clLoxy);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[1], state_clLox, state_clLoxy+UIHandler.BH);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[2], state_clLox, state_clLoxy+UIHandler.BH*2);
	                if (General.getLeadershipStateTime(General.getIdx(General_Property, General_IDs[generalIdx]))>0) {
	                    CommandList.addGroupCmd("Infopanel_State", strNm_cmds[5], state_clLox, state_clLoxy+UIHandler.BH*3);
	                }else {
	                    CommandList.addGroupCmd("Infopanel_State", strNm_cmds[4], state_clLox, state_clLoxy+UIHandler.BH*3);
	                }
	            }
	        }
	        else {
	            state_clLoxy = (short)(5+mainTabContentPos[1]-addloxy);
	            if (CommandList.newCmdGroup("Infopanel_State")==0) {
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[3], state_clLox, state_clLoxy);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[0], state_clLox, state_clLoxy+UIHandler.BH*2);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[1], state_clLox, state_clLoxy+UIHandler.BH*3);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[2], state_clLox, state_clLoxy+UIHandler.BH*4);
	                if (General.getLeadershipStateTime(General.getIdx(General_Property, General_IDs[generalIdx]))>0) {
	                    CommandList.addGroupCmd("Infopanel_State", strNm_cmds[5], state_clLox, state_clLoxy+UIHandler.BH*5);
	                }else {
	                    CommandList.addGroupCmd("Infopanel_State", strNm_cmds[4], state_clLox, state_clLoxy+UIHandler.BH*5);
	                }
	            }
	        }
	        CommandList.setSelectIdx("Infopanel_State", sCmdIdx);
	    }
	    static int runTabState() {
	        if (General_List_Type==2) {
	            int runTip = InfoPanel.run("Infopanel_State", 3);
	            if (runTip==1) {
	                return 0;
	            }else if (runTip==2){
	                return 2;
	            }else {
	                return -1;
	            }
	        }else {
	            // The selection is read before the panel runs, so the edge checks below use the
	            // index from the start of this frame.
	            byte origin_cmdIdx = CommandList.getSelectIdx("Infopanel_State");
	            // A status change rebuilds the column, since the command set depends on
	            // General_status, and keeps the selected index.
	            if (isGeneStatusChange()) {
	                resetStateCommand(0, origin_cmdIdx);
	            }
	            int runTip = InfoPanel.run(GeneralStateInfo, 3);
	        
	            // Panel results 2 and 1 (next/previous tab) are only honored when the selection
	            // sits on the last or first command; otherwise the key is left to move within the
	            // list.
	            if (runTip==2) {
	                if (origin_cmdIdx==CommandList.getCmdNum("Infopanel_State")-1) {
	                    return 2;
	                }
	            }else if (runTip==1) {
	                if (origin_cmdIdx==0) {
	                    return 0;
	                }
	            }
	           
	            if (origin_cmdIdx==0) {
	                if (BaseInput.isSingleKeyPressed(1)) {
	                    // Clearing the input keeps the same key press from triggering a second
	                    // action in the next frame.
	                    BaseInput.clearState(); // 动作连续执行问题
	                    return 0;
	                }
	            }else if (origin_cmdIdx==CommandList.getCmdNum("Infopanel_State")-1) {
	                if (BaseInput.isSingleKeyPressed(2)) {
	                    BaseInput.clearState(); // 动作连续执行问题
	                    return 2;
	                }
	            }
	        
	            if (UtilAPI.runButtonSelect()==0) {
	                String temp = CommandList.run("Infopanel_State", 3);
	                // CommandList returns the command name with a one-character suffix: "2" runs
	                // the action here, "1" hands it back to the caller as return value 1.
	                if (temp.endsWith("2")) {
	                    state_choosedCmdNm = temp.substring(0,temp.length()-1);
	                    choosedTabState();
	                }else if (temp.endsWith("1")) {
	                    state_choosedCmdNm = temp.substring(0,temp.length()-1);
	                    return 1;
	                }  
	            }   
	        }
	        return -1;
	    }
		static void choosedTabState() {
	        String str;
	        // Status 9 blocks every state action with the "waiting for dismissal" tip.
	        if (General_status==9) {
	        	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
	        }else {
	        	int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
	        	
	        	String[] strNm_cmds = {"addExp","addLoyal","addEnergy","callback","opencommand","commanddelay"};
	            if (state_choosedCmdNm.equals(strNm_cmds[0])) {
	                if (General_status!=0) {
	                	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1264, "di_提示目前该将",null));
	                }else {
	                    GeneralStatus = 12;
	                    FiefManager.initProp(4, 4630);
	                }
	            }else if (state_choosedCmdNm.equals(strNm_cmds[1])) {
	                // Headroom between current and maximum loyalty; it is the upper bound passed
	                // to the adjust dialog, and 0 or less means loyalty is already full.
	                addLoyMax = General.getFealtyMax(General_Property, idx) - General.getFealty(General_Property, idx);//可提升的最大值
	                if (addLoyMax>0) {
	                    GeneralStatus = 6;
	                    str = SentenceExtraction.getSentenceByTitle(1265, "re_忠诚铜钱", new String[][] 
	                    		{{"数量",""+General.getFealtyUpgradeNeed(General_Property, idx,1)}});
	                    str+="\n"+SentenceExtraction.getSentenceByTitle(1237, "di_忠诚度", null)+General.getFealty(General_Property, idx)
	                    		+"/"+General.getFealtyMax(General_Property, idx)
	                    		+"\n"+SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱", null)+Role.getCoin()
	                    		+"\n"+SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null)+Player.getGold();
	                    CountryManager.initAdjust(1L, addLoyMax, str, SentenceExtraction.getSentenceByTitle(1266, "di_提升数", null));
	                }else {
	                	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1267, "di_提示忠诚已满",null));
	                }
	            }else if (state_choosedCmdNm.equals(strNm_cmds[2])) {
	                if (General_status!=0) {
	                	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1264, "di_提示目前该将",null));
	                }else {
	                	if (General.getHealth(General_Property, idx)<General.getHealthMax(General_Property, idx)) {
	                		GeneralStatus = 12;
		                    FiefManager.initProp(5, 4632);
	                	}else {
	                		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1268, "di_提示体力已满",null));
	                	}
	                }
	            }else if (state_choosedCmdNm.equals(strNm_cmds[3])) {
	                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(638, "re_提示确定召回", new String[][] {{"将领名",General_Names[generalIdx]}}), 0);
	                GeneralStatus = 20;
	            }else if (state_choosedCmdNm.equals(strNm_cmds[4])||state_choosedCmdNm.equals(strNm_cmds[5])) {
	                if (General_status!=0) {
	                	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1264, "di_提示目前该将",null));
	                }else {
	                    GeneralStatus = 12;
	                    // Note that this takes generalIdx, the list position, while the other
	                    // General calls take idx from getIdx.
	                    int itemType = General.getLeadershipUseItem(generalIdx);
	                    if (itemType>=0) {
	                        FiefManager.initProp(new short[] {(short) itemType}, 4650);
	                    }else {
	                        FiefManager.initProp(General.getLeadershipStateActItemType(), 4650);
	                    }
	                }
	            }   
	        }
	    }

	//按钮变量
	static short[][][] buttonListChangeName_pos; //改名用

	static void drawTabState(){
		int x = mainTabContentPos[0] + 5;
		int y = mainTabContentPos[1] + 5;
		
		int h = 0;
		//滚动条处理
		if(General_List_Type == 2){
			h = InfoPanel.getPosInfo("Infopanel_State")[5];
			// Shifting the start up by the panel's scroll offset (element 5 of its position info)
			// moves the text as the scroll bar moves; prisoner lists (type 2) scroll the
			// "Infopanel_State" panel, others the panel named by GeneralStateInfo.
			y -= h;
			InfoPanel.drawScroll("Infopanel_State", mainTabContentPos[0] + mainTabContentPos[2] - 7, mainTabContentPos[1] + 3, mainTabContentPos[3] - 6);
		} else {
			h = InfoPanel.getPosInfo(GeneralStateInfo)[5];
			y -= h;
			InfoPanel.drawScroll(GeneralStateInfo, mainTabContentPos[0] + mainTabContentPos[2] - 7, mainTabContentPos[1] + 3, mainTabContentPos[3] - 6);
		}
		
		int[] laseClip = BasePaint.getClip();
		// Screens at most 240 high clip the scroll area without the 5-pixel top and bottom inset;
		// taller screens trim 5 from the top and 10 from the height.
		BasePaint.setClip(mainTabContentPos[0], mainTabContentPos[1] + ((UIHandler.SCREEN_H <= 240) ? 0 : 5) , mainTabContentPos[2], mainTabContentPos[3] - ((UIHandler.SCREEN_H <= 240) ? 0 : 10));
		
		int id;
		String aName;
		int type1;
		
		try{
			id = General.getIdx(General_Property, General_IDs[generalIdx]);

			type1 = ArmyAction.getExpeditionAimTypeByGeneralId(General_IDs[generalIdx]);
			int actIdx = ArmyAction.getExpeditionIdxByGeneralId(General_IDs[generalIdx]);
			// Falls back to the capture wording when the general has no expedition (actIdx below
			// zero).
			String text_exp = SentenceExtraction.getSentenceByTitle(2088,"di_攻占",null);
			if(actIdx >= 0) {
				text_exp = ArmyAction.getExpeditionTypeDec(ArmyAction.getExpeditionActType(actIdx));
			}
			aName = ArmyAction.getExpeditionAimNameByGeneralId(General_IDs[generalIdx]);
			String text_c = "";
			// Aim type 3 uses the "destroy" wording and 4 the "intercept" wording; any other type
			// names both the expedition type and the target.
			if(type1 == 3) {
				text_c = SentenceExtraction.getSentenceByTitle(1275,"re_消灭途中",new String[][]{{"目标",aName}});
			}else if(type1 == 4) {
				text_c = SentenceExtraction.getSentenceByTitle(1276,"re_阻击途中",new String[][]{{"目标",aName}});
			}else {
				text_c = SentenceExtraction.getSentenceByTitle(1277,"re_在途中",new String[][]{{"类型",text_exp},{"目标",aName}});
			}
			//按将领状态取显示文字
			String[] stateText = new String[]{
					SentenceExtraction.getSentenceByTitle(1278,"re_营救剩余",new String[][]{{"封地名",Fief.getName(fiefIdx)}}),
					text_c,
					SentenceExtraction.getSentenceByTitle(1281,"re_在驻防",new String[][]{{"地名",ArmyAction.getGarrisonAimNameByGeneralId(General_IDs[generalIdx])}}),
					SentenceExtraction.getSentenceByTitle(1270, "di_被俘虏", null),
					SentenceExtraction.getSentenceByTitle(1279,"di_已死亡",null),
					SentenceExtraction.getSentenceByTitle(1280,"di_修炼中",null),
					SentenceExtraction.getSentenceByTitle(1273,"di_作战中",null),
					SentenceExtraction.getSentenceByTitle(1274,"di_待招募",null),
					SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", null),
					"辞"};

			// General_status indexes stateText directly, so it must stay within 0..9 and keep this
			// order: rescue, travelling, garrison, captured, dead, training, fighting, awaiting
			// recruitment, back, dismissed.
			UtilAPI.drawString(stateText[General_status], x, y, 0, 0x5fd6d6);
				
			//将领原带兵
			y += UIHandler.BH;
			String orig = SentenceExtraction.getSentenceByTitle(31,"di_带兵",null);
			UtilAPI.drawString(orig, x, y, 0, 0x339999);
			if (Army.getSoldierTypeByGeneralId(General_IDs[generalIdx]) < 0){
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2043,"di_标题无",null), x + BasePaint.getStringWidth(orig), y, 0, 0x7ef8c3);
			}else{
				String icon = Soldier.getName(Army.getSoldierTypeByGeneralId(General_IDs[generalIdx]))+Army.getSoldierNumByGeneralId(General_IDs[generalIdx])+"/"+General.getArmyMax(General_Property, id);
				UtilAPI.drawString(icon, x + BasePaint.getStringWidth(orig), y, 0, 0x7ef8c3);
			}

			//能力信息

			y += UIHandler.BH;
			String exp = SentenceExtraction.getSentenceByTitle(1236,"di_经验",null);			
			String tratior = SentenceExtraction.getSentenceByTitle(1237,"di_忠诚度",null);
			String hp = SentenceExtraction.getSentenceByTitle(2172,"di_体力",null);		
				
			String lurename = SentenceExtraction.getSentenceByTitle(1282, "di_收押封地", null);
			String fiefname = SentenceExtraction.getSentenceByTitle(1283,"di_封地归属",null);
			String cityname = SentenceExtraction.getSentenceByTitle(708,"di_提示所在城池",null) + "：";
			String lurenum = SentenceExtraction.getSentenceByTitle(1244,"di_劝降次数",null);
			String saverename = SentenceExtraction.getSentenceByTitle(1240,"di_营救次数",null);
			String saverenum = SentenceExtraction.getSentenceByTitle(1243,"di_劝降剩余",null);
			String[] info = null;
			String[] info1 = null;

			// Prisoner lists show nine rows, including lure and rescue counts and the lure
			// countdown; info and info1 must stay the same length because the loop below indexes
			// both with one counter.
			if (General_List_Type == 2){
				info = new String[]{exp, tratior, hp, lurename, fiefname, cityname, lurenum, saverename, saverenum};
				String _exp =  General.getExp(General_Property, id)+"/"+General.getExpMax(General_Property, id);
				String _tratior = General.getFealty(General_Property, id)+"/"+General.getFealtyMax(General_Property, id);
				String _hp = General.getHealth(General_Property, id)+"/"+General.getHealthMax(General_Property, id);

				String _fiefname = Fief.getName(fiefIdx);
				String _cityname = Role.getName();
				String _city = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
				
				String _lurename = General.getLureTimes(1, id) + "";
				String _saverename = General.getSaveTimes(1, id) + "";
				// The remaining lure time is divided by 1000 before formatting, so
				// General.getLureRemainTime is taken as milliseconds.
				String _lurenum = UtilAPI.secondToClockType(General.getLureRemainTime(id) / 1000);

				info1 = new String[]{_exp, _tratior, _hp, _fiefname, _cityname, _city, _lurename, _saverename, _lurenum};
				
			}else {
				String auto = SentenceExtraction.getSentenceByTitle(1284, "di_提示统帅未开", null);
				// A negative item index means no leadership item is in use, and the default
				// "leadership not open" text stays.
				int title = General.getLeadershipUseItem(generalIdx);
				if (title >= 0){
					int[][] effect = Item.getEffectValue(title);
					// Only the first effect value is shown as a percentage, for example 15 gives
					// "+15%".
					if(effect != null && effect.length > 0 && effect[0].length > 0){
						auto = SentenceExtraction.getSentenceByTitle(1285, "di_统帅能力", null) + "+" + effect[0][0] +"%";
					}
				}
				long lTime = General.getLeadershipStateTime(General.getIdx(General_Property, General_IDs[generalIdx])) / 1000;
				String ltime = "";
				// The remaining-time row stays blank once the leadership time reaches zero.
				if(lTime > 0) {
					ltime = SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", null) + "：" + UtilAPI.secondToClockType(lTime);
				}
				info = new String[]{exp, tratior, hp, auto, ""};
				String _exp =  General.getExp(General_Property, id)+"/"+General.getExpMax(General_Property, id);
				String _tratior = General.getFealty(General_Property, id)+"/"+General.getFealtyMax(General_Property, id);
				String _hp = General.getHealth(General_Property, id)+"/"+General.getHealthMax(General_Property, id);
				
				info1 = new String[]{_exp, _tratior, _hp, "", ltime};
				
			}

			for (int i=0; i<info.length; i++){
				UtilAPI.drawString(info[i], mainTabContentPos[0]+5, y+UIHandler.BH*i, 0, 0x339999);
				UtilAPI.drawString(info1[i], x + BasePaint.getStringWidth(info[i]), y+UIHandler.BH*i, 0, 0x7ef8c3);
			}
		} catch (Exception e) {
		}
		
		// The clip must be restored after drawing, or later UI drawing would stay cut to the tab
		// area.
		BasePaint.setClip(laseClip[0], laseClip[1], laseClip[2], laseClip[3]);
		
		// The command list is repositioned every frame using the current scroll offset, so its
		// buttons follow the scrolled text.
		resetStateCommand(h, CommandList.getSelectIdx("Infopanel_State"));

		// Prisoner lists (type 2) draw no command list; the list gets focus only when
		// GeneralMain_Idx is 1.
		if(General_List_Type != 2){
			CommandList.draw("Infopanel_State", GeneralMain_Idx == 1, false);
		}
	}
	
	static void drawGeneralAddLoyalty(){
		UIHandler.drawComSecondUI((short) 2742);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		CommandList.draw(Commandlist_Name[2], true);
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;

		int id = General.getIdx(General_Property, General_IDs[generalIdx]);
		
		//将领icon
		BaseRes.drawPng(General_ICON_HEAD, x, y, 0);
		//将领名字
		UtilAPI.drawString(General_Names[generalIdx], x + BaseRes.getResWidth(General_ICON_HEAD, 0) + GAP_X, y, 0, 0x7ef8c3);
		//将领类型
		UtilAPI.drawString("("+General_Types[generalIdx] + General.getLevel(General_Property, id) + SentenceExtraction.getSentenceByTitle(1586,"di_级",null) +")", 
				x + BaseRes.getResWidth(General_ICON_HEAD, 0) + BasePaint.getStringWidth(General_Names[generalIdx]) + GAP_X, y, 0, 0xf9ff37);

		//忠诚
		String loyal = SentenceExtraction.getSentenceByTitle(1237,"di_忠诚度",null);
		UtilAPI.drawString(loyal, x + BaseRes.getResWidth(General_ICON_HEAD, 0) + GAP_X, y + BasePaint.getFontHeight(), 0, 0x7ef8c3);
		//忠诚度值
		UtilAPI.drawString(General.getFealty(General_Property, id)+"", x + BaseRes.getResWidth(General_ICON_HEAD, 0) + BasePaint.getStringWidth(loyal) + GAP_X, y + BasePaint.getFontHeight(), 0, 0xf9ff37);
		y += BaseRes.getResHeight(General_ICON_HEAD, 0) + GAP_Y;

		//说明
		//升忠诚
		BasePaint.setColor(0x339999);
		String intro = SentenceExtraction.getSentenceByTitle(1286,"di_升忠诚",null);
		BasePaint.drawStringRect(intro, x, y, x, y, BOX_W - 10, BasePaint.getFontHeight() * 3);

		//金币数量
		y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H - BasePaint.getFontHeight() - 5;
		BaseRes.drawPng(2002, x, y + 5 , 0);
		long numofbook = Role.getCoin();
		// The coin count is offset by the icon's height rather than its width, which assumes the
		// icon is about square.
		UtilAPI.drawString(numofbook+"", x + BaseRes.getResHeight(2002, 0), y, 0, 0x7ef8c3);
	}
	
	/**
	 * BOX1_H leaves room for two button rows, each a button height plus GAP_Y, below the content
	 * box.
	 */
	static void initGeneralChangeName(){
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - (GAP_Y+UtilAPI.getButtonHeight(8)) * 2;
		
		// Slot 0 is the name text field, and slots 1 and 2 are the confirm and cancel buttons;
		// ChangeNameIdx uses the same indices.
		buttonListChangeName_pos = new short[3][1][2];
		buttonListChangeName_size = new short[3][1][2];
		buttonListChangeName_res = new short[3][1];
		
		//text
		String text = SentenceExtraction.getSentenceByTitle(1797,"di_标题新名字",null);
		buttonListChangeName_pos[0][0][0] = (short)(UtilAPI.ComSecondUI_X + 5 + GAP_X * 2 + BasePaint.getStringWidth(text));
		// Centres a block four font lines high on the screen and puts the field one line down
		// within it.
		buttonListChangeName_pos[0][0][1] = (short)((SCREEN_H - BasePaint.getFontHeight()*4) / 2 + BasePaint.getFontHeight());
		buttonListChangeName_size[0][0][0] = (short)((BOX_W - BasePaint.getStringWidth(text)) * 3 / 4);
		buttonListChangeName_size[0][0][1] = (short)(UtilAPI.getButtonHeight(8));
		
		//button1
		buttonListChangeName_pos[1][0][0] = (short)(UtilAPI.ComSecondUI_X + 5);
		buttonListChangeName_pos[1][0][1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH);
		buttonListChangeName_res[1][0] = GeneralManage.Command_Res[16][0];
		buttonListChangeName_size[1][0][0] = (short)BW;
		buttonListChangeName_size[1][0][1] = (short)BH;
		
		//button2
		buttonListChangeName_pos[2][0][0] = (short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW);
		buttonListChangeName_pos[2][0][1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH);
		buttonListChangeName_res[2][0] = GeneralManage.Command_Res[13][0];
		buttonListChangeName_size[2][0][0] = (short)BW;
		buttonListChangeName_size[2][0][1] = (short)BH;
		
		ChangeNameIdx = 0;
	}
	
	static int runGeneralChangeName(int key){
		// While a tip is shown it takes all input, and the method returns -1 until the tip closes.
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip() >= 0){
				UtilAPI.setIsTip(false);
			}
			return (byte)-1;
		}
		
		//快捷键选择
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			ChangeNameIdx = 1;
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			ChangeNameIdx = 2;
			BaseInput.clearState();
		}
		
		// runActionList returns the index plus 100 once an item is activated, or minus 100 minus
		// the index while it is only selected; both are decoded back to 0..2 below.
		ChangeNameIdx = UtilAPI.runActionList(ChangeNameIdx, buttonListChangeName_pos, buttonListChangeName_size, 0, 0, 3);

		// The typed text is read every frame, so newName always matches the input box before it is
		// checked.
		String getName = BaseInput.getText("changename");
		newName = getName;
        
		if(ChangeNameIdx >= 100){
			ChangeNameIdx -= 100;
			// 修改名字
			if (ChangeNameIdx == 0) {
				String text = SentenceExtraction.getSentenceByTitle(1797,"di_标题新名字",null);
				// key 0 is the in-game rename, limited to 4 characters; key 1 allows up to 10
				// characters and needs at least 2.
				if(key == 0){
					BaseInput.showText("changename", text, newName, 0, 1, 4, 0, false);
				} else if(key == 1){
					BaseInput.showText("changename", text, newName, 0, 2, 10, 0, false);
				}
			}
			else if (ChangeNameIdx == 1){
				// 确定修改
				if(getName != null && !getName.equals("")){
					if(key == 0){
						if(newName.length() > 4){
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1287,"di_将名字长",null));
						} else{
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1288,"di_提示将领改名",null));
							// Only local mode 0 sends the rename here and moves to GeneralStatus
							// 2; mode 1 returns 1 and leaves the submit to the caller.
							GeneralManage.generalRename(General_IDs[generalIdx], newName);
							GeneralMain_Idx = 1;
							BaseInput.clearKeyEvent();
							BaseInput.clearState();
							UtilAPI.releaseButtonSelect();
							GeneralStatus = 2;
						}
					}else if(key == 1){
						if(newName.length() < 2){
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1289,"di_联网小于2位",null));
						} else{
							// Return 1 means the name was accepted, 0 means cancelled, and -1
							// means still editing.
							return 1;
						}
					}
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(715,"di_提示名字不为空",null));
				}
			}
			else if (ChangeNameIdx == 2){
				// 取消修改
				if(key == 0){
					GeneralMain_Idx = 1;
					BaseInput.clearKeyEvent();
					BaseInput.clearState();
					UtilAPI.releaseButtonSelect();
					GeneralStatus = 2;
				}else if(key == 1){
					GeneralMain_Idx = 1;
					BaseInput.clearKeyEvent();
					BaseInput.clearState();
					return 0;
				}
			}
		}
		else if(ChangeNameIdx <= -100){
			ChangeNameIdx = -ChangeNameIdx - 100;
		}
		return (byte)-1;
	}

    /**
     * 画更名框
     */
    static void drawGeneralChangeName(int pageType) {
        if (pageType == 0) {
            UIHandler.drawComSecondUI((short) 2757);
        } else if (pageType == 1) {
            UIHandler.drawComSecondUI((short) 3672);
        }

        // Centres a four-line block vertically; the old name goes on the first line, and the
        // new-name label and input go on the second.
        final int curY = (SCREEN_H - BasePaint.getFontHeight() * 4) / 2;
        UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
        String name = SentenceExtraction.getSentenceByTitle(1797,
                "di_\u6807\u9898\u65b0\u540d\u5b57", (String[][]) null);
        String oldName = SentenceExtraction.getSentenceByTitle(719,
                "di_\u539f\u540d\u5b57", (String[][]) null);
        // Page type 0 renames the selected general, and page type 1 renames the role.
        if (pageType == 0) {
            UtilAPI.drawString(oldName + General_Names[generalIdx],
                    UtilAPI.ComSecondUI_X + 5 + GAP_X * 2, curY,
                    0, UIHandler.SysFontColor[2]);
        } else if (pageType == 1) {
            UtilAPI.drawString(oldName + Role.getName(),
                    UtilAPI.ComSecondUI_X + 5 + GAP_X * 2, curY,
                    0, UIHandler.SysFontColor[2]);
        }
        UtilAPI.drawString(name,
                UtilAPI.ComSecondUI_X + 5 + GAP_X * 2,
                curY + BasePaint.getFontHeight(),
                0,
                UIHandler.SysFontColor[2]);

        // The input field starts right after the label and takes three quarters of the remaining
        // box width.
        UtilAPI.drawInput(UtilAPI.ComSecondUI_X + 5 + GAP_X * 2 + BasePaint.getStringWidth(name),
                curY + BasePaint.getFontHeight(),
                (BOX_W - BasePaint.getStringWidth(name)) * 3 / 4,
                BasePaint.getFontHeight(),
                newName,
                ChangeNameIdx == 0);
        UtilAPI.drawButton(buttonListChangeName_pos[1][0][0],
                buttonListChangeName_pos[1][0][1],
                8,
                buttonListChangeName_size[1][0][0],
                buttonListChangeName_res[1][0],
                ChangeNameIdx == 1);

        UtilAPI.drawButton(buttonListChangeName_pos[2][0][0],
                buttonListChangeName_pos[2][0][1],
                8,
                buttonListChangeName_size[2][0][0],
                buttonListChangeName_res[2][0],
                ChangeNameIdx == 2);

    }

    /**
     * 修炼消耗方式选择
     */
    public static void initGeneralProType() {
        // A value of -1 means no payment type has been chosen yet.
        resumeType = -1;
        String[] cmdName = new String[]{"prousetype_gold", "prousetype_coin", "prousetype_return"};
        int cmdListHeight = (UtilAPI.getButtonHeight(7) + 10) * 3;
        CommandList.destroy("prousetype", true);
        Command.newCmd(cmdName[0], 7, 3217, 3217, "使用黄金", BW2);
        Command.newCmd(cmdName[1], 7, 3218, 3218, "使用铜钱", BW2);
        Command.newCmd(cmdName[2], 7, 2547, 2547, "返回", BW2);
        if (CommandList.newCmdList("prousetype",
                (SCREEN_W - BW2) / 2,
                (SCREEN_H - cmdListHeight) / 2,
                BW2,
                cmdListHeight) == 0) {
            CommandList.addCmd("prousetype", cmdName[0]);
            CommandList.addCmd("prousetype", cmdName[1]);
            CommandList.addCmd("prousetype", cmdName[2]);
        }
    }


    /**
     * Returns 2 for gold, 1 for coin, 0 for back, and -1 while no choice has been made; the list
     * is destroyed as soon as a choice is made.
     */
    public static int runGeneralProType() {
        if (CommandList.run("prousetype", 3).endsWith("2")) {
            byte index = CommandList.getSelectIdx("prousetype");
            CommandList.destroy("prousetype", true);
            if (index == 0) {
                return 2;
            } else if (index == 1) {
                return 1;
            } else if (index == 2) {
                return 0;
            }
        }
        return -1;
    }

    public static void drawGeneralProType() {
        UtilAPI.drawBox(4,
                CommandList.getPosInfo("prousetype")[0] - 5,
                CommandList.getPosInfo("prousetype")[1] - 5,
                CommandList.getPosInfo("prousetype")[2] + 10,
                CommandList.getPosInfo("prousetype")[3] + 10);

        CommandList.draw("prousetype",
                true,
                true);
    }

    /**
     * 洗点初始化
     */
    static void initGeneralShuffle() {
        // The list is destroyed first, so that a second init does not add the commands twice; the
        // commands are only added when creation returns 0.
        CommandList.destroy(Commandlist_Name[1], false);
        int commandW = Command.getCmdWidth(Command_Name[11]);
        int titleHeight = UtilAPI.getButtonHeight(8);
        int commandlistHeight = (titleHeight + GAP_Y) * 2;
        if (CommandList.newCmdList(
                Commandlist_Name[1],
                (SCREEN_W - commandW) / 2,
                (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - GAP_Y - 5) - commandlistHeight,
                commandW,
                commandlistHeight) == 0) {
            CommandList.addCmd(Commandlist_Name[1], Command_Name[11]);
            CommandList.addCmd(Commandlist_Name[1], Command_Name[12]);
        }
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        // The content box takes what is left after the command list, its gaps and the 10-pixel
        // margin.
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - GAP_Y * 2 - commandlistHeight;

        // Counts how many of the first item from Item.getActItems(3) are in the depot.
        ShufflePropNum = Depot.getAmount(Item.getActItems(3)[0]);
    }

    /**
     * 洗点运行
     */
    static void runGeneralShuffle() {
        String result = runCommandlist(Commandlist_Name[1]);
        if (result.equals(Command_Name[11])) {
            // The confirm command moves to state 12 and opens the item prompt; the second command
            // returns to state 2.
            GeneralStatus = 12;
            FiefManager.initProp(3, 4637);
        } else if (result.equals(Command_Name[12])) {
            GeneralStatus = 2;
        }
        else if (result.equals(Command_Response)) {
        }
    }

    /**
     * 招式展示初始化
     */
    static void initGeneralSkillIllu() {
        FiefManager.initIllu(0, null, (short) 2762);
    }

    /**
     * 招式展示运行
     */
    static void runGeneralSkillIllu() {
        // A result of 0 from the illustration closes it and returns to state 2.
        if (FiefManager.runIllu() == 0) {
            GeneralStatus = 2;
        }
    }

    /**
     * 招式展示界面
     */
    static void drawGeneralSkillIllu() {
        FiefManager.drawIllu();
    }

    /**
     * 修炼中界面初始化
     */
    public static void initGeneralTrainning() {
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - BH;
        String[] cmdName = new String[]{"canceltrain", "trainreturn"};
        final int commandY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
        CommandList.destroy("trainning", true);
        Command.newCmd(cmdName[0], 8, 2657, 2657, "取消修炼", BW2);
        Command.newCmd(cmdName[1], 8, 2547, 2547, "返回", BW2);

        CommandList.newCmdGroup("trainning");
        CommandList.addGroupCmd("trainning", cmdName[0],
                UtilAPI.ComSecondUI_X + 5,
                commandY);
        CommandList.addGroupCmd("trainning", cmdName[1],
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW2,
                commandY);
        isTrainCancel = false;
    }

    /**
     * 修炼中界面运行
     */
    public static int runGeneralTrainning() {
        // While the cancel dialog is open, only that dialog gets input; confirming sends the
        // cancel request for the current general and shows the connecting tip.
        if (isTrainCancel) {
            int result = UtilAPI.runComTip();
            if (result == 0) {
                reqGeneralPracticeCancel(General_IDs[generalIdx]);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1290, "di_\u8054\u7f51\u53d6\u6d88\u4fee\u70bc", (String[][]) null));
                return 0;
            } else if (result == 1) {
                isTrainCancel = false;
            }
        } else {
            // The two soft keys jump the selection straight to the back command or the cancel
            // command.
            if (BaseInput.isSingleKeyPressed(262144)) {
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("trainning", 1);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(131072)) {
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("trainning", 0);
                BaseInput.clearState();
            }
            if (CommandList.run("trainning", 3).endsWith("2")) {
                byte index = CommandList.getSelectIdx("trainning");
                if (index == 0) {
                    isTrainCancel = true;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1291, "di_\u63d0\u793a\u53d6\u6d88\u4fee\u70bc", (String[][]) null), 0);
                } else if (index == 1) {
                    return 0;
                }

            }
        }
        return -1;
    }

    /**
     * 修炼中界面
     */
    public static void drawGeneralTrainning() {
        if (isTrainCancel) {
            UtilAPI.drawComTip();
        } else {
            UIHandler.drawComSecondUI((short) 2904);
            final int curX = UtilAPI.ComSecondUI_X + 5;
            final int curY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
            // Remaining time comes in milliseconds and is shown as a clock after division by 1000.
            final int index = General.getIdx(0, General_IDs[generalIdx]);
            UtilAPI.drawBox(5, curX, curY, BOX_W, BOX1_H);

            String name = General_Names[generalIdx]
                    + "("
                    + SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
                    new String[][]{{"等级", "" + General_Levels[generalIdx]}})
                    + ")";
            UtilAPI.drawString(name,
                    curX + 5,
                    curY + 5,
                    0,
                    16383799);

            String rtTimeName = SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", (String[][]) null) + "\uff1a";
            UtilAPI.drawString(rtTimeName,
                    curX + 5,
                    curY + 5 + FONT_H,
                    0,
                    3328089);
            String remainTime = UtilAPI.secondToClockType(General.getTrainRemainTime(0, index) / 1000L);
            UtilAPI.drawString(remainTime,
                    curX + 5 + BasePaint.getStringWidth(rtTimeName),
                    curY + 5 + FONT_H,
                    0,
                    8321219);

            CommandList.draw("trainning",
                    true,
                    false);
        }
    }

    static void initGeneralTrain() {
        final String[] cmdName = new String[]{"train_sure", "train_return", "train_setTime"};
        CommandList.destroy("train", true);
        final int commandY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
        Command.newCmd(cmdName[0], 8, 2570, 2570, "", BW);
        Command.newCmd(cmdName[1], 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup("train") == 0) {
            CommandList.addGroupCmd("train", cmdName[0],
                    UtilAPI.ComSecondUI_X + 5,
                    commandY);
            CommandList.addGroupCmd("train", cmdName[1],
                    UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
                    commandY);
        }

        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

        InfoPanel.destroy("infopanel_train");
        InfoPanel.newInfoPanel("infopanel_train",
                new short[]{(short) (UtilAPI.ComSecondUI_X + 5),
                        (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
                        (short) (BOX_W - 10),
                        (short) (BOX1_H - 10)});

        // The quantities are filled with a placeholder until the real costs arrive.
        String text = SentenceExtraction.getSentenceByTitle(1293, "re_\u8bf4\u660e\u4fee\u70bc\u4e00\u65f6",
                new String[][]{{"数量", "获取中"},
                        {"数量1", "获取中"},
                        {"数量2", "获取中"}});
        String trainTime = SentenceExtraction.getSentenceByTitle(1292, "di_\u4fee\u70bc\u65f6\u95f4", (String[][]) null);
        // The panel height is five font lines of fixed rows plus the wrapped height of the
        // explanation text, so the content can scroll.
        int infopanelH = FONT_H * 5 + UtilAPI.getStringInRectHeight(text, BOX_W - 10);
        InfoPanel.setSize("infopanel_train",
                BOX_W - 10,
                infopanelH);

        // Each visit starts with the command group focused and a default of 5 hours.
        GeneralTrain_MainIdx = 1;
        TrainTime = 5;
        trainTimeStr = TrainTime+"";



        // Hit box of the left button, placed level with the fourth text line and enlarged to three
        // times the sprite width and twice its height to make tapping easier.
        button_trainLeft = new int[]{UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(trainTime),
                UtilAPI.ComSecondUI_CONTENT_Y + 10
                        + BasePaint.getFontHeight() * 3 + 3
                        - BaseRes.getResHeight(1879, 0) / 2,
                BaseRes.getResWidth(1879, 0) * 3,
                BaseRes.getResHeight(1879, 0) * 2};
        // The right button sits one label width plus two gaps to the right of the left one, which
        // leaves room for the time field between them.
        button_trainRight = new int[]{UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(trainTime) * 2 + GAP_X * 2,
                UtilAPI.ComSecondUI_CONTENT_Y + 10
                        + BasePaint.getFontHeight() * 3 + 3
                        - BaseRes.getResHeight(1879, 0) / 2,
                BaseRes.getResWidth(1879, 0) * 3,
                BaseRes.getResHeight(1879, 0) * 2};

        // 时间输入框位于左右调节按钮之间
        Command.newCmd(cmdName[2],
                button_trainRight[0] - (button_trainLeft[0] + button_trainRight[2]),
                button_trainRight[3]);
        CommandList.addGroupCmd("train", cmdName[2],
                button_trainLeft[0] + button_trainLeft[2],
                button_trainLeft[1]);


    }

    static void runGeneralTrian() {
        String inputStr = BaseInput.getText("trainTime", trainTimeStr);
        // Only a non-empty, all-digit input is accepted; anything else keeps the previous hours
        // and text.
        if (!inputStr.equals("") && BaseUtil.isDigital(inputStr)) {
            trainTimeStr = inputStr;
            TrainTime = BaseUtil.intValue(trainTimeStr);
        }
        // On platform form 3 the text field is shown again every frame, with the value currently
        // in the input buffer.
        if (BaseExt.getCurPatForm() == 3) {
            BaseInput.showText(1, "trainTime", "",
                    trainTimeStr = BaseInput.getText("trainTime", trainTimeStr),
                    0, 0, 4, 1, false);
        }
        // Keeps the hour count below 32768, so it still fits a signed short; anything larger is
        // reset to the default of 5 and the input buffer is cleared so the bad text is not read
        // back next frame.
        if (TrainTime >= 32768) {
            TrainTime = 5;
            trainTimeStr = TrainTime + "";
            BaseInput.clearText("trainTime");
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2298, "re_\u63d0\u793a\u4fee\u70bc\u65f6\u95f4\u8d85\u8fc7\u4e0a\u9650", (String[][]) null));
            return;
        }
        if (BaseInput.isSingleKeyPressed(4)
                || BaseInput.isPointerAction(1, button_trainLeft[0], button_trainLeft[1], button_trainLeft[2], button_trainLeft[3])) {
            if (BaseUtil.isDigital(trainTimeStr)) {
                // One hour is the lowest value the left button allows.
                if (TrainTime > 1) {
                    TrainTime--;
                }
                trainTimeStr = TrainTime + "";
                BaseInput.clearText("trainTime");
            }
        } else if (BaseInput.isSingleKeyPressed(8)
                || BaseInput.isPointerAction(1, button_trainRight[0], button_trainRight[1], button_trainRight[2], button_trainRight[3])) {
            if (BaseUtil.isDigital(trainTimeStr)) {
                // The limit is only applied when both hourly costs are known and positive, which
                // also keeps the divisions below from dividing by zero; otherwise the hours go up
                // with no cap.
                if (onehour_resumeCoin > 0 && onehour_resumeGold > 0) {
                    long tempNum1 = Role.getCoin() / onehour_resumeCoin;
                    long tempNum2 = Player.getGold() / onehour_resumeGold;
                    // The cap is the larger of the two affordable hour counts, for example 1000
                    // coin at 100 per hour gives 10 and 50 gold at 10 per hour gives 5, so the cap
                    // is 10, since either currency can pay for the training.
                    int maxResumeTime = (int) (tempNum1 > tempNum2 ? tempNum1 : tempNum2);
                    if (maxResumeTime > TrainTime) {
                        TrainTime++;
                    } else {
                        // Once the cap is reached, the hours are pinned to it rather than
                        // incremented, and this also lowers a value that was typed above the cap.
                        TrainTime = maxResumeTime;
                    }
                } else {
                    TrainTime++;
                }
                trainTimeStr = TrainTime + "";
                BaseInput.clearText("trainTime");
            }
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            GeneralTrain_MainIdx = 1;
            CommandList.setSelectIdx("train", 1);
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(131072)) {
            GeneralTrain_MainIdx = 1;
            CommandList.setSelectIdx("train", 0);
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        }
        int result = InfoPanel.run("infopanel_train", GeneralTrain_MainIdx == 0 ? 3 : 2);
        if (result == 2) {
            GeneralTrain_MainIdx = 1;
            BaseInput.clearState();
        }
        // Once the info panel has scrolled to its end, focus goes back to the command group.
        if (GeneralTrain_MainIdx == 0
                && InfoPanel.getPosInfo("infopanel_train")[3] >= InfoPanel.getPosInfo("infopanel_train")[7]) {
            GeneralTrain_MainIdx = 1;
        }
        // Pressing key 1 while the first command is selected moves focus into the info panel for
        // scrolling.
        if (CommandList.getSelectIdx("train") == 0
                && (BaseInput.isSingleKeyPressed(1)
                || BaseInput.isSteadyKeyPressed(1))) {
            GeneralTrain_MainIdx = 0;
        }
        // The group and the panel take turns as the active part; mode 3 is passed to whichever of
        // them has focus, and 2 to the other.
        final String val = CommandList.run("train", GeneralTrain_MainIdx == 1 ? 3 : 2);
        if (val.endsWith("2")) {
            byte index = CommandList.getSelectIdx("train");
            if (index == 0) {
                if (BaseUtil.isDigital(trainTimeStr)) {
                    TrainTime = BaseUtil.intValue(trainTimeStr);
                    // Re-checks the limit at confirm time, because the text may have been edited
                    // after the per-frame check; on overflow the tip is shown and the general
                    // stays on this screen.
                    if (TrainTime >= 32768) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2298, "re_\u63d0\u793a\u4fee\u70bc\u65f6\u95f4\u8d85\u8fc7\u4e0a\u9650", (String[][]) null));
                        return;
                    }
                    // State 15 is set before initGeneralTrainSure so that the confirm page works
                    // with the hours just parsed.
                    GeneralStatus = 15;
                    initGeneralTrainSure();
                }
            } else if (index == 1) {
                GeneralStatus = 2;
                CommandList.destroy("train", true);
            } else if (index == 2) {
                // Index 2 is the time field placed between the adjustment buttons; choosing it
                // opens the text input, prefilled with the current hours.
                BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0,
                        "trainTime", SentenceExtraction.getSentenceByTitle(1292, "di_\u4fee\u70bc\u65f6\u95f4", (String[][]) null), trainTimeStr,
                        0, 1, 8, 1, false);
            }
        } else if (val.endsWith("1")) {
            GeneralTrain_MainIdx = 1;
            BaseInput.clearState();
        }
    }

	//"武将管理"模块

	//武将管理-数据
	static long GeneralSoldierNum;//征兵量
	static int SoldierKindIdx;//List-兵种编号索引
	static int SoldierType;//兵种
	static int TrainTime;//修炼时间

	static void drawGeneralTrain(){
		UIHandler.drawComSecondUI((short)2578);
		//----背景
		UtilAPI.drawBox( 5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5,BOX_W, BOX1_H);
		//----指令
		CommandList.draw("train",GeneralTrain_MainIdx==1);
		//----infoPanel.draw
		InfoPanel.drawScroll("infopanel_train", UtilAPI.ComSecondUI_X+BOX_W-5, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX1_H-10);
		int draw_X=UtilAPI.ComSecondUI_X+10;
		// Subtracting the panel's scroll offset moves all content up as the info panel scrolls;
		// the clip set below hides what leaves the box.
		int draw_Y=UtilAPI.ComSecondUI_CONTENT_Y+10-InfoPanel.getPosInfo("infopanel_train")[5];
		int[] clip=BasePaint.getClip();
		BasePaint.setClip(UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX_W-10, BOX1_H-10);
		
		//----头像
		short ans = UtilAPI.getAsynchronousIcon(general_Heads[generalIdx], 0);
		BaseRes.drawPng(ans,draw_X,draw_Y, 0);
	
		//光环效果
		if(general_guanhuans[generalIdx]>0){
			int guanhuanEffect=UIHandler.GetGuanHuanUIEffects(general_guanhuans[generalIdx]);
			if(guanhuanEffect>0){
				int temp_X=draw_X+BaseRes.getResWidth(ans, 0)/2;
				int temp_Y=draw_Y+BaseRes.getResHeight(ans, 0)/2;
				// The sprite name includes the general's name, so each general keeps its own halo
				// sprite.
				String spriteName="TrainGeneralGuanhuan_"+General_Names[generalIdx];
				BaseRes.newSprite(spriteName, guanhuanEffect,temp_X , temp_Y);
				// Playback starts only when isPlaying returns 1; position, run and draw happen
				// every frame so the sprite follows the head icon.
				if(1==BaseRes.isPlaying(spriteName))
					{
					BaseRes.playSprite(spriteName,0, -1);
					}
					BaseRes.setSpriteX(spriteName, temp_X);
					BaseRes.setSpriteY(spriteName, temp_Y);
					BaseRes.runSprite(spriteName);
					BaseRes.drawSprite(spriteName, 0);
			}
		}

		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		UtilAPI.drawString(General_Names[generalIdx], draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0), draw_Y, 0, 0x7EF8C3);
		String str="("+General_Types[generalIdx]+SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {{"等级",""+General.getLevel(General_Property, idx)}})+")";
		UtilAPI.drawString(str, draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0)+BasePaint.getStringWidth(General_Names[generalIdx]), draw_Y, 0, 0xF9FF37);
		
		String strExp=SentenceExtraction.getSentenceByTitle(1236, "di_经验", null);
		String timeDesc=SentenceExtraction.getSentenceByTitle(1292, "di_修炼时间", null);
		draw_Y += BasePaint.getFontHeight();
		UtilAPI.drawString(strExp, draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0), draw_Y, 0, 0x7EF8C3);
		UtilAPI.drawString(General.getExp(General_Property, idx)+" / "+General.getExpMax(General_Property, idx), draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0)+ BasePaint.getStringWidth(strExp), draw_Y, 0, 0xF9FF37);
		
		draw_Y += BasePaint.getFontHeight();
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", null)+"："+"", draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0), draw_Y, 0, 0x7EF8C3);
		UtilAPI.drawString(Role.getCoin()+"", draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0)+ BasePaint.getStringWidth(strExp), draw_Y, 0, 0xF9FF37);
		draw_Y += BasePaint.getFontHeight();
		UtilAPI.drawString(timeDesc, draw_X+GAP_X, draw_Y, 0, 0x7EF8C3);
		draw_X +=BasePaint.getStringWidth(timeDesc); 
		//修炼时间 减/加 按钮
		BaseRes.drawPng(1879, draw_X , draw_Y+3, 0);
		UtilAPI.drawButton(draw_X+BaseRes.getResWidth(1879, 0)+GAP_X,draw_Y+3,11,  BasePaint.getStringWidth(timeDesc),TrainTime+"", false);
		BaseRes.drawPng(1878, draw_X+BasePaint.getStringWidth(timeDesc)+BaseRes.getResWidth(1879, 0)+GAP_X*2 , draw_Y+3, 0);
		
		draw_X=UtilAPI.ComSecondUI_X+10;
		draw_Y +=BasePaint.getFontHeight();
		UtilAPI.drawButton(draw_X, draw_Y, 10, BOX_W+10, "", false);
		
		draw_Y+=BaseRes.getResHeight(1997, 0);
		BasePaint.setColor(UIHandler.SysFontColor[2]);
		
		// A negative onehour_increaseExp means the per-hour figures have not arrived yet, so a
		// placeholder is shown instead of numbers.
		if(onehour_increaseExp>=0){
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1293, "re_说明修炼一时", new String[][]{{"数量",onehour_increaseExp+""},{"数量1",onehour_resumeCoin+""},{"数量2",onehour_resumeGold+""}}), draw_X, draw_Y, UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX_W-10, BOX1_H-10);
		}else{
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1293, "re_说明修炼一时", new String[][]{{"数量","获取中"},{"数量1","获取中"},{"数量2","获取中"}}), draw_X, draw_Y, UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX_W-10, BOX1_H-10);
		}
	
		// The clip saved before drawing is restored so later drawing is not cut to this box.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	public static void initGeneralTrainSure() {
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX1_H=UtilAPI.ComSecondUI_CONTENT_H-10-BH;
		//修炼确定指令数组
		String[] GeneralTrainSure_Names={"cointrain","goldtrain","trainreturn"};
		int addr_X;
		int addr_Y=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH;
		addr_X=(SCREEN_W-BW2)/2;
		CommandList.destroy("trainsure", true);
		Command.newCmd(GeneralTrainSure_Names[0], 8, 2661,  2661, "铜钱修炼",BW2);
		Command.newCmd(GeneralTrainSure_Names[1], 8, 2654,  2654, "黄金修炼", BW2);
		Command.newCmd(GeneralTrainSure_Names[2], 8, 2547,  2547, "返回",BW2);
		CommandList.newCmdGroup("trainsure");
		CommandList.addGroupCmd("trainsure", GeneralTrainSure_Names[0], UtilAPI.ComSecondUI_X+5,addr_Y );
		CommandList.addGroupCmd("trainsure", GeneralTrainSure_Names[1], addr_X, addr_Y);
		CommandList.addGroupCmd("trainsure", GeneralTrainSure_Names[2], UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW2, addr_Y);
	}
	
	public static int runGeneralTrainSure() {
		// These two keys jump the selection straight to the return button or to coin training.
		if(BaseInput.isSingleKeyPressed(262144)){
			
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("trainsure", 2);
		}else if(BaseInput.isSingleKeyPressed(131072)){
			
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("trainsure", 0);
		}
		String ret=CommandList.run("trainsure",3);
		// Only a result ending in "2" is treated as a confirmed choice; anything else leaves the
		// state unchanged and returns -1.
		if(ret.endsWith("2"))
		{
			byte tradeIdx=CommandList.getSelectIdx("trainsure");
			//铜钱
			if(tradeIdx==0)
			{
			// After sending the request this returns 0 without destroying the "trainsure" group,
			// so it remains while the connection tip is shown.
			generalPractice(General_IDs[generalIdx], TrainTime, 0);//0:铜钱
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1294, "di_联网修炼请求", null));
				return 0;
			}
			//黄金
			else if(tradeIdx==1)
			{
			generalPractice(General_IDs[generalIdx], TrainTime, 1);//1:黄金
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1294, "di_联网修炼请求", null));
			return 0;
			}
			//返回
			else if(tradeIdx==2)
			{
			// Going back rebuilds the train screen before this group is destroyed below.
			GeneralStatus=10;
			initGeneralTrain();
			}
			CommandList.destroy("trainsure", true);
		}
		return -1;
	}
	
	public static void drawGeneralTrainSure() {
		UIHandler.drawComSecondUI((short)2578);
		int draw_X=UtilAPI.ComSecondUI_X+5;
		int draw_Y=UtilAPI.ComSecondUI_CONTENT_Y+5;
		UtilAPI.drawBox( 5, draw_X, draw_Y,BOX_W,BOX1_H);
		BasePaint.setColor(0x7EF8C3);
		int poiceOfGold;
		long increaseExp;
		increaseExp=0;
		
		long poice = (long)onehour_resumeCoin;
		//所需黄金：铜钱总价按10000取整进位，至少为1
		if((poice*TrainTime)<=10000){
			poiceOfGold=1;
		}else{
			// The product is taken as long before the cast, so only the quotient is narrowed to
			// int.
			poiceOfGold=(int)(poice*TrainTime/10000);
			if((poice*TrainTime)%10000>0)
			{
				poiceOfGold++;
			}
		}
		
		// onehour_increaseExp is an int and TrainTime is an int, so this product is computed in
		// int before being widened to long.
		increaseExp+=onehour_increaseExp*TrainTime;
		// The gold option's text shows twice the experience of the coin option, taken from the
		// same per-hour figure.
		String[][] param=new String[][] {{"数量",TrainTime+""},{"数量1",onehour_resumeCoin*TrainTime+""},{"数量2",increaseExp+""},{"数量3",poiceOfGold+""},{"数量4",increaseExp*2+""}};
		String s=SentenceExtraction.getSentenceByTitle(1295, "re_提示确定修炼", param);
		BasePaint.drawStringRect(s, draw_X+5, draw_Y+5, draw_X+5, draw_Y, BOX_W-20, BOX1_H);
		CommandList.draw("trainsure", true, false);
	
	}


	static void initTabAddsoldier(){
		int contentY=mainTabContentPos[1]+5+BasePaint.getFontHeight()*2;
		button_fillup=new int[]{ mainTabContentPos[0]+5,contentY,GAP_Y*2+40,UtilAPI.getButtonHeight(8)}; 
		button_relieve=new int[]{ (SCREEN_W-(GAP_X*2+40)) /2,contentY,GAP_Y*2+40,UtilAPI.getButtonHeight(8)};
		button_adjust=new int[]{mainTabContentPos[0]+mainTabContentPos[2]-5-(GAP_Y*2+40),contentY,GAP_Y*2+40,UtilAPI.getButtonHeight(8)};
		// AddsoldierIdx 0, 1 and 2 select the fill-up, relieve and adjust buttons; 3 means focus
		// is in the soldier list, which is where this starts.
		AddsoldierIdx=3;
		GeneralMain_Idx=1;
		//领地中现有兵的兵种
		int size=0;
		// Two passes over Soldier.getIds(): the first counts the types with soldiers in this fief
		// so the array can be sized exactly, the second fills it in the same order.
		for(int i=0;i<Soldier.getIds().length;i++){
			if(Fief.getSoldierNumBySoldierType(fiefIdx, Soldier.getIds()[i])>0){
				size++;
			}
		}
		Soldier_IDs=new byte[size];
		int j=0;
		for(int i=0;i<Soldier.getIds().length;i++){
			if(Fief.getSoldierNumBySoldierType(fiefIdx, Soldier.getIds()[i])>0){
				Soldier_IDs[j]=Soldier.getIds()[i];
				j++;
			}
		}
		ItemList.destroy("itemlist_addso");
		// Rows are added only when the list was newly created (return 0); each row matches one
		// entry of Soldier_IDs.
		if(ItemList.newItemList("itemlist_addso", new short[]{ (short)(mainTabContentPos[0]+5),(short)(button_adjust[1]+BasePaint.getFontHeight()+UtilAPI.getButtonHeight(8)),(short)(mainTabContentPos[2]-5-10), (short)(mainTabContentPos[1]+mainTabContentPos[3]-10-(button_adjust[1]+button_adjust[3]+BasePaint.getFontHeight())) })==0){
			for(int i=0;i<Soldier_IDs.length;i++){
				ItemList.addItem("itemlist_addso", UtilAPI.getButtonHeight(12)-3);
			}
		}
		
		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		SoldierType=Army.getSoldierType(General.getArmys(General_Property, idx));
		GeneralSoldierNum=Army.getSoldierNum(General.getArmys(General_Property, idx));
	}

	
	static int runTabAddsoldier(){
		int idx=General.getIdx(General_Property, General_IDs[generalIdx]);
		// A general whose status is not 0 cannot change soldiers; focus is forced back to this tab
		// and no input is handled.
		if(General.getStatus(General_Property, idx)!=0){
			if(GeneralMain_Idx==0){
				GeneralMain_Idx=1;
				
			}
			return -1;
		}else{
			
			boolean enterPressed=false;
			//----操作控件
			if(BaseInput.isPointerAction(1, button_fillup[0], button_fillup[1], button_fillup[2], button_fillup[3])){
				UtilAPI.initButtonSelect();
				AddsoldierIdx=0;
				// Clearing input state after a button tap stops the same tap from reaching the
				// list below.
				BaseInput.clearState();
				
				return 1;
			}else if(BaseInput.isPointerAction(1, button_relieve[0], button_relieve[1], button_relieve[2], button_relieve[3])){
				UtilAPI.initButtonSelect();
				AddsoldierIdx=1;
				BaseInput.clearState();
				
				return 1;
			}else if(BaseInput.isPointerAction(1, button_adjust[0], button_adjust[1], button_adjust[2], button_adjust[3])){
				UtilAPI.initButtonSelect();
				AddsoldierIdx=2;
				BaseInput.clearState();
				
				return 1;
				}
			
			
			if(GeneralMain_Idx==1 && AddsoldierIdx!=3){
				if(BaseInput.isSingleKeyPressed(2)){
					if(AddsoldierIdx<3){
						AddsoldierIdx++;
						
					}
					// With no soldier types there is no list to move into, so focus stays on the
					// last button and 2 is returned.
					if(Soldier_IDs.length==0&&AddsoldierIdx==3){
						AddsoldierIdx=2;
						
						return 2;
					}
					BaseInput.clearKeyEvent();
				}else if(BaseInput.isSingleKeyPressed(1)){
					// Moving up past the first button returns 0 to hand focus back to the caller.
					if(AddsoldierIdx<=0){
						
						return 0;
					}else{
						AddsoldierIdx--;
						
					}
					BaseInput.clearKeyEvent();
				}else if(BaseInput.isSteadyKeyPressed(65536)){
					BaseInput.clearState();
					
					enterPressed=true;
				}
			}
			
			
			// The list runs whenever it has focus, and always on macro types other than "005".
			if(GeneralMain_Idx==1 && AddsoldierIdx==3||!Properties.getMacrosType().equals("005")){
				
			SoldierKindIdx=ItemList.runItemList("itemlist_addso",GeneralMain_Idx==1&&AddsoldierIdx==3?3:2);
			if(Soldier_IDs.length==0&&AddsoldierIdx==3&&GeneralTab_Idx==1){
				if((GeneralMain_Idx==1 && AddsoldierIdx==3)){
					AddsoldierIdx=2;
				
					}
				
			}else if(SoldierKindIdx==-1){
				if(GeneralMain_Idx==1 && AddsoldierIdx==3){
					AddsoldierIdx=2;
				
					}
			}else if(!(SoldierKindIdx==Soldier_IDs.length
					&& Soldier_IDs.length>0)){
				// runItemList encodes a chosen row as 10000 plus its index and a touched row as
				// -100 minus its index; both are decoded back to a plain index here.
				if(SoldierKindIdx>=10000){
					SoldierKindIdx=SoldierKindIdx-10000;
					GeneralManage.choosedTabAddSoldier();
				}else  if(SoldierKindIdx<=-100){
					SoldierKindIdx=-SoldierKindIdx-100;
					AddsoldierIdx=3;
					return 1;
				
				}
			}else{
				return 2;
				
			}
			}
			// A steady enter press on a button applies the choice after the list has run for this
			// frame.
			if(enterPressed){
				GeneralManage.choosedTabAddSoldier();
			}
			return -1;
		}
	}

	/**
	 * 添加兵
	 */
	static void choosedTabAddSoldier() {
		// Status 9 blocks every troop action with the wait-for-dismissal tip before any fief or
		// general lookup is made.
		if (General_status == 9) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
			return;
		}
		int soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, SoldierType);
		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		// The captive tip is shown, but the switch below still runs for the chosen action. Only
		// the input state is cleared here.
		if (General_List_Type == 2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1296, "di_提示俘虏不配", null));
			BaseInput.clearState();
		}
		switch (AddsoldierIdx) {
		case 0:// 补满兵力
			// Army size is capped by the general's maximum and by what is available, the troops
			// already led plus the fief's idle troops of this type. With a max of 500, 120 led and
			// 300 idle, the fill-up target is 420.
			int soldierMax = General.getArmyMax(General_Property, idx) > GeneralSoldierNum + soldierNum ? (int) (GeneralSoldierNum + soldierNum) : General.getArmyMax(General_Property, idx);
			if (SoldierType < 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1297, "di_提示先配兵", null));
			} else if (soldierMax == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵", null));
			} else {
				// The last argument is the target count for the general, not an amount to add.
				// Case 1 passes 0 through the same call to release all troops.
				generalWithSoldier(General_IDs[generalIdx], 0, SoldierType, soldierMax);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1247, "di_联网补满兵力", null));
			}
			break;
		case 1:// 解散兵力
			if (SoldierType < 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵", null));
			} else {
				generalWithSoldier(General_IDs[generalIdx], 0, SoldierType, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1298, "di_联网解除兵力", null));
			}
			break;
		case 2:// 调整兵力
			// Adjusting needs troops on either side, led or idle. Only when both are zero is there
			// nothing to move.
			if (GeneralSoldierNum == 0 && soldierNum == 0)
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵", null));
			else if (SoldierType < 0)
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2102, "di_将领未配", null));
			else {
				// Status 13 marks the adjust dialog as open. AdjustType records the soldier type
				// the chosen amount applies to.
				GeneralStatus = 13;
				AdjustType = SoldierType;
				// This is the same cap as the fill-up case, kept as a long and used as the upper
				// bound of the adjust dialog, which starts at 0.
				long soldierNumMax = General.getArmyMax(General_Property, idx) > GeneralSoldierNum + soldierNum ? GeneralSoldierNum + soldierNum : General.getArmyMax(General_Property, idx);
				CountryManager.initAdjust(0, soldierNumMax, SentenceExtraction.getSentenceByTitle(1299, "di_带兵数量", null) + (GeneralSoldierNum + soldierNum),
						SentenceExtraction.getSentenceByTitle(2078, "di_带兵数", null));
				BaseInput.clearState();
			}
			break;
		case 3: // 修改兵种
			// An empty or absent soldier-kind list leaves nothing to switch to, so the action is
			// ignored with no tip.
			if (Soldier_IDs == null || Soldier_IDs.length <= 0)
				break;
			int curNum = Fief.getSoldierNumBySoldierType(fiefIdx, Soldier_IDs[SoldierKindIdx]);
			int curMax = General.getArmyMax(General_Property, idx);
			if (curNum <= 0)
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵", null));
			else {
				GeneralStatus = 13;
				AdjustType = Soldier_IDs[SoldierKindIdx];
				String refText = Soldier.getName(Soldier_IDs[SoldierKindIdx]);
				String generalText = Soldier.getName(SoldierType);
				// An empty or null name for the current type means the general leads none, so the
				// "none" title replaces the "count/max" text.
				String soldierName = (generalText == null || generalText.equals("")) ? SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null) : generalText + " " + GeneralSoldierNum + "/"
						+ curMax;
				// When switching kinds, only the idle count of the new kind matters, capped by the
				// general's maximum. The troops the general now leads are not added.
				long adjustMax = (long) (curNum < curMax ? curNum : curMax);
				CountryManager.initAdjust(0, adjustMax, "【" + SentenceExtraction.getSentenceByTitle(2081, "di_调整带兵数", null) + "】\n" + SentenceExtraction.getSentenceByTitle(780, "di_当前空闲", null) + refText + " " + curNum + "\n"
						+ SentenceExtraction.getSentenceByTitle(1300, "di_将领带兵", null) + ":" + soldierName, SentenceExtraction.getSentenceByTitle(2078, "di_带兵数", null));
				BaseInput.clearState();
			}
			break;
		}
	}

	/**
	 * 添加兵
	 */
	static void drawTabAddsoldier() {
		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		String text = "";
		// Any status other than 0 hides the whole troop tab. Status 3 gets the captive message and
		// every other status gets the generic cannot-assign message.
		if (General.getStatus(General_Property, idx) != 0) {
			UtilAPI.drawBox(5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			if (General.getStatus(General_Property, idx) == 3) {
				text = SentenceExtraction.getSentenceByTitle(1296, "di_提示俘虏不配", null);
				UtilAPI.drawString(text, mainTabContentPos[0] + 5, mainTabContentPos[1] + 10, 0, 0x7EF8C3);
			} else {
				text = SentenceExtraction.getSentenceByTitle(1301, "di_无法配兵", null);
				UtilAPI.drawString(text, mainTabContentPos[0] + 5, mainTabContentPos[1] + 10, 0, 0x7EF8C3);
			}
			return;
		}
		String AddType = SentenceExtraction.getSentenceByTitle(31, "di_带兵", null);
		String Soldiernum = SentenceExtraction.getSentenceByTitle(2257, "di_兵数", null) + "：";
		UtilAPI.drawString(AddType, mainTabContentPos[0] + 5, mainTabContentPos[1] + 5, 0, 0x339999);
		text = Soldier.getName(SoldierType);
		if (text == null || text.equals(""))
			text = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
		UtilAPI.drawString(text, mainTabContentPos[0] + 5 + BasePaint.getStringWidth(AddType), mainTabContentPos[1] + 5, 0, 0x339999);
		UtilAPI.drawString(Soldiernum, mainTabContentPos[0] + 5, mainTabContentPos[1] + 5 + BasePaint.getFontHeight(), 0, 0x339999);
		// A negative troop count means no troops are assigned and is shown as text instead of
		// "count/max".
		if (GeneralSoldierNum < 0)
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(30, "di_未配兵", null), mainTabContentPos[0] + 5 + BasePaint.getStringWidth(Soldiernum), mainTabContentPos[1] + 5 + BasePaint.getFontHeight(), 0, 0x7EF8C3);
		else
			UtilAPI.drawString("" + GeneralSoldierNum + "/" + General.getArmyMax(General_Property, idx), mainTabContentPos[0] + 5 + BasePaint.getStringWidth(Soldiernum), mainTabContentPos[1] + 5 + BasePaint.getFontHeight(), 0,
					0x7EF8C3);
		UtilAPI.drawButton(button_fillup[0], button_fillup[1], 8, button_fillup[2], Command_Res[10][0], AddsoldierIdx == 0 && GeneralMain_Idx == 1);
		UtilAPI.drawButton(button_relieve[0], button_relieve[1], 8, button_relieve[2], Command_Res[18][0], AddsoldierIdx == 1 && GeneralMain_Idx == 1);
		UtilAPI.drawButton(button_adjust[0], button_adjust[1], 8, button_adjust[2], Command_Res[17][0], AddsoldierIdx == 2 && GeneralMain_Idx == 1);
		// 画带兵类型内容
		UtilAPI.drawButton(button_fillup[0], button_adjust[1] + button_adjust[3], 10, mainTabContentPos[2] - 2 * 5, "", false);
		text = SentenceExtraction.getSentenceByTitle(1302, "di_更换兵种", null);
		UtilAPI.drawString(text, mainTabContentPos[0] + 5, button_adjust[1] + button_adjust[3] + 5, 0, UIHandler.SysFontColor[2]);
		int iconX = mainTabContentPos[0] + 5 + GAP_X;
		int textX = iconX + GAP_X;
		int startH = button_adjust[1] + button_adjust[3] + 5 + BasePaint.getFontHeight();
		short[] pos = ItemList.getPosInfo("itemlist_addso");
		int posY = pos[4];
		// The current clip is saved so the scrolling list can be clipped to its own area and
		// restored at the end.
		int[] clip = BasePaint.getClip();
		// The clip height is at least one icon height plus 10, so a very short list area still
		// shows a whole row.
		BasePaint.setClip(mainTabContentPos[0], startH - 3, mainTabContentPos[2], ItemList.getPosInfo("itemlist_addso")[3] < 10 + BaseRes.getResHeight(2127, 0) ? 10 + BaseRes
				.getResHeight(2127, 0) : (int) ItemList.getPosInfo("itemlist_addso")[3]);
		ItemList.drawScroll("itemlist_addso", mainTabContentPos[0] + mainTabContentPos[2] - 5 * 2, startH, ItemList.getPosInfo("itemlist_addso")[3]);
		// The highlight bar is drawn before the rows, so it sits behind the icon and text of the
		// selected kind.
		if (GeneralMain_Idx == 1 && AddsoldierIdx == 3)
			UtilAPI.drawButton(mainTabContentPos[0] + 5, ItemList.getItemPos("itemlist_addso", SoldierKindIdx) + startH - posY, 12, mainTabContentPos[2] - 3 * 5, "", false);
		for (int i = 0; i < Soldier_IDs.length; i++) {
			int itemPosY = ItemList.getItemPos("itemlist_addso", i);
			int itemH = UtilAPI.getButtonHeight(12);
			// Rows fully above or below the visible window are skipped. posY is the list's scroll
			// offset.
			if (itemPosY - posY >= ItemList.getPosInfo("itemlist_addso")[3] || itemPosY - posY + itemH <= 0)
				continue;
			short iconIdx = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(Soldier_IDs[i]), 1);
			BaseRes.drawPng(iconIdx, iconX, itemPosY + startH - posY, 0);
			UtilAPI.drawString(Soldier.getName(Soldier_IDs[i]), textX + BaseRes.getResWidth(iconIdx, 0), itemPosY + startH - posY, 0, i == SoldierKindIdx && GeneralMain_Idx == 1 && AddsoldierIdx == 3 ? 0x7EF8C3 : 0x339999);
			UtilAPI.drawString("" + Fief.getSoldierNumBySoldierType(fiefIdx, Soldier_IDs[i]), 3 * GAP_X + iconX + BaseRes.getResWidth(iconIdx, 0) + BasePaint.getStringWidth(Soldier.getName(Soldier_IDs[i])), itemPosY + startH - posY, 0, (i == SoldierKindIdx && GeneralMain_Idx == 1 && AddsoldierIdx == 3) ? 0x7EF8C3 : UIHandler.SysFontColor[2]);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	/**
	 * 初始化装备Tab
	 */
	static void initTabEquip() {

		int baseResW = BaseRes.getResWidth(2119, 0), resW;
		int baseResH = BaseRes.getResHeight(2119, 0), resH;
		// Screens shorter than 320 pixels shrink the equipment backdrop to the tab height minus 30
		// and pin it to the top of the content area instead of centring it.
		if (SCREEN_H < 320)
			baseResH = mainTabPos[3] - 3 * 10;
		resW = BaseRes.getResWidth(2121, 0);
		resH = BaseRes.getResHeight(2121, 0);
		int baseX = (SCREEN_W - baseResW) / 2;
		int baseY = mainTabContentPos[1] + (mainTabContentPos[3] - baseResH) / 2;
		if (SCREEN_H < 320)
			baseY = mainTabContentPos[1];
			   // The four slot rectangles are {x, y, w, h} in screen pixels, taken as fractions of
			   // the backdrop. The head is a third across, the cloth a fifth across and a third
			   // down, the sword right-aligned halfway down, and the ride centred at the bottom.
			   equip_head=new short[]{(short) (baseX+baseResW/3),(short) baseY,(short)resW,(short)resH};
			   equip_cloth=new short[]{(short) (baseX+baseResW/5),(short) (baseY+baseResH/3),(short)resW,(short)resH};
			   equip_sword=new short[]{(short) (baseX+baseResW-resW),(short) (baseY+baseResH/2),(short)resW,(short)resH};
			   equip_ride=new short[]{(short) (baseX+(baseResW-resW)/2),(short) (baseY+baseResH-resH),(short)resW,(short)resH};
			
			   equip_mainidx=0;
			   // This stores the general whose equipment is on show, so later equipment actions
			   // use this id even if generalIdx changes.
			   equipChooseGeneIds=General_IDs[generalIdx];
			   // A null result means the equipment is not cached yet, so a request is sent. Until
			   // it returns, choosedTabEquip shows an updating tip.
			   if((equipID=General.getEquip(General_IDs[generalIdx]))==null)
				   reqGeneralEquipInfo(General_IDs[generalIdx]);
			
		
	}
	
	/**
	 * 刷新装备Tab
	 */
	static int runTabEquip(){
		// A tap on a slot selects it and moves focus into the tab content by setting
		// GeneralMain_Idx to 1.
		if(BaseInput.isPointerAction(1,equip_head[0],equip_head[1],equip_head[2],equip_head[3])){
			  GeneralMain_Idx=1;
			   equip_mainidx=0;
			   UtilAPI.initButtonSelect();
			   BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1,equip_cloth[0],equip_cloth[1],equip_cloth[2],equip_cloth[3])){
			  GeneralMain_Idx=1;
			   equip_mainidx=1;
			   UtilAPI.initButtonSelect();
			   BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1,equip_sword[0],equip_sword[1],equip_sword[2],equip_sword[3])){
			   GeneralMain_Idx=1;
			   equip_mainidx=2;
			   UtilAPI.initButtonSelect();
			   BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1,equip_ride[0],equip_ride[1],equip_ride[2],equip_ride[3])){
			   GeneralMain_Idx=1;
			   equip_mainidx=3;
			   UtilAPI.initButtonSelect();
			   BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(2)){
			   if(equip_mainidx>=3)
				   return 2;
			   ++equip_mainidx;
		}else if(BaseInput.isSingleKeyPressed(1)){
			   if(equip_mainidx<=0)
				   return 0;
			   --equip_mainidx;
		}else if(BaseInput.isSingleKeyPressed(65536)){
			   BaseInput.clearState();
			   choosedTabEquip();
		}
		return -1;
	}

	/**
	 * 装备
	 */
	static void choosedTabEquip(){
		// Check order matters. Pending dismissal comes first, then equipment not yet loaded, then
		// any non-idle status, which blocks changing equipment.
		if (General_status == 9) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
			return;
		}
		if(equipID==null){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2096, "di_更新装备中", null));
			return;
		}
		if(General_status!=0){
        	//提示无空闲不换
        	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2136, "di_无空闲不换", null));
        	return;
        }
		GeneralStatus=18;
		// idxInEquip maps the slot order head, cloth, sword, ride (0 to 3) to the index used
		// inside the general's equipment array.
		equipChoosedIds=equipID[idxInEquip[equip_mainidx]];
		setStronger(1);
		initEquip(equipChoosedIds,idxInEquip[equip_mainidx],equipChooseGeneIds,0);
	}

	static byte equipstatus;//0 角色装备 1装备仓库 2强化 3道具仓库 4性格图鉴 5强化材料提示 6确认强化提示 7资质信息 8商城 9练魂

	//以上为状态量

	static void drawTabEquip() {
		int iconIdx = 0;
		int effectIdx = -1;
		int x = 0;
		int y = 0;
		int sdx = BaseRes.getResWidth(2119, 0);
		int sdy = BaseRes.getResHeight(2119, 0);

		int prx = (SCREEN_W - sdx)/2;
		int pry = mainTabContentPos[1] + (mainTabContentPos[3]-sdy)/2;
		
		// On screens shorter than 320 pixels the backdrop is pinned to the content top instead of
		// being centred vertically.
		BaseRes.drawPng(2119, prx, (SCREEN_H<320?mainTabContentPos[1]:pry), 0);
		for (int i = 0; i < 4; i++) {
			effectIdx = -1;
			if (i == 0) {
				// Slot order on screen is head, cloth, sword, ride, but equipID is read as [1],
				// [2], [0], [3]. Keep this mapping in step with idxInEquip.
				x = equip_head[0];
				y = equip_head[1];
				iconIdx = 2121;
				// A value of -1 in equipID marks an empty slot. The placeholder icon set just
				// above is drawn in its place.
				if(equipID != null&&equipID[1]!=-1){
					int l = Equip.getIcon(equipID[1]);
					// If the equipment's own icon resource is absent, the slot placeholder icon is
					// kept.
					if (BaseRes.isResExist(l)) {
						iconIdx = l;
					}
					effectIdx = Equip.getIconEffect(equipID[1]);
				}
			}else if (i == 1) {
				x = equip_cloth[0];
				y = equip_cloth[1];
				iconIdx = 2124;
				if(equipID != null&&equipID[2]!=-1){
					int l = Equip.getIcon(equipID[2]);
					if (BaseRes.isResExist(l)) {
						iconIdx = l;
					}
					effectIdx = Equip.getIconEffect(equipID[2]);
				}
				
			}else if (i == 2) {
				x = equip_sword[0];
				y = equip_sword[1];
				iconIdx = 2122;
				if(equipID != null&&equipID[0]!=-1){
					int l = Equip.getIcon(equipID[0]);
					if (BaseRes.isResExist(l)) {
						iconIdx = l;
					}
					effectIdx = Equip.getIconEffect(equipID[0]);
				}
			}else {
				x = equip_ride[0];
				y = equip_ride[1];
				iconIdx = 2123;
				if(equipID != null&&equipID[3]!=-1){
					int l = Equip.getIcon(equipID[3]);
					if (BaseRes.isResExist(l)) {
						iconIdx = l;
					}
					effectIdx = Equip.getIconEffect(equipID[3]);
				}
			}
			BaseRes.drawPng(UtilAPI.getAsynchronousIcon(iconIdx, 0),x,y,
					0);
			if (effectIdx>=0) {
				String iconName = "equipEffect"+effectIdx;
				// The sprite name depends only on effectIdx, so slots with the same effect share
				// one sprite. The +24 offset below places it relative to the icon origin.
				BaseRes.newSprite(iconName, effectIdx, -1, -1);
				BaseRes.playSprite(iconName, 0, -1);
				BaseRes.runSprite(iconName);
				BaseRes.moveSprite(iconName, x+24, y+24);
				BaseRes.drawSprite(iconName, 0);
			}
		}
		if (GeneralMain_Idx==1) {
			// 50 is a sentinel for "no slot matched". The highlight frame below is drawn only when
			// a real slot position moved popX past it.
			int popX = 50;
			int popY = 50;
			if (equip_mainidx == 0&&equip_head!=null) {
				popX = equip_head[0];
				popY = equip_head[1];
				
			}else if (equip_mainidx == 1&&equip_cloth!=null) {
				popX = equip_cloth[0];
				popY = equip_cloth[1];
			}else if (equip_mainidx == 2&&equip_sword!=null) {
				popX = equip_sword[0];
				popY = equip_sword[1];
			}else if (equip_mainidx == 3&&equip_ride!=null) {
				popX = equip_ride[0];
				popY = equip_ride[1];
			}
			if (popX > 50) {
				// All four slots are framed using the head slot's width and height, with a 4 pixel
				// margin on each side.
				UtilAPI.drawBox(3, popX-4, popY-4, equip_head[2]+8, equip_head[3]+8);
			}
			String effectStr = null;
			int extStar = -1;
			int lv = -1;
			int quality = -1;
			String qualityStr = null;
			String scriptName = null;
			if (equipID != null) {
				// idxInEquip turns the highlighted slot (equip_mainidx 0 head, 1 cloth, 2 sword, 3
				// ride) into an index into equipID. equipID itself is ordered sword, head, cloth,
				// ride, as the loop above shows.
				int subIdx = idxInEquip[equip_mainidx];
				long equipID1 = equipID[subIdx];
				scriptName = Equip.getName(equipID1);
				extStar = Equip.getEquipEnhancedNum(equipID1);
				lv = Equip.getLevel(equipID1);
				quality = Equip.getEquipQuality(equipID1);
				qualityStr = Equip.getEquipQualityName(equipID1);
				String s = Equip.getEffectDecById(equipID1) + Equip.BaseValeStr;
				effectStr = s+"\n"+Equip.getLianhunEffectDec(equipID1);
			}
			// The info box opens below the selected slot, offset by the cloth slot's height.
			drawEquipBox(popX,popY+equip_cloth[3],scriptName,extStar,effectStr,lv,qualityStr,quality);
		}
	}

	static void drawEquipBox(int x, int y, String scriptName, int extStar,
			String effectStr, int lv, String qualityStr, int quality) {
		String[][] replaceStr = null;
		String qualityTitle = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", replaceStr) + "：";
		String reHuo = SentenceExtraction.getSentenceByTitle(1217, "di_卓越", replaceStr);

		// The width is sized to fit the quality line with four stars and a label, plus 50 pixels
		// of margin. The text wraps 10 pixels inside that.
		int boxW = BasePaint.getStringWidth(qualityTitle + "★★★★" + "(" + reHuo + ")");
		boxW += 50;
		int stringW = boxW - 10;

		int boxH = 0;
		int effectH = 0;
		if (effectStr != null) {
			effectH = UtilAPI.getStringInRectHeight(effectStr, stringW);
		}
		// There are two fixed text lines (title and quality), then the wrapped effect text, plus
		// 10 pixels of padding.
		boxH = FONT_H * 2 + effectH + 10;

		short canvasX = mainTabContentPos[0];
		short canvasY = mainTabContentPos[1];
		short canvasW = mainTabContentPos[2];
		short canvasH = mainTabContentPos[3];

		// The box is shifted left or up to stay inside the content area. If it is larger than the
		// area, it is pinned to the area's left or top edge.
		if (x + boxW > canvasX + canvasW) {
			x = canvasX + canvasW - boxW;
			if (x < canvasX) {
				x = canvasX;
			}
		}
		if (y + boxH > canvasY + canvasH) {
			y = canvasY + canvasH - boxH;
			if (y < canvasY) {
				y = canvasY;
			}
		}

		// Text is drawn only once drawPopBox reports the box has reached full size. It starts from
		// one fifth of the final size and grows every 30 ms.
		if (drawPopBox(x, y, boxW, boxH, boxW / 5, boxH / 5, 30)) {
			String title = "";
			int titleOffX = x + 5;
			int titleOffY = y + 5;

			// A null name means no equipment data has arrived yet. An empty name means the slot
			// holds nothing.
			if (scriptName == null) {
				title = SentenceExtraction.getSentenceByTitle(1351, "di_联网装备更新", replaceStr);
				UtilAPI.drawString(title, titleOffX, titleOffY, 0, 0x7EF8C3);
			} else if (scriptName.equals("")) {
				title = SentenceExtraction.getSentenceByTitle(1303, "di_没有装备", replaceStr);
				UtilAPI.drawString(title, titleOffX, titleOffY, 0, 0x7EF8C3);
			} else {
				// The quality is clamped into the QUALITYSTRS range before it is used as a colour
				// index.
				int colorIdx = Equip.getEquipQuality(equipID[idxInEquip[equip_mainidx]]);
				if (colorIdx < 0) {
					colorIdx = 0;
				}
				if (colorIdx >= Equip.QUALITYSTRS.length) {
					colorIdx = Equip.QUALITYSTRS.length - 1;
				}
				
				int qualityColor[] = {0xD5D3D3, 0x23BEE5, 0x24F009, 0xFFFF00};

				title = scriptName + "+" + extStar + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{
						{"等级", "" + lv}
				}) + ")";
				
				// Only four colours exist, so the quality index wraps. For example, index 5 uses
				// colour 1.
				int qc = colorIdx%4;
				UtilAPI.drawString(title, titleOffX, titleOffY, 0, qualityColor[qc]);

				// The star string always starts with one star and adds one per quality level. For
				// example, quality 2 gives three stars, and quality 0 or less gives one.
				String qx = "★";
				
				if(quality>0){
					for (int i = 0; i < quality; i++) {
						qx +="★";
					}
				}

				title = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", replaceStr) + ":" + qx + "(" + qualityStr
						+ ")";

				UtilAPI.drawString(title, titleOffX, titleOffY + FONT_H,
						0, qualityColor[qc]);
				BasePaint.drawStringRect(effectStr, titleOffX, titleOffY
						+ FONT_H * 2, titleOffX, titleOffY, boxW - 5, boxH);
			}
		}
	}
	
	/**
	 * Returns the text colour for an equipment's quality. The index is clamped, so qualities out
	 * of range use the first or last EQUIP_COLOR entry.
	 */
	public static int getEquiStrColor(long equipID){
		int quality = Equip.getEquipQuality(equipID);
		int colorIdx = quality;
		if (colorIdx < 0) {
			colorIdx = 0;
		}
		if (colorIdx >= Equip.QUALITYSTRS.length) {
			colorIdx = Equip.QUALITYSTRS.length - 1;
		}
		return EQUIP_COLOR[colorIdx];
	}

	/**
	 * 逐见展开的弹出框
	 * 
	 * @param x
	 * @param y
	 * @param maxW 宽
	 * @param maxH 高
	 * @param stepW 宽步长
	 * @param stepH 长步长
	 * @param time 时间
	 * @return true 达到最大值
	 */
	public static boolean drawPopBox(int x, int y, int maxW, int maxH,
			int stepW, int stepH, int time) {
		// A new position restarts the animation from step size and starts a fresh one-second
		// delay. The stored position is cut to short.
		if (popBoxLocx != x || popBoxLocy != y) {
			popBoxLocx = (short) x;
			popBoxLocy = (short) y;
			popTime = PageMain.getCurTime();
			popBoxW = (short) stepW;
			popBoxH = (short) stepH;
			popStartTime = PageMain.getCurTime();
		}
		
		// Nothing is drawn during the first second after a restart.
		if(PageMain.getCurTime()-popStartTime < 1000L) {
			return false;
		}

		if ((popBoxW >= maxW && popBoxH >= maxH)) {
			if (popBoxW > maxW) {
				popBoxW = (short) maxW;
			} else if (popBoxH > maxH) {
				popBoxH = (short) maxH;
			}

			UtilAPI.drawBox(8, x, y, popBoxW, popBoxH);
			return true;
		}

		// The box grows by one step at most every `time` milliseconds, however often this is
		// called.
		if (PageMain.getCurTime() - popTime >= time) {
			popTime = PageMain.getCurTime();
			popBoxW += stepW;
			popBoxH += stepH;
			if (popBoxW > maxW) {
				popBoxW = (short) maxW;
			} else if (popBoxH > maxH) {
				popBoxH = (short) maxH;
			}
		}

		UtilAPI.drawBox(8, x, y, popBoxW, popBoxH);

		return false;
	}

	/**
	 * An equipIdx of -1 means no equipment is chosen, so the given equipType is kept. Otherwise
	 * the type is read from the equipment itself.
	 */
	public static void initEquip(long equipIdx, int equipType,
			long geneIdx, int equipStatus) {
		equipChoosedIds = equipIdx;
		equipChooseGeneIds = geneIdx;
		GeneralManage.equipType = equipType;

		if (equipIdx != -1) {
			GeneralManage.equipType = Equip.getType(equipIdx);
		}
		setEquipStatus(equipStatus);
	}

	public static void setEquipStatus(int equipStatus) {
		GeneralManage.equipstatus = (byte) equipStatus;
		// With nothing chosen, the menu offers only equip and return. With an item chosen, it
		// offers change, enhance, lianhun, unload and return.
		if (GeneralManage.equipstatus == 0) {//更换或者穿装备
			GeneralManage.equipstatus = 0;
			if (equipChoosedIds == -1) {
				initEquipPop(0);
			} else {
				initEquipPop(1);
			}
		} else if (GeneralManage.equipstatus == 2) {
			GeneralManage.initEquipStronger();
		} else if (GeneralManage.equipstatus == 1) {
			equipStoreIDs = Equip.getDepotEquip(1,
					GeneralManage.equipType);
			initEquipStore();
		}
	}

	/**
	 * Returns 0 when the caller should leave the equipment screens and -1 to stay. The item-depot
	 * and character screens fall back to the enhance screen (2) when they exit.
	 */
	public static int runEquip() {
		if (equipstatus == 0) {
			return runEquipPop();
		} else if (equipstatus == 1) {
			return runEquipStore();
		} else if (equipstatus == 2) {
			return GeneralManage.runEquipStronger();
		} else if (equipstatus == 3) {//到道具仓库
			int statusProp = FiefManager.runProp();
			if (statusProp == 0) {//由道具仓库返回
				equipstatus = 2;
			}
			return -1;
		} else if (equipstatus == 4) {//性格界面
			int statusIllu = CountryManager.runIllu();
			if (statusIllu == 0) {//由性格界面返回
				equipstatus = 2;
				UIHandler.isDrawAlph = true;
			}
			return -1;
		} else if (equipstatus == 5) {
			int statusComTip = UtilAPI.runComTip();
			if (statusComTip == 0) {//去购买
				// The buy prompt opens the item depot on the first enhancement material of the
				// chosen equipment.
				FiefManager.initProp(getMerialItem(Equip.getEnhancedMaterialItems(equipChoosedIds)[0]), 4420);// 购买统一
				FiefManager.PropItemType = 100;

				equipstatus = 3;
				FiefManager.initChooseProp();
			} else if (statusComTip == 1) {//取消->强化界面
				equipstatus = 2;
			}
			return -1;
		} else if (equipstatus == 6) {//确认强化
			int statusComTip = UtilAPI.runComTip();
			if (statusComTip == 0) {
				//联网强化
				GeneralManage.reqGeneralEquipLevelup(equipChooseGeneIds,
						equipChoosedIds, 1);// 强化
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1833, "di_提示特殊强化中", null));
				// After the enhance request is sent, the screen goes back to the enhance view (2)
				// while the connection tip shows.
				equipstatus = 2;
			} else if (statusComTip == 1) {
				equipstatus = 2;
			}

			return -1;
		} else if (equipstatus == 7) {
			
			// When the role screen exits, control jumps to the domestic-affairs screen on tab 2
			// and returns 0.
			if(RoleManager.run()==0){
				FiefManager.init();// 进入内政界面
				FiefManager.changeTabIdx(2);
				FiefManager.status = 4;
				setGeneralExport((byte)0);
				initGeneral();
				GeneralManage.setMainMenuIdx(3);
				UIHandler.isDrawAlph = true;
				return 0;
			}
		} else if (equipstatus == 8) {
			Mall.run();
		} else if (equipstatus == 9) {
			if(EquipLianhun.run()==0){
				return 0;
			}
		}
		return -1;
	}

	public static void drawEquip() {
		if (equipstatus == 0) {
			drawEquipPop();
		} else if (equipstatus == 1) {
			drawEquipStore();
		} else if (equipstatus == 2) {
			drawEquipStronger();
		} else if (equipstatus == 3) {//到道具仓库
			FiefManager.drawProp();
		} else if (equipstatus == 3) {//到道具仓库
			FiefManager.drawProp();
		} else if (equipstatus == 4) {//性格界面
			CountryManager.drawIllu(null,(short)2659);
		} else if (equipstatus == 5) {
			UtilAPI.drawComTip();
		} else if (equipstatus == 6) {
			UtilAPI.drawComTip();
		} else if (equipstatus == 7) {
			RoleManager.draw();
		} else if (equipstatus == 8) {
			Mall.draw();
		} else if (equipstatus == 9) {
			EquipLianhun.draw();
		}
	}

	/**
	 * 装备界面
	 * 
	 * @param mainStatus
	 */
	static void initEquipPop(int mainStatus) {
		String[] cmdNames = null;
		int fontH = UtilAPI.getButtonHeight(7);

		if (mainStatus == 0) {
			cmdNames = new String[] { "equippop_equip", "equippop_return" };
			fontH += 10;
			// Two buttons need two rows and five buttons use four. Each row is the button height
			// plus 10.
			int popH = fontH * 2;
			int popW = BW2;
			CommandList.destroy("equippop", true);
			if (CommandList.newCmdList("equippop", (SCREEN_W - popW) / 2,
					(SCREEN_H - popH) / 2, popW, popH) == 0) {
				Command.newCmd(cmdNames[0], 8, 2967, 2967, "装备",
						BW2);
				Command.newCmd(cmdNames[1], 8, 2938, 2938, "",
						BW2);
				CommandList.addCmd("equippop", cmdNames[0]);
				CommandList.addCmd("equippop", cmdNames[1]);
			}
		} else {
			cmdNames = new String[] { "equippop_change", "equippop_stronger","equippop_lianhun",
					"equippop_dropoff", "equippop_return" };
			fontH += 10;
			int popH = fontH * 4;
			int popW = BW2;
			CommandList.destroy("equippop", true);
			if (CommandList.newCmdList("equippop", (SCREEN_W - popW) / 2,
					(SCREEN_H - popH) / 2, popW, popH) == 0) {
				Command.newCmd(cmdNames[0], 8, 2923, 2923,
						"更换", BW2);
				Command.newCmd(cmdNames[1], 8, 2965, 2965,
						"强化", BW2);
				Command.newCmd(cmdNames[2], 8, 12128, 12088,
						"炼魂", BW2);
				Command.newCmd(cmdNames[3], 8, 2966, 2966,
						"卸载", BW2);
				Command.newCmd(cmdNames[4], 8, 2938, 2938, "",
						BW2);
				CommandList.addCmd("equippop", cmdNames[0]);
				CommandList.addCmd("equippop", cmdNames[1]);
				CommandList.addCmd("equippop", cmdNames[2]);
				CommandList.addCmd("equippop", cmdNames[3]);
				CommandList.addCmd("equippop", cmdNames[4]);
			}
		}
	}

	static int runEquipPop() {
		String curCmd = CommandList.run("equippop", 3);
		// Only a command name ending in "2" counts as activated. The suffix is stripped before
		// matching, and the menu is destroyed first.
		if (curCmd.endsWith("2")) {
			curCmd = curCmd.substring(0, curCmd.length() - 1);
			CommandList.destroy("equippop", true);
			if (curCmd.equals("equippop_equip")) {//装备
				equipStoreIDs = Equip.getDepotEquip(
						1,
						GeneralManage.equipType);
				// With no spare equipment of this type in the depot, a tip is shown and 0 is
				// returned instead of opening an empty store.
				if (equipStoreIDs.length <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2130, "di_没装备可换", null));
					return 0;
				} else {
					initEquipStore();
					equipstatus = 1;
				}
			} else if (curCmd.equals("equippop_change")) {
				equipStoreIDs = Equip.getDepotEquip(
						1,
						GeneralManage.equipType);
				if (equipStoreIDs.length <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2130, "di_没装备可换", null));
					return 0;
				} else {
					initEquipStore();
					equipstatus = 1;
				}
			} else if (curCmd.equals("equippop_stronger")) {
				// Enhancement stops at 30. Beyond that only the "maxed" tip is shown.
				if (Equip.getEquipEnhancedNum(equipChoosedIds) >= 30) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2188, "di_强到最高", null));
					return 0;
				}
				equipstatus = 2;

				GeneralManage.initEquipStronger();
				GeneralManage.setEquipStrLabelIdx(1);
				UIHandler.isDrawAlph = true;
			} else if (curCmd.equals("equippop_lianhun")) {//练魂
				EquipLianhun.init(equipChoosedIds, equipChooseGeneIds);
				equipstatus = 9;
			}else if (curCmd.equals("equippop_dropoff")) {//联网卸载装备
				// statusReqReturn is cleared before the unload request so the reply can be
				// detected.
				statusReqReturn = 0;
				GeneralManage.reqGeneralEquipCtrl(equipChooseGeneIds,
						equipChoosedIds, 1);// 卸载
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1352, "di_联网卸载装备", null));
				
				return 0;
			} else if (curCmd.equals("equippop_return")) {
				return 0;
			}
		}
		return -1;
	}

	static void drawEquipPop() {
		UtilAPI.drawBox(4, CommandList.getPosInfo("equippop")[0] - 5,
				CommandList.getPosInfo("equippop")[1] - 5, CommandList
						.getPosInfo("equippop")[2] + 10,
				CommandList.getPosInfo("equippop")[3] + 10);
		CommandList.draw("equippop", true, false);
	}

	public static void initEquipStore() {
		String[] btnCmdNames = null;

		btnCmdNames = new String[] { "equipstore_mall",
				"equipstore_return" };

		
		int userListH = 55;
		BOX1_H = userListH;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The list height is the content height minus the 55-pixel top box, the button row and 20
		// pixels of padding.
		BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH - BOX1_H;

		CommandList.destroy("equip_store", true);
		Command.newCmd(btnCmdNames[0], 8, 2658, 2658,
				"商城", BW);
		Command.newCmd(btnCmdNames[1], 8, 2547, 2547,
				"", BW);
		if (CommandList.newCmdGroup("equip_store") == 0) {
			int rs_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			CommandList.addGroupCmd("equip_store", btnCmdNames[0],
					UtilAPI.ComSecondUI_X + 5, rs_y);
			CommandList.addGroupCmd("equip_store", btnCmdNames[1],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, rs_y);
		}

		ItemList.destroy("equip_store");

		int itemH = FONT_H;
		// Rows are at least 25 pixels tall even with a small font.
		if (itemH < 25) {
			itemH = 25;
		}
		// 道具仓库
		short orgX = (short) (UtilAPI.ComSecondUI_X + 5);
		short orgY = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + BOX1_H);
		short popW = (short) (BOX_W);
		short popH = (short) (BOX2_H - 10);
		if (ItemList.newItemList("equip_store", new short[] { orgX, orgY, popW,
				popH }) == 0) {
			// One list row is added per depot equipment id. A null id array leaves the list empty.
			if (equipStoreIDs != null) {
				for (int i = 0; i < equipStoreIDs.length; i++) {

					ItemList.addItem("equip_store", itemH);
				}
			}
		}

		// The selection resets to the first row each time the store is rebuilt.
		equipStore_mainidx = 0;
	}

	static byte statusReqReturn;// 请求返回状态映射

	static long equipChooseGeneIds;// 穿上装备侠客仓库，侠客为此时选中侠客
	static long equipChoosedIds;// 仓库中所要选择的装备

	/** 第二面板的坐标和宽高 */
	static short[] SecondContPos;

	public static int runEquipStore() {
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			// Pressing up on the first command while focus is on the command bar moves focus back
			// to the item list. clearState stops the same press from being handled again this
			// frame.
			if ((BaseInput.isSingleKeyPressed(1) || BaseInput
					.isSteadyKeyPressed(1))
					&& CommandList.getSelectIdx("equip_store") == 0
					&& equipStore_mainidx == 1) {
				equipStore_mainidx = 0;
				BaseInput.clearState();
			}
			// The two side keys both move focus to the command bar. One selects the first command
			// and the other the last.
			if (BaseInput.isSingleKeyPressed(131072)) {
				equipStore_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("equip_store", 0);
				BaseInput.clearState();
			} else if (BaseInput
					.isSingleKeyPressed(262144)) {
				equipStore_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("equip_store", CommandList.getCmdNum("equip_store") - 1);
				BaseInput.clearState();
			}
			String msg = CommandList.run("equip_store", equipStore_mainidx == 1 ? 3
							: 2);
			// A command result ending in "1" keeps focus on the command bar and ends this frame. A
			// result ending in "2" is a confirm, handled below as ret 2.
			if (msg.endsWith("1")) {
				equipStore_mainidx = 1;
				return -1;
			} else if (msg.endsWith("2")) {
				ret = 2;
			}
			int itemRet = ItemList.runItemList("equip_store", equipStore_mainidx == 0 ? 3 : 2);
			// An empty store list cannot hold focus, so focus is forced onto the command bar.
			if (equipStore_mainidx == 0 && ItemList.getItemNum("equip_store") <= 0) {
				equipStore_mainidx = 1;
			} else {
				// itemRet <= -100 returns focus to the list and >= 10000 confirms the selected
				// item. A value equal to the item count means the cursor has moved past the last
				// row, so focus goes to the commands.
				if (itemRet <= -100) {
					equipStore_mainidx = 0;
				} else if (itemRet >= 10000) {
					ret = 2;
				} else if (itemRet == ItemList.getItemNum("equip_store")) {
					equipStore_mainidx = 1;
					BaseInput.clearState();
				}
			}
		}
		if (ret == 2) {
			if (equipStore_mainidx == 0) {
				statusReqReturn = 0;
				// The store list index is used directly as an index into equipStoreIDs, so the
				// list and the array must hold the same entries in the same order.
				reqGeneralEquipCtrl(equipChooseGeneIds, equipStoreIDs[ItemList.getSelectIdx("equip_store")], 0);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1353, "di_联网换装", null));
				return 0;
			}
			if(equipStore_mainidx == 1){
				byte index = CommandList.getSelectIdx("equip_store");
				if (index == 0) {
					PageMain.setStatus(28);
					Mall.init();
				} else if (index == 1) {
					CommandList.destroy("equip_store", true);
					return 0;
				}
			}
		}
		return -1;
	}

	public static void drawEquipStore() {
		UIHandler.drawComSecondUI((short) 2653);
		int tempX = UtilAPI.ComSecondUI_X + 5;
		int tempY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, tempX, tempY, BOX_W, BOX1_H);
		if (ItemList.getItemNum("equip_store") <= 0) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1304,
					"di_没有对比", null), tempX + 5, tempY + 5, 0, 0xcccccc);
		} else {
			int idx = ItemList.getSelectIdx("equip_store");
			short icon = UtilAPI.getAsynchronousIcon(Equip.getIcon(equipStoreIDs[idx]), 0);
			int iconW = BaseRes.getResWidth(icon, 0);
			int iconH = BaseRes.getResHeight(icon, 0);
			int iconX = tempX + 5;
			int iconY = tempY + ((BOX1_H - iconH) / 2);
			BaseRes.drawPng(icon, iconX, iconY, 0);
			int effect = Equip.getIconEffect(equipStoreIDs[idx]);
			if (effect >= 0) {
				String spriteName = "equipEffect" + effect;
				BaseRes.newSprite(spriteName, effect, -1, -1);
				BaseRes.playSprite(spriteName, 0, -1);
				BaseRes.runSprite(spriteName);
				iconX += 24;
				iconY += 24;
				BaseRes.moveSprite(spriteName, iconX, iconY);
				BaseRes.drawSprite(spriteName, 0);
			}
			String name = Equip.getName(equipStoreIDs[idx]);
			int strLv = Equip.getEquipEnhancedNum(equipStoreIDs[idx]);
			int lv = Equip.getLevel(equipStoreIDs[idx]);
			String attriDec = Equip.getEquipTypeEffectName(equipStoreIDs[idx]);
			String qualy = Equip.getEquipQualityName(equipStoreIDs[idx]);
			String attritbute = attriDec;
			// A positive equipChoosedIds means an item is already equipped: the line shows the
			// difference against it. Otherwise it shows the raw effect value of the stored item.
			if (equipChoosedIds > 0) {
				int delta = Equip.getEquipCompareValue(equipChoosedIds, equipStoreIDs[idx]);
				// A negative compare value marks the stored item as better and draws an up arrow.
				// Zero counts as worse and draws a down arrow.
				if (delta < 0) {
					attritbute += ("↑" + BaseMath.abs(delta));
				} else {
					attritbute += ("↓" + BaseMath.abs(delta));
				}
			} else {
				attritbute += ("↑" + Equip.getEffectValue(equipStoreIDs[idx]));
			}
			int quality = Equip.getEquipQuality(equipStoreIDs[idx]);
			// The quality is clamped into the QUALITYSTRS range before it picks a colour. quality
			// % 4 then keeps the index inside the four-entry colour table even if QUALITYSTRS is
			// longer.
			if (quality < 0) {
				quality = 0;
			}
			if (quality >= Equip.QUALITYSTRS.length) {
				quality = Equip.QUALITYSTRS.length - 1;
			}
			String nameStr = name
					+ "+"
					+ strLv
					+ "("
					+ SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {
							{ "等级", ("" + lv) } })
					+ qualy
					+ ")";
			int[] color = new int[] { 0xd5d3d3, 0x23bee5, 0x24f009, 0xffff00 };
			int index = quality % 4;
			UtilAPI.drawString(nameStr, (tempX + 10 + iconW),
					(tempY + 5), 0,
					color[index]);
			BasePaint.drawStringRect(attritbute, tempX + 10 + iconW,
					(tempY + 5 + FONT_H), tempX + 10 + iconW,
					(tempY), BOX_W - iconW - 10, BOX1_H);
		}

		tempY += BOX1_H + 5;
		CommandList.draw("equip_store", equipStore_mainidx == 1, false);

		short[] pos = ItemList.getPosInfo("equip_store");
		int scrollW = pos[2];
		int scrollH = pos[3];

		if (ItemList.getItemNum("equip_store") <= 0) {
			UtilAPI.drawBox(5, tempX, tempY, BOX_W,
					BOX2_H);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1305,
					"di_仓库没装", null), tempX + 5, tempY + 10, 0x7ef8c3, 0, 0);
		} else {
			UtilAPI.drawBox(5, tempX, tempY, BOX_W, BOX2_H);
			ItemList.drawScroll("equip_store", tempX + scrollW - 10, tempY + 3, scrollH);
			// deltaY is the per-row height minus 3 (for example 120 / 4 items - 3 = 27). The item
			// count is known to be above zero in this branch, so the division is safe.
			int deltaY = (pos[5] / ItemList.getItemNum("equip_store")) - 3;
			int scrollY = pos[4];
			int[] clip = BasePaint.getClip();
			int startY = pos[1];
			int listX = tempX + 5;
			BasePaint.setClip(listX, startY - 3, scrollW, scrollH);
			for (int i = 0; i < ItemList.getItemNum("equip_store"); i++) {
				int y = ItemList.getItemPos("equip_store", i);
				// Rows wholly above the scroll window or starting below it are skipped. The clip
				// set just before also trims rows that are only partly visible.
				if (y + deltaY - scrollY <= 0 || y - scrollY > scrollH) {
					continue;
				}
				boolean selected = ItemList.getSelectIdx("equip_store") == i && equipStore_mainidx == 0;
				if (selected) {
					UtilAPI.drawButton(listX, startY + y - scrollY - 3,
							12, scrollW - 20, "", false);
				}
				String name = Equip.getName(equipStoreIDs[i]);
				int strLv = Equip.getEquipEnhancedNum(equipStoreIDs[i]);
				int lv = Equip.getLevel(equipStoreIDs[i]);
				String qualy = Equip.getEquipQualityName(equipStoreIDs[i]);
				int quality = Equip.getEquipQuality(equipStoreIDs[i]);
				if (quality < 0) {
					quality = 0;
				}
				if (quality >= Equip.QUALITYSTRS.length) {
					quality = Equip.QUALITYSTRS.length - 1;
				}
				String nameStr = name
						+ "+"
						+ strLv
						+ "("
						+ lv
						+ SentenceExtraction.getSentenceByTitle(1586,
								"di_级", null) + qualy + ")";
				int[] color = new int[] { 0xd5d3d3, 0x23bee5, 0x24f009, 0xffff00 };
				int index = quality % 4;
				UtilAPI.drawString(nameStr, listX, (startY + y - scrollY),
						0, color[index]);
				UIHandler.drawDownLine();

			}
			// The caller's clip rectangle is put back so later drawing is not cut to the list
			// area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	/**
	 * Returns the two values stored after the type in the last row of metrial whose first entry
	 * equals type. If no row matches, it returns {0, 0}.
	 */
	public static short[] getMerialItem(int type) {
		short[] items = new short[2];
		for (int i = 0; i < metrial.length; i++) {
			if (metrial[i][0] == type) {
				items[0] = metrial[i][1];
				items[1] = metrial[i][2];
			}
		}
		return items;
	}

	/**
	 * Builds the content area below the tab header image, the two tabs and the three bottom
	 * commands. Focus starts on the commands with no tab active, so the first run sees a tab
	 * change and initialises that tab.
	 */
	public static void initEquipStronger() {
		int aFirstSec = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + aFirstSec + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - aFirstSec - 10), };
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = SecondContPos[3] - 5
				- BH;
		short[][] icons = new short[][] {
				{ 2137, 2136, },
				{ 2131, 2130 }
				};
		LablePanel.destory("equipstronger");
		LablePanel.newLablePanel("equipstronger", new short[] {
				(short) UtilAPI.ComSecondUI_X,
				(short) (UtilAPI.ComSecondUI_CONTENT_Y),
				(short) UtilAPI.ComSecondUI_W, (short) (UtilAPI.ComSecondUI_CONTENT_H)
				});
		for (short i = 0; i < icons.length; i++) {
			LablePanel.addTab("equipstronger", icons[i], "");
		}
		String[] command = new String[] { "equipstronger_str",// "强化",
				"equipstronger_illu",
				 "equipstronger_return" };
		CommandList.destroy("equipstronger", true);
		Command.newCmd(command[0], 8, 2655, 2655, "强化",
				BW);
		Command.newCmd(command[1], 8, 2659, 2659, "说明",
				BW);
		Command.newCmd(command[2], 8, 2547, 2547, "",
				BW);
		if (CommandList.newCmdGroup("equipstronger") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			int x = UtilAPI.ComSecondUI_X + 5;
			// The width left over after three buttons, BW2 and a 10-pixel margin is split into the
			// gaps between the buttons.
			int space = (UtilAPI.ComSecondUI_W - BW * 3 - BW2 - 10) / 3;
			CommandList.addGroupCmd("equipstronger", command[0], x, y);
			CommandList.addGroupCmd("equipstronger", command[1], x + BW + BW2
					/ 2 + (space * 3) / 2, y);
			CommandList
					.addGroupCmd("equipstronger", command[2], x + BW * 2 + BW2
							+ (space * 3), y);
		}
		equipStronger_mainidx = 1;
		equipStronger_labelidx = -1;
	}

	/**
	 * The idx argument only sets the selected panel tab. The cached label index comes from
	 * Stronger_From: 1 for mode 0 and -1 otherwise, and -1 makes the next run re-initialise the
	 * tab.
	 */
	public static void setEquipStrLabelIdx(int idx) {
		if (Stronger_From == 0) {
			equipStronger_labelidx = 1;
		} else if (Stronger_From == 1) {
			equipStronger_labelidx = -1;
		} else {
			equipStronger_labelidx = -1;
		}
		LablePanel.setSelectIdx("equipstronger", idx);
	}

	public static int getEquipStrLabelIdx() {
		return LablePanel.getSelectIdx("equipstronger");
	}

	public static void setStronger(int from) {
		Stronger_From = from;
	}

	/**
	 * Checks the loaded or depot list, chosen by RoleManager.EquimentGeneral, then the chosen
	 * general's own equipment. As a side effect, equipID is refreshed with that general's
	 * equipment.
	 */
	public static boolean isEquipExist(long id) {
		long[] equip;
		if (RoleManager.EquimentGeneral == 1) {
			equip = Equip.getLoadedEquip();
		} else {
			equip = Equip.getDepotEquip();
		}
		if(equip != null && equip.length > 0) {
			for(int i = 0; i < equip.length; ++i) {
				if(equip[i] == id) {
					return true;
				}
			}
		}
		equip = General.getEquip(equipChooseGeneIds);
		equipID = equip;
		if(equipID != null && equipID.length > 0) {
			for(int i = 0; i < equipID.length; ++i) {
				if(equipID[i] == id) {
					return true;
				}
			}
		}
		return false;
	}

	public static int runEquipStronger() {
		// If the chosen item has left every list, the screen closes at once and returns 0.
		if(!isEquipExist(equipChoosedIds)) {
			return 0;
		}
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			// The label index before the panel runs is kept, so a tab switch initialises the new
			// tab instead of running it in the same frame.
			byte temp = equipStronger_labelidx;
			LablePanel.run("equipstronger", 3);
			equipStronger_labelidx = (byte) LablePanel.getSelectIdx("equipstronger");

			if(equipStronger_mainidx == 1 && (CommandList.getSelectIdx("equipstronger") == 0)) {
		        if (BaseInput.isSingleKeyPressed(1)) {
		            equipStronger_mainidx = 0;
		            BaseInput.clearState();
		            return -1;
		        }
			}
			if (BaseInput.isSingleKeyPressed(
					131072)) {
				equipStronger_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("equipstronger", 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(
					262144)) {
				equipStronger_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("equipstronger", CommandList.getCmdNum("equipstronger") - 1);
				BaseInput.clearState();
			}
			String msg = CommandList.run("equipstronger", equipStronger_mainidx == 1 ? 3 : 2);
			if (msg.endsWith("2")) {
				equipStronger_mainidx = 1;
				ret = 2;
			} else if (msg.endsWith("1")) {
				equipStronger_mainidx = 1;
				return -1;
			}
			if (equipStronger_labelidx == temp) {
				int r = -1;
				if (equipStronger_labelidx == 0) {
					r = runEquipStrTabInfo();
				} else if (equipStronger_labelidx == 1) {
					r = runEquipStrTabStr();
				}
				if (r >= 0) {
					equipStronger_mainidx = (byte) r;
				}
			} else if (equipStronger_labelidx != temp) {
				if (equipStronger_labelidx == 0) {
					initEquipStrTabInfo();
				} else if (equipStronger_labelidx == 1) {
					initEquipStrTabStr();
				}
			}
		}
		if (ret == 2) {
			if (equipStronger_mainidx == 1) {
				byte index = CommandList.getSelectIdx("equipstronger");
				if (index == 0) {
					setStronger(0);
					// Strengthening needs index 0 of getEnhancedMaterialItems to be a depot item
					// id and index 1 to be the required count. A count of zero is refused even
					// when nothing is required.
					int amount = Depot.getAmount(Equip
							.getEnhancedMaterialItems(equipChoosedIds)[0]);
					if (amount < Equip.getEnhancedMaterialItems(equipChoosedIds)[1] || amount == 0) {
						UtilAPI.initComBigTip(SentenceExtraction
								.getSentenceByTitle(905, "di_提示道具不足", null), 0);
						equipstatus = 5;
					} else {
						// An enhancement level of 30 or more is treated as the cap, and no request
						// is sent.
						if(Equip.getEquipEnhancedNum(equipChoosedIds) >= 30) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(2188, "di_强到最高", null));
						} else {
							reqGeneralEquipLevelup(equipChooseGeneIds, equipChoosedIds, 0);
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(1354, "di_联网普通强化", null));
							// Leaves the strengthen tab selected while the request is pending.
							setEquipStrLabelIdx(1);
						}
					}
				} else if (index == 1) {
					String info = SentenceExtraction.getSentenceByTitle(1359, "di_说明强化", null);
					CountryManager.initIllu(info);
					equipstatus = 4;
				} else if (index == 2) {
					return 0;
				}
			} else if (equipStronger_labelidx == 1) {
				choosedEquipStrTabStr();
			}
		}
		return -1;
	}

	public static void drawEquipStronger() {
		if(!isEquipExist(equipChoosedIds)) {
			return;
		}
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y,
				UtilAPI.ComSecondUI_W - 2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,
				9, UtilAPI.ComSecondUI_W, 2655, false);
		LablePanel.draw("equipstronger");
		CommandList
				.draw("equipstronger", equipStronger_mainidx == 1, false);
		if (equipStronger_labelidx == 0) {
			drawEquipStrTabInfo();
		} else if (equipStronger_labelidx == 1) {
			drawEquipStrTabStr();
		}
	}

	public static void drawEquipStrTabInfo() {
		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], BOX_W, BOX1_H);
		int tempX = SecondContPos[0] + 5;
		int tempY = SecondContPos[1] + 5;
		int lineHeight = 0;
		short icon = UtilAPI.getAsynchronousIcon(Equip.getIcon(equipChoosedIds), 0);
		// The width is looked up with the icon's height as a resource id, and the result places
		// the text lines under the icon.
		int iconW = BaseRes.getResWidth(BaseRes.getResHeight(icon, 0), 0);
		BaseRes.drawPng(icon, tempX, tempY, 0);
		int effect = Equip.getIconEffect(equipChoosedIds);
		if (effect >= 0) {
			String spriteName = "equipEffect" + effect;
			BaseRes.newSprite(spriteName, effect, -1, -1);
			BaseRes.playSprite(spriteName, 0, -1);
			BaseRes.runSprite(spriteName);
			BaseRes.moveSprite(spriteName, tempX + 24, tempY + 24);
			BaseRes.drawSprite(spriteName, 0);
		}
		String name = Equip.getName(equipChoosedIds);
		int strLv = Equip.getEquipEnhancedNum(equipChoosedIds);
		int lv = Equip.getLevel(equipChoosedIds);
		String attriDec = Equip.getEffectDecById(equipChoosedIds);
		lineHeight = tempY + iconW;
		String qualy = Equip.getEquipQualityName(equipChoosedIds);
		int quality = Equip.getEquipQuality(equipChoosedIds);
		String qualityStr = "★";
		// The star string always has one more star than the quality value. Quality 2 gives three
		// stars, and a quality of 0 or below gives one.
		if (quality > 0) {
			for (int i = 0; i < quality; i++) {
				qualityStr = qualityStr + "★";
			}
		}
		quality = Equip.getEquipQuality(equipChoosedIds);
		if (quality < 0) {
			quality = 0;
		}
		if (quality >= Equip.QUALITYSTRS.length) {
			quality = Equip.QUALITYSTRS.length - 1;
		}
		String nameStr = name + "+" + strLv + "("
				+ SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {
						{ "等级", ("" + lv) } }) + ")";
		int[] color = new int[] { 0xd5d3d3, 0x23bee5, 0x24f009, 0xffff00 };
		int index = quality % 4;
		UtilAPI.drawString(nameStr,
				tempX, lineHeight, 0,
				color[index]);
		UtilAPI.drawString(attriDec, tempX, lineHeight + FONT_H, 0, color[index]);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null)
				+ ":" + qualityStr + "(" + qualy + ")", tempX,
				lineHeight + FONT_H * 2, 0, color[index]);// "装备品质"
	}

	/// <summary>
	/// 初始化强化材料按钮位置
	/// </summary>
	public static void initEquipStrTabStr(){	
		int U_w = UtilAPI.ComSecondUI_W - 30;
		// The material button is centred horizontally and placed one font line plus 15 pixels
		// below the content top; SecondContPos must be set before this runs.
		strongMetial = new short[]{(short)((SCREEN_W-U_w)/2), (short)(SecondContPos[1]+15+FONT_H), (short)U_w, 
				(short)UtilAPI.getButtonHeight(12)};
	}
	
	public static int runEquipStrTabStr(){	
		// Touching the material button only focuses it; the selection opens on the confirm key.
		if(BaseInput.isPointerAction(1, strongMetial[0], strongMetial[1], strongMetial[2], strongMetial[3])) {//点击强化材料
			UtilAPI.initButtonSelect();
			equipStronger_mainidx = 0;
			BaseInput.clearState();
			return 0;
		}

		if(BaseInput.isSingleKeyPressed(2)){	
			if(equipStronger_mainidx == 0){	
				BaseInput.clearState();
				equipStronger_mainidx = 1;
				return 1;
			}
		}
		if (BaseInput.isSingleKeyPressed(65536)) { //强化材料确定
			equipStronger_mainidx = 0;	
			choosedEquipStrTabStr();
			BaseInput.clearState();
		}
		return -1;
	}

	public static void choosedEquipStrTabStr(){
		// The first entry of the enhance material array is the item id and the second is the
		// required amount, as used when drawing.
		FiefManager.initProp(getMerialItem(Equip.getEnhancedMaterialItems(equipChoosedIds)[0]),
				4420);
		equipstatus = 3;
		FiefManager.PropItemType = 100;//强化材料
		FiefManager.initChooseProp();
	}

	/// <summary>
	/// 装备强化界面
	/// </summary>
	public static void drawEquipStrTabStr(){
		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], BOX_W, BOX1_H);
		//绘制所需要材料
		int c = SecondContPos[0] + 5;
		int y = SecondContPos[1] + 5 ;
		short[] item = Equip.getEnhancedMaterialItems(equipChoosedIds);
		String metialName = Item.getName(item[0]);
		long amount = Depot.getAmount(item[0]);
		// The amount turns to the second colour when stock is below the required amount.
		int color =  amount >= item[1] ?3328089:15204202;
		String []	[] params = null;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1306, "di_强化材料", params), c , y + 5, 0 , 6280918);
		// 材料Box
		UtilAPI.drawButton(strongMetial[0], strongMetial[1], 12, strongMetial[2], "", equipStronger_mainidx == 0);
		//绘制材料
		String text = metialName + " " + amount + "/" + item[1];
		
		UtilAPI.drawString(text, strongMetial[0]+5, strongMetial[1]+ ((strongMetial[3]-FONT_H)/2), 0
				,equipStronger_mainidx != 0 ? 8321219 : color 
						);		
		y += FONT_H + UtilAPI.getButtonHeight(12) + 20;
		//强化成功率
		int succRate = Equip.getEquipEnhancedSucRate(equipChoosedIds);
		int QUOTE = 100;
		// succRate is in hundredths of a percent: 1234 gives tmp 12 and a remainder of 34, shown
		// as "12.34%"; 1205 pads the remainder to "12.05%".
		int tmp = succRate/QUOTE;
		int rub = tmp*QUOTE;
		String add = (succRate - rub) < 10 ? "0" + (succRate - rub) : "" + (succRate - rub);
		String successRate = tmp + "." + add+"%";
		// A whole-number rate drops the decimal part, so 1200 shows "12%" rather than "12.00%".
		if(succRate-rub<=0){	
			successRate = tmp+"%";
		}
		text = SentenceExtraction.getSentenceByTitle(1307, "di_强化效果", params)+Equip.getEnhancedTypeName(equipChoosedIds)
				+"↑"+Equip.getEnhancedPromoteValue(equipChoosedIds);
		///强化效果
		UtilAPI.drawString(text, c , y , 0, 13421772);
		y += FONT_H;
		text = SentenceExtraction.getSentenceByTitle(1308, "di_强化成功率", params)+successRate;
		int textW = BasePaint.getStringWidth(text);
		UtilAPI.drawString(text, c, y, 0, 13421772);
		//强化次数
		int SafeTimes = Equip.getEquipEnhancedCurSafeTimes(equipChoosedIds);
		int SafeMaxTimes = Equip.getEquipEnhancedAllSafeTimes(equipChoosedIds);
		text = "("+SentenceExtraction.getSentenceByTitle(2611, "di_强化保底次数", params)+
				SafeTimes+"/"+SafeMaxTimes+")";
		UtilAPI.drawString(text, textW + c, y, 0, 13421772);	
		
		// The failure line is drawn only when the fail rate is positive and the enhance level is
		// at least 10; from level 20 the same rate is labelled as a destroy rate instead of a
		// level-drop rate.
		if(Equip.getEquipEnhancedFailRate(equipChoosedIds,false) >0 && Equip.getEquipEnhancedNum(equipChoosedIds) >= 10){//10级以上显示失败
			text = SentenceExtraction.getSentenceByTitle(1309, "di_失败掉级率", params);
			if (Equip.getEquipEnhancedNum(equipChoosedIds)>=20) {//20级以上显示---报废
				text = SentenceExtraction.getSentenceByTitle(1310, "di_失败损毁率", params);
			}
			UtilAPI.drawString(text+Equip.getEquipEnhancedFailRate(equipChoosedIds,false) + "%", 
					c , 
					y + FONT_H, 0, 13421772);
		}
	}

	static void initTabSkill(){
		SKILL_IDS = General.getSkill(General_IDs[generalIdx]);
		if(SKILL_IDS == null) {
			// isReqGeneSkill stops a second request while the first is pending; meanwhile five -1
			// slots draw as locked.
			if(!isReqGeneSkill) {
				isReqGeneSkill = true;
				reqGeneralSkillInfo(General_IDs[generalIdx]);
				SKILL_IDS = new short[]{-1,-1,-1,-1,-1};
			}			
		}
		ItemList.destroy("skilltab");	
		// The list is rebuilt each time with five fixed rows of height 60, matching the five skill
		// slots.
		if (ItemList.newItemList("skilltab", new short[]{mainTabContentPos[0], mainTabContentPos[1],(short)(mainTabContentPos[2]-5), mainTabContentPos[3]}) == 0) {
			for(int i=0;i<5;i++){
				ItemList.addItem("skilltab", 60);
			}
		}
	}
	static int runTabSkill(){
		if(GeneralMain_Idx == 1){
			if(BaseInput.isSingleKeyPressed(2)){
				BaseInput.clearState();
				return 2;
			}
			if(BaseInput.isSingleKeyPressed(1)){
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}

	static void drawTabSkill(){
		int x = ItemList.getPosInfo("skilltab")[0];
		int y = ItemList.getPosInfo("skilltab")[1];
		int w = ItemList.getPosInfo("skilltab")[2];
		int h = ItemList.getPosInfo("skilltab")[3];
		if (ItemList.getItemNum("skilltab") <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][])null), x+5, y+10, 8321219, 0, 0);
			
		}else{
			ItemList.drawScroll("skilltab", (x+w), y, h);
			int itemw = w;
			// Row height is the list's total content height divided evenly by the row count, minus
			// 3 for spacing.
			int itemh = ItemList.getPosInfo("skilltab")[5]/ItemList.getItemNum("skilltab")-3;
			short scrollY = ItemList.getPosInfo("skilltab")[4]; 
			int rx = x;
			int ry = y ;
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(x, y-3, w, h);
			for(int i = 0; i < ItemList.getItemNum("skilltab"); i++){
				int pos =  ItemList.getItemPos("skilltab", i);
				// Rows wholly above or below the visible window after scrolling are skipped.
				if(pos+itemh-scrollY<=0||pos-scrollY>h){continue;}
				boolean IsSelect = false;//是否选中
				if(ItemList.getSelectIdx("skilltab") == i && GeneralMain_Idx ==1){
					IsSelect = true;
				}
				ry = y+pos;
				UtilAPI.drawBox(5, rx, ry-scrollY, itemw, itemh);
				//绘制图标
				ry = y-scrollY+pos;
				int tempItemw = BaseRes.getResWidth(2120, 0);
				int temp_itemh = BaseRes.getResHeight(2120,0);
				
				// A negative skill id marks a locked slot.
				if(SKILL_IDS[i] <0){//锁
					BaseRes.drawPng(2120, rx+5, ry+(itemh-temp_itemh)/2, 0);
					int Smonteh = (itemh-FONT_H*2)/3;
					String []	[] params = null;
					String text = SentenceExtraction.getSentenceByTitle(2177, "di_未解锁", params);
					UtilAPI.drawString(text, rx+tempItemw+10, ry + Smonteh, 0, 0xFF0000);
					text = SentenceExtraction.getSentenceByTitle(1311, "di_学技解锁", params);
					UtilAPI.drawString(text, rx+tempItemw+10, ry + Smonteh*2+FONT_H, 0, UIHandler.SysFontColor[2]);
				}else{
					short temp = SKILL_IDS[i];
					// Slots 0 and 1 both read the first level name, so level 0 and 1 show the same
					// label; level 4 shows no suffix.
					String [] skilllevel = new String[5];
					String	[] []	params = null;
					skilllevel[0] = SentenceExtraction.getSentenceByTitle(1312, "di_初级", params)		;
					skilllevel[1] = SentenceExtraction.getSentenceByTitle(1312, "di_初级", params)		;
					skilllevel[2] = SentenceExtraction.getSentenceByTitle(1313, "di_中级", params)		;
					skilllevel[3] = SentenceExtraction.getSentenceByTitle(1314, "di_高级", params)		;
					skilllevel[4] = "";
					String Item_text = Skill.getName(temp)+ "(" +skilllevel[Skill.getLevel(temp)]+")";
					BaseRes.drawPng(2126, rx+5, ry+(itemh-temp_itemh)/2, 0);
					int Smonteh = (itemh-FONT_H*2)/3;
					UtilAPI.drawString(Item_text, rx+tempItemw+10, ry + Smonteh, 0, 8321219);
					UtilAPI.drawStringInLine(Skill.getEffectDec(temp), rx+10+tempItemw, ry + Smonteh*2+FONT_H, w-15-tempItemw, 3328089);
				}
				if(IsSelect){
					ry-=3;
					UtilAPI.drawBox(3, rx-2, ry, itemw+4, itemh+6);
				}
			}
			// The clip saved before the loop is restored so later drawing is not cut off.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	public static void SetGrowUpSwitch(byte b){
		GrowUpSwitch =b;
	}
	static void initGrowUp(){
		// Vertical space left after four text lines and one image of resource 10099 is split into
		// six equal gaps.
		int y_space = (mainTabContentPos[3]-BasePaint.getFontHeight()*4-BaseRes.getResHeight(10099, 0))/6;		
		int youset = BaseRes.getResWidth(2089, 0);
		int textw = BaseRes.getResHeight(2089, 0);
		int y = mainTabContentPos[1] + y_space * 4  + BaseRes.getResHeight(10099, 0) + BasePaint.getFontHeight()*2;
		String text = SentenceExtraction.getSentenceByTitle(2436, "di_保底次数", (String[][])null);//保底次数
		int w = BasePaint.getStringWidth(text);
		int w1 = BasePaint.getStringWidth("四个字大加一") + 10;
		int h = UtilAPI.getButtonHeight(11);
		// Rows are: count box, minus, count value, plus, then two bottom buttons; runGrowUp uses
		// rows 1 to 5.
		growUP_cmd_posinfo = new int[][]{
				{mainTabContentPos[0]+15+w+youset,y,w1,h},//次数输入框
				{mainTabContentPos[0]+10+w,y+BasePaint.getFontHeight()+y_space,youset,textw},//减号
				{mainTabContentPos[0]+15+w+youset,y+BasePaint.getFontHeight()+y_space+(h-textw)/2,w1,h},//输入Int
				{mainTabContentPos[0]+20+w+youset+w1,y+BasePaint.getFontHeight()+y_space,youset,textw},//加号
				{mainPadPos[0]+5,mainPadPos[1]+mainPadPos[3]-BH-5,BW, BH},
				{mainPadPos[0]+(mainPadPos[2]-BW)/2,mainPadPos[1]+mainPadPos[3]-BH-5,BW, BH},
		};
		GeneralMain_Idx = 1;		
		growup_count = 1;
		// Focus starts on check index 3, the send button handled in chooseGrowUp.
		growup_check_idx = 3;
	}
	static int runGrowUp(){
		String name = BaseInput.getText("GrowUpInput_Count");
		// Input is taken only when it is non-empty, all digits, under four characters and
		// different from the current count, so an unchanged box is not re-parsed every frame.
		if(!name.equals("") && BaseUtil.isDigital(name) && !name.equals(""+growup_count) && name.length()<4){
			int count = BaseUtil.intValue(name);
			// The count is clamped to at least 1 and at most the stock of item 286, but never
			// below 1 even with an empty stock, and then capped at 99.
			if(count<1){growup_count = 1;}
			else if(count>Depot.getAmount(286)){ growup_count = BaseMath.max(1, (int)Depot.getAmount(286));}
			else{growup_count = count;}
			growup_count = BaseMath.min(growup_count, 99);
			// Clearing the text makes the next frame skip this block until the player types again.
			BaseInput.clearText("GrowUpInput_Count");
		}
		if(BaseInput.isSingleKeyPressed(2)){
			growup_check_idx++;
			// Moving right past the last button (index 4) hands focus on to GeneralMain_Idx 5
			// instead of wrapping.
			if(growup_check_idx>4){growup_check_idx = 4;GeneralMain_Idx = 5;}
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isSingleKeyPressed(1)){
			growup_check_idx--;
			// Moving left past the first button hands focus back to GeneralMain_Idx 0.
			if(growup_check_idx<0){growup_check_idx = 0;GeneralMain_Idx = 0;}
			BaseInput.clearState();
			return -1;
		}
		// Touch areas are rows 1 to 5 of growUP_cmd_posinfo, mapped to check indices 0 to 4; row
		// 0, the count box, has no touch handler here.
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[1][0], growUP_cmd_posinfo[1][1], growUP_cmd_posinfo[1][2], growUP_cmd_posinfo[1][3]))
		{
			growup_check_idx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[2][0], growUP_cmd_posinfo[2][1], growUP_cmd_posinfo[2][2], growUP_cmd_posinfo[2][3]))
		{
			growup_check_idx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[3][0], growUP_cmd_posinfo[3][1], growUP_cmd_posinfo[3][2], growUP_cmd_posinfo[3][3]))
		{
			growup_check_idx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[4][0], growUP_cmd_posinfo[4][1], growUP_cmd_posinfo[4][2], growUP_cmd_posinfo[4][3]))
		{
			growup_check_idx = 3;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[5][0], growUP_cmd_posinfo[5][1], growUP_cmd_posinfo[5][2], growUP_cmd_posinfo[5][3]))
		{
			growup_check_idx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		return -1;
	}
	static void chooseGrowUp(){
		switch(growup_check_idx){
		case 0:
			growup_count --;
			if(growup_count<1){growup_count=1;}
			break;
		case 1:
			BaseInput.showText("GrowUpInput_Count", SentenceExtraction.getSentenceByTitle(2429, "di_输入培养次数", (String[][])null), ""+growup_count, 1, 1, 3, 0, false);
			break;
		case 2:
			growup_count ++;
			// Incrementing uses the same bounds as typed input: no more than the stock of item
			// 286, at least 1, at most 99.
			if(growup_count>Depot.getAmount(286)){ growup_count = BaseMath.max(Depot.getAmount(286), 1);}
			growup_count = BaseMath.min(99, growup_count);
			break;
		case 3:
			int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
			// A zero maximum means growth is already full, so no request is sent.
			if(General.getMaxGrowUpTimes(General_Property, idx) ==0){
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2426, "di_将领成长值已满", (String[][])null));
				return;
			}
			// Packet 4725 carries the role id and the count; the reply is handled in
			// respGrowUPresult.
			PacketBuffer.addSendPacket((short)4725, GetGrowUPData(General.getRoleID(General_Property, idx), (short)growup_count));
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2428, "di_请求将领培养中", (String[][])null));
			break;
		case 4:
			IsShowHelp = true;
			UIHandler.initIllu(SentenceExtraction.getSentenceByTitle(2427, "di_将神魂说明", (String[][])null), (short)1628, null, 0x0);
			break;
		default:
			break;
		}
	}
	static boolean IsShowHelp = false;//显示将神魂说明
	public static void respGrowUPresult(String s){
		UtilAPI.setIsTip(false);
		IsShowBuy = false;
		IsBuying = false;
		// The first byte is the result code; codes 0, 1 and 2 are followed by a long and general
		// data, which must be read in this order to keep the stream aligned.
		byte result = BaseIO.readByte(s);
		if(result == 0){
			BaseIO.readLong(s);
			General.loadGeneral(0, s);
			// After any reply that reloads the general, the count goes back to 1.
			growup_count = 1;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2430, "di_培养失败", (String[][])null));
		}else if(result==1){
			BaseIO.readLong(s);
			General.loadGeneral(0, s);
			growup_count = 1;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2431, "di_培养成功", (String[][])null));
		}else if(result==2){
			BaseIO.readLong(s);
			General.loadGeneral(0, s);
			growup_count = 1;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2432, "di_批量培养成功", (String[][])null)
					+General.getGrowing(General_Property, General.getIdx(General_Property, General_IDs[generalIdx])));
		}else if(result ==-1){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", (String[][])null));
		}else if(result==-2){
			// Code -2 turns the tip flag back on and raises a big tip offering the shop; IsShowBuy
			// marks that this tip is active.
			UtilAPI.setIsTip(true);
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2433, "di_确认前往商城购买将神魂", (String[][])null),0);
			IsShowBuy  = true;
		}else if(result ==-3){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2426, "di_将领成长值已满", (String[][])null));
		}else if(result ==-4){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2434, "di_将领非培养状态", (String[][])null));
		}else if(result ==-5){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][])null));
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", (String[][])null));
		}
	}

	//本页面的状态标志
	public static byte skillStatus;// 0 技能书类别无技能书状态

	static byte[] GetGrowUPData(long pGeneral_Id, short pGrowUP_Count) {
		BaseIO.openDos("growup");
		BaseIO.writeLong("growup", pGeneral_Id);
		BaseIO.writeShort("growup", pGrowUP_Count);
		byte[] growUPData = BaseIO.dos2DataArray("growup");
		BaseIO.closeDis("growup");
		return growUPData;
	}

	static void drawGrowUp() {
		// The space left after four font lines and the image is split into six equal gaps. For
		// example, a height of 300, a font height of 20 and an image height of 100 give
		// (300-80-100)/6 = 20.
		int block_gap = (mainTabContentPos[3]-BasePaint.getFontHeight()*4-BaseRes.getResHeight(10099, 0))/6;
		int block_y=mainTabContentPos[1]+block_gap;
		int wuqi_w = BaseRes.getResWidth(10099, 0);
		// The image is centered horizontally and sits one gap plus one font line below the first
		// text row.
		BaseRes.drawPng(10099, mainTabContentPos[0]+(mainTabContentPos[2] - wuqi_w) / 2,
				block_y+block_gap+BasePaint.getFontHeight(), 0);
		BasePaint.setColor(8321219);
		
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2425, "di_将领培养说明", null),
				mainTabContentPos[0]+5, block_y, mainTabContentPos[0]+5, block_y, mainTabContentPos[2],
				BasePaint.getFontHeight() * 2);
		block_y+=(BasePaint.getFontHeight()+block_gap);
		
		BasePaint.setColor(0xffffff);
		int dagger_n=Depot.getAmount(286L);
		// Counts above 999 are shown as "999+" so the text never grows wider than the image. Both
		// branches right-align the count to the image's right edge.
		if(dagger_n>999){
			BasePaint.drawString("999+", mainTabContentPos[0]+(mainTabContentPos[2] + wuqi_w) / 2
					- BasePaint.getStringWidth("999+"), block_y+BaseRes.getResHeight(10099, 0)-
					BasePaint.getFontHeight(), 0);
		}else{
			BasePaint.drawString(""+dagger_n, mainTabContentPos[0]+(mainTabContentPos[2] + wuqi_w) / 2
					- BasePaint.getStringWidth(""+dagger_n), block_y+BaseRes.getResHeight(10099, 0)-
					BasePaint.getFontHeight(), 0);
		}
		BasePaint.setColor(8321219);
		
		BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2438, "di_将神魂", null),  mainTabContentPos[0]+
				(mainTabContentPos[2] - 
						BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2438, "di_将神魂", null))) / 2,
				block_y+ BaseRes.getResHeight(10099, 0),
				0);
		block_y+=(BaseRes.getResHeight(10099, 0)+block_gap);
		// The growth values are read by list index, so the current ID is first resolved to its
		// index within the current property group.
		int select_idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1238, "di_成长值", null)+
				General.getGrowing(General_Property, select_idx),mainTabContentPos[0] + 5,
				block_y,
				8321219, 0, 0);
		block_y+=(BasePaint.getFontHeight()+block_gap);
		
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2436, "di_保底次数", null),mainTabContentPos[0] + 5, block_y,
				8321219, 0, 0);
		block_y+=(BasePaint.getFontHeight()+block_gap);
		
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2437, "di_培养次数", null),mainTabContentPos[0] + 5,
				block_y,8321219, 0, 0);
		
		// Rows 0 and 2 are drawn as plain buttons, and rows 1 and 3 as an add icon with its sign
		// centered inside it.
		UtilAPI.drawButton(growUP_cmd_posinfo[0][0], growUP_cmd_posinfo[0][1], 11,
				growUP_cmd_posinfo[0][2], false);
		UtilAPI.drawButton(growUP_cmd_posinfo[2][0], growUP_cmd_posinfo[2][1], 11,
				growUP_cmd_posinfo[2][2], false);
		
		int add_w=BaseRes.getResWidth(2089, 0);
		int add_h=BaseRes.getResHeight(2089, 0);
		int add_sign_w=BaseRes.getResWidth(2094, 0);
		int add_sign_h=BaseRes.getResHeight(2094, 0);
		BaseRes.drawPng(2089, growUP_cmd_posinfo[1][0], growUP_cmd_posinfo[1][1], 0);
		BaseRes.drawPng(2094, growUP_cmd_posinfo[1][0]+(add_w-add_sign_w)/2, growUP_cmd_posinfo[1][1]+(add_h-add_sign_h)/2, 2);
		BaseRes.drawPng(2089, growUP_cmd_posinfo[3][0], growUP_cmd_posinfo[3][1], 0);
		BaseRes.drawPng(2094, growUP_cmd_posinfo[3][0]+(add_w-add_sign_w)/2, growUP_cmd_posinfo[3][1]+(add_h-add_sign_h)/2, 0);
		
		int gemba_numres_porperty_w = 0;
		BaseRes.getResHeight(UtilAPI.NUMRES[5], 0);

		// Holds the current and the maximum growth counts, so the maximum is read from index 1.
		short[] selectGrowUP=new short[] {General.getGrowUpTimes(General_Property, select_idx),
				General.getMaxGrowUpTimes(General_Property, select_idx)};
		// When the maximum is zero, the width of one digit is used to place a sign in the middle
		// with a second sign on each side.
		if(selectGrowUP[1]==0){
			gemba_numres_porperty_w = UtilAPI.drawNum(5, 1, -1,
					growUP_cmd_posinfo[0][0], growUP_cmd_posinfo[0][1], false);
			UtilAPI.drawSign(11, 5, growUP_cmd_posinfo[0][0]+(growUP_cmd_posinfo[0][2]-
					gemba_numres_porperty_w)/2, growUP_cmd_posinfo[0][1]);
			UtilAPI.drawSign(13, 5, growUP_cmd_posinfo[0][0]+
					(growUP_cmd_posinfo[0][2]-gemba_numres_porperty_w*3)/2, growUP_cmd_posinfo[0][1]);
			UtilAPI.drawSign(13, 5, growUP_cmd_posinfo[0][0]+
					(growUP_cmd_posinfo[0][2]+gemba_numres_porperty_w)/2, growUP_cmd_posinfo[0][1]);
		}else{
			// The first two calls only obtain widths. The later calls place the current count left
			// of the centered separator and the maximum right of it.
			int cur_g_w=UtilAPI.drawNum(5, 1, -1,
					growUP_cmd_posinfo[0][0], growUP_cmd_posinfo[0][1],false);
			int g_p_w=UtilAPI.drawNum(5, selectGrowUP[0], -1,
					growUP_cmd_posinfo[0][0], growUP_cmd_posinfo[0][1],false);
			UtilAPI.drawSign(11, 5, growUP_cmd_posinfo[0][0]+(growUP_cmd_posinfo[0][2]-cur_g_w)/2, 
					growUP_cmd_posinfo[0][1]);
			UtilAPI.drawNum(5, selectGrowUP[0], -1,
					growUP_cmd_posinfo[0][0]+
					(growUP_cmd_posinfo[0][2]-cur_g_w)/2-g_p_w, growUP_cmd_posinfo[0][1],true);
			UtilAPI.drawNum(5, selectGrowUP[1], -1,
					growUP_cmd_posinfo[0][0]+
					(growUP_cmd_posinfo[0][2]+cur_g_w)/2, growUP_cmd_posinfo[0][1],true);
		}

		
		// The width from the first call centers the second call on the count button.
		gemba_numres_porperty_w = UtilAPI.drawNum(5, growup_count,
				-1, growUP_cmd_posinfo[2][0], growUP_cmd_posinfo[2][1],false);
		UtilAPI.drawNum(5, growup_count,
				-1, growUP_cmd_posinfo[2][0]+(growUP_cmd_posinfo[2][2]-gemba_numres_porperty_w)/2,
				growUP_cmd_posinfo[2][1],true);
		
		UtilAPI.drawButton(growUP_cmd_posinfo[4][0], growUP_cmd_posinfo[4][1], 8,
				growUP_cmd_posinfo[4][2], 8116, GeneralMain_Idx == 1 &&
				growup_check_idx == 3);

		UtilAPI.drawButton(growUP_cmd_posinfo[5][0], growUP_cmd_posinfo[5][1], 8,
				growUP_cmd_posinfo[5][2], 2659, GeneralMain_Idx == 1 &&
				growup_check_idx == 4);
		
		// The focus box is drawn around row growup_check_idx + 1, so growup_check_idx must stay
		// within 0..4 for the six rows used here.
		if (GeneralMain_Idx == 1) {
			UtilAPI
					.drawBox(
							3,
							growUP_cmd_posinfo[growup_check_idx + 1][0] - 5,
							growUP_cmd_posinfo[growup_check_idx + 1][1] - 5,
							growUP_cmd_posinfo[growup_check_idx + 1][2] + 10,
							growUP_cmd_posinfo[growup_check_idx + 1][3] + 10);
		}
	}
	//初始化将领技能学习
	public static void initSkill() {
		// The status depends on the result of this query, with 0 meaning no books and 2 meaning
		// show the list.
		SKILLBOOK_IDS=Depot.getSelTypeItems(6);
		if (SKILLBOOK_IDS.length <= 0) {
			skillStatus = 0;
		} else {
			skillStatus = 2;
		}
		switch (skillStatus) {
		case 0:
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1337, "di_提示无技能书", null), 0);
			break;
		case 2:
			// The selection is read before initSkillList destroys and rebuilds the list, then
			// restored, so returning from a learn keeps the cursor near the previous book.
			int skillLearnLastIdx=getSkillListItemIdx();
			initSkillList();
			setSkillListItemIdx(skillLearnLastIdx);
			break;
		}
	}

	public static int runSkill() {
		switch (skillStatus) {
		case 0:
			int runComTip = UtilAPI.runComTip();
			if (runComTip == 0) {
				return 0;
			}else if (runComTip == 1) {
				return 0;
			}
			break;
		case 2:
			return runSkillList();
		case 4:
			// A result of zero or more from the learn step re-runs initSkill, which reloads the
			// book list and may drop back to the empty state.
			if (runSkillLearn()>=0) {
				initSkill();
			}
		}
		return -1;
	}

	public static void drawSkill() {
		switch (skillStatus) {
		case 0:
			UtilAPI.drawComTip();
			break;
		case 2:
			drawSkillList();
			break;
		case 4:
			drawSkillLearn();
			break;
		}
	}

	
	public static int getSkillListItemIdx(){
		return ItemList.getSelectIdx("skillbook");
	}
	public static void setSkillListItemIdx(int idx){
		// An index of zero or less leaves the focus as the fresh list set it.
		if(idx<=0){
			return ;
		}
		// An index beyond the end is clamped to the last item, because the list may have shrunk
		// after a book was used up.
		if(ItemList.getItemNum("skillbook")<=idx){
			ItemList.setFocus("skillbook", ItemList.getItemNum("skillbook")-1);
		}else{
			ItemList.setFocus("skillbook", idx);
		}
	}
////////////////////////////////////技能书列表//////////////////////////////////////////////
	public static byte skilllist_mainidx;

	public static void initSkillList() {
		SKILLILLU = SentenceExtraction.getSentenceByTitle(1360, "di_说明技能书",  null);
		String[] cmds = { "skillbook_mall", "skillbook_return" };
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The description box height fits the wrapped text plus 10 of padding.
		BOX1_H = UtilAPI.getStringInRectHeight(SKILLILLU, BOX_W - 10) + 10;
		CommandList.destroy("skillbook", true);
		Command.newCmd(cmds[0], 8, 2658, 2658, "\u5546\u57ce", BW);
		Command.newCmd(cmds[1], 8, 2547, 2547, "\u8fd4\u56de", BW);
		// Buttons are added only when a new group is created, and both sit on one row above the
		// bottom edge of the panel.
		if (CommandList.newCmdGroup("skillbook") == 0) {
			int gy = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			CommandList.addGroupCmd("skillbook", cmds[0], UtilAPI.ComSecondUI_X + 5,
					gy);
			CommandList.addGroupCmd("skillbook", cmds[1], UtilAPI.ComSecondUI_X
					+ UtilAPI.ComSecondUI_W - 5 - BW, gy);
		}
		ItemList.destroy("skillbook");
		// The list height leaves room for the description box, the button row and the margins
		// below it.
		short[] GENERALITEMLIST_POS = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - BOX1_H
						- BH - 10) };
		if (ItemList.newItemList("skillbook", GENERALITEMLIST_POS) == 0) {
			if (SKILLBOOK_IDS != null) {
				// One row is added per book, so list index i always matches SKILLBOOK_IDS[i].
				for (int i = 0; i < SKILLBOOK_IDS.length; i++) {
					ItemList.addItem("skillbook", FONT_H + 6);
				}
			}
		}
		skilllist_mainidx = 0;
	}

	public static int runSkillList() {
		int run_key_result = -1;
		int keyState=UtilAPI.runButtonSelect();
		boolean keyselect = false;
		// Input is handled only while no button press is in progress; the press result is handled
		// further down.
		if (keyState==0) {
			// These two keys move focus to the command row, landing on the first or the last
			// command.
			if (BaseInput.isSingleKeyPressed(131072)) {
				skilllist_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("skillbook", 0);
				BaseInput.clearState();
				return -1;
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				skilllist_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("skillbook",
						CommandList.getCmdNum("skillbook") - 1);
				BaseInput.clearState();
				return -1;
			}
			// This key on the first command returns focus from the commands to the book list.
			if (CommandList.getSelectIdx("skillbook") == 0
					&& (BaseInput.isSingleKeyPressed(1) || BaseInput
							.isSteadyKeyPressed(1))
					&& skilllist_mainidx == 1) {
				skilllist_mainidx = 0;
				BaseInput.clearState();
				return -1;
			}
			int key_run_state = 3;
			String cmd_result = CommandList.run("skillbook", key_run_state);
			// The suffix of the command result decides the action: "2" confirms the selected
			// command and "1" moves focus to the commands.
			if (cmd_result.endsWith("2")) {
				keyselect = true;
				BaseInput.clearState();
			} else if (cmd_result.endsWith("1")) {
				skilllist_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			// The list is run in mode 3 while it has focus and in mode 2 otherwise.
			int item_run_stat = skilllist_mainidx != 0 ? 2
					: 3;
			item_run_stat = ItemList.runItemList("skillbook", item_run_stat);
			if (ItemList.getItemNum("skillbook") > 0
					|| skilllist_mainidx != 0) {
				// A return value equal to the item count means the cursor moved past the last
				// book, so focus passes to the commands.
				if (item_run_stat == ItemList.getItemNum("skillbook")
						&& skilllist_mainidx == 0) {
					skilllist_mainidx = 1;
					BaseInput.clearState();
				} else if (item_run_stat <= -100) {
					skilllist_mainidx = 0;
				} else if (item_run_stat >= 10000) {
					skilllist_mainidx = 0;
					keyselect = true;
				}
			}
		}
		if (keyState == 2 || keyselect) {
			switch (skilllist_mainidx) {
			case 0:
				skillStatus = 4;
				// This relies on the list index matching the SKILLBOOK_IDS order built in
				// initSkillList.
				initSkillLearn(SKILLBOOK_IDS[ItemList
						.getSelectIdx("skillbook")],General_IDs[generalIdx]);
				break;
			case 1:
				int skill_ui_info_idx = CommandList.getSelectIdx("skillbook");
				switch (skill_ui_info_idx) {
				case 0:
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", null));
					break;
				case 1:
					SKILLILLU=null;
					CommandList.destroy("skillbook", true);
					
					run_key_result = 0;
				}
			}
		}
		return run_key_result;
	}

	public static void drawSkillList() {
		UIHandler.drawComSecondUI(SentenceExtraction.getSentenceByTitle(1355, "di_联网学习技能", null));
		// =================== 命令 ================
		CommandList.draw("skillbook", skilllist_mainidx == 1, true);
		// ================ 技能书列表栏 ===================
		short[] item_postion = ItemList.getPosInfo("skillbook");
		int box_x = item_postion[0];
		int box_y = item_postion[1];
		int box_w = item_postion[2];
		int box_h = item_postion[3];
		if (ItemList.getItemNum("skillbook") <= 0) {
			UtilAPI.drawBox(5, box_x, box_y - 5, BOX_W, box_h + 10);
			int sentenceIdx;
			String sentence;
			// The empty-list message depends on isReqBook.
			if(isReqBook){
				sentenceIdx=1315;
				sentence="di_技能书";
			}else{
				sentenceIdx=1316;
				sentence="di_没有技能";
			}
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(sentenceIdx, sentence, null),
					box_x + 5, box_y + 10,
					8321219, 0, 0);

		} else {
			UtilAPI.drawBox(5, box_x, box_y - 5, BOX_W, box_h + 10);

			ItemList.drawScroll("skillbook", box_x + box_w, box_y, box_h);
			// The division is safe here because this branch runs only when the item count is above
			// zero. The row height is the content height divided by the count, minus 3.
			int idx_h = ItemList.getPosInfo("skillbook")[5]/ItemList.getItemNum("skillbook")-3;
			int scrollY = ItemList.getPosInfo("skillbook")[4];
			// The clip is saved so that the restore after the loop leaves later drawing unclipped
			// by the list box.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(box_x, box_y - 3, box_w, box_h);
			for (int i = 0; i < ItemList.getItemNum("skillbook"); i++) {
				int item_y = ItemList.getItemPos("skillbook", i);
				// Only rows that overlap the visible window after scrolling are drawn.
				if (item_y + idx_h - scrollY > 0
						&& item_y - scrollY <= box_h) {
					boolean isfocus = ItemList.getSelectIdx("skillbook") == i && skilllist_mainidx == 0;
					int draw_itemy = box_y - scrollY + item_y;
					int item_x = box_x + 5;
					UtilAPI.drawButton(item_x, draw_itemy + idx_h, 10, box_w-10,
							"", false);
					int w = BaseRes.getResWidth(2127, 0);
					BaseRes.drawPng(2127, item_x, draw_itemy
							+ (idx_h - BaseRes.getResHeight(2127, 0))
							/ 2, 0);
					UtilAPI.drawString(Item.getName(SKILLBOOK_IDS[i])
							+ " x "
							+ Depot.getAmount(SKILLBOOK_IDS[i]),
							box_x + 10 + w, draw_itemy + 3, 0,
							8321219);
					if (isfocus) {
						UtilAPI.drawBox(3, box_x - 2, item_y
								+ box_y - scrollY - 3, box_w + 4,
								idx_h + 6);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// The description box is drawn directly below the list box, including the list's 10 of
		// extra border.
		box_y += (box_h + 10);
		UtilAPI.drawBox(5, box_x, box_y, BOX_W, BOX1_H);
		BasePaint.drawStringRect(SKILLILLU, box_x + 5, box_y + 5, box_x + 5,
				box_y, BOX_W - 10, BOX1_H);

	}
	
	///////////////////////////////////////////////////学习技能书///////////////////////////////////////     
	public static boolean isLearnSure;
	public static void initSkillLearn(int mSkillBookId,long pGeneralLongId) {
		isLearnSure=false;
		// The general ID is stored before the check step runs, so that step can read it.
		chooseLearnGene=pGeneralLongId;
		initSkillCheck(mSkillBookId);
	}

	static public long		chooseLearnGene;	// 学习技能的武将ID
	public static int		chooseSkillBookId;		// 技能书道具id
	public static int		chooseSkillId;		// 技能id

	// 招募流程状态
	static byte GenralDrawStatus; 				

	// 招募画册选中
	static int GenralDraw_Sel;				
	
	// 画册武将 (列表)
	static short[] famous_PageInfos; 				// 最大页码和当前页码
	static String[] famous_Names;					// 列表

	// 画册武将  (详情)
	static boolean		Famous_SelfHave;    		// 是否已有
	static short		Famous_ShowDetailNeedItem;		// 所需道具编号
	static short		Famous_ShowDetailNeedGold;		// 所需黄金(史诗名将为战功)
	static short		Famous_Guanhuan;				// 大于0时为史诗名将

	// 是否需要向服务器请求更新 
	static boolean isNeedReq;   
  
	// 拥有画册武将请求
	static String[] ownFamousNames;
	
	// 操作标记 
	static boolean GenralUpDown;

	/**
	 * Per-frame driver for learning a skill from a book. It returns -1 while the screen stays
	 * open, 0 when the player backs out of the check panel, and 1 once the learn request has been
	 * sent and the connect tip is showing.
	 */
	public static int runSkillLearn()
	{
		// isLearnSure picks the stage. When false, the book detail panel runs. When true, the
		// confirmation tip runs. Only runSkillCheck sets it to true; only Cancel here resets it.
		if (! isLearnSure){
			return runSkillCheck();
		}
		else{
			int ret = UtilAPI.runComTip();
			
			if(ret == 0){     // 确定
				// The first argument 0 selects the learn operation. chooseLearnGene must already
				// hold the target general's ID before this screen is entered, because nothing in
				// this class assigns it.
				reqGeneralSkillCtrl(0, chooseLearnGene, chooseSkillBookId);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1355, "di_联网学习技能", (String[][]) null)); 
				
				return 1;
			}
			
			if(ret == 1){       // 取消
				// Cancel returns to the detail panel without rebuilding its command group, so the
				// existing "skillcheck" buttons are reused.
				isLearnSure = false;
			}
			
		}
		return -1;
	}

	public static void drawSkillLearn()
	{
		if (! isLearnSure){
			drawSkillCheck();
		}
		else{
			UtilAPI.drawComTip();
		}
	}
	
 
	
	/**
	 * The parameter shadows the static field, so the explicit class qualifier is required for the
	 * store to take effect. The skill ID is derived from the book, so the two fields always
	 * describe the same skill.
	 */
	public static void initSkillCheck(int chooseSkillBookId)
	{
		GeneralManage.chooseSkillBookId = chooseSkillBookId;
		GeneralManage.chooseSkillId = Item.getSkill(chooseSkillBookId);
		
		String[] cmdName = { "skillcheck_learn", "skillcheck_return" };
		 
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The box height leaves 15 px of padding plus one button row below it, so the text area
		// never overlaps the Learn/Return buttons.
		BOX1_H =  UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;   
		  
		// Any previous group with this name is destroyed first. Without this, newCmdGroup would
		// report that the group already exists, and the buttons would keep stale positions.
		CommandList.destroy("skillcheck", true);

		Command.newCmd(cmdName[ 0 ], 8, -1, -1, SentenceExtraction.getSentenceByTitle(1364, "di_按钮学习", (String[][]) null), BW);
		Command.newCmd(cmdName[ 1 ], 8, 2547, 2547, "返回", BW);
	 
		// Buttons are added only when the group is newly created (return value 0). They are placed
		// on one row 5 px above the panel bottom, Learn on the left and Return right-aligned.
		if(CommandList.newCmdGroup("skillcheck")==0){
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			CommandList.addGroupCmd("skillcheck", cmdName[ 0 ],  UtilAPI.ComSecondUI_X + 5, y);
			CommandList.addGroupCmd("skillcheck", cmdName[ 1 ],  UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y);
		}
	}
  
	/**
	 * Handles the key shortcuts that jump the focus to the first or last button, then runs the
	 * command list. It returns 0 only on Return; every other path returns -1.
	 */
	public static int runSkillCheck(){

		// 定位到第一个
		if ( BaseInput.isSingleKeyPressed(131072) )
		{
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("skillcheck", 0);
			// Input state is cleared so the same key press is not handled again by CommandList.run
			// in this frame.
			BaseInput.clearState();
			return -1;
		}
 
			// 定位到最后一个
		if ( BaseInput.isSingleKeyPressed(262144) )
		{
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("skillcheck", CommandList.getCmdNum("skillcheck")-1);
			BaseInput.clearState();
			return -1;
		} 
		
		// A result ending in "2" marks a confirmed press. The action is then chosen from the
		// selected button index.
		if(CommandList.run("skillcheck", 3).endsWith("2")){    // 确定
			final byte selectIdx = CommandList.getSelectIdx("skillcheck");			
			
			// 学习技能
			if(selectIdx == 0)
			{
				isLearnSure = true;				
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1338, "re_提示用技能书", new String[][]{{"技能名", Item.getName(chooseSkillBookId) }}), 0);
			}
			// 返回
			else if(selectIdx == 1)
			{
				CommandList.destroy("skillcheck", true);
				return 0;
			}
		}
			 
		return -1;
	}
	
	/**
	 * Draws the book icon, the name and the description. Below a separator it draws the skill
	 * effect text.
	 */
	public static void drawSkillCheck()
	{ 
		UIHandler.drawComSecondUI((short)2545);
		   
		CommandList.draw("skillcheck", true, true); 
 	 
	    int x = UtilAPI.ComSecondUI_X + 5;
	    int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
	    UtilAPI.drawBox(5, x, y, BOX_W,BOX1_H);
	
	    int iconH = BaseRes.getResHeight(2126, 0); 
	    int iconW  = BaseRes.getResWidth(2126, 0);
	    
	    BaseRes.drawPng(2126, x + 5, y + 5, 0);
	    
	    String name = Item.getName(chooseSkillBookId);      // 技能书名
	    
	    UtilAPI.drawString(name, x + 10 + iconW , y + 5 , 0, 8321219);
	    
	    BasePaint.setColor(6280918);
	    String str = Item.getDec(chooseSkillBookId);     // 技能书介绍
	     
	    int textY = y + 5 + FONT_H;
	    textY =  BasePaint.drawStringRect(str, x + 10 + iconW, textY, x + 10 + iconW, textY, BOX_W - iconW - 15, BOX1_H);

	    // The next section starts below whichever is lower, the icon or the wrapped description.
	    // For example, with y=100, iconH=40 and textY=160, y becomes 160; with textY=120, y
	    // becomes 150.
	    if((y+5) + iconH < textY){
		   y = textY; 
	    }else{
		   y += 5 + iconH +5;
	    }
	    
	    UtilAPI.drawButton(x, y, 10, BOX_W -10,"", false);
	    
	    y += 3;
	    
	    String skillEffect = SentenceExtraction.getSentenceByTitle(1317, "di_技能效果", (String[][]) null);
	    UtilAPI.drawString(skillEffect, x, y , 0, 3328089 );
	    
	    y += FONT_H ;
	    BasePaint.setColor(6280918);
	    str = Skill.getEffectDec(chooseSkillId);    // 技能效果
	    	     
	    // The height limit is BOX1_H minus the height the description already used, measured from
	    // the content top, so the effect text is clipped to the remaining box space.
	    BasePaint.drawStringRect(str, x + 5, y, x + 5, y, BOX_W -10, BOX1_H - ( textY - ( UtilAPI.ComSecondUI_CONTENT_Y + 5 ) ) );      
	}
	
	// 招募画册 画册武将
	   static int runGenralDraw()
	   {
		   if( GenralDrawStatus == 24 ){     // 画册武将界面
			 
				int sel = runFamousGeneral();
				 
				if(sel == 4){	    					   
				   return 0;  			// 直接返回武将界面
				}
				
				// 查询新的武将
				if ( sel == 1 ){
					
					// CheckInput[0] must already hold the text the player entered. Its contents
					// are not checked here.
					reqFamousSearch( CheckInput[ 0 ] );
					
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1356, "di_联网查询中", (String[][]) null)); 					
				 }
				 // 名将列表
				else if(sel == 2){
				   GenralDrawStatus = 44;
				   initFamousGenralList();
				}
				
				// 已有画册
				else if(sel == 3){ 
				   // The server is asked for the owned list only when isNeedReqUpdate says the
				   // cached copy is stale. Otherwise the cached ownFamousNames is shown directly.
				   isNeedReq = isNeedReqUpdate(); 
				   
				   if( isNeedReq ){
					   reqOwnFamousLst();
					}else{
					   GenralDrawStatus = 42;
					   initGenralDrawList();
					}
				}
				else{
					return sel;
				}
		   }
		   else if(GenralDrawStatus == 26){
			   int idx = RoleManager.runComPanel();
			   if(idx!=0){
				   return idx;
			   }else{
				   GenralDrawStatus = 24;
			   }
		   }
		   else if( GenralDrawStatus == 28 ){    // 检测画册武将
			   
			   int sel = runCheckSuccess() ; 		
			   
			   if ( sel == 1 )
			   {
					// 黄金(史诗名将为战功)不足
					if((Famous_Guanhuan == 0 && Player.getGold() < Famous_ShowDetailNeedGold)
							||(Famous_Guanhuan > 0 && Role.getFigCredit() < Famous_ShowDetailNeedGold)){
						
						UIHandler.isDrawAlph = true;
						GenralDrawStatus = 38;
						RoleManager.initComPanel(
								(Famous_Guanhuan == 0 ?
								SentenceExtraction.getSentenceByTitle(1318, "re_画册黄金", new String[][]{{"名将", Famous_Name},{"数量", String.valueOf(Famous_ShowDetatilNeedItemNum )}})
								:SentenceExtraction.getSentenceByTitle(2910, "re_交换史诗名将画册战功不足", new String[][]{{"名将", Famous_Name},{"数量", String.valueOf(Famous_ShowDetailNeedGold )}})
								), (short)( (Famous_Guanhuan == 0 ? 2557 : 0)), null,null,(short)( (Famous_Guanhuan == 0 ? 3110 : 2880 )), false);
					}else{
						UIHandler.isDrawAlph = true;
						
						// 已有画册武将
						if(Famous_SelfHave){
							GenralDrawStatus = 40;
							String tip = SentenceExtraction.getSentenceByTitle(1319, "re_已有画册", new String[][]{{"名将", Famous_Name }});
							RoleManager.initComPanel(
									(Famous_Guanhuan > 0 ?
									SentenceExtraction.getSentenceByTitle(2909, "re_已有画册_史诗名将", new String[][]{{"名将", Famous_Name }})
									: tip
									), (short)(Famous_Guanhuan > 0 ? 2570 : 2560), null,null,(short)(Famous_Guanhuan > 0 ? 2896 : 2870), false);
							
						}else{   // 确认黄金招募画册
							
							GenralDrawStatus = 45;
							String tip = SentenceExtraction.getSentenceByTitle(1320, "re_确定黄金画册", new String[][]{{"数量", String.valueOf(Famous_ShowDetailNeedGold) }, {"数量1", Famous_Name }});
							RoleManager.initComPanel(
									(Famous_Guanhuan > 0 ?
									SentenceExtraction.getSentenceByTitle(2907, "re_史诗名将战功交换确认", new String[][]{{"数量", String.valueOf(Famous_ShowDetailNeedGold) }, {"名将", Famous_Name }})
									: tip
									), (short)2570, null,null,(short)( (Famous_Guanhuan > 0 ? 2896 : 2571) ), false);
						}
					} 
			   }
			   else if( sel == 2 ){     // 招募说明
			    
				   UIHandler.isDrawAlph = true;
				   GenralDrawStatus = 30;
				   RoleManager.initComPanel(GeneralManDrenation,(short) 0, null,null,(short) 2897, false);
			   }
			   else if(sel == 3){    // 返回
			    
				   GenralDrawStatus = 24;
			   }
			   else if( sel == 0 )   // 道具交换
			   { 			   	     	    
				   // 数量不够
				   if (Famous_ShowDetatilNeedItemNum > Depot.getAmount( Famous_ShowDetailNeedItem))
				   {
					   UIHandler.isDrawAlph = true;
					   GenralDrawStatus = 32;
					   String tip = SentenceExtraction.getSentenceByTitle(1321, "re_交换画册", new String[][]{{"名将", Famous_Name},{"数量", String.valueOf(Famous_ShowDetatilNeedItemNum) }});
					   RoleManager.initComPanel((Famous_Guanhuan > 0 ?
								   SentenceExtraction.getSentenceByTitle(2911, "re_交换史诗名将画册道具不足", new String[][]{{"名将", Famous_Name},{"数量", String.valueOf(Famous_ShowDetatilNeedItemNum) },{"道具", Item.getName(Famous_ShowDetailNeedItem)  }})
								   : tip
							   ) , (short)(Famous_Guanhuan > 0 ? 0 : 3135), null,null,(short) 2880, false);					   
				   }
				   else
				   {
					   UIHandler.isDrawAlph = true;
					   // 已有画册
					   if(Famous_SelfHave){
						   GenralDrawStatus = 34;
						   
						   String tip = SentenceExtraction.getSentenceByTitle(1319, "re_已有画册", new String[][]{{"名将", Famous_Name }});
						   RoleManager.initComPanel(
								   (Famous_Guanhuan > 0 ?
								   SentenceExtraction.getSentenceByTitle(2909, "re_已有画册_史诗名将", new String[][]{{"名将", Famous_Name }})
								   : tip
								   ), (short)2570, null,null,(short)2896, false);
					   }else{
						   GenralDrawStatus = 47;
						   
						   String tip = SentenceExtraction.getSentenceByTitle(1322, "re_确定交换画册", new String[][]{{"数量",  String.valueOf(Famous_ShowDetatilNeedItemNum) }, {"名将", Famous_Name }});
						   RoleManager.initComPanel(
								   (Famous_Guanhuan > 0 ?
								   SentenceExtraction.getSentenceByTitle(2906, "re_史诗名将道具交换确认", new String[][]{{"数量", String.valueOf( Famous_ShowDetatilNeedItemNum)  }, {"道具", Item.getName(Famous_ShowDetailNeedItem) }, {"名将", Famous_Name }})
								   : tip
								   ),(short)2570, null,null,(short)2896, false);
					   }
				   }
			   }
		   }
		   else if( GenralDrawStatus == 30 ){    // 招募说明面板

				if ( RoleManager.runComPanel() != 0 ){
					return -1;
				}
				
				GenralDrawStatus = 28;
		   }
		   else if( GenralDrawStatus == 32 ){     // 道具不足面板
			 
				int sel = RoleManager.runComPanel();
				
				if ( sel == 0 ){
				   GenralDrawStatus = 28;
				}else if(sel == 1){
				   GenralDrawStatus = 30;
				   RoleManager.initComPanel(GeneralManDrenation,(short) 0, null,null,(short) 2897, false);
				}else{
					return sel;
				}
		   }
		   else if( GenralDrawStatus == 34 ){      // 道具交换下已有画册面板
				 
				int sel = RoleManager.runComPanel();
				 
				if( sel == 1 ){	// 询问是否交换
					   
					GenralDrawStatus = 47;
					String tip = SentenceExtraction.getSentenceByTitle(1322, "re_确定交换画册", new String[][]{{"数量",  String.valueOf(Famous_ShowDetatilNeedItemNum) }, {"名将", Famous_Name }});
					RoleManager.initComPanel(
							(Famous_Guanhuan > 0 ?
							SentenceExtraction.getSentenceByTitle(2906, "re_史诗名将道具交换确认", new String[][]{{"数量", String.valueOf( Famous_ShowDetatilNeedItemNum)  }, {"道具", Item.getName(Famous_ShowDetailNeedItem) }, {"名将", Famous_Name }})
							: tip
							),(short)2570, null,null,(short)2896, false);
				}
				else if (sel == 0) {        // 退出界面
				   GenralDrawStatus = 28;
				}
				else{
					return sel;
				}
		   }
		   else if( GenralDrawStatus == 38 ){  					// 黄金不足界面
			   
				int sel = RoleManager.runComPanel() ;
				
				if (sel == 0) {    // 退出界面			   
				   GenralDrawStatus = 28;
				}
				else if(sel==1 ){    // 充值
					GenralDrawStatus = 50 ;
					Recharge.init();
				}
				else{
					return sel;
				}
		   }
		   else if( GenralDrawStatus == 40 ){      // 黄金招募画册下已有面板
				 
				int sel = RoleManager.runComPanel();
				 
				if (sel == 0) {        // 退出界面
				   GenralDrawStatus = 28;
				}
				else if( sel == 1 ){	// 询问是否重新招募
					   
					GenralDrawStatus = 45;
					String tip = SentenceExtraction.getSentenceByTitle(1320, "re_确定黄金画册", new String[][]{{"数量", String.valueOf(Famous_ShowDetailNeedGold) }, {"数量1", Famous_Name }});
					RoleManager.initComPanel(
							(Famous_Guanhuan > 0 ?
							SentenceExtraction.getSentenceByTitle(2907, "re_史诗名将战功交换确认", new String[][]{{"数量", String.valueOf(Famous_ShowDetailNeedGold) }, {"名将", Famous_Name }})
							: tip
							), (short)2570, null,null,(short)( (Famous_Guanhuan > 0 ? 2896 : 2571) ), false);

				}
				else{
					return sel;
				}
		   }
		   else if( GenralDrawStatus == 42 ){   // 查看已有画册武将列表
		   
			   int sel = runGenralDrawList();
			   
			   if(sel == 1){  // 返回
				   
				   GenralDrawStatus = 24;
				   initFamousGeneral(); 
				   
			   }else if ( sel == 0){
				    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null));
				    
				    // GenralDraw_Sel indexes ownFamousNames, so the list selection must stay
				    // within the bounds of that array. A detail request by name passes 0L as the
				    // ID.
				    reqFamousDetail( 0L, ownFamousNames[ GenralDraw_Sel ] );    
				   
			   }else{
				   return sel;
			   }
		   }
		   else if( GenralDrawStatus == 43 ){     // 名将详情
			 
				int sel = runFamousGenral();
				 
				if(sel != 0) {   
				   return sel;
				}
				
				GenralDrawStatus = 42;
		   }
		   else if( GenralDrawStatus == 44 ){    // 名将列表	
			 
			    int sel = runFamousGenralList();
			    
			    //  按钮( 上一页)				    
			    if ( sel == 1 ){
			    			    	
			 	   // GenralUP blocks paging and the page-number input, so a second page request
			 	   // cannot be sent while another is still pending. The page is changed before the
			 	   // request is sent.
			 	   if ( page > 1 && !GenralUP ){
			 		  
			 		  GenralUpDown = true;      // 点了上一页
			 		  page --;			  
			 		  reqGeneralFamousList( famousGeneral_label_idx , page );
			 	   }
			    }
			 
			    //  按钮( 页码 )
			    else if( sel == 2 ){
			       
			       if( ! GenralUP ){
						BaseInput.showText("famousGeneralPage",
								SentenceExtraction.getSentenceByTitle(115,
										"di_标题输入页码", (String[][]) null), ""
										+ famous_PageInfos[1], 0,
								1, 5, 1 , false);
			       }
			    }
			    
			    //  按钮( 下一页 )
			    else if( sel == 3 ){

			 	   // famous_PageInfos[0] holds the maximum page, so the Next button has no effect
			 	   // on the last page.
			 	   if ( page < famous_PageInfos[ 0 ] && !GenralUP ){
			 		  
			 		  GenralUpDown = true;        // 点了下一页
			 		  page ++;
			 		  
			 		  reqGeneralFamousList( famousGeneral_label_idx , page );
			 	   }
					
			    }
			    
			    // 武将查询
			    else if( sel == 4 ){
			       int iSel = FamousGenral_Sel;
			       // FamousGenral_Sel must be a valid index into famous_Names from the most recent
			       // list response.
			       reqFamousSearch( famous_Names[ iSel ] );
				   UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1356, "di_联网查询中", (String[][]) null)); 		   
			    }
			    
			    // 回到上一级 
			    else if( sel == 0 ){
			 	    GenralDrawStatus = 24;
			    }
			    else{
			    	return sel;
			    }
		   }
		   else if( GenralDrawStatus == 45 ){   // 确定黄金招募画册
		   
				// An open tip takes all input until it is dismissed. This keeps the confirmation
				// panel from receiving the key that closed the tip.
				if(UtilAPI.isTip){
					if(UtilAPI.runComTip()>=0){
						UtilAPI.setIsTip(false);
					}
					return -1;
				}
		   		 
				int sel = RoleManager.runComPanel();
				
				if ( sel == 1 ){     // 购买画册武将	

					// The pay type is set before the buy request so the response handler can tell
					// which kind of purchase was made: 1 is gold or merit, 0 is item exchange.
					// Both the type and the last argument of reqFamousBuy use the same value.
					setPayType(1);				
					reqFamousBuy(Famous_Name,1);
					
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1358, "di_联网购买中", (String[][]) null));
				}
				else if ( sel == 0  ){    // 回到画册招募面板
				   GenralDrawStatus = 28;	
				}
		   }
		   else if( GenralDrawStatus == 46 || GenralDrawStatus == 48 ){
				int sel = RoleManager.runComPanel() ;
				if ( sel == 0 ){  	       			   
				   GenralDrawStatus = 28;
				}
				else if( sel == 1 ){
					
					isNeedReq = isNeedReqUpdate();
					
					if( isNeedReq ){
					   reqOwnFamousLst();
					}else{
					   GenralDrawStatus = 42;
					   initGenralDrawList();
					}
				}
		   }
		   else if( GenralDrawStatus == 47 ){   // 确定道具交换画册
			   
				if(UtilAPI.isTip){
					if(UtilAPI.runComTip()>=0){
						UtilAPI.setIsTip(false);
					}
					return -1;
				}
				
				int sel = RoleManager.runComPanel();
				
				if (sel == 1) {  
					
					setPayType(0);
					reqFamousBuy(Famous_Name,0);
					
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1357, "di_联网交换中", (String[][]) null));
				}else if ( sel == 0  ){    // 回到画册招募面板
					GenralDrawStatus = 28;	
				}
		   }
		   else if(GenralDrawStatus == 50){    // 充值
			   int idx = Recharge.run();
			   if(idx!=0){
				   return idx;
			   }
			   GenralDrawStatus = 28;
		   }
		   return -1;
	   } 

	/**
	 * 渲染抽将
	 */
	static void drawGenralDraw() {
		// Dispatches drawing on GenralDrawStatus; the many statuses that only show a common panel
		// all share RoleManager.drawComPanel, and unlisted statuses draw nothing.
		if (GenralDrawStatus == 24) {
			drawFamousGeneral();
		} else if (GenralDrawStatus == 26) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 28) {
			drawCheckSuccess();
		} else if (GenralDrawStatus == 30) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 32) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 34) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 38) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 40) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 42) {
			drawGenralDrawList();
		} else if (GenralDrawStatus == 43) {
			drawFamousGenral();
		} else if (GenralDrawStatus == 44) {
			drawFamousGenralList();
		} else if (GenralDrawStatus == 45) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 46) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 47) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 48) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 50) {
			Recharge.draw();
		}
	}

	/**
	 * Rebuilds the famous-general screen. The old group and panel are destroyed first so repeated
	 * entry does not stack commands under the same names.
	 */
	static void initFamousGeneral() {
		CommandList.destroy(GeralDrawList, false);
		InfoPanel.destroy(GeralDrawList);

		int buttonH = UtilAPI.getButtonHeight(8);
		int buttonW_1 = 2 * GAP_X + 40;
		int buttonW_2 = 2 * GAP_X + 80;
		int infoPanelY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		// Panel height is what remains between its top and the bottom buttons after room for the
		// bottom row and two more button heights for the input row.
		int infoPanelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 20 - infoPanelY - 2 * buttonH;

		// Centres the draw button between the right edge of the list button and the left edge of
		// the return button.
		button_GeralDraw = new int[] { (UtilAPI.ComSecondUI_X + 5 + buttonW_2 + UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW_1 - 5 - buttonW_2) / 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 5, buttonW_2, buttonH };
		button_GeralList = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 5, buttonW_2, buttonH };
		button_GerReturn = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW_1 - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 5, buttonW_1, buttonH };
		button_check = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW_1 - 5, infoPanelY + infoPanelH + 8, buttonW_1, buttonH };

		short infoPannel_pos[] = new short[4];
		infoPannel_pos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		infoPannel_pos[1] = (short) (infoPanelY + 5);
		infoPannel_pos[2] = (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2);
		infoPannel_pos[3] = (short) infoPanelH;
		InfoPanel.newInfoPanel(Infopanel_GenralListDraw, infoPannel_pos);
		int infoPanelContentH = UtilAPI.getStringInRectHeight(FamousGeneralInfo, BOX_W - 15);
		InfoPanel.setSize(Infopanel_GenralListDraw, infoPannel_pos[2], infoPanelContentH);

		CommandList.newCmdGroup(GeralDrawList);
		int cmdW = UtilAPI.ComSecondUI_W - 10 - buttonW_2 - 5;
		int cmdH = 2 * BasePaint.getFontHeight() + 5;
		Command.newCmd(CheckCmdName[0], cmdW, cmdH);
		CommandList.addGroupCmd(GeralDrawList, CheckCmdName[0], UtilAPI.ComSecondUI_X, button_check[1]);
		Command.newCmd("cmd", 8, resIds_buttons[0], resIds_buttons[0], null, button_check[2]);
		CommandList.addGroupCmd(GeralDrawList, "cmd", button_check[0], button_check[1]);

		Command.newCmd("cmd1", 8, resIds_buttons[1], resIds_buttons[1], null, button_GeralList[2]);
		CommandList.addGroupCmd(GeralDrawList, "cmd1", button_GeralList[0], button_GeralList[1]);

		Command.newCmd("cmd2", 8, resIds_buttons[2], resIds_buttons[2], null, button_GeralDraw[2]);
		CommandList.addGroupCmd(GeralDrawList, "cmd2", button_GeralDraw[0], button_GeralDraw[1]);

		Command.newCmd("cmd3", 8, resIds_buttons[3], resIds_buttons[3], null, button_GerReturn[2]);
		CommandList.addGroupCmd(GeralDrawList, "cmd3", button_GerReturn[0], button_GerReturn[1]);
		// Focus starts on the first command and the command list, not on the input or panel.
		FamousGeneralIdx = 1;
		mainidx = 1;
	}

	/**
	 * Runs the famous-general screen for one frame; returns the chosen command 1 to 4, 2 on the
	 * 131072 key, 4 on the 262144 key, or -1.
	 */
	static int runFamousGeneral() {
		String temp = BaseInput.getText(CheckCmdName[0]);
		// An empty text from the input keeps the previous entry, so closing the input box does not
		// clear what was typed.
		if (!temp.equals("")) {
			CheckInput[0] = temp;
		}
		int ret = InfoPanel.run(Infopanel_GenralListDraw, mainidx == 0 ? 3 : 2);
		FamousGeneralIdx = CommandList.getSelectIdx(GeralDrawList);

		// Focus leaves the info panel when it hands focus back or when its visible height already
		// covers all content, since there is nothing to scroll.
		if (ret == 2 || InfoPanel.getPosInfo(Infopanel_GenralListDraw)[3] >= InfoPanel.getPosInfo(Infopanel_GenralListDraw)[7]) {
			mainidx = 1;
		}

		// From the input row, key 1 moves focus up into the info panel (mainidx 0); the panel and
		// the command list each get mode 3 only while they hold focus.
		if (FamousGeneralIdx == 0) {
			if(BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)){
				mainidx = 0;
				BaseInput.clearState();
			}
		}

		String cmdRet = CommandList.run(GeralDrawList, mainidx == 1 ? 3 : 2);
		// Only a confirmed command counts; on the input row (index 0) it opens text entry of up to
		// 16 characters instead of returning.
		if (cmdRet.endsWith("2")) {
			if (FamousGeneralIdx == 0) {
				BaseInput.showText(CheckCmdName[0], SentenceExtraction.getSentenceByTitle(710, "di_将领", null), CheckInput[0], 0, 3, 16, 0, false);
			} else if (FamousGeneralIdx == 1) {
				return 1;
			} else if (FamousGeneralIdx == 2) {
				return 2;
			} else if (FamousGeneralIdx == 3) {
				return 3;
			} else if (FamousGeneralIdx == 4) {
				return 4;
			}
			BaseInput.clearState();
		}
		if (BaseInput.isSingleKeyPressed(262144)) {
			return 4;
		}
		if (BaseInput.isSingleKeyPressed(131072)) {
			return 2;
		}
		return -1;
	}

	/**
	 * The text is drawn shifted up by the panel's scroll offset and clipped to the box, so only
	 * the visible part shows.
	 */
	static void drawFamousGeneral() {
		UIHandler.drawComSecondUI((short) 2860);
		int buttonH = UtilAPI.getButtonHeight(8);
		int buttonW_1 = 2 * GAP_X + 40;
		int infoPanelW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int infoPanelX = UtilAPI.ComSecondUI_X + 5;
		int inputW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10 - buttonW_1;
		int inputY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		int inputH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 20 - inputY - 2 * buttonH;
		// 获取当前显示坐标
		short posInfo[] = InfoPanel.getPosInfo(Infopanel_GenralListDraw);
		short currentY = posInfo[5];

		UIHandler.drawDownLine();
		UtilAPI.drawBox(5, infoPanelX, inputY, infoPanelW, inputH);
		UtilAPI.drawStokeTextRect(FamousGeneralInfo, infoPanelX + 5, inputY + 5 - currentY, infoPanelX + 5, inputY + 5, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10, inputH - 15, 0x00ffffff,
				0x00000000);
		InfoPanel.drawScroll(Infopanel_GenralListDraw, infoPanelX + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 8, inputY + 2, inputH - 4);
		// The input box is highlighted only while command 0 holds focus.
		UtilAPI.drawInput(infoPanelX + 5, inputY + inputH + 5, inputW - 20, BasePaint.getFontHeight() + 5, CheckInput[0], FamousGeneralIdx == 0);
		CommandList.draw(GeralDrawList, true, false);
	}

	 /**
	  * Builds the texts and layout for the check-result screen. The epic variants replace all
	  * three texts when Famous_Guanhuan is above 0, adding the item name to the exchange and pay
	  * texts.
	  */
	 static void initCheckSuccess() {
		String checkSueecssDec1 = SentenceExtraction.getSentenceByTitle(1323, "re_查将交换", new String[][] { { "名将", Famous_Name }, { "数量", Famous_ShowDetatilNeedItemNum + "" } });
		String checkSuccessDec2 = SentenceExtraction.getSentenceByTitle(1324, "re_无勇士令", new String[][] { { "数量", Famous_ShowDetailNeedGold + "" } });
		String checkSuccessDec3 = "\n" + SentenceExtraction.getSentenceByTitle(1325, "di_取得将领画册", null);
		if (Famous_Guanhuan > 0) {
			checkSueecssDec1 = SentenceExtraction.getSentenceByTitle(2904, "re_史诗名将查将道具交换说明", new String[][] { { "名将", Famous_Name }, { "数量", Famous_ShowDetatilNeedItemNum + "" },
					{ "道具", Item.getName(Famous_ShowDetailNeedItem) } });
			checkSuccessDec2 = SentenceExtraction.getSentenceByTitle(2905, "re_史诗名将查将战功交换说明", new String[][] { { "道具", Item.getName(Famous_ShowDetailNeedItem) },
					{ "数量", Famous_ShowDetailNeedGold + "" } });
			checkSuccessDec3 = "\n" + SentenceExtraction.getSentenceByTitle(2908, "di_史诗名将取得画册说明", null);
		}
		GeneralManage.checkSuccessDec1 = checkSueecssDec1;
		GeneralManage.checkSuccessDec2 = checkSuccessDec2;
		GeneralManage.checkSuccessDec3 = checkSuccessDec3;

		int buttonW = BW;
		int buttonW_2 = BW * 2 - 10;
		UtilAPI.getStringInRectHeight(Check_Drenation, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		int strInRectH2 = UtilAPI.getStringInRectHeight(checkSueecssDec1, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		int strInRectH3 = UtilAPI.getStringInRectHeight(checkSuccessDec2, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		int strInRectH4 = UtilAPI.getStringInRectHeight(checkSuccessDec3, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		int panelY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		CheckSuccessPanelExchange = strInRectH2 + UtilAPI.getButtonHeight(8) + 10;
		CheckSuccessPanelBuy = strInRectH3 + UtilAPI.getButtonHeight(8) + 10;
		// The drawings block fills whatever height the other two blocks leave, but never shrinks
		// below its own text height, so the total content can exceed the panel and then scroll.
		CheckSuccessPanelDetination = UtilAPI.ComSecondUI_CONTENT_H - CheckSuccessPanelExchange - CheckSuccessPanelBuy - BH - 25;
		if (strInRectH4 > CheckSuccessPanelDetination) {
			CheckSuccessPanelDetination = strInRectH4;
		}

		button_sureChange = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - buttonW_2, (short) (panelY + 5 + CheckSuccessPanelExchange + 2 - BH - 5), (short) buttonW_2, (short) BH };
		// If the pay button would fall into the bottom button row, it is pinned one button height
		// plus 5 above that row instead.
		button_surePay = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - buttonW_2,
				(short) ((button_sureChange[1] + CheckSuccessPanelBuy + 5 + BH > UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH) ? (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
						- BH - BH - 5) : (button_sureChange[1] + CheckSuccessPanelBuy + 5)), (short) buttonW_2, (short) BH };
		button_CheckSuccessReturn = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) buttonW, (short) BH };
		button_GetDrenation = new int[] { UtilAPI.ComSecondUI_X + 5, (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) buttonW_2, (short) BH };
		CheckSuccessIdx = 0;
		InfoPanel.destroy(InfoPanel_FamousGeneral);
		int panelH = UtilAPI.ComSecondUI_CONTENT_H - BH - 10;
		short pos[] = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) panelH };
		InfoPanel.newInfoPanel(InfoPanel_FamousGeneral, pos);
		int contentH = CheckSuccessPanelExchange + CheckSuccessPanelBuy + CheckSuccessPanelDetination;
		InfoPanel.setSize(InfoPanel_FamousGeneral, pos[2], contentH);
		checkSuccess_status = 0;
	}

	/**
	 * Runs the check-result screen for one frame; returns 0 exchange, 1 pay, 2 get-drawings, 3
	 * return, or -1 while nothing is confirmed. States 1 and 2 of checkSuccess_status wait on a
	 * confirm tip, but this method never sets them, so they must be set elsewhere before a tip
	 * shows.
	 */
	static int runCheckSuccess() {
		boolean isClickButton = false;
		if(checkSuccess_status == 0){
			
			int flag = UtilAPI.runButtonSelect();
			if (flag == 0) {
				if (BaseInput.isPointerAction(1, button_sureChange[0], button_sureChange[1], button_sureChange[2], button_sureChange[3])) {
					UtilAPI.initButtonSelect();
					CheckSuccessIdx = 0;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, button_surePay[0], button_surePay[1], button_surePay[2], button_surePay[3])) {
					UtilAPI.initButtonSelect();
					CheckSuccessIdx = 1;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, button_GetDrenation[0], button_GetDrenation[1], button_GetDrenation[2], button_GetDrenation[3])
						|| BaseInput.isSingleKeyPressed(131072)) {
					UtilAPI.initButtonSelect();
					CheckSuccessIdx = 2;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, button_CheckSuccessReturn[0], button_CheckSuccessReturn[1], button_CheckSuccessReturn[2], button_CheckSuccessReturn[3])
						|| BaseInput.isSingleKeyPressed(262144)) {
					UtilAPI.initButtonSelect();
					CheckSuccessIdx = 3;
					BaseInput.clearState();
				} else {
					// Index 4 stands for the scrollable text panel itself; while it holds focus
					// the panel gets mode 3, otherwise 2. When the panel hands focus back (ret 2
					// or 1), focus moves to button 2 or 1.
					int ret = InfoPanel.run(InfoPanel_FamousGeneral, CheckSuccessIdx == 4 ? 3 : 2);

					if (CheckSuccessIdx == 4) {
						if (ret == 2) {
							CheckSuccessIdx = 2;
						} else if (ret == 1) {
							CheckSuccessIdx = 1;
						}
					}

					// 更新按钮坐标
					short posInfo[] = InfoPanel.getPosInfo(InfoPanel_FamousGeneral);
					short currentY = posInfo[5];
					// The exchange and pay buttons sit inside the scrolled content, so their Y
					// follows the scroll offset; at offset 0 the values from initCheckSuccess are
					// kept. The get-drawings and return buttons stay fixed at the bottom.
					if (currentY != 0) {
						button_sureChange[1] = UtilAPI.ComSecondUI_CONTENT_Y + 5 + CheckSuccessPanelExchange + 2 - BH - 5 - currentY;
						button_surePay[1] = UtilAPI.ComSecondUI_CONTENT_Y + 5 + CheckSuccessPanelExchange + 2 - BH - 5 + CheckSuccessPanelBuy + 5 - currentY;
					}
					// Focus cycles up through 0→3→2→4→1→0 and down through the reverse; 4 is the
					// panel, so it has no entry here and panel scrolling moves focus out of it.
					if (CheckMain_Idx == 0) {
						if (BaseInput.isSingleKeyPressed(1)) {
							if (CheckSuccessIdx == 0) {
								CheckSuccessIdx = 3;
							} else if (CheckSuccessIdx == 1) {
								CheckSuccessIdx = 0;
							} else if (CheckSuccessIdx == 2) {
								CheckSuccessIdx = 4;
							} else if (CheckSuccessIdx == 3) {
								CheckSuccessIdx = 2;
							}
							BaseInput.clearState();
						}

						if (BaseInput.isSingleKeyPressed(2)) {
							if (CheckSuccessIdx == 0) {
								CheckSuccessIdx = 1;
							} else if (CheckSuccessIdx == 1) {
								CheckSuccessIdx = 4;
							} else if (CheckSuccessIdx == 2) {
								CheckSuccessIdx = 3;
							} else if (CheckSuccessIdx == 3) {
								CheckSuccessIdx = 0;
							}
							BaseInput.clearState();
						}

						if (BaseInput.isSingleKeyPressed(65536)) {
							isClickButton = true;
							BaseInput.clearState();
						}
					}
				}
			}
			// A key confirm or a touch-selected button (flag 2) maps the focused index straight to
			// the return value; index 4 returns nothing, so confirming on the panel does nothing.
			if (isClickButton || flag == 2) {
				if (CheckSuccessIdx == 0) {
					return 0;
				} else if (CheckSuccessIdx == 1) {
					return 1;
				} else if (CheckSuccessIdx == 2) {
					return 2;
				} else if (CheckSuccessIdx == 3) {
					return 3;
				}
			}
		} else if(checkSuccess_status == 1){
			int res = UtilAPI.runComTip();
			if (res == 0) {
				// The pay type is set before the request so the reply handler sees the same type
				// (0 exchange by item, 1 by the other cost) as the request.
				setPayType(0);
				reqFamousBuy(Famous_Name, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1357, "di_联网交换中", null));
				checkSuccess_status =0;
			} else if (res == 1) {
				checkSuccess_status =0;
			}
		} else if(checkSuccess_status == 2){
			int res = UtilAPI.runComTip();
			if (res == 0) {
				setPayType(1);
				reqFamousBuy(Famous_Name, 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1357, "di_联网交换中", null));
				checkSuccess_status =0;
			} else if (res == 1) {
				checkSuccess_status =0;
			}
		}
		return -1;

	}

    // Selected button: 0 sureChange, 1 surePay, 2 GetDrenation, 3 return
    static int CheckSuccessIdx;

    /**
     * Draws the confirmation panel: two stacked text boxes scrolled by the InfoPanel offset, a
     * third box that reaches down to the return button, and the action buttons.
     */
    static void drawCheckSuccess() {
        UIHandler.drawComSecondUI((short) 2860);

        int[] clip = BasePaint.getClip();
        BasePaint.setClip(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_CONTENT_Y + 5, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_CONTENT_H - BH - 15);
        short ScrollY = InfoPanel.getPosInfo(InfoPanel_FamousGeneral)[5];
        int x = UtilAPI.ComSecondUI_X + 5;
        // Content is moved up by the scroll offset (posInfo[5]) and clipped to the area above the
        // button row.
        int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + 5 - ScrollY;
        UtilAPI.drawBox(5, x, y, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, CheckSuccessPanelExchange);

        // The local names are swapped relative to the fields; the draw order is Dec1, then Dec2,
        // then Dec3.
        String dec3 = checkSuccessDec1;
        String dec1 = checkSuccessDec2;
        String dec2 = checkSuccessDec3;
        UtilAPI.drawStokeTextRect(dec3, x + 5, y + 5, x + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10
                , UtilAPI.ComSecondUI_CONTENT_H - BH - 15, 0xffffff, 0);
        y = y + 5 + CheckSuccessPanelExchange;

        UtilAPI.drawBox(5, x, y, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, CheckSuccessPanelBuy);

        UtilAPI.drawStokeTextRect(dec1, x + 5, y + 5, x + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10
                , UtilAPI.ComSecondUI_CONTENT_H - BH - 15, 0xffffff, 0);
        y = y + 5 + CheckSuccessPanelBuy;

        UtilAPI.drawBox(5, x, y, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, button_CheckSuccessReturn[1] - y - 5);
        int c = UtilAPI.ComSecondUI_Y;
        int c1 = UtilAPI.ComSecondUI_H;
        int c2 = button_surePay[1];
        InfoPanel.drawScroll(InfoPanel_FamousGeneral, x + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 5,
                UtilAPI.ComSecondUI_CONTENT_Y + 10, UtilAPI.ComSecondUI_CONTENT_H - BH - 10);

        y = y + 5;
        UtilAPI.drawStokeTextRect(dec2, x + 5, y, x + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10
                , UtilAPI.ComSecondUI_CONTENT_H - BH - 15, 0xffffff, 0);

        // With Famous_Guanhuan at 0 the pay button shows resource 2571 instead of 2896, and the
        // extra button is drawn below.
        UtilAPI.drawButton(button_surePay[0], button_surePay[1], 8, button_surePay[2], Famous_Guanhuan == 0 ? 2571 : 2896, CheckSuccessIdx == 1);
        UtilAPI.drawButton(button_sureChange[0], button_sureChange[1], 8, button_sureChange[2], 2896, CheckSuccessIdx == 0);

        // The clip is restored before the return button is drawn, so that button is never cut off
        // by the scroll area.
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

        UtilAPI.drawButton(button_CheckSuccessReturn[0], button_CheckSuccessReturn[1], 8, button_CheckSuccessReturn[2], 2547, CheckSuccessIdx == 3);
        if (Famous_Guanhuan == 0) {
            UtilAPI.drawButton(button_GetDrenation[0], button_GetDrenation[1], 8, button_GetDrenation[2], 2877, CheckSuccessIdx == 2);
        }
        if (checkSuccess_status == 1) {
            UtilAPI.drawComTip();
        } else if (checkSuccess_status == 2) {
            UtilAPI.drawComTip();
        }

    }

    /**
     * Sets up the return button in the panel's lower right corner and builds the owned-entry list
     * with focus on the first row.
     */
    static void initGenralDrawList() {
        int buttonwidth = GAP_X * 2 + 40;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        HaveGenralDrawButton = new int[]{
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonwidth - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H,
                buttonwidth, BUTTON_H
        };
        GenralDrawIdx = 0;
        flushGenralDrawList();
        ItemListIDx = 0;

    }

    static void flushGenralDrawList() {
        // Captured before the list is rebuilt; the item count comes only from GenralDrawLength, so
        // it must already hold the number of owned entries in the own* arrays.
        int g_num = GenralDrawLength;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        // The old list is destroyed first so a repeated flush rebuilds it instead of stacking
        // items onto an existing list under the same name.
        ItemList.destroy(GenralDrawList);
        comListPanel = BasePaint.getFontHeight() * 3;
        // Each row is three font lines tall, but never under 60 pixels; with a 16 pixel font that
        // gives 48, which is raised to 60.
        comListPanel = comListPanel < 60 ? 60 : comListPanel;
        short x = (short) (UtilAPI.ComSecondUI_X + 5), y = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                w = (short) (UtilAPI.ComSecondUI_W - 15), h = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BUTTON_H - 15);
        {
            short[] pos = new short[]{x, y, w, h};
            // Items are added only when creation returns 0; on any other return the list stays
            // empty and only the focus handling below runs.
            if (ItemList.newItemList(GenralDrawList, pos) == 0) {
                for (int i = 0; i < g_num; i++) {
                    ItemList.addItem(GenralDrawList, comListPanel);
                }
            }
        }
        // With no entries there is nothing to focus, so selection falls to the return button
        // (index 1).
        if (g_num > 0) {
            ItemList.setFocus(GenralDrawList, 0);
        } else {
            GenralDrawIdx = 1;
        }
    }

    /**
     * Returns 0 when closing with a list row selected, 1 when closing on the return button, and -1
     * while the panel stays open.
     */
    static int runGenralDrawList() {
        int result = -1;
        boolean needClose = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        switch (buttonSelect) {
            case 0: {
                // A tap on the return button or key 262144 moves focus to the button and starts
                // its press animation; the close happens when runButtonSelect later reports 2.
                if (BaseInput.isPointerAction(1, HaveGenralDrawButton[0],
                        HaveGenralDrawButton[1], HaveGenralDrawButton[2], HaveGenralDrawButton[3])
                        || BaseInput.isSingleKeyPressed(262144)) {
                    GenralDrawIdx = 1;
                    UtilAPI.initButtonSelect();
                }
                // Key handling only runs while the button has focus; when a row has focus, keys
                // are left for runItemList below.
                if (GenralDrawIdx != 0) {
                    if (BaseInput.isSingleKeyPressed(1)) {
                        if (GenralDrawIdx == 1) {
                            // Focus moves back into the list only if it has entries, so an empty
                            // list keeps focus on the button.
                            if (GenralDrawLength > 0) {
                                GenralDrawIdx = 0;
                            }
                        } else if (GenralDrawIdx == 0) {
                            GenralDrawIdx = 1;
                        }
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        needClose = true;
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (GenralDrawIdx == 0) {
                            GenralDrawIdx = 1;
                        } else if (GenralDrawIdx == 1) {
                            GenralDrawIdx = 0;
                        }
                    }
                    // Key events are cleared so the list does not handle the same press again in
                    // this frame.
                    BaseInput.clearKeyEvent();
                }

                ItemListIDx = ItemList.runItemList(GenralDrawList, 3);
                GenralDraw_Sel = ItemList.getSelectIdx(GenralDrawList);
                if (ItemList.getItemNum(GenralDrawList) != 0) {
                    // Values of 10000 and above mean a row was chosen; the index is what remains
                    // after taking off 10000, and the panel closes with result 0.
                    if (ItemListIDx >= 10000) {
                        ItemListIDx -= 10000;
                        GenralDrawIdx = 0;
                        needClose = true;
                    } else if (ItemListIDx == ItemList.getItemNum(GenralDrawList)) {
                        ItemListIDx = ItemList.getItemNum(GenralDrawList) - 1;
                        if (ItemListIDx == ItemList.getItemNum(GenralDrawList) - 1) {
                            GenralDrawIdx = 1;
                        }
                    } else if (ItemListIDx == -1) {
                        ItemListIDx = 0;
                    } else if (ItemListIDx <= -100) {
                        ItemListIDx = -ItemListIDx - 100;
                        GenralDrawIdx = 0;
                    }
                }
            }
            break;
        }

        if (needClose || buttonSelect == 2) {
            if (GenralDrawIdx == 1) {
                result = 1;
            } else if (GenralDrawIdx == 0) {
                result = 0;
            }
        }

        return result;
    }

    static void drawGenralDrawList() {
        UIHandler.drawComSecondUI((short) 2909);
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        int c = BaseUtil.getScreenW();
        // Here y holds a horizontal position (ComSecondUI_X + 10) and w is the row height, so
        // boxes and clips use y as their left edge.
        int x = UtilAPI.ComSecondUI_X, y = UtilAPI.ComSecondUI_X + 10, w = comListPanel,
                h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H - BUTTON_H - UtilAPI.ComSecondUI_CONTENT_Y - 5;
        // An empty list shows only a framed message box instead of rows.
        if (ItemList.getItemNum(GenralDrawList) <= 0) {
            UIHandler.drawDownLine();

            UtilAPI.drawBox(5, y - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                    BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10, h);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1326, "di_无画册", null),
                    y, UtilAPI.ComSecondUI_CONTENT_Y + 10, 0xcccccc, 0, 0);
        } else {
            int pos_width = ItemList.getPosInfo(GenralDrawList)[2] - 10;
            int itemTop = UtilAPI.ComSecondUI_CONTENT_Y + 10 - ItemList.getPosInfo(GenralDrawList)[4];
            UIHandler.drawDownLine();
            ItemList.drawScroll(GenralDrawList, UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, ItemList.getPosInfo(GenralDrawList)[3]);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(y - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5 - 3, pos_width, ItemList.getPosInfo(GenralDrawList)[3]);
            for (int i = 0; i < ItemList.getItemNum(GenralDrawList); i++) {
                int Item_y = ItemList.getItemPos(GenralDrawList, i);
                // Rows whose top is at or beyond the visible height after scrolling are skipped.
                if (Item_y - ItemList.getPosInfo(GenralDrawList)[4] < ItemList.getPosInfo(GenralDrawList)[3]) {
                    // Rows scrolled above the top are also skipped; the check uses the average row
                    // height, found by dividing posInfo[5] by the item count.
                    if ((Item_y - ItemList.getPosInfo(GenralDrawList)[4] + ItemList.getPosInfo(GenralDrawList)[5] / ItemList.getItemNum(GenralDrawList)) - 3 <= 0) {
                        continue;
                    }
                    UtilAPI.drawBox(5, y - 5, itemTop - 5 + Item_y, pos_width, w);
                    // The highlight frame is drawn two pixels outside the row box, and only while
                    // the list, not the button, has focus.
                    if (ItemListIDx == i && GenralDrawIdx == 0) {
                        UtilAPI.drawBox(3, y - 7, itemTop - 8 + Item_y, pos_width + 4, w + 6);
                    }
                    drawGenralDrawContent(i, y, itemTop - 5 + Item_y, pos_width, w);
                }

            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }

        UtilAPI.drawButton(HaveGenralDrawButton[0], HaveGenralDrawButton[1], 8, HaveGenralDrawButton[2], 2547, GenralDrawIdx == 1);
    }

    /**
     * Draws one owned entry: head icon, name with level, an optional halo sprite and the
     * remaining-time line. The index i must be valid for every own* array.
     */
    static void drawGenralDrawContent(int i, int x, int y, int w, int h) {
        boolean isFouse = false;
        if (GenralDrawIdx == 0 && GenralDraw_Sel == i) {
            isFouse = true;
        }
        short ItmHead = UtilAPI.getAsynchronousIcon(ownFamousHeads[i], 0);
        int ItmHeadH = BaseRes.getResHeight(ItmHead, 0);
        int ItmHeadW = BaseRes.getResWidth(ItmHead, 0);
        int ItmBoardY = y + (h - ItmHeadH) / 2;
        BaseRes.drawPng(ItmHead, x, ItmBoardY, 0);
        long remaintime = getCampaignRemainTime(ownFamousToTimes[i]);
        String ItemInfo1 = ownFamousNames[i] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", "" + ownFamousLevels[i]}}) + ")";

        y = ItmBoardY;

        UtilAPI.drawString(ItemInfo1, x + GAP_X + 5 + ItmHeadW, y, 0, isFouse ? 8321219 : UIHandler.SysFontColor[2]);

        short guanHuan = ownFamousGuanhuans[i];
        // The halo sprite is shown only for a positive halo id that maps to a positive effect.
        if (guanHuan > 0) {
            int guanHuanPlay = UIHandler.GetGuanHuanUIEffects(guanHuan);
            if (guanHuanPlay > 0) {
                int Sorce_X = x + ItmHeadW / 2;
                int Sorce_Y = y + ItmHeadH / 2;
                // The sprite name includes the entry name, so two entries with the same name share
                // one sprite.
                String SpritName = "ownfamousGuanhuan_" + ownFamousNames[i];
                BaseRes.newSprite(SpritName, guanHuanPlay, Sorce_X, Sorce_Y);
                // Playback restarts each time the sprite reports 1, so the effect loops.
                if (1 == BaseRes.isPlaying(SpritName)) {
                    BaseRes.playSprite(SpritName, 0, -1);
                }
                // The position is set again every frame because newSprite may return an existing
                // sprite created at an older position.
                BaseRes.setSpriteX(SpritName, Sorce_X);
                BaseRes.setSpriteY(SpritName, Sorce_Y);
                BaseRes.runSprite(SpritName);
                BaseRes.drawSprite(SpritName, 0);
            }
        }

        String endTimeTitle = SentenceExtraction.getSentenceByTitle(1327, "di_失效时间", null);
        // remaintime is in milliseconds and is divided by 1000 before formatting; for example
        // 90000 becomes 90 seconds.
        String ItemInfo2 = endTimeTitle + UtilAPI.secondToClockType(remaintime / 1000);
        {
            // The text scrolls only when it is wider than the row width minus the icon and 20
            // pixels of padding.
            boolean ItmfoIO1IsRoll = (BasePaint.getStringWidth(endTimeTitle + UtilAPI.secondToClockType(remaintime / 1000))) > w - ItmHeadW - 10 - 10 ? true : false;
            y = y + BasePaint.getFontHeight();
            // The RollField key includes the row index so each row keeps its own scroll state.
            RollField.draw("" + i + "retaimtime", ItemInfo2, x + GAP_X + 5 + ItmHeadW, y, w - ItmHeadW - 10 - 10, ItmfoIO1IsRoll,
                    isFouse ? UIHandler.SysFontColor[0] : UIHandler.SysFontColor[2]);
        }
    }

    static void initFamousGenralInfo() {
        int buttonwidth = GAP_X * 2 + 40;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        int fontZieH = BasePaint.getFontHeight();
        GenralInfobutton_return = new int[]{
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonwidth - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H,
                buttonwidth, BUTTON_H
        };

        comListPanel = BasePaint.getFontHeight() * 3;
        comListPanel = comListPanel < 60 ? 60 : comListPanel;
        // Half of the height left after the header box, three text lines, the button and fixed
        // margins.
        CurrenPanel = (UtilAPI.ComSecondUI_H - 20 - comListPanel - 25 - fontZieH * 3 - BUTTON_H - 15) / 2;
        GenralInfoIdx = 0;
    }

    static int runFamousGenralInfo() {
        int result = -1;
        boolean needClose = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        switch (buttonSelect) {
            case 0: {
                if (BaseInput.isPointerAction(1, GenralInfobutton_return[0],
                        GenralInfobutton_return[1], GenralInfobutton_return[2], GenralInfobutton_return[3])
                        || BaseInput.isSingleKeyPressed(262144)) {
                    // the button animation closes the panel once it finishes
                    GenralInfoIdx = 0;
                    UtilAPI.initButtonSelect();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    needClose = true;
                }
            }
            break;
        }

        if (needClose || buttonSelect == 2) {
            // Closing is reported only when the return button holds focus; index 0 is the only
            // value this panel sets.
            if (GenralInfoIdx == 0) {
                result = 0;
            }
        }

        return result;
    }

    static void drawFamousGenralInfo() {
        UIHandler.drawComSecondUI(SentenceExtraction.getSentenceByTitle(1365, "di_标题名将信息", null));
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        int c = BaseUtil.getScreenW();
        int x = UtilAPI.ComSecondUI_X, y = UtilAPI.ComSecondUI_CONTENT_Y + 5, h = BasePaint.getFontHeight();
        int textY = y + 10 + comListPanel;
        x = UtilAPI.ComSecondUI_X + 10 - 5;
        UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_CONTENT_Y + 5, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10, comListPanel);
        y = UtilAPI.ComSecondUI_H - comListPanel - 5 - BUTTON_H - 10;
        UtilAPI.drawBox(5, x, textY, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10, y - 30);
        UtilAPI.drawButton(GenralInfobutton_return[0], GenralInfobutton_return[1] - 3, 8, GenralInfobutton_return[2], 2547, GenralInfoIdx == 0);
    }

    static void initFamousGenral() {
        int cmdheight = BaseRes.getResHeight(1876, 0);
        String[] CMD_STRINGS = new String[]{
                "up", "page", "down", "return"
        };
        int w = SCREEN_W - 20;

        // Content area below the command bar; its height shrinks by the bar height plus 10 pixels
        // of margin.
        SecondContPos = new short[]{
                (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + cmdheight + 5),
                (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - cmdheight - 10)
        };
        // Any old panel under this name is destroyed first so its tabs are not added twice.
        LablePanel.destory(generanInfo);
        {
            short[] pos = new short[]{
                    (short) UtilAPI.ComSecondUI_X, (short) (UtilAPI.ComSecondUI_CONTENT_Y + 60), (short) UtilAPI.ComSecondUI_W, (short) (UtilAPI.ComSecondUI_CONTENT_H - 80 + BH)
            };
            LablePanel.newLablePanel(generanInfo, pos);
        }
        // Exactly three tabs are added, so FamousGeneralInfoTabs needs at least three entries.
        for (int i = 0; i < 3; i++) {
            LablePanel.addTab(generanInfo, FamousGeneralInfoTabs[i], null);
        }
        Command.destroy();
        CommandList.destroy(generanInfo, false);
        Command.newCmd(CMD_STRINGS[3], 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup(generanInfo) == 0) {
            int x = UtilAPI.ComSecondUI_X + 5, y = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
            // The spacing splits the free width into three equal gaps between four slots of width
            // BW; only the fourth slot is used, for the return command.
            int all_w = UtilAPI.ComSecondUI_W - 10, dis = (all_w - BW * 4) / 3;

            CommandList.addGroupCmd(generanInfo, CMD_STRINGS[3], x + (BW + dis) * 3, y);
        }
        FamousGenralidx = 1;
        mainTabIdx = 0;
    }

    static int runFamousGenral() {
        int result = -1;
        boolean needClose = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        switch (buttonSelect) {
            case 0: {
                // This reads HaveGenralDrawButton, which exists only after initGenralDrawList has
                // run.
                if (BaseInput.isPointerAction(1, HaveGenralDrawButton[0],
                        HaveGenralDrawButton[1], HaveGenralDrawButton[2], HaveGenralDrawButton[3])
                        || BaseInput.isSingleKeyPressed(262144)) {
                    GenralDrawIdx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                }

                LablePanel.run(generanInfo, 3);
                mainTabIdx = LablePanel.getSelectIdx(generanInfo);

                String command = CommandList.run(generanInfo, FamousGenralidx == 1 ? 3 : 2);
                // A command ending in "2", or key 262144, closes the panel; a command ending in
                // "1" keeps it open and clears input state.
                if (command.endsWith("2") || BaseInput.isSingleKeyPressed(262144)) {
                    FamousGenralidx = 1;
                    needClose = true;
                } else if (command.endsWith("1")) {
                    FamousGenralidx = 1;
                    BaseInput.clearState();
                }
            }
            break;
        }

        // Result 0 means the panel should close; -1 means it stays open.
        if (needClose || buttonSelect == 2) {
            if (FamousGenralidx == 1) {
                result = 0;
            }
        }

        return result;
    }

    /**
     * Parallel arrays indexed by list row; rows are drawn only while the index is below
     * famous_Names.length.
     */
    static short[] famous_Heads, famous_Forces, famous_Minds, famous_Leaderships, famous_ShowDetailNeedItems, famous_ShowDetailNeedItemNums, famous_ShowDetailNeedGolds;

    static {
        // Button height is fixed once here; the page button widths come from BW as declared
        // (2 * GAP_X + 40).
        BH = UtilAPI.getButtonHeight(8);
    }
    /* >>> 名将状态变量 <<< */
    static String StatusInfo;// 状态

    /**
     * Draws the detail of ownFamousHeads/Names/Levels/ToTimes at GenralDraw_Sel; the caller must
     * keep that index in range for all four arrays.
     */
    static void drawFamousGenral() {//名将详情界面
        UIHandler.drawComSecondUI((short) 3123);
        int buttonH = UtilAPI.getButtonHeight(8);
        LablePanel.draw(generanInfo);
        CommandList.draw(generanInfo, FamousGenralidx == 1, false);
        int boxW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
        int boxX = UtilAPI.ComSecondUI_X + 5;
        int textY = UtilAPI.ComSecondUI_Y + 60 + BasePaint.getFontHeight() * 2;
        // The two CONTENT_Y terms cancel, so the content box height is always 55.
        int contentBoxH = UtilAPI.ComSecondUI_CONTENT_Y + 60 - UtilAPI.ComSecondUI_CONTENT_Y - 5;
        int contentBoxTop = UtilAPI.ComSecondUI_Y + 25;
        // The text box takes the space left after the title area, two button heights and the 60 +
        // 25 used above it.
        int textBoxH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - buttonH - UtilAPI.ComSecondUI_CONTENT_Y - 60 - 25;
        UtilAPI.drawBox(5, boxX, textY + 5 + 5, boxW, textBoxH);
        UtilAPI.drawBox(5, boxX, UtilAPI.ComSecondUI_Y + 20 + 5, boxW, contentBoxH);
        short picid = UtilAPI.getAsynchronousIcon(ownFamousHeads[GenralDraw_Sel], (byte) 0);
        int picH = BaseRes.getResHeight(picid, 0);
        int picW = BaseRes.getResWidth(picid, 0);
        int contentX = boxX + 5;
        int picTop = contentBoxTop + (contentBoxH - picH) / 2;
        BaseRes.drawPng(picid, contentX, picTop, 0);
        UtilAPI.drawString(ownFamousNames[GenralDraw_Sel] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", ownFamousLevels[GenralDraw_Sel] + ""}}) + ")", boxX + picW + 10, picTop, 0, 0x7EF8C3);
        // Remaining time comes in milliseconds and is divided by 1000 before formatting as a clock
        // string.
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1327, "di_失效时间", null) + UtilAPI.secondToClockType(getCampaignRemainTime(ownFamousToTimes[GenralDraw_Sel]) / 1000), boxX + picW + 10, picTop + BasePaint.getFontHeight(), 0, 0xFFFFFF);
        UIHandler.drawDownLine();
        String cityTitle = SentenceExtraction.getSentenceByTitle(148, "di_城池", null) + ": ";
        String fiefTitle = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", null) + ": ";
        String leaderTitle = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null) + ": ";
        if (mainTabIdx == 0) {
            // A fief id of -1 means no owner; only the "no ownership" sentence is shown then.
            if (BeLongFiefId == -1) {
                String toggleString = SentenceExtraction.getSentenceByTitle(1329, "di_无归属", null);
                UtilAPI.drawStokeTextRect(toggleString, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            } else {
                String str = cityTitle + BelongCityName + "(" + valneRen.data.City.getTypeName(BelongCityType) + BelongCityCoorX + "," + BelongCityCoorY + ")";
                str += ("\n" + fiefTitle + BelongFiefName);
                str += ("\n" + leaderTitle + GeneralBelongRole);
                UtilAPI.drawStokeTextRect(str, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            }
        } else if (mainTabIdx == 1) {
            UtilAPI.drawStokeTextRect(StatusInfo, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
        } else if (mainTabIdx == 2) {
            // CurSpaceType 0 = city, 1 = city plus fief, 2 = resource point; any other value shows
            // the "on campaign" text.
            if (CurSpaceType == 0) {
                String str = cityTitle + CityName + "(" + valneRen.data.City.getTypeName(CityType) + CityCoorX + "," + CityCoorY + ")";
                UtilAPI.drawStokeTextRect(str, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            } else if (CurSpaceType == 1) {
                String str = cityTitle + CityName + "(" + valneRen.data.City.getTypeName(CityType) + CityCoorX + "," + CityCoorY + ")";
                str += ("\n" + fiefTitle + FiefName1);
                UtilAPI.drawStokeTextRect(str, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            } else if (CurSpaceType == 2) {
                String str = SentenceExtraction.getSentenceByTitle(1784, "di_标题资源点", null) + ": " + CityName + "(" + valneRen.data.City.getTypeName(CityType) + CityCoorX + "," + CityCoorY + ")";
                UtilAPI.drawStokeTextRect(str, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            } else {
                String toggleString = SentenceExtraction.getSentenceByTitle(2073, "di_出征中", null) + "！";
                UtilAPI.drawStokeTextRect(toggleString, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            }
        }
    }

    /**
     * Only drops the live arrays; the _pre staging buffers are cleared separately through
     * clearFamousData_pre.
     */
    static void destroyFamousList() {
        famous_PageInfos = null;
        famous_Names = null;
        famous_Guanhuan = null;
        famous_Heads = null;
        famous_Levels = null;
        famous_Forces = null;
        famous_Minds = null;
        famous_Leaderships = null;
        famous_ShowDetailNeedItems = null;
        famous_ShowDetailNeedItemNums = null;
        famous_ShowDetailNeedGolds = null;
    }

    static void initFamousGenralList() {
        int x = UtilAPI.ComSecondUI_X;
        int y = UtilAPI.ComSecondUI_Y;
        int w = UtilAPI.ComSecondUI_W;
        int h = UtilAPI.ComSecondUI_H;
        // Widens the panel to 500 when it is narrower; on screens below 500 it uses screen width
        // minus 10 and centres it.
        if (w < 500) {
            int scrW = BaseUtil.getScreenW();
            w = 500 > scrW ? scrW - 10 : 500;
            x = (scrW - w) / 2;
        }
        short[] tempPos = new short[]{(short) x, (short) y, (short) w, (short) h};
        short[] itemPos = new short[]{(short) (tempPos[0] + 15), (short) (tempPos[1] + 30), (short) (tempPos[2] - 30), (short) (tempPos[3] - 70)};
        FamousGenralItemLablePos = itemPos;
        LablePanel.destory("famousGeneralLable");
        LablePanel.newLablePanel("famousGeneralLable", itemPos);
        for (int i = 0; i < main_lables.length; ++i) {
            LablePanel.addTab("famousGeneralLable", main_lables[i], "");
        }

        //初始名将变量
        famousGeneral_label_idx = 0;
        // Both staging slots are cleared before the first request, so a stale page from an earlier
        // visit cannot be copied in.
        destroyFamousList();
        clearFamousData_pre(0);
        clearFamousData_pre(1);
        page = 1;
        int genType = famousGeneral_label_idx;
        reqGeneralFamousList(genType, page);
        // 四个按钮之间的间距
        int gap = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
        int titleY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int y1 = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 3;
        UpPage_button = new int[]{UtilAPI.ComSecondUI_X + 15, y1, BW, BH};
        // Layout order from left to right: up, page index, down, then return aligned to the right
        // edge.
        DownPage_button = new int[]{UtilAPI.ComSecondUI_X + 15 + BW * 2 + gap * 2, y1, BW, BH};
        FamousGenralListReturn_button = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 15, y1, BW, BH};
        PageIdx_button = new int[]{UtilAPI.ComSecondUI_X + 15 + BW + gap, y1, BW, BH};
        BasePaint.getFontHeight();
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1330, "di_名将排行", null), UtilAPI.ComSecondUI_X + 5, titleY + 5, 0, 0x99FF33);
        ItemList.destroy(FamousGenralItemList);
        itemPos = new short[]{(short) (FamousGenralItemLablePos[0] + 15), (short) (FamousGenralItemLablePos[1] + 30), (short) (FamousGenralItemLablePos[2] - 30), (short) (FamousGenralItemLablePos[3] - 33)};
        ItemList.newItemList(FamousGenralItemList, itemPos);
        // Row height is three font lines with a minimum of 60. A 16-pixel font gives 48, which is
        // raised to 60.
        if ((comListPanel = BasePaint.getFontHeight() * 3) < 60) {
            comListPanel = 60;
        }
        ItemListIDx = 0;
        FamousGenralListIdx = 0;
    }

    /**
     * Rebuilds the item list with one row per loaded general and puts focus on the first row.
     */
    static void flushGenral() {
        short[] itemPos = new short[]{(short) (FamousGenralItemLablePos[0] + 15), (short) (FamousGenralItemLablePos[1] + 30), (short) (FamousGenralItemLablePos[2] - 30), (short) (FamousGenralItemLablePos[3] - 33)};
        if (famousGeneral_label_idx == 1) {//史诗
            // The epic tab shortens the list by one font line plus 10 to leave room for the
            // explanation bar drawn under it.
            itemPos[3] -= (BasePaint.getFontHeight() + 10);
        }
        ItemList.newItemList(FamousGenralItemList, itemPos);
        for (int i = 0; i < FamousGenralListLength; i++) {
            ItemList.addItem(FamousGenralItemList, comListPanel);
        }
        ItemList.setFocus(FamousGenralItemList, 0);
    }

    /**
     * Returns 0 for return, 1 for page up, 2 for page input, 3 for page down and 4 for an opened
     * row. It returns -1 when nothing is confirmed.
     */
    static int runFamousGenralList() {//名将
        LablePanel.run("famousGeneralLable", 2);
        byte flag = (byte) LablePanel.getSelectIdx("famousGeneralLable");
        int reTurn = -1;
        int genType = flag;
        // A tab switch always restarts at page 1 and empties the list until the reply fills the
        // staging slot.
        if (famousGeneral_label_idx != flag) {
            famousGeneral_label_idx = flag;
            destroyFamousList();
            clearFamousData_pre(famousGeneral_label_idx);
            ItemList.destroy(FamousGenralItemList);
            reqGeneralFamousList(famousGeneral_label_idx, 1);
        } else {
            // When a staged reply has arrived, it is moved into the live arrays and its slot is
            // cleared. GenralUpDown is reset so a new page number can be typed.
            if (famous_Names_pre[famousGeneral_label_idx] != null) {
                FamousGenralListLength = famous_Names_pre[genType].length;
                famous_PageInfos = famous_PageInfos_pre[genType];
                famous_Names = famous_Names_pre[genType];
                famous_Heads = famous_Heads_pre[genType];
                famous_Guanhuan = famous_Guanhuan_pre[genType];
                famous_Levels = famous_Levels_pre[genType];
                famous_Forces = famous_Forces_pre[genType];
                famous_Minds = famous_Minds_pre[genType];
                famous_Leaderships = famous_Leaderships_pre[genType];
                famous_ShowDetailNeedItems = famous_ShowDetailNeedItems_pre[genType];
                famous_ShowDetailNeedItemNums = famous_ShowDetailNeedItemNums_pre[genType];
                famous_ShowDetailNeedGolds = famous_ShowDetailNeedGolds_pre[genType];
                flushGenral();
                clearFamousData_pre(genType);
                GenralUpDown = false;
            }
        }
        int id = UtilAPI.runButtonSelect();
        if (id == 0) {
            if (BaseInput.isPointerAction(1, FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], FamousGenralListReturn_button[2], FamousGenralListReturn_button[3]) || BaseInput.isSingleKeyPressed(262144)) {
                FamousGenralListIdx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3])) {
                FamousGenralListIdx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1], PageIdx_button[2], PageIdx_button[3])) {
                FamousGenralListIdx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1], DownPage_button[2], DownPage_button[3])) {
                FamousGenralListIdx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                if (FamousGenralListIdx != 4) {
                    // Focus ring for keys: code 1 moves 0 to 3, 1 to the list (4) and otherwise
                    // decreases. Code 2 stays on 0, wraps 3 to 0 and otherwise increases.
                    if (BaseInput.isSingleKeyPressed(65536)) {
                        reTurn = 1;
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(1)) {
                        if (FamousGenralListIdx == 0)
                            FamousGenralListIdx = 3;
                        else if (FamousGenralListIdx == 1)
                            FamousGenralListIdx = 4;
                        else
                            FamousGenralListIdx--;
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (FamousGenralListIdx == 0) {
                        } else if (FamousGenralListIdx == 3)
                            FamousGenralListIdx = 0;
                        else
                            FamousGenralListIdx++;
                        BaseInput.clearState();
                    }
                }
                ItemListIDx = ItemList.runItemList(FamousGenralItemList, 3);
                FamousGenral_Sel = ItemList.getSelectIdx(FamousGenralItemList);
                if (ItemList.getItemNum(FamousGenralItemList) != 0) {
                    // The list reports an activated row as index + 10000, which opens it at once.
                    if (ItemListIDx >= 10000) {
                        ItemListIDx -= 10000;
                        FamousGenralListIdx = 4;
                        reTurn = 1;
                    } else if (ItemListIDx == ItemList.getItemNum(FamousGenralItemList)) {
                        ItemListIDx = ItemList.getItemNum(FamousGenralItemList) - 1;
                        if (ItemListIDx == ItemList.getItemNum(FamousGenralItemList) - 1) {
                            FamousGenralListIdx = 1;
                        }
                    } else if (ItemListIDx == -1) {
                        ItemListIDx = 0;
                    } else if (ItemListIDx <= -100) {
                        ItemListIDx = -ItemListIDx - 100;
                        FamousGenralListIdx = 4;
                    }
                }
            }
        }
        String turnPageNum = BaseInput.getText("famousGeneralPage");
        // A typed page is used only if it is numeric, differs from the current page and lies
        // within 1..total. GenralUpDown blocks a second request until the reply arrives.
        if (!turnPageNum.equals("") && BaseUtil.isDigital(turnPageNum)) {
            if (famous_PageInfos != null) {
                if (!turnPageNum.equals(famous_PageInfos[1] + "")) {
                    if (!GenralUpDown) {
                        int toPage = BaseUtil.intValue(turnPageNum);
                        if (toPage >= 1 && toPage <= famous_PageInfos[0]) {
                            page = toPage;
                            GenralUpDown = true;
                            reqGeneralFamousList(flag, page);
                            BaseInput.clearText("famousGeneralPage");
                        }
                    }
                }
            }
        }
        if (GenralUP) {
            UtilAPI.showHourGlass();
        }
        // Page up and down return only after the list has loaded (GenralUP false), which stops
        // repeated requests while one is pending.
        if (id == 2 || reTurn != -1) {
            if (FamousGenralListIdx == 4)
                return 4;
            else if (FamousGenralListIdx == 3) {
                if (!GenralUP)
                    return 3;
            } else if (FamousGenralListIdx == 2) {
                return 2;
            } else if (FamousGenralListIdx == 1) {
                if (!GenralUP)
                    return 1;
            } else if (FamousGenralListIdx == 0)
                return 0;
        }
        return -1;
    }

    static void drawFamousGenralList() {
        // The list counts as loading whenever the live name array is null, which is the state
        // right after destroyFamousList.
        GenralUP = famous_Names == null;
        UIHandler.drawComSecondUI((short) 2890);
        LablePanel.draw("famousGeneralLable");
        UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], (GenralUP || famous_PageInfos == null) ? ("0/0") : (famous_PageInfos[1] + "/" + famous_PageInfos[0]), FamousGenralListIdx == 2);
        if (ItemList.getItemNum(FamousGenralItemList) <= 0) {
            String str;
            // An empty list shows the "requesting" text while loading and the "no album" text
            // otherwise.
            if (GenralUP || GenralUpDown) {
                str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
            } else {
                str = SentenceExtraction.getSentenceByTitle(1326, "di_无画册", null);
            }
            int x = UtilAPI.ComSecondUI_X + 30;
            int y = UtilAPI.ComSecondUI_CONTENT_Y + 40;
            UtilAPI.drawStokeText(str, x, y, 0xCCCCCC, 0, 0);
        } else if (famous_Names != null && ItemList.getItemNum(FamousGenralItemList) > 0) {
            short[] infos = ItemList.getPosInfo(FamousGenralItemList);
            int x = infos[0], y = infos[1], w = infos[2], h = infos[3], off = infos[4], length = infos[5];
            int[] clip = BasePaint.getClip();
            ItemList.drawScroll(FamousGenralItemList, x + w, y, h);
            // Content that fits needs no scroll bar, so the row width grows by 12. Otherwise it
            // shrinks by 8 to clear the bar.
            if (length <= h) {
                w += 12;
            } else {
                w -= 8;
            }
            BasePaint.setClip(x, y, w, h);
            // Rows are treated as equal height: total length divided by the row count, minus 2 as
            // a gap.
            int itemOneH = infos[5] / ItemList.getItemNum(FamousGenralItemList) - 2;
            int len = ItemList.getItemNum(FamousGenralItemList);
            for (int i = 0; i < len && i < famous_Names.length; ++i) {
                int posY = ItemList.getItemPos(FamousGenralItemList, i) - off;
                // Rows wholly above or below the clip are skipped and not drawn.
                if (posY + itemOneH <= 0)
                    continue;
                if (posY >= h) {
                    continue;
                }
                UtilAPI.drawBox(5, x, y + posY, w, itemOneH);
                if (ItemListIDx == i && FamousGenralListIdx == 4)
                    UtilAPI.drawBox(3, x, y + posY, w, itemOneH);
                drawGenralDrawListContent(i, x + 10, y + posY, w, itemOneH);
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
            if (famousGeneral_label_idx == 1) {//史诗
                short[] famousLableInfos = FamousGenralItemLablePos;
                String str = SentenceExtraction.getSentenceByTitle(2917, "di_史诗名将劝降说明", null);
                int w1 = famousLableInfos[2];
                int h1 = 7 + 7 + BasePaint.getFontHeight();
                int fontH = BasePaint.getFontHeight();
                int sx = famousLableInfos[0];
                // The epic explanation bar sits at the bottom of the label panel, one font line
                // tall with 7 of padding above and below.
                int sy = famousLableInfos[1] + famousLableInfos[3] - h1;
                UtilAPI.drawBox(5, sx, sy, w1, h1);
                BasePaint.setColor(0xFFFF00);
                BasePaint.drawString(str, sx + (w1 - BasePaint.getStringWidth(str)) / 2, sy + (h1 - fontH) / 2, 0);
            }
        }
        UIHandler.drawDownLine();
        UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], 8, FamousGenralListReturn_button[2], 2547, FamousGenralListIdx == 0);
        UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, FamousGenralListIdx == 1);
        UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, FamousGenralListIdx == 3);
    }

	/**
	 * 名将光環
	 */
	static short[] famous_Guanhuan;

	////////////////////////////////////////////////
	static byte FamousStatus;
	/**
	 * 当前选择名将酒馆招募or宫中接口
	 */
	static int FamousGenral_Sel;
	/**
	 * 当前操作列表面板
	 */
	static int FamousGenralListIdx;
	/**
	 * 名将列表当前操作面板
	 */
	static int FamousGeneralListIdx;
	/**
	 * 名将列表当前选中项
	 */
	static int FamousGeneralSel;
	/**
	 * 当前选中的操作按钮
	 */
	static int FamousGenralComSel;
	/**
	 * 武将列表滚动条底板的尺寸
	 */
	static short[] FamousBakPos;
	/**
	 * 武将列表滚动条绘制的区域
	 */
	static short[] FamousGeneralListPos;
	//项面板高
	static int comListPanel;

	static void drawGenralDrawListContent(int index, int x, int y, int w, int h) {
		boolean selected = (FamousGenralListIdx == 4) && (FamousGenral_Sel == index);
		// Until the head ids arrive, a fixed placeholder icon is drawn.
		short icon = UtilAPI.getAsynchronousIcon(famous_Heads != null ? famous_Heads[index] : 2126, 0);
		//名将人物头像的宽高
		int famous_General_Icon_H = BaseRes.getResHeight(icon, 0);
		int famous_General_Icon_W = BaseRes.getResWidth(icon, 0);
		//属性图片的宽高
		int attribute_H = BaseRes.getResHeight(2013, 0);
		int attribute_W = BaseRes.getResWidth(2013, 0);
		int attribute_Y_Boost = (BasePaint.getFontHeight() - attribute_H) / 2;
		int com_Height = y + (h - famous_General_Icon_H) / 2;
		BaseRes.drawPng(icon, x, com_Height, 0);
		
		// famous_Guanhuan is read without a null check, so it has to be loaded before any row is
		// drawn.
		short famousHead = famous_Guanhuan[index];
		if(famousHead>0){
			int imgId = UIHandler.GetGuanHuanUIEffects(famousHead);
			if(imgId>0){
				int X =x +famous_General_Icon_W/2;
				int Y =com_Height +famous_General_Icon_H/2;
				// Each sprite is keyed by the head id, so rows that share a head also share one
				// sprite.
				BaseRes.newSprite("famousGuanhuan_"+famous_Heads[index], imgId, X,Y );
				if(1 == BaseRes.isPlaying("famousGuanhuan_"+famous_Heads[index])) {
					BaseRes.playSprite("famousGuanhuan_"+famous_Heads[index], 0, -1);
				}
				BaseRes.setSpriteX("famousGuanhuan_"+famous_Heads[index], X);
				BaseRes.setSpriteY("famousGuanhuan_"+famous_Heads[index], Y);
				BaseRes.runSprite("famousGuanhuan_"+famous_Heads[index]);
				BaseRes.drawSprite("famousGuanhuan_"+famous_Heads[index], 0);
			}
			
		}
		x += 5;
		// The row shows the "requesting" text until both the names and the levels are loaded.
		String	Famous = (index + 1) + ". " + (famous_Names != null && famous_Levels != null ? famous_Names[index] + "("
				+ SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", famous_Levels[index] + "" } }) + ")" : SentenceExtraction.getSentenceByTitle(219, "di_请求中",(String[][]) null));
		//武将名
		UtilAPI.drawString(Famous, x + famous_General_Icon_W + GAP_X, y + (h - BasePaint.getFontHeight() * 2) / 2, 0, selected ? 0x7EF8C3 : UIHandler.SysFontColor[2]);
		//绘制第一项属性图片
		BaseRes.drawPng(2013, x + famous_General_Icon_W + GAP_X, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight()+attribute_Y_Boost, 0);
		//绘制武力属性值
		UtilAPI.drawString(": "+(famous_Forces == null ? 0 :famous_Forces[index]), x + famous_General_Icon_W + GAP_X + attribute_W, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? 0xffffff : UIHandler.SysFontColor[2]);
		x += 5;
		//绘制第二项属性图片
		BaseRes.drawPng(2012, x + famous_General_Icon_W + GAP_X + attribute_W + BasePaint.getStringWidth(": "+(famous_Forces == null ? 0 :famous_Forces[index])), y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight()+attribute_Y_Boost, 0);
		//绘制智力属性值
		UtilAPI.drawString(": "+(famous_Minds == null ? 0 :famous_Minds[index]), x + famous_General_Icon_W + GAP_X + attribute_W * 2 + BasePaint.getStringWidth(": "+(famous_Minds == null ? 0 :famous_Minds[index])), y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? 0xffffff : UIHandler.SysFontColor[2]);
		x += 5;
		//绘制第三项属性图片
		BaseRes.drawPng(2014, x + famous_General_Icon_W + GAP_X + attribute_W * 2 + BasePaint.getStringWidth(": "+(famous_Minds == null ? 0 :famous_Minds[index])) *2, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight()+attribute_Y_Boost, 0);
		//绘制统帅属性值
		UtilAPI.drawString(": "+(famous_Leaderships == null ? 0 :famous_Leaderships[index]), x + famous_General_Icon_W + GAP_X + attribute_W * 3 + BasePaint.getStringWidth(": "+(famous_Leaderships == null ? 0 :famous_Leaderships[index]))*2, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? 0xffffff : UIHandler.SysFontColor[2]);
	}

	/**
	 * 加载宫中接口数据
	 */
	static void initFamousGeneralVisit() {
		// Opening the screen always starts on the list view.
		FamousStatus = FamousList;
		initFamousGeneralList();
	}

	static int runFamousGeneralVisit() {
		if (FamousStatus == FamousList) {
			return runFamousGeneralList();
		} else if (FamousStatus == FamousInfo) {
			if (runFamousGeneralInfo() == 0) {
				// The info view and the explanation view both return to the list when their run
				// method returns 0.
				FamousStatus = FamousList;
			}
		} else if (FamousStatus == FamousDrenation) {
			if (UIHandler.runIllu() == 0) {
				FamousStatus = FamousList;
			}
		} else if (FamousStatus == FamousVisitSure) {
			int tipRet = UtilAPI.runComTip();
			if (tipRet == 0) {
				// The confirm prompt asks for a visit to the selected general and keeps the
				// current page, with 10 per page.
				reqFamousVisit(countryFamousIds[FamousGeneralSel], countryFamous_page, 10);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2604, "di_请求本国名将拜访", (String[][]) null));
			} else if (tipRet == 1) {
				FamousStatus = FamousList;
			}
		}
		return -1;
	}

	static void drawFamousGeneralVisit() {
		if (FamousStatus == FamousList) {
			drawFamousGeneralList();
		} else if (FamousStatus == FamousInfo) {
			drawFamousGeneralInfo();
		} else if (FamousStatus == FamousDrenation) {
			UIHandler.drawIllu();
		} else if (FamousStatus == FamousVisitSure) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * 加载名将列表数据
	 */
	static void initFamousGeneralList() {
		short[] mainBakPosW = UIHandler.setMainBak();
		short nu1 = mainBakPosW[0];
		short nu2 = mainBakPosW[1];
		comListPanel = 60;
		FamousBakPos = (new short[] { (short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_H });
		// The list area sits below the title row and the button height, and leaves room at the
		// bottom for the hint line and the button row.
		FamousGeneralListPos = (new short[] { (short) (FamousBakPos[0] + 5), (short) (FamousBakPos[1] + UtilAPI.getButtonHeight(9) + 25 + 5), (short) (FamousBakPos[2] - 25), (short) (FamousBakPos[3] - 70 - 20 - 30) });
		/** 操作按钮区域 */
		CommandList.destroy(FamousGeneralCommonlist, true);
		CommandList.newCmdGroup(FamousGeneralCommonlist);
		//操作列表按钮命令编号
		String[] buttonNames = { "fagendrenation", "famgenpageup", "famgenpagedown", "famgenpagejumppage", "famgenpagereturn" };
		//操作列表按钮名
		String[] buttonSentences = { "\u62dc\u8bbf\u8bf4\u660e", "\u4e0a\u9875", "\u4e0b\u9875", "", "\u8fd4\u56de" };
		//操作列表按钮功能图片编号
		short[] buttonKinds = { 7966, 2612, 2617, -1, 2547 };
		//操作列表按钮功能图片按下状态编号
		short[] buttonKindDowns = { 7966, 2612, 2617, -1, 2547 };
		
		int gap_X = (UIHandler.BW - 15);
		int x = FamousBakPos[0] + 5;
		// The gap spreads five buttons across the panel width less a 5-pixel margin on each side.
		// Example: width 230, button width 40 gives (220 - 200) / 4 = 5.
		gap_X = ((FamousBakPos[2] - 10) - gap_X * 5) / 4;
		int y = FamousBakPos[1] + FamousBakPos[3] - UIHandler.BH - 5;
		for (int i = 0; i < 5; ++i) {
			// Slot 3 has no text and no icon (-1); the page counter is drawn over it in
			// drawFamousGeneralList, and choosing it opens the page-number box.
			Command.newCmd(buttonNames[i], 8, buttonKinds[i], buttonKindDowns[i], buttonSentences[i], UIHandler.BW - 15);
			CommandList.addGroupCmd(FamousGeneralCommonlist, buttonNames[i], x, y);
			x += gap_X + UIHandler.BW - 15;
		}
		FamousGeneralListIdx = 0;
		ItemList.destroy(FamousGeneralItemList);
		ItemList.newItemList(FamousGeneralItemList, FamousGeneralListPos);
		flushFamousGeneralList();
	}

	static void flushFamousGeneralList() {
		ItemList.delAllItem(FamousGeneralItemList);
		// If the list area was never set, it is rebuilt from FamousBakPos with the same formula as
		// in initFamousGeneralList, so FamousBakPos must already be set.
		if (FamousGeneralListPos == null) {
			FamousGeneralListPos = (new short[] { (short) (FamousBakPos[0] + 5), (short) (FamousBakPos[1] + UtilAPI.getButtonHeight(9) + 25 + 5), (short) (FamousBakPos[2] - 25), (short) (FamousBakPos[3] - 70 - 20 - 30) });
		}
		// One row is added per id, so countryFamousIds must not be null here.
		for (int i = 0; i < countryFamousIds.length; ++i) {
			ItemList.addItem(FamousGeneralItemList, comListPanel);
		}
		ItemList.setFocus(FamousGeneralItemList, 0);
		// The page box is cleared so that an old entry does not set off a jump on the next run.
		BaseInput.clearText("FamousCompage"); //清除页码设置框数据
	}

	/**
	 * 名将列表
	 * 0 突出列表操作
	 * 1 突出左边按钮操作
	 * 2 操作按钮命令 操作列表面板遍历
	 * 3 凸出右边按钮操作
	 */
	static int runFamousGeneralList() {
		//宫中接口提示
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		
		int button = UtilAPI.runButtonSelect();
		boolean itemselflag = false;
		if (button == 0) {
		if( FamousGeneralListIdx != 0 && CommandList.getSelectIdx(FamousGeneralCommonlist)==0){
            // Key 1 only pulls focus back to the list when the first button is selected and the
            // button row has focus; the input state is cleared either way, so the same press is
            // not handled again further down this frame.
            if( BaseInput.isSingleKeyPressed( 1 )) {
                if( FamousGeneralListIdx == 1){
                	FamousGeneralListIdx=0;
                }     
                BaseInput.clearState();
            }
        }
		if (BaseInput.isSingleKeyPressed(4)) {//上页
			FamousGeneralListIdx = 1;
			CommandList.setSelectIdx(FamousGeneralCommonlist, 1);
			UtilAPI.initButtonSelect();
            BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(8)) {//下页
			FamousGeneralListIdx = 1;
			CommandList.setSelectIdx(FamousGeneralCommonlist, 2);
			UtilAPI.initButtonSelect();
            BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(131072)) {//拜访说明
			FamousGeneralListIdx = 1;
			CommandList.setSelectIdx(FamousGeneralCommonlist, 0);
			UtilAPI.initButtonSelect();
            BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {//返回
			FamousGeneralListIdx = 1;
			CommandList.setSelectIdx(FamousGeneralCommonlist, 4);
			UtilAPI.initButtonSelect();
            BaseInput.clearState();
		}
		// Mode 3 lets the button row take keys only while it holds focus (index 1); otherwise mode
		// 2 is passed.
		String ret = CommandList.run(FamousGeneralCommonlist, FamousGeneralListIdx == 1 ? 3 : 2);
		// 按下左边命令按钮
		if (ret.endsWith("2")) {
			FamousGeneralListIdx = 1;
			itemselflag = true;
		} else
		// 按下右边命令按钮
		if (ret.endsWith("1")) {
			FamousGeneralListIdx = 1;
            BaseInput.clearState() ;
		}
		FamousGenralComSel = CommandList.getSelectIdx(FamousGeneralCommonlist);
		// The list takes keys in mode 3 only while it has focus (index 0); with the buttons
		// focused it gets mode 2.
		int itemret = ItemList.runItemList(FamousGeneralItemList, FamousGeneralListIdx != 0 ? 2 : 3);
		FamousGeneralSel = ItemList.getSelectIdx(FamousGeneralItemList);
		if (ItemList.getItemNum(FamousGeneralItemList) != 0) {
			// 往上超列表第一项
			if (itemret >= 10000 && FamousGeneralListIdx == 0) {
				FamousGeneralListIdx = 0;
				itemselflag = true;
			} else
			// 往下超列表最后一项
			if (itemret == ItemList.getItemNum(FamousGeneralItemList)) {
				//突出按钮操作
				if (ItemList.getItemNum(FamousGeneralItemList) - 1 == ItemList.getItemNum(FamousGeneralItemList) - 1) {
					FamousGeneralListIdx = 1;
					CommandList.setSelectIdx(FamousGeneralCommonlist, 0);
                    BaseInput.clearState() ;
				}
			} else
			if (itemret == -1) {
                
				FamousGeneralListIdx = 0;
			} else if (itemret <= -100) {
				UtilAPI.initButtonSelect();
				FamousGeneralListIdx = 0;
			}
		}
		}
		
		//选择页码
			//页码处理
			String page = BaseInput.getText("FamousCompage");
			//页码不为空
			if (!page.equals("")) {
				//判断页码是否为数值
				if (BaseUtil.isDigital(page)) {
					// Entering the page already shown sends no request. A null id array means a
					// request is still pending, so no second one is sent.
					if (countryFamousIds != null&&!page.equals(countryFamous_page+"")) {
						int pageid = BaseUtil.intValue(page);
						// Only pages from 1 to countryFamous_pageMax are requested; other numbers
						// stay in the box and are not cleared.
						if (pageid>=1&&pageid<=countryFamous_pageMax) {
							// The ids are set to null before the request so that the list panel
							// shows the "requesting" text, not the "no data" text, until the reply
							// comes.
							countryFamousIds = null;
							ItemList.delAllItem(FamousGeneralItemList);
							reqFamousList_Country(pageid, 10);
							setReqFamousListEnter((byte) 1);
		                	BaseInput.clearText("FamousCompage");
						} 
					} 
				} 
			}
			//执行按钮操作
		if (button != 2 && !itemselflag) {
			return -1;
		} else {
			return chooseFamousList();
}
	}

	static int chooseFamousList() {
		// With focus on the buttons, FamousGenralComSel is an index into the five commands built
		// in initFamousGeneralList, in the same order.
		if (FamousGeneralListIdx == 1) {//操作按钮 
			if (FamousGenralComSel == 0) {//拜访说明
				FamousStatus = FamousDrenation;
				UIHandler.initIllu(SentenceExtraction.getSentenceByTitle(2605, "di_拜访名将规则", (String[][]) null), (short) 2659, null, 0);
			} else if (FamousGenralComSel == 1) {//上页
				// Going back a page needs the current page to be 2 or higher; going forward needs
				// it to be below pageMax. A page of 0 blocks both.
				if (countryFamous_page>1&&countryFamous_page <=countryFamous_pageMax) {
					countryFamousIds = null;
					ItemList.delAllItem(FamousGeneralItemList);
					reqFamousList_Country(countryFamous_page-1, 10);
					setReqFamousListEnter((byte) 1);
				} 				
			} else if (FamousGenralComSel == 2) {//下页
				if (countryFamous_page>=1&&countryFamous_page <countryFamous_pageMax) {
					countryFamousIds = null;
					ItemList.delAllItem(FamousGeneralItemList);
					reqFamousList_Country(countryFamous_page+1, 10);
					setReqFamousListEnter((byte) 1);
				} 
			} else if (FamousGenralComSel == 3) {//选择页码跳转
				 BaseInput.showText("FamousCompage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null), countryFamous_page + "", 0, 1, 5, 1, false);
			} else if (FamousGenralComSel == 4) {//返回操作  
				// A return of 0 tells the caller to leave this screen. Every other path returns -1
				// and stays.
				return 0;
			} 
		} else
			if(FamousGeneralListIdx == 0){
			//呼出名将信息
			initFamousGeneralInfo();
			FamousStatus = FamousInfo;
		}
				return -1;
	}

	/**
	 * 绘制名将列表
	 */
	static void drawFamousGeneralList() {
		UIHandler.drawComSecondUI((short) 7965);
		boolean selected = FamousGeneralListIdx == 1;
		//绘制按钮
		CommandList.draw(FamousGeneralCommonlist, selected, false);
		
		String info = countryFamous_page + "/" + countryFamous_pageMax;
		int x1 = CommandList.getGroupCmdPosX(FamousGeneralCommonlist, "famgenpagejumppage") + ((UIHandler.BW - 15) - BasePaint.getStringWidth(info)) / 2;
		int y1 = CommandList.getGroupCmdPosY(FamousGeneralCommonlist, "famgenpagejumppage") + (UIHandler.BH - UIHandler.FontH) / 2;
		UtilAPI.drawString(info, x1, y1, 0, 0xffffff);
		
		int x = FamousGeneralListPos[0];
		int y = FamousGeneralListPos[1] ;
		int w = FamousGeneralListPos[2];
		int h = FamousGeneralListPos[3] ;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2594, "di_本国国王名将列表", (String[][]) null), x + 5, y - 25 + (25 - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[2]);
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2595, "di_翻页操作提示", (String[][]) null), x + 5, y + h + (25 - UIHandler.FontH) / 2, 0, 0x7EF8C3);
		// An empty list shows "requesting" while the ids are null and "no data" once they are
		// loaded but empty.
		if (ItemList.getItemNum(FamousGeneralItemList) <= 0) {
			UIHandler.drawDownLine();
			UtilAPI.drawBox(5, x, y, w, h);
			String content;
			if(countryFamousIds == null)
				content = SentenceExtraction.getSentenceByTitle(2593, "di_数据请求中", (String[][]) null);
			else
				content = SentenceExtraction.getSentenceByTitle(1593, "di_暂无数据", (String[][]) null);
			UtilAPI.drawStokeText(content, x + 5, y + 5, 0xcccccc, 0, 0);
		} else {
			UIHandler.drawDownLine();
			//绘制滚动条
			ItemList.drawScroll(FamousGeneralItemList, x + w + 8, y , h);
			// The clip is saved first and put back afterwards, so that rows scrolled partly out of
			// view are cut at the list edges.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y, w, h);
			short itemY0 = ItemList.getPosInfo(FamousGeneralItemList)[4];
			for (int i = 0; i < ItemList.getItemNum(FamousGeneralItemList); ++i) {
				int item_y = ItemList.getItemPos(FamousGeneralItemList, i);
				// Rows lying wholly outside the visible band are skipped.
				if (item_y + h - itemY0 <= 0 || item_y - itemY0 > ItemList.getPosInfo(FamousGeneralItemList)[3]) continue;
				UtilAPI.drawBox(5, x, y + item_y - itemY0, w, comListPanel);
				// The highlight box is drawn only while the list has focus.
				if (FamousGeneralSel == i && FamousGeneralListIdx == 0) {
					UtilAPI.drawBox(3, x - 2, y - 3 + item_y - itemY0, w + 4, comListPanel + 6);
				}
				drawFamousGeneralDetail(i, x, y +  item_y - itemY0, w, comListPanel);
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

/**
 * 拜访名将的信息
 */
//	名将信息
	public static String[] countryFamousNames;

	static void drawFamousGeneralDetail(int index,int drawX,int drawY,int cellWidth,int cellHeight){
		/**
		 * 画头像
		 */
		final short headResID = countryFamousHeadResIds[index];
		final int headWidth = BaseRes.getResWidth(headResID, 0);
		final int headHeight = BaseRes.getResHeight(headResID, 0);
		int offsetX = drawX+10;
		BaseRes.drawPng(headResID, offsetX, drawY+(cellHeight-headHeight)/2, 0);
		
		offsetX+=headWidth+20;
		
		/**
		 * 画名字和头衔
		 */
		String general = countryFamousNames[index];
		byte level = countryFamousLevels[index];
		int color = 3381657;
		UtilAPI.drawString(general+"("+level+SentenceExtraction.getSentenceByTitle(1586, "di_级", null)+countryFamousStarLevels[index]+SentenceExtraction.getSentenceByTitle(2596, "di_星", null)+General.getProf(countryFamousProfs[index])+")"	,
				offsetX, drawY+(cellHeight-UIHandler.FontH*2-6)/2,
				0, color);
		
		// This is the second text line, one font height plus 3 pixels below the vertically centred
		// name line.
		int offsetY = drawY+(cellHeight-UIHandler.FontH*2)/2+UIHandler.FontH+3;
		int newWidth = 0;
		final int totWidth = BaseRes.getResWidth(2013, 0);
		BaseRes.getResHeight(2013, 0);
		short[] imageIds = {
				2013,
				2012,
				2014,
		};
		String[] texts = {
				": "+countryFamousAtts[index],
				": "+countryFamousDefs[index],
				": "+countryFamousLeaderships[index],
		};
		
		// Each stat icon is followed by its value, and each next icon starts 5 pixels after the
		// previous text. The icon width is taken from resource 2013 for all three icons, so the
		// icons are assumed to be the same width.
		for(int i=0;i<3;i++){
			BaseRes.drawPng(imageIds[i], offsetX, offsetY, 0);
			newWidth = offsetX + totWidth + 5;
			UtilAPI.drawString(texts[i], newWidth, offsetY-1, 0, UIHandler.SysFontColor[2]);
			newWidth += BasePaint.getStringWidth(texts[i]) + 5;
			offsetX = newWidth;
		}
	}
	
	/**
	 * 初始化名将信息 
	 */
	static void initFamousGeneralInfo(){
		// The group is destroyed before it is rebuilt, so calling this again does not add
		// duplicate commands.
		CommandList.destroy(famousGeneralInfoCom, true);
		CommandList.newCmdGroup(famousGeneralInfoCom);
		final String[] cmds={"visite","infvisitereturn"};
		final String[] texts={"拜访","返回"};
		final short[] menu={8,8};
		final short[] funcs={7964, 2547};
		 Command.newCmd(cmds[0],menu[0],funcs[0],funcs[0],texts[0],UIHandler.BW);
		 Command.newCmd(cmds[1],menu[1],funcs[1],funcs[1],texts[1],UIHandler.BW);

		CommandList.addGroupCmd(famousGeneralInfoCom, cmds[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - UIHandler.BH - 5);
		CommandList.addGroupCmd(famousGeneralInfoCom, cmds[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - UIHandler.BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - UIHandler.BH - 5);
		InfoPanel.destroy(infoPanelFamousGeneral);
		InfoPanel.newInfoPanel(infoPanelFamousGeneral,new short[]{
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5+60+3),
				(short) (UtilAPI.ComSecondUI_W - 10),
				(short) (UtilAPI.ComSecondUI_H - UIHandler.BH - UtilAPI.getButtonHeight(9) - 15-10-60)
				});
		// The content height is sized for exactly 11 rows of FontH+6, which matches the eleven
		// label and value rows drawn in drawFamousGeneralDetail's info screen.
		InfoPanel.setSize(infoPanelFamousGeneral, UtilAPI.ComSecondUI_W - 10-20, ((UIHandler.FontH+6))*11);
		// Focus starts on the button row: 1 means the buttons have focus and 0 means the info
		// panel does.
		famousGeneralInfoIdx = 1;
	}
	
	
	static int runFamousGeneralInfo(){
		int family = UtilAPI.runButtonSelect();
		if(family == 0) {
			if(BaseInput.isSingleKeyPressed(131072)) {
				CommandList.setSelectIdx(famousGeneralInfoCom, 0);
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(262144)){
				CommandList.setSelectIdx(famousGeneralInfoCom,1);
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(famousGeneralInfoIdx == 1 && CommandList.getSelectIdx(famousGeneralInfoCom) == 0){
				if (BaseInput.isSingleKeyPressed(1)) {
					famousGeneralInfoIdx = 0;
					BaseInput.clearState();
				}
			}
		
		// The focus flag decides which input mode each component runs in: 3 for whichever of the
		// command list or info panel has focus, 2 for the other one.
		String str = CommandList.run(famousGeneralInfoCom, famousGeneralInfoIdx==1?3:2);
		famousGeneralInfoSel = CommandList.getSelectIdx(famousGeneralInfoCom);
		// The command string's last character carries the action: a name ending in "2" confirms
		// the selected button and sets family to 2, while one ending in "1" only returns focus to
		// the buttons.
		if(str.endsWith("2")){
				famousGeneralInfoIdx = 1;
				BaseInput.clearState();
				family = 2;
		}
		else if(str.endsWith("1")){
			famousGeneralInfoIdx = 1;
			BaseInput.clearState();
		}

		int retValue = InfoPanel.run(infoPanelFamousGeneral, famousGeneralInfoIdx==0?3:2);
		// Focus also returns to the buttons once the panel's scroll offset reaches its limit, so
		// the visit button can be reached after reading to the end of the text.
		if(retValue == 2 || InfoPanel.getPosInfo(infoPanelFamousGeneral)[3] >= InfoPanel.getPosInfo(infoPanelFamousGeneral)[7]){
				famousGeneralInfoIdx = 1;
				if(retValue == 2) BaseInput.clearState();
			}
		}
		
		// A confirmed choice only acts while the buttons hold focus, so a click made while
		// scrolling the panel cannot start a visit.
		if(family == 2 && famousGeneralInfoIdx==1) {
			switch (famousGeneralInfoSel) {
			case 0:
				FamousStatus = FamousVisitSure;
				// The visit cost is looked up by star level, so star levels must stay within 0..3;
				// a 2-star general shows 500 as the contribution cost.
				final int[] level={0,100,500,5000};
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2601, "re_提示拜访名将消耗", new String[][]{
						{"星级", ""+countryFamousStarLevels[FamousGeneralSel]},
						{"贡献数", ""+level[countryFamousStarLevels[FamousGeneralSel]]}}
						),0);
				UtilAPI.setIsTip(false);
				break;

			case 1:
				// Returning 0 tells the caller to leave the info screen; -1 means stay on it.
				return 0;
			default:
				break;
			}
			
		}
		return -1;
	}
	
	static void drawFamousGeneralInfo(){
		UIHandler.drawComSecondUI((short)5976);
		CommandList.draw(famousGeneralInfoCom, famousGeneralInfoIdx==1, false);
		
		int regionX = UtilAPI.ComSecondUI_X + 5;
		int regionY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5;
		int regionHeight = UtilAPI.ComSecondUI_H - UIHandler.BH - UtilAPI.getButtonHeight(9) - 15;
		int regionWidth = UtilAPI.ComSecondUI_W - 10;
		UtilAPI.drawBox(5, regionX, regionY, regionWidth, regionHeight);
		
		
		/**
		 * 画头像信息区部分
		 */
		//画头像
		final short headResId = countryFamousHeadResIds[FamousGeneralSel];
		final int headWidth = BaseRes.getResWidth(headResId, 0);
		final int headHeight = BaseRes.getResHeight(headResId, 0);
		
		BaseRes.drawPng(headResId, regionX + 10, regionY +(60-headHeight)/2, 0);
		
		String general = countryFamousNames[FamousGeneralSel];
		int offsetX = regionX+10 + headWidth + 10;
		UtilAPI.drawString(general	,
				offsetX, regionY +(60-UIHandler.FontH*2-6)/2, 
				0, 16777215);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1220, "di_职业",(String[][]) null)+":"+General.getProf(countryFamousProfs[FamousGeneralSel])	,
				offsetX, regionY+(60-UIHandler.FontH*2)/2+UIHandler.FontH+3, 
				0, 16766720);
		
		
		int tX = regionX+10;
		int tY = regionY+60;
		int tW = regionWidth-20;
		
		UtilAPI.drawButton(tX, tY, 10, tW, -1, false);
		tY+=8;
		String[] infos = {
				SentenceExtraction.getSentenceByTitle(2597, "di_所属", null),
				SentenceExtraction.getSentenceByTitle(2598, "di_星级", null),
				SentenceExtraction.getSentenceByTitle(849, "di_忠诚", null),
				SentenceExtraction.getSentenceByTitle(2171, "di_所在城", null)+"：",
				SentenceExtraction.getSentenceByTitle(2599, "di_所在基地", null),
				SentenceExtraction.getSentenceByTitle(223, "di_等级", null)+"：",
				SentenceExtraction.getSentenceByTitle(2600, "di_成长", null),
				SentenceExtraction.getSentenceByTitle(1221, "di_武力", null)+"：",
				SentenceExtraction.getSentenceByTitle(1222, "di_智力", null)+"：",
				SentenceExtraction.getSentenceByTitle(1223, "di_统帅", null)+"：",
				SentenceExtraction.getSentenceByTitle(1224, "di_突围", null)+"：",
		};
		// values must stay in the same order and have the same length as infos, since the loop
		// reads both with one index.
		String[] values = {
				countryFamousOwnCharacters[FamousGeneralSel],
				countryFamousStarLevels[FamousGeneralSel]+SentenceExtraction.getSentenceByTitle(2596, "di_星", null),
				countryFamousFealtys[FamousGeneralSel]+"",
				countryFamousOwnCityNames[FamousGeneralSel],
				countryFamousOwnFiefNames[FamousGeneralSel],
				countryFamousLevels[FamousGeneralSel]+"",
				countryFamousGrowings[FamousGeneralSel]+"",
				countryFamousForces[FamousGeneralSel]+"",
				countryFamousDefs[FamousGeneralSel]+"",
				countryFamousLeaderships[FamousGeneralSel]+"",
				countryFamousEscapeAbilitys[FamousGeneralSel]+"",
		};
		
		int[] oldRect = BasePaint.getClip();
		int panelHeight = regionHeight-60;
		// The clip starts below the 60-pixel header, so scrolled text never draws over the
		// portrait or the name.
		BasePaint.setClip(regionX, tY, regionWidth, panelHeight - 10);
		short[] rect = InfoPanel.getPosInfo(infoPanelFamousGeneral);
		for(int i=0;i<infos.length;i++,tY+=UIHandler.FontH+3) {
			String elements = infos[i];
			// Each row is shifted up by the panel's scroll offset in rect[5], and the clip set
			// above hides the rows that scroll out of the region.
			UtilAPI.drawString(elements, tX, tY-rect[5], 0, 3381657);
			UtilAPI.drawString(values[i], tX+BasePaint.getStringWidth(infos[i]), tY-rect[5], 0, 8321219);
		}
		
		// The caller's clip is put back before the scroll bar is drawn, so the bar is not cut off
		// by the list clip.
		BasePaint.setClip(oldRect[0], oldRect[1], oldRect[2], oldRect[3]);
		InfoPanel.drawScroll(infoPanelFamousGeneral, regionX+regionWidth-10,
				UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5+60+3,
				panelHeight-6);
	}
	static void generalRename(long generalId,String name){
		BaseIO.openDos("generalRename");
		BaseIO.writeLong("generalRename", generalId);
		BaseIO.writeUTF("generalRename", name);
		byte[] str = BaseIO.dos2DataArray("generalRename");
		BaseIO.closeDos("generalRename");
		PacketBuffer.addSendPacket((short)4628, str);
	}
	
	/**
	 * Reply layout: a result byte and a message, then on success the general id and new name. The
	 * list is rebuilt whether the rename worked or not.
	 */
	public static void generalRenameResult(String dis){
		byte ret = BaseIO.readByte(dis);
		String msg = BaseIO.readUTF(dis);
		if(ret == 0){
			long id = BaseIO.readLong(dis);
			String name = BaseIO.readUTF(dis);
			int index = General.getIdx(0, id);
			if(index >= 0) General.setName(0,index, name);
			UtilAPI.isTip =false;
			initGeneralData(General_List_Type);
		}else{
			UtilAPI.initComBigTip(msg, 1);
			initGeneralData(General_List_Type);
		}
	}
	
	
	static void generalItemUse(int packet,long generalId,int item,int count){
		BaseIO.openDos("generalItemUse");
		BaseIO.writeLong("generalItemUse", generalId);
		BaseIO.writeShort("generalItemUse", (short)item);
		BaseIO.writeShort("generalItemUse", (short)count);
		byte[] str = BaseIO.dos2DataArray("generalItemUse");
		BaseIO.closeDos("generalItemUse");
		PacketBuffer.addSendPacket((short)packet, str);
	}
	
	
	public static void generalAddExpResult(String dis) {
		byte ret = BaseIO.readByte(dis);
		// The depot is always read right after the result byte, before any general data, so the
		// read order must match the reply layout.
		Depot.loadDepot(dis);
		if(ret == 0){
			long id = BaseIO.readLong(dis);
			int index = General.getIdx(0, id);
			// The general record is only read when the id is known locally; otherwise its bytes
			// stay unread in the stream.
			if(index >= 0) General.loadGeneral(0, dis);
			UtilAPI.isTip =false;
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1339, "di_提示增加失败",(String[][]) null));
		}
		// Exp method 1 sends the screen back to status 2 before the list is rebuilt.
		if(FiefManager.UseExpMeoth == 1){	
			GeneralStatus = 2;
			initGeneralData(General_List_Type);
		}else{
			initGeneralData(General_List_Type);
		}
	}
	
	public static void generalAddHealthResult(String dis){
		byte ret = BaseIO.readByte(dis);
		Depot.loadDepot(dis);
		if(ret == 0){
			long id = BaseIO.readLong(dis);
			int index = General.getIdx(0, id);
			// Health and its maximum are only read when the general is found, so an unknown id
			// leaves those two shorts unread.
			if(index >= 0){
				General.setHealth(0, index, BaseIO.readShort(dis));
				General.setHealthMax(0, index, BaseIO.readShort(dis));
			}			
			UtilAPI.isTip =false;
			initGeneralData(General_List_Type);
			// A successful heal closes this screen, while a failure rebuilds the command bar and
			// the attribute tab.
			exit();
		}else{
			UtilAPI.initBuildCommand(Command_Name, Command_Res, GAP_X);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1339, "di_提示增加失败",(String[][]) null));
			GeneralStatus = 2;
			setGeneralExport((byte)0);
			initGeneral();
			initTabAttribute();
		}
	}
	public static void generalResetPoint(String dis){
		UtilAPI.initBuildCommand(Command_Name, Command_Res, GAP_X);
		byte ret = BaseIO.readByte(dis);
		if(ret == 0){
			General.loadGeneral(0, dis);
			long id = BaseIO.readLong(dis);
			// The soldier type and count are stored on the army that belongs to the reloaded
			// general, found through its id.
			long army = General.getArmys(0, General.getIdx(0, id));
			Army.setSoldierType(army,BaseIO.readByte(dis));
			Army.setSoldierNum(army,BaseIO.readInt(dis));
			UtilAPI.isTip =false;			
		}else if(ret ==2){
			General.loadGenerals(0, dis);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1340, "di_提示获将失败",(String[][]) null));
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1341, "di_提示洗点失败",(String[][]) null));
		}
		// The depot is read after the branch data in every case, so it comes last in this reply.
		Depot.loadDepot(dis);		
		initGeneralData(General_List_Type);
		GeneralStatus = 2;
		setGeneralExport((byte)0);
		initGeneral();
		initTabAttribute();
	}
	
	/**
	 * 增加忠诚度
	 */
	static void generalIncreaseFealty(long generalId,int idx,int generalIndex,int pos){
		// The stream name is only a buffer key; this packet carries the id, the operation, the
		// general index and the position.
		BaseIO.openDos("buildQueueAdd");
		BaseIO.writeLong("buildQueueAdd", generalId);
		BaseIO.writeByte("buildQueueAdd", (byte)idx);
		BaseIO.writeShort("buildQueueAdd", (short)generalIndex);
		BaseIO.writeByte("buildQueueAdd", (byte)pos);
		byte[] str = BaseIO.dos2DataArray("buildQueueAdd");
		BaseIO.closeDos("buildQueueAdd");
		PacketBuffer.addSendPacket((short)4639, str);
	}
	public static void generalIncreaseFealtyResult(String dis){
		byte ret = BaseIO.readByte(dis);
		// Reply layout: result, operation, id, one unused long, then coin, gold and silver, all
		// read before the result is checked.
		byte oper = BaseIO.readByte(dis);
		long id = BaseIO.readLong(dis);
		BaseIO.readLong(dis);
		Role.setCoin(BaseIO.readLong(dis));
		Player.setGold(BaseIO.readLong(dis));
		Player.setSilver(BaseIO.readLong(dis));
		if(ret != 2){
			// Operation 2 fixes the loyalty of many generals at once: a count byte, then for each
			// one an id followed by fealty and fealty maximum.
			if(oper==2){//一键忠诚
				int len=BaseIO.readByte(dis);
				for(int i=0,idx;i<len;i++){			
					idx = General.getIdx(0, BaseIO.readLong(dis));
					// For an unknown id its two shorts are skipped, which would throw off the
					// reads for later entries.
					if(idx>=0){
						General.setFealty(0, idx, BaseIO.readShort(dis));
						General.setFealtyMax(0, idx, BaseIO.readShort(dis));
					}
					
				}
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1267, "di_提示忠诚已满",(String[][]) null));
			}else{
				int idx = General.getIdx(0, id);
				if(idx >= 0){
					General.setFealty(0,idx, BaseIO.readShort(dis));
					General.setFealtyMax(0,idx, BaseIO.readShort(dis));
				}
				UtilAPI.isTip =false;
			}
			
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1342, "di_提示忠增失败",(String[][]) null));
		}
		initGeneralData(General_List_Type);
		GeneralStatus = 2;
	}	

	/**
	 * idx, num and runMode are each cut to 16 bits.
	 */
	static void generalAddPoint(long generalId,int idx,int num,int runMode){
		BaseIO.openDos("generalAddPoint");
		BaseIO.writeLong("generalAddPoint", generalId);
		BaseIO.writeShort("generalAddPoint", (short)idx);
		BaseIO.writeShort("generalAddPoint", (short)num);
		BaseIO.writeShort("generalAddPoint", (short)runMode);
		byte[] str = BaseIO.dos2DataArray("generalAddPoint");
		BaseIO.closeDos("generalAddPoint");
		PacketBuffer.addSendPacket((short)4640, str);
	}
	public static void generalAddPointResult(String dis){
		byte ret = BaseIO.readByte(dis);
		if(ret == 0){
			General.loadGeneral(0, dis);
			UtilAPI.isTip =false;
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(549, "di_提示加点失败",(String[][]) null));
		}
		initGeneralData(General_List_Type);
		initTabAttribute();
	}
	
	
	static void reqGeneralPracticeNeedInfo(long generalId){
		BaseIO.openDos("reqGeneralPracticeNeedInfo");
		BaseIO.writeLong("reqGeneralPracticeNeedInfo", generalId);
		byte[] str = BaseIO.dos2DataArray("reqGeneralPracticeNeedInfo");
		BaseIO.closeDos("reqGeneralPracticeNeedInfo");
		PacketBuffer.addSendPacket((short)4643, str);
	}
	public static void reqGeneralPracticeNeedInfoResult(String dis){
		byte ret = BaseIO.readByte(dis);
		if(ret == 0){
			onehour_resumeCoin = BaseIO.readLong(dis);
			onehour_resumeGold = BaseIO.readLong(dis);
			onehour_increaseExp = BaseIO.readInt(dis);
		}
	}
	/**
	 * The reply also gets a packet type of its own. Time is sent as a short and gold as a single
	 * byte, so only the low 8 bits of gold are kept.
	 */
	static void generalPractice(long generalId,int time,int gold){
		BaseIO.openDos("generalAddPoint");
		BaseIO.writeLong("generalAddPoint", generalId);
		BaseIO.writeShort("generalAddPoint", (short)time);
		BaseIO.writeByte("generalAddPoint", (byte)gold);
		byte[] str = BaseIO.dos2DataArray("generalAddPoint");
		BaseIO.closeDos("generalAddPoint");
		PacketBuffer.addSendPacket((short)4642, str);
	}

    //=============================刷新列表返回信息=============================
    static byte GeneralRecruit_MainIdx;
    //=============================刷新列表返回信息=============================
    static byte generalFlushReturn;
    public static short[] RecruitGeneral_Guanhuans; //可招募英雄官衔
    static byte[] RecruitGeneral_Level; //可招募英雄等级
    static short[] recruiteGeneral_Heads; //可招募英雄 头像id
    static byte[] RecruitGeneral_Types; //可招募英雄类型
    //==============================查看武将技能=========================
    public static boolean isReqGeneSkill;
    static short[] ownFamousGuanhuans; //名将官衔
    static short[] ownFamousHeads; //名将头像id
    static byte[] ownFamousLevels; //名将等级
    static long[] ownFamousToTimes; //名将到期时间

    public static void generalPracticeResult(String result) {
        byte errorCode = BaseIO.readByte(result);//0 成功 -1 体力不足 -2 铜钱不足 -3 黄金不足 -4 将领不在 -5 不空闲 -7 无法续练
        byte payType = BaseIO.readByte(result);//0 铜钱 其他 黄金
        long generalId = BaseIO.readLong(result);
        BaseIO.readInt(result);
        long Tototime = BaseIO.readLong(result);
        long pracitceCoin = BaseIO.readLong(result);
        // The status byte is read only when this flag byte is 0; if it is nonzero the stream stops
        // here and no general, time or currency is updated.
        if (BaseIO.readByte(result) == 0) {
            int idx = General.getIdx(0, generalId);
            if (idx >= 0) {
                General.setStatus(0, idx, BaseIO.readByte(result));
                // The server sends a remaining duration, so the local end time is the current
                // client time plus that duration; e.g. now 1000 and duration 600 give 1600.
                General.setTrainToTime(0, idx, PageMain.getCurTime() + Tototime);
                // payType 0 means the returned amount is the new copper balance; any other value
                // means it is the new gold balance.
                if (payType == 0) {
                    Role.setCoin(pracitceCoin);
                } else {
                    Player.setGold(pracitceCoin);
                }
            }
            UtilAPI.isTip = false;
        }

        // Only code 0 opens the training view; codes -6, below -7 or above 0 fall through to an
        // empty tip string.
        if (errorCode == 0) {
            GeneralStatus = 16;
            initGeneralTrainning();
        } else {
            String str = errorCode == -1 ? SentenceExtraction.getSentenceByTitle(1343, "di_提示体力不足", null)
                    : errorCode == -2 ? SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null)
                    : errorCode == -3 ? SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null)
                    : errorCode == -4 ? SentenceExtraction.getSentenceByTitle(300, "di_提示将领不在", null)
                    : errorCode == -5 ? SentenceExtraction.getSentenceByTitle(2070, "di_不空闲", null)
                    : errorCode == -7 ? SentenceExtraction.getSentenceByTitle(1344, "di_提示无法续练", null) : "";
            UtilAPI.initComTip(str);
        }
        //重新加载将领
        initGeneralData(General_List_Type);
    }

    static void reqGeneralPracticeCancel(long generalid) {
        BaseIO.openDos("reqGeneralPracticeCancel");
        BaseIO.writeLong("reqGeneralPracticeCancel", generalid);
        byte[] array = BaseIO.dos2DataArray("reqGeneralPracticeCancel");
        BaseIO.closeDos("reqGeneralPracticeCancel");
        PacketBuffer.addSendPacket((short) 4645, array);
    }

    public static void reqGeneralPracticeCancelResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        String sucessTip = BaseIO.readUTF(result);
        byte isGeneralExport = BaseIO.readByte(result);
        //0：英雄存在，其他：英雄不在
        if (isGeneralExport == 0) {
            General.loadGeneral(0, result);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1345, "di_提示将领为空", null));
        }
        // The failure tip is shown after the missing-general tip, so on a double failure the later
        // call decides what the user sees.
        if (errorCode == 0) {
            UtilAPI.initComBigTip(sucessTip, (byte) 1);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1346, "di_提示取消失败", null));
        }
    }

    //武将重返山林
    static void generalREgain(long generalId) {
        BaseIO.openDos("generalAddPoint");
        BaseIO.writeLong("generalAddPoint", generalId);
        byte[] array = BaseIO.dos2DataArray("generalAddPoint");
        BaseIO.closeDos("generalAddPoint");
        PacketBuffer.addSendPacket((short) 4684, array);
    }

    public static void generalREgainResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        String sucessTip = BaseIO.readUTF(result);
        long generalid = BaseIO.readLong(result);
        long playerCoin = BaseIO.readLong(result);
        // The coin balance is applied before the error check, so it is updated even when dismissal
        // fails.
        Role.setCoin(playerCoin);
        if (errorCode == 0) {
            // Local equipment and army links are dropped before the general list is reloaded,
            // keeping them from pointing at a removed general.
            Equip.delGeneral(generalid);
            General.loadGenerals(0, result);
            Depot.loadDepot(result);
            Army.delGeneral(generalid);
            UtilAPI.initComBigTip(sucessTip, (byte) 1);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1347, "di_提示解雇失败", null));
        }
        // When entered through the export path, the return flag is latched to 1 so the reply sends
        // the user back to the fief view's tab 2 instead of the general tab.
        if (getGeneralExport() == 1 && statusReqReturn == 0) {
            statusReqReturn = 1;
        }
        if (statusReqReturn == 1) {
            if (getGeneralExport() == 1) {
                FiefManager.init();
                FiefManager.setCurFiefId(RoleManager.General_FiefId);
                FiefManager.changeTabIdx(2);
                PageMain.setStatus(12);
                UtilAPI.initComBigTip(sucessTip, (byte) 1);
            } else {
                FiefManager.status = 0;
                initGeneralTab(GeneralManage.General_List_Type);
            }
        } else {
            FiefManager.status = 0;
            initGeneralTab(GeneralManage.General_List_Type);
        }
    }

    //遣散
    static void generalThrow(long generalId) {
        BaseIO.openDos("generalAddPoint");
        BaseIO.writeLong("generalAddPoint", generalId);
        byte[] array = BaseIO.dos2DataArray("generalAddPoint");
        BaseIO.closeDos("generalAddPoint");
        PacketBuffer.addSendPacket((short) 4644, array);
    }

    public static void generalThrowResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        String sucessTip = BaseIO.readUTF(result);
        long generalid = BaseIO.readLong(result);
        long playerCoin = BaseIO.readLong(result);
        Role.setCoin(playerCoin);
        if (errorCode == 0) {
            // Same flow as the return-to-the-hills reply, but the army entry is removed before the
            // general list is reloaded.
            Equip.delGeneral(generalid);
            Army.delGeneral(generalid);
            General.loadGenerals(0, result);
            Depot.loadDepot(result);
            UtilAPI.initComBigTip(sucessTip, (byte) 1);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1347, "di_提示解雇失败", null));
        }
        if (getGeneralExport() == 1 && statusReqReturn == 0) {
            statusReqReturn = 1;
        }
        if (statusReqReturn == 1) {
            if (getGeneralExport() == 1) {
                FiefManager.init();
                FiefManager.setCurFiefId(RoleManager.General_FiefId);
                FiefManager.changeTabIdx(2);
                PageMain.setStatus(12);
                UtilAPI.initComBigTip(sucessTip, (byte) 1);
            } else {
                FiefManager.status = 0;
                initGeneralTab(GeneralManage.General_List_Type);
            }
        } else {
            FiefManager.status = 0;
            initGeneralTab(GeneralManage.General_List_Type);
        }
    }

    //武将带兵
    static void generalWithSoldier(long generalId, int soliderType, int soliderNum, int gold) {
        BaseIO.openDos("generalWithSoldier");
        BaseIO.writeLong("generalWithSoldier", generalId);
        BaseIO.writeByte("generalWithSoldier", (byte) soliderType);
        BaseIO.writeShort("generalWithSoldier", (short) soliderNum);
        BaseIO.writeInt("generalWithSoldier", gold);
        byte[] array = BaseIO.dos2DataArray("generalWithSoldier");
        BaseIO.closeDos("generalWithSoldier");
        PacketBuffer.addSendPacket((short) 4646, array);
    }

    public static void generalWithSoldierResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        long generalId = BaseIO.readLong(result);
        // Two shorts are skipped here; the reads must stay in this exact order or every later
        // field shifts.
        BaseIO.readShort(result);
        BaseIO.readShort(result);
        short soldierType = BaseIO.readShort(result);
        short soldierNum = BaseIO.readShort(result);
        // The army is updated before the error code is checked, so a failed reply still overwrites
        // the local soldier type and count; idx comes from getIdx and is not tested for -1.
        int idx = General.getIdx(0, generalId);
        long armyid = General.getArmys(0, idx);

        Army.setGeneral(armyid, generalId);
        Army.setSoldierType(armyid, soldierType);
        Army.setSoldierNum(armyid, soldierNum);
        // In this reply 1 means success, unlike most other replies here where 0 does.
        if (errorCode == 1) {
            int fiefIdx = Fief.getIdx(General.getOwnFiefIds(0, idx));
            // Only on success does the reply append the fief depot's soldier list, a byte count
            // followed by type/amount pairs.
            byte fiefDepotNum = BaseIO.readByte(result);//玩家占领的城池仓库里综兵数量
            byte[] fief_type = new byte[fiefDepotNum];
            int[] fief_num = new int[fiefDepotNum];
            for (int k = 0; k < fiefDepotNum; k++) {
                fief_type[k] = BaseIO.readByte(result);
                fief_num[k] = BaseIO.readInt(result);
            }
            Fief.setSoldierTypes(fiefIdx, fief_type);
            Fief.setSoldierNums(fiefIdx, fief_num);
        }

        if (errorCode == 1) {
            UtilAPI.isTip = false;
            if (getGeneralExport() == 1 && statusReqReturn == 0) {
                statusReqReturn = 1;
            }
            if (statusReqReturn == 1) {
                FiefManager.init();
                // The fief id comes from the currently selected general, not from the general in
                // the reply.
                FiefManager.setCurFiefId(General.getOwnFiefIds(0, RoleManager.GeneralSel_idx));
                FiefManager.changeTabIdx(2);
                PageMain.setStatus(12);
            } else {
                initGeneralData(General_List_Type);
                exit();
            }
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1348, "di_提示配兵失败", null));
            initTabAddsoldier();
            GeneralStatus = 2;
        }
    }

    static void generalFlushList(int type) {
        //将领刷新
        generalFlushReturn = 0;
        BaseIO.openDos("generalAddPoint");
        BaseIO.writeByte("generalAddPoint", (byte) type);
        byte[] array = BaseIO.dos2DataArray("generalAddPoint");
        BaseIO.closeDos("generalAddPoint");
        PacketBuffer.addSendPacket((short) 4635, array);
    }

    static void generalFlushReturn(int status) {
        generalFlushReturn = (byte) status;
    }

    public static void generalFlushListResult(String result) {
        BaseIO.readByte(result);
        BaseIO.readUTF(result);
        long totoTime = BaseIO.readLong(result);
        long currentTime = PageMain.getCurTime();
        // The next free refresh time is stored as an absolute client time, computed from the
        // remaining duration the server sends.
        Role.setFlushGeneralTime(currentTime + totoTime);
        Depot.loadDepot(result);
        // The count is a signed byte, so more than 127 entries would read as negative and the
        // array allocation would throw.
        int length = BaseIO.readByte(result);
        RecruitGeneral_IDs = new long[length];
        RecruitGeneral_Names = new String[length]; //可招募英雄名称
        RecruitGeneral_Guanhuans = new short[length]; //可招募英雄官衔
        RecruitGeneral_Level = new byte[length]; //可招募英雄等级
        recruiteGeneral_Heads = new short[length]; //可招募英雄 头像id
        RecruitGeneral_Types = new byte[length]; //可招募英雄类型
        // Slots 0-3 hold four shorts read later in the row; slot 4 holds the byte read right after
        // level, so the row order differs from the slot order.
        RecruitGeneral_Attribute = new short[length][5];
        for (int i = 0; i < length; i++) {
            RecruitGeneral_IDs[i] = BaseIO.readLong(result);
            RecruitGeneral_Names[i] = BaseIO.readUTF(result);
            RecruitGeneral_Guanhuans[i] = BaseIO.readShort(result);
            RecruitGeneral_Level[i] = BaseIO.readByte(result);
            RecruitGeneral_Attribute[i][4] = BaseIO.readByte(result);
            recruiteGeneral_Heads[i] = BaseIO.readShort(result);
            RecruitGeneral_Types[i] = BaseIO.readByte(result);
            RecruitGeneral_Attribute[i][0] = BaseIO.readShort(result);
            RecruitGeneral_Attribute[i][1] = BaseIO.readShort(result);
            RecruitGeneral_Attribute[i][2] = BaseIO.readShort(result);
            RecruitGeneral_Attribute[i][3] = BaseIO.readShort(result);
        }
        UtilAPI.isTip = false;
        // A value of 1 set by generalFlushReturn sends the result to the new fief scene, UI state
        // 10; any other value shows fief manager state 4.
        if (generalFlushReturn == 1) {
            FiefNewScene.status = 1;
            FiefNewScene.UI_status = 10;
        } else {
            FiefManager.status = 4;
        }
        GeneralStatus = 1;
        isExit = false;
        initGeneralRecuit();
    }

    //招募英雄
    static void generalRecruit(long generalId, long generalTempId) {
        BaseIO.openDos("generalWithSoldier");
        BaseIO.writeLong("generalWithSoldier", generalId);
        BaseIO.writeLong("generalWithSoldier", generalTempId);
        byte[] array = BaseIO.dos2DataArray("generalWithSoldier");
        BaseIO.closeDos("generalWithSoldier");
        PacketBuffer.addSendPacket((short) 4648, array);
    }

    public static void generalRecruitResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        // errorCode 1 means the general cap has been reached; any other nonzero code is a generic
        // recruitment failure. Both return to recruit tab 2.
        if (errorCode == 0) {
            General.loadGenerals(0, result);
        }
        if (errorCode == 0) {
            UtilAPI.isTip = false;
            FiefManager.status = 0;
            initGeneralTab(General_List_Type);
        } else if (errorCode == 1) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1349, "di_提示武将上限", null));
            GeneralRecruit_MainIdx = 2;
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(943, "di_提示招募失败", null));
            GeneralRecruit_MainIdx = 2;
        }
    }

    //武将使用道具
    static void reqGeneralUseItem(long generalId, int itemID, short itemNum) {
        BaseIO.openDos("reqGeneralUseItem");
        BaseIO.writeLong("reqGeneralUseItem", generalId);
        BaseIO.writeShort("reqGeneralUseItem", (short) itemID);
        BaseIO.writeShort("reqGeneralUseItem", itemNum);
        byte[] array = BaseIO.dos2DataArray("reqGeneralUseItem");
        BaseIO.closeDos("reqGeneralUseItem");
        PacketBuffer.addSendPacket((short) 4650, array);
    }

    public static void reqGeneralUseItemResult(String result) {
        BaseIO.readByte(result);
        Depot.loadDepot(result);

        // The count byte picks the layout: 0 means one general record follows, any other value
        // means a full list follows.
        byte generalNum = BaseIO.readByte(result);
        if (generalNum == 0) {
            General.loadGeneral(0, result);
        } else {
            General.loadGenerals(0, result);
        }
        UtilAPI.setIsTip(false);
        
        initGeneralData(General_List_Type);
    }
    //--------------------------------------------装备-----------------

    public static void reqGeneralEquipInfo(long generalID) {
        BaseIO.openDos("reqGeneralEquipInfo");
        BaseIO.writeLong("reqGeneralEquipInfo", generalID);
        byte[] array = BaseIO.dos2DataArray("reqGeneralEquipInfo");
        BaseIO.closeDos("reqGeneralEquipInfo");
        PacketBuffer.addSendPacket((short) 4688, array);
    }

    public static void reqGeneralEquipInfoResult(String result) {
        byte generalNum = BaseIO.readByte(result);
        if (generalNum == 0) {
            General.loadGeneralEquip(result);
        } else {
            General.loadGenerals(0, result);
        }
        // The equipment cache is refreshed for equipChooseGeneIds, not for the general named in
        // the request, so that field must be set before the reply arrives.
        equipID = General.getEquip(equipChooseGeneIds);
    }

    public static void reqGeneralEquipCtrl(long generalID, long equipID, int Ctype) {
        // The control type is kept for later screens, since the reply does not echo it.
        EquimentCtype = Ctype;
        BaseIO.openDos("reqGeneralEquipCtrl");
        BaseIO.writeLong("reqGeneralEquipCtrl", generalID);
        BaseIO.writeLong("reqGeneralEquipCtrl", equipID);
        BaseIO.writeByte("reqGeneralEquipCtrl", (byte) Ctype);
        byte[] array = BaseIO.dos2DataArray("reqGeneralEquipCtrl");
        BaseIO.closeDos("reqGeneralEquipCtrl");
        PacketBuffer.addSendPacket((short) 4690, array);
    }

    static void setGeneralExport(byte status) {
        statusGeneralExport = status;
    }

    static byte getGeneralExport() {
        return statusGeneralExport;
    }

    public static void reqGeneralEquipCtrlResult(String result) {
        // The reply layout is: success flag, tip text, layout byte, then general data, depot and
        // army, all read in that order whatever the outcome.
        boolean isSucessEquing = BaseIO.readBoolean(result);
        String sucessTip = BaseIO.readUTF(result);
        byte generalNum = BaseIO.readByte(result);
        if (generalNum == 0) {
            General.loadGeneralEquip(result);
            General.loadGeneral(0, result);
        } else {
            General.loadGenerals(0, result);
        }
        Depot.loadDepot(result);
        Army.loadArmy(result);
        equipID = General.getEquip(equipChooseGeneIds);
        if (isSucessEquing) {
            if (statusReqReturn == 1) {
                // On the return-to-role path the general list may not have been built yet, so type
                // 1 is loaded first.
                if (GeneralManage.General_IDs == null) {
                    initGeneralData((byte) 1);
                }
                UtilAPI.setIsTip(false);
                RoleManager.flushEquiementList();
                RoleManager.EquiementStatus = 6;
                RoleManager.initToEquiReturn(sucessTip);
            } else if (statusReqReturn == 0) {
                UtilAPI.initComBigTip(sucessTip, (byte) 1);
                UtilAPI.setIsTip(true);
            }
        } else {
            if (statusReqReturn == 1) {
                RoleManager.EquiementStatus = 8;
                UtilAPI.initComBigTip(sucessTip, (byte) 1);
                UtilAPI.setIsTip(true);
            } else if (statusReqReturn == 0) {
                UtilAPI.initComTip(sucessTip);
                UtilAPI.setIsTip(true);
            }
        }
    }

    public static void reqGeneralEquipLevelup(long generalID, long equipID, int itemType) {

        BaseIO.openDos("reqGeneralEquipLevelup");
        BaseIO.writeLong("reqGeneralEquipLevelup", generalID);
        BaseIO.writeLong("reqGeneralEquipLevelup", equipID);
        BaseIO.writeByte("reqGeneralEquipLevelup", (byte) itemType);

        byte[] array = BaseIO.dos2DataArray("reqGeneralEquipLevelup");
        BaseIO.closeDos("reqGeneralEquipLevelup");
        PacketBuffer.addSendPacket((short) 4692, array);
    }

    public static void reqGeneralEquipLevelupReuslt(String result) {
        boolean isLevelupSucess = BaseIO.readBoolean(result);
        String sucessTip = BaseIO.readUTF(result);
        byte generalNum = BaseIO.readByte(result);
        if (generalNum == 0) {
            General.loadGeneralEquip(result);
            General.loadGeneral(0, result);
        } else if (generalNum == 1) {
            General.loadGenerals(0, result);
        }
        Depot.loadDepot(result);
        equipID = General.getEquip(equipChooseGeneIds);
        UtilAPI.initComBigTip(sucessTip, (byte) 1);
        // The share prompt is detected by matching the tip text; indexOf(...) > 0 fails when the
        // match sits at position 0.
        if (isLevelupSucess && sucessTip.indexOf("强化等级→20") > 0) {
            Share.initShareTip(Share.di_强化);
        }

    }
    //--------------------------------武将技能相关
    public static void reqGeneralSkillInfo(long generalID) {
        BaseIO.openDos("reqGeneralSkillInfo");
        BaseIO.writeLong("reqGeneralSkillInfo", generalID);
        byte[] array = BaseIO.dos2DataArray("reqGeneralSkillInfo");
        BaseIO.closeDos("reqGeneralSkillInfo");
        PacketBuffer.addSendPacket((short) 4704, array);
    }

    public static void reqGeneralSkillInfoResult(String result) {
        byte status = BaseIO.readByte(result);
        // Here 1 means a full general list follows; any other value means a skill record only.
        if (status == 1) {
            General.loadGenerals(0, result);
        } else {
            General.loadGeneralSkill(result);
        }
        initTabSkill();
        isReqGeneSkill = false;
    }

    public static void reqGeneralSkillCtrl(int type, long generalID, int skillLevel) {

        BaseIO.openDos("reqGeneralSkillCtrl");
        BaseIO.writeByte("reqGeneralSkillCtrl", (byte) type);
        BaseIO.writeLong("reqGeneralSkillCtrl", generalID);
        BaseIO.writeShort("reqGeneralSkillCtrl", (short) skillLevel);

        byte[] array = BaseIO.dos2DataArray("reqGeneralSkillCtrl");
        BaseIO.closeDos("reqGeneralSkillCtrl");
        PacketBuffer.addSendPacket((short) 4706, array);
    }

    public static void reqGeneralSkillCtrlResult(String result) {

        BaseIO.readByte(result);
        String sucessTip = BaseIO.readUTF(result);
        // A value of 1 means a full list; otherwise a single general record is followed by its
        // skill data.
        byte typelevel = BaseIO.readByte(result);
        if (typelevel == 1) {
            General.loadGenerals(0, result);
        } else {
            General.loadGeneral(0, result);
            General.loadGeneralSkill(result);

        }
        Depot.loadDepot(result);
        UtilAPI.initComBigTip(sucessTip, (byte) 1);
        initTabSkill();
        initSkill();

    }

    static void destroyOwnFamous() {
        ownFamousNames = null;
        ownFamousGuanhuans = null;
        ownFamousHeads = null;
        ownFamousLevels = null;
        ownFamousToTimes = null;
    }

    /**
     * Arrays are sized from a signed short, so a negative count throws on allocation; expiry times
     * become absolute by adding the client time at parse, e.g. 300 left at time 5000 gives 5300.
     */
    static void flushOwnFamous(String result) {

        long curTimeFrash = PageMain.getCurTime();
        short len = BaseIO.readShort(result);
        ownFamousNames = new String[len];
        ownFamousGuanhuans = new short[len];
        ownFamousHeads = new short[len];
        ownFamousLevels = new byte[len];
        ownFamousToTimes = new long[len];
        GenralDrawLength = len;
        for (int i = 0; i < len; i++) {
            ownFamousNames[i] = BaseIO.readUTF(result);
            ownFamousGuanhuans[i] = BaseIO.readShort(result);
            ownFamousHeads[i] = BaseIO.readShort(result);
            ownFamousLevels[i] = BaseIO.readByte(result);
            ownFamousToTimes[i] = BaseIO.readLong(result) + curTimeFrash;

        }

    }

    /**
     * Returns the time left until the given absolute time, clamped at 0 once it has passed.
     */
    static long getCampaignRemainTime(long total) {
        long remaiTime = total - PageMain.getCurTime();
        if (remaiTime < 0) {
            remaiTime = 0;
        }
        return remaiTime;
    }

    /**
     * A refresh is needed when no list is cached yet or any cached entry has reached its expiry
     * time.
     */
    static boolean isNeedReqUpdate() {
        long currentTime = PageMain.getCurTime();
        if (GeneralManage.ownFamousToTimes == null) {
            return true;
        }
        for (int i = 0; i < GeneralManage.ownFamousToTimes.length; i++) {
            if (currentTime >= GeneralManage.ownFamousToTimes[i]) {
                return true;
            }
        }
        return false;
    }

    //请求名将列表
    static void reqOwnFamousLst() {
        // The request body is a single zero byte.
        PacketBuffer.addSendPacket((short) 4728,
                new byte[]{(byte) 0});
    }

	public static short[] countryFamousGuanhuans;// 官衔

	public static String[] countryFamousOwnFiefNames;// 所在封地名字

	public static String[] countryFamousOwnCharacters;// 个性

	public static short[] countryFamousMinds;// 智力

	public static short[] countryFamousHeadResIds;// 头像地址

	public static byte[] countryFamousLevels;// 等级

	public static byte[] countryFamousStates;// 状态

	public static short[] countryFamousArmyMaxs;// 最大带兵

	public static short[] countryFamousGrowings;// 成长

	public static long[] countryFamousIds;// ID

	public static String[] countryFamousOwnCityNames;// 所在城市名字

	public static byte[] countryFamousProfs;// 职业

	public static byte[] countryFamousFealtys;// 忠诚度
	public static short[] countryFamousStarLevels;// 星级

	public static long[] countryFamousExps;// 经验值

	public static long[] countryFamousExpMaxs;// 经验值上限

	public static short[] countryFamousEscapeAbilitys;// 逃跑率

	public static short[] countryFamousAtts;// 攻击力

	public static short[] countryFamousLeaderships;// 统率

	public static short[] countryFamousDefs;// 防御力

	public static short[] countryFamousHealths;// 耐力

	public static short[] countryFamousHealthMaxs;// 耐力上限

	static String Name;// 武将名称

	static String FiefName1;// 封地2

	static long Fief1;// 封地1

	static String BelongFiefName;// 所在封地名称

	static int CurSpaceType;// 当前空间类型，0-城市地图 1-封地 2-庄园

	static long CityId;// 城市id

	static String CityName;// 城市名称

	static byte CityType;// 城市类型

	static short CityCoorX;// 城市X坐标

	static short CityCoorY;// 城市Y坐标

	static long BeLongFiefId;// 所在封地的ID

	static long BelongCityId;// 所在城市id

	static String BelongCityName;// 所在城市名称

	static byte BelongCityType;// 所在城市类型

	static short BelongCityCoorX;// 所在城市X坐标

	static short BelongCityCoorY;// 所在城市Y坐标

	static byte Famous_Level;// 等级

	static short Famous_Mind;// 智力

	static short Famous_Leadership;// 统率

	static short Famous_ShowDetatilNeedItemNum;// 显示需要道具数量

	static String Famous_Name;// 名称

	/**
	 * The own list is parsed before the draw status is set and the list view is initialised, so
	 * the view opens on the new data.
	 */
	public static void reqOwnFamousList(String bytes) {
		flushOwnFamous(bytes);
		GenralDrawStatus = 42;
		initGenralDrawList();

	}

	/**
	 * Clears one cached page in all parallel arrays together, so no field is left holding data
	 * from an older page.
	 */
	private static void clearFamousData_pre(int i) {
		famous_PageInfos_pre[i] = null;
		famous_Names_pre[i] = null;
		famous_Heads_pre[i] = null;
		famous_Guanhuan_pre[i] = null;
		famous_Levels_pre[i] = null;
		famous_Forces_pre[i] = null;
		famous_Minds_pre[i] = null;
		famous_Leaderships_pre[i] = null;
		famous_ShowDetailNeedItems_pre[i] = null;
		famous_ShowDetailNeedItemNums_pre[i] = null;
		famous_ShowDetailNeedGolds_pre[i] = null;
	}

	/**
	 * The page is sent as a short and the letter filter as a byte, so alph values outside
	 * -128..127 are truncated, for example 200 arrives as -56.
	 */
	static void reqGeneralFamousList(int alph, int page) {
		BaseIO.openDos("reqGeneralFamousList");
		BaseIO.writeShort("reqGeneralFamousList", (short) page);
		BaseIO.writeByte("reqGeneralFamousList", (byte) alph);
		byte data[] = BaseIO.dos2DataArray("reqGeneralFamousList");
		BaseIO.closeDos("reqGeneralFamousList");
		PacketBuffer.addSendPacket((short) 4720, data);
	}

	/**
	 * Parses one page of the famous-general list into the per-page caches, indexed by the page
	 * byte the server sends back. The page index must fall inside the rows the _pre arrays were
	 * allocated with, or the assignments below throw. The reads follow the server's field order,
	 * so a reorder breaks every field after it.
	 */
	public static void reqGeneralFamousListResult(String res) {
		UtilAPI.isTip = false;
		byte pageIndex = BaseIO.readByte(res);
		short pageInfo[] = { BaseIO.readShort(res), BaseIO.readShort(res) };
		int size = BaseIO.readByte(res);
		String names[] = new String[size];
		short heads[] = new short[size];
		short guanhuans[] = new short[size];
		byte levels[] = new byte[size];
		short forces[] = new short[size];
		short minds[] = new short[size];
		short leaderships[] = new short[size];
		short shownNeedItems[] = new short[size];
		short shownNeedItemNumes[] = new short[size];
		short shownNeedGolds[] = new short[size];
		// Each entry is a name, then rank, head, level, force, mind, leadership, and the item,
		// item count and gold shown for details. The rank comes before the head even though the
		// arrays are declared the other way.
		for (int i = 0; i < size; i++) {
			names[i] = BaseIO.readUTF(res);
			guanhuans[i] = BaseIO.readShort(res);
			heads[i] = BaseIO.readShort(res);
			levels[i] = BaseIO.readByte(res);
			forces[i] = BaseIO.readShort(res);
			minds[i] = BaseIO.readShort(res);
			leaderships[i] = BaseIO.readShort(res);
			shownNeedItems[i] = BaseIO.readShort(res);
			shownNeedItemNumes[i] = BaseIO.readShort(res);
			shownNeedGolds[i] = BaseIO.readShort(res);
		}
		// The caches are filled only after the whole page has been read, so a read that fails
		// midway leaves the earlier contents of this page slot in place.
		famous_PageInfos_pre[pageIndex] = pageInfo;
		famous_Names_pre[pageIndex] = names;
		famous_Heads_pre[pageIndex] = heads;
		famous_Guanhuan_pre[pageIndex] = guanhuans;
		famous_Levels_pre[pageIndex] = levels;
		famous_Forces_pre[pageIndex] = forces;
		famous_Minds_pre[pageIndex] = minds;
		famous_Leaderships_pre[pageIndex] = leaderships;
		famous_ShowDetailNeedItems_pre[pageIndex] = shownNeedItems;
		famous_ShowDetailNeedItemNums_pre[pageIndex] = shownNeedItemNumes;
		famous_ShowDetailNeedGolds_pre[pageIndex] = shownNeedGolds;

	}

	static void reqFamousSearch(String name) {
		BaseIO.openDos("reqFamousSearch");
		BaseIO.writeByte("reqFamousSearch", (byte) 1);
		BaseIO.writeUTF("reqFamousSearch", name);
		byte data[] = BaseIO.dos2DataArray("reqFamousSearch");
		BaseIO.closeDos("reqFamousSearch");
		PacketBuffer.addSendPacket((short) 4722, data);
	}

	public static void reqFamousSearchResult(String res) {
		UtilAPI.isTip = false;
		// A state of 1 means no general was found, and no further fields follow. Any other value
		// carries the full record.
		byte _getSelectState = BaseIO.readByte(res);
		if (_getSelectState == 1) {
			UIHandler.isDrawAlph = true;
			String info = SentenceExtraction.getSentenceByTitle(1331,
					"di_未找到名将", (String[][]) null);
			GenralDrawStatus = 26;
			RoleManager.initComPanel(info, (short) 0, null, null,
					(short) 2860, false);
		} else {
			String famousName = BaseIO.readUTF(res);
			short famousCGiveUp = BaseIO.readShort(res);
			byte famousLevel = BaseIO.readByte(res);
			// This short is read and dropped only to keep the stream aligned with the fields that
			// follow.
			BaseIO.readShort(res);
			short famousMing = BaseIO.readShort(res);

			short famousLeader = BaseIO.readShort(res);
			short showDetatilNeedItem = BaseIO.readShort(res);
			short showDetatilNeedItemNum = BaseIO.readShort(res);
			short showDetailNeedGold = BaseIO.readShort(res);
			// The Famous_* values set here are reused later by the purchase reply to build its
			// texts and choose its buttons.
			Famous_SelfHave = BaseIO.readBoolean(res);

			Famous_Name = famousName;
			Famous_Guanhuan = famousCGiveUp;
			Famous_Level = famousLevel;
			Famous_Mind = famousMing;
			Famous_Leadership = famousLeader;
			Famous_ShowDetatilNeedItemNum = showDetatilNeedItemNum;
			Famous_ShowDetailNeedGold = showDetailNeedGold;
			Famous_ShowDetailNeedItem = showDetatilNeedItem;
			GenralDrawStatus = 28;
			initCheckSuccess();
		}
	}

	public static void setPayType(int type) {
		PayType = type;
	}

	static void reqFamousBuy(String name, int type) {
		BaseIO.openDos("reqFamousBuy");
		BaseIO.writeByte("reqFamousBuy", (byte) 1);
		BaseIO.writeUTF("reqFamousBuy", name);
		BaseIO.writeByte("reqFamousBuy", (byte) type);
		byte data[] = BaseIO.dos2DataArray("reqFamousBuy");
		BaseIO.closeDos("reqFamousBuy");

		PacketBuffer.addSendPacket((short) 4724, data);
	}

	/**
	 * The result code and message are always read first. On success the depot and the own list
	 * follow in that order in the same stream, so the two loads must not be swapped.
	 */
	public static void reqFamousBuyResult(String bytes) {
		UtilAPI.isTip = false;
		byte result = BaseIO.readByte(bytes);
		String info = BaseIO.readUTF(bytes);
		if (result == 0) {
			Depot.loadDepot(bytes);
			flushOwnFamous(bytes);
			// The success panel depends on the pay type set earlier through setPayType. A pay type
			// other than 0 or 1 shows no panel.
			if (PayType == 1) {
				GenralDrawStatus = 46;
				RoleManager.initComPanel(info, (short) 3134, null, null,
						Famous_Guanhuan > 0 ? (short) 2607
								: (short) 3109, true);
			} else if (PayType == 0) {
				GenralDrawStatus = 48;
				RoleManager.initComPanel(info, (short) 3134, null, null,
						(short) 2607, true);

			}
		} else if (result == -1 || result == -2) {

		} else if (result == -3) {
			GenralDrawStatus = 32;
			String content = SentenceExtraction.getSentenceByTitle(1321,
					"re_交换画册", new String[][] { { "名将", Famous_Name },
							{ "数量", Famous_ShowDetatilNeedItemNum + "" } });
			int title = 0;
			int ensureButton = 0;
			// A rank above 0, taken from the last search result, switches to the epic-general text
			// that also names the required item, along with a different title and confirm button.
			if (Famous_Guanhuan > 0) {
				content = SentenceExtraction.getSentenceByTitle(2911,
						"re_交换史诗名将画册道具不足", new String[][] {
								{ "名将", Famous_Name },
								{ "数量", Famous_ShowDetatilNeedItemNum + "" },
								{ "道具", Item.getName(Famous_ShowDetailNeedItem) } });
				ensureButton = 2880;
				title = 0;
			} else {
				title = 3135;
				ensureButton = 3110;
			}

			RoleManager.initComPanel(content, (short) title, null, null,
					(short) ensureButton, false);
		} else if (result == -4) {

		} else {
			UtilAPI.initComTip(info);
		}

	}

	static void reqFamousDetail(long id, String name) {
		BaseIO.openDos("reqFamousDetail");
		BaseIO.writeByte("reqFamousDetail", (byte) 1);
		BaseIO.writeUTF("reqFamousDetail", name);
		byte data[] = BaseIO.dos2DataArray("reqFamousDetail");
		BaseIO.closeDos("reqFamousDetail");
		PacketBuffer.addSendPacket((short) 4726, data);
	}

	/**
	 * A result of 1 means the general could not be found, and only a tip is shown.
	 */
	public static void reqFamousDetailResult(String res) {
		UtilAPI.isTip = false;
		int result = BaseIO.readByte(res);
		if (result == 1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1350,
					"di_提示查将不在", (String[][]) null));
		} else {
			String famousName = BaseIO.readUTF(res);
			long famousCurFiefId = BaseIO.readLong(res);
			BeLongFiefId = famousCurFiefId;
			// The fief and its city follow only when the fief id is not -1. Otherwise the Belong*
			// fields keep the values from an earlier reply, while BeLongFiefId is set to -1.
			if (famousCurFiefId != -1) {
				String famousCurFiefName = BaseIO.readUTF(res);
				long curFiefCityId = BaseIO.readLong(res);
				String curFiefCityName = BaseIO.readUTF(res);
				byte curFiefCityType = BaseIO.readByte(res);
				short curFiefCityCoorX = BaseIO.readShort(res);
				short curFiefCityCoorY = BaseIO.readShort(res);
				BelongFiefName = famousCurFiefName;
				BelongCityId = curFiefCityId;
				BelongCityName = curFiefCityName;
				BelongCityType = curFiefCityType;
				BelongCityCoorX = curFiefCityCoorX;
				BelongCityCoorY = curFiefCityCoorY;
			}
			String famousInfo = BaseIO.readUTF(res);
			String belong = BaseIO.readUTF(res);

			// The space type decides which location block follows. Types 0 and 1 share the city
			// fields, and type 1 also carries the fief. Type 2 leaves CityType at its previous
			// value. Any other type reads no location at all.
			byte curSpaceType = BaseIO.readByte(res);

			if (curSpaceType == 0) {// 城市地图
				long curActiveCityId = BaseIO.readLong(res);
				String curActiveCityName = BaseIO.readUTF(res);
				byte curActiveCityType = BaseIO.readByte(res);
				short x = BaseIO.readShort(res);
				short y = BaseIO.readShort(res);

				CityId = curActiveCityId;
				CityName = curActiveCityName;
				CityType = curActiveCityType;
				CityCoorX = x;
				CityCoorY = y;
			} else if (curSpaceType == 1) {// 封地

				long curActiveFiefId = BaseIO.readLong(res);
				String curActiveFiefName = BaseIO.readUTF(res);
				long curActiveCityId = BaseIO.readLong(res);
				String curActiveCityName = BaseIO.readUTF(res);
				byte curActiveCityType = BaseIO.readByte(res);
				short x = BaseIO.readShort(res);
				short y = BaseIO.readShort(res);

				CityId = curActiveCityId;
				CityName = curActiveCityName;
				CityType = curActiveCityType;
				CityCoorX = x;
				CityCoorY = y;
				Fief1 = curActiveFiefId;
				FiefName1 = curActiveFiefName;

			} else if (curSpaceType == 2) {// 太守庄园
				long curAciveVillageId = BaseIO.readLong(res);
				String curAciveVillageName = BaseIO.readUTF(res);
				short x = BaseIO.readShort(res);
				short y = BaseIO.readShort(res);

				CityId = curAciveVillageId;
				CityName = curAciveVillageName;
				CityCoorX = x;
				CityCoorY = y;
			}

			Name = famousName;
			StatusInfo = famousInfo;
			GeneralBelongRole = belong;
			CurSpaceType = curSpaceType;
			GenralDrawStatus = 43;
			initFamousGenral();
		}
	}

	static void setReqFamousListEnter(byte set) {
		ReqFamousListEnter = set;
	}

	static byte getReqFamousListEnter() {
		return ReqFamousListEnter;
	}

	/**
	 * Unlike reqGeneralFamousList, both values go out as shorts and the page comes first. The two
	 * layouts are not interchangeable.
	 */
	public static void reqFamousList_Country(int page, int alph) {
		BaseIO.openDos("reqFamousList_Country");
		BaseIO.writeShort("reqFamousList_Country", (short) page);
		BaseIO.writeShort("reqFamousList_Country", (short) alph);
		byte data[] = BaseIO.dos2DataArray("reqFamousList_Country");
		BaseIO.closeDos("reqFamousList_Country");
		PacketBuffer.addSendPacket((short) 4721, data);
	}

	/**
	 * The list is parsed only on state 0. The entry flag then chooses between refreshing the
	 * existing list (1) and opening the visit view (0). Any other flag only sets the status.
	 */
	public static void reqFamousList_CountryResult(String reply) {
		UtilAPI.setIsTip(false);
		final byte state = BaseIO.readByte(reply);
		String info = BaseIO.readUTF(reply);
		if (state == 0) {
			flushFamouseList(reply);
			GeneralStatus = 30;
			if (getReqFamousListEnter() == 1) {
				flushFamousGeneralList();
			} else if (getReqFamousListEnter() == 0) {
				initFamousGeneralVisit();
			}

		} else {
			UtilAPI.initComTip(info);
		}
	}

	/**
	 * Replaces every country list array with fresh ones of the received size, so indexes from an
	 * earlier page are no longer valid. A size of 0 leaves all arrays empty.
	 */
	private static void flushFamouseList(String bytes) {
		countryFamous_pageMax = BaseIO.readShort(bytes);
		countryFamous_page = BaseIO.readShort(bytes);
		int size = BaseIO.readByte(bytes);

		countryFamousIds = new long[size];
		countryFamousNames = new String[size];
		countryFamousGuanhuans = new short[size];
		countryFamousLevels = new byte[size];
		countryFamousStates = new byte[size];
		countryFamousHeadResIds = new short[size];
		countryFamousOwnFiefNames = new String[size];
		countryFamousOwnCityNames = new String[size];
		countryFamousProfs = new byte[size];
		countryFamousOwnCharacters = new String[size];
		countryFamousStarLevels = new short[size];
		countryFamousFealtys = new byte[size];
		countryFamousExps = new long[size];
		countryFamousExpMaxs = new long[size];
		countryFamousHealths = new short[size];
		countryFamousHealthMaxs = new short[size];
		countryFamousGrowings = new short[size];
		countryFamousEscapeAbilitys = new short[size];
		countryFamousForces = new short[size];
		countryFamousAtts = new short[size];
		countryFamousMinds = new short[size];
		countryFamousDefs = new short[size];
		countryFamousLeaderships = new short[size];
		countryFamousArmyMaxs = new short[size];
		for (int i = 0; i < size; i++) {
			countryFamousIds[i] = BaseIO.readLong(bytes);
			// An id of -1 marks an empty slot with no further bytes on the wire. Its numeric
			// fields stay at the array default of 0, so code that draws the list must check the
			// id, not the stats.
			if (countryFamousIds[i] == -1) {
				// empty slot: only the string fields are given defaults
				countryFamousNames[i] = "";
				countryFamousOwnFiefNames[i] = "";
				countryFamousOwnCityNames[i] = "";
				countryFamousOwnCharacters[i] = "";
			} else {
				flushFamousInfo(bytes, i);
			}
		}

	}

	/**
	 * The read order must match the server layout exactly, because the slot loop above continues
	 * straight from where this leaves the stream.
	 */
	private static void flushFamousInfo(String bytes, int index) {
		countryFamousNames[index] = BaseIO.readUTF(bytes);
		countryFamousGuanhuans[index] = BaseIO.readShort(bytes);
		countryFamousLevels[index] = BaseIO.readByte(bytes);
		countryFamousStates[index] = BaseIO.readByte(bytes);
		countryFamousHeadResIds[index] = BaseIO.readShort(bytes);
		countryFamousOwnFiefNames[index] = BaseIO.readUTF(bytes);

		countryFamousOwnCityNames[index] = BaseIO.readUTF(bytes);
		countryFamousProfs[index] = BaseIO.readByte(bytes);
		countryFamousOwnCharacters[index] = BaseIO.readUTF(bytes);
		countryFamousStarLevels[index] = BaseIO.readShort(bytes);
		countryFamousFealtys[index] = BaseIO.readByte(bytes);
		countryFamousExps[index] = BaseIO.readLong(bytes);
		countryFamousExpMaxs[index] = BaseIO.readLong(bytes);
		countryFamousHealths[index] = BaseIO.readShort(bytes);
		countryFamousHealthMaxs[index] = BaseIO.readShort(bytes);
		countryFamousGrowings[index] = BaseIO.readShort(bytes);
		countryFamousEscapeAbilitys[index] = BaseIO.readShort(bytes);
		countryFamousForces[index] = BaseIO.readShort(bytes);
		countryFamousAtts[index] = BaseIO.readShort(bytes);
		countryFamousMinds[index] = BaseIO.readShort(bytes);
		countryFamousDefs[index] = BaseIO.readShort(bytes);
		countryFamousLeaderships[index] = BaseIO.readShort(bytes);
		countryFamousArmyMaxs[index] = BaseIO.readShort(bytes);
	}

	/**
	 * The id leads the packet, followed by the page and filter, so the server can answer with the
	 * refreshed list page.
	 */
	public static void reqFamousVisit(long id, int page, int alph) {
		BaseIO.openDos("reqFamousVisit");
		BaseIO.writeLong("reqFamousVisit", id);
		BaseIO.writeShort("reqFamousVisit", (short) page);
		BaseIO.writeShort("reqFamousVisit", (short) alph);
		byte data[] = BaseIO.dos2DataArray("reqFamousVisit");
		BaseIO.closeDos("reqFamousVisit");
		PacketBuffer.addSendPacket((short) 4723, data);
	}

	/**
	 * The country list is always re-read before the type check, because it comes ahead of any
	 * general data in the stream. Only type 1 carries general data after it.
	 */
	public static void reqFamousVisitResult(String res) {
		UtilAPI.setIsTip(false);
		int type = BaseIO.readInt(res);
		String info = BaseIO.readUTF(res);
		flushFamouseList(res);
		if (type == 1) {
			General.loadGenerals(0, res);
			GeneralStatus = 30;
			initFamousGeneralVisit();
			UtilAPI.initComTip(info);
		} else if (type == 0) {
			// Type 0 switches to the recruit screen instead of returning to the visit list.
			GeneralStatus = 1;
			initGeneralRecuit();
			UtilAPI.initComTip(info);
		} else {
			GeneralStatus = 30;
			initFamousGeneralVisit();
			UtilAPI.initComTip(info);
		}

	}

	public static void initEquipStrTabInfo() {

	}

	public static int runEquipStrTabInfo() {

		return 1;
	}

	static void initGenralDraw() {

	}

	static void choosedTabSkill() {

	}

	static void drawGeneralShuffle() {

	}
}
