/*
 * Two-step request for a payment signature. doPaySign stores the order, amount and umid in static
 * fields, sets state to STATUS_ORDER_SIGN and sets PageMain's API status to DangleY. A later run
 * sees that state, calls reqPaySign once and sets state to -1. The other methods have empty
 * bodies.
 */
package scriptAPI.extAPI;

import android.content.Context;

import valneRen.PageMain;

public class DangleYAPI {

	/**
	 * Stays -1 until doPaySign stores a real amount.
	 */
	public static int amount = -1;

	public static String order;
	
	public static String umid;

	private static String targetServerId = "";
	
	private static String targetServerName = "";

	private static String targetServerKey = "";

	private static byte STATUS_ORDER_SIGN = 1;
	
	private static String URL_PAY_INFO = "/asset/charge/downjoysign.action";

	private static byte state;

	private static Context curContext;

	public static void run() {
		// state defaults to 0 and becomes -1 after a request, and neither matches 1, so only a
		// fresh doPaySign triggers reqPaySign.
		if (state == STATUS_ORDER_SIGN) {
			reqPaySign();
			// Resetting after the call means repeated run calls send the request once per
			// doPaySign.
			state = -1;
		}
	}

	public static void doPaySign(String order, int amount,String umid) {
		DangleYAPI.order = order;
		DangleYAPI.amount = amount;
		DangleYAPI.umid = umid;
		// The order, amount and umid fields are filled before state is set, so run reads complete
		// values when it sees the new state.
		state = STATUS_ORDER_SIGN;
		PageMain.setAPIStatus(PageMain.API_STATUS_DANGLEY);
	}
	
	public static void reqPaySign(){}
	



	public static void init(Context context){}
	
	public static void downJoyLogin(){}
	
	public static void downJoyLogout(){}
	
	public static void downJoyPay(String orderId,int amount,String goodsInfo){}
	
	public static void downJoyExit(){}
	
	public static void downJoySubmitRole(final int eventId){}
	
	public static void setGameServerMsg(String target_serverId, String target_serverName, String target_serverKey){}
	
	public static void onResume(){}
	
	public static void onPause(){}
	
	public static void onDestroy()
	{}
}
