/*
 * Handles this channel's network setup and passport check. initHttpConfig puts status into
 * STATUS_HTTPCONFIG and shows a connecting tip. runHttpConfig is then called repeatedly: the first
 * call probes the network once and shows the result tip, and later calls run that tip until it
 * returns 0, then call ucLogin. sendAndReceive opens a passport request and blocks while it polls
 * for the reply, storing the outcome in the shared isPass flag. setInfo builds the relative path
 * that reports a charge serial.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.conn.PassportConn;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.UtilAPI;

public class SinaWei {
	/**
	 * The request is opened under this key and its reply is checked and polled under it, so all
	 * three BaseIO calls must use the same name.
	 */
	static final String httpName = "passportsinaweibo";
	
	static final int STATUS_SINA_LOGIN = 0;
	static final int STATUS_MAINMENU = 1;
	private static final int STATUS_HTTPCONFIG = 2;

	
	static int status;
	public static boolean isPass = false;
	
	private static int loginType;// 新浪专用变量
	private final static String PAY_ID="1205000";
	
	public static void setLoginType(int loginFlag){loginType = loginFlag;}
	public static int getLoginType(){return loginType;}
	
	/**
	 * While false, the next runHttpConfig call runs the probe; initHttpConfig clears it so that
	 * re-entering setup probes again.
	 */
	static boolean isConfiged;
		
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
								: ((netWorkType == 0)?"配置成功，连接方式：代理！":"配置成功，连接方式：直连！"));
			UtilAPI.setIsTip(false);
			UtilAPI.setTipIsAlph(false);
			isConfiged = true;
		} else {
			if (UtilAPI.runComTip() == 0) {
				ucLogin();
			}
		}
	}

	static void drawHttpConfig() {
		UtilAPI.drawComTip();
	}
	
	public static void init() {
		
	}
	
	public static void setPassportSessionId(String str) {
		LoginNew.setAccount(str);
		LoginNew.setPassword(str);
	}
	
	/**
	 * A null ext opens no request and only polls for a reply already pending under httpName. At
	 * 200 tries with 100 ms apart, the caller blocks for about 20 seconds at most before false is
	 * returned. The method only ever sets isPass to true and returns the shared flag, so a true
	 * from an earlier call carries into this result.
	 */
	public static boolean sendAndReceive(String ext) {
		if (ext != null) {
			BaseIO.openHttp(httpName, GameDef.getPassportUrl() + ext, null, GameDef.getHttpConfigUrl());
		}

		// 最多轮询200次，每次间隔100毫秒
		for (int i = 0; i < 200; i++) {
			/** 结果处理 */
			if (BaseIO.checkRespData(httpName)) {
				byte[] data = BaseIO.pollRespData(httpName);
				String result = BaseUtil.toString(data);
				// PAY_ID has 7 characters, so a passing reply is PAY_ID followed by exactly 9 more
				// characters; a reply of 15 or 17 characters fails even with the right prefix.
				if (result.startsWith(PAY_ID) && result.length() == 16)
					isPass = true;
				return isPass;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public static void reqRechargeOrder() {

	}
	
	public static void ucLogin() {
		
	}
	
	public static void initLogin() {

	}
	
	public static void drawLogin() {

	}
	
	public static void runLogin() {

	}

	public static void startPay(String BaseCountID) {
	
	}
	
	/** 充值信息回传平台 */
	public static String setInfo(String serial_number) {
		// The session id and serial are appended as given, and the path has no host, so the caller
		// must supply the base URL.
		return "asset/charge/sina-serial.action?session=" + PassportConn.getCurPassportSessionId() + "&serial=" + serial_number;
	}
}
