package scriptAPI.extAPI;

/**
 * 移动 MM 支付 SDK 的替身：不付款，没有订单号。
 */
public class YidongMMAPI {

	public static void pay(int cpitemid, String order) {}

	public static String getOrder() {
		return "";
	}

	public static void run() {}
}
