/*
 * Wraps push-SDK calls: init enables debug output and registers the device, then bindAccount and
 * bindTag attach an account or a tag, each passing MainMIDlet.instance as the Android context.
 */
package scriptAPI.extAPI;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import main.MainMIDlet;

public class XGNEWAPI {
	public static void init(){
		XGPushConfig.enableDebug(MainMIDlet.instance,true);
		XGPushManager.registerPush(MainMIDlet.instance);
	}
	public static void bindAccount(String account){
		// The callback ignores both outcomes, so callers get no success or error signal from the
		// append.
		XGPushManager.appendAccount(MainMIDlet.instance, account, new XGIOperateCallback() {			
			@Override
			public void onSuccess(Object data, int flag) {
			}
			
			@Override
			public void onFail(Object data, int errCode, String msg) {
			}
		});
	}
	public static void bindTag(String tag){
		XGPushManager.setTag(MainMIDlet.instance, tag);
	}

}
