/*
 * Static ad hooks: init does nothing, and regeditAd, getIMEI and getMAC each return an empty
 * string.
 */
package scriptAPI.extAPI;

public class AdApi {
	/**
	 * 初始化使用的API
	 */
	public static void init(){};
	
	/**
	 * 注册
	 * 
	 */
	public static String regeditAd(){return "";}
	
	/**
	 * 获取IMEI
	 */
	public static String getIMEI(){return "";}
	
	/**
	 * 获取MAC
	 */
	public static String getMAC(){return "";}
}
