/*
 * Wraps login and registration through ZhangQuIOSAPI. The req methods start an operation and show
 * a waiting tip, while runLogin and runRegedit are polled to read the API state, reset it and act
 * once per result. After a successful registration, the stored account and password are used to
 * log in.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ZhangQuIOSAPI;

import valneRen.GameDef;
import valneRen.data.SentenceExtraction;
import valneRen.game.LoginNew;
import valneRen.game.UtilAPI;

public class ZhangQuIOS {

	/** 本次请求账号 */
	static String tempAccount = "";
	/** 本次请求密码 */
	static String tempPassword = "";

	/** 请求登陆 */
	public static void reqLogin(String account, String password) {
		ZhangQuIOSAPI.resetLoginState();
		BaseUtil
				.println("**************account=" + account);
		UtilAPI.initNewComTip((byte) 1, // 正在通信
				SentenceExtraction.getSentenceByTitle(1505, "di_\u63d0\u793a\u901a\u884c\u8bc1\u767b", null),
				(byte) 0);
		// The tip stays up 30 seconds for each passport URL plus one more; with two URLs that is
		// 90000 ms.
		UtilAPI.setTipShowTime(((GameDef.PASSPORT_URLS.length) + 1) * 30000);
		ZhangQuIOSAPI.reqLogin(account, password);
	}

	/** 请求注册 */
	public static void reqRegist(String account, String password) {

		// Kept so runRegedit can log in with the same credentials once registration succeeds.
		ZhangQuIOS.tempAccount = account;
		ZhangQuIOS.tempPassword = password;
		BaseUtil.println("**************regeditAccount=" + account
				+ ",regeditAccount=" + account);
		ZhangQuIOSAPI.regesit(account, password);
		UtilAPI.initNewComTip((byte) 1,
				SentenceExtraction.getSentenceByTitle(1458, "di_\u8054\u7f51\u8d26\u53f7\u6ce8\u518c", null),
				(byte) 1);
	}

	/** 判断是否登陆成功 */
	public static void runLogin()
	{
		// 登陆状态处理
		if (ZhangQuIOSAPI.getCurState() == 1
				&& ZhangQuIOSAPI.getUid() != ""
				&& ZhangQuIOSAPI.getUsername() != "") {
			// 登陆成功后消除登陆状态并保存登陆信息
			BaseUtil.println("**************登陆成功");
			ZhangQuIOSAPI.resetLoginState();
			// 自动登录
			LoginNew.setAccount(ZhangQuIOSAPI.getUsername());
			LoginNew.setCSID(ZhangQuIOSAPI.getUid());
			LoginNew.reqPassportLogin();

		} else if (ZhangQuIOSAPI.getCurState() == 2) {
			BaseUtil.println("**************登陆失败");
			ZhangQuIOSAPI.resetLoginState();
			UtilAPI.initNewComTip((byte) 0, "\u767b\u9646\u5931\u8d25",
					(byte) 0);
		}
	}

	public static void runRegedit() {
		// Each result state is reset before its tip, so it is handled once; success (3) then logs
		// in with the credentials saved by reqRegist.
		if (ZhangQuIOSAPI.getCurState() == 4) {
			ZhangQuIOSAPI.resetLoginState();
			BaseUtil.println("**************注册失败");
			UtilAPI.initNewComTip((byte) 0, "\u6ce8\u518c\u5931\u8d25",
					(byte) 0);
		} else if (ZhangQuIOSAPI.getCurState() == 3) {
			BaseUtil.println("**************注册成功");
			UtilAPI.initNewComTip((byte) 0, "\u6ce8\u518c\u6210\u529f",
					(byte) 0);
			ZhangQuIOSAPI.resetLoginState();
			LoginNew.setStatus((byte) 1);
			reqLogin(tempAccount, tempPassword);
		} else if (ZhangQuIOSAPI.getCurState() == 5) {
			BaseUtil.println("**************用户已存在");
			ZhangQuIOSAPI.resetLoginState();
			UtilAPI.initNewComTip((byte) 0, "\u7528\u6237\u5df2\u5b58\u5728",
					(byte) 0);

		}
	}
}
