/*
 * gotoLogin sets the static TencentMsdk.status to STATUS_LOGIN_FAIL whatever the login type. The
 * platform is 0 and the app id is empty; balance, pay and the lifecycle hooks return without
 * acting.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.TencentMsdk;

/**
 * 腾讯 YSDK（QQ/微信登录、米大师支付）的替身：登录答失败（TencentMsdk 回到主菜单），不查余额、不付款。
 */
public class TencentYsdkAPI {

	public static void gotoLogin(int type) {
		// The type argument is not read, so every login type ends in the same failure status.
		TencentMsdk.status = TencentMsdk.STATUS_LOGIN_FAIL;
	}

	public static void logout() {}

	public static int getPlatform() {
		return 0;
	}

	public static String getAppId() {
		return "";
	}

	public static void setRubyUrl(String rubyUrl) {}

	public static void getBalance(String rubyUrl, String session) {}

	public static void gotoPay(String productId, String payToken) {}

	public static void onPause() {}

	public static void onResume() {}

	public static void onStop() {}

	public static void onDestroy() {}

	public static void onRestart() {}
}
