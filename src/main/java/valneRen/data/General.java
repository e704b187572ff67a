/*
 * Keeps the client-side records of two sets of generals in parallel static arrays indexed
 * [type][slot], where type 0 is the player's own generals and type 1 is the set the code marks as
 * npc, each holding up to GENERALMAX slots. Server packets are decoded by loadGenerals and
 * loadGeneral, and by the equip and skill loaders, all of which write into arrays that init must
 * have allocated first. Lookups go from a role id to a slot through getIdx, and every accessor
 * then takes that slot. run is a periodic tick that heals idle own generals and ends finished
 * training; when a status changes it asks the server for the list again, with isLoadGeneraling
 * guarding against duplicate requests. destroy nulls the arrays, after which getIdx returns -1 and
 * run returns at once.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.game.GeneralManage;

/**
 * 武将信息
 */
public class General
{
	/**
	 * Slot capacity per type: every per-general row has this length. loadGenerals writes slots
	 * 0..count-1 straight from the packet's count, so that count must not exceed 30.
	 */
	final static int GENERALMAX = 30;
	
	/**
	 * Status codes stored as a byte in status[type][slot]; run acts only on STATUS_空闲, STATUS_修炼
	 * and the raw value 9.
	 */
	public static final int STATUS_空闲 = 0;
	public static final int STATUS_出征 = 1;
	public static final int STATUS_防守 = 2;
	public static final int STATUS_俘虏 = 3;
	/** 死亡 */
	public static final int STATUS_死亡 = 4;
	public static final int STATUS_修炼 = 5;
	public static final int STATUS_作战中 = 6;
	public static final int STATUS_待招募 = 7;
	public static final int STATUS_返回 = 8;
	
	/** 时间到了自动恢复气血*/
	public static final long AUTO_RESUME_HEALTH_TIME = 3600000;	// 自动恢复气血时间（1小时）
	/**
	 * run adds this once per AUTO_RESUME_HEALTH_TIME to an idle own general and then clamps the
	 * result into [0, healthMax].
	 */
	public static final int AUTO_RESUME_HEALTH_VAL = 10;	// 自动恢复气血值
	
	/**
	 * Every array below is indexed [type][slot], and slot i in each of them describes the same
	 * general; after init an empty slot has id -1.
	 */
	private static long[][] ids;			// 角色id (long)
	private static String[][] names;			// 姓名 (String)
	private static short[][] guanhuan;
	private static byte[][] sex;
	private static byte[][] profs;		// 兵种id
	private static short[][] heads;			// 头像id (short)
	private static short[][] growing;			// 成长值 (short)
	private static byte[][] level;			// 星级 (byte)
	private static int[][] exp;			// 经验
	private static int[][] expMax;			// 经验
	private static short[][] force;			// 武力
	private static short[][] mind;			// 智力
	private static short[][] leadership;		// 统率
	private static short[][] attPlus;		// 攻击加成
	private static short[][] defPlus;		// 防御加成
	private static short[][] health;		// 气血 (short)
	private static short[][] healthMax;		// 气血上限 (short)
	private static short[][] energy;		// 体力 (short)
	private static short[][] energyMax;		// 体力上限 (short)
	private static int[][] armyMax;			// 武将最大带兵数 (int)
	private static byte[][] fealty;			// 忠诚度
	private static byte[][] fealtyMax;			// 忠诚度
	private static int[][] fealtyUpgradeNeed;			// 忠诚度
	private static short[][] salary;			// 工资
	private static short[][] escapeAbility;			// 逃跑能力
	private static byte[][] beCatchRate;			// 被抓概率
	private static short[][] potentialPoint;			// 潜力点
	private static short[][] skillPoint;			// 技能点
	private static long[][] ownFiefIds;			// 所属领地id (long)
	private static long[][] armys;				// 军队id (long)
	private static int[][] inteRank;				// 总积分排名
	private static int[][] winRank;			// 胜利场次排名
	private static short[][] winTimes;				// 胜利场次 (short)
	private static short[][] loseTimes;				// 失败场次 (short)
	private static long[][] trainToTime;			// 修行到时间 (long)
	private static long[][] lastAutoResumeHealthTime;		// 最后恢复气血时间 (long)
	private static byte[][] status;				// 状态 (0:空闲；1:出征；2:防守;3:俘虏) (byte)
	private static short[][] lureTimes;				// 寻访到武将次数 (short)
	private static short[][] saveTimes;
	private static byte[][] hero_name_color;
	private static short[][] growUpTimes;
	private static short[][] maxGrowUpTimes;
	private static long[][] sackRemainTime;
	
	/**
	 * Indexed only by type 0 slot. Each entry holds equip ids sized by its packet, and stays null
	 * until loadGeneralEquip fills it.
	 */
	static long[][] equips;	// 武将拥有的装备
	/**
	 * Indexed only by type 0 slot and filled by loadGeneralSkill; loadGenerals carries both arrays
	 * over by id when the list reloads.
	 */
	static short[][] skills;
	
	/**
	 * Type 0 only. Holds an absolute time in ms: the load time plus the server's offset, set only
	 * when the general is loaded as STATUS_俘虏.
	 */
	private static long[] toSaveTimes;	// 俘虏的武将将会被救出来的时间
	private static String[] beCaptureRoleNm;	// 被俘虏名字，上级为Null
	private static byte[] beCaptureRoleLvl;		// 被俘虏等级，上级为0
	private static String[] beCaptureCityName;	// 被俘虏城市名字，上级为Null
	/**
	 * Two shorts per slot, read in order into [0] and [1].
	 */
	private static short[][] beCaptureCityLoc;	// 被俘虏城市位置，上级为Null
	private static String[] beCaptureFiefNm;	// 被俘虏领地名字，上级为Null
	
	/**
	 * Time of the last reqLoadGenerals sent from run; used to time out a request that has been
	 * pending too long.
	 */
	private static long reqLoadGeneralsTime;
	/**
	 * Set by reqLoadGenerals. run clears it once a request has been pending for more than a
	 * minute, so a lost reply cannot block later requests forever.
	 */
	private static boolean isLoadGeneraling;
	
	/**
	 * Per-slot data for type 1 only, filled by loadGeneral when type == 1.
	 */
	private static long[] ownRoles;							// 上级id(角色id)
	private static String[] ownRoleNames;					// 上级名字
	private static String[] ownFiefName;					// 上级所处地名
	/**
	 * getFiefGenerals matches non-own generals to a fief through this array, not through
	 * ownFiefIds.
	 */
	private static long[] preFiefIds;						// 曾出现1次地名id
	private static String[] preFiefName;					// 曾出现1次地名
	private static String[] ownCityNames;
	
	/**
	 * One hour in ms; getLureRemainTime counts down from lastLureTimes plus this interval.
	 */
	public static final long LURE_TIME_INTERVAL = 3600000;
	private static long[] lastLureTimes;		// 最后拜访时间
	
	/**
	 * Allocates the outer arrays on first use, then gives one type fresh zeroed rows, so reloading
	 * type 0 leaves type 1 untouched and the reverse. Arrays that exist only for one type are
	 * recreated only when that type reloads.
	 */
	static void init(int type)
	{
		// ids acts as the first-use flag; destroy nulls it, so a later init rebuilds everything.
		if(ids == null)
		{
			ids = new long[2][GENERALMAX];
			names = new String[2][GENERALMAX];
			guanhuan = new short[2][GENERALMAX];
			sex = new byte[2][GENERALMAX];
			profs = new byte[2][GENERALMAX];
			heads = new short[2][GENERALMAX];
			growing = new short[2][GENERALMAX];
			level = new byte[2][GENERALMAX];
			exp = new int[2][GENERALMAX];
			expMax = new int[2][GENERALMAX];
			force = new short[2][GENERALMAX];
			mind = new short[2][GENERALMAX];
			leadership = new short[2][GENERALMAX];
			attPlus = new short[2][GENERALMAX];
			defPlus = new short[2][GENERALMAX];
			health = new short[2][GENERALMAX];
			healthMax = new short[2][GENERALMAX];
			energy = new short[2][GENERALMAX];
			energyMax = new short[2][GENERALMAX];
			armyMax = new int[2][GENERALMAX];
			fealty = new byte[2][GENERALMAX];
			fealtyMax = new byte[2][GENERALMAX];
			fealtyUpgradeNeed = new int[2][GENERALMAX];
			salary = new short[2][GENERALMAX];
			escapeAbility = new short[2][GENERALMAX];
			beCatchRate = new byte[2][GENERALMAX];
			potentialPoint = new short[2][GENERALMAX];
			skillPoint = new short[2][GENERALMAX];
			ownFiefIds = new long[2][GENERALMAX];
			armys = new long[2][GENERALMAX];
			inteRank = new int[2][GENERALMAX];
			winRank = new int[2][GENERALMAX];
			winTimes = new short[2][GENERALMAX];
			loseTimes = new short[2][GENERALMAX];
			trainToTime = new long[2][GENERALMAX];
			lastAutoResumeHealthTime = new long[2][GENERALMAX];
			status = new byte[2][GENERALMAX];
			lureTimes = new short[2][GENERALMAX];
			saveTimes = new short[2][GENERALMAX];	
			hero_name_color = new byte[2][GENERALMAX];
			growUpTimes = new short[2][GENERALMAX];
			maxGrowUpTimes = new short[2][GENERALMAX];
			sackRemainTime = new long[2][GENERALMAX];
			
			ownRoles = new long[GENERALMAX];
			ownRoleNames = new String[GENERALMAX];
			ownFiefName = new String[GENERALMAX];
			preFiefIds = new long[GENERALMAX];
			preFiefName = new String[GENERALMAX];
			ownCityNames = new String[GENERALMAX];
			lastLureTimes = new long[GENERALMAX];
			
			equips = new long[GENERALMAX][];
			skills = new short[GENERALMAX][];
		}
		
		// New rows throw away the previous load for this type, including names, which reset to
		// null.
		ids[type] = new long[GENERALMAX];
		names[type] = new String[GENERALMAX];
		guanhuan[type] = new short[GENERALMAX];
		sex[type] = new byte[GENERALMAX];
		profs[type] = new byte[GENERALMAX];
		heads[type] = new short[GENERALMAX];
		growing[type] = new short[GENERALMAX];
		level[type] = new byte[GENERALMAX];
		exp[type] = new int[GENERALMAX];
		expMax[type] = new int[GENERALMAX];
		force[type] = new short[GENERALMAX];
		mind[type] = new short[GENERALMAX];
		leadership[type] = new short[GENERALMAX];
		attPlus[type] = new short[GENERALMAX];
		defPlus[type] = new short[GENERALMAX];
		health[type] = new short[GENERALMAX];
		healthMax[type] = new short[GENERALMAX];
		energy[type] = new short[GENERALMAX];
		energyMax[type] = new short[GENERALMAX];
		armyMax[type] = new int[GENERALMAX];
		fealty[type] = new byte[GENERALMAX];
		fealtyMax[type] = new byte[GENERALMAX];
		fealtyUpgradeNeed[type] = new int[GENERALMAX];
		salary[type] = new short[GENERALMAX];
		escapeAbility[type] = new short[GENERALMAX];
		beCatchRate[type] = new byte[GENERALMAX];
		potentialPoint[type] = new short[GENERALMAX];
		skillPoint[type] = new short[GENERALMAX];
		ownFiefIds[type] = new long[GENERALMAX];
		armys[type] = new long[GENERALMAX];
		inteRank[type] = new int[GENERALMAX];
		winRank[type] = new int[GENERALMAX];
		winTimes[type] = new short[GENERALMAX];
		loseTimes[type] = new short[GENERALMAX];
		trainToTime[type] = new long[GENERALMAX];
		lastAutoResumeHealthTime[type] = new long[GENERALMAX];
		status[type] = new byte[GENERALMAX];
		lureTimes[type] = new short[GENERALMAX];
		saveTimes[type] = new short[GENERALMAX];
		hero_name_color[type] = new byte[GENERALMAX];
		growUpTimes[type] = new short[GENERALMAX];
		maxGrowUpTimes[type] = new short[GENERALMAX];
		
		// equips is replaced here, which is why loadGenerals copies the old reference before it
		// calls init.
		if(type == 0)
		{
			equips = new long[GENERALMAX][];
			leadershipStates = new long[GENERALMAX];
			leadershipUseItemId = new short[GENERALMAX];
			toSaveTimes = new long[GENERALMAX];
			beCaptureRoleNm = new String[GENERALMAX];
			beCaptureRoleLvl = new byte[GENERALMAX];
			beCaptureCityName = new String[GENERALMAX];
			beCaptureCityLoc = new short[GENERALMAX][2];
			beCaptureFiefNm = new String[GENERALMAX];
		}
		else if(type == 1)
		{
			ownRoles = new long[GENERALMAX];
			ownRoleNames = new String[GENERALMAX];
			ownFiefName = new String[GENERALMAX];
			preFiefIds = new long[GENERALMAX];
			preFiefName = new String[GENERALMAX];
			ownCityNames = new String[GENERALMAX];
			lastLureTimes = new long[GENERALMAX];
		}
		
		// Marks every slot empty. getGenerals keeps only ids >= 0, so these slots are skipped, and
		// ownFiefIds of -1 keeps empty slots from matching fief id 0.
		for(int i=0; i<GENERALMAX; i++)
		{
			ids[type][i] = -1;
			ownFiefIds[type][i] = -1;
		}
	}
	
	public static void destroy()
	{
		ids = null;
		names = null;
		guanhuan = null;
		sex = null;
		profs = null;
		heads = null;
		growing = null;
		level = null;
		exp = null;
		expMax = null;
		force = null;
		mind = null;
		leadership = null;
		attPlus = null;
		defPlus = null;
		health = null;
		healthMax = null;
		energy = null;
		energyMax = null;
		armyMax = null;
		fealty = null;
		fealtyMax = null;
		fealtyUpgradeNeed = null;
		salary = null;
		escapeAbility = null;
		beCatchRate = null;
		potentialPoint = null;
		skillPoint = null;
		ownFiefIds = null;
		armys = null;
		inteRank = null;
		winRank = null;
		winTimes = null;
		loseTimes = null;
		trainToTime = null;
		lastAutoResumeHealthTime = null;
		status = null;
		lureTimes = null;
		saveTimes = null;
		leadershipStates = null;
		leadershipUseItemId = null;
		toSaveTimes = null;
		hero_name_color = null;
		growUpTimes = null;
		maxGrowUpTimes = null;
		
		ownRoles = null;
		ownRoleNames = null;
		ownFiefName = null;
		preFiefIds = null;
		preFiefName = null;
		ownCityNames = null;
		lastLureTimes = null;
		
		equips = null;
		skills = null;
	}
	
	/** 定时触发 */
	public static void run()
	{
		// Returns before the first init or after destroy, so the timer can fire at any time.
		if(status == null)
			return;
		
		long currentTime = PageMain.getCurTime();
		
		// 判断武将气血自动恢复
		boolean isResumed = false;
		// Only own generals (type 0) are ticked; type 1 entries are never changed here.
		for(int i=0; i<status[0].length; i++)
		{
			if(status[0][i] == STATUS_空闲)
			{
				// Example: last heal at 0, now 3,600,000 and health 95 with a max of 100 gives
				// 105, clamped to 100. The timestamp then resets, so the next heal comes an hour
				// later; loadGeneral also restarts this hour on every reload.
				if(currentTime - lastAutoResumeHealthTime[0][i] >= AUTO_RESUME_HEALTH_TIME)
				{
					health[0][i] += AUTO_RESUME_HEALTH_VAL;
					// Also catches short wraparound: 32,765 + 10 wraps negative and becomes 0
					// rather than a huge value.
					health[0][i] = health[0][i] > healthMax[0][i]? healthMax[0][i]: (health[0][i] < 0? 0: health[0][i]);
					lastAutoResumeHealthTime[0][i] = currentTime;
				}
			}
			else if(status[0][i] == STATUS_修炼)
			{
				// trainToTime is absolute, having been converted in loadGeneral. The general is
				// freed locally at once, and isResumed asks the server for its authoritative
				// values.
				if(trainToTime[0][i] <= PageMain.getCurTime())
				{
					status[0][i] = STATUS_空闲;	// 修行到时间设定到武将身上
					trainToTime[0][i] = 0;
					isResumed = true;
				}
			}
			else if(status[0][i] == 9)
			{
				if(sackRemainTime[0][i] <= PageMain.getCurTime())
				{	// 剩余时间已到
					// The id comes from GeneralManage.General_IDs at the same slot index, not from
					// ids[0].
					Equip.delGeneral(GeneralManage.General_IDs[i]);
					sackRemainTime[0][i] = 0;
					isResumed = true;
				}
			}
		}
		
		// One reload per tick at most, however many generals changed.
		if(isResumed)
		{
			// A request still pending after 60,000 ms is treated as lost; for example, sent at T
			// and checked at T+61,000, it is resent.
			if(isLoadGeneraling && (currentTime - reqLoadGeneralsTime) > 1000 * 60)
			{
				// 如果距离上次请求的时间太长，认为是上次发送失败。
				isLoadGeneraling = false;
			}
			
			// 如果没有发送请求，就发送玩家武将请求
			if(!isLoadGeneraling)
			{
				// The timestamp is recorded before sending so the timeout measures from this
				// request; the depot is refreshed alongside it.
				reqLoadGeneralsTime = currentTime;
				reqLoadGenerals((byte)0);
				Depot.reqFlushDepot();
			}
		}
		
	}
	
	/**
	 * Builds the request payload of a genType byte, a zero byte and the player's role id (long),
	 * then queues it under packet code 0x1215. The flag is set first so run will not queue a
	 * second request while this one is pending.
	 */
	public static void reqLoadGenerals(int genType)
	{
		isLoadGeneraling = true;
		String dosName = "reqLoadGenerals";
		BaseIO.openDos(dosName);
 		BaseIO.writeByte(dosName, (byte)genType);	 //genType
 		BaseIO.writeByte(dosName, (byte)0);
		BaseIO.writeLong(dosName, Role.getId());
		// The bytes are taken from the named stream before it is closed.
		byte[] datas = BaseIO.dos2DataArray(dosName);
		BaseIO.closeDos(dosName);
		PacketBuffer.addSendPacket((short) 0x1215, datas);
	}
	
	/**
	 * Reloads one type from a packet: a count byte, then for each general an id long followed by
	 * the layout read by loadGeneral. For type 0 it keeps equips and skills attached by id rather
	 * than by slot. Example: old ids [7, 9] and new ids [9, 7] give new slot 0 the lists of old
	 * slot 1. A general that is new in the list gets null lists.
	 */
	public static void loadGenerals(int type, String dos)
	{
		long[] tempIds = null;
		long[][] tempEquips = null;
		short[][] tempSkills = null;
		if(type == 0)
		{
			// Only when a previous load exists; on the first load the temporary arrays stay null
			// and the carry-over below is skipped.
			if(ids != null && ids[type] != null)
			{
				tempIds = new long[ids[type].length];
				for(int i=0; i<ids[type].length; i++)
					tempIds[i] = ids[type][i];
				tempEquips = equips;
				tempSkills = skills;
			}
		}
		
		init(type);
		// count is a signed byte, so a negative value loads no generals; entries from count onward
		// stay empty.
		byte count = BaseIO.readByte(dos); // count
		for(int i=0; i<count; i++)
		{
			ids[type][i] = BaseIO.readLong(dos); // id
			loadGeneral(type, dos, i);
		}
		
		if(null != tempIds)
		{
			// Fresh outer arrays, so slots whose id was not found in the old list end up null.
			equips = new long[GENERALMAX][];
			skills = new short[GENERALMAX][];
			// At most 30 × 30 id comparisons; break keeps the first old slot that matches.
			for(int i=0; i<ids[type].length; i++) for(int j=0; j<tempIds.length; j++)
			{
				if(ids[type][i] == tempIds[j])
				{
					equips[i] = tempEquips[j];
					skills[i] = tempSkills[j];
					break;
				}
			}
		}
	}
	
	private static short[] leadershipStateActItemTypes;
	/**
	 * Reads a count byte, then that many shorts. getLeadershipStateActItemType reads only entry 0,
	 * so this must run first and with a count of at least 1.
	 */
	public static void loadStateUseItems(String dos)
	{
		byte count = BaseIO.readByte(dos);
		leadershipStateActItemTypes = new short[count];
		for(int i=0; i<count; i++)
		{
			leadershipStateActItemTypes[i] = BaseIO.readShort(dos);
		}
	}
	
	/**
	 * Updates a single general in place. If the id is not already loaded, nothing past the id is
	 * read, so the rest of that record stays in the stream.
	 */
	public static void loadGeneral(int type, String dos)
	{
		int idx = getIdx(type, BaseIO.readLong(dos)); // id
		if(idx >= 0)
			loadGeneral(type, dos, idx);
	}
	
	/**
	 * Field order must match the server's layout exactly: each read consumes bytes, and one
	 * mismatch shifts every later field. Server durations become absolute times by adding the
	 * current clock, so the countdown getters only need to subtract the time now.
	 */
	static void loadGeneral(int type, String dos, int idx)
	{
		long current = PageMain.getCurTime();
		
		names[type][idx] = BaseIO.readUTF(dos); // name
		guanhuan[type][idx] = BaseIO.readShort(dos); // guanhuan
		sex[type][idx] = BaseIO.readByte(dos); // sex
		profs[type][idx] = BaseIO.readByte(dos); // prof
		heads[type][idx] = BaseIO.readShort(dos); // head
		growing[type][idx] = BaseIO.readShort(dos); // growing
		level[type][idx] = BaseIO.readByte(dos); // level
		exp[type][idx] = BaseIO.readInt(dos); // exp
		expMax[type][idx] = BaseIO.readInt(dos); // expMax
		force[type][idx] = BaseIO.readShort(dos); // force
		mind[type][idx] = BaseIO.readShort(dos); // mind
		leadership[type][idx] = BaseIO.readShort(dos); // leadership
		attPlus[type][idx] = BaseIO.readShort(dos); // attPlus
		defPlus[type][idx] = BaseIO.readShort(dos); // defPlus
		health[type][idx] = BaseIO.readShort(dos); // health
		healthMax[type][idx] = BaseIO.readShort(dos); // healthMax
		energy[type][idx] = BaseIO.readShort(dos); // energy
		energyMax[type][idx] = BaseIO.readShort(dos); // energyMax
		armyMax[type][idx] = BaseIO.readInt(dos); // armyMax
		fealty[type][idx] = BaseIO.readByte(dos); // fealty
		fealtyMax[type][idx] = BaseIO.readByte(dos); // fealtyMax
		salary[type][idx] = BaseIO.readShort(dos); // salary
		escapeAbility[type][idx] = BaseIO.readShort(dos); // escapeAbility
		beCatchRate[type][idx] = BaseIO.readByte(dos); // beCatchRate
		potentialPoint[type][idx] = BaseIO.readShort(dos); // potentialPoint
		skillPoint[type][idx] = BaseIO.readShort(dos); // skillPoint
		ownFiefIds[type][idx] = BaseIO.readLong(dos); // ownFiefId
		armys[type][idx] = BaseIO.readLong(dos); // selfArmyId
		inteRank[type][idx] = BaseIO.readInt(dos); // intergrayRank
		winRank[type][idx] = BaseIO.readInt(dos); // winRank
		winTimes[type][idx] = BaseIO.readShort(dos); // winTimes
		loseTimes[type][idx] = BaseIO.readShort(dos); // loseTimes
		long leftTime = BaseIO.readLong(dos); // train_to_sec
		// Example: leftTime 600,000 read at time T stores T+600,000; two minutes later
		// getTrainRemainTime returns 480,000.
		trainToTime[type][idx] = leftTime + current;
		// Resets the healing clock, so run's first heal for this general comes a full hour after
		// the load.
		lastAutoResumeHealthTime[type][idx] = current;
		status[type][idx] = BaseIO.readByte(dos); // status
		lureTimes[type][idx] = BaseIO.readShort(dos); // lureTimes
		saveTimes[type][idx] = BaseIO.readShort(dos);
		sackRemainTime[type][idx] = BaseIO.readLong(dos);
		hero_name_color[type][idx] = BaseIO.readByte(dos);
		
		// 获取新的属性
		growUpTimes[type][idx] = BaseIO.readShort(dos);
		// 获取最大培养次数
		maxGrowUpTimes[type][idx] = BaseIO.readShort(dos);
		
		// The record's tail differs by type: type 1 carries owner and location fields, and type 0
		// carries fealty, leadership and capture data.
		if(type == 1) // npc
		{
			ownRoles[idx] = BaseIO.readLong(dos); // ownRoleId
			ownRoleNames[idx] = BaseIO.readUTF(dos); // ownRoleName
			ownFiefName[idx] = BaseIO.readUTF(dos); // ownFiefName
			preFiefIds[idx] = BaseIO.readLong(dos); // preFiefId
			preFiefName[idx] = BaseIO.readUTF(dos); // preFiefName
			ownCityNames[idx] = BaseIO.readUTF(dos); // ownCityNames
			lastLureTimes[idx] = BaseIO.readLong(dos); // lastLureTime
		}
		else
		{
			// Stored per slot, but getFealtyUpgradeNeed indexes this row with a stage argument.
			fealtyUpgradeNeed[type][idx] = BaseIO.readInt(dos);
			
			// Server offset (int) plus now gives an absolute time; getLeadershipStateTime
			// subtracts the current clock again.
			leadershipStates[idx] = BaseIO.readInt(dos) + current;
			leadershipUseItemId[idx] = BaseIO.readShort(dos);
			// The capture block is present only when this general's status is STATUS_俘虏, so status
			// has to be read earlier in the record.
			if(status[type][idx] == STATUS_俘虏)
			{
				toSaveTimes[idx] = current + BaseIO.readInt(dos);
				beCaptureRoleNm[idx] = BaseIO.readUTF(dos);
				beCaptureRoleLvl[idx] = BaseIO.readByte(dos);
				beCaptureCityName[idx] = BaseIO.readUTF(dos);
				beCaptureCityLoc[idx][0] = BaseIO.readShort(dos);
				beCaptureCityLoc[idx][1] = BaseIO.readShort(dos);
				beCaptureFiefNm[idx] = BaseIO.readUTF(dos);
			}
		}
	}
	
	/**
	 * Reads a role id. If it is loaded, the general's old items are removed from Equip (each known
	 * equip id, or the whole general when no list was held yet), the new id list is stored, and
	 * the rest of the stream goes to Equip.addGeneralEquip. loadGenerals(0, …) must have run
	 * first; for an unknown id the count and item ids are left unread.
	 */
	public static void loadGeneralEquip(String dos)
	{
		long roleId = BaseIO.readLong(dos);
		
		int idx = getIdx(0, roleId);
		if(idx >= 0)
		{
			if(null != equips[idx])
			{
				for(int i=0; i<equips[idx].length; i++)
					Equip.delGeneralEquip(equips[idx][i]);
			}
			else Equip.delGeneral(roleId);
			
			byte count = BaseIO.readByte(dos);
			equips[idx] = new long[count];
			for(int i=0; i<count; i++)
			{
				equips[idx][i] = BaseIO.readLong(dos);
			}
			
			// 加载装备信息
			Equip.addGeneralEquip(dos, roleId);
		}
	}
	
	/**
	 * A count byte, then that many records in loadGeneralEquip's layout, read one after another
	 * from the same stream.
	 */
	public static void loadAllGeneralEquip(String dos)
	{
		byte count = BaseIO.readByte(dos); // count
		for(int i=0; i<count; i++)
		{
			loadGeneralEquip(dos);
		}
	}
	
	/**
	 * Replaces the slot's skill ids with a count byte followed by that many shorts. An unknown
	 * role id leaves the count and skills unread.
	 */
	public static void loadGeneralSkill(String dos)
	{
		long roleId = BaseIO.readLong(dos);
		
		int idx = getIdx(0, roleId);
		if(idx >= 0)
		{
			byte count = BaseIO.readByte(dos);
			skills[idx] = new short[count];
			for(int i=0; i<count; i++)
			{
				skills[idx][i] = BaseIO.readShort(dos);
			}
		}
	}
	
	/**
	 * Delegates straight to RoleProf; nothing in this class's arrays changes.
	 */
	public static void loadProf(String dos)
	{
		RoleProf.loadRoleProf(dos);
	}
	
	/**
	 * 获取指定城市的同状态的武将
	 * @param cityId
	 * @param type
	 * @param status
	 * @return
	 */
	public static long[] getCityGenerals(long cityId, int type, int status)
	{
		long[] fiefIds = Fief.getFiefs(cityId);
		long[][] genIds = new long[fiefIds.length][];
		int count = 0;
		for(int i=0; i<fiefIds.length; i++)
		{
			genIds[i] = getFiefGenerals(fiefIds[i], type);
			for(int j=0; j<genIds[i].length; j++)
			{
				int idx = getIdx(type, genIds[i][j]);
				if(getStatus(type, idx) == status)
					count++;
			}
		}
		
		long[] generalIds = new long[count];
		count = 0;
		for(int i=0; i<fiefIds.length; i++)
		{
			for(int j=0; j<genIds[i].length; j++)
			{
				int idx = getIdx(type, genIds[i][j]);
				if(getStatus(type, idx) == status)
				{
					generalIds[count] = genIds[i][j]; 
					count++;
				}
			}
		}
		
		return generalIds;
	}
	
	/**
	 * 获取指定领地的武将
	 * @param fiefId
	 * @param type
	 * @return
	 */
	public static long[] getFiefGenerals(long fiefId, int type)
	{
		long[] ids;
		
		if(type == 0)
		{
			int count = 0;
			for(int i=0; i<ownFiefIds[type].length; i++)
				if(fiefId == ownFiefIds[type][i])
					count++;
			ids = new long[count];
			count = 0;
			for(int i=0; i<ownFiefIds[type].length; i++)
			{
				if(fiefId == ownFiefIds[type][i])
				{
					// General.ids is named explicitly because the local variable ids shadows the
					// static field.
					ids[count] = General.ids[type][i];
					count++;
				}
			}
		}
		else
		{
			int count = 0;
			for(int i=0; i<preFiefIds.length; i++)
				if(fiefId == preFiefIds[i])
					count++;
			ids = new long[count];
			count = 0;
			for(int i=0; i<preFiefIds.length; i++)
			{
				if(fiefId == preFiefIds[i])
				{
					ids[count] = General.ids[type][i];
					count++;
				}
			}
		}
		return ids;
	}
	
	/**
	 * 获取索引
	 * @param roleId 
	 * @return
	 */
	public static int getIdx(int type, long roleId)
	{
		if(ids == null)
			return -1;
		return BaseMath.isContains(roleId, ids[type]);
	}
	
	/**
	 * Linear scan that skips null names; with duplicate names the lowest slot wins.
	 */
	public static int getIdxByName(int type, String roleNm)
	{
		if(ids == null)
			return -1;
		for(int i=0; i<names[type].length; i++)
		{
			if(names[type][i] == null)
				continue;
			else if(names[type][i].equals(roleNm))
				return i;
		}
		return -1;
	}
	
	/**
	 * 获取武将ids
	 * @return
	 */
	public static long[] getGenerals(int type)
	{
		long[] ids;
		int count = 0;
		for(int i=0; i<General.ids[type].length; i++)
		{
			if(General.ids[type][i] >= 0)
				count++;
		}
		ids = new long[count];
		count = 0;
		for(int i=0; i<General.ids[type].length; i++)
		{
			if(General.ids[type][i] >= 0)
			{
				ids[count] = General.ids[type][i];
				count++;
			}
		}
		
		return ids;
	}
	
	public static String getName(int type, int idx)
	{
		return names[type][idx];
	}
	
	public static void setName(int type, int idx, String name)
	{
		names[type][idx] = name;
	}
	
	public static int getSex(int type, int idx)
	{
		return sex[type][idx];
	}
	
	public static int getProfType(int type, int idx)
	{
		return profs[type][idx];
	}
	
	public static short getHead(int type, int idx)
	{
		// A head id of 0 is replaced by the fixed default 2126.
		if(heads[type][idx] == 0)
			return 2126;
		return heads[type][idx];
	}
	
	public static short getGuanhuan(int type, int idx)
	{
		return guanhuan[type][idx];
	}
	
	public static String getProf(int type, int idx)
	{
		return RoleProf.getName(profs[type][idx]);
	}
	
	public static String getProf(int profType)
	{
		return RoleProf.getName(profType);
	}
	
	public static int getGrowing(int type, int idx)
	{
		return growing[type][idx];
	}
	
	public static int getLevel(int type, int idx)
	{
		return level[type][idx];
	}
	
	/**
	 * The setters narrow with casts that keep only the low bits; for example, a level of 200 is
	 * stored as the byte -56.
	 */
	public static void setLevel(int type, int idx, int level)
	{
		General.level[type][idx] = (byte)level;
	}
	
	public static int getExp(int type, int idx)
	{
		return exp[type][idx];
	}
	
	public static void setExp(int type, int idx, int exp)
	{
		General.exp[type][idx] = exp;
	}
	
	public static int getExpMax(int type, int idx)
	{
		return expMax[type][idx];
	}
	
	public static void setExpMax(int type, int idx, int expMax)
	{
		General.expMax[type][idx] = expMax;
	}
	
	public static int getForce(int type, int idx)
	{
		return force[type][idx];
	}
	
	public static void setForce(int type, int idx, int force)
	{
		General.force[type][idx] = (short)force;
	}
	
	public static int getMind(int type, int idx)
	{
		return mind[type][idx];
	}
	
	public static void setMind(int type, int idx, int mind)
	{
		General.mind[type][idx] = (short)mind;
	}
	
	public static int getLeadership(int type, int idx)
	{
		return leadership[type][idx];
	}
	
	public static void setLeadership(int type, int idx, int leadership)
	{
		General.leadership[type][idx] = (short)leadership;
	}
	
	public static int getAttPlus(int type, int idx)
	{
		return attPlus[type][idx];
	}
	
	public static void setAttPlus(int type, int idx, int attPlus)
	{
		General.attPlus[type][idx] = (short)attPlus;
	}
	
	public static int getDefPlus(int type, int idx)
	{
		return defPlus[type][idx];
	}
	
	public static void setDefPlus(int type, int idx, int defPlus)
	{
		General.defPlus[type][idx] = (short)defPlus;
	}
	
	/**
	 * 该武将是否有足够的体力出征
	 * @param roldId
	 * @return
	 */
	public static boolean isEnoughHealthToExpedition(long roldId)
	{
		int idx = getIdx(0, roldId);
		if(idx >= 0)
			return health[0][idx] >= ((Army.getSoldierNum(getArmys(0, idx))/100) + 1);
		return false;
	}
	
	public static int getHealth(int type, int idx)
	{
		return health[type][idx];
	}
	
	public static void setHealth(int type, int idx, int health)
	{
		General.health[type][idx] = (short)health;
	}
	
	public static int getHealthMax(int type, int idx)
	{
		return healthMax[type][idx];
	}
	
	public static void setHealthMax(int type, int idx, int healthMax)
	{
		General.healthMax[type][idx] = (short)healthMax;
	}
	
	public static int getEnergy(int type, int idx)
	{
		return energy[type][idx];
	}
	
	public static void setEnegry(int type, int idx, int energy)
	{
		General.energy[type][idx] = (short)energy;
	}
	
	public static int getEnergyMax(int type, int idx)
	{
		return energyMax[type][idx];
	}
	
	public static void setEnegryMax(int type, int idx, int energyMax)
	{
		General.energyMax[type][idx] = (short)energyMax;
	}
	
	public static int getArmyMax(int type, int idx)
	{
		return armyMax[type][idx];
	}
	
	public static void setArmyMax(int type, int idx, int armyMax)
	{
		General.armyMax[type][idx] = armyMax;
	}
	
	public static int getFealty(int type, int idx)
	{
		return fealty[type][idx];
	}
	
	public static void setFealty(int type, int idx, int fealty)
	{
		General.fealty[type][idx] = (byte)fealty;
	}
	
	public static int getFealtyMax(int type, int idx)
	{
		return fealtyMax[type][idx];
	}
	
	public static void setFealtyMax(int type, int idx, int type_fealty)
	{
		General.fealtyMax[type][idx] = (byte)type_fealty;
	}
	
	/**
	 * stage is used as a slot index into the type's row. Example: a stored value of 5 with perNeed
	 * 20 returns 100.
	 */
	public static int getFealtyUpgradeNeed(int type, int stage, int perNeed)
	{
		return fealtyUpgradeNeed[type][stage] * perNeed;
	}
	
	public static void setFealtyUpgradeNeed(int type, int stage, int need)
	{
		General.fealtyUpgradeNeed[type][stage] = need;
	}
	
	public static int getSalary(int type, int idx)
	{
		return salary[type][idx];
	}
	
	public static void setSalary(int type, int idx, int salary)
	{
		General.salary[type][idx] = (short)salary;
	}
	
	public static int getEscapeAbility(int type, int idx)
	{
		return escapeAbility[type][idx];
	}
	
	public static void setEscapeAbility(int type, int idx, int escapertate)
	{
		General.escapeAbility[type][idx] = (short)escapertate;
	}
	
	public static int getBeCatchRate(int type, int idx)
	{
		return beCatchRate[type][idx];
	}
	
	public static void setBeCatchRate(int type, int idx, int beCatchRate)
	{
		General.beCatchRate[type][idx] = (byte)beCatchRate;
	}
	
	public static int getPotentialPoint(int type, int idx)
	{
		return potentialPoint[type][idx];
	}
	
	public static void setPotentialPoint(int type, int idx, int potential)
	{
		General.potentialPoint[type][idx] = (short)potential;
	}
	
	public static int getSkillPoint(int type, int idx)
	{
		return skillPoint[type][idx];
	}
	
	public static long getOwnFiefIds(int type, int idx)
	{
		return ownFiefIds[type][idx];
	}
	
	public static void setOwnFiefId(int type, int idx, long ownFiefId)
	{
		General.ownFiefIds[type][idx] = ownFiefId;
	}
	
	public static long getArmys(int type, int idx)
	{
		return armys[type][idx];
	}
	
	public static void setArmy(int type, int idx, long armys)
	{
		General.armys[type][idx] = armys;
	}
	
	public static long getInteRank(int type, int idx)
	{
		return inteRank[type][idx];
	}
	
	public static void setInteRank(int type, int idx, int inteRank)
	{
		General.inteRank[type][idx] = inteRank;
	}
	
	public static long getWinRank(int type, int idx)
	{
		return winRank[type][idx];
	}
	
	public static void setWingRank(int type, int idx, int winRank)
	{
		General.winRank[type][idx] = winRank;
	}
	
	public static long getWinTimes(int type, int idx)
	{
		return winTimes[type][idx];
	}
	
	public static void setWingTimes(int type, int idx, int winTimes)
	{
		General.winTimes[type][idx] = (short)winTimes;
	}
	
	public static long getLoseTimes(int type, int idx)
	{
		return loseTimes[type][idx];
	}
	
	public static void setLoseTime(int type, int idx, int loseTime)
	{
		General.loseTimes[type][idx] = (short)loseTime;
	}
	
	/**
	 * 获取修行时间的剩余时间
	 * @param type
	 * @param idx
	 * @return 毫秒
	 */
	public static long getTrainRemainTime(int type, int idx)
	{
		long time = trainToTime[type][idx] - PageMain.getCurTime();
		return time < 0? 0: time;
	}

	public static void setTrainToTime(int type, int idx, long trainToTime)
	{
		General.trainToTime[type][idx] = trainToTime;
	}
	
	public static long getLureTimes(int type, int idx)
	{
		return lureTimes[type][idx];
	}
	
	public static long getRoleID(int type, int idx) 
	{
		return ids[type][idx];
	}

	public static byte getHeroNameColor(int type, int idx)
	{
		return hero_name_color[type][idx];
	}
	
	public static short getGrowUpTimes(int type, int idx)
	{
		return growUpTimes[type][idx];
	}
	
	public static short getMaxGrowUpTimes(int type, int idx)
	{
		return maxGrowUpTimes[type][idx];
	}
	
	public static long getSaveTimes(int type, int idx)
	{
		return saveTimes[type][idx];
	}

	/**
	 * 获取剩余时间
	 * @param type
	 * @param idx
	 * @return
	 */
	public static long getSackRemainTime(int type, int idx) 
	{
		long time = sackRemainTime[type][idx] - PageMain.getCurTime();
		return (int)(time < 0? 0: time);
	}

	public static int getStatus(int type, int idx)
	{
		return status[type][idx];
	}
	
	public static void setStatus(int type, int idx, int status)
	{
		General.status[type][idx] = (byte)status;
	}
	
	/**************************** 统率相关 *******************************/
	
	private static long[] leadershipStates;
	/**
	 * Indexed by type 0 slot and allocated in init(0); leadershipStates holds absolute times in
	 * ms.
	 */
	private static short[] leadershipUseItemId;
	/**
	 * Remaining ms of the leadership state, floored at 0 once it has expired.
	 */
	public static int getLeadershipStateTime(int idx)
	{
		long time = leadershipStates[idx] - PageMain.getCurTime();
		return (int)(time < 0? 0: time);
	}
	
	public static int getLeadershipUseItem(int idx)
	{
		return leadershipUseItemId[idx];
	}
	
	/**
	 * Always the first entry loaded by loadStateUseItems.
	 */
	public static int getLeadershipStateActItemType()
	{
		return leadershipStateActItemTypes[0];
	}
	
	/**
	 * Returns the stored array itself, so changes made by a caller alter this class's state. Null
	 * means either an unknown id or no equips loaded.
	 */
	public static long[] getEquip(long roleId)
	{
		int idx = getIdx(0, roleId);
		if(idx >= 0)
			return equips[idx];
		return null;
	}
	
	/**
	 * Same contract as getEquip: returns the live array, or null for an unknown id or before
	 * loadGeneralSkill has run.
	 */
	public static short[] getSkill(long roleId)
	{
		int idx = getIdx(0, roleId);
		if(idx >= 0)
			return skills[idx];
		return null;
	}
	
	/**************************** NPC相关 ********************************/
	
	public static long getOwnRoleId(int idx)
	{
		// The NPC getters take a type 1 slot, as found with getIdx(1, id).
		return ownRoles[idx];
	}
	
	public static String getOwnRoleName(int idx)
	{
		return ownRoleNames[idx];
	}
	
	public static String getOwnFiefName(int idx)
	{
		return ownFiefName[idx];
	}
	
	public static String getOwnCityNames(int idx)
	{
		return ownCityNames[idx];
	}
	
	public static String getPreFiefName(int idx)
	{
		return preFiefName[idx];
	}
	
	/**
	 * Example: last lure at T and now T+1,000,000 gives 3,600,000 - 1,000,000 = 2,600,000 ms; once
	 * the hour has passed it returns 0.
	 */
	public static int getLureRemainTime(int idx)
	{
		long time = lastLureTimes[idx] + LURE_TIME_INTERVAL - PageMain.getCurTime();
		return (int)(time < 0? 0: time);
	}
	
	/**
	 * Counts down to the absolute time in toSaveTimes, floored at 0.
	 */
	public static int getSaveRemainTime(int idx)
	{
		long time = toSaveTimes[idx] - PageMain.getCurTime();
		return (int)(time < 0? 0: time);
	}
	
	/**
	 * The time is stored as given, and getSaveRemainTime subtracts the current clock from it, so
	 * callers must pass an absolute time.
	 */
	public static void setSaveToTome(long roleId, long time)
	{
		int idx = getIdx(0, roleId);
		if(idx >= 0)
			toSaveTimes[idx] = time;
	}

	
	/**
	 * Returns "" before init(0) or for an unknown id; otherwise the stored name, which may be null
	 * if the general was not loaded as captured.
	 */
	public static String getBeCaptureRoleNm(long roleId)
	{
		if(beCaptureRoleNm == null)
			return "";
		int idx = getIdx(0, roleId);
		if(idx >= 0)
			return beCaptureRoleNm[idx];
		return "";
	}
	
	/**
	 * Returns 0 when the data is absent or the id is unknown.
	 */
	public static byte getBeCaptureRoleLvl(long roleId)
	{
		if(beCaptureRoleLvl == null)
			return 0;
		int idx = getIdx(0, roleId);
		if(idx >= 0)
			return beCaptureRoleLvl[idx];
		return 0;
	}
	
	/**
	 * Returns a new {0, 0} array on each miss, but the stored live array on a hit.
	 */
	public static short[] getBeCaptureCityLoc(long roleId)
	{
		if(beCaptureCityLoc == null)
			return new short[]{0, 0};
		int idx = getIdx(0, roleId);
		if(idx >= 0)
			return beCaptureCityLoc[idx];
		return new short[]{0, 0};
	}
	
	/**
	 * On a miss it returns the localized text from SentenceExtraction for title 2043 with key
	 * "di_标题无" instead of null.
	 */
	public static String getBeCaptureCityNm(long roleId)
	{
		if(beCaptureCityName == null)
			return SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
		int idx = getIdx(0, roleId);
		if(idx >= 0)
			return beCaptureCityName[idx];
		return SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
	}
	
	/**
	 * Same fallback text as getBeCaptureCityNm, whether the array is missing or the id is unknown.
	 */
	public static String getBeCaptureFiefNm(long roleId)
	{
		if(beCaptureFiefNm == null)
			return SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
		int idx = getIdx(0, roleId);
		if(idx >= 0)
			return beCaptureFiefNm[idx];
		return SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
	}
}
