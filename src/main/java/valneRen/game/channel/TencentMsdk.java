/*
 * Connects the game's login and recharge flow to the Tencent YSDK bridge through shared static
 * state. goLogin clears the credentials, sets status to STATUS_LOGIN and asks the SDK to log in.
 * runLogin then acts on status: it passes the public credential fields to Login or LoginNew,
 * depending on the client UI level, and moves status toward the main menu. Recharge needs rubyUrl
 * from setRubyUrl: getBalance will not query without an http URL, and reqRubyResult turns the
 * SDK's backtick-delimited result into player tips. The lifecycle methods forward to the SDK.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.TencentYsdkAPI;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Properties;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class TencentMsdk {

    public static boolean canLogin = false;
    /**
     * Indexed by reqRubyResult: code -1 shows tip[0] and so on down to -5, which shows tip[4].
     */
    private static String[] tip = {"参数为空", "请求腾讯账户余额失败", "购买黄金失败,请确认您的腾讯账户余额是否不足", "发货失败，退款失败，请联系客服处理！", "发货失败，已退款腾讯账户！"};
    public static String openId = "";
    public static String accessToken = "";
    public static String qqPayAccessToken = "";
    public static String clientIP = "";
    public static String loginLimitMSG = "未成年账号登录限制";
    public static boolean loginLimit = false;
    /**
     * Login step that runLogin reads and advances, holding one of the STATUS_ values below. It
     * starts at 0, which matches none of them, so the first runLogin call sets it to STATUS_INIT.
     */
    public static byte status;
    public static byte STATUS_LOGIN = 1;
    public static byte STATUS_MAINMENU = 3;//进入主菜单
    public static byte STATUS_INIT = 2;
    public static byte STATUS_LOGIN_FAIL = 4;
    public static byte STATUS_LOGIN_RELOAD = 5;//需要重新登录

    /**
     * Clearing all four credentials first lets runLogin treat "all still empty" as a cancelled or
     * failed login instead of reusing the previous session's values.
     */
    public static void goLogin(int type) {
        openId = "";
        accessToken = "";
        qqPayAccessToken = "";
        clientIP = "";
        status = STATUS_LOGIN;
        TencentYsdkAPI.gotoLogin(type);
    }

    /**
     * Drops the cached sprites, PNG data, images and resources before reloading the properties
     * file, so later lookups read fresh data.
     */
    public static void reload() {
        BaseRes.clearSprites(true);
        BaseRes.clearPngData();
        BaseRes.clearAllImg();
        BaseRes.clearRes();
        //重新读取文件
        Properties.loadProperties();
    }

    public static void runLogin() {
        if (status == STATUS_LOGIN) {//qq登录标识
            // While all four credentials are empty, status stays STATUS_LOGIN and later calls keep
            // checking here.
            if (("".equals(openId)) && ("".equals(accessToken)) && ("".equals(qqPayAccessToken))
                    && ("".equals(clientIP))) {
                //登录参数获取失败，或者用户取消登录
            } else {
                // UI level 0 takes the passport login path and moves status to STATUS_MAINMENU.
                // Other levels give the same credentials to LoginNew and leave status unchanged.
                if (GameManager.getClientUiLevel() == 0) {
                    MoZuan.isShowDailyIcon = false;
                    status = STATUS_MAINMENU;
                    Login.setIsCheck(false);
                    LoginNew.setAccount(openId);
                    LoginNew.setCSID(accessToken);
                    // clientIP goes into the password slot and accessToken into the CSID slot.
                    LoginNew.setPassword(clientIP);
                    Login.passportLogin();
                } else {
                    LoginNew.isCheckAcc = false;
                    LoginNew.setAccount(openId);
                    LoginNew.setCSID(accessToken);
                    LoginNew.setPassword(clientIP);
                    LoginNew.gotoBeginNext(3);
                }
            }
        } else if (status == STATUS_INIT) {//资源初始化
            // Switches the page state to 2 and rebuilds the main menu. status keeps its
            // STATUS_INIT value.
            PageMain.setTempStatus(2);
            PageMain.setStatus(2);
            MainMenu.init();
        } else if (status == STATUS_LOGIN_RELOAD || status == STATUS_LOGIN_FAIL) {//重新初始化主菜单，回到初始状态
            // The fail and reload states rebuild the main menu once, then drop to STATUS_INIT,
            // whose branch does the page switch on the next call.
            MainMenu.init();
            status = STATUS_INIT;
        } else if (status != STATUS_MAINMENU) {
            // STATUS_MAINMENU is the resting state and is left alone. Any unrecognised value
            // restarts at STATUS_INIT.
            status = STATUS_INIT;//未知状态回到初始状态
        }
    }

    /**
     * An invalid rubyUrl shows a tip and clears Recharge.rubyUrl instead of asking the SDK for the
     * balance. Otherwise session is passed on unchanged.
     */
    public static void getBalance(String session) {
        if (!checkRubyUrl()) {
            UtilAPI.initComTip("充值地址异常，请重试");
            Recharge.rubyUrl = null;
        } else {
            TencentYsdkAPI.getBalance(rubyUrl, session);
        }
    }

    public static void gotoPay(String payToken, String productId) {
        // Payment goes ahead only when LoginNew's current account matches the openId this class
        // logged in with. Otherwise the player is asked to log in again.
        if (LoginNew.accountnew != openId) {
            UtilAPI.initComBigTip("登录信息凭证错误，请重新登录，再尝试充值", 1);
        } else
            TencentYsdkAPI.gotoPay(productId, payToken);
    }

    /**
     * <code>=TencentMsdk.reqRubyResult(返回结果)</code>
     *
     * @param result -1表示参数为空；
     *               -2表示请求余额失败；
     *               -3表示购买黄金失败；
     *               -4表示退款失败--请联系客服处理；
     *               -5表示已退款；
     *               0表示购买成功,返回orderId拼接在后面
     */
    public static void reqRubyResult(String result) {
        // The expected form is "code`value". For example, "0`A123" gives res = {"0", "A123"}. A
        // result with no backtick, or with more than one, shows the address-error tip.
        String[] res = ExtAPI.split(result, "`");
        if (res.length != 2) {
            UtilAPI.initComBigTip("正在获取充值地址异常，请稍后重试！", 1);
        } else if (!(res[0].startsWith("-")
                && (BaseUtil.intValue(res[0]) < 0))) {
            // Non-negative codes: 1 shows nothing, 0 shows a success message followed by the order
            // id in res[1], and any other value is ignored.
            if (BaseUtil.intValue(res[0]) != 1) {
                if (BaseUtil.intValue(res[0]) == 0) {
                    //交易完成，弹出交易成功面板
                    String msg;
                    msg = SentenceExtraction
                            .getSentenceByTitle(1736, "di_提示提交成功", null)
                            + "！\n" + SentenceExtraction
                            .getSentenceByTitle(1775, "di_标题订单号", null) + res[1];
                    UtilAPI.initComTip(msg);
                }
            }
        } else {
            // For example, "-3`x" selects tip[2]. A negative code outside -1..-5 shows a
            // network-error tip.
            switch (BaseUtil.intValue(res[0])) {
                case -1:    //-1表示参数空
                    UtilAPI.initComTip(tip[0]);
                    break;
                case -2:    //-2表示请求余额失败；
                    UtilAPI.initComTip(tip[1]);
                    break;
                case -3:   //-3表示购买黄金失败；
                    UtilAPI.initComTip(tip[2]);
                    break;
                case -4:   //-4表示退款失败--请联系客服处理；
                    UtilAPI.initComTip(tip[3]);
                    break;
                case -5:  //-5表示已退款；
                    UtilAPI.initComTip(tip[4]);
                    break;
                default:
                    UtilAPI.initComTip("网络异常");
                    break;
            }
        }
    }

    /**
     * Builds the recharge query, for example openid=o&appid=a&accessToken=t&platform=qq&login=2.
     * Platform 0 maps to qq and any other value maps to wx.
     */
    public static String getQueryString() {
        int platformType = TencentYsdkAPI.getPlatform();
        String tempStr = "openid=" + openId;
        String paramStr = tempStr + "&appid=";
        paramStr = paramStr + TencentYsdkAPI.getAppId();
        paramStr = paramStr + "&accessToken=" + accessToken;
        paramStr = paramStr + "&platform=" + (platformType == 0 ? "qq" : "wx");
        paramStr = paramStr + "&login=2";
        return paramStr;
    }

    public static void logout() {
        TencentYsdkAPI.logout();
    }

    /**
     * Recharge endpoint, set through setRubyUrl and read by getBalance.
     */
    public static String rubyUrl;

    /**
     * Updates the field and the SDK's copy together. checkRubyUrl validates only this field.
     */
    public static void setRubyUrl(String url) {
        rubyUrl = url;
        TencentYsdkAPI.setRubyUrl(rubyUrl);
    }

    /**
     * Returns true only for a non-null, non-empty URL beginning with "http". That prefix also
     * accepts "https" URLs.
     */
    public static boolean checkRubyUrl() {
        if ((rubyUrl == null)
                || ("".equals(rubyUrl))) {
            return false;
        }
        if (!rubyUrl.startsWith("http")) {
            return false;
        }
        return true;
    }


    /**
     * From here down, each lifecycle hook only forwards to the matching TencentYsdkAPI call.
     */
    public static void onPause() {
        TencentYsdkAPI.onPause();
    }

    public static void onResume() {
        TencentYsdkAPI.onResume();
    }

    public static void onStop() {
        TencentYsdkAPI.onStop();
    }

    public static void onDestroy() {
        TencentYsdkAPI.onDestroy();
    }

    public static void onRestart() {
        TencentYsdkAPI.onRestart();
    }


}
