/*
 * Starts an Alipay payment for Recharge.order, with the price computed by AlipayAPI from the gold
 * count and a unit price of 0.1.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.AlipayAPI;

import valneRen.game.Recharge;

public class Alipay {

private static int chargeNumGold;
private static final double unitPrice = 0.1;

public static void startPay() {
    AlipayAPI.pay(Recharge.order, totalPrice(chargeNumGold, Alipay.unitPrice));
}

private static String totalPrice(int chargeNumGold, double unitPrice) {
    return AlipayAPI.totalPrice(chargeNumGold, unitPrice);
}

/**
 * Must run before startPay, or the count stays 0; non-numeric text throws NumberFormatException
 * and keeps the previous count.
 */
public static void setChargeNumGold(String length) {
    chargeNumGold = Integer.parseInt(length);
}
}
