/*
 * Converts a price into a charge amount through SonggangAPI and starts payment with it, or shows a
 * tip and stops if the amount is 0.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.SonggangAPI;

import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class Songgang {

	public static void pay(int price,String order,String product_name){
		/** 获得充值金额 */
		int amount = SonggangAPI.getAmount(price);
		if(amount == 0){
			UtilAPI.initComTip("充值通道不正確,獲取黃金包金額為0！");
			return;
		}
		SonggangAPI.pay(order, product_name, amount, Recharge.order);
	}
	
}
