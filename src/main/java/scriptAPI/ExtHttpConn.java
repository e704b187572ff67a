/*
 * Runs HTTP requests for payment channels and sends each response to the result handler of its
 * channel. extHttpRequest can show a connect tip and then starts an ExtHttpThread. That thread
 * calls extHttpGet or extHttpPost and posts the response string to handler with the byte type code
 * as msg.what. The handler clears the tip and passes the string to the channel class that matches
 * the code. Both synchronous methods return the body on status 200, and otherwise return a string
 * starting with "-1`" followed by the status code or the exception message.
 */
package scriptAPI;

import android.os.Handler;
import android.os.Message;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import scriptAPI.extAPI.WeiXinWFTAPI;

import valneRen.game.UtilAPI;
import valneRen.game.channel.DangleYNew;
import valneRen.game.channel.Mol;
import valneRen.game.channel.Rx360;
import valneRen.game.channel.Rxbaoruan;
import valneRen.game.channel.TencentMsdk;
import valneRen.game.channel.VnptEpay;
import valneRen.game.channel.ZhiHuiYun;

public class ExtHttpConn {
	public static void init() {
	}
	
	/**
	 * These codes become msg.what in the handler switch, so each must be distinct and must have a
	 * case there to be processed.
	 */
	public static final byte TYPE_RXBAORUAN_CHARGE = 11;//瑞信宝软的类型
	public static final byte YIDONGMM_TYPE_CHARGE = 12;//移动mm的类型
	public static final byte RX360_CHARGE = 13;//360的类型
	public static final byte MSDK_TYPE_CHARGE = 14;//tecent msdk 类型
	public static final byte HUAWEI_TYPE_CHARGE = 18;//华为支付
	public static final byte DANGLEY_CHARGE = 20;//当乐新接口
	public static final byte WEIFUTONG_WX_PREORDER = 21;//威富通微信预下单
	public static final byte VNPT_EPAY_TYPE_CHARGE = 17;
	public static final byte MOL_TYPE_CHARGE = 10;//MOL支付
	

	/**
	 * 异步http请求
	 * 
	 * HTTP请求网络连接有两种GET和POST请求
	 * 
	 * @param Url：
	 *            请求地址
	 * @param param：
	 *            参数 ( 封装到Map<String,String>)
	 * @param type
	 *            ：方法标识
	 * @param httpType
	 *            ： HTTP请求方式（get || post）
	 * @param tipMessage:提示文字
	 */
	public static void extHttpRequest(String Url,Map<String,String>param, byte type,String httpType,String tipMessage) {
		if (tipMessage != null && !"".equals(tipMessage)) {
			UtilAPI.initComConnectTip(tipMessage);
			UtilAPI.setTipShowTime(30000);
		}

		// Returns at once, and the result arrives later through handler.
		new ExtHttpThread(Url, param, type, httpType).start();
	}

	/**
	 * 同步http请求
	 * 
	 * @param Url:请求地址
	 * @param param:请求参数
	 * 
	 * @return:返回请求结果
	 */
	public static String extHttpGet(String Url,Map<String,String>param) {
		try {
			// A null or empty param map leaves Url unchanged.
			if (param != null && param.size() != 0) {
				StringBuffer params = new StringBuffer(Url);
				//判断Url有没有问号
				if (Url.indexOf("?") == -1) {
					params.append("?");
				} else {
					params.append("&");
				}
				// 循环拼Url
				for (Iterator iterator = param.keySet().iterator(); iterator.hasNext();) {
					String key = (String) iterator.next();
					params.append(key + "=" + URLEncoder.encode(param.get(key), "utf-8"));
					params.append("&");
				}
				Url = params.toString();
				Url = Url.substring(0, Url.length() - 1);// 将拼好的String
														// 格式的Url 设置成当前请求Url地址。
			}

			// 做HTTP请求连接操作
			HttpGet request = new HttpGet(Url);// 创建Htpp get请求
			HttpResponse httpResponse = new DefaultHttpClient().execute(request);// 执行GET请求，获取服务器响应
			// 如果响应状态码等于200
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				return strResult;
			} else { // 网络连接异常
				// A non-200 status is returned as a string rather than thrown, so callers must
				// check for the "-1`" prefix.
				return "-1`网络连接异常 code=" + httpResponse.getStatusLine().getStatusCode();
			}
		} catch (Exception e) {

			return "-1`异常" + e.getMessage();
		}
	}

	/**
	 * 同步HTTP请求
	 * 
	 * POST 方式
	 * 
	 * @param Url
	 *            ：请求URL地址
	 * @param param
	 *            ：请求参数
	 * @return：返回请求执行结果
	 */
	public static String extHttpPost(String Url, Map<String,String>param) {
		HttpPost request = new HttpPost(Url);
		List params = new ArrayList();
		//加载参数
		for (Iterator iterator = param.keySet().iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			params.add(new BasicNameValuePair(key, param.get(key)));
		}
		try {
			// Sends the parameters as a UTF-8 form-encoded body.
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse httpResponse = new DefaultHttpClient().execute(request);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				return strResult;
			} else { // 网络连接异常
				return "-1`网络连接异常 code=" + httpResponse.getStatusLine().getStatusCode();
			}
		} catch (Exception e) {
			return "-1`异常" + e.getMessage();
		}
	}

	/**
	 * 这个Handler处理 当线程请求网络结束时，执行就用该Handler来处理。
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// There is no default case, so an unknown code is dropped and the tip is left as it
			// was. msg.obj is the response string set by ExtHttpThread.
			switch (msg.what) {
			case DANGLEY_CHARGE: {
				UtilAPI.setIsTip(false);
				DangleYNew.reqChargeResult(msg.obj.toString());
				break;
			}
			case TYPE_RXBAORUAN_CHARGE: {// 瑞信宝软
				UtilAPI.setIsTip(false);
				Rxbaoruan.reqRubyResult(msg.obj.toString());
				break;
			}
			case MOL_TYPE_CHARGE: {// MOL
				UtilAPI.setIsTip(false);
				Mol.reqChargeResult(msg.obj.toString());
				break;
			}
			// This channel only clears the tip and does nothing with the response.
			case YIDONGMM_TYPE_CHARGE: {// 移动mm
				UtilAPI.setIsTip(false);
				break;
			}

			case VNPT_EPAY_TYPE_CHARGE: {// VNPT_Epay 充值
				UtilAPI.setIsTip(false);
				VnptEpay.reqRubyResult(msg.obj.toString());
				break;
			}
			case RX360_CHARGE: {// 360瑞信
				UtilAPI.setIsTip(false);
				
				Rx360.reqChargeResult(msg.obj.toString());
				break;
			}
			case MSDK_TYPE_CHARGE:{//腾讯游戏 MSDK支付
				UtilAPI.setIsTip(false);
				TencentMsdk.reqRubyResult(msg.obj.toString());
				break;
			}
			case HUAWEI_TYPE_CHARGE: {//华为支付
				UtilAPI.setIsTip(false);
				ZhiHuiYun.reqRubyResult(msg.obj.toString());
				break;
			}
			// The preorder response goes to WeiXinWFTAPI.pay rather than to a charge-result
			// callback.
			case WEIFUTONG_WX_PREORDER:{
				UtilAPI.setIsTip(false);
				WeiXinWFTAPI.pay(msg.obj.toString());
				break;
			}
			}
		}
	};

}
