/*
 * Keeps a client-side cache of officer records and department records, fills it from server data
 * strings read field by field with BaseIO, and answers queries by id. Officer data lives in
 * parallel static arrays that share one index per officer; getIdx maps an id to that index by
 * linear search, and the department arrays use GetInternalIdx the same way. The full readers
 * replace every array at once, while the event methods patch single entries in place and call
 * resetPostName so the displayed post text stays in step with isPost and taskIds. CheckUpdate is
 * meant to be called repeatedly: it grants experience to department leaders, lowers their loyalty
 * over time, and refreshes the food department's red point.
 */
package valneRen.game.Internal.libu;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.hubu.Hubu;

public class Internal{

	//----------------------------- 获取人员数据 ------------------------------------
	
	//获取索引
	private static int getIdx(long id){
		// Returns the first index whose id matches, or -1 when the id is absent or no officer list
		// has been loaded (ids is null before a read and after DestroyData).
		int len = 0;
		if(ids != null)
			len = ids.length;
		for(int i = 0;i < len;i++)
			if(ids[i] == id)
				return i;
		return -1;
	}
	
	//id列表
	private static long[] ids;
	//排序后ID列表
	private static long[] sortIds;
	//姓名列表
	private static String[] names;
	//人员等级
	private static short[] levels;
	//人员头像
	private static int[] heads;
	//人员职业
	private static short[][] jobs;
	//人物技能
	private static short[][] skills;
	//人员忠诚度
	private static short[] loyals;
	//天赋
	private static short[] talentId;
	//官衔
	private static String[] posts;
	//官衔ID
	private static short[] isPost;
	//俸禄
	private static int[] salarys;
	//是否已领取俸禄
	private static short[] provideSalary;
	//经验
	private static int[] exps;
	//最大经验
	private static int[] expMaxs;
	//最后加经验的时间
	private static int[] lastAddExpTime;
	//最后一次刷新忠诚度时间
	private static int[] lastAddLoyalTime;
	//任务id
	private static int[] taskIds;
	
	//获取人员ID列表
	public static long[] GetIds(){
		// Returns the cached array itself rather than a copy, so a caller that writes into it
		// changes the cache.
		return ids;
	}
	
	//获取排序后人员ID列表
	public static long[] GetSortIds(){
		// Only CheckUpdateOfficerListSort rebuilds this, so it is null until ReadOfficerListData
		// has run once.
		return sortIds;
	}
	
	//获取长度
	public static int GetIdsLength(){
		int len = 0;
		if(ids != null)
			len = ids.length;
		return len;
	}
	
	//获取人员名称
	public static String GetName(long id){
		// Unknown ids yield an empty name, while most numeric getters below fall back to -1.
		int idx = getIdx(id);
		if(idx >= 0)
			return names[idx];
		return "";
	}
	
	//获取人员等级
	public static short GetLevel(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return levels[idx];
		// An unknown officer reports level 1 instead of -1.
		return 1;
	}
	
	//获取人员天赋
	public static short GetTalentId(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return talentId[idx];
		return -1;
	}
	
	//获取人员经验
	public static int GetExp(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return exps[idx];
		return -1;
	}
	//获取人员最大经验
	public static int GetExpMax(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return expMaxs[idx];
		return -1;
	}

	//获取人员最后经验时间
	public static int GetLastAddExpTime(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return lastAddExpTime[idx];
		return -1;
	}
	
	//获取人员职业
	public static short[] GetJob(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return jobs[idx];
		// A known officer gets the stored array itself; an unknown one gets a new empty array, so
		// callers never receive null from here.
		return new short[0];
	}
	
	//获取人员技能
	public static short[] GetSkill(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return skills[idx];
		return new short[0];
	}
	
	//获取人员忠诚度
	public static short GetLoyals(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return loyals[idx];
		return -1;
	}
	
	//获取人员官衔id
	public static short GetIsPost(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return isPost[idx];
		return -1;
	}
	
	//获取人员官衔
	public static  String GetPosts(long id){
		int idx = getIdx(id);
		// Known officers get the text that resetPostName stored; unknown ids get the literal
		// fallback.
		if(idx >= 0)
			return posts[idx];
		return "未知";
	}
		
	//获取人员俸禄
	public static int GetSalarys(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return salarys[idx];
		return -1;
	}
		
	//获取人员是否领了俸禄
	public static short GetProvideSalary(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return provideSalary[idx];
		return -1;
	}
	
	//获取人员任务id
	public static int GetTaskId(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return taskIds[idx];
		return -1;
	}
	
	//根据任务获取人员ids
	public static long[] GetIdsByTaskId(short taskId){
		// Works in two passes: count the matches, then allocate an array of exactly that size and
		// copy the matching ids. For example, taskIds {0,7,7} and taskId 7 give a length-2 result
		// holding ids[1] and ids[2]; no match gives an empty array.
		int len = 0;
		if(taskIds != null)
			len = taskIds.length;
		int idx = 0;
		for(int i = 0;i < len;i++)
			if(taskIds[i] == taskId)
				idx ++;
		
		long[] ls = new long[idx];
		idx = 0;
		for(int i = 0;i < len;i++){
			if(taskIds[i] == taskId){
				ls[idx] = ids[i];
				idx ++;
			}
		}
		return ls;
	}

	//获取头像ID
	public static int GetHead(long id){
		int idx = getIdx(id);
		if(idx >= 0)
			return heads[idx];
		return -1;
	}

//------------------------------ 获取衙门部门数据 ---------------------------

	//内务部等级
	private static short[] internalLevels;
	//内务部锁定等级
	private static short[] internalLockLevels;
	//内务部ID
	private static short[] internalIds;
	//内务部部长Id列表
	private static long[] internalLeaderIds;
	//部门升级时间
	private static int[] internalLevelUpTimes;
	//部门上任时间
	private static int[] internalLeaderTimes;
	//各个部门的红点
	private static byte[] internalRedPoints;

	//获取部门等级
	public static short GetInternalLevel(short internalId){
		// An unknown department reports level 0, which ReadInternalSingleData treats as not yet
		// unlocked.
		int idx = GetInternalIdx(internalId);
		if(idx >= 0)
			return internalLevels[idx];
		return 0;
	}

	//获取部门升级时间
	public static int GetInternalLevelUpTime(short internalId){
		int idx = GetInternalIdx(internalId);
		if(idx >= 0)
			return internalLevelUpTimes[idx];
		return 0;
	}

	//获取锁定等级
	public static short GetinternalLockLevel(short internalId){
		int idx = GetInternalIdx(internalId);
		if(idx >= 0)
			return internalLockLevels[idx];
		return 0;
	}

	//获取当前部门红点值
	public static byte GetInternalRedPoints(short internalId){
		int idx = GetInternalIdx(internalId);
		if(idx >= 0)
			return internalRedPoints[idx];
		return 0;
	}

	//获取部门部长Id
	public static long GetInternalLeaderId(short internalId){
		int idx = GetInternalIdx(internalId);
		if(idx >= 0)
			return internalLeaderIds[idx];
		// -1 means the department id is unknown; a department whose leader was removed stores 0
		// instead.
		return -1;
	}

	//获取上任时间
	public static int GetInternalLeaderTime(short internalId){
		int idx = GetInternalIdx(internalId);
		if(idx >= 0)
			return internalLeaderTimes[idx];
		return -1;
	}

	//获取内务部索引
	public static int GetInternalIdx(short internalId){
		// Linear scan like getIdx; the first matching department id wins.
		int len = 0;
		if(internalIds != null)
			len = internalIds.length;
		for(int i = 0;i < len;i++){
			if(internalIds[i] == internalId)
				return i;
		}
		return -1;
	}

	//获取全部部门id
	public static short[] GetInternalIds(){
		return internalIds;
	}

//------------------------------------ 更新内务部数据 ------------------

	//更新部门任命：内务部ID、事件ID、更新对象ID
	public static void ControlOfficerAppoint(short internalId, short eventid, long paramid, int leaderTime){
		// Event 1 records paramid as leader together with leaderTime, and event 2 clears both to
		// 0. The department update and the officer update are independent, so the officer's isPost
		// is still changed even when the department id is unknown.
		int idx = GetInternalIdx(internalId);
		if(idx >= 0){
			//部门上任
			if(eventid == 1){
				internalLeaderIds[idx] = paramid;
				internalLeaderTimes[idx] = leaderTime;
			//部门下岗
			}else if(eventid == 2){
				internalLeaderIds[idx] = 0;
				internalLeaderTimes[idx] = 0;
			}
		}
		// isPost holds the department id the officer leads, with 0 meaning no post, and
		// resetPostName turns it into display text.
		int hdx = getIdx(paramid);
		if(hdx >= 0){
			//上任
			if(eventid == 1)
				isPost[hdx] = internalId;
			// 下岗
			else if(eventid == 2)
				isPost[hdx] = 0;
			resetPostName(hdx);
		}
	}

	//更新内务部返回服务器的单个数据
	public static void ReadInternalSingleData(String data){
		// Reads a byte id, then a byte level and an int cooldown only when the department is
		// known. The cooldown arrives as seconds remaining and is stored as an absolute time in
		// seconds: a current time of 1,000,000 ms and a cooldown of 60 give 1060.
		short id = (short)BaseIO.readByte(data);
		int idx = GetInternalIdx(id);
		if(idx >= 0){
			internalLevels[idx] = (short)BaseIO.readByte(data);
			int levelUpTime = BaseIO.readInt(data);
			if(levelUpTime > 0)
				internalLevelUpTimes[idx] = (int)(PageMain.getCurTime() / 1000 + levelUpTime);
			else
				internalLevelUpTimes[idx] = 0;
			// Raising the officer department can unlock the departments listed in opens. A
			// department is set to level 1 when its level is 0 or less and the new officer level
			// has reached its lock level; for example, with lock level 3 the unlock happens at
			// officer level 3.
			if(id == InternalScript.DEPARTMENT_OFFICER){
				short lv = internalLevels[idx];
				//衙门等级达到太医解锁等级，则开启太医
				short[] opens = new short[]{InternalScript.DEPARTMENT_RAIT};
				for(int j = 0;j < opens.length;j++){
					short openId = opens[j];
					short lockLv = GetinternalLockLevel(openId);
					if(GetInternalLevel(openId) <= 0 && lv >= lockLv){
						int ndx = GetInternalIdx(openId);
						if(ndx >= 0){
							internalLevels[ndx] = 1;
							if(openId == InternalScript.DEPARTMENT_RAIT)
								internalRedPoints[ndx] = 1;
						}
					}
				}
			}
		}
	}

	//清除升级CD时间
	public static void ClearInternalLevelUpCDTime(short id){
		// 0 is the value the readers store when no cooldown is running.
		int idx = GetInternalIdx(id);
		if(idx >= 0)
			internalLevelUpTimes[idx] = 0;
	}

	//官员列表是否需要更新官员数据
	private static boolean isNeedUpdateOfficerData;
	private static int setLoyalValue;
	//上次更新官员的时间
	private static long updateOffficerTime;
	//最后检查户部收获的时间
	private static long resetHubuUpdateTime;
	//官员列表是否需要更新官员数据
	public static boolean GetIsNeedUpdateOfficerData(){
		return isNeedUpdateOfficerData;
	}


	//更新各个内务部数据
	public static void ReadInternalDatas(String data){
		// Rebuilds every department array from the record count. Each record is read as byte id,
		// UTF name (read and discarded), byte lock level, byte level, long leader id, byte red
		// point, int cooldown and int leader time. A cooldown or leader time of 0 or less is
		// stored as 0.
		int len = BaseIO.readByte(data);
		internalIds = new short[len];
		internalLevels = new short[len];
		internalLeaderIds = new long[len];
		internalLeaderTimes = new int[len];
		internalLockLevels = new short[len];
		internalRedPoints = new byte[len];
		internalLevelUpTimes = new int[len];
		for(int i = 0;i < len;i++){
			internalIds[i] = (short)BaseIO.readByte(data);
			//跳过部门名称
			BaseIO.readUTF(data);
			internalLockLevels[i] = (short)BaseIO.readByte(data);
			internalLevels[i] = (short)BaseIO.readByte(data);
			internalLeaderIds[i] = BaseIO.readLong(data);
			internalRedPoints[i] = BaseIO.readByte(data);
			int upCD = BaseIO.readInt(data);
			int leaderTime = BaseIO.readInt(data);
			if(upCD > 0)
				internalLevelUpTimes[i] = (int)(PageMain.getCurTime() / 1000 + upCD);
			else
				internalLevelUpTimes[i] = 0;
			if(leaderTime > 0)
				internalLeaderTimes[i] = leaderTime;
			else
				internalLeaderTimes[i] = 0;
			
		}
	}
	
	//更新内务部小红点
	public static void UpdateInternalRedPoint(short id){
		// Only the officer department recomputes its value here: it is 1 when officeResreshNum is
		// 0 and 0 otherwise. The other branches leave the current value unchanged and write it
		// back.
		int idx = GetInternalIdx(id);
		if(idx >= 0){
			byte value = internalRedPoints[idx];
			//衙门官员
			if(id == InternalScript.DEPARTMENT_OFFICER){
				value = (byte)(officeResreshNum == 0 ? 1 : 0);
			//户部
			}else if(id == InternalScript.DEPARTMENT_FOOD){
				
			//太医
			}else if(id == InternalScript.DEPARTMENT_RAIT){
			}
			internalRedPoints[idx] = value;
		}
	}
	
	//更新内务部小红点
	public static void UpdateInternalRedPoint(short id, byte value){
		// Overrides the red point directly; an unknown department id is ignored.
		int idx = GetInternalIdx(id);
		if(idx >= 0){
			internalRedPoints[idx] = value;
		}
	}
	
	
	
	
	//更新官员列表刷新数据     type == 0 时读取每天刷新时间
	public static void ReadOfficerListRefreshData(int type, String data){
		// Type 0 reads one extra leading byte for the daily refresh time before the three shorts,
		// so the caller's type must match the layout of data. The officer red point is then
		// recomputed from the new count.
		if(type == 0)
			officeResreshTimeEveryDay = (short)BaseIO.readByte(data);
		officeResreshNum = BaseIO.readShort(data);
		officeRefreshCount = BaseIO.readShort(data);
		officeRefreshCountGold = BaseIO.readShort(data);
		
		UpdateInternalRedPoint(InternalScript.DEPARTMENT_OFFICER);

	}
	
	//每天刷新时间
	private static short officeResreshTimeEveryDay = 8;
	//官员刷新次数
	private static short officeResreshNum;
	//官员银币刷新次数
	private static short officeRefreshCount;
	//官员金币刷新次数
	private static short officeRefreshCountGold;

	//获取设置的忠诚度
	public static int GetSetLoyalValue(){
		return setLoyalValue;
	}
	
	/**
	 * Stores the value returned by GetSetLoyalValue; nothing in this class reads it otherwise.
	 */
	public static void SetsetLoyalValue(int loyal){
		setLoyalValue = loyal;
	}
	
	public static short GetOfficeResreshTimeEveryDay(){
		return officeResreshTimeEveryDay;
	}
	
	//获取可用刷新次数
	public static short GetOfficeRefreshNum() {
		return officeResreshNum;
	}

	//获取银币刷新次数
	public static short GetOfficeRefreshCount() {
		return officeRefreshCount;
	}

	//获取金币刷新次数
	public static short GetOfficeRefreshCountGold() {
		return officeRefreshCountGold;
	}


	//读取官员基础信息数据
	public static void ReadOfficeBaseInfo(){
		
	}
	
	//测试读取官员信息
	public static void ReadOfficerListDataTest(){
		// Fills ten fixed sample officers and three departments without reading any data. For
		// example, i = 3 gives id 3, level 3, loyalty 30, salary 4000 and provideSalary 1, since 3
		// % 3 == 0.
		int len = 10;
		ids = new long[len];
		names = new String[len];
		levels = new short[len];
		heads = new int[len];
		jobs = new short[len][];
		skills = new short[len][];
		loyals = new short[len];
		talentId = new short[len];
		posts = new String[len];
		isPost = new short[len];
		salarys = new int[len];
		provideSalary = new short[len];

		exps = new int[len];
		expMaxs = new int[len];
		taskIds = new int[len];
		
		for(int i = 0; i < len; i++){
			ids[i] = i;
			names[i] = "名称" + i;
			levels[i] = (short)i;
			heads[i] = i + 1;
			jobs[i] = new short[]{(short)(54+i), (short)(56+(i%2))};
			skills[i] = new short[]{65};
			talentId[i] = (short)(i+3);
			loyals[i] = (short)(i * 10);
			posts[i] = (i % 2 == 0) ? "空闲" : "执行任务";
			salarys[i] = (i+1)*1000;
			provideSalary[i] = (short)(i % 3 == 0 ? 1 : 0);
			exps[i] = (short)(i*1000);
			expMaxs[i] = 10000;
		}
		
		//内务部
		internalLevels = new short[]{1,1,1};
		internalLeaderIds = new long[]{5,1,8};
		internalLevelUpTimes = new int[]{0,0,0};
		
		internalIds = new short[]{1,2,3};

	}

	
	//更新经验值、等级、忠诚度
	public static void UpdateOfficerExp( long id, String data){
		
		// All five fields are read before the lookup, so the data is consumed even when the id is
		// unknown. The maximum experience is recomputed from the new level rather than read.
		short level = (short)BaseIO.readByte(data);
		int exp = BaseIO.readInt(data);
		int lastExpTime = BaseIO.readInt(data);
		short loyal = (short)BaseIO.readByte(data);
		int lastLoyalTime = BaseIO.readInt(data);
		
		int idx = getIdx(id);
		if(idx >= 0){
			levels[idx] = level;
			exps[idx] = exp;
			lastAddExpTime[idx] = lastExpTime;
			expMaxs[idx] = InternalScript.GetExpMaxByLevel(level);
			loyals[idx] = loyal;
			lastAddLoyalTime[idx] = lastLoyalTime;
		}
	}
	
	//更新忠诚度
	public static void UpdateOfficerLoyal( long id, short loyal){
		int idx = getIdx(id);
		if(idx >= 0){
			loyals[idx] = loyal;
		}
	}

	//更新官员全局数据：事件ID，对象Id，参数
	public static void UpdateOfficerControl(short eventid, long paramid, String data){
		// Events 0 and 1 reload the whole list from data. Event 2 reads loyalty and the salary
		// flag for paramid. Event 3 reads a count byte and then that many (long id, byte loyalty,
		// byte salary flag) entries, consuming each entry even when its id is unknown. Any other
		// event id is ignored.
		if(eventid == 0 || eventid == 1){
			//重新读取官员列表
			ReadOfficerListData(data);
		}else if(eventid == 2){
			int idx = getIdx(paramid);
			if(idx >= 0){
				loyals[idx] = (short)BaseIO.readByte(data);
				provideSalary[idx] = (short)BaseIO.readByte(data);
			}
		}else if(eventid == 3){
			int ln = BaseIO.readByte(data);
			for(int i = 0;i < ln;i++){
				long id = BaseIO.readLong(data);
				short loyal = (short)BaseIO.readByte(data);
				short provide = (short)BaseIO.readByte(data);
				int idx = getIdx(id);
				if(idx >= 0){
					loyals[idx] = loyal;
					provideSalary[idx] = provide;
				}
			}
		}
	}

	//更新派遣任务数据
	public static void UpdateOfficerDoTask(String data){
		// Each listed officer is tagged with the task and gets a new loyalty value; resetPostName
		// then switches that officer's post text to the task text.
		int taskId = BaseIO.readInt(data);
		int len = BaseIO.readByte(data);
		for(int i = 0;i < len;i++){
			long id = BaseIO.readLong(data);
			short loyal = (short)BaseIO.readByte(data);
			int idx = getIdx(id);
			if(idx >= 0){
				taskIds[idx] = taskId;
				loyals[idx] = loyal;
				resetPostName(idx);
			}
		}
	}
	
	//移除派遣任务数据
	public static void RemoveOfficerDoTask(int taskId){
		// Setting taskIds back to 0 lets resetPostName restore the department or idle text for
		// each officer on that task.
		int len = 0;
		if(taskIds != null)
			len = taskIds.length;
		
		for(int i = 0;i < len;i++){
			if(taskIds[i] == taskId){
				taskIds[i] = 0;
				resetPostName(i);
			}
		}
		
	}

	//读取服务器官员列表
	public static void ReadOfficerListData(String data){
		// Replaces every officer array. Each record is read as long id, short head, UTF name, byte
		// level, byte loyalty, int exp, two int timestamps, length-prefixed short lists of jobs
		// and skills, short talent, short post id, int task id, byte salary flag and short salary.
		int len = BaseIO.readByte(data);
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
		
		for(int i = 0;i < len;i++){
			ids[i] = BaseIO.readLong(data);
			heads[i] = BaseIO.readShort(data);
			names[i] = BaseIO.readUTF(data);
			levels[i] = (short)BaseIO.readByte(data);
			loyals[i] = (short)BaseIO.readByte(data);
			exps[i] = BaseIO.readInt(data);
			lastAddExpTime[i] = BaseIO.readInt(data);
			lastAddLoyalTime[i] = BaseIO.readInt(data);
			int jobLen = BaseIO.readByte(data);
			jobs[i] = new short[jobLen];
			for(int j = 0;j < jobLen;j++)
				jobs[i][j] = BaseIO.readShort(data);
			int skillLen = BaseIO.readByte(data);
			skills[i] = new short[skillLen];
			for(int j = 0;j < skillLen;j++)
				skills[i][j] = BaseIO.readShort(data);
			talentId[i] = BaseIO.readShort(data);
			short isPost_ = BaseIO.readShort(data);
			isPost[i] = isPost_;
			taskIds[i] = BaseIO.readInt(data);
			provideSalary[i] = (short)BaseIO.readByte(data);
			short salary = BaseIO.readShort(data);
			salarys[i] = salary;
			
			expMaxs[i] = InternalScript.GetExpMaxByLevel(levels[i]);
			resetPostName(i);
		}
		
		// Re-sorts and clears the update flag only after all records are loaded, so the sorted ids
		// always match the new list.
		CheckUpdateOfficerListSort();
		isNeedUpdateOfficerData = false;
		updateOffficerTime = PageMain.getCurTime();
		
	}
	
	
	//重置官衔名字
	private static void resetPostName(int dx){
		// Indexes outside the loaded list are ignored. A running task overrides the department
		// name, which overrides the idle text; for example, isPost 2 with taskIds 5 shows the task
		// text.
		if(dx >= GetIdsLength() || dx < 0)
			return;
		if(isPost[dx] == 0)
			posts[dx] = SentenceExtraction.getSentenceByTitle(732, "di_空闲中", (String[][])null);
		else
			posts[dx] = InternalScript.GetDepartmentCall(isPost[dx]);
		//任务
		if(taskIds[dx] > 0)
			posts[dx] = SentenceExtraction.getSentenceByTitle(2802, "di_执行任务", (String[][])null);
	}
	
	//排序列表
	private static void CheckUpdateOfficerListSort(){
		// Bubble sort, descending by level, on a copy of the levels, with sortIds swapped
		// alongside. The strict < comparison never swaps equal levels, so ties keep their load
		// order; for example, levels {1,3,2} order the ids as those of levels 3, 2, 1.
		int len = GetIdsLength();
		sortIds = new long[len];
		int[] ls = new int[len];
		for(int i = 0;i < len;i++){
			sortIds[i] = ids[i];
			ls[i] = levels[i];
		}
		for(int i = 0;i < len-1;i++){
			for(int j = 0;j < len-1-i;j++){
				if(ls[j] < ls[j+1]){
					int k = ls[j];
					ls[j] = ls[j+1];
					ls[j+1] = k;
					long l = sortIds[j];
					sortIds[j] = sortIds[j+1];
					sortIds[j+1] = l;
				}
			}
		}
	}

	
	
	/**
	 * Times here are in seconds (curTime / 1000) and are compared with the officer's last-grant
	 * timestamps. Only leader ids that match a loaded officer are processed.
	 */
	public static void CheckUpdate(){
		//自动为各部门部长增加经验
		int len = internalLeaderIds == null ? 0 : internalLeaderIds.length;
		long curTime = PageMain.getCurTime();
		for(int i = 0;i < len;i++){
			int idx = getIdx(internalLeaderIds[i]);
			if(idx >= 0){
				int ct = (int)(curTime / 1000);
				int deltTime = ct - lastAddExpTime[idx];	
				if(deltTime > InternalScript.郎中经验刷新间隔秒){
					lastAddExpTime[idx] = ct;
					//计算技能因子
					int skillLen = skills[idx] == null ? 0 : skills[idx].length;
					int coe = 0;
					for(int j = 0;j < skillLen;j++)
						coe += InternalScript.GetExpBySkillId(skills[idx][j]);
					// The skill sum coe scales the bonus by loyalty as a percentage. With coe 20
					// and loyalty 50 the factor is 20*50/100+100 = 110, so each interval grants
					// 110% of the base amount, using integer division.
					int addExp = InternalScript.郎中间隔经验 * (coe * loyals[idx] / 100 + 100) / 100;
					// The gain is multiplied by the whole number of intervals elapsed. Because
					// lastAddExpTime is reset to ct, any partial interval is dropped; for example,
					// 2.5 intervals grant two intervals' worth.
					addExp = addExp * (deltTime / InternalScript.郎中经验刷新间隔秒);
					exps[idx] += addExp;
					//升级
					if(exps[idx] > expMaxs[idx]){
						int deltExp = exps[idx] - expMaxs[idx];
						exps[idx] = deltExp;
						levels[idx] += 1;
						expMaxs[idx] = InternalScript.GetExpMaxByLevel(levels[idx]);
						//标记需要更新官员数据
						isNeedUpdateOfficerData = true;
					}
				}
				
				//自动降低忠诚度
				deltTime = ct - lastAddLoyalTime[idx];
				// Loyalty falls by one fixed step each time a check finds the interval has passed,
				// however many intervals have elapsed.
				if(deltTime > InternalScript.郎中忠诚度刷新间隔秒){
					lastAddLoyalTime[idx] = ct;
					loyals[idx] -= InternalScript.郎中间隔忠诚度 * 1;
				}
				
			}
		}
		
		//更新户部收获红点
		if(curTime - resetHubuUpdateTime > 5000){
			resetHubuUpdateTime = curTime;
			int idx = GetInternalIdx(InternalScript.DEPARTMENT_FOOD);
			if(idx >= 0){
				boolean up = Hubu.ResetReap();
				internalRedPoints[idx] = (byte)(up ? 1 : 0);
			}
		}
	}

	//销毁官员数据
	public static void DestroyData() {
		// Once the arrays are null, getIdx and GetInternalIdx return -1 for every id, so the
		// getters fall back to their defaults until the data is read again.
		internalIds = null;
		internalLevels = null;
		internalLeaderIds = null;
		internalLeaderTimes = null;
		internalLockLevels = null;
		internalRedPoints = null;
		internalLevelUpTimes = null;
		
		ids = null;
		names = null;
		levels = null;
		heads = null;
		jobs = skills = null;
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

}
