/*
 * produce16Seriel returns an empty serial for any uid; startSMS and run send nothing.
 */
package scriptAPI.extAPI;

/**
 * 联通短信支付 SDK 的替身：不发短信（不付款），没有流水号。
 */
public class UniPayApi {

	public static String produce16Seriel(String uid) {
		return "";
	}

	public static void startSMS(String consumeCode, String serial) {}

	public static void run() {}
}
