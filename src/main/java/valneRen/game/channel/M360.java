/*
 * Drives the 360 login, payment and role reporting. login clears loginCode and starts the SDK,
 * then runLoginSDK polls on each frame until the code is filled in. "null" or "-1" returns to the
 * initial state with a failure tip, and any other code becomes the account, password and CSID for
 * LoginNew. pay needs an http rubyUrl and a numeric gold amount. setRoleInfo turns the duty id
 * into a role type and name before uploading.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.M360API;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class M360 {
	public static int status;
	public static final int STATUS_INIT =0;
	public static final int STATUS_RUNLOGIN =1;
	private static final int STATUS_MAINMENU =2;
	/**
	 * Set from outside and passed to the SDK with each payment.
	 */
	private static String passportSessionId = "";
	private static String rubyUrl;

	
	/**
	 * Built once, when the class loads, from the first passport URL.
	 */
	private static String validateUrl = GameDef.PASSPORT_URLS[0]+"system/user/validate.action";
	public static String loginCode = "";
	public static void initLogin(){
		MainMenu.init();
		status = STATUS_INIT;
	}
	
	public static void login(){
		loginCode = "";
		status = STATUS_RUNLOGIN;
		M360API.login();
	}
	
	public static void runLogin(){
		if(status == STATUS_RUNLOGIN)
			runLoginSDK();
		else if(status == STATUS_INIT)
			runInit();
		else if(status == STATUS_MAINMENU)
			MainMenu.run();
		else
			status = STATUS_INIT;
	}
	
	
	static void runLoginSDK(){
		if(!"".equals(loginCode)){
			// Failure goes back to STATUS_INIT, so the next runLogin call runs runInit.
			if("null".equals(loginCode) || "-1".equals(loginCode)){
				status = STATUS_INIT;
				UtilAPI.initComTip("登录失败");
			}
			else{
				status =STATUS_MAINMENU;
				Login.setIsCheck(false);
				if(GameManager.getClientUiLevel() == 0){
					LoginNew.setAccount(loginCode);
					LoginNew.setPassword(loginCode);
					LoginNew.setCSID(loginCode);
					Login.passportLogin();
				}
				else{
					LoginNew.setAccount(loginCode);
					LoginNew.setPassword(loginCode);
					LoginNew.setCSID(loginCode);
					LoginNew.gotoBeginNext(3);
				}
			}
		
		}
	}
	
	static void runInit(){
		// Acts only at client UI level 0; at other levels runInit does nothing.
		if(GameManager.getClientUiLevel() == 0){
			PageMain.setStatus(2);
			MainMenu.init();
		}
	}
	
	/** 支付 */
	public static void pay(String oppoOrder,String gold){
		// An invalid recharge address also clears Recharge.rubyUrl before the payment is
		// abandoned.
		if(!checkRubyUrl()){
			UtilAPI.initComTip("充值地址异常，请重试");
			Recharge.rubyUrl = null;
			return;
		}
		
		if(!BaseUtil.isDigital(gold)){
			UtilAPI.initComTip("充值黄金数必须为数字");
			return;
		}
		int gold1=BaseUtil.intValue(gold);
		M360API.userPay(passportSessionId, validateUrl, Role.getName(),
					oppoOrder, gold1);
		
		
	}
	
	public static void drawLogin(){
		MainMenu.draw();
	}
	
	public static void exit(){
		M360API.logout();
	}

	/**
	 * True only for a non-null, non-empty value beginning with "http", which also accepts https
	 * addresses.
	 */
	public static boolean checkRubyUrl() {
		if(rubyUrl == null || "".equals(rubyUrl))
			return false;
		if(!rubyUrl.startsWith("http"))
			return false;
		return true;
	}

	public static void setPassportSessionId(String passportSessionId) {
		M360.passportSessionId = passportSessionId;
	}

	public static void setRubyUrl(String rubyUrl) {
		M360.rubyUrl = rubyUrl;
	}

	public static String getRubyUrl() {
		return rubyUrl;
	}
	
	public static void setGameServerMsg(String serverID, String serverName,
			String goldInFo) {
		M360API.setGameServerMsg(serverID, serverName, goldInFo);
	}

	public static void setRoleInfo(String rolePowers, String rolePowerRanking,
			String roleId, String roleName, int roleLevel, int vipLevel,
			int gold, int byGold, long createTime, String guildName,int dutyId) {
		String dutyName=Country.getDutyName(dutyId);
		
		// 1表示国王，2表示其他
		int roleType=0;
		// The king duty gives type 1 and any other duty gives 2. With no duty name, the role is
		// reported as "国民" with type 2, so every path sets a non-zero type.
		if (dutyName!=null&&!"".equals(dutyName)) {
			if (dutyName.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", null))) {
				roleType=1;
			}else {
				roleType=2;
			}
		}else {
			dutyName="国民";
			roleType=2;
		}
		
		// An empty or null guild name is sent as "无".
		M360API.uploadRoleInfo(rolePowers, rolePowerRanking, roleId, roleName,
				roleLevel, vipLevel, gold, byGold, createTime, guildName==null||"".equals(guildName)?"无":guildName, roleType,dutyName);
	}
}
