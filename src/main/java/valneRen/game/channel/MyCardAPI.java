/*
 * Builds MyCard recharge requests for the passport server, queues them with
 * PassportConn.addSendInfo, and parses the replies that reqMycardAPIResult routes by name prefix.
 * The common charge list is parsed first and fills the jinliu and gold arrays. The four mycard*
 * arrays are then filled in one of two ways: copied from the member lists, or built from a billing
 * products reply whose gold ratios are looked up by matching price in jinliu. A successful member
 * or billing auth opens a MyCard web page with the returned auth code. A successful card auth
 * keeps its code for the later charge request.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.conn.PassportConn;
import valneRen.data.Role;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class MyCardAPI {

    /**
     * Reply prefixes for the ingame and member flows; reqMycardAPIResult uses only index 0 of the
     * first and index 1 of the second.
     */
    private static final String[] ingameReqType = new String[]{"ingameAuth"};
    private static final String[] memberReqType = new String[]{"auth", "memberlogin"};
    /**
     * Request and reply names for the web billing flow. reqMycardAPIResult tests them with
     * startsWith in order, and index 4 has no branch, so a reply starting with it matches index 3
     * first.
     */
    public static final String[] billingReqType = new String[]{"billingauth", "billinglogin", "productsQuery", "paymensQueryFor", "paymensQueryForPriceUrl", "commonchargeList"};
    /**
     * Code-to-message pairs searched by ReadMsg on column 0; row 0 holds the success code "1" that
     * reqMemberAuthResult compares against.
     */
    public static final String[][] memberAuthError = {
        {"1", "要求成功"},
        {"-11", "錯誤的廠商 ID"},
        {"-12", "廠商 ID與當初申請之 IP 不符"},
        {"-13", "此服務代碼目前無法使用"},
        {"-14", "此服務代碼已超過使用期限 "},
        {"-15", "金額不符 "},
        {"-16", "金額不符 "},
        {"-17", " 商家交易序號重複 "},
        {"-19", "系統發生問題"}};
    /**
     * Filled from the third backtick field of a successful ingame auth reply and sent as authCode
     * by inGameReqCharge, so the auth must succeed before a card charge.
     */
    public static String ingameAuthcode = ""; //卡密充值授权码
    final static String httpName = "mycardapi";
    /**
     * Price list from the common charge list; it is the same array as memberPrice, and billing
     * items look up their gold ratio by matching price here.
     */
    public static String[] jinliu; //存储金流的金流
    public static String[] gold; //存储金流的黄金比例
    public static String[] mycardFactoryName; //存储mycard的商家名字
    /**
     * The four mycard* arrays line up by index and are filled either from the member lists or from
     * the billing product reply.
     */
    public static String[] mycardProductServiceId; //存储mycard的金流服务的item
    public static String[] mycardPrice; //存储mycard的金流的金額
    public static String[] mycardGold; //存储mycard的金流的黄金比例
    public static String[] memberFactoryName; //存储member的商家名字
    public static String[] memberProductServiceId; //存储member的金流服务的item
    public static String[] memberPrice; //存储member的金流的金額

    //mycard请求结果通知处理器
    public static void reqMycardAPIResult(String str) {
        //卡密充值
        if (str.startsWith(ingameReqType[0])) {  //mycard授权使用的游戏专属充值方式充值
            // The prefix and the one separator character after it are stripped before parsing.
            reqIngameAuthResult(str.substring(ingameReqType[0].length() + 1));
        } //会员充值
        else if (str.startsWith(memberReqType[1])) { //mycard返回授权结果然后处理
            reqMemberAuthResult(str.substring(memberReqType[1].length() + 1));
        } //网页支付
        else if (str.startsWith(billingReqType[0])) {
        } else if (str.startsWith(billingReqType[1])) { //mycard返回授权结果然后处理
            reqBillingAuthResult(str.substring(billingReqType[1].length() + 1));
        } else if (str.startsWith(billingReqType[2])) {
        } else if (str.startsWith(billingReqType[3])) { //mycard返回授权结果然后处理
            reqBillingPaymensQueryForPriceResult(str.substring(billingReqType[3].length() + 1));
        } else if (str.startsWith(billingReqType[5])) {
            // Unlike the other branches the prefix is kept, so it falls into field 0 of the '@'
            // split.
            reqCommonChargeListResult(str);
        }
    }

    //billing请求公用的金流列表
    public static void reqCommonChargeList() {
        // Every mycardapi request carries the passport session id and target=1,91 and is queued
        // with send type 20; a reply starting with commonchargeList is parsed by
        // reqCommonChargeListResult.
        String request = "asset/charge/mycardapi.action?session=" + PassportConn.getCurPassportSessionId() + "&chargeType=commonchargeList&target=1,91";
        BaseUtil.println("请求billing 金流服务" + request);
        PassportConn.addSendInfo(20, request);
    }

    /**
     * Feeds a hard-coded sample reply straight to the parser, with no request sent.
     */
    public static void main(String[] args) {
        String arry = "abcd\n"
                + "member50id`member150id`member300id`member500id`member1000id`member3000id\n"
                + "50点金流`150点金流`300点金流`500点金流`1000点金流`3000点金流\n"
                + "50`150`300`500`1000`3000\n"
                + "80`240`485`815`1640`5000";
        reqCommonChargeListResult(arry);

    }

    //得到检测金流是否存在可使用的充值服务
    public static void reqCommonChargeListResult(String str) {
        BaseUtil.println("解析所有金流金額的和对应黄金的数据 还有会员充值的充值列表billing 和会员都要请求:" + str);
        // Exactly five '@' fields are required: field 0 is skipped, and fields 1 to 4 hold
        // backtick lists of service ids, names, prices and gold ratios that line up by index.
        String[] temp = ExtAPI.split(str, "@", false);
        if (temp.length == 5) {
            memberProductServiceId = ExtAPI.split(temp[1], "`");
            memberFactoryName = ExtAPI.split(temp[2], "`");
            // jinliu and memberPrice become one shared array.
            jinliu = memberPrice = ExtAPI.split(temp[3], "`");
            gold = ExtAPI.split(temp[4], "`");
            // The selected channel decides the next step: 3402 (billing) sends a products query
            // and waits for its reply, 3403 (member) uses these lists directly.
            if (Recharge.channelPassage[Recharge.ChargeList_Sel] == 3402) {//Billing
                //向服务器请求billing的服务详细
                reqBillingProductsQuery();
                UtilAPI.initComConnectTip("正在初始化充值類型，請稍等...");
            } else if (Recharge.channelPassage[Recharge.ChargeList_Sel] == 3403) { //会员充值 
                mycardProductServiceId = new String[jinliu.length];
                mycardFactoryName = new String[jinliu.length];
                mycardPrice = new String[jinliu.length];
                mycardGold = new String[jinliu.length];
                // The mycard* fields end up pointing at the same arrays as the member lists,
                // jinliu and gold, so a change through either name is seen by both.
                mycardProductServiceId = memberProductServiceId;
                mycardFactoryName = memberFactoryName;
                mycardPrice = jinliu;
                mycardGold = gold;
                UtilAPI.setIsTip(false);
                MyCard.initSecondChargeList();
                // Both list-building paths finish the same way: tip closed, second charge list
                // built, Recharge.status set to 99.
                Recharge.status = 99;

            }
        } else {
            // Any field count other than five, including an empty reply, shows the no-channel tip.
            UtilAPI.setIsTip(false);
            UtilAPI.initComTip("没有使用的金流");
        }
    }

    //billing请求充值的商品
    public static void reqBillingProductsQuery() {
        // Asks with reqType paymensQueryFor, whose reply is handled by
        // reqBillingPaymensQueryForPriceResult.
        String request = "asset/charge/mycardapi.action?session=" + PassportConn.getCurPassportSessionId() + "&chargeType=billing"
                + "&reqType=" + billingReqType[3] + "&target=1,91";
        BaseUtil.println("请求billing 金流服务" + request);

        PassportConn.addSendInfo(20, request);
    }

    //得到检测金流是否存在可使用的充值服务
    public static void reqBillingPaymensQueryForPriceResult(String str) {
        BaseUtil.println("解析billing 金流服务和金額" + str);
        // Items are the comma-separated entries after the first '>'; each is then split on '|'
        // into service id, name and price.
        String[] paymens = analysisBillingarray(str);
        if (paymens.length > 0) {
            mycardProductServiceId = new String[paymens.length];
            mycardFactoryName = new String[paymens.length];
            mycardPrice = new String[paymens.length];
            mycardGold = new String[paymens.length];
            for (int i = 0; i < paymens.length; i++) {
                // analysisBilling is run once per field on the same entry, so each call parses it
                // again.
                mycardProductServiceId[i] = analysisBilling(3, paymens[i])[0];
                mycardFactoryName[i] = analysisBilling(3, paymens[i])[1];
                mycardPrice[i] = analysisBilling(3, paymens[i])[2];
                //取第一个金额相同的金流的黄金比例
                for (int j = 0; j < jinliu.length; j++) {
                    if (jinliu[j].equals(mycardPrice[i])) {
                        mycardGold[i] = gold[j];
                        break;
                    }
                }
            }
            UtilAPI.setIsTip(false);
            MyCard.initSecondChargeList();
            Recharge.status = 99;

        } else {
            // An empty item array, which analysisBillingarray returns when the list has no comma,
            // shows the no-channel tip.
            UtilAPI.setIsTip(false);
            UtilAPI.initComTip("沒有使用的金流");
        }
    }

    //billing请求充值授权
    public static void reqBillingAuth(String item, String referenceCode, int amt) {
        // The service id, order reference and amount are sent with reqType billinglogin, whose
        // reply goes to reqBillingAuthResult.
        String request = "asset/charge/mycardapi.action?session=" + PassportConn.getCurPassportSessionId() + "&chargeType=billing&reqType="
                + billingReqType[1] + "&serviceId=" + item + "&order=" + referenceCode + "&amount=" + amt + "&target=1,91";
        BaseUtil.println("请求billing授权" + request);

        PassportConn.addSendInfo(20, request);
    }

    //billing授权结果
    public static void reqBillingAuthResult(String str) {
        BaseUtil.println("解析billing授权结果" + str);
        // The reply is read as four '|' fields: status, message, a third field not read here, and
        // the auth code.
        String temp[] = analysisBilling(4, str);

        UtilAPI.setIsTip(false);
        // Only status "1" goes on to the payment page; any other status shows the message, or a
        // fixed fallback when it is null or empty.
        if ("1".equals(temp[0])) { //授权成功

            reqBillingTrade(temp[3]);
        } else//授权失败
        {
            String str0 = temp[1]; //错误描述
            UtilAPI.initComTip(str0 == null || "".equals(str0) ? "系統發生問題" : str0);
        }
    }

    //mycard请求交易
    public static void reqBillingTrade(String authCode) {
        // The auth code is appended as the AuthCode query value and the page opens in the browser;
        // nothing here waits for the outcome.
        String url = billingTradeUrl + authCode;
        BaseUtil.println("请求billing交易 跳出网站：" + url);
        BaseUtil.browseURL(url);


    }

    //卡密请求充值授权 后台自动充值，直接接受充值结果
    public static void reqIngameAuth(String referenceCode) {
        // Sent with chargeType=ingame but reqType=memberlogin; the reply is handled under the
        // ingameAuth prefix.
        String request = "asset/charge/mycardapi.action?session=" + PassportConn.getCurPassportSessionId() + "&chargeType=ingame&reqType=memberlogin"
                + "&order=" + referenceCode + "&target=1,91";
        BaseUtil.println("请求ingame授权" + request);
        PassportConn.addSendInfo(20, request);
    }

    //mycard卡密授权结果
    public static void reqIngameAuthResult(String str) {
        BaseUtil.println("解析ingame授权结果：" + str);
        UtilAPI.setIsTip(false);
        // Backtick fields: 0 status, 1 error text, 2 auth code; a reply with fewer fields than the
        // chosen branch reads throws ArrayIndexOutOfBoundsException.
        String[] temp = ExtAPI.split(str, "`", false);
        if (temp[0].equals("1")) {
            ingameAuthcode = temp[2];
            // The kept auth code is what inGameReqCharge later sends, and Recharge.status becomes
            // 1.
            MyCard.initChargeInfo(Recharge.ChargeList_Sel);
            Recharge.status = 1;
        } else { //授权失败
            UtilAPI.initComTip(temp[1]);
        }
    }

    //会员充值面
    public static void reqMemberAuth(String referenceCode, int amt) {
        String request = "asset/charge/mycardapi.action?session=" + PassportConn.getCurPassportSessionId() + "&chargeType=member"
                + "&amount=" + amt + "&reqType=memberlogin" + "&order=" + referenceCode + "&target=1,91";
        BaseUtil.println("请求会员授权" + request);
        PassportConn.addSendInfo(20, request);
    }

    //mycard会员授权结果
    public static void reqMemberAuthResult(String str) {
        BaseUtil.println("解析会员授权结果：" + str);
        UtilAPI.setIsTip(false);

        // A null reply, or one without <ReturnMsgNo>, does nothing more; the tip was already
        // closed above.
        if (str != null && str.indexOf("<ReturnMsgNo>") > -1) {
            // ReadXML returns the text between the tag and its closing tag, e.g. "1" from
            // <ReturnMsgNo>1</ReturnMsgNo>; "1" then opens the member login page with the
            // <ReturnAuthCode> value.
            String returnMsgNo = ReadXML("<ReturnMsgNo>", str);
            if (returnMsgNo.equals(memberAuthError[0][0])) {//充值成功
                reqMemberLogin(ReadXML("<ReturnAuthCode>", str));
            } else {
                // Unknown codes map to an empty string, which falls back to the generic
                // system-error text.
                String readMsg = ReadMsg(returnMsgNo, memberAuthError);
                UtilAPI.initComTip(readMsg == null || "".equals(readMsg) ? "系統發生問題" : readMsg);
            }


        }
    }

    //会员登陆
    public final static String memberLoginUrl = "https://member.mycard520.com.tw/MemberLoginService?";

    //mycard请求登陆
    public static void reqMemberLogin(String authcode) {
        String str = "AuthCode=" + authcode;
        String url = memberLoginUrl + str;
        BaseUtil.println("请求会员登陆，跳出网站：" + url);
        BaseUtil.browseURL(url);
    }

    //mycard请求充值 后台自动充值，直接接受充值结果
    public static void inGameReqCharge(String item, String points, String password, String referenceCode) {
        // Card points go in the account parameter and the role id in gameUser; the stored
        // ingameAuthcode must come from an earlier successful ingame auth.
        String request = "asset/charge/mycardingame.action?session=" + PassportConn.getCurPassportSessionId() + "&typeId=" + item
                + "&account=" + points + "&password=" + password + "&gameUser=" + Role.getId() + "&authCode=" + ingameAuthcode + "&order=" + referenceCode + "&target=1,91";
        BaseUtil.println("ingame请求充值：typeId=" + item + "&order=" + referenceCode);
        // The flag is set before queuing with send type 12, not the type 20 used by the mycardapi
        // requests.
        MyCard.isMycard = true;
        PassportConn.addSendInfo(12, request);
    }

    static byte reqType = 0;

    //解析billing返回的以逗号分隔的多条信息
    public static String[] analysisBillingarray(String str) {
        // Counts every comma after the first '>': each pass reads the one character at start, then
        // moves start forward. With no '>' indexOf gives -1 and substring throws.
        int start = str.indexOf(">");
        int counter = 0;
        String url;
        for (int i = start + 1; i < str.length(); i++) {
            url = str.substring(start, i);
            if (url.equals(",")) {
                counter++;
            }
            start = i;
        }
        // No comma means an empty result, so a one-entry list comes back with length zero.
        String temp[] = new String[0];
        if (counter > 0) {
            temp = new String[counter + 1]; //mycard会员充值返回的信息长度
            int found = 0;
            start = str.indexOf(">");
            int end = str.indexOf(">");
            // Second pass: end walks one character at a time, and at each comma the text since the
            // last separator is stored. After the last comma the final entry runs to the first '<'
            // after '>'. Example: "x>a,b,c<" gives counter 2 and {"a", "b", "c"}.
            for (int i = end + 1; i < str.length(); i++) {
                url = str.substring(end, i);
                if (url.equals(",")) {
                    found++;
                    start++;
                    temp[found - 1] = str.substring(start, end);
                    start = end;
                }
                if (found == counter) {
                    // This '<' index is relative to the substring starting at '>', hence
                    // indexOf(">") is added below; with no '<' after '>' the end lands before
                    // start and substring throws.
                    end = str.substring(str.indexOf(">"), str.length()).indexOf("<");
                    start++;
                    temp[temp.length - 1] = str.substring(start, str.indexOf(">") + end);
                    break;
                }
                end = i;

            }
        }
        return temp;
    }

    //按|分隔解析billing返回信息
    public static String[] analysisBilling(int length, String str) {
        // Returns length slots; if the string has fewer than length-1 '|' separators the loop ends
        // without filling the rest, leaving nulls.
        String[] temp = new String[length];
        int start = str.indexOf(">");
        int counter = 0;
        // With a '>' the fields lie between it and the next '<'; without one the whole string is
        // split and the last field runs to its end.
        if (start != -1) {


            int end = str.indexOf(">");
            for (int i = end + 1; i < str.length(); i++) {
                if (str.substring(end, i).equals("|")) {
                    counter++;
                    start++;
                    temp[counter - 1] = str.substring(start, end);
                    start = end;
                }
                // Checked right after each separator, so the last field is taken as soon as
                // length-1 separators are seen; any later '|' stays inside it.
                if (counter == temp.length - 1) {
                    end = str.substring(str.indexOf(">"), str.length()).indexOf("<");
                    start++;
                    temp[temp.length - 1] = str.substring(start, str.indexOf(">") + end);
                    break;
                }
                end = i;

            }
        } else {

            // Here start is -1, so the first field begins at index 0. Example: analysisBilling(3,
            // "id|name|50") gives {"id", "name", "50"}.
            int end = counter;
            for (int i = end + 1; i < str.length(); i++) {
                if (str.substring(end, i).equals("|")) {
                    counter++;
                    start++;
                    temp[counter - 1] = str.substring(start, end);
                    start = end;
                }
                if (counter == temp.length - 1) {
                    start++;
                    temp[temp.length - 1] = str.substring(start);
                    break;
                }
                end = i;

            }
        }
        return temp;
    }
    public final static String billingTradeUrl = "https://www.mycard520.com.tw/MyCardBilling?AuthCode=";

    //读xml文件
    public static String ReadXML(String str, String xml) {
        String temp = "";
        if (xml.indexOf(str) > -1) {
            // The closing tag is built by putting '/' after the first character, so
            // "<ReturnMsgNo>" pairs with "</ReturnMsgNo>"; the first closing tag in the whole
            // string is used, and if none exists substring throws.
            temp = xml.substring(xml.indexOf(str) + str.length(), xml.indexOf(str.substring(0, 1) + "/" + str.substring(1)));
        }
        return temp;
    }

    //读取状态后对应的信息
    public static String ReadMsg(String str, String[][] msg) {
        // Returns the message of the first row whose code equals str, or an empty string when no
        // row matches; str must not be null.
        for (int i = 0; i < msg.length; i++) {
            if (str.equals(msg[i][0])) {
                return msg[i][1];

            }
        }
        return "";
    }
}
