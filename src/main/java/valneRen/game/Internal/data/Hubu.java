/*
 * Parses department replies into parallel per-plant arrays, turning relative seconds into absolute
 * deadlines on PageMain's clock. updateDepartmentInfo rebuilds everything, including the item
 * list. updatePlantInfo and updateItemInfo then patch one plot or one item in the arrays it
 * created, so they must run after it. ResetReap scans the stored plant times to report whether any
 * has already passed.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;

public class Hubu {
	
	public static int departmentLevel;
	public static long departmentLevelUpTime;
	public static String departmentManager;
	public static int departmentMoney;
	public static int levelUpStone;

	public static int plantStealNum;
	public static int plantStealMax;
	public static int plantShifeiMax;
	public static int plantShifei_gold;
	public static int plantShifei_yushi;
	
	public static int growTime;
	
	public static short [] plantUnLockLevels;
	public static short [] plantRefIds;
	public static int [] plantGrowTimes;
	public static long [] plantTimes;
	public static short [] plantHealths;
	public static short [][] plantGoods;
	public static long[] plantJiaoshuiCDs;
	public static long[] plantSongtuCDs;

	public static short[] plantShifeiNums;
	public static long[] plantShifeiCDs;
	public static short[] plant_chanchuFenglu;
	
	public static short[] plantUseItem_refIds;
	public static short[] plantUseItem_counts;
	
	public static void updateDepartmentInfo (String recvStr) {
		// One clock reading serves every deadline in this call, so all of them share the same
		// base.
		long curTime = PageMain.getCurTime();
		Hubu.departmentLevel = BaseIO.readByte(recvStr);
		// Seconds are scaled to milliseconds. A positive value is made absolute by adding the
		// clock, and 0 or less is left as is.
		Hubu.departmentLevelUpTime = BaseIO.readInt(recvStr)*1000;
		if (Hubu.departmentLevelUpTime > 0) {
			Hubu.departmentLevelUpTime = Hubu.departmentLevelUpTime + curTime;
		}
		Hubu.levelUpStone = BaseIO.readInt(recvStr);
		Hubu.departmentMoney = BaseIO.readInt(recvStr);
		Hubu.plantStealNum = BaseIO.readByte(recvStr);
		Hubu.plantStealMax = BaseIO.readByte(recvStr);
		Hubu.plantShifeiMax = BaseIO.readByte(recvStr);
		Hubu.plantShifei_gold = BaseIO.readShort(recvStr);
		Hubu.plantShifei_yushi = BaseIO.readShort(recvStr);
		Hubu.departmentManager = BaseIO.readUTF(recvStr);

		int plantPrintSize = BaseIO.readByte(recvStr);
		Hubu.plantUnLockLevels = new short[plantPrintSize];
		Hubu.plantRefIds = new short[plantPrintSize];
		Hubu.plantGrowTimes = new int[plantPrintSize];
		Hubu.plantTimes = new long[plantPrintSize];
		Hubu.plantHealths = new short[plantPrintSize];
		Hubu.plantGoods = new short[plantPrintSize][];
		Hubu.plantJiaoshuiCDs = new long[plantPrintSize];
		Hubu.plantSongtuCDs = new long[plantPrintSize];

		Hubu.plantShifeiNums = new short[plantPrintSize];
		Hubu.plantShifeiCDs = new long[plantPrintSize];
		Hubu.plant_chanchuFenglu = new short[plantPrintSize];

		// The two script arrays are read in step by index j, so levels must be at least as long as
		// unlocks.
		short[] levels = InternalScript.getHubuProp_Levels();
		short[] unlocks = InternalScript.getHubuProp_unlockField();
		for (int i=0; i<plantPrintSize; i++) {
			byte unlockLevel = BaseIO.readByte(recvStr);
			
			// Picks the smallest script level among rows whose unlock value exceeds the read byte,
			// or -1 if no row does. For example, levels {1,3,5}, unlocks {2,4,6} and a byte of 3
			// keep the last two rows and yield 3.
			short needLvl = -1;
			for (int j=0; j<unlocks.length; j++) {
				short fLvl = levels[j];
				if (unlocks[j] > unlockLevel && (needLvl == -1 || fLvl < needLvl)) {
					needLvl = fLvl;
				}
			}
			Hubu.plantUnLockLevels[i] = (short)needLvl;
			short plantRefId = BaseIO.readShort(recvStr);
			Hubu.plantRefIds[i] = plantRefId;
			// A positive ref id marks a filled plot and is followed by the full record. Otherwise
			// only one cooldown follows, and plantGoods stays null for that slot.
			if (plantRefId > 0) {
				Hubu.plantGrowTimes[i] = BaseIO.readInt(recvStr)*1000;
				
				long plantTime = BaseIO.readInt(recvStr)*1000;
				if (plantTime > 0) {
					plantTime = plantTime + curTime;
				}
				Hubu.plantTimes[i] = plantTime;
				
				short[] goods = new short[2];
				goods[0] = BaseIO.readShort(recvStr);
				goods[1] = BaseIO.readShort(recvStr);
				Hubu.plantGoods[i] = goods;
				Hubu.plantHealths[i] = (short)BaseIO.readByte(recvStr);

				// A cooldown of 20 seconds at clock 1000 gives 21000, and 0 or less leaves the new
				// array's 0.
				int time = BaseIO.readInt(recvStr)*1000;
				Hubu.plantJiaoshuiCDs[i] = 0;
				if (time > 0) {
					Hubu.plantJiaoshuiCDs[i] = time + curTime;
				}

				time = BaseIO.readInt(recvStr)*1000;
				if (time > 0) {
					Hubu.plantSongtuCDs[i] = time + curTime;
				}
				
				Hubu.plantShifeiNums[i] = BaseIO.readShort(recvStr);
				time = BaseIO.readInt(recvStr)*1000;
				Hubu.plantShifeiCDs[i] = 0;
				if (time > 0) {
					Hubu.plantShifeiCDs[i] = time + curTime;
				}
				Hubu.plant_chanchuFenglu[i] = BaseIO.readShort(recvStr);
			} else {
				int time = BaseIO.readInt(recvStr)*1000;
				if (time > 0) {
					Hubu.plantSongtuCDs[i] = time + curTime;
				}
			}
		}

		// The item list follows the plots in the stream, and its arrays are replaced.
		int plantUseItemSize = BaseIO.readByte(recvStr);
		Hubu.plantUseItem_refIds = new short[plantUseItemSize];
		Hubu.plantUseItem_counts = new short[plantUseItemSize];
		for (int i=0; i<plantUseItemSize; i++) {
			Hubu.plantUseItem_refIds[i] = BaseIO.readShort(recvStr);
			Hubu.plantUseItem_counts[i] = BaseIO.readShort(recvStr);
		}
	}
	
	public static void updatePlantInfo (int plantIdx, String recvStr) {
		// Every field is read before the index check, so the stream is consumed even when plantIdx
		// is out of range and the update is dropped.
		short plantRefId = BaseIO.readShort(recvStr);
		long curTime = PageMain.getCurTime();
		int growTime = BaseIO.readInt(recvStr)*1000;
		long plantTime = BaseIO.readInt(recvStr)*1000;
		if (plantTime > 0) {
			plantTime = plantTime + curTime;
		}
		short[] goods = new short[2];
		goods[0] = BaseIO.readShort(recvStr);
		goods[1] = BaseIO.readShort(recvStr);
		int plantHealth = BaseIO.readByte(recvStr);
		
		long plantJiaoshuiCD = BaseIO.readInt(recvStr)*1000;
		if (plantJiaoshuiCD > 0) {
			plantJiaoshuiCD = plantJiaoshuiCD + curTime;
		}

		long plantSongtuCD = BaseIO.readInt(recvStr)*1000;
		if (plantSongtuCD > 0) {
			plantSongtuCD = plantSongtuCD + curTime;
		}

		short shifei_nums = BaseIO.readShort(recvStr);
		long plantShifeiCD = BaseIO.readInt(recvStr)*1000;
		if (plantShifeiCD > 0) {
			plantShifeiCD = plantShifeiCD + curTime;
		}
		short recoverFenglu = BaseIO.readShort(recvStr);
		
		// A full record is written here even when the ref id is 0, unlike the branch taken in
		// updateDepartmentInfo.
		if (plantIdx < Hubu.plantRefIds.length) {
			Hubu.plantRefIds[plantIdx] = plantRefId;
			Hubu.plantGrowTimes[plantIdx] = growTime;
			Hubu.plantTimes[plantIdx] = plantTime;
			Hubu.plantGoods[plantIdx] = goods;
			Hubu.plantHealths[plantIdx] = (short)plantHealth;
			Hubu.plantJiaoshuiCDs[plantIdx] = plantJiaoshuiCD;
			Hubu.plantSongtuCDs[plantIdx] = plantSongtuCD;
			Hubu.plantShifeiNums[plantIdx] = shifei_nums;
			Hubu.plantShifeiCDs[plantIdx] = plantShifeiCD;
			Hubu.plant_chanchuFenglu[plantIdx] = recoverFenglu;
		}
	}
	
	public static void updateItemInfo (String recvStr) {
		short plantUseItemRefId = BaseIO.readShort(recvStr);
		short plantUseItemNums = BaseIO.readShort(recvStr);
		
		// isContains is used as an index lookup, where a negative result means the id is absent.
		int plantUseItemIdx = BaseMath.isContains(plantUseItemRefId, Hubu.plantUseItem_refIds);
		if (plantUseItemIdx < 0) {
			// unknown item: grow both arrays by one slot
			plantUseItemIdx = Hubu.plantUseItem_refIds.length;
			// For example, ids {7,9} and a new id 11 give length-3 arrays with 11 at index 2. This
			// needs the arrays created by updateDepartmentInfo.
			short [] backRefIds = new short[plantUseItemIdx+1];
			short [] backNums = new short[plantUseItemIdx+1];
			for (int i=0; i<plantUseItemIdx; i++) {
				backRefIds[i] = Hubu.plantUseItem_refIds[i];
				backNums[i] = Hubu.plantUseItem_counts[i];
			}
			Hubu.plantUseItem_refIds = backRefIds;
			Hubu.plantUseItem_counts = backNums;
			Hubu.plantUseItem_refIds[plantUseItemIdx] = plantUseItemRefId;
		}
		// The count is overwritten, not added to, for both known and new ids.
		Hubu.plantUseItem_counts[plantUseItemIdx] = (short)plantUseItemNums;
	}
	
	/**
	 * Returns true at the first plant whose time is set and already before now; null arrays or
	 * all-zero times give false. It reads BaseUtil's clock, while the stored times were built on
	 * PageMain's.
	 */
	public static boolean ResetReap() {
		long curTime = BaseUtil.getCurTime();
		if (Hubu.plantTimes != null) {
			for (int i=0; i<Hubu.plantTimes.length; i++) {
				if (Hubu.plantTimes[i] > 0 && Hubu.plantTimes[i] - curTime < 0) {
					return true;
				}
			}
		}
		return false;
	}
}
