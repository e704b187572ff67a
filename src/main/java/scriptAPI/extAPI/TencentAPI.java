package scriptAPI.extAPI;

/**
 * 腾讯平台登录 SDK 的替身：没有登录的账号（UID、SID 为空）。
 */
public class TencentAPI {

	public static String getUID() {
		// UID and SID are both empty strings, never null, which means no account.
		return "";
	}

	public static String getSID() {
		return "";
	}
}
