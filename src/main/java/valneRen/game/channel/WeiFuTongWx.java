/*
 * Starts a payment through WeiXinWFTAPI after checking that the app is installed, the amount is
 * numeric and rubyUrl is an http address. pubTesting chooses goToPayRaw or goToPay.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.WeiXinWFTAPI;

import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class WeiFuTongWx {

	public static String order;
	private static int chargeGold;

	public static String rubyUrl;

	public static void setRubyUrl(String rubyUrl) {
		WeiFuTongWx.rubyUrl = rubyUrl;
	}

	public static void pay(String order, String payNum, boolean pubTesting) {
		// 未安装微信时，不能充值
		if (!WeiXinWFTAPI.isWXAppInstalled()) {
			UtilAPI.initComTip("未发现应用，请先安装微信");
			return;
		}
		// The order is stored before the amount and URL checks, so it is kept even when they fail.
		WeiFuTongWx.order = order;
		if (!BaseUtil.isDigital(payNum)) {
			UtilAPI.initComTip("请输入金额数字");
			return;
		}
		// 检查充值url
		if (!checkRubyUrl()) {
			UtilAPI.initComTip("充值地址异常，请重试");
			// Clears Recharge.rubyUrl, not this class's field.
			Recharge.rubyUrl = null;
			return;
		}
		chargeGold = BaseUtil.intValue(payNum);
		if (pubTesting) {
			WeiXinWFTAPI.goToPayRaw(chargeGold, WeiFuTongWx.order);
		} else {
			WeiXinWFTAPI.goToPay(chargeGold, WeiFuTongWx.order);
		}
	}

	/**
	 * 检查充值url是否正常
	 * 
	 * @return
	 */
	public static boolean checkRubyUrl() {
		if (rubyUrl == null || "".equals(rubyUrl)) {
			return false;
		}
		if (!rubyUrl.startsWith("http")) {
			return false;
		}
		// 检查结束
		return true;
	}

}
