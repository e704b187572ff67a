/*
 * Payment entry points whose methods do nothing, so no payment is started.
 */
package scriptAPI.extAPI;

/**
 * 支付宝（新版）支付 SDK 的替身：不付款。
 */
public class AlipayNewAPI {

	public static void startPay(String order, int chargeGold) {}

	public static void run() {}
}
