// Stand-in for the Tencent XG push SDK's XGLocalMessage (com.tencent.android.tpush), which no
// registry serves: a local notification's title, text and the activity (class name) it opens.
package com.tencent.android.tpush;

public class XGLocalMessage {
	String title = "";
	String content = "";
	String activity;

	public void setTitle(String title) { this.title = title; }

	public void setContent(String content) { this.content = content; }

	public void setActivity(String activity) { this.activity = activity; }
}
