/*
 * Holds static account settings and a login state: initial picks one of two fixed game and server
 * id pairs and sets the shared cp and channel ids, and getLoginState and resetLoginState read and
 * clear a counter that starts at 0. The remaining methods have empty bodies and getSessionId
 * returns an empty string, so calling them changes no state.
 */
package scriptAPI.extAPI;

public class XUCZBACCAPI {

	/**
	 * Nothing in this class sets it to a value other than 0.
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
	private static String amountNum = "";
	public static byte isInit = -1;
	public static String zbhouzui = "";
	public static int gameId = -1;
	public static int cpId = -1;
	public static int channelId = -1;
	public static int serverId = -1;
	public static String sessionId = "";
	public static String signKey = "";
	public static String accountId = "";

	public static void initial(String mac) {
		// An empty mac selects gameId 41590 and serverId 945, any other value 64414 and 971; a
		// null mac throws NullPointerException.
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
	public static int getLoginState(){
		return loginState;
	}
	public static void resetLoginState(){
		loginState = 0;
	}
	public static void init() {

	}
	public static void dologin(){

	}
	public static void setAccountId(String account){

	}
	public static String getSessionId(){
		return "";
	}
    public static void startPay(String priceStr,String goodName){


    }
    public static void exitBegin(){

    }
    public static void exit(){

    }
    public static void run(){

    }
}
