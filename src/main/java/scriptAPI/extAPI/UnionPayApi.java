/*
 * pay takes an order and a gold amount and returns without paying; runAPI is empty.
 */
package scriptAPI.extAPI;

/**
 * 银联支付 SDK 的替身：不付款。
 */
public class UnionPayApi {

	public static void pay(String order, String gold) {}

	public static void runAPI() {}
}
