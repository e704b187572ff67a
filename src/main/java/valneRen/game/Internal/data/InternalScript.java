/*
 * Holds the internal-affairs reference data in static arrays and answers lookups against it.
 * ReadScriptFromServer or ReadScript fills a table of entries (id, name, quality, description,
 * style, job type and either a task state or a task list); ReadScriptFromServer also reads skill
 * and job bonus tables and reward item ids. Getters find an entry with a linear id search and read
 * the same position in the parallel arrays. Department, office property and task queries are
 * forwarded to InternalDepartment, InternalOfficeProperty and InternalTask, which load through the
 * Read* wrappers. Unknown keys return a sentinel (-1, 0, "" or "无") rather than throwing.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.data.SentenceExtraction;
import valneRen.game.UIHandler;

public class InternalScript {

	/**
	 * Filled at the same position i as ids[i], so a single getIdx result indexes names, decs,
	 * jobs, styles, quailtys, taskStates and the task arrays together.
	 */
	private static String[] names;
	private static String[] decs;
	private static short[] ids;

	// job jianshe - 官员
	public static final short JOB_NON = 0;
	/**
	 * These values are what the loaders store in jobs[] and what GetJob returns. GetJob's -1 means
	 * the id was not found, which is different from JOB_NON (0).
	 */
	public static final short JOB_OFFICER = 1;
	public static final short JOB_MONEY = 2;
	public static final short JOB_RAIT = 3;
	public static final short JOB_SOLIDER = 4;
	public static final short JOB_WORK = 5;
	public static final short JOB_PUNISHMENT = 6;

	// 能力类型：职位/技能/天赋
	public static final short ABILITY_JOB = 1;
	public static final short ABILITY_SKILL = 2;
	public static final short ABILITY_TALENT = 3;

	private static short[] styles;

	private static short[] taskStates;

	private static short[] quailtys;

	/**
	 * Shaped [entry][task][param]: taskParams[i][j] holds the byte-sized parameters of task
	 * taskIds[i][j]. Only ReadScript fills it.
	 */
	private static short[][][] taskParams;

	private static short[] jobs;

	/**
	 * Shaped [entry][task], with one row per loaded entry. ReadScriptFromServer allocates the
	 * outer array but leaves each row null.
	 */
	private static short[][] taskIds;

	/**
	 * These tuning values are public and non-final. The ones without an initializer stay 0 until
	 * other code assigns them.
	 */
	public static int 文官俸禄对应忠诚上限;
	public static int 文官忠诚上限;
	public static int 俸禄转黄金比;
	/**
	 * The values are in seconds: 3 * 60 * 60 = 10800 (three hours), and the two intervals below
	 * are 3600 and 600.
	 */
	public static int 郎中任命间隔时间秒 = 3 * 60 * 60;
	public static int 郎中忠诚度刷新间隔秒 = 60 * 60;
	public static int 施肥减少时间;
	public static int 郎中经验刷新间隔秒 = 10 * 60;
	public static int 郎中间隔忠诚度 = 2;
	public static int 郎中间隔经验 = 20;

	/**
	 * Linear scan that returns the first matching position, so with duplicate ids only the
	 * earliest entry can be reached. It throws NullPointerException if no loader has run yet, and
	 * every per-entry getter inherits that precondition.
	 */
	private static int getIdx(int id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id)
				return i;
		}
		return -1;
	}

	/**
	 * Returns the live array and not a copy, so writes through it change what every getter sees.
	 */
	public static short[] getIds() {
		return ids;
	}

	/**
	 * An unknown id gives the placeholder name rather than null.
	 */
	public static String GetName(short id) {
		int idx = getIdx(id);
		if (idx >= 0)
			return names[idx];
		return "无";
	}

	public static String GetDec(short id) {
		int idx = getIdx(id);
		if (idx >= 0)
			return decs[idx];
		return "";
	}

	/**
	 * @see JOB_NON JOB_OFFICER JOB_MONEY JOB_RAIT JOB_SOLIDER JOB_WORK JOB_PUNISHMENT
	 * @param id
	 * @return 职位类型，未找到返回-1
	 */
	public static short GetJob(short id) {
		// A stored job type of JOB_NON (0) is a valid result; only -1 signals a missing id.
		int idx = getIdx(id);
		if (idx >= 0)
			return jobs[idx];
		return -1;
	}

	/**
	 * Quality 0, a quality outside 1..3 and a missing id all fall through to the default system
	 * font colour, UIHandler.SysFontColor[2]. Qualities 1, 2 and 3 each map to a fixed RGB value.
	 */
	public static int GetColor(short id) {
		int color = UIHandler.SysFontColor[2];
		int idx = getIdx(id);
		if (idx >= 0) {
			short type = quailtys[idx];
			if (type == 0)
				return color;
			if (type == 1)
				return 0x00ff00;
			if (type == 2)
				return 0x1E90FF;
			if (type == 3)
				return 0x800080;
		}
		return color;
	}

	/**
	 * Bands are checked from the top down, with inclusive lower bounds. For example, 80 lands in
	 * the first band, 65 in the second (>= 60) and 0 in the last. A negative loyalty matches no
	 * band and keeps the default font colour.
	 */
	public static int GetLoyalColor(int loyalty) {
		int color = UIHandler.SysFontColor[2]; // 默认颜色
		if (loyalty >= 80)
			color = 0x00ff00;
		else if (loyalty >= 60)
			color = 0xffffff;
		else if (loyalty >= 40)
			color = 0xffff00;
		else if (loyalty >= 0)
			color = 0xff0000;
		return color;

	}

	/**
	 * @param id
	 * @return 未找到返回-1
	 */
	public static short GetStyle(short id) {
		int idx = getIdx(id);
		if (idx >= 0)
			return styles[idx];
		return -1;
	}

	/**
	 * Only ReadScriptFromServer writes taskStates. After ReadScript the values come from whatever
	 * earlier load filled the array.
	 */
	public static short GetTaskState(short id) {
		int idx = getIdx(id);
		if (idx >= 0)
			return taskStates[idx];
		return -1;
	}

	public static short GetQuailty(short id) {
		int idx = getIdx(id);
		if (idx >= 0)
			return quailtys[idx];
		return -1;
	}

	/**
	 * GetTaskSuccessBySkillId(type,value)
	 * @param skill 技能Id
	 * @param level 等级
	 * @return 对应的附加成功率（取绝对值），未找到返回0
	 */
	public static int GetTaskSuccessBySkillId( short skill,int level){
		// Each entry pairs a skill id with params {level, bonus}. One skill can appear in several
		// entries, one per level, because a level mismatch keeps the scan going. Entries whose
		// param count is not 2 are skipped. For example, entry (7, {2, -15}) queried with skill 7
		// and level 2 returns 15. The null check lets this run before any load and return 0.
		int length = skillTaskEffectIds == null ? 0 : skillTaskEffectIds.length;
		for (int i = 0; i < length; i++) {
			if(skillTaskEffectIds[i]== skill){
				int[] value = skillTaskEffectParams[i];
				if(value.length==2){
					if(value[0] == level)
						return value[1] > 0 ? value[1] : -value[1];
				}
			}
		}
		return 0;
	}
	/**
	 * 获取技能对应经验
	 * @param skill 技能Id
	 * @return
	 */
	public static int GetExpBySkillId(short skill) {
		// Entries must have exactly one param, the experience value, which is returned as its
		// absolute value. The first matching skill with a single param wins, and the method
		// returns 0 when nothing matches or nothing is loaded.
		int length = skillExpEffectIds == null ? 0 : skillExpEffectIds.length;
		for (int i = 0; i < length; i++) {
			if (skillExpEffectIds[i] == skill) {
				int[] value = skillExpEffectParams[i];
				if (value.length == 1) {
					return value[0] > 0 ? value[0] : -value[0];
				}
			}
		}
		return 0;
	}
	
	/**
	 * Params are {base, perLevelAdd} for a job type. The bonus grows by perLevelAdd/100 for each
	 * level above 1, using integer arithmetic.
	 */
	public static int GetTaskSuccessByJob(short jobType, short jobLv) {
		int length = JobSuccessEffectIds == null ? 0 : JobSuccessEffectIds.length;
		for (int i = 0; i < length; i++) {
			if (JobSuccessEffectIds[i] == jobType) {
				int[] value = JobSuccessEffectParams[i];
				if (value.length == 2) {
					int initSuccess = value[0];
					int add = value[1];
					// Multiplication happens before the division and the result is truncated. For
					// example, base 30, add 250 and jobLv 3 gives 30 + (2 * 250) / 100 = 30 + 5 =
					// 35. A jobLv of 1 returns base unchanged.
					return initSuccess + (jobLv - 1) * add / 100;
				}
			}
		}
		return 0;
	}

	/**
	 * These wrappers only forward the path. Each table has its own loader, and the department,
	 * office and task getters below depend on the matching loader having run.
	 */
	public static void ReadDepartmentScript(String filePath) {
		InternalDepartment.ReadScriptFromSever(filePath);
	}

	public static void ReadScriptOfficePropertyScirpt(String filePath) {
		InternalOfficeProperty.ReadScriptFromServer(filePath);
	}

	public static void ReadScriptTaskScirpt(String filePath) {
		InternalTask.ReadScriptFromServer(filePath);
	}

	/**
	 * 每条：id s, name utf, quality b, desc utf, style b, job b, 忠诚度状态 s；
	 * 之后依次为技能成功率加成、技能经验、官职成功率加成、奖励物品Id
	 */
	public static void ReadScriptFromServer(String filePath) {
		// The stream order is: the entry count (short) and the entries, then the skill-success,
		// skill-exp and job-success sections (each with a byte count, and per item a short id, a
		// byte param count and that many ints), then a byte count and the short reward item ids.
		try {
			short length = BaseIO.readShort(filePath);
			// The old tables are replaced before any entry is read. If reading fails partway, the
			// arrays that were already allocated stay in place, partly filled, and the error is
			// only printed.
			ids = new short[length];
			names = new String[length];
			quailtys = new short[length];
			decs = new String[length];
			jobs = new short[length];
			styles = new short[length];
			taskStates = new short[length];
			taskIds = new short[length][];
			taskParams = new short[length][][];
			for (int i = 0; i < length; i++) {
				short id = BaseIO.readShort(filePath);
				String name = BaseIO.readUTF(filePath);
				// Quality, style and job are stored as single bytes and widened to short, so the
				// stream can only hold values in -128..127.
				short qulity = (short) BaseIO.readByte(filePath);
				String desc = BaseIO.readUTF(filePath);
				short style = (short) BaseIO.readByte(filePath);
				short job = (short) BaseIO.readByte(filePath);
				short taskState = (short) BaseIO.readShort(filePath);
				ids[i] = id;
				names[i] = name;
				quailtys[i] = qulity;
				styles[i] = style;
				decs[i] = desc;
				jobs[i] = job;
				taskStates[i] = taskState;
			}
			
			// Section counts are signed bytes, so a section holds at most 127 items. A negative
			// count makes the array allocation throw, and the catch below ends the load at that
			// point.
			byte length1 = BaseIO.readByte(filePath);
			skillTaskEffectIds = new short[length1];
			skillTaskEffectParams = new int[length1][];
			for (int i = 0; i < length1; i++) {
				skillTaskEffectIds[i] = BaseIO.readShort(filePath);
				// The param count read here sets each row's length, and the getters check that
				// length (2 for task success, 1 for exp, 2 for job success) before they use a row.
				byte paramsCount = BaseIO.readByte(filePath);// 单个技能附加参数
				skillTaskEffectParams[i] = new int[paramsCount];
				for (int j = 0; j < paramsCount; j++) {
					skillTaskEffectParams[i][j] = BaseIO.readInt(filePath);
				}
			}

			byte length2 = BaseIO.readByte(filePath);
			skillExpEffectIds = new short[length2];
			skillExpEffectParams = new int[length2][];
			// 读取技能对应公务经验
			for (int i = 0; i < length2; i++) {
				skillExpEffectIds[i] = BaseIO.readShort(filePath);
				byte paramsCount = BaseIO.readByte(filePath);// 单个技能附加参数
				skillExpEffectParams[i] = new int[paramsCount];
				for (int j = 0; j < paramsCount; j++) {
					skillExpEffectParams[i][j] = BaseIO.readInt(filePath);
				}
			}
			byte length3 = BaseIO.readByte(filePath);
			JobSuccessEffectIds = new short[length3];
			JobSuccessEffectParams = new int[length3][];
			//读取官职附加成功率
			for (int i = 0; i < length3; i++) {
				JobSuccessEffectIds[i] = BaseIO.readShort(filePath);
				byte paramsCount = BaseIO.readByte(filePath);// 单个官职附加参数
				JobSuccessEffectParams[i] = new int[paramsCount];
				for (int j = 0; j < paramsCount; j++) {
					JobSuccessEffectParams[i][j] = BaseIO.readInt(filePath);
				}
			}
			
			byte length4 = BaseIO.readByte(filePath);
			arardItemIds = new short[length4];
			for (int i = 0; i < length4; i++) {
				arardItemIds[i] = BaseIO.readShort(filePath);
			}
		} catch (Exception e) {
			// Any read or allocation error ends the load silently apart from the stack trace.
			// Callers get no signal, and any section that was not reached keeps its previous
			// arrays.
			e.printStackTrace();
		}
	}

	/**
	 * Alternative entry format with no task-state field. Instead, each entry carries its own task
	 * list. This loader reads no skill, job or reward sections, so those tables keep whatever an
	 * earlier ReadScriptFromServer left.
	 */
	public static void ReadScript(String filePath) {
		try {
			short length = BaseIO.readShort(filePath);
			ids = new short[length];
			names = new String[length];
			quailtys = new short[length];
			decs = new String[length];
			jobs = new short[length];
			styles = new short[length];
			taskIds = new short[length][];
			taskParams = new short[length][][];
			for (int i = 0; i < length; i++) {
				short id = BaseIO.readShort(filePath);
				String name = BaseIO.readUTF(filePath);
				short qulity = (short) BaseIO.readByte(filePath);
				String desc = BaseIO.readUTF(filePath);
				short style = (short) BaseIO.readByte(filePath);
				short job = (short) BaseIO.readByte(filePath);
				ids[i] = id;
				names[i] = name;
				quailtys[i] = qulity;
				styles[i] = style;
				decs[i] = desc;
				jobs[i] = job;

				// For each entry: a byte task count, then for each task a short id, a byte param
				// count and that many byte params. This fills taskIds[i] and taskParams[i] in
				// step.
				byte taskLen = BaseIO.readByte(filePath);
				taskIds[i] = new short[taskLen];
				taskParams[i] = new short[taskLen][];
				for (int j = 0; j < taskLen; j++) {
					short taskId = BaseIO.readShort(filePath);
					taskIds[i][j] = taskId;
					byte paramLen = BaseIO.readByte(filePath);
					taskParams[i][j] = new short[paramLen];
					for (int l = 0; l < paramLen; l++) {
						// Params are read as bytes and widened into short storage.
						taskParams[i][j][l] = (short) BaseIO.readByte(filePath);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The type is resolved through InternalDepartment's own id index and not through this class's
	 * ids. A missing department gives an empty string.
	 */
	public static String GetDepartmentName(short type) {
		int idx = InternalDepartment.getIdx(type);
		if (idx >= 0)
			return InternalDepartment.names[idx];
		return "";
	}

	public static int GetDepartmentIcon(short type) {
		// Only three department types have their own icon id. Every other type, including unknown
		// ones, gets the final fallback id.
		if (type == DEPARTMENT_OFFICER) 
			return 12341;
		if (type == DEPARTMENT_FOOD) 
			return 12339;
		if (type == DEPARTMENT_RAIT) 
			return 12340;
		return 12337;
	}

	public static String GetDepartmentCall(short type) {
		int idx = InternalDepartment.getIdx(type);
		if (idx >= 0)
			return InternalDepartment.calls[idx];
		return "";
	}

	public static short GetDepartmentLockLevel(short type) {
		int idx = InternalDepartment.getIdx(type);
		if (idx >= 0)
			return InternalDepartment.lockLevels[idx];
		return -1;
	}

	/**
	 * Reverse lookup: it returns the id of the first department whose unlock level equals
	 * officeLevel, or -1 if none matches or departments are not loaded.
	 */
	public static short GetLockIdByOfficeLevel(int officeLevel) {
		int length = InternalDepartment.lockLevels == null ? 0 : InternalDepartment.lockLevels.length;
		for (int i = 0; i < length; i++) {
			if (InternalDepartment.lockLevels[i] == officeLevel)
				return InternalDepartment.ids[i];
		}
		return -1;
	}

	public static short GetOfficeLimit(int officeLevel) {
		// Reads the officer department's row and matches officeLevel by position in officerLevels
		// to pick the entry from officerLimits. A null row or a level that is not listed gives -1.
		int idx = InternalDepartment.getIdx(DEPARTMENT_OFFICER);
		if (idx >= 0) {
			// 官制
			int length = InternalDepartment.officerLevels[idx] == null ? 0 : InternalDepartment.officerLevels[idx].length;
			for (int i = 0; i < length; i++) {
				if (officeLevel == InternalDepartment.officerLevels[idx][i])
					return InternalDepartment.officerLimits[idx][i];
			}
		}
		return -1;
	}

	public static short GetOfficeQuality(int officeLevel) {
		int idx = InternalDepartment.getIdx(DEPARTMENT_OFFICER);
		if (idx >= 0) {
			// 官制
			int length = InternalDepartment.officerLevels[idx] == null ? 0 : InternalDepartment.officerLevels[idx].length;
			for (int i = 0; i < length; i++) {
				if (officeLevel == InternalDepartment.officerLevels[idx][i])
					return InternalDepartment.officerQualitys[idx][i];
			}
		}
		return -1;
	}

	/**
	 * @param type 需要升级的部门
	 * @param targetLevel 升级到的等级
	 * @return 未找到返回-1
	 */
	public static short GetDeptNextCount(int type, int targetLevel) {
		// The officer, food and rait departments keep per-department rows indexed by idx. The
		// soldier, work and punishment departments use flat arrays that ignore idx, but the type
		// must still be a loaded department id, otherwise -1 is returned before any table is
		// searched.
		int idx = InternalDepartment.getIdx(type);
		if (idx >= 0) {
			if (type == DEPARTMENT_OFFICER) {
				// 官制
				int length = InternalDepartment.officerLevels[idx] == null ? 0 : InternalDepartment.officerLevels[idx].length;
				for (int i = 0; i < length; i++) {
					if (targetLevel == InternalDepartment.officerLevels[idx][i])
						return InternalDepartment.officerNextCounts[idx][i];
				}
			} else if (type == DEPARTMENT_FOOD) {
				// 户部
				int len = InternalDepartment.foodLevels[idx] == null ? 0 : InternalDepartment.foodLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.foodLevels[idx][i])
						return InternalDepartment.foodNextCounts[idx][i];
				}
			} else if (type == DEPARTMENT_RAIT) {
				// 里要司
				int len = InternalDepartment.raitLevels[idx] == null ? 0 : InternalDepartment.raitLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.raitLevels[idx][i])
						return InternalDepartment.raitTaskCounts[idx][i];
				}
			} else if (type == DEPARTMENT_SOLIDER) {
				// 兵部
				int len = InternalDepartment.bingbuLevels == null ? 0 : InternalDepartment.bingbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.bingbuLevels[i])
						return InternalDepartment.bingbuNextCounts[i];
				}
			} else if (type == DEPARTMENT_WORK) {
				// 工部
				int len = InternalDepartment.gongbuLevels == null ? 0 : InternalDepartment.gongbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.gongbuLevels[i])
						return InternalDepartment.gongbuNextCounts[i];
				}

			} else if (type == DEPARTMENT_PUNISHMENT) {
				// 刑部
				int len = InternalDepartment.xingbuLevels == null ? 0 : InternalDepartment.xingbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.xingbuLevels[i])
						return InternalDepartment.xingbuNextCounts[i];
				}
			}
		}
		return -1;
	}

	/**
	 * @param type 需要升级的部门
	 * @param targetLevel 升级到的等级
	 * @return 未找到返回-1
	 */
	public static short GetDeptNextCountGold(int type, int targetLevel) {
		// Same branching and level matching as GetDeptNextCount, reading the gold-cost tables
		// instead.
		int idx = InternalDepartment.getIdx(type);
		if (idx >= 0) {
			if (type == DEPARTMENT_OFFICER) {
				// 官制
				int length = InternalDepartment.officerLevels[idx] == null ? 0 : InternalDepartment.officerLevels[idx].length;
				for (int i = 0; i < length; i++) {
					if (targetLevel == InternalDepartment.officerLevels[idx][i])
						return InternalDepartment.officerNextGoldCounts[idx][i];
				}
			} else if (type == DEPARTMENT_FOOD) {
				// 户部
				int len = InternalDepartment.foodLevels[idx] == null ? 0 : InternalDepartment.foodLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.foodLevels[idx][i])
						return InternalDepartment.foodNextGoldCounts[idx][i];
				}
			} else if (type == DEPARTMENT_RAIT) {
				// 里要司
				int len = InternalDepartment.raitLevels[idx] == null ? 0 : InternalDepartment.raitLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.raitLevels[idx][i])
						return InternalDepartment.raitTaskGoldCounts[idx][i];
				}
			} else if (type == DEPARTMENT_SOLIDER) {
				// 兵部
				int len = InternalDepartment.bingbuLevels == null ? 0 : InternalDepartment.bingbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.bingbuLevels[i])
						return InternalDepartment.bingbuNextGoldCounts[i];
				}
			} else if (type == DEPARTMENT_WORK) {
				// 工部
				int len = InternalDepartment.gongbuLevels == null ? 0 : InternalDepartment.gongbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.gongbuLevels[i])
						return InternalDepartment.gongbuNextGoldCounts[i];
				}

			} else if (type == DEPARTMENT_PUNISHMENT) {
				// 刑部
				int len = InternalDepartment.xingbuLevels == null ? 0 : InternalDepartment.xingbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.xingbuLevels[i])
						return InternalDepartment.xingbuNextGoldCounts[i];
				}
			}
		}
		return -1;
	}

	/**
	 * @param type 需要升级的部门
	 * @param targetLevel 升级到的等级
	 * @return 未找到返回-1
	 */
	public static short GetDeptNextCountTimes(int type, int targetLevel) {
		// Same branching and level matching as GetDeptNextCount, reading the time tables instead.
		int idx = InternalDepartment.getIdx(type);
		if (idx >= 0) {
			if (type == DEPARTMENT_OFFICER) {
				// 官制
				int length = InternalDepartment.officerLevels[idx] == null ? 0 : InternalDepartment.officerLevels[idx].length;
				for (int i = 0; i < length; i++) {
					if (targetLevel == InternalDepartment.officerLevels[idx][i])
						return InternalDepartment.officerNextCountTimes[idx][i];
				}
			} else if (type == DEPARTMENT_FOOD) {
				// 户部
				int len = InternalDepartment.foodLevels[idx] == null ? 0 : InternalDepartment.foodLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.foodLevels[idx][i])
						return InternalDepartment.foodNextCountTimes[idx][i];
				}
			} else if (type == DEPARTMENT_RAIT) {
				// 里要司
				int len = InternalDepartment.raitLevels[idx] == null ? 0 : InternalDepartment.raitLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.raitLevels[idx][i])
						return InternalDepartment.raitTaskCountTimes[idx][i];
				}
			} else if (type == DEPARTMENT_SOLIDER) {
				// 兵部
				int len = InternalDepartment.bingbuLevels == null ? 0 : InternalDepartment.bingbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.bingbuLevels[i])
						return InternalDepartment.bingbuNextCountTimes[i];
				}
			} else if (type == DEPARTMENT_WORK) {
				// 工部
				int len = InternalDepartment.gongbuLevels == null ? 0 : InternalDepartment.gongbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.gongbuLevels[i])
						return InternalDepartment.gongbuNextCountTimes[i];
				}

			} else if (type == DEPARTMENT_PUNISHMENT) {
				// 刑部
				int len = InternalDepartment.xingbuLevels == null ? 0 : InternalDepartment.xingbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (targetLevel == InternalDepartment.xingbuLevels[i])
						return InternalDepartment.xingbuNextCountTimes[i];
				}
			}
		}
		return -1;
	}

	/**
	 * @param type 部门编号
	 * @param Level 升级级别
	 * @return
	 */
	public static String GetDeptLevelDec(int type, int Level) {
		// Same branching as GetDeptNextCount. A level with no listed description, or an unknown
		// department, falls through to the sentence below.
		int idx = InternalDepartment.getIdx(type);
		if (idx >= 0) {
			if (type == DEPARTMENT_OFFICER) {
				// 官制
				int len = InternalDepartment.officerLevels[idx] == null ? 0 : InternalDepartment.officerLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (Level == InternalDepartment.officerLevels[idx][i])
						return InternalDepartment.officerNextDecs[idx][i];
				}
			} else if (type == DEPARTMENT_FOOD) {
				// 户部
				int len = InternalDepartment.foodLevels[idx] == null ? 0 : InternalDepartment.foodLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (Level == InternalDepartment.foodLevels[idx][i])
						return InternalDepartment.foodNextDecs[idx][i];
				}
			} else if (type == DEPARTMENT_RAIT) {
				// 里要司
				int len = InternalDepartment.raitLevels[idx] == null ? 0 : InternalDepartment.raitLevels[idx].length;
				for (int i = 0; i < len; i++) {
					if (Level == InternalDepartment.raitLevels[idx][i])
						return InternalDepartment.raitNextDecs[idx][i];
				}
			} else if (type == DEPARTMENT_SOLIDER) {
				// 兵部
				int len = InternalDepartment.bingbuLevels == null ? 0 : InternalDepartment.bingbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (Level == InternalDepartment.bingbuLevels[i])
						return InternalDepartment.bingbuNextDecs[i];
				}
			} else if (type == DEPARTMENT_WORK) {
				// 工部
				int len = InternalDepartment.gongbuLevels == null ? 0 : InternalDepartment.gongbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (Level == InternalDepartment.gongbuLevels[i])
						return InternalDepartment.gongbuNextDecs[i];
				}

			} else if (type == DEPARTMENT_PUNISHMENT) {
				// 刑部
				int len = InternalDepartment.xingbuLevels == null ? 0 : InternalDepartment.xingbuLevels.length;
				for (int i = 0; i < len; i++) {
					if (Level == InternalDepartment.xingbuLevels[i])
						return InternalDepartment.xingbuNextDecs[i];
				}
			}
		}

		// The fallback text is the max-level prompt looked up by title, so requesting the level
		// past the last listed one shows that prompt.
		return SentenceExtraction.getSentenceByTitle(802, "di_提示已满级", (String[][]) null);
	}

	/**
	 * @param level 传入里要司等级
	 * @return 返回当前等级里要司成功率
	 */
	public static short GetTaskSuccessPrecent(int level) {
		// Unlike most lookups here, a missing department or level returns 0 and not -1, so callers
		// cannot tell a real 0% from a miss.
		int idx = InternalDepartment.getIdx(DEPARTMENT_RAIT);
		if (idx >= 0) {
			int len = InternalDepartment.raitLevels[idx] == null ? 0 : InternalDepartment.raitLevels[idx].length;
			for (int i = 0; i < len; i++) {
				if (level == InternalDepartment.raitLevels[idx][i])
					return InternalDepartment.raitTaskSuccessPrecent[idx][i];
			}

		}
		return 0;
	}

	public static short GetSalaryByQuailty(int level) {
		// Resolves the index through InternalOfficeProperty's quality table and returns 0 for an
		// unknown quality.
		int idx = InternalOfficeProperty.getQualityIdx(level);
		if (idx >= 0)
			return InternalOfficeProperty.qualitySalarys[idx];
		return 0;
	}

	public static short GetExpMaxByLevel(int Level) {
		int idx = InternalOfficeProperty.getLevelIdx(Level);
		if (idx >= 0 )
			return InternalOfficeProperty.levelExps[idx];
		return 0;
	}

	// 户部相关 : 地块解锁 / 物种解锁
	public static short[] getHubuProp_Levels() {
		// Returns InternalDepartment's own row or null when the food department is not loaded, so
		// callers must null-check. The two methods below follow the same rule for their rows.
		int idx = InternalDepartment.getIdx(DEPARTMENT_FOOD);
		if (idx >= 0)
			return InternalDepartment.foodLevels[idx];
		return null;
	}

	public static short[] getHubuProp_unlockField() {
		int idx = InternalDepartment.getIdx(DEPARTMENT_FOOD);
		if (idx >= 0)
			return InternalDepartment.foodLimits[idx];
		return null;
	}

	public static short[] getHubuProp_unlockPlant() {
		int idx = InternalDepartment.getIdx(DEPARTMENT_FOOD);
		if (idx >= 0)
			return InternalDepartment.foodQualitys[idx];
		return null;
	}

	public static String GetTaskName(short taskId) {
		int idx = InternalTask.getIdx(taskId);
		if (idx >= 0)
			return InternalTask.taskNames[idx];
		return "";
	}

	public static short GetTaskType(short taskId) {
		int idx = InternalTask.getIdx(taskId);
		if (idx >= 0)
			return InternalTask.taskTypes[idx];
		return -1;
	}

	/**
	 * A miss returns a fresh empty array, so callers can iterate without a null check. A hit
	 * returns the stored row itself.
	 */
	public static short[] GetTaskItems(short taskId) {
		int idx = InternalTask.getIdx(taskId);
		if (idx >= 0)
			return InternalTask.taskItems[idx];
		return new short[] {};
	}

	/**
	 * @param taskId
	 * @return
	 */
	public static short GetTaskSalary(short taskId) {
		int idx = InternalTask.getIdx(taskId);
		if (idx >= 0)
			return InternalTask.taskSalarys[idx];
		return 0;
	}

	/**
	 * @param level
	 * @return
	 */
	public static int GetTaskExp(short level) {
		// The argument is matched through InternalTask's quality index, not through a task id.
		int idx = InternalTask.getQualityIdx(level);
		if (idx >= 0)
			return InternalTask.taskPropertyExp[idx];
		return 0;
	}

	public static int GetTaskColor(short level) {
		// Same quality-to-colour mapping as GetColor, but it takes the level directly instead of
		// looking up an entry.
		int color = UIHandler.SysFontColor[2];
		if (level == 0)
			return color;
		if (level == 1)
			return 0x00ff00;
		if (level == 2)
			return 0x1E90FF;
		if (level == 3)
			return 0x800080;
		return color;
	}

	public static String GetTaskTypeName(short state) {
		int idx = InternalTask.getTaskTypeIdx(state);
		if (idx >= 0)
			return InternalTask.taskTypeNames[idx];
		return "";
	}

	public static String GetTaskStateName(short state) {
		int idx = InternalTask.getStateIdx(state);
		if (idx >= 0)
			return InternalTask.taskStateNames[idx];
		return "";
	}

	public static String GetTaskTerrainName(short state) {
		int idx = InternalTask.getTerrainIdx(state);
		if (idx >= 0)
			return InternalTask.taskTerrainNames[idx];
		return "";
	}

	public static String GetTaskTargetName(short state) {
		int idx = InternalTask.getTargetIdx(state);
		if (idx >= 0)
			return InternalTask.taskTargetNames[idx];
		return "";
	}

	public static short GetTaskSuccessByStateNum(short stateNum) {
		// Maps a state number to a success percentage through InternalTask's table, returning 0
		// when the number is absent.
		int idx = InternalTask.getTaskSuccessStateNumIdx(stateNum);
		if (idx >= 0)
			return InternalTask.taskSuccessPrecent[idx];
		return 0;
	}

	public static byte GetTaskSuccess_levelUp() {
		// This getter and the five below it only expose InternalTask's tuning constants.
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
	 * 奖励物品Id组
	 */
	private static short[] arardItemIds;

	/**
	 * The rows are parallel to skillTaskEffectIds, skillExpEffectIds and JobSuccessEffectIds.
	 * Their layouts are {level, bonus}, {exp} and {base, perLevelAdd} respectively.
	 */
	private static int[][] skillTaskEffectParams;

	private static int[][] skillExpEffectParams;
	
	private static short[] skillTaskEffectIds;

	private static short[] skillExpEffectIds;
	
	private static int[][] JobSuccessEffectParams;
	
	private static short[] JobSuccessEffectIds;
	
	public static short[] GetArardItemIds() {
		// Before ReadScriptFromServer reaches the reward section, this stores and returns an empty
		// array. Afterwards it returns the loaded array itself, which callers share.
		if (arardItemIds == null)
			arardItemIds = new short[0];
		return arardItemIds;
	}

	// 工部相关
	public static int GetGongbuBuildLimit(int level) {
		// Matches level by position in gongbuLevels and returns the build limit at the same index,
		// or 0.
		int length = InternalDepartment.gongbuLevels == null ? 0 : InternalDepartment.gongbuLevels.length;
		for (int i = 0; i < length; i++) {
			if (InternalDepartment.gongbuLevels[i] == level)
				return InternalDepartment.gongbuBuildLimits[i];
		}
		return 0;
	}

	/**
	 * @return 建造数量对应的工部等级，未找到返回0
	 */
	public static int GetBuildLockLevelByIdx(int Limit) {
		// Reverse of GetGongbuBuildLimit. When several levels share a limit, the first level
		// listed wins.
		int length = InternalDepartment.gongbuBuildLimits == null ? 0 : InternalDepartment.gongbuBuildLimits.length;
		for (int i = 0; i < length; i++) {
			if (InternalDepartment.gongbuBuildLimits[i] == Limit)
				return InternalDepartment.gongbuLevels[i];
		}
		return 0;
	}

	public static String GetTaskTitle() {
		return InternalTask.TASK_TITLE;
	}

	public static String GetTaskQualityName(short quality) {
		// Qualities 1 to 5 get their own tier name. Any other value, including 0 and negatives,
		// falls back to the first tier name.
		if (quality == 1)
			return "一阶";
		if (quality == 2)
			return "二阶";
		if (quality == 3)
			return "三阶";
		if (quality == 4)
			return "四阶";
		if (quality == 5)
			return "五阶";
		return "一阶";
	}
	/**
	 * The department types are non-final statics, and the getters compare them with == against
	 * both short and int arguments through widening. Changing a value at runtime changes which
	 * department every lookup above resolves.
	 */
	public static short DEPARTMENT_OFFICER = 1;// 官制
	public static short DEPARTMENT_FOOD = 2;// 户部
	public static short DEPARTMENT_RAIT = 3;// 里要司
	public static short DEPARTMENT_SOLIDER = 4;// 兵部
	public static short DEPARTMENT_WORK = 5;// 工部
	public static short DEPARTMENT_PUNISHMENT = 6;// 刑部
}
