/*
 * Holds this channel's two recharge passage codes and its network setup step. initHttpConfig sets
 * status to STATUS_HTTPCONFIG and shows a connecting tip. runHttpConfig probes the network on its
 * first call and shows the result tip, then on later calls runs that tip until it returns 0 and
 * calls login.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;

import valneRen.GameDef;
import valneRen.game.UtilAPI;

//腾讯SDK
public class Tencent {
	
  //充值通道表
	public static final int TECENT_PASSAGE_SZ = 4801;
	public static final int TECENT_PASSAGE_QB = 4802;
	/**
	 * Index 0 gives 4801 and index 1 gives 4802, so a selection index maps straight to a passage
	 * code.
	 */
	public static final int[] Tecent_RECHARGE_PASSAGE = { TECENT_PASSAGE_SZ, TECENT_PASSAGE_QB };
	public static int Tecent_choosePass;

	static final int STATUS_HTTPCONFIG =1;
	static final int STATUS_MAINMENU =2;

	static int status;

	public static void initLogin() {}

	/**
	 * While false, runHttpConfig still has to probe; initHttpConfig resets it.
	 */
	static boolean isConfiged;

	// 初始化网络
	static void initHttpConfig() {
		isConfiged = false;
		status = STATUS_HTTPCONFIG;
		UtilAPI.initComConnectTip("正在为你适配网络，请稍候...");
		UtilAPI.setIsTip(false);
		UtilAPI.setTipIsAlph(false);
	}

	static void runHttpConfig() {
		// httpConfig返回 -1:失败(直连) 0:代理 其他:直连
		if (!isConfiged) {
			int netWorkType = BaseIO.httpConfig(GameDef.getHttpConfigUrl());
			UtilAPI.initComTip((netWorkType == -1) ? "配置失败，默认使用连接方式：直连！"
					: ((netWorkType == 0) ? "配置成功，连接方式：代理！" : "配置成功，连接方式：直连！"));
			UtilAPI.setIsTip(false);
			UtilAPI.setTipIsAlph(false);
			isConfiged = true;
		} else {
			if (UtilAPI.runComTip() == 0) {
				login();
			}
		}
	}

	static void drawHttpConfig() {
		UtilAPI.drawComTip();
	}

	public static void drawLogin() {}
	
	public static void login() {}

	public static void runLogin() {}
	
}
