/*
 * Login writes "-1" into the static Rx360.loginCode, and getUser answers null for every session
 * and URL. Logout, pay, setGameServerMsg and uploadRoleInfo return without acting.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.Rx360;

/**
 * 360（热血）游戏 SDK 的替身：登录回 "-1"（Rx360 提示登录失败），查不到用户，支付不付款，角色、区服信息不上报。
 */
public class Rx360API {

	public static void login() {
		// The result is handed back through the static field rather than a return value.
		Rx360.loginCode = "-1";
	}

	public static void logout() {}

	public static String getUser(String passportSessionId, String validateUrl) {
		// Null for every input, so any caller that reads the user has to allow for null.
		return null;
	}

	public static void pay(String rubyUrl, String order, String userid, String roleName, String loginCode, int num) {}

	public static void setGameServerMsg(String sid, String sName, String loginTime) {}

	public static void uploadRoleInfo(String roleId, String roleName, String serverId, String serverName, int level,
			int vipLevel, int fightPower, int giftCoins, long remainTime, String guildName, int roleType,
			String countryName) {}
}
