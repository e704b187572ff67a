/*
 * Holds the Tencent zone credentials set through the setters and reports whether enough of them
 * are present. The login, draw, pay and init entry points have empty bodies.
 */
package valneRen.game.channel;

import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;

public class TencentZone {
    public static String openId;
    public static String openKey;
    public static String appId;
    public static int loginState = 0;

    public TencentZone() {
    }

    public static void setPassportSessionId(String account) {

        // The same account string is used as both the account and the password.
        LoginNew.setAccount(account);
        LoginNew.setPassword(account);
    }

    public static void resetLoginState() {
        // Resets only status. loginState keeps its value.
        status = 0;
    }

    public static int getLoginState() {
        // && binds tighter than ||, so openId alone is enough, as is openKey together with appId.
        // Once loginState is 1, nothing in this class sets it back.
        if (openId != null || openKey != null && appId != null) {
            if (GameManager.getClientUiLevel() == 1) {
                // At UI level 1, status also moves to STATUS_TX_LOGIN.
                status = 1;
            }
            loginState = 1;
        }
        return loginState;
    }

    public static void setOpenId(String ui) {
        openId = ui;
    }

    public static void setOpenKey(String ui) {
        openKey = ui;
    }

    public static void setAppId(String ui) {
        appId = ui;
    }

    static int status;
    final static int STATUS_MAINMENU = 0;//进入主菜单
    final static int STATUS_TX_LOGIN = 1;//腾讯登录阶段

    public static void runLogin() {
    }

    public static void initLogin() {
    }

    public static void drawLogin() {
    }

    public static void goToPay(String zfbpayUrl) {

    }

    public static void init() {

    }

    public static void qzoneLogin() {

    }
}
