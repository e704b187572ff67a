// Stand-in for the Baidu platform SDK's k (com.baidu.platformsdk.protocol), which no registry serves:
// b(activity) starts the SDK's platform service, which the stand-in has not; nothing is started.
package com.baidu.platformsdk.protocol;

import android.app.Activity;

public class k {
	public static void b(Activity activity) {}
}
