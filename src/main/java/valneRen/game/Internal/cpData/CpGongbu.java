/*
 * Builds and parses the Gongbu packets for three exchanges: claiming a house reward, levelling up
 * a house, and fetching the whole department. It uses the same pattern as the other cpData
 * classes, with paired request and response timestamps where each side zeroes the other. Each
 * response reads a result byte and a message first, and only a result of 0 goes on to read more
 * data. A successful level-up refreshes one house, the player's gold and the salary value, which
 * it keeps in both Gongbu.fenglu and Internal.
 */
package valneRen.game.Internal.cpData;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PacketBuffer;
import valneRen.data.Player;
import valneRen.game.Internal.data.Gongbu;
import valneRen.game.Internal.data.Internal;

public class CpGongbu {
	
	public static long respHouseHouseRewardTime_pre;
	public static int respHouseHouseRewardResult;
	public static String respHouseHouseRewardResultInfo;
	
	public static long reqHouseHouseRewardTime_pre;
	/**
	 * houseIdEnum and bingpuType are cast to byte, so values outside -128..127 wrap (200 is sent
	 * as -56), while armyNum goes out as a full 8-byte long.
	 */
	public static void reqHouseReward(int houseIdEnum, int bingpuType, long armyNum) {
		
		reqHouseHouseRewardTime_pre = BaseUtil.getCurTime();
		respHouseHouseRewardTime_pre = 0;
        BaseIO.openDos("REQ_HOUSE_REWARD");
        BaseIO.writeByte("REQ_HOUSE_REWARD", (byte) houseIdEnum);
        BaseIO.writeByte("REQ_HOUSE_REWARD", (byte) bingpuType);
        BaseIO.writeLong("REQ_HOUSE_REWARD", armyNum);
        
        byte[] data = BaseIO.dos2DataArray("REQ_HOUSE_REWARD");
        BaseIO.closeDos("REQ_HOUSE_REWARD");

        PacketBuffer.addSendPacket((short) 25442, data);
	}
	
	public static void respHouseReward(String disID) {
		reqHouseHouseRewardTime_pre = 0;
		respHouseHouseRewardTime_pre = BaseUtil.getCurTime();
		respHouseHouseRewardResult = BaseIO.readByte(disID);
		respHouseHouseRewardResultInfo = BaseIO.readUTF(disID);

		// On success only the affected house is re-read, through updateSingleDepartmentInfo rather
		// than the whole-department update.
		if (respHouseHouseRewardResult == 0) {
			Gongbu.updateSingleDepartmentInfo(disID);
		}
	}
	
	public static long respHouseLevelUpTime_pre;
	public static int respHouseLevelUpResult;
	public static String respHouseLevelUpResultInfo;
	
	public static long reqHouseLevelUpTime_pre;
	/**
	 * All three arguments go out as single bytes, in the order house, type, isConfirm.
	 */
	public static void reqHouseLevelUp(int houseIdEnum, int type, int isConfirm) {
		
		reqHouseLevelUpTime_pre = BaseUtil.getCurTime();
		respHouseLevelUpTime_pre = 0;
        BaseIO.openDos("REQ_HOUSE_LEVELUP");
        BaseIO.writeByte("REQ_HOUSE_LEVELUP", (byte) houseIdEnum);
        BaseIO.writeByte("REQ_HOUSE_LEVELUP", (byte) type);
        BaseIO.writeByte("REQ_HOUSE_LEVELUP", (byte) isConfirm);
        
        byte[] data = BaseIO.dos2DataArray("REQ_HOUSE_LEVELUP");
        BaseIO.closeDos("REQ_HOUSE_LEVELUP");

        PacketBuffer.addSendPacket((short) 25441, data);
	}
	
	public static void respHouseLevelUp(String disID) {
		reqHouseLevelUpTime_pre = 0;
		respHouseLevelUpTime_pre = BaseUtil.getCurTime();
		respHouseLevelUpResult = BaseIO.readByte(disID);
		respHouseLevelUpResultInfo = BaseIO.readUTF(disID);

		// The reads must keep this order: the single house, then the gold long, then the salary
		// int; reordering them would misalign every later field.
		if (respHouseLevelUpResult == 0) {
			Gongbu.updateSingleDepartmentInfo(disID);
			Player.setGold(BaseIO.readLong(disID));
			// The salary is stored on Gongbu first and then passed on, so both places hold the
			// same value.
			Gongbu.fenglu = BaseIO.readInt(disID);
            Internal.SetInternalSalary(Gongbu.fenglu);
		}
	}
	
	public static long reqGongbuInfoTime_pre;
	public static void reqGongbuInfo() {
		
		reqGongbuInfoTime_pre = BaseUtil.getCurTime();
		respGongbuInfoTime_pre = 0;
        BaseIO.openDos("REQ_GONGBU_INFO");
        byte[] data = BaseIO.dos2DataArray("REQ_GONGBU_INFO");
        BaseIO.closeDos("REQ_GONGBU_INFO");
        PacketBuffer.addSendPacket((short) 25440, data);
	}
	
	/**
	 * reqGongbuInfo above already resets this field; inside a method body, a static field can be
	 * used before its textual declaration.
	 */
	public static long respGongbuInfoTime_pre;
	public static int respGongbuInfoResult;
	public static String respGongbuInfoResultInfo;

	public static void respGongbuInfo(String disID){
		reqGongbuInfoTime_pre = 0;
		respGongbuInfoTime_pre = BaseUtil.getCurTime();
        respGongbuInfoResult = BaseIO.readByte(disID);
        respGongbuInfoResultInfo = BaseIO.readUTF(disID);
        // On failure only the result code and message are consumed.
        if (respGongbuInfoResult == 0) {
            Gongbu.updateDepartmentInfo(disID);
        }
	}
}
