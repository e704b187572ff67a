package valneRen;

// Short constants that identify game resources such as sprites, tiles, tips, titles and other UI images.
public class UseResList
{
	// resid
	//登陆界面
	public static final short RESID_TILE_REGIST = 1627;//注册
	public static final short RESID_TILE_HELP = 1628;//帮助
	public static final short RESID_TILE_LOGIN = 1629;//登陆
	public static final short RESID_TILE_COUNTRYSELECT = 1630;//国家选择
	public static final short RESID_TILE_CREATEPLAYER = 1631;//创建账号
	public static final short RESID_TILE_SETTING = 1632;//游戏设置
	public static final short RESID_TILE_ALTERPASSWORD = 1633;
	public static final short RESID_TILE_SERVERSELECT = 1634;
	public static final short RESID_TILE_ACCOUNTBINDING = 1635;
	public static final short RESID_TILE_NAME = 1636;//游戏名
	public static final short RESID_TILE_BAK_EDGE = 1650;
	public static final short RESID_TILE_BAK_MID = 1651;
	/**
	 * The ids in this block are not in numeric order. Check an id by its value, not by where it
	 * sits in the list.
	 */
	public static final short RESID_SPRITE_STARTCARTONCONTINU				= 3526;		//点击任意键继续
	public static final short RESID_VISITEWEB				= 1717;		//访问官网
	public static final short RESID_USEREXPECTION			= 1719;		//用户协议
	/**
	 * 1718 sits between 1717 and 1719, so these three ids are consecutive even though they are
	 * listed out of order.
	 */
	public static final short RESID_UPDATEPASSWORD			= 1718;		//立即更新
	public static final short RESID_UNBIND					= 1725;		//解绑
	public static final short RESID_SURE					= 1729;		//确定
	/**
	 * This second unbind id, 1726, is separate from 1725 above. Use the one that belongs to the
	 * screen you are drawing.
	 */
	public static final short RESID_UNBIND2					= 1726;		//解绑
	public static final short RESID_START					= 3193;		//开始
	public static final short RESID_STOP					= 3196;
	/**
	 * This second confirm id, 1730, is separate from 1729 above, in the same way as the two unbind
	 * ids.
	 */
	public static final short RESID_SURE2					= 1730;		//确定

	//tip
	public static final short RESID_TIP_4					= 1788;		//TIP框之网络
	public static final short RESID_TIP_3					= 1787;		//TIP框之提示
	public static final short RESID_TIP_2					= 1786;		//TIP框之系统
	public static final short RESID_TIP_1					= 1785;		//TIP框之战斗

	/**
	 * The ids in this block are sorted by name, not by value. They mostly fall in 2677 to 2832,
	 * with a few outside that range such as 2474, 2164 and 2169.
	 */
	public final static short RESID_TIP_ACHIVEMENTILLU = 2748;
	public final static short RESID_TIP_ADDALLY = 2706;
	public final static short RESID_TIP_ADDEXPERIENCE = 2746;
	public final static short RESID_TIP_ADDFRIEND = 2792;
	public final static short RESID_TIP_ADDHEALTH = 2747;
	public final static short RESID_TIP_ADDMEM = 2705;
	public final static short RESID_TIP_ADDSOLDIER = 2758;
	public final static short RESID_TIP_ADDSUC = 2769;
	public final static short RESID_TIP_ADDTALEN = 2732;
	public final static short RESID_TIP_ADJUSTGENE = 2680;
	public final static short RESID_TIP_ADVANCELOYAL = 2742;
	public final static short RESID_TIP_ALLAGREE = 2701;
	public final static short RESID_TIP_ALLDEL = 2702;
	public final static short RESID_TIP_ALLSOLDIERNUM = 2737;
	public final static short RESID_TIP_APPLYADD = 2704;
	public final static short RESID_TIP_APPLYALLY = 2691;
	public final static short RESID_TIP_APPLYRES = 2703;
	public final static short RESID_TIP_ARMYMEMMANA = 2695;
	public final static short RESID_TIP_ARROWMEN = 2778;
	public final static short RESID_TIP_BROTHER = 2789;
	public final static short RESID_TIP_BUILDHOUSE = 2755;
	public final static short RESID_TIP_BUILDSPEEDUP = 2756;
	public final static short RESID_TIP_CALLSOLDIER = 2735;
	public final static short RESID_TIP_CANCELBUILD = 2738;
	public final static short RESID_TIP_CHANGENAME = 2757;
	public final static short RESID_TIP_CHANGEPER = 2722;
	public final static short RESID_TIP_CHARIOT = 2780;
	public final static short RESID_TIP_CHNGETAX = 2720;
	public final static short RESID_TIP_CHOOSEAMRYMEM = 2707;
	public final static short RESID_TIP_CHOOSEEXPEDGENERAL = 2806;
	public final static short RESID_TIP_CHOOSEFILF = 2753;
	public final static short RESID_TIP_CHOOSEGENERAL = 2744;
	public final static short RESID_TIP_CHOOSEPROP = 2745;
	public final static short RESID_TIP_CITY = 2752;
	public final static short RESID_TIP_CITYDETAIL = 2782;
	public final static short RESID_TIP_CITYINFO = 2784;
	public final static short RESID_TIP_CITYOWEREXAM = 2832;
	public final static short RESID_TIP_CITYSWITCH = 2783;
	public final static short RESID_TIP_CONFIRMEXPED = 2785;
	public final static short RESID_TIP_CONTRIPOINT = 2693;
	public final static short RESID_TIP_CONTRIRESOURCE = 2684;
	public final static short RESID_TIP_COUNTRYADD = 2688;
	public final static short RESID_TIP_COUNTRYCITY = 2754;
	public final static short RESID_TIP_COUNTRYHAVECITY = 2687;
	public final static short RESID_TIP_COUNTRYMEM = 2683;
	public final static short RESID_TIP_COUNTRYMEMMANA = 2685;
	public final static short RESID_TIP_COUNTRYSTORE = 2689;
	public final static short RESID_TIP_COUNTRYTECH = 2686;
	public final static short RESID_TIP_CREATEPLAN = 2679;
	public final static short RESID_TIP_CREATLIST = 2726;
	public final static short RESID_TIP_DEFENDDETAIL = 2816;
	public final static short RESID_TIP_DEFENDMANAGE = 2736;
	public final static short RESID_TIP_DETECT = 2791;
	public final static short RESID_TIP_DETECTCITY = 2799;
	public final static short RESID_TIP_DETECTFIEF = 2808;
	public final static short RESID_TIP_DISORIENT = 2681;
	public final static short RESID_TIP_DISRESOURCE = 2682;
	public final static short RESID_TIP_DONATERESOURCE = 2694;
	public final static short RESID_TIP_DROPTOOL = 2805;
	public final static short RESID_TIP_EDITNEW = 2712;
	public final static short RESID_TIP_EDITNOTICE = 2677;
	public final static short RESID_TIP_EXACTARRIVE = 2803;
	public final static short RESID_TIP_EXPEDADJUST = 2819;
	public final static short RESID_TIP_EXPEDINFO = 2804;
	public final static short RESID_TIP_EXPELFIEF = 2727;
	public final static short RESID_TIP_FIEFDETAIL = 2786;
	public final static short RESID_TIP_FIEFGENERAL = 2818;
	public final static short RESID_TIP_FIEFINFO = 2787;
	public final static short RESID_TIP_FIEFPRISONER = 2817;
	public final static short RESID_TIP_FIEFSTATUS = 2774;
	public final static short RESID_TIP_FILLSOLDIER = 2767;
	public final static short RESID_TIP_FRAMDETAIL = 2765;
	public final static short RESID_TIP_FREEADD = 2710;
	public final static short RESID_TIP_GARRISONDEATIL = 2800;
	public final static short RESID_TIP_GARRISONFIEFINFO = 2809;
	public final static short RESID_TIP_GENERALLIST = 2690;
	public final static short RESID_TIP_HALLDETAIL = 2777;
	/**
	 * 2474 is far below the rest of this block, so do not assume the block is one contiguous id
	 * range.
	 */
	public final static short RESID_TIP_HAVERESOURCE = 2474;
	public final static short RESID_TIP_HOMEDOWN = 2717;
	public final static short RESID_TIP_INFOFIEF = 2801;
	/**
	 * 2164 and 2169 are next to the bright and dim tab ids at 2165 to 2173 further down.
	 */
	public final static short RESID_TIP_INFOGREEN = 2164;
	public final static short RESID_TIP_INFORED = 2169;
	public final static short RESID_TIP_INVITETOCOUNTRY = 2797;
	public final static short RESID_TIP_JUMPPAGE = 2798;
	public final static short RESID_TIP_KINGDETAIL = 2761;
	public final static short RESID_TIP_KINGINFO = 2790;
	public final static short RESID_TIP_LEVELBUILD = 2739;
	public final static short RESID_TIP_MAILDETAIL = 2815;
	public final static short RESID_TIP_MEMBERMANE = 2678;
	public final static short RESID_TIP_MIGRATE = 2763;
	public final static short RESID_TIP_MYCOLLECTION = 2793;
	public final static short RESID_TIP_NOTICE = 2788;
	public final static short RESID_TIP_PLANCONT = 2711;
	public final static short RESID_TIP_PROFOOD = 2714;
	public final static short RESID_TIP_PROMONEY = 2715;
	public final static short RESID_TIP_PROMOTE = 2760;
	public final static short RESID_TIP_PROPDESC = 2751;
	public final static short RESID_TIP_PROPSLIST = 2719;
	public final static short RESID_TIP_QUICKDONATE = 2697;
	public final static short RESID_TIP_RECRUIT = 2766;
	public final static short RESID_TIP_RECRUITSET = 2709;
	public final static short RESID_TIP_REFLASHGENERAL = 2741;
	public final static short RESID_TIP_REJUSTADD = 2692;
	public final static short RESID_TIP_RELIEVE = 2768;
	public final static short RESID_TIP_REMOVEALL = 2764;
	public final static short RESID_TIP_REMOVETYPE = 2750;
	public final static short RESID_TIP_REPAIRSURE = 2796;
	public final static short RESID_TIP_REPAIRWALL = 2795;
	public final static short RESID_TIP_RESOURCE = 2811;
	public final static short RESID_TIP_RESOURCEDETAIL = 2810;
	public final static short RESID_TIP_RETURNINFO = 2794;
	public final static short RESID_TIP_ROLECHECK = 2696;
	public final static short RESID_TIP_SCHOOLDETAIL = 2773;
	public final static short RESID_TIP_SENDSOLDIER = 2699;
	public final static short RESID_TIP_SHUFFLE = 2759;
	public final static short RESID_TIP_SKILLILLU = 2762;
	public final static short RESID_TIP_SOLDIERDETAIL = 2770;
	public final static short RESID_TIP_SQUARDON = 2779;
	public final static short RESID_TIP_STRATEGE = 2807;
	public final static short RESID_TIP_STUDY = 2772;
	public final static short RESID_TIP_STUDYDETAIL = 2771;
	public final static short RESID_TIP_STUDYQUE = 2733;
	public final static short RESID_TIP_SWITCHFIEF = 2700;
	public final static short RESID_TIP_SYSTEMMES = 2814;
	public final static short RESID_TIP_TAKEADD = 2698;
	public final static short RESID_TIP_TASKMES = 2813;
	public final static short RESID_TIP_THIEFDETAIL = 2802;
	public final static short RESID_TIP_USEPROP = 2740;
	public final static short RESID_TIP_WALKERILLU = 2708;
	public final static short RESID_TIP_WALKMAN = 2781;
	public final static short RESID_TIP_WARNNING = 2812;
	public final static short RESID_TIP_WOUNDILLU = 2776;
	public final static short RESID_TIP_WOUNDLIST = 2775;

	/**
	 * The civil-officer ids sit in the 12000 range, well above the older UI ids. The title ids are
	 * often one below or next to the matching button id. For example, the roster title is 12421
	 * and the roster button is 12422.
	 */
	public static final short RESID_WENGUANMINGCE			= 12422;		//文官名册
	public static final short RESID_WENGUANGAIMING			= 12475;		//文官改名
	public static final short RESID_WENGUANMINGCE_TITLE		= 12421;		//文官名册标题
	public static final short RESID_WENGUANZHAOMU			= 12427;		//文官招募
	public static final short RESID_WENGUANZHAOMU_TITLE		= 12428;		//文官招募标题
	public static final short RESID_WODERIZHI				= 12295;		//我的日志
	public static final short RESID_WEIPAI					= 12301;		//委派
	public static final short RESID_WEIPAIWENGUAN			= 12300;		//委派文官
	public static final short RESID_UNKOWNTREASURE			= 12542;
	public static final short RESID_VIPSHANZEIBAOXIANG		= 12267;

	//标题
	public final static short RESID_TITLE_HUBU = 12272;
	public final static short RESID_TITLE_LIBU = 12271;
	public final static short RESID_TITLE_LIBU2 = 12273;
	public final static short RESID_TITLE_NEIWUSHENGJI = 12275;
	public final static short RESID_TITLE_RENMINGLANGZHONG = 12274;
	public final static short RESID_TITLE_RENWUWEIPAI = 12287;
	public final static short RESID_TITLE_RENWUXIANGQING = 12286;
	public final static short RESID_TITLE_WENGUANXIAGNQING = 12278;
	public final static short RESID_TITLE_WENGUANZHAOMU = 12276;
	public final static short RESID_TITLE_WODEWENGUAN = 12277;
	public final static short RESID_TITLE_ZHIWUCAIZHAI = 12281;
	public final static short RESID_TITLE_ZHIWUXIANGQING = 12280;
	public final static short RESID_TITLE_ZHIWUZHONGZHI = 12279;



	//个人和排行榜
	public final static short RESID_TAB_ACTIVITY1 = 2171;		//0.暗(个人属性)
	public final static short RESID_TAB_STATUS1 = 2172;			//0.暗（状态）
	public final static short RESID_TAB_TREASUREHOUSE1 = 2173;	//0.暗(宝库)
	public final static short RESID_TAB_INFO1 = 2170;			//0.暗(我的日志)
	/**
	 * This id does not belong to the dim and bright tab pairs around it.
	 */
	public final static short RESID_TAB_LR = 1876;			  //侍卫竞技场


	/**
	 * These are the bright partners of the dim ids above. Each one is the dim id minus 5.
	 */
	public final static short RESID_TAB_ACTIVITY = 2166;		//1.明(个人属性)
	public final static short RESID_TAB_STATUS = 2167;			//1.明（状态）
	public final static short RESID_TAB_TREASUREHOUSE = 2168;	//1.明(宝库)
	public final static short RESID_TAB_INFO = 2165;			//1.明(我的日志)



	//资源图标
	public final static short RESID_SYMBOL_ADD1 = 2088;//加 0
	public final static short RESID_SYMBOL_ADD = 2090;//加  1
	public final static short RESID_SYMBOL_BAR = 2089;//斜杠
	public final static short RESID_SYMBOL_MINUS1 = 2091;//减 0
	public final static short RESID_SYMBOL_MINUS = 2092;//减  1
	public final static short RESID_SYMBOL_ARROW1 = 2093;//向右箭头 0
	public final static short RESID_SYMBOL_ARROW = 2094;//向右箭头 	 1


	public final static short RESID_WALKMANDETAIL_WORD = 2496;//侍卫远征 武将详情  title 和加速的文字
	public final static short RESID_WAITRECRUIT_WORD = 2498;//即将可招募的武将   选武将


	/**
	 * The dim battle report tab, 2209, is one above its bright partner, 2208. Every tab in this
	 * group follows that pattern.
	 */
	public final static short RESID_TIP_BATTLEINFO1 = 2209;		//0.暗(战报)
	public final static short RESID_TIP_COMPINFO1 = 2213;		//0.暗(讨伐信息)
	public final static short RESID_TIP_RANK1 = 2215;			//0.暗(排行榜)
	public final static short RESID_TIP_OTHERCOMP1 = 2217;		//0.暗(他人城池)
	public final static short RESID_TIP_MYSUPPORT1 = 2219;		//0.暗(我的资源)
	/**
	 * This id pairs with 2210 below, following the same one-above-bright rule.
	 */
	public final static short RESID_TIP_JOIDARMY1 = 2211;

	/**
	 * These bright ids are each the dim id minus 1. For example, rank is 2214 when bright and 2215
	 * when dim.
	 */
	public final static short RESID_TIP_BATTLEINFO = 2208;		//1.明(战报)
	public final static short RESID_TIP_COMPINFO = 2212;		//1.明(讨伐信息)
	public final static short RESID_TIP_RANK = 2214;			//1.明(排行榜)
	public final static short RESID_TIP_OTHERCOMP = 2216;		//1.明(他人城池)
	public final static short RESID_TIP_MYSUPPORT = 2218;		//1.明(我的资源)
	public final static short RESID_TIP_JOIDARMY = 2210;		//1.明(加入队伍)


	/**
	 * These sprite ids are in the 600 range, separate from the tab and tip ids.
	 */
	public final static short	RESID_SPR_CHONGCHENGCHE		= 652;		//	冲城车

	public final static short	RESID_SPR_NUBING			= 653;		//	弩兵
	public final static short	RESID_SPR_QINGQIBING		= 654;		//	骑兵
	public final static short	RESID_SPR_ZHONGBUBING		= 655;		//	重步兵
	public final static short	RESID_SPR_ATTACK_EFFECT			= 663;		//	攻击特效


	//簿本
	public final static short RESID_TABBAK1_1 = 1865;		//1.明
	public final static short RESID_TABBAK1_0 = 1866;		//0.暗
	public final static short RESID_TABBAK2_1 = 1867;		//1.明
	public final static short RESID_TABBAK2_0 = 1868;		//0.暗
	//盒子
	public final static short RESID_TAB_BOXBAK1 = 1968;		//背景盒子 1
	public final static short RESID_TAB_BOXBAK2 = 1969;		//背景盒子 2
	public final static short RESID_TAB_BOXBAK3 = 1970;		//背景盒子 3
	public final static short RESID_TAB_BOXBAK4 = 1971;		//背景盒子 4

	//通用--------------------------------------------------------------------------
	public final static short RESID_TAB_COLLECT_CITY_1 = 2207;		//我的资源  0
	public final static short RESID_TAB_SELF_CITY_1 = 2205;			//我的城池  0
	public final static short RESID_TAB_SELECT_CITY_1 = 2206;		//选择出战城池  0

	public final static short RESID_TAB_COLLECT_CITY_2 = 2203;		//我的资源  1
	public final static short RESID_TAB_SELF_CITY_2 = 2201;			//我的城池  1
	public final static short RESID_TAB_SELECT_CITY_2 = 2202;		//选择出战城池  1

	/**
	 * The plain name is the 12300 range id, and the 0 suffix is an 8100 range id with no comment.
	 * Each pair stays together across both ranges.
	 */
	public final static short	RESID_TAB_NEIWU						= 12302;	//内务
	public final static short	RESID_TAB_NEIWU0						= 8147;
	public final static short	RESID_TAB_QITAGUOJIA					= 12303;	//其他国家
	public final static short	RESID_TAB_QITAGUOJIA0						= 8145;


	public final static short	RESID_TAB_CAIZHAIWODE					= 12304;	//采摘我的
	public final static short	RESID_TAB_CAIZHAIWODE0						= 8146;


	//派遣--------------------------------------------------------------------------
	public final static short RESID_TAB_EXPED_RESOURCE = 2977;		//采集资源  0
	public final static short RESID_TAB_EXPED_THIEF = 2976;			//神偷出计  0
	public final static short RESID_TAB_EXPED_CAPTURE = 2978;		//攻占城池  0
	public final static short RESID_TAB_EXPED_ATTACK = 2979;		//讨伐城池  0
	public final static short RESID_TAB_EXPED_SEND = 2980;			//发兵  	  0
	public final static short RESID_TAB_EXPED_GARRISON = 2981;		//驻守部属  0


	public final static short RESID_TAB_EXPED0_RESOURCE = 2970;		//采集资源  1
	public final static short RESID_TAB_EXPED0_THIEF = 2969;			//神偷出计  1
	public final static short RESID_TAB_EXPED0_CAPTURE = 2971;		//攻占城池  1
	public final static short RESID_TAB_EXPED0_ATTACK = 2972;		//讨伐城池  1
	public final static short RESID_TAB_EXPED0_SEND = 2973;			//发兵  	  1
	public final static short RESID_TAB_EXPED0_GARRISON = 2974;		//驻守部属  1


	//攻击--------------------------------------------------------------------------
	public final static short RESID_TAB_ATTACK_ENEMY = 2304;		//仇敌名录  0
	public final static short RESID_TAB_ATTACK_REVENGER = 2305;		//复仇之魂  0
	public final static short RESID_TAB_ATTACK_RECENTLY = 2306;		//攻击之最  0
	public final static short RESID_TAB_ATTACK_COLLECTION = 2307;	//国库噩梦  0
	public final static short RESID_TAB_ATTACK_CITY = 2308;			//皇城恶梦  0
	public final static short RESID_TAB_ATTACK_RESOURCE = 2309;		//移除资源  0


	public final static short RESID_TAB_ATTACK0_ENEMY = 2297;		//仇敌名录  1
	public final static short RESID_TAB_ATTACK0_REVENGER = 2298;		//复仇之魂  1
	public final static short RESID_TAB_ATTACK0_RECENTLY = 2299;		//攻击之最  1
	public final static short RESID_TAB_ATTACK0_COLLECTION = 2300;	//国库噩梦  1
	public final static short RESID_TAB_ATTACK0_CITY = 2301;			//皇城恶梦  1
	public final static short RESID_TAB_ATTACK0_RESOURCE = 2302;		//移除资源  1

	/**
	 * State 0 has no weakest target id here, while state 1 below does have one. Between most and
	 * wall, 2984 is skipped.
	 */
	public final static short RESID_TAB_ATTACKTYPE_MOST = 2983;	//最众 0
	public final static short RESID_TAB_ATTACKTYPE_WALL = 2985;	//城墙 0


	/**
	 * These state 1 ids are the state 0 ids plus 4. For example, most is 2983 in state 0 and 2987
	 * in state 1, and wall is 2985 and 2989.
	 */
	public final static short RESID_TAB_ATTACKTYPE0_MOST = 2987; 	//最众  1
	public final static short RESID_TAB_ATTACKTYPE0_WEAK = 2988;	//最弱  1
	public final static short RESID_TAB_ATTACKTYPE0_WALL = 2989;	//城墙  1

	//状态--------------------------------------------------------------------------
	public final static short RESID_TAB_FIEF_INFO_1 = 2245;		//领地信息  0
	public final static short RESID_TAB_FIEF_BUILD_1 = 2246;	//领地建设  0
	public final static short RESID_TAB_FIEF_GENERAL_1 = 2247;	//领地大将  0
	public final static short RESID_TAB_FIEF_SOLDIER_1 = 2248;	//领地部属  0
	public final static short RESID_TAB_FIEF_DEF_1 = 2249;		//防擂之城  0
	public final static short RESID_TAB_FIEF_WOUND_1 = 2250;	//别动崇城  0
	public final static short RESID_TAB_FIEF_CAPTURE_1 = 2251;	//狼心收缩  0


	public final static short RESID_TAB_FIEF_INFO_0 = 2253;		//领地信息  1
	public final static short RESID_TAB_FIEF_BUILD_0 = 2254;	//领地建设  1
	public final static short RESID_TAB_FIEF_GENERAL_0 = 2255;	//领地大将  1
	public final static short RESID_TAB_FIEF_SOLDIER_0 = 2256;	//领地部属  1
	public final static short RESID_TAB_FIEF_DEF_0 = 2257;		//防擂之城  1
	public final static short RESID_TAB_FIEF_WOUND_0 = 2258;	//别动崇城  1
	public final static short RESID_TAB_FIEF_CAPTURE_0 = 2259;	//狼心收缩  1



	/**
	 * The suffix 1 marks state 0 and the plain name marks state 1. The state 1 id is the state 0
	 * id plus 6. For example, general attribute is 2261 in state 0 and 2267 in state 1.
	 */
	public final static short RESID_TAB_GENERAL_ATTRIBUTE1 = 2261;	//武将属性  0
	public final static short RESID_TAB_GENERAL_STATUS1 = 2262;	//武将状态  0
	public final static short RESID_TAB_GENERAL_ADDSOLDIER1 = 2263;//补充将兵  0
	public final static short RESID_TAB_GENERAL_ARM1 = 2264; 	//武装部属  0
	public final static short RESID_TAB_GENERAL_SKILL1 = 2265;	//武将技能  0



	public final static short RESID_TAB_GENERAL_ATTRIBUTE = 2267;	//武将属性  1
	public final static short RESID_TAB_GENERAL_STATUS = 2268;	//武将状态  1
	public final static short RESID_TAB_GENERAL_ADDSOLDIER = 2269;//补充将兵  1
	public final static short RESID_TAB_GENERAL_ARM = 2270; 	//武装部属  1
	public final static short RESID_TAB_GENERAL_SKILL = 2271;	//武将技能  1


	//建筑--------------------------------------------------------------------------
	public final static short RESID_TAB_BUILD_HOUSE1 = 2273;	//发展神域  0
	public final static short RESID_TAB_BUILD_FARM1 = 2274;		//根本领地  0
	public final static short RESID_TAB_BUILD_SCHOOL1 = 2275;	//成就学府  0
	public final static short RESID_TAB_BUILD_WALKMAN1 = 2276;	//枪兵揽旅   0
	public final static short RESID_TAB_BUILD_BOWMAN1 = 2277;	//弓兵云集   0
	public final static short RESID_TAB_BUILD_CHARIOT1 = 2278;	//领地战车   0
	public final static short RESID_TAB_BUILD_QUARDRON1 = 2279;	//领地骑兵   0


	public final static short RESID_TAB_BUILD_HOUSE = 2281; 	//发展神域  1
	public final static short RESID_TAB_BUILD_FARM = 2282;		//根本领地  1
	public final static short RESID_TAB_BUILD_SCHOOL = 2283;	//成就学府  1
	public final static short RESID_TAB_BUILD_WALKMAN = 2284;	//枪兵揽旅  1
	public final static short RESID_TAB_BUILD_BOWMAN = 2285;	//弓兵云集  1
	public final static short RESID_TAB_BUILD_CHARIOT = 2286;	//领地战车  1
	public final static short RESID_TAB_BUILD_QUARDRON = 2287;	//领地骑兵  1


	//武将列表附图
	public final static short RESID_TAB_NEARTHIEF1 =3201; 	//0.附神偷图标
	public final static short RESID_TAB_NEARTHIEF =2336; 	//0.附黄巾图标	1
	public final static short RESID_TAB_NEARRESOURCE =2337; //0.附资源


	//各种弹出框框

	public final static short RESID_USEGOLD_SMALL = 2594; 	//使用金币
	public final static short RESID_SUREDISMISS_SMALL = 2588; 	//确定解雇
	public final static short RESID_TRAIN_SMALL = 2578; 	//训练
	public final static short RESID_SURRENDER_SMALL = 2593; 	//遣返俘虏
	public final static short RESID_SUREGARRISON_SMALL = 2635; 	//确认驻守

	//武将列表公用气泡
	public final static short RESID_STATE_SMALL = 2540; 	//状态
	public final static short RESID_STRATEGE_SMALL = 2634; 	//战法
	public final static short RESID_STUDY_SMALL = 2591; 	//学习
	public final static short RESID_SUPPORT_SMALL = 2669; 	//支援
	public final static short RESID_SWITCH_SMALL = 2548; 	//转移
	public final static short RESID_SUBSTITUTION_SMALL = 2561; 	//替换
	/**
	 * There are two confirm bubble ids, 2570 and 2572. Keep each screen on the one it already
	 * uses.
	 */
	public final static short RESID_SURE_SMALL = 2570; 	//确定
	public final static short RESID_SUREBUY_SMALL = 2571; 	//确定购买
	public final static short RESID_SURE_SMALL1 = 2572; 	//确定


	public final static short RESID_TOCOLLECT_SMALL = 2609;	//至高味觉
	public final static short RESID_TOFRIEND_SMALL = 2608; 	//至交好友
	public final static short RESID_UPPAGE_SMALL = 2612; 	//向上滚页



	//气泡对应的标签
	public final static short RESID_STUDYQUE_WORD = 2472; 	//学习队列字样
	public final static short RESID_USEEFFECT_WORD = 2488; 	//使用效果
	public final static short RESID_SWORD_WORD = 2490; 	//体力字样




	/**
	 * This popup id, 2943, and the study popup, 2948, are separate from the small bubble ids with
	 * the same labels.
	 */
	public final static short RESID_USE_POPUP = 2943; 	//使用


	public final static short RESID_STUDY_POPUP = 2948; 	//学习


	/**
	 * These guide sprite ids come in two pairs, 1441 and 1442, and 1461 and 1462.
	 */
	public final static short	RESID_SPR_GUIDE_FIGER1			= 1441;		//新手撒花姑娘
	public final static short	RESID_SPR_GUIDE_FIGER2			= 1442;		//后期撒花姑娘
	public final static short	RESID_SPR_GUIDE_1			= 1461;		// 内政教程
	public final static short	RESID_SPR_GUIDE_2			= 1462;		// 内政教程
}
