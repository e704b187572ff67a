// Stand-in for the Tencent XG push SDK's XGPushConfig (com.tencent.android.tpush), which no registry
// serves: only the debug switch, which XGPushManager's log follows.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
	static boolean debug;

	public static void enableDebug(Context context, boolean debug) {
		XGPushConfig.debug = debug;
	}
}
