/*
 * saveGameSet ignores the settings bytes and starts the local PushMessageService, using the
 * MainMIDlet activity.
 */
package scriptAPI.extAPI;

import android.content.Intent;

import main.MainMIDlet;

/**
 * 信鸽推送 SDK 里按游戏设置开关推送的替身：游戏设置交给推送时启动本地推送服务，不向外推送。
 */
public class XGAPI {

	public static void saveGameSet(byte[] gameSet) {
		// MainMIDlet.instance has to be set before this call, because it serves as the Context
		// both for the Intent and for startService.
		MainMIDlet.instance.startService(new Intent(MainMIDlet.instance, com.gartelix.king.PushMessageService.class));
	}
}
