/*
 * goToPay takes goods, pass code and money but returns without paying; run is empty.
 */
package scriptAPI.extAPI;

/**
 * 腾讯电讯支付 SDK 的替身：不付款。
 */
public class TencentDTAPI {

	public static void goToPay(int goodsId, String goodsName, int passCode, int money) {}

	public static void run() {}
}
