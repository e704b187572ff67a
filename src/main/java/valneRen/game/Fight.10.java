package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Soldier;

/** 战斗 */
public class Fight
{
	static int				BattleAdjust_idx;

	/** 战斗事件 */
	static byte[]			cmdTypes;																			//类型
	static short[]			cmdIndexs;																			//索引
	static int[]			cmdTime;																			//指令时间
	static int				curMaxCmdTime;																		//当前最大指令时间

	/** 战斗者信息 */
	static long[]			allGeneralIds;
	static byte[]			allGeneralCamps;
	static String[]			allGeneralNames;
	static short[]			allGeneralGuanhuans;
	static int[][]			moveTimes;																			//移动时间
	static int				mapH, mapW;
	static int				mapOffX	= 0, mapOffY = 0;
	/** 实际上战场上出现的部队类型 */
	static short[]			allSoldierTypes;
	/** 战前部队数 */
	static short[]			battleSoldiers_Begin;
	/** 部队数 */
	static short[]			allSoldierNums;
	/** 普通攻击的等待时间 */
	static short[]			attackWaitTime;
	/** 普通攻击等待时间 */
	static long[]			tempAttackTime;
	/** 当前武将坐标 */
	static short[]			allGeneralX;
	static short[]			allGeneralY;
	/** 战斗状态 */
	static byte[]			battleGeneralStatus;
	static short[]			allGeneralStarLevel;
	static boolean[]		isPause;

	/** 当前移动的距离 */
	static short[]			moveDistances;
	/** 移动队列中的武将 */
	static long[][]			moveGeneralIds;
	/** 移动所需时间 */
	static int[][]			moveNeedTimes;
	/** 最后移动时间 */
	static long[][]			lastMoveTimes;
	/** 战斗中人 */
	static long[][][]		battleGeneralIds;
	/** 准备战斗人 */
	static long[][][]		readyGeneralIds;

	//==================================================================================================
	/** 战斗延迟 */
	static int				fightDelay;
	/** 是否需要请求下一场战斗信息 */
	static boolean			isNeedReqNextBattleInfo;
	/** 攻城战战前城墙防御值 */
	static int				beginWallDef;
	/** 城墙当前防御值 */
	static int				wallDef;
	/** 玩家当前阵营 */
	static int				selfCamp;
	/** 城墙状态 */
	static byte				wallStatus;
	/** 炮塔状态 */
	static byte				turretStatus;
	/** 玩家剩余助阵次数 */
	static byte				canAidTimes;
	/** 炮塔攻击目标 */
	static long				turretTargetGenId;
	/** 炮塔攻击时间 */
	static long				turretTempAttackTime;
	/** 攻击特效 */
	static long[]			attackEffect_aAttackers;
	/** 攻击特效类型 */
	static int[]			showAttackEffectType;
	static short[]			showAttackEffectPosX;
	static short[]			showAttackEffectPosY;

	static String[]			showAttackEffectNumName;
	static byte[]			showAttackEffectNumCount;

	static boolean[]		AttackEffectCmd_aIsEnd;

	static short[]			showBattlePosX;
	static short[]			showBattlePosY;

	static byte[]			showNumCount;

	static int[]			showLossNum;

	static void setBattleAdjust_idx(int indx)
	{
		BattleAdjust_idx = indx;
	}

	/**
	 * 新建一个攻击指令
	 * @param attackers 攻击者
	 * @param attackType1 攻击者攻击类型
	 * @param pAttackers 被攻击者
	 * @param pAttackType 被攻击者类型
	 * @param pAttackValue 被攻击者数值
	 * @return 索引号,溢出返回-1
	 */
	static int addAttackCmd(long[] attackers, short[] attackType1,
			long[] pAttackers, short[] pAttackType, int[] pAttackValue)
	{
		// 列表已满时扩容100
		if (AttackCmd_aAttackers != null)
		{
			boolean isListNew = false;
			for (int i = 0; i < AttackCmd_aAttackers.length; i++)
			{
				if (AttackCmd_aAttackers[i] == null)
				{
					break;
				}
				if (i == AttackCmd_aAttackers.length - 1)
				{
					isListNew = true;
					break;
				}
			}
			if (isListNew)
			{
				// The tables fill the first null slot, so growth happens only when the last slot
				// is in use; each growth adds 100 slots, e.g. 500 becomes 600 and keeps every live
				// command at its old index.
				int addSize = AttackCmd_aAttackers.length + 100;
				long[][] AttackCmd_aAttackers_New = new long[addSize][];
				short[][] AttackCmd_aActs_New = new short[addSize][];
				boolean[][] AttackCmd_aIsEnd_New = new boolean[addSize][];
				long[][] AttackCmd_pAttackers_New = new long[addSize][];
				short[][] AttackCmd_pActs_New = new short[addSize][];
				int[][] AttackCmd_pSAmounts_New = new int[addSize][];
				boolean[][] AttackCmd_pIsEnd_New = new boolean[addSize][];
				boolean[][] AttackCmd_AAttackerIsEnd_New = new boolean[addSize][];
				for (int i = 0; i < addSize; i++)
				{
					if (i < AttackCmd_aAttackers.length)
					{
						AttackCmd_aAttackers_New[i] = AttackCmd_aAttackers[i];
						AttackCmd_aActs_New[i] = AttackCmd_aActs[i];
						AttackCmd_aIsEnd_New[i] = AttackCmd_aIsEnd[i];
						AttackCmd_pAttackers_New[i] = AttackCmd_pAttackers[i];
						AttackCmd_pActs_New[i] = AttackCmd_pActs[i];
						AttackCmd_pSAmounts_New[i] = AttackCmd_pSAmounts[i];
						AttackCmd_pIsEnd_New[i] = AttackCmd_pIsEnd[i];
						AttackCmd_AAttackerIsEnd_New[i] = AttackCmd_AAttackerIsEnd[i];
					}
					else
					{
						// New slots stay null so that the search below treats them as free; the
						// other parallel tables are left null too and are written only when a slot
						// is claimed.
						AttackCmd_aAttackers_New[i] = null;
					}
				}
				AttackCmd_aAttackers = AttackCmd_aAttackers_New;
				AttackCmd_aActs = AttackCmd_aActs_New;
				AttackCmd_aIsEnd = AttackCmd_aIsEnd_New;
				AttackCmd_pAttackers = AttackCmd_pAttackers_New;
				AttackCmd_pActs = AttackCmd_pActs_New;
				AttackCmd_pSAmounts = AttackCmd_pSAmounts_New;
				AttackCmd_pIsEnd = AttackCmd_pIsEnd_New;
				AttackCmd_AAttackerIsEnd = AttackCmd_AAttackerIsEnd_New;
			}
		}
		else
		{
			// The first use allocates 500 slots in all eight parallel tables; every table must
			// keep the same length because one index addresses one command across all of them.
			AttackCmd_aAttackers = new long[500][];
			AttackCmd_aActs = new short[500][];
			AttackCmd_aIsEnd = new boolean[500][];
			AttackCmd_pAttackers = new long[500][];
			AttackCmd_pActs = new short[500][];
			AttackCmd_pSAmounts = new int[500][];
			AttackCmd_pIsEnd = new boolean[500][];
			AttackCmd_AAttackerIsEnd = new boolean[500][];
		}
		for (int i = 0; i < AttackCmd_aAttackers.length; i++)
		{
			if (AttackCmd_aAttackers[i] == null)
			{
				AttackCmd_aAttackers[i] = attackers;
				AttackCmd_aActs[i] = attackType1;
				// The three flag arrays are sized by the attacker count, even the defender flags,
				// so the defender arrays are expected to be no longer than the attacker array.
				AttackCmd_aIsEnd[i] = new boolean[attackers.length];
				AttackCmd_pAttackers[i] = pAttackers;
				AttackCmd_pActs[i] = pAttackType;
				AttackCmd_pSAmounts[i] = pAttackValue;
				AttackCmd_pIsEnd[i] = new boolean[attackers.length];
				AttackCmd_AAttackerIsEnd[i] = new boolean[attackers.length];
				// The returned index is the handle that runAttackCmd takes; a negative handle is
				// treated there as already finished.
				return i;
			}
		}
		// The table grows before this search, so this fallback is reached only if the search finds
		// no empty slot after growth.
		BaseUtil.println("战场：攻击指令溢出");
		return -1;
	}

	static boolean runFigheOver()
	{
		BaseUtil.println("战场：执行指令：战斗结束");
		initTip(0);
		return true;
	}

	static void clearBattleData()
	{
		allGeneralIds = null;
		allGeneralCamps = null;
		allGeneralNames = null;
		allGeneralGuanhuans = null;
		allSoldierTypes = null;
		battleSoldiers_Begin = null;
		allSoldierNums = null;
		attackWaitTime = null;
		tempAttackTime = null;
		allGeneralX = null;
		allGeneralY = null;
		battleGeneralStatus = null;
		allGeneralStarLevel = null;
		isPause = null;
		moveDistances = null;
		moveGeneralIds = null;
		moveTimes = null;
		moveNeedTimes = null;
		lastMoveTimes = null;
		battleGeneralIds = null;
		readyGeneralIds = null;
		cmdTypes = null;
		cmdIndexs = null;
		cmdTime = null;
		// These repeated assignments clear the same field again and have no further effect.
		allGeneralIds = null;
		allGeneralIds = null;
		allGeneralIds = null;
		allGeneralIds = null;
		clearAddToMoveAreaCmdData();
		clearAddToReadyAreaCmdData();
		clearAddToBattleAreaCmdData();
		clearAttackCmdData();
		clearLeaveFightCmdData();
		clearMovePosInBattleAreaCmdData();
		clearPauseMoveAreaCmdData();
		clearResumeMoveAreaCmdData();
		destoryCarton();

		fightDelay = 0;
		curMaxCmdTime = 0;
		isNeedReqNextBattleInfo = false;
		beginWallDef = 0;
		// -1 marks the camp and aid count as unknown until the next battle's data sets them.
		selfCamp = -1;
		canAidTimes = -1;
		showNumCount = null;
		showBattlePosX = null;
		showBattlePosY = null;
		showLossNum = null;
		showAttackEffectNumCount = null;
		showAttackEffectNumName = null;
		attackEffect_aAttackers = null;
		showAttackEffectPosX = null;
		showAttackEffectPosY = null;
		showAttackEffectType = null;
		AttackEffectCmd_aIsEnd = null;
		// Any pending target choice is dropped together with the battle data.
		selectAttAimCancel();
	}

	/** 请求选择攻击目标 */
	static void reqSelectAttAim(long attackerGeneralId, long targetGeneralId)
	{
		String d = "reqSelectAttAim";
		BaseIO.openDos(d);
		BaseIO.writeLong(d, attackerGeneralId);
		BaseIO.writeLong(d, targetGeneralId);
		byte[] data = BaseIO.dos2DataArray(d);
		BaseIO.closeDos(d);
		// The packet body is the attacker id followed by the target id, both written as longs in
		// that order.
		PacketBuffer.addSendPacket((short) 5892, data);
	}

	/** 反馈选择攻击目标 */
	public static void reqSelectAttAimResult(String s)
	{
		// Only the leading byte of the reply is consumed here; its value is not used.
		BaseIO.readByte(s);
	}

	/** 攻方所有人ID(-2炮塔) */
	static long[][]								AttackCmd_aAttackers;
	/** 攻方攻击类型 */
	static short[][]							AttackCmd_aActs;
	/** 攻方动画是否结束 */
	static boolean[][]							AttackCmd_aIsEnd;
	/** 守方所有人(-1城墙) */
	static long[][]								AttackCmd_pAttackers;
	/** 守方攻击指令类型 */
	static short[][]							AttackCmd_pActs;
	/** 守方数值(处理后减去偏移量作为标记) */
	static int[][]								AttackCmd_pSAmounts;
	/** 守方动画是否结束 */
	static boolean[][]							AttackCmd_pIsEnd;

	/** 攻方攻击特效是否已添加 */
	static boolean[][]							AttackCmd_AAttackerIsEnd;

	/**
	 * 播放攻击指令
	 */
	static boolean runAttackCmd(int i)
	{
		// A negative index is the overflow result of addAttackCmd, so the command counts as done
		// and the caller can move on.
		if (i < 0)
		{
			return true;
		}
		boolean isWaitResumeAdjust = false;
		// With no attackers there is no animation to wait for, so the defender side is played at
		// once.
		if (AttackCmd_aAttackers[i].length <= 0)
		{
			isWaitResumeAdjust = true;
		}
		boolean isAllAttackerAnimOver = true;
		for (int a_index = 0; a_index < AttackCmd_aAttackers[i].length; a_index++)
		{
			// Once any attacker has finished, the defender reactions may start while other
			// attackers still animate.
			if (AttackCmd_aIsEnd[i][a_index])
			{
				isWaitResumeAdjust = true;
			}
			long attackerGeneralId = AttackCmd_aAttackers[i][a_index];
			int index1 = getIdx(attackerGeneralId);
			if (index1 >= 0)
			{
				String name1 = getGeneralNameById(attackerGeneralId);
				int x1 = getGeneralX(attackerGeneralId);
				int y1 = getGeneralY(attackerGeneralId);
				int generalImgId = getGeneralSprId(attackerGeneralId);
				// Bit 0x1000 asks for an attack animation; status bit 4 on the general keeps it
				// from restarting on every frame.
				if ((AttackCmd_aActs[i][a_index] & 0x1000) == 0x1000
						&& !AttackCmd_aIsEnd[i][a_index])
				{
					int createReturn = BaseRes.newSprite(name1, generalImgId, x1, y1, true);
					BaseRes.setSpriteInfo(name1, generalImgId);
					// 开始播放攻击动画(状态位4:攻击中)
					if (createReturn != 1
							&& (battleGeneralStatus[index1] & 4) != 4)
					{
						battleGeneralStatus[index1] |= 4;
						BaseRes.playSprite(name1, 0, 0);
						resetTempAttackTime(attackerGeneralId);
					}
					// 攻击动画播放结束
					if (BaseRes.isPlaying(name1) == 1
							|| (BaseRes.getSpriteSeries(name1) == 0 && BaseRes
									.getSpriteFrame(name1) == BaseRes
									.getSpriteFrameNum(name1) - 1))
					{
						// 攻击动画结束
						int randomEffectSeries = 3;
						BaseRes.playSprite(name1, randomEffectSeries, -1);
						int effectStartFrame = BaseMath.getRandam(5);
						BaseRes.showFrame(name1, randomEffectSeries,
								effectStartFrame, true);
						battleGeneralStatus[index1] &= ~4;
						AttackCmd_aIsEnd[i][a_index] = true;
						isWaitResumeAdjust = true;
					}
					else if (BaseRes.getSpriteSeries(name1) == 0)
					{
						// The defender reaction may begin once the attacker reaches its soldier
						// type's effect frame, before the swing has fully ended.
						if (BaseRes.getSpriteFrame(name1) >= Soldier
								.getShowEffectSeries(getSoldierTypeById(attackerGeneralId)))
						{
							// 已到达显示效果的帧
							isWaitResumeAdjust = true;
						}
						isAllAttackerAnimOver = false;
					}
				}
				// Bit 0x4000 adds the attack effect only once per attacker, guarded by
				// AttackCmd_AAttackerIsEnd.
				if ((AttackCmd_aActs[i][a_index] & 0x4000) == 0x4000
						&& !AttackCmd_AAttackerIsEnd[i][a_index])
				{
					AttackCmd_AAttackerIsEnd[i][a_index] = true;
					if ((AttackCmd_aActs[i][a_index] & 0xe) == 14)
					{
						addAttackEffectShowLoss(x1, y1,
								14,
								AttackCmd_aAttackers[i][a_index]);
					}
				}
			}
			else if (attackerGeneralId == -2L)
			{
				// 炮塔显示逻辑
				attackerGeneralId = AttackCmd_pAttackers[i][a_index];
				index1 = getIdx(attackerGeneralId);
				int x1 = -1;
				int y1 = -1;
				if (index1 >= 0)
				{
					x1 = allGeneralX[index1] - mapOffX;
					y1 = allGeneralY[index1] - mapOffY;
				}
				if ((AttackCmd_aActs[i][a_index] & 0x1000) == 0x1000
						&& !AttackCmd_aIsEnd[i][a_index])
				{
					BaseRes.newSprite("SPRITE_NAME_CITY_TURRET_FIRE",
							12050, x1, y1, true);
					int imgW = BaseRes.getSpriteW("SPRITE_NAME_CITY_TURRET_FIRE");
					BaseRes.getSpriteH("SPRITE_NAME_CITY_TURRET_FIRE");
					int baseX = BaseRes.getSpriteBaseX("SPRITE_NAME_CITY_TURRET_FIRE");
					BaseRes.getSpriteBaseY("SPRITE_NAME_CITY_TURRET_FIRE");
					BaseRes.moveSprite("SPRITE_NAME_CITY_TURRET_FIRE", x1 + imgW / 2 - baseX, y1);
					if ((turretStatus & 4) != 4)
					{
						turretStatus |= 4;
						BaseRes.playSprite("SPRITE_NAME_CITY_TURRET_FIRE", 0, 0);
						turretTargetGenId = attackerGeneralId;
						turretTempAttackTime = PageMain.getCurTime();
					}
					if (BaseRes.isPlaying("SPRITE_NAME_CITY_TURRET_FIRE") == 1
							|| BaseRes.getSpriteFrame("SPRITE_NAME_CITY_TURRET_FIRE") == BaseRes
									.getSpriteFrameNum("SPRITE_NAME_CITY_TURRET_FIRE") - 1)
					{
						turretStatus &= ~4;
						AttackCmd_aIsEnd[i][a_index] = true;
						turretTargetGenId = -1;
						BaseRes.clearSprite("SPRITE_NAME_CITY_TURRET_FIRE", true);
						isWaitResumeAdjust = true;
					}
					else
					{
						isAllAttackerAnimOver = false;
					}
				}
			}
		}

		// Defender animations run only after an attacker has hit its effect frame or finished, or
		// when every attacker is done.
		if (isWaitResumeAdjust || isAllAttackerAnimOver)
		{
			for (int p_index = 0; p_index < AttackCmd_pAttackers[i].length; p_index++)
			{
				long passiveId = AttackCmd_pAttackers[i][p_index];
				int index2 = getIdx(passiveId);
				if (index2 >= 0)
				{
					// 防守方动画显示
					String name2 = getGeneralNameById(passiveId);
					int x2 = getGeneralX(passiveId);
					int y2 = getGeneralY(passiveId);
					if ((AttackCmd_pActs[i][p_index] & 0x2000) == 0x2000
							&& !AttackCmd_pIsEnd[i][p_index])
					{
						String newName = name2 + "effect";
						// An id of -1 is the wall, which is drawn at a fixed spot near the right
						// edge of the map rather than at a general.
						if (passiveId == -1L)
						{
							x2 = mapW - 250;
							y2 = mapH / 2 + 10;
							//城墙特效(状态位8:特效中)
							if ((wallStatus & 8) != 8
									&& AttackCmd_pSAmounts[i][p_index] >= 0)
							{
								int createReturn = BaseRes.newSprite("efficacywall",
										GameManager.getClientUiLevel() == 0 ? 663
												: 5140, x2, y2);
								if (createReturn != 1)
								{
									wallStatus |= 8;
									BaseRes.playSprite("efficacywall", 0, 0);
									BaseRes.showFrame("efficacywall", 0, 4, true);
								}
							}
							//移动特效位置
							BaseRes.moveSprite("efficacywall", x2 - mapOffX, y2 - mapOffY - 30);
							//记录城墙防御变化量,减去偏移量表示已处理
							if (AttackCmd_pSAmounts[i][p_index] >= 0)
							{
								int attackValue = AttackCmd_pSAmounts[i][p_index];
								attackValue -= wallDef;
								wallDef = AttackCmd_pSAmounts[i][p_index];
								AttackCmd_pSAmounts[i][p_index] = attackValue - 1000000;
							}
							if (BaseRes.isPlaying("efficacywall") == 0)
							{
								//显示城墙损失数值
								if (BaseRes.getSpriteFrame("efficacywall") == BaseRes.getSpriteFrameNum("efficacywall") - 2
										&& AttackCmd_pSAmounts[i][p_index] > -2000000)
								{
									addShowLossNum(x2, y2 - BaseMath.getRandam(10) * 5, BaseMath
											.abs(AttackCmd_pSAmounts[i][p_index] + 1000000));
									AttackCmd_pSAmounts[i][p_index] -= 2000000;
								}
								isAllAttackerAnimOver = false;
							}
							else if (BaseRes.isPlaying("efficacywall") == 1)
							{
								wallStatus &= ~8;
								AttackCmd_pIsEnd[i][p_index] = true;
							}
						}
						else
						{
							if ((battleGeneralStatus[index2] & 8) != 8
									&& AttackCmd_pSAmounts[i][p_index] >= 0)
							{
								BaseRes.newSprite(newName,
										GameManager.getClientUiLevel() == 0 ? 663
												: 5140, x2, y2);
								battleGeneralStatus[index2] |= 8;
								BaseRes.playSprite(newName, 0, 0);
								BaseRes.showFrame(newName, 0, 4, true);
							}
							//移动特效位置
							BaseRes.moveSprite(newName, x2 - mapOffX, y2 - mapOffY - 30);
							//记录兵力变化量,减去偏移量表示已处理
							if (AttackCmd_pSAmounts[i][p_index] >= 0)
							{
								int attackValue = AttackCmd_pSAmounts[i][p_index] - allSoldierNums[index2];
								if (allSoldierNums[index2] >= AttackCmd_pSAmounts[i][p_index])
								{
									allSoldierNums[index2] = (short) AttackCmd_pSAmounts[i][p_index];
								}
								AttackCmd_pSAmounts[i][p_index] = attackValue - 10000;
							}
							// A defender that has left the battle ends its reaction at once, and
							// the loss number is not shown.
							if (isInBattle(passiveId) != -1
									&& BaseRes.isPlaying(newName) == 0)
							{
								//播放浮动血量
								if (BaseRes.getSpriteFrame(newName) >= BaseRes.getSpriteFrameNum(newName) - 2
										&& AttackCmd_pSAmounts[i][p_index] > -1000000)
								{
									addShowLossNum(x2, y2 - 30 - BaseMath.getRandam(6) * 5, BaseMath
											.abs(AttackCmd_pSAmounts[i][p_index] + 10000));
									AttackCmd_pSAmounts[i][p_index] -= 1000000;
								}
								isAllAttackerAnimOver = false;
							}
							else
							{
								battleGeneralStatus[index2] &= ~8;
								AttackCmd_pIsEnd[i][p_index] = true;
							}
						}
					}
					if ((AttackCmd_pActs[i][p_index] & 0x4000) == 0x4000)
					{
						if ((AttackCmd_pActs[i][p_index] & 0xd) == 13)
						{
							addAttackEffectShowLoss(x2, y2,
									13,
									AttackCmd_pActs[i][p_index]);
						}
						if ((AttackCmd_pActs[i][p_index] & 0x11) == 17)
						{
							addAttackEffectShowLoss(x2, y2,
									17,
									AttackCmd_pActs[i][p_index]);
						}
					}
				}
			}
		}
		else
		{
			isAllAttackerAnimOver = false;
		}
		// A slot is freed only after every attacker and defender has finished.
		// AttackCmd_AAttackerIsEnd is not cleared here; addAttackCmd overwrites it when the slot
		// is reused.
		if (isAllAttackerAnimOver)
		{
			// 完成攻击指令结束
			AttackCmd_aAttackers[i] = null;
			AttackCmd_aActs[i] = null;
			AttackCmd_aIsEnd[i] = null;
			AttackCmd_pAttackers[i] = null;
			AttackCmd_pActs[i] = null;
			AttackCmd_pSAmounts[i] = null;
			AttackCmd_pIsEnd[i] = null;
		}
		return isAllAttackerAnimOver;
	}
}
