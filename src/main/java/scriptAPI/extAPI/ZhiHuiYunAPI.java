/*
 * Declares login and pay status codes 1 and 2, with a status byte that defaults to 0; every method
 * has an empty body.
 */
package scriptAPI.extAPI;

public class ZhiHuiYunAPI {
	private static byte STATUS_LOGIN = 1;
	private static byte STATUS_PAY = 2;
	private static byte status;
	static String amountString;
	static String orderString;

	public static void init() {

	}

	/**
	 * 智慧云登陆
	 */
	public static void login() {
		

	}

	/**
	 * 智慧云计费
	 * 
	 * @param chargeNum
	 * @param jifeiPoint
	 */
	public static void goToPay(String chargeNum, String jifeiPoint) {
		
			
	}

	public static void changeAccount() {

	}

	public static void run() {

		

	}
}
