/*
 * Runs a login-then-menu state machine and payment through YouxitangNewAPI. login or reLogin
 * empties uid, token and tokenSecret, sets STATUS_RUNLOGIN and starts the API login. runLogin,
 * polled, waits until any of those public fields is filled elsewhere, passes them to LoginNew and
 * switches to STATUS_MAINMENU, after which it runs MainMenu. pay checks the amount and this
 * class's rubyUrl before starting payment.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.YouxitangNewAPI;

import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class Youxitang {
	private static int chargeGold;//充值金额
	private static String rubyUrl = "";//充值地址
	public static int status;
	public static final int STATUS_INIT = 0;//初始化
	public static final int STATUS_RUNLOGIN = 1;//产品登陆中
	public static final int STATUS_MAINMENU = 2;//进入游览
	public static boolean isShowSprite = false;
	public static String userName = "";
	 /**
	  * runLogin treats a null value as filled, so these must be emptied by login or reLogin before
	  * status becomes STATUS_RUNLOGIN.
	  */
	 public static String uid;
	 public static String token;
	 public static String tokenSecret;
	 public  static double gameBalance;
	 //订单号
	 private static String order = "";
	 /**
	  * 设置Url
	  * @param url
	  */
	 public static void setRubyUrl(String url){
		 rubyUrl = url;
	 }
	public static void showGameCenter() {
	}
	public static void initLogin() {
		MainMenu.init();
		status = STATUS_INIT ;
	}
	public static void login() {
		uid = "";
		 token="";
		 tokenSecret="";
		status = STATUS_RUNLOGIN;
		YouxitangNewAPI.startLogin();
	}
	public static void reLogin() {
		uid = "";
		 token="";
		 tokenSecret="";
		status = STATUS_RUNLOGIN;
		YouxitangNewAPI.startLogin();
	}
	public static void runLogin() {//等待登录
		switch (status) {
		// While in this state every call sets page status 2 and reinitialises the main menu.
		case STATUS_INIT:
			PageMain.setStatus(2);
			MainMenu.init();
			break;
		case STATUS_RUNLOGIN:
			if(!"".equals(uid)||!"".equals(token)||!"".equals(tokenSecret)){
				status = STATUS_MAINMENU;
				Login.setIsCheck(false);
				// UI level 0 continues through Login.passportLogin, any other level through
				// LoginNew.gotoBeginNext(3); in both, token and secret are URL-encoded but uid is
				// not.
				if(GameManager.getClientUiLevel()==0){
					LoginNew.setAccount(uid);//设置账号
					LoginNew.setCSID(BaseUtil.urlEncode(token));//设置会话Id
					LoginNew.setPassword(BaseUtil.urlEncode(tokenSecret));//设置密码
					Login.passportLogin();//passport登陆
				}else{
					LoginNew.setAccount(uid);
					LoginNew.setCSID(BaseUtil.urlEncode(token));//设置会话Id
					LoginNew.setPassword(BaseUtil.urlEncode(tokenSecret));//设置密码
					LoginNew.gotoBeginNext(3);
				}
				
			}
			break;
		case STATUS_MAINMENU:
			MainMenu.run();
			break;
		default:
			// Unknown status values fall back to STATUS_INIT.
			status = STATUS_INIT;
			break;
		}
	}
	/**
	 * The order is stored even when the amount or URL check fails; a failed URL check clears
	 * Recharge.rubyUrl, not this class's rubyUrl.
	 */
	public static void pay(String order , String data) {
		// 初始化支付信息
		Youxitang.order = order;
		if (!BaseUtil.isDigital(data)) {
			UtilAPI.initComTip("请输入金额数字");
		} else {
			if(!checkRubyUrl()){
				UtilAPI.initComTip("充值地址异常，请重试");
				Recharge.rubyUrl = null;
				return;
			}
			chargeGold = BaseUtil.intValue(data);
			YouxitangNewAPI.startPay(rubyUrl, Youxitang.order, chargeGold);
		}
	}
	/**
	 * Accepts only a non-null, non-empty URL starting with "http", which also admits "https".
	 */
	public static boolean checkRubyUrl(){
		if(rubyUrl==null||"".equals(rubyUrl)){
			return false;
		}else if(!rubyUrl.startsWith("http")){
			return false;
		}
		return true;
	}
	/**
	 * 大厅
	 */
	public static void drawLogin() {
		MainMenu.draw();
	}
	public static void onResume(){
		YouxitangNewAPI.onResume();
	}
	public static void onPause(){
		YouxitangNewAPI.onPause();
	}
	public static void exit(){
		YouxitangNewAPI.exit();
	}
	//充值界面详情
	public static void drawPayInfo(){
		
	}
	//充值界面详情初始化
	public static void initPayInfo(){
		
	}
	//运行充值界面详情
	public static void runPayInfo(){
		
	}
	//设置充值支付界面详情
	public static void setPayInfo(){
		
	}
}
