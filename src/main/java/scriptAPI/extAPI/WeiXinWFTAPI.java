/*
 * isWXAppInstalled reports false, so WeChat pay counts as unavailable. init, the three pay calls
 * and run all return without acting.
 */
package scriptAPI.extAPI;

import android.content.Context;

/**
 * 威富通微信支付 SDK 的替身：报微信支付不可用，WeiFuTongWx 因此不发起支付（未付款）。
 */
public class WeiXinWFTAPI {

	public static void init(Context context) {}

	public static boolean isWXAppInstalled() {
		// Fixed false; the context given to init is not consulted.
		return false;
	}

	public static void goToPay(int chargeGold, String order) {}

	public static void goToPayRaw(int chargeGold, String order) {}

	public static void pay(String preOrder) {}

	public static void run() {}
}
