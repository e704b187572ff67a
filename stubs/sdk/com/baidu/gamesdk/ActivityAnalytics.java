// Stand-in for the Baidu game SDK's ActivityAnalytics (com.baidu.gamesdk), which no registry serves:
// the SDK's usage statistics; nothing is recorded.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {
	public ActivityAnalytics(Activity activity) {}

	public void onResume() {}

	public void onPause() {}
}
