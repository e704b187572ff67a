/*
 * Keeps this channel's credentials (open id, token, token secret and open key), which callers set
 * through the setters. getLoginState turns these into a login flag, and getQueryString builds the
 * passport query from them. Payments are forwarded to TencentDTAPI. The network setup works in two
 * phases as in the other channels, and ends in txdtLogin. status starts at STATUS_MAINMENU:
 * getLoginState can move it to STATUS_TX_LOGIN, initHttpConfig to STATUS_HTTPCONFIG, and
 * resetLoginState moves it back.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.TencentDTAPI;

import valneRen.GameDef;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.Properties;
import valneRen.game.UtilAPI;

//电讯SDK
public class TencentDT {


	//充值通道表
	public static final int TECENT_PASSAGE_SZ = 4801;
	public static final int TECENT_PASSAGE_QB = 4802;
	public static final int[] Tecent_RECHARGE_PASSAGE = { TECENT_PASSAGE_SZ, TECENT_PASSAGE_QB };


	static final int STATUS_MAINMENU = 0;
	static final int STATUS_TX_LOGIN = 1;
	static final int STATUS_HTTPCONFIG = 2;


	static int status = STATUS_MAINMENU;


	public static String userOpenID;
	public static String token;
	public static String tokenSecret;
	
	
	/**
	 * Starts at 0 and is set here only to 1, by getLoginState.
	 */
	public static int loginState;
	public static String openKey;

	public static void gotoPay(int goodsId, String goodsName, int passCode, int money)
	{
		// The arguments are passed through in the same order.
		TencentDTAPI.goToPay(goodsId, goodsName, passCode, money);
	}
	
	
	public static void setPassportSessionId(String str) {
		LoginNew.setAccount(str);
		LoginNew.setPassword(str);
	}
	
	/**
	 * Returns 1 once all three credentials are non-null; otherwise it returns the earlier value,
	 * which is 0 until a first success. Only null is checked, so empty strings count as present.
	 * At client UI level 1, a success also switches status to STATUS_TX_LOGIN.
	 */
	public static int getLoginState(){
		if (userOpenID != null && token != null && tokenSecret != null)  {
			if(GameManager.getClientUiLevel() == 1){///>新的客户端界面逻辑：需要跳转到渠道登录的界面
				status = STATUS_TX_LOGIN;
			}
			
			loginState= 1;
		} 
		
		
		return loginState;
	}
	
	public static void init() {
		
	}
	
	public static void resetLoginState(){
		status = STATUS_MAINMENU;
	}
	
	public static void setUserOpenID(String userOpenID){
		TencentDT.userOpenID = userOpenID;
	}
	
	public static void setToken(String token){
		TencentDT.token = token;
	}
	
	public static void setTokenSecret(String tokenSecret){
		TencentDT.tokenSecret = tokenSecret;
	}
	
	public static void setOpenKey(String openKey){
		TencentDT.openKey = openKey;
	}
	
	public static String getQueryString(){
		String channelId = "";
		// The platform id is "1009" only when the secondary channel id equals "txdt01"; any other
		// id, for example "txdt02", gives "1003". equals is called on the returned id, so a null
		// there would throw.
		if(Properties.getChannelSecondId().equals("txdt01")){
			channelId = "1009";
		}else{
			channelId = "1003";
		} 
		// Token and secret are concatenated as they are, so a null credential appears as the text
		// "null".
		return "tokenKey=" + token + "&tokenSecrect=" + tokenSecret
				+ "&platformid=" + channelId;
	}
	
	
	public static int getPassCode(){
		
				return 0;
	}
	
	public static int getGoodsId(){
		return 0;
	}

	
	public static void gotoPay(String goodsName){
		
		
	}
	
	
	
	public static void doTencentLogout(){
	}
	
	
	public static void payForMoZuan(){
		
		Properties.getMacrosOs().equals("j2me");
		// Opens a fixed payment page in the browser through BaseUtil.browseURL.
		BaseUtil.browseURL("http://pay.qq.com/h5/index.shtml?m=buy&pf=2016&c=xxqgame&n=1&aid=1150054461");
		
	}
	
	public static void informLoginSuc(){
	  
	}
	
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
			// Status is not changed here, so it remains STATUS_HTTPCONFIG after txdtLogin is
			// called.
			if (UtilAPI.runComTip() == 0) {
				txdtLogin();
			}
		}
	}

	static void drawHttpConfig() {
		UtilAPI.drawComTip();
	}

	public static void drawLogin() {}

	public static void initLogin() {
		
	}
	
	public static void txdtLogin() {
	
	}

	public static void runLogin() {
		
		}
	
}
