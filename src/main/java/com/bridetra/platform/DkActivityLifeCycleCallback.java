/*
 * Counts started activities to detect when the app comes back from the background. When the count
 * drops to zero, onActivityStopped sets the background flag. The next onActivityStarted clears
 * that flag and may call k.b, but only if the user is logged in and the platform service is not
 * running.
 */
package com.bridetra.platform;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.gamesdk.impl.BDPHelper;
import com.baidu.platformsdk.BDPlatformService;
import com.baidu.platformsdk.protocol.k;
import com.bridetra.platform.util.Utils;

public class DkActivityLifeCycleCallback
  implements Application.ActivityLifecycleCallbacks
{
  private volatile boolean isAppInBackground;
  private int startedNum;

  private void Log(Activity activity, String message)
  {
  }

  /**
   * Returns true when the started count is zero, that is, when no activity is currently started.
   */
  public boolean isAppForground()
  {
    return this.startedNum == 0;
  }

  public void onActivityCreated(Activity activity, Bundle bundle)
  {
    Log(activity, "onActivityCreated");
  }

  public void onActivityDestroyed(Activity activity)
  {
    Log(activity, "onActivityDestroyed");
  }

  public void onActivityPaused(Activity activity)
  {
    Log(activity, "onActivityPaused");
  }

  public void onActivityResumed(Activity activity)
  {
    Log(activity, "onActivityResumed");
  }

  public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
  {
    Log(activity, "onActivitySaveInstanceState");
  }

  public void onActivityStarted(Activity activity)
  {
    this.startedNum += 1;
    // The check and reset of the flag run under a class-wide lock, so two racing starts after a
    // background spell make the restart check only once.
    synchronized (DkActivityLifeCycleCallback.class)
    {
      if (this.isAppInBackground)
      {
        this.isAppInBackground = false;
        // Back in the foreground: restart the platform service if logged in and it is not running
        if (BDPHelper.isLogined(activity.getApplicationContext())
            && !Utils.isRunService(activity, BDPlatformService.class.getName()))
          k.b(activity);
      }
      return;
    }
  }

  public void onActivityStopped(Activity activity)
  {
    this.startedNum -= 1;
    if (isAppForground())
      this.isAppInBackground = true;
  }
}
