/*
 * Starts SMS payments and limits them to one per minute. updatePayTime stores the time of the last
 * charge in memory and also in record 7 of a record store, serialized as a long. On the first
 * call, when the in-memory time is still zero or less, canPay loads that record and then compares
 * the elapsed time against TIME_GAP. Code strings for SMS billing are chosen by index from
 * Comsumer.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.UniPayApi;

import valneRen.PageMain;
import valneRen.conn.PassportConn;

public class UniPay {
    public static long    last_charge_time;
    /**
     * Equals 60,000 milliseconds.
     */
    public static final long TIME_GAP  = 1 * 60 * 1000; // 充值间隔 1分钟
    static public byte    curIDx       = 0;
    public static final String[] Comsumer     = new String[]{
        "001",     //0
        "002",     //1
        "003",     //2
        "004",     //3
        "005",     //4
        "006",    //5
        "007",    //6
    };

    /**
     * amountIndex must be 0 to 6 to index Comsumer, otherwise an ArrayIndexOutOfBoundsException is
     * thrown. Only the chosen code and the serial reach UniPayApi.
     */
    public static void pay(int amountIndex, String feeCode, String serial){
        UniPayApi.startSMS( Comsumer[amountIndex], serial );
    }

    public static String getSerial() {
        return UniPayApi.produce16Seriel( PassportConn.getCurPassportUId() );
    }

    /**
     * Writes the long into a data stream, takes its bytes, then stores them as record 7. This is
     * what lets the one-minute limit survive a restart.
     */
    public static void updatePayTime(){
        last_charge_time = PageMain.getCurTime();
        BaseIO.openDos( "king_game1.3303147" );
        BaseIO.writeLong( "king_game1.3303147", last_charge_time );
        byte[] tmpData = BaseIO.dos2DataArray( "king_game1.3303147" );
        BaseIO.closeDos( "king_game1.3303147" );
        BaseIO.openRms( "king_game1.330314" );
        BaseIO.setRecord( "king_game1.330314", 7, tmpData );
        BaseIO.closeRms( "king_game1.330314" );
    }

    /**
     * The check is strict. With a last charge at 10,000 and a current time of 70,001, the gap of
     * 60,001 allows payment. At 70,000 it does not. If no record exists, the time stays 0, so only
     * the current time itself is compared.
     */
    public static boolean canPay() {
        if( last_charge_time <= 0 ) {
            loadPayTime();
        }
        return ( PageMain.getCurTime() - last_charge_time ) > TIME_GAP;
    }

    /**
     * Each missing piece (record store, record 7 or its data) leaves last_charge_time unchanged.
     */
    public static void loadPayTime() {
        if( BaseIO.isRmsExist( "king_game1.330314" ) ) {
            BaseIO.openRms( "king_game1.330314" );
            if( BaseIO.isRecordExist( "king_game1.330314", 7 ) ) {
                byte[] tmpData = BaseIO.getRecord( "king_game1.330314", 7 );
                if( tmpData != null ) {
                    BaseIO.openDis( tmpData, "king_game1.3303147" );
                    last_charge_time = BaseIO.readLong( "king_game1.3303147" );
                    BaseIO.closeDis( "king_game1.3303147" );
                }
            }
        }

    }

}
