package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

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
	static int BW;
	static int BW2;
	
	static short CityCoorY, CityCoorX;
	static byte CityType, BelongCityType;
	static short BelongCityCoorX, BelongCityCoorY;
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
	static long CityId, Fief1, BelongCityId, BeLongFiefId, fiefId, GeneralSoldierNum;
	static String BelongCityName, BelongFiefName, CityName, FiefName1;
	static int fiefIdx;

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
	static byte[] RecruitGeneral_Types;
	static byte[] RecruitGeneral_Level;
	static long[] RecruitGeneral_IDs;
	public static short[] RecruitGeneral_Guanhuans;
	static short[][] RecruitGeneral_Attribute;
	static short[] RecruitFamous;
	static String[] General_Names;
	static String[] General_Types;
	static int[] General_Levels;
	static int[][] General_Attribute;
	static byte General_Property;
	static byte General_List_Type;
	static byte Soldier_IDs[];
	public static long General_IDs[];
	/**
	 * 武将技能-技能书id
	 */
    public static short[] SKILLBOOK_IDS;
    
	static int DownPage_button[];
	static int page, PageIdx_button[], UpPage_button[], GeneralTab_MainIdx, GeneralTab_Idx;
	static int GeneralRecuitIdx, addPoint[], addLoyMax, potention;
	static byte GeneralRecruit_MainIdx;
	static long ownFamousToTimes[], onehour_resumeGold, onehour_resumeCoin;
	static int onehour_increaseExp;
	static short RecruitPropButton[];
	static short RecruitPropButton1[];
	static short RecruitPropButton2[];
	static short famousVisetButton[];
	static short extendButton[];
	static int CheckMain_Idx;
	static short metrial[][];
	static short strongMetial[];
	/**
	 * 武将列表和详细信息类型标识
	 */
	static int General_status;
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
	
	
    static int SoldierType, CurrenPanel, CurSpaceType, ItemListIDx, ShufflePropNum,
			TrainTime, Stronger_From;
	static String StatusInfo, Name, newName, trainTimeStr;
    /**
     *     解锁装备类型
     */
    static int EquimentCtype;
	/**
	 * 武将状态
	 */
	static byte GeneralStatus;
	static int SoldierKindIdx, generalIdx;
	static int GeneralMain_Idx;
	static byte GeneralTrain_MainIdx, AddsoldierIdx, flushType, GrowUpSwitch;
	static final String GeneralLabelName = "general_labelname",
			Itemlist_Addsoldier = "itemlist_addso",
			ChangeName_Input = "changename",
			Infopanel_Train = "infopanel_train",
			ItemList_Recruit = "itemlist_recruit";
	/**
	 * Because this blank static final has no initializer, Java requires it to be assigned exactly
	 * once during class initialization. After that assignment the array reference cannot change,
	 * but its elements still can.
	 */
	private static final short[] resIds_buttons;
	
	static short General_ICON_HEAD, General_Tip_Shuffle, General_Tip_SkillIllu,
			General_Tip_Train, General_Tip_ChangeName,
			General_Tip_AddExperience, General_Tip_AddLoyalty,
			General_Tip_AddHealth, General_Tip_Promote, General_Tip_AddSoldier;
	public static boolean isExit;
	static short[][] Command_Res;
	static String[] Command_Name, Commandlist_Name;
	/**
	 * 武将升级步骤说明
	 */
	static String Command_Response;
	static String GENERALTABNAME;
	/**
	 * This is a blank final like resIds_buttons: it is assigned once during class initialization,
	 * and only the reference is fixed.
	 */
	static final short[][] GeneralTabLabel;

	static short generalTabPos[], returnButtonPos[],
			contentTabPos[], boxBakPos[], mainTabPos[],
			SecondContPos[], recruiteGeneral_Heads[], mainPadPos[], FamousBakPos[], famous_Heads[], general_Heads[], general_guanhuans[], mainTabContentPos[], recruitButton[];
	static short[] button_changename, button_train, button_promote, button_exped, button_checkequip, button_return;
	static int button_GeralList[];
	static int[] button_GerReturn, button_GeralDraw, button_fillup,
			button_adjust, button_check, button_relieve;
	static int button_CheckSuccessReturn[];
	static int CheckSuccessIdx;
	static int GenralInfoIdx;
	static int[] HaveGenralDrawButton;

	static short AttributeButtonlist_pos[][][],
			AttributeButtonlist_size[][][],
			AttributeButtonlist_res[][];
	static int button_GetDrenation[];
	static String attributeListName;
	static int AttributeListIdx, AttributeButtonIdx;
	static int button_trainLeft[], button_trainRight[];

	static int[] button_surePay;
	static int PayType, button_sureChange[],
			GenralDrawIdx, GenralDraw_Sel;
	static short buttonListChangeName_pos[][][];
	static short state_clLoxy;
	static String state_choosedCmdNm;
	public static int chooseSkillId, chooseSkillBookId;
	public static long chooseLearnGene;
	static int ChangeNameIdx;
	static short buttonListChangeName_size[][][],
			buttonListChangeName_res[][];

	public static long Prison_ID;
	static byte prison_mainidx, GenralDrawStatus, famous_Levels[];
	static String[] famous_Names;
	public static final byte SKILL_MAX = 5;
	public static short[] SKILL_IDS;
	static short famous_Forces[], famous_Minds[], famous_Leaderships[], famous_ShowDetailNeedItems[], famous_ShowDetailNeedItemNums[], famous_ShowDetailNeedGolds[],
			Famous_Guanhuan, Famous_Mind, Famous_Leadership, Famous_ShowDetailNeedGold, Famous_ShowDetailNeedItem, Famous_ShowDetatilNeedItemNum;
	static byte Famous_Level;
	static boolean Famous_SelfHave, famous_SelfHave[];
	static int growUP_cmd_posinfo[][],
			GenralInfobutton_return[], growup_check_idx, growup_count;
	static int FamousGenralListReturn_button[];
	static short[] equip_head, equip_sword, equip_cloth, equip_ride;
	
	static String Famous_Name;
	static short famous_PageInfos[];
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
	static String GeneralManDrenation;
	static short[] ownFamousHeads, famous_Guanhuan, ownFamousGuanhuans;
	static byte[] ownFamousLevels;
	static String[] ownFamousNames;
	static int GenralDrawLength, famousGeneralInfoIdx, famousGeneralInfoSel, FamousGenralListIdx,
			FamousGenral_Sel, FamousGenralComSel, FamousGeneralListIdx,
			FamousGeneralSel, FamousGeneralIdx, FamousGenralidx;
	private static int famousGeneral_label_idx;
	private static final String FAMOUS_GENERAL_LABLE = "famousGeneralLable";
	/**
	 * 国家著名武将　列表页
	 */
	static String InfoPanel_FamousGeneral;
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

	
	
	static String generanInfo;
	private static short FamousGenralItemLablePos[];
	static short FamousGeneralListPos[];
	/**
	 * This blank final, like main_lables and the arrays near the end of the class, must be
	 * assigned once during class initialization.
	 */
	static final short[][] FamousGeneralInfoTabs;
	static String FamousGeneralInfo, Check_Drenation;
    /**
     * 国家武将著名武将是不是自己已有
     */
    public static boolean isFamous;

	private static final short[][] main_lables;
	/**
	 * This value continues the GeneralStatus numbering in the 40s. The GenralDrawStatus and
	 * PrisonStatus values declared nearby are held in their own fields, but GenralDrawStatus 45
	 * through 50 still sit close to this range, so check for clashes before adding numbers here.
	 */
	static final byte GeneralStatus_FamousGeneralList = 44;
	static int GenralFlag;
    static boolean isGeneralStatsChange, isReqRecruit, isNeedReq;
    public static boolean isReqBook, isReqGeneSkill, isTrainCancel;
    public static byte skillStatus, skilllist_mainidx;
    public static final byte SKILLSTATUS_NOSKILL=0,SKILLSTATUS_SKILLLIST=2,SKILLSTATUS_SKILLCHECK=4;
    public static short comGene_icon;
    public static byte comGene_pro,comGene_level;
    public static String comGene_Name;
    public static short[] comGene_Attr;
    static byte comgene_mainidx;
    static int comListPanel;
	
    static boolean GenralUpDown, GenralUP, GenralDOWN;

    static final byte GeneralStatus_GeneralDrawInfo = 43;
    static String GeneralStateInfo, GeneralBelongRole;
    static String[] GeneralState;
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
    public static byte isPrisonOwn;
    static final byte GenralDrawStatus_Recharge = 50;
    static final byte GeneralStatus_GeneralPaySure = 40;
    static final byte GeneralStatus_GeneralPayFail = 38;
    static final byte GeneralStatus_GeneralChangeFail = 32;
    static final byte GeneralStatus_GeneralChangeSure = 34;
    static final byte GeneralStatus_GeneralChangeSureNO = 36;
    static final byte GeneralStatus_CheckGeneralFail = 26;
    static final byte GeneralStatus_CheckGeneralSuccess = 28;
    static String Infopanel_GenralListDraw, GeralDrawList;
    static String GenralDrawList;

    public static byte PrisonStatus;
    static String CheckCmdName[];
    static String CheckInput[];
    /**
     * 推选结果通知标识（成功或失败）
     */
    public static final int RECRUIT_RESULT_SUCCESS = 0;
    public static final int RECRUIT_RESULT_FULL = 1;
    public static final int RECRUIT_RESULT_OTHER_ERROR = 2;

    static int CheckSuccessPanelDetination;
    private static String checkSuccessDec1;
    private static String checkSuccessDec2;
    private static String checkSuccessDec3;

    static int CheckSuccessPanelBuy;

    /**
     * 替换英雄成功
     */
    static int CheckSuccessPanelExchange;
    
    static String infoPanelFamousGeneral;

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
    /** 推选中还原参数 */
    public static byte resumeType;
    public static String resumeStr;
    public static short resumeBoxX;
    public static short resumeBoxY;
    public static short resumeBoxW;
    public static short resumeBoxH;
    static final byte GeneralStatus_GeneralManDrena = 30;
	static String FamousGenralItemList;
	public static boolean isLearnSure;
    public static String SKILLILLU;
    static String[] skillIllu;
	public static boolean IsShowHelp;
	static int GenralFlagFirst;
	public static boolean IsShowBuy, IsBuying;
    static String InfoPanel_Check;
    static int AdjustType;

    private static int[] Hero_Grow_Color;
	static final int[] idxInEquip;
	private static final int[] EQUIP_COLOR;

	static int mainState_Idx, mainTabIdx, mainidx;
	static byte generalFlushReturn, statusGeneralExport, statusReqReturn;
	static long levelGeneLoyPoint;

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
	static byte equipstatus, equip_mainidx, equipStore_mainidx, equipStronger_mainidx, equipStronger_labelidx;
	static int equipType;
	static long equipChooseGeneIds, equipChoosedIds;
	static long[] equipID, equipStoreIDs;

	static byte ReqFamousListEnter;
	static byte FamousStatus, FamousList, FamousInfo, FamousDrenation, FamousVisitSure;
	static String FamousGeneralItemList, FamousGeneralCommonlist, famousGeneralInfoCom;

	public static  short countryFamous_pageMax;
	public static  short countryFamous_page;
	
	/**
	 * Each of these two-level arrays matches one of the single-level famous_* arrays above, with
	 * one extra leading index. Keep the matching arrays the same length at each level so that one
	 * index reaches one general in all of them.
	 */
	static short [][] famous_PageInfos_pre;
	static String [][] famous_Names_pre;
	static short [][] famous_Heads_pre;
	static short [][] famous_Guanhuan_pre;
	static byte[][] famous_Levels_pre;
	static short [][] famous_Forces_pre;
	static short [][] famous_Minds_pre;
	static short [][] famous_Leaderships_pre;
	static short [][] famous_ShowDetailNeedItems_pre;
	static short [][] famous_ShowDetailNeedItemNums_pre;
	static short [][] famous_ShowDetailNeedGolds_pre;
	static boolean [][] famous_SelfHave_pre;
	
  //************************录入国家著名武将所使用的数组*****************************//
    public static short[] countryFamousForces;
    public static short[] countryFamousMinds;
    public static short[] countryFamousLeaderships;
    public static short[] countryFamousGuanhuans;
    public static long[] countryFamousIds;
    public static long[] countryFamousExps;
    public static long[] countryFamousExpMaxs;
    public static short[] countryFamousStarLevels;
    public static byte[] countryFamousProfs;
    public static short[] countryFamousHealths;
    public static short[] countryFamousAtts;
    public static short[] countryFamousDefs;
    public static short[] countryFamousEscapeAbilitys;
    public static short[] countryFamousGrowings;
    public static short[] countryFamousHealthMaxs;
    public static short[] countryFamousArmyMaxs;
    public static String[] countryFamousNames;
    public static byte[] countryFamousLevels;
    public static String[] countryFamousOwnCharacters;
    public static String[] countryFamousOwnCityNames;
    public static String[] countryFamousOwnFiefNames;
    public static byte[] countryFamousFealtys;
    public static short[] countryFamousHeadResIds;
    public static byte[] countryFamousStates;
    
	
}
