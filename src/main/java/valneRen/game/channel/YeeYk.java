/*
 * Submits a payment order over HTTP and opens the address that comes back in a browser. pay builds
 * the request from Recharge's amount and order and shows a connecting tip. runPay is polled
 * afterwards: once the reply arrives it reads it, closes the request, and either browses to the
 * reply's fourth field or shows a failure tip.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class YeeYk {
    

    private static String REQ_NAME_wx = "yeeyk_wx";
    private static String getWechatUrlString = "/asset/charge/g139wechatyyk.action?";
    
    static int SCREEN_W=BaseUtil.getScreenW();
    static int SCREEN_H=BaseUtil.getScreenH();
    static int BOX_W=UtilAPI.ComSecondUI_W-10;
    static int BOX_H;
    static int GAP_X=SCREEN_W*5/240;
    static int GAP_Y=SCREEN_H*5/320;
    static int BH=UtilAPI.getButtonHeight(8);
    static int FontH=BasePaint.getFontHeight();
    static int BW=GAP_X*2 + 40;
    static int BW2=GAP_X*2 + 60;
    
    static private int amount;    
    static private String orderid;
    
    public static void pay(){
        
        // The amount sent is ten times the charge number: chargeNumGold "6" becomes amount=60.
        amount=BaseUtil.intValue(Recharge.chargeNumGold)*10;
        orderid=Recharge.order;
        
        BaseIO.openHttp(REQ_NAME_wx, Recharge.rubyUrl+getWechatUrlString+"amount="+amount+"&order="+orderid, null, null);
        UtilAPI.initComConnectTip("提交微信订单");
        
    }
    
    public static void runPay(){
        
        // Does nothing until a reply is queued, so it can be called every frame while the
        // connecting tip is shown.
        if (BaseIO.checkRespData(REQ_NAME_wx)) {
            String wechatInfo = BaseUtil.toString(BaseIO.pollRespData(REQ_NAME_wx));
            BaseIO.closeHttp(REQ_NAME_wx);
            BaseUtil.println(wechatInfo);

            String[] wxInfo=ExtAPI.split(wechatInfo, "`");
            
            UtilAPI.setIsTip(false);
    
            // Reply fields are separated by a backquote. Success needs the first field to be "0"
            // and at least four fields, so "0`a`b`url" opens url; any other reply shows the
            // failure tip.
            if(wxInfo[0].equals("0")&&wxInfo.length>3){
                BaseUtil.browseURL(wxInfo[3]);
            }else{
                UtilAPI.initComTip("微信订单提交失败！");
            }
        }
    }
}
