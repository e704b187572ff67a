/*
 * Declares app credentials and an init flag for a login and pay channel; every method, including
 * the pause and resume hooks, has an empty body.
 */
package scriptAPI.extAPI;

import android.content.Context;

public class YouxitangNewAPI {
	/**
	 * Starts false and nothing in this class changes it.
	 */
	private static boolean isInit = false;
	
	private final static String APP_KEY = "";
	private final static String APP_SCRET = "";

	
	public static void init(Context context) {
	
	
	}
	
	private static void SdkDoLogin() {
	
	}
	

	
	private static void sdkDoPay() {
		
	
	
	}
	
	public static void startPay(String price, String chargeNum, int promotionId) {
	
	}
	
	public static void startLogin() {
		
	}
	
	public static void exit() {
		
	}
	
	public static void getLoginUserInfo() {
	
	}
	
	
	public static void run() {
	
	}
	
	public static void onPause() {
		
	}
	
	public static void onResume() {
		
	}

}
