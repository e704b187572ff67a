package valneRen;

/**
 * 模板资源索引文件
*/
public class UseResList{
	/**
	 * The four minimap backing ids run one after another, 2095 to 2098, so BAK1 plus (n - 1) gives
	 * BAK n.
	 */
	public static final short RESID_MINIMAP_BAK1 = 2095;
	public static final short RESID_MINIMAP_BAK2 = 2096;
	public static final short RESID_MINIMAP_BAK3 = 2097;
	public static final short RESID_MINIMAP_BAK4 = 2098;
	
	/**
	 * These three small ids, 2154 to 2156, and the large "1" ids below, 2160 to 2162, sit six
	 * apart in the same order. For example, SPEED 2155 + 6 = SPEED1 2161. COUNTRYSIDE1 (2163) has
	 * no small id in this file.
	 */
	public static final short RESID_MENU_ALL_TREASURE              = 2154;//内政
	public static final short RESID_MENU_ALL_SPEED                 = 2155;//速成
	public static final short RESID_MENU_ALL_PRODUCT               = 2156;//制作
	public static final short RESID_MENU_ALL_TREASURE1             = 2160;//大图标-移动到内政
	public static final short RESID_MENU_ALL_SPEED1                = 2161;//大图标-移动到速成
	public static final short RESID_MENU_ALL_PRODUCT1              = 2162;//大图标-移动到制作
	public static final short RESID_MENU_ALL_COUNTRYSIDE1          = 2163;//大图标-移动到琼林县
	

	//一类资源按顺序
	public static final short RESID_NODE_EXPAND = 1706;
	/**
	 * AWAY directly follows EXPAND (1706, 1707), which matches the "in order" note above.
	 */
	public static final short RESID_NODE_AWAY = 1707;
	
	//二类资源按顺序
	public static final short RESID_SERVER_STATUS_HOT = 1702;
	/**
	 * The three status ids are consecutive (1702 to 1704). RECOMMENDED, NEWSERVIES and ALL form a
	 * second run (1709 to 1711), and 1705 to 1708 are not part of either run.
	 */
	public static final short RESID_SERVER_STATUS_IDLE = 1703;
	public static final short RESID_SERVER_STATUS_GOOD = 1704;
	public static final short RESID_SERVER_RECOMMENDED = 1709;
	public static final short RESID_SERVER_NEWSERVIES = 1710;
	public static final short RESID_SERVER_ALL = 1711;
	
	//菜单
	public static final short RESID_MENU_MESSAGE = 2331;
	/**
	 * The four message tabs run 2327 to 2330, and their "0" twins run 2332 to 2335, each five
	 * higher. For example, MAIL 2329 + 5 = MAIL0 2334. MESSAGE (2331) falls between the two runs.
	 */
	public static final short RESID_MENU_MESTAB_ALL = 2327;
	public static final short RESID_MENU_MESTAB_COMTEXT = 2328;
	public static final short RESID_MENU_MESTAB_MAIL = 2329;
	public static final short RESID_MENU_MESTAB_SYSTEM = 2330;
	public static final short RESID_MENU_MESTAB_ALL0 = 2332;
	public static final short RESID_MENU_MESTAB_COMTEXT0 = 2333;
	public static final short RESID_MENU_MESTAB_MAIL0 = 2334;
	public static final short RESID_MENU_MESTAB_SYSTEM0 = 2335;	
	public static final short RESID_MENU_MESSAGECOM = 2404;
	/**
	 * The four MESCOM tabs (2405 to 2408) and their "0" twins (2410 to 2413) are also five apart,
	 * with 2409 unused here.
	 */
	public static final short RESID_MENU_MESCOM_UNREAD = 2405;
	public static final short RESID_MENU_MESCOM_WARNNING = 2406;
	public static final short RESID_MENU_MESCOM_BATTLE = 2407;
	public static final short RESID_MENU_MESCOM_ELSE = 2408;
	public static final short RESID_MENU_MESCOM_UNREAD0 = 2410;
	public static final short RESID_MENU_MESCOM_WARNNING0 = 2411;
	public static final short RESID_MENU_MESCOM_BATTLE0 = 2412;
	public static final short RESID_MENU_MESCOM_ELSE0 = 2413;
	public static final short RESID_MENU_MESSAGEMAIL = 2414;
	/**
	 * Receive, send and write (2415 to 2417) have "0" twins four higher (2419 to 2421), not five
	 * as in the groups above.
	 */
	public static final short RESID_MENU_MES_RECEIVE = 2415;
	public static final short RESID_MENU_MES_SEND = 2416;
	public static final short RESID_MENU_MES_WRITE = 2417;
	public static final short RESID_MENU_MES_RECEIVE0 = 2419;
	public static final short RESID_MENU_MES_SEND0 = 2420;
	public static final short RESID_MENU_MES_WRITE0 = 2421;
	public static final short RESID_MENU_TASK = 2323;
	/**
	 * The task tabs are only two long. Their "0" twins are three higher: ACTIVITY 2321 gives 2324
	 * and GROW 2322 gives 2325. TASK itself (2323) sits between them.
	 */
	public static final short RESID_MENU_TASK_ACTIVITY = 2321;
	public static final short RESID_MENU_TASK_GROW = 2322;
	public static final short RESID_MENU_TASK_ACTIVITY0 = 2324;
	public static final short RESID_MENU_TASK_GROW0 = 2325;	
	public static final short RESID_MENU_MESSAGESYS = 2427;
	/**
	 * In the system-message group the offset runs the other way. The "0" ids (2423 to 2426) are
	 * five lower than the plain ones (2428 to 2431). For example, EVENT 2430 - 5 = EVENT0 2425.
	 */
	public static final short RESID_MENU_MESSYS_UNREAD = 2428;
	public static final short RESID_MENU_MESSYS_OFFICIAL = 2429;
	public static final short RESID_MENU_MESSYS_EVENT = 2430;
	public static final short RESID_MENU_MESSYS_ACTIVITY = 2431;
	public static final short RESID_MENU_MESSYS_UNREAD0 = 2423;
	public static final short RESID_MENU_MESSYS_OFFICIAL0 = 2424;
	public static final short RESID_MENU_MESSYS_EVENT0 = 2425;
	public static final short RESID_MENU_MESSYS_ACTIVITY0 = 2426;
	public static final short RESID_MENU_ATTACK = 2296;
		//军队
	public static final short RESID_MENU_ARMY = 2315;
	/**
	 * The army tabs run 2311 to 2314, and their "0" twins run 2316 to 2319, five higher. ARMY
	 * (2315) lies between the two runs.
	 */
	public static final short RESID_MENU_ARMY_ALL = 2311;
	public static final short RESID_MENU_ARMY_EXPED = 2312;
	public static final short RESID_MENU_ARMY_WARNNING = 2313;
	public static final short RESID_MENU_ARMY_DEFEND = 2314;
	public static final short RESID_MENU_ARMY_ALL0 = 2316;
	public static final short RESID_MENU_ARMY_EXPED0 = 2317;
	public static final short RESID_MENU_ARMY_WARNNING0 = 2318;
	public static final short RESID_MENU_ARMY_DEFEND0 = 2319;
	
	/**
	 * The nine main panel ids are consecutive, 3643 to 3651, so MAINPANEL1 plus (n - 1) gives
	 * panel n.
	 */
	public static final short RESID_PANEL_IOS_MAINPANEL1 = 3643;
	public static final short RESID_PANEL_IOS_MAINPANEL2 = 3644;
	public static final short RESID_PANEL_IOS_MAINPANEL3 = 3645;
	public static final short RESID_PANEL_IOS_MAINPANEL4 = 3646;
	public static final short RESID_PANEL_IOS_MAINPANEL5 = 3647;
	public static final short RESID_PANEL_IOS_MAINPANEL6 = 3648;
	public static final short RESID_PANEL_IOS_MAINPANEL7 = 3649;
	public static final short RESID_PANEL_IOS_MAINPANEL8 = 3650;
	public static final short RESID_PANEL_IOS_MAINPANEL9 = 3651;
	
	//////////////////////////////////////////////////////////////////
	//接口菜单弹出窗口
	public static final short RESID_POPUP_APPLYREMOVE = 2922;//申请迁城弹出窗口
	public static final short RESID_POPUP_RECHARGE = 2923;//充钱
	public static final short RESID_POPUP_ALLY = 2924;//联盟弹出窗口
	public static final short RESID_POPUP_COMMISSION = 2926;//任命盟主
	public static final short RESID_POPUP_COMMISSIONVICE = 2927;//联盟任命副盟主
	public static final short RESID_POPUP_KICK = 2928;//联盟剔除
	public static final short RESID_POPUP_AGREEALLY = 2929;//同意结盟
	public static final short RESID_POPUP_REMOVE = 2930;//拒绝迁城
	public static final short RESID_POPUP_RELEASE = 2925;//解散联盟
	
	public static final short RESID_POPUP_ADJUSTSTRA = 2958;//调整城池战略
	public static final short RESID_POPUP_DELAY = 2959;//迟滞战法
	public static final short RESID_POPUP_STARILLU = 2960;//星象预言
	public static final short RESID_POPUP_CALLBACK = 2961;//声东击西
	public static final short RESID_POPUP_POINTTARGET = 2962;//指定目标
	public static final short RESID_POPUP_MOSTATTACK = 2963;//拼死掩护
	public static final short RESID_POPUP_BESTATTACK = 2964;//最优的攻击
	public static final short RESID_POPUP_ADJUSTGENE = 2994;//调整城防
	public static final short RESID_POPUP_SWTICHFIEF = 2991;//切换战场
	public static final short RESID_POPUP_ALLRETREAT = 2993;//全体撤退
	public static final short RESID_POPUP_RETREAT = 2990;//撤退
	public static final short RESID_POPUP_AUTOATTACK = 2997;//选中攻打（城池中的目标城池）
	public static final short RESID_POPUP_TARGET = 2996;//指定攻打
	public static final short RESID_POPUP_DESTROYATTACK = 2956;//尽力攻打
	public static final short RESID_POPUP_OPEN = 2957;//公开
	public static final short RESID_POPUP_ONESOLDIERADJUST = 2955;//迁移（迁军队）
	public static final short RESID_POPUP_STRONGER = 2965;//主动私聊
	public static final short RESID_POPUP_EQUIP = 2967;  //调整装备
	public static final short RESID_POPUP_DROPOFF = 2966; //卸下武将
	public static final short RESID_POPUP_REJUST = 3493; //顶号后重新连接
	public static final short RESID_POPUP_ACHIEVEINFO = 3497; //成就权限弹出窗口
	public static final short RESID_POPUP_CHECKACHIEVE = 3496; //查看成就信息
	public static final short RESID_POPUP_DETELE = 3278;//删除军团
	/**
	 * This id carries the same comment as AGREEALLY (2929) but is a separate id, 3277. The two are
	 * not interchangeable.
	 */
	public static final short RESID_POPUP_AGREEN = 3277;//同意结盟
	public static final short RESID_POPUP_AGREENMENT = 3494;//结盟
	public static final short RESID_POPUP_BACKFIRSTCOVER = 3088;
	public static final short RESID_POPUP_MAPQUEMADJUST = 3522; //调整城池保卫部队
	public static final short RESID_POPUP_STARTCARTON = 3524; //开始改造
	public static final short RESID_POPUP_VIEWADJUST = 3521; //查看地图调整
	//玩法云
	public static final short RESID_POPUP_LUXIANG = 3061; //检测更新录象
	/**
	 * DENGRU (3066) and CHOOSECHANGESERVER (3668) share the same comment but are different ids.
	 */
	public static final short RESID_POPUP_DENGRU = 3066; //选择登入区服
	public static final short RESID_POPUP_JIETU = 3067; //检测更新截图
	public static final short RESID_POPUP_GONGLUE = 3068; //检测更新攻略
	public static final short RESID_POPUP_WANFA = 3069; //检测更新图鉴
	//分军团菜单弹出窗口
	public static final short RESID_POPUP_ENTERBATTLING = 3292; //进入战场
	public static final short RESID_POPUP_DRENATION = 3316; //军资发送
	public static final short RESID_POPUP_PILIANGUSE = 3315; //批量使用
	public static final short RESID_POPUP_RESTORATION = 3318; //交易情况
	public static final short RESID_POPUP_SEND = 3230; //发送
	public static final short RESID_POPUP_CHANGEACCOUNT = 3667;//切换帐号
	public static final short RESID_POPUP_CHOOSECHANGESERVER = 3668;//选择登入区服
	/**
	 * These three ids carry the same comment but are three distinct consecutive values, 3604 to
	 * 3606.
	 */
	public static final short RESID_POPUP_CHANGESERVERREGULAR = 3604;//切换区服（临时账号）
	public static final short RESID_POPUP_CHANGESERVERPROCESS =3605;//切换区服（临时账号）
	public static final short RESID_POPUP_CHANGESERVERFREE = 3606;//切换区服（临时账号）

	//loading
	public static final short RESID_PNG_LOGIN0_B     = 5527;
	/**
	 * The loading ids count down as the suffix goes up: LOGIN0 is 5527, LOGIN3 is 5524 and LOGIN4
	 * is 5523.
	 */
	public static final short RESID_PNG_LOGIN3_B     = 5524;
	public static final short RESID_PNG_LOGIN4_B     = 5523;
	
	//弹出窗口  
	//通用的弹出窗口使用小木板头
	//框首
	public static final short RESID_SMALL_BUYGENERALDRAWFAIL = 3110;//购买名将抽取失败
	public static final short RESID_SMALL_BAGEXTEND = 2855;//包裹扩展
	public static final short RESID_SMALL_BAISHIAPPLY = 2854;//拜师申请
	
	public static final short RESID_SMALL_ALLCOUNTRY = 3137;//所有国家
	public static final short RESID_SMALL_ALLRED = 2158;//全是红色
	public static final short RESID_SMALL_ALLGREEN = 2152;//全是绿色
	public static final short RESID_SMALL_AGRRE = 3130;//同意
	public static final short RESID_SMALL_BATTLEWATCHBACK = 3136;//兵演
	public static final short RESID_SMALL_ALL = 3125;//全部
	public static final short RESID_SMALL_ADDBATTLE = 3213;//驰援战斗
	public static final short RESID_SMALL_ALLARVER = 3270;//全部撤离
	public static final short RESID_SMALL_ALLRESUME = 3269;//全部恢复
	/**
	 * ALLPEOPLE has the same comment as ALLCOUNTRY (3137) but uses id 3272.
	 */
	public static final short RESID_SMALL_ALLPEOPLE = 3272;//所有国家
	public static final short RESID_SMALL_ADDIMME = 2851;//添加无人居
	public static final short RESID_SMALL_ALLREJECT = 2893;//全部拒绝
	public static final short RESID_SMALL_ALLARMYADJUST = 2894;//全部调兵
	public static final short RESID_SMALL_ALLCOOL = 3579;//底部有一个单选象选择框
	public static final short RESID_SMALL_ABDICATE = 2862;
	public static final short RESID_SMALL_APPLY = 2829;
	public static final short RESID_SMALL_APPLYSURE = 2841;
	
	public static final short RESID_SMALL_ACTIVITY = 3257;//活动
	public static final short RESID_SMALL_ACTIVITYLIST = 3258;//活动列表，碧水游仙（无下级）
	/**
	 * ACTIVITYDETAIL (3259) shares its comment with ACTIVITYLIST (3258). The ids differ by one.
	 */
	public static final short RESID_SMALL_ACTIVITYDETAIL = 3259;//活动列表，碧水游仙（无下级）
	public static final short RESID_SMALL_ACTIVITYREPORT = 3286;//活动列表战报（有下级）
	public static final short RESID_SMALL_AVERAGEIDLE = 3263;//免费征收 （每日免费征收 平均最大容纳）
	public static final short RESID_SMALL_ARMYNUM = 3495;//一百军队令----有下级
	public static final short RESID_SMALL_ACCOUTLIST = 3499;//账户列表（登入自由形象）
	public static final short RESID_SMALL_ACCPETPOPIL = 2900;//接受弟子（选择弟子）
	public static final short RESID_SMALL_ASKTEACHER = 2902;//拜师申请（要拜的师傅）
	public static final short RESID_SMALL_ACTIVATION = 3818;//激活码（登入自由形象）
	public static final short RESID_SMALL_ACTIVATIONTITLE = 3553;//全是激活码（无下级）
	public static final short RESID_SMALL_ACTIVITIONACCO = 3817;//激活码添加账户
	public static final short RESID_SMALL_ATTACK = 3204;//指定攻打
	public static final short RESID_SMALL_ATTGUARD = 3220;//攻防
	public static final short RESID_SMALL_ARMYDERALATION = 3121;//兵演（无下级）
	public static final short RESID_SMALL_ARMYDETAIL = 3120;//军队详细信息（无下级）
	public static final short RESID_SMALL_ARMYOFKING = 3302;//王的军团组建
	public static final short RESID_SMALL_BAISHI = 2830;//拜师窗口
	public static final short RESID_SMALL_BROTHERINFO = 3115;//同族信息
	public static final short RESID_SMALL_BROTHERDRENATION = 3680;
	public static final short RESID_SMALL_BATTLEINFO = 3225;//战报信息（无下属）
	public static final short RESID_SMALL_BATTLEDRENATION = 3503;//战报军资 (无下属)
	public static final short RESID_SMALL_BATTLEFINAL = 3737;//终极v5, 左边有个小三角的功略
	public static final short RESID_SMALL_BATTLEFIELD = 3197;
	public static final short RESID_SMALL_BATTLEMAPADJUST = 3520;
	public static final short RESID_SMALL_BATTLEMES = 3222;
	public static final short RESID_SMALL_BATTLEREPORTDETAIL = 2911;
	public static final short RESID_SMALL_BENINFO = 2904;//弟子详细信息-（查看弟子接受条件）
	
	public static final short RESID_SMALL_ACCESSSTORE = 2827;//有一个小商店图标
	
	//游卡新手玩法说明
	public static final short RESID_NEWPLAYER2   = 1846;
	public static final short RESID_NEWPLAYER = 1850;
	
	/**
	 * The path line ids are not in suffix order: 1 to 6 map to 16, 15, 13, 14, 17, 18. Use the
	 * names rather than base-plus-offset arithmetic.
	 */
	public static final short RESID_PATHLINE_1 = 16;//线的路径
	public static final short RESID_PATHLINE_2 = 15;
	public static final short RESID_PATHLINE_3 = 13;
	public static final short RESID_PATHLINE_4 = 14;
	public static final short RESID_PATHLINE_5 = 17;
	public static final short RESID_PATHLINE_6 = 18;
	
	public static final short RESID_SCROLL0 = 1890;
	public static final short RESID_SCROLL1_0 = 1886;
	public static final short RESID_SCROLL1_1 = 1888;
	public static final short RESID_SCROLL2_0 = 1887;
	public static final short RESID_SCROLL2_1 = 1889;
	public static final short RESID_PROCESS_BAR1 = 1895;//进度条资源 
	public static final short RESID_PROCESS_BAR2 = 1894;
	public static final short RESID_PROCESS_BLUE1 = 1891;
	public static final short RESID_PROCESS_BLUE2 = 1892;
	
	public static final short RESID_PROGRESS_LINE1_0 = 1998;//进度条的过程线动画
	public static final short RESID_PROGRESS_LINE1_1 = 1999;
	public static final short RESID_PROGRESS_LINE2_0 = 2000;
	public static final short RESID_PROGRESS_LINE2_1 = 2001;
	
	public static final short RESID_PROCESS2_LINE1_0     =  482;  //过程线
	public static final short RESID_PROCESS2_LINE1_1     =  483;  
	public static final short RESID_PROCESS2_LINE2_0     =  484;  
	public static final short RESID_PROCESS2_LINE2_1     =  485;  
	public static final short RESID_RANK = 1922;
	public static final short RESID_RANK_GAMECENTER = 3545;
	
	//表格
	public static final short RESID_NUM1 = 1670;//数字 1
	public static final short RESID_NUM2 = 1671;
	public static final short RESID_NUM3 = 1672;
	public static final short RESID_NUM4 = 1673;
	public static final short RESID_NUM5 = 1674;
	public static final short RESID_NUM6 = 1675;
	public static final short RESID_NUM7 = 1676;
	public static final short RESID_NUM8 = 1677;
	public static final short RESID_NUM_KEY = 1678;
	
	public static final short RESID_NEXTPAGE = 1734;//帮助下一页
	public static final short RESID_RETURN = 1723;//先声为返回键
	public static final short RESID_RETURN2 = 1724;
	public static final short RESID_RIGHTKEY_ARROW = 1932;
	public static final short RESID_RIGHTKEY_ARROW1 = 1931;
	public static final short RESID_RIGHTKEY_ARROW_1 = 1933;
	public static final short RESID_SELECT = 1657;
	public static final short RESID_SELECT_BAK = 1656;
	public static final short RESID_NUM_BAK = 1934;
	public static final short RESID_SELECTBOX1 = 1639;
	public static final short RESID_SELECTBOX2 = 1637;
	public static final short RESID_SELECTBOX3 = 1638;
	public static final short RESID_SELECT_YELLOW= 1640;

	public static final short RESID_NETSETTING = 1781;
	public static final short RESID_OPEN = 1776;
	
	public static final short RESID_SHADOM = 664;//阴影

	//角色头像
	public static final short RESID_ROLEHEAD_PRESTIGE = 2065;
	public static final short RESID_ROLEHEAD_BAK0 = 2066;
	public static final short RESID_ROLEHEAD_BAK1 = 2067;
	public static final short RESID_ROLEHEAD_BAK2 = 2068;
	public static final short RESID_ROLEHEAD_HEAD = 2069;
	public static final short RESID_ROLEHEAD_LEVELBAK = 2070;

	
	//-----------------------------------------------------------------
	//***************************  规范区域  ************************************
	//-----------------------------------------------------------------
	//界面菜单相应功能图标
	public static final short RESID_RETURN_SMALL = 2547;            //返回键小图标
	
	public static final short RESID_READALL_SMALL = 2641;
	public static final short RESID_RECENT_SMALL = 2647;
	public static final short RESID_SEND_SMALL = 2628;
	public static final short RESID_OWNFIEF_SMALL = 2633;
	
	public static final short RESID_MIGRATE_SMALL = 2541;
	public static final short RESID_QUIT_SMALL = 2543;
	
	public static final short RESID_NOFINISH_COLORLAN = 3551;        //勾选 X
	public static final short RESID_NOFINISH_COLORLAN1 = 3559;
	public static final short RESID_NOFINISH_COLORLAN2 = 3560;
	public static final short RESID_NOFINISH_COLORLAN3 = 3561;
	
	public static final short RESID_POINTS_PERSON = 3159;
	/**
	 * ONE to TEN run consecutively, 3161 to 3170, so ONE plus (n - 1) works for this set.
	 */
	public static final short RESID_POINTS_ONE = 3161;
	public static final short RESID_POINTS_TWO = 3162;
	public static final short RESID_POINTS_THRRE = 3163;
	public static final short RESID_POINTS_FOUR = 3164;
	public static final short RESID_POINTS_FIVE = 3165;
	public static final short RESID_POINTS_SIX = 3166;
	public static final short RESID_POINTS_SEVEN = 3167;
	public static final short RESID_POINTS_EIGHT = 3168;
	public static final short RESID_POINTS_NINE = 3169;
	public static final short RESID_POINTS_TEN = 3170;
	/**
	 * The "32" set is not one run. FIVE to TEN are 3177 to 3182, and ONE to FOUR are 3188 to 3191.
	 * Computing value n from a single base would only work within each half.
	 */
	public static final short RESID_POINTS_32_FIVE = 3177;
	public static final short RESID_POINTS_32_SIX = 3178;
	public static final short RESID_POINTS_32_SEVEN = 3179;
	public static final short RESID_POINTS_32_EIGHT = 3180;
	public static final short RESID_POINTS_32_NINE = 3181;
	public static final short RESID_POINTS_32_TEN = 3182;
	public static final short RESID_POINTS_32_ONE = 3188;
	public static final short RESID_POINTS_32_TWO = 3189;
	public static final short RESID_POINTS_32_THREE = 3190;
	public static final short RESID_POINTS_32_FOUR = 3191;
	//联盟小 语言包
	public static final short RESID_RANK_SMALL = 3321;		//排行
	public static final short RESID_QUITCOMP_SMALL = 2666;
	public static final short RESID_REGISTRATIONCAM_SMALL = 2670;
	
	public static final short RESID_RETURN_POPUP = 2938;
	public static final short RESID_REMOVE_POPUP = 2949;
	public static final short RESID_RECRUIT_POPUP = 2939;
	public static final short RESID_RECRUITING_WORD = 2500;
	public static final short RESID_RECRUITQUE_WORD = 2499;
	
	public static final short RESID_REFLASH_SMALL = 2574;					//刷新
	public static final short RESID_OPTION_ONEREGIST = 3080;				//一键注册
	public static final short RESID_OPTION_HELP = 3081;					//帮助
	public static final short RESID_OPTION_RETURNPAGE = 3082;			//返回首页
	public static final short RESID_OPTION_NET       = 3083;			//网络
	public static final short RESID_OPTION_ABOUT       = 3084;			//关于我们
	/**
	 * NETBBS (7753) lies far outside the 3080 to 3087 option run around it.
	 */
	public static final short RESID_OPTION_NETBBS    =7753;			//官网论坛
	public static final short RESID_OPTION_QUIT      =3085;	        //退出
	public static final short RESID_OPTION_SET	     =3086;		        //设置
	public static final short RESID_OPTION_ACCMANAGE = 3087;	        //帐号管理
	public static final short RESID_REPORT_SMALL = 3323;			   //战报查看
	
	public static final short RESID_MOREARMY_SMALL = 2581;                 //增援
	public static final short RESID_OPEN_SMALL = 2566;                          //开启
	
	public static final short RESID_NEXTONE_SMALL = 2645;  
	public static final short RESID_REPAIRRANK_SMALL = 2620;
	public static final short RESID_REMOVE_SMALL = 2552;
	public static final short RESID_REMOVEALL_SMALL = 2556;
	public static final short RESID_REMOVEONELEVEL_SMALL = 2553;
	
	public static final short RESID_REPAIR_SMALL = 2619;
	public static final short RESID_PUPIL_SMALL = 2615;
	public static final short RESID_PROMOTE_SMALL = 2565;
	public static final short RESID_RELIEVE_SMALL = 2564;

	public static final short RESID_PRISONERILLU_SMALL = 2592;
	
	public static final short RESID_SHUFFLE_SMALL = 2577;
	
	public static final short RESID_SKILLILLU_SMALL  = 2567;
	
	public static final short RESID_SEVER_SMALL  = 2638;
	public static final short RESID_ROB_SMALL  = 2611;
	
	public static final short RESID_PROMOTETALENT0_BIG  = 2024;
	public static final short RESID_PROMOTETALENT_BIG   = 2034;
	
	public static final short RESID_RELIEVEPRISON_SMALL  = 2595;
	public static final short RESID_RETURNPROFILE_SMALL = 2559;
	public static final short RESID_RETURNEXPED_SMALL = 2602;
	public static final short RESID_RETURNCAMP_SMALL  = 2583;
	
	public static final short RESID_RECHARGE_SMALL = 2557;
	public static final short RESID_SCENE_SMALL  = 2554;
	public static final short RESID_SCENEMODE_SMALL  = 2555;
	public static final short RESID_RECRUITSOLDIER_SMALL = 2587;
	public static final short RESID_RECRUIT_SMALL = 2589;
	
	public static final short RESID_PROFOOD_WORD = 2467;        //粮食
	public static final short RESID_PROMONEY_WORD = 2468;
	public static final short RESID_POSIONERNUM_WORD = 2469;		//囚犯
	public static final short RESID_PROMONEYMETHOD_SMALL = 2731;			//筹集钱粮
	public static final short RESID_PROFOODMETHOD_SMALL = 2730;

	
	public static final short RESID_QUESTION_SMALL = 2127;      //问号
	public static final short RESID_SMALL_APPLYALLY = 2226;							//申请结盟
	/**
	 * All ids in this file fit in a Java short, whose limit is 32767. The largest here is 12547. A
	 * new id above that limit would not compile as a short constant.
	 */
	public static final short RESID_MIANFEISHAUXIN = 12359;
	
	public static final short RESID_RENMING = 12288;		//任命
	public static final short RESID_QUCAIZHAI = 12296;			//娶采仔
	public static final short RESID_SHILINGTISHI = 12547;
	public static final short RESID_SHISHI = 12544;			//事迹
	public static final short RESID_SHISHI1 = 8344;
	public static final short RESID_SHAIXUAN = 8142;
	public static final short RESID_SHANGCI = 12360;
	public static final short RESID_SHEZHI = 12259;
	public static final short RESID_SHIFEI = 12299;
	public static final short RESID_SHIMINGJIECHU = 12495;
	public static final short RESID_SHIMINRENZHENG = 12269;
	public static final short RESID_SHIYONGFENGLU = 12426;
	public static final short RESID_SHIYONGHUANGJIN = 12401;
	public static final short RESID_SHIYONGYUSHI = 12400;
	
}
