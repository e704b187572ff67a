/*
 * Forwards setup and payment to TaobaoZhifubaoAPI and draws the main menu as its login screen.
 * startPay sends the current Recharge.order together with a price string from totalPrice, which
 * receives chargeNumGold and unitPrice.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.TaobaoZhifubaoAPI;

import valneRen.game.MainMenu;
import valneRen.game.Recharge;

public class TaobaoZhifubao {
	
	public static void init(){
		TaobaoZhifubaoAPI.init();
	}
	
	public static void setChargeNumGold(String gold){
	
	}
	
	public static void initLogin() {
	
	}

	public static void drawLogin() {
		MainMenu.draw();
	}
	
	public static void login(){
	
	}
	
	public static void runLogin() {
	
	}
	
	private final static double unitPrice = 0.1;
	
	private static int chargeNumGold;

	private static String totalPrice(int goldNum,double unitPrice) {
		return "";
	}
	

	private final static int STATUS_LOGIN = 1;
	private final static int STATUS_RUNLOGIN = 2;
	private final static int STATUS_LOGIN_SECCESS = 3;
	private final static int STATUS_LOGIN_FAIL = 4;


	private static int status = STATUS_LOGIN;
	
	public static void loginOut(){
	
	}

	public static void startPay(){
		// Recharge.order is read when this call runs, so it must be set before startPay is called.
		TaobaoZhifubaoAPI.pay(Recharge.order, totalPrice(chargeNumGold, unitPrice));
	}

}
