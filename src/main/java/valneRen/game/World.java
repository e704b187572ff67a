/*
 * Runs the world map scene and also owns the shared widgets (head, top bar, mini map, left keys,
 * bottom keys, soft keys, online gift, notch button, main menu, game settings) that other scenes
 * call. `loading` must run once before `init`, because `destroy` is what first sets the city
 * arrays that `init` and `runMap` read. The map lives in the engine under `cacheMapName`:
 * `reqMapDatas` sends one payload as two requests. The replies reach `flushWorldMap` and
 * `addCityFlushDatas`, which build the buffered map and fill the parallel city arrays that share
 * one index. Each frame, `run` and `draw` dispatch on `status`, with the map scene always drawn
 * underneath the open panel.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.conn.PacketType;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

/**
 * 世界地图场景（PageMain.STATUS_WORLD），以及各场景共用的界面部件：头像、顶栏、小地图、主菜单、左侧快捷键、
 * 底部按键、软键、在线礼包、刘海屏调整、前景UI与游戏设置面板。
 * 地图是服务器按缓存块发来的缓冲地图（引擎的 newBufferMap），城池是服务器发来的城池基本信息。
 */
public class World {
	/**
	 * Screen size and font height are read once, when the class loads, and never change
	 * afterwards.
	 */
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FONTHEIGHT = BasePaint.getFontHeight();

	static final int STATUS_MAP = 0;
	static final int STATUS_MAINMENU = 3;
	static final int STATUS_ONLINEPACKAGE = 7;// TaskManage 设置
	static final int STATUS_NOTCHCTRL = 9;
	static final int STATUS_COLLECT = 10;// 收藏城池
	/**
	 * Picks which panel `run` and `draw` handle on top of the map; a value outside the switch
	 * leaves only the map drawn and no input handled.
	 */
	static int status;

	/**
	 * Engine key for the buffered world map; every `BaseRes` map call in this class passes it.
	 */
	public static String cacheMapName = "worldMap";
	/**
	 * City coordinates are in grid cells and are multiplied by this to get map pixels, so a city
	 * at (3, 5) sits at pixel (192, 320).
	 */
	static final int TILE = 64;// 城池坐标一格的像素
	/**
	 * Written by `exchangeCoor` and recomputed by `runMap` after each scroll. It is sent in every
	 * map request and shown on the mini map as cells.
	 */
	static int centerX, centerY;// 请求地图时的中心点（像素）

	/**
	 * Player-set extra margins, added to the notch length by `left()` and `right()`; refreshed
	 * from `GameManager` on loading and after the notch panel reports a change.
	 */
	public static int notchCtrlLeft, notchCtrlRight;

	/** 加载世界：游戏开始时调用一次 */
	public static void loading() {
		notchCtrlLeft = GameManager.getNotchCtrl_left();
		notchCtrlRight = GameManager.getNotchCtrl_right();
		// 缓冲窗口 5x5 块，最多缓存 30 块
		BaseRes.setBufferMapBaseInfo(5, 5, 30);
		initHeadCommon();
		initOnLineBag();
		// Resets every city array to length zero; until this runs they are null and `init` would
		// fail reading `cityIds.length`.
		destroy();
	}

	public static void init() {
		status = STATUS_MAP;
		// Closes any city info panel left open from a previous visit.
		CityManager.setCityIsShow(0);
		initHeadCommon();
		initOnLineBag();
		if (BaseRes.getMapW(cacheMapName) == 0 || cityIds.length == 0) {// 登录时的地图没有城池：移到主城并请求
			// Asks for the player's own main city (-1); its reply calls `exchangeCoor`, which
			// clears the map and requests the window around that city.
			reqCityCoordinate(-1);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1463, "di_联网地图加载", null));
		}
		// The siege countdown list is requested on every entry, whether or not the map is already
		// loaded.
		PacketBuffer.addSendPacket(PacketType.REQ_FIGHTING_CITY, new byte[0]);
	}

	/** 重新排布场景的界面（刘海屏调整后） */
	public static void initMapScene() {
		initLeftRightSoftKey();
		// Makes the engine rebuild the map's buffer image for the new layout.
		BaseRes.resetBufferImage(cacheMapName);
	}

	public static void destroy() {
		// Clears the engine map; the parallel city arrays below are all reset to length zero
		// together, so they keep matching lengths.
		BaseRes.clearMap(cacheMapName, false);
		cityIds = new long[0];
		cityNames = new String[0];
		cityTypes = new byte[0];
		cityXs = new short[0];
		cityYs = new short[0];
		cityOwnerNames = new String[0];
		cityCountrys = new String[0];
		cityRelations = new byte[0];
		cityAttrs = new int[0][];
		cityTotemIds = new short[0];
		cityTotemEnds = new long[0];
		// -1 means no city is selected.
		curCityIdx = -1;
		fightCityIds = new long[0];
		fightCityEnds = new long[0];
		topNotices = new String[0];
	}

	public static void run() {
		// Display settings are re-read every frame, so a change in the settings panel shows at
		// once.
		flushUIShow();
		// An open tip takes all input; the map and panels stay frozen until `runComTip` returns a
		// non-negative value.
		if (UtilAPI.isTip()) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return;
		}
		switch (status) {
		case STATUS_MAP:
			if (CityManager.getCityIsShow() != 1) {
				runMapScene();
			} else if (CityManager.runCity() == 0) {// 别国城池的信息面板（enterCity 请求的回复打开）
				CityManager.setCityIsShow(0);
			}
			break;
		case STATUS_MAINMENU:
			// `runMenu` returns -1 both when the menu is dismissed and after it has switched to
			// another page.
			if (runMenu() == -1) {
				status = STATUS_MAP;
			}
			break;
		case STATUS_ONLINEPACKAGE:
			TaskManage.runTaskDetail();
			break;
		case STATUS_NOTCHCTRL: {
			int run = NotchCtrl.run();
			// 0 closes the panel. 1 means the margins changed, so they are read again before the
			// layout is rebuilt, because `left()` and `right()` in `initHeadCommon` use them.
			if (run == 0) {
				status = STATUS_MAP;
			} else if (run == 1) {
				notchCtrlLeft = GameManager.getNotchCtrl_left();
				notchCtrlRight = GameManager.getNotchCtrl_right();
				initHeadCommon();
				initMapScene();
				initOnLineBag();
				Chat.init();
				NotchCtrl.init();
			}
		}
			break;
		case STATUS_COLLECT:
			runCollectCityPanel();
			break;
		}
	}

	public static void draw() {
		// The map scene is always drawn first, so each panel below appears over it, and the tip is
		// drawn last, over everything.
		drawMapScene();
		if (status == STATUS_MAP && CityManager.getCityIsShow() == 1) {
			CityManager.drawCity();
		}
		switch (status) {
		case STATUS_MAINMENU:
			drawMenu();
			break;
		case STATUS_ONLINEPACKAGE:
			TaskManage.drawTaskDetail();
			break;
		case STATUS_NOTCHCTRL:
			NotchCtrl.draw();
			break;
		case STATUS_COLLECT:
			drawCollectCityPanel();
			break;
		}
		if (UtilAPI.isTip()) {
			UtilAPI.drawComTip();
		}
	}

	static void runMapScene() {
		// Widget taps are only checked when `Chat.run()` returns 0. `runMap` at the end runs in
		// both cases, so the map still scrolls while chat is active.
		if (Chat.run() == 0) {
			if (runNotchCtrl() == 1) {
				NotchCtrl.init();
				status = STATUS_NOTCHCTRL;
				return;
			}
			// The gift button only responds while an online countdown exists (remaining time not
			// -1); the task list is then requested with the gift entrance set.
			if (TaskManage.getOnlineRemainTime() != -1 && runOnLineBag() == 1) {
				TaskManage.setTaskEntrance((byte) 1);
				TaskManage.reqFlushTaskList();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
				return;
			}
			// Widgets are tried in a fixed priority, and an early return stops a tap that opened a
			// page from also reaching the map.
			if (runHead() == 1) {
				return;
			}
			runLeftKey();
			runMiniMap(0);
			runForeUI_TackCom();
			int key = runButtomKey();
			// `runButtomKey` returns 100 + key index, or -1 when no key was tapped.
			if (key >= 100) {
				enterButtomKey(key - 100);
				return;
			}
			int[] sk = getLeftRightSoftKey();
			// The left soft key rectangle is `sk[0..3]`; the right one reuses its y, width and
			// height at x `sk[4]`.
			if (BaseInput.isSingleKeyPressed(131072) || BaseInput.isPointerAction(1, sk[0], sk[1], sk[2], sk[3])) {// 主菜单
				// Shows the left soft key in its pressed image while the menu is open; `runMenu`
				// sets it back to -1.
				setLeftRightSoftSelectStatus(0);
				status = STATUS_MAINMENU;
				initMainMenu();
				return;
			} else if (BaseInput.isSingleKeyPressed(262144) || BaseInput.isPointerAction(1, sk[4], sk[1], sk[2], sk[3])) {// 回封地
				BaseInput.clearState();
				enterFief(-1, FiefScene.curFiefId);
				return;
			}
		}
		runMap();
	}

	/** 底部按键：0出征 1切换(回封地) 2国家 3宝库 4战场 */
	static void enterButtomKey(int key) {
		// Going back to the fief is handled by `enterFief`; it does not save a temp status like
		// the other keys.
		if (key == 1) {
			enterFief(-1, FiefScene.curFiefId);
			return;
		}
		// Remembers the current page so the opened page can return to it.
		PageMain.setTempStatus(PageMain.getStatus());
		if (key == 0) {
			PageMain.setStatus(PageMain.STATUS_EXPEDITION);
			Expedition.init(FiefScene.curFiefId);
		} else if (key == 2) {
			PageMain.setStatus(PageMain.STATUS_COUNTRY);
			CountryManager.init();
		} else if (key == 3) {
			PageMain.setStatus(PageMain.STATUS_ROLE);
			RoleManager.init();
			RoleManager.setMainMenuPanel(3);
		} else if (key == 4) {
			PageMain.setStatus(PageMain.STATUS_BATTLEFIELD);
			BattleField.init(0, 0);
		}
	}

	/** 进入封地（cityIdx 为世界地图城池序号，-1 表示不变） */
	public static void enterFief(int cityIdx, long fiefId) {
		// A negative `cityIdx` keeps the current selection.
		if (cityIdx >= 0) {
			curCityIdx = cityIdx;
		}
		SceneLoading.setFiefId(fiefId);
		SceneLoading.init(0);
	}

	/** 把地图中心移到 (x, y) 像素处，重新请求该处的地图与城池 */
	public static void exchangeCoor(int x, int y) {
		centerX = x;
		centerY = y;
		// Drops every cached block, so the next reply goes through `newBufferMap` again. The empty
		// rect list sends a block count of 0, which asks for the whole window around the new
		// center.
		BaseRes.clearMap(cacheMapName, false);
		reqMapDatas(new short[0][]);
	}

	// ------------------------------------------------------------ 地图

	static int dragX = -1, dragY = -1, pressX, pressY;
	static boolean isDrag;

	static void runMap() {
		// Keys scroll 20 pixels per frame in each held direction, and left/right and up/down each
		// take only one key at a time.
		int dir = 0, sx = 0, sy = 0;// 方向位：1左 2右 4上 8下
		if (BaseInput.isSteadyKeyPressed(4)) {
			dir |= 1;
			sx = 20;
		} else if (BaseInput.isSteadyKeyPressed(8)) {
			dir |= 2;
			sx = 20;
		}
		if (BaseInput.isSteadyKeyPressed(1)) {
			dir |= 4;
			sy = 20;
		} else if (BaseInput.isSteadyKeyPressed(2)) {
			dir |= 8;
			sy = 20;
		}
		// Action 8 covers the whole screen while the pointer is held. The first frame of a hold
		// only records the press point, and later frames scroll by the distance moved since the
		// last frame.
		if (BaseInput.isPointerAction(8, 0, 0, SCREEN_W, SCREEN_H)) {// 拖动地图
			int px = BaseInput.getPointX(), py = BaseInput.getPointY();
			if (dragX == -1) {
				pressX = px;
				pressY = py;
				isDrag = false;
			} else {
				// The map moves opposite to the finger. A finger moving 15 px left gives dx = 15,
				// direction bit 2 (right) and a 15 px scroll.
				int dx = dragX - px, dy = dragY - py;
				if (dx > 0) {
					dir |= 2;
					sx = dx;
				} else if (dx < 0) {
					dir |= 1;
					sx = -dx;
				}
				if (dy > 0) {
					dir |= 8;
					sy = dy;
				} else if (dy < 0) {
					dir |= 4;
					sy = -dy;
				}
				// Once the pointer has moved more than 10 px from the press point, the hold counts
				// as a drag, and releasing it does not select a city. The flag is only cleared at
				// the next press.
				if (Math.abs(px - pressX) > 10 || Math.abs(py - pressY) > 10) {
					isDrag = true;
				}
			}
			dragX = px;
			dragY = py;
		} else {
			// Pointer released, so the next hold starts a fresh press.
			dragX = dragY = -1;
			int offX = BaseRes.getMapOffX(cacheMapName), offY = BaseRes.getMapOffY(cacheMapName);
			for (int i = 0; !isDrag && i < cityIds.length; i++) {
				// Each city has a 64×64 hit box centered on its pixel position minus the map
				// offset. The first tap selects the city, and a second tap on the selected city
				// enters it.
				if (BaseInput.isPointerAction(1, cityXs[i] * TILE - offX - 32, cityYs[i] * TILE - offY - 32, 64, 64)) {
					BaseInput.clearState();
					if (curCityIdx == i) {
						enterCity(i);
					} else {
						curCityIdx = i;
					}
					break;
				}
			}
		}
		// The confirm key enters the selected city only when the index is in range.
		if (BaseInput.isSingleKeyPressed(65536) && curCityIdx >= 0 && curCityIdx < cityIds.length) {
			enterCity(curCityIdx);
		}
		if (BaseRes.runMap(cacheMapName, dir, sx, sy) >= 0) {
			// Blocks the engine reports missing are requested around the current center. The
			// center is then recomputed from the new offset: an offset of 640 on a 480 px screen
			// gives centerX 880.
			short[][] reqs = BaseRes.getBufferReqDatas(cacheMapName);
			if (reqs != null) {
				reqMapDatas(reqs);
			}
			centerX = BaseRes.getMapOffX(cacheMapName) + SCREEN_W / 2;
			centerY = BaseRes.getMapOffY(cacheMapName) + SCREEN_H / 2;
		}
	}

	/** 进入城池页面：已有详细信息的直接进入，否则先请求 */
	static void enterCity(int idx) {
		long id = cityIds[idx];
		curCityIdx = idx;
		PageMain.setTempStatus(6);
		// A city whose details are already loaded opens at once. Otherwise its info is requested
		// with type 1, and the page opens when the reply arrives.
		if (valneRen.data.City.isDetailLoaded(id) == 0) {
			CityManager.setCurCity(id);
			CityManager.init();
			PageMain.setStatus(PageMain.STATUS_CITY);
		} else {
			CityManager.setReqCityInfoType(1);
			CityManager.reqCityInfo(1, id, null);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188, "di_联网城池数据", null));
		}
	}

	static void drawMapScene() {
		// Before any map data exists the screen is filled black so the previous frame does not
		// show through.
		if (BaseRes.getMapW(cacheMapName) == 0) {
			BasePaint.setColor(0);
			BasePaint.fillRect(0, 0, SCREEN_W, SCREEN_H);
		}
		BaseRes.drawMap(cacheMapName);
		drawCitys();
		// While chat is launched, only the map, the cities and the chat are drawn; all widgets are
		// hidden.
		if (Chat.isChatShowLaunched() != 1) {
			drawTop();
			drawMiniMap(0);
			if (isShowHead) {
				drawHead();
				if (TaskManage.getOnlineRemainTime() != -1) {
					drawOnLineBag();
				}
			}
			if (isShowLeftKey) {
				drawLeftKey();
			}
			drawButtom(2998, 3000, true);
			drawForeUI_TackCom();
			drawNotchCtrl();
		}
		Chat.draw();
	}

	/**
	 * Name plate background per relation, indexed by `cityRelations[i] & 3`, so any relation byte
	 * maps to one of these four; relation 2 uses 2076.
	 */
	static final short[] CITYNAME_BAKS = { 2077, 2075, 2076, 2078 };// 本国、盟国、敌国、无国

	static void drawCitys() {
		int offX = BaseRes.getMapOffX(cacheMapName), offY = BaseRes.getMapOffY(cacheMapName);
		long now = PageMain.getCurTime();
		// The siege sprite is set up and advanced once per frame here, then moved to and drawn at
		// each city under siege.
		BaseRes.newSprite("worldFight", valneRen.UseResList.RESID_SPRITE_CITY_FIGHTING, 0, 0);
		if (BaseRes.isPlaying("worldFight") == 1) {
			BaseRes.playSprite("worldFight", 0, -1);
		}
		BaseRes.runSprite("worldFight");
		for (int i = 0; i < cityIds.length; i++) {
			int x = cityXs[i] * TILE - offX, y = cityYs[i] * TILE - offY;
			// Cities more than 100 px outside the screen are skipped, so the icon and name of a
			// city near the edge are still drawn partly.
			if (x < -100 || y < -100 || x > SCREEN_W + 100 || y > SCREEN_H + 100) {
				continue;
			}
			int icon = valneRen.data.City.getTypeIcon(cityTypes[i]);
			BaseRes.drawPng(icon, x - BaseRes.getResWidth(icon, 0) / 2, y - BaseRes.getResHeight(icon, 0) / 2, 0);
			short bak = CITYNAME_BAKS[cityRelations[i] & 3];
			int bw = BaseRes.getResWidth(bak, 0), bh = BaseRes.getResHeight(bak, 0);
			BaseRes.drawPng(bak, x - bw / 2, y + 24, 0);
			UtilAPI.drawStokeText(cityNames[i], x - BasePaint.getStringWidth(cityNames[i]) / 2,
					y + 24 + (bh - FONTHEIGHT) / 2, 0xffffff, 0, 0);
			for (int j = 0; j < fightCityIds.length; j++) {
				// Ends are absolute times, so the countdown is the difference from now in seconds
				// and stops showing once the end has passed.
				if (fightCityIds[j] == cityIds[i] && fightCityEnds[j] > now) {
					BaseRes.moveSprite("worldFight", x, y);
					BaseRes.drawSprite("worldFight", 0);
					String t = UtilAPI.secondToClockType((fightCityEnds[j] - now) / 1000);
					UtilAPI.drawStokeText(t, x - BasePaint.getStringWidth(t) / 2, y - 24 - FONTHEIGHT, 0xff4040, 0, 0);
				}
			}
			if (i == curCityIdx) {
				UtilAPI.drawBox(3, x - 34, y - 34, 68, 68);
			}
		}
		// The info box only shows on the plain map, not under the menu or the other panels.
		if (curCityIdx >= 0 && curCityIdx < cityIds.length && status == STATUS_MAP) {
			drawCityInfo(curCityIdx);
		}
	}

	/** 选中城池的信息框（在底部按键上方） */
	static void drawCityInfo(int i) {
		// Lines: name and type; owner and country title; the six values of `cityAttrs` as
		// current/maximum pairs (defence, traffic, turret); and the totem with its remaining time,
		// or an empty line when the totem id is not positive. The remaining time is clamped to 0.
		String[] lines = { cityNames[i] + "(" + valneRen.data.City.getTypeName(cityTypes[i]) + ")",
				SentenceExtraction.getSentenceByTitle(268, "di_当前城主", null) + cityOwnerNames[i] + "  " + cityCountrys[i],
				"城防" + cityAttrs[i][0] + "/" + cityAttrs[i][1] + " 流通" + cityAttrs[i][2] + "/" + cityAttrs[i][3]
						+ " 箭楼" + cityAttrs[i][4] + "/" + cityAttrs[i][5],
				cityTotemIds[i] > 0 ? valneRen.data.City.getTotemName(cityTotemIds[i]) + " "
						+ UtilAPI.secondToClockType(Math.max(0, cityTotemEnds[i] - PageMain.getCurTime()) / 1000) : "" };
		// Height fits four lines: with a font height of 16 this is 18 × 4 + 10 = 82. The box is
		// half the screen wide, centered, and placed 5 px above the bottom keys.
		int w = SCREEN_W / 2, h = (FONTHEIGHT + 2) * lines.length + 10;
		int x = (SCREEN_W - w) / 2, y = buttomKeyY - h - 5;
		UtilAPI.drawBox(5, x, y, w, h);
		for (int k = 0; k < lines.length; k++) {
			UtilAPI.drawString(lines[k], x + 8, y + 5 + k * (FONTHEIGHT + 2), 0, 0x7ef8c3);
		}
	}

	// ------------------------------------------------------------ 地图与城池数据（服务器）

	/**
	 * 请求地图缓存块和其中的城池。两个请求同一负载：int 中心x, int 中心y（像素）, byte 块数, 块数×{short 行, short 列}。
	 * 块数为 0 表示以中心点为准的整个起始窗口。
	 */
	static void reqMapDatas(short[][] rects) {
		String n = "reqWorldMap";
		// Rects with a negative row are skipped. The count is taken with the same test as the
		// write loop so that the count byte matches the pairs that follow.
		int num = 0;
		for (int i = 0; i < rects.length; i++) {
			if (rects[i][0] >= 0) {
				num++;
			}
		}
		BaseIO.openDos(n);
		BaseIO.writeInt(n, centerX);
		BaseIO.writeInt(n, centerY);
		BaseIO.writeByte(n, (byte) num);
		for (int i = 0; i < rects.length; i++) {
			if (rects[i][0] >= 0) {
				BaseIO.writeShort(n, rects[i][0]);
				BaseIO.writeShort(n, rects[i][1]);
			}
		}
		byte[] data = BaseIO.dos2DataArray(n);
		BaseIO.closeDos(n);
		// The same bytes go out as both requests: one returns the map blocks, the other the cities
		// in them.
		PacketBuffer.addSendPacket(PacketType.REQ_CACHEMAPDATA, data);
		PacketBuffer.addSendPacket(PacketType.REQ_CACHEMAPCITYBASEINFOS, data);
	}

	/** RESP_CACHEMAPDATA：缓存块数据，原样交给引擎（第一次建立缓冲地图） */
	public static void flushWorldMap(byte[] data) {
		// The start offset is the center minus half a screen, clamped at 0. For example centerX
		// 100 on a 480 px screen gives 0. When `newBufferMap` returns true the same bytes are also
		// handed to `recieveBufferMapData`.
		if (BaseRes.newBufferMap(cacheMapName, Math.max(0, centerX - SCREEN_W / 2), Math.max(0, centerY - SCREEN_H / 2), data)) {
			BaseRes.recieveBufferMapData(cacheMapName, data);
		} else {
			// Otherwise the current offsets are clamped to 0..(map size − screen size) so the view
			// stays inside the map, and the loading tip is closed.
			BaseRes.setMapOffX(cacheMapName, Math.max(0, Math.min(BaseRes.getMapOffX(cacheMapName), BaseRes.getMapW(cacheMapName) - SCREEN_W)));
			BaseRes.setMapOffY(cacheMapName, Math.max(0, Math.min(BaseRes.getMapOffY(cacheMapName), BaseRes.getMapH(cacheMapName) - SCREEN_H)));
			UtilAPI.setIsTip(false);
		}
	}

	/**
	 * Parallel arrays: index i in every one describes the same city, and `addCityFlushDatas` grows
	 * them all together.
	 */
	static long[] cityIds;
	static String[] cityNames;
	static byte[] cityTypes;
	static short[] cityXs, cityYs;// 城池坐标（格）
	public static String[] cityOwnerNames;
	static String[] cityCountrys;// 国家头衔
	static byte[] cityRelations;// 0本国 1盟国 2敌国 3无国
	static int[][] cityAttrs;// 城防、城防上限、流通、流通上限、箭楼、箭楼上限
	static short[] cityTotemIds;
	static long[] cityTotemEnds;
	/**
	 * Index into the city arrays of the selected city, or -1 for none; it is checked against
	 * `cityIds.length` before use.
	 */
	public static int curCityIdx = -1;

	/**
	 * RESP_CACHEMAPCITYBASEINFOS：short 数量, 每个 {long id, UTF 名字, byte 类型, short x, short y, UTF 城主, UTF 国家头衔,
	 * byte 关系, int 城防, int 城防上限, int 流通, int 流通上限, int 箭楼, int 箭楼上限, short 图腾id, long 图腾剩余毫秒}。已有的按 id 覆盖。
	 */
	public static void addCityFlushDatas(byte[] data) {
		String dis = "worldCitys";
		BaseIO.openDis(data, dis);
		int num = BaseIO.readShort(dis);
		for (int k = 0; k < num; k++) {
			long id = BaseIO.readLong(dis);
			// A known id is overwritten in place, and an unknown one gets a new slot at the end of
			// every array. The same city sent twice therefore keeps one entry.
			int i = getCityIdx(id);
			if (i < 0) {
				i = cityIds.length;
				cityIds = append(cityIds, id);
				cityNames = append(cityNames);
				// `copyOf` pads the new slot with zero or null; the reads below fill every field
				// of it before the loop moves on.
				cityTypes = java.util.Arrays.copyOf(cityTypes, i + 1);
				cityXs = java.util.Arrays.copyOf(cityXs, i + 1);
				cityYs = java.util.Arrays.copyOf(cityYs, i + 1);
				cityOwnerNames = append(cityOwnerNames);
				cityCountrys = append(cityCountrys);
				cityRelations = java.util.Arrays.copyOf(cityRelations, i + 1);
				cityAttrs = java.util.Arrays.copyOf(cityAttrs, i + 1);
				cityTotemIds = java.util.Arrays.copyOf(cityTotemIds, i + 1);
				cityTotemEnds = java.util.Arrays.copyOf(cityTotemEnds, i + 1);
			}
			// Fields are read in the exact order of the reply layout; reading one out of order
			// would shift all the following values.
			cityNames[i] = BaseIO.readUTF(dis);
			cityTypes[i] = BaseIO.readByte(dis);
			cityXs[i] = BaseIO.readShort(dis);
			cityYs[i] = BaseIO.readShort(dis);
			cityOwnerNames[i] = BaseIO.readUTF(dis);
			cityCountrys[i] = BaseIO.readUTF(dis);
			cityRelations[i] = BaseIO.readByte(dis);
			cityAttrs[i] = new int[6];
			for (int j = 0; j < 6; j++) {
				cityAttrs[i][j] = BaseIO.readInt(dis);
			}
			cityTotemIds[i] = BaseIO.readShort(dis);
			// Remaining milliseconds are turned into an absolute end time: now 1,000,000 plus
			// 60,000 left gives 1,060,000.
			cityTotemEnds[i] = PageMain.getCurTime() + BaseIO.readLong(dis);
		}
		BaseIO.closeDis(dis);
	}

	static long[] append(long[] a, long v) {
		// Returns a new array one longer with `v` in the last slot; the caller must keep the
		// returned array.
		a = java.util.Arrays.copyOf(a, a.length + 1);
		a[a.length - 1] = v;
		return a;
	}

	static String[] append(String[] a) {
		// The extra slot is null until the caller fills it.
		return java.util.Arrays.copyOf(a, a.length + 1);
	}

	static int getCityIdx(long id) {
		// Linear search by id; -1 when the city is not on the map.
		for (int i = 0; i < cityIds.length; i++) {
			if (cityIds[i] == id) {
				return i;
			}
		}
		return -1;
	}

	/** 城防、流通、箭楼变化后（修缮），更新地图上的城池 */
	public static void setCityDefTraffics(long cityId, int defence, int defenceMax, int traffic, int trafficMax, int turret, int turretMax) {
		int i = getCityIdx(cityId);
		// Cities not currently on the map are ignored.
		if (i >= 0) {
			cityAttrs[i] = new int[] { defence, defenceMax, traffic, trafficMax, turret, turretMax };
		}
	}

	public static void resetCityTotemInfo(long cityId, short totemId, long leftTime) {
		// `leftTime` is remaining milliseconds and is stored as an absolute end time, like in
		// `addCityFlushDatas`.
		int i = getCityIdx(cityId);
		if (i >= 0) {
			cityTotemIds[i] = totemId;
			cityTotemEnds[i] = PageMain.getCurTime() + leftTime;
		}
	}

	/** 请求城池坐标：long 城池id（-1 为自己的主城） */
	static void reqCityCoordinate(long cityId) {
		BaseIO.openDos("reqCityCoor");
		BaseIO.writeLong("reqCityCoor", cityId);
		byte[] data = BaseIO.dos2DataArray("reqCityCoor");
		BaseIO.closeDos("reqCityCoor");
		PacketBuffer.addSendPacket(PacketType.REQ_CITY_COORDINATE, data);
	}

	/** 城池坐标：short x, short y（格），地图移到该处 */
	public static void reqCityCoordinateResult(String dis) {
		int x = BaseIO.readShort(dis);
		int y = BaseIO.readShort(dis);
		// Cells are turned into pixels, so cell (10, 4) centers the map at (640, 256).
		exchangeCoor(x * TILE, y * TILE);
	}

	static long[] fightCityIds;
	static long[] fightCityEnds;

	/** 攻城倒计时：short 数量, 每个 {long 城池id, long 剩余毫秒} */
	public static void reqFightingCityResult(String dis) {
		int num = BaseIO.readShort(dis);
		// Each reply replaces the whole list; ends are stored as absolute times for `drawCitys`.
		fightCityIds = new long[num];
		fightCityEnds = new long[num];
		for (int i = 0; i < num; i++) {
			fightCityIds[i] = BaseIO.readLong(dis);
			fightCityEnds[i] = PageMain.getCurTime() + BaseIO.readLong(dis);
		}
	}

	// ------------------------------------------------------------ 收藏城池（小地图打开）

	static long[] collectIds;
	static String[] collectNames;
	static short[] collectXs, collectYs;
	static final String collectListName = "worldCollect";

	public static void setCollectCitys(long[] ids, String[] names, short[] xs, short[] ys) {
		// Keeps the arrays passed in, as they are; they are read by index in the collect panel.
		collectIds = ids;
		collectNames = names;
		collectXs = xs;
		collectYs = ys;
	}

	public static void initCollectCityPanel() {
		UtilAPI.setIsTip(false);
		status = STATUS_COLLECT;
		// One button per collected city plus a final back button, so the list is (n + 1) buttons
		// high; with a button height of 30 and 3 cities it is 120.
		int n = collectNames == null ? 0 : collectNames.length;
		int w = FONTHEIGHT * 6 + 40, h = UtilAPI.getButtonHeight(17) * (n + 1);
		CommandList.destroy(collectListName, true);
		CommandList.newCmdList(collectListName, (SCREEN_W - w) / 2, (SCREEN_H - h) / 2, w, h);
		for (int i = 0; i <= n; i++) {
			String name = i < n ? collectNames[i] : SentenceExtraction.getSentenceByTitle(2606, "di_返回", null);
			Command.newCmd("collect" + i, 17, -1, -1, name, w);
			CommandList.addCmd(collectListName, "collect" + i);
		}
	}

	static void runCollectCityPanel() {
		if (BaseInput.isSingleKeyPressed(262144)) {
			status = STATUS_MAP;
			BaseInput.clearState();
		} else if (CommandList.run(collectListName, 3).endsWith("2")) {
			int idx = CommandList.getSelectIdx(collectListName);
			status = STATUS_MAP;
			if (collectNames != null && idx < collectNames.length) {
				// Moves the map to the chosen city's cell, clears the selection and shows the
				// loading tip, which `flushWorldMap` closes.
				exchangeCoor(collectXs[idx] * TILE, collectYs[idx] * TILE);
				curCityIdx = -1;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1463, "di_联网地图加载", null));
			}
			BaseInput.clearState();
		}
	}

	static void drawCollectCityPanel() {
		short[] coor = CommandList.getPosInfo(collectListName);
		UtilAPI.drawBox(4, coor[0] - 5, coor[1] - 5, coor[2] + 10, coor[3] + 10);
		CommandList.draw(collectListName, true);
	}

	// ------------------------------------------------------------ 国家图标、势力图、顶部公告

	static final String[] SYSTEM_COUNTRY_TITLES = { "赵", "胡", "陈", "汉", "吴", "晋", "鲁", "楚", "蛮", "羌", "蜀", "魏", "秦", "燕" };
	// 头衔也以句子 di_国X 的文字下发
	static final short[] SYSTEM_COUNTRY_SENTENCES = { 1967, 1956, 1957, 1958, 1959, 1960, 1949, 2074, 1961, 1962, 1963, 1964, 1965, 1966 };

	/** 系统国家（按头衔）的国旗图标 RESID_COUNTRY_ICON_*（42..55），其他国家为 1360 */
	public static short getSystemCountryIcon(String title) {
		// A title matches either the plain one-character name or the localized sentence for it.
		// Both checks are done for each of the 14 entries.
		for (int i = 0; i < SYSTEM_COUNTRY_TITLES.length; i++) {
			if (SYSTEM_COUNTRY_TITLES[i].equals(title) || SentenceExtraction.getSentenceByTitle(SYSTEM_COUNTRY_SENTENCES[i], "di_国" + SYSTEM_COUNTRY_TITLES[i], null).equals(title)) {
				// Icons are consecutive, so the title "汉" at index 3 gives 45.
				return (short) (42 + i);
			}
		}
		return 1360;
	}

	static String forceName = "";
	static int forceMapW = 1, forceMapH = 1;
	static short[] forceXs = new short[0], forceYs = new short[0];
	static byte[] forceTypes = new byte[0];
	static int[] forceBtn;

	/** 某国势力图：两个请求同一负载 long 国家id */
	public static void initForce(long countryId) {
		// Old data is cleared first, so an empty map is drawn until both replies arrive.
		forceName = "";
		forceXs = forceYs = new short[0];
		forceTypes = new byte[0];
		BaseIO.openDos("reqForce");
		BaseIO.writeLong("reqForce", countryId);
		byte[] data = BaseIO.dos2DataArray("reqForce");
		BaseIO.closeDos("reqForce");
		PacketBuffer.addSendPacket(PacketType.REQ_FORCEMAP_DATA, data);
		PacketBuffer.addSendPacket(PacketType.REQ_FORCEMAP_CITY, data);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
		int bw = 60;
		// Back button centered, its top one button height plus 5 px above seven eighths of the
		// screen height; `drawForce` ends the city area 8 px above it.
		forceBtn = new int[] { (SCREEN_W - bw) / 2, SCREEN_H * 7 / 8 - UtilAPI.getButtonHeight(7) - 5, bw, UtilAPI.getButtonHeight(7) };
	}

	/** 势力图信息：UTF 国名, short 世界宽, short 世界高（格） */
	public static void respForceMapData(String dis) {
		forceName = BaseIO.readUTF(dis);
		// Width and height are kept at least 1 because `drawForce` divides by them.
		forceMapW = Math.max(1, BaseIO.readShort(dis));
		forceMapH = Math.max(1, BaseIO.readShort(dis));
	}

	/** 势力图城池：short 数量, 每个 {short x, short y, byte 类型} */
	public static void respForceMapCity(String dis) {
		int num = BaseIO.readShort(dis);
		forceXs = new short[num];
		forceYs = new short[num];
		forceTypes = new byte[num];
		for (int i = 0; i < num; i++) {
			forceXs[i] = BaseIO.readShort(dis);
			forceYs[i] = BaseIO.readShort(dis);
			forceTypes[i] = BaseIO.readByte(dis);
		}
		// The city list closes the loading tip opened in `initForce`.
		UtilAPI.setIsTip(false);
	}

	/** 返回 0 关闭 */
	public static int runForce() {
		if (UtilAPI.isTip()) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		// Returns 0 on the right soft key or a tap on the back button, and -1 while the map stays
		// open.
		if (BaseInput.isSingleKeyPressed(262144) || BaseInput.isPointerAction(1, forceBtn[0], forceBtn[1], forceBtn[2], forceBtn[3])) {
			BaseInput.clearState();
			return 0;
		}
		return -1;
	}

	public static void drawForce() {
		int x = SCREEN_W / 8, y = SCREEN_H / 8, w = SCREEN_W * 3 / 4, h = SCREEN_H * 3 / 4;
		UtilAPI.drawBox(4, x, y, w, h);
		UtilAPI.drawStokeText(forceName, (SCREEN_W - BasePaint.getStringWidth(forceName)) / 2, y + 8, 0xffffff, 0, 0);
		int ax = x + 10, ay = y + FONTHEIGHT + 16, aw = w - 20, ah = forceBtn[1] - ay - 8;
		BasePaint.setColor(0x1a2a02);
		BasePaint.fillRect(ax, ay, aw, ah);
		BasePaint.setColor(0xff4040);
		for (int i = 0; i < forceXs.length; i++) {
			int s = forceTypes[i] == 0 ? 8 : 4;
			// Cells are scaled into the area: with aw 340 and a world width of 200, x = 50 is
			// drawn 85 px in. Type 0 cities are drawn as 8 px squares, the others as 4 px.
			BasePaint.fillRect(ax + forceXs[i] * aw / forceMapW - s / 2, ay + forceYs[i] * ah / forceMapH - s / 2, s, s);
		}
		UtilAPI.drawButton(forceBtn[0], forceBtn[1], 7, forceBtn[2], SentenceExtraction.getSentenceByTitle(2606, "di_返回", null), false);
		if (UtilAPI.isTip()) {
			UtilAPI.drawComTip();
		}
	}

	static String[] topNotices = new String[0];
	static long topNoticeTime;

	/** 心跳带来的顶部公告，依次从右向左滚过 */
	public static void addTopNotice(String notice) {
		if (notice == null || notice.length() == 0) {
			return;
		}
		topNotices = append(topNotices);
		topNotices[topNotices.length - 1] = notice;
		// The scroll clock only starts when the queue was empty; later notices wait their turn.
		if (topNotices.length == 1) {
			topNoticeTime = BaseUtil.getCurTime();
		}
	}

	public static void drawTopMSG() {
		if (topNotices.length == 0) {
			return;
		}
		int w = BasePaint.getStringWidth(topNotices[0]);
		// The text moves 1 px left per 20 ms from the right edge. On a 480 px screen, 2000 ms
		// after the start, it is at x = 380.
		int x = SCREEN_W - (int) ((BaseUtil.getCurTime() - topNoticeTime) / 20);
		// Once the whole text has left the screen, the head of the queue is dropped and the clock
		// restarts for the next notice; this happens inside the draw call.
		if (x + w < 0) {
			topNotices = java.util.Arrays.copyOfRange(topNotices, 1, topNotices.length);
			topNoticeTime = BaseUtil.getCurTime();
			return;
		}
		int y = SCREEN_H / 6;
		BasePaint.fillAlphaRect(0, 60, 0, y, SCREEN_W, FONTHEIGHT + 4);
		UtilAPI.drawStokeText(topNotices[0], x, y + 2, 0xffff00, 0, 0);
	}

	// ------------------------------------------------------------ 头像、顶栏、小地图、左侧快捷键

	static final short RESID_HEADFRAME = 7776;
	static final short RESID_MINIMAP = 7774;
	static final short RESID_TASK = 7756;
	static final short RESID_ONLINEBAG = 3761;

	static final short RESID_FB = 7757;
	static final short[] TOP_ICONS = { 7767, 7768, 7766 };// 粮草、金钱、人口
	static final short[] LEFTKEY_ICONS = { 1899, 1900, 1902, 1901 };// 军情、消息、任务、远征

	/**
	 * Each rect is {x, y, width, height}, filled by the init methods and used both for hit tests
	 * and for drawing.
	 */
	static int[] headRect, miniMapRect, onLineBagRect, banyouRect, gameCopyerRect, notchRect;
	static int[][] leftKeyRects;
	/**
	 * Blink flags read by `drawFlicker`, indexed as the comment lists.
	 */
	static boolean[] flickers = new boolean[5];// 0军情 1消息 2任务 3远征 4切换封地

	public static short Tack_COM_X, Tack_COM_Y, Tack_COM_W, Tack_COM_H;
	public static short[][] FOREUI_FASTKEY_LOC;
	public static final short[] FOREUI_FASTKEYFRAME = { 7798, 7797, 7796 };// 右端、中间、左端
	public static final short[] FOREUI_FASTKEY_ICON = { 7759, 2991, 7760, 7761, 7763 };
	public static boolean ForeUI_TASK_Extend;

	static int left() {
		// The notch length plus the player's margin, used as the left inset for every widget laid
		// out from the left edge.
		return BaseExt.notchLength() + notchCtrlLeft;
	}

	static int right() {
		return BaseExt.notchLength() + notchCtrlRight;
	}

	/** 排布头像、小地图、任务、左侧快捷键、前景快捷键、软键与底部按键 */
	public static void initHeadCommon() {
		// Order matters: the head and mini map rects are needed by the task rect and the left
		// keys, `initBanyouSP` reads `headRect`, and `initGameCopyerIcon` reads `banyouRect`.
		headRect = new int[] { left(), 0, BaseRes.getResWidth(RESID_HEADFRAME, 0), BaseRes.getResHeight(RESID_HEADFRAME, 0) };
		int mw = BaseRes.getResWidth(RESID_MINIMAP, 0);
		miniMapRect = new int[] { SCREEN_W - right() - mw, 0, mw, BaseRes.getResHeight(RESID_MINIMAP, 0) };
		Tack_COM_W = (short) BaseRes.getResWidth(RESID_TASK, 0);
		Tack_COM_H = (short) BaseRes.getResHeight(RESID_TASK, 0);
		Tack_COM_X = (short) (SCREEN_W - right() - Tack_COM_W);
		Tack_COM_Y = (short) (miniMapRect[3] + 5);
		int y = headRect[3] + 5;
		leftKeyRects = new int[LEFTKEY_ICONS.length][];
		// The left keys are stacked below the head frame with a 4 px gap, each sized by its own
		// icon.
		for (int i = 0; i < LEFTKEY_ICONS.length; i++) {
			leftKeyRects[i] = new int[] { left(), y, BaseRes.getResWidth(LEFTKEY_ICONS[i], 0), BaseRes.getResHeight(LEFTKEY_ICONS[i], 0) };
			y += leftKeyRects[i][3] + 4;
		}
		int iw = BaseRes.getResWidth(FOREUI_FASTKEY_ICON[0], 0), ih = BaseRes.getResHeight(FOREUI_FASTKEY_ICON[0], 0);
		// Row 0: start of the five fast keys, beginning 5 icon widths plus 100 px from the right
		// edge along the bottom. Row 1: the task button rect.
		FOREUI_FASTKEY_LOC = new short[][] {
				{ (short) (SCREEN_W - FOREUI_FASTKEY_ICON.length * iw - 100), (short) (SCREEN_H - ih - 5), (short) iw, (short) ih },
				{ Tack_COM_X, Tack_COM_Y, Tack_COM_W, Tack_COM_H } };
		initBanyouSP();
		initGameCopyerIcon();
		initLeftRightSoftKey();
		initNotchCtrl();
	}

	/** 返回 1 表示已进入别的页面 */
	public static int runHead() {
		// Hit tests are checked in order: head, then the banyou sprite, then the copier icon. Only
		// the head and the copier save the current page as temp status.
		if (BaseInput.isPointerAction(1, headRect[0], headRect[1], headRect[2], headRect[3])) {
			BaseInput.clearState();
			PageMain.setTempStatus(PageMain.getStatus());
			PageMain.setStatus(PageMain.STATUS_ROLE);
			RoleManager.init();
			return 1;
		}
		if (BaseInput.isPointerAction(1, banyouRect[0], banyouRect[1], banyouRect[2], banyouRect[3])) {
			BaseInput.clearState();
			BanYouManage.init();
			return 1;
		}
		if (BaseInput.isPointerAction(1, gameCopyerRect[0], gameCopyerRect[1], gameCopyerRect[2], gameCopyerRect[3])) {
			BaseInput.clearState();
			PageMain.setTempStatus(PageMain.getStatus());
			GameCopyer.initial(0);
			return 1;
		}
		return 0;
	}

	public static void drawHead() {
		BaseRes.drawPng(RESID_HEADFRAME, headRect[0], headRect[1], 0);
		int head = Role.getHeadIdx();
		int hh = BaseRes.getResHeight(head, 0);
		// The portrait is vertically centered in the frame, and the name and level are drawn to
		// its right.
		BaseRes.drawPng(head, headRect[0] + 4, headRect[1] + (headRect[3] - hh) / 2, 0);
		int tx = headRect[0] + BaseRes.getResWidth(head, 0) + 8;
		UtilAPI.drawStokeText(Role.getName(), tx, headRect[1] + 4, 0xffffff, 0, 0);
		UtilAPI.drawStokeText("Lv" + Role.getLevel(), tx, headRect[1] + 6 + FONTHEIGHT, 0xffe080, 0, 0);
		// The banyou sprite is advanced inside this draw call, so it only animates while the head
		// is shown.
		BaseRes.runSprite("worldBanyou");
		BaseRes.drawSprite("worldBanyou", 0);
		BaseRes.drawPng(RESID_FB, gameCopyerRect[0], gameCopyerRect[1], 0);
	}

	/** 顶栏：粮草、金钱、人口、黄金 */
	public static void drawTop() {
		long[] values = { Role.getFood(), Role.getCoin(), Role.getPopulation() };
		// Each value follows its icon by 2 px, and the next icon starts 12 px after the text; gold
		// comes last.
		int x = headRect[0] + headRect[2] + 10;
		for (int i = 0; i < TOP_ICONS.length; i++) {
			BaseRes.drawPng(TOP_ICONS[i], x, 4, 0);
			x += BaseRes.getResWidth(TOP_ICONS[i], 0) + 2;
			UtilAPI.drawStokeText(values[i] + "", x, 4, 0xffffff, 0, 0);
			x += BasePaint.getStringWidth(values[i] + "") + 12;
		}
		UtilAPI.drawStokeText("金" + Player.getGold(), x, 4, 0xffe080, 0, 0);
	}

	public static void initBanyouSP() {
		int x = headRect[0] + headRect[2] + 40, y = headRect[3] + 30;
		BaseRes.clearSprite("worldBanyou", false);
		BaseRes.newSprite("worldBanyou", valneRen.UseResList.RESID_SPRITE_BANYOU, x, y);
		BaseRes.playSprite("worldBanyou", 0, -1);
		// The hit area is 60×60, centered on the sprite position.
		banyouRect = new int[] { x - 30, y - 30, 60, 60 };
	}

	public static void initGameCopyerIcon() {
		gameCopyerRect = new int[] { banyouRect[0] + banyouRect[2] + 10, headRect[3] + 5,
				BaseRes.getResWidth(RESID_FB, 0), BaseRes.getResHeight(RESID_FB, 0) };
	}

	/** type 0 世界（打开收藏城池），1 封地（打开世界地图） */
	public static void runMiniMap(int type) {
		if (BaseInput.isPointerAction(1, miniMapRect[0], miniMapRect[1], miniMapRect[2], miniMapRect[3])) {
			BaseInput.clearState();
			// Type 1 (fief) loads the world scene. Type 0 asks for the favorite places with return
			// code 4, and the reply opens the collect panel.
			if (type == 1) {
				SceneLoading.init(2);
			} else {
				Expedition.setFavoriteSpaceResultReturn(4);
				Expedition.reqGetFavoriteSpace();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
			}
		}
	}

	public static void drawMiniMap(int type) {
		BaseRes.drawPng(RESID_MINIMAP, miniMapRect[0], miniMapRect[1], 0);
		// The world scene shows the center in cells: centerX 880 gives 13.
		String s = type == 1 ? SentenceExtraction.getSentenceByTitle(145, "di_世界", null) : (centerX / TILE) + "," + (centerY / TILE);
		UtilAPI.drawStokeText(s, miniMapRect[0] + (miniMapRect[2] - BasePaint.getStringWidth(s)) / 2,
				miniMapRect[1] + miniMapRect[3] - FONTHEIGHT - 4, 0xffffff, 0, 0);
	}

	/** 左侧快捷键：军情、消息、任务、远征 */
	public static void runLeftKey() {
		for (int i = 0; i < leftKeyRects.length; i++) {
			int[] r = leftKeyRects[i];
			if (BaseInput.isPointerAction(1, r[0], r[1], r[2], r[3])) {
				BaseInput.clearState();
				PageMain.setTempStatus(PageMain.getStatus());
				// The final else covers index 3, the expedition key.
				if (i == 0) {
					PageMain.setStatus(PageMain.STATUS_ARMY_ACTION);
					ArmyActionManage.init();
				} else if (i == 1) {
					PageMain.setStatus(PageMain.STATUS_MESSAGE);
					MessageManage.init();
				} else if (i == 2) {
					PageMain.setStatus(PageMain.STATUS_TASK);
					TaskManage.init();
				} else {
					PageMain.setStatus(PageMain.STATUS_EXPEDITION);
					Expedition.init(FiefScene.curFiefId);
				}
				return;
			}
		}
	}

	public static void drawLeftKey() {
		for (int i = 0; i < leftKeyRects.length; i++) {
			int[] r = leftKeyRects[i];
			BaseRes.drawPng(LEFTKEY_ICONS[i], r[0], r[1], 0);
			drawFlicker(i, r[0], r[1], r[2], r[3]);
		}
	}

	/** 按键闪烁提示（新消息、新任务等） */
	public static void switchFlicker(int idx, boolean isOn) {
		flickers[idx] = isOn;
	}

	static void drawFlicker(int idx, int x, int y, int w, int h) {
		// While a flag is on, the frame shows for 500 ms and hides for 500 ms.
		if (flickers[idx] && (BaseUtil.getCurTime() / 500) % 2 == 0) {
			UtilAPI.drawBox(3, x - 2, y - 2, w + 4, h + 4);
		}
	}

	/** 任务提示（小地图下方），点击进入任务 */
	public static void runForeUI_TackCom() {
		if (BaseInput.isPointerAction(1, Tack_COM_X, Tack_COM_Y, Tack_COM_W, Tack_COM_H)) {
			BaseInput.clearState();
			PageMain.setTempStatus(PageMain.getStatus());
			PageMain.setStatus(PageMain.STATUS_TASK);
			TaskManage.init();
		}
	}

	public static void drawForeUI_TackCom() {
		BaseRes.drawPng(RESID_TASK, Tack_COM_X, Tack_COM_Y, 0);
	}

	/** 坐标底框：左端、中间平铺、右端 */
	public static void drawCoorBak(int x, int y, int w) {
		// The middle tile's width is kept at least 1 so the loop always advances; the right cap is
		// drawn last and covers any overlap from the final middle tile.
		int lw = BaseRes.getResWidth(1919, 0), mw = Math.max(1, BaseRes.getResWidth(1920, 0)), rw = BaseRes.getResWidth(1921, 0);
		BaseRes.drawPng(1919, x, y, 0);
		for (int cx = x + lw; cx < x + w - rw; cx += mw) {
			BaseRes.drawPng(1920, cx, y, 0);
		}
		BaseRes.drawPng(1921, x + w - rw, y, 0);
	}

	static boolean isShowHead = true, isShowLeftKey = true;

	/** 按游戏设置（庄园显示 9、画质 4）决定显示哪些部件 */
	public static void flushUIShow() {
		int showSet = GameManager.getGameSet(9);
		int quality = GameManager.getGameSet(4);
		// The head (and with it the gift button) shows unless either setting is 2. The left keys
		// only show when the fief display is 0 and quality is not 2.
		isShowHead = showSet != 2 && quality != 2;
		isShowLeftKey = showSet == 0 && quality != 2;
	}

	// ------------------------------------------------------------ 在线礼包、刘海屏调整、音乐

	public static void initOnLineBag() {
		// Placed just right of the head frame, 10 px above its bottom edge.
		onLineBagRect = new int[] { left() + BaseRes.getResWidth(RESID_HEADFRAME, 0) + 4, BaseRes.getResHeight(RESID_HEADFRAME, 0) - 10,
				BaseRes.getResWidth(RESID_ONLINEBAG, 0), BaseRes.getResHeight(RESID_ONLINEBAG, 0) };
	}

	/** 返回 1 表示点了礼包 */
	public static int runOnLineBag() {
		if (BaseInput.isPointerAction(1, onLineBagRect[0], onLineBagRect[1], onLineBagRect[2], onLineBagRect[3])) {
			BaseInput.clearState();
			return 1;
		}
		return 0;
	}

	public static void drawOnLineBag() {
		BaseRes.drawPng(RESID_ONLINEBAG, onLineBagRect[0], onLineBagRect[1], 0);
		long remain = TaskManage.getOnlineRemainTime();
		// A positive remaining time is shown as a countdown; otherwise the prompt to collect is
		// shown.
		String s = remain > 0 ? UtilAPI.secondToClockType(remain / 1000) : SentenceExtraction.getSentenceByTitle(1911, "di_提示领取任务", null);
		UtilAPI.drawStokeText(s, onLineBagRect[0], onLineBagRect[1] + onLineBagRect[3], 0x7ef8c3, 0, 0);
	}

	/** 刘海屏调整按钮，只在有刘海的屏幕上显示 */
	public static void initNotchCtrl() {
		int w = 60, h = UtilAPI.getButtonHeight(7);
		notchRect = new int[] { (SCREEN_W - w) / 2, 2, w, h };
	}

	/** 返回 1 表示打开调整面板 */
	public static int runNotchCtrl() {
		// The button only reacts when the screen reports a notch, matching `drawNotchCtrl`.
		if (BaseExt.notchLength() > 0 && BaseInput.isPointerAction(1, notchRect[0], notchRect[1], notchRect[2], notchRect[3])) {
			BaseInput.clearState();
			return 1;
		}
		return 0;
	}

	public static void drawNotchCtrl() {
		if (BaseExt.notchLength() > 0) {
			UtilAPI.drawButton(notchRect[0], notchRect[1], 7, notchRect[2], "屏幕", false);
		}
	}

	/** 音乐开关（封地右上），点击切换 GAMESET_MUSIC */
	public static void runMusicRadio() {
		int w = BaseRes.getResWidth(1770, 0);
		// The hit area is the icon's size, 5 px left of the mini map; a change is saved at once.
		if (BaseInput.isPointerAction(1, miniMapRect[0] - w - 5, 5, w, BaseRes.getResHeight(1770, 0))) {
			BaseInput.clearState();
			switchMusic();
			GameManager.saveGameSet();
		}
	}

	public static void drawMusicRadio() {
		int w = BaseRes.getResWidth(1770, 0);
		BaseRes.drawPng(1770, miniMapRect[0] - w - 5, 5, 0);
		if (GameManager.getGameSet(GameManager.GAMESET_MUSIC) == 1) {// 已关
			UtilAPI.drawStokeText("关", miniMapRect[0] - w - 5, 5, 0xff4040, 0, 0);
		}
	}

	static void switchMusic() {
		// 0 is music on and 1 is off: turning it off stops all sound, and turning it on starts the
		// map music.
		if (GameManager.getGameSet(GameManager.GAMESET_MUSIC) == 0) {
			GameManager.setGameSet(GameManager.GAMESET_MUSIC, 1);
			MusicUseList.closeAllSound();
		} else {
			GameManager.setGameSet(GameManager.GAMESET_MUSIC, 0);
			MusicUseList.playMapMusic();
		}
	}

	// ------------------------------------------------------------ 软键与底部按键

	static int[] softKeys;// 左x, y, 宽, 高, 右x, 援助键x
	static int softSelect = -1;
	/**
	 * Refers to the same array as `FOREUI_FASTKEY_ICON`, so both rows of keys use the same icons.
	 */
	public static short[] buttomKeys = FOREUI_FASTKEY_ICON;// 出征、切换、国家、宝库、战场
	public static int buttomKeyX, buttomKeyY, buttomKeyW, buttomKeyH;// 第一个键，其余依次向右

	public static void initLeftRightSoftKey() {
		int w = BaseRes.getResWidth(1869, 0), h = BaseRes.getResHeight(1869, 0);
		int rx = SCREEN_W - right() - w;
		// Left key at the left inset, right key at the right inset, both along the bottom edge.
		softKeys = new int[] { left(), SCREEN_H - h, w, h, rx, rx - w - 5 };
		softSelect = -1;
		buttomKeyW = BaseRes.getResWidth(buttomKeys[0], 0);
		buttomKeyH = BaseRes.getResHeight(buttomKeys[0], 0);
		// The keys are centered as one row: 5 keys 60 px wide on a 480 px screen start at x 90.
		buttomKeyX = (SCREEN_W - buttomKeyW * buttomKeys.length) / 2;
		buttomKeyY = SCREEN_H - buttomKeyH;
	}

	public static int[] getLeftRightSoftKey() {
		return softKeys;
	}

	/** 0 左软键按下，1 右软键按下，-1 都不按下 */
	public static void setLeftRightSoftSelectStatus(int select) {
		softSelect = select;
	}

	/** 返回 100 + 键序号，没有点击返回 -1 */
	public static int runButtomKey() {
		for (int i = 0; i < buttomKeys.length; i++) {
			if (BaseInput.isPointerAction(1, buttomKeyX + i * buttomKeyW, buttomKeyY, buttomKeyW, buttomKeyH)) {
				BaseInput.clearState();
				// Opening the switch key turns off its blink (flag 4).
				if (i == 1) {
					switchFlicker(4, false);
				}
				return 100 + i;
			}
		}
		return -1;
	}

	/** 底栏：左右软键（图标 -1 不画）和底部按键 */
	public static void drawButtom(int leftRes, int rightRes, boolean isDrawKeys) {
		if (isDrawKeys) {
			for (int i = 0; i < buttomKeys.length; i++) {
				BaseRes.drawPng(buttomKeys[i], buttomKeyX + i * buttomKeyW, buttomKeyY, 0);
			}
			// Blink flag 4 is drawn over the second key, the switch key.
			drawFlicker(4, buttomKeyX + buttomKeyW, buttomKeyY, buttomKeyW, buttomKeyH);
		}
		int[] sk = softKeys;
		if (leftRes != -1) {
			// A selected soft key uses its pressed background, and the label icon is centered on
			// it.
			BaseRes.drawPng(softSelect == 0 ? 1871 : 1869, sk[0], sk[1], 0);
			BaseRes.drawPng(leftRes, sk[0] + (sk[2] - BaseRes.getResWidth(leftRes, 0)) / 2, sk[1] + (sk[3] - BaseRes.getResHeight(leftRes, 0)) / 2, 0);
		}
		if (rightRes != -1) {
			BaseRes.drawPng(softSelect == 1 ? 1872 : 1870, sk[4], sk[1], 0);
			BaseRes.drawPng(rightRes, sk[4] + (sk[2] - BaseRes.getResWidth(rightRes, 0)) / 2, sk[1] + (sk[3] - BaseRes.getResHeight(rightRes, 0)) / 2, 0);
		}
	}

	// ------------------------------------------------------------ 主菜单（左软键）

	static final String menuListName = "worldMainMenu";
	static final String[] MENU_NAMES = { "将领", "科技", "资源", "寻宝", "好友", "聊天", "排行", "商城", "任务", "邮件", "成就", "帮助", "设置", "返回" };
	static int menuStatus;// 0 菜单，1 游戏设置

	public static void initMainMenu() {
		menuStatus = 0;
		// Three columns; 14 entries give (14 + 2) / 3 = 5 rows, and the last row has two buttons.
		int cols = 3, rows = (MENU_NAMES.length + cols - 1) / cols;
		int bw = FONTHEIGHT * 4 + 20, bh = UtilAPI.getButtonHeight(7) + 6;
		int x = (SCREEN_W - bw * cols) / 2, y = (SCREEN_H - bh * rows) / 2;
		CommandList.destroy(menuListName, true);
		CommandList.newCmdGroup(menuListName);
		for (int i = 0; i < MENU_NAMES.length; i++) {
			// Each command's name is its menu label, and the list index returned by `getSelectIdx`
			// matches `MENU_NAMES`.
			Command.newCmd(MENU_NAMES[i], 7, -1, -1, MENU_NAMES[i], bw - 6);
			CommandList.addGroupCmd(menuListName, MENU_NAMES[i], x + (i % cols) * bw, y + (i / cols) * bh);
		}
		menuBox = new int[] { x - 10, y - 10, bw * cols + 14, bh * rows + 14 };
	}

	static int[] menuBox;

	/** 返回 -1 表示菜单已关闭（包括进入了别的页面） */
	public static int runMenu() {
		// While the settings panel is open the menu stays open (0); the panel's back action (4)
		// returns to the menu.
		if (menuStatus == 1) {
			if (runForeUI_GAMESET() == 4) {
				menuStatus = 0;
			}
			return 0;
		}
		if (BaseInput.isSingleKeyPressed(262144)) {
			BaseInput.clearState();
			setLeftRightSoftSelectStatus(-1);
			return -1;
		}
		// Any frame without a confirmed command keeps the menu open.
		if (!CommandList.run(menuListName, 3).endsWith("2")) {
			return 0;
		}
		int idx = CommandList.getSelectIdx(menuListName);
		BaseInput.clearState();
		setLeftRightSoftSelectStatus(-1);
		if (idx == 12) {// 设置
			// On the new fief map, the settings open in that scene's own UI instead of this panel.
			if (PageMain.getStatus() == PageMain.STATUS_NEWFIEF_MAP) {
				FiefNewScene.initUI(FiefNewScene.UI_STATUS_前景UI系统);
			} else {
				initForeUI_GAMESET();
				menuStatus = 1;
			}
			return 0;
		}
		if (idx == 13) {// 返回
			return -1;
		}
		// Every remaining entry opens another page, so the caller's page is saved as temp status
		// first, and the menu reports itself closed with -1.
		PageMain.setTempStatus(PageMain.getStatus());
		switch (idx) {
		case 0:
			PageMain.setStatus(PageMain.STATUS_GENERAL);
			GeneralManage.GeneralStatus = 2;// 全部将领中的第一个的详细页
			GeneralManage.initGeneralData((byte) 1);
			GeneralManage.generalIdx = 0;
			GeneralManage.setGeneralExport((byte) 0);
			GeneralManage.initGeneral();
			break;
		case 1:
			PageMain.setStatus(PageMain.STATUS_TECH);
			FiefManager.setCurFiefId(FiefScene.curFiefId);
			FiefManager.initTech();
			break;
		case 2:
			PageMain.setStatus(PageMain.STATUS_RESOURCE);
			Expedition.initSource();
			break;
		case 3:
			PageMain.setStatus(PageMain.STATUS_TREASURE);
			Treasure.init(0);
			break;
		case 4:
			PageMain.setStatus(PageMain.STATUS_FRIEND);
			FriendManage.init();
			break;
		case 5:// 聊天：在当前场景上展开聊天栏（状态30没有出口）
			// Chat opens over the current scene without a page change.
			Chat.initCommonShow1(0);
			break;
		case 6:
			PageMain.setStatus(PageMain.STATUS_TOP_LIST);
			TopListView.init();
			break;
		case 7:
			PageMain.setStatus(PageMain.STATUS_MALL);
			Mall.init();
			break;
		case 8:
			PageMain.setStatus(PageMain.STATUS_TASK);
			TaskManage.init();
			break;
		case 9:
			PageMain.setStatus(PageMain.STATUS_MESSAGE);
			MessageManage.init();
			break;
		case 10:
			PageMain.setStatus(PageMain.STATUS_ACHIEVE);
			MineAchieve.setCallStatus(2);
			MineAchieve.init(0);
			break;
		case 11:
			PageMain.setStatus(PageMain.STATUS_MMHelp);
			MMhelp.init();
			break;
		}
		return -1;
	}

	public static void drawMenu() {
		if (menuStatus == 1) {
			drawForeUI_GAMESET();
			return;
		}
		UtilAPI.drawBox(4, menuBox[0], menuBox[1], menuBox[2], menuBox[3]);
		CommandList.draw(menuListName, true);
	}

	// ------------------------------------------------------------ 游戏设置面板

	static final String[] GAMESET_NAMES = { "音乐", "画质", "战斗效果", "庄园显示" };
	static final int[] GAMESET_IDXS = { GameManager.GAMESET_MUSIC, GameManager.GAMESET_QUALITY, GameManager.GAMESET_BATTLEQUANLITY,
			GameManager.GAMESET_FIEFSHOW };
	static final String[][] GAMESET_VALUES = { { "开", "关" }, { "高", "中", "低" }, { "高", "中", "低" }, { "全部", "简洁", "隐藏" } };
	static int[] gameSetRect;

	public static void initForeUI_GAMESET() {
		int w = FONTHEIGHT * 8, h = UtilAPI.getButtonHeight(7) + 8;
		gameSetRect = new int[] { (SCREEN_W - w) / 2, (SCREEN_H - h * (GAMESET_NAMES.length + 1)) / 2, w, h };
	}

	/** 点第 i 行切换该设置并返回 i；返回键保存并返回 4 */
	public static int runForeUI_GAMESET() {
		int[] r = gameSetRect;
		// Rows 0..3 are the settings and row 4 is back. Each hit box is 8 px shorter than its row,
		// which leaves a gap between buttons.
		for (int i = 0; i <= GAMESET_NAMES.length; i++) {
			if (BaseInput.isPointerAction(1, r[0], r[1] + i * r[3], r[2], r[3] - 8)) {
				BaseInput.clearState();
				if (i == GAMESET_NAMES.length) {
					GameManager.saveGameSet();
				} else if (i == 0) {
					// Music is toggled through `switchMusic` so the sound starts or stops at once.
					switchMusic();
				} else {
					// Other settings cycle through their values: quality 2 becomes 3, which is out
					// of range, so it wraps to 0.
					int v = GameManager.getGameSet(GAMESET_IDXS[i]) + 1;
					GameManager.setGameSet(GAMESET_IDXS[i], v >= GAMESET_VALUES[i].length ? 0 : v);
				}
				return i;
			}
		}
		if (BaseInput.isSingleKeyPressed(262144)) {
			BaseInput.clearState();
			GameManager.saveGameSet();
			// The right soft key saves and returns the same 4 as the back row.
			return GAMESET_NAMES.length;
		}
		return -1;
	}

	public static void drawForeUI_GAMESET() {
		int[] r = gameSetRect;
		UtilAPI.drawBox(4, r[0] - 10, r[1] - 10, r[2] + 20, r[3] * (GAMESET_NAMES.length + 1) + 12);
		for (int i = 0; i <= GAMESET_NAMES.length; i++) {
			String s = i == GAMESET_NAMES.length ? SentenceExtraction.getSentenceByTitle(2606, "di_返回", null)
					: GAMESET_NAMES[i] + ": " + GAMESET_VALUES[i][Math.min(GameManager.getGameSet(GAMESET_IDXS[i]), GAMESET_VALUES[i].length - 1)];
			UtilAPI.drawButton(r[0], r[1] + i * r[3], 7, r[2], s, false);
		}
	}

	// ------------------------------------------------------------ 前景UI（平台 3）

	/** 前景UI的输入：头像、小地图、任务、快捷键（对应新封地的出征、切换、国家、宝库、战场） */
	public static void runForeUI() {
		if (runHead() == 1) {
			return;
		}
		runMiniMap(1);
		runForeUI_TackCom();
		short[] l = FOREUI_FASTKEY_LOC[0];
		for (int i = 0; i < FOREUI_FASTKEY_ICON.length; i++) {
			// Fast key i opens new fief UI i + 1, so the five keys give 1..5.
			if (BaseInput.isPointerAction(1, l[0] + i * l[2], l[1], l[2], l[3])) {
				BaseInput.clearState();
				FiefNewScene.initUI(i + 1);
				return;
			}
		}
	}

	public static void drawForeUI(int type) {
		drawHead();
		drawTop();
		drawMiniMap(type);
		drawForeUI_TackCom();
		short[] l = FOREUI_FASTKEY_LOC[0];
		// The frame starts 50 px left of the first key: left cap, middle tiles up to the right
		// cap, then the right cap at the screen edge, each aligned to the bottom.
		int x = l[0] - 50, y = SCREEN_H - BaseRes.getResHeight(FOREUI_FASTKEYFRAME[1], 0);
		BaseRes.drawPng(FOREUI_FASTKEYFRAME[2], x, y, 0);
		int end = SCREEN_W - BaseRes.getResWidth(FOREUI_FASTKEYFRAME[0], 0);
		for (x += BaseRes.getResWidth(FOREUI_FASTKEYFRAME[2], 0); x < end; x += Math.max(1, BaseRes.getResWidth(FOREUI_FASTKEYFRAME[1], 0))) {
			BaseRes.drawPng(FOREUI_FASTKEYFRAME[1], x, y, 0);
		}
		BaseRes.drawPng(FOREUI_FASTKEYFRAME[0], end, SCREEN_H - BaseRes.getResHeight(FOREUI_FASTKEYFRAME[0], 0), 0);
		for (int i = 0; i < FOREUI_FASTKEY_ICON.length; i++) {
			BaseRes.drawPng(FOREUI_FASTKEY_ICON[i], l[0] + i * l[2], l[1], 0);
		}
	}
}
