package valneRen;

/**
 * 资源列表
 * 
 *
 */
public class UseResList {

	/**
	 * Every id here is a compile-time constant, so Java copies its value into each class that
	 * reads it. After changing a value, rebuild all of those classes, or they keep the old id.
	 */
	public static final short RESID_DUCHENG = 0;
	public static final short RESID_DUCHENG0 = 2230;
	public static final short RESID_COMMONBAK = 1622;//橘黄上框
	/**
	 * The declaration order does not follow the id order. BOX_4 holds 1623, the selected orange
	 * box, which is numerically lower than BOX_1 to BOX_3 (1624 to 1626, unselected red, orange
	 * and blue).
	 */
	public static final short RESID_BOX_1 = 1624;//1624红框没选择,1625橙框没选择,1626蓝框没选择,1623橙框选择了
	public static final short RESID_BOX_2 = 1625;
	public static final short RESID_BOX_3 = 1626;
	public static final short RESID_BOX_4 = 1623;
	/**
	 * The big-button parts come in edge and fill groups. Edge 0 is 1645, edge 1 and 2 are 1646 and
	 * 1647, and the fills are 1648 and 1649.
	 */
	public static final short RESID_BUTTON_BIG_EDGE_0 = 1645;//大按钮边缘
	public static final short RESID_BUTTON_BIG_EDGE_1 = 1646;//按钮边缘选中
	public static final short RESID_BUTTON_BIG_EDGE_2 = 1647;
	public static final short RESID_BUTTON_BIG_MID_1 = 1648;
	public static final short RESID_BUTTON_BIG_MID_2 = 1649;
	/**
	 * The small-button ids run 1652 to 1655 with edges first and fills second. Within each pair,
	 * the selected form comes before the unselected one.
	 */
	public static final short RESID_BUTTON_SMALL_EDGE_1 = 1652;//小按钮边缘选中
	public static final short RESID_BUTTON_SMALL_EDGE_2 = 1653;//小按钮边缘没选中
	public static final short RESID_BUTTON_SMALL_MID_1 = 1654;//小按钮填充选中
	public static final short RESID_BUTTON_SMALL_MID_2 = 1655;//小按钮填充没选中
	public static final short RESID_BUTTON_REGIST = 1687;
	public static final short RESID_BUTTON_SETTING = 1688;
	public static final short RESID_BUTTON_ACCOUNTMANAGER = 1689;
	public static final short RESID_BUTTON_HELP = 1690;
	public static final short RESID_BUTTON_FORGETPASSWORD = 1691;
	public static final short RESID_BUTTON_GAMECOMMUNITY = 1692;
	/**
	 * Only the boy heads use consecutive ids (128 to 131). The girl heads do not continue after
	 * 132, so a girl head cannot be reached by adding an offset to GIRL1.
	 */
	public static final short RESID_COMHEAD_BOY1 = 128;
	public static final short RESID_COMHEAD_BOY2 = 129;
	public static final short RESID_COMHEAD_BOY3 = 130;
	public static final short RESID_COMHEAD_BOY4 = 131;
	public static final short RESID_COMHEAD_GIRL1 = 132;
	/**
	 * GIRL2 to GIRL4 use 717 to 719, far away from GIRL1 at 132.
	 */
	public static final short RESID_COMHEAD_GIRL2 = 717;
	public static final short RESID_COMHEAD_GIRL3 = 718;
	public static final short RESID_COMHEAD_GIRL4 = 719;
	public static final short RESID_BUTTONTIP_BLUE2 = 1995;//建筑中文字背后的tip,用两个字
	public static final short RESID_BUTTONTIP_BLUE1 = 1996;
	
	public static final short RESID_CITY_SELECT = 155;//城市被选中了
	//柱子
	public static final short RESID_DOOR_WAY1 = 144;//关闭的柱子
	public static final short RESID_DOOR_WAY2 = 145;//打开的柱子
	//编辑坐标
	public static final short RESID_COOR_BAK1 = 1919;
	public static final short RESID_COOR_BAK2 = 1920;
	public static final short RESID_COOR_BAK3 = 1921;
	//远征时间
	public static final short RESID_CLOCK = 1989;
	//国家变量
	public static final short RESID_COUNTRY_ICON_HU = 43;
	/**
	 * The country icons fill 42 to 55 with one id each, 14 in total. ZHAO holds 42 and HU holds
	 * 43, so the declaration order does not match the numeric order.
	 */
	public static final short RESID_COUNTRY_ICON_ZHAO = 42;
	public static final short RESID_COUNTRY_ICON_CHEN = 44;
	public static final short RESID_COUNTRY_ICON_HAN = 45;
	public static final short RESID_COUNTRY_ICON_WU = 46;
	public static final short RESID_COUNTRY_ICON_JIN = 47;
	public static final short RESID_COUNTRY_ICON_LU = 48;
	public static final short RESID_COUNTRY_ICON_CHU = 49;
	public static final short RESID_COUNTRY_ICON_MAN = 50;
	public static final short RESID_COUNTRY_ICON_QIANG = 51;
	public static final short RESID_COUNTRY_ICON_SHU = 52;
	public static final short RESID_COUNTRY_ICON_WEI = 53;
	public static final short RESID_COUNTRY_ICON_QIN = 54;
	public static final short RESID_COUNTRY_ICON_YAN = 55;
	/**
	 * These two country ids sit outside the 42 to 55 icon range.
	 */
	public static final short RESID_COUNTRY_NAME_SHU= 1925;
	public static final short RESID_COUNTRY_HEADLIU= 1685;
	
	public static final short RESID_COUNTRY_SELFCREATE= 1429;
	
	//城市操作
	public static final short RESID_CITYACT_ICON_BAK_RED = 2060;
	/**
	 * The red and blue icon backgrounds are 2060 and 2061, while the action icons around them use
	 * 2056 to 2064. The backgrounds sit inside that same range.
	 */
	public static final short RESID_CITYACT_ICON_BAK_BLUE = 2061;
	public static final short RESID_CITYACT_EXPEDITON_ICON = 2057;
	public static final short RESID_CITYACT_COLLECT_ICON = 2056;
	public static final short RESID_CITYACT_DETECT_ICON = 2059;
	public static final short RESID_CITYACT_INTO_ICON = 2058;
	public static final short RESID_CITYACT_MINE_ICON = 2062;
	public static final short RESID_CITYACT_THIEF_ICON = 2063;
	public static final short RESID_CITYACT_RETURN_ICON = 2064;
	//聊天
	public static final short RESID_CHATTIP = 2073;
	public static final short RESID_DUCHENG_1 = 4178;
	
	public static final short RESID_BACKGROUND_0 = 5534;
	
	public static final short RESID_COMPATION_PRESON = 3160;
	//登入登出
	public static final short RESID_BIGBUTTON_CHANGESERVER = 1760;//切换服务器
	public static final short RESID_BIGBUTTON_MORECOUNTRY = 1758;
	public static final short RESID_BIGBUTTON_SYSTEMCOUNTRY = 1765;
	public static final short RESID_BIGBUTTON_RETURN = 1762;//返回
	public static final short RESID_BIGBUTTON_SURE = 1763;//确认
	public static final short RESID_BIGBUTTON_CREATE = 1753;
	public static final short RESID_BIGBUTTON_REGIST = 1769;
	public static final short RESID_BIGBUTTON_lOGIN = 1755;
	public static final short RESID_BIGBUTTON_ALTER = 1767;
	
	//登入登出
	public static final short RESID_CLOSE = 1774;
	/**
	 * This group shares the login/logout heading above the big buttons, but its ids lie in 1771 to
	 * 1784, plus the two cancel ids 1727 and 1728.
	 */
	public static final short RESID_DEFAULT = 1773;
	public static final short RESID_COUNTRY = 1784;
	public static final short RESID_CMWAP = 1772;
	public static final short RESID_CMNET = 1771;
	public static final short RESID_CONFIG1 = 1778;
	public static final short RESID_CONFIG2 = 1779;
	/**
	 * CANCLE and CANCLE2 are consecutive ids (1727, 1728), kept with the spelling shown.
	 */
	public static final short RESID_CANCLE = 1727;
	public static final short RESID_CANCLE2 = 1728;
	//属性
	public static final short RESID_ATTR_RECENTLYLOGIN = 1700;
	public static final short RESID_ATTR_ACCOUNTBINDING = 1738;
	public static final short RESID_ATTR_NETSELECT = 1780;
	public static final short RESID_ATTR_BINDSTATUS = 1739;
	public static final short RESID_ATTR_SAVEPASSWORD = 1740;
	public static final short RESID_ATTR_SENDBINDSMS = 1741;
	public static final short RESID_ATTR_ASTESICK = 1742;
	public static final short RESID_ATTR_PASSWORD = 1743;
	public static final short RESID_ATTR_PASSWORDSURE = 1744;
	public static final short RESID_ATTR_LASTLOGIN = 1745;
	public static final short RESID_ATTR_TEL = 1746;
	public static final short RESID_ATTR_NEWPASSWORD = 1747;
	public static final short RESID_ATTR_TEMPPASSWORD = 1748;
	public static final short RESID_ATTR_OPTION = 1749;
	public static final short RESID_ATTR_OPTIONSELECT = 1750;

	public static final short RESID_ATTR_SOUNDSETTING = 1770;
	public static final short RESID_ATTR_UCACCOUNT = 3320;
	public static final short RESID_CHOOSELOAD_SMALL = 3322;
	public static final short RESID_CHOOSEACCOUNT_SMALL = 3324;

	public static final short RESID_COLLECT_SMALL = 2614;
	public static final short RESID_DEL_SMALL = 2643;
	public static final short RESID_DELALL_SMALL = 2640;
	public static final short RESID_CALLBACK_SMALL = 2622;
	public static final short RESID_EDITNOTICE0_BIG = 2027;
	public static final short RESID_CITYOWNERRETIRE0_BIG = 2028;
	public static final short RESID_EDITNOTICE_BIG = 2037;
	public static final short RESID_CITYOWNERRETIRE_BIG = 2038;
	//城市侧边栏
	public static final short RESID_CITY_MENU0 = 2021;
	public static final short RESID_CITY_MENU = 2031;
	public static final short RESID_CITY_CITYPLAYER = 2030;
	/**
	 * Each label and tab has a "1" form exactly 4 above the plain form. For example, LABEL is 2288
	 * and LABEL1 is 2292, and TAB_MANAGE is 2291 and TAB_MANAGE1 is 2295.
	 */
	public static final short RESID_CITY_LABEL1 = 2292;
	public static final short RESID_CITY_LABEL = 2288;
	public static final short RESID_CITY_TAB_PLAYER1 = 2293;
	public static final short RESID_CITY_TAB_PLAYER = 2289;
	public static final short RESID_CITY_TAB_NEIGHBOR1 = 2294;
	public static final short RESID_CITY_TAB_NEIGHBOR = 2290;
	public static final short RESID_CITY_TAB_MANAGE1 = 2295;
	public static final short RESID_CITY_TAB_MANAGE = 2291;
	//侧边栏按钮
	public static final short RESID_BLACK1BAK1 = 2082;
	public static final short RESID_BLACK1BAK2 = 2083;
	public static final short RESID_BLACK1BAK3 = 2084;
	public static final short RESID_BLACK1BAK4 = 2081;
	public static final short RESID_BLACKBOX1 = 2018;
	public static final short RESID_BLACKBOX2 = 2019;
	public static final short RESID_BLACKBOX3 = 2020;
	public static final short RESID_BLACKBOX4 = 2017;

	public static final short RESID_CITYACT_APPLYFIEF = 2050;
	public static final short RESID_CITYACT_INTOFIEF = 2049;
	public static final short RESID_CITYACT_INTOCITY = 2048;
	public static final short RESID_CITYACT_INTO = 2047;
	public static final short RESID_CITYACT_EXPEDITON = 2046;
	public static final short RESID_CITYACT_NEARTHIEF = 2053;
	public static final short RESID_CITYACT_NEARRESOUSE = 2052;
	public static final short RESID_CITYACT_DETECT = 2051;
	public static final short RESID_CITYACT_COLLECT = 2054;
	public static final short RESID_CITYACT_VIEW = 2055;
	//城池按钮
	public static final short RESID_BUTTON_RED_1 = 1857;
	public static final short RESID_BUTTON_RED_2 = 1858;
	public static final short RESID_BUTTON_BLUE_1 = 1859;
	public static final short RESID_BUTTON_BLUE_2 = 1860;
	public static final short RESID_BUTTON_RED2_1 = 1861;
	public static final short RESID_BUTTON_RED2_2 = 1862;
	public static final short RESID_BUTTON_BLUE2_1 = 1863;
	public static final short RESID_BUTTON_BLUE2_2 = 1864;
	/**
	 * The city buttons alternate blue and red: 2040 blue0, 2041 red0, 2042 blue1, 2043 red1.
	 */
	public static final short RESID_BUTTON_CITY_BLUE0 = 2040;
	public static final short RESID_BUTTON_CITY_RED0 = 2041;
	public static final short RESID_BUTTON_CITY_BLUE1 = 2042;
	public static final short RESID_BUTTON_CITY_RED1 = 2043;
	public static final short RESID_CITYNAME_BAK_FLAG_ALLIANCE = 2075;
	public static final short RESID_CITYNAME_BAK_FLAG_ENEMY = 2076;
	public static final short RESID_CITYNAME_BAK_FLAG_SELF = 2077;
	public static final short RESID_CITYNAME_BAK_FLAG_YE = 2078;
	//城池名字
	public static final short RESID_CITYNAME_CITYHEAD = 2079;
	public static final short RESID_CITYNAME_OWNFIEF = 2080;
	//城池重要操作
	public static final short RESID_BUTTON_MENU = 2998;
	public static final short RESID_BUTTON_MALL = 2999;
	public static final short RESID_BUTTON_CITY = 3000;
	public static final short RESID_BUTTON_MAP_BIG = 3001;

	//iOS风格按钮
	public static final short RESID_BUTTON_IOS_INPUT = 3622;
	public static final short RESID_BUTTON_IOS_INPUTLINE = 3623;
	public static final short RESID_BUTTON_IOS_DOWN = 3624;
	public static final short RESID_BUTTON_IOS_DOWNSEL = 3625;
	public static final short RESID_BUTTON_IOS_DOWNRIGHTSELLINE = 3626;
	public static final short RESID_BUTTON_IOS_DOWNLEFTSELLINE = 3627;
	public static final short RESID_BUTTON_IOS_DOWNRIGHTLINE = 3628;
	public static final short RESID_BUTTON_IOS_DOWNLEFTLINE = 3629;
	public static final short RESID_BUTTON_IOS_TABSELMID = 3630;
	public static final short RESID_BUTTON_IOS_TABNOSELLINE = 3631;
	public static final short RESID_BUTTON_IOS_TABSEL = 3632;
	/**
	 * TABSELLINE (3654) and the two switch ids (3685, 3688) do not follow the 3622 to 3632 run
	 * used by the rest of this group.
	 */
	public static final short RESID_BUTTON_IOS_TABSELLINE = 3654;
	public static final short RESID_BUTTON_IOS_SWITSHSEL = 3685;
	public static final short RESID_BUTTON_IOS_SWITSHBTN = 3688;

	//UI背景
	public static final short RESID_BACKGROUND_1 = 2995;
	public static final short RESID_BACKGROUND_2 = 4251;//白色背景带黄边
	
	public static final short RESID_BUTTON_INFOMENU = 2539;
	
	/**
	 * The channel ids here are not in declaration order; they range from 1939 to 1949.
	 */
	public static final short RESID_CHAT_CHANNEL_SYSTEM = 1948;
	public static final short RESID_CHAT_CHANNEL_ARMY = 1949;
	public static final short RESID_CHAT_CHANNEL_WORLD = 1942;
	public static final short RESID_CHAT_CHANNEL_ALL = 1941;
	public static final short RESID_CHAT_CHANNEL = 1939;
	public static final short RESID_CHAT_CHANNEL_BROTHER = 1947;
	public static final short RESID_CHAT_CHANNEL_CITY = 1943;
	public static final short RESID_CHAT_CHANNEL_COUNTRY = 1945;
	public static final short RESID_CHAT_CHANNEL_MAA = 1946;	
	public static final short RESID_CHAT_CHANNEL_PRIVATE = 1944;
	public static final short RESID_CHAT_CLOSE = 1937;
	public static final short RESID_CHAT_RECT = 1936;
	public static final short RESID_CHAT_SEND = 1935;
	public static final short RESID_CHAT_UP = 1938;
	public static final short RESID_CHAT_SMALL = 2600;

	public static final short RESID_BUILD_NAMEBAK = 466;
	public static final short RESID_BUILD_LEVELBAK = 467;
	/**
	 * BUILD_NAME1 is 292, far outside the 470 to 476 range used by the other building names, so
	 * the index of a name does not map to an id by arithmetic.
	 */
	public static final short RESID_BUILD_NAME0 = 472;
	public static final short RESID_BUILD_NAME1 = 292;
	public static final short RESID_BUILD_NAME2 = 470;
	public static final short RESID_BUILD_NAME3 = 471;
	public static final short RESID_BUILD_NAME4 = 473;
	public static final short RESID_BUILD_NAME5 = 474;
	public static final short RESID_BUILD_NAME6 = 475;
	public static final short RESID_BUILD_NAME7 = 476;
	
	public static final short RESID_BUILD_TABINFO = 2280;
	public static final short RESID_BUILD_TABINFO1 = 2272;
	
	public static final short RESID_CHANGENAME1_SMALL = 2542;
	public static final short RESID_BUILDEFFECT_WORD = 2485;
	public static final short RESID_BUILDCOST_WORD = 2484;
	public static final short RESID_BUILD_UPDATECACEL = 2951;
	public static final short RESID_BUILD_UNLOCK = 2950;
	public static final short RESID_BUILD_POPUP = 2946;
	public static final short RESID_BUILD_SMALL = 2563;
	public static final short RESID_CALLBACK_POPUP = 2953;
	public static final short RESID_BUILD_SPRITE = 428;
	
	public static final short RESID_CALLSOLDIER_WORD = 2473;
	public static final short RESID_CREATELIST_WORD = 2470;
	
	public static final short RESID_CHANGENAME_SMALL = 2582;
	public static final short RESID_CHOOSEGENERAL_WORD = 2503;
	public static final short RESID_CHOOSEGROUPTEAM_WORD = 3741;
	public static final short RESID_CHECK_POPUP = 2933;
	public static final short RESID_BUY_POPUP = 2940;
	public static final short RESID_BUY_SMALL = 2560;
	public static final short RESID_CANCEL_POPUP = 2937;
	public static final short RESID_CANCEL_SMALL = 2569;
	public static final short RESID_CANCLESUPPORT_SMALL = 2664;
	public static final short RESID_DELAY_SMALL = 2579;
	public static final short RESID_DISMISS_SMALL = 2586;
	public static final short RESID_DISMISS_POPUP = 2941;
	public static final short RESID_DISAPPAER_SMALL = 2626;
	public static final short RESID_DISMISS1_SMALL = 2596;
	public static final short RESID_DISMISSALL_SMALL = 2597;
	public static final short RESID_DETAIL_SMALL = 2618;

	public static final short RESID_DETAIL_POPUP = 2944;
	public static final short RESID_COMPDETAIL_SMALL = 2673;
	public static final short RESID_CITYOWERCOM_SMALL = 2671;
	public static final short RESID_CITYFIEF_SMALL = 2630;
	public static final short RESID_COMMANDER_WORD = 2489;
	public static final short RESID_EQUIPLIST_WORD = 2480;
	public static final short RESID_EQUIP_HEAD = 2121;
	public static final short RESID_EQUIP_LOCK = 2120;
	public static final short RESID_EQUIP_RIDER = 2123;
	public static final short RESID_EQUIP_CLOTH = 2124;
	public static final short RESID_EQUIP_SOLDIERKIND = 2125;
	public static final short RESID_EQUIP_QUESTIONMARK = 2126;
	
	public static final short RESID_BUILDBUTTOM_LOCK = 194;
	public static final short RESID_BUILDBUTTOM_UNLOCK = 189;
	/**
	 * DATING_SMALL is 8083, far above the small-button range near 2540 to 2670.
	 */
	public static final short RESID_DATING_SMALL = 8083;
	public static final short RESID_DETECT_SMALL = 2623;

	public static final short RESID_CHECK_SMALL = 2545;
	public static final short RESID_DOWNPAGE_SMALL = 2617;
	public static final short RESID_CALLARMY_SMALL = 2629;
	public static final short RESID_CAPTURE_SMALL = 2632;


	/**
	 * These are the largest ids in the list, up to 12493. They still fit in a short, which tops
	 * out at 32767. Any id above that cannot be stored in these fields.
	 */
	public static final short RESID_CEFAN = 12423;
	public static final short RESID_CHANCHU = 12476;
	public static final short RESID_BINGBU = 12414;
	public static final short RESID_BANGDINGSHOUJI = 12493;
	public static final short RESID_CHENGHAOSUIPIAN = 12402;
	public static final short RESID_DIAOLUOSHEZHI = 12252;
	public static final short RESID_DIAOLUOSHEZHI_TITLE = 12253;

	/**
	 * Each channel's "1" form is exactly 10 above the plain form. For example, ALL 1941 becomes
	 * 1951 and ARMY 1949 becomes 1959. This holds for all nine channels.
	 */
	public static final short RESID_CHAT_CHANNEL_ALL1 = 1951;
	public static final short RESID_CHAT_CHANNEL_WORLD1 = 1952;
	public static final short RESID_CHAT_CHANNEL_CITY1 = 1953;
	public static final short RESID_CHAT_CHANNEL_PRIVATE1 = 1954;
	public static final short RESID_CHAT_CHANNEL_COUNTRY1 = 1955;
	public static final short RESID_CHAT_CHANNEL_MAA1 = 1956;
	public static final short RESID_CHAT_CHANNEL_BROTHER1 = 1957;
	public static final short RESID_CHAT_CHANNEL_SYSTEM1 = 1958;
	public static final short RESID_CHAT_CHANNEL_ARMY1 = 1959;

	/**
	 * The chat key and input ids continue right after the "1" channel set, at 1960 to 1964.
	 * TABBAK1 and the arrow jump to 2071 and 2072.
	 */
	public static final short RESID_CHAT_KEY = 1960;
	public static final short RESID_CHAT_INPUT1 = 1961;
	public static final short RESID_CHAT_INPUT2 = 1962;
	public static final short RESID_CHAT_INPUT3 = 1963;
	public static final short RESID_CHAT_TABBAK = 1964;
	public static final short RESID_CHAT_TABBAK1 = 2071;
	public static final short RESID_CHAT_YELLOW_ARROW = 2072;

	/**
	 * The 48 set does not follow the declaration order. SHENGDA to ZHENGTU take 3037 to 3042, and
	 * QBI to SHENZHOU take 3043 to 3048.
	 */
	public static final short RESID_CHARGE_48_QBI = 3043;
	public static final short RESID_CHARGE_48_DIANXIN = 3044;
	public static final short RESID_CHARGE_48_JIUYOU = 3045;
	public static final short RESID_CHARGE_48_JUNWAN = 3046;
	public static final short RESID_CHARGE_48_LIANTONG = 3047;
	public static final short RESID_CHARGE_48_SHENZHOU = 3048;
	public static final short RESID_CHARGE_48_SHENGDA = 3037;
	public static final short RESID_CHARGE_48_SOHU = 3038;
	public static final short RESID_CHARGE_48_WANMEI = 3039;
	public static final short RESID_CHARGE_48_WANYI = 3040;
	public static final short RESID_CHARGE_48_YIBAO = 3041;
	public static final short RESID_CHARGE_48_ZHENGTU = 3042;

	/**
	 * There is no fixed gap between a provider's 48 and 32 ids. QBI goes from 3043 to 3057 (a gap
	 * of 14), but LIANTONG goes from 3047 to 3049 (a gap of 2), so each entry must be looked up by
	 * name.
	 */
	public static final short RESID_CHARGE_32_QBI = 3057;
	public static final short RESID_CHARGE_32_DIANXIN = 3058;
	public static final short RESID_CHARGE_32_JIUYOU = 3059;
	public static final short RESID_CHARGE_32_JUNWAN = 3060;
	public static final short RESID_CHARGE_32_LIANTONG = 3049;
	public static final short RESID_CHARGE_32_SHENZHOU = 3050;
	public static final short RESID_CHARGE_32_SHENGDA = 3051;
	public static final short RESID_CHARGE_32_SOHU = 3052;
	public static final short RESID_CHARGE_32_WANMEI = 3053;
	public static final short RESID_CHARGE_32_WANYI = 3054;
	public static final short RESID_CHARGE_32_YIBAO = 3055;
	public static final short RESID_CHARGE_32_ZHENGTU = 3056;
	
	/**
	 * The five city ids fill 3153 to 3157, but their declaration order is not numeric.
	 */
	public static final short RESID_City_FANCHENG = 3154;
	public static final short RESID_City_LUOYANG = 3156;
	public static final short RESID_City_XINYE = 3157;
	public static final short RESID_City_BAIMEN = 3153;
	public static final short RESID_City_HULAOGUAN = 3155;
	
	/**
	 * The big heads are offsets of neither the small heads nor each other. Boys use 5724 to 5727
	 * and girls use 5832 to 5835.
	 */
	public static final short RESID_COMHEAD_BIGBOY1 = 5724;
	public static final short RESID_COMHEAD_BIGBOY2 = 5725;
	public static final short RESID_COMHEAD_BIGBOY3 = 5726;
	public static final short RESID_COMHEAD_BIGBOY4 = 5727;
	public static final short RESID_COMHEAD_BIGGIRL1 = 5832;
	public static final short RESID_COMHEAD_BIGGIRL2 = 5833;
	public static final short RESID_COMHEAD_BIGGIRL3 = 5834;
	public static final short RESID_COMHEAD_BIGGIRL4 = 5835;
	public static final short RESID_BROTHER_SMALL = 2606;

	/**
	 * The battle frame and bar ids are consecutive from 666 to 671.
	 */
	public static final short RESID_BATTLE_PROGRESS_BAR = 666;//战斗界面进度条
	public static final short RESID_BATTLE_PROGRESS_BAR_TIME = 667;//战斗界面进度条
	public static final short RESID_BATTLE_HEAD = 668;//战斗界面头像边框
	public static final short RESID_BATTLE_PROGRESS_BAR_HP = 669;//战斗界面血溧条
	public static final short RESID_BATTLE_HEAD_LEFT = 670;//战斗界面头像左名侧边框
	public static final short RESID_BATTLE_HEAD_RIGHT = 671;//战斗界面头像右名侧边框

	/**
	 * The two mini background ids run in reverse: BAK2 is 580 and BAK1 is 581.
	 */
	public static final short RESID_BATTLE_MINI_RED = 572;
	public static final short RESID_BATTLE_GREEN = 573;
	public static final short RESID_BATTLE_MINI_BAK2 = 580;
	public static final short RESID_BATTLE_MINI_BAK1 = 581;

	/**
	 * BATTLEMAP2 (887) sits next to the two rect-bottom ids 885 and 886, not next to BATTLEMAP at
	 * 656.
	 */
	public static final short RESID_BATTLEMAP = 656;
	public static final short RESID_BATTLEMAP2 = 887;
	public static final short RESID_BATTLE_RECT_BOTTOM_RED = 885;
	public static final short RESID_BATTLE_RECT_BOTTOM_BLUE = 886;
}
