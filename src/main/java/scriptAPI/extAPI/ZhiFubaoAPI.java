/*
 * The static init and pay entry points have empty bodies, while instance helpers supply order
 * fields: getSignType and getCharset return quoted key=value fragments, and the other string
 * helpers return empty strings.
 */
package scriptAPI.extAPI;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class ZhiFubaoAPI {
	private static Context context1;
	private static Context curContext;

	private ProgressDialog mProgress = null;

	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs the instance, so the
	 * instance must be created on a thread that has one.
	 */
	private final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		}
	};

	public static String totol_fee;//项目单价
	public static boolean isMobile_spExist;

	public static void init() {

	}

	public static void pay() {

	}

	/**
	 * create the order info. 创建订单信息
	 */
	String getOrderInfo(int leixing) {
		return "";
	}

	/**
	 * get the out_trade_no for an order. 生成商户订单号
	 */
	String getOutTradeNo() {
		return "";
	}

	String sign(String content, String key) {
		return "";
	}

	String getSignType() {
		return "sign_type=\"RSA\"";
	}

	String getCharset() {
		return "charset=\"utf-8\"";
	}

	void closeProgress() {

	}
}
