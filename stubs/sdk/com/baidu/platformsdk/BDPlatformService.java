// Stand-in for the Baidu platform SDK's BDPlatformService (com.baidu.platformsdk), which no registry
// serves: the SDK's background service, named by DkActivityLifeCycleCallback; it does nothing.
package com.baidu.platformsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BDPlatformService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
