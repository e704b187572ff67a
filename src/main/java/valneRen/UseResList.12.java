package valneRen;

/**
 * Holds resource IDs used elsewhere to look up sprites, images and text. A value is only an index
 * key, so the same number must keep pointing at the same resource. Editing a value without
 * changing the resource table it indexes will make callers load a different asset or fail to find
 * one.
 */
public class UseResList {

	/**
	 * 精灵
	 */
	public static final short RESID_SPIRITE_FULUYING = 5120;// 福禄营
	/**
	 * Every constant in this class is a short. A new ID must stay within the short range of -32768
	 * to 32767, or the compiler will refuse the initializer unless it is cast, and a cast would
	 * wrap the number into a different key.
	 */
	public static final short RESID_SPIRITE_FENGHUOTAI = 5121;// 烽火台
	public static final short RESID_SPIRITE_TALOU = 5122;// 塔楼
	public static final short RESID_SPIRITE_LEVELED = 5123;// 已切
	public static final short RESID_SPIRITE_LEVELING = 5124;// 平整中
	public static final short RESID_SPIRITE_NEWCREATE = 5125;// 新建
	public static final short RESID_SPIRITE_STUDY = 5126;// 待学习
	/**
	 * The names here mix the prefixes RESID_SPIRITE_ and RESID_SPIRIT_. Callers refer to the exact
	 * spelling, so making the prefixes match means renaming every use as well.
	 */
	public static final short RESID_SPIRIT_NEWREMOVING = 5127;// 新拆除
	/**
	 * The values in this group are not in source order. This one is 5129 while the next line holds
	 * 5128, so do not infer a value from the position of a line. Check the number itself before
	 * adding an entry so that no ID is given out twice.
	 */
	public static final short RESID_SPIRIT_NEWZAOBING = 5129;// 新造兵
	public static final short RESID_SPIRITE_NEWROMVED = 5128;// 带移除
	public static final short RESID_SPIRITE_FIEFFISHER = 5130;// 钓鱼翁
	public static final short RESID_SPIRITE_RAINBOW = 5131;// 彩虹
	public static final short RESID_SPIRITE_FIEFFALL1 = 5132;// 花
	/**
	 * 5133 has no constant between FIEFFALL1 and FIEFFALL3, even though the names run 1 and 3. The
	 * numbers are not guaranteed to be consecutive, so code must not compute a neighbouring ID by
	 * adding or subtracting from another constant.
	 */
	public static final short RESID_SPIRITE_FIEFFALL3 = 5134;// 黄树叶
	public static final short RESID_SPIRITE_FIEFBIRD = 5135;// 飞鸟
	/**
	 * From here down to YIZHAN the values fall from 5113 to 5104 and then jump up to 5119.
	 * Together with the entries above they cover 5104 through 5135 except 5133, with each number
	 * used once. Any new sprite in this range should take a free number.
	 */
	public static final short RESID_SPIRITE_JIUGUANG = 5113;//酒馆
	public static final short RESID_SPIRIT_GONGGAOLAN = 5112;//公告栏
	public static final short RESID_SPIRITE_ZHANCHE = 5111;//战车
	public static final short RESID_SPIRITE_NEWHALL = 5110;//新建城市的大厅
	public static final short RESID_SPIRIT_NEWSHUYUAN = 5109;//新建城市的书院
	public static final short RESID_SPIRIT_NEWQIBING = 5108;//新建城市的骑兵营
	public static final short RESID_SPIRIT_NEWBUBING = 5107;//新建城市的步兵营
	public static final short RESID_SPIRIT_NEWGONGBING = 5106;//新建城市的弓兵营
	public static final short RESID_SPIRIT_NEWHOUSE = 5105;//新民宅
	public static final short RESID_SPIRITE_NEWFARM = 5104;//新的农田
	public static final short RESID_SPIRITE_YIZHAN = 5119;//校场的议战
	public static final short RESID_SPIRITE_JIAOCHANG = 5118;//校场的较场
	public static final short RESID_SPIRITE_TONGSHUAIYING = 5117;//校场的统帅营
	public static final short RESID_SPIRITE_TIEJIANGPU = 5116;//铁匠铺
	public static final short RESID_SPIRITE_SHICHANG = 5115;//市场
	public static final short RESID_SPIRITE_SHANGBINGYING = 5114;//伤兵营
	/**
	 * This ID sits far outside the 51xx block above. Its group is shown only by its name, not by
	 * its number.
	 */
	public static final short RESID_SPIRITE_FLASH_FASTKEY = 7874;

	/**
	 * 12298 is the largest value in the class and is still below the short limit of 32767.
	 */
	public static final short RESID_SONGTU = 12298;// 送图

	/**
	 * The SPRITE_ spelling starts here, alongside the SPIRITE_ entries above. The spelling tells
	 * nothing about which resource table an ID belongs to.
	 */
	public static final short RESID_SPRITE_CITY_FIGHTING = 906;

	/**
	 * Unlike the block above, these login IDs are not contiguous. 5668 is not used between
	 * LOGINFIRE and LOGINBALL.
	 */
	public static final short RESID_SPIRITE_LOGINSOLDIER = 5665;
	public static final short RESID_SPIRITE_LOGINHORSE = 5666;
	public static final short RESID_SPIRITE_LOGINFIRE = 5667;
	public static final short RESID_SPIRITE_LOGINBALL = 5669;

	/**
	 * These constants are listed alphabetically by name, not by value, so new ones are easiest to
	 * find if they are added in name order.
	 */
	public static final short RESID_SPRITE_ACHIEVE = 3374;
	public static final short RESID_SPRITE_BANYOU = 3820;
	public static final short RESID_SPRITE_BOX = 3702;
	public static final short RESID_SPRITE_HOURGLASS = 3030;
	public static final short RESID_SPRITE_PECKAGE = 3772;
	public static final short RESID_SPRITE_RECRUITEMENT = 3031;
	public static final short RESID_SPRITE_RESEARCH = 3032;

	/**
	 * RESID_SOILDERJOIN_SMALL keeps its spelling as written because callers use that exact
	 * identifier.
	 */
	public static final short RESID_SOILDERJOIN_SMALL = 2675;
	public static final short RESID_SOLDIERATTR_WORD = 2495;
	public static final short RESID_SOLDIERCOST_WORD = 2497;
	public static final short RESID_SOLDIERDESC_WORD = 2494;
	public static final short RESID_SOLDIERQUEUE_SMALL = 2590;
	public static final short RESID_SOLDIER_HEAD = 1930;
	public static final short RESID_SPEEDUP_POPUP = 2945;
	public static final short RESID_SPEEDUP_SMALL = 2585;

	/**
	 * From here to the end of the class the RESID_SMALL_ constants are sorted alphabetically by
	 * name, and their values are scattered between 2224 and 7967. Insert new names in alphabetical
	 * order, then search the whole class for the value before using it, because a value clash will
	 * not show up in sorted order.
	 */
	public static final short RESID_SMALL_BUYRESULT = 3111;
	public static final short RESID_SMALL_BUYSUCCESS = 3109;
	public static final short RESID_SMALL_CACLECOOLECITON = 3300;
	public static final short RESID_SMALL_CALLCOOL = 3576;
	public static final short RESID_SMALL_CALLCOOLALL = 3678;
	public static final short RESID_SMALL_CALLCOOLRIGHT = 3677;
	public static final short RESID_SMALL_CALLREGULAR = 3670;
	public static final short RESID_SMALL_CANCELTRAIN = 2657;
	public static final short RESID_SMALL_CANCLEACTIVATION = 3558;
	public static final short RESID_SMALL_CANCLEDEMISE = 3268;
	public static final short RESID_SMALL_CAPTIVEGENERAL = 3289;
	public static final short RESID_SMALL_CAPTUREGENERAL = 3296;
	/**
	 * Misspelled names such as CENERAL, CACLE, DETELE and SEVER are the real identifiers. Renaming
	 * one means changing every caller.
	 */
	public static final short RESID_SMALL_CENERAL = 2725;
	public static final short RESID_SMALL_CHANGECOUNTRY = 2824;
	public static final short RESID_SMALL_CHANGEEQUIP = 2653;
	public static final short RESID_SMALL_CHANGEJOIN = 2869;
	public static final short RESID_SMALL_CHANGESERVICE = 3612;
	public static final short RESID_SMALL_CHANGESERVICECANCLE = 3611;
	public static final short RESID_SMALL_CHANGESERVICEFREE = 3610;
	public static final short RESID_SMALL_CHANGESERVICEPROCESS = 3609;
	public static final short RESID_SMALL_CHANGESERVICEREGULAR = 3608;
	public static final short RESID_SMALL_CHANGESERVICEROLE = 3607;
	public static final short RESID_SMALL_CHANGESEVERDRENATION = 3540;
	public static final short RESID_SMALL_CHANGESEVIECERENAME = 3619;
	public static final short RESID_SMALL_CHECK = 2859;
	public static final short RESID_SMALL_CHECKBATTLE = 3223;
	public static final short RESID_SMALL_CHECKBATTLEPRO = 2857;
	public static final short RESID_SMALL_CHECKBATTLERESULT = 2921;
	public static final short RESID_SMALL_CHECKEUIQPSTORE = 2652;
	public static final short RESID_SMALL_CHECKFAMOUS = 2860;
	public static final short RESID_SMALL_CHECKGENE = 2856;
	public static final short RESID_SMALL_CHECKKING = 2861;
	public static final short RESID_SMALL_CHECKLIST = 3614;
	public static final short RESID_SMALL_CHECKRESULT = 2858;
	public static final short RESID_SMALL_CHECKTODAY = 3224;
	public static final short RESID_SMALL_CHENGXIANG = 2716;
	public static final short RESID_SMALL_CHOOSEACTCITY = 3195;
	public static final short RESID_SMALL_CHOOSECHANNEL = 2850;
	public static final short RESID_SMALL_CHOOSECITY = 2863;
	public static final short RESID_SMALL_CHOOSEEQUIPSTRONG = 3305;
	public static final short RESID_SMALL_CHOOSELETTERPERSON = 2907;
	public static final short RESID_SMALL_CHOOSENEWSEVER = 3542;
	public static final short RESID_SMALL_CHOOSEPOPIL = 2908;
	public static final short RESID_SMALL_CHOOSESENDFIEF = 2849;
	public static final short RESID_SMALL_CHOOSEWANTTOLOADROLE = 3299;
	public static final short RESID_SMALL_CITY = 3250;
	public static final short RESID_SMALL_CITYCOMPDETAIL = 3669;
	public static final short RESID_SMALL_CITYDRENATION = 3498;
	public static final short RESID_SMALL_CITYFIEF = 2831;
	public static final short RESID_SMALL_CITYOFCOUNTRY = 3113;
	public static final short RESID_SMALL_CITYREPORTINFO = 3283;
	public static final short RESID_SMALL_CITYVOMPARE = 3284;
	public static final short RESID_SMALL_COINTREAT = 2901;
	public static final short RESID_SMALL_COLLECTIONSUCCESS = 3319;
	public static final short RESID_SMALL_COMMANDBATTLE = 2662;
	public static final short RESID_SMALL_COMMONRECRUIT = 3265;
	public static final short RESID_SMALL_COMPANERLIST = 3285;
	public static final short RESID_SMALL_COMPERDETAIL = 3261;
	public static final short RESID_SMALL_COMTINU = 3523;
	public static final short RESID_SMALL_CONNECTKEFU = 3264;
	public static final short RESID_SMALL_CONTRUBUTIONINULL = 3297;
	public static final short RESID_SMALL_COPYERUNITE = 3735;
	public static final short RESID_SMALL_COUNRYILLU = 3139;
	public static final short RESID_SMALL_COUNTRYDERALATION = 3112;
	public static final short RESID_SMALL_COUNTRYDETAIL = 2835;
	public static final short RESID_SMALL_COUNTRYLEVY = 2672;
	public static final short RESID_SMALL_COUNTRYLIST = 2872;
	public static final short RESID_SMALL_COUNTRYPOWER = 3615;
	public static final short RESID_SMALL_COUNTRYSIDE = 3578;
	public static final short RESID_SMALL_CREATEACOUNTRY = 3114;
	public static final short RESID_SMALL_CREATEARMY = 2820;
	public static final short RESID_SMALL_CREATECOUNTRY = 2837;
	public static final short RESID_SMALL_DADUWEI = 2718;
	public static final short RESID_SMALL_DEMISERESULT = 3248;
	public static final short RESID_SMALL_DETELE = 3129;
	public static final short RESID_SMALL_DISMISSARMY = 2825;
	public static final short RESID_SMALL_DISSOTIONMASTER = 3116;
	public static final short RESID_SMALL_DONATIONFOOD = 3119;
	public static final short RESID_SMALL_DOWN = 2844;
	public static final short RESID_SMALL_DUTYILLU = 2822;
	public static final short RESID_SMALL_DUWEI = 2721;
	public static final short RESID_SMALL_ELECTION = 2840;
	public static final short RESID_SMALL_EMAIL = 3307;
	public static final short RESID_SMALL_EMENYLOSS = 3107;
	public static final short RESID_SMALL_ENTERBATTLE = 2884;
	public static final short RESID_SMALL_ENTERBATTLING = 3141;
	public static final short RESID_SMALL_ENTERCROSSE = 3736;
	public static final short RESID_SMALL_ENTERSCENE = 2883;
	public static final short RESID_SMALL_ENTERTRESURE = 3117;
	public static final short RESID_SMALL_EQUIMENT = 2918;
	public static final short RESID_SMALL_EXAMINE = 2898;
	public static final short RESID_SMALL_EXCHANGE = 2917;
	public static final short RESID_SMALL_EXCHANGEDRAWFAIL = 2880;
	public static final short RESID_SMALL_EXITTEACHER = 3273;
	public static final short RESID_SMALL_EXPANCONTINU = 3293;
	public static final short RESID_SMALL_EXPAND = 2887;
	public static final short RESID_SMALL_EXPANDSUCCESS = 2888;
	public static final short RESID_SMALL_FAMOUSEGENRALDRAW = 2889;
	public static final short RESID_SMALL_FAMOUSGENERALINFO = 3123;
	public static final short RESID_SMALL_FAMOUSGENRALLIST = 2890;
	public static final short RESID_SMALL_FEIPEICOIN = 3253;
	public static final short RESID_SMALL_FENPEIFOOD = 3252;
	public static final short RESID_SMALL_FIEFMANAGER = 2871;
	public static final short RESID_SMALL_FIEFRENAME = 2868;
	public static final short RESID_SMALL_FIRE = 2649;
	public static final short RESID_SMALL_FOOTOUT = 3271;
	public static final short RESID_SMALL_GAINACHIEVE = 3501;
	public static final short RESID_SMALL_GAMESETTING = 2910;
	public static final short RESID_SMALL_GARRISONARMY = 2916;
	public static final short RESID_SMALL_GARRISONLIST = 3282;
	public static final short RESID_SMALL_GENERAL = 2838;
	public static final short RESID_SMALL_GIFTCOIN = 2886;
	public static final short RESID_SMALL_GIFTGOLD = 2885;
	public static final short RESID_SMALL_GIVEUP = 2651;
	public static final short RESID_SMALL_GIVEUPGENE = 3212;
	public static final short RESID_SMALL_GIVEWARRIONITEM = 2877;
	public static final short RESID_SMALL_GOLD = 2873;
	public static final short RESID_SMALL_GOLDINJURE = 2876;
	public static final short RESID_SMALL_GOLDMALL = 2874;
	public static final short RESID_SMALL_GOLDPROMOTION = 2875;
	public static final short RESID_SMALL_GOLDTRAIN = 2654;
	public static final short RESID_SMALL_GONERIGHTNOW = 3797;
	public static final short RESID_SMALL_GONGLUE = 3063;
	public static final short RESID_SMALL_GOON = 3205;
	public static final short RESID_SMALL_GROUPSENDMAIL = 3126;
	public static final short RESID_SMALL_GROUPTEAMDETAIL = 3739;
	public static final short RESID_SMALL_GROWUPGUIDE = 3796;
	public static final short RESID_SMALL_HAVECOUNTRY = 2847;
	public static final short RESID_SMALL_HAVEFAMOUSEDRAWLIST = 2909;
	public static final short RESID_SMALL_HAVEFAMOUSGENRAL = 3134;
	public static final short RESID_SMALL_HOUSEDETAIL = 2867;
	public static final short RESID_SMALL_HOWTOGETSWONITEM = 2897;
	public static final short RESID_SMALL_HURDLE = 3219;
	public static final short RESID_SMALL_HURDLEEND = 3209;
	public static final short RESID_SMALL_HURDLEIMME = 3216;
	public static final short RESID_SMALL_HURDLELEVEL = 3194;
	public static final short RESID_SMALL_HURDLERULL = 3192;
	public static final short RESID_SMALL_ICONSTRONGER = 2661;
	public static final short RESID_SMALL_ILLU = 2659;
	public static final short RESID_SMALL_INDEPENDCREATECOUNTRY = 2866;
	public static final short RESID_SMALL_INJURESOLDIER = 2728;
	public static final short RESID_SMALL_INTERACTIVE = 3260;
	public static final short RESID_SMALL_JIETU = 3062;
	public static final short RESID_SMALL_JOINARMY = 2878;
	public static final short RESID_SMALL_JOINCREATECOUNTRY = 3274;
	public static final short RESID_SMALL_JOINFRIEND = 3298;
	public static final short RESID_SMALL_JUMP = 3575;
	public static final short RESID_SMALL_KAITUOJIANGTU = 3262;
	public static final short RESID_SMALL_KING = 2724;
	public static final short RESID_SMALL_LASTREPORT = 3208;
	public static final short RESID_SMALL_LEFT = 2845;
	public static final short RESID_SMALL_LEVELARMY = 3122;
	public static final short RESID_SMALL_LEVELMEM = 3140;
	public static final short RESID_SMALL_LOADRIGHTNOW = 3536;
	public static final short RESID_SMALL_LUXIANG = 3065;
	public static final short RESID_SMALL_MAKEALLY = 2821;
	public static final short RESID_SMALL_MALL = 2658;
	public static final short RESID_SMALL_MALLDRAWSURE = 2870;
	public static final short RESID_SMALL_MANAGE = 2823;
	public static final short RESID_SMALL_MANAGERPEOPLE = 3291;
	public static final short RESID_SMALL_MASTERMANAGER = 3127;
	public static final short RESID_SMALL_MATERBATTLEINFO = 3128;
	public static final short RESID_SMALL_MAX = 2663;
	public static final short RESID_SMALL_METHOADDFOOD = 3675;
	public static final short RESID_SMALL_METHOALLCOIN = 3674;
	public static final short RESID_SMALL_MMHELP = 3795;
	public static final short RESID_SMALL_MODIFY = 2848;
	public static final short RESID_SMALL_MOREBTN = 3254;
	public static final short RESID_SMALL_MYACHIEVE = 3502;
	/**
	 * 2224 is the lowest value in the SMALL group and does not fall in the 26xx to 38xx range that
	 * most of the group uses. Range checks must not assume that every SMALL ID falls within that
	 * band.
	 */
	public static final short RESID_SMALL_MYAPPLY = 2224;
	public static final short RESID_SMALL_MYCALL = 3581;
	public static final short RESID_SMALL_NO = 3621;
	public static final short RESID_SMALL_OTHERINFO = 3124;
	public static final short RESID_SMALL_OWNARMYLOSS = 3132;
	public static final short RESID_SMALL_PEOPLE = 2723;
	public static final short RESID_SMALL_PLEASECHOOSE = 3538;
	public static final short RESID_SMALL_POWERLIST = 3617;
	public static final short RESID_SMALL_POWERMAP = 3616;
	public static final short RESID_SMALL_PRICHAT = 2842;
	public static final short RESID_SMALL_PRISONER = 2834;
	public static final short RESID_SMALL_PRISONQUIT = 3108;
	public static final short RESID_SMALL_PROMOTE = 2650;
	public static final short RESID_SMALL_QIANJUNWANMA = 3266;
	public static final short RESID_SMALL_QINGCHOUYIHENG = 3267;
	public static final short RESID_SMALL_QUITCREATECOUNTRY = 3676;
	public static final short RESID_SMALL_RANKING = 2892;
	public static final short RESID_SMALL_READYCREATECOUNTRY = 2879;
	public static final short RESID_SMALL_RECALL = 2912;
	public static final short RESID_SMALL_RECAMMOND = 3131;
	public static final short RESID_SMALL_RECHARGE = 3076;
	public static final short RESID_SMALL_RECHARGEINFO = 3075;
	public static final short RESID_SMALL_RECHARGELIST = 3290;
	public static final short RESID_SMALL_RECHOOSELEVEL = 3211;
	public static final short RESID_SMALL_REGISETSUCCESS = 3505;
	public static final short RESID_SMALL_REGULAR = 3671;
	public static final short RESID_SMALL_REJUST = 3118;
	public static final short RESID_SMALL_RENAMEROLE = 3672;
	public static final short RESID_SMALL_REPAIRCITY = 2667;
	public static final short RESID_SMALL_REPAIRWALL = 2668;
	public static final short RESID_SMALL_REPAIRWAY = 2676;
	public static final short RESID_SMALL_REPLAY = 3256;
	public static final short RESID_SMALL_REQUISEMT = 3500;
	public static final short RESID_SMALL_REQUSIONDESINATION = 2914;
	public static final short RESID_SMALL_REQUSIONFORCES = 2913;
	public static final short RESID_SMALL_RESCUEGENE = 3221;
	public static final short RESID_SMALL_RIGHT = 2846;
	public static final short RESID_SMALL_RUSHCITYILLU = 3207;
	public static final short RESID_SMALL_SELECTDELTEPLAYER = 2905;
	public static final short RESID_SMALL_SELECTTEACHER = 2906;
	public static final short RESID_SMALL_SELFCITY = 2920;
	public static final short RESID_SMALL_SELFSEARCH = 2919;
	public static final short RESID_SMALL_SEND = 2833;
	public static final short RESID_SMALL_SENDSARCLE = 3251;
	public static final short RESID_SMALL_SHILANG = 2729;
	public static final short RESID_SMALL_SILVER = 2852;
	public static final short RESID_SMALL_SILVERBUY = 2853;
	public static final short RESID_SMALL_SINGLEADJUST = 2864;
	public static final short RESID_SMALL_SOLDIERHEAD = 2713;
	public static final short RESID_SMALL_SORTSHOW = 2648;
	public static final short RESID_SMALL_SPECIALSTRONG = 2660;
	public static final short RESID_SMALL_SPEEDREAPIR = 2674;
	public static final short RESID_SMALL_STARTHURDLE = 3206;
	public static final short RESID_SMALL_STARTRUSH = 3215;
	public static final short RESID_SMALL_STATE = 3308;
	public static final short RESID_SMALL_STOREILLU = 2836;
	public static final short RESID_SMALL_STRAILLU = 3210;
	public static final short RESID_SMALL_STRONGEQUIP = 2656;
	public static final short RESID_SMALL_STRONGER = 2655;
	public static final short RESID_SMALL_STUDYSKILL = 3133;
	public static final short RESID_SMALL_SUPPORTLIST = 3504;
	public static final short RESID_SMALL_SURECREATEVOUNTRY = 2895;
	public static final short RESID_SMALL_SUREEXCHANGE = 2896;
	public static final short RESID_SMALL_SUREREPAIR = 2665;
	public static final short RESID_SMALL_SWORNMANAGER = 2881;
	public static final short RESID_SMALL_SWORNREQUES = 2882;
	public static final short RESID_SMALL_SYSCOUNTRY = 3138;
	public static final short RESID_SMALL_TAKESALARY = 2828;
	public static final short RESID_SMALL_TEACHERTRECHADD = 3301;
	public static final short RESID_SMALL_TEACSTUDDRENATION = 3679;
	public static final short RESID_SMALL_TEAMGROUPSETTING = 3740;
	public static final short RESID_SMALL_TEAMMATELIMIT = 3734;
	public static final short RESID_SMALL_THROW = 2865;
	public static final short RESID_SMALL_TIPAFTER = 3655;
	public static final short RESID_SMALL_TODAYRECORD = 3214;
	public static final short RESID_SMALL_TOMAIL = 2839;
	public static final short RESID_SMALL_TOP = 2891;
	public static final short RESID_SMALL_TREATALL = 2915;
	public static final short RESID_SMALL_UNINSTALL = 3304;
	public static final short RESID_SMALL_UP = 2843;
	/**
	 * 4402 lies outside the main SMALL range, in the same way as the VISITE entries further down.
	 */
	public static final short RESID_SMALL_UPDATEPASSWORD = 4402;
	public static final short RESID_SMALL_USE = 2899;
	public static final short RESID_SMALL_USECOIN = 3218;
	public static final short RESID_SMALL_USEGOLD = 3217;
	public static final short RESID_SMALL_USERALSEE = 3249;
	public static final short RESID_SMALL_USERTIP = 3306;
	public static final short RESID_SMALL_VERSIONING = 3295;
	/**
	 * The four VISITE IDs take 7964 to 7967, but their alphabetical order does not follow their
	 * numeric order. VISITESELFCOUNTRY is 7965, placed between VISITE and VISITEDRENATION.
	 */
	public static final short RESID_SMALL_VISITE = 7964;
	public static final short RESID_SMALL_VISITEDRENATION = 7966;
	public static final short RESID_SMALL_VISITEFAMOUSE = 7967;
	public static final short RESID_SMALL_VISITESELFCOUNTRY = 7965;
	public static final short RESID_SMALL_WANFA = 3064;
	public static final short RESID_SMALL_WANTBROTHER = 3303;
	public static final short RESID_SMALL_WANTPOPIL = 2903;
	public static final short RESID_SMALL_WATCHFILGHT = 3255;
	public static final short RESID_SMALL_WINBATTLE = 3738;
	public static final short RESID_SMALL_WRRIORITEM = 3135;
	/**
	 * YES is 3620 and NO is 3621, adjacent values kept in separate places by the alphabetical
	 * sort. Code that pairs them should name both constants rather than derive one from the other.
	 */
	public static final short RESID_SMALL_YES = 3620;
	public static final short RESID_SMALL_YOUMIN = 2734;

}
