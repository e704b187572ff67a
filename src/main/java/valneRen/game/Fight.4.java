package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

/**
 * 战斗管理
 */
public class Fight {

	static final int SCREEN_W = BaseUtil.getScreenW();

	static final int SCREEN_H = BaseUtil.getScreenH();

	/** 各阵营武将id，按[阵营][列][行]排列，空位为-1 */
	static long[][][] battleGeneralIds;

	/** 武将位置。 X坐标 */
	static short[] allGeneralX;

	/** 武将位置。 y坐标 */
	static short[] allGeneralY;

	/** 武将所属阵营 */
	static byte[] allGeneralCamps;

	/** 武将动画名 */
	static String[] allGeneralNames;

	/** 武将状态 */
	static byte[] battleGeneralStatus;

	/** 战斗类型 */
	public static byte curFightType;

	/** 武将id */
	static long[] allGeneralIds;

	/** 单元格长宽 */
	static int rectW, rectH;

	/** 左侧移动区域终点 */
	static int leftMoveAreaEndPos;
	/** 右侧移动区域终点 */
	static int rightMoveAreaEndPos;

	/** 当前选中阵营 */
	static int curBattleSelectCamp;
	static int curBattleSelectGeneralCol;
	static int curBattleSelectGeneralRow;

	/** 战斗区域当前位置 */
	static int battleAreaPos;

	static int mapW;
	static int[] offW;
	static byte canAidTimes;
	static int mapOffX = 0, mapOffY = 0;

	/** 战斗开始时间 */
	static long battleStartTime;
	static boolean isControl;
	static long curCorpsId;
	static int selfCamp;

	/**  status 状态 */
	static int status;

	static boolean isDrawScene;
	static int miniX, miniY, miniW, miniH; //小地图

	static void drawCommonUI() {
		int offY = 0;
		int textColor = -1;
		// 上方顶条
		int offLX = GameManager.getNotchCtrl_left();
		int offRX = GameManager.getNotchCtrl_right();
		if (isDrawScene) {
			// 兵力信息
			if (Chat.isChatShowLaunched() != 1) {
				int sH = UtilAPI.getNumH(4);

				if (SCREEN_W <= 240) {
					offY = 18;
				}
				BaseRes.drawPng(670, 0 + offLX, offY, 0);
				int menNum = getSoldierNum(0);

				UtilAPI.drawNum(4, menNum, textColor,
						((48 - UtilAPI.getNumW(6, menNum)) / 2) + 40
								+ offLX,
						offY + 20 + 16 + ((14 - sH) / 2), true);// 兵力

				menNum = getSoldierNum(1);
				int rSize = BaseRes.getResWidth(671, 0);
				BaseRes.drawPng(671, SCREEN_W - rSize - offRX, offY,
						0);
				// 右侧兵力
				UtilAPI.drawNum(4, menNum, textColor, SCREEN_W - rSize
						- offRX
						+ 40
						+ ((48 - UtilAPI.getNumW(6, menNum)) / 2),
						offY + 20 + 16 + ((14 - sH) / 2), true);// 兵力

				sH = UtilAPI.getNumH(7);
				UtilAPI.drawTime((PageMain.getCurTime() - battleStartTime) / 1000,
						7, (SCREEN_W - UtilAPI.getNumW(7) * 8) / 2, 1);

				int mBy = sH + 1;
				int mapTop = battleAreaPos
						- offW[0];
				int mapMove = mapW
						- offW[0]
						- offW[1];
				miniW = SCREEN_W / 2 - 20;
				miniH = ((SCREEN_W > 240 ? 9 : 6)) * 5;
				miniX = (SCREEN_W - miniW) / 2;
				miniY = mBy;
				UtilAPI.drawBox(8, miniX - 2, miniY - 2, miniW + 4, miniH + 4);

				// 画红线
				BasePaint.setColor(0xff0000);
				// The red line marks the battle area position on the minimap: mapTop over mapMove
				// scaled to miniW, e.g. mapTop 300, mapMove 1200, miniW 100 puts it 25 px in.
				// mapMove must not be 0.
				BasePaint.drawLine(miniX
						+ (mapTop * miniW / mapMove), mBy, miniX
						+ (mapTop * miniW / mapMove), mBy + miniH - 1);

				int[] clip = BasePaint.getClip();
				BasePaint.setClip(miniX, miniY - 3, miniW, miniH);
				boolean[] miniTmpX = new boolean[5];
				boolean[] miniTmpY = new boolean[5];

				int bStartY = getBattleStartY();
				boolean isTempC = (PageMain.getTempStatus() == 84);
				byte mC = (isTempC ? ArenaManage.GetBattleCamp() : (byte) -1);
				for (int j = 0; j < allGeneralIds.length; j++) {
					int tmpY = allGeneralY[j] - bStartY;
					// 同一行在移动区域终点只画一个
					if (allGeneralX[j] == leftMoveAreaEndPos) {
						// Rows sharing a column position at the left move-area end get one dot
						// only; tmpY / rectH picks the row, so more than 5 rows would overflow
						// these 5-slot arrays.
						if (miniTmpY[tmpY / rectH]) {
							continue;
						}
						miniTmpY[tmpY / rectH] = true;
					} else if (allGeneralX[j] == rightMoveAreaEndPos) {
						if (miniTmpX[tmpY / rectH]) {
							continue;
						}
						miniTmpX[tmpY / rectH] = true;
					}
					if (allGeneralIds[j] < 0 || BaseRes.isPlaying(allGeneralNames[j]) == 1) {
						continue;
					}

					int tx = allGeneralX[j] - offW[0];
					int ty = allGeneralY[j] - getBattleStartY();

					if (isTempC) {
						BasePaint.setColor(allGeneralCamps[j] == mC ? 0xff0000 : 0x00ff00);

					} else {
						BasePaint.setColor(allGeneralCamps[j] == 0 ? 0xff0000 : 0x00ff00);
					}
					BasePaint.fillRect(miniX
							+ (tx * miniW / mapMove), miniY
							+ ty * miniH / getBattleAreaH(), 2, 2);

				}
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
				BasePaint.setColor(UIHandler.SysFontColor[2]);
				// Width of the visible-screen box on the minimap, capped at miniW so it never
				// spills past the minimap frame.
				int tx = SCREEN_W * miniW / mapMove;
				if (tx > miniW) {
					tx = miniW;
				}
				// Left edge of the visible-screen box; values below 0 are clamped to 0.
				int ty = ((mapOffX - offW[0]) * miniW / mapMove);
				if (ty <= 0) {
					ty = 0;
				}
				BasePaint.drawRect(miniX
						+ ty, mBy + 1, tx, miniH - 3);

				if (BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3) {
					drawFastKey();
				} else {
					// 底条
					tx = 2998;
					int px = 3001;
					if (isSelectAttAiming) {
						tx = 2570;
						px = 2569;
						// When the selected general may not be attacked, tx is set to -1 before
						// World.drawButtom.
						if (!isCanAtt(battleGeneralIds[curBattleSelectCamp][curBattleSelectGeneralCol][curBattleSelectGeneralRow])) {
							tx = -1;
						}

					} else if (status != 0) {
						px = 1762;
					}
					// The aid button is drawn only in fight type 8 while canAidTimes is at least
					// -1.
					if (canAidTimes >= -1 && curFightType == 8) {
						int ax[] = World.getLeftRightSoftKey();
						int aw, ah;
						if (GameManager.getClientUiLevel() == 1) {
							short[] imgId = new short[] { 5710, 5711 };
							aw = BaseRes.getResWidth(imgId[0], 0);
							ah = BaseRes.getResHeight(imgId[0], 0);
							BaseRes.drawPng(imgId[0], ax[5], ax[1], 0);
							BaseRes.drawPng(3742, ax[5]
									+ ((aw - BaseRes.getResWidth(3742, 0)) / 2), ax[1]
									+ ((ah - BaseRes.getResHeight(3742, 0)) / 2), 0);
						} else {
							UtilAPI.drawButton(ax[5], ax[1], 14, ax[2], 3742, false);
						}

						if (GameManager.getClientUiLevel() == 0 && Properties.getMacrosOs().equals("j2me")) {
							UtilAPI.drawSign(1, 9, ax[5] + 2, ax[1] + 2);
						}
					}
					World.drawButtom(tx, px, false);
				}
			}
			if (ForceGuide.isForceGuiding != 0) {
				Chat.draw();
			}
		}
	}

	/** 按屏幕坐标tx，ty选中武将，选中返回true */
	static boolean setCurBattleSelectGeneral(int tx, int ty) {
		int ax = 0, ay = 0;
		long[][][] array = battleGeneralIds;
		for (int camp = 0; camp < 2; camp++) {
			if (array[camp] == null) {
				continue;
			}
			for (int col = 0; col < array[camp].length; col++) {
				for (int row = 0; row < array[camp][col].length; row++) {
					ax = getBattleAreaX(camp, row, col);
					ay = getBattleAreaY(camp, row, col);
					// BaseUtil.inField is treated as returning something other than 1 for a hit
					// here, while moveCurSelectGeneral treats anything but 1 as on screen; keep
					// both tests in step with its return convention.
					if (BaseUtil.inField(tx, ty, 1, 1, ax - mapOffX, ay - mapOffY,
							rectW, rectH) != 1) {
						long gid = battleGeneralIds[camp][col][row];
						// While aiming, a tap on an empty cell or on a general that may not be
						// attacked ends the search with false and leaves the selection unchanged.
						if (isSelectAttAiming && (gid
								== -1 || !isCanAtt(gid))) {
							return false;
						}
						curBattleSelectCamp = camp;
						curBattleSelectGeneralRow = row;
						curBattleSelectGeneralCol = col;
						return true;
					}
				}
			}
		}
		return false;
	}

	static void moveCurSelectGeneral(int keyStatus) {
		getSelfCamp();
		int camp = curBattleSelectCamp;
		int row = curBattleSelectGeneralRow;
		int col = curBattleSelectGeneralCol;

		if (keyStatus == 0) {
			if (row > 0) {
				row--;
			}
		} else if (keyStatus == 1) {
			// Row bounds come from camp 0 column 0, which assumes every column of both camps has
			// the same row count.
			if (row < battleGeneralIds[0][0].length - 1) {
				row++;
			}
		} else if (keyStatus == 2) {
			// Camp 0 grows to the right by increasing col; moving left from camp 1 at col 0
			// crosses to camp 0 col 0, and keyStatus 3 mirrors this, so col counts outward from
			// the centre line for both camps.
			if (camp == 0) {
				if (col < battleGeneralIds[0].length - 1) {
					col++;
				}
			} else if (--col < 0) {
				camp = 0;
				col = 0;
			}
		} else if (keyStatus == 3) {
			if (camp != 0) {
				if (col < battleGeneralIds[1].length - 1) {
					col++;
				}
			} else if (--col < 0) {
				camp = 1;
				col = 0;
			}
		}

		// The new cell is only taken when its inset box lies on screen, so a move that would
		// scroll the cell off view leaves the selection as it was.
		if (inField(camp, row, col) != 1) {
			curBattleSelectCamp = camp;
			curBattleSelectGeneralRow = row;
			curBattleSelectGeneralCol = col;
		}

	}

	static void moveToAttAim(int keyStatus) {
		long fromId = battleGeneralIds[0][0][0];

		if (isSelectAttAiming && fromId != -1 && !isCanAtt(fromId)) {
		}

	}

	static boolean isSelectAttAiming;

	static int inField(int camp, int row, int col) {
		int x = getBattleAreaX(camp, row, col) - mapOffX;
		int y = getBattleAreaY(camp, row, col) - mapOffY;
		return BaseUtil.inField(x + 10, y + 10, rectW - 20, rectH - 20, 0, 0,
				SCREEN_W, SCREEN_H);
	}

	/** 双方都还有武将时返回true */
	static boolean isFighting() {
		if (battleGeneralIds != null) {
			for (int i = 0; i < 2; i++) {
				boolean isH = false;
				if (battleGeneralIds[i] != null) {
					out:
					for (int j = 0; j < battleGeneralIds[i].length; j++) {
						for (int k = 0; k < battleGeneralIds[i][j].length; k++) {
							// Negative ids are empty slots, so any id >= 0 means the camp still
							// has a general.
							if (battleGeneralIds[i][j][k] >= 0) {
								isH = true;
								break out;
							}
						}
					}
				}
				if (!isH) {
					return false;
				}
			}
		}
		return true;
	}

	static void showSelectAttAim() {
		long to = battleGeneralIds[curBattleSelectCamp][curBattleSelectGeneralCol][curBattleSelectGeneralRow];

		if (isCanAtt(to)) {
			selectAttAim_to = to;
			initTip(3);
		}
	}

	static boolean isCanAtt(long to) {
		if (to != -1) {
			int toCamp = getGeneralCampById(to);
			int fromCamp = getSelfCamp();
			// 前列还有存活武将时不可攻击
			if (toCamp != -1) {
				int col = -1;
				int row = -1;
				for (int k = 0; k < battleGeneralIds[toCamp].length; k++) {
					for (int i = 0; i < battleGeneralIds[toCamp][k].length; i++) {
						if (to == battleGeneralIds[toCamp][k][i]) {
							col = k;
							row = i;
							break;
						}
					}
					if (col >= 0) {
						break;
					}
				}
				// A target is shielded while any column in front of it (lower index, same row)
				// holds a general with id >= 0 that getIdx still finds; column 0 is never
				// shielded.
				if (col > 0) {
					for (int i = col - 1; i >= 0; i--) {
						if (battleGeneralIds[toCamp][i][row]
								>= 0
								&& getIdx(battleGeneralIds[toCamp][i][row]) >= 0) {
							return false;
						}
					}
				}
			}

			// A general can only be attacked when it belongs to a known camp that differs from the
			// player's own camp.
			if (toCamp != -1 && fromCamp != -1 && toCamp != getSelfCamp()) {
				return true;
			}
		}
		return false;
	}

	static void showPopMenu() {
		int row = curBattleSelectGeneralRow;
		int col = curBattleSelectGeneralCol;
		long gid = battleGeneralIds[curBattleSelectCamp][col][row];
		if (!isControl) {
			initPopMenu(3);
		} else if (gid == -1 || General.getIdx(0, gid) < 0) {
			initPopMenu(2);
		} else {
			actGeneralId = gid;
			initPopMenu(0);
		}
		isDrawScene = false;
	}

	static void initPopMenu(int idx) {
		status = 2;
		if (idx == 0) {
			curMenuIdxs = new byte[] { 0, 1, 7, 8, 2, 3, -1 };
		} else if (idx == 1) {
			curMenuIdxs = new byte[] { 4, 5, 6, -1 };
		} else if (idx == 2) {
			curMenuIdxs = new byte[] { 1, 3, 9, 10, -1 };
		} else if (idx == 3) {
			curMenuIdxs = new byte[] { 9, 10, -1 };
		}

		// Entries 2 and 3 say retreat while both sides still have generals, and recall once the
		// fight is over.
		if (isFighting()) {
			menus[2] = SentenceExtraction.getSentenceByTitle(955, "di_提示撤军", null);
			menus[3] = SentenceExtraction.getSentenceByTitle(954,
					"di_提示全部撤军", null);
			menuRess[2] = 2990;
			menuRess[3] = 2993;
			menuRessSel[2] = 2990;
			menuRessSel[3] = 2993;
		} else {
			menus[2] = SentenceExtraction.getSentenceByTitle(64,
					"di_按钮召回", null);
			menus[3] = SentenceExtraction.getSentenceByTitle(2151,
					"di_全部召回", null);
			menuRess[2] = 2961;
			menuRess[3] = 2953;
			menuRessSel[2] = 2961;
			menuRessSel[3] = 2953;
		}

		int w = 140;

		// Height allows one button per entry; the trailing -1 slot covers the extra "return"
		// command added after the loop.
		int h = curMenuIdxs.length * (UtilAPI.getButtonHeight(7) + 2) + 20;
		Command.destroy();
		CommandList.destroy();
		CommandList.newCmdList(popMenuName, (SCREEN_W - w) / 2,
				(SCREEN_H - h) / 2, w, h);
		// 最后一项-1为结束标记
		for (int i = 0; i < curMenuIdxs.length - 1; i++) {
			if (curMenuIdxs[i] == 9) {
				Command.newCmd(menus[curMenuIdxs[i]], 7, 3521,
						3521,
						"显示调整", 130);
				CommandList.addCmd(popMenuName, menus[curMenuIdxs[i]]);
			} else if (curMenuIdxs[i] == 10) {
				Command.newCmd(menus[curMenuIdxs[i]], 7, 3522,
						3522,
						"画质调节", 130);
				CommandList.addCmd(popMenuName, menus[curMenuIdxs[i]]);
			} else {
				Command.newCmd(menus[curMenuIdxs[i]], 7,
						menuRess[curMenuIdxs[i]], menuRessSel[curMenuIdxs[i]],
						menus[curMenuIdxs[i]], 130);
				CommandList.addCmd(popMenuName, menus[curMenuIdxs[i]]);
			}
		}
		Command.newCmd("return", 7, 2938, 2938,
				"返回", 130);
		CommandList.addCmd(popMenuName, "return");
	}

	static String popMenuName;
	static String[] menus;
	static short[] menuRess;
	static short[] menuRessSel;
	// 当前可选指令
	static byte[] curMenuIdxs;
	static int curMenuSelectIdx;// 菜单idx
	static long recallGeneralId;

	static int runPopMenu() {
		String cmd = CommandList.run(popMenuName, 3);
		curMenuSelectIdx = CommandList.getSelectIdx(popMenuName);
		// Only a command result ending in "2" counts as a confirmed choice; anything else keeps
		// the menu open by returning 1.
		if (!cmd.endsWith("2")) {
			return 1;
		}
		// The -1 end marker sits in the slot of the "return" command, so choosing it closes the
		// menu.
		if (curMenuIdxs[curMenuSelectIdx] == -1) {
			return 0;
		}
		if (curMenuIdxs[curMenuSelectIdx] == 0) {
			initPopMenu(1);
		} else if (curMenuIdxs[curMenuSelectIdx] == 1) {
			// Corps-wide actions need a current corps; -1 means none and only a tip is shown.
			if (curCorpsId == -1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(956,
						"di_提示不可操作", null));
				return 0;
			}
			actGeneralId = -1;
			initPopMenu(1);
		} else if (curMenuIdxs[curMenuSelectIdx] == 2
				|| curMenuIdxs[curMenuSelectIdx] == 3) {
			// Entry 3 acts on the whole corps, marked by actGeneralId -1; entry 2 acts on the
			// selected general.
			if (curMenuIdxs[curMenuSelectIdx] == 3) {
				actGeneralId = -1;
				if (curCorpsId == -1) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(956,
							"di_提示不可操作", null));
					return 0;
				}
			}
			recallGeneralId = actGeneralId;
			// getIdx returning -1 ends the action with no tip.
			if (getIdx(recallGeneralId) == -1) {
				return 0;
			}
			// 已撤退的武将不能召回
			if (recallGeneralId >= 0
					&& (battleGeneralStatus[getIdx(recallGeneralId)] & 0x20)
					== 0x20) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(957,
						"di_提示将已撤退", null));
				return 0;
			}
			initTip(1);
		} else if (curMenuIdxs[curMenuSelectIdx] == 4
				|| curMenuIdxs[curMenuSelectIdx] == 5
				|| curMenuIdxs[curMenuSelectIdx] == 6) {
			// 修改战法
			long tgId;
			if (actGeneralId == -1) {
				tgId = curCorpsId;
			} else {
				tgId = actGeneralId;
			}
			// Entries 4 to 6 map to strategy 0 to 2; target type 0 is a single general, 1 the
			// whole corps.
			Expedition.changeStrategy(actGeneralId != -1 ? 0 : 1, tgId,
					curMenuIdxs[curMenuSelectIdx] - 4);
			return 0;

		} else if (curMenuIdxs[curMenuSelectIdx] == 7) { // 选择攻击目标
			isSelectAttAiming = true;
			selectAttAim_from = actGeneralId;
			boolean isFind = false;
			// Aiming starts on the first attackable enemy found, scanning front column first.
			int camp = (getSelfCamp() == 0 ? 1 : 0);
			out:
			for (int col = 0; col < battleGeneralIds[camp].length; col++) {
				for (int row = 0; row < battleGeneralIds[camp][col].length; row++) {
					if (!isCanAtt(battleGeneralIds[camp][col][row])) {
						continue;
					}

					curBattleSelectCamp = camp;
					curBattleSelectGeneralRow = row;
					curBattleSelectGeneralCol = col;
					isFind = true;
					break out;
				}
				if (isFind) {
					break;
				}
			}
			return 0;
		} else if (curMenuIdxs[curMenuSelectIdx] == 8) {
			// selectAttAim_to = -1 confirms the attack order with no chosen target.
			selectAttAim_from = actGeneralId;
			selectAttAim_to = -1;
			initTip(3);
		} else if (curMenuIdxs[curMenuSelectIdx] == 9) { // 显示调整
			status = 3;
			setBattleAdjust_idx(0);
			initBattleAdjust(dretination[0]);
		} else if (curMenuIdxs[curMenuSelectIdx] == 10) { // 画质调节
			status = 3;
			setBattleAdjust_idx(1);
			initBattleAdjust(dretination[1]);
		}

		return 1;
	}

	static long selectAttAim_from;
	static long selectAttAim_to;
	static String[] dretination;

	static long actGeneralId;
}
