// Stand-in for the Baidu game SDK's ActivityAdPage (com.baidu.gamesdk), which no registry serves:
// the SDK's floating ad page; no ad is shown, so Listener.onClose is never called.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() {}
}
