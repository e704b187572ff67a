/*
 * Drives a store purchase through a small state machine kept in static fields. pressList finds the
 * product code for a chosen id in productlist. It then either asks Recharge for a recharge address
 * or, when rubyUrl is already known, asks for an order. status records which request is pending
 * and timeOutTime its deadline, and runBuy polls both each frame. setRubyUrl and setBuyProduct are
 * the callbacks that clear the pending state; setRubyUrl goes on to the order request when the
 * address was fetched for a purchase. The channel arrays are only stored by reqMsWpStoreInfo and
 * handed back by the getters.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseUtil;

import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class WindowsPhoneStore {

    /**
     * Both tracked request kinds get 20 seconds (20 * 1000 ms), measured from
     * BaseUtil.getCurTime() when the request starts.
     */
    private final static int REQ_TIME_OUT_LEN = 20 * 1000;
    /**
     * Minimum gap in milliseconds between the untracked address refreshes sent by reqRubyUrl's
     * second branch.
     */
    final static long REQ_RUBY_URL_SLEEP_TIME = 10000;
    private final static byte STATUS_FREE = 0;
    private final static byte STATUS_GET_RUBY_URL = 1;
    private final static byte STATUS_GET_ORDER = 2;
    private static int status;
    private static long timeOutTime;
    /**
     * Column 0 of each row is matched against the id given to pressList, and column 1 is the
     * product code kept in curBuyProduct.
     */
    static String[][] productlist;

    static String rubyUrl;
    /**
     * Records whether the latest address request came from a purchase, so setRubyUrl knows whether
     * to continue with reqOrder.
     */
    static byte reqRubyUrlType;
    static long lastReqRubyUrlTime;
    static String curBuyProduct;

    private static String[] channelId;
    private static int[] channelMode;
    private static String[] channelName;
    private static String[] channelDec;
    private static String[] channelRes;
    private static int[] channelPassage;

    /**
     * Returns true at the first entry that passes isWPChannel; a null or empty array gives false.
     */
    public static boolean isHaveWPChannel(int[] passageList) {
        if (passageList != null) {
            int length = passageList.length;
            for (int i = 0; i < length; i++) {
                if (isWPChannel(passageList[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the caller's array references as given, and the getters below return those same
     * arrays.
     */
    public static void reqMsWpStoreInfo(String[] channelId, int[] channelMode,
            String[] channelName, String[] channelDec, String[] channelRes,
            int[] channelPassage) {
        WindowsPhoneStore.channelId = channelId;
        WindowsPhoneStore.channelMode = channelMode;
        WindowsPhoneStore.channelName = channelName;
        WindowsPhoneStore.channelDec = channelDec;
        WindowsPhoneStore.channelRes = channelRes;
        WindowsPhoneStore.channelPassage = channelPassage;
    }

    public static boolean isReqMsWpStoreOver() {
        return false;
    }

    /**
     * Linear search that returns the index of the first row whose column 0 equals productCode, or
     * -1 for a null list, a null code or no match.
     */
    private static int isContainProduct(String[][] productlist,
            String productCode) {
        if (productlist == null) {
            return -1;
        }
        if (productCode == null) {
            return -1;
        }
        int size = productlist.length;
        for (int i = 0; i < size; i++) {
            if (productCode.equals(productlist[i][0])) {
                return i;
            }
        }
        return -1;
    }

    // Windows Phone store passages are 6301..6307
    public static boolean isWPChannel(int passage) {
        return passage == 6301
                || passage == 6302
                || passage == 6303
                || passage == 6304
                || passage == 6305
                || passage == 6306
                || passage == 6307;
    }

    public static String[] getChannelId() {
        return channelId;
    }

    public static int[] getChannelMode() {
        return channelMode;
    }

    public static String[] getChannelName() {
        return channelName;
    }

    public static String[] getChannelDec() {
        return channelDec;
    }

    public static String[] getChannelRes() {
        return channelRes;
    }

    public static int[] getChannelPassage() {
        return channelPassage;
    }

    /**
     * Every matching row overwrites curBuyProduct, so with duplicate ids the last row that has a
     * non-null id and code wins. Returns false without sending anything when there is no list or
     * no match, and true once a request has been started.
     */
    public static boolean pressList(String id) {
        if (productlist == null) {
            return false;
        }
        curBuyProduct = null;
        for (int i = 0; i < productlist.length; i++) {
            if (productlist[i][0] != null && productlist[i][1] != null) {
                if (productlist[i][0].equals(id)) {
                    curBuyProduct = productlist[i][1];
                }
            }
        }
        if (curBuyProduct == null) {
            return false;
        }
        // An empty address counts as missing, so the purchase first fetches the address and
        // continues from setRubyUrl.
        if (rubyUrl == null || "".equals(rubyUrl)) {
            reqRubyUrl(STATUS_GET_RUBY_URL);
        } else {
            reqOrder();
        }
        return true;
    }
    /**
     * @return 0 when idle or after a timeout, -1 while a request is pending
     */
    public static int runBuy() {
        // On a timeout status is left unchanged, so every later call shows the tip again and
        // returns 0 until a callback resets status.
        if (status == STATUS_FREE) {
            return 0;
        } else if (status == STATUS_GET_RUBY_URL || status == STATUS_GET_ORDER) {
            if (BaseUtil.getCurTime() > timeOutTime) {
                UtilAPI.initComTip("联网超时，请稍候重试！");
                return 0;
            }
        }
        return -1;
    }

    public static void drawBuy() {

    }
    
    /**
     * Only STATUS_GET_RUBY_URL starts a tracked, visible request with type 1. Any other value
     * sends an untracked refresh with type -1, throttled: after a send at 50000 ms, a call at
     * 58000 is skipped because 50000 + 10000 is not below 58000.
     */
    public static void reqRubyUrl(int type){
        if (type == STATUS_GET_RUBY_URL) {
            reqRubyUrlType = STATUS_GET_RUBY_URL;
            Recharge.setReqRubyType(1);
            Recharge.reqRubyUrl("com.gbc.ruby.winphoneiap");
            UtilAPI.initComConnectTip("获取充值地址...");
            status = STATUS_GET_RUBY_URL;
            timeOutTime = BaseUtil.getCurTime() + REQ_TIME_OUT_LEN;
        } else {
            long curTime = BaseUtil.getCurTime();
            if (lastReqRubyUrlTime + REQ_RUBY_URL_SLEEP_TIME < curTime) {
                lastReqRubyUrlTime = curTime;
                Recharge.setReqRubyType(-1);
                Recharge.reqRubyUrl("com.gbc.ruby.winphoneiap");
            }
        }
    }

    /**
     * A null url still ends the address wait, but it keeps rubyUrl and reqRubyUrlType, so no order
     * is requested.
     */
    public static void setRubyUrl(String url) {
        if (status == STATUS_GET_RUBY_URL) {
            status = STATUS_FREE;
        }
        if (url != null) {
            rubyUrl = url;
            if (reqRubyUrlType == STATUS_GET_RUBY_URL) {
                reqOrder();
            }
            // Cleared so that the reply to a later untracked refresh does not start another order.
            reqRubyUrlType = STATUS_FREE;
        }
    }

    public static String getRubyUrl() {
        return rubyUrl;
    }

    /**
     * Marks the order as pending only after the request is sent, with a fresh 20-second deadline.
     */
    private static void reqOrder() {
        UtilAPI.initComConnectTip("获取订单号...");
        Recharge.reqRechargeOrder();
        status = STATUS_GET_ORDER;
        timeOutTime = BaseUtil.getCurTime() + REQ_TIME_OUT_LEN;
    }

    /**
     * The id is not checked; returns true and frees the state only when an order request was
     * pending.
     */
    public static boolean setBuyProduct(String id) {
        if (status == STATUS_GET_ORDER) {
            status = STATUS_FREE;
            return true;
        }
        return false;
    }

}
