/*
 * pay has an empty body, produce16Seriel returns an empty string, and startSMS forwards its five
 * strings to pay.
 */
package scriptAPI.extAPI;

public class DXDMJDApi {
	
	public static void pay(String id, String name, String code,
			String price, String serverId){}
	
	public static  String produce16Seriel(String id) {
		return "";
	}

	public static void startSMS(String id, String name, String code,
			String price, String serverId) {
        pay(code, name, id, serverId, price);
	}
	
}
