/*
 * Runs a channel login as a state machine polled through runLogin(). login() clears uid, timestamp
 * and sign and calls PpsAPI.login(), and a later poll hands those values to LoginNew once any of
 * them changes. The static status picks what each poll does, and the HTTP config pair shows a
 * network-setup tip before going back to waiting. The other methods forward to PpsAPI or MainMenu.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.PpsAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.UtilAPI;

public class Pps {
	public static String uid;
	public static int timestamp;
	public static String sign;
	public static String serviceId = "";

	public static final int STATUS_INIT = 0;
	public static final int STATUS_RUNLOGIN = 1;
	public static final int STATUS_HTTPCONFIG = 3;
	public static final int STATUS_MAINMENU = 2;
	/**
	 * Step chosen by runLogin(). The numbers do not follow the flow order, since HTTPCONFIG is 3
	 * and MAINMENU is 2, and any other value makes runLogin() do nothing.
	 */
	public static int status;

	public static void initLogin() {
		MainMenu.init();
		status = STATUS_INIT;
	}

	public static void login() {
		uid = "";
		timestamp = 0;
		sign = "";
		status = STATUS_RUNLOGIN;
		PpsAPI.login();
	}

	public static void runLogin() {
		if (status == STATUS_RUNLOGIN) {
			// Credentials count as arrived when any field differs from what login() cleared. The
			// timestamp becomes the CSID as text, so 42 is sent as "42".
			if (!"".equals(uid) || 0 != timestamp || !"".equals(sign)) {
				status = STATUS_MAINMENU;
				// 设置提示信息不为登录错误
				Login.setIsCheck(false);
				// 判断游戏版本
				if (GameManager.getClientUiLevel() != 0) {
					LoginNew.setAccount(uid);
					LoginNew.setCSID(timestamp + "");
					LoginNew.setPassword(sign);
					LoginNew.gotoBeginNext(3);
				} else {
					LoginNew.setAccount(uid);
					LoginNew.setCSID(timestamp + "");
					LoginNew.setPassword(sign);
					Login.passportLogin();
				}
			}
		} else if (status == STATUS_INIT) {
			PageMain.setStatus(2);
			MainMenu.init();
		} else if (status == STATUS_HTTPCONFIG) {
			runHttpConfig();
		}

		else if (status == STATUS_MAINMENU) {
			MainMenu.run();
		}
	}

	static boolean isConfiged;

	static void initHttpConfig() {
		isConfiged = false;
		status = STATUS_HTTPCONFIG;
		UtilAPI.initComConnectTip("正在为你适配网络，请稍候...");
		UtilAPI.setTipIsAlph(false);
	}

	static void runHttpConfig() {
		if (!isConfiged) {
			int configResult = BaseIO.httpConfig(GameDef.getHttpConfigUrl());
			String content;
			// -1 means setup failed and a direct connection is used, 0 selects a proxy, and any
			// other result a direct connection.
			if (configResult == -1) {
				content = "配置失败，默认使用连接方式：直连！";
			} else if (configResult == 0) {
				content = "配置成功，连接方式：代理！";
			} else {
				content = "配置成功，连接方式：直连！";
			}
			UtilAPI.initComTip(content);
			UtilAPI.setTipIsAlph(false);
			isConfiged = true;
		} else {
			// Polled until the tip finishes, when runComTip() returns 0, and then waiting for
			// credentials resumes.
			if (UtilAPI.runComTip() == 0) {
				status = STATUS_RUNLOGIN;
			}
		}
	}

	public static void pay() {
		PpsAPI.pay();
	}

	public static void changeAccount() {
		PpsAPI.changeAccount();
	}

	public static void drawLogin() {
		MainMenu.draw();
	}

	public static void createRole() {
		PpsAPI.createRole();
	}

	public static void enterGame() {
		PpsAPI.enterGame();
	}
}
