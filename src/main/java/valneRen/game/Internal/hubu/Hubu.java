/*
 * Keeps static state for a planting department: header values, one slot per field, and counts of
 * usable items and seeds. updateDepartmentInfo parses a full snapshot and creates every array.
 * updatePlantInfo, updateSeedInfo and updateItemInfo then patch single entries in those arrays, so
 * the snapshot must be parsed first. Durations are multiplied by 1000 and, when positive, stored
 * as absolute times by adding PageMain.getCurTime(). ResetReap compares those stored times against
 * BaseUtil.getCurTime(). Each field's unlock level is derived from two InternalScript tables
 * rather than read from the data.
 */
package valneRen.game.Internal.hubu;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.game.Internal.libu.InternalScript;

public class Hubu {
	public static int departmentLevel;
	public static long departmentLevelUpTime;
	public static int levelUpStone;
	public static int departmentMoney;
	public static int plantStealNum;
	public static int plantStealMax;
	public static String departmentManager;
	public static short[] plantUnLockLevels;
	public static short[] plantRefIds;
	public static int[] plantGrowTimes;
	public static long[] plantTimes;
	public static short[][] plantGoods;
	public static short[] plantHealths;
	public static long[][] plantAddHealthCDs;
	public static short[] plantUseItem_refIds;
	public static short[] plantUseItem_counts;
	public static short[] plantSeed_refIds;
	public static short[] plantSeed_nums;
	public static int growTime;

	public Hubu() {
	}

	public static void updateDepartmentInfo(String data) {
		long curTime = PageMain.getCurTime();
		departmentLevel = BaseIO.readByte(data);
		departmentLevelUpTime = BaseIO.readInt(data) * 1000;
		if (departmentLevelUpTime > 0L) {
			departmentLevelUpTime = departmentLevelUpTime + curTime;
		}

		levelUpStone = BaseIO.readInt(data);
		departmentMoney = BaseIO.readInt(data);
		plantStealNum = BaseIO.readByte(data);
		plantStealMax = BaseIO.readByte(data);
		departmentManager = BaseIO.readUTF(data);
		byte len = BaseIO.readByte(data);
		plantUnLockLevels = new short[len];
		plantRefIds = new short[len];
		plantGrowTimes = new int[len];
		plantTimes = new long[len];
		plantHealths = new short[len];
		plantGoods = new short[len][];
		plantAddHealthCDs = new long[len][];
		// propLevels and propFieldLevels are read as parallel tables, with entry j of one paired
		// with entry j of the other.
		short[] propLevels = InternalScript.getHubuProp_Levels();
		short[] propFieldLevels = InternalScript.getHubuProp_unlockField();

		short plantLevel;
		for (int i = 0; i < len; i++) {
			byte openLevel = BaseIO.readByte(data);
			plantLevel = -1;

			// lowest department level whose field count exceeds this field's value
			for (int j = 0; j < propFieldLevels.length; ++j) {
				short propMaxLevel = propLevels[j];
				// Picks the smallest propLevels[j] among entries whose propFieldLevels[j] exceeds
				// openLevel. With levels {1,2,3}, field values {2,3,4} and openLevel 2, entry 1
				// gives 2 and entry 2 gives 3, which is not smaller, so the result is 2.
				if (propFieldLevels[j] > openLevel && (plantLevel == -1 || propMaxLevel < plantLevel)) {
					plantLevel = propMaxLevel;
				}
			}

			// Stays -1 when no table entry exceeds openLevel.
			plantUnLockLevels[i] = (short) plantLevel;
			short plantRefId = BaseIO.readShort(data);
			plantRefIds[i] = plantRefId;
			// A slot whose ref id is 0 or below carries no further data. Its plantGoods and
			// plantAddHealthCDs entries stay null, and its time and health entries stay 0.
			if (plantRefId > 0) {
				plantGrowTimes[i] = BaseIO.readInt(data) * 1000;
				long cdTime = BaseIO.readInt(data) * 1000;
				if (cdTime > 0L) {
					cdTime = cdTime + curTime;
				}

				plantTimes[i] = cdTime;
				short good1 = BaseIO.readShort(data);
				short good2 = BaseIO.readShort(data);
				plantGoods[i] = new short[] { good1, good2 };
				plantHealths[i] = BaseIO.readByte(data);
				int healthCD1 = BaseIO.readInt(data) * 1000;
				int healthCD2 = BaseIO.readInt(data) * 1000;
				int healthCD3 = BaseIO.readInt(data) * 1000;
				// Each of the three health cooldowns becomes an absolute time, or 0 when the value
				// read was 0 or less.
				plantAddHealthCDs[i] = new long[] { healthCD1 > 0 ? (long) healthCD1 + curTime : 0L, healthCD2 > 0 ? (long) healthCD2 + curTime : 0L, healthCD3 > 0 ? (long) healthCD3 + curTime : 0L };
			}

		}

		// len is reused for the item list and then the seed list. Each list is a one-byte count
		// followed by pairs of shorts: ref id, then count.
		len = BaseIO.readByte(data);
		plantUseItem_refIds = new short[len];
		plantUseItem_counts = new short[len];

		for (int i = 0; i < len; i++) {
			plantUseItem_refIds[i] = BaseIO.readShort(data);
			plantUseItem_counts[i] = BaseIO.readShort(data);
		}

		len = BaseIO.readByte(data);
		plantSeed_refIds = new short[len];
		plantSeed_nums = new short[len];

		for (int i = 0; i < len; i++) {
			plantSeed_refIds[i] = BaseIO.readShort(data);
			plantSeed_nums[i] = BaseIO.readShort(data);
		}

	}

	/**
	 * Reads the whole plant record before checking index, so the message is fully consumed even
	 * when the update is discarded. An index past the existing slots is ignored. Unlike the
	 * snapshot parser, all fields are read regardless of plantRefId.
	 */
	public static void updatePlantInfo(int index, String msg) {
		short plantRefId = BaseIO.readShort(msg);
		long curTime = PageMain.getCurTime();
		int plantGrowTime = BaseIO.readInt(msg) * 1000;
		long time = BaseIO.readInt(msg) * 1000;
		if (time > 0L) {
			time += curTime;
		}

		short good1 = BaseIO.readShort(msg);
		short good2 = BaseIO.readShort(msg);
		short[] plantGood = new short[] { good1, good2 };
		byte health = BaseIO.readByte(msg);
		long healthCD1 = BaseIO.readInt(msg) * 1000;
		long healthCD2 = BaseIO.readInt(msg) * 1000;
		long healthCD3 = BaseIO.readInt(msg) * 1000;
		long[] plantHealthAddCDs = new long[] { healthCD1 > 0L ? healthCD1 + curTime : 0L, healthCD2 > 0L ? healthCD2 + curTime : 0L, healthCD3 > 0L ? healthCD3 + curTime : 0L };
		if (index < plantRefIds.length) {
			plantRefIds[index] = plantRefId;
			plantGrowTimes[index] = plantGrowTime;
			plantTimes[index] = time;
			plantGoods[index] = plantGood;
			plantHealths[index] = health;
			plantAddHealthCDs[index] = plantHealthAddCDs;
		}

	}

	public static void updateSeedInfo(String msg) {
		short seedRefId = BaseIO.readShort(msg);
		int seedNum = BaseIO.readInt(msg);
		// BaseMath.isContains is used as an index lookup: a negative result is treated as not
		// found.
		int refIndex = BaseMath.isContains(seedRefId, plantSeed_refIds);
		if (refIndex < 0) {
			// An unknown seed grows both arrays by one and appends it at the end. For example,
			// refIds {3, 7} and seed 9 with count 5 become {3, 7, 9} with count 5 at index 2.
			refIndex = plantSeed_refIds.length;
			short[] newRefIds = new short[refIndex + 1];
			short[] newNums = new short[refIndex + 1];

			int i;
			for (i = 0; i < refIndex; i++) {
				newRefIds[i] = plantSeed_refIds[i];
				newNums[i] = plantSeed_nums[i];
			}

			plantSeed_refIds = newRefIds;
			plantSeed_nums = newNums;
			plantSeed_refIds[refIndex] = seedRefId;
		}

		// The count is read as an int but stored narrowed to short.
		plantSeed_nums[refIndex] = (short) seedNum;
	}

	public static void updateItemInfo(String msg) {
		short itemRefId = BaseIO.readShort(msg);
		short itemNum = BaseIO.readShort(msg);
		// Same lookup-or-append as updateSeedInfo, but for usable items, whose count is read
		// directly as a short.
		int refIndex = BaseMath.isContains(itemRefId, plantUseItem_refIds);
		if (refIndex < 0) {
			refIndex = plantUseItem_refIds.length;
			short[] newRefIds = new short[refIndex + 1];
			short[] newNums = new short[refIndex + 1];

			int i;
			for (i = 0; i < refIndex; i++) {
				newRefIds[i] = plantUseItem_refIds[i];
				newNums[i] = plantUseItem_counts[i];
			}

			plantUseItem_refIds = newRefIds;
			plantUseItem_counts = newNums;
			plantUseItem_refIds[refIndex] = itemRefId;
		}

		plantUseItem_counts[refIndex] = (short) itemNum;
	}

	/**
	 * Returns true as soon as any slot has a positive absolute time that is already in the past.
	 * Returns false when no snapshot has been loaded or no slot has passed its time.
	 */
	public static boolean ResetReap() {
		long curTime = BaseUtil.getCurTime();
		if (plantTimes != null) {
			for (int i = 0; i < plantTimes.length; i++) {
				if (plantTimes[i] > 0L && plantTimes[i] - curTime < 0L) {
					return true;
				}
			}
		}

		return false;
	}
}
