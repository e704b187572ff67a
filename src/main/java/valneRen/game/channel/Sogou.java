/*
 * Runs this channel's login as a state machine on the shared status field. login clears the
 * credentials, moves to STATUS_RUNLOGIN and asks SogouAPI to log in. runLogin is called repeatedly
 * and dispatches on status. In STATUS_RUNLOGIN it waits until uid or access_token is filled, then
 * copies them into LoginNew and starts the next login step. The other states either re-initialise
 * the main menu, run the network setup, or run the main menu.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.SogouAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.UtilAPI;

public class Sogou {

	public static String uid;
	public static String access_token;

	public final static int STATUS_INIT = 0;
	public final static int STATUS_RUNLOGIN = 1;
	public final static int STATUS_MAINMENU = 2;
	public final static int STATUS_HTTPCONFIG = 3;

	public static int status = STATUS_INIT;

	public static void initLogin() {
		MainMenu.init();

		status = STATUS_INIT;
	}

	public static void login() {
		uid = "";
		// Both fields are cleared first because runLogin leaves STATUS_RUNLOGIN as soon as either
		// one is non-empty, so stale values would skip the wait.
		access_token = "";
		status = STATUS_RUNLOGIN;
		SogouAPI.login();
	}
	
	public static void changeAccount()
	{
		SogouAPI.changeAccount();
	}

	static boolean isConfiged;

	static void initHttpConfig() {
		isConfiged = false;
		status = STATUS_HTTPCONFIG;
		UtilAPI.initComConnectTip("正在为你适配网络，请稍候...");
		UtilAPI.setTipIsAlph(false);
	}

	static void runHttpConfig() {
		// httpConfig返回 -1:失败(直连) 0:代理 其他:直连
		if (!isConfiged) {
			int netWorkType = BaseIO.httpConfig(GameDef.getHttpConfigUrl());
			UtilAPI.initComTip((netWorkType == -1) ? "配置失败，默认使用连接方式：直连！"
					: ((netWorkType == 0) ? "配置成功，连接方式：代理！" : "配置成功，连接方式：直连！"));
			UtilAPI.setTipIsAlph(false);
			isConfiged = true;
		} else {
			if (UtilAPI.runComTip() == 0) {
				// After the setup tip finishes, only status changes and login is not called, so
				// runLogin then waits for the credentials to be filled.
				status = STATUS_RUNLOGIN;
			}
		}
	}

	public static void runLogin() {
		if(status==STATUS_RUNLOGIN){
			// Either value alone is enough. A null also counts as filled, because "".equals(null)
			// is false.
			if (!"".equals(uid) || !"".equals(access_token)) {
				// Status moves on first, so this block runs only once per login.
				status = STATUS_MAINMENU;
				/** 初始化帐号参数 */
				Login.setIsCheck(false);//去掉登录验证
				// Both branches copy the same values, with access_token used as both CSID and
				// password. Client UI level 0 goes to Login.passportLogin, and every other level
				// goes to LoginNew.gotoBeginNext(3).
				if(GameManager.getClientUiLevel() == 0 ){
					LoginNew.setAccount(uid);
					LoginNew.setCSID(access_token);
					LoginNew.setPassword(access_token);
					Login.passportLogin();
				}else{
					LoginNew.setAccount(uid);
					LoginNew.setCSID(access_token);
					LoginNew.setPassword(access_token);
					LoginNew.gotoBeginNext(3);
				}
			}
		}else if(status==STATUS_INIT){
			// Status is not changed here, so every call in STATUS_INIT sets page status 2 and
			// re-initialises the main menu.
			PageMain.setStatus(2);
			MainMenu.init();
		}else if(status==STATUS_HTTPCONFIG){
			runHttpConfig();
		}else if(status==STATUS_MAINMENU){
			MainMenu.run();
		}
	}

	public static void pay() {
		SogouAPI.pay();
	}
	
	public static void drawLogin() {
		MainMenu.draw();
	}
}
