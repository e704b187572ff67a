/*
 * doShare takes an image, a text and a URL and returns without sharing anything; run is empty as
 * well.
 */
package scriptAPI.extAPI;

/**
 * 社交分享 SDK 的替身：不分享。
 */
public class ShareAPI {

	public static void doShare(String png, String text, String url) {}

	public static void run() {}
}
