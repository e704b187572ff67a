package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.ArmyAction;
import valneRen.data.FB;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;

public class Fight {
	// 地图偏移
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static int mapW, mapH;
	static int mapId = 656;
	static int mapOffX = 0, mapOffY = 0;
	// 长宽
	static int rectW, rectH, space;
	static int[] offW; // 战斗区偏移
	static int battleAreaPos;
	static long[][] lastMoveTimes;

	static long[] tempAttackTime;

	static int[] moveWidth;

	static long battleStartTime; // 战斗开始时间
	static int fightDelay; // 战斗延迟

	public static byte curFightType; // 当前战斗类型

	public static int loadStyle;
	static short[] allGeneralX, allGeneralY;

	// 全将信息
	static long[] allGeneralIds;
	static byte[] allGeneralCamps;
	static String[] allGeneralNames;
	static short[] allGeneralGuanhuans;

	static short[] allSoldierTypes;
	static short[] attackWaitTime; // 攻击等待时长
	static short[] battleSoldiers_Begin; // 初始化兵力
	static short[] allSoldierNums; // 武将当前兵力
	static byte[] battleGeneralStatus;
	static short[] allGeneralStarLevel;

	static byte[] cmdTypes;
	static short[] cmdIndexs;
	static int[] cmdTime;

	static int addGeneralCount;
	static int curMaxCmdTime;

	static long trackGeneral; // 跟踪显示点
	static long curBattleId; // 战场ID
	static boolean[] isPause; // 是否暂停（0-攻，1-防）
	static int beginWallDef;
	static int wallDef;
	static byte canAidTimes;

	static short[] moveDistances;
	static long[][] moveGeneralIds;
	static long[][][] readyGeneralIds, battleGeneralIds;
	static int[][] moveNeedTimes; // 行军需要时间
	static int[][] moveTimes; // 行军已行时间
	static boolean isNeedReqNextBattleInfo, isControl;
	static int FightOverCmd_winCamp;

	public static void loadBattleInfo(final String filename) {

		byte loadType = BaseIO.readByte(filename);
		if (loadType == 0) {
			isNeedReqNextBattleInfo = true;

			if (cmdTypes == null) {
				UtilAPI.setIsTip(false);

				cmdTypes = new byte[500];
				cmdIndexs = new short[500];
				cmdTime = new int[500];
				for (int j = 0; j < cmdTypes.length; j++) {
					cmdTypes[j] = -1;
				}

				// 移动信息
				moveDistances = null;
				moveDistances = new short[2];
				isPause = new boolean[2];
				moveGeneralIds = new long[2][];
				moveNeedTimes = new int[2][];// 移动所需时间
				moveTimes = new int[2][];
				lastMoveTimes = new long[2][];
				// 武将信息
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
				for (int j = 0; j < allGeneralIds.length; j++) {
					allGeneralIds[j] = -1;
				}

			}

			loadPosInfo(filename);
			loadCmd(filename);
		} else {
			isNeedReqNextBattleInfo = false;

			if (loadType == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(963,
						"di_\u63d0\u793a\u519b\u961f\u7b49\u5f85", null));
			} else if (loadType == 3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(964,
						"di_\u63d0\u793a\u6218\u672a\u5f00\u59cb", null));
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(61,
						"di_\u63d0\u793a\u6218\u6597\u7ed3\u675f", null));
			}
			BaseInput.clearState();
			boolean isRemainCmd = BaseIO.readBoolean(filename);
			if (isRemainCmd) {
				ArmyAction.loadAllActions(filename);
			}
		}
	}

	/**
	 * 读取全部相关坐标
	 * 
	 * @param filename
	 */
	static void loadPosInfo(String filename) {

		byte infoType = BaseIO.readByte(filename);
		short deratInfo = BaseIO.readShort(filename); // 高8位可援助次数，低8位战斗类型
		canAidTimes = (byte) (deratInfo >>> 8);
		curFightType = (byte) (deratInfo & 0xFF); // 当前战斗类型

		isControl = BaseIO.readBoolean(filename);

		// 总武将信息
		if (infoType == 0 || infoType == 2 || infoType == 3 || infoType == 6) {
			loadStyle = 1;
			addGeneralCount = 10000;
			PageMain.setStatus(14);

			// 设置相关参数
			int extraDistance = 0;
			byte mapType = BaseIO.readByte(filename);
			if (mapType == 1) { // 城战
				if (GameManager.getClientUiLevel() == 1) {
					mapId = 5152;
					extraDistance = 600;
				} else {
					mapId = 887;
					extraDistance = 100;
				}
				MusicUseList.switchFadeMusic("battlefield1.mp3", -1, 0, 2000,
						-1, 0);
			} else { // 野战
				if (GameManager.getClientUiLevel() == 1) {
					mapId = 5151;
					extraDistance = 500;
				} else {
					mapId = 656;
					extraDistance = 0;
				}
				MusicUseList.switchFadeMusic("battlefield2.mp3", -1, 0, 2000,
						-1, 0);
			}

			// 初始化控件
			init();

			mapW = BaseRes.getMapW("battleMap");
			mapH = BaseRes.getMapH("battleMap");

			mapOffY = -(SCREEN_H - (576 + rectH * 5));

			curBattleId = BaseIO.readLong(filename);
			int startDelay = BaseIO.readInt(filename); // 战斗已进行时间
			battleStartTime = PageMain.getCurTime() - startDelay;// 战斗开始时间

			trackGeneral = -1; // 重置跟踪武将

			// 处理双方各项行军属性信息
			for (int i = 0; i < 2; i++) {
				moveDistances[i] = BaseIO.readShort(filename);

				short needCount = BaseIO.readShort(filename);
				if (moveGeneralIds[i] == null) {
					int num = needCount * 5;
					if (num < 500) {
						num = 500;
					}
					moveGeneralIds[i] = new long[num];
					moveNeedTimes[i] = new int[num];
					moveTimes[i] = new int[num];
					lastMoveTimes[i] = new long[num];
					for (int j = 0; j < moveGeneralIds[i].length; j++) {
						moveGeneralIds[i][j] = -1;
					}
				}
				int genCount = 0;
				for (int j = 0; j < needCount; j++) // 队伍
				{
					int needTime = BaseIO.readInt(filename);
					int moveTime = BaseIO.readInt(filename);

					byte allGeneralCount = BaseIO.readByte(filename);
					int startY = getBattleStartY() + rectH / 2;

					// 不满5人时随机下移若干行
					if (allGeneralCount < 5) {
						startY += (BaseMath.abs(BaseMath.getRandam(5
								- allGeneralCount)) * rectH);
					}
					for (int k = 0; k < allGeneralCount; k++) // 单人
					{
						long generlaId = BaseIO.readLong(filename);
						String generalName = BaseIO.readUTF(filename);

						short generalGuanhuan = BaseIO.readShort(filename);

						short soldierType = BaseIO.readShort(filename);
						int soldierNum = BaseIO.readInt(filename);

						short starLevel = BaseIO.readShort(filename);
						short curAttackReady = BaseIO.readShort(filename);

						ensureMoveCapacity(i, genCount + 1);
						moveGeneralIds[i][genCount] = generlaId;
						moveNeedTimes[i][genCount] = needTime;
						moveTimes[i][genCount] = moveTime;
						lastMoveTimes[i][genCount] = PageMain.getCurTime();

						addToAllGeneralList(i, generlaId, generalName,
								generalGuanhuan, soldierType,
								soldierNum, starLevel, (i == 0 ? 0
										: mapW), startY + rectH * k,
								curAttackReady);

						genCount++;

						if (trackGeneral == -1
								&& General.getIdx(0, generlaId) >= 0) // 只显示自己队伍跟踪
						{
							trackGeneral = generlaId;
						}
					}
				}
			}

			// 可移动宽度
			moveWidth = new int[2];
			offW = new int[2];
			if (mapType == 0) // 野战
			{
				battleAreaPos = mapW / 2 - extraDistance;

				int max_sideFrontToMid = (rectW * 3 + space * 2);

				int[] max_moveW = new int[] { battleAreaPos - max_sideFrontToMid,
						(mapW - battleAreaPos) - max_sideFrontToMid, };

				for (int i = 0; i < 2; i++) {
					moveWidth[i] = (short) (moveDistances[i] * 8);

					if (moveWidth[i] > max_moveW[i]) {
						moveWidth[i] = max_moveW[i];
					} else if (moveWidth[i] < SCREEN_W / 2 - max_sideFrontToMid) {
						moveWidth[i] = SCREEN_W / 2 - max_sideFrontToMid;
					}
					offW[i] = max_moveW[i] - moveWidth[i];
				}
			} else // 城战
			{

				battleAreaPos = mapW - (rectW * 3 + space * 2) - extraDistance;
				int max_moveW = battleAreaPos - (rectW * 3 + space * 2);

				int min_moveW;
				if (SCREEN_W / 2 > (rectW * 3 + space * 2) + extraDistance) {
					min_moveW = SCREEN_W / 2;
				} else {
					min_moveW = SCREEN_W - (rectW * 3 + space * 2) * 2
							- extraDistance;
				}

				moveWidth[0] = (short) (moveDistances[0] * 8);

				if (moveWidth[0] > max_moveW) {
					moveWidth[0] = max_moveW;
				} else if (moveWidth[0] < min_moveW) {
					moveWidth[0] = min_moveW;
				}
				offW[0] = max_moveW - moveWidth[0];

				moveWidth[1] = 0;
				offW[1] = 0;
			}

			mapOffX = offW[0];

			// 双方兵力(准备阶段)
			byte battleInfoY;

			readyGeneralIds = new long[2][][];
			for (int i = 0; i < 2; i++) {

				battleInfoY = BaseIO.readByte(filename);

				readyGeneralIds[i] = new long[battleInfoY][];

				for (int j = 0; j < battleInfoY; j++) {

					byte battleInfoX = BaseIO.readByte(filename);

					readyGeneralIds[i][j] = new long[battleInfoX];

					for (int k = 0; k < battleInfoX; k++) {

						long generalId = BaseIO.readLong(filename);

						readyGeneralIds[i][j][k] = generalId;

						if (generalId < 0) {
							continue;
						}

						String generalName = BaseIO.readUTF(filename);
						short generalGuanhuan = BaseIO.readShort(filename);

						short soldierType = BaseIO.readShort(filename);
						int soldierNum = BaseIO.readInt(filename);
						short generalStarLevel = BaseIO.readShort(filename);
						short curAttackReady = BaseIO.readShort(filename);

						int xx_ = switchRowToShowRow(k);

						addToAllGeneralList(
								i,
								generalId,
								generalName,
								generalGuanhuan,
								soldierType,
								soldierNum,
								generalStarLevel,
								getReadyAreaX(i, xx_, j) + rectW / 2,
								getReadyAreaY(i, xx_, j) + rectH / 2,
								curAttackReady);
					}
				}
			}

			// 双方兵力(战斗阶段)
			battleGeneralIds = new long[2][][];
			for (int i = 0; i < 2; i++) {

				battleInfoY = BaseIO.readByte(filename);
				battleGeneralIds[i] = new long[battleInfoY][];

				for (int j = 0; j < battleInfoY; j++) {

					byte battleInfoX = BaseIO.readByte(filename);

					battleGeneralIds[i][j] = new long[battleInfoX];

					for (int k = 0; k < battleInfoX; k++) {

						long generalId = BaseIO.readLong(filename);

						int xx_ = switchRowToShowRow(k);

						battleGeneralIds[i][j][xx_] = generalId;

						if (generalId < 0) {
							continue;
						}

						String generalName = BaseIO.readUTF(filename);
						short generalGuanhuan = BaseIO.readShort(filename);

						short soldierType = BaseIO.readShort(filename);
						int soldierNum = BaseIO.readInt(filename);
						short generalStarLevel = BaseIO.readShort(filename);
						short curAttackReady = BaseIO.readShort(filename);

						addToAllGeneralList(
								i,
								generalId,
								generalName,
								generalGuanhuan,
								soldierType,
								soldierNum,
								generalStarLevel,
								getBattleAreaX(i, xx_, j) + rectW / 2,
								getBattleAreaY(i, xx_, j) + rectH / 2,
								curAttackReady);

						resetTempAttackTime(generalId);
					}
				}
			}
			if (trackGeneral == -1) {
				mapOffX = battleAreaPos - SCREEN_W / 2;
			}

		}
	}

	private static void ensureMoveCapacity(int side, int size) {
		int oldLen = moveGeneralIds[side].length;
		if (size <= oldLen) {
			return;
		}
		int num = oldLen * 2;
		if (num < size) {
			num = size;
		}
		long[] ids = new long[num];
		int[] needTimes = new int[num];
		int[] times = new int[num];
		long[] lastTimes = new long[num];
		for (int j = oldLen; j < num; j++) {
			ids[j] = -1;
		}
		System.arraycopy(moveGeneralIds[side], 0, ids, 0, oldLen);
		System.arraycopy(moveNeedTimes[side], 0, needTimes, 0, oldLen);
		System.arraycopy(moveTimes[side], 0, times, 0, oldLen);
		System.arraycopy(lastMoveTimes[side], 0, lastTimes, 0, oldLen);
		moveGeneralIds[side] = ids;
		moveNeedTimes[side] = needTimes;
		moveTimes[side] = times;
		lastMoveTimes[side] = lastTimes;
	}

	/**
	 * 加载指令
	 **/
	static void loadCmd(final String path) {
		int cmdMaxIdx = checkCmdTypeChache();
		long time = PageMain.getCurTime() - battleStartTime;
		if (time > curMaxCmdTime) {
			fightDelay = 0;
		}
		short cmdCount = BaseIO.readShort(path);
		for (int i = 0; i < cmdCount; i++) {
			byte cmdType = BaseIO.readByte(path);
			int startIdx = BaseIO.readInt(path);
			int targetIdx = 0;
			// 处理消息
			if (cmdType == 1) // 加入移动区
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);
				String generalName = BaseIO.readUTF(path);
				short guanhuan = BaseIO.readShort(path);
				short soldierType = BaseIO.readShort(path);
				int soldierNum = BaseIO.readInt(path);
				BaseIO.readBoolean(path);
				int totalMoveTime = BaseIO.readInt(path);
				short starLevel = BaseIO.readShort(path);
				short curAttackReady = BaseIO.readShort(path);
				addToAllGeneralList(camp, generalId, generalName, guanhuan,
						soldierType, soldierNum, starLevel, -100, -100,
						curAttackReady);
				targetIdx = addToMoveAreaCmd(camp, generalId, totalMoveTime);
			} else if (cmdType == 2) // 加入进入准备区
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);
				byte xx = BaseIO.readByte(path);
				byte yy = BaseIO.readByte(path);
				xx = (byte) switchRowToShowRow(xx);
				targetIdx = addToReadyAreaCmd(camp, generalId, xx, yy);
			} else if (cmdType == 3) // 加入进入战斗区
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);
				byte xx = BaseIO.readByte(path);
				byte yy = BaseIO.readByte(path);

				xx = (byte) switchRowToShowRow(xx);

				targetIdx = addToBattleAreaCmd(camp, generalId, xx, yy);
			} else if (cmdType == 4) // 移动停止
			{
				byte camp = BaseIO.readByte(path);

				targetIdx = addPauseMoveAreaCmd(camp);
			} else if (cmdType == 5) // 离开战斗
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);

				targetIdx = addLeaveFightCmd(generalId, camp);
			} else if (cmdType == 6) // 指令（攻击）
			{

				byte attackCount = BaseIO.readByte(path);
				long[] attackerIds = new long[attackCount];
				short[] attackerHpChanges = new short[attackCount];
				for (int j = 0; j < attackCount; j++) {
					attackerIds[j] = BaseIO.readLong(path);
					attackerHpChanges[j] = BaseIO.readShort(path);
				}
				byte defenderCount = BaseIO.readByte(path);
				long[] defenderIds = new long[defenderCount];
				short[] defenderHpChanges = new short[defenderCount];
				int[] defenderDamage = new int[defenderCount];
				int jj;
				for (int j = 0; j < defenderCount; j++) {
					defenderIds[j] = BaseIO.readLong(path);
					defenderHpChanges[j] = BaseIO.readShort(path);

					jj = BaseIO.readInt(path);

					if (beginWallDef == 0) {
						if (defenderIds[j] == -1) {
							beginWallDef = jj;
							wallDef = jj;
						}
					}

					defenderDamage[j] = BaseIO.readInt(path);

				}

				targetIdx = addAttackCmd(attackerIds, attackerHpChanges,
						defenderIds, defenderHpChanges, defenderDamage);
			} else if (cmdType == 7) // 战斗结束
			{
				isNeedReqNextBattleInfo = false;

				FightOverCmd_winCamp = BaseIO.readByte(path);

				BaseUtil.println("战场：战斗结束");
				targetIdx = 0;

			} else if (cmdType == 8) // 移动继续
			{
				byte camp = BaseIO.readByte(path);

				targetIdx = addResumeMoveAreaCmd(camp);
			} else if (cmdType == 9) // 战斗区内移动位置
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);
				byte xx = BaseIO.readByte(path);
				byte yy = BaseIO.readByte(path);
				xx = (byte) switchRowToShowRow(xx);

				targetIdx = addMovePosInBattleAreaCmd(camp, generalId, xx, yy);

				resetADDBaCmdForID(startIdx, generalId, xx, yy);
			} else if (cmdType == 10) // 剧情对话
			{
				targetIdx = 0;
				short dbID = BaseIO.readShort(path);

				String slc = FB.FBEvent.getCarton(dbID);

				if (slc != null && !slc.equals("")) {
					targetIdx = addCartonScript(slc);
				}

			} else if (cmdType == 11) {
				targetIdx = 0;
			}

			cmdTypes[cmdMaxIdx] = cmdType;
			cmdIndexs[cmdMaxIdx] = (short) targetIdx;

			long tmp = time - startIdx;
			if (tmp > fightDelay) {
				fightDelay = (int) tmp;
			}
			cmdTime[cmdMaxIdx] = startIdx + fightDelay;

			cmdMaxIdx = checkCmdTypeChache();
		}
	}

	public static int checkCmdTypeChache() {
		int i = 0;
		for (i = 0; i < cmdTypes.length; i++) {
			if (cmdTypes[i] == -1) {
				break;
			}
		}

		if (i >= cmdTypes.length) { // 数组全满
			i = cmdTypes.length;

			int addCount = 100;
			byte[] tmpCmdType = new byte[i + addCount];
			short[] tmpCmdIds = new short[i + addCount];
			int[] tmpCmdTime = new int[i + addCount];
			for (int j = 0; j < i + addCount; j++) {
				tmpCmdType[j] = -1;
			}

			for (int j = 0; j < cmdTypes.length; j++) {
				tmpCmdType[j] = cmdTypes[j];
				tmpCmdIds[j] = cmdIndexs[j];
				tmpCmdTime[j] = cmdTime[j];
			}
			cmdTypes = tmpCmdType;
			cmdIndexs = tmpCmdIds;
			cmdTime = tmpCmdTime;
		}

		return i;
	}

}
