/*
 * pay does nothing, and getOrderNum returns the empty string on every call, so no order number is
 * ever produced.
 */
package scriptAPI.extAPI;

/**
 * 三星应用商店支付 SDK 的替身：不付款，没有订单号。
 */
public class SamsungAPI {

	public static void pay(String order, int vip) {}

	public static String getOrderNum() {
		return "";
	}
}
