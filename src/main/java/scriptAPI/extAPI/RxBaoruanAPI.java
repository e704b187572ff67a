package scriptAPI.extAPI;

/**
 * 宝软支付 SDK 的替身：没有支付要处理。
 */
public class RxBaoruanAPI {

	/**
	 * This returns at once because there is no pending work to poll.
	 */
	public static void run() {}
}
