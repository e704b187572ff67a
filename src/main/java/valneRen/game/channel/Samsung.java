/*
 * Forwards Samsung payments, with the current Recharge order and VIP value, and order-number
 * lookups to SamsungAPI.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.SamsungAPI;

import valneRen.game.Recharge;

public class Samsung {

	public static void pay(int vip) {
		SamsungAPI.pay(Recharge.order, vip);
	}
	
	public static String getOrderNum(){
		return SamsungAPI.getOrderNum();
	}
}
