/*
 * Builds the passport login request for this channel and forwards payment order info to
 * UCZBIOSAPI. initial must run before setInfo, because it sets the zbhouzui suffix that setInfo
 * sends. The suffix is chosen from the channel second id. If initial has not run, the suffix stays
 * empty.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.UCZBIOSAPI;

import valneRen.GameDef;
import valneRen.game.LoginNew;
import valneRen.game.Properties;

public class UCZBIOS {

    /** STATUS：Main */
    final static int    STATUS_MAINMENU = 1;

    /** STATUS：UC登录 */
    static final int    STATUS_UC_LOGIN = 0;

    /** 状态标示 */
    static int          status          = STATUS_UC_LOGIN;
    static boolean      ucLoginFlag     = false;

    public static byte  sdkRunResult    = -1;

    /**
     * Only the two listed second ids change zbhouzui. For any other id it keeps its current value,
     * which starts as the empty string.
     */
    public static void initial() {
        if( Properties.getChannelSecondId().equals( "UCZBIOS" ) ) {
            zbhouzui = "sgzbuc";
        } else if( Properties.getChannelSecondId().equals( "UCDWSGIOS" ) ) {
            zbhouzui = "";
        }

    }

    public static void setPassportSessionId(String passportSessionId) {

    }

    public static void startPay(String orderinfo) {
        UCZBIOSAPI.startPay( orderinfo );

    }

    public static String zbhouzui = "";

    public static String setInfo() {
        // Gives a query-style string such as "cType=<client type>&cVersion=<version>". It is
        // passed to getAccountLoginInfo as extra data.
        String extData = "cType=" + GameDef.getClientType() + "&cVersion=" + GameDef.getVersion();// 用于存储额外的数据
        // Returns the passport URL with the result of LoginNew.getAccountLoginInfo appended. Empty
        // account fields are passed along with this class's suffix and channel.
        return GameDef.getPassportUrl()
                + LoginNew.getAccountLoginInfo( "", "", zbhouzui, "", GameDef.getChannel(), "diwang.sanguo", extData,
                        "diwang.sanguo", "1,2,3,5,11,12,13,14,15,16,17,18,19,20,21,31,32,33,34,41,91" );
    }

    public static void ucLogin() {

    }

    public static void initLogin() {

    }

    public static void drawLogin() {

    }

    public static void runLogin() {

    }

    public static byte runSDKLogin() {
        return -1;
    }

}
