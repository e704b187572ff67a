/*
 * Runs a channel login as a state machine polled through runLogin(). login() clears uid and
 * sessionId and calls PptvyAPI.login(). Later polls first make sure an HTTP connection style
 * exists, going through the config tip if needed, and then either fall back to INIT or submit the
 * credentials to LoginNew. The static status selects each step, and any unknown value is reset to
 * INIT.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.PptvyAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class Pptvy {
	public static String uid;
	public static String sessionId;

	public static final int STATUS_INIT = 0;
	public static final int STATUS_RUNLOGIN = 1;
	public static final int STATUS_HTTPCONFIG = 3;
	public static final int STATUS_MAINMENU = 2;
	public static int status;

	public static void initLogin() {
		MainMenu.init();
		status = STATUS_INIT;
	}
	public static void login() {
		uid = "";
		sessionId = "";
		status = STATUS_RUNLOGIN;
		PptvyAPI.login();
	}
	public static void runLogin() {
		if (status == STATUS_RUNLOGIN) {
			// Network setup takes precedence. With connection style 0 the tip flow runs first, and
			// runHttpConfig() sets RUNLOGIN again once its tip ends, so the credentials are
			// checked on a later poll.
			if (BaseIO.getHttpConnStyle() == 0) {
				initHttpConfig();
			} else if ("".equals(uid) && "".equals(sessionId)) {
				status = STATUS_INIT;
			} else {
				status = STATUS_MAINMENU;
				// 设置提示信息不为登录错误
				Login.setIsCheck(false);
				// 判断游戏版本
				if (GameManager.getClientUiLevel() != 0) {
					LoginNew.setAccount(uid);
					LoginNew.setCSID(sessionId);
					LoginNew.setPassword(sessionId);
					LoginNew.gotoBeginNext(3);
				} else {
					LoginNew.setAccount(uid);
					LoginNew.setCSID(sessionId);
					LoginNew.setPassword(sessionId);
					Login.passportLogin();
				}
			}
		} else if (status == STATUS_INIT) {
			// 判断游戏版本
			if (GameManager.getClientUiLevel() != 0) {
				LoginNew.init();
			} else {
				PageMain.setStatus(2);
				MainMenu.init();
			}
		} else if (status == STATUS_HTTPCONFIG) {
			runHttpConfig();
		}

		else if (status == STATUS_MAINMENU) {
			MainMenu.run();
		} else {
			status = STATUS_INIT;
		}
	}

	public static void pay() {
		PptvyAPI.pay(Recharge.order);
	}

	static boolean isConfiged;

	static void initHttpConfig() {
		isConfiged = false;
		UtilAPI.initComConnectTip("正在为你适配网络，请稍候...");
		status = STATUS_HTTPCONFIG;
		UtilAPI.setTipIsAlph(false);
	}

	static void runHttpConfig() {
		if (!isConfiged) {
			int configResult = BaseIO.httpConfig(GameDef.getHttpConfigUrl());
			String content;
			// Same mapping as the other channels: -1 means setup failed and a direct connection is
			// used, 0 means a proxy, and anything else means direct.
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
			if (UtilAPI.runComTip() == 0) {
				status = STATUS_RUNLOGIN;
			}
		}
	}

	public static void drawLogin() {
		MainMenu.draw();
	}

}
