package valneRen;

/**
 * Every constant here is a compile-time short, so javac copies its value into each class that
 * reads it. Changing a number here only takes effect in classes that are recompiled as well. Every
 * value must stay at or below 32767 to fit the short type.
 */
public class UseResList {

	/**
	 * The values are not sorted by number, and the shown code does not show that any id is unique.
	 * Check the whole table for clashes before adding or renumbering an entry.
	 */
	public static final short RESID_LABEL_CONTROLCOUNTRY = 3554;
	public static final short RESID_LABEL_COPYERBATTLE = 3717;
	public static final short RESID_LABEL_COPYERBATTLE0 = 3716;
	/**
	 * Most labels come in pairs whose names end in 0 and 1. In most pairs the 1 entry is the 0
	 * entry plus one, as with COUNTRY0 = 2350 and COUNTRY1 = 2351. Callers may depend on the
	 * pairing, so renumber both members of a pair together.
	 */
	public static final short RESID_LABEL_COUNTRI1 = 2345;
	public static final short RESID_LABEL_COUNTRY0 = 2350;
	public static final short RESID_LABEL_COUNTRY0_ALLY = 2193;
	public static final short RESID_LABEL_COUNTRY0_ARMY = 2192;
	public static final short RESID_LABEL_COUNTRY0_INFO = 2189;
	public static final short RESID_LABEL_COUNTRY0_PERSON = 2190;
	public static final short RESID_LABEL_COUNTRY0_TRENDS = 2191;
	public static final short RESID_LABEL_COUNTRY1 = 2351;
	public static final short RESID_LABEL_COUNTRYEVENT0_ACTION = 2399;
	public static final short RESID_LABEL_COUNTRYEVENT0_EVENT = 2400;
	public static final short RESID_LABEL_COUNTRYEVENT0_INFO = 2401;
	public static final short RESID_LABEL_COUNTRYEVENT0_PLAN = 2403;
	public static final short RESID_LABEL_COUNTRYEVENT0_TRENDS = 2402;
	/**
	 * The COUNTRYEVENT_ entries take 2393 to 2397 and the COUNTRYEVENT0_ entries take 2399 to
	 * 2403. The two groups list their tabs in the same order. TRENDS comes before PLAN by number
	 * in both groups, even though the declarations list PLAN first.
	 */
	public static final short RESID_LABEL_COUNTRYEVENT_ACTION = 2393;
	public static final short RESID_LABEL_COUNTRYEVENT_EVENT = 2394;
	public static final short RESID_LABEL_COUNTRYEVENT_INFO = 2395;
	public static final short RESID_LABEL_COUNTRYEVENT_PLAN = 2397;
	public static final short RESID_LABEL_COUNTRYEVENT_TRENDS = 2396;
	public static final short RESID_LABEL_COUNTRYRANK0 = 2444;
	public static final short RESID_LABEL_COUNTRYRANK1 = 2445;
	public static final short RESID_LABEL_COUNTRY_ALLY = 2187;
	public static final short RESID_LABEL_COUNTRY_AMRY = 2186;
	/**
	 * The COUNTRY_ group takes 2183 to 2187, MENU_COUNTRY0 takes 2188, and COUNTRY0_ takes 2189 to
	 * 2193. Every COUNTRY0_ id is the matching COUNTRY_ id plus six.
	 */
	public static final short RESID_LABEL_COUNTRY_INFO = 2183;
	public static final short RESID_LABEL_COUNTRY_PERSON = 2184;
	public static final short RESID_LABEL_COUNTRY_TRENDS = 2185;
	public static final short RESID_LABEL_COUTRI0 = 2344;
	public static final short RESID_LABEL_CREATECOUNTRY0 = 2354;
	public static final short RESID_LABEL_CREATECOUNTYRY1 = 2355;
	public static final short RESID_LABEL_DETAIL = 3275;
	public static final short RESID_LABEL_DETAIL1 = 3276;
	public static final short RESID_LABEL_DEVELOP = 2440;
	public static final short RESID_LABEL_DEVELOP1 = 2441;
	public static final short RESID_LABEL_DUCHENG1 = 2231;
	public static final short RESID_LABEL_DUTY0 = 2348;
	public static final short RESID_LABEL_DUTY1 = 2349;
	public static final short RESID_LABEL_ELIMILATESOLIDER = 3103;
	public static final short RESID_LABEL_EMININATESOLIDER1 = 3104;
	public static final short RESID_LABEL_EQUIP_BASEINFO = 2138;
	public static final short RESID_LABEL_EQUIP_BASEINFO1 = 2139;
	public static final short RESID_LABEL_EQUIP_CLOTH0 = 2150;
	public static final short RESID_LABEL_EQUIP_CLOTH1 = 2151;
	public static final short RESID_LABEL_EQUIP_EQUIP0 = 2128;
	public static final short RESID_LABEL_EQUIP_EQUIP1 = 2129;
	public static final short RESID_LABEL_EQUIP_EQUIPINFO = 2136;
	public static final short RESID_LABEL_EQUIP_EQUIPINFO1 = 2137;
	public static final short RESID_LABEL_EQUIP_HEAD = 2142;
	public static final short RESID_LABEL_EQUIP_HEAD1 = 2143;
	public static final short RESID_LABEL_EQUIP_MANAFAMILY = 3556;
	public static final short RESID_LABEL_EQUIP_MATERIAL0 = 2148;
	public static final short RESID_LABEL_EQUIP_MATERIAL1 = 2149;
	public static final short RESID_LABEL_EQUIP_PEAVEWORLD = 3555;
	public static final short RESID_LABEL_EQUIP_REPAIRBODY = 3557;
	public static final short RESID_LABEL_EQUIP_RIDER0 = 2146;
	public static final short RESID_LABEL_EQUIP_RIDER1 = 2147;
	public static final short RESID_LABEL_EQUIP_STRONG1 = 2131;
	public static final short RESID_LABEL_EQUIP_STRONGINFO = 2130;
	public static final short RESID_LABEL_EQUIP_SWORD0 = 2144;
	public static final short RESID_LABEL_EQUIP_SWORD1 = 2145;
	public static final short RESID_LABEL_FIEF0 = 2342;
	public static final short RESID_LABEL_FIEF1 = 2343;
	public static final short RESID_LABEL_FIXROADRANK0 = 3310;
	public static final short RESID_LABEL_FIXROADRANK1 = 3311;
	public static final short RESID_LABEL_FIXWALLRANK0 = 3312;
	public static final short RESID_LABEL_FIXWALLRANK1 = 3313;
	/**
	 * In this pair the numbers run the other way from the names: the 0 entry is 6276 and the 1
	 * entry is 6274.
	 */
	public static final short RESID_LABEL_GARISIONDETAIL0 = 6276;
	public static final short RESID_LABEL_GARISIONDETAIL1 = 6274;
	public static final short RESID_LABEL_GARRIONARMY0 = 3287;
	public static final short RESID_LABEL_GARRIONARMY1 = 3288;
	public static final short RESID_LABEL_GARRISON_FRIENDARMY0 = 2134;
	public static final short RESID_LABEL_GARRISON_FRIENDARMY1 = 2135;
	public static final short RESID_LABEL_GARRISON_INFO0 = 2140;
	public static final short RESID_LABEL_GARRISON_INFO1 = 2141;
	public static final short RESID_LABEL_GARRISON_MYARMY0 = 2132;
	public static final short RESID_LABEL_GARRISON_MYARMY1 = 2133;
	public static final short RESID_LABEL_GENERALINFO0 = 2356;
	public static final short RESID_LABEL_GENERALINFO1 = 2357;
	public static final short RESID_LABEL_GENERALPRISONER = 3091;
	public static final short RESID_LABEL_GENRALPRISONER1 = 3092;
	public static final short RESID_LABEL_GOODFRIEND0 = 2352;
	public static final short RESID_LABEL_GOODFRIEND1 = 2353;
	public static final short RESID_LABEL_HOTSELL0 = 2366;
	public static final short RESID_LABEL_HOTSELL1 = 2367;
	public static final short RESID_LABEL_HUFU = 3782;
	public static final short RESID_LABEL_HUFU1 = 3783;
	public static final short RESID_LABEL_HURDLE0 = 3202;
	public static final short RESID_LABEL_HURDLE1 = 3203;
	public static final short RESID_LABEL_JUNCHENG0 = 2236;
	public static final short RESID_LABEL_JUNCHENG1 = 2237;
	public static final short RESID_LABEL_KING0 = 2362;
	public static final short RESID_LABEL_KING1 = 2363;
	/**
	 * The YINSHOU, LINGPAI and HUFU families share 3780 to 3785. Their base ids are 3780 to 3782
	 * and their 1 ids are 3784, 3785 and 3783. So the 1 id is not always the base id plus one
	 * here.
	 */
	public static final short RESID_LABEL_LINGPAI = 3781;
	public static final short RESID_LABEL_LINGPAI1 = 3785;
	public static final short RESID_LABEL_LOSSSOLIDER = 3097;
	public static final short RESID_LABEL_LOSSSOLIDER1 = 3098;
	public static final short RESID_LABEL_MEMBER0 = 2436;
	public static final short RESID_LABEL_MEMBER1 = 2437;
	public static final short RESID_LABEL_MENU_COUNTRY0 = 2188;
	public static final short RESID_LABEL_MENU_RECRUIT = 2174;
	public static final short RESID_LABEL_MENU_RECRUIT0 = 2178;
	public static final short RESID_LABEL_MILIAFFIAR0 = 2446;
	public static final short RESID_LABEL_MILIAFFIAR1 = 2447;
	public static final short RESID_LABEL_MOSTLEVEL0 = 2340;
	public static final short RESID_LABEL_MOSTLEVEL1 = 2341;
	public static final short RESID_LABEL_MOSTNUM0 = 3227;
	public static final short RESID_LABEL_MOSTNUM1 = 3228;
	public static final short RESID_LABEL_MOSTTUDI0 = 2376;
	public static final short RESID_LABEL_MOSTTUDI1 = 2377;
	public static final short RESID_LABEL_NOWCOUNTRY0 = 2380;
	public static final short RESID_LABEL_NOWCOUNTRY1 = 2381;
	public static final short RESID_LABEL_OTHER_OTHER = 3231;
	public static final short RESID_LABEL_OTHER_OTHER0 = 3232;
	public static final short RESID_LABEL_OURGARRISION0 = 2378;
	public static final short RESID_LABEL_OURGARRISION1 = 2379;
	public static final short RESID_LABEL_POPULAR0 = 2368;
	public static final short RESID_LABEL_POPULAR1 = 2369;
	public static final short RESID_LABEL_POS = 3101;
	public static final short RESID_LABEL_POS1 = 3102;
	public static final short RESID_LABEL_PRISONERGENERAL = 3089;
	public static final short RESID_LABEL_PRISONERGENERAL1 = 3090;
	/**
	 * The RECRUIT0_ entries take 2175 to 2177 and the RECRUIT_ entries take 2179 to 2181.
	 * MENU_RECRUIT0 (2178) sits between the two groups.
	 */
	public static final short RESID_LABEL_RECRUIT0_COMMISSION = 2176;
	public static final short RESID_LABEL_RECRUIT0_RECRUIT = 2175;
	public static final short RESID_LABEL_RECRUIT0_WALKER = 2177;
	public static final short RESID_LABEL_RECRUIT_COMMISSION = 2180;
	public static final short RESID_LABEL_RECRUIT_RECRUIT = 2179;
	public static final short RESID_LABEL_RECRUIT_WALKER = 2181;
	public static final short RESID_LABEL_REPAIR_WALL0 = 2222;
	public static final short RESID_LABEL_REPAIR_WALL1 = 2223;
	public static final short RESID_LABEL_REPAIR_WAY0 = 2220;
	public static final short RESID_LABEL_REPAIR_WAY1 = 2221;
	public static final short RESID_LABEL_REPUTATION0 = 2452;
	public static final short RESID_LABEL_REPUTATION1 = 2453;
	public static final short RESID_LABEL_REVENGER0 = 2338;
	public static final short RESID_LABEL_REVENGER1 = 2339;
	public static final short RESID_LABEL_SCALE0 = 2442;
	public static final short RESID_LABEL_SCALE1 = 2443;
	public static final short RESID_LABEL_SHITU0 = 2370;
	public static final short RESID_LABEL_SHITU1 = 2371;
	public static final short RESID_LABEL_SOLECREATE = 2232;
	public static final short RESID_LABEL_SOLECREATE1 = 2233;
	public static final short RESID_LABEL_SPECIAL0 = 2374;
	public static final short RESID_LABEL_SPECIAL1 = 2375;
	public static final short RESID_LABEL_SPECIALVALUE0 = 2372;
	public static final short RESID_LABEL_SPECIALVALUE1 = 2373;
	public static final short RESID_LABEL_STATUS = 3105;
	public static final short RESID_LABEL_STATUS1 = 3106;
	public static final short RESID_LABEL_STRANGER0 = 2364;
	public static final short RESID_LABEL_STRANGER1 = 2365;
	public static final short RESID_LABEL_TASK0 = 2238;
	public static final short RESID_LABEL_TASK1 = 2239;
	public static final short RESID_LABEL_TECH0 = 2450;
	public static final short RESID_LABEL_TECH1 = 2451;
	public static final short RESID_LABEL_TRANSRES0 = 2390;
	public static final short RESID_LABEL_TRANSRES1 = 2391;
	public static final short RESID_LABEL_WORLDRANK0 = 2454;
	public static final short RESID_LABEL_WORLDRANK1 = 2455;
	public static final short RESID_LABEL_XIAOCHENG0 = 2240;
	public static final short RESID_LABEL_XIAOCHENG1 = 2241;
	public static final short RESID_LABEL_YINSHOU = 3780;
	public static final short RESID_LABEL_YINSHOU1 = 3784;
	public static final short RESID_LABEL_ZHANGONG0 = 2386;
	public static final short RESID_LABEL_ZHANGONG1 = 2387;
	public static final short RESID_LABEL_ZHOUCHENG0 = 2242;
	public static final short RESID_LABEL_ZHOUCHENG1 = 2243;
	/**
	 * The LABLE spelling is part of these identifiers. Code refers to them by that exact name, so
	 * renaming any of them means changing every reference.
	 */
	public static final short RESID_LABLE_ADVANCE1 = 3424;
	public static final short RESID_LABLE_ADVANCED0 = 3423;
	public static final short RESID_LABLE_ALL0 = 3449;
	public static final short RESID_LABLE_ALL1 = 3450;
	public static final short RESID_LABLE_ANDROID0 = 3405;
	public static final short RESID_LABLE_ANDROID1 = 3406;
	public static final short RESID_LABLE_CHARGE0 = 3457;
	public static final short RESID_LABLE_CHARGE1 = 3458;
	public static final short RESID_LABLE_CHINESEANDROID0 = 3411;
	public static final short RESID_LABLE_CHINESEANDROID1 = 3412;
	public static final short RESID_LABLE_CHLLANGE1 = 3462;
	public static final short RESID_LABLE_CHLLENGE0 = 3461;
	public static final short RESID_LABLE_COMMON0 = 3445;
	public static final short RESID_LABLE_COMMON1 = 3446;
	public static final short RESID_LABLE_COMPOSI0 = 3479;
	public static final short RESID_LABLE_COMPOSI1 = 3480;
	public static final short RESID_LABLE_DIANXIN0 = 3419;
	public static final short RESID_LABLE_DIANXIN1 = 3420;
	public static final short RESID_LABLE_DIARMY0 = 3433;
	public static final short RESID_LABLE_DIARMY1 = 3434;
	public static final short RESID_LABLE_FREE0 = 3439;
	public static final short RESID_LABLE_FREE1 = 3440;
	public static final short RESID_LABLE_HAVEFINISH0 = 3471;
	public static final short RESID_LABLE_HAVEFINISH1 = 3472;
	public static final short RESID_LABLE_HUNAREA0 = 3431;
	public static final short RESID_LABLE_HUNAREA1 = 3432;
	public static final short RESID_LABLE_INTRODUCTION0 = 3463;
	public static final short RESID_LABLE_INTRODUCTION1 = 3464;
	public static final short RESID_LABLE_IOS0 = 3407;
	public static final short RESID_LABLE_IOS1 = 3408;
	public static final short RESID_LABLE_IPHONE0 = 3409;
	public static final short RESID_LABLE_IPHONE1 = 3410;
	public static final short RESID_LABLE_ITEM1 = 3418;
	public static final short RESID_LABLE_ITME0 = 3417;
	public static final short RESID_LABLE_JAPANCOUNTRY0 = 3451;
	public static final short RESID_LABLE_JAPANCOUNTRY1 = 3452;
	public static final short RESID_LABLE_KOFCOUNTRY0 = 3427;
	public static final short RESID_LABLE_KOFCOUNTRY1 = 3428;
	public static final short RESID_LABLE_LIANTONG0 = 3435;
	public static final short RESID_LABLE_LIANTONG1 = 3436;
	public static final short RESID_LABLE_MERGERAREA0 = 3429;
	public static final short RESID_LABLE_MERGERAREA1 = 3430;
	public static final short RESID_LABLE_MIDDLELEVEL0 = 3477;
	public static final short RESID_LABLE_MIDDLELEVEL1 = 3478;
	/**
	 * This family has three entries: MOBILE0 is 3467, MOBILE01 is 3469 and MOBILE1 is 3470.
	 * NOFINISH1 (3468) takes the id between them.
	 */
	public static final short RESID_LABLE_MOBILE0 = 3467;
	public static final short RESID_LABLE_MOBILE01 = 3469;
	public static final short RESID_LABLE_MOBILE1 = 3470;
	public static final short RESID_LABLE_MORELINE0 = 3421;
	public static final short RESID_LABLE_MORELINE1 = 3422;
	public static final short RESID_LABLE_MOSTFIRE0 = 3485;
	public static final short RESID_LABLE_MOSTFIRE1 = 3486;
	public static final short RESID_LABLE_MOSTHOT0 = 3481;
	public static final short RESID_LABLE_MOSTHOT1 = 3482;
	/**
	 * NEWEST0 is 3487, but NEWEST1 is 3404, well below the rest of this LABLE block.
	 */
	public static final short RESID_LABLE_NEWEST0 = 3487;
	public static final short RESID_LABLE_NEWEST1 = 3404;
	public static final short RESID_LABLE_NOFINISH1 = 3468;
	public static final short RESID_LABLE_NOKIA0 = 3443;
	public static final short RESID_LABLE_NOKIA1 = 3444;
	public static final short RESID_LABLE_NORTH0 = 3413;
	public static final short RESID_LABLE_NORTH1 = 3414;
	public static final short RESID_LABLE_OTHER0 = 3447;
	public static final short RESID_LABLE_OTHER1 = 3448;
	public static final short RESID_LABLE_OVERSEAS0 = 3425;
	public static final short RESID_LABLE_OVERSEAS1 = 3426;
	public static final short RESID_LABLE_PRIMARY = 3416;
	public static final short RESID_LABLE_PRIMARY0 = 3415;
	public static final short RESID_LABLE_RECENT0 = 3483;
	public static final short RESID_LABLE_RECENT1 = 3484;
	public static final short RESID_LABLE_SMART1 = 3476;
	public static final short RESID_LABLE_SMARY0 = 3475;
	public static final short RESID_LABLE_SOUNTH0 = 3441;
	public static final short RESID_LABLE_SOUNTH1 = 3442;
	public static final short RESID_LABLE_THREELINE0 = 3453;
	public static final short RESID_LABLE_THREELINE1 = 3454;
	public static final short RESID_LABLE_TIME0 = 3455;
	public static final short RESID_LABLE_TIME1 = 3456;
	public static final short RESID_LABLE_TWOLINE0 = 3459;
	public static final short RESID_LABLE_TWOLINE1 = 3460;
	public static final short RESID_LABLE_USACOUNTRY0 = 3437;
	public static final short RESID_LABLE_USACOUNTRY1 = 3438;
	public static final short RESID_LABLE_WANGTONG0 = 3465;
	public static final short RESID_LABLE_WANGTONG1 = 3466;
	public static final short RESID_LABLE_YUELCOUNTRY0 = 3473;
	public static final short RESID_LABLE_YUELCOUNTRY1 = 3474;
	public static final short RESID_LETTER_READ = 1994;
	public static final short RESID_LETTER_UNREAD = 1993;
	public static final short RESID_LEVEL = 1783;
	public static final short RESID_LEVELCOST_WORD = 2486;
	public static final short RESID_LEVELEFFECT_WORD = 2487;
	public static final short RESID_LEVELUP_POPUP = 2931;
	public static final short RESID_LEVELUP_SMALL = 2573;
	/**
	 * Ids from 12254 upward are the largest in this table, while still below the short limit of
	 * 32767.
	 */
	public static final short RESID_LIAOTIANSHEZHI_TITLE = 12254;
	public static final short RESID_LIJIJIHUO = 12424;
	public static final short RESID_LIJISHUAXIN = 12290;
	public static final short RESID_LIJIXIUSHAN = 12425;
	public static final short RESID_LINE1 = 1997;
	public static final short RESID_LIST_SEL1 = 1885;
	public static final short RESID_LIST_SEL1_2 = 4191;
	public static final short RESID_LIST_SEL2 = 1884;
	public static final short RESID_LIST_SEL2_2 = 4267;
	public static final short RESID_LIUBU = 12399;
	public static final short RESID_LOADING0_BAK = 1843;
	/**
	 * In these loading ids the order is not the same for both pairs. LOADING1_0 is 1854 and
	 * LOADING1_1 is 1853, but LOADING2_0 is 1855 and LOADING2_1 is 1856.
	 */
	public static final short RESID_LOADING1_0 = 1854;
	public static final short RESID_LOADING1_1 = 1853;
	public static final short RESID_LOADING2_0 = 1855;
	public static final short RESID_LOADING2_1 = 1856;
	public static final short RESID_LOGIN = 1851;
	public static final short RESID_LOGIN2 = 1847;
	public static final short RESID_LOGINNEW_ACCJIFENG = 7727;
	public static final short RESID_LOGIN_ACCJIFENG = 7726;
	public static final short RESID_MAIL_SMALL = 2601;
	public static final short RESID_MAP_SMALL = 2624;
	public static final short RESID_MENU0_ARMY = 2310;
	public static final short RESID_MENU0_ATTACK = 2303;
	public static final short RESID_MENU0_ATTACKTYPE = 2986;
	public static final short RESID_MENU0_EXPED = 2968;
	public static final short RESID_MENU0_MESSAGE = 2326;
	public static final short RESID_MENU0_MESSAGECOM = 2409;
	public static final short RESID_MENU0_MESSAGEMAIL = 2418;
	public static final short RESID_MENU0_MESSAGESYS = 2422;
	public static final short RESID_MENU0_TASK = 2320;

	//---------------------------------------地图
	public static final short RESID_MAP_BUTTOM_1			= 1873;	//地图底部按钮__普通聊天
	public static final short RESID_MAP_BUTTOM_2			= 1874;	//地图底部按钮__世界聊天
	public static final short RESID_MAP_BUTTOM_3			= 1875;	//地图底部按钮__联盟聊天
	public static final short RESID_MAP_FORCESMALL			= 3583;
	public static final short RESID_MAP_NEWFIEF				= 5150;
	public static final short RESID_MAP_BATTLEFIELD3		= 5151;
	public static final short RESID_MAP_FORCELARGE			= 3601;
	public static final short RESID_MAP_FORCEMIDLE			= 3602;

	/**
	 * The MAP_SOFT_BUTTON ids follow a different order from the names. The two _0 entries take
	 * 1869 and 1870, and the two _1 entries take 1871 and 1872.
	 */
	public static final short RESID_MAP_SOFT_BUTTON_0_0				= 1869;		//地图界面软按钮0底
	public static final short RESID_MAP_SOFT_BUTTON_1_0				= 1870;		//地图界面软按钮1底
	public static final short RESID_MAP_SOFT_BUTTON_0_1				= 1871;		//地图界面软按钮0底
	public static final short RESID_MAP_SOFT_BUTTON_1_1				= 1872;		//地图界面软按钮1底
	
	/**
	 * MAPCOORSET1_0 is 2198 and MAPCOORSET2_0 is 2199. The _1 pair, 2195 and 2196, sits three
	 * lower.
	 */
	public static final short RESID_MAPCOORSET1_0					= 2198;		//地图坐标1底
	public static final short RESID_MAPCOORSET2_0					= 2199;		//地图坐标1文本
	public static final short RESID_MAPCOORSET1_1					= 2195;		//地图坐标2底
	public static final short RESID_MAPCOORSET2_1					= 2196;		//地图坐标2文本
	
	public static final short RESID_MAPUI_CHAT_BAK1					= 2085;
	public static final short RESID_MAPUI_CHAT_BAK2					= 2086;
	public static final short RESID_MAPUI_CHAT_BAK3					= 2087;

	//------------------------------------------合并武将
	public static final short RESID_LABEL_MULTIPLESTRENGTH		= 2456;//合并武将文本
	public static final short RESID_LABEL_MULTIPLESTRENGTH0		= 2457;
	
	//------------------------------------------广告
	public static final short RESID_MARCHSPEEDUP_SMALL				= 2631;
	public static final short RESID_LASTONE_SMALL					= 2644;

	//------------------------------------------锁
	public static final short RESID_LOCK							= 8144;

	//-------------------------------------------成就
	public static final short RESID_MAIL_SET						= 12257; // 设置
	
	public static final short RESID_MENU_ACHIEVE_COMPLETE			= 3377;
	public static final short RESID_MENU_ACHIEVE_COMPLETE1			= 3378;
	/**
	 * In the MENU_ALL pair, the ALL1 entry is 2159, six above ALL_ALL (2153), not one above it.
	 * COUNTRYSIDE (2157) falls between the two.
	 */
	public static final short RESID_MENU_ALL_ALL					= 2153;
	public static final short RESID_MENU_ALL_ALL1					= 2159;
	public static final short RESID_MENU_ALL_COUNTRYSIDE			= 2157;
}
