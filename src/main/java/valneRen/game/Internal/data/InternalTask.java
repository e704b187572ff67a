/*
 * Holds the task configuration from the server: the task list, task categories, name tables for
 * states, terrains and targets, a success table, six bonus values and a title.
 * ReadScriptFromServer reads these sections in a fixed order from one string. The get*Idx methods
 * map an ID to its array position by linear search, returning -1 when it is absent or nothing has
 * been loaded.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

class InternalTask {
	/**
	 * Stays "" until the last field of a successful server read replaces it.
	 */
	public static String	TASK_TITLE					= "";

	public static short[]	taskIds;
	public static String[]	taskNames;
	public static short[]	taskTypes;
	public static short[]	taskPropertyExp;
	public static short[]	taskPropertyQualitys;
	public static short[][]	taskItems;
	public static short[]	taskSalarys;

	public static short[]	taskStateIds;
	public static String[]	taskStateNames;
	public static short[]	taskTerrainIds;
	public static String[]	taskTerrainNames;
	public static short[]	taskTargetIds;
	public static String[]	taskTargetNames;

	/**
	 * Parallel to taskSuccessPrecent: getTaskSuccessStateNumIdx finds the row for a value, and the
	 * same index reads the matching entry of the other array.
	 */
	public static short[]	taskSuccessStateNum;
	public static short[]	taskSuccessPrecent;

	/**
	 * These defaults apply until ReadScriptFromServer overwrites all six from the stream.
	 */
	public static byte		SUCCESS_LEVEL_UP			= 2;
	public static byte		SUCCESS_LEVEL_UP_MAX		= 20;
	public static byte		SUCCESS_LEVEL_DOWN			= 2;
	public static byte		SUCCESS_LEVEL_DOWN_MAX		= 20;
	public static byte		SUCCESS_EARTH_PLUS			= 10;
	public static byte		SUCCESS_AIM_PLUS			= 10;

	/** 任务类型 */
	public static short[]	taskTypeIds;
	public static String[]	taskTypeNames;

	/**
	 * Returns the first matching position, or -1 when none matches; a null taskIds counts as
	 * empty. The other lookups below follow the same pattern.
	 */
	public static int getIdx(short taskId) {
		int len = taskIds == null ? 0 : taskIds.length;
		for (int i = 0; i < len; i++) {
			if (taskIds[i] == taskId) {
				return i;
			}
		}
		return -1;
	}

	public static int getTaskTypeIdx(int taskTypeId) {
		int len = taskTypeIds == null ? 0 : taskTypeIds.length;
		for (int i = 0; i < len; i++) {
			if (taskTypeIds[i] == taskTypeId) {
				return i;
			}
		}
		return -1;
	}

	public static int getQualityIdx(int quality) {
		int len = taskPropertyQualitys == null ? 0 : taskPropertyQualitys.length;
		for (int i = 0; i < len; i++) {
			if (taskPropertyQualitys[i] == quality) {
				return i;
			}
		}
		return -1;
	}

	public static int getStateIdx(short stateId) {
		int len = taskStateIds == null ? 0 : taskStateIds.length;
		for (int i = 0; i < len; i++) {
			if (taskStateIds[i] == stateId) {
				return i;
			}
		}
		return -1;
	}

	public static int getTerrainIdx(short terrainId) {
		int len = taskTerrainIds == null ? 0 : taskTerrainIds.length;
		for (int i = 0; i < len; i++) {
			if (taskTerrainIds[i] == terrainId) {
				return i;
			}
		}
		return -1;
	}

	public static int getTargetIdx(short targetId) {
		int len = taskTargetIds == null ? 0 : taskTargetIds.length;
		for (int i = 0; i < len; i++) {
			if (taskTargetIds[i] == targetId) {
				return i;
			}
		}
		return -1;
	}

	public static int getTaskSuccessStateNumIdx(short num) {
		int len = taskSuccessStateNum == null ? 0 : taskSuccessStateNum.length;
		for (int i = 0; i < len; i++) {
			if (taskSuccessStateNum[i] == num) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sections are read in order: tasks with a short count, then categories, states, terrains,
	 * targets and success pairs, each with a byte count, then six bonus bytes and the title. Any
	 * exception ends the read silently, so sections already read stay in place and the rest,
	 * including the bonus defaults, keep their earlier values.
	 */
	public static void ReadScriptFromServer(String data) {
		try {
			// 读取任务信息
			short sum = BaseIO.readShort(data);
			taskIds = new short[sum];
			taskNames = new String[sum];
			taskTypes = new short[sum];
			taskItems = new short[sum][];
			taskSalarys = new short[sum];

			for (int i = 0; i < sum; i++) {
				taskIds[i] = BaseIO.readShort(data);
				taskNames[i] = BaseIO.readUTF(data);
				taskTypes[i] = (short) BaseIO.readByte(data);
			}

			// 读取任务类别信息
			byte tsum = BaseIO.readByte(data);
			// Counts from here on are signed bytes, so each table holds at most 127 entries.
			taskTypeIds = new short[tsum];
			taskTypeNames = new String[tsum];
			for (int i = 0; i < tsum; i++) {
				taskTypeIds[i] = BaseIO.readShort(data);
				taskTypeNames[i] = BaseIO.readUTF(data);
			}

			// 读取任务状态相关
			byte ssum = BaseIO.readByte(data);
			taskStateIds = new short[ssum];
			taskStateNames = new String[ssum];
			for (int i = 0; i < ssum; i++) {
				taskStateIds[i] = (short) BaseIO.readByte(data);
				taskStateNames[i] = BaseIO.readUTF(data);
			}
			// 读取任务地形相关
			byte tesum = BaseIO.readByte(data);
			taskTerrainIds = new short[tesum];
			taskTerrainNames = new String[tesum];
			for (int i = 0; i < tesum; i++) {
				taskTerrainIds[i] = (short) BaseIO.readByte(data);
				taskTerrainNames[i] = BaseIO.readUTF(data);
			}
			// 读取任务目标
			byte tasum = BaseIO.readByte(data);
			taskTargetIds = new short[tasum];
			taskTargetNames = new String[tasum];
			for (int i = 0; i < tasum; i++) {
				taskTargetIds[i] = (short) BaseIO.readByte(data);
				taskTargetNames[i] = BaseIO.readUTF(data);
			}
			// 读取成功相关
			byte smsum = BaseIO.readByte(data);
			taskSuccessStateNum = new short[smsum];
			taskSuccessPrecent = new short[smsum];
			for (int i = 0; i < smsum; i++) {
				// Both values are read before either is stored, and both go to the same index,
				// which keeps the two arrays aligned.
				short stateNum = (short) BaseIO.readByte(data);
				short pre = (short) BaseIO.readByte(data);

				taskSuccessStateNum[i] = stateNum;
				taskSuccessPrecent[i] = pre;
			}
			// 读取任务加成相关信息
			SUCCESS_LEVEL_UP = BaseIO.readByte(data);
			SUCCESS_LEVEL_UP_MAX = BaseIO.readByte(data);
			SUCCESS_LEVEL_DOWN = BaseIO.readByte(data);
			SUCCESS_LEVEL_DOWN_MAX = BaseIO.readByte(data);
			SUCCESS_EARTH_PLUS = BaseIO.readByte(data);
			SUCCESS_AIM_PLUS = BaseIO.readByte(data);

			// 读取任务文本
			TASK_TITLE = BaseIO.readUTF(data);

		} catch (Exception e) {}
	}
}
