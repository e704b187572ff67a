package scriptAPI.extAPI;

/**
 * Google Play 内购的替身：没有购买要处理。
 */
public class GoogleInApp {

	/**
	 * Returns at once and keeps no state.
	 */
	public static void run() {}
}
