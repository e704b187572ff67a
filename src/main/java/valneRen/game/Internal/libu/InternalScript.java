/*
 * Builds static lookup tables by parsing serialized strings through BaseIO, then answers lookups
 * against them. ReadScriptFromServer or ReadScript must run before the id-based getters, because
 * the parallel arrays stay null until one of them assigns them. The department, office-property
 * and task readers only forward to InternalDepartment, InternalOfficeProperty and InternalTask,
 * and the later getters read those classes' arrays directly. Each lookup turns an id, level or
 * quality into an index by a linear search, then reads that index from a parallel array, or falls
 * back to a fixed default such as -1, 0, an empty string or the default font color. All state is
 * static and shared by every caller.
 */
package valneRen.game.Internal.libu;

import scriptAPI.baseAPI.BaseIO;

import valneRen.data.SentenceExtraction;
import valneRen.game.UIHandler;

public class InternalScript {
	public static final short ABILITY_JOB = 1;
	public static final short ABILITY_SKILL = 2;

	/**
	 * Department ids are compared by value against InternalDepartment ids and drive the branch
	 * choice in GetDepartmentIcon and the GetDept* methods.
	 */
	public static short DEPARTMENT_OFFICER = 1;
	public static short DEPARTMENT_FOOD = 2;
	public static short DEPARTMENT_RAIT = 3;
	public static final short ABILITY_TALENT = 3;
	public static final short JOB_NON = 0;
	public static final short JOB_OFFICER = 1;
	public static final short JOB_MONEY = 2;
	public static final short JOB_RAIT = 3;
	public static final short JOB_SOLIDER = 4;
	public static final short JOB_WORK = 5;
	public static final short JOB_PUNISHMENT = 6;

	/**
	 * Linear scan over ids, so with duplicate ids the first match wins. Returns -1 when the id is
	 * absent. It needs a read method to have run first, since ids is only assigned there.
	 */
	private static int getIdx(int id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the live internal array rather than a copy, so any write by a caller changes the
	 * table that every getter uses.
	 */
	public static short[] getIds() {
		return ids;
	}

	public static String GetName(short id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return names[idx];
		}
		return "无";
	}

	public static String GetDec(short id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return decs[idx];
		}
		return "";
	}

	public static short GetJob(short id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return jobs[idx];
		}
		return -1;
	}

	/**
	 * Starts from the default font color and replaces it only for quality 1, 2 or 3. Quality 0,
	 * any other quality and an unknown id all keep the default. For example, an entry whose
	 * quality is 2 yields 0x1e90ff.
	 */
	public static int GetColor(short id) {
		int color = UIHandler.SysFontColor[2];
		int idx = getIdx(id);
		if (idx >= 0) {
			short quailty = quailtys[idx];
			if (quailty == 0) {
				color = color;
			} else if (quailty == 1) {
				color = 0xff00;
			} else if (quailty == 2) {
				color = 0x1e90ff;
			} else if (quailty == 3) {
				color = 0x800080;
			}
		}
		return color;
	}

	/**
	 * Thresholds are checked from the top down, so the first band reached wins. For example, loyal
	 * 65 fails the 80 test and passes the 60 test, giving 0xffffff. A negative loyal matches no
	 * band and keeps the default font color.
	 */
	public static int GetLoyalColor(int loyal) {
		int color = UIHandler.SysFontColor[2];
		if (loyal >= 80) {
			color = 0x00ff00;
		} else if (loyal >= 60) {
			color = 0xffffff;
		} else if (loyal >= 40) {
			color = 0xffff00;
		} else if(loyal >=0){
			color=0xff0000;
		}
		return color;
	}

	public static short GetStyle(short id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return styles[idx];
		}
		return -1;
	}

	public static short GetTaskState(short id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return taskStates[idx];
		}
		return -1;
	}

	public static short GetQuailty(short id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return quailtys[idx];
		}
		return -1;
	}

	/**
	 * Parallel arrays: slot i of each describes the entry whose id is ids[i]. The read methods
	 * replace them together, sized from the same count.
	 */
	private static short[] ids;
	private static String[] names;
	private static short[] quailtys;
	private static short[] styles;
	private static String[] decs;
	private static short[] jobs;

	/**
	 * Filled only by ReadScriptFromServer.
	 */
	private static short[] taskStates;

	/**
	 * Filled per entry only by ReadScript; row i lists task ids, and taskParams[i][j] holds the
	 * byte-sized parameters for taskIds[i][j].
	 */
	private static short[][] taskIds;
	private static short[][][] taskParams;

	/**
	 * Each effect table pairs an id array with a jagged parameter array of the same length. The
	 * lookup methods check a row's length before they read it, so rows of the wrong size are
	 * skipped.
	 */
	private static short[] skillTaskEffectIds;
	private static int[][] skillTaskEffectParams;

	private static short[] skillExpEffectIds;
	private static int[][] skillExpEffectParams;

	private static short[] JobSuccessEffectIds;
	private static int[][] JobSuccessEffectParams;

	private static short[] arardItemIds;

	/**
	 * Matches rows where the skill id is equal and the row holds exactly two values, laid out as
	 * task id then amount, and the first such row wins. The amount is returned as its absolute
	 * value, so a row {7, -15} asked with taskId 7 gives 15. With no match, or before any read,
	 * the result is 0.
	 */
	public static int GetTaskSuccessBySkillId(short skill, int taskId) {
		int count = skillTaskEffectIds == null ? 0 : skillTaskEffectIds.length;
		for (int i = 0; i < count; i++) {
			if (skillTaskEffectIds[i] == skill) {
				if (skillTaskEffectParams[i].length == 2
						&& skillTaskEffectParams[i][0] == (int) taskId) {
					return skillTaskEffectParams[i][1] > 0 ? skillTaskEffectParams[i][1]
							: -skillTaskEffectParams[i][1];
				}
			}
		}
		return 0;
	}

	/**
	 * Only rows with exactly one value count, and that value is returned as its absolute value.
	 * Returns 0 when no row matches.
	 */
	public static int GetExpBySkillId(short skill) {
		int count = skillExpEffectIds == null ? 0 : skillExpEffectIds.length;
		for (int i = 0; i < count; i++) {
			if (skillExpEffectIds[i] == skill) {
				if (skillExpEffectParams[i].length == 1) {
					return skillExpEffectParams[i][0] > 0 ? skillExpEffectParams[i][0]
							: -skillExpEffectParams[i][0];
				}
			}
		}
		return 0;
	}

	/**
	 * Row layout is base then per-level amount, and the per-level part is scaled by level-1 and
	 * divided by 100 with integer division. For example, base 10, per-level 250 and level 3 give
	 * 10 + 2*250/100 = 15, while level 2 gives 10 + 250/100 = 12. Level 1 returns just the base.
	 */
	public static int GetTaskSuccessByJob(short job, short level) {
		int count = JobSuccessEffectIds == null ? 0 : JobSuccessEffectIds.length;
		for (int i = 0; i < count; i++) {
			if (JobSuccessEffectIds[i] == job) {
				if (JobSuccessEffectParams[i].length == 2) {
					return (int) ((JobSuccessEffectParams[i][0] + (level - 1)
							* JobSuccessEffectParams[i][1] / 100));
				}
			}
		}
		return 0;
	}

	// department
	public static void ReadDepartmentScript(String in) {

		InternalDepartment.ReadScriptFromSever(in);
	}

	public static void ReadScriptOfficePropertyScirpt(String in) {

		InternalOfficeProperty.ReadScriptFromServer(in);
	}

	public static void ReadScriptTaskScirpt(String in) {

		InternalTask.ReadScriptFromServer(in);
	}

	/**
	 * The order of the reads below defines the expected layout: a short entry count, then per
	 * entry a short id, a UTF name, a byte quality, a UTF description, a byte style, a byte job
	 * and a short task state. Three effect tables follow, each with a byte count and, per row, a
	 * short id, a byte value count and that many ints. Last come a byte count and that many short
	 * award item ids.
	 */
	public static void ReadScriptFromServer(String in) {
		try {
			short size = BaseIO.readShort(in);
			// The tables are replaced before parsing starts, so if a read throws partway, the
			// catch leaves them holding the entries read so far plus default zeros and nulls.
			ids = new short[size];
			names = new String[size];
			quailtys = new short[size];
			decs = new String[size];
			styles = new short[size];
			jobs = new short[size];
			taskStates = new short[size];
			// Only the outer arrays are allocated here; their rows stay null because this layout
			// carries no per-entry task lists.
			taskIds = new short[size][];
			taskParams = new short[size][][];
			for (int i = 0; i < size; i++) {
				short id = BaseIO.readShort(in);
				String name = BaseIO.readUTF(in);
				// Single bytes are sign-extended when widened to short.
				short quailty = (short) BaseIO.readByte(in);
				String des = BaseIO.readUTF(in);
				short style = (short) BaseIO.readByte(in);
				short job = (short) BaseIO.readByte(in);
				short taskState = BaseIO.readShort(in);
				ids[i] = id;
				names[i] = name;
				quailtys[i] = quailty;
				styles[i] = style;
				decs[i] = des;
				jobs[i] = job;
				taskStates[i] = taskState;
			}
			// Counts in this part are bytes, so each table can hold at most 127 rows.
			byte size2 = BaseIO.readByte(in);
			skillTaskEffectIds = new short[size2];
			skillTaskEffectParams = new int[size2][];
			for (int i = 0; i < size2; i++) {
				skillTaskEffectIds[i] = BaseIO.readShort(in);
				byte size3 = BaseIO.readByte(in);
				skillTaskEffectParams[i] = new int[size3];
				for (int j = 0; j < size3; j++) {
					skillTaskEffectParams[i][j] = BaseIO.readInt(in);
				}
			}
			size2 = BaseIO.readByte(in);
			skillExpEffectIds = new short[size2];
			skillExpEffectParams = new int[size2][];
			for (int i = 0; i < size2; i++) {
				skillExpEffectIds[i] = BaseIO.readShort(in);
				byte size3 = BaseIO.readByte(in);
				skillExpEffectParams[i] = new int[size3];
				for (int j = 0; j < size3; j++) {
					skillExpEffectParams[i][j] = BaseIO.readInt(in);
				}
			}
			// Rows here are read by GetTaskSuccessByJob, which expects two ints per row.
			size2 = BaseIO.readByte(in);
			JobSuccessEffectIds = new short[size2];
			JobSuccessEffectParams = new int[size2][];
			for (int i = 0; i < size2; i++) {
				JobSuccessEffectIds[i] = BaseIO.readShort(in);
				byte size3 = BaseIO.readByte(in);
				JobSuccessEffectParams[i] = new int[size3];
				for (int j = 0; j < size3; j++) {
					JobSuccessEffectParams[i][j] = BaseIO.readInt(in);
				}
			}
			// The award list feeds GetArardItemIds.
			size2 = BaseIO.readByte(in);
			arardItemIds = new short[size2];
			for (int i = 0; i < size2; i++) {
				arardItemIds[i] = BaseIO.readShort(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads an entry layout with no task state field, where each entry instead carries its own
	 * task list: a byte count, then per task a short id, a byte parameter count and that many byte
	 * parameters. This method assigns none of taskStates, the effect tables or arardItemIds.
	 */
	public static void ReadScript(String in) {
		try {
			short size = BaseIO.readShort(in);
			ids = new short[size];
			names = new String[size];
			quailtys = new short[size];
			decs = new String[size];
			styles = new short[size];
			jobs = new short[size];
			taskIds = new short[size][];
			taskParams = new short[size][][];
			for (int i = 0; i < size; i++) {
				short id = BaseIO.readShort(in);
				String name = BaseIO.readUTF(in);
				short quailty = (short) BaseIO.readByte(in);
				String des = BaseIO.readUTF(in);
				short style = (short) BaseIO.readByte(in);
				short job = (short) BaseIO.readByte(in);
				ids[i] = id;
				names[i] = name;
				quailtys[i] = quailty;
				styles[i] = style;
				decs[i] = des;
				jobs[i] = job;
				byte size2 = BaseIO.readByte(in);
				taskIds[i] = new short[size2];
				taskParams[i] = new short[size2][];
				for (int j = 0; j < size2; j++) {
					short taskId = BaseIO.readShort(in);
					taskIds[i][j] = taskId;
					byte size3 = BaseIO.readByte(in);
					taskParams[i][j] = new short[size3];
					for (int k = 0; k < size3; k++) {
						// Each parameter arrives as one byte and is stored sign-extended as a
						// short.
						taskParams[i][j][k] = (short) BaseIO.readByte(in);
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String GetDepartmentName(short departmentId) {
		int idx = InternalDepartment.getIdx(departmentId);
		if (idx >= 0) {
			return InternalDepartment.names[idx];
		}
		return "";
	}

	/**
	 * Maps the three department constants to fixed values and returns the last value for any other
	 * id, including unknown ones.
	 */
	public static int GetDepartmentIcon(short departmentId) {
		if (departmentId == DEPARTMENT_OFFICER) {
			return 12341;
		} else if (departmentId == DEPARTMENT_FOOD) {
			return 12339;
		} else if (departmentId == DEPARTMENT_RAIT) {
			return 12340;
		}
		return 12337;
	}

	public static String GetDepartmentCall(short departmentId) {
		int idx = InternalDepartment.getIdx(departmentId);
		if (idx >= 0) {
			return InternalDepartment.calls[idx];
		}
		return "";
	}

	public static short GetDepartmentLockLevel(short departmentId) {
		int idx = InternalDepartment.getIdx(departmentId);
		if (idx >= 0) {
			return InternalDepartment.lockLevels[idx];
		}
		return -1;
	}

	/**
	 * Reverse lookup that returns the id of the first department whose lock level equals level, or
	 * -1 if there is none. It returns -1 without reading anything while
	 * InternalDepartment.lockLevels is null.
	 */
	public static short GetLockIdByOfficeLevel(int level) {
		int count = InternalDepartment.lockLevels == null ? 0
				: InternalDepartment.lockLevels.length;
		for (int i = 0; i < count; i++) {
			if (InternalDepartment.lockLevels[i] == level) {
				return InternalDepartment.ids[i];
			}
		}
		return -1;
	}

	/**
	 * Searches only the officer department's row. officerLevels and officerLimits share indexes,
	 * so the position of the matching level selects the limit.
	 */
	public static short GetOfficeLimit(int level) {
		int idx = InternalDepartment.getIdx(DEPARTMENT_OFFICER);
		if (idx >= 0) {
			int count = InternalDepartment.officerLevels[idx] == null ? 0
					: InternalDepartment.officerLevels[idx].length;
			for (int i = 0; i < count; i++) {
				if (level == InternalDepartment.officerLevels[idx][i]) {
					return InternalDepartment.officerLimits[idx][i];
				}
			}
		}
		return -1;
	}

	public static short GetOfficeQuality(int level) {
		int idx = InternalDepartment.getIdx(DEPARTMENT_OFFICER);
		if (idx >= 0) {
			int count = InternalDepartment.officerLevels[idx] == null ? 0
					: InternalDepartment.officerLevels[idx].length;
			for (int i = 0; i < count; i++) {
				if (level == InternalDepartment.officerLevels[idx][i]) {
					return InternalDepartment.officerQualitys[idx][i];
				}
			}
		}
		return -1;
	}

	/**
	 * Dispatches on the department id to that department's own level list and reads the same
	 * position from its parallel count array; the rait branch reads raitTaskCounts. Returns -1
	 * when the department is missing, is not one of the three constants, or has no entry for
	 * level.
	 */
	public static short GetDeptNextCount(int departmentId, int level) {
		int idx = InternalDepartment.getIdx(departmentId);
		if (idx >= 0) {
			if (departmentId == DEPARTMENT_OFFICER) {
				int count = InternalDepartment.officerLevels[idx] == null ? 0
						: InternalDepartment.officerLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.officerLevels[idx][i]) {
						return InternalDepartment.officerNextCounts[idx][i];
					}
				}
			} else if (departmentId == DEPARTMENT_FOOD) {
				int count = InternalDepartment.foodLevels[idx] == null ? 0
						: InternalDepartment.foodLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.foodLevels[idx][i]) {
						return InternalDepartment.foodNextCounts[idx][i];
					}
				}
			} else if (departmentId == DEPARTMENT_RAIT) {
				int count = InternalDepartment.raitLevels[idx] == null ? 0
						: InternalDepartment.raitLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.raitLevels[idx][i]) {
						return InternalDepartment.raitTaskCounts[idx][i];
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Same dispatch and level search as GetDeptNextCount, reading the gold-count arrays instead.
	 */
	public static short GetDeptNextCountGold(int departmentId, int level) {
		int idx = InternalDepartment.getIdx(departmentId);
		if (idx >= 0) {
			if (departmentId == DEPARTMENT_OFFICER) {
				int count = InternalDepartment.officerLevels[idx] == null ? 0
						: InternalDepartment.officerLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.officerLevels[idx][i]) {
						return InternalDepartment.officerNextGoldCounts[idx][i];
					}
				}
			} else if (departmentId == DEPARTMENT_FOOD) {
				int count = InternalDepartment.foodLevels[idx] == null ? 0
						: InternalDepartment.foodLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.foodLevels[idx][i]) {
						return InternalDepartment.foodNextGoldCounts[idx][i];
					}
				}
			} else if (departmentId == DEPARTMENT_RAIT) {
				int count = InternalDepartment.raitLevels[idx] == null ? 0
						: InternalDepartment.raitLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.raitLevels[idx][i]) {
						return InternalDepartment.raitTaskGoldCounts[idx][i];
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Same dispatch and level search as GetDeptNextCount, reading the times arrays instead.
	 */
	public static short GetDeptNextCountTimes(int departmentId, int level) {
		int idx = InternalDepartment.getIdx(departmentId);
		if (idx >= 0) {
			if (departmentId == DEPARTMENT_OFFICER) {
				int count = InternalDepartment.officerLevels[idx] == null ? 0
						: InternalDepartment.officerLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.officerLevels[idx][i]) {
						return InternalDepartment.officerNextCountTimes[idx][i];
					}
				}
			} else if (departmentId == DEPARTMENT_FOOD) {
				int count = InternalDepartment.foodLevels[idx] == null ? 0
						: InternalDepartment.foodLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.foodLevels[idx][i]) {
						return InternalDepartment.foodNextCountTimes[idx][i];
					}
				}
			} else if (departmentId == DEPARTMENT_RAIT) {
				int count = InternalDepartment.raitLevels[idx] == null ? 0
						: InternalDepartment.raitLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.raitLevels[idx][i]) {
						return InternalDepartment.raitTaskCountTimes[idx][i];
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Same dispatch and level search, returning the description text for the matched level.
	 */
	public static String GetDeptLevelDec(int departmentId, int level) {
		int idx = InternalDepartment.getIdx(departmentId);
		if (idx >= 0) {
			if (departmentId == DEPARTMENT_OFFICER) {
				int count = InternalDepartment.officerLevels[idx] == null ? 0
						: InternalDepartment.officerLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.officerLevels[idx][i]) {
						return InternalDepartment.officerNextDecs[idx][i];
					}
				}
			} else if (departmentId == DEPARTMENT_FOOD) {
				int count = InternalDepartment.foodLevels[idx] == null ? 0
						: InternalDepartment.foodLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.foodLevels[idx][i]) {
						return InternalDepartment.foodNextDecs[idx][i];
					}
				}
			} else if (departmentId == DEPARTMENT_RAIT) {
				int count = InternalDepartment.raitLevels[idx] == null ? 0
						: InternalDepartment.raitLevels[idx].length;
				for (int i = 0; i < count; i++) {
					if (level == InternalDepartment.raitLevels[idx][i]) {
						return InternalDepartment.raitNextDecs[idx][i];
					}
				}
			}
		}
		// Any miss, whether from an unknown department or a level not in its list, returns this
		// sentence from SentenceExtraction.
		return SentenceExtraction.getSentenceByTitle(802, "di_提示已满级", (String[][]) null);
	}

	/**
	 * Searches the rait department's levels only, and returns 0 rather than -1 when nothing
	 * matches.
	 */
	public static short GetTaskSuccessPrecent(int level) {
		int idx = InternalDepartment.getIdx(DEPARTMENT_RAIT);
		if (idx >= 0) {
			int count = InternalDepartment.raitLevels[idx] == null ? 0
					: InternalDepartment.raitLevels[idx].length;
			for (int i = 0; i < count; i++) {
				if (level == InternalDepartment.raitLevels[idx][i]) {
					return InternalDepartment.raitTaskSuccessPrecent[idx][i];
				}
			}
		}
		return 0;
	}

	// office property

	public static short GetSalaryByQuailty(int quality) {
		int idx = InternalOfficeProperty.getQualityIdx(quality);
		if (idx >= 0) {
			return InternalOfficeProperty.qualitySalarys[idx];
		}
		return 0;
	}

	public static short GetExpMaxByLevel(int level) {
		int idx = InternalOfficeProperty.getLevelIdx(level);
		if (idx >= 0) {
			return InternalOfficeProperty.levelExps[idx];
		}
		return 0;
	}

	// 户部

	public static short[] getHubuProp_Levels() {
		int idx = InternalDepartment.getIdx(DEPARTMENT_FOOD);
		if (idx >= 0) {
			return InternalDepartment.foodLevels[idx];
		}
		return null;
	}

	public static short[] getHubuProp_unlockField() {
		int idx = InternalDepartment.getIdx(DEPARTMENT_FOOD);
		if (idx >= 0) {
			return InternalDepartment.foodLimits[idx];
		}
		return null;
	}

	public static short[] getHubuProp_unlockPlant() {
		int idx = InternalDepartment.getIdx(DEPARTMENT_FOOD);
		if (idx >= 0) {
			return InternalDepartment.foodQualitys[idx];
		}
		return null;
	}

	// task
	public static String GetTaskName(short taskId) {
		int idx = InternalTask.getIdx(taskId);
		if (idx >= 0) {
			return InternalTask.taskNames[idx];
		}
		return "";
	}

	public static short GetTaskType(short taskId) {
		int idx = InternalTask.getIdx(taskId);
		if (idx >= 0) {
			return InternalTask.taskTypes[idx];
		}
		return -1;
	}

	/**
	 * A miss returns a fresh empty array, so callers can loop without a null check; a hit returns
	 * the shared row.
	 */
	public static short[] GetTaskItems(short taskId) {
		int idx = InternalTask.getIdx(taskId);
		if (idx >= 0) {
			return InternalTask.taskItems[idx];
		}
		return new short[0];
	}

	public static short GetTaskSalary(short taskId) {
		int idx = InternalTask.getIdx(taskId);
		if (idx >= 0) {
			return InternalTask.taskSalarys[idx];
		}
		return 0;
	}

	/**
	 * The argument is looked up as a quality index in InternalTask rather than as a task id.
	 */
	public static int GetTaskExp(short quality) {
		int idx = InternalTask.getQualityIdx(quality);
		if (idx >= 0) {
			return InternalTask.taskPropertyExp[idx];
		}
		return 0;
	}

	/**
	 * Same quality-to-color mapping as GetColor, but applied to the quality directly instead of to
	 * an entry id.
	 */
	public static int GetTaskColor(short quality) {
		int color = UIHandler.SysFontColor[2];
		if (quality == 0) {
			color = color;
		} else if (quality == 1) {
			color = 0xff00;
		} else if (quality == 2) {
			color = 0x1e90ff;
		} else if (quality == 3) {
			color = 0x800080;
		}
		return color;
	}

	/**
	 * The argument goes to getTaskTypeIdx, and the three methods below each use their own
	 * InternalTask index search in the same way. Each returns an empty string on a miss.
	 */
	public static String GetTaskTypeName(short taskId) {
		int idx = InternalTask.getTaskTypeIdx(taskId);
		if (idx >= 0) {
			return InternalTask.taskTypeNames[idx];
		}
		return "";
	}

	public static String GetTaskStateName(short taskId) {
		int idx = InternalTask.getStateIdx(taskId);
		if (idx >= 0) {
			return InternalTask.taskStateNames[idx];
		}
		return "";
	}

	public static String GetTaskTerrainName(short taskId) {
		int idx = InternalTask.getTerrainIdx(taskId);
		if (idx >= 0) {
			return InternalTask.taskTerrainNames[idx];
		}
		return "";
	}

	public static String GetTaskTargetName(short taskId) {
		int idx = InternalTask.getTargetIdx(taskId);
		if (idx >= 0) {
			return InternalTask.taskTargetNames[idx];
		}
		return "";
	}

	public static short GetTaskSuccessByStateNum(short stateNum) {
		int idx = InternalTask.getTaskSuccessStateNumIdx(stateNum);
		if (idx >= 0) {
			return InternalTask.taskSuccessPrecent[idx];
		}
		return 0;
	}

	/**
	 * These accessors only pass through fixed values from InternalTask.
	 */
	public static byte GetTaskSuccess_levelUp() {
		return InternalTask.SUCCESS_LEVEL_UP;
	}

	public static byte GetTaskSuccess_levelUp_Max() {
		return InternalTask.SUCCESS_LEVEL_UP_MAX;
	}

	public static byte GetTaskSuccess_levelDown() {
		return InternalTask.SUCCESS_LEVEL_DOWN;
	}

	public static byte GetTaskSuccess_levelDown_Max() {
		return InternalTask.SUCCESS_LEVEL_DOWN_MAX;
	}

	public static byte GetTaskSuccess_Terrain_Plus() {
		return InternalTask.SUCCESS_EARTH_PLUS;
	}

	public static byte GetTaskSuccess_Target_Plus() {
		return InternalTask.SUCCESS_AIM_PLUS;
	}

	/**
	 * Replaces a null table with an empty array on first call, so the result is never null and is
	 * the same shared array on later calls.
	 */
	public static short[] GetArardItemIds() {
		if (arardItemIds == null) {
			arardItemIds = new short[0];
		}
		return arardItemIds;
	}

	public static String GetTaskTitle() {
		return InternalTask.TASK_TITLE;
	}

	/**
	 * Qualities 1 to 5 each get their own label; any other value gets the same label as quality 1.
	 */
	public static String GetTaskQualityName(short quality) {
		if (quality == 1) {
			return "一阶";
		} else if (quality == 2) {
			return "二阶";
		} else if (quality == 3) {
			return "三阶";
		} else if (quality == 4) {
			return "四阶";
		} else if (quality == 5) {
			return "五阶";
		}
		return "一阶";
	}

	/**
	 * Public and not final, so other code can reassign these at runtime; the first evaluates to
	 * 60*60*3 = 10800.
	 */
	public static int 郎中任命间隔时间秒 = 60 * 60 * 3;
	public static int 郎中忠诚度刷新间隔秒 = 3600;
	public static int 郎中经验刷新间隔秒 = 600;
	public static int 郎中间隔忠诚度 = 2;
	public static int 郎中间隔经验 = 20;
}
