package valneRen;

/**
 * Holds numeric resource ids as short constants. Every value must stay within the short range (up
 * to 32767); the largest here is 12543. The ids are grouped by screen, not sorted by number, so
 * check the whole file before reusing a number.
 */
public class UseResList
{
	//////////////////////////////win//////////////////////////////////////////////////////////////////////////////////////////
	/*不使用系统资源拾取*/
	public static final short  RESID_FIEFMAP = 1;//java要用的地图签出点数据
	/**
	 * This id and RESID_JUNCHENG_1 (4181) carry the same label but are separate ids. Check which
	 * one a caller loads before changing either.
	 */
	public static final short  RESID_JUNCHENG = 140;//军城
	public static final short  RESID_GAMEMENUBAK_1 = 1789;//游戏开始菜单的背景1
   	/**
   	 * The four start-menu backgrounds use the consecutive ids 1789 to 1792, so code could reach
   	 * them as a base id plus an offset of 0 to 3.
   	 */
   	public static final short  RESID_GAMEMENUBAK_2 = 1790;//游戏开始菜单的背景2
	public static final short  RESID_GAMEMENUBAK_3 = 1791;//游戏开始菜单的背景3
	public static final short  RESID_GAMEMENUBAK_4 = 1792;//游戏开始菜单的背景4
	public static final short  RESID_KING  =1782;  //君主

    /**
     * Input boxes 1 and 2 (1679, 1680) and boxes 3 and 4 (1681, 1682) form one consecutive run of
     * ids, even though they are declared apart.
     */
    public static final short  RESID_INPUTBOX_1 = 1679;  //HTLinearLayoutPanel中输入框1
    public static final short  RESID_INPUTBOX_2 = 1680;  //HTLinearLayoutPanel中输入框2
    /**
     * The five help buttons take the consecutive ids 1665 to 1669, in the order shown.
     */
    public static final short  RESID_HELPBUTTON_OPERATION = 1665;  //"操作说明"
    public static final short  RESID_HELPBUTTON_GAMEHELP = 1666;  //"游戏说明"
    public static final short  RESID_HELPBUTTON_GAMEAGREEMENT = 1667;  //"游戏协议"
    public static final short  RESID_HELPBUTTON_CUSTOMERSERVER = 1668;  //"客户服务中心"
    public static final short  RESID_HELPBUTTON_ABOUT = 1669;  //"关于"
    public static final short  RESID_INPUTBOX_3 = 1681;  //HTLinearLayoutPanel中输入框3
    public static final short  RESID_INPUTBOX_4 = 1682;  //HTLinearLayoutPanel中输入框4

	  /**
	   * This id has the same label as RESID_HEAD (1923) but a different number. They are distinct
	   * resources.
	   */
	  public static final short  RESID_HEAD1 = 1684; //君主头像

	/**
	 * The six buttons (1904 to 1909) and their six text labels (1910 to 1915) are parallel runs.
	 * Button n has its text at id n + 6, for example 1904 pairs with 1910. Keep both runs in step
	 * when adding or reordering entries.
	 */
	public static final short  RESID_KEY_EXPEDITION  =1904;  //"远征"按钮
	public static final short  RESID_KEY_DUPLICATE  =1905;   //"副本"按钮
	public static final short  RESID_KEY_COUNTRY  =1906;     //"国家"按钮
	public static final short  RESID_KEY_SOCIAL  =1907;      //"社交"按钮
	public static final short  RESID_KEY_PRODUCT   =1908;    //"生产"按钮
	public static final short  RESID_KEY_BATTLE  =1909;      //"作战"按钮
	public static final short  RESID_KEY_NAME_EXPEDITION  =1910;  //"远征"文字
	public static final short  RESID_KEY_NAME_DUPLICATE  =1911;  //"副本"文字
	public static final short  RESID_KEY_NAME_COUNTRY   =1912;    //"国家"文字
	public static final short  RESID_KEY_NAME_SOCIAL  =1913;      //"社交"文字
    public static final short  RESID_KEY_NAME_PRODUCT  =1914;     //"生产"文字
    public static final short  RESID_KEY_NAME_BATTLE  =1915;      //"作战"文字
   	/**
   	 * These two labels continue the text run at 1916 and 1917 but have no matching button id.
   	 */
   	public static final short  RESID_KEY_NAME_MAP  =1916;         //"预览地图"文字
   	public static final short  RESID_KEY_NAME_SWITCH  =1917;      //"切换账号"文字
	public static final short  RESID_KEY_BAK  =1918;              //包背景

    public static final short  RESID_HEAD = 1923;//君主头像
	public static final short  RESID_HEAD_BAK = 1924;//君主头像背景
	/*弹出菜单页面 续表中*/

	public static final short  RESID_EXP1 = 1926;
	/**
	 * This id follows RESID_EXP1 directly (1926, 1927).
	 */
	public static final short  RESID_EXP2 = 1927;

	//////////////////////////////win//////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////清单/////////////////////////////////////////////////////////
	/*任务清单*/
	public static final short  RESID_FAFANGFENGLU = 12292; //发放俸禄
	/**
	 * This id and RESID_JINGDIAN1 (8342) share a label but are different ids.
	 */
	public static final short  RESID_JINGDIAN = 12543;//进度
	public static final short  RESID_JINGDIAN1 = 8342;//进度
	public static final short  RESID_ITEM_WENGUAN_MINGCE = 12413;//文官名册
	public static final short  RESID_JIECHU = 12289;//解除
	public static final short  RESID_JIAOSHUI = 12297;//浇水
	public static final short  RESID_JIEGU = 12293;//解雇
	public static final short  RESID_JINRIYIFAFANG = 12294;//今日以发放
	public static final short  RESID_JUNCHENG_1 = 4181;//军城
	public static final short  RESID_JIXUTIYAN = 12270;//继续体验
	public static final short  RESID_FUDI = 12417;//府邸
	public static final short  RESID_FUDIJIANZAO = 12418;//府邸建造
	public static final short  RESID_FUDISHANGCI = 12420;//府邸赏赐
	public static final short  RESID_FUDISHENGJI = 12419;//府邸升级
	public static final short  RESID_GONGBU = 12415;//公布
	public static final short  RESID_JIANGUOSHUOMING = 12398;//建国说明
	/*导航地图页面*/
	public static final short  RESID_FRONGPAGE = 1731;//首页
	/**
	 * The home page and the two refresh images take the consecutive ids 1731 to 1733.
	 */
	public static final short  RESID_FLUSH = 1732;//刷新1
	public static final short  RESID_FLUSH2 = 1733;//刷新2
	
	/*对话框*/
	public static final short RESID_HELP_NETBBS  = 7752;        //游戏帮助--官方论坛

	/**
	 * Three constants here carry the same DetailPanel label: RESID_FIEF_TABINFO_0, RESID_FIELD and
	 * RESID_FENGLU_TAB1. Their ids (2252, 12356, 8148) differ, so the label does not show which
	 * one a panel uses.
	 */
	public static final short RESID_FIEF_TABINFO_0  = 2252;     //绘制FiefTabInfo中DetailPanel属性面板

	public static final short RESID_FIELD   = 12356;             //绘制FiefTabInfo中DetailPanel属性面板
    public static final short RESID_HUANGJINSHENGJI  = 12358;
	public static final short RESID_FIEF_TABINFO_1  = 2244;     //绘制FiefTabInfo中LeftPanel属性面板
	public static final short RESID_FENGLU_TAB1  = 8148;    //绘制FiefTabInfo中DetailPanel属性面板
	public static final short RESID_FENGLU_TAB  = 12429;          //俸禄--发放俸禄

	public static final short RESID_GENERAL_STATUSBAR  = 1988;            //将领头像底四个条的背景
	public static final short RESID_GENERAL_STATUSWORD  = 1984;          //将领头像底四个条的背景字
	/**
	 * The green and yellow finish ids are adjacent (1991, 1992). The COLORLAN group starts at 3552
	 * and resumes at 3562 to 3564.
	 */
	public static final short RESID_FINISH_GREEN  = 1991;
	public static final short RESID_FINISH_YELLOW  = 1992;
	public static final short RESID_FINISH_COLORLAN  = 3552;
	public static final short RESID_FINISH_COLORLAN1  = 3562;
	public static final short RESID_FINISH_COLORLAN2  = 3563;
	public static final short RESID_FINISH_COLORLAN3  = 3564;

	
	/*悬浮界面*/
	public static final short  RESID_EXIT  = 1852;  //离开  FloatPanel_2.png

	public static final short  RESID_FIEFGENERAL_WORD = 2476;          //军城中的"君主状态"
	public static final short  RESID_EXIT2  = 1848;  //离开  FloatPanel_1.png

	/**
	 * The three right-key options (none, more, recruit) use the consecutive ids 1965 to 1967.
	 */
	public static final short  RESID_FIEFSCENE_RIGHTKEY_NONE = 1965;      //领地场景右键--无
	public static final short  RESID_FIEFSCENE_RIGHTKEY_MORE = 1966;      //领地场景右键--更多
	public static final short  RESID_FIEFSCENE_RIGHTKEY_RECRUITE = 1967;  //领地场景右键--征兵

	public static final short  RESID_GARRISONMANAGE_BIG = 2036;  //驻守部队
	public static final short  RESID_GIVEUPCITY_BIG = 2039;      //放弃城池

	public static final short  RESID_INFOPANEL_INPUT  = 2044;           //普通输入面板
	public static final short  RESID_INFOPANEL_INPUT1  = 2045;
	public static final short  RESID_HOURSEGALSSPLAY_SMALL  = 2105;     //骏马展小
	public static final short  RESID_FIEFINFO_BUILD  = 2099;
	public static final short  RESID_FIEFINFO_RECRUITE = 2100;

	public static final short  RESID_FILLUP_SMALL = 2551;
	public static final short  RESID_FRIEND_SMALL  = 2605;
	public static final short  RESID_JUMPPAGE_SMALL  = 2616;

	public static final short  RESID_FIEFPRISONER_WORD = 2475;          //闲置城池俘虏
	public static final short  RESID_INCREACE_SMALL = 2549;

	public static final short  RESID_GROWTHRATE_WORD = 2493;          //成长率
	public static final short  RESID_HEALTH_FILLUP_POPUP = 2935;    //说明---健康度
	public static final short  RESID_HURRYRECRUIT_POPUP = 2947;
	public static final short  RESID_GETAWARD_POPUP = 2952;

	/*弹出界面*/
	public static final short  RESID_ICON_DEFEND= 2016;          //防御ICON
	public static final short  RESID_ICON_SPEED= 2015;           //速度ICON
	public static final short  RESID_ICON_COMMAND= 2014;         //统率ICON
	public static final short  RESID_ICON_SWORD = 2013;          //武力ICON
	public static final short  RESID_ICON_INTELLIGENCE = 2012;   //智力ICON
	public static final short  RESID_ICON_ATTACKRATE = 2011;     //攻击强化率ICON
	public static final short  RESID_ICON_GROWTH = 2010;         //成长率ICON
	public static final short  RESID_ICON_ATTACK = 2009;         //攻击ICON

	//////////////////////////////////////////////////////////列表//////////////////////////////////////////////////////////
	
	/*武将管理*/
	public static final short  RESID_GENERAL_UPPER = 12256;       //上方图片的排版---武将管理

	/*军城*/
	public static final short  RESID_INFOPANEL_BAK1 = 1973;      //盛开的莲花
	public static final short  RESID_INFOPANEL_BAK2 = 1974;
	public static final short  RESID_INFOPANEL_BAK4 = 1972;
	/**
	 * The four BAK1 variants take the consecutive ids 4268 to 4271. They sit apart from BAK1
	 * itself (1973).
	 */
	public static final short  RESID_INFOPANEL_BAK1_1 = 4268;
	public static final short  RESID_INFOPANEL_BAK1_2 = 4269;
	public static final short  RESID_INFOPANEL_BAK1_3 = 4270;
	public static final short  RESID_INFOPANEL_BAK1_4 = 4271;

	public static final short  RESID_INTELLIGENCE_WORD = 2491;

	public static final short  RESID_INCREASEDAID_MENU = 3742;

	public static final short  RESID_GENERAL_TABINFO = 2266;          //绘制FiefTabInfo中LeftPanel属性面板

	public static final short  RESID_GENERAL_TABINFO1 = 2260;          //绘制FiefTabInfo中LeftPanel属性面板

	public static final short  RESID_FIGHT_SELECT= 1379;         //战役选择界面

	/*通用浮点字符*/
	public static final short  RESID_EXPED_SMALL = 2546;         //远征文字
	public static final short  RESID_GARRISON_SMALL = 2544;      //驻守文字
	public static final short  RESID_FILLUP_POPUP = 2932;        //补充-说明
	public static final short  RESID_EXPELL_POPUP = 2934;        //驱逐-说明
	public static final short  RESID_HURRYRECRUIT_SMALL = 2584;  //HURRYRECRUIT
	public static final short  RESID_HEALALL_SMALL = 2598;       //HEALALL
	public static final short  RESID_HEAL_SMALL = 2599;          //HEAL
	public static final short  RESID_INVITETOCONNTRY_SMALL = 2621;  //邀请入国
	public static final short  RESID_GETAWARD_SMALL = 2639;      //GETAWARD  Reward
	public static final short  RESID_GOODFRIEND_SMALL = 2637;    //好友
	public static final short  RESID_ICON_HEAD1 = 1976;
	public static final short  RESID_ICON_PROP1 = 1978;          //道具
	public static final short  RESID_ICON_HEAD2 = 1979;          //将领头像
	public static final short  RESID_ICON_HEAD3 = 1980;          //将领头像
	public static final short  RESID_ICON_BUILD_HALL = 1981;
	public static final short  RESID_ICON_BUILD_HOUSE = 1982;
	public static final short  RESID_ICON_BUILD_FARM = 1983;
	public static final short  RESID_ICON_HEALTH = 2007;         //健康度

	//将领信息显示
	public static final short  RESID_ITEMLIST_WORD = 2478;         //军城中的"道具列表"
	public static final short  RESID_INJURESOLDIER_WORD = 2471;         //军城中的"负伤卒"
	public static final short  RESID_FUNCTION_WORD = 2492;              //技能列表
	public static final short  RESID_GAIN_WORD = 2483;                       //获得

	public static final short  RESID_GARRISONARMY_WORD = 2482;          //驻守部队
	public static final short  RESID_GARRISONT0TAL_WORD = 2481;          //城池全军

	/**
	 * The currency icons run downward from 2006 (gold) to 2002 (copper).
	 */
	public static final short  RESID_ICON_GOLD = 2006;      //金币图标
	public static final short  RESID_ICON_SILVER = 2005;    //银两
	public static final short  RESID_ICON_MILITIAMEN = 2004;//民兵
	public static final short  RESID_ICON_FOOD = 2003;      //粮草
	public static final short  RESID_ICON_COPPER = 2002;    //铜钱

	public static final short  RESID_FOREGROUND_0  = 5535;  //将领状态--头像背景
	public static final short  RESID_FOREGROUND_1  = 2992;  //将领状态--血条背景
	public static final short  RESID_FOREGROUND_2  = 5138;  //战斗技能--背景

	/**
	 * The small set (3171 to 3176) and the 32 set (3183 to 3187) have different internal orders.
	 * For example, SOILDER is 3172 but its 32 version is 3183, and ALLHEAD is 3173 but its 32
	 * version is 3184. Do not derive one set from the other by a fixed offset.
	 */
	public static final short  RESID_ICON_ALLHEAD = 3173;          //将领头像底黄螺旋
	public static final short  RESID_ICON_HEAD = 3174;          //将领头像底皇冠
	public static final short  RESID_ICON_SMALLHEAD = 3175;        //将领等级小牌
	public static final short  RESID_ICON_BATTLEOTHER = 3176;
	public static final short  RESID_ICON_BIGHEAD = 3158;          //身份牌大
	public static final short  RESID_ICON_INDIANA = 3171;          //将领头像底蓝螺旋
	public static final short  RESID_ICON_SOILDER = 3172;      //将领头像底魂
	public static final short  RESID_ICON_32_ALLHEAD = 3184;       //将领等级大牌32
	public static final short  RESID_ICON_32_SOILDER = 3183;       //将领头像底魂32
	public static final short  RESID_ICON_32_HEAD = 3185;          //将领头像底皇冠32
	public static final short  RESID_ICON_32_SMALLHEAD = 3186;     //将领等级小牌32
	public static final short  RESID_ICON_32_BIGHEAD = 3187;       //身份牌大32

	public static final short  RESID_ICON_COUNTRY = 1977;        //头像底国旗

	/**
	 * Most labels below come in pairs of adjacent ids ending in 0 and 1, usually numbered base and
	 * base + 1, such as 2382 and 2383.
	 */
	public static final short  RESID_LABEL_ALLYCOUNTRY0 = 2382;//同盟国家
	public static final short  RESID_LABEL_ALLYCOUNTRY1 = 2383;//同盟国家
	public static final short  RESID_LABEL_BATTLEINFO0 = 2384;//战况
	public static final short  RESID_LABEL_BATTLEINFO1 = 2385;//战况
	public static final short  RESID_LABEL_ADWORD0 = 2388;//广告
	public static final short  RESID_LABEL_ADWORD1 = 2389;// 广告
	public static final short  RESID_LABEL2_MENU_COUNTRY0 = 2392;// 国家
	/*国家(成员信息)*/
	public static final short  RESID_LABEL2_MENU_COUNTRY = 2398;// 国家
	/**
	 * The five donate and distribute labels take the consecutive ids 5980 to 5984. In the pair
	 * that follows, the plain name has the higher id (5986) and the name ending in 1 has 5985.
	 */
	public static final short  RESID_LABEL2_MENU_DONATEGOLD = 5980;//捐献现金
	public static final short  RESID_LABEL2_MENU_DISTRUECOIN = 5981;//分配铜钱
	public static final short  RESID_LABEL2_MENU_DISTRUFOOD = 5982;//分配粮草
	public static final short  RESID_LABEL2_MENU_DONATECOIN = 5983;//捐献铜钱
	public static final short  RESID_LABEL2_MENU_DONATEFOOD = 5984;//捐献粮草
	public static final short  RESID_LABEL_ARMYDETAIL =5986;   //兵力详细
	public static final short  RESID_LABEL_ARMYDETAIL1 =5985;  //兵力详细
	public static final short  RESID_LABEL_BUYRES0 = 2346;  //购买物资
	public static final short  RESID_LABEL_BUYRES1 = 2347;  //购买物资
	public static final short  RESID_LABEL_BROTHER0 = 2358;  //弟兄
	public static final short  RESID_LABEL_BROTHER1 = 2359;  //弟兄
	public static final short  RESID_LABEL_ARMYTRENDS0 = 2360;  //军队动向
	public static final short  RESID_LABEL_ARMYTRENDS1 = 2361;  //军队动向
	public static final short  RESID_LABEL_ARMY_NATIVEARMY = 2432;  //国内军队
	public static final short  RESID_LABEL_ARMY_NATIVEARMY0 = 2433;  //国内军队
	public static final short  RESID_LABEL_ARMY_ALLARMY = 2434;  //全军
	public static final short  RESID_LABEL_ARMY_ALLARMY0 = 2435;  //全军
	public static final short  RESID_LABEL_CITY0 = 2438;    //城市列表
	public static final short  RESID_LABEL_CITY1 = 2439;    //城市列表
	/**
	 * In this pair the name ending in 0 (right side, 3229) has the higher id than the name ending
	 * in 1 (left side, 3226), and the two are not adjacent.
	 */
	public static final short  RESID_LABEL_BATTLENOW0 = 3229;    //当前战役（右边）
	public static final short  RESID_LABEL_BATTLENOW1 = 3226;    //当前战役（左边）
	public static final short  RESID_LABEL_COMBATGAIN0 = 2448;     //战斗获得
	public static final short  RESID_LABEL_COMBATGAIN1 = 2449;     //战斗获得
	public static final short  RESID_LABEL_APPLY_MY1 = 2225;         //申请项目标签中我的
	public static final short  RESID_LABEL_APPLY_ALLY = 2227;        //申请项目标签中全部

	public static final short  RESID_LABEL_BOX0 = 2228;              //左
	public static final short  RESID_LABEL_BOX1 = 2229;              //右

	public static final short  RESID_LABEL_CHANGECOUNTRY0 = 2234;    //换国规范
	public static final short  RESID_LABEL_CHANGECOUNTRY1 = 2235;    //换国规范

	public static final short  RESID_LABEL_APPRLICATIONMANAGER = 3095;    //申请管理
	public static final short  RESID_LABEL_APPLICATION1 = 3096;    //申请
	public static final short  RESID_LABEL_ATTRIBUTION = 3093;    //所属
	public static final short  RESID_LABEL_ATTRIBUTION1 = 3094;    //所属
	public static final short  RESID_LABEL_APPRENTICEMANAGER = 3099;    //徒弟管理
	public static final short  RESID_LABEL_APPRENTICEMANAGER1= 3100;   //徒弟管理

	/**
	 * The name ending in 0 is 6275 and the name ending in 1 is 6271. This reverses the usual
	 * order.
	 */
	public static final short  RESID_LABEL_CANDROPMOOD0= 6275;          //可遗留民意 
	public static final short  RESID_LABEL_CANDROPMOOD1= 6271;          //可遗留民意 

	/**
	 * The fast-key ids span 1897 to 1903 but are declared out of numeric order.
	 */
	public static final short  RESID_FASTKEY_EXPEDITION = 1901;             //远征
	public static final short  RESID_FASTKEY_BAK = 1903;             //快捷键包背景
	public static final short  RESID_FASTKEY_MESSAGE = 1900;                 //消息
	public static final short  RESID_FASTKEY_BAK1 = 1897;
	public static final short  RESID_FASTKEY_BAK2 = 1898;
	public static final short  RESID_FASTKEY_TASK = 1902;                 //任务
	public static final short  RESID_FASTKEY_AMYACTION = 1899;              //军情
	public static final short  RESID_FASTKEY_91ICON = 3317;              //91黑色点
	public static final short  RESID_INFOPANEL_BAK3 = 1975;             //信息面板背景
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final short  RESID_FLASH_TASK = 7756;          //头像底指引任务
	public static final short  RESID_FLASH_FB = 7757;              //头像底指引副本
	public static final short  RESID_FLASH_ICON_EXPED = 7759;       //远征
	public static final short  RESID_FLASH_ICON_COUNTRY = 7760;        //国家
	public static final short  RESID_FLASH_ICON_TREASURE = 7761;       //新版原来宝物
	public static final short  RESID_FLASH_GENERAL = 7762;             //将领
	public static final short  RESID_FLASH_ICON_BATTLE = 7763;              //作战
	public static final short  RESID_FLASH_ICON_PRODUCE = 7764;               //生产
	public static final short  RESID_FLASH_SYSTEM = 7765;                    //系统
	public static final short  RESID_FLASH_ICON_POPULATION = 7766;                 //人口
	public static final short  RESID_FLASH_ICON_FOOD = 7767;                 //粮草
	public static final short  RESID_FLASH_ICON_MONEY = 7768;               //金钱
	public static final short  RESID_FLASH_MAPWORD_FIREND = 7769;       //好友
	public static final short  RESID_FLASH_MAPWORD_CORP = 7770;        //军团
	public static final short  RESID_FLASH_MAPWORD_MASTER = 7771;        //师徒
	public static final short  RESID_FLASH_MAPWORD_HELP = 7772;       //帮助
	public static final short  RESID_FLASH_MAPWORD_RANK = 7773;      //排行
	public static final short  RESID_FLASH_MINIMAP = 7774;        //头像小地图
	public static final short  RESID_FLASH_MAPBOTTOM_MALL = 7775;         //小地图商城
	public static final short  RESID_FLASH_HEADFRAME1 = 7776;         //头像框
	public static final short  RESID_FLASH_HEADFRAME2 = 7777;        //头像框
	public static final short  RESID_FLASH_HEADFRAME3 = 7778;         //头像框
	/**
	 * RESID_FLASH_MAPWORD_TASK1 is 7818, outside the 7770s run around it. It sits between MILITARY
	 * (7817) and EMAIL (7819).
	 */
	public static final short  RESID_FLASH_MAPWORD_TASK1 = 7818;         //任务
	public static final short  RESID_FLASH_MAPWORD_TASK = 7780;         //任务
	public static final short  RESID_FLASH_ARROW_UP = 7781;
	public static final short  RESID_FLASH_BLOOD = 7758;                 //血条
	/**
	 * There are two parallel chat-word runs. Channels from ALL to MASTER are 7782 to 7788, and
	 * their "1" versions are 7822 to 7828, a fixed offset of 40. BROTHER and SYSTEM (7820, 7821
	 * and 7829, 7830) do not follow that offset.
	 */
	public static final short  RESID_FLASH_CHATWORD_ALL = 7782;                 //全部
	public static final short  RESID_FLASH_CHATWORD_WORLD = 7783;                 //世界
	public static final short  RESID_FLASH_CHATWORD_COUNTRY = 7784;                 //国家
	public static final short  RESID_FLASH_CHATWORD_CORPS = 7785;                 //军团
	public static final short  RESID_FLASH_CHATWORD_PRIVATE = 7786;                 //私聊
	public static final short  RESID_FLASH_CHATWORD_CITY = 7787;                 //城镇
	public static final short  RESID_FLASH_CHATWORD_MASTER = 7788;                 //师徒
	public static final short  RESID_FLASH_CHAT_UP = 7789;
	public static final short  RESID_FLASH_CHAT_DOWN = 7790;
	public static final short  RESID_FLASH_CHAT_DOWN1 = 7791;
	public static final short  RESID_FLASH_CHAT_LEFT = 7792;
	public static final short  RESID_FLASH_CHAT_EXTEND1 = 7793;                 //收缩
	public static final short  RESID_FLASH_CHAT_EXTEND2 = 7794;                 //扩展
	public static final short  RESID_FLASH_CHAT_EXTEND3 = 7795;                 //边框
	public static final short  RESID_FLASH_BUTTOMFRAME1 = 7796;                 //边框下拉
	public static final short  RESID_FLASH_BUTTOMFRAME2 = 7797;                 //边框下拉
	public static final short  RESID_FLASH_BUTTOMFRAME3 = 7798;                 //边框下拉
	public static final short  RESID_FLASH_BUTTOMFRAME4 = 7799;                 //边框下拉
	public static final short  RESID_FLASH_BUTTOMFRAME5 = 7800;                 //边框下拉
	public static final short  RESID_FLASH_SCROLL1 = 7801;                 //滚动条
	public static final short  RESID_FLASH_SCROLL2 = 7802;                 //滚动条
	public static final short  RESID_FLASH_SCROOL3 = 7803;                 //滚动条
	public static final short  RESID_FLASH_BUTTON_1_1 = 7804;                 //按压
	public static final short  RESID_FLASH_BUTTON_1_2 = 7805;                 //按下
	public static final short  RESID_FLASH_EXPERIENCE = 7806;                 //经验条
	public static final short  RESID_FLASH_BUTTON_2_1 = 7807;                 //按压
	public static final short  RESID_FLASH_BUTTON_2_2 = 7808;                 //按下
	public static final short  RESID_FLASH_BUTTON_3_1 = 7809;                 //向上移动按钮
	public static final short  RESID_FLASH_BUTTON_3_2 = 7810;                 //向上移动按钮
	public static final short  RESID_FLASH_CHAT_BUTTOM2 = 7811;
	public static final short  RESID_FLASH_CHAT_BUTTOM1 = 7812;
	public static final short  RESID_FLASH_CHATBOX_1 = 7813;                 //筛选框
	public static final short  RESID_FLASH_CHATBOX_2 = 7814;                 //筛选框
	public static final short  RESID_FLASH_CHATBOX_3 = 7815;                 //筛选框
	public static final short  RESID_FLASH_CHATBOX_4 = 7816;                 //框
	public static final short  RESID_FLASH_MAPWORD_MILITARY = 7817;

	public static final short  RESID_FLASH_MAPWORD_EMAIL = 7819;
	public static final short  RESID_FLASH_CHATWORD_BROTHER = 7820;                 //弟兄
	public static final short  RESID_FLASH_CHATWORD_SYSTEM = 7821;                 //系统
	public static final short  RESID_FLASH_CHATWORD1_ALL = 7822;                 //全部
	public static final short  RESID_FLASH_CHATWORD1_WORLD = 7823;                 //世界
	public static final short  RESID_FLASH_CHATWORD1_COUNTRY = 7824;                 //国家
	public static final short  RESID_FLASH_CHATWORD1_CORPS = 7825;                 //军团
	public static final short  RESID_FLASH_CHATWORD1_PRIVATE = 7826;                 //私聊
	public static final short  RESID_FLASH_CHATWORD1_CITY = 7827;                 //城镇
	public static final short  RESID_FLASH_CHATWORD1_MASTER = 7828;                 //师徒
	public static final short  RESID_FLASH_CHATWORD1_BROTHER = 7829;                 //弟兄
	public static final short  RESID_FLASH_CHATWORD1_SYSTEM = 7830;                 //系统
	public static final short  RESID_FLASH_CHATWORD_SEND = 7831;                 //发送
	public static final short  RESID_FLASH_ICON_WORLD = 7837;                 //世界
	public static final short  RESID_FLASH_ICON_GUIDE = 7838;
	public static final short  RESID_FLASH_ICON_JIDI = 7839;
	public static final short  RESID_FLASH_ICON_FENGDI = 7840;
	public static final short  RESID_FLASH_ICON_FENGDI_SEL = 7841;
	/**
	 * The eight numbered heads use the consecutive ids 7842 to 7849, so head n is at 7841 + n.
	 */
	public static final short  RESID_FLASH_HEAD_1 = 7842;                 //1
	public static final short  RESID_FLASH_HEAD_2 = 7843;                 //2
	public static final short  RESID_FLASH_HEAD_3 = 7844;                 //3
	public static final short  RESID_FLASH_HEAD_4 = 7845;                 //4
	public static final short  RESID_FLASH_HEAD_5 = 7846;                 //5
	public static final short  RESID_FLASH_HEAD_6 = 7847;                 //6
	public static final short  RESID_FLASH_HEAD_7 = 7848;                 //7
	public static final short  RESID_FLASH_HEAD_8 = 7849;                 //8
	public static final short  RESID_FLASH_ICON_FB = 7850;
	public static final short  RESID_FLASH_BTNWORD_GAMESET = 7855;
	public static final short  RESID_FLASH_BTNWORD_SERVICE = 7856;
	public static final short  RESID_FLASH_BTNWORD_MMHELP = 7857;
	public static final short  RESID_FLASH_BTNWORD_CMANAGE = 7858;
	public static final short  RESID_FLASH_BTNWORD_RETURN = 7859;
	public static final short  RESID_FLASH_FASTKEY_SEL = 7860;
	/**
	 * The ids from here to the end of this group (7875 to 7881, plus 7925) are declared out of
	 * numeric order.
	 */
	public static final short  RESID_IMAGE_BUTTONCLOSE = 7925;
	public static final short  RESID_FLASH_ICON_BATTLESET = 7880;
	public static final short  RESID_FLASH_MINIMAP_MARKET = 7878;
	public static final short  RESID_FLASH_ICON_BACKUP = 7875;
	public static final short  RESID_FLASH_ICON_STRADEGY = 7877;
	public static final short  RESID_FLASH_ICON_RETREAT = 7876;
	public static final short  RESID_FLASH_WORD_RETURN = 7879;
	public static final short  RESID_FLASH_WORD_CANCEL = 7881;

	public static final short RESID_EXPELFIEF_BIG= 2033;//驱逐领地界面中的"驱逐城池"
	public static final short RESID_EXPELFIEF0_BIG= 2023;//驱逐弹出菜单(武将驱逐和君主驱逐)
/**
 * The ids from here to the end of this block are declared at a different indentation but are the
 * same kind of short constant.
 */
public static final short RESID_ICON_POPULAR = 2008;  //民心
public static final short RESID_EQUIP_STATUE = 2119;
public static final short RESID_EQUIP_SWORD = 2122;
public static final short RESID_EXAMFIEF_BIG= 2032;//查看领地界面中的"查看领地"
public static final short RESID_EXAMFIEF0_BIG= 2022;//查看领地弹出菜单(武将查看和君主查看)
public static final short RESID_GARRISONMANAGE0_BIG= 2026;
public static final short RESID_GIVEUPCITY0_BIG= 2029;//弃城弹出菜单(武将弃城和君主弃城)


/*登陆流程*/

public static final short  RESID_JINRUYOUXI_1 = 3233;    //进入游戏  
public static final short  RESID_JINRUYOUXI_0 = 3238;    //进入游戏  
/**
 * The two recovery ids are adjacent (1721, 1722).
 */
public static final short  RESID_FOUNDBACK = 1721;    //找回  
public static final short  RESID_FOUNDBACKPASSWORD = 1722;    //找回密码  
}
