/*
 * Returns a fixed 80-pixel notch height when the package manager reports the OPPO screen feature,
 * and 0 otherwise; nothing is measured from the screen.
 */
package scriptAPI.extAPI;

import android.app.Activity;

/**
 * 刘海高度：系统报有 OPPO 异形屏特性（com.oppo.feature.screen.heteromorphism）时为 80 像素，否则 0。
 */
public class OppoAPI {

	public static int getNotchHeight(Activity activity) {
		return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism") ? 80 : 0;
	}
}
