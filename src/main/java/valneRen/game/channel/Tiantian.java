/*
 * Tiantian channel entry points. Every method here has an empty body or returns a constant, so
 * getLoginState always reports 0 and encodeStr returns null.
 */
package valneRen.game.channel;

public class Tiantian
{
    public Tiantian() {
    }

    public static int getLoginState() {
        return 0;
    }

    public static void setPassportSessionId(String account) {

    }

    public static void init(String appid, String appkey, String accounttype) {
    }

    private static String encodeStr(String a) {
        return null;
    }

    public static void runLogin() {
    }

    public static void initLogin() {

    }

    public static void tiantianLogin() {
    }

    public static void drawLogin() {

    }

    public static void startPay(String openId, String value) {
    }
}
