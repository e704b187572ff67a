/*
 * Login sets the static Sogou.status to STATUS_INIT. Account change, pay and run return at once.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.Sogou;

/**
 * 搜狗游戏 SDK 的替身：登录答“未登录”（Sogou 回到初始状态），支付不付款。
 */
public class SogouAPI {

	public static void login() {
		Sogou.status = Sogou.STATUS_INIT;
	}

	public static void changeAccount() {}

	public static void pay() {}

	public static void run() {}
}
