/*
 * Sends SMS payments for one of seven fixed packs and stores the time of the last charge in a
 * record store. updatePayTime writes the current time to a data stream, turns it into bytes and
 * saves them as record 7. loadPayTime reads that record back into last_charge_time when it exists.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.DXDMJDApi;

import valneRen.PageMain;
import valneRen.conn.PassportConn;

public class DXDMJD {

	public static byte curIDx;
	/**
	 * Each row holds three strings passed to DXDMJDApi.startSMS in order. pay picks the row by
	 * idx, so idx must be 0 to 6.
	 */
	static final public String[][] Comsumer = { { "1", "8黄金包", "1" },
			{ "1", "40黄金包", "5" }, { "1", "90黄金包", "10" },
			{ "1", "180黄金包", "20" }, { "1", "280黄金包", "30" },
			{ "1", "480黄金包", "50" }, { "1", "980黄金包", "100" } };

	public static void pay(int idx, String price, String order) {
		DXDMJDApi.startSMS(Comsumer[idx][0], Comsumer[idx][1], Comsumer[idx][2],
				price, order);
	}

	public static String getSerial() {
		// Builds the serial from the current passport user id.
		return DXDMJDApi.produce16Seriel(PassportConn.getCurPassportUId());
	}

	/**
	 * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
	 */
	public static final long TIME_GAP = 1000 * 60 * 5;

	public static long last_charge_time;


	public static void updatePayTime() {
		DXDMJD.last_charge_time = PageMain.getCurTime();

		BaseIO.openDos("king_game1.3303147");
		BaseIO.writeLong("king_game1.3303147", DXDMJD.last_charge_time);
		byte[] payResult;
		payResult = BaseIO.dos2DataArray("king_game1.3303147");
		BaseIO.closeDos("king_game1.3303147");
		BaseIO.openRms("king_game1.330314");
		BaseIO.setRecord("king_game1.330314", 7, payResult);
		BaseIO.closeRms("king_game1.330314");
	}

	/**
	 * If the store, record 7 or its data is missing, last_charge_time keeps its current value.
	 */
	public static void loadPayTime() {
		boolean isGotData = false;
		byte[] payResult;
		if (BaseIO.isRmsExist("king_game1.330314")) {
			BaseIO.openRms("king_game1.330314");
			if (BaseIO.isRecordExist("king_game1.330314", 7)) {
				payResult = BaseIO.getRecord("king_game1.330314", 7);
				if (payResult != null) {
					BaseIO.openDis(payResult, "king_game1.3303147");
					isGotData = true;
				}
			}
		}
		if (isGotData) {
			DXDMJD.last_charge_time = BaseIO
					.readLong("king_game1.3303147");
			BaseIO.closeDis("king_game1.3303147");
		}
	}

	public static boolean canPay() {
		return true;
	}
}
