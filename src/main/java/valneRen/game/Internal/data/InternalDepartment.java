/*
 * Holds the department configuration sent by the server in parallel static arrays and lets callers
 * map a department ID to its array index. ReadScriptFromSever reads a department count, then for
 * each department its ID, name, title and unlock level, followed by a per-level table whose layout
 * depends on the department's position in the stream. Positions 0 to 2 fill one row of
 * two-dimensional tables, and positions 3 to 5 fill flat arrays. The same positions also set the
 * department ID constants in InternalScript, and getIdx gives useful answers only after the read
 * has filled ids.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

class InternalDepartment {

	/** 部门文本信息 */
	public static short[]	ids;		// 部门ID
	public static String[]	names;		// 名称
	public static String[]	calls;		// 称谓
	/**
	 * Read as a signed byte and widened to short, so the value lies in -128..127.
	 */
	public static short[]	lockLevels;	// 解锁等级

	/** 将部门信息(部门等级) */
	public static short[][]		officerLevels;
	public static short[][]		officerLimits;
	public static short[][]		officerQualitys;
	public static short[][]		officerNextCounts;
	public static short[][]		officerNextGoldCounts;
	public static short[][]		officerNextCountTimes;
	public static String[][]	officerNextDecs;

	/** 官粮部门信息(部门等级) */
	public static short[][]		foodLevels;
	public static short[][]		foodLimits;
	public static short[][]		foodQualitys;
	public static short[][]		foodNextCounts;
	public static short[][]		foodNextGoldCounts;
	public static short[][]		foodNextCountTimes;
	public static String[][]	foodNextDecs;

	/** 士兵部门信息(人口等级) */
	public static short[]	bingbuLevels;
	public static short[]	bingbuConnectState;
	public static short[]	bingbuStateLevel;
	public static short[]	bingbuNextCounts;
	public static short[]	bingbuNextGoldCounts;
	public static short[]	bingbuNextCountTimes;
	public static String[]	bingbuNextDecs;

	/** 工部部门信息(建筑物数等级) */
	public static short[]	gongbuLevels;
	public static short[]	gongbuBuildLimits;
	public static short[]	gongbuBuildMax;
	public static short[]	gongbuNextCounts;
	public static short[]	gongbuNextGoldCounts;
	public static short[]	gongbuNextCountTimes;
	public static String[]	gongbuNextDecs;

	/** 刑部部门信息(民忠等级) */
	public static short[]	xingbuLevels;
	public static short[]	xingbuLoyal;
	public static short[]	xingbucefanCount;
	public static short[]	xingbuNextCounts;
	public static short[]	xingbuNextGoldCounts;
	public static short[]	xingbuNextCountTimes;
	public static String[]	xingbuNextDecs;

	/** 官眷部门信息(消耗信息(剩余请求次数)) */
	public static short[][]		raitLevels;
	public static short[][]		raitRefreshTaskLimits;
	public static short[][]		raitTaskLimit;
	public static short[][]		raitTaskSuccessPrecent;
	public static short[][]		raitTaskCounts;
	public static short[][]		raitTaskGoldCounts;
	public static short[][]		raitTaskCountTimes;
	public static String[][]	raitNextDecs;

	/**
	 * Linear scan over ids that returns the first matching position, or -1 when the ID is absent;
	 * with duplicate IDs the earlier position wins. Example: ids {5, 7} with departmentId 7
	 * returns 1.
	 */
	public static int getIdx(int departmentId) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == departmentId) {
				return i;
			}
		}
		return -1;
	}

	public static void ReadScript(String data) {
	}

	/**
	 * Each BaseIO read consumes the next value of data, so the sequence of read calls below is the
	 * record layout and must match the server's writer exactly; reordering any two reads shifts
	 * every later field.
	 */
	public static void ReadScriptFromSever(String data) {
		try {
			// 读取部门文件信息
			byte id_sum = BaseIO.readByte(data);
			ids = new short[id_sum];
			names = new String[id_sum];
			calls = new String[id_sum];
			lockLevels = new short[id_sum];
			// 部门各等级属性
			officerLevels = new short[id_sum][];
			officerLimits = new short[id_sum][];
			officerQualitys = new short[id_sum][];
			officerNextCounts = new short[id_sum][];
			officerNextGoldCounts = new short[id_sum][];
			officerNextCountTimes = new short[id_sum][];
			officerNextDecs = new String[id_sum][];

			foodLevels = new short[id_sum][];
			foodLimits = new short[id_sum][];
			foodQualitys = new short[id_sum][];
			foodNextCounts = new short[id_sum][];
			foodNextGoldCounts = new short[id_sum][];
			foodNextCountTimes = new short[id_sum][];
			foodNextDecs = new String[id_sum][];

			raitLevels = new short[id_sum][];
			raitRefreshTaskLimits = new short[id_sum][];
			raitTaskLimit = new short[id_sum][];
			raitTaskSuccessPrecent = new short[id_sum][];
			raitTaskCounts = new short[id_sum][];
			raitTaskGoldCounts = new short[id_sum][];
			raitTaskCountTimes = new short[id_sum][];
			raitNextDecs = new String[id_sum][];

			for (int i = 0; i < id_sum; i++) {
				ids[i] = BaseIO.readShort(data);
				// 按顺序记录各部门的ID
				if (i == 0) {
					InternalScript.DEPARTMENT_OFFICER = ids[i];
				} else if (i == 1) {
					InternalScript.DEPARTMENT_FOOD = ids[i];
				} else if (i == 2) {
					InternalScript.DEPARTMENT_RAIT = ids[i];
				} else if (i == 3) {
					InternalScript.DEPARTMENT_SOLIDER = ids[i];
				} else if (i == 4) {
					InternalScript.DEPARTMENT_WORK = ids[i];
				} else if (i == 5) {
					InternalScript.DEPARTMENT_PUNISHMENT = ids[i];
				}

				names[i] = BaseIO.readUTF(data);
				calls[i] = BaseIO.readUTF(data);
				lockLevels[i] = (short) BaseIO.readByte(data);

				// A per-level block follows only for positions 0 to 5; a department at position 6
				// or later contributes just its ID, name, title and unlock level, so the next
				// department's ID is read straight after.
				if (i == 0) {

					// Each level record holds three byte fields, three short fields and one UTF
					// text, in that order; a negative count makes the allocation throw.
					byte count = BaseIO.readByte(data);
					officerLevels[i] = new short[count];
					officerLimits[i] = new short[count];
					officerQualitys[i] = new short[count];
					officerNextCounts[i] = new short[count];
					officerNextGoldCounts[i] = new short[count];
					officerNextCountTimes[i] = new short[count];
					officerNextDecs[i] = new String[count];

					for (int j = 0; j < count; j++) {
						officerLevels[i][j] = (short) BaseIO.readByte(data);
						officerLimits[i][j] = (short) BaseIO.readByte(data);
						officerQualitys[i][j] = (short) BaseIO.readByte(data);
						officerNextCounts[i][j] = BaseIO.readShort(data);
						officerNextGoldCounts[i][j] = BaseIO.readShort(data);
						officerNextCountTimes[i][j] = BaseIO.readShort(data);
						officerNextDecs[i][j] = BaseIO.readUTF(data);
					}
				} else if (i == 1) {
					byte count = BaseIO.readByte(data);
					foodLevels[i] = new short[count];
					foodLimits[i] = new short[count];
					foodQualitys[i] = new short[count];
					foodNextCounts[i] = new short[count];
					foodNextGoldCounts[i] = new short[count];
					foodNextCountTimes[i] = new short[count];
					foodNextDecs[i] = new String[count];

					for (int j = 0; j < count; j++) {
						foodLevels[i][j] = (short) BaseIO.readByte(data);
						foodLimits[i][j] = (short) BaseIO.readByte(data);
						foodQualitys[i][j] = (short) BaseIO.readByte(data);
						foodNextCounts[i][j] = BaseIO.readShort(data);
						foodNextGoldCounts[i][j] = BaseIO.readShort(data);
						foodNextCountTimes[i][j] = BaseIO.readShort(data);
						foodNextDecs[i][j] = BaseIO.readUTF(data);
					}
				} else if (i == 2) {

					byte count = BaseIO.readByte(data);
					raitLevels[i] = new short[count];
					raitRefreshTaskLimits[i] = new short[count];
					raitTaskLimit[i] = new short[count];
					raitTaskSuccessPrecent[i] = new short[count];
					raitTaskCounts[i] = new short[count];
					raitTaskGoldCounts[i] = new short[count];
					raitTaskCountTimes[i] = new short[count];
					raitNextDecs[i] = new String[count];

					for (int j = 0; j < count; j++) {
						raitLevels[i][j] = (short) BaseIO.readByte(data);
						raitTaskLimit[i][j] = (short) BaseIO.readByte(data);
						raitTaskSuccessPrecent[i][j] = (short) BaseIO.readByte(data);
						raitTaskCounts[i][j] = BaseIO.readShort(data);
						raitTaskGoldCounts[i][j] = BaseIO.readShort(data);
						raitTaskCountTimes[i][j] = BaseIO.readShort(data);
						raitNextDecs[i][j] = BaseIO.readUTF(data);
					}
				} else if (i == 3) {
					byte count = BaseIO.readByte(data);
					// The flat arrays are replaced outright, so a second read discards the
					// previous table rather than merging into it.
					bingbuLevels = new short[count];
					bingbuConnectState = new short[count];
					bingbuStateLevel = new short[count];
					bingbuNextCounts = new short[count];
					bingbuNextGoldCounts = new short[count];
					bingbuNextCountTimes = new short[count];
					bingbuNextDecs = new String[count];

					for (int j = 0; j < count; j++) {
						bingbuLevels[j] = (short) BaseIO.readByte(data);
						bingbuConnectState[j] = (short) BaseIO.readByte(data);
						bingbuStateLevel[j] = (short) BaseIO.readByte(data);
						bingbuNextCounts[j] = BaseIO.readShort(data);
						bingbuNextGoldCounts[j] = BaseIO.readShort(data);
						bingbuNextCountTimes[j] = BaseIO.readShort(data);
						bingbuNextDecs[j] = BaseIO.readUTF(data);
					}
				} else if (i == 4) {
					byte count = BaseIO.readByte(data);

					gongbuLevels = new short[count];
					gongbuBuildLimits = new short[count];
					gongbuBuildMax = new short[count];
					gongbuNextCounts = new short[count];
					gongbuNextGoldCounts = new short[count];
					gongbuNextCountTimes = new short[count];
					gongbuNextDecs = new String[count];

					for (int j = 0; j < count; j++) {
						gongbuLevels[j] = (short) BaseIO.readByte(data);
						gongbuBuildLimits[j] = (short) BaseIO.readByte(data);
						gongbuBuildMax[j] = (short) BaseIO.readByte(data);
						gongbuNextCounts[j] = BaseIO.readShort(data);
						gongbuNextGoldCounts[j] = BaseIO.readShort(data);
						gongbuNextCountTimes[j] = BaseIO.readShort(data);
						gongbuNextDecs[j] = BaseIO.readUTF(data);
					}
				} else if (i == 5) {
					byte count = BaseIO.readByte(data);

					xingbuLevels = new short[count];
					xingbuLoyal = new short[count];
					xingbucefanCount = new short[count];
					xingbuNextCounts = new short[count];
					xingbuNextGoldCounts = new short[count];
					xingbuNextCountTimes = new short[count];
					xingbuNextDecs = new String[count];

					for (int j = 0; j < count; j++) {
						xingbuLevels[j] = (short) BaseIO.readByte(data);
						xingbuLoyal[j] = (short) BaseIO.readByte(data);
						xingbucefanCount[j] = (short) BaseIO.readByte(data);
						xingbuNextCounts[j] = BaseIO.readShort(data);
						xingbuNextGoldCounts[j] = BaseIO.readShort(data);
						xingbuNextCountTimes[j] = BaseIO.readShort(data);
						xingbuNextDecs[j] = BaseIO.readUTF(data);
					}
				}

			}
		} catch (Exception e) {
			// Any exception prints the stack trace and ends the read. Arrays replaced before the
			// failure keep the partly read data, and arrays not yet reached keep their previous
			// contents.
			e.printStackTrace();
		}
	}
}
