/*
 * Login and passport helpers for one channel, plus a network probe step shown before login.
 * initHttpConfig puts the screen into the probe status. On its first call runHttpConfig runs
 * BaseIO.httpConfig and shows the result as a tip; on later calls it waits for that tip to close
 * and then calls ucLogin. sendAndReceive and sendAndSign send one request on the shared
 * "passportcheckload" name and block the calling thread, polling every 100 ms for up to 20
 * seconds. getAccountLoginInfo builds the query string that setInfo returns, and the session id
 * setters put credentials into LoginNew.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.XUCZBACCAPI;

import valneRen.GameDef;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class XUCZB {
        public static boolean isPass;
        public static String tempSid;
        /**
         * Both blocking send methods open and poll their requests under this single name.
         */
        final static String httpName="passportcheckload";
        final static int STATUS_MAINMENU = 1;
        final static int STATUS_UC_LOGIN = 0;
        final static int STATUS_HTTPCONFIG = 2;
        public static int loginType;
        /**
         * Within this class only initHttpConfig assigns this, setting it to STATUS_HTTPCONFIG.
         */
        static int status;
        
        public static void init() {
        }
        
        /**
         * Stays false until runHttpConfig has run the probe once; initHttpConfig resets it, so
         * each setup probes again.
         */
        static boolean isConfiged;
        static void initHttpConfig() {
            isConfiged =false;
            status = STATUS_HTTPCONFIG;
            UtilAPI.initComConnectTip("正在为你适配网络，请稍候...");
            UtilAPI.setIsTip(false);
            UtilAPI.setTipIsAlph(false);
        }
        
        static void runHttpConfig() {
            if (!isConfiged) {
                int httpConfig = BaseIO.httpConfig(GameDef.getHttpConfigUrl());
                // -1: failed, 0: proxy, otherwise direct
                UtilAPI.initComTip(
                        httpConfig==-1? "配置失败，默认使用连接方式：直连！":
                        httpConfig==0? "配置成功，连接方式：代理！":
                        "配置成功，连接方式：直连！");
                UtilAPI.setIsTip(false);
                UtilAPI.setTipIsAlph(false);
                isConfiged = true;
            } else {
                // Only a return of 0 from runComTip moves on to ucLogin; any other value keeps the
                // tip in place for the next frame.
                int tipStatus = UtilAPI.runComTip();
                if (tipStatus==0) {
                    ucLogin();
                }
            }
        }
        
        static void drawHttpConfig() {
            UtilAPI.drawComTip();
        }
        
        public static void initLogin() {
        }

        /**
         * The session id is used as both account and password for both login screens, which read it from LoginNew.
         */
        public static void setPassportSessionId(String sid){
            LoginNew.setAccount(sid);
            LoginNew.setPassword(sid);
        }
        
        /**
         * Unlike the one-argument form, the account is the user name and only the password is the
         * session id.
         */
        public static void setPassportSessionId(String user,String sid){
            LoginNew.setAccount(user);
            LoginNew.setPassword(sid);
        }
    
        /**
         * A null message sends nothing but still polls, so it can read the reply to a request
         * opened earlier. On a reply it stores the reqLoginResult verdict in isPass and returns
         * it; after 20 seconds it returns false and leaves isPass as it was.
         */
        public static boolean sendAndReceive(String message){
    
            if(message!=null){
                 
                 BaseIO.openHttp(httpName, GameDef.getPassportUrl()+message, null, GameDef.getHttpConfigUrl());
            }
            // The loop runs on the caller's thread; an interrupt is printed and polling goes on
            // until the 20 seconds are up.
            long curTime=BaseUtil.getCurTime();
            while(BaseUtil.getCurTime()-curTime<=20000){
                
                if(BaseIO.checkRespData(httpName)){
                    String signMsg = BaseUtil.toString(BaseIO.pollRespData(httpName));
                    isPass=reqLoginResult(signMsg);
                    
                    return isPass;
                }else{
                    try {
                        Thread.sleep(100);
                    } catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
        
        /**
         * Same polling as sendAndReceive, but the request goes to Recharge.rubyUrl and the raw
         * reply text is returned, or null after 20 seconds.
         */
        public static String sendAndSign(String message){
            
            if(message!=null){
                 
                 BaseIO.openHttp(httpName, Recharge.rubyUrl+message, null, GameDef.getHttpConfigUrl());
            }
            long curTime=BaseUtil.getCurTime();
            while(BaseUtil.getCurTime()-curTime<=20000){
                
                if(BaseIO.checkRespData(httpName)){
                    return BaseUtil.toString(BaseIO.pollRespData(httpName));
                }else{
                    try {
                        Thread.sleep(100);
                    } catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
        
        /**
         * Passes an empty session id, so the query has no session parameter; source, gameKey and
         * target are fixed values.
         */
        public static String setInfo(String userName,String password) {
            
            String extraInfo = "cType="+GameDef.getClientType()+
            "&cVersion="+GameDef.getVersion();
            return getAccountLoginInfo("", userName, password,
                    GameDef.getChannel(), "diwang.sanguo", extraInfo, "diwang.sanguo", "1,91");
        }
        
        /**
         * Reply fields are separated by a backquote and the first one is the status. Only a first
         * field that starts with "-" and whose integer value is below zero fails: "-3`msg" gives
         * false, while "0`ok" or any text not starting with "-" gives true.
         */
        public static boolean reqLoginResult(String result) {
    
            boolean ret = true;
            String[] tempInfo = ExtAPI.split(result, "`");
            if (tempInfo[0].startsWith("-")) {
                if (BaseUtil.intValue(tempInfo[0]) < 0) {
                    ret = false;
                }
           }
           return ret;
        }
        
        /**
         * Values are appended without URL encoding. For example, session "", user "a", password
         * "b" and channel "c" give
         * "common/area/list.action?username=a&password=b&channelId=c&source=..." followed by the
         * extra parameters, gameKey and target.
         */
        private static String getAccountLoginInfo(String sessionId, String userName, String password,
                String channelId, String source, String extraDate, String gameKey,String target){
            String serverInfo = "";
            String destUrl = "";
            if (sessionId != null && sessionId.equals("")==false) {
                destUrl = "common/area/list.action?session=" + sessionId + "&";
            } else {
                destUrl = "common/area/list.action?";
            }
            serverInfo = destUrl + "username=" + userName;
             serverInfo = serverInfo + "&password=" + password;
             serverInfo = serverInfo + "&channelId=" + channelId;
             serverInfo = serverInfo + "&source=" + source;
              if (extraDate != null) {
                  // Makes sure the extra parameters are joined with a separator whether or not the
                  // caller supplied one.
                  if (!extraDate.startsWith("&")) {
                      extraDate = "&" + extraDate;
                  }
                  serverInfo = serverInfo + extraDate;
              }
              serverInfo = serverInfo + "&gameKey=" + gameKey;
              serverInfo = serverInfo + "&target=" + target;
            return serverInfo;
        }
        
        public static void ucLogin(){
        }
        
        public static void drawLogin() {
        }
        
        public static void runLogin() { 
        }
        
        public static void exit() {
            XUCZBACCAPI.exit();
        }
        
        public static int getLoginType() {
            return loginType;
        }
        
        public static void setLoginType(int loginType) {
            XUCZB.loginType = loginType;
        }

        public static void startPay(String money,String gontentId){
    
        }

}
