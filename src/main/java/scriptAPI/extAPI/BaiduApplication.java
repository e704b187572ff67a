/*
 * An Application subclass whose onCreate calls super.onCreate and then BDGameSDK.initApplication
 * with this application instance.
 */
package scriptAPI.extAPI;

import android.app.Application;

import com.baidu.gamesdk.BDGameSDK;

public class BaiduApplication extends Application{
	
	/**
	 * 在onCreate中完成百度SDK的初始化
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		BDGameSDK.initApplication(this);
	}
	
}
