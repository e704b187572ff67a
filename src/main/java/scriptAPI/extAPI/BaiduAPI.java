/*
 * Connects the game to the Baidu game SDK for login, payment, exit and activity lifecycle events.
 * init must run first. It stores MainMIDlet.instance as curContext, picks app keys by channel,
 * starts the SDK, and registers listeners for session loss and account switches. login, charge and
 * gameExit only record a request in status and set PageMain's API status to Baidu; run then
 * carries out the recorded request. The SDK answers through iResponse_login, which passes uid and
 * token on to BrideTra, and through iResponse_pay, which only shows a tip.
 */
package scriptAPI.extAPI;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;

import main.MainMIDlet;

import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.game.Login;
import valneRen.game.MainMenu;
import valneRen.game.Properties;
import valneRen.game.UtilAPI;
import valneRen.game.channel.BrideTra;

public class BaiduAPI {

	public static int APPID_BRIDETRA = 0;
	public static String APPKEY_BRIDETRA = "YOUR_APP_KEY";
	
	public static int APPID_NINE1 = 0;
	public static String APPKEY_NINE1 = "YOUR_APP_KEY";

	public static int APPID_NINE1_HD = 0;
	public static String APPKEY_NINE1_HD = "YOUR_APP_KEY";

	public static String APPID_BRIDETRA_OLD = "YOUR_APP_ID";
	public static String APPKEY_BRIDETRA_OLD = "YOUR_APP_KEY";

	/**
	 * run compares status against these codes. status defaults to 0, which matches none of them,
	 * so run does nothing until login, charge or gameExit sets it.
	 */
	public static byte STATUS_LOGIN = 1;
	public static byte STATUS_CHARGE = 2;
	public static byte STATUS_EXIT = 3;

	private static ActivityAnalytics mActivityAnalytics;
	private static ActivityAdPage mActivityAdPage;


	public static byte status;
	/**
	 * 充值金额，单位为分，int型；
	 */
	public static int chargeNum = -1;

	/**
	 * cp生成的唯一的订单号；
	 */
	public static String orderId = "";

	/**
	 * 当前的Context；  
	 */
	public static Context curContext;

	/**
	 * 登录的Uid；
	 */
	public static String uid = "";

	/**
	 * 登录的accessToken；
	 */
	public static String accessToken = "";
	
	public static String password = "";
	
	/**
	 * run sets this to 0 when it starts an SDK login.
	 */
	public static int loginState = -1;
	
	/**
	 * Set only by the SDK init callback. pay returns silently while it is false, so a charge made
	 * before init succeeds is dropped.
	 */
	public static boolean isInitSucc = false;

	/**
	 * Every branch sets BrideTra.status and calls BrideTra.runLogin(), so the game always gets a result.
	 * Code 0 is success and -20 is cancel.
	 */
	public static IResponse<Void> iResponse_login = new IResponse<Void>() {

		@Override
		public void onResponse(int resultCode, String resultDesc, Void extraData) {
			switch (resultCode) {
			case 0:
				// uid and token are copied into BrideTra before runLogin so the game's login step
				// can read them.
				uid = BDGameSDK.getLoginUid();
				accessToken = BDGameSDK.getLoginAccessToken();				
				BDGameSDK.showFloatView((Activity)curContext);
				BrideTra.uid = uid;
				BrideTra.access_token = accessToken;
				BrideTra.status = 1;
				BrideTra.runLogin();
				break;
			case -20:
				UtilAPI.initComTip("取消登录");
				BrideTra.status = 0;
				BrideTra.runLogin();
				break;
			default:
				UtilAPI.initComTip("登录失败");
				BrideTra.status = 0;
				BrideTra.runLogin();
				break;
			}
		}

	};

	
	public static IResponse<PayOrderInfo> iResponse_pay = new IResponse<PayOrderInfo>() {
		  
        @Override  
        public void onResponse(int resultCode, String resultDesc, PayOrderInfo payOrderInfo)  
        {  
            // Only shows a tip. -32 means the order was accepted but its final result comes later,
            // so it is not reported as success or failure.
            switch (resultCode)  
            {  
            case 0:  
            	UtilAPI.initComTip("支付成功");
                break;  
            case -30:  
            	UtilAPI.initComTip("支付取消");
                break;  
            case -32:  
            	UtilAPI.initComTip("提交订单成功，稍候通知支付结果");
                break;  
            default:  
            	UtilAPI.initComTip("支付失败，" + resultDesc);
                break;  
            }  
        }  
    };
    
	/**
	 * SDK初始化
	 */
	public static void init() {
		// Every later call casts curContext to Activity, so MainMIDlet.instance must be an
		// Activity.
		curContext = MainMIDlet.instance;
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		// The "bridetra" channel uses the BRIDETRA keys. Every other channel falls back to the NINE1
		// keys.
		if("bridetra".equals(Properties.getChannelId())) {
			mBDGameSDKSetting.setAppID(APPID_BRIDETRA);
			mBDGameSDKSetting.setAppKey(APPKEY_BRIDETRA);
		} else {
			mBDGameSDKSetting.setAppID(APPID_NINE1);
			mBDGameSDKSetting.setAppKey(APPKEY_NINE1);
		}
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		
		// The older app ID and key are registered separately from the setting object's keys.
		BDGameSDK.oldDKSdkSetting(APPID_BRIDETRA_OLD, APPKEY_BRIDETRA_OLD);

		// Init completes asynchronously. isInitSucc stays false until this callback reports code
		// 0, and then the SDK's announcement is requested.
		BDGameSDK.init((Activity)curContext, mBDGameSDKSetting, new IResponse<Void>() {

					@Override
					public void onResponse(int resultCode,
							String resultDesc, Void extraData) {
						if (resultCode != 0) {
							Toast.makeText(curContext,
									"初始化SDK失败",
									Toast.LENGTH_SHORT).show();
							isInitSucc = false;
						} else {
							isInitSucc = true;
							BDGameSDK.getAnnouncementInfo((Activity)curContext);
						}
					}

				});

		// mActivityAnalytics and mActivityAdPage are created here, and onResume, onPause, onStop
		// and destory use them, so those lifecycle calls need init to have run.
		mActivityAnalytics = new ActivityAnalytics((Activity) curContext);

		/* 创建浮动广告悬浮窗 */
		mActivityAdPage = new ActivityAdPage((Activity) curContext,
				new ActivityAdPage.Listener() {

					@Override
					public void onClose() {
						/* 关闭广告 */
						Toast.makeText(curContext, "继续游戏", Toast.LENGTH_LONG)
								.show();
					}

				});
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			  
	        @Override  
	        public void onResponse(int resultCode, String resultDesc, Void extraData)  
	        {  
	            // Only code 0 counts as a lost session. The game then exits back to login with
	            // temp status 2, and the login tip is cancelled.
	            if (resultCode == 0)  
	            {  
	                Toast.makeText(curContext, "您已掉线，请重新登录", Toast.LENGTH_SHORT).show(); 
	                PageMain.setTempStatus(2);
        			PageMain.exitGame(); //网断后直接退出至登录  
	                Login.tipCancle();
	            }  
	        }  
	    });
		
		BDGameSDK.setSuspendWindowChangeAccountListener((Activity) curContext, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// Clears role and country state, sends packet 4133 with an empty body, resets to
				// page status 2 and re-inits the main menu. It then sends the same result through
				// iResponse_login, so code 0 logs in the new account and -20 counts as a cancel.
				Toast.makeText(curContext, "切换账号", Toast.LENGTH_SHORT).show();
				Role.destroyAllData();
				Country.setCanConverSoldierTimes(0);
				PacketBuffer.addSendPacket((short) 4133,new byte[0]);
				PageMain.setStatus(2);
				MainMenu.init();
				Login.tipCancle();
				
				BaiduAPI.iResponse_login.onResponse(resultCode, resultDesc, extraData);
			}
			
		});

	}

	/**
	 * 该API所被执行的方法，按当前状态执行登录、充值或退出
	 */
	public static void run() {
		// Carries out the request recorded by login, charge or gameExit.
		if(status == STATUS_LOGIN)
			{
			loginState = 0;
				BDGameSDK.login(iResponse_login);
			}
		else if(status == STATUS_CHARGE)
			{
				pay();
			}
		else if(status == STATUS_EXIT)
			{
				// The SDK runs its exit flow. Only when the game exits does the activity finish
				// and BaseUtil.exit end the program.
				BDGameSDK.gameExit((Activity) curContext,new OnGameExitListener(){

					@Override
					public void onGameExit() {
						((Activity) curContext).finish();
						BaseUtil.exit();
					}});
			}
	}

	/**
	 * 是否已经登录；
	 * @return 已经登录，返回true，否则返回false；
	 */
	public static boolean isLogined() {
		return BDGameSDK.isLogined();
	}
	
	/**
	 * Returns the stored uid only while the SDK reports a login, and otherwise an empty string.
	 * getAccessToken and getPassword follow the same rule.
	 */
	public static String getUin(){
		if(isLogined()){
			return uid;
		}
		return "";
	}

	public static String getAccessToken(){
		if(isLogined()){
			return accessToken;
		}
		return "";
	}
	
	public static String getPassword(){
		if(isLogined()){
			return password;
		}
		return "";
	}
	
	/**
	 * 唤起百度SDK的登录；
	 */
	public static void login() {
		PageMain.setAPIStatus(PageMain.API_STATUS_BAIDU);
		status = STATUS_LOGIN;
	}
	
	public static void clearLoginState(){
	}
	
	public static int getLoginState(){
		return -1;
	}
    
    /**
     * 该方法用于自动弹出充值界面的时候，唤起百度SDK提供的充值界面；
     * @param orderId	充值的订单Id
     * @param gold		充值的金额；
     */
	public static void charge(final String orderId,final int gold) {
		BaiduAPI.orderId = orderId;
		// gold is scaled by 10 to get cents. For example, charge("A1", 50) stores 500, which pay
		// passes to setTotalPriceCent.
		chargeNum = gold * 10;
		PageMain.setAPIStatus(PageMain.API_STATUS_BAIDU);
		status = STATUS_CHARGE;
	}
	
	/**
	 * 执行充值动作；
	 */
	public static void pay() {
		if (!isInitSucc) {
			return;
		}
		// chargeNum starts at -1, so calling pay before any charge fails here with a tip. So does
		// a null or empty order ID.
		if (orderId == null || "".equals(orderId) || chargeNum < 0) {
			UtilAPI.initComTip("提交充值失败，订单号为空或交易金额错误");
			return;
		}
		PayOrderInfo mOrderInfo = new PayOrderInfo();  
		/*每笔订单,开发者都不能重复。*/  
		mOrderInfo.setCooperatorOrderSerial(orderId);     
		mOrderInfo.setProductName("黄金");  
		mOrderInfo.setTotalPriceCent(chargeNum);  
		mOrderInfo.setRatio(10);
		mOrderInfo.setExtInfo(orderId);    
		mOrderInfo.setCpUid(uid);
		BDGameSDK.pay((Activity)curContext,mOrderInfo, null, iResponse_pay);
	}

	/**
	 * Calls the SDK directly instead of going through status and run.
	 */
	public static void logout() {
		BDGameSDK.logout();
	}
	
	/**
	 * 唤起百度SDK的退出接口
	 */
	public static void gameExit() {
		PageMain.setAPIStatus(PageMain.API_STATUS_BAIDU);
		status = STATUS_EXIT;
	}

	public static void onResume() {
		mActivityAdPage.onResume();
		mActivityAnalytics.onResume();
		BDGameSDK.onResume((Activity) curContext);
	}

	/**
	 * Only the ad page is told about stop; analytics and the SDK get only resume and pause.
	 */
	public static void onStop() {
		mActivityAdPage.onStop();
	}

	public static void onPause() {
		mActivityAdPage.onPause();
		mActivityAnalytics.onPause();
		BDGameSDK.onPause((Activity) curContext);
	}

	public static void destory() {
		mActivityAdPage.onDestroy();
	}
	
}
