/*
 * Runs a per-frame login state machine driven by DjGameAPI. login() clears uid and access_token
 * and starts the SDK login. runLogin() waits until either field is filled in from outside. It then
 * passes uid as the account, access_token as the CSID and app_id as the password to LoginNew, and
 * switches to the main menu. An optional HTTP configuration step shows tips before login polling
 * begins, and account switching and payment go directly to DjGameAPI.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.DjGameAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.UtilAPI;

public class DjGame {

	public static final int STATUS_INIT = 0;
	public static final int STATUS_RUNLOGIN = 1;
	public static final int STATUS_MAINMENU = 2;
	
	public static final int STATUS_HTTPCONFIG = 3;
	
	static boolean isConfiged;
	
	public static int status;
		
	public static String uid;
	public static String access_token;
	/**
	 * Sent as the password. login() leaves it unchanged, so whatever value it holds when the token
	 * arrives is what gets sent.
	 */
	public static String app_id;
	
	public static void initLogin(){
		MainMenu.init();
		status = STATUS_INIT;
	}
	
	public static void login(){
		uid = "";
		access_token = "";
		status = STATUS_RUNLOGIN;
		DjGameAPI.login();
	}
	
	public static void runLogin(){
		switch (status) {
		case STATUS_RUNLOGIN:
			if("".equals(uid) && "".equals(access_token)){
				return;
			}else{
				// Set before the hand-off, so later frames run the main menu rather than logging
				// in again.
				status = STATUS_MAINMENU;
				Login.setIsCheck(false);
				if(GameManager.getClientUiLevel() == 0) {
					LoginNew.setAccount(uid);
	                LoginNew.setCSID(access_token);
	                LoginNew.setPassword(app_id);
	                Login.passportLogin();
				}else{
					LoginNew.setAccount(uid);
					LoginNew.setCSID(access_token);
					LoginNew.setPassword(app_id);
					LoginNew.gotoBeginNext(3);
				}
			}
			break;
			
		case STATUS_INIT:
			PageMain.setStatus(2);
			MainMenu.init();
			break;
			
		case STATUS_HTTPCONFIG:
			runHttpConfig();
			break;
			
		case STATUS_MAINMENU:
			MainMenu.run();
			break;
		}
	}
	
	static void initHttpConfig(){
		isConfiged = false;
		status = STATUS_HTTPCONFIG;
		UtilAPI.initComConnectTip("\u6b63\u5728\u4e3a\u4f60\u9002\u914d\u7f51\u7edc\uff0c\u8bf7\u7a0d\u5019...");
		UtilAPI.setTipIsAlph(false);
	}
	
	static void runHttpConfig(){
		if(!isConfiged){
			// A single call picks the connection mode. A ret of -1, a ret of 0 and any other value
			// select different tips, and isConfiged then stops the call from repeating.
			int ret = BaseIO.httpConfig(GameDef.getHttpConfigUrl());
			if(ret == -1){
				UtilAPI.initComTip("\u914d\u7f6e\u5931\u8d25\uff0c\u9ed8\u8ba4\u4f7f\u7528\u8fde\u63a5\u65b9\u5f0f\uff1a\u76f4\u8fde\uff01");
			}else if(ret == 0){
				UtilAPI.initComTip("\u914d\u7f6e\u6210\u529f\uff0c\u8fde\u63a5\u65b9\u5f0f\uff1a\u4ee3\u7406\uff01");
			}else{
				UtilAPI.initComTip("\u914d\u7f6e\u6210\u529f\uff0c\u8fde\u63a5\u65b9\u5f0f\uff1a\u76f4\u8fde\uff01");
			}
			UtilAPI.setTipIsAlph(false);
			isConfiged = true;
		}else {
			int ret = UtilAPI.runComTip();
			// Login polling begins only once the tip reports 0.
			if(ret == 0){
				status = STATUS_RUNLOGIN;
			}
		}
	}
	
	public static void changeAccount(){
		DjGameAPI.changeAccount();
	}
	
	public static void pay(){
		DjGameAPI.pay();
	}

	public static void drawLogin(){
		MainMenu.draw();
	}
	
	
}
