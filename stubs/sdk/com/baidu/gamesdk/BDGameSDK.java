// Stand-in for the Baidu game SDK's BDGameSDK (com.baidu.gamesdk), a sign-in and payment service
// that no registry serves. init answers success, login answers not logged in (-21), pay answers
// unpaid (-31), the exit asks nothing and exits; each callback is called at once on the caller's thread.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	public static void initApplication(Application application) {}

	public static void oldDKSdkSetting(String appId, String appKey) {}

	/**
	 * The setting is ignored here; the Baidu SDK starts with its app id and key.
	 */
	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
		listener.onResponse(0, "init success", null);
	}

	public static void getAnnouncementInfo(Activity activity) {}

	public static void setSessionInvalidListener(IResponse<Void> listener) {}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {}

	public static void login(IResponse<Void> listener) {
		listener.onResponse(-21, "not logged in", null);
	}

	public static boolean isLogined() {
		return false;
	}

	public static String getLoginUid() {
		return "";
	}

	public static String getLoginAccessToken() {
		return "";
	}

	public static void showFloatView(Activity activity) {}

	public static void pay(Activity activity, PayOrderInfo orderInfo, String notifyUrl, IResponse<PayOrderInfo> listener) {
		listener.onResponse(-31, "unpaid", orderInfo);
	}

	public static void logout() {}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		listener.onGameExit();
	}

	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}
}
