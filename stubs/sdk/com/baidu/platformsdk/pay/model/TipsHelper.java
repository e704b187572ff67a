// Stand-in for the Baidu platform SDK's TipsHelper, which no registry serves: showTip shows the
// string resource of that name as a toast (the name itself when the app has no such string).
package com.baidu.platformsdk.pay.model;

import android.content.Context;
import android.widget.Toast;

public class TipsHelper {
	public static void showTip(Context context, String resName) {
		int id = context.getResources().getIdentifier(resName, "string", context.getPackageName());
		Toast.makeText(context, id != 0 ? context.getString(id) : resName, Toast.LENGTH_SHORT).show();
	}
}
