package valneRen.game;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.ResIdMapping;
import valneRen.data.Soldier;

public class Fight {
    static long[] tempAttackTime;
	//行车区的将领id,按阵营分
	static long[][] moveGeneralIds;
	static int[][] moveNeedTimes;//行车区的需要消耗的时间
	static int[][] moveTimes;    //行车区的消耗的时间

	static long[][][] battleGeneralIds;//长度为2
	static long[][][] readyGeneralIds;//布阵区的将领id,长度为2

	static boolean [] isPause;//双方是否暂停行动,长度为2
	static long[][] lastMoveTimes;    //上次位置更新的时间



	static byte [] AddToMoveAreaCmd_camps;  //加到出征区的指令的阵营  0我方  1敌方
	static long[] AddToMoveAreaCmd_generals;//加到出征区的指令的将领
	static int[] AddToMoveAreaCmd_moveNeedTimes;//加到行车区的需要消耗的时间

	static byte[] AddToReadyAreaCmd_camps; //加入到布阵区的指令的阵营 0我方1敌方
	static long[] AddToReadyAreaCmd_generals;//加入到布阵区的指令的将领id
	static byte[] AddToReadyAreaCmd_row;//加入到布阵区的指令的行
	static byte[] AddToReadyAreaCmd_col;//加入到布阵区的指令的列

	static byte[]PauseMoveAreaCmd_camps;  //在行车区暂停行动指令 0我方1敌方

	static byte[]ResumeMoveAreaCmd_camps; //在行车区重新开始行动 0我方1敌方

	static byte[] AddToBattleAreaCmd_camps; //加入到战斗区的指令的阵营 0我方1敌方
	static long[] AddToBattleAreaCmd_generals;//加入到战斗区的指令的将领id
	static byte[] AddToBattleAreaCmd_row;    //加入到战斗区的指令的行
	static byte[] AddToBattleAreaCmd_col;   //加入到战斗区的指令的列
	static byte lastStation;//将领上次到达的位置

	public static int loadStyle;//本关如何加载资源

	static int mapW,mapH;//地图的宽度和高度
	static int[] offW;//双方的屏边距
	static int rectW,rectH;//行车区矩形的宽度,高度
	static int space;//两端出征区之间的间隔距离
	static int battleAreaPos;
	static short[] battleSoldiers_Begin;//所有将领开始时的士兵数
	static short[] defaultSprId;//默认的士兵图
	static String[] SoldierAttMusic;//每种士兵的攻击声
	static long[] allGeneralIds;//所有参战将领id
	static short[] allGeneralX;//所有将领的x轴
	static short[] allGeneralY;//所有将领的y轴
	static byte[] allGeneralCamps;//所有将领的阵营
	static short[] allSoldierNums;//所有将领的士兵数量
    /**
     * When the id is absent the result is 0, which is also a real soldier count, so 0 does not
     * show whether the general was found.
     */
    static int getSoldierMaxNumById(long generalId) {
        for (int i = 0; i < Fight.allGeneralIds.length; i++) {
            if (Fight.allGeneralIds[i] == generalId) {
                return Fight.battleSoldiers_Begin[i];
            }
        }
        return 0;
    }

	static int getSoldierNumById(long generalId) {
		for (int i = 0; i < Fight.allGeneralIds.length; i++) {
			if (Fight.allGeneralIds[i] == generalId) {
				return Fight.allSoldierNums[i];
			}
		}
		return 0;
	}
	static long getTempAttackTime(long generalId){
		for (int i = 0; i < Fight.allGeneralIds.length; i++) {
			if (Fight.allGeneralIds[i] == generalId) {
				return tempAttackTime[i];
			}
		}
		return 0;
	}


    /**
     * The result is -1 when the id is not present in allGeneralIds.
     */
    static int getGeneralX(long generalId) {
        int idx;
        if ((idx = getIdx(generalId)) >= 0) {
            return Fight.allGeneralX[idx];
        }
        return -1;
    }

    /**
     * An unknown id is ignored. The position is truncated to short.
     */
    static void setGeneralX(long generalId, int pos) {
        int idx;
        if ((idx = getIdx(generalId)) >= 0) {
            Fight.allGeneralX[idx] = (short) pos;
        }
    }

    static int getGeneralY(long generalId) {
        int idx;
        if ((idx = getIdx(generalId)) >= 0) {
            return Fight.allGeneralY[idx];
        }
        return -1;
    }

    static void setGeneralY(long generalId, int pos) {
        int idx;
        if ((idx = getIdx(generalId)) >= 0) {
            Fight.allGeneralY[idx] = (short) pos;
        }
    }
	/**
	 * Unlike the getters, this loop does not stop at the first match, so every entry with this id
	 * is stamped with the current time.
	 */
	static void resetTempAttackTime(long generalId) {
		for (int i = 0; i < Fight.allGeneralIds.length; i++) {
			if (Fight.allGeneralIds[i] == generalId) {
				tempAttackTime[i] = PageMain.getCurTime();
			}
		}
	}
    /**
     * The result is the camp index, 0 or 1, whose battle rows contain the general, or -1 if none
     * do or the area is not set up.
     */
    static int isInBattle(long generalId) {
        if (Fight.battleGeneralIds != null) {
            for (int i = 0; i < 2; i++) {
                for (long[] longs : Fight.battleGeneralIds[i]) {
                    if (BaseMath.isContains(generalId, longs) != -1) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * This walks every camp row of moveGeneralIds and returns the first camp that holds the id.
     */
    static int isInMoveArea(long generalId) {
        if (Fight.moveGeneralIds != null) {
            int k = Fight.moveGeneralIds.length;
            for (int i = 0; i < k; i++) {
                if (BaseMath.isContains(generalId, Fight.moveGeneralIds[i]) != -1) {
                    return i;
                }
            }
        }
        return -1;
    }

    static int isInReadyArea(long generalId) {
        if (Fight.readyGeneralIds != null) {
            for (int i = 0; i < 2; i++) {
                for (long[] longs : Fight.readyGeneralIds[i]) {
                    if (BaseMath.isContains(generalId, longs) != -1) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

	static int getGeneralSprId(long generalId){
		int soldierType = getSoldierTypeById(generalId);
		int id = Soldier.getSprite(soldierType);
		// With loadStyle 6, the soldier's own sprite id is returned directly, skipping both the
		// fallback and the id mapping.
		if(loadStyle==6){
			return id;
		}
		// The per-kind default replaces the sprite when the resource count setting is 3 or the
		// sprite resource is missing. Soldier kinds start at 1, so kind 1 uses defaultSprId[0].
		if(Properties.getMacrosResNum()==3||(!BaseRes.isResExist(id))){
			id = defaultSprId[Soldier.getKind(soldierType)-1];//默认图
		}
		// Game setting 7 overrides the choice made above. A value of 1 forces the per-kind
		// default, with soldier type 9 using entry 1. A value of 2 forces the last default for
		// every soldier.
		if(GameManager.getGameSet(7) == 1) {
			if(soldierType == 9) {
				id = defaultSprId[1];
			} else {
				id = defaultSprId[Soldier.getKind(soldierType)-1];//默认图
			}
		} else if(GameManager.getGameSet(7) == 2) {
			id = defaultSprId[defaultSprId.length-1];
		}
		return ResIdMapping.getMappingId((short)id); //映射下
	}
	/**
	 * 得到士兵攻击的音乐
	 * @param generalId
	 */
	static String getGeneralAttackMusic(long generalId){
		int soldierType = getSoldierTypeById(generalId);
		return SoldierAttMusic[soldierType];
	}

	static int getBattleAreaH(){
		// This is five rows of rectH plus 5 pixels. With rectH 40 the height is 205.
		return rectH*5+5;
	}
	static int getReadyAreaX(int camp,int row,int col){
		// The two camps mirror each other around battleAreaPos, and the ready area sits two spaces
		// and three rects beyond the battle area. With battleAreaPos 500, space 10 and rectW 40,
		// camp 0 starts at 360 and camp 1 at 640.
		int startX = battleAreaPos+(camp==0?-(space*2+rectW*3):(space*2+rectW*3));
		// Camp 0 counts columns leftward and subtracts one extra rectW, so the result is the
		// rect's left edge. With the numbers above, column 0 is at 320 for camp 0 and at 640 for
		// camp 1.
		return startX + (camp==0?-(col*rectW+rectW):col*rectW);
	}
	static int getReadyAreaY(int camp,int row,int col){
		// Rows stack downward from the top of the battle-area band at the bottom of the map. Camp
		// and col do not affect Y.
		return mapH - getBattleAreaH() + row * rectH;
	}
	static int getBattleAreaX(int camp,int row,int col){
		// The battle area starts one space from battleAreaPos on each side and uses the same
		// column mirroring as the ready area.
		int startX = battleAreaPos+(camp==0?-space:space);
		return startX + (camp==0?-(col*rectW+rectW):col*rectW);
	}

	static int getBattleAreaY(int camp,int row,int col){
		// Y depends only on row and ignores camp and col.
		return 576+rectH*row;
	}
	
	
	/**
	 * 获得部队的士兵数
	 * @param camp
	 * @return
	 */
	static int getSoldierNum(int camp){
		if(allGeneralIds!=null){
			int num = 0;
			for(int i=0;i<allGeneralIds.length;i++){
				// Entries with id -1 are skipped even when their camp matches. With no generals
				// loaded the total is 0.
				if(allGeneralCamps[i]==camp&&allGeneralIds[i]!=-1)
					num += allSoldierNums[i];
			}
			return num;
		}
		return 0;
	}
	/**
	 * 将武将加入到出征区(不带指令加将)
	 * @param camp
	 * @param generalId
	 * @param needTimeToCoverAllMoveArea
	 */
	static void addToMoveArea(int camp,long generalId,int needTimeToCoverAllMoveArea){
		// A moveGeneralIds slot holding -1 is free. The first free slot is looked up here, and the
		// arrays grow only when no slot is free.
		int hasNull = -1;
		for (int i = 0; i < moveGeneralIds[camp].length; i++) {
			if(moveGeneralIds[camp][i]==-1){
				hasNull = i;
				break;
			}
		}
		if(hasNull < 0){//数组大小不够要扩大
			// Growth adds 200 slots to the id, need-time, elapsed-time and last-update arrays
			// together, so one index keeps meaning the same general in all of them. Only the id
			// array needs -1 filling, because that is the array used to find free slots.
			long[] temp = new long[moveGeneralIds[camp].length + 200];
			int[] temp2 = new int[moveGeneralIds[camp].length + 200];
			int[] temp3 = new int[moveGeneralIds[camp].length + 200];
			int[] temp4 = new int[moveGeneralIds[camp].length + 200];
			long[] temp5 = new long[moveGeneralIds[camp].length + 200];
			for (int i = 0; i < temp.length; i++) {
				temp[i] = -1;
			}

			for (int i = 0; i < moveGeneralIds[camp].length; i++) {
				temp[i] = moveGeneralIds[camp][i];
				temp2[i] = moveNeedTimes[camp][i];
				temp3[i] = moveTimes[camp][i];
				temp5[i] = lastMoveTimes[camp][i];
			}
			moveGeneralIds[camp] = temp;
			moveNeedTimes[camp] = temp2;
			moveTimes[camp] = temp3;
			lastMoveTimes[camp] = temp5;
		}
		// After any growth a free slot exists, so this loop always places the general.
		for (int i = 0; i < moveGeneralIds[camp].length; i++) {
			if(moveGeneralIds[camp][i]==-1){
				moveGeneralIds[camp][i]=generalId;
				moveNeedTimes[camp][i]=needTimeToCoverAllMoveArea;

				// The march restarts from zero elapsed time, and the clock baseline is now, so the
				// first update measures from the moment of entry.
				moveTimes[camp][i]=0;
				lastMoveTimes[camp][i]=PageMain.getCurTime();
				int idx = getIdx(generalId);//找下id
				if(idx>=0){
					// Camp 0 enters at the left screen margin and camp 1 at the right edge minus
					// its margin.
					allGeneralX[idx]= (short) (camp==0?offW[0]:mapW-offW[1]);
					// lastStation cycles through the lanes 0..4 and is shared by both camps, so
					// each arrival takes the next lane. With rectH 40 and lane 2, Y =
					// getBattleStartY() + 20 + 80, which is the centre of the third lane.
					allGeneralY[idx]= (short) (getBattleStartY() + rectH/2 + lastStation++*rectH);
					if(lastStation==5)lastStation=0;
				} else {
                    // If the id is not in allGeneralIds, the general still occupies a move slot
                    // but its position stays unchanged.
                    BaseUtil.println("战场：" + generalId + "添加到行军区失败!!");
				}
				break;
			}
		}
	}

	static void clearAddToMoveAreaCmdData(){
		AddToMoveAreaCmd_camps = null;
		AddToMoveAreaCmd_generals = null;
		AddToMoveAreaCmd_moveNeedTimes = null;
	}
	static boolean runAddToMoveAreaCmd(int index){
		// A negative index means the command was never queued, so it counts as done.
		if(index<0)return true;
		addToMoveArea(AddToMoveAreaCmd_camps[index], AddToMoveAreaCmd_generals[index], AddToMoveAreaCmd_moveNeedTimes[index]);
		// Marking the camp -1 frees the slot for reuse. The general and need-time values left in
		// that slot are overwritten on its next use.
		AddToMoveAreaCmd_camps[index] = -1;
		return true;
	}
	static int addToMoveAreaCmd(int camp,long generalId,int needTimeToCoverAllMoveArea){
		if(AddToMoveAreaCmd_camps==null){
			AddToMoveAreaCmd_camps = new byte[100];
			AddToMoveAreaCmd_generals = new long[100];
			AddToMoveAreaCmd_moveNeedTimes = new int[100];
			for (int i = 0; i < AddToMoveAreaCmd_camps.length; i++) {
				AddToMoveAreaCmd_camps[i] = -1;
			}
		} else {
			boolean isNull = false;
			// The queue counts as full only when the scan reaches the last index without finding a
			// -1 camp.
			for (int i = 0; i < AddToMoveAreaCmd_camps.length; i++) {
				if(AddToMoveAreaCmd_camps[i]==-1)break;
				if(i==AddToMoveAreaCmd_camps.length-1){
					isNull = true;
					break;
				}
			}
			if(isNull){
				byte[] temp1 = new byte[AddToMoveAreaCmd_camps.length+100];
				long[] temp2 = new long[AddToMoveAreaCmd_camps.length+100];
				int [] temp3 = new int[AddToMoveAreaCmd_camps.length+100];
				// Existing entries are copied and the 100 new slots are marked free. Free slots
				// between entries remain, so indexes already handed out stay valid.
				for (int i = 0; i < temp1.length; i++) {
					if(i < AddToMoveAreaCmd_camps.length){
						temp1[i] = AddToMoveAreaCmd_camps[i];
						temp2[i] = AddToMoveAreaCmd_generals[i];
						temp3[i] = AddToMoveAreaCmd_moveNeedTimes[i];
					} else {
						temp1[i] = -1;
					}
				}
				AddToMoveAreaCmd_camps = temp1;
				AddToMoveAreaCmd_generals = temp2;
				AddToMoveAreaCmd_moveNeedTimes = temp3;
			}
		}
		for (int i = 0; i < AddToMoveAreaCmd_camps.length; i++) {
			if(AddToMoveAreaCmd_camps[i]==-1){
				AddToMoveAreaCmd_camps[i] = (byte)camp;
				AddToMoveAreaCmd_generals[i] = generalId;
				AddToMoveAreaCmd_moveNeedTimes[i] = needTimeToCoverAllMoveArea;
				return i;
			}
		}
        // This is reached only if no free slot exists after growth.
        BaseUtil.println("战场：进入到行军区指令溢出");
		return -1;
	}

	static void clearAddToReadyAreaCmdData(){
		AddToReadyAreaCmd_camps = null;
		AddToReadyAreaCmd_generals = null;
		AddToReadyAreaCmd_row = null;
		AddToReadyAreaCmd_col = null;
	}
	static boolean runAddToReadyAreaCmd(int index){
		if(index<0)return true;

		AddToReadyAreaCmd_camps[index] = -1;
		return true;
	}
	/**
	 * 添加到布阵行的指令
	 * @param camp
	 * @param generalId
	 * @param row
	 * @param col
	 * @return
	 */
	static int addToReadyAreaCmd(int camp,long generalId,int row,int col){
		if(AddToReadyAreaCmd_camps==null){
			AddToReadyAreaCmd_camps = new byte[100];
			AddToReadyAreaCmd_generals = new long[100];
			AddToReadyAreaCmd_row = new byte[100];
			AddToReadyAreaCmd_col = new byte[100];
			for (int i = 0; i < AddToReadyAreaCmd_camps.length; i++) {
				AddToReadyAreaCmd_camps[i] = -1;
			}
		} else {
			int pos = -1;
			for (int i = 0; i < AddToReadyAreaCmd_camps.length; i++) {
				if(AddToReadyAreaCmd_camps[i]==-1){
					pos = i;
					break;
				}
			}
			if(pos<0){
				byte[] temp1 = new byte[AddToReadyAreaCmd_camps.length+100];
				long[] temp2 = new long[AddToReadyAreaCmd_camps.length+100];
				byte [] temp3 = new byte[AddToReadyAreaCmd_camps.length+100];
				byte [] temp4 = new byte[AddToReadyAreaCmd_camps.length+100];
				for (int i = 0; i < temp1.length; i++) {
					temp1[i] = -1;
				}
				for (int i = 0; i < AddToReadyAreaCmd_camps.length; i++) {
					temp1[i] = AddToReadyAreaCmd_camps[i];
					temp2[i] = AddToReadyAreaCmd_generals[i];
					temp3[i] = AddToReadyAreaCmd_row[i];
					temp4[i] = AddToReadyAreaCmd_col[i];
				}
				AddToReadyAreaCmd_camps = temp1;
				AddToReadyAreaCmd_generals = temp2;
				AddToReadyAreaCmd_row = temp3;
				AddToReadyAreaCmd_col = temp4;
			}
		}
		for (int i = 0; i < AddToReadyAreaCmd_camps.length; i++) {
			if(AddToReadyAreaCmd_camps[i]==-1){
				AddToReadyAreaCmd_camps[i] = (byte)camp;
				AddToReadyAreaCmd_generals[i] = generalId;
				AddToReadyAreaCmd_row[i] = (byte)row;
				AddToReadyAreaCmd_col[i] = (byte)col;
				return i;
			}
		}
        BaseUtil.println("战场：加入到布阵区指令溢出");
		return -1;
	}

	static void clearPauseMoveAreaCmdData(){
		PauseMoveAreaCmd_camps = null;
	}
	static boolean runPauseMoveAreaCmd(int index){
		if(index<0)return true;

		// The camp stored in the command selects which side of isPause is set, so it must be 0 or
		// 1.
		isPause[PauseMoveAreaCmd_camps[index]]=true;
		PauseMoveAreaCmd_camps[index] = -1;
		return true;
	}
	/**
	 * 在行车区暂停行动
	 * @param camp
	 * @return
	 */
	static int addPauseMoveAreaCmd(int camp){
		if(PauseMoveAreaCmd_camps==null){
			PauseMoveAreaCmd_camps = new byte[50];
			for (int i = 0; i < PauseMoveAreaCmd_camps.length; i++) {
				PauseMoveAreaCmd_camps[i] = -1;
			}
		} else {
			int pos = -1;
			for (int i = 0; i < PauseMoveAreaCmd_camps.length; i++) {
				if(PauseMoveAreaCmd_camps[i]==-1){
					pos = i;
					break;
				}
			}
			if(pos<0){
				byte[] temp1 = new byte[PauseMoveAreaCmd_camps.length+50];
				for (int i = 0; i < temp1.length; i++) {
					temp1[i] = -1;
				}
				for (int i = 0; i < PauseMoveAreaCmd_camps.length; i++) {
					temp1[i] = PauseMoveAreaCmd_camps[i];
				}
				PauseMoveAreaCmd_camps = temp1;
			}
		}
		for (int i = 0; i < PauseMoveAreaCmd_camps.length; i++) {
			if(PauseMoveAreaCmd_camps[i]==-1){
				PauseMoveAreaCmd_camps[i] = (byte)camp;
				return i;
			}
		}
        BaseUtil.println("战场：暂停行军区内的行军指令溢出");
		return -1;
	}

	static void clearResumeMoveAreaCmdData(){
		ResumeMoveAreaCmd_camps = null;
	}
	static boolean runResumeMoveAreaCmd(int index){
		if(index<0)return true;
		isPause[ResumeMoveAreaCmd_camps[index]]=false;
		ResumeMoveAreaCmd_camps[index] = -1;
		return true;
	}
	/**
	 * 使行车区内的部队继续行车
	 * @param camp
	 * @return
	 */
	static int addResumeMoveAreaCmd(int camp){
		if(ResumeMoveAreaCmd_camps==null){
			ResumeMoveAreaCmd_camps = new byte[50];
			for (int i = 0; i < ResumeMoveAreaCmd_camps.length; i++) {
				ResumeMoveAreaCmd_camps[i] = -1;
			}
		}
		for (int i = 0; i < ResumeMoveAreaCmd_camps.length; i++) {
			if(ResumeMoveAreaCmd_camps[i]==-1){
				ResumeMoveAreaCmd_camps[i] = (byte)camp;
				return i;
			}
		}
        BaseUtil.println("战场：使行军区内的部队继续行走指令溢出");
		return -1;
	}

	static void clearAddToBattleAreaCmdData(){
		AddToBattleAreaCmd_camps = null;
		AddToBattleAreaCmd_generals = null;
		AddToBattleAreaCmd_row = null;
		AddToBattleAreaCmd_col = null;
	}
	
}
