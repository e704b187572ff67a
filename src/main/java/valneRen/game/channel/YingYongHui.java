/*
 * Declares three static methods whose empty bodies make every call a no-op.
 */
package valneRen.game.channel;

public class YingYongHui {

	public static void getOutTradeNo(){
	}
	public static void startPay(){
	}
	public static void getRechargemoney(String paycode){
	}
}
