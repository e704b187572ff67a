/*
 * Parses a gold amount from a string and passes it with Recharge.order to UnionPayApi.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.UnionPayApi;

import valneRen.game.Recharge;

public class UnionPay {
	private static int chargeNumGold;

	/**
	 * 开始充值
	 */
	public static void startPay() {
		UnionPayApi.pay(Recharge.order, "" + chargeNumGold);
	}

	/**
	 * 充值金额
	 */
	public static void setChargeNumGold(String str) {
		// Throws NumberFormatException when the text is not an integer.
		chargeNumGold = Integer.parseInt(str);
	}

}
