/*
 * Starts a payment by passing Login.curTargetKey and Recharge.order to BoyaAPI.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.BoyaAPI;

import valneRen.game.Login;
import valneRen.game.Recharge;

public class Boya {

	public Boya() {
	}

	public static void pay() {
		BoyaAPI.pay(Login.curTargetKey, Recharge.order);
	}
}
