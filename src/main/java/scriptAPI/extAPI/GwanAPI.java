/*
 * Login reports failure through Gwan.loginFailure with a not-logged-in message; pay and run do
 * nothing.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.Gwan;

/**
 * 冠游（Gwan）登录/支付 SDK 的替身：登录走失败回调（未登录），支付不付款。
 */
public class GwanAPI {

	public static void login() {
		Gwan.loginFailure("未登录");
	}

	public static void pay(int amount, String serverid) {}

	public static void run() {}
}
