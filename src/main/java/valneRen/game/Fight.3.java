package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.General;
import valneRen.data.Soldier;

public class Fight {
	static byte[] allGeneralCamps;
	static short[] allGeneralGuanhuans;
	static long[] allGeneralIds;
	static String[] allGeneralNames;
	static short[] allGeneralStarLevel;
	static short[] allGeneralX;
	static short[] allGeneralY;
	static short[] allSoldierNums;
	static short[] allSoldierTypes;
	// 攻击间隔时间
	static short[] attackWaitTime;
	static long[][][] battleGeneralIds;
	static byte[] battleGeneralStatus;
	static short[] battleSoldiers_Begin;
	// 战斗开始时间
	static long battleStartTime;
	static int beginWallDef;
	static short[] cmdIndexs;
	static int[] cmdTime;
	static byte[] cmdTypes;
	static int curBattleSelectCamp;
	static int curBattleSelectGeneralCol;
	static int curBattleSelectGeneralRow;
	static boolean[] isPause;
	// 是否正在瞄准攻击目标进行攻击
	static boolean isSelectAttAiming;
	static long[][] lastMoveTimes;
	public static int loadStyle;
	static int mapH;
	static int mapW;
	static long[][] moveGeneralIds;
	static int[][] moveNeedTimes;
	static int[][] moveTimes;
	static int[] moveWidth;
	static int[] offW;
	static long[][][] readyGeneralIds;
	// 绘制各阶段的耗时记录
	static String t2;
	static long[] tempAttackTime;
	// 上一次记录耗时的时间点
	static long ttttt;
	static int wallDef;
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	final static int FONT_HEIGHT = BasePaint.getFontHeight();
	static int mapId = 656;
	static int mapOffX = 0;
	static int mapOffY = 0;
	// 战斗区域矩形大小
	static int rectW;
	static int rectH;
	// 人影阴影部分
	static final int SHADOW_W;
	static final int SHADOW_H;

	static void drawBattle() {
		// 记录运行到各个阶段的时间
		t2 = (BaseUtil.getCurTime() - ttttt) + "-----\n";
		ttttt = BaseUtil.getCurTime();

		long curTime = PageMain.getCurTime();
		// 攻击进度条底图的宽度
		int resWidth = BaseRes.getResWidth(666, 0);
		BaseRes.getResHeight(666, 0);

		// 每一列放了多少武将了
		final int[] leftRowNum = new int[5];
		final int[] rightRowNum = new int[5];

		// 战斗区域Y坐标的起始
		final int battleStartY = getBattleStartY();

		final int generalNum = allGeneralIds.length;
		boolean[] isDrawHead = new boolean[generalNum];

		ChangeMax();

		int headNum = 0;
		// 既不在停放区也不在战斗区的武将，最多绘制MAXNUM个
		int moveHeadNum = 0;
		for (int i = 0; i < allGeneralIds.length; i++) {

			// Skips generals whose 120x150 box, taken from 80 left of and 100 above the foot
			// point, lies outside the screen. This culling happens before any counting, so
			// off-screen generals never use a head slot.
			if (BaseUtil.inField(allGeneralX[i] - mapOffX - 80,
					allGeneralY[i] - mapOffY - 100, 120, 150, 0, 0, SCREEN_W,
					SCREEN_H) == 1) {
				continue;
			}

			String nameStr = allGeneralNames[i];
			// Generals with a negative id are empty slots. A general whose sprite is still playing
			// while status bit 0x10 is set is skipped, both here and again in the draw loop.
			if (allGeneralIds[i] < 0 || (BaseRes.isPlaying(nameStr) == 1 && battleGeneralStatus[i] == 0x10)) {
				continue;
			}

			// Only one general per row is drawn at each side's parking end position. The row index
			// is (y - battleStartY) / rectH, which must stay within 0..4 to fit the five-slot
			// arrays.
			if (allGeneralX[i] == leftMoveAreaEndPos) {
				if (leftRowNum[(allGeneralY[i] - battleStartY) / rectH] > 0) {
					continue;
				}
				leftRowNum[(allGeneralY[i] - battleStartY) / rectH]++;
				isDrawHead[i] = true;
			} else if (allGeneralX[i] == rightMoveAreaEndPos) {
				if (rightRowNum[(allGeneralY[i] - battleStartY) / rectH] > 0) {
					continue;
				}
				rightRowNum[(allGeneralY[i] - battleStartY) / rectH]++;
				isDrawHead[i] = true;
			} else if (isInBattle(allGeneralIds[i]) >= 0) {
				isDrawHead[i] = true;
			} else {
				// Generals that are still marching, and neither parked nor in battle, are capped
				// at MAXNUM drawn per frame. ChangeMax runs just before this loop.
				if (moveHeadNum >= MAXNUM) {
					continue;
				}
				isDrawHead[i] = true;
				moveHeadNum++;
			}
			++headNum;
		}
		// 记录运行到各个阶段的时间
		t2 += (BaseUtil.getCurTime() - ttttt) + "-----\n";
		ttttt = BaseUtil.getCurTime();
		// Both arrays are sized by headNum, so the second pass must select exactly the generals
		// flagged in isDrawHead.
		String[] spriteName = new String[headNum];
		int[] spriteNameNum = new int[headNum];
		int tt = 0;
		for (int i = 0; i < generalNum; i++) {
			if (isDrawHead[i]) {
				spriteNameNum[tt] = i;
				spriteName[tt] = allGeneralNames[i];
				tt++;
			}
		}
		// 记录运行到各个阶段的时间
		t2 += (BaseUtil.getCurTime() - ttttt) + "-----\n";
		ttttt = BaseUtil.getCurTime();
		String[] sortedNames = BaseRes.sortSprite(spriteName);
		// 记录运行到各个阶段的时间
		t2 += (BaseUtil.getCurTime() - ttttt) + "-----\n";
		ttttt = BaseUtil.getCurTime();
		boolean isAreanBattle = PageMain.getTempStatus() == 84;
		byte campNotDraw = isAreanBattle ? ArenaManage.GetBattleCamp() : -1;
		for (int i = 0; i < sortedNames.length; i++) {
			final String nameStr = sortedNames[i];
			// Sprite names are mapped back to general indexes through their position in
			// spriteName, because sortSprite returns names only and the draw order comes from that
			// sort.
			final int k = spriteNameNum[BaseUtil.isConstain(nameStr, spriteName)];
			if (k < 0) {
				continue;
			}
			final byte stayPosInBattle = battleGeneralStatus[k];
			if (BaseRes.isPlaying(nameStr) == 1 && (stayPosInBattle & (byte) 0x10) == 0x10) {
				continue;
			}

			// 获取武将当前位置的坐标点
			int generalX = allGeneralX[k] - mapOffX;
			int generalY = allGeneralY[k] - mapOffY;
			// 获取武将当前的国家
			byte camp = allGeneralCamps[k];
			long tempGeneralId = allGeneralIds[k];
			short guanhuan = allGeneralGuanhuans[k];
			boolean isInBattle = isInBattle(tempGeneralId) != -1;

			// Style 6 always draws. Otherwise game setting 8 filters the view: with value 1, only
			// the player's own generals (General.getIdx >= 0) or generals in battle are drawn;
			// with value 2, only generals in battle are drawn.
			if (loadStyle == 6 || (GameManager.getGameSet(8) != 1
					|| General.getIdx(0, tempGeneralId) >= 0
					|| isInBattle)
					&& (GameManager.getGameSet(8) != 2 || isInBattle)) {
				// 绘制脚下的阴影
				BaseRes.drawPng(664, generalX - SHADOW_W / 2, generalY
						- SHADOW_H / 2, 0);

				int[] effects = {-1, -1};
				if (guanhuan > 0) {
					effects = UIHandler.GetGuanHuanFightEffects(guanhuan);
					// 如果有光环特效，并且设定为特效在下，加载特效
					if (effects[0] > 0 && effects[1] == 0) {
						String strFtName = "fightGeneralGuanhuan_" + tempGeneralId;
						BaseRes.newSprite(strFtName, effects[0], 0, 0);
						if (1 == BaseRes.isPlaying(strFtName)) {
							BaseRes.playSprite(strFtName, 0, -1);
						}
						BaseRes.setSpriteX(strFtName, generalX);
						BaseRes.setSpriteY(strFtName, generalY);
						// 效果更新
						BaseRes.runSprite(strFtName);
						BaseRes.drawSprite(strFtName, 0);
					}
				}

				// 绘制本身动画
				BaseRes.setSpriteInfo(nameStr, getGeneralSprId(tempGeneralId));
				BaseRes.runSprite(nameStr);
				BaseRes.moveSprite(nameStr, generalX, generalY);

				// Status bit 0x20 together with the camp decides whether the body sprite is drawn
				// mirrored (mode 2). Camp 0 mirrors when the bit is set; any other camp mirrors
				// when it is clear.
				boolean isCampEqual = camp == 0 ? (stayPosInBattle & (byte) 0x20) == 0x20
						: (stayPosInBattle & (byte) 0x20) != 0x20;
				BaseRes.drawSprite(nameStr, isCampEqual ? 2 : 0);

				// 特效在上的光环
				if (guanhuan > 0 && effects[0] > 0 && effects[1] == 1) {
					String strFtName = "fightGeneralGuanhuan_" + tempGeneralId;
					BaseRes.newSprite(strFtName, effects[0], 0, 0);
					if (1 == BaseRes.isPlaying(strFtName)) {
						BaseRes.playSprite(strFtName, 0, -1);
					}
					BaseRes.setSpriteX(strFtName, generalX);
					BaseRes.setSpriteY(strFtName, generalY);
					// 效果更新
					BaseRes.runSprite(strFtName);
					BaseRes.drawSprite(strFtName, 0);
				}

				generalY -= 80;
				if (isInBattle) {
					generalY -= 20;
				}
				// 武将名字，去掉精灵名的后5位
				String generalName = nameStr.substring(0, nameStr.length() - 5);
				int nameColor;
				if (isAreanBattle) {
					// In arena battles, the camp returned by ArenaManage is shown blue and every
					// other camp red.
					nameColor = camp != campNotDraw ? 0xff0000 : 0x1c86ee;
				} else {
					int ownCamp = getSelfCamp();
					if (ownCamp == -1) {
						nameColor = 0xff00ff;
					} else if (tempGeneralId == -1 || General.getIdx(0, tempGeneralId) < 0) {
						nameColor = camp == ownCamp ? 0xffff00 : 0xff1f1f;
					} else {
						nameColor = 0x1c86ee;
					}
				}
				UtilAPI.drawStokeText(generalName, generalX - BasePaint.getStringWidth(generalName) / 2,
						generalY, nameColor, 0, 0);
				if (!isInBattle) {
					if (GameManager.getGameSet(7) >= 1) {
						// 兵种图标绘制在名字左侧
						short icon = UtilAPI.getAsynchronousIcon(Soldier
								.getSmallIcon(allSoldierTypes[k]), 1);
						BaseRes.drawPng(icon, generalX - BasePaint.getStringWidth(generalName) / 2
								- BaseRes.getResWidth(icon, 0) - 1, generalY, 0);
					}
				} else {
					// 获取这个武将的兵种图标
					short icon = UtilAPI.getAsynchronousIcon(Soldier
							.getSmallIcon(allSoldierTypes[k]), 1);
					// 图标绘制
					if (GameManager.getGameSet(7) >= 1) {
						BaseRes.drawPng(icon, generalX - resWidth / 2 - BaseRes.getResWidth(icon, 0) - 1,
								FONT_HEIGHT + generalY, 0);
					}
					int attX = generalX - resWidth / 2;
					int attY = generalY + FONT_HEIGHT;
					// 攻击进度条：已等待时间除以攻击间隔
					short time = attackWaitTime[k];
					long lastTime = tempAttackTime[k];
					if (time > 0) {
						// Time still left before the next attack, clamped at 0. The filled width
						// is resW * (time - leftTime) / time, so with time 2000 and 500 ms
						// elapsed, 3/4 of the bar is still empty. The time > 0 check guards the
						// division.
						int leftTime = (int) (time - (curTime - lastTime));
						if (leftTime < 0)
							leftTime = 0;
						int barY = attY + 4;
						BaseRes.drawPng(666, attX, barY, 0);
						BaseRes.drawPng(667, attX + 1, barY + 1, 0,
								0, BaseRes.getResWidth(667, 0) * (time - leftTime) / time,
								BaseRes.getResHeight(667, 0), 0, true);
						barY += BaseRes.getResHeight(667, 0) + 4;
						// 设置兵数
						int sN = allSoldierNums[k];
						int sAN = battleSoldiers_Begin[k];
						// Falls back to the current troop count, then to 1, so the troop bar never
						// divides by zero. When the start count is unknown, the bar is drawn full.
						if (sAN == 0) {
							sAN = allSoldierNums[k];
							if (sAN == 0)
								sAN = 1;
						}
						BaseRes.drawPng(669, attX + 1, barY, 0,
								0, BaseRes.getResWidth(669, 0) * sN / sAN,
								BaseRes.getResHeight(669, 0), 0, true);
						UtilAPI.drawNum(5, sN, -1, attX
								+ (resWidth - UtilAPI.getNumW(5, sN)) / 2, barY
								+ (BaseRes.getResHeight(669, 0) - UtilAPI.getNumH(5)) / 2, true);
					}
					// 绘制星级
					// 获取武将星级
					short starLv = allGeneralStarLevel[k];
					if (starLv > 0) {
						// Camp 0 places the star icon to the right of the bar; other camps place
						// it 18 px to the left.
						attX = camp == 0 ? attX + resWidth : attX - 18;
						attY += 4;
						if (starLv == 1) {
							BaseRes.drawPng(7982, attX, attY, 0);
						} else if (starLv == 2) {
							BaseRes.drawPng(7985, attX, attY, 0);
						} else if (starLv == 3) {
							BaseRes.drawPng(7983, attX, attY, 0);
						} else if (starLv == 4) {
							BaseRes.drawPng(7984, attX, attY, 0);
						}
					}
					// 如果有中毒状态，则将中毒动画画出来
					if ((battleGeneralStatus[k] & (byte) 0x8) == 0x8) {
						final String effectSpriteName = nameStr + "effect";
						if (BaseRes.isPlaying(effectSpriteName) == 0) {
							BaseRes.drawSprite(effectSpriteName, 0);
						}
					}
					long tgenId = turretTargetGenId;
					if (tgenId > 0 && allGeneralIds[k] == tgenId) {
						// 箭塔攻击武将特效
						if (BaseRes.isPlaying("SPRITE_NAME_CITY_TURRET_FIRE") == 0) {
							BaseRes.drawSprite("SPRITE_NAME_CITY_TURRET_FIRE", 2);
						}
					}
				}
			}
		}
		// 记录运行到各个阶段的时间
		t2 += (BaseUtil.getCurTime() - ttttt) + "-END-\n";
		ttttt = BaseUtil.getCurTime();
		if (BaseRes.isPlaying("efficacywall") == 0) {
			BaseRes.drawSprite("efficacywall", 0);
		}

		// 城墙耐久条
		if (beginWallDef > 0) {
			int attX = mapW - 275 - mapOffX;
			int attY = mapH / 2 - 65 - mapOffY;
			BaseRes.drawPng(666, attX, attY, 0);
			attY += 6;
			BaseRes.drawPng(669, 1 + attX, attY, 0, 0,
					BaseRes.getResWidth(669, 0) * wallDef / beginWallDef,
					BaseRes.getResHeight(669, 0), 0, true);
			UtilAPI.drawNum(5, wallDef, -1, attX
					+ (resWidth - UtilAPI.getNumW(5, wallDef)) / 2, attY
					+ (BaseRes.getResHeight(669, 0) - UtilAPI.getNumH(5)) / 2, true);
		}

		// 绘制当前选择数字伤害
		drawLossNum();

		// 绘制炫酷特效
		int[] lastClip = BasePaint.getClip();

		BasePaint.setClip(lastClip[0], lastClip[1], lastClip[2], lastClip[3]);
		drawAttackEffect();
		// 绘制当前选择人物
		int attX = getBattleAreaX(curBattleSelectCamp, curBattleSelectGeneralRow, curBattleSelectGeneralCol)
				- mapOffX;
		int attY = getBattleAreaY(curBattleSelectCamp, curBattleSelectGeneralRow, curBattleSelectGeneralCol)
				- mapOffY;
		attX += rectW / 2;
		attY += rectH / 2;

		// 加载选择人物动画
		BaseRes.newSprite("selectGeneral2", 1379, 0, 0);
		// The selection marker is drawn only during forced guidance, and only when its sprite
		// bounds are not reported as off screen by inField.
		if (ForceGuide.isForceGuiding != 0
				&& BaseUtil.inField(attX - BaseRes.getSpriteBaseX("selectGeneral2"), attY
						- BaseRes.getSpriteBaseY("selectGeneral2"), BaseRes
						.getSpriteW("selectGeneral2"), BaseRes
						.getSpriteH("selectGeneral2"), 0, 0, SCREEN_W,
						SCREEN_H) != 1) {
			// 播放动作
			if (isSelectAttAiming) {
				BaseRes.playSprite("selectGeneral2", 0, -1);

			} else {
				BaseRes.playSprite("selectGeneral2", 2, -1);
			}

			BaseRes.moveSprite("selectGeneral2", attX, attY);
			BaseRes.runSprite("selectGeneral2");
			BaseRes.drawSprite("selectGeneral2", 0);
		}
	}

	static int MAXNUM;
	/** 左右可移动区域武将移动位置 */
	static int leftMoveAreaEndPos, rightMoveAreaEndPos;
	static long turretTargetGenId;
	static int selfCamp;

	static int runMoveArea() {
		long curTime = PageMain.getCurTime();
		final int mapW = BaseRes.getMapW("battleMap");

		// -1 means the end positions are not yet computed. They are filled once from the map
		// width: left end = offW[0] + moveWidth[0], right end mirrored from mapW.
		if (leftMoveAreaEndPos == -1 || rightMoveAreaEndPos == -1) {
			leftMoveAreaEndPos = offW[0] + moveWidth[0];
			rightMoveAreaEndPos = mapW - offW[1] - moveWidth[1];
		}

		// 两侧阵营依次处理
		for (int i = 0; i < 2; i++) {
			long[] genIds = moveGeneralIds[i];
			int moveLength = genIds.length;
			long[] lastTime = lastMoveTimes[i];
			int[] tempTime = moveTimes[i];
			int[] needTime = moveNeedTimes[i];
			int tempStartPos = offW[i];

			for (int j = 0; j < moveLength; j++) {
				if (genIds[j] < 0) {
					continue;
				}

				int k = getIdx(genIds[j]);
				if (k < 0) {
					continue;
				}

				final byte battleStatus = battleGeneralStatus[k];
				// A status of exactly 0x20 freezes the march. Other values that include bit 0x20
				// still move.
				if (battleStatus == (byte) 0x20) {
					continue;
				}

				// 当前坐标点已处于停放区，直接跳过
				if (allGeneralX[k] == leftMoveAreaEndPos
						|| allGeneralX[k] == rightMoveAreaEndPos) {
					continue;
				}

				String spriteName = allGeneralNames[k];
				// 已经在行进中了
				if (isPause[i] == false) {
					tempTime[j] += curTime - lastTime[j];
				}

				lastTime[j] = curTime;
				if (tempTime[j] > needTime[j]) {
					tempTime[j] = needTime[j];
				}

				// 武将所在坐标点X
				int generalX = needTime[j] > 0 ? tempTime[j] * moveWidth[i]
						/ needTime[j] : 0;
				// On map 5152, camp 1 starts from x 500. tempStartPos keeps that value for the
				// remaining generals of this side in the same frame.
				if (mapId == 5152 && allGeneralCamps[k] == 1) {
					tempStartPos = 500;
				}
				generalX += tempStartPos;

				if (i != 0) {
					generalX = mapW - generalX;
				}

				allGeneralX[k] = (short) generalX;
				// The position is stored before the off-screen test, so off-screen generals keep
				// advancing while their sprite is not updated.
				if (BaseUtil.inField(allGeneralX[k] - mapOffX - 80,
						allGeneralY[k] - mapOffY - 100, 120, 150, 0, 0, SCREEN_W,
						SCREEN_H) == 1) {
					continue;
				}

				BaseRes.moveSprite(spriteName, generalX, allGeneralY[k]);
				// 到达终点播放站立动作，否则播放行走动作
				int tempType = 3;
				if (tempTime[j] < needTime[j]) {
					// 播放行走动作
					if (needTime[j] > 30000) {
						tempType = 4;// 冲刺
					} else {
						tempType = 2;
					}
				}

				BaseRes.playSprite(spriteName, tempType, -1);

			}
		}

		return 0;
	}

	static void runReadyArea() {
		for (int i = 0; i < 2; i++) {
			long[][] tempGenId = readyGeneralIds[i];
			if (tempGenId == null) {
				continue;
			}

			for (int k = 0; k < tempGenId.length; k++) {
				final long[] temp = tempGenId[k];
				for (int j = 0; j < temp.length; j++) {
					long genId = temp[j];
					if (genId < 0) {
						continue;
					}
					BaseRes.playSprite(getGeneralNameById(genId), 3, -1);
				}
			}
		}
	}

	static void runBattleArea() {
		// 运行城墙及箭塔动画
		BaseRes.runSprite("efficacywall");
		BaseRes.runSprite("SPRITE_NAME_CITY_TURRET_FIRE");
	}

	// 人影底图
	static final short[] RECT_BOTTOM;
	static final int RECT_BOTTOM_W;
	static final int RECT_BOTTOM_H;

	static void drawBattleArea() {
		// 绘制停放区
		final long[][][] tempGenId = battleGeneralIds;
		for (int i = 0; i < 2; i++) {
			final long[][] tempGenIds = tempGenId[i];
			short icon = RECT_BOTTOM[i];
			if (tempGenIds == null)
				continue;
			// 绘制停放区域
			for (int k = 0; k < tempGenIds.length; k++) {
				final long[] temp = tempGenIds[k];
				if (temp == null) {
					continue;
				}

				for (int j = 0; j < temp.length; j++) {
					int x = getBattleAreaX(i, j, k) - mapOffX;
					int y = getBattleAreaY(i, j, k) - mapOffY;
					// 绘制当前格子的底图
					BaseRes.drawPng(icon, x + (rectW - RECT_BOTTOM_W) / 2, y
							+ (rectH - RECT_BOTTOM_H) / 2, 0);

					// 加载选择人物动画
					if (curBattleSelectGeneralRow == j && ForceGuide.isForceGuiding != 0
							&& curBattleSelectCamp == i && curBattleSelectGeneralCol == k) {
						BaseRes.newSprite("selectGeneral", 1379, 0, 0);
						x += rectW / 2;
						y += rectH / 2;
						if (BaseUtil.inField(x - BaseRes.getSpriteBaseX("selectGeneral"), y
								- BaseRes.getSpriteBaseY("selectGeneral"), BaseRes
								.getSpriteW("selectGeneral"), BaseRes
								.getSpriteH("selectGeneral"), 0, 0, SCREEN_W,
								SCREEN_H) != 1) {
							// 播放动作
							if (isSelectAttAiming) {
								BaseRes.playSprite("selectGeneral", 1, -1);

							} else {
								BaseRes.playSprite("selectGeneral", 3, -1);
							}
							BaseRes.moveSprite("selectGeneral", x, y);
							BaseRes.runSprite("selectGeneral");
							BaseRes.drawSprite("selectGeneral", 0);
						}
					}
				}
			}
		}
	}

	static void runAction() {

		if (cmdTypes == null) {
			return;
		}
		// 战斗已进行的时间
		long curTime = PageMain.getCurTime() - battleStartTime;

		// 执行已到时间的指令，执行成功的标记为-1
		for (int i = 0; i < cmdTypes.length; i++) {
			// A command runs once its time has passed and stays pending until its handler returns
			// true, so a failed command is retried every frame. Marking it -1 retires it.
			if (cmdTypes[i] >= 0 && curTime >= cmdTime[i]) {
				boolean result = false;
				if (cmdTypes[i] == 1) {
					result = runAddToMoveAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 2) {
					result = runAddToReadyAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 3) {
					result = runAddToBattleAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 5) {
					result = runLeaveFightCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 4) {
					result = runPauseMoveAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 6) {
					result = runAttackCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 7) {
					result = runFigheOver();
				} else if (cmdTypes[i] == 8) {
					result = runResumeMoveAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 9) {
					result = runMovePosInBattleAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 10) {
					result = runAddToCartonScript(cmdIndexs[i]);
				}

				if (result) {
					cmdTypes[i] = -1;
				}
			}
		}
	}
}
