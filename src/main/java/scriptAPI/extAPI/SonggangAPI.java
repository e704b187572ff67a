/*
 * getAmount returns 0 for every price, and pay returns without paying.
 */
package scriptAPI.extAPI;

/**
 * 松岗支付 SDK 的替身：没有黄金包金额（0，Songgang 提示后不支付），不付款。
 */
public class SonggangAPI {

	public static int getAmount(int price) {
		return 0;
	}

	public static void pay(String order, String productName, int amount, String rechargeOrder) {}
}
