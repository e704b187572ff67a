/*
 * Holds static device facts for scripts: a notch length, a fixed platform code and a device id.
 * setIMEI must run with a Context before getIMEI returns anything but an empty string. It reads an
 * id saved in the private "device_uuid" preferences and, when none is found, builds one and stores
 * it. A built id is a UUID whose high half is the hash of an id string and whose low half is the
 * hash of the build description.
 */
package scriptAPI.baseAPI;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import java.util.Random;
import java.util.UUID;

public class BaseExt {
	public final static int PLATFORM_J2ME = 0;
	public final static int PLATFORM_ANDROID = 1;
	public final static int PLATFORM_IPHONE = 2;
	public final static int PLATFORM_FLASH = 3;
	public final static int PLATFORM_PC = 3;

	private static String deviceId = "";
	/**
	 * 缺口长度
	 */
	public static int notch;
	public static int notchLength() {
		return notch;
	}
	public static void setNotchLength(int notch) {
		BaseExt.notch = notch;
	}

	/**
	 * An empty stored value counts as missing, just like null. Once an id is saved, later launches
	 * reuse it, so the id stays the same across runs.
	 */
	public static void setIMEI(Context context ) {
		String uuid = loadDeviceUUID(context);
		deviceId = uuid;
		if (uuid == null || uuid.equals("")) {
			uuid = BaseExt.buildDeviceUUID(context);
			saveDeviceUUID(context, uuid);
			deviceId = uuid;
		}

	}
	private static String buildDeviceUUID(Context context) {
		String deviceid = getDeviceId(context);
		if (deviceid == null || deviceid.equals("")) {
			deviceid = getAndroidId(context);
			// Both lookups above return null, so this branch is what supplies the id. The fixed
			// string compared here is also treated as unusable.
			if (deviceid == null || deviceid.equals("")
					|| "9774d56d682e549c".equals(deviceid)) {
				// fall back to a random id when no usable id is available
				Random tmpRandom = new Random();
				// Integer.toHexString drops leading zeros, so each part is 1 to 8 characters and
				// the joined string varies in length.
				deviceid = Integer.toHexString(tmpRandom.nextInt())
						+ Integer.toHexString(tmpRandom.nextInt())
						+ Integer.toHexString(tmpRandom.nextInt());
			}
		}
		// Each int hash is sign-extended to long, so a negative hash fills the upper 32 bits of
		// its UUID half with ones.
		return new UUID(deviceid.hashCode(), BaseExt.getBuildInfo().hashCode())
				.toString();
	}

	private static void saveDeviceUUID(Context context, String uuid) {
		SharedPreferences manager = context.getSharedPreferences(
				"device_uuid", Context.MODE_PRIVATE);
		Editor editor = manager.edit();
		editor.putString("uuid", uuid);
		editor.commit();
	}

	private static String loadDeviceUUID(Context context) {
		SharedPreferences manager = context.getSharedPreferences(
				"device_uuid", Context.MODE_PRIVATE);
		return manager.getString("uuid", null);
	}

	/**
	 * Joins five Build fields as BRAND/PRODUCT/DEVICE/ID/INCREMENTAL. A system update that changes
	 * INCREMENTAL changes the low half of any newly built id, but not an id that is already saved.
	 */
	public static String getBuildInfo() {
		StringBuffer buff = new StringBuffer();
		buff.append(Build.BRAND);
		buff.append("/").append(Build.PRODUCT);
		buff.append("/").append(Build.DEVICE);
		buff.append("/").append(Build.ID);
		buff.append("/").append(Build.VERSION.INCREMENTAL);
		return buff.toString();
	}
	@Deprecated
	public static String getDeviceId(Context context) {
		return null;
	}
	@Deprecated
	public static String getAndroidId(Context context) {
		return null;
	}

	public static void drawResLoadState(String[] state) {
	}
	public static String getResLoadState(String str) {
		return null;
	}
	public static String getBudleIdentifier() {
		return "";
	}
	public static String getDiviceToken() {
		return "";
	}
	public static void setDeviceType(int type) {
	}
	/**
	 * Always reports PLATFORM_ANDROID (1), whatever setDeviceType was given, because setDeviceType
	 * stores nothing.
	 */
	public static int getCurPatForm() {
		return PLATFORM_ANDROID;
	}
	public static String getIMEI() {
		return deviceId;
	}
}
