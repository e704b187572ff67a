/*
 * run dispatches on the private status: 1 calls doAccountLogin, and 2 calls doPay with chargeGold,
 * which its doc gives in yuan. status starts at -1, which matches neither, so run does nothing in
 * that state. The other methods have empty bodies, and getLoginIntent and getRechargeIntent return
 * null.
 */
package scriptAPI.extAPI;

import android.app.Activity;
import android.content.Intent;

public class BrideTraAPI {
	
	private static byte status = -1;
	
	private static byte status_login = 1;
	
	private static byte status_pay = 2;
	
	private static String chargeGold;
	
	private static Activity CurContext;
	/**
	 * 该API所被执行的方法，按当前状态执行登录或充值
	 */
	public static void run()  {
		// Any status other than 1 or 2 falls through without action.
		if(status==status_login)
		{
			doAccountLogin();
		}else if (status==status_pay) {
			doPay(chargeGold);
		}
	}
	
	public static void init(){}
	
	private static void doAccountLogin(){}
	
	public static void login(){}
	
	public static Intent getLoginIntent(){return null;}
	
	
	/***
	 *	功能：在游戏中调取充值界面
	 *	参数：充值金额，单位（元）
	 */
	private static void doPay(String amount){}
	
	public static void pay(String c){}

	/***
	 *	功能：为百度SDK提供intent
	 *	返回：充值界面所用intent
	 */
	private static Intent getRechargeIntent(int amount, int count,String appKey,String orderId,String extInfo){return null;}
	
	
	  private static void setDkSuspendWindowCallBack(){}
}
