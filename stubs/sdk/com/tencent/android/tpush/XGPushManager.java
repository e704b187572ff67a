// Stand-in for the Tencent XG push SDK's XGPushManager (com.tencent.android.tpush), which no registry
// serves. There is no push server: registering, accounts and tags succeed and are only logged; a local
// message becomes an Android notification that opens its activity, and clearing removes
// the app's notifications (these are its only ones).
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class XGPushManager {
	private static final String TAG = "XGPushManager";
	private static final String CHANNEL_ID = "xg_local";
	private static int nextId = 1;

	private static void log(String msg) {
		if (XGPushConfig.debug)
			Log.d(TAG, msg);
	}

	public static void registerPush(Context context) {
		log("registerPush");
	}

	public static void appendAccount(Context context, String account, XGIOperateCallback callback) {
		log("appendAccount " + account);
		// Called at once; the XG SDK calls back after its server answers.
		callback.onSuccess(account, 0);
	}

	public static void setTag(Context context, String tag) {
		log("setTag " + tag);
	}

	public static synchronized void addLocalNotification(Context context, XGLocalMessage msg) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, msg.title, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		Intent intent = new Intent().setClassName(context, msg.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int icon = context.getApplicationInfo().icon;
		int id = nextId++;
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
				.setContentTitle(msg.title)
				.setContentText(msg.content)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE));
		nm.notify(id, builder.build());
		log("addLocalNotification " + id + " " + msg.content);
	}

	public static synchronized void clearLocalNotifications(Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
		log("clearLocalNotifications");
	}
}
