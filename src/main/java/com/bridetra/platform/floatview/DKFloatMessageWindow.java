/*
 * Shows a timed banner at the top of the screen from values stored in preferences, and repeats it
 * on a timer until its time window or count runs out. Callers set a context and optionally a
 * listener, then call showFloatWindow. That call clears any shown banner and pending timer,
 * reloads the stored values and checks them in isSupportShow. Each accepted showing sizes and adds
 * the view, scrolls the title via EasySpan and arms a Handler that reruns the check after the
 * interval. The listener fires at most once and is then cleared.
 */
package com.bridetra.platform.floatview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platformsdk.c.a;
import com.bridetra.platform.DKPlatformInternal;
import com.bridetra.platform.statistic.DKClickStatistic;
import com.bridetra.platform.ui.DKContainerActivity;
import com.bridetra.platform.util.ScreenUtil;
import com.bridetra.platform.util.SharePreferenceUtil;
import com.bridetra.platform.view.EasySpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class DKFloatMessageWindow
{
  private static DKFloatMessageWindow instance = new DKFloatMessageWindow();
  private DKFloatWindow.FloatWindowCallbackListener callbackListener;
  private Context context;
  private String endTime;
  private int frequency;
  private Handler handler;
  private int interval;
  private LayoutInflater layoutInflater;
  private LinearLayout linearLayout;
  private String link = "";
  private WindowManager manager;
  private View messageView;
  private WindowManager.LayoutParams params;
  private int screenWidth;
  /**
   * Scroll duration in milliseconds; startTimer also adds it to the timer delay.
   */
  private int showTime = 6000;
  private String startTime;
  private String title;
  private int viewMargin;
  private int viewWidth;

  private DKFloatMessageWindow()
  {
  }

  /**
   * After this, showFloatWindow returns at once until setContext is called again.
   */
  public void closeFloatWindow()
  {
    hideFloatView();
    if (this.handler != null)
      this.handler.removeCallbacksAndMessages(null);
    removeContext();
  }

  /**
   * The text area is viewWidth minus 123dp, so setViewLocation must have run first. Example:
   * viewWidth 1000px, 123dp as 300px and a title measured at 1400px give ratio 2; a 20-character
   * title then gives 8000 - 8000/2 = 4000ms. A title that fits gets 6000ms.
   */
  private int computeShowTime(TextView textView, String text)
  {
    String trimmed = text.trim();
    int textWidth = this.viewWidth - ScreenUtil.dipToPx(this.context, 123);
    float ratio = textView.getPaint().measureText(trimmed) / textWidth;
    if (ratio <= 1.0F)
      return 6000;
    float duration = text.length() * 400;
    return (int)(duration - duration / ratio);
  }

  public static DKFloatMessageWindow getInstance()
  {
    return instance;
  }

  private int getScreenHeight(Context context)
  {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  private int getScreenWidth(Context context)
  {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * Removal errors, such as a view that is not attached, are swallowed, so this can run
   * repeatedly.
   */
  private void hideFloatView()
  {
    if (this.manager == null)
      return;
    if (this.messageView == null)
      return;
    try
    {
      this.manager.removeViewImmediate(this.messageView);
      return;
    }
    catch (Exception e)
    {
    }
  }

  private ObjectAnimator initAnim(View view, TextView textView)
  {
    // Slides the banner in from 400px above its place over 800ms.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[] { -400.0F, 0.0F });
    animator.setDuration(800L);
    return animator;
  }

  private void initData()
  {
    this.title = SharePreferenceUtil.getInstance(this.context).getString("dk_float_message_title");
    this.link = SharePreferenceUtil.getInstance(this.context).getString("dk_float_message_link");
    this.startTime = SharePreferenceUtil.getInstance(this.context).getString("dk_float_message_starttime");
    this.endTime = SharePreferenceUtil.getInstance(this.context).getString("dk_float_message_endtime");
    this.frequency = SharePreferenceUtil.getInstance(this.context).getInterger("dk_float_message_popupfrequency");
    this.interval = SharePreferenceUtil.getInstance(this.context).getInterger("dk_float_message_popupinterval");
  }

  private void initFloatView(Context context)
  {
    this.manager = ((WindowManager)context.getSystemService("window"));
    this.manager.getDefaultDisplay();
    this.params = new WindowManager.LayoutParams();
    // Gravity 49 is top plus horizontal centre, flags 1032 combine not-focusable and fullscreen,
    // and format -3 is translucent.
    this.params.gravity = 49;
    this.params.y = 0;
    this.params.x = 0;
    this.params.flags = 1032;
    this.params.format = -3;
    this.params.type = 2;
    setViewLocation(context, this.params);
    this.layoutInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    showFloatView(context);
  }

  /**
   * The count is decremented before showing, so a stored frequency of 1 allows two showings. 1
   * passes and becomes 0, then 0 passes and becomes -1, after which startTimer schedules nothing.
   */
  private void initFloatWindow()
  {
    if (this.context == null)
    {
      onCallback();
      return;
    }
    if (isSupportShow())
    {
      this.frequency -= 1;
      initFloatView(this.context);
      return;
    }
    onCallback();
  }

  /**
   * Accepts only when both times are set, now lies strictly between them and the count is not
   * negative. A rejection deletes the stored keys and cancels the banner and timer. An unparsable
   * time becomes 0, so a bad end time always rejects.
   */
  private boolean isSupportShow()
  {
    if ((!TextUtils.isEmpty(this.startTime)) && (!TextUtils.isEmpty(this.endTime)))
    {
      long start = parseDate(this.startTime);
      long end = parseDate(this.endTime);
      long now = System.currentTimeMillis();
      if ((now > start) && (now < end) && (this.frequency >= 0))
        return true;
    }
    removeData();
    resetFloatView();
    return false;
  }

  /**
   * The listener is cleared after the call, so each registered listener runs at most once.
   */
  private void onCallback()
  {
    if (this.callbackListener != null)
    {
      this.callbackListener.callBack();
      this.callbackListener = null;
    }
  }

  private long parseDate(String date)
  {
    // Parsed in the device's default time zone; a parse failure yields 0.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    long time;
    try
    {
      time = format.parse(date).getTime();
    }
    catch (ParseException e)
    {
      e.printStackTrace();
      time = 0L;
    }
    return time;
  }

  private void removeData()
  {
    SharePreferenceUtil.getInstance(this.context).removeKey("dk_float_message_title");
    SharePreferenceUtil.getInstance(this.context).removeKey("dk_float_message_link");
    SharePreferenceUtil.getInstance(this.context).removeKey("dk_float_message_starttime");
    SharePreferenceUtil.getInstance(this.context).removeKey("dk_float_message_endtime");
    SharePreferenceUtil.getInstance(this.context).removeKey("dk_float_message_popupfrequency");
    SharePreferenceUtil.getInstance(this.context).removeKey("dk_float_message_popupinterval");
  }

  private void resetFloatView()
  {
    hideFloatView();
    if (this.handler != null)
      this.handler.removeCallbacksAndMessages(null);
  }

  /**
   * Example: a 1080x2340 portrait screen at 3px per dp gets a 72px margin, so the window is 1008px
   * wide, 108px high and 45px from the top. When height does not exceed width, the margin is 240dp
   * instead.
   */
  private void setViewLocation(Context context, WindowManager.LayoutParams layoutParams)
  {
    this.screenWidth = getScreenWidth(context);
    int screenHeight = getScreenHeight(context);
    int topOffset = ScreenUtil.dipToPx(context, 15);
    this.viewMargin = 0;
    if (screenHeight - this.screenWidth > 0)
      this.viewMargin = ScreenUtil.dipToPx(context, 24);
    else
      this.viewMargin = ScreenUtil.dipToPx(context, 240);
    this.viewWidth = (this.screenWidth - this.viewMargin);
    layoutParams.width = this.viewWidth;
    layoutParams.height = ScreenUtil.dipToPx(context, 36);
    layoutParams.y = topOffset;
  }

  /**
   * An empty title fires the listener and returns before the view is added, after initFloatWindow
   * has already used up one count.
   */
  private void showFloatView(Context context)
  {
    this.messageView = LayoutInflater.from(context).inflate(a.e(context, "dk_dialog_float_message"), null);
    TextView messageText = (TextView)this.messageView.findViewById(a.a(context, "tv_message"));
    TextView detailsText = (TextView)this.messageView.findViewById(a.a(context, "tv_float_mes_details"));
    if (TextUtils.isEmpty(this.title))
    {
      onCallback();
      return;
    }
    HashMap<String, String> showParams = new HashMap<String, String>();
    showParams.put("actionname", "float_msg_view_show");
    showParams.put("url", this.link == null ? "" : this.link);
    DKClickStatistic.getInstance().addNewStatstic("sdkvdetail", showParams);
    detailsText.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Taps do nothing without a link. With a link, the page opens, the banner hides, the
        // listener fires and a click statistic is recorded.
        if (!TextUtils.isEmpty(DKFloatMessageWindow.this.link))
        {
          DKFloatMessageWindow.this.inWebViewPage(DKFloatMessageWindow.this.link);
          DKFloatMessageWindow.this.hideFloatView();
          DKFloatMessageWindow.this.onCallback();
          HashMap<String, String> clickParams = new HashMap<String, String>();
          clickParams.put("actionname", "float_msg_view_click");
          clickParams.put("url", DKFloatMessageWindow.this.link == null ? "" : DKFloatMessageWindow.this.link);
          DKClickStatistic.getInstance().addNewStatstic("sdkvdetail", clickParams);
        }
      }
    });
    this.showTime = computeShowTime(messageText, this.title);
    SpannableString spannable = new SpannableString(this.title);
    EasySpan span = new EasySpan(messageText);
    span.setDuration(this.showTime);
    span.setEasySpanListener(new EasySpan.EasySpanListener()
    {
      public void over()
      {
        try
        {
          // The banner stays 3 seconds after the scroll ends; the handler used here is created by
          // startTimer later in this method.
          DKFloatMessageWindow.this.handler.postDelayed(new Runnable()
          {
            public void run()
            {
              DKFloatMessageWindow.this.hideFloatView();
              DKFloatMessageWindow.this.onCallback();
            }
          }
          , 3000L);
          return;
        }
        catch (Exception e)
        {
        }
      }
    });
    int length = this.title.length();
    spannable.setSpan(span, 0, length, 18);
    messageText.setText(spannable, TextView.BufferType.SPANNABLE);
    startTimer();
    ObjectAnimator animator = initAnim(this.messageView, messageText);
    // The timer is already armed here, so the next showing stays scheduled even if adding the view
    // throws.
    this.manager.addView(this.messageView, this.params);
    animator.start();
  }

  /**
   * Keeps one Handler, bound to the calling thread's looper on first use, and drops pending posts
   * before rescheduling. The delay is interval minutes plus showTime: interval 2 with 6000ms gives
   * 126000ms. Nothing is scheduled when interval is 0 or less, or when the count is negative.
   */
  private void startTimer()
  {
    if (this.handler == null)
      this.handler = new Handler();
    else
      this.handler.removeCallbacksAndMessages(null);
    if ((this.interval > 0) && (this.frequency >= 0))
      this.handler.postDelayed(new Runnable()
      {
        public void run()
        {
          DKFloatMessageWindow.this.initFloatWindow();
        }
      }
      , 60000 * this.interval + this.showTime);
  }

  /**
   * Needs the stored context, because the intent is built from it; the URL extra is added only
   * when the URL is non-empty.
   */
  public void inWebViewPage(String url)
  {
    Intent intent = new Intent(this.context, DKContainerActivity.class);
    intent.putExtra("function_code", 10001);
    if (!TextUtils.isEmpty(url))
      intent.putExtra("dk_operate_url", url);
    DKPlatformInternal.getInstance().getControllerManager().invokeActivity(this.context, intent, null);
  }

  public void removeContext()
  {
    this.context = null;
  }

  public void setCallbackListener(DKFloatWindow.FloatWindowCallbackListener callbackListener)
  {
    this.callbackListener = callbackListener;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  public void showFloatWindow()
  {
    if (this.context == null)
      return;
    resetFloatView();
    initData();
    initFloatWindow();
  }
}
