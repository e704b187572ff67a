/*
 * Login only resets DjGame.status to STATUS_INIT; account change, payment and run do nothing.
 */
package scriptAPI.extAPI;

import valneRen.game.channel.DjGame;

/**
 * 点金（DjGame）登录/支付 SDK 的替身：登录答“未登录”（DjGame 回到初始状态），支付不付款。
 */
public class DjGameAPI {

	public static void login() {
		DjGame.status = DjGame.STATUS_INIT;
	}

	public static void changeAccount() {}

	public static void pay() {}

	public static void run() {}
}
