/*
 * Caches officer and internal-department data as static parallel arrays, filled by reading fields
 * in a fixed order from a content stream through BaseIO. All officer arrays share one position per
 * officer: getIdx turns an officer id into that position, and each id-based getter returns a
 * fallback value when the id is unknown. Department arrays are reached the same way through
 * GetInternalIdx, so ReadInternalDatas must run before department lookups can return anything but
 * defaults. ReadOfficerListData rebuilds every officer array and then the level-sorted sortIds,
 * which GetIsHightLeader depends on. CheckUpdate is polled to add experience and remove loyalty
 * for department leaders locally, and it raises a flag asking for a fresh officer list after a
 * local level-up.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;

/**
 * <p>Title: Internal.java</p>
 * <p>Description: 内政信息</p>
 */

public class Internal
{
	//************************************武官*************************************/
	//在ids数组中查找该id的下标
	public static int getIdx (long id)
	{
		// Linear scan that returns the first matching position. Null ids, before any list is read
		// or after DestroyData, gives length 0 and so -1.
		int length = ids == null ? 0 : ids.length;
		for (int i = 0; i < length; i++) {
			if (ids[i] == id) {
				return i;
			}
		}
		return -1;
	}
	//根据下标更改武官名字
	public static void SetName(int idx, String name) {
		// Out-of-range indexes are ignored. names is allocated with the same length as ids, so any
		// index valid for ids is valid here.
		int length = ids == null ? 0 : ids.length;
		if (idx >= 0 && idx < length) {
			names[idx] = name;
		}
	}	
	//全部武官id数组
	private static long[] ids;
	//排序后的武官id
	private static long[] sortIds;
	//武官名字（拿到数组的index，然后根据index去查找名字）
	private static String[] names;
	//武官等级（拿到数组的index，然后根据index去查找武将等级）
	private static short[] levels;
	//武官头像（拿到武官id（index）取找头像）
	private static int[] heads;
	//武官官职数组
	private static short[][] jobs;
	//武官技能数组
	private static short[][] skills;
	//武官忠诚
	private static short[] loyals;
	//武官天赋id
	private static short[] talentId;
	//武官职务名字
	private static String[] posts;
	/**
	 * Per-officer salary, read from the stream as a short.
	 */
	private static int[] salarys;
	//武官是否提供资金
	private static short[] provideSalary;
	//武官经验
	private static int[] exps;
	//武官最大经验
	private static int[] expMaxs;
	//最后一次加经验的时间
	private static int[] lastAddExpTime;
	//最后一次加忠诚的时间
	private static int[] lastAddLoyalTime;
	//武官任务id
	private static int[] taskIds;
	//武官任职的部门id，0为空闲
	private static short[] isPost;
	//刷新时间
	private static short officeResreshTimeEveryDay = 8;
	//刷新次数剩余
	private static short officeResreshNum;
	//每日刷新次数
	private static short officeRefreshCount;
	//每日金币刷新次数
	private static short officeRefreshCountGold;
	//赐金数量
	private static int internalSalary;
	/**
	 * Per-officer flag. A value of 1 lifts the officer to the front of sortIds in
	 * CheckUpdateOfficerListSort.
	 */
	private static byte[] isCefan;
	
	/**
	 * Officer ids that should show a red point. The array is replaced as a whole by
	 * ReadOfficeRedPoint.
	 */
	private static long[] cefanOfficeIds;
	/**
	 * Written by ReadInternalDatas, by the officer department branch of ReadInternalSingleData and
	 * by appointments to that department.
	 */
	private static int wenguanNumber;
	//最后一次同步武官数据的时间
	private static long updateOffficerTime;
	//户部小红点检查时间
	private static long resetHubuUpdateTime;
	
	/**
	 * Set by CheckUpdate when a leader levels up locally, and cleared only when
	 * ReadOfficerListData reloads the list.
	 */
	private static boolean isNeedUpdateOfficerData;
	//赐金
	private static int setLoyalValue;
	/**内政数据************************************************************************************/	
	//内政官各个 官职 等级(拿到内政官官id，然后去数组中取查找等级)
	private static short[] internalLevels;
	//内政部某个对应官职分配的官员id
	private static long[] internalLeaderIds;
	//内政部不同官职的升级倒计时时间
	private static int[] internalLevelUpTimes;
	//内政部门id数组
	private static short[] internalIds;
	//内政各职位锁定等级
	private static short[] internalLockLevels;
	//内政官各个 官职 小红点提示(拿到内政官id，然后去数组中找到返回值)
	private static byte[] internalRedPoints;
	//内政官某个官职下的 选择倒计时
	private static int[] internalLeaderTimes;
	
	public static int GetSetLoyalValue() {
		return setLoyalValue;
	}	
	
	public static void SetsetLoyalValue(int loyalSet) {
		setLoyalValue = loyalSet;
	}	
	
	/**
	 * Membership test on cefanOfficeIds. It returns false until ReadOfficeRedPoint has filled the
	 * array.
	 */
	public static boolean GetOfficeRedPoint(long id) {
		int length = cefanOfficeIds == null ? 0 : cefanOfficeIds.length;
		for (int i = 0;i < length ;i++) {
			if (id == cefanOfficeIds[i]) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Builds ten officers and three departments from loop counters instead of the stream. For
	 * example, i = 3 gives loyalty 30, salary 4000 and provideSalary 1, because 3 % 3 == 0. The
	 * leader ids 5, 1 and 8 match generated officer ids.
	 */
	public static void ReadOfficerListDataTest() {
		ids = new long[10];
		names = new String[10];
		levels = new short[10];
		heads = new int[10];
		jobs = new short[10][];
		skills = new short[10][];
		loyals = new short[10];
		talentId = new short[10];
		posts = new String[10];
		isPost = new short[10];
		salarys = new int[10];
		provideSalary = new short[10];
		exps = new int[10];
		expMaxs = new int[10];		
		taskIds = new int[10];
		for (int i = 0; i < 10; i++) {
			ids[i] = i;
			names[i] = "名称" + i;
			levels[i] = (short)i;
			heads[i] = i + 1;
			jobs[i] = new short[]{(short)(54 + i), (short)(56 + i % 2)};
			skills[i] = new short[]{65};
			talentId[i] = (short)(3 + i);
			loyals[i] = (short)(10 * i);
			posts[i] = i % 2 == 0 ? "空闲" : "执行任务";
			salarys[i] = 1000 * (i + 1);
			provideSalary[i] = (short)(i % 3 == 0 ? 1 : 0);
			exps[i] = (short)(1000 * i);
			expMaxs[i] = 10000;			
		}
		internalLevels = new short[]{1, 1, 1};		
		internalLeaderIds = new long[]{5, 1, 8};
		internalLevelUpTimes = new int[]{0, 0, 0};
		internalIds = new short[]{1, 2, 3};	
	}

	
	public static void UpdateOfficerExp(long id, String contnet) {
		// All five fields are read before the lookup, so the stream advances by the same amount
		// whether or not the officer is known.
		short newLevel = (short) BaseIO.readByte(contnet);
		int newExp = BaseIO.readInt(contnet);
		int lastTime = BaseIO.readInt(contnet);
		short newLoyal = (short) BaseIO.readByte(contnet);
		int lastTime1 = BaseIO.readInt(contnet);
		int idx = getIdx(id);
		if (idx >= 0) {
			levels[idx] = newLevel;
			exps[idx] = newExp;
			lastAddExpTime[idx] = lastTime;
			// The maximum experience is not sent. It is derived from the new level, as
			// ReadOfficerListData does.
			expMaxs[idx] = InternalScript.GetExpMaxByLevel(newLevel);
			loyals[idx] = newLoyal;
			lastAddLoyalTime[idx] = lastTime1;
		}
	}
	
	public static void UpdateOfficerLoyal(long id, short newLoyal) {
		int idx = getIdx(id);
		if (idx >= 0) {
			loyals[idx] = newLoyal;
		}
	}
	
	/**
	 * For type 2/3, the salary is read before the per-officer fields. For type 3, each officer's
	 * two bytes are read even when the id is not found, which keeps the stream aligned.
	 */
	public static void UpdateOfficerControl(short type, long pid ,String content) { // type: 0、1-重新读取武官列表  2-单个武官赐金  3-多个武官赐金
		// Types 0 and 1 replace the whole officer list from content, and pid is not used.
		if (type == 0 || type == 1) {
			ReadOfficerListData(content, 1);
		} else if (type == 2) {
			internalSalary = BaseIO.readInt(content);
			int idx = getIdx(pid);
			if (idx >= 0) {
				loyals[idx] = (short) BaseIO.readByte(content);
				provideSalary[idx] = (short) BaseIO.readByte(content);
			}
		} else if (type == 3) {
			internalSalary = BaseIO.readInt(content);
			// count is a signed byte, so zero or a negative value runs no iterations.
			byte count = BaseIO.readByte(content);
			for (int i = 0;i < count; i++) {
				long id = BaseIO.readLong(content);
				short loyal = (short) BaseIO.readByte(content);
				short provide = (short) BaseIO.readByte(content);
				int idx = getIdx(id);
				if (idx >= 0) {
					loyals[idx] = loyal;
					provideSalary[idx] = provide;
				}
			}
		}
	}
	
	//内政官任命 department部门id， op任命方式1任命，op2撤销，id武官，time时间，wenguan文官
	public static void ControlOfficerAppoint(short department, short op, long id, int time, int wenguan) {
		// The department slot and the officer slot are looked up separately, so each update
		// applies on its own when only one of them is found.
		int idx = GetInternalIdx(department);
		if (idx >= 0) {
			if (op == 1) {
				internalLeaderIds[idx] = id;
				internalLeaderTimes[idx] = time;
				if (department == InternalScript.DEPARTMENT_OFFICER) {
					wenguanNumber = wenguan;
				}
			} else if (op == 2) {
				internalLeaderIds[idx] = 0;
				internalLeaderTimes[idx] = 0;
				if (department == InternalScript.DEPARTMENT_OFFICER) {
					wenguanNumber = wenguan;
				}
			}
		}
		// isPost holds the department id, or 0 when idle, and resetPostName turns it into the
		// displayed post text.
		int id1 = getIdx(id);
		if (id1 >= 0) {
			if (op == 1) {
				isPost[id1] = department;
			} else if (op == 2) {
				isPost[id1] = 0;
			}
			resetPostName(id1);
		}
	}
	//读取单个内政部
	public static void ReadInternalSingleData(String content) {
		// Only the department byte is read when the department is unknown. The level, timer and
		// department-specific fields that follow are read only for a known department.
		short department = (short)BaseIO.readByte(content);	
		int idx = GetInternalIdx(department);
		if (idx >= 0) {
			internalLevels[idx] = (short) BaseIO.readByte(content);
			int tmpLevelUpTime = BaseIO.readInt(content);
			if (tmpLevelUpTime > 0) {
				// The server sends remaining seconds, and the code stores an absolute deadline in
				// seconds. For example, getCurTime() of 500000 ms and 60 remaining gives 560.
				internalLevelUpTimes[idx] = (int)(PageMain.getCurTime()  / 1000 + tmpLevelUpTime);
			} else {
				internalLevelUpTimes[idx] = 0;
			}
			if (department == InternalScript.DEPARTMENT_OFFICER) {
				wenguanNumber = BaseIO.readShort(content);
				short level = internalLevels[idx];
				
				// Raising the officer department can unlock four other departments. Each one still
				// at level 0 or below whose lock level is at most the officer department's level
				// is set to level 1. For example, lock level 3 with an officer-department level of
				// 3 unlocks it. Only the rites department also gets a red point.
				short[] UnlockDepartments = new short[]{InternalScript.DEPARTMENT_RAIT, InternalScript.DEPARTMENT_SOLIDER, InternalScript.DEPARTMENT_WORK, InternalScript.DEPARTMENT_PUNISHMENT};
				
				for (int i = 0; i < 4; i++) {
					short j = UnlockDepartments[i];
					short lockLevel = GetinternalLockLevel(j);
					short internalLevel = GetInternalLevel(j);
					if (internalLevel <= 0 && level >= lockLevel) {
						int i1 = GetInternalIdx(j);
						if (i1 >= 0) {
							internalLevels[i1] = (short)1;
							if (j == InternalScript.DEPARTMENT_RAIT) {
								internalRedPoints[i1] = 1;
							}
						}
					}
				}
			} else if (department == InternalScript.DEPARTMENT_SOLIDER) {
				// The soldier and punishment departments carry extra trailing fields, which Bingbu
				// and Xingbu read from the same stream.
				Bingbu.updateDepartmentInfo(content);
			} else if (department == InternalScript.DEPARTMENT_PUNISHMENT) {
				Xingbu.inciteMax = BaseIO.readByte(content);
			}
		}
	}

			
	//根据部门id返回 部门等级
	public static short GetInternalLevel(short department) {
		int idx = GetInternalIdx(department);
		if (idx >= 0) {
			return internalLevels[idx];
		} else {
			return 0;
		}
	}
	//返回部门升级倒计时时间
	public static int GetInternalLevelUpTime(short department) {
		int idx = GetInternalIdx(department);		
		if (idx >= 0) {
			return internalLevelUpTimes[idx];
		} else {	
			return 0;
		}
	}
	//清除部门升级倒计时
	public static void ClearInternalLevelUpCDTime(short department) {
		int idx = GetInternalIdx(department);		
		if (idx >= 0) {
			internalLevelUpTimes[idx] = 0;
		}
	}
	//返回部门锁定等级
	public static short GetinternalLockLevel(short department) {
		int idx = GetInternalIdx(department);		
		if (idx >= 0) {
			return internalLockLevels[idx];
		} else {
			return 0;
		}
	}
	
	public static boolean GetIsNeedUpdateOfficerData() {
		return isNeedUpdateOfficerData;
	}
	//根据内政部id返回小红点信息
	public static byte GetInternalRedPoints(short department)  {
		int idx = GetInternalIdx(department);		
		if (idx >= 0) {
			return internalRedPoints[idx];
		} else {
			return 0;
		}
	}
	//根据内政部门id 获取 其领导者武将id
	public static long GetInternalLeaderId(short department) {
		int idx = GetInternalIdx(department);		
		if (idx >= 0) {
			return internalLeaderIds[idx];
		} else {
			return - 1;
		}
	}
	
	/**
	 * Returns the stored selection time, or -1 when the department is unknown.
	 */
	public static int GetInternalLeaderTime(short department) {
		int idx = GetInternalIdx(department);		
		if (idx >= 0) {
			return internalLeaderTimes[idx];
		} else {
			return - 1;
		}
	}	
	//查找对应内政ID在 internalIds数组的参数
	public static int GetInternalIdx(short deparment) {
		// Same first-match linear scan as getIdx, over internalIds. It returns -1 while
		// internalIds is null.
		int length = internalIds == null ? 0 : internalIds.length;
		for (int i = 0; i < length; i++) {
			if (internalIds[i] == deparment) {
				return i;
			}
		}
		return -1;
	}	
	//************************************武官*************************************/	
	//武官数量
	public static int GetIdsLength() {
		return ids == null ? 0 : ids.length;
	}
	//文官数量
	public static int GetWenguanMax() {
		return wenguanNumber;
	}
	//全部武官id数组
	public static long[] GetIds() {
		return ids;
	}
	//排序后的武官id数组
	public static long[] GetSortIds() {
		return sortIds;
	}
	//按官职排序武官id：匹配该官职的优先，其次官职品质，再次等级；任职其他部门的靠后，执行任务的最后
	public static long[] GetSortIdsByJob(int job, short department) {
		// The four arrays are built side by side and swapped together so each position keeps
		// describing one officer. Priority starts as the highest job type the officer holds and
		// becomes 10000 on any job matching the requested job. It drops to 0 when the officer
		// serves another department, and to -1 while the officer is on a task.
		int len = ids == null ? 0 : ids.length;
		long[] tmpIds = new long[len];
		int[] levelIds = new int[len];
		int[] jobPriority = new int[len];
		int[] qualities = new int[len];
		for (int i = 0; i < len; i++) {
			tmpIds[i] = ids[i];
			levelIds[i] = levels[i];
			int length = jobs[i] == null ? 0 : jobs[i].length;
			int priority = 0;
			for (int j = 0; j < length; j++) {
				short jobType = InternalScript.GetJob(jobs[i][j]);
				priority = BaseMath.max(jobType, priority);
				if (job == jobType) {
					// Quality is taken only from a matching job, so officers without one keep
					// quality 0 and are ordered by priority and then level.
					qualities[i] = InternalScript.GetQuailty(jobs[i][j]);
					priority = 10000;
				}
			}
			short post = GetIsPost(tmpIds[i]);
			if (post > 0 && department != post) {
				// An officer already serving the requested department keeps its priority, so the
				// current holder stays among the candidates.
				priority = 0;
			}
			if (GetTaskId(tmpIds[i]) > 0) {
				priority = -1;
			}
			jobPriority[i] = priority;
		}
		// Bubble sort in descending order of priority, then quality, then level. Swaps happen only
		// on strictly smaller keys, so full ties keep their order from ids.
		for (int i = 0; i < len - 1; i++) {
			for (int j = 0; j < len - 1 - i; j++) {
				boolean swap = false;
				if (jobPriority[j] < jobPriority[j + 1]) {
					swap = true;
				} else if (jobPriority[j] == jobPriority[j + 1]) {
					if (qualities[j] < qualities[j + 1]) {
						swap = true;
					} else if (qualities[j] == qualities[j + 1] && levelIds[j] < levelIds[j + 1]) {
						swap = true;
					}
				}
				if (swap) {
					int tmpLevel = levelIds[j];
					levelIds[j] = levelIds[j + 1];
					levelIds[j + 1] = tmpLevel;
					
					int tmpPriority = jobPriority[j];
					jobPriority[j] = jobPriority[j + 1];
					jobPriority[j + 1] = tmpPriority;
					
					int tmpQuality = qualities[j];
					qualities[j] = qualities[j + 1];
					qualities[j + 1] = tmpQuality;
					
					long tmpId = tmpIds[j];
					tmpIds[j] = tmpIds[j + 1];
					tmpIds[j + 1] = tmpId;
				}
			}
		}
		return tmpIds;
	}
	//判断该部门是否有可任命的、官职品质更高的武官
	public static boolean GetIsHightLeader(short department) {
		// Maps the department to the job type it needs. Unlisted departments fall back to type 1,
		// the same as the officer department.
		int job;
		if (department == InternalScript.DEPARTMENT_FOOD) {
			job = 2;
		} else if (department == InternalScript.DEPARTMENT_OFFICER) {
			job = 1;
		} else if (department == InternalScript.DEPARTMENT_RAIT) {
			job = 3;
		} else if (department == InternalScript.DEPARTMENT_SOLIDER) {
			job = 4;
		} else if (department == InternalScript.DEPARTMENT_WORK) {
			job = 5;
		} else if (department == InternalScript.DEPARTMENT_PUNISHMENT) {
			job = 6;
		} else {
			job = 1;
		}
		long bestId = -1;
		long leaderId = GetInternalLeaderId(department);
		// A department that already has a leader returns false at once, so the search below runs
		// only for leaderless departments.
		if (leaderId > 0) {
			return false;
		}
		short leaderQuality = 0;
		if (leaderId > 0) {
			int taskId = GetTaskId(leaderId);
			short[] leaderJobs = GetJob(leaderId);
			if (taskId <= 0) {
				int length = leaderJobs == null ? 0 : leaderJobs.length;
				for (int i = 0; i < length; i++) {
					if (job == InternalScript.GetJob(leaderJobs[i])) {
						leaderQuality = InternalScript.GetQuailty(leaderJobs[i]);
					}
				}
			}
		}
		// Walks sortIds, so CheckUpdateOfficerListSort must already have run. Only officers with
		// no task and no post, or the current leader, count. Because ties also update bestId,
		// equal best qualities pick the later officer in sortIds. For example, qualities 2, 3 and
		// 3 select the third officer.
		int len = sortIds == null ? 0 : sortIds.length;
		int maxQuality = 0;
		for (int i = 0; i < len; i++) {
			long oid = sortIds[i];
			int taskId = GetTaskId(oid);
			short post = GetIsPost(oid);
			short[] officerJobs = GetJob(oid);
			if (taskId <= 0 && (post <= 0 || leaderId == oid)) {
				int length = officerJobs == null ? 0 : officerJobs.length;
				for (int j = 0; j < length; j++) {
					if (job == InternalScript.GetJob(officerJobs[j])) {
						short quality = InternalScript.GetQuailty(officerJobs[j]);
						maxQuality = BaseMath.max(maxQuality, quality);
						if (maxQuality == quality) {
							bestId = oid;
						}
					}
				}
			}
		}
		// bestId stays -1 when no free officer holds the job, and then the result is false.
		if (bestId > 0) {
			return leaderId != bestId && (leaderId <= 0 || leaderQuality < maxQuality);
		}
		return false;
	}
	//武官id获取名字
	public static String GetName(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return names[idx];
		} else {
			return "";
		}
	}	
	//武官id获取等级
	public static short GetLevel(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return levels[idx];
		} else {
			return 1;
		}
	}
	//武官id获取天赋id
	public static short GetTalentId(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return talentId[idx];
		} else {
			return -1;
		}
	}
	//武官id获取当前等级的经验值
	public static int GetExp(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return exps[idx];
		} else {
			return -1;
		}
	}	
	//武官id获取升级所需要经验值
	public static int GetExpMax(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return expMaxs[idx];
		} else {
			return -1;
		}
	}
	//最后加经验的时间
	public static int GetLastAddExpTime(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return lastAddExpTime[idx];
		} else {
			return -1;
		}
	}	

	//武官id获取官职数组
	public static short[] GetJob(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return jobs[idx];
		} else {
			// A miss returns a fresh empty array, so callers can loop over the result without a
			// null check.
			return new short[0];
		}
	}	
	//武官id获取技能数组
	public static short[] GetSkill(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return skills[idx];
		} else {
			return new short[0];
		}
	}	
	//武官id获取忠诚度
	public static short GetLoyals(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return loyals[idx];
		} else {
			return -1;
		}
	}	
	//武官id获取任职部门id
	public static short GetIsPost(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return isPost[idx];
		} else {
			return -1;
		}
	}	
	//武官id获取职务名称
	public static String GetPosts(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return posts[idx];
		} else {
			// An unknown officer gets the literal text 未知 instead of a computed post name.
			return "未知";
		}
	}	
	//武官id获取俸禄
	public static int GetSalarys(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return salarys[idx];
		} else {
			return -1;
		}
	}	
	//武官id获取是否提供资金
	public static short GetProvideSalary(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return provideSalary[idx];
		} else {
			return -1;
		}
	}
	//武官id获取武官正在执行任务的id
	public static int GetTaskId(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return taskIds[idx];
		} else {
			return -1;
		}
	}	
	//武官id获取isCefan标志位
	public static byte GetIsCefan(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return isCefan[idx];
		} else {
			return -1;
		}
	}
	
	/**
	 * Counts first, then fills, so the result has exactly the number of matches. A taskid of 0
	 * returns every officer without a task, because cleared and idle officers hold 0.
	 */
	public static long[] GetIdsByTaskId(short taskid) {
		int length = taskIds == null ? 0 : taskIds.length;
		int count = 0;
		for (int i = 0; i < length; i++) {
			if (taskIds[i] == taskid) {
				count++;
			}
		}
		long[] tmp = new long[count];
		int counts = 0;
		
		for (int i = 0; i < length; i++) {
			if (taskIds[i] == taskid) {
				tmp[counts] = ids[i];
				counts++;
			}
		}
		return tmp;
	}
	//武官id获取武官头像id
	public static int GetHead(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return heads[idx];
		} else {
			return -1;
		}
	}
	//返回内政分页的内政部门数组id
	public static short[] GetInternalIds() {
		return internalIds;
	}
	//返回刷新时间
	public static short GetOfficeResreshTimeEveryDay() {
		return officeResreshTimeEveryDay;
	}
	//返回武官刷新剩余次数
	public static short GetOfficeRefreshNum() {
		return officeResreshNum;
	}
	//武官免费刷新次数
	public static short GetOfficeRefreshCount() {
		return officeRefreshCount;
	}
	//武官金币刷新次数
	public static short GetOfficeRefreshCountGold() {
		return officeRefreshCountGold;
	}
	
	public static int GetInternalSalary() {
		return internalSalary;
	}
	
	public static void SetInternalSalary(int SetInternalSalary) {
		internalSalary = SetInternalSalary;
	}

	//拿到武官数据后更新排序
	private static void CheckUpdateOfficerListSort() {
		// Always allocates a new sortIds. The sort key is the officer's level, or 10000 when
		// isCefan is 1. For example, levels 5, 9 and 3 with the first officer flagged sort as
		// first, second, third.
		int len = ids == null ? 0 : ids.length;
		sortIds = new long[len];
		int[] levelIds = new int[len];
		for (int i = 0; i < len; i++) {
			sortIds[i] = ids[i];
			levelIds[i] = levels[i];
			if (isCefan[i] == 1) {
				levelIds[i] = 10000;
			}
		}
		for (int i = 0; i < len - 1; i++) {
			for (int j = 0; j < len - 1 - i; j++) {
				if (levelIds[j] < levelIds[j + 1]) {
					int tmpleveldId = levelIds[j];
					levelIds[j] = levelIds[j + 1];
					levelIds[j + 1] = tmpleveldId;
					
					long tmpSortId = sortIds[j];
					sortIds[j] = sortIds[j + 1];
					sortIds[j + 1] = tmpSortId;
				}
			}
		}
	}
	//指派任务
	public static void UpdateOfficerDoTask(String content)
	{
		// Reads the task id and a signed-byte count, then one id and one loyalty byte per officer.
		// Both are read even for unknown officers, which keeps the stream aligned.
		int tid = BaseIO.readInt(content);
		byte len = BaseIO.readByte(content);
		for (int i = 0; i < len; i++) {
			long oid = BaseIO.readLong(content);
			short loyal = (short) BaseIO.readByte(content);
			int idx = getIdx(oid);
			if (idx >= 0) {
				taskIds[idx] = tid;
				loyals[idx] = loyal;
				resetPostName(idx);
			}
		}
	}
	// 删除对应任务
	public static void RemoveOfficerDoTask(int taskId) {
		// Clears every officer on that task, not just the first, and recomputes each one's post
		// text to show the department or idle.
		int len = taskIds == null ? 0 : taskIds.length;
		for (int i = 0; i < len; i++) {
			if (taskIds[i] == taskId) {
				taskIds[i] = 0;
				resetPostName(i);
			}
		}
	}
	//读取需显示小红点的武官id
	public static void ReadOfficeRedPoint(String content) {
		byte len = BaseIO.readByte(content);
		// Replaces the previous red-point list with exactly len ids from the stream.
		cefanOfficeIds = new long[len];
		for (int i = 0;i < len; i++) {
			long ids = BaseIO.readLong(content);
			cefanOfficeIds[i] = ids;
		}
	}
	//读取武官数据并更新排序
	public static void ReadOfficerListData(String content, int depth) {
		// Every officer array is reallocated to len before reading, so all arrays share one length
		// and index. Fields must be read in exactly this per-officer order.
		byte len = BaseIO.readByte(content);
		ids = new long[len];
		names = new String[len];
		levels = new short[len];
		heads = new int[len];
		jobs = new short[len][];
		skills = new short[len][];
		talentId = new short[len];
		loyals = new short[len];
		posts = new String[len];
		isPost = new short[len];
		salarys = new int[len];
		provideSalary = new short[len];
		exps = new int[len];
		lastAddExpTime = new int[len];
		lastAddLoyalTime = new int[len];
		expMaxs = new int[len];		
		taskIds = new int[len];
		isCefan = new byte[len];
		for (int i = 0; i < len; i++) {
			ids[i] = BaseIO.readLong(content);
			// The head id arrives as a short and is widened to int.
			heads[i] = BaseIO.readShort(content);
			names[i] = BaseIO.readUTF(content);
			short level = (short) BaseIO.readByte(content);
			levels[i] = level;
			loyals[i] = (short) BaseIO.readByte(content);
			exps[i] = BaseIO.readInt(content);//当前经验
			lastAddExpTime[i] = BaseIO.readInt(content);//最后调整时间
			lastAddLoyalTime[i] = BaseIO.readInt(content);//最后调整时间
			byte length = BaseIO.readByte(content);//长度
			jobs[i] = new short[length];
			for (int j = 0; j < length; j++) {
				jobs[i][j] = BaseIO.readShort(content);
			}
			length = BaseIO.readByte(content);
			skills[i] = new short[length];
			for (int j = 0; j < length; j++) {
				skills[i][j] = BaseIO.readShort(content);
			}
			talentId[i] = BaseIO.readShort(content);
			short post = BaseIO.readShort(content);
			isPost[i] = post;
			taskIds[i] = BaseIO.readInt(content);
			provideSalary[i] = (short)BaseIO.readByte(content);
			// The salary is read before isCefan but stored after it. Only the read order has to
			// match the stream.
			short salary = BaseIO.readShort(content);
			isCefan[i] = BaseIO.readByte(content);
			salarys[i] = salary;
			// The maximum experience is not in the stream and is derived from the level just read.
			expMaxs[i] = InternalScript.GetExpMaxByLevel(levels[i]);
			// Called only after isPost and taskIds are filled for this officer, because
			// resetPostName reads both.
			resetPostName(i);
		}
		// The sort runs after the loop because it reads levels and isCefan for every officer.
		CheckUpdateOfficerListSort();
		isNeedUpdateOfficerData = false;
		updateOffficerTime = PageMain.getCurTime();
	}

	/**
	 * The text is chosen in order idle, then department name, with a task overriding both. For
	 * example, isPost 3 with a task id above 0 shows the task text.
	 */
	private static void resetPostName(int idx) {
		if (idx < GetIdsLength() && idx >= 0) {
			if (isPost[idx] == 0) {
				posts[idx] = SentenceExtraction.getSentenceByTitle(732, "di_空闲中", (String[][]) null);
			} else {
				posts[idx] = InternalScript.GetDepartmentCall(isPost[idx]);
			}
			if (taskIds[idx] > 0) {
				posts[idx] = SentenceExtraction.getSentenceByTitle(2802, "di_执行任务", (String[][]) null);
			}
		}
	}
	

	public static void CheckUpdate() {
		// Only officers assigned as department leaders gain experience and lose loyalty here.
		// Departments whose leader id is not in the list are skipped.
		int len = internalLeaderIds == null ? 0 : internalLeaderIds.length;
		long curTime = PageMain.getCurTime();
		int curSec = (int)(curTime / 1000);
		for (int i = 0; i < len; i++) {
			int idx = getIdx(internalLeaderIds[i]);//取官员的下标
			if (idx >= 0) {
				//检查经验值
				int distTime = curSec - lastAddExpTime[idx];
				if (distTime > InternalScript.郎中经验刷新间隔秒) {
					lastAddExpTime[idx] = curSec;
					int skillsTotle = 0;
					int length = skills[idx] == null ? 0 : skills[idx].length;
					for (int k = 0; k < length; k++) {
						short skillId = skills[idx][k];
						int exp = InternalScript.GetExpBySkillId(skillId);
						skillsTotle += exp;
					}
					// The per-interval experience is scaled by skills and loyalty in integer
					// arithmetic. For example, a base of 100, a skill total of 20 and loyalty 50
					// give 100 * (100 + 20 * 50 / 100) / 100 = 110.
					int preExp = InternalScript.郎中间隔经验 * (100 + (skillsTotle * loyals[idx] / 100)) / 100;
					// Whole intervals only. 2.5 elapsed intervals with 110 per interval add 220.
					// lastAddExpTime was already set to curSec, so the half interval is not
					// carried forward.
					int addExp =  (distTime / InternalScript.郎中经验刷新间隔秒) * preExp;
					int nExp = exps[idx] + addExp;
					int subExp = nExp - expMaxs[idx];
					// At most one level per check. The surplus becomes the new experience. A
					// surplus of exactly 0 stays at the old level with experience equal to the
					// maximum.
					if (subExp > 0) {
						exps[idx] = subExp;
						levels[idx] = (short)(levels[idx] + 1);
						expMaxs[idx] = InternalScript.GetExpMaxByLevel(levels[idx]);
						isNeedUpdateOfficerData = true;
					} else {						
						exps[idx] = nExp;
					}
				}
				//检查忠诚度
				distTime = curSec - lastAddLoyalTime[idx];
				// Loyalty drops by one fixed step per check once the interval has passed, however
				// many intervals elapsed.
				if (distTime > InternalScript.郎中忠诚度刷新间隔秒) {
					lastAddLoyalTime[idx] = curSec;
					loyals[idx] -= InternalScript.郎中间隔忠诚度;
				}
			}
		}
		// The food department red point is recomputed at most once every 5000 ms, using
		// Hubu.ResetReap().
		if (curTime - resetHubuUpdateTime > 5000) {
			resetHubuUpdateTime = curTime;
			int idx = GetInternalIdx(InternalScript.DEPARTMENT_FOOD);
			if (idx >= 0) {
				internalRedPoints[idx] = (byte)(Hubu.ResetReap() ? 1 : 0);
			}
		}
	}
	
	/**
	 * Stores the given value directly, unlike the overload below that derives it.
	 */
	public static void UpdateInternalRedPoint(short department, byte redpoint) {
		int idx = GetInternalIdx(department);
		if (idx >= 0) {
			internalRedPoints[idx] = (byte)(redpoint);
		}
	}	
	
	//更新小红点
	public static void UpdateInternalRedPoint(short department) {
		int idx = GetInternalIdx(department);
		if (idx >= 0) {
			byte redpoint = internalRedPoints[idx];
			// Only the officer department derives its red point: 1 when no refreshes remain. Other
			// departments keep their stored value.
			if (department == InternalScript.DEPARTMENT_OFFICER) {
				redpoint = (byte)(officeResreshNum == 0 ? 1 : 0);
			}
			internalRedPoints[idx] = redpoint;
		}
	}

	//************************************刷新时间内政官**************************************************/
	//读取刷新时间
	public static void ReadOfficerListRefreshData(int step, String content) {
		// Step 0 streams start with the daily refresh time byte. Other steps begin directly with
		// the remaining refresh count.
		if (step == 0) {
			officeResreshTimeEveryDay = (short)BaseIO.readByte(content);
		}
		officeResreshNum = BaseIO.readShort(content);
		officeRefreshCount = BaseIO.readShort(content);
		officeRefreshCountGold = BaseIO.readShort(content);
		internalSalary = BaseIO.readInt(content);
		//更新小红点
		UpdateInternalRedPoint(InternalScript.DEPARTMENT_OFFICER);
	}
	//************************************刷新时间内政官**************************************************/
	
	public static void DestroyData() {
		// After this, every lookup falls back to its default, since the index searches see null
		// arrays as empty.
		internalIds = null;
		internalLevels = null;
		internalLeaderIds = null;
		internalLeaderTimes = null;
		internalLockLevels = null;
		internalRedPoints = null;
		internalLevelUpTimes = null;
		sortIds = null;
		ids = null;
		names = null;
		levels = null;
		heads = null;
		jobs = null;
		skills = null;
		loyals = null;
		talentId = null;
		posts = null;
		isPost = null;
		salarys = null;
		provideSalary = null;
		exps = null;
		expMaxs = null;
		taskIds = null;
	}
	
	public static void ReadOfficeBaseInfo() {
	}

	/***********************************内政官*******************************************************/
	//读取全部内政部信息
	public static void ReadInternalDatas(String content) {
		// Each department record is its id, a name string, lock level, level, leader id, red
		// point, level-up seconds and leader-selection time. The name is read and discarded only
		// to advance the stream.
		int length = BaseIO.readByte(content);
		internalIds = new short[length];
		internalLevels = new short[length];
		internalLeaderIds = new long[length];
		internalLeaderTimes = new int[length];
		internalLockLevels = new short[length];
		internalRedPoints = new byte[length];
		internalLevelUpTimes = new int[length];
		for (int i = 0; i < length; i++) {
			internalIds[i] = (short) BaseIO.readByte(content);
			BaseIO.readUTF(content);
			internalLockLevels[i] = (short)BaseIO.readByte(content);
			internalLevels[i] = (short) BaseIO.readByte(content);
			internalLeaderIds[i] = BaseIO.readLong(content);
			internalRedPoints[i] = BaseIO.readByte(content);
			int tmpLevelUpTime = BaseIO.readInt(content);
			int chooseLeaderTime = BaseIO.readInt(content);
			if (tmpLevelUpTime > 0) {
				internalLevelUpTimes[i] = (int)(PageMain.getCurTime() / 1000 + tmpLevelUpTime);
			} else {
				internalLevelUpTimes[i] = 0;
			}
			// Values of zero or below are stored as 0, while positive selection times are kept as
			// sent and not converted like the level-up time.
			if (chooseLeaderTime > 0) {
				internalLeaderTimes[i] = chooseLeaderTime;
			} else {
				internalLeaderTimes[i] = 0;
			}
		}
		// The officer count follows all department records, so it must be read after the loop.
		wenguanNumber = BaseIO.readShort(content);
	}

}
