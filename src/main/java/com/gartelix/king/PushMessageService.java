package com.gartelix.king;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *@descriptions：推送信息线程
 *
 */
public class PushMessageService extends Service {

    private static String[] citys = new String[]{"新野", "虎牢关", "洛阳", "荆州", "长安"};
    private static String[] cityScales = new String[]{"县城", "州城", "都城", "州城", "都城"};
    /**
     * Times are HHMM integers compared by plain subtraction, so the difference counts minutes only
     * within the same hour: at 1140 the first slot gives 1160-1140=20.
     */
    private static int[] pushTime  = new int[]{1160, 1230, 1530, 1960, 2060};
    /**
     * Per slot, the yyyyMMdd date of the last notification, or 0 if none, so each slot fires at
     * most once per day.
     */
    private static int[] isPush = new int[]{0,0,0,0,0};
    private static Context curContext;

    private MessageThread messageThread = null;
    class MessageThread extends Thread {
        public boolean isRunning = true;
        @Override
        public void run() {
            // Checks every 10 seconds; a slot matches while its difference is 1 to 30, so the
            // window is checked many times and isPush stops repeats.
            while (isRunning) {
                try {
                    Thread.sleep(10 * 1000);
                    int cnt = -1;       //0~4分别代表5个县城州城都城

                    String strTime = new SimpleDateFormat("yyyyMMdd,HHmm").format(new Date());
                    int yymmdd = Integer.valueOf(strTime.split(",")[0]);
                    int hhmm   = Integer.valueOf(strTime.split(",")[1]);

                    //提前30分钟推送
                    if(pushTime[0] - hhmm <= 30 && pushTime[0] - hhmm > 0){
                        cnt = 0;
                        // The first slot of a new day clears earlier local notifications before
                        // today's first push.
                        if(isPush[0] != yymmdd){    //非同一天 取消推送
                            XGPushManager.clearLocalNotifications(PushMessageService.this);
                        }
                    }else if(pushTime[1] - hhmm <= 30 && pushTime[1] - hhmm > 0){
                        cnt = 1;
                    }else if(pushTime[2] - hhmm <= 30 && pushTime[2] - hhmm > 0){
                        cnt = 2;
                    }else if(pushTime[3] - hhmm <= 30 && pushTime[3] - hhmm > 0){
                        cnt = 3;
                    }else if(pushTime[4] - hhmm <= 30 && pushTime[4] - hhmm > 0){
                        cnt = 4;
                    }

                    String strMsg = "";
                    if(cnt >= 0){
                        strMsg = "抢城-" + citys[cnt] + "活动将在" + (pushTime[cnt]-hhmm) + "分钟后打响,请勇士们积极参加!";
                    }

                    // Skipped while the app's own task is on top; the slot stays unmarked, so it
                    // can still fire later in the window.
                    if(cnt >= 0 && isPush[cnt] != yymmdd && !isRuningForeground())
                    {
                        XGLocalMessage msg = new XGLocalMessage();
                        msg.setTitle(getApplicationName(PushMessageService.this));
                        msg.setContent(strMsg);
                        msg.setActivity("main.MainMIDlet");
                        XGPushManager.addLocalNotification(PushMessageService.this, msg);
                        // Stored both in memory and in preferences so a restarted service does not
                        // push the same slot twice on one day.
                        isPush[cnt] = yymmdd;
                        SharedPreferences pref = PushMessageService.this.getSharedPreferences("PushGameSet",  Context.MODE_MULTI_PROCESS);
                        if(pref != null){
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("ISPUSH_" + cnt, isPush[cnt]);
                            editor.commit();
                        }
                    }
                }  catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onCreate() {
        curContext = this;
        messageThread = new MessageThread();
        messageThread.isRunning = true;
        // The thread sleeps 10 seconds before its first check, which lets the saved dates below
        // load first.
        messageThread.start();

        SharedPreferences pref = PushMessageService.this.getSharedPreferences("PushGameSet",  Context.MODE_MULTI_PROCESS);
        for(int i=0; i<isPush.length; i++) {
            isPush[i] = pref.getInt("ISPUSH_" + i, 0);
        }

        super.onCreate();
    }

    public static boolean isRuningForeground() {
        if(curContext == null)return false;
        ActivityManager am = (ActivityManager) curContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads only the top task and assumes the list holds at least one entry.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(curContext.getPackageName())) {
            return true;
        }
        return false;
    }

    //获取APK名称
    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String)
                packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    @Override
    public void onDestroy() {
        // The thread stops after its current sleep and check finish.
        messageThread.isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
