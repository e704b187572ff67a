package valneRen.game;

/**
 * Ally screen states are compared as byte codes. The values are not contiguous, so a new state
 * must pick an unused number rather than the next integer.
 */
public class CountryManager {
	static final byte ALLYSTATUS_ADDALLY = 0;
	static final byte ALLYSTATUS_APPLY = 2;
	static final byte ALLYSTATUS_COUNTRYDETAIL = 6;
	static final byte ALLYSTATUS_POP = 4;
	static final byte ALLYSTATUS_SHENHECOUNTRYDETAIL = 7;
	static final byte ALLYSTATUS_TIPREFIRE = 8;
	/**
	 * 军队状态：添加军队
	 */
	static final byte ARMYSTATUS_ADDARMYPOP = 1;
	/**
	 * 状态：军府数据
	 */
	static final byte ARMYSTATUS_ARMYFU = 14;
	/**
	 * 军队列表：管理界面
	 */
	static final byte ARMYSTATUS_ARMYMANAPOP = 7;
	/**
	 * Army screen states share one byte code space from 0 to 18. Each value must stay unique
	 * within this group, or two screens would match the same branch.
	 */
	static final byte ARMYSTATUS_ARMYMEMBER = 2;
	static final byte ARMYSTATUS_ARMYMEMBERINOF = 4;
	static final byte ARMYSTATUS_ARMYMEMBERLIST = 8;
	/**
	 * 军队列表：管理面板
	 */
	static final byte ARMYSTATUS_ARMYMEMBERMANA = 5;
	/**
	 * 军队列表：军队成员列表
	 */
	static final byte ARMYSTATUS_ARMYMEMBERPOP = 3;
	static final byte ARMYSTATUS_ARMYNOTICE = 10;
	static final byte ARMYSTATUS_ARMYPOINTSURE = 9;
	/**
	 * 军队列表：招募
	 */
	static final byte ARMYSTATUS_ARMYRECRUITSET = 6;
	/**
	 * 军队状态：创建军队
	 */
	static final byte ARMYSTATUS_CREATEARMY = 0;
	/**
	 * 查看详细
	 */
	static final byte ARMYSTATUS_DEPUTYDETAIL = 15;
	/**
	 * 护（随）军界面
	 */
	static final byte ARMYSTATUS_ESCORTS = 16;
	/**
	 * 状态：军队商城
	 */
	static final byte ARMYSTATUS_MALL = 17;
	/**
	 * Rename and rank states sit at the top of the army code range. Any new army state must avoid
	 * 0 to 18.
	 */
	static final byte ARMYSTATUS_RESETNAME = 18;
	static final byte ARMYSTATUS_LEVELARMYMEMBER = 11;
	static final byte ARMYSTATUS_QUITARMY = 12;
	static final byte ARMYSTATUS_RANK = 13;
	/**
	 * Result codes returned for resource assignment. Zero means success and each failure has its
	 * own negative code.
	 */
	public static final int ASSIGNRESOURCE_RESULT_SUCCESS = 0;
	/**
	 * Set while an ally request is outstanding.
	 */
	static boolean AllyReq;
	private static long ArmyId;
	/**
	 * 向军团分配的银钱数高于国库中的银钱。
	 */
	public static final int AssignResource_RESULT_CAN_NOT_ASSIGN_COIN = -3;
	/**
	 * 向军团分配的粮草数量大于国库中的粮草。
	 */
	public static final int AssignResource_RESULT_CAN_NOT_ASSIGN_FOOD = -4;
	/**
	 * 国库中没有银钱
	 */
	public static final int AssignResource_RESULT_COUNTRY_HAS_NO_COIN = -1;
	/**
	 * 国库中没有粮草
	 */
	public static final int AssignResource_RESULT_COUNTRY_HAS_NO_FOOD = -2;
	/**
	 * 国民没有执掌【军团】的权力
	 */
	public static final int AssignResource_RESULT_NO_PERMISSION = -5;
	/**
	 * Catch-all failure for resource assignment when no more specific negative code applies.
	 */
	public static final int AssignResource_RESULT_OTHER_ERROR = -6;
	/**
	 * Box heights used for layout; they are kept as statics so they can be computed once and
	 * reused.
	 */
	static int BOX1_H;
	static int BOX_H;
	/**
	 * Soldier conversion results. Zero is success and each refusal reason has a distinct negative
	 * value from -1 to -5.
	 */
	public static final int CONVERARMY_RESULT_CAN_NOT_CONVER = -1;
	/**
	 * 本日已超过最大转换士兵次数。
	 */
	public static final int CONVERARMY_RESULT_CONVER_TIMES = -5;
	public static final int CONVERARMY_RESULT_HAS_NO_ITEM = -3;
	public static final int CONVERARMY_RESULT_OTHER_FAIL = -4;
	/**
	 * 编制已满
	 */
	public static final int CONVERARMY_RESULT_POPULATION_MAX = -2;
	public static final int CONVERARMY_RESULT_SUCCESS = 0;
	/**
	 * Corps application setting results. Zero is success and negatives are failures.
	 */
	public static final int CORPAPPLYSET_RESULT_NO_PERMISSION = -1;
	/**
	 * 设置军团时，发生其他错误
	 */
	public static final int CORPAPPLYSET_RESULT_OTHER_ERROR = -2;
	/**
	 * Command:军团申请设置
	 * 设置军团成功
	 */
	public static final int CORPAPPLYSET_RESULT_SUCCESS = 0;
	/**
	 * Command：创建军团结果
	 * 国民已经加入了其他军团
	 */
	public static final int CORPCREATE_RESULT_ALLREADY_IN_COUCORPS = -4;
	/**
	 * Corps creation failures run from -1 to -8. A caller can treat any negative value as a
	 * refused creation.
	 */
	public static final int CORPCREATE_RESULT_CORPS_NAME_DUPLICATE = -3;
	/**
	 * 注册军团名时，发生命名错误
	 */
	public static final int CORPCREATE_RESULT_CORPS_NAME_ILLEGAL = -2;
	/**
	 * Refused because the player belongs to a new country.
	 */
	public static final int CORPCREATE_RESULT_HAS_NEW_COUNTRY = -7;
	/**
	 * 玩家并未加入任何国籍
	 */
	public static final int CORPCREATE_RESULT_NO_COUNTRY = -1;
	/**
	 * Refused for lack of coin, separate from the rank check at -5.
	 */
	public static final int CORPCREATE_RESULT_NO_ENOUGH_COIN = -6;
	/**
	 * 玩家没有足够的官职
	 */
	public static final int CORPCREATE_RESULT_NO_ENOUGH_LEVEL = -5;
	/**
	 * Last corps creation code, used when no listed reason fits.
	 */
	public static final int CORPCREATE_RESULT_OTHER_ERROR = -8;
	/**
	 * 创建军团：创建成功
	 */
	public static final int CORPCREATE_RESULT_SUCCESS = 0;
	/**
	 * 操作对象已经拥有国籍，不能向其发出操作。
	 */
	public static final int CORPMEMCTRL_RESULT_AIM_CHARACTER_HAS_NEW_COUNTRY = -18;
	/**
	 * 新晋副长不能是现任副长，不能顶替
	 */
	public static final int CORPMEMCTRL_RESULT_ALREADY_BE_SUB_HEAD = -10;
	/**
	 * Corps member control results mix the two signs. Positive values from 1 to 9 are distinct
	 * kinds of success, and negative values from -1 to -18 are refusals. A caller must switch on
	 * the exact value rather than only on zero.
	 */
	public static final int CORPMEMCTRL_RESULT_ALREADY_IN_COUNTRYCORPS = -1;
	/**
	 * 当前军团设定为无法申请，不能入队。
	 */
	public static final int CORPMEMCTRL_RESULT_APPLY_OFF = -2;
	/**
	 * 操作对象不存在
	 */
	public static final int CORPMEMCTRL_RESULT_CAN_NOT_FIND_CHARACTER = -4;
	/**
	 * 不能向自己发出踢出的操作
	 */
	public static final int CORPMEMCTRL_RESULT_CAN_NOT_KICK_YOURSELF = -7;
	/**
	 * Refused because the acting player has a new country. The case where the target has one is
	 * the separate code -18.
	 */
	public static final int CORPMEMCTRL_RESULT_HAS_NEW_COUNTRY = -17;
	/**
	 * 没有权限操作军团人事
	 */
	public static final int CORPMEMCTRL_RESULT_HAS_NO_PERMISSION = -5;
	/**
	 * Refused because the target is not a sub head, which applies when removing or replacing one.
	 */
	public static final int CORPMEMCTRL_RESULT_IS_NOT_SUB_HEAD = -12;
	/**
	 * 军团人员已满，无法接受入队申请
	 */
	public static final int CORPMEMCTRL_RESULT_MEMBER_FULL = -3;
	/**
	 * Refused because the target is not a member of this corps.
	 */
	public static final int CORPMEMCTRL_RESULT_NOT_IN_THE_COUNTRY_CORPS = -6;
	/**
	 * 操作对象已经和自己不在同一国家
	 */
	public static final int CORPMEMCTRL_RESULT_NO_IN_THE_SAME_COUNTRY = -9;
	/**
	 * 其他结果：操作出错
	 */
	public static final int CORPMEMCTRL_RESULT_OTHER_ERROR = -8;
	/**
	 * 任命为副长：任命人数达到上限
	 */
	public static final int CORPMEMCTRL_RESULT_SUB_HEAD_AMOUNT_FULL = -11;
	/**
	 * Success codes 7, 8 and 9 cover adding, removing and replacing a sub head.
	 */
	public static final int CORPMEMCTRL_RESULT_SUCCESS_ADD_SUB_HEAD = 7;
	/**
	 * 玩家申请加入军团：申请成功
	 */
	public static final int CORPMEMCTRL_RESULT_SUCCESS_APPLY = 2;
	/**
	 * 接替成功
	 */
	public static final int CORPMEMCTRL_RESULT_SUCCESS_CHANGE_SUB_HEAD = 9;
	/**
	 * 删除入队申请，成功
	 */
	public static final int CORPMEMCTRL_RESULT_SUCCESS_DEL_APPLY = 5;
	/**
	 * 删除成功
	 */
	public static final int CORPMEMCTRL_RESULT_SUCCESS_DEL_SUB_HEAD = 8;
	/**
	 * 接受申请，成功
	 */
	public static final int CORPMEMCTRL_RESULT_SUCCESS_JION = 6;
	/**
	 * 自动同意加入军团：申请成功
	 */
	public static final int CORPMEMCTRL_RESULT_SUCCESS_JION_AUTO = 1;
	/**
	 * Success codes 3 and 4 distinguish kicking a member from a member leaving by choice.
	 */
	public static final int CORPMEMCTRL_RESULT_SUCCESS_KICK = 3;
	public static final int CORPMEMCTRL_RESULT_SUCCESS_LEAVE = 4;
	/**
	 * Corps notice edit results: 0 for success, -1 for no permission, -2 for any other error.
	 */
	public static final int CORPNOTICEMODIFY_RESULT_ERROR = -2;
	/**
	 * 更改军团公告结果
	 */
	public static final int CORPNOTICEMODIFY_RESULT_NO_PERMISSION = -1;
	public static final int CORPNOTICEMODIFY_RESULT_SUCCESS = 0;
	/**
	 * Id of the country whose detail panel is open.
	 */
	public static long CountryDetailId;
	/**
	 * Sub states of the country detail panel. The three confirm steps sit between the info state
	 * and the map state.
	 */
	public static final byte CountryDetail_Info = 0;
	public static final byte CountryDetail_Map = 4;
	public static final byte CountryDetail_SURE = 1;
	public static final byte CountryDetail_SURE2 = 2;
	public static final byte CountryDetail_SURE3 = 3;
	/**
	 * Parallel arrays for the country list. The same index refers to the same country in each
	 * array, so they must be filled and sized together.
	 */
	static short[] Countrylist_citynum;
	static long[] Countrylist_id;
	static String[] Countrylist_kingname;
	static String[] Countrylist_name;
	static String[] Countrylist_title;
	/**
	 * This shares the value 4 with CreateStatus_BUILDINFO. A check on createStatus cannot tell the
	 * two apart.
	 */
	public static final byte CreateStatus_ApplySUC = 4;
	/**
	 * 查看国家数据
	 */
	public static final byte CreateStatus_BUILDINFO = 4;
	/**
	 * 选择城市
	 */
	public static final byte CreateStatus_CITYLIST = 3;
	/**
	 * Country creation starts in this state. The confirm states 1 and 2 follow it before the city
	 * list at 3.
	 */
	public static final byte CreateStatus_Regist = 0;
	/**
	 * 创建国家一级确认
	 */
	public static final byte CreateStatus_SURE1 = 1;
	public static final byte CreateStatus_SURE2 = 2;
	/**
	 * Failure when the coin or food amount exceeds what may be subscribed. It is the same
	 * condition as REQCOUNTRYDONATERESOURCE -3, but with a different number.
	 */
	public static final int DIntegral_RESULT_COIN_FOOD_OUT_OF_CAN_SUBSCRIBE = -4;
	/**
	 * 国家银钱粮草积分兑换：银钱不足
	 */
	public static final int DIntegral_RESULT_COIN_NO_ENOUGH = -1;
	/**
	 * 其他错误
	 */
	public static final int DIntegral_RESULT_FAIL = -2;
	/**
	 * 新人无法兑换该奖品
	 */
	public static final int DIntegral_RESULT_IS_NEW_COMER = -3;
	/**
	 * Failure for lack of gold. It is numbered after the newcomer refusal.
	 */
	public static final int DIntegral_RESULT_GOLD_NO_ENOUGH = -5;
	/**
	 *该国家的建设度已满，无法继续增加建设度。
	 */
	public static final int DIntegral_RESULT_COUNTRY_CAN_NOT_GAIN_MORE_EXP = -6;
	/**
	 * 操作成功
	 */
	public static final int DIntegral_RESULT_SUCCESS = 0;
	/**
	 * Failure when the country is null. It sits far from the other duty codes, which run from -1
	 * to -3.
	 */
	public static final int DUTYCTRL_RESULT_COUNTRY_NULL = -10;
	/**
	 * 任命：该官职已满
	 */
	public static final int DUTYCTRL_RESULT_DUTY_FULL = -2;
	/**
	 * 官位权限：没有权限
	 */
	public static final int DUTYCTRL_RESULT_NO_PERMISSION = -1;
	/**
	 * 任命：其他失败
	 */
	public static final int DUTYCTRL_RESULT_OTHER_FAIL = -3;
	/**
	 * 任命成功
	 */
	public static final int DUTYCTRL_RESULT_SUCCESS = 0;
	/**
	 * Selection indexes for the deputy list and item list. They are kept across frames while a
	 * panel is open.
	 */
	static int DeputyHead_idx;
	static int DeputyItem_sel;
	/**
	 * Dretinationreturn holds the values returned for the current drenation step.
	 */
	static int DrenationStatus;
	static int[] Dretinationreturn;
	/**
	 * Subsidy results: 0 for success, -1 when the country lacks resources, -2 for other failures.
	 */
	public static final int GETSUBSIDY_RESULT_COUNTRY_RES_NO_ENOUGH = -1;
	public static final int GETSUBSIDY_RESULT_FAIL = -2;
	public static final int GETSUBSIDY_RESULT_SUCCESS = 0;
	/**
	 * Key used to identify the rename text input.
	 */
	private static final String INPUT_NEWNAME = "input_newName";
	/**
	 * Member screen states use even values from 0 to 12.
	 */
	static final byte MEMBERSTATUS_MAINMENU = 0;
	/**
	 * 查看军团成员
	 */
	static final byte MEMBERSTATUS_MEMBER = 8;
	/**
	 * 军团成员列表
	 */
	static final byte MEMBERSTATUS_MEMBERSORT = 10;
	/**
	 * 军团成员信息列表
	 */
	static final byte MEMBERSTATUS_MEMINFO = 12;
	/**
	 * State for the point assignment screen within the member menu.
	 */
	static final byte MEMBERSTATUS_POINT = 4;
	/**
	 * 招募
	 */
	static final byte MEMBERSTATUS_RECRUIT = 2;
	/**
	 * 流浪人员列表
	 */
	static final byte MEMBERSTATUS_WALKER = 6;
	/**
	 * 民生状态：发出请求状态
	 */
	private static final int MINSHENG_STATUS_GETINFO = 0;
	/**
	 * 民生状态：主界面
	 */
	private static final int MINSHENG_STATUS_MAIN = 1;
	/**
	 * Current sub state of the manage screen.
	 */
	static byte ManageStatus;
	/**
	 * Country notice edit results. The codes -1 to -4 cover no country, no permission, other
	 * errors and a notice that is too long.
	 */
	public static final int NOTICEMODIFY_RESULT_NO_COUNTRY = -1;
	public static final int NOTICEMODIFY_RESULT_NO_PERMISSION = -2;
	public static final int NOTICEMODIFY_RESULT_OTHER_ERROR = -3;
	public static final int NOTICEMODIFY_RESULT_SUCCESS = 0;
	public static final int NOTICEMODIFY_RESULT_TOOLONG = -4;
	/**
	 * Person screen states are mostly odd numbers. The public ones are read from outside this
	 * class.
	 */
	public static final byte PERSONSTATUS_CONTRUTIONDRENATION = 5;
	static final byte PERSONSTATUS_COUNTRYYIELD = 7;
	public static final byte PERSONSTATUS_DUTYCHECK = 0;
	public static final byte PERSONSTATUS_EXPOLITDRENATION = 3;
	public static final byte PERSONSTATUS_OFFICALDRENATION = 19;
	public static final byte PERSONSTATUS_PLAYER = 1;
	static final byte PERSONSTATUS_PERSONPEOPLE = 9;
	static final byte PERSONSTATUS_PERSONRESULT = 15;
	static final byte PERSONSTATUS_PERSONSELECT = 11;
	static final byte PERSONSTATUS_YIELD = 13;
	static final byte PERSONSTATUS_YIELDCANCLE = 17;
	/**
	 * Tech point results. Each missing resource has its own code, and -7 means the tech is already
	 * at maximum.
	 */
	public static final int POINTADD_RESULT_NO_COUNTRY = -1;
	public static final int POINTADD_RESULT_NO_ENOUGH_COIN = -4;
	public static final int POINTADD_RESULT_NO_ENOUGH_FOOD = -5;
	public static final int POINTADD_RESULT_NO_ENOUGH_TECH_POINT = -3;
	public static final int POINTADD_RESULT_NO_PERMISSION = -2;
	public static final int POINTADD_RESULT_OTHER_ERROR = -6;
	public static final int POINTADD_RESULT_SUCCESS = 0;
	public static final int POINTADD_RESULT_TECH_MAX = -7;
	/**
	 * Point screen states.
	 */
	static final byte POINTSTATUS_CHOOSE = 4;
	static final byte POINTSTATUS_DUTYILLU = 0;
	static final byte POINTSTATUS_DUTYMANE = 2;
	static final byte POINTSTATUS_POP = 3;
	/**
	 * Current preparation tab, holding one of the PrepareStatus_ values from 0 to 5.
	 */
	public static byte PrepareStatus;
	public static final byte PrepareStatus_City = 5;
	public static final byte PrepareStatus_Info = 0;
	public static final byte PrepareStatus_KICK = 2;
	public static final byte PrepareStatus_Member = 1;
	public static final byte PrepareStatus_Rejust = 4;
	public static final byte PrepareStatus_Tool = 3;
	/**
	 * Relation control results. The codes from -1 to -9 each name one refusal.
	 */
	public static final int RELATIONCTRL_RESULT_AIM_COUNTRY_NOT_APPLY = -6;
	public static final int RELATIONCTRL_RESULT_AIM_COUNTRY_NOT_EXIST = -4;
	public static final int RELATIONCTRL_RESULT_ALREADY_BE_ALLIANCE = -7;
	public static final int RELATIONCTRL_RESULT_BOTH_IN_ALLIANCE = -8;
	public static final int RELATIONCTRL_RESULT_COUNTRYID_ERROR = -3;
	public static final int RELATIONCTRL_RESULT_HAS_NO_ALLIANCE = -9;
	public static final int RELATIONCTRL_RESULT_HAS_NO_COUNTRY = -1;
	public static final int RELATIONCTRL_RESULT_NO_PERMISSION = -2;
	public static final int RELATIONCTRL_RESULT_OTHER_FAIL = -5;
	public static final int RELATIONCTRL_RESULT_SUCCESS = 0;
	/**
	 * Donation results. Coin and food limits have separate codes, -4 and -5.
	 */
	public static final int REQCOUNTRYDONATERESOURCE_RESULT_COIN_FOOD_OUT_OF_CAN_SUBSCRIBE = -3;
	public static final int REQCOUNTRYDONATERESOURCE_RESULT_COUNTRY_CAN_NOT_GAIN_MORE_COIN = -4;
	public static final int REQCOUNTRYDONATERESOURCE_RESULT_COUNTRY_CAN_NOT_GAIN_MORE_FOOD = -5;
	public static final int REQCOUNTRYDONATERESOURCE_RESULT_FAIL = -1;
	public static final int REQCOUNTRYDONATERESOURCE_RESULT_IS_NEW_COMER = -2;
	public static final int REQCOUNTRYDONATERESOURCE_RESULT_NO_ENOUGH_GOLD = -6;
	public static final int REQCOUNTRYDONATERESOURCE_RESULT_SUCCESS = 0;
	/**
	 * Generic result codes shared by several requests.
	 */
	public static final int RESULT_COUNTRY_COIN_FOOD_NO_ENOUGH = -2;
	/**
	 * This is a success even though its value is negative. A check for any negative value would
	 * wrongly report it as a failure.
	 */
	public static final int RESULT_DEL_CORPS_SUCCESS = -30;
	public static final int RESULT_HAS_ALREADY_GET = -3;
	public static final int RESULT_NO_PERMISSION = -1;
	public static final int RESULT_OTHER_ERROR = -4;
	public static final int RESULT_SUCCESS = 0;
	/**
	 * 申请加入国家
	 */
	static int ReqJoinType;
	/**
	 * Kind of request being sent.
	 */
	static int ReqctrlType;
	/**
	 * Requisition screen state, holding one of the RequiStatus_ values from 0 to 3.
	 */
	static byte RequiStatus;
	static final byte RequiStatus_Army = 1;
	static final byte RequiStatus_Tool = 0;
	static final byte RequiStatus_illu = 2;
	static final byte RequiStatus_sure = 3;
	/**
	 * Situation screen states use mostly even values. The values 11 and 21 break that pattern, so
	 * new entries must be checked against the whole list.
	 */
	static final byte SITUSTATUS_CAPITAL = 0;
	static final byte SITUSTATUS_CITY = 6;
	static final byte SITUSTATUS_CITYINFO = 18;
	static final byte SITUSTATUS_ENOUNCE = 16;
	static final byte SITUSTATUS_KING = 2;
	static final byte SITUSTATUS_MEMBER = 8;
	static final byte SITUSTATUS_MINSHENG = 11;
	static final byte SITUSTATUS_NOTICE = 12;
	static final byte SITUSTATUS_RANK = 4;
	static final byte SITUSTATUS_REQUISITION = 20;
	/**
	 * 改名面板
	 */
	static final byte SITUSTATUS_RESETNAME = 21;
	/**
	 * 国库信息界面
	 */
	static final byte SITUSTATUS_STORE = 14;
	/**
	 * 国情科技
	 */
	static final byte SITUSTATUS_TECH = 10;
	/**
	 * Top level menu states from 0 to 6, stored as int rather than byte.
	 */
	static final int STATUS_ALLY = 5;
	static final int STATUS_ARMY = 4;
	static final int STATUS_CHANGE = 6;
	static final int STATUS_MAINMENU = 0;
	static final int STATUS_PERSON = 2;
	static final int STATUS_SITUATION = 1;
	static final int STATUS_TRENDS = 3;
	/**
	 * Rename flow: first the main panel, then waiting on the reset request.
	 */
	private static final int STATUS_RESETNAME_MAIN = 0;
	private static final int STATUS_RESETNAME_REQRESET = 1;
	/**
	 * Store screen states. They are not sequential, and the adjust and check variants use higher
	 * numbers.
	 */
	static final byte STORESTATUS_APPLYRES = 9;
	static final byte STORESTATUS_COUNTRYADD = 7;
	/**
	 * 国库分配状态
	 */
	static final byte STORESTATUS_DISTRI = 6;
	static final byte STORESTATUS_DISTRI_ADJUST = 19;
	/**
	 * 国库分配状态
	 */
	static final byte STORESTATUS_DISTRI_MEMBER = 17;
	/**
	 * 国库捐赠状态
	 */
	static final byte STORESTATUS_DONATERES = 4;
	/**
	 * 国库信息状态
	 */
	static final byte STORESTATUS_INFO = 0;
	/**
	 * 国库建设状态
	 */
	static final byte STORESTATUS_SPEEDDONATE = 2;
	/**
	 * 国库建设状态
	 */
	static final byte STORESTATUS_SPEEDDONATE_ADJUST = 13;
	/**
	 * Confirmation step for speed donation, reached after adjusting the amount.
	 */
	static final byte STORESTATUS_SPEEDDONATE_CHECK = 22;
	/**
	 * Second content position, in the short array form used for the other layout positions.
	 */
	public static short[] SecondContPos;
	/**
	 * Amount chosen for speed donation.
	 */
	static long SpeedDonateNum;
	/**
	 * Tech screen states.
	 */
	static final byte TECHSTATUS_ADJUST = 4;
	static final byte TECHSTATUS_DONATESURE = 6;
	static final byte TECHSTATUS_INFO = 0;
	static final byte TECHSTATUS_MARK = 2;
	static final byte TECHSTATUS_TECHADD = 5;
	/**
	 * Walker screen states.
	 */
	static final byte WALKERSTATUS_ADD = 3;
	static final byte WALKERSTATUS_ALLRECOVER = 5;
	static final byte WALKERSTATUS_ILLU = 0;
	static final byte WALKERSTATUS_POP = 4;
	static final byte WALKERSTATUS_RANK = 2;
	public static byte YieldStatus;
	/**
	 * The adjust fields drive a shared number picker. The value is meant to stay between adjustMin
	 * and adjustMax.
	 */
	static String adjustIllu;
	static long adjustMax;
	static long adjustMin;
	static String adjustTitle;
	static long adjustValue;
	static short[] allArmyBtn;
	/**
	 * Alliance request data is held in parallel two level arrays that are indexed together.
	 */
	static String[][] allianceReq_CountryFlags;
	static String[][] allianceReq_CountryNames;
	static long[][] allianceReq_Time;
	/**
	 * Alliance data is held in parallel two level arrays. The same indexes refer to the same
	 * allied country.
	 */
	static short[][] alliance_CityNums;
	static String[][] alliance_CountryFlags;
	static long[][] alliance_CountryId;
	static String[][] alliance_CountryNames;
	static byte[][] alliance_KingLevel;
	static String[][] alliance_KingNames;
	static byte allyStatus;
	/**
	 * Time stored for the ally panel currently in use.
	 */
	static long ally_TempTime;
	static byte ally_poptype;
	static byte allyadd_mainidx;
	static byte allyapply_labelidx;
	static byte allyapply_mainidx;
	/**
	 * 申请界面按钮
	 * 返回按钮
	 */
	static short[] allyapply_returnbtn;
	/**
	 * 申请界面
	 * 提交按钮
	 */
	static short[] applyBtn;
	/**
	 * Resources requested in an application, together with its stated reason.
	 */
	static int apply_coin;
	static int apply_food;
	static String apply_reason;
	static short[] armyBtn;
	static short[] armyInfo_escortsBtn;
	static short[] armyInfo_mallBtn;
	static byte armyMana_labelidx;
	static byte armyMemInforeturn;
	static byte armyMember_labelidx;
	static byte armyMember_mainidx;
	static short[] armyinfo_det1;
	static short[] armyinfo_det2;
	static byte armymana_pointidx;
	static byte armynoticeType;
	static byte armystatus;
	static short[] boxBakPos;
	static short[] button_OfficalDrenation;
	static short[][] button_Situation;
	static short[] button_SituationDetail1;
	static short[] button_SituationDetail2;
	static short[] button_personCheck;
	static short[] button_personContrubutionDrenation;
	static short[] button_personDrenation;
	static short[] button_requisition;
	/**
	 * 面板右边按钮
	 */
	static short[] button_right;
	/**
	 * Current page of the change info list. changeInfo_pagemax is its upper bound.
	 */
	static byte changeInfo_lableidx;
	static byte changeInfo_mainidx;
	static short changeInfo_page;
	/**
	 * 变更信息的页面索引和最大值
	 */
	static short changeInfo_pagemax;
	public static byte changeStatus;
	/**
	 * Change screen states. The create rule state is private to this class.
	 */
	public static final byte changeStatus_Add = 4;
	public static final byte changeStatus_Create = 2;
	public static final byte changeStatus_CreateInfo = 6;
	private static final byte changeStatus_CreateRule = 7;
	public static final byte changeStatus_Info = 0;
	/**
	 * City data is held in parallel two level arrays that must share the same shape.
	 */
	static short[][] cityCoorXs;
	static short[][] cityCoorYs;
	static int[][] cityFiefMax;
	static int[][] cityFiefNum;
	/**
	 * 城市驻军兵数和最大值
	 */
	static short[][] cityGarrisionMax;
	static short[][] cityGarrisionNum;
	static String[][] cityNames;
	static String[][] cityOwner;
	static int[][][] cityTraitEffect;
	static byte[][][] cityTraitType;
	static byte[][] cityTypes;
	static byte city_isreq;
	static byte city_labelidx;
	static byte city_mainidx;
	static short[] contentTabPos;
	/**
	 * Corps list data is held in parallel two level arrays, indexed by page and then by row.
	 */
	static short[][] coprMemMax;
	static String[][] corpCountryFlag;
	static String corpEnounce;
	static byte[][] corpHeadLevel;
	static String[][] corpHeadName;
	static byte[][] corpHeadSex;
	static long[][] corpId;
	static short[][] corpMemNum;
	static String[][] corpName;
	/**
	 * Corps join request arrays are parallel, with one entry per requester.
	 */
	static long[] corpReqRoleIds;
	static byte[] corpReqRoleLevel;
	static String[] corpReqRoleNames;
	static byte[] corpReqRoleSexs;
	static byte[][] corpRoleDuty;
	static long[] corpRoleFigCredits;
	static long[] corpRoleHonors;
	static long[][] corpRoleIds;
	static byte[][] corpRoleLevel;
	static String[][] corpRoleNames;
	static byte[][] corpRoleSexs;
	/**
	 * Sub head arrays are parallel. corpSubHeadMax limits how many entries there may be.
	 */
	static long[] corpSubHeadFigCredit;
	static long[] corpSubHeadHonor;
	static long[] corpSubHeadIds;
	static byte[] corpSubHeadLevel;
	static int corpSubHeadMax;
	static String[] corpSubHeadNames;
	static byte[] corpSubHeadSexs;
	static short corpsCountryRank;
	/**
	 * Stats of the player's own corps.
	 */
	static long corpsFigCredit;
	static byte corpsHeadLevel;
	static String corpsHeadName;
	static byte corpsHeadSex;
	/**
	 * 自己军团的军团等级
	 */
	static int corpsLevel;
	static short corpsMemMax;
	static short corpsMemNum;
	static String corpsName;
	static short corpsWorldRank;
	public static byte couMilitaryType;
	static String countryFlag;
	private static long countryId;
	/**
	 * Country ranking arrays are parallel, with one index per ranked country.
	 */
	static short[] countryRank_CityNums;
	static String[][] countryRank_Flags;
	static short[] countryRank_Levels;
	static int[] countryRank_Members;
	static String[][] countryRank_Names;
	static byte[] countryRank_Types;
	static byte[] countryRank_WinRates;
	static int[] countryRank_WinTimes;
	/**
	 * Details of the current country as shown on the situation screen.
	 */
	static long country_battle;
	static int country_cityNum;
	static String country_declaration;
	static String country_flag;
	static String country_king;
	static int country_memNum;
	static long country_minsheng;
	static String country_name;
	static int country_rank;
	static int country_rate;
	static String country_scale;
	static int country_tech;
	public static byte countrydetail;
	static String createArmy_armyname;
	static byte createArmy_maindix;
	static short[] createBtn;
	/**
	 * Page info and row data for the role lists used when creating a country.
	 */
	static short[] createCountryApplyRoleList_PageInfo;
	static byte[] createCountryApplyRoleList_roleLevels;
	static String[] createCountryApplyRoleList_roleNames;
	static short[][] createCountryCanConverSoldierAmounts;
	static short[][] createCountryCanConverSoldiers;
	static short[][] createCountryOwnItemRoleList_PageInfo;
	static short[][] createCountryOwnItemRoleList_itemNums;
	static String[][] createCountryOwnItemRoleList_roleNames;
	static short[] createCountryRoleList_PageInfo;
	static byte[] createCountryRoleList_roleLevels;
	static String[] createCountryRoleList_roleNames;
	/**
	 * 创建国家状态
	 */
	public static byte createStatus;
	/**
	 * Id of the corps that the current country screen acts on.
	 */
	static long curCountryCorpsId;
	static String curWantAssignRoleName;
	/**
	 * Current donation text, amount and type.
	 */
	static String donateIllu;
	public static long donateNum;
	static byte donateType;
	static byte donate_mainidx;
	static short[] downbtn;
	static String dretination;
	static int dretination_idx;
	/**
	 * Duty tables. dutyMaxPeople bounds how many roles each duty may hold.
	 */
	static byte[] dutyMaxPeople;
	static String[] dutyNames1;
	static String[][] dutyNames2;
	static byte[][] dutyRoleLevels;
	static String[][] dutyRoleNames;
	static short[][] dutyTypes;
	/**
	 * Event list arrays are parallel, with times matching contents by index.
	 */
	static short[] eventBtn;
	static String[] eventContents;
	static long[] eventTime;
	/**
	 * Gold needed for the country exchange.
	 */
	static int exchangeCountryGoldNeed;
	private static short[] houseReward_option_jiang;
}
