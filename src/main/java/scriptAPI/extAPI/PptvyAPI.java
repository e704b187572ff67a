package scriptAPI.extAPI;

/**
 * PPTV 游戏 SDK 的替身：登录不回填账号（Pptvy 见账号为空即回到初始状态，未登录），支付不付款。
 */
public class PptvyAPI {

	/**
	 * No state is touched here, so the caller's own empty-account check decides.
	 */
	public static void login() {}

	public static void pay(String order) {}

	public static void run() {}
}
