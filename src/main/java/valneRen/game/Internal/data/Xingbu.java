/*
 * Decodes one department message into static fields and arrays that other code reads afterwards.
 * updateDepartmentInfo reads the header values in a fixed order through BaseIO and passes the
 * salary on to Internal. It then hands the same data to updateInciteList and updateOfficerRoster,
 * so the three readers must consume the message in exactly that sequence. Each call builds new
 * wenguan_ and officerRoster_ arrays and replaces the old ones rather than merging with them.
 * Within each group, the arrays are parallel: one index describes one entry across all of them.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;

public class Xingbu {
	public static int departmentLevel;
	public static long departmentLevelUpTime;
	public static int levelUpStone;

	public static int inciteNum;
	public static int inciteMax;
	public static int inciteMax_one;

	public static long[] wenguan_ids;
	public static short[] wenguan_levels;
	public static String[] wenguan_names;
	public static int[] wenguan_heads;
	public static short[][] wenguan_jobs;
	public static short[] wenguan_talents;
	public static short[][] wenguan_skills;
	public static short[] wenguan_loyals;
	public static long[] wenguan_belongIds;
	public static String[] wenguan_belongNames;
	public static String[] wenguan_belongCountrys;
	public static short[] wenguan_inciteNums;

	public static long[] officerRoster_ids;
	public static String[] officerRoster_names;
	public static String[] officerRoster_belongCountrys;
	public static byte[] officerRoster_officerNums;
	public static short[] officerRoster_rosterNums;

	public Xingbu() {
	}

	public static void updateDepartmentInfo(String data) {
		long curTime = PageMain.getCurTime();
		departmentLevel = BaseIO.readByte(data);
		// The value read is multiplied by 1000 to get milliseconds. A positive result is then
		// turned into an absolute time by adding the current time, so 30 becomes curTime + 30000.
		// Zero or a negative value is kept as it is and means no countdown.
		departmentLevelUpTime = BaseIO.readInt(data) * 1000;
		if(departmentLevelUpTime > 0L){
			departmentLevelUpTime = departmentLevelUpTime + curTime;
		}
		levelUpStone = BaseIO.readInt(data);
		int salary = BaseIO.readInt(data);
		Internal.SetInternalSalary(salary);
		inciteNum = BaseIO.readByte(data);
		inciteMax = BaseIO.readByte(data);
		inciteMax_one = BaseIO.readByte(data);
		// The incite list and the officer roster follow the header fields in the same data, so
		// these calls come last and in this order.
		updateInciteList(data);
		updateOfficerRoster(data);
	}

	/**
	 * Reads len slots in two passes. The first pass fills temporary arrays at full length. The
	 * second pass copies only the filled slots into the wenguan_ arrays. For example, ids {5, -1,
	 * 9} give effectiveLen 2 and wenguan_ids {5, 9}.
	 */
	public static void updateInciteList(String data) {
		short len = BaseIO.readShort(data);
		long[] ids = new long[len];
		short[] levels = new short[len];
		String[] names = new String[len];
		int[] heads = new int[len];
		short[][] jobs = new short[len][];
		short[] talents = new short[len];
		short[][] skills = new short[len][];
		short[] loyals = new short[len];
		long[] belongIds = new long[len];
		String[] belongNames = new String[len];
		String[] belongCountrys = new String[len];
		short[] inciteNums = new short[len];
		int effectiveLen = 0;

		for (int i = 0; i < len; i++) {
			ids[i] = BaseIO.readLong(data);
			// an id of -1 marks an empty slot with no further data
			if (ids[i] != -1L) {
				effectiveLen++;
				belongIds[i] = BaseIO.readLong(data);
				belongNames[i] = BaseIO.readUTF(data);
				belongCountrys[i] = BaseIO.readUTF(data);
				names[i] = BaseIO.readUTF(data);
				levels[i] = BaseIO.readByte(data);
				heads[i] = BaseIO.readShort(data);
				// Jobs and skills are variable-length lists, each preceded by a one-byte count. A
				// count of 0 yields an empty array, not null.
				byte jobLen = BaseIO.readByte(data);
				short[] jobArr = new short[jobLen];

				int j;
				for (j = 0; j < jobLen; ++j) {
					jobArr[j] = BaseIO.readShort(data);
				}

				jobs[i] = jobArr;
				byte skillLen = BaseIO.readByte(data);
				short[] skillArr = new short[skillLen];

				for (j = 0; j < skillLen; j++) {
					skillArr[j] = BaseIO.readShort(data);
				}

				skills[i] = skillArr;
				// Talent, loyalty and incite count come after the skill list in the data, so they
				// must be read only after both loops finish.
				talents[i] = BaseIO.readShort(data);
				loyals[i] = BaseIO.readByte(data);
				inciteNums[i] = BaseIO.readByte(data);
			}
		}

		// All twelve wenguan_ arrays are sized to the non-empty count. They are written with a
		// single shared index, so one index refers to the same officer in every array.
		wenguan_ids = new long[effectiveLen];
		wenguan_levels = new short[effectiveLen];
		wenguan_names = new String[effectiveLen];
		wenguan_heads = new int[effectiveLen];
		wenguan_jobs = new short[effectiveLen][];
		wenguan_talents = new short[effectiveLen];
		wenguan_skills = new short[effectiveLen][];
		wenguan_loyals = new short[effectiveLen];
		wenguan_belongIds = new long[effectiveLen];
		wenguan_belongNames = new String[effectiveLen];
		wenguan_belongCountrys = new String[effectiveLen];
		wenguan_inciteNums = new short[effectiveLen];
		int index = 0;

		for (int i = 0; i < len; i++) {
			if (ids[i] != -1L) {
				wenguan_ids[index] = ids[i];
				wenguan_levels[index] = levels[i];
				wenguan_names[index] = names[i];
				wenguan_heads[index] = heads[i];
				wenguan_jobs[index] = jobs[i];
				wenguan_talents[index] = talents[i];
				wenguan_skills[index] = skills[i];
				wenguan_loyals[index] = loyals[i];
				wenguan_belongIds[index] = belongIds[i];
				wenguan_belongNames[index] = belongNames[i];
				wenguan_belongCountrys[index] = belongCountrys[i];
				wenguan_inciteNums[index] = inciteNums[i];
				++index;
			}
		}

	}

	/**
	 * Unlike the incite list, the roster has no empty-slot marker. Every one of the len entries
	 * carries an id, name, country, a byte count and a short count, stored at the same index.
	 */
	public static void updateOfficerRoster(String data) {
		short len = BaseIO.readShort(data);
		officerRoster_ids = new long[len];
		officerRoster_names = new String[len];
		officerRoster_belongCountrys = new String[len];
		officerRoster_officerNums = new byte[len];
		officerRoster_rosterNums = new short[len];

		for (int i = 0; i < len; i++) {
			officerRoster_ids[i] = BaseIO.readLong(data);
			officerRoster_names[i] = BaseIO.readUTF(data);
			officerRoster_belongCountrys[i] = BaseIO.readUTF(data);
			officerRoster_officerNums[i] = BaseIO.readByte(data);
			officerRoster_rosterNums[i] = BaseIO.readShort(data);
		}

	}
}
