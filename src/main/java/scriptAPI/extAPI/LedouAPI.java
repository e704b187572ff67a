/*
 * Login writes STATUS_INIT into the shared static Ledou.status. Pay takes an order and returns
 * without acting.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.Ledou;

/**
 * 乐豆登录/支付 SDK 的替身：登录答“未登录”（Ledou 回到初始状态），支付不付款。
 */
public class LedouAPI {

	public static void login() {
		Ledou.status = Ledou.STATUS_INIT;
	}

	public static void pay(String order) {}
}
