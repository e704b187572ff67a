/*
 * Runs a login state machine polled through runLogin. login clears the credentials and waits in
 * STATUS_RUNLOGIN until uid or access_token is filled, then hands them to the old or new login
 * flow. An optional network check passes through STATUS_HTTPCONFIG before login, and
 * STATUS_RELOGIN clears everything and returns to the login screen. The class also keeps the
 * top-up URL, turns the top-up server reply into a pay call, and forwards lifecycle events to the
 * extension API.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.HuaweiAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.UtilAPI;

public class ZhiHuiYun {
	/** 初始化 */
	public static final int STATUS_INIT = 0;
	/** 请求登陆 */
	public static final int STATUS_RUNLOGIN = 1;
	/** 主菜单 */
	public static final int STATUS_MAINMENU = 2;
	/** 为了适配网络，看是代理还是直连 */
	public static final int STATUS_HTTPCONFIG = 3;
	/** 切换重登 */
	public static final int STATUS_RELOGIN = 4;
	/** 支付*/
	public static final int STATUS_GOPAY = 5;
	/** 流程状态 */
	public static int status = STATUS_INIT;
	public static String uid;
	public static String rubyUrl;
	public static String access_token;
	public static String pwd;

	static boolean isConfiged;
	public static void initLogin() {
		MainMenu.init();
		status = STATUS_INIT;
	}
	public static void login() {
		uid = "";
		access_token = "";
		status = STATUS_RUNLOGIN;
	}
	public static void runLogin() {

		if (status == STATUS_RUNLOGIN) {
			// Either value being non-empty is enough. Status moves to STATUS_MAINMENU first, so
			// this branch runs once. Client UI level 0 takes the old passport login; any other
			// level takes the new flow.
			if (!"".equals(uid) || !"".equals(access_token)) {
				status = STATUS_MAINMENU;
				Login.setIsCheck(false);
				if(GameManager.getClientUiLevel() == 0){// 旧版本
					LoginNew.setAccount(uid);
					LoginNew.setCSID(access_token);
					LoginNew.setPassword(pwd);
					Login.passportLogin();
				}else{
					LoginNew.setAccount(uid);
					LoginNew.setCSID(access_token);
					LoginNew.setPassword(pwd);
					LoginNew.gotoBeginNext(3);
				}
				
			}

		} else if (status == STATUS_INIT) {
			// Repeats on every poll while in STATUS_INIT; nothing in this branch changes status.
			PageMain.setStatus(2);
			PageMain.setTempStatus(2);

			Role.destroyAllData();
			MainMenu.init();
		} else if (status == STATUS_HTTPCONFIG) {
			runHttpConfig();
		} else if (status == STATUS_MAINMENU) {
			MainMenu.run();
		}else if(status == STATUS_GOPAY){
		}else if (status == STATUS_RELOGIN) {
			// Clears role data and credentials, sends an empty packet, and returns to STATUS_INIT
			// with the login page reinitialised.
			UtilAPI.initFontTip("切换账号");
			Role.destroyAllData();
			Country.setCanConverSoldierTimes(0);
			access_token = "";
			pwd = "";
			uid = "";
			status = STATUS_INIT;
			PacketBuffer.addSendPacket((short) 0x1025, new byte[0]);
			PageMain.setTempStatus(4);
			PageMain.setStatus(4);
			Login.init();
			Login.tipCancle();
		}
	}
	
	static void initHttpConfig() {
		isConfiged = false;
		status = STATUS_HTTPCONFIG;
		UtilAPI.initComConnectTip("正在为你适配网络，请稍候...");
		UtilAPI.setTipIsAlph(false);
	}
	
	static void runHttpConfig() {
		// The check runs once, on the first poll. Later polls wait until the result tip closes
		// (runComTip returns 0) before moving to STATUS_RUNLOGIN.
		if (!isConfiged) {
			int httpType = BaseIO.httpConfig(GameDef.getHttpConfigUrl());
			String tipStr = "配置失败，默认使用连接方式：直连！";
			if(httpType==-1) // 配置失败 == -1
				tipStr = "配置失败，默认使用连接方式：直连！";
			else if(httpType==0) // 使用代理 == 0
				tipStr = "配置成功，连接方式：代理！";
			else // 直接连接
				tipStr = "配置成功，连接方式：直连！";
			UtilAPI.initComTip(tipStr);
			UtilAPI.setTipIsAlph(false);
			isConfiged = true;
		} else {
			if (UtilAPI.runComTip() == 0)
				status = STATUS_RUNLOGIN;
		}
	}
	public static void drawLogin() {
		MainMenu.draw();
	}

	/**
	 * 检测充值地址是否合法.
	 * 
	 * @return
	 */
	public static boolean checkRubyUrl() {
		// Accepts only a non-empty URL starting with "http", which also matches "https".
		if (rubyUrl == null || "".equals(rubyUrl)) {
			return false;
		} else if (!rubyUrl.startsWith("http")) {
			return false;
		}
		return true;
	}

	/**
	 * 保存游戏服充值服传过来的地址.
	 * 
	 * @param rubyUrlStr
	 */
	public static void setRubyUrl(String rubyUrlStr) {
		rubyUrl = rubyUrlStr;
	}

	/**
	 * 充值服返回的信息, 和 SDK 返回的信息.
	 * 
	 * @param result
	 *            以 ` 分隔的返回码和支付签名.
	 */
	public static void reqRubyResult(String result) {
		if (result != null) {
			// Expects exactly two fields: "0`abc" starts the pay with sign "abc", while "1`abc",
			// "0" or null all show the error tip.
			String[] strings = ExtAPI.split(result, "`");
			if (strings != null && strings.length == 2) {
				String code = strings[0];
				String paySign = strings[1];

				if ("0".equals(code)) { // 成功返回签名
					HuaweiAPI.setPaySignAndStartPay(paySign);
					return;
				}
			}
		}
		UtilAPI.initComTip("获取支付信息异常，请重试!");
	}

	/**
	 * 用于判断是旧版本还是新版本登陆 true为新版本 false为旧版本
	 * 
	 * @return
	 */
	public static boolean isNewLogin() {
		return HuaweiAPI.isNewLogin;
	}

	public static void onPause() {
		HuaweiAPI.onPause();
	}

	public static void onResume() {
		HuaweiAPI.onResume();
	}

	public static void onDestory() {
		HuaweiAPI.onDestory();
	}

	public static void changeAccount(){}
	public static void pay(String serviceName , String orderNo){
		
	}

}
