/*
 * Connects the Gwan SDK to the game login and payment. loginSuc, the SDK's success callback,
 * stores the returned credentials and passes username as the account, sign as the password and
 * token as the CSID to LoginNew. At client UI level 0 it then either shows a tip or calls
 * Login.passlogin, depending on the HTTP connection style, and at other levels it continues with
 * LoginNew.gotoBeginNext(3). pay checks the amount and converts it before calling the SDK with the
 * stored server id.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.GwanAPI;

import valneRen.data.SentenceExtraction;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.UtilAPI;

/**
 * 		取得玩家账号:Gwan.username
 * 		取得玩家sign信息：Gwan.sign
 */
public class Gwan {
	/**
	 * 取得玩家账号
	 */
	public static String username;
	public static String userid;
	public static String token;
	public static String sign;
	public static String serverid;
	
	
	/** 登陆 */
	public static void login() {
		GwanAPI.login();
	}
	
	/** 登陆成功回调 */
	public static void loginSuc(String username, String userid, String token, String sign) {
		Gwan.username = username;
		Gwan.userid = userid;
		Gwan.token = token;
		Gwan.sign = sign;
		BaseUtil.println("登陆成功:" + username + "," + userid);
		if(GameManager.getClientUiLevel() == 0){
			LoginNew.setAccount(Gwan.username);
			LoginNew.setPassword(Gwan.sign);
			LoginNew.setCSID(Gwan.token);
			LoginNew.setAccount(Gwan.username);
			LoginNew.setPassword(Gwan.sign);
			LoginNew.setCSID(Gwan.token);
			// With connection style 0, control returns to Login with tip 38 instead of logging in
			// directly.
			if(BaseIO.getHttpConnStyle() == 0){
				Login.setTempStatus(0);
				Login.initTip(38);
			}
			else
				Login.passlogin();
		}
		else{
			LoginNew.setAccount(Gwan.username);
			LoginNew.setPassword(Gwan.sign);
			LoginNew.setCSID(Gwan.token);
			LoginNew.gotoBeginNext(3);
		}
	}
	
	/** 登陆失败回调 */
	public static void loginFailure(String errStr) {
		UtilAPI.initComTip(errStr);
	}
	
	/** 支付 */
	public static void pay(String amount) {
		// The amount must be non-empty, digits only and a multiple of 10, and the SDK receives a
		// tenth of it. For example, "50" sends 5, while "55" shows the invalid-amount tip.
		if(amount.equals("") || !BaseUtil.isDigital(amount))
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1737, "di_提示数量不合法", null));
		else{
			int intAmt = BaseUtil.intValue(amount);
			if(intAmt%10 != 0)
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1737, "di_提示数量不合法", null));
			else{
				GwanAPI.pay(intAmt/10, serverid);
			}
		}
	}
	
	/**
	 * Must be called before pay, because pay sends whatever serverid holds at that moment.
	 */
	public static void setServID(String servid){
		Gwan.serverid = servid;
	}
}
