/*
 * Login gives its answer by writing "-1" into the static M360.loginCode. Logout, userPay,
 * setGameServerMsg and uploadRoleInfo take their arguments and return without doing anything.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.M360;

/**
 * 360 游戏 SDK 的替身：登录回 "-1"（M360 提示登录失败），支付不付款，角色、区服信息不上报。
 */
public class M360API {

	public static void login() {
		// The outcome goes back through this static field rather than a return value, so it has to
		// be read from M360.loginCode after login() returns.
		M360.loginCode = "-1";
	}

	public static void logout() {}

	public static void userPay(String passportSessionId, String validateUrl, String roleName, String order, int gold) {}

	public static void setGameServerMsg(String serverID, String serverName, String goldInfo) {}

	public static void uploadRoleInfo(String rolePowers, String rolePowerRanking, String roleId, String roleName,
			int roleLevel, int vipLevel, int gold, int byGold, long createTime, String guildName, int roleType,
			String dutyName) {}
}
