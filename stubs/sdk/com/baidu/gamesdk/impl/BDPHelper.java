// Stand-in for the Baidu game SDK's BDPHelper (com.baidu.gamesdk.impl), which no registry serves:
// the sign-in state; answers not logged in.
package com.baidu.gamesdk.impl;

import android.content.Context;

public class BDPHelper {
	public static boolean isLogined(Context context) {
		return false;
	}
}
