/*
 * Wraps DangleYAPI in a login state machine that is polled each frame, and adds payment and
 * role-reporting calls. login() marks the result as pending. The SDK answer arrives through
 * setLoginResult, and runLogin() then either passes id, name and token to LoginNew and moves to
 * the main menu, or falls back to the initial state. Payment takes two steps: pay() stores the
 * order and amount and requests a signature, and reqChargeResult(sign) later pays with those
 * stored values.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.DangleYAPI;

import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.UtilAPI;

public class DangleYNew {

	// 初始化
	private static final byte STATUS_INIT = 0;
	// 当乐登录中
	private static final byte STATUS_RUNLOGIN = 1;
	// 游戏主菜单
	private static final byte STATUS_MAINMENU = 3;
	
	
	 /**
	  * 登录结果 -1:等待返回 1:登录成功 0:登录失败
	  */
	private static byte loginCode;
	
	/**
	 * 当乐用户ID
	 */
	private static String dangleId;

	/**
	 * 当乐用户名
	 */
	private static String dangleName;

	/**
	 * 身份令牌
	 */
	private static String dangleToken;
		
    /**
     * Event code sent by downJoySubmitRole. setSubmitEvent overrides it, and each new login result
     * resets it to 1.
     */
    public static int event=1;
    
	private static byte status;
	
	/** 支付金额（购买数的10倍） */
	private static int money;
	public static String rubyUrl;
	private static String transNo;
	public static void setLoginResult(byte loginCode, String dangleId, String dangleName, String dangleToken){
		DangleYNew.loginCode = loginCode;
		DangleYNew.dangleId = dangleId;
		DangleYNew.dangleName = dangleName;
		DangleYNew.dangleToken = dangleToken;
		event=1;        
	}

	public static void setRubyUrl(String rubyUrl) {
		DangleYNew.rubyUrl = rubyUrl;
	}

	public static void login(){
		status = STATUS_RUNLOGIN;		
        loginCode=-1;
        DangleYAPI.downJoyLogin();
	}
	
	/**
	 * 登入初始化方法
	 */
	public static void initLogin(){
		MainMenu.init();
		status = STATUS_INIT;	
	}

	public static void runLogin() {
		switch (status) {
		case STATUS_INIT:
			// The initial state redirects the page and resets the menu only at UI level 0; at
			// other levels it does nothing.
			if(GameManager.getClientUiLevel() == 0) {
				PageMain.setTempStatus(2);
				PageMain.setStatus(2);
				MainMenu.init();
			}
			break;
		//登录过程
		case STATUS_RUNLOGIN:
			if(loginCode == -1) {
				return;	
			}
			if(loginCode == 1){
				status  = STATUS_MAINMENU;
				Login.setIsCheck(false);
				if(GameManager.getClientUiLevel() == 0) {
					LoginNew.setAccount(dangleId);
	                // Here the password slot carries the user name and the CSID carries the token.
	                LoginNew.setPassword(dangleName);
	                LoginNew.setCSID(dangleToken);
	                Login.passportLogin();
				}else{
					LoginNew.setAccount(dangleId);
					LoginNew.setPassword(dangleName);
					LoginNew.setCSID(dangleToken);
					LoginNew.gotoBeginNext(3);
				}
			}else if(loginCode == 0){
				// After a failure the state returns to STATUS_INIT, so login() must be called
				// again to retry.
				status = STATUS_INIT;
			}
			break;
		case STATUS_MAINMENU:
			MainMenu.run();
			break;
		default:
			// Any status outside the three constants, such as 2, is reset to STATUS_INIT.
			status = STATUS_INIT;
			return;
		}

	}

	public static void drawLogin(){
		MainMenu.draw();
	}
	
	
	public static void pay(String orderNo, String price){
        if(BaseUtil.isDigital(price)){
        	transNo = orderNo;
        	// A price of "5" gives a money value of 50; transNo and money are kept for
        	// reqChargeResult.
        	money = BaseUtil.intValue(price) * 10;
        	DangleYAPI.doPaySign(orderNo, money, dangleId);
        }else{        	
        	// For a non-numeric price no signature is requested, and the previous order values
        	// stay in place.
        	UtilAPI.initComTip("\u8d2d\u4e70\u6570\u5fc5\u987b\u662f\u6570\u5b57");
        }
	}
	public static void reqChargeResult(String sign){		
        DangleYAPI.downJoyPay(transNo, money, sign);		
	}

	public static void logout() {		
	 DangleYAPI.downJoyLogout();
	}
	
	public static void exit() {
		DangleYAPI.downJoyExit();
	}
	
	
	public static void setGameServerMsg(String roleId, String gameServerId,
            String roleName)
    {
	  DangleYAPI.setGameServerMsg(roleId, gameServerId, roleName);
    }
	
	public static void setSubmitEvent(int roleType){
		 event = roleType;		
	}
	
	public static void downJoySubmitRole(){
        DangleYAPI.downJoySubmitRole(event);
	}

}
