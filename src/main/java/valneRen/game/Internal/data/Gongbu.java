/*
 * Keeps per-house state in parallel arrays that share one slot index. updateDepartmentInfo reads
 * the salary (also sent to Internal.SetInternalSalary), two percentages and a full house list,
 * rebuilding every array. updateSingleDepartmentInfo then rewrites one slot in place and depends
 * on those arrays already existing. Relative seconds from the stream become absolute times on
 * PageMain's clock.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;

public class Gongbu {
	public static int fenglu;
	public static int timePrecent;
	public static int addPrecent;

	public static byte[] house_type;
	public static byte[] houseLevels;
	public static long [] house_RemainTM;
	public static byte[] house_unlockLevels;
	public static byte[] house_userTypes;
	public static long[] house_userIds;
	public static String[] house_userNames;
	public static long[] house_buildTimes;
	
	public static void updateDepartmentInfo (String recvStr) {
		Gongbu.fenglu = BaseIO.readInt(recvStr);
		Internal.SetInternalSalary(Gongbu.fenglu);
		Gongbu.addPrecent = BaseIO.readInt(recvStr);
		Gongbu.timePrecent = BaseIO.readInt(recvStr);

		// Each entry starts with an index byte, and a negative index means no further fields
		// follow for that entry.
		int housePrintSize = BaseIO.readByte(recvStr);
		Gongbu.houseLevels = new byte[housePrintSize];
		Gongbu.house_unlockLevels = new byte[housePrintSize];
		Gongbu.house_userTypes = new byte[housePrintSize];
		Gongbu.house_userIds = new long[housePrintSize];
		Gongbu.house_userNames = new String[housePrintSize];
		Gongbu.house_buildTimes = new long[housePrintSize];
		Gongbu.house_RemainTM = new long[housePrintSize];
		Gongbu.house_type = new byte[housePrintSize];
		for (int i=0; i<housePrintSize; i++) {
			byte houseIdx = BaseIO.readByte(recvStr);
			// Slot i gets defaults, and its unlock level is looked up by position i+1 rather than
			// by the read index.
			if (houseIdx < 0) {
				Gongbu.house_unlockLevels[i] = (byte)InternalScript.GetBuildLockLevelByIdx(i+1);
				Gongbu.houseLevels[i] = (byte)0;
				Gongbu.house_RemainTM[i] = 0;
				Gongbu.house_userTypes[i] = (byte)0;
				Gongbu.house_userIds[i] = 0;
				Gongbu.house_userNames[i] = "";
				Gongbu.house_buildTimes[i] = 0;
				Gongbu.house_type[i] = (byte) 0;
			}
			else {
				// Here the unlock level uses the read index plus one, while the other fields still
				// go to slot i.
				Gongbu.house_unlockLevels[i] = (byte)InternalScript.GetBuildLockLevelByIdx(houseIdx+1);
				Gongbu.houseLevels[i] = BaseIO.readByte(recvStr);
				Gongbu.house_userTypes[i] = BaseIO.readByte(recvStr);
				Gongbu.house_userIds[i] = BaseIO.readLong(recvStr);
				Gongbu.house_userNames[i] = BaseIO.readUTF(recvStr);
				Gongbu.house_type[i] = BaseIO.readByte(recvStr);
				Gongbu.house_buildTimes[i] = BaseIO.readInt(recvStr);
				// A build time of 60 seconds at clock 5000 becomes 65000, and 0 or less stays 0.
				if (Gongbu.house_buildTimes[i] > 0) {
					Gongbu.house_buildTimes[i] = PageMain.getCurTime() + Gongbu.house_buildTimes[i]*1000;
				} else {
					Gongbu.house_buildTimes[i] = 0;
				}

				long remainTime = BaseIO.readInt(recvStr);
				// The remaining time goes to the slot named by houseIdx, and only when that index
				// is below the count. Otherwise it is read and dropped, which keeps the stream
				// aligned.
				if (houseIdx < housePrintSize) {
					Gongbu.house_RemainTM[houseIdx] = 0;
					if (remainTime > 0) {
						Gongbu.house_RemainTM[houseIdx] = PageMain.getCurTime() + remainTime*1000;
					}
				}
			}
		}
	}

	public static void updateSingleDepartmentInfo (String recvStr) {
		int oldPrintSize = Gongbu.houseLevels == null ? 0 : Gongbu.houseLevels.length;
		byte houseIdx = BaseIO.readByte(recvStr);
		// For an index outside 0..size-1, including before any full update when size is 0, only
		// the index byte is consumed and nothing changes.
		if (houseIdx >= 0 && houseIdx < oldPrintSize) {
			Gongbu.houseLevels[houseIdx] = BaseIO.readByte(recvStr);
			Gongbu.house_userTypes[houseIdx] = BaseIO.readByte(recvStr);
			Gongbu.house_userIds[houseIdx] = BaseIO.readLong(recvStr);
			Gongbu.house_userNames[houseIdx] = BaseIO.readUTF(recvStr);
			Gongbu.house_type[houseIdx] = BaseIO.readByte(recvStr);
			Gongbu.house_buildTimes[houseIdx] = BaseIO.readInt(recvStr);
			if (Gongbu.house_buildTimes[houseIdx] > 0) {
				Gongbu.house_buildTimes[houseIdx] = PageMain.getCurTime() + Gongbu.house_buildTimes[houseIdx]*1000;
			} else {
				Gongbu.house_buildTimes[houseIdx] = 0;
			}
			long remainTime = BaseIO.readInt(recvStr);
			Gongbu.house_RemainTM[houseIdx] = 0;
			if (remainTime > 0) {
				Gongbu.house_RemainTM[houseIdx] = PageMain.getCurTime() + remainTime*1000;
			}
		}
	}
}
