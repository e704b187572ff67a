/*
 * Login resets the shared static Pps.status to STATUS_INIT. Pay, account change, role creation,
 * enter-game and run all return without any effect.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.Pps;

/**
 * PPS 游戏 SDK 的替身：登录答“未登录”（Pps 回到初始状态），支付不付款，角色事件不上报。
 */
public class PpsAPI {

	public static void login() {
		Pps.status = Pps.STATUS_INIT;
	}

	public static void pay() {}

	public static void changeAccount() {}

	public static void createRole() {}

	public static void enterGame() {}

	public static void run() {}
}
