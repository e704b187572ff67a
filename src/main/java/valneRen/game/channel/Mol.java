/*
 * Mol runs a payment flow: pay stores the pass code and name and switches the page API status, and
 * run fetches and caches a gateway address once, then requests the charge page for the current
 * recharge order. Replies are backtick-separated "code`payload" strings. reqChargeResult shows the
 * payload as a tip when the code is negative, otherwise passes it to MolAPI.purchase.
 */
package valneRen.game.channel;

import scriptAPI.ExtHttpConn;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.MolAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class Mol
{
    private static String MOL_RECHARGE = "/mol/charge/purchase.action?";
    private static String access_action = "system/gateway/access-url.action?identity=com.gbc.ruby.mol";
    private static int    passCode;
    private static String passName  = "";

    private static String rubyUrl;

    public static void pay(int passCode, String passName)
    {
        Mol.passCode = passCode;
        Mol.passName = passName;
        PageMain.setAPIStatus(PageMain.API_STATUS_MOL);
    }

    public static void run()
    {
        // The address is cached after the first good lookup; an error return leaves it null, so
        // the next run tries again.
        if (null == rubyUrl)
        {
            String str = ExtHttpConn.extHttpGet(GameDef.getPassportUrl() + access_action, null);
            String[] data = ExtAPI.split(str, "`");
            if (data.length != 2)
            {
                UtilAPI.initComTip("獲取充值地址錯誤，請稍後重試。");
                return;
            }
            // A leading minus on a negative integer marks an error, and the second field holds its
            // message.
            if (data[0].startsWith("-") && BaseUtil.intValue(data[0]) < 0)
            {
                UtilAPI.initComTip(data[1]);
                return;
            }
            rubyUrl = data[1];
        }

        // The query starts with "&" right after the "?" that ends MOL_RECHARGE.
        ExtHttpConn.extHttpRequest(rubyUrl + MOL_RECHARGE + "&orderId=" + Recharge.order + "&passCode=" + passCode + "&passName=" + passName, null, (byte) 10, null, "獲取MOL充值頁面中...");
    }

    public static void reqChargeResult(String reqStr)
    {
        String[] data = ExtAPI.split(reqStr, "`");
        if (data.length != 2)
        {
            UtilAPI.initComTip("獲取獲取MOL充值頁面出現異常，請稍後重試...");
            return;
        }
        if (data[0].startsWith("-") && BaseUtil.intValue(data[0]) < 0)
        {
            UtilAPI.initComTip(data[1]);
        }
        else
        {
            MolAPI.purchase(data[1]);
        }
    }

    public static String getOrderId(int index)
    {
        // Joins index and current time as text, so index 3 at time 1000 gives "31000".
        return "" + index + BaseUtil.getCurTime();
    }
}
