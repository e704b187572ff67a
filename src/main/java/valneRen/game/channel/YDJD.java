/*
 * SMS payment for fixed price points, with a one-minute cooldown between payments that is kept in
 * a record store. pay sends the chosen row of Comsumer. updatePayTime stores the current time both
 * in memory and in record rmsPayTimeID. canPay loads the stored time when memory has none, and
 * allows a payment only after more than TIME_GAP has passed.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.YDJDApi;

import valneRen.PageMain;
import valneRen.conn.PassportConn;

public class YDJD {

    /**
     * Each row holds a product code, a name and a price text, passed to startSMS in that order;
     * pay's idx must be 0 to 6, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static final String[][] Comsumer = { {"002", "8黄金包", "1元"},
                                                { "003", "40黄金包", "5元" },
                                                { "004", "90黄金包", "10元" },
                                                { "005", "180黄金包", "20元" },
                                                { "006", "280黄金包", "30元" },
                                                { "007", "480黄金包", "50元" },
                                                { "008", "980黄金包", "100元" } };

    public static void pay(int idx, String jybz, String jycs)
    {
        YDJDApi.startSMS(Comsumer[idx][0], Comsumer[idx][1], Comsumer[idx][2],
                jybz, jycs);
    }

    /**
     * The 16-character serial is produced from the current passport user id.
     */
    public static String getSerial()
    {
        String imsi = PassportConn.getCurPassportUId();
        return YDJDApi.produce16Seriel(imsi);
    }

    // 记录本次支付时间并写入rms
    public static void updatePayTime()
    {
        last_charge_time = PageMain.getCurTime();
        // uid is used here only as the stream name for BaseIO; loadPayTime reads the same single
        // long back under that name.
        BaseIO.openDos(uid);
        BaseIO.writeLong(uid, last_charge_time);
        byte[] data = BaseIO.dos2DataArray(uid);
        BaseIO.closeDos(uid);

        BaseIO.openRms(rmsName);
        BaseIO.setRecord(rmsName, rmsPayTimeID, data);
        BaseIO.closeRms(rmsName);
    }

    public static long last_charge_time;
    public static final long TIME_GAP = 60000;// 60秒
    public static byte curIDx;

    private static final String uid = "king_game1.3303147";
    private static final String rmsName = "king_game1.330314";
    private static final int rmsPayTimeID = 7;

    public static boolean canPay()
    {
        if (last_charge_time <= 0)
        {
            loadPayTime();
        }
        // With last_charge_time 100000, a time of 160000 gives a difference of 60000, which is not
        // above TIME_GAP, so false; at 160001 it is true. When nothing was stored, the value stays
        // 0 and the whole current time counts as elapsed.
        if ((PageMain.getCurTime() - last_charge_time) > TIME_GAP)
        {
            return true;
        }
        return false;
    }

    /**
     * Leaves last_charge_time unchanged when the store, the record or its data is missing.
     */
    public static void loadPayTime()
    {
        if (BaseIO.isRmsExist(rmsName))
        {
            BaseIO.openRms(rmsName);
            if (BaseIO.isRecordExist(rmsName, rmsPayTimeID))
            {
                byte[] data = BaseIO.getRecord(rmsName, rmsPayTimeID);
                if (data != null)
                {
                    BaseIO.openDis(data, uid);
                    last_charge_time = BaseIO.readLong(uid);
                    BaseIO.closeDis(uid);
                }
            }
        }
    }
}
