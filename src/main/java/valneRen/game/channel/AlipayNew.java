/*
 * Checks the entered amount and the stored recharge URL, then passes the order and gold amount to
 * AlipayNewAPI; setRubyUrl must be called before startPay.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.AlipayNewAPI;

import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class AlipayNew {

	private static String order;

	private static int chargeGold;

	private static String rubyUrl;

	/**
	 * The order is stored before any check. If a check fails, a tip is shown and no payment
	 * starts.
	 */
	public static void startPay(String order, String rmb) {
		AlipayNew.order = order;
		if (!BaseUtil.isDigital(rmb)) {
			UtilAPI.initComTip("请输入金额数字");
			return;
		} else if (!checkRubyUrl()) {
			UtilAPI.initComTip("充值地址异常，请重试");
			Recharge.rubyUrl = null;
			return;
		}
		// Each unit entered buys ten gold, so "5" becomes 50.
		AlipayNew.chargeGold = BaseUtil.intValue(rmb) * 10;
		AlipayNewAPI.startPay(AlipayNew.order, chargeGold);
	}

	public static boolean checkRubyUrl() {
		if (AlipayNew.rubyUrl == null || "".equals(AlipayNew.rubyUrl)) {
			return false;
		} else if (!AlipayNew.rubyUrl.startsWith("http")) {
			return false;
		}

		return true;
	}

	public static void setRubyUrl(String url) {
		AlipayNew.rubyUrl = url;
	}

	public static String getRubyUrl() {
		return AlipayNew.rubyUrl;
	}
}
