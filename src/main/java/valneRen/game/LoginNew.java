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

/**
 * @ClassName LoginNew
 * @Description 游戏账号登录页面
 */
public class LoginNew {
    // 界面状态
    public static byte STATUS;

    //记录网络检测状态
    public static byte isAutoConfigNet = -1;//-1为未适配，0为进行适配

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
    static String regeditAccount = "";
    static String regeditPassword = "";
    static String regeditagain = "";
    static boolean isAgreePro = true;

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
    static boolean isRecentRegedit = false;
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

    static String lastLoginService = "";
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

    //多服务器平台
    static String[] multi_name = null;
    static String[] multi_suffix = null;
    static short[] multi_icon = null;
    public static String multi_select_name = "";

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

    static String BingTip = "";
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
}
