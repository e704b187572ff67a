/*
 * Sizes this channel's login and product screens from the screen size and UI helpers, and holds
 * the login status codes and credential fields. setPassportSessionId passes one session string to
 * LoginNew as both account and password. interfaceDestroy forwards teardown to TencentAppstoreAPI.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.TencentAppstoreAPI;

import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.UtilAPI;

public class TencentAppstore {

	/**
	 * Static initializers run once, when the class first loads, so these sizes keep the screen
	 * values read at that time.
	 */
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	/**
	 * Ten pixels narrower than UtilAPI.ComSecondUI_W, as read at class load.
	 */
	static int BOX_W = UtilAPI.ComSecondUI_W-10;
	static int BOX_H ;
	
	/**
	 * Scales 5 pixels per 240 of width using integer division: a width of 480 gives 10, and 320
	 * gives 1600/240 = 6.
	 */
	static int GAP_X = SCREEN_W*5/ 240;
	/**
	 * Scales 5 pixels per 320 of height: a height of 640 gives 10.
	 */
	static int GAP_Y = SCREEN_H*5/ 320;
	static int BH = UtilAPI.getButtonHeight(8);
	static int FontH = BasePaint.getFontHeight();
	/**
	 * With GAP_X at 10, BW is 60 and BW2 is 80.
	 */
	static int BW = GAP_X*2 + 40;
	static int BW2 = GAP_X*2 + 60;
	
	static final int STATUS_UC_LOGIN = 0;
	static final int STATUS_MAINMENU = 1;
	static final int STATUS_SHOW_PRODUCTLSIT = 10;
	static final int STATUS_BUYPRODUCT = 11;
	static int status = STATUS_UC_LOGIN;

	
	public static String uid;
	public static String token;
	public static String tokenSecret;

	public static String getUid() {
		
		return null;
	}
	public static String getToken() {
		
		return null;
	}
	public static String getTokenSecret() {
		
		return "";
	}
	
	
	/**
	 * The same string becomes both the account and the password.
	 */
	public static void setPassportSessionId(String str) {
		LoginNew.setAccount(str);
		LoginNew.setPassword(str);
	}
	
	public static void reqVedifyResult(String paySig){
		 
	}
	
	public static void initializeTX() {
		
	}

	public static void init() {
		
	}
	
	public static void draw() {
	
	}
	public static int run() {
		return -1;
	}
	
	public static void txLogin(){}
	
	public static void runLogin(){}
	
	static void initShowProductList() {
	
	}
	
	static void drawShowProductList() {
		
	}
	
	static int runShowProductList() {
		return -1;
	}
	
	public static void initBuyProduct(String productId) {
	
	}
	
	public static void setProductResInfo(String productId,String price,String [][] resUrlInfo){
	
	}
	
	static String  curBuyProduct;
	static void drawBuyProduct() {
		
	}

	static String getIconName(String productId) {
		return null;
		
	}

	static int getResIdx(String iconName) {
		return -1;
	
	}

	
	static int runBuyProduct() {
		return -1;
	}

	public static void interfaceDestroy() {
		TencentAppstoreAPI.interfaceDestroy();
	}
}
