/*
 * Login sets the shared static Lenovo.status to STATUS_INIT. Pay and run return at once and change
 * nothing.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.Lenovo;

/**
 * 联想登录/支付 SDK 的替身：登录答“未登录”（Lenovo 回到初始状态），支付不付款。
 */
public class LenovoAPI {

	public static void login() {
		Lenovo.status = Lenovo.STATUS_INIT;
	}

	public static void pay(String amount) {}

	public static void run() {}
}
