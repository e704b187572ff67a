package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;

public class Fight
{
	static boolean isSelectAttAiming;
	static long selectAttAim_from, selectAttAim_to;


	// 绘制战报相关。
	static boolean isDrawScene;
	static final int SCREEN_W = BaseUtil.getScreenW();
	static short[] showBattlePosX;
	static short[] showBattlePosY;
	static int[] showLossNum;
	static byte[] showNumCount;

	static boolean[] AttackEffectCmd_aIsEnd;
	static int[] showAttackEffectType;
	static String[] showAttackEffectNumName;
	static byte[] showAttackEffectNumCount;
	public static int loadStyle;
	public static boolean fightPlayingOver;
	static byte canAidTimes;
	static int tipType;
	static int status;
	static byte[] curMenuIdxs;// 当前菜单各级row
	//战报播放相关
	static int mapOffX = 0, mapOffY = 0;//地图偏移
	static int rectW, rectH;//可移动区域矩形
	//End

	//弹出命令菜单相关参数
	static String popMenuName;
	static long actGeneralId;
	static long recallGeneralId;
	static long curCorpsId;
	/**
	 * The index order is [i][j][n], but getBattleAreaX/Y are called with the order (i, n, j).
	 */
	static long[][][] battleGeneralIds;
	static short[] showAttackEffectPosX;
	static short[] showAttackEffectPosY;
	static long[] attackEffect_aAttackers;

	//弹出菜单绘制
	static void drawPopMenu()
	{
		drawCommon();
		short[] aArea = CommandList.getPosInfo(popMenuName);
		// Menu row 0 index 4 makes the box taller by one icon plus 5 pixels, and an icon is drawn
		// in that extra space. Which icon depends on whether actGeneralId is -1.
		if (curMenuIdxs != null
				&& curMenuIdxs[0] == 4)
		{
			int iconH = BaseRes.getResHeight(2894, 0) + 5;
			int iconW = BaseRes.getResWidth(2894, 0);
			UtilAPI.drawBox(4, aArea[0], aArea[1] - iconH, aArea[2], aArea[3]
					+ iconH);
			if (actGeneralId == -1)
			{
				BaseRes.drawPng(2894, (SCREEN_W - iconW) / 2,
						aArea[1] + 5 - iconH, 0);
			}
			else
			{
				BaseRes.drawPng(2864, (SCREEN_W - iconW)
						/ 2, aArea[1] + 5 - iconH, 0);
			}
		}
		else
		{
			UtilAPI.drawBox(4, aArea[0], aArea[1], aArea[2], aArea[3]);
		}
		CommandList.draw(popMenuName, true);
	}

	//初始化Tip（0结束 1召回 2退出 3选择攻击目标）
	static void initTip(int style)
	{
		status = 1;
		tipType = style;
		if (tipType == 0) initOverTip();
		else if (tipType == 1) initRecallTip();
		else if (tipType == 2) initExitTip();
		else if (tipType == 3) initSelectAttAimTip();
		// Input state is cleared so the key press that opened the tip does not also answer it.
		isDrawScene = false;
		BaseInput.clearState();
	}

	//运行Tip
	static int runTip()
	{
		if (tipType == 0) return runOverTip();
		if (tipType == 1) return runRecallTip();
		if (tipType == 2) return runExitTip();
		if (tipType == 3) return runSelectAttAimTip();
		return 1;
	}

	//绘制Tip
	static void drawTip()
	{
		if (tipType == 0) drawOverTip();
		else if (tipType == 1) drawRecallTip();
		else if (tipType == 2) drawExitTip();
		else if (tipType == 3) drawSelectAttAimTip();
	}

	//判断战斗是否结束的状态
	public static boolean fightOver()
	{
		// The flag is consumed, so later calls return false until it is raised again.
		if (fightPlayingOver)
		{
			fightPlayingOver = false;
			return true;
		}
		return false;
	}

	//*************退出*******************
	static void initOverTip()
	{
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(65,
				"di_提示战斗结束1", null));
		UtilAPI.setIsTip(false);
		// Raised here so that fightOver() reports true exactly once.
		fightPlayingOver = true;
	}

	static int runOverTip()
	{
		// When the end-of-battle tip is confirmed, fight data is destroyed before the scene
		// changes, and the return value is 2.
		if (UtilAPI.runComTip() == 0)
		{
			//退出战斗
			status = 0;
			destroy();
			//返回
			UIHandler.setIsCapturing(true);
			// A battle from GameCopyer clears every loaded map and resource before leaving. On
			// platform 3 it returns through invokeReturn; elsewhere it goes back to the world.
			if (GameCopyer.getFBFight())
			{
				BaseRes.clearMap("newfiefmap", false);
				BaseRes.clearMap(FiefScene.mapName, false);
				BaseRes.clearMap("battleMap", false);
				BaseRes.clearAllImg();
				BaseRes.clearRes();
				UIHandler.setIsCapturing(true);
				GameCopyer.setFBFight(false);
				if (BaseExt.getCurPatForm() == 3)
				{
					PageMain.invokeReturn();
				}
				else
				{
					World.init();
					PageMain.setStatus(6);
				}
				GameCopyer.initial(4);
			}
			else
			{
				// Temp status 84 with arena status other than 13 goes back to the arena and
				// requests its data over the network.
				if (PageMain.getTempStatus() == 84
						&& ArenaManage.status != 13)
				{
					SceneLoading.init(2);
					ArenaManage.ReqArenaMainMsg();
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(2476, "di_联网获取竞技信息",
									null));
				}
				else
				{
					if (BaseExt.getCurPatForm() == 3)
					{
						SceneLoading.init(PageMain.getTempStatus() == 6 ? 2
								: 0);
					}
					else
					{
						SceneLoading.init(2);
					}
				}
			}
			MusicUseList.playMapMusic();
			return 2;
		}
		return 1;
	}

	static void drawOverTip()
	{
		drawCommon();
		UtilAPI.drawComTip();
	}

	//**********************退出返回世界************
	static void initExitTip()
	{
		String[][] vars = null;
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(958,
				"di_提示返回世界", vars));
		UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(958,
				"di_提示返回世界", vars), 0);
		UtilAPI.setIsTip(false);
	}

	static int runExitTip()
	{
		int iRet = UtilAPI.runComTip();
		if (iRet == 0)
		{
			destroy();
			//返回
			UIHandler.setIsCapturing(true);
			if (PageMain.getTempStatus() == 84
					&& ArenaManage.status != 13)
			{
				SceneLoading.init(2);
				ArenaManage.ReqArenaMainMsg();
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(2476, "di_联网获取竞技信息", null));
			}
			else
			{
				SceneLoading.init(2);
			}
			MusicUseList.playMapMusic();
			return 2;
		}
		else if (iRet == 1) return 0;
		return 1;
	}

	static void drawExitTip()
	{
		drawCommon();
		UtilAPI.drawComTip();
	}

	//**********************召回伤将************

	static void initRecallTip()
	{
		String sName = getGeneralShowNameById(recallGeneralId);
		String[][] vars = null;
		String string = SentenceExtraction.getSentenceByTitle(959,
				"di_提示撤退伤兵", vars);
		if (recallGeneralId == -1)
		{
			string += SentenceExtraction.getSentenceByTitle(2155, "di_确全召回",
					vars);
		}
		else
		{
			string += SentenceExtraction.getSentenceByTitle(2156, "re_召回将领",
					new String[][]
					{
						{ "将领", sName + "" }
					});
		}
		UtilAPI.initComTip(string);
		UtilAPI.initComBigTip(string, 0);
		UtilAPI.setIsTip(false);
	}

	static int runRecallTip()
	{
		int iRet = UtilAPI.runComTip();
		if (iRet == 0)
		{
			// -1 means recall the whole corps. This is skipped when no corps id has been set.
			if (recallGeneralId == -1)
			{
				if (curCorpsId >= 0)
				{
					Expedition.forceRecall(1, new long[]
					{ curCorpsId });
				}
			}
			else
			{
				Expedition.forceRecall(0, new long[]
				{ recallGeneralId });
			}
			return 0;
		}
		// 0 means confirmed or cancelled and the tip closes; any other result keeps it open.
		return iRet == 1 ? 0 : 1;
	}

	static void drawRecallTip()
	{
		drawCommon();
		UtilAPI.drawComTip();
	}

	//**********************确认单体攻击************

	static void initSelectAttAimTip()
	{
		String sFromName = getGeneralShowNameById(selectAttAim_from);
		String string;
		if (selectAttAim_to == -1)
		{
			string = SentenceExtraction.getSentenceByTitle(960,
					"re_提示确定自动", new String[][]
					{
						{ "将领名", sFromName }
					});
		}
		else
		{
			String sToName = getGeneralShowNameById(selectAttAim_to);
			string = SentenceExtraction.getSentenceByTitle(961,
					"re_提示单体攻击", new String[][]
					{
						{ "将领名", sFromName },
						{ "将领名1", sToName }
					});
		}
		UtilAPI.initComTip(string);
		UtilAPI.initComBigTip(string, 0);
		UtilAPI.setIsTip(false);
	}

	static int runSelectAttAimTip()
	{
		int iRet = UtilAPI.runComTip();
		if (iRet == 0)
		{
			//发送请求
			reqSelectAttAim(selectAttAim_from, selectAttAim_to);
			isSelectAttAiming = false;
			//更新荧光圈
			boolean bFind = false;
			// The labelled-free break leaves only the inner loop. The !bFind test in each loop
			// condition is what stops the two outer loops.
			for (int i = 0; i < battleGeneralIds.length && !bFind; i++)
			for (int j = 0; j < battleGeneralIds[i].length && !bFind; j++)
			for (int n = 0; n < battleGeneralIds[i][j].length && !bFind; n++)
			{
				if (selectAttAim_from == battleGeneralIds[i][j][n])
				{
					bFind = true;
					// Moves the highlight ring to the attacker's battle cell, shifted by the map
					// offset and centred in the movable rectangle.
					setCurBattleSelectGeneral(
							getBattleAreaX(i, n, j) - mapOffX + rectW / 2,
							getBattleAreaY(i, n, j) - mapOffY + rectH / 2);
					break;
				}
			}
			return 0;
		}
		else if (iRet == 1)
		{
			selectAttAimCancel();
			return 0;
		}
		return 1;
	}

	static void drawSelectAttAimTip()
	{
		drawCommon();
		UtilAPI.drawComTip();
	}

	/**
	 * Drops an aim selection that has no source general, or whose source general getIdx no longer
	 * finds.
	 */
	static void flushSelectAttAim()
	{
		if (isSelectAttAiming)
		{
			if (selectAttAim_from == -1) selectAttAimCancel();
			else
			{
				int idx = getIdx(selectAttAim_from);
				if (idx < 0) selectAttAimCancel();
			}
		}
	}

	static void selectAttAimCancel()
	{
		isSelectAttAiming = false;
		selectAttAim_from = -1;
		selectAttAim_to = -1;
	}

	//***************添加损兵数字**********************
	static void addShowLossNum(int x, int y, int lossNum)
	{
		int i;
		if (showNumCount != null)
		{
			i = -1;
			for (int j = 0; j < showNumCount.length; j++)
			{
				if (showNumCount[j] != 0) continue;
				i = j;
				break;
			}
			if (i < 0)
			{
				//如果已经满了
				i = showNumCount.length;
				// When every slot is busy, the four parallel arrays grow together by 50 and old
				// entries are copied index by index. The arrays must stay the same length, because
				// one index addresses all four.
				int iNewSize = i + 50;
				byte[] tempNum = new byte[iNewSize];
				short[] tempX = new short[iNewSize];
				short[] tempY = new short[iNewSize];
				int[] tempN = new int[iNewSize];
				for (int j = 0; j < showNumCount.length; j++)
				{
					tempNum[j] = showNumCount[j];
					tempX[j] = showBattlePosX[j];
					tempY[j] = showBattlePosY[j];
					tempN[j] = showLossNum[j];
				}
				showNumCount = tempNum;
				showBattlePosX = tempX;
				showBattlePosY = tempY;
				showLossNum = tempN;
			}
		}
		else
		{
			showNumCount = new byte[50];
			showBattlePosX = new short[50];
			showBattlePosY = new short[50];
			showLossNum = new int[50];
			i = 0;
		}
		// Takes the first slot whose countdown is 0. After a grow, the first new slot is at the
		// old length, so i is always inside the array here.
		for (int s = 0; s < showNumCount.length; s++)
		{
			if (showNumCount[s] != 0) continue;
			i = s;
			break;
		}
		if (i < showNumCount.length)
		{
			// A loss number lives for 40 frames. drawLossNum counts it down and lifts it 2 pixels
			// per frame, so it rises 80 pixels in total.
			showNumCount[i] = 40;
			showBattlePosX[i] = (short) x;
			showBattlePosY[i] = (short) y;
			showLossNum[i] = lossNum;
		}
		else BaseUtil.println("添加损兵数目溢出！");

	}

	static void drawLossNum()
	{
		int x, y;
		if (showNumCount != null)
		{
			int w = UtilAPI.getNumW(1);
			for (int i = 0; i < showNumCount.length; i++)
			{
				byte c = showNumCount[i];
				if (c <= 0) continue;
				x = showBattlePosX[i] - mapOffX;
				y = showBattlePosY[i] - mapOffY;
				// Centres the number on its position, counting the sign glyph of width w that is
				// drawn just left of it.
				x = x - (w + UtilAPI.getNumW(1, c)) / 2;
				y = y - (40 - c) * 2;
				UtilAPI.drawNum(1, showLossNum[i], -1, x, y, true);
				UtilAPI.drawSign(13, 1, x - w, y);
				showNumCount[i]--;
			}
		}
	}
	static int getAttackIdx(long attackerId)
	{
		return BaseMath.isContains(attackerId, attackEffect_aAttackers);
	}
	//***************添加攻击效果**********************
	static void addAttackEffectShowLoss(int x, int y, int cmdId, long attackerId)
	{
		if (showAttackEffectNumCount == null)
		{
			int size = 300;
			showAttackEffectNumCount = new byte[size];
			showAttackEffectNumName = new String[size];
			attackEffect_aAttackers = new long[size];
			showAttackEffectPosX = new short[size];
			showAttackEffectPosY = new short[size];
			showAttackEffectType = new int[size];
			AttackEffectCmd_aIsEnd = new boolean[size];
		}
		for (int i = 0; i < showAttackEffectNumCount.length; i++)
		{
			// A new effect is refused while this attacker still has a live one.
			// attackEffect_aAttackers is reset to -1 when the sprite finishes, which frees the
			// attacker again. If all 300 slots are busy, the effect is dropped without notice.
			if (showAttackEffectNumCount[i] > 0 || getAttackIdx(attackerId) >= 0) continue;
			showAttackEffectNumCount[i] = 1;
			showAttackEffectNumName[i] = "attackEffect" + i;
			attackEffect_aAttackers[i] = attackerId;
			showAttackEffectPosX[i] = (short) (x - mapOffX - 25);
			showAttackEffectPosY[i] = (short) (y - mapOffY - 105);
			showAttackEffectType[i] = cmdId;
			if (cmdId == 14)
			{
				// The slot name is reused, so any old sprite under that name is cleared before a
				// new one is created. Command ids other than 14, 13 and 17 take a slot but get no
				// sprite.
				BaseRes.clearSprite(showAttackEffectNumName[i], false);
				BaseRes.newSprite(showAttackEffectNumName[i],
						8060, showAttackEffectPosX[i],
						showAttackEffectPosY[i], true);
				BaseRes.playSprite(showAttackEffectNumName[i], 0, 0);
			}
			else if (cmdId == 13)
			{
				BaseRes.clearSprite(showAttackEffectNumName[i], false);
				BaseRes.newSprite(showAttackEffectNumName[i],
						8061, showAttackEffectPosX[i],
						showAttackEffectPosY[i], true);
				BaseRes.playSprite(showAttackEffectNumName[i], 0, 0);
			}
			else if (cmdId == 17)
			{
				BaseRes.clearSprite(showAttackEffectNumName[i], false);
				BaseRes.newSprite(showAttackEffectNumName[i],
						8059, showAttackEffectPosX[i],
						showAttackEffectPosY[i], true);
				BaseRes.playSprite(showAttackEffectNumName[i], 0, 0);
			}
			break;
		}
	}

	static void drawAttackEffect()
	{
		if (showAttackEffectNumCount != null)
		{
			for (int i = 0; i < showAttackEffectNumCount.length; i++)
			{
				if (showAttackEffectNumCount[i] > 0)
				{
					showAttackEffectPosY[i] -= 1;
					BaseRes.moveSprite(showAttackEffectNumName[i],
							showAttackEffectPosX[i], showAttackEffectPosY[i]);
					BaseRes.runSprite(showAttackEffectNumName[i]);
					BaseRes.drawSprite(showAttackEffectNumName[i], 0);
					// The countdown drops only when isPlaying returns 1 for the sprite. Negative
					// counts are clamped back to 0 below, so the slot can be reused.
					if (BaseRes.isPlaying(showAttackEffectNumName[i]) == 1)
					{
						showAttackEffectNumCount[i]--;
						attackEffect_aAttackers[i] = -1;
					}
				}
				if (showAttackEffectNumCount[i] < 0)
				{
					showAttackEffectNumCount[i] = 0;
				}
			}
		}
	}

	// 设置可助战次数
	public static void setCanAidTime(int time)
	{
		canAidTimes = (byte) time;
	}

	// 请求战报
	public static void reqBattleInfo(long corpsId, int style)
	{
		fightPlayingOver = false;
		loadStyle = style;
		// Styles 0, 2, 3 and 4 discard the current fight data before the request. Only style 0
		// remembers the corps id.
		if (loadStyle == 0 || loadStyle == 2
				|| loadStyle == 3
				|| loadStyle == 4)
		{
			destroy();
		}
		if (loadStyle == 0)
		{
			curCorpsId = corpsId;
		}
		// The packet is one byte for the style followed by a long for the corps id.
		BaseIO.openDos("REQ_FIGHTINFO");
		BaseIO.writeByte("REQ_FIGHTINFO", (byte) loadStyle);
		BaseIO.writeLong("REQ_FIGHTINFO", corpsId);
		byte[] mData = BaseIO.dos2DataArray("REQ_FIGHTINFO");
		BaseIO.closeDos("REQ_FIGHTINFO");
		// Styles up to 3 use sub-action 5890; higher styles use 5894.
		short subAct = loadStyle <= 3 ? (short) 5890
				: (short) 5894;
		PacketBuffer.addSendPacket(subAct, mData);
	}
}
