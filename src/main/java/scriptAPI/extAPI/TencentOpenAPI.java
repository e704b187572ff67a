/*
 * The query string is empty and the experience rate is -1 on every call. Invite, buy, recharge and
 * VIP pay return without opening any dialog.
 */
package scriptAPI.extAPI;

/**
 * 腾讯开放平台 SDK 的替身：没有平台参数和经验加成（-1，不上报），邀请、充值、购买、开通会员的平台对话框不打开（不付款）。
 */
public class TencentOpenAPI {

	public static String getQuerySring() {
		return "";
	}

	public static int getExpRate() {
		return -1;
	}

	public static void invikeFriend() {}

	public static void showBuyDialog(String urlParam) {}

	public static void showRechargeDialog() {}

	public static void vipPay(int type) {}
}
