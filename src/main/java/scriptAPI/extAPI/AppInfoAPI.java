/*
 * Records this app's PackageInfo in init; if the lookup throws, the exception is swallowed and
 * info is left unchanged.
 */
package scriptAPI.extAPI;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用信息：启动时记下本应用的包信息（PackageManager）。
 */
public class AppInfoAPI {
	static PackageInfo info;

	public static void init(Context context) {
		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
		}
	}
}
