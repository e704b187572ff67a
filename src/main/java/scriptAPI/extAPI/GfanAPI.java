package scriptAPI.extAPI;

/**
 * 机锋（Gfan）账号 SDK 的替身：SDK 的登录、注册界面不打开，玩家留在登录菜单（未登录）。
 */
public class GfanAPI {

	/**
	 * All three return at once and do nothing.
	 */
	public static void denglu() {}

	public static void zhuce() {}

	public static void logout() {}
}
