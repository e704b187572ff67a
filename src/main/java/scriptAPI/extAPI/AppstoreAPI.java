/*
 * Static store facade whose methods return fixed values: isCanMakePayments gives true,
 * getProductsList gives null, getReqProductsState and getBuyState give 0, and getReceipt gives an
 * empty string. The remaining methods do nothing.
 */
package scriptAPI.extAPI;

public class AppstoreAPI {
	public static void initStore(String utlstr){}
	public static boolean isCanMakePayments(){return true;}
	public static void reqProductsList(String pids[]){}
	public static String[][] getProductsList(){return null;}
	public static int getReqProductsState(){return 0;}
	public static void reqBuy(String billingURL,String pid){}
	public static int getBuyState(){return 0;};
	public static String getReceipt(){return "";}
	public static void toAssess(){}
	public static void checkVerifyTranstations(){}
}
