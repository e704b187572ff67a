/*
 * Hosts the game as one full-screen Android activity. onCreate measures the display notch, builds
 * a LinearLayout around the MainCanvas view, restores any saved canvas state and registers a
 * receiver for screen broadcasts. Static fields such as instance, mainCanvas, linear, notchL and
 * screen_orientation let other classes reach the activity and canvas. The two static Handlers
 * rebuild the content view and show toasts on the handler's thread. Lifecycle callbacks pass
 * pause, resume and stop on to the canvas and BaiduAPI, and uiConfig reapplies immersive mode and
 * recomputes orientation on create, resume, focus change and configuration change.
 */
package main;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.Method;

import engineBase.graphics.GraphicsManager;
import engineBase.main.SysDef;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.extAPI.AppInfoAPI;
import scriptAPI.extAPI.BaiduAPI;
import scriptAPI.extAPI.CheckRoot;
import scriptAPI.extAPI.BrideTraAPI;
import scriptAPI.extAPI.HuaweiAPI;
import scriptAPI.extAPI.OppoAPI;
import scriptAPI.extAPI.VivoAPI;
import scriptAPI.extAPI.WeiXinWFTAPI;
import scriptAPI.extAPI.XiaomiAPI;

public class MainMIDlet extends Activity  {
	public static MainMIDlet instance;
	/**
	 * Set true in onPause and on the HOME key, and back to false in onResume.
	 */
	public static boolean isPause = false;
	
	// 判断应用是否在前台显示
	public static boolean isShow = true;
	
	public static MainCanvas mainCanvas;
	
	/**
	 * Key under which onSaveInstanceState stores the canvas bundle and onCreate reads it back.
	 */
	private static String ICICLE_KEY = "main-view";
	public final String isSHOW_STATE = "showstate";
	
	public static Context curContext = null;
	
	// 刘海屏幕的边框属性
	public static int notchL = 0;

	private ScreenBroadcastReceiver receiver;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏

		curContext = this;

		instance = this; 
		// The vendor helpers are tried in order, and each later one runs only while the result is
		// still zero or negative, so the first positive height wins.
		notchL = XiaomiAPI.getNotchHeight(MainMIDlet.this);
		if(notchL <= 0){
			notchL = HuaweiAPI.getNotchHeight(MainMIDlet.this);
		}
		if(notchL <= 0){
			notchL = VivoAPI.getNotchHeight(MainMIDlet.this);
		}
		if(notchL <= 0){
			notchL = OppoAPI.getNotchHeight(MainMIDlet.this);
		}
				
		// Applies the full-screen flags and sets screen_orientation and SysDef.SCREEN_Y before the
		// canvas is created.
		uiConfig();
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
			// The inset listener is installed only when no vendor helper reported a notch, and it
			// reads the safe left inset each time insets are applied.
			if(notchL <= 0){
				getWindow().getDecorView().findViewById(android.R.id.content).getRootView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
					@Override
					public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
						DisplayCutout cutout = windowInsets.getDisplayCutout();
						if (cutout != null) {
							notchL = cutout.getSafeInsetLeft();
							if(GraphicsManager.getType() == 1){
								// Scales the inset from the current to the target density, e.g.
								// notchL 80, target 320 and current 480 give 80*320/480 = 53 after
								// integer division. A current density of 0 passes the raw value to
								// avoid dividing by zero.
								if(CanvasGL.curDensityDpi == 0) BaseExt.setNotchLength(notchL); else 
									BaseExt.setNotchLength(notchL*CanvasGL.targetDensityDpi/CanvasGL.curDensityDpi);
							}else{
								if(CanvasNM.curDensityDpi == 0) BaseExt.setNotchLength(notchL); else 
									BaseExt.setNotchLength(notchL*CanvasNM.targetDensityDpi/CanvasNM.curDensityDpi);
							}
						}
						return windowInsets;
					}
				});
			}
		}

		// Runs before MainCanvas is constructed, so any graphics type it selects is already in
		// place when the canvas is built.
		checkDensity();
		// 获取 LinearLayout对象
		linear = new LinearLayout(this);
		// 获取 MainCanvas 对象
		mainCanvas = new MainCanvas(this); 
		mainCanvas.checkView();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// 添加 MainCanvas 的引用到 LinearLayout
		linear.addView(mainCanvas.getView(), lp);
		
		// 显示 MainCanvas的引用对象
		setContentView(linear);
		BaseExt.setIMEI(curContext);
		
		AppInfoAPI.init(curContext);
		WeiXinWFTAPI.init(curContext);
		
		// State is restored only when both the outer bundle and its ICICLE_KEY entry exist.
		if (savedInstanceState != null) {
			Bundle bundle = savedInstanceState.getBundle(ICICLE_KEY);
			if (bundle != null && mainCanvas != null) {
				mainCanvas.restoreState(bundle);
			}
		}
		
		BrideTraAPI.init();
		BaiduAPI.init();
		
		// The receiver keeps the canvas reference passed here.
		receiver = new ScreenBroadcastReceiver(mainCanvas);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		registerReceiver(receiver, filter);
		
		if(CheckRoot.isDeviceRooted()) Toast.makeText(curContext, "检查到您的设备处于root不安全状态！", Toast.LENGTH_LONG).show();
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
	
	public void checkDensity(){
		DisplayMetrics metrics = getResources().getDisplayMetrics(); 
		// Only a density of exactly 320 forces type 0, and any other density keeps whatever type
		// is already set.
		if(metrics.densityDpi == 320) GraphicsManager.setType(0);
	}
	
	public static LinearLayout linear;
	
	/**
	 * Wraps the current canvas view in a new LinearLayout and makes it the content view, so
	 * resetContentView can request the swap from any thread.
	 */
	private static Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mainCanvas.checkView();
			linear = new LinearLayout(instance);
            linear.addView(mainCanvas.getView());
			instance.setContentView(linear);
		}
	};
	
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 1000 turns the canvas off, while code 100 and every other code show the
			// "toast_msg" extra as a long toast when it is non-empty.
			if(msg.what == 1000){
				if (mainCanvas != null) {
					mainCanvas.screenOff();
				}
			}else if(msg.what == 100){
				String message = msg.getData().getString("toast_msg");
				if (message != null && !message.equals("")) {
					Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
				}
				
			} 
			else {
				String message = msg.getData().getString("toast_msg");
				if (message != null && !message.equals("")) {
					Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
				}
			}
		}
	};
	
	public void resetContentView() {
		// The message carries no data because myHandler ignores its contents.
		myHandler.sendMessage(Message.obtain());
	}
	
	private int onTouchCount = -1;

	@Override
	protected void onPause() {
		super.onPause();
		isPause = true;
		if (mainCanvas != null) {
			mainCanvas.hideNotify();
		}
		BaiduAPI.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiConfig();
		
		isPause = false;
		if (mainCanvas != null) {
			mainCanvas.showNotify();
		}
		BaiduAPI.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBundle(ICICLE_KEY, mainCanvas.saveState());
		outState.putBoolean(isSHOW_STATE, isShow);
	}
	
 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		
        BaiduAPI.destory();

		
		this.finish();
		System.exit(0);
	}
	
	@Override
    protected void onStart() {
        super.onStart();
    }
	
	@Override
	protected void onStop() {
		super.onStop();
		BaiduAPI.onStop();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed. It sets bit 0x40000 in both keySingle and keySteady of the canvas
		// class that matches the graphics type, and returns true so the default back handling does
		// not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(GraphicsManager.getType() == 0){
				CanvasNM.keySingle |= 0x40000;
				CanvasNM.keySteady |= 0x40000;
			}else{
				CanvasGL.keySingle |= 0x40000;
				CanvasGL.keySteady |= 0x40000;
			}
			
			  return true;
		}else if(keyCode == KeyEvent.KEYCODE_HOME){
			 // HOME only marks the activity paused and then falls through to the default handling.
			 isPause= true;
		}
	
	
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
    protected void onRestart() {
        super.onRestart();
        // A new canvas is built only when the static reference has been cleared, and the view is
        // then rebuilt through myHandler.
        if(mainCanvas == null) {
        		mainCanvas = new MainCanvas(this);
        		resetContentView();
        }
    }
	
	// 横竖屏方式
	public static int screen_orientation = 0;
	
	public static void main(String[] args) {
		MainMIDlet mm = new MainMIDlet();
		mm.onCreate(null);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		uiConfig();
	}
	
	public void uiConfig() {
		if (Build.VERSION.SDK_INT < 19) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE 
					 | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 
					 | View.SYSTEM_UI_FLAG_FULLSCREEN 
					 | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					 | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					 | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			getWindow().getDecorView().setSystemUiVisibility(flag);
			ActionBar actionBar = getActionBar();
			if (actionBar != null) actionBar.hide();
		}
		
		// getRealMetrics, called by reflection, gives the full display size including system bars.
		// If the call fails, dm keeps zero width and height, which takes the portrait branch with
		// SCREEN_Y = 0.
		DisplayMetrics dm = new DisplayMetrics();
		Display dp = getWindowManager().getDefaultDisplay();
		try {
			Class<?> c = Class.forName("android.view.Display");
			Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(dp, dm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int w = dm.widthPixels;
		int h = dm.heightPixels;
		
		// For example, 2340x1080 is landscape with SCREEN_Y 0, while 1080x2340 is portrait with
		// SCREEN_Y = 2340 - 1080 = 1260.
		if (w > h) 
		{
			// 横屏
			screen_orientation = 0;
			SysDef.SCREEN_Y = 0;
		}
		else {
			// 竖屏
			screen_orientation = 1;
			SysDef.SCREEN_Y = (h - w);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		uiConfig();
	}


	/**
	 * 监听锁屏事件的BroadcastReceiver
	 */
	private class ScreenBroadcastReceiver extends BroadcastReceiver {
			public MainCanvas mainCanvas;
			
			public ScreenBroadcastReceiver(MainCanvas mainCanvas) {
				this.mainCanvas = mainCanvas;
			}
			
			
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null) {
					return;
				}
				String action = intent.getAction();
				// Only screen-off acts. Screen-on and user-present arrive through the filter but
				// do nothing.
				if (Intent.ACTION_SCREEN_ON.equals(action)) {
				} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					if(mainCanvas!=null) mainCanvas.screenOff();
				} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				}
			}	
	}


}
