/*
 * Runs a channel login as a polled state machine and handles its payments and role reporting.
 * login() resets loginCode and calls Rx360API.login(). runLogin() then waits for loginCode to
 * become non-empty and either reports failure or submits it to LoginNew. pay() depends on state
 * set beforehand through setPassportSessionId() and setRubyUrl(), and it looks up and caches the
 * user id on demand. setRoleInfo() maps the country duty to a role type before uploading.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.Rx360API;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class Rx360 {

	public static final int STATUS_INIT = 0;
	public static final int STATUS_RUNLOGIN = 1;
	private static final int STATUS_MAINMENU = 2;
	public static int status;
	private static String refreshToken = "";
	private static String accessToken = "";
	/**
	 * Empty while waiting for the login result. "null" or "-1" means failure, and any other value
	 * is used as account, password and CSID alike.
	 */
	public static String loginCode = "";
	private static String passportSessionId = "";
	/**
	 * Cached user id for payment. It is cleared by login() and by a successful login, so pay()
	 * fetches it again for the new session.
	 */
	private static String userid;

	private static String validateUrl = GameDef.PASSPORT_URLS[0] + "system/user/validate.action";
	private static String RX360_RECHARGE = "/asset/charge/rx360gettoken.action";
	private static String access_action = "system/gateway/access-url.action?identity=com.gbc.ruby.rx360";
	private static String rubyUrl;

	public static void initLogin() {
		MainMenu.init();
		status = STATUS_INIT;
	}

	public static void login() {
		loginCode = "";
		userid = null;
		status = STATUS_RUNLOGIN;
		Rx360API.login();
	}

	public static void runLogin() {
		if (status == STATUS_RUNLOGIN) {
			if (!"".equals(loginCode)) {
				if ("null".equals(loginCode) || "-1".equals(loginCode)) {
					status = STATUS_INIT;
					UtilAPI.initComTip("登录失败");
				} else {
					status = STATUS_MAINMENU;
					// 设置提示信息不为登录错误
					Login.setIsCheck(false);
					userid = null;
					// 判断游戏版本
					if (GameManager.getClientUiLevel() != 0) {
						LoginNew.setAccount(loginCode);
						LoginNew.setPassword(loginCode);
						LoginNew.setCSID(loginCode);
						LoginNew.gotoBeginNext(3);
					} else {
						LoginNew.setAccount(loginCode);
						LoginNew.setPassword(loginCode);
						LoginNew.setCSID(loginCode);
						Login.passportLogin();
					}
				}
			}
		} else if (status == STATUS_INIT) {
			// 判断游戏版本
			if (GameManager.getClientUiLevel() == 0) {
				PageMain.setStatus(2);
				MainMenu.init();
			}
		} else if (status == STATUS_MAINMENU) {
			MainMenu.run();
		} else {
			status = STATUS_INIT;
		}
	}

	public static void pay(String orderNum, String number) {
		// Looked up only when not cached. getUser() uses the session id from
		// setPassportSessionId() and the validate URL built from the first passport URL.
		if (userid == null) {
			userid = Rx360API.getUser(passportSessionId, validateUrl);
		}
		if (userid == null || "".equals(userid) || "null".equals(userid)) {
			UtilAPI.initComTip("验证登录用户失败!");
			return;
		}
		// Keeps the part before the first "@" and stores it back, so "abc@host" becomes "abc" and
		// later calls skip the lookup.
		userid = ExtAPI.split(userid, "@")[0];
		boolean isvalid = checkRubyUrl();
		if (!isvalid) {
			UtilAPI.initComTip("充值地址异常，请重试");
			Recharge.rubyUrl = null;
			return;
		}
		if(!BaseUtil.isDigital(number)){
			UtilAPI.initComTip("充值黄金数必须为数字");
			return;
		}
		// The gold amount is multiplied by ten before it is sent, so "5" becomes 50.
		int num = BaseUtil.intValue(number)*10;
		Rx360API.pay(rubyUrl, orderNum, userid, Role.getName(), loginCode,num);
	}

	/**
	 * Valid only when rubyUrl, set through setRubyUrl(), is non-empty and starts with "http", a
	 * test that also accepts "https".
	 */
	public static boolean checkRubyUrl() {
		if (rubyUrl == null || "".equals(rubyUrl)) {
			return false;
		} else if (!rubyUrl.startsWith("http")) {
			return false;
		}
		return true;

	}

	public static void drawLogin() {
		MainMenu.draw();
	}

	public static void exit() {
		Rx360API.logout();
	}

	public static void setPassportSessionId(String pSessionId) {
		passportSessionId = pSessionId;
	}

	public static void setRubyUrl(String url) {
		rubyUrl = url;
	}

	public static void setGameServerMsg(String sid, String sName, String loginTime) {
		Rx360API.setGameServerMsg(sid, sName, loginTime);

	}

	public static void reqChargeResult(String orderId) {
	}

	public static void setRoleInfo(String rRoleId, String roleName, String serverId, String serverName, int level,
	        int vipLevel, int fightPower, int giftCoins, long remainTime, String guildName, int countryId) {
		// roleType is 1 when the duty name matches sentence 330, the king title, and 2 otherwise.
		// A missing duty name is replaced by the citizen label and also gets type 2.
		int roleType = 0;
		String countryName = Country.getDutyName(countryId);
		if (countryName == null || "".equals(countryName)) {
			countryName = "国民";
			roleType = 2;
		} else {
			if (countryName.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][]) null))) {
				roleType = 1;
			} else {
				roleType = 2;
			}
		}
		// A null or empty guild name is sent as the "none" label.
		if (guildName == null || "".equals(guildName)) {
			guildName = "无";
		}
		Rx360API.uploadRoleInfo(rRoleId, roleName, serverId, serverName, level, vipLevel, fightPower, giftCoins,
		        remainTime, guildName, roleType, countryName);
	}
}
