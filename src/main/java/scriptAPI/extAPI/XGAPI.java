package scriptAPI.extAPI;

/**
 * 信鸽推送 SDK 里按游戏设置开关推送的替身：不保存，不推送。
 */
public class XGAPI {

	public static void saveGameSet(byte[] gameSet) {}
}
