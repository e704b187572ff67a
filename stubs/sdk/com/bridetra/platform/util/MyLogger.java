// Stand-in for the Duoku platform SDK's MyLogger (com.bridetra.platform.util), which no registry
// serves: a tagged logger writing to android.util.Log.
package com.bridetra.platform.util;

import android.util.Log;

public class MyLogger {
	private final String tag;

	private MyLogger(String tag) {
		this.tag = tag;
	}

	public static MyLogger getLogger(String tag) {
		return new MyLogger(tag);
	}

	public void d(String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public void e(String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
