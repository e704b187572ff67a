/*
 * Static payment facade: init, pay, runAPI and the void helpers have empty bodies. totalPrice,
 * getOrderInfo and makeOrderInfo return empty strings, and checkInfo returns true. getSignType
 * returns the fixed RSA sign_type parameter.
 */
package scriptAPI.extAPI;

public class AlipayAPI {
	public static void init() {}
	public static void pay(String gold,String mount) {}
	public static void runAPI() {}
	
	public static String totalPrice(int gold,double mount) {return "";}
	
	private static boolean checkInfo() {return true;}
	
	private static String getOrderInfo(String subject, String body) {return "";}
	
	private static String getSignType() {return "sign_type=\"RSA\"";}
	
	private static void alipay(String payInfo) {}
	
	private static String makeOrderInfo(String gold,String mount) {return "";}
	
	private static void closeProgress() {}
	
	
	/**
	 * Fixed subject and body texts for a gold purchase order.
	 */
	private static final String GOODS_SUBJECT = "帝王三国黄金";
	private static final String GOODS_BODY = "购买帝王三国黄金";
}
