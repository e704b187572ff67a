/*
 * Runs the per-frame logic and drawing for one fief's map screen, driven by run() and then draw(),
 * with the static status field choosing which sub-screen (map, action menu, UI panel, main menu,
 * right panel, MoZuan, notch adjustment and so on) handles input and painting. The map scrolls
 * through mapOffX/mapOffY, which every path clamps to the map size before pushing them to BaseRes.
 * Buildings sit on a 4×6 grid placed diagonally from build_Poss, plus a hall addressed as row -1,
 * and curRow/curCol hold the selection that key presses, taps and auto-reselection all change.
 * initMap must run, through either init method, before run() or draw(), because it sizes the lock
 * and snapshot tables and creates the sprites those methods use. A collapsible right-side panel
 * lists generals, idle soldiers, wounded soldiers or captives and opens FiefManager tabs from
 * them.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.channel.MoZuan;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

/**
 * All state is static, so there is one fief scene per process, and every method reads and writes
 * the shared fields below.
 */
public class FiefScene {
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FONTHEIGHT = BasePaint.getFontHeight();

	/**
	 * Each status value picks one branch in run() and one in draw(), and the two switches must
	 * stay in step.
	 */
	static final int STATUS_MAP = 0;
	static final int STATUS_ACTMENU = 1;
	static final int STATUS_TIP = 2;
	static final int STATUS_MAINMENU = 3;
	static final int STATUS_UI_MENU = 4;
	static final int STATUS_RIGHTMENU = 5;
	static final int STATUS_ACHIEVETIP = 6;
	static final int STATUS_ONLINEPACKAGE = 7;
	static final int STATUS_MOZUAN = 8;
	static final int STATUS_NOTCHCTRL = 9;

	/**
	 * Current sub-screen; initMap resets it to STATUS_MAP, and any guide start in run() forces it
	 * back there as well.
	 */
	static int status;

	public static long curFiefId;/** 当前封地的id */
	static int curFiefIdx;/** 当前封地的id所对应的idx */

	/**
	 * Holds indexes into menuDecs, menuRess and menuRessSel, rebuilt by initMenu for the selected
	 * building's state.
	 */
	static int[] curMenus;
	static int menuType;

	static final int MOVE_DELAY = 100;
	static final int KETSTEADY_DELAY = 100;

	static final String buildShowSprName = "buildShowSpr";

	static int mapId = 1;
	static String mapName = "fiefMap";

	/**
	 * Has the same 4×6 shape as build_idxs; a true cell cannot be selected by move, taps or
	 * auto-reselection, and it is drawn with the locked foundation.
	 */
	static boolean[][] isLock;
	static int buttomW;
	static int buttomH;
	static int nameBakW;
	static int nameBakH;
	static int lvBakW;
	static int lvBakH;
	static long moveTimeCount;

	/**
	 * Drag state: tempPointX == -1 means no press is in progress, and tempPointRow/tempPointCol
	 * keep a tap candidate until it is cancelled or turns into a building tap on release.
	 */
	static final int DRAG_ACT_DELAY = 200;// 拖拽动作时间间隔
	static long dragTime;
	static int tempPointX = -1;
	static int tempPointY = -1;
	static int startPointX = -1;
	static int startPointY = -1;
	static int dragDir = 0;
	static int tempPointRow = -1;
	static int tempPointCol = -1;

	static String buildShow = "buildShow";

	/**
	 * curRow == -1 selects the hall, in which case curCol is ignored by the position helpers;
	 * otherwise the pair indexes build_idxs.
	 */
	static int curRow = -1, curCol;
	/**
	 * Each cell holds a build slot number, which goes to Fief.getBuildIdx and is appended to
	 * sprite names such as buildShow + slot; row 0 holds slots 13–18 and row 1 holds 1–6.
	 */
	static byte[][] build_idxs = { { 13, 14, 15, 16, 17, 18 }, { 1, 2, 3, 4, 5, 6 }, { 7, 8, 9, 10, 11, 12 },
			{ 19, 20, 21, 22, 23, 24 } };
	/**
	 * Row anchors in map coordinates; cell (i, j) lies at x = build_Poss[i][0] - xAdd*j and y =
	 * build_Poss[i][1] + yAdd*j. Row 1, column 2 gives x = 750 - 124 = 626 and y = 240 + 66 = 306,
	 * so each column steps 62 left and 33 down.
	 */
	static short[][] build_Poss = { { 685, 207 }, { 750, 240 }, { 880, 306 }, { 945, 339 } };
	static short xAdd = 62, yAdd = 33;
	/**
	 * Snapshots of each cell's status and level taken in initMap; drawBuildEnd compares them with
	 * live Fief data to catch a state change once, then updates the status snapshot.
	 */
	static byte[][] tempBuildStatus, tempBuildLevel;// 建筑状态和建筑等级

	/**
	 * Hall position in map coordinates; getSelectBuildY places the hall's selection point 110
	 * pixels above hallPosY.
	 */
	static final short hallPosX = 812;
	static final short hallPosY = 258;

	/**
	 * Scroll offsets in map pixels; after each frame they are kept within [0, mapW - SCREEN_W] and
	 * [0, mapH - SCREEN_H].
	 */
	static int mapOffX, mapOffY;

	static boolean isDrawScene;
	static boolean isPlaySoundBig = true;
	static boolean isPlaySoundFief;

	final static short BUILD_SELECT = 155;
	final static String buildSelect = "bSelect", buildSelect1 = "bSelect1";
	static final short BUILDBUTTOM_UNLOCK = 189;
	static final short BUILDBUTTOM_LOCK = 194;
	final static short BUILD_NAME_SHOW_BAK = 466;
	final static short BUILD_LEVEL_SHOW_BAK = 467;
	final static short BUILD_SHOW_SPRITE = 428;

	/**
	 * Parallel to buildTypes: a type found at buildTypes[i] falls back to
	 * defaultBuildShowSprResIds[i] in getBuildShowSprRes.
	 */
	static short[] defaultBuildShowSprResIds = { 1268, 1270, 1273, 1269, 1271, 1272, 1275, 1274 };
	static byte[] buildTypes = { 0, 1, 2, 3, 4, 5, 6, 8 };

	/**
	 * menuRess, menuRessSel and menuDecs are parallel arrays indexed by the values in curMenus.
	 */
	static short[] menuRess = { 2950, 2946, 2931, 2933, 2945, 2951, 2937, 2938 };
	static short[] menuRessSel = { 2950, 2946, 2931, 2933, 2945, 2951, 2937, 2938 };

	static String[] menuDecs = { "解锁", "建造", "升级", "查看", "加速", "加速取消", "拆除取消", "返回" };

	static String menuListName = "fiefMenuList";

	/**
	 * Copied from game setting 4 in flushUIShow: 0 shows names and levels on every building, and 2
	 * hides the overlay widgets and the second selection ring and forces the default building
	 * sprites.
	 */
	static int quality;

	public static void init(long id) {
		// Switches to another fief: both the scene and FiefManager get the id, the map and tables
		// are rebuilt for it, and the right-panel timer restarts.
		curFiefId = id;
		curFiefIdx = Fief.getIdx(id);
		FiefManager.setCurFiefId(curFiefId);
		initMap();

		resetRightShowTime(RIGHTKEY_SHOWTIME_DELAY1);
		World.switchFlicker(4, false);
		World.initOnLineBag();
		World.initHeadCommon();
		UIHandler.clearFiefCapture();

		UIHandler.setSecondUIIsAlpha(false);
	}

	/** 初始化某个封地的UI */
	public static void init() {
		// Rebuilds the scene for the fief already held in curFiefIdx, so setCurFief or init(long)
		// must have run first.
		initMap();
		World.initHeadCommon();
		World.initNotchCtrl();
		UIHandler.clearFiefCapture();

		UIHandler.setSecondUIIsAlpha(false);
	}

	/** 设置当前封地 */
	public static void setCurFief(long id) {
		curFiefId = id;
		curFiefIdx = Fief.getIdx(id);
	}

	/** 返回当前idx */
	public static int getCurFiefIdx() {
		return curFiefIdx;
	}

	public static void run() {
		// Refreshed first so the visibility flags read by runMap and runRightKeyMenu match the
		// current settings in the same frame.
		flushUIShow();
		// While a common tip is up it takes every frame and no sub-screen runs; a non-negative
		// result closes it.
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			switch (status) {
			case STATUS_MAP:
				runMap();
				break;
			case STATUS_ACTMENU:
				FiefScene.runMenu();
				break;
			case STATUS_TIP:
				runTip();
				break;
			case STATUS_MAINMENU:
				// World.runMenu returning -1 means the main menu closed.
				if (World.runMenu() == -1) {
					status = STATUS_MAP;
				}
				break;
			case STATUS_UI_MENU:
				runUIMenu();
				break;
			case STATUS_RIGHTMENU:
				if (runRightKeyMenu() == -1) {
					status = STATUS_MAP;
				}
				break;
			case STATUS_ACHIEVETIP:
				TaskManage.runAchieveSprite();
				break;
			case STATUS_ONLINEPACKAGE:
				TaskManage.runTaskDetail();
				break;
			case STATUS_MOZUAN:
				if (MoZuan.run() == -1) {
					status = STATUS_MAP;
				}
				break;
			case STATUS_NOTCHCTRL: { // 刘海屏调整
				// 0 closes the notch screen; 1 means the offsets changed, so every notch-dependent
				// World widget and the chat are rebuilt and the notch screen is reinitialised
				// while the status stays STATUS_NOTCHCTRL.
				int run = NotchCtrl.run();
				if (run == 0) {
					status = STATUS_MAP;
				} else if (run == 1) {
					// 需刷新UI
					// 重置 World UI 组件
					World.notchCtrlLeft = GameManager.getNotchCtrl_left();
					World.notchCtrlRight = GameManager.getNotchCtrl_right();

					World.initHeadCommon();

					World.initMapScene();

					Chat.init();

					World.initBanyouSP();

					World.initGameCopyerIcon();
					World.initOnLineBag();

					World.initNotchCtrl();
					Chat.init();

					NotchCtrl.init();

					status = STATUS_NOTCHCTRL;
				}
			}
				break;
			}
		}
		// After the status handler, guide 2 is tried every frame, guide 6 for role levels 5–9, and
		// guide 7 for levels 10–15 unless the channel id is "txdt"; any guide that starts forces
		// the map state and ends the frame.
		int key;
		key = 2;
		if (Guide.setGuideStart((byte) key)) {
			status = STATUS_MAP;
			return;
		}
		if (Role.getLevel() >= 5 && Role.getLevel() < 10) {
			key = 6;
			if (Guide.setGuideStart((byte) key)) {
				status = STATUS_MAP;
				return;
			}
		} else if (Role.getLevel() >= 10 && Role.getLevel() < 16) {
			key = 7;
			if (!Properties.getChannelId().equals("txdt")) {
				if (Guide.setGuideStart((byte) key)) {
					status = STATUS_MAP;
					return;
				}
			}
		}
	}

	public static void draw() {
		// Cleared here and set only inside drawMap, so isDrawMap() tells whether this frame
		// painted the map; in STATUS_MOZUAN it stays false.
		isDrawMap = false;
		UIHandler.captureBakBufImage();
		switch (status) {
		case STATUS_MAP:
			drawMap();
			break;
		case STATUS_ACTMENU:
			drawMap();
			drawMenu();
			break;
		case STATUS_TIP:
			drawMap();
			drawTip();
			break;
		case STATUS_MAINMENU:
			drawMap();
			// The main menu is not painted while a common tip is showing, because the tip is drawn
			// last over everything.
			if (!UtilAPI.isTip)
				World.drawMenu();
			break;
		case STATUS_UI_MENU:
			drawMap();
			drawUIMenu();
			break;
		case STATUS_RIGHTMENU:
			// Only the map is painted here, since drawMap itself draws the right-key panel
			// whenever isShowRightKey is set.
			drawMap();
			break;
		case STATUS_ACHIEVETIP:
			drawMap();
			TaskManage.drawAchieveSprite();
			break;
		case STATUS_ONLINEPACKAGE:
			drawMap();
			TaskManage.drawTaskDetail();
			break;
		case STATUS_MOZUAN:
			MoZuan.draw();
			break;
		case STATUS_NOTCHCTRL: {
			drawMap();
			NotchCtrl.draw();
		}
			break;
		}
		// The common tip is drawn after the capture ends so it is not part of the captured
		// background.
		UIHandler.endBakBufImage(1);

		if (UtilAPI.isTip)
			UtilAPI.drawComTip();
	}

	public static void destroy() {

	}

	/**
	 * Clears the show sprites for the 24 grid slots named buildShow + slot number; the hall's slot
	 * 0 is not in build_idxs, so its sprite is not cleared here.
	 */
	public static void destroyBuild() {
		for (int i = 0; i < build_idxs.length; i++) {
			for (int j = 0; j < build_idxs[i].length; j++) {
				BaseRes.clearSprite(buildShow + build_idxs[i][j], false);
			}
		}
	}

	static void initTip() {

	}

	static void runTip() {

	}

	static void drawTip() {

	}

	static void initMap() {
		// The foundation and backdrop sizes are read first because the selection sprite placement
		// below and every later layout use buttomW/buttomH and nameBakW/nameBakH.
		status = STATUS_MAP;

		buttomW = BaseRes.getResWidth(BUILDBUTTOM_UNLOCK, 0);
		buttomH = BaseRes.getResHeight(BUILDBUTTOM_UNLOCK, 0);

		nameBakW = BaseRes.getResWidth(BUILD_NAME_SHOW_BAK, 0);
		nameBakH = BaseRes.getResHeight(BUILD_NAME_SHOW_BAK, 0);

		lvBakW = BaseRes.getResWidth(BUILD_LEVEL_SHOW_BAK, 0);
		lvBakH = BaseRes.getResHeight(BUILD_LEVEL_SHOW_BAK, 0);

		BaseRes.newMap(mapName, mapId, 540, 100);
		// The map's own offsets are read back and clamped to the map bounds before being written,
		// so the first frame never shows outside the map.
		mapOffX = BaseRes.getMapOffX(mapName);
		mapOffY = BaseRes.getMapOffY(mapName);

		int mapW = BaseRes.getMapW(mapName);
		int mapH = BaseRes.getMapH(mapName);

		// 边界
		if (mapOffX < 0) {
			mapOffX = 0;
		}
		if (mapOffX + SCREEN_W > mapW) {
			mapOffX = mapW - SCREEN_W;
		}

		if (mapOffY < 0) {
			mapOffY = 0;
		}
		if (mapOffY + SCREEN_H > mapH) {
			mapOffY = mapH - SCREEN_H;
		}

		BaseRes.setMapOffX(mapName, mapOffX);
		BaseRes.setMapOffY(mapName, mapOffY);
		BaseRes.resetBufferImage(mapName);

		// 光圈
		BaseRes.newSprite(buildSelect, 155, build_Poss[1][0] - mapOffX, build_Poss[1][1] + buttomH / 2 - mapOffY);
		BaseRes.playSprite(buildSelect, 3, -1);
		BaseRes.newSprite(buildSelect1, 155, 0, 0);
		BaseRes.playSprite(buildSelect1, 0, -1);

		// All four rows have six entries, so rectangular tables sized from row 0 cover every cell.
		isLock = new boolean[build_idxs.length][build_idxs[0].length];
		tempBuildStatus = new byte[build_idxs.length][build_idxs[0].length];
		tempBuildLevel = new byte[build_idxs.length][build_idxs[0].length];
		for (int i = 0; i < build_idxs.length; i++) {
			for (int j = 0; j < build_idxs[i].length; j++) {
				int idx = Fief.getBuildIdx(curFiefIdx, build_idxs[i][j]);
				// A cell is locked when its slot number is at or above Fief.getBuildMaxNum() or
				// its lock status is 1; locked cells keep 0 in both snapshot tables.
				isLock[i][j] = build_idxs[i][j] >= Fief.getBuildMaxNum()
						|| Fief.getBuildLockStatus(curFiefIdx, idx) == 1;

				if (!isLock[i][j]) {
					tempBuildStatus[i][j] = (byte) Fief.getBuildStatus(curFiefIdx, idx);
					tempBuildLevel[i][j] = Fief.getBuildLevels(curFiefIdx, idx);
				}
			}
		}

		// The hall is Fief build index 0, and its status snapshot is kept apart in tempHallStatus
		// rather than in the tables.
		tempHallStatus = Fief.getBuildStatus(curFiefIdx, 0);

		// Creates the show sprite for every slot from 0 to FIEF_BUILD_MAX - 1 that has a building;
		// empty slots are skipped inside newBuildShowSpr.
		for (int i = 0; i < Fief.FIEF_BUILD_MAX; i++) {
			newBuildShowSpr(i);
		}

		nameBakW = BaseRes.getResWidth(BUILD_NAME_SHOW_BAK, 0);
		nameBakH = BaseRes.getResHeight(BUILD_NAME_SHOW_BAK, 0);

		World.initLeftRightSoftKey();
		isDrawScene = true;
	}

	static long showTime;

	final static int RIGHTKEY_SHOWTIME_DELAY1 = 3000;
	final static int RIGHTKEY_SHOWTIME_DELAY2 = 30000;

	/**
	 * Restarts the idle timer that runRightKeyMenu compares against SHOWTIME_DELAY before
	 * collapsing the panel to its compact form.
	 */
	static void resetRightShowTime(int delay) {
		showTime = PageMain.getCurTime();
	}

	static long tempKeySteadyTime;

	static void runMap() {
		long curTime = PageMain.getCurTime();
		isDrawScene = true;

		BaseRes.resetLayer(mapName);

		int mapW = BaseRes.getMapW(mapName);
		int mapH = BaseRes.getMapH(mapName);

		int tempX, tempY;
		// Screen position of the current selection, taken before this frame's scroll; it is reused
		// for the centring key and the off-centre check.
		tempX = getSelectBuildX(curRow, curCol);
		tempY = getSelectBuildY(curRow, curCol);
		int w = SCREEN_W;
		int h = SCREEN_H;

		int[] softKey = World.getLeftRightSoftKey();

		// World widgets and auto-reselection only run while not dragging, and the widgets only
		// when Chat.run() returns 0.
		if (dragDir == 0) {
			if (Chat.run() == 0) {
				int run;
				if ((run = World.runNotchCtrl()) == 1) {
					NotchCtrl.init();
					status = STATUS_NOTCHCTRL;
				}
				// The online bag is only active while a remaining time exists (not -1); tapping it
				// requests the task list and shows a connecting tip.
				if (TaskManage.getOnlineRemainTime() != -1 && (run = World.runOnLineBag()) == 1) {
					TaskManage.setTaskEntrance((byte) 2);
					TaskManage.reqFlushTaskList();
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55,
							"di_\u8054\u7f51\u83b7\u53d6\u4fe1\u606f", (String[][]) null));
				}

				// A head result of 1 ends the frame early, skipping the scroll clamp and the
				// sprite updates below.
				if ((run = World.runHead()) == 1) {
					return;
				}

				World.runLeftKey();

				World.runMiniMap(1);

				World.runForeUI_TackCom();

				// Any non-negative panel state (0, the open dropdown) hands input to
				// STATUS_RIGHTMENU, and run() returns to the map once the panel reports -1.
				if (runRightKeyMenu() >= 0) {
					status = STATUS_RIGHTMENU;
				}

				// Bottom-bar results of 100 or more carry a panel index plus 100: 0 opens the
				// expedition UI menu, 1 the fief chooser, and 2–4 save the page status as the temp
				// status and switch pages.
				if ((run = World.runButtomKey()) >= 100) {// 选择操作面板
					if ((run -= 100) == 0) {
						PageMain.setTempStatus(PageMain.getStatus());
						Expedition.init(curFiefId);
						initUIMenu(21);

					} else if (run == 1) {
						FiefManager.initComListChoose(0, 0);
						initUIMenu(22);
					} else if (run == 2) {
						PageMain.setTempStatus(PageMain.getStatus());
						PageMain.setStatus(8);
						CountryManager.init();
					} else if (run == 3) {
						PageMain.setTempStatus(PageMain.getStatus());
						PageMain.setStatus(42);
						RoleManager.init();
						RoleManager.setMainMenuPanel(3);
					} else if (run == 4) { // 野战
						PageMain.setTempStatus(PageMain.getStatus());
						PageMain.setStatus(60);
						BattleField.init(0, 0);
					}
				}
			}

			// 选中建筑离开屏幕中部时，改选离屏幕中心最近的建筑
			int centerX = w / 2;
			int centerY = h / 2;
			int minDis = 2000;
			if (BaseUtil.inField(tempX, tempY + buttomH / 2, 5, 5, 30, 30, w - 60, h - 60) == 1) {
				int hallX = getSelectBuildX(-1, 0);
				int hallY = getSelectBuildY(-1, 0);
				if (BaseUtil.inField(hallX - buttomW / 2, hallY, buttomW, buttomH, 30, 30, SCREEN_W - 60,
						SCREEN_H - 60) == 2) {
					minDis = BaseMath.abs(hallX - centerX) + BaseMath.abs(hallY - centerY);
					// Only the row is changed for the hall; curCol keeps its value, which the
					// hall's position helpers ignore.
					curRow = -1;
				}
				for (int i = 0; i < build_idxs.length; i++) {
					for (int j = 0; j < build_idxs[i].length; j++) {
						int buildX = getSelectBuildX(i, j);
						int buildY = getSelectBuildY(i, j);
						if (!isLock[i][j] && BaseUtil.inField(buildX - buttomW / 2, buildY, buttomW, buttomH, 30, 30,
								SCREEN_W - 60, SCREEN_H - 60) == 2) {
							int temp = BaseMath.abs(buildX - centerX) + BaseMath.abs(buildY - centerY);
							if (temp < minDis) {
								curRow = i;
								curCol = j;
								minDis = temp;
							}
						}
					}
				}
			}
		}

		// Keys are read only while Chat.isChatShowLaunched() returns 0.
		if (Chat.isChatShowLaunched() == 0) {
			// A held key scrolls 20 map pixels per frame once it has been down longer than
			// KETSTEADY_DELAY, and sets dragDir so the overlays are hidden; tempKeySteadyTime ==
			// -1 marks a hold that has not started.
			if (BaseInput.isSteadyKeyPressed(4)) {
				if (tempKeySteadyTime == -1) {
					tempKeySteadyTime = curTime;
				} else {
					if (curTime - tempKeySteadyTime > KETSTEADY_DELAY) {
						mapOffX -= 20;
						dragDir = 1;
					}
				}
			} else if (BaseInput.isSteadyKeyPressed(8)) {
				if (tempKeySteadyTime == -1) {
					tempKeySteadyTime = curTime;
				} else {
					if (curTime - tempKeySteadyTime > KETSTEADY_DELAY) {
						mapOffX += 20;
						dragDir = 1;
					}
				}
			} else if (BaseInput.isSteadyKeyPressed(1)) {
				if (tempKeySteadyTime == -1) {
					tempKeySteadyTime = curTime;
				} else {
					if (curTime - tempKeySteadyTime > KETSTEADY_DELAY) {
						mapOffY -= 20;
						dragDir = 1;
					}
				}
			} else if (BaseInput.isSteadyKeyPressed(2)) {
				if (tempKeySteadyTime == -1) {
					tempKeySteadyTime = curTime;
				} else {
					if (curTime - tempKeySteadyTime > KETSTEADY_DELAY) {
						mapOffY += 20;
						dragDir = 1;
					}
				}
			} else if (BaseInput.isSingleKeyPressed(4)) {
				// Single presses step the selection; move leaves it unchanged when the target is
				// locked or not fully on screen, and the sound plays only when the building now
				// selected has status 2.
				tempKeySteadyTime = -1;
				if (curRow > 0) {
					move(curRow - 1, curCol);
					if (Fief.getBuildStatus(curFiefIdx, Fief.getBuildIdx(curFiefIdx, build_idxs[curRow][curCol])) == 2) {
						MusicUseList.MusicPlayUtil(1, 1, "menu.mid", 1);
					}
				}
			} else if (BaseInput.isSingleKeyPressed(8)) {
				tempKeySteadyTime = -1;
				if (curRow < build_idxs.length - 1) {
					move(curRow + 1, curCol);
					if (Fief.getBuildStatus(curFiefIdx, Fief.getBuildIdx(curFiefIdx, build_idxs[curRow][curCol])) == 2) {
						MusicUseList.MusicPlayUtil(1, 1, "menu.mid", 1);
					}
				}
			} else if (BaseInput.isSingleKeyPressed(1)) {
				tempKeySteadyTime = -1;
				// From column 0 the same key jumps to the hall (row -1), whose status is read at
				// Fief index 0.
				if (curCol == 0) {
					curRow = -1;
					if (Fief.getBuildStatus(curFiefIdx, 0) == 2) {
						MusicUseList.MusicPlayUtil(1, 1, "menu.mid", 1);
					}
				} else if (curCol > 0 && curRow != -1) {
					move(curRow, curCol - 1);
					if (Fief.getBuildStatus(curFiefIdx, Fief.getBuildIdx(curFiefIdx, build_idxs[curRow][curCol])) == 2) {
						MusicUseList.MusicPlayUtil(1, 1, "menu.mid", 1);
					}
				}
			} else if (BaseInput.isSingleKeyPressed(2)) {
				tempKeySteadyTime = -1;
				// From the hall the key jumps straight to row 1 at the remembered curCol without
				// going through move, so no lock or visibility check is made.
				if (curRow == -1) {
					curRow = 1;
					if (Fief.getBuildStatus(curFiefIdx, 0) == 2) {
						MusicUseList.MusicPlayUtil(1, 1, "menu.mid", 1);
					}
				} else if (curCol < build_idxs[curRow].length - 1) {
					move(curRow, curCol + 1);
					if (Fief.getBuildStatus(curFiefIdx, Fief.getBuildIdx(curFiefIdx, build_idxs[curRow][curCol])) == 2) {
						MusicUseList.MusicPlayUtil(1, 1, "menu.mid", 1);
					}
				}
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				// Centres the map on the selection: screen x plus mapOffX is the map x, less half
				// the screen. For the hall (map x 812) on an 800-wide screen, mapOffX becomes 812
				// - 400 = 412 before clamping.
				mapOffX = tempX + mapOffX - w / 2;
				mapOffY = (tempY + mapOffY + buttomH / 2) - h / 2;
				if (mapOffX < 0) {
					mapOffX = 0;
				}
				if (mapOffX + w > mapW) {
					mapOffX = mapW - w;
				}
				if (mapOffY < 0) {
					mapOffY = 0;
				}
				if (mapOffY + h > mapW) {
					mapOffY = mapH - h;
				}

				// The building panel opens only when the selection's double-width box still meets
				// the screen (inField result other than 1).
				if (BaseUtil.inField(tempX - buttomW, tempY, buttomW * 2, buttomH, 0, 0, w, h) != 1) {
					initUIMenu(0);
				}
			} else if (dragDir == 0 && (BaseInput.isSingleKeyPressed(131072)
					|| BaseInput.isPointerAction(1, softKey[0], softKey[1], softKey[2], softKey[3]))) {// 主菜单
				World.setLeftRightSoftSelectStatus(0);
				status = STATUS_MAINMENU;
				World.initMainMenu();
			} else if (dragDir == 0 && (BaseInput.isSingleKeyPressed(262144)
					|| BaseInput.isPointerAction(1, softKey[4], softKey[1], softKey[2], softKey[3]))) {
				// The second soft key only starts SceneLoading when the page status is 13.
				if (PageMain.getStatus() == 13) {
					SceneLoading.init(2);
				}
			} else if (dragDir == 0 && BaseInput.isSingleKeyPressed(8192)) {
				// Cycles game setting 9 through 0, 1 and 2; flushUIShow reads it as fiefShowSet to
				// decide which overlays show.
				int showSet = GameManager.getGameSet(9) + 1;
				GameManager.setGameSet(9, showSet > 2 ? 0 : showSet);
			} else {// 触屏拖动与点击
				// dragDir is cleared each frame on this path and set again only while pointer
				// action 8 covers the screen, so releasing ends the drag.
				dragDir = 0;
				int pointX = BaseInput.getPointX();
				int pointY = BaseInput.getPointY();
				if (BaseInput.isPointerAction(8, 0, 0, SCREEN_W, SCREEN_H)) {
					dragDir = 1;
					// On the first frame of a press the start point and time are recorded and the
					// pressed unlocked cell becomes a tap candidate; break leaves only the inner
					// loop, so a hit in a later row overrides one found earlier.
					if (tempPointX == -1) {
						tempPointX = pointX;
						tempPointY = pointY;
						startPointX = pointX;
						startPointY = pointY;
						dragTime = curTime;
						for (int i = 0; i < build_idxs.length; i++) {
							for (int j = 0; j < build_idxs[i].length; j++) {
								tempX = getSelectBuildX(i, j) - buttomW / 2;
								tempY = getSelectBuildY(i, j);
								if (BaseUtil.inField(tempX, tempY + buttomH / 4, buttomW, buttomH / 2,
										startPointX, startPointY, 1, 1) == 1) {
									continue;
								}
								if (!isLock[i][j]) {
									tempPointRow = i;
									tempPointCol = j;
									curRow = i;
									curCol = j;
									break;
								}
							}
						}
					} else {
						// Pans by the pointer's movement since last frame: moving the finger 10
						// pixels right lowers mapOffX by 10, so the map follows the finger.
						mapOffX += tempPointX - pointX;
						mapOffY += tempPointY - pointY;
						tempPointX = pointX;
						tempPointY = pointY;
					}
					// The tap candidate is dropped once the press lasts DRAG_ACT_DELAY (200 ms) or
					// strays more than 50 pixels on either axis from its start.
					if (curTime - dragTime >= DRAG_ACT_DELAY) {
						tempPointCol = -1;
					}
					if (BaseMath.abs(pointX - startPointX) > 50 || BaseMath.abs(pointY - startPointY) > 50) {
						tempPointCol = -1;
					}
				} else {
					tempPointX = -1;
					tempPointY = -1;
					// On release, a surviving candidate opens the building panel only when
					// getPointX returns -1.
					if (tempPointCol != -1 && pointX == -1) {
						initUIMenu(0);
						tempPointCol = -1;
					} else if (BaseInput.isPointerAction(1, getSelectBuildX(-1, 0) - buttomW,
							getSelectBuildY(-1, 0), buttomW * 2, 110)) {
						curRow = tempPointRow = -1;
						curCol = tempPointCol = 0;
						if (Fief.getBuildStatus(curFiefIdx, 0) == 2) {
							MusicUseList.MusicPlayUtil(1, 1, "menu.mid", 1);
						}
					} else
						for (int i = 0; i < build_idxs.length; i++) {
							for (int j = 0; j < build_idxs[i].length; j++) {
								if (!isLock[i][j] && BaseInput.isPointAction(1,
										getSelectBuildX(i, j) - buttomW / 2,
										getSelectBuildY(i, j) + buttomH / 4, buttomW, buttomH / 2)) {
									startPointX = pointX;
									startPointY = pointY;
									tempPointRow = i;
									tempPointCol = j;
									curRow = i;
									curCol = j;
									if (Fief.getBuildStatus(curFiefIdx,
											Fief.getBuildIdx(curFiefIdx, build_idxs[i][j])) == 2) {
										MusicUseList.MusicPlayUtil(1, 1, "menu.mid", 1);
									}
									break;
								}
							}
						}
				}
			}
		}

		// While dragging, the overlays are not drawn, so panning only repaints the map and
		// buildings.
		if (dragDir == 1) {// 拖动时不绘制界面
			isDrawScene = false;
		}

		// Every change above, from keys, drag or centring, is clamped here before the offsets go
		// to BaseRes, so the view never leaves the map.
		if (mapOffX < 0) {
			mapOffX = 0;
		}
		if (mapOffX + SCREEN_W > mapW) {
			mapOffX = mapW - SCREEN_W;
		}

		if (mapOffY < 0) {
			mapOffY = 0;
		}
		if (mapOffY + SCREEN_H > mapH) {
			mapOffY = mapH - SCREEN_H;
		}

		BaseRes.setMapOffX(mapName, mapOffX);
		BaseRes.setMapOffY(mapName, mapOffY);

		BaseRes.runActLayer(mapName);

		BaseRes.runSprite(buildSelect);
		BaseRes.runSprite(buildSelect1);
		// The background buffer is initialised each frame unless a fief capture is held.
		if (!UIHandler.isFiefCapture())
			UIHandler.initBakBufImage(true);

	}

	public static boolean isDrawMap() {
		return isDrawMap;
	}

	static boolean isDrawMap;

	static void drawMap() {
		isDrawMap = true;
		BaseRes.drawMap(mapName);
		BaseRes.drawActLayer(mapName, SCREEN_W, SCREEN_H);
		boolean isSelected;

		if (curRow == -1) {
			isSelected = true;
		} else {
			isSelected = false;
		}
		int buildX = hallPosX - mapOffX;
		int buildY = hallPosY - mapOffY;
		// The hall is drawn before the grid so the grid cells, drawn row by row, paint over it;
		// its name offset (-110 - 32) lines up with getSelectBuildY's hall point.
		drawBuildSpr(0, buildX, buildY);
		drawBuildName(0, buildX - nameBakW / 2, buildY - 110 - 32 - nameBakH, isSelected);
		drawLv(buildX - lvBakW / 2, buildY - lvBakH - 7,
				Fief.getBuildLevels(curFiefIdx, 0), isSelected);

		int buildStatus = Fief.getBuildStatus(curFiefIdx, 0);
		// The hall's countdown shows only for status 2 or 3, but drawBuildEnd is called every
		// frame so a finished change is caught at once.
		if (buildStatus == 2 || buildStatus == 3) {
			drawBuildLevelUpOrDesttoyState(-1, -1);
		}
		drawBuildEnd(-1, -1);

		if (isSelected) {
			// The hall ring uses animation 6 while cells use 4; the second ring is skipped when
			// quality is 2.
			BaseRes.moveSprite(buildSelect, buildX, buildY - 55 + 7);
			BaseRes.playSprite(buildSelect, 6, -1);
			BaseRes.drawSprite(buildSelect, 0);
			BaseRes.moveSprite(buildSelect1, buildX, buildY - 55 - 20);
			if (quality != 2)
				BaseRes.drawSprite(buildSelect1, 0);
		}

		for (int i = 0; i < build_idxs.length; i++) {
			for (int j = 0; j < build_idxs[i].length; j++) {
				drawBuild(i, j);
			}
		}

		// Overlays are skipped while isDrawScene is false, during a drag or the action menu; with
		// chat launched (1) only the chat is drawn.
		if (isDrawScene) {
			if (Chat.isChatShowLaunched() != 1) {
				World.drawTop();
				World.drawMiniMap(1);
				if (isShowHead) {
					World.drawHead();
					if (TaskManage.getOnlineRemainTime() != -1)
						World.drawOnLineBag();
				}

				if (Properties.getChannelId().equals("txdt") && !Properties.getChannelSecondId().equals("txdtSG"))
					MoZuan.drawTxMoZuan();
				if (isShowLeftKey)
					World.drawLeftKey();
				World.drawButtom(2998, status == STATUS_MAP ? 3001 : 1762, true);
				if (isShowRightKey)
					drawRightKeyMenu();
				World.drawForeUI_TackCom();
				World.drawNotchCtrl();
			}

			Chat.draw();
		}

	}

	static int fiefShowSet;
	static boolean isShowHead;
	static boolean isShowMiniMap;
	static boolean isShowLeftKey, isShowRightKey;

	static void flushUIShow() {
		// All four flags are reset each frame and set from fiefShowSet and quality: setting 0
		// shows every overlay, 1 shows the minimap and head only, and 2 (or quality 2) shows none.
		// In the main menu with quality other than 0 all stay hidden.
		fiefShowSet = GameManager.getGameSet(9);
		quality = GameManager.getGameSet(4);

		isShowMiniMap = false;
		isShowHead = false;
		isShowLeftKey = false;
		isShowRightKey = false;
		if (status == STATUS_MAINMENU && quality != 0) {
			return;
		}

		if ((fiefShowSet != 2) && quality != 2) {
			isShowMiniMap = true;
		}

		if ((fiefShowSet != 2) && quality != 2) {
			isShowHead = true;
		}
		if (fiefShowSet == 0 && quality != 2) {
			isShowLeftKey = true;
		}
		if (fiefShowSet == 0 && quality != 2) {
			isShowRightKey = true;
		}
	}

	static boolean isShowMiniMap() {
		return isShowMiniMap;
	}

	/**
	 * Cells whose double-width box gives field type 1 are skipped entirely; the foundation is
	 * drawn as two halves, the second at x - buttomW with draw mode 2.
	 */
	static void drawBuild(int i, int j) {
		boolean isSelected = i == curRow && j == curCol;
		int x = build_Poss[i][0] - xAdd * j - mapOffX;
		int y = build_Poss[i][1] + yAdd * j - mapOffY;

		if (selectBuildFieldType(i, j) != 1) {
			if (isLock[i][j]) {
				BaseRes.drawPng(BUILDBUTTOM_LOCK, x, y, 0);
				BaseRes.drawPng(BUILDBUTTOM_LOCK, x - buttomW, y, 2);
			} else {
				BaseRes.drawPng(BUILDBUTTOM_UNLOCK, x, y, 0);// 渲染地基
				BaseRes.drawPng(BUILDBUTTOM_UNLOCK, x - buttomW, y, 2);
				int idx = Fief.getBuildIdx(curFiefIdx, build_idxs[i][j]);
				byte type = Fief.getBuildType(curFiefIdx, idx);
				byte level = Fief.getBuildLevels(curFiefIdx, idx);
				int status = Fief.getBuildStatus(curFiefIdx, idx);

				// Status 0 draws only the foundation; 1, 2 and 3 draw the building sprite, and 2
				// and 3 add the progress bar and countdown.
				if (status != 0) {
					if (status == 1) {
						drawBuildSpr(build_idxs[i][j], x, y + buttomH - 5);
					} else if (status == 2) {
						drawBuildSpr(build_idxs[i][j], x, y + buttomH - 5);
						drawBuildLevelUpOrDesttoyState(i, j);

					} else if (status == 3) {
						drawBuildSpr(build_idxs[i][j], x, y + buttomH - 5);
						drawBuildLevelUpOrDesttoyState(i, j);
					}
				}

				// Name and level labels show only for built cells and only when the overlays are
				// shown.
				if (status != 0 && isDrawScene) {
					drawBuildName(type, x - nameBakW / 2, y - 20 - nameBakH, isSelected);
					drawLv(x - lvBakW / 2, y + buttomH - lvBakH - 7, level, isSelected);
				}
				drawBuildEnd(i, j);

				// Activity sprites are named per build index: created once (newSprite returns 0
				// the first time, which starts the loop), run each frame while the activity lasts,
				// and cleared when it ends.
				String sprName = buildShowSprName + "recruite" + idx; // 招募动画
				if (Fief.getBarrackStatus(curFiefIdx, idx) != null) {
					if (BaseRes.newSprite(sprName, 3031, 0, 0, false) == 0) {
						BaseRes.playSprite(sprName, 0, -1);
					}
					BaseRes.runSprite(sprName);
					BaseRes.moveSprite(sprName, x,
							y + buttomH / 2);
					BaseRes.drawSprite(sprName, 0);

				} else {
					BaseRes.clearSprite(sprName, false);
				}

				sprName = buildShowSprName + "research" + idx; // 研究动画
				if (Fief.isResearching(Fief.getBuildId(curFiefIdx, idx))) {
					if (BaseRes.newSprite(sprName, 3032, 0, 0, false) == 0) {
						BaseRes.playSprite(sprName, 0, -1);
					}
					BaseRes.runSprite(sprName);
					BaseRes.moveSprite(sprName, x,
							y + buttomH / 2);
					BaseRes.drawSprite(sprName, 0);

				} else {
					BaseRes.clearSprite(sprName, false);
				}
			}
			// The selection ring is moved onto the selected cell during that cell's draw, so it
			// paints over earlier cells but under later ones.
			if (isSelected) {
				BaseRes.playSprite(buildSelect, 4, -1);
				x = getSelectBuildX(curRow, curCol) + 5;
				y = getSelectBuildY(curRow, curCol) + buttomH / 2 - 3;
				BaseRes.moveSprite(buildSelect, x, y);
				BaseRes.moveSprite(buildSelect1, x, y - 20);
				BaseRes.drawSprite(buildSelect, 0);

				if (quality != 2)
					BaseRes.drawSprite(buildSelect1, 0);
			}
		}
	}

	/**
	 * i == -1 means the hall, which uses Fief index 0 and tempHallStatus; otherwise the cell's
	 * position, slot and snapshot status are used.
	 */
	static void drawBuildLevelUpOrDesttoyState(int i, int j) {// 升级或拆建
		if (isDrawScene) {
			int x = hallPosX - mapOffX;
			int tempHallStatus = FiefScene.tempHallStatus;
			int y = hallPosY - mapOffY - 110;
			int nameY = y - 32 - nameBakH;
			int idx = 0;
			byte buildId = 0;
			byte level = 0;
			if (i != -1) {
				x = build_Poss[i][0] - xAdd * j - mapOffX;
				y = build_Poss[i][1] + yAdd * j - mapOffY;
				nameY = y - 20 - nameBakH;
				idx = Fief.getBuildIdx(curFiefIdx, build_idxs[i][j]);
				buildId = build_idxs[i][j];
				tempHallStatus = tempBuildStatus[i][j];
				level = tempBuildLevel[i][j];
			}

			int status = Fief.getBuildStatus(curFiefIdx, idx);
			byte type = Fief.getBuildType(curFiefIdx, idx);
			byte maxLv = Fief.getBuildLevels(curFiefIdx, idx);

			// Two sprites per building, named buildShowSpr + slot + k; k = 0 plays animation 1
			// when the snapshot status is 0 and 2 otherwise, and k = 1 plays animation 0, each
			// restarted only when isPlaying returns 1.
			for (int k = 0; k < 2; k++) {
				String sprName = buildShowSprName + buildId + k;
				BaseRes.newSprite(sprName, BUILD_SHOW_SPRITE, 0, 0);
				if (BaseRes.isPlaying(sprName) == 1) {
					if (tempHallStatus == 0) {
						BaseRes.playSprite(sprName, k == 0 ? 1 : 0, -1);
					} else {
						BaseRes.playSprite(sprName, k == 0 ? 2 : 0, -1);
					}
				}
				BaseRes.moveSprite(sprName, x, y + buttomH);
				BaseRes.runSprite(sprName);
				BaseRes.drawSprite(sprName, 0);
			}

			// Status 2 measures against the time for the next level, and status 3 against half the
			// time for the current level; the remaining time is stored in milliseconds. Status 2
			// with all 600 s and 150 s left gives (600 - 150) * 100 / 600 = 75 percent; status 3
			// with a 600 s level gives all 300, and 120 s left gives 40.
			int all = Fief.getBuildUpgradeNeed_time(type,
					maxLv + (status == 3 ? 0 : 1));
			int cur = Fief.getBuildRemainTime(curFiefIdx, idx) / 1000;

			if (status == 3) {
				all /= 2;
			}
			UtilAPI.drawLoading2(x - buttomW / 2, nameY + nameBakH + 2, buttomW,
					(status == 2 ? all - cur : cur) * 100 / all,
					3);
			UtilAPI.drawTime(cur, 6, x - UtilAPI.getNumW(6) * 8 / 2, nameY + nameBakH + 2 + 4);// X补齐8位
		}
	}

	static void drawBuildEnd(int i, int j) {
		// End sprites are keyed by row and column, so the hall's becomes "endSpr-1-1" plus the
		// sprite number.
		String endSprName = "endSpr" + i + j;
		int x = hallPosX - mapOffX;
		int y = hallPosY - mapOffY - 110;
		int tempHallStatus = FiefScene.tempHallStatus;
		int status = Fief.getBuildStatus(curFiefIdx, 0);
		byte level = 0;
		int idx = 0;
		byte buildId = 0;
		if (i != -1) {
			x = build_Poss[i][0] - xAdd * j - mapOffX;
			y = build_Poss[i][1] + yAdd * j - mapOffY;
			tempHallStatus = tempBuildStatus[i][j];
			level = tempBuildLevel[i][j];
			idx = Fief.getBuildIdx(curFiefIdx, build_idxs[i][j]);
			buildId = build_idxs[i][j];
			status = Fief.getBuildStatus(curFiefIdx, idx);
		}

		// Fires once per change: the snapshot is updated below, so the next frame sees them equal
		// again.
		if (tempHallStatus != status) {
			// A change that leaves status 2 with a new level counts as a finished upgrade: it
			// plays the sound and the second end sprite, and recreates the show sprite at
			// animation min(level, 4).
			if (tempHallStatus == 2
					&& level != Fief.getBuildLevels(curFiefIdx, idx)) {
				MusicUseList.MusicPlayUtil(1, 1, "choose.mp3", 1);
				BaseRes.newSprite(endSprName + 1, BUILD_SHOW_SPRITE, 0, 0);
				BaseRes.playSprite(endSprName + 1, 4, 0);
				byte type = Fief.getBuildType(curFiefIdx, idx);
				BaseRes.newSprite(buildShow + buildId,
						getBuildShowSprRes(type), 0, 0);
				BaseRes.playSprite(buildShow + buildId,
						(byte) (Fief.getBuildLevels(curFiefIdx, idx) < 4 ? Fief.getBuildLevels(curFiefIdx, idx) : 4),
						-1);
			}
			BaseRes.newSprite(endSprName + 0, BUILD_SHOW_SPRITE, 0, 0);
			BaseRes.playSprite(endSprName + 0, 3, 0);// 切换状态

			if (i != -1) {
				tempBuildStatus[i][j] = (byte) status;
			} else {
				FiefScene.tempHallStatus = status;
			}
		}
		// Each end sprite is drawn while isPlaying returns 0 and cleared once it returns 1, so the
		// one-shot animations remove themselves.
		for (int k = 0; k < 2; k++) {
			if (BaseRes.isPlaying(endSprName + k) == 0) {
				BaseRes.moveSprite(endSprName + k, x, y + buttomH);
				BaseRes.drawSprite(endSprName + k, 0);
				BaseRes.runSprite(endSprName + k);
				if (BaseRes.isPlaying(endSprName + k) == 1) {
					BaseRes.clearSprite(endSprName + k, false);
				}
			}
		}
	}

	static void drawBuildName(int id, int x, int y, boolean isSelected) {
		// With quality 0 every building shows its name; otherwise only the selected one does. id
		// comes in as a building type and is mapped to its name image, centred on the backdrop.
		if (quality == 0 || isSelected) {
			BaseRes.drawPng(BUILD_NAME_SHOW_BAK, x, y, 0);
			id = Fief.getBuildNameShowResId(id);
			BaseRes.drawPng(id,
					x + (nameBakW - BaseRes.getResWidth(id, 0)) / 2,
					y + (nameBakH - BaseRes.getResHeight(id, 0)) / 2,
					0);
		}
	}

	/**
	 * idx is a slot number; a negative build id means an empty slot and returns false. The sprite
	 * is named by the building's Fief position, and ret values 0 and 2 both start the looping
	 * animation for level stage - 1.
	 */
	static boolean newBuildShowSpr(int idx) {
		int index = Fief.getBuildIdx(curFiefIdx, idx);
		long buildId = Fief.getBuildId(curFiefIdx, index);
		int ret = -1;
		if (buildId >= 0) {
			byte pos = Fief.getBuildPos(curFiefIdx, index);
			byte type = Fief.getBuildType(curFiefIdx, index);
			byte level = Fief.getBuildLevels(curFiefIdx, index);

			String sprName = buildShow + pos;

			int res = getBuildShowSprRes(type);
			ret = BaseRes.newSprite(sprName, res, 0, 0, true);
			BaseRes.setSpriteInfo(sprName, res);

			int state = Fief.getBuildStage(level) - 1;
			if (ret == 0) {
				BaseRes.playSprite(sprName, state, -1);
			} else if (ret == 1) {
				BaseUtil.print("");
			} else if (ret == 2) {
				BaseRes.playSprite(sprName, state, -1);
			}
		}
		// Only ret 0 or 2 count as success, and drawBuildSpr draws the sprite only then.
		return ret == 0 || ret == 2;
	}

	static int getBuildShowSprRes(int type) {
		// Falls back to the default sprite when the resource is missing or quality is 2; the loop
		// does not break, so the last matching entry wins, and a type absent from buildTypes keeps
		// its original id.
		int res = Fief.getBuildShowResId(type);
		boolean isRes = BaseRes.isResExist(res);
		if (!isRes || quality == 2) {
			for (int i = 0; i < buildTypes.length; i++) {
				if (buildTypes[i] == type) {
					res = defaultBuildShowSprResIds[i];
				}
			}
		}
		return res;
	}

	static void drawBuildSpr(int idx, int x, int y) {
		String sprName = buildShow + idx;
		if (newBuildShowSpr(idx)) {
			BaseRes.moveSprite(sprName, x, y);
			BaseRes.runSprite(sprName);
			BaseRes.drawSprite(sprName, 0);// 建筑
		}
	}

	/**
	 * The number is centred horizontally using the width of its digits, and shown for every
	 * building only when quality is 0.
	 */
	static void drawLv(int x, int y, int level, boolean isSelected) {
		if (quality == 0 || isSelected) {
			BaseRes.drawPng(BUILD_LEVEL_SHOW_BAK, x, y, 0);
			int h = UtilAPI.getNumH(6);
			int w = lvBakW - UtilAPI.getNumW(6, level);
			UtilAPI.drawNum(6, level,
					-1, x + w / 2, y + (lvBakH - h) / 2, true);
		}
	}

	static void initUIMenu(int operateType) {
		// Types 21 and 22 are panels run by Expedition and the fief chooser; any other type opens
		// the building panel for the selection, using Fief index 0 for the hall, and a locked cell
		// drops straight back to the map.
		uiMenuType = operateType;
		status = STATUS_UI_MENU;
		if (operateType != 21 && operateType != 22) {
			int idx = 0;
			if (curRow >= 0) {
				idx = Fief.getBuildIdx(curFiefIdx, build_idxs[curRow][curCol]);
			}

			if (curRow >= 0 && isLock[curRow][curCol]) {
				status = STATUS_MAP;
			} else {
				FiefManager.initBuild();
				FiefManager.buildStatusJump(curFiefId, idx);
				PageMain.setTempStatus(13);
			}
		}
	}

	static int uiMenuType;

	static void runUIMenu() {
		int out;
		// Expedition result 0 returns to the map; 1 opens FiefManager on tab 2 for this fief via
		// page status 12.
		if (uiMenuType == 21) {
			if ((out = Expedition.run()) == 0) {
				status = STATUS_MAP;
			} else if (out == 1) {
				status = STATUS_MAP;
				PageMain.setTempStatus(PageMain.getStatus());

				FiefManager.init();
				FiefManager.setCurFiefId(curFiefId);
				PageMain.setStatus(12);
				FiefManager.changeTabIdx(2);
			}
		} else if (uiMenuType == 22) {
			if ((out = FiefManager.runComListChoose()) == 0) {
				status = STATUS_MAP;
			} else if (out == 1) {
				status = STATUS_MAP;
				int selectIdx = FiefManager.getComListSelIdx();
				long id = Fief.getId(0);
				// A chooser index at or past the number of current fiefs falls back to fief 0, and
				// the scene is reinitialised only when the chosen fief differs from the current
				// one.
				if (selectIdx < Fief.getCurFiefs().length) {
					id = Fief.getId(selectIdx);
				}
				if (id != curFiefId) {
					init(id);
				}
			}
		} else {
			if (FiefManager.runBuild() == 0) {
				status = STATUS_MAP;
			}
		}
	}

	static void drawUIMenu() {
		if (uiMenuType == 21) {
			Expedition.draw();
		} else if (uiMenuType == 22) {
			FiefManager.drawComListChoose();
		} else {
			FiefManager.drawBuild();
		}
	}

	/**
	 * Screen x of a cell's anchor, or of the hall when i is -1 (j is ignored then); it has the
	 * same formula as drawBuild, so hit tests and drawing agree.
	 */
	static int getSelectBuildX(int i, int j) {
		if (i == -1) {
			return hallPosX - mapOffX;
		}
		return build_Poss[i][0] - xAdd * j - mapOffX;
	}

	static int getSelectBuildY(int i, int j) {
		if (i == -1) {
			return hallPosY - mapOffY - 110;
		}
		return build_Poss[i][1] + yAdd * j - mapOffY;
	}

	/**
	 * Returns true when refused: the target is locked, or its lower-half box is not fully on
	 * screen (inField result other than 2); otherwise the selection moves and false is returned.
	 */
	static boolean move(int i, int j) {
		long curTime = PageMain.getCurTime();
		boolean isLocked = false;
		int x = getSelectBuildX(i, j), y = getSelectBuildY(i, j);
		if (isLock[i][j]
				|| BaseUtil.inField(x - buttomW / 2, y + buttomH / 2, buttomW, buttomH / 2, 0, 0, SCREEN_W,
				SCREEN_H) != 2) {
			isLocked = true;
			return isLocked;
		}

		curRow = i;
		curCol = j;
		moveTimeCount = curTime;
		return isLocked;
	}

	/** 返回建筑格子与屏幕区域的相交类型 */
	static int selectBuildFieldType(int i, int j) {
		// The box starts buttomW left of the anchor and is twice as wide, covering both foundation
		// halves drawn in drawBuild.
		int x = build_Poss[i][0] - xAdd * j - mapOffX;
		int y = build_Poss[i][1] + yAdd * j - mapOffY;
		return BaseUtil.inField(x - buttomW, y, buttomW * 2, buttomH, 0, 0, SCREEN_W, SCREEN_H);
	}

	static int tempHallStatus;

	static void initMenu() {
		status = STATUS_ACTMENU;
		// The scene overlays are hidden while the action menu is open; runMenu's back entry turns
		// them on again.
		isDrawScene = false;

		// Entries depend on the selection: the hall gives {3, 7} (查看, 返回), a locked cell {0, 7},
		// and an unlocked cell 0–3 by status; any other status keeps just {7}.
		curMenus = new int[] { 7 };
		if (curRow == -1) {
			curMenus = new int[] { 3, 7 };
		} else if (isLock[curRow][curCol]) {
			curMenus = new int[] { 0, 7 };
		} else {
			int idx = Fief.getBuildIdx(curFiefIdx, build_idxs[curRow][curCol]);
			int status = Fief.getBuildStatus(curFiefIdx, idx);
			if (status == 0) {
				curMenus = new int[] { 1, 7 };
			} else if (status == 1) {
				curMenus = new int[] { 3, 2, 7 };
			} else if (status == 2) {
				curMenus = new int[] { 3, 4, 5, 7 };
			} else if (status == 3) {
				curMenus = new int[] { 3, 6, 7 };
			}
		}

		CommandList.destroy(menuListName, false);
		int maxW, w, h;

		// Height holds one button (plus 2) per entry and 10 extra; width is four font heights plus
		// 40, and the list is centred on the screen.
		h = (UtilAPI.getButtonHeight(7) + 2)
				* curMenus.length + 10;
		maxW = FONTHEIGHT * 4 + 40;
		w = maxW;
		CommandList.newCmdList(menuListName, (SCREEN_W - w) / 2, (SCREEN_H - h) / 2, w, h);

		// A command is registered for every menuDecs entry, and those in curMenus are registered
		// again and added to the list in curMenus order.
		for (int i = 0; i < menuDecs.length; i++) {
			Command.newCmd(menuDecs[i], 7, menuRess[i], menuRessSel[i], menuDecs[i],
					FONTHEIGHT * 4 + 40);
		}
		for (int i = 0; i < curMenus.length; i++) {
			int temp = curMenus[i];
			Command.newCmd(menuDecs[temp], 7, menuRess[temp], menuRessSel[temp], menuDecs[temp],
					w);
			CommandList.addCmd(menuListName, menuDecs[temp]);
		}
	}

	static void runMenu() {
		String cmd;
		// A command string ending in "2" marks a confirmed choice; only index 7 (返回) acts, and
		// input is cleared afterwards so the press does not reach the map.
		if ((cmd = CommandList.run(menuListName, 3)).endsWith("2")) {
			int index = CommandList.getSelectIdx(menuListName);
			int idx = curMenus[index];
			if (idx == 0) {

			} else if (idx == 1) {

			} else if (idx == 2) {

			} else if (idx == 3) {

			} else if (idx == 4) {

			} else if (idx == 5) {

			} else if (idx == 6) {

			} else if (idx == 7) {
				status = STATUS_MAP;
				isDrawScene = true;
			}
			BaseInput.clearState();
		}
	}

	static void drawMenu() {
		short[] coor = CommandList.getPosInfo(menuListName);
		// The frame is 5 pixels larger than the list on every side.
		UtilAPI.drawBox(4, coor[0] - 5, coor[1] - 5, coor[2] + 10, coor[3] + 10);
		CommandList.draw(menuListName, true);
	}

	static int rightKeyW;
	static int rightKeyH;
	static int rightKeyX, rightKeyY;
	static int rightKeyFocusType;
	/**
	 * The four labels are indexed by rightKeySelIdx; the branches in drawRightKeyMenu treat 0 and
	 * 3 as general lists and 1 and 2 as soldier-type lists.
	 */
	static String[] keyTypes = {
			SentenceExtraction.getSentenceByTitle(710, "di_\u5c06\u9886", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(711, "di_\u95f2\u5175", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(945, "di_\u4f24\u5175", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(1982, "di_\u6807\u9898\u4fd8\u864f", (String[][]) null) };
	static String keyListName = "keyList";

	static int rightKeySelIdx;
	/**
	 * -1 shows the tab with its icons, 0 has the dropdown open, and -2 is the compact form used
	 * after idling.
	 */
	static int rightKeyStatus = -1;

	static long SHOWTIME_DELAY = 3000L;

	static int selTypeIconNum;
	static int selTypeIconW, selTypeIconH;

	private static int rightKeyMenu_tempNotchCtrlRight = 0;

	/**
	 * Returns rightKeyStatus: runMap enters STATUS_RIGHTMENU on any non-negative value, and run()
	 * returns to the map on -1. The tab size is set lazily on first call.
	 */
	static int runRightKeyMenu() {
		int offRight = GameManager.getNotchCtrl_right();
		long curTime = PageMain.getCurTime();
		boolean isSelected = false;
		if (rightKeyW == 0) {
			rightKeyW = 60;
			rightKeyH = BaseRes.getResHeight(1919, 0);
			rightKeyX = SCREEN_W - rightKeyW;
			rightKeyY = SCREEN_H / 3;
		}
		if (isShowRightKey && BaseInput.isPointerAction(1, rightKeyX, rightKeyY, rightKeyW,
				rightKeyH)) {

			// Tapping the tab toggles between -1 and 0; opening rebuilds the dropdown under the
			// tab with the stored selection, and closing restarts the idle timer.
			rightKeyStatus = rightKeyStatus == -1 ? 0 : -1;
			if (rightKeyStatus != 0) {
				showTime = curTime;
			} else {
				CommandList.destroy(keyListName, true);
				CommandList.newCmdList(keyListName, rightKeyX + rightKeyW - 80, rightKeyY + rightKeyH, 80,
						UtilAPI.getButtonHeight(17) * keyTypes.length);
				for (int i = 0; i < keyTypes.length; i++) {
					Command.newCmd(keyTypes[i], 17, -1, -1, keyTypes[i], 80);
					CommandList.addCmd(keyListName, keyTypes[i]);
				}
				CommandList.setSelectIdx(keyListName, rightKeySelIdx);

			}
			BaseInput.clearState();

		} else if (rightKeyStatus == -1 || rightKeyStatus == -2) {
			// This key cycles the selection 0→1→2→3→0 and reopens the full tab.
			if (BaseInput.isSingleKeyPressed(32768)) {
				rightKeySelIdx++;
				if (rightKeySelIdx >= keyTypes.length) {
					rightKeySelIdx = 0;
				}
				rightKeyStatus = -1;
				showTime = curTime;
			} else if (rightKeyStatus == -1) {
				// Selection 0 reads type 0 generals and any other selection type 1, but only
				// selection 0 uses an empty list, to make the placeholder icon open FiefManager
				// tab 2.
				int type = rightKeySelIdx == 0 ? 0 : 1;
				long[] generals = General.getFiefGenerals(curFiefId, type);
				if (rightKeySelIdx == 0 && generals.length == 0) {
					if (isShowRightKey && BaseInput.isPointerAction(1,
							SCREEN_W - selTypeIconW - BaseExt.notchLength() - offRight, rightKeyY + rightKeyH,
							selTypeIconW, selTypeIconH)) {
						PageMain.setTempStatus(PageMain.getStatus());

						FiefManager.init();
						if (GameManager.getClientUiLevel() == 1) {
							FiefManager.setCurFiefId(FiefNewScene.getCurFiefId());
						} else {
							FiefManager.setCurFiefId(curFiefId);
						}
						PageMain.setStatus(12);
						FiefManager.changeTabIdx(2);

						rightKeyStatus = -1;
						BaseInput.clearState();
						return rightKeyStatus;
					}
				} else if (isShowRightKey) {
					// Hit-tests the stacked icons using selTypeIconNum and the sizes stored by the
					// last drawRightKeyMenu call, so the layout comes from the previous frame.
					for (int i = 0; i < selTypeIconNum; i++) {
						if (BaseInput.isPointerAction(1,
								SCREEN_W - selTypeIconW - BaseExt.notchLength() - offRight, rightKeyY + rightKeyH
										+ selTypeIconH * i,
								selTypeIconW, selTypeIconH)) {
							isSelected = true;
							BaseInput.clearState();
							break;
						}
					}
				}
			}
		}
		if (rightKeyStatus == 0) {
			// This key closes the dropdown without changing the selection.
			if (BaseInput.isSingleKeyPressed(8)) {
				rightKeyStatus = -1;
				BaseInput.clearState();
				showTime = curTime;
			} else {
				// The list runs first so a tap on an entry takes effect, and then any tap on the
				// screen closes the dropdown.
				String cmd = CommandList.run(keyListName, 3);
				rightKeySelIdx = CommandList.getSelectIdx(keyListName);
				if (cmd.endsWith("2")) {
					rightKeyStatus = -1;
					showTime = curTime;
				}
				if (BaseInput.isPointerAction(1, 0, 0, SCREEN_W, SCREEN_H)) {
					rightKeyStatus = -1;
					BaseInput.clearState();
				}
			}
		} else {
			// After SHOWTIME_DELAY (3000 ms) without interaction the panel collapses to -2, except
			// when the selection is 0.
			if (curTime - showTime >= SHOWTIME_DELAY && rightKeySelIdx != 0) {
				rightKeyStatus = -2;
			}
		}
		if (isSelected) {
			rightKeyStatus = -1;

			showTime = curTime;
			PageMain.setTempStatus(PageMain.getStatus());
			FiefManager.init();

			if (GameManager.getClientUiLevel() == 1) {
				FiefManager.setCurFiefId(FiefNewScene.getCurFiefId());
			} else {
				FiefManager.setCurFiefId(curFiefId);
			}

			PageMain.setStatus(12);
			// The selection maps to FiefManager tab 2 + index: 0→2, 1→3, 2→4 and 3→5.
			if (rightKeySelIdx == 0) {
				FiefManager.changeTabIdx(2);
			} else if (rightKeySelIdx == 1) {
				FiefManager.changeTabIdx(3);
			} else if (rightKeySelIdx == 2) {
				FiefManager.changeTabIdx(4);
			} else if (rightKeySelIdx == 3) {
				FiefManager.changeTabIdx(5);
			}
		}

		return rightKeyStatus;
	}

	static void drawRightKeyMenu() {
		int tempNotchCtrlRight = GameManager.getNotchCtrl_right();
		// rightKeyX is recomputed only when the right notch offset differs from the value seen
		// last, so runRightKeyMenu's hit tests use it from the next frame on.
		if (tempNotchCtrlRight != rightKeyMenu_tempNotchCtrlRight) {
			rightKeyMenu_tempNotchCtrlRight = tempNotchCtrlRight;
			rightKeyX = SCREEN_W - rightKeyW - BaseExt.notchLength() - tempNotchCtrlRight;
		}
		int w = BaseRes.getResWidth(1932, 0), h = BaseRes.getResHeight(1932, 0);
		int y;
		int x = rightKeyX;
		// The compact form (-2) draws a smaller backdrop and icon at the right edge, without the
		// label.
		if (rightKeyStatus == -2) {
			x = SCREEN_W - w - 5 - BaseExt.notchLength() - tempNotchCtrlRight;
			World.drawCoorBak(x, rightKeyY, rightKeyW - BaseExt.notchLength() - tempNotchCtrlRight);
			BaseRes.drawPng(1933, x, rightKeyY + (rightKeyH - h) / 2, 0);
		} else {
			int x1 = x + 3;
			World.drawCoorBak(x, rightKeyY, rightKeyW);
			BaseRes.drawPng(1932, x1, rightKeyY + (rightKeyH - h) / 2, 0);
			UtilAPI.drawStokeText(keyTypes[rightKeySelIdx], x1 + w + 5, rightKeyY + (rightKeyH - FONTHEIGHT) / 2,
					11599837, 0,
					0);

			if (rightKeyStatus == 0) {
				short[] coor = CommandList.getPosInfo(keyListName);
				UtilAPI.drawBox(9, coor[0], coor[1], coor[2], coor[3]);
				int cmdH = UtilAPI.getButtonHeight(17);
				int cmdY = coor[1];
				for (int i = 0; i < keyTypes.length; i++) {
					String key = keyTypes[i];
					UtilAPI.drawStokeText(key, coor[0] + (coor[2] - BasePaint.getStringWidth(key)) / 2,
							cmdY + (cmdH - FONTHEIGHT) / 2, 15785089, 3348224,
							0);
					if (i == rightKeySelIdx) {
						UtilAPI.drawBox(3, coor[0] - 1, cmdY - 3, coor[2] + 2, cmdH + 6);
					}
					cmdY += cmdH;
				}
			} else if (rightKeyStatus == -1) {
				// Icons are stacked down from the tab's bottom edge; at most two are drawn, and a
				// third slot shows a marker image and stops, so selTypeIconNum reaches 3 at most
				// and the hit test covers that slot too.
				selTypeIconNum = 0;
				int numW = UtilAPI.getNumW(9);
				UtilAPI.getNumH(9);
				int numH = UtilAPI.getNumH(6);

				if (rightKeySelIdx == 0 || rightKeySelIdx == 3) {// 将领或俘虏
					int type = rightKeySelIdx == 0 ? 0 : 1;
					long[] generals = General.getFiefGenerals(curFiefId, type);
					if (generals.length != 0) {
						for (int i = 0; i < generals.length; i++) {

							int asy = UtilAPI.getAsynchronousIcon(
									General.getHead(type, General.getIdx(type, generals[i])),
									0);
							y = rightKeyY + rightKeyH + selTypeIconH * i;
							selTypeIconNum = i + 1;
							selTypeIconW = BaseRes.getResWidth(asy, 0);
							selTypeIconH = BaseRes.getResHeight(asy, 0);
							int iconX = SCREEN_W - selTypeIconW - BaseExt.notchLength() - tempNotchCtrlRight;

							if (i > 1) {
								BaseRes.drawPng(1966,
										iconX + (selTypeIconW - BaseRes.getResWidth(1966, 0)) / 2,
										y,
										0);
								break;
							}

							BaseRes.drawPng(asy, iconX, y, 0);
							if (rightKeySelIdx == 0) {
								// Only the generals list (selection 0) shows each general's
								// soldier count over the icon.
								int number = Army.getSoldierNumByGeneralId(generals[i]);
								UtilAPI.drawNum(6, number,
										-1, iconX + 2, y + selTypeIconH - numH, true);
							}
							int spaceW = (selTypeIconW - numW * 2) / 2;
						}
					} else {
						// An empty list shows a placeholder image centred under the tab, and its
						// size becomes the hit box used by runRightKeyMenu.
						int asy = 1965;
						if (rightKeySelIdx == 0) {
							asy = 1967;
						}
						int iconX = rightKeyX + (rightKeyW - BaseRes.getResWidth(asy, 0)) / 2;
						y = rightKeyY + rightKeyH;
						selTypeIconW = BaseRes.getResWidth(asy, 0);
						selTypeIconH = BaseRes.getResHeight(asy, 0);
						BaseRes.drawPng(asy, iconX, y, 0);
						int spaceW = (BaseRes.getResWidth(asy, 0) - numW * 2) / 2;
						BaseRes.getResHeight(asy, 0);
					}
				} else if (rightKeySelIdx == 1 || rightKeySelIdx == 2) {// 空闲部队兵种、伤兵
					byte[] ids = null;
					if (rightKeySelIdx == 1) {
						ids = Fief.getSoldierTypes(curFiefIdx);
					} else {
						ids = Fief.getHurtSoldierTypes(curFiefIdx);
					}
					y = rightKeyY + rightKeyH;
					if (ids.length != 0) {
						for (int i = 0; i < ids.length; i++) {
							selTypeIconNum = i + 1;
							int iconX = SCREEN_W - selTypeIconW - BaseExt.notchLength() - tempNotchCtrlRight;
							if (i > 1) {
								BaseRes.drawPng(1966,
										iconX + (selTypeIconW - BaseRes.getResWidth(1966, 0)) / 2,
										y,
										0);
								break;
							}

							int asy = UtilAPI.getAsynchronousIcon(Soldier.getIcon(ids[i]), 0);

							// Selection 1 counts idle soldiers of each type and selection 2
							// wounded ones, drawn at the lower left of each icon.
							int number = rightKeySelIdx == 1
									? Fief.getSoldierNumBySoldierType(curFiefIdx, ids[i])
									: Fief.getHurtSoldierNumBySoldierType(curFiefIdx, ids[i]);
							selTypeIconW = BaseRes.getResWidth(asy, 0);
							selTypeIconH = BaseRes.getResHeight(asy, 0);
							BaseRes.drawPng(asy, iconX, y, 0);
							UtilAPI.drawNum(6, number, -1, iconX + 2,
									selTypeIconH + y - numH, true);
							y += selTypeIconH;
						}
					} else {
						BaseRes.drawPng(1965, rightKeyX + (rightKeyW - BaseRes.getResWidth(1965, 0)) / 2, y, 0);
					}
				}
			}
		}
		// This sign is drawn only when the client UI level is 0.
		if (GameManager.getClientUiLevel() == 0) {
			UtilAPI.drawSign(11, 9, x - 8, rightKeyY - 1);
		}
	}

}
