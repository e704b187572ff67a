/*
 * Holds static, parallel per-building tables of building definitions and fills them from a binary
 * resource read through BaseIO. loadBuildData reads a building count and allocates every table to
 * that length. It then reads each building's record in a fixed order: identity and text, icons,
 * then condition, cost and refund, effect and queue sections, each keyed by a 1-based level. Row i
 * of every table belongs to the building stored at buildIds[i], and getBuildIdx finds that row
 * from an id.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

class Build {
	/** 建筑Id列表  -  i:建筑编号,   v:建筑id*/
	static short[] buildIds;
	/** 建筑升级后的最大等级 */
	static byte[] levelMaxs;
	/** 建筑名 */
	static String[] buildNames;
	/** 建筑描述 */
	static String[] buildInfo;
	
	
	public static final short 大厅	= 0;
	public static final short 房子	= 1;
	public static final short 农场	= 2;
	public static final short 书院	= 3;
	public static final short 步兵营= 4;
	public static final short 弓兵营= 5;
	public static final short 战车营= 6;
	public static final short 骑兵营= 8;
	
	/** 显示资源图标的图片Id */
	static short[] showResIds;
	/** 建筑形象数据资源Id  -  i:升级后的等级 */
	static short[][] buildIcons;
	/** 显示名词的图片Id */
	static short[] nameShowResIds;
	/** 建筑开启之前的条件  -  i:开启后的等级索引*/
	static byte[][] cond_preBuildTypes;
	/**
	 * Indexed like cond_preBuildTypes, with the row by building index and the column by target
	 * level minus one. All seven condition rows of one building share the length set by a single
	 * block.
	 */
	static byte[][] cond_preBuildLevels;
	static byte[][] cond_preTechTypes;
	static byte[][] cond_preTechLevels;
	static byte[][] cond_prePeerages;
	static byte[][] cond_preCityTypes;
	static int[][] cond_prePolulations;
	
	/** 建筑花费  -   i:升级后的等级*/
	static int[][] upgradeNeed_coins;
	static int[][] upgradeNeed_foods;
	static int[][] upgradeNeed_populations;
	static int[][] upgradeNeed_times;

	/** 拆建返还  -   i:升级后的等级*/
	static int[][] back_coins;
	static int[][] back_foods;
	static int[][] back_populations;
	static int[][] back_times;
	
	/** 建筑加成  -  i:建筑编号   j:建筑等级*/
	static int[][] effect_coinsAdd;
	static int[][] effect_foodsAdd;
	static int[][] effect_populationsAdd;
	
	/** 每个建筑每个等级所允许的队列数*/
	static byte[][] maxQueueNum;//i:建筑编号
	
	/**
	 * Needs buildIds to be set already. It replaces levelMaxs, buildNames and buildInfo with fresh
	 * arrays of the same length, so values loaded into them before are dropped, while every other
	 * table is left untouched.
	 */
	static void init() {
		int buildTypeNum = buildIds.length;
		levelMaxs = new byte[buildTypeNum];
		buildNames = new String[buildTypeNum];
		buildInfo = new String[buildTypeNum];
	}
	/** 取得建筑编号 */
	static int getBuildIdx(int buildId) {
		// A linear scan that returns the first matching index, so with duplicate ids the later
		// entries are never found. It returns -1 when the id is absent or buildIds is empty.
		// Example: with buildIds {10, 20, 30}, buildId 20 returns 1.
		for (int i = 0; i < buildIds.length; i++) {
			if (buildId == buildIds[i]) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * Every read is a sequential call on BaseIO with the same url, so the order of reads below
	 * must match the resource layout exactly. Any exception is caught and printed, leaving the
	 * tables filled only up to the failing record.
	 */
	static void loadBuildData( String url ) {

		try {
			/////// 建筑数据 //////////
			int buildNum = BaseIO.readShort(url);
			// All tables are reallocated here, so a later load replaces all earlier data. Jagged
			// rows stay null until a section block fills them.
			buildIds = new short[buildNum];
			levelMaxs = new byte[buildNum];
			buildNames = new String[buildNum];
			buildInfo = new String[buildNum];
			showResIds = new short[buildNum];
			buildIcons = new short[buildNum][];
			nameShowResIds = new short[buildNum];
			cond_preBuildTypes = new byte[buildNum][];
			cond_preBuildLevels = new byte[buildNum][];
			cond_prePeerages = new byte[buildNum][];
			cond_preTechTypes = new byte[buildNum][];
			cond_preTechLevels = new byte[buildNum][];
			cond_preCityTypes = new byte[buildNum][];
			cond_prePolulations = new int[buildNum][];
			upgradeNeed_coins = new int[buildNum][];
			upgradeNeed_foods = new int[buildNum][];
			upgradeNeed_populations = new int[buildNum][];
			upgradeNeed_times = new int[buildNum][];
			back_coins = new int[buildNum][];
			back_foods = new int[buildNum][];
			back_populations = new int[buildNum][];
			back_times = new int[buildNum][];
			effect_coinsAdd = new int[buildNum][];
			effect_foodsAdd = new int[buildNum][];
			effect_populationsAdd = new int[buildNum][];
			maxQueueNum = new byte[buildNum][];
			for (int i = 0; i < buildNum; i++) {
				buildIds[i] = BaseIO.readShort(url);
				// This byte and the short read after levelMaxs are consumed only to keep the
				// stream position; their values are discarded.
				BaseIO.readByte(url);
				buildNames[i] = BaseIO.readUTF(url);
				levelMaxs[i] = BaseIO.readByte(url);
				BaseIO.readShort(url);
				buildInfo[i] = BaseIO.readUTF(url);
				// iconNum is a signed byte; 0 gives an empty icon row.
				byte iconNum = BaseIO.readByte(url);
				buildIcons[i] = new short[iconNum];
				for (int j = 0; j < iconNum; j++) {
					buildIcons[i][j] = BaseIO.readShort(url);
				}
				showResIds[i] = BaseIO.readShort(url);
				nameShowResIds[i] = BaseIO.readShort(url);
				
				// 条件数据
				byte conditionNum = BaseIO.readByte(url);
				// Only blocks of type 0 are stored, and their levelNum sizes all seven condition
				// rows at once.
				for (int j = 0; j < conditionNum; j++) {
					byte conditionType = BaseIO.readByte(url);
					if (conditionType == 0) {
						byte levelNum = BaseIO.readByte(url);
						cond_preBuildTypes[i] = new byte[levelNum];
						cond_preBuildLevels[i] = new byte[levelNum];
						cond_prePeerages[i] = new byte[levelNum];
						cond_preTechTypes[i] = new byte[levelNum];
						cond_preTechLevels[i] = new byte[levelNum];
						cond_preCityTypes[i] = new byte[levelNum];
						cond_prePolulations[i] = new int[levelNum];
						for (int k = 0; k < levelNum; k++) {
							// Levels in the file are 1-based, so a level byte of 1 writes column
							// 0. A level of 0 or above levelNum throws
							// ArrayIndexOutOfBoundsException, which ends the whole load through
							// the catch. Entries may arrive in any order.
							int level = BaseIO.readByte(url) - 1;
							// Building, tech and city types are read as shorts but cast to byte,
							// keeping only the low 8 bits; for example, 300 becomes 44.
							cond_preBuildTypes[i][level] = (byte) BaseIO.readShort(url);
							cond_preBuildLevels[i][level] = BaseIO.readByte(url);
							cond_prePeerages[i][level] = BaseIO.readByte(url);
							cond_preTechTypes[i][level] = (byte) BaseIO.readShort(url);
							cond_preTechLevels[i][level] = BaseIO.readByte(url);
							cond_preCityTypes[i][level] = (byte) BaseIO.readShort(url);
							cond_prePolulations[i][level] = BaseIO.readInt(url);
							// A trailing byte per level entry is read and thrown away.
							BaseIO.readByte(url);
						}
					}
				}
				// 花费数据
				byte needNum = BaseIO.readByte(url);
				for (int j = 0; j < needNum; j++) {
					byte needType = BaseIO.readByte(url);
					// Type 0 fills upgrade costs and type 1 fills refunds, each with four ints per
					// level in the order coins, foods, populations, times. If a type repeats, its
					// later block replaces the earlier rows.
					if (needType == 0) {
						byte levelNum = BaseIO.readByte(url);
						upgradeNeed_coins[i] = new int[levelNum];
						upgradeNeed_foods[i] = new int[levelNum];
						upgradeNeed_populations[i] = new int[levelNum];
						upgradeNeed_times[i] = new int[levelNum];
						for (int k = 0; k < levelNum; k++) {
							int level = BaseIO.readByte(url) - 1;
							upgradeNeed_coins[i][level] = BaseIO.readInt(url);
							upgradeNeed_foods[i][level] = BaseIO.readInt(url);
							upgradeNeed_populations[i][level] = BaseIO.readInt(url);
							upgradeNeed_times[i][level] = BaseIO.readInt(url);
						}
					} else if (needType == 1){
						byte levelNum = BaseIO.readByte(url);
						back_coins[i] = new int[levelNum];
						back_foods[i] = new int[levelNum];
						back_populations[i] = new int[levelNum];
						back_times[i] = new int[levelNum];
						for (int k = 0; k < levelNum; k++) {
							int level = BaseIO.readByte(url) - 1;
							back_coins[i][level] = BaseIO.readInt(url);
							back_foods[i][level] = BaseIO.readInt(url);
							back_populations[i][level] = BaseIO.readInt(url);
							back_times[i][level] = BaseIO.readInt(url);
						}
					}
				}
				// 效果数据
				byte effectNum = BaseIO.readByte(url);
				for (int j = 0; j < effectNum; j++) {
					byte effectType = BaseIO.readByte(url);
					// Effect entries carry three ints per level; row i stays null when the record
					// has no type 0 block.
					if (effectType == 0) {
						byte levelNum = BaseIO.readByte(url);
						effect_coinsAdd[i] = new int[levelNum];
						effect_foodsAdd[i] = new int[levelNum];
						effect_populationsAdd[i] = new int[levelNum];
						for (int k = 0; k < levelNum; k++) {
							int level = BaseIO.readByte(url) - 1;
							effect_coinsAdd[i][level] = BaseIO.readInt(url);
							effect_foodsAdd[i][level] = BaseIO.readInt(url);
							effect_populationsAdd[i][level] = BaseIO.readInt(url);
						}
					}
				}
				// 队列数据
				byte queueNum = BaseIO.readByte(url);
				for (int j = 0; j < queueNum; j++) {
					byte queueType = BaseIO.readByte(url);
					// Queue limits are one byte per level with the same 1-based indexing; for
					// example, level byte 3 with value 2 sets maxQueueNum[i][2] to 2.
					if (queueType == 0) {
						byte levelNum = BaseIO.readByte(url);
						maxQueueNum[i] = new byte[levelNum];
						for (int k = 0; k < levelNum; k++) {
							int level = BaseIO.readByte(url) - 1;
							maxQueueNum[i][level] = BaseIO.readByte(url);
						}
					}
				}
			}
		} catch (Exception e) {e.printStackTrace();}
	}
	
}
