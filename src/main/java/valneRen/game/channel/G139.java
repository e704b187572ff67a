/*
 * Checks an account and password against an HTTP service and, on success, starts the passport
 * login with the gid it returns. login() stores the credentials and sends a signed request.
 * receive() must then be polled until a response arrives. It parses status and gid from the
 * &-separated reply and either shows an error tip or sets the CSID and calls Login.passportLogin.
 * setAccountPassword later copies the stored credentials into LoginNew.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.UtilAPI;

public class G139 {
	public static String account, passWord;
	static String cheuckURL = "";
	static final String httpName = "check139andreceivesid";
	static String key = "YOUR_SIGN_KEY";
	
	// 登录，记录账号和密码
	public static void login(String account, String passWord){
		G139.account = account;
		G139.passWord = passWord;
		sendAndReceive(account, passWord);
	}
	// 发送带签名的账号验证请求
	public static void sendAndReceive(String account, String password){
		long sysnanoNow = PageMain.getCurTime();
		// The signature is the lowercase MD5 of account, password, current time and key, joined in
		// that order. The same time value is also sent in the query.
		String sign = account + password + sysnanoNow + key;
		sign = BaseUtil.md5(sign);
		
		sign = sign.toLowerCase();
		
		String info = "username=" + account + "&password=" + password + "&time=" + sysnanoNow + "&sign=" + sign;
		BaseUtil.println("info=" + cheuckURL + "username=" + account);
		
		if(info != null){
			UtilAPI.setIsTip(false);
			UtilAPI.initComConnectTip("\u767b\u9646\u521d\u59cb\u5316\u4e2d\uff0c\u8bf7\u7a0d\u5019 ");
			// The tip time grows with the number of passport URLs: two URLs give (2+1)*30*1000 =
			// 90000.
			UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length +1) * 30 * 1000);
			BaseIO.openHttp(httpName, cheuckURL + info, null, GameDef.getHttpConfigUrl());
		}
	}
	// 接收返回的结果
	public static void receive(){
		if(BaseIO.checkRespData(httpName)){
			UtilAPI.setIsTip(false);
			byte[] resultData = BaseIO.pollRespData(httpName);
		
			String result = BaseUtil.toString(resultData);
			BaseUtil.println("\u63a5\u6536\u8fd4\u56de\u7684\u7ed3\u679cresult=" + result);
			if(result == null || "".equals(result)){
				UtilAPI.initComTip("\u8054\u7f51\u8d85\u65f6\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5\uff01");
				return;
			}else {
				String status =getParams(result, "status=");
				// Only status 0 moves on to the gid check; any other status stops with an error
				// tip.
				if(status.equals("0")){
					
				}else {
					UtilAPI.initComTip("\u8d26\u53f7\u6216\u8005\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\uff01");
					return;
				}
				
				String gid = getParams(result, "gid=");
				if(gid == null || "".equals(gid)){
					UtilAPI.initComTip("\u53c2\u6570\u4e0d\u5b8c\u6574\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\uff01");
					return;
				}
				Login.setIsCheck(false);
                LoginNew.setCSID(gid);
                Login.passportLogin();				
			}
		}
	}
	// 从返回的结果中取出gid
	public static String getGid(String result){
		String status =getParams(result, "status=");
		if(status.equals("0")){			
			String gid = getParams(result, "gid=");
			if(gid != null){		
				BaseUtil.println("***********gid=" + gid);
				return gid;
			}
		}
		return null;
	}
	
	// 解析返回的reply 中所需要的参数
	private static String getParams(String reply, String params) {
		// Splits the reply on '&' and returns the text after params in the first segment that
		// contains it. For example, "status=0&gid=42" with "gid=" gives "42". With no match, the
		// last segment scanned is returned, and null input gives an empty string.
		String rt = "";
		if (reply == null || params == null) {
			return rt;
		}
		reply += "&";
		while (reply.indexOf("&") > -1) {
			rt = reply.substring(0, reply.indexOf("&"));
			if (rt.indexOf(params) > -1) {
				return rt.substring(rt.indexOf(params) + params.length());
			}
			reply = reply.substring(reply.indexOf("&") + 1);
		}
		return rt;
	}
	
	public static void setAccountPassword(){		
   		LoginNew.setAccount(account);
   		LoginNew.setPassword(passWord);
	}
	
	
}
