/*
 * Passes an item id with Recharge.order to YidongMMAPI for payment, and fetches order numbers from
 * it.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.YidongMMAPI;

import valneRen.game.Recharge;

public class YidongMM {
	/**
	 * 移动MM支付
	 */
	public static void pay(int cpitemid) {
		YidongMMAPI.pay(cpitemid, Recharge.order);		
	}
	/**
	 * 获取订单号
	 */
	public static String getOrder(){
		return YidongMMAPI.getOrder();
	}
}
