/*
 * Builds and parses the request and response packets for the Bingbu department. Each req method
 * records its send time, zeroes the matching response time, writes its fields into a named BaseIO
 * output stream and queues the bytes through PacketBuffer. Each resp method does the reverse: it
 * clears the request time, stamps the response time, then reads a result byte and a message string
 * from the stream named by disID. A nonzero request time with a zero response time therefore marks
 * a request still waiting for its answer.
 */
package valneRen.game.Internal.cpData;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PacketBuffer;
import valneRen.data.Player;
import valneRen.game.Internal.data.Bingbu;

public class CpBingbu {
	
	/**
	 * Reset to 0 by reqRefresh and set again by respRefresh, so 0 means no answer has arrived
	 * since the last request.
	 */
	public static long respRefreshTime_pre;
	public static int respRefreshResult;
	public static String respRefreshResultInfo;

	
	public static long respBingbuInfoTime_pre;
	public static int respBingbuInfoResult;
	public static String respBingbuInfoResultInfo;

	
	public static long reqRefreshTime_pre;
	/**
     * type; (0:全部刷新，1:刷单个)
     * refrestType;(0:银两刷新，1:元宝刷新)
     * buildingIdEnum; 单个刷新的ID
     * @param type
     * @param refrestType
     */
	public static void reqRefresh(short buildingIdEnum, int type, int refrestType) {
		reqRefreshTime_pre = BaseUtil.getCurTime();
		respRefreshTime_pre = 0;
        BaseIO.openDos("REQ_BINGBU_REFRESH");
        // The order type, refrestType, buildingIdEnum is the wire layout; the two ints are
        // truncated to one byte each.
        BaseIO.writeByte("REQ_BINGBU_REFRESH", (byte) type);
        BaseIO.writeByte("REQ_BINGBU_REFRESH", (byte) refrestType);
        BaseIO.writeShort("REQ_BINGBU_REFRESH", buildingIdEnum);
        byte[] data = BaseIO.dos2DataArray("REQ_BINGBU_REFRESH");
        BaseIO.closeDos("REQ_BINGBU_REFRESH");
        PacketBuffer.addSendPacket((short) 25425, data);
	}
	
	public static void respRefresh(String disID) {
		reqRefreshTime_pre = 0;
        respRefreshTime_pre = BaseUtil.getCurTime();
        respRefreshResult = BaseIO.readByte(disID);
        respRefreshResultInfo = BaseIO.readUTF(disID);

        // The payload after the message is read only on success, and the department data must be
        // consumed before the gold long because the stream is read in sequence.
        if (respRefreshResult == 0) {
            Bingbu.updateDepartmentInfo(disID);
            Player.setGold(BaseIO.readLong(disID));
        }
	}

	
	public static long reqBingbuInfoTime_pre;
	public static void reqBingbuInfo() {
		reqBingbuInfoTime_pre = BaseUtil.getCurTime();
		respBingbuInfoTime_pre = 0;
        BaseIO.openDos("REQ_BINGBU_INFO");
        // No fields are written, so the request consists of the empty stream sent under its packet
        // id.
        byte[] data = BaseIO.dos2DataArray("REQ_BINGBU_INFO");
        BaseIO.closeDos("REQ_BINGBU_INFO");
        PacketBuffer.addSendPacket((short) 25424, data);
	}
	
	public static void respBingbuInfo(String disID){
		reqBingbuInfoTime_pre = 0;
		respBingbuInfoTime_pre = BaseUtil.getCurTime();
        respBingbuInfoResult = BaseIO.readByte(disID);
        respBingbuInfoResultInfo = BaseIO.readUTF(disID);
        if (respBingbuInfoResult == 0) {
            Bingbu.updateDepartmentInfo(disID);
        }
	}

	
}
