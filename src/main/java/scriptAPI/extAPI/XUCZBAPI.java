/*
 * Keeps static channel settings and a login state: initial chooses one of two fixed game and
 * server id pairs by whether mac is empty, and getLoginState and resetLoginState read and clear a
 * counter that starts at 0. The float button, login, pay and exit methods have empty bodies, and
 * the three string getters return empty strings whatever their arguments.
 */
package scriptAPI.extAPI;

public class XUCZBAPI {

	/**
	 * Nothing in this class sets it to a value other than 0, so getLoginState reports 0 unless
	 * code elsewhere in the package changes it.
	 */
	static int loginState = 0;
	public static boolean isLoginNow = false;
	private static byte status_login = 1;
	private static byte status_pay = 2;
	private static byte status_init = 3;
	private static byte status_show = 4;
	private static byte status_shut = 4;
	private static byte status_create = 4;
	private static byte status_exit = 10;
	private static byte status = -1;
	private static String channel = "";
	private static String orderId = "";
	public static boolean isInit = false;
	public static boolean sdkInited;

	private static String loginUrl = "";
	public static String zbhouzui = "";
	public static int gameId = -1;
	public static int cpId = -1;
	public static int channelId = -1;
	public static int serverId = -1;
	public static String signKey = "";

	public static void initial(String mac) {

		// An empty mac gives gameId 41590 and serverId 945, any other value 64414 and 971; cpId
		// 193 and channelId 2 follow in both cases, and a null mac throws NullPointerException.
		if (mac.equals("")) {
			zbhouzui = "";
			gameId = 41590;
			serverId = 945;
		}else {
			zbhouzui = "";
			gameId = 64414;
			serverId = 971;
		}
		cpId = 193;
		channelId = 2;
		signKey = "";
	}

	public static int getLoginState() {
		return loginState;
	}

	public static void resetLoginState() {
		loginState = 0;
	}

	public static void init() {
	}

	public static void jiuyouService() {
	}

	public static void createFloatButton() {
	}

	public static void showFloatButton() {
	}

	public static void shutFloatButton() {
	}

	public static void shutDown() {
	}

	public static String getBodyStrByPost(String url, String orderStr) {
		return "";
	}

	private static String getSidWithUserAccount(String sessionId) {
		return "";
	}

	public static void dologin() {
	}

	public static String getSessionId() {
		return "";
	}

	public static void startPay(final String priceStr) {

	}

	public static void exitBegin() {

	}

	public static void exit() {

	}

	public static void run() {

	}
}
