package valneRen.game;

import java.lang.reflect.Array;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;

public class Fight {

	// 武将的势力
	static byte[] AddToBattleAreaCmd_camps;

	// 武将ID
	static long[] AddToBattleAreaCmd_generals;

	// 武将对于的行
	static byte[] AddToBattleAreaCmd_row;

	// 武将对于的列
	static byte[] AddToBattleAreaCmd_col;

	static byte[] MovePosInBattleAreaCmd_camps;

	static long[] MovePosInBattleAreaCmd_generals;

	static byte[] MovePosInBattleAreaCmd_row;

	static byte[] MovePosInBattleAreaCmd_col;

	public static byte curFightType;// 战斗类型

	static boolean isControl;// 是否能控制武将攻击

	public static int loadStyle;// 载入的模式

	static boolean isNeedReqNextBattleInfo;// 是否需要重新请求下一场的战斗信息

	static int status;

	final static int SCREEN_W = BaseUtil.getScreenW();

	final static int SCREEN_H = BaseUtil.getScreenH();

	// 指令相关属性
	static long curBattleId;// 当前的战斗ID

	static long battleStartTime;// 开始时间

	static short[] moveDistances;

	static short[] cmdIndexs;

	static byte[] cmdTypes;

	static int[] cmdTime;

	static boolean[] isPause;// 是否暂停

	// 战场及地图信息

	static int mapId = 656;

	static int mapW, mapH;

	static int mapOffX = 0, mapOffY = 0;

	static long trackGeneral;// 需要跟随的武将id

	static int battleAreaPos;// 分岭线位置

	static int[] moveWidth;

	static int[] offW;

	// 武将相关属性

	static long[][][] readyGeneralIds;// 双方备战区武将id

	static long[][][] battleGeneralIds;// 双方战斗区武将站位时id

	static long[][] moveGeneralIds;// 双方移动区武将id

	static int[][] moveNeedTimes;

	static int[][] moveTimes;

	static long[][] lastMoveTimes;

	static long[] allGeneralIds;// 武将id列表

	static byte[] allGeneralCamps;// 势力阵营列表

	static String[] allGeneralNames;// 武将显示名称

	static short[] allGeneralGuanhuans;// 武将官衔

	static short[] allSoldierTypes;// 兵种类型列表

	static short[] attackWaitTime;// 攻击等待时间

	static short[] allSoldierNums;// 兵力列表

	static short[] battleSoldiers_Begin;// 初始兵力列表

	static long[] tempAttackTime;// 攻击临时等待时间

	static byte[] battleGeneralStatus;// 战斗武将处于什么阶段

	static short[] allGeneralStarLevel;// 武将星级

	static short[] allGeneralX;

	static short[] allGeneralY;

	static byte canAidTimes;

	static int selfCamp;// 自己所在方的阵营

	static int addGeneralCount;

	static int rectW, rectH, space;

	public static void loadBatBattleInfo(String playCode) {
		// 0:载入战场数据 其他:不载入，4 时提示战斗不在
		byte result = BaseIO.readByte(playCode);

		switch (result) {
		case 0:
			UtilAPI.setIsTip(false);

			// Load style 6 does not ask again for the next battle's info; every other style does.
			if (loadStyle == 6) {
				isNeedReqNextBattleInfo = false;

			} else {
				isNeedReqNextBattleInfo = true;
			}

			// The buffers are made only on the first load and are reused by later battles; every
			// id slot starts at -1, which means empty.
			if (cmdTypes == null) {
				cmdTypes = new byte[500];
				cmdIndexs = new short[500];
				cmdTime = new int[500];
				for (int i = 0; i < cmdTypes.length; i++) {
					cmdTypes[i] = -1;
				}

				// 移动区初始化
				moveDistances = new short[2];
				isPause = new boolean[2];
				moveGeneralIds = (long[][]) Array.newInstance(long.class, 2, 500);
				moveNeedTimes = (int[][]) Array.newInstance(int.class, 2, 500);
				moveTimes = (int[][]) Array.newInstance(int.class, 2, 500);
				lastMoveTimes = (long[][]) Array.newInstance(long.class, 2, 500);
				for (int i = 0; i < moveGeneralIds.length; i++) {
					for (int j = 0; j < moveGeneralIds[i].length; j++) {
						moveGeneralIds[i][j] = -1;
					}
				}

				allGeneralIds = new long[200];
				allGeneralCamps = new byte[200];
				allGeneralNames = new String[200];
				allGeneralGuanhuans = new short[200];
				allSoldierTypes = new short[200];
				attackWaitTime = new short[200];
				tempAttackTime = new long[200];
				battleSoldiers_Begin = new short[200];
				allSoldierNums = new short[200];
				allGeneralX = new short[200];
				allGeneralY = new short[200];
				battleGeneralStatus = new byte[200];
				allGeneralStarLevel = new short[200];
				for (int i = 0; i < allGeneralIds.length; i++) {
					allGeneralIds[i] = -1;
				}
			}
			// Position data must be read before commands, because both come from the same playCode
			// stream in order.
			loadBatPosInfo(playCode);
			loadCmd(playCode);
			break;

		// Result 4 means the battle no longer exists; every other non-zero result just stops
		// loading without a tip.
		case 4:
			isNeedReqNextBattleInfo = false;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(965,
					"di_提示战斗不在", null));
			BaseInput.clearState();
			break;

		default:
			isNeedReqNextBattleInfo = false;
			BaseInput.clearState();
			break;
		}
	}

	static void loadBatPosInfo(String playCode) {

		byte mapType = 0;
		mapType = BaseIO.readByte(playCode);
		// 高8位为可加速的次数，低8位为战斗类型
		short data1 = BaseIO.readShort(playCode);
		// Unsigned shift of the short: with data1 = 0x0305, canAidTimes is 3 and curFightType is
		// 5.
		canAidTimes = (byte) (data1 >>> 8);

		curFightType = (byte) (data1 & 0xff);

		// 是否能控制武将攻击
		isControl = BaseIO.readBoolean(playCode);

		// Only map type 4 reads a battle layout; for any other type the rest of the stream is left
		// unread here.
		if (mapType == 4) {
			if (loadStyle != 6) {
				loadStyle = 5;
				// Status 84 is saved as the temporary status before switching to 14, unless the
				// arena status is 13.
				if (PageMain.getStatus() == 84
						&& ArenaManage.status != 13) {
					PageMain.setTempStatus(PageMain.getStatus());
				}
				PageMain.setStatus(14);
			}
			// 所有武将列表
			addGeneralCount = 10000;

			byte tianType = BaseIO.readByte(playCode);
			int pos = 0;
			if (tianType == 1) {
				if (GameManager.getClientUiLevel() == 1) {
					mapId = 5152;
					pos = 600;
				} else {
					mapId = 887;
					pos = 100;
				}
				MusicUseList
						.switchFadeMusic("battlefield1.mp3", -1, 0, 2000, -1, 0);
			} else {
				if (GameManager.getClientUiLevel() == 1) {
					mapId = 5151;
					pos = 500;
				} else {
					mapId = 656;
					pos = 0;
				}
				MusicUseList
						.switchFadeMusic("battlefield2.mp3", -1, 0, 2000, -1, 0);
			}

			init();

			mapW = BaseRes.getMapW("battleMap");
			mapH = BaseRes.getMapH("battleMap");
			// The vertical offset is taken from 5 rows of rectH plus 576, less the screen height.
			mapOffY = rectH * 5 + 576 - SCREEN_H;

			curBattleId = BaseIO.readLong(playCode);

			int timePassed = BaseIO.readInt(playCode);
			// The elapsed time from the server is turned into a local start time, so later time
			// sums use the client clock.
			battleStartTime = PageMain.getCurTime() - timePassed;

			trackGeneral = -1;

			for (int i = 0; i < 2; i++) {
				moveDistances[i] = BaseIO.readShort(playCode);
			}

			moveWidth = new int[2];
			offW = new int[2];
			// 地图的宽度
			if (tianType == 0) {
				battleAreaPos = mapW / 2 - pos;

				int borderWidth0 = battleAreaPos - (rectW * 3 + space * 2);
				int borderWidth1 = mapW - battleAreaPos - (rectW * 3 + space
						* 2);

				int borderWidth[] = new int[] { borderWidth0, borderWidth1 };
				for (int i = 0; i < borderWidth.length; i++) {
					// The server distance is scaled by 8 and then clamped: at most the border
					// width, at least the width that keeps the front line centred on screen.
					moveWidth[i] = (short) (moveDistances[i] * 8);
					if (moveWidth[i] > borderWidth[i]) {
						moveWidth[i] = borderWidth[i];
					} else if (moveWidth[i] < SCREEN_W / 2
							- (rectW * 3 + space * 2)) {
						moveWidth[i] = SCREEN_W / 2 - (rectW * 3 + space * 2);
					}
					// offW is the part of the border that is not used for moving; offW[0] also
					// seeds mapOffX.
					offW[i] = borderWidth[i] - moveWidth[i];
				}
			} else {
				// In this layout only side 0 has a move area; side 1 gets zero width and zero
				// offset.
				battleAreaPos = mapW - (rectW * 3 + space * 2) - pos;

				int minMoveWidth = 0;
				int maxMoveWidth = battleAreaPos - (rectW * 3 + space * 2);
				// The minimum move width depends on whether half the screen reaches past the
				// battle area plus pos.
				if (SCREEN_W / 2 > rectW * 3 + space * 2 + pos) {
					minMoveWidth = SCREEN_W / 2;
				} else {
					minMoveWidth = SCREEN_W - (rectW * 3 + space * 2) * 2 - pos;
				}

				moveWidth[0] = (short) (moveDistances[0] * 8);
				if (moveWidth[0] > maxMoveWidth) {
					moveWidth[0] = maxMoveWidth;
				} else if (moveWidth[0] < minMoveWidth) {
					moveWidth[0] = minMoveWidth;
				}

				offW[0] = maxMoveWidth - moveWidth[0];
				moveWidth[1] = 0;
				offW[1] = 0;
			}
			mapOffX = offW[0];

			// Lengths are read as signed bytes, so each level holds at most 127 entries.
			readyGeneralIds = new long[2][][];
			for (int i = 0; i < 2; i++) {
				byte generalIdArrLen2 = BaseIO.readByte(playCode);
				readyGeneralIds[i] = new long[generalIdArrLen2][];
				for (int j = 0; j < generalIdArrLen2; j++) {
					byte condition = BaseIO.readByte(playCode);
					readyGeneralIds[i][j] = new long[condition];
					for (int k1 = 0; k1 < condition; k1++) {
						long generalId = BaseIO.readLong(playCode);

						readyGeneralIds[i][j][k1] = generalId;
					}
				}
			}

			battleGeneralIds = new long[2][][];
			for (int i = 0; i < 2; i++) {
				byte generalIdArrLen2 = BaseIO.readByte(playCode);
				battleGeneralIds[i] = new long[generalIdArrLen2][];
				for (int j = 0; j < generalIdArrLen2; j++) {
					byte condition = BaseIO.readByte(playCode);
					battleGeneralIds[i][j] = new long[condition];
					for (int k1 = 0; k1 < condition; k1++) {
						long generalId = BaseIO.readLong(playCode);

						battleGeneralIds[i][j][k1] = generalId;
					}
				}
			}

			// trackGeneral was just set to -1, so the view is always centred on the dividing line
			// here.
			if (trackGeneral == -1) {
				mapOffX = battleAreaPos - SCREEN_W / 2;
			}
		}
	}

	/**
	 * 根据武将id获得其在武将列表中的索引
	 */
	static int getIdx(long generalId) {

		return BaseMath.isContains(generalId, allGeneralIds);
	}

	static int addToAllGeneralList(int camp, long generalId, String name,
			short guanhuan, int soldierType, int soldierNum, int attackWaitTime,
			int x, int y, short star_level) {
		// 列表已满时扩容

		boolean isFound = false;
		int upSize = 100;
		for (int i = 0; i < allGeneralIds.length; i++) {
			if (allGeneralIds[i] == -1) {
				isFound = true;
				break;
			}
		}
		// No free slot (-1) was found, so every parallel array grows by upSize together; they must
		// stay the same length because one index addresses all of them.
		if (!isFound) {
			long[] allGeneralIds2 = allGeneralIds;
			allGeneralIds = new long[allGeneralIds2.length + upSize];
			byte[] allGeneralCamps2 = allGeneralCamps;
			allGeneralCamps = new byte[allGeneralIds2.length + upSize];
			String[] allGeneralNames2 = allGeneralNames;
			allGeneralNames = new String[allGeneralIds2.length + upSize];
			short[] allGeneralGuanhuans2 = allGeneralGuanhuans;
			allGeneralGuanhuans = new short[allGeneralIds2.length + upSize];
			short[] allSoldierTypes2 = allSoldierTypes;
			allSoldierTypes = new short[allGeneralIds2.length + upSize];
			short[] attackWaitTime2 = Fight.attackWaitTime;
			Fight.attackWaitTime = new short[allGeneralIds2.length + upSize];
			long[] tempAttackTime2 = Fight.tempAttackTime;
			Fight.tempAttackTime = new long[allGeneralIds2.length + upSize];
			short[] battleSoldiers_Begin2 = Fight.battleSoldiers_Begin;
			Fight.battleSoldiers_Begin = new short[allGeneralIds2.length
					+ upSize];
			short[] allSoldierNums2 = allSoldierNums;
			allSoldierNums = new short[allGeneralIds2.length + upSize];
			short[] allGeneralX2 = allGeneralX;
			allGeneralX = new short[allGeneralIds2.length + upSize];
			short[] allGeneralY2 = allGeneralY;
			allGeneralY = new short[allGeneralIds2.length + upSize];
			byte[] battleGeneralStatus2 = Fight.battleGeneralStatus;
			Fight.battleGeneralStatus = new byte[allGeneralIds2.length + upSize];
			short[] allGeneralStarLevel2 = allGeneralStarLevel;
			allGeneralStarLevel = new short[allGeneralIds2.length + upSize];
			for (int i = 0; i < allGeneralIds2.length; i++) {
				allGeneralIds[i] = allGeneralIds2[i];
				allGeneralCamps[i] = allGeneralCamps2[i];
				allGeneralNames[i] = allGeneralNames2[i];
				allGeneralGuanhuans[i] = allGeneralGuanhuans2[i];
				allSoldierTypes[i] = allSoldierTypes2[i];
				Fight.attackWaitTime[i] = attackWaitTime2[i];
				tempAttackTime[i] = tempAttackTime2[i];
				battleSoldiers_Begin[i] = battleSoldiers_Begin2[i];
				allSoldierNums[i] = allSoldierNums2[i];
				allGeneralX[i] = allGeneralX2[i];
				allGeneralY[i] = allGeneralY2[i];
				battleGeneralStatus[i] = battleGeneralStatus2[i];
				allGeneralStarLevel[i] = allGeneralStarLevel2[i];
			}
			// New slots are marked free with -1; zero would be taken for a real general id.
			for (int i = allGeneralIds2.length; i < allGeneralIds.length; i++) {
				allGeneralIds[i] = -1;
			}

		}

		// 防止重复加上
		if (BaseMath.isContains(generalId, allGeneralIds) >= 0) {
			return -1;
		}

		if (ForceGuide.isForceGuiding == 0) {
			// Outside the forced guide, names starting with these prefixes are replaced by other
			// display names.
			if (name.startsWith("贡")) {
				name = General.getName(0, 0);
			} else if (name.startsWith("慎霜")) {
				name = SentenceExtraction.getSentenceByTitle(2239,
						"di_黄巾流寇", null);
			} else if (name.startsWith("孟俊才")) {
				name = SentenceExtraction.getSentenceByTitle(2240,
						"di_黄巾射手", null);
			}

		}

		// Fill the first free slot; slots freed by delFromAllGeneralList are reused before the
		// grown tail.
		for (int i = 0; i < allGeneralIds.length; i++) {
			if (allGeneralIds[i] == -1) {
				allGeneralIds[i] = generalId;

				allGeneralCamps[i] = (byte) camp;
				// The running counter makes each name unique, so it also serves as a unique sprite
				// id; two generals with the same name still get separate sprites.
				allGeneralNames[i] = name + addGeneralCount++;
				allGeneralGuanhuans[i] = guanhuan;
				allSoldierTypes[i] = (short) soldierType;
				battleSoldiers_Begin[i] = (short) soldierNum;
				allSoldierNums[i] = (short) soldierNum;
				// 攻击等待时间
				Fight.attackWaitTime[i] = (short) attackWaitTime;

				allGeneralX[i] = (short) x;
				allGeneralY[i] = (short) y;
				battleGeneralStatus[i] = 0;
				allGeneralStarLevel[i] = star_level;
				// 创建武将精灵
				String sprId = allGeneralNames[i];
				int imageId = getGeneralSprId(generalId);
				BaseRes.newSprite(sprId, imageId, 0, 0);
				BaseRes.setSpriteInfo(sprId, imageId);
				BaseRes.playSprite(sprId, 3, -1);
				return i;
			}
		}
		BaseUtil.println("战场：当前所有将领列表缓存区溢出");
		return -1;
	}

	/** 删除武将 */
	static void delFromAllGeneralList(long generalId) {
		int idx = BaseMath.isContains(generalId, allGeneralIds);
		if (idx >= 0) {

			// The slot is freed by setting the id to -1; the other arrays keep stale values until
			// addToAllGeneralList overwrites them.
			allGeneralIds[idx] = -1;
			allGeneralNames[idx] = null;
			allGeneralGuanhuans[idx] = 0;
			allSoldierNums[idx] = 0;
			allGeneralCamps[idx] = -1;
			battleGeneralStatus[idx] = 0;
			allGeneralStarLevel[idx] = 0;
		}
	}

	/** 从移动区移除指定武将 */
	static void delFromMoveArea(long generalId) {

		for (int i = 0; i < moveGeneralIds.length; i++) {
			int idx = BaseMath.isContains(generalId, moveGeneralIds[i]);
			if (idx >= 0) {

				moveGeneralIds[i][idx] = -1;
				moveNeedTimes[i][idx] = 0;
				moveTimes[i][idx] = 0;
				lastMoveTimes[i][idx] = 0;
			}
		}
	}

	/** 从备战区移除指定武将 */
	static void delFromReadyArea(long generalId) {
		for (int i = 0; i < readyGeneralIds.length; i++) {
			long[][] arr = readyGeneralIds[i];
			for (int j = 0; j < arr.length; j++) {
				int idx = BaseMath.isContains(generalId, arr[j]);
				if (idx >= 0) {
					readyGeneralIds[i][j][idx] = -1;
				}
			}
		}
	}

	/**
	 * 从战斗区移除指定武将
	 */
	static void delFromBattleArea(long generalId) {

		for (int i = 0; i < battleGeneralIds.length; i++) {
			long[][] arr = battleGeneralIds[i];
			for (int j = 0; j < arr.length; j++) {
				int idx = BaseMath.isContains(generalId, arr[j]);
				if (idx >= 0) {
					battleGeneralIds[i][j][idx] = -1;
				}
			}
		}

	}

	/**
	 * 修改500ms内该武将位置的指令，以移动后的为准
	 * 
	 */
	static void resetADDBaCmdForID(int curServerTime, long generalId, byte row,
			byte col) {
		if (AddToBattleAreaCmd_camps != null) {
			for (int i = 0; i < AddToBattleAreaCmd_camps.length; i++) {
				if (AddToBattleAreaCmd_generals[i] == generalId) {
					for (int j = 0; j < cmdIndexs.length; j++) {
						if (cmdIndexs[j] == i
								&& cmdTypes[j] == 3) {
							// Only commands whose timestamp falls within 500 ms before
							// curServerTime are rewritten to the new row and column; type 3 is an
							// add command and type 9 is a move command.
							if (curServerTime - cmdTime[j] < 500) {
								AddToBattleAreaCmd_row[i] = row;
								AddToBattleAreaCmd_col[i] = col;
							}
						}
					}
				}
			}
		}

		if (MovePosInBattleAreaCmd_camps != null) {
			for (int i = 0; i < MovePosInBattleAreaCmd_camps.length; i++) {
				if (MovePosInBattleAreaCmd_generals[i] == generalId) {
					for (int j = 0; j < cmdIndexs.length; j++) {
						if (cmdIndexs[j] == i
								&& cmdTypes[j] == 9) {
							// The move-command branch also drops timestamps later than
							// curServerTime, which the add-command branch lets through.
							if (curServerTime - cmdTime[j] < 500
									&& curServerTime - cmdTime[j] >= 0) {
								MovePosInBattleAreaCmd_row[i] = row;
								MovePosInBattleAreaCmd_col[i] = col;
							}
						}
					}
				}
			}
		}
	}

	static int getSelfCamp() {
		// A value of -1 means not yet worked out: it is taken from the camp of the first listed
		// general found by General.getIdx(0, ...), then cached.
		if (selfCamp == -1) {
			for (int i = 0; i < allGeneralIds.length; i++) {
				if (allGeneralIds[i] != -1) {
					if (General.getIdx(0, allGeneralIds[i]) >= 0) {
						selfCamp = allGeneralCamps[i];
						break;
					}
				}
			}
		}
		return selfCamp;
	}

	// 根据将领id获取将领势力阵营
	static int getGeneralCampById(long generalId) {
		for (int i = 0; i < allGeneralIds.length; i++) {
			if (allGeneralIds[i] == generalId) {
				return allGeneralCamps[i];
			}
		}

		// -1 means the id is not in the list.
		return -1;
	}

	// 根据将领id获取将领名
	static String getGeneralNameById(long generalId) {
		int i = BaseMath.isContains(generalId, allGeneralIds);
		if (i >= 0) {
			return allGeneralNames[i];
		}
		// An unknown id returns an empty string, never null.
		return "";
	}

	static String getGeneralShowNameById(long generalId) {
		for (int i = 0; i < allGeneralIds.length; i++) {
			if (allGeneralIds[i] == generalId) {
				if (allGeneralNames[i] != null) {
					// Each stored name carries a 5-digit suffix from addGeneralCount (10000
					// upward), so dropping the last 5 characters gives the display name; this
					// holds only while the counter stays at 5 digits.
					return allGeneralNames[i].substring(0,
							allGeneralNames[i].length() - 5);
				}
			}
		}
		return "";
	}

	static int getSoldierTypeById(long generalId) {
		int i = BaseMath.isContains(generalId, allGeneralIds);
		if (i >= 0) {
			return allSoldierTypes[i];
		}
		// An unknown id gives soldier type 0.
		return 0;

	}

}
