/*
 * Checks the manufacturer first. It then asks the framework class android.util.FtFeature, by
 * reflection, whether feature flag 0x20 is supported, and if so returns 27dp converted to pixels.
 */
package scriptAPI.extAPI;

import android.app.Activity;
import android.os.Build;

/**
 * 刘海高度：vivo 机型上系统框架的 FtFeature 报有刘海（0x20）时为 27dp，其他机型 0（不加载该类）。
 */
public class VivoAPI {

	public static int getNotchHeight(Activity activity) {
		// equalsIgnoreCase, so any capitalisation of the manufacturer name matches; other makers
		// return before any reflection is tried.
		if (!"vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
			return 0;
		}
		try {
			// The class is reached by reflection. A missing class or method, or a failing call,
			// lands in the catch and the method returns 0.
			Class<?> c = activity.getClassLoader().loadClass("android.util.FtFeature");
			if ((Boolean) c.getMethod("isFeatureSupport", int.class).invoke(null, 0x00000020)) {
				// Converts dp to pixels with rounding. At density 3.0 this is 27*3+0.5 = 81.5,
				// which the cast truncates to 81.
				return (int) (27 * activity.getResources().getDisplayMetrics().density + 0.5f);
			}
		} catch (Throwable e) {
		}
		return 0;
	}
}
