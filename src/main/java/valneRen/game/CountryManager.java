package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.Soldier;
import valneRen.data.Player;
import valneRen.data.Fief;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import scriptAPI.baseAPI.BaseMath;
import valneRen.game.channel.Share;
import valneRen.game.comUI.RollField;
import java.lang.reflect.Array;
import scriptAPI.baseAPI.BaseExt;

/**
 * Ally screen states are compared as byte codes. The values are not contiguous, so a new state
 * must pick an unused number rather than the next integer.
 */
/*
 * Country situation dispatch and the troop requisition screens: the tool picker,
 * the army picker, and their drawing and input routines.
 */
/**
 * Member-rank screen and personal tab of the country UI; all state is static, so one instance of
 * each screen exists at a time.
 */
/**
 * Country screen controller, all static: one global state for the person tab, the trends tab and
 * the abdication flow. personStatus picks the person sub-screen and YieldStatus picks the
 * abdication step. Each run method returns -1 while its screen stays open.
 */
/**
 * Army tab of the country screen: tabarmy_mainidx picks the focused control (0 is the "tabarmy"
 * list, higher values are buttons), and mainMenuIdx == 1 means focus is inside the tab content
 * rather than on the tab bar.
 */
/**
 * Static state and screen flows for changing country (list, detail dialog chain) and founding a
 * country (registration form, city picker, confirmation tips). Each flow is a small state machine
 * driven once per frame by its run method and drawn by the matching draw method.
 */
/*
 对国家信息的操作
 */
/**
 * 国家管理类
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
	/**
	 * Alliance request data is held in parallel two level arrays that are indexed together.
	 */
	static String[][] allianceReq_CountryFlags;
	/**
	 * Alliance data is held in parallel two level arrays. The same indexes refer to the same
	 * allied country.
	 */
	static short[][] alliance_CityNums;
	/**
	 * Time stored for the ally panel currently in use.
	 */
	static long ally_TempTime;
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
	static short[] armyInfo_escortsBtn;
	static short[] armyInfo_mallBtn;
	static byte armyMana_labelidx;
	static byte armyMember_labelidx;
	static byte armyMember_mainidx;
	static short[] armyinfo_det1;
	static short[] armyinfo_det2;
	static short[] button_OfficalDrenation;
	static short[][] button_Situation;
	static short[] button_SituationDetail1;
	static short[] button_SituationDetail2;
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
	/**
	 * 变更信息的页面索引和最大值
	 */
	static short changeInfo_pagemax;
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
	/**
	 * Corps list data is held in parallel two level arrays, indexed by page and then by row.
	 */
	static short[][] coprMemMax;
	/**
	 * Corps join request arrays are parallel, with one entry per requester.
	 */
	static long[] corpReqRoleIds;
	static String[] corpReqRoleNames;
	/**
	 * Sub head arrays are parallel. corpSubHeadMax limits how many entries there may be.
	 */
	static long[] corpSubHeadFigCredit;
	/**
	 * Stats of the player's own corps.
	 */
	static long corpsFigCredit;
	/**
	 * 自己军团的军团等级
	 */
	static int corpsLevel;
	public static byte couMilitaryType;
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
	/**
	 * Page info and row data for the role lists used when creating a country.
	 */
	static short[] createCountryApplyRoleList_PageInfo;
	static String[][] createCountryOwnItemRoleList_roleNames;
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
	static String dretination;
	static int dretination_idx;
	/**
	 * Duty tables. dutyMaxPeople bounds how many roles each duty may hold.
	 */
	static byte[] dutyMaxPeople;
	static String[] dutyNames1;
	static byte[][] dutyRoleLevels;
	static String[][] dutyRoleNames;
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

	// 屏幕宽高
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	/** 画框大小 **/
	static short[] boxBakPos;
	/** 切换按钮 **/
	static short[] switchButtonPos; // 切换
	/** 返回按钮 **/
	static short[] returnButtonPos;

	/**
	 * The gaps scale with the screen. For example, a 480-wide screen gives GAP_X = 480*5/240 = 10.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	static int BW = GAP_X * 2 + 40; // 通用按钮宽
	static int BW2 = GAP_X * 2 + 60; //默认按钮宽度
	static int FontH = BasePaint.getFontHeight();

	/*** tab**/
	static final short[][] mainTabs = { { 2189, 2183 }, // 形势
			{ 2190, 2184 }, // 人物
			{ 2191, 2185 }, // 动态
			{ 2192, 2186 }, // 军团
			{ 2193, 2187 }, // 联盟
	};
	public static int[] requiTool_Ids = { 115, 114, 113 };
	/** 菜单ＩＤ ***/
	static final String mainMenu_LabelName = "country";
	static byte reqCountry;
	/** 主TAB pos **/
	static short[] mainTabPos;
	/** 主TAB 内容 pos **/
	static short[] contentTabPos;

	static int newCountryApplyNum;
	static int newCountryRoleNum;
	static long newCountrycapitalId;
	static short newCountrycapitalCoorX;
	static short newCountrycapitalCoorY;
	static String newCountrycapitalName;
	static String newCountryKingName;
	static String newCountryName; // 国家名称
	static String newCountryEnnounce;
	static String newCountryFlagTitle; // 国家旗帜
	static boolean newCountryIsSelf; // true自己当选国王
	static long newCountryId; // 国家ID
	static long newCountryToTime;
	static short[][] pages_Country;
	static final String list_Situation = "situation";
	static final String list_trends = "trends";
	static final String list_tabarmy = "tabarmy";
	static final String list_ally = "ally";

	static short[][] newCountryItems;
	static short[][] pages_City;
	static short[] pages_ReqJoin;

	static byte RECRUITSTATUS_SET = 0;
	static byte RECRUITSTATUS_POP = 1;
	static byte recruitStatus;
	static byte recruit_mainidx;

	static int mainTabIdx;

	static byte memberRank_isReq = 0;
	public static byte memberMana_labelidx;

	public static String ExploitDecOne = SentenceExtraction.getSentenceByTitle(448, "di_说明战功作用",
			(String[][]) null);
	public static String ExploitDecTwo = SentenceExtraction.getSentenceByTitle(450, "di_说明战功获取",
			(String[][]) null);
	public static String ExploitDecThree = SentenceExtraction.getSentenceByTitle(449, "di_说明战功衰减",
			(String[][]) null);
	static String ComtrutionDecOne = SentenceExtraction.getSentenceByTitle(451, "di_说明贡献作用",
			(String[][]) null);
	static String ComtrutionDecTwo = SentenceExtraction.getSentenceByTitle(452, "di_说明贡献获取",
			(String[][]) null);
	static String ComtrutionDecThree = SentenceExtraction.getSentenceByTitle(453, "di_说明贡献衰减",
			(String[][]) null);

	static byte storeStatus;
	static byte walkerStatus;
	static byte techStatus;
	static byte techAddType;
	static byte pointStatus;
	static byte memberStatus;
	public static byte personStatus;

	static String storeInfo_illu;
	static byte walker_mainidx;
	public static byte member_mainidx;
	static byte tabTrend_mainidx;
	static byte tabally_mainidx;
	static byte persontab_mainidx;
	static byte situation_tabmainidx;
	static int situation_tabItemidx;
	public static final byte tremdstatus_enemy = 0;
	public static final byte trendstatus_att = 1;

	static byte pointillu_mainidx;
	static byte point_mainidx;
	static byte pointPopType;
	static int pointDuty_sel;
	static byte illu_maindix;
	public static long mili_id; // 军团id
	public static long mili_citydef; /*** 所在城市剩余防守值 **/
	public static String mili_city;
	public static String mili_TypeNm;
	public static int[] mili_page;
	public static String mili_scale = "";
	static long[] militaryId;
	static String[] militaryTiles;
	// 各项图标
	static short[] pagebtn;
	static short[] trendsBtn;
	static short[] loadingBtn;
	static short[] planBtn;

	static short[] inputBtn;
	static short[] infoBtn;

	static boolean isReqAllArmy;
	static boolean isReqNative;
	public static boolean isReqPoint;
	static boolean isReqPointArmy;
	public static boolean isReqPrepareTool;
	public static boolean isReqRecruit;
	static boolean isReqTrendArmy;
	static boolean isReqTrendEvent;
	public static boolean isReqWalker;
	static boolean isReqZhanGong;

	static String DeputyHeaderCom = "deputyheadercom";
	static String DeputyHeaderList = "deputyheaderlist";

	static String[] vagrant_RoleNames;
	static byte[] vagrant_RoleLevels;
	static byte[] vagrant_RoleSexs;

	static String[] reqJoin_RoleNames;
	static byte[] reqJoin_RoleLevels;
	static byte[] reqJoin_RoleSexs;

	static String Infopanel_Common = "Infopanel_Common ";
	static String YieldName = " ";
	static final short[][] ArmyPeopleTabs = new short[][] { { 2453, 2452 }, // 军团信息
			{ 2387, 2386 } // 成员信息
	};

	static short selfCorpsDuty;

	//被申请列表数据
	static boolean[] req_allyapply = new boolean[] { false, false }; // 每个标签页是否正在请求数据

	static byte[][] roleLevels;
	static byte[][] roleSexs;
	public static String regit_name = "";
	public static String regit_flag = "";
	public static String regit_city = "";
	public static String regit_annoice = "";
	public static short regist_lineH;
	public static byte regist_mainidx;
	public static long regit_cityid;
	public static byte prepareMem_mainidx;
	public static short prepareMem_max;
	public static String[] prepareMem_name;
	public static byte[] prepareMem_level;
	public static short prepareMem_page;
	public static byte prepareTool_labelidx;
	public static byte prepareTool_mainidx;
	public static byte requiTool_mainidx;

	public static long wantAssignCoin;
	public static long wantAssignFood;
	static String adjust_textVal = "";
	static int countryJoinSet = -1; //军团申请设置

	private static short[] houseReward_option_wen;
	private static short[] houserReward_optionBak;

	private static String minshengInfo;
	private static int minshengStatus;
	private static long reqMinshengInfo_time_pre;
	private static String respMinshengInfo;
	private static long respMinshengInfo_time_pre;

	private static String input_newName;
	private static int status_resetName;
	private static int resetName_type;
	private static int[] resetName_bak_pos;
	private static int[] resetName_box_pos;
	private static int[] resetName_nameInputPos;
	private static int[] resetName_sureButton;
	private static int[] resetName_returnButton;
	public static int respCountryResetNameResult;
	public static String respCountryResetNameResultInfo;
	public static int respCorpsResetNameResult;
	public static String respCorpsResetNameResultInfo;

	// ===============================初始化
	// =================================================================

	/*****
	 * 进入国家主接口
	 */
	public static void init() {
		// All panels and cached lists are cleared before the country id is read and the menu is
		// laid out, so nothing from an earlier visit stays.
		destroy();
		setCountry();
		status = 0;
		initMainMenu();
		// 关闭二级界面滤镜
		UIHandler.setSecondUIIsAlpha(false);
	}

	public static void setCountry() {
		countryId = Country.getId();
	}

	/**
	 * A pending tip takes all input until runComTip returns 0. Each sub-page returns 0 when it
	 * closes, and control then goes back to the main menu.
	 */
	public static void run() {
		// 提示框优先处理
		if (UtilAPI.isTip()) {
			if (UtilAPI.runComTip() == 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			if (status == 0) {
				runMainMenu();
			} else if (status == 1) {
				if (runSituation() == 0) {
					status = 0;
					Command.destroy();
					CommandList.destroy();
					// The situation tab is rebuilt after its sub-page closes, because the sub-page
					// may have changed the data the tab lists.
					initTabSituation();
				}
			} else if (status == 2) {
				if (runPerson() == 0) {
					status = 0;
					Command.destroy();
					CommandList.destroy();
				}
			} else if (status == 3) {
				if (runTrends() == 0) {
					status = 0;
					// The trend list is refreshed before the shared command lists are cleared, so
					// the main menu shows current entries.
					toFlushTrendList();
					Command.destroy();
					CommandList.destroy();
				}
			} else if (status == 4) {
				if (runArmy() == 0) {
					status = 0;
				}
			} else if (status == 5) {
				if (runAlly() == 0) {
					status = 0;
				}
			} else if (status == 6) {
				if (runChange() == 0) {
					status = 0;
				}
			}
		}
	}

	public static void draw() {
		UIHandler.drawBakBufImage();

		// When a sub-page is open, the main-level UI is drawn underneath so the second-level
		// window has a backdrop.
		if (status != 0) {
			// 设置二级ui的bak以便二级ui能够正常显示
			UIHandler.drawFirstLevelUI();
		}
		// 画过滤效果
		if (UIHandler.isDrawAlph) {
			// Back on the main menu, the filter flag is cleared after this frame, so the dimming
			// is drawn only once more.
			if (status == 0) {
				UIHandler.isDrawAlph = false;
			}
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler
					.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
					0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}

		if (status == 0) {
			drawMainMenu();
		} else if (status == 1) {
			drawSituation();
		} else if (status == 2) {
			drawPerson();
		} else if (status == 3) {
			drawTreands();
		} else if (status == 4) {
			drawArmy();
		} else if (status == 5) {
			drawAlly();
		} else if (status == 6) {
			drawChange();
		}
		if (UtilAPI.isTip()) {
			UtilAPI.drawComTip();
		}
	}

	/*****
	 * 销毁数据
	 */
	public static void destroy() {
		ItemList.destroy();
		CommandList.destroy();
		Command.destroy();
		InfoPanel.destroy();
		LablePanel.destroy();
		destroyAlliance();
		destroyallianceReq();
		destroyCitys();
		destroyCorpList();
		destroyCorpReqRoleList();
		destroyCorpRoleList();
		destroycorpSubHead();
		destroyCountryJoinSet();
		destroyDuty();
		destroyNews();
		destroyRank();
		destroyReqJoin();
		destroyRoles();
		destroyVagrantList();
		destroywantAssign();
	}

	// 菜单
	public static void setMainMenuIdx(int idx) {
		// Resetting mainTabIdx to -1 makes the next runMainMenu see a changed tab and re-run that
		// tab's init, even when idx is the tab already shown.
		mainTabIdx = -1;
		LablePanel.setSelectIdx(mainMenu_LabelName, idx);
	}

	public static void initMainMenu() {
		int labelH = BaseRes.getResHeight(1876, 0);
		short[] mainBak_Size = UIHandler.setMainBak();
		short MainBak_w = mainBak_Size[0];
		short MainBak_h = mainBak_Size[1];
		// 设置框大小和位置
		short[] boxBakPos_ = { (short) ((SCREEN_W - MainBak_w) / 2),
				(short) ((SCREEN_H - MainBak_h) / 2), (short) MainBak_w,
				(short) MainBak_h };
		boxBakPos = boxBakPos_;

		short[] mainTabPos_ = { (short) (boxBakPos[0] + 10),
				(short) (boxBakPos[1] + 35), (short) (boxBakPos[2] - 20),
				(short) (boxBakPos[3] - 70) };
		mainTabPos = mainTabPos_;
		// The content area sits inside the tab area, below a tab strip of height labelH, with a 5
		// px inset on each side. For example, a 300 px tab height and 30 px labels give 300 - 30 -
		// 10 = 260 px.
		contentTabPos = new short[] { (short) (mainTabPos_[0] + 5),
				(short) (mainTabPos[1] + labelH + 5),
				(short) (mainTabPos[2] - 10),
				(short) (mainTabPos[3] - labelH - 10) };
		int h = UtilAPI.getButtonHeight(8);
		int w = GAP_X * 2 + 40;
		// The switch button is right-aligned 2 px inside the tab area and vertically centred in
		// the band above the tabs. The return button uses the same x and sits 3 px below the tab
		// area.
		short[] switchButtonPos_ = { (short) (mainTabPos[0] + mainTabPos[2] - w
				- 2),
				(short) (boxBakPos[1] + 8 + (mainTabPos[1] - boxBakPos[1] - 4 - UIHandler.BH)
						/ 2), (short) w, (short) h };
		switchButtonPos = switchButtonPos_;

		// 返回
		short[] returnButtonPos_ = {
				(short) (mainTabPos_[0] + mainTabPos[2] - w - 2),
				(short) (mainTabPos_[1] + mainTabPos[3] + 3), (short) w,
				(short) h };
		returnButtonPos = returnButtonPos_;
		// 主菜单
		LablePanel.destory(mainMenu_LabelName);
		LablePanel.newLablePanel(mainMenu_LabelName, mainTabPos);
		for (int i = 0; i < mainTabs.length; i++) {
			LablePanel.addTab(mainMenu_LabelName, mainTabs[i], "");
		}
		mainMenuIdx = 0;
		// -1 matches no tab, so the first runMainMenu always runs the init of tab 0.
		mainTabIdx = -1;
		UIHandler.initCloseButton();

	}

	public static void runMainMenu() {
		boolean isScriptOpt = false;

		int keyState = UtilAPI.runButtonSelect();
		if (keyState == 0) {
			if (BaseInput.isPointerAction(1, switchButtonPos[0],
					switchButtonPos[1], switchButtonPos[2], switchButtonPos[3])) {
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1,
					returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
					returnButtonPos[3])) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (!BaseInput.isSingleKeyPressed(262144)
					&& UIHandler.runCloseButton() != 1) {

				// Focus values: 0 is the switch button, 1 the tab content and 2 the return button.
				// Up and down keys only move between 0 and 2 while the content does not hold
				// focus, and they are clamped to that range.
				if (mainMenuIdx != 1) {
					if (BaseInput.isSingleKeyPressed(1)) {
						if (mainMenuIdx > 0)
							mainMenuIdx--;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(2)) {
						if (mainMenuIdx < 2)
							mainMenuIdx++;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						isScriptOpt = true;
						BaseInput.clearState();
					}

				}

				// 主菜单
				{
					LablePanel.run(mainMenu_LabelName, 2);
					// 选中的仍是当前TAB时运行该TAB
					int set = LablePanel.getSelectIdx(mainMenu_LabelName);
					// LablePanel.run with mode 2 may change the selected tab; only when the
					// selection is still the tab already active is that tab's run method called,
					// otherwise the newly selected tab is initialised first, so a tab never runs
					// before its init.
					if (set == mainTabIdx) {

						int tabRet = -1;
						// Every tab handler returns -1 when nothing changed, 1 to hand focus to
						// the tab content, 0 to move focus back to the switch button and 2 to the
						// return button; those values map straight onto mainMenuIdx below.
						if (mainTabIdx == 0) {
							LablePanel.run(mainMenu_LabelName, 1);
							tabRet = runTabSituation();
						} else if (mainTabIdx == 1) {
							LablePanel.run(mainMenu_LabelName, 1);
							tabRet = runTabPerson();
						} else if (mainTabIdx == 2) {
							tabRet = runTabTrends();
						} else if (mainTabIdx == 3) {
							// The country's corps id is fetched again every frame. If it differs
							// from the last value seen, the army tab is rebuilt for the new state
							// (no corps when -1) and is not run this frame, so runTabArmy never
							// works on a layout built for a different corps.
							long temp = ArmyId;
							ArmyId = Country.getCurCountryCorpsId();

							if (temp != ArmyId) {
								if (ArmyId == -1) {
									// 无军团
									initTabNoArmy();
								} else {
									initTabArmy();
								}
							} else {
								if (ArmyId == -1) {
									// 无军团
									tabRet = runTabNoArmy();
								} else {
									tabRet = runTabArmy();
								}
							}
						} else if (mainTabIdx == 4) {
							LablePanel.run(mainMenu_LabelName, 1);
							tabRet = runTabAlly();
						}
						// tab状态发生变更
						if (tabRet == 1) {
							mainMenuIdx = 1;
						} else if (tabRet == 0) {
							mainMenuIdx = 0;
						} else if (tabRet == 2) {
							mainMenuIdx = 2;
						}
					}
					// 改变了当前tab
					else {
						mainTabIdx = set;
						if (mainTabIdx == 0) {
							initTabSituation();
						} else if (mainTabIdx == 1) {
							initTabPerson();
						} else if (mainTabIdx == 2) {
							initTabTrends();
						} else if (mainTabIdx == 3) {
							// The corps id is recorded here as well, so the next frame's
							// comparison does not see a change and rebuild the tab again.
							ArmyId = Country.getCurCountryCorpsId();
							if (ArmyId == -1) {
								// 无军团
								initTabNoArmy();
							} else {
								initTabArmy();
							}
						} else if (mainTabIdx == 4) {
							// The alliance request is sent before initTabAlly builds the tab, so
							// the tab can show the reply once it arrives.
							reqCountryAlliance(1);
							initTabAlly();
						}
					}

				}
			} else {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
		}

		// With focus 0, confirm asks for a country change with id -1 and the player's own name and
		// shows a connecting tip. With focus 1 the active tab's confirm is handled. With focus 2
		// the command lists are cleared before leaving the page.
		if (keyState == 2 || isScriptOpt) {
			if (mainMenuIdx == 0) {

				long long1 = -1;
				String TIP_STR = Role.getName();
				CountryManager.reqCreateCountryInfo(long1, TIP_STR);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						326, "di_联网换国信息", (String[][]) null));
			} else if (mainMenuIdx == 1) {

				if (mainTabIdx == 0) {
					choosedTabSituation();
				} else if (mainTabIdx == 1) {
					choosedTabPersion();
				} else if (mainTabIdx == 2) {
					choosedTabTrends();
				} else if (mainTabIdx == 3) {
					// This uses the ArmyId last recorded by the tab loop, so the confirm goes to
					// the same no-corps or corps handler that was last initialised or run.
					if (ArmyId == -1) {
						// 无军团
						choosedTabNoArmy();
					} else {
						choosedTabArmy();
					}
				} else if (mainTabIdx == 4) {
					choosedTabAlly();
				}
			} else if (mainMenuIdx == 2) {
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}
		}
	}

	/** 主菜单索引(0:顶部,1:内容,2:返回) */
	static int mainMenuIdx;

	public static void drawMainMenu() {
		
		UIHandler.drawComBak();
		
		//内容边框
		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);
		
		//tab边框
		UtilAPI.drawBox(6, mainTabPos[0],boxBakPos[1]+8,mainTabPos[2],contentTabPos[1]-boxBakPos[1]-8);
		UtilAPI.drawBox(6, mainTabPos[0],mainTabPos[1]+mainTabPos[3]-3,mainTabPos[2],BH+9);
		
		
		
		//关闭按钮
		UIHandler.drawCloseButton();
		
		LablePanel.draw("country");
		
		if(mainTabIdx ==0) {
			drawTabSituation();
		}else if(mainTabIdx ==1) {
			drawTabPerson();
		}else if(mainTabIdx ==2) {
			drawTabTrends();
		}else if(mainTabIdx == 3) {
			// An ArmyId of -1 means there is no army, so the no-army view is drawn instead.
			if(ArmyId == -1) {
				drawTabNoArmy();
			}else {
				drawTabArmy();
			}
		}else if (mainTabIdx == 4) {
			drawTabAlly();
		}
		
		String name = Country.getName();
		String flagTitle = Country.getFlagTitle();
		//国家规模名称
		String[] scaleNames = new String[]{
				SentenceExtraction.getSentenceByTitle(1888, "di_标题小国",null),
				SentenceExtraction.getSentenceByTitle(1889, "di_标题候国",null),
				SentenceExtraction.getSentenceByTitle(327, "di_公国",null),
				SentenceExtraction.getSentenceByTitle(328, "di_王国",null),
				SentenceExtraction.getSentenceByTitle(1890, "di_标题帝国",null)
		};
		// getCountryScale is used as an index into the five scale names, so it must lie in 0..4.
		String s = name+"("+flagTitle+","+scaleNames[Country.getCountryScale()]+")";
		
		
		
		UtilAPI.drawStokeText(s, mainTabPos[0]+2, switchButtonPos[1]+(switchButtonPos[3]-BasePaint.getFontHeight())/2, 0x7ef8c3, 0, 0);
		
		UtilAPI.drawButton(switchButtonPos[0], switchButtonPos[1], 8, 2*GAP_X+40, 0x0b08, mainMenuIdx==0);
		
		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, 2*GAP_X+40, 0x09f3, mainMenuIdx==2);
		
	}
	
	
	public static void initTabSituation() {
		
		int buttonWidth = 2*GAP_X+40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		
		int absoltuePosX = contentTabPos[0]+contentTabPos[2] - 10-buttonWidth;
		
		ItemList.destroy("situation");
		// The list is filled only when newItemList returns 0; its height leaves room for the two
		// detail button rows and their gaps below it.
		if(ItemList.newItemList("situation", new short[]{contentTabPos[0],contentTabPos[1],(short)(contentTabPos[2]-10),
				(short)(contentTabPos[3]-buttonHeight*2-GAP_Y*2)}) ==0) {
			// Nine rows, one per entry of the string tables in drawTabSituation; row 3 has no
			// button, so button_Situation[3] stays null.
			for (int i = 0; i < 9; i++) {
				ItemList.addItem("situation", buttonHeight+6);
			}
		}
		
		button_Situation = new short[9][4];
		button_Situation[0]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 0)),(short)buttonWidth,(short)buttonHeight};
		
		// Only the king gets the rename button on row 0; for anyone else it is parked at -100,-100
		// so it is drawn off screen and cannot be hit.
		if (Country.getKingId()!=Role.getId()) {
			button_Situation[0] = new short[]{-100,-100,(short)buttonWidth,(short)buttonHeight};
		}
		
		button_Situation[1]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 1)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[2]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 2)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[3]=null;
		button_Situation[4]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 4)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[5]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 5)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[6]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 6)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[7]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 7)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[8]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 8)),(short)buttonWidth,(short)buttonHeight};
	
		button_SituationDetail1 = new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+contentTabPos[3]-buttonHeight*2-8),(short)buttonWidth,(short)buttonHeight};
		button_SituationDetail2 = new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+contentTabPos[3]-buttonHeight),(short)buttonWidth,(short)buttonHeight};
		
		button_right = new short[]{mainTabPos[0],(short)(mainTabPos[1]+mainTabPos[3]+3),(short)(2*GAP_Y+60),
				(short)buttonHeight};
		
		button_requisition = new short[]{(short)(mainTabPos[0]+(2*GAP_Y+60)+5),(short)(mainTabPos[1]+mainTabPos[3]+3),(short)(2*GAP_Y+60),
				(short)buttonHeight};
		
		situation_tabmainidx =3;
		
		mainMenuIdx = 1;
	}
	
	/**
	 * Returns -1 when the frame is handled here, 0 when the list reports -1, and 2 when down is
	 * pressed on the last lower button.
	 */
	public static int runTabSituation(){
		if (BaseInput
				.isPointerAction(1,
						button_SituationDetail1[0],
						button_SituationDetail1[1],
						button_SituationDetail1[2],
						button_SituationDetail1[3])) {
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx=1;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			
		} else if (BaseInput
				.isPointerAction(1,
						button_SituationDetail2[0],
						button_SituationDetail2[1],
						button_SituationDetail2[2],
						button_SituationDetail2[3])) {
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx=2;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput
				.isPointerAction(1,
						button_right[0],
						button_right[1],
						button_right[2],
						button_right[3])) {
			
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx =3;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput
				.isPointerAction(1,
						button_requisition[0],
						button_requisition[1],
						button_requisition[2],
						button_requisition[3])) {
			
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx =4;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isSingleKeyPressed(131072)) {
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx =3;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else{
			// Up and down keys only move among the lower buttons (1 to 4); at 0 the list itself
			// handles keys.
			if(mainMenuIdx==1&&situation_tabmainidx!=0) {
				if(BaseInput.isSingleKeyPressed(2)){ 
					BaseInput.clearState();  
					// Past the last lower button (4, requisition) the key is handed back to the
					// caller as 2 rather than wrapping.
					if(situation_tabmainidx>=4){
						return 2;
					}
					situation_tabmainidx++;
					
				}else if(BaseInput.isSingleKeyPressed(1)){
					if(situation_tabmainidx>0){
						situation_tabmainidx--;
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(65536)){
					BaseInput.clearState();
					choosedTabSituation();
				}
				
			}
			
			// Mode 3 gives the list key focus only while the focus is on the content area with no
			// lower button chosen; otherwise it runs in mode 2.
			int select = ItemList.runItemList("situation", mainMenuIdx==1&&situation_tabmainidx==0?3:2);
			situation_tabItemidx=select;
			// -1 means the list reports nothing for this frame; the index is reset to 0 and 0 is
			// returned to the caller.
			if(situation_tabItemidx==-1){
				situation_tabItemidx = 0;
				return 0;
			}
			if (situation_tabItemidx==9) {
				situation_tabmainidx=1;
			}else if(situation_tabItemidx<=-100){
				mainMenuIdx=1;
				situation_tabmainidx=0;
				situation_tabItemidx = (byte)(-select-100);
				
				if (situation_tabItemidx==3) {
					UtilAPI.releaseButtonSelect();
				}
				
			}else if(situation_tabItemidx>=10000){//点击确认时
				mainMenuIdx=1;
				situation_tabmainidx=0;
				situation_tabItemidx=select-10000;
				choosedTabSituation();
			}
			
			// Entry 4 of the list info is the scroll offset; each button's y is moved by it every
			// frame so the buttons follow the scrolled rows.
			int posy = ItemList.getPosInfo("situation")[4];
			button_Situation[0][1]=(short)(ItemList.getItemPos("situation", 0)-posy+contentTabPos[1]);
			// Applied again after the scroll update so a non-king's rename button stays off
			// screen.
			if (Country.getKingId()!=Role.getId()) {
				button_Situation[0][1] = -100;
			}
			button_Situation[1][1] = (short)(ItemList.getItemPos("situation", 1)-posy+contentTabPos[1]);
			button_Situation[2][1] = (short)(ItemList.getItemPos("situation", 2)-posy+contentTabPos[1]);
			button_Situation[4][1] = (short)(ItemList.getItemPos("situation", 4)-posy+contentTabPos[1]);
			button_Situation[5][1] = (short)(ItemList.getItemPos("situation", 5)-posy+contentTabPos[1]);
			button_Situation[6][1] = (short)(ItemList.getItemPos("situation", 6)-posy+contentTabPos[1]);
			button_Situation[7][1] = (short)(ItemList.getItemPos("situation", 7)-posy+contentTabPos[1]);
			button_Situation[8][1] = (short)(ItemList.getItemPos("situation", 8)-posy+contentTabPos[1]);
			
		}
		
		return -1;
	}
	/** 执行选择操作 */
	public static void choosedTabSituation(){
		if(situation_tabmainidx == 0) {
			if(situation_tabItemidx == 0) {//名字修改
				
				// The king check is repeated here because keyboard selection can reach row 0 even
				// though its button is hidden.
				if (Country.getKingId()==Role.getId()) {
					situStatus=21;
					initSituation();
				}
				
			}else if(situation_tabItemidx == 1) {
				situStatus=0;
				initSituation();
			}else if(situation_tabItemidx == 2) {
				situStatus=2;
				initSituation();
				UIHandler.isDrawAlph=true;
			}else if(situation_tabItemidx == 4) {
				situStatus=4;
				status = 0;
				initSituation();
			}else if(situation_tabItemidx == 5) {
				situStatus=6;
				initSituation();
			}else if(situation_tabItemidx == 6) {
				situStatus=8;
				initSituation();
			}else if(situation_tabItemidx == 7) {
				situStatus=10;
				initSituation();
			}else if(situation_tabItemidx == 8) {
				situStatus=11;
				initSituation();
			}
		}else if(situation_tabmainidx == 1) {//国家公告
			status=1;
			situStatus=12;
			initSituation();
		}else if(situation_tabmainidx == 2) {//国家宣言
			status=1;
			situStatus=16;
			initSituation();
		}else if(situation_tabmainidx == 3) {
			status=1;
			situStatus=14;
			initSituation();
		}else if(situation_tabmainidx == 4) {//兑换物资
			status=1;
			situStatus = 20;
			initSituation();
		};
	}
	
	
	public static void drawTabSituation() {
		
		ItemList.drawScroll("situation", contentTabPos[0]+contentTabPos[2]-5, contentTabPos[1], ItemList.getPosInfo("situation")[3]);
		
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(contentTabPos[0], contentTabPos[1], contentTabPos[2], ItemList.getPosInfo("situation")[3]);

		short boxX = ItemList.getPosInfo("situation")[0];
		short boxY = ItemList.getPosInfo("situation")[1];
		// Row height is total content height (entry 5) split over the rows, less 3 pixels of
		// spacing; 9 rows over 270 gives 27.
		int imageH = ItemList.getPosInfo("situation")[5]/ItemList.getItemNum("situation")-3;
		int boxW = ItemList.getPosInfo("situation")[2]-GAP_X-(2*GAP_X+40);
		int posy = ItemList.getPosInfo("situation")[4];
		
		String[] string = new String[]{
				SentenceExtraction.getSentenceByTitle(518, "di_国名",null), 
				SentenceExtraction.getSentenceByTitle(329, "di_国都",null),
				SentenceExtraction.getSentenceByTitle(330, "di_国王",null)+":",
				SentenceExtraction.getSentenceByTitle(331, "di_效率",null),
				SentenceExtraction.getSentenceByTitle(332, "di_排名",null),
				SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数",null),
				SentenceExtraction.getSentenceByTitle(1895, "di_标题成员",null)+":",
				SentenceExtraction.getSentenceByTitle(333, "di_科技等级",null),
				SentenceExtraction.getSentenceByTitle(2664, "di_民生值",null)
		};
		
		String[] string1 =new String[]{
				Country.getName()+"("+Country.getFlagTitle()+")", 
				Country.getCapitalName(),
				Country.getKingName(),
				Country.getEfficiency()+"%",
				Country.getExpTop()+"",
				Country.getCurCityNum()+"/"+Country.getCityMax(),
				Country.getCurMemNum()+"",
				Country.getLevel()+"",
				":"+Country.getMinsheng()
		};
		
		for (int i = 0; i < ItemList.getItemNum("situation"); i++) {
			
			int posX = ItemList.getItemPos("situation", i);
			//检测
			int y = posX-posy;
			// Rows wholly above or below the visible area are skipped; the clip set above trims
			// the ones cut at the edges.
			if(y>ItemList.getPosInfo("situation")[3]||y+imageH<=0){
				continue;
			}
			// From here posX holds the on-screen y of the row, not its list offset.
			posX +=boxY-posy;
			
			UtilAPI.drawBox(5, boxX, posX, boxW, imageH);
			
			boolean isMouse = false;
			
			if(mainMenuIdx==1&&situation_tabmainidx==0&&situation_tabItemidx==i) {
				isMouse = true;
			}
			
			//文字
			UtilAPI.drawString(string[i], boxX + 5, posX+(imageH-FontH)/2, 0, isMouse?0xf9ff37:0x7ef8c3);
			UtilAPI.drawString(string1[i], boxX+5+BasePaint.getStringWidth(string[i]), posX+(imageH-FontH)/2, 0, isMouse?0xf9ff37:0x7ef8c3);
			
			
			// Row 3 has no button, so it is skipped here.
			if(button_Situation[i]!=null) {
				UtilAPI.drawButton(button_Situation[i][0], button_Situation[i][1], 8, button_Situation[i][2], i==0?0xa16:0x9f1,isMouse);
			}
		}
		
		// The saved clip is put back so the notice, declaration and lower buttons outside the list
		// are not clipped away.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		//国家公告
		UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(1899, "di_标题公告",null)+":"+Country.getNotice(), contentTabPos[0], button_SituationDetail1[1]+(BH-BasePaint.getFontHeight())/2, boxW, 0xf9ff37);
		UtilAPI.drawButton(button_SituationDetail1[0], button_SituationDetail1[1], 8, button_SituationDetail1[2], 0xa3a,mainMenuIdx==1&&situation_tabmainidx==1);
		
		UtilAPI.drawButton(contentTabPos[0], button_SituationDetail1[1]+UtilAPI.getButtonHeight(8)+3, 10, contentTabPos[2], "", false);
		//国家宣言
		UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(1900, "di_标题宣言",null)+":"+ Country.getEnounce(), contentTabPos[0], button_SituationDetail2[1], boxW, 0xf9ff37);
		UtilAPI.drawButton(button_SituationDetail2[0], button_SituationDetail2[1], 8, button_SituationDetail2[2], 0xa3a,mainMenuIdx==1&&situation_tabmainidx==2);
		
		UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2], 0xb0b,mainMenuIdx==1&&situation_tabmainidx==3);
		
		UtilAPI.drawButton(button_requisition[0], button_requisition[1], 8, button_requisition[2], 0xb61,mainMenuIdx==1&&situation_tabmainidx==4); 
		
	}
	
	/** 国政状态 */
	static byte situStatus;
	/**
	 * initSituation always sets status to 1, so the value 0 that choosedTabSituation sets for row
	 * 4 is overwritten.
	 */
	public static void initSituation() {
		status=1;
		
		if(situStatus == 21) {
			initResetName(0);
			UIHandler.isDrawAlph = true;//阻挡刷新
		}else if(situStatus == 0) {
			long capitalId = Country.getCapitalId();
			// 0 means the capital's details are loaded, so the city page opens at once; 1 means
			// they must be requested first and a connecting tip is shown.
			int temp = valneRen.data.City.isDetailLoaded(capitalId);
			if (temp==0) {
				CityManager.setCurCity(capitalId);
				CityManager.init();
				PageMain.setStatus(10);	
			} else if (temp==1) {
				CityManager.reqCityInfo(0, capitalId,null);//加载数据
				CityManager.setReqCityInfoType(0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188, "di_联网城池数据",null));
			}
		}else if(situStatus == 2) {
			// Names are compared, not ids: your own role opens the role page, any other king is
			// requested from the server.
			if ((Country.getKingName()).equals(Role.getName())) {

				RoleManager.init();
				PageMain.setStatus(42);
				PageMain.setTempStatus(6);
			}else {

				FriendManage.reqRoleInfo(Country.getKingId(),Country.getKingName());
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息",null));
			}
		}else if(situStatus == 4) {
			UIHandler.isDrawAlph = true;
			TopListView.init();
			TopListView.setMainMenuPanel(2);
			
		}else if(situStatus == 6) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initCity();
		}else if(situStatus == 8) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initMember();
		}else if(situStatus == 10) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initTech();
		}else if(situStatus == 11) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initMinsheng();
		}else if(situStatus == 12) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			CityManager.initInfoAnnounce(Country.getNotice());
		}else if(situStatus == 16) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			CityManager.initInfoAnnounce(Country.getEnounce());
			CityManager.annoucekindType = 1;
		}else if(situStatus == 14) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initStore();
		}else if(situStatus == 20) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initRequisition();
		}
	}

	// 士兵征调种类
	public static byte requiArmyType;// 记录当前应该征调那些兵种

	static final byte SITUATION_STATE_MAINPAGE = 0;
	static final byte SITUATION_STATE_FRIEND = 2;
	static final byte SITUATION_STATE_COUNTRY_TOP = 4;
	static final byte SITUATION_STATE_COUNTRY_CITY = 6;
	static final byte SITUATION_STATE_COUNTRY_MEMBER = 8;
	public static final byte SITUATION_STATE_COUNTRY_TECH = 10;
	static final byte SITUATION_STATE_COUNTRY_MINSHENG = 11;
	static final byte SITUATION_STATE_MODIFY_COUNTRY_NOTICE = 12;
	static final byte SITUATION_STATE_COUNTRY_STORE = 14;
	static final byte SITUATION_STATE_MODIFY_COUNTRY_ENOTUNCE = 16;
	static final byte SITUATION_STATE_COUNTRY_MODIFY_CITYNAME = 18;
	public static final byte SITUATION_STATE_REQUISITION = 20;

	//requisition
	static final byte REQUISTATE_TOOL = 0;
	static final byte REQUISTATE_SOLDIER = 1;
	static final byte REQUISTATE_ILLU = 2;
	static final byte REQUISTATE_TIP = 3;
	static final String cmdList_requiTool = "requitool";
	static final String cmdList_requiArmy = "requiArmy";
	static final byte StateMain=0;
	static final byte StateCmd=1;
	/**
	 * Runs one frame of the current country situation page. Returns 0 when the page should close
	 * and -1 to keep running; some sub pages pass through their own result.
	 */
	public static int runSituation() {
		//强制改名
		if(situStatus == 21){
			if(runResetName() == 0){
				return 0;
			}
		}
		switch (situStatus) {
		case SITUATION_STATE_MAINPAGE:
			break;
		case SITUATION_STATE_FRIEND:
			int result = FriendManage.getFindResult();
			if (result == 0) {
				return 0;//被关闭
			} else if (result == -1) {
				FriendManage.clearFindResult();
			} else if (result == 1) {
				return FriendManage.runKing();// 设为国王
			}
			break;
		case SITUATION_STATE_COUNTRY_TOP:
			return TopListView.runTopAll();

		case SITUATION_STATE_COUNTRY_CITY:
			return runCity();
		case SITUATION_STATE_COUNTRY_MODIFY_CITYNAME:
			int ret = CityManager.getCityIsShow();
			if (ret == 0) {
				situStatus = SITUATION_STATE_COUNTRY_CITY;
			} else if (ret == 1) {
				ret = CityManager.runCity();
				if (ret == 0) {
					// Rebuilding the city list resets its selection, so the label index is saved
					// first and restored afterwards to keep the cursor on the renamed city.
					int idx = getCityLabelIdx();
					initCity();
					setCityLabelIdx(idx);
					situStatus = SITUATION_STATE_COUNTRY_CITY;
				}
			}
			break;
		case SITUATION_STATE_COUNTRY_MEMBER:
			return runMember();
		case SITUATION_STATE_COUNTRY_TECH:
			return runTech();
		case SITUATION_STATE_COUNTRY_MINSHENG:
			if (runMinsheng() == 0) {
				return 0;
			}
			break;
		case SITUATION_STATE_MODIFY_COUNTRY_NOTICE:
			ret = CityManager.runInfoAnnounce();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {
				// 判断权限
				if (Country.isHasPermission(4)) {
					// The input box is at least 30 characters long, and longer if the current
					// notice already exceeds that, so an existing long notice is not cut off.
					int length = CityManager.announce.length() > 30 ? CityManager.announce
							.length()
							: 30;
					BaseInput.showText("announce", SentenceExtraction
							.getSentenceByTitle(334, "di_标题国家公告", (String[][]) null),
							CityManager.announce, 0, 0, length, 0, false);
				} else{
					// 提示没有权限
					CityManager.setInfoAnnounceStep(0);
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							335, "di_提示公告权限", (String[][]) null));
				}
			} else if (ret == 2) {
				// 发送至服务器
				if (!CityManager.announce.equals(Country.getNotice())) {
					reqCountryNoticeModify(0, CityManager.announce);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(334, "di_标题国家公告", (String[][]) null));
					return 0;
				} else {
					// 提示未更改
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							336, "di_提示未改公告", (String[][]) null));
				}
			}
			break;
		case SITUATION_STATE_MODIFY_COUNTRY_ENOTUNCE:
			ret = CityManager.runInfoAnnounce();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {
				// 判断权限
				if (Country.isHasPermission(5)) {
					// The declaration box is capped at 15 characters, unlike the notice.
					BaseInput.showText("announce", SentenceExtraction
							.getSentenceByTitle(337, "di_标题国家宣言", (String[][]) null),
							CityManager.announce, 0, 0, 15,
							0, false);
				} else {
					// 提示没有权限
					CityManager.setInfoAnnounceStep(0);
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							338, "di_提示宣言权限", (String[][]) null));
				}
			} else if (ret == 2) {
				// 发送至服务器
				if (!CityManager.announce.equals(Country.getEnounce())) {
					reqCountryNoticeModify(1, CityManager.announce);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(337, "di_标题国家宣言", (String[][]) null));
					return 0;
				} else {
					// 提示未更改
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							339, "di_提示未改宣言", (String[][]) null));
				}
			}
			break;
		case SITUATION_STATE_COUNTRY_STORE:
			return runStore();
		case SITUATION_STATE_REQUISITION:
			return runRequisition();
		default:
			break;
		}
		return -1;
	}

	public static void drawSituation() {
		//强制改名
		if(situStatus == 21){
			drawResetName();
		}
		switch (situStatus) {
		case SITUATION_STATE_MAINPAGE:
			break;
		case SITUATION_STATE_FRIEND:
			int result = FriendManage.getFindResult();
			if (result == 0) {
				return;
			} else if (result == -1) {
				FriendManage.clearFindResult();
			} else if (result == 1) {
				FriendManage.drawKing();
			}
			break;
		case SITUATION_STATE_COUNTRY_TOP:
			TopListView.drawTopAll();
			break;

		case SITUATION_STATE_COUNTRY_CITY:
			drawCity();
			break;
		case SITUATION_STATE_COUNTRY_MODIFY_CITYNAME:
			int ret = CityManager.getCityIsShow();
			if (ret == 0) {
			} else if (ret == 1) {
				CityManager.drawCity();
			}
			break;
		case SITUATION_STATE_COUNTRY_MEMBER:
			drawMember();
			break;
		case SITUATION_STATE_COUNTRY_TECH:
			drawTech();
			break;
		case SITUATION_STATE_COUNTRY_MINSHENG:
			drawMinsheng();
			break;
		case SITUATION_STATE_MODIFY_COUNTRY_NOTICE:
			CityManager.drawInfoAnnounce(
					2788, null);
			break;
		case SITUATION_STATE_MODIFY_COUNTRY_ENOTUNCE:
			CityManager.drawInfoAnnounce(
					3112, null);
			break;
		case SITUATION_STATE_COUNTRY_STORE:
			drawStore();
			break;
		case SITUATION_STATE_REQUISITION:
			drawRequisition();
			break;
		default:
			break;
		}
	}
	
	// ////////////////////////////////征调////////////
	// --------------征调--------------------------
	public static void initRequisition() {
		initRequiTool();
		RequiStatus = REQUISTATE_TOOL;
	}

	/**
	 * Always returns -1; the requisition screens never close the situation by themselves and
	 * return to the tool picker instead.
	 */
	public static int runRequisition() {
		switch (RequiStatus) {
		case REQUISTATE_TOOL:
			return runRequiTool();
		case REQUISTATE_SOLDIER:
			// Leaving the army picker rebuilds the tool picker, since runRequiTool destroys its
			// command list when it closes.
			if (runRequiArmy() == 0) {
				RequiStatus = REQUISTATE_TOOL;
				initRequiTool();
			}
			break;
		case REQUISTATE_ILLU:
			if(runIllu()==0){
				RequiStatus=REQUISTATE_SOLDIER;
			}
			break;
		case REQUISTATE_TIP:
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				// 选择征调个数
				int idx = ItemList.getSelectIdx(cmdList_requiArmy);
				// The amount the player picked in the army list indexes the soldier table of the
				// current type; the tip screen keeps that list alive, so the selection is still
				// the one that was confirmed.
				reqCountryCreateUseItemConverArmy(requiArmyType,createCountryCanConverSoldiers[requiArmyType][idx]);
				UtilAPI
						.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(340, "di_联网征调兵马",
										(String[][]) null));
				RequiStatus = REQUISTATE_TOOL;
				initRequiTool();
			} else if (ret == 1) {
				RequiStatus = REQUISTATE_SOLDIER;
			}
			break;
		default:
			break;
		}
		return -1;
	}

	public static void drawRequisition() {
		switch (RequiStatus) {
		case REQUISTATE_TOOL:
			drawRequiTool();
			break;
		case REQUISTATE_ILLU:
			drawIllu(null, (short) 2659);
			break;
		case REQUISTATE_SOLDIER:
			drawRequiArmy();
			break;
		case REQUISTATE_TIP:
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}

	// ------------征调工具选择--------------------------
	public static void initRequiTool() {
		// boxs
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The info box takes the content height left after the 171 pixel tool list, the button row
		// and the margins.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H -20- BH- 165 - 6;
		// cmd
		String[] cmd = { "requitool_return" };
		CommandList.destroy(cmdList_requiTool, true);
		Command.newCmd(cmd[0], 8,
				2547, 2547, "",
				BW); // 返回
		if (CommandList.newCmdGroup(cmdList_requiTool) == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			CommandList.addGroupCmd(cmdList_requiTool, cmd[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W
					- 5 - BW, y);
		}
		// item
		ItemList.destroy(cmdList_requiTool);
		if (ItemList.newItemList(cmdList_requiTool, new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + BOX_H),
				(short) BOX_W,
				171 }) == 0) {
			// One row per tool id; requiTool_Ids has to be set before this runs.
			for (int i = 0; i < requiTool_Ids.length; i++) {
				ItemList.addItem(cmdList_requiTool, 55);
			}
		}
		requiTool_mainidx = StateMain;

	}

	public static int runRequiTool() {
		// 选择哪个道具
		int ret = UtilAPI.runButtonSelect();
		boolean Submit = false;
		if (ret == 0) {
			// With focus on the command row, key 1 on the first command moves focus back to the
			// list, and clearing the input keeps the same press from being handled again below.
			if (requiTool_mainidx == StateCmd
					&& (BaseInput.isSingleKeyPressed(1) || BaseInput
							.isSteadyKeyPressed(1))
					&& CommandList.getSelectIdx(cmdList_requiTool) == 0) {
				requiTool_mainidx = StateMain;
				BaseInput.clearState();
			}
			// Key 262144 jumps straight to the last command, the return button.
			if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(cmdList_requiTool,
						CommandList.getCmdNum(cmdList_requiTool) - 1);
				BaseInput.clearState();
			}
			String cmdret = CommandList.run(cmdList_requiTool,
					requiTool_mainidx == StateCmd ? 3
							: 2);
			// A command result ending in "2" confirms the current selection; one ending in "1"
			// moves focus to the command row and ends this frame.
			if (cmdret.endsWith("2")) {
				Submit = true;
			} else if (cmdret.endsWith("1")) {
				requiTool_mainidx = StateCmd;
				return -1;
			}
			int ItemRet = ItemList.runItemList(cmdList_requiTool,
					requiTool_mainidx != 0 ? 2
							: 3);
			if (ItemList.getItemNum(cmdList_requiTool) > 0
					|| requiTool_mainidx != 0) {
				// Moving past the last item hands focus to the command row; results of -100 or
				// below return focus to the list, and 10000 or above confirm an item.
				if (ItemRet == ItemList.getItemNum(cmdList_requiTool)
						&& requiTool_mainidx == StateMain) {
					requiTool_mainidx = StateCmd;
					BaseInput.clearState();
				} else if (ItemRet <= -100) {
					requiTool_mainidx = StateMain;
				} else if (ItemRet >= 10000) {
					requiTool_mainidx = StateMain;
					Submit = true;
				}
			}
		}
		if (ret == 2 || Submit) {
			if(requiTool_mainidx == StateMain){
				// With no requisitions left the tip is shown and the screen stays on the tool
				// picker; no request is sent.
				if(Country.getCanConverSoldierTimes()<=0){
					// 提示不能征调
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(341, "di_提示不能征调", (String[][]) null));	
					return -1;
				}else{
					int idx = ItemList.getSelectIdx(cmdList_requiTool);
					// Tool rows run in the reverse order of army types: row 0 requests type 2 and
					// row 2 requests type 0, matching the item table in runRequiArmy. Any other
					// row leaves requiArmyType as it was but still switches to the soldier screen.
					if(idx==0){
						reqCountryCreateCanConverSoldiers(2);
						initRequiArmy(2);
					}else if(idx==1){
						reqCountryCreateCanConverSoldiers(1);
						initRequiArmy(1);
					}else if(idx==2){
						reqCountryCreateCanConverSoldiers(0);
						initRequiArmy(0);
					}
					RequiStatus = REQUISTATE_SOLDIER;
				}
			}else if(requiTool_mainidx == StateCmd){
				int idx = CommandList.getSelectIdx(cmdList_requiTool);
				if (idx == 0) {
					CommandList.destroy(cmdList_requiTool, true);
					return 0;
				}
			}
		
		}
		return -1;
	}

	public static void drawRequiTool() {
		UIHandler.drawComSecondUI((short) 2913);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		// 堂点征调次数
		int num = Country.getCanConverSoldierTimes();		
		String tip = SentenceExtraction.getSentenceByTitle(342,
				"re_征调次数", new String[][] {
						{ "数量", ""+num }});
		BasePaint.setColor(0x339999);
		BasePaint.drawStringRect(tip, x + 5, y + 5, x + 5,
				y + 5, BOX_W -10, BOX_H-10);
		CommandList.draw(cmdList_requiTool, requiTool_mainidx == StateCmd,
				true);
		// 道具选择
		short x1 = ItemList.getPosInfo(cmdList_requiTool)[0];
		short y1 = ItemList.getPosInfo(cmdList_requiTool)[1];
		short w1 = ItemList.getPosInfo(cmdList_requiTool)[2];
		short h1 = ItemList.getPosInfo(cmdList_requiTool)[3];
		
		//无道具~!!
		if (ItemList.getItemNum(cmdList_requiTool) <= 0) {
			UtilAPI.drawBox(5, x1, y1, w1, h1);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(343,  
					"di_提示征调道具", (String[][]) null),
					x1 + 5, y1 + 10 , 0x7EF8C3, 0, 0);
		}else{
			// Row height is the total list height divided by the row count, minus 3 pixels of
			// spacing between rows.
			int h =(ItemList.getPosInfo(cmdList_requiTool)[5]/ItemList.getItemNum(cmdList_requiTool)-3);
			short offset = ItemList.getPosInfo(cmdList_requiTool)[4];
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(x1, y1-3, w1, h1);
			for (int i = 0; i < ItemList.getItemNum(cmdList_requiTool); i++) {
				int iy = ItemList.getItemPos(cmdList_requiTool, i);
				// Rows that lie wholly above or below the scrolled view are skipped; the clip set
				// above trims the ones that are partly visible.
				if (iy + h - offset <= 0 || iy - offset > h1) {
					
				} else {
					boolean isselect = (ItemList.getSelectIdx(cmdList_requiTool) == i && requiTool_mainidx ==StateMain);
					iy += y1;
					UtilAPI.drawBox(5, x1, iy - offset , w1, h);// draw item box
					iy = iy - offset;
					short icon = UtilAPI.getAsynchronousIcon(Item.getIcon(requiTool_Ids[i]), 0);
					int iconW = BaseRes.getResWidth(icon, 0);
					BaseRes.drawPng(icon, x1 + 3, iy + (h - BaseRes.getResHeight(icon, 0)) / 2, 0);
					String t = SentenceExtraction.getSentenceByTitle(344, "re_道具个数", new String[][]{{"道具名",Item.getName(requiTool_Ids[i])},{"数量",Depot.getAmount(requiTool_Ids[i])+""}});
					UtilAPI.drawString(t, x1 + 10 + iconW, iy
							+ (h - FontH) / 2, 0, 0xcccccc);
					if (isselect) {
						iy-=3;
						UtilAPI.drawBox(3, x1-2, iy , w1+4, h+6);
					}
				}
			}		
			// The earlier clip is restored so the button drawn next and later drawing are not
			// clipped to the list.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			// draw button bg
			UtilAPI.drawButton(x1, y1 + h1, 10, w1, "", false);
		}
	}

	// ----------征调兵马选择-------------------------
	public static void initRequiArmy(int type) {
		// requiArmyType is kept in a static field because the confirmation tip and the request
		// read it later.
		requiArmyType = (byte) type;
		String cmd[] = { "requiArmy_illu", "requiArmy_return" };
		CommandList.destroy(cmdList_requiArmy, true);
		Command.newCmd(cmd[0], 8, 2914,
				2914, "征调说明", BW2); // 征调说明	
		Command.newCmd(cmd[1], 8,
				2547, 2547, "",
				BW); // 返回
		if (CommandList.newCmdGroup(cmdList_requiArmy) == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			CommandList.addGroupCmd(cmdList_requiArmy, cmd[0],
					UtilAPI.ComSecondUI_X + 5, y);
			CommandList.addGroupCmd(cmdList_requiArmy, cmd[1],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, y);
		}
		// itemlist,很多兵
		ItemList.destroy(cmdList_requiArmy);
		if (ItemList.newItemList(cmdList_requiArmy, new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + FontH),
				(short) (BOX_W - 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - BH
						- 5 - FontH) }) == 0) {
			// The soldier table may not have arrived yet, or may lack this type, so the list is
			// left empty rather than indexing a null row.
			if (createCountryCanConverSoldiers != null&&createCountryCanConverSoldiers[requiArmyType] != null) {
				for (int i = 0; i < createCountryCanConverSoldiers[requiArmyType].length; i++) {
					ItemList.addItem(cmdList_requiArmy,
							25);
				}
			}
		}
		requiArmy_mainidx = StateMain;
	}

	public static int runRequiArmy() {
		int ret = UtilAPI.runButtonSelect();
		boolean Submit = false;
		if (ret == 0) {
			if (requiArmy_mainidx == StateCmd
					&& (BaseInput.isSingleKeyPressed(1) || BaseInput
							.isSteadyKeyPressed(1))
					&& CommandList.getSelectIdx(cmdList_requiArmy) == 0) {
				requiArmy_mainidx = StateMain;
				BaseInput.clearState();
			}
			// Key 131072 jumps to the first command, the explanation, and 262144 to the last, the
			// return button.
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(cmdList_requiArmy, 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(cmdList_requiArmy,
						CommandList.getCmdNum(cmdList_requiArmy) - 1);
				BaseInput.clearState();
			}
			String cmdret = CommandList.run(cmdList_requiArmy,
					requiArmy_mainidx == StateCmd ? 3
							: 2);
			if (cmdret.endsWith("2")) {
				Submit = true;
			} else if (cmdret.endsWith("1")) {
				requiArmy_mainidx = StateCmd;
				return -1;
			}
			int ItemRet = ItemList.runItemList(cmdList_requiArmy,
					requiArmy_mainidx == StateMain ? 3
							: 2);
			if (ItemList.getItemNum(cmdList_requiArmy) > 0
					|| requiArmy_mainidx != 0) {
				if (ItemRet == ItemList.getItemNum(cmdList_requiArmy)
						&& requiArmy_mainidx == StateMain) {
					requiArmy_mainidx = StateCmd;
					BaseInput.clearState();
				} else if (ItemRet <= -100) {
					requiArmy_mainidx = StateMain;
				} else if (ItemRet >= 10000) {
					requiArmy_mainidx = StateMain;
					Submit = true;
				}
			}
		}
		if (ret == 2 || Submit) {
			if (requiArmy_mainidx == StateMain) {
				// 选择兵马去征调
				// tip显示道具类型，消耗道具名称、兵种名称
				short[] item = {2, 1, 0};
				int icel = ItemList.getSelectIdx(cmdList_requiArmy);
				String tip = SentenceExtraction
						.getSentenceByTitle(
								345,
								"re_征调消耗",
								new String[][] {
										{
												"道具名",
												Item.getName(requiTool_Ids[item[requiArmyType]]) },
										{
												"数量",
												""
														+ createCountryCanConverSoldierAmounts[requiArmyType][icel] },
										{
												"兵种名",
												Soldier
														.getName(createCountryCanConverSoldiers[requiArmyType][icel]) } });
				UtilAPI.initComBigTip(tip, 0);
				RequiStatus = REQUISTATE_TIP;
				// The tip opens with its second command selected.
				CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
			} else if (requiArmy_mainidx == StateCmd) {
				int idx = CommandList.getSelectIdx(cmdList_requiArmy);
				// Command 0 opens the explanation and command 1 returns to the tool picker.
				if (idx == 0) {
					// 兵马说明
					initIllu(SentenceExtraction.getSentenceByTitle(346, "di_说明征调兵马", (String[][]) null));
					RequiStatus = REQUISTATE_ILLU;
				} else if (idx == 1) {
					CommandList.destroy(cmdList_requiArmy, true);
					return 0;
				}
			}
		}
		return -1;
	}

	/**
	 * 招兵界面的焦点 0 兵马列表 1 命令按钮
	 */
	public static byte requiArmy_mainidx;

	/**
	 * 招兵可转换的兵马范围
	 */
	static short[][] createCountryCanConverSoldiers;

	/**
	 * 可转换兵马的数量
	 */
	static short[][] createCountryCanConverSoldierAmounts;

	public static void drawRequiArmy() {
		UIHandler.drawComSecondUI((short) 2913);
		BaseRes.drawPng(2550, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
		CommandList.draw(
				"requiArmy" ,
						(requiArmy_mainidx == 1) ? true : false,
				true);

		short x0 = ItemList.getPosInfo("requiArmy")[0];
		short y0 = ItemList.getPosInfo("requiArmy")[1];
		short w0 = ItemList.getPosInfo("requiArmy")[2];
		short h0 = ItemList.getPosInfo("requiArmy")[3];
		if (ItemList.getItemNum("requiArmy") <= 0) {
			UtilAPI.drawBox(5, x0, y0, w0, h0);
			//没有兵马可以招募
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(347,
					"di_提示没有兵马", null), x0 + 5, y0 + 10,
					8321219, 0, 0);

		} else {
			UtilAPI.drawBox(5, x0, y0 - 5, w0 + 5, h0 + 10);
			ItemList.drawScroll("requiArmy" , x0 + w0
					- 3, y0, h0);

			// Row pitch is the list's total content height (slot 5) split evenly over the items,
			// less 3 px of gap; e.g. 300 / 5 items gives 57. The item count is above zero on this
			// branch, so the division cannot fail.
			int offsetY = ItemList.getPosInfo("requiArmy")[5]
					/ ItemList.getItemNum("requiArmy") - 3;
			short contentOffsetY = ItemList.getPosInfo("requiArmy")[4];

			// The clip is saved first and restored after the loop, so the caller's clip area is
			// unchanged when this method returns.
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(x0, y0 - 3, w0, h0);
			for (int i = 0; i < ItemList.getItemNum("requiArmy"); i++) {
				int iy = ItemList.getItemPos(
						"requiArmy",  i);
				// Rows that have scrolled fully above the top (bottom edge at or above zero) or
				// start below the visible height are skipped; the clip set above hides any partly
				// visible row.
				if (iy + offsetY - contentOffsetY <= 0
						|| iy - contentOffsetY > h0) {
					continue;
				}

				boolean isChoose = (ItemList.getSelectIdx(
						"requiArmy")  == i)
						&& (requiArmy_mainidx == 0);

				int liWidth = 0;
				UtilAPI.drawButton(x0 + 5, y0 + iy
						- contentOffsetY + offsetY, 10, BOX_W - 15, "", false);
				int liy = y0 - contentOffsetY + iy;
				// 绘制兵图标
				short soldierIdx = createCountryCanConverSoldiers[requiArmyType][i];
				int liIdx = Soldier.getSmallIcon(soldierIdx);
				short icx = UtilAPI.getAsynchronousIcon(liIdx, 1);
				liWidth = BaseRes.getResWidth(icx, 0);
				BaseRes.drawPng(
						icx,
						x0 + 5,
						liy + (offsetY - BaseRes.getResHeight(icx, 0)) / 2,
						0);

				UtilAPI.drawString(Soldier.getName(soldierIdx) + " x "
						+ createCountryCanConverSoldierAmounts[requiArmyType][i],
						x0 + 10 + liWidth, liy + (offsetY - FontH) / 2, 0,
						isChoose ? 8321219
								: 3381657);
				if (isChoose) {
					UtilAPI.drawBox(3, x0, y0 + iy - 3
							- contentOffsetY, w0, offsetY + 6);

				}

			}
			// 恢复裁剪区域
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

	}
	public static void initStore() {
		storeStatus = 0;
		initStoreInfo();
	}

	public static int runStore() {
		switch (storeStatus) {
		case 0:
			return runStoreInfo();
		case 2: // donate --捐献黄金
		{
			int ret = runDonate();
			if (ret == 0) { // 选择--捐献黄金
				donateType = 1;
				storeStatus = 13;

				String tip = SentenceExtraction.getSentenceByTitle(348,
						"di_兑换比例", null)
						+ SentenceExtraction.getSentenceByTitle(1917,
								"di_标题黄金", null) + ":" + Player.getGold();
				// The upper limit counts in units of 10000 copper (slot 22 shows the copper cost
				// as count × 10000), so a subscribable amount of 35000 gives a limit of 3.
				initAdjust(
						0,
						Country.getcanGainSubscribeCoin() / 10000,
						tip,
						SentenceExtraction.getSentenceByTitle(349, "di_数量",
								null));
			} else if (ret == 1) {
				storeStatus = 0; // 返回
				initStoreInfo();
			}
		}
			break;
		case 4: // donate -捐献操作
		{
			int ret = runDonate();
			if (ret == 0) { // 选择--捐献铜钱
				donateType = 0;
				storeStatus = 13;
				String tip = SentenceExtraction.getSentenceByTitle(1919,
						"di_标题铜钱", null)
						+ ":" + Role.getCoin();

				initAdjust(0, Country.getcanSubscribeCoinMax(), tip,
						SentenceExtraction.getSentenceByTitle(349, "di_数量",
								null));
				// Only the copper adjuster starts at 1; the food and gold adjusters keep whatever
				// initial value initAdjust sets.
				setAdjustValue(1);
			} else if (ret == 1) {// 选择 -- 捐献粮食
				donateType = 2;
				storeStatus = 13;

				String tip = SentenceExtraction.getSentenceByTitle(1918,
						"di_标题粮食", null)
						+ ":" + Role.getFood();
				initAdjust(0, Country.getcanSubscribeFoodMax(), tip,
						SentenceExtraction.getSentenceByTitle(349, "di_数量",
								null));
			} else if (ret == 2) { // 选择 -- 返回
				storeStatus = 0;
				initStoreInfo();
			}
		}
			break;
		case 13: // 数量调整界面
		{
			// runAdjust returns -100 for back, 0 for a zero amount, and a positive count to
			// confirm. Any other negative value leaves the state unchanged.
			long ret = runAdjust();
			if (ret == -100) {// 返回
				// Copper and food both came from the same two-item donate menu (state 4), so both
				// return there; gold returns to its own menu (state 2).
				if (donateType == 0) { // 捐献铜钱
					initDonate(donateIllu, new short[] { 5983, 5984, 2547 },
							new String[] { "捐献铜钱", "捐献粮食", "返回" });
					storeStatus = 4;
				} else if (donateType == 2) {
					initDonate(donateIllu, new short[] { 5983, 5984, 2547 },
							new String[] { "捐献铜钱", "捐献粮食", "返回" });
					storeStatus = 4;
				} else if (donateType == 1) { // 捐献黄金
					initDonate(donateIllu, new short[] { 5980, 2547 },
							new String[] { "捐献黄金", "返回" });
					storeStatus = 2;
				}

			} else {
				if (ret == 0) {
					if (donateType == 0) { // 捐献铜钱
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2270, "di_捐献铜钱不能为零",
										null));
					} else if (donateType == 2) {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2271, "di_捐献粮食不能为零",
										null));
					} else if (donateType == 1) { // 捐献黄金
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2272, "di_捐献黄金不能为零",
										null));
					}
				} else if (ret > 0) {
					if (donateType == 0) { // 捐献铜钱
						reqCountryDonateResource(ret, 0, 0);
						String prompt = SentenceExtraction
								.getSentenceByTitle(350, "di_联网捐献铜钱", null);
						storeStatus = 0;
						initStoreInfo();
						UtilAPI.initComConnectTip(prompt);
					} else if (donateType == 2) {
						reqCountryDonateResource(0, ret, 0);
						String prompt = SentenceExtraction
								.getSentenceByTitle(351, "di_联网捐献粮食", null);
						storeStatus = 0;
						initStoreInfo();
						UtilAPI.initComConnectTip(prompt);
					} else if (donateType == 1) { // 捐献黄金
						// A gold donation is not sent right away. The amount is kept here, and the
						// request goes out only after the player confirms in state 22.
						SpeedDonateNum = ret;
						UtilAPI.initComBigTip(SentenceExtraction
								.getSentenceByTitle(
										2303,
										"re_提示快速捐献",
										new String[][] { { "数量",
												"" + SpeedDonateNum },
												{ "铜钱",
														"" + SpeedDonateNum
																* 10000 } }), 0);
						storeStatus = 22;
					}
				}
			}
		}
			break;
		case 22: {
			int ret = UtilAPI.runComTip();
			if (ret == 0) { // 是
				// The amount sent is the confirmed count, still in units of 10000 copper.
				reqCountryDonateResource(0, 0, SpeedDonateNum);
				String prompt = SentenceExtraction.getSentenceByTitle(352,
						"di_联网捐献黄金", null);
				storeStatus = 0;
				initStoreInfo();
				UtilAPI.initComConnectTip(prompt);
			} else if (ret == 1) { // 否
				initDonate(donateIllu, new short[] { 5980, 2547 },
						new String[] { "捐献黄金", "返回" });
				storeStatus = 2;
			}
		}
			break;
		case 17: { // memberrank
			int ret = runMemberRank();
			if (ret == 0) {
				storeStatus = 0;
				initStoreInfo();

			} else if (ret == 1) { // 分配
				// The role name is picked by label tab and list row, so roleNames must have a row
				// for each tab and at least as many names as the "memberrank" list has items.
				String roleName = roleNames[memberRank_labelidx][ItemList
						.getSelectIdx("memberrank")];
				String prompt = SentenceExtraction.getSentenceByTitle(53,
						"di_联网数据请求", null);
				initDonate(prompt, new short[] { 5981, 5982, 2547 },
						new String[] { "分配铜钱", "分配粮食", "返回" });

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						353, "di_联网分配信息", null));
				// The request is sent after the connect tip is shown, so the wait message is
				// already up when the server call begins.
				reqCountryAssignResourceTip(roleName);
			}

		}
			break;
		case 7:
		{
			runStoreTakeAdd();
		}
			break;

		case 9: { // 申请
			int ret = runStoreApply();
			if (ret == 0) {// 返回
				storeStatus = 0;
				initStoreInfo();
			}
		}
			break;
		// States 6 and 19 share one handler. runStoreContri switches on storeStatus again, so the
		// current state picks the sub-step.
		case 6: // 分配捐献
		case 19: { // 分配捐献
			int ret = runStoreContri();
			if (ret == 0) {// 返回
				storeStatus = 17;
			}
		}
			break;
		}
		// Every state returns -1 except state 0, which passes on runStoreInfo's result; the caller
		// learns of other exits only through storeStatus.
		return -1;
	}

	public static void drawStore() {
		switch (storeStatus) {
		case 0:
			drawStoreInfo();
			break;
		case 2: // donate --捐献黄金
			drawDonate((short) 2697);
			break;
		case 22:
			UtilAPI.drawComTip();
			break;
		case 4: // donate -捐献操作
			drawDonate((short) 2694);
			break;
		case 7:
			drawStoreTakeAdd();
			break;
		case 6: // 分配捐献
		case 19:
			drawStoreCountri();
			break;
		case 9:
			drawStoreApply();
			break;
		case 13: // 数量调整接口
			drawAdjust();
			break;
		case 17:
			drawMemberRank();
			break;
		}
	}

	public static int runStoreContri() {
		switch (storeStatus) {
		case 6: {
			int ret = runDonate();
			if (ret == 0) { // 分配铜钱
				donateType = 0;
				String tip = SentenceExtraction.getSentenceByTitle(354,
						"di_可配铜钱", null)
						+ Country.getcanAssignCoin() + "\n"
						+ SentenceExtraction.getSentenceByTitle(355,
								"di_可收铜钱", null)
						+ wantAssignCoin + "\n";
				long canAssign = Country.getcanAssignCoin();
				// The adjuster is capped at the smaller of what the country can assign and what
				// the member may still receive; e.g. 500 assignable and 200 wanted gives 200.
				long max = wantAssignCoin < canAssign ? wantAssignCoin
						: canAssign;
				// Both limits are checked before the adjuster opens, so a cap of zero or less
				// never reaches initAdjust.
				if (wantAssignCoin <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							356, "di_提示分配上限", null));
				} else if (Country.getcanAssignCoin() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							357, "di_提示钱分配上限", null));
				} else {
					storeStatus = 19;
					initAdjust(0, max, tip,
							SentenceExtraction.getSentenceByTitle(349, "di_数量",
									null));
					// The donate menu is destroyed only when leaving for the adjuster; if a tip is
					// shown instead, the menu stays up for another choice.
					CommandList.destroy("donate", true);
				}
			} else if (ret == 1) { // 分配粮食
				donateType = 2;
				String tip = SentenceExtraction.getSentenceByTitle(358,
						"di_可配粮食", null)
						+ Country.getcanAssignFoods() + "\n"
						+ SentenceExtraction.getSentenceByTitle(359,
								"di_可收粮食", null)
						+ wantAssignFood + "\n";
				long canAssign = Country.getcanAssignFoods();
				long max = wantAssignFood < canAssign ? wantAssignFood
						: canAssign;
				if (wantAssignFood <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							360, "di_提示粮食上限", null));
				} else if (Country.getcanAssignFoods() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							361, "di_提示可收上限", null));
				} else {
					storeStatus = 19;
					initAdjust(0, max, tip,
							SentenceExtraction.getSentenceByTitle(349, "di_数量",
									null));
					CommandList.destroy("donate", true);
				}
			} else if (ret == 2) { // 返回
				CommandList.destroy("donate", true);
				return 0;
			}
		}
			break;
		case 19: { // 数量调整界面
			long ret = runAdjust();
			if (ret == -100) {// 返回
				storeStatus = 6;
				// Going back rebuilds the assign menu, since it was destroyed when the adjuster
				// opened.
				initDonate(donateIllu, new short[] { 5981, 5982, 2547 },
						new String[] { "分配铜钱", "分配粮食", "返回" });
			} else if (ret >= 0) {
				if (donateType == 0) {
					// The third argument picks the resource: 0 for copper, 1 for food. donateType
					// uses 0 and 2 for the same two, so the values do not match.
					reqCountryAssignResource(-1, curWantAssignRoleName, 0, ret);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(362, "di_联网分配铜钱", null));
				} else if (donateType == 2) {
					reqCountryAssignResource(-1, curWantAssignRoleName, 1, ret);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(363, "di_联网分配粮食", null));
				}
				// Returns 0 whether or not a request was sent, so runStore moves back to the
				// member list (state 17).
				return 0;
			}
		}
			break;
		}
		return -1;
	}

	public static void drawStoreCountri() {
		switch (storeStatus) {
		case 6:
			drawDonate((short) 2682);
			break;
		case 19:
			drawAdjust();
		}
	}

	public static void initStoreApply() {

		// 铜钱申请、粮食申请 ，理由
		BOX_H = FontH * 3 + 6;
		// The input area is what remains of the content height after the info box, the bottom
		// button row and 20 px of margins.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BOX_H - BH - 20;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		int buttonHeight = UtilAPI.getButtonHeight(11);
		// 三个输入框之间的间距
		int py = (BOX1_H - buttonHeight * 3) / 4;

		// Inputs start just right of the copper label, so all three line up on that label's width;
		// longer food or reason labels could overlap them.
		int coinx = UtilAPI.ComSecondUI_X
				+ 10
				+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1919,
						"di_标题铜钱", null)
						+ ":");
		int py1 = UtilAPI.ComSecondUI_CONTENT_Y + 10 + BOX_H + py;
		// The button row sits 5 px above the panel's bottom edge.
		int buy_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
				- BH;

		String cmds[] = new String[] { "input1", "input2", "input3",
				"sureapply", "applyreturn" };

		// The old "apply" group is destroyed first so that newCmdGroup returns 0 and the buttons
		// are added again in fresh positions.
		CommandList.destroy("apply" , true);

		Command.newCmd(cmds[0], 11, -1, -1, "", BOX_W / 2);
		Command.newCmd(cmds[1], 11, -1, -1, "", BOX_W / 2);
		Command.newCmd(cmds[2], 11, -1, -1, "", BOX_W / 2);
		Command.newCmd(cmds[3], 8, 2841, 2841, "", BW2);
		Command.newCmd(cmds[4], 8, 2547, 2547, "", BW);

		if (CommandList.newCmdGroup("apply" ) == 0) {
			CommandList.addGroupCmd("apply" , cmds[0], (int) coinx,
					py1);
			CommandList.addGroupCmd("apply" , cmds[1], (int) coinx,
					py1 + buttonHeight + py);
			CommandList.addGroupCmd("apply" , cmds[2], (int) coinx,
					py1 + (buttonHeight + py) * 2);
			CommandList.addGroupCmd("apply" , cmds[3],
					UtilAPI.ComSecondUI_X + 5, buy_y);
			CommandList.addGroupCmd("apply" , cmds[4],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 -BW, buy_y);

		}
		// Entered values are cleared each time the apply screen opens.
		apply_coin = apply_food = 0;
		apply_reason = "" ; 
	}

	/*
	 * 返回值说明：
	 * -1：正常 0：关闭
	 */
	public static int runStoreApply(){
		final String coin = BaseInput.getText("coin");
		final String food = BaseInput.getText("food");
		final String reason = BaseInput.getText("reason");
		
		// Digits-only input is accepted, and only when it differs from the stored value, so an
		// unchanged field does not reset the command text each frame. An empty field keeps the
		// previous amount.
		if(coin.equals("") == false && coin.equals(""+apply_coin) == false && BaseUtil.isDigital(coin)){
			// At most the first 9 digits are parsed, so the value stays within 999999999 and fits
			// in an int. For example "12345678901" becomes 123456789.
			apply_coin = BaseUtil.intValue(coin.length()>9?coin.substring(0, 9):coin);
			
			Command.resetDec("coin", ""+apply_coin);
		}
		
		if(food.equals("") == false && food.equals(""+apply_food) == false && BaseUtil.isDigital(food)){
			apply_food = BaseUtil.intValue(food.length()>9?food.substring(0, 9):food);
			Command.resetDec("food", ""+apply_food);
		}
		
		// The reason is only replaced by non-empty text, so clearing the input leaves the old
		// reason in place.
		if(reason.equals("") == false && reason.equals(apply_reason) == false){
			apply_reason = reason;
			Command.resetDec("reason", reason);
		}
		
		// Key 131072 jumps the selection to submit (index 3). Key 262144 jumps it to the last
		// command, which is back.
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("apply", 3);
			BaseInput.clearState();
		}
		else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("apply", CommandList.getCmdNum("apply")-1);
			BaseInput.clearState();
		}			
		
		// A result ending in "2" means the selected command was confirmed. The index follows the
		// order the "apply" group was built in: 0 coin, 1 food, 2 reason, 3 submit, 4 back.
		if(CommandList.run("apply", 3).endsWith("2")){
			final byte idx = CommandList.getSelectIdx("apply");
			if(idx == 0){
				// The limit of 9 characters matches the 9-digit cap used when the text is parsed.
				BaseInput.showText("coin", SentenceExtraction.getSentenceByTitle(364,"di_标题申请铜钱",null), apply_coin+"", 0, 0, 9, 1, false);
			}
			else if(idx == 1){
				BaseInput.showText("food", SentenceExtraction.getSentenceByTitle(365,"di_标题申请粮食",null), apply_food+"", 0, 0, 9, 1, false);
			}
			else if(idx == 2){
				BaseInput.showText("reason", SentenceExtraction.getSentenceByTitle(366,"di_标题申请理由",null), apply_reason, 0, 0, 16, 0, false);
			}
			else if(idx == 3){
				// Only one of coin or food has to be positive; both zero (or negative) shows the
				// empty-request tip and nothing is sent.
				if(apply_coin<=0&&apply_food<=0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(367,"di_提示申请为空",null));
				}
				else if(apply_coin>999999999||apply_food>999999999){
					UtilAPI.initComTip("输入数字过大");
				}
				else if(Country.isHasPermission(10)){
					// The command group is destroyed before the request is sent and 0 is returned,
					// so the caller has to close this screen.
					CommandList.destroy("apply", true);
					reqCountryApplyResource(apply_coin, apply_food, apply_reason);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(369,"di_联网申请资源",null));
					return 0;
				}
				else{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(368,"di_提示不能申请",null));
				}
			}
			else if(idx == 4){
				CommandList.destroy("apply", true);
				return 0;
			}
		}
		
		return -1;
	}
	
	public static void drawStoreApply(){
		UIHandler.drawComSecondUI((short)2703);
			
		final int start_x = UtilAPI.ComSecondUI_X+5;
		final int start_y = UtilAPI.ComSecondUI_CONTENT_Y+5;
		// This centres text vertically in a row of button height 11. For example, a height of 30
		// with FontH 20 gives an offset of 5.
		final int fontDelta = (UtilAPI.getButtonHeight(11)-FontH)/2;

		UtilAPI.drawBox(5, start_x, start_y, BOX_W, BOX_H);
		

		String title = SentenceExtraction.getSentenceByTitle(370,"di_还可分配",null);
		UtilAPI.drawString(title, start_x+5, start_y, 0, 8321219);
		
		title = SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getwantAssignCoin();
		UtilAPI.drawString(title, start_x+5, start_y+FontH, 0, 8321219);
		
		title = SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getwantAssignFood();
		UtilAPI.drawString(title, start_x+5, start_y+FontH*2, 0, 8321219);
		
		UtilAPI.drawBox(5, start_x, start_y+BOX_H+5, BOX_W, BOX1_H);

		CommandList.draw("apply", true, true);
		
		int cmd_x = CommandList.getGroupCmdPosX("apply", "input1");
		int cmd_y = CommandList.getGroupCmdPosY("apply", "input1");
		title = SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":";
		UtilAPI.drawString(title, start_x+5, cmd_y+fontDelta, 0, 13421772);
		title = apply_coin + "";
		UtilAPI.drawString(title, cmd_x+5, cmd_y+fontDelta, 0, 15204202);
		
		cmd_y = CommandList.getGroupCmdPosY("apply", "input2");
		title = SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":";
		UtilAPI.drawString(title, start_x+5, cmd_y+fontDelta, 0, 13421772);
		title = apply_food + "";
		UtilAPI.drawString(title, cmd_x+5, cmd_y+fontDelta, 0, 15204202);
		
		cmd_y = CommandList.getGroupCmdPosY("apply", "input3");
		title = SentenceExtraction.getSentenceByTitle(371,"di_理由",null);
		UtilAPI.drawString(title, start_x+5, cmd_y+fontDelta, 0, 13421772);
		// apply_reason must be non-null here, because equals is called on it directly.
		if(apply_reason.equals("") == false)
			UtilAPI.drawStringInLine(apply_reason, cmd_x+5, cmd_y+fontDelta, BOX_W/2-10, 15204202);
	}
	
	public static void initStoreTakeAdd(){
		final String[] commands = {"takeadd",//领取援助
								"takeadd_return"};//返回
		BOX_W = UtilAPI.ComSecondUI_W-10;
		BOX1_H = FontH*3+6;
		// Layout: the lower box holds three text lines plus 6 pixels, and the upper box takes the
		// remaining content height after that box, one button row and 20 pixels of margins.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H-BOX1_H-BH-20;
	
		CommandList.destroy("takeadd", true);
		
		Command.newCmd(commands[0], 8, 2698, 2698, "", BW2);
		Command.newCmd(commands[1], 8, 2547, 2547, "", BW);
		
		// Buttons are placed only when newCmdGroup returns 0. The group was destroyed just above,
		// so each init rebuilds it.
		if(CommandList.newCmdGroup("takeadd") == 0){
			final int start_x = UtilAPI.ComSecondUI_X+5;
			final int start_y = UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-BH-5;

			CommandList.addGroupCmd("takeadd", commands[0], start_x, start_y);
			CommandList.addGroupCmd("takeadd", commands[1], start_x+BOX_W-BW, start_y);
		}
		
		
		InfoPanel.destroy("takeadd");
		InfoPanel.newInfoPanel("takeadd", new short[]{(short)(UtilAPI.ComSecondUI_X+5), 
			(short)(UtilAPI.ComSecondUI_CONTENT_Y+5), (short)BOX_W, (short)BOX_H});
						
		// The return value is ignored. The panel height is set to the box height, not to the
		// measured text height.
		SentenceExtraction.getSentenceByTitle(372,"di_说明国家援助",null);
		int infoH = BOX_H;

		InfoPanel.setSize("takeadd", BOX_W, infoH);
		
		takeAdd_mainidx = 1;
		
	}
	
	static byte takeAdd_mainidx;//0：信息面板 1：菜单
	public static int runStoreTakeAdd(){
		// Focus goes back to the menu when the panel reports 2, or when the content height (index
		// 7) is smaller than the visible height (index 3), meaning there is nothing to scroll.
		if(InfoPanel.run("takeadd", takeAdd_mainidx==0?3:2) == 2
				|| (InfoPanel.getPosInfo("takeadd")[7] < InfoPanel.getPosInfo("takeadd")[3])){
			takeAdd_mainidx = 1;
		}
		
		// Key 1 moves focus into the info panel only when the text is taller than the panel.
		// takeAdd_mainidx is 0 for the panel and 1 for the menu.
		if(takeAdd_mainidx == 1 && BaseInput.isSingleKeyPressed(1)
				&& InfoPanel.getPosInfo("takeadd")[7] > InfoPanel.getPosInfo("takeadd")[3]){
			takeAdd_mainidx = 0;
			BaseInput.clearState();
		}
		
		if(BaseInput.isSingleKeyPressed(131072)){
			takeAdd_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("takeadd", 0);
			BaseInput.clearState();
		}
		else if(BaseInput.isSingleKeyPressed(262144)){
			takeAdd_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("takeadd", CommandList.getCmdNum("takeadd")-1);
			BaseInput.clearState();
		}			
		
		// The menu gets mode 3 only while it has focus. Otherwise it runs in mode 2, alongside the
		// panel.
		if(CommandList.run("takeadd", takeAdd_mainidx==1?3:2).endsWith("2")){
			final byte idx = CommandList.getSelectIdx("takeadd");
			if(idx == 0){
				// Claiming is blocked only when both the coin and food subsidies are 0 or less.
				if(Country.getcanGainSubsidyCoin() <= 0 && Country.getcanGainSubsidyFood() <= 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(374,"di_提示没有援助",null));
				}
				else{
					// After a claim request, the screen goes straight back to the store info
					// screen (status 0) without waiting for the reply.
					CommandList.destroy("takeadd", true);
					reqCountryGetSubsidy(0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(373,"di_联网领取援助",null));
					storeStatus = 0;
					initStoreInfo();
				}
			}
			else if(idx == 1){
				CommandList.destroy("takeadd", true);
				storeStatus = 0;
				initStoreInfo();
			}
		}
		
		// This always returns -1. Leaving this screen is done by changing storeStatus, not through
		// the return value.
		return -1;
	}
	
	public static void drawStoreTakeAdd(){
		final int start_x = UtilAPI.ComSecondUI_X+5;
		final int start_y = UtilAPI.ComSecondUI_CONTENT_Y+5;
		String illu;
		String title;
		final short pos_showH = InfoPanel.getPosInfo("takeadd")[5];
		
		UIHandler.drawComSecondUI((short)2698);
				
		UtilAPI.drawBox(5, start_x, start_y, BOX_W, BOX_H);
		InfoPanel.drawScroll("takeadd", start_x+BOX_W-5, start_y+3, BOX_H-6);
		illu = SentenceExtraction.getSentenceByTitle(372,"di_说明国家援助",null);
		BasePaint.setColor(UIHandler.SysFontColor[2]);
		// The text is drawn shifted up by the scroll offset (pos index 5) and clipped to the box.
		BasePaint.drawStringRect(illu, start_x+5, start_y+5-pos_showH, start_x+5, start_y+5, BOX_W-15, BOX_H-10);
		UtilAPI.drawBox(5, start_x, start_y+BOX_H+5, BOX_W, BOX1_H);
		title = SentenceExtraction.getSentenceByTitle(375,"di_还可援助",null);
		UtilAPI.drawString(title, start_x+5, start_y+BOX_H+5, 0, 13421772);
		title = SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getcanGainSubsidyCoin();
		UtilAPI.drawString(title, start_x+5, start_y+BOX_H+5+FontH, 0, 13421772);
		title = SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getcanGainSubsidyFood();
		UtilAPI.drawString(title, start_x+5, start_y+BOX_H+5+FontH*2, 0, 13421772);

		CommandList.draw("takeadd", takeAdd_mainidx==1, false);
	}
	
	public static void initStoreInfo(){
		final String[] commands = {"speeddo",//黄金捐献
								"distri",//分配（国王丞相大都督）
								"apply",//申请资源
								"donate",//捐助国库
								"add",//领援助
								"return"//返回
								};
		BOX_W = UtilAPI.ComSecondUI_W-10;
		// Two button rows sit under the box, so twice BH plus 20 pixels of margins is taken from
		// the content height.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H-20-BH*2;
		BOX1_H = BOX_H - FontH*2 - 10;
		CommandList.destroy("storeinfo", true);
		
		Command.newCmd(commands[0], 8, 2697, 2697, "", BW2);
		Command.newCmd(commands[1], 8, 2682, 2682, "", BW2);
		Command.newCmd(commands[2], 8, 2703, 2703, "", BW2);
		Command.newCmd(commands[3], 8, 2694, 2694, "", BW2);
		Command.newCmd(commands[4], 8, 2688, 2688, "", BW2);
		Command.newCmd(commands[5], 8, 2547, 2547, "", BW2);
		
		if(CommandList.newCmdGroup("storeinfo") == 0){
			final int start_x = UtilAPI.ComSecondUI_X+5;
			final int start_y = UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-BH*2-10;
			final int start_y2 = UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-BH-5;
			// delta is the equal gap between three buttons of width BW2 across the panel width.
			// For example, a width of 250 with BW2 70 gives (240-210)/2 = 15.
			final int delta = (UtilAPI.ComSecondUI_W-10-BW2*3)/2;
			
			// The selection index follows the order buttons are added, not the array order: 0
			// donate, 1 distri, 2 apply, 3 speeddo, 4 add, 5 return.
			CommandList.addGroupCmd("storeinfo", commands[3], start_x, start_y);
			CommandList.addGroupCmd("storeinfo", commands[1], start_x+BW2+delta, start_y);
			CommandList.addGroupCmd("storeinfo", commands[2], start_x+(BW2+delta)*2, start_y);
			
			CommandList.addGroupCmd("storeinfo", commands[0], start_x, start_y2);
			CommandList.addGroupCmd("storeinfo", commands[4], start_x+BW2+delta, start_y2);
			CommandList.addGroupCmd("storeinfo", commands[5], start_x+(BW2+delta)*2, start_y2);
		}
		
		
		InfoPanel.destroy("storeinfo");
		InfoPanel.newInfoPanel("storeinfo", new short[]{(short)(UtilAPI.ComSecondUI_X+5), 
			(short)(UtilAPI.ComSecondUI_CONTENT_Y+15+FontH*2), (short)BOX_W, (short)(BOX1_H-10)});
							
		storeInfo_illu = SentenceExtraction.getSentenceByTitle(376,"di_说明国库",null);
		final int infoH = UtilAPI.getStringInRectHeight(storeInfo_illu, BOX_W-20);

		InfoPanel.setSize("storeinfo", BOX_W, infoH);
		storeInfo_mainidx = 1;
	}
	static byte storeInfo_mainidx;//0：信息面板 1：菜单
	public static int runStoreInfo(){
		if(InfoPanel.run("storeinfo", storeInfo_mainidx==0?3:2) == 2
				|| InfoPanel.getPosInfo("storeinfo")[3] >= InfoPanel.getPosInfo("storeinfo")[7]){
			storeInfo_mainidx = 1;
		}
		
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("storeinfo", CommandList.getCmdNum("storeinfo")-1);
			BaseInput.clearState();
		}
		
		if(CommandList.run("storeinfo", storeInfo_mainidx==1?3:2).endsWith("2")){
			final byte idx = CommandList.getSelectIdx("storeinfo");
			// Index 3 is the speeddo (gold donation) button, and it needs role level 30 or higher.
			if(idx == 3){
				if(Role.getLevel() < 30){
					UtilAPI.setIsTip(true);
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(377,"di_提示君主捐献",null), 1);
				}
				else{
					initDonate(
							SentenceExtraction.getSentenceByTitle(378,"di_国库资源",null)+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getCountryCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getCountryFood()+"\n"
							+"【"+SentenceExtraction.getSentenceByTitle(352,"di_联网捐献黄金",null)+"】\n"
							+SentenceExtraction.getSentenceByTitle(379,"di_捐献比例",null)+SentenceExtraction.getSentenceByTitle(380,"di_捐献剩余",null)+"\n"
							+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getcanGainSubscribeCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getcanGainSubscribeFood()
							, 
							new short[]{5980, 2547}, 
							new String[]{"使用黄金捐献", "返回"});
					storeStatus = 2;
				}
			}
			else if(idx == 1){
				final String duty = Country.getDutyName(Role.getCountryDuty());			
				// Distribution is open only to the three duties named here, compared by their
				// display sentence.
				if(duty.equals(SentenceExtraction.getSentenceByTitle(330,"di_国王",null)) == false
						&& duty.equals(SentenceExtraction.getSentenceByTitle(381,"di_丞相",null)) == false
						&& duty.equals(SentenceExtraction.getSentenceByTitle(382,"di_大都督",null)) == false){
					
					UtilAPI.setIsTip(true);
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(383,"di_提示多多努力",null), 1);
				}
				else{
					initMemberRank();
					setMemberRankTab(1);
					
					storeStatus = 17;
				}
			}
			else if(idx == 2){
				initStoreApply();
				storeStatus = 9;
			}
			else if(idx == 0){
				if(Role.getLevel() < 30){
					UtilAPI.setIsTip(true);
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(377,"di_提示君主捐献",null), 1);
				}
				else{
					initDonate(
							SentenceExtraction.getSentenceByTitle(378,"di_国库资源",null)+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getCountryCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getCountryFood()+"\n"
							+SentenceExtraction.getSentenceByTitle(384,"di_个人资源",null)+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Role.getCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Role.getFood()+"\n"
							+SentenceExtraction.getSentenceByTitle(380,"di_捐献剩余",null)+"\n"
							+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getcanGainSubscribeCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getcanGainSubscribeFood()+"\n"
							+SentenceExtraction.getSentenceByTitle(385,"di_您还可捐",null)+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getcanSubscribeCoinMax()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getcanSubscribeFoodMax()+"\n"
							, 
							new short[]{5983, 5984, 2547}, 
							new String[]{"捐献铜钱", "捐献粮食", "返回"});
					storeStatus = 4;
				}
			}
			else if(idx == 4){
				initStoreTakeAdd();
				storeStatus = 7;
			}
			else if(idx == 5){
				// Return releases every command and list, not just this group, and the caller
				// closes the screen when 0 is returned.
				storeInfo_illu = null;
				
				Command.destroy();
				CommandList.destroy();
				return 0;
			}
		}
		
		return -1;
	}

	// 国家城池数据
	static byte city_mainidx;

	public static void drawStoreInfo() {
		UIHandler.drawComSecondUI((short) 2689);

		int panelX = UtilAPI.ComSecondUI_X + 5;
		int panelY = UtilAPI.ComSecondUI_CONTENT_Y + 5;

		UtilAPI.drawBox(5, panelX, panelY, BOX_W, BOX_H);

		String coinText = SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱",
				(String[][]) null) + ":" + Country.getCountryCoin();
		int textX = panelX + 5;
		int textY = panelY + 10;
		int textColor = 8321219;

		UtilAPI.drawStokeText(coinText, textX, textY, textColor, 0, 0);
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食",
				(String[][]) null) + ":" + Country.getCountryFood(), textX, textY + FontH, textColor, 0, 0);
		UtilAPI.drawButton(textX, textY + FontH * 2, 10, BOX_W - 15, "", false);

		int contY = panelY + (FontH * 2 + 10);
		// Element 5 of the panel position info is the scroll offset; the text moves up by it while
		// its clip stays fixed.
		short scrollOffset = InfoPanel.getPosInfo("storeinfo")[5];

		InfoPanel.drawScroll("storeinfo", panelX + BOX_W - 7, contY + 3, BOX1_H - 6);
		BasePaint.setColor(3328089);

		storeInfo_illu = SentenceExtraction.getSentenceByTitle(376, "di_说明国库",
				(String[][]) null);
		BasePaint.drawStringRect(storeInfo_illu, textX, contY + 5 - scrollOffset, textX, contY + 5, BOX_W - 10,
				BOX1_H - 10);
		CommandList.draw("storeinfo", storeInfo_mainidx == 1, false);
	}

	public static void initCity() {
		String[] cmds = { "up", "page", "down", "return" };
		int panelX = UtilAPI.ComSecondUI_X + 5;
		int panelY = (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		// Even gap between the four buttons across the panel width less 10, e.g. width 240 and BW
		// 50 gives (230 - 200) / 3 = 10.
		int spacing = ((UtilAPI.ComSecondUI_W - 10) - BW * 4) / 3;

		int resH = BaseRes.getResHeight(1876, 0);
		// Content area below the tab strip image: x, y, width and height, with y and height
		// shifted by that image's height.
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + resH + 5), (short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - resH - 10) };

		Command.destroy();
		CommandList.destroy("city", true);

		Command.newCmd(cmds[0], 8, 2612, 2612, "", BW);
		Command.newCmd(cmds[1], 8, -1, -1, "0/0", BW);
		Command.newCmd(cmds[2], 8, 2617, 2617, "", BW);
		Command.newCmd(cmds[3], 8, 2547, 2547, "", BW);
		// Buttons are placed only when the group was newly created (0 return), so an existing
		// layout is not added twice.
		if (CommandList.newCmdGroup("city") == 0) {
			CommandList.addGroupCmd("city", cmds[0], panelX, panelY);
			CommandList.addGroupCmd("city", cmds[1], panelX + BW + spacing, panelY);
			CommandList.addGroupCmd("city", cmds[2], panelX + (BW + spacing) * 2, panelY);
			CommandList.addGroupCmd("city", cmds[3], panelX + (BW + spacing) * 3, panelY);
		}

		LablePanel.destory("city");
		LablePanel.newLablePanel("city", new short[] { (short) UtilAPI.ComSecondUI_X,
				(short) UtilAPI.ComSecondUI_CONTENT_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H });

		short[][] labelRes = { { 2159, 2153 }, { 2231, 2230 }, { 2243, 2242 }, { 2237, 2236 }, { 2163, 2157 },
				{ 2241, 2240 } };
		for (int i = 0; i < labelRes.length; i++) {
			LablePanel.addTab("city", labelRes[i], "");
		}

		ItemList.destroy("city");
		ItemList.newItemList("city", new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (SecondContPos[1]), (short) (UtilAPI.ComSecondUI_W - 15),
				(short) (SecondContPos[3] - 5 - BH) });
		// Focus starts on the command row (1); 0 means the item list has focus. A label index of
		// -1 never equals a real tab, so the first runCity loads tab content.
		city_mainidx = 1;
		city_labelidx = -1;
	}

	public static int getCityLabelIdx() {
		return LablePanel.getSelectIdx("city");
	}

	public static void setCityLabelIdx(int index) {
		// Resetting to -1 makes the next runCity see a tab change and reload the list for the new
		// index.
		city_labelidx = -1;
		LablePanel.setSelectIdx("city", index);
	}

	// returns 0 when the city panel is closed, -1 otherwise
	public static int runCity() {
		String ret = "";
		int nTrade = -1;
		boolean posUp = false;
		byte labelidx = city_labelidx;
		LablePanel.run("city", 3);
		// The previous tab is saved before LablePanel.run so that a tab switch can be detected in
		// the same frame.
		city_labelidx = (byte) LablePanel.getSelectIdx("city");
		// A changed tab rebuilds the list. Cached names for that tab are shown at once; otherwise
		// the list is left empty and page 1 is requested, and drawCity shows the waiting text
		// until city_isreq changes.
		if (labelidx != city_labelidx) {
			ItemList.delAllItem("city");
			// cityNames is indexed by tab, so it must hold at least as many rows as the six tabs
			// added in initCity.
			if (cityNames != null && cityNames[city_labelidx] != null) {
				int panelX = UtilAPI.ComSecondUI_X + 5;
				int panelY = (SecondContPos[1]);
				int width = 0, height = 0;

				width = (UtilAPI.ComSecondUI_W - 15);
				height = (SecondContPos[3] - 5 - BH);
				short[] recPos = { (short) panelX, (short) panelY, (short) (width), (short) (height) };
				ItemList.destroy("city");
				ItemList.newItemList("city", recPos);
				for (int i = 0; i < cityNames[city_labelidx].length; i++) {
					ItemList.addItem("city", 60);
				}
				// pages_City[tab] holds {total pages, current page}; the page button shows them as
				// "current/total", e.g. "2/5".
				Command.resetDec("page", pages_City[city_labelidx][1] + "/" + pages_City[city_labelidx][0]);
			} else {
				int panelX = UtilAPI.ComSecondUI_X + 5;
				int panelY = (SecondContPos[1]);
				int width = 0, height = 0;

				width = (UtilAPI.ComSecondUI_W - 15);
				height = (SecondContPos[3] - 5 - BH);
				short[] recPos = { (short) panelX, (short) panelY, (short) (width), (short) (height) };
				ItemList.destroy("city");
				ItemList.newItemList("city", recPos);

				city_isreq = 0;
				reqCityList(city_labelidx, 1);
			}
			BaseInput.clearText("compage");
		} else {
			int nButton = UtilAPI.runButtonSelect();
			if (nButton == 0) {
				// Pressing up on the first command moves focus from the command row into the item
				// list.
				if (city_mainidx == 1 && CommandList.getSelectIdx("city") == 0
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
					city_mainidx = 0;
					BaseInput.clearState();
				}
				// This key always hands focus back to the command row and selects its last
				// command, "return".
				if (BaseInput.isSingleKeyPressed(262144)) {
					city_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("city", CommandList.getCmdNum("city") - 1);
					BaseInput.clearState();
				}
				ret = CommandList.run("city", city_mainidx == 1 ? 3 : 2);
				if (ret.endsWith("2")) {
					BaseInput.clearState();
					posUp = true;
				} else if (ret.endsWith("1")) {
					city_mainidx = 1;
				}
				nButton = UtilAPI.runButtonSelect();
				if (nButton == 0) {
					nTrade = ItemList.runItemList("city", city_mainidx == 0 ? 3 : 2);
					if (ItemList.getItemNum("city") == 0 && city_mainidx == 0) {
						city_mainidx = 1;
					} else if (nTrade != -1) {
						// An index equal to the item count means focus moved past the last item,
						// so it returns to the command row; values of -100 or less keep focus on
						// the list, and values of 10000 or more also act as a confirm.
						if (nTrade == ItemList.getItemNum("city")) {
							city_mainidx = 1;
						} else if (nTrade <= -100) {
							city_mainidx = 0;
						} else if (nTrade >= 10000) {
							city_mainidx = 0;
							posUp = true;
						}
					}
				}
			}
			String page = BaseInput.getText("compage");
			if (!page.equals("") && BaseUtil.isDigital(page)) {
				// Typed page numbers are ignored when they equal the current page or fall outside
				// 1..total, so no request is sent for them.
				if (pages_City != null && pages_City[city_labelidx] != null && !page.equals("" + pages_City[city_labelidx][1])) {
					int inputPage = BaseUtil.intValue(page);
					if (inputPage >= 1 && inputPage <= pages_City[city_labelidx][0]) {
						ItemList.delAllItem("city");
						city_isreq = 0;
						reqCityList(city_labelidx, inputPage);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(386,
								"di_联网翻页中", (String[][]) null));
						BaseInput.clearText("compage");
					}
				}
			}
			if (nButton == 2 || posUp) {
				if (city_mainidx == 1) {
					int selIdx = CommandList.getSelectIdx("city");
					if (selIdx == 0) {
						// Before any page data has arrived the current page counts as 1, so "up"
						// does nothing.
						short cur = pages_City != null ? pages_City[city_labelidx][1] : 1;
						if (cur > 1) {
							ItemList.delAllItem("city");
							city_isreq = 0;
							reqCityList(city_labelidx, cur - 1);
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(386,
									"di_联网翻页中", (String[][]) null));
							BaseInput.clearText("compage");
						}
					} else if (selIdx == 1) {
						BaseInput.showText(
								"compage",
								SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null),
								"" + pages_City[city_labelidx][1], 0, 1, 5, 1, false);
					} else if (selIdx == 2) {
						// "down" requests the next page only while the current page is below the
						// total.
						if (pages_City != null && pages_City[city_labelidx][1] < pages_City[city_labelidx][0]) {
							ItemList.delAllItem("city");
							city_isreq = 0;
							reqCityList(city_labelidx, pages_City[city_labelidx][1] + 1);
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(386,
									"di_联网翻页中", (String[][]) null));
							BaseInput.clearText("compage");
						}
					} else if (selIdx == 3) {
						// Clearing the cache on leaving forces the next visit to request the city
						// lists again.
						cityNames = null;
						return 0;
					}
				} else if (city_mainidx == 0) {
					int index = ItemList.getSelectIdx("city");
					// Info type 1 is requested only when the city belongs to someone other than
					// the role and the role holds no fief in it; otherwise type 0.
					CityManager.reqCityInfo(!cityOwner[city_labelidx][index].equals(Role.getName())
							&& Fief.getFiefs(cityNames[city_labelidx][index]).length <= 0 ? 1 : 0, -1L,
							cityNames[city_labelidx][index]);
					CityManager.setReqCityInfoType(1);
					CityManager.setReqCityInfoExport((byte) 1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(387,
							"di_联网城池信息", (String[][]) null));
					situStatus = 18;
					CityManager.setCityIsShow(0);
				}
			}
		}

		return -1;
	}

	public static void drawCity() {
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2687, false);

		LablePanel.draw("city");

		int ItemX = UtilAPI.ComSecondUI_X + 5;
		int ItemY = ItemList.getPosInfo("city")[1];
		int ItemH = ItemList.getPosInfo("city")[3];
		int ItemW = UtilAPI.ComSecondUI_W - 15 - 3;

		if (ItemList.getItemNum("city") != 0 && city_isreq != 0) {
			UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 2,
					(UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H) - BH - (BH / 2) + 2, 10,
					UtilAPI.ComSecondUI_W - 4, "", false);
			ItemList.drawScroll("city", ItemX + ItemW + 3, ItemY + 3, ItemH - 6);

			int scrollY = ItemList.getPosInfo("city")[4];
			// Row height is the total content height split evenly over the items, minus a 3-pixel
			// gap. This is only reached when the item count is non-zero, so the division cannot be
			// by zero.
			int itemH = (ItemList.getPosInfo("city")[5] / ItemList.getItemNum("city")) - 3;

			int[] bound = BasePaint.getClip();
			BasePaint.setClip(ItemX, ItemY - 3, ItemW, ItemH);

			for (int i = 0; i < ItemList.getItemNum("city"); i++) {
				int itemY = ItemList.getItemPos("city", i);
				// Rows lie in list-content coordinates; subtracting the scroll offset maps them to
				// the viewport, and rows fully above or below the clipped area are skipped instead
				// of drawn.
				if (itemY + itemH - scrollY <= 0 || itemY - scrollY > ItemH) {
					continue;
				}
				boolean sel = city_mainidx == 0 && ItemList.getSelectIdx("city") == i;
				String itemName;
				UtilAPI.drawBox(5, ItemX, ItemY + itemY - scrollY, ItemW, itemH);

				short iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(cityTypes[city_labelidx][i]), 0);
				int iconW = BaseRes.getResWidth(iconId, 0);
				BaseRes.drawPng(iconId, ItemX + 5,
						ItemY + itemY - scrollY + (itemH - BaseRes.getResHeight(iconId, 0)) / 2, 0);

				itemName = valneRen.data.City.getTypeName(cityTypes[city_labelidx][i]).substring(0, 1);
				itemName = cityNames[city_labelidx][i] + "(" + itemName + " " + cityCoorXs[city_labelidx][i] + "," + cityCoorYs[city_labelidx][i]
						+ ")";
				UtilAPI.drawString(itemName, ItemX + 10 + iconW, ItemY + itemY - scrollY, 0, 13421772);
				itemName = SentenceExtraction.getSentenceByTitle(192, "di_城主", (String[][]) null)
						+ cityOwner[city_labelidx][i];
				UtilAPI.drawString(itemName, ItemX + 10 + iconW, ItemY + itemY - scrollY + 18, 0,
						6280918);
				itemName = SentenceExtraction
						.getSentenceByTitle(388, "di_封地数", (String[][]) null) + cityFiefNum[city_labelidx][i]
						+ "/" + cityFiefMax[city_labelidx][i];
				UtilAPI.drawString(itemName, ItemX + 10 + iconW, ItemY + itemY - scrollY + 36, 0, 3381657);

				if (sel) {
					UtilAPI.drawBox(3, ItemX - 2, ItemY + itemY - scrollY - 3, ItemW - 6, itemH + 6);
				}
			}

			BasePaint.setClip(bound[0], bound[1], bound[2], bound[3]);
		} else {
			UtilAPI.drawBox(5, ItemX, ItemY, UtilAPI.ComSecondUI_W - 10, ItemH);
			UtilAPI.drawStokeText(
					city_isreq == -1 ? SentenceExtraction.getSentenceByTitle(5, "di_列表为空",
							(String[][]) null) : SentenceExtraction.getSentenceByTitle(1683,
							"di_联网请求内容", (String[][]) null), ItemX + 5, ItemY + 10, 8321219, 0, 0);
		}

		CommandList.draw("city", city_mainidx == 1, false);
	}

	public static void initTech() {
		techStatus = 0;
		initTechInfo();
	}

	/**
	 * Tech states: 0 info page, 2 donate choice, 4 amount entry, 6 confirm donation, 5 confirm
	 * point add. Every state returns -1; only runTechInfo can return anything else.
	 */
	public static int runTech() {
		if (techStatus == 0) {
			return runTechInfo();
		} else if (techStatus == 2) {
			int ret = runDonate();
			if (ret == 0) {
				if (Role.getCoin() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(389, "di_没有铜钱", (String[][]) null));
				} else {
					// Copper donations are capped at the country's current allowance instead of
					// the role's full coin.
					long max = Country.getcanAddCouExpCoin();
					initAdjust(0L, max, SentenceExtraction.getSentenceByTitle(2263, "di_铜钱积分", (String[][]) null)
							+ SentenceExtraction.getSentenceByTitle(2264, "di_拥有铜钱", (String[][]) null) + Role.getCoin(),
							SentenceExtraction.getSentenceByTitle(349, "di_数量", (String[][]) null));
					techStatus = 4;
					donateType = 0;
				}
			} else if (ret == 1) {
				if (Player.getGold() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(215, "di_提示没有黄金", (String[][]) null));
				} else {
					initAdjust(0L, Player.getGold(), SentenceExtraction.getSentenceByTitle(390, "di_黄金积分", (String[][]) null)
							+ SentenceExtraction.getSentenceByTitle(391, "di_拥有黄金", (String[][]) null) + Player.getGold(),
							SentenceExtraction.getSentenceByTitle(349, "di_数量", (String[][]) null));
					techStatus = 4;
					donateType = 1;
				}
			} else if (ret == 2) {
				CommandList.destroy("donate", true);
				techStatus = 0;
				initTechInfo();
			}
		} else if (techStatus == 4) {
			long num = runAdjust();
			// -100 from the amount editor means cancel and returns to the donate choice; values of
			// 0 or more are the chosen amount.
			if (num == -100) {
				techStatus = 2;
				initDonate(donateIllu, new short[] { 5983, 5980, 2547 }, new String[] { "捐献铜钱", "捐献黄金",
						"返回" });
			} else if (num >= 0) {
				donateNum = num;
				if (donateType == 0) {
					// Copper converts at 100 per point, e.g. 250 copper shows 2 points; integer
					// division drops the remainder.
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(392, "re_提示铜钱积分", new String[][] { { "数量1", "" + donateNum },
							{ "积分", donateNum / 100 + "" } }), 0);
				} else {
					// Gold converts the other way, 100 points per gold, e.g. 3 gold shows 300
					// points.
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(393, "re_提示黄金积分", new String[][] { { "数量1", "" + donateNum },
							{ "积分", donateNum * 100 + "" } }), 0);
				}
				techStatus = 6;
			}
		} else if (techStatus == 6) {
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				// The amount is cut to int for the request, so a long above Integer.MAX_VALUE
				// would not keep its value.
				reqCountryDonateIntegral(donateType, (int) donateNum);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(394, "di_联网捐献积分", (String[][]) null));
				techStatus = 2;
				initDonate(donateIllu, new short[] { 5983, 5980, 2547 }, new String[] { "捐献铜钱", "捐献黄金",
						"返回" });
			} else if (ret == 1) {
				techStatus = 2;
				initDonate(donateIllu, new short[] { 5983, 5980, 2547 }, new String[] { "捐献铜钱", "捐献黄金",
						"返回" });
			}
		} else if (techStatus == 5) {
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				// Only the grand commander, chancellor or king may add tech points; duties are
				// matched by their display names. Either way the state goes back to the info page.
				if (!Country.getDutyName(Role.getCountryDuty()).equals(
						SentenceExtraction.getSentenceByTitle(382, "di_大都督", (String[][]) null))
						&& !Country.getDutyName(Role.getCountryDuty()).equals(
						SentenceExtraction.getSentenceByTitle(381, "di_丞相", (String[][]) null))
						&& !Country.getDutyName(Role.getCountryDuty()).equals(
								SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][]) null))) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(396, "di_提示国王加点", (String[][]) null));
				} else {
					reqPointAdd(techAddType, 1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(395, "di_联网科技加点", (String[][]) null));
				}
				techStatus = 0;
			} else if (ret == 1) {
				techStatus = 0;
			}
		}
		return -1;
	}

	public static void drawTech() {
		if (techStatus == 0) {
			drawTechInfo();
		} else if (techStatus == 2) {
			drawDonate((short) 2693);
		} else if (techStatus == 4) {
			drawAdjust();
		} else if (techStatus == 5) {
			UtilAPI.drawComTip();
		} else if (techStatus == 6) {
			UtilAPI.drawComTip();
		}
	}

	@SuppressWarnings("unused")
	private static void initMinsheng() {
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		reqMinshengInfo(Country.getId(), Country.getName());
		minshengStatus = 0;
	}

	@SuppressWarnings("unused")
	private static int runMinsheng() {
		if (minshengStatus == 0) {
			if (UtilAPI.runComTip() >= 0) {
				return 0;
			}
			// A response time of zero means no reply has arrived since the request, because
			// reqMinshengInfo resets it.
			if (!(respMinshengInfo_time_pre > 0)) {
				return -1;
			}
			minshengInfo = respMinshengInfo;
			UIHandler.initIllu(minshengInfo, (short) 2659, null, 0);
			minshengStatus = 1;
		} else if (minshengStatus == 1) {
			if (UIHandler.runIllu() == 0) {
				return 0;
			}
		}
		return -1;
	}

	@SuppressWarnings("unused")
	private static void drawMinsheng() {
		if (minshengStatus == 0) {
			UtilAPI.drawComTip();
		} else if (minshengStatus == 1) {
			UIHandler.drawIllu();
		}
	}

	public static void reqMinshengInfo(long c_id, String c_name) {
		reqMinshengInfo_time_pre = BaseUtil.getCurTime();
		// Clearing the response time before sending lets runMinsheng tell a fresh reply from an
		// older one.
		respMinshengInfo_time_pre = 0;
		BaseIO.openDos("REQ_COUNTRY_LIVELIHOOD_INFO");
		// A non-negative id selects the country by id with mode byte 0; otherwise mode byte 1
		// sends the name.
		if (c_id >= 0) {
			BaseIO.writeByte("REQ_COUNTRY_LIVELIHOOD_INFO", (byte) 0);
			BaseIO.writeLong("REQ_COUNTRY_LIVELIHOOD_INFO", c_id);
		} else {
			BaseIO.writeByte("REQ_COUNTRY_LIVELIHOOD_INFO", (byte) 1);
			BaseIO.writeUTF("REQ_COUNTRY_LIVELIHOOD_INFO", c_name);
		}
		byte[] infos = BaseIO.dos2DataArray("REQ_COUNTRY_LIVELIHOOD_INFO");
		BaseIO.closeDos("REQ_COUNTRY_LIVELIHOOD_INFO");
		PacketBuffer.addSendPacket((short) 25218, infos);
	}

	public static void respMinshengInfo(String in_buf) {
		respMinshengInfo_time_pre = BaseUtil.getCurTime();
		respMinshengInfo = BaseIO.readUTF(in_buf);
	}

	public static void initTechInfo() {
		String title = "techinfo";
		String[] btnName = { "add1", "add2", "add3", "donate", "return" };
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		Command.destroy();
		CommandList.destroy(title, true);
		Command.newCmd(btnName[0], 8, 2580, 2580, "", BW);
		Command.newCmd(btnName[1], 8, 2580, 2580, "", BW);
		Command.newCmd(btnName[2], 8, 2580, 2580, "", BW);
		Command.newCmd(btnName[3], 8, 2693, 2693, "", BW2);
		Command.newCmd(btnName[4], 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup(title) == 0) {
			// The three add buttons sit at the right edge of the box, on the rows where
			// drawTechInfo prints the attack, defence and resource bonuses.
			int cmdX = UtilAPI.ComSecondUI_X + 5 + BOX_W - 5 - BW;
			int cmdY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + FontH * 3;
			int ruleY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2 + 5;
			// The row step is the larger of the button and font heights, so button rows and text
			// rows stay aligned in both cases.
			int object_h = BH > FontH ? BH : FontH;
			CommandList.addGroupCmd(title, btnName[0], cmdX, cmdY);
			CommandList.addGroupCmd(title, btnName[1], cmdX, cmdY + object_h);
			CommandList.addGroupCmd(title, btnName[2], cmdX, cmdY + object_h * 2);
			CommandList.addGroupCmd(title, btnName[3], UtilAPI.ComSecondUI_X + 5, ruleY + BH);
			CommandList.addGroupCmd(title, btnName[4],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, ruleY + BH);
		}
	}

	public static int runTechInfo() {
		String title = "techinfo";
		int group_num = 3;
		// This key jumps to the donate button at index 3, and the key below jumps to the last
		// command, which is return.
		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(title, 3);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(title, CommandList.getCmdNum(title) - 1);
			BaseInput.clearState();
		}
		String r = CommandList.run(title, group_num);
		if (r.endsWith("2")) {
			byte idx = CommandList.getSelectIdx(title);
			// Indices 0 to 2 are the three add buttons in attack, defence and resource order, and
			// techAddType keeps that index for the confirm step in state 5.
			if (idx < 3) {
				int duty = Role.getCountryDuty();
				String duty_name = Country.getDutyName(duty);
				String[][] infos = null;
				// Only these three duty names may spend points, compared by their localised text,
				// so a renamed sentence would lock out every role.
				if (duty_name.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", infos))
						|| duty_name.equals(SentenceExtraction.getSentenceByTitle(381, "di_丞相", infos))
						|| duty_name.equals(SentenceExtraction.getSentenceByTitle(382, "di_大都督", infos))) {
					if (Country.getTechPoint() > 0) {
						techAddType = (byte) idx;
						if (idx == 0) {
							UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(397, "di_提示攻击加成", infos), 0);
						} else if (idx == 1) {
							UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(398, "di_提示防御加成", infos), 0);
						} else if (idx == 2) {
							UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(399, "di_提示资源加成一点", infos), 0);
						}
						techStatus = 5;
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(400, "di_提示没有点数", infos));
					}
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(401, "di_提示官职等级", infos));
				}
			} else if (idx == 3) {
				// Donating needs role level 30 or more.
				if (Role.getLevel() < 30) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(402, "di_提示等级不够", null));
				} else {
					techStatus = 2;
					// This local shadows the static donateIllu; initDonate then stores the value
					// in the static field.
					String donateIllu = SentenceExtraction.getSentenceByTitle(403, "re_国家科技", new String[][] {
							{ "等级", Country.getLevel() + "" }, { "积分", Country.getExp() + "" },
							{ "下级积分", Country.getNextExp() + "" }, { "还需积分", (Country.getNextExp() - Country.getExp()) + "" },
							{ "可接受积分", Country.getcanGainExpCoin() + "" }, { "铜钱", Country.getcanAddCouExpCoin() + "" } });
					// The three entries line up with donate_cmdname, and the last one is turned
					// into the return button by initDonate.
					short[] donate_idx = { 5983, 5980, 2547 };
					String[] donate_cmdname = { "捐献铜钱", "捐献黄金", "返回" };
					initDonate(donateIllu, donate_idx, donate_cmdname);
				}
			} else if (idx == 4) {
				CommandList.destroy(title, true);
				Command.destroy();
				return 0;
			}
		}
		return -1;
	}

	public static void drawTechInfo() {
		UIHandler.drawComSecondUI((short) 2686);
		String title = "techinfo";
		int content_x = UtilAPI.ComSecondUI_X + 5;
		int content_y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int object_h = BH > FontH ? BH : FontH;
		UtilAPI.drawBox(5, content_x, content_y, BOX_W, BOX_H);
		short d_w = 5;
		String[][] infos = null;
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(333, "di_科技等级", infos) + Country.getLevel(),
				content_x + d_w, content_y, 8321219, 0, 0);
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(404, "di_科技积分", infos) + Country.getExp() + "/"
				+ Country.getNextExp(), content_x + d_w, content_y + FontH, 8321219,
				0, 0);
		UtilAPI.drawStokeText(
				SentenceExtraction.getSentenceByTitle(405, "di_可配点数", infos) + ((int) Country.getTechPoint()),
				content_x + d_w, content_y + FontH * 2, 8321219, 0, 0);
		UtilAPI.drawStokeText(
				SentenceExtraction.getSentenceByTitle(406, "di_攻击加成", infos) + ((int) Country.getAttPlus()) + "%",
				content_x + d_w, content_y + FontH * 3, 8321219, 0, 0);
		UtilAPI.drawStokeText(
				SentenceExtraction.getSentenceByTitle(407, "di_防御加成", infos) + ((int) Country.getDefPlus()) + "%",
				content_x + d_w, content_y + object_h + FontH * 3, 8321219, 0, 0);
		UtilAPI.drawStokeText(
				SentenceExtraction.getSentenceByTitle(408, "di_资源加成", infos) + ((int) Country.getProductPlus()) + "%",
				content_x + d_w, content_y + object_h * 2 + FontH * 3, 8321219, 0, 0);
		CommandList.draw(title, true, false);
	}

	public static void initDonate(String illu_txt, short[] cmdName_idx, String[] cmd_names) {
		String title = "donate";
		CountryManager.donateIllu = illu_txt;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// Button area height for n commands: n gaps of 5 plus n-1 large buttons, because the last
		// command is the small return button placed outside this box; for 3 commands with a large
		// button height of 30 this is 15 + 60 = 75.
		BOX_H = cmdName_idx.length * 5 + (cmdName_idx.length - 1) * UtilAPI.getButtonHeight(12);
		// The text box takes whatever content height remains after the button box, the bottom row
		// and 20 pixels of margins, so a long command list shrinks the text area and can make it
		// non-positive.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH - BOX_H;

		CommandList.destroy(title, true);
		for (int i = 0; i < cmdName_idx.length; i++) {
			Command.destroy(title + i);
		}
		// All commands except the last are built as large centred buttons half the box wide; the
		// last index is always created as the standard return button, whatever its name in
		// cmd_names says.
		for (int i = 0; i < cmdName_idx.length - 1; i++) {
			Command.newCmd(title + i, 12, cmdName_idx[i], cmdName_idx[i], cmd_names[i], BOX_W / 2);
		}
		Command.newCmd(title + (cmdName_idx.length - 1), 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup(title) == 0) {
			int box_y = UtilAPI.ComSecondUI_CONTENT_Y + 15 + BOX1_H;
			for (int i = 0; i < cmdName_idx.length - 1; i++) {
				CommandList.addGroupCmd(title, title + i, (SCREEN_W - BOX_W / 2) / 2,
						box_y + i * (UtilAPI.getButtonHeight(12) + 5));
			}
			CommandList.addGroupCmd(title, title + (cmdName_idx.length - 1),
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}

		InfoPanel.destroy(title);
		InfoPanel.newInfoPanel(title, new short[] { (short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10), (short) BOX_W, (short) (BOX1_H - 10) });
		// Content height is measured at the same width the text is drawn with in drawDonate, so
		// the scroll range matches what is painted.
		int content_h = UtilAPI.getStringInRectHeight(CountryManager.donateIllu, BOX_W - 20);
		InfoPanel.setSize(title, BOX_W, content_h);

		// Buttons start with focus; focus passes to the text panel only from runDonate.
		donate_mainidx = 1;
	}

	public static void setDonateIllu(String illu_txt) {
		CountryManager.donateIllu = illu_txt;
	}

	public static void setDonateIlluSize(int h) {
		String title = "donate";
		InfoPanel.setSize(title, BOX_W, h);
	}

	public static int runDonate() {
		String title = "donate";
		int group_num = 3;
		int info_r = InfoPanel.run(title, donate_mainidx == 0 ? 2 + 1 : 2);
		// Scroll ownership returns to the buttons when the panel reports 2 or when its content is
		// shorter than its visible height, so short text can never keep focus inside the panel.
		if (info_r == 2 || InfoPanel.getPosInfo(title)[7] < InfoPanel.getPosInfo(title)[3]) {
			donate_mainidx = 1;
			if (info_r == 2) {
				BaseInput.clearState();
			}
		}
		// Pressing key 1 on the first button hands focus to the text panel, but only when the text
		// is taller than the visible area.
		if (CommandList.getSelectIdx(title) == 0) {
			if ((BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))
					&& InfoPanel.getPosInfo(title)[7] > InfoPanel.getPosInfo(title)[3]) {
				donate_mainidx = 0;
				BaseInput.clearState();
			}
		}
		// This key jumps straight to the last command, which is always the return button.
		if (BaseInput.isSingleKeyPressed(262144)) {
			donate_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(title, CommandList.getCmdNum(title) - 1);
			BaseInput.clearState();
		}
		// With the panel focused only two key groups go to the button list, so the third group is
		// left for the panel; with buttons focused all three groups drive the list.
		String r = CommandList.run(title, donate_mainidx == 1 ? group_num : group_num - 1);
		if (r.endsWith("2")) {
			// The returned value is the selected button index, so callers map 0 to the first entry
			// of cmdName_idx and the last index to return.
			return CommandList.getSelectIdx(title);
		}
		return -1;
	}

	public static void drawDonate(short topicIdx) {
		UIHandler.drawComSecondUI(topicIdx);
		String title = "donate";
		int content_x = UtilAPI.ComSecondUI_X + 5;
		int content_y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, content_x, content_y, BOX_W, BOX1_H);
		short[] panelPos = InfoPanel.getPosInfo(title);
		InfoPanel.drawScroll(title, content_x + BOX_W - 10, content_y + 3, BOX1_H - 6);
		BasePaint.setColor(3328089);
		// The text origin moves up by the panel's scroll offset, while the clip rectangle stays
		// fixed to the box.
		BasePaint.drawStringRect(CountryManager.donateIllu, content_x + 5, content_y + 5 - panelPos[5],
				content_x + 5, content_y + 5, BOX_W - 20, BOX1_H - 10);
		UtilAPI.drawBox(5, content_x, content_y + BOX1_H + 5, BOX_W, BOX_H);
		CommandList.draw(title, donate_mainidx == 1, true);
	}

	/**
	 * Holders of the three senior duties go straight to the member list and its server request;
	 * everyone else sees the rank view in state 10.
	 */
	public static void initMember() {
		int duty = Role.getCountryDuty();
		String duty_name = Country.getDutyName(duty);
		String[][] infos = null;
		// 是国王、丞相、大都督
		if (duty_name.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", infos))
				|| duty_name.equals(SentenceExtraction.getSentenceByTitle(381, "di_丞相", infos))
				|| duty_name.equals(SentenceExtraction.getSentenceByTitle(382, "di_大都督", infos))) {
			memberStatus = 8;
			initMemberMember();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2261, "di_请求国家成员", infos));
			reqRolesList(4, 1);
			rolelist_return = 0;
		} else {
			// 不是国王、丞相、大都督
			UIHandler.isDrawAlph = true;
			memberStatus = 10;
			initMemberRank();
		}
	}

	public static int runMember() {
		if (memberStatus == 8) {
			return runMemberMember();
		}
		if (memberStatus == 0) {
			if (runMemberMainMenu() == 0) {
				memberStatus = 8;
				initMemberMember();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2261, "di_请求国家成员", null));
				reqRolesList(4, 1);
				rolelist_return = 0;
			}
		} else if (memberStatus == 2) {
			if (runRecruit() == 0) {
				memberStatus = 0;
			}
		} else if (memberStatus == 4) {
			if (runPoint() == 0) {
				memberStatus = 0;
			}
		} else if (memberStatus == 6) {
			if (runWalker() == 0) {
				memberStatus = 0;
			}
		} else if (memberStatus == 10) {
			int ret = runMemberRank();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {
				// Choosing one's own name opens the role's own page instead of requesting king
				// info.
				if (roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")].equals(Role.getName())) {
					RoleManager.init();
					PageMain.setStatus(42);
					PageMain.setTempStatus(6);
					return -1;
				} else {
					// An empty name on the first rank tab is treated as a vacant slot, and no
					// request is sent.
					if (!(memberRank_labelidx == 0
							&& roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")].equals(""))) {
						String[][] infos = null;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", infos));
						FriendManage.reqRoleInfo(-1L, roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")]);
						FriendManage.initKing(0);
						memberStatus = 12;
					}
					return -1;
				}
			}
		} else if (memberStatus == 12) {
			// From king view, result 0 goes back to the rank list and rebuilds it.
			int ret = FriendManage.runKing();
			if (ret == 0) {
				memberStatus = 10;
				initMemberRank();
				return -1;
			} else if (ret == 1) {
				return -1;
			}
		}
		return -1;
	}

	public static void drawMember() {
		if (memberStatus == 0) {
			drawMemberMainMenu();
		} else if (memberStatus == 2) {
			drawRecruit();
		} else if (memberStatus == 4) {
			drawPoint();
		} else if (memberStatus == 6) {
			drawWalker();
		} else if (memberStatus == 8) {
			drawMemberMember();
		} else if (memberStatus == 10) {
			drawMemberRank();
		} else if (memberStatus == 12) {
			FriendManage.drawKing();
		}
	}

	public static void initMemberMember() {
		String title = "member";
		String[] cmd_names = { "membermana", "up", "page", "down", "return" };
		Command.destroy();
		CommandList.destroy(title, true);
		Command.newCmd(cmd_names[0], 8, 2678, 2678, "", BW2);
		Command.newCmd(cmd_names[1], 8, 2612, 2612, "", BW);
		Command.newCmd(cmd_names[2], 8, -1, -1, "0/0", BW);
		Command.newCmd(cmd_names[3], 8, 2617, 2617, "", BW);
		Command.newCmd(cmd_names[4], 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup(title) == 0) {
			int box_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			// The spacing splits the free width of the row among the three gaps between four
			// buttons of width BW.
			int d_w = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			int box_x = UtilAPI.ComSecondUI_X + 5;
			CommandList.addGroupCmd(title, cmd_names[0], (SCREEN_W - BW2) / 2, box_y - 5 - BH);
			CommandList.addGroupCmd(title, cmd_names[1], box_x, box_y);
			CommandList.addGroupCmd(title, cmd_names[2], box_x + BW + d_w, box_y);
			CommandList.addGroupCmd(title, cmd_names[3], box_x + (BW + d_w) * 2, box_y);
			CommandList.addGroupCmd(title, cmd_names[4], box_x + (BW + d_w) * 3, box_y);
		}
		ItemList.destroy(title);
		if (ItemList.newItemList(title, new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - BH * 2) }) == 0) {
			// One row per cached name on the first tab; while roleNames is not loaded, the list
			// starts empty.
			if (roleNames != null && roleNames[0] != null) {
				for (int i = 0; i < roleNames[0].length; i++) {
					ItemList.addItem(title, FontH + 6);
				}
			}
		}
		member_mainidx = 1;
		BaseInput.clearText("compage");
	}

   public static int runMemberMember() {
      int buttonResult = UtilAPI.runButtonSelect();
      boolean confirmed = false;
      if (buttonResult == 0) {
         // Focus rule shared with the recruit tab: mainidx 0 means the item list has focus, 1
         // means the command bar has it. The second argument passes 3 to the part with focus and 2
         // to the other.
         int listResult = ItemList.runItemList("member", member_mainidx == 0 ? 3 : 2);
         // An empty list cannot hold focus, so focus moves to the command bar at once.
         if (ItemList.getItemNum("member") == 0 && member_mainidx == 0) {
            member_mainidx = 1;
         } else if (listResult == ItemList.getItemNum("member") && member_mainidx == 0) {
            member_mainidx = 1;
            BaseInput.clearState();
         } else if (listResult <= -100) {
            member_mainidx = 0;
         } else if (listResult >= 10000) {
            member_mainidx = 0;
            confirmed = true;
         }

         // The button state is read again after the list has run, because the list step may have
         // started a button press that this frame must see.
         buttonResult = UtilAPI.runButtonSelect();
         if (buttonResult == 0) {
            // Pressing key 1 while the first command is selected moves focus back up to the list.
            if (CommandList.getSelectIdx("member") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
               member_mainidx = 0;
               BaseInput.clearState();
            }

            // Key 262144 jumps straight to the last command, which in this menu is the return
            // command.
            if (BaseInput.isSingleKeyPressed(262144)) {
               member_mainidx = 1;
               UtilAPI.initButtonSelect();
               CommandList.setSelectIdx("member", CommandList.getCmdNum("member") - 1);
               BaseInput.clearState();
            }

            String cmdResult = CommandList.run("member", member_mainidx == 1 ? 3 : 2);
            // The command result is tested by its last character: "2" counts as a confirm and "1"
            // as focus arriving at the bar.
            if (cmdResult.endsWith("2")) {
               BaseInput.clearState();
               confirmed = true;
            } else if (cmdResult.endsWith("1")) {
               member_mainidx = 1;
            }
         }
      }

      // page number typed into the page input box
      String pageText = BaseInput.getText("compage");
      if (!pageText.equals("") && BaseUtil.isDigital(pageText)) {
         // A page is only requested when the typed number differs from the current page and lies
         // in 1..total, with total in pages_Role[0][0] and current in pages_Role[0][1]. For
         // example, with 5 pages and page 2 shown, typing "4" requests page 4, while "2", "0" or
         // "6" is ignored.
         if (pages_Role != null && pages_Role[0] != null && !pageText.equals("" + pages_Role[0][1])) {
            int page = BaseUtil.intValue(pageText);
            if (page >= 1 && page <= pages_Role[0][0]) {
               String tip = SentenceExtraction.getSentenceByTitle(386, "di_联网翻页中", (String[][])null);
               UtilAPI.initComConnectTip(tip);
               reqRolesList(4, page);
               // rolelist_return is set to 0 each time a role list page is requested.
               rolelist_return = 0;
               BaseInput.clearText("compage");
            }
         }
      }

      if (buttonResult == 2 || confirmed) {
         if (member_mainidx == 1) {
            byte selectIdx = (byte)CommandList.getSelectIdx("member");
            if (selectIdx == 0) {
               // The first command leaves the member list and returns to the management tabs,
               // which are rebuilt by initMemberMainMenu.
               memberStatus = 0;
               initMemberMainMenu();
               UIHandler.isDrawAlph = true;
            } else if (selectIdx == 1) {
               // Previous and next only make a request when the page stays in range, so the first
               // and last pages send nothing.
               if (pages_Role[0][1] > 1) {
                  String tip = SentenceExtraction.getSentenceByTitle(413, "di_联网上一页", (String[][])null);
                  UtilAPI.initComConnectTip(tip);
                  reqRolesList(4, pages_Role[0][1] - 1);
                  rolelist_return = 0;
               }
            } else if (selectIdx == 2) {
               BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][])null), "" + pages_Role[0][1], 0, 1, 5, 1, false);
            } else if (selectIdx == 3) {
               if (pages_Role[0][1] < pages_Role[0][0]) {
                  String tip = SentenceExtraction.getSentenceByTitle(410, "di_联网下一页", (String[][])null);
                  UtilAPI.initComConnectTip(tip);
                  reqRolesList(4, pages_Role[0][1] + 1);
                  rolelist_return = 0;
               }
            } else if (selectIdx == 4) {
               // Returning tears down all commands and command lists before reporting 0 to the
               // caller.
               Command.destroy();
               CommandList.destroy();
               return 0;
            }
         }
      }

      return -1;
   }

   public static void drawMemberMember() {
      UIHandler.drawComSecondUI((short)2683);
      if (pages_Role != null) {
         Command.resetDec("page", pages_Role[0][1] + "/" + pages_Role[0][0]);
      }

      CommandList.draw("member", member_mainidx == 1, false);
      short x = ItemList.getPosInfo("member")[0];
      short y = ItemList.getPosInfo("member")[1];
      short w = ItemList.getPosInfo("member")[2];
      short h = ItemList.getPosInfo("member")[3];
      if (ItemList.getItemNum("member") <= 0) {
         UtilAPI.drawBox(5, x, y, w, h);
         String emptyText;
         if (!isReq) {
            emptyText = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][])null);
         } else {
            emptyText = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][])null);
         }

         UtilAPI.drawStokeText(emptyText, x + 5, y + 10, 8321219, 0, 0);
      } else {
         ItemList.drawScroll("member", x + w, y, h);
         // The row height is the list's content height divided by the row count, less 3 for the
         // gap. For example, 300 over 10 rows gives rows 27 pixels high.
         int itemHeight = ItemList.getPosInfo("member")[5] / ItemList.getItemNum("member") - 3;
         short scrollY = ItemList.getPosInfo("member")[4];
         int[] clip = BasePaint.getClip();
         // The clip starts 3 pixels above the list so the highlight frame, which is drawn 3 pixels
         // higher, is not cut off on the top row.
         BasePaint.setClip(x, y - 3, w, h);

         for(int index = 0; index < ItemList.getItemNum("member"); ++index) {
            int itemPos = ItemList.getItemPos("member", index);
            // Only rows that overlap the visible band between scrollY and scrollY + h are drawn.
            if (itemPos + itemHeight - scrollY > 0 && itemPos - scrollY <= h) {
               boolean selected = ItemList.getSelectIdx("member") == index && member_mainidx == 0;
               int itemY = y + itemPos;
               UtilAPI.drawBox(5, x, itemY - scrollY, w, itemHeight);
               String sex;
               // A sex value of 0 is shown as female and any other value as male.
               if (roleSexs[0][index] == 0) {
                  sex = SentenceExtraction.getSentenceByTitle(222, "di_女", (String[][])null);
               } else {
                  sex = SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][])null);
               }

               String dutyName = Country.getDutyName(roleDutys[index]);
               int textX = x + 5;
               int textY = y + 3 + itemPos - scrollY;
               UtilAPI.drawString(dutyName, textX, textY, 0, 6280918);
               String roleText;
               // An empty role name marks a duty that no one holds, which is shown with the "none"
               // caption in place of name, sex and level.
               if (!roleNames[0][index].equals("")) {
                  String[][] params = new String[1][];
                  String[] levelParam = new String[]{"等级", "" + roleLevels[0][index]};
                  params[0] = levelParam;
                  roleText = " " + roleNames[0][index] + "(" + sex + " " + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", params) + ")";
               } else {
                  roleText = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", (String[][])null);
               }

               UtilAPI.drawString(roleText, textX + BasePaint.getStringWidth(Country.getDutyName(roleDutys[index])), textY, 0, 8321219);
               if (selected) {
                  itemY = itemY - 3;
                  UtilAPI.drawBox(3, x - 2, itemY - scrollY, w + 4, itemHeight + 6);
               }
            }
         }

         // The clip saved before drawing the rows is put back so later drawing is not confined to
         // the list.
         BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
         UtilAPI.drawButton(x, y + h, 10, w, "", false);
      }
   }

   public static void initMemberMainMenu() {
      int tabHeight = BaseRes.getResHeight(1876, 0);
      // The content area sits below the tab strip, inset by 5 on each side: x + 5, y + tab height
      // + 5, width - 15, height - tab height - 10.
      SecondContPos = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + tabHeight + 5), (short)(UtilAPI.ComSecondUI_W - 15), (short)(UtilAPI.ComSecondUI_CONTENT_H - tabHeight - 10)};
      // Each tab takes a pair of image ids, passed to addTab as given.
      short[][] tabRes = new short[][]{{2179, 2175}, {2180, 2176}, {2181, 2177}};
      LablePanel.destory("manage");
      LablePanel.newLablePanel("manage", new short[]{(short)UtilAPI.ComSecondUI_X, (short)UtilAPI.ComSecondUI_CONTENT_Y, (short)UtilAPI.ComSecondUI_W, (short)UtilAPI.ComSecondUI_CONTENT_H});

      for(int tab = 0; tab < 3; ++tab) {
         LablePanel.addTab("manage", tabRes[tab], "");
      }

      // Setting the label index to -1 makes the next runMemberMainMenu see a change and run the
      // request/init branch for whichever tab is selected.
      memberMana_labelidx = -1;
      isReqRecruit = false;
      isReqPoint = false;
      isReqWalker = false;
   }

   public static void setMemberMainMenuLabel(int index) {
      // Resetting to -1 forces the chosen tab to be set up again on the next run, even if it was
      // already the selected tab.
      memberMana_labelidx = -1;
      if (index >= 0) {
         LablePanel.setSelectIdx("manage", index);
      }

   }

   public static int runMemberMainMenu() {
      byte previousIdx = memberMana_labelidx;
      LablePanel.run("manage", 3);
      byte currentIdx = (byte)LablePanel.getSelectIdx("manage");
      memberMana_labelidx = currentIdx;
      int result = -1;
      // Input reaches a tab only when the selection was already on it the previous frame, so the
      // frame in which the tab changes sets up data and passes no key to the new tab's list.
      if (previousIdx == currentIdx) {
         if (previousIdx == 0) {
            result = runMemberTabRecruit();
         } else if (previousIdx == 1) {
            result = runMemberTabPoint();
         } else if (previousIdx == 2) {
            result = runMemberTabWalker();
         }
      } else if (previousIdx != currentIdx || previousIdx == -1) {
         // tab changed: request its data once
         short page;
         // Only the first switch to a tab requests its data; the isReq flags keep a tab from
         // re-requesting when the user returns to it, and initMemberMainMenu clears them so the
         // next menu open fetches fresh lists.
         if (memberMana_labelidx == 0 && !isReqRecruit) {
            short[] reqJoins = pages_ReqJoin;
            // Reopening the recruit tab resumes the page held in pages_ReqJoin[0] when it is past
            // the first; otherwise page 1 is requested.
            if (reqJoins != null && reqJoins[0] > 1) {
               page = reqJoins[0];
            } else {
               page = 1;
            }

            reqCountryReqJoinList(page);
            isReqRecruit = true;
            initMemberTabRecruit();
         } else if (memberMana_labelidx == 1 && !isReqPoint) {
            // Clearing dutyNames1 before initMemberTabPoint lets the null check below tell whether
            // that init supplied duty names; only when it did not is the point list emptied and
            // requested from the server.
            dutyNames1 = null;
            initMemberTabPoint();
            if (dutyNames1 == null) {
               ItemList.delAllItem("point");
               reqCountryDutyList();
               isReqPoint = true;
            }
         } else if (memberMana_labelidx == 2 && !isReqWalker) {
            // The vagrant list keeps its current page in index 1, unlike pages_ReqJoin which keeps
            // it in index 0.
            if (page_VagrantList != null && page_VagrantList[1] > 1) {
               page = page_VagrantList[1];
            } else {
               page = 1;
            }

            isReqWalker = true;
            reqCountryVagrantList(page);
            initMemberTabWalker();
         }
      }

      return result;
   }

   public static void drawMemberMainMenu() {
      UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);
      UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2685, false);
      LablePanel.draw("manage");
      if (memberMana_labelidx == 0) {
         drawMemberTabRecruit();
      } else if (memberMana_labelidx == 1) {
         drawMemberTabPoint();
      } else if (memberMana_labelidx == 2) {
         drawMemberTabWalker();
      }

   }

   public static void initMemberTabRecruit() {
      String[] cmdNames = new String[]{"allagree", "alldelete", "recruitset", "up", "page", "down", "recruit_return"};
      Command.destroy();
      // The layout is rebuilt only when newCmdGroup returns 0; any other result leaves the group
      // as it is.
      CommandList.destroy("recruit", true);
      Command.newCmd(cmdNames[0], (byte)8, 2701, 2701, "", BW2);
      Command.newCmd(cmdNames[1], (byte)8, 2640, 2640, "", BW2);
      Command.newCmd(cmdNames[2], (byte)8, 2709, 2709, "", BW2);
      Command.newCmd(cmdNames[3], (byte)8, 2612, 2612, "", BW);
      Command.newCmd(cmdNames[4], (byte)8, -1, -1, "0/0", BW);
      Command.newCmd(cmdNames[5], (byte)8, 2617, 2617, "", BW);
      Command.newCmd(cmdNames[6], (byte)8, 2547, 2547, "", BW);
      if (CommandList.newCmdGroup("recruit") == 0) {
         int left = UtilAPI.ComSecondUI_X + 5;
         // The layout has two button rows at the bottom of the content area: three wide buttons
         // (BW2) above and four narrow ones (BW) below, spread with even gaps across the width
         // less 10.
         int firstRowY = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 10 - BH * 2;
         int secondRowY = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
         int firstRowGap = (UtilAPI.ComSecondUI_W - 10 - BW2 * 3) / 2;
         int secondRowGap = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
         CommandList.addGroupCmd("recruit", cmdNames[0], left, firstRowY);
         CommandList.addGroupCmd("recruit", cmdNames[1], left + BW2 + firstRowGap, firstRowY);
         CommandList.addGroupCmd("recruit", cmdNames[2], left + (BW2 + firstRowGap) * 2, firstRowY);
         CommandList.addGroupCmd("recruit", cmdNames[3], left, secondRowY);
         CommandList.addGroupCmd("recruit", cmdNames[4], left + BW + secondRowGap, secondRowY);
         CommandList.addGroupCmd("recruit", cmdNames[5], left + (BW + secondRowGap) * 2, secondRowY);
         CommandList.addGroupCmd("recruit", cmdNames[6], left + (BW + secondRowGap) * 3, secondRowY);
      }

      ItemList.destroy("recruit");
      // The list is shortened by the two button rows plus a 10-pixel margin so it ends above them.
      ItemList.newItemList("recruit", new short[]{SecondContPos[0], SecondContPos[1], SecondContPos[2], (short)(SecondContPos[3] - BH * 2 - 10)});
      recruit_mainidx = 0;
   }

   public static int runMemberTabRecruit() {
      int buttonResult = UtilAPI.runButtonSelect();
      boolean confirmed = false;
      if (buttonResult == 0) {
         int listResult = ItemList.runItemList("recruit", recruit_mainidx == 0 ? 3 : 2);
         if (ItemList.getItemNum("recruit") == 0 && recruit_mainidx == 0) {
            recruit_mainidx = 1;
         } else if (listResult == ItemList.getItemNum("recruit") && recruit_mainidx == 0) {
            recruit_mainidx = 1;
            BaseInput.clearState();
         } else if (listResult <= -100) {
            recruit_mainidx = 0;
         } else if (listResult >= 10000) {
            recruit_mainidx = 0;
            confirmed = true;
         }

         buttonResult = UtilAPI.runButtonSelect();
         if (buttonResult == 0) {
            if (CommandList.getSelectIdx("recruit") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
               recruit_mainidx = 0;
               BaseInput.clearState();
            }

            if (BaseInput.isSingleKeyPressed(262144)) {
               recruit_mainidx = 1;
               UtilAPI.initButtonSelect();
               CommandList.setSelectIdx("recruit", CommandList.getCmdNum("recruit") - 1);
               BaseInput.clearState();
            }

            String cmdResult = CommandList.run("recruit", recruit_mainidx == 1 ? 3 : 2);
            if (cmdResult.endsWith("2")) {
               confirmed = true;
            } else if (cmdResult.endsWith("1")) {
               recruit_mainidx = 1;
            }
         }
      }

      if (buttonResult == 2 || confirmed) {
         // A confirm while the list has focus opens the recruit popup for the selected request; a
         // confirm on the bar opens the settings view instead.
         if (recruit_mainidx == 0) {
            memberStatus = 2;
            recruitStatus = RECRUITSTATUS_POP;
            initRecruit();
         } else if (recruit_mainidx == 1) {
            byte selectIdx = (byte)CommandList.getSelectIdx("recruit");
            if (selectIdx == 0) {
               // An id of -1 and a null name act on every request on the current page: action 0
               // approves them all and action 1 deletes them all.
               reqCountryReqJoinCtrl(0, -1L, (String)null, pages_ReqJoin[0]);
               String tip = SentenceExtraction.getSentenceByTitle(411, "di_联网全部批准", (String[][])null);
               UtilAPI.initComConnectTip(tip);
            } else if (selectIdx == 1) {
               reqCountryReqJoinCtrl(1, -1L, (String)null, pages_ReqJoin[0]);
               String tip = SentenceExtraction.getSentenceByTitle(412, "di_联网全部删除", (String[][])null);
               UtilAPI.initComConnectTip(tip);
            } else if (selectIdx == 2) {
               memberStatus = 2;
               recruitStatus = RECRUITSTATUS_SET;
               initRecruit();
            } else if (selectIdx == 3) {
               // Paging in range requests the adjacent page; the connect tip is shown even when
               // nothing was requested.
               if (pages_ReqJoin[0] > 1) {
                  reqCountryReqJoinList(pages_ReqJoin[0] - 1);
                  isReq = true;
               }

               String tip = SentenceExtraction.getSentenceByTitle(413, "di_联网上一页", (String[][])null);
               UtilAPI.initComConnectTip(tip);
            } else if (selectIdx == 5) {
               if (pages_ReqJoin[0] < pages_ReqJoin[1]) {
                  reqCountryReqJoinList(pages_ReqJoin[0] + 1);
                  isReq = true;
               }

               String tip = SentenceExtraction.getSentenceByTitle(410, "di_联网下一页", (String[][])null);
               UtilAPI.initComConnectTip(tip);
            } else if (selectIdx == 6) {
               return 0;
            }
         }
      }

      return -1;
   }

   public static void drawMemberTabRecruit() {
      // For join requests, pages_ReqJoin holds the current page in index 0 and the total in index
      // 1.
      if (pages_ReqJoin != null) {
         Command.resetDec("page", pages_ReqJoin[0] + "/" + pages_ReqJoin[1]);
      }

      CommandList.draw("recruit", recruit_mainidx == 1, false);
      short x = ItemList.getPosInfo("recruit")[0];
      short y = ItemList.getPosInfo("recruit")[1];
      short w = ItemList.getPosInfo("recruit")[2];
      short h = ItemList.getPosInfo("recruit")[3];
      if (ItemList.getItemNum("recruit") <= 0) {
         UtilAPI.drawBox(5, x, y, w, h);
         String emptyText;
         // With an empty list the caption depends on whether the join list has been requested yet.
         if (!isReqRecruit) {
            emptyText = SentenceExtraction.getSentenceByTitle(415, "di_加入请求", (String[][])null);
         } else {
            emptyText = SentenceExtraction.getSentenceByTitle(414, "di_招收列表", (String[][])null);
         }

         UtilAPI.drawStokeText(emptyText, x + 5, y + 10, 8321219, 0, 0);
      } else {
         ItemList.drawScroll("recruit", x + w, y, h);
         int itemHeight = ItemList.getPosInfo("recruit")[5] / ItemList.getItemNum("recruit") - 3;
         short scrollY = ItemList.getPosInfo("recruit")[4];
         int[] clip = BasePaint.getClip();
         BasePaint.setClip(x, y - 3, w, h);

         for(int index = 0; index < ItemList.getItemNum("recruit"); ++index) {
            int itemPos = ItemList.getItemPos("recruit", index);
            if (itemPos + itemHeight - scrollY > 0 && itemPos - scrollY <= h) {
               boolean selected = ItemList.getSelectIdx("recruit") == index && recruit_mainidx == 0;
               int itemY = y + itemPos;
               UtilAPI.drawBox(5, x, itemY - scrollY, w, itemHeight);
               String sex;
               if (reqJoin_RoleSexs[index] == 0) {
                  sex = SentenceExtraction.getSentenceByTitle(222, "di_女", (String[][])null);
               } else {
                  sex = SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][])null);
               }

               String[][] params = new String[1][];
               String[] levelParam = new String[]{"等级", "" + reqJoin_RoleLevels[index]};
               params[0] = levelParam;
               String roleText = reqJoin_RoleNames[index] + " (" + sex + " " + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", params) + ")";
               UtilAPI.drawString(roleText, x, y + 3 + itemPos - scrollY, 0, 3381657);
               if (selected) {
                  itemY = itemY - 3;
                  UtilAPI.drawBox(3, x - 2, itemY - scrollY, w + 4, itemHeight + 6);
               }
            }
         }

         BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
         UtilAPI.drawButton(x, h + y, 10, w, "", false);
      }
   }

  public static void initRecruit()
  {
    if (recruitStatus == RECRUITSTATUS_SET) {
      initRecruitSet(countryJoinSet);
    } else if (recruitStatus == RECRUITSTATUS_POP) {
      initRecruitPop();
    }
  }

  public static int runRecruit()
  {
    int ret = -1;
    if (recruitStatus == RECRUITSTATUS_SET) {
      int type = runRecruitSet();
      // -100: the return button was chosen
      if (type == -100)
        return 0;
      // Only 0, 1 and 2 reach the server; -1 means nothing was confirmed this frame.
      if (type >= 0) {
        if (type == 0) {
          UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(416,
            "di_\u8054\u7f51\u81ea\u7531\u52a0\u5165", (String[][]) null));
          reqCountryReqJoinSet(0);
        } else if (type == 1) {
          UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(417,
            "di_\u8054\u7f51\u5ba1\u6279\u52a0\u5165", (String[][]) null));
          reqCountryReqJoinSet(1);
        } else if (type == 2) {
          UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(418,
            "di_\u8054\u7f51\u62d2\u7edd\u52a0\u5165", (String[][]) null));
          reqCountryReqJoinSet(2);
        }
      }
    } else if (recruitStatus == RECRUITSTATUS_POP) {
      return runRecruitPop();
    }

    return ret;
  }

  public static void drawRecruit()
  {
    if (recruitStatus == RECRUITSTATUS_SET) {
      drawRecruitSet();
    } else if (recruitStatus == RECRUITSTATUS_POP) {
      drawRecruitPop();
    }
  }

  static void setReqJoinType(int type)
  {
    ReqJoinType = type;
  }

  public static void initRecruitSet(int countryJoinSet)
  {
    String[] name = { "freeadd", "applyadd", "rejustadd", "recruit_return2" };
    CommandList.destroy("recruitSet", true);
    Command.newCmd(name[0], 8, 2710, 2710, "", BW2);

    Command.newCmd(name[1], 8, 2704, 2704, "", BW2);

    Command.newCmd(name[2], 8, 2692, 2692, "", BW2);

    Command.newCmd(name[3], 8, 2547, 2547, "", BW2);

    int x = (SCREEN_W - BW2) / 2;
    // Four buttons of BH + 5 each are stacked up from 5 px above the bottom edge of the panel.
    int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - (BH + 5) * 4;
    if (CommandList.newCmdList("recruitSet", x, y, BW2, (BH + 5) * 4) == 0) {
      for (int i = 0; i < 4; i++)
        CommandList.addCmd("recruitSet", name[i]);
    }
    int rule_ButtonHeight = BaseRes.getResHeight(2464, 0);
    BOX_W = UtilAPI.ComSecondUI_W - 10;
    // The text box gets whatever height is left after the header image (twice), a 20 px margin and
    // the button column. For example, content 300, image 20, BH 30 gives 300 - 40 - 20 - 140 =
    // 100.
    BOX_H = UtilAPI.ComSecondUI_CONTENT_H - rule_ButtonHeight * 2 - 20 - CommandList.getPosInfo("recruitSet")[3];
  }

  public static int runRecruitSet()
  {
    // This key jumps the selection to the last command, the return button, and clears input so the
    // same press is not handled again this frame.
    if (BaseInput.isSingleKeyPressed(262144)) {
      UtilAPI.initButtonSelect();
      CommandList.setSelectIdx("recruitSet", CommandList.getCmdNum("recruitSet") - 1);
      BaseInput.clearState();
    }
    int type = -1;
    // A result from CommandList.run ending in "2" is treated as a confirmed command; any other
    // result leaves the screen idle and returns -1.
    if (CommandList.run("recruitSet", 3).endsWith("2")) {
      // The current join mode is kept in tempcountryJoinSet before the request goes out, so the
      // prior value is still at hand while countryJoinSet is being changed.
      tempcountryJoinSet = countryJoinSet;
      type = CommandList.getSelectIdx("recruitSet");
      // Index 3 is the return button. It is reported as -100 so the caller can tell it apart from
      // the join modes 0 to 2, which are sent to the server.
      if (type == 3)
        return -100;
    }
    else {
      return -1;
    }
    return type;
  }

  public static void drawRecruitSet()
  {
    UIHandler.drawComSecondUI((short)2709);

    CommandList.draw("recruitSet", true, false);

    int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
    int x = UtilAPI.ComSecondUI_X + 5;
    int leader_ButtonHeight = BaseRes.getResHeight(2464, 0);
    BaseRes.drawPng(2464, x, y, 0);
    y += leader_ButtonHeight;

    UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);

    // A negative countryJoinSet shows the pending-request text. Otherwise it indexes str, so it
    // must be 0, 1 or 2.
    if (countryJoinSet >= 0) {
      String[] str = new String[3];
      str[0] = SentenceExtraction.getSentenceByTitle(419, "di_\u81ea\u7531\u52a0\u5165", (String[][]) null);
      str[1] = SentenceExtraction.getSentenceByTitle(420, "di_\u5ba1\u6279\u52a0\u5165", (String[][]) null);
      str[2] = SentenceExtraction.getSentenceByTitle(421, "di_\u62d2\u7edd\u52a0\u5165", (String[][]) null);

      UtilAPI.drawStokeText(str[countryJoinSet], x + 5, y + 10, 8321219, 0, 0);
    } else {
      UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", (String[][]) null),
        x + 5, y + 10, 8321219, 0, 0);
    }

    // This image is drawn just below the text box, 5 px past its height.
    BaseRes.drawPng(3490, x, y + (BOX_H + 5), 0);
  }

  public static void initRecruitPop()
  {
    String[] str = { "popagree", "popdel", "popreturn" };

    int h = UtilAPI.getButtonHeight(7);
    // Room for three buttons plus 20 px of padding around them.
    h = h * 3 + 20;
    CommandList.destroy("pop", true);
    Command.newCmd(str[0], 7, 3277, 3277, "批准", BW2);

    Command.newCmd(str[1], 7, 3278, 3278, "删除", BW2);

    Command.newCmd(str[2], 7, 2938, 2938, "返回", BW2);

    if (CommandList.newCmdList("pop", (SCREEN_W - BW2) / 2, (SCREEN_H - h) / 2, BW2, h) == 0) {
      CommandList.addCmd("pop", str[0]);
      CommandList.addCmd("pop", str[1]);
      CommandList.addCmd("pop", str[2]);
    }
  }

  public static int runRecruitPop()
  {
    int type = -1;
    String temp = CommandList.run("pop", 3);
    if (temp.endsWith("2")) {
      type = CommandList.getSelectIdx("pop");
    }
    else {
      return -1;
    }
    switch (type)
    {
    case 0:
      // Control codes 2 and 3 act on the applicant chosen in the "recruit" list, using the first
      // entry of pages_ReqJoin as the page.
      reqCountryReqJoinCtrl(2, -1L, 
        reqJoin_RoleNames[ItemList.getSelectIdx("recruit")], 
        pages_ReqJoin[0]);

      UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(422,
        "di_\u8054\u7f51\u6279\u51c6\u52a0\u5165", (String[][]) null));

      return 0;
    case 1:
      reqCountryReqJoinCtrl(3, -1L, 
        reqJoin_RoleNames[ItemList.getSelectIdx("recruit")], 
        pages_ReqJoin[0]);

      UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(423,
        "di_\u8054\u7f51\u5355\u4f53\u5220\u9664", (String[][]) null));

      return 0;
    case 2:
      // Return closes the popup without sending anything.
      return 0;
    }
    return -1;
  }

  public static void drawRecruitPop()
  {
    // The frame reaches 10 px beyond the list on the left, top and right, and 10 px past its
    // bottom edge in total.
    UtilAPI.drawBox(4, CommandList.getPosInfo("pop")[0] - 10, CommandList.getPosInfo("pop")[1] - 10, CommandList.getPosInfo("pop")[2] + 20, CommandList.getPosInfo("pop")[3] + 10);

    CommandList.draw("pop", true, false);
  }

  public static void initMemberTabPoint()
  {
    String[] name = { "dutymana", "return" };
    Command.destroy();
    CommandList.destroy("point", true);
    Command.newCmd(name[0], 8, 2822, 2822, "", BW2);
    Command.newCmd(name[1], 8, 2547, 2547, "", BW2);
    if (CommandList.newCmdGroup("point") == 0) {
      int posy = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
      CommandList.addGroupCmd("point", name[0], UtilAPI.ComSecondUI_X + 5, posy);
      CommandList.addGroupCmd("point", name[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW2, posy);
    }

    ItemList.destroy("point");
    // The list is shortened by BH + 5 so the button row fits under it.
    short[] posInfo = { SecondContPos[0], SecondContPos[1], SecondContPos[2], (short)(SecondContPos[3] - BH - 5) };
    if (ItemList.newItemList("point", posInfo) == 0) {
      if (dutyNames1 != null) {
        for (int i = 0; i < dutyNames1.length; i++) {
          ItemList.addItem("point", FontH);
        }
      }
    }
    // Focus starts on the buttons (1); 0 means the duty list has focus.
    point_mainidx = 1;
  }

  public static int runMemberTabPoint()
  {
    int type;
    int i = UtilAPI.runButtonSelect();

    if (i == 0)
    {
      // The selection is read before the list runs, so pointDuty_sel holds the row chosen as of
      // the previous frame. initPointDutyMana sizes its list from that row.
      pointDuty_sel = ItemList.getSelectIdx("point");
      int choosenIndex = ItemList.runItemList("point", point_mainidx == 0 ? 3 : 2);
      // When the list is empty, focus cannot stay on it and moves back to the buttons.
      if ((ItemList.getItemNum("point") == 0) && (point_mainidx == 0)) {
        point_mainidx = 1;
        type = 0;
      } else if ((choosenIndex == ItemList.getItemNum("point")) && (point_mainidx == 0)) {
        // moved past the last item: focus goes to the buttons
        point_mainidx = 1;
        BaseInput.clearState();
        type = 0;
      } else if (choosenIndex <= -100) {
        point_mainidx = 0;
        type = 0;
      } else if (choosenIndex >= 10000) {
        // an item was confirmed
        point_mainidx = 0;
        type = 1;
      } else {
        type = 0;
      }

      i = UtilAPI.runButtonSelect();
      if (i == 0) {
        // Pressing key 1 on the first button hands focus back to the list.
        if ((CommandList.getSelectIdx("point") == 0)
          && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
          point_mainidx = 0;
          BaseInput.clearState();
        }
        if (BaseInput.isSingleKeyPressed(262144)) {
          point_mainidx = 1;
          UtilAPI.initButtonSelect();
          CommandList.setSelectIdx("point", CommandList.getCmdNum("point") - 1);
          BaseInput.clearState();
        }
        String temp = CommandList.run("point", point_mainidx == 1 ? 3 : 2);
        if (temp.endsWith("2")) {
          type = 1;
        }
        else if (temp.endsWith("1")) {
          point_mainidx = 1;
        }
      }
    }
    else {
      type = 0;
    }

    // When an item or a button is confirmed, or runButtonSelect returns 2, the focused element
    // decides the next screen: a list item opens duty management and the first button opens the
    // explanation.
    if ((i == 2) || (type != 0)) {
      if (point_mainidx == 0) {
        memberStatus = 4;

        pointStatus = 2;
        initPoint();
      } else if (point_mainidx == 1) {
        byte idx = CommandList.getSelectIdx("point");
        if (idx == 0) {
          memberStatus = 4;
          pointStatus = 0;
          initPoint();
        } else if (idx == 1) {
          return 0;
        }
      }
    }
    return -1;
  }

  public static void drawMemberTabPoint() {
    boolean isSelect = point_mainidx == 1;
    CommandList.draw("point", isSelect, false);

    short itemListX = ItemList.getPosInfo("point")[0];
    short itemListY = ItemList.getPosInfo("point")[1];
    short itemListW = ItemList.getPosInfo("point")[2];
    short itemListH = ItemList.getPosInfo("point")[3];
    if (ItemList.getItemNum("point") <= 0) {
      UtilAPI.drawBox(5, itemListX, itemListY, itemListW, itemListH);
      String str = isReqPoint
        ? SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null)
        : SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null);
      UtilAPI.drawStokeText(str, itemListX + 5, itemListY + 10, 8321219, 0, 0);
    } else {
      ItemList.drawScroll("point", itemListX + itemListW, itemListY, itemListH);
      // Rows share the total content height evenly, minus a 3 px gap. For example, 5 items over
      // 200 px gives 200 / 5 - 3 = 37.
      int itemHeight = ItemList.getPosInfo("point")[5] / ItemList.getItemNum("point") - 3;
      short drawOffsetY = ItemList.getPosInfo("point")[4];

      int[] clip = BasePaint.getClip();
      BasePaint.setClip(itemListX, itemListY - 3, itemListW, itemListH);
      for (int i = 0; i < ItemList.getItemNum("point"); i++) {
        int itemY = ItemList.getItemPos("point", i);
        // Rows wholly above or below the visible window are skipped. drawOffsetY is the scroll
        // offset.
        if ((itemY + itemHeight - drawOffsetY <= 0) || (itemY - drawOffsetY > itemListH)) {
          continue;
        }
        int drawItemY = itemY + itemListY;
        isSelect = ItemList.getSelectIdx("point") == i;
        isSelect = isSelect && (point_mainidx == 0);
        // count the posts of this duty that are filled
        int num = 0;
        // Null entries are empty posts, so num counts only the filled ones for the "num / max"
        // label.
        for (int j = 0; j < dutyRoleNames[i].length; j++) {
          if (dutyRoleNames[i][j] == null)
            continue;
          num++;
        }
        String str = dutyNames1[i];
        UtilAPI.drawBox(5, itemListX, drawItemY - drawOffsetY, itemListW, itemHeight);
        UtilAPI.drawString(str, itemListX + 5, drawItemY - drawOffsetY, 0, 3328089);
        String str2 = " " + num + " / " + dutyMaxPeople[i];
        UtilAPI.drawString(str2, itemListX + 5 + 
          BasePaint.getStringWidth(dutyNames1[i]), drawItemY - drawOffsetY, 0, 3381657);

        if (isSelect) {
          UtilAPI.drawBox(3, itemListX - 2, drawItemY - 3 - drawOffsetY, itemListW + 4, itemHeight + 6);
        }
      }

      // Restores the caller's clip, so the scroll button and later drawing are not cut off.
      BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
      UtilAPI.drawButton(itemListX - 2, itemListY + itemListH, 10, itemListW + 10, "", false);
    }
  }

  public static void initPoint() {
    int flag = pointStatus;
    switch (flag) {
    case 0:
      initIllu(SentenceExtraction.getSentenceByTitle(424, "di_\u8bf4\u660e\u5b98\u804c", (String[][]) null));
      break;
    case 2:
      initPointDutyMana();
    }
  }

  public static int runPoint()
  {
    int ret = -1;
    int flag = pointStatus;
    switch (flag) {
    case 0:
      return runIllu();
    case 2:
      return runPointDutyMana();
    case 3:
      // A result of 1 from the popup rebuilds the duty list, so it shows the change; a result of 0
      // just goes back to it.
      ret = runPointPop();
      if (ret == 0)
        pointStatus = 2;
      else if (ret == 1) {
        pointStatus = 2;
        initPointDutyMana();
      }
      break;
    case 4:
      ret = runMemberRank();
      if (ret == 0) {
        pointStatus = 2;
      }
      else if (ret == 1)
      {
        // The duty code is chosen by the selected duty row and post, and the target role by the
        // selected rank tab and entry.
        reqCountryDutyCtrl(dutyTypes[ItemList.getSelectIdx("point")][ItemList.getSelectIdx("dutymana")], -1L, 
          roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")]);

        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(425,
          "di_\u8054\u7f51\u5b98\u804c\u64cd\u4f5c", (String[][]) null));

        pointStatus = 2;
      }
    }

    return -1;
  }

  public static void drawPoint() {
    int flag = pointStatus;
    switch (flag) {
    case 0:
      drawIllu(null, (short)2659);
      break;
    case 2:
      drawPointDutyMana();
      break;
    case 3:
      drawPointPop();
      break;
    case 4:
      drawMemberRank();
    }
  }

  public static void initPointPop(int type)
  {
    pointPopType = (byte)type;
    CommandList.destroy("pointPop", true);
    Command.newCmd("pointPop_return", 7, 2938, 2938, "", BW2);
    int buttonHeight = UtilAPI.getButtonHeight(7);

    int startX = (SCREEN_W - BW2) / 2;
    // Type 0 (an empty post) offers appoint and return. Any other type offers remove, change and
    // return. Each button slot is 10 px taller than the button. For example, a 30 px button gives
    // 80 px for two slots or 120 px for three.
    if (type == 0) {
      buttonHeight += 10;
      int h = buttonHeight * 2;

      Command.newCmd("pointPop_Point", 7, 2926, 2926, "", BW2);
      if (CommandList.newCmdList("pointPop", startX, (SCREEN_H - h) / 2, BW2, h) == 0) {
        CommandList.addCmd("pointPop", "pointPop_Point");
        CommandList.addCmd("pointPop", "pointPop_return");
      }
    } else {
      Command.newCmd("pointPop_remove", 7, 2930, 2930, "", BW2);

      Command.newCmd("pointPop_recharge", 7, 2923, 2923, "", BW2);
      buttonHeight += 10;
      int h = buttonHeight * 3;
      if (CommandList.newCmdList("pointPop", startX, (SCREEN_H - h) / 2, BW2, h) == 0) {
        CommandList.addCmd("pointPop", "pointPop_remove");

        CommandList.addCmd("pointPop", "pointPop_recharge");
        CommandList.addCmd("pointPop", "pointPop_return");
      }
    }
  }

  public static int runPointPop()
  {
    String temp = CommandList.run("pointPop", 3);
    String str = null;
    if (temp.endsWith("2")) {
      // The trailing status character is removed before the command name is compared.
      str = temp.substring(0, temp.length() - 1);
      if (str.startsWith("pointPop_remove")) {
        // Code 0 removes the official in the selected post of the selected duty.
        reqCountryDutyCtrl(0, -1L, 
          dutyRoleNames[ItemList.getSelectIdx("point")]
          [ItemList.getSelectIdx("dutymana")]);

        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(426,
          "di_\u8054\u7f51\u64a4\u9664\u5b98\u5458", (String[][]) null));

        return 0;

      }
      // Both change and appoint go on to choosing a member rank (status 4).
      if (str.startsWith("pointPop_recharge")) {
        pointStatus = 4;

        initMemberRank();
      } else if (str.startsWith("pointPop_Point")) {
        pointStatus = 4;
        initMemberRank();
      } else if (str.startsWith("pointPop_return")) {
        return 0;
      }
    }
    return -1;
  }

  public static void drawPointPop()
  {
    UtilAPI.drawBox(4, CommandList.getPosInfo("pointPop")[0] - 10, CommandList.getPosInfo("pointPop")[1] - 10, CommandList.getPosInfo("pointPop")[2] + 20, CommandList.getPosInfo("pointPop")[3] + 20);

    CommandList.draw("pointPop", true, false);
  }

  public static void initPointDutyMana()
  {
    CommandList.destroy("dutymana", true);
    Command.newCmd("manareturn", 8, 2547, 2547, "", BW);
    int x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
    int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
    if (CommandList.newCmdList("dutymana", x, y, BW, BH) == 0) {
      CommandList.addCmd("dutymana", "manareturn");
    }

    ItemList.destroy("dutymana");
    // The list fills the panel content, with 5 px insets, and leaves BH + 15 px at the bottom for
    // the return button.
    short[] posInfo = { (short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 5),
      (short)(UtilAPI.ComSecondUI_W - 15), (short)(UtilAPI.ComSecondUI_CONTENT_H - 15 - BH) };
    if (ItemList.newItemList("dutymana", posInfo) == 0) {
      // There is one row per post type of the duty chosen in the member tab. pointDuty_sel must be
      // a valid index into dutyTypes.
      for (int i = 0; i < dutyTypes[pointDuty_sel].length; i++) {
        ItemList.addItem("dutymana", FontH + 6);
      }
    }
  }

	/*******************************************************************************************
	 ********************************* point ***************************************************
	 ******************************************************************************************/

	/*
	 * ItemList dutymana
	 */
	public static int runPointDutyMana() {
		int ret;
		int ret2;
		ret = 0;
		ret2 = UtilAPI.runButtonSelect();
		if (ret2 == 0) {
			int selIdx = ItemList.runItemList("dutymana", pointillu_mainidx == 0 ? 3 : 2);
			// An empty duty list cannot take focus, so focus moves to the command bar on every
			// frame that has no duty rows.
			if (ItemList.getItemNum("dutymana") == 0 && pointillu_mainidx == 0) {
				pointillu_mainidx = 1;
				ret = 0;
			} else if (selIdx == ItemList.getItemNum("dutymana") && pointillu_mainidx == 0) {
				pointillu_mainidx = 1;
				BaseInput.clearState();
				ret = 0;
			} else if (selIdx <= -100) {
				pointillu_mainidx = 0;
				BaseInput.clearState();
				ret = 0;
			} else if (selIdx >= 10000) {
				pointillu_mainidx = 0;
				ret = 1;
			}
			// The button layer is polled again because the list step above may have changed its
			// state within this same frame.
			ret2 = UtilAPI.runButtonSelect();
			if (ret2 == 0) {
				// Pressing key 1 while the first command is selected returns focus to the list
				// above it.
				if (CommandList.getSelectIdx("dutymana") == 0
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput
								.isSteadyKeyPressed(1))) {
					pointillu_mainidx = 0;
					BaseInput.clearState();
				}
				// Key 262144 jumps focus straight to the last command in the bar, which is the
				// return button in the bar built for this screen.
				if (BaseInput.isSingleKeyPressed(262144)) {
					pointillu_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("dutymana", CommandList.getCmdNum("dutymana") - 1);
					BaseInput.clearState();
				}
				String cmdname = CommandList.run("dutymana", pointillu_mainidx == 1 ? 3 : 2);
				// A command result ending in "2" counts as a confirm and one ending in "1" as a
				// move into the bar; any other result is ignored.
				if (cmdname.endsWith("2")) {
					ret = 1;
				} else if (cmdname.endsWith("1")) {
					pointillu_mainidx = 1;
					BaseInput.clearState();
				}
			}
		}
		// Runs on a confirm from the button layer (ret2 == 2) or on a confirm picked from the list
		// or command bar (ret == 1); which action follows depends on pointillu_mainidx, where 0 is
		// the duty list and 1 is the command bar.
		if (ret2 == 2 || ret == 1) {
			if (pointillu_mainidx == 0) {
				String dutyName = Country.getDutyName(Role.getCountryDuty());
				// Only holders of the duty whose name matches this sentence may appoint; everyone
				// else gets a tip and nothing changes.
				if (dutyName.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", null))) {
					String roleName = dutyRoleNames[pointDuty_sel][ItemList.getSelectIdx("dutymana")];
					pointStatus = 3;
					// An empty slot (null role name) opens popup variant 0, and a filled slot
					// opens variant 1.
					if (roleName == null)
						initPointPop(0);
					else
						initPointPop(1);
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(427, "di_提示国王任命", null));
				}
			} else if (pointillu_mainidx == 1) {
				BaseInput.clearState();
				return 0;
			}
		}
		// -1 means stay on this screen; 0 means leave it.
		return -1;
	}

	public static void drawPointDutyMana() {
		UIHandler.drawComSecondUI((short) 2823);
		CommandList.draw("dutymana", pointillu_mainidx == 1, false);
		int dutyPosY = 0;
		int duty_bg_w = 0;
		int duty_bg_h = 0;
		int duty_itemY = 0;
		int duty_bg_startX = ItemList.getPosInfo("dutymana")[0];
		int duty_bg_startY = ItemList.getPosInfo("dutymana")[1];
		int duty_bg_w2 = ItemList.getPosInfo("dutymana")[2];
		int duty_bg_h2 = ItemList.getPosInfo("dutymana")[3];
		ItemList.drawScroll("dutymana",duty_bg_startX + duty_bg_w2, duty_bg_startY, duty_bg_h2);
		// The row height is the total content height split evenly over the rows minus a 3 px gap,
		// so 300 px over 5 rows gives 57 px. A list with no rows would divide by zero here.
		int duty_item_h = ItemList.getPosInfo("dutymana")[5] / ItemList.getItemNum("dutymana") - 3;
		int duty_scroll_y = ItemList.getPosInfo("dutymana")[4];
		int[] duty_oldClip = BasePaint.getClip();
		BasePaint.setClip(duty_bg_startX, duty_bg_startY - 3, duty_bg_w2, duty_bg_h2);
		for (int dutyIdx = 0; dutyIdx < ItemList.getItemNum("dutymana"); dutyIdx++) {
			dutyPosY = ItemList.getItemPos("dutymana", dutyIdx);
			// Only rows that overlap the visible window after scrolling are drawn, which keeps
			// off-screen rows from being painted.
			if (dutyPosY + duty_item_h - duty_scroll_y > 0 && dutyPosY - duty_scroll_y <= duty_bg_h2) {
				boolean isDutySel = (ItemList.getSelectIdx("dutymana") == dutyIdx && pointillu_mainidx == 0) ? true : false;
				duty_itemY = dutyPosY + duty_bg_startY;
				duty_bg_w = duty_bg_startX;
				duty_bg_h = duty_itemY - duty_scroll_y;
				UtilAPI.drawBox(5, duty_bg_w, duty_bg_h, duty_bg_w2, duty_item_h);
				String dutyName = dutyNames2[pointDuty_sel][dutyIdx];
				String roleName = dutyRoleNames[pointDuty_sel][dutyIdx];
				// A blank per-slot duty name falls back to the group name for the selected duty
				// group.
				if (dutyName == null || (dutyName != null && dutyName.equals("")))
					dutyName = dutyNames1[pointDuty_sel];
				UtilAPI.drawString(dutyName + "：", duty_bg_w + 5, duty_bg_h, 0, 0xf9ff37);
				if (roleName != null)
					UtilAPI.drawString(roleName,
							duty_bg_w + 10
									+ BasePaint.getStringWidth(dutyName + "："), duty_bg_h, 0,
							UIHandler.SysFontColor[2]);
				else
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null),
							duty_bg_w + 10
									+ BasePaint.getStringWidth(dutyName + "："), duty_bg_h, 0,
							UIHandler.SysFontColor[2]);
				if (isDutySel) {
					UtilAPI.drawBox(3, duty_bg_w - 2, duty_itemY - 3 - duty_scroll_y, duty_bg_w2 + 4,
							duty_item_h + 6);
				}
			}
		}
		// The old clip is restored so that later drawing is not cut to the list area.
		BasePaint.setClip(duty_oldClip[0], duty_oldClip[1], duty_oldClip[2], duty_oldClip[3]);
		UtilAPI.drawButton(duty_bg_startX-2,duty_bg_startY+duty_bg_h2,10,duty_bg_w2+10,"",false);
	}
	
	
	
	/*******************************************************************************************
	 ********************************* walker ***************************************************
	 ******************************************************************************************/

	public static void initMemberTabWalker() {
		String[] command = { "add", "recover", "walkerillu", "up", "page", "down", "return" };
		Command.destroy();
		CommandList.destroy("walker",true);
		Command.newCmd(command[0], 8, 3272, 3272, "添加游民", BW2);
		Command.newCmd(command[1], 8, 3269, 3269, "全部恢复", BW2);
		Command.newCmd(command[2], 8, 2708, 2708, "", BW2);
		Command.newCmd(command[3], 8, 2612, 2612, "", BW);
		Command.newCmd(command[4], 8, -1, -1, "0/0", BW);
		Command.newCmd(command[5], 8, 2617, 2617, "", BW);
		Command.newCmd(command[6], 8, 2547, 2547, "", BW);
		// The group positions are added only when newCmdGroup returns 0; any other value leaves
		// the existing group in place.
		if (CommandList.newCmdGroup("walker") == 0) {
			int cmdx = UtilAPI.ComSecondUI_X + 5;
			int cmdy = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 10
					- BH * 2;
			int cmdy2 = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5
					- BH;
			// The gaps spread three BW2 buttons evenly over the row width less a 5 px margin on
			// each side; the second row does the same for four BW buttons.
			int dis = (UtilAPI.ComSecondUI_W - 10 - BW2 * 3) / 2;
			int dis2 = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("walker", command[0], cmdx, cmdy);
			CommandList.addGroupCmd("walker", command[1], cmdx + BW2 + dis, cmdy);
			CommandList.addGroupCmd("walker", command[2], cmdx + (BW2 + dis) * 2, cmdy);
			CommandList.addGroupCmd("walker", command[3], cmdx, cmdy2);
			CommandList.addGroupCmd("walker", command[4], cmdx + BW + dis2, cmdy2);
			CommandList.addGroupCmd("walker", command[5], cmdx + (BW + dis2) * 2, cmdy2);
			CommandList.addGroupCmd("walker", command[6], cmdx + (BW + dis2) * 3, cmdy2);
		}
		ItemList.destroy("walker");
		short rulerContInfo[] = new short[4];
		rulerContInfo[0] = SecondContPos[0];
		rulerContInfo[1] = SecondContPos[1];
		rulerContInfo[2] = SecondContPos[2];
		// The list area stops above the two command rows: two button heights plus 10 px are taken
		// off its height.
		rulerContInfo[3] = (short) (SecondContPos[3] - BH * 2 - 10);
		ItemList.newItemList("walker", rulerContInfo);
		walker_mainidx = 0;
	}

	public static int runMemberTabWalker() {
		int ret;
		int ret2;
		ret = 0;
		ret2 = UtilAPI.runButtonSelect();
		if (ret2 == 0) {
			int selIdx = ItemList.runItemList("walker", walker_mainidx == 0 ? 3 : 2);
			// This branch checks recruit_mainidx, while the matching branch in the duty screen
			// checks the list focus flag.
			if (ItemList.getItemNum("walker") == 0 && recruit_mainidx == 0) {
				walker_mainidx = 1;
				ret = 0;
			} else if (selIdx == ItemList.getItemNum("walker") && walker_mainidx == 0) {
				walker_mainidx = 1;
				BaseInput.clearState();
				ret = 0;
			} else if (selIdx <= -100) {
				walker_mainidx = 0;
				ret = 0;
			} else if (selIdx >= 10000) {
				walker_mainidx = 0;
				ret = 1;
			}
			ret2 = UtilAPI.runButtonSelect();
			if (ret2 == 0) {
				if (CommandList.getSelectIdx("walker") == 0
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput
								.isSteadyKeyPressed(1))) {
					walker_mainidx = 0;
					BaseInput.clearState();
				}
				if (BaseInput.isSingleKeyPressed(262144)) {
					walker_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("walker", CommandList.getCmdNum("walker") - 1);
					BaseInput.clearState();
				}
				String cmdname = CommandList.run("walker", walker_mainidx == 1 ? 3 : 2);
				if (cmdname.endsWith("2")) {
					ret = 1;
				} else if (cmdname.endsWith("1")) {
					walker_mainidx = 1;
				}
			}
		}
		if (ret2 == 2 || ret == 1) {
			// A confirm while the list has focus opens the recover popup for the selected vagrant.
			if (walker_mainidx == 0) {
				// selected vagrant: open the recover popup
				memberStatus = 6;
				walkerStatus = 4;
				CountryManager.initWalker();
			} else if (walker_mainidx == 1) {
				byte cmdIdx = CommandList.getSelectIdx("walker");
				if (cmdIdx == 0) {
					memberStatus = 6;
					walkerStatus = 2;
					CountryManager.initWalker();
				} else if (cmdIdx == 1) {
					// Recover-all sends action 1 with no name, passing the page count from
					// page_VagrantList[0].
					reqCountryVagrantSet(1, -1L, null, page_VagrantList[0], -1, -1, -1, -1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(428,
							"di_联网全部恢复",null));
				} else if (cmdIdx == 2) {
					memberStatus = 6;
					walkerStatus = 0;
					CountryManager.initWalker();
				} else if (cmdIdx == 3) {
					// page_VagrantList holds [0] = the total page count and [1] = the current
					// page, counted from 1; paging is clamped to 1..total, and the list is cleared
					// and a request flagged before it is refilled.
					if (page_VagrantList[1] > 1) {
						ItemList.delAllItem("walker");
						isReqWalker = true;
						reqCountryVagrantList(page_VagrantList[1] - 1);
					}
				} else if (cmdIdx == 5) {
					if (page_VagrantList[1] < page_VagrantList[0]) {
						ItemList.delAllItem("walker");
						isReqWalker = true;
						reqCountryVagrantList(page_VagrantList[1] + 1);
					}
				} else if (cmdIdx == 6) {
					return 0;
				}
			}
		}
		return -1;
	}

	public static void drawMemberTabWalker() {
		if (page_VagrantList != null) {
			// The page command shows "current/total", for example "2/5".
			Command.resetDec("page",page_VagrantList[1] +"/"+page_VagrantList[0]);
		}
		CommandList.draw("walker", walker_mainidx == 1, false);
		int walker_posX = ItemList.getPosInfo("walker")[0];
		int walker_posY = ItemList.getPosInfo("walker")[1];
		int walker_w = ItemList.getPosInfo("walker")[2];
		int walker_h = ItemList.getPosInfo("walker")[3];
		int walkerItemPosY = 0;
		int walkerBg_y = 0;
		int walkItem_h = 0;
		int walkerItem_y = 0;
		if (ItemList.getItemNum("walker") <= 0) {
			UtilAPI.drawBox(5, walker_posX, walker_posY, walker_w, walker_h);
			// With no rows, isReqWalker decides between the loading text and the empty-list text.
			UtilAPI.drawStokeText(isReqWalker? SentenceExtraction.getSentenceByTitle(429,"di_游民列表", null):SentenceExtraction.getSentenceByTitle(430,"di_没有游民", null), 
					walker_posX+5,
					walker_posY+10, 0x7ef8c3, 0, 0);
		} else {
			ItemList.drawScroll("walker", walker_posX + walker_w, walker_posY, walker_h);
			walkItem_h = ItemList.getPosInfo("walker")[5] / ItemList.getItemNum("walker") - 3;
			int walker_scroll_py = ItemList.getPosInfo("walker")[4];
			int[] walker_oldClip = BasePaint.getClip();
			BasePaint.setClip(walker_posX, walker_posY - 3, walker_w, walker_h);
			for (int i = 0; i < ItemList.getItemNum("walker"); i++) {
				walkerItemPosY = ItemList.getItemPos("walker", i);
				if (walkerItemPosY + walkItem_h - walker_scroll_py > 0
						&& walkerItemPosY - walker_scroll_py <= walker_h) {
					boolean isWalkerSel = (ItemList.getSelectIdx("walker") == i && walker_mainidx == 0) ? true
							: false;
					walkerBg_y = walkerItemPosY + walker_posY;
					UtilAPI.drawBox(5, walker_posX, walkerBg_y - walker_scroll_py, walker_w,
							walkItem_h);
					// Vagrant arrays are indexed by list row, so they must stay the same length as
					// the item list.
					String name = vagrant_RoleNames[i];
					// Sex value 0 is shown as female and any other value as male.
					String sex = vagrant_RoleSexs[i] == 0 ? SentenceExtraction.getSentenceByTitle(222, "di_女",null) 
							: SentenceExtraction.getSentenceByTitle(221, "di_男",null);
					int level = vagrant_RoleLevels[i];
					UtilAPI.drawString(name + " (" + sex + " "+SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{
								new String[]{"等级",""+level}
							})+")", walker_posX + 5,
							walkerBg_y + 3 - walker_scroll_py, 0, 0x339999);
					if (isWalkerSel) {
						walkerItem_y = walkerBg_y - 3;
						UtilAPI.drawBox(3, walker_posX - 2, walkerItem_y - walker_scroll_py,
								walker_w + 4, walkItem_h + 6);
					}
				}
			}
			BasePaint.setClip(walker_oldClip[0], walker_oldClip[1], walker_oldClip[2],
					walker_oldClip[3]);
			UtilAPI.drawButton(walker_posX-2,walker_posY+walker_h,10,walker_w+10,"",false);
		}

	}
	
	/*
	 * walkerStatus: 0 rules, 2 add, 3 add confirmation tip, 4 recover popup
	 */
	public static void initWalker() {
		if (walkerStatus == 0) {
			CountryManager.initIllu(SentenceExtraction.getSentenceByTitle(431,"di_说明游民",null));
		} else if (walkerStatus == 2) {
			CountryManager.initMemberRank();
		} else if (walkerStatus == 4) {
			CountryManager.initWalkerPop();
		}
	}

	public static int runWalker() {
		if (walkerStatus == 0) {
			return CountryManager.runIllu();
		} else if (walkerStatus == 2) {
			int ret = CountryManager.runMemberRank();
			// From the rank list, 1 means a ruler was picked, which opens a confirm tip (state 3),
			// and 0 means going back.
			if (ret == 1) {
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(432,"re_提示添加游民",new String[][]{
							new String[]{"君主名",roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")]}
						}),0);
				walkerStatus = 3;
			} else if (ret == 0) {
				UIHandler.isDrawAlph = true;
				return 0;
			}
		} else if (walkerStatus == 3) {
			int ret = UtilAPI.runComTip();
			// Tip result 1 cancels back to the rank list; result 0 sends the add request using the
			// first entry of each pages_Role row.
			if (ret == 1) {
				walkerStatus = 2;
			} else if (ret == 0) {
				reqCountryVagrantSet(2, -1L,
						roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")],
						1, pages_Role[0][0], pages_Role[1][0], pages_Role[2][0],pages_Role[3][0]);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2173, "di_添加游民", null));
				return 0;
			}
		} else if (walkerStatus == 4) {
			return CountryManager.runWalkerPop();
		}
		return -1;
	}

	public static void drawWalker() {
		if (walkerStatus == 0) {
			CountryManager.drawIllu(null, (short)(2659));
		} else if (walkerStatus == 2) {
			CountryManager.drawMemberRank();
		}else if(walkerStatus == 3){
			UtilAPI.drawComTip();
		} else if (walkerStatus == 4) {
			CountryManager.drawWalkerPop();
		}
	}
	
	public static void initWalkerPop() {
		String[] cmdStr = {"walkerrecover_rec","walkerrecover_return"};
		CommandList.destroy("walkerrecover",true);
		Command.newCmd(cmdStr[0], 7, 3318, 3318,"恢复",BW);
		Command.newCmd(cmdStr[1], 7, 2938, 2938,"返回",BW);
		int recpop_w = BW;
		int recpop_h = UtilAPI.getButtonHeight(7)*2+30;
		int recpop_x = (SCREEN_W-recpop_w)/2;
		int recpop_y = (SCREEN_H-recpop_h)/2;
		if(CommandList.newCmdList("walkerrecover",recpop_x,recpop_y,recpop_w,recpop_h)==0){
			CommandList.addCmd("walkerrecover",cmdStr[0]);
			CommandList.addCmd("walkerrecover",cmdStr[1]);
		}
	}
	
	public static int runWalkerPop() {
		if (CommandList.run("walkerrecover", 3).endsWith("2")) {
			byte recPopIdx = CommandList.getSelectIdx("walkerrecover");
			// The popup list is destroyed before the action runs, so it must be rebuilt through
			// initWalkerPop before it is shown again.
			CommandList.destroy("walkerrecover",true);
			if(recPopIdx == 0){
				String name = vagrant_RoleNames[ItemList.getSelectIdx("walker")];
				reqCountryVagrantSet(0,-1L,name,page_VagrantList[0],-1,-1,-1,-1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(433,"di_联网恢复国民",null));
				return 0;
			}else if(recPopIdx == 1)
				return 0;
		}
		return -1;
	}
	
	public static void drawWalkerPop() {
		UtilAPI.drawBox(4, CommandList.getPosInfo("walkerrecover")[0]-5, CommandList.getPosInfo("walkerrecover")[1]-5, CommandList.getPosInfo("walkerrecover")[2]+10,
				CommandList.getPosInfo("walkerrecover")[3]+10);
		CommandList.draw("walkerrecover", true, true);
	}

	/**
	 * memberRank_isReq is a bit set of pending requests; a flag counts as set when any of its bits
	 * are on.
	 */
	static boolean isMemberRank(int flag){
		return (flag&memberRank_isReq)>0?true:false;
	}
	
	static void setMemberRankConnect(int flag){
		memberRank_isReq |=flag;
	}
	
	static void clearMemberRankConnect(byte flag){
		// XOR with 255 inverts the 8 flag bits, so the AND clears only the given bits; for
		// example, flag 0b0100 keeps every bit except bit 2.
		flag = (byte)(flag^255);
		memberRank_isReq &= flag;
	}
	
	static void clearAllConnect(){
		memberRank_isReq = 0;
	}

	// 个人
	static short[] button_personCheck = null;

	static String[][] roleNames;// 角色名
	static long[] roleHonors;// 荣誉
	static long[] roleOffers;// 供奉
	static short[] roleDutys;// 官职
	static long[] roleFigCredits;// 功勋

	static byte memberRank_mainidx;// 0-列表；1-命令栏
	static byte memberRank_labelidx;// 当前标签
	// 各标签页码信息：[0]-总页数；[1]-当前页
	static short[][] pages_Role = null;

	public static void initMemberRank() {
		String[] cmdNames = { "up", "page", "down", "return" };
		int topH = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + topH + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - topH - 10) };

		short[][] secMenuNames = { { 2349, 2348 },
				{ 2369, 2368 }, { 2345, 2344 },
				{ 2387, 2386 } };
		LablePanel.destory("memberrank");
		LablePanel.newLablePanel("memberrank", new short[] {
				(short) UtilAPI.ComSecondUI_X,
				(short) UtilAPI.ComSecondUI_CONTENT_Y,
				(short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H });
		for (int i = 0; i < 4; i++) {
			LablePanel.addTab("memberrank", secMenuNames[i], "");
		}
		LablePanel.setSelectIdx("memberrank", 1);

		CommandList.destroy("memberrank", false);
		for (int i = 0; i < 4; i++) {
			Command.destroy(cmdNames[i]);
		}
		Command.newCmd(cmdNames[0], 8, 2612, 2612, "",
				BW);
		Command.newCmd(cmdNames[1], 8, -1, -1, "0/0", BW);
		Command.newCmd(cmdNames[2], 8, 2617, 2617, "",
				BW);
		Command.newCmd(cmdNames[3], 8, 2547, 2547, "",
				BW);

		if (CommandList.newCmdGroup("memberrank") == 0) {
			final int CMD_X = UtilAPI.ComSecondUI_X + 5;
			int cmdY = UtilAPI.ComSecondUI_CONTENT_Y
					+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
			int gapX = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("memberrank", cmdNames[0], CMD_X, cmdY);
			CommandList.addGroupCmd("memberrank", cmdNames[1], CMD_X
					+ (BW + gapX), cmdY);
			CommandList.addGroupCmd("memberrank", cmdNames[2], CMD_X
					+ (BW + gapX) * 2, cmdY);
			CommandList.addGroupCmd("memberrank", cmdNames[3], CMD_X
					+ (BW + gapX) * 3, cmdY);
		}
		ItemList.destroy("memberrank");
		ItemList.newItemList("memberrank", new short[] { SecondContPos[0],
				SecondContPos[1], SecondContPos[2],
				(short) (SecondContPos[3] - BH - 5) });

		memberRank_labelidx = -1;
		memberRank_mainidx = 1;
		clearAllConnect();
		BaseInput.clearText("compage");
	}

	public static void setMemberRankTab(int idx) {
		if (idx < 0 || idx > 3) {
			return;
		}
		LablePanel.setSelectIdx("memberrank", idx);
	}

	public static int runMemberRank() {
		boolean bFrame = false;
		int cmdIdx = UtilAPI.runButtonSelect();
		LablePanel.run("memberrank", 3);
		int selectIdx = LablePanel.getSelectIdx("memberrank");
		// cmdIdx 0 means no button-select action is in progress, so the list and command group get
		// the input this frame.
		if (cmdIdx == 0) {
			if (memberRank_labelidx == selectIdx) {
				int itemIdx = ItemList
						.runItemList("memberrank",
								(memberRank_mainidx == 0 ? 3 : 2));
				// Focus value 0 is the list and 1 is the command row. An empty list or moving past
				// its last row hands focus back to the commands.
				if ((ItemList.getItemNum("memberrank") == 0)
						&& memberRank_mainidx == 0) { // 列表为空->焦点回主命令组
					memberRank_mainidx = 1;
				} else if ((itemIdx == ItemList.getItemNum("memberrank"))
						&& memberRank_mainidx == 0) {// 焦点越过最后元素->焦点回主命令组
					memberRank_mainidx = 1;
				} else if (itemIdx <= -100) {
					memberRank_mainidx = 0;
				} else if (itemIdx >= 10000) {
					memberRank_mainidx = 0;
					bFrame = true;
				}

				cmdIdx = UtilAPI.runButtonSelect();
				if (cmdIdx == 0) {
					// 命令组首项上移->焦点到列表
					if ((BaseInput.isSingleKeyPressed(1) || BaseInput
							.isSteadyKeyPressed(1))
							&& CommandList.getSelectIdx("memberrank") == 0) {
						memberRank_mainidx = 0;
						BaseInput.clearState();
					}
					// This key jumps focus to the last command, which is "return".
					if (BaseInput.isSingleKeyPressed(262144)) {
						memberRank_mainidx = 1;
						UtilAPI.initButtonSelect();
						CommandList.setSelectIdx("memberrank",
								CommandList.getCmdNum("memberrank") - 1);
						BaseInput.clearState();
					}
					String cmdName = CommandList.run("memberrank",
							memberRank_mainidx == 1 ? 3 : 2);
					// Command names are matched by their last character, so a result ending in "2"
					// confirms and one ending in "1" only refocuses.
					if (cmdName.endsWith("2")) {
						memberRank_mainidx = 1;
						BaseInput.clearState();
						bFrame = true;
					} else if (cmdName.endsWith("1")) {
						memberRank_mainidx = 1;
						BaseInput.clearState();
					}
				}
			} else { // 切换标签
				memberRank_labelidx = (byte) selectIdx;
				rolelist_return = 1;
				// A list is requested when no page data exists, when this tab has none yet, or
				// whenever names are already loaded; the last case makes every tab switch refetch.
				if (pages_Role == null
						|| ((pages_Role != null && pages_Role[selectIdx] == null) || roleNames != null)) {
					// Tabs map to bit flags by 2^index (tab 0 -> 1, tab 3 -> 8); isMemberRank
					// tests the flag for a request still pending, so a second request is not sent
					// while one is outstanding.
					if (!isMemberRank((byte) BaseMath.pow(2, selectIdx))) {
						ItemList.delAllItem("memberrank");
						setMemberRankConnect((byte) BaseMath.pow(2, selectIdx));
						// Reopening a tab goes back to its last viewed page, e.g. page 3 of 7 is
						// requested again as page 3; otherwise page 1 is requested.
						if (pages_Role != null
								&& (pages_Role[selectIdx] != null && pages_Role[selectIdx][1] > 0)) {
							reqRolesList(selectIdx,
									pages_Role[selectIdx][1]);
						} else {
							reqRolesList(selectIdx, 1);
						}
					}
				}
			}
		}

		/* 处理输入框中的跳页页码 */
		String sGoPage = BaseInput.getText("compage");
		// Jump-to-page input is taken only when it is digits, differs from the current page and no
		// request for the tab is pending; out-of-range pages are ignored and the text stays.
		if (!sGoPage.equals("") && BaseUtil.isDigital(sGoPage)
				&& pages_Role != null
				&& pages_Role[memberRank_labelidx] != null
				&& !sGoPage
						.equals(pages_Role[memberRank_labelidx][1] + "")
				&& !isMemberRank((byte) BaseMath.pow(2, selectIdx))) {
			int iPage = BaseUtil.intValue(sGoPage);
			// Pages are 1-based, and [0] holds the page count, so valid targets are 1..[0].
			if (iPage >= 1 && iPage <= pages_Role[memberRank_labelidx][0]) {
				reqRolesList(memberRank_labelidx, iPage);
				setMemberRankConnect((byte) BaseMath.pow(2, selectIdx));
				rolelist_return = 1;
				BaseInput.clearText("compage");
			}
		}

		/* 执行当前焦点的操作 */
		if (cmdIdx == 2 || bFrame) {
			if (memberRank_mainidx == 0) { // 列表 -> 返回
				return 1;
			} else if (memberRank_mainidx == 1) {
				byte cmdSlect = CommandList.getSelectIdx("memberrank");
				if (cmdSlect == 0) { // 向上
					/* 当前页不是第一页 */
					if (pages_Role != null
							&& (pages_Role[memberRank_labelidx][1] > 1)
							&& !isMemberRank((byte) BaseMath.pow(2,
									memberRank_labelidx))) {
						/* 请求前一页数据 */
						rolelist_return = 1;
						reqRolesList(memberRank_labelidx,
								pages_Role[memberRank_labelidx][1] - 1);
						setMemberRankConnect((byte) BaseMath.pow(2, selectIdx));
						BaseInput.clearText("compage");
					}
				} else if (cmdSlect == 1) { // 跳页
					/* 输入框跳页 */
					BaseInput.showText("compage",
							SentenceExtraction.getSentenceByTitle(
									115, "di_标题输入页码", null),
							(pages_Role[memberRank_labelidx][1] + ""), 0, 1, 5,
							1, false);
				} else if (cmdSlect == 2) { // 向下
					// Moving down stops at the last page, when [1] equals [0].
					if (pages_Role != null
							&& (pages_Role[memberRank_labelidx][1] < pages_Role[memberRank_labelidx][0])
							&& !isMemberRank((byte) BaseMath.pow(2,
									memberRank_labelidx))) {
						/* 请求下一页数据 */
						rolelist_return = 1;
						reqRolesList(memberRank_labelidx,
								pages_Role[memberRank_labelidx][1] + 1);
						setMemberRankConnect((byte) BaseMath.pow(2, selectIdx));
						BaseInput.clearText("compage");
					}
				} else if (cmdSlect == 3) { // 返回
					// Clearing both arrays forces a full reload the next time the screen opens.
					roleNames = null;
					pages_Role = null;
					return 0;
				}
			}
		}
		return -1;
	}

	public static void drawMemberRank() {
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y,
				UtilAPI.ComSecondUI_W - 2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9,
				UtilAPI.ComSecondUI_W, 2683, false);
		LablePanel.draw("memberrank");
		// The page label reads "current/total", for example "2/5".
		if (pages_Role != null && memberRank_labelidx != -1) {
			Command.resetDec("page", pages_Role[memberRank_labelidx][1] + "/"
					+ pages_Role[memberRank_labelidx][0]);
		}
		CommandList.draw("memberrank", memberRank_mainidx == 1, false);
		short itemX = ItemList.getPosInfo("memberrank")[0];
		short itemY = ItemList.getPosInfo("memberrank")[1];
		short itemW = ItemList.getPosInfo("memberrank")[2];
		short itemH = ItemList.getPosInfo("memberrank")[3];
		if (ItemList.getItemNum("memberrank") > 0
				&& !isMemberRank((byte) BaseMath.pow(2, memberRank_labelidx))) {
			ItemList.drawScroll("memberrank", itemX + itemW, itemY, itemH);
			int itemInfoW = itemW;
			// Row height is the total content height divided by the row count, less 3 px of
			// spacing; this division is safe because the branch needs at least one item.
			int oneItemHeight = ItemList.getPosInfo("memberrank")[5]
					/ ItemList.getItemNum("memberrank") - 3;
			short itemPos = ItemList.getPosInfo("memberrank")[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(itemX, itemY - 3, itemInfoW, itemH);
			for (int i = 0; i < ItemList.getItemNum("memberrank"); i++) {
				int itemH_add = ItemList.getItemPos("memberrank", i);
				// Rows lying fully above or below the visible window are skipped. Drawing is
				// clipped as well, and the old clip is restored afterwards.
				if (itemH_add + oneItemHeight - itemPos <= 0
						|| itemH_add - itemPos > itemH) {
					continue;
				}
				boolean isSelect = ItemList.getSelectIdx("memberrank") == i
						&& memberRank_mainidx == 0;
				UtilAPI.drawBox(5, itemX, itemY + itemH_add - itemPos,
						itemInfoW - 5, oneItemHeight);
				// roleNames is indexed by tab first, then by row; the duty, honor, offer and
				// credit arrays are indexed by row only, so they must hold at least as many
				// entries as the list has items.
				String name = roleNames[memberRank_labelidx][i];
				String str = "";
				if (memberRank_labelidx == 0) {
					str = Country.getDutyName(roleDutys[i]);
					UtilAPI.drawString(str, itemX + 5,
							itemY + 3 + itemH_add - itemPos, 0, 0xe7ff6a);
					UtilAPI.drawString(
							name.equals("") ? SentenceExtraction
									.getSentenceByTitle(2043,
											"di_标题无", null) : " " + name, itemX
									+ 5 + BasePaint.getStringWidth(Country.getDutyName(roleDutys[i])), itemY + 3
									+ itemH_add - itemPos, 0, 0x5fd6d6);
				} else {
					UtilAPI.drawString(name, itemX + 5, itemY + itemH_add
							- itemPos, 0, 0x5fd6d6);

					if (memberRank_labelidx == 1) {
						str = "(" + roleHonors[i] + ")";
						UtilAPI.drawString(str, itemX + 10
								+ BasePaint.getStringWidth(name), itemY
								+ itemH_add - itemPos, 0, 0xe7ff6a);
					} else if (memberRank_labelidx == 2) {
						str = "(" + roleOffers[i] + ")";
						UtilAPI.drawString(str, itemX + 10
								+ BasePaint.getStringWidth(name), itemY
								+ itemH_add - itemPos, 0, 0xe7ff6a);
					} else if (memberRank_labelidx == 3) {
						str = "(" + roleFigCredits[i] + ")";
						UtilAPI.drawString(str, itemX + 10
								+ BasePaint.getStringWidth(name), itemY
								+ itemH_add - itemPos, 0, 0xe7ff6a);
					}
				}

				if (isSelect) {
					UtilAPI.drawBox(3, itemX - 2, itemY - 3 + itemH_add
							- itemPos, itemInfoW - 5 + 4,
							oneItemHeight + 3 * 2);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		} else {
			UtilAPI.drawBox(5, itemX, itemY, itemW, itemH);
			// While a request is pending the box shows the loading text; otherwise it shows the
			// empty-list text.
			UtilAPI.drawStokeText(
					isMemberRank((byte) BaseMath.pow(2, memberRank_labelidx)) ? SentenceExtraction
							.getSentenceByTitle(53, "di_联网数据请求",
									null) : SentenceExtraction
							.getSentenceByTitle(5, "di_列表为空",
									null), itemX + 5, itemY + 10, 0x7ef8c3,
					0x000000, 0);
		}
	}

	public static void initTabPerson() {
		int buttonHeight = UtilAPI.getButtonHeight(8);
		{
			int w = GAP_X * 2 + 40;
			int gapY = UtilAPI.getButtonHeight(8) + 5;
			button_personCheck = new short[] {
					(short) (contentTabPos[0] + contentTabPos[2] - 5 - w),
					(short) (contentTabPos[1] + 5 + gapY * 2), (short) (w),
					(short) buttonHeight };

			// The right-hand button sits 3 px below the main tab and is 10 px wider than the
			// others.
			button_right = new short[] { (short) (mainTabPos[0]),
					(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) (w + 10),
					(short) buttonHeight };

			button_personDrenation = new short[] {
					(short) (contentTabPos[0] + contentTabPos[2] - 5 - w),
					(short) (contentTabPos[1] + 5), (short) (w),
					(short) buttonHeight };

			button_personContrubutionDrenation = new short[] {
					(short) (contentTabPos[0] + contentTabPos[2] - 5 - w),
					(short) (contentTabPos[1] + 5 + gapY), (short) (w),
					(short) buttonHeight };

			button_OfficalDrenation = new short[] {
					(short) (contentTabPos[0] + contentTabPos[2] - 5 - BW),
					(short) (contentTabPos[1] + 5 + gapY * 4),
					(short) (BW), (short) buttonHeight };
		}

		persontab_mainidx = 1;
		mainMenuIdx = 1;
		// The share button is set up for every duty type except 4 and 5.
		if (!(Role.getCountryDutytype() == 5 || Role
				.getCountryDutytype() == 4)) {
			Share.initShareBtn(Share.di_获得官职);
		}
	}

	/**
	 * Returns 2 to move focus out through the key-2 edge and 0 through the key-1 edge; -1 means
	 * stay.
	 */
	public static int runTabPerson() {
		if (BaseInput.isPointerAction(1,
				button_personCheck[0], button_personCheck[1],
				button_personCheck[2], button_personCheck[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				button_right[0], button_right[1], button_right[2],
				button_right[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(131072)) {
			mainMenuIdx = 1;
			persontab_mainidx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				button_personDrenation[0], button_personDrenation[1],
				button_personDrenation[2], button_personDrenation[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				button_personContrubutionDrenation[0],
				button_personContrubutionDrenation[1],
				button_personContrubutionDrenation[2],
				button_personContrubutionDrenation[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 3;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				button_OfficalDrenation[0], button_OfficalDrenation[1],
				button_OfficalDrenation[2], button_OfficalDrenation[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (mainMenuIdx == 1) {
			if (BaseInput.isSingleKeyPressed(2)) {
				BaseInput.clearState();
				if (persontab_mainidx == 1) {
					return 2;
				} else if (persontab_mainidx == 0) {
					persontab_mainidx = 4;
				}else if (persontab_mainidx == 2) {
					persontab_mainidx = 3;
				}else if (persontab_mainidx == 3) {
					persontab_mainidx = 0;
				} else if (persontab_mainidx == 4) {
					persontab_mainidx = 1;
				}
			} else if (BaseInput.isSingleKeyPressed(1)) {
				BaseInput.clearState();
				if (persontab_mainidx == 0) {
					persontab_mainidx = 3;
				}else if (persontab_mainidx == 3) {
					persontab_mainidx = 2;
				} else if (persontab_mainidx == 2) {
					return 0;
				} else if (persontab_mainidx == 1) {
					persontab_mainidx = 4;
				}else if (persontab_mainidx == 4) {
					persontab_mainidx = 0;
				}
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				choosedTabPersion();
			}
		}
		return -1;
	}

    /**
     * Acts on the person-tab button at persontab_mainidx. Indices 0 to 4 match the buttons drawn
     * in drawTabPerson, and any other index does nothing.
     */
    public static void choosedTabPersion() {
        switch (persontab_mainidx) {
            case 0:
                status = 2;
                personStatus = 0;
                initPerson();
                setMemberRankTab(0);
                break;
            case 1:
                // The duty name is compared to localized sentences, so these checks depend on
                // Country.getDutyName and the sentence table giving the same text.
                final String duty = Country.getDutyName(Role.getCountryDuty());
                // Duties equal to sentence 434 or 435 get a tip from sentence 436 and no request.
                // The king (sentence 330) opens the abdication flow, and every other duty sends
                // the subsidy request.
                if (!duty.equals(SentenceExtraction.getSentenceByTitle(434, "di_游民", (String[][]) null)) && !duty.equals(SentenceExtraction.getSentenceByTitle(435, "di_国民", (String[][]) null))) {
                    if (duty.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][]) null))) {
                        UIHandler.isDrawAlph = true;
                        status = 2;
                        personStatus = 13;
                        // While an abdication is already counting down, the flow opens at the
                        // cancel prompt (type 1) instead of the confirm prompt (type 0).
                        if (Country.getAbdicateRemainTime() > 0L) {
                            initCountryFiled(1);
                            break;
                        }
                        initCountryFiled(0);
                        break;
                    } else {
                        reqCountryGetSubsidy(1);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(437, "di_领取俸禄", (String[][]) null));
                        break;
                    }
                } else {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(436, "di_提示官员领取", (String[][]) null));
                    break;
                }
            case 2:
                status = 2;
                personStatus = 3;
                SetDrenationStatus(1);
                // The text joins the heading sentence, a newline, then each fetched sentence
                // followed by its ExploitDec string. A null ExploitDec field becomes the text
                // "null" through string concatenation.
                initDretination(SentenceExtraction.getSentenceByTitle(438, "di_战功作用", (String[][]) null) + "\n" + CountryManager.ExploitDecOne + SentenceExtraction.getSentenceByTitle(439, "di_战功获取", (String[][]) null) + CountryManager.ExploitDecTwo + SentenceExtraction.getSentenceByTitle(440, "di_战功衰减", (String[][]) null) + CountryManager.ExploitDecThree);
                break;
            case 3:
                status = 2;
                personStatus = 5;
                SetDrenationStatus(2);
                initDretination(SentenceExtraction.getSentenceByTitle(441, "di_贡献作用", (String[][]) null) + "\n" + CountryManager.ComtrutionDecOne + SentenceExtraction.getSentenceByTitle(442, "di_贡献获取", (String[][]) null) + CountryManager.ComtrutionDecTwo + SentenceExtraction.getSentenceByTitle(443, "di_贡献衰减", (String[][]) null) + CountryManager.ComtrutionDecThree);
                break;
            case 4:
                UIHandler.isDrawAlph = true;
                // Slot 5 of DrenationInfo has to be loaded before the illustration can open. Until
                // then the request is sent and status stays as it is, so the same button has to be
                // picked again after the data arrives.
                if (UIHandler.DrenationInfo == null || UIHandler.DrenationInfo[5] == null) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null));
                    UIHandler.reqDrenationInfo((byte) 5);
                    break;
                } else {
                    status = 2;
                    personStatus = 19;
                    UIHandler.initIllu(UIHandler.DrenationInfo[5], (short) 2822, null, 0);
                    break;
                }
        }
    }

    /**
     * Button index 0 is check, 1 is the duty-dependent right button, and 2 to 4 are the
     * explanation buttons. A button is highlighted only when mainMenuIdx is 1 and
     * persontab_mainidx is its index.
     */
    public static void drawTabPerson() {
        UtilAPI.drawBox(5, contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]);
        UtilAPI.drawButton(button_personCheck[0], button_personCheck[1], 8, button_personCheck[2], 2545, persontab_mainidx == 0 && mainMenuIdx == 1);
        final int offsetX = contentTabPos[0] + 5;
        final int offsetY = contentTabPos[1] + 5;
        final int lineHeight = UtilAPI.getButtonHeight(8) + 5;
        UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", (String[][]) null)).append(": ").append(Role.getFigCredit()).toString(), offsetX, offsetY, 8321219, 0, 0);
        UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(444, "di_贡献", (String[][]) null)).append(": ").append(Role.getOffer()).toString(), offsetX, offsetY + lineHeight, 8321219, 0, 0);
        UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(224, "di_官职", (String[][]) null)).append(Country.getDutyName(Role.getCountryDuty())).toString(), offsetX, offsetY + lineHeight * 2, 8321219, 0, 0);
        UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(445, "di_轮选时间", (String[][]) null), offsetX, offsetY + lineHeight * 3, 8321219, 0, 0);
        // getChangeDutyRemainTime goes straight into the clock formatter. Abdication time is
        // divided by 1000 first, so it is handled as milliseconds.
        UtilAPI.drawStokeText(UtilAPI.secondToClockType(Country.getChangeDutyRemainTime()), offsetX, offsetY + lineHeight * 4, 6280918, 0, 0);
        if (Country.getAbdicateRemainTime() > 0L) {
            UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(446, "di_国王让位", (String[][]) null)).append(Country.getAbdicatePreKing()).toString(), offsetX, offsetY + lineHeight * 5, 8321219, 0, 0);
            UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(447, "di_还剩余", (String[][]) null)).append(UtilAPI.secondToClockType(Country.getAbdicateRemainTime() / 1000L)).toString(), offsetX, offsetY + lineHeight * 6, 6280918, 0, 0);
        }
        // The king sees the cancel-abdication label (3268) during a countdown and the abdicate
        // label (2862) otherwise. Every other duty sees 2828.
        if (Country.getDutyName(Role.getCountryDuty()).equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][]) null))) {
            if (Country.getAbdicateRemainTime() > 0L) {
                UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2], 3268, persontab_mainidx == 1 && mainMenuIdx == 1);
            } else {
                UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2], 2862, persontab_mainidx == 1 && mainMenuIdx == 1);
            }
        } else {
            UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2], 2828, persontab_mainidx == 1 && mainMenuIdx == 1);
        }
        UtilAPI.drawButton(button_personDrenation[0], button_personDrenation[1], 8, button_personDrenation[2], 2659, persontab_mainidx == 2 && mainMenuIdx == 1);
        UtilAPI.drawButton(button_personContrubutionDrenation[0], button_personContrubutionDrenation[1], 8, button_personContrubutionDrenation[2], 2659, persontab_mainidx == 3 && mainMenuIdx == 1);
        UtilAPI.drawButton(button_OfficalDrenation[0], button_OfficalDrenation[1], 8, button_OfficalDrenation[2], 2659, persontab_mainidx == 4 && mainMenuIdx == 1);
        // Centers the share button of resource width 10800 under the content box, 7 pixels below
        // it.
        final int x = contentTabPos[0] + (contentTabPos[2] - BaseRes.getResWidth(10800, 0)) / 2;
        final int y = contentTabPos[1] + contentTabPos[3] + 7;
        Share.drawShareBtn(x, y);
    }

    /**
     * Lays out the explanation screen. The back button sits in the bottom-right corner of the
     * second UI, 5 pixels from the right edge and 2 from the bottom. The scroll panel fills the
     * space from just under the title image down to 20 pixels above the button.
     */
    static void initDretination(String string) {
        // Width equals the trends-tab button width, GAP_X * 2 + 40. With SCREEN_W 240, GAP_X is 5
        // and w is 50.
        final int w = CountryManager.GAP_X * 2 + 40;
        final int h = UtilAPI.getButtonHeight(8);
        final int x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - w - 5;
        final int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h;
        Dretinationreturn = new int[]{x, y, w, h};
        final int contentY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        final int contentH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h - 20 - contentY;
        dretination_idx = 0;
        UIHandler.isDrawAlph = true;
        CountryManager.dretination = string;
        final int rowWidth = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        // Values are cast to short, so sizes beyond 32767 would wrap.
        final short[] panelArea = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (contentY + 5), (short) rowWidth, (short) contentH};
        InfoPanel.newInfoPanel(Infopanel_Common, panelArea);
        // The scroll height is measured at BOX_W - 10 wide, not at rowWidth, and gets one font
        // line added as bottom margin.
        InfoPanel.setSize(CountryManager.Infopanel_Common, panelArea[2], UtilAPI.getStringInRectHeight(string, CountryManager.BOX_W - 10) + UIHandler.FontH);
    }

    /**
     * Returns 0 to close the screen and -1 to keep it open. The back button or key 262144 only
     * resets the focus index and clears input. Key 65536 sets ret so the screen closes.
     */
    static int ruComDretination() {
        int ret = 0;
        final int state = UtilAPI.runButtonSelect();
        if (state == 0) {
            final int[] dretinationreturn = CountryManager.Dretinationreturn;
            if (BaseInput.isPointerAction(1, dretinationreturn[0], dretinationreturn[1], dretinationreturn[2], dretinationreturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
                CountryManager.dretination_idx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(65536)) {
                ret = 1;
                BaseInput.clearState();
            }
            InfoPanel.run(CountryManager.Infopanel_Common, 3);
        }
        // The screen stays open unless ret is set or runButtonSelect returned 2, and it also stays
        // open while the focus index is not 0.
        if ((ret == 0 && state != 2) || CountryManager.dretination_idx != 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Titles and text are chosen by DrenationStatus. A value other than 1 or 2 draws no title and
     * no text but still draws the box, the scroll bar and the button.
     */
    static void drawDretination() {
        final int h = UtilAPI.getButtonHeight(8);
        if (CountryManager.DrenationStatus == 1) {
            UIHandler.drawComSecondUI((short) 2748);
        } else if (CountryManager.DrenationStatus == 2) {
            UIHandler.drawComSecondUI((short) 3297);
        }
        final int contentPanelX = UtilAPI.ComSecondUI_X + 5;
        // The text top here uses button height 9, while initDretination uses the height of
        // resource 2933. The drawn box matches the panel only when these two are equal.
        final int contentPanelY = UtilAPI.ComSecondUI_Y + 10 + UtilAPI.getButtonHeight(9);
        final int contentPanelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h - 20 - contentPanelY;
        final int panelW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        final short scrollPos = InfoPanel.getPosInfo(CountryManager.Infopanel_Common)[5];
        UtilAPI.drawBox(5, contentPanelX, contentPanelY, panelW, contentPanelH);
        if (CountryManager.DrenationStatus == 1) {
            final int textWidth = panelW - 15;
            final int textHeight = contentPanelH - 15;
            // The text origin moves up by the panel scroll offset (pos info index 5). The
            // rectangle after it clips the drawing to the visible area.
            UtilAPI.drawStokeTextRect(CountryManager.dretination, contentPanelX + 5, contentPanelY + 5 - scrollPos, contentPanelX + 5, contentPanelY + 5, textWidth, textHeight, 8321219, 0);
        } else if (CountryManager.DrenationStatus == 2) {
            final int textWidth = panelW - 15;
            final int textHeight = contentPanelH - 15;
            UtilAPI.drawStokeTextRect(CountryManager.dretination, contentPanelX + 5, contentPanelY + 5 - scrollPos, contentPanelX + 5, contentPanelY + 5, textWidth, textHeight, 8321219, 0);
        }
        InfoPanel.drawScroll(CountryManager.Infopanel_Common, contentPanelX + panelW - 8, contentPanelY + 2, contentPanelH - 4);
        UtilAPI.drawButton(CountryManager.Dretinationreturn[0], CountryManager.Dretinationreturn[1], 8, CountryManager.Dretinationreturn[2], 2547, CountryManager.dretination_idx == 0);
    }

    static void SetDrenationStatus(int status) {
        DrenationStatus = status;
    }

    public static void initPerson() {
        UIHandler.isDrawAlph = true;
        if (personStatus == 0) {
            initMemberRank();
        }
    }

    /**
     * Returns -1 to stay on the person screen. When a sub-screen finishes, status is set to 0. A
     * result other than 0 from the explanation or illustration screen is passed up unchanged.
     */
    public static int runPerson() {
        switch (personStatus) {
            case 0: {
                final int runMemberRank = runMemberRank();
                if (runMemberRank == 0) {
                    return 0;
                }
                if (runMemberRank == 1) {
                    // Selecting your own name opens your role page (status 42) and no request is
                    // sent.
                    if (Role.getName().equals(CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")])) {
                        RoleManager.init();
                        PageMain.setStatus(42);
                        break;
                    } else if (CountryManager.memberRank_labelidx != 0 || !CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")].equals("")) {
                        CountryManager.personStatus = 1;
                        FriendManage.reqRoleInfo(-1L, CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")]);
                        FriendManage.initKing(0);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", (String[][]) null));
                        break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                // A failed find (-1) returns to the rank list and clears the result, so the
                // failure is not seen again when the screen is re-entered.
                if (FriendManage.getFindResult() == -1) {
                    FriendManage.clearFindResult();
                    CountryManager.personStatus = 0;
                    break;
                } else if (FriendManage.runKing() == 0) {
                    CountryManager.personStatus = 0;
                    break;
                }
                break;
            }
            case 3: {
                final int ruComDret = ruComDretination();
                if (ruComDret != 0) {
                    return ruComDret;
                }
                CountryManager.status = 0;
                break;
            }
            case 13: {
                if (runCountryFiled() == 0) {
                    CountryManager.status = 0;
                    break;
                }
                break;
            }
            case 19: {
                final int runIllu = UIHandler.runIllu();
                if (runIllu != 0) {
                    return runIllu;
                }
                CountryManager.status = 0;
                break;
            }
            case 5: {
                final int ruComDret = ruComDretination();
                if (ruComDret != 0) {
                    return ruComDret;
                }
                CountryManager.status = 0;
                break;
            }
        }
        return -1;
    }

    public static void drawPerson() {
        switch (personStatus) {
            case 0: {
                drawMemberRank();
                break;
            }
            case 1: {
                FriendManage.drawKing();
                break;
            }
            case 3: {
                drawDretination();
                break;
            }
            case 13: {
                drawCountryFiled();
                break;
            }
            case 19: {
                UIHandler.drawIllu();
                break;
            }
            case 5: {
                drawDretination();
                break;
            }
        }
    }

    /**
     * type 1 opens the cancel prompt (YieldStatus 17) and type 0 opens the confirm prompt
     * (YieldStatus 7). Any other type leaves YieldStatus as it was.
     */
    static void initCountryFiled(final int type) {
        if (type == 1) {
            CountryManager.YieldStatus = 17;
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(454, "di_提示取消禅让", (String[][]) null), 0);
        } else if (type == 0) {
            CountryManager.YieldStatus = 7;
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(455, "di_提示确定禅让", (String[][]) null), 0);
        }
    }

    /**
     * Abdication steps go 7 confirm, 9 pick a member, 11 confirm the target, then a request. 15
     * and 17 cancel a pending abdication. The method returns 0 to leave the flow and -1 to stay.
     */
    static int runCountryFiled() {
        switch (CountryManager.YieldStatus) {
            case 7: {
                final int runComTip = UtilAPI.runComTip();
                if (runComTip == 0) {
                    UIHandler.isDrawAlph = true;
                    CountryManager.status = 2;
                    CountryManager.YieldStatus = 9;
                    // Uses the member rank list again for picking the successor, so
                    // memberRank_labelidx and the "memberrank" selection are shared with the
                    // person tab.
                    initMemberRank();
                    break;
                } else if (runComTip == 1) {
                    return 0;
                }
                break;
            }
            case 9: {
                final int runMemberRank = runMemberRank();
                if (runMemberRank == 0) {
                    return 0;
                }
                // Empty rows cannot be chosen as the successor.
                if (runMemberRank == 1 && !CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")].equals("")) {
                    UIHandler.isDrawAlph = true;
                    CountryManager.YieldStatus = 11;
                    // Fills the sentence's name placeholder with the selected role name.
                    final String[][] twoDimArgv = {{"\u541b\u4e3b\u540d", CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")]}};
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(456, "re_提示让位对象", twoDimArgv), 0);
                    break;
                }
                break;
            }
            case 11: {
                final int runComTip = UtilAPI.runComTip();
                if (runComTip == 0) {
                    // The name is stored in YieldName before the request is sent, so the response
                    // handler can read it.
                    CountryManager.YieldName = CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")];
                    reqCountryAbdicate(CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")]);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(458, "di_联网让位中", (String[][]) null));
                    return 0;
                }
                if (runComTip == 1) {
                    // Declining the target goes back to the member list instead of leaving the
                    // flow.
                    CountryManager.YieldStatus = 9;
                    break;
                }
                break;
            }
            case 15: {
                final int runComPanel = RoleManager.runComPanel();
                if (runComPanel == 0) {
                    return 0;
                }
                if (runComPanel == 1) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(459, "di_联网取消中", (String[][]) null));
                    reqCountryCancelADB();
                    return 0;
                }
                break;
            }
            case 17: {
                final int runComTip2 = UtilAPI.runComTip();
                if (runComTip2 == 0) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(459, "di_联网取消中", (String[][]) null));
                    reqCountryCancelADB();
                    return 0;
                }
                if (runComTip2 == 1) {
                    return 0;
                }
                break;
            }
        }
        return -1;
    }

    static void drawCountryFiled() {
        switch (CountryManager.YieldStatus) {
            case 7: {
                UtilAPI.drawComTip();
                break;
            }
            case 9: {
                drawMemberRank();
                break;
            }
            case 11: {
                UtilAPI.drawComTip();
                break;
            }
            case 15: {
                RoleManager.drawComPanel();
                break;
            }
            case 17: {
                UtilAPI.drawComTip();
                break;
            }
        }
    }

    /**
     * Resets the trends tab: a new item list under the tab buttons, five button rectangles and the
     * request flags. Label index -1 means no label is selected yet.
     */
    public static void initTabTrends() {
        final short tabPanel = (short) ((CountryManager.FontH + 2) * 2);
        CountryManager.mainTabPanel = tabPanel;
        // This condition compares tabPanel with itself, so it is never true and mainTabPanel
        // always keeps (FontH + 2) * 2.
        if (tabPanel < tabPanel) {
            CountryManager.mainTabPanel = 50;
        }
        // ItemList.destroy runs before the "trends" list is created.
        ItemList.destroy();
        ItemList.newItemList("trends", new short[]{contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2], (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12))});
        final short w = (short) (CountryManager.GAP_X * 2 + 40);
        final short h = (short) UtilAPI.getButtonHeight(12);
        // Spreads four button widths across the content width with three equal gaps. Width 200 and
        // w 50 give a gap of 0.
        final int nextGap = (contentTabPos[2] - 4 * w) / 3;
        CountryManager.armyBtn = new short[]{(short) (contentTabPos[0] + 5), contentTabPos[1], w, h};
        CountryManager.eventBtn = new short[]{(short) (contentTabPos[0] + 5 + w + 5), contentTabPos[1], w, h};
        // The paging buttons sit 3 pixels below mainTabPos, so mainTabPos has to be set before
        // this method runs.
        final short y = (short) (CountryManager.mainTabPos[1] + CountryManager.mainTabPos[3] + 3);
        CountryManager.upbtn = new short[]{CountryManager.mainTabPos[0], y, w, h};
        CountryManager.pagebtn = new short[]{(short) (CountryManager.mainTabPos[0] + nextGap + w), y, w, h};
        CountryManager.downbtn = new short[]{(short) (CountryManager.mainTabPos[0] + (nextGap + w) * 2), y, w, h};
        CountryManager.tabTrend_mainidx = 0;
        CountryManager.trendlabel_idx = -1;
        CountryManager.isReqTrendArmy = false;
        CountryManager.isReqTrendEvent = false;
        BaseInput.clearText("CountryTrepage");
    }

	static int BOX_W = UtilAPI.ComSecondUI_W - 10;// 批发的尺寸
	static short[] armyBtn;// 军情

	static short[][]  pages_News;// [0]军情、[1]大事记，各为{总页数, 当前页}

	static byte trendlabel_idx;// 当前切到哪个标签 同于与记录部队情报的跳转

	public static int runTabTrends()// 军情大事记
	{
		int result=-1;
		byte k=trendlabel_idx;
		final int sel=UtilAPI.runButtonSelect();
		// 切标签
		if(BaseInput.isPointerAction(1,armyBtn[0], armyBtn[1], armyBtn[2], armyBtn[3]))
		{
			trendlabel_idx=0;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1,eventBtn[0], eventBtn[1], eventBtn[2],  eventBtn[3]))
		{
			trendlabel_idx=1;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1,upbtn[0], upbtn[1], upbtn[2],  upbtn[3]))
		{
			tabTrend_mainidx=1;
			mainMenuIdx=1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1,pagebtn[0], pagebtn[1], pagebtn[2],  pagebtn[3]))
		{
			tabTrend_mainidx=2;
			mainMenuIdx=1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1,downbtn[0], downbtn[1], downbtn[2],  downbtn[3]))
		{
			tabTrend_mainidx=3;
			mainMenuIdx=1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else
		{
			if(BaseInput.isSingleKeyPressed(8))
			{
				// Right on the last tab, or left on the first, passes control to the neighbouring
				// panel tab ("country" index 3 or 1) rather than wrapping.
				if(trendlabel_idx==1)
				{
					LablePanel.setSelectIdx("country", 3);
					BaseInput.clearState();
				}
				else trendlabel_idx++;
			}
			else if(BaseInput.isSingleKeyPressed(4))
			{
				if(trendlabel_idx==0)
				{
					LablePanel.setSelectIdx("country", 1);
					BaseInput.clearState();
				}
				else trendlabel_idx--;
			}
			if(tabTrend_mainidx!=0)
			{
				if(BaseInput.isSingleKeyPressed(1))
				{
					tabTrend_mainidx--;
					// With an empty list, moving up from the page buttons to the list row would
					// leave nothing to select, so the method returns 0 instead.
					if(ItemList.getItemNum("trends")==0&&tabTrend_mainidx==0)return 0;
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(2))
				{
					// Down from the last page button (index 3) leaves this panel and returns 2 to
					// the caller.
					if(tabTrend_mainidx>=3)return 2;
					tabTrend_mainidx++;
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(65536))
				{
					choosedTabTrends();
					BaseInput.clearState();
				}			
			}
			
			int item=ItemList.runItemList("trends", mainMenuIdx==1?3:2);		
			// 刷新上下 按中间
			if(ItemList.getItemNum("trends")==0&&tabTrend_mainidx==0)
			{
				tabTrend_mainidx=1;
			}
			else if(item>=10000)
			{
				choosedTabTrends();					
			}
			else if(item<=-100)
			{
				mainMenuIdx=1;	
				tabTrend_mainidx=0;
			}	
			else if(item==ItemList.getItemNum("trends")&&mainMenuIdx==1&&sel !=0)
			{
				tabTrend_mainidx=1;
			}
			else if(item==-1)
			{
				return 0;
			}
		}
		// 状态
		if(trendlabel_idx!=k||trendlabel_idx==-1)
		{
			toFlushTrendList();
		}
		// 翻页
		String re=BaseInput.getText("CountryTrepage");
		// Page jump applies only when the typed text is a number, differs from the current page,
		// lies in 1..total pages, and no request is pending for the active tab; otherwise the text
		// is left as is and ignored.
		if(!re.equals("")&&BaseUtil.isDigital(re)&&pages_News!=null)
		{
			if(pages_News[trendlabel_idx]!=null&&
					!(re.equals(""+pages_News[trendlabel_idx][1]))&&
					(trendlabel_idx==0?!isReqTrendArmy:!isReqTrendEvent))// 都是非请求页
			{
				int p=BaseUtil.intValue(re);
				if(p>=1&&p<=pages_News[trendlabel_idx][0])
				{
					ItemList.delAllItem("trends");
					reqCountryNews(trendlabel_idx,p);
					// Setting the pending flag blocks further paging and shows the hourglass until
					// the reply arrives; the list was emptied just before, so the empty-list
					// message reads as "requesting".
					if(trendlabel_idx==0)isReqTrendArmy=true;
					else if(trendlabel_idx==1)isReqTrendEvent=true;
					BaseInput.clearText("CountryTrepage");
				}
			}
		}
		
		if((trendlabel_idx==0&&isReqTrendArmy)||(trendlabel_idx==1&&isReqTrendEvent))
			UtilAPI.showHourGlass();
		return result;
	}
	public static void toFlushTrendList()
	{
		// -1 is treated as the army tab and reset to 0, so an unset index still leads to a valid
		// tab.
		if(trendlabel_idx==0||trendlabel_idx==-1)// 军情
		{
			trendlabel_idx=0;
			// The first visit to a tab asks the server for page 1; later visits rebuild rows from
			// the cached arrays without a request.
			if(!isReqTrendArmy)// 没请求过
			{
				isReqTrendArmy=true;
				ItemList.delAllItem("trends");
				reqCountryNews(0,1);
			}
			else initTabTrendsArmy();
		}
		else if(trendlabel_idx==1)// 大事件
		{
			if(!isReqTrendEvent)// 没请求过
			{
				isReqTrendEvent=true;
				ItemList.delAllItem("trends");
				reqCountryNews(1,1);
			}
			else initTabTrendsEvent();
		}		
	}
	public static void choosedTabTrends()
	{
		if(trendlabel_idx==0)// 军情
		{
			if(tabTrend_mainidx==0)
			{
				// 向联网请求军情详细信息
				reqCountryMilitary(militaryId[ItemList.getSelectIdx("trends")],"",1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(460, "di_联网请求军情", (String[][]) null));
			}
			else if(tabTrend_mainidx==1)// 上一页
			{
				// Previous and next are refused at the page bounds and while a request is pending,
				// so repeated presses cannot send duplicate requests.
				if(pages_News[0][1]>1&&!isReqTrendArmy)// 不是第一页
				{
					isReqTrendArmy=true;
					reqCountryNews(trendlabel_idx,pages_News[0][1]-1);
					ItemList.delAllItem("trends");
				}
			}
			else if(tabTrend_mainidx==2)// 翻页
			{
				// Opens page-number input prefilled with the current page; the entered value is
				// handled later in runTabTrends.
				BaseInput.showText("CountryTrepage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null), pages_News[trendlabel_idx][1]+"", 0, 1, 5, 1, false);
			}
			else if(tabTrend_mainidx==3)// 下一页
			{
				if(pages_News[0][1]<pages_News[0][0]&&!isReqTrendArmy)// 不是最后一页
				{
					isReqTrendArmy=true;
					reqCountryNews(trendlabel_idx,pages_News[0][1]+1);
					ItemList.delAllItem("trends");
				}
			}
		}
		else if(trendlabel_idx==1)// 大事记
		{
			if(tabTrend_mainidx==1)// 上一页
			{
				if(pages_News[1][1]>1&&!isReqTrendEvent)// 不是第一页
				{
					isReqTrendEvent=true;
					reqCountryNews(trendlabel_idx,pages_News[1][1]-1);
					ItemList.delAllItem("trends");
				}
			}
			else if(tabTrend_mainidx==2)// 翻页
			{
				BaseInput.showText("CountryTrepage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null), pages_News[trendlabel_idx][1]+"", 0, 1, 5, 1, false);
			}
			else if(tabTrend_mainidx==3)// 下一页
			{
				if(pages_News[1][1]<pages_News[1][0]&&!isReqTrendEvent)// 不是最后一页
				{
					isReqTrendEvent=true;
					reqCountryNews(trendlabel_idx,pages_News[1][1]+1);
					ItemList.delAllItem("trends");
				}
			}
		}
		
	}

	public static void drawTabTrends() {
		
		int tab_h=UtilAPI.getButtonHeight(10+2);
		int x=contentTabPos[0];
		int y=contentTabPos[1]+tab_h;
		if(ItemList.getItemNum("trends")<=0)
		{
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]-tab_h);
			String msg=((trendlabel_idx==0&&isReqTrendArmy)||(trendlabel_idx==1&&isReqTrendEvent))?
					SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null):SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null);
			UtilAPI.drawStokeText(msg, x+5, y+10, 0x7EF8C3, 0, 0);
		}
		else
		{
			ItemList.drawScroll("trends", contentTabPos[0] + contentTabPos[2] - 5, y, contentTabPos[3]-tab_h);				
			int[] clip=BasePaint.getClip();
			BasePaint.setClip(contentTabPos[0], y-3, contentTabPos[2], contentTabPos[3]-tab_h);
			short[] rect=ItemList.getPosInfo("trends");
			int oy=rect[4];// 滚动偏移
			for(int i=0;i<ItemList.getItemNum("trends");i++)
			{
				int pos=ItemList.getItemPos("trends", i);
				int ey=y+pos;
				// Draws only rows that overlap the visible area after subtracting the scroll
				// offset oy.
				if(mainTabPanel+pos-oy>0&&pos-oy <= contentTabPos[3] - tab_h)// 显示区域
				{
					boolean focus=mainMenuIdx==1&&tabTrend_mainidx==0&&ItemList.getSelectIdx("trends")==i;
					UtilAPI.drawBox(5, x, ey-oy, contentTabPos[2]-10,FontH*2+6);
					// A row partly scrolled above the top is clipped at the content top y, and its
					// height h is cut so it does not go past the bottom edge.
					int miY=ey-oy<y?y:ey-oy;// 非滚动框区域显示
					int h=mainTabPanel;
					int cy=miY+h;
					// Example: if the bottom edge is 200 and cy is 230, h is reduced by 30.
					if(cy>y+contentTabPos[3]-tab_h)h-=cy-(y+contentTabPos[3]-tab_h);
					if(trendlabel_idx==0)
					{
						BasePaint.setColor(0x7EF8C3);//部队动态颜色
						BasePaint.drawStringRect(militaryTiles[i], x+5, ey-oy+3, x, miY, contentTabPos[2]-20,h);
						
					}
					else
					{
						UtilAPI.drawString(UtilAPI.getDataString(eventTime[i]), x+5, ey-oy+3, 0, 0x7EF8C3);						
						//左右移动
						RollField.draw("eventcontent"+i,eventContents[i], x+5,  ey-oy+3+FontH, contentTabPos[2]-20, BasePaint.getStringWidth(eventContents[i])>contentTabPos[2]-20, 0x5FD6D6);
					}
					if(focus)// 选中
					{
						UtilAPI.drawBox(3, x - 2, ey-oy-3, contentTabPos[2]-6, 6+FontH*2+6);
					}
				}
			}
			// Restores the clip saved before the list so later drawing is not cut off.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		}
		UtilAPI.drawButton(armyBtn[0], armyBtn[1], 12, armyBtn[2], trendlabel_idx==0?2399:2393, trendlabel_idx==0);
		UtilAPI.drawButton(eventBtn[0], eventBtn[1], 12, eventBtn[2], trendlabel_idx==1?2400:2394, trendlabel_idx==1);
		UtilAPI.drawButton(upbtn[0], upbtn[1], 8, upbtn[2], 2612, tabTrend_mainidx==1&&mainMenuIdx==1);
		// The page label shows "current/total" from pages_News and is skipped until page data
		// exists and a tab is chosen.
		if(pages_News!=null&&trendlabel_idx!=-1)UtilAPI.drawButton(pagebtn[0], pagebtn[1], 8, pagebtn[2], pages_News[trendlabel_idx][1]+"/"+pages_News[trendlabel_idx][0], tabTrend_mainidx==2&&mainMenuIdx==1);
		UtilAPI.drawButton(downbtn[0], downbtn[1], 8, downbtn[2], 2617, tabTrend_mainidx==3&&mainMenuIdx==1);
	}
	
	static void initTabTrendsArmy()
	{
		ItemList.delAllItem("trends");
		if(militaryTiles!=null)
		{
			for(int i=0;i<militaryTiles.length;i++)
			{
				// Every row has a fixed height of two text lines plus 6, matching the box drawn in
				// drawTabTrends.
				ItemList.addItem("trends", FontH*2+6);
			}
		}
		// Focus is reset to the first row each time the list is rebuilt.
		ItemList.setFocus("trends", 0);
	}
	static void initTabTrendsEvent()
	{
		ItemList.delAllItem("trends");
		if(eventContents!=null)
		{
			for(int i=0;i<eventContents.length;i++)
			{
				ItemList.addItem("trends", FontH*2+6);
			}
		}
		ItemList.setFocus("trends", 0);
	}

	/** 作战动态的状态 */
	public static byte trendstatus;
	/** 请求敌方动态 */
	public static boolean isReqTdEnemy;
	
/** 作战动态主界面 */
	public static int runTrends()
	{
		int result = -1;
		if (trendstatus == 0)// 敌方作战动态
		{
			if (runTrendsEnemy() == 0)return 0;
		}
		else if (trendstatus == 1)// 自己作战动态
		{
			if (runTrendsAtt() == 0)return 0;
		}
		if(isReqTdEnemy)UtilAPI.showHourGlass();
		return result;
	}
	public static void drawTreands() {	
		if (trendstatus == 0)drawTrendsEnemy();
		else if (trendstatus == 1)drawTrendsAtt();
	}
	
	/** 初始化作战动态主界面 */
	public static void initTrendsBatInfo(int trend_id)
	{
		// Only trend_id 2 opens the enemy view; any other value opens the own-trends view.
		if (trend_id == 2) 
		{
			initTrendsEnemy();
			trendstatus = 0;
		} else {
			initTrendsAtt();
			trendstatus = 1;
		}
	}
	//##############敌方动态###################
	/**敌方作战动态*/
	public static String[]  mili_corps;
	/**动态选择框状态*/
	public static byte treands_mainidx;
	public static void initTrendsEnemy()
	{
		/** 批发的尺寸 */
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// Example: with FontH 16, BOX_H is 42, and the list height is what remains after margins,
		// the button row, this box and one text line.
		BOX_H = FontH * 2 + 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH - BOX_H
				- FontH;
		String[] ids={"trendsEnemy_flush","trendsEnemy_up","trendsEnemy_page","trendsEnemy_down","trendsEnemy_return"};
		// 按钮
		CommandList.destroy("trendsEnemy", true);
		Command.newCmd(ids[0], 8, 2574, 2574, "刷新", BW);
		Command.newCmd(ids[1], 8, 2612, 2612, "上一页", BW);
		Command.newCmd(ids[2], 8, -1, -1, "0/0", BW);
		Command.newCmd(ids[3], 8, 2617, 2617, "下一页", BW);
		Command.newCmd(ids[4], 8, 2547, 2547, "返回", BW);
		
		// Buttons are placed only when the group is newly created (return 0); an existing group
		// keeps its earlier positions.
		if (CommandList.newCmdGroup("trendsEnemy") == 0)
		{
			CommandList.addGroupCmd("trendsEnemy", ids[0], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10);
			// 翻页
			int offSet = UtilAPI.ComSecondUI_X + 5;
			// Spreads the four paging buttons evenly: the width left after four buttons is split
			// into three equal gaps.
			int dis = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			for (int i = 1; i < 5; i++)
			{
				CommandList.addGroupCmd("trendsEnemy", ids[i], offSet + dis * (i - 1) + BW * (i - 1), y);
			}
		}
		// 滚动条
		ItemList.destroy("trendsEnemy");
		if (ItemList.newItemList("trendsEnemy", new short[] { (short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 10 + FontH + BOX_H), (short)BOX_W, (short)BOX1_H }) == 0)
		{
			if(mili_corps!=null&&mili_corps.length>0)
			{
				for(int i=0;i<mili_corps.length;i++)
				{
					// Row height follows the wrapped text height at the list width minus 15, plus
					// 10 padding, so long entries get taller rows.
					ItemList.addItem("trendsEnemy",UtilAPI.getStringInRectHeight(mili_corps[i], BOX_W-15) + 10);
				}
			}
		}
		treands_mainidx =0;
		isReqTdEnemy = false;
	}

	/**
	 * Runs one frame of the enemy-trends screen. Returns 0 when the screen closes and -1 while it
	 * stays open. treands_mainidx is 0 while focus is on the command row and 1 while it is on the
	 * item list.
	 */
	public static int runTrendsEnemy() {
		byte _selectIdx;
		boolean _chooseBtn;
		int _ret;
		int _btnSelect = UtilAPI.runButtonSelect();
		if (_btnSelect == 0) {
			// Key code 262144 jumps to the last command. With the five commands handled below,
			// that is the close command.
			if (BaseInput.isSingleKeyPressed(262144)) {
				CommandList.setSelectIdx("trendsEnemy", CommandList.getCmdNum("trendsEnemy") - 1);
				UtilAPI.initButtonSelect();
				treands_mainidx = 0;
				BaseInput.clearState();
			}
			_selectIdx = CommandList.getSelectIdx("trendsEnemy");
			// Pressing key 1 on command 1, or key 2 on command 0, moves focus into the list. The
			// other command is preselected so that leaving the list at either end lands on a
			// neighbouring command.
			if (_selectIdx == 1 && BaseInput.isSingleKeyPressed(1) && treands_mainidx == 0) {
				treands_mainidx = 1;
				CommandList.setSelectIdx("trendsEnemy", 0);
				BaseInput.clearKeyEvent();
			} else if (_selectIdx == 0 && BaseInput.isSingleKeyPressed(2) && treands_mainidx == 0) {
				treands_mainidx = 1;
				CommandList.setSelectIdx("trendsEnemy", 1);
				BaseInput.clearKeyEvent();
			}
			// The second argument depends on which row has focus. A result ending in "2" counts as
			// a press and one ending in "1" returns focus to the commands.
			String _cmdStr = CommandList.run("trendsEnemy",treands_mainidx == 0 ? 3 : 2);
			if (_cmdStr.endsWith("2")) {
				_chooseBtn = true;
			} else if (_cmdStr.endsWith("1")) {
				_chooseBtn = false;
				treands_mainidx = 0;
			} else {
				_chooseBtn = false;
			}
			int _itemNum = ItemList.getItemNum("trendsEnemy");
			// With an empty list, focus is forced back to the command row so it cannot stay on an
			// empty list.
			if (_itemNum <= 0) {
				treands_mainidx = 0;
			} else {
				// result codes: item count = moved past the end, <= -100 = scrolling, >= 10000 = confirmed, -1 = moved before the start
				int _selectIdx2 = ItemList.runItemList("trendsEnemy",treands_mainidx == 1 ? 3 : 2);
				// Reaching the item count means the selection moved past the last entry, so focus
				// returns to the command row with index 1 selected.
				if (_selectIdx2 == ItemList.getItemNum("trendsEnemy")) {
					treands_mainidx = 0;
					CommandList.setSelectIdx("trendsEnemy", 1);
					BaseInput.clearKeyEvent();
				} else if (_selectIdx2 <= -100) {
					treands_mainidx = 1;
				} else if (_selectIdx2 >= 10000) {
					treands_mainidx = 1;
					_chooseBtn = true;
				} else if (_selectIdx2 == -1) {
					treands_mainidx = 0;
					CommandList.setSelectIdx("trendsEnemy", 0);
					BaseInput.clearKeyEvent();
				}
			}
		} else {
			_chooseBtn = false;
		}
		if ((_btnSelect == 2 || _chooseBtn) && treands_mainidx == 0) {
			_selectIdx = CommandList.getSelectIdx("trendsEnemy");
			if (_selectIdx == 0) {
				// isReqTdEnemy blocks a second request while one is pending. Page requests and the
				// redraw both rely on mili_page being set; the list reads [0] as the current page
				// and [1] as the total.
				if (mili_page != null && !isReqTdEnemy) {
					reqCountryMilitary(mili_id, mili_city, mili_page[0]);
					isReqTdEnemy = true;
				}
			} else if (_selectIdx == 1) {
				// The previous page exists only when the current page is above 1. Next page (index
				// 3) is likewise bounded by mili_page[1], the page count.
				if (mili_page != null && mili_page[0] > 1 && !isReqTdEnemy) {
					reqCountryMilitary(mili_id, mili_city, mili_page[0] - 1);
					isReqTdEnemy = true;
				}
			} else if (_selectIdx == 2) {
				if (mili_page != null && !isReqTdEnemy) {
					BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), mili_page[0] + "", 0, 1, 5, 1, false);
				}
			} else if (_selectIdx == 3) {
				if (mili_page != null && mili_page[0] < mili_page[1] && !isReqTdEnemy) {
					reqCountryMilitary(mili_id, mili_city, mili_page[0] + 1);
					isReqTdEnemy = true;
				}
			} else if (_selectIdx == 4) {
				CommandList.destroy("trendsEnemy", true);
				ItemList.destroy("trendsEnemy");
				mili_page = null;
				mili_corps = null;
				_ret = 0;
				return _ret;
			}
		}
		String _pageText = BaseInput.getText("compage");
		// Only a digit string that differs from the current page triggers a request. The range
		// check below keeps it within 1..mili_page[1]; an out-of-range entry is left in the field
		// and not cleared.
		if (!(_pageText.equals("") || !BaseUtil.isDigital(_pageText) || mili_page == null || _pageText.equals(mili_page[0] + ""))) {
			int _pageIdx = BaseUtil.intValue(_pageText);
			if (_pageIdx >= 1 && _pageIdx <= mili_page[1]) {
				reqCountryMilitary(mili_id, mili_city, _pageIdx);
				isReqTdEnemy = true;
				BaseInput.clearText("compage");
			}
		}
		_ret = -1;
		return _ret;
	}

	public static void drawTrendsEnemy() {
		UIHandler.drawComSecondUI((short) 2618);
		if (mili_page != null) {
			Command.resetDec("trendsEnemy_page", mili_page[0] + "/" + mili_page[1]);
		}
		int _x = UtilAPI.ComSecondUI_X + 5;
		int _y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, _x, _y, BOX_W, BOX_H);
		int _midy = _y + 5;
		UtilAPI.drawString(mili_TypeNm, _x + 5, _midy, 0, 8321219);
		_midy += FontH;
		// mili_scale must be non-empty, because only its first character is shown.
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(461, "di_地点", null) + mili_city + "(" + mili_scale.substring(0, 1) + " " + mili_x + "," + mili_y + ")", _x + 5, _midy, 0, 8321219);
		_y += BOX_H + 2;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(462, "di_入侵敌军", null),_x + 5, _y + 5, 0, 16383799);
		int listX = 0;
		int listY = 0;
		int listW = 0;
		int listH = 0;
		if (ItemList.getPosInfo("trendsEnemy") != null) {
			listX = ItemList.getPosInfo("trendsEnemy")[0];
			listY = ItemList.getPosInfo("trendsEnemy")[1];
			listW = ItemList.getPosInfo("trendsEnemy")[2] - 5;
			listH = ItemList.getPosInfo("trendsEnemy")[3];
		}
		// While a request is pending, a placeholder box replaces the list even if old entries
		// exist, so stale rows are not shown as current.
		if (ItemList.getItemNum("trendsEnemy") <= 0 || isReqTdEnemy) {
			UtilAPI.drawBox(5, listX, listY, listW, listH);
			UtilAPI.drawStokeText(isReqTdEnemy ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), listX + 5, listY + 10, 8321219, 0, 0);
		} else {
			ItemList.drawScroll("trendsEnemy", listX + listW, listY, listH);
			int _itemOffY = ItemList.getPosInfo("trendsEnemy")[4];
			int[] _backupClip = BasePaint.getClip();
			BasePaint.setClip(listX, listY - 3, listW, listH);
			for (int _i = 0; _i < ItemList.getItemNum("trendsEnemy"); _i++) {
				int _h = ItemList.getItemH("trendsEnemy", _i);
				int _itemY = ItemList.getItemPos("trendsEnemy", _i);
				// Only rows that overlap the visible window [0, listH] after the scroll offset are
				// drawn. For example, with offset 30 and height 20, a row at 15 ends at 35 > 30
				// and is drawn partly.
				if ((_itemY + _h) - _itemOffY > 0 && _itemY - _itemOffY <= listH) {
					boolean _selected = ItemList.getSelectIdx("trendsEnemy") == _i && treands_mainidx == 1;
					int _topY = _itemY + listY;
					int _topY2 = _topY - _itemOffY;
					UtilAPI.drawBox(5, listX, _topY2, listW, _h);
					int _drawY;
					// A row scrolled partly above the top has its text start at listY so that it
					// stays inside the clip.
					if (_topY2 < listY) {
						_drawY = listY;
					} else {
						_drawY = _topY2;
					}
					int _bottomY = listY + listH;
					// text height is clipped to the list bottom, the selection frame is not
					int _drawH = _h;
					if (_drawY + _h > _bottomY) {
						_drawH = _bottomY - _drawY;
					}
					BasePaint.setColor(3328089);
					// mili_corps is indexed by list position, so it must hold at least getItemNum
					// entries whenever the list is drawn.
					BasePaint.drawStringRect(mili_corps[_i], listX + 5, _topY2, listX + 5, _drawY, listW - 15, _drawH);
					if (_selected) {
						UtilAPI.drawBox(3, listX - 2, (_topY - 3) - _itemOffY, listW + 4, _h + 6);
					}
				}
			}
			// The caller's clip is restored before the button so that later drawing is not
			// confined to the list area.
			BasePaint.setClip(_backupClip[0], _backupClip[1], _backupClip[2], _backupClip[3]);
			UtilAPI.drawButton(listX - 2, listY + listH, 10, listW + 10, "", false);
		}
		CommandList.draw("trendsEnemy", treands_mainidx == 0, true);
	}

	/**
	 * BOX1_H is the leftover content height after the margins, the button, the header box and one
	 * text line. It can go negative on small screens if FontH is large.
	 */
	public static void initTrendsAtt() {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = (FontH * 2) + 10;
		BOX1_H = (UtilAPI.ComSecondUI_CONTENT_H - 20) - BH - BOX_H - FontH;
		String[] _cmds = new String[]{"trendsEnemy_flush", "trendsEnemy_return"};
		CommandList.destroy("trendsEnemy", true);
		Command.newCmd(_cmds[0], 8, 2574, 2574, "刷新", BW);
		Command.newCmd(_cmds[1], 8, 2547, 2547, "返回", BW);
		// Commands are only added when the group is newly created. A return value other than 0
		// keeps whatever positions already exist.
		if (CommandList.newCmdGroup("trendsEnemy") == 0) {
			CommandList.addGroupCmd("trendsEnemy", _cmds[0], (UtilAPI.ComSecondUI_X + BOX_W) - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10);
			int _x = UtilAPI.ComSecondUI_X + 5;
			// _w and _y are calculated here, but only _y sets a position.
			int _w = (UtilAPI.ComSecondUI_W - 10 - (BW * 4)) / 3;
			int _y = ((UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H) - 5) - BH;
			CommandList.addGroupCmd("trendsEnemy", _cmds[1], _x + BOX_W - BW, _y);
		}
		// Clears the pending flag so the status box shows figures, not the refreshing text, until
		// a refresh is pressed.
		isReqTdEnemy = false;
	}

	public static int runTrendsAtt() {
		if (BaseInput.isSingleKeyPressed(262144)) {
			CommandList.setSelectIdx("trendsEnemy", CommandList.getCmdNum("trendsEnemy") - 1);
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		if (CommandList.run("trendsEnemy", treands_mainidx == 0 ? 3 : 2).endsWith("2")) {
			byte _selectIdx = CommandList.getSelectIdx("trendsEnemy");
			// Refresh requests page 0 and sets the pending flag first, so the draw shows the
			// refreshing text at once.
			if (_selectIdx == 0) {
				isReqTdEnemy = true;
				reqCountryMilitary(mili_id, mili_city, 0);
			} else if (_selectIdx == 1) {
				CommandList.destroy("trendsEnemy", true);
				return 0;
			}
		}
		return -1;
	}

	public static void drawTrendsAtt() {
		UIHandler.drawComSecondUI((short) 2618);
		// Despite its name, this holds the left x of the content, and _x holds the top y.
		int _backupClip = UtilAPI.ComSecondUI_X + 5;
		int _x = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, _backupClip, _x, BOX_W, BOX_H);
		int _y = _x + 5;
		UtilAPI.drawString(mili_TypeNm, _backupClip + 5, _y, 0, 8321219);
		_y += FontH;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(461, "di_地点", null) + mili_city + "(" + mili_scale.substring(0, 1) + " " + mili_x + "," + mili_y + ")", _backupClip + 5, _y, 0, 8321219);
		_y = _x + BOX_H + 5;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(463, "di_目前战况", null), _backupClip + 5, _y + 5, 0, 16383799);
		_y += FontH + 2;
		UtilAPI.drawBox(5, _backupClip, _y, BOX_W, BOX1_H);
		String _str;
		if (isReqTdEnemy) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(102, "di_联网刷新中", null), _backupClip + 5, _y + 5, 0, 838860);
		} else {
			_str = SentenceExtraction.getSentenceByTitle(127, "di_城墙剩余", null) + mili_citydef;
			UtilAPI.drawString(_str, _backupClip + 5, _y + 5, 0, 838860);
			_y += 5;
			_str = SentenceExtraction.getSentenceByTitle(125, "di_攻防剩余", null) + mili_attSoldier;
			UtilAPI.drawString(_str, _backupClip + 5, _y + FontH, 0, 13421772);
			_str = SentenceExtraction.getSentenceByTitle(126, "di_守方剩余", null) + mili_defSoldier;
			UtilAPI.drawString(_str, _backupClip + 5, _y + (FontH * 2), 0, 13421772);
		}
		CommandList.draw("trendsEnemy", true, true);
	}

	public static void initTabArmy() {
		// Each tab button is 50 px plus two horizontal gaps wide. _gapW spreads four such widths
		// across the tab width with three gaps, and can be negative if the tab is narrow.
		int _w = (GAP_X * 2) + 50;
		int _h = UtilAPI.getButtonHeight(8);
		int _gapW = (contentTabPos[2] - (_w * 4)) / 3;
		mainTabPanel = (short) (_h + 6);
		ItemList.destroy("tabarmy");
		short[] _posInfo = new short[4];
		_posInfo[0] = contentTabPos[0];
		_posInfo[1] = (short) (UtilAPI.getButtonHeight(12) + contentTabPos[1]);
		_posInfo[2] = (short) (contentTabPos[2] - 10);
		_posInfo[3] = (short) ((contentTabPos[3] - UtilAPI.getButtonHeight(12)) - ((GAP_Y + _h) * 2));

		ItemList.newItemList("tabarmy", _posInfo);
		infoBtn = new short[]{(short) (contentTabPos[0] + 5),
				contentTabPos[1], (short) _w, (short) _h};
		trendsBtn = new short[]{(short) (contentTabPos[0] + 5 + _w + 5),
				contentTabPos[1], (short) _w, (short) _h};
		planBtn = new short[]{(short) ((contentTabPos[0] + 5) + ((_w + 5) * 2)),
				contentTabPos[1], (short) _w, (short) _h};
		int _y = (mainTabPos[1] + mainTabPos[3]) + 3;
		upbtn = new short[]{mainTabPos[0], (short) _y, (short) _w, (short) _h};
		pagebtn = new short[]{(short) (mainTabPos[0] + _gapW + _w), (short) _y, (short) _w, (short) _h};
		downbtn = new short[]{(short) (mainTabPos[0] + (_gapW + _w) * 2), (short) _y, (short) _w, (short) _h};
		Command.destroy();
		String[] _cmd = new String[]{"armyResetName", "armycheck0",
				"armycheck1", "armycheck2", "armycheck3", "armycheck4"};
		// Six commands are created with width _w. Only the rename command uses picture 2582; the
		// rest use 2545.
		for (int _i = 0; _i < 6; _i++) {
			int _pic;
			if (_cmd[_i].equals("armyResetName")) {
				_pic = 2582;
			} else {
				_pic = 2545;
			}
			Command.newCmd(_cmd[_i], 8, _pic, _pic, "", _w);
		}
		armyinfo_det1 = new short[]{(short) ((contentTabPos[0] + contentTabPos[2]) - 10 - _w),
				(short) (((contentTabPos[1] + contentTabPos[3]) - _h * 2) - 8), (short) _w, (short) _h};
		armyinfo_det2 = new short[]{(short) ((contentTabPos[0] + contentTabPos[2]) - 10 - _w),
				(short) ((contentTabPos[1] + contentTabPos[3]) - _h), (short) _w, (short) _h};
		button_right = new short[]{mainTabPos[0], (short) ((mainTabPos[1] + mainTabPos[3]) + 3), (short) _w, (short) _h};
		armyInfo_escortsBtn = new short[]{(short) ((mainTabPos[0] + _w) + 30), (short) ((mainTabPos[1] + mainTabPos[3]) + 3), (short) _w, (short) _h};
		armyInfo_mallBtn = new short[]{(short) (mainTabPos[0] + (_w + 30) * 2), (short) ((mainTabPos[1] + mainTabPos[3]) + 3), (short) _w, (short) _h};
		// -1 marks that no sub-tab has been chosen yet, so the next runTabArmy initialises the
		// info sub-tab.
		tabarmy_labelidx = (byte) -1;
	}

	public static int runTabArmy() {
		// The previous index is kept so that a change of sub-tab this frame triggers that
		// sub-tab's init instead of its run. It runs only on the next frame.
		byte _selectIdx = tabarmy_labelidx;
		if (BaseInput.isPointerAction(1, infoBtn[0], infoBtn[1], infoBtn[2], infoBtn[3])) {
			tabarmy_labelidx = 0;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, trendsBtn[0], trendsBtn[1], trendsBtn[2], trendsBtn[3])) {
			tabarmy_labelidx = 1;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, planBtn[0], planBtn[1], planBtn[2], planBtn[3])) {
			tabarmy_labelidx = 2;
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(8)) {
			// Moving right past the last sub-tab, or left past the first, switches the outer
			// "country" panel to tab 4 or tab 2 instead of wrapping around.
			if (tabarmy_labelidx == 2) {
				LablePanel.setSelectIdx("country",(byte) 4);
			} else {
				tabarmy_labelidx = (byte) (tabarmy_labelidx + 1);
			}
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(4)) {
			if (tabarmy_labelidx == 0) {
				LablePanel.setSelectIdx("country",(byte) 2);
			} else {
				tabarmy_labelidx = (byte) (tabarmy_labelidx - 1);
			}
			BaseInput.clearState();
		}
		if (_selectIdx == tabarmy_labelidx && tabarmy_labelidx != -1) {
			if (tabarmy_labelidx == 0) {
				return runTabArmyInfo();
			}
			if (tabarmy_labelidx == 1) {
				return runTabArmyTrends();
			}
			if (tabarmy_labelidx == 2) {
				return runTabArmyPlan();
			}
		} else if (tabarmy_labelidx == 0 || tabarmy_labelidx == -1) {
			tabarmy_labelidx = (byte) 0;
			initTabArmyInfo();
			// Corps info is requested only once, while corpSubHeadIds is still null and the
			// country has a corps id above 0.
			if ((corpSubHeadIds == null) && (Country.getCurCountryCorpsId() > 0)) {
				reqCountryCorpInfo(Country.getCurCountryCorpsId());
			}
		} else if (tabarmy_labelidx == 1) {
			initTabArmyTrends();
		} else if (tabarmy_labelidx == 2) {
			initTabArmyPlan();
		}
		return -1;
	}

	public static void choosedTabArmy() {
		if (tabarmy_labelidx == 0) {
			choosedTabArmyInfo();
		} else if (tabarmy_labelidx == 1) {
			choosedTabArmyTrends();
		} else if (tabarmy_labelidx == 2) {
			choosedTabArmyPlan();
		}
	}

	//===========================tabArmy 军队栏所使用的变量以及函数=======================
	static byte tabarmy_mainidx;//tabarmy选中位置

	public static void drawTabArmy() {
		switch(tabarmy_labelidx){
		case 0:
			drawTabArmyInfo();
			break;
		case 1:
			drawTabArmyTrends();
			break;
		case 2:
			drawTabArmyPlan();
		   break;
		}

		//绘制上层tab按钮
		UtilAPI.drawButton(infoBtn[0], infoBtn[1], 12, infoBtn[2],tabarmy_labelidx==0? 2401:2395, tabarmy_labelidx==0);
		UtilAPI.drawButton(trendsBtn[0],  trendsBtn[1], 12, trendsBtn[2],tabarmy_labelidx==1? 2402:2396, tabarmy_labelidx==1);
		UtilAPI.drawButton(planBtn[0], planBtn[1], 12, planBtn[2],tabarmy_labelidx==2? 2403:2397, tabarmy_labelidx==2);
	}

	/**
	 * 初始化军队信息
	 * */
	static void initTabArmyInfo() {
		mainTabPanel = UtilAPI.getButtonHeight(8)+6;
		ItemList.delAllItem("tabarmy");
		// The list height is the content height minus the tab header, two rows of size-8 buttons
		// and two vertical gaps, leaving room for the notice and declaration lines.
		ItemList.getPosInfo("tabarmy")[3] = (short) (contentTabPos[3]-UtilAPI.getButtonHeight(12)-UtilAPI.getButtonHeight(8)*2-GAP_Y*2);
		for(int i=0;i<7;i++) {
			ItemList.addItem("tabarmy", mainTabPanel);
		}
		ItemList.setFocus("tabarmy", 0);
		tabarmy_mainidx = 0;
		int rollWidth = GAP_X * 2 + 50;

		int lineGap_Y = UtilAPI.getButtonHeight(12);

		String[] amryinfo = {"armyResetName","armycheck0","armycheck1","armycheck2","armycheck3","armycheck4"};
			CommandList.destroy("amryinfo", false);
			CommandList.newCmdGroup("amryinfo");
			//下标为0的角标找军团长
			if(Country.getCorpHead().equals(Role.getName())) {
				CommandList.addGroupCmd("amryinfo", amryinfo[0], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 0)+contentTabPos[1]+lineGap_Y);
			}else {
				// A non-head still gets the rename command, but off screen, so the later commands
				// keep indices 1–5 and the select mapping stays aligned.
				CommandList.addGroupCmd("amryinfo", amryinfo[0], -100, -100);
			}
			CommandList.addGroupCmd("amryinfo", amryinfo[1], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 1)+contentTabPos[1]+lineGap_Y);
			CommandList.addGroupCmd("amryinfo", amryinfo[2], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 2)+contentTabPos[1]+lineGap_Y);
			CommandList.addGroupCmd("amryinfo", amryinfo[3], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 3)+contentTabPos[1]+lineGap_Y);
			// Command slots skip list row 4 (world rank has no button), so command index 4 sits on
			// row 5 and index 5 on row 6. Changing the row count or order means changing this
			// mapping, the repositioning in runTabArmyInfo, and the selection mapping there.
			CommandList.addGroupCmd("amryinfo", amryinfo[4], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 5)+contentTabPos[1]+lineGap_Y);
			CommandList.addGroupCmd("amryinfo", amryinfo[5], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 6)+contentTabPos[1]+lineGap_Y);

	}

	/**返回值：返回上级菜单*/
	static int runTabArmyInfo() {
		 if(BaseInput.isPointerAction(1, armyinfo_det1[0], armyinfo_det1[1], armyinfo_det1[2], armyinfo_det1[3])){//公告
				tabarmy_mainidx=1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}else if(BaseInput.isPointerAction(1, armyinfo_det2[0], armyinfo_det2[1], armyinfo_det2[2], armyinfo_det2[3])){//宣言
				tabarmy_mainidx=2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}else if(BaseInput.isPointerAction(1, button_right[0], button_right[1], button_right[2], button_right[3])){//解散/离开军团
				tabarmy_mainidx=3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}else if(BaseInput.isPointerAction(1, armyInfo_escortsBtn[0],armyInfo_escortsBtn[1],armyInfo_escortsBtn[2],armyInfo_escortsBtn[3])) {
				tabarmy_mainidx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}else if(BaseInput.isPointerAction(1, armyInfo_mallBtn[0],armyInfo_mallBtn[1],armyInfo_mallBtn[2],armyInfo_mallBtn[3])) {
				tabarmy_mainidx = 5;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}
			// This key jumps straight to the disband/leave button, the same as tapping it.
			if(BaseInput.isSingleKeyPressed(131072)){
				tabarmy_mainidx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}
			// The list handling mode depends on whether this panel and its list currently hold
			// focus.
			int idx = ItemList.runItemList("tabarmy", mainMenuIdx==1&&tabarmy_mainidx==0?3:2);
			// With an empty list, focus is moved to the first button, because no row can be
			// selected.
			if(ItemList.getItemNum("tabarmy")==0&&tabarmy_mainidx==0) {
				tabarmy_mainidx=1;
			}else if(idx>=10000){
				mainMenuIdx = 1;
				tabarmy_mainidx=0;
				choosedTabArmyInfo();
			}else if(idx<=-100) {
				mainMenuIdx = 1;
				tabarmy_mainidx=0;
			}else if(idx==ItemList.getItemNum("tabarmy")&&mainMenuIdx==1&&ItemList.getItemNum("tabarmy")!=0) {
				tabarmy_mainidx=1;
			}else if(idx==-1) {
				return 0;
			}
			if(tabarmy_mainidx!=0) {
				if(BaseInput.isSingleKeyPressed(1)) {
					tabarmy_mainidx--;
					// Moving up from the first button with an empty list has nowhere to land, so
					// control returns to the upper menu.
					if(tabarmy_mainidx == 0 && ItemList.getItemNum("tabarmy") == 0) {
						return 0;
					}else {
						BaseInput.clearKeyEvent();
					}
				}else if(BaseInput.isSingleKeyPressed(2)) {
					// From index 3 or higher, the down key leaves this panel instead of advancing.
					if(tabarmy_mainidx>=3) {
						return 2;
					}
					tabarmy_mainidx++;
				}else if(BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					choosedTabArmyInfo();
				}
			}
			short shift = ItemList.getPosInfo("tabarmy")[4];
			int idx2 = ItemList.getSelectIdx("tabarmy");
			int lineGap_Y = UtilAPI.getButtonHeight(12);

			String[] amryinfo = {"armyResetName","armycheck0","armycheck1","armycheck2","armycheck3","armycheck4"};
			int cmdRegionX = CommandList.getGroupCmdPosX("amryinfo", amryinfo[1]);
			 if(Country.getCorpHead().equals(Role.getName())) {
				 // Subtracting the list scroll shift keeps each command beside its row as the list
				 // scrolls. The X position is taken from command 1, which is always placed on
				 // screen.
				 CommandList.setGroupCmdPos("amryinfo", amryinfo[0],cmdRegionX , ItemList.getItemPos("tabarmy", 0)-shift+contentTabPos[1]+lineGap_Y);
			 }else {
				 CommandList.setGroupCmdPos("amryinfo", amryinfo[0], -100, -100);
			 }
			CommandList.setGroupCmdPos("amryinfo", amryinfo[1], cmdRegionX, ItemList.getItemPos("tabarmy", 1)-shift+contentTabPos[1]+lineGap_Y);
			CommandList.setGroupCmdPos("amryinfo", amryinfo[2], cmdRegionX, ItemList.getItemPos("tabarmy", 2)-shift+contentTabPos[1]+lineGap_Y);
			CommandList.setGroupCmdPos("amryinfo", amryinfo[3], cmdRegionX, ItemList.getItemPos("tabarmy", 3)-shift+contentTabPos[1]+lineGap_Y);
			CommandList.setGroupCmdPos("amryinfo", amryinfo[4], cmdRegionX, ItemList.getItemPos("tabarmy", 5)-shift+contentTabPos[1]+lineGap_Y);
			CommandList.setGroupCmdPos("amryinfo", amryinfo[5], cmdRegionX, ItemList.getItemPos("tabarmy", 6)-shift+contentTabPos[1]+lineGap_Y);
			// Maps the list row to a command index using the same skip as in initTabArmyInfo: rows
			// 0–3 map directly, rows 5 and 6 map to 4 and 5, and row 4 (or any other row) clears
			// the selection with -1.
			if(idx2==0) {
				CommandList.setSelectIdx("amryinfo", 0);
			}else if(idx2==1) {
				CommandList.setSelectIdx("amryinfo", 1);
			}else if(idx2==2) {
				CommandList.setSelectIdx("amryinfo", 2);
			}else if(idx2==3) {
				CommandList.setSelectIdx("amryinfo", 3);
			}else if(idx2==5) {
				CommandList.setSelectIdx("amryinfo", 4);
			}else if(idx2==6) {
				CommandList.setSelectIdx("amryinfo", 5);
			}else {
				CommandList.setSelectIdx("amryinfo", -1);
			}
			return -1;
	}


	/**选中军团属性点击*/
	static void choosedTabArmyInfo() {
		if(tabarmy_mainidx==0) {
			int idx2 = ItemList.getSelectIdx("tabarmy");
			// Renaming is allowed only for the army head. This check is separate from the chain
			// below, so rows 1–6 are still handled regardless.
			if(idx2==0&&Country.getCorpHead().equals(Role.getName())) {//判断军团长
				status=4;
				armystatus=18;
				initResetName(2);
				UIHandler.isDrawAlph = true;
			}
			if(idx2==1) {
				status=4;
				armystatus=4;
				initArmy();
			}else if(idx2==2) {
				status=4;
				armystatus=14;
				initDeputyHeader();
				UIHandler.isDrawAlph = true;
			}else if(idx2==3) { // 查看军团成员
				status=4;
				armystatus=2;
				initArmy();
			}else if(idx2==5) {
				status=4;
				armystatus=13;
				TopListView.setArmyTop(0);
				initArmy();
				UIHandler.isDrawAlph = true;
			}else if(idx2==6){
				status=4;
				armystatus=13;
				TopListView.setArmyTop(1);
				initArmy();
				UIHandler.isDrawAlph = true;
			}
		}else if(tabarmy_mainidx==1) {// 军团公告
			armystatus=10;
			status=4;
			armynoticeType=0;
			initArmy();
			UIHandler.isDrawAlph = true;
		}else if(tabarmy_mainidx==2) {// 军团宣言
			armystatus=10;
			status=4;
			armynoticeType=1;
			initArmy();
			UIHandler.isDrawAlph = true;
		}else if(tabarmy_mainidx==3) {// 解散/离开军团

			UIHandler.isDrawAlph = true;
			armystatus=12;
			status=4;
			initArmy();
			if(Country.getCorpHead().equals(Role.getName())) {
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(466, "di_提示解散军团", null), 0);
			}else {
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(467, "di_提示离开军团", null), 0);
			}
		}else if(tabarmy_mainidx==4) {//军团护送
			UIHandler.isDrawAlph = true;
			armystatus = 16;
			status = 4;
			Escorts.init();
		}else if(tabarmy_mainidx==5) {//军团商城
			UIHandler.isDrawAlph = true;
			armystatus = 17;
			status = 4;
			ArmyMall.init();
		}else if(tabarmy_mainidx==6) {//军团重命名
			armystatus = 18;
			status=4;
			initResetName(2);
		}
	}
	static void drawTabArmyInfo() {
		int[]c;
		ItemList.drawScroll("tabarmy", contentTabPos[0]+contentTabPos[2]-5, ItemList.getPosInfo("tabarmy")[1], ItemList.getPosInfo("tabarmy")[3]);
		c = BasePaint.getClip();
		BasePaint.setClip(contentTabPos[0],contentTabPos[1]+UtilAPI.getButtonHeight(12), contentTabPos[2], ItemList.getPosInfo("tabarmy")[3]);
		int ox = ItemList.getPosInfo("tabarmy")[0];
		int oy = ItemList.getPosInfo("tabarmy")[1]; int w = mainTabPanel;
		// The item width leaves room for the command column (GAP_X*2+50) plus a 10-pixel margin,
		// matching rollWidth in initTabArmyInfo.
		int itemW = ItemList.getPosInfo("tabarmy")[2]-(GAP_X*2+50)-10;
		int shift = ItemList.getPosInfo("tabarmy")[4];
		String[] keys = {SentenceExtraction.getSentenceByTitle(468, "di_军团名", null),SentenceExtraction.getSentenceByTitle(469, "di_军团长", null)
			,SentenceExtraction.getSentenceByTitle(1894, "di_标题副团长", null)+":",SentenceExtraction.getSentenceByTitle(1895, "di_标题成员", null)+":",SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", null)+":"
			,SentenceExtraction.getSentenceByTitle(470, "di_世界排名", null)+":",SentenceExtraction.getSentenceByTitle(2095, "di_国家无排名", null)};
		String[]value = new String[7];
		 value[0]= Country.getCorpsName();
		 value[1]=Country.getCorpHead();
		 // A null deputy list counts as 0 deputies.
		 value[2]=" "+(corpSubHeadIds==null?0:corpSubHeadIds.length)+"/"+corpSubHeadMax;
		 value[3]=" "+Country.getCorpsMemNum()+"/"+Country.getCorpsMemMax();
		 value[4]=" "+Country.getCorpsFigCredit();
		 value[5]=" "+Country.getCorpsWorldRank();
		 value[6]=Country.getCorpsCountryRank()+"";// 标题国家排名
		for(int i=0;i<ItemList.getItemNum("tabarmy");i++) {
			int y = ItemList.getItemPos("tabarmy", i);
			// Only rows overlapping the visible list height are drawn. A row counts as visible
			// when its top, after scrolling, is within the height and its bottom is below 0.
			if(y-shift<=ItemList.getPosInfo("tabarmy")[3]&&y-shift+w>0) {
				int y2 = y+oy-shift;
				UtilAPI.drawBox(5, ox, y2, itemW,  w);
				boolean isFocus = mainMenuIdx==1&&tabarmy_mainidx==0&&ItemList.getSelectIdx("tabarmy")==i;

				UtilAPI.drawString(keys[i], ox+5, y2+(w-FontH)/2, 0, isFocus?0xF9FF37:0x7EF8C3);// 8321219
				// The value scrolls only when its row is focused and the text is wider than the
				// space after the key.
				RollField.draw("armygroupvalue"+i, value[i], BasePaint.getStringWidth(keys[i])+ox+5, y2+(w-FontH)/2, itemW-BasePaint.getStringWidth(keys[i])-5, isFocus&&BasePaint.getStringWidth(value[i])>itemW-BasePaint.getStringWidth(keys[i])-5, isFocus?0xF9FF37:0x7EF8C3);
				if(i==0){
					String lvTxt = "  Lv."+Country.getCorpsLevel();
					// The level text follows the combined key and value width on row 0, so a long
					// army name pushes the bar right.
					int lvx = ox+2+BasePaint.getStringWidth(keys[i]+value[i]);
					int lvy = y2+(w-FontH)/2;
					UtilAPI.drawString(lvTxt, lvx, lvy, 0, 0xCCCCCC);
					int exp = Country.getCorpsLevel_exp();
					int nt = Country.getCorpsLevel_expMax();
					int ltx = lvx+BasePaint.getStringWidth(lvTxt)+5;
					int lty = lvy+BasePaint.getFontHeight()-3;
					int loadW = 180;
					// The bar shrinks so it ends at the item's right edge instead of running past
					// it.
					if(ltx+loadW>ox+itemW) {
						loadW = ox+itemW-ltx;
					}
					// The progress percent is guarded against a zero maximum and capped at 100.
					// For example, exp 30 and max 120 give 25, and exp 150 and max 120 give 100.
					int per = nt>0?(exp*100/nt):0;
					if(per>100){
						per = 100;
					}
					UtilAPI.drawLoading2(ltx, lty, loadW, per, 3);
					String str = exp+"/"+nt;
					UtilAPI.drawString(str, ltx+loadW-BasePaint.getStringWidth(str)-2, lty-BasePaint.getFontHeight(), 0, 0xCCCCCC);
				}
			}
		}
		CommandList.draw("amryinfo", mainMenuIdx==1&&tabarmy_mainidx==0, false);

		// The clip is restored before drawing the notice, declaration and buttons, which sit below
		// the clipped list area.
		BasePaint.setClip(c[0],c[1],c[2],c[3]);
		UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(1899, "di_标题公告", null)+":"+Country.getCorpsNotice(),contentTabPos[0], armyinfo_det1[1], itemW, 0xF9FF37);
		UtilAPI.drawButton(armyinfo_det1[0], armyinfo_det1[1], 8, armyinfo_det1[2], 2618,mainMenuIdx==1&&tabarmy_mainidx==1);
		UtilAPI.drawButton(contentTabPos[0], armyinfo_det1[1]+UtilAPI.getButtonHeight(8)+3, 10, contentTabPos[2], "",false);

	   UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(1900, "di_标题宣言", null)+":"+Country.getCorpsEnounce(),contentTabPos[0], armyinfo_det2[1], itemW, 0xF9FF37);

		UtilAPI.drawButton(armyinfo_det2[0], armyinfo_det2[1], 8, armyinfo_det2[2], 2618,mainMenuIdx==1&&tabarmy_mainidx==2);
		// The button label depends on whether the player is the head (disband) or a member
		// (leave), matching the tip chosen in choosedTabArmyInfo.
		if(Country.getCorpHead().equals(Role.getName())) {
			UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2],  2825,mainMenuIdx==1&&tabarmy_mainidx==3);
		}else {
			UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2],  3122,mainMenuIdx==1&&tabarmy_mainidx==3);
		}

		UtilAPI.drawButton(armyInfo_escortsBtn[0], armyInfo_escortsBtn[1], 8, armyInfo_escortsBtn[2], 12077, mainMenuIdx == 1 && tabarmy_mainidx == 4);
		UtilAPI.drawButton(armyInfo_mallBtn[0], armyInfo_mallBtn[1], 8, armyInfo_mallBtn[2], 12080, mainMenuIdx == 1 && tabarmy_mainidx == 5);

	}

    static void initTabArmyTrends() {
        // Each entry is two text lines plus padding, with at least 50 pixels. Example: FontH 16
        // gives (16+4)*2 = 40, raised to 50.
        mainTabPanel = (FontH + 2 + 2) * 2;

        if (mainTabPanel < 50) {
            mainTabPanel = 50;
        }

        ItemList.delAllItem("tabarmy");
        // Shortens the list so the button row fits below it inside the content area.
        ItemList.getPosInfo("tabarmy")[3] = (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12));

        ItemList.setFocus("tabarmy", 0);
        tabarmy_mainidx = 0;
    }

    static int runTabArmyTrends() {

        int result = -1;

        // With an empty list and focus on it, left returns 0 and right returns 2 so the caller
        // moves to a neighbouring tab.
        if (ItemList.getItemNum("tabarmy") == 0 && tabarmy_mainidx == 0 && mainMenuIdx == 1) {
            if (BaseInput.isSingleKeyPressed(1) == true) {
                return 0;
            } else if (BaseInput.isSingleKeyPressed(2) == true) {
                return 2;
            }
        } else {
            result = ItemList.runItemList("tabarmy",
                    mainMenuIdx == 1 && tabarmy_mainidx == 0 ? 3 : 2);

            // Results of 10000 and above mean an item was confirmed. Results of -100 and below are
            // treated as a pointer action that focuses the list. A result of -1 returns 0 to leave
            // the tab.
            if (result >= 10000) {
                mainMenuIdx = 1;
                tabarmy_mainidx = 0;
                choosedTabArmyTrends();
            } else if (result <= -100) {
                mainMenuIdx = 1;
                tabarmy_mainidx = 0;
            } else if (result == ItemList.getItemNum("tabarmy") && mainMenuIdx == 1 && ItemList.getItemNum("tabarmy") != 0) {
                tabarmy_mainidx = 1;
            } else if (result == -1) {
                return 0;
            }
        }
        return -1;
    }

    static void drawTabArmyTrends() {
        ItemList.drawScroll("tabarmy",
                contentTabPos[0] + contentTabPos[2] - 5,
                ItemList.getPosInfo("tabarmy")[1],
                ItemList.getPosInfo("tabarmy")[3]);

        short x_offset = ItemList.getPosInfo("tabarmy")[0];
        short y_offset = ItemList.getPosInfo("tabarmy")[1];
        int panelH = mainTabPanel;
        short panelW = ItemList.getPosInfo("tabarmy")[2];
        short scrollY = ItemList.getPosInfo("tabarmy")[4];

        // Shows the "not open" notice box when getItemNum("") reports no items.
        if (ItemList.getItemNum("") <= 0) {
            UtilAPI.drawBox(5, x_offset, y_offset, panelW, contentTabPos[3] - UtilAPI.getButtonHeight(12));
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null), x_offset + 5, y_offset + 10, 0x7EF8C3, 0, 0);
        } else {
            int[] clipInfo = BasePaint.getClip();
            // Clips to the list area, starting 3 pixels higher so the raised focus frame is not
            // cut off. The previous clip is restored after the loop.
            BasePaint.setClip(contentTabPos[0], ItemList.getPosInfo("tabarmy")[1] - 3,
                    contentTabPos[2], ItemList.getPosInfo("tabarmy")[3]);

            for (int i = 0; i < ItemList.getItemNum("tabarmy"); i++) {
                int pos = ItemList.getItemPos("tabarmy", i);

                pos -= scrollY;
                // Only entries that overlap the visible area once scrolled are drawn.
                if (pos <= ItemList.getPosInfo("tabarmy")[3] && pos + panelH > 0) {

                    // The scroll offset has already been taken out of pos, so adding and then
                    // subtracting scrollY leaves the row at y_offset + pos.
                    int y = y_offset + pos + scrollY - scrollY;
                    UtilAPI.drawBox(5, x_offset, y, panelW, panelH);

                    boolean isFocus = (mainMenuIdx == 1 && tabarmy_mainidx == 0 && ItemList.getSelectIdx("tabarmy") == i);

                    if (isFocus) {
                        // The focus frame is drawn 2 pixels wider on each side and 3 pixels higher
                        // than the box, so it shows around the entry.
                        y = y - 3;
                        UtilAPI.drawBox(3, x_offset - 2, y, panelW + 4, panelH + 4);
                    }
                }
            }

            BasePaint.setClip(clipInfo[0], clipInfo[1], clipInfo[2], clipInfo[3]);
        }

    }

    static void initTabArmyPlan() {
        // Plan entries are a single text line high, and no minimum height applies.
        mainTabPanel = FontH + 6;
        ItemList.delAllItem("tabarmy");
        ItemList.getPosInfo("tabarmy")[3] = (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12));

        ItemList.setFocus("tabarmy", 0);
        tabarmy_mainidx = 0;
    }

    static int runTabArmyPlan() {
        int result = -1;

        // A tap on the right-hand button moves focus to it (index 1) without confirming.
        // clearState keeps the same tap from reaching the list below.
        if (BaseInput.isPointerAction(1,
                button_right[0], button_right[1],
                button_right[2], button_right[3])) {
            tabarmy_mainidx = 1;
            mainMenuIdx = 1;

            BaseInput.clearState();
        } else {
            if (tabarmy_mainidx != 0) {
                if (BaseInput.isSingleKeyPressed(1) == true) {

                    if (tabarmy_mainidx > 0) {
                        tabarmy_mainidx -= 1;
                    }
                    BaseInput.clearKeyEvent();
                } else if (BaseInput.isSingleKeyPressed(2) == true) {

                    BaseInput.clearKeyEvent();
                    return 2;
                } else if (BaseInput.isSingleKeyPressed(65536) == true) {
                    BaseInput.clearState();
                    choosedTabArmyPlan();
                }
            }

            if (ItemList.getItemNum("tabarmy") == 0 && tabarmy_mainidx == 0 && mainMenuIdx == 1) {
                if (BaseInput.isSingleKeyPressed(1) == true) {
                    return 0;
                } else if (BaseInput.isSingleKeyPressed(2) == true) {
                    tabarmy_mainidx = 1;
                }
            } else {
                result = ItemList.runItemList("tabarmy",
                        mainMenuIdx == 1 && tabarmy_mainidx == 0 ? 3 : 2);

                if (result >= 10000) {
                    mainMenuIdx = 1;
                    tabarmy_mainidx = 0;
                    choosedTabArmyPlan();
                } else if (result <= -100) {
                    mainMenuIdx = 1;
                    tabarmy_mainidx = 0;
                } else if (result == ItemList.getItemNum("tabarmy") && mainMenuIdx == 1 && ItemList.getItemNum("tabarmy") != 0) {
                    tabarmy_mainidx = 1;
                } else if (result == -1) {
                    return 0;
                }
            }
        }
        return -1;
    }

    static void drawTabArmyPlan() {

        ItemList.drawScroll("tabarmy",
                contentTabPos[0] + contentTabPos[2] - 5,
                ItemList.getPosInfo("tabarmy")[1],
                ItemList.getPosInfo("tabarmy")[3]);

        short x_offset = ItemList.getPosInfo("tabarmy")[0];
        short y_offset = ItemList.getPosInfo("tabarmy")[1];
        int panelH = mainTabPanel;
        short panelW = ItemList.getPosInfo("tabarmy")[2];

        if (ItemList.getItemNum("") <= 0) {
            UtilAPI.drawBox(5, x_offset, y_offset, panelW, contentTabPos[3] - UtilAPI.getButtonHeight(12));
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null), x_offset + 5, y_offset + 10, 0x7EF8C3, 0, 0);
        } else {
            int[] clipInfo = BasePaint.getClip();
            BasePaint.setClip(contentTabPos[0], ItemList.getPosInfo("tabarmy")[1] - 3,
                    contentTabPos[2], ItemList.getPosInfo("tabarmy")[3]);

            short scrollY = ItemList.getPosInfo("tabarmy")[4];

            for (int i = 0; i < ItemList.getItemNum("tabarmy"); i++) {
                int pos = ItemList.getItemPos("tabarmy", i);

                pos -= scrollY;
                if (pos <= ItemList.getPosInfo("tabarmy")[3] && pos + panelH > 0) {

                    int y = y_offset + pos + scrollY - scrollY;
                    UtilAPI.drawBox(5, x_offset, y, panelW, panelH);

                    boolean isFocus = (mainMenuIdx == 1 && tabarmy_mainidx == 0 && ItemList.getSelectIdx("tabarmy") == i);

                    if (isFocus) {
                        y = y - 3;
                        UtilAPI.drawBox(3, x_offset - 2, y, panelW + 4, panelH + 4);
                    }
                }
            }

            BasePaint.setClip(clipInfo[0], clipInfo[1], clipInfo[2], clipInfo[3]);
        }

        // Highlighted only while content focus is on this button.
        UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2],
                2679, mainMenuIdx == 1 && tabarmy_mainidx == 1);
    }

    public static void initTabNoArmy() {
        mainTabPanel = (short) ((FontH + 2) * 2);

        if (mainTabPanel < 50) {
            mainTabPanel = 50;
        }

        int gap = GAP_X * 2;
        int btn_w = gap + 50;
        int btn_h = UtilAPI.getButtonHeight(8);

        // Spacing that spreads four buttons across the content width, with three gaps between
        // them. Example: width 220 and btn_w 60 give (220-240)/3, which is negative, so the
        // buttons overlap.
        int nextGap = (contentTabPos[2] - btn_w * 4) / 3;

        ItemList.destroy("tabarmy");
        // The list sits below the label buttons and above the bottom create button row.
        short[] rect = new short[]{contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)),
            contentTabPos[2], (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12) - btn_h)};

        ItemList.newItemList("tabarmy", rect);

        // The create button is centred on the whole screen, not on the content area, and sits on
        // the bottom edge of the content.
        createBtn = new short[]{(short) ((SCREEN_W - btn_w) / 2), (short) (contentTabPos[1] + contentTabPos[3] - btn_h), (short) btn_w, (short) btn_h};
        nativeBtn = new short[]{(short) (contentTabPos[0] + 5), contentTabPos[1], (short) btn_w, (short) btn_h};
        allArmyBtn = new short[]{(short) (contentTabPos[0] + 5 + btn_w + 5), contentTabPos[1], (short) btn_w, (short) btn_h};

        // The prev, page and next buttons sit 3 pixels below the main tab bar, spaced by nextGap.
        upbtn = new short[]{mainTabPos[0], (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) btn_w, (short) btn_h};
        pagebtn = new short[]{(short) (mainTabPos[0] + nextGap + btn_w), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) btn_w, (short) btn_h};
        downbtn = new short[]{(short) (mainTabPos[0] + (nextGap + btn_w) * 2), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) btn_w, (short) btn_h};

        // -1 means no label is chosen yet, which makes the next runTabNoArmy load the native list.
        tabarmy_labelidx = -1;

        isReqNative = false;
        isReqAllArmy = false;
    }

    public static int runTabNoArmy() {
        // Label before input handling, compared afterwards to detect a label switch.
        byte labelidx = tabarmy_labelidx;

        if (BaseInput.isPointerAction(1,
                nativeBtn[0], nativeBtn[1], nativeBtn[2], nativeBtn[3])) {

            tabarmy_labelidx = 0;
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                allArmyBtn[0], allArmyBtn[1], allArmyBtn[2], allArmyBtn[3])) {

            tabarmy_labelidx = 1;
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                createBtn[0], createBtn[1], createBtn[2], createBtn[3])) {

            tabarmy_mainidx = 1;
            mainMenuIdx = 1;
            UtilAPI.initButtonSelect();

            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                upbtn[0], upbtn[1], upbtn[2], upbtn[3])) {

            tabarmy_mainidx = 2;
            mainMenuIdx = 1;
            UtilAPI.initButtonSelect();

            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                pagebtn[0], pagebtn[1], pagebtn[2], pagebtn[3])) {

            tabarmy_mainidx = 3;
            mainMenuIdx = 1;
            UtilAPI.initButtonSelect();

            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                downbtn[0], downbtn[1], downbtn[2], downbtn[3])) {

            tabarmy_mainidx = 4;
            mainMenuIdx = 1;
            UtilAPI.initButtonSelect();

            BaseInput.clearState();
        } else {

            if (BaseInput.isSingleKeyPressed(8) == true) {
                // Label index 1 is the last label, so moving right past it switches the outer
                // "country" panel to tab 4. Moving left past label 0 switches it to tab 2.
                if (tabarmy_labelidx == 1) {
                    LablePanel.setSelectIdx("country", 4);
                    BaseInput.clearState();
                } else {
                    tabarmy_labelidx++;
                }
            } else if (BaseInput.isSingleKeyPressed(4) == true) {
                if (tabarmy_labelidx == 0) {
                    LablePanel.setSelectIdx("country", 2);
                    BaseInput.clearState();
                } else {
                    tabarmy_labelidx--;
                }
            }

            //page 变换 内容选择
            if (tabarmy_mainidx != 0) {
                if (BaseInput.isSingleKeyPressed(1) == true) {
                    // Moving left from the first button onto an empty list leaves the tab by
                    // returning 0 instead of focusing nothing.
                    tabarmy_mainidx--;
                    if (tabarmy_mainidx == 0 && ItemList.getItemNum("tabarmy") == 0) {
                        return 0;
                    } else {
                        BaseInput.clearKeyEvent();
                    }
                } else if (BaseInput.isSingleKeyPressed(2) == true) {
                    // Index 4 is the last button (next page). Moving right from it returns 2 so
                    // the caller leaves this tab.
                    if (tabarmy_mainidx >= 4) {
                        return 2;
                    } else {
                        tabarmy_mainidx++;
                    }
                } else if (BaseInput.isSingleKeyPressed(65536) == true) {
                    choosedTabNoArmy();
                }
            }

            // Mode 3 gives the list key focus only when content focus is on the list itself.
            // Otherwise it runs in mode 2, where this code treats it as not receiving keys.
            int idx = ItemList.runItemList("tabarmy",
                    mainMenuIdx == 1 && tabarmy_mainidx == 0 ? 3 : 2);

            // An empty list cannot hold focus, so it moves to the create button (index 1).
            if (ItemList.getItemNum("tabarmy") == 0 && tabarmy_mainidx == 0) {
                tabarmy_mainidx = 1;
            } else if (idx >= 10000) {
                choosedTabNoArmy();
            } else if (idx <= -100) {
                mainMenuIdx = 1;
                tabarmy_mainidx = 0;
            } else if (idx == ItemList.getItemNum("tabarmy") && mainMenuIdx == 1 && ItemList.getItemNum("tabarmy") != 0) {
                tabarmy_mainidx = 1;
            } else if (idx == -1) {
                return 0;
            }
        }
        // Loads the selected label's list when the label changed this frame or none was chosen yet
        // (-1 on first run after initTabNoArmy). With no choice, the native list (label 0) is
        // used.
        if (labelidx != tabarmy_labelidx || tabarmy_labelidx == -1) {
            if (tabarmy_labelidx == 0 || tabarmy_labelidx == -1) {
                tabarmy_labelidx = 0;
                if (isReqNative == false) {
                    ItemList.delAllItem("tabarmy");
                    // Asks for the page last recorded in page_CorpList for this label, starting at
                    // page 1 when nothing is recorded or the stored page is not positive. Index
                    // [x][1] holds the current page and [x][0] the page count, as the prev/next
                    // checks in choosedTabNoArmy compare them.
                    int page = page_CorpList != null && page_CorpList[0][1] > 0 ? page_CorpList[0][1] : 1;
                    ReqCountryCorpList(0, page);
                    isReqNative = true;
                } else {
                    initTabArmyNative();
                }
            } else if (tabarmy_labelidx == 1) {
                if (isReqAllArmy == false) {
                    ItemList.delAllItem("tabarmy");
                    isReqAllArmy = true;
                    int page = page_CorpList != null && page_CorpList[1][1] > 0 ? page_CorpList[1][1] : 1;
                    ReqCountryCorpList(1, page);
                } else {

                    initTabArmyForeign();

                }
            }
        }

        // The hourglass shows for as long as the request flag of the active label stays true.
        // These flags are set when a request is sent and are not cleared here.
        if ((tabarmy_labelidx == 0 && isReqNative) || (tabarmy_labelidx == 1 && isReqAllArmy)) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    /**
     * Action for the focused control: 0 opens the chosen entry (native label only), 1 creates a
     * new one, 2 and 4 turn the page, and 3 does nothing.
     */
    public static void choosedTabNoArmy() {
        if (tabarmy_mainidx == 0) {
            if (tabarmy_labelidx == 0) {
                status = 4;
                armystatus = 1;
                initArmy();
            }
        } else if (tabarmy_mainidx == 1) {
            status = 4;
            armystatus = 0;
            initArmy();
        } else if (tabarmy_mainidx == 2) {//pre
            // Indexes page_CorpList by label, so a page response must already be stored and a
            // label chosen. Page 1 has no previous page.
            if (page_CorpList[tabarmy_labelidx][1] > 1) {
                ItemList.delAllItem("tabarmy");
                if (tabarmy_labelidx == 0) {
                    // Setting the flag makes the hourglass show until this label's list reloads.
                    isReqNative = true;
                } else if (tabarmy_labelidx == 1) {
                    isReqAllArmy = true;
                }
                ReqCountryCorpList(tabarmy_labelidx, page_CorpList[tabarmy_labelidx][1] - 1);
            }
        } else if (tabarmy_mainidx == 3) {//page

        } else if (tabarmy_mainidx == 4) {//next
            if (page_CorpList[tabarmy_labelidx][1] < page_CorpList[tabarmy_labelidx][0]) {
                ItemList.delAllItem("tabarmy");
                if (tabarmy_labelidx == 0) {
                    isReqNative = true;
                } else if (tabarmy_labelidx == 1) {
                    isReqAllArmy = true;
                }
                ReqCountryCorpList(tabarmy_labelidx, page_CorpList[tabarmy_labelidx][1] + 1);
            }
        }
    }

	// 公共宽高
	static int BH = UtilAPI.getButtonHeight(8);

	// 军团
	static byte armystatus; // 军团页面的状态
	/**
	 * Row height of one entry in the legion list; drawTabNoArmy also uses it to skip rows that
	 * scroll wholly out of the content area.
	 */
	static int mainTabPanel;// 列表项高度

	// 军团tab
	static short[] nativeBtn;// 本国军团列表按钮
	static short[] allArmyBtn;// 全部军团列表按钮
	static byte tabarmy_labelidx;// 军团列表标签，0本国，1全部
	static short[] createBtn;// 创建按钮
	static short[] upbtn;// 上按钮
	static short[] downbtn;// 下按钮

	// 所有军团数据，第一维 0本国，1外国
	static short[][] page_CorpList; // 军团列表分页
	/**
	 * First index selects the list: 0 holds this country's legions, 1 holds all legions. All the
	 * corp* arrays share that index and the row index, so they must be filled to the same lengths.
	 */
	static long[][] corpId;// 军团id
	static String[][] corpName;// 军团名
	static String[][] corpCountryFlag;// 国家
	static short[][] corpMemNum;// 成员数
	static String[][] corpHeadName;// 团长名
	static byte[][] corpHeadSex;// 团长性别
	static byte[][] corpHeadLevel;// 团长等级

	// 军团成员
	static long[][] corpRoleIds;
	static byte vicePointType;// 副团长任命方式
	static byte armyMemInforeturn;// 查看团长信息后的返回去向

	// 军团授任
	static short[] memChoose_returnBtn;// 返回按钮

	// 公告
	static byte armynoticeType;// 0公告，1宣言
	
	
	/********************************************帧逻辑******************************************/
		/**
	 * 初始化军团
	 */
	public static void initArmy() {
		if (armystatus == 0) {
			UIHandler.isDrawAlph = true;
			initCreateArmy();
		} else if (armystatus == 1) {
			initArmyAddPop();
		} else if (armystatus == 2) {
			UIHandler.isDrawAlph = true;
			initArmyMember((byte) 0);
		} else if (armystatus == 4) {
			// A viewer who is the legion head opens the own role page instead of fetching the
			// head's info from the server.
			if ((Country.getCorpHead()).equals(Role.getName())) {
				RoleManager.init();
				PageMain.setStatus(42);
				PageMain.setTempStatus(6);
			} else {
				UIHandler.isDrawAlph = true;
				// Zero makes runArmy leave the legion screen when the info view closes; 1 returns
				// to members (state 2) and 2 to management (state 5).
				armyMemInforeturn = 0;
				FriendManage.reqRoleInfo(-1L, Country.getCorpHead());
				FriendManage.initKing(0);

				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1902, "di_提示查看君主信息", null));
			}

		} else if (armystatus == 10) {
			CityManager
					.initInfoAnnounce(armynoticeType == 0 ? Country
							.getCorpsNotice() : Country.getCorpsEnounce());
			CityManager.annoucekindType = armynoticeType;
		} 
		else if (armystatus == 13) {
			TopListView.init();
			TopListView.setMainMenuPanel(3);
			TopListView.ArmyTopStatus(0);
		}
	}
	
	/**
	 * 运行军团
	 */
	public static int runArmy() {

		if (armystatus == 0) { // 创建军团
			return runCreateArmy();
		} else if (armystatus == 1) {
			return runArmyAddPop();
		}

		// Checked after states 0 and 1 so creating or joining still works with no current legion;
		// every later state leaves with a tip when the current legion id is negative.
		if (Country.getCurCountryCorpsId() < 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(589,
						"di_提示军团不在", null));
			return 0;
		} else if (armystatus == 2) { // 军团成员
			return runArmyMember();
		} else if (armystatus == 3) {
			runArmyMemberPop();
		} else if (armystatus == 4) { // 查看团长信息
			if (FriendManage.runKing() == 0) {
				if (armyMemInforeturn == 0) {
					return 0;
				} else if (armyMemInforeturn == 1) {
					armystatus = 2;
				} else if (armyMemInforeturn == 2) {
					armystatus = 5;
				}
			}
		} else if (armystatus == 11) {// 扩充军团
			int result = UtilAPI.runComTip();
			if (result == 0) {
				// Expansion is refused at a member cap of 100 or more, then below 300000 coins;
				// only when both checks pass is the request sent. Every branch returns to state 2.
				if (Country.getCorpsMemMax()>=100) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(471, "di_提示人数上限", null));
					armystatus = 2;
				} else if (Role.getCoin() < 300000) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
					armystatus = 2;
				} else {
					feedback();
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(472, "di_联网请求扩团", null));
					armystatus = 2;
				}
			} else if (result == 1) {
				armystatus = 2;
			}
		} else if (armystatus == 5) { // 军团管理界面
			if (runArmyMemberMana() == 0) {
				armystatus = 2;
			}
		} else if (armystatus == 6) {// 招募设置
			int result = runRecruitSet();
			// Minus 100 means back to management; a result of 0, 1 or 2 maps to apply setting 2, 1
			// or 0 in that order, and any other negative result does nothing.
			if (result == -100) {
				armystatus = 5;
			} else if (result >= 0) {
				String str = "";
				if (result == 0) {
					reqCountryCorpApplySet(ArmyId, 2);
					str = SentenceExtraction.getSentenceByTitle(416,
							"di_联网自由加入", null);
				} else if (result == 1) {
					reqCountryCorpApplySet(ArmyId, 1);
					str = SentenceExtraction.getSentenceByTitle(417,
							"di_联网审批加入", null);
				} else if (result == 2) {
					reqCountryCorpApplySet(ArmyId, 0);
					str = SentenceExtraction.getSentenceByTitle(418,
							"di_联网拒绝加入", null);
				}
				UtilAPI.initComConnectTip(str);
			}
		} else if (armystatus == 7) {
			runArmyManaPop();
		} else if (armystatus == 8) {// 选择任命成员
			int result = runArmyMemberChoose();
			if (result == 0) {
				armystatus = 5;
			} else if (result == 1) {
				// The confirm text takes the name at the "choosemember" selection, so that list
				// must be built from corpRoleNames[0] in the same order.
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(473,
						"re_提示确定任命",
						new String[][] { { "君主名",
								corpRoleNames[0][ItemList.getSelectIdx("choosemember")] } }), 0);
				armystatus = 9;
			}
		} else if (armystatus == 9) { // 任命副手确认
			int result = UtilAPI.runComTip();
			if (result == 0) {
				armystatus = 8;
			} else if (result == 1) {
				// Type 0 replaces the deputy chosen in the "point" list (control code 7); type 1
				// appoints without one, passing -1 (code 5). The first column of page_CorpRoleList
				// is sent with the request.
				if (vicePointType == 0) {
					reqCountryCorpMemCtrl(ArmyId, 7,
							corpSubHeadIds[ItemList.getSelectIdx("point")],
							corpRoleIds[0][ItemList.getSelectIdx("choosemember")],
							1, page_CorpRoleList[0][0],
							page_CorpRoleList[1][0]);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(474, "di_联网任命副团", null));
				} else if (vicePointType == 1) {
					reqCountryCorpMemCtrl(
							ArmyId,
							5,
							-1,
							corpRoleIds[0][ItemList.getSelectIdx("choosemember")],
							1, page_CorpRoleList[0][0],
							page_CorpRoleList[1][0]);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(474, "di_联网任命副团", null));
				}
				// Returns to management whichever type was sent; a vicePointType other than 0 or 1
				// sends nothing.
				armystatus = 5;
			}
		} else if (armystatus == 10) {// 修改公告宣言
			int result = CityManager.runInfoAnnounce();
			if (result == 0) {
				return 0;
			} else if (result == 1) {
				// Duty 2 may not edit, so the command list is reset and a tip naming the required
				// rank is shown instead of the text input.
				if (Country.getSelfCorpsDuty() != 2) {
					BaseInput.showText(
							"announce",
							SentenceExtraction.getSentenceByTitle(475, "di_修改", null)
									+ (armynoticeType == 0 ? SentenceExtraction
											.getSentenceByTitle(1899,
													"di_标题公告", null)
											: SentenceExtraction
													.getSentenceByTitle(1900,
															"di_标题宣言", null)), // 议题
							CityManager.announce, 0, 0, 50, 0, false);
				} else {
					CityManager.announceType = 0;
					CityManager.resetAnnounceCmd(0);
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(476, "di_团长修改", null)
							+ (armynoticeType == 0 ? SentenceExtraction
									.getSentenceByTitle(1899, "di_标题公告", null)
									: SentenceExtraction.getSentenceByTitle(
											1900, "di_标题宣言", null)));
				}
			} else if (result == 2) {
				reqCountryCorpNoticeModify(armynoticeType,
						CityManager.announce);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(475, "di_修改", null)
						+ (armynoticeType == 0 ? SentenceExtraction
								.getSentenceByTitle(1899, "di_标题公告", null)
								: SentenceExtraction.getSentenceByTitle(1900,
										"di_标题宣言", null)));
				return 0;
			}
		} else if (armystatus == 12) {// 离开军团
			int result = UtilAPI.runComTip();
			if (result == 0) {
				// Leaving uses the current legion id rather than ArmyId, with -1 for both member
				// ids.
				reqCountryCorpMemCtrl(Country.getCurCountryCorpsId(), 3, -1,
						-1, 0, 0, 0);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(477, "di_联网离开军团", null));
				return 0;
			} else if (result == 1) {
				return 0;
			}
		} else if (armystatus == 13) { // 军团排行
			if(TopListView.runTopAll()==0){
				return 0;
			}
		} else if(armystatus==14){
			return runDeputyHeader();
		} else if(armystatus==15){
			// 0 and a closed info view both return to state 14; -1 only clears the result, so the
			// lookup stays in this state.
			int r=FriendManage.getFindResult();
			if(r==0){
				armystatus=14;
			}else if(r==-1){
				FriendManage.clearFindResult();
			}else if(r==1&&FriendManage.runKing()==0){
				armystatus=14;
			}
		} else if(armystatus==16){ // 押送
			if(Escorts.run()==0){
				return 0;
			}
		} else if(armystatus==17){ // 军团商城
			if(ArmyMall.run()==0){
				return 0;
			}
		} else if(armystatus==18){ // 军团重命名
			if(runResetName()==0){
				return 0;
			}
		}
		// -1 means stay on the legion screen; 0 means leave it.
		return -1;
	}

	/***********************************绘制***************************************/
	public static void drawTabNoArmy() {
		int tmpTopOffset = UtilAPI.getButtonHeight(12);
		int buttBoomHeight = UtilAPI.getButtonHeight(8);

		short contentTabPos0_x = contentTabPos[0]; // 内容X
		int contentTabPos0_y = contentTabPos[1] + tmpTopOffset; // 内容Y

		int offsetY = ItemList.getPosInfo("tabarmy")[4];// 位移
		int itemNum = ItemList.getItemNum("tabarmy");

		if (itemNum <= 0) {// 内容区背景
			UtilAPI.drawBox(5, contentTabPos0_x, contentTabPos0_y,
					contentTabPos[2], contentTabPos[3] - tmpTopOffset
							- buttBoomHeight);
			UtilAPI.drawStokeText(((tabarmy_labelidx == 0 && isReqNative) || (tabarmy_labelidx == 1 && isReqAllArmy)) ? SentenceExtraction
					.getSentenceByTitle(53, "di_联网数据请求", null)
					: SentenceExtraction.getSentenceByTitle(5, "di_列表为空",
							null), contentTabPos0_x + 5, contentTabPos0_y + 10,
					8321219, 0, 0);
		} else {
			// The label index may still be -1 when rows arrive, so it falls back to the native
			// list before indexing the corp* arrays.
			if (tabarmy_labelidx == -1) {
				tabarmy_labelidx = 0;
			}

			ItemList.drawScroll("tabarmy", contentTabPos[0]
					+ contentTabPos[2] - 5, contentTabPos0_y, contentTabPos[3]
					- tmpTopOffset - buttBoomHeight);
			// 内容列表
			int[] clip = BasePaint.getClip();
			// The clip keeps rows inside the area between the top offset and the bottom button
			// band; it is restored after the loop so the buttons are not cut off.
			BasePaint.setClip(contentTabPos[0], contentTabPos0_y - 3,
					contentTabPos[2], contentTabPos[3] - tmpTopOffset
							- buttBoomHeight);

			for (int i = 0; i < ItemList.getItemNum("tabarmy"); i++) {

				int itemPos = ItemList.getItemPos("tabarmy", i);// item位置

				// Rows whose bottom edge is at or above the area top, or whose top is below its
				// bottom, are skipped.
				if (mainTabPanel + itemPos - offsetY <= 0
						|| itemPos - offsetY > contentTabPos[3] - tmpTopOffset
								- buttBoomHeight) {
					continue;
				}

				boolean isOpen = mainMenuIdx == 1
						&& ItemList.getSelectIdx("tabarmy") == i
						&& tabarmy_mainidx == 0;

				int tmpY = itemPos + contentTabPos0_y - offsetY;
				// item背景
				UtilAPI.drawBox(5, contentTabPos0_x, tmpY,
						contentTabPos[2] - 10, mainTabPanel);

				String itemName = corpName[tabarmy_labelidx][i]; // 军团名
				String corupy = corpCountryFlag[tabarmy_labelidx][i]; // 国家		
				short corpsNum = corpMemNum[tabarmy_labelidx][i]; // 军团人数
				short corpsMax = coprMemMax[tabarmy_labelidx][i]; // 军团人数最大值
				String openName = corpHeadName[tabarmy_labelidx][i]; // 团长
				// Sex 0 shows the female label; any other value shows the male label.
				String sex=corpHeadSex[tabarmy_labelidx][i]==0?SentenceExtraction.getSentenceByTitle(222, "di_女", null)
				:SentenceExtraction.getSentenceByTitle(221, "di_男", null) ;
				byte level = corpHeadLevel[tabarmy_labelidx][i]; // 将领等级

				// 所属国
				itemName += "(" + corupy + " " + corpsNum + "/" + corpsMax + ")";
				UtilAPI.drawString(itemName, contentTabPos0_x + 5, tmpY, 0,13421772);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(469,
										"di_军团长", null)
										+ openName + "(" + sex+" "+SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级",""+level}}) + ")",
								contentTabPos0_x + 5, tmpY + FontH, 0,13421772);
				// 当前选中框
				if (isOpen) {
					UtilAPI.drawBox(3, contentTabPos0_x - 2, tmpY - 3,
							contentTabPos[2] - 6, mainTabPanel + 6);
				}
			}

			// 内容列表Clip还原
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

			// tabBottomBtn
			UtilAPI.drawButton(contentTabPos0_x, contentTabPos0_y
					+ contentTabPos[3] - BH - tmpTopOffset - 5, 10, contentTabPos[2], "", false);
		}
		UtilAPI.drawButton(nativeBtn[0], nativeBtn[1], 12, nativeBtn[2],
				tabarmy_labelidx == 0 ? 2432 : 2433, tabarmy_labelidx == 0);
		UtilAPI.drawButton(allArmyBtn[0], allArmyBtn[1], 12, allArmyBtn[2],
				tabarmy_labelidx == 1 ? 2434 : 2435, tabarmy_labelidx == 1);
		UtilAPI.drawButton(createBtn[0], createBtn[1], 8, createBtn[2], 2820,
				(tabarmy_mainidx == 1 && mainMenuIdx == 1));
		UtilAPI.drawButton(upbtn[0], upbtn[1], 8, upbtn[2], 2612, (tabarmy_mainidx == 2 && mainMenuIdx == 1));
		// The page button shows current/total from columns 1 and 0, and is skipped until a label
		// is chosen and page data exists.
		if(tabarmy_labelidx!=-1&&page_CorpList!=null){
			UtilAPI.drawButton(pagebtn[0], pagebtn[1], 8, pagebtn[2], 
					((int) page_CorpList[tabarmy_labelidx][1]) + "/"
							+ ((int) page_CorpList[tabarmy_labelidx][0]),
					(tabarmy_mainidx == 3 && mainMenuIdx == 1));
		}
		UtilAPI.drawButton(downbtn[0], downbtn[1], 8, downbtn[2], 2617, (tabarmy_mainidx == 4 && mainMenuIdx == 1));
	}

	static void initTabArmyNative() {
		ItemList.delAllItem("tabarmy");
		if(corpId!=null){
			// Unlike the foreign list, this only checks the outer array, so corpId[0] must exist
			// whenever corpId does.
			for (int i = 0; i < corpId[0].length; i++) {
				ItemList.addItem("tabarmy", mainTabPanel);
			}
		}
		// Focus is reset to 0 even when no rows were added.
		ItemList.setFocus("tabarmy", 0);
	}

	static void initTabArmyForeign() {
		ItemList.delAllItem("tabarmy");
		if(corpId!=null&&corpId[1]!=null){
			for (int i = 0; i < corpId[1].length; i++) {
				ItemList.addItem("tabarmy", mainTabPanel);
			}
		}
		ItemList.setFocus("tabarmy", 0);
	}

	public static void drawArmy() {
		if (armystatus == 0) {
			drawCreateArmy();
		} else if (armystatus == 1) {
			drawArmyAddPop();
		} else if (armystatus == 2) {
			drawArmyMember();
		} else if (armystatus == 3) {
			drawArmyMemberPop();
		} else if (armystatus == 4) {
			FriendManage.drawKing();
		} else if (armystatus == 5) { // 军团管理界面
			drawArmyMemberMane();
		} else if (armystatus == 6) {// 招募设置
			drawRecruitSet();
		} else if (armystatus == 7) {
			drawArmyManaPop();
		} else if (armystatus == 8) { // 选择任命成员
			drawArmyMemberChoose();
		} else if (armystatus == 9) { // 任命确认
			UtilAPI.drawComTip();
		} else if (armystatus == 10) { // 修改公告宣言
			// Both notice types currently draw with the same parameters.
			if (armynoticeType == 0) {
				CityManager.drawInfoAnnounce(2788, null);
			} else { // 宣言
				CityManager.drawInfoAnnounce(2788, null);
			}
		} else if (armystatus == 11) { // 扩充军团
			UtilAPI.drawComTip();
		} else if (armystatus == 12) { // 离开军团
			UtilAPI.drawComTip();
		} else if (armystatus == 13) { // 军团排行
			TopListView.drawTopAll();
		} else if(armystatus==14){
			drawDeputyHeader();
		} else if(armystatus==15){
			FriendManage.drawKing();
		} else if(armystatus==16){
			Escorts.draw();
		} else if(armystatus==17){
			ArmyMall.draw();
		} else if(armystatus==18){
			drawResetName();
		}
	}

	

	
	public static void initArmyMemberChoose() {
		ItemList.destroy("choosemember");
		// Rows are added only when creating the list returns 0; otherwise the list stays empty.
		if (ItemList.newItemList("choosemember", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH) }) == 0) {
			for (int i = 0; i < corpRoleNames[0].length; i++) {
				ItemList.addItem("choosemember", FontH + 6);
			}
		}
		// The return button is centred horizontally and placed one button height plus 5 above the
		// bottom of the second-level panel.
		memChoose_returnBtn = new short[] {
				(short) ((SCREEN_W - BW) / 2),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
						- 5 - BH), (short) BW,
				(short) BH };

		// Starts with focus on index 1 rather than 0.
		memChoose_mainidx = 1;
	}

	static byte[][] corpRoleLevel;//等级

	/**
	 * 选择成员
	 */
	static byte memChoose_mainidx;

	/**
	 * Returns 1 when a list row was confirmed, 0 when the return button was confirmed, and -1
	 * while nothing was chosen; memChoose_mainidx 0 means focus is on the list, 1 on the return
	 * button.
	 */
	public static int runArmyMemberChoose(){
		boolean popret = false;
		int ret = -1;
		
		int btnsel = UtilAPI.runButtonSelect();
		
		if (btnsel == 0) {
			if (BaseInput.isPointerAction(1, memChoose_returnBtn[0],memChoose_returnBtn[1],
					memChoose_returnBtn[2],memChoose_returnBtn[3])) {
				memChoose_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(262144)) {
				memChoose_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else {
				//列表
				if (memChoose_mainidx == 1) {
					if (BaseInput.isSingleKeyPressed(1)) {
						memChoose_mainidx = 0;
						BaseInput.clearState();
					}else if (BaseInput.isSingleKeyPressed(65536)) {
						popret = true;
						BaseInput.clearState();
					}
				}
				// Scroll mode 2 is passed while the button holds focus and 3 while the list does,
				// so the list reacts differently to keys when it is not focused.
				int itemret = ItemList.runItemList("choosemember", memChoose_mainidx != 0 ? 2:3);
				// An empty list cannot hold focus, so focus falls back to the return button.
				if (ItemList.getItemNum("choosemember") == 0 && memChoose_mainidx==0) {
					memChoose_mainidx = 1;
				}else if (itemret == ItemList.getItemNum("choosemember") && 
						memChoose_mainidx == 0) {
					memChoose_mainidx = 1;
				}else if (itemret <= -100) {
					memChoose_mainidx = 0;
				}else if (itemret >= 10000) {
					memChoose_mainidx = 0;
					popret = true;
				}
			}
		}
		
		// A button-select state of 2 confirms the current focus just as a key or pointer
		// confirmation does.
		if (popret || btnsel == 2) {
			if (memChoose_mainidx == 0) {
				ret = 1;
			}else if (memChoose_mainidx == 1) {
				ret = 0;
			}
		}
		
		return ret;
	}
	public static void drawArmyMemberChoose(){
		UIHandler.drawComSecondUI((short) 2707);
		UtilAPI.drawButton(memChoose_returnBtn[0],memChoose_returnBtn[1], 8, 
				memChoose_returnBtn[2],2547,memChoose_mainidx == 1);
		
		short x = ItemList.getPosInfo("choosemember")[0];
		short y = ItemList.getPosInfo("choosemember")[1];
		short w = ItemList.getPosInfo("choosemember")[2];
		short h = ItemList.getPosInfo("choosemember")[3];
		int total = ItemList.getItemNum("choosemember");
		
		// With no rows, the box shows the loading text while isReq is set and the empty-list text
		// otherwise.
		if (total <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(isReq? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null):
				SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null),
	                    x + 5, y + 10, 0x7EF8C3, 0,0);
			return;
		}
		
		ItemList.drawScroll("choosemember", x+w, y, h);
		// The row height divides the total by the item count of the list named by an empty string,
		// not "choosemember"; it equals this list's row height only when both lists hold the same
		// rows.
		int itemh = ItemList.getPosInfo("")[5] / ItemList.getItemNum("") - 3;
		short top = ItemList.getPosInfo("choosemember")[4];
		int[] backup = BasePaint.getClip();
		
		BasePaint.setClip(x, y - 3, w,h);
		for (int i = 0; i < ItemList.getItemNum("choosemember"); i++) {
			int ypos = ItemList.getItemPos("choosemember",i);
			// Rows wholly above the scroll top or starting below the visible height are skipped
			// before drawing.
			if (ypos + itemh - top <= 0 || ypos - top > h) {
				continue;
			}
			
			int fCut = ItemList.getSelectIdx("choosemember") == i ? 1 : 0;
			
			UtilAPI.drawBox(5, x, ypos+y - top - 3, w, itemh);
			
			//性别
			String sexText = "";
			// A sex value of 0 shows the female label; any other value shows the male label.
			if (corpRoleSexs[0][i] == 0) {
				sexText = SentenceExtraction.getSentenceByTitle(222, "di_女", null);
			}else {
				sexText = SentenceExtraction.getSentenceByTitle(221, "di_男", null);
			}
			
			String name = corpRoleNames[0][i] + "(" + sexText + " "
					+ SentenceExtraction.getSentenceByTitle(32,"res_将领等级",
							new String[][]{{"等级",
								corpRoleLevel[0][i]+""}})
								+ Country.getCorpsDutyName(corpRoleDuty[0][i]) + ")";
			
			int textX = x + 5;
			UtilAPI.drawString(name, textX, y + ypos - top, 0, 0x5FD6D6);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", null)+":"
					+ corpRoleHonors[i], textX, y + ypos - top + FontH, 0, 0x7EF8C3);
			
			if (fCut != 0) {
				UtilAPI.drawBox(3, x - 2, y + ypos - 3 + 0 - top, w + 4, itemh + 6);
			}
		}
		// The clip saved before the loop is restored so later drawing is not limited to the list
		// area.
		BasePaint.setClip(backup[0], backup[1], backup[2], backup[3]);
	}

	/**
	 * Must run before either tab is initialised, since both tabs size their lists from
	 * SecondContPos.
	 */
	public static void initArmyMemberMana(){
		int title_h = BaseRes.getResHeight(1876, 0);
		
		SecondContPos = new short[4];
		SecondContPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		SecondContPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + title_h + 5);
		SecondContPos[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		SecondContPos[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H - title_h - 10);
		
		short[][] labels = {
				{2179, 2175}
		};

		
		LablePanel.destory("armymembermana");
		LablePanel.newLablePanel("armymembermana", new short[]{(short)UtilAPI.ComSecondUI_X, 
				(short)UtilAPI.ComSecondUI_CONTENT_Y,(short)UtilAPI.ComSecondUI_W,(short)UtilAPI.ComSecondUI_CONTENT_H});
		// Only the first row of labels is added, so the panel holds the two tabs 2179 and 2175.
		for (int i = 0; i < 1; i++) {
			LablePanel.addTab("armymembermana", labels[i], "");
		}
		
		// -1 marks that no tab has been shown yet, so the next run always initialises a tab.
		armyMana_labelidx = -1;
	}
	
	public static int runArmyMemberMana(){
		int ret = -1;
		byte lastlabel = armyMana_labelidx;
		
		// The tab index is read before comparing, so a change of tab initialises the new tab this
		// frame and only runs it from the next frame on.
		LablePanel.run("armymembermana", 3);
		armyMana_labelidx = (byte) LablePanel.getSelectIdx("armymembermana");
		
		if (lastlabel == armyMana_labelidx) {//成员管理 
			if (armyMana_labelidx == 0) {//成员管理 审批
				ret = runArmyManaTabRecruit();
			}else if (armyMana_labelidx == 1) {//成员管理 调度
				ret = runArmyManaTabPoint();
			}
			return ret;
		}
		
		//标签切换或首次进入时初始化所选标签
		if (lastlabel != armyMana_labelidx || lastlabel == -1) {
			// On first entry the recruit tab is initialised whatever index the panel reports.
			if (armyMana_labelidx == 0 || lastlabel == -1) {//成员管理 审批
				initArmyManaTabRecruit();
				// The request is sent once; the flag stops repeat requests until a reply clears
				// it.
				if (corpReqRoleNames == null && !isReqRecruitArmy) {
					reqCountryCorpReqList(1);
					isReqRecruitArmy = true;
				}
			}else if (armyMana_labelidx == 1) {//成员管理 调度
				initArmyManaTabPoint();
				if (corpSubHeadNames == null && !isReqPointArmy) {//请求里面的子军团信息
					reqCountryCorpInfo(ArmyId);
					isReqPointArmy = true;
				}
			}
		}
		
		return ret;
	}
	public static void drawArmyMemberMane(){
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y,
				UtilAPI.ComSecondUI_W - 2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, 
				UtilAPI.ComSecondUI_W,2695,false);
		
		//标签
		LablePanel.draw("armymembermana");
		
		if (armyMana_labelidx == 0) {//成员管理 审批
			drawArmyManaTabRecruit();
		}else if (armyMana_labelidx == 1) {//成员管理 调度
			drawArmyManaTabPoint();
		}
	}
	
	//兵力申请 相关 变量
	public static boolean isReqRecruitArmy;
	static short[] page_CorpReqRoleList;//申请人列表页码：[0]总页数 [1]当前页
	static byte[] corpReqRoleLevel;//等级
	static byte[] corpReqRoleSexs;//性别
	public static void initArmyManaTabRecruit(){
		final String[] btnCmdName = {"allagree", "alldelete", "recruitset", "up", "page", "down", "recruit_return"};
		CommandList.destroy("recruit",true);
		for (int i = 0; i < btnCmdName.length; i++) {
			Command.destroy(btnCmdName[i]);
		}
		
		Command.newCmd(btnCmdName[0], 8, 2701, 2701, "",BW2);
		Command.newCmd(btnCmdName[1], 8, 2640, 2640, "",BW2);
		Command.newCmd(btnCmdName[2], 8, 2709, 2709, "",BW2);
		Command.newCmd(btnCmdName[3], 8, 2612, 2612, "",BW);
		Command.newCmd(btnCmdName[4], 8, -1, -1, "0/0",BW);
		Command.newCmd(btnCmdName[5], 8, 2617, 2617, "",BW);
		Command.newCmd(btnCmdName[6], 8, 2547, 2547, "",BW);
		
		//两行按钮：上行三个操作，下行翻页与返回
		if (CommandList.newCmdGroup("recruit") == 0) {
			int x = UtilAPI.ComSecondUI_X + 5;
			// The upper row sits two button heights plus 10 above the content bottom, the lower
			// row one height plus 5, leaving a 5 pixel gap between them.
			int y1 = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 10 - BH * 2;
			int y2 = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
			// Spare width is split into 2 gaps for three wide buttons and 3 gaps for four narrow
			// ones; with width 200 and BW 40, gap2 is (200-10-160)/3 = 10.
			int gap1 = (UtilAPI.ComSecondUI_W - 10 - BW2 * 3) / 2;
			int gap2 = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("recruit", btnCmdName[0], x, y1);
			CommandList.addGroupCmd("recruit", btnCmdName[1], BW2 + x + gap1, y1);
			CommandList.addGroupCmd("recruit", btnCmdName[2], (BW2 + gap1) * 2 + x, y1);
			CommandList.addGroupCmd("recruit", btnCmdName[3], x, y2);
			CommandList.addGroupCmd("recruit", btnCmdName[4], BW + x + gap2, y2);
			CommandList.addGroupCmd("recruit", btnCmdName[5], (BW + gap2) * 2 + x, y2);
			CommandList.addGroupCmd("recruit", btnCmdName[6], x + (BW + gap2) * 3, y2);
		}
		
		ItemList.destroy("recruit");
		short[] pos = new short[4];
		pos[0] = SecondContPos[0];
		pos[1] = SecondContPos[1];
		pos[2] = SecondContPos[2];
		// The list is shortened by two button rows and 10 pixels of margin so it does not overlap
		// the buttons.
		pos[3] = (short) (SecondContPos[3] - BH * 2 - 10);
		ItemList.newItemList("recruit", pos);
		
		// One row is added per applicant; when names have not arrived yet the list starts empty.
		if (corpReqRoleNames != null) {
			for (int i = 0; i < corpReqRoleNames.length; i++) {
				ItemList.addItem("recruit", FontH + 6);
			}
		}
		
		recruit_mainidx = 0;
	}
	public static int runArmyManaTabRecruit(){
		int ret = -1;
		
		int btnsel = UtilAPI.runButtonSelect();
		
		if (btnsel == 0) {
			int index = ItemList.runItemList("recruit", recruit_mainidx == 0 ? 3:2);
			if (ItemList.getItemNum("recruit") == 0
					&& recruit_mainidx == 0) {
				recruit_mainidx = 1;
			} else if (index == ItemList.getItemNum("recruit")
					&& recruit_mainidx == 0) {
				recruit_mainidx = 1;
				BaseInput.clearState();
			} else if (index <= -100) {
				recruit_mainidx = 0;
			} else if (index >= 10000) {
				recruit_mainidx = 0;
				ret = 1;
			}
			
			//动作处理
			btnsel = UtilAPI.runButtonSelect();
			if (btnsel == 0) {
				//软件功能处理
				if ( CommandList.getSelectIdx("recruit") == 0 &&
					(BaseInput.isSingleKeyPressed(1)
						|| BaseInput.isSteadyKeyPressed(1))) {
					recruit_mainidx = 0;
					BaseInput.clearState();
				}
				if (BaseInput.isSingleKeyPressed(262144)){
					recruit_mainidx = 1;
					UtilAPI.initButtonSelect();
					// The back key moves focus to the last command, which is the return button.
					CommandList.setSelectIdx("recruit", CommandList.getCmdNum("recruit") - 1);
					BaseInput.clearState();
				}
				String cmdret = CommandList.run("recruit", recruit_mainidx == 1 ? 3:2);
				// A command result ending in "2" confirms that command; one ending in "1" only
				// moves focus to the buttons.
				if (cmdret.endsWith("2")) {
					ret = 1;
				}
				else if (cmdret.endsWith("1")) {
					recruit_mainidx = 1;
				}
			}
			
		}

		// Confirming with focus on the list opens the popup for the chosen applicant and sets
		// status 7.
		if (btnsel == 2 || ret != -1) {
			if (recruit_mainidx== 0) {
				initArmyManaPop(0);
				armystatus = 7;
			}
			else if (recruit_mainidx == 1) {
				byte idx = CommandList.getSelectIdx("recruit"); 
				if (idx == 0) {
					reqCountryCorpMemCtrl(ArmyId, 8, -1, -1, 1, 1, 1);
					//init ui
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(411, "di_联网全部批准", null));
				}else if (idx == 1) {
					reqCountryCorpMemCtrl(ArmyId, 9, -1, -1, 1, 1, 1);
					//init ui
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(412, "di_联网全部删除", null));
				}else if (idx == 2) {
					armystatus = 6;//设置界面
					initRecruitSet(countryJoinSet);
				}else if (idx == 3) {//up
					// Paging is refused while a request is pending and at the first page; page
					// numbers start at 1.
					if (page_CorpReqRoleList[1] > 1 && !isReqRecruitArmy) {
						reqCountryCorpReqList(page_CorpReqRoleList[1] - 1);
						isReqRecruitArmy = true;
					}
				}else if (idx == 4) {//page
					
				}else if (idx == 5) {//down
					// [0] holds the total page count, so "down" stops on the last page.
					if (page_CorpReqRoleList[1] < page_CorpReqRoleList[0]
							&& !isReqRecruitArmy) {
						reqCountryCorpReqList(page_CorpReqRoleList[1] + 1);
						isReqRecruitArmy = true;
					}
				}else if (idx == 6) {//return
					// Clearing both lists makes the next entry request fresh data.
					corpSubHeadNames = null;
					corpReqRoleNames = null;
					return 0;
				}
			}
		}
		
		if (isReqRecruitArmy) {
			UtilAPI.showHourGlass();
		}
		// The tab always returns -1 here; only the return command yields 0.
		return -1;
	}
	public static void drawArmyManaTabRecruit(){
		
		if (page_CorpReqRoleList != null) {
			Command.resetDec("page", (int)page_CorpReqRoleList[1] + "/" + (int)page_CorpReqRoleList[0]);
		}
		CommandList.draw("recruit",recruit_mainidx == 1,false);
		
		//item
		short x = ItemList.getPosInfo("recruit")[0];
		short y = ItemList.getPosInfo("recruit")[1];
		short w = ItemList.getPosInfo("recruit")[2];
		short h = ItemList.getPosInfo("recruit")[3];
		// Rows are drawn only when there are items and no request is pending; otherwise the
		// loading or empty text is shown.
		if (ItemList.getItemNum("recruit") > 0 && !isReqRecruitArmy) {
			ItemList.drawScroll("recruit", x+w, y, h);
			int itemh = ItemList.getPosInfo("recruit")[5] / ItemList.getItemNum("recruit") - 3;
			short top = ItemList.getPosInfo("recruit")[4];
			int[] backup = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h );
			for (int i = 0; i < ItemList.getItemNum("recruit"); i++) {
				int ypos = ItemList.getItemPos("recruit",i);
				if (ypos + itemh - top <= 0 || ypos - top > h) {
					continue;
				}
				
				int fCut = ItemList.getSelectIdx("recruit") == i 
					&& recruit_mainidx == 0  ? 1 : 0;
				
				UtilAPI.drawBox(5, x, ypos+y - top, w, itemh);
				//性别
				String sexText = "";
				if (corpReqRoleSexs[i] == 0) {
					sexText = SentenceExtraction.getSentenceByTitle(222, "di_女", null);
				}else {
					sexText = SentenceExtraction.getSentenceByTitle(221, "di_男", null);
				}
				UtilAPI.drawString(corpReqRoleNames[i] + "(" + sexText + " "
						+ SentenceExtraction.getSentenceByTitle(32,"res_将领等级",
								new String[][]{{"等级",
									corpReqRoleLevel[i]+""}}) + ")",
						x + 5, y + ypos - top, 0, 0x339999);
				if (fCut != 0) {
					UtilAPI.drawBox(3, x - 2, y + ypos - 3 + 0 - top, w + 4, itemh + 6);
				}
			}
			BasePaint.setClip(backup[0], backup[1], backup[2], backup[3]);
			UtilAPI.drawButton(x, y + h, 10, w, "", false);
		}else {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(isReqRecruitArmy ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null)
					: SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), 
					x+5, y+10, 0x7EF8C3, 0, 0);
		}
	}
	public static void initArmyManaTabPoint(){
		final String[] btnCmdName = {"point_return"};
		CommandList.destroy("point",true);
		for (int i = 0; i < btnCmdName.length; i++) {
			Command.destroy(btnCmdName[i]);
		}
		
		Command.newCmd(btnCmdName[0], 8, 
				2547, 2547, "",BW);
		
		if (CommandList.newCmdGroup("point") == 0) {
			int x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			CommandList.addGroupCmd("point", btnCmdName[0], x, y);
		}
		
		ItemList.destroy("point");
		short[] pos = new short[4];
		pos[0] = SecondContPos[0]; 
		// The list starts one font height lower, leaving a line above it for a heading.
		pos[1] = (short) (SecondContPos[1] + FontH);
		pos[2] = SecondContPos[2];
		pos[3] = (short) (SecondContPos[3] - BH - 5 - FontH);
		ItemList.newItemList("point", pos);
		
		// One row is added for each slot up to corpSubHeadMax, whether or not names have arrived.
		for (int i = 0; i < corpSubHeadMax; i++) {
			ItemList.addItem("point", FontH + 6);
		}

		armymana_pointidx = 0;
	}

	static byte[] corpSubHeadSexs;// 0=女 其他=男

	static boolean isReqReputation;// 是否请求了 声望

	static byte manaPopType;// 0=招募弹出菜单 1=副团长弹出菜单 2=任命菜单
	static byte armymana_pointidx = 0;// 0=副团长选择界面 1=提交按钮

	public static int runArmyManaTabPoint() {
		boolean isR = false;
		int rlt = UtilAPI.runButtonSelect();
		if (rlt == 0) {
			int idx = ItemList.runItemList("point", armymana_pointidx == 0 ? 3 : 2);

			// 如果列表无内容 则将 armymana_pointidx 改为1 这样就能选提交按钮
 			if (ItemList.getItemNum("point") == 0 && armymana_pointidx == 0) {
				armymana_pointidx = 1;
			}else if(idx == ItemList.getItemNum("point") && armymana_pointidx == 0){//或者 选到最后一个了 这样也能使用边框选中 提交 按钮
				armymana_pointidx = 1;
			}
			// 调到上层了
			else if (idx <= -100) {
				armymana_pointidx = 0;
			}
			// 调到副标题了
			else if (idx >= 10000) {
				armymana_pointidx = 0;
				isR = true;
			}

			rlt = UtilAPI.runButtonSelect();
			if (rlt == 0) {

				int cmdIdx = CommandList.getSelectIdx("point");

				if (cmdIdx == 0) { // 说明点到副团长选择
					if (BaseInput.isSingleKeyPressed(1)
							|| BaseInput.isSteadyKeyPressed(1)) {
						armymana_pointidx = 0;

						BaseInput.clearState();
					}
				}

				if (BaseInput.isSingleKeyPressed(262144)) {
					UtilAPI.initButtonSelect();
					// 计算最后一个按钮
					CommandList.setSelectIdx("point", CommandList.getCmdNum("point") - 1);
					BaseInput.clearState();
				}

				String cmdStr = CommandList.run("point", armymana_pointidx == 1 ? 3 : 2);
				// CommandList.run returns the command name with a one-character suffix; "2" is
				// treated as activation of the focused button, which closes the tab through isR,
				// while "1" only moves focus onto the submit area.
				if (cmdStr.endsWith("2")) {
					BaseInput.clearState();
					isR = true;
				} else if (cmdStr.endsWith("1")) {
					armymana_pointidx = 1;
					BaseInput.clearState();
				}
			}
		}

		// A return only leaves the tab when focus is on the submit area; with focus on the list,
		// -1 is returned and the tab stays open. Leaving clears the applicant and vice-head name
		// arrays, so the next entry must reload them before drawing.
		if (rlt == 2 || isR) {
			if (armymana_pointidx == 0) {

			} else if (armymana_pointidx == 1) {
				corpReqRoleNames = null;
				corpSubHeadNames = null;
				return 0;
			}
		}
		return -1;
	}

	public static void drawArmyManaTabPoint() {
		CommandList.draw("point", armymana_pointidx == 1, false);

		// 绘制副团长人数
		if (corpSubHeadNames != null) {

			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1894, "di_标题副团长", (String[][]) null)
					+ ":" + corpSubHeadNames.length + "/"
					+ corpSubHeadMax, UtilAPI.ComSecondUI_X + 5, SecondContPos[1], 0xF9FF37,
					0, 0);

		}

		short[] pos = ItemList.getPosInfo("point");
		short bx = pos[0];
		short by = pos[1];
		short bw = pos[2];
		short bh = pos[3];

		if (ItemList.getItemNum("point") > 0 && isReqPointArmy == false) {
			boolean isSelect = false;
			// 绘制滚动条
			ItemList.drawScroll("point", bx + bw, by, bh);
			int ch = ItemList.getPosInfo("point")[5];
			short cy = ItemList.getPosInfo("point")[4];

			// Row height is the content height shared evenly by the items, minus 3 px spacing; for
			// example 300 px with 5 items gives 57 px rows.
			int h = ch / ItemList.getItemNum("point") - 3;
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(bx, by - 3, bw, bh);

			for (int idx = 0; idx < ItemList.getItemNum("point"); idx++) {
				int itemPos = ItemList.getItemPos("point", idx);
				// Only rows that overlap the visible window after scrolling by cy are drawn; the
				// clip set above trims rows that are partly visible.
				if (itemPos + h - cy > 0 && itemPos - cy <= bh) {// 只绘制在显示范围内的项
					isSelect = false;
					if (ItemList.getSelectIdx("point") == idx && armymana_pointidx == 0) {
						isSelect = true;
					}

					int y = itemPos + by - cy;
					UtilAPI.drawBox(5, bx, y, bw, h);
					// The list can hold more slots than appointed vice heads; slots past the end
					// of corpSubHeadNames are drawn as unassigned. This reads corpSubHeadNames
					// without a null check, so it must be filled whenever the list has items.
					if (idx < corpSubHeadNames.length) {
						String sex = corpSubHeadSexs[idx] == 0 ? SentenceExtraction
								.getSentenceByTitle(222, "di_女",
										(String[][]) null) : SentenceExtraction.getSentenceByTitle(
								221, "di_男", (String[][]) null);
						UtilAPI.drawString(corpSubHeadNames[idx] + "("
								+ sex
								+ SentenceExtraction.getSentenceByTitle(
										32, "res_将领等级",
										new String[][] { { "等级",
												corpSubHeadLevel[idx] + "" } })
								+ ")", bx + 5, y + (h - FontH) / 2, 0,
								0x339999);
					} else {// 该任命无人

						UtilAPI.drawString(
								SentenceExtraction.getSentenceByTitle(478, "di_没有任命",
										(String[][]) null), bx + 5, y
										+ (h - FontH) / 2, 0,
								0x339999);
					}

					// The highlight box is 6 px taller than the row and shifted up by 3 px, so it
					// surrounds the row evenly.
					int ah = h + 6;
					if (isSelect) {
						UtilAPI.drawBox(3, bx - 2, y
								- (ah - h) / 2, bw + 4, ah);
					}
				}
			}

			// The clip saved before the loop is restored so the button below and any later drawing
			// are not cut off.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			UtilAPI.drawButton(bx - 2, by + bh,
					10, bw + 10, "", false);

		} else {
			UtilAPI.drawBox(5, bx, by, bw, bh);
			UtilAPI.drawStokeText(isReqPointArmy
					? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null)
					: SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null),
					bx + 5, by + 10, 0x7EF8C3, 0, 0);
		}

	}

	public static void initArmyManaPop(int popType) {
		manaPopType = (byte) popType;

		final int CMD_STR = 7;
		String[] CMD = null;
		short[] STR_SORT = null;
		short[] PRESSED_SORT = null;
		String[] CMD_DESC = null;

		// Each pop type fills the name, image, and label arrays with the same length; they are
		// indexed together when the commands are built, and an unknown popType leaves CMD null,
		// which fails at the size calculation.
		if (manaPopType == 0) {// 对招募对象进行 查看 同意 拒绝
			String[] cmd = { "checkapply", "agree", "remove_apply", "pop_return" };
			short[] pressed = { 2933, 3494, 3493, 2938 };
			String[] CMDDI = { "查看", "同意", "拒绝", "返回" };

			CMD = cmd;
			PRESSED_SORT = pressed;
			// The same id array is used for both the pressed and normal images.
			STR_SORT = pressed;
			CMD_DESC = CMDDI;
		} else if (manaPopType == 1) {// 对副团长进行操作
			String[] cmd = { "checkvice", "recharge", "remove", "pop_return" };
			short[] pressed = { 2933, 2923, 2930, 2938 };
			String[] CMDDI = { "查看", "更换", "撤消", "返回" };

			CMD = cmd;
			PRESSED_SORT = pressed;
			STR_SORT = pressed;
			CMD_DESC = CMDDI;
		} else if (manaPopType == 2) {// 对任命对象执行 任命
			String[] cmd = { "point", "pop_return" };
			short[] pressed = { 2926, 2938 };
			String[] CMDDI = { "任命", "返回" };

			CMD = cmd;
			PRESSED_SORT = pressed;
			STR_SORT = pressed;
			CMD_DESC = CMDDI;
		}

		// Total popup height is one button height plus 10 px per command, and it is used to centre
		// the popup vertically.
		int buttonSize = (UtilAPI.getButtonHeight(CMD_STR) + 10) * CMD.length;
		// 销毁按钮列表
		CommandList.destroy("armymana_pop", true);
		for (int idx = 0; idx < CMD.length; idx++) {
			Command.destroy(CMD[idx]);

		}
		for (int idx = 0; idx < CMD.length; idx++) {
			Command.newCmd(CMD[idx], CMD_STR, PRESSED_SORT[idx],
					STR_SORT[idx], CMD_DESC[idx], BW2);
		}
		// 创建按钮列表
		if (CommandList.newCmdList("armymana_pop", (SCREEN_W - BW2) / 2,
				(SCREEN_H - buttonSize) / 2, BW2, buttonSize) == 0) {

			for (int idx = 0; idx < CMD.length; idx++) {
				CommandList.addCmd("armymana_pop", CMD[idx]);
			}
		}
	}

	public static void runArmyManaPop() {
		// Only activation (suffix "2") is handled; the suffix is removed to get the command name.
		String rlt = CommandList.run("armymana_pop", 3);

		if (rlt.endsWith("2")) {

			String idx = rlt.substring(0, rlt.length() - 1);

			if (idx.startsWith("checkapply")) {
				// The return marker shows which screen opened the role info, and armystatus 4
				// waits for that request.
				armyMemInforeturn = 2;
				FriendManage.reqRoleInfo(-1L,
						corpReqRoleNames[ItemList.getSelectIdx("recruit")]);
				FriendManage.initKing(0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
						"di_联网数据请求", (String[][]) null));
				armystatus = 4;

			} else if (idx.startsWith("agree")) {
				armystatus = 5;
				// Agree and reject both act on the applicant selected in the "recruit" list, using
				// the current page of the applicant list; operation codes 1 and 4 are sent to
				// reqCountryCorpMemCtrl.
				reqCountryCorpMemCtrl(ArmyId, 1, -1L,
						corpReqRoleIds[ItemList.getSelectIdx("recruit")], page_CorpReqRoleList[0], 1,
						1);

				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1152, "di_加入",
								(String[][]) null));
			} else if (idx.startsWith("remove_apply")) {
				armystatus = 5;
				reqCountryCorpMemCtrl(ArmyId, 4, -1L,
						corpReqRoleIds[ItemList.getSelectIdx("recruit")], page_CorpReqRoleList[0], 1,
						1);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1152, "di_加入",
								(String[][]) null));
			} else if (idx.startsWith("checkvice")) {
				// 查看之前先判断一下是不是自己 是的话 则直接跳转 不去跟服务器请求
				if (corpSubHeadNames[ItemList.getSelectIdx("point")].equals(Role.getName())) {
					RoleManager.init();

					PageMain.setStatus(42);
					PageMain.setTempStatus(6);
				} else {
					armyMemInforeturn = 2;
					FriendManage.reqRoleInfo(-1L,
							corpSubHeadNames[ItemList.getSelectIdx("point")]);
					FriendManage.initKing(0);

					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
							"di_联网数据请求", (String[][]) null));
				}

			} else if (idx.startsWith("recharge")) {

			} else if (idx.startsWith("remove")) {
				// 撤销该副团长
				armystatus = 5;
				reqCountryCorpMemCtrl(ArmyId, 6, -1L,
						corpSubHeadIds[ItemList.getSelectIdx("point")], 1, 1, 1);

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						479, "di_联网撤除副团", (String[][]) null));
			} else if (idx.startsWith("point")) {

			} else if (idx.startsWith("pop_return")) {
				armystatus = 5;
			}

		}

	}

	public static void drawArmyManaPop() {
		// 绘制封面背景
		UtilAPI.drawBox(4,
				CommandList.getPosInfo("armymana_pop")[0] - 10,
				CommandList.getPosInfo("armymana_pop")[1] - 10,
				CommandList.getPosInfo("armymana_pop")[2] + 20,
				CommandList.getPosInfo("armymana_pop")[3] + 20);

		CommandList.draw("armymana_pop", true, false);
	}

	/**
	 * sign selects the commands offered: 0 gives view only, 1 adds appoint vice head and kick, 2
	 * adds revoke and kick. Return is always the last entry.
	 */
	public static void initArmyMemberPop(int sign) {
		// 对成员进行 查看 撤消 任命副团 剔除和返回

		String[] POP_CMD = { "memberpop_check", "memberpop_remove",
				"memberpop_pointvice", "memberpop_kick", "popmember_return" };

		CommandList.destroy("memberPop", true);
		for (int idx = 0; idx < POP_CMD.length; idx++) {
			Command.destroy(POP_CMD[idx]);
		}

		Command.newCmd(POP_CMD[0], 7, 2933,
				2933,
				"查看", BW2);
		Command.newCmd(POP_CMD[1], 7, 2930,
				2930,
				"撤消", BW2);
		Command.newCmd(POP_CMD[2], 7,
				2927,
				2927,
				"任命副团", BW2);
		Command.newCmd(POP_CMD[3], 7, 2928,
				2928,
				"剔除", BW2);
		Command.newCmd(POP_CMD[4], 7, 2938,
				2938,
				"返回", BW2);

		int bHeight = UtilAPI.getButtonHeight(7) + 10;
		int cx = (SCREEN_W - BW2) / 2;
		// The height is fixed at four buttons, which matches the largest set offered: three
		// commands plus return.
		int height = bHeight * 4;
		if (CommandList.newCmdList("memberPop", cx, (SCREEN_H - height) / 2,
				BW2, height) == 0) {
			if (sign == 0) {
				CommandList.addCmd("memberPop", POP_CMD[0]);
			} else if (sign == 1) {
				CommandList.addCmd("memberPop", POP_CMD[0]);
				CommandList.addCmd("memberPop", POP_CMD[2]);
				CommandList.addCmd("memberPop", POP_CMD[3]);
			} else if (sign == 2) {

				CommandList.addCmd("memberPop", POP_CMD[0]);
				CommandList.addCmd("memberPop", POP_CMD[1]);
				CommandList.addCmd("memberPop", POP_CMD[3]);
			}
			CommandList.addCmd("memberPop", POP_CMD[4]);
		}
	}

	public static void runArmyMemberPop() {
		String rlt = CommandList.run("memberPop", 3);

		if (rlt.endsWith("2")) {

			String idx = rlt.substring(0, rlt.length() - 1);

			String POP_CMD[] = { "memberpop_check", "memberpop_remove",
					"memberpop_pointvice", "memberpop_kick",
					"popmember_return" };
			if (idx.equals(POP_CMD[0])) {
				// Member lookups use the current tab index and the selected row.
				// armyMember_labelidx is set to -1 when the member screen is initialised, so a tab
				// has to be chosen before this popup can run.
				if(corpRoleNames[armyMember_labelidx][ItemList.getSelectIdx("armymember")].equals(Role.getName())){//如果是自己 则直接跳转 不去跟服务器请求
					RoleManager.init();

					PageMain.setStatus(42);
					PageMain.setTempStatus(6);
				}else{
					armyMemInforeturn = 1;
					FriendManage
					.reqRoleInfo(-1L,
							corpRoleNames[armyMember_labelidx][ItemList
							                                   .getSelectIdx("armymember")]);
					FriendManage.initKing(0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
							"di_联网数据请求", (String[][]) null));
					armystatus = 4;
				}

			} else if (idx.equals(POP_CMD[1])) {
				armystatus = 2;
				// Member actions send the page information for both member tabs, so the server can
				// answer with the pages currently shown.
				reqCountryCorpMemCtrl(ArmyId, 6, -1L,
						corpRoleIds[armyMember_labelidx][ItemList.getSelectIdx("armymember")], 1,
						page_CorpRoleList[0][0],
						page_CorpRoleList[1][0]);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(479, "di_联网撤除副团",
								(String[][]) null));
			} else if (idx.equals(POP_CMD[2])) {
				// 任命该成员为副团长
				reqCountryCorpMemCtrl(ArmyId, 5, -1L,
						corpRoleIds[armyMember_labelidx][ItemList.getSelectIdx("armymember")], 1,
						page_CorpRoleList[0][0],
						page_CorpRoleList[1][0]);
				String name = corpRoleNames[armyMember_labelidx][ItemList.getSelectIdx("armymember")];
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(474, "di_联网任命副团",
								(String[][]) null));
				armystatus = 2;


			} else if (idx.equals(POP_CMD[3])) {//踢出联盟

				reqCountryCorpMemCtrl(ArmyId, 2, -1L,
						corpRoleIds[armyMember_labelidx][ItemList.getSelectIdx("armymember")], 1,
						page_CorpRoleList[0][0],
						page_CorpRoleList[1][0]);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(480, "di_联网剔除",
								(String[][]) null));
				armystatus = 2;

			} else if (idx.equals(POP_CMD[4])) {
				armystatus = 2;
			}

		}

	}

	public static void drawArmyMemberPop() {
		// 绘制封面背景
		UtilAPI.drawBox(4,
				CommandList.getPosInfo("memberPop")[0] - 10,
				CommandList.getPosInfo("memberPop")[1] - 10,
				CommandList.getPosInfo("memberPop")[2] + 20,
				CommandList.getPosInfo("memberPop")[3] + 20);

		CommandList.draw("memberPop", true, false);
	}

	/**
	 * sign 0 builds the full member screen with paging and a button to raise the member limit;
	 * sign 1 builds only a return button. The value is kept in ManageStatus.
	 */
	public static void initArmyMember(byte sign) {

		ManageStatus = sign;

		String[] CMD = null;
		if (sign == 0) {
			String cmd[] = { "armymember", "up", "page", "down",
					"armymember_return", "addmemebercont" };
			CMD = cmd;
		} else if (sign == 1) {
			String cmd[] = { "armyfu_return", };

			CMD = cmd;
		}

		// The result image height is reserved at the top of the content area, and SecondContPos
		// starts below it.
		int victoryInforWidth = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + victoryInforWidth + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - victoryInforWidth - 10), };

		/* 创建分栏信息 */
		LablePanel.destory("armymember");
		LablePanel.newLablePanel("armymember", new short[] {
				(short) UtilAPI.ComSecondUI_X,
				(short) UtilAPI.ComSecondUI_CONTENT_Y,
				(short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H });
		for (int idx = 0; idx < 2; idx++) {
			LablePanel.addTab("armymember", ArmyPeopleTabs[idx], null);
		}

		// 创建按钮组
		CommandList.destroy("armymember", false);

		for (int idx = 0; idx < CMD.length; idx++) {
			Command.destroy(CMD[idx]);
		}
		if (sign == 0) {
			Command.newCmd(CMD[0], 8, 2678,
					2678, "", BW2);
			Command.newCmd(CMD[1], 8, 2612,
					2612,
					"", BW);
			Command.newCmd(CMD[2], 8, -1, -1, "0/0", BW);
			Command.newCmd(CMD[3], 8, 2617,
					2617,
					"", BW);
			Command.newCmd(CMD[4], 8, 2547,
					2547,
					"", BW);
			Command.newCmd(CMD[5], 8, 3140,
					3140,
					"提升成员上限",
					BW2 + 30);

			if (CommandList.newCmdGroup("armymember") == 0) {
				int posx = UtilAPI.ComSecondUI_X + 5;
				int posy = UtilAPI.ComSecondUI_CONTENT_Y
						+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
				// The two buttons on the upper row share the remaining width in three equal gaps.
				// The limit button is 30 px wider than BW2, and this is part of the calculation.
				int space = (UtilAPI.ComSecondUI_W - BW2 * 2 - 30) / 3;
				// The four buttons on the lower row share the width left after 10 px of margin in
				// three equal gaps.
				int buttonSpace = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
				// 增加提升成员上限
				CommandList.addGroupCmd("armymember", CMD[5], UtilAPI.ComSecondUI_X
						+ space, posy - BH - 5);
				CommandList
				.addGroupCmd("armymember", CMD[0], UtilAPI.ComSecondUI_X
						+ space * 2 + BW2 + 30, posy
						- BH - 5);
				CommandList.addGroupCmd("armymember", CMD[1], posx, posy);
				CommandList.addGroupCmd("armymember", CMD[2], posx + BW
						+ buttonSpace, posy);
				CommandList.addGroupCmd("armymember", CMD[3], posx + (BW
						+ buttonSpace)
						* 2, posy);
				CommandList.addGroupCmd("armymember", CMD[4], posx + (BW
						+ buttonSpace)
						* 3, posy);
			}
		} else if (sign == 1) {
			Command.newCmd(CMD[0], 8, 2547,
					2547,
					"", BW);
			if (CommandList.newCmdGroup("armymember") == 0) {
				int posx = UtilAPI.ComSecondUI_X + 5;
				int posy = UtilAPI.ComSecondUI_CONTENT_Y
						+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
				int space = (UtilAPI.ComSecondUI_W - BW2 * 2 - 30) / 3;
				int buttonSpace = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
				CommandList.addGroupCmd("armymember", CMD[0], posx + (BW
						+ buttonSpace)
						* 3, posy);
			}
		}

		// 创建 列表
		ItemList.destroy("armymember");

		ItemList.newItemList("armymember", new short[] {
				SecondContPos[0],// 0
				SecondContPos[1],// 1
				SecondContPos[2],// 2
				(short) (SecondContPos[3] - 10 - BH * 2) // 3=列表框的高
		});

		armyMember_labelidx = -1;
		armyMember_mainidx = 1;

		// Clearing these flags makes the reputation and merit data be requested again the next
		// time they are needed.
		isReqReputation = false;
		isReqZhanGong = false;
	}

	static short[] [] page_CorpRoleList;  //军团成员 页数, 第一个代表最大页数, 第二个代表现在页数
	//军团成员列表信息
	static String[] [] corpRoleNames;

	static int DeputyItem_sel;   	//选中的副团长
	static boolean isDeputyReq; //副团请求标志

	static int chooseArmyMenage() {
		int question = -1;
		int labelIdx = LablePanel.getSelectIdx("armymember");
		if (armyMember_mainidx == 0) {
			if (Country.getSelfCorpsDuty() != 0) {
				initArmyMemberPop(0);
			}else{
				// Only a member whose own duty is 0 may act on the rows it picks. The rank of the
				// chosen row selects the pop-up: rank 0 gives pop-up 0, rank 1 gives 2, and rank 2
				// gives 1.
				byte rank = corpRoleDuty[armyMember_labelidx] [ItemList.getSelectIdx("armymember")];
				if (rank ==0) {
					initArmyMemberPop(0);
				} else if (rank ==1) {
					initArmyMemberPop(2);
				} else if (rank ==2) {
					initArmyMemberPop(1);
				}
			}
			armystatus = 3;
		}else if (armyMember_mainidx == 1) {//军团管理
			byte sel = CommandList.getSelectIdx("armymember");
			switch (sel) {
			case 0:
				String text = SentenceExtraction.getSentenceByTitle(481, "di_成员上限", (String[][])null) + Country.getCorpsMemMax() + "\n"
						+ SentenceExtraction.getSentenceByTitle(482, "di_提升花费", (String[][])null);
				UtilAPI.initComBigTip(text, 0);
				armystatus = 11;
				break;
			case 1:
				UIHandler.isDrawAlph = true;
				initArmyMemberMana();
				armystatus = 5;
				break;
			case 2:
				boolean isrequest ;
				if(labelIdx == 0){
					isrequest = isReqReputation;
				}else{
					isrequest = isReqZhanGong;
				}
				// Paging is refused while that tab's request is still pending. Without this check,
				// repeated presses would send overlapping requests and clear the list more than
				// once.
				if (page_CorpRoleList[armyMember_labelidx] [1]>1 && !isrequest) {
					//请求第n页
					reqCountryCorpRoleList(armyMember_labelidx, page_CorpRoleList[armyMember_labelidx] [1] -1);
					if(labelIdx == 0){
						isReqReputation = true;
					}else{
						isReqZhanGong = true;
					}

					ItemList.delAllItem("armymember");
				}
				break;
			case 3:
				break;
			case  4:
				boolean isRequest ;
				if(labelIdx == 0){
					isRequest = isReqReputation;
				}else{
					isRequest = isReqZhanGong;
				}
				if (page_CorpRoleList[armyMember_labelidx] [1] <page_CorpRoleList[armyMember_labelidx] [0] && !isRequest) {
					reqCountryCorpRoleList(armyMember_labelidx, page_CorpRoleList[armyMember_labelidx] [1] +1);
					if(labelIdx == 0){
						isReqReputation = true;
					}else{
						isReqZhanGong = true;
					}
					ItemList.delAllItem("armymember");
				}
				break;
			case  5:
				// Clearing the names before the cached lists are freed means the data is treated
				// as gone even if the free fails partway.
				corpRoleNames =null;
				//释放军团成员数据
				destroyCorpReqRoleList();
				CommandList.destroy("armymember", true);
				ItemList.destroy("armymember");
				question = 0;
				break;

			default:
				break;
			}
		}

		return question;
	}

	public static int runArmyMember(){
		int question = -1;
		boolean isSelClick =false;
		int button = UtilAPI.runButtonSelect();
		LablePanel.run("armymember", 3);
		int labelIdx = LablePanel.getSelectIdx("armymember");
		if (button ==0 ) {
			if (armyMember_labelidx == labelIdx) {
				// The list takes input only while it has focus (mode 3 when armyMember_mainidx is
				// 0, else 2). Reaching past the last item, or an empty list, hands focus back to
				// the command bar.
				int ItemSel = ItemList.runItemList("armymember", armyMember_mainidx == 0 ? 3 : 2);
				if (ItemList.getItemNum("armymember") == 0 && armyMember_mainidx == 0) {
					armyMember_mainidx = 1;
				}else if (ItemSel == ItemList.getItemNum("armymember") && armyMember_mainidx == 0 ) {
					armyMember_mainidx = 1;
				}else if (ItemSel <= -100 ) {
					armyMember_mainidx = 0;
				}else if (ItemSel >= 10000) {
					armyMember_mainidx = 0;
					isSelClick =true;
				}
				button = UtilAPI.runButtonSelect();
				if (button ==0) {
					if ( (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))
							&& CommandList.getSelectIdx("armymember") ==0) {
						if (armyMember_mainidx == 1) {
							armyMember_mainidx = 0;
							BaseInput.clearState();
						}
					}
					// Key 262144 always jumps straight to the last command in the bar. The
					// selection is set before CommandList.run so the same frame already shows that
					// command as focused.
					if (BaseInput.isSingleKeyPressed(262144)) {
						armyMember_mainidx = 1;
						UtilAPI.initButtonSelect();
						CommandList.setSelectIdx("armymember", CommandList.getCmdNum("armymember") - 1);
						BaseInput.clearState();
					}
					String cmd = CommandList.run("armymember", armyMember_mainidx == 1 ? 3 : 2);
					// A command result ending in "2" counts as a confirm and goes through the same
					// path as the confirm button. One ending in "1" only moves focus to the
					// command bar.
					if (cmd.endsWith("2")) {
						armyMember_mainidx = 1;
						isSelClick =true;
					}else if (cmd.endsWith("1")) {
						armyMember_mainidx = 1;
						BaseInput.clearState();
					}

				}
			}else if (armyMember_labelidx != labelIdx){
				armyMember_labelidx = (byte) labelIdx;
				boolean isRequest;
				if(labelIdx == 0){
					isRequest = isReqReputation;
				}else{
					isRequest = isReqZhanGong;
				}
				if (!isRequest) {//未请求的标签清空后重新请求
					//首先清空数据
					ItemList.delAllItem("armymember");
					armyMember_mainidx = 1;

					if(armyMember_labelidx == 0){
						isReqReputation = true;
					}else{
						isReqZhanGong = true;
					}
					if (ManageStatus == 0) {
						short page ;
						// A stored page number of 0 or less, or no page table at all, falls back
						// to page 1.
						if (page_CorpRoleList !=null && page_CorpRoleList[labelIdx] [1]>0) {
							page = page_CorpRoleList[labelIdx] [1];
						}else{ //无效信息，到第一页
							page = 1;
						}
						reqCountryCorpRoleList(armyMember_labelidx, page);
					}else if (ManageStatus == 1) {
						initArmyFuManage();
					}

				}
			}

		}
		if (button == 2 ||  isSelClick ) {
			if (ManageStatus == 0) {
				question = chooseArmyMenage();
			}else if (ManageStatus == 1) {
				if (armyMember_mainidx ==1 && CommandList.getSelectIdx("armymember")==0) { //府邸
					question = 0;
				}
			}
		}
		
		return question;
	}


	static void initArmyFuManage() {
		// Each row is two text lines with 3 pixels of padding per line, but never less than 50
		// pixels.
		int h = 2 * (FontH +3);
		if (h < 50) {
			h = 50;
		}
		ItemList.destroy("armymember");
		short[] rect = new short[4];

		rect[0] = SecondContPos[0];
		rect [1] = SecondContPos[1];
		rect [2] = SecondContPos[2];
		// The list height leaves room for two button rows and a 10 pixel margin. The four rows are
		// fixed slots, not data from the server.
		rect [3] = (short) (SecondContPos[3] -10  - 2* BH);
		ItemList.newItemList("armymember", rect);

		int size = 4 ;
		for (int idx = 0; idx < size; idx++) {	
			ItemList.addItem("armymember", h);
		}
	}

	public static void drawArmyMember() {			//军团成员信息框
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X  + 1, UtilAPI.ComSecondUI_Y
				, UtilAPI.ComSecondUI_W -2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X , UtilAPI.ComSecondUI_Y, 9
				 , UtilAPI.ComSecondUI_W, 2695, false);
		LablePanel.draw("armymember");

		if (page_CorpRoleList !=null && armyMember_labelidx !=-1&& ManageStatus == 0) {
			Command.resetDec("page", page_CorpRoleList[armyMember_labelidx] [1] + "/" + page_CorpRoleList[armyMember_labelidx] [0]);
		}
		CommandList.draw("armymember", armyMember_mainidx == 1, false);
		short[] rect = SecondContPos;
		// The member view keeps two button rows below the list and the mansion view keeps one.
		// Each button row takes away BH of list height, plus a 10 pixel margin.
		int listH = rect[3] - 10 - (ManageStatus == 0 ? BH * 2 : BH);
		if (ItemList.getItemNum("armymember") <= 0) {
            UtilAPI.drawBox(5, rect[0], rect[1], rect[2], listH);
			UtilAPI.drawStokeText(  (armyMember_labelidx ==0 ? isReqReputation :  isReqZhanGong) ?
									SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][])null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][])null),
									rect[0]+5, rect[1]+10, 8321219, 0, 0);
		}else{
			ItemList.drawScroll("armymember", rect[0] + rect[2], rect[1], listH);
			// maxNum is the height of one row minus 3. For example, a total height of 300 over 5
			// items gives 57. This assumes rows of equal height and is only reached when the item
			// count is above 0, which avoids a division by zero.
			int maxNum = ItemList.getPosInfo("armymember")[5] / ItemList.getItemNum("armymember") - 3;
			short scrollPos = ItemList.getPosInfo("armymember")[4];
			int[] pos = BasePaint.getClip();
			BasePaint.setClip(rect[0], rect[1] - 3, rect[2], listH);

			for (int idx = 0; idx < ItemList.getItemNum("armymember"); idx++) {
				int itemPos = ItemList.getItemPos("armymember", idx);
				// A row is drawn only if some part of it falls inside the visible window of height
				// listH after scrolling.
				if (itemPos + maxNum - scrollPos > 0 && itemPos - scrollPos <= listH) {
					boolean isFocus = ItemList.getSelectIdx("armymember") == idx && armyMember_mainidx == 0;
					int py = itemPos + rect[1] ;
					int cy = py - scrollPos;
					UtilAPI.drawBox(5, rect[0], cy, rect[2],  maxNum);

					if (ManageStatus == 0) {
						byte sex = corpRoleSexs[armyMember_labelidx] [idx];
						String sexTxt = "";
						if (sex ==0) {
							sexTxt = SentenceExtraction.getSentenceByTitle(222, "di_女", (String[][])null);
						}else{
							sexTxt = SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][])null);
						}
						String txt = corpRoleNames[armyMember_labelidx] [idx] + "(" + sexTxt +" "
									+ SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", ""+corpRoleLevel[armyMember_labelidx] [idx]}})+ Country.getCorpsDutyName(corpRoleDuty[armyMember_labelidx] [idx]) + ")";
						int fgColor =6280918;
						UtilAPI.drawString(txt , rect [0]+ 5, cy, 0, fgColor);
						if (armyMember_labelidx ==0) {
							txt = SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", (String[][])null);
							// The honour and credit arrays are indexed by row alone, unlike the
							// per-tab name arrays. They therefore hold only the current tab's
							// page.
							txt = txt + ":" + corpRoleHonors[idx];
							UtilAPI.drawString(txt , rect [0]+ 5, cy + FontH, 0, 8321219);
						}else if (armyMember_labelidx ==1){
							txt = SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", (String[][])null);
							txt = txt + ":" + corpRoleFigCredits[idx];
							UtilAPI.drawString(txt , rect [0]+ 5, cy + FontH, 0, 8321219);
						}
					}
					if (isFocus) {
						UtilAPI.drawBox(3, rect[0] - 2, py - 3 - scrollPos, rect[2]+4, maxNum+6);
					}
				}
			}
			BasePaint.setClip(pos[0], pos[1], pos[2], pos[3]);
		}
		UtilAPI.drawButton(rect[0]-2, rect[1] + listH, 10, rect[2]+ 10, "", false);
	}

	static void initDeputyHeader(){//副团信息列表
		CommandList.destroy(DeputyHeaderCom, false);
		Command.newCmd("depheadreturn", 8, 2547, 2547, "提升成员上限", BW);
		if (CommandList.newCmdGroup(DeputyHeaderCom) ==0) {
			int x =UtilAPI.ComSecondUI_X +5, y = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H-5-BH;
			
			CommandList.addGroupCmd(DeputyHeaderCom, "depheadreturn", x + UtilAPI.ComSecondUI_W - 10 - BW, y );
		}
		ItemList.destroy(DeputyHeaderList);
		short x = (short)(UtilAPI.ComSecondUI_X +5),y = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), w = (short)(UtilAPI.ComSecondUI_W -10), h = (short)(UIHandler.BOX_H - 5);
        short[] rect = {x,y,w,h};
		// Each deputy row holds three text lines (name, credit and honour), with a minimum height
		// of 70 pixels.
		int mh = 3* FontH;
		if (mh < 70) {
			mh = 70;
		}
		int size;
		// A null name array means no reply has arrived yet. The request goes out, and
		// runDeputyHeader rebuilds the list once names are present and isDeputyReq is still true.
		if (corpSubHeadNames== null) {
			reqCountryCorpInfo(ArmyId);
			isDeputyReq = true;
			size = 0;
		}else{
			size = corpSubHeadIds !=null ?  corpSubHeadIds.length : 0;
		}

		ItemList.newItemList(DeputyHeaderList, rect);
		for (int i = 0; i < size; i++) {
			ItemList.addItem(DeputyHeaderList, mh);
		}

		DeputyHead_idx =1;//1-- 菜单栏
	}

	static int runDeputyHeader(){
		boolean clickreturn = false;
		// The list is rebuilt only once per reply, because isDeputyReq is cleared right after the
		// rebuild.
		if (corpSubHeadNames != null && isDeputyReq) {
			initDeputyHeader();
			isDeputyReq = false;
		}
		int key = UtilAPI.runButtonSelect();
		if (key ==0) {	
			DeputyItem_sel = ItemList.getSelectIdx(DeputyHeaderList);
			if (DeputyHead_idx ==1 && BaseInput.isSingleKeyPressed(1)) {
				//菜单移动到角色详情
				DeputyHead_idx = 0;
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(262144)) {
				DeputyHead_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			String cmd = CommandList.run(DeputyHeaderCom, DeputyHead_idx ==1 ? 3 : 2);
			if (cmd.endsWith("2")) {
				DeputyHead_idx = 1;
				clickreturn = true;
			}else if (cmd.endsWith("1")) {
				DeputyHead_idx = 1;
				BaseInput.clearState();
			}
			
			int ItemSel = ItemList.runItemList(DeputyHeaderList, DeputyHead_idx ==0 ? 3 : 2);
			if (ItemList.getItemNum(DeputyHeaderList) == 0 && DeputyHead_idx ==0) {
				DeputyHead_idx = 1;         //菜单赋值
			}else if (ItemSel == ItemList.getItemNum(DeputyHeaderList) && DeputyHead_idx ==0 ) {
				DeputyHead_idx = 1;  //菜单赋值
			}else if (ItemSel <= -100 ) {
				DeputyHead_idx = 0;
			}else if (ItemSel >= 10000) {
				DeputyHead_idx = 0;
				clickreturn = true;
			}
		}
		
		if (key == 2 || clickreturn) {	
			if (DeputyHead_idx == 0) {
				// Opening one's own entry goes to the local role page. Anyone else is looked up by
				// id from the server, shown behind a connecting tip.
				if (corpSubHeadNames[DeputyItem_sel].equals(Role.getName())) {//查看的是自己 
					RoleManager.init();
					PageMain.setStatus(42);
				}else{
					armystatus = 15;
					FriendManage.reqRoleInfo(corpSubHeadIds[DeputyItem_sel], corpSubHeadNames[DeputyItem_sel]);
					UtilAPI.initComConnectTip( SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", (String[][])null));
				}
				
			}else if (DeputyHead_idx ==1) { //点击提升按钮
				return 0;
			}
		}
		if (isDeputyReq) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}

	static void drawDeputyHeader(){
		UIHandler.drawComSecondUI((short)3774);
		CommandList.draw(DeputyHeaderCom, DeputyHead_idx ==1, false);
		short x = (short)(UtilAPI.ComSecondUI_X +5),y = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), w = (short)(UtilAPI.ComSecondUI_W -10), h = (short)(UIHandler.BOX_H - 5);
		if (ItemList.getItemNum(DeputyHeaderList) <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);

			UtilAPI.drawString((isDeputyReq) ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][])null)
					 : SentenceExtraction.getSentenceByTitle(483, "di_副团信息", (String[][])null), x+5 , y+5, 0, UIHandler.SysFontColor[0]);
		}else{
			UtilAPI.drawButton(x, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH-BH/2, 10, 
					w, "", false);
			
			ItemList.drawScroll(DeputyHeaderList, x+ w, y, h);
			int maxNum = ItemList.getPosInfo(DeputyHeaderList)[5] / ItemList.getItemNum(DeputyHeaderList) - 3;
			short scrollPos = ItemList.getPosInfo(DeputyHeaderList)[4];
			int[] pos = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (int idx = 0; idx < ItemList.getItemNum(DeputyHeaderList); idx++) {
				int itemPos = ItemList.getItemPos(DeputyHeaderList, idx);
				if (itemPos + maxNum - scrollPos  > 0 && itemPos - scrollPos <= h) {
					boolean isFocus = ItemList.getSelectIdx(DeputyHeaderList) == idx && DeputyHead_idx ==0;
					int py = itemPos + y ;
					int cy = py - scrollPos;
					UtilAPI.drawBox(5, x, cy, w,  maxNum);

					// The sex byte indexes a two-item array directly, so 0 gives the female text
					// and 1 the male text. Any other value is out of range.
					String text = new String[]{SentenceExtraction.getSentenceByTitle(222, "di_女", (String[][])null), SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][])null)} [corpSubHeadSexs[idx]]
							+ SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级",corpSubHeadLevel[idx]+""}})+ ")";
					int fgColor =6280918;
					// The spare height in the row, maxNum minus three lines, is split into
					// quarters. The lines are placed at 1/4, 2/4 and 3/4 of that spare height. For
					// example, maxNum 67 with FontH 15 gives offsets of 5, 11 and 16.
					int offset = (maxNum-3 * FontH) * 1/4;
					text = corpSubHeadNames[idx] + "(" + text;
					UtilAPI.drawString(text , x+ 5, cy +offset, 0, fgColor);
					offset = (maxNum-3 * FontH) * 2/4;
					
					text = SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", (String[][])null);
					text = text + ":" + corpSubHeadFigCredit[idx];
					UtilAPI.drawString(text , x+ 5, cy + FontH +offset, 0, 8321219);
					offset = (maxNum-3 * FontH) * 3/4;
					
					text = SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", (String[][])null);
					text = text + corpSubHeadHonor[idx];
					UtilAPI.drawString(text , x+ 5, cy + 2 * FontH + offset, 0, 8321219);
					
					if (isFocus) {
						UtilAPI.drawBox(3, x- 2, py - 3 - scrollPos, w+4, maxNum+6);
					}
				}
			}
			BasePaint.setClip(pos[0], pos[1], pos[2], pos[3]);
		}
	}

    /**
     * Rebuilds the join popup from scratch: all commands and every command list are destroyed
     * first, so nothing from the previous screen stays selectable.
     */
    public static void initArmyAddPop() {
        Command.destroy();
        CommandList.destroy("addPop", true);
    
        String seting_return = "addPop_return";
    
        Command.newCmd("addPop", 7, 6299, 6299, "\u52a0\u5165\u519b\u56e2", BW2);
        Command.newCmd(seting_return, 7, 2938, 2938, "", BW2);
        
        int h = UtilAPI.getButtonHeight(7);
        int w = SCREEN_W - BW2;
        int x = w / 2;
        // Centres the two-row list vertically. Each row takes the button height plus 10, so with h
        // = 30 the list is 80 high and starts at (SCREEN_H - 80) / 2.
        int y = (SCREEN_H - ((h + 10) * 2)) / 2;
        
        Command.newCmd("addPop", 7, 2926, 2926, "", BW2);
        if (0 == CommandList.newCmdList("addPop", x, y, BW2, (h + 10) * 2)) {
            CommandList.addCmd("addPop", "addPop");
            CommandList.addCmd("addPop", seting_return);
        }
    }
    
    /**
     * Returns 0 when the popup should close (join sent, or the second entry chosen) and -1 while
     * it stays open.
     */
    public static int runArmyAddPop() {
        String addArmy = CommandList.run("addPop", 3);
    
        // Only an action result ending in "2" is handled; moving the selection leaves the popup
        // open.
        if (addArmy.endsWith("2")) {
            byte requnionIndex = CommandList.getSelectIdx("addPop");
            if (requnionIndex == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(484, "di_联网加入军团",
                             (String[][])null));
                // The join request uses the row selected in the "tabarmy" list to index corpId[0].
                // It also sends the first page value of the current army tab, so both must still
                // match that list.
                int idx = ItemList.getSelectIdx("tabarmy");
                reqCountryCorpMemCtrl(corpId[0][idx], 0,
                             -1, -1, page_CorpList[tabarmy_labelidx][0] , 1, 1);
                return 0;
            } else if (requnionIndex == 1) {
                return 0;
            }
        }
        return -1;
    }
    
    public static void drawArmyAddPop() {
        // The frame is drawn 10 pixels outside the list on every side, so the width and height
        // grow by 20.
        UtilAPI.drawBox(4, CommandList.getPosInfo("addPop")[0] - 10,
                        CommandList.getPosInfo("addPop")[1] - 10, CommandList.getPosInfo("addPop")[2] + 20, CommandList.getPosInfo("addPop")[3] + 20);
        CommandList.draw("addPop", true, false);
    }
    
    public static void initCreateArmy() {
        createArmy_maindix = 0;
        // The name box holds two text lines plus 6 pixels of padding. The description panel gets
        // the content height that remains after that box, a 20 pixel gap and one button row.
        BOX_H = (FontH * 2 + 6);
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BOX_H - 20 - BH;
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        
        Command.destroy();
        CommandList.destroy();
        
        String countryctrl = "sure";
        String returnStr = "return";
        
        Command.newCmd(countryctrl, 8, 2570, 2570, "", BW);
        Command.newCmd(returnStr, 8, 2547, 2547, "", BW);
        
        Command.newCmd("input", 11, -1, -1, "", BOX_W / 2);
        if (0 == CommandList.newCmdGroup("army")) {
            int x, y;
            y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
            x = UtilAPI.ComSecondUI_X + 5;
            CommandList.addGroupCmd("army", countryctrl, x, y);
            // Places the return button flush with the right edge of the box, and the confirm
            // button at the left.
            x += BOX_W - BW;
            CommandList.addGroupCmd("army", returnStr, x, y);
        }
        // The input field is half the box width and centred on the screen, one text line below the
        // top of the content area.
        int input_x = (SCREEN_W - BOX_W / 2) / 2;
        int input_y = UtilAPI.ComSecondUI_CONTENT_Y + FontH + 8;
        inputBtn = new short[]{(short) input_x, (short) input_y, (short) (BOX_W / 2),
                (short) UtilAPI.getButtonHeight(11)};
        
        InfoPanel.newInfoPanel(
                "createarmy",
                new short[]{(short) (UtilAPI.ComSecondUI_CONTENT_Y + BOX_H + 10), (short) (UtilAPI.ComSecondUI_X + 5),
                		(short) BOX_W, (short) BOX1_H});
        String puts_tips = SentenceExtraction.getSentenceByTitle(485, "di_说明军团", (String[][])null);
        int contentw = BOX_W - 20;
        // The panel's scroll height is the wrapped height of the description at the box width
        // minus 20. The same width is used when drawing, so scrolling matches what is shown.
        int callontenth = UtilAPI.getStringInRectHeight(puts_tips, contentw);
        InfoPanel.setSize("createarmy", BOX_W, callontenth);
    }
    
    /**
     * createArmy_maindix records the focus: 0 is the name field, 1 is the description panel and 2
     * is the button row. Returns 0 when the screen should close and -1 otherwise.
     */
    public static int runCreateArmy() {
        
        boolean actor = false;
        // Re-reads the edited name every frame, so the empty-name check below sees the current
        // text.
        createArmy_armyname = BaseInput.getText("army");
        int key = UtilAPI.runButtonSelect();
        if (key == 0) {
            if (BaseInput.isPointerAction(1, inputBtn[0], inputBtn[1], inputBtn[2], inputBtn[3])) {
                createArmy_maindix = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(131072)) {
                createArmy_maindix = 2;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("army", 0);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                createArmy_maindix = 2;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("army", (CommandList.getCmdNum("army") - 1));
                BaseInput.clearState();
            } else {
                if (createArmy_maindix == 0) {
                    // Moving down from the name field skips the panel when its index 7 value is
                    // smaller than its index 3 value. In that state the panel is never focused.
                    if (BaseInput.isSingleKeyPressed(2)) {
                        createArmy_maindix = 1;
                        if (InfoPanel.getPosInfo("createarmy")[7] < InfoPanel.getPosInfo("createarmy")[3]) {
                            createArmy_maindix = 2;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        // Turns the action key on the name field into key 2, which opens text
                        // input below.
                        key = 2;
                        BaseInput.clearState();
                    }
                } else if (createArmy_maindix == 2) {
    
                    if (CommandList.getSelectIdx("army") == 0) {
                        if (BaseInput.isSingleKeyPressed(1)
                                    || BaseInput.isSteadyKeyPressed(1)) {
                            createArmy_maindix = 1;
                            if (InfoPanel.getPosInfo("createarmy")[7] < InfoPanel.getPosInfo("createarmy")[3]) {
                                createArmy_maindix = 0;
                            }
                            BaseInput.clearState();
                        }
                    }
                }
                // The button list reacts to keys only while it has focus (mode 3); otherwise it
                // runs in the passive mode 2.
                String continueinput = CommandList.run("army", (createArmy_maindix == 2 ? 3 : 2));
                if (continueinput.endsWith("1")) {
                    createArmy_maindix = 2;
                } else if (continueinput.endsWith("2")) {
                    key = 2;
                }
                int num = (createArmy_maindix == 1 ? 3 : 2);
                int keyDetail = InfoPanel.run("createarmy", num);
                if (keyDetail == 1) {
                    createArmy_maindix = 0;
                } else if (keyDetail == 2) {
                    createArmy_maindix = 2;
                }
            }
        }
        // Key 2 with focus on the field opens the text editor, limited to 16 characters. With
        // focus on the buttons it always returns 0. Only the first button sends the create
        // request, and only when the name is not empty.
        if (key == 2) {
            if (createArmy_maindix == 0) {
                BaseInput.showText("army",
                        SentenceExtraction.getSentenceByTitle(486, "di_标题军团名称", (String[][])null), createArmy_armyname,
                        0, 3, 16, 0, actor);
            } else if (createArmy_maindix == 2) {
                int mid_m = CommandList.getSelectIdx("army");
                if (mid_m == 0) {
                
                    if (createArmy_armyname.equals("")) {
                        UtilAPI.initComTip(
                                SentenceExtraction.getSentenceByTitle(487, "di_提示军团无名", (String[][])null));
                    } else {
                        reqCountryCorpCreate(createArmy_armyname);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(488, "di_联网创建军团",(String[][])null));
                    }
                }
                return 0;
            }
        }
        return -1;
    }
    
    public static void drawCreateArmy() {
        UIHandler.drawComSecondUI((short) 2820);
        
        int boxStyle = 5;
        int txtcolor = 0xcccccc;
        int dir = 0;
        int x = UtilAPI.ComSecondUI_X + 5;
        int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        
        UtilAPI.drawBox(boxStyle, x, y, BOX_W, BOX_H);
        String title = SentenceExtraction.getSentenceByTitle(489, "di_军团名称", (String[][])null);
        UtilAPI.drawString(title, x + 5, y + 3, dir, txtcolor);
        UtilAPI.drawButton(inputBtn[0], inputBtn[1],
                11, inputBtn[2], createArmy_armyname, false);
        if (createArmy_maindix == 0) {
            UtilAPI.drawBox(3, inputBtn[0] - 2, inputBtn[1] - 4, inputBtn[2] + 4, inputBtn[3] + 8);
        }
        
        y += BOX_H + 5;
        UtilAPI.drawBox(boxStyle, x, y, BOX_W, BOX1_H);
        
        String puts_tips = SentenceExtraction.getSentenceByTitle(485, "di_说明军团", (String[][])null);
        // The description is drawn shifted up by the panel's scroll offset and clipped to the
        // inner box, which is 6 pixels shorter than the frame.
        int offset = InfoPanel.getPosInfo("createarmy")[5];
        InfoPanel.drawScroll("createarmy", x + BOX_W - 10, y + 3, BOX1_H - 6);
        BasePaint.setColor(UIHandler.SysFontColor[2]);
        BasePaint.drawStringRect(puts_tips, x + 5, y - offset, x + 5, y + 3, BOX_W - 20,
                    BOX1_H - 6);
        CommandList.draw("army", createArmy_maindix == 2, false);
    }

    public static void initTabAlly() {
        // Each country row holds three text lines plus 4 pixels, and is never shorter than 60
        // pixels.
        int Item_h = (FontH * 3 + 4);
        if (Item_h < 60) {
            Item_h = 60;
        }
        int button_w = 50 + GAP_X * 2;
        
        int button_h = UtilAPI.getButtonHeight(8);
        ItemList.destroy("ally");
        // The background, tab and content rectangles are computed only once, while contentTabPos
        // is still null. Later calls reuse them, as do the other tabs that read them.
        if (contentTabPos == null) {
            int bar_h = BaseRes.getResHeight(1876, 0);
            
            int bak_h = SCREEN_H;
            int bak_w = SCREEN_W - 20;
            boxBakPos = new short[]{(short) ((SCREEN_W - bak_w) / 2),
                    (short) ((SCREEN_H - bak_h) / 2), (short) bak_w, (short) bak_h};
            mainTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35), 
                    (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70)};
            contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + bar_h + 5),
                    (short) (mainTabPos[2] - 10), (short) (mainTabPos[3] - bar_h - 10)};
        }

        short[] ally_rect = new short[]{contentTabPos[0], contentTabPos[1],
                (short) (contentTabPos[2] - 10), contentTabPos[3]};
        if (0 == ItemList.newItemList("ally", ally_rect)) {
            // Rows are added only once the country names have arrived. Until then the list stays
            // empty, and the draw code shows the request-pending text.
            if (alliance_CountryNames != null && alliance_CountryNames[0] != null) {
                for (int i = 0; i < alliance_CountryNames[0].length; i++) {
                    ItemList.addItem("ally", Item_h);
                }
            }
        }
        
        short x = (short) ((UIHandler.SCREEN_W - button_w) / 2);
        short y = (short) (mainTabPos[1] + mainTabPos[3] + 3);
        short w = (short) button_w;
        short h = (short) button_h;
        applyBtn = new short[]{x, y, w, h};
        button_right = new short[]{mainTabPos[0], (short) (mainTabPos[1] + mainTabPos[3] + 3), w, h};
    }
    
    /**
     * tabally_mainidx gives the focus within this tab: 0 is the country list, 1 is the right
     * button and 2 is the apply button. Tapping a button only moves focus to it. Returns 0 to
     * leave the tab upward, 2 to move on downward, and -1 otherwise.
     */
    public static int runTabAlly() {
        if (BaseInput.isPointerAction(1, button_right[0], button_right[1], button_right[2], button_right[3])) {
            mainMenuIdx = 1;
            tabally_mainidx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, applyBtn[0], applyBtn[1], applyBtn[2], applyBtn[3])) {
            mainMenuIdx = 1;
            tabally_mainidx = 2;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(131072)) {
            mainMenuIdx = 1;
            tabally_mainidx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else {
            if (mainMenuIdx == 1 && tabally_mainidx != 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    tabally_mainidx--;
                    // Moving up onto an empty list leaves the tab instead of focusing nothing.
                    if (tabally_mainidx == 0) {
                        if (ItemList.getItemNum("ally") == 0) {
                            return 0;
                        }
                    }
                    BaseInput.clearKeyEvent();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (tabally_mainidx >= 2) {
                        return 2;
                    }
                    tabally_mainidx++;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    choosedTabAlly();
                    BaseInput.clearState();
                }
            }
    
            if (mainMenuIdx == 1) {
                boolean ruleSel = (mainMenuIdx == 1 && tabally_mainidx == 0);
                int num = (ruleSel ? 3 : 2);
                int listKey = ItemList.runItemList("ally", num);
                // An empty list can never keep focus, so focus falls back to the right button.
                if (ItemList.getItemNum("ally") == 0 && tabally_mainidx == 0) {
                    tabally_mainidx = 1;
                } else {
                    // List results of 10000 or more mean the selected row was activated. Results
                    // of -100 or less return focus to the list. A result equal to the item count
                    // moves focus down to the buttons.
                    if (listKey >= 10000) {
                        choosedTabAlly();
                    } else if (listKey <= -100) {
                        mainMenuIdx = 1;
                        tabally_mainidx = 0;
                    } else if (listKey == ItemList.getItemNum("ally")) {
                        if (mainMenuIdx == 1 && ItemList.getItemNum("ally") != 0) {
                            tabally_mainidx = 1;
                        }
                    } else if (listKey == -1) {
                        return 0;
                    }
                }
            }
        }
        // AllyReq is set while drawing, so the hourglass shows only until country data has
        // arrived.
        if (AllyReq) {
            UtilAPI.showHourGlass();
        }
        return -1;
    }
    
    public static void choosedTabAlly() {
        // A list row opens the alliance popup, the right button requests the full country list
        // starting from key 0, and the apply button opens the application screen.
        if (tabally_mainidx == 0) {
            status = 5;
            allyStatus = 4;
            initAllyPop(0);
        } else if (tabally_mainidx == 1) {
            int key = 0;
            setReqNormalCountrySTA(key);
            reqNormalCountry(1, key);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(490, "di_联网所有国家", (String[][])null));
        } else if (tabally_mainidx == 2) {
            status = 5;
            allyStatus = 2;
            initAllyApply();
            UIHandler.isDrawAlph = true;
        }
    }
    
    public static void drawTabAlly() {
        UtilAPI.getButtonHeight(8);
        int x = contentTabPos[0];
        int y = contentTabPos[1];
        if ( alliance_CountryNames != null && alliance_CountryNames[0] != null) {
            // Drawing decides whether the country data is still pending. runTabAlly reads this
            // flag.
            AllyReq = false;
        } else {
            AllyReq = true;
        }
        if (ItemList.getItemNum("ally") <= 0) {
            UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
            UtilAPI.drawStokeText((AllyReq ? (SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",(String[][]) null)) :(SentenceExtraction.getSentenceByTitle(5, "di_列表为空",(String[][]) null))),
                    x + 5, y + 10, 0x7EF8C3, 0, 0);
        } else {
            int draw_h = 0, select, Item_h, clipRet[];
            ItemList.drawScroll("ally", contentTabPos[0] + contentTabPos[2] - 5,
                    y, contentTabPos[3]);
            draw_h = ItemList.getPosInfo("ally")[4];
            // The row height comes from the list's total height divided by the row count, minus 3
            // pixels for the gap between rows.
            Item_h = (ItemList.getPosInfo("ally")[5] / ItemList.getItemNum("ally")) - 3;
            clipRet = BasePaint.getClip();
            BasePaint.setClip(contentTabPos[0], y - 3, contentTabPos[2], contentTabPos[3]);
            for (int i = 0; i < ItemList.getItemNum("ally"); i++) {
                int temp_y = ItemList.getItemPos("ally", i);
                // Rows that lie wholly above or below the visible area are skipped. The clip set
                // above cuts off rows that are only partly visible.
                if (temp_y + Item_h - draw_h > 0
                                && temp_y - draw_h <= contentTabPos[3]) {
                    boolean isSelect = mainMenuIdx == 1 && ItemList.getSelectIdx("ally") == i && tabally_mainidx == 0;
                    temp_y += y;
                    int ally_y = temp_y - draw_h;
                    UtilAPI.drawBox(5, x, ally_y, contentTabPos[2] - 10, Item_h);
                    short store_id = World.getSystemCountryIcon(alliance_CountryFlags[0][i]);
                    // One icon id returned by World is replaced with another resource before the
                    // asynchronous load.
                    if (store_id == 1360) {
                        store_id = 2126;
                    }
                    store_id = UtilAPI.getAsynchronousIcon(store_id, 0);
                    int icon_h = BaseRes.getResHeight(store_id, 0);
                    int icon_w = BaseRes.getResWidth(store_id, 0);
                    BaseRes.drawPng(store_id, x + 5, (Item_h - icon_h)
                            / 2 + temp_y - draw_h, 0);
                    // Spreads the leftover row height evenly around the three text lines, so that
                    // extra space is added above the first line.
                    select = (Item_h - (FontH * 3 + 4)) / 3;
                    ally_y += select + 2;
                    String puts_tips = alliance_CountryNames[0][i] + "("
                            + alliance_CountryFlags[0][i] + ")";
                    int cw = icon_w + 10;
                    UtilAPI.drawString(puts_tips, x + cw, ally_y, 0, 0xF9FF37);
                    puts_tips = SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][])null) + ":"
                    + alliance_KingNames[0][i];
                    UtilAPI.drawString(puts_tips, cw + x, ally_y + FontH,
                            0, 0x7EF8C3);
                    puts_tips = SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数", (String[][])null)
                    + ":" + alliance_CityNums[0][i];
                    UtilAPI.drawString(puts_tips, cw + x, ally_y + 2 * FontH,
                            0, 0xE6BB76);
                    if (isSelect) {
                        UtilAPI.drawBox(3, x - 2, temp_y - 3 - draw_h,
                                contentTabPos[2] - 6, Item_h + 6);
                    }
                }
            }
            // Restores the caller's clip, because the list clip would otherwise also cut off the
            // buttons drawn below.
            BasePaint.setClip(clipRet[0], clipRet[1], clipRet[2], clipRet[3]);
        }
        
        boolean isSelect = (mainMenuIdx == 1 && tabally_mainidx == 1);
        UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2],
                2821, isSelect);
        
        isSelect = (mainMenuIdx == 1 && tabally_mainidx == 2);
        UtilAPI.drawButton(applyBtn[0], applyBtn[1], 8,applyBtn[2],
                2829, isSelect);
    }

	// 同盟部分
	static String[][] allianceReq_CountryNames;// 同盟申请国家列表 0：我方发出的申请 1：收到的申请

	static byte allyadd_mainidx;// 0listitem 1按钮 
	static byte allyapply_mainidx;// 0listitem 1按钮 
	static byte ally_poptype;//弹窗
	static boolean isReq;// 是否正在请求

	/**
	 * State machine over allyStatus: 0 is the add list, 2 the application tabs, 4 a popup, 6 and 7
	 * country detail opened from add or apply, 8 the dissolve confirm. Returns 0 to leave the
	 * alliance screen, -1 to stay, or the popup result in state 4.
	 */
	public static int runAlly(){
		int result = -1;
		
		if( allyStatus == 0 ){
			int addRes = runAllyAdd();
			
			if( addRes == 0 ){
				return 0;
			}
			else if( addRes == 1 ){// 加入同盟
				allyStatus = 4;
				initAllyPop(1);
			}
		}
		else if( allyStatus == 2 ){
			int applyRes = runAllyApply();
			if( applyRes == 0 ){
				return 0;
			} else if( applyRes == 1 ){
				// 弹窗
				allyStatus = 4;
				// Tab 0 holds applications we sent, so it gets popup type 2 (view/withdraw); any
				// other tab gets type 3 (view/agree/reject).
				if (allyapply_labelidx == 0) {
					// 我方发出的申请弹窗
					initAllyPop(2);
				} else {
					initAllyPop(3);
				}
			}
		}
		else if( allyStatus == 4 ){
			result = runAllyPop();
		}
		else if( allyStatus == 6 ){
			int backRes = runCountryDetail();
			if( backRes == 0 ){
				allyStatus = 0;
			}
			else if( backRes == 1 ){
				return 0;
			}
		}
		else if( allyStatus == 7 ){
			int backRes = runCountryDetail();
			if( backRes == 0 ){
				allyStatus = 2;
			}
		}else if( allyStatus == 8 ){
		int killalianceResult = UtilAPI. runComTip();
		if(killalianceResult == 0){
		// Dissolving uses row 0 (current allies) at the "ally" list selection; a tip result of 1
		// goes back to the popup state 4 without sending anything.
		reqCountryRelationCtrl(3, alliance_CountryNames[0][ ItemList.getSelectIdx("ally")], page_Alliance[0][0]);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(491, "di_联网解除同盟", null));
		return 0;
		}else if(killalianceResult == 1){
		allyStatus = 4;
		}
		}
		return result;
	}
	
	public static void drawAlly(){
		if( allyStatus == 0 ){
			drawAllyAdd();
		}
		else if( allyStatus == 2 ){
			drawAllyApply();
		}
		else if( allyStatus == 4 ){
            // The popup is drawn over the list it came from: type 1 over the add list, types 2 and
            // 3 over the apply tabs; type 0 has no list behind it.
            if (ally_poptype != 0) {
                if (ally_poptype == 1) {
                    drawAllyAdd();
                } else {
                    drawAllyApply();
                }
            }
            drawAllyPop();
		}
		else if( allyStatus == 6 ){
			drawCountryDetail();
		}
		else if( allyStatus == 7 ){
			drawCountryDetail();
		}else if( allyStatus == 8 ){
		UtilAPI. drawComTip();
		}
	}
	
	// ===============  alliance ============ //
	public static void initAllyPop(int popType){
		String[] btnIDs = null;
		short[] btnTitleIds = null;
		short[] btnTitleIds2 = null;
		byte type = (byte)popType;
		ally_poptype = type;
		if( type == 0 ){ // 同盟弹窗
			btnIDs = new String[]{"release","pop_return1"};
			btnTitleIds = new short[]{2925,2938};
			btnTitleIds2 = new short[]{2925,2938};
		}
		else if( type == 1 ){ // 同盟弹窗
			btnIDs = new String[]{"checkadd","ally","pop_return2"};
			btnTitleIds = new short[]{2933,2924, 2938};
			btnTitleIds2 = new short[]{2933,2924, 2938};
		}
		else if( type == 2 ){ // 同盟弹窗
			btnIDs = new String[]{"checkmyapl","removeapply","pop_return3" };
			btnTitleIds = new short[]{2933,2922, 2938};
			btnTitleIds2 = new short[]{2933,2922, 2938};
		}
		else if( type == 3 ){ // 同盟弹窗
			btnIDs = new String[]{"checkallyapl","agreeally","rejust", "pop_return3" };
			btnTitleIds = new short[]{2933,2929, 2922, 2938};
			btnTitleIds2 = new short[]{2933,2929, 2922, 2938};
		}
		// Height gives each button its height plus 10 pixels; with 3 buttons of height 30 this is
		// 120.
		int gh = btnIDs.length*(UtilAPI.getButtonHeight(7)+10);
		
		// Old popup and its commands are destroyed first, since the same IDs are recreated each
		// time the popup opens.
		CommandList.destroy("ally_pop", true);
		for( int i = 0; i < btnIDs.length; i++ ){
			Command.destroy(btnIDs[i]);
		}
		for( int i = 0; i < btnIDs.length; i++ ){
			Command.newCmd(btnIDs[i], 7, btnTitleIds[i], btnTitleIds2[i], "", BW2);
		}
		
		int gx = (SCREEN_W-BW2)/2;
		int gy = (SCREEN_H-gh)/2;
		
		int result = CommandList.newCmdList("ally_pop", gx, gy, BW2, gh);
		if( result == 0 ){
			for( int i = 0; i < btnIDs.length; i++ ){
				CommandList.addCmd("ally_pop", btnIDs[i]);
			}
		}
	}
	
	public static int runAllyPop(){
		String cmdName = CommandList.run("ally_pop", 3);
		
		// Only a command name ending in "2" counts as activated; the suffix is stripped to recover
		// the button ID before matching.
		if( cmdName.endsWith("2") ){
			String realID = cmdName.substring(0, cmdName.length()-1);
			// Choosing release does not send the request yet; it opens a confirm tip and moves to
			// state 8, which sends the dissolve request only when the tip returns 0.
			if (realID.startsWith("release")) {
				// 解除盟国关系后一定时间内不能与该国再次结盟
				UtilAPI.initComBigTip("解除盟国关系后一定时间内无法再次与该国结盟，您确定要解除盟国关系吗？", 0);
				allyStatus = 8;
				return -1;
			} else if (realID.startsWith("checkadd")) {
				setReqCountryStatus(5);
				reqCountryInfo(alliance_CountryId[1][ ItemList.getSelectIdx("allyadd")], alliance_CountryNames[1][ ItemList.getSelectIdx("allyadd")], 1);
			} else if (realID.startsWith("ally")){
				reqCountryRelationCtrl(1, alliance_CountryNames[1][ ItemList.getSelectIdx("allyadd")], page_Alliance[1][0]);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(492, "di_联网请求同盟", null));
				allyStatus = 0;
			} else if( realID.startsWith("checkmyapl") ){
				setReqCountryStatus(6);
				// Checking a sent or received application passes -1 as the country id, so the
				// lookup goes by name only.
				reqCountryInfo(-1L,allianceReq_CountryNames[allyapply_labelidx][ ItemList.getSelectIdx("allyapply")], 1);
			} else if( realID.startsWith("removeapply") ){
				reqCountryRelationCtrl(5,allianceReq_CountryNames[0][ ItemList.getSelectIdx("allyapply")], 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(493, "di_联网撤销申请", null));
				return 0;
			} else if( realID.startsWith("checkallyapl") ){
				setReqCountryStatus(6);
				reqCountryInfo(-1L,allianceReq_CountryNames[allyapply_labelidx][ ItemList.getSelectIdx("allyapply")], 1);
			}else if( realID.startsWith("agreeally") ){
				reqCountryRelationCtrl(2,allianceReq_CountryNames[1][ ItemList.getSelectIdx("allyapply")], 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(494, "di_联网同意申请", null));
				return 0;
			} else if( realID.startsWith("rejust") ){
				reqCountryRelationCtrl(4, allianceReq_CountryNames[1][ ItemList.getSelectIdx("allyapply")], 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(495, "di_联网拒绝申请", null));
				return 0;
			}  else if( realID.startsWith("pop_return1") ){
				return 0;
			} else if( realID.startsWith("pop_return2") ){
				allyStatus = 0;
			} else if( realID.startsWith("pop_return3") ){
				allyStatus = 2;
			}
		}
		
		return -1;
	}
	
	public static void drawAllyPop(){
		UtilAPI.drawBox(4, CommandList.getPosInfo("ally_pop")[0]-10, CommandList.getPosInfo("ally_pop")[1]-10, 
				CommandList.getPosInfo("ally_pop")[2]+20, CommandList.getPosInfo("ally_pop")[3]+20);
		CommandList.draw("ally_pop",true, false);
	}

	// 联网
	public static void initAllyAdd(){
		String[] btnIDs = new String[]{"up", "page", "down", "return"};
		
		Command.destroy();
		CommandList.destroy("allyadd", false);
		Command.newCmd(btnIDs[0], 8, 2612, 2612, "", BW);
		Command.newCmd(btnIDs[1], 8, -1, -1, "0/0", BW);
		Command.newCmd(btnIDs[2], 8, 2617, 2617, "", BW);
		Command.newCmd(btnIDs[3], 8, 2547, 2547, "", BW);
		
		if( CommandList.newCmdGroup("allyadd") == 0 ){
			int gx = UtilAPI.ComSecondUI_X + 5;
			int gy = UtilAPI.ComSecondUI_CONTENT_Y+ UtilAPI.ComSecondUI_CONTENT_H-5-BH;
			int s = ( UtilAPI.ComSecondUI_W - 5 - 5 - BW*4 )/3;
			
			CommandList.addGroupCmd("allyadd", btnIDs[0], gx, gy);
			CommandList.addGroupCmd("allyadd", btnIDs[1], gx+BW+s, gy);
			CommandList.addGroupCmd("allyadd", btnIDs[2], gx+(BW+s)*2, gy);
			CommandList.addGroupCmd("allyadd", btnIDs[3], gx+(BW+s)*3, gy);
		}
		
		ItemList.destroy("allyadd");
		int result = ItemList.newItemList("allyadd", new short[]{(short)( UtilAPI.ComSecondUI_X + 5), (short)( UtilAPI.ComSecondUI_CONTENT_Y+5), 
				(short)( UtilAPI.ComSecondUI_W - 15), (short)( UtilAPI.ComSecondUI_CONTENT_H-15-BH)});
		if( result == 0 ){
			// One 60-pixel row per name in row 1 of alliance_CountryNames, so that row must be
			// filled before this runs.
			for( int i = 0; i < alliance_CountryNames[1].length; i++ ){
				ItemList.addItem("allyadd", 60);
			}
		}
		
		allyadd_mainidx = 0;
	}
	
	/**
	 * Focus is split by allyadd_mainidx: 0 means the country list, 1 the bottom buttons. Returns 0
	 * only for the return button, otherwise -1.
	 */
	public static int runAllyAdd(){
		int mode = 0;
		int button = UtilAPI.runButtonSelect();
		if( button == 0 ){
			// Key 1 on the first button moves focus back up to the list, but only when the list
			// has items.
			if( CommandList.getSelectIdx("allyadd") == 0 && allyadd_mainidx == 1 
					&& (BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1))
					&& ItemList.getItemNum("allyadd") > 0 ){
				allyadd_mainidx = 0;
				BaseInput.clearState();
			}
			
			// Key 262144 jumps focus straight to the last button, which is return.
			if( BaseInput.isSingleKeyPressed(262144) ){
				allyadd_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("allyadd", CommandList.getCmdNum("allyadd")-1);
				BaseInput.clearState();
			}
			
			String cmdName = CommandList.run("allyadd", allyadd_mainidx==1?3:2);
			if( cmdName.endsWith("1") ){
				mode = 0;
				allyadd_mainidx = 1;
				BaseInput.clearState();
			}
			else if( cmdName.endsWith("2") ){
				allyadd_mainidx = 1;
				BaseInput.clearState();
				mode = 1;
			}
			
			button = UtilAPI.runButtonSelect();
			if( button == 0 ){
				int idx = ItemList.runItemList("allyadd", allyadd_mainidx==0?3:2);
				
				// Moving past the last item hands focus to the buttons; -100 or lower returns it
				// to the list; 10000 or higher counts as an activation.
				if( ItemList.getItemNum("allyadd") == idx && allyadd_mainidx==0 ){
					allyadd_mainidx = 1;
				}
				else if( idx <= -100 ){
					allyadd_mainidx = 0;
				}
				else if( idx >= 10000 ){
					mode = 1;
				}
			}
		}
		
		// Nothing happens unless a command or item was activated or the button selector reported
		// 2.
		if( mode == 0 && button != 2 ){
			return -1;
		}
		
		if( allyadd_mainidx == 0 ){
			initAllyPop(1);
			allyStatus = 4;
		}
		else if( allyadd_mainidx == 1 ){
			byte idx = (byte)CommandList.getSelectIdx("allyadd");
			
			if( idx == 0 ){
				// page_Alliance[1] holds the total page count at 0 and the current page at 1;
				// previous and next are only requested inside 1 to total.
				if ( page_Alliance[1][1] > 1) {
					setReqNormalCountrySTA(0);
					reqNormalCountry(page_Alliance[1][1]-1,0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(413, "di_联网上一页", null));
				}
			}
			else if( idx == 1 ){
				
			}
			else if( idx == 2 ){
				if ( page_Alliance[1][1] < page_Alliance[1][0]) {
					setReqNormalCountrySTA(0);
					reqNormalCountry(page_Alliance[1][1]+1,0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(410, "di_联网下一页", null));
				}
			}
			else if( idx == 3 ){
				return 0;
			}
		}
		
		return -1;
	}
	
	public static void drawAllyAdd(){
		UIHandler.drawComSecondUI( (short)2706 );
		
		if( page_Alliance != null ){
			Command.resetDec("page", page_Alliance[1][1]+"/"+page_Alliance[1][0]);
		}
		
		CommandList.draw("allyadd", allyadd_mainidx==1, false);
		
		short x = ItemList.getPosInfo("allyadd")[0];
		short y = ItemList.getPosInfo("allyadd")[1];
		short w = ItemList.getPosInfo("allyadd")[2];
		short h = ItemList.getPosInfo("allyadd")[3];
		
		if( ItemList.getItemNum("allyadd") <= 0 ){
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(isReq? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null): 
				SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x+5, y+10, 8321219, 0, 0);
		}
		else{
			ItemList.drawScroll("allyadd", x+w, y, h);
			
			// Row height is the full content height divided by item count, less 3 pixels of
			// spacing.
			int itemH = ItemList.getPosInfo("allyadd")[5]/ItemList.getItemNum("allyadd")-3;
			short offset = ItemList.getPosInfo("allyadd")[4];
			int[] oldC = BasePaint.getClip();
			BasePaint.setClip(x, y-3, w, h);

			for( int i = 0; i < ItemList.getItemNum("allyadd"); i++ ){
				int i_y_ = ItemList.getItemPos("allyadd", i);
				// Rows entirely above the scrolled view or starting below it are skipped; the clip
				// also trims partly visible rows.
				if( i_y_+itemH-offset <= 0 || i_y_-offset > h ){
					continue;
				}
				
				int iY = y+i_y_;
				boolean isSelect = ItemList.getSelectIdx("allyadd")==i&&allyadd_mainidx==0;
		
				// 背景
				UtilAPI.drawBox(5, x, iY-offset, w, itemH);
				// 中心旗子
				short flag = World.getSystemCountryIcon(alliance_CountryFlags[1][i]);
		            // Icon 1360 is drawn as 2126 instead.
		            if(flag==1360)flag=2126;
				flag = UtilAPI.getAsynchronousIcon(flag, 0);
				int flagW = BaseRes.getResWidth(flag, 0);
				int flagH = BaseRes.getResHeight(flag, 0);
				BaseRes.drawPng(flag, x+5, iY+(itemH-flagH)/2-offset, 0);
				
				// 中心字
				String content = alliance_CountryNames[1][i]+"("+alliance_CountryFlags[1][i]+")";
				int textx = x+5+5+flagW;
				UtilAPI.drawString(content, textx, iY-offset, 0, 8321219);
				
				content = SentenceExtraction.getSentenceByTitle(330, "di_国王", null)+":"+alliance_KingNames[1][i];
				UtilAPI.drawString(content, textx, iY+20-offset, 0, 3328089);
				
				content = SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数", null)+":"+alliance_CityNums[1][i];
				UtilAPI.drawString(content, textx, iY+20+20-offset, 0, 3328089);
				
				// 选中框
				if( isSelect ){
					UtilAPI.drawBox(3, x-2, iY-3-offset, w+4, itemH+6);
				}
			}
			
			// The caller's clip is restored so later drawing is not confined to the list area.
			BasePaint.setClip(oldC[0], oldC[1], oldC[2], oldC[3]);
		}
	}
	
	// 联网申请
	public static void initAllyApply(){
		int tabTailH = BaseRes.getResHeight( 1876, 0 );
		// Content sits under the tab strip, whose height is read from resource 1876.
		SecondContPos = new short[]{
				(short)( UtilAPI.ComSecondUI_X + 5),
				(short)( UtilAPI.ComSecondUI_CONTENT_Y+tabTailH+5),
				(short)( UtilAPI.ComSecondUI_W - 15),
				(short) ( UtilAPI.ComSecondUI_CONTENT_H - tabTailH - 10 )};
		
		short[][] tabInfo = new short[][]{
				{2225, 2224},
				{2227, 2226}
		};
		LablePanel.destory("allyapply");
		LablePanel.newLablePanel("allyapply", 
				new short[]{(short)UtilAPI.ComSecondUI_X, (short)UtilAPI.ComSecondUI_CONTENT_Y, (short)UtilAPI.ComSecondUI_W, (short)UtilAPI.ComSecondUI_CONTENT_H});
		for( int i = 0; i < tabInfo.length; i++ ){
			LablePanel.addTab("allyapply", tabInfo[i], "");
		}
		
		int btnY = UtilAPI.ComSecondUI_CONTENT_Y+ UtilAPI.ComSecondUI_CONTENT_H-5-BH;
		allyapply_returnbtn = new short[]{(short)( UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), (short)btnY, 
				(short)BW, (short)BH};

		ItemList.destroy("allyapply");
		ItemList.newItemList("allyapply", new short[]{ (short) SecondContPos[0], (short) SecondContPos[1], (short) SecondContPos[2], 
				(short)(SecondContPos[3]-5-BH) });
		
		allyapply_mainidx = 0;
		// No tab is selected yet (-1), so allianceReq_CountryNames must not be indexed by this
		// until a tab is chosen.
		allyapply_labelidx = -1;
	}

    /**
     * Selects which sub-page runChange and drawChange dispatch to; any value outside 0, 2, 4, 6
     * and 7 makes runChange return -1 every frame and drawChange draw nothing.
     */
    public static byte changeStatus = 0; //0 普通的切换页面, 2 创建国家, 4 查看国家详情, 6 准备中, 7 创建规则
    //切换国家ui
    static int status = 0;

    static long allianceReq_Time[][] = null;//结盟时间	

    //被申请页面

    /* 执行页面被申请页面*/
    public static int runAllyApply() {
        boolean btnBack = false;
        int state = UtilAPI.runButtonSelect();
        LablePanel.run("allyapply", 3);
        int labelId = LablePanel.getSelectIdx("allyapply");
        if (state == 0) {
            if (allyapply_labelidx == labelId) {
                int result = ItemList.runItemList("allyapply", (allyapply_mainidx == 0) ? 3 : 2);
                if (ItemList.getItemNum("allyapply") > 0 || allyapply_mainidx != 0) {
                    // A result equal to the item count means focus moved past the last item, which
                    // hands focus to the return button.
                    if (result == ItemList.getItemNum("allyapply") && allyapply_mainidx == 0) {
                        allyapply_mainidx = 0x1;
                    } else if (result <= -100) {
                        allyapply_mainidx = 0x0;
                        return -1;
                    } else if (result >= 10000) {
                        allyapply_mainidx = 0x0;
                        btnBack = true;
                    }
                } else {
                    allyapply_mainidx = 0x1;
                }

                if (BaseInput.isPointerAction(1, allyapply_returnbtn[0], allyapply_returnbtn[1], allyapply_returnbtn[2], allyapply_returnbtn[3])) {
                    allyapply_mainidx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();

                } else if ((BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) && allyapply_mainidx == 1) {
                    allyapply_mainidx = 0;
                    BaseInput.clearState();

                } else if (BaseInput.isSingleKeyPressed(65536) && allyapply_mainidx == 1) {
                    BaseInput.clearState();
                    btnBack = true;

                } else if (BaseInput.isSingleKeyPressed(262144)) {
                    allyapply_mainidx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                }
            } else if (allyapply_labelidx != labelId) {
                allyapply_labelidx = (byte) labelId;
                if (!req_allyapply[allyapply_labelidx]) {
                    ItemList.delAllItem("allyapply");
                    reqCountryAllianceReqList(allyapply_labelidx, 1);
                    req_allyapply[allyapply_labelidx] = true;
                }
            }
        }
        // The label index can be negative before a tab has been chosen, so it is clamped to 0
        // before indexing the request-flag array.
        byte index = allyapply_labelidx;
        if (index < 0) {
            index = 0;
        }
        if (req_allyapply[index]) {
            UtilAPI.showHourGlass();
        }

        // Returns 1 when the confirm or back input lands on a list item and 0 when it lands on the
        // return button; -1 means stay on this page.
        if ((state == 2 || btnBack) && allyapply_mainidx == 0) {
            return 1;

        } else if ((state == 2 || btnBack) && allyapply_mainidx == 1) {
            // Leaving from the return button discards both per-tab request flags, so the next
            // visit refetches each tab; the array is rebuilt with two entries, one per tab.
            req_allyapply = new boolean[]{
                false, false
            };
            return 0;
        }

        return -1;
    }

    //绘制页面接口
    public static void drawAllyApply() {
        UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) - 2, UtilAPI.ComSecondUI_W - 2, UtilAPI.getButtonHeight(4) + 3);
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2829, false);

        LablePanel.draw("allyapply");
        //绘制返回按钮
        UtilAPI.drawButton(allyapply_returnbtn[0], allyapply_returnbtn[1], 8, allyapply_returnbtn[2], 2547, (allyapply_mainidx == 1));
        //申请请求列表绘制
        short x = ItemList.getPosInfo("allyapply")[0];
        short y = ItemList.getPosInfo("allyapply")[1];
        short w = ItemList.getPosInfo("allyapply")[2];
        short h = ItemList.getPosInfo("allyapply")[3];
        if (ItemList.getItemNum("allyapply") <= 0) {
            UtilAPI.drawBox(5, x, y, w, h);
            byte index = allyapply_labelidx;
            if (index < 0) {
                index = 0;
            }
            if (req_allyapply[index]) {
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null), x + 5, y + 10, 0x7ef8c3, 0x0, 0);
            } else {
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5, y + 10, 0x7ef8c3, 0x0, 0);
            }
        } else {
            //绘制滚动条
            ItemList.drawScroll("allyapply", x + w, y, h);
            // Item height is the list's total height divided by the item count, less 3 pixels of
            // spacing; for example a total of 300 with 5 items gives 57. The enclosing branch
            // guarantees the count is above zero.
            int itemh = ItemList.getPosInfo("allyapply")[5] / ItemList.getItemNum("allyapply") - 3;
            short downy = ItemList.getPosInfo("allyapply")[4];
            //绘制项目
            int rec[] = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum("allyapply"); i++) {
                int py = ItemList.getItemPos("allyapply", i);
                // Only items that overlap the visible window after scrolling by downy are drawn;
                // the clip set above trims partial overlaps.
                if (py + itemh - downy > 0 && py - downy <= h) {
                    //当前项目是否被选择
                    boolean selected = ((ItemList.getSelectIdx("allyapply") == i) && (allyapply_mainidx == 0));
                    py = py + y - downy;
                    UtilAPI.drawBox(5, x, py, w, itemh);
                    //绘制国家自旗帜
                    short tmpIcon = World.getSystemCountryIcon(allianceReq_CountryFlags[allyapply_labelidx][i]);
                    tmpIcon = UtilAPI.getAsynchronousIcon(tmpIcon, 0);
                    int iw = BaseRes.getResWidth(tmpIcon, 0);
                    int ih = BaseRes.getResHeight(tmpIcon, 0);

                    BaseRes.drawPng(tmpIcon, x + 5, py - 3 + (itemh - ih) / 2, 0);

                    //绘制文字
                    String text = allianceReq_CountryNames[allyapply_labelidx][i] + "(" + allianceReq_CountryFlags[allyapply_labelidx][i] + ")";
                    UtilAPI.drawString((text), x + 10 + iw, py, 0, 0x7ef8c3);
                    //结盟时间
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(496, "di_结盟时间", null), x + 10 + iw, py + 20, 0, 0x7ef8c3);
                    //绘制时间
                    UtilAPI.drawString(UtilAPI.getDataString(allianceReq_Time[allyapply_labelidx][i]), x + 10 + iw, py + 40, 0, 0x7ef8c3);

                    if (selected) {
                        UtilAPI.drawBox(3, x - 2, py - 3, w + 4, itemh + 6);
                    }
                }
            }
            // The saved clip is restored so later drawing is not confined to the list area.
            BasePaint.setClip(rec[0], rec[1], rec[2], rec[3]);
            UtilAPI.drawButton(x - 2, y + h, 10, w + 13, "", false);
        }
    }

    public static void initChange() {
        UIHandler.isDrawAlph = true;
        status = 6;
        // A transition is in progress only when a target country id is set and its switch time is
        // still in the future; otherwise the idle list page opens and requests page 1 of the
        // normal country list.
        if (newCountryId >= 0 && newCountryToTime > PageMain.getCurTime()) {
            //进行中
            changeStatus = 6;
            initPrepare();
        } else {
            //空闲
            changeStatus = 0;
            isReqChangeCountry = true;
            setReqNormalCountrySTA(1);
            reqNormalCountry(1, 0);

            initChangeInfo();
        }
    }

    /**
     * Returns 0 when the whole change page should close, otherwise -1. Sub-pages that return 0 go
     * back to the list page (changeStatus 0) instead of closing.
     */
    public static int runChange() {
        if (changeStatus == 0) {
            return runChangeInfo();
        } else if (changeStatus == 2) {
            int result = runCreate();
            if (result == 0) {
                changeStatus = 0;
            } else if (result == 1) {
                return 0;
            }
        } else if (changeStatus == 4) {
            int result = runCountryDetail();

            if (result == 0) {
                changeStatus = 0;
            } else if (result == 1) {
                return 0;
            }
        } else if (changeStatus == 6) {
            int result = runPrepare();
            if (result == 0) {
                // When the prepared country is the player's own, finishing preparation closes the
                // page; otherwise it returns to the list.
                if (newCountryIsSelf) {
                    return 0;
                } else {
                    changeStatus = 0;
                }
            }
        } else if (changeStatus == 7) {
            int result = runCreateRule();

            if (result == 0) {
                changeStatus = 0;
            }
        }

        return -1;
    }

    public static void drawChange() {
        if (changeStatus == 0) {
            drawChangeInfo();
        } else if (changeStatus == 2) {
            drawCreate();
        } else if (changeStatus == 4) {
            drawCountryDetail();
        } else if (changeStatus == 6) {
            drawPrepare();
        } else if (changeStatus == 7) {
            drawCreateRule();
        }
    }
    //切换国家信息赋值变量

    public static void initChangeInfo() {
        String softtext[] = {
            "changecountry_create",
            "changecountry_up",
            "changecountry_down",
            "changecountry_return",
            "changecountry_createRule"
        };//菜单文字
        int tabh = BaseRes.getResHeight(1876, 0);
        SecondContPos = new short[]{
            (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + tabh + 5),
            (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - tabh - 10)
        };
        // Two tabs, each given a pair of resource ids; tab 0 lists existing countries and tab 1
        // lists countries being created, matching the request types 0 and 2 used below.
        short labletext[][] = {
            {
                (short)2381, (short)2380
            },
            {
                (short)2355, (short)2354
            },};
        //初始化table
        LablePanel.destory("changecountry");
        LablePanel.newLablePanel("changecountry", new short[]{
            (short) UtilAPI.ComSecondUI_X,
            (short) UtilAPI.ComSecondUI_CONTENT_Y,
            (short) UtilAPI.ComSecondUI_W,
            (short) UtilAPI.ComSecondUI_CONTENT_H
        });

        for (int i = 0; i < labletext.length; i++) {
            LablePanel.addTab("changecountry", labletext[i], "");
        }

        //菜单列表
        CommandList.destroy("changecountry", true);
        Command.newCmd(softtext[0], 8, (short) 3114, (short) 3114, "", BW * 4 / 3);
        Command.newCmd(softtext[1], 8, (short) 2612, (short) 2612, "", BW);
        Command.newCmd(softtext[2], 8, (short) 2617, (short) 2617, "", BW);
        Command.newCmd(softtext[3], 8, (short) 2547, (short) 2547, "", BW);
        Command.newCmd(softtext[4], 8, (short) 12398, (short) 12398, "", BW2);
        // Buttons are placed only when the group is newly created, signalled by 0, so re-entering
        // does not add them twice.
        if (CommandList.newCmdGroup("changecountry") == 0) {
            // Horizontal gap that spreads four buttons of width BW evenly across the panel,
            // leaving 5 pixels at each edge.
            int space = (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3;
            CommandList.addGroupCmd("changecountry", softtext[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2);
            CommandList.addGroupCmd("changecountry", softtext[1], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
            CommandList.addGroupCmd("changecountry", softtext[2], UtilAPI.ComSecondUI_X + 5 + space + BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
            CommandList.addGroupCmd("changecountry", softtext[3], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
            CommandList.addGroupCmd("changecountry", softtext[4], UtilAPI.ComSecondUI_X + 5 + BW2 + 10, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2);
        }

        //列表
        ItemList.destroy("changecountry");
        ItemList.newItemList("changecountry", new short[]{
            (short) (UtilAPI.ComSecondUI_X + 5), SecondContPos[1],
            (short) (SecondContPos[2] - 5), (short) (SecondContPos[3] - 10 - BH * 2)
        });

        changeInfo_mainidx = 0;
        changeInfo_page = 0;
        changeInfo_pagemax = 0;

        // -1 matches no tab, so the first runChangeInfo frame sees a label change and takes the
        // request branch for the selected tab.
        changeInfo_lableidx = -1;
    }

    //重置切换国家列表项
    public static void resetChangeInfoItem() {
        int seletid = ItemList.getSelectIdx("changecountry");
        ItemList.destroy("changecountry");
        ItemList.newItemList("changecountry", new short[]{
            (short) (UtilAPI.ComSecondUI_X + 5), SecondContPos[1],
            (short) (SecondContPos[2] - 5), (short) (SecondContPos[3] - 10 - BH * 2)
        });
        if (Countrylist_name != null) {
            for (int i = 0; i < Countrylist_name.length; i++) {
                ItemList.addItem("changecountry", (short) 60);
            }

            // This condition holds only when the old index is both at most 0 and at least the last
            // index, which happens with one item or none; otherwise the old index is reused as is.
            if (seletid <= 0 && seletid >= ItemList.getItemNum("changecountry") - 1) {
                if (seletid >= ItemList.getItemNum("changecountry") - 1) {
                    ItemList.setFocus("changecountry", ItemList.getItemNum("changecountry") - 1);
                }
            } else {
                ItemList.setFocus("changecountry", seletid);
            }
        }
    }

    /**
     * Drops the paging state, the name, title and city-count lists, and the three UI widgets, so
     * initChangeInfo must run before this page is used again.
     */
    public static void clearChangeInfoData() {
        changeInfo_page = 0;
        changeInfo_pagemax = 0;
        Countrylist_name = null;
        Countrylist_title = null;
        Countrylist_citynum = null;

        //清空ui
        {
            LablePanel.destory("changecountry");
            ItemList.destroy("changecountry");
            CommandList.destroy("changecountry", true);
        }
    }

    public static int runChangeInfo() {
        int result = UtilAPI.runButtonSelect();
        boolean btnback = false;
        if (result == 0) {
            // Comparing against the previous label detects a tab switch; input is handled only on
            // frames where the tab did not change.
            byte lastlable = changeInfo_lableidx;
            LablePanel.run("changecountry", 3);
            changeInfo_lableidx = (byte) LablePanel.getSelectIdx("changecountry");
            if (lastlable == changeInfo_lableidx) {
                // This key moves focus straight to the last command, the return button, and skips
                // the rest of this frame.
                if (BaseInput.isSingleKeyPressed(262144)) {
                    changeInfo_mainidx = 0x1;
                    UtilAPI.initButtonSelect();
                    CommandList.setSelectIdx("changecountry", CommandList.getCmdNum("changecountry") - 1);
                    BaseInput.clearState();

                    return -1;
                } else if (changeInfo_mainidx == 1 && CommandList.getSelectIdx("changecountry") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
                    changeInfo_mainidx = 0;
                    BaseInput.clearState();

                }


                String str = CommandList.run("changecountry", (changeInfo_mainidx == 1) ? 3 : 2);
                // The command string's last character carries the result code: 2 means confirm and
                // 1 means focus left the commands for the list side.
                if (str.endsWith("2")) {
                    BaseInput.clearState();
                    btnback = true;
                } else if (str.endsWith("1")) {
                    changeInfo_mainidx = 1;
                    return -1;
                }


                //列表
                if (ItemList.getItemNum("changecountry") <= 0) {//列表为空处理
                    changeInfo_mainidx = 1;
                } else {
                    int itemResult = ItemList.runItemList("changecountry", (changeInfo_mainidx == 0) ? 3 : 2);

                    if (itemResult == ItemList.getItemNum("changecountry") && changeInfo_mainidx == 0) {
                        changeInfo_mainidx = 1;
                    } else if (itemResult <= -100) {
                        changeInfo_mainidx = 0;
                    } else if (itemResult >= 10000) {
                        changeInfo_mainidx = 0;
                        btnback = true;
                    }


                }
            } else if (changeInfo_lableidx == 0) {
                // Each tab's flag stops a request from being sent again while one is already
                // pending.
                if (!isReqChangeCountry) {
                    ItemList.delAllItem("changecountry");
                    isReqChangeCountry = true;
                    setReqNormalCountrySTA(1);
                    reqNormalCountry(1, 0);
                }
            } else if (changeInfo_lableidx == 1) {
                if (!isReqCreateCountry) {
                    ItemList.delAllItem("changecountry");
                    isReqCreateCountry = true;
                    setReqNormalCountrySTA(1);
                    reqNormalCountry(1, 2);
                }
            }

        }

        if (result == 2 || btnback) {
            if (changeInfo_mainidx == 0) {
                int nIndex = ItemList.getSelectIdx("changecountry");//被选中国家下标
                // The selected index is used directly as an index into Countrylist_id or
                // Countrylist_kingname, so those arrays must cover every item shown in the list.
                if (changeInfo_lableidx == 0) {
                    //请求查看国家详情
                    setReqCountryStatus(1);
                    reqCountryInfo(Countrylist_id[nIndex], null, 1);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1905, "di_提示请国详情", null));
                } else if (changeInfo_lableidx == 1) {
                    reqCreateCountryInfo(-1, Countrylist_kingname[nIndex]);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1905, "di_提示请国详情", null));

                }
            } else if (changeInfo_mainidx == 1) {
                byte index = CommandList.getSelectIdx("changecountry");
                if (index == 0) {
                    initCreate();
                } else if (index == 1) {
                    // Previous-page requests are sent only above page 1 and next-page requests
                    // only below pagemax; otherwise the button press does nothing.
                    if (changeInfo_page > 1) {
                        if (changeInfo_lableidx == 0) {
                            ItemList.delAllItem("changecountry");
                            isReqChangeCountry = true;
                            setReqNormalCountrySTA(1);
                            reqNormalCountry(changeInfo_page - 1, 0);
                        } else {
                            ItemList.delAllItem("changecountry");
                            isReqCreateCountry = true;
                            setReqNormalCountrySTA(1);
                            reqNormalCountry(changeInfo_page - 1, 2);
                        }
                    }
                } else if (index == 2) {
                    if (changeInfo_page < changeInfo_pagemax) {
                        if (changeInfo_lableidx == 0) {
                            ItemList.delAllItem("changecountry");
                            isReqChangeCountry = true;
                            setReqNormalCountrySTA(1);
                            reqNormalCountry(changeInfo_page + 1, 0);
                        } else {
                            ItemList.delAllItem("changecountry");
                            isReqCreateCountry = true;
                            setReqNormalCountrySTA(1);
                            reqNormalCountry(changeInfo_page + 1, 2);
                        }
                    }
                } else if (index == 3) {
                    // The return button tears down the page data before reporting 0 to the caller.
                    clearChangeInfoData();
                    return 0;
                } else if (index == 4) {
                    initCreateRule();
                    changeStatus = 7;
                }
            }
        }

        // The hourglass shows while the request for the visible tab is still pending.
        if ((isReqChangeCountry && changeInfo_lableidx == 0) || (isReqCreateCountry && changeInfo_lableidx == 1)) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    static boolean isReqChangeCountry;	//请求国家信息列表
    static boolean isReqCreateCountry;	//请求建国信息列表

    public static void drawChangeInfo() {
        byte offset_h = 50;
        int line_h;
        UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, offset_h);
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2872, false);
        LablePanel.draw("changecountry");
        CommandList.draw("changecountry", changeInfo_mainidx == 1, false);
        // The page counter sits one button width plus one gap to the right of the "down" button.
        // The gap is a third of the space left after four buttons.
        int hpos = CommandList.getGroupCmdPosX("changecountry", "changecountry_down") + (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3 + BW;
        int vpos = CommandList.getGroupCmdPosY("changecountry", "changecountry_up") + 3;
        int numsiWidth = UtilAPI.drawNum(1, changeInfo_page, -1, hpos, vpos, true);
        numsiWidth += UtilAPI.drawSign(11, 1, hpos + numsiWidth, vpos);
        UtilAPI.drawNum(1, changeInfo_pagemax, -1, hpos + numsiWidth, vpos, true);
        short box_x, box_y, line_h_1, box_hOff;
        int result;
        box_x = ItemList.getPosInfo("changecountry")[0];
        box_y = ItemList.getPosInfo("changecountry")[1];
        result = 5;
        line_h_1 = ItemList.getPosInfo("changecountry")[2];	//显示的宽度
        box_hOff = ItemList.getPosInfo("changecountry")[3];
        if (ItemList.getItemNum("changecountry") <= 0) {		//无国家列表

            UtilAPI.drawBox(5, box_x, box_y, line_h_1, box_hOff);

            String pic_str = "";
            // While the request for the current tab (0 = change, 1 = create) is still pending, a
            // loading text is shown instead of the "no country" text.
            if ((isReqChangeCountry && changeInfo_lableidx == 0) || (isReqCreateCountry && changeInfo_lableidx == 1)) {
                pic_str = SentenceExtraction.getSentenceByTitle(497, "di_国家列表", null);
            } else {
                pic_str = SentenceExtraction.getSentenceByTitle(498, "di_没有国家", null);
            }
            UtilAPI.drawStokeText(pic_str, box_x + 5, box_y + 10, 0x7ef8c3, 0, 0);

        } else {

            UtilAPI.drawButton(box_x - 2, box_y + box_hOff, 10, line_h_1 + 13, "", false);

            //右侧滚动条
            result += line_h_1;
            ItemList.drawScroll("changecountry", box_x + result, box_y, box_hOff);

            // Per-item row height is the total list height (slot 5 of the position info) divided
            // evenly by the item count, minus 3 px as a gap. This branch only runs when the count
            // is above zero, so the division is safe here. Example: 300 / 5 items gives 60, so
            // rows are 57 px tall.
            line_h = (ItemList.getPosInfo("changecountry")[5] / ItemList.getItemNum("changecountry")) - 3;
            short scroll_h = ItemList.getPosInfo("changecountry")[4];

            //绘制可显示的items
            int[] temp = BasePaint.getClip();
            // The clip is narrowed to the list box so partly visible rows are cut at the edges.
            // The saved clip must be restored after the loop, or later drawing this frame stays
            // clipped.
            BasePaint.setClip(box_x, box_y - 3, line_h_1, box_hOff);
            for (int i = 0; i < ItemList.getItemNum("changecountry"); i++) {
                result = ItemList.getItemPos("changecountry", i);
                //国家item位置是否在可显示范围内
                if ((result + line_h - scroll_h) > 0 && (result - scroll_h) <= box_hOff) {
                    boolean lockframe = (ItemList.getSelectIdx("changecountry") == i && changeInfo_mainidx == 0);
                    UtilAPI.drawBox(5, box_x, box_y + result - scroll_h, line_h_1, line_h);
                    // From here on, result holds the absolute screen y of the row instead of its
                    // list offset. The icon, the two text lines and the selection frame below all
                    // use it.
                    result += (box_y - scroll_h);
                    short iconid = World.getSystemCountryIcon(Countrylist_title[i]);
                    if (iconid == 1360) {
                        iconid = 2126;
                    }
                    short iconRealId = UtilAPI.getAsynchronousIcon(iconid, 0);
                    iconid = iconRealId;
                    int iconw = BaseRes.getResWidth(iconid, 0);
                    BaseRes.drawPng(iconid, box_x + 5, result + (line_h - BaseRes.getResHeight(iconid, 0)) / 2, 0);
                    //国名(头衔)
                    int textx = iconw + box_x + 10;
                    UtilAPI.drawString(Countrylist_name[i] + "(" + Countrylist_title[i] + ")", textx, result + 5, 0, 0x7ef8c3);
                    //国家城市数
                    if (changeInfo_lableidx == 0) {
                        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数", null) + ":" + Countrylist_citynum[i], textx, result + (line_h / 2), 0, 0x339999);
                    } else {
                        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(499, "di_建国者", null) + Countrylist_kingname[i], textx, result + (line_h / 2), 0, 0x339999);
                    }
                    //锁定frame
                    if (lockframe) {
                        result -= 3;
                        UtilAPI.drawBox(3, box_x - 2, result, line_h_1 + 4, line_h + 6);
                    }
                }
            }
            BasePaint.setClip(temp[0], temp[1], temp[2], temp[3]);
        }
    }


    //国家信息界面
    public static void initCountryDetail(long id) {
        CountryDetailId = id;
        Login.initCountryDetail();
        countrydetail = 0;
    }

    /**
     * Returns 1 only after the final confirmation has sent the join request, and 0 when the detail
     * screen is closed. It returns -1 while the flow continues. States: 0 detail, 1 apply tip, 2
     * gold cost tip, 3 final confirm, 4 force view.
     */
    public static int runCountryDetail() {
        int result = -1;
        if (countrydetail == 0) {
            result = Login.runCountryDetail();
            if (result == 0)
                return 0;
            else if (result == 1) {
                // A zero or negative cost skips the gold tip and goes straight to the apply
                // prompt. Otherwise the cost is shown first, with the amount inserted into the
                // sentence.
                if (exchangeCountryGoldNeed <= 0) {
                    countrydetail = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(500, "di_提示申请换国", null), 0);
                } else {
                    countrydetail = 2;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(501, "re_提示换国需金", new String[][]{{"数量", exchangeCountryGoldNeed + ""}}), 0);
                }
            } else if (result == 2) {
                World.initForce(CountryDetailId);
                countrydetail = 4;
            }
        } else if (countrydetail == 1) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                countrydetail = 3;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(502, "di_确定换国", null), 0);
            } else if (result == 1) {
                countrydetail = 0;
            }
        } else if (countrydetail == 2) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                // The player must hold at least 10 gold to go on. Otherwise the flow falls back to
                // the detail screen with a "no gold" tip.
                if (Player.getGold() >= 10) {
                    countrydetail = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(500, "di_提示申请换国", null), 0);
                } else {
                    countrydetail = 0;
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(215, "di_提示没有黄金", null));
                }
            } else if (result == 1) {
                countrydetail = 0;
            }
        } else if (countrydetail == 3) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                reqChooseCountry(CountryDetailId);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(503, "di_联网加入国家", null));
                // The state is reset before returning, so the next entry starts at the detail
                // screen.
                countrydetail = 0;
                return 1;
            } else if (result == 1) {
                countrydetail = 0;
            }
        } else if (countrydetail == 4) {
            result = World.runForce();
            if (result == 0) {
                countrydetail = 0;
                // Leaving the force view darkens the whole screen with a translucent fill,
                // covering what it drew before the detail screen draws again.
                UIHandler.fillAlphaRect(0x1a2a02, 80, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
            }
        }
        return -1;
    }

    public static void drawCountryDetail() {
        if (countrydetail == 0) {
            Login.drawCountryDetail();
        } else if (countrydetail == 1) {
            UtilAPI.drawComTip();
        } else if (countrydetail == 2) {
            UtilAPI.drawComTip();
        } else if (countrydetail == 3) {
            UtilAPI.drawComTip();
        } else if (countrydetail == 4) {
            World.drawForce();
        }
    }

    /**
     * Preconditions checked in order: not already king (compared by localized duty name), item 112
     * in the depot, and at least one qualifying city from getCitys(3, 1). Only when all three pass
     * does the registration form open.
     */
    public static void initCreate() {
        String job = Country.getDutyName(Role.getCountryDuty());
        if (job.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", null))) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(504, "di_提示已是国王", null));
            return;
        } else {
            long jadeid = 112;
            if (Depot.getAmount(jadeid) <= 0) {
                UtilAPI.setIsTip(true);
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(505, "di_提示没有玉玺", null), 1);
                return;
            } else {
                int len = valneRen.data.City.getCitys(3, 1).length;
                if (len <= 0) {
                    // 没有符合条件的县  不能申请  返回TIP
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(506, "di_提示需要县城", null));
                } else {
                    changeStatus = 2;
                    createStatus = 0;
                    initCreateRegist();
                }
                return;
            }
        }
    }

    /**
     * States: 0 form, 3 city picker, 1 two-step confirm, 4 info request tip. Only state 4's cancel
     * returns 1, and the form's return button yields 0 through runCreateRegist.
     */
    public static int runCreate() {
        int result = -1;
        if (createStatus == 0) {
            return runCreateRegist();
        } else if (createStatus == 3) {		//选择城池
            result = FiefManager.runComListChoose();
            if (result == 0) {
                createStatus = 0;
            } else if (result == 1) {
                // Picking a city records both its id and display name. Cancelling keeps the
                // previous choice.
                regit_cityid = FiefManager.getComLISTSelCity();
                regit_city = valneRen.data.City.getNames(regit_cityid);
                createStatus = 0;
            }
        } else if (createStatus == 1) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                // Confirmation takes two tips in a row: a cost notice follows the time notice. The
                // request is sent only after the second is accepted, and regist_step is reset so
                // the next attempt starts at step 0.
                if (regist_step == 0) {
                    regist_step = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(507, "di_提示建国消耗", null), 0);
                } else if (regist_step == 1) {
                    createStatus = 0;
                    regist_step = 0;
                    reqCreateCountry(regit_cityid, regit_name, regit_flag, regit_annoice);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(508, "di_联网建国申请", null));
                }
            } else if (result == 1) {
                createStatus = 0;
            }
        } else if (createStatus == 4) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                reqCreateCountryInfo(-1, Role.getName());
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(509, "di_联网建国信息", null));
            } else if (result == 1) {
                return 1;
            }
        }
        return -1;
    }

    public static void drawCreate() {
        if (createStatus == 0) {
            drawCreateRegist();
        } else if (createStatus == 3) {		//选择城池
            FiefManager.drawComListChoose();
        }else if (createStatus == 1){
            UtilAPI.drawComTip();
        }else if (createStatus == 4) {
            UtilAPI.drawComTip();
        }
    }

    private static void initCreateRule() {
        initIllu(SentenceExtraction.getSentenceByTitle(2722, "di_建国说明", null));
    }

    private static int runCreateRule() {
        if (runIllu() == 0) {
            return 0;
        }
        return -1;
    }

    private static void drawCreateRule() {
        drawIllu(null, (short) 2659);
    }
    //建国申请
    public static byte regist_step;

    /**
     * Builds the form in rows of regist_lineH, the tallest of the font height, an input button
     * height and BH. Four input rows sit beside the widest label, with an info panel below row 5
     * and the confirm/return buttons at the bottom. Calling it again clears all entered values and
     * marks the city as unset with id -1.
     */
    public static void initCreateRegist() {
        String[] listhand = {"regist_name", "regist_flag", "regist_city", "regist_annoice", "regist_create", "regist_return"};
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        regist_lineH = (short) FontH;
        if (regist_lineH < UtilAPI.getButtonHeight(11)) {
            regist_lineH = (short) UtilAPI.getButtonHeight(11);
        }
        if (regist_lineH < BH) {
            regist_lineH = (short) BH;
        }
        BOX_H = BOX1_H - 10 - regist_lineH * 5 - 5;
        int heightOffset = UtilAPI.getButtonHeight(11);
        int lablw = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言", null));
        int valuew = BOX_W - 10 - lablw;
        // The city name field is narrowed so the city button fits right after it on the same row.
        int selw = valuew - BW - 5;	//城池选中宽度
        CommandList.destroy("regist", true);
        Command.newCmd(listhand[0], 11, -1, -1, "", selw);
        Command.newCmd(listhand[1], 11, -1, -1, "", selw);
        Command.newCmd(listhand[2], 8, 3250, 3250, "城池", BW);
        Command.newCmd(listhand[3], 11, -1, -1, "", valuew);
        Command.newCmd(listhand[4], 8, 2895, 2895, "确定建国", BW2);
        Command.newCmd(listhand[5], 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup("regist") == 0) {
            int xpos = UtilAPI.ComSecondUI_X + 10 + lablw;
            int ypos = UtilAPI.ComSecondUI_CONTENT_Y + 10;
            // Input buttons are vertically centered in their row. The city button on row 2 is not
            // offset.
            int offset_h = (regist_lineH - heightOffset) / 2;
            CommandList.addGroupCmd("regist", listhand[0], xpos, ypos + offset_h);
            CommandList.addGroupCmd("regist", listhand[1], xpos, ypos + regist_lineH + offset_h);
            CommandList.addGroupCmd("regist", listhand[2], xpos + selw, ypos + regist_lineH * 2);
            CommandList.addGroupCmd("regist", listhand[3], xpos, ypos + regist_lineH * 3 + offset_h);
            CommandList.addGroupCmd("regist", listhand[4], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
            CommandList.addGroupCmd("regist", listhand[5], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        }
        InfoPanel.destroy("regist");
        InfoPanel.newInfoPanel("regist", new short[]{(short) (UtilAPI.ComSecondUI_X + 10), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + regist_lineH * 5), (short) BOX_W, (short) BOX_H});
        String canton = SentenceExtraction.getSentenceByTitle(511, "di_建国国都", null);
        int temh = UtilAPI.getStringInRectHeight(canton, BOX_W - 10);
        InfoPanel.setSize("regist", BOX_W, FontH * 3 + temh);

        regist_mainidx = 0;
        regit_name = regit_flag = regit_city = regit_annoice = "";
        regit_cityid = -1;
    }

    public static int runCreateRegist() {
        int result = -1;
        result = InfoPanel.run("regist", (regist_mainidx == 1) ? 3 : 2);
        if (result == 1) {
            regist_mainidx = 0;
            CommandList.setSelectIdx("regist", 3);
            BaseInput.clearState();
        } else if (result == 2) {
            regist_mainidx = 0;
            CommandList.setSelectIdx("regist", 4);
            BaseInput.clearState();
        }
        boolean havechoose = false;
        // The panel can scroll only when its content height (slot 7) is greater than its visible
        // height (slot 3). Only then can focus move into it.
        if (InfoPanel.getPosInfo("regist")[3] < InfoPanel.getPosInfo("regist")[7]) {
            havechoose = true;
        }

        //输入检测
        String name = BaseInput.getText("name");
        String flag = BaseInput.getText("flag");
        String ann = BaseInput.getText("annoice");
        // An empty text from the input means nothing new was entered, so the stored value is kept.
        // As a result, a field cannot be cleared back to empty from here.
        if (!name.equals("")) {
            regit_name = name;
        }
        if (!flag.equals("")) {
            regit_flag = flag;
        }
        if (!ann.equals("")) {
            regit_annoice = ann;
        }

        byte idx = CommandList.getSelectIdx("regist");
        if (regist_mainidx == 0 && havechoose) {
            if (idx == 3 && (BaseInput.isSingleKeyPressed(2)))
                regist_mainidx = 1;	//切换主按钮与内容
            else if (idx == 4 && (BaseInput.isSingleKeyPressed(1)))
                regist_mainidx = 1;	//切换主按钮与内容
        }

        // The two soft keys jump the selection to the confirm button (second to last) or the
        // return button (last). Input is then cleared, and the frame ends without running the
        // command list.
        if (BaseInput.isSingleKeyPressed(131072)) {
            CommandList.setSelectIdx("regist", CommandList.getCmdNum("regist") - 2);
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            return -1;
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            CommandList.setSelectIdx("regist", CommandList.getCmdNum("regist") - 1);
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            return -1;
        }
        String cmd = CommandList.run("regist", (regist_mainidx == 0) ? 3 : 2);

        // Only commands whose result ends in "2" trigger an action. The action depends on the
        // index read before the list ran this frame.
        if (cmd.endsWith("2")) {
            if (idx == 0) {
                BaseInput.showText("name", SentenceExtraction.getSentenceByTitle(512, "di_标题输入国名", null), regit_name, 0, 3, 16, 0, false);
            }else if (idx == 1) {
                BaseInput.showText("flag", SentenceExtraction.getSentenceByTitle(2169, "di_输入国号", null), regit_flag, 0, 0, 1, 0, false);
            }else if (idx == 2) {
                FiefManager.initComListChoose(2, 1);
                createStatus = 3;
            }else if (idx == 3) {
                BaseInput.showText("annoice", SentenceExtraction.getSentenceByTitle(513, "di_标题建国宣言", null), regit_annoice, 0, 0, 25, 0, false);
            } else if (idx == 4) {

                // Validation order decides which single tip is shown. The checks are: empty name,
                // empty flag, a name shorter than 3 characters, no city chosen, and a city whose
                // type is above 3.
                if (regit_name.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(514, "di_提示国名为空", null));
                } else if (regit_flag.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(515, "di_提示国号为空", null));
                } else if(regit_name.length()<3) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2266, "di_国名长度", null));
                }else if (regit_cityid < 0) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(516, "di_提示选择县城", null));
                } else if (valneRen.data.City.getType(regit_cityid) > 3) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(516, "di_提示选择县城", null));
                } else {
                    regist_step = 0;
                    createStatus = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(517, "di_提示建国时间", null), 0);
                }

            } else if (idx == 5) {
                // The command group is destroyed before leaving, so the next initCreateRegist
                // builds it fresh.
                CommandList.destroy("regist", true);
                return 0;
            }
        }
        return -1;
    }

	public static void drawCreateRegist(){
		UIHandler.drawComSecondUI((short) 2866);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		CommandList.draw("regist", regist_mainidx == 0, true);
		
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;
		
		// 标题宽度以最长的标题为准
		int titleW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言", null));
		int cmdW = Command.getCmdWidth("regist_name");
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(518, "di_国名", null), x, y, 0, 0xCCCCCC);
		// Every value starts at the width of the longest title, so all values line up in one
		// column.
		int valueX = x + titleW + 5;
		UtilAPI.drawString(regit_name, valueX, y, 0, 0xFF0000);
		y += regist_lineH;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(519, "di_国号", null), x, y, 0, 0xCCCCCC);
		UtilAPI.drawString(regit_flag, valueX, y, 0, 0xFF0000);
		y += regist_lineH;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(329, "di_国都", null), x, y, 0, 0xCCCCCC);
		UtilAPI.drawButton(x + titleW, y + (regist_lineH - UtilAPI.getButtonHeight(11)) / 2, 11, cmdW, "", false);
		UtilAPI.drawString(regit_city, valueX, y, 0, 0xFF0000);
		y += regist_lineH;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言", null), x, y, 0, 0xCCCCCC);
		UtilAPI.drawStringInLine(regit_annoice, valueX, y, Command.getCmdWidth("regist_annoice") - 10, 0xFF0000);
		y += regist_lineH;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(520, "di_建国资金", null), x, y, 0, 0xCCCCCC);
		y += regist_lineH;
		
		UtilAPI.drawButton(x, y, 10, BOX_W - 10, "", false);
		y += 5;
		
		// The remark text is drawn shifted up by the panel's scroll offset, entry 5 of its
		// position info, and clipped to BOX_W by BOX_H.
		short offset = InfoPanel.getPosInfo("regist")[5];
		BasePaint.setColor(0x32C859);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(521, "di_建国备注", null), x, y - offset, x, y,
				BOX_W, BOX_H);
	}
	
	public static void initPrepare(){
		PrepareStatus = 0;
		
		initCreatePrepare();
	}
	public static int runPrepare(){
		
		// Dispatches on PrepareStatus: 0 overview, 1 member list, 2 kick confirmation tip, 3
		// tools, 4 apply decision menu, 5 capital city view. Only state 0 can return something
		// other than -1, by passing on runCreatePrepare's result, so the caller leaves this screen
		// only from the overview.
		switch (PrepareStatus) {
		case 0:
			return runCreatePrepare();
		case 1:
			
			if (runPrepareMember() == 0) {
				PrepareStatus = 0;
			}
			break;
		case 2:
			
			// Result 0 confirms the kick and 1 cancels it. Both go back to the member list, and
			// any other value keeps the tip open.
			int ret = UtilAPI.runComTip();
			
			if(ret == 0){
				// Sends -1 along with the member name at the list's selected index and the current
				// page, so prepareMem_name must still hold the list that was shown.
				reqCountryCreateMemCtrl(-1, prepareMem_name[ItemList.getSelectIdx("prepareMem")], prepareMem_page);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(522, "di_联网剔除成员", null));
				PrepareStatus = 1;
			}else if(ret == 1){
				PrepareStatus = 1;
			}
			break;
		case 3:
			
			if (runPrepareTool() == 0) {
				PrepareStatus = 0;
			}
			break;
		case 4:
			// Agree, reject and return all give 0, so every choice goes back to the member list
			// rather than the overview.
			if (runPrepareApply() == 0) {
				
				PrepareStatus = 1;
			}
			break;
		case 5:
			
			// A nonzero city request result drops back to the overview without running the city
			// view this frame.
			if(CityManager.getReqCityResult() != 0){
				PrepareStatus = 0;
				return -1;
			}
			
			if(CityManager.runCity() == 0){
				PrepareStatus = 0;
			}
			break;
		default:
			break;
		}
		
		return -1;
	}
	public static void drawPrepare(){
		switch (PrepareStatus) {
		case 0:
			drawCreatePrepare();
			break;
		case 1:
			drawPrepareMember();
			break;
		case 2:
			UtilAPI.drawComTip();
			break;
		case 3:
			drawPrepareTool();
			break;
		case 4:
			drawPrepareApply();
			break;
		case 5:
			CityManager.drawCity();
			break;

		default:
			break;
		}
	}
	public static void destroyPrepare(){
		CommandList.destroy("prepare", true);
		CommandList.destroy("prepareMem", true);
		CommandList.destroy("preparetool", true);
		
		ItemList.destroy("prepareMem");
		ItemList.destroy("preparetool");
		
		LablePanel.destory("preparetool");
	}
	
	public static void initCreatePrepare(){
		String cmd1 = "prepare_city";
		String cmd2 = "prepare_mana";
		String cmd3 = "prepare_apply";
		String cmd4 = "prepare_tool";
		String cmd5 = "prepare_join";
		String cmd6 = "prepare_return";
		String cmd7 = "prepare_quit";
		
		// The box below the fixed rows gets whatever content height remains after margins, the 150
		// and 60 blocks and one button row. On short screens this can go negative, which
		// drawCreatePrepare checks for.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - 3 - 150 - 60 - BH;
		
		// BOX_W is set again here from BW, replacing the value from its static initializer.
		BOX_W = UtilAPI.ComSecondUI_W - 15 - BW;
		
		CommandList.destroy("prepare", true);
		
		// 新建命令
		Command.newCmd(cmd1, 8, 2545, 2545, "查看", BW);
		Command.newCmd(cmd2, 8, 2823, 2823, "管理", BW);
		Command.newCmd(cmd3, 8, 2898, 2898, "审核", BW);
		Command.newCmd(cmd4, 8, 2545, 2545, "查看", BW);
		Command.newCmd(cmd5, 8, 3274, 3274, "参与建国", BW2);
		Command.newCmd(cmd7, 8, 3676, 3676, "退出建国", BW2);
		Command.newCmd(cmd6, 8, 2547, 2547, "返回", BW);
		
		// Commands are added only when the group is newly created. If "prepare" already exists, a
		// change in king or membership will not update its buttons until it is destroyed, which
		// the line above does.
		if ( CommandList.newCmdGroup( "prepare" ) == 0 ){
			int cmdX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
			int cmdY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + 25 + 1;
			
			CommandList.addGroupCmd("prepare", cmd1, cmdX, cmdY); 
			
			// 如果自己是国王
			if (newCountryKingName != null && newCountryKingName.equals(Role.getName())) {
				CommandList.addGroupCmd("prepare", cmd2, cmdX, cmdY + 25 + 1 + 25 + 1 + 25 + 1);
				CommandList.addGroupCmd("prepare", cmd3, cmdX, cmdY + 25 + 1 + 25 + 1 + 25 + 1 + 25 + 1);
				CommandList.addGroupCmd("prepare", cmd4, cmdX, cmdY + 25 + 1 + 25 + 1 + 25 + 1 + 25 + 1 + 25 + 1);
			}
			
			// A non-king sees quit if already taking part (newCountryIsSelf) and join otherwise.
			// Nothing is added here when newCountryKingName is null.
			if (newCountryKingName != null && !newCountryKingName.equals(Role.getName())) {
				if (newCountryIsSelf) {
					CommandList.addGroupCmd("prepare", cmd7, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				} else {
					CommandList.addGroupCmd("prepare", cmd5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				}
			}
			CommandList.addGroupCmd("prepare", cmd6, cmdX, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		// Selects join by name. For the king, and for members shown quit, that command is not in
		// the group.
		CommandList.setSelectIdx("prepare", cmd5);
	}
	public static int runCreatePrepare(){
		
		String cmdTable[] = {"prepare_city", "prepare_mana", "prepare_apply", "prepare_tool", "prepare_join", "prepare_return", "prepare_quit"};
		
		// This key jumps the selection to the last command in the group. That is always return,
		// since return is added last.
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("prepare", CommandList.getCmdNum("prepare") - 1);
			BaseInput.clearState();
		}
		
		String cmd = CommandList.run("prepare", 3);
		
		// Only results ending in "2" are handled. The suffix is stripped so the rest can be
		// matched against cmdTable.
		if(cmd.endsWith("2")){
			cmd = cmd.substring(0, cmd.length() - 1);
			
			if (cmd.equals(cmdTable[0])) {
				
				long cityId = newCountrycapitalId;
				
				if (newCountryIsSelf) {
					// 如果是自己
					if (valneRen.data.City.getIdx(cityId) >= 0) {
						// 城市信息已存在
						int ret = valneRen.data.City.isDetailLoaded(cityId);
						if (ret == 0) {
							CityManager.setCurCity(cityId);
							CityManager.init();

							PageMain.setStatus(10);
						} else if (ret == 1) {
							CityManager.setReqCityInfoType(0);
							CityManager.reqCityInfo(0, cityId, null);
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188,"di_联网城池数据", null));
						}
					} else {
						// When the city is not cached, or the player is not taking part, it is
						// fetched and shown in state 5.
						CityManager.setReqCityInfoType(1);
						CityManager.reqCityInfo(1, cityId, null);
						
						CityManager.setReqCityInfoExport((byte) 1);
						PrepareStatus = 5;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188,"di_联网城池数据", null));
					}
				} else {
					CityManager.setReqCityInfoType(1);
					CityManager.reqCityInfo(1, cityId, null);
					
					CityManager.setReqCityInfoExport((byte) 1);
					PrepareStatus = 5;
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188,"di_联网城池数据", null));
				}
			} else if(cmd.equals(cmdTable[1])){
				isReqPrepare = true;
				
				reqCountryCreateRoleList(newCountryId, null, 1);
				
				PrepareStatus = 1;
				// Manage always opens the member list at index 0, and apply opens it at index 1.
				prepareMem_mainidx = 0;
				initPrepareMember(prepareMem_mainidx);
				
			} else if(cmd.equals(cmdTable[2])){
				
				reqCountryCreateApplyRoleList(1);
				isReqPrepare = true;
				
				PrepareStatus = 1;
				initPrepareMember(1);
			} else if(cmd.equals(cmdTable[3])){
				PrepareStatus = 3;
				initPrepareTool();
			} else if (cmd.equals(cmdTable[4])) { 
				
				reqChooseCountry(newCountryId);
				
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(523, "di_提示参与建国", null));
				// Returning 0 after join or quit hands control back while the connection tip for
				// the request is shown.
				return 0;
			} else if(cmd.equals(cmdTable[5])){
				
				CommandList.destroy("prepare", true);
				return 0;
			}else if(cmd.equals(cmdTable[6])){
				
				reqCountryCreateCancel();
				
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(524, "di_提示退出建国", null));
				return 0;
			}
		}
		
		return -1;
	}
	public static void drawCreatePrepare(){
		
		UIHandler.drawComSecondUI((short) 2879);

		CommandList.draw("prepare", true, true);
		
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		
		String names[] = { SentenceExtraction.getSentenceByTitle(518,"di_国名", null),
				SentenceExtraction.getSentenceByTitle(329, "di_国都", null),
				SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", null),SentenceExtraction.getSentenceByTitle(499, "di_建国者", null),
				SentenceExtraction.getSentenceByTitle(525, "di_参与人数", null),SentenceExtraction.getSentenceByTitle(526, "di_申请人数", null) };
		String infos[] = { newCountryName,
				newCountrycapitalName + "(" + newCountrycapitalCoorX + "," + newCountrycapitalCoorY + ")",
				UtilAPI.secondToClockType(getNewCreateRemaindTime()/1000),
				newCountryKingName,
				newCountryRoleNum + "", 
				newCountryApplyNum + "" };
		
		// Each label and value pair fills one row 25 high plus a 1 pixel gap. The value starts
		// right after the label's own width.
		for (int i = 0; i < names.length; i++) {
			UtilAPI.drawBox(5, x, y, BOX_W, 25);
			UtilAPI.drawString(names[i], x + 5, y + (25 - FontH) / 2, 0, 0x5FD6D6);
			UtilAPI.drawString(infos[i], x + 5 + BasePaint.getStringWidth(names[i]), (25 - FontH) / 2 + y, 0, 0xCCCCCC);
			y += 25 + 1;
		}
		
		UtilAPI.drawBox(5, x, y, BOX_W, 60);
		// Each newCountryItems row is shown as [1]/[0]. The array needs at least four rows of two
		// entries.
		String rypan = SentenceExtraction.getSentenceByTitle(527, "di_玉玺", null) + newCountryItems[0][1] + "/"	+ newCountryItems[0][0];
		UtilAPI.drawString(rypan, x + 5, (20 - FontH) / 2 + y, 0, 0x5FD6D6);
		String xufu = SentenceExtraction.getSentenceByTitle(528, "di_虎符", null) + newCountryItems[1][1]+"/"+newCountryItems[1][0];
		UtilAPI.drawString(xufu, x + BOX_W / 2, (20-FontH)/2+y, 0, 0x5FD6D6);
		String yinzhang = SentenceExtraction.getSentenceByTitle(529, "di_印绶", null) + newCountryItems[2][1]+"/"+newCountryItems[2][0];
		UtilAPI.drawString(yinzhang, x + 5, y + 20 + (20 - FontH) / 2, 0, 0x5FD6D6);
		String lingpai = SentenceExtraction.getSentenceByTitle(530, "di_令牌", null) + newCountryItems[3][1]+"/"+newCountryItems[3][0];
		UtilAPI.drawString(lingpai, x + 5, y + 40 + (20 - FontH) / 2, 0, 0x5FD6D6);
		
		y += 60 + 1;
		
		// A negative BOX_H, left over after the fixed rows, skips the declaration box entirely.
		if (BOX_H >= 0) {
			UtilAPI.drawBox(5, x, y, UtilAPI.ComSecondUI_W - 5 * 2, BOX_H);
		}
		// When there is room for one line, the text is cut to that line. From two lines of height
		// up, it wraps inside the box. Below FontH, only the empty box is drawn.
		if (BOX_H >= FontH && BOX_H < FontH * 2) {
			UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言",null) + newCountryEnnounce ,x+5,
					y + (BOX_H-FontH)/2,UtilAPI.ComSecondUI_W - 5 * 4,0x32C859);
		}
		else if (BOX_H >= FontH * 2) {
			BasePaint.setColor(0x32C859);
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言",null) + newCountryEnnounce, x + 5, y, x + 5, y,
					UtilAPI.ComSecondUI_W - 5 * 4, BOX_H - 6);
		}
		
	}
	
	public static void initPrepareApply(){
		String cmds[] = {"prepareapply_agree", "prepareapply_rejust", "prepareapply_return"};
		String labels[] = {"同意", "拒绝", "返回"};
		short normalIcons[] = {3494, 3493, 2938};
		short selectIcons[] = {3494, 3493, 2938};
		
		CommandList.destroy("prepareapply", true);
		
		for (int i = 0; i < 3; i++) {
			Command.newCmd(cmds[i], 7, normalIcons[i], selectIcons[i], labels[i], BW);
		}
		
		int listH = UtilAPI.getButtonHeight(7) * 3 + 10;
		// The list is centred using width BW2, while its commands are created with width BW.
		if (CommandList.newCmdList("prepareapply", (SCREEN_W - BW2) / 2, (SCREEN_H - listH) / 2, BW2, listH) == 0) {
			for (int i = 0; i < 3; i++) {
				CommandList.addCmd("prepareapply", cmds[i]);
			}
		}
	}
	public static int runPrepareApply(){
		if (CommandList.run("prepareapply", 3).endsWith("2")) {
			byte selectIdx = CommandList.getSelectIdx("prepareapply");
			// selectIdx follows the order of cmds: 0 agree, 1 reject, 2 return.
			if (selectIdx == 0) {
				// 同意
				reqCountryCreateApplyCtrl(0, -1L, prepareMem_name[ItemList.getSelectIdx("prepareMem")], prepareMem_page);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(531, "di_联网同意参与", null));
				return 0;
			}
			if (selectIdx == 1) {
				// 拒绝
				reqCountryCreateApplyCtrl(1, -1L, prepareMem_name[ItemList.getSelectIdx("prepareMem")], prepareMem_page);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(532, "di_联网拒绝参与", null));
				return 0;
			}
			if (selectIdx == 2) {
				CommandList.destroy("prepareapply", true);
				return 0;
			}
		}
		return -1;
	}
	public static void drawPrepareApply(){
		UtilAPI.drawBox(4, CommandList.getPosInfo("prepareapply")[0] - 5, CommandList.getPosInfo("prepareapply")[1] - 5,
				CommandList.getPosInfo("prepareapply")[2] + 10, CommandList.getPosInfo("prepareapply")[3] + 10);
		CommandList.draw("prepareapply", true, false);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////

	// 参与人等级
	static byte[] createCountryRoleList_roleLevels;
	// 分页数据
	static short[] createCountryRoleList_PageInfo;

	// 申请人等级
	static byte[] createCountryApplyRoleList_roleLevels;
	/** 是否联网*/
	public static boolean isReqPrepare = false;
	public static void initPrepareMemData(){
		// Type 0 points the shared fields at the participant list and type 1 at the applicant
		// list. Any other type leaves them unchanged.
		if (prepareMemType == 0) {
			prepareMem_name = createCountryRoleList_roleNames;
			prepareMem_level = createCountryRoleList_roleLevels;
			if(createCountryRoleList_PageInfo != null){
				// PageInfo[1] is the current page and [0] is the maximum. When there is no page
				// info, both are 0.
				prepareMem_page = createCountryRoleList_PageInfo[1];
				prepareMem_max  = createCountryRoleList_PageInfo[0];
			}else{
				prepareMem_page = 0;
				prepareMem_max  = 0;
			}
		} else if (prepareMemType == 1) {
			prepareMem_name = CountryManager.createCountryApplyRoleList_roleNames; 
			prepareMem_level = createCountryApplyRoleList_roleLevels;
			if(CountryManager.createCountryApplyRoleList_PageInfo != null){
				prepareMem_page = createCountryApplyRoleList_PageInfo[1];
				prepareMem_max = CountryManager.createCountryApplyRoleList_PageInfo[0];
			}else{
				prepareMem_page = 0;
				prepareMem_max = 0;
			}
		}
	
	}

	public static byte prepareMemType; // 0:成员 1:申请

	public static void initPrepareMember(int memtype) {
		prepareMemType = (byte) memtype;
		
		initPrepareMemData();
		
		String names[] = { 
				"prepareMem_up", "prepareMem_page", "prepareMem_down",
				"prepareMem_return" };

		int x, y, gap, itemidx, itemHeight;

		// 命令
		CommandList.destroy("prepareMem", true);
		int id0 = 2612;// 上一页
		int id1 = -1;
		int id2 = 2617;// 下一页
		int id3 = 2547; // 返回
		Command.newCmd(names[0], 8, id0, id0, "上一页", BW);
		Command.newCmd(names[1], 8, id1, id1, "0/0", BW);
		Command.newCmd(names[2], 8, id2, id2, "下一页", BW);
		Command.newCmd(names[3], 8, id3, id3, "", BW);

		if (CommandList.newCmdGroup("prepareMem") == 0) {
			y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			x = UtilAPI.ComSecondUI_X + 5;
			// The spare width is split into three gaps between four buttons; e.g. width 240, BW
			// 50, gives (240 - 200 - 10) / 3 = 10.
			gap = (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3;
			CommandList.addGroupCmd("prepareMem", names[0], x, y);
			CommandList.addGroupCmd("prepareMem", names[1], x + BW
					+ gap, y);
			CommandList.addGroupCmd("prepareMem", names[2], x
					+ (BW + gap) * 2, y);
			CommandList.addGroupCmd("prepareMem", names[3], x
					+ (BW + gap) * 3, y);
		}
		
		ItemList.destroy("prepareMem");
		short prepareRects[] = new short[4];
		prepareRects[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		prepareRects[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5);
		prepareRects[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		prepareRects[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH);
		// Items are only added when the group was newly created; the list gets one row per name
		// with height FontH + 6.
		if (ItemList.newItemList("prepareMem", prepareRects) == 0 && prepareMem_name != null) {
			itemHeight = FontH + 6;
			for (itemidx = 0; itemidx < prepareMem_name.length; itemidx++) {
				ItemList.addItem("prepareMem", itemHeight);
			}
		}
	}
	
	public static int runPrepareMember() {
		int ret = -1;

		int action = UtilAPI.runButtonSelect();
		if (action == 0) {
			if (prepareMem_mainidx == 1) {

				// Pressing key code 1 while the first button is selected moves focus back up from
				// the button row to the list.
				byte cmdidx = CommandList.getSelectIdx("prepareMem");
				if ((BaseInput.isSingleKeyPressed(1) || BaseInput
						.isSteadyKeyPressed(1)) && cmdidx == 0) {
					prepareMem_mainidx = 0;
					BaseInput.clearState();
				}
			}

			// Key code 262144 jumps straight to the last button (return), so a single press can
			// leave the screen.
			if (BaseInput.isSingleKeyPressed(262144)) {
				prepareMem_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("prepareMem", CommandList .getCmdNum("prepareMem") - 1);
				BaseInput.clearState();
				return -1;
			}

			// 按钮
			String state = CommandList.run("prepareMem",
					prepareMem_mainidx == 1 ? 3 : 2);
			// CommandList.run returns a state string whose last character carries the event: "2"
			// means the focused button was activated (treated like a confirm), "1" means the
			// pointer landed on the button row, so focus moves there.
			if (state.endsWith("2")) {
				action = 2;
			} else if (state.endsWith("1")) {
				prepareMem_mainidx = 1;
			}

			int idx = ItemList.runItemList("prepareMem",
					prepareMem_mainidx == 0 ? 3 : 2);

			// With an empty list the focus cannot stay on the items, so it jumps to the buttons;
			// otherwise the player would be stuck with nothing selectable.
			if (ItemList.getItemNum("prepareMem") <= 0
					&& prepareMem_mainidx == 0) {
				prepareMem_mainidx = 1;
			} else if (idx == ItemList.getItemNum("prepareMem")
					&& prepareMem_mainidx == 0) {
				prepareMem_mainidx = 1;
				BaseInput.clearState();
			} else if (idx <= -100) {
				prepareMem_mainidx = 0;
			} else if (idx >= 10000) {
				prepareMem_mainidx = 0;
				action = 2;
			}
		}

		if (action == 2) {
			switch (prepareMem_mainidx) {
			case 0:
				int itemidx = ItemList.getSelectIdx("prepareMem");
				if (prepareMemType == 0) {
					PrepareStatus = 2;
					// itemidx comes from the list selection and is only valid while
					// prepareMem_name still holds the current page; the list is filled from that
					// same array in initPrepareMember.
					String paramter[][] = { { "君主名", prepareMem_name[itemidx] } };
					String content = SentenceExtraction.getSentenceByTitle(533, "re_提示确定剔除", paramter);
					UtilAPI.initComBigTip(content, 0);
				} else if (prepareMemType == 1) {
					if (prepareMem_name != null && prepareMem_name.length > 0){
						initPrepareApply();
						PrepareStatus = 4;
					}	
				}
				break;
			case 1:
				byte cmdidx = CommandList.getSelectIdx("prepareMem");
				switch (cmdidx) {
				case 0:
					// isReqPrepare blocks a second page request until the pending one clears it,
					// and the list is emptied so old names are not shown under the new page
					// number.
					if (prepareMem_page > 1 && isReqPrepare == false) {
						isReqPrepare = true;
						ItemList.delAllItem("prepareMem");
						if(prepareMemType == 0)
							reqCountryCreateRoleList(newCountryId, null, prepareMem_page -1 );
						else if(prepareMemType == 1)
							reqCountryCreateApplyRoleList((int) (prepareMem_page -1));
					}
					break;
				case 1:
					break;
				case 2:
					if (prepareMem_page < prepareMem_max && isReqPrepare == false) {
						isReqPrepare = true;
						ItemList.delAllItem("prepareMem");
						if(prepareMemType == 0)
							reqCountryCreateRoleList(newCountryId, null, prepareMem_page + 1);
						else if(prepareMemType == 1)
							reqCountryCreateApplyRoleList((int) (prepareMem_page + 1));
					}
					break;
				case 3:
					CommandList.destroy("prepareMem", true);
					ItemList.destroy("prepareMem");
					return 0;
				}
				break;
			}
		}
		return ret;
	}
	
	
	public static void drawPrepareMember() {
		if (prepareMemType == 0)
			UIHandler.drawComSecondUI((short) 3291);
		else if (prepareMemType == 1)
			UIHandler.drawComSecondUI((short) 2829);

		Command.resetDec("prepareMem_page", prepareMem_page + "/" + prepareMem_max);
		CommandList.draw("prepareMem", prepareMem_mainidx == 1, false);

		int idx, selectIdx;
		short x, y, w, h;

		x = ItemList.getPosInfo("prepareMem")[0];
		y = ItemList.getPosInfo("prepareMem")[1];
		w = ItemList.getPosInfo("prepareMem")[2];
		h = ItemList.getPosInfo("prepareMem")[3];

		if (ItemList.getItemNum("prepareMem") > 0 && isReqPrepare == false) {
			ItemList.drawScroll("prepareMem", x + w, y, h);
			// 每项高度
			int scroll_h = ItemList.getPosInfo("prepareMem")[5] / ItemList.getItemNum("prepareMem") - 3;
			// 起始项在滚动列表中的Y坐标
			short startItem_y = (short) ItemList.getPosInfo("prepareMem")[4];

			int[] preClip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (idx = 0; idx < ItemList.getItemNum("prepareMem"); idx++) {
				int pos = ItemList.getItemPos("prepareMem", idx);
				// Rows entirely above or below the visible window are skipped; the clip set just
				// before also trims rows that are partly visible.
				if (pos + scroll_h - startItem_y <= 0 || pos - startItem_y > h)
					continue;

				if (ItemList.getSelectIdx("prepareMem") == idx && prepareMem_mainidx == 0) {
					selectIdx = 1;
				} else {
					selectIdx = 0;
				}

				UtilAPI.drawBox(5, x, y + pos - startItem_y, w, scroll_h);
				// 绘制文字
				String str = "";
				str += idx + 1;
				str += ".";
				str += prepareMem_name[idx];
				// 参数 等级
				String param[][] = { { "等级", "" + prepareMem_level[idx] } };
				str += "(";
				str += SentenceExtraction.getSentenceByTitle(32, "res_将领等级", param);
				str += ")";

				int textcolor = 0x339999;
				if (selectIdx == 1)
					textcolor = 0xCCCCCC;

				UtilAPI.drawString(str, x + 5, y + pos - startItem_y + 3, 0, textcolor);

				if ( selectIdx == 1) {
					UtilAPI.drawBox(3, x - 2, y + pos - startItem_y -3, w +4, scroll_h + 6);
				}
			}
			
			// The previous clip is restored so later drawing is not limited to the list area.
			BasePaint.setClip(preClip[0], preClip[1], preClip[2], preClip[3]);
		
			UtilAPI.drawButton(x, y + h, 10, w, "", false); 
		} else {
			String content = "";
			UtilAPI.drawBox(5, x, y, w, h);
			if (prepareMemType == 0) {
				// While a request is pending the empty area shows a loading-style message rather
				// than the "no entries" message.
				if (isReqPrepare) {
					content = SentenceExtraction.getSentenceByTitle(534, "di_建国成员", null);
				} else {
					content = SentenceExtraction.getSentenceByTitle(535, "di_没建成员", null);
				}
				UtilAPI.drawStokeText(content, x + 5, y + 10, 0x7EF8C3, 0, 0);
			} else if (prepareMemType == 1) {
				if (isReqPrepare) {
					content = SentenceExtraction.getSentenceByTitle(536, "di_申请列表", null);
				} else {
					content = SentenceExtraction.getSentenceByTitle(537, "di_没建申请", null);
				}
				UtilAPI.drawStokeText(content, x + 5, y + 10, 0x7EF8C3, 0, 0);
			}
		}
	}

	public static void initPrepareTool() {
		int table_title_h = BaseRes.getResHeight(1876, 0);

		SecondContPos = new short[4];

		SecondContPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		SecondContPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + table_title_h + 5);
		SecondContPos[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		SecondContPos[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H - table_title_h - 10);

		// BOX1_H is the content height left after the button row and a 5 pixel margin.
		BOX1_H = SecondContPos[3] - BH - 5;
		String cmdname[] = { "preparetool_up", "preparetool_page","preparetool_down", "preparetool_return" };
		short labghtitles[][] = { { 3783, 3782 }, { 3784, 3780 }, { 3785, 3781 } };

		LablePanel.destory("preparetool");
		short labpanelRect[] = new short[4];
		labpanelRect[0] = (short) UtilAPI.ComSecondUI_X;
		labpanelRect[1] = (short) UtilAPI.ComSecondUI_CONTENT_Y;
		labpanelRect[2] = (short) UtilAPI.ComSecondUI_W;
		labpanelRect[3] = (short) UtilAPI.ComSecondUI_CONTENT_H;
		LablePanel.newLablePanel("preparetool", labpanelRect);
		for (int i = 0; i < 3; i++)
			LablePanel.addTab("preparetool", labghtitles[i], null);

		// 新建一个命令组
		int id0, id1, id2, id3;
		CommandList.destroy("preparetool", true);

		id0 = 2612;// 上一页
		id1 = -1;
		id2 = 2617;// 下一页
		id3 = 2547; // 返回
		Command.newCmd(cmdname[0], 8, id0, id0, "上一页", BW);
		Command.newCmd(cmdname[1], 8, id1, id1, "0/0", BW);
		Command.newCmd(cmdname[2], 8, id2, id2, "下一页", BW);
		Command.newCmd(cmdname[3], 8, id3, id3, "", BW);

		if (CommandList.newCmdGroup("preparetool") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			int x = UtilAPI.ComSecondUI_X + 5;
			
			int gap = (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3;
			
			CommandList.addGroupCmd("preparetool", cmdname[0], x, y);
			CommandList.addGroupCmd("preparetool", cmdname[1], x+ BW+ gap, y);
			CommandList.addGroupCmd("preparetool", cmdname[2],x + (BW + gap) * 2, y);
			CommandList.addGroupCmd("preparetool", cmdname[3],x + (BW + gap) * 3, y);
			
		}
		
		resetPrepareToolItem();
		
		prepareTool_mainidx = 0;
		// -1 means no tab has been handled yet, so the first pass through runPrepareTool sees a
		// tab change and loads that tab's data.
		prepareTool_labelidx = -1;
	}
	
	public static void resetPrepareToolItem() {
		// 初始化 list对象.
		ItemList.destroy("preparetool");

		short[] rects = new short[4];

		int itemheight = 3 + FontH;
		rects[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		// The list starts one row below the content top, leaving room for a header row of the same
		// height.
		rects[1] = (short) (SecondContPos[1] + itemheight);
		rects[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		rects[3] = (short) (SecondContPos[3] - itemheight -5 - BH);

		ItemList.newItemList("preparetool", rects);

		// No tab has been chosen yet, so the list stays empty.
		if(prepareTool_labelidx < 0)
			return;

		// createCountryOwnItemRoleList_roleNames holds one name array per tab; a null entry means
		// that tab has not been loaded.
		if(createCountryOwnItemRoleList_roleNames != null && createCountryOwnItemRoleList_roleNames[prepareTool_labelidx] != null) {
			int itemlen = createCountryOwnItemRoleList_roleNames[prepareTool_labelidx].length;
			int itemidx=0;
			while (itemidx < itemlen) {
				ItemList.addItem("preparetool", itemheight);
				itemidx++;
			}
		}
	}

	public static int runPrepareTool() {
		int action;
		boolean isonCmd = false;
		int idx = -1;

		action = UtilAPI.runButtonSelect();
		if (action == 0) {
			byte focusidx = prepareTool_labelidx;
			LablePanel.run("preparetool", 3);
			byte labidx = (byte) LablePanel.getSelectIdx("preparetool");
			
			prepareTool_labelidx =  labidx;
			
			// Input for the list and buttons is only handled when the tab did not change this
			// frame; a tab change reloads the data instead.
			if ( focusidx == labidx) {

				if (prepareTool_mainidx == 1) {
					byte cmdidx = CommandList.getSelectIdx("preparetool");
					if (cmdidx == 0&& ( BaseInput.isSingleKeyPressed(1) 
							|| BaseInput.isSteadyKeyPressed(1))) {
						prepareTool_mainidx = 0;
						BaseInput.clearState();
					}
				}

				if (BaseInput.isSingleKeyPressed(262144)) {
					prepareTool_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("preparetool",	CommandList.getCmdNum("preparetool") - 1);
					BaseInput.clearState();
					return -1;
				}

				int cmdkey;
				if (prepareTool_mainidx == 1) {
					cmdkey = 3;
				} else {
					cmdkey = 2;
				}

				// 按钮
				String state = CommandList.run("preparetool", cmdkey);
				if (state.endsWith("2")) {
					isonCmd = true;
					BaseInput.clearState();
				} else if (state.endsWith("1")) {
					prepareTool_mainidx = 1;
					BaseInput.clearState();
					return -1;
				}

				int itemkey;
				if (prepareTool_mainidx == 0) {
					itemkey = 3;
				}else {
					itemkey = 2;
				}
				idx = ItemList.runItemList("preparetool",itemkey);
				
				if (ItemList.getItemNum("preparetool") <= 0
						&& prepareTool_mainidx == 0) {
					return -1;
				} 

				if (idx == ItemList.getItemNum("preparetool")&& prepareTool_mainidx == 0) {
					prepareTool_mainidx = 1;
					BaseInput.clearState();
				} else if (idx <= -100) {
					prepareTool_mainidx = 0;
				} else if (idx >= 10000) {
					prepareTool_mainidx = 0;
				}
				
			} else {
				// 重置数据列表
				if (createCountryOwnItemRoleList_roleNames != null && createCountryOwnItemRoleList_roleNames[labidx] != null) {
					resetPrepareToolItem();
					isReqPrepareTool = false;
				} else {
					int pageidx = 1;
					// A tab that was never loaded starts at page 1; otherwise the page it was last
					// on is requested again.
					if(createCountryOwnItemRoleList_PageInfo != null && createCountryOwnItemRoleList_PageInfo[labidx] != null)
						pageidx = createCountryOwnItemRoleList_PageInfo[labidx][1];

					reqCountryCreateOwnItemRoleList((short) pageidx,labidx);
					isReqPrepareTool = true;
					ItemList.delAllItem("preparetool");
				}
			}
		}

		if (action == 2 || isonCmd == true) {

			if (prepareTool_mainidx == 1) {
				// 看看点击的是什么按钮
				byte cmdidx = CommandList.getSelectIdx("preparetool");
				switch (cmdidx) {
				case 0:
					if(createCountryOwnItemRoleList_PageInfo != null) {
						// Each PageInfo row holds the page count at index 0 and the current page
						// at index 1.
						int curPage = createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][1];
						if (curPage > 1) {
							reqCountryCreateOwnItemRoleList((short) (curPage - 1), prepareTool_labelidx);
							isReqPrepareTool = true;
							ItemList.delAllItem("preparetool");
						}
					}
					break;
				case 1:
					break;
				case 2:
					if(createCountryOwnItemRoleList_PageInfo != null) {
						int curPage = createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][1];
						if (curPage < createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][0]) {
							reqCountryCreateOwnItemRoleList((short) (curPage + 1), prepareTool_labelidx);
							isReqPrepareTool = true;
							ItemList.delAllItem("preparetool");
						}
					}
					break;

				// Leaving the screen drops the cached per-tab names and page info, so the next
				// visit requests them again.
				case 3:
					CommandList.destroy("preparetool", true);
					LablePanel.destory("preparetool");
					ItemList.destroy("preparetool");
					createCountryOwnItemRoleList_roleNames = null;
					createCountryOwnItemRoleList_PageInfo = null;
					return 0;
				}
			}

		}
		return -1;
	}

	public static void drawPrepareTool() {
		
        UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);

		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3773, false);

		LablePanel.draw("preparetool");
		if (prepareTool_labelidx >= 0 && createCountryOwnItemRoleList_PageInfo != null
				&& createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx] != null) {
			Command.resetDec("preparetool_page", createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][1] + "/"
					+ createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][0]);
		}
		CommandList.draw("preparetool", prepareTool_mainidx == 1, true);

		String[][] temp = null;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(538, "di_道具总量", temp),
				SecondContPos[0], SecondContPos[1], 0, 0xf9ff37);

		int list_x = ItemList.getPosInfo("preparetool")[0];
		int list_y = ItemList.getPosInfo("preparetool")[1];
		int list_w = ItemList.getPosInfo("preparetool")[2];
		int list_h = ItemList.getPosInfo("preparetool")[3];
		if (ItemList.getItemNum("preparetool") > 0 && !isReqPrepareTool) {
			ItemList.drawScroll("preparetool", list_x + list_w, list_y, list_h);
			// Item height is the total content height split evenly, minus a 3 pixel gap.
			int itemh = ItemList.getPosInfo("preparetool")[5] / ItemList.getItemNum("preparetool") - 3;
			int viewpos_y = ItemList.getPosInfo("preparetool")[4];
			int _clip[] = BasePaint.getClip();
			BasePaint.setClip(list_x, list_y - 3, list_w, list_h);
			int totalNum = 0;
			for (int i = 0; i < ItemList.getItemNum("preparetool"); i++) {
				int itemPos_y = ItemList.getItemPos("preparetool", i);
				// Skips rows fully above or below the visible window; only visible rows are drawn
				// and counted.
				if (itemPos_y + itemh - viewpos_y > 0 && itemPos_y - viewpos_y <= list_h) {
					boolean isDraw = false;
					if (ItemList.getSelectIdx("preparetool") == i && prepareTool_mainidx == 0) {
						isDraw = true;
					}
					UtilAPI.drawBox(5, list_x, itemPos_y + list_y - viewpos_y, list_w, itemh);
					UtilAPI.drawString((i + 1) + "." + createCountryOwnItemRoleList_roleNames[prepareTool_labelidx][i]
							+ SentenceExtraction.getSentenceByTitle(541, "di_道具数", temp)
							+ createCountryOwnItemRoleList_itemNums[prepareTool_labelidx][i], list_x + 5,
							3 + itemPos_y + list_y - viewpos_y, 0, (isDraw) ? 0xcccccc : 0x339999);
					if (isDraw) {
						UtilAPI.drawBox(3, list_x - 2, list_y + itemPos_y - 3 - viewpos_y, list_w + 4, itemh + 6);
					}
					// The total only sums visible rows, so it can differ from the full list total
					// when scrolled.
					totalNum += createCountryOwnItemRoleList_itemNums[prepareTool_labelidx][i];
				}
			}
			// The clip saved before the list is restored so later drawing is not cut off.
			BasePaint.setClip(_clip[0], _clip[1], _clip[2], _clip[3]);
			int sx = SecondContPos[0] + SecondContPos[2] - UtilAPI.getNumW(1) * 10;
			sx += UtilAPI.drawNum(1, totalNum, -1, sx, SecondContPos[1] + 3, true);
			sx += UtilAPI.drawSign(11, 1, sx, SecondContPos[1] + 3);
			// The total is shown against 10 to the power of the label index plus one, so label 0
			// shows a limit of 10 and label 1 a limit of 100.
			UtilAPI.drawNum(1, (int) BaseMath.pow(10, prepareTool_labelidx + 1), -1, sx, SecondContPos[1] + 3, true);
		    UtilAPI.drawButton(list_x, list_y + list_h, 10, list_w, "", false);
		} else {
			UtilAPI.drawBox(5, list_x, list_y, list_w, list_h);
			int sentenceId;
			String sentenceTitle;
			// While the list is being requested a loading message is shown instead of the
			// empty-list text.
			if (isReqPrepareTool) {
				sentenceId = 539;
				sentenceTitle = "di_道具列表";
			} else {
				sentenceId = 540;
				sentenceTitle = "di_无该道具";
			}
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(sentenceId, sentenceTitle, temp), list_x + 5,
					list_y + 10, 0x7ef8c3, 0, 0);
		}
	}

	static void initAdjust(long min,long max,String illu,String title) {
		adjustMin=min;
		adjustMax=max;
		// The value starts at the maximum, so confirming straight away takes the whole amount.
		adjustValue=adjustMax;
		adjustIllu=illu;
		// A full-width colon is appended to the label.
		adjustTitle=title+"：";
		String[] cmdId= {"inputadjust","adjustmax","adjustsure","adjustreturn"};
		int loadingw=BOX_W*3/4;
		int loadingh=BaseRes.getResHeight(1893, 0)*3;
		// Box sizes are recomputed after loadingw was taken from the previous BOX_W, so the bar
		// width follows the earlier box width.
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX_H=UtilAPI.ComSecondUI_CONTENT_H-10-BH-5;
        int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5-BH;
		int btnxs=UtilAPI.ComSecondUI_X+5;
		int btnxs2=UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW;
		UtilAPI.getStringInRectHeight(adjustIllu,BOX_W-20);
		BOX1_H=loadingh+25+10;
		int y=UtilAPI.ComSecondUI_CONTENT_Y+5+BOX_H-BOX1_H;
		int w1=BasePaint.getStringWidth(adjustTitle);
		CommandList.destroy("adjust", true);
		Command.newCmd(cmdId[0], 11, -1, -1, "", BOX_W/2);
		Command.newCmd(cmdId[1], 8, 2663, 2663, "", BW);
		Command.newCmd(cmdId[2], 8, 2570, 2570, "", BW);
		Command.newCmd(cmdId[3], 8, 2547, 2547, "", BW);
		// Commands are only added the first time the group is created; a nonzero result means it
		// already existed.
		if (CommandList.newCmdGroup("adjust") == 0) {
			CommandList.addGroupCmd("adjust", cmdId[0], w1+(SCREEN_W-(BOX_W/2+w1))/2,
					y + 5 + (25 - UtilAPI.getButtonHeight(11)) / 2);
			CommandList.addGroupCmd("adjust", cmdId[2], btnxs, height);
			CommandList.addGroupCmd("adjust", cmdId[1],(SCREEN_W-BW)/2, height);
			CommandList.addGroupCmd("adjust", cmdId[3], btnxs2, height);
		}
		// Index 1 is the "adjustsure" command, so confirm is selected by default.
		CommandList.setSelectIdx("adjust", 1);
		loadingBtn=new short[4];
		loadingBtn[0]=(short) ((SCREEN_W-loadingw)/2);
		loadingBtn[1]=(short) (y+30);
		loadingBtn[2]=(short) loadingw;
		loadingBtn[3]=(short) loadingh;
	}

	public static void setAdjustValue(long value) {
		adjustValue = value;
		if (adjustValue < adjustMin) {
			adjustValue = adjustMin;
		}
		if (adjustValue > adjustMax) {
			adjustValue = adjustMax;
		}
	}

	static long runAdjust() {
		String str = BaseInput.getText("adjust");
		// Text is only taken when it changed from the shown value and is all digits; an empty
		// field leaves adjustValue untouched.
		if (!str.equals("") && !str.equals(adjustValue + "") && BaseUtil.isDigital(str)) {
			// Cut to 14 digits so the parsed number stays well inside the long range.
			if (str.length() > 14) {
				str = str.substring(0, 14);
			}
			adjust_textVal = str;
			long val = BaseUtil.longValue(str);
			if (val > adjustMax) {
				adjustValue = adjustMax;
			} else if (val < adjustMin) {
				adjustValue = adjustMin;
			} else {
				adjustValue = val;
			}
			// The text buffer is cleared after reading so the same entry is not applied again next
			// frame.
			BaseInput.clearText("adjust");
		}
		if ((BaseInput.isPointerAction(1, UtilAPI.ComSecondUI_X+5, loadingBtn[1], BOX_W, loadingBtn[3])) 
				||(BaseInput.isPointerAction(8, UtilAPI.ComSecondUI_X+5, loadingBtn[1], BOX_W, loadingBtn[3]))) {
			int x = BaseInput.getPointX() - loadingBtn[0];
			// The drag only moves the value when the pointer lies past the position of adjustMin
			// on the bar; left of it the value is kept, never set below the minimum. Example: min
			// 10, max 100, bar 200 wide gives a threshold of 20 pixels.
			if (x > adjustMin *loadingBtn[2] /adjustMax && x < loadingBtn[2]) {
				// Maps bar pixels onto 0..adjustMax. Example: bar 200 wide, max 1000, pointer at
				// x=50 gives 250. The pixel is multiplied before dividing by the width so small
				// maxima keep their resolution.
				adjustValue = x * adjustMax /loadingBtn[2];
			}else if(x>=loadingBtn[2]){
				adjustValue = adjustMax;
			}
		} else {
			if ((BaseInput.isSingleKeyPressed(131072) == true)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("adjust", 1);
				BaseInput.clearState();
			}else if ((BaseInput.isSingleKeyPressed(262144) == true)) {
	         	UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("adjust", CommandList.getCmdNum("adjust")-1);
	            BaseInput.clearState();
	        }else{
			if ((BaseInput.isSingleKeyPressed(4) == true)
					|| BaseInput.isSteadyKeyPressed(4) == true) {
				if(adjustValue>adjustMin){
					adjustValue--;
				}
			}else if ((BaseInput.isSingleKeyPressed(8) == true)
					|| BaseInput.isSteadyKeyPressed(8) == true) {
				if (adjustValue < adjustMax) {
					adjustValue++;
				}
			}
			// Only a command result ending in "2" counts as activation; the select index then
			// chooses the action.
			if (CommandList.run("adjust", 3).endsWith("2")) {
				switch (CommandList.getSelectIdx("adjust")) {
				case 0:
					UIHandler.isDrawAlph = true;
					BaseInput.showText("adjust", SentenceExtraction.getSentenceByTitle(542, "di_标题调整数值", null), adjustValue + "", 0,0, 10, 1, false);
					// -1 tells the caller to keep running this screen; the value comes back later
					// through the input text.
					return -1;
				case 1:
					// Returns the confirmed value, always inside adjustMin..adjustMax.
					return adjustValue;
				case 2:
					adjustValue=adjustMax;
					return -1;
				case 3: 
					CommandList.destroy("adjust", true);
					// -100 means the player backed out; the group is destroyed here so the caller
					// must call initAdjust again before reusing it.
					return -100;
				}
			}}
		}
		return -1;
	}

	static void drawAdjust() {
		UIHandler.drawComSecondUI((short) 2558);
		int lh=BaseRes.getResHeight(1893, 0);
        int lw=BaseRes.getResWidth(1893, 0);
		int x=UtilAPI.ComSecondUI_X+5;
		int y=UtilAPI.ComSecondUI_CONTENT_Y+5;
		int fw=100;
		if(adjustMax>0){
			// Percentage fill of the bar, capped at 100; with a max of 0 the bar is drawn full
			// instead of dividing by zero.
			int value=(int)(100*adjustValue/adjustMax);
			fw=value>100?100:value;
		}
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		BasePaint.setColor(0xcccccc);
		BasePaint.drawStringRect(adjustIllu, x+10, y+5, x+10, y, BOX_W-10, BOX_H);
		y=y+(BOX_H-BOX1_H);
		UtilAPI.drawButton(x+2, y-5, 10, BOX_W-5, "", false);
		int xs0=CommandList.getGroupCmdPosX("adjust", "inputadjust");
		UtilAPI.drawString(adjustTitle,xs0-BasePaint.getStringWidth(adjustTitle), y+5+2, 0, 0x339999);
		UtilAPI.drawLoading2(loadingBtn[0], loadingBtn[1]+loadingBtn[3]/3, loadingBtn[2], fw, 2);
		// The knob is centred on the fill end, so it shifts left by half its width.
		BaseRes.drawPng(1893, loadingBtn[0]+loadingBtn[2]*fw/100-lw/2,loadingBtn[1]+(loadingBtn[3]-lh)/2-3 , 0);
		Command.resetDec("inputadjust", adjustValue+"");
		CommandList.draw("adjust", true, true);
	}

	// ---------------------------------------------------------------------------

	// 文字介绍功能

	// ---------------------------------------------------------------------------
	static String illuStr;

	public static void initIllu(String str) {
		illuStr = str;
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX_H=UtilAPI.ComSecondUI_CONTENT_H-15-BH;
		// Content height adds one font height so the last line is not cut off at the scroll end.
		int h=UtilAPI.getStringInRectHeight(illuStr, BOX_W-20)+FontH;
		InfoPanel.destroy("illu");
		InfoPanel.newInfoPanel("illu", new short[] { (short) (UtilAPI.ComSecondUI_X+5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y+5), (short) BOX_W, (short) BOX_H });
		InfoPanel.setSize("illu", BOX_W, h);
		CommandList.destroy("illu", true);
		Command.newCmd("illureturn", 8, 2547, 2547, "", BW);
		int _x1 = UtilAPI.ComSecondUI_X + BOX_W-BW;
		int _y1 = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5;
		int _w1 = BW;
		int _h1 = BH;
		if (CommandList.newCmdList("illu", _x1, _y1 - _h1, _w1, _h1) == 0) {
			CommandList.addCmd("illu", "illureturn");
		}
		illu_maindix = 1;
	}

	public static int runIllu() {
		int idx1 = InfoPanel.run("illu", (illu_maindix == 0) ? 3 : 2);
		// Focus jumps back to the return button when the panel signals 2 or when the text fits
		// without scrolling.
		if (idx1 == 2 || InfoPanel.getPosInfo("illu")[3] >= InfoPanel.getPosInfo("illu")[7]) {
			illu_maindix = 1;
			if (idx1 == 2)
				BaseInput.clearState();}
		// Key 1 moves focus from the button up into the text panel.
		if (BaseInput.isSingleKeyPressed(1) && (illu_maindix == 1)) {
			illu_maindix = 0;
			BaseInput.clearState();
		}
		if (BaseInput.isSingleKeyPressed(262144) == true) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("illu", CommandList.getCmdNum("illu")-1);
			BaseInput.clearState();
		}
		if (CommandList.run("illu", (illu_maindix == 1) ? 3 : 2).endsWith("2")) {
			// The text is dropped when leaving so drawIllu must not run before the next initIllu.
			illuStr = null;
			return 0;
		} else {
			return -1;
		}
	}

	public static void drawIllu(String title, short ctxsentenceid) {
		if (title != null)
			UIHandler.drawComSecondUI(title);
		else
			UIHandler.drawComSecondUI(ctxsentenceid);
		CommandList.draw("illu", illu_maindix == 1, false);
		int x_=UtilAPI.ComSecondUI_X + 5;
		int y_=UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int viewpos_y = InfoPanel.getPosInfo("illu")[5];
		UtilAPI.drawBox(5, x_, y_, BOX_W, BOX_H);
		InfoPanel.drawScroll("illu", x_+BOX_W-5, y_+3, BOX_H - 6);
		BasePaint.setColor(0x5fd6d6);
		BasePaint.drawStringRect(illuStr, x_+5, y_-viewpos_y+5 , x_+5, y_+5, BOX_W - 15, BOX_H-10);
	}

	// ---------------------------------------------------------------------------

	// 改名

	// ---------------------------------------------------------------------------
	private static int resetName_selectIdx;
	private static void initResetName(int type) {
		resetName_type = type;
		status_resetName = 0;
		resetName_selectIdx = -1;
		input_newName = "";
		int screen_w = BaseUtil.getScreenW();
		int screen_h = BaseUtil.getScreenH();
		int box_w = 400;
		int box_h = 220;
		int or_x = (screen_w - box_w) / 2;
		int or_y = (screen_h - box_h) / 2;
		int bak_x = or_x + 15;
		int box_w2 = 370;
		resetName_bak_pos = new int[] { or_x, or_y, box_w, box_h };
		resetName_box_pos = new int[] { or_x + 15, or_y + 15, box_w2, 180 - 40 };
		int lable_h = UtilAPI.getButtonHeight(2);
		resetName_nameInputPos = new int[] { bak_x + 85, or_y + 15 + 30, 200, lable_h };

		// Button width scales with screen width; on a 240 pixel wide screen it is 5*2+40 = 50.
		int _w = BaseUtil.getScreenW() * 5 / 240 * 2 + 40;
		int _h = UtilAPI.getButtonHeight(8);
		// 按钮位于内框下方 12 像素
		resetName_sureButton = new int[] { bak_x, or_y + 155 + 12, _w, _h, 8 };
		resetName_returnButton = new int[] { bak_x + box_w2 - _w, or_y + 155 + 12, _w, _h, 8 };
		// The reward options are built only for types 0 and 1; other types leave the arrays from
		// an earlier call or null.
		if (resetName_type == 0 || resetName_type == 1) {
			int houseReward_h = 36;
			int houseReward_option_wen_w = 100;
			int houseReward_option_wen_h = houseReward_h;
			int houseReward_option_jiang_w = houseReward_option_wen_w;
			int houseReward_option_jiang_h = houseReward_h;

			// The option row sits directly above the inner line at or_y+155, so its bottom meets
			// the buttons' 12 pixel gap.
			int houseReward_y = or_y + 155 - houseReward_h;
			houserReward_optionBak = new short[] { (short) bak_x, (short) houseReward_y, (short) box_w2,
					(short) houseReward_h };
			houseReward_option_wen = new short[] {
					(short) (bak_x + 70),
					(short) houseReward_y, (short) houseReward_option_wen_w, (short) houseReward_option_wen_h };
			houseReward_option_jiang = new short[] {
					(short) (houseReward_option_wen[0] + houseReward_option_wen_w + 30), (short) houseReward_y,
					(short) houseReward_option_jiang_w, (short) houseReward_option_jiang_h };
		}
	}

    /**
     * Drives the rename dialog one frame at a time. Status 0 edits the name and handles
     * selections, and status 1 waits for the server's answer. It returns 0 when the dialog should
     * close and -1 while it stays open.
     */
    private static int runResetName() {
        switch (status_resetName) {
            case 0:
                String n = BaseInput.getText("input_newName");
                // An empty read means no new text was submitted, so the previously entered name is
                // kept rather than wiped.
                if (!n.equals("")) {
                    input_newName = n;
                }
                int selectArea = UtilAPI.runButtonSelect();
                if (selectArea == 0) {
                    if (BaseInput.isPointerAction(1, resetName_nameInputPos[0], resetName_nameInputPos[1], resetName_nameInputPos[2], resetName_nameInputPos[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 0;
                    } else if (BaseInput.isPointerAction(1, resetName_sureButton[0], resetName_sureButton[1], resetName_sureButton[2], resetName_sureButton[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 1;
                    } else if (BaseInput.isPointerAction(1, resetName_returnButton[0], resetName_returnButton[1], resetName_returnButton[2], resetName_returnButton[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 2;
                    } else if (resetName_type != 0 && resetName_type != 1) {
                        resetName_selectIdx = -1;
                    } else if (BaseInput.isPointerAction(1, houseReward_option_wen[0], houseReward_option_wen[1], houseReward_option_wen[2], houseReward_option_wen[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 3;
                    } else if (BaseInput.isPointerAction(1, houseReward_option_jiang[0], houseReward_option_jiang[1], houseReward_option_jiang[2], houseReward_option_jiang[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 4;
                    }
                } else if (selectArea == 2) {
                    if (resetName_selectIdx == 0) {
                        int minLen;
                        int maxLen;
                        boolean eswitch = false;
                        // A flag title must be exactly one character. Country and corps names must
                        // be 3 to 16 characters.
                        if (resetName_type == 1) {
                            minLen = 1;
                            maxLen = 1;
                        } else {
                            minLen = 3;
                            maxLen = 16;
                        }
                        // Platform form 3 opens the text input in mode 1, and every other platform
                        // uses mode 0.
                        int type = BaseExt.getCurPatForm() == 3 ? 1 : 0;
                        BaseInput.showText(type, "input_newName", SentenceExtraction.getSentenceByTitle(1797, "di_标题新名字", null), input_newName, 0, minLen, maxLen, 1, eswitch);
                    } else if (resetName_selectIdx == 1) {
                        String s = null;
                        if (input_newName.equals("")) {
                            s = SentenceExtraction.getSentenceByTitle(715, "di_提示名字不为空", null);
                        } else {
                            String ocn = "";
                            if (resetName_type == 0) {
                                ocn = Country.getName();
                            } else if (resetName_type == 1) {
                                ocn = Country.getFlagTitle();
                            } else if (resetName_type == 2) {
                                ocn = Country.getCorpsName();
                            }
                            // Submitting the current name unchanged is rejected locally, so no
                            // request is sent for a no-op rename.
                            if (input_newName.equals(ocn)) {
                                s = SentenceExtraction.getSentenceByTitle(2878, "di_修改名字同名提示", null);
                            }
                        }
                        if (s != null) {
                            UtilAPI.initFontTip(s);
                        } else {
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                            UtilAPI.setIsTimeoutRetip(false);
                            UtilAPI.setIsTip(false);
                            if (resetName_type == 0) {
                                reqCountryResetName(0, input_newName);
                            } else if (resetName_type == 1) {
                                reqCountryResetName(1, input_newName);
                            } else if (resetName_type == 2) {
                                reqCorpsResetName(Country.getCurCountryCorpsId(), input_newName);
                            }
                            // The dialog enters the waiting state only after a request was
                            // actually queued. Either validation tip leaves it in status 0.
                            status_resetName = 1;
                        }
                    } else if (resetName_selectIdx == 2) {
                        // Closing drops the typed text so the next open starts with an empty
                        // field.
                        BaseInput.clearText("input_newName");
                        BaseInput.clearState();
                        return 0;
                    } else if (resetName_selectIdx == 3) {
                        resetName_type = 0;
                    } else if (resetName_selectIdx == 4) {
                        resetName_type = 1;
                    }
                    // Every confirmed action except return clears the highlight and the pending
                    // input, so a held confirm does not repeat it.
                    resetName_selectIdx = -1;
                    BaseInput.clearState();
                }
                break;
            // Waiting state. The tip returning 0 sends the dialog back to editing. Otherwise it
            // keeps polling until a response time has been recorded for the request type that was
            // sent.
            case 1:
                if (UtilAPI.runComTip() == 0) {
                    status_resetName = 0;
                } else {
                    if (resetName_type == 0 || resetName_type == 1) {
                        // A positive time marks that the country rename response has arrived. A
                        // negative result keeps the dialog open for another attempt, and any other
                        // result closes it. Types 0 and 1 share this response and type 2 reads the
                        // corps fields.
                        if (respCountryResetNameTime_pre > 0) {
                            UtilAPI.initFontTip(respCountryResetNameResultInfo);
                            if (respCountryResetNameResult < 0) {
                                status_resetName = 0;
                            } else {
                                return 0;
                            }
                        }
                    } else if (respCorpsResetNameTime_pre <= 0) {
                    } else {
                        UtilAPI.initFontTip(respCorpsResetNameResultInfo);
                        if (respCorpsResetNameResult < 0) {
                            status_resetName = 0;
                        } else {
                            return 0;
                        }
                    }
                }
                break;
        }
        return -1;
    }

    private static void drawResetName() {
        int stringH = BasePaint.getFontHeight();
        UtilAPI.drawBox(4, resetName_bak_pos[0], resetName_bak_pos[1], resetName_bak_pos[2], resetName_bak_pos[3]);
        UtilAPI.drawBox(5, resetName_box_pos[0], resetName_box_pos[1], resetName_box_pos[2], resetName_box_pos[3]);
        UtilAPI.drawBox(2, resetName_nameInputPos[0], resetName_nameInputPos[1], resetName_nameInputPos[2], resetName_nameInputPos[3]);
        String o_name = input_newName;
        int o_nameColor = UIHandler.SysFontColor[0];
        if (input_newName.equals("")) {
            o_name = SentenceExtraction.getSentenceByTitle(2879, "di_字符限制1", null);
            if (resetName_type == 1) {
                o_name = SentenceExtraction.getSentenceByTitle(2880, "di_字符限制2", null);
            }
            // A fixed grey colour is used for the placeholder hint shown while no name has been
            // entered.
            o_nameColor = 3158064;
        }
        BasePaint.setColor(o_nameColor);
        // Centres the text in the input box. For example, a box at x 100 with width 200 and text
        // width 80 draws the text at 160.
        BasePaint.drawString(o_name, resetName_nameInputPos[0] + (resetName_nameInputPos[2] - BasePaint.getStringWidth(o_name)) / 2, (resetName_nameInputPos[3] - stringH) / 2 + resetName_nameInputPos[1], 0);
        String n_name = SentenceExtraction.getSentenceByTitle(2883, "di_修改军团名提示描述", null);
        if (resetName_type == 0) {
            n_name = SentenceExtraction.getSentenceByTitle(2881, "di_修改国名提示描述", null);
        } else if (resetName_type == 1) {
            n_name = SentenceExtraction.getSentenceByTitle(2882, "di_修改国号提示描述", null);
        }
        BasePaint.setColor(13421772);
        // The description line sits 8 pixels below the input box, centred on the outer box.
        BasePaint.drawString(n_name, resetName_box_pos[0] + (resetName_box_pos[2] - BasePaint.getStringWidth(n_name)) / 2, resetName_nameInputPos[1] + resetName_nameInputPos[3] + 8, 0);
        if (resetName_type == 0 || resetName_type == 1) {
            int iconSize = BaseRes.getResWidth(1749, 0);
            int itemStringColPacing = BaseRes.getResHeight(1749, 0);
            UtilAPI.drawBox(5, houserReward_optionBak[0], houserReward_optionBak[1], houserReward_optionBak[2], houserReward_optionBak[3]);
            String o_name2 = SentenceExtraction.getSentenceByTitle(2884, "di_国名1", null);
            // Centres the icon, a 5-pixel gap and the label together within the option row. For
            // example, row width 120, icon 20 and text 40 give an offset of 27.
            int w2 = (houseReward_option_wen[2] - iconSize - 5 - BasePaint.getStringWidth(o_name2)) / 2;
            UtilAPI.drawOption(houseReward_option_wen[0] + w2, houseReward_option_wen[1] + (houseReward_option_wen[3] - itemStringColPacing) / 2, resetName_type == 0);
            BasePaint.drawString(o_name2, iconSize + 5 + (houseReward_option_wen[0] + w2), (houseReward_option_wen[3] - stringH) / 2 + houseReward_option_wen[1], 0);
            String o_name3 = SentenceExtraction.getSentenceByTitle(2885, "di_国号1", null);
            int w3 = (houseReward_option_jiang[2] - iconSize - 5 - BasePaint.getStringWidth(o_name3)) / 2;
            UtilAPI.drawOption(houseReward_option_jiang[0] + w3, houseReward_option_jiang[1] + (houseReward_option_jiang[3] - itemStringColPacing) / 2, resetName_type == 1);
            BasePaint.drawString(o_name3, iconSize + 5 + (houseReward_option_jiang[0] + w3), (houseReward_option_jiang[3] - stringH) / 2 + houseReward_option_jiang[1], 0);
        }
        UtilAPI.drawButton(resetName_sureButton[0], resetName_sureButton[1], resetName_sureButton[4], resetName_sureButton[2], 2570, resetName_selectIdx == 1);
        UtilAPI.drawButton(resetName_returnButton[0], resetName_returnButton[1], resetName_returnButton[4], resetName_returnButton[2], 2547, resetName_selectIdx == 2);
        // The connection tip is drawn only while a rename request is pending.
        if (status_resetName == 1) {
            UtilAPI.drawComTip();
        }
    }

    /**
     * Nulling the tables makes the next ranking response reallocate all four tabs from scratch.
     */
    static void destroyRank() {
        countryRank_Names = null;
        countryRank_Flags = null;
        pages_Country = (short[][]) null;
        countryRank_Types = null;
        countryRank_CityNums = null;
        countryRank_Levels = null;
        countryRank_Members = null;
        countryRank_WinTimes = null;
        countryRank_WinRates = null;
    }

    /**
     * The page is cast to a byte and the page size to a short, so values outside those ranges are
     * truncated before sending.
     */
    static void reqCountryRank(int page, int page_max) {
        BaseIO.openDos("reqCountryRank");
        BaseIO.writeByte("reqCountryRank", (byte) page);
        BaseIO.writeShort("reqCountryRank", (short) page_max);
        byte[] data = BaseIO.dos2DataArray("reqCountryRank");
        BaseIO.closeDos("reqCountryRank");
        PacketBuffer.addSendPacket((short) 5122, data);
    }

    public static void reqCountryRankResult(String data) {
        int isSuc = BaseIO.readByte(data);
        if (isSuc == 0) {
            byte label = BaseIO.readByte(data);
            if (countryRank_Names == null) {
                countryRank_Names = new String[4][];
                countryRank_Flags = new String[4][];
                // Four ranking tabs, labels 0 to 3, each with two page counters. These tables are
                // allocated only on the first response, so tabs already loaded survive a later
                // tab's reload. A label outside 0 to 3 throws.
                pages_Country = (short[][]) Array.newInstance(short.class, 4, 2);
            }
            pages_Country[label][0] = BaseIO.readShort(data);
            pages_Country[label][1] = BaseIO.readShort(data);
            // The count is a signed byte, so a value above 127 turns negative and the array
            // allocation below throws.
            byte length = BaseIO.readByte(data);
            countryRank_Names[label] = new String[length];
            countryRank_Flags[label] = new String[length];
            // Each tab carries its own extra columns. Only that tab's arrays are rebuilt, and
            // reads must follow the record order: name, flag, then the tab's fields.
            if (label == 0) {
                countryRank_Types = new byte[length];
                countryRank_CityNums = new short[length];
            } else if (label == 1) {
                countryRank_Levels = new short[length];
            } else if (label == 2) {
                countryRank_Members = new int[length];
            } else if (label == 3) {
                countryRank_WinTimes = new int[length];
                countryRank_WinRates = new byte[length];
            }
            for (int i = 0; i < length; i++) {
                countryRank_Names[label][i] = BaseIO.readUTF(data);
                countryRank_Flags[label][i] = BaseIO.readUTF(data);
                if (label == 0) {
                    countryRank_Types[i] = BaseIO.readByte(data);
                    countryRank_CityNums[i] = BaseIO.readShort(data);
                } else if (label == 1) {
                    countryRank_Levels[i] = BaseIO.readShort(data);
                } else if (label == 2) {
                    countryRank_Members[i] = BaseIO.readInt(data);
                } else if (label == 3) {
                    countryRank_WinTimes[i] = BaseIO.readInt(data);
                    countryRank_WinRates[i] = BaseIO.readByte(data);
                }
            }
        }
    }

    /**
     * Nulling the tables makes the next city response reallocate all six tabs.
     */
    static void destroyCitys() {
        pages_City = null;
        cityNames = null;
        cityTypes = (byte[][]) null;
        cityCoorXs = (short[][]) null;
        cityCoorYs = (short[][]) null;
        cityOwner = null;
        cityGarrisionNum = (short[][]) null;
        cityGarrisionMax = (short[][]) null;
        cityFiefMax = null;
        cityFiefNum = null;
        cityTraitType = null;
        cityTraitEffect = null;
    }

    /**
     * The current country id is sent ahead of the page fields, so the list is always for
     * Country.getId().
     */
    static void reqCityList(int page, int page_max) {
        BaseIO.openDos("reqCityList");
        BaseIO.writeLong("reqCityList", Country.getId());
        BaseIO.writeByte("reqCityList", (byte) page);
        BaseIO.writeShort("reqCityList", (short) page_max);
        byte[] data = BaseIO.dos2DataArray("reqCityList");
        BaseIO.closeDos("reqCityList");
        PacketBuffer.addSendPacket((short) 5124, data);
    }

    public static void reqCityListResult(String data) {
        int isSuc = BaseIO.readByte(data);
        if (isSuc == 0) {
            byte label = BaseIO.readByte(data);
            if (cityNames == null) {
                // City lists hold six tabs, labels 0 to 5, and share the same allocate-once rule
                // as the rankings.
                cityNames = new String[6][];
                cityTypes = new byte[6][];
                cityCoorXs = new short[6][];
                cityCoorYs = new short[6][];
                cityOwner = new String[6][];
                cityGarrisionNum = new short[6][];
                cityGarrisionMax = new short[6][];
                cityFiefNum = new int[6][];
                cityFiefMax = new int[6][];
                pages_City = (short[][]) Array.newInstance(short.class, 6, 2);
                cityTraitType = new byte[6][][];
                cityTraitEffect = new int[6][][];
            }
            pages_City[label][0] = BaseIO.readShort(data);
            pages_City[label][1] = BaseIO.readShort(data);
            byte length = BaseIO.readByte(data);
            cityNames[label] = new String[length];
            cityTypes[label] = new byte[length];
            cityCoorXs[label] = new short[length];
            cityCoorYs[label] = new short[length];
            cityOwner[label] = new String[length];
            cityGarrisionNum[label] = new short[length];
            cityGarrisionMax[label] = new short[length];
            cityFiefNum[label] = new int[length];
            cityFiefMax[label] = new int[length];
            cityTraitType[label] = new byte[length][];
            cityTraitEffect[label] = new int[length][];
            for (int i = 0; i < length; i++) {
                cityNames[label][i] = BaseIO.readUTF(data);
                cityTypes[label][i] = BaseIO.readByte(data);
                cityCoorXs[label][i] = BaseIO.readShort(data);
                cityCoorYs[label][i] = BaseIO.readShort(data);
                cityOwner[label][i] = BaseIO.readUTF(data);
                cityGarrisionNum[label][i] = BaseIO.readShort(data);
                cityGarrisionMax[label][i] = BaseIO.readShort(data);
                cityFiefNum[label][i] = BaseIO.readInt(data);
                // Each city record is read as: name, type, x, y, owner, garrison current and max,
                // fief current and max, then a trait count followed by that many type/effect
                // pairs.
                cityFiefMax[label][i] = BaseIO.readInt(data);
                // Each city has its own trait count, so trait rows are ragged. A count of 0 gives
                // empty arrays, never null.
                byte traLen = BaseIO.readByte(data);
                cityTraitType[label][i] = new byte[traLen];
                cityTraitEffect[label][i] = new int[traLen];
                for (byte j = 0; j < traLen; j++) {
                    cityTraitType[label][i][j] = BaseIO.readByte(data);
                    cityTraitEffect[label][i][j] = BaseIO.readInt(data);
                }
            }
            // Data for a tab that is not on screen is only stored. The visible list, page label
            // and request flag are refreshed only when the label matches the selected tab.
            if (label == city_labelidx) {
                ItemList.delAllItem("city");
                for (int i2 = 0; i2 < length; i2++) {
                    ItemList.addItem("city", 60);
                }
                // The label reads index 1 over index 0. For example, counters {5, 2} display as
                // "2/5".
                Command.resetDec("page", "" + ((int) pages_City[label][1]) + "/" + ((int) pages_City[label][0]));
                // -1 marks the city request as answered.
                city_isreq = (byte) -1;
                UtilAPI.setIsTip(false);
            }
        }
    }

    static void destroyRoles() {
        pages_Role = (short[][]) null;
        roleNames = null;
        // Levels and sexes are cleared in one chained assignment.
        roleLevels = roleSexs = (byte[][]) null;
        roleDutys = null;
        roleHonors = null;
        roleOffers = null;
        roleFigCredits = null;
    }

    /**
     * Same layout as the city request: country id, page byte, then page size as a short.
     */
    static void reqRolesList(int page, int page_max) {
        BaseIO.openDos("reqRolesList");
        BaseIO.writeLong("reqRolesList", Country.getId());
        BaseIO.writeByte("reqRolesList", (byte) page);
        BaseIO.writeShort("reqRolesList", (short) page_max);
        byte[] data = BaseIO.dos2DataArray("reqRolesList");
        BaseIO.closeDos("reqRolesList");
        PacketBuffer.addSendPacket((short) 5126, data);
    }

    public static void reqRolesListResult(String data) {
        int isSuc = BaseIO.readByte(data);
        if (isSuc == 0) {
            flushRoleList(data);
            UtilAPI.setIsTip(false);
            return;
        }
        // Any non-zero status is reported with the country-missing tip, and the existing role data
        // is left untouched.
        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(543, "di_提示国家不在", null));
    }

    //逻辑层通信
    static byte rolelist_return;    //角色列表 0 成员 1 排行

    //刷新角色列表
    static void flushRoleList(String src) {
        byte ty = BaseIO.readByte(src);
        // Type 4 is folded into slot 0, so it fills the same arrays as the member list and is also
        // read with a duty short per entry.
        if (ty == 4) ty = 0;
        // The four slots are allocated once and then reused. Each later packet replaces only the
        // row for its own type.
        if (roleNames == null) {
            roleNames = new String[4][];
            roleSexs = new byte[4][];
            roleLevels = new byte[4][];
            pages_Role = new short[4][2];
        }
        // The range check comes after the lazy allocation so that pages_Role.length exists. Any
        // type outside 0..3 returns before the page and entry fields are read, leaving the
        // previous lists untouched.
        if (ty < 0 || ty >= pages_Role.length) {
            return;
        }
        pages_Role[ty][0] = BaseIO.readShort(src);
        pages_Role[ty][1] = BaseIO.readShort(src);
        // The count is a signed byte, so at most 127 entries arrive per page. A negative count is
        // clamped to zero, which gives empty arrays instead of an allocation error.
        byte length = BaseIO.readByte(src);
        if (length < 0) {
            length = 0;
        }
        //初始化数组
        if (ty == 0) {
            // Only the value array for this type is replaced. The arrays for the other types keep
            // the data from their last packet.
            roleDutys = new short[length];
        } else if (ty == 1) {
            roleHonors = new long[length];
        } else if (ty == 2) {
            roleOffers = new long[length];
        } else if (ty == 3) {
            roleFigCredits = new long[length];
        }
        roleNames[ty] = new String[length];
        roleSexs[ty] = new byte[length];
        roleLevels[ty] = new byte[length];
        // The read order per entry (name, sex, level, then the type-specific value) must match the
        // server layout. A short is read for type 0 and a long for types 1 to 3.
        for (int i = 0; i < length; i++) {
            roleNames[ty][i] = BaseIO.readUTF(src);
            roleSexs[ty][i] = BaseIO.readByte(src);
            roleLevels[ty][i] = BaseIO.readByte(src);
            if (ty == 0) {
                roleDutys[i] = BaseIO.readShort(src);
            } else if (ty == 1) {
                roleHonors[i] = BaseIO.readLong(src);
            } else if (ty == 2) {
                roleOffers[i] = BaseIO.readLong(src);
            } else if (ty == 3) {
                roleFigCredits[i] = BaseIO.readLong(src);
            }
        }
        // rolelist_return decides which screen's list is rebuilt. 0 rebuilds the member list and 1
        // rebuilds the rank list.
        if (rolelist_return == 0) {
            if (roleNames == null || roleNames[0] == null) {
                return;
            }
            ItemList.destroy("member");
            // The member list is always built from slot 0, whatever type this packet carried.
            ItemList.newItemList("member", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - BH * 2)});
            for (int i = 0; i < roleNames[0].length; i++) {
                ItemList.addItem("member", FontH + 6);
            }
        } else if (rolelist_return == 1) {
            // The rank list is rebuilt only when the packet's type is the tab currently shown.
            // Other tabs just store their data.
            if (ty == memberRank_labelidx) {
                ItemList.destroy("memberrank");
                ItemList.newItemList("memberrank", new short[]{SecondContPos[0], SecondContPos[1], SecondContPos[2], (short) (SecondContPos[3] - 5 - BH)});
                for (int i = 0; i < roleNames[ty].length; i++) {
                    ItemList.addItem("memberrank", FontH + 6);
                }
            }
            // This passes a one-bit mask for the type: type 0 gives 1, type 2 gives 4, type 3
            // gives 8.
            clearMemberRankConnect((byte) BaseMath.pow(2, ty));
        }
    }

    //请求提升科技
    static void reqPointAdd(int rolehpbp, int num) {
        // The field order (a byte for the target, then a short for the amount) is what the server
        // reads. num is truncated to 16 bits.
        BaseIO.openDos("reqPointAdd");
        BaseIO.writeByte("reqPointAdd", (byte) rolehpbp);
        BaseIO.writeShort("reqPointAdd", (short) num);
        byte[] packet = BaseIO.dos2DataArray("reqPointAdd");
        BaseIO.closeDos("reqPointAdd");
        PacketBuffer.addSendPacket((short) 5128, packet);
    }

    //返回提升结果
    public static void reqPointAddResult(String src) {
        byte result = BaseIO.readByte(src);

        // The role resources always follow the result byte, so they are read even when the request
        // failed.
        flushRoleInfo(src);

        // 0 means the country block follows in the packet. Any other value means no country fields
        // are present, and only the "no country" tip is shown.
        byte boo = BaseIO.readByte(src);
        if (boo == 0) {
            flushCountryInfo(src);
            UtilAPI.setIsTip(false);
            if (result == -1) {//-1 提示国家不在
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(544, "di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u57281", null));
            } else if (result == -2) {//-2 提示升级权限
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(545, "di_\u63d0\u793a\u5347\u7ea7\u6743\u9650", null));
            } else if (result == -3) {//-3 提示点数不够
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(546, "di_\u63d0\u793a\u70b9\u6570\u4e0d\u591f", null));
            } else if (result == -4) {//-4 提示铜钱不够
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(547, "di_\u63d0\u793a\u94dc\u94b1\u4e0d\u591f", null));
            } else if (result == -5) {//-5 提示粮不够加点
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(548, "di_\u63d0\u793a\u7cae\u4e0d\u591f\u52a0\u70b9", null));
            } else if (result == -6) {//-6 提示加点失败
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(549, "di_\u63d0\u793a\u52a0\u70b9\u5931\u8d25", null));
            } else if (result == -5) {//-5 提示科技已满
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(550, "di_\u63d0\u793a\u79d1\u6280\u5df2\u6ee1", null));
            }
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(543, "di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728", null));
        }
    }

    //刷新角色信息
    static void flushRoleInfo(String src) {
        // Exactly three longs are read, in this order: coin, food, gold.
        Role.setCoin(BaseIO.readLong(src));
        Role.setFood(BaseIO.readLong(src));
        Player.setGold(BaseIO.readLong(src));
    }

    //刷新国家信息
    static void flushCountryInfo(String src) {
        // The field widths and order must match the server exactly: int, long, long, int, long,
        // long, then four shorts. One wrong width shifts every later read.
        Country.setLevel(BaseIO.readInt(src));
        Country.setExp(BaseIO.readLong(src));
        Country.setNextExp(BaseIO.readLong(src));
        Country.setExpTop(BaseIO.readInt(src));
        Country.setCountryCoin(BaseIO.readLong(src));
        Country.setCountryFood(BaseIO.readLong(src));
        Country.setTechPoint(BaseIO.readShort(src));
        Country.setAttPlus(BaseIO.readShort(src));
        Country.setDefPlus(BaseIO.readShort(src));
        Country.setProductPlus(BaseIO.readShort(src));
    }

    //请求国家捐献点数
    static void reqCountryDonateIntegral(int type, int num) {
        BaseIO.openDos("reqCountryDonateIntegral");
        BaseIO.writeByte("reqCountryDonateIntegral", (byte) type);
        BaseIO.writeInt("reqCountryDonateIntegral", num);
        byte[] packet = BaseIO.dos2DataArray("reqCountryDonateIntegral");
        BaseIO.closeDos("reqCountryDonateIntegral");
        PacketBuffer.addSendPacket((short) 5130, packet);
    }

    //得到国家捐献点数返回结果
    public static void reqCountryDonateIntegralResult(String src) {
        byte result = BaseIO.readByte(src);

        flushRoleInfo(src);
        // The offer value sits between the role resources and the country flag in both donation
        // replies.
        Role.setOffer(BaseIO.readLong(src));
        byte boo = BaseIO.readByte(src);
        if (boo == 0) {
            flushCountryInfo(src);
            // The today block is only present together with the country block, when the flag is 0.
            Country.flushTodayInfo(src);
        }
        // str stays empty for an unlisted result code, so an empty tip is shown.
        String str = "";
        if (result == 0) {
            UtilAPI.setIsTip(false);
            setDonateIllu(SentenceExtraction.getSentenceByTitle(403, "re_\u56fd\u5bb6\u79d1\u6280", new String[][]{
                    {"等级", Country.getLevel() + ""},
                    {"积分", Country.getExp() + ""},
                    {"下级积分", Country.getNextExp() + ""},
                    {"还需积分", (Country.getNextExp() - Country.getExp()) + ""},
                    {"可接受积分", Country.getcanGainExpCoin() + ""},
                    {"铜钱", Country.getcanAddCouExpCoin() + ""}
            }));
        } else {
            if (result == -1) {//-1 提示铜币不足
                str = SentenceExtraction.getSentenceByTitle(201, "di_\u63d0\u793a\u94dc\u94b1\u4e0d\u8db3", null);
            } else if (result == -2) {//-2 提示捐献失败
                str = SentenceExtraction.getSentenceByTitle(552, "di_\u63d0\u793a\u6350\u732e\u5931\u8d25", null);
            } else if (result == -3) {//-3 提示新手捐献
                str = SentenceExtraction.getSentenceByTitle(551, "di_\u63d0\u793a\u65b0\u624b\u6350\u732e", null);
            } else if (result == -4) {//-4 提示捐献额度
                str = SentenceExtraction.getSentenceByTitle(2120, "di_\u6350\u732e\u989d\u5ea6", null);
            } else if (result == -5) {//-5 提示没有黄金
                str = SentenceExtraction.getSentenceByTitle(215, "di_\u63d0\u793a\u6ca1\u6709\u9ec4\u91d1", null);
            } else if (result == -6) {//-6 提示国家无积分
                str = SentenceExtraction.getSentenceByTitle(2094, "di_\u56fd\u5bb6\u65e0\u79ef\u5206", null);
            }
            UtilAPI.initComTip(str);
        }
    }

    //请求国家捐献资源
    static void reqCountryDonateResource(long coinOrFood, long gold1, long gold2) {
        BaseIO.openDos("REQ_COUNTRY_DONATE_RESOUTCE");
        BaseIO.writeLong("REQ_COUNTRY_DONATE_RESOUTCE", coinOrFood);
        BaseIO.writeLong("REQ_COUNTRY_DONATE_RESOUTCE", gold1);
        BaseIO.writeLong("REQ_COUNTRY_DONATE_RESOUTCE", gold2);
        byte[] packet = BaseIO.dos2DataArray("REQ_COUNTRY_DONATE_RESOUTCE");
        BaseIO.closeDos("REQ_COUNTRY_DONATE_RESOUTCE");
        PacketBuffer.addSendPacket((short) 5132, packet);
    }

    //请求国家捐献资源返回结果
    public static void reqCountryDonateResourceResult(String src) {
        //result 0，表示捐赠成功；-1，捐献失败；-2，新手捐献；-3，捐献最值；-4，捐献超过；-5，无法接受粮；-6，没有黄金
        byte result = BaseIO.readByte(src);

        flushRoleInfo(src);
        Role.setOffer(BaseIO.readLong(src));
        byte boo = BaseIO.readByte(src);
        // When the country flag is not 0, the "no country" tip is shown first. The result tip
        // below is then shown right after it.
        if (boo == 0) {
            flushCountryInfo(src);
            Country.flushTodayInfo(src);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(543, "di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728", null));
        }
        if (result == 0) {
            // The exclamation mark is appended to the sentence, not stored in it.
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2119, "di_\u6350\u94b1\u6210\u529f", null) + "!");
        } else {
            String str = "";
            if (result == -1) {//-1 提示捐献失败
                str = SentenceExtraction.getSentenceByTitle(552, "di_\u63d0\u793a\u6350\u732e\u5931\u8d25", null);
            } else if (result == -2) {//-2 提示新手捐献
                str = SentenceExtraction.getSentenceByTitle(551, "di_\u63d0\u793a\u65b0\u624b\u6350\u732e", null);
            } else if (result == -3) {//-3 提示捐献最值
                str = SentenceExtraction.getSentenceByTitle(553, "di_\u63d0\u793a\u6350\u732e\u6700\u503c", null);
            } else if (result == -4) {//-4 提示捐献超过
                str = SentenceExtraction.getSentenceByTitle(554, "di_\u63d0\u793a\u6350\u732e\u8d85\u8fc7", null);
            } else if (result == -5) {//-5 提示无法接受粮
                str = SentenceExtraction.getSentenceByTitle(555, "di_\u63d0\u793a\u65e0\u6cd5\u63a5\u53d7\u7cae", null);
            } else if (result == -6) {//-6 提示没有黄金
                str = SentenceExtraction.getSentenceByTitle(215, "di_\u63d0\u793a\u6ca1\u6709\u9ec4\u91d1", null);
            }
            UtilAPI.initComTip(str);
        }
    }

    //请求国家设置公告
    static void reqCountryNoticeModify(int labelidx, String content) {
        BaseIO.openDos("reqCountryNoticeModify");
        BaseIO.writeByte("reqCountryNoticeModify", (byte) labelidx);
        BaseIO.writeUTF("reqCountryNoticeModify", content);
        byte[] packet = BaseIO.dos2DataArray("reqCountryNoticeModify");
        BaseIO.closeDos("reqCountryNoticeModify");
        PacketBuffer.addSendPacket((short) 5134, packet);
    }

    //请求国家设置公告返回结果
    public static void reqCountryNoticeModifyResult(String src) {
        byte result = BaseIO.readByte(src);
        // The label index and content are always read, even on failure, so the packet is consumed
        // the same way every time.
        byte labelidx = BaseIO.readByte(src);
        String content = BaseIO.readUTF(src);
        if (result == 0) {
            // The shared announce text is only replaced on success. Label 0 stores it as the
            // notice and label 1 as the other text. Other labels update only announce.
            CityManager.announce = content;
            if (labelidx == 0) {
                Country.setNotice(CityManager.announce);
            } else if (labelidx == 1) {
                Country.setEnounce(CityManager.announce);
            }
            UtilAPI.setIsTip(false);
        } else {
            String str = "";
            if (result == -1) {//-1 提示没有国家
                str = SentenceExtraction.getSentenceByTitle(498, "di_\u6ca1\u6709\u56fd\u5bb6", null);
            } else if (result == -2) {//-2 提示没有权限
                str = SentenceExtraction.getSentenceByTitle(307, "di_\u63d0\u793a\u6ca1\u6709\u6743\u9650", null);
            } else if (result == -3) {//-3 提示操作失败
                str = SentenceExtraction.getSentenceByTitle(558, "di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25", null);
            } else if (result == -4) {//-4 提示超出范围
                str = SentenceExtraction.getSentenceByTitle(556, "di_\u63d0\u793a\u8d85\u51fa\u8303\u56f4", null);
            }
            UtilAPI.initComTip(str);
        }
    }

    //因为所有国内军情和国内事件用的都是分页拉，所以需要销毁
    static void destroyNews() {
        // The news arrays are paged, so they are dropped to force fresh pages on the next visit.
        pages_News = null;
        militaryTiles = null;
        eventContents = null;
        eventTime = null;
    }

    //请求国家军情、国家事件
    static void reqCountryNews(int labelidx, int pageidx) {
        BaseIO.openDos("reqCountryNews");
        BaseIO.writeByte("reqCountryNews", (byte) labelidx);//0 军情；1 国内事件
        BaseIO.writeShort("reqCountryNews", (short) pageidx);
        byte[] packet = BaseIO.dos2DataArray("reqCountryNews");
        BaseIO.closeDos("reqCountryNews");
        PacketBuffer.addSendPacket((short) 5164, packet);
    }

    //请求军情、国内事件返回
    public static void reqCountryNewsResult(String src) {
        // The two rows are indexed by label: 0 for military news and 1 for events. Each row holds
        // two page shorts.
        if (pages_News == null) {
            pages_News = new short[2][2];
        }
        byte result = BaseIO.readByte(src);
        byte labelidx = BaseIO.readByte(src);
        // The label must fall inside the two rows. Otherwise, or on a failed result, nothing more
        // is read and both pending flags are cleared.
        if (result == 0 && labelidx >= 0 && labelidx < pages_News.length) {
            pages_News[labelidx][0] = BaseIO.readShort(src);
            pages_News[labelidx][1] = BaseIO.readShort(src);
            // The count is a signed byte, capped at 127, and a negative count is treated as zero.
            byte length = BaseIO.readByte(src);
            if (length < 0) {
                length = 0;
            }
            // Only the arrays for this label are replaced. The other label's arrays keep their
            // last page.
            if (labelidx == 0) {
                militaryId = new long[length];
                militaryTiles = new String[length];
            } else if (labelidx == 1) {
                eventContents = new String[length];
                eventTime = new long[length];
            }
            for (int i = 0; i < length; i++) {
                if (labelidx == 0) {
                    militaryId[i] = BaseIO.readLong(src);
                    militaryTiles[i] = BaseIO.readUTF(src);
                } else if (labelidx == 1) {
                    eventTime[i] = BaseIO.readLong(src);
                    eventContents[i] = BaseIO.readUTF(src);
                }
            }
            if (labelidx == 0) {
                isReqTrendArmy = false;
                // The list is rebuilt only if that tab is the one on screen. The pending flag is
                // cleared either way.
                if (labelidx == trendlabel_idx) {
                    initTabTrendsArmy();
                }
            } else if (labelidx == 1) {
                isReqTrendEvent = false;
                if (labelidx == trendlabel_idx) {
                    initTabTrendsEvent();
                }
            }
        } else {
            isReqTrendArmy = false;
            isReqTrendEvent = false;
        }
    }

    //请求国家军情
    public static void reqCountryMilitary(long id, String mailOwnerName, int city_id) {
        BaseIO.openDos("reqCountryMilitary");
        // The order is id, then city, then name. This differs from the parameter order.
        BaseIO.writeLong("reqCountryMilitary", id);
        BaseIO.writeInt("reqCountryMilitary", city_id);
        BaseIO.writeUTF("reqCountryMilitary", mailOwnerName);
        byte[] packet = BaseIO.dos2DataArray("reqCountryMilitary");
        BaseIO.closeDos("reqCountryMilitary");
        PacketBuffer.addSendPacket((short) 5166, packet);
    }

    public static int mili_x, mili_y;                //城市坐标点
    public static long mili_attSoldier, mili_defSoldier;   //进攻兵力，防守城市兵力

    //返回军情详情
    public static void reqCountryMilitaryResult(String in) {
        // The result is read as an int here, unlike the byte results in the other replies.
        int result = BaseIO.readInt(in);
        UtilAPI.setIsTip(false);
        if (result == 0) {
            mili_id = BaseIO.readLong(in);
            couMilitaryType = BaseIO.readByte(in);
            mili_TypeNm = BaseIO.readUTF(in);
            mili_city = BaseIO.readUTF(in); //城市名称
            mili_scale = BaseIO.readUTF(in);//城池规模
            mili_x = BaseIO.readInt(in);
            mili_y = BaseIO.readInt(in);
            // Type 2 carries a page pair and a list of names. Every other type carries three
            // longs: city defence, attack strength and defence strength.
            if (couMilitaryType == 2) {
                // The page array is created once and reused for later type-2 replies.
                if (mili_page == null) {
                    mili_page = new int[2];
                }
                mili_page[0] = BaseIO.readInt(in);
                mili_page[1] = BaseIO.readInt(in);
                // The name count is an int here and is clamped to zero when negative.
                int len = BaseIO.readInt(in);
                if (len < 0) {
                    len = 0;
                }
                mili_corps = new String[len];
                for (int i = 0; i < len; i++) {
                    mili_corps[i] = BaseIO.readUTF(in);
                }
            } else {
                mili_citydef = BaseIO.readLong(in);
                mili_attSoldier = BaseIO.readLong(in);
                mili_defSoldier = BaseIO.readLong(in);
            }
            // status is set before the detail screen is initialised. The failure branch resets it
            // to 0.
            status = 3;
            initTrendsBatInfo(couMilitaryType);
        } else {
            status = 0;
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(559, "di_\u63d0\u793a\u519b\u60c5\u4e0d\u5728", null));
            ItemList.delAllItem("trends");  //删除战报/事件详情条目
            // On failure the stale item is removed and page 1 of the current tab is requested
            // again. The matching pending flag is set so the reply is awaited.
            reqCountryNews(trendlabel_idx, 1);  //请求军情/事件
            if (trendlabel_idx == 0) {
                isReqTrendArmy = true;
            } else if (trendlabel_idx == 1) {
                isReqTrendEvent = true;
            }
        }
        // This is cleared on both paths so that another detail request can be made.
        isReqTdEnemy = false;
    }

    //销毁国家Join数组
    static void destroyReqJoin() {
        pages_ReqJoin = null;
        reqJoin_RoleNames = null;
        reqJoin_RoleSexs = null;
        reqJoin_RoleLevels = null;
    }

    //请求国家申请列表
    static void reqCountryReqJoinList(int pageidx) {
        BaseIO.openDos("reqCountryReqJoinList");
        BaseIO.writeShort("reqCountryReqJoinList", (short) pageidx);
        byte[] packet = BaseIO.dos2DataArray("reqCountryReqJoinList");
        BaseIO.closeDos("reqCountryReqJoinList");
        PacketBuffer.addSendPacket((short) 5136, packet);
    }

    //请求国家申请列表返回结果
    public static void reqCountryReqJoinListResult(String src) {
        byte result = BaseIO.readByte(src);
        if (result == 0) {
            // The join setting is only updated on success. A failed reply leaves the previous
            // value, or -1 after destroy.
            countryJoinSet = BaseIO.readByte(src);
            flushCountryReqJoinList(src);
        }
        // This is cleared whatever the result, so the list can be requested again.
        isReqRecruit = false;
    }

    //刷新国家申请列表
    static void flushCountryReqJoinList(String src) {
        // New arrays replace the previous page entirely. Nothing is merged.
        pages_ReqJoin = new short[2];
        pages_ReqJoin[0] = BaseIO.readShort(src);
        pages_ReqJoin[1] = BaseIO.readShort(src);
        // The count is a signed byte, up to 127 applicants, and a negative count means zero.
        byte length = BaseIO.readByte(src);
        if (length < 0) {
            length = 0;
        }
        reqJoin_RoleNames = new String[length];
        reqJoin_RoleSexs = new byte[length];
        reqJoin_RoleLevels = new byte[length];
        for (int i = 0; i < length; i++) {
            reqJoin_RoleNames[i] = BaseIO.readUTF(src);
            reqJoin_RoleSexs[i] = BaseIO.readByte(src);
            reqJoin_RoleLevels[i] = BaseIO.readByte(src);
        }
        // The list rows are rebuilt to equal the applicant count, so row indices line up with the
        // arrays.
        ItemList.delAllItem("recruit");
        for (int i = 0; i < reqJoin_RoleNames.length; i++) {
            ItemList.addItem("recruit", FontH + 6);
        }
    }

    //销毁加入国家类型
    static void destroyCountryJoinSet() {
        // -1 marks the setting as unknown until the next reply stores a real value.
        countryJoinSet = -1;
    }

    //请求国家申请设置
    static void reqCountryReqJoinSet(int type) {
        BaseIO.openDos("reqCountryReqJoinSet");
        BaseIO.writeByte("reqCountryReqJoinSet", (byte) type);
        byte[] packet = BaseIO.dos2DataArray("reqCountryReqJoinSet");
        BaseIO.closeDos("reqCountryReqJoinSet");
        PacketBuffer.addSendPacket((short) 5138, packet);
    }

    //请求国家申请设置返回结果
    public static void reqCountryReqJoinSetResult(String src) {
        byte result = BaseIO.readByte(src);
        // The setting and message are read before the result is checked. On failure the server's
        // own message is shown as the tip.
        countryJoinSet = BaseIO.readByte(src);
        String str = BaseIO.readUTF(src);
        if (result == 0) {
            UtilAPI.setIsTip(false);
            initRecruitSet(countryJoinSet);
        } else {
            UtilAPI.initComTip(str);
        }
    }

	static String[][] dutyNames2;//官员待显示内容
	//各级官员职位id
	static short[][] dutyTypes;

	// 流浪武将
	static short[] page_VagrantList;

	static void reqCountryReqJoinCtrl(int type, long id, String name, int status) {
		setReqJoinType(type);
		BaseIO.openDos("reqCountryReqJoinCtrl");
		BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) type);
		if (name == null) {
			BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) 0);
			BaseIO.writeLong("reqCountryReqJoinCtrl", id);
		} else {
			BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) 1);
			BaseIO.writeUTF("reqCountryReqJoinCtrl", name);
		}
		BaseIO.writeShort("reqCountryReqJoinCtrl", (short) status);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryReqJoinCtrl");
		BaseIO.closeDos("reqCountryReqJoinCtrl");
		PacketBuffer.addSendPacket((short) 5140,
				sendBytes);
	}

	public static void reqCountryReqJoinCtrlResult(String data) {
		byte type = BaseIO.readByte(data);
		byte result = BaseIO.readByte(data);
		String title;
		if (result == 0) {
			// 刷新加入申请的人员列表
			flushCountryReqJoinList(data);
			UtilAPI.setIsTip(false);
		} else {
			title = SentenceExtraction.getSentenceByTitle(543,
					"di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
					(String[][]) null);
			UtilAPI.initComTip(title);
		}
		// The reply's type is checked apart from the result, so a type of 0 switches to the plain
		// member menu even when the result reported a missing country.
		if (type == 0) {
			// 返回类型为0则直接成为普通成员
			memberStatus = 0;
			initMemberMainMenu();
			UIHandler.isDrawAlph = true;

		} else {
			// ReqJoinType is the type recorded when the request was sent, so it selects the
			// failure text even if the reply's own type differs; 0 and 1 are batch approve and
			// delete, 2 and 3 single approve and delete.
			if (ReqJoinType == 0) {
				String muliti = SentenceExtraction
						.getSentenceByTitle(
								560,
								"di_\u63d0\u793a\u6279\u51c6\u5931\u8d25",
								(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (ReqJoinType == 1) {
				String muliti = SentenceExtraction
						.getSentenceByTitle(
								561,
								"di_\u63d0\u793a\u5220\u9664\u5931\u8d25",
								(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (ReqJoinType == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(562,"di_\u63d0\u793a\u5355\u4f53\u6279\u51c6",(String[][]) null));
			} else if (ReqJoinType == 3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(563,"di_\u63d0\u793a\u5355\u4f53\u5220\u9664",(String[][]) null));
			} else {
				String muliti = SentenceExtraction
						.getSentenceByTitle(
								558,
								"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25",
								(String[][]) null);
				UtilAPI.initComTip(muliti);
			}
		}
	}


	static void destroyDuty() {
		dutyNames1 = null;
		dutyNames2 = null;
		dutyTypes = null;
		dutyRoleNames = null;
		dutyRoleLevels = null;
	}

	static void reqCountryDutyList() {
		// The duty list request has a one-byte body of 0.
		byte[] sendBytes = new byte[] { 0 };
		PacketBuffer.addSendPacket((short) 5142, sendBytes);
	}

	public static void reqCountryDutyListResult(String data) {
		byte type = BaseIO.readByte(data);
		if (type == 0) {
			byte count = BaseIO.readByte(data);
			// The count byte is signed, so a value above 127 arrives negative and array creation
			// fails; every per-duty array shares this length.
			dutyNames1 = new String[count];
			dutyMaxPeople = new byte[count];
			dutyNames2 = new String[count][];
			dutyTypes = new short[count][];
			dutyRoleNames = new String[count][];
			dutyRoleLevels = new byte[count][];
			for (int i = 0; i < count; i++) {
				dutyNames1[i] = BaseIO.readUTF(data);
				dutyMaxPeople[i] = BaseIO.readByte(data);
				byte tyeCount = BaseIO.readByte(data);
				dutyNames2[i] = new String[tyeCount];
				dutyTypes[i] = new short[tyeCount];
				dutyRoleNames[i] = new String[tyeCount];
				dutyRoleLevels[i] = new byte[tyeCount];
				for (int j = 0; j < tyeCount; j++) {
					dutyTypes[i][j] = BaseIO.readShort(data);
					dutyNames2[i][j] = BaseIO.readUTF(data);
					// A zero flag means the post is filled and a name and level follow; any other
					// value leaves the name null and the level 0 for a vacant post.
					byte isNull = BaseIO.readByte(data);
					if (isNull == 0) {
						dutyRoleNames[i][j] = BaseIO.readUTF(data);
						dutyRoleLevels[i][j] = BaseIO.readByte(data);
					}
				}
			}
			ItemList.delAllItem("point");
			if (dutyNames1 != null) {
				for (int i = 0; i < dutyNames1.length; i++) {
					ItemList.addItem("point", FontH );
				}
			}
			ItemList.destroy("dutymana");
			if(ItemList.newItemList("dutymana", new short[] {
					(short) (UtilAPI.ComSecondUI_X+5),// 横坐标
					(short) (UtilAPI.ComSecondUI_CONTENT_Y+5),
					(short) (UtilAPI.ComSecondUI_W - 15),
					(short) (UtilAPI.ComSecondUI_CONTENT_H - 15-BH) })==0)
			{
				// Only the sub-duties of the currently selected top duty get rows in "dutymana";
				// if the server returns fewer duties than before, pointDuty_sel can index past the
				// new array.
				if(dutyTypes != null && dutyTypes[pointDuty_sel]!= null){
					for (int i = 0; i < dutyTypes[pointDuty_sel].length; i++) {
						ItemList.addItem("dutymana", FontH +6);
					}
				}
			}
		}
		// Cleared after any reply, including a non-zero type, so the screen can send a new
		// request.
		isReqPoint = false;
	}

	static void reqCountryDutyCtrl(int type, long id, String name) {
		// This packet reuses the stream key "reqCountryReqJoinCtrl"; since it is opened and closed
		// within this call, it must not run while another request holds that key open.
		BaseIO.openDos("reqCountryReqJoinCtrl");
		BaseIO.writeShort("reqCountryReqJoinCtrl", (short) type);
		if (name == null) {
			BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) 0);
			BaseIO.writeLong("reqCountryReqJoinCtrl", id);
		} else {
			BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) 1);
			BaseIO.writeUTF("reqCountryReqJoinCtrl", name);
		}
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryReqJoinCtrl");
		BaseIO.closeDos("reqCountryReqJoinCtrl");
		PacketBuffer.addSendPacket((short) 5144, sendBytes);
	}

	public static void reqCountryDutyCtrlResult(String data) {
		byte result = BaseIO.readByte(data);
		String muliti = "";
		if (result == 0) {
			short type = BaseIO.readShort(data);
			String name;
			// The inner break only leaves the current top duty, so the same type is searched for
			// again in later groups; a type listed twice would read the name and level twice and
			// misalign the stream.
			for (int i = 0; i < dutyTypes.length; i++) {
				for (int j = 0; j < dutyTypes[i].length; j++) {
					if (type == dutyTypes[i][j]) {
						name = BaseIO.readUTF(data);
						// An empty name from the server means the post is now vacant and is stored
						// as null, matching how the list reply leaves unfilled posts null.
						dutyRoleNames[i][j] = name.equals("") ? null : name;
						dutyRoleLevels[i][j] = BaseIO.readByte(data);
						// 找到后跳到下一级职位
						break;
					}
				}
			}
			UtilAPI.setIsTip(false);
		} else {
			if (result == -1) {
				muliti = SentenceExtraction.getSentenceByTitle(307,
						"di_\u63d0\u793a\u6ca1\u6709\u6743\u9650",
						(String[][]) null);
			} else if (result == -2) {
				muliti = SentenceExtraction.getSentenceByTitle(564,
						"di_\u63d0\u793a\u804c\u4f4d\u5df2\u6ee1",
						(String[][]) null);
			} else if (result == -3) {
				muliti = SentenceExtraction.getSentenceByTitle(558,
						"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25",
						(String[][]) null);
			} else if (result == -10) {
				muliti = SentenceExtraction.getSentenceByTitle(543,
						"di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
						(String[][]) null);
			}
			// A result code not listed here leaves the tip text empty.
			UtilAPI.initComTip(muliti);
		}

	}

	static void destroyVagrantList() {// vagrant
		page_VagrantList = null;
		vagrant_RoleNames = null;
		vagrant_RoleSexs = null;
		vagrant_RoleLevels = null;
	}

	static void reqCountryVagrantList(int pageNum) {
		BaseIO.openDos("reqCountryVagrantList");
		BaseIO.writeShort("reqCountryVagrantList", (short) pageNum);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryVagrantList");
		BaseIO.closeDos("reqCountryVagrantList");
		PacketBuffer.addSendPacket((short) 5146, sendBytes);
	}

	public static void reqCountryVagrantListResult(String data) {
		byte type = BaseIO.readByte(data);
		if (type == 0) {
			flushCountryVagrantList(data);
		}
		isReqWalker = false;
	}

	static void flushCountryVagrantList(String data) {
		// Holds two shorts read in order from the reply, ahead of the entry count.
		page_VagrantList = new short[2];
		page_VagrantList[0] = BaseIO.readShort(data);
		page_VagrantList[1] = BaseIO.readShort(data);
		byte num = BaseIO.readByte(data);
		vagrant_RoleNames = new String[num];
		vagrant_RoleSexs = new byte[num];
		vagrant_RoleLevels = new byte[num];
		for (int i = 0; i < num; i++) {
			vagrant_RoleNames[i] = BaseIO.readUTF(data);
			vagrant_RoleSexs[i] = BaseIO.readByte(data);
			vagrant_RoleLevels[i] = BaseIO.readByte(data);
		}
		// Clears the pending flag here as well, since this method is also reached from the vagrant
		// set reply, not only from the list reply.
		isReqWalker = false;
		ItemList.delAllItem("walker");
		// One list row per vagrant, each FontH + 6 high; a count of zero leaves "walker" empty.
		for (int i = 0; i < vagrant_RoleNames.length; i++) {
			ItemList.addItem("walker", FontH + 6);
		}
	}

	static void reqCountryVagrantSet(int rangeType, long id, String name,
			int duty, int refuseToadd, int refuseMove, int noPet, int noShopping) {
		BaseIO.openDos("reqCountryVagrantSet");
		BaseIO.writeByte("reqCountryVagrantSet", (byte) rangeType);
		if (name == null) {
			BaseIO.writeByte("reqCountryVagrantSet", (byte) 0);
			BaseIO.writeLong("reqCountryVagrantSet", id);
		} else {
			BaseIO.writeByte("reqCountryVagrantSet", (byte) 1);
			BaseIO.writeUTF("reqCountryVagrantSet", name);
		}
		BaseIO.writeShort("reqCountryVagrantSet", (short) duty);
		BaseIO.writeShort("reqCountryVagrantSet", (short) refuseToadd);
		BaseIO.writeShort("reqCountryVagrantSet", (short) refuseMove);
		BaseIO.writeShort("reqCountryVagrantSet", (short) noPet);
		BaseIO.writeShort("reqCountryVagrantSet", (short) noShopping);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryVagrantSet");
		BaseIO.closeDos("reqCountryVagrantSet");
		PacketBuffer.addSendPacket((short) 5148, sendBytes);
	}

	public static void reqCountryVagrantSetResult(String data) {
		byte result = BaseIO.readByte(data);
		String muliti = "";
		if (result == 0) {
			byte banNums = BaseIO.readByte(data);
			// The reads must follow the exact order of the reply: vagrant page, then the role
			// lists, with a third role list only present when nothing was banned.
			flushCountryVagrantList(data);
			flushRoleList(data);
			flushRoleList(data);
			// banNums is non-zero when some targets could not be set; the third role list is then
			// absent from the reply and a failure tip is shown.
			if (banNums == 0) {
				flushRoleList(data);
				UtilAPI.setIsTip(false);
			} else {
				muliti = SentenceExtraction.getSentenceByTitle(558,
						"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			}
		} else {
			muliti = SentenceExtraction.getSentenceByTitle(543,
					"di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
					(String[][]) null);
			UtilAPI.initComTip(muliti);
		}
	}

	static void reqCountryAssignResourceTip(String name) {

		BaseIO.openDos("reqCountryAssignResourceTip");
		BaseIO.writeUTF("reqCountryAssignResourceTip", name);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryAssignResourceTip");
		BaseIO.closeDos("reqCountryAssignResourceTip");
		PacketBuffer.addSendPacket((short) 5149,
				 sendBytes);
	}

	static void destroywantAssign() {
		curWantAssignRoleName = null;
		wantAssignCoin = 0;
		wantAssignFood = 0;
	}

	public static void reqCountryAssignResourceTipResult(String data) {
		// 国家不存在 // 对象不在|否则则进入具体选项
		byte result = BaseIO.readByte(data);
		if (result == 0) {
			byte type = BaseIO.readByte(data);
			if (type == 0) {
				curWantAssignRoleName = BaseIO.readUTF(data);
				wantAssignCoin = BaseIO.readLong(data);
				wantAssignFood = BaseIO.readLong(data);
				UtilAPI.setIsTip(false);
				// Slots 0 and 1 both carry the same lord-name key for the sentence template; the
				// other six are numeric placeholders filled from this reply and from Country.
				String[][] nameStrings = new String[8][];
				nameStrings[0] = new String[]{"\u541b\u4e3b\u540d",curWantAssignRoleName};
				nameStrings[1] = new String[]{"\u541b\u4e3b\u540d",curWantAssignRoleName};
				nameStrings[2] = new String[]{"\u6570\u91cf1",wantAssignCoin+""};
				nameStrings[3] = new String[]{"\u6570\u91cf2",wantAssignFood+""};
				nameStrings[4] = new String[]{"\u6570\u91cf3",Country.getCountryCoin()+""};
				nameStrings[5] = new String[]{"\u6570\u91cf4",Country.getCountryFood()+""};
				nameStrings[6] = new String[]{"\u6570\u91cf5",Country.getcanAssignCoin()+""};
				nameStrings[7] = new String[]{"\u6570\u91cf6",Country.getcanAssignFoods()+""};
				donateIllu = SentenceExtraction.getSentenceByTitle(565,
						"re_\u5206\u914d\u5bf9\u8c61", nameStrings);
				// Text height is measured 20 pixels narrower than the box so it fits inside the
				// box's inner margin.
				int height = UtilAPI.getStringInRectHeight(donateIllu, BOX_W - 20);
				CountryManager.setDonateIllu(donateIllu);
				CountryManager.setDonateIlluSize(height);
				// Status 6 opens the assign dialogue; it is set only when the target was found.
				storeStatus = 6;
			} else {
				String muliti = SentenceExtraction
						.getSentenceByTitle(
								566,
								"di_\u63d0\u793a\u541b\u4e3b\u4e0d\u5728",
								(String[][]) null);
				UtilAPI.initComTip(muliti);
			}
		} else if (result == 1) {
			String muliti = SentenceExtraction
					.getSentenceByTitle(543, "di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
							(String[][]) null);
			UtilAPI.initComTip(muliti);
		} else if (result == 2) {
			String muliti = SentenceExtraction
					.getSentenceByTitle(
							566,
							"di_\u63d0\u793a\u541b\u4e3b\u4e0d\u5728",
							(String[][]) null);
			UtilAPI.initComTip(muliti);
		} else {
			String muliti = SentenceExtraction
					.getSentenceByTitle(543,
							"di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
							(String[][]) null);
			UtilAPI.initComTip(muliti);
		}
	}

	static void reqCountryAssignResource(long id, String name, int type,
			long count) {
		BaseIO.openDos("reqCountryAssignResource");
		if (name == null) {
			BaseIO.writeByte("reqCountryAssignResource", (byte) 0);
			BaseIO.writeLong("reqCountryAssignResource", id);
		} else {
			BaseIO.writeByte("reqCountryAssignResource", (byte) 1);
			BaseIO.writeUTF("reqCountryAssignResource", name);
		}
		BaseIO.writeByte("reqCountryAssignResource", (byte) type);
		BaseIO.writeLong("reqCountryAssignResource", count);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryAssignResource");
		BaseIO.closeDos("reqCountryAssignResource");
		PacketBuffer.addSendPacket((short) 5150,
				sendBytes);
	}

	public static void reqCountryAssignResourceResult(String data) {
		// 失败则直接提示失败
		byte result = BaseIO.readByte(data);
		// The name and today's info are always read before the result is checked, since the reply
		// carries them on failure too and later reads depend on the stream position.
		String strName = BaseIO.readUTF(data);
		Country.flushTodayInfo(data);
		if (result == 0) {
			UtilAPI.initComBigTip(strName, 1);
		} else {
			String muliti = "";
			if (result == -1) {
				muliti = SentenceExtraction.getSentenceByTitle(566,
						"di_\u63d0\u793a\u541b\u4e3b\u4e0d\u5728",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -2) {
				muliti = SentenceExtraction.getSentenceByTitle(567,
						"di_\u63d0\u793a\u56fd\u5e93\u6ca1\u94b1",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -3) {
				muliti = SentenceExtraction.getSentenceByTitle(569,
						"di_\u63d0\u793a\u94dc\u94b1\u8d85\u8fc7",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -4) {
				muliti = SentenceExtraction.getSentenceByTitle(570,
						"di_\u63d0\u793a\u7cae\u98df\u8d85\u8fc7",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -5) {
				muliti = SentenceExtraction.getSentenceByTitle(571,
						"di_\u63d0\u793a\u5206\u914d\u6743\u9650",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -6) {
				muliti = SentenceExtraction.getSentenceByTitle(572,
						"di_\u63d0\u793a\u5206\u914d\u5931\u8d25",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			}
		}
	}

	// 薪俸
	 static void reqCountryGetSubsidy(int type) {
		BaseIO.openDos("reqCountryGetSubsidy");
		BaseIO.writeByte("reqCountryGetSubsidy", (byte) type);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryGetSubsidy");
		BaseIO.closeDos("reqCountryGetSubsidy");
		PacketBuffer.addSendPacket((short) 5152, sendBytes);
	}

	public static void reqCountryGetSubsidyResult(String data) {
		// 显示文字
		BaseIO.readByte(data);
		String strName = BaseIO.readUTF(data);
		BaseIO.readLong(data);
		BaseIO.readLong(data);
		Role.setCoin(BaseIO.readLong(data));
		Role.setFood(BaseIO.readLong(data));
		Country.flushTodayInfo(data);
		UtilAPI.initComBigTip(strName, 1);
	}

	/**
	 * Reads the same layout as the subsidy reply and must stay in step with it.
	 */
	public static void reqCountryGetSalaryResult(String data) {
		// 显示文字
		BaseIO.readByte(data);
		String strName = BaseIO.readUTF(data);
		BaseIO.readLong(data);
		BaseIO.readLong(data);
		Role.setCoin(BaseIO.readLong(data));
		Role.setFood(BaseIO.readLong(data));
		Country.flushTodayInfo(data);
		UtilAPI.initComBigTip(strName, 1);
	}

	static void reqCountryApplyResource(long coin, long food, String name) {
		BaseIO.openDos("reqCountryApplyResource");
		BaseIO.writeLong("reqCountryApplyResource", coin);
		BaseIO.writeLong("reqCountryApplyResource", food);
		BaseIO.writeUTF("reqCountryApplyResource", name);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryApplyResource");
		BaseIO.closeDos("reqCountryApplyResource");
		PacketBuffer.addSendPacket((short) 5154, sendBytes);
	}

	public static void reqCountryApplyResourceResult(String data) {
		byte result = BaseIO.readByte(data);
		String msg = "";
		if (result == 0) {
			msg = SentenceExtraction.getSentenceByTitle(573,
					"di_\u63d0\u793a\u7533\u8bf7\u63d0\u4ea4",
					(String[][]) null);
			UtilAPI.initComBigTip(msg, 1);

		} else {
			msg = SentenceExtraction.getSentenceByTitle(296,
					"di_\u63d0\u793a\u7533\u8bf7\u5931\u8d25",
					(String[][]) null);
			UtilAPI.initComTip(msg);
		}
	}

	static void destroyAlliance() {
		page_Alliance = null;
		alliance_CountryNames = null;
		alliance_CountryFlags = null;
		alliance_KingNames = null;
		alliance_CityNums = null;
		alliance_CountryId = null;
		alliance_KingLevel = null;
	}

    /** 国家名称 */
    static String[] Countrylist_name;
    /** 国家图腾 */
    static String[] Countrylist_title;
    /** 国王名称 */
    static String[] Countrylist_kingname;
    /** 国家id */
    static long[] Countrylist_id;
    /** 国家两个列表的页数信息(0是最大页码，1是当前页码) */
    static short[][] page_Alliance;
    /** 国家名称 */
    static String[][] alliance_CountryNames;
    /** 国家id */
    static long[][] alliance_CountryId;
    /** 国家图腾 */
    static String[][] alliance_CountryFlags;
    /** 国王名称 */
    static String[][] alliance_KingNames;
    /** 国王等级 */
    static byte[][] alliance_KingLevel;

    /** 国家同盟操作状态 */
    static byte allyStatus;
    /** 同盟申请子标签类型 */
    static byte allyapply_labelidx = 0;
    /** 国家更改信息页数 */
    static short changeInfo_page;
    /** 中立国家列表回调的处理方式 */
    public static byte normalCountrySta;

    /** 国家同盟整体列表处理 */
    static void flushAllianceCountryList(int type, String data) {
        // Both list types share one lazy allocation; index 0 holds the alliance list and index 1
        // the neutral-country list.
        if (page_Alliance == null) {
            page_Alliance = new short[2][2];
            alliance_CountryNames = new String[2][];
            alliance_CountryId = new long[2][];
            alliance_CountryFlags = new String[2][];
            alliance_KingNames = new String[2][];
            alliance_CityNums = new short[2][];
            alliance_KingLevel = new byte[2][];
        }
        page_Alliance[type][0] = BaseIO.readShort(data);
        page_Alliance[type][1] = BaseIO.readShort(data);
        // The count is a signed byte, so a value above 127 becomes negative and the array
        // allocation fails.
        byte size = BaseIO.readByte(data);
        alliance_CountryNames[type] = new String[size];
        alliance_CountryId[type] = new long[size];
        alliance_CountryFlags[type] = new String[size];
        alliance_KingNames[type] = new String[size];
        alliance_CityNums[type] = new short[size];
        alliance_KingLevel[type] = new byte[size];
        for (int i = 0; i < size; i++) {
            byte b = BaseIO.readByte(data);
            // A nonzero marker means an empty slot; it carries no fields, so placeholders keep the
            // row count equal to size while id -1 marks it as empty.
            if (b == 0) {
                alliance_CountryId[type][i] = BaseIO.readLong(data);
                alliance_CountryNames[type][i] = BaseIO.readUTF(data);
                alliance_CountryFlags[type][i] = BaseIO.readUTF(data);
                alliance_KingNames[type][i] = BaseIO.readUTF(data);
                alliance_KingLevel[type][i] = BaseIO.readByte(data);
                alliance_CityNums[type][i] = BaseIO.readShort(data);
            } else {
                alliance_CountryId[type][i] = -1;
                alliance_CountryNames[type][i] = "";
                alliance_CountryFlags[type][i] = "";
                alliance_KingNames[type][i] = "";
                alliance_KingLevel[type][i] = 0;
                alliance_CityNums[type][i] = 0;
            }
        }
        // Only the alliance list refreshes its tab here; the neutral list is handled by the caller
        // through normalCountrySta.
        if (type == 0) {
            initTabAlly();
        }
    }

    /** 请求国家同盟列表 */
    static void reqCountryAlliance(int page) {
        BaseIO.openDos("reqCountryAlliance");
        BaseIO.writeByte("reqCountryAlliance", (byte) page);
        byte[] packet = BaseIO.dos2DataArray("reqCountryAlliance");
        BaseIO.closeDos("reqCountryAlliance");
        PacketBuffer.addSendPacket((short) 5156, packet);
    }

    /** 请求国家同盟列表回调 */
    public static void reqCountryAllianceResult(String data) {
        flushAllianceCountryList(0, data);
    }

    /** 请求中立国家列表 */
    static void reqNormalCountry(int page, int type) {
        BaseIO.openDos("reqNormalCountry");
        BaseIO.writeShort("reqNormalCountry",(short) page);
        BaseIO.writeByte("reqNormalCountry",(byte) type);
        byte[] packet = BaseIO.dos2DataArray("reqNormalCountry");
        BaseIO.closeDos("reqNormalCountry");
        PacketBuffer.addSendPacket((short) 5158, packet);
    }

    /** 设置中立国家列表回调的处理方式 0添加同盟 1更改国家信息 */
    static void setReqNormalCountrySTA(int sta) {
        normalCountrySta = (byte) sta;
    }

    /** 请求中立国家列表的回调 */
    public static void reqNormalCountryResult(String data) {
        // The leading byte is the list type and must be consumed before the shared list parser
        // reads the page header; type 0 refreshes the change-country list and type 2 the
        // create-country list.
        byte type = BaseIO.readByte(data);
        flushAllianceCountryList(1, data);
        UtilAPI.setIsTip(false);
        switch (normalCountrySta) {
            case 0:
                initAllyAdd();
                allyStatus = 0;
                status = 5;
                UIHandler.isDrawAlph = true;
                break;
            case 1:
                // The shared country list is only copied when the reply matches the open sub-tab,
                // label 0 with type 0 or label 1 with type 2; the request flag below is cleared
                // either way.
                if ((changeInfo_lableidx == 0 && type == 0) || (changeInfo_lableidx == 1 && type == 2)) {
                    changeInfo_page = page_Alliance[1][1];
                    changeInfo_pagemax = page_Alliance[1][0];
                    Countrylist_id = alliance_CountryId[1];
                    Countrylist_name = alliance_CountryNames[1];

                    Countrylist_title = alliance_CountryFlags[1];
                    Countrylist_citynum = alliance_CityNums[1];
                    Countrylist_kingname = alliance_KingNames[1];
                    resetChangeInfoItem();
                }
                if (type == 0) {
                    isReqChangeCountry = false;
                } else if (type == 2) {
                    isReqCreateCountry = false;
                }
                break;
        }
    }

    static void destroyallianceReq() {
        allianceReq_CountryNames = allianceReq_CountryFlags = null;
        allianceReq_Time = null;
    }

    /** 同盟申请设定 */
    static void flushAllianceReqCountryList(int type, String data) {
        if (allianceReq_CountryNames == null) {
            allianceReq_CountryNames = new String[2][];
            allianceReq_CountryFlags = new String[2][];
            allianceReq_Time = new long[2][];
        }
        byte size = BaseIO.readByte(data);
        allianceReq_CountryNames[type] = new String[size];
        allianceReq_CountryFlags[type] = new String[size];
        allianceReq_Time[type] = new long[size];
        for (int i = 0; i < size; i++) {
            byte b = BaseIO.readByte(data);
            // Nonzero marks an empty row, shown with a placeholder sentence and time 0. The third
            // string of a filled row is read and discarded to keep the stream aligned.
            if (b == 0) {
                allianceReq_CountryNames[type][i] = BaseIO.readUTF(data);
                allianceReq_CountryFlags[type][i] = BaseIO.readUTF(data);
                BaseIO.readUTF(data);
                allianceReq_Time[type][i] = BaseIO.readLong(data);
            } else {
                allianceReq_CountryNames[type][i] = SentenceExtraction.getSentenceByTitle(2043, "di_标题无",
                        (String[][]) null);
                allianceReq_CountryFlags[type][i] = SentenceExtraction.getSentenceByTitle(2043, "di_标题无",
                        (String[][]) null);
                allianceReq_Time[type][i] = 0;
            }
        }
        // The visible item list is rebuilt only when the reply matches the open sub-tab, so a late
        // reply for the other tab updates its data without touching the screen.
        if (type == allyapply_labelidx) {
            ItemList.delAllItem("allyapply");
            for (int i = 0; i < allianceReq_CountryNames[type].length; i++) {
                ItemList.addItem("allyapply", 60);
            }
            ItemList.setFocus("allyapply", 0);
        }
        // Clearing this flag marks the request for this tab as answered; req_allyapply must
        // already hold at least two entries, since it is indexed by type here.
        req_allyapply[type] = false;

    }

    /** 请求同盟申请列表 */
    static void reqCountryAllianceReqList(int type, int page) {
        BaseIO.openDos("reqNormalCountry");
        BaseIO.writeByte("reqNormalCountry",(byte) type);
        BaseIO.writeShort("reqNormalCountry",(short) page);
        byte[] packet = BaseIO.dos2DataArray("reqNormalCountry");
        BaseIO.closeDos("reqNormalCountry");
        PacketBuffer.addSendPacket((short) 5162, packet);
    }

    /**
     * The first byte picks which request list, 0 or 1, is refreshed.
     */
    public static void reqCountryAllianceReqListResult(String data) {
        flushAllianceReqCountryList(BaseIO.readByte(data), data);
        UtilAPI.setIsTip(false);
    }

    /** 脱盟 同盟 断交 */
    static void reqCountryRelationCtrl(int type, String name, int countryId) {
        BaseIO.openDos("reqNormalCountry");
        BaseIO.writeByte("reqNormalCountry",(byte) type);
        BaseIO.writeUTF("reqNormalCountry",name);
        // The country id is sent as a short, so values above 32767 are truncated.
        BaseIO.writeShort("reqNormalCountry",(short) countryId);
        byte[] packet = BaseIO.dos2DataArray("reqNormalCountry");
        BaseIO.closeDos("reqNormalCountry");
        PacketBuffer.addSendPacket((short) 5160, packet);
    }

    public static void reqCountryRelationCtrlResult(String data) {
        // The result code comes first and the list type second; both must be read before any list
        // data.
        byte command = BaseIO.readByte(data);
        byte type = BaseIO.readByte(data);
        switch (type) {
            case 0:
                flushAllianceReqCountryList(0, data);
                break;
            case 1:
                flushAllianceReqCountryList(1, data);
                break;
            case 2:
                flushAllianceCountryList(0, data);
                break;
            default:
                break;
        }
        // This long follows the list payload, so it is only read correctly when the type branch
        // above consumed exactly the list for that type; a type outside 0 to 2 leaves the list
        // data unread.
        ally_TempTime = BaseIO.readLong(data);
        String info = "";
        if (command == 0) {// 成功
            info = SentenceExtraction.getSentenceByTitle(574, "di_提示操作成功", (String[][]) null);
        } else if (command == -1) {
            info = SentenceExtraction.getSentenceByTitle(543, "di_提示国家不在", (String[][]) null);
        } else if (command == -2) {
            info = SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", (String[][]) null);
        } else if (command == -3) {
            info = SentenceExtraction.getSentenceByTitle(575, "di_提示ID无效", (String[][]) null);
        } else if (command == -4) {
            info = SentenceExtraction.getSentenceByTitle(576, "di_提示目标不在", (String[][]) null);
        } else if (command == -6) {
            info = SentenceExtraction.getSentenceByTitle(577, "di_提示目标国家", (String[][]) null);
        } else if (command == -7) {
            info = SentenceExtraction.getSentenceByTitle(578, "di_提示联盟关系", (String[][]) null);
        } else if (command == -8) {
            info = SentenceExtraction.getSentenceByTitle(579, "di_提示不同联盟", (String[][]) null);
        } else if (command == -9) {
            info = SentenceExtraction.getSentenceByTitle(580, "di_提示不是联盟", (String[][]) null);
        } else if (command == -10) {// 结盟冷却中
            if (ally_TempTime > 0) {
                // The server value is divided by 1000 before formatting, so it arrives in
                // milliseconds, e.g. 90000 becomes 90 seconds.
                info = "当前无法结盟，结盟冷却时间\n" + UtilAPI.secondToClockType(ally_TempTime / 1000);
            } else {
                info = "";
            }
        } else if (command == -11) {
            info = SentenceExtraction.getSentenceByTitle(2305, "di_不能申请结盟", (String[][]) null);
        } else if (command == -12) {
            info = SentenceExtraction.getSentenceByTitle(2306, "di_不能操作结盟", (String[][]) null);
        } else if (command == -5) {// 失败
            info = SentenceExtraction.getSentenceByTitle(558, "di_提示操作失败", (String[][]) null);
        } else {
            info = "";
        }
        UtilAPI.initComTip(info);
    }

    static void destroyCorpList() {
        page_CorpList = null;
        corpId = null;
        corpName = corpCountryFlag = null;
        corpMemNum = coprMemMax = null;
        corpHeadName = null;
        corpHeadSex = corpHeadLevel = null;
    }

    /** 请求国家军团列表 */
    static void ReqCountryCorpList(int type, int index) {
        BaseIO.openDos("reqNormalCountry");
        BaseIO.writeByte("reqNormalCountry",(byte) type);
        BaseIO.writeShort("reqNormalCountry",(short) index);
        byte[] packet = BaseIO.dos2DataArray("reqNormalCountry");
        BaseIO.closeDos("reqNormalCountry");
        PacketBuffer.addSendPacket((short) 5168, packet);
    }

    public static void ReqCountryCorpListResult(String data) {
        byte regret = BaseIO.readByte(data);
        // Any nonzero result only clears both pending flags, leaving earlier corps data as it was.
        if (regret == 0) {
            // Index 0 holds this country's corps and 1 foreign corps; both are allocated together
            // on first use.
            if (corpId == null) {// 2类  0是本国 1是外国
                page_CorpList = new short[2][2];
                corpId = new long[2][];
                corpName = new String[2][];
                corpCountryFlag = new String[2][];
                corpMemNum = new short[2][];
                coprMemMax = new short[2][];
                corpHeadName = new String[2][];
                corpHeadSex = new byte[2][];
                corpHeadLevel = new byte[2][];
            }
            byte index = BaseIO.readByte(data);
            page_CorpList[index][0] = BaseIO.readShort(data);
            page_CorpList[index][1] = BaseIO.readShort(data);
            byte length = BaseIO.readByte(data);
            corpId[index] = new long[length];
            corpName[index] = new String[length];
            corpCountryFlag[index] = new String[length];
            corpMemNum[index] = new short[length];
            coprMemMax[index] = new short[length];
            corpHeadName[index] = new String[length];
            corpHeadSex[index] = new byte[length];
            corpHeadLevel[index] = new byte[length];
            for (int i = 0; i < length; i++) {
                corpId[index][i] = BaseIO.readLong(data);
                corpName[index][i] = BaseIO.readUTF(data);
                corpCountryFlag[index][i] = BaseIO.readUTF(data);
                corpMemNum[index][i] = BaseIO.readShort(data);
                coprMemMax[index][i] = BaseIO.readShort(data);
                corpHeadName[index][i] = BaseIO.readUTF(data);
                corpHeadSex[index][i] = BaseIO.readByte(data);
                corpHeadLevel[index][i] = BaseIO.readByte(data);
            }
            // The tab is only rebuilt when the reply is for the open tab and the player has no
            // corps, ArmyId -1.
            if (index == tabarmy_labelidx) {
                if (index == 0) {
                    isReqNative = false;
                    if (ArmyId == -1) {
                        initTabArmyNative();
                    }
                } else if (index == 1) {
                    isReqAllArmy = false;
                    if (ArmyId == -1) {
                        initTabArmyForeign();
                    }
                }
            }
        } else {
            isReqNative = false;
            isReqAllArmy = false;
        }
    }

    static void destroyCorpRoleList() {
        page_CorpRoleList = null;
        corpRoleNames = null;
        corpRoleIds = null;
        corpRoleSexs = corpRoleLevel = corpRoleDuty = null;
        corpRoleHonors = null;
        corpRoleFigCredits = null;
    }

    /** 创建军团名称 */
    static void reqCountryCorpCreate(String name) {
        BaseIO.openDos("reqCountryCorpCreate");
        BaseIO.writeUTF("reqCountryCorpCreate",name);
        byte[] packet = BaseIO.dos2DataArray("reqCountryCorpCreate");
        BaseIO.closeDos("reqCountryCorpCreate");
        PacketBuffer.addSendPacket((short) 5170, packet);
    }

    public static void reqCountryCorpCreateResult(String data) {
        String info = "";
        byte result = BaseIO.readByte(data);
        if (result == 0) {
            // This flag is read only to advance past it; the corps info must follow immediately.
            BaseIO.readBoolean(data);// 国库与军团设置权限
            Country.flushCorpInfo(data);
            flushSubHeadInfo(data);
            UtilAPI.setIsTip(false);
            // ArmyId is updated from the refreshed country data before choosing the tab, so the
            // choice reflects the corps just created.
            if ((ArmyId = Country.getCurCountryCorpsId()) == -1) {
                initTabNoArmy();
            } else {
                initTabArmy();
            }
            // Success returns early so no tip is shown; failure codes not listed show an empty
            // tip.
            return;
        } else if (result == -1) {
            info = SentenceExtraction.getSentenceByTitle(581, "di_提示创建失败", (String[][]) null);
        } else if (result == -2) {
            info = SentenceExtraction.getSentenceByTitle(582, "di_提示创建失败1", (String[][]) null);
        } else if (result == -3) {
            info = SentenceExtraction.getSentenceByTitle(583, "di_提示创建失败2", (String[][]) null);
        } else if (result == -4) {
            info = SentenceExtraction.getSentenceByTitle(584, "di_提示创建失败3", (String[][]) null);
        } else if (result == -5) {
            info = SentenceExtraction.getSentenceByTitle(585, "di_提示创建失败4", (String[][]) null);
        } else if (result == -6) {
            info = SentenceExtraction.getSentenceByTitle(586, "di_提示创建失败5", (String[][]) null);
        } else if (result == -7) {
            info = SentenceExtraction.getSentenceByTitle(587, "di_提示创建失败6", (String[][]) null);
        } else if (result == -8) {
            info = SentenceExtraction.getSentenceByTitle(588, "di_提示创建失败7", (String[][]) null);
        }
        UtilAPI.initComTip(info);
    }

    static void reqCountryCorpInfo(long id) {
        BaseIO.openDos("reqCountryCorpInfo");
        BaseIO.writeLong("reqCountryCorpInfo",id);
        byte[] packet = BaseIO.dos2DataArray("reqCountryCorpInfo");
        BaseIO.closeDos("reqCountryCorpInfo");
        PacketBuffer.addSendPacket((short) 5172, packet);
    }

    public static void reqCountryCorpInfoResult(String data) {
        UtilAPI.setIsTip(false);
        byte result = BaseIO.readByte(data);
        if (result == 0) {
            TopListView.isOwn = BaseIO.readBoolean(data);
            // Own corps data goes to the shared Country record; another corps is read field by
            // field into this class, in the exact order the server sends.
            if (TopListView.isOwn) {// 是当前国家军团
                Country.flushCorpInfo(data);
                flushSubHeadInfo(data);
                isReqPointArmy = false;
            } else {// 非当前国家军团
                curCountryCorpsId = BaseIO.readLong(data);// 军团id
                corpsName = BaseIO.readUTF(data);// 军团名称
                corpsLevel = BaseIO.readShort(data);// 军团等级
                countryFlag = BaseIO.readUTF(data);// 国家图腾
                corpsMemNum = BaseIO.readShort(data);// 军团人数
                corpsMemMax = BaseIO.readShort(data);// 军团上限
                corpsFigCredit = BaseIO.readLong(data);// 军团功勋
                corpsCountryRank = BaseIO.readShort(data);// 国家排行
                corpsWorldRank = BaseIO.readShort(data);// 世界排行
                corpEnounce = BaseIO.readUTF(data);// 军团宣言
                corpsHeadName = BaseIO.readUTF(data);// 军团团长
                corpsHeadSex = BaseIO.readByte(data);// 军团团长性别
                corpsHeadLevel = BaseIO.readByte(data);// 军团团长等级
            }
            TopListView.statusTop = 5;
            TopListView.initComArmy();
        } else {
            String message =SentenceExtraction.getSentenceByTitle(589, "di_提示军团不在", (String[][]) null);
            UtilAPI.initComTip(message);
        }
    }

    /* 军团副团成员信息 */
    /** 职位名称 */
    static String[] corpSubHeadNames;
    /** 职位id 如果为-1代表没有成员 */
    static long[] corpSubHeadIds;
    /** 成员等级 */
    static byte[] corpSubHeadLevel;
    /** 成员荣誉 */
    static long[] corpSubHeadHonor;

    static void destroycorpSubHead() {
        corpSubHeadMax = 0;
        corpSubHeadNames = null;
        corpSubHeadIds = null;
        corpSubHeadSexs = corpSubHeadLevel = null;
        corpSubHeadFigCredit = corpSubHeadHonor = null;
    }

    /** 副团成员上限 */
    static int corpSubHeadMax = 0;
    /**
     * 信息处理
     */
    static void flushSubHeadInfo(String data) {
        // The slot limit is sent before the count and may differ from it.
        corpSubHeadMax = BaseIO.readByte(data);
        byte length = BaseIO.readByte(data);
        corpSubHeadNames = new String[length];
        corpSubHeadIds = new long[length];
        corpSubHeadSexs = new byte[length];
        corpSubHeadLevel = new byte[length];
        corpSubHeadFigCredit = new long[length];
        corpSubHeadHonor = new long[length];
        for (int i = 0; i < length; i++) {
            corpSubHeadNames[i] = BaseIO.readUTF(data);
            // An empty name marks a vacant slot that carries no further fields; reading the id and
            // stats anyway would shift every later slot. Vacant slots get id -1.
            if (!corpSubHeadNames[i].equals("")) {
                corpSubHeadIds[i] = BaseIO.readLong(data);
                corpSubHeadSexs[i] = BaseIO.readByte(data);
                corpSubHeadLevel[i] = BaseIO.readByte(data);
                corpSubHeadFigCredit[i] = BaseIO.readLong(data);
                corpSubHeadHonor[i] = BaseIO.readLong(data);
            } else {
                corpSubHeadIds[i] = -1;
            }
        }
        ItemList.delAllItem("point");
        // The list rows follow the slot limit from the server, not the number of entries read, so
        // rows beyond length have no data behind them.
        for (int i = 0; i < corpSubHeadMax; i++) {
            ItemList.addItem("point", FontH + 6);
        }
    }

    static byte[][] corpRoleSexs;// 0女1男
    /** 头的编号 jobid 方式编号 */
    static byte[][] corpRoleDuty;

    /** 当前军团id，-1表示还没有军团 */
    private static long ArmyId;
    /** 军团名称 */
    static String corpsName;
    /** 军团人数 */
    static short corpsMemNum;
    /** 军团人数上限 */
    static short corpsMemMax;
    /** 军团团长 */
    static String corpsHeadName;
    /** 团长性别 1男0女 */
    static byte corpsHeadSex;
    /** 团长等级 */
    static byte corpsHeadLevel;
    /** 国家排行 */
    static short corpsCountryRank;
    /** 国家图腾 */
    static String countryFlag;
    /** 军团宣言 */
    static String corpEnounce;
    /** 世界排行 */
    static short corpsWorldRank;

	static int tempcountryJoinSet;//军阶申请设置
	static long[] corpRoleFigCredits;//战功
	static long[] corpRoleHonors;//声望

	static void flushCorpRoleList(String pkt) {
		Country.setCorpsMemNum(BaseIO.readShort(pkt));
		Country.setCorpsMemMax(BaseIO.readShort(pkt));
		if(corpRoleNames ==null){
			// Each corp-role array has two slots, one per member-list page index. Index 0 pairs
			// with corpRoleHonors and any other index with corpRoleFigCredits.
			page_CorpRoleList = new short[2][2];
			corpRoleNames = new String[2][];
			corpRoleIds = new long[2][];
			corpRoleSexs = new byte[2][];
			corpRoleLevel = new byte[2][];
			corpRoleDuty = new byte[2][];
		}
		// The page index comes from the packet and is used directly as an array subscript, so only
		// 0 or 1 fit the two-slot arrays.
		byte index = BaseIO.readByte(pkt);
		page_CorpRoleList[index][0] = BaseIO.readShort(pkt);
		page_CorpRoleList[index][1] = BaseIO.readShort(pkt);

		// The count is a signed byte, so the packet can describe at most 127 entries per page.
		byte count = BaseIO.readByte(pkt);
		corpRoleNames[index] = new String[count];
		corpRoleIds[index] = new long[count];
		corpRoleSexs[index] = new byte[count];
		corpRoleLevel[index] = new byte[count];
		corpRoleDuty[index] = new byte[count];
		// Only the honour or credit array matching this index is replaced. The other keeps the
		// values from its last load.
		if(index==0)
			corpRoleHonors = new long[count];
		else
			corpRoleFigCredits = new long[count];
		for (int i = 0; i < count; i++) {
			corpRoleNames[index][i] = BaseIO.readUTF(pkt);
			// An empty name marks an entry the packet carries no further fields for. Reading them
			// anyway would shift every later field out of step.
			if(corpRoleNames[index][i].equals("")){
				continue;
			}
			corpRoleIds[index][i] = BaseIO.readLong(pkt);
			corpRoleSexs[index][i] = BaseIO.readByte(pkt);
			corpRoleLevel[index][i] = BaseIO.readByte(pkt);
			corpRoleDuty[index][i] = BaseIO.readByte(pkt);
			if(index==0)
				corpRoleHonors[i] = BaseIO.readLong(pkt);
			else
				corpRoleFigCredits[i] = BaseIO.readLong(pkt);
		}
		
		// The "armymember" list is rebuilt only when the refreshed page is the one currently
		// shown. Other pages update their data silently.
		if(index==armyMember_labelidx){
			//刷新一下列表
			int itemHeight = (FontH+3)*2;
			// Rows are two text lines plus padding, but never shorter than 50. For example, FontH
			// 20 gives (20+3)*2 = 46, which is raised to 50.
			if(itemHeight<50)itemHeight=50;
			ItemList.destroy("armymember");
			// The list height leaves room below it for two buttons and a 10-pixel gap.
			ItemList.newItemList("armymember", new short[]{SecondContPos[0],SecondContPos[1],SecondContPos[2],(short) (SecondContPos[3]-10-BH*2)});
			for(int i=0;i<corpRoleNames[index].length;i++){
				ItemList.addItem("armymember", itemHeight);
			}
		}
		
		// Clearing the pending flag lets the matching page be requested again.
		if(index==0){
			isReqReputation = false;
		}else if(index==1){
			isReqZhanGong = false;
		}
	}

	static void reqCountryCorpRoleList(int index,int type) {
		BaseIO.openDos("reqCountryCorpRoleList");
		BaseIO.writeByte("reqCountryCorpRoleList", (byte)index);
		BaseIO.writeShort("reqCountryCorpRoleList", (short)type);
		byte[] data = BaseIO.dos2DataArray("reqCountryCorpRoleList");
		BaseIO.closeDos("reqCountryCorpRoleList");
		PacketBuffer.addSendPacket((short) 5174, data);
	}

	public static void reqCountryCorpRoleListResult(String pkt) {
		// This status byte is a leading field of its own. flushCorpRoleList then reads its own
		// page index after it.
		byte index = BaseIO.readByte(pkt);
		if(index==0){
			flushCorpRoleList(pkt);
		}else{
			status = 0;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
					589, "di_提示军团不在", null));
		}
	}

	static void destroyCorpReqRoleList() {
		page_CorpReqRoleList = null;
		corpReqRoleNames = null;
		corpReqRoleIds = null;
		corpReqRoleSexs = null;
		corpReqRoleLevel = null;
		isReqRecruitArmy = false;
	}
	
	static void flushCorpReqRoleList(String pkt) {
		page_CorpReqRoleList = new short[] { BaseIO.readShort(pkt),
				BaseIO.readShort(pkt) };
		byte count = BaseIO.readByte(pkt);
		corpReqRoleNames = new String[count];
		corpReqRoleIds = new long[count];
		corpReqRoleSexs = new byte[count];
		corpReqRoleLevel = new byte[count];
		for (int i = 0; i < count; i++) {
			corpReqRoleNames[i] = BaseIO.readUTF(pkt);
			// An empty requester name marks an empty slot. Its id is set to -1 so the slot can be
			// told apart from a real role.
			if(corpReqRoleNames[i].equals(""))
			{
				corpReqRoleIds[i] = -1;
				continue;
			}
			corpReqRoleIds[i] = BaseIO.readLong(pkt);
			corpReqRoleSexs[i] = BaseIO.readByte(pkt);
			corpReqRoleLevel[i] = BaseIO.readByte(pkt);
		}
		isReqRecruitArmy = false;
		
		ItemList.delAllItem("recruit");
		// One list row is created per slot, including the empty ones, so row positions stay
		// aligned with the array indices.
		for(int i=0;i<corpReqRoleNames.length;i++)
			ItemList.addItem("recruit", FontH+6);
		ItemList.setFocus("recruit", 0);
	}

	static void reqCountryCorpReqList(int index) {
		BaseIO.openDos("ReqCountryCorpReqList");
		BaseIO.writeShort("ReqCountryCorpReqList", (short)index);
		byte[] data = BaseIO.dos2DataArray("ReqCountryCorpReqList");
		BaseIO.closeDos("ReqCountryCorpReqList");
		PacketBuffer.addSendPacket((short) 5176, data);
	}

	public static void reqCountryCorpReqListResult(String pkt) {
		byte suc = BaseIO.readByte(pkt);
		if (suc == 0) {
			byte type = BaseIO.readByte(pkt);
			countryJoinSet = type;
			// The server's join setting is stored reversed through this table: 0→2, 1→1, 2→0. Any
			// value outside 0..2 throws.
			byte[] sets = new byte[] { 2, 1, 0 };
			type = sets[type];
			countryJoinSet = type;
			flushCorpReqRoleList(pkt);
		}
	}

	static void reqCountryCorpMemCtrl(long id, int ctrlType, long roleId,
			long targetRoleId, int dutyId, int from, int section) {
		// The control type is remembered so the reply handler can tell a dissolve (3) from a plain
		// leave.
		ReqctrlType = ctrlType;
		BaseIO.openDos("reqCountryCorpMemCtrl");
		BaseIO.writeLong("reqCountryCorpMemCtrl", id);
		BaseIO.writeByte("reqCountryCorpMemCtrl", (byte)ctrlType);
		BaseIO.writeLong("reqCountryCorpMemCtrl", roleId);
		BaseIO.writeLong("reqCountryCorpMemCtrl", targetRoleId);
		BaseIO.writeShort("reqCountryCorpMemCtrl", (short)dutyId);
		BaseIO.writeShort("reqCountryCorpMemCtrl", (short)from);
		BaseIO.writeShort("reqCountryCorpMemCtrl", (short)section);
		byte[] data = BaseIO.dos2DataArray("reqCountryCorpMemCtrl");
		BaseIO.closeDos("reqCountryCorpMemCtrl");
		PacketBuffer.addSendPacket((short) 5178, data);
	}

	public static void reqCountryCorpMemCtrlResult(String pkt) {
		byte suc = BaseIO.readByte(pkt);
		String msg = BaseIO.readUTF(pkt);
		if (suc == 0) {
			byte type = BaseIO.readByte(pkt);
			// After leaving or dissolving, the corps id is reset to -1 and the tabs are rebuilt
			// for the no-army state.
			if (type == 1) {//退出
				Country.setCurCountryCorpsId(-1);
				ArmyId = Country.getCurCountryCorpsId();
				if(ReqctrlType==3){//解散
					initTabNoArmy();
				}
				// This runs for every type-1 reply, including after initTabNoArmy on a dissolve.
				initTabArmyNative();
			}else{
				boolean flag = BaseIO.readBoolean(pkt);
				if (flag) {
					Country.flushCorpInfo(pkt);
					flushSubHeadInfo(pkt);
				}
				type = BaseIO.readByte(pkt);
				// Bit 2 means both member pages follow in the packet, one after the other, each
				// with its own index byte.
				if ((type & 2) == 2) {
					flushCorpRoleList(pkt);
					flushCorpRoleList(pkt);
				}
				// Bit 4 means a requester list follows the member pages.
				if ((type & 4) == 4) {
					flushCorpReqRoleList(pkt);
				}
			}
			
			// The shown member page index is flipped after every successful control, and the list
			// items are cleared. This forces the next page load to rebuild them.
			if(armyMember_labelidx==0){
				armyMember_labelidx=1;
			}else if(armyMember_labelidx==1){
				armyMember_labelidx=0;
			}
			ItemList.delAllItem("armymember");
		}
		UtilAPI.initComBigTip(msg,1);
	}

	static void reqCountryCorpApplySet(long id, int applyType) {
		BaseIO.openDos("reqCountryCorpMemCtrl");
		BaseIO.writeLong("reqCountryCorpMemCtrl", id);
		BaseIO.writeByte("reqCountryCorpMemCtrl", (byte)applyType);
		byte[] data = BaseIO.dos2DataArray("reqCountryCorpMemCtrl");
		BaseIO.closeDos("reqCountryCorpMemCtrl");
		PacketBuffer.addSendPacket((short) 5180,data);
	}

	public static void reqCountryCorpApplySetResult(String pkt) {
		byte suc = BaseIO.readByte(pkt);
		// The new setting is read before the status is checked. On failure it is put back to the
		// value saved in tempcountryJoinSet.
		countryJoinSet = BaseIO.readByte(pkt);
		UtilAPI.setIsTip(false);
		byte[] sets = new byte[] { 2, 1, 0 };
		if(suc==-1){
			countryJoinSet = tempcountryJoinSet;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
					307, "di_提示没有权限", null));
		}else if(suc==-2){
			countryJoinSet = tempcountryJoinSet;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
					558, "di_提示操作失败", null));
		}else{
			// On success the setting goes through the same reversing table as
			// reqCountryCorpReqListResult.
			countryJoinSet = sets[countryJoinSet];
		}
	}

	static void reqCountryCorpNoticeModify(int type, String content) {
		BaseIO.openDos("reqCountryCorpNoticeModify");
		BaseIO.writeByte("reqCountryCorpNoticeModify", (byte)type);
		BaseIO.writeUTF("reqCountryCorpNoticeModify", content);
		byte[] data = BaseIO.dos2DataArray("reqCountryCorpNoticeModify");
		BaseIO.closeDos("reqCountryCorpNoticeModify");
		PacketBuffer.addSendPacket((short) 5182, data);
	}

	public static void reqCountryCorpNoticeModifyResult(String pkt) {
		byte suc = BaseIO.readByte(pkt);
		if (suc == 0) {
			byte type = BaseIO.readByte(pkt);
			String content = BaseIO.readUTF(pkt);
			if (type == 0) {
				Country.setCorpsNotice(content);
			} else {
				Country.setCorpsEnounce(content);
			}
			UtilAPI.setIsTip(false);
		} else {
			// Any status other than 0, -1 or -2 shows an empty tip.
			String tip = "";
			if(suc==-1){
				tip = SentenceExtraction.getSentenceByTitle(
					307, "di_提示没有权限", null);
			}else if(suc==-2){
				tip = SentenceExtraction.getSentenceByTitle(
					558, "di_提示操作失败", null);
			}
			UtilAPI.initComTip(tip);
		}
	}

	static void feedback() {
		PacketBuffer.addSendPacket((short) 5183, new byte[] { 0 });
	}

	public static void reqCountryCorpMaxMemNumUpResult(String pkt) {
		String tip = BaseIO.readUTF(pkt);
		byte suc = BaseIO.readByte(pkt);
		if (suc == 0) {
			if (BaseIO.readBoolean(pkt)) {
				Country.flushCorpInfo(pkt);
				flushSubHeadInfo(pkt);
			}
		}
		UtilAPI.initComBigTip(tip,1);	
	}

	public static void reqCountryInfo(long id, String cityname, int type) {
		BaseIO.openDos("reqCountryInfo");
		// A null city name selects lookup by id (flag 0). Otherwise the lookup is by city name
		// (flag 1) and the id is not sent.
		if(cityname==null){
			BaseIO.writeByte("reqCountryInfo", (byte) 0);
			BaseIO.writeLong("reqCountryInfo", id);
		}else{
			BaseIO.writeByte("reqCountryInfo", (byte) 1);
			BaseIO.writeUTF("reqCountryInfo", cityname);
		}
		BaseIO.writeByte("reqCountryInfo", (byte)type);
		byte[] data = BaseIO.dos2DataArray("reqCountryInfo");
		BaseIO.closeDos("reqCountryInfo");
		PacketBuffer.addSendPacket((short) 4106, data);
	}
	public static void setReqCountryStatus(int type){
		reqCountry = (byte) type;
	}
	public static void reqCountryInfoResult(String pkt,int type) {
		country_name = BaseIO.readUTF(pkt);
		country_flag = BaseIO.readUTF(pkt);
		country_king = BaseIO.readUTF(pkt);
		country_declaration = BaseIO.readUTF(pkt);
		country_scale = BaseIO.readUTF(pkt);
		country_rate = BaseIO.readInt(pkt);
		country_rank = BaseIO.readInt(pkt);
		country_tech = BaseIO.readShort(pkt);
		country_cityNum = BaseIO.readShort(pkt);
		country_memNum = BaseIO.readInt(pkt);
		country_battle = BaseIO.readLong(pkt);
		country_minsheng = BaseIO.readLong(pkt);
		exchangeCountryGoldNeed = BaseIO.readInt(pkt);
		long id = BaseIO.readLong(pkt);
		// The whole record is always read first, whatever the outcome, so the packet is fully
		// consumed. reqCountry then decides which screen opens.
		if(type==0){//成功
			if(reqCountry==0){
				Login.initCountryDetail();
			}else if(reqCountry==1){
				UtilAPI.setIsTip(false);
				initCountryDetail(id);
				changeStatus = 4;
			}
			else if(reqCountry==2){
				UtilAPI.setIsTip(false);
				initCountryDetail(id);
				TopListView.statusTop = 4;
			}
			else if(reqCountry==3){
				UtilAPI.setIsTip(false);
				initCountryDetail(id);
				CityManager.statusCity = 17;
			}
			else if(reqCountry==5){
					// Mode 5 ignores the id in the reply and opens the country selected in the
					// "allyadd" list instead.
					initCountryDetail(alliance_CountryId[1][ItemList.getSelectIdx("allyadd")]);
					allyStatus = 6;
			}
			else if(reqCountry==6){
				initCountryDetail(id);
				allyStatus = 7;
			}
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(590, "di_提示国家加载", null));
		}
	}

	public static void reqChooseCountry(long id) {
		BaseIO.openDos("reqChooseCountry");
		BaseIO.writeLong("reqChooseCountry", id);
		byte[] data = BaseIO.dos2DataArray("reqChooseCountry");
		BaseIO.closeDos("reqChooseCountry");
		PacketBuffer.addSendPacket((short) 4107, data);
	}

	public static void reqChooseCountryResult(String pkt) {
		int suc = BaseIO.readByte(pkt);
		String msg = BaseIO.readUTF(pkt);
		long id = BaseIO.readLong(pkt);
		if(suc==0)
		{
			// On platform 3 with these channel ids, the country and role data are not re-requested
			// here.
			if(!(BaseExt.getCurPatForm() == 3 
					&& ( (Properties.getChannelSecondId().startsWith("tencentOpenPf") || Properties.getChannelSecondId().equals("RXDW") ) 
							)
					)){
				reqCountryInfo(id, null, 0);
				Role.destroyAllData();
				reqRoleAllBaseInfo();
			}
		}
		if (suc == 0) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
					591, "di_联网更换国家", null));
			if(GameManager.getClientUiLevel()==0){
				Login.init();
				PageMain.setStatus(4);
			}else{
				LoginNew.init();
				PageMain.setStatus(71);
			}
		} else {
			UtilAPI.initComTip(msg);
		}
	}

	public static void reqRoleAllBaseInfo(){
		PacketBuffer.addSendPacket((short) 4427, new byte[]{0});
	}
	public static void reqRoleAllBaseInfoResult(String pkt){
		GameManager.loadAllScript();
		Role.loadRoleAllBaseInfo(pkt);
		Login.reqBaseCityMapData();
	}
	
	public static void reqRoleCountryExchangeTipResult(String pkt) {
		long id = BaseIO.readLong(pkt);
		String countryname = BaseIO.readUTF(pkt);
		Country.setId(id);
		PageMain.initCountryExchangeTip(1);
	}
	
	static void reqCreateCountry(long id,String requiredKingName,String conutryName,String declaration){
		BaseIO.openDos("reqCreateCountry");
		BaseIO.writeLong("reqCreateCountry", id);
		BaseIO.writeUTF("reqCreateCountry", requiredKingName);
		BaseIO.writeUTF("reqCreateCountry", conutryName);
		BaseIO.writeUTF("reqCreateCountry", declaration);
		byte[] data = BaseIO.dos2DataArray("reqCreateCountry");
		BaseIO.closeDos("reqCreateCountry");
		PacketBuffer.addSendPacket((short) 5184, data);
	}
	public static void reqCreateCountryResult(String pkt){
		byte suc = BaseIO.readByte(pkt);
		String msg = BaseIO.readUTF(pkt);
		if(suc==0){
			Role.setCoin(BaseIO.readLong(pkt));
			UtilAPI.setIsTip(false);
			createStatus = 4;
			
			UtilAPI.initComBigTip(msg+SentenceExtraction.getSentenceByTitle(592, "di_建国查看", null),0);
		}else{
			UtilAPI.initComBigTip(msg,1);
		}
	}
	
	static long getNewCreateRemaindTime(){
		// The remaining time is clamped at zero once the deadline has passed.
		long remaintime = newCountryToTime - PageMain.getCurTime();
		if(remaintime<0)
			remaintime = 0;
		return remaintime;
	}
	
	static void reqCreateCountryInfo(long id,String cityname){
		BaseIO.openDos("reqCreateCountry");
		if(cityname!=null){
			BaseIO.writeByte("reqCreateCountry", (byte)1);
			BaseIO.writeUTF("reqCreateCountry", cityname);
		}else{
			BaseIO.writeByte("reqCreateCountry", (byte)0);
			BaseIO.writeLong("reqCreateCountry", id);
		}
		
		byte[] data = BaseIO.dos2DataArray("reqCreateCountry");
		BaseIO.closeDos("reqCreateCountry");
		PacketBuffer.addSendPacket((short) 5186,data);
	}
	
	public static void reqCreateCountryInfoResult(String pkt){
		byte suc = BaseIO.readByte(pkt);
		
		// Status 1 means there is no pending new country, marked by the id -1. initChange runs in
		// both cases.
		if(suc==1){
			newCountryId = -1;
		}else{
			newCountryIsSelf = BaseIO.readBoolean(pkt);
			flushCreateCountryInfo(pkt);
		}
		UtilAPI.setIsTip(false);
		initChange();
	}
	
	public static void flushCreateCountryInfo(String pkt){
		newCountryId = BaseIO.readLong(pkt);
		// A negative id means the rest of the record is absent, so the other fields keep their old
		// values.
		if(newCountryId<0)
			return;
		newCountryName = BaseIO.readUTF(pkt);
		newCountryFlagTitle = BaseIO.readUTF(pkt);
		newCountrycapitalId = BaseIO.readLong(pkt);
		newCountrycapitalName = BaseIO.readUTF(pkt);
		newCountrycapitalCoorX = BaseIO.readShort(pkt);
		newCountrycapitalCoorY = BaseIO.readShort(pkt);
		// The server sends a relative duration. It is turned into an absolute deadline against the
		// local clock at receipt.
		newCountryToTime = PageMain.getCurTime() + BaseIO.readLong(pkt);
		newCountryKingName = BaseIO.readUTF(pkt);
		newCountryRoleNum = BaseIO.readInt(pkt);
		newCountryApplyNum = BaseIO.readShort(pkt);
		// Exactly four pairs of shorts always follow.
		newCountryItems = new short[4][];
		for(int i=0;i<newCountryItems.length;i++){
			newCountryItems[i] = new short[]{
					BaseIO.readShort(pkt),
					BaseIO.readShort(pkt)
			};
		}
		newCountryEnnounce = BaseIO.readUTF(pkt);
	}
	
	static void reqCountryCreateRoleList(long id,String cityname,int page){
		BaseIO.openDos("reqCountryCreateRoleList");
		if(cityname!=null){
			BaseIO.writeByte("reqCountryCreateRoleList", (byte)1);
			BaseIO.writeUTF("reqCountryCreateRoleList", cityname);
		}else{
			BaseIO.writeByte("reqCountryCreateRoleList", (byte)0);
			BaseIO.writeLong("reqCountryCreateRoleList", id);
		}
		
		BaseIO.writeShort("reqCountryCreateRoleList", (short)page);
		byte[] data = BaseIO.dos2DataArray("reqCountryCreateRoleList");
		BaseIO.closeDos("reqCountryCreateRoleList");
		PacketBuffer.addSendPacket((short) 5190,data);
	}
	
	public static void reqCountryCreateRoleListResult(String pkt){
		byte suc = BaseIO.readByte(pkt);
		// Status 1 carries no list. The pending flag is cleared either way so another page can be
		// requested.
		if(suc!=1)
		flushCountryCreateRoleList(pkt);
		
		isReqPrepare = false;
		if(CountryManager.prepareMemType==0){
			initPrepareMember(0);
		}
	}

	//创建国家 申请列表
	static String[] createCountryApplyRoleList_roleNames;
	/**
	 * 创建国家-申请列表
	 * @param pageIndex 页索引
	 */
	static void reqCountryCreateApplyRoleList(int pageIndex){
		BaseIO.openDos("reqCountryCreateApplyRoleList");
		BaseIO.writeShort("reqCountryCreateApplyRoleList", (short)pageIndex);
		byte[] bb = BaseIO.dos2DataArray("reqCountryCreateApplyRoleList");
		BaseIO.closeDos("reqCountryCreateApplyRoleList");
		PacketBuffer.addSendPacket((short)5192,bb);
	}
	public static void reqCountryCreateApplyRoleListResult(String m) {
		byte result = BaseIO.readByte(m);
		// Result 1 carries no list, so the previous page stays; any other value is followed by a
		// page block that must be read here.
		if(result!=1)
			flushCountryCreateApplyRoleList(m);
		isReqPrepare = false;
		if(prepareMemType == 1)
			initPrepareMember(1);
	}
	public static void flushCountryCreateApplyRoleList(String m){
		// Array initializer elements are evaluated left to right, so the first short is the total
		// page count and the second the page index.
		createCountryApplyRoleList_PageInfo = new short[]{BaseIO.readShort(m),BaseIO.readShort(m)};
		// The count is a signed byte, so a list holds at most 127 entries; a negative count would
		// throw when sizing the arrays.
		int l = BaseIO.readByte(m);
		createCountryApplyRoleList_roleNames = new String[l];
		createCountryApplyRoleList_roleLevels = new byte[l];
		for (int i = 0; i < l; i++) {
			createCountryApplyRoleList_roleNames[i] = BaseIO.readUTF(m);
			createCountryApplyRoleList_roleLevels[i] = BaseIO.readByte(m);
		}
	}
	//国家创建——拥有道具的人员列表
	static short[][] createCountryOwnItemRoleList_itemNums;
	static short[][] createCountryOwnItemRoleList_PageInfo;//totalPageNum,pageIdx
	/**
	 * 
	 * @param itemId 道具
	 * @param pageIdx 页索引
	 */
	static void reqCountryCreateOwnItemRoleList(int itemId,int pageIdx){
		BaseIO.openDos("reqCountryCreateOwnItemRoleList");
		BaseIO.writeShort("reqCountryCreateOwnItemRoleList", (short)itemId);
		BaseIO.writeShort("reqCountryCreateOwnItemRoleList", (short)pageIdx);
		byte[] bb = BaseIO.dos2DataArray("reqCountryCreateOwnItemRoleList");
		BaseIO.closeDos("reqCountryCreateOwnItemRoleList");
		PacketBuffer.addSendPacket((short)5195, bb);
	}
	public static void reqCountryCreateOwnItemRoleListResult(String m){
		byte i = BaseIO.readByte(m);
		// The three slot tables are created together on the first response and reused afterwards,
		// so a later null check on one covers all three.
		if(createCountryOwnItemRoleList_PageInfo == null){
			createCountryOwnItemRoleList_PageInfo = new short[3][];
			createCountryOwnItemRoleList_roleNames = new String[3][];
			createCountryOwnItemRoleList_itemNums = new short[3][];
		}
		// The leading byte selects the slot (0..2) this page is stored in; a value outside 0..2
		// throws. Each response replaces only its own slot, so the other two labels keep their
		// last page.
		createCountryOwnItemRoleList_PageInfo[i] = new short[]{BaseIO.readShort(m),BaseIO.readShort(m)};
		int l = BaseIO.readByte(m);
		createCountryOwnItemRoleList_roleNames[i] = new String[l];
		createCountryOwnItemRoleList_itemNums[i] = new short[l];
		for (int j = 0; j < l; j++) {
			createCountryOwnItemRoleList_roleNames[i][j] = BaseIO.readUTF(m);
			createCountryOwnItemRoleList_itemNums[i][j] = BaseIO.readShort(m);
		}
		// Only a response for the currently shown label clears the pending flag and rebuilds the
		// tool view; replies for other labels are cached silently.
		if(i == prepareTool_labelidx){
			isReqPrepareTool = false;
			resetPrepareToolItem();
		}
	}
	/**
	 * 创建国家-申请人员相关操作
	 * @param ctrlType
	 * @param idx
	 * @param name
	 * @param pageIdx
	 */
	static void reqCountryCreateApplyCtrl(int ctrlType,long idx,String name,int pageIdx){
		BaseIO.openDos("reqCountryCreateRoleList");
		BaseIO.writeByte("reqCountryCreateRoleList", (byte)ctrlType);
		// A marker byte tells the server which key follows: 1 for a name string, 0 for a numeric
		// id. Passing a name always ignores idx.
		if(name != null){
			BaseIO.writeByte("reqCountryCreateRoleList", (byte)1);
			BaseIO.writeUTF("reqCountryCreateRoleList", name);
		}else{
			BaseIO.writeByte("reqCountryCreateRoleList", (byte)0);
			BaseIO.writeLong("reqCountryCreateRoleList", idx);
		}
		BaseIO.writeShort("reqCountryCreateRoleList", (short)pageIdx);
		byte[] sendbb = BaseIO.dos2DataArray("reqCountryCreateRoleList");
		BaseIO.closeDos("reqCountryCreateRoleList");
		PacketBuffer.addSendPacket((short)5197, sendbb);
	}
	public static void reqCountryCreateApplyCtrlResult(String m){
		BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		// Same layout as the member reply: list and counters follow only when this flag is 0.
		if(BaseIO.readByte(m) == 0){
			flushCountryCreateApplyRoleList(m);
			newCountryRoleNum = BaseIO.readInt(m);
			newCountryApplyNum = BaseIO.readShort(m);
		}
		UtilAPI.initComBigTip((tip),1);
		if(prepareMemType == 1)
			initPrepareMember(1);
	}
	/**
	 * 创建国家-取消创建
	 */
	static void reqCountryCreateCancel(){
		// This request carries a single zero byte as its body.
		PacketBuffer.addSendPacket((short)5199, new byte[]{0});
	}
	public static void reqCountryCreateCancelResult(String m){
		BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		// The tip is read first because the country info block follows it in the packet.
		flushCreateCountryInfo(m);
		UtilAPI.initComBigTip((tip),1);
	}
	/**
	 * 创建国家-成员相关操作
	 * @param roleId
	 * @param roleName
	 * @param keepStatus
	 */
	static void reqCountryCreateMemCtrl(long roleId,String roleName,int keepStatus){
		BaseIO.openDos("reqCountryCreateMemCtrl");
		// Same marker scheme as the apply control: 1 then a name, or 0 then the role id.
		if(roleName!=null){
			BaseIO.writeByte("reqCountryCreateMemCtrl", (byte)1);
			BaseIO.writeUTF("reqCountryCreateMemCtrl", roleName);
		}else{
			BaseIO.writeByte("reqCountryCreateMemCtrl", (byte)0);
			BaseIO.writeLong("reqCountryCreateMemCtrl", roleId);
		}
		BaseIO.writeShort("reqCountryCreateMemCtrl", (short)keepStatus);
		byte[] sendbb = BaseIO.dos2DataArray("reqCountryCreateMemCtrl");
		BaseIO.closeDos("reqCountryCreateMemCtrl");
		PacketBuffer.addSendPacket((short)5200, sendbb);
	}
	/**
	 * 创建国家-成员相关操作结果返回
	 */
	public static void reqCountryCreateMemCtrlResult(String m){
		byte status = BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		// A zero flag means a member list plus both counters follow; any other value means the
		// packet ends after the tip.
		if(BaseIO.readByte(m)==0){
			flushCountryCreateRoleList(m);
			newCountryRoleNum = BaseIO.readInt(m);
			newCountryApplyNum = BaseIO.readShort(m);
		}
		// Status 0 closes the tip silently and refreshes the member view only when that view is
		// open; any other status shows the server tip.
		if(status == 0){
			UtilAPI.setIsTip(false);
			if(prepareMemType==0)
				initPrepareMember(0);
		}else
			UtilAPI.initComBigTip((tip),1);
	}
	//国家申请人员列表
	static String[] createCountryRoleList_roleNames;
	public static void flushCountryCreateRoleList(String m) {
		createCountryRoleList_PageInfo = new short[]{BaseIO.readShort(m),BaseIO.readShort(m)};
		int l = BaseIO.readByte(m);
		createCountryRoleList_roleNames = new String[l];
		createCountryRoleList_roleLevels = new byte[l];
		for (int i = 0; i < l; i++) {
			createCountryRoleList_roleNames[i] = BaseIO.readUTF(m);
			createCountryRoleList_roleLevels[i] = BaseIO.readByte(m);
		}
	}
	static void reqCountryCreateCanConverSoldiers(int knightType){
		BaseIO.openDos("reqCountryCreateCanConverSoldiers");
		BaseIO.writeByte("reqCountryCreateCanConverSoldiers", (byte)knightType);
		byte[] sendbb = BaseIO.dos2DataArray("reqCountryCreateCanConverSoldiers");
		BaseIO.closeDos("reqCountryCreateCanConverSoldiers");
		PacketBuffer.addSendPacket((short)5202, sendbb);
	}
	public static void reqCountryCreateCanConverSoldiersResult(String m){
		// The first byte is the knight type and indexes a 3-slot cache, matching the byte sent by
		// reqCountryCreateCanConverSoldiers; values outside 0..2 throw.
		int i = BaseIO.readByte(m);
		if(createCountryCanConverSoldiers == null){
			createCountryCanConverSoldiers = new short[3][];
			createCountryCanConverSoldierAmounts = new short[3][];
		}
		int l = BaseIO.readByte(m);
		createCountryCanConverSoldiers[i] = new short[l];
		createCountryCanConverSoldierAmounts[i] = new short[l];
		for (int j = 0; j < l; j++) {
			createCountryCanConverSoldiers[i][j] = BaseIO.readShort(m);
			createCountryCanConverSoldierAmounts[i][j] = BaseIO.readShort(m);
		}
		// Runs after the slot is filled so the army view reads the list just stored.
		initRequiArmy(i);
	}
	/**
	 * 根据军队获取 成军
	 */
	static void reqCountryCreateUseItemConverArmy(int knightType,int soldierType){
		BaseIO.openDos("reqCountryCreateUseItemConverArmy");
		BaseIO.writeByte("reqCountryCreateUseItemConverArmy", (byte)knightType);
		BaseIO.writeShort("reqCountryCreateUseItemConverArmy", (short)soldierType);
		byte[] bb = BaseIO.dos2DataArray("reqCountryCreateUseItemConverArmy");
		BaseIO.closeDos("reqCountryCreateUseItemConverArmy");
		PacketBuffer.addSendPacket((short)5204, bb);
	}
	public static void reqCountryCreateUseItemConverArmyResult(String m){
		byte result = BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		if(result==0){
			Country.setCanConverSoldierTimes(BaseIO.readByte(m));
			Depot.loadDepot(m);
			Role.setPopulation(BaseIO.readLong(m));
			Role.setPopulationMax(BaseIO.readLong(m));
			// The fief id is always read; the army block that follows is only present when the id
			// matches a known fief, so a negative index must skip reading it or later fields are
			// misaligned.
			int idx = Fief.getIdx(BaseIO.readLong(m));
			//领地军队 更新
			if (idx >= 0) {
				byte armyNum = BaseIO.readByte(m);
				// Knight types and soldier sizes are parallel arrays with one entry per army; a
				// count of zero leaves the fief with empty arrays.
				byte[] knightTypes = new byte[armyNum];
				int[] soldierSizes = new int[armyNum];
				for (int i = 0; i < armyNum; i++) {
					knightTypes[i] = BaseIO.readByte(m);
					soldierSizes[i] = BaseIO.readInt(m);
				}
				Fief.setSoldierTypes(idx, knightTypes);
				Fief.setSoldierNums(idx, soldierSizes);
			}
		}
		UtilAPI.initComBigTip(tip,1);
	}

	/**
	 * 皇帝 禅让
	 * @param name
	 */
	public static void reqCountryAbdicate(String name){
		BaseIO.openDos("reqCountryAbdicate");
		BaseIO.writeUTF("reqCountryAbdicate",name);
		byte[] sendbb = BaseIO.dos2DataArray("reqCountryAbdicate");
		BaseIO.closeDos("reqCountryAbdicate");
		PacketBuffer.addSendPacket((short)5167, sendbb);
	}
	public static void reqCountryAbdicateResult(String m){
		UtilAPI.setIsTip(false);
		byte result = BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		if(result == 0){
			String preKing = BaseIO.readUTF(m);
			long time = BaseIO.readLong(m);
			// 存储禅让信息 
			Country.setAbdicatePreKing(preKing);
			Country.setAbdicateRemainTime(time);
			// Both status values are set only on success, so a failed abdication leaves the
			// current state unchanged.
			status = 2;
			YieldStatus=15;
			// The remaining time is divided by 1000 before formatting, so it is kept in
			// milliseconds; 90000 shows as 90 seconds.
			tip +="\n" + SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",(String[][])null)+UtilAPI.secondToClockType(Country.getAbdicateRemainTime()/1000);
			RoleManager.initComPanel(tip, (short)3268, null, null, (short)3248, true);
		}else{
			UtilAPI.initComTip(tip);
		}
	}
	/**
	 * 皇帝 禅让 取消
	 */
	public static void reqCountryCancelADB(){
		// Sent with a one-byte zero body, like the create cancel.
		PacketBuffer.addSendPacket((short)5165, new byte[]{0});
	}
	/**
	 * 皇帝 禅让 取消 返回
	 * @param m
	 */
	public static void reqCountryCancelADBResult(String m){
		UtilAPI.setIsTip(false);
		// Unlike the abdicate reply this result is an int and the abdication info is stored
		// whatever the result, before the tip is chosen.
		int result = BaseIO.readInt(m);
		String preKing = BaseIO.readUTF(m);
		long time = BaseIO.readLong(m);
		// 存储禅让信息 
		Country.setAbdicatePreKing(preKing);
		Country.setAbdicateRemainTime(time);
		if (result == 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(593,"di_提示取消成功",(String[][])null));
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(677,"di_提示徒弟资源",(String[][])null));
		}
	}
	//重命名国家名字
	public static long reqCountryResetNameTime_pre=0,respCountryResetNameTime_pre=0;
	/**
	 * 重命名国家名字
	 * @param type 类型
	 * @param name 名字
	 */
	public static void reqCountryResetName(int type, String name) {
		// Marks the request as pending: a non-zero request time with a zero response time. The
		// response swaps them back.
		reqCountryResetNameTime_pre = BaseUtil.getCurTime();
		respCountryResetNameTime_pre = 0;
		BaseIO.openDos("REQ_COUNTRY_RENAME");
		BaseIO.writeByte("REQ_COUNTRY_RENAME", (byte)type);
		BaseIO.writeUTF("REQ_COUNTRY_RENAME", name);
		byte[] sendbb = BaseIO.dos2DataArray("REQ_COUNTRY_RENAME");
		BaseIO.closeDos("REQ_COUNTRY_RENAME");
		PacketBuffer.addSendPacket((short)5205, sendbb);
	}
	/**
	 * 重命名国家名字 结果返回
	 */
	public static void respCountryResetName(String m) {
		reqCountryResetNameTime_pre = 0;
		respCountryResetNameTime_pre = BaseUtil.getCurTime(); 
		
		//操作结果
		respCountryResetNameResult = BaseIO.readByte(m);
		respCountryResetNameResultInfo = BaseIO.readUTF(m);
		// Name and flag are only present for a non-negative result; a negative result ends after
		// the info text.
		if(respCountryResetNameResult>=0){
			String name = BaseIO.readUTF(m);
			String flag = BaseIO.readUTF(m);
			Country.setName(name);
			Country.setFlagTitle(flag);
		}
	}
	/**
	 * 重命名军团名字
	 */
	public static long reqCorpsResetNameTime_pre=0,respCorpsResetNameTime_pre=0;
	public static void reqCorpsResetName(long corpsId, String name) {
		// Same pending-time pair as the country rename, kept separately so both renames can be
		// tracked at once.
		reqCorpsResetNameTime_pre = BaseUtil.getCurTime();
		respCorpsResetNameTime_pre = 0;
		BaseIO.openDos("REQ_COUNTRY_CORPS_RENAME");
		BaseIO.writeLong("REQ_COUNTRY_CORPS_RENAME", corpsId);
		BaseIO.writeUTF("REQ_COUNTRY_CORPS_RENAME", name);
		byte[] sendbb = BaseIO.dos2DataArray("REQ_COUNTRY_CORPS_RENAME");
		BaseIO.closeDos("REQ_COUNTRY_CORPS_RENAME");
		PacketBuffer.addSendPacket((short)5206, sendbb);
	}
	/**
	 * 重命名军团名字 结果返回
	 */
	public static void respCorpsResetName(String m) {
		reqCorpsResetNameTime_pre = 0;
		respCorpsResetNameTime_pre = BaseUtil.getCurTime(); 

		//操作结果
		respCorpsResetNameResult = BaseIO.readByte(m);
		respCorpsResetNameResultInfo = BaseIO.readUTF(m);
		// The new corps name follows only for a non-negative result.
		if(respCorpsResetNameResult>=0){
			Country.setCorpsName(BaseIO.readUTF(m));
		}
	}
	private static void reqRoleCountryExchangeTip() {
	}
	public static void initTrends() {
	}
	public static void initAlly() {
	}
	static void choosedTabArmyTrends() {
	}
	static void choosedTabArmyPlan() {
	}
}
