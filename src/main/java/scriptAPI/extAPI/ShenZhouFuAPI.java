/*
 * startPay ignores the order and card arguments and returns an empty result code without paying.
 */
package scriptAPI.extAPI;

/**
 * 神州付充值卡支付接口的替身：不付款，返回空代码（ShenZhouFu 提示“支付请求返回代码为空”）。
 */
public class ShenZhouFuAPI {

	public static String startPay(String order, String fee, String amount, String cardId, String cardPwd,
			String cardType) {
		return "";
	}
}
