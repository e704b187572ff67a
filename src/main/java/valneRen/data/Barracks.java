/*
 * Simulates soldier training in up to 80 barracks, each holding several queues stored as per-slot
 * rows of parallel jagged arrays. loadBarrack adds, replaces or removes a barrack from a stream
 * record. run is called repeatedly and advances queues through train, which turns the time since
 * the last update into trained soldiers, limited by Role's free population. Trained soldiers are
 * added to Role's population and to the Fief entry whose building ids contain the barrack. A
 * barrack whose queues all reach status 2 is released.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;

class Barracks {
	// 兵营最大数量
	static final int BARRACKS_MAX = 80;
	// 兵营Ids
	static long[] barrackIds;
	// 兵营训练队列Ids
	static long[][] trainQueueIds;
	// 兵营状态
	static byte[][] barrackStatus;
	// 兵营里队列的兵种类型
	static short[][] trainSoldierType;
	// 队列表示的士兵数
	static int[][] trainNum;
	// 最多生成的士兵数
	static int[][] trainNumMax;
	// 当前队列还剩余的训练时间
	static int[][] remainTime;
	// 模式
	static byte[][] mode;

//当前单个士兵训练时间
	static int[][] singleTrainTimes;
	/**
	 * Time each queue was last advanced; train measures elapsed time from here.
	 */
	static long[][] lastUpdateTimes;
	/**
	 * Leftover time not yet worth a whole soldier, carried into the next train call.
	 */
	static long[][] oldTimes;

	static void run() {
		int i, j, clear;
		if (barrackIds == null)
			return;
		for (j = 0; j < barrackIds.length; j++) {
			if (barrackIds[j] < 0)
				continue;

			for (i = 0; i < barrackStatus[j].length; i++) {

				// Queues in status 1 or 2 are skipped. Status 1 only has its update time moved to
				// now, so no time builds up for it. Status 0 and 3 fall through to train.
				if (barrackStatus[j][i] != 0)
					if (barrackStatus[j][i] != 3)
					{
						if (barrackStatus[j][i] == 1)
							lastUpdateTimes[j][i] = PageMain.getCurTime();
						continue;
					}
				// A negative result means the queue is finished or empty. The first queue in
				// status 1 is then set back to 0 so a later run trains it, and the rest of this
				// barrack waits for the next call.
				if (train(j, i) < 0) {
					for (int k = 0; k < barrackStatus[j].length; k++) {
						if (barrackStatus[j][k] == 1) {
							barrackStatus[j][k] = 0;
							break;
						}
					}
					break;
				}
			}
			// clear stays 1 only if every queue has status 2.
			for (i = 0, clear = 1; i < barrackStatus[j].length; i++) {
				if (barrackStatus[j][i] != 2) {
					clear = 0;
					break;
				}
			}
			if (clear != 0) {// 如果兵营队列已全部完成，则应释放该兵营
				release(j);
			}
		}

	}

	/**
	 * Returns the soldiers trained in this call, 0 while still waiting for population, or -1 when
	 * the queue is done, empty, or in a free slot. singleTrainTimes must be nonzero because it is
	 * a divisor. For example, a single time of 10, a delta of 25 and 3 carried over give 2
	 * soldiers, with 8 carried on.
	 */
	static long train(int barrackIdx, int soldierIdx) {
		if (barrackIds[barrackIdx] < 0) {
			return -1;
		}		
		long curTime = PageMain.getCurTime();
		byte status = barrackStatus[barrackIdx][soldierIdx];
		if (trainNum[barrackIdx][soldierIdx] == 0 && status != 2) { // 检查新队列，若无新兵，置完毕状态
			barrackStatus[barrackIdx][soldierIdx] = 2;
			status = 2;
		}
		if (trainNum[barrackIdx][soldierIdx] == 0 || status == 2) // 新队列无新兵或已完毕队列，跳过
			return -1;
		long curPopulation = Role.getPopulation();
        //  士兵当前单次训练人口消耗
		int singlePopulation = Soldier.getTrainPopulation(trainSoldierType[barrackIdx][soldierIdx]);
		// 当前空闲人口
		long idlePopulation = Role.getPopulationMax() - curPopulation;
		
       // 当前训练时间    
		int singleTrainTime = singleTrainTimes[barrackIdx][soldierIdx];
//	    队列状态：0未开始，1进行中，2已完成，3缺少人口等待中
		if (status == 3) {
			// 当前处于缺少人口等待状态
			if (singlePopulation > idlePopulation) {
				// 空闲人口仍然不足
				lastUpdateTimes[barrackIdx][soldierIdx] = curTime;
				// 本次未训练士兵
				return 0;
			} else {
				// 否则把等待状态恢复到未开始状态
				status = 0;
			}
		}
	    // 当前时间相对上次扫描时间的相对时长
		long delta = curTime- lastUpdateTimes[barrackIdx][soldierIdx];

        // 已训练部队人数=根据训练时长（含上次累计的时长）推算
		long trainedSoldierNum = (delta + oldTimes[barrackIdx][soldierIdx]) / singleTrainTime;
		// 不足训练一个士兵的累计时长
		oldTimes[barrackIdx][soldierIdx] = (delta + oldTimes[barrackIdx][soldierIdx]) % singleTrainTime;

        // 已训练人数 大于 当前限制训练士兵数时，说明已完成
		if (trainedSoldierNum >= trainNum[barrackIdx][soldierIdx])
			trainedSoldierNum = trainNum[barrackIdx][soldierIdx];

        // 空闲人口不足以再训练一个士兵时，进入等待状态
		if ((trainedSoldierNum + 1) * singlePopulation > idlePopulation) {
			// With single population 2, idle 5 and 4 soldiers due, (4+1)*2 = 10 > 5, so only 5/2 =
			// 2 are trained and the time for the other 2 goes back into oldTimes.
			status = 3;
			long trainedPop = idlePopulation / singlePopulation;
			// 余留训练时长
			oldTimes[barrackIdx][soldierIdx] += (trainedSoldierNum - trainedPop) * singleTrainTime;
			// 按空闲人口调整已训练士兵数
			trainedSoldierNum = trainedPop;
		}
		// remainTime falls by the full delta even when population held soldiers back, and it is
		// floored at 0.
		trainNum[barrackIdx][soldierIdx] -= trainedSoldierNum;
		if (trainNum[barrackIdx][soldierIdx] == 0) {
			status = 2;
		}
		remainTime[barrackIdx][soldierIdx] -= delta;
		if (remainTime[barrackIdx][soldierIdx] < 0) {
			remainTime[barrackIdx][soldierIdx] = 0;
		}
		lastUpdateTimes[barrackIdx][soldierIdx] = curTime;
		barrackStatus[barrackIdx][soldierIdx] = (byte) status;
		curPopulation += trainedSoldierNum * singlePopulation;
		Role.setPopulation(curPopulation);
		// Adds the trained soldiers to the matching soldier type of the first Fief entry whose
		// building ids include this barrack.
		boolean find = false;
		for (int i = 0; i < Fief.buildIds.length; i++) {
			if (Fief.buildIds[i] != null) {
				for (int j = 0; j < Fief.buildIds[i].length; j++) {
					if (Fief.buildIds[i][j] == barrackIds[barrackIdx]) {
						byte[] types = Fief.getSoldierTypes(i);
						for (int k = 0; k < types.length; k++) {
							if (trainSoldierType[barrackIdx]==null) {
								continue;
							}
							if (types[k] == trainSoldierType[barrackIdx][soldierIdx]) {
								Fief.setSoldierNum(i, k, (int) (Fief.getSoldierNum(i, k) + trainedSoldierNum));
								break;
							}
						}
						find = true;
						break;
					}
				}
				if (find) {
					break;
				}
			}
		}
		// Status 2 here means this call finished the queue, so run sees -1 even though soldiers
		// were added.
		if (barrackStatus[barrackIdx][soldierIdx] == 2) {
			return -1;
		} else {
			return trainedSoldierNum;
		}
	}

	/**
	 * Marks the slot free and drops its queue arrays; the three time arrays keep their rows until
	 * loadBarrack overwrites them.
	 */
	static void release(int idx) {
		barrackIds[idx] = -1;
		trainQueueIds[idx] = null;
		barrackStatus[idx] = null;
		trainSoldierType[idx] = null;
		trainNum[idx] = null;
		trainNumMax[idx] = null;
		remainTime[idx] = null;
		mode[idx] = null;
	}

	/**
	 * After this, loadBarrack finds barrackIds null and calls init again.
	 */
	static void release() {
		barrackIds = null;
		trainQueueIds = null;
		barrackStatus = null;
		trainSoldierType = null;
		trainNum = null;
		trainNumMax = null;
		remainTime = null;
		mode = null;
	}	
	
	static void init() {
		barrackIds = new long[BARRACKS_MAX];
		trainQueueIds = new long[BARRACKS_MAX][];
		barrackStatus = new byte[BARRACKS_MAX][];

		trainSoldierType = new short[BARRACKS_MAX][];
		trainNum = new int[BARRACKS_MAX][];
		trainNumMax = new int[BARRACKS_MAX][];
		remainTime = new int[BARRACKS_MAX][];
		mode = new byte[BARRACKS_MAX][];

    // 初始化三个时间记录
		singleTrainTimes = new int[BARRACKS_MAX][];
		lastUpdateTimes = new long[BARRACKS_MAX][];
		oldTimes = new long[BARRACKS_MAX][];

		for (int i = 0; i < barrackIds.length; i++) {
			barrackIds[i] = -1;
		}
	}

	/**
	 * A type byte of 0 removes the barrack and 1 stores its queues; any other value consumes only
	 * the type and the id.
	 */
	static void loadBarrack(String src) {
		if (barrackIds == null) {
			Barracks.init();
		}
		byte type = BaseIO.readByte(src);
		long barrackId = BaseIO.readLong(src);
		int i;
		if (type == 0) {
			for (i = 0; i < barrackIds.length; i++) {
				if (barrackIds[i] == barrackId) {
					Barracks.release(i);
					break;
				}
			}
		} else if (type == 1) {
			// Prefers the slot already holding this id, else the first free slot: with ids 5, -1,
			// 9 and id 9, j becomes 1 and is then replaced by 2.
			int j = -1;
			for (i = 0; i < barrackIds.length; i++) {
				if (barrackIds[i] == barrackId) {
					j = i;
					break;
				} else if (j < 0 && barrackIds[i] < 0) {
					j = i;
				}
			}
			if (j >= 0) {
				long curTime = PageMain.getCurTime();
				barrackIds[j] = barrackId;
				short soldierQueueNum = BaseIO.readByte(src);
				trainQueueIds[j] = new long[soldierQueueNum];
				barrackStatus[j] = new byte[soldierQueueNum];

				trainSoldierType[j] = new short[soldierQueueNum];
				trainNum[j] = new int[soldierQueueNum];
				trainNumMax[j] = new int[soldierQueueNum];
				remainTime[j] = new int[soldierQueueNum];
				mode[j] = new byte[soldierQueueNum];
		
		    // 计算并初始化队列时间
				singleTrainTimes[j] = new int[soldierQueueNum];
				lastUpdateTimes[j] = new long[soldierQueueNum];
				oldTimes[j] = new long[soldierQueueNum];
				for (i = 0; i < soldierQueueNum; i++) {
					trainQueueIds[j][i] = BaseIO.readLong(src);
					barrackStatus[j][i] = (byte) BaseIO.readByte(src);
					trainSoldierType[j][i] = (short) BaseIO.readShort(src);
					trainNum[j][i] = (int) BaseIO.readInt(src);
					trainNumMax[j][i] = (int) BaseIO.readInt(src);
					remainTime[j][i] = (int) BaseIO.readInt(src);
					mode[j][i] = BaseIO.readByte(src);

          // 读取队列单个士兵训练时长
					singleTrainTimes[j][i] = BaseIO.readInt(src);
					// With a remaining time of 25 and a single time of 10, 25 % 10 = 5, so 10 - 5
					// = 5 counts as already spent on the current soldier.
					lastUpdateTimes[j][i] = curTime;
			// 旧的时长=单兵时长-剩余时长%单兵时长（整除时为0）
					oldTimes[j][i] = remainTime[j][i] % singleTrainTimes[j][i] == 0 ? 0
							: (singleTrainTimes[j][i] - remainTime[j][i] % singleTrainTimes[j][i]);
					}
			}
		}
	}

	
	static int getIdx(long barrackId) {
		if (barrackIds!=null) {
			for (int i = 0; i < barrackIds.length; i++) {
				if (barrackIds[i] == barrackId) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}

	}	
	
}
