package scriptAPI.extAPI;

/**
 * UC 登录/支付 SDK 的替身：未登录（状态 0），不付款。
 */
public class UCZBIOSAPI {

	public static int getLoginState() {
		// This is always 0, which the caller reads as not logged in.
		return 0;
	}

	public static void startPay(String orderInfo) {}
}
