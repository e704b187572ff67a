// Stand-in for the Duoku platform SDK's Utils (com.bridetra.platform.util), which no registry serves:
// isRunService tells whether the service of that class name is running.
package com.bridetra.platform.util;

import android.app.ActivityManager;
import android.content.Context;

public class Utils {
	public static boolean isRunService(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
			if (className.equals(info.service.getClassName()))
				return true;
		}
		return false;
	}
}
