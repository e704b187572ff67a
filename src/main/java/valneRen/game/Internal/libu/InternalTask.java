/*
 * Holds task definitions and lookup tables as parallel static arrays, all filled from one script
 * stream by ReadScriptFromServer, plus tuning values for success chances. Each get...Idx method
 * maps an id to its position in one id array by linear scan. That position then indexes the
 * matching names or values array, such as taskTypeNames for taskTypeIds or taskSuccessPrecent for
 * taskSuccessStateNum. Before loading, or for an unknown id, the lookups return -1, so callers
 * must check the result before indexing.
 */
package valneRen.game.Internal.libu;

import scriptAPI.baseAPI.BaseIO;

class InternalTask {

	/**
	 * These tuning values start at these defaults and are overwritten, in a fixed order, at the
	 * end of ReadScriptFromServer.
	 */
	public static byte SUCCESS_AIM_PLUS = 10;
	public static byte SUCCESS_EARTH_PLUS = 10;
	public static byte SUCCESS_LEVEL_DOWN = 2;
	public static byte SUCCESS_LEVEL_DOWN_MAX = 20;
	public static byte SUCCESS_LEVEL_UP = 2;
	public static byte SUCCESS_LEVEL_UP_MAX = 20;
	public static String TASK_TITLE = "";
	/**
	 * Position i here lines up with taskNames[i] and taskTypes[i].
	 */
	public static short[] taskIds;
	public static short[][] taskItems;
	public static String[] taskNames;

	public static short[] taskPropertyExp;
	public static short[] taskPropertyQualitys;
	public static short[] taskSalarys;
	public static short[] taskStateIds;
	public static String[] taskStateNames;
	public static short[] taskSuccessPrecent;
	public static short[] taskSuccessStateNum;
	public static short[] taskTargetIds;
	public static String[] taskTargetNames;
	public static short[] taskTerrainIds;
	public static String[] taskTerrainNames;
	public static short[] taskTypeIds;
	public static String[] taskTypeNames;
	public static short[] taskTypes;

	/**
	 * Returns the first matching position, so with duplicate ids the later entries are never
	 * found; a null array counts as empty and gives -1.
	 */
	public static int getIdx(short id) {
		int count = (taskIds == null ? 0 : taskIds.length);
		for (int i = 0; i < count; i++) {
			if (taskIds[i] == id) {
				return i;
			}
		}
		return -1;
	}

	public static int getTaskTypeIdx(int typeId) {
		int count = (taskTypeIds == null ? 0 : taskTypeIds.length);
		for (int i = 0; i < count; i++) {
			if (taskTypeIds[i] == typeId) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Takes an int but compares it with short entries, which are widened, so a quality outside
	 * short range never matches.
	 */
	public static int getQualityIdx(int quality) {
		int count = (taskPropertyQualitys == null ? 0 : taskPropertyQualitys.length);
		for (int i = 0; i < count; i++) {
			if (taskPropertyQualitys[i] == quality) {
				return i;
			}
		}
		return -1;
	}

	public static int getStateIdx(short stateId) {
		int count = (taskStateIds == null ? 0 : taskStateIds.length);
		for (int i = 0; i < count; i++) {
			if (taskStateIds[i] == stateId) {
				return i;
			}
		}
		return -1;
	}

	public static int getTerrainIdx(short terrainId) {
		int count = (taskTerrainIds == null ? 0 : taskTerrainIds.length);
		for (int i = 0; i < count; i++) {
			if (taskTerrainIds[i] == terrainId) {
				return i;
			}
		}
		return -1;
	}

	public static int getTargetIdx(short targetId) {
		int count = (taskTargetIds == null ? 0 : taskTargetIds.length);
		for (int i = 0; i < count; i++) {
			if (taskTargetIds[i] == targetId) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Used to find a success chance: if taskSuccessStateNum[2] is 3, then
	 * getTaskSuccessStateNumIdx((short) 3) returns 2 and taskSuccessPrecent[2] holds the chance
	 * for 3.
	 */
	public static int getTaskSuccessStateNumIdx(short stateNum) {
		int count = (taskSuccessStateNum == null ? 0 : taskSuccessStateNum.length);
		for (int i = 0; i < count; i++) {
			if (taskSuccessStateNum[i] == stateNum) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Reads sections in fixed stream order, which must match the writer exactly, because one
	 * shifted read misaligns every later field. Tasks come first as a short count, then a short
	 * id, UTF name and byte type for each. Types follow as a byte count, short id and UTF name.
	 * States, terrains and targets each have a byte count, byte id and UTF name. Success pairs
	 * follow as a byte count, byte state number and byte chance. The stream ends with six byte
	 * tuning values and a UTF title.
	 */
	public static void ReadScriptFromServer(String filename) {
		// Any exception ends loading silently: arrays already replaced keep their new contents,
		// and later ones keep their earlier contents or stay null.
		try {
			short tasks_size = BaseIO.readShort(filename);
			taskIds = new short[tasks_size];
			taskNames = new String[tasks_size];
			taskTypes = new short[tasks_size];
			taskItems = new short[tasks_size][];
			taskSalarys = new short[tasks_size];
			for (short i = 0; i < tasks_size; i++) {
				taskIds[i] = BaseIO.readShort(filename);
				taskNames[i] = BaseIO.readUTF(filename);
				taskTypes[i] = BaseIO.readByte(filename);
			}
			// Counts from here on are single bytes, so a count above 127 reads as negative and the
			// array allocation throws.
			byte type_size = BaseIO.readByte(filename);
			taskTypeIds = new short[type_size];
			taskTypeNames = new String[type_size];
			for (int i = 0; i < type_size; i++) {
				taskTypeIds[i] = BaseIO.readShort(filename);
				taskTypeNames[i] = BaseIO.readUTF(filename);
			}

			byte state_size = BaseIO.readByte(filename);
			taskStateIds = new short[state_size];
			taskStateNames = new String[state_size];
			for (int i = 0; i < state_size; i++) {
				taskStateIds[i] = BaseIO.readByte(filename);
				taskStateNames[i] = BaseIO.readUTF(filename);
			}

			byte terrain_size = BaseIO.readByte(filename);
			taskTerrainIds = new short[terrain_size];
			taskTerrainNames = new String[terrain_size];
			for (int i = 0; i < terrain_size; i++) {
				taskTerrainIds[i] = BaseIO.readByte(filename);
				taskTerrainNames[i] = BaseIO.readUTF(filename);
			}

			byte target_size = BaseIO.readByte(filename);
			taskTargetIds = new short[target_size];
			taskTargetNames = new String[target_size];
			for (int i = 0; i < target_size; i++) {
				taskTargetIds[i] = BaseIO.readByte(filename);
				taskTargetNames[i] = BaseIO.readUTF(filename);
			}

			byte success_size = BaseIO.readByte(filename);
			taskSuccessStateNum = new short[success_size];
			taskSuccessPrecent = new short[success_size];
			for (int i = 0; i < success_size; i++) {
				short c = BaseIO.readByte(filename);
				short p = BaseIO.readByte(filename);
				taskSuccessStateNum[i] = c;
				taskSuccessPrecent[i] = p;
			}

			SUCCESS_LEVEL_UP = BaseIO.readByte(filename);
			SUCCESS_LEVEL_UP_MAX = BaseIO.readByte(filename);

			SUCCESS_LEVEL_DOWN = BaseIO.readByte(filename);
			SUCCESS_LEVEL_DOWN_MAX = BaseIO.readByte(filename);

			SUCCESS_EARTH_PLUS = BaseIO.readByte(filename);
			SUCCESS_AIM_PLUS = BaseIO.readByte(filename);
			TASK_TITLE = BaseIO.readUTF(filename);

		} catch (Exception e) {
		}
	}

}
