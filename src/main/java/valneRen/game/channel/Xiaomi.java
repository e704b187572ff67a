/*
 * Connects the channel SDK's login and payment calls to the game's login and recharge flow. login
 * clears uid and session and starts the SDK login. runLogin is called each frame and waits until
 * another part of the program fills either field. It then gives them to LoginNew and starts
 * passport login or the newer login screen, depending on the client UI level. The payment methods
 * take the order and amount from Recharge, and cardPay first checks the card face value against
 * the allowed list for its card type.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.XiaomiAPI;

import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;

public class Xiaomi {
    public static String passCode;
    public static String cardPassword;
    public static String card;
    public static int money;
    
    public static final int STATUS_INIT = 0;
    public static final int STATUS_RUNLOGIN = 1;
    public static final int STATUS_MAINMENU = 2;
    public static  int status;
    public static String uid;
    public static String session;
    
    public static void initLogin() {
        MainMenu.init();
            status = STATUS_INIT;
    }

    public static void login() {
        uid = "";
        session = "";
        status = STATUS_RUNLOGIN;
        XiaomiAPI.login();
    }
    
    public static void runLogin() {
        if (status == STATUS_RUNLOGIN) {
            // Keeps waiting while both fields are still empty. If either field holds the text
            // "null", the attempt ends and status returns to STATUS_INIT without logging in.
            if (!"".equals(uid)||!"".equals(session)) {
                if(!"null".equals(uid)&&!"null".equals(session)){
                    status = STATUS_INIT;
                    Login.setIsCheck(false);
                    // UI level 0 uses Login.passportLogin, and any other level goes to
                    // LoginNew.gotoBeginNext(3); both use the session as the CSID and the
                    // password.
                    if (GameManager.getClientUiLevel() == 0) {
                        LoginNew.setAccount(uid);
                        LoginNew.setCSID(session);
                        LoginNew.setPassword(session);
                        Login.passportLogin();
                    } else {
                        LoginNew.setAccount(uid);
                        LoginNew.setCSID(session);
                        LoginNew.setPassword(session);
                        LoginNew.gotoBeginNext(3);
                    }
                }else{
                    status = STATUS_INIT;
                }
            }
        } else if (status == STATUS_INIT) {
            PageMain.setStatus(2);
            MainMenu.init();
        } else if (status == STATUS_MAINMENU) {
            MainMenu.run();
        }else{
            status = STATUS_INIT;
        }
    }
    public static void logout(){
        XiaomiAPI.logout();
        initLogin();
    }
    public static void exit(){
        XiaomiAPI.exit();
    }
    
    /**
     * chargeNumGold must be a decimal integer, or Integer.parseInt throws NumberFormatException.
     */
    public static void pay() {
    	XiaomiAPI.payMiBuy(Recharge.order,
        Integer.parseInt(Recharge.chargeNumGold));
    }
    
    /**
     * Returns "" after sending the card payment, or returns the error text without sending
     * anything.
     */
    public static String cardPay() {
        String ret = "";
        ret = checkCard(passCode,money);
        if("".equals(ret)){
        	XiaomiAPI.payCardBuy(card, cardPassword, Recharge.order,passCode, money);
        }
    	return ret;
    }
    
    private static final int yidong[]={10,20,30,50,100,300,500};
    private static final int liantong[]={20,30,50,100,200,300,500};
    private static final int dianxin[]={10,20,30,50,100};
    private static final String yidongError="移动卡充值面额不正确。\n允许面额有:10元 20元 30元 50元 100元 300元 500元";
    private static final String liantongError="联通卡充值面额不正确。\n允许面额有:20元 30元 50元 100元,200元,300元 500元";
    private static final String dianxinError="电信卡充值面额不正确。\n允许面额有:10元,20元 30元 50元 100元";
    public static final String pass[]={"2202","2203","2204"};
    /**
     * For example, passCode "2203" with money 10 is not in liantong, so liantongError is returned.
     * A passCode outside pass gives the channel type error, and a null passCode throws
     * NullPointerException.
     */
    private static String checkCard(String passCode,int money) {
        String ret = "";
        if(passCode.equals(pass[0])){//移动卡类型为2202
            for(int i = 0;i<yidong.length;i++){
                if(money ==yidong[i]){
                    return ret;
                }
            }
            ret = yidongError;
        }else if(passCode.equals(pass[1])){//联通卡类型为2203
            for(int i = 0;i<liantong.length;i++){
                if(money ==liantong[i]){
                    return ret;
                }
            }
            ret = liantongError;
        }else if(passCode.equals(pass[2])){//电信卡类型为2204
            for(int i = 0;i<dianxin.length;i++){
                if(money ==dianxin[i]){
                    return ret;
                }
            }
            ret = dianxinError;
        }else{
        	ret = "通道类型有误！";
        }
        return ret;
    }
    
    public static void drawLogin() {
        MainMenu.draw();
    }
}
