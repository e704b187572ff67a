/*
 * init and pay both return at once; pay accepts an order and a total price but charges nothing.
 */
package scriptAPI.extAPI;

/**
 * 淘宝支付宝支付 SDK 的替身：不付款。
 */
public class TaobaoZhifubaoAPI {

	public static void init() {}

	public static void pay(String order, String totalPrice) {}
}
