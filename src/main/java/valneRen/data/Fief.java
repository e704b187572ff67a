/*
 * Keeps the client's state for up to ten fiefs in static parallel arrays, where index i of every
 * array describes the fief stored in slot i. Data arrives as BaseIO reads from a named packet
 * stream. loadFiefs drives loadFief, flushFiefState and flushBuilds, and the reads must follow the
 * stream's exact layout. run() is meant to be called each tick: it counts down building timers,
 * applies level changes, steps Barracks and Tech, and asks FiefManager to refresh the fiefs that
 * changed. Most of the remaining methods are accessors or lookups that forward into the Tech,
 * Build and Barracks tables. init() or loadFiefs must run before any per-slot access, and
 * destroy() drops the tables again.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.game.FiefManager;

public class Fief {
	/**
	 * Holds up to four building slot indices emptied by level decreases in run(), waiting for
	 * isBuildRemove to collect them. An entry of -1 is free. Once all four entries are taken,
	 * further removals are not recorded. Only the slot index within a fief is kept, not which fief
	 * the slot belonged to.
	 */
	static int[] buildRemoveIdx = new int[] { -1, -1, -1, -1 };

	/**
	 * Number of building slots allocated per fief. loadFiefs overwrites it from the first byte of
	 * the fief packet, so flushBuilds, getNullPos and getBuildMaxNum all follow the value the
	 * packet sent after a load.
	 */
	public static int FIEF_BUILD_MAX = 12;
	/**
	 * Capacity of every per-fief array. A fief's slot is found by searching fiefIds with getIdx.
	 */
	private static final int MAX_FIEFNUM = 10;

	/**
	 * Free slots hold -1 after init, which is why the listing methods skip negative ids.
	 */
	private static long[] fiefIds; /* 庄园ID */
	private static byte[] fiefLevels; /* 庄园等级 */
	private static byte[] fiefTypes; /* 庄园类型 */
	private static String[] fiefNames; /* 庄园名 */
	private static long[] cityIds; /* 城镇ID */

	private static int[] coinAdds; /* 增加的银币 */
	private static int[] foodAdds; /* 增加的粮食 */
	private static short[] populationUsed; /* 已用人口 */
	private static short[] populationAdd; /* 人口增长值 */
	private static byte[] buildQueueMax; /* 建造队列上限 */
	private static short[] resideNum; /* 驻防数 */
	private static short[] resideMax; /* 驻防上限 */
	private static byte[] trainMax; /* 训练上限 */

	/**
	 * Per-fief buff lists, one inner array per fief, filled by flushFiefState. The value, expiry
	 * and action-type arrays at the same position describe one buff. Expiry times are absolute in
	 * PageMain.getCurTime units, and the getters convert them back to whole seconds left.
	 */
	private static byte[][] coinPlus;
	private static long[][] coinPlusTime;
	private static byte[][] coinPlusItemActType;
	private static byte[][] foodPlus;
	private static long[][] foodPlusTime;
	private static byte[][] foodPlusItemActType;
	private static byte[][] buildQueuePlus;
	private static long[][] buildQueuePlusTime;
	private static byte[][] buildQueuePlusItemActType;

	/**
	 * Healthy and wounded troops per fief, each kept as a type array and a count array of equal
	 * length. flushSoldierInfo rebuilds them so that only positive counts remain.
	 */
	private static byte[][] soldierTypes;
	private static int[][] soldierNums;
	private static byte[][] hurtSoldierTypes;
	private static int[][] hurtSoldierNums;

	/**
	 * Per-fief building slots, FIEF_BUILD_MAX long. An empty slot has id and type -1 and level 0.
	 */
	static long[][] buildIds; /* 建筑IDs */
	private static byte[][] buildTypes; /* 建筑类型IDs */
	private static byte[][] buildLevels; /* 建筑等级 */
	/**
	 * Time left on a slot's current level change. run() lowers it by the time elapsed since the
	 * stamp in buildActionTimes. A slot counts as busy while this value is above zero.
	 */
	private static int[][] buildRemainTimes; /* 建筑剩余时间 */
	/**
	 * A one-off reduction taken off the remaining time on the next run() tick and then cleared.
	 * flushBuilds clears it right after reading.
	 */
	private static int[][] buildSaveTimes;
	/**
	 * Time of the last countdown step. It is stored positive for a level increase and negated for
	 * a level decrease, so the sign carries the direction. It is reset to 0 when a level increase
	 * completes, and getBuildStatus treats 0 as idle.
	 */
	private static long[][] buildActionTimes;
	private static byte[][] buildPoss; /* 建筑所在位置 */
	/**
	 * Per-slot lock flags, allocated all zero by flushBuilds and read through getBuildLockStatus.
	 */
	private static byte[][] lockStatus;

	/**
	 * Drops the fief tables and releases barrack data. Afterwards run() skips its building pass
	 * because the arrays are null, and getIdx returns -1. The per-slot accessors need init or
	 * loadFiefs again before use.
	 */
	public static void destroy() {
		fiefIds = null;
		fiefLevels = null;
		fiefTypes = null;
		fiefNames = null;
		cityIds = null;

		coinAdds = null;
		foodAdds = null;
		populationUsed = null;
		populationAdd = null;
		buildQueueMax = null;
		resideNum = null;
		resideMax = null;
		trainMax = null;

		coinPlus = null;
		coinPlusTime = null;
		foodPlus = null;
		foodPlusTime = null;
		buildQueuePlus = null;
		buildQueuePlusTime = null;

		soldierTypes = null;
		soldierNums = null;
		hurtSoldierTypes = null;
		hurtSoldierNums = null;

		buildIds = null;
		buildTypes = null;
		buildLevels = null;
		buildRemainTimes = null;
		buildSaveTimes = null;
		buildActionTimes = null;
		buildPoss = null;
		lockStatus = null;

		Barracks.release();
	}

	/**
	 * Allocates empty tables for MAX_FIEFNUM fiefs. The inner arrays stay null until loadFief,
	 * flushFiefState and flushBuilds fill them. Setting every id to -1 lets getIdx, getCurIds and
	 * getFiefs tell used slots from free ones; otherwise the default 0 would pass the non-negative
	 * test as a real id.
	 */
	public static void init() {
		fiefIds = new long[MAX_FIEFNUM];
		fiefLevels = new byte[MAX_FIEFNUM];
		fiefTypes = new byte[MAX_FIEFNUM];
		fiefNames = new String[MAX_FIEFNUM];
		cityIds = new long[MAX_FIEFNUM];

		coinAdds = new int[MAX_FIEFNUM];
		foodAdds = new int[MAX_FIEFNUM];
		populationUsed = new short[MAX_FIEFNUM];
		populationAdd = new short[MAX_FIEFNUM];
		buildQueueMax = new byte[MAX_FIEFNUM];
		resideNum = new short[MAX_FIEFNUM];
		resideMax = new short[MAX_FIEFNUM];
		trainMax = new byte[MAX_FIEFNUM];

		coinPlus = new byte[MAX_FIEFNUM][];
		coinPlusTime = new long[MAX_FIEFNUM][];
		coinPlusItemActType = new byte[MAX_FIEFNUM][];
		foodPlus = new byte[MAX_FIEFNUM][];
		foodPlusTime = new long[MAX_FIEFNUM][];
		foodPlusItemActType = new byte[MAX_FIEFNUM][];
		buildQueuePlus = new byte[MAX_FIEFNUM][];
		buildQueuePlusTime = new long[MAX_FIEFNUM][];
		buildQueuePlusItemActType = new byte[MAX_FIEFNUM][];

		soldierTypes = new byte[MAX_FIEFNUM][];
		soldierNums = new int[MAX_FIEFNUM][];
		hurtSoldierTypes = new byte[MAX_FIEFNUM][];
		hurtSoldierNums = new int[MAX_FIEFNUM][];

		buildIds = new long[MAX_FIEFNUM][];
		buildTypes = new byte[MAX_FIEFNUM][];
		buildLevels = new byte[MAX_FIEFNUM][];
		buildRemainTimes = new int[MAX_FIEFNUM][];
		buildSaveTimes = new int[MAX_FIEFNUM][];
		buildActionTimes = new long[MAX_FIEFNUM][];
		buildPoss = new byte[MAX_FIEFNUM][];
		lockStatus = new byte[MAX_FIEFNUM][];

		for (int i = 0; i < MAX_FIEFNUM; i++) {
			fiefIds[i] = -1;
		}
	}

	/**
	 * Per-tick update with a fixed order. First it counts down active building timers and applies
	 * finished level changes. Then barracks and techs advance, and a research-info request goes
	 * out for each tech that levelled up. Last, one refresh request goes to FiefManager per fief
	 * whose buildings changed, even if several of that fief's slots finished in the same tick.
	 */
	public static void run() {
		boolean[] updateBuildFlgs = null;
		long curTime = PageMain.getCurTime();
		// The flags are sized by fiefIds, which matches the outer length of the building arrays
		// created by init.
		if (buildRemainTimes != null) {
			updateBuildFlgs = new boolean[fiefIds.length];
			for (int f = 0; f < buildRemainTimes.length; f++) {
				if (buildRemainTimes[f] != null) {
					for (int b = 0; b < buildRemainTimes[f].length; b++) {
						if (buildRemainTimes[f][b] > 0) {
							// Elapsed time since the last step. For a positive stamp this is now
							// minus the stamp. For a level decrease the negated time was stored,
							// so now plus the stamp gives the same difference. Example: stamp
							// -5000, now 6000 and remaining 3000 give an elapsed time of 1000 and
							// a new remaining time of 2000.
							buildRemainTimes[f][b] -= (int) (buildActionTimes[f][b] > 0 ? curTime - buildActionTimes[f][b]
									: curTime + buildActionTimes[f][b]);
							// A pending save is applied once and clamped at zero so that it cannot
							// leave a negative remainder. It is then cleared so later ticks do not
							// subtract it again.
							if (buildSaveTimes[f][b] != 0) {
								buildRemainTimes[f][b] -= buildSaveTimes[f][b];
								if (buildRemainTimes[f][b] < 0) {
									buildRemainTimes[f][b] = 0;
								}
								buildSaveTimes[f][b] = 0;
							}
							// Re-stamp with the current time but keep the sign. The next tick then
							// measures only the time since this one, and the direction survives
							// for the completion check below.
							if (buildActionTimes[f][b] < 0) {
								buildActionTimes[f][b] = -curTime;
							} else {
								buildActionTimes[f][b] = curTime;
							}
							// The timer has run out, and the sign of the stamp chooses whether the
							// level goes down or up.
							if (buildRemainTimes[f][b] <= 0) {
								if (buildActionTimes[f][b] < 0) {
									/* 降级 */
									buildLevels[f][b]--;
									// Dropping to level 0 empties the slot entirely and records
									// its index in the first free buildRemoveIdx entry for
									// isBuildRemove.
									if (buildLevels[f][b] <= 0) {
										buildIds[f][b] = -1;
										buildTypes[f][b] = -1;
										buildLevels[f][b] = 0;
										buildRemainTimes[f][b] = 0;
										buildSaveTimes[f][b] = 0;
										buildActionTimes[f][b] = 0;
										for (int k = 0; k < buildRemoveIdx.length; k++) {
											if (buildRemoveIdx[k] < 0) {
												buildRemoveIdx[k] = b;
												break;
											}
										}
									}
									updateBuildFlgs[f] = true;
								} else {
									// A finished level increase raises the level and zeroes the
									// timers, so getBuildStatus reports the slot as idle.
									buildLevels[f][b]++;
									buildRemainTimes[f][b] = 0;
									buildSaveTimes[f][b] = 0;
									buildActionTimes[f][b] = 0;
									updateBuildFlgs[f] = true;
								}
							}
						}
					}
				}
			}
		}
		Barracks.run();
		Tech.run();
		// Tech.ids holds bytes, which are widened to int here and sent as a short by
		// reqTechResearchInfo.
		if (Tech.ids != null) {
			for (int t = 0; t < Tech.ids.length; t++) {
				if (Tech.isLevelUp(t)) {
					reqTechResearchInfo(Tech.ids[t]);
				}
			}
		}
		// These indices are fief slots, and fiefIds supplies the id for each refresh request.
		if (updateBuildFlgs != null) {
			for (int b = 0; b < updateBuildFlgs.length; b++) {
				if (updateBuildFlgs[b]) {
					FiefManager.reqFiefInfo(0, fiefIds[b]);
				}
			}
		}
	}

	/**
	 * Hands over the removed-slot list collected by run() and replaces it with a fresh all -1
	 * array, so each removal is reported once. Unused entries are -1. Example: if run removed slot
	 * 5, this returns {5, -1, -1, -1}, and the next call returns four -1 values.
	 */
	public static int[] isBuildRemove() {
		int[] idx = buildRemoveIdx;
		buildRemoveIdx = new int[] { -1, -1, -1, -1 };
		return idx;
	}

	/**
	 * Full reload of all fiefs from stream packName. The slot count is read before init(), so
	 * flushBuilds allocates at the new size. init() then clears every earlier fief. Each fief
	 * record that follows is an id, its detail block and its building block, read in that order,
	 * and fief i of the packet lands in slot i.
	 */
	public static void loadFiefs(String packName) {
		FIEF_BUILD_MAX = BaseIO.readByte(packName);
		init();
		byte fiefNum = BaseIO.readByte(packName);
		for (int i = 0; i < fiefNum; i++) {
			fiefIds[i] = BaseIO.readLong(packName);
			loadFief(fiefIds[i], packName);
			flushBuilds(fiefIds[i], packName);
		}
	}

	/**
	 * Reads one fief's detail block into the slot holding fiefId. The order is the scalar fields,
	 * then the three buff lists through flushFiefState, then the healthy and wounded troop lists,
	 * each a count followed by type/count pairs. The reads run only when the id already has a
	 * slot, so the id must be placed in fiefIds first, as loadFiefs does.
	 */
	public static void loadFief(long fiefId, String packName) {
		int i = getIdx(fiefId);
		if (i >= 0) {
			fiefLevels[i] = BaseIO.readByte(packName);
			fiefTypes[i] = BaseIO.readByte(packName);
			fiefNames[i] = BaseIO.readUTF(packName);
			cityIds[i] = BaseIO.readLong(packName);
			coinAdds[i] = BaseIO.readInt(packName);
			foodAdds[i] = BaseIO.readInt(packName);
			populationUsed[i] = BaseIO.readShort(packName);
			populationAdd[i] = BaseIO.readShort(packName);
			buildQueueMax[i] = BaseIO.readByte(packName);
			resideNum[i] = BaseIO.readShort(packName);
			resideMax[i] = BaseIO.readShort(packName);
			trainMax[i] = BaseIO.readByte(packName);

			flushFiefState(i, packName);

			int soldier = BaseIO.readByte(packName);
			// The troop arrays are replaced outright here, unlike flushSoldierInfo, which merges
			// into them.
			soldierTypes[i] = new byte[soldier];
			soldierNums[i] = new int[soldier];
			for (int ii = 0; ii < soldier; ii++) {
				soldierTypes[i][ii] = BaseIO.readByte(packName);
				soldierNums[i][ii] = BaseIO.readInt(packName);
			}
			int hurtSoldier = BaseIO.readByte(packName);
			hurtSoldierTypes[i] = new byte[hurtSoldier];
			hurtSoldierNums[i] = new int[hurtSoldier];
			for (int ii = 0; ii < hurtSoldier; ii++) {
				hurtSoldierTypes[i][ii] = BaseIO.readByte(packName);
				hurtSoldierNums[i][ii] = BaseIO.readInt(packName);
			}
		}

	}

	/**
	 * Each of the three buff lists is a count followed by entries of byte value, long remaining
	 * milliseconds and byte action type. The remaining time is turned into an absolute expiry by
	 * adding the current time.
	 */
	public static void flushFiefState(int idx, String packName) {
		// One timestamp serves all three lists, so their expiries share the same base. Example: a
		// remaining time of 60000 read at time 1000000 is stored as 1060000, and getCoinPlusTime
		// called at 1060000 minus 59500 reports 59 seconds.
		long curTime = PageMain.getCurTime();
		byte temp = BaseIO.readByte(packName);
		// Each list replaces this fief's previous arrays. A count of 0 leaves empty arrays, which
		// the getFiefState*Num methods report as 0.
		coinPlusItemActType[idx] = new byte[temp];
		coinPlus[idx] = new byte[temp];
		coinPlusTime[idx] = new long[temp];
		for (int i = 0; i < temp; i++) {
			coinPlus[idx][i] = BaseIO.readByte(packName);
			coinPlusTime[idx][i] = curTime
					+ BaseIO.readLong(packName);
			coinPlusItemActType[idx][i] = BaseIO.readByte(packName);
		}
		temp = BaseIO.readByte(packName);
		foodPlusItemActType[idx] = new byte[temp];
		foodPlus[idx] = new byte[temp];
		foodPlusTime[idx] = new long[temp];
		for (int i = 0; i < temp; i++) {
			foodPlus[idx][i] = BaseIO.readByte(packName);
			foodPlusTime[idx][i] = curTime
					+ BaseIO.readLong(packName);
			foodPlusItemActType[idx][i] = BaseIO.readByte(packName);
		}
		temp = BaseIO.readByte(packName);
		buildQueuePlusItemActType[idx] = new byte[temp];
		buildQueuePlus[idx] = new byte[temp];
		buildQueuePlusTime[idx] = new long[temp];
		for (int i = 0; i < temp; i++) {
			buildQueuePlus[idx][i] = BaseIO.readByte(packName);
			buildQueuePlusTime[idx][i] = curTime
					+ BaseIO.readLong(packName);
			buildQueuePlusItemActType[idx][i] = BaseIO.readByte(packName);
		}
	}

	/**
	 * Replaces the building table of fief fiefId from the stream. The stream holds a count, then
	 * for each building its position, id, type, level, remaining time, save time and action stamp,
	 * each building followed by a barrack record. Slots the packet leaves unfilled are given the
	 * lowest unused positions. An unknown id reads nothing from the stream and only logs the
	 * failure.
	 */
	public static void flushBuilds(long fiefId, String packName) {
		int c = getIdx(fiefId);
		if (c >= 0) {
			lockStatus[c] = new byte[FIEF_BUILD_MAX];
			// A single timestamp for every slot, so all timers restart from the same moment.
			long time = PageMain.getCurTime();
			buildIds[c] = new long[FIEF_BUILD_MAX];
			buildTypes[c] = new byte[FIEF_BUILD_MAX];
			buildLevels[c] = new byte[FIEF_BUILD_MAX];
			buildRemainTimes[c] = new int[FIEF_BUILD_MAX];
			buildSaveTimes[c] = new int[FIEF_BUILD_MAX];
			buildActionTimes[c] = new long[FIEF_BUILD_MAX];
			buildPoss[c] = new byte[FIEF_BUILD_MAX];
			
			int buildNum = BaseIO.readByte(packName);
			// Mark every slot empty first. Slots the packet does not fill keep id, type and
			// position -1 and level 0.
			for (int i = 0; i < FIEF_BUILD_MAX; i++) {
				buildIds[c][i] = -1;
				buildTypes[c][i] = -1;
				buildPoss[c][i] = -1;
			}
			for (int i = 0; i < buildNum; i++) {
				// Buildings past FIEF_BUILD_MAX are read and discarded so that the reads that
				// follow stay aligned with the packet.
				if (i >= FIEF_BUILD_MAX) {
					BaseIO.readByte(packName); // poss
					BaseIO.readLong(packName); // id
					BaseIO.readByte(packName); // type
					BaseIO.readByte(packName); // level
					BaseIO.readInt(packName); // remainTime
					BaseIO.readInt(packName); // saveTimes
					BaseIO.readLong(packName); // actionTime
				} else {
					buildPoss[c][i] = BaseIO.readByte(packName);
					buildIds[c][i] = BaseIO.readLong(packName);
					buildTypes[c][i] = BaseIO.readByte(packName);
					buildLevels[c][i] = BaseIO.readByte(packName);
					buildRemainTimes[c][i] = BaseIO.readInt(packName);
					buildSaveTimes[c][i] = BaseIO.readInt(packName);
					buildActionTimes[c][i] = BaseIO.readLong(packName);
					// The save time that was read is discarded. Of the stamp only its sign is
					// kept, and it is reset to now, so run() counts down from load time using the
					// remaining time as sent.
					buildSaveTimes[c][i] = 0;
					if (buildActionTimes[c][i] < 0) {
						buildActionTimes[c][i] = -time;
					} else {
						buildActionTimes[c][i] = time;
					}
				}
				// Every building record, stored or skipped, is followed by a barrack record, so
				// this call has to stay inside the loop.
				Barracks.loadBarrack(packName);
			}
			// Only slots from buildNum onward are checked, and each getNullPos call sees the
			// positions already assigned earlier in this loop. Example with 4 slots and two
			// buildings at positions 0 and 3: slot 2 gets position 1 and slot 3 gets position 2.
			for (int i = buildNum; i < FIEF_BUILD_MAX; i++) {
				if (buildPoss[c][i] < 0) {
					buildPoss[c][i] = (byte) Fief.getNullPos(buildPoss[c]);
				}
			}
		} else {
			BaseUtil.println("更新封地建筑失败：" + fiefId);
		}
	}

	/**
	 * Returns the lowest position in the range 0 to FIEF_BUILD_MAX minus 1 that does not appear in
	 * ls, ignoring negative entries. If every position is taken it returns FIEF_BUILD_MAX.
	 * Example: ls {0, 2, -1} gives 1.
	 */
	static int getNullPos(byte[] ls) {
		for (int p = 0; p < FIEF_BUILD_MAX; p++) {
			boolean b = false;
			for (byte l : ls) {
				if (l >= 0 && l == p) {
					b = true;
					break;
				}
			}
			if (!b) {
				return p;
			}
		}
		return FIEF_BUILD_MAX;
	}

	/**
	 * Merges partial troop updates for several fiefs. Each record is a fief id followed by a
	 * healthy list and a wounded list of type/count pairs. An incoming type replaces the stored
	 * count for that type, a zero count removes the type, and types not mentioned are kept.
	 * Records for fiefs not held here are still read through, which keeps the stream aligned.
	 */
	public static void flushSoldierInfo(String packName) {
		byte fiefNum = BaseIO.readByte(packName);
		for (int i = 0; i < fiefNum; i++) {
			int c = getIdx(BaseIO.readLong(packName));
			byte soldierNum = BaseIO.readByte(packName);
			byte[] temp = new byte[soldierNum];
			int[] tmp = new int[soldierNum];
			int len = 0;
			for (int ii = 0; ii < soldierNum; ii++) {
				temp[ii] = BaseIO.readByte(packName);
				tmp[ii] = BaseIO.readInt(packName);
				if (tmp[ii] > 0) {
					len += 1;
				}
				// Zero the first stored entry of this type so its old count is dropped when the
				// arrays are rebuilt below.
				if (c >= 0) {
					for (int j = 0; j < soldierTypes[c].length; j++) {
						if (soldierTypes[c][j] == temp[ii]) {
							soldierNums[c][j] = 0;
							break;
						}
					}
				}
			}
			// Rebuild with the kept stored entries first, in their old order, followed by the
			// incoming ones in packet order. Example: stored {1:5, 2:3} with incoming {2:7, 4:0}.
			// Type 2 is zeroed, len comes to 2, and the result is types {1, 2} with counts {5, 7}.
			// Type 4 is left out.
			if (c >= 0) {
				byte[] t1 = soldierTypes[c];
				int[] t2 = soldierNums[c];
				for (int j = 0; j < t1.length; j++) {
					if (t2[j] > 0) {
						len += 1;
					}
				}
				soldierTypes[c] = new byte[len];
				soldierNums[c] = new int[len];
				int pos = 0;
				for (int j = 0; j < t1.length; j++) {
					if (t2[j] > 0) {
						soldierTypes[c][pos] = t1[j];
						soldierNums[c][pos] = t2[j];
						pos += 1;
					}
				}
				for (int j = 0; j < soldierNum; j++) {
					if (tmp[j] > 0) {
						soldierTypes[c][pos] = temp[j];
						soldierNums[c][pos] = tmp[j];
						pos += 1;
					}
				}
			}

			// The wounded list follows the same zero, count and rebuild steps, using its own
			// counters.
			int hurtSoldierNum = BaseIO.readByte(packName);
			byte[] temp_hu = new byte[hurtSoldierNum];
			int[] tmp_hu = new int[hurtSoldierNum];
			int lens = 0;
			for (int ii = 0; ii < hurtSoldierNum; ii++) {
				temp_hu[ii] = BaseIO.readByte(packName);
				tmp_hu[ii] = BaseIO.readInt(packName);
				if (tmp_hu[ii] > 0) {
					lens += 1;
				}
				if (c >= 0) {
					for (int j = 0; j < hurtSoldierTypes[c].length; j++) {
						if (hurtSoldierTypes[c][j] == temp_hu[ii]) {
							hurtSoldierNums[c][j] = 0;
							break;
						}
					}
				}
			}
			if (c >= 0) {
				byte[] t1 = hurtSoldierTypes[c];
				int[] t2 = hurtSoldierNums[c];
				for (int j = 0; j < t1.length; j++) {
					if (t2[j] > 0) {
						lens += 1;
					}
				}
				hurtSoldierTypes[c] = new byte[lens];
				hurtSoldierNums[c] = new int[lens];
				int pos = 0;
				for (int j = 0; j < t1.length; j++) {
					if (t2[j] > 0) {
						hurtSoldierTypes[c][pos] = t1[j];
						hurtSoldierNums[c][pos] = t2[j];
						pos += 1;
					}
				}
				for (int j = 0; j < hurtSoldierNum; j++) {
					if (tmp_hu[j] > 0) {
						hurtSoldierTypes[c][pos] = temp_hu[j];
						hurtSoldierNums[c][pos] = tmp_hu[j];
						pos += 1;
					}
				}
			}
		}
	}

	/**
	 * Each record is a fief id and a garrison count. Java evaluates arguments left to right, so
	 * the id is read before the count, as the packet layout requires. setResideNum ignores ids not
	 * held here.
	 */
	public static void flushGarrisonInfo(String packName) {
		byte fiefNum = BaseIO.readByte(packName);
		for (int i = 0; i < fiefNum; i++) {
			setResideNum(BaseIO.readLong(packName),
					BaseIO.readShort(packName));
		}
	}

	/**
	 * These loaders pass the stream straight to Tech and Build, which own that data.
	 */
	public static void loadTech(String packName) {
		Tech.loadTech(packName);
	}

	public static void flushTech(String packName) {
		Tech.flushSelTech(packName);
	}

	public static void loadBuildType(String packName) {
		Build.loadBuildData(packName);
	}

	public static void loadTechType(String packName) {
		Tech.loadTechType(packName);
	}

	public static void loadTechEffect(String packName) {
		Tech.loadTechEffect(packName);
	}

	/**
	 * Sends the tech id as a short under code 4677. The named output stream is opened, written,
	 * turned into bytes and closed, and only then is the packet queued.
	 */
	static void reqTechResearchInfo(int techId) {
		BaseIO.openDos("reqTechResearchInfo");
		BaseIO.writeShort("reqTechResearchInfo", (short) techId);
		byte[] data = BaseIO.dos2DataArray("reqTechResearchInfo");
		BaseIO.closeDos("reqTechResearchInfo");
		PacketBuffer.addSendPacket((short) 4677, data);
	}

	/**
	 * The selected-tech block read by Tech.flushSelTech comes before the effect block, so the two
	 * calls must keep this order.
	 */
	static void reqTechResearchInfoResult(String packName) {
		Tech.flushSelTech(packName);
		flushTechResearchInfo(packName);
	}

	/**
	 * The leading type byte picks what changed. Type 3 brings the role's food gain plus per-fief
	 * food values, 4 the same for coin, 9 the population cap, 14 leadership and army caps of
	 * generals, and 15 their fealty upgrade cost. Any other type reads nothing more. Entries for
	 * fiefs or generals not found are read and skipped.
	 */
	public static void flushTechResearchInfo(String packName) {
		byte type = BaseIO.readByte(packName);
		if (type == 3) {
			int foodAdd = BaseIO.readInt(packName);
			Role.setFoodAdd(foodAdd);
			byte temp = BaseIO.readByte(packName);
			for (int i = 0; i < temp; i++) {
				long fiefId = BaseIO.readLong(packName);
				int value = BaseIO.readInt(packName);
				int fief = getIdx(fiefId);
				if (fief >= 0) {
					foodAdds[fief] = value;
				}
			}
		} else if (type == 4) {
			int coinAdd = BaseIO.readInt(packName);
			Role.setCoinAdd(coinAdd);
			byte temp = BaseIO.readByte(packName);
			for (int i = 0; i < temp; i++) {
				long fiefId = BaseIO.readLong(packName);
				int value = BaseIO.readInt(packName);
				int fief = getIdx(fiefId);
				if (fief >= 0) {
					coinAdds[fief] = value;
				}
			}
		} else if (type == 9) {
			long max = BaseIO.readLong(packName);
			Role.setPopulationMax(max);
		} else if (type == 14) {
			byte temp = BaseIO.readByte(packName);
			for (int i = 0; i < temp; i++) {
				long garr = BaseIO.readLong(packName);
				short leadership = BaseIO.readShort(packName);
				int armyMax = BaseIO.readInt(packName);
				int idx = General.getIdx(0, garr);
				if (idx >= 0) {
					General.setLeadership(0, idx, leadership);
					General.setArmyMax(0, idx, armyMax);
				}
			}
		} else if (type == 15) {
			byte temp = BaseIO.readByte(packName);
			for (int i = 0; i < temp; i++) {
				long garr = BaseIO.readLong(packName);
				int coin = BaseIO.readInt(packName);
				int idx = General.getIdx(0, garr);
				if (idx >= 0) {
					General.setFealtyUpgradeNeed(0, idx, coin);
				}
			}
		}
	}

	/**
	 * Linear search over the slots. Returns -1 when the id is not found or before init. Free slots
	 * hold -1, so looking up -1 returns the first free slot.
	 */
	public static int getIdx(long fiefId) {
		if (fiefIds != null) {
			for (int i = 0; i < fiefIds.length; i++) {
				if (fiefId == fiefIds[i]) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the slot in fief c whose stored position equals pos. When no slot has that position,
	 * the last slot index is returned instead of -1.
	 */
	public static int getBuildIdx(int c, int pos) {
		for (int i = 0; i < buildPoss[c].length; i++) {
			if (buildPoss[c][i] != -1) {
				if (buildPoss[c][i] == pos) {
					return i;
				}
			}
		}
		return buildPoss[c].length - 1;
	}

	/**
	 * Two passes: count slots with a non-negative id, then copy those ids in slot order into an
	 * array of exact size. getCurIds below works the same way.
	 */
	public static long[] getCurFiefs() {
		int curFiefNum = 0;
		for (int i = 0; i < fiefIds.length; i++) {
			if (fiefIds[i] >= 0) {
				curFiefNum++;
			}
		}
		long[] curFiefs = new long[curFiefNum];
		int idx = 0;
		for (int i = 0; i < fiefIds.length; i++) {
			if (fiefIds[i] >= 0) {
				curFiefs[idx++] = fiefIds[i];
			}
		}
		return curFiefs;
	}

	/**
	 * The same two-pass filter, limited to fiefs whose city id equals cityId.
	 */
	public static long[] getFiefs(long cityId) {
		int curFiefNum = 0;
		for (int i = 0; i < fiefIds.length; i++) {
			if (fiefIds[i] >= 0) {
				if (cityIds[i] == cityId) {
					curFiefNum++;
				}
			}
		}
		long[] curFiefs = new long[curFiefNum];
		int idx = 0;
		for (int i = 0; i < fiefIds.length; i++) {
			if (fiefIds[i] >= 0) {
				if (cityIds[i] == cityId) {
					curFiefs[idx++] = fiefIds[i];
				}
			}
		}
		return curFiefs;
	}

	/**
	 * Resolves the city name through City first. An unknown name yields an empty array.
	 */
	public static long[] getFiefs(String cityName) {
		int c_i = City.getIdx(cityName);
		if (c_i >= 0) {
			long cityId = City.getIds()[c_i];
			int curFiefNum = 0;
			for (int i = 0; i < fiefIds.length; i++) {
				if (fiefIds[i] >= 0) {
					if (cityIds[i] == cityId) {
						curFiefNum++;
					}
				}
			}
			long[] curFiefs = new long[curFiefNum];
			int idx = 0;
			for (int i = 0; i < fiefIds.length; i++) {
				if (fiefIds[i] >= 0) {
					if (cityIds[i] == cityId) {
						curFiefs[idx++] = fiefIds[i];
					}
				}
			}
			return curFiefs;
		}
		return new long[0];
	}

	// ///////////////////////////////get Set//////////////////////////////////////////
	public static void setIds(long[] fiefIds) {
		Fief.fiefIds = fiefIds;
	}

	public static long[] getIds() {
		return fiefIds;
	}

	public static long[] getCurIds() {
		int curIdSize = 0;
		for (int i = 0; i < fiefIds.length; i++) {
			if (fiefIds[i] >= 0) {
				curIdSize += 1;
			}
		}
		long[] id = new long[curIdSize];
		int idx = 0;
		for (int i = 0; i < fiefIds.length; i++) {
			if (fiefIds[i] >= 0) {
				id[idx++] = fiefIds[i];
			}
		}
		return id;
	}

	public static void setId(int i, int fiefId) {
		fiefIds[i] = fiefId;
	}

	public static long getId(int i) {
		return fiefIds[i];
	}

	public static void setLevels(byte[] fiefLevels) {
		Fief.fiefLevels = fiefLevels;
	}

	public static byte[] getLevels() {
		return fiefLevels;
	}

	public static void setLevel(int i, int fiefLevel) {
		fiefLevels[i] = (byte) fiefLevel;
	}

	public static int getLevel(int i) {
		return fiefLevels[i];
	}

	public static void setTypes(byte[] fiefTypes) {
		Fief.fiefTypes = fiefTypes;
	}

	public static byte[] getTypes() {
		return fiefTypes;
	}

	public static void setType(int i, int fiefType) {
		fiefTypes[i] = (byte) fiefType;
	}

	public static int getType(int i) {
		return fiefTypes[i];
	}

	public static void setNames(String[] fiefNames) {
		Fief.fiefNames = fiefNames;
	}

	public static String[] getNames() {
		return fiefNames;
	}

	public static void setName(int i, String fiefName) {
		fiefNames[i] = fiefName;
	}

	public static String getName(int i) {
		return fiefNames[i];
	}

	public static void setCityIds(long[] cityIds) {
		Fief.cityIds = cityIds;
	}

	public static long[] getCityIds() {
		return cityIds;
	}

	public static void setCityId(int i, long cityId) {
		cityIds[i] = (short) cityId;
	}

	public static long getCityId(int i) {
		return cityIds[i];
	}

	public static void setCoinAdds(int[] coinAdds) {
		Fief.coinAdds = coinAdds;
	}

	public static int[] getCoinAdds() {
		return coinAdds;
	}

	public static void setCoinAdd(int i, int coinAdd) {
		coinAdds[i] = (short) coinAdd;
	}

	public static int getCoinAdd(int i) {
		return coinAdds[i];
	}

	public static void setFoodAdds(int[] foodAdds) {
		Fief.foodAdds = foodAdds;
	}

	public static int[] getFoodAdds() {
		return foodAdds;
	}

	public static void setFoodAdd(int i, int foodAdds) {
		Fief.foodAdds[i] = (short) foodAdds;
	}

	public static int getFoodAdd(int i) {
		return foodAdds[i];
	}

	public static void setPopulationUsed(int i, int populationUsed) {
		Fief.populationUsed[i] = (short) populationUsed;
	}

	public static int getPopulationUsed(int i) {
		return Fief.populationUsed[i];
	}

	public static void setPopulationAdd(short[] populationAdd) {
		Fief.populationAdd = populationAdd;
	}

	public static short[] getPopulationAdd() {
		return populationAdd;
	}

	public static void setPopulationAdd(int i, int populationAdd) {
		Fief.populationAdd[i] = (short) populationAdd;
	}

	public static int getPopulationAdd(int i) {
		return populationAdd[i];
	}

	/**
	 * Counts slots with time left and a non-zero stamp in either direction, which are the slots
	 * getBuildStatus reports as 2 or 3.
	 */
	public static int getBuildQueue(int i) {
		int count = 0;
		for (int c = 0; c < buildTypes[i].length; c++) {
			if (buildRemainTimes[i][c] > 0) {
				if (buildActionTimes[i][c] > 0 || buildActionTimes[i][c] < 0) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * While the first build-queue buff has at least one whole second left, its value replaces the
	 * base cap rather than adding to it. This expects that list to have an entry at position 0.
	 * Example: base 2 and a buff value of 3 with 90 s left give 3. Once under 1 s remains, the cap
	 * is 2 again.
	 */
	public static int getBuildQueueMax(int i) {
		int max = buildQueueMax[i];
		if (getBuildQueuePlusTime(i, 0) > 0) {
			max = getBuildQueuePlus(i, 0);
		}
		return max;
	}

	public static void setBuildQueueMax(int i, int buildQueueMax) {
	}

	public static int getResideNum(int i) {
		return resideNum[i];
	}

	/**
	 * Finds the slot by fief id. An id not held here changes nothing.
	 */
	public static void setResideNum(long c, short resideNum) {
		int i = getIdx(c);
		if (i >= 0) {
			Fief.resideNum[i] = resideNum;
		}
	}

	public static int getResideMax(int i) {
		return resideMax[i];
	}

	public static int getTrainMax(int i) {
		return trainMax[i];
	}

	/**
	 * The counts come from the action-type arrays, which flushFiefState sizes the same as the
	 * value and time arrays.
	 */
	public static int getFiefStateCoinPlusNum(int idx) {
		return coinPlusItemActType[idx].length;
	}

	public static int getFiefStateFoodPlusNum(int idx) {
		return foodPlusItemActType[idx].length;
	}

	public static int getFiefStateBuildQueuePlusNum(int idx) {
		return buildQueuePlusItemActType[idx].length;
	}

	public static int getCoinPlus(int idx, int pos) {
		return coinPlus[idx][pos];
	}

	/**
	 * Converts the stored expiry to whole seconds left, truncating, and reports 0 once expired.
	 * The food and build-queue times below work the same way.
	 */
	public static long getCoinPlusTime(int idx, int pos) {
		long time = coinPlusTime[idx][pos];
		time -= PageMain.getCurTime();
		time /= 1000;
		if (time < 0) {
			time = 0;
		}
		return time;
	}

	public static int getCoinPlusItemActType(int idx, int pos) {
		return coinPlusItemActType[idx][pos];
	}

	public static int getFoodPlus(int idx, int pos) {
		return foodPlus[idx][pos];
	}

	public static long getFoodPlusTime(int idx, int pos) {
		long time = foodPlusTime[idx][pos];
		time -= PageMain.getCurTime();
		time /= 1000;
		if (time < 0) {
			time = 0;
		}
		return time;
	}

	public static int getFoodPlusItemActType(int idx, int pos) {
		return foodPlusItemActType[idx][pos];
	}

	public static int getBuildQueuePlus(int idx, int pos) {
		return buildQueuePlus[idx][pos];
	}

	public static long getBuildQueuePlusTime(int idx, int pos) {
		long time = buildQueuePlusTime[idx][pos];
		time -= PageMain.getCurTime();
		time /= 1000;
		if (time < 0) {
			time = 0;
		}
		return time;
	}

	public static int getBuildQueuePlusItemActType(int idx, int pos) {
		return buildQueuePlusItemActType[idx][pos];
	}

	public static void setSoldierTypes(byte[][] soldierTypes) {
		Fief.soldierTypes = soldierTypes;
	}

	public static byte[][] getSoldierTypes() {
		return soldierTypes;
	}

	public static void setSoldierTypes(int i, byte[] soldierType) {
		Fief.soldierTypes[i] = soldierType;
	}

	public static byte[] getSoldierTypes(int i) {
		return soldierTypes[i];
	}

	public static void setSoldierType(int i, int j, byte soldierType) {
		Fief.soldierTypes[i][j] = soldierType;
	}

	public static byte getSoldierType(int i, int j) {
		return soldierTypes[i][j];
	}

	public static void setSoldierNums(int[][] soldierNums) {
		Fief.soldierNums = soldierNums;
	}

	/**
	 * Sum of every healthy troop count in the fief.
	 */
	public static int getSoldierAmount(int idx) {
		int x = 0;
		for (int i = 0; i < soldierNums[idx].length; i++) {
			x += soldierNums[idx][i];
		}
		return x;
	}

	public static int[][] getSoldierNums() {
		return soldierNums;
	}

	public static void setSoldierNums(int i, int[] soldierNums) {
		Fief.soldierNums[i] = soldierNums;
	}

	public static int[] getSoldierNums(int idx) {
		return soldierNums[idx];
	}

	public static void setSoldierNum(int i, int j, int soldierNum) {
		Fief.soldierNums[i][j] = soldierNum;
	}

	public static int getSoldierNum(int idx, int pos) {
		return soldierNums[idx][pos];
	}

	/**
	 * The first entry of the matching type wins. A type with no entry counts as 0, and
	 * getHurtSoldierNumBySoldierType behaves the same way.
	 */
	public static int getSoldierNumBySoldierType(int idx, int k) {
		for (int i = 0; i < soldierTypes[idx].length; i++) {
			if (soldierTypes[idx][i] == k) {
				return soldierNums[idx][i];
			}
		}
		return 0;
	}

	public static void setHurtSoldierTypes(byte[][] hurtSoldierTypes) {
		Fief.hurtSoldierTypes = hurtSoldierTypes;
	}

	public static byte[][] getHurtSoldierTypes() {
		return hurtSoldierTypes;
	}

	public static void setHurtSoldierTypes(int i, byte[] hurtSoldierTypes) {
		Fief.hurtSoldierTypes[i] = hurtSoldierTypes;
	}

	public static byte[] getHurtSoldierTypes(int idx) {
		return hurtSoldierTypes[idx];
	}

	public static void setHurtSoldierType(int i, int j, byte hurtSoldierType) {
		Fief.hurtSoldierTypes[i][j] = hurtSoldierType;
	}

	public static byte getHurtSoldierType(int idx, int pos) {
		return hurtSoldierTypes[idx][pos];
	}

	public static void setHurtSoldierNums(int[][] hurtSoldierNums) {
		Fief.hurtSoldierNums = hurtSoldierNums;
	}

	public static int[][] getHurtSoldierNums() {
		return hurtSoldierNums;
	}

	public static void setHurtSoldierNums(int i, int[] hurtSoldierNums) {
		Fief.hurtSoldierNums[i] = hurtSoldierNums;
	}

	public static int[] getHurtSoldierNums(int idx) {
		return hurtSoldierNums[idx];
	}

	public static void setHurtSoldierNum(int i, int j, short hurtSoldierNum) {
		Fief.hurtSoldierNums[i][j] = hurtSoldierNum;
	}

	public static int getHurtSoldierNum(int idx, int pos) {
		return hurtSoldierNums[idx][pos];
	}

	public static int getHurtSoldierNumBySoldierType(int idx, int k) {
		for (int i = 0; i < hurtSoldierTypes[idx].length; i++) {
			if (hurtSoldierTypes[idx][i] == k) {
				return hurtSoldierNums[idx][i];
			}
		}
		return 0;
	}

	public static int getBuildMaxNum() {
		return FIEF_BUILD_MAX;
	}

	/**
	 * Counts occupied slots, meaning those whose type is not -1.
	 */
	public static int getBuildNum(int idx) {
		byte[] idxs = buildTypes[idx];
		int k = 0;
		for (int i = 0; i < idxs.length; i++) {
			if (idxs[i] != -1) {
				k++;
			}
		}
		return k;
	}

	public static void setBuildLevels(byte[][] buildLevels) {
		Fief.buildLevels = buildLevels;
	}

	public static byte[][] getBuildLevels() {
		return buildLevels;
	}

	public static void setBuildLevel(int i, int j, byte buildLevel) {
		Fief.buildLevels[i][j] = buildLevel;
	}

	public static byte getBuildLevels(int idx, int j) {
		return buildLevels[idx][j];
	}

	public static void setBuildTypes(byte[][] buildTypes) {
		Fief.buildTypes = buildTypes;
	}

	public static byte[][] getBuildTypes() {
		return buildTypes;
	}

	public static void setBuildType(int i, int j, byte buildType) {
		Fief.buildTypes[i][j] = buildType;
	}

	public static long getBuildId(int fief, int pos) {
		return buildIds[fief][pos];
	}

	public static byte getBuildType(int fief, int pos) {
		return buildTypes[fief][pos];
	}

	/**
	 * Returns 0 for an empty slot and 1 for idle. It returns 2 while time is left with a positive
	 * stamp, which run() completes by raising the level, and 3 with a negative stamp, which lowers
	 * it. A slot with time left but a zero stamp also reports 1.
	 */
	public static int getBuildStatus(int fief, int pos) {
		if (buildTypes[fief][pos] < 0) {
			return 0;
		}
		if (buildRemainTimes[fief][pos] > 0) {
			if (buildActionTimes[fief][pos] > 0) {
				return 2;
			} else if (buildActionTimes[fief][pos] < 0) {
				return 3;
			}
		}
		return 1;
	}

	public static void setBuildRemainTimes(int[][] buildRemainTimes) {
		Fief.buildRemainTimes = buildRemainTimes;
	}

	public static int[][] getBuildRemainTimes() {
		return buildRemainTimes;
	}

	public static void setBuildRemainTime(int i, int j, int buildRemainTime) {
		Fief.buildRemainTimes[i][j] = buildRemainTime;
	}

	public static int getBuildRemainTime(int i, int j) {
		return buildRemainTimes[i][j];
	}

	public static void setBuildActionTimes(long[][] buildActionTimes) {
		Fief.buildActionTimes = buildActionTimes;
	}

	private static long[][] getBuildActionTimes() {
		return buildActionTimes;
	}

	public static void setBuildActionTime(int i, int j, long buildActionTime) {
		Fief.buildActionTimes[i][j] = buildActionTime;
	}

	private static long getBuildActionTime(int i, int j) {
		return buildActionTimes[i][j];
	}

	public static void setBuildPoss(byte[][] buildPoss) {
		Fief.buildPoss = buildPoss;
	}

	public static byte[][] getBuildPoss() {
		return buildPoss;
	}

	public static void setBuildPos(int i, int j, byte buildPos) {
		Fief.buildPoss[i][j] = buildPos;
	}

	public static byte getBuildPos(int idx, int pos) {
		return buildPoss[idx][pos];
	}

	/**
	 * Indices past the lock array report 1. flushBuilds leaves every stored flag at 0.
	 */
	public static byte getBuildLockStatus(int fief, int idx) {
		if (idx >= lockStatus[fief].length) {
			return 1;
		}
		return lockStatus[fief][idx];
	}

	public static short[] getAllBuildTypes() {
		return Build.buildIds;
	}

	/**
	 * For the fief in slot 0 the limit is the length of that type's prerequisite table; other
	 * fiefs use Build.levelMaxs. An unknown build type returns -1.
	 */
	public static int getBuildLvMax(long fiefId, int buildType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			if (Fief.getIdx(fiefId) == 0) {
				return Build.cond_preBuildTypes[type].length;
			}
			return Build.levelMaxs[type];
		}
		return -1;
	}

	public static String getBuildName(int buildType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.buildNames[type];
		}
		return "";
	}

	public static String getBuildDec(int buildType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.buildInfo[type];
		}
		return "";
	}

	public static int getBuildShowResId(int buildType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.showResIds[type];
		}
		return -1;
	}

	/**
	 * Picks the icon for the level's stage, using stage 1 for levels below the first threshold,
	 * and maps it through ResIdMapping. Example: level 5 is stage 3 and uses icon index 2, while
	 * level 0 uses index 0.
	 */
	public static int getBuildIcon(int buildType, int lv) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return ResIdMapping.getMappingId(Build.buildIcons[type][(getBuildStage(lv) <= 0 ? 1
					: getBuildStage(lv)) - 1]);
		}
		return -1;
	}

	/**
	 * Returns one plus the index of the highest threshold in SIEREIS_BUILDSPRITE that is not above
	 * lv, or 0 below the first threshold. Example with {1, 2, 4, 7, 10}: lv 7 gives 4, lv 12 gives
	 * 5 and lv 0 gives 0.
	 */
	public static int getBuildStage(int lv) {
		int ret = 0;
		for (int i = SIEREIS_BUILDSPRITE.length - 1; i >= 0; i--) {
			if (lv >= SIEREIS_BUILDSPRITE[i]) {
				ret = i + 1;
				break;
			}
		}
		return ret;
	}

	public static int getBuildNameShowResId(int buildType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.nameShowResIds[type];
		}
		return -1;
	}

	/**
	 * These per-level lookups take a 1-based levelType, so level 1 reads column 0. An unknown
	 * build type returns -1 without touching the tables.
	 */
	public static int getBuildPreType(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.cond_preBuildTypes[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildPreLevel(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.cond_preBuildLevels[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildPrePeerage(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.cond_prePeerages[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildPreTechType(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.cond_preTechTypes[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildPreTechLevel(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.cond_preTechLevels[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildPreCityType(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.cond_preCityTypes[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildPrePolulation(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.cond_prePolulations[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildUpgradeNeed_coin(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.upgradeNeed_coins[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildUpgradeNeed_food(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.upgradeNeed_foods[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildUpgradeNeed_population(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.upgradeNeed_populations[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildUpgradeNeed_time(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.upgradeNeed_times[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildBack_coin(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.back_coins[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildBack_food(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.back_foods[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildBack_population(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.back_populations[type][levelType - 1];
		}
		return -1;
	}

	public static int getBuildBack_time(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.back_times[type][levelType - 1];
		}
		return -1;
	}

	/**
	 * The effect lookups return 0 rather than -1 for an unknown type or for a type with no effect
	 * table.
	 */
	public static int getBuildCoinAdd(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			if (Build.effect_coinsAdd[type] != null) {
				return Build.effect_coinsAdd[type][levelType - 1];
			}
		}
		return 0;
	}

	public static int getBuildFoodAdd(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			if (Build.effect_foodsAdd[type] != null) {
				return Build.effect_foodsAdd[type][levelType - 1];
			}
		}
		return 0;
	}

	public static int getBuildPolulationAdd(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			if (Build.effect_populationsAdd[type] != null) {
				return Build.effect_populationsAdd[type][levelType - 1];
			}
		}
		return 0;
	}

	/**
	 * Counts every slot with time left, whatever its stamp. A fief whose table is not loaded
	 * returns 0.
	 */
	public static int getBuildingQueueAmount(int idx) {
		if (Fief.buildRemainTimes[idx] == null) {
			return 0;
		}
		int k = 0;
		for (int i = 0; i < Fief.buildRemainTimes[idx].length; i++) {
			if (Fief.buildRemainTimes[idx][i] > 0) {
				k++;
			}
		}
		return k;
	}

	public static int getBuildMaxQueueNum(int buildType, int levelType) {
		int type = Build.getBuildIdx(buildType);
		if (type >= 0) {
			return Build.maxQueueNum[type][levelType - 1];
		}
		return -1;
	}

	/**
	 * -1 is the id of an empty slot and is answered false at once. Otherwise the result is true
	 * when any tech lists this building in Tech.techBuildIds.
	 */
	public static boolean isResearching(long buildId) {
		if (buildId == -1) {
			return false;
		}
		for (int i = 0; i < Tech.techBuildIds.length; i++) {
			if (Tech.techBuildIds[i] == buildId) {
				return true;
			}
		}
		return false;
	}

	public static byte[] getTechs() {
		return Tech.ids;
	}

	public static int getTechLevel(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			return Tech.techLevel[idx];
		}
		return 0;
	}

	public static int getTechStatus(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			return Tech.techStatus[idx];
		}
		return 0;
	}

	/**
	 * Counts the techs whose status is 0.
	 */
	public static int getTechResearchingNum() {
		int k = 0;
		for (int i = 0; i < Tech.techStatus.length; i++) {
			if (Tech.techStatus[i] == 0) {
				k++;
			}
		}
		return k;
	}

	/**
	 * Counts one research slot per building of type 3 across all loaded fiefs. Fiefs with no
	 * building table are skipped.
	 */
	public static int getTechResearchingMax() {// 研究队列上限
		int k = 0;
		if (buildTypes != null) {
			for (int i = 0; i < buildTypes.length; i++) {
				if (buildTypes[i] != null) {
					for (int j = 0; j < buildTypes[i].length; j++) {
						if (buildTypes[i][j] == 3) {
							k++;
						}
					}
				}
			}
		}
		return k;
	}

	public static long getTechTrainFiefID(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			return Tech.techFiefIds[idx];
		}
		return 0;
	}

	public static long getTechTrainBuildID(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			return Tech.techBuildIds[idx];
		}
		return 0;
	}

	/**
	 * Seconds until Tech.toTime, truncated and clamped at 0. An unknown tech also gives 0.
	 */
	public static int getTechTrainRemainTime(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int s = (int) ((Tech.toTime[idx] - PageMain.getCurTime()) / 1000);
			if (s < 0) {
				return 0;
			}
			return s;
		}
		return 0;
	}

	public static String getTechName(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			return Tech.name[idx];
		}
		return null;
	}

	public static int getTechIcon(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			return Tech.icons[idx];
		}
		return -1;
	}

	public static int getTechLevelMax(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			return Tech.levelMax[idx];
		}
		return 0;
	}

	public static int getTechEffect(int techId) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			return Tech.techEffects[idx];
		}
		return 0;
	}

	/**
	 * These condition and consume lookups first map the tech id to its index, then ask Tech for
	 * the column matching the given index. They return -1 if either step fails.
	 */
	public static int getTechtechStudyCond_preBuildings(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getCondIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyCond_preBuildings[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyCond_preBuildingsLv(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getCondIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyCond_preBuildingsLv[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyCond_charLevels(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getCondIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyCond_charLevels[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyCond_preTechs(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getCondIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyCond_preTechs[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyCond_preTechLvs(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getCondIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyCond_preTechLvs[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyCond_cityTypes(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getCondIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyCond_cityTypes[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyCond_populations(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getCondIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyCond_populations[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyConsume_coins(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getConmuseIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyConsume_coins[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyConsume_foods(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getConmuseIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyConsume_foods[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyConsume_times(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getConmuseIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyConsume_times[idx][_idx];
			}
		}
		return -1;
	}

	public static int getTechtechStudyConsume_items(int techId, int index) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getConmuseIdx(idx, index);
			if (_idx >= 0) {
				return Tech.studyConsume_item[idx][_idx];
			}
		}
		return -1;
	}

	public static short[] getTechtechEffValue(int techId, int type) {
		int idx = Tech.getIdx(techId);
		if (idx >= 0) {
			int _idx = Tech.getEffIdx(idx, type);
			if (_idx >= 0) {
				return Tech.effValue[idx][_idx];
			}
		}
		return null;
	}

	/**
	 * Uses the first description string of the effect type as a template. For each value in turn,
	 * the first '#' still in the text is located and its index and the value's text are passed to
	 * BaseUtil.replace. A value is skipped when no '#' is found. Null values give an empty string,
	 * and an empty value array returns the template unchanged.
	 */
	public static String getTechEffDec(int type, short[] value) {
		if (value == null) {
			return "";
		}
		int effIdx = Tech.getEffIdx(type);
		if (effIdx >= 0) {
			String[] effDec = Tech.effDecs[effIdx];
			if (effDec.length >= 1) {
				if (value.length > 0) {
					String ret = "" + effDec[0];
					for (int i = 0; i < value.length; i++) {
						int _idx = ret.indexOf("#");
						if (_idx >= 0) {
							ret = BaseUtil.replace(ret, _idx, ""
									+ (int) value[i]);
						}
					}
					return ret;
				}
				return effDec[0];
			}
		}
		return "";
	}

	/**
	 * Counts training-queue entries whose status is not 2, over the barracks whose id matches one
	 * of this fief's building ids.
	 */
	public static int getTrainNum(int idx) {
		int k = 0;
		for (int i = 0; i < Barracks.barrackIds.length; i++) {
			if (Barracks.barrackIds[i] >= 0) {
				boolean have = false;
				for (int j = 0; j < buildIds[idx].length; j++) {
					if (buildIds[idx][j] == Barracks.barrackIds[i]) {
						have = true;
						break;
					}
				}
				if (have) {
					byte[] status = Barracks.barrackStatus[i];
					if (status != null) {
						for (int j = 0; j < status.length; j++) {
							if (status[j] != 2) {
								k++;
							}
						}
					}
				}
			}
		}
		return k;
	}

	public static void loadBarrackInfo(String packName) {
		Barracks.loadBarrack(packName);
	}

	/**
	 * Maps the building in slot j of fief idx to its barrack record by building id. Returns null
	 * when that building has no barrack entry, and the getters below work the same way.
	 */
	public static long[] getBarrackIds(int idx, int j) {
		int _idx = Barracks.getIdx(buildIds[idx][j]);
		if (_idx >= 0) {
			return Barracks.trainQueueIds[_idx];
		}
		return null;
	}

	public static byte[] getBarrackStatus(int idx, int j) {
		int _idx = Barracks.getIdx(buildIds[idx][j]);
		if (_idx >= 0) {
			return Barracks.barrackStatus[_idx];
		}
		return null;
	}

	public static short[] getBarrackTrainSoldierType(int idx, int j) {
		int _idx = Barracks.getIdx(buildIds[idx][j]);
		if (_idx >= 0) {
			return Barracks.trainSoldierType[_idx];
		}
		return null;
	}

	public static int[] getBarrackTrainSoldierNum(int idx, int j) {
		int _idx = Barracks.getIdx(buildIds[idx][j]);
		if (_idx >= 0) {
			return Barracks.trainNum[_idx];
		}
		return null;
	}

	public static int[] getBarrackTrainSoldierNumMax(int idx, int j) {
		int _idx = Barracks.getIdx(buildIds[idx][j]);
		if (_idx >= 0) {
			return Barracks.trainNumMax[_idx];
		}
		return null;
	}

	public static int[] getBarrackTrainSoldierRemainTime(int idx, int j) {
		int _idx = Barracks.getIdx(buildIds[idx][j]);
		if (_idx >= 0) {
			return Barracks.remainTime[_idx];
		}
		return null;
	}

	// / 科学院
	public static long[] getAllCollege() {
		// Two passes over every fief: count the buildings of type 3, then copy their ids in fief
		// and slot order.
		int nums = 0;
		for (int f = 0; f < buildTypes.length; f++) {
			if (buildTypes[f] != null) {
				for (int b = 0; b < buildTypes[f].length; b++) {
					if (buildTypes[f][b] == 3) {
						nums++;
					}
				}
			}
		}
		long[] college = new long[nums];
		nums = 0;
		for (int f = 0; f < buildTypes.length; f++) {
			if (buildTypes[f] != null) {
				for (int b = 0; b < buildTypes[f].length; b++) {
					if (buildTypes[f][b] == 3) {
						college[nums++] = buildIds[f][b];
					}
				}
			}
		}
		return college;
	}

	/**
	 * Returns the id of the first type-3 building in the fief, or -1 if there is none.
	 */
	public static long getCollege(int idx) {
		if (buildTypes[idx] != null) {
			for (int j = 0; j < buildTypes[idx].length; j++) {
				if (buildTypes[idx][j] == 3) {
					return buildIds[idx][j];
				}
			}
		}
		return -1;
	}

	public static long getFiefIdByBuildId(long buildId, int type) {
		for (int f = 0; f < buildIds.length; f++) {
			if (buildIds[f] != null) {
				for (int b = 0; b < buildIds[f].length; b++) {
					if (buildIds[f][b] == buildId) {
						// type 0: fief id, otherwise fief index
						if (type == 0) {
							return fiefIds[f];
						}
						return f;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the slot index inside the first fief that contains the building. Which fief that was
	 * is not returned; getFiefIdByBuildId gives that.
	 */
	public static int getBuildIdx(long buildId) {
		for (int f = 0; f < buildIds.length; f++) {
			if (buildIds[f] != null) {
				for (int b = 0; b < buildIds[f].length; b++) {
					if (buildIds[f][b] == buildId) {
						return b;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * The request carries an empty payload under code 4682, and reqBuildInfo below does the same
	 * under its own code.
	 */
	public static void reqTechInfo() {
		PacketBuffer.addSendPacket((short) 4682, new byte[0]);
	}

	public static void respTechInfoResult(String packName) {
		Tech.loadTech(packName);
	}

	public static void reqBuildInfo() {
		PacketBuffer.addSendPacket((short) 4683, new byte[0]);
	}

	/**
	 * The reply carries the fief id followed by a building block in the layout flushBuilds reads.
	 */
	public static void reqBuildInfoResult(String packName) {
		long fiefId = BaseIO.readLong(packName);
		flushBuilds(fiefId, packName);
	}

	/**
	 * Returns true when any slot matches, so -1 also matches while a free slot exists.
	 */
	public static boolean isCurFiefOwner(long fiefId) {
		for (int i = 0; i < fiefIds.length; i++) {
			if (fiefIds[i] == fiefId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Level thresholds in ascending order. getBuildStage depends on that order, and getBuildIcon
	 * reads one icon per stage.
	 */
	static int[] SIEREIS_BUILDSPRITE = new int[] { 1, 2, 4, 7, 10 };

}
