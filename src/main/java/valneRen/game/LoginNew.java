package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;
import scriptAPI.extAPI.TencentAPI;
import scriptAPI.extAPI.UCZBIOSAPI;
import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.channel.AppstoreAppFame;
import valneRen.game.channel.FaceBookIOS;
import valneRen.game.channel.FacebookAndroid;
import valneRen.game.channel.M360;
import valneRen.game.channel.Nine1;
import valneRen.game.channel.Nine1IOS;
import valneRen.game.channel.Pps;
import valneRen.game.channel.Rx360;
import valneRen.game.channel.TencentAppstore;
import valneRen.game.channel.TencentDT;
import valneRen.game.channel.TencentZone;
import valneRen.game.channel.Tiantian;
import valneRen.game.channel.UCZBIOS;
import valneRen.game.channel.ZhangQuIOS;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.GfanAPI;
import scriptAPI.baseAPI.BaseInput;
import valneRen.data.Player;
import scriptAPI.baseAPI.BaseMath;
import valneRen.conn.PassportConn;
import valneRen.data.NameScript;
import scriptAPI.extAPI.Nine1API;
import valneRen.data.ResIdMapping;
import java.util.Calendar;
import scriptAPI.extAPI.ExtAPI;
import valneRen.conn.PacketBuffer;
import valneRen.conn.PacketType;

/**
 * @ClassName LoginNew
 * @Description 游戏账号登录页面
 */
/**
 * Login screen driver: STATUS is the outer login state, Bstatus the sub-screen inside the begin
 * page; runBeginMain and drawBeginMain must branch on the same Bstatus values so input and drawing
 * stay in step.
 */
/**
 * Login-screen layout, help menu and splash-intro state, all held in static fields and shared by
 * the login pages.
 */
/**
 * 登陆界面
 */
/**
 * Login and server-list state for the passport flow. The static arrays are indexed by tab first,
 * then by server within that tab. They are rebuilt by reqLoginResult and partly refilled by
 * reqServerListResult.
 */
public class LoginNew {

    //具体功能分类
    static final String[] setName = {
            SentenceExtraction.getSentenceByTitle(1557, "di_联网设置", null), SentenceExtraction.getSentenceByTitle(1558, "di_画质设置", null),
            SentenceExtraction.getSentenceByTitle(1559, "di_音乐", null), SentenceExtraction.getSentenceByTitle(1560, "di_音效", null),
            SentenceExtraction.getSentenceByTitle(1561, "di_内存设置", null),
            SentenceExtraction.getSentenceByTitle(1562, "di_缓存设置", null),
            SentenceExtraction.getSentenceByTitle(1563, "di_聊天设置", null),
            SentenceExtraction.getSentenceByTitle(1564, "di_地图图标", null),
            SentenceExtraction.getSentenceByTitle(1565, "di_封地显示", null),
            SentenceExtraction.getSentenceByTitle(1566, "di_默认封地", null),
            SentenceExtraction.getSentenceByTitle(1567, "di_显示绑定", null),
            SentenceExtraction.getSentenceByTitle(1568, "di_战场画质", null),
            SentenceExtraction.getSentenceByTitle(1569, "di_战场显示", null),
            SentenceExtraction.getSentenceByTitle(1570, "di_界面效果", null),
    };
    //各功能具体设置
    static final String[][] GameSetStr =
            {//联网
                    {SentenceExtraction.getSentenceByTitle(1383, "di_自动", null), SentenceExtraction.getSentenceByTitle(1384, "di_直连", null), SentenceExtraction.getSentenceByTitle(1385, "di_代理", null)},
                    //画质

                    {SentenceExtraction.getSentenceByTitle(968, "di_高", null), SentenceExtraction.getSentenceByTitle(969, "di_中", null), SentenceExtraction.getSentenceByTitle(970, "di_低", null)},
                    //音乐
                    {SentenceExtraction.getSentenceByTitle(1386, "di_开", null), SentenceExtraction.getSentenceByTitle(1387, "di_关", null)},
                    //音效
                    {SentenceExtraction.getSentenceByTitle(968, "di_高", null), SentenceExtraction.getSentenceByTitle(969, "di_中", null), SentenceExtraction.getSentenceByTitle(970, "di_低", null), SentenceExtraction.getSentenceByTitle(1387, "di_关", null)},
                    //内存设置
                    {SentenceExtraction.getSentenceByTitle(1388, "di_大", null), SentenceExtraction.getSentenceByTitle(969, "di_中", null), SentenceExtraction.getSentenceByTitle(1389, "di_小", null)},
                    //缓存设置
                    {SentenceExtraction.getSentenceByTitle(1388, "di_大", null), SentenceExtraction.getSentenceByTitle(969, "di_中", null), SentenceExtraction.getSentenceByTitle(1389, "di_小", null), SentenceExtraction.getSentenceByTitle(1387, "di_关", null)},
                    //聊天设置
                    {SentenceExtraction.getSentenceByTitle(1390, "di_全接收", null), SentenceExtraction.getSentenceByTitle(1391, "di_全不收", null), SentenceExtraction.getSentenceByTitle(1392, "di_关世界", null),
                            SentenceExtraction.getSentenceByTitle(1393, "di_关国聊", null), SentenceExtraction.getSentenceByTitle(1394, "di_关公聊", null)},
                    //地图图标
                    {SentenceExtraction.getSentenceByTitle(1395, "di_全部", null), SentenceExtraction.getSentenceByTitle(1396, "di_部分", null), SentenceExtraction.getSentenceByTitle(1387, "di_关", null)},
                    //封地显示
                    {SentenceExtraction.getSentenceByTitle(1395, "di_全部", null), SentenceExtraction.getSentenceByTitle(1396, "di_部分", null), SentenceExtraction.getSentenceByTitle(1387, "di_关", null)},
                    //默认封地
                    {SentenceExtraction.getSentenceByTitle(1398, "di_场景", null), SentenceExtraction.getSentenceByTitle(1397, "di_列表", null)},
                    //显示绑定
                    {SentenceExtraction.getSentenceByTitle(1399, "di_显示", null), SentenceExtraction.getSentenceByTitle(1400, "di_不显示", null)},
                    //战场画质
                    {SentenceExtraction.getSentenceByTitle(968, "di_高", null), SentenceExtraction.getSentenceByTitle(969, "di_中", null), SentenceExtraction.getSentenceByTitle(970, "di_低", null)},
                    //战场显示
                    {SentenceExtraction.getSentenceByTitle(968, "di_高", null), SentenceExtraction.getSentenceByTitle(969, "di_中", null), SentenceExtraction.getSentenceByTitle(970, "di_低", null)},
                    //界面效果
                    {SentenceExtraction.getSentenceByTitle(1386, "di_开", null), SentenceExtraction.getSentenceByTitle(1387, "di_关", null)},

            };

    //注册界面要素
    static String RegeditTipStr = "";
    static String comlistRegedit = "comlistregedit";
    static String regeditAccount = ""; //普通账号注册 输入的账号
    static String regeditPassword = ""; //普通账号注册 输入的密码
    static String regeditagain = ""; //普通账号注册 再次输入的密码
    static boolean isAgreePro = true; //条款同意状态

    //防沉迷要素
    static String commonlistFCMMain = "commonlistFCMMain";
    static String FCMMainTipMessage = "";
    /**
     * There are two input slots, both starting empty.
     */
    public static String[] inputFCMStr = {"", "",};

    //政府法律条约处理
    public static byte treatyPage = 0;
    public static byte treatyMaxPg = 0;

    //基本信息设置要素
    static boolean chooseSexBoolean[] = {true, false,};
    //创建角色要素
    static String comlistCreateRole = "comlistcreaterole";
    static String RoleName = "";
    /**
     * Both head-icon arrays hold 8 ids, so the same index selects the small and the large icon.
     */
    static short[] ALL_HEADICON = {128, 129, 130, 131, 132, 717, 718, 719};
    static short[] ALL_BIGHEADICON = {5724, 5725, 5726, 5727, 5832, 5833, 5834, 5835};
    static String CreateRoleChooseCoun = SentenceExtraction.getSentenceByTitle(1958, "di_国汉", null);
    /**
     * The id starts at 1, not 0.
     */
    static long CreateRoleId = 1;

    //玩家选择角色界面要素
    static String createRoleList = "createrolelist";
    static String CreateRoleChooseSer = SentenceExtraction.getSentenceByTitle(1580, "di_请选择", null);

    //登录游戏界面要素
    static String loginChooseSer = "";
    static String comlistLogin = "comlistLogin";
    static String LoginInfoStr = "lkjklsdjklfjklsjdflkjkls";
    static String loginComlistResult = "";

    //记录上一次登陆时间
    static long lastTime = 0;

    static String lastLoginService = ""; // 上次登录服务器
    static String roleName = "";
    static byte Rolelevel = 0;
    static String CountryName = "";
    static String currentService = "";

    static String LoginItemList = "loginitemlist";

    //玩家选择角色界面要素
    static String comlistChooseRole = "comlistchooseRole";
    static String itemlistChooseRole = "itemlistchooserole";

    //service
    static short[][] LableServiceTabId = {{4391, 4390}, {4385, 4384}, {4389, 4388}};
    /**
     * Each row of LableServiceTabId holds a pair of image ids for one service tab, which gives
     * three tabs.
     */
    static String lableTabService = "lableTabChooseService";

    static String comlistChooseService = "comlistchooseservice";
    static String serviceList = "servicelist";
    // 国家卡片的配置
    static short[][] LableTabId = {{4377, 4376}, {4379, 4378}, {4381, 4380}, {4393, 4392}, {4387, 4386}, {4395, 4394}, {4383, 4382}, {4397, 4396}, {6251, 6262}, {6254, 6252}, {6255, 6253}, {6258, 6256}, {6261, 6260}, {6259, 6257},};
    /**
     * There are 14 names, one for each row of LableTabId, so a single tab index picks both the
     * label and its pair of image ids. Adding a country means adding to both arrays.
     */
    static String[] LableTabCountry = {
            SentenceExtraction.getSentenceByTitle(1957, "di_国陈", null), SentenceExtraction.getSentenceByTitle(1958, "di_国汉", null), SentenceExtraction.getSentenceByTitle(1961, "di_国蛮", null), SentenceExtraction.getSentenceByTitle(1964, "di_国魏", null),
            SentenceExtraction.getSentenceByTitle(1963, "di_国蜀", null), SentenceExtraction.getSentenceByTitle(1959, "di_国吴", null), SentenceExtraction.getSentenceByTitle(1962, "di_国羌", null), SentenceExtraction.getSentenceByTitle(1967, "di_国赵", null),
            SentenceExtraction.getSentenceByTitle(1966, "di_国燕", null), SentenceExtraction.getSentenceByTitle(2074, "di_国楚", null), SentenceExtraction.getSentenceByTitle(1960, "di_国晋", null), SentenceExtraction.getSentenceByTitle(1956, "di_国胡", null),
            SentenceExtraction.getSentenceByTitle(1965, "di_国秦", null), SentenceExtraction.getSentenceByTitle(1949, "di_国鲁", null)};
    static String lableCountryChoose = "lablecountrychoose";
    static String comlistCountryChoose = "comlistcountrychoose";

    //密码修改
    static String comlistPassWordChange = "comlistpasswordchange";
    /**
     * The input names and passwordUpdateValue are parallel: index 0 is the current password, 1 the
     * new one, 2 the repeat.
     */
    static String[] passwordUpdateInput = {"passwordupdateinputpass", "passwordupdateinputnew", "passwordupdateinputrepain"};
    static String[] passwordUpdateValue = {"", "", ""};

    //挑战
    static String challengelistChoose = "challengelistchoose";
    static String challengeItemlist = "challengeitemlist";
    static String comlistChallenge = "comlistchallenge";
    /**
     * The value starts at -1, outside any valid array index.
     */
    static int challengeInAllIndex = -1;

    //转服命令
    static int ChangeServiceResult = 0;

    static short[] multi_icon = null;
    public static String multi_select_name = ""; //选中的账号类型名称

    /**
     * These colours are indexed the same way as states: closed, maintenance, full, busy, good.
     * Both arrays must keep five entries in matching order.
     */
    static final int STATE_COLOR[] = {//关闭、维护、爆满、繁忙、良好
            UIHandler.SysFontColor[2], 0xff0000, 0xccccCC, 0x7cf800, UIHandler.SysFontColor[0]
    };

    /**
     * Each index matches the colour at the same index in STATE_COLOR.
     */
    static String[] states = new String[]{
            SentenceExtraction.getSentenceByTitle(2090, "di_关闭", null), SentenceExtraction.getSentenceByTitle(1448, "di_维护", null), SentenceExtraction.getSentenceByTitle(1449, "di_爆满", null), SentenceExtraction.getSentenceByTitle(1450, "di_繁忙", null), SentenceExtraction.getSentenceByTitle(1215, "di_良好", null),};

    static String BingTip = ""; //手机绑定提示
    static String registAcc = "";
    static String registPwd = "";
    static String RegeditSuccess = "";
    static byte SHIFTSERVER_STATUS = 0;        //切换服务器操作状态

    /**
     * -1 is kept apart from the account results 0 to 5 and the shift-server results 6 to 8. 9
     * marks a banned account, so every code is distinct.
     */
    public static byte RESULT_FAIL_MAXONLINE = -1;

    public static byte RESULT_ACCOUNTLOGIN_SUCCESS = 0;                 //账号登陆流程：登陆成功，需要转至角色选择
    public static byte RESULT_ACCOUNTLOGIN_NOCHARACTOR = 1;          //账号登陆流程：无角色，需要转至角色创建
    public static byte RESULT_ACCOUNTLOGIN_NOCOUNTRY = 2;             //账号登陆流程：角色无国家，需要转至国家选择
    public static byte RESULT_ACCOUNTLOGIN_FAIL_NO_ACCOUNT = 3;      //账号登陆流程：无此用户名
    public static byte RESULT_ACCOUNTLOGIN_FAIL_ERROR_PWD = 4;          //账号登陆流程：用户名密码不匹配
    public static byte RESULT_ACCOUNTLOGIN_FAIL_UNKNOW = 5;            //账号登陆流程：未知情况

    public static byte RESULT_FAIL_NOTSHIFTSERVER = 6;                 //转服请求:非转服期
    public static byte RESULT_SUCCESS_SHIFTSERVER = 7;                 //转服请求:转服成功
    public static byte RESULT_FAIL_NEEDCODE = 8;                        //转服请求:转服需要验证码
    public static byte RESULT_FAIL_FENGHAO = 9;                        //账号被封号

    /**
     * The selected country id also starts at 1.
     */
    static long selectCountryId = 1;
    static String tempName = "";

    // -----------------脚本化单服务器或多服务器(选服)---------------------
    public static String partition_choosed_name = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);

    public static short Bak_BACKGROUND_W = 0; //镜头视角
    public static final String bak_yuns_spirite[] = {"bak_yun0", "bak_yun1"};
    /**
     * The foreground and background arrays each hold three image ids.
     */
    public static final short Bak_FOREGROUNDS[] = {5524, 7579, 7578}; //前排
    public static final short Bak_BACKGROUNDS[] = {5523, 7581, 7580}; //后排
    public static final String[] Bak_soldier = {"Bak_soldier1", "Bak_soldier2", "Bak_soldier3", "Bak_soldier4", "Bak_soldier5", "Bak_soldier6", "Bak_soldier7", "Bak_soldier8",};
    /**
     * There is one start x per entry of Bak_soldier, and both hold 8 entries. Each value is
     * SCREEN_W plus 320 to 450, so every soldier starts past the right edge. For example, with
     * SCREEN_W = 800 the first soldier starts at 1150. The cast to short needs SCREEN_W + 450 to
     * stay at or below 32767.
     */
    public static final short[] Bak_soldier_loc = {(short) (UIHandler.SCREEN_W + 350), (short) (UIHandler.SCREEN_W + 410), (short) (UIHandler.SCREEN_W + 320), (short) (UIHandler.SCREEN_W + 350), (short) (UIHandler.SCREEN_W + 385), (short) (UIHandler.SCREEN_W + 320), (short) (UIHandler.SCREEN_W + 450), (short) (UIHandler.SCREEN_W + 360),};
    public static String Bak_horse1 = "Bak_horse1";
    public static String Bak_horse2 = "Bak_horse2";
    /**
     * There is one row per horse, matching Bak_horse1 and Bak_horse2. The first value of each row
     * is offset from SCREEN_W.
     */
    public static short Bak_horse_locY[][] = {{(short) (UIHandler.SCREEN_W + 150), 500}, {(short) (UIHandler.SCREEN_W + 110), 540},};
    public static final String Bak_fire[] = {"Bak_fire1", "Bak_fire2", "Bak_fire3", "Bak_fire4", "Bak_fire5", "Bak_fire6",};
    /**
     * There is one value per entry of Bak_fire, and both hold 6 entries.
     */
    public static final short Bak_fire_loc[] = {185, 414, 185, 414, 547, 547,};
    public static short wall_fire_Y = 365;

    public static String[] Bak_fireball = {"Bak_fireball1", "Bak_fireball2",};

    public static boolean isInitLoginBak = false;

    /* 加载界面资源 */
    public static void loading() {
        // The background setup runs before loadedLoginBacRes1.
        initLoginBak();
        loadedLoginBacRes1();
    }


    /* 登陆界面初始化 */
    public static void init() {
        // The background buffer image is released on every entry, even when the clearing block
        // below is skipped, so it is never carried across the reset.
        UIHandler.destroyBakBufImage();

        //清除所有
        if (!isInitLoginBak) {//不是更新登陆界面资源
            // This full purge of images, sprites, the cached world map, both fief maps and other
            // resources runs only when isInitLoginBak is false, so a refresh of the login
            // background keeps what is already loaded.
            BaseRes.clearAllImg();
            BaseRes.clearSprites(true);
            BaseRes.clearMap(World.cacheMapName, false);
            BaseRes.clearMap("newfiefmap", false);
            BaseRes.clearMap(FiefScene.mapName, false);
            BaseRes.clearRes();
        }
        //根据设备关掉背景音乐
        if (BaseExt.getCurPatForm() == 3) {
            // Platform 3 does not start the login music here; it only stops all sounds when
            // MusicUseList.notPlay() says so, and it pauses any active guide stage.
            if (MusicUseList.notPlay()) {
                BaseRes.stopAllSound();
            }
            //如果已经是新手引导某阶段，暂停引导
            if (Guide.getIsGuide()) {
                Guide.setGuidePause();
            }
        } else {
            // Every other platform sets the volume of channel 0 to 100 before starting
            // "login.mp3", so playback never begins at an earlier volume.
            MusicUseList.MusicSetVolumeUtil(0, 100);
            MusicUseList.MusicPlayUtil(0, 1, "login.mp3", -1);
        }
        //初始化那些没被下载的属性
        initLoginBak();
        // initLoginBak runs here as well as in loading(), so init() still sets up the background
        // when loading() was skipped; the account and main-menu setup depend on that order.
        initAccontInfo();
        initBeginMain();
        // STATUS becomes 1 only after all setup above has finished, so the status is never set
        // while the page is half built.
        STATUS = 1;

        int curPatForm = BaseExt.getCurPatForm();
        if (curPatForm != 3
                && curPatForm != 3) {
            // The network-adaptation tip is shown, and isAutoConfigNet moves from -1 to 0, only
            // when the HTTP connection style is 0.
            if (BaseIO.getHttpConnStyle() == 0) {
                String comConnectTipMsg = SentenceExtraction.getSentenceByTitle(1608, "di_联网为您适配", null);
                UtilAPI.initComConnectTip(comConnectTipMsg);
                UtilAPI.setIsTip(false);
                isAutoConfigNet = 0;
            }
        }
    }

    /* 销毁 */
    public static void destory() {
        // The background goes first, then every shared UI widget type, and the global image and
        // resource caches are cleared last, so nothing is left holding them.
        destoryLoginBak();
        Command.destroy();
        CommandList.destroy();
        ItemList.destroy();
        InfoPanel.destroy();
        RollField.destroy();
        LablePanel.destroy();

        BaseRes.clearAllImg();
        BaseRes.clearRes();
    }

    /* 设置界面状态 */
    public static void setStatus(byte sta) {
        // Any byte is stored as given; no range check is made against the states this page
        // handles.
        STATUS = sta;
    }

	static byte Bstatus;
	static byte channellogin_status;
	// -1 when idle; otherwise counts frames until the http config is retried
	public static byte isAutoConfigNet = -1;
	static long startTime;
	
	/**
	 * Once per frame: the background always runs first, then a pending network retry takes over
	 * the frame, and only then does the STATUS screen run.
	 */
	public static int run() {
		runLoginBak();
		if(isAutoConfigNet>=0){
			isAutoConfigNet++;
			// The retry fires on the fifth frame after isAutoConfigNet is set to 0. On failure a
			// tip is shown, and the counter always returns to -1 so the retry happens only once.
			if(isAutoConfigNet>=5){
				if(BaseIO.httpConfig(GameDef.getHttpConfigUrl())==-1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1618, "di_提示失败直连", null));
				}
				isAutoConfigNet = -1;
			}
			// While a retry is pending, no STATUS screen runs and the caller gets -1.
			return -1;
		}
		
		if(STATUS==1){
			int s=runBeginMain();
			// runSDKLogin is called on every frame, even when s is unused. It sets
			// channellogin_status to 0 the first time the SDK reports a login.
			int sdk = runSDKLogin();
			if(Properties.getChannelId().startsWith("Nine1")||
					Properties.getChannelId().startsWith("appstoreTX") ||
					Properties.getChannelId().startsWith("nine1IOS") ||
					Properties.getChannelId().startsWith("XUCZB")||
					Properties.getChannelId().startsWith("tiantian")||
					Properties.getChannelSecondId().startsWith("appstoreAppFame")||
					Properties.getChannelId().startsWith("txdt")||
					Properties.getChannelId().startsWith("Qzone")||
					Properties.getChannelSecondId().startsWith("appstoreUCZBIOS")||
					Properties.getChannelId().startsWith("m360")||
					Properties.getChannelId().startsWith("rx360")||
					Properties.getChannelSecondId().startsWith("facebook")||
					Properties.getChannelSecondId().startsWith("facebookios")||
					Properties.getChannelSecondId().startsWith("zhangqu")||
					Properties.getChannelId().startsWith("pps")){
				// Inside this block a branch acts only on its own trigger value of s. A channel
				// matching none of the branches still falls through to gotoBeginNext(s).
				if(Properties.getChannelId().startsWith("Nine1")&&s==3){
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1609, "di_联网进入登面", null));
					Nine1.init((byte)0);
				}else if(Properties.getChannelId().startsWith("nine1IOS")){
					if(s == 3){
						Nine1IOS.nine1Login();
					}else if(s == 8){
						gotoBeginNext(s);
					}else{
						Nine1IOS.runLogin();
					}
				}else if(Properties.getChannelId().startsWith("m360")&&s==3){
					M360.login();
				}else if(Properties.getChannelId().startsWith("rx360")&&s==3){
					Rx360.login();
				}else if(Properties.getChannelId().startsWith("appstoreTX")&&s==3){
					if(s == 3){
						TencentAppstore.txLogin();
					}else if(s == 7){
						gotoBeginNext(s);
					}else{
						TencentAppstore.runLogin();
					}
				}else if((Properties.getChannelSecondId().equals("UCZBIOS")||
						Properties.getChannelSecondId().equals("UCDWSGIOS"))&&s==3){
					UCZBIOS.ucLogin();
				}else if(Properties.getChannelSecondId().equals("appstoreUCZBIOS")){
					if(s == 3){
						UCZBIOS.ucLogin();
					}else{
						UCZBIOS.runLogin();
					}
				}else if(Properties.getChannelId().startsWith("tiantian")&&s==3){
					Tiantian.runLogin();
				}else if(Properties.getChannelSecondId().startsWith("appstoreAppFame")){
					if(s == 3){
						AppstoreAppFame.loginAppFame();
					}else{
						AppstoreAppFame.runLogin();
					}
				}else if(Properties.getChannelSecondId().startsWith("facebookios")){
					if(s == 3){
						FaceBookIOS.login();
					}else{
						FaceBookIOS.runLogin();
					}
				}else if(Properties.getChannelSecondId().startsWith("facebook")&&s==3){
					if(Properties.getMacrosOs().equals("android")){
						FacebookAndroid.facebookLogin();
					}
				}else if(Properties.getChannelId().startsWith("txdt")&&s==3){
					if(Properties.getMacrosOs().equals("android")){
						TencentDT.runLogin();
					}else{
						TencentDT.txdtLogin();
					}
				}else if(Properties.getChannelId().startsWith("Qzone")&&s==3){
					TencentZone.runLogin();
				}else if(Properties.getChannelSecondId().startsWith("zhangqu")){
					gotoBeginNext(s);
					ZhangQuIOS.runLogin();
				}
				else if(Properties.getChannelId().startsWith("pps")&&s==3){
					Pps.login();
				}else{
					gotoBeginNext(s);
				}
				
			}else if(sdk==-100){
				gotoBeginNext(sdk);
			}
			else{
				gotoBeginNext(s);
			}
		}else if(STATUS==2){
			int s=runRegeditMain();
			gotoRegeditNext(s);
			if(Properties.getChannelSecondId().startsWith("zhangqu")){
				ZhangQuIOS.runRegedit();
			}
		}else if(STATUS==3){
			int s=runCreateRoleMain();
			gotoCreateNext(s);
		}else if(STATUS==4){
			int s=runLoginMain();
			gotoLoginNext(s);
		}else if(STATUS==5){
			int s=runServiceMain();
			gotoServiceNext(s);
		}else if(STATUS==6){
			int s=runCountryMain();
			gotoCountryNext(s);
		}else if(STATUS==7){
			int s=runPasswordMain();
			gotoPasswordNext(s);
		}else if(STATUS == 8){
			// Both results 0 and 1 lead to the server screen with export 3. Any other value keeps
			// this screen.
			int s = runActivityAccount();
			if(s==0){
				STATUS = 5;
				setServiceExport((byte)3);
				initServiceMain();
			}else if(s == 1){
				STATUS = 5;
				setServiceExport((byte)3);
				initServiceMain();
			}
		}else if(STATUS==9){
			int s=runChallengeMain();
			return s;
		}else if(STATUS==10){
			int s = runGameSetMain();
			gotoGameSet(s);
		}else if(STATUS==11){
			int s = runPersonChangeSMain();
			return s;
		}
		return -1;
	}

	public static void draw() {
		
		drawLoginBak();
		if(STATUS==1){
			drawBeginMain();
		}else if(STATUS==2){
			drawRegeditMain();
		}else if(STATUS==3){
			drawCreateRoleMain();
		}else if(STATUS==4){
			drawLoginMain();
		}else if(STATUS==5){
			drawServiceMain();
		}else if(STATUS==6){
			drawCountryMain();
		}else if(STATUS==7){
			drawPasswordMain();
		}else if(STATUS==8){
			drawActivityAccount();
		}else if(STATUS==9){
			drawChallengeMain();
		}else if(STATUS == 10){
			drawGameSetMain();
		}else if(STATUS==11){
			drawPersonChangeSMain();
		}

		// The tip is drawn after the screen so that it stays on top while a retry is pending.
		if(isAutoConfigNet>=0){
			UtilAPI.drawComTip();
		}
	}

	static void clearChannelLogin_status(){
		channellogin_status=-1;
	}
	/**
	 * Returns -100 once per login cycle, when the channel SDK first reports a logged-in state;
	 * otherwise it returns -1. The status guard stops the same login from being reported on later
	 * frames until clearChannelLogin_status resets it.
	 */
	static int runSDKLogin()
	{
		if(!Properties.getChannelId().equals("nine1IOS")){
			if(Properties.getChannelId().equals("XUCZB"))
			{
				// For XUCZB, only these two second ids are polled.
				if((Properties.getChannelSecondId().equals("UCZBIOS")||
						Properties.getChannelSecondId().equals("UCDWSGIOS"))&&channellogin_status==-1)
				{
					if(UCZBIOSAPI.getLoginState()==1)
					{
						channellogin_status=0;
						return -100;
					}
				}
			}else if(Properties.getChannelSecondId().equals("appstoreUCZBIOS")){
				if( channellogin_status == -1 ){
					if(UCZBIOSAPI.getLoginState()==1)
					{
						channellogin_status=0;
						return -100;
					}
				}
			}else if(Properties.getChannelId().startsWith("tiantian")){
				if( channellogin_status == -1 ){
					if(Tiantian.getLoginState()==1)
					{
						channellogin_status=0;
						return -100;
					}
				}
			}
		}
		return -1;
	}
	/**
	 * Picks the entry screen by channel. SDK channels clear the login latch and use the channel
	 * entry screen. dangleY uses the multi-account entry. Every other channel uses the plain begin
	 * screen, or the intro screen while PageMain's status is 0.
	 */
	public static void initBeginMain()
	{	
		initReliveCommonVar();
		intCommonVar();
		if(Properties.getChannelId().startsWith("tencent")||
				Properties.getChannelId().startsWith("XUCZB")||
				Properties.getChannelId().startsWith("Nine1")||
				Properties.getChannelId().startsWith("appstoreTX")
				||Properties.getChannelId().startsWith("nine1IOS")
				||Properties.getChannelSecondId().startsWith("appstoreUCZBIOS")
				||Properties.getChannelId().startsWith("tiantian")
				||Properties.getChannelSecondId().startsWith("appstoreAppFame")
				||Properties.getChannelId().startsWith("txdt")
				||Properties.getChannelId().startsWith("Qzone")
				||Properties.getChannelId().startsWith("m360")
				||Properties.getChannelId().startsWith("rx360")
				||Properties.getChannelSecondId().startsWith("facebookios")
				||Properties.getChannelSecondId().equals("facebook")
				||Properties.getChannelId().startsWith("pps")){
			clearChannelLogin_status();
			initChannelBegin();
			Bstatus=1;
			if(Properties.getChannelId().startsWith("tencent")){
				// For tencent channels the account fields are filled from the SDK's UID and SID.
				setAccount(TencentAPI.getUID());
				setPassword(TencentAPI.getSID());
			}
		}
		else if(Properties.getChannelId().startsWith("dangleY"))
		{
			initMultiAcountBegin();
			Bstatus=1;
		}
		else
		{
			// These suffixes and labels are set before the entry screen is initialised. Channels
			// not listed here keep whatever values were set earlier.
			if(Properties.getChannelId().startsWith("jifengy"))
			{
				setMultiSelectName("帝王号");
				setAccountSuffix("jifengy");
			}
			else if(Properties.getChannelId().startsWith("ydjd"))
			{
				setMultiSelectName("移动号");
				setAccountSuffix("gbyd");
			}else if(Properties.getChannelId().startsWith("g139")||Properties.getChannelId().startsWith("king17")||Properties.getChannelId().startsWith("pptv"))
			{
				setMultiSelectName("139g号");
				setAccountSuffix("139G.cn");
			}
			
			if(PageMain.getStatus()==0){
				initBeginInto();
				Bstatus = 9;
			}else{
				initBegin();
				Bstatus=1;
			}
		
		}
		isDrawAlph = false;
		// The start time is taken after every branch, so the timing used for drawing starts from
		// the moment this screen was entered.
		startTime = PageMain.getCurTime();
	}

	public static boolean isCheckAcc = true;

	/**
	 * Handles a begin-screen item: 3 logs in, 4 registers, 5 creates a guest account, 7 opens
	 * settings, 8 asks to quit, -100 starts a channel login. Other values do nothing.
	 */
	public static void gotoBeginNext(int itIndex) {
		if (itIndex == 2) {
		} else if (itIndex == 3) {
			// When the account check is on, empty fields are reported before any request is sent;
			// with it off, the passport request goes out with whatever is stored.
			if (isCheckAcc) {
				if (accountnew.equals("") && passWordnew.equals("")) {
					UtilAPI.initNewComTip(
							(byte) 0,
							SentenceExtraction.getSentenceByTitle(1470,
									"di_提示账密不空", (String[][]) null),
							(byte) 0);
				} else if (accountnew.equals("")) {
					UtilAPI.initNewComTip(
							(byte) 0,
							SentenceExtraction.getSentenceByTitle(1476,
									"di_提示账号不空", (String[][]) null),
							(byte) 0);
				} else if (passWordnew.equals("")) {
					UtilAPI.initNewComTip(
							(byte) 0,
							SentenceExtraction.getSentenceByTitle(2131,
									"di_密码不能为空", (String[][]) null),
							(byte) 0);
				} else {
					UtilAPI.initNewComTip(
							(byte) 1,
							SentenceExtraction.getSentenceByTitle(1505,
									"di_提示通行证登", (String[][]) null),
							(byte) 0);
					// The waiting tip lasts 30 seconds for each passport URL plus one spare, e.g.
					// 3 URLs give (3+1)*30000 = 120000 ms.
					UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
					// For this channel the lowercasing happens before the length checks, so a
					// length failure replaces the waiting tip shown above.
					if(Properties.getChannelSecondId().startsWith("zhangqu")){
						accountnew = accountnew.toLowerCase();
						passWordnew = passWordnew.toLowerCase();
						// Both the account and the password must be 6 to 20 characters long,
						// counting both ends.
						if (accountnew.length() < 6 || accountnew.length() > 20) {
							UtilAPI.initNewComTip((byte) 0, "账号总字符数在6-20之间", (byte) 0);
						} else if (passWordnew.length() < 6 || passWordnew.length() > 20) {
							UtilAPI.initNewComTip((byte) 0, "密码总字符数在6-20之间", (byte) 0);
						} else {
							ZhangQuIOS.reqLogin(accountnew, passWordnew);
						}
					}else{
						reqPassportLogin();
						
					}
					
				}
			} else {
				UtilAPI.initNewComTip(
						(byte) 1,
						SentenceExtraction.getSentenceByTitle(1505,
								"di_提示通行证登", (String[][]) null),
						(byte) 0);
				UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
				reqPassportLogin();
			}
		} else if (itIndex == 4) {// 注册
			// This branch picks the register screen by prefix, while item 5 compares exact channel
			// ids.
			if (Properties.getChannelId().startsWith("dangleY")) {
				initRegeditMainToMultiACC();
			}
			else if (Properties.getChannelId().startsWith("jifengy")) {
				// Returns early so that STATUS stays as it is; the register flow belongs to the
				// channel SDK.
				GfanAPI.zhuce();
				return;
			} else {
				initRegeditMain();
				
			}
			STATUS = 2;
		} else if (itIndex == 5) {

			// Channels in this list get a "not open" tip instead of guest registration.
			if ((Properties.getChannelId().equals("dangleY") && !Properties
					.getChannelSecondId().equals("dangleYIOS"))
					|| Properties.getChannelId().equals("jifengy")
					|| Properties.getChannelId().equals("koudaibashi")
					|| Properties.getChannelId().equals("baiduy")
					|| Properties.getChannelSecondId().startsWith(
							"zhangqu")) {
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction
						.getSentenceByTitle(68, "di_提示未开放",
								(String[][]) null), (byte) 0);
			} else {
				reqRegist("vistor4", "123456", "123456", null, 1);
				UtilAPI.initNewComTip((byte) 1, SentenceExtraction
						.getSentenceByTitle(1368, "di_游客生成",
								(String[][]) null), (byte) 0);
				// Here the timeout comes from Properties.getPassportUrl(), not
				// GameDef.PASSPORT_URLS as in item 3.
				UtilAPI.setTipShowTime((Properties.getPassportUrl().length + 1) * 30000);
			}
		} else if (itIndex == 7) {
			STATUS = 10;
			initGameSetMain();
		} 	else if (itIndex == 8) {
			// Bstatus 5 runs this yes/no tip. setIsTip(false) keeps the generic tip branch at the
			// top of runBeginMain from consuming it.
			isDrawAlph = true;
			Bstatus = 5;
			UtilAPI.initNewComTip((byte) 2, SentenceExtraction
					.getSentenceByTitle(1953, "di_提示退出游戏",
							(String[][]) null), (byte) 0);
			UtilAPI.setIsTip(false);
		} else if (itIndex == -100) {
			// Only these channel ids get a login on -100. XUCZB needs a matching second id as
			// well.
			if (Properties.getChannelId().equals("nine1IOS")) {
				Nine1IOS.loginGame();
			} else if (Properties.getChannelId().equals("XUCZB")) {
				if (Properties.getChannelSecondId().equals("UCZBIOS")
						|| Properties.getChannelSecondId().equals("UCDWSGIOS")) {
					UCZBIOS.runLogin();
				}
			} else if (Properties.getChannelSecondId().equals(
					"appstoreUCZBIOS")) {
				UCZBIOS.runLogin();
			}
		}
	}

	static String[] targetTypeName;

	/**
	 * Runs one frame of the begin page. It returns -1 while the page stays open, or passes on a
	 * result code from the sub-screen.
	 */
	static int runBeginMain() {
		// 提示页

		if (UtilAPI.isTip) {
			int tipRet = UtilAPI.runNewComTip();
			if (tipRet >= 0) {
				if (Bstatus == 1) {
					if (UtilAPI.getTipString().equals(
							SentenceExtraction.getSentenceByTitle(1619,
									"di_提示服异重试", (String[][]) null))) {
						if (targetTypeName != null) {
							initServiceMain();
							setServiceExport((byte) 3);
							STATUS = 5;
						}

					}
				}
				UtilAPI.setIsTip(false);
			}

			return -1;
		}

		if (Bstatus == 9) {
			if (runBeginInto() == 0) {
				initBegin();
				Bstatus = 1;
			}
		} else if (Bstatus == 1) {

			int beginIdx = 0;

			// Channels with their own login UI use runChannelBegin. This list must match the one
			// in drawBeginMain, which lacks appstoreTX, tiantian, txdt and Qzone and compares m360
			// and rx360 exactly.
			if (Properties.getChannelId().startsWith("tencent")
					|| Properties.getChannelId().startsWith("XUCZB")
					|| Properties.getChannelId().startsWith("Nine1")
					|| Properties.getChannelId().startsWith("appstoreTX")
					|| Properties.getChannelId().startsWith("nine1IOS")
					|| Properties.getChannelSecondId().startsWith(
							"appstoreUCZBIOS")
					|| Properties.getChannelId().startsWith("tiantian")
					|| Properties.getChannelSecondId().startsWith(
							"appstoreAppFame")
					|| Properties.getChannelId().startsWith("txdt")
					|| Properties.getChannelId().startsWith("Qzone")
					|| Properties.getChannelId().startsWith("m360")
					|| Properties.getChannelId().startsWith("rx360")
					|| Properties.getChannelSecondId().startsWith("facebookios")
					|| Properties.getChannelSecondId().equals("facebook")
					|| Properties.getChannelId().startsWith("pps")) {
				beginIdx = runChannelBegin();
			}else if (Properties.getChannelId().startsWith("dangleY")) {
				beginIdx = runMultiAcountBegin();
			} else {
				beginIdx = runBegin();
			}
			// Codes 2, 6, 7 and 9 are handled here. Any other code is returned to the caller.
			if (beginIdx == 2) {
				isRememberPassword = !isRememberPassword;
			} else if (beginIdx == 6) {
				isDrawAlph = true;
				Bstatus = 6;
				initHelp();
			} else if (beginIdx == 7) {
				STATUS = 10;
				initGameSetMain();
			} else if (beginIdx == 9) {
				isDrawAlph = false;
				Bstatus = 7;
				initMultiAcountList();
			} else {
				return beginIdx;
			}

		} else if (Bstatus == 2) {
			if (UIHandler.runNewIllu() == 0) {
				Bstatus = 1;
				initBeginMain();
			}
		} else if (Bstatus == 3) {
			if (UIHandler.runNewIllu() == 0) {
				Bstatus = 6;
				initHelp();
			}
		} else if (Bstatus == 4) {
			int conRes = runActivityList();
			// Codes 0 to 3 are consumed with no action. Only 4 leaves the list.
			if (conRes == 0 || conRes == 1 || conRes == 2 || conRes == 3) {
			} else if (conRes == 4) {
				Bstatus = 1;
				initBeginMain();
			}
		} else if (Bstatus == 5) {
			int conRes = UtilAPI.runNewComTip();
			if (conRes == 0) {
				Logo.initExitLogo();
			} else if (conRes == 1) {
				Bstatus = 1;
				initBeginMain();
			}
		} else if (Bstatus == 6) {
			int conRes = runHelp();

			if (conRes == 0) {
				Bstatus = 1;
				initBeginMain();
			} else if (conRes == 1) {

				Bstatus = 3;

				// The customer service text is the title, then channel contact lines, usually
				// followed by the gamebox line. The first matching branch wins, so a later zhangqu
				// check never runs because g139/zhangqu comes first.
				String url = "";
				url = SentenceExtraction.getSentenceByTitle(1407,
						"di_gamebox", (String[][]) null)
						+ "\n";
				String diTitleTipin = SentenceExtraction.getSentenceByTitle(
						1551, "di_客服电话", (String[][]) null);
				String telNum = "";
				if (Properties.getChannelId().startsWith("tencent")) {
					telNum = "4000000001\n" + url;
				} else if (Properties.getChannelId().startsWith("txdt")) {
					telNum = "4000000001\n" + url;
				} else if (Properties.getChannelId().startsWith("Nine")) {
					telNum = "0000-0000001\n" + url;
				} else if (Properties.getChannelSecondId().startsWith("songgang")) {
					UIHandler.initNewIllu(
							"http://store.example/contact.aspx", 0);
					// These channels show their own text, and Bstatus stays 3, so the illustration
					// closes back to help.
					return -1;
				} else if (Properties.getChannelId().startsWith("FanTi")
						|| Properties.getChannelSecondId().endsWith("foreign")) {
					if (Properties.getChannelSecondId().endsWith("googleplay")
							|| Properties.getChannelSecondId().endsWith(
									"facebook")
							|| Properties.getChannelSecondId().endsWith(
									"foreign")) {
						telNum = "(+86)0000-0000002\nskype：support01\nEMAIL：service@studio.example";
					} else {
						telNum = "0000-0000002\n" + url;
					}
				} else if (Properties.getChannelId().startsWith("appstore91")) {
					telNum = "4000000002\n" + url;
				} else if (Properties.getChannelId().startsWith("XUCZB")
						|| Properties.getChannelSecondId().startsWith(
								"appstoreUCZBIOS")) {
					if (Properties.getChannelSecondId().startsWith("UCDWSGIOS")) {
						telNum = "4000000003\n" + url;
					} else {
						telNum = "4000000003\n" + url;
					}
				} else if (Properties.getChannelId().startsWith("g139")
						|| Properties.getChannelSecondId().startsWith("zhangqu")) {
					telNum = "4000000004\n客服邮箱：support@partner.example";
				} else if (Properties.getChannelId().startsWith("appstoreTX")) {
					telNum = "4000000001\n" + url;
				} else if (Properties.getChannelSecondId().startsWith("FCM")) {
					telNum = "00.00000001\n";
				} else if (Properties.getChannelSecondId().startsWith("ydjd")) {
					telNum = "4000000005\n";
				} else if (Properties.getChannelSecondId().startsWith("facebookios")) {
					telNum = "（+86）0000-0000002\nskype：support01\nEMAIL：service@studio.example";
				} else if (Properties.getChannelId().startsWith("pps")) {
					UIHandler.initNewIllu(
							"在线客服：\nhttp://faq.g.pps.tv/", 0);
					return -1;
				} else if (Properties.getChannelSecondId().startsWith("zhangqu")) {
					telNum = "4000000004\n" + url;
				}else {
					telNum = "4000000002\n" + url;
				}

				UIHandler.initNewIllu(diTitleTipin + telNum, 0);
			} else if (conRes == 2) {
				UtilAPI.initNewComTip(
						(byte) 1,
						SentenceExtraction.getSentenceByTitle(1554,
								"di_找回密码", (String[][]) null), (byte) 0);
				reqResetPassword();
			} else if (conRes == 3) {
				// Bstatus 8 is a yes/no tip. Answer 0 opens Properties.getGW() whichever of codes
				// 3, 4 or 7 led here. Either answer returns to help.
				Bstatus = 8;
				UtilAPI.initNewComTip((byte) 2, SentenceExtraction
						.getSentenceByTitle(2162, "di_是访问官网",
								(String[][]) null), (byte) 0);
				UtilAPI.setIsTip(false);
			} else if (conRes == 4) {
				Bstatus = 8;
				UtilAPI.initNewComTip((byte) 2, SentenceExtraction
						.getSentenceByTitle(1620, "di_提示访问中心",
								(String[][]) null), (byte) 0);
				UtilAPI.setIsTip(false);
			} else if (conRes == 5) {
			} else if (conRes == 6) {
				Bstatus = 10;
				initAppstorePassWordChange();
			} else if (conRes == 7) {
				Bstatus = 8;
				UtilAPI.initNewComTip((byte) 2, "是否进入'更多游戏'", (byte) 0);
				UtilAPI.setIsTip(false);
			} else {
				return conRes;
			}
		} else if (Bstatus == 8) {
			int conRes = UtilAPI.runNewComTip();

			if (conRes == 0) {
				BaseUtil.browseURL(Properties.getGW());
				Bstatus = 6;
			} else if (conRes == 1) {
				Bstatus = 6;
			}

		} else if (Bstatus == 7) {
			if (runMultiAcountList() >= 0) {
				Bstatus = 1;
			}
		} else if (Bstatus == 10) {
			int conRes = runAppstorePassWordChange();
			if (conRes == 3) {
				Bstatus = 6;
				initHelp();
			} else if (conRes == 4) {
				// passwordUpdateValue holds account, old password, new password and the repeat, in
				// that order. Each check stops at the first failure, and only a full pass asks for
				// confirmation.
				if (passwordUpdateValue[1].equals("")) {
					UtilAPI.initNewComTip(
							(byte) 0,
							SentenceExtraction.getSentenceByTitle(1628,
									"di_提示有效密码", (String[][]) null),
							(byte) 0);
				} else {
					if (passwordUpdateValue[2].equals("")) {
						UtilAPI.initNewComTip(
								(byte) 0,
								SentenceExtraction.getSentenceByTitle(1539,
										"di_标题新密码", (String[][]) null),
								(byte) 0);
					} else {
						if (passwordUpdateValue[3].equals("")) {
							UtilAPI.initNewComTip(
									(byte) 0,
									SentenceExtraction.getSentenceByTitle(1539,
											"di_标题新密码", (String[][]) null),
									(byte) 0);
						} else {
							if (!passwordUpdateValue[2]
									.equals(passwordUpdateValue[3])) {
								UtilAPI.initNewComTip(
										(byte) 0,
										SentenceExtraction.getSentenceByTitle(
												1622, "di_提示重密不同",
												(String[][]) null), (byte) 0);
							} else {
								// Both copies must be at least 6 characters long and contain only
								// digits or English letters.
								if (passwordUpdateValue[2].length() < 6) {
									UtilAPI.initNewComTip(
											(byte) 0,
											SentenceExtraction
													.getSentenceByTitle(1481,
															"di_提示新密6位",
															(String[][]) null),
											(byte) 0);
								} else if (passwordUpdateValue[3].length() < 6) {
									UtilAPI.initNewComTip(
											(byte) 0,
											SentenceExtraction
													.getSentenceByTitle(1623,
															"di_提示重密6位",
															(String[][]) null),
											(byte) 0);
								} else {
									if (!BaseUtil
											.isDigitalOrEn(passwordUpdateValue[2])
											|| !BaseUtil
													.isDigitalOrEn(passwordUpdateValue[3])
											|| !BaseUtil
													.isDigitalOrEn(passwordUpdateValue[2])) {
										UtilAPI.initNewComTip(
												(byte) 0,
												SentenceExtraction
														.getSentenceByTitle(
																1621,
																"di_提示密码12位",
																(String[][]) null),
												(byte) 0);
									}
									else
									{
										Bstatus = 11;
										UtilAPI.initNewComTip(
												(byte) 2,
												SentenceExtraction
														.getSentenceByTitle(
																1630,
																"di_提示确定更密",
																(String[][]) null),
												(byte) 0);
									}
								}
							}
						}
					}
				}

			} else {
				return conRes;
			}

		} else if (Bstatus == 11) {
			// Bstatus 11 uses runComTip, not runNewComTip. Answer 0 sends the change and shows a
			// network tip, and either answer goes back to Bstatus 10.
			int conRes = UtilAPI.runComTip();
			if (conRes == 0) {
				Bstatus = 10;
				reqPasswordModify(passwordUpdateValue[0],
						passwordUpdateValue[1], passwordUpdateValue[2],
						passwordUpdateValue[3]);
				UtilAPI.initNewComTip(
						(byte) 1,
						SentenceExtraction.getSentenceByTitle(1610,
								"di_联网正修密码", (String[][]) null), (byte) 0);
			} else if (conRes == 1) {
				Bstatus = 10;
				initPassWordChange();
			}
		}
		return -1;
	}

	/**
	 * Draws the current sub-screen. With isDrawAlph set and away from the main screen, the begin
	 * page is drawn dimmed behind it, except on the channels listed below.
	 */
	static void drawBeginMain() {
		if (isDrawAlph) {
			if (Bstatus != 1) {
				if (!Properties.getChannelId().equals("nine1IOS")
						&& !Properties.getChannelId().equals("appstore")
						&& !Properties.getChannelId().equals("m360")
						&& !Properties.getChannelId().equals("rx360")) {
					drawBegin();
				}
				// A 0x3c alpha veil lies over the begin page, and a lighter 0x1e veil lies under
				// tips.
				BasePaint.fillAlphaRect(0, 0x3c, 0, 0, BaseUtil.getScreenW(),
						BaseUtil.getScreenH());
			}
		}

		if (Bstatus == 9) {
			drawBeginInto();
		} else if (Bstatus == 1) {

			if (Properties.getChannelId().startsWith("tencent")
					|| Properties.getChannelId().startsWith("XUCZB")
					|| Properties.getChannelId().startsWith("Nine1")
					|| Properties.getChannelId().startsWith("nine1IOS")
					|| Properties.getChannelSecondId().startsWith(
							"appstoreUCZBIOS")
					|| Properties.getChannelSecondId().startsWith(
							"appstoreAppFame")
					|| Properties.getChannelId().equals("m360")
					|| Properties.getChannelId().equals("rx360")
					|| Properties.getChannelSecondId().startsWith("facebookios")
					|| Properties.getChannelSecondId().equals("facebook")
					|| Properties.getChannelId().startsWith("pps")) {
				drawChannelBegin();
			}
			else if (Properties.getChannelId().startsWith("dangleY")) {
				drawMultiAcountBegin();
			}
			else {
				drawBegin();
			}

			
		} else if (Bstatus == 2) {
			UIHandler.drawNewIllu();
		} else if (Bstatus == 3) {
			UIHandler.drawNewIllu();
		} else if (Bstatus == 4) {
			drawActivityList(14, 14);
		} else if (Bstatus == 5) {
			UtilAPI.drawComTip();
		} else if (Bstatus == 6) {
			drawHelp();
		} else if (Bstatus == 8) {
			UtilAPI.drawNewComTip();
		} else if (Bstatus == 7) {
			drawMultiAcountList();
		} else if (Bstatus == 10) {
			drawAppstorePassWordChange();
		} else if (Bstatus == 11) {
			drawPassWordChange();
			UtilAPI.drawComTip();
		}

		if (UtilAPI.isTip) {
			BasePaint.fillAlphaRect(0, 0x1e, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH());

			// Unless a passport request is in progress, a timeout tip is reworded as "server
			// error, retry". That is the exact text runBeginMain matches to open server selection.
			if (!isReqPassport) {
				if (UtilAPI.getTipString()
						.equals(
								SentenceExtraction.getSentenceByTitle(1129,
										"di_联网超时", (String[][]) null))) {
					UtilAPI.setTipString(SentenceExtraction.getSentenceByTitle(
							1619, "di_提示服异重试", (String[][]) null));
				} 
			}
			UtilAPI.drawNewComTip();
		}
	}

    // Help
    static String comlistHelp = "comlisthelp";
    static String itemlistHelp = "itemlisthelp";

    static int newLoginCommon_H = 240; //公用弹框的高度
    static int newLoginCommon_W = 360; //公用弹框的宽度

    /**
     * Centres the default 360x240 panel once at class load; initChangeCommonVar and
     * initReliveCommonVar recompute it, but the sizes derived in intCommonVar are not recomputed
     * with it.
     */
    static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;

    static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2; //公用弹框的Y坐标

    static int line_x;// 普通X坐标间隔

    static int Small_BH;        // 小按钮的高度和宽度
    static int Little_BH;        // 小按钮的高度和宽度
    static int Big_BH;        // 大按钮的高度和宽度

    static String channel_sessionId = "";

    static short[] HelpBox;
    static short[] HelpListPos;
    static String[] Help_function_listName;
    static String[] Help_function_listInfo;
    static short[] Help_function_listRes;
    static int HelpMainIdx;

    // Help

    static void initHelp() {

        // Depends on comLine_W, Small_BW and Small_BH, so intCommonVar must run before this or the
        // box and button are laid out with zeros. With the 360x240 default, the box is inset 30 px
        // on each side and 20 px top and bottom: 300 wide and 200 high.
        HelpBox = new short[]{
                (short) (newLoginCommon_X + comLine_W),
                (short) (newLoginCommon_Y + 20),
                (short) (newLoginCommon_W - comLine_W * 2),
                (short) (newLoginCommon_H - 40)
        };
        String[] cmds = new String[]{"HelpReturn"};
        // Destroying the group first lets initHelp be called again without a duplicate command
        // group.
        CommandList.destroy(comlistHelp, false);
        CommandList.newCmdGroup(comlistHelp);
        Command.newCmd(cmds[0], 8, 4415, 4415, "返回", Small_BW);
        // Places the return button in the box's bottom-right corner with a 5 px margin.
        CommandList.addGroupCmd(comlistHelp, cmds[0], HelpBox[0] + HelpBox[2] - Small_BW - 5, HelpBox[1] + HelpBox[3] - Small_BH - 5);
        // Name, info and resource arrays are parallel by index. runHelp maps the selected index
        // through the names, and drawHelp draws from the resources and info, so each channel
        // branch must keep the entries it uses in matching order.
        Help_function_listName = new String[]{"helpconnectguesthelp",
                "helpfindpassword"
                , "help_net"
        };

        Help_function_listInfo = new String[]{"客服帮助",
                "找回密码",
                "访问官网"

        };

        Help_function_listRes = new short[]{3264,

                5977, 6300
        };
        // Channel checks run in order and the first match wins. A channel that matches none keeps
        // the three-entry default above.
        if (Properties.getChannelId().startsWith("Nine1") || Properties.getChannelId().startsWith("jifengy")) {

            Help_function_listName = new String[]{"helpconnectguesthelp"
            };

            Help_function_listRes = new short[]{3264
            };
        } else if (Properties.getChannelSecondId().startsWith("samsung")) {

            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "helpfindpassword"
            };

            Help_function_listInfo = new String[]{"客服帮助"
                    , "找回密码"
            };

            Help_function_listRes = new short[]{3264
                    , 5977
            };

        } else if (Properties.getChannelSecondId().startsWith("songgang")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "helpfindpassword"
                    , "help_net"
            };
            Help_function_listInfo = new String[]{"客服帮助"
                    , "找回密码"
                    , "访问官网"
            };
            Help_function_listRes = new short[]{3264
                    , 5977
                    , 6300
            };
        } else if (Properties.getChannelId().startsWith("tencent")
                || Properties.getChannelId().startsWith("txdt")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "help_netCenter",
                    "help_netBBS"
            };
            Help_function_listInfo = new String[]{"客服帮助"
                    , "游戏中心",
                    "访问论坛"
            };
            Help_function_listRes = new short[]{3264
                    , 6301,
                    7752
            };
        } else if (Properties.getChannelId().startsWith("appstoreTX")

                || Properties.getChannelId().startsWith("tiantian")

                || Properties.getChannelId().startsWith("Qzone")

                || Properties.getChannelId().equals("YueNan")

                || Properties.getChannelId().equals("baiduy")

                || Properties.getChannelId().equals("FanTi")) {

            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "help_net"

            };

            Help_function_listInfo = new String[]{"客服帮助"
                    , "访问官网"

            };

            Help_function_listRes = new short[]{3264
                    , 6300

            };

        } else if (Properties.getChannelSecondId().startsWith("UCZBIOS")
                || Properties.getChannelSecondId().startsWith("UCDWSGIOS")

                || Properties.getChannelSecondId().startsWith("appstoreUCZBIOS")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "help_net"
            };
            Help_function_listInfo = new String[]{"客服帮助"
                    , "访问官网"
            };
            Help_function_listRes = new short[]{3264
                    , 6300
            };
        } else if (Properties.getChannelSecondId().startsWith("TXPS")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "helpfindpassword"
            };
            Help_function_listInfo = new String[]{"客服帮助"
                    , "找回密码"
            };
            Help_function_listRes = new short[]{3264
                    , 5977
            };
        } else if (Properties.getChannelSecondId().startsWith("FCM")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
            };

            Help_function_listInfo = new String[]{"客服帮助"
            };

            Help_function_listRes = new short[]{3264
            };
        } else if (Properties.getChannelId().startsWith("zhihuiyun")

                || Properties.getChannelId().startsWith("aigame")) {

            Help_function_listName = new String[]{"helpconnectguesthelp"

                    , "helpfindpassword"


            };


            Help_function_listInfo = new String[]{"客服帮助"

                    , "找回密码"

            };


            Help_function_listRes = new short[]{3264

                    , 5977

            };


        } else if (Properties.getChannelId().startsWith("m360") || Properties.getChannelId().startsWith("rx360")
                || Properties.getChannelSecondId().startsWith("nine1IOS")
                || Properties.getChannelSecondId().equals("pps")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"

            };


            Help_function_listInfo = new String[]{"客服帮助"

            };


            Help_function_listRes = new short[]{3264

            };
        } else if (Properties.getChannelId().equals("ydjd")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"

                    , "help_moregame"


            };


            Help_function_listInfo = new String[]{"客服帮助"

                    , "更多游戏"

            };


            Help_function_listRes = new short[]{3264

                    , 7955

            };
        }
        // Rebuilt each time because the number of items depends on the channel branch.
        ItemList.destroy(itemlistHelp);
        // Centres the list vertically. The free height is the box height minus the bottom margin,
        // the button and a 10 px gap, minus 20 px per item. Half of that is added to the top,
        // clamped at 0. For example, 3 items with 100 px free leaves 40 px, so the list starts 20
        // px lower.
        HelpListPos = new short[]{
                (short) (HelpBox[0] + 20),
                (short) (HelpBox[1] + 5 + (HelpBox[3] - 5 - Small_BH - 10 - 20 * Help_function_listName.length < 0 ? 0 : (HelpBox[3] - 5 - Small_BH - 10 - 20 * Help_function_listName.length) / 2)),
                (short) (HelpBox[2] - 20 - 15),
                (short) (HelpBox[3] - 5 - Small_BH - 10)

        };
        ItemList.newItemList(itemlistHelp, HelpListPos);
        for (int i = 0; i < Help_function_listName.length; i++) {
            // Each row is 20 px, matching the 20-per-item figure used in the centring above.
            ItemList.addItem(itemlistHelp, 20);

        }
        // Focus starts on the list (0). A value of 1 means focus is on the command buttons.
        HelpMainIdx = 0;

    }

    /**
     * Returns -1 while the menu stays open, 0 to close it, or 1 to 7 for the chosen help action,
     * mapped from the selected item's name.
     */
    static int runHelp() {
        int rt = -1;
        boolean loop_break = false;
        int key = UtilAPI.runButtonSelect();
        if (key == 0) {
            // This key moves focus from the list to the buttons. Clearing state stops the same
            // press being handled again further down this frame.
            if (BaseInput.isSingleKeyPressed(262144)) {
                UtilAPI.initButtonSelect();
                HelpMainIdx = 1;
                BaseInput.clearState();
            }
            if (HelpMainIdx == 0)
                ;
            else if (HelpMainIdx == 1) {
                // While on the buttons, key 1 returns focus to the list, and key 65536 confirms,
                // which closes the menu because focus is 1.
                if (BaseInput.isSingleKeyPressed(1)) {
                    HelpMainIdx = 0;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    loop_break = true;
                }
            }
            String cmd = null;
            // The command list is run as focused (3) only when HelpMainIdx is 1, and the item list
            // takes the opposite mode below.
            cmd = CommandList.run(comlistHelp, HelpMainIdx == 1 ? 3 : 2);
            // A command ending in "2" is treated like a confirm key. One ending in "1" moves focus
            // to the buttons and ends this frame with -1.
            if (cmd.endsWith("2")) {
                key = 2;
            } else if (cmd.endsWith("1")) {
                HelpMainIdx = 1;
                rt = -1;
                return rt;
            }
            // Position codes: 10000 or more confirms the item; a value equal to the item count
            // means moving past the end, which moves focus to the buttons; -1 and -100 or less
            // return focus to the list.
            int pos = ItemList.runItemList(itemlistHelp, HelpMainIdx == 0 ? 3 : 2);
            // An empty list ignores the returned position.
            if (ItemList.getItemNum(itemlistHelp) == 0) ;
            else if (pos >= 10000) {
                BaseInput.clearState();
                loop_break = true;
            } else if (pos == ItemList.getItemNum(itemlistHelp)) {
                ItemList.getItemNum(itemlistHelp);
                HelpMainIdx = 1;
                BaseInput.clearState();
            } else if (pos == -1) {
                HelpMainIdx = 0;
                BaseInput.clearState();
            } else if (pos <= -100) {
                HelpMainIdx = 0;
                BaseInput.clearState();
            }
        }

        // A confirm while the buttons hold focus closes the menu. A confirm while the list holds
        // focus resolves to the selected item's action.
        if (key == 2 || loop_break) {
            if (HelpMainIdx == 1) {
                return 0;
            } else if (HelpMainIdx == 0) {
                int idx = ItemList.getSelectIdx(itemlistHelp);
                if (Help_function_listName[idx].equals("helpconnectguesthelp")) {
                    return 1;
                } else if (Help_function_listName[idx].equals("helpfindpassword")) {
                    return 2;
                } else if (Help_function_listName[idx].equals("help_netCenter")) {
                    return 4;
                } else if (Help_function_listName[idx].equals("help_net")) {
                    return 3;
                } else if (Help_function_listName[idx].equals("help_netBBS")) {
                    return 5;
                } else if (Help_function_listName[idx].equals("updatePasswordhelp")) {
                    return 6;
                } else if (Help_function_listName[idx].equals("help_moregame")) {
                    return 7;
                }
                // Names with no mapped action fall back to closing the menu.
                return 0;
            }
        }


        return rt;
    }


    static void drawHelp() {
        UtilAPI.drawBox(14, HelpBox[0], HelpBox[1], HelpBox[2], HelpBox[3]);
        CommandList.draw(comlistHelp, HelpMainIdx == 1);
        // The item-count check also keeps the per-item height division below from dividing by
        // zero.
        if (ItemList.getItemNum(itemlistHelp) <= 0) {

            UtilAPI.drawString("", HelpListPos[0] + 5, HelpListPos[1] + 10, 0, UIHandler.SysFontColor[0]);
        } else {
            // The clip is narrowed to the list area so scrolled rows do not draw outside it. The
            // previous clip is restored at the end.
            int[] oldClip = BasePaint.getClip();
            BasePaint.setClip(HelpListPos[0], HelpListPos[1], HelpListPos[2], HelpListPos[3] - 6);
            short scrHeight = ItemList.getPosInfo(itemlistHelp)[4];
            // Row height is the list's total height divided evenly among the items, less 3 px of
            // spacing. For example, 60 px over 3 items gives 17.
            int h = ItemList.getPosInfo(itemlistHelp)[5] / ItemList.getItemNum(itemlistHelp) - 3;
            int clip_X = HelpListPos[0];
            int clip_Y = HelpListPos[1];
            int clip_W = HelpListPos[2];

            for (int idx = 0; idx < ItemList.getItemNum(itemlistHelp); idx++) {
                int itemY = ItemList.getItemPos(itemlistHelp, idx) - scrHeight;
                // Rows scrolled fully above the top or starting below the list bottom are skipped.
                if (itemY + h > 0 && itemY <= HelpListPos[1] + HelpListPos[3]) {

                    boolean focus = (ItemList.getSelectIdx(itemlistHelp) == idx && HelpMainIdx == 0);
                    UtilAPI.drawBox(5, clip_X, clip_Y + itemY, clip_W - 5, h);
                    // A non-negative resource id draws an image centred on the button. Otherwise
                    // the item's text is drawn as the label.
                    if (Help_function_listRes[idx] >= 0) {
                        UtilAPI.drawButton(clip_X, clip_Y + itemY + 1, 32, clip_W - 5, "", false);
                        BaseRes.drawPng(Help_function_listRes[idx], clip_X + (clip_W - 5 - BaseRes.getResWidth(Help_function_listRes[idx], 0)) / 2, clip_Y + itemY + 1 + (h - BaseRes.getResHeight(Help_function_listRes[idx], 0)) / 2, 0);
                    } else {
                        UtilAPI.drawButton(clip_X, clip_Y + itemY + 1, 32, clip_W - 5, Help_function_listInfo[idx], false);
                    }
                    // The highlight frame extends 2 px past the row on every side and is drawn
                    // only while the list holds focus.
                    if (focus) {
                        UtilAPI.drawBox(3, clip_X - 2, clip_Y + itemY - 2, clip_W - 5 + 4, h + 4);
                    }
                }
            }
            BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
        }
    }

    /**
     * Must run before initHelp. Button widths come from the current panel width. At 360 px:
     * Small_BW = (360 - 60 - 40) / 3 = 86, Big_BW = 120 and Little_BW = 43.
     */
    static void intCommonVar() {
        line_x = 10;
        comLine_W = 30;


        Small_BH = BaseRes.getResHeight(1863, 0);

        Little_BH = BaseRes.getResHeight(1863, 0);

        Big_BH = BaseRes.getResHeight(1869, 0);

        Small_BW = (newLoginCommon_W - comLine_W * 2 - line_x * 4) / 3;
        Big_BW = newLoginCommon_W / 3;
        Little_BW = Small_BW / 2;
        scroll_H = UIHandler.FontH * 4;
        inputH = BaseRes.getResHeight(4434, 0);

    }

    /**
     * Updates only the panel size and position. Call intCommonVar afterwards if button sizes
     * should follow the new width.
     */
    static void initChangeCommonVar(int width, int height) {
        newLoginCommon_W = width;
        newLoginCommon_H = height;
        newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;

        newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
    }

    /**
     * Restores the default 360x240 centred panel.
     */
    static void initReliveCommonVar() {
        newLoginCommon_W = 360;
        newLoginCommon_H = 240;
        newLoginCommon_X = ((BaseUtil.getScreenW() - LoginNew.newLoginCommon_W) / 2);

        newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
    }

    public static short[] beginInto_word_loc;//打字logo文字显示的位置
    public static byte beginInto_word_index;
    public static long beginInto_word_lastTime;
    public static short[] beginInto_respon_rect = null;

    /**
     * Loads the stored account first so the getters below return saved values.
     */
    public static void initAccontInfo() {
        Player.loadAccount();
        accountnew = Player.getAccount();
        passWordnew = Player.getPassword();
        multi_select_name = Player.getChanelKind();
        isRememberPassword = Player.getRemember();
    }

    public static void setCSID(String CSID) {//设置CSID
        channel_sessionId = CSID;
    }

    public static void setAccount(String account) {//设置用户名
        accountnew = account;
    }

    public static void setPassword(String pass) {//设置密码
        passWordnew = pass;
    }

    public static void setAccountSuffix(String suffix) {//设置客服端账号后缀
        account_suffix = suffix;
    }

    private static String LOGO_INTO = "";

    /**
     * Chooses the channel logo file, then sets up the intro sprite and the typing-word animation.
     */
    static void initBeginInto() {
        if (Properties.getChannelSecondId().equals("TTsgfy")) {
            LOGO_INTO = "LOGO_TTSGFY.png";
        } else if (Properties.getChannelSecondId().equals("appstoreAppFame")) {
            LOGO_INTO = "LOGO_YUDING.png";
        } else if (Properties.getChannelId().equals("g139")
                || (Properties.getChannelId().equals("txdt") && Properties.getChannelSecondId().equals("txdtSG"))
                || Properties.getChannelId().equals("FanTi")
                || Properties.getChannelSecondId().startsWith("foreign")
                || Properties.getChannelId().equals("pps")
                || Properties.getChannelSecondId().startsWith("facebookios")
                || Properties.getChannelSecondId().startsWith("dwlm")
                ||
                Properties.getChannelSecondId().startsWith("zhangqu")) {
            LOGO_INTO = "logo_into.png";
        } else if (Properties.getChannelSecondId().equals("appstoreFeiliu")) {
            LOGO_INTO = "logo_Common.png";
        }
        beginInto_words = new short[]{7143, 7144, 7145,
                7146, 7147, 7148,
                7149, 7150};
        // Touch area covering the whole screen, so a tap anywhere skips the intro.
        beginInto_respon_rect = new short[]{0, 0, (short) UIHandler.SCREEN_W, (short) UIHandler.SCREEN_H};

        BaseRes.newSprite("beginInto_logo", 6795, 0, 0);
        BaseRes.getSpriteW("beginInto_logo");
        int H = BaseRes.getSpriteH("beginInto_logo");

        int word_w = BaseRes.getResWidth(6783, 0);
        int word_h = BaseRes.getResHeight(6783, 0);
        int sprite_x = UIHandler.SCREEN_W / 2;
        int sprite_y = UIHandler.SCREEN_H / 2;
        int word_x = (UIHandler.SCREEN_W - word_w) / 2;
        // The word row starts half the sprite height below screen centre, just under the logo.
        // Listed channels lift it by two word heights and use a different sprite action.
        int word_y = (UIHandler.SCREEN_H + H) / 2;
        int action = 2;
        //按渠道区别显示
        if (Properties.getChannelId().equals("XUCZB") && Properties.getChannelSecondId().equals("ucsgzb")) {
            word_y -= 2 * word_h;
            action = 1;
        } else if (Properties.getChannelId().equals("tencentOpenPf")) {
            word_y -= 2 * word_h;
            action = 0;
        } else if ((Properties.getChannelId().equals("XUCZB")
                && Properties.getChannelSecondId().equals("UCZBIOS"))
                || Properties.getChannelSecondId().equals("appstoreUCZBIOS")) {
            word_y -= 2 * word_h;
            action = 1;
        } else if ((Properties.getChannelId().equals("appstoreTX")
                || Properties.getChannelSecondId().equals("TXPS")
                || Properties.getChannelId().equals("appstoreAppFame") || Properties.getChannelSecondId().equals("appstoreFeiliu"))) {

            word_y -= 2 * word_h;
            action = 0;

        }
        BaseRes.playSprite("beginInto_logo", action, -1);
        beginInto_word_loc = new short[]{(short) word_x, (short) word_y};
        BaseRes.moveSprite("beginInto_logo", sprite_x, sprite_y);

        beginInto_word_index = -1;
        // Backdating by 2000 ms shortens the initial 3000 ms wait, so the first word appears about
        // 1 s after the intro starts.
        beginInto_word_lastTime = PageMain.getCurTime() - 2000;

        //加载LOGO
        if (Properties.getChannelSecondId().equals("TTsgfy")
                || Properties.getChannelSecondId().equals("appstoreAppFame")
                || Properties.getChannelSecondId().equals("g139")
                || Properties.getChannelSecondId().equals("appstoreFeiliu")
                || (Properties.getChannelId().equals("txdt") && Properties.getChannelSecondId().equals("txdtSG"))
                || Properties.getChannelId().equals("FanTi")
                || Properties.getChannelSecondId().startsWith("foreign")
                || Properties.getChannelId().equals("pps")
                || Properties.getChannelSecondId().startsWith("facebookios")
                || Properties.getChannelSecondId().startsWith("dwlm")
                ||
                Properties.getChannelSecondId().startsWith("zhangqu")

        ) {

            BasePaint.newImage(LOGO_INTO);
        }
    }

    /**
     * Returns 0 when the intro is tapped and dismissed, and -1 otherwise.
     */
    static int runBeginInto() {
        int rt = -1;
        if (BaseInput.isPointAction(1, beginInto_respon_rect[0], beginInto_respon_rect[1], beginInto_respon_rect[2], beginInto_respon_rect[3])) {
            BaseInput.clearState();
            return 0;
        }
        BaseRes.runSprite("beginInto_logo");
        long dTime = (PageMain.getCurTime() - beginInto_word_lastTime);
        // Index -1 is a pause of 3000 ms. After it, words advance one every 45 ms, and after the
        // last word the index goes back to -1 so the sequence repeats.
        if (beginInto_word_index == -1 && dTime >= 3000) {
            beginInto_word_index++;
            beginInto_word_lastTime = PageMain.getCurTime();
        } else if (beginInto_word_index >= 0 && dTime >= 45) {
            beginInto_word_index++;
            if (beginInto_word_index == beginInto_words.length) {
                beginInto_word_index = -1;
            }
            beginInto_word_lastTime = PageMain.getCurTime();
        }
        return rt;

    }

    static int BeginMainIdx;

    public static short[] Activity_pos;
    public static short[] activity_return;
    static int ActivityIdx;
    static int ActivityLength;
    public static short[] Bak_background_Y;
    static int[] activity_upPage;
    static int[] activity_downPage;
    static int[] activity_curPage;

    /**
     * Draws the opening logo, then the row of title images with the selected one raised.
     */
    static void drawBeginInto() {
        // The listed channels draw the LOGO_INTO image centred on screen; all others draw the
        // shared logo sprite.
        if (Properties.getChannelSecondId().equals("TTsgfy")
                || Properties.getChannelSecondId().equals("appstoreAppFame")
                || Properties.getChannelSecondId().equals("g139")
                || Properties.getChannelSecondId().equals("appstoreFeiliu")
                || Properties.getChannelId().equals("FanTi")
                || Properties.getChannelSecondId().startsWith("foreign")
                || Properties.getChannelId().equals("pps")
                || (Properties.getChannelId().equals("txdt") && Properties.getChannelSecondId().equals("txdtSG"))
                || Properties.getChannelSecondId().startsWith("facebookios")
                || Properties.getChannelSecondId().startsWith("dwlm")
                || Properties.getChannelSecondId().startsWith("zhangqu")) {
            BasePaint.drawImage(LOGO_INTO, (BaseUtil.getScreenW() - BasePaint.getImageWidth(LOGO_INTO)) / 2,
                    (BaseUtil.getScreenH() - BasePaint.getImageHeight(LOGO_INTO)) / 2, 0, 0);
        } else {
            BaseRes.drawSprite("beginInto_logo", 0);
        }

        int wordX = beginInto_word_loc[0];
        short wordY = beginInto_word_loc[1];
        if (Properties.getChannelId().startsWith("tencent")
                || Properties.getChannelId().startsWith("XUCZB")
                || Properties.getChannelId().startsWith("Nine1")
                || Properties.getChannelId().startsWith("nine1IOS")
                || Properties.getChannelId().equals("appstoreTX")) {
            // For these channels the whole row starts one image-width further right.
            wordX += BaseRes.getResWidth(beginInto_words[0], 0);
        }
        // the selected word is raised by half its height, its neighbours by a quarter
        for (int i = 0; i < beginInto_words.length; i++) {
            // An index of -1 means nothing is selected. Neighbours are then skipped by the check
            // below, and i == -1 never matches, so every image sits at offset 0.
            int index = beginInto_word_index;
            int offset;
            if (index != -1 && (i == index - 1 || i == index + 1)) {
                offset = BaseRes.getResHeight(beginInto_words[i], 0) / 4;
            } else if (i == index) {
                offset = BaseRes.getResHeight(beginInto_words[i], 0) / 2;
            } else {
                offset = 0;
            }
            BaseRes.drawPng(beginInto_words[i], wordX, wordY - offset, 0);
            wordX += BaseRes.getResWidth(beginInto_words[i], 0);
        }
    }

    /**
     * Builds the login command group. Rebuilding destroys the old group first, so calling this
     * again does not leave duplicate commands.
     */
    static void initBegin() {
        int LINE_H = 6;
        int DI_SPACE = 5;
        int SUG_FILL_W = 10;
        int hSpace = 10;
        int String_Height = BaseRes.getResHeight(4466, 0);
        int String_Width = BaseRes.getResWidth(4466, 0);
        int id_lineInput_Height = BaseRes.getResHeight(4464, 0);
        int id_lineInput_Width = BaseRes.getResWidth(4420, 0);
        String text = SentenceExtraction.getSentenceByTitle(1554, "di_找回密码", (String[][]) null);

        // The input width is what remains of the box after both side lines, the field label, the
        // "find password" text width and a 10px filler.
        inputW = newLoginCommon_W - comLine_W * 2 - id_lineInput_Width - BasePaint.getStringWidth(text) - SUG_FILL_W;
        // The height left after the two labels, two inputs, the large button, the remember line
        // and the small buttons is split into 8 equal gaps. With a box that is too small this goes
        // negative and the rows overlap.
        beginLineSpace = (newLoginCommon_H - id_lineInput_Height * 2 - inputH * 2 - Big_BH - String_Height - Small_BH) / 8;
        String[] label = {
                "beginAccountInput", "beginpasswordInput",
                "beginRemenberPassword", "beginlogin",
                "beginRegedit", "beginGuest", "beginSetting",
                "beginFindPassword", "beginQuitGame"
        };
        String[] text_eg = {
                "", "",
                "记住密码", "登陆",
                "注册", "游客登录", "游戏设置",
                "找回密码", "退出游戏"
        };
        // -1 marks commands drawn with text or by hand rather than from an image resource. Indexes
        // must stay aligned with label and text_eg.
        short[] id = {
                -1, -1,
                -1, 4398,
                4412, 4410, 6077, 6079,
                6078
        };
        short[] idpress = {
                -1, -1,
                -1, 4398,
                4412, 4410, 6077, 6079,
                6078
        };

        CommandList.destroy(comlistBegin, true);
        CommandList.newCmdGroup(comlistBegin);
        int i = 0;
        // The first row starts three gaps plus one label height below the top of the box.
        for (int y = newLoginCommon_Y + beginLineSpace * 3 + id_lineInput_Height; i < label.length; i++) {
            switch (i) {
                case 0:
                case 1:
                    // Both inputs share one X, so drawBegin can place the caret using the account
                    // field's X for either field.
                    Command.newCmd(label[i], 31, id[i], idpress[i], text_eg[i], inputW);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - inputW - id_lineInput_Width - DI_SPACE) / 2) + id_lineInput_Width, y);
                    y += beginLineSpace + inputH;
                    continue;
                case 2:
                    Command.newCmd(label[i], BasePaint.getStringWidth(text) + String_Width, String_Height);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - Big_BW) / 2) + 10, y);
                    y += beginLineSpace + String_Height;
                    continue;
                case 3:
                    Command.newCmd(label[i], 29, id[i], idpress[i], text_eg[i], Big_BW);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - Big_BW) / 2), y);
                    y += beginLineSpace + Big_BH;
                    continue;
                case 4:
                    Command.newCmd(label[i], 28, id[i], idpress[i], text_eg[i], Small_BW);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - Big_BW) / 2) - (Small_BW / 2), y);
                    // Register shares its row with guest, so y is not advanced here.
                    continue;
                case 5:
                    Command.newCmd(label[i], 28, id[i], idpress[i], text_eg[i], Small_BW);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - Big_BW) / 2) + Big_BW - (Small_BW / 2), y);

                    // After the guest button, y jumps to the bottom-right column. It leaves room
                    // for three stacked entries of the 6077 image height plus LINE_H each, above
                    // an hSpace margin.
                    y = BaseUtil.getScreenH() - hSpace - (BaseRes.getResHeight(6077, 0) + LINE_H) * 3;

                    continue;

                default:
                    Command.newCmd(label[i], BaseRes.getResWidth(id[i], 0), BaseRes.getResHeight(id[i], 0));
                    // Right-aligned with an hSpace margin and shifted up by SCREEN_H minus
                    // Bak_background_Y[1]. Bak_background_Y must already hold at least two
                    // entries.
                    CommandList.addGroupCmd(comlistBegin, label[i], ((BaseUtil.getScreenW() - BaseRes.getResWidth(id[i], 0)) - hSpace), y - (UIHandler.SCREEN_H - Bak_background_Y[1]));

                    y += (BaseRes.getResHeight(id[i], 0) + LINE_H);
                    continue;
            }

        }

        initBeginCroll();
        BeginMainIdx = 0;
        // Initial focus is the account field if it is empty, otherwise the password field if that
        // is empty, otherwise the login button (index 3).
        int nSelect = 3;
        if (accountnew.equals("")) {
            nSelect = 0;
        } else if (passWordnew.equals("")) {
            nSelect = 1;
        }
        CommandList.setSelectIdx(comlistBegin, nSelect);
        BaseInput.clearText("beginAccountInput");
        BaseInput.clearText("beginpasswordInput");
    }

    /**
     * Returns the selected command index (2 to 8) when it is confirmed, otherwise -1. Selecting
     * either input opens text entry instead of returning.
     */
    static int runBegin() {
        int state;

        state = -1;
        String accName = BaseInput.getText("beginAccountInput");
        // Only non-empty input replaces the stored values, so clearing a field keeps the last
        // account or password.
        if (!accName.equals("")) {
            accountnew = accName;
        }

        String pw = BaseInput.getText("beginpasswordInput");
        if (!pw.equals("")) {
            passWordnew = pw;
        }

        // On platform form 3, the stored value is the default for the read. Text entry is reopened
        // inline on every call while an input has focus.
        if (BaseExt.getCurPatForm() == 3) {
            accountnew = BaseInput.getText("beginAccountInput", accountnew);
            passWordnew = BaseInput.getText("beginpasswordInput", passWordnew);

            if (BeginMainIdx == 0) {
                if (CommandList.getSelectIdx(comlistBegin) == 0) {
                    String accName3 = SentenceExtraction.getSentenceByTitle(1366, "di_账号", (String[][]) null);

                    BaseInput.showText(1, "beginAccountInput", accName3, accountnew, 0, 3, 16, 3, false);
                } else if (CommandList.getSelectIdx(comlistBegin) == 1) {
                    String text5 = SentenceExtraction.getSentenceByTitle(1367, "di_密码", (String[][]) null);

                    BaseInput.showText(1, "beginpasswordInput", text5, passWordnew, 0, 6, 12, 3, true);
                }
            }
        }

        int select = UtilAPI.runButtonSelect();

        if (select == 0) {
            if (BeginMainIdx == 0
                    && (CommandList.getSelectIdx(comlistBegin) == CommandList.getCmdNum(comlistBegin) - 1)) {
                // On the last command, key 2 is swallowed so it does not act on the exit entry.
                if (BaseInput.isSingleKeyPressed(2)) {
                    BaseInput.clearState();
                }
            }
            int xy = BeginMainIdx == 0 ? 3 : 2;
            String id = CommandList.run(comlistBegin, xy);
            // A command id ending in "2" counts as a confirm; one ending in "1" returns to the
            // main page.
            if (id.endsWith("2")) {
                select = 2;
            } else if (id.endsWith("1")) {
                BeginMainIdx = 0;
            }
            runBeginCroll();
        }

        if (select == 2 && BeginMainIdx == 0) {
            if (CommandList.getSelectIdx(comlistBegin) == 0) {
                String accLabel = SentenceExtraction.getSentenceByTitle(1366, "di_账号", (String[][]) null);

                if (Properties.getChannelId().equals("jifengy")) {
                    accLabel = "机锋号";
                }

                // These channels open the same input with 6, 19 and 0 in place of the usual
                // arguments.
                if (Properties.getChannelSecondId().startsWith("zhangqu")) {
                    BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), "beginAccountInput", accLabel, accountnew, 0, 6, 19, 0, false);
                } else {
                    BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), "beginAccountInput", accLabel, accountnew, 0, 3, 16, 3, false);
                }
            } else if (CommandList.getSelectIdx(comlistBegin) == 1) {
                if (Properties.getChannelSecondId().startsWith("zhangqu")) {
                    BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), "beginpasswordInput", SentenceExtraction.getSentenceByTitle(1367, "di_密码", (String[][]) null), passWordnew, 0, 6, 19, 0, true);
                } else {
                    BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), "beginpasswordInput", SentenceExtraction.getSentenceByTitle(1367, "di_密码", (String[][]) null), passWordnew, 0, 6, 12, 3, true);
                }
            } else {
                state = CommandList.getSelectIdx(comlistBegin);
            }
        }
        return state;
    }

    /**
     * The listed channels and dangleY draw their own screens and skip the rest of this method.
     */
    static void drawBegin() {
        int id_width;
        int MsgbeginText = 4420;


        if (Properties.getChannelId().startsWith("tencent")
                || Properties.getChannelId().startsWith("XUCZB")
                || Properties.getChannelId().startsWith("Nine1")
                || Properties.getChannelId().startsWith("appstoreTX")
                || Properties.getChannelId().startsWith("tiantian")
                || Properties.getChannelId().startsWith("txdt")
                || Properties.getChannelId().equals("pps")
                || Properties.getChannelSecondId().equals("facebook")
                || Properties.getChannelId().startsWith("Qzone")) {
            drawChannelBegin();
            return;

        } else if (Properties.getChannelId().startsWith("dangleY")) {
            drawMultiAcountBegin();
            return;
        }


        BaseRes.getResHeight(4466, 0);
        id_width = BaseRes.getResWidth(4466, 0);
        UtilAPI.drawBox(13, newLoginCommon_X, newLoginCommon_Y, newLoginCommon_W, newLoginCommon_H);
        CommandList.draw(comlistBegin, true, false);
        if (Properties.getChannelId().equals("jifengy")) {
            // This channel uses a different account label image.
            MsgbeginText = 7727;
        }
        int id_lineInput_width = BaseRes.getResWidth(MsgbeginText, 0);

        // 用户名和密码前面的“用户名”“密码”四个字
        BaseRes.drawPng(MsgbeginText, newLoginCommon_X + (newLoginCommon_W - inputW - id_lineInput_width - 5) / 2, CommandList.getGroupCmdPosY(comlistBegin, "beginAccountInput") + 3, 0);
        BaseRes.drawPng(4416, newLoginCommon_X + (newLoginCommon_W - inputW - id_lineInput_width - 5) / 2, CommandList.getGroupCmdPosY(comlistBegin, "beginpasswordInput") + 3, 0);
        BasePaint.setColor(UIHandler.SysFontColor[0]);

        inputCount++;

        // A fixed six stars hides the password length. Platform form 3 instead shows one star per
        // character, e.g. "abcd" gives "****".
        String pw = passWordnew;
        if (pw.length() > 0) {
            pw = "******";
        }
        if (BaseExt.getCurPatForm() == 3) {
            pw = "";
            for (int i = 0; i < passWordnew.length(); i++) {
                pw = pw + "*";
            }
        }

        if (CommandList.getSelectIdx(comlistBegin) == 0
                || CommandList.getSelectIdx(comlistBegin) == 1) {

            // The caret blinks: visible for 20 of every 40 frames. The counter first resets at
            // 320, a multiple of 40, so the phase is kept.
            if (inputCount % 40 < 20) {

                if (inputCount > 300) {
                    inputCount = 0;
                }

                int x = CommandList.getGroupCmdPosX(comlistBegin, "beginAccountInput") + 5
                        + BasePaint.getStringWidth(CommandList.getSelectIdx(comlistBegin) == 0 ? accountnew : pw);
                int y = CommandList.getGroupCmdPosY(comlistBegin, CommandList.getSelectIdx(comlistBegin) == 0 ? "beginAccountInput" : "beginpasswordInput")
                        + (BaseRes.getResHeight(4434, 0) - BasePaint.getFontHeight()) / 2;
                BasePaint.drawString("|", x, y, 0);
            }
        }
        // 记住密码
        BaseRes.drawPng(4466, CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword"), CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword"), 0);
        UtilAPI.drawString(accountnew, CommandList.getGroupCmdPosX(comlistBegin, "beginAccountInput") + 5, CommandList.getGroupCmdPosY(comlistBegin, "beginAccountInput") + (inputH - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[0]);
        UtilAPI.drawString(pw, CommandList.getGroupCmdPosX(comlistBegin, "beginpasswordInput") + 5, CommandList.getGroupCmdPosY(comlistBegin, "beginpasswordInput") + (inputH - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[0]);
        // 16711680 is 0xFF0000, red, used while the remember option is selected.
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1555, "di_记住密码", (String[][]) null), CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword") + id_width + 3, CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword") - 2, 0, CommandList.getSelectIdx(comlistBegin) == 2 ? 16711680 : UIHandler.SysFontColor[0]);


        drawBeginCroll();

        // The tick image is drawn over the empty box image drawn above.
        if (isRememberPassword) {
            BaseRes.drawPng(4465, CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword"), CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword"), 0);
        }
        short[] id = {-1, -1, -1, 4398, 4412, 4410, 6077, 6079,
                6078};

        String[] label = {
                "beginAccountInput", "beginpasswordInput",
                "beginRemenberPassword", "beginlogin",
                "beginRegedit", "beginGuest", "beginSetting",
                "beginFindPassword", "beginQuitGame"
        };
        // Only entries 6 to 8 are drawn here as plain images; the others come from
        // CommandList.draw.
        for (int i = 6; i < label.length; i++) {
            BaseRes.drawPng(id[i], CommandList.getGroupCmdPosX(comlistBegin, label[i]), CommandList.getGroupCmdPosY(comlistBegin, label[i]), 0);
        }
    }

    /**
     * Draws num bands fading from alpha 14 down by 2 per band, floored at 0. A second run starts
     * three text lines plus 2 below and rises from 0 back to a cap of 14. For num = 8 the alphas
     * are 14,12,...,0 and 0,2,...,14.
     */
    static void drawLowToHightAlph(int x, int y, int sw, int sh, int num) {
        int aphla = 14;

        for (int i = 0; i < num; i++) {
            if (aphla < 0) {
                aphla = 0;
            }
            BasePaint.fillAlphaRect(0x000000, aphla, x, y + i * sh, sw, sh);
            aphla -= 2;
        }
        y = y + ((UIHandler.FontH + 3) * 3 + 2);
        aphla = 0;
        for (int i = 0; i < num; i++) {
            if (aphla >= 14) {
                aphla = 14;
            }
            BasePaint.fillAlphaRect(0x000000, aphla, x, y + i * sh, sw, sh);
            aphla += 2;
        }
    }

    static void drawButtonDilute(int x, int y, int sw, int sh) {
        BasePaint.fillAlphaRect(0x000000, 30, x, y, sw, sh);
    }

    public static void initGameActivity() {
        // Example: a 320-wide screen gives (320+176)*100/320 = 155. A 480-high screen gives
        // (480+208)*185/340 = 374, which the cap below cuts to 350.
        newLoginCommon_W = (BaseUtil.getScreenW() + 176) * 100 / 320;
        newLoginCommon_H = (BaseUtil.getScreenH() + 208) * 185 / 340;
        newLoginCommon_X = (240 - newLoginCommon_W) / 2;

        // The box is centred on screen when X plus the screen width exceeds 240; otherwise it is
        // pinned to X = 0.
        if ((newLoginCommon_X + (BaseUtil.getScreenW()) > 240)) {
            newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
        } else {
            newLoginCommon_X = 0;
        }
        if (newLoginCommon_H > 350) {
            newLoginCommon_H = 350;
        }
        newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;

    }

    static String ActivityList = "activity";

    public static void initActivityList() {
        UtilAPI.getButtonHeight(9);
        int itemX = 5;
        int w = newLoginCommon_W - comLine_W * 2;
        int h = newLoginCommon_H - 20;
        // Width left after a 10px margin and four small buttons, split into the 3 gaps between
        // them.
        int space = (w - 10 - Little_BW * 4) / 3;
        int x = newLoginCommon_X + comLine_W;
        int y = newLoginCommon_Y + 10;
        // Each of these arrays holds x, y, width and height. The return button sits at the bottom
        // right and the list area fills the space above the button row.
        activity_return = new short[]{(short) ((x + w - itemX) - Little_BW), (short) (y + h - itemX - Small_BH), (short) Little_BW, (short) (Small_BH)};
        Activity_pos = new short[]{(short) (x + itemX), (short) (y + itemX), (short) (w - (itemX + 18)), (short) (h - 10 - Small_BH - itemX)};


        activity_upPage = new int[]{x + itemX, y + h - itemX - Small_BH, Little_BW, Small_BH};
        activity_downPage = new int[]{x + itemX + Little_BW * 2 + space * 2, y + h - itemX - Small_BH, Little_BW, Small_BH};
        activity_curPage = new int[]{x + itemX + Little_BW + space, y + h - itemX - Small_BH, Little_BW, Small_BH};
        ItemList.destroy(ActivityList);
        // request the notice list when none is loaded yet
        if (annoice_title == null) {
            ActivityLength = 0;
            // Page 0 means no page has been chosen yet and is requested as page 1.
            if (annoice_curpage == 0) {
                reqNoticeList(1);
            } else {
                reqNoticeList(annoice_curpage);
            }
        } else {
            flushActivityList();
        }
        // The selection restarts at the first entry whether the list was requested or rebuilt from
        // loaded titles.
        ActivityIdx = 0;


    }

	static int ActivityPageLength;
	static boolean ActivityIsReq;
	static int ActivitySelect;
	public static String[] annoice_id;
	public static String[] annoice_Content;
	static int annoice_curpage;//当前公告页数
	static int annoice_pagemax;//最大公告页数
	/**
	 * Rebuilds the row list from scratch, with one row of font height plus 10 for each entry of
	 * ActivityPageLength; rows are added only when the list is created successfully.
	 */
	public static void flushActivityList() {
		ItemList.destroy(ActivityList);
		int interval = UIHandler.FontH + 10;
		if (ItemList.newItemList(ActivityList, Activity_pos) == 0) {
			for (int i = 0; i < ActivityPageLength; i++) {
				ItemList.addItem(ActivityList, interval);
			}
		}	
	}
	public static int runActivityList() {
		boolean ret = false;
		int index = -1;
		//请求活动结果
		if (annoice_title == null && ActivityLength == 0) {
			ActivityIsReq = true;
		} else {
			ActivityIsReq = false;
			ActivityLength = annoice_title.length;
		}
		
		// Titles exist but the length is still 0 the first time they are seen, so the rows are
		// built once from them.
		if (annoice_title != null && ActivityLength == 0) {
				// 重新初始化公告列表
				flushActivityList();
		}
		index = UtilAPI.runButtonSelect();

		if (index == 0) {
			// 返回
			if (BaseInput.isPointerAction(1, activity_return[0], activity_return[1], activity_return[2],
					activity_return[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				ActivityIdx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			} 
	        
			// 上一页
			if (BaseInput.isPointerAction(1, activity_upPage[0], activity_upPage[1], activity_upPage[2],
					activity_upPage[3])
					|| BaseInput.isSingleKeyPressed(131072)) {
				ActivityIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			// 下一页
			if (BaseInput.isPointerAction(1, activity_downPage[0], activity_downPage[1], activity_downPage[2],
					activity_downPage[3])) {
				ActivityIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1, activity_curPage[0], activity_curPage[1], activity_curPage[2],
					activity_curPage[3])) {
				ActivityIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			
			// Focus values 1 to 4 mark the page and return buttons, and 0 marks the list; keys 1
			// and 2 move between the buttons, and key 65536 confirms the focused one.
			if (ActivityIdx != 0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (ActivityIdx <= 4) 
						ActivityIdx--;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (ActivityIdx >= 1) 
						ActivityIdx++;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					ret = true;
					BaseInput.clearState();
				}
			}
						
			ActivitySelect = ItemList.getSelectIdx(ActivityList);
			
			int listRet = ItemList.runItemList(ActivityList, 3);
           
            if (ItemList.getItemNum(ActivityList) != 0)
			{
            	// 越过列表末尾时焦点移到翻页按钮
            	if (listRet == ItemList.getItemNum(ActivityList))
            	{
    				if (ItemList.getItemNum(ActivityList) - 1 == ItemList.getItemNum(ActivityList) - 1)
					{
                		ActivityIdx = 1;
					}
    				
            	}
            	else  if (listRet <= -100) {
            		ActivityIdx = 0;
            	}
            
            	else if (listRet >= 10000) {
				    ret = true;
				    ActivityIdx = 0;
				    BaseInput.clearState();
			    }	
    		}
            
		} 
        
		String CompInputText = BaseInput.getText("compage");
		// Accepts typed page input only if it is numeric, differs from the current page, a page is
		// already known, and no request is pending; an out-of-range number is left in the box.
		if (!CompInputText.equals("") && BaseUtil.isDigital(CompInputText)
				&& annoice_curpage != 0 && !CompInputText.equals(annoice_curpage + "") && !ActivityIsReq) {
			int i = BaseUtil.intValue(CompInputText);
			if (i >= 1 && i <= annoice_pagemax) {
				annoice_curpage = i;
				
				// Changing pages clears the titles and asks for that page again; the hourglass
				// shows until the titles arrive.
				destroyActivity();
				initActivityList();
				ActivityIsReq = true;
				BaseInput.clearText("compage");
			}
		} 

		if (ActivityIsReq)	UtilAPI.showHourGlass();
		// Maps the focused control to the result: 0 list row, 1 previous page, 2 page box, 3 next
		// page, 4 return; -1 means nothing was chosen this frame.
		if (ret == true || index == 2) {
			if (ActivityIdx == 0) {
				return 0;
			}
			if (ActivityIdx == 1) {
				return 1;
			}
			if (ActivityIdx == 2) {		
                return 2;
			}
			if (ActivityIdx == 3) {
			    return 3;
			}
			if (ActivityIdx == 4) {
				return 4;
			}
		}
		return -1;
	}
	
    public static void drawActivityList(int K1, int K2) {
		UtilAPI.drawButton(newLoginCommon_X + comLine_W, newLoginCommon_Y + 10 - UtilAPI.getButtonHeight(9), 9,
				newLoginCommon_W - comLine_W * 2, 3499, false); // 公告标题
		UtilAPI.drawBox(K1, newLoginCommon_X + comLine_W, newLoginCommon_Y + 10, newLoginCommon_W - comLine_W * 2,
				newLoginCommon_H - 20);
		// With no titles the empty area shows "requesting" rather than "list empty".
		boolean activity_flush = annoice_title == null ? true : false;
		short tx = Activity_pos[0];
		short ty = Activity_pos[1];
		short tw = Activity_pos[2];
		short th = Activity_pos[3];
		if (ItemList.getItemNum(ActivityList) > 0) {
			// 0局部褐块
			UtilAPI.drawButton(tx, newLoginCommon_Y + 10 + newLoginCommon_H - 20 - (Small_BH + Small_BH/2),
					10, newLoginCommon_W - comLine_W * 2 - 10, "", false);
			// 右侧进度条
			ItemList.drawScroll(ActivityList, tx + tw, ty, th);
			// Row height is the list's total height (info slot 5) divided by the item count, minus
			// 3 for a gap; the enclosing check keeps the count above zero, so this never divides
			// by zero.
			int interval = ItemList.getPosInfo(ActivityList)[5] / ItemList.getItemNum(ActivityList) - 3;
			int scrool = ItemList.getPosInfo(ActivityList)[4];

			// Saves the clip and restores it after the rows so later drawing is not cut to the
			// list area.
			int[] clip2 = BasePaint.getClip();
			BasePaint.setClip(tx, ty - 3, tw, th);
			for (int i = 0; i < ItemList.getItemNum(ActivityList); i++) {
				int itemY = ItemList.getItemPos(ActivityList, i);
				// Draws only rows that overlap the clipped viewport: the row's bottom must be
				// below the top edge after scrolling, and its top must not pass the bottom edge
				// (th).
				if (itemY + interval - scrool > 0 && itemY - scrool <= th) {
					boolean issel = ItemList.getSelectIdx(ActivityList) == i 
							&& ActivityIdx == 0;
					UtilAPI.drawBox(5, tx, ty + itemY - scrool, tw, interval);
                    UtilAPI.drawString((i+1)+ "\u3001" + annoice_title[i], tx + 5, ((ty + ty + interval - UIHandler.FontH) / 2) + itemY - scrool, 0,
                            0x339999);
					if (issel) {
						//ITEMSELECT
						UtilAPI.drawBox(3, tx - 2, ty + itemY - scrool - 3, tw + 4, interval + 6);
					}
				}
			}
			BasePaint.setClip(clip2[0], clip2[1], clip2[2], clip2[3]);
		} else {
			UtilAPI.drawBox(K2, tx, ty, tw, th);
			UtilAPI.drawStokeText(activity_flush ? SentenceExtraction.getSentenceByTitle(219, 
					"di_请求中",(String[][])null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空",(String[][])null), 
					tx + 5, ty + 10, 8321219, 0, 0);
		}
	
		UtilAPI.drawButton(activity_return[0], activity_return[1], 28, activity_return[2], 2547, ActivityIdx == 4);
		UtilAPI.drawButton(activity_upPage[0], activity_upPage[1], 28, activity_upPage[2], 2612, ActivityIdx == 1);
		UtilAPI.drawButton(activity_downPage[0], activity_downPage[1], 28, activity_downPage[2], 2617,
				ActivityIdx == 3);
		UtilAPI.drawButton(activity_curPage[0], activity_curPage[1], 28, activity_curPage[2], annoice_curpage
				+ "/" + annoice_pagemax, ActivityIdx == 2);
	}
	/**
	 * Clearing the titles and length together puts the list back into the requesting state on the
	 * next frame.
	 */
	static void destroyActivity() {
		//显示需要
		annoice_title = null;
		ActivityLength = 0;
		
	}
	public static void initTencentOpenPfNotice() {
		Lstatus = 9;
		destroyActivity();
		initGameActivity();
		initActivityList();

	}

	public static int runTencentOpenPfNotice() {
		if (Lstatus == 9) {
			// Sets up the rows once, on the first frame after the requested titles arrive.
			if (ActivityIsReq && annoice_title != null) {
				ActivityIsReq = false;
				ActivityLength = annoice_title.length;
				flushActivityList();
			}

			int KR;
			KR = runActivityList();
			if (KR == 0) {// 确定
				// The selected row is mapped back to its notice id; content that is already loaded
				// is shown directly, and otherwise it is fetched and a waiting tip is shown.
				int idx = Login.getNoticeIdx(annoice_id, annoice_id[ActivitySelect]);
				if (annoice_Content[idx] != null) {
					Lstatus = 10;
					UIHandler.initNewIllu(annoice_Content[idx], 0);
				} else {
					UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",(String[][])null),
							(byte) 0);
					reqReadNotice(annoice_id[ActivitySelect]);
				}
			} else if (KR == 4) { // 退出
				return -1;
			}
		} else if (Lstatus == 10) {
			// Result 0 returns to the list and rebuilds it, and result 1 goes back to the list
			// state only.
			int Link = UIHandler.runNewIllu();
			if (Link == 0) { // 返回继续
				Lstatus = 9;
				initActivityList();

			} else if (Link == 1) { // 退出
				Lstatus = 9;
			}

		}
		return 0;
	}
    	
	public static void drawTencentOpenPfNotice() {
		if (Lstatus == 9) {
			drawActivityList(4, 5);
		} else {
			UtilAPI
					.drawButton(
							newLoginCommon_X + comLine_W,
							newLoginCommon_Y + 10 - UtilAPI.getButtonHeight(9),
							9,
							newLoginCommon_W - comLine_W * 2,
							2788, false); // 公告显示详细信息标题
			UIHandler.drawNewIllu();
		}
	}
	static byte set_mainidx;

	static void initGameSetMain() {
		GSetStatus = GSetStatus_Main;
		initSet();
	}

	/**
	 * Result 1 from runSet (restore) asks for confirmation in a dialog; confirming clears stored
	 * player data and exits the game.
	 */
	static int runGameSetMain() {
		int runret = -1;
		if (GSetStatus == GSetStatus_Main) {
			runret = runSet();
			if (runret != 1) {
				return runret;
			} else {
				UIHandler.initNewIllu(SentenceExtraction.getSentenceByTitle(1545,
						"di_说明资源更新",(String[][])null), 1);
				// Starts the dialog with its second command selected.
				CommandList.setSelectIdx("illu", 1);
				GSetStatus = GSetStatus_Drenation;
			}
		} else if (GSetStatus == GSetStatus_Drenation) {
			runret = UIHandler.runNewIllu();
			if (runret == 0) {
				GSetStatus = GSetStatus_Main;
				initSet();
			} else if (runret == 1) {
				GameManager.clearPlayerRms();
				GSetStatus = GSetStatus_Main;
				BaseUtil.exit();
			}
		}
		return -1;
	}

	static void drawGameSetMain() {
		if (GSetStatus == GSetStatus_Main) {
			drawSet();
		} else if (GSetStatus == GSetStatus_Drenation) {
			UIHandler.drawNewIllu();
		}
	}
	static void gotoGameSet(int idx)
    { if (idx == 0)
    	{
	    	STATUS = 1;
			LoginNew.initBeginMain();
	     }
     }
	/**
	 * Builds the 17-row settings list and the three buttons below it, then loads the current
	 * values into Gameset.
	 */
	public static void initSet() {
		int gap = UtilAPI.getButtonHeight(8);

		// Row height splits the content height, less the button row and a 15 margin, across 17
		// rows, minus 3 for spacing, with 30 as the lower limit.
		int githh = (UtilAPI.ComSecondUI_CONTENT_H - gap - 15)
				/ 17 - 3;
		if (githh < 30) {
			githh = 30;
		}
		String cmd[] = new String[3];
		cmd[0] = "gameset_sure";
		cmd[1] = "gameset_huifu";
		cmd[2] = "gameset_return";// 返回
		ItemList.destroy("gameset");
		int gamesetI_x = newLoginCommon_X + comLine_W;
		int gamesetI_y = newLoginCommon_Y + 10;
		int gamesetI_w = newLoginCommon_W - comLine_W * 2;
		int gamesetI_h = newLoginCommon_H - 20;
		short[] gamesetI = { (short) (gamesetI_x), (short) (gamesetI_y),
				(short) (gamesetI_w -20),
				(short) (gamesetI_h - Small_BH - 15) };

		if (ItemList.newItemList("gameset", gamesetI) == 0) {
			for (int i = 0; i < 17; i++) {
				ItemList.addItem("gameset", githh);
			}
		}
	
		// Old commands are destroyed before new ones are made so each rebuild does not leave a
		// second copy behind.
		CommandList.destroy("gameset", true);
		Command.newCmd(cmd[0], 28, 2570, 2570, "",
				Little_BW);
		
		Command.newCmd(cmd[1], 28, 3775, 3775, "恢复",
				Little_BW);
		Command.newCmd(cmd[2], 28, 2547, 2547, "",
				Little_BW);

		if (CommandList.newCmdGroup("gameset") == 0) {
			int ty = gamesetI_y + gamesetI_h - 5 - gap;
			CommandList.addGroupCmd("gameset", cmd[0], gamesetI_x
					+ 5, ty );
			CommandList.addGroupCmd("gameset", cmd[1], (BaseUtil
					.getScreenW() - Little_BW) / 2, ty);
			CommandList.addGroupCmd("gameset", cmd[2], gamesetI_x
					+ gamesetI_w - 5 - Little_BW, ty);
		}

		getSet();
	}

	public static void getSet() {
		for (int i = 0; i < 17; i++)
		{
			Gameset[i] = GameManager.getGameSet(i);
		}
	}

	/**
	 * set_mainidx 0 means the setting rows have focus and 1 means the button row does. Returns 0
	 * after saving or on return, 1 for restore, and -1 otherwise.
	 */
	static int runSet() {
		int index = UtilAPI.runButtonSelect();
		
		boolean ret = false;
		if (index == 0) {
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("gameset",
						(byte) 0);
				BaseInput.clearState();
				set_mainidx = 1;
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();

				CommandList.setSelectIdx("gameset",
						(byte) (CommandList
								.getCmdNum("gameset") - 1));
				BaseInput.clearState();
				set_mainidx = 1;
			}
			String cmd;
			// Pressing key 1 on the first button moves focus back up into the list.
			if (set_mainidx == 1 && (BaseInput.isSingleKeyPressed(1)
					|| BaseInput.isSteadyKeyPressed(1))) {
					if (CommandList.getSelectIdx("gameset") == 0) {
						set_mainidx = 0;
						BaseInput.clearState();
					}
			}
			if (set_mainidx == 1) {
				cmd = CommandList.run("gameset", 3);
			} else {
				cmd = CommandList.run("gameset", 2);
			}
			// The command name suffix tells the buttons apart: "2" acts as a confirm, and "1" only
			// keeps focus on the button row.
			if (cmd.endsWith("2")) {
				ret = true;
				BaseInput.clearState();
			} else if (cmd.endsWith("1")) {
				set_mainidx = 1;
				return -1;
			}

			int listRet = ItemList.runItemList("gameset",
					set_mainidx == 0 ? 3 : 2);
			if (listRet == ItemList.getItemNum("gameset")) {
				if (set_mainidx == 0) {
					set_mainidx = 1;
					BaseInput.clearState();
				} 
			} else if (listRet <= -100) {
				set_mainidx = 0;
			} else if (listRet >= 10000) {
				ret = true;
				set_mainidx = 0;
			}
		}
		if (index == 2 || ret == true) {
			if (set_mainidx == 0) {
				int iii = ItemList.getSelectIdx("gameset");
				// Each setting cycles through its option strings and wraps to 0 after the last;
				// e.g. with 3 options the value steps 0, 1, 2, 0.
				if (Gameset[iii] < GameSetStr[iii].length - 1) {
					Gameset[iii]++;
				} else {
					Gameset[iii] = 0;
				}
			} else if (set_mainidx == 1) { // 选择按钮
				byte idx = CommandList.getSelectIdx("gameset");
				if (idx == 0) {
					// Compares the saved sound setting (index 2) with the edited one so sound is
					// closed or resumed only when that value actually changed, before the new
					// values are written.
					int tmp = GameManager.getGameSet(2);
					if (tmp != Gameset[2]) {
						if (Gameset[2] == 1) {
							MusicUseList.closeAllSound();
						} else {
							MusicUseList.resumeAllSound();
						}
					}

					// All 17 values are written back before saveGameSet, so the save always holds
					// a full set of edits.
					for (int i = 0; i < 17; i++) {
						GameManager.setGameSet(i, Gameset[i]);
					}

					GameManager.saveGameSet();

					CommandList.destroy("gameset", true);
					return 0;
				} else if (idx == 1) {
					return 1;
				} else if (idx == 2) {
					CommandList.destroy("gameset", true);
					return 0;
				}
			}
		}
		return -1;
	}

	static void drawSet() {
		UtilAPI.drawBox(14, newLoginCommon_X + comLine_W,
				newLoginCommon_Y + 10, newLoginCommon_W - comLine_W * 2,
				newLoginCommon_H - 20);

		CommandList.draw("gameset", set_mainidx == 1, true);

		short pos_x = ItemList.getPosInfo("gameset")[0];
		short pos_y = ItemList.getPosInfo("gameset")[1];
		short pos_w = ItemList.getPosInfo("gameset")[2];
		short pos_h = ItemList.getPosInfo("gameset")[3];

		ItemList.drawScroll("gameset", pos_x + pos_w+8, pos_y,
				pos_h);

		short scrool = ItemList.getPosInfo("gameset")[4];

		int[] clip2 = BasePaint.getClip();
		BasePaint.setClip(pos_x + 3, pos_y + 2,
				pos_w , pos_h);
		
		for (int i = 0; i < ItemList.getItemNum("gameset"); i++) {
			int itemY = ItemList.getItemPos("gameset", i);
			// Each row is 33 pixels tall; the same height is used for culling, boxes and the
			// vertical centring of text.
			if (itemY + 33 - scrool > 0 && itemY - scrool <= pos_h) {
				boolean issel = ItemList.getSelectIdx("gameset") == i
						&& set_mainidx == 0;
				
				UtilAPI
						.drawBox(15, pos_x + 3, pos_y + itemY + 2
								- scrool, pos_w, 33);
				int liney = pos_y + (33 - UIHandler.FontH) / 2 + itemY - scrool;
				
				// 设置项名称
				UtilAPI.drawString(setName[i], pos_x + 5, liney, 0, !issel ? 
						UIHandler.SysFontColor[2] : 8321219);
				
				// 当前设置值
				String gamesetStr = "[" + GameSetStr[i][Gameset[i]] + "]";
				UtilAPI.drawString(gamesetStr, pos_x + pos_w -BasePaint.getStringWidth(gamesetStr)-10, liney, 
						0, !issel ? UIHandler.SysFontColor[2] : 0xF9FF37);
				if (issel) {
					UtilAPI
							.drawBox(16, pos_x + 3, pos_y + itemY + 2
									- scrool, pos_w, 33);
				}
				
			}	
		}
		
		BasePaint.setClip(clip2[0], clip2[1], clip2[2], clip2[3]);
		
		UtilAPI.drawButton(pos_x + 3 - 1, pos_y + pos_h + 5, 10,pos_w+15, 
				"", false);
	}
	
	static byte GSetStatus;
	static byte GSetStatus_Main = 1;
	static byte GSetStatus_Drenation = 2;
	/**
	 * Holds the edited values; they are saved only when the first button is confirmed.
	 */
	static int[] Gameset = new int[17];// 参数信息

	static void initRegeditMain() {
		initRegedit();
		Rstatus = 1;
	}

	static void initRegeditMainToMultiACC() {
		initMultiAcountList();
		Rstatus = 6;
	}

    /**
     * 注册界面主流程状态
     */
    static byte Rstatus;

    static boolean isDrawAlph;                                                  //是否绘制透明度

    static int RegeditMainIdx;                                                  //注册界面选择索引

    static void gotoRegeditNext(int command) {
        if (command == 4) {            //用户协议
            isDrawAlph = true;
            Rstatus = 5;
            initUserTreaty(Login.userTreaty);
        } else if (command == 5) { //普通账号注册 开始:注册
            // Checks run in a fixed order and only the first failure is reported: empty fields,
            // then letters and digits only, then matching passwords, then minimum length, then
            // agreement to the terms.
            if (regeditAccount.equals("") || regeditPassword.equals("") || regeditagain.equals("")) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(1470, "di_提示账密不空", null);
                UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
            } else if (!BaseUtil.isDigitalOrEn(regeditAccount) || !BaseUtil.isDigitalOrEn(regeditPassword) || !BaseUtil.isDigitalOrEn(regeditagain)) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(1471, "di_提示账密不符", null);
                UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
            } else if (!regeditPassword.equals(regeditagain)) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(2125, "di_两次输入的密码", null);
                // The popup shows the sentence with "!" appended, while RegeditTipStr keeps the
                // plain sentence.
                String tip = SentenceExtraction.getSentenceByTitle(2125, "di_两次输入的密码", null) + "!";
                UtilAPI.initNewComTip((byte) 0, tip, (byte) 0);
            } else if (regeditPassword.length() < 6 || regeditagain.length() < 6) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(1472, "di_提示密码6位", null);
                UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
            } else if (!isAgreePro) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(1625, "di_提示未同条款", null);
                UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
            } else if (Properties.getChannelSecondId().startsWith("zhangqu")) {
                if (regeditAccount.length() < 6 || regeditAccount.length() > 20) {
                    RegeditTipStr = "账号总字符数在6-20之间";
                    UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
                } else if (regeditPassword.length() < 6 || regeditPassword.length() > 20) {
                    RegeditTipStr = "密码总字符数在6-20之间";
                    UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
                } else {
                    // Account and password are lowercased before sending, and the lowercased
                    // values are also kept in the stored fields.
                    regeditAccount = regeditAccount.toLowerCase();
                    regeditPassword = regeditPassword.toLowerCase();
                    ZhangQuIOS.reqRegist(regeditAccount, regeditPassword);
                }
            } else {
                //向服务器请求注册
                UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1458, "di_联网账号注册", null), (byte) 1);
                // The password and its repeat are sent together, and the mode argument 0 is used
                // for normal registration, while the guest path passes 1.
                reqRegist(regeditAccount, regeditPassword, regeditagain, "", 0);
            }
        } else if (command == 6) {           //普通账号注册 返回
            initBeginMain();
            STATUS = 1;
        } else if (command == 7) {           //游客按钮执行该操作，生成游客账号
            // The guest request uses fixed credentials and a null where normal registration passes
            // an empty string.
            reqRegist("vistor4", "123456", "123456", null, 1);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1368, "di_游客生成", null));
            // Tip time grows with the number of passport URLs, 30 s per URL plus one spare; with 2
            // URLs it is (2 + 1) * 30000 = 90000.
            UtilAPI.setTipShowTime((Properties.getPassportUrl().length + 1) * 30000);
        } else if (command == 8) {
            Rstatus = 4;
            isDrawAlph = true;
            UIHandler.initNewIllu("随便随便啊随便随便啊随\n便随随便随便啊随便随随便随便啊随便随随便随便啊随便随随便随便啊随\n便随随便随便啊随便随随便随便啊随便随\n", 0);
        }
    }

    static int regeditSpace;                                                    //注册界面各层之间的间距
    static int Small_BW;                                                        //注册按钮短宽度
    static int Big_BW;                                                          //注册按钮宽
    static int scroll_H;                                                        //注册滚动条高
    static int comLine_W;                                                       //注册界面边线宽

    static void initRegedit() {
        inputCount = 0;
        scroll_H = UIHandler.FontH * 4;

        int title_H = BaseRes.getResHeight(4463, 0);
        int setBottom_W = BaseRes.getResWidth(4466, 0);
        int setBottom_H = BaseRes.getResHeight(4466, 0);
        int tipBmp_W = BaseRes.getResWidth(4420, 0);
        inputH = BaseRes.getResHeight(4434, 0);
        // The input width is what remains of the panel after both border lines, the tip bitmap,
        // the width of one sentence and 10 pixels of padding.
        inputW = newLoginCommon_W - comLine_W * 2 - tipBmp_W - BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1554, "di_找回密码", null)) - 10;
        int sumSpaceH = title_H + setBottom_H + inputH * 3 + Big_BH + Small_BH;
        // One tenth of the leftover height becomes the gap unit; with 240 - 200 = 40 free pixels,
        // regeditSpace = 4. If the resources are taller than the panel, the gap becomes negative.
        regeditSpace = (newLoginCommon_H - sumSpaceH) / 10;
        // The first row starts below the title plus three gaps.
        int offY = title_H + regeditSpace * 3;
        String comlistName[] = new String[]{"regeditAccountInput", "regeditpasswordInput", "regeditpasswordagain", "regeditchoosebox", "yonghuxieyi", "regediting", "regeditreturn"};
        String comlistTip[] = new String[]{"", "", "", "", SentenceExtraction.getSentenceByTitle(1626, "di_提示同意内容", null), "注册", "返回"};
        short comlistNameX[] = new short[]{-1, -1, -1, -1, -1, 4400, 4415};
        short comlistNameY[] = new short[]{-1, -1, -1, -1, -1, 4400, 4415};
        // The old group is destroyed first, so that calling initRegedit again, for example after
        // leaving the illustration, does not add the commands a second time.
        CommandList.destroy(comlistRegedit, true);
        CommandList.newCmdGroup(comlistRegedit);

        // Despite its name, countX holds a Y coordinate that moves down one row at a time.
        int countX = newLoginCommon_Y + offY;
        int weitO = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1374, "di_用户协议", null));
        int luaq = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1376, "di_同意", null));
        int ysaq = luaq + weitO;
        for (int i = 0; i < comlistName.length; i++) {
            // 输入框
            if (i < 3) {
                Command.newCmd(comlistName[i], 31, comlistNameX[i], comlistNameY[i], comlistTip[i], inputW);
                // Each input box is centred in the width left after the tip bitmap and then
                // shifted right by that bitmap's width, so the bitmap sits to its left.
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - tipBmp_W - inputW) / 2 + tipBmp_W, countX);
                countX += regeditSpace + inputH;
                //check box
            } else if (i == 3) {
                Command.newCmd(comlistName[i], setBottom_W, setBottom_H);
                // The check box and the agreement text share one row, centred as a block of check
                // box + "agree" + terms width inside Big_BW.
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2 + (Big_BW - setBottom_W - ysaq) / 2, countX);
                //用户协议
            } else if (i == 4) {
                Command.newCmd(comlistName[i], weitO, UIHandler.FontH + 2);
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2 + (Big_BW - setBottom_W - ysaq) / 2 + setBottom_W + luaq, countX);
                // The row advances only after the agreement text, not after the check box, so both
                // stay on the same line.
                countX += regeditSpace + setBottom_H;
                // Button
            } else if (i == 5) {//注册
                Command.newCmd(comlistName[i], 29, comlistNameX[i], comlistNameY[i], comlistTip[i], Big_BW);
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2, countX);
                countX += regeditSpace + Big_BH;
            } else {
                Command.newCmd(comlistName[i], 28, comlistNameX[i], comlistNameY[i], comlistTip[i], Small_BW);
                // The last button adds no spacing because nothing follows it.
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - Small_BW) / 2, countX);
            }

        }
        initRegeditCroll();
        RegeditMainIdx = 0;
        if (Properties.getChannelSecondId().startsWith("zhangqu")) {
            RegeditTipStr = "账号总字符数在6-20之间,只能由数字和字母组成。密码总字符数在6-20之间,只能由数字和字母组成";
        } else if (Properties.getChannelId().equals("baiduy")) {
            RegeditTipStr = "注：账号的长度请在4－10位之间，密码长度请在6－16位之间";
        } else {
            RegeditTipStr = SentenceExtraction.getSentenceByTitle(1572, "di_账号长度", null);
        }
    }

    static int runRegedit() {
        String s = BaseInput.getText("regeditAccountInput");
        // An empty input never overwrites the stored value, so a field that is cleared keeps its
        // previous text here.
        if (!s.equals("")) {
            regeditAccount = s;
        }

        s = BaseInput.getText("regeditpasswordInput");
        if (!s.equals("")) {
            regeditPassword = s;
        }

        s = BaseInput.getText("regeditpasswordagain");
        if (!s.equals("")) {
            regeditagain = s;
        }
        // On platform 3 the stored values are read back as defaults, and the focused field's input
        // is shown directly while the main index is 0.
        if (BaseExt.getCurPatForm() == 3) {
            regeditAccount = BaseInput.getText("regeditAccountInput", regeditAccount);
            regeditPassword = BaseInput.getText("regeditpasswordInput", regeditPassword);
            regeditagain = BaseInput.getText("regeditpasswordagain", regeditagain);
            if (RegeditMainIdx == 0) { //输入1
                if (CommandList.getSelectIdx(comlistRegedit) == 0) {
                    BaseInput.showText(1, "regeditAccountInput",
                            SentenceExtraction.getSentenceByTitle(1366, "di_账号", null), regeditAccount,0, 3, 16, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 1) {
                    BaseInput.showText(1, "regeditpasswordInput",
                            SentenceExtraction.getSentenceByTitle(1367, "di_密码", null), regeditPassword,0, 6, 12, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 2) {
                    BaseInput.showText(1, "regeditpasswordagain",
                            SentenceExtraction.getSentenceByTitle(2193, "di_重复", null), regeditagain,0, 6, 12, 3, false);
                }
            }
        }

        int opt = UtilAPI.runButtonSelect();
        if (opt == 0) {
            // A result ending in "2" means the item was confirmed and is handled like opt 2 below;
            // a result ending in "1" resets the main index to 0.
            String str = CommandList.run(comlistRegedit, RegeditMainIdx == 0 ? 3 : 2);
            if (str.endsWith("2")) {                  //选中
                opt = 2;
            } else if (str.endsWith("1")) {
                RegeditMainIdx = 0;
            }

            runRegeditCroll();
        }

        // Indices 0 to 2 open text input and 3 toggles agreement; any higher index, 4 to 6, is
        // returned, and these match the command numbers handled in gotoRegeditNext.
        if (opt == 2 && RegeditMainIdx == 0) {
            if (Properties.getChannelSecondId().startsWith("zhangqu")) {
                if (CommandList.getSelectIdx(comlistRegedit) == 0) {//输入1
                    // The zhangqu channel passes different length arguments, 6 and 19, to every
                    // field, while other channels use 3 and 16 for the account and 6 and 12 for
                    // the passwords.
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditAccountInput",
                            SentenceExtraction.getSentenceByTitle(1366, "di_账号", null), regeditAccount,0, 6, 19, 3, false);

                } else if (CommandList.getSelectIdx(comlistRegedit) == 1) {  //输入2
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditpasswordInput",
                            SentenceExtraction.getSentenceByTitle(1367, "di_密码", null), regeditPassword,0, 6, 19, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 2) {  //输入3
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditpasswordagain",
                            SentenceExtraction.getSentenceByTitle(2193, "di_重复", null), regeditagain,0, 6, 19, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 3) {  //选择框
                    isAgreePro = !isAgreePro;
                } else {
                    return CommandList.getSelectIdx(comlistRegedit);
                }
            } else {
                if (CommandList.getSelectIdx(comlistRegedit) == 0) {//输入1
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditAccountInput",
                            SentenceExtraction.getSentenceByTitle(1366, "di_账号", null), regeditAccount,0, 3, 16, 3, false);

                } else if (CommandList.getSelectIdx(comlistRegedit) == 1) {  //输入2
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditpasswordInput",
                            SentenceExtraction.getSentenceByTitle(1367, "di_密码", null), regeditPassword,0, 6, 12, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 2) {  //输入3
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditpasswordagain",
                            SentenceExtraction.getSentenceByTitle(2193, "di_重复", null), regeditagain,0, 6, 12, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 3) {  //选择框
                    isAgreePro = !isAgreePro;
                } else {
                    return CommandList.getSelectIdx(comlistRegedit);
                }
            }
        }
        // -1 means no command was chosen this frame.
        return -1;
    }

    static int runRegeditMain() {
        // While a tip is open it takes all input, and no registration sub state runs until it is
        // dismissed.
        if (UtilAPI.isTip) {
            int opt = UtilAPI.runNewComTip();
            if (opt >= 0) {
                UtilAPI.setIsTip(false);
            }
        } else {
            if (Rstatus == 1) {
                return runRegedit();
            } else if (Rstatus == 2) {
                int opt = UIHandler.runNewIllu();
                if (opt == 0) {
                    Rstatus = 1;
                } else if (opt == 1) {
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1505, "di_提示通行证登", null), (byte) 0);
                    // Tip time is sized by GameDef.PASSPORT_URLS here, using the same 30 s per URL
                    // rule as the guest path.
                    UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
                    reqPassportLogin();
                    initBeginMain();
                    STATUS = 1;
                }

            } else if (Rstatus == 4) {
                if (UIHandler.runNewIllu() == 0) {
                    Rstatus = 1;
                    initRegedit();
                }
            } else if (Rstatus == 5) {
                if (runUserTreaty() == 0) {
                    Rstatus = 1;
                }
            } else if (Rstatus == 6) {//账号选择
                int opt = runMultiAcountList();
                if (opt == 1) {
                    // Only the "帝王号" type continues to the registration form; any other selection
                    // shows a tip, and the screen stays on the account list by returning 6.
                    if (multi_select_name != null) {
                        if (multi_select_name.equals("帝王号")) {
                            initRegedit();
                            Rstatus = 1;
                            return -1;
                        } else {
                            String tmpstr = SentenceExtraction.getSentenceByTitle(1624, "di_提示该账号类", null);
                            UtilAPI.initComTip(tmpstr);
                        }
                    }
                    return 6;
                } else if (opt == 0) {
                    return 6;
                }
            } else if (Rstatus == 7) {//防沉迷
                int opt = runFCMMain();
                // Result 3 goes back to the form, and result 2 resends the registration with the
                // stored fields.
                if (opt == 3) {
                    Rstatus = 1;
                    initRegedit();
                } else if (opt == 2) {
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1458, "di_联网账号注册", null), (byte) 1);
                    reqRegist(regeditAccount, regeditPassword, regeditagain, "", 0);
                }
            }
        }
        return -1;
    }

    static void drawRegeditMain() {
        // In every state except 1, the registration form is drawn and then dimmed beneath the
        // overlay, so it stays visible behind it.
        if (isDrawAlph) {
            if (Rstatus != 1) {
                drawRegedit();
                BasePaint.fillAlphaRect(0, 60, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
            }
        }
        if (Rstatus == 1) {
            drawRegedit();
        } else if (Rstatus == 2) {
            UIHandler.drawNewIllu();
        } else if (Rstatus == 4) {
            UIHandler.drawNewIllu();
        } else if (Rstatus == 5) {
            drawUserTreaty();
        } else if (Rstatus == 6) {
            drawMultiAcountList();
        } else if (Rstatus == 7) {
            drawFCMMain();
        }
        // The tip is drawn last, over its own dimming layer, so it covers every sub state.
        if (UtilAPI.isTip) {
            BasePaint.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
            UtilAPI.drawNewComTip();
        }
    }

	public static byte treaty_mainidx;

    static byte exportAuthen;
    
    static int UserTreatyBox_W;
    static int UserTreatyBox_H;

    static int FCMMain_Idx;
    static int FCMinput_w;

	static {
		// The login panel (360 x 240) is centred once, when the class loads; later screen size
		// changes do not move it.
		newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
		newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
	}

	static String infoPanelBegin = "infopanelbegin";
	static String LoginInfo = "";

	static short[] FCMMainBox;

	/**
	 * 注册
	 */
	static void drawRegedit(){
		UtilAPI.drawBox(13,newLoginCommon_X,newLoginCommon_Y,newLoginCommon_W,newLoginCommon_H);

		final String[] comStr = {"regeditAccountInput","regeditpasswordInput","regeditpasswordagain","regeditchoosebox","regediting","regeditreturn","regeditGuest","regeditIntrodution"};
		CommandList.draw(comlistRegedit, true, false);

        int siId = BaseRes.getResWidth(4420, 0);
        BaseRes.drawPng(4420,newLoginCommon_X + ((newLoginCommon_W - siId - inputW) / 2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[0]) + 3,0);    //账号图标
        BaseRes.drawPng(4416,newLoginCommon_X + ((newLoginCommon_W - siId - inputW) / 2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[1]) + 3,0);    //密码
        BaseRes.drawPng(4421,newLoginCommon_X + ((newLoginCommon_W - siId - inputW) / 2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[2]) + 3,0);    //再次输入

        String str = RegeditTipStr;
        // The tip scrolls only when its text is wider than the field width minus 8.
        RollField.draw("regeditStrTip",str,newLoginCommon_X+10,newLoginCommon_Y+regeditSpace+3,newLoginCommon_W-20,BasePaint.getStringWidth(str)>newLoginCommon_W-20-8,0xdeb887);
        BasePaint.setColor(UIHandler.SysFontColor[0]);

		// When AutoCroll returns 3 the timer restarts, so the login info scroll starts over from
		// the current time.
		if(InfoPanel.AutoCroll(infoPanelBegin, 2L, startTime)==3){
			startTime = PageMain.getCurTime();
		}
		short posY = InfoPanel.getPosInfo(infoPanelBegin)[5];
		// The string is moved up by the panel's scroll offset (index 5) and clipped to a
		// four-line-high area below the return button.
		BasePaint.drawStringRect(LoginInfo,newLoginCommon_X+((newLoginCommon_W - Big_BW)/2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[5])+Small_BH+regeditSpace-posY,newLoginCommon_X+((newLoginCommon_W - Big_BW)/2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[5])+Small_BH+regeditSpace,Big_BW,UIHandler.FontH*4);

		String passwordstr=regeditPassword;
		String passwordagain=regeditagain;
		// These calls need regeditPassword and regeditagain to be non-null before the first draw.
		if(regeditPassword.length() > 0){
			passwordstr = "******";
		}
		if(regeditagain.length() > 0){
			passwordagain = "******";
		}
		// On platform 3 the masks use one '*' per character, so the caret follows the real input
		// length; elsewhere any non-empty password shows six stars, whatever its length.
		if(BaseExt.getCurPatForm()==3){
			passwordagain = passwordstr = "";
			for(int i=0;i<regeditPassword.length();i++){
				passwordstr += "*";
			}
			for(int i=0;i<regeditagain.length();i++){
				passwordagain += "*";
			}
		}
		inputCount++;
		// Only selections 0 to 3 (account, password, repeat and the agree box) can show a caret;
		// index 3 matches no input branch, so nothing is drawn for it.
		if(CommandList.getSelectIdx(comlistRegedit)==0 || CommandList.getSelectIdx(comlistRegedit)==1 || CommandList.getSelectIdx(comlistRegedit)==2|| CommandList.getSelectIdx(comlistRegedit)==3){
			// The caret blinks with a 40-frame cycle: it shows while inputCount % 40 is 0..19 and
			// hides for 20..39.
			if(inputCount%40 < 20){
				// The counter is reset only inside the visible half, so it wraps on the first
				// visible frame after passing 300 (at 320), which keeps the blink phase.
				if(inputCount>300){
					inputCount = 0;
				}
				for(int i=0;i<4;i++){
					if(i==CommandList.getSelectIdx(comlistRegedit)){
						int str_w=0;
						if(i==1){
							str_w = BasePaint.getStringWidth(passwordstr);
						}else if(i==2){
							str_w = BasePaint.getStringWidth(passwordagain);
						}else if(i==0)
							str_w = BasePaint.getStringWidth(regeditAccount);
						BasePaint.drawString("|", CommandList.getGroupCmdPosX(comlistRegedit, comStr[i])+5+str_w,CommandList.getGroupCmdPosY(comlistRegedit,comStr[i])+(BaseRes.getResHeight(4434, 0) - BasePaint.getFontHeight())/2,0);
					}
				}
			}
		}
		UtilAPI.drawString(regeditAccount, CommandList.getGroupCmdPosX(comlistRegedit,comStr[0])+5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[0]) + (inputH-UIHandler.FontH)/2,0,UIHandler.SysFontColor[0]);			//账号
		UtilAPI.drawString(passwordstr, CommandList.getGroupCmdPosX(comlistRegedit,comStr[1])+5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[1]) + (inputH-UIHandler.FontH)/2,0,UIHandler.SysFontColor[0]);			//密码
		UtilAPI.drawString(passwordagain, CommandList.getGroupCmdPosX(comlistRegedit,comStr[2])+5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[2]) + (inputH-UIHandler.FontH)/2,0,UIHandler.SysFontColor[0]);		//再次输入


		//绘制用户协议
		BaseRes.drawPng(4466,CommandList.getGroupCmdPosX(comlistRegedit,comStr[3]),CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]),0);	//同意选框
        String[][] emptyStr = null;
		String message = SentenceExtraction.getSentenceByTitle(1376, "di_同意", emptyStr);	//同意
		String strMess = SentenceExtraction.getSentenceByTitle(1374, "di_用户协议", emptyStr);	//《用户协议》
		UtilAPI.drawString(message, CommandList.getGroupCmdPosX(comlistRegedit,comStr[3]) + BaseRes.getResWidth(4466, 0) + 5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]), 0,0xff7f50);
		// The user agreement label turns red while selection 4 is active; the underline below uses
		// the same color.
		UtilAPI.drawString(strMess, CommandList.getGroupCmdPosX(comlistRegedit,comStr[3]) + BasePaint.getStringWidth(message)+BaseRes.getResWidth(4466, 0) + 5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]), 0,CommandList.getSelectIdx(comlistRegedit)==4?0xff0000:UIHandler.SysFontColor[0]);
		int x=CommandList.getGroupCmdPosX(comlistRegedit,comStr[3])+BaseRes.getResWidth(4466, 0)+5;
		int y = CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]);
		if(CommandList.getSelectIdx(comlistRegedit)==4){
			BasePaint.setColor(0xff0000);
		}else{
			BasePaint.setColor(UIHandler.SysFontColor[0]);
		}
		// The underline lies one font height below the label, under the agreement text only and
		// not under the "agree" word.
		BasePaint.drawLine(x+BasePaint.getStringWidth(message), y+UIHandler.FontH, x+BasePaint.getStringWidth(message)+BasePaint.getStringWidth(strMess),  y+UIHandler.FontH);
		if(isAgreePro){
			BaseRes.drawPng(4465,CommandList.getGroupCmdPosX(comlistRegedit,comStr[3]),CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]),0);	//同意选框已选中
		}

		drawRegeditCroll();
	}

    public static void setExportAuthen(byte auth) {
		exportAuthen = auth;
	}
    
    public static byte getExportAuthen() {
		return exportAuthen;
	}
 
	/**
	 * 用户协议
	 */
	public static String[] treaty;
	static public void initFCMMain(){
		String[][] emptyStr = null;

		FCMMainTipMessage =SentenceExtraction.getSentenceByTitle(1573, "di_真实姓名", emptyStr)+"：";
		int w = UIHandler.SCREEN_W/2;
		int h = UIHandler.FontH*6 + UIHandler.BH+16;
		int temp_w = BasePaint.getStringWidth(FCMMainTipMessage)+20;
		// The box is half the screen wide, but grows when the tip text plus a 20-pixel margin is
		// wider than that.
		if(w<temp_w){
			w=temp_w;
		}
		
		// FCMMainBox holds x, y, width and height, centred on the screen. Example: SCREEN_W 480
		// with w 240 gives x = 120.
		FCMMainBox = new short[]{(short)((UIHandler.SCREEN_W-w)/2),(short)((UIHandler.SCREEN_H-h)/2),(short)w,(short)h};
		
		// Both input fields are half the box width; drawFCMMain draws the underlines with the same
		// width.
		FCMinput_w= FCMMainBox[2]/2;
		
		int fcm_w =BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", emptyStr));
		int fcmTipMessage_h = UtilAPI.getStringInRectHeight(FCMMainTipMessage, FCMMainBox[2]-10);
		//创建组件
		CommandList.destroy(commonlistFCMMain, true);
		CommandList.newCmdGroup(commonlistFCMMain);
		final String[] comstr = {"FCMName","FCMId","sureFCM","returnFCM"};
		final short[] comPicID = {-1,-1,2570,2547};
		final String[] comStr ={"姓名","身份证号码","提交","返回"};
		Command.newCmd(comstr[0],FCMinput_w, UIHandler.FontH);
		Command.newCmd(comstr[1],FCMinput_w, UIHandler.FontH);
		Command.newCmd(comstr[2], 8, comPicID[2], comPicID[2],comStr[2],UIHandler.BW);
		Command.newCmd(comstr[3], 8, comPicID[3], comPicID[3],comStr[3],UIHandler.BW);

		int cmdY = FCMMainBox[1]+fcmTipMessage_h+UIHandler.FontH+(UIHandler.FontH/2);
		CommandList.addGroupCmd(commonlistFCMMain, comstr[0], FCMMainBox[0]+5+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1575, "di_姓名", emptyStr)+"：")+fcm_w, cmdY);
		cmdY = cmdY+UIHandler.FontH+10;
		CommandList.addGroupCmd(commonlistFCMMain, comstr[1], FCMMainBox[0]+5+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1578, "di_身份证", emptyStr)+"："), cmdY);
		// The buttons sit 8 pixels above the bottom edge of the box; the inner panel drawn in
		// drawFCMMain ends 8 pixels above them.
		cmdY =FCMMainBox[1]+FCMMainBox[3]-8-UIHandler.BH;
		CommandList.addGroupCmd(commonlistFCMMain, comstr[2],FCMMainBox[0]+8, cmdY);
		CommandList.addGroupCmd(commonlistFCMMain, comstr[3],FCMMainBox[0]+FCMMainBox[2]-8-UIHandler.BW, cmdY);

		FCMMain_Idx = 0;
	}


	public static int runFCMMain(){
		int select = UtilAPI.runButtonSelect();
		int Key = 0;
		if(select==0){
			String meun = CommandList.run(commonlistFCMMain, 3);
			// Key becomes 2 only when the command result ends in "2" and not in "1"; any other
			// result leaves Key at 0 and the method returns -1.
			if(!meun.endsWith("1") && meun.endsWith("2")){
				Key = 2;
			}
		}else{
			Key = select;
		}
		// Key 2 on a text field opens the input box; on the submit or return button the selected
		// index (2 or 3) is returned to the caller.
		if(Key==2){
			///0:姓名；1：身份证号码；2：“提交”按钮；3：“返回”按钮

			if(CommandList.getSelectIdx(commonlistFCMMain)==0){
				BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "FCMNameinput", SentenceExtraction.getSentenceByTitle(1575, "di_姓名", null), inputFCMStr[0], 0, 1, 20, 0, false);
			}else if(CommandList.getSelectIdx(commonlistFCMMain)==1){
				// The ID number field takes exactly 18 characters (minimum and maximum both 18),
				// unlike the name field's 1 to 20.
				BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "FCMIdinput", SentenceExtraction.getSentenceByTitle(1578, "di_身份证", null), inputFCMStr[1], 0, 18, 18, 3, false);
			}else{
				return CommandList.getSelectIdx(commonlistFCMMain);
			}
		}
		return -1;
	}

	public static void drawFCMMain(){
		// Input text is copied back only when it is not empty, so clearing a field in the input
		// box keeps the old value on screen.
		String str = BaseInput.getText("FCMNameinput");
		if(!str.equals("")){
			inputFCMStr[0]=str;
		}
		str = BaseInput.getText("FCMIdinput");
		if(!str.equals("")){
			inputFCMStr[1]=str;
		}

		// On platform 3 the input box is shown again every frame for the selected field, and its
		// text is always copied into inputFCMStr, empty or not.
		if(BaseExt.getCurPatForm()==3){
			inputFCMStr[0] = BaseInput.getText("FCMNameinput",inputFCMStr[0]);
			inputFCMStr[1] = BaseInput.getText("FCMIdinput",inputFCMStr[1]);

			byte idx = CommandList.getSelectIdx(commonlistFCMMain);
			if(idx==0){
				BaseInput.showText(1, "FCMNameinput", SentenceExtraction.getSentenceByTitle(1575, "di_姓名", null), inputFCMStr[0], 0, 1, 20, 0, false);
			}else if(idx==1){
				BaseInput.showText(1, "FCMIdinput", SentenceExtraction.getSentenceByTitle(1578, "di_身份证", null), inputFCMStr[1], 0, 18, 18, 3, false);
			}
		}
		final String[] comstr = {"FCMName","FCMId","sureFCM","returnFCM"};
		UtilAPI.drawBox(4, FCMMainBox[0], FCMMainBox[1], FCMMainBox[2], FCMMainBox[3]);
		UtilAPI.drawBox(5, FCMMainBox[0]+2, FCMMainBox[1]+2, FCMMainBox[2]-4, FCMMainBox[3]-8-UIHandler.BH-8);
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(FCMMainTipMessage, FCMMainBox[0]+10, FCMMainBox[1]+UIHandler.FontH, FCMMainBox[0]+10, FCMMainBox[1]+UIHandler.FontH, FCMMainBox[2]-10, FCMMainBox[3]);

		CommandList.draw(commonlistFCMMain, true, false);

		String[][] emptyStr = null;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1574, "di_姓", emptyStr),FCMMainBox[0] + 10, CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0]),0,UIHandler.SysFontColor[0]);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1584, "di_名", emptyStr)+"：",FCMMainBox[0] + 10+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1575, "di_姓名", emptyStr)), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0]),0,UIHandler.SysFontColor[0]);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1578, "di_身份证", emptyStr)+"：",FCMMainBox[0] + 10, CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[1]),0,UIHandler.SysFontColor[0]);
		BasePaint.drawLine(CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[0]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0])+UIHandler.FontH-2, CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[0])+FCMinput_w, CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0])+UIHandler.FontH-2);
		BasePaint.drawLine(CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[1]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[1])+UIHandler.FontH-2, CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[1])+FCMinput_w, CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[1])+UIHandler.FontH-2);

		inputCount++;
		if(CommandList.getSelectIdx(commonlistFCMMain)==0 || CommandList.getSelectIdx(commonlistFCMMain)==1){
			if(inputCount%40 < 20){
				if(inputCount>300){
					inputCount = 0;
				}
				byte idx = CommandList.getSelectIdx(commonlistFCMMain);
				// idx is 0 or 1 here, so comstr[idx] and inputFCMStr[idx] point to the same field.
				BasePaint.drawString("|", CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[idx])+BasePaint.getStringWidth(inputFCMStr[idx]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[idx]),0);
			}
		}
		UtilAPI.drawString(inputFCMStr[0], CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[0]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0]),0,UIHandler.SysFontColor[0]);
		UtilAPI.drawString(inputFCMStr[1], CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[1]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[1]),0,UIHandler.SysFontColor[0]);
	}

	public static void initUserTreaty(String[] studyguide){
		LoginNew.treaty = studyguide;

		//创建组件
		final String up = "treaty_up";
		final String down="treaty_down";
		final String ret = "treaty_return";
		final String[] comStr = {up,down,ret};

		UserTreatyBox_W = (short) (newLoginCommon_W - (comLine_W*2));
		UserTreatyBox_H = (short) (newLoginCommon_H - 20);

		int temp_w = (UtilAPI.ComSecondUI_W - Little_BW * 4 - 10) / 3 ;

		CommandList.destroy("treaty", true);
		Command.newCmd(up, 28, 2612, 2612, "", Little_BW);
		Command.newCmd(down, 28, 2617, 2617, "", Little_BW);
		Command.newCmd(ret, 28, 4415, 4415, "", Little_BW);

		// Buttons are added only when the group is new (return value 0), so a repeat call does not
		// add them twice.
		if(CommandList.newCmdGroup("treaty") == 0){
			int temp_y = (newLoginCommon_Y + 10 + UserTreatyBox_H- 3) - Little_BH;
			CommandList.addGroupCmd("treaty", comStr[0], newLoginCommon_X + comLine_W + 5, temp_y);			//上
			CommandList.addGroupCmd("treaty", comStr[1], newLoginCommon_X + comLine_W + 5 + Little_BW + 10, temp_y);	//下
			CommandList.addGroupCmd("treaty", comStr[2], newLoginCommon_X + comLine_W + UserTreatyBox_W -Little_BW - 5, temp_y);	//返回
		}

		// The panel is sized for the page treatyPage still holds from before; the page is reset to
		// 0 only afterwards, so treaty must have at least treatyPage + 1 entries.
		resetUserTreatyPanel(LoginNew.treaty[treatyPage]);

		treaty_mainidx = 0;
		treatyPage = 0;
	}

	/**
	 * Rebuilds the scroll panel for one treaty page; its content height comes from wrapping the
	 * text at UserTreatyBox_W - 25 pixels.
	 */
	public static void resetUserTreatyPanel(String info){
		InfoPanel.destroy("treaty");
		InfoPanel.newInfoPanel("treaty", new short[]{(short) (newLoginCommon_X+comLine_W+5), (short) (newLoginCommon_Y+10+5), (short) (UserTreatyBox_W - 5), (short) (UserTreatyBox_H-20-Little_BH-5)});
		int infoPanelH = UtilAPI.getStringInRectHeight(info, UserTreatyBox_W - 25);
		InfoPanel.setSize("treaty",UserTreatyBox_W-25,infoPanelH);
	}

	static byte Cstatus = 0;

	// -----------------------注册---------------
	public static String accountnew = "";

	static int CreateRoleSelect = 0;
	static int CreateRoleTipPanel = 0;
	static int loginChooseItemlist = 0;
	static int tablid = 0;
	static int ChooseMainIdx = 0;
	static long CreateStartTime;

	static int headWithSpace = 0;
	static int headSelect = 0;

	static short[] createPos = null;
	static int createroleSpace = 0;

	// -----------用户协议----------------
	public static int runUserTreaty() {
		int run = 0;
		// Passes 3 to the panel while it owns focus and 2 while the command list does, mirroring
		// the argument given to CommandList.run.
		byte mainidx = treaty_mainidx == 0 ? (byte) 3 : (byte) 2;
		run = InfoPanel.run("treaty", mainidx);
		// Focus moves to the command list either on the panel's own exit result or once the scroll
		// offset reaches its limit, so the buttons only take focus after the text has been read to
		// the end.
		if (run == 2 ||
				InfoPanel.getPosInfo("treaty")[3] >= InfoPanel.getPosInfo("treaty")[7]) {
			treaty_mainidx = 1;
			if (run == 2) {
				BaseInput.clearState();
			}
		}
		// The selection is read before CommandList.run so that the confirm branch below acts on
		// the button that was highlighted when the key arrived.
		byte selectidx = CommandList.getSelectIdx("treaty");
		// With the buttons focused on the first one, key 1 hands focus back to the text panel.
		if (BaseInput.isSingleKeyPressed(1) && treaty_mainidx == 1 && selectidx == 0) {
			treaty_mainidx = 0;
			BaseInput.clearState();
		}
		// Key 262144 jumps straight to the last command, the same index whose confirm exits below.
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("treaty", CommandList.getCmdNum("treaty") - 1);
			BaseInput.clearState();
		}
		String result = CommandList.run("treaty",
				treaty_mainidx == 1 ? 3 : 2);
		// A result ending in "2" is a confirm: index 0 pages back, 1 pages forward, 2 leaves.
		// Paging clamps at both ends, so extra presses do nothing.
		if (result.endsWith("2")) {
			if (selectidx == 0) {
				if (treatyPage > 0) {
					treatyPage--;
					resetUserTreatyPanel(treaty[treatyPage]);
				}
			} else if (selectidx == 1) {
				if (treatyPage < treaty.length - 1) {
					treatyPage++;
					resetUserTreatyPanel(treaty[treatyPage]);
				}
			} else if (selectidx == 2) {
				// treaty is cleared on exit, and drawUserTreaty dereferences it, so the treaty
				// page must not be drawn again after this returns 0.
				treaty = null;
				return 0;
			}
		} else if (result.endsWith("1")) {
			treaty_mainidx = 1;
		}
		return -1;
	}

	public static void drawUserTreaty() {
		int line_W = 0;
		int line_H = 0;
		int line_color = 14;
		line_W = UserTreatyBox_W;
		line_H = UserTreatyBox_H;

		UtilAPI.drawBox(line_color,
				(newLoginCommon_X + comLine_W),(newLoginCommon_Y+ 10),
				line_W, line_H);

		CommandList.draw("treaty", treaty_mainidx == 1 ? true : false, false);
		// The "current/total" page counter sits just above the box bottom, starting at screen
		// centre, each part advancing by its drawn width.
		int page_Y = newLoginCommon_Y + 10 + line_H - 3 - Little_BH;
		int page_X = BaseUtil.getScreenW()/2;
		page_X += UtilAPI.drawNum(1, (treatyPage + 1), -1, page_X, page_Y+3, true);
		page_X += UtilAPI.drawSign(11, 1, page_X, page_Y+3);
		page_X += UtilAPI.drawNum(1, treaty.length, -1, page_X, page_Y+3, true);
		int textStartX = newLoginCommon_X + comLine_W + 5;
		int textStartY = newLoginCommon_Y + 10 + 5;
		InfoPanel.drawScroll("treaty", textStartX + line_W - 15, textStartY,
				InfoPanel.getPosInfo("treaty")[3]);
		short showItem = InfoPanel.getPosInfo("treaty")[5];
		BasePaint.setColor(0x7ef8c3);
		BasePaint.drawStringRect(treaty[treatyPage], textStartX, textStartY - showItem,
				textStartX, textStartY, UserTreatyBox_W - 15 - 10,
				(UserTreatyBox_H - Little_BH - 10*2));

	}

	static void ServiceReSet() {
		RoleName = "";
		// Resets the country label and sets CreateRoleId to 1 as the default country.
		// chooseSexBoolean must already be allocated.
		CreateRoleChooseCoun = SentenceExtraction.getSentenceByTitle(1958, "di_国汉", null);
		// Rejection loop keeps headSelect at 4 or above, matching the first sex flag set just
		// below.
		headSelect = BaseMath.getRandam(8 - 1);
		while (headSelect < 4) {
			headSelect = BaseMath.getRandam(8 - 1);
		}
		CreateRoleId = 1l;
		chooseSexBoolean[0] = true;
		chooseSexBoolean[1] = false;
	}

	static void initCreateRoleMain() {
		String Notify = "";
		if (isRecentRegedit) {
			// substring(0, 2) throws if the new password is shorter than two characters, so
			// registration must guarantee at least two before this runs.
			Notify = SentenceExtraction.getSentenceByTitle(1579, "re_密保资料",
					new String[][]{
							{"君主名", accountnew},
							{"密码", passWordnew.substring(0, 2) + "***"}
					});
		}
		int tempBh = UtilAPI.getStringInRectHeight(Notify, LoginNew.newLoginCommon_W - (comLine_W << 1));
		initChangeCommonVar(newLoginCommon_W + 55, tempBh + 240);
		initCreateRole();
		// Marks a moment five seconds after entering role creation.
		CreateStartTime = PageMain.getCurTime() + 5000;
		Cstatus = 1;
	}

	static int runCreateRoleMain() {
		int ret = -1;
		// While a tip is shown it takes all input, and this method still returns -1 so the caller
		// stays on this page.
		if (UtilAPI.isTip) {
			ret = UtilAPI.runNewComTip();
			if (ret >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			switch (Cstatus) {
				case 1:
					ret = runCreateRole();
					if (ret == 0) {
						chooseSexBoolean[0] = true;
						chooseSexBoolean[1] = false;
						// Heads 4 and up pair with the first sex flag, and autoCombinRole picks
						// female names for them. The other choice keeps heads below 4.
						headSelect = BaseMath.getRandam(8);
						while (headSelect < 4) {
							headSelect = BaseMath.getRandam(8);
						}
					} else if (ret == 1) {
						chooseSexBoolean[0] = false;
						chooseSexBoolean[1] = true;
						headSelect = BaseMath.getRandam(4);
					} else if (ret == 3) {
						autoCombinRole();
					} else if (ret == 4) {
						// The server label still holding its "please choose" text means no server
						// was chosen yet, so the country request is refused with a tip.
						if (CreateRoleChooseSer.equals(SentenceExtraction.getSentenceByTitle(1580, "di_请选择", null))) {
							UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1627, "di_提示先选区服", null), (byte) 0);
						} else {
							UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1594, "di_国家数据", null), (byte) 0);
							setCountryChooseExport((byte) 0);
							reqNormalCountry(1, 3);
						}
					} else {
						// Only results not handled above reach the caller. Handled ones fall
						// through to -1.
						return ret;
					}
					break;
				case 5:
					ret = UtilAPI.runComTip();
					if (ret == 0) {
						setReqBaseInfoExport((byte) 0);
						reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(), Properties.getChannelNum());
						UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1611, "di_联网加国失败", null), (byte) 0);
					}
					break;
			}
		}
		return -1;
	}



	static void drawCreateRoleMain() {
		if (isDrawAlph) {
		// The dimmed backdrop is drawn only in states other than 1, where the create screen is not
		// drawn by the switch below.
		if (Cstatus != 1) {
			drawCreateRole();
			BasePaint.fillAlphaRect(0x00, 60, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			}
		}
		switch (Cstatus) {
			case 1:
				drawCreateRole();
				break;
			case 5:
				UtilAPI.drawNewComTip();
				break;

		}
		if (UtilAPI.isTip) {
			BasePaint.fillAlphaRect(0x00, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawNewComTip();
		}
	}

	static void gotoCreateNext(int lastStatus) {
		if (lastStatus == 7) {
			// Names must be 2 to 10 characters. Only a passing name sends the request.
			if (RoleName.equals("")) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2107, "di_角色名不能空", null) + "!");
			} else if (RoleName.length() < 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2109, "di_角色名长度二", null) + "!");
			} else if (RoleName.length() > 10) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2108, "di_角色名长度十", null) + "!");
			} else {
				UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1461, "di_联网创建角色", null), (byte) 0);
				// The chosen country id is copied into selectCountryId before the request so the
				// request uses this value.
				selectCountryId = CreateRoleId;
				reqCreateRoleJoinCountry();
			}
		} else if (lastStatus == 6) {
			// Returning to the start page ends the just-registered state so its notice row is not
			// added again.
			if (isRecentRegedit) {
				isRecentRegedit = false;
			}
			initBeginMain();
			STATUS = 1;
			if (Properties.getChannelId().startsWith("pps")) {
				Pps.changeAccount();
			} else if (Properties.getChannelId().startsWith("txdt")) {
				TencentDT.doTencentLogout();
			}
		} else if (lastStatus == 5) {
			STATUS = 5;
			LoginNew.setServiceExport((byte) (1));
			LoginNew.initServiceMain();
		}
	}

	static void autoCombinRole() {
		String[] names = new String[3];

		String[] fisrtNmaes = NameScript.getFirstName();
		String[] nvNames = NameScript.getWomanName();
		String[] boyNames = NameScript.getManName();
		String[] middleNames = NameScript.getMiddleName();

		names[0] = fisrtNmaes[BaseMath.getRandam(NameScript.getNameNum((byte) 1))];
		if (headSelect >= 4) {
			if (BaseMath.getRandam(2) == 0) {
				names[1] = nvNames[BaseMath.getRandam(NameScript.getNameNum((byte) 2))];
			} else {
				names[1] = middleNames[BaseMath.getRandam(NameScript.getNameNum((byte) 4))];
			}
		} else if (headSelect < 4) {
			if (BaseMath.getRandam(2) == 0) {
				names[1] = boyNames[BaseMath.getRandam(NameScript.getNameNum((byte) 3))];
			} else {
				names[1] = middleNames[BaseMath.getRandam(NameScript.getNameNum((byte) 4))];
			}
		}
		// Roughly four of five generated names get a third part. Otherwise the name has two parts.
		if (BaseMath.getRandam(5) <= 3) {
			if (headSelect >= 4) {
				if (BaseMath.getRandam(2) == 0) {
					names[2] = nvNames[BaseMath.getRandam(NameScript.getNameNum((byte) 2))];
				} else {
					names[2] = middleNames[BaseMath.getRandam(NameScript.getNameNum((byte) 4))];
				}
			} else if (headSelect < 4) {
				if (BaseMath.getRandam(2) == 0) {
					names[2] = boyNames[BaseMath.getRandam(NameScript.getNameNum((byte) 3))];
				} else {
					names[2] = middleNames[BaseMath.getRandam(NameScript.getNameNum((byte) 4))];
				}
			}
		} else {
			names[2] = "";
		}
		RoleName = names[0] + names[1] + names[2];
		// Clears the input field so text typed earlier does not replace the generated name.
		BaseInput.clearText("RoleNameInput");
	}

	/**
	 * @param sts 国家
	 * @param id
	 */
	static void setCreateRoleChooseCoun(String sts, long id) {
		CreateRoleChooseCoun = sts;
		CreateRoleId = id;
	}

	static void setCreateRoleChooseSer(String sts, int itemlist, int tablid, int ChooseMainIdx) {
		CreateRoleChooseSer = sts;
		loginChooseItemlist = itemlist;
		LoginNew.tablid = tablid;
		LoginNew.ChooseMainIdx = ChooseMainIdx;
	}

	static void initCreateRole() {
		// Layout values below are all derived from the current common panel size, so
		// initChangeCommonVar must run first.
		headWithSpace = newLoginCommon_W / 24;
		inputCount = 0;

		BaseRes.getResHeight(4464, 0);
		int bigH = newLoginCommon_H * 3 / 8;
		// The large UI on screens at least 800x480 uses big head icons, and the panel is grown by
		// the extra height they need.
		if (GameManager.getClientUiLevel() == 1 &&
				UIHandler.SCREEN_W >= 800 && UIHandler.SCREEN_H >= 480) {
			bigH = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0) + UIHandler.FontH * 2;
			initChangeCommonVar(newLoginCommon_W + 40, newLoginCommon_H + (bigH - newLoginCommon_H * 3 / 8));
		}
		int tempT = (Big_BH + Small_BH);
		int start_Y = LoginNew.newLoginCommon_H - bigH - UIHandler.FontH * 5;
		// Leftover height after the list and icon area is split into gaps. Four gaps fit: list
		// top, and three under the role box.
		createroleSpace = (start_Y - tempT) / 4;

		// 角色框 x, y, w, h
		createroleBox = new int[]{LoginNew.newLoginCommon_X + comLine_W + 10, LoginNew.newLoginCommon_Y + LoginNew.newLoginCommon_H - createroleSpace * 3 - tempT - bigH, newLoginCommon_W - (comLine_W + 10) * 2, bigH};

		inputH = BaseRes.getResHeight(4434, 0);
		int headSelectHeight = BaseRes.getResHeight(ALL_HEADICON[0], 0);
		int headSelectWidth = BaseRes.getResWidth(ALL_HEADICON[0], 0);
		if (GameManager.getClientUiLevel() == 1 &&
				UIHandler.SCREEN_W >= 800 && UIHandler.SCREEN_H >= 480) {
			headSelectHeight = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0);
			headSelectWidth = BaseRes.getResWidth(ALL_BIGHEADICON[0], 0);
		}
		int inputWidth = BaseRes.getResWidth(4468, 0);
		int inputHeight = BaseRes.getResHeight(4468, 0);

		int tempX, tempY, tempW, tempH;
		tempX = createroleBox[0] + 10;
		// Vertically centres the arrow inside the head area, which leaves one font line for the
		// caption below the icon.
		tempY = createroleBox[1] + (createroleBox[3] - headSelectHeight - UIHandler.FontH) / 2 + (headSelectHeight - inputHeight) / 2;
		tempW = inputWidth;
		tempH = inputHeight;
		createRoleLeft = new short[4];
		createRoleLeft[0] = (short) tempX;
		createRoleLeft[1] = (short) tempY;
		createRoleLeft[2] = (short) tempW;
		createRoleLeft[3] = (short) tempH;

		// The right arrow sits past the head icon, mirroring the left one.
		tempX = createroleBox[0] + 10 + headSelectWidth + inputWidth;
		tempY = createroleBox[1] + (createroleBox[3] - headSelectHeight - UIHandler.FontH) / 2 + (headSelectHeight - inputHeight) / 2;
		tempW = inputWidth;
		tempH = inputHeight;
		createRoleRight = new short[4];
		createRoleRight[0] = (short) tempX;
		createRoleRight[1] = (short) tempY;
		createRoleRight[2] = (short) tempW;
		createRoleRight[3] = (short) tempH;
		initCommandCom();
		// The old list is destroyed before a new one is built under the same key so repeated entry
		// does not keep stale rows.
		ItemList.destroy(createRoleList);
		int h = UIHandler.FontH - 2;
		createPos = new short[]{
				(short) (LoginNew.newLoginCommon_X + comLine_W),
				(short) (LoginNew.newLoginCommon_Y + createroleSpace),
				(short) (newLoginCommon_W - comLine_W * 2 - 10),
				(short) (UIHandler.FontH * 5 + 3)
		};
		ItemList.newItemList(createRoleList, createPos);
		ItemList.addItem(createRoleList, h);
		// A fresh registration adds a row for the account and password notice.
		if (isRecentRegedit) {
			ItemList.addItem(createRoleList, h);
		}
		CreateRoleTipPanel = UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(1581,"di_请设角色",null), createroleBox[2]);
		ItemList.addItem(createRoleList, CreateRoleTipPanel);
		// Restores the previous command selection across re-initialisation.
		CommandList.setSelectIdx(comlistCreateRole, CreateRoleSelect);
	}

	static int CreateRoleInput_W;

	static void initCommandTengxun() {
		String command_button_list[] = { "choosewoman", "chooseman", "RoleNameInput", "ramonRoleName",
				"changeServiceCreate", "EneterGame" };

		String command_button_c[] = { "女", "男", "", "随机", "切换", "进入游戏" };

		short command_button_ImgId[] = { -1, -1, -1, 4408, 4404, 4399 };

		short command_button_ImgId_select[] = { -1, -1, -1, 4408, 4404, 4399 };

		CommandList.destroy(comlistCreateRole, true);
		CommandList.newCmdGroup(comlistCreateRole);

		// 按钮纵向坐标
		int nowh = createroleBox[1] + (createroleBox[3] - 3 * Small_BH) / 4;

		// 名字编辑控件所在横坐标
		int HalfLineX = createRoleRight[0] + createRoleRight[2] + headWithSpace
				+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1604, "di_君主名", (String[][]) null)) + 5;
		// 输入控件宽度
		CreateRoleInput_W = createroleBox[2] - (HalfLineX - createroleBox[0]) - 5 - Little_BW - 5;

		int Arrow_R_W = BaseRes.getResWidth(4466, 0);
		int Arrow_R_H = BaseRes.getResHeight(4466, 0);

		int icon_h = BaseRes.getResHeight(ALL_HEADICON[0], 0);
		int FirstButton_X = createRoleLeft[0]
				+ ((createRoleRight[0] + createRoleRight[2] - createRoleLeft[0]) - Arrow_R_W * 2 - 5
						- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(221, "di_男",
								(String[][]) null)) * 2)
				- 7;
		int FirstButton_Y = createroleBox[1] + (createroleBox[3] - icon_h - UIHandler.FontH) / 2 + icon_h;

		// Large screens at UI level 1 use the big head icons, so the sex arrows move to just right
		// of the left arrow and sit under the taller icon.
		if (GameManager.getClientUiLevel() == 1 && UIHandler.SCREEN_W>=800 && UIHandler.SCREEN_H>=480) {
			FirstButton_X = createRoleLeft[0] + createRoleLeft[2] + 3;
			icon_h = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0);
			FirstButton_Y = (createroleBox[1] + (createroleBox[3] - icon_h - UIHandler.FontH) / 2 + icon_h);
		}

		/** 排列在头像界面里的按钮 */
		for (int lb = 0; lb < 6; lb++) {
			if (lb < 2) {
				Command.newCmd(command_button_list[lb], Arrow_R_W, Arrow_R_H);
				// The two arrows are spaced by one label width plus arrow width plus 5px each.
				// Arrow lb follows lb+1 label widths, so each arrow sits right after its label.
				CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], FirstButton_X
						+ (BasePaint.getStringWidth(
								SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][]) null)) * (lb + 1) + (Arrow_R_W + 5) * lb),
						FirstButton_Y);

			} else {

				if (lb == 2) {
					Command.newCmd(command_button_list[lb], 31, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], CreateRoleInput_W);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], HalfLineX, nowh);

					// HalfLineX moves past the input so both following small buttons share one
					// column, stacked downward by nowh.
					HalfLineX += CreateRoleInput_W + 5;
				}
				// 随机按钮部分
				else if (lb >= 3 && lb < 5) {

					Command.newCmd(command_button_list[lb], 28, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Little_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], HalfLineX, nowh);
					nowh += Little_BH + (createroleBox[3] - 3 * Small_BH) / 4;
				} else {

					// The enter button drops below the name rows by two gaps plus one small and
					// one little row height.
					nowh += (createroleBox[3] - 3 * Small_BH) / 4 * 2 + Small_BH + Little_BH;

					Command.newCmd(command_button_list[lb], 29, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Big_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb],
							newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2, nowh);
				}
			}

		}
	}

	static void initCommandCom() {
		// 正常
		String command_button_list[] = { "choosewoman", "chooseman", "RoleNameInput", "ramonRoleName",
				"changeServiceCreate", "ChangeCountry", "createReturn", "EneterGame" };

		String command_button_c[] = { "女", "男", "", "随机", "切换", "选择服务器", "切换账号", "进入游戏" };

		short command_button_ImgId[] = { -1, -1, -1, 4408, 4404, 4409, 4405, 4399 };

		short command_button_ImgId_select[] = { -1,-1 , -1, 4408, 4404, 4409, 4405, 4399 };

		CommandList.destroy(comlistCreateRole, true);
		CommandList.newCmdGroup(comlistCreateRole);

		// 按钮纵向坐标
		int nowh = createroleBox[1] + (createroleBox[3] - 3 * Small_BH) / 4;

		// 名字编辑控件所在横坐标
		int HalfLineX = createRoleRight[0] + createRoleRight[2] + headWithSpace
				+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1604, "di_君主名", (String[][]) null)) + 5;
		// 输入控件宽度
		CreateRoleInput_W = createroleBox[2] - (HalfLineX - createroleBox[0]) - 5 - Little_BW - 5;


		int Arrow_R_W = BaseRes.getResWidth(4466, 0);
		int Arrow_R_H = BaseRes.getResHeight(4466, 0);

		int icon_h = BaseRes.getResHeight(ALL_HEADICON[0], 0);
		int FirstButton_X = createRoleLeft[0]
				+ ((createRoleRight[0] + createRoleRight[2] - createRoleLeft[0]) - Arrow_R_W * 2 - 5
						- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(221, "di_男",
								(String[][]) null)) * 2)
				- 7;
		int FirstButton_Y = createroleBox[1] + (createroleBox[3] - icon_h - UIHandler.FontH) / 2 + icon_h;

		if (GameManager.getClientUiLevel() == 1 && UIHandler.SCREEN_W>=800 && UIHandler.SCREEN_H>=480) {
			FirstButton_X = createRoleLeft[0] + createRoleLeft[2] + 3;
			icon_h = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0);
			FirstButton_Y = (createroleBox[1] + (createroleBox[3] - icon_h - UIHandler.FontH) / 2 + icon_h);
		}

		
		for (int lb = 0; lb <8; lb++) {
			if (lb < 2) {
				Command.newCmd(command_button_list[lb], Arrow_R_W, Arrow_R_H);
				CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], FirstButton_X
						+ (BasePaint.getStringWidth(
								SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][]) null)) * (lb + 1) + (Arrow_R_W + 5) * lb),
						FirstButton_Y);

			} else {
				if (lb == 2) {
					Command.newCmd(command_button_list[lb], 31, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], CreateRoleInput_W);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb],
							HalfLineX, nowh);
					
					HalfLineX += CreateRoleInput_W + 5;
				}

				// 随机按钮部分
				else if (lb >= 3 && lb < 5) {

					Command.newCmd(command_button_list[lb], 28, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Little_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], HalfLineX, nowh);
					nowh += Little_BH + (createroleBox[3] - 3 * Small_BH) / 4;
				} else if (lb == 5) {

					// From here on the rows are laid out below the box, each separated by
					// createroleSpace.
					nowh = createroleBox[1] + createroleBox[3] + createroleSpace;

					Command.newCmd(command_button_list[lb], 28, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Small_BW);
					// Buttons 5 and 6 share one row and are shifted left and right of centre by
					// half the big width.
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], newLoginCommon_X + (newLoginCommon_W - Small_BW) / 2 - Big_BW / 2,
							nowh);
				} else if (lb == 6) {
					
					Command.newCmd(command_button_list[lb], 28, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Small_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], newLoginCommon_X + (newLoginCommon_W - Small_BW) / 2 + Big_BW / 2,
							nowh);
					
					// Only after the shared row does nowh advance, so the enter button lands one
					// row lower, centred.
					nowh += createroleSpace + Small_BH;
				}else{

					Command.newCmd(command_button_list[lb], 29, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Big_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2,
							nowh);
				} 
				
			}
		}
	}

	static int runCreateRole() {
		String TEXT = BaseInput.getText("RoleNameInput");
		// An empty input never overwrites RoleName, so the last non-empty name survives when the
		// field is cleared or not yet filled.
		if (!TEXT.equals("")) {
			RoleName = TEXT;
		}

		// On platform 3 the name is read back with RoleName as the default, and the text box is
		// shown as soon as the input button is focused rather than waiting for a confirm.
		if (BaseExt.getCurPatForm() == 3) {
			RoleName = BaseInput.getText("RoleNameInput", RoleName);
			if (CommandList.getSelectIdx(comlistCreateRole) == 2)
				BaseInput.showText(1, "RoleNameInput",
						SentenceExtraction.getSentenceByTitle(1603, "di_角色名", (String[][]) null),
						RoleName, 0, 2, 10, 0, false);
		}
		int ret = UtilAPI.runButtonSelect();

		if (ret == 0) {

			// 手指点击左箭头，切换头像
			if (BaseInput.isPointerAction(1, createRoleLeft[0], createRoleLeft[1],
					createRoleLeft[2], createRoleLeft[3])) {
				// In this branch the left arrow never moves headSelect below 4, while the other
				// branch stops at 0, so each flag keeps its own index range: 4 up to
				// ALL_HEADICON.length-1, or 0 to 3.
				if (chooseSexBoolean[0]) {
					if (headSelect > 4)
						headSelect--;
				} else if (chooseSexBoolean[1]) {
					if (headSelect > 0)
						headSelect--;
				}
				// The state is cleared and -1 is returned so this tap is not also handled by
				// CommandList.run below as a button press in the same frame.
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1, createRoleRight[0], createRoleRight[1],
					createRoleRight[2], createRoleRight[3])) {
				// The same ranges apply to the right arrow: the first flag allows up to the last
				// ALL_HEADICON entry, the second only up to 3. Changing the icon table means
				// keeping these bounds in step.
				if (chooseSexBoolean[0]) {
					if (headSelect < ALL_HEADICON.length - 1)
						headSelect++;
				} else if (chooseSexBoolean[1]) {
					if (headSelect < 3)
						headSelect++;
				}
				BaseInput.clearState();
				return -1;
			}

			// Key 8 steps the head forward and key 4 steps it back, within the same bounds as the
			// arrows. Unlike a tap, the frame goes on to run the command list.
			if (BaseInput.isSingleKeyPressed(8)) {
				if (chooseSexBoolean[0]) {
					if (headSelect < ALL_HEADICON.length - 1)
						headSelect++;
				} else if (chooseSexBoolean[1]) {
					if (headSelect < 3)
						headSelect++;
				}
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(4)) {
				if (chooseSexBoolean[0]) {
					if (headSelect > 4)
						headSelect--;
				} else if (chooseSexBoolean[1]) {
					if (headSelect > 0)
						headSelect--;
				}
				BaseInput.clearState();
			}

			String cmdResult = CommandList.run(comlistCreateRole, 3);
			CreateRoleSelect = CommandList.getSelectIdx(comlistCreateRole);
			// CommandList.run reports a confirm by a result ending in "2". Only then does the
			// method return a button index; every other frame returns -1.
			if (cmdResult.endsWith("2")) {
				ret = 2;
			} else if (cmdResult.endsWith("1")) {

			}
		}

		if (ret == 2) {
			// Confirming the name field opens the text editor and returns -1, so callers only ever
			// see indexes of the other buttons.
			if (CommandList.getSelectIdx(comlistCreateRole) == 2) {
				BaseInput.showText(
						BaseExt.getCurPatForm() == 3 ? 1 : 0, "RoleNameInput",
						SentenceExtraction.getSentenceByTitle(1603, "di_角色名", (String[][]) null),
						RoleName, 0, 2, 10, 3, false);
				ret = -1;

			} else {
				ret = CommandList.getSelectIdx(comlistCreateRole);

			}
		} else {
			ret = -1;

		}

		return ret;

	}

    //密保信息
    static boolean isRecentRegedit;
    //登录界面状态
    static byte Lstatus;
    static int createroleBox[];//创建角色中间窗口
    static short createRoleLeft[];//创建角色左部分
    static short createRoleRight[];//创建角色右部分
    static long LoginStartTime;

    /**
     * 创建角色绘制
     */
    static void drawCreateRole() {
        String[] cmdStr = {"RoleNameInput", "ramonRoleName", "changeServiceCreate", "ChangeCountry", "EneterGame", "createReturn"};
        UtilAPI.drawBox(13, newLoginCommon_X, newLoginCommon_Y, newLoginCommon_W, newLoginCommon_H);
        UtilAPI.drawBox(14, createroleBox[0], createroleBox[1], createroleBox[2], createroleBox[3]);
        //初始化数据

        String comlistSexOne = SentenceExtraction.getSentenceByTitle(221, "di_男", null);
        String comlistSexTwo = SentenceExtraction.getSentenceByTitle(222, "di_女", null);
        String comlistSexThree = SentenceExtraction.getSentenceByTitle(1604, "di_君主名", null);
        String comlistCountry = SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + ":";
        String comlistService = SentenceExtraction.getSentenceByTitle(1605, "di_区服", null) + ":";
        String arriveStr = SentenceExtraction.getSentenceByTitle(2138, "di_您好", null);
        String[] ComboboxS = {"", comlistSexThree, comlistCountry, comlistService};
        String[] ComboboxF = {"", RoleName, CreateRoleChooseCoun, partition_choosed_name};
        CommandList.draw(comlistCreateRole, true, false);
        int headH = BaseRes.getResHeight(ALL_HEADICON[0], 0);
        BaseRes.getResWidth(ALL_HEADICON[0], 0);
        int headPic = ALL_HEADICON[headSelect];
        // Big head icons are used only at client UI level 1 on screens of at least 800x480. The
        // same test moves the sex options at line 90.
        if (GameManager.getClientUiLevel() == 1 && UIHandler.SCREEN_W >= 800 && UIHandler.SCREEN_H >= 480) {
            headH = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0);
            BaseRes.getResWidth(ALL_BIGHEADICON[0], 0);
            headPic = ALL_BIGHEADICON[headSelect];
        }
        //创建人物左右选择
        BaseRes.drawPng(4468, createRoleLeft[0], createRoleLeft[1], 0);
        // The head is centred vertically together with one text line below it: y = boxTop + (boxH
        // - headH - FontH)/2.
        BaseRes.drawPng(headPic, createRoleLeft[0] + BaseRes.getResWidth(4468, 0), createroleBox[1] + (createroleBox[3] - headH - UIHandler.FontH) / 2, 0);
        BaseRes.drawPng(4468, createRoleRight[0], createRoleRight[1], 2);
        //性别选择框宽高
        int rightW = BaseRes.getResWidth(4466, 0);
        int rightH = BaseRes.getResHeight(4466, 0);
        int left = (createRoleLeft[0] + createRoleRight[0] + createRoleRight[2] - createRoleLeft[0]) - rightW * 2 - 5 - BasePaint.getStringWidth(comlistSexOne) * 2 - 7;
        if (GameManager.getClientUiLevel() == 1 && UIHandler.SCREEN_W >= 800 && UIHandler.SCREEN_H >= 480) {
            left = createRoleLeft[0] + createRoleLeft[2] + 3;
        }
        // The sex labels sit directly under the head, on the text line reserved by that centring.
        int strY = createroleBox[1] + (createroleBox[3] - headH - UIHandler.FontH) / 2 + headH;
        UtilAPI.drawString(comlistSexTwo, left, strY, 0, UIHandler.SysFontColor[0]);
        BaseRes.drawPng(4466, left + BasePaint.getStringWidth(comlistSexTwo), strY, 0);
        UtilAPI.drawString(comlistSexOne, left + rightW + BasePaint.getStringWidth(comlistSexOne) + 5, strY, 0, UIHandler.SysFontColor[0]);
        BaseRes.drawPng(4466, left + rightW + BasePaint.getStringWidth(comlistSexOne) * 2 + 5, strY, 0);
        //输入内容起始X
        int left2 = createRoleRight[0] + createRoleRight[2] + headWithSpace + BasePaint.getStringWidth(comlistSexThree) + 5;

        //性别
        if (chooseSexBoolean[0]) {
            BaseRes.drawPng(4465, CommandList.getGroupCmdPosX(comlistCreateRole, "choosewoman"), CommandList.getGroupCmdPosY(comlistCreateRole, "choosewoman"), 0);
        } else if (chooseSexBoolean[1]) {
            BaseRes.drawPng(4465, CommandList.getGroupCmdPosX(comlistCreateRole, "chooseman"), CommandList.getGroupCmdPosY(comlistCreateRole, "chooseman"), 0);
        }
        //输入文字

        for (int i = 1; i < 4; i++) {
            // Row 3 takes its Y from the command cmdStr[2] and is pushed down by I2. With
            // createroleBox[3]=150, Small_BH=30 and Little_BH=5, I1=60 and I2=60/4+5=20.
            if (i == 3) {
                int I1 = createroleBox[3] - Small_BH * 3;
                int I2 = (I1 / 4) + Little_BH;
                UtilAPI.drawString(ComboboxS[i], createRoleRight[0] + createRoleRight[2] + headWithSpace, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i - 1]) + (inputH - UIHandler.FontH) / 2 + I2, 0, UIHandler.SysFontColor[0]);
                if (i == 1 && (BasePaint.getStringWidth(ComboboxF[i]) > CreateRoleInput_W && ComboboxF[i].length() > 7)) {
                    RollField.draw("roleName", RoleName, left2 + 5, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i - 1]) + (inputH - UIHandler.FontH) / 2 + I2, CreateRoleInput_W - 10, BasePaint.getStringWidth(ComboboxF[i]) > CreateRoleInput_W, 0x0FFA500);
                } else {
                    UtilAPI.drawString(ComboboxF[i], left2 + 5, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i - 1]) + (inputH - UIHandler.FontH) / 2 + I2, 0, 0X0FFA500);
                }
            } else {
                UtilAPI.drawString(ComboboxS[i], createRoleRight[0] + createRoleRight[2] + headWithSpace, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i]) + (inputH - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[0]);
                // A name is scrolled with RollField only when it is both wider than the input and
                // longer than 7 characters. Otherwise it is drawn as plain text.
                if (i == 1 && (BasePaint.getStringWidth(ComboboxF[i]) > CreateRoleInput_W && ComboboxF[i].length() > 7)) {
                    RollField.draw("roleName", RoleName, left2 + 5, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i]) + (inputH - UIHandler.FontH) / 2, CreateRoleInput_W - 10, BasePaint.getStringWidth(ComboboxF[i]) > CreateRoleInput_W, 0x0FFA500);
                } else {
                    UtilAPI.drawString(ComboboxF[i], left2 + 5, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i]) + (inputH - UIHandler.FontH) / 2, 0, 0X0FFA500);
                }
            }
        }
        // Caret blink counter, advanced once per draw. The caret shows while inputCount%40 is
        // below 20, so it is on for 20 frames and off for 20.
        inputCount++;
        if (CommandList.getSelectIdx(comlistCreateRole) == 2 && inputCount % 40 < 20) {
            // The counter goes back to 0 once past 300, but only while the name field (index 2) is
            // selected and the caret is in its visible phase.
            if (inputCount > 300) {
                inputCount = 0;
            }
            BasePaint.setColor(UIHandler.SysFontColor[0]);
            int I2 = CommandList.getGroupCmdPosX(comlistCreateRole, cmdStr[0]) + 5;
            // The caret follows the end of the name but stops at CreateRoleInput_W - 10 once the
            // name is wider than the field.
            int I3 = BasePaint.getStringWidth(RoleName) > CreateRoleInput_W ? CreateRoleInput_W - 10 : BasePaint.getStringWidth(RoleName);
            BasePaint.drawString("|", I2 + I3, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[0]) + (BaseRes.getResHeight(4434, 0) - BasePaint.getFontHeight()) / 2, 0);
        } else {
            // Outside the caret phase, a frame is drawn around the focused sex option: index 0 is
            // the woman box, index 1 the man box.
            if (CommandList.getSelectIdx(comlistCreateRole) == 0) {
                UtilAPI.drawBox(3, CommandList.getGroupCmdPosX(comlistCreateRole, "choosewoman"), CommandList.getGroupCmdPosY(comlistCreateRole, "choosewoman"), rightW + 2, rightH + 2);
            } else if (CommandList.getSelectIdx(comlistCreateRole) == 1) {
                UtilAPI.drawBox(3, CommandList.getGroupCmdPosX(comlistCreateRole, "chooseman"), CommandList.getGroupCmdPosY(comlistCreateRole, "chooseman"), rightW + 2, rightH + 2);
            }
        }

        // When AutoCroll returns 3, the next scroll start is moved 5000 ms ahead of the current
        // time.
        if (ItemList.AutoCroll(createRoleList, 50, CreateStartTime) == 3) {
            CreateStartTime = PageMain.getCurTime() + 5000l;
        }
        int startX = 0, startY = 0, itemSpace = 0;
        // With no items, only an empty string is drawn. This also keeps the division by the item
        // count below from running with zero.
        if (ItemList.getItemNum(createRoleList) <= 0) {
            UtilAPI.drawString("", createPos[0] + 5, createPos[1] + 10, 0, UIHandler.SysFontColor[0]);
        } else {
            // The caller's clip is saved here and put back after the list, so drawing outside the
            // tip panel is not cut off.
            int[] cliprecode = BasePaint.getClip();
            BasePaint.setClip(createPos[0], createPos[1], createPos[2], createPos[3] - 3);
            short frectop = ItemList.getPosInfo(createRoleList)[4];
            // Per-item height is the total list height divided by the item count, minus 3. For
            // example 90/3-3 = 27.
            itemSpace = ItemList.getPosInfo(createRoleList)[5] / ItemList.getItemNum(createRoleList) - 3;
            startX = createPos[0] + 5;
            startY = createPos[1];
            for (int i = 0; i < ItemList.getItemNum(createRoleList); i++) {
                int y = ItemList.getItemPos(createRoleList, i) - frectop;
                // Items lying fully above the panel or below its bottom are skipped. Item 2 is
                // measured with CreateRoleTipPanel instead of itemSpace.
                if (y + (i == 2 ? CreateRoleTipPanel : itemSpace) > 0 && y <= createPos[1] + createPos[3]) {
                    // After a recent registration, three items are shown: the greeting, the
                    // security details with passWordnew, and the role prompt. Otherwise only the
                    // greeting and the prompt are shown.
                    if (isRecentRegedit) {
                        if (i == 0) {
                            UtilAPI.drawString(arriveStr, startX, y + startY, 0, 0X16ED16);
                            UtilAPI.drawString("", startX + BasePaint.getStringWidth(arriveStr), y + startY, 0, 0X0FF6347);
                        } else if (i == 1) {
                            BasePaint.setColor(0x00edea16);
                            String str = SentenceExtraction.getSentenceByTitle(1579, "re_密保资料", new String[][]{{"君主名", ""}, {"密码", passWordnew}});
                            BasePaint.drawStrRect(str, startX, startY + y, startX, startY + 2, createPos[2], createPos[3] - 6, 0);
                        } else {
                            BasePaint.setColor(0x00edea16);
                            String str = SentenceExtraction.getSentenceByTitle(1581, "di_请设角色", null);
                            // The third item is drawn one font height lower than its list
                            // position.
                            BasePaint.drawStrRect(str, startX, startY + y + UIHandler.FontH, startX, startY + 2, createPos[2], createPos[3] - 6, 0);
                        }
                    } else {
                        if (i == 0) {
                            UtilAPI.drawString(arriveStr, startX, y + startY, 0, 0X16ED16);
                            UtilAPI.drawString("", startX + BasePaint.getStringWidth(arriveStr), y + startY, 0, 0X0FF6347);
                        } else {
                            BasePaint.setColor(0x00edea16);
                            String str = SentenceExtraction.getSentenceByTitle(1581, "di_请设角色", null);
                            BasePaint.drawStrRect(str, startX, startY + y, startX, startY + 2, createPos[2], createPos[3] - 6, 0);
                        }
                    }
                }
            }
            BasePaint.setClip(cliprecode[0], cliprecode[1], cliprecode[2], cliprecode[3]);
        }
    }

    /**
     * 登录参数set
     */
    static void setLoginChooseSer(String name, int select, int tabIndex, int page) {
        currentService = name;
        loginChooseItemlist = select;
        tablid = tabIndex;
        ChooseMainIdx = page;
    }

    //登陆信息
    public static void initLoginMain() {
        initReliveCommonVar();
        // Status 1 is set after the relive variables are reset and before initLogin runs.
        Lstatus = 1;
        initLogin();
        // Login auto-scroll timing starts 5000 ms after this initialisation.
        LoginStartTime = PageMain.getCurTime() + 5000l;

    }

	public static short[] LoginPos;

	public static long roleHead; // 图片资源ID
	static boolean isDrawSemp;
	static int LoginMainIdx;

	static boolean isReqAccount;

	static int LoginInfoStr_H;
	static int LoginRoleInfoBox_H;
	static int LoginLineSpace;

	static int runLoginMain()
	{
		if(UtilAPI.isTip)
		{
			int result = UtilAPI.runNewComTip();
			if(result>=0)
			{
				// In resource update state 6 a finished tip returns to the login screen and leaves
				// the tip flag set; in every other state the tip is closed.
				if(Lstatus==6)
					Lstatus = 1;
				else
				UtilAPI.setIsTip(false);
			}
		}
		else if(Lstatus==1)//登录
		{
			int result = runLogin();
			if(result==6)
			{  
				isDrawSemp = true;
				Lstatus = 2;
				
				initPassWordChange();
			}
			else if(result==3)
			{
				Lstatus = 3;
				initChooseRole();
			}
			else if(result==5)//绑定账号
			{	
				// Only these second channel ids handle binding locally; all others ask the server
				// for bind info behind a waiting tip.
				if(Properties.getChannelSecondId().startsWith("g139")||Properties.getChannelSecondId().startsWith("gamebox")||Properties.getChannelSecondId().startsWith("appstore"))
				{

					String bingPhone = Player.getBindingPhoneNum();
					//判断是否被绑定
					if(bingPhone!=null&&!bingPhone.equals(""))
					{ //进入解绑
						Account.initUnbinding();
						Lstatus = 14;
					}else //进入绑定号码界面
					{
						Account.initBinding();
						Lstatus = 13;
					}
					// Return -1 so the caller keeps this page running while the binding screens
					// are shown.
					return -1;
				}else
				{
					UtilAPI.initNewComTip((byte)1, 
							SentenceExtraction.getSentenceByTitle(1453, "di_联网绑定信息",null), (byte)0);
					reqBindInfo();
				}
			}
			else if(result==9)
			{
				Lstatus = 9;
				LoginNew.initActivityList();
			}
			else
				return result;
		}
		else if(Lstatus==2)//改密
		{
			int result = runPassWordChange();
			if(result==3)
			{
					Lstatus = 1;
					
					initPassWord();
					// Clear the three input boxes first, then reset the stored values, so old text
					// is not read back on the next open.
					for(int i=0;i<3;i++)
					{						
						BaseInput.clearText(passwordUpdateInput[i]); //清空passwordUpdateInput[i]文本信息
					}
				passwordUpdateValue = new String[]{"","",""};
			}
			else if(result==4)
			{
				// Checks run in this order and only the first failed one shows a tip; the state
				// moves to the confirm prompt (7) only when every check passes.
				if(passwordUpdateValue[0].equals(""))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1628, "di_提示有效密码",null),  (byte)0);
				else if(passwordUpdateValue[1].equals(""))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1539, "di_标题新密码",null), (byte)0);
				else if(passwordUpdateValue[2].equals(""))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1479, "di_提示二次密码",null), (byte)0);
				else if(!passwordUpdateValue[1].equals(passwordUpdateValue[2]))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1622, "di_提示重密不同",null), (byte)0);
				else if(passwordUpdateValue[1].length()<6)
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1481, "di_提示新密6位",null), (byte)0);
				else if(passwordUpdateValue[2].length()<6)
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1623, "di_提示重密6位",null), (byte)0);
				else if(!passwordUpdateValue[0].equals(passWordnew))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1629, "di_提示旧密有误",null), (byte)0);
				else if(BaseUtil.isDigitalOrEn(passwordUpdateValue[1])&&BaseUtil.isDigitalOrEn(passwordUpdateValue[1])&&BaseUtil.isDigitalOrEn(passwordUpdateValue[1]))
				{
					// State 7 waits on the confirm tip; a yes there sends the change request.
					Lstatus = 7;					
					UtilAPI.initNewComTip((byte)2, SentenceExtraction.getSentenceByTitle(1630, "di_提示确定更密",null), (byte)0);
					
				}
				else
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1621, "di_提示密码12位",null), (byte)0);
			}
			else
				return result;
		}
		else if(Lstatus==3)//选择角色
		{
			int result = runChooseRole();
			if(result==0)
			{
				Lstatus = 1;
				initLogin();
			}
			else return result;
		}
		else if(Lstatus==4)
		{
			int result = UIHandler.runNewIllu();
			if(result==0)
			{
				Lstatus = 1;
				
				initPassWord();
			}
			else
				return result;
		}
		else if(Lstatus == 13)//绑定账号
		{
			int result = Account.runBinding();
			if(result==0||result==1)
			{
				Lstatus = 1;
			}
			
		}
		else if(Lstatus == 5)
		{
			int result = UtilAPI.runNewComTip();
			if(result==0)
			{
				Login.reqClientUpdateAdr();
				Lstatus = 1;
			}
			else if(result==1)
			{
				Lstatus = 1;
			}
		}
		else if(Lstatus==6)//资源更新
		{
			runResourceUpdate();
		}
		else if(Lstatus==7)//修改密码确认提示
		{
			int result = UtilAPI.runNewComTip();
			if(result==0)
			{
				Lstatus = 2;
				// Sends old, new and repeated password; state stays 2 so the reply is handled on
				// the change screen.
				reqPasswordModify(accountnew, passwordUpdateValue[0], passwordUpdateValue[1], passwordUpdateValue[2]);				
				UtilAPI.initNewComTip((byte)1, SentenceExtraction.getSentenceByTitle(1610, "di_联网正修密码",null), (byte)0);
			}
			else if(result==1)
			{
				Lstatus = 2;
				initPassWordChange();
				
			}
		}
		else if(Lstatus==8)
		{
			if(UtilAPI.runNewComTip()==0)
			{
				Lstatus = 1;
				initLogin();
			}
		}
		else if(Lstatus==9)//公告列表
		{
			int result = runActivityList();
			if(result==0)
			{
				// Notices are cached by id; null content means it has not been fetched yet, so ask
				// the server instead of showing it.
				int idx = Login.getNoticeIdx(annoice_id, LoginNew.annoice_id[LoginNew.ActivitySelect]);
						
				if(LoginNew.annoice_Content[idx]==null)
				{
					 UtilAPI.initNewComTip((byte)1, 
							 SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",null), (byte)0);
					reqReadNotice(LoginNew.annoice_id[LoginNew.ActivitySelect]);
				}
				else
				{
					 Lstatus = 10;
					UIHandler.initNewIllu(LoginNew.annoice_Content[idx], 0);
				}
			}
			else if(result==4)
			{
				Lstatus = 1;
				LoginNew.initLogin();
			}
		}
		else if(Lstatus==10)//公告内容
		{
			int result = UIHandler.runNewIllu();
			if(result==0)
			{
				Lstatus =9 ;
				LoginNew.initActivityList();
			}
			else
				return result;
		}
		return -1;
	}
	
	static void drawLoginMain()
	{
		// isDrawSemp forces one frame of the login screen under a dim overlay (alpha 60) when
		// entering password change; other non-login states also draw over the dimmed login screen.
		if(isDrawSemp||Lstatus!=1)
		{
			isDrawSemp = false;
			drawLogin();
			BasePaint.fillAlphaRect(0, 60, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		 
		if(Lstatus==1) 
		{
			drawLogin();		
		}
		else if(Lstatus==2)
		{
			drawPassWordChange();
		}
		else if(Lstatus==3)
		{
			drawChooseRole();
		}
		else if(Lstatus==4)
		{
			UIHandler.drawNewIllu();
		}
		else if(Lstatus == 5)
		{
			UtilAPI.drawNewComTip();
		}
		else if(Lstatus==6)
		{
			drawResourceUpdate();
		}
		else if(Lstatus==7)
		{
			UtilAPI.drawNewComTip();
		}
		else if(Lstatus==8)
		{
			UtilAPI.drawNewComTip();
		}
		else if(Lstatus==9)
		{
			LoginNew.drawActivityList(14, 14);
		}
		else if(Lstatus==10)
		{
			UtilAPI.drawButton(
					(LoginNew.newLoginCommon_X+LoginNew.comLine_W), 
					(LoginNew.newLoginCommon_Y+10-UtilAPI.getButtonHeight(9)), 
					9, 
					LoginNew.newLoginCommon_W-(LoginNew.comLine_W*2), 2788, false);
			UIHandler.drawNewIllu();
		}
		else if(Lstatus == 13)
		{
			Account.drawBinding();
		}
		
		if(UtilAPI.isTip)
		{
			BasePaint.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			// A timeout message is swapped for a server error retry message before the tip is
			// drawn.
			if(UtilAPI.getTipString().equals(SentenceExtraction.getSentenceByTitle(1129, "di_联网超时",null)))
			{
				UtilAPI.setTipString(SentenceExtraction.getSentenceByTitle(1619, "di_提示服异重试",null));
			}
			UtilAPI.drawNewComTip();
		}
	}
	
	static void gotoLoginNext(int idx)
	{
		if(idx==0)//切换账号
		{
			LoginNew.STATUS = 1;
			LoginNew.initBeginMain();
			
			if (Properties.getChannelId().startsWith("pps")) {
				
				Pps.changeAccount();
			}
			else if (Properties.getChannelId().startsWith("txdt")){
				TencentDT.doTencentLogout();
			}
		}
		else if(idx==1)//密码管理
		{
			if(Properties.getChannelId().startsWith("Nine1"))
			{
				Nine1API.pageIndex();
			}
			else if(Properties.getChannelId().equals("nine1IOS"))
			{
				Nine1API.OnPlatForm();
			}
			else
			initPassWord();
		}
		else if(idx==2)//选择区服
		{
			LoginNew.STATUS = 5;
			setServiceExport((byte)0);
			initServiceMain();
		}
		else if(idx==4)//进入游戏
		{
			// Partition state 1 shows a maintenance tip and 2 a full server tip; any other value
			// logs in.
			if(partition_choosed_state==1)
				UtilAPI.initNewComTip((byte)0, partition_choosed_name+SentenceExtraction.getSentenceByTitle(1631, "di_提示区服维护",null), (byte)0);
			else if(partition_choosed_state==2)
				UtilAPI.initNewComTip((byte)0, partition_choosed_name+SentenceExtraction.getSentenceByTitle(1632, "di_提示区服人满",null), (byte)0);
			else
				LoginService();
		}
		else if(idx==6)
		{
			LoginNew.STATUS = 7;
			LoginNew.initPasswordMain();	
		}
		else if(idx==7)
		{			
			initLoginMain();
		}
		else if(idx==8)
		{
			if(partition_choosed_state==1)
				UtilAPI.initNewComTip((byte)0, partition_choosed_name+SentenceExtraction.getSentenceByTitle(1631, "di_提示区服维护",null), (byte)0);
			else if(partition_choosed_state==2)
				UtilAPI.initNewComTip((byte)0, partition_choosed_name+SentenceExtraction.getSentenceByTitle(1632, "di_提示区服人满",null), (byte)0);
			else if(tempName.equals(roleName))
			{
				LoginService();
			}
			else
			{
				Login.reqSelCharater(roleId);
			}
		}
	}
	

	static void initRoleData(long time, long roleid, int head, String lastService, String name,
			byte level, String country, String curService) {
		lastTime = time;
		lastLoginService = lastService;
		roleId = roleid;
		// Large UI on a screen of at least 800x480 uses mapped head resource ids; initLogin uses
		// the same test to size the box from that image.
		if(GameManager.getClientUiLevel()==1&&UIHandler.SCREEN_W>=800&&UIHandler.SCREEN_H>=480)
			roleHead = ResIdMapping.getMappingId((short)head);
		else
			roleHead = head;
		roleName = name;
		Rolelevel = level;
		CountryName = country;
		currentService = curService;
		// Only the first empty field in this chain is replaced with its placeholder text.
		if(roleName.equals(""))
		{
			roleName =SentenceExtraction.getSentenceByTitle(2043, "di_标题无",null); // "无";			
		}
		else if(CountryName.equals(""))
		{
			CountryName =SentenceExtraction.getSentenceByTitle(2043, "di_标题无",null); //"无";	
		}
		else if(currentService.equals(""))
		{
			currentService =SentenceExtraction.getSentenceByTitle(1580, "di_请选择",null); // "请选择";			
		}
	}

	
	static void initLogin()
	{
		LoginInfoStr = SentenceExtraction.getSentenceByTitle(2138, "di_您好",null)+",.";
		if(GameManager.getClientUiLevel()==1&&UIHandler.SCREEN_W>=800&&UIHandler.SCREEN_H>=480)
		{
			// Role box height is the head image height plus one text line on the large UI, else
			// six text lines.
			LoginRoleInfoBox_H = BaseRes.getResHeight((int)roleHead, 0) + UIHandler.FontH;
		}
		else
		{
			LoginRoleInfoBox_H = UIHandler.FontH*6;
		}
		LoginInfoStr_H = UtilAPI.getStringInRectHeight(LoginInfoStr, newLoginCommon_W-comLine_W*2+10);
		LoginLineSpace = 10;
		// Panel height covers the role box, both button rows, five text lines and six line gaps.
		initChangeCommonVar(newLoginCommon_W, LoginRoleInfoBox_H+Big_BH+Small_BH+UIHandler.FontH*5+LoginLineSpace*6);


		String[] cmdList = new String[]{"LoginChangeAccount","passwordmanager","loginchooseservice","loginChangeRole","loginEnterGame"};
		String[] Content = new String[]{"切换账号","密码管理","选择区服","角色切换","进入游戏"};
		short[] cmdIcon = new short[]{4405,4403,4409,4401,4399};
		// 这些渠道不显示密码管理
		if((Properties.getChannelId().startsWith("dangleY")&&!multi_select_name.equals("帝王号"))
				|| Properties.getChannelId().startsWith("tencent")
				|| (Properties.getChannelId().startsWith("XUCZB")&&!multi_select_name.equals("帝王号"))
				|| Properties.getChannelId().startsWith("jifengy")
				|| Properties.getChannelId().startsWith("appstoreTX")
				|| Properties.getChannelSecondId().startsWith("UCZBIOS")
				|| Properties.getChannelSecondId().startsWith("UCDWSGIOS")
				|| Properties.getChannelSecondId().startsWith("appstoreUCZBIOS")
				|| Properties.getChannelSecondId().startsWith("appstoreAppFame")
				|| Properties.getChannelId().startsWith("m360")
				|| Properties.getChannelId().startsWith("rx360")
				|| Properties.getChannelId().startsWith("baiduy")
				|| Properties.getChannelId().startsWith("txdt")
				|| Properties.getChannelSecondId().equals("facebook")
				|| Properties.getChannelSecondId().startsWith("zhangqu")
				|| Properties.getChannelId().startsWith("pps")
				){
			cmdList =  new String[]{"LoginChangeAccount","loginchooseservice","loginChangeRole","loginEnterGame"};
			Content = new String[]{"切换账号","选择区服","角色切换","进入游戏"}; 
			cmdIcon =new short[]{4405,4409,4401,4399};
		}else
		if(Properties.getChannelId().startsWith("tiantian") || Properties.getChannelId().startsWith("Qzone"))
		{
			cmdList =  new String[]{"loginchooseservice","loginChangeRole","loginEnterGame"};
			Content = new String[]{"选择区服","角色切换","进入游戏"};
			cmdIcon = new short[]{4409,4401,4399};
		}
				
		// Destroy before rebuilding so repeated calls do not add duplicate commands to the group.
		CommandList.destroy(comlistLogin, true);
		CommandList.newCmdGroup(comlistLogin);
		// Gap between small buttons, each drawn at 4/5 of Small_BW. With W=360, comLine_W=10, 5
		// commands and Small_BW=60: (360-20-4*48)/5 = 29.
		int dis = (LoginNew.newLoginCommon_W-comLine_W*2-(cmdList.length-1)*4*Small_BW/5)/cmdList.length;
		int x = LoginNew.newLoginCommon_X+comLine_W+dis;
		// The first row sits above the big button row, measured up from the panel bottom.
		int y = newLoginCommon_Y+newLoginCommon_H-Big_BH-Small_BH-LoginLineSpace*3-5;
		for(int i=0;i<cmdList.length;i++)
		{
			// All commands but the last are small buttons on one row.
			if(i<cmdList.length-1)
			{
				Command.newCmd(cmdList[i],28,cmdIcon[i],cmdIcon[i],Content[i], Small_BW*4/5);
				CommandList.addGroupCmd(comlistLogin, cmdList[i], x, y);
				x += Small_BW*4/5+dis;
			}
			else if(i==cmdList.length-1)
			{
				// 最后一个按钮单独居中放在下一行
				x = LoginNew.newLoginCommon_X+(LoginNew.newLoginCommon_W-Big_BW)/2;
				y += LoginLineSpace+Small_BH;
				Command.newCmd(cmdList[i],29,cmdIcon[i],cmdIcon[i],Content[i], Big_BW);
				CommandList.addGroupCmd(comlistLogin, cmdList[i], x, y);
			}
		}
		// The last command, enter game, is selected by default.
		CommandList.setSelectIdx(comlistLogin, CommandList.getCmdNum(comlistLogin)-1);
		
		
		ItemList.destroy(LoginItemList);
		LoginPos = new short[]{(short)(LoginNew.newLoginCommon_X+comLine_W),(short)(newLoginCommon_Y+LoginLineSpace),
				(short)(newLoginCommon_W-comLine_W*2+comLine_W),(short)(UIHandler.FontH*5+3)};
		int height = UIHandler.FontH-2;
		ItemList.newItemList(LoginItemList, LoginPos);
		ItemList.addItem(LoginItemList, height);
		// A bind tip wider than the box gets a double-height row so it can wrap to two lines.
		if(isBingTip&&BasePaint.getStringWidth(BingTip)>LoginPos[2]-5)
			ItemList.addItem(LoginItemList, height*2);
		ItemList.addItem(LoginItemList, height);
		ItemList.addItem(LoginItemList, height);
		annoice_title = null;
		// Clearing the titles before asking for the notice list keeps old titles from showing
		// until the reply arrives.
		reqNoticeList(1);
		isReqAccount = true;
		LoginMainIdx = 0;
	}

    static short[] ChooseRoleBox;
    static short[] ChooseRolePos;
    static String[] annoice_title;//公告标题
    public static String[] annoice_start;
    public static String[] annoice_end;

    static int ChooseRoleMain_Idx;
    public static long[] chooseRole_ID;

    static boolean isBingTip;//是否绑定手机

    /**
     * Builds the password-management button group. The first three commands go in one row and a
     * fourth, if present, is centred on its own row below.
     */
    static void initPassWord() {
        String[][] params = null;
        LoginInfoStr = SentenceExtraction.getSentenceByTitle(2138, "di_您好", params) + ",.";
        LoginRoleInfoBox_H = UIHandler.FontH * 5;
        // Height of the greeting text when wrapped to the panel's inner width (panel width minus
        // both side lines, plus 10).
        LoginInfoStr_H = UtilAPI.getStringInRectHeight(LoginInfoStr, newLoginCommon_W - comLine_W * 2 + 10);
        LoginLineSpace = 10;
        String[] content = null;
        short[] shorts = null;
        content = new String[]{"PassWrodBangding",
                "passwordChange",
                "passwordReturn",
                "passwordEnterGame"
        };
        String[] buttonStr = new String[]{
                "手机绑定",
                "密码修改",
                "返回",
                "进入游戏"
        };
        shorts = new short[]{
                4414, 4402,
                4415,
                4399
        };

        // These two channels drop the phone-binding command. The content, label and icon arrays
        // must stay the same length and in the same order, because the loop below indexes all
        // three with the same i.
        if (Properties.getChannelId().equals("YueNan") || Properties.getChannelId().equals("FanTi")) {
            content = new String[]{"passwordChange",
                    "passwordReturn",
                    "passwordEnterGame"
            };
            buttonStr = new String[]{
                    "密码修改",
                    "返回",
                    "进入游戏"
            };
            shorts = new short[]{
                    4402,
                    4415,
                    4399
            };
        }

        // Destroys the old group before rebuilding it, so calling this again does not stack
        // duplicate commands.
        CommandList.destroy(comlistLogin, true);
        CommandList.newCmdGroup(comlistLogin);
        int temp_H = Small_BH;
        int temp_LineSpace = LoginLineSpace;
        // Gap between the three small buttons of the top row. It is half of the width left over
        // after the 5 px margins, both side lines and three small buttons.
        int tempWidth = (newLoginCommon_W - 10 - comLine_W * 2 - 2 * Small_BW - Small_BW)
                / 2;
        int tempX = newLoginCommon_X + comLine_W + 5;
        // The top row starts far enough above the panel bottom to leave room for a big button, a
        // small button and three line spaces.
        int tempY = newLoginCommon_Y + newLoginCommon_H - Big_BH
                - temp_H - temp_LineSpace * 3 - 5;
        String[] currList = null;
        int currWidth;
        for (int i = 0; i < content.length; i++) {
            // With only three commands (the channel case), every entry lands here, and "进入游戏" sits
            // in the row instead of being centred below.
            if (i < 3) {
                currWidth = Small_BW;
                currList = content;
                Command.newCmd(currList[i], 28, shorts[i], shorts[i], buttonStr[i],
                        currWidth);
                CommandList.addGroupCmd(comlistLogin, currList[i], tempX, tempY);
                tempX += currWidth + tempWidth;
            } else if (i == 3) {
                tempX = newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2;
                tempY += temp_H + temp_LineSpace;
                currWidth = Big_BW;
                Command.newCmd(content[i], 29, shorts[i], shorts[i], buttonStr[i],
                        currWidth);
                CommandList.addGroupCmd(comlistLogin, content[i], tempX, tempY);
            }
        }


    }

    /**
     * Returns the chosen action code 0..9, or -1 while nothing is confirmed. Button results ending
     * in "2" are confirmations, and those ending in "1" send focus back to the command group.
     */
    static int runLogin() {
        // Rebuilds the info list only after a request has been flagged and at least one
        // announcement title exists. resetAccountList iterates annoice_title and needs it
        // non-null.
        if (annoice_title != null && annoice_title.length > 0 && isReqAccount) {
            resetAccountList();
        }
        int RetIdx = UtilAPI.runButtonSelect();
        switch (RetIdx) {
            case 0: {
                String itemName = LoginItemList;
                int min_Idx = 2;
                int in_From = 3;

                if ((loginComlistResult = CommandList.run(comlistLogin,
                        in_From)).endsWith("2")) {
                    RetIdx = 2;
                } else if (loginComlistResult.endsWith("1")) {
                    LoginMainIdx = 0;
                    RetIdx = -1;
                    break;
                }
                // Focus 1 means the scrolling info list owns input. It then gets a higher minimum
                // index than when the commands have focus.
                if (LoginMainIdx == 1) {
                    min_Idx = 3;
                } else {
                    min_Idx = 2;
                }
                int icnRet = ItemList.runItemList(itemName, min_Idx);
                if (ItemList.getItemNum(itemName) != 0) {
                    // Codes of 10000 or more return focus to the command row.
                    if (icnRet >= 10000)// 一级
                    {
                        LoginMainIdx = 0;
                        break;
                    }
                    // Running past the last item moves focus into the list.
                    if (icnRet == ItemList.getItemNum(itemName)) {
                        itemName = LoginItemList;
                        icnRet = ItemList.getItemNum(itemName);

                        LoginMainIdx = 1; // 变换焦点
                        BaseInput.clearState();
                        break;
                    }
                    if (icnRet == -1) {
                        BaseInput.clearState();
                        break;
                    }
                    // Codes of -100 or less also hand focus to the list.
                    if (icnRet <= -100) {
                        LoginMainIdx = 1;
                        break;
                    } // 变换焦点
                }

            }
            break;
        }

        if (RetIdx == 2) {
            switch (LoginMainIdx) {
                case 0: {
                    // 去掉末尾的命令状态字符
                    loginComlistResult = loginComlistResult.substring(0,
                            loginComlistResult.length() - 1);
                    String loginStr[] = new String[]{"LoginChangeAccount",
                            "passwordmanager",
                            "loginchooseservice",
                            "loginChangeRole",
                            "loginEnterGame",
                            "PassWrodBangding",
                            "passwordChange",
                            "passwordReturn",
                            "passwordEnterGame"
                    };
                    if (loginComlistResult.equals(loginStr[0])) {// 切换账号
                        return 0;
                    } else if (loginComlistResult.equals(loginStr[1])) {// 密码管理
                        return 1;
                    } else if (loginComlistResult.equals(loginStr[2])) {// 选择服务器
                        return 2;
                    } else if (loginComlistResult.equals(loginStr[3])) {// 更换角色
                        return 3;
                    } else if (loginComlistResult.equals(loginStr[4])) {// 进入游戏
                        return 4;
                    } else if (loginComlistResult.equals(loginStr[5])) {//手机绑定
                        return 5;
                    } else if (loginComlistResult.equals(loginStr[6])) {//密码修改
                        return 6;
                    } else if (loginComlistResult.equals(loginStr[7])) {//返回
                        return 7;
                    } else if (loginComlistResult.equals(loginStr[8])) {//进入游戏
                        return 8;
                    }
                }
                break;
                case 1: {
                    {
                        // In the list, only rows from index 2 onward, or 3 when the binding tip
                        // row is present, count as selectable announcements. Earlier rows give -1.
                        if ((ItemList.getSelectIdx(LoginItemList) >= (isBingTip ? 3 : 2))) {
                            return 9;
                        } else {
                            return -1;
                        }

                    }
                }
            }
        }

        return -1;
    }

    static void drawLogin() {
        int tempX = newLoginCommon_X;
        int tempY = newLoginCommon_Y;
        int tempW = newLoginCommon_W;
        int tempH = newLoginCommon_H;

        UtilAPI.drawBox(13, tempX, tempY, tempW, tempH);
        // 绘制角色信息
        String str = "";
        String[][] params = null;
        str = SentenceExtraction.getSentenceByTitle(2138, "di_您好", params);
        // 角色信息区域
        int roleBoxX, roleBoxY, roleBoxW, roleBoxH;
        roleBoxX = newLoginCommon_X + comLine_W;
        // The role box starts below five font lines of header plus the line spacing and 5 px.
        roleBoxY = newLoginCommon_Y + UIHandler.FontH * 5
                + LoginLineSpace + 5;

        roleBoxW = newLoginCommon_W - 2 * comLine_W;
        roleBoxH = LoginRoleInfoBox_H;
        // 绘制
        UtilAPI.drawBox(14, roleBoxX, roleBoxY, roleBoxW, roleBoxH);
        // 绘制头像
        int drawx = roleBoxX + 10;
        // Places the avatar a quarter of the leftover height below the box top, not centred.
        int drawy = roleBoxY + (roleBoxH - BaseRes.getResHeight((int) roleHead, 0)) / 4;
        BaseRes.drawPng((int) roleHead, drawx, drawy, 0);
        // 绘制角色信息
        int textH = (roleBoxH - 2 * UIHandler.FontH) / 4;
        drawx = roleBoxX + 10 + BaseRes.getResWidth((int) roleHead, 0) + 20;
        drawy = roleBoxY + UIHandler.FontH;

        String[][] key = new String[][]{
                {SentenceExtraction.getSentenceByTitle(1582, "di_君", params),
                        SentenceExtraction.getSentenceByTitle(1583, "di_主", params),
                        SentenceExtraction.getSentenceByTitle(1584, "di_名", params)},
                {SentenceExtraction.getSentenceByTitle(1585, "di_等", params), "",
                        SentenceExtraction.getSentenceByTitle(1586, "di_级", params)},
                {SentenceExtraction.getSentenceByTitle(1589, "di_国", params), "",
                        SentenceExtraction.getSentenceByTitle(1590, "di_家", params)},
                {SentenceExtraction.getSentenceByTitle(1587, "di_区", params), "",
                        SentenceExtraction.getSentenceByTitle(1588, "di_服", params)}
        };
        String[] value = new String[]{
                roleName,
                SentenceExtraction.getSentenceByTitle(2267, "re_等级",
                        new String[][]{{"等级", (int) Rolelevel + ""}}),
                CountryName.equals("") ? SentenceExtraction.getSentenceByTitle(2043, "di_标题无", params) : CountryName,
                partition_choosed_name
        };
        int temp_drawy;
        int value_drawx;
        int temp_drawx = drawx;
        // Every label character gets a cell as wide as the "none" placeholder text, so the labels
        // of all rows line up in the same columns.
        int keyValue_W = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", params));
        int valueLimit_W;
        for (int i = 0; i < key.length; i++) {
            drawx = temp_drawx;
            int x_index = 0;
            temp_drawy = drawy + (textH - UIHandler.FontH) / 2;
            while (x_index < key[i].length) {
                String drawstr = key[i][x_index];
                UtilAPI.drawString(
                        drawstr,
                        drawx,
                        temp_drawy, 0, UIHandler.SysFontColor[0]);
                drawx += keyValue_W;
                x_index++;
            }
            UtilAPI.drawString("：",
                    drawx, temp_drawy, 0, UIHandler.SysFontColor[0]);
            value_drawx = drawx + keyValue_W;
            // 控制字符串的长度
            valueLimit_W = newLoginCommon_X + newLoginCommon_W - comLine_W - value_drawx;
            // Values that do not fit scroll inside a RollField. The id is suffixed with the row
            // index so each row keeps its own scroll state.
            if (BasePaint.getStringWidth(value[i]) > valueLimit_W) {
                RollField.draw("rolestatevalue" + i, value[i], value_drawx, temp_drawy, valueLimit_W, BasePaint.getStringWidth(value[i]) > valueLimit_W, 0xffa500);
            } else {
                UtilAPI.drawString(
                        value[i],
                        value_drawx, temp_drawy, 0, 0xffa500);
            }
            drawy += UIHandler.FontH + (textH - UIHandler.FontH) / 2;
        }
        CommandList.draw(comlistLogin, true, false);
        // When auto-scroll reports 3, the next scroll is held back 5000 ms from the current time.
        if (ItemList.AutoCroll(LoginItemList, 50, LoginStartTime) == 3) {
            LoginStartTime = PageMain.getCurTime() + 5000;

        }

        if (ItemList.getItemNum(LoginItemList) <= 0) {
            UtilAPI.drawString("", LoginPos[0] + 5, LoginPos[1] + 10, 0,
                    UIHandler.SysFontColor[0]);
        } else {
            // Saves the current clip so it can be restored after the list has been drawn inside
            // LoginPos.
            int[] tempClip = BasePaint.getClip();
            BasePaint.setClip(LoginPos[0], LoginPos[1], LoginPos[2],
                    LoginPos[3] - 2);
            int startTopPos = ItemList.getPosInfo(LoginItemList)[4];
            // Approximate row height: the list's total height divided by its item count, minus 3.
            // This only runs when the list is non-empty, so the division never sees zero.
            int lineH = ItemList.getPosInfo(LoginItemList)[5]
                    / ItemList.getItemNum(LoginItemList) - 3;
            int drawX;
            int drawY;
            String drawStr;
            int stringH = UIHandler.FontH;
            drawX = LoginPos[0];
            drawY = LoginPos[1];
            String date;
            for (int i = 0; i < ItemList.getItemNum(LoginItemList); i++) {
                int itemY = ItemList.getItemPos(LoginItemList, i)
                        - startTopPos;
                // Skips rows that lie wholly above the viewport or start below its bottom edge.
                if (itemY + lineH <= 0 || itemY > (LoginPos[1] + LoginPos[3])) {
                    continue;
                }
                // With exactly two rows, the drawing origin moves down three row heights on each
                // drawn row.
                if (ItemList.getItemNum(LoginItemList) == 2) {
                    drawY += lineH * 3;
                }
                int[] drawstrColor = new int[]{
                        0x16ed16,
                        0xedea16,
                        0xff6347,
                        0x48d1cc
                };

                if (i == 0) {
                    int lineY = drawY + itemY;
                    UtilAPI.drawString(
                            str,
                            drawX, lineY, 0, drawstrColor[0]);
                    int str_w = BasePaint.getStringWidth(str);

                    UtilAPI.drawString(
                            "",
                            drawX + str_w, lineY, 0, drawstrColor[2]);
                } else if (isBingTip) {
                    if (i == 1) {

                        BasePaint.setColor(drawstrColor[0]);
                        BasePaint.drawStringRect(BingTip, drawX, drawY + itemY, drawX, drawY, LoginPos[2] - 5, LoginPos[3]);
                    } else if (i == 2) {
                        drawStr = SentenceExtraction.getSentenceByTitle(1591, "di_上次登录", params);

                        int lineY = drawY + itemY;
                        UtilAPI.drawString(
                                drawStr,
                                drawX, lineY, 0, drawstrColor[0]);
                        date = UtilAPI.getDataString(lastTime);
                        UtilAPI.drawString(
                                date,
                                drawX + BasePaint.getStringWidth(drawStr), lineY, 0, drawstrColor[0]);
                    } else if (i == 3) {
                        drawStr = SentenceExtraction.getSentenceByTitle(1592, "di_活动公告", params);
                        UtilAPI.drawString(
                                drawStr,
                                drawX, drawY + itemY, 0, drawstrColor[1]);
                    }
                    if (annoice_title != null && annoice_title.length > 0 && i > 3) {
                        if (annoice_start != null) {
                            date = annoice_start[i - 4];
                        }
                        if (annoice_end != null) {
                            date = annoice_end[i - 4];
                        }
                        drawStr = annoice_title == null ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", params) : (i - 4 + 1) + "、" + annoice_title[i - 4];
                        int lineY = drawY + itemY;
                        UtilAPI.drawString(
                                drawStr,
                                drawX, lineY, 0, drawstrColor[3]);
                        // The underline starts after the "n、" prefix and spans only the title's
                        // width.
                        if (annoice_title != null) {
                            // 下划线只画在标题下，跳过序号
                            String tempStr = (i - 2) + "、";
                            int tem_W = BasePaint.getStringWidth(tempStr);
                            int str_w = BasePaint.getStringWidth(annoice_title[i - 4]);
                            BasePaint.drawLine(drawX + tem_W, lineY + stringH
                                    - 3, drawX + str_w + tem_W, lineY + stringH - 3);
                        }
                    }
                } else {
                    if (i == 1) {
                        drawStr = SentenceExtraction.getSentenceByTitle(1591, "di_上次登录", params);

                        int lineY = drawY + itemY;
                        UtilAPI.drawString(
                                drawStr,
                                drawX, lineY, 0, drawstrColor[0]);
                        date = UtilAPI.getDataString(lastTime);
                        UtilAPI.drawString(
                                date,
                                drawX + BasePaint.getStringWidth(drawStr), lineY, 0, drawstrColor[0]);
                    } else if (i == 2) {
                        drawStr = SentenceExtraction.getSentenceByTitle(1592, "di_活动公告", params);
                        UtilAPI.drawString(
                                drawStr,
                                drawX, drawY + itemY, 0, drawstrColor[1]);
                    }
                    if (annoice_title != null && annoice_title.length > 0 && i > 2) {
                        drawStr = annoice_title == null ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", params) : ((i - 2) + "、" + annoice_title[i - 3]);
                        int lineY = drawY + itemY;
                        UtilAPI.drawString(
                                drawStr,
                                drawX, lineY, 0, drawstrColor[3]);
                        if (annoice_title != null) {
                            String tempStr = (i - 2) + "、";
                            int tem_W = BasePaint.getStringWidth(tempStr);
                            int str_w = BasePaint.getStringWidth(annoice_title[i - 3]);
                            BasePaint.drawLine(drawX + tem_W, lineY + stringH
                                    - 3, drawX + str_w + tem_W, lineY + stringH - 3);
                        }
                    }
                }
            }
            BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2],
                    tempClip[3]);
        }

    }

    /**
     * Rebuilds the info list rows in display order: greeting, an extra double-height row when the
     * binding tip is wider than the list, last login, announcement header, then one row per title.
     * Clears isReqAccount so runLogin rebuilds only once per request.
     */
    static void resetAccountList() {
        ItemList.delAllItem(LoginItemList);
        int wordH = UIHandler.FontH - 2;
        ItemList.newItemList(LoginItemList, LoginPos);
        ItemList.addItem(LoginItemList, wordH);
        if (isBingTip && BasePaint.getStringWidth(BingTip) > LoginPos[2] - 5) {
            ItemList.addItem(LoginItemList, wordH * 2);
        }
        ItemList.addItem(LoginItemList, wordH);
        ItemList.addItem(LoginItemList, wordH);
        // annoice_title must be non-null here. An empty array adds no title rows.
        for (int i = 0; i < annoice_title.length; i++) {
            ItemList.addItem(LoginItemList, wordH + 5);
        }
        isReqAccount = false;
    }

    /**
     * Lays out the role-selection box, its select and return buttons, and a scroll list with one
     * 60 px row per entry of chooseRole_ID. chooseRole_ID must be set beforehand.
     */
    static void initChooseRole() {


        short[] temp_ChooseRoleBox = new short[4];
        int oneLine_H = 60;
        int addLineShow = 5;
        int chooseBtnSpace = 5;
        int ButtonAlignmentLine = 10;
        int scrollSpraceLine = 3;

        // The box is inset 35 px past each side line and 10 px from the top and bottom of the
        // panel.
        temp_ChooseRoleBox[0] = (short) (newLoginCommon_X + comLine_W + 35);
        temp_ChooseRoleBox[1] = (short) (newLoginCommon_Y + 10);
        temp_ChooseRoleBox[2] = (short) (newLoginCommon_W
                - (comLine_W + 35) * 2);
        temp_ChooseRoleBox[3] = (short) (newLoginCommon_H - 20);
        ChooseRoleBox = temp_ChooseRoleBox;
        String[] content = new String[]{"chooseroleselect", "chooserolereturn"};
        String[] s = {"选择", "返回"};
        short[] shorts = {5979, 4415};

        CommandList.destroy(comlistChooseRole, true);
        CommandList.newCmdGroup(comlistChooseRole);
        Command.newCmd(content[0], 28, shorts[0], shorts[0], s[0], Little_BW);
        CommandList.addGroupCmd(comlistChooseRole, content[0],
                ChooseRoleBox[0] + ButtonAlignmentLine,
                ChooseRoleBox[1] + ChooseRoleBox[3] - chooseBtnSpace
                        - Small_BH);
        Command.newCmd(content[1], 28, shorts[1], shorts[1], s[1], Little_BW);
        CommandList.addGroupCmd(comlistChooseRole, content[1],
                ChooseRoleBox[0] + ChooseRoleBox[2] - Little_BW
                        - ButtonAlignmentLine, ChooseRoleBox[1]
                        + ChooseRoleBox[3] - chooseBtnSpace - Small_BH);

        ChooseRolePos = new short[4];
        ChooseRolePos[0] = (short) (ChooseRoleBox[0] + addLineShow);
        ChooseRolePos[1] = (short) (ChooseRoleBox[1] + addLineShow - 2);
        // The list is 20 px narrower than the box, leaving room for its scrollbar.
        ChooseRolePos[2] = (short) (ChooseRoleBox[2] - 5 - 15);
        // The list ends above the buttons, the spacing, the top inset and the scroll margin.
        ChooseRolePos[3] = (short) (ChooseRoleBox[3] - Small_BH - chooseBtnSpace
                - addLineShow - scrollSpraceLine);

        // Destroys the old list first so re-entering this screen does not add rows twice.
        ItemList.destroy(itemlistChooseRole);
        ItemList.newItemList(itemlistChooseRole, ChooseRolePos);
        for (int i = 0, num = chooseRole_ID.length; i < num; i++) {
            ItemList.addItem(itemlistChooseRole, oneLine_H);
        }
        // Selection restarts at the first role each time the screen is built.
        ChooseRoleMain_Idx = 0;

    }

	static byte ServiceExport;
	static byte Sstatus;
	public static String[] chooseRole_CountryName;
	public static short[] chooseRole_Head;
	public static byte[] chooseRole_LV;
	public static String[] chooseRole_Name;
	static String[][] clientUpdateURL;
	static int[][] lastClientVersion;
	public static long lastLoginTime;
	static int[][] miniClientVersion;
	static byte reqBaseInfoExport;
	static String[][][] resPaths;
	static String[][] resourceURL;
	static String[][] targetId;
	static String[][] targetName;
	static byte[][] targetStatus;
	static String[][] targetURL;
	static int target_Idx;

	/**
	 * Runs the role choosing screen.
	 * @return 0 once a role was entered, -1 otherwise
	 */
	static int runChooseRole()
	{
		// UtilAPI.runButtonSelect() returns 0 while no side button has fired. A return of 2 is
		// handled like a confirm further down.
		int buttonSelect = UtilAPI.runButtonSelect();
		boolean confirmed;
		if(buttonSelect == 0)
		{
			if(BaseInput.isSingleKeyPressed(131072))
			{
				ChooseRoleMain_Idx = 1;
				CommandList.setSelectIdx(comlistChooseRole, 0);
				BaseInput.clearState();
				confirmed = true;
			}
			else if(BaseInput.isSingleKeyPressed(262144))
			{
				ChooseRoleMain_Idx = 1;
				CommandList.setSelectIdx(comlistChooseRole, 1);
				BaseInput.clearState();
				confirmed = true;
			}
			else
			{
				confirmed = false;
			}
			// Focus flag: ChooseRoleMain_Idx 1 means the command list has focus and 0 means the
			// role list has focus. drawChooseRole highlights a role row only when it is 0. This
			// key returns focus to the list, but only from command 0.
			if(ChooseRoleMain_Idx == 1 && CommandList.getSelectIdx(comlistChooseRole) == 0
					&& BaseInput.isSingleKeyPressed(1))
			{
				ChooseRoleMain_Idx = 0;
				BaseInput.clearState();
			}
			// The step passed to CommandList.run depends on which part has focus. A key ending in
			// "2" is treated exactly like the side button with result 2. A key ending in "1" only
			// moves focus to the commands.
			String key = CommandList.run(comlistChooseRole, ChooseRoleMain_Idx == 1 ? 3 : 2);
			if(key.endsWith("2"))
			{
				buttonSelect = 2;
			}
			else if(key.endsWith("1"))
			{
				ChooseRoleMain_Idx = 1;
			}
			// ItemList result codes used here: 10000 or more confirms a role and gives focus to
			// the list. A value equal to the item count means the cursor moved past the last row,
			// so focus goes to the commands. -1 only clears input. -100 or less gives focus back
			// to the list.
			int itemResult = ItemList.runItemList(itemlistChooseRole, ChooseRoleMain_Idx != 0 ? 2 : 3);
			// With an empty role list, every result code is ignored, so no role index can be
			// confirmed from the list.
			if(ItemList.getItemNum(itemlistChooseRole) != 0)
			{
				if(itemResult >= 10000)
				{
					ChooseRoleMain_Idx = 0;
					confirmed = true;
				}
				else if(itemResult == ItemList.getItemNum(itemlistChooseRole))
				{
					ChooseRoleMain_Idx = 1;
					BaseInput.clearState();
				}
				else if(itemResult == -1)
				{
					BaseInput.clearState();
				}
				else if(itemResult <= -100)
				{
					ChooseRoleMain_Idx = 0;
				}
			}
		}
		else
		{
			confirmed = false;
		}
		// Both exits below index the parallel chooseRole_* arrays with the list selection. That
		// selection must stay below the length of every one of those arrays.
		if(buttonSelect == 2 || confirmed)
		{
			if(ChooseRoleMain_Idx == 1)
			{
				if(CommandList.getSelectIdx(comlistChooseRole) == 0)
				{
					int roleIdx = ItemList.getSelectIdx(itemlistChooseRole);
					initRoleData(lastLoginTime, chooseRole_ID[roleIdx], chooseRole_Head[roleIdx], lastLoginService,
							chooseRole_Name[roleIdx], chooseRole_LV[roleIdx], chooseRole_CountryName[roleIdx],
							partition_choosed_name);
					return 0;
				}
				// Command 1 leaves with 0 but without initRoleData. The caller gets the same
				// result as for an entered role.
				if(CommandList.getSelectIdx(comlistChooseRole) == 1)
				{
					return 0;
				}
			}
			else if(ChooseRoleMain_Idx == 0)
			{
				int roleIdx = ItemList.getSelectIdx(itemlistChooseRole);
				initRoleData(lastLoginTime, chooseRole_ID[roleIdx], chooseRole_Head[roleIdx], lastLoginService,
						chooseRole_Name[roleIdx], chooseRole_LV[roleIdx], chooseRole_CountryName[roleIdx],
						partition_choosed_name);
				return 0;
			}
		}
		return -1;
	}

	static void drawChooseRole()
	{
		UtilAPI.drawBox(14, ChooseRoleBox[0], ChooseRoleBox[1], ChooseRoleBox[2], ChooseRoleBox[3]);
		CommandList.draw(comlistChooseRole, ChooseRoleMain_Idx == 1, false);
		if(ItemList.getItemNum(itemlistChooseRole) <= 0)
		{
			String noData = SentenceExtraction.getSentenceByTitle(1593, "di_\u6682\u65e0\u6570\u636e",
					(String[][]) null);
			UtilAPI.drawString(noData, ChooseRolePos[0] + 5, ChooseRolePos[1] + 10, 0, UIHandler.SysFontColor[0]);
		}
		else
		{
			ItemList.drawScroll(itemlistChooseRole, ChooseRolePos[0] + ChooseRolePos[2], ChooseRolePos[1] + 7,
					ChooseRolePos[3] - 14);
			// The clip is saved so that rows scrolled partly out of view are cut off. The clip is
			// restored after the loop.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(ChooseRolePos[0], ChooseRolePos[1] + 3, ChooseRolePos[2], ChooseRolePos[3]);
			short scrollOffset = ItemList.getPosInfo(itemlistChooseRole)[4];
			// Row height is the list's total height split evenly across items, minus a 3 px gap.
			// For example, 300 / 5 - 3 = 57. The else branch guarantees the item count is above 0
			// here, so the division is safe.
			int itemH = ItemList.getPosInfo(itemlistChooseRole)[5] / ItemList.getItemNum(itemlistChooseRole) - 3;
			int rowW = ChooseRolePos[2] - 15;
			int rowX = ChooseRolePos[0] + 3;
			int rowY = ChooseRolePos[1] + 3;
			for(int i = 0; i < ItemList.getItemNum(itemlistChooseRole); i++)
			{
				int itemPos = ItemList.getItemPos(itemlistChooseRole, i);
				// only rows inside the visible area are drawn
				if(itemPos + itemH > 0 && itemPos <= ChooseRolePos[1] + ChooseRolePos[3])
				{
					if(ItemList.getSelectIdx(itemlistChooseRole) == i && ChooseRoleMain_Idx == 0)
					{
						// The selection frame is drawn first so that the row box is drawn over it.
						// It appears only while the role list has focus.
						UtilAPI.drawBox(16, rowX, rowY + itemPos - scrollOffset, rowW, itemH);
					}
					int y = itemPos + rowY - scrollOffset;
					UtilAPI.drawBox(15, rowX, y, rowW, itemH);
					BaseRes.drawPng(chooseRole_Head[i], ChooseRolePos[0] + 5 + 5,
							(itemH - BaseRes.getResHeight(ALL_HEADICON[0], 0)) / 2 + y, 0);
					UtilAPI.drawString(chooseRole_Name[i], BaseRes.getResWidth(ALL_HEADICON[0], 0) + rowX + 10 + 5,
							(itemH - UIHandler.FontH * 2) / 2 + y, 0, 16753920);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
							new String[][]{{"\u7b49\u7ea7", "" + (int) chooseRole_LV[i]}}),
							BaseRes.getResWidth(ALL_HEADICON[0], 0) + rowX + 10 + 5,
							y + (itemH - UIHandler.FontH * 2) / 2 + UIHandler.FontH, 0, 16753920);
				}
			}
			// Restore the caller's clip, otherwise later drawing would stay confined to the list
			// area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	static void setReqBaseInfoExport(byte act)
	{
		reqBaseInfoExport = act;
	}

	static byte getReqBaseInfoExport()
	{
		return reqBaseInfoExport;
	}

	public static void setServiceExport(byte export)
	{
		ServiceExport = export;
	}

	static byte getServiceExport()
	{
		return ServiceExport;
	}

	public static void initServiceMain()
	{
		// Screens 320 px high or smaller use the shorter layout height.
		if(UIHandler.SCREEN_H <= 320)
		{
			initChangeCommonVar(360, 320);
		}
		else
		{
			initChangeCommonVar(360, 360);
		}

		Sstatus = 1;
		initChooseService();
	}

	static int runServiceMain()
	{
		if(UtilAPI.isTip)
		{
			if(UtilAPI.runNewComTip() >= 0)
			{
				UtilAPI.setIsTip(false);
			}
		}
		else
		{
			if(Sstatus == 1)
			{
				int ret = runChooseService();
				// Any result other than 1 or 2 is passed straight to the caller. For 1 and 2, the
				// result depends on ServiceExport: 2 maps to 2, while 0, 1 and 3 map to 3. Any
				// other export value falls through to -1.
				if(ret != 2 && ret != 1)
				{
					return ret;
				}
				if(getServiceExport() == 0)
				{
					return 3;
				}
				if(getServiceExport() == 1)
				{
					return 3;
				}
				if(getServiceExport() == 2)
				{
					return 2;
				}
				if(getServiceExport() == 3)
				{
					return 3;
				}
			}
			else if(Sstatus == 2)
			{
				// Status 2 waits on a tip. Its return value of 0 restarts the login screen.
				if(UtilAPI.runNewComTip() == 0)
				{
					initLoginMain();
				}
			}
			else if(Sstatus == 3)
			{
				runResourceUpdate();
			}
		}
		return -1;
	}

	static void drawServiceMain()
	{
		if(Sstatus == 1)
		{
			drawChooseService();
		}
		else if(Sstatus == 2)
		{
			drawChooseService();
		}
		else if(Sstatus == 3)
		{
			drawResourceUpdate();
		}
		if(UtilAPI.isTip)
		{
			// The dimmed overlay is drawn after the page so that the tip appears above it.
			BasePaint.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawNewComTip();
		}
	}

	static void gotoServiceNext(int next)
	{
		if(next == 0)
		{
			if(getServiceExport() == 0)
			{
				STATUS = 4;
				initLoginMain();
			}
			else if(getServiceExport() == 1)
			{
				STATUS = 3;
				initCreateRoleMain();
			}
			else if(getServiceExport() == 3)
			{
				STATUS = 1;
				initBeginMain();
			}
		}
		else if(next == 1)
		{
			if(getServiceExport() == 0)
			{
				if(ChooseServiceMainIdx == 2)
				{
					// Index 2 always stands for the first entry of the first group, whatever row
					// the list shows as selected.
					setLoginChooseSer(targetName[0][0], ItemList.getSelectIdx(serviceList), target_Idx,
							ChooseServiceMainIdx);
				}
				else if(ChooseServiceMainIdx == 0)
				{
					setLoginChooseSer(targetName[target_Idx][ItemList.getSelectIdx(serviceList)],
							ItemList.getSelectIdx(serviceList), target_Idx, ChooseServiceMainIdx);
				}
			}
			else if(getServiceExport() == 1)
			{
				int mainIdx = ChooseServiceMainIdx;
				if(mainIdx == 2)
				{
					// Only index 2 checks that a first entry exists. Indexes 0 and 1 need
					// target_Idx and the list selection to be valid indexes into every target*
					// array.
					if(targetKey != null && targetKey[0] != null && targetKey[0].length >= 1)
					{
						setAutoPartition(targetKey[0][0], targetId[0][0], targetName[0][0], 0, target_Idx, mainIdx,
								miniClientVersion[0][0], lastClientVersion[0][0], targetURL[0][0], resourceURL[0][0],
								resPaths[0][0], targetStatus[0][0], clientUpdateURL[0][0]);
						setLoginChooseSer(targetName[0][0], ItemList.getSelectIdx(serviceList), target_Idx,
								ChooseServiceMainIdx);
					}
				}
				else if(mainIdx == 0 || mainIdx == 1)
				{
					int selectIdx = ItemList.getSelectIdx(serviceList);
					setAutoPartition(targetKey[target_Idx][selectIdx], targetId[target_Idx][selectIdx],
							targetName[target_Idx][selectIdx], selectIdx, target_Idx, ChooseServiceMainIdx,
							miniClientVersion[target_Idx][selectIdx], lastClientVersion[target_Idx][selectIdx],
							targetURL[target_Idx][selectIdx], resourceURL[target_Idx][selectIdx],
							resPaths[target_Idx][selectIdx], targetStatus[target_Idx][selectIdx],
							clientUpdateURL[target_Idx][selectIdx]);
					setLoginChooseSer(targetName[target_Idx][ItemList.getSelectIdx(serviceList)],
							ItemList.getSelectIdx(serviceList), target_Idx, ChooseServiceMainIdx);
				}
				// partition_choosed_state is read only after setAutoPartition has run. State 0
				// sends a role-shift request to the shift-server URL. States 2 and 1 only show a
				// tip. Any other state logs in through the game URL.
				if(partition_choosed_state == 0)
				{
					GameDef.setShiftServerHttpUrl(partition_choosed_url);
					UtilAPI.initNewComTip((byte) 1,
							SentenceExtraction.getSentenceByTitle(1465, "di_\u8054\u7f51\u8f6c\u670d\u89d2\u8272",
							(String[][]) null), (byte) 0);
					reqShiftServerRole(partition_choosed_key);
				}
				else if(targetStatus[target_Idx][ItemList.getSelectIdx(serviceList)] == 2)
				{
					UtilAPI.initNewComTip((byte) 0,
							SentenceExtraction.getSentenceByTitle(1639, "di_\u63d0\u793a\u4eba\u6ee1\u4e3a\u60a3",
							(String[][]) null), (byte) 0);
				}
				else if(targetStatus[target_Idx][ItemList.getSelectIdx(serviceList)] == 1)
				{
					UtilAPI.initNewComTip((byte) 0,
							SentenceExtraction.getSentenceByTitle(1633, "di_\u63d0\u793a\u533a\u670d\u7ef4\u62a41",
							(String[][]) null), (byte) 0);
				}
				else
				{
					GameDef.setGameHttpUrl(partition_choosed_url);
					// Export flag 0 is recorded before the request starts. Path 3 below records 1,
					// so the response handler can tell which path started the request.
					setReqBaseInfoExport((byte) 0);
					reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
							Properties.getChannelNum());
					UtilAPI.initNewComTip((byte) 1,
							SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
							(String[][]) null), (byte) 0);
				}
				// Runs after every export-1 branch, including the ones that only show a tip.
				ServiceReSet();
			}
		}
		else if(next == 2)
		{
			STATUS = 1;
			initBeginMain();
		}
		else if(next == 3)
		{
			// state starts at -1, so when no entry is picked the final branch is taken.
			byte state = -1;
			int mainIdx = ChooseServiceMainIdx;
			String url = "";
			String key;
			if(mainIdx == 2)
			{
				if(targetKey != null && targetKey[0] != null && targetKey[0].length >= 1)
				{
					state = targetStatus[0][0];
					url = targetURL[0][0];
					key = targetKey[0][0];
				}
				else
				{
					key = "";
				}
			}
			else if(mainIdx == 0 || mainIdx == 1)
			{
				int selectIdx = ItemList.getSelectIdx(serviceList);
				state = targetStatus[target_Idx][selectIdx];
				url = targetURL[target_Idx][selectIdx];
				key = targetKey[target_Idx][selectIdx];
			}
			else
			{
				key = "";
			}
			// The same state rules as in export 1. Here the values are read directly from the
			// target* arrays, and partition_choosed_* is left unchanged.
			if(state == 0)
			{
				GameDef.setShiftServerHttpUrl(url);
				UtilAPI.initNewComTip((byte) 1,
						SentenceExtraction.getSentenceByTitle(1465, "di_\u8054\u7f51\u8f6c\u670d\u89d2\u8272",
						(String[][]) null), (byte) 0);
				reqShiftServerRole(key);
			}
			else if(state == 1)
			{
				UtilAPI.initNewComTip((byte) 0,
						SentenceExtraction.getSentenceByTitle(1633, "di_\u63d0\u793a\u533a\u670d\u7ef4\u62a41",
						(String[][]) null), (byte) 0);
			}
			else if(state == 2)
			{
				UtilAPI.initNewComTip((byte) 0,
						SentenceExtraction.getSentenceByTitle(1639, "di_\u63d0\u793a\u4eba\u6ee1\u4e3a\u60a3",
						(String[][]) null), (byte) 0);
			}
			else
			{
				GameDef.setGameHttpUrl(url);
				setReqBaseInfoExport((byte) 1);
				reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
						Properties.getChannelNum());
				UtilAPI.initNewComTip((byte) 1,
						SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
						(String[][]) null), (byte) 0);
			}
		}
		else if(next == 4)
		{
			int mainIdx = ChooseServiceMainIdx;
			if(mainIdx == 2)
			{
				if(targetKey != null && targetKey[0] != null && targetKey[0].length >= 1)
				{
					// Path 4 ignores the entry state. It always stores the partition and asks for
					// base info with export flag 0.
					setAutoPartition(targetKey[0][0], targetId[0][0], targetName[0][0], 0, target_Idx, mainIdx,
							miniClientVersion[0][0], lastClientVersion[0][0], targetURL[0][0], resourceURL[0][0],
							resPaths[0][0], targetStatus[0][0], clientUpdateURL[0][0]);
					GameDef.setGameHttpUrl(partition_choosed_url);
					setReqBaseInfoExport((byte) 0);
					reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
							Properties.getChannelNum());
					UtilAPI.initNewComTip((byte) 1,
							SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
							(String[][]) null), (byte) 0);
				}
			}
			else if(mainIdx == 0)
			{
				int selectIdx = ItemList.getSelectIdx(serviceList);
				setAutoPartition(targetKey[target_Idx][selectIdx], targetId[target_Idx][selectIdx],
						targetName[target_Idx][selectIdx], selectIdx, target_Idx, ChooseServiceMainIdx,
						miniClientVersion[target_Idx][selectIdx], lastClientVersion[target_Idx][selectIdx],
						targetURL[target_Idx][selectIdx], resourceURL[target_Idx][selectIdx],
						resPaths[target_Idx][selectIdx], targetStatus[target_Idx][selectIdx],
						clientUpdateURL[target_Idx][selectIdx]);
				GameDef.setGameHttpUrl(partition_choosed_url);
				setReqBaseInfoExport((byte) 0);
				reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
						Properties.getChannelNum());
				UtilAPI.initNewComTip((byte) 1,
						SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
						(String[][]) null), (byte) 0);
			}
			else if(mainIdx == 1)
			{
				int selectIdx = ItemList.getSelectIdx(serviceList);
				setAutoPartition(targetKey[target_Idx][selectIdx], targetId[target_Idx][selectIdx],
						targetName[target_Idx][selectIdx], selectIdx, target_Idx, ChooseServiceMainIdx,
						miniClientVersion[target_Idx][selectIdx], lastClientVersion[target_Idx][selectIdx],
						targetURL[target_Idx][selectIdx], resourceURL[target_Idx][selectIdx],
						resPaths[target_Idx][selectIdx], targetStatus[target_Idx][selectIdx],
						clientUpdateURL[target_Idx][selectIdx]);
				GameDef.setGameHttpUrl(partition_choosed_url);
				setReqBaseInfoExport((byte) 0);
				reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
						Properties.getChannelNum());
				UtilAPI.initNewComTip((byte) 1,
						SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
						(String[][]) null), (byte) 0);
			}
		}
	}

	// focus in the server chooser: 0 server list, 1 command buttons, 2 recent server button
	static int ChooseServiceMainIdx;
	static short[] ContentTabPos;
	static int RecentBox_H;
	static short[] ServiceTabPos;
	//最近使用
	static short buttonRecent[];
	static byte[] fileDatas[];
	static String[] needUpdateFiles;
	static String scriptHttpPath[];
	static String[] targetTypeID;
	// per category: 0 no servers, 100 list loaded, negative not requested yet
	static byte[] targetTypeStat;

	/**
	 * Always returns -1; every outcome is driven by side effects (tips, requests, or setForLogin).
	 * When the recent-server button is focused (ChooseMainIdx 2) and no recent server exists,
	 * nothing happens.
	 */
	static int LoginService() {
		if (ChooseMainIdx == 2) {
			if (targetName == null || targetName[0] == null || targetName[0].length == 0) {
				return -1;
			}
		}
		GameDef.setResourceHttpUrl(partition_choosed_resourceUrl);
		GameDef.setClientUpdataHttpUrl(partition_choosed_clientUrl);
		// A partition whose required version is newer than this client only shows a tip; login
		// does not proceed.
		if (partition_choosed_Version > GameDef.getVersion()) {
			UtilAPI.initNewComTip((byte) 0, Login.tips[29], (byte) 0);
			return -1;
		}
		// State 0 means the chosen partition shifts roles to another server, so the shift-server
		// URL is set before requesting the role transfer instead of logging in.
		if (partition_choosed_state == 0) {
			GameDef.setShiftServerHttpUrl(partition_choosed_url);
			UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1465, "di_联网转服角色", null), (byte) 0);
			reqShiftServerRole(partition_choosed_key);
			return -1;
		}
		setForLogin(partition_choosed_key, partition_choosed_Version, partition_choosed_lastVersion,
				partition_choosed_url, partition_choosed_resourceUrl, partition_choosed_path, partition_choosed_state);
		return -1;
	}

    static void initChooseService() {
       
    	RecentBox_H = Small_BH;
    	
		int tabHi = BaseRes.getResHeight(1876, 0);
		int resHi = BaseRes.getResHeight(4418, 0);  
    	int lableHC = BaseRes.getResHeight(1700, 0);
    	int lableIdx=0;
		String[] lableTitle= { "推荐", "全部", "挑战"};
		
    	// With no recent servers, the first category is skipped, so the tab labels start at
    	// category 1 and lableName is one shorter.
    	if(targetId[0].length<=0){
    		lableIdx = 1;
    	}
    	// Only category names matching one of lableTitle become tabs; lableCount caps the writes
    	// at the array length.
    	String[] lableName=new String[targetTypeName.length-lableIdx];
    	
    	int lableCount=0;
    	for (int i=lableIdx; i<targetTypeName.length; i++) {
  	    	for (int j = 0; j < lableTitle.length; j++) {
  	    		if(targetTypeName[i].equals(lableTitle[j])){
  	  	    		if(lableCount<lableName.length)
  	  	    			lableName[lableCount++] = targetTypeName[i];
  	    		}
			}
  	    	
  	    }
    	
		short[] LableServiceTabIdx = new short[lableCount];
    	for (int i = 0; i < lableName.length; i++) {
      	  for (int j = 0; j < lableTitle.length; j++) {
      		  if (lableTitle[j].equals(lableName[i])) {
      			// Stores the position i itself, not j, so tab ids are taken from LableServiceTabId
      			// in lableName order.
      			LableServiceTabIdx[i] = (short) i;
  	  	    		break;
  	  	    		}
			}
		}
		
      	LablePanel.destory(lableTabService);
      	
      	// The service tab area sits below the title image, the label image and the recent-server
      	// box, and the content area is the tab area minus the tab strip height.
      	ServiceTabPos = new short[] {
      			(short)(newLoginCommon_X+comLine_W),
      			(short)(newLoginCommon_Y+20+lableHC+resHi+RecentBox_H-2),
      			(short)(newLoginCommon_W-comLine_W*2),
      			(short)(newLoginCommon_H-40-resHi-RecentBox_H-Small_BH-tabHi+10)};
        ContentTabPos = new short[]{ServiceTabPos[0],(short)(ServiceTabPos[1]+tabHi+5),(short)(ServiceTabPos[2]-20),(short)(ServiceTabPos[3]-tabHi-10)};
 	  	//Lable服务器页面编号
        LablePanel.newLoginLablePanel(lableTabService, ServiceTabPos);
        for (int i = 0; i < lableCount; i++) {    
        	LablePanel.addTab(lableTabService,LableServiceTabId[LableServiceTabIdx[i]],null);
  	    }

        buttonRecent = new short[]{(short)(newLoginCommon_X+comLine_W),(short)(newLoginCommon_Y+20+lableHC+resHi),(short)(ServiceTabPos[2]),(short)(RecentBox_H)};
        	
      //服务器列表CommandList	
      	CommandList.destroy(comlistChooseService,true);
        CommandList.newCmdGroup(comlistChooseService);
        Command.newCmd("ServiceTabchoose", 28, 5979, 5979, "选择", (int) Small_BW);
        CommandList.addGroupCmd(comlistChooseService, "ServiceTabchoose",newLoginCommon_X+(comLine_W)+5,newLoginCommon_Y+(newLoginCommon_H-10-Small_BH));
        Command.newCmd("ServiceTabreturn", 28, 4415, 4415, "返回", (int) Small_BW);
        CommandList.addGroupCmd(comlistChooseService, "ServiceTabreturn",newLoginCommon_X + newLoginCommon_W-(comLine_W)-Small_BW-5,newLoginCommon_Y+(newLoginCommon_H-10-Small_BH));
        
	  	
        ItemList.destroy(serviceList);
		ItemList.newItemList(serviceList,  ContentTabPos );
		// Resetting target_Idx to -1 makes the first run treat the current tab as newly selected,
		// which loads or requests its list.
		ChooseServiceMainIdx = 0;
		target_Idx = -1;
	}

	static int runChooseService(){
		int keyStatus = 0;
		int buttonSelect = UtilAPI.runButtonSelect();
		if(buttonSelect==0){
			
			int lastType = target_Idx;
			LablePanel.run(lableTabService, 3);
			// Tab index is shifted by one so target_Idx lines up with the category arrays, where
			// index 0 holds the recent servers.
			target_Idx = LablePanel.getSelectIdx(lableTabService) + 1;
			
			// Key and pointer handling only runs when the tab did not change this frame; a tab
			// switch instead refreshes the list.
			if(lastType == target_Idx) {
				if(BaseInput.isPointerAction(1,buttonRecent[0],buttonRecent[1],buttonRecent[2],buttonRecent[3])) {
					ChooseServiceMainIdx = 2;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return -1;
				}
				if(BaseInput.isSingleKeyPressed(131072)) {
					ChooseServiceMainIdx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx(comlistChooseService,0);
			        BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(262144)) {
					ChooseServiceMainIdx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx(comlistChooseService,CommandList.getCmdNum(comlistChooseService)-1);
			        BaseInput.clearState();
				}
				 if (ChooseServiceMainIdx == 1) {
			        	if (CommandList.getSelectIdx(comlistChooseService) == 0&&BaseInput.isSingleKeyPressed(1)){
			        		ChooseServiceMainIdx = 0;
			        		BaseInput.clearState();
			        	}
			        } else if (ChooseServiceMainIdx == 2) {
			        	if(BaseInput.isSingleKeyPressed(2)){
			        		ChooseServiceMainIdx = 0;
			        		BaseInput.clearState();
			        	}else if(BaseInput.isSingleKeyPressed(65536)){
			        		keyStatus = 1;
			        		BaseInput.clearState();
			        	}
			        } 
			}else{               
				// A negative status means the categories were never requested. All categories from
				// 3 on are marked 100 and requested in one comma-separated call, e.g. ids "7","8"
				// give "7,8".
				if(targetTypeStat[target_Idx] < 0) {
					
					String typeIds = "";
					for (int i = 3;i < targetTypeStat.length;i++) {
						targetTypeStat[i] = 100;
						typeIds += (targetTypeID[i]+(i!=targetTypeStat.length-1?",":""));
					}
					reqServerList(typeIds);
				}else {
					initServiceList();
				}
			}
			//cmdServiceTab
			String str =CommandList.run(comlistChooseService,  ChooseServiceMainIdx==1 ? 3 :2);
			// Command ids ending in "2" act like pressing the confirm button; ending in "1" moves
			// focus to the command buttons.
			if (str.endsWith("2")) { 
				buttonSelect=2;
			}else if (str.endsWith("1")) {
				ChooseServiceMainIdx = 1;
			}  
			
			int sel = ItemList.runItemList(serviceList,  ChooseServiceMainIdx==0 ? 3 : 2);
			
			int totalItem = ItemList.getItemNum(serviceList);
			
			if (totalItem!=0){
				 // ItemList returns 10000 or more when an item is confirmed, which triggers a
				 // login choice; sel equal to the item count moves focus down to the buttons, -1
				 // up to the recent box.
				 if (sel >= 10000) {
					ChooseServiceMainIdx = 0;
					keyStatus= 1;
				 }else if (sel == ItemList.getItemNum(serviceList)) {
					ItemList.getItemNum(serviceList);
					ChooseServiceMainIdx = 1;
			        BaseInput.clearState();
				}else if (sel == -1) {
					ChooseServiceMainIdx = 2;
			        BaseInput.clearState();
				}else if(sel <= -100 ) {
					ChooseServiceMainIdx = 0;
				}
			}
		}
		// Returns -1 while the user is still choosing; otherwise chooseServiceRepain maps the
		// focus to the result.
		if(buttonSelect != 2 && keyStatus == 0)
			return -1;
		return chooseServiceRepain();
	}
	static void drawChooseService(){
		UtilAPI.drawBox(13, newLoginCommon_X, newLoginCommon_Y, newLoginCommon_W, newLoginCommon_H);
        LablePanel.draw(lableTabService);
    	CommandList.draw(comlistChooseService, ChooseServiceMainIdx==1, false);
        
        BaseRes.drawPng(4418, newLoginCommon_X+(newLoginCommon_W-BaseRes.getResWidth(4418, 0))/2, newLoginCommon_Y+10, 0);
        
        BaseRes.drawPng(1700, newLoginCommon_X+comLine_W+5, newLoginCommon_Y+ 10+BaseRes.getResHeight(4418, 0)+10, 0);
        
        UtilAPI.drawButton(buttonRecent[0],buttonRecent[1], ChooseServiceMainIdx==2?32: 33, buttonRecent[2], "", false);
        
        if(targetName != null && targetName[0] != null && targetName[0].length != 0){
	        	 RollField.draw("ServerRecentlyName", targetName[0][0], buttonRecent[0] + 5, buttonRecent[1] + (RecentBox_H - UIHandler.FontH) / 2, buttonRecent[2]-10, ChooseServiceMainIdx == 2 && BasePaint.getStringWidth(targetName[0][0])>buttonRecent[2] - 10, STATE_COLOR[3]);
	        	 UtilAPI.drawStokeText(states[targetStatus[0][0]], (buttonRecent[0]+ buttonRecent[2] - 20) - (BasePaint.getStringWidth(states[targetStatus[0][0]])) - 10,buttonRecent[1] + (RecentBox_H - UIHandler.FontH) / 2, STATE_COLOR[targetStatus[0][0]], 0, 0);
	    }else {
	        	String tipNullOfRecent = SentenceExtraction.getSentenceByTitle(1439, "di_无近信息", null);
	        	UtilAPI.drawStokeText(tipNullOfRecent, buttonRecent[0]+ 10 + 10,  buttonRecent[1] + (RecentBox_H - UIHandler.FontH) / 2, 0x7EF8C3, 0, 0);
	    }
	        //服务器列表
	       
	        if(ItemList.getItemNum(serviceList) <= 0) {
	        	 // target_Idx may still be -1 before the first run, so it is clamped to 0 before
	        	 // indexing targetTypeStat.
	        	 if(target_Idx == -1) target_Idx = 0;
	        	int stat = targetTypeStat[target_Idx];
        		// Status 0 shows "no servers", 100 "loading list", any other value "list failed".
        		String tip = stat == 0?SentenceExtraction.getSentenceByTitle(1440, "di_无服信息", null):stat == 100 ?SentenceExtraction.getSentenceByTitle(1441, "di_服务器列", null):SentenceExtraction.getSentenceByTitle(1442, "di_服列失败", null);
        		UtilAPI.drawStokeText(tip, ContentTabPos[0] + 10, ContentTabPos[1]+5,0x7EF8C3, 0, 0);
        	}else {
        		if(target_Idx == -1) target_Idx = 0;
        		ItemList.drawScroll(serviceList, ContentTabPos[0] + ContentTabPos[2] + 5, ContentTabPos[1] + 7, ContentTabPos[3]-14);
	    	
		  		int clip[] = BasePaint.getClip();
		  		BasePaint.setClip(ContentTabPos[0], ContentTabPos[1],ContentTabPos[2], ContentTabPos[3]-2);
		  		int posY = (ItemList.getPosInfo(serviceList))[4];
		  		int listItemH = (ItemList.getPosInfo(serviceList))[5];
		  		// Row height is the list height shared evenly, minus a 3-pixel gap; this divides
		  		// safely because the branch only runs with at least one item.
		  		int h = listItemH / ItemList.getItemNum(serviceList) - 3;
		  		int posX = ContentTabPos[0] + 3, posY1;
		  		int selectIndex = ItemList.getSelectIdx(serviceList);
		  		posY1 = ContentTabPos[1] + 3;
		  		int j = ContentTabPos[2];
		  		j -= 15;
		  		int w = BasePaint.getStringWidth("");
		
		  		for (int i = 0; i < ItemList.getItemNum(serviceList); i++) {
		  			int itemPos = ItemList.getItemPos(serviceList, i) - posY;
		  			
         			// Rows fully above or below the visible area are skipped; the clip set above
         			// hides partial overlap.
         			if (itemPos + h <= 0 || itemPos > (ContentTabPos[1]+ContentTabPos[3])){
         				continue;
         			}
		  			if (selectIndex == i && ChooseServiceMainIdx==0) {
		  				UtilAPI.drawButton(posX - 2, posY1 + itemPos + 1, 32, j  + 6 , "", false);
		  			}
		  			// Category 0 is the recent tab, whose rows show the "no recent info" text
		  			// instead of server names.
		  			if(target_Idx == 0) {
		  				String tipNullOfRecent = SentenceExtraction.getSentenceByTitle(1439, "di_无近信息", null);
		  				UtilAPI.drawStokeText(tipNullOfRecent, posX + 5, posY1 + itemPos + (h  - UIHandler.FontH) / 2, 0x7EF8C3, 0, 0);
		  			}
		  			else {
		  			UtilAPI.drawString(targetName[target_Idx][i], posX + 5, itemPos + posY1+(h  - UIHandler.FontH) / 2, 0, STATE_COLOR[3]);
		  			UtilAPI.drawString(states[targetStatus[target_Idx][i]], posX + j - BasePaint.getStringWidth(states[0]) -10, itemPos + posY1+(h  - UIHandler.FontH) / 2, 0, STATE_COLOR[targetStatus[target_Idx][i]]);
		  			}
		  		}
		  		
		  		// Restores the caller's clip, since the list clip would otherwise cut off later
		  		// drawing.
		  		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	        }
	}
    
	
	static void initServiceList() {
		ItemList.delAllItem(serviceList);
		// One list item per server id in the selected category; focus returns to the first row.
		int size = targetId[target_Idx].length;
		for (int i = 0;i<size;i++) {
			ItemList.addItem(serviceList,20);
		}
		
		 ItemList.setFocus(serviceList, 0);
	}
	/**
	 * Result 1 is the first command button (choose), 0 the other button (return), 2 the recent box
	 * or list.
	 */
	static int chooseServiceRepain() {
			if (ChooseServiceMainIdx==1){
				if (CommandList.getSelectIdx(comlistChooseService)==0){
					return 1;
				}else{
					return 0;
				}
			} else if (ChooseServiceMainIdx ==2) {		        	 
	        	return 2;
			} else if(ChooseServiceMainIdx == 0){
				return 2;
			}
			return -1;
	}
	public static void setForLogin(String key, int version, int lastVersion, String url, String resourceUrl, String[] scriptHttpPath, int state) {
		GameDef.setResourceHttpUrl(resourceUrl);
		GameDef.setGameHttpUrl(url);
		GameDef.setHttpVersion(lastVersion);
		// The third path entry, when present, is the base for the dynamic script update path.
		if (scriptHttpPath.length >= 3) {
			GameManager.updateDynamicsPath = scriptHttpPath[2] + "HDScript/";		
		}
		// States 0–2 only show the matching tip and do not log in.
		if (state == 0) {
			UtilAPI.initNewComTip((byte) 0, Login.tips[32], (byte) 0);
		} else if (state == 1) {
			UtilAPI.initNewComTip((byte) 0, Login.tips[33], (byte) 0);
		} else if (state == 2) {
			UtilAPI.initNewComTip((byte) 0, Login.tips[34], (byte) 0);
		} else {
		  // Logs in directly when the client is current, or when the last update prompt was under
		  // 604800000 ms (7 days) ago; otherwise the prompt time is saved and an update dialog is
		  // shown.
		  if (lastVersion <= GameDef.getVersion() || (PageMain.getCurTime() - GameManager.last_updateTime) < 604800000L){
			 
			BaseRes.addHttpResChannel(GameDef.getResourceHttpUrl(), scriptHttpPath[0], 5120);
			
			BaseRes.setResBufSize(GameManager.MEMORY[GameManager.getGameSet(12)]);
			// Platform 3 skips resource checks; otherwise a resource update runs first (Lstatus 6)
			// before login.
			if(BaseExt.getCurPatForm()!=3 && GameManager.isCheckUpdateResource()){
				initResourceUpdate(0,scriptHttpPath[1]);
				Lstatus=6;
			} else {
				Sstatus = 1;
				login();
				// Pending update data is cleared after login starts so an old update list is not
				// reused.
				needUpdateFiles =null;
				fileDatas =null;
			}
		  } else {
			 GameManager.saveLastUpTime(PageMain.getCurTime());
			 Lstatus = 5;
				String[] btnTxt = { "update", UtilAPI.tipCommandReturn };
				short[] word = {3295, 2547};
				String[] wordOld = {"版本更新",	"返回"};
				String[][] par = { 
					{ "当前版本", GameDef.getFullVersion() },
					{ "最新版本", lastVersion + "" }, };
				UtilAPI.initNewTip(SentenceExtraction.getSentenceByTitle(1515,"re_提示更最新版",par ), btnTxt, word,wordOld,0);
				// Paths are kept so the update dialog's button can start the update later.
				LoginNew.scriptHttpPath = scriptHttpPath;
		  }	
		}
	}

	static byte CounStatus;

	static byte countryChooseExport; // 国家信息出口

	static short CompTabPos[];

	static String alliance_CountryFlags[];
	static long alliance_CountryId[];
	static int lableIdx;
	static int CountryChooseSpace;

	static String CountryAll[];

	static int LableTabIndex[];

	static long reqCountryDataTime;

	static long roleId; // 选择角色id

	static String updatePath;

	static int updateType;

	static int updateStatus;
	static boolean isDrawButtom;
	static long updateStartTime;

	static void initResourceUpdate(int type, String filepath) {
		updateType = type;
		updatePath = filepath;
		needUpdateFiles = null;
		fileDatas = null;
		if (updateType == 0) {
			updateStatus = 0;
			GameManager.reqResourceUpdateList(updatePath);
			UtilAPI.initNewComTip((byte) 1, SentenceExtraction
					.getSentenceByTitle(1190, "di_\u8054\u7f51\u8d44\u6e90\u7248\u672c",
							null), (byte) 0);
			UtilAPI.setIsTip(false);
			isDrawButtom = true;
			updateStartTime = PageMain.getCurTime();
		} else if (updateType == 1) {
			updateStatus = 2;
			UtilAPI.initNewComTip((byte) 1, SentenceExtraction
					.getSentenceByTitle(1456, "di_\u8054\u7f51\u8d44\u6e90\u4e0b\u8f7d",
							null), (byte) 0);
			UtilAPI.setIsTip(false);
			isDrawButtom = true;
		}
	}

	static int runResourceUpdate() {
		int ret = -1;
		if (updateType == 0) {
			if (updateStatus == 0) {
				if (needUpdateFiles == null) {
					needUpdateFiles = GameManager.getNeedUpdateFiles();
					if (needUpdateFiles != null) {
						// 只保留最后一个"/"之后的文件名
						for (int i = 0; i < needUpdateFiles.length; i++) {
							int fileHeadName = 0;
							int fileHeadIndex = -1;
							// Scans forward for each "/" until indexOf returns -1, leaving
							// fileHeadIndex on the last one; with no "/" it stays -1 and the whole
							// name is kept.
							while (fileHeadName >= 0) {
								fileHeadName = needUpdateFiles[i].indexOf("/",
										fileHeadIndex + 1);
								if (fileHeadName >= 0) {
									fileHeadIndex = fileHeadName;
								}
							}
							needUpdateFiles[i] = needUpdateFiles[i].substring(
									fileHeadIndex + 1, needUpdateFiles[i]
											.length());
						}
						// One slot per file; a null slot means that file has not been downloaded
						// yet, and the download step retries every null slot on each run.
						fileDatas = new byte[needUpdateFiles.length][];
						if (needUpdateFiles.length > 0) { // 有需要更新文件
							String title = SentenceExtraction
									.getSentenceByTitle(1482,
											"di_\u63d0\u793a\u6e38\u620f\u5bb9\u66f4", null);
							String CMDname[] = {
									UtilAPI.tipCommandSure,
									"\u8fdb\u5165\u6e38\u620f",
									UtilAPI.tipCommandCancle };
							String tipCmdListName[] = { "\u786e\u5b9a",
									"\u8fdb\u5165\u6e38\u620f", "\u8fd4\u56de" };
							short tipCmdListKey[] = { 2570, -1,
									2547 };
							UtilAPI.initTip(title, CMDname, tipCmdListKey,
									tipCmdListName, 0);
							UtilAPI.setIsTip(false);
							UtilAPI.setTipIsAlph(true);
							isDrawButtom = true;
							updateStatus = 1;
						} else {
							updateStatus = 2;
						}
					} else {
						// When the list never arrives, a failure tip is shown after 60 seconds of
						// waiting since initResourceUpdate, and state 3 then lets the player log
						// in anyway or go back.
						if (PageMain.getCurTime() - updateStartTime >= 60 * 1000) {
							UtilAPI.initNewComTip((byte) 2, SentenceExtraction.getSentenceByTitle(1483, "di_\u63d0\u793a\u8d44\u65b0\u5931\u8d25",
									null), (byte) 0);
							CommandList
									.setSelectIdx(
											UtilAPI.tipCmdListName,
											1);
							UtilAPI.setIsTip(false);
							isDrawButtom = true;
							updateStatus = 3;
						}
					}
				}
			} else if (updateStatus == 1) {
				ret = UtilAPI.runComTip();
				if (ret == 0) { // 确定
					updateStatus = 2;
					UtilAPI.initNewComTip((byte) 1, "", (byte) 0);
					UtilAPI.setIsTip(false);
					isDrawButtom = true;
					updateStartTime = PageMain.getCurTime();
				} else if (ret == 2) { // 取消
					initLoginMain();
				} else if (ret == 1) {
					// The middle button skips the update and logs in with the current resources.
					GameManager.resetNotUpdateRourceTime();
					// 登陆
					Sstatus = 1;
					login();
					needUpdateFiles = null;
					fileDatas = null;
				}
			} else if (updateStatus == 2) { // 下载中
				if (needUpdateFiles != null) {
					// 下载中
					int DLedfile = 0;
					boolean isNeedDataDone = true;
					for (int i = 0; i < needUpdateFiles.length; i++) {
						if (fileDatas[i] == null) {
							fileDatas[i] = BaseRes
									.getData(GameDef.getResourceHttpUrl(),
											updatePath, needUpdateFiles[i],
											false);
							if (fileDatas[i] != null) {
								// Every file that arrives restarts the 60-second timeout, so it
								// limits the time between files, not the whole download.
								updateStartTime = PageMain.getCurTime();
							}
						}
						if (fileDatas[i] == null) {
							isNeedDataDone = false;
						} else {
							DLedfile++;
						}
					}
					String[][] par = null;
					String title = SentenceExtraction.getSentenceByTitle(1457, "di_\u8054\u7f51\u6e38\u620f\u66f4\u65b0",
							par);
					// Progress text shows downloaded files over total, e.g. 2 of 5 done gives
					// "[2/5]".
					String str = title + "[" + DLedfile + "/"
							+ fileDatas.length + "]";
					UtilAPI.setTipString(str);
					UtilAPI.setTipShowTime(30 * 1000);
					if (isNeedDataDone) {
						// 数据更新完毕
						if (needUpdateFiles.length > 0) {
							// The stored script is first raised to the resource version, so the
							// downloaded files are saved on top of a current base.
							if (GameDef.getResVersion() > GameManager
									.getCurRmsScriptVersion()) {
								/*
								 * 存储的脚本版本低于资源版本，先使存储的脚本更新到资源的版本。
								 */
								GameManager.saveLocalScriptToRms();
							}
							long time = PageMain.getCurTime();
							// The saved script version packs the date as YEAR*10000 + MONTH*100 +
							// DATE, using the Calendar fields as returned, so MONTH is zero-based:
							// March 5 of a year gives year*10000 + 205.
							GameManager.saveScriptVersion(BaseUtil.getField(time,
									Calendar.YEAR)
									* 10000
									+ BaseUtil.getField(time, Calendar.MONTH)
									* 100
									+ BaseUtil.getField(time, Calendar.DATE));
						}
						// Files are saved only once every one has arrived, so a timeout never
						// leaves a partial set stored.
						for (int i = 0; i < needUpdateFiles.length; i++) {
							GameManager.saveScript(needUpdateFiles[i],
									fileDatas[i]);
						}
						// 登陸
						Sstatus = 1;
						login();
						// Clearing the list stops the download step from running again after login
						// has started.
						needUpdateFiles = null;
						fileDatas = null;
					} else {
						if (PageMain.getCurTime() - updateStartTime >= 60 * 1000) {
							UtilAPI.initNewComTip((byte) 2, SentenceExtraction.getSentenceByTitle(1483, "di_\u63d0\u793a\u8d44\u65b0\u5931\u8d25",
									par), (byte) 0);
							CommandList
									.setSelectIdx(
											UtilAPI.tipCmdListName,
											1);
							UtilAPI.setIsTip(false);
							updateStatus = 3;
						}
					}
				}
			} else if (updateStatus == 3) { // 下载超时，提示
				ret = UtilAPI.runComTip();
				if (ret == 0) {
					// 登陸
					Sstatus = 1;
					login();
					needUpdateFiles = null;
					fileDatas = null;
				} else if (ret == 1) { // 不确定
					initLoginMain();
				}
			}
		} else {
			// 在线查看资源
			if (needUpdateFiles != null) {
				boolean isNeedDataDone = true;
				byte[] openByte = { 0 };
				for (int i = 0; i < needUpdateFiles.length; i++) {// 读资源
					// For type 1, a slot is filled with a one-byte placeholder once resource 0
					// exists, and login waits until every slot is filled.
					if (fileDatas[i] == null && BaseRes.isResExist(0)) {// 测试使用
						fileDatas[i] = openByte;
					}
					if (fileDatas[i] == null) {
						isNeedDataDone = false;
					}
				}
				if (isNeedDataDone && isNeedDataDone) {
					login();
				}
			}

		}
		return -1;
	}

	static void drawResourceUpdate() {
		if (isDrawButtom) {
			// 当嵌套界面全不画按钮的时候
			if (isDrawButtom) {
				isDrawButtom = false;
			}
		}
		UtilAPI.drawNewComTip();
	}

	static void login() {
		if (isCheckAcc) {
			// Login is refused while account or password is empty, unless isCheckAcc is off.
			if (accountnew.equals("") || passWordnew.equals("")) {
				UtilAPI.initNewComTip((byte) 0, Login.tips[3], (byte) 0);
				return;
			}
		}
		UtilAPI.initNewComTip((byte) 1, Login.tips[1], (byte) 0);
		Login.reqSelCharater(roleId);
		// The passport connection is closed after the character request is sent.
		PassportConn.close();
	}

	/**
	 * 
	 * 功能：设置国家信息出口
	 * 
	 */
	static void setCountryChooseExport(byte stas) {
		countryChooseExport = stas;
	}

	/**
	 * 
	 * 功能：获取国家信息出口
	 * 
	 */
	static byte getCountryChooseExport() {
		return countryChooseExport;
	}

	static void initCountryMain() {
		initChangeCommonVar(360, newLoginCommon_H);
		judgeCountry();
	}

	static int runCountryMain() {
		// While a tip is open it takes all input, and the choice screen runs only after it closes.
		if (UtilAPI.isTip) {
			if (UtilAPI.runNewComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			if (CounStatus == 1) {
				return runCountryChoose();
			}
		}
		return -1;
	}

	static void drawCountryMain() {
		if (CounStatus == 1) {
			drawCountryChoose();
		}
		if (UtilAPI.isTip) {
			BasePaint.fillAlphaRect(0, 30, 0, 0,
					BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawNewComTip();
		} else {
			isDrawSemp = false;
		}
	}

	/**
	 * 功能：判断是否有国家
	 * 
	 * */
	static void judgeCountry() {
		int lableIndex = 0;
		CountryAll = null;
		country_name = null;
		CountryAll = alliance_CountryFlags;
		// An empty flag list shows the empty-country tip and returns to the screen the player came
		// from, chosen by countryChooseExport.
		if (CountryAll.length >= 1) {
			for (int i = 0; i < CountryAll.length; i++) {
				if (CountryAll[i].equals(CreateRoleChooseCoun)) {
					lableIndex = i;
					break;
				}
			}

			// The index array is sized to the smaller of the two lists; only the first
			// LableTabCountry.length flags are matched, so it cannot overflow.
			int[] labletem = new int[CountryAll.length > LableTabCountry.length ? LableTabCountry.length
					: CountryAll.length];
			int lableTemIndex = 0;
			for (int i = 0; i < CountryAll.length; i++) {
				for (int ii = 0; ii < LableTabCountry.length; ii++) {
					if (i < LableTabCountry.length) {
						if (CountryAll[i].equals(LableTabCountry[ii])) {
							labletem[lableTemIndex] = ii;
							lableTemIndex++;
							break;
						}
					}
				}

			}
			// With no flag matching a known tab, the choice screen is not built and the player is
			// sent back, as with an empty list.
			if (lableTemIndex == 0) {
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1406, "di_\u5185\u5bb9\u53d6\u5931\u8d25",
						null), (byte) 0);
				if (getCountryChooseExport() == 1) {
					// 创建角色界面回来，扫描出错，返回到登录界面
					initLoginMain();
					STATUS = 4;
				} else {
					// 登录界面，扫描出错，返回到创建角色界面
					initCreateRoleMain();
					STATUS = 3;
				}
			} else {
				LableTabIndex = labletem;
				CounStatus = 1;
				initCountryChoose();
			}
			// The tab of CreateRoleChooseCoun is preselected, or tab 0 when no flag matches it,
			// and that country's info is requested at once.
			LablePanel.setSelectIdx(lableCountryChoose, lableIndex);
			reqCountryInfo(
					alliance_CountryId[LablePanel
							.getSelectIdx(lableCountryChoose)], null, 1);
		} else {
			UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1634, "di_\u63d0\u793a\u56fd\u5217\u4e3a\u7a7a",
					null), (byte) 0);
			if (getCountryChooseExport() == 1) {
				// 创建角色界面回来，扫描出错，返回到登录界面
				initLoginMain();
				STATUS = 4;
			} else {
				// 登录界面，扫描出错，返回到创建角色界面
				initCreateRoleMain();
				STATUS = 3;
			}
		}
	}

	/**
	 * 
	 * 功能：创建角色选择国家界面初始化
	 * 
	 */
	static void initCountryChoose() {
		BaseRes.getResWidth(4419, 0);
		// The panel takes three fifths of the window height but never less than seven text lines
		// plus a button; space then splits the height left over into four equal gaps.
		int rightH = newLoginCommon_H * 3 / 5;
		int minrightH = (UIHandler.FontH + 5) * 7+ UtilAPI
				.getButtonHeight(4);
		if (rightH < minrightH) {
			rightH = minrightH ;
		}
		int space = (newLoginCommon_H - rightH
				- Small_BH - BaseRes.getResHeight(4419,0)) / 4;
		CountryChooseSpace = space;
		short CompTabcom1[] = {
				(short) (newLoginCommon_X + comLine_W),
				(short) (newLoginCommon_Y + space * 2 + BaseRes.getResHeight(
						4419, 0)),
				(short) (newLoginCommon_W - comLine_W * 2),
				(short) (rightH) };
		CompTabPos = CompTabcom1;

		// 国家
		LablePanel.destory(lableCountryChoose);
		LablePanel.newLoginLablePanel(lableCountryChoose, CompTabPos);
		for (int i = 0; i < LableTabIndex.length; i++) {
			LablePanel.addTab(lableCountryChoose, LableTabId[LableTabIndex[i]],
					null);
		}
		// F确定
		CommandList.destroy(comlistCountryChoose, true);
		CommandList.newCmdGroup(comlistCountryChoose);
		Command.newCmd("countrychoose", 28, 5979, 5979,
				"\u9009\u62e9", Small_BW);
		// The two buttons sit so the gap to the left of the first, between them and to the right
		// of the second are each a third of the width left after both buttons.
		CommandList.addGroupCmd(comlistCountryChoose,
				"countrychoose", newLoginCommon_X
						+ (newLoginCommon_W - Small_BW * 2) / 3 ,
						(int) ((newLoginCommon_Y + newLoginCommon_H - CountryChooseSpace - Small_BH)));
		Command.newCmd("countryreturn", 28, 4415, 4415,
				"\u8fd4\u56de", Small_BW);
		CommandList.addGroupCmd(comlistCountryChoose,
				"countryreturn", newLoginCommon_X
						+ newLoginCommon_W - Small_BW - (newLoginCommon_W
								- Small_BW * 2)
						/ 3 ,
						(int) ((newLoginCommon_Y + newLoginCommon_H - CountryChooseSpace - Small_BH)));

		isReq = true;
	}

	/**
	 * 
	 * 功能：创建角色选择国家界面run
	 * 
	 */
	static int runCountryChoose() {

		// Once the selected country's name has arrived, the request timer is cleared, which stops
		// the 10-second error tip.
		if (country_name != null && country_name[lableIdx] != null) {
			reqCountryDataTime = 0;
		}

		// Until 10 seconds have passed since a request, the hourglass shows; after that,
		// CountryTipType switches to the data-error tip.
		if (reqCountryDataTime != 0
				&& PageMain.getCurTime() - reqCountryDataTime > 10000) {
			// 延迟10秒，显示数据错误
			CountryTipType = 1;
		} else {
			// 显示菊花
			CountryTipType = 0;
		}
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			int old = lableIdx;
			LablePanel.run(lableCountryChoose, 3);
			lableIdx = LablePanel.getSelectIdx(lableCountryChoose);
			String curComlist = CommandList.run(comlistCountryChoose, 3);
			// A command id ending in "2" is treated as the confirm signal, and the selected
			// command index is then returned.
			if (curComlist.endsWith("2")) {
				ret = 2;
			}
			// Info is requested again only when the tab changes to a country whose name has not
			// arrived, so going back to a loaded tab sends nothing.
			if (lableIdx != old) {
				if (country_name == null || country_name[lableIdx] == null) {
					reqCountryDataTime = PageMain.getCurTime();
					reqCountryInfo(
							alliance_CountryId[LablePanel
									.getSelectIdx(lableCountryChoose)], null, 1);
				}
			}
		}

		if (ret == 2) {
			return CommandList.getSelectIdx(comlistCountryChoose);
		}
		if (CountryTipType == 0 && isReq) {
			// 显示菊花
			UtilAPI.showHourGlass();
		}
		return -1;
	}

	static int CountryTipType;// 0国家数据 1切换请求
	static String[] alliance_CountryNames;
	static String[] alliance_KingNames;
	// select info
	static String[] country_name;
	static String[] country_flag;
	static String[] country_scale;
	static int[] country_rate;
	static int[] country_rank;
	static String[] country_declaration;
	static short[] country_tech;
	static short[] country_cityNum;
	static int[] country_memNum;
	static long[] country_battle;
	static boolean isReq; // 国家请求标志

	// 自定义组件的位置 0 x 1 y 2 w 3 h
	static short[] passWordBox; // 账号密码选择框
	static byte PStatus; // 整个密码找回界面所采用的显示界面

	static void gotoCountryNext(int state) {
		// Export 0 leads on to role creation; with state 0 the selected country name and id are
		// passed on first. Export 1 goes back to login on state 1, and on state 0 shows a tip and
		// sends a request for the selected country.
		if (getCountryChooseExport() == 0) {
			if (state == 1) {
				initCreateRoleMain();
				STATUS = 3;
			} else if (state == 0) {
				setCreateRoleChooseCoun(
						CountryAll[LablePanel.getSelectIdx(lableCountryChoose)],
						alliance_CountryId[LablePanel
								.getSelectIdx(lableCountryChoose)]);
				initCreateRoleMain();
				STATUS = 3;
			}
		} else if (getCountryChooseExport() == 1) {
			if (state == 1) {
				initLoginMain();
				STATUS = 4;
			} else if (state == 0) {
				isDrawSemp = true;
				UtilAPI.initNewComTip(
						(byte) 1,
						SentenceExtraction
								.getSentenceByTitle(1612, "di_联网选择加国",
										null), (byte) 0);
				// The id is stored before the request is sent.
				selectCountryId = alliance_CountryId[LablePanel
						.getSelectIdx(lableCountryChoose)];
				chooseCountry();
			}
		}
	}

	static void drawCountryChoose() {
		// #union choose
		if (country_name == null
				|| country_name[lableIdx] == null
				|| country_name[lableIdx].equals("")) {
			isReq = true;
		} else {
			isReq = false;
		}
		int titleH = BaseRes.getResHeight(1876, 0);
		UtilAPI.drawBox(13, newLoginCommon_X, newLoginCommon_Y, newLoginCommon_W,
				newLoginCommon_H);
		BaseRes.drawPng(
				4419,
				newLoginCommon_X
						+ (newLoginCommon_W - BaseRes.getResWidth(4419, 0))
						/ 2, newLoginCommon_Y + CountryChooseSpace, 0);
		LablePanel.draw(lableCountryChoose);
		CommandList.draw(comlistCountryChoose, true, false);
		String[] tips = {
				SentenceExtraction.getSentenceByTitle(1594, "di_国家数据", null),
				SentenceExtraction.getSentenceByTitle(1595, "di_切换请求", null) };
		if (isReq) {
			// CountryTipType picks the tip: 0 for country data, 1 for a switch request.
			String tip = tips[CountryTipType];
			UtilAPI.drawString(
					tip,
					CompTabPos[0]
							+ 10,
					CompTabPos[1]
							+ titleH
							+ 5
							+ UIHandler.FontH,
					0,
					UIHandler.SysFontColor[0]);
		} else {
			int FixW = 10;
			short countryIcon = World
					.getSystemCountryIcon(country_flag[lableIdx]);
			countryIcon = UtilAPI.getAsynchronousIcon(countryIcon, 0);
			int countryIconW = BaseRes.getResWidth(countryIcon, 0);
			BaseRes.drawPng(countryIcon,
					CompTabPos[0]
							+ FixW,
					CompTabPos[1]
							+ CompTabPos[3] / 5,
					0);
			int listY = CompTabPos[1]
					+ titleH + 5
					+ UIHandler.FontH;
			int listX = CompTabPos[0]
					+ FixW
					+ countryIconW + 10;
			// Half the width right of the icon column, used as the offset of the second column of
			// values.
			int X_Space = (CompTabPos[0] + CompTabPos[2] - listX)
					/ 2;
			UtilAPI.drawString(
					alliance_CountryNames[LablePanel
							.getSelectIdx(lableCountryChoose)],
					listX,
					listY - UIHandler.FontH,
					0,
					UIHandler.SysFontColor[0]);
			int wordColor = 16753920;
			String[] tags = {
					SentenceExtraction.getSentenceByTitle(330, "di_国王", null)
							+ ":",
					SentenceExtraction.getSentenceByTitle(190, "di_规模", null),
					SentenceExtraction.getSentenceByTitle(331, "di_效率", null),
					SentenceExtraction.getSentenceByTitle(332, "di_排名", null),
					SentenceExtraction
							.getSentenceByTitle(1892, "di_标题科技", null) + ":",
					SentenceExtraction.getSentenceByTitle(148, "di_城池", null)
							+ ":",
					SentenceExtraction
							.getSentenceByTitle(1895, "di_标题成员", null) + ":",
					SentenceExtraction
							.getSentenceByTitle(1896, "di_标题战功", null) + ":",
					SentenceExtraction
							.getSentenceByTitle(1899, "di_标题公告", null) + ":", };
			int Select = LablePanel.getSelectIdx(lableCountryChoose);
			String[] values = {
					alliance_KingNames[Select],
					country_scale[Select],
					String.valueOf(country_rate[Select]),
					String.valueOf(country_rank[Select]),
					String.valueOf(country_tech[Select]),
					String.valueOf(country_cityNum[Select]),
					String.valueOf(country_memNum[Select]),
					String.valueOf(country_battle[Select]),
					String.valueOf(country_declaration[Select]), };
			for (int i = 0; i < tags.length; ++i) {
				// Tags 0 to 3 form the left column. Tags 4 to 7 form the right column, which
				// starts one font height higher than the left one. Tag 8 (the declaration) goes
				// back to the left column below the rest and wraps inside a rectangle.
				if (i < 4) {
					UtilAPI.drawString(tags[i], listX,
							listY, 0,
							UIHandler.SysFontColor[0]);
					UtilAPI.drawString(
							values[i],
							listX
									+ BasePaint
											.getStringWidth(tags[i])
									+ 5,
							listY, 0,
							wordColor);
					listY += UIHandler.FontH;
				} else if (i >= 4
						&& i < 8) {
					if (i == 4) {
						listX += X_Space;
						listY = CompTabPos[1]
								+ titleH
								+ 5;
					}
					UtilAPI.drawString(tags[i], listX,
							listY, 0,
							UIHandler.SysFontColor[0]);
					UtilAPI.drawString(
							values[i],
							listX
									+ BasePaint
											.getStringWidth(tags[i])
									+ 5,
							listY, 0,
							wordColor);
					listY += UIHandler.FontH;
				} else if (i == 8) {
					listY += UIHandler.FontH;
					// The offset is undone so the declaration starts in the left column.
					listX -= X_Space;
					UtilAPI.drawString(tags[i], listX,
							listY, 0,
							UIHandler.SysFontColor[0]);
					BasePaint.setColor(wordColor);
					BasePaint
							.drawStringRect(
									values[i],
									listX
											+ BasePaint
													.getStringWidth(tags[i])
											+ 5,
									listY,
									listX
											+ BasePaint
													.getStringWidth(tags[i])
											+ 5,
									listY,
									CompTabPos[0]
											+ CompTabPos[2]
											- listX
											- BasePaint
													.getStringWidth(tags[i])
											- 10,
									CompTabPos[3]
											- (UIHandler.FontH * 6 + 5));
				}
			}
		}
	}

	static void initPasswordMain() {
		PStatus = 1;
		initPassWordChange();
	}

	static int runPasswordMain() {
		// While a tip is shown it takes all input and the screen returns -1; the tip is closed
		// once runNewComTip gives a non-negative result.
		if (UtilAPI.isTip) {
			if (UtilAPI.runNewComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			if (PStatus == 1)
				return runPassWordChange();
		}
		return -1;
	}

	static void drawPasswordMain() {
		if (PStatus == 1)
			drawPassWordChange();
	}

	static void gotoPasswordNext(int state) {
		// Only result 4 (confirm) leaves this screen, going back to the account login state.
		if (state == 4) {
			STATUS = 4; // 回到账号登陆状态
			initPassWord();
		}
	}

	// 应用市场密码修改
	static void initAppstorePassWordChange() {

		passWordBox = (new short[] {
				(short) (newLoginCommon_X + comLine_W + 20),
				(short) (newLoginCommon_Y + 20),
				(short) (newLoginCommon_W - comLine_W * 2 - 20 * 2),
				(short) (newLoginCommon_H - 20 * 3) });

		PasseordChLineSpace = (passWordBox[3] - Little_BH
				- UIHandler.FontH - inputH * 3 - 5 * 3) / 7;

		// This second layout is the one that takes effect: the box starts 10 pixels below the
		// panel top and is 20 pixels taller than the first one computed above.
		passWordBox = (new short[] {
				(short) (newLoginCommon_X + comLine_W + 20),
				(short) (newLoginCommon_Y + 20 / 2),
				(short) (newLoginCommon_W - comLine_W * 2 - 20 * 2),
				(short) (newLoginCommon_H - 20 * 2) });

		// The leftover height after the button, the title line and three input rows with 5-pixel
		// gaps is split into 7 equal spaces. For example, with the 240-high panel the box is 200
		// high, and that remainder is divided by 7.
		PasseordChLineSpace = (passWordBox[3] - Little_BH
				- UIHandler.FontH - inputH * 3 - 5 * 3) / 7;
		// 修改密码
		short[] resmyImg = { -1, -1, -1, -1, 4407, 4415 };
		String[] cmds = { "passwordUpdateInput1", "passwordUpdateInput2",
				"passwordUpdateInput3", "passwordUpdateInput4",
				"passwordUpdateSure", "passwordUpdateRetrun" };
		String[] str = { "账号", "密码", "新密码", "重复", "确定 ", "返回" };
		int inputW = BaseRes.getResWidth(4420, 0);// icon图片宽
		BaseRes.getResHeight(4420, 0);
		CommandList.destroy(comlistPassWordChange, true);
		CommandList.newCmdGroup(comlistPassWordChange);

		int space = (passWordBox[2] - 25 - inputW);
		int x = passWordBox[0] + 10 + inputW + 5;
		// The first input row starts three line spaces plus one font height below the box top,
		// leaving room for the hint line drawn at one line space.
		int y = passWordBox[1] + PasseordChLineSpace
				+ PasseordChLineSpace * 2 + UIHandler.FontH;
		for (int i = 0; i < cmds.length; i++) {
			if (i < 4) {
				Command.newCmd(cmds[i], 0x1f, resmyImg[i], resmyImg[i], "",
						space);
				CommandList.addGroupCmd(comlistPassWordChange, cmds[i], x, y);
				y = y + inputH + 5;
			} else {
				Command.newCmd(cmds[i], 0x1c, resmyImg[i], resmyImg[i],
						str[i], Small_BW);
				// The confirm button (index 4) sits at the bottom left and the return button
				// (index 5) at the bottom right, one line space above the box bottom.
				CommandList.addGroupCmd(comlistPassWordChange, cmds[i],
						i == 4 ? passWordBox[0] + 10 : passWordBox[0]
								+ passWordBox[2] - Small_BW - 10,
						passWordBox[1] + passWordBox[3]
								- PasseordChLineSpace - Little_BH);
			}
		}

		// Restarting the counter makes the cursor visible straight away when the screen opens.
		inputCount = 0;
	}

	// 应用市场密码修改
	static int runAppstorePassWordChange() {
		for (int i = 0; i < 4; i++) {
			String tempText = BaseInput
					.getText(LoginNew.passwordUpdateInput[i]);
			// An empty read leaves the stored value unchanged, so an earlier entry is kept for a
			// frame that returns no text.
			if (!tempText.equals("")) {
				LoginNew.passwordUpdateValue[i] = tempText;
			}

			// 特殊平台拦截
			if (BaseExt.getCurPatForm() == 3) {
				LoginNew.passwordUpdateValue[i] = BaseInput.getText(
						LoginNew.passwordUpdateInput[i],
						LoginNew.passwordUpdateValue[i]);
				if (CommandList.getSelectIdx(comlistPassWordChange) == i) {
					String[] strTitle = {
							SentenceExtraction.getSentenceByTitle(1366,
									"di_账号", null),
							SentenceExtraction.getSentenceByTitle(1367,
									"di_密码", null),
							SentenceExtraction.getSentenceByTitle(2183,
									"di_新密码", null),
							SentenceExtraction.getSentenceByTitle(2190,
									"di_再输密码", null) };
					BaseInput
							.showText(
									1,
									LoginNew.passwordUpdateInput[i],
									strTitle[i],
									LoginNew.passwordUpdateValue[i],
									0,
									6,
									12,
									3,
									false);
				}
			}

		}

		int buttonSelect = UtilAPI.runButtonSelect();
		boolean isKeyChange = false;
		// Key handling runs only when runButtonSelect returned 0; the two single-key presses move
		// the selection straight to a given index and count as a confirm.
		if (buttonSelect == 0) {
			if (BaseInput
					.isSingleKeyPressed(131072)) {
				CommandList.setSelectIdx(comlistPassWordChange, 5);
				isKeyChange = true;
				BaseInput.clearState();
			} else if (BaseInput
					.isSingleKeyPressed(262144)) {
				CommandList.setSelectIdx(comlistPassWordChange, 6);
				isKeyChange = true;
				BaseInput.clearState();
			}

			String cmd = CommandList.run(comlistPassWordChange,
					3);
			if (cmd.endsWith("2")) {
				buttonSelect = 2;
			} else if (cmd.endsWith("1")) {

			}
		}

		// Selecting an input field opens text entry for it. Index 4 returns 4 (confirm) and index
		// 5 returns 3 (return); any other case returns -1.
		if (buttonSelect == 2 || isKeyChange) {
			if (CommandList.getSelectIdx(comlistPassWordChange) >= 0
					&& CommandList.getSelectIdx(comlistPassWordChange) < 4) {
				String[] strTitle = {
						SentenceExtraction.getSentenceByTitle(1366,
								"di_账号", null),
						SentenceExtraction.getSentenceByTitle(1367,
								"di_密码", null),
						SentenceExtraction.getSentenceByTitle(2183,
								"di_新密码", null),
						SentenceExtraction.getSentenceByTitle(2190, "di_再输密码",
								null) };
				BaseInput
						.showText(
								BaseExt.getCurPatForm() == 3 ? 1
										: 0,
								LoginNew.passwordUpdateInput[CommandList
										.getSelectIdx(comlistPassWordChange)],
								strTitle[CommandList
										.getSelectIdx(comlistPassWordChange)],
								LoginNew.passwordUpdateValue[CommandList
										.getSelectIdx(comlistPassWordChange)],
								0, 6, 12,
								3,
								false);
			} else {
				if (CommandList.getSelectIdx(comlistPassWordChange)  == 4) {
					return 4;
				} else if (CommandList.getSelectIdx(comlistPassWordChange)  == 5) {
					return 3;
				}
			}
		}

		return -1;
	}

	// 应用市场密码修改
	static void drawAppstorePassWordChange() {
		UtilAPI.drawBox(14, passWordBox[0], passWordBox[1],
				passWordBox[2], passWordBox[3]);
		CommandList.draw(comlistPassWordChange, true, false);
		String str1 = SentenceExtraction.getSentenceByTitle(1596, "di_正确账密",
				null);
		UtilAPI.drawString(str1, passWordBox[0] + 10,
				passWordBox[1] + PasseordChLineSpace, 0,
				UIHandler.SysFontColor[0]);
		final String[] ipcmd = new String[] { "passwordUpdateInput1",
				"passwordUpdateInput2", "passwordUpdateInput3",
				"passwordUpdateInput4", "passwordUpdateSure",
				"passwordUpdateRetrun" };
		final short[] img = new short[] { 4420, 4416, 4417, 4421 };
		for (int i = 0; i < 4; i++) {
			// The icon is centred vertically on its input row; the third icon (new password) is
			// drawn 4 pixels from the box edge instead of 10.
			BaseRes.drawPng(
					img[i],
					passWordBox[0] + (i == 2 ? 4 : 10),
					(inputH - BaseRes.getResHeight(
							img[i], 0)) / 2 + CommandList.getGroupCmdPosY(
							comlistPassWordChange, ipcmd[i]), 0);
		}

		inputCount++;
		// The cursor blinks: it is drawn on 20 of every 40 frames, and only while one of the four
		// input fields (index 0 to 3) is selected, not a button.
		if (CommandList.getSelectIdx(comlistPassWordChange)  >= 0
				&& CommandList.getSelectIdx(comlistPassWordChange)  < 4
				&& inputCount % 40 < 20) {
			// The counter is reset after 300 frames to keep it small; 300 is a multiple of 40, so
			// the blink phase carries on without a jump.
			if (inputCount > 300) {
				inputCount = 0;
			}
			byte selectIdx = CommandList
					.getSelectIdx(comlistPassWordChange);
			// A non-empty value is measured as a fixed six-star mask, not its real length, so the
			// cursor sits after that mask; on platform 3 below, the mask has one star per
			// character instead.
			String s = (!passwordUpdateValue[selectIdx].equals("") ? "******"
					: passwordUpdateValue[selectIdx]);
			// 特殊平台拦截
			if (BaseExt.getCurPatForm() == 3) {
				s = "";
				for (int i = 0; i < passwordUpdateValue[selectIdx]
						.length(); i++) {
					s += "*";
				}
			}
			if (selectIdx != 0) {
				BasePaint
						.drawString(
								"|",
								CommandList.getGroupCmdPosX(
										comlistPassWordChange,
										ipcmd[CommandList
												.getSelectIdx(comlistPassWordChange) ]) + 5
										+ BasePaint.getStringWidth(s),
								CommandList
										.getGroupCmdPosY(
												comlistPassWordChange,
												ipcmd[CommandList
														.getSelectIdx(comlistPassWordChange) ])
										+ (BaseRes.getResHeight(4434,
												0) - BasePaint
												.getFontHeight())
										/ 2, 0);
			} else {
				BasePaint
						.drawString(
								"|",
								CommandList.getGroupCmdPosX(
										comlistPassWordChange,
										ipcmd[CommandList
												.getSelectIdx(comlistPassWordChange) ]) + 5
										+ BasePaint.getStringWidth(s),
								CommandList
										.getGroupCmdPosY(
												comlistPassWordChange,
												ipcmd[CommandList
														.getSelectIdx(comlistPassWordChange) ])
										+ (BaseRes.getResHeight(4434,
												0) - BasePaint
												.getFontHeight())
										/ 2, 0);
			}
		}

		// The account field (index 0) is shown as typed and the three password fields are masked
		// with six stars, whatever their length; platform 3 masks every field, one star per
		// character.
		for (int i = 0; i < 4; i++) {
			String s = null;
			if (i == 0) {
				s = passwordUpdateValue[i];
			} else {
				s = (!passwordUpdateValue[i].equals("") ? "******"
						: passwordUpdateValue[i]);
			}
			// 特殊平台拦截
			if (BaseExt.getCurPatForm() == 3) {
				s = "";
				for (int j = 0; j < passwordUpdateValue[i].length(); j++) {
					s += "*";
				}
			}
			UtilAPI.drawString(
					s,
					CommandList.getGroupCmdPosX(comlistPassWordChange,
							ipcmd[i]) + 5,
					CommandList.getGroupCmdPosY(comlistPassWordChange,
							ipcmd[i])
							+ (BaseRes.getResHeight(4434, 0) - BasePaint
									.getFontHeight()) / 2, 0,
					UIHandler.SysFontColor[0]);
		}
	}

	//修改密码
	static int PasseordChLineSpace;
	static void initPassWordChange(){
		passWordBox = new short[4];
		passWordBox[0]=(short) (newLoginCommon_X+comLine_W+20);
		passWordBox[1]=(short) (newLoginCommon_Y+20);
		passWordBox[2]=(short) (newLoginCommon_W-comLine_W*2-40);
		passWordBox[3]=(short) (newLoginCommon_H-60);
		// Whatever vertical space is left after the button, the title line, three input rows and
		// 15 pixels of padding is split into 7 equal gaps. For example, a box height of 180 with
		// Little_BH 30, FontH 20 and inputH 30 gives (180-30-20-90-15)/7 = 3.
		PasseordChLineSpace=(passWordBox[3]-Little_BH-UIHandler.FontH -inputH*3-15)/7;
		String[] comNames=new String[]{ "passwordUpdateInput2","passwordUpdateInput3","passwordUpdateInput4","passwordUpdateSure","passwordUpdateRetrun"};
		String[] strs=new String[]{"密码","新密码", "重复", "确定 ", "返回"};
		short images[]=new short[]{-1,-1,-1,4407,4415};
		int wiwi=BaseRes.getResWidth(4420, 0);
		BaseRes.getResHeight(4420, 0);
		CommandList.destroy(comlistPassWordChange, true);
		CommandList.newCmdGroup(comlistPassWordChange);
		// Input width is the box width less the icon width and margins. Inputs start to the right
		// of the icon drawn in drawPassWordChange.
		int X=passWordBox[2]-25-wiwi;
		int widthX=passWordBox[0]+10+wiwi+5;
		// The first input row sits below the title line, three gaps down from the box top.
		int iy=passWordBox[1]+PasseordChLineSpace+PasseordChLineSpace*2+UIHandler.FontH;
		for (int i = 0; i < 5; i++) {
			if(i<3){
				// Indices 0 to 2 are the three input fields, and their order matches
				// passwordUpdateInput and passwordUpdateValue.
				Command.newCmd(comNames[i], 31,images[i],images[i],"", X);
				CommandList.addGroupCmd(comlistPassWordChange, comNames[i], widthX, iy);
				iy=iy+inputH+5;
			}else{
				Command.newCmd(comNames[i], 28,images[i],images[i], strs[i], Small_BW);
				// Index 3 is placed at the left edge and index 4 at the right edge, both one gap
				// above the box bottom.
				CommandList.addGroupCmd(comlistPassWordChange, comNames[i], i==3?(passWordBox[0]+10):(passWordBox[0]+passWordBox[2]-Small_BW-10), passWordBox[1]+passWordBox[3]-PasseordChLineSpace-Little_BH);
			}
		}
		// Restarts the cursor blink counter used in drawPassWordChange.
		inputCount=0;
	}
	//修改密码run
	static int runPassWordChange(){
		for (int i = 0; i < 3; i++) {
			String text=BaseInput.getText(passwordUpdateInput[i]);
			// Only non-empty text replaces the stored value, so an empty read keeps what was
			// entered before.
			if(!text.equals("")){
				passwordUpdateValue[i]=text;
			}
			// On platform form 3 the value is read again with the stored value as default, and the
			// input of the selected row is shown every frame.
			if (BaseExt.getCurPatForm()==3) {
				passwordUpdateValue[i] = BaseInput
						.getText(passwordUpdateInput[i], passwordUpdateValue[i]);
				if (CommandList.getSelectIdx(comlistPassWordChange) == i ) {
					String[] text1 = new String[] {
							SentenceExtraction.getSentenceByTitle(
									1367,"di_密码", (String[][]) null),
							SentenceExtraction.getSentenceByTitle(
									2183,"di_新密码", (String[][]) null),
							SentenceExtraction.getSentenceByTitle(
									2190,"di_再输密码", (String[][]) null) };
					BaseInput.showText(1, passwordUpdateInput[i], text1[i], passwordUpdateValue[i], 0,
							6, 12, 3, false);
				}
			}
		}
		int topIndex = UtilAPI.runButtonSelect();
		int index=topIndex;
		boolean keyPressed = false;
		// The key shortcuts and the command list are only handled when runButtonSelect returns 0.
		if(topIndex==0){
			//按键直接切换选中项
			if(BaseInput.isSingleKeyPressed(131072)){
				CommandList.setSelectIdx(comlistPassWordChange, 4);
				BaseInput.clearState();
				keyPressed = true;
			}else if(BaseInput.isSingleKeyPressed(262144)){
				CommandList.setSelectIdx(comlistPassWordChange, 5);
				BaseInput.clearState();
				keyPressed = true;
			}
			// Command events are told apart by their last character: "2" opens an input or
			// activates a button, and "1" only marks it.
			String event=CommandList.run(comlistPassWordChange, 3);
			if (event.endsWith("2"))
				index = 2;
			else if(event.endsWith("1")){
				index =1;
			}
		}
		
		// A shortcut key press leads to the same handling as a "2" event.
		if(index == 2 || keyPressed){
			if (CommandList.getSelectIdx(comlistPassWordChange) >= 0 &&CommandList.getSelectIdx(comlistPassWordChange) < 3) {
				String[] text = new String[] {
						SentenceExtraction.getSentenceByTitle(
								1367,"di_密码", (String[][]) null),
						SentenceExtraction.getSentenceByTitle(
								2183,"di_新密码", (String[][]) null),
						SentenceExtraction.getSentenceByTitle(
								2190,"di_再输密码", (String[][]) null) };
				int type=0;
				// Input type 1 is used on platform form 3 and type 0 everywhere else.
				if(BaseExt.getCurPatForm()==3){
					type=1;
				}
				BaseInput.showText(type, passwordUpdateInput[CommandList
						.getSelectIdx(comlistPassWordChange)], text[CommandList
								.getSelectIdx(comlistPassWordChange)],
								passwordUpdateValue[CommandList.getSelectIdx(comlistPassWordChange)], 0,
								6, 12, 3, false);
			}else{
				// Return code 4 means the button at index 3 and 3 means the button at index 4.
				// Every other path returns -1.
				if (CommandList.getSelectIdx(comlistPassWordChange)==3) {
					return 4;
				}else if (CommandList.getSelectIdx(comlistPassWordChange)==4) {
					return 3;
				}
			}
		}
		
		return -1;
	}
	//修改密码draw
	static void drawPassWordChange(){
		UtilAPI.drawBox(14,passWordBox[0],passWordBox[1], passWordBox[2], passWordBox[3]);
		CommandList.draw(comlistPassWordChange, true, false);
		String str= SentenceExtraction.getSentenceByTitle(1596, "di_正确账密", (String[][]) null);
		UtilAPI.drawString(str, passWordBox[0]+10, passWordBox[1]+PasseordChLineSpace,0,UIHandler.SysFontColor[0]);
		// Only the first three names are used here, so the swapped order of the last two has no
		// effect.
		String[] comNames=new String[]{ "passwordUpdateInput2","passwordUpdateInput3","passwordUpdateInput4","passwordUpdateRetrun","passwordUpdateSure"};
		short[] images={4416,4417,4421};
		for (int i = 0; i < 3; i++) {
			BaseRes.drawPng(images[i], passWordBox[0]+(i==1?4:10), CommandList.getGroupCmdPosY(comlistPassWordChange, comNames[i])+(inputH-BaseRes.getResHeight(images[i], 0))/2,0);
		}
		inputCount++;
		if (CommandList.getSelectIdx(comlistPassWordChange) >= 0
				&& CommandList.getSelectIdx(comlistPassWordChange) < 3) {
			// The cursor shows for 20 of every 40 frames. The counter is reset past 300 only while
			// the cursor is visible.
			if (inputCount % 40 < 20) {
				if (inputCount > 300) {
					inputCount = 0;
				}
				byte idx=CommandList.getSelectIdx(comlistPassWordChange);
				// Outside form 3, any non-empty value is masked as six asterisks whatever its
				// length. Form 3 shows one asterisk per character.
				String text=!passwordUpdateValue[idx].equals("")?"******":passwordUpdateValue[idx];
				if(BaseExt.getCurPatForm()==3){
					text = "";
					for (int i = 0; i < passwordUpdateValue[idx]
							.length(); i++) {
						text += "*";
					}
				}
				int x;
				if(idx==0){
					x = CommandList.getGroupCmdPosX(comlistPassWordChange,comNames[CommandList.getSelectIdx(comlistPassWordChange)])+ 5 + BasePaint.getStringWidth(text);
					BasePaint.drawString("|",x,CommandList.getGroupCmdPosY(comlistPassWordChange,comNames[CommandList.getSelectIdx(comlistPassWordChange)])+(BaseRes.getResHeight(4434, 0)-BasePaint.getFontHeight())/2,0);
				}else{
					x = CommandList.getGroupCmdPosX(comlistPassWordChange,comNames[CommandList.getSelectIdx(comlistPassWordChange)])+ 5 + BasePaint.getStringWidth(text);
					BasePaint.drawString("|",x,CommandList.getGroupCmdPosY(comlistPassWordChange,comNames[CommandList.getSelectIdx(comlistPassWordChange)])+(BaseRes.getResHeight(4434, 0)-BasePaint.getFontHeight())/2,0);
				}
			}				
		}
		for (int i = 0; i < 3; i++) {
			String text=!passwordUpdateValue[i].equals("")?"******":passwordUpdateValue[i];
			if(BaseExt.getCurPatForm()==3){
				text = "";
				for (int j = 0; j < passwordUpdateValue[i].length(); j++) {
					text += "*";
				}
			}
			UtilAPI.drawString(text, CommandList.getGroupCmdPosX(comlistPassWordChange,comNames[i])+5,CommandList.getGroupCmdPosY(comlistPassWordChange,comNames[i])+(BaseRes.getResHeight(4434, 0)-BasePaint.getFontHeight())/2,0,UIHandler.SysFontColor[0]);
		}
	}
	//更改密码end- -//
	
	
	
	
	//服务器begin- -//
	static short[] ChallengePos;
	static short[] ChallengeBox;
	static short[] ChallengeSmallBox;

	//转服
	static long shiftSer_cID;
	static int[] shiftSer_idx;
	static String shift_targetKey;

	static int ChallengeMain_Idx;
	static byte ChallStatus;
	static void initChallengeMain() {
		initSerViceChooseRole();
		ChallStatus=5;
	}

	/**
	 * States: 2 is the server list, 3 confirms a transfer, 4 shows the illustration, 5 is role
	 * choice, and 6 is the tip after a transfer. A pending tip takes priority and returns to state
	 * 2 once answered.
	 */
	static int runChallengeMain() {
		if(UtilAPI.isTip){
			if(UtilAPI.runNewComTip()>=0){
				UtilAPI.setIsTip(false);
				ChallStatus = 2;
			}
			return -1;
		}
		
		
		if(ChallStatus==2){
			int ret = runChllengeService();
			if(ret==0){
				isDrawAlph=true;
				UIHandler.initNewIllu(SentenceExtraction.getSentenceByTitle(1597, "di_转服流程", (String[][]) null),0);
			  Login.reqShiftServerIllusion();
				ChallStatus = 4;
			}else if(ret==1){//返回
				initChallengeMain();
			}else if(ret==2){
				int idx = ItemList.getSelectIdx(challengeItemlist);
				// Row 2 of the target tables is the one used here. shiftSer_idx maps the list
				// position to a column in that row.
				shift_targetKey = targetKey[2][shiftSer_idx[idx]];
				isDrawAlph =true;
				String tip = SentenceExtraction.getSentenceByTitle(2157, "re_转移挑战服", 
						new String[][]{{"服务器",targetName[challengeInAllIndex][shiftSer_idx[idx]]}});
				UtilAPI.initNewComTip((byte) 2,tip , (byte) 0);
				ChallStatus = 3;
			}
			
		}else if(ChallStatus==3){//提示是否转移
			int ret = UtilAPI.runNewComTip();
			if(ret==1){//不
				ChallStatus=2;
				initChallengeService();
			}else if(ret==0){//是
				// The origin key, target key and role are checked in that order. Each failure
				// shows its own tip and leaves the state at 3.
				if(shift_originKey==null||shift_originKey.equals("")){
					UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1516, "di_提示转服不空", (String[][]) null), (byte) 0);
				}else if(shift_targetKey==null||shift_targetKey.equals("")){
					UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1517, "di_提示挑战服空", (String[][]) null), (byte) 0);
				}else if(shiftSer_cID<0){
					UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1518, "di_提示角色空", (String[][]) null), (byte) 0);
				}else{
					ItemList.getSelectIdx(challengeItemlist);
					UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1466, "di_联网转服请求", (String[][]) null), (byte) 0);
					Login.reqShiftServer(shift_originKey, shiftSer_cID, shift_targetKey);
				}
			}
		}else if(ChallStatus==4){
			int  st= UIHandler.runNewIllu();
			if(st==0){
				ChallStatus = 2;
				initChallengeService();
			}
		}else if(ChallStatus==5){
			int ret=runSerViceChooseRole();
			if(ret==0){
				STATUS = 5;
				setServiceExport((byte) 0);
				initServiceMain();
				
			}else if(ret==2){
				// preC_ids is indexed by list position, because initSerViceChooseRole adds one
				// item per id.
				shiftSer_cID = preC_ids[ItemList.getSelectIdx(challengelistChoose)];
				ChallStatus=2;
				initChallengeService();
			}
		}else if(ChallStatus==6){
			int ret = UtilAPI.runNewComTip();
			if(ret==0){
				int i=0;
				// A linear search finds the target key's column in row 2. If no column matches, i
				// becomes -1, a failure tip is shown and 0 is returned.
				for (; i < targetKey[2].length; i++) {
					if(shift_targetKey.equals(targetKey[2][i]))
						break;
				}
				if(i >= targetKey[2].length){
					i = -1;
				}
				if(i>=0){
					String clientIdx =targetId[2][i]; 
					int miniVersion=miniClientVersion[2][i];
					int lastVersion=lastClientVersion[2][i];
					String clientVersionURL=targetURL[2][i];
					String resURL=resourceURL[2][i];
					String[] paths=resPaths[2][i];
					byte statusNewEnTry=targetStatus[2][i];
					// Every value passed here comes from the same row 2, column i, so the
					// partition data stays consistent.
					setAutoPartition(targetKey[2][i], clientIdx, targetName[2][i], i, 2, 0, miniVersion, lastVersion, clientVersionURL, resURL, paths, statusNewEnTry, clientUpdateURL[2][i]);
					setReqBaseInfoExport((byte) 0);
					reqLoginBaseinfo(PassportConn.getCurPassportUId(),PassportConn.getCurPassportSessionId(),Properties.getChannelNum());
					UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1468, "di_联网角色信息", (String[][]) null), (byte) 0);
				}else{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1519, "di_提示登败重新", (String[][]) null));
					return 0;
				}
			}else if(ret==1){
				initChallengeMain();
			}
		}
		return -1;
	}

	static void drawChallengeMain() {
		// In overlay states the server list is drawn behind a dimming layer, so the tip or
		// illustration appears over it.
		if(isDrawAlph && ChallStatus!=2){
			drawChllengeService();
			BasePaint.fillAlphaRect(0, 60, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH());
		}
		if(ChallStatus==2){
			drawChllengeService();
		}
		else if(ChallStatus==3){
			UtilAPI.drawNewComTip();
		}else if(ChallStatus==4){
			UIHandler.drawNewIllu();
		}else if(ChallStatus==5){
			drawSerViceChooseRole();
		}else if(ChallStatus==6){
			UtilAPI.drawNewComTip();
		}
		
		// A pending tip is drawn last, over a lighter dimming layer, so it covers every state.
		if(UtilAPI.isTip){
			BasePaint.fillAlphaRect(0, 30,0 , 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawNewComTip();
		}
	}

	static void initSerViceChooseRole(){
		ChallengeBox=new short[4];
		ChallengeBox[0]=(short) (newLoginCommon_X+comLine_W);
		ChallengeBox[1]=(short) (newLoginCommon_Y+10);
		ChallengeBox[2]=(short) (newLoginCommon_W-comLine_W*2);
		ChallengeBox[3]=(short) (newLoginCommon_H-20);
		
		
		// The inner list box starts below two text lines plus 20 pixels and ends above the return
		// button with a 5 pixel margin.
		ChallengeSmallBox=new short[]{
				(short) (newLoginCommon_X+comLine_W+10),
				(short) (newLoginCommon_Y+10+UIHandler.FontH*2+20),
				(short) (newLoginCommon_W-comLine_W*2-20),
				(short) (newLoginCommon_H-20 
						-(UIHandler.FontH*2+20)
						-Little_BH
						-5
						)
				};
		ChallengePos=new short[]{
				(short) (ChallengeSmallBox[0]+5),
				(short) (ChallengeSmallBox[1]+5),
				(short) (ChallengeSmallBox[2]-5-15),
				(short) (ChallengeSmallBox[3]-10),
				};
		//按钮
		String[] strs=new String[]{"返回"};
		String[] com=new String[]{"challengeReturn",};
		short[] images =new short[]{4415};
		CommandList.destroy(comlistChallenge, true);
		CommandList.newCmdGroup(comlistChallenge);
		 int x =ChallengeBox[0];
		  
		
		for (int i = 0; i < 1; i++) {
			// The single return button is right-aligned inside the box and sits 5 pixels above its
			// bottom.
			x = ChallengeBox[0]+ChallengeBox[2]-5-Small_BW;
			Command.newCmd(com[i], 28,images[i],images[i], strs[i], Small_BW);
			CommandList.addGroupCmd(comlistChallenge, com[i], x, ChallengeBox[1]+ChallengeBox[3]-Little_BH-5);
		}
		
		ItemList.destroy(challengelistChoose);
		ItemList.newItemList(challengelistChoose, ChallengePos);
		
		int l = 0;

		// A null preC_ids gives an empty role list.
		if (preC_ids != null){
			l = preC_ids.length;
		}
		for (int i = 0; i < l; i++) {
			ItemList.addItem(challengelistChoose, 60);
		}
		
		ChallengeMain_Idx =  0;
	}

	// /////////////////////服务选择界面////////////////
	static int Little_BW;
	//选择服务界面
	// 返回选中命令的索引，列表项确认时返回2，否则返回-1
	static int runSerViceChooseRole() {
		int ret = UtilAPI.runButtonSelect();
		boolean isEnd = false;
		if (ret == 0) {
			if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				ChallengeMain_Idx = 1;
				CommandList.setSelectIdx(comlistChallenge, 0);
				BaseInput.clearState();
			}
			String RetCmdStr = "";
			if (ChallengeMain_Idx == 1) {
				// On the command bar, that key on the first command moves focus back up to the
				// list; clearState keeps the same press from also being handled by the list this
				// frame.
				if ((CommandList.getSelectIdx(comlistChallenge) == 0)
						&& BaseInput.isSingleKeyPressed(1)) {
					ChallengeMain_Idx = 0;
					BaseInput.clearState();
				} else if ((CommandList.getSelectIdx(comlistChallenge) == 1)
						&& BaseInput.isSingleKeyPressed(2)) {
					BaseInput.clearState();
				}
			}
			// The command bar takes mode 3 while it has focus and mode 2 otherwise; the item list
			// below gets the opposite value, so only one of them reacts to input at a time.
			RetCmdStr = CommandList.run(comlistChallenge, ChallengeMain_Idx == 1 ? 3 : 2);
			if (RetCmdStr.endsWith("2")) {
				ret = 2;
			} else if (RetCmdStr.endsWith("1")) {
				ChallengeMain_Idx = 1;
			}
			int idx = ItemList.runItemList(
					challengelistChoose,
					(ChallengeMain_Idx == 0 ? 3 : 2));
			if (ItemList.getItemNum(challengelistChoose) != 0) {
				// The list reports a confirmed item as 10000 or more; this ends the screen with
				// focus left on the list.
				if (idx >= 10000) {
					ChallengeMain_Idx = 0;
					isEnd = true;
				} else if (idx == ItemList
						.getItemNum(challengelistChoose)) {
					ItemList.getItemNum(challengelistChoose);
					ChallengeMain_Idx = 1;
					BaseInput.clearState();
				} else if (idx == -1) {
					ChallengeMain_Idx = 0;

					BaseInput.clearState();
				} else if (idx <= -100) {
					ChallengeMain_Idx = 0;

				}
			}
		}
		// When a command fired or a list item was confirmed, focus decides the result: on the
		// command bar the selected command index is returned, in the list 2 is returned. Any other
		// case returns -1.
		if (ret == 2 || isEnd) {
			if (ChallengeMain_Idx == 1)
				ret = (CommandList.getSelectIdx(comlistChallenge));
			else if (ChallengeMain_Idx == 0) {
				ret = 2;
			} else {
				ret = -1;
			}
		} else {
			ret = -1;
		}
		return ret;
	}
	static void drawSerViceChooseRole(){
		UtilAPI.drawBox(14, ChallengeBox[0],
				ChallengeBox[1], ChallengeBox[2], ChallengeBox[3]);
		UtilAPI.drawBox(14, ChallengeSmallBox[0],
				ChallengeSmallBox[1], ChallengeSmallBox[2], ChallengeSmallBox[3]);
		// 绘制说明
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(
				(short) 1598, "di_此服统一", null),
				ChallengeBox[0] + 10, ChallengeBox[1] + 10,
				ChallengeBox[0] + 10, ChallengeBox[1] + 10,
				ChallengeBox[2], UIHandler.FontH * 2 + 10);
		CommandList.draw(comlistChallenge, ChallengeMain_Idx == 1,
				false);
		String list = challengelistChoose;
		if (ItemList.getItemNum(list) <= 0) {
			UtilAPI.drawStokeText(
					SentenceExtraction.getSentenceByTitle((short) 1599,
							"di_角色列空", null), ChallengePos[0] + 10,
					ChallengePos[1] + 5, 0x7ef8c3,
					0, 0);

		} else {
			ItemList.drawScroll(
					list, ChallengePos[0] + ChallengePos[2]
					+ 3, ChallengePos[1] + 7, ChallengePos[3] - 14);
			// The caller's clip is saved before rows are clipped to the list box and is put back
			// after the loop, so drawing outside the list is not cut off.
			int clips[] = BasePaint.getClip();
			BasePaint.setClip(ChallengePos[0], ChallengePos[1],
					ChallengePos[2], ChallengePos[3] - 2);
			short[] ScrollInfo = ItemList.getPosInfo(list);
			int PreClipY = ScrollInfo[4];
			int lineH = ScrollInfo[5]
					/ ItemList.getItemNum(list) - 3;
			int x = ChallengePos[2];

			int h = 0;

			BasePaint.getStringWidth("");
			int w = ChallengePos[2] - 5;
			int x1 = ChallengePos[0] + 3;
			int y1 = ChallengePos[1] + 3;
			for (int i = 0; i < ItemList.getItemNum(list); i++) {
				h = ItemList.getItemPos(list,
						i)
						- PreClipY;
				// Only rows whose band overlaps the visible area are drawn; a row with h + lineH
				// <= 0 has scrolled fully above the clip.
				if (h + lineH > 0 && h <= ChallengePos[1] + ChallengePos[3]) {
					boolean isDrawLab = (ItemList.getSelectIdx(list) == i && ChallengeMain_Idx == 0);
					if (isDrawLab)
						UtilAPI.drawBox(16, x1, y1 + h
								- PreClipY, w, lineH);
					UtilAPI.drawBox(15, x1, y1
							+ h - PreClipY, w, lineH);
					BaseRes.drawPng(
							preC_head[i], x1 + 5, y1
							+ h - PreClipY + (lineH - BaseRes.getResHeight(preC_head[i], 0)) / 2, 0);
					UtilAPI.drawString(
							preC_Name[i], x1 + 5
							+ BaseRes.getResWidth(preC_head[i], 0) + 8,
							y1 + h - PreClipY + (lineH - UIHandler.FontH * 2) / 2,
							0, STATE_COLOR[3]);
					UtilAPI.drawString(
							"（"
							+ SentenceExtraction
							.getSentenceByTitle(
									(short) 2267, "re_等级",
									new String[][] { { "等级",
										preC_level[i] + "" } })
									+ "）",
									x1
									+ 5
									+ BaseRes.getResWidth(preC_head[i], 0) + 8,
									y1
									+ h
									- PreClipY
									+ (lineH - UIHandler.FontH * 2)
									/ 2 + UIHandler.FontH, 0, 0xffa500);
				}
			}
			BasePaint.setClip(clips[0], clips[1], clips[2], clips[3]);
		}
	}
	//初始化转服
	static void initChallengeService() {
		// The outer box is the common panel inset by comLine_W on each side and 10 pixels top and
		// bottom. The inner box starts under two lines of caption text plus 20 pixels and leaves
		// room for the button row of height Little_BH.
		int newLoginCommon_W1 = LoginNew.newLoginCommon_W - comLine_W * 2;
		int newLoginCommon_H1 = LoginNew.newLoginCommon_H - 20;
		LoginNew.ChallengeBox = new short[] {
				(short) (LoginNew.newLoginCommon_X + LoginNew.comLine_W),
				(short) (LoginNew.newLoginCommon_Y + 10),
				(short) newLoginCommon_W1,
				(short) newLoginCommon_H1 };
		short ax = (short) (LoginNew.newLoginCommon_X
				+ LoginNew.comLine_W + 10);
		short ay = (short) (LoginNew.newLoginCommon_Y + 10 + UIHandler.FontH * 2 + 20);
		short x = (short) (LoginNew.newLoginCommon_X
				+ LoginNew.comLine_W + 10);
		short aw = (short) (newLoginCommon_W1 - 20);
		short ah = (short) (newLoginCommon_H1
				- (UIHandler.FontH * 2 + 20) - LoginNew.Little_BH - 5);
		LoginNew.ChallengeSmallBox = new short[] { ax, ay, aw,
				ah };
		// The list area sits 5 pixels inside the inner box and leaves 15 more pixels on the right
		// for the scroll bar.
		LoginNew.ChallengePos = new short[] { (short) (ax + 5), (short) (ay + 5),
				(short) (aw - 5 - 15), (short) (ah - 10) };
		String[] label = { "转服说明", "返回" };
		String[] cmdStr = { "challengDrenation", "challengeReturn" };
		short[] ioconIdx = { 4413, 4415 };
		// The old command group and item list are destroyed first so that calling this again does
		// not stack a second set of commands or items.
		CommandList.destroy(comlistChallenge, true);
		CommandList.newCmdGroup(comlistChallenge);
		// The first command sits at the left edge of the inner box with Small_BW width; the second
		// is right-aligned to that box with Little_BW width. Both share a baseline 5 pixels above
		// the outer box's bottom.
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				Command.newCmd(cmdStr[i], 28, ioconIdx[i], ioconIdx[i],
						label[i], LoginNew.Small_BW);
				CommandList.addGroupCmd(comlistChallenge, cmdStr[i], x,
						ChallengeBox[1] + ChallengeBox[3]
						- LoginNew.Little_BH - 5);
			} else if (i == 1) {
				Command.newCmd(cmdStr[i], 28, ioconIdx[i], ioconIdx[i],
						label[i], LoginNew.Little_BW);
				CommandList.addGroupCmd(comlistChallenge, cmdStr[i], x
						+ ChallengeSmallBox[2] - LoginNew.Little_BW,
						ChallengeBox[1] + ChallengeBox[3]
						- LoginNew.Little_BH - 5);
			}
		}
		ItemList.destroy(challengeItemlist);
		ItemList.newItemList(challengeItemlist,
				ChallengePos);
		// One list row is added per entry in shiftSer_idx, so the row count always matches that
		// array and row i can index it while drawing.
		int targetLen = shiftSer_idx.length;
		for (int i = 0; i < targetLen; i++) {
			ItemList.addItem(challengeItemlist,
					20);
		}
		ChallengeMain_Idx = 0;
		String[] str = new String[targetLen];
		challengeInAllIndex = 2;
	}
	//转入服务界面
	// 返回选中命令的索引，列表项确认时返回2，否则返回-1
	static int runChllengeService() {
		int ret = UtilAPI.runButtonSelect();
		boolean isEnd = false;
		if (ret == 0) {
			if (ChallengeMain_Idx == 1
					&& (CommandList.getSelectIdx(comlistChallenge) == 0)
					&& BaseInput.isSingleKeyPressed(1)) {
				ChallengeMain_Idx = 0;

				BaseInput.clearState();
			}
			// Each key press puts focus on the command bar and picks its command directly,
			// skipping the list.
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				ChallengeMain_Idx = 1;
				CommandList.setSelectIdx(comlistChallenge, 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				ChallengeMain_Idx = 1;
				CommandList.setSelectIdx(comlistChallenge, 1);
				BaseInput.clearState();
			}
			String RetCmdStr = "";
			RetCmdStr = CommandList.run(comlistChallenge, ChallengeMain_Idx == 1 ? 3 : 2);
			if (RetCmdStr.endsWith("2")) {
				ret = 2;
			} else if (RetCmdStr.endsWith("1")) {
				ChallengeMain_Idx = 1;
			}
			int idx = ItemList.runItemList(
					challengeItemlist,
					(ChallengeMain_Idx == 0 ? 3 : 2));
			if (ItemList.getItemNum(challengeItemlist) != 0) {
				if (idx >= 10000) {
					ChallengeMain_Idx = 0;
					isEnd = true;
				} else if (idx == ItemList
						.getItemNum(challengeItemlist)) {
					ItemList.getItemNum(challengeItemlist);
					ChallengeMain_Idx = 1;
					BaseInput.clearState();
				} else if (idx == -1) {
					ChallengeMain_Idx = 0;
					BaseInput.clearState();
				} else if (idx <= -100) {
					ChallengeMain_Idx = 0;
				}
			}
		}
		if (ret == 2 || isEnd) {
			if (ChallengeMain_Idx == 1)
				ret = (CommandList.getSelectIdx(comlistChallenge));
			else if (ChallengeMain_Idx == 0) {
				ret = 2;
			} else {
				ret = -1;
			}
		} else {
			ret = -1;
		}
		return ret;
	}
	static void drawChllengeService(){
		UtilAPI.drawBox(14, ChallengeBox[0],
				ChallengeBox[1], ChallengeBox[2], ChallengeBox[3]);
		UtilAPI.drawBox(14, ChallengeSmallBox[0],
				ChallengeSmallBox[1], ChallengeSmallBox[2], ChallengeSmallBox[3]);
		// 绘制说明
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(
				(short) 1600, "di_此服转挑", null),
				ChallengeBox[0] + 10, ChallengeBox[1] + 10,
				ChallengeBox[0] + 10, ChallengeBox[1] + 10,
				ChallengeBox[2], UIHandler.FontH * 2 + 10);
		CommandList.draw(comlistChallenge, ChallengeMain_Idx == 1,
				false);
		String list = challengeItemlist;
		if (ItemList.getItemNum(list) <= 0) {
			UtilAPI.drawStokeText(
					SentenceExtraction.getSentenceByTitle((short) 1599,
							"di_角色列空", null), ChallengePos[0] + 10,
					ChallengePos[1] + 5, 0x7ef8c3,
					0, 0);

		} else {
			ItemList.drawScroll(
					list, ChallengePos[0] + ChallengePos[2] - 5,
					ChallengePos[1] + 7, ChallengePos[3] - 14);
			int clips[] = BasePaint.getClip();
			BasePaint.setClip(ChallengePos[0], ChallengePos[1],
					ChallengePos[2], ChallengePos[3] - 2);
			short[] ScrollInfo = ItemList.getPosInfo(list);
			int PreClipY = ScrollInfo[4];
			int lineH = ScrollInfo[5]
					/ ItemList.getItemNum(list) - 3;
			int x = ChallengePos[2];
			
			int h = 0;

			BasePaint.getStringWidth("");
			int w = ChallengePos[2] - 15;
			int x1 = ChallengePos[0] + 3;
			int y1 = ChallengePos[1] + 3;
			for (int i = 0; i < ItemList.getItemNum(list); i++) {
				h = ItemList.getItemPos(list,
						i)
						- PreClipY;
				if (h + lineH > 0 && h <= ChallengePos[1] + ChallengePos[3]) {
					boolean isDrawLab = (ItemList.getSelectIdx(list) == i && ChallengeMain_Idx == 0);
					if (isDrawLab)
						UtilAPI.drawButton(x1-2, 
								y1 + h + 1,32, w+6, "", false);
					// With challengeInAllIndex at -1 no server table is chosen, so both the name
					// and the state fall back to empty strings and shiftSer_idx is not read;
					// otherwise row i shows the server whose index is shiftSer_idx[i].
					int idx = challengeInAllIndex==-1?0:shiftSer_idx[i];
					String serverName = challengeInAllIndex==-1?"":targetName[challengeInAllIndex][idx];
					UtilAPI.drawString(serverName, x1 + 5, y1 + h  + (lineH - UIHandler.FontH)/2, 0, STATE_COLOR[3]);
					String serverState = challengeInAllIndex==-1?"":states[targetStatus[challengeInAllIndex][idx]];
					UtilAPI.drawString(serverState, x1 + w-15
							- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(
									(short) 1450, "di_繁忙",
									null)), y1 + h + (lineH - UIHandler.FontH)/2, 0, 0xffa500);
				}
			}
			BasePaint.setClip(clips[0], clips[1], clips[2], clips[3]);
		}
	}
	public static byte activityACC_IDX;
	public static short[] activityACC_box;
	public static short[][] activityACC_btn;
	public static String activityACC_code;
	public static int[] preC_head;
	public static String[] preC_Name;
	public static byte[] preC_level;
	/**
	 * The panel is 220 wide and centred. Its height is the heights of two buttons, the wrapped
	 * prompt text and 50 pixels of padding.
	 */
	public static void initActivityAccount(){
		activityACC_box = new short[4];
		activityACC_box[2] = 220;
		activityACC_box[0] = (short) ((BaseUtil.getScreenW() - activityACC_box[2]) / 2);
		int timeH = UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(
				(short) 1444, "di_您的激活码",
				null), activityACC_box[2]);
		activityACC_box[3] = (short) (UtilAPI.getButtonHeight(9)
				+ UtilAPI.getButtonHeight(8) + timeH + 30 + 20);
		activityACC_box[1] = (short) ((BaseUtil.getScreenH() - activityACC_box[3]) / 2);
		activityACC_btn = new short[3][];
		// Slots 1 and 2 are the bottom-left and bottom-right buttons, 2 pixels above the panel's
		// bottom edge. Slot 0 is a 30-pixel-high field placed under the prompt text.
		activityACC_btn[1] = new short[] {
				(short) (activityACC_box[0] + 5),
				(short) (activityACC_box[1] + activityACC_box[3]
						- UIHandler.BH - 2), (short) UIHandler.BW,
						(short) UIHandler.BH };
		activityACC_btn[2] = new short[] {
				(short) (activityACC_box[0] + activityACC_box[2] - UIHandler.BW - 5),
				(short) (activityACC_box[1] + activityACC_box[3]
						- UIHandler.BH - 2), (short) UIHandler.BW,
						(short) UIHandler.BH };
		activityACC_btn[0] = new short[] {
				(short) (activityACC_box[0] + 5),
				(short) (activityACC_box[1] + UtilAPI.getButtonHeight(9) + timeH + 10),
				(short) (activityACC_box[2]-10), 30};
		// The entered code and the focus index are reset each time the panel is set up.
		activityACC_code = "";
		activityACC_IDX = 0;
	}

    static byte PersonStatus;
    // -------------------------------------------------------------------------------
    // 激活码
    public static byte STATUS;
    // 多账户列表
    static String[] multi_suffix;
    static short[] multi_box;
    // begin界面
    public static short[] beginInto_words = new short[]{7143, 7144, 7145, 7146,
            7147, 7148, 7149, 7150};
    public static short[][] channelBegin_btn;

    public static int runActivityAccount() {
        String str = BaseInput.getText("activityAcc");
        // Only a non-empty value that differs from the stored code replaces it, so an empty read
        // keeps the previous code.
        if (str != null && !str.equals("") && !str.equals(activityACC_code))
            activityACC_code = str;
        if (BaseInput.isPointerAction(1,
                activityACC_btn[0][0], activityACC_btn[0][1],
                activityACC_btn[0][2], activityACC_btn[0][3])) {
            BaseInput.showText("activityAcc",
                    SentenceExtraction.getSentenceByTitle(1541,
                            "di_标题激活码", null), activityACC_code, 0, 0,
                    32, 0, false);
        } else if (BaseInput.isPointerAction(1,
                activityACC_btn[1][0], activityACC_btn[1][1],
                activityACC_btn[1][2], activityACC_btn[1][3])) {
            // sure
            activityACC_IDX = 1;
            BaseInput.clearState();
            return activityAcc();
        } else if (BaseInput.isPointerAction(1,
                activityACC_btn[2][0], activityACC_btn[2][1],
                activityACC_btn[2][2], activityACC_btn[2][3])) {
            activityACC_IDX = 2;
            BaseInput.clearState();
            return 0;
        } else if (BaseInput.isSingleKeyPressed(65536)) {
            BaseInput.clearState();
            if (activityACC_IDX == 0) {
                BaseInput.showText("activityAcc",
                        SentenceExtraction.getSentenceByTitle(1541,
                                "di_标题激活码", null), activityACC_code, 0,
                        0, 32, 0, false);
            } else if (activityACC_IDX == 1) {
                return activityAcc();
            } else if (activityACC_IDX == 2) {
                return 0;
            }
        } else if (BaseInput.isSingleKeyPressed(1)) {
            if (activityACC_IDX == 0)
                activityACC_IDX = 2;
            else
                activityACC_IDX--;
        } else if (BaseInput.isSingleKeyPressed(2)) {
            if (activityACC_IDX == 2)
                activityACC_IDX = 0;
            else
                activityACC_IDX++;
        } else if (BaseInput.isSingleKeyPressed(131072)) {
            BaseInput.clearState();
            return activityAcc();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            BaseInput.clearState();
            return 0;
        }
        BaseInput.clearState();
        // -1 means stay on this screen; 0 means cancelled; activityAcc returns 1 once a request is
        // sent, or -1 when the code is empty.
        return -1;
    }

    public static int activityAcc() {
        // An empty code only shows a tip and sends no request.
        if (activityACC_code == null || activityACC_code.equals("")) {
            UtilAPI.initNewComTip(
                    (byte) 0,
                    SentenceExtraction.getSentenceByTitle(1520,
                            "di_提示激活码空", null), (byte) 0);
            return -1;
        } else {
            // The request is sent before the waiting tip is shown, and 1 is returned so the caller
            // waits for the reply.
            Login.reqCodeLogin(activityACC_code, false);
            UtilAPI.initNewComTip(
                    (byte) 1,
                    SentenceExtraction.getSentenceByTitle(1445,
                            "di_激活码", null)
                            + activityACC_code
                            + "\n"
                            + SentenceExtraction.getSentenceByTitle(1446,
                                    "di_正在激活", null), (byte) 0);
        }
        return 1;
    }

    public static void destroyActivityAccount() {
        activityACC_btn = null;
        activityACC_box = null;

        RollField.destroy("activityAcc");

    }

    public static void drawActivityAccount() {

        // The box is drawn one button height below the top of activityACC_box and made shorter by
        // the same amount.
        int y = activityACC_box[1] + UtilAPI.getButtonHeight(9);

        UtilAPI.drawBox(14, activityACC_box[0], y, activityACC_box[2],
                activityACC_box[3] - UtilAPI.getButtonHeight(9));
        y += 5;

        String sentence = SentenceExtraction.getSentenceByTitle(1444,
                "di_您的激活码", null);
        UtilAPI.drawStokeTextRect(sentence, activityACC_box[0] + 5, y,
                activityACC_box[0] + 5, y, activityACC_box[2],
                activityACC_box[3], UIHandler.SysFontColor[0], 0);

        // draw button
        UtilAPI.drawButton(activityACC_btn[1][0], activityACC_btn[1][1], 28,
                activityACC_btn[1][2], 3818, activityACC_IDX == 1);
        UtilAPI.drawButton(activityACC_btn[2][0], activityACC_btn[2][1], 28,
                activityACC_btn[2][2], 2547, activityACC_IDX == 2);

        // draw account
        UtilAPI.drawButton(activityACC_btn[0][0], activityACC_btn[0][1], 31,
                activityACC_btn[0][2], "", activityACC_IDX == 0);
        UtilAPI.drawBox(5, activityACC_btn[0][0], activityACC_btn[0][1],
                activityACC_btn[0][2], activityACC_btn[0][3]);

        RollField.draw("activityAcc", activityACC_code,
                activityACC_btn[0][0] + 5, activityACC_btn[0][1]
                        + (activityACC_btn[0][3] - UIHandler.FontH) / 2,
                activityACC_btn[0][2],
                BasePaint.getStringWidth(activityACC_code) >= activityACC_btn[0][2] - 10,
                UIHandler.SysFontColor[0]);

        // draw box around the selected item
        UtilAPI.drawBox(3, activityACC_btn[activityACC_IDX][0] - 2,
                activityACC_btn[activityACC_IDX][1] - 2,
                activityACC_btn[activityACC_IDX][2] + 4,
                activityACC_btn[activityACC_IDX][3] + 4);

    }

    /**
     * ChangeServiceResult is kept so that answering "no" to the cancel prompt can rebuild the same
     * screen.
     */
    static void initPersonChangeSMain(String serverInfo, int result, int serverStatus) {
        ChangeServiceResult = result;
        initPersonChange(serverInfo, result, serverStatus);
        PersonStatus = 1;
    }

    static int runPersonChangeSMain() {
        if (UtilAPI.isTip) {
            if (UtilAPI.runNewComTip() >= 0) {
                UtilAPI.setIsTip(false);
                initLoginMain();
                // Closing any pending tip returns to the login main screen, whatever PersonStatus
                // is.
                STATUS = 4;
            } else
                return -1;
        } else {
            if (PersonStatus == 1) {
                int status = runPersonChange();
                if (status == 0) {
                    UtilAPI.initNewComTip(
                            (byte) 2,
                            SentenceExtraction.getSentenceByTitle(1747,
                                    "di_提示确定要取消转服", null), (byte) 0);
                    UtilAPI.SetCommonlistSel(1);
                    PersonStatus = 2;
                } else if (status == 1) {
                    STATUS = 5;
                    initChooseService();
                } else
                    return -1;
            } else if (PersonStatus == 2) {
                int status = UtilAPI.runNewComTip();
                // Confirming the cancel sends the request and shows a waiting tip, but
                // PersonStatus stays 2.
                if (status == 0) { // yes
                    PersonShiftServer.cancelShiftServer();
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction
                            .getSentenceByTitle(1613, "di_联网取消转服", null),
                            (byte) 0);
                } else if (status == 1) { // no
                    // Calling initPersonChangeSMain already sets PersonStatus to 1.
                    initPersonChangeSMain(PersonShiftServer.shiftserverinfo, ChangeServiceResult, 0);
                    PersonStatus = 1;
                } else {
                    return -1;
                }
            } else if (PersonStatus == 3) {
                int status = UtilAPI.runNewComTip();
                if (status == 0) { // yes
                    setReqBaseInfoExport((byte) 0);
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction
                            .getSentenceByTitle(1468, "di_联网角色信息", null),
                            (byte) 0);
                    reqLoginBaseinfo(PassportConn.getCurPassportUId(),
                            PassportConn.getCurPassportSessionId(),
                            Properties.getChannelNum());
                } else if (status == 1) {

                    // Declining here goes back to the screen the shift-server request came from: 0
                    // is the login main screen and 1 is the begin screen.
                    if (PersonShiftServer.getReqExport() == 0) {
                        STATUS = 4;
                        initLoginMain();
                    } else if (PersonShiftServer.getReqExport() == 1) {
                        STATUS = 1;
                        initBeginMain();
                    } else
                        return -1;
                } else
                    return -1;
            } else if (PersonStatus == 4) {
                int status = UtilAPI.runNewComTip();
                if (status == 0) { // yes
                    PersonShiftServer.reqShiftserverInfo();
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction
                            .getSentenceByTitle(1750, "di_提示请求转服信", null),
                            (byte) 0);
                } else
                    return -1;
            } else
                return -1;

        }
        // Every path returns -1; this method reports its progress only by changing STATUS and
        // PersonStatus.
        return -1;
    }

    static void drawPersonChangeSMain() {
        // 画背景，其实就是画一个遮罩
        if (isDrawSemp)
            BasePaint.fillAlphaRect(0, 60, 0, 0, BaseUtil.getScreenW(),
                    BaseUtil.getScreenH());
        if (PersonStatus == 1)
            drawPersonChange();
        else if (PersonStatus == 2)
            UtilAPI.drawNewComTip();
        else if (PersonStatus == 3)
            UtilAPI.drawNewComTip();
        else if (PersonStatus == 4)
            UtilAPI.drawNewComTip();
        if (UtilAPI.isTip) {
            BasePaint.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(),
                    BaseUtil.getScreenH());
            UtilAPI.drawNewComTip();
        }

    }

    static void initPersonChange(String contain, int statusNow, int initStatus) {
        isDrawSemp = true;
        // A negative initStatus skips the tip setup, while isDrawSemp is still turned on.
        if (initStatus >= 0) {
            if (statusNow == 0) { // ok
                UtilAPI.initNewTip(
                        contain,
                        new String[] { "cancel_changeservice",
                                UtilAPI.tipCommandReturn },
                        new short[] { 3611, 2547 }, new String[] { "取消转服",
                                "" }, 0);
            } else if (statusNow == 1) { // message
                // A message or a failed connection both show a tip and switch to the login main
                // screen.
                UtilAPI.initNewComTip((byte) 0, contain, (byte) 0);
                STATUS = 4;
                initLoginMain();
            } else { // connect failed
                UtilAPI.initNewComTip((byte) 0, contain, (byte) 0);
                STATUS = 4;
                initLoginMain();
            }
        }
    }

    static int runPersonChange() {
        return UtilAPI.runComTip();
    }

    static void drawPersonChange() {
        UtilAPI.drawNewComTip();
    }
    public static void initChannelBegin() {   
        initBeginInto();
        // This replaces the eight-word list that initBeginInto may have used with a six-word list,
        // so the begin words are set again on every call.
        beginInto_words = new short[] { 7143, 7144, 7147, 7148, 7149, 7150 };
        int by_ht = BaseRes.getResHeight(6783, 0);
        // The response rectangle begins one resource-6783 height above the first word location and
        // is three such heights tall.
        beginInto_respon_rect = new short[] {
                beginInto_word_loc[0],
                (short) (beginInto_word_loc[1] - by_ht ),
                (short) BaseRes.getResWidth(6783, 0),
                (short) (BaseRes.getResHeight(6783, 0) * 3) };
        channelBegin_btn = new short[4][];
        int btn0_w = BaseRes.getResWidth(6302, 0);
        // Button 0 is centred on the screen; buttons 3, 2 and 1 are stacked upward from
        // Bak_background_Y[1] with a 5 pixel gap each. With btn_h = 40 and Bak_background_Y[1] =
        // 600, their tops are 555, 510 and 465.
        int btn0_h = BaseRes.getResHeight(6302, 0);
        int btn_w = BaseRes.getResWidth(6077, 0);
        int btn_h = BaseRes.getResHeight(6077, 0);
        channelBegin_btn[0] = new short[] {
                (short)((UIHandler.SCREEN_W - btn0_w)/2),
                (short)((UIHandler.SCREEN_H - btn0_h)/2),
                (short)btn0_w,
                (short)btn0_h
        };

        channelBegin_btn[3] = new short[] {
                (short)(UIHandler.SCREEN_W - btn_w),
                (short)(Bak_background_Y[1] - btn_h - 5),
                (short)btn_w,
                (short)btn_h
        };
        channelBegin_btn[2] = new short[] {
                (short)(UIHandler.SCREEN_W - btn_w),
                (short)(Bak_background_Y[1] - btn_h * 2 - 10),
                (short)btn_w,
                (short)btn_h
        };
        channelBegin_btn[1] = new short[] {
                (short)(UIHandler.SCREEN_W - btn_w),
                (short)(Bak_background_Y[1] - btn_h * 3 - 15),
                (short)btn_w,
                (short)btn_h
        };
    }

    public static int runChannelBegin() {

        // The begin screen's own result is checked first, so a 0 from it returns 3 before any
        // channel button is tested.
        if (runBeginInto() == 0) {
            return 3;
        } else if (BaseInput.isPointerAction(1, channelBegin_btn[0][0], channelBegin_btn[0][1],
                channelBegin_btn[0][2], channelBegin_btn[0][3])) {
            BaseInput.clearState();
            return 3;
         } else if (BaseInput.isPointerAction(1, channelBegin_btn[1][0], channelBegin_btn[1][1],
                channelBegin_btn[1][2], channelBegin_btn[1][3])) {
            BaseInput.clearState();
            return 6;
        } else  if (BaseInput.isPointerAction(1, channelBegin_btn[2][0], channelBegin_btn[2][1],
                    channelBegin_btn[2][2], channelBegin_btn[2][3])) {
                BaseInput.clearState();
                return 7;
        } else  if (BaseInput.isPointerAction(1, channelBegin_btn[3][0], channelBegin_btn[3][1],
                channelBegin_btn[3][2], channelBegin_btn[3][3])) {
            BaseInput.clearState();
            String second_id = Properties.getChannelSecondId();
            // For these channel ids button 3 is not drawn, so a tap on its area yields -1 instead
            // of 8. This test must stay the same as the one in drawChannelBegin.
            if(Properties.getChannelId().startsWith("appstoreTX") ||
                    second_id.equals("appstoreUCZBIOS") || 
                    second_id.startsWith("appstoreAppFame") ||
                    second_id.startsWith("facebookios")
                    ){
                    return -1;
            }
            BaseUtil.println("dianjidianjidianji");
            return 8;
        }
        return -1;
    }

    public static void drawChannelBegin() {
        drawBeginInto();
        BaseRes.drawPng(6077, channelBegin_btn[1][0], channelBegin_btn[1][1], 0);
        BaseRes.drawPng(6079, channelBegin_btn[2][0], channelBegin_btn[2][1], 0);

        String second_id = Properties.getChannelSecondId();
        // This is the same channel test as in runChannelBegin; button 3 is hidden for the same
        // channels whose tap is ignored.
        if(Properties.getChannelId().startsWith("appstoreTX") ||
                second_id.equals("appstoreUCZBIOS") || 
                second_id.startsWith("appstoreAppFame") ||
                second_id.startsWith("facebookios")
                ){
                return;
        }
        BaseRes.drawPng(6078, channelBegin_btn[3][0], channelBegin_btn[3][1], 0);
    }

    public static void initMultiAcountList(){
        int buttonHeight = UtilAPI.getButtonHeight(28);
        // The height is the button row plus 15 pixels plus 45 per name. For 3 names and a 30 pixel
        // button that is 30 + 15 + 135 = 180.
        int h = buttonHeight + 15 + multi_name.length * 45;
        multi_box = new short[]{(short)((UIHandler.SCREEN_W - 150)/2),(short)((UIHandler.SCREEN_H - h)/2),150,(short)h};
        // The old group is destroyed first so that a rebuilt list does not keep entries for names
        // that are no longer present.
        CommandList.destroy("suffixlist", true);
        Command.newCmd("suffixlist_return", 28, 2547, 2547, "", 50);
        for(int i = 0; i < multi_name.length;i++){
            Command.newCmd("suffixlist_" + multi_name[i], 28, -1, -1, "", 140);
        }
        // Commands are added only when newCmdGroup returns 0; on any other result the group keeps
        // whatever commands it already had.
        if(CommandList.newCmdGroup("suffixlist") == 0){
            for(int i = 0; i < multi_name.length;i++){
                CommandList.addGroupCmd("suffixlist", "suffixlist_" + multi_name[i], multi_box[0], multi_box[1] + 5+i*45);
            }
            CommandList.addGroupCmd("suffixlist", "suffixlist_return", multi_box[0] + multi_box[2] - 5 - 50, multi_box[1] + multi_box[3] - buttonHeight - 5);
        }
    }

    public static int runMultiAcountList(){
        String ret = CommandList.run("suffixlist", 3);
        // Only a result ending in "2" counts as a selection. The return command is added last in
        // initMultiAcountList, so the last index means back; any lower index matches multi_suffix
        // and multi_name.
        if(ret.endsWith("2")){
            int sel = CommandList.getSelectIdx("suffixlist");
            // The return command is the last one in the group, so its index is the command count
            // minus one.
            if(sel == CommandList.getCmdNum("suffixlist") - 1){//按到return
                return 0;
            }
            setAccountSuffix(multi_suffix[sel]);
            setMultiSelectName(multi_name[sel]);
            return 1;
        }
        return -1;
    }

    public static void drawMultiAcountList(){
        drawMultiAcountBegin();
        int sel = CommandList.getSelectIdx("suffixlist");
        UtilAPI.drawBox(14, multi_box[0], multi_box[1], multi_box[2], multi_box[3]);
        int x = multi_box[0]+5, y = multi_box[1]+5;
        // Rows are drawn 40 pixels apart, while the command hit areas in initMultiAcountList are
        // 45 pixels apart, so the drawn rows and touch rows drift apart as the list grows.
        for(int i = 0; i < multi_name.length; i++){
            UtilAPI.drawBox(15, x, y, multi_box[2] - 10, 35);
            if(sel == i){
                UtilAPI.drawBox(16, x, y, multi_box[2] - 10, 35);
            }
            UtilAPI.drawStokeText(multi_name[i],x + (multi_box[2] - 10 - BasePaint.getStringWidth(multi_name[i])) / 2 ,
                                  y +(40 - UIHandler.FontH)/2,UIHandler.SysFontColor[0],0,0);
            y += 40;
        }
        // 返回 
        int h = UtilAPI.getButtonHeight(28);
        UtilAPI.drawButton(multi_box[0] + multi_box[2] - 5 - 50, multi_box[1] + multi_box[3] - h - 5, 28, 50, 2547, sel == CommandList.getCmdNum("suffixlist") - 1 );
    }

    public static void setMultiSelectName(String name){
        multi_select_name = name;
    }

//新登录界面相关的注册的组变量
	static String comlistBegin="comlistbeginnewlogin";						//新登录主界面注册组

	static String account_suffix="";										//账号后缀

	static boolean isGuestLogin;											//是否游客登录
	static boolean isReqPassport;											//是否已请求通行证登录

	static int inputW;														//单行输入框的宽度
	static int inputH;														//单行输入框的高度
	static int beginLineSpace;												//主界面单行间隔
	static int inputCount;													//输入光标闪烁计数

	//多账号类型的显示名与对应的账号后缀
	static String []multi_name;

	/**
	 * Builds the main login screen commands and picks the account type; multi_name and
	 * multi_suffix must stay the same length because a name's index selects its suffix.
	 */
	public static void initMultiAcountBegin()
	{
		if(Properties.getChannelId().startsWith("dangleY")==true)
		{
			multi_name = new String[]{"帝王号","当乐-乐乐号","当乐-用户名"};
			multi_suffix = new String[]{"gamebox","sgdangleyl","sgdangleyn"};
		}
		else
		{
			multi_name = new String[]{"三国号"};
			multi_suffix = new String[]{"gamebox"};
		}
		// With no remembered type the first entry is used; a remembered name only restores its
		// suffix when no suffix is set yet, and a name not in the list leaves the suffix
		// unchanged.
		if(multi_select_name==null||multi_select_name.equals(""))
		{
			multi_select_name=multi_name[0];
			setAccountSuffix(multi_suffix[0]);
		}
		else if(account_suffix.equals(""))
		{
			for(int i=0;i<multi_name.length;i++)
			{
				if(multi_name[i].equals(multi_select_name)==true)
				{
					setAccountSuffix(multi_suffix[i]);
					break;
				}
			}
		}
		
		scroll_H=UIHandler.FontH*4;
		
		int check_H = BaseRes.getResHeight(4466, 0);				//记住密码勾选框的高度
		int check_W = BaseRes.getResWidth(4466, 0);				//记住密码勾选框的宽度
		int mark_W = BaseRes.getResWidth(4420, 0);					//账号标识图的宽度
		inputH = BaseRes.getResHeight(4434, 0);						//单行输入框的高度
		
		int head_H = BaseRes.getResHeight(4464, 0);					//标题的高度
		// The input width leaves room for two line margins, the account mark icon and the width of
		// the "find password" text, plus 10 pixels of padding.
		inputW=newLoginCommon_W-comLine_W*2-mark_W-BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1554, "di_找回密码",null))-10;		//单行输入框的宽度
		
		// The leftover dialog height after the two titles, three input rows, the big button, the
		// checkbox and a small button is split into 9 equal gaps; integer division drops the
		// remainder, and a negative result would make the rows overlap.
		beginLineSpace=(newLoginCommon_H-head_H*2-inputH*3-Big_BH-check_H-Small_BH)/9;	
		
		String []cMark = new String[]{
				"beginAccountInput",
				"beginpasswordInput",
				"beginRemenberPassword",
				"beginlogin",
				"beginRegedit",
				"beginGuest",
				"beginSetting",
				"beginFindPassword",
				"beginQuitGame",
				"beginAccountSuffix"};
		
		String []cStr = new String[]{
				"",
				"",
				"记住密码",
				"登陆",
				"注册",
				"游客登录",
				"游戏设置",
				"找回密码",
				"退出游戏",
				""
				};
		
		short []cPicId = new short[]{
				-1,
				-1,
				-1,
				4398,
				4412,
				4410,
				6077,
				6079,
				6078,
				-1,
			};

		// The group is destroyed and rebuilt on every call, so calling this again re-lays out all
		// commands instead of adding duplicates.
		CommandList.destroy(comlistBegin, true);
		CommandList.newCmdGroup(comlistBegin);
		
		// The first input row sits one title and one input row below three gaps, because the
		// account suffix row (index 9) takes the slot above it.
		int com_y=newLoginCommon_Y + beginLineSpace*3 + head_H +inputH;
		
		// The order of cMark sets both the selection index and the layout; runMultiAcountBegin
		// relies on index 0 as account, 1 as password and the last entry as the account suffix.
		for(int i=0;i<cMark.length;i++)
		{
			if(i<2)
			{
				Command.newCmd(cMark[i],31,cPicId[i],cPicId[i],cStr[i],inputW);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-inputW-mark_W-5)/2+mark_W, com_y);
				com_y+=beginLineSpace+inputH;
			}
			else if(i==2)
			{
				Command.newCmd(cMark[i],check_W+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1554, "di_找回密码",null)),check_H);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-Big_BW)/2+10, com_y);
				com_y+=beginLineSpace+check_H;
			}
			else if(i==3)
			{
				Command.newCmd(cMark[i],29,cPicId[i],cPicId[i],cStr[i],Big_BW);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-Big_BW)/2, com_y);
				com_y+=beginLineSpace+Big_BH;
			}
			else if(i==4)
			{
				Command.newCmd(cMark[i],28,cPicId[i],cPicId[i],cStr[i],Small_BW);
				// The register and guest buttons sit on the same row, centred on the left and
				// right edges of the big login button, so com_y is not advanced after index 4.
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-Big_BW)/2-Small_BW/2, com_y);
			}
			else if(i==5)
			{
				Command.newCmd(cMark[i],28,cPicId[i],cPicId[i],cStr[i],Small_BW);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-Big_BW)/2+Big_BW-Small_BW/2, com_y);
				
				//右下角的三个图片按钮从屏幕底部向上排列
				com_y = BaseUtil.getScreenH()-10-((BaseRes.getResHeight(6077, 0)+6)*3);
				
			}
			else if(i==9)
			{
				Command.newCmd(cMark[i],31,cPicId[i],cPicId[i],cStr[i],inputW);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-inputW-mark_W-5)/2+mark_W, newLoginCommon_Y + beginLineSpace*2 + head_H);
			}
			else
			{
				Command.newCmd(cMark[i],BaseRes.getResWidth(cPicId[i], 0),BaseRes.getResHeight(cPicId[i], 0));
				// Right-hand picture buttons are shifted up by how far the second background layer
				// sits above the screen bottom.
				CommandList.addGroupCmd(comlistBegin, cMark[i],BaseUtil.getScreenW()-BaseRes.getResWidth(cPicId[i], 0)-10,com_y-(UIHandler.SCREEN_H-Bak_background_Y[1]));
				com_y+=BaseRes.getResHeight(cPicId[i], 0)+6;
			}
		}
		
		initBeginCroll();
		
		BeginMainIdx=0;
		
		// Focus starts on the account field, moves to the password field when only an account is
		// known, and to the login button when both are filled.
		int selectIndex = 0;
		if(accountnew.equals("")==false)
		{
			if(passWordnew.equals(""))
			{
				selectIndex = 1;
			}
			else
			{
				selectIndex = 3;
			}
		}
		
		CommandList.setSelectIdx(comlistBegin, selectIndex);
	}
	public static int runMultiAcountBegin()
	{
		int begin_key = -1;
		// An empty input field never overwrites the stored account, so clearing the text box keeps
		// the previous value.
		String val = BaseInput.getText("beginAccountInput");
		if(val.equals("")==false)
		{
			accountnew = val ;
		}
		val = BaseInput.getText("beginpasswordInput");
		if(val.equals("")==false)
		{
			passWordnew =  val;
		}
		
		begin_key = UtilAPI.runButtonSelect();												//读取按钮的键值
		
		if(begin_key==0)
		{
			if(BeginMainIdx==0)
			{
				// On the last command (account suffix), key 2 is swallowed before the list runs.
				if(CommandList.getSelectIdx(comlistBegin)==(CommandList.getCmdNum(comlistBegin)-1))
				{
					if(BaseInput.isSingleKeyPressed(2)==true)
						BaseInput.clearState();
				}
			}
			// The list runs in mode 3 only while BeginMainIdx is 0; any other value uses mode 2.
			String cmdKey = CommandList.run(comlistBegin, (BeginMainIdx==0?3:2));
			// A returned key ending in "2" is treated as a confirm; one ending in "1" resets
			// BeginMainIdx to 0.
			if(cmdKey.endsWith("2"))
				begin_key=2;
			else if(cmdKey.endsWith("1"))
				BeginMainIdx=0;
			
			runBeginCroll();
		}
		if(begin_key==2 && BeginMainIdx==0)
		{
			if(CommandList.getSelectIdx(comlistBegin)==0)
			{
				BaseInput.showText("beginAccountInput", SentenceExtraction.getSentenceByTitle(1366, "di_账号",null), accountnew, 0, 3, 16, 3,false);
			}
			else if(CommandList.getSelectIdx(comlistBegin)==(CommandList.getCmdNum(comlistBegin)-1))
			{
				return 9;
			}
			else if(CommandList.getSelectIdx(comlistBegin)==1)
			{
				BaseInput.showText("beginpasswordInput", SentenceExtraction.getSentenceByTitle(1367, "di_密码",null), passWordnew, 0, 6, 12, 3,true);
			}
			else
			{
				return CommandList.getSelectIdx(comlistBegin);
			}
		}
		return -1;
	}
	
	public static void drawMultiAcountBegin()
	{
		int SmallH = BaseRes.getResHeight(4466, 0);
		int SmallW = BaseRes.getResWidth(4466, 0);
		
		UtilAPI.drawBox(13,newLoginCommon_X,newLoginCommon_Y,newLoginCommon_W,newLoginCommon_H);
		
		CommandList.draw(comlistBegin, true, false);
		
		int mark_W = BaseRes.getResWidth(4420, 0);
		int input_x,input_y;
		
		input_x=newLoginCommon_X+(newLoginCommon_W-inputW-mark_W-5)/2;
		input_y=CommandList.getGroupCmdPosY(comlistBegin, "beginAccountInput");
		BaseRes.drawPng(4420,input_x,input_y+3,0);
		
		input_x=newLoginCommon_X+(newLoginCommon_W-inputW-mark_W-5)/2;
		input_y=CommandList.getGroupCmdPosY(comlistBegin, "beginpasswordInput");
		BaseRes.drawPng(4416,input_x,input_y+3,0);
		
		input_x=CommandList.getGroupCmdPosX(comlistBegin, "beginAccountSuffix")-BaseRes.getResWidth(6303, 0);
		input_y=CommandList.getGroupCmdPosY(comlistBegin, "beginAccountSuffix")+(inputH-BaseRes.getResHeight(6303, 0))/2;
		BaseRes.drawPng(6303,input_x,input_y,0);
		
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		
		// The cursor blinks on a 40-frame cycle, shown for the first 20 frames; the counter is
		// reset past 300 so it never grows without bound.
		inputCount++;
		
		if(CommandList.getSelectIdx (comlistBegin) == 0 
				|| CommandList.getSelectIdx(comlistBegin)==1 )
		{
			if((inputCount % 40)<20)
			{
				if(inputCount >300)
				{
					inputCount = 0;
				}
				input_x=CommandList.getGroupCmdPosX(comlistBegin, "beginAccountInput")+5;
				String showPassWord="";
				if(CommandList.getSelectIdx(comlistBegin)==0)
				{
					showPassWord = accountnew;
				}
				else if(passWordnew.length()==0)
				{
					showPassWord ="";
				}
				else
				{
					// The password is always drawn as six asterisks whatever its length, so the
					// cursor position does not reveal how long it is.
					showPassWord ="******";
				}
				input_x+=BasePaint.getStringWidth(showPassWord);
				input_y=CommandList.getGroupCmdPosY(comlistBegin, (CommandList.getSelectIdx(comlistBegin)==0?"beginAccountInput":"beginpasswordInput"));
				BasePaint.drawString("|", input_x,
						input_y+(BaseRes.getResHeight(4434, 0)-BasePaint.getFontHeight())/2, 0);
			}
		}
		
		
		UtilAPI.drawString(accountnew, CommandList.getGroupCmdPosX(comlistBegin, "beginAccountInput")+5, 
														CommandList.getGroupCmdPosY(comlistBegin, "beginAccountInput")+(inputH-UIHandler.FontH)/2, 
														0, UIHandler.SysFontColor[0]);
		
		String showPassWord;
		if(passWordnew.length() <=0)
		{
			showPassWord = passWordnew;
		}
		else
		{
			showPassWord ="******";
		}
		
		UtilAPI.drawString(showPassWord, CommandList.getGroupCmdPosX(comlistBegin, "beginpasswordInput")+5, 
														CommandList.getGroupCmdPosY(comlistBegin, "beginpasswordInput")+(inputH-UIHandler.FontH)/2, 
														0, UIHandler.SysFontColor[0]);
		
		UtilAPI.drawString(multi_select_name, CommandList.getGroupCmdPosX(comlistBegin, "beginAccountSuffix")+5, 
														CommandList.getGroupCmdPosY(comlistBegin, "beginAccountSuffix")+(inputH-UIHandler.FontH)/2, 
														0, UIHandler.SysFontColor[0]);
		//绘制选中项
		BaseRes.drawPng(4466, CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword"), 
				CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword"),0);
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1555, "di_记住密码",null), 
				CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword")+SmallW+3, 
				CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword")-2, 0, (CommandList.getSelectIdx(comlistBegin)==2?0xff0000:
				UIHandler.SysFontColor[0]));
		drawBeginCroll ();
		// The tick is drawn over the empty checkbox, so it must come after the checkbox image.
		if(isRememberPassword==true)
		{
			BaseRes.drawPng(4465,CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword"), 
					CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword"),0);
		}
		
		short []cPicId = new short[]{
				-1,
				-1,
				-1,
				4398,
				4412,
				4410,
				6077,
				6079,
				6078
			};
		
		String []cMark = new String[]{
				"beginAccountInput",
				"beginpasswordInput",
				"beginRemenberPassword",
				"beginlogin",
				"beginRegedit",
				"beginGuest",
				"beginSetting",
				"beginFindPassword",
				"beginQuitGame",
				};
		
		// Only indices 6 to 8 are drawn here because they are the plain picture buttons; the
		// earlier commands are drawn by the command list or above.
		for(int i=6;i<cMark.length;i++)
		{
			BaseRes.drawPng(cPicId[i],CommandList.getGroupCmdPosX(comlistBegin, cMark[i]), CommandList.getGroupCmdPosY(comlistBegin, cMark[i]),0);
		}
	}

	public static void reqDemoTryPassportLogin()
	{
		isGuestLogin = true;
		String passportInfo;
		String params = "cType="+GameDef.getClientType()+"&cVersion="+GameDef.getVersion();
		passportInfo = "common/area/list.action?channelId="+GameDef.getChannel();
		passportInfo +="&source=diwang.sanguo";
		// The client parameters are always joined with a leading "&" so they append cleanly to the
		// query string.
		if(params!=null)
		{
			if(params.startsWith("&")==false)
				params = "&"+params;
			passportInfo+=(params);
		}
		passportInfo +="&gameKey=diwang.sanguo";
		// Guest login requests the area list with target ids that leave out 5, which the account
		// login request includes.
		PassportConn.addSendInfo(50, passportInfo+"&target=1,2,3,11,12,13,14,15,16,17,18,19,20,21,31,32,33,34,41,91");
	}

	//手动帐号登录。
	public static void reqPassportLogin()
	{
		// The guest flag is cleared before sending so later handling treats the reply as an
		// account login.
		isGuestLogin = false;
		isReqPassport = true;
		String params = "cType="+GameDef.getClientType()+"&cVersion="+GameDef.getVersion();
		PassportConn.addSendInfo(50, getAccountLoginInfo(channel_sessionId,accountnew,account_suffix,passWordnew,GameDef.getChannel(),
										"diwang.sanguo",params,"diwang.sanguo","1,2,3,5,11,12,13,14,15,16,17,18,19,20,21,31,32,33,34,41,91"));
	}

    public static int annoice_unread;
    static byte[][] clientType;
    static int[][] serverVersion;

    public static void reqLoginResult(String result) {
        String[] keyValues = ExtAPI.split(result, "`");
        // A reply whose first field is a negative number is a failure. A second field, if present,
        // is the server's own message and is shown in place of the stock text.
        if (keyValues[0].startsWith("-") && BaseUtil.intValue(keyValues[0]) < 0) {
            if (keyValues.length < 2) {
                UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1527,
                                "di_提示登陆失败", (String[][]) null), (byte) 0);
            } else {
                UtilAPI.initNewComTip((byte) 0, keyValues[1], (byte) 0);
            }
        } else {
            UtilAPI.setIsTip(false);
            // A successful reply is split into lines. Line 0 holds the passport fields and line 1
            // the announced server types. The lines between them and the last one are servers, and
            // the last line is the unread announcement count. That is why the server count is
            // length - 3 and server lines start at index 2.
            String[] subKeyValues = ExtAPI.split(result, "\n", false);
            String[] passportInfo = ExtAPI.split(subKeyValues[0], "`");
            PassportConn.setCurPassportSessionId(passportInfo[0]);
            PassportConn.setCurPassportUId(passportInfo[1]);
            // An empty third passport field while game setting 13 is 0 raises the binding tip.
            // Otherwise the flag is cleared, so it never carries over from an earlier login.
            if (passportInfo[2].equals("")
                    && GameManager.getGameSet(13) == 0) {
                UtilAPI.setIsTip(true);
                isBingTip = true;
            } else {
                isBingTip = false;
            }
            // When there are more than four fields, the second-to-last one is a notice to show.
            // The length check sits after the index, so the index is taken first.
            if (!passportInfo[passportInfo.length - 2].equals("")
                    && passportInfo.length > 4) {
                UtilAPI.setIsTip(true);
                UtilAPI.initNewComTip((byte) 2,
                        passportInfo[passportInfo.length - 2], (byte) 1);
            }
            BaseUtil.intValue(passportInfo[passportInfo.length - 1]);
            // The token is optional and is only stored when field 6 exists and is not empty.
            if (passportInfo.length > 6 && !passportInfo[6].equals("")) {
                PassportConn.setToken(passportInfo[6]);
            }
            String[] announceServices = new String[0];
            if (!subKeyValues[1].equals("")) {
                announceServices = ExtAPI.split(subKeyValues[1], "`", false);
            }
            // Tabs 0 to 2 are fixed, and announced types follow from index 3. setSeverListSta
            // relies on that offset.
            String[] tabNames = {"最近", "推荐", "全部"};
            // three fixed tabs followed by the announced server types
            int typeCount;
            if (announceServices != null) {
                typeCount = announceServices.length + tabNames.length;
                targetTypeID = new String[typeCount];
                targetTypeName = new String[typeCount];
                targetTypeStat = new byte[typeCount];
                for (int i = 0; i < typeCount; ++i) {
                    if (i < tabNames.length) {
                        // The fixed tabs get IDs "1", "2" and "3" and a status of 0. Announced
                        // types start at -100 until their list is fetched by reqServerList.
                        targetTypeID[i] = new StringBuilder().append(i + 1).toString();
                        targetTypeName[i] = tabNames[i];
                        targetTypeStat[i] = 0;
                    } else {
                        // Each announced type is written as "id:name".
                        String[] index = ExtAPI.split(
                                announceServices[i - tabNames.length], ":");
                        targetTypeID[i] = index[0];
                        targetTypeName[i] = index[1];
                        targetTypeStat[i] = -100;
                    }
                }
            } else {
                typeCount = tabNames.length;
            }
            String[] serverList;
            if (Properties.getClientSpecilAttr() == 1) {
                // only the trial servers are listed
                int count = 0;
                // Servers are counted and then copied so the array is sized exactly. Only lines
                // that contain "体验" are kept.
                for (int i = 0; i < subKeyValues.length - 3; ++i) {
                    if (subKeyValues[i + 2].indexOf("体验") >= 0) {
                        ++count;
                    }
                }
                serverList = new String[count];
                int j = 0;
                for (int i = 0; i < subKeyValues.length - 3; ++i) {
                    if (subKeyValues[i + 2].indexOf("体验") >= 0) {
                        serverList[j] = subKeyValues[i + 2];
                        ++j;
                    }
                }
            } else {
                serverList = new String[subKeyValues.length - 3];
                int i = 0;
                for (; i < serverList.length; ++i) {
                    serverList[i] = subKeyValues[i + 2];
                }
            }
            String[] tmpServerTypeID = new String[serverList.length];
            String[] tmpTargetId = new String[serverList.length];
            String[] tmpTargetKey = new String[serverList.length];
            String[] tmpTargetName = new String[serverList.length];
            String[] tmpTargetURL = new String[serverList.length];
            String[] tmpResServerURL = new String[serverList.length];
            int[] tmpServerVersion = new int[serverList.length];
            int[] tmpClientMiniVersion = new int[serverList.length];
            int[] tmpClientLastVersion = new int[serverList.length];
            byte[] tmpClientType = new byte[serverList.length];
            String[] tmpClientUpdateURL = new String[serverList.length];
            byte[] tmpStatus = new byte[serverList.length];
            int[] targetTypeLength = new int[typeCount];
            for (int i = 0; i < tmpTargetId.length; ++i) {
                // Server line fields, split on backtick, are: 0 type id, 1 id, 2 name, 3 URL, 4
                // resource string, 5 server version, 6 minimum client version, 7 client type, 8
                // update URL, 9 status, 10 latest client version, 11 key.
                String[] str = ExtAPI.split(serverList[i], "`");
                tmpServerTypeID[i] = str[0];
                tmpTargetId[i] = str[1];
                // A server whose type id matches no tab is counted under index 2, the "全部" tab.
                int typeIndex = 2;
                for (int j = 0; j < targetTypeID.length; ++j) {
                    if (targetTypeID[j].equals(tmpServerTypeID[i])) {
                        typeIndex = j;
                        break;
                    }
                }
                targetTypeLength[typeIndex] += 1;
                tmpTargetName[i] = str[2];
                tmpTargetURL[i] = str[3];
                tmpResServerURL[i] = str[4];
                tmpServerVersion[i] = BaseUtil.intValue(str[5]);
                tmpClientMiniVersion[i] = BaseUtil.intValue(str[6]);
                tmpClientType[i] = (byte) BaseUtil.intValue(str[7]);
                tmpClientUpdateURL[i] = str[8];
                tmpStatus[i] = (byte) BaseUtil.intValue(str[9]);
                tmpClientLastVersion[i] = BaseUtil.intValue(str[10]);
                tmpTargetKey[i] = str[11];
            }
            targetId = new String[typeCount][];
            targetKey = new String[typeCount][];
            targetName = new String[typeCount][];
            targetURL = new String[typeCount][];
            targetStatus = new byte[typeCount][];
            miniClientVersion = new int[typeCount][];
            lastClientVersion = new int[typeCount][];
            clientUpdateURL = new String[typeCount][];
            clientType = new byte[typeCount][];
            resourceURL = new String[typeCount][];
            resPaths = new String[typeCount][][];
            serverVersion = new int[typeCount][];
            String curVersion = "/game/" + GameDef.getChannel();
            // This is the second pass. The per-tab counts from the first pass size each inner
            // array, and k fills them in the order the servers were received.
            for (int i = 0; i < typeCount; ++i) {
                targetId[i] = new String[targetTypeLength[i]];
                targetKey[i] = new String[targetTypeLength[i]];
                targetName[i] = new String[targetTypeLength[i]];
                targetURL[i] = new String[targetTypeLength[i]];
                targetStatus[i] = new byte[targetTypeLength[i]];
                miniClientVersion[i] = new int[targetTypeLength[i]];
                lastClientVersion[i] = new int[targetTypeLength[i]];
                clientUpdateURL[i] = new String[targetTypeLength[i]];
                clientType[i] = new byte[targetTypeLength[i]];
                resourceURL[i] = new String[targetTypeLength[i]];
                resPaths[i] = new String[targetTypeLength[i]][];
                serverVersion[i] = new int[targetTypeLength[i]];
                int k = 0;
                for (int j = 0; j < tmpTargetId.length; ++j) {
                    if (tmpServerTypeID[j].equals(targetTypeID[i])) {
                        targetId[i][k] = tmpTargetId[j];
                        targetName[i][k] = tmpTargetName[j];
                        targetURL[i][k] = tmpTargetURL[j];
                        targetStatus[i][k] = tmpStatus[j];
                        miniClientVersion[i][k] = tmpClientMiniVersion[j];
                        lastClientVersion[i][k] = tmpClientLastVersion[j];
                        clientUpdateURL[i][k] = tmpClientUpdateURL[j];
                        clientType[i][k] = tmpClientType[j];
                        // The resource string is split on "Y". Part 0 is the resource URL and the
                        // rest are resource paths. With at least six parts, paths 0 and 1 are
                        // replaced by paths 3 and 4 plus the assets version and "/CL/". For
                        // example, [u,a,b,c,d,e] with version v gives paths [d+v/CL/, e+v/CL/, c,
                        // d, e].
                        String[] rps = ExtAPI.split(tmpResServerURL[j], "Y");
                        resourceURL[i][k] = rps[0];
                        if (rps.length > 1) {
                            resPaths[i][k] = new String[rps.length - 1];
                            for (int l = 0; l < rps.length - 1;) {
                                resPaths[i][k][l] = rps[(l++)+1];
                            }
                            if (rps.length >= 6) {
                                String assetsVersion = Properties.getAssetsVertion();
                                String clPath = assetsVersion + "/CL/";
                                resPaths[i][k][0] = resPaths[i][k][3] + clPath;
                                resPaths[i][k][1] = resPaths[i][k][4] + clPath;
                            }
                        } else {
                            // With no "Y" parts, the server falls back to the channel's local res
                            // and other folders.
                            resPaths[i][k] = new String[] {
                                    curVersion + "/res/",
                                    curVersion + "/other/"};
                        }
                        serverVersion[i][k] = tmpServerVersion[j];
                        targetKey[i][k] = tmpTargetKey[j];
                        ++k;
                    }
                }
            }
            // This runs after every tab array is built.
            PersonShiftServer.initJudgeUIlevel();
            // The last line sets annoice_unread only when it is a non-empty string of digits.
            // Otherwise the previous value is kept.
            String annoice_unread_str = subKeyValues[(subKeyValues.length - 1)];
            if ((annoice_unread_str != null)
                    && (!annoice_unread_str.equals(""))
                    && (BaseUtil.isDigital(annoice_unread_str))) {
                annoice_unread = BaseUtil.intValue(annoice_unread_str);
            }
            passLoginInvoke(0);
        }
    }

    /**
     * A result of 0 means the passport login succeeded; any other value shows the account or
     * password error. A guest goes straight to the server screen. Otherwise the chosen partition's
     * state decides the next step.
     */
    static void passLoginInvoke(int result) {
        if (result == 0) {
            isReqPassport = false;
            if (isGuestLogin) {
                STATUS = 5;
                setServiceExport((byte) 2);
                initServiceMain();
            } else {
                outoChoosePartition();
                // An empty last-login name is replaced by the placeholder title text so it is
                // never shown blank.
                if (lastLoginService.equals("")) {
                    lastLoginService = SentenceExtraction.getSentenceByTitle(2043,
                                    "di_标题无", (String[][]) null);
                }
                // The game URL is set before any request below, because every branch talks to this
                // partition.
                GameDef.setGameHttpUrl(partition_choosed_url);
                // State 0 requests the shift-server role, and the shift URL must match the game
                // URL before that call. States 1 (maintenance) and 2 (full) show a tip and open
                // the server screen. Any other state requests the role base info.
                if (partition_choosed_state == 0) {
                    GameDef.setShiftServerHttpUrl(partition_choosed_url);
                    UtilAPI.initNewComTip((byte) 1,
                            SentenceExtraction.getSentenceByTitle(1465,
                                    "di_联网转服角色", (String[][]) null), (byte) 0);
                    reqShiftServerRole(partition_choosed_key);
                } else if (partition_choosed_state == 1) {
                    UtilAPI.initNewComTip((byte) 0,
                            SentenceExtraction.getSentenceByTitle(1635,
                                    "re_提示正维护", new String[][] {
                            new String[] {"服务名",
                                    partition_choosed_name}}), (byte) 0);
                    initServiceMain();
                    setServiceExport((byte) 3);
                    STATUS = 5;
                } else if (partition_choosed_state == 2) {
                    UtilAPI.initNewComTip((byte) 0,
                            SentenceExtraction.getSentenceByTitle(1636,
                                    "re_提示已人满", new String[][] {
                            new String[] {"服务名",
                                    partition_choosed_name}}), (byte) 0);
                    initServiceMain();
                    setServiceExport((byte) 3);
                    STATUS = 5;
                } else {
                    setReqBaseInfoExport((byte) 0);
                    reqLoginBaseinfo(PassportConn.getCurPassportUId(),
                            PassportConn.getCurPassportSessionId(),
                            Properties.getChannelNum());
                    UtilAPI.initNewComTip((byte) 1,
                            SentenceExtraction.getSentenceByTitle(1468,
                                    "di_联网角色信息", (String[][]) null), (byte) 0);
                }
                // The account is saved on every non-guest path. The password is stored only when
                // remember-password is on; otherwise an empty string is stored.
                Player.saveAccount(accountnew,
                        isRememberPassword ? passWordnew : "",
                        multi_select_name, isRememberPassword);
            }
        } else {
            UtilAPI.initNewComTip((byte) 0,
                    SentenceExtraction.getSentenceByTitle(1506,
                            "di_提示账密错误", (String[][]) null), (byte) 0);
        }
    }

    public static void reqServerList(String serverType) {
        // The target list names the fields the server should return. The line layout parsed in
        // reqServerListResult depends on it.
        String real_args = "?session=" + PassportConn.getCurPassportSessionId()
                + "&channelId=" + GameDef.getChannel() + "&gameKey=diwang.sanguo" + "&typeId="
                + serverType + "&target=11,12,13,14,15,16,17,18,19,20,21,91";
        PassportConn.addSendInfo(9, "common/area/type.action" + real_args);
    }

    public static void setSeverListSta(int sta) {
        // Starting at 3 leaves the three fixed tabs untouched, so only announced types take the
        // list status.
        for (int i = 3; i < targetTypeStat.length; ++i) {
            targetTypeStat[i] = (byte) sta;
        }
    }

    /**
     * "-1", "-2" and "-3" are stored as error statuses on the announced tabs, and no arrays
     * change. Any other reply sets status 0 and is parsed as server lines in the same field layout
     * as the login reply.
     */
    public static void reqServerListResult(String info) {
        if (info.equals("-1")) {
            setSeverListSta(-1);
        } else if (info.equals("-2")) {
            setSeverListSta(-2);
        } else if (info.equals("-3")) {
            setSeverListSta(-3);
        } else {
            setSeverListSta(0);
            String[] infos = ExtAPI.split(info, "\n");
            // A null split gives zero-length arrays, so the loops below do nothing.
            String[] tmpServerTypeID = new String[infos != null ? infos.length
                    : 0];
            String[] tmpTargetId = new String[infos != null ? infos.length : 0];
            String[] tmpTargetKey = new String[infos != null ? infos.length : 0];
            String[] tmpTargetName = new String[infos != null ? infos.length
                    : 0];
            String[] tmpTargetURL = new String[infos != null ? infos.length : 0];
            String[] tmpResServerURL = new String[infos != null ? infos.length
                    : 0];
            int[] tmpServerVersion = new int[infos != null ? infos.length : 0];
            int[] tmpClientMiniVersion = new int[infos != null ? infos.length
                    : 0];
            int[] tmpClientLastVersion = new int[infos != null ? infos.length
                    : 0];
            byte[] tmpClientType = new byte[infos != null ? infos.length : 0];
            String[] tmpClientUpdateURL = new String[infos != null ? infos.length
                    : 0];
            byte[] tmpStatus = new byte[infos != null ? infos.length : 0];
            // Counts cover every tab so that typeIndex, including the default of 2, stays in
            // range.
            int[] targetTypeLength = new int[targetTypeID.length];
            for (int i = 0; i < tmpTargetId.length; ++i) {
                String[] str = ExtAPI.split(infos[i], "`");
                tmpServerTypeID[i] = str[0];
                tmpTargetId[i] = str[1];
                int typeIndex = 2;
                for (int j = 0; j < targetTypeID.length; ++j) {
                    if (targetTypeID[j].equals(tmpServerTypeID[i])) {
                        typeIndex = j;
                        break;
                    }
                }
                targetTypeLength[typeIndex] += 1;
                tmpTargetName[i] = str[2];
                tmpTargetURL[i] = str[3];
                tmpResServerURL[i] = str[4];
                tmpServerVersion[i] = BaseUtil.intValue(str[5]);
                tmpClientMiniVersion[i] = BaseUtil.intValue(str[6]);
                tmpClientType[i] = (byte) BaseUtil.intValue(str[7]);
                tmpClientUpdateURL[i] = str[8];
                tmpStatus[i] = (byte) BaseUtil.intValue(str[9]);
                tmpClientLastVersion[i] = BaseUtil.intValue(str[10]);
                tmpTargetKey[i] = str[11];
            }
            String curVersion = "/game/" + GameDef.getChannel();
            for (int i = 0; i < targetTypeID.length; ++i) {
                int k = 0;
                for (int j = 0; j < tmpTargetId.length; ++j) {
                    if (tmpServerTypeID[j].equals(targetTypeID[i])) {
                        // A tab's arrays are allocated only when it is still null or empty. Later
                        // replies write into the existing arrays from slot 0.
                        if ((targetId[i] == null)
                                || (targetId[i].length <= 0)) {
                            targetId[i] = new String[targetTypeLength[i]];
                            targetKey[i] = new String[targetTypeLength[i]];
                            targetName[i] = new String[targetTypeLength[i]];
                            targetURL[i] = new String[targetTypeLength[i]];
                            targetStatus[i] = new byte[targetTypeLength[i]];
                            miniClientVersion[i] = new int[targetTypeLength[i]];
                            lastClientVersion[i] = new int[targetTypeLength[i]];
                            clientUpdateURL[i] = new String[targetTypeLength[i]];
                            clientType[i] = new byte[targetTypeLength[i]];
                            resourceURL[i] = new String[targetTypeLength[i]];
                            resPaths[i] = new String[targetTypeLength[i]][];
                            serverVersion[i] = new int[targetTypeLength[i]];
                        }
                        targetId[i][k] = tmpTargetId[j];
                        targetName[i][k] = tmpTargetName[j];
                        targetURL[i][k] = tmpTargetURL[j];
                        targetStatus[i][k] = tmpStatus[j];
                        miniClientVersion[i][k] = tmpClientMiniVersion[j];
                        lastClientVersion[i][k] = tmpClientLastVersion[j];
                        clientUpdateURL[i][k] = tmpClientUpdateURL[j];
                        clientType[i][k] = tmpClientType[j];
                        String[] rps = ExtAPI.split(tmpResServerURL[j], "Y");
                        resourceURL[i][k] = rps[0];
                        if (rps.length > 1) {
                            resPaths[i][k] = new String[rps.length - 1];
                            for (int l = 0; l < rps.length - 1;) {
                                resPaths[i][k][l] = rps[(l++)+1];
                            }
                            if (rps.length >= 6) {
                                String assetsVersion = Properties.getAssetsVertion();
                                String clPath = assetsVersion + "/CL/";
                                resPaths[i][k][0] = resPaths[i][k][3] + clPath;
                                resPaths[i][k][1] = resPaths[i][k][4] + clPath;
                            }
                        } else {
                            resPaths[i][k] = new String[] {
                                    curVersion + "/res/",
                                    curVersion + "/other/"};
                        }
                        serverVersion[i][k] = tmpServerVersion[j];
                        targetKey[i][k] = tmpTargetKey[j];
                        ++k;
                    }
                }
            }
            // The list screen is rebuilt only after every tab has been filled.
            initServiceList();
        }
    }

    static void reqRegist(String realName, String certCard, String account,
            String password, int cmd) {
        String cType = "cType=" + GameDef.getClientType();
        // Command 1 asks for target 4 as well as 1, 3 and 91.
        String Target = cmd == 1 ? "1,3,4,91"
                : "1,3,91";
        PassportConn.addSendInfo(51, getAccountRegistInfo(realName,
                certCard, account, password, GameDef.getChannel(),
                "diwang.sanguo", cType, Target, cmd));
    }

    /**
     * Fixed codes are checked first. "-1" means the name is taken, "-8" means registration is
     * closed and "-9" is another error. Exact "-9" must come before the startsWith test, or it
     * would fall into the message branch.
     */
    public static void reqRegistResult(String info) {
        if (info.equals("-1")) {
            RegeditTipStr = SentenceExtraction.getSentenceByTitle(1490,
                            "di_提示注败名在", (String[][]) null);
            BaseUtil.println("注册失败，用户名已存在。");
            UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 1);
        } else if (info.equals("-8")) {
            RegeditTipStr = SentenceExtraction.getSentenceByTitle(1521,
                            "di_提示注册关闭", (String[][]) null);
            BaseUtil.println("注册失败，注册已关闭。");
            UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 1);
        } else if (info.equals("-9")) {
            RegeditTipStr = SentenceExtraction.getSentenceByTitle(1522,
                            "di_提示注败它错", (String[][]) null);
            BaseUtil.println("注册失败，其它错误。");
            UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 1);
        } else if (info.startsWith("-9")) {
            BaseUtil.println("注册失败，其它错误。");
            // With "-9`text", the text after the first backtick is shown. When it is empty, a
            // stock message is used, in traditional characters for channels that start with
            // "FanTi".
            String tmp = info.substring(info.indexOf("`") + 1);
            if ((tmp == null) || tmp.equals("")) {
                if (Properties.getChannelId().startsWith("FanTi")) {
                    UtilAPI.initComTip("註冊失敗，其他錯誤。");
                } else {
                    UtilAPI.initComTip("注册失败，其它错误。");
                }
            } else {
                UtilAPI.initComTip(tmp);
            }
        } else {
            // Any other reply counts as success: session id, account and an optional password,
            // separated by backticks.
            isRecentRegedit = true;
            BaseUtil.println("注册成功");
            String[] infos = ExtAPI.split(info, "`");
            PassportConn.setCurPassportSessionId(infos[0]);
            registAcc = infos[1];
            // The password from the reply is preferred. When only two fields come back, the one
            // entered at registration is used.
            registPwd = infos.length >= 3 ? infos[2]
                    : regeditPassword;
            UtilAPI.setIsTip(false);
            accountnew = registAcc;
            passWordnew = registPwd;
            Player.saveAccount(accountnew,
                    isRememberPassword ? passWordnew : "",
                    multi_select_name, isRememberPassword);
            UtilAPI.initNewComTip((byte) 1,
                    SentenceExtraction.getSentenceByTitle(1505,
                            "di_提示通行证登", (String[][]) null), (byte) 0);
            // The tip stays up 30 s for each passport URL plus one, so that every URL can be
            // tried. For example, 2 URLs give 90000 ms.
            UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
            reqPassportLogin();
        }
    }

    /**
     * This takes the same steps as a successful reqRegistResult, but it reads the stored
     * RegeditSuccess reply. The password is always the one entered at registration.
     */
    static void regeditSuccess() {
        isRecentRegedit = true;
        String[] infos = ExtAPI.split(RegeditSuccess, "`");
        PassportConn.setCurPassportSessionId(infos[0]);
        registAcc = infos[1];
        registPwd = regeditPassword;
        UtilAPI.setIsTip(false);
        accountnew = registAcc;
        passWordnew = registPwd;
        Player.saveAccount(accountnew,
                isRememberPassword ? passWordnew : "",
                multi_select_name, isRememberPassword);
        UtilAPI.initNewComTip((byte) 1,
                SentenceExtraction.getSentenceByTitle(1505,
                        "di_提示通行证登", (String[][]) null), (byte) 0);
        UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
        reqPassportLogin();
    }

	/**
	 * 当前页面密码
	*/
	public static String passWordnew="";
	/**
	 * 是否记住密码
	*/
	static boolean isRememberPassword=true;

	static void reqPasswordModify(String username,String oldPassword,String newPassword,String repeatPassword)
	{
		String args="system/user/password.action?username="+username+"&oldPassword="+oldPassword+"&newPassword="+newPassword+"&repeatPassword="+repeatPassword;
		PassportConn.addSendInfo(52,args);
	}
	
	public static void reqPasswordModifyResult(String result)
	{
		if(result.equals("1"))
		{
			//修改成功
			Lstatus=8;
			// All three password fields are cleared: the old password, the new one and the
			// repeated one.
			for(int i=0;i<3;i++)
			{
				BaseInput.clearText(passwordUpdateInput[i]);
			}
			//保存新密码并清空输入
			passWordnew=passwordUpdateValue[1];
			// Clearing the values after the new password is copied into passWordnew means a later
			// "remember password" save stores the changed password.
			passwordUpdateValue=new String[]{"","",""};
	
			UtilAPI.setIsTip(false);
			UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1524, "di_提示修密成功", (String[][])null), (byte)0);
		}else
		{
			UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1525, "di_提示修密失败", (String[][])null), (byte)0);
		}
	}
	
	
	
	 static void loginNotice(String session,String areaId)
	{
		String request="common/area/enter.action?session="+session+"&areaId="+areaId;
		PassportConn.addSendInfo(4, request);
	}
	
	 public static void reqBindInfo()
		{
			String args="system/user/bind.action?channelId="+GameDef.getChannel();
			PassportConn.addSendInfo(55, args);
		}
	public static void reqBindInfoResult(String result)
	{
		if(result.equals("-1"))
		{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1526, "di_提示获取失败", (String[][])null));
		}else
		{
			UtilAPI.setIsTip(false);
			Lstatus=4;
			UIHandler.initNewIllu(result, 0);
		}
	}
	/**重置密码 */
	public static void reqResetPassword()
	{
		String args="system/user/reset-password.action?channelId="+GameDef.getChannel();
		PassportConn.addSendInfo(56, args);
	}
	
	public static void reqResetPasswordResult(String result)
	{
		UtilAPI.setIsTip(false);
		if(result.equals("-1"))
		{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", (String[][])null));
		}else
		{
			Bstatus=3;
			UIHandler.initNewIllu(result, 0);
			isDrawAlph=true;
		}
	}

	public static int[] annoice_show;

	public static byte[] annoice_status;

	/**
	 * 数量
	*/
	public static int annoice_num;
	public static int annoice_curItems;

	/**拉取服务器公告列表 */
	public static void reqNoticeList(int page)
	{
		String args="common/bulletin/list.action?session="+PassportConn.getCurPassportSessionId()+"&currentPage="+page+"&target=1,2,3,4,5,7,8,9,10,11,91";
		PassportConn.addSendInfo(57, args);
	}
	
	/**拉取服务器公告列表回复 */
	public static void reqNoticeListResult(String result)
	{
		String[] temp=ExtAPI.split(result, "`");
		
		// A negative numeric first field marks an error reply whose second field holds the
		// message; any other reply is the notice list itself.
		if(temp[0].startsWith("-")&&BaseUtil.intValue(temp[0])<0)
		{
			UtilAPI.initNewComTip((byte)0, temp[1], (byte)0);
			initBeginMain();
			
		}else
		{
			temp=ExtAPI.split(result,"\n");
			
			// The last line holds the paging fields and is not a notice, so only temp.length-1
			// rows are stored. A reply of four notice lines and one paging line gives 4 entries.
			ActivityPageLength=temp.length-1;
			annoice_id=new String[ActivityPageLength];
			annoice_show=new int[ActivityPageLength];
			annoice_start=new String[ActivityPageLength];
			annoice_end=new String[ActivityPageLength];
			annoice_title=new String[ActivityPageLength];
			annoice_Content=new String[ActivityPageLength];
			annoice_status=new byte[ActivityPageLength];
			for(int i=0;i<ActivityPageLength;i++)
			{
				String[] temp2=ExtAPI.split(temp[i], "`");
				
				// A row needs at least six fields; shorter rows become blank entries so every
				// index still lines up with the reply.
				if(temp2.length>5)
				{
					annoice_id[i]=temp2[0];
					if(BaseUtil.isDigital(temp2[1]))
					{
						annoice_show[i]=BaseUtil.intValue(temp2[1]);
					}
					
					annoice_start[i]=temp2[2];
					annoice_end[i]=temp2[3];
					annoice_title[i]=temp2[4];
					if(BaseUtil.isDigital(temp2[5]))
					{
						annoice_status[i]=(byte)BaseUtil.intValue(temp2[5]);
					}
				}else
				{
					annoice_id[i]="";
					annoice_show[i]=0;
					annoice_start[i]="";
					annoice_end[i]="";
					annoice_title[i]="";
					annoice_status[i]=0;
				}
			}
			
			//最后一行为分页信息
			temp=ExtAPI.split(temp[temp.length-1],"`");
			if(BaseUtil.isDigital(temp[0]))
			{
				annoice_num=BaseUtil.intValue(temp[0]);
			}
			if(BaseUtil.isDigital(temp[1]))
			{
				annoice_pagemax=BaseUtil.intValue(temp[1]);
			}
			if(BaseUtil.isDigital(temp[2]))
			{
				annoice_curItems=BaseUtil.intValue(temp[2]);
			}
			if(BaseUtil.isDigital(temp[3]))
			{
				annoice_curpage=BaseUtil.intValue(temp[3]);
			}
			if(PageMain.getStatus()==PageMain.STATUS_MESSAGE) MessageManage.CS_NoticeList();
		}
		
	}
	
	public static void reqReadNotice(String bulletinId)
	{
		String args="common/bulletin/read.action?session="+PassportConn.getCurPassportSessionId()+"&bulletinId="+bulletinId+"&target=1,6,91";
		PassportConn.addSendInfo(58, args);
	}
	
	public static void reqReadNoticeResult(String result)
	{
		String[] temp=ExtAPI.split(result, "`");
		
		// Error replies use the same negative-first-field form as the notice list.
		if(temp[0].startsWith("-")&&BaseUtil.intValue(temp[0])<0)
		{
			UtilAPI.initNewComTip((byte)0,temp[1], (byte)0);
			
		}else
		{
			String[] data=ExtAPI.split(result, "`");
			
			String annoiceId=data[0];
			// The content is stored at the index of the id already held in annoice_id, so the list
			// reply must be processed before any read reply.
			int idx=Login.getNoticeIdx(annoice_id, annoiceId);
			
			annoice_Content[idx]=data[1];
			
			//切入公告阅读页面
			Lstatus=10;
			UIHandler.initNewIllu(annoice_Content[idx], 0);
			UtilAPI.setIsTip(false);
			if(PageMain.getStatus()==PageMain.STATUS_MESSAGE) MessageManage.Resp_noticecontent();
		}
	}
	
	/**
	 * 注册帐号协议
	 */
	public static String getAccountRegistInfo(String username,String password,String repeatPassword,String email,String channelId,String source,String requestId,String target,int quick)
	{
		String data="system/user/register.action?username="+username;
		
		data+="&password="+password;
			
		data+="&repeatPassword="+repeatPassword;
		
		data+="&channelId="+channelId;
        
		data+="&source="+source;
		
		data+="&quick="+quick;
		
		if(requestId!=null)
		{
			// requestId may arrive with or without its leading "&"; the check keeps exactly one
			// separator before it.
			data+=(requestId.startsWith("&")?requestId:("&"+requestId));
		}
		
		data+="&target="+target;
		
		return data;
	}
	
	/**
	 * 账号登陆协议
	 */
	public static String getAccountLoginInfo(String session,String username,String areaId,String password,String channelId,String source,String requestId,String load,String target)
	{
		// Only the username is URL-encoded here; the password, areaId and other values are
		// appended as they are given.
		username=BaseUtil.urlEncode(username);
	
		String data;
		
		// Without a session id the query starts straight at username, so no empty session
		// parameter is sent.
		if(session==null||session.equals(""))
			data="common/area/list.action?";
		else
			data="common/area/list.action?session="+session+"&";
		
		data+="username="+username;
		
		if(areaId!=null&&!areaId.equals(""))
		{
			// The area id is joined to the username with "@" inside the same parameter, so it sits
			// before the password field.
			data+="@"+areaId;
		}
		
		data+="&password="+password;
		
		data+="&channelId="+channelId;
					
		data+="&source="+source;
		
		
		
		if(requestId!=null)
		{
			data+=(requestId.startsWith("&")?requestId:("&"+requestId));
		}
		
		data+="&gameKey="+load;
		
		data+="&target="+target;
		
		return data;
	}
	/*****************转服**********************/
	//原服别名key
	static String shift_originKey;
	/**目标服别名key，可选择转服到的服别名*/
	static String[][] targetKey;

	static String server_title;
	
	/**
	 * 角色选择界面
	*/
	public static long[] preC_ids;
	public static String[] preC_countryNm;
	public static String[] preC_flag;
	
	
	public static void initShiftServer()
	{
		shiftSer_cID=-1;
		shift_targetKey=null;
		
	}
	public static void initSuccssShift(String title)
	{
		UtilAPI.initComBigTip(title, 0);
		UtilAPI.setTipIsAlph(false);
		UtilAPI.setIsTip(false);
	}
	public static void reqShiftServerRole(String targetSerName)
	{
		shift_originKey=targetSerName;
		
		String args="/getCharacterInfo?session="+PassportConn.getCurPassportSessionId()+
			"&channel="+GameDef.getChannel()+
			"&serverKey="+targetSerName;
		
		PassportConn.addSendInfo(101,args);
	}
	private static boolean hasShiftRoleData(String[] temp)
	{
		if(temp.length<2)
			return false;
		int players=BaseUtil.intValue(temp[1]);
		// The player count is bounded by the fields actually present: each player takes four
		// fields after the status and count, so with 14 fields at most (14-2)/4 = 3 players fit.
		if(players<0||players>(temp.length-2)/4)
			return false;
		int index=2+players*4;
		if(index>=temp.length)
			return false;
		int servers=BaseUtil.intValue(temp[index++]);
		// The server count must leave at least one field after the server names, because the
		// caller reads server_title from the field right after them.
		return servers>=0&&servers<=temp.length-index-1;
	}
	public static void reqShiftServerRoleResult(String result)
	{
		String[] temp=ExtAPI.split(result, "`");
		
		if(temp!=null&&temp.length>0)
		{
			if(temp[0].equals("1")&&hasShiftRoleData(temp))
			{
				int index=2;
				int Playernumber=BaseUtil.intValue(temp[1]);
				preC_ids=new long[Playernumber];
				preC_Name=new String[Playernumber];
				preC_head=new int[Playernumber];
				preC_level=new byte[Playernumber];
				preC_countryNm=new String[Playernumber];
				preC_flag=new String[Playernumber];
				for(int i=0;i<Playernumber;i++)
				{
					preC_ids[i]=BaseUtil.longValue(temp[index++]);
					
					preC_Name[i]=temp[index++];
					
					preC_level[i]=(byte)BaseUtil.intValue(temp[index++]);
					
					preC_head[i]=BaseUtil.intValue(temp[index++]);
					
					preC_countryNm[i]=null;
					preC_flag[i]=null;
					
				}
				
				int Servnumber=BaseUtil.intValue(temp[index++]);
				
				String[] serretri=new String[Servnumber];
				
				int newCount=0;
				
				for(int i=0;i<Servnumber;i++)
				{
					serretri[i]=temp[index++];
					
					// targetKey must already be filled before this reply arrives; only names found
					// in its third row are counted, so newCount can be smaller than Servnumber.
					for(int j=0;j<targetKey[2].length;j++)
					{
						if(serretri[i].equals(targetKey[2][j]))
						{
							newCount++;
							break;
						}
					}
				}
				
				// This first pass sizes shiftSer_idx exactly, so the second pass below fills every
				// slot without gaps or overflow.
				shiftSer_idx=new int[newCount];
				
				//只记录可转入的服务器在targetKey中的下标
				int k=0;
				for(int i=0;i<Servnumber;i++)
				{
					for(int j=0;j<targetKey[2].length;j++)
					{
						if(serretri[i].equals(targetKey[2][j]))
						{
							shiftSer_idx[k++]=j;
							break;
						}
					}
				}
				server_title=temp[index];

				initChallengeMain();
				STATUS=9;
				UtilAPI.setIsTip(false);
			}else
			{
				// A lone field, or a "1" status whose layout fails the check, carries no server
				// message, so the fixed failure sentence is shown instead of temp[1].
				if(temp.length==1||temp[0].equals("1"))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1530, "di_提示转服失败", (String[][])null), (byte)0);
				else
					UtilAPI.initNewComTip((byte)0, temp[1], (byte)0);
				
				// The service page is only rebuilt when it is not already showing, so a repeated
				// failure leaves the current page as it is.
				if(STATUS!=5)
				{
					initServiceMain();
					setServiceExport((byte) 3);
					STATUS=5;
				}
			}
			
		}else
		{ 
			UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1530, "di_提示转服失败", (String[][])null), (byte)0);
			
			if(STATUS!=5)
			{
				initServiceMain();
				setServiceExport((byte) 3);
				STATUS=5;
			}
		}
	}

	/**请求游戏socket连接*/
	static void reqGameLogin()
	{
		PacketBuffer.addSendPacket((short) 4097,PacketType.getAccountLoginData(
				accountnew, 
				PassportConn.getCurPassportSessionId()));
	}

	public static void invokeAccountLoginResult(byte[] content)
	{
		BaseIO.openDis(content, "accountLogin");
		byte result=BaseIO.readByte("accountLogin");
		long sessionID=BaseIO.readLong("accountLogin");

		UtilAPI.setIsTip(false);
		
		if(result==RESULT_FAIL_MAXONLINE)
		{
			//爆满强制退出
			PageMain.initExit(-2);
			
		}else if(result==RESULT_ACCOUNTLOGIN_SUCCESS)
		{
			
			PacketBuffer.addSendPacket((short) 4100, getGameLoginData());
			
			// The password is saved only when the remember option is on; otherwise an empty string
			// is stored in its place.
			Player.saveAccount(accountnew,(isRememberPassword?passWordnew:""), multi_select_name,isRememberPassword);
			
		}else if(result==RESULT_ACCOUNTLOGIN_NOCHARACTOR)
		{
			
			Player.saveAccount(accountnew,(isRememberPassword?passWordnew:""), multi_select_name,isRememberPassword);
			// This reply carries country data after the session id, so initSystemCountry reads
			// from the same open stream before it is closed at the end of this method.
			PacketBuffer.setsessionID(sessionID);
			
			initSystemCountry("accountLogin");
		}else if(result==RESULT_ACCOUNTLOGIN_NOCOUNTRY)
		{
			setCountryChooseExport((byte) 1);
			UtilAPI.initNewComTip((byte)1, SentenceExtraction.getSentenceByTitle(1594, "di_国家数据", (String[][])null), (byte)0);
			reqNormalCountry(1, 3);
			
		}else if(result==RESULT_ACCOUNTLOGIN_FAIL_NO_ACCOUNT)
		{
			UtilAPI.initNewComTip((byte) 0, Login.tips[8], (byte) 0);
		}else if(result==RESULT_ACCOUNTLOGIN_FAIL_ERROR_PWD)
		{	UtilAPI.initNewComTip((byte) 0,Login.tips[9], (byte)0);
		}else if(result==RESULT_FAIL_NOTSHIFTSERVER)
		{
			// Only this result carries a trailing text message; the other results read nothing
			// past the session id.
			UtilAPI.initNewComTip((byte)0, BaseIO.readUTF("accountLogin"),(byte)0);
		}else if(result==RESULT_FAIL_NEEDCODE)
		{
			//需要验证码时不提示
		}else if(result==RESULT_FAIL_FENGHAO)
		{
			UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(2707, "di_登录封号提示", (String[][])null), (byte)0);
		}else
		{
			UtilAPI.initNewComTip((byte) 0, Login.tips[10], (byte)0);
		}
		
		// Every branch falls through to here, so the stream opened at the top is always closed,
		// including after the country data has been read.
		BaseIO.closeDis("accountLogin");
	}

	
	static byte[] getGameLoginData()
	{
		BaseIO.openDos("gameLogin");
		// The game login body is a single long set to -1.
		BaseIO.writeLong("gameLogin", -1);
		byte[] requestParam =BaseIO.dos2DataArray("gameLogin");
		BaseIO.closeDos("gameLogin");
		
		return requestParam;
	}

	
	
	static long[][] systemCountryIds;

	static String[][] systemCountryFlag;

	static String[][] systemCountryNames;

	static String[][] systemCountryKings;
	/**
	 * 等级
	*/
	static byte[][] systemCountryLevels;

	static int[][] systemCountryCityNum;
	
	/**
	 * 国家选择界面
	 * @param handle
	 */
	static void initSystemCountry(String handle) 
	{
		systemCountryIds = new long[2][];
		systemCountryFlag = new String[2][];
		systemCountryNames = new String[2][];
		systemCountryKings = new String[2][];
		systemCountryLevels = new byte[2][];
		systemCountryCityNum = new int[2][];
		
		
		// The stream holds two groups of countries one after another, each starting with a
		// one-byte count and then, for each country, an id, a name, a flag, a king, a level and a
		// short city count, in that order.
		for (int i = 0; i < 2; i++) 
		{
			// The count is a signed byte; a negative value would make the array allocation throw.
			byte size = BaseIO.readByte(handle);
			systemCountryIds[i] = new long[size];
			systemCountryFlag[i] = new String[size];
			systemCountryNames[i] = new String[size];
			systemCountryKings[i] = new String[size];
			systemCountryLevels[i] = new byte[size];
			systemCountryCityNum[i] = new int[size];
			
			for (int j = 0; j < size; j++) 
			{
				systemCountryIds[i][j] = BaseIO.readLong(handle);
				systemCountryNames[i][j] = BaseIO.readUTF(handle);
				systemCountryFlag[i][j] = BaseIO.readUTF(handle);
				systemCountryKings[i][j] = BaseIO.readUTF(handle);
				systemCountryLevels[i][j] = BaseIO.readByte(handle);
				systemCountryCityNum[i][j] = BaseIO.readShort(handle);
			}
		}
		
	}

	static byte[] alliance_KingLevel;

	static short[] alliance_CityNums;
	
	static short[] page_Alliance;
	/**
	 * 请求默认国家列表
	 * @param tag 1表示默认国家数据
	 * @param page 请求第几页
	 */
	static void reqNormalCountry(int tag,int page) 
	{
		BaseIO.openDos("reqNormalCountry");
		BaseIO.writeShort("reqNormalCountry", (short) tag);
		BaseIO.writeByte("reqNormalCountry", (byte) page);
		byte[] sessionid =BaseIO.dos2DataArray("reqNormalCountry");
		BaseIO.closeDos("reqNormalCountry");
		PacketBuffer.addSendPacket((short) 5158, sessionid);
	}
	
	/***
	 * 默认国家数据
	*/
	public static void reqNormalCountryResult(String handle)
	{
		// The country type byte must be read before the list, because CountryManager reads the
		// rest of the same stream.
		byte countryType= BaseIO.readByte(handle);
		
		CountryManager.flushAllianceCountryList(1, handle);
		
		initCountryBaseInfo(countryType);
		
		UtilAPI.setIsTip(false);
		STATUS=6;
		
		initCountryMain();
	}

	
	/**
	 * 复制默认国家列表（CountryManager中下标1的数据）
	 */
	static void initCountryBaseInfo(int countryType) {
		
		// page_Alliance shares the CountryManager array rather than holding a copy, while the
		// other fields are copied element by element.
		page_Alliance=CountryManager.page_Alliance[1];
		alliance_CountryNames=new String[CountryManager.alliance_CountryId[1].length];
		alliance_CountryId=new long[CountryManager.alliance_CountryId[1].length];
		alliance_CountryFlags=new String[CountryManager.alliance_CountryFlags[1].length];
		alliance_KingNames=new String[CountryManager.alliance_KingNames[1].length];
		alliance_KingLevel=new byte[CountryManager.alliance_KingLevel[1].length];
		alliance_CityNums=new short[CountryManager.alliance_CityNums[1].length];
		
		// The loop runs over the id list, so every other source list must be at least as long as
		// it.
		for(int i=0;i<CountryManager.alliance_CountryId[1].length;i++)
		{
			alliance_CountryNames[i]=CountryManager.alliance_CountryNames[1][i];
			alliance_CountryId[i]=CountryManager.alliance_CountryId[1][i];
			alliance_CountryFlags[i]=CountryManager.alliance_CountryFlags[1][i];
			alliance_KingNames[i]=CountryManager.alliance_KingNames[1][i];
			alliance_KingLevel[i]=CountryManager.alliance_KingLevel[1][i];
			alliance_CityNums[i]=CountryManager.alliance_CityNums[1][i];
		}
	}

	/**
	 *  @param countryId 国家id
	 * @param playerName 城主名字，为null时按国家id查询
	 */
	public static void reqCountryInfo(long countryId, String playerName,int tag) 
	{	
		BaseIO.openDos("reqCountryInfo");
		
		// A leading byte selects the lookup mode: 0 is followed by a long country id, 1 by the
		// player name. The tag byte always comes last.
		if (playerName == null) {
			BaseIO.writeByte("reqCountryInfo", (byte) 0);
			BaseIO.writeLong("reqCountryInfo", countryId);
		} else {
			BaseIO.writeByte("reqCountryInfo", (byte) 1);
			BaseIO.writeUTF("reqCountryInfo", playerName);
		}
		BaseIO.writeByte("reqCountryInfo", (byte) tag);
		
		byte[] sessionid =BaseIO.dos2DataArray("reqCountryInfo");
		BaseIO.closeDos("reqCountryInfo");
		
		PacketBuffer.addSendPacket((short) 4106, sessionid);
	
	}

    public static int curPlayerIdx;
    public static String partition_choosed_key; // 原始key
    public static String partition_choosed_id; // 原始id
    public static int partition_choosed_Itmelist; // 选中ItemList,第几列
    public static int partition_choosed_Tab; // 归属Tab id
    public static int partition_choosed_MainIdx; // partition_choosed_Tab,在主界面中的tab坐标
    public static int partition_choosed_Version; // 启动版本
    public static int partition_choosed_lastVersion; // 最新版本
    public static String partition_choosed_url; // 所属URL
    public static String partition_choosed_resourceUrl; // 所属资源URL
    public static String[] partition_choosed_path; // 所属资源的路径
    public static int partition_choosed_state; // 登陆服务器时的状态
    public static String partition_choosed_clientUrl; // 客户端下载path
    static long tempRoleId; //临时记录角色Id
    static int exchangeCountryGoldNeed;
    static long[] country_minsheng;
    static String[] country_king;
    public static String[] chooseRole_CountryFlag;

    /**
     * Fills one country slot from a reply. The arrays are sized once by LableTabIndex.length on
     * first call and reused after, so CountryAll must not be longer than that.
     */
    public static void reqCountryInfoResult(String result, int type) {
        if (country_name == null) {
            country_name = new String[LableTabIndex.length];
            country_flag = new String[LableTabIndex.length];
            country_king = new String[LableTabIndex.length];
            country_declaration = new String[LableTabIndex.length];
            country_scale = new String[LableTabIndex.length];
            country_rate = new int[LableTabIndex.length];
            country_rank = new int[LableTabIndex.length];
            country_tech = new short[LableTabIndex.length];
            country_cityNum = new short[LableTabIndex.length];
            country_memNum = new int[LableTabIndex.length];
            country_battle = new long[LableTabIndex.length];
            country_minsheng = new long[LableTabIndex.length];
        }
        String name = BaseIO.readUTF(result);
        String flag = BaseIO.readUTF(result);
        // The slot is chosen by matching the flag against CountryAll; an unknown flag falls back
        // to slot 0 and overwrites it.
        int idx = 0;
        for (int i = 0; i < CountryAll.length; i++) {
            if (CountryAll[i].equals(flag)) {
                idx = i;
                break;
            }
        }
        country_name[idx] = name;
        country_flag[idx] = flag;
        country_king[idx] = BaseIO.readUTF(result);
        country_declaration[idx] = BaseIO.readUTF(result);
        country_scale[idx] = BaseIO.readUTF(result);
        country_rate[idx] = BaseIO.readInt(result);
        country_rank[idx] = BaseIO.readInt(result);
        country_tech[idx] = BaseIO.readShort(result);
        country_cityNum[idx] = BaseIO.readShort(result);
        country_memNum[idx] = BaseIO.readInt(result);
        country_battle[idx] = BaseIO.readLong(result);
        country_minsheng[idx] = BaseIO.readLong(result);
        // The gold cost is shared, not per country, so the last reply wins.
        exchangeCountryGoldNeed = BaseIO.readInt(result);
        // A trailing long is read only to keep the stream position in step; its value is not kept.
        BaseIO.readLong(result);
        // Type 0 loads silently; any other type shows the loaded tip.
        if (type != 0) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(590, "di_提示国家加载", null));
        }
    }

    /**
     * Clears the slot at lableIdx to empty text and zeros, keeping the arrays allocated; they must
     * already exist.
     */
    static void CountryDestroy() {
        country_name[lableIdx] = "";
        country_flag[lableIdx] = "";
        country_king[lableIdx] = "";
        country_declaration[lableIdx] = "";
        country_scale[lableIdx] = "";
        country_rate[lableIdx] = 0;
        country_rank[lableIdx] = 0;
        country_tech[lableIdx] = 0;
        country_cityNum[lableIdx] = 0;
        country_memNum[lableIdx] = 0;
        country_battle[lableIdx] = 0;
        country_minsheng[lableIdx] = 0;
    }

    /**
     * Head indexes 0 to 3 count as male (1) and higher ones as female (0); e.g. headSelect 5 sends
     * isMale 0.
     */
    static void createPlayer() {
        int isMale = headSelect > 3 ? 0 : 1;
        PacketBuffer.addSendPacket((short) 4102, PacketType.getCharactorCreateData(RoleName, (byte) isMale, headSelect));
    }

    /**
     * Reply to 4102. Only code 0 moves on, by sending the country choice; codes 1 to 4 show fixed
     * tips and any other code shows the server text.
     */
    public static void invokeCreatePlayerResult(byte[] result) {
        BaseIO.openDis(result, "createPlayer");
        byte createRes = BaseIO.readByte("createPlayer");
        String createErrorMessage = BaseIO.readUTF("createPlayer");
        if (createRes == 0) {
            //创建成功发送协议登陆国家
            UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(2075, "di_登录国家", null), (byte) 0);
            chooseCountry();
        } else if (createRes == 1) {
            UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1496, "di_提示创败名不", null), (byte) 0);
        } else if (createRes == 2) {
            UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1497, "di_提示创败已在", null), (byte) 0);
        } else if (createRes == 3) {
            UtilAPI.initNewComTip((byte) 0, "角色数已达上限", (byte) 0);
        } else if (createRes == 4) {
            UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1499, "di_提示创败未知", null), (byte) 0);
        } else {  //errorMsg
            UtilAPI.initNewComTip((byte) 0, createErrorMessage, (byte) 0);
        }
        // The named stream must be closed on every branch, so this stays after the whole if-chain.
        BaseIO.closeDis("createPlayer");
    }


    static void chooseCountry() {
        PacketBuffer.addSendPacket((short) 4107, getCountryChooseData(selectCountryId));
    }

    /**
     * Same gender rule as createPlayer, but 4103 creates the role and joins the country in one
     * request.
     */
    static void reqCreateRoleJoinCountry() {
        int isMale = headSelect > 3 ? 0 : 1;
        PacketBuffer.addSendPacket((short) 4103, getCreateRoleChooseCountryData(RoleName, (byte) isMale, headSelect, selectCountryId));
    }

    public static void reqCreateRoleJoinCountryResult(String result) {
        UtilAPI.setIsTip(false);
        byte reqCreateRoleJoinCountryRes = BaseIO.readByte(result);
        String reqCreateRoleJoinCountryErrorMessage = BaseIO.readUTF(result);
        // On success the forced guide is set to -100 and the game login (4100) is sent at once.
        if (reqCreateRoleJoinCountryRes == 0) {
            ForceGuide.isForceGuiding = -100;
            PacketBuffer.addSendPacket((short) 4100, getGameLoginData());
            UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1606, "di_联网登录游戏", null), (byte) 0);
            if (isRecentRegedit)
                isRecentRegedit = false;
        } else if (reqCreateRoleJoinCountryRes > 0) {
            UtilAPI.initNewComTip((byte) 0, reqCreateRoleJoinCountryErrorMessage, (byte) 0);
        } else if (reqCreateRoleJoinCountryRes < 0) {
            UtilAPI.initNewComTip((byte) 0, reqCreateRoleJoinCountryErrorMessage, (byte) 0);
            UtilAPI.setIsTip(false);
            isDrawAlph = true;
            Cstatus = 5;
        }
    }


    /**
     * Payload is just the 8-byte country id.
     */
    public static byte[] getCountryChooseData(long selectCountryId) {
        BaseIO.openDos("data");
        BaseIO.writeLong("data", selectCountryId);
        byte[] data = BaseIO.dos2DataArray("data");
        BaseIO.closeDos("data");
        return data;
    }

    /**
     * Field order UTF name, gender byte, head byte, country long must match the 4103 reader; model
     * is cut to one byte, so heads above 127 wrap.
     */
    public static byte[] getCreateRoleChooseCountryData(String paramString, byte paramByte, int model, long selectCountryId) {
        BaseIO.openDos("data");
        BaseIO.writeUTF("data", paramString);
        BaseIO.writeByte("data", paramByte);
        BaseIO.writeByte("data", (byte) model);
        BaseIO.writeLong("data", selectCountryId);
        byte[] data = BaseIO.dos2DataArray("data");
        BaseIO.closeDos("data");
        return data;
    }

    /**
     * Reply to 4107; only 0 goes on to the game login, every other code shows the server text.
     */
    public static void invokeChooseCountryResult(String result) {
        UtilAPI.setIsTip(false);
        byte reqChooseCountryRes = BaseIO.readByte(result);
        String reqChooseCountryErrorMessage = BaseIO.readUTF(result);
        if (reqChooseCountryRes == 0) {
            PacketBuffer.addSendPacket((short) 4100, getGameLoginData());
            UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1614, "di_联网登录中", null), (byte) 0);
        } else {
            UtilAPI.initNewComTip((byte) 0, reqChooseCountryErrorMessage, (byte) 0);
        }
    }

    /**
     * The three strings are written in this order as the 4099 payload.
     */
    public static void reqLoginBaseinfo(String config, String clientVersion, String patchVersion) {
        BaseIO.openDos("loginBaseinfo");
        BaseIO.writeUTF("loginBaseinfo", config);
        BaseIO.writeUTF("loginBaseinfo", clientVersion);
        BaseIO.writeUTF("loginBaseinfo", patchVersion);
        byte[] reqLoginBaseinfoData = BaseIO.dos2DataArray("loginBaseinfo");
        BaseIO.closeDos("loginBaseinfo");
        PacketBuffer.addSendPacket((short) 4099, reqLoginBaseinfoData);
    }


    /**
     * Reads the reply to the 4099 request. Field order is fixed: result byte, error text and
     * session id always come first; role list only when result is 0; cost and country text only
     * when result is 100. Any change must match the sender.
     */
    public static void respLoginBaseinfo(String result) {
        UtilAPI.isTip = false;
        byte loginBaseinfoRes = BaseIO.readByte(result);
        String loginBaseinfoErrorMessage = BaseIO.readUTF(result);
        PacketBuffer.setsessionID(BaseIO.readLong(result));
        long needMoney = 0;
        String chooseCon = "";
        // The role arrays are rebuilt here from playerCount, so a count of 0 leaves them empty and
        // the later index by curPlayerIdx would fail.
        if (loginBaseinfoRes == 0) {
            lastLoginTime = BaseIO.readLong(result);
            curPlayerIdx = BaseIO.readInt(result);
            int playerCount = BaseIO.readInt(result);
            chooseRole_ID = new long[playerCount];
            chooseRole_Head = new short[playerCount];
            chooseRole_Name = new String[playerCount];
            chooseRole_LV = new byte[playerCount];
            chooseRole_CountryName = new String[playerCount];
            chooseRole_CountryFlag = new String[playerCount];
            for (int i = 0; i < playerCount; i++) {
                chooseRole_ID[i] = BaseIO.readLong(result);
                chooseRole_Head[i] = BaseIO.readShort(result);
                chooseRole_Name[i] = BaseIO.readUTF(result);
                chooseRole_LV[i] = BaseIO.readByte(result);
                chooseRole_CountryName[i] = BaseIO.readUTF(result);
                chooseRole_CountryFlag[i] = BaseIO.readUTF(result);
            }
        } else if (loginBaseinfoRes == 100) {
            needMoney = BaseIO.readLong(result);
            chooseCon = BaseIO.readUTF(result);
        }

        // When the base-info export flag is 1, the partition shown in the list is re-applied
        // before the status branch below, so the choosed fields and HTTP channels reflect the
        // current selection.
        if (getReqBaseInfoExport() == 1) {
            if (ChooseServiceMainIdx == 2) {
                // Tab 2 holds a single recent entry, so only row [0][0] is used and it is guarded
                // against a null or empty row.
                if (targetKey != null && targetKey[0] != null && targetKey[0].length >= 1) {
                    setAutoPartition(targetKey[0][0], targetId[0][0], targetName[0][0], 0, target_Idx, ChooseServiceMainIdx, miniClientVersion[0][0], lastClientVersion[0][0], targetURL[0][0], resourceURL[0][0], resPaths[0][0], targetStatus[0][0], clientUpdateURL[0][0]);
                    setLoginChooseSer(targetName[0][0], ItemList.getSelectIdx(serviceList), target_Idx, ChooseServiceMainIdx);
                }
            } else if (ChooseServiceMainIdx == 0 || ChooseServiceMainIdx == 1) {
                // Tabs 0 and 1 index by the list's current selection; targetKey and the parallel
                // arrays must have a row at target_Idx with at least sellectrIdx+1 entries.
                int sellectrIdx = ItemList.getSelectIdx(serviceList);
                setAutoPartition(targetKey[target_Idx][sellectrIdx], targetId[target_Idx][sellectrIdx], targetName[target_Idx][sellectrIdx], sellectrIdx, target_Idx, ChooseServiceMainIdx, miniClientVersion[target_Idx][sellectrIdx], lastClientVersion[target_Idx][sellectrIdx], targetURL[target_Idx][sellectrIdx], resourceURL[target_Idx][sellectrIdx], resPaths[target_Idx][sellectrIdx], targetStatus[target_Idx][sellectrIdx], clientUpdateURL[target_Idx][sellectrIdx]);
                setLoginChooseSer(targetName[target_Idx][ItemList.getSelectIdx(serviceList)], ItemList.getSelectIdx(serviceList), target_Idx, ChooseServiceMainIdx);
            }

        }

        // curPlayerIdx comes from the server and indexes every chooseRole array; it must be below
        // playerCount.
        if (loginBaseinfoRes == 0) {
            tempName = chooseRole_Name[curPlayerIdx];
            tempRoleId = chooseRole_ID[curPlayerIdx];
            initRoleData(lastLoginTime, chooseRole_ID[curPlayerIdx], chooseRole_Head[curPlayerIdx], lastLoginService, chooseRole_Name[curPlayerIdx], chooseRole_LV[curPlayerIdx], chooseRole_CountryName[curPlayerIdx], partition_choosed_name);
            STATUS = 4;
            initLoginMain();
        }
        // create player
        else if (loginBaseinfoRes == 100) {
            //maintenance
            if (partition_choosed_state >= 0 && partition_choosed_state < 3) {
                if (partition_choosed_state == 0)
                    UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1637, "re_提示已统一", new String[][]{{"服务名", partition_choosed_name}}), (byte) 0);
                else if (partition_choosed_state == 1)
                    UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1635, "re_提示正维护", new String[][]{{"服务名", partition_choosed_name}}), (byte) 0);
                else if (partition_choosed_state == 2)
                    UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1636, "re_提示已人满", new String[][]{{"服务名", partition_choosed_name}}), (byte) 0);
                initServiceMain();
                setServiceExport((byte) 3);
                STATUS = 5;
            } else {
                STATUS = 3;
                initCreateRoleMain();
                ServiceReSet();
                setCreateRoleChooseSer(partition_choosed_name, partition_choosed_Itmelist, partition_choosed_Tab, partition_choosed_MainIdx);
                setCreateRoleChooseCoun(chooseCon, needMoney);
                autoCombinRole();
            }
        } else if (loginBaseinfoRes == 6) {
            // active account
            STATUS = 8;
            initActivityAccount();
        } else if (loginBaseinfoRes == 7) {
            initServiceMain();
            setServiceExport((byte) 3);
            STATUS = 5;
        } else {
            initServiceMain();
            setServiceExport((byte) 3);
            STATUS = 5;
            UtilAPI.initNewComTip((byte) 0, loginBaseinfoRes == -104 ? SentenceExtraction.getSentenceByTitle(1638, "di_提示版本不配", null) : loginBaseinfoErrorMessage, (byte) 0);
        }
    }


    /**
     * Picks a partition in priority order: the first entry of tab 0, then the first tab-1 entry
     * with state 3 or 4, then the same in tab 2. Returns 0 when one is set and -1 when none fits
     * or the list is empty.
     */
    public static int outoChoosePartition() {
        if (targetId == null) {
            return -1;
        }
        if (targetId[0] != null) {
            if (targetId[0].length > 0 && targetId[0][0] != null) {
                setAutoPartition(targetKey[0][0], targetId[0][0], targetName[0][0], 0, 0, 2, miniClientVersion[0][0], lastClientVersion[0][0], targetURL[0][0], resourceURL[0][0], resPaths[0][0], targetStatus[0][0], clientUpdateURL[0][0]);
                // Only the tab-0 choice is stored as the last login service.
                lastLoginService = partition_choosed_name;
                return 0;
            }
        }
        if (targetId[1] != null) {
            for (int i = 0; i < targetId[1].length; i++) {
                if (targetId[1][i] != null) {
                    if (targetStatus[1][i] == 3 || targetStatus[1][i] == 4) {
                        setAutoPartition(targetKey[1][i], targetId[1][i], targetName[1][i], i, 1, 0, miniClientVersion[1][i], lastClientVersion[1][i], targetURL[1][i], resourceURL[1][i], resPaths[1][i], targetStatus[1][i], clientUpdateURL[1][i]);
                        return 0;
                    }
                }
            }
        }
        if (targetId[2] != null) {
            for (int i = 0; i < targetId[2].length; i++) {
                if (targetId[2][i] != null) {
                    if (targetStatus[2][i] == 3 || targetStatus[2][i] == 4) {
                        setAutoPartition(targetKey[2][i], targetId[2][i], targetName[2][i], i, 2, 0, miniClientVersion[2][i], lastClientVersion[2][i], targetURL[2][i], resourceURL[2][i], resPaths[2][i], targetStatus[2][i], clientUpdateURL[2][i]);
                        return 0;
                    }
                }
            }
        }
        return -1;
    }


    /**
     * Stores the chosen partition and points the game, resource URLs and HTTP version at it; this
     * must run before any request to that partition.
     */
    public static void setAutoPartition(String key, String id, String name, int itemlist, int tab, int mainIdx, int version, int lastVersion, String url, String resourceUrl, String[] path, int state, String clientUrl) {
        partition_choosed_key = key;
        partition_choosed_id = id;
        partition_choosed_name = name;
        partition_choosed_Itmelist = itemlist;
        partition_choosed_Tab = tab;
        partition_choosed_MainIdx = mainIdx;
        partition_choosed_Version = version;
        partition_choosed_lastVersion = lastVersion;
        partition_choosed_url = url;
        partition_choosed_resourceUrl = resourceUrl;
        partition_choosed_path = path;
        partition_choosed_state = state;
        partition_choosed_clientUrl = clientUrl;
        GameDef.setGameHttpUrl(partition_choosed_url);
        GameDef.setResourceHttpUrl(partition_choosed_resourceUrl);
        GameDef.setHttpVersion(partition_choosed_lastVersion);

        // The dynamic script path is set only when path has a third entry; path[0] is read
        // unconditionally, so path must have at least one entry.
        if (path.length >= 3)
            GameManager.updateDynamicsPath = path[2] + "HDScript/";
        // Resource channel buffer is 1024 * 5 = 5120 bytes.
        BaseRes.addHttpResChannel(GameDef.getResourceHttpUrl(), path[0], 1024 * 5);
        BaseRes.setResBufSize(GameManager.MEMORY[GameManager.getGameSet(12)]);
    }

    /**
     * Each isResExist call is used for its side effect on the resources needed by the login
     * background; the return values are ignored.
     */
    static void loadedLoginBacRes1() {
        BaseRes.isResExist(5524);
        BaseRes.isResExist(5523);
        BaseRes.isResExist(5660);
        for (int i = 0; i < Bak_FOREGROUNDS.length; i++) {
            BaseRes.isResExist(Bak_FOREGROUNDS[i]);
        }
        for (int i = 0; i < Bak_BACKGROUNDS.length; i++) {
            BaseRes.isResExist(Bak_BACKGROUNDS[i]);
        }
        BaseRes.isResExist(5665);
        BaseRes.isResExist(5666);
        BaseRes.isResExist(5667);
        BaseRes.isResExist(5669);
    }

    /**
     * Builds and draws the background, then fills the whole screen in the system font colour after
     * it.
     */
    static void loadedLoginBacRes2() {
        initLoginBak();
        drawLoginBak();
        BasePaint.setColor(UIHandler.SysFontColor[0]);
        BasePaint.fillRect(0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
    }

    public static long loginBak_startTime;
    public static short mapOffX1 = 0, mapOffX2 = 0, mapOffX3 = 0;

    public static short[] Bak_fireBall_loc;

    /**
     * @What：初始化登陆背景图 */
    static void initLoginBak() {
        // Guarded so that repeated calls do not recreate the sprites. destoryLoginBak clears the
        // flag so that the next call builds them again.
        if (isInitLoginBak) {
            return;
        }
        isInitLoginBak = true;
        Bak_BACKGROUND_W = 1024;
        // These fires start one background width (1024) to the left. mapOffX2 adds 0 to 1023, so
        // they scroll into view in step with the foreground tiles.
        Bak_fire_loc[2] = (short) (185 - 1024);
        Bak_fire_loc[3] = (short) (414 - 1024);

        Bak_fire_loc[5] = (short) (543 - 1024);

        // midH is the top of the centred 5523 band and can be negative on short screens. endH is
        // its bottom, clamped to SCREEN_H. For example, with SCREEN_H 320 and height 400, midH is
        // -40 and endH is 320.
        int midH = (UIHandler.SCREEN_H - BaseRes.getResHeight(5523, 0)) / 2;
        int endH = (UIHandler.SCREEN_H + BaseRes.getResHeight(5523, 0)) / 2 > UIHandler.SCREEN_H ? UIHandler.SCREEN_H
                : (UIHandler.SCREEN_H + BaseRes.getResHeight(5523, 0)) / 2;
        Bak_background_Y = new short[] {
                (short) midH, (short) endH
        };
        int wall_fire_realY = (UIHandler.SCREEN_H - BaseRes.getResHeight(5523, 0)) / 2 + wall_fire_Y;
        for (int i = 0; i < Bak_fire.length; i++) {
            // Fires 4 and up sit on the wall line measured from the band top. The rest sit on the
            // band's bottom edge.
            BaseRes.newSprite(Bak_fire[i], 5667, Bak_fire_loc[i], i >= 4 ? wall_fire_realY : Bak_background_Y[1]);
            BaseRes.playSprite(Bak_fire[i], BaseMath.getRandam(2), -1);
        }// for
        BaseRes.newSprite(Bak_horse1, 5666, Bak_horse_locY[0][0], Bak_background_Y[0] + Bak_horse_locY[0][1]);
        BaseRes.playSprite(Bak_horse1, 1, -1);
        BaseRes.newSprite(Bak_horse2, 5666, Bak_horse_locY[1][0], Bak_background_Y[0] + Bak_horse_locY[1][1]);
        BaseRes.playSprite(Bak_horse2, 0, -1);
        for (int i = 0; i < Bak_soldier.length; i++) {
            BaseRes.newSprite(Bak_soldier[i], 5665, Bak_soldier_loc[i],
                    Bak_background_Y[0] + Bak_horse_locY[0][1] - 20 + (Bak_horse_locY[1][1] - Bak_horse_locY[0][1] + 10) * i / Bak_soldier.length);
            BaseRes.playSprite(Bak_soldier[i], BaseMath.getRandam(3), -1);
            // Random series and start frame, so that the soldiers do not animate in lockstep.
            BaseRes.showFrame(Bak_soldier[i], BaseRes.getSpriteSeries(Bak_soldier[i]), BaseMath.getRandam(5), true);
        }// for
        // restY sits 550 px above the band top. The first fireball starts at the right edge in
        // falling mode, and the others start parked at restY - 10.
        Bak_fireBall_loc = new short[] {
                (short) (UIHandler.SCREEN_W / 3 + BaseMath.getRandam(UIHandler.SCREEN_W * 2 / 3)),
                (short) (Bak_background_Y[0] - 550)
        };
        for (int i = 0; i < Bak_fireball.length; i++) {// 龙火
            if (i == 0)
                BaseRes.newSprite(Bak_fireball[i], 5669, UIHandler.SCREEN_W, Bak_fireBall_loc[1]);
            else
                BaseRes.newSprite(Bak_fireball[i], 5669, Bak_fireBall_loc[0], Bak_fireBall_loc[1] - 10);
            BaseRes.playSprite(Bak_fireball[i], 1, -1);
        }// for
        BaseRes.newSprite(bak_yuns_spirite[0], 5660, 0, Bak_background_Y[0]);
        // The second cloud is placed one width to the left, so the two copies tile seamlessly as
        // mapOffX2 wraps.
        BaseRes.newSprite(bak_yuns_spirite[1], 5660, -Bak_BACKGROUND_W, Bak_background_Y[0]);
        BaseRes.playSprite(bak_yuns_spirite[0], 0, -1);
        BaseRes.playSprite(bak_yuns_spirite[1], 0, -1);
        loginBak_startTime = PageMain.getCurTime();
        mapOffX1 = 0;
        mapOffX2 = 0;
        mapOffX3 = 0;
    }

    /**
     * @What：用于处理登陆背景图机制 */
    static void runLoginBak() {
        // Scroll state advances at most once per 30 ms of elapsed time, so the scroll speed does
        // not depend on how often this is called; the sprite moves and animation below still run
        // on every call.
        if (PageMain.getCurTime() - loginBak_startTime >= 30) {
            loginBak_startTime = PageMain.getCurTime();
            mapOffX1++;
            mapOffX2 += 2;
            mapOffX3 -= 5;
            if (mapOffX1 >= Bak_BACKGROUND_W) {
                mapOffX1 = 0;
            }
            if (mapOffX2 >= Bak_BACKGROUND_W) {
                mapOffX2 = 0;
            }
            // Unlike the other two offsets, this one counts down and wraps at -(660 + SCREEN_W),
            // so the horse and soldier group leaves the left edge completely before jumping back
            // to its start x.
            if (mapOffX3 <= -660 - UIHandler.SCREEN_W) {
                mapOffX3 = 0;
            }
            // 龙火移动
            for (int i = 0; i < Bak_fireball.length; i++) {
                // A fireball parked at restY - 10 is waiting and stays put. Series 1 falls 10 left
                // and 15 down per tick, and any other series drifts 1 right.
                if (BaseRes.getSpriteY(Bak_fireball[i]) != Bak_fireBall_loc[1] - 10) {
                    if (BaseRes.getSpriteSeries(Bak_fireball[i]) == 1)
                        BaseRes.moveSprite(Bak_fireball[i], BaseRes.getSpriteX(Bak_fireball[i]) - 10,
                                BaseRes.getSpriteY(Bak_fireball[i]) + 15);
                    else
                        BaseRes.moveSprite(Bak_fireball[i], BaseRes.getSpriteX(Bak_fireball[i]) + 1,
                                BaseRes.getSpriteY(Bak_fireball[i]));
                }
            }// for

        }
        for (int i = 0; i < Bak_fire.length; i++) {// 篝火移动
            BaseRes.moveSprite(Bak_fire[i],
                    Bak_fire_loc[i] + (i >= 4 ? mapOffX1 : mapOffX2), BaseRes.getSpriteY(Bak_fire[i]));
            BaseRes.runSprite(Bak_fire[i]);
        }

        BaseRes.moveSprite(Bak_horse1, Bak_horse_locY[0][0] + mapOffX3, BaseRes.getSpriteY(Bak_horse1));// 大马
        BaseRes.runSprite(Bak_horse1);
        BaseRes.moveSprite(Bak_horse2, Bak_horse_locY[1][0] + mapOffX3, BaseRes.getSpriteY(Bak_horse2));// 小马
        BaseRes.runSprite(Bak_horse2);

        for (int i = 0; i < Bak_soldier.length; i++) {// 骑兵移动
            BaseRes.moveSprite(Bak_soldier[i], Bak_soldier_loc[i] + mapOffX3, BaseRes.getSpriteY(Bak_soldier[i]));
            BaseRes.runSprite(Bak_soldier[i]);
        }
        // 龙火落地、爆炸后复位
        for (int i = 0; i < Bak_fireball.length; i++) {
            BaseRes.runSprite(Bak_fireball[i]);
            // Reset happens only once the other fireball is low enough or also parked, which keeps
            // the two drops staggered rather than in step.
            if (BaseRes.getSpriteY(Bak_fireball[i]) == Bak_fireBall_loc[1] - 10) {
                int otherIndx = i == 0 ? 1 : 0;
                int other_fire_y = BaseRes.getSpriteY(Bak_fireball[otherIndx]);
                // The threshold is 100 px above the wall-fire line, measured from the top band
                // edge.
                if (other_fire_y >= Bak_background_Y[0] + wall_fire_Y - 100 || other_fire_y == Bak_fireBall_loc[1] - 10) {
                    BaseRes.moveSprite(Bak_fireball[i], BaseRes.getSpriteX(Bak_fireball[i]), Bak_fireBall_loc[1]);
                    BaseRes.playSprite(Bak_fireball[i], 1, -1);
                }
            } else if (BaseRes.getSpriteSeries(Bak_fireball[i]) == 1) {
                // When a falling fireball comes within 25 px of the wall-fire line, it switches to
                // series 0 played once (the explosion). The next branch sees that finish and
                // respawns it.
                int correctY = Bak_background_Y[0] + wall_fire_Y - 25;
                if (BaseRes.getSpriteY(Bak_fireball[i]) >= correctY) {
                    BaseRes.playSprite(Bak_fireball[i], 0, 0);
                }
            } else if (BaseRes.getSpriteSeries(Bak_fireball[i]) == 0 && BaseRes.isPlaying(Bak_fireball[i]) == 1) {
                // The respawn x ranges from 3/4 SCREEN_W to about 1.42 SCREEN_W, so it can start
                // off screen to the right. For example, with SCREEN_W 480 the range is 360 to 679.
                Bak_fireBall_loc[0] = (short) (UIHandler.SCREEN_W * 3 / 4 + BaseMath.getRandam(UIHandler.SCREEN_W * 2 / 3));
                BaseRes.moveSprite(Bak_fireball[i], Bak_fireBall_loc[0], Bak_fireBall_loc[1] - 10);
                BaseRes.playSprite(Bak_fireball[i], 1, -1);
            }
        }// for

        // The clouds follow mapOffX2, the same offset as the foreground, not mapOffX1.
        BaseRes.moveSprite(bak_yuns_spirite[0], mapOffX2, BaseRes.getSpriteY(bak_yuns_spirite[0]));// 云一
        BaseRes.moveSprite(bak_yuns_spirite[1], mapOffX2 - Bak_BACKGROUND_W, BaseRes.getSpriteY(bak_yuns_spirite[1]));// 云二
        BaseRes.runSprite(bak_yuns_spirite[0]);
        BaseRes.runSprite(bak_yuns_spirite[1]);

    }

    /**
     * @What：绘制登陆背景图 */
    static void drawLoginBak() {
        BasePaint.setColor(UIHandler.SysFontColor[0]);
        BasePaint.fillRect(0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
        // The draw order gives the layering: back tiles, clouds, wall fires, fireballs, horses,
        // soldiers, foreground, separator strips, then fires 0 to 3 in front.
        drawEachBak(mapOffX1, Bak_background_Y[0], Bak_BACKGROUNDS);
        // 粒子
        BaseRes.drawSprite(bak_yuns_spirite[0], 0);// 云一
        BaseRes.drawSprite(bak_yuns_spirite[1], 0);// 云二
        BaseRes.drawSprite(Bak_fire[4], 0);
        BaseRes.drawSprite(Bak_fire[5], 0);// 篝火
        for (int i = 0; i < Bak_fireball.length; i++)
            BaseRes.drawSprite(Bak_fireball[i], 0);// 龙火
        BaseRes.drawSprite(Bak_horse1, 0);// 大马
        BaseRes.drawSprite(Bak_horse2, 0);// 小马
        for (int i = 0; i < Bak_soldier.length; i++)
            BaseRes.drawSprite(Bak_soldier[i], 0);// 骑兵
                                                  // 第二层背景图
        drawEachBak(mapOffX2, Bak_background_Y[1] - BaseRes.getResHeight(5524, 0), Bak_FOREGROUNDS);

        // 上下2屏间隔
        if (Bak_background_Y[0] > 0) {
            for (int i = 0; i < UIHandler.SCREEN_W; i += BaseRes.getResWidth(2975, 0)) {
                BaseRes.drawPng(2975, i, Bak_background_Y[0] - BaseRes.getResHeight(2975, 0), 1);
            }
        }
        if (Bak_background_Y[1] < UIHandler.SCREEN_H) {
            for (int i = 0; i < UIHandler.SCREEN_W; i += BaseRes.getResWidth(2975, 0)) {
                BaseRes.drawPng(2975, i, Bak_background_Y[1], 0);
            }
        }

        BaseRes.drawSprite(Bak_fire[0], 0);
        BaseRes.drawSprite(Bak_fire[1], 0);
        BaseRes.drawSprite(Bak_fire[2], 0);
        BaseRes.drawSprite(Bak_fire[3], 0);
        // 绘制版本号
        if (!Properties.getChannelSecondId().equals("FCM")) {
            final String test = Properties.getFullVersion();
            // The version text is clamped to y 0 when the band starts above the screen top.
            UtilAPI.drawStokeText(test, UIHandler.SCREEN_W - BasePaint.getStringWidth(Properties.getFullVersion()) - 5, Bak_background_Y[0] < 0 ? 0
                    : Bak_background_Y[0] + 2, UIHandler.SysFontColor[0], 0, 0);
        }

    }

    /**
     * @What：绘制单个背景层 */
    public static void drawEachBak(int mapOffX, int offY, short[] bak) {
        // Two passes from the same start x. The first places the tiles right to left, ending at
        // mapOffX, so with offsets from 0 to width the strip behind fills the left edge. The
        // second places them left to right from mapOffX. Tiles wholly off screen are skipped.
        int tempOffW = mapOffX;
        for (int i = 0; i < bak.length * 2; i++) {
            if (i < bak.length) {
                int spW = BaseRes.getResWidth(bak[bak.length - 1 - i], 0);
                if (tempOffW >= 0 && tempOffW - spW < UIHandler.SCREEN_W)
                    BaseRes.drawPng(bak[bak.length - 1 - i], tempOffW - spW, offY, 0);
                tempOffW -= spW;
            } else {
                // 复位
                if (i == bak.length)
                    tempOffW = mapOffX;
                int spW = BaseRes.getResWidth(bak[i - bak.length], 0);
                if (!(tempOffW >= UIHandler.SCREEN_W || tempOffW + spW < 0))
                    BaseRes.drawPng(bak[i - bak.length], tempOffW, offY, 0);
                tempOffW += spW;
            }
        }

        // 绘制剩余部分
        for (int i = 0; i < bak.length; i++) {
            if (tempOffW >= UIHandler.SCREEN_W)
                break;
            int childImgW = BaseRes.getResWidth(bak[i], 0);
            if (!(tempOffW >= UIHandler.SCREEN_W || tempOffW + childImgW < 0))
                BaseRes.drawPng(bak[i], tempOffW, offY, 0);
            tempOffW += childImgW;
        }
    }

    /**
     * @What：释放登陆背景图资源 */
    public static void destoryLoginBak() {
        // Fireball, horse and soldier sprites are cleared here, but the cloud sprites are not.
        isInitLoginBak = false;
        BaseRes.clearRes(2975);
        BaseRes.clearRes(5524);
        BaseRes.clearRes(5523);
        for (int i = 0; i < Bak_fire.length; i++) {
            BaseRes.clearSprite(Bak_fire[i], true);
        }// for
        for (int i = 0; i < Bak_soldier.length; i++) {
            BaseRes.clearSprite(Bak_soldier[i], true);
        }// for
        for (int i = 0; i < Bak_fireball.length; i++)
            BaseRes.clearSprite(Bak_fireball[i], true);
        BaseRes.clearSprite(Bak_horse2, true);
        BaseRes.clearSprite(Bak_horse1, true);
    }

    // 帐号流程2--------------------start------------------------
    static void resetBeginList() {
    }

    static void initBeginCroll() {
    }

    static void runBeginCroll() {
    }

    static void drawBeginCroll() {
    }

    static void initRegeditCroll() {
    }

    static void drawRegeditCroll() {
    }

    static void runRegeditCroll() {
    }

    static void initConfigConnectTip() {
    }

    static void drawConfigConnectTip() {
    }

    static int runconfigConnectTip() {
        return -1;
    }

    // 帐号流程end--------------------------------------------

    // 登陆流程2--------------------start------------------------
    public static void loginNoticeResult(final String UTF_8) {
    }

    // 登陆流程end--------------------------------------------

    // 绑定账号和手机号2--------------------start------------------------
    public static void reqBindPhone(final String str, final String str_1, final String str_2) {
    }

    public static void reqBindPhoneResult(final String UTF_8) {
    }
    // 绑定账号和手机号end--------------------------------------------
}
