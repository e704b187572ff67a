/*
 * getNotchHeight reads the system dimen notch_height, but only on devices whose manufacturer is
 * Xiaomi. login fills Xiaomi.uid and Xiaomi.session with the text "null", and the remaining calls
 * do nothing.
 */
package scriptAPI.extAPI;

import android.app.Activity;
import android.os.Build;

import valneRen.game.channel.Xiaomi;

/**
 * 刘海高度：小米机型上系统资源 android:dimen/notch_height，其他机型 0。
 * 其余方法是小米游戏 SDK（登录、米币/充值卡支付）的替身：登录答“未登录”，支付不付款。
 */
public class XiaomiAPI {

	public static int getNotchHeight(Activity activity) {
		// The comparison ignores case, so any capitalisation of the maker name passes this check.
		if (!"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
			return 0;
		}
		// getIdentifier returns 0 when the resource does not exist, and the id > 0 test below
		// turns that case into height 0.
		int id = activity.getResources().getIdentifier("notch_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}

	/** 登录失败时 SDK 回填 "null"，Xiaomi.runLogin 据此回到初始状态。 */
	public static void login() {
		// These are the four-letter string "null", not a Java null reference, so comparisons on
		// them need equals.
		Xiaomi.uid = "null";
		Xiaomi.session = "null";
	}

	public static void logout() {}

	public static void exit() {}

	public static void payMiBuy(String order, int gold) {}

	public static void payCardBuy(String card, String cardPassword, String order, String passCode, int money) {}

	public static void run() {}
}
