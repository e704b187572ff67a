/*
 * Runs up to four concurrent text HTTP requests to the passport and related services, one per
 * slot, and routes each reply string to the screen code that handles that request type. Callers
 * queue a request code and query string with addSendInfo. Repeated calls to run open idle slots
 * that have pending work, dispatch any reply by the slot's code and expire requests that wait too
 * long. Login and registration requests that time out are retried against the next address in
 * GameDef.PASSPORT_URLS until the list is used up. The class also holds the current passport
 * session id, user id, email and token for other code.
 */
package valneRen.conn;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.Account;
import valneRen.game.Agreement;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;
import valneRen.game.channel.MyCardAPI;
import valneRen.game.channel.TencentOpenPf;

public class PassportConn {
	 /**
	  * run picks the base URL from the numeric range of these codes, so a new code must fall in
	  * the right range. Codes 110 and up go to the pearl URL, 101 to 109 to the shift-server URL,
	  * 91 to 100 to the update URLs, and all lower codes to the passport URL.
	  */
	 public static final byte REQ_TYPE_LOGIN = 0;
	 public static final byte REQ_TYPE_REG = 1;
	 public static final byte REQ_TYPE_MODIFY = 2;
	 public static final byte REQ_TYPE_BIND = 3;
	 public static final byte REQ_LOGIN_NOTICE = 4;
	 public static final byte REQ_TYPE_BIND_INFO = 5;
	 public static final byte REQ_TYPE_RESETPASSWORD = 6;
	 public static final byte REQ_TYPE_ANNOICE = 7;
	 public static final byte REQ_TYPE_ANNOICE_DETAIL = 8;
	 public static final byte REQ_TYPE_SERVER_LIST = 9;
	 public static final byte REQ_TYPE_VERIFY_FCM = 10;
	 public static final byte REQ_TYPE_RECHARGE_LIST = 11;
	 public static final byte REQ_TYPE_RECHARGE = 12;
	 public static final byte REQ_TYPE_ORDER = 13;
	 public static final byte REQ_TYPE_APPSTORE_RECHARGE = 14;
	 public static final byte REQ_TYPE_IOS_SAVE_DEVICETOKEN = 15;
	 public static final byte REQ_TYPE_ORDER_TX_OPNEPF = 16;
	 public static final byte REQ_TYPE_RUBYRUL = 17;
	 public static final byte REQ_TYPE_EMAIL = 18;
	 public static final byte REQ_TYPE_PEARLURL = 19;// 新珠胎URL
     public final static byte REQ_TYPE_REALNAMEINFO = 29; //实名认证信息
	 public static final byte REQ_TYPE_REALNAME = 30;
	 public static final byte REQ_TYPE_PHONE_VERFICATIONCODE = 31;
	 public static final byte REQ_TYPE_PHONE_USEVERCODE = 32;//获取机器是否验证过了手机号码
	 public static final byte REQ_ACTIVITE_MSG = 25;
	 public static final byte REQ_TYPE_MYCARD_CHARGE_API = 20;
	 
	 //通用URL
	 public static final byte NREQ_TYPE_LOGIN = 50;
	 public static final byte NREQ_TYPE_REG  = 51;
	 public static final byte NREQ_TYPE_MODIFY  = 52;
	 public static final byte NREQ_TYPE_BIND = (byte) 53;
	 public static final byte NREQ_LOGIN_NOTICE = (byte) 54;
	 public static final byte NREQ_TYPE_BIND_INFO = (byte) 55;
	 public static final byte NREQ_TYPE_RESETPASSWORD = (byte) 56;
	 public static final byte NREQ_TYPE_ANNOICE = (byte) 57;
	 public static final byte NREQ_TYPE_ANNOICE_DETAIL = (byte) 58;
	 public static final byte NREQ_TYPE_SERVER_LIST = (byte) 59;
	 public static final byte NREQ_TYPE_NOTICE_IMPORTANT = (byte) 60;
	 
	 public static final byte REQ_AGREEINFO_URL = 35;
	 public static final byte REQ_PRIVACYINFO_URL = 36;
	 public static final byte REQ_ACCOUNT_DELETE_AGREEMENT_URL = 38;
	 
	//更新
	 public static final byte REQ_RESOURCE_UPDATE_LIST = 91;
	 public static final byte REQ_CLIENT_UPDATE_ADR = 92;
	 
	 //账号转移请求角色列表
	 public static final byte REQ_SHIFTSERVER_ROLELIST = 101;
	//向服务器添加账号转移数据
	 public static final byte REQ_SHIFTSERVER_ADDSERVER = 102;
	//向服务器请求非法的数据
	 public static final byte REQ_SHIFTSERVER_ILLUSION = 103;

	//新珠胎
	 public static final byte REQ_PEARL_ARRIVAL = 110;
	 public static final byte REQ_PEARL_ROLE = 111;
	 public static final byte REQ_PEARL_LOADING = 112;
	 public static final byte REQ_PEARL_ACTIVATE = 113;
	 public static final byte REQ_PEARL_ACTIVATE_TWICE = 114;
	 public static final byte REQ_PEARL_VALIDATE = 115;
	 public static final byte REQ_PEARL_ENTER = 116;
	 
	 
	 
	 /**
	  * Per-slot state, indexed alike: reqTypes holds the request code and sendInfo the query
	  * appended to the base URL, null when the slot has no work. isBusy marks a request in flight,
	  * and httpName gives the connection name passed to BaseIO.
	  */
	 static byte[] reqTypes = new byte[]{-1,-1,-1,-1};
	 static String[] sendInfo = new String[4];
	 public static boolean[] isBusy = new boolean[]{false,false,false,false};
	 static final String[] httpName = new String[]{"passport1","passport2","passport3","passport4"};
	 /**
	  * A single timestamp shared by all slots; every send sets it, so each busy slot's timeout
	  * counts from the latest send on any slot.
	  */
	 static long OUTTIME = 30000;
	 static long passTimeCount = 0;
	 static String passportSessionId = "";
	 static String passportUId = "";
	 static String email = "";
	 public static void init(){
		 
	 }
	 /**
	  * Replaces the query and busy arrays, discarding queued requests and busy flags; reqTypes
	  * keeps its old codes until the next addSendInfo overwrites them.
	  */
	 public static void init_loadmsg(){
		 sendInfo = new String[4];
		 isBusy = new boolean[]{false,false,false,false};
	 }
	 
	/**
	 * Working copy of PASSPORT_URLS used during login or register failover, with tried addresses
	 * set to null; selTestIdx is the index of the address in use.
	 */
	static String passportTestUrls[];
	static int selTestIdx;
	private static String token = "";
	public static void run(){
		long curTime = BaseUtil.getCurTime();
		for (int i = 0; i < httpName.length; i++) {
			if(!isBusy[i] && sendInfo[i] != null){
				String url = GameDef.getPassportUrl();
				// For example, 101 is above 100 and goes to the shift-server URL, 92 goes to the
				// client-update URL and 91 to the resource URL. The passport URL is read at send
				// time, so an address switched by failover applies to the resend.
				if(reqTypes[i]>=REQ_PEARL_ARRIVAL)
				{
					url = GameDef.pearlUrl;
				}else if(reqTypes[i]>100){
					url = GameDef.getShiftServerHttpUrl();
				}else if(reqTypes[i]>90){
					if(reqTypes[i]==REQ_CLIENT_UPDATE_ADR)
						url = GameDef.getClientUpdataHttpUrl();
					else
						url = GameDef.getResourceHttpUrl();
				}
					// The query is appended to the base URL, and null is passed in place of a
					// body.
					BaseIO.openHttp(httpName[i], url+sendInfo[i],null,GameDef.getHttpConfigUrl());
				passTimeCount = curTime;
				isBusy[i] = true;
			}
			// The slot is freed and its query cleared before dispatch, so a handler may queue a
			// follow-up into this same slot through addSendInfo.
			if(BaseIO.checkRespData(httpName[i])){
				isBusy[i] = false;
				sendInfo[i] = null;
				// The raw reply bytes become one string through BaseUtil.toString, and the chosen
				// handler receives that string.
				String sendWords = BaseUtil.toString(BaseIO.pollRespData(httpName[i]));
				if(reqTypes[i] == REQ_TYPE_LOGIN){
					Login.reqLoginResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_REG){
					Login.reqRegistResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_MODIFY){
					Login.reqPasswordModifyResult(sendWords);
				}else if(reqTypes[i] == REQ_LOGIN_NOTICE){
					LoginNew.loginNoticeResult(sendWords);
				}else if(reqTypes[i] == REQ_ACTIVITE_MSG){
					Login.sendActiveMsgResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_BIND){
					LoginNew.reqBindPhoneResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_BIND_INFO){
					LoginNew.reqBindInfoResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_RESETPASSWORD){
					LoginNew.reqResetPasswordResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_ANNOICE){
					LoginNew.reqNoticeListResult(sendWords);
				}else if (reqTypes[i] == REQ_TYPE_ANNOICE_DETAIL) {
					LoginNew.reqReadNoticeResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_VERIFY_FCM){
					Login.reqVerifyFCMResult(sendWords);
			    }else if(reqTypes[i] == REQ_TYPE_SERVER_LIST){
					LoginNew.reqServerListResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_EMAIL){
					Login.respEmail(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_PEARLURL){
					Login.respPearlUrl(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_REALNAME){
					Login.reqIsRealNameResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_REALNAMEINFO){
					Account.respRealNameInfo(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_PHONE_VERFICATIONCODE){
					Account.respGetVerficationCode(sendWords);
				}else if(reqTypes[i] ==REQ_TYPE_PHONE_USEVERCODE ){
					Account.respPhoneUseVerCode(sendWords);
				}else if(reqTypes[i] ==REQ_AGREEINFO_URL){
					Agreement.respAgreementURL(reqTypes[i],sendWords);
				}else if(reqTypes[i] ==REQ_PRIVACYINFO_URL){
					Agreement.respAgreementURL(reqTypes[i],sendWords);
				}else if(reqTypes[i] ==REQ_ACCOUNT_DELETE_AGREEMENT_URL){
					Agreement.respAgreementURL(reqTypes[i],sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_LOGIN){
					LoginNew.reqLoginResult(sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_REG){
					LoginNew.reqRegistResult(sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_MODIFY){
					LoginNew.reqPasswordModifyResult(sendWords);
				}else if(reqTypes[i] == NREQ_LOGIN_NOTICE){
					LoginNew.loginNoticeResult(sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_BIND){
					LoginNew.reqBindPhoneResult(sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_BIND_INFO){
					LoginNew.reqBindInfoResult(sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_RESETPASSWORD){
					LoginNew.reqResetPasswordResult(sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_ANNOICE){
					LoginNew.reqNoticeListResult(sendWords);
				}else if (reqTypes[i] == NREQ_TYPE_ANNOICE_DETAIL) {
					LoginNew.reqReadNoticeResult(sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_SERVER_LIST){
					LoginNew.reqServerListResult(sendWords);
				}else if(reqTypes[i] == NREQ_TYPE_NOTICE_IMPORTANT){
						MainMenu.reqImportantNoticeResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_RECHARGE_LIST){
					Recharge.reqRechargeListResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_RUBYRUL){
					Recharge.reqRubyUrlResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_ORDER){
					Recharge.reqRechargeOrderResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_APPSTORE_RECHARGE){
				}else if(reqTypes[i] == REQ_TYPE_RECHARGE){
					Recharge.reqChargeResult(sendWords);
				}else if(reqTypes[i] ==REQ_TYPE_ORDER_TX_OPNEPF ){
					TencentOpenPf.reqRechargeOrderResult(sendWords);
				}else if(reqTypes[i] ==REQ_TYPE_MYCARD_CHARGE_API ){
					MyCardAPI.reqMycardAPIResult(sendWords);
				}else if(reqTypes[i] ==REQ_TYPE_IOS_SAVE_DEVICETOKEN ){
					PageMain.reqSaveDeciveTokenResult(sendWords);
				}else if(reqTypes[i] == REQ_TYPE_IOS_SAVE_DEVICETOKEN){
					PageMain.reqSaveDeciveTokenResult(sendWords);
				}
			    else if(reqTypes[i] ==  REQ_RESOURCE_UPDATE_LIST){
					GameManager.reqResourceUpdateListResult(sendWords);
				}else if(reqTypes[i] ==  REQ_CLIENT_UPDATE_ADR){
					Login.reqClientUpdateAdrResult(sendWords);
				}
				else if (reqTypes[i] == REQ_SHIFTSERVER_ROLELIST) {
					// A client UI level of 1 sends the role list to LoginNew; any other level
					// sends it to Login.
					if(GameManager.getClientUiLevel() == 1)
						LoginNew.reqShiftServerRoleResult(sendWords);
					else
						Login.reqShiftServerRoleResult(sendWords);
				}else if(reqTypes[i] == REQ_SHIFTSERVER_ADDSERVER) {
					Login.reqShiftServerResult(sendWords);
				}else if(reqTypes[i] == REQ_SHIFTSERVER_ILLUSION){
					Login.reqShiftServerIllusionResult(sendWords);
				}else if(reqTypes[i] == REQ_PEARL_ARRIVAL){
					Login.respPearlArrival(sendWords);
				}else if(reqTypes[i] == REQ_PEARL_ROLE){
					Login.respPearlRole(sendWords);
				}else if(reqTypes[i] == REQ_PEARL_LOADING){
					Login.respPearlLoading(sendWords);
				}else if(reqTypes[i] == REQ_PEARL_ACTIVATE){
					Login.respPearlActivate(sendWords);
				}else if(reqTypes[i] == REQ_PEARL_ACTIVATE_TWICE){
					Login.respPearlActivateTwice(sendWords);
				}else if(reqTypes[i] == REQ_PEARL_VALIDATE){
					Login.respPearlValidate(sendWords);
				}else if(reqTypes[i] == REQ_PEARL_ENTER){
					Login.respPearlEnter(sendWords);
				}
				// Any reply ends a failover: GameManager.saveTempPassportUrl is called if one had
				// started, then the list is dropped so a later timeout starts again from the full
				// list.
				if(passportTestUrls!=null)
					GameManager.saveTempPassportUrl();
				passportTestUrls = null;
			}
			if(isBusy[i]&&BaseUtil.getCurTime()-passTimeCount>=OUTTIME){
				BaseIO.closeHttp(httpName[i]);
				// Only login and register, under both the old and new codes, fail over to another
				// passport address; any other request type is dropped on timeout.
				if(reqTypes[i]==REQ_TYPE_LOGIN||reqTypes[i]==NREQ_TYPE_LOGIN||reqTypes[i]==REQ_TYPE_REG||reqTypes[i]==NREQ_TYPE_REG){
					boolean changed = false;
					if(passportTestUrls==null){
						// Built as a copy on the first timeout, so GameDef.PASSPORT_URLS itself is
						// never changed.
						passportTestUrls = new String[GameDef.PASSPORT_URLS.length];
						for (int j = 0; j < GameDef.PASSPORT_URLS.length; j++) {
							passportTestUrls[j] = GameDef.PASSPORT_URLS[j];
						}
					}
					//find Next
					passportTestUrls[selTestIdx] = null;
					for (int j = 0; j < passportTestUrls.length; j++) {
						if(passportTestUrls[j] != null){
							selTestIdx = j;
							GameDef.setPassportUrl(passportTestUrls[j]);
							changed = true;
							break;
						}
					}
					if(changed){
						// keep sendInfo so the request is resent to the next passport url
						isBusy[i] = false;
					}else{
						// Every address has been tried, so the list is reset and the request
						// dropped.
						passportTestUrls = null;
						isBusy[i] = false;
						sendInfo[i] = null;
					}
				}else{
					isBusy[i] = false;
					sendInfo[i] = null;
				}
			}
		}
	 }
	 /**
	  * Takes the first slot that is neither busy nor holding a pending query, and returns false
	  * when all four are taken, leaving the request unqueued. The code is cast to byte, which
	  * holds every code defined above, the largest being 116.
	  */
	 public static boolean addSendInfo(int sendType,String sendWords){
		 for (int i = 0; i < isBusy.length; i++) {
			if(!isBusy[i] && sendInfo[i]==null){
				reqTypes[i] = (byte) sendType;
				sendInfo[i] = sendWords;
				return true;
			}
		}
		return false;
	 }
	 public static String getCurPassportSessionId(){
		 return passportSessionId;
	 }
	 public static void setCurPassportSessionId(String s) {
		 passportSessionId = s;
	 }
	 public static String getCurPassportUId(){
		 return passportUId;
	 }
	 public static void setCurPassportUId(String s) {
		 passportUId = s;
	 }

	 public static void setCurEmail(String e) {
		 email = e;
	 }
	 public static String getCurEmail() {
		 return email;
	 }

	 public static void setToken(String e) {
		 token = e;
	 }
	 public static String getToken() {
		 return token;
	 }

	 /**
	  * Index into the failover list of the passport address in use; run changes it when it
	  * switches address.
	  */
	 public static int getSelPassportUrlIdx(){
		 return selTestIdx;
	 }
	 public static void setSelPassportUrlIdx(int idx){
		 selTestIdx = idx;
	 }
	 
	 /**
	  * Closes all four connections; busy flags and queued queries are left as they are.
	  */
	 public static void close(){
		 for (int i = 0; i < httpName.length; i++) {
			BaseIO.closeHttp(httpName[i]);
		}
	 }
	 
	 
}
