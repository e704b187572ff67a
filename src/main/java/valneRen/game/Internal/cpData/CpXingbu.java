/*
 * Builds three department requests and parses their replies. Each request writes an optional body
 * into a named BaseIO stream, turns it into bytes, closes the stream and queues the bytes with
 * PacketBuffer under its own short code. Each reply reads from a named string stream in a fixed
 * order. The info and use-roster replies begin with a result byte and an info string, and unless
 * the result is -99 they pass the rest of the stream to Xingbu. The log reply fills four parallel
 * arrays.
 */
package valneRen.game.Internal.cpData;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PacketBuffer;
import valneRen.game.Internal.data.Xingbu;

public class CpXingbu {
	/**
	 * Each _pre pair tracks progress: a request sets its req time and zeroes the resp time, and
	 * the matching response does the reverse. A nonzero req time with a zero resp time therefore
	 * means a reply is still awaited.
	 */
	public static long respXingbuInfoTime_pre = 0;
	public static long reqXingbuInfoTime_pre;
	
	public static int respXingbuInfoResult;
	public static String respXingbuInfoResultInfo;

	public static void reqXingbuInfo() {
		reqXingbuInfoTime_pre = BaseUtil.getCurTime();
		respXingbuInfoTime_pre = 0;
		BaseIO.openDos("REQ_XINGBU_INFO");
		byte[] sendMsg = BaseIO.dos2DataArray("REQ_XINGBU_INFO");
		BaseIO.closeDos("REQ_XINGBU_INFO");
		PacketBuffer.addSendPacket((short) 25446, sendMsg);
	}
	
	public static void respXingbuInfo(String respStr){
		reqXingbuInfoTime_pre = 0;
		respXingbuInfoTime_pre = BaseUtil.getCurTime();
		respXingbuInfoResult = BaseIO.readByte(respStr);
		respXingbuInfoResultInfo = BaseIO.readUTF(respStr);
		// A -99 result keeps the result and info but skips the payload, so Xingbu keeps its
		// earlier state.
		if (respXingbuInfoResult == -99) {
			return;
		}
		Xingbu.updateDepartmentInfo(respStr);
	}

	public static long reqUseRosterTime_pre = 0;
	public static long respUseRosterTime_pre;

	public static int respUseRosterResult;
	public static String respUseRosterResultInfo;
	public static void reqUseRoster(long useRoster_inciteRoster) {
		reqUseRosterTime_pre = BaseUtil.getCurTime();
		respUseRosterTime_pre = 0;
		BaseIO.openDos("REQ_XINGBU_USE_ROSTER");
		BaseIO.writeLong("REQ_XINGBU_USE_ROSTER", useRoster_inciteRoster);
		byte[] sendMsg = BaseIO.dos2DataArray("REQ_XINGBU_USE_ROSTER");
		BaseIO.closeDos("REQ_XINGBU_USE_ROSTER");
		PacketBuffer.addSendPacket((short) 25447, sendMsg);
	}
	public static void respUseRoster(String respStr){
		reqUseRosterTime_pre = 0;
		respUseRosterTime_pre = BaseUtil.getCurTime();
		respUseRosterResult = BaseIO.readByte(respStr);
		respUseRosterResultInfo = BaseIO.readUTF(respStr);
		if (respUseRosterResult == -99) {
			return;
		}
		
		// Both readers share one stream, so the incite list must be read before the officer
		// roster.
		Xingbu.updateInciteList(respStr);
		Xingbu.updateOfficerRoster(respStr);
	}
	
	public static long reqLogTime_pre = 0;
	public static long respLogTime_pre;
	
	public static long[] logTimes;
	public static byte[] logTypes;
	public static String[] logTypeNames;
	public static String[] logDecs;

	public static void reqLog() {
		reqLogTime_pre = BaseUtil.getCurTime();
		respLogTime_pre = 0;
		BaseIO.openDos("REQ_XINGBU_LOG");
		byte[] sendMsg = BaseIO.dos2DataArray("REQ_XINGBU_LOG");
		BaseIO.closeDos("REQ_XINGBU_LOG");
		PacketBuffer.addSendPacket((short) 25448, sendMsg);
	}
	
	public static void respLog(String respStr){
		respLogTime_pre = BaseUtil.getCurTime();
		reqLogTime_pre = 0;
		// The arrays are replaced, not appended to, and a count of 0 leaves all four empty. Each
		// entry is read as time, type, name and description.
		int printSize = BaseIO.readShort(respStr);
		logTimes = new long[printSize];
		logTypes = new byte[printSize];
		logTypeNames = new String[printSize];
		logDecs = new String[printSize];
		for (int i=0; i<printSize; i++) {
			// The value is scaled by 1000, so a read value of 5 is stored as 5000.
			logTimes[i] = BaseIO.readLong(respStr) * 1000;
			logTypes[i] = BaseIO.readByte(respStr);
			logTypeNames[i] = BaseIO.readUTF(respStr);
			logDecs[i] = BaseIO.readUTF(respStr);
		}
	}
}
