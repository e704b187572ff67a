/*
 * Builds a web page view for a URL passed to initWithData. It inflates its layout, encrypts H5
 * data built by JSONManager and hands that data to a JavaScript bridge registered on the WebView.
 * The chrome client hides the loading indicator and reveals the page as progress rises. The view
 * client records failed http(s) loads, swaps in an error panel and lets the retry button reload
 * the failed URL. Link clicks on http(s) stay in the WebView with a Referer header, while other
 * schemes open an external app only when they match a configured prefix. Several overrides have
 * empty bodies.
 */
package com.bridetra.platform.floatview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.platformsdk.BDPlatformSDK;
import com.bridetra.platform.DKPlatformInternal;
import com.bridetra.platform.controllermanager.EventType;
import com.bridetra.platform.json.JSONManager;
import com.bridetra.platform.util.AES;
import com.bridetra.platform.util.ResourceUtil;
import com.bridetra.platform.view.DKBaseView;
import com.bridetra.platform.view.DialogView;

import java.util.HashMap;
import java.util.Map;

public class DKFloatReservedWebView extends DKBaseView
  implements HtmlJavascriptInterface.JsBridgeListener
{
  private View.OnClickListener backButtonOnClickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      DKFloatReservedWebView.this.back();
    }
  };
  private Button mBtnRetry;
  /**
   * Finishes the UI controller's activity; any exception from that lookup is printed and ignored.
   */
  private View.OnClickListener closeButtonOnClickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      try
      {
        DKPlatformInternal.getInstance().getControllerManager().getUIController().finish();
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  };
  private Activity mContext;
  private String mFailUrl = null;
  Handler mHandler = new Handler()
  {
  };
  private DialogView mProgressDialog = null;
  private View mProgressSmall = null;
  private TextView mProgressSmallTitle = null;
  private View mProgressTest;
  public ScrollView mScrollView;
  /**
   * Set on a failed http(s) load and cleared by retry. While it is set, reaching 100% progress
   * does not reveal the WebView.
   */
  private boolean mNetError = false;
  private View mWebErrorView = null;
  private WebView mWebView;
  private String operateUrl;
  private String postData;
  private View toastView;
  private LayoutInflater layoutInflater;

  public DKFloatReservedWebView(Activity activity)
  {
    super(activity);
    this.mContext = activity;
    this.layoutInflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  public void back()
  {
  }

  public void closeView()
  {
  }

  public WebView getWebView()
  {
    return this.mWebView;
  }

  /**
   * data must be a String or the cast throws; null keeps any URL set earlier. All setup, including
   * loading the URL, happens in this one call.
   */
  public void initWithData(Object data)
  {
    if (data != null)
      this.operateUrl = ((String)data);
    // The H5 payload is AES-encrypted before it reaches the bridge, so the page receives only the
    // encrypted form.
    this.postData = JSONManager.getJsonBuilder().buildH5Data();
    AES aes = new AES();
    this.postData = aes.aesEncrypt(this.postData);
    this.mShowView = ((ViewGroup)View.inflate(this.mContext, ResourceUtil.getLayoutId(this.mContext, "dk_floatview_reserved_h5"), null));
    this.mProgressTest = findViewById(ResourceUtil.getId(this.mContext, "float_web_view_loading"));
    this.mProgressSmall = this.layoutInflater.inflate(ResourceUtil.getLayoutId(this.mContext, "dk_common_progress_small"), null);
    this.mProgressSmallTitle = ((TextView)this.mProgressSmall.findViewById(ResourceUtil.getId(this.mContext, "tv_progress_small_title")));
    this.mScrollView = ((ScrollView)findViewById(ResourceUtil.getId(this.mContext, "dk_scrollview")));
    this.toastView = this.layoutInflater.inflate(ResourceUtil.getLayoutId(this.mContext, "dk_floatview_custom_toast"), null);
    this.mWebErrorView = ((LinearLayout)findViewById(ResourceUtil.getId(this.mContext, "dk_layout_net_error")));
    this.mBtnRetry = ((Button)findViewById(ResourceUtil.getId(this.mContext, "dk_btn_retry")));
    // Retry hides the error panel and clears the error flag before reloading, so a successful
    // reload can reveal the WebView again at 100%.
    this.mBtnRetry.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        DKFloatReservedWebView.this.mWebErrorView.setVisibility(8);
        DKFloatReservedWebView.this.mNetError = false;
        if (DKFloatReservedWebView.this.mFailUrl != null)
          DKFloatReservedWebView.this.mWebView.loadUrl(DKFloatReservedWebView.this.mFailUrl);
      }
    });
    this.mWebView = ((WebView)findViewById(ResourceUtil.getId(this.mContext, "float_web_view")));
    // Remote debugging of page contents is turned on only for debuggable builds.
    if ((this.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
      WebView.setWebContentsDebuggingEnabled(true);
    WebSettings settings = this.mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setAppCacheEnabled(true);
    settings.setDomStorageEnabled(true);
    // -1 is WebSettings.LOAD_DEFAULT, the normal cache mode.
    settings.setCacheMode(-1);
    String userAgent = settings.getUserAgentString();
    // Appends a fixed token to the existing user agent instead of replacing it.
    settings.setUserAgentString(new StringBuffer(userAgent).append(" BaiduMgame/4.4.4").toString());
    settings.getUserAgentString();
    // The bridge is exposed to page script under the name BaiDuMobileGameJsBridge and carries the
    // encrypted payload.
    this.mWebView.addJavascriptInterface(new HtmlJavascriptInterface(this.mContext, this.mWebView, this.postData, this), "BaiDuMobileGameJsBridge");
    if (!TextUtils.isEmpty(this.operateUrl))
      try
      {
        this.mWebView.loadUrl(this.operateUrl);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    this.mWebView.setWebChromeClient(new WebChromeClient()
    {
      public void onProgressChanged(WebView view, int progress)
      {
        // Above 85% the loading indicator is hidden (8 is GONE). At exactly 100% the WebView is
        // made visible (0 is VISIBLE) unless an error was flagged.
        if ((progress > 85) && (DKFloatReservedWebView.this.mProgressTest != null) && (DKFloatReservedWebView.this.mProgressTest.getVisibility() != 8))
          DKFloatReservedWebView.this.mProgressTest.setVisibility(8);
        if ((progress == 100) && (DKFloatReservedWebView.this.mWebView != null) && (DKFloatReservedWebView.this.mWebView.getVisibility() != 0) && (!DKFloatReservedWebView.this.mNetError))
          DKFloatReservedWebView.this.mWebView.setVisibility(0);
      }

      public void onReceivedTitle(WebView view, String title)
      {
        super.onReceivedTitle(view, title);
      }
    });
    this.mWebView.setWebViewClient(new WebViewClient()
    {
      public void onPageFinished(WebView view, String url)
      {
        super.onPageFinished(view, url);
      }

      public void onPageStarted(WebView view, String url, Bitmap favicon)
      {
        CookieManager.getInstance().getCookie(url);
        super.onPageStarted(view, url, favicon);
      }

      // Only failing URLs starting with http count as network errors; other schemes are stored in
      // mFailUrl but leave the page as it is. For http(s), the cache is cleared, the page is
      // hidden and the error panel is shown.
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
      {
        DKFloatReservedWebView.this.mFailUrl = failingUrl;
        if ((DKFloatReservedWebView.this.mFailUrl.startsWith("http")) || (DKFloatReservedWebView.this.mFailUrl.startsWith("https")))
        {
          DKFloatReservedWebView.this.mNetError = true;
          if (DKFloatReservedWebView.this.mWebView != null)
            DKFloatReservedWebView.this.mWebView.clearCache(true);
          view.setVisibility(8);
          if ((DKFloatReservedWebView.this.mWebErrorView != null) && (DKFloatReservedWebView.this.mWebErrorView.getVisibility() != 0))
            DKFloatReservedWebView.this.mWebErrorView.setVisibility(0);
          super.onReceivedError(view, errorCode, description, failingUrl);
        }
      }

      public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
      {
        handler.useHttpAuthUsernamePassword();
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
      }

      // Every SSL error cancels the load, and the base handler is not called.
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
      {
        if (handler != null)
          handler.cancel();
      }

      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        // Example: a URL starting with http or https is reloaded in this WebView with itself as
        // the Referer header, and returning true tells WebView the load was handled.
        if ((url.startsWith("http")) || (url.startsWith("https")))
        {
          Map<String, String> headers = new HashMap<String, String>();
          headers.put("Referer", url);
          view.loadUrl(url, headers);
          return true;
        }
        // Other schemes are handed to an external app when listed in the supported schemes
        try
        {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
          // An unresolvable intent returns false, leaving WebView to handle the URL itself.
          if (intent.resolveActivity(DKFloatReservedWebView.this.mContext.getPackageManager()) == null)
            return false;
          String supportScheme = BDPlatformSDK.getInstance().getSupportScheme(DKFloatReservedWebView.this.mContext);
          if (!TextUtils.isEmpty(supportScheme))
          {
            String[] schemes = supportScheme.split("#");
            if ((schemes != null) && (schemes.length > 0))
            {
              for (int i = 0; i < schemes.length; i++)
              {
                String scheme = schemes[i];
                if ((!TextUtils.isEmpty(scheme)) && (url.startsWith(scheme)))
                {
                  intent.setFlags(268435456);
                  DKFloatReservedWebView.this.mContext.startActivity(intent);
                  return true;
                }
              }
            }
          }
        }
        catch (Exception e)
        {
        }
        // No matching scheme, or any exception while checking, falls back to false.
        return false;
      }
    });
  }

  /**
   * Only drops the progress dialog reference.
   */
  public void onDestroy()
  {
    if (this.mProgressDialog != null)
    {
      this.mProgressDialog = null;
    }
  }

  public void onError(EventType eventType, int code)
  {
  }

  /**
   * Calls the base onPause only when the WebView exists, which is after initWithData has run.
   */
  public void onPause()
  {
    if (this.mWebView != null)
    {
      if ((!TextUtils.isEmpty(this.mWebView.getUrl())) && (this.mWebView.getUrl().contains("certification")))
      {
        super.onPause();
        return;
      }
      super.onPause();
    }
  }

  protected void setListener()
  {
  }

  public void setTitle(String title)
  {
  }

  protected void setViewType()
  {
  }

  public void updateWithData(EventType eventType, Object data)
  {
  }
}
