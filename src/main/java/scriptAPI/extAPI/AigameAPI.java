/*
 * Static payment entry points: init, pay and run have empty bodies, and the private code, desc and
 * order strings start empty.
 */
package scriptAPI.extAPI;

public class AigameAPI {
	
	public static void init(){}
	
	public static void pay(int payId,int gid,String orderId){}
	
	public static void run(){}
	
	private static String code = "" ;
	private static String desc = "" ;
	private static String order = "" ;
}
