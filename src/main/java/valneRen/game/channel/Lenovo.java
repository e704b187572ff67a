/*
 * Drives the Lenovo login as a state machine that runLogin advances on each frame. login clears
 * uid and access_token and starts the SDK, then runLoginSDK waits until either is filled in. It
 * then uses uid as both the account and the password and the token as the CSID, through
 * Login.passlogin at UI level 0 or LoginNew.gotoBeginNext(3) otherwise. pay accepts only numeric
 * amounts up to 20000.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.LenovoAPI;

import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.UtilAPI;

public class Lenovo {
	public static int status;
	public static final int STATUS_INIT =0;
	public static final int STATUS_RUNLOGIN =1;
	public static final int STATUS_MAINMENU =2;
	
	public static String uid;
	public static String access_token;

	public static void initLogin(){
		MainMenu.init();
		status = STATUS_INIT;
	}
	
	public static void login(){
		uid = "";
		access_token = "";
		status = STATUS_RUNLOGIN;
		LenovoAPI.login();
	}
	
	/**
	 * Unlike the other channels, an unknown status is left unchanged and nothing runs.
	 */
	public static void runLogin(){
		if(status == STATUS_RUNLOGIN)
			runLoginSDK();
		else if(status == STATUS_INIT)
			runInit();
		else if(status == STATUS_MAINMENU)
			MainMenu.run();
	}
	
	static void runLoginSDK(){
		// Either value being non-empty ends the wait.
		if(!"".equals(uid) || !"".equals(access_token)){
			status = STATUS_MAINMENU;
			Login.setIsCheck(false);//不用循环检查
			if(GameManager.getClientUiLevel() == 0){
				LoginNew.setAccount(Lenovo.uid);
				LoginNew.setCSID(Lenovo.access_token);
				LoginNew.setPassword(Lenovo.uid);
				Login.passlogin();
			}
			else{
				LoginNew.setAccount(Lenovo.uid);
				LoginNew.setCSID(Lenovo.access_token);
				LoginNew.setPassword(Lenovo.uid);
				LoginNew.gotoBeginNext(3);
			}
		}
	}
	
	static void runInit(){
		PageMain.setStatus(2);
		MainMenu.init();
	}
	
	public static void pay(String amount){
		// Non-numeric input shows a prompt. A value above 20000 is refused, so "20000" passes and
		// "20001" does not.
		if(BaseUtil.isDigital(amount)){
			if(BaseUtil.intValue(amount) > 20000)
				UtilAPI.initComTip("输入金额不能超过20000");
			else
				LenovoAPI.pay(amount);
		}
		else
			UtilAPI.initComTip("请输入数字");
	}
	
	public static void drawLogin(){
		MainMenu.draw();
	}
}
