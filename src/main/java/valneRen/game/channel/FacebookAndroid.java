/*
 * Holds Facebook login data (user id, token, app id) that is set from outside, and reports through
 * getLoginState whether a login has finished. The init, run and draw hooks are empty.
 */
package valneRen.game.channel;

import valneRen.game.GameManager;
import valneRen.game.LoginNew;

public class FacebookAndroid {

	// Facebook登录
	static final int STATUS_FACEBOOK_LOGIN = 1;
	// 主菜单
	static final int STATUS_MAINMENU = 0;

	/**
	 * Starts at 1, the login state; the main menu state is 0.
	 */
	private static int status = STATUS_FACEBOOK_LOGIN;
	private static String userId;
	private static String token;
	private static String appId;
	static public int loginState;

	public static int getStatus() {
		return status;
	}

	public static void setStatus(int status) {
		FacebookAndroid.status = status;
	}

	public static String getUserId() {
		return userId;
	}

	public static void setUserId(String userId) {
		FacebookAndroid.userId = userId;
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String token) {
		FacebookAndroid.token = token;
	}

	public static String getAppId() {
		return appId;
	}

	public static void setAppId(String appId) {
		FacebookAndroid.appId = appId;
	}

	public static void facebookLogin() {
	}

	public static void initLogin() {
	}

	public static void runLogin() {
	}

	public static void drawLogin() {
	}

	/**
	 * 
	 * @param uid
	 */
	public static void setPassportSessionId(String uid) {
		// The same id fills both the account and the password.
		LoginNew.setAccount(uid);
		LoginNew.setPassword(uid);
	}

	/**
	 * 得到登录状态
	 * @return  0 未登录   1 登录结束
	 */
	public static int getLoginState() {
		// Once either userId or token is non-null, loginState becomes 1 and this method never sets
		// it back to 0. At UI level 1, status is also reset to the login state.
		if (userId != null || token != null) {
			if (GameManager.getClientUiLevel() == 1) {
				status = STATUS_FACEBOOK_LOGIN;
			} 
			loginState = 1;
		}
		return loginState;
	}

	private static boolean isBlank(Object object) {
		return object == null || "null".equals(object)
				|| object.toString().trim().length() == 0;
	}
}
