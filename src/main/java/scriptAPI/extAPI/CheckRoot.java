/*
 * Reports root access when the build tags contain test-keys or any listed su or Superuser path
 * exists.
 */
package scriptAPI.extAPI;

import java.io.File;

import android.os.Build;

/**
 * 设备是否 root：系统以测试签名编译，或 Android 常见位置有 su / Superuser.apk。
 */
public class CheckRoot {
	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su",
			"/su/bin/su", "/vendor/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
			"/system/bin/failsafe/su", "/system/app/Superuser.apk" };

	public static boolean isDeviceRooted() {
		if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
			return true;
		}
		// Paths are checked in list order, and the first one that exists returns true without
		// checking the rest.
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}
