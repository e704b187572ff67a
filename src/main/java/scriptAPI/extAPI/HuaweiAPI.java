/*
 * Reads the screen notch height by reflection on one maker's devices; its other methods do
 * nothing, and isNewLogin stays false.
 */
package scriptAPI.extAPI;

import android.app.Activity;
import android.os.Build;

/**
 * 刘海高度：华为机型上用系统框架的 HwNotchSizeUtil（其他机型 0，不加载该类）。
 * 其余成员是华为（智慧云）联运 SDK 的替身：旧版登录，支付不付款。
 */
public class HuaweiAPI {
	public static boolean isNewLogin = false;

	public static int getNotchHeight(Activity activity) {
		// Other makers return 0 before the vendor class is loaded, and any Throwable from loading
		// or invoking also yields 0.
		if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
			return 0;
		}
		try {
			Class<?> c = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
			if ((Boolean) c.getMethod("hasNotchInScreen").invoke(null)) {
				// Element 1 of the returned size array is taken as the height.
				return ((int[]) c.getMethod("getNotchSize").invoke(null))[1];
			}
		} catch (Throwable e) {
		}
		return 0;
	}

	public static void setPaySignAndStartPay(String paySign) {}

	public static void onPause() {}

	public static void onResume() {}

	public static void onDestory() {}

	public static void run() {}
}
