/*
 * Both platform page calls return at once; neither opens a page nor changes any state.
 */
package scriptAPI.extAPI;

/**
 * 91 平台 SDK 的替身：平台的个人中心/平台页不打开。
 */
public class Nine1API {

	public static void pageIndex() {}

	public static void OnPlatForm() {}
}
