/*
 * Runs a three-tab screen of things to do, hot activities and growth guides, all kept in static
 * fields shared by the frame loop and the network handlers. init sends a request with reqBanyou;
 * respBanyou fills doSomethingIDS, activityIDS, growUPTitles and growUPConts, lays out the screen
 * and sets STATUS_MAIN, so those arrays must be filled before any list is built. Each frame the
 * host calls run and then draw, and both dispatch on STATUS to the tab list, the to-do detail, the
 * activity detail or the growth-guide detail. Picking a to-do entry either jumps at once through
 * gotoUI or opens a detail page whose "don't show again" checkbox is stored through GameManager.
 * Named ItemList, CommandList and InfoPanel instances are destroyed and rebuilt under the string
 * keys below whenever a list or detail page is opened.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.BanYou;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Has no instance state; every field is static, so there is one copy of this screen and its layout
 * rectangles are recomputed by the init methods before they are drawn.
 */
public class BanYouManage {

	/**
	 * Values of STATUS; run and draw switch on it to pick which page handles input and drawing.
	 */
	static final byte STATUS_MAIN = 1;
	static final byte STATUS_CHOOSECANDO = 2;
	static final byte STATUS_CHOOSEHOTACHTIVE = 3;
	static final byte STATUS_CHOOSEHOTGROWGUIDE = 4;
	static final byte STATUS_AWORD = 5;
	/**
	 * Values of CandoStatus within STATUS_CHOOSECANDO: the detail page, or a running Carton
	 * animation.
	 */
	static final byte CandoStatus_Main = 1;
	static final byte CandoStatus_Carton = 2;
	/**
	 * Entry ids for the first tab, in list order; respBanyou fills it and ItemList_sel indexes it.
	 */
	static short[] doSomethingIDS;
	/**
	 * Ids for the second tab, matched against TaskManage.taskIds when rows are drawn.
	 */
	static long[] activityIDS;
	/**
	 * Per activity, the row of TaskManage.taskIds (1 or 0) its id was found in. drawHotActiveList
	 * sets it while drawing, and initHotActiveList reallocates it filled with 0, so a row's value
	 * is 0 until that row has been drawn once.
	 */
	static byte[] AcitvityType;
	/**
	 * Parallel arrays of equal length read from the same loop in respBanyou; index i of each
	 * belongs to the same growth-guide entry.
	 */
	static String[] growUPTitles, growUPConts;
	static byte CandoStatus;
	static byte STATUS;
	// 0 = info panel focused, 1 = command bar focused
	static int candoMain_idx;
	static int Growup_mainIdx;
	/**
	 * Layout heights in pixels set by initMainBanyou and the detail init methods; deleteHead_h is
	 * set to -3 and is subtracted from many y values.
	 */
	static int chooseBox_h, upBox_h, differentList_h, detailBox_h,
			deleteHead_h;
	/**
	 * BW is the width given to the last command in a group and BW2 the width of the others.
	 */
	static int BW, BW2;
	/**
	 * SH is the fallback panel height base (240 or 320); comcandosel is the command index last
	 * read from the to-do detail bar.
	 */
	static int SH, comcandosel;
	/**
	 * candorectH is the wrapped content height of the detail page currently open; comparing it
	 * with detailBox_h decides whether the info panel can take focus.
	 */
	static int candorectH, comGrowupSel;
	/**
	 * Checkbox state on the to-do detail page; written to the stored settings each time it is
	 * toggled.
	 */
	static boolean isCandosetNoTip;

	/**
	 * Keys naming the list, command groups and info panels in their shared registries; the same
	 * key must be used to create, run, draw and destroy an instance.
	 */
	static String ListBanyou = "listbanyou";
	static String comcandodetail = "comcandodetail";
	static String infocandodetail = "infocandodetail";
	static String comGrowup = "comgrowup";
	static String infoGrowup = "infogrowup";
	static String comlistbanyou = "comlistbanyou";
	/**
	 * List area as {x, y, w, h}; rebuilt by each list init and also used by drawCandoList to clip
	 * wrapped text.
	 */
	static short[] Different_pos;
	/**
	 * Tab buttons as {x, y, w, h}, used both for pointer hit tests and as image positions.
	 */
	static short[] button_Cando;
	static short[] button_HotActive;
	static short[] button_Growup;
	static String BanYouBakImage = "banyoubakimage";
	/**
	 * The panel rectangle computed by initComInt; the draw methods shift ComSecondUI_Y temporarily
	 * and restore it.
	 */
	static int ComSecondUI_X, ComSecondUI_Y, ComSecondUI_W, ComSecondUI_H,
			ComSecondUI_CONTENT_Y;
	/**
	 * When set, draw dims the whole screen; in STATUS_MAIN it lasts one frame.
	 */
	public static boolean isDrawAlph;
	// 0 = things to do, 1 = hot activities, 2 = growth guide
	static int BanyouTab_Idx;
	/**
	 * Selected row of the list, copied every frame in runMainBanyou and used by all detail pages
	 * to pick their entry.
	 */
	static int ItemList_sel;
	// 1 = item list focused, 2 = command bar focused
	static int BanyouMain_Idx;
	/**
	 * Set when the tab changes; the next chooseMainbanyou call rebuilds the list instead of
	 * opening an entry.
	 */
	static boolean isBanyouTabChoos;
	/**
	 * Set while the hot-activity tab waits for TaskManage.taskIds to arrive; runMainBanyou clears
	 * it and builds the list once they do.
	 */
	static boolean isTaskAchieveRun;
	static String talk;

	// Opens the screen the given companion entry points to
	public static void gotoUI(short id) {
		// Calls BanYou.getGotoWhere(id) for each branch and matches values 1 to 16; any other
		// value leaves the current screen unchanged. Most branches set a PageMain status first and
		// then initialise the target manager.
		if (BanYou.getGotoWhere(id) == 1) {
			GameCopyer.initial(2);

		} else if (BanYou.getGotoWhere(id) == 2) {
			PageMain.setStatus(15);
			Expedition.initMainMenu();
			Expedition.status = 0;
			// Centres the expedition map on the city of the first fief.
			Expedition.initPoint(1, valneRen.data.City.getCoordinateXs(Fief
					.getCityId(0)), valneRen.data.City
					.getCoordinateYs(Fief.getCityId(0)));
		} else if (BanYou.getGotoWhere(id) == 3) {
			SceneLoading.setFiefId(Fief.getId(0));
			SceneLoading.init(0);
		} else if (BanYou.getGotoWhere(id) == 4) {
			PageMain.setStatus(15);
			Expedition.init(Fief.getId(0));
		} else if (BanYou.getGotoWhere(id) == 5) {
			PageMain.setStatus(8);
			CountryManager.init();
		} else if (BanYou.getGotoWhere(id) == 6) {
			FiefManager.setCurFiefId(Fief.getId(0));
			PageMain.setStatus(12);
			FiefManager.init();
			// The tab is selected after FiefManager.init, which would otherwise set up its own tab
			// state afterwards.
			LablePanel.setSelectIdx("fTab", 2);
			GeneralManage.generalFlushList(0);
			UtilAPI.initComConnectTip(SentenceExtraction
					.getSentenceByTitle(51,
							"di_提示招募将领", null));
		} else if (BanYou.getGotoWhere(id) == 7) {
			PageMain.setStatus(42);
			RoleManager.init();
			LablePanel.setSelectIdx("role", 3);
			RoleManager.status = 8;
			RoleManager.treaStatus = 0;
			RoleManager.initTreasureList();
		} else if (BanYou.getGotoWhere(id) == 8) {
			// The first city's coordinates are multiplied by 64 before being handed to
			// World.exchangeCoor, and a connecting tip is shown while the map loads.
			World.exchangeCoor((valneRen.data.City
					.getCoordinateXs(valneRen.data.City.getIds()[0]) * 64),
					(valneRen.data.City.getCoordinateYs(valneRen.data.City.getIds()[0]) * 64));
			initComTip(
					(byte) 1,
					SentenceExtraction.getSentenceByTitle(
							1463,
							"di_联网地图加载", null));
		} else if (BanYou.getGotoWhere(id) == 9) {
			PageMain.setStatus(12);
			FiefManager.setCurFiefId(Fief.getId(0));
			FiefManager.init();
			LablePanel.setSelectIdx("fTab", 4);
		} else if (BanYou.getGotoWhere(id) == 10) {
			PageMain.setStatus(22);
			TaskManage.init();

		} else if (BanYou.getGotoWhere(id) == 11) {
			// Searches the current fiefs for the first whose college exists (not -1) and whose
			// build status is neither 2 nor 3. For fiefs A and B where A's college is -1 and B's
			// college has status 1, idx becomes B's index and the loop stops.
			long[] curFiefs = Fief.getCurFiefs();
			int idx = 0;
			boolean isHouse = false;
			for (int i = 0; i < curFiefs.length; i++) {
				if (Fief.getCollege(Fief.getIdx(curFiefs[i])) != -1
						&& Fief.getBuildStatus(
								Fief.getIdx(curFiefs[i]),
								Fief.getBuildIdx(Fief.getCollege(Fief
										.getIdx(curFiefs[i])))) != 2
						&& Fief.getBuildStatus(
								Fief.getIdx(curFiefs[i]),
								Fief.getBuildIdx(Fief.getCollege(Fief
										.getIdx(curFiefs[i])))) != 3) {
					isHouse = true;
					idx = Fief.getIdx(curFiefs[i]);
					break;
				}
			}
			if (isHouse) {
				PageMain.setStatus(42);
				RoleManager.init();
				LablePanel.setSelectIdx("role", 1);
				RoleManager.status = 4;
				RoleManager.trendsstatus = 28;
				FiefManager.setCurFiefId(Fief.getId(idx));
				// Fief.getCollege is passed the fief index idx here, the same value the search
				// above passes as Fief.getIdx(curFiefs[i]).
				FiefManager.buildIdx = Fief.getBuildIdx(Fief.getCollege(idx));
				FiefManager.buildstatus = 3;
				FiefManager.HouseType = 3;
				FiefManager.initSchool();
			} else {
				// No fief qualified, so a plain tip is shown and the screen stays where it is.
				initComTip(
						(byte) 0,
						SentenceExtraction.getSentenceByTitle(
								52,
								"di_提示书院升级", null));
			}
		} else if (BanYou.getGotoWhere(id) == 12) {
			PageMain.setStatus(60);
			BattleField.init(0, 0);

		} else if (BanYou.getGotoWhere(id) == 13) {
			PageMain.setStatus(15);
			Expedition.status = 1;
			Expedition.initMainMenu();
			Expedition.initPoint(0, valneRen.data.City.getCoordinateXs(Fief
					.getCityId(0)), valneRen.data.City
					.getCoordinateYs(Fief.getCityId(0)));

		} else if (BanYou.getGotoWhere(id) == 14) {
			PageMain.setStatus(8);
			CountryManager.init();
			LablePanel.setSelectIdx("country", 3);

		} else if (BanYou.getGotoWhere(id) == 15) {
			PageMain.setStatus(22);
			TaskManage.init();
			LablePanel.setSelectIdx("menu", 1);
		} else if (BanYou.getGotoWhere(id) == 16) {
			PageMain.setStatus(66);
			MineAchieve.init(1);
			MineAchieve.setCallStatus(3);
		}
	}

	public static void setStatus(byte s) {
		STATUS = s;
	}

	public static void init() {
		// Clearing the task ids makes the hot-activity tab request a fresh task list the next time
		// it is opened.
		TaskManage.taskIds = null;
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
				53, "di_联网数据请求", null));
		// The screen is only built when respBanyou handles the reply; until then the connecting
		// tip is what run and draw show.
		reqBanyou();
	}

	public static int run() {
		// A modal tip is run before the page; when it returns 0 it is closed and the dim overlay
		// is turned on for the next draw.
		if (UtilAPI.isTip()) {
			if (UtilAPI.runComTip() == 0) {
				UtilAPI.setIsTip(false);
				isDrawAlph = true;
			}
		}
		// retu is never changed, so run returns 0 only when the main page asks to leave and -1
		// otherwise.
		int retu = -1;
		switch (STATUS) {
		case STATUS_MAIN:
			if (runMainBanyou() == 0) {
				return 0;
			}
			break;
		// The three detail pages return 0 to go back to the tab list.
		case STATUS_CHOOSECANDO:
			if (runMainCando() == 0) {
				setStatus(STATUS_MAIN);
			}
			break;
		case STATUS_CHOOSEHOTACHTIVE:
			if (runMainHotActive() == 0) {
				setStatus(STATUS_MAIN);
			}
			break;
		case STATUS_CHOOSEHOTGROWGUIDE:
			if (runMainGrowupGuide() == 0) {
				setStatus(STATUS_MAIN);
			}
			break;
		case STATUS_AWORD:
			// Once the tip finishes (any result of 0 or more), the world page is entered and this
			// screen is requested again from the server.
			if(UtilAPI.runComTip()>=0){
				PageMain.setStatus(6);
				World.init();
				BanYouManage.init();
				
			}
			break;
		default:
			break;
		}
		return retu;
	}

	public static void draw() {
		// The world is drawn first as the backdrop; every panel below is painted over it.
		World.draw();
		if ((UIHandler.getClientUiLimite() == 0)
				&& (GameManager.getClientUiLevel() == 1)) {
			UIHandler.fillAlphaRect(
					UIHandler.DrawAlphValue[2][0],
					UIHandler.DrawAlphValue[2][1], 0,
					0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		}
		// In STATUS_MAIN the dim is drawn once and cleared; on other pages it is cleared only when
		// the client UI level is 0, so it keeps dimming every frame otherwise.
		if (isDrawAlph) {
			if (STATUS == STATUS_MAIN) {
				isDrawAlph = false;
			} else {
				if (GameManager.getClientUiLevel() == 0) {
					isDrawAlph = false;
				}
			}
			UIHandler.fillAlphaRect(0, 20, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH());
		}
		switch (STATUS) {
		case STATUS_MAIN:
			drawMainBanyou();
			break;
		case STATUS_CHOOSECANDO:
			drawMainCando();
			break;
		case STATUS_CHOOSEHOTACHTIVE:
			drawMainHotActive();
			break;
		case STATUS_CHOOSEHOTGROWGUIDE:
			drawMainGrowupGuide();
			break;
		case STATUS_AWORD:
			UtilAPI.drawComTip();
			break;
		default:

			break;
		}
		// The shared tip is drawn last so it sits on top of the page.
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	static void initComInt() {

		if (GameCopyer.getIsSmallest()) {
			SH = 240;
		} else {
			SH = 320;
		}
		// Screens larger than 320 in both dimensions get a panel scaled from the screen size,
		// capped at 350 high. For 480x800: W = (480+176)*100/320 = 205, H = (800+208)*185/340 =
		// 548, capped to 350, and Y = (800-350)/2 = 225.
		if (UIHandler.SCREEN_W > 240
				&& UIHandler.SCREEN_H > 240
				&& UIHandler.SCREEN_W > 320
				&& UIHandler.SCREEN_H > 320) {
			ComSecondUI_W = ((BaseUtil.getScreenW() + 176) * 100 / 320);
			ComSecondUI_H = ((BaseUtil.getScreenH() + 208) * 185 / 340);
			ComSecondUI_X = (240 - ComSecondUI_W) / 2
					+ BaseUtil.getScreenW() > 240 ? (BaseUtil
					.getScreenW() - ComSecondUI_W) / 2 : 0;
			if (ComSecondUI_H > 350) {
				ComSecondUI_H = 350;
			}
			ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2;
			ComSecondUI_CONTENT_Y = ComSecondUI_Y + UtilAPI.getButtonHeight(9);
			BW = 50;
			BW2 = 70;
		} else {
			// Smaller screens use a fixed 221-wide panel two pixels shorter than SH.
			ComSecondUI_W = 221;
			ComSecondUI_H = SH - 2;
			ComSecondUI_X = (240 - ComSecondUI_W) / 2
					+ BaseUtil.getScreenW() > 240 ? (BaseUtil
					.getScreenW() - ComSecondUI_W) / 2 : 0;
			ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2;
			ComSecondUI_CONTENT_Y = ComSecondUI_Y + UtilAPI.getButtonHeight(9);
			BW = 50;
			BW2 = 70;
		}

	}

	static void initMainBanyou() {
		// All positions below derive from the panel rectangle, so it is computed first.
		initComInt();
		deleteHead_h = -3;
		upBox_h = BaseRes.getResHeight(3820, 0) + 4;
		int buttonW = BaseRes.getResWidth(3789, 0);
		int buttonH = BaseRes.getResHeight(3789, 0);
		chooseBox_h = buttonH + 2;
		// The list fills the panel height left after the portrait row, the tab-button row and one
		// command-button row.
		differentList_h = ComSecondUI_H + deleteHead_h - upBox_h - chooseBox_h
				- UIHandler.BH - 5;
		// Three tab buttons with four equal gaps. For W = 221 and button width 60 the gap is
		// (221-180)/4 = 10, giving x offsets 10, 80 and 150 from ComSecondUI_X.
		int shanguanzhengW = (ComSecondUI_W - buttonW * 3) / 4;
		int yuTop = (chooseBox_h - buttonH) / 2;
		button_Cando = new short[] {
				(short) (shanguanzhengW + ComSecondUI_X),
				(short) (yuTop + ComSecondUI_Y + upBox_h + 1 - 3 - deleteHead_h + 1),
				(short) buttonW, (short) buttonH };

		button_HotActive = new short[] {
				(short) (shanguanzhengW * 2 + buttonW + ComSecondUI_X),
				(short) (yuTop + ComSecondUI_Y + upBox_h + 1 - 3 - deleteHead_h + 1),
				(short) buttonW, (short) buttonH };

		button_Growup = new short[] {
				(short) (shanguanzhengW * 3 + buttonW * 2 + ComSecondUI_X),
				(short) (yuTop + ComSecondUI_Y + upBox_h + 1 - 3 - deleteHead_h + 1),
				(short) buttonW, (short) buttonH };
		// Builds the first tab's list, which reads doSomethingIDS, so respBanyou must have filled
		// it.
		initCandoList();
		BanyouTab_Idx = 0;
	}

	static int runMainBanyou() {
		// Completes a pending hot-activity request: when the task ids have arrived while waiting,
		// the list is built now.
		if (BanyouTab_Idx == 1
				&& TaskManage.taskIds != null && isTaskAchieveRun) {
			isTaskAchieveRun = false;
			initHotActiveList();
		}
		boolean isKeyBoardAction = false;
		// An action of 0 means no confirm yet and keys and pointer are handled here; 2 means
		// confirm and goes straight to chooseMainbanyou.
		int action = UtilAPI.runButtonSelect();
		if (action == 0) {
			// Tapping a tab other than the current one clears the list and returns at once; the
			// new list is not built until chooseMainbanyou next runs with isBanyouTabChoos set.
			if ((BanyouTab_Idx != 0)
					&& (BaseInput.isPointerAction(1, button_Cando[0],
							button_Cando[1], button_Cando[2], button_Cando[3]))) {
				ItemList.delAllItem(ListBanyou);
				UtilAPI.initButtonSelect();
				BanyouTab_Idx = 0;
				isBanyouTabChoos = true;
				BaseInput.clearState();
				return -1;

			}
			if ((BanyouTab_Idx != 1)
					&& (BaseInput.isPointerAction(1, button_HotActive[0],
							button_HotActive[1], button_HotActive[2],
							button_HotActive[3]))) {
				ItemList.delAllItem(ListBanyou);
				UtilAPI.initButtonSelect();
				BanyouTab_Idx = 1;
				isBanyouTabChoos = true;
				BaseInput.clearState();
				return -1;

			}
			if ((BanyouTab_Idx != 2)
					&& (BaseInput.isPointerAction(1, button_Growup[0],
							button_Growup[1], button_Growup[2], button_Growup[3]))) {
				ItemList.delAllItem(ListBanyou);
				UtilAPI.initButtonSelect();
				BanyouTab_Idx = 2;
				isBanyouTabChoos = true;
				BaseInput.clearState();
				return -1;

			}
			// Key 4 moves one tab down and key 8 one tab up, within 0 to 2. At either end the
			// index stays but the list is still cleared, and isKeyBoardAction makes
			// chooseMainbanyou rebuild it this same frame.
			if (BaseInput.isSingleKeyPressed(4)) {
				ItemList.delAllItem(ListBanyou);
				if (BanyouTab_Idx > 0
						&& BanyouTab_Idx < 3) {
					BanyouTab_Idx--;

				}
				isBanyouTabChoos = true;
				BaseInput.clearState();
				isKeyBoardAction = true;
			} else if (BaseInput.isSingleKeyPressed(8)) {
				ItemList.delAllItem(ListBanyou);
				if (BanyouTab_Idx >= 0
						&& BanyouTab_Idx < 2) {
					BanyouTab_Idx++;

				}
				isBanyouTabChoos = true;
				BaseInput.clearState();
				isKeyBoardAction = true;
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				BanyouMain_Idx = 2;
				if (BanyouTab_Idx == 2) {
					CommandList.setSelectIdx(comlistbanyou, 1);
				}
				BaseInput.clearState();
			} else if (BanyouTab_Idx == 2 && BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				BanyouMain_Idx = 2;
				CommandList.setSelectIdx(comlistbanyou, 0);
				BaseInput.clearState();
			} else if (BanyouMain_Idx == 2) {
				if (CommandList.getSelectIdx(comlistbanyou) == 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						BanyouMain_Idx = 1;
						BaseInput.clearState();
					}
				}
			}
			// The focused group runs in mode 3 and the unfocused one in mode 2; a result ending in
			// "1" takes focus and one ending in "2" counts as a confirm.
			String com = CommandList.run(comlistbanyou,
					(BanyouMain_Idx == 2 ? 3 : 2));
			if (com.endsWith("1")) {
				BaseInput.clearState();
				BanyouMain_Idx = 2;
			} else if (com.endsWith("2")) {
				BanyouMain_Idx=2;
				isKeyBoardAction = true;
			}
			// An empty list cannot hold focus, so focus moves to the bar.
			if (ItemList.getItemNum(ListBanyou) <= 0 && BanyouMain_Idx == 1) {
				BanyouMain_Idx = 2;
			} else {
				int item_idx = ItemList.runItemList(ListBanyou,
						(BanyouMain_Idx == 1 ? 3
								: 2));
				ItemList_sel = ItemList.getSelectIdx(ListBanyou);
				// The code reads a result equal to the item count as leaving the end of the list
				// (focus to the bar), -100 or less as taking focus, 10000 or more as a confirm of
				// the selected row, and -1 as clearing input.
				if (item_idx == ItemList.getItemNum(ListBanyou)
						&& BanyouMain_Idx == 1) {
					BanyouMain_Idx = 2;
					BaseInput.clearState();
				} else if (item_idx <= -100) {
					BanyouMain_Idx = 1;

				} else if (item_idx >= 10000) {
					BanyouMain_Idx = 1;
					BaseInput.clearState();
					isKeyBoardAction = true;
				} else if (item_idx == -1) {
					BaseInput.clearState();
				}
			}
		}
		// Both a confirm from the button selector and a keyboard action hand over to
		// chooseMainbanyou, whose 0 tells run to leave the screen.
		if (action == 2||isKeyBoardAction) {
			return chooseMainbanyou();
		}
		return -1;
	}

	static void drawMainBanyou() {
		String title;
		title = SentenceExtraction.getSentenceByTitle(
				54, "di_标题伴游", null);
		drawComSecondUI(title);
		CommandList
				.draw(comlistbanyou,
						BanyouMain_Idx == 2, false);
		// Layout comes from the list rectangle built by the current tab's init method, so one of
		// them must have run before drawing.
		int ItemList_x = Different_pos[0];
		int ItemList_y = Different_pos[1];
		int ItemList_w = Different_pos[2];
		int ItemList_h = Different_pos[3];
		int shangguanzhengImgW = BaseRes.getResWidth(3820, 0);
		int shangguanzhengImgH = BaseRes.getResHeight(3820, 0);
		int talkH = UIHandler.FontH * 2 + 5;
		// the talk box is laid out with ComSecondUI_Y temporarily shifted; it is reset below
		int boxY = ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2
				+ (shangguanzhengImgH - talkH + 2) - deleteHead_h;
		int boxX = ItemList_x + shangguanzhengImgW;
		int boxH = talkH;
		int boxW = ItemList_w - shangguanzhengImgW;
		UtilAPI.drawBox(5, boxX, boxY + 2, boxW, boxH);
		// Talk wider than the box is wrapped inside it; otherwise it is drawn once, centred
		// horizontally.
		if (boxW < BasePaint.getStringWidth(BanYouManage.talk)) {
			BasePaint.setColor(16295804);
			BasePaint.drawStringRect(BanYouManage.talk, boxX + 5, ComSecondUI_Y
					+ 1, boxX + 5, ComSecondUI_Y + 3, boxW, boxH + 5);
		} else {
			UtilAPI.drawString(BanYouManage.talk, boxX + 5
					+ (boxW - 10 - BasePaint.getStringWidth(BanYouManage.talk))
					/ 2, ComSecondUI_Y + 5 + (boxH - UIHandler.FontH) / 2, 0,
					16295804);
		}
		// Restores the panel y that the talk box shifted, since the portrait, list and other
		// methods read it.
		ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2;
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(ItemList_x, ComSecondUI_Y + 2, ItemList_w, ItemList_h);
		BaseRes.drawPng(3820, ItemList_x + shangguanzhengImgW / 2,
				(ComSecondUI_Y + 1 + ((upBox_h - shangguanzhengImgH) / 2)
						+ shangguanzhengImgH / 2 - deleteHead_h), 0);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		// With no rows, the empty box shows a requesting message while the hot tab waits for
		// tasks, and an empty-list message otherwise.
		if (ItemList.getItemNum(ListBanyou) <=0) {
			UtilAPI.drawBox(5, ItemList_x, ItemList_y, ItemList_w, ItemList_h);
			if (BanyouTab_Idx == 1
					&& isTaskAchieveRun) {
				UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(
						53, "di_联网数据请求", null),
						ItemList_x + 5, ItemList_y + 10, UIHandler.SysFontColor[0], 0, 0);
			} else {
				UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(
						5, "di_列表为空", null),
						ItemList_x + 5, ItemList_y + 10, UIHandler.SysFontColor[0], 0, 0);
			}
		} else {
			int backDiferentBoxW = BaseUtil.getScreenW() - ComSecondUI_X * 2 - 15;
			if (BanyouTab_Idx == 0) {
				UtilAPI.drawButton(ItemList_x - 3, ComSecondUI_Y
						+ ComSecondUI_H - 2 - UIHandler.BH - 6, 10,
						backDiferentBoxW + 8, "", false);
				ItemList.drawScroll(ListBanyou, ItemList_x + ItemList_w - 5,
						ItemList_y, ItemList_h);
			} else {
				UtilAPI.drawBox(5, ItemList_x, ItemList_y, ItemList_w, ItemList_h);
				ItemList.drawScroll(ListBanyou, ItemList_x + ItemList_w - 5,
						ItemList_y, ItemList_h);
			}
			
			// Row height is the list's value at index 5 divided by the item count, minus 3; for
			// 162 and three items that is 51. Rows are moved up by the value at index 4.
			int eachH = ItemList.getPosInfo(ListBanyou)[5]
					/ ItemList.getItemNum(ListBanyou)
					- 3;
			short sel_Top = ItemList.getPosInfo(ListBanyou)[4];
			clip = BasePaint.getClip();
			BasePaint.setClip(ItemList_x, ItemList_y - 3, ItemList_w,
					ItemList_h);
			// When index 5 exceeds index 3 plus 3, rows are narrowed by 10 to leave room for the
			// scroll bar drawn at the right edge.
			int eachBoxW = 
					(ItemList.getPosInfo(ListBanyou)[5] > ItemList
							.getPosInfo(ListBanyou)[3] + 3 ? ItemList_w - 5 * 2
							: ItemList_w);
			for (int i = 0; i < ItemList.getItemNum(ListBanyou); i++) {
				int pos = ItemList.getItemPos(ListBanyou, i);
				// Skips rows lying wholly outside the list. With height 100, offset 60 and row
				// height 51, a row at 0 ends at -9 and is skipped, while one at 54 spans -6 to 45
				// and is drawn.
				if (!(pos + eachH - sel_Top > 0 && pos - sel_Top <= ItemList_h)) {
					continue;
				}

				boolean focus = (ItemList.getSelectIdx(ListBanyou) == i && BanyouMain_Idx == 1)
						? true
						: false;
				if (BanyouTab_Idx == 0) {
					UtilAPI.drawBox(5, ItemList_x, ItemList_y + pos - sel_Top,
							eachBoxW, eachH);
				}

				if (BanyouTab_Idx == 0) {
					drawCandoList(i, ItemList_x, ItemList_y + pos - sel_Top,
							eachBoxW, eachH, focus);
				} else if (BanyouTab_Idx == 1) {
					drawHotActiveList(i, ItemList_x, ItemList_y + pos - sel_Top,
							eachBoxW, eachH, focus);
				} else if (BanyouTab_Idx == 2) {
					drawGrowupList(i, ItemList_x, ItemList_y + pos - sel_Top,
							eachBoxW, eachH, focus);
				}
				// The focus frame is drawn after the row content so it stays on top.
				if (focus) {
					UtilAPI.drawBox(3, ItemList_x - 2, ItemList_y + pos - 3
							- sel_Top, eachBoxW + 4, eachH + 3 * 2);

				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// The tab buttons are drawn last, over the list.
		BaseRes.drawPng(3792, button_Cando[0], button_Cando[1], 0);
		BaseRes.drawPng(3794, button_HotActive[0], button_HotActive[1], 0);
		BaseRes.drawPng(3790, button_Growup[0], button_Growup[1], 0);
	}

	static int chooseMainbanyou() {
		// After a tab change this call only rebuilds the list; the next confirm opens an entry.
		if (isBanyouTabChoos) {
			if (BanyouTab_Idx == 0) {
				initCandoList();
			} else if (BanyouTab_Idx == 1) {
				// Without task ids a task list request is sent and the wait flag set;
				// runMainBanyou builds the list when the ids arrive.
				if (TaskManage.taskIds == null) {
					isTaskAchieveRun = true;
					TaskManage.setTaskEntrance((byte) 3);
					TaskManage.reqFlushTaskList();
				} else {
					initHotActiveList();
				}
			} else if (BanyouTab_Idx == 2) {
				initGrowupList();
			}
			isBanyouTabChoos = false;
		} else {
			if (BanyouMain_Idx == 1) {
				if (BanyouTab_Idx == 0) {
					// Opening a to-do entry always sends its id to the server before deciding
					// which page to show.
					reqActivityBanyou(doSomethingIDS[ItemList_sel]);
					boolean isoppen = false;
					GameManager.loadBanyouRms();
					int i = 0;
					// Looks the entry up in the stored settings; if it is stored with its checkbox
					// set, the detail page is skipped and gotoUI jumps straight to the target.
					for ( i = 0; i < GameManager.BanyouRmsLength; i++) {
						if (GameManager.BanYouid[i] == doSomethingIDS[ItemList_sel]) {
							isoppen = true;
							break;
						}
					}
					if (isoppen) {
						if (GameManager.BanYouCheckSet[i]) {
							gotoUI(doSomethingIDS[ItemList_sel]);
							return -1;
						}
					}
					setStatus(STATUS_CHOOSECANDO);
					initMainCandoDetail();
					CandoStatus = CandoStatus_Main;
					return -1;
				} else if (BanyouTab_Idx == 1) {
					TaskManage.setTaskEntrance((byte) 3);
					TaskManage.initTaskDetail(AcitvityType[ItemList_sel], activityIDS[ItemList_sel]);
					// When the task's description has not been loaded, it is requested and a
					// connecting tip shown while STATUS stays on the main page; otherwise the
					// detail page opens.
					if (TaskManage.taskDecs[AcitvityType[ItemList_sel]][TaskManage
							.getIdx(AcitvityType[ItemList_sel], activityIDS[ItemList_sel])] == null) {
						TaskManage.reqTaskInfo(AcitvityType[ItemList_sel],
								activityIDS[ItemList_sel]);
						initComTip(
								(byte) 1,
								SentenceExtraction.getSentenceByTitle(
										55,
										"di_联网获取信息", null));
					} else {
						setStatus(STATUS_CHOOSEHOTACHTIVE);
					}
				} else if (BanyouTab_Idx == 2) {
					setStatus(STATUS_CHOOSEHOTGROWGUIDE);
					initGrowupDetail();
				}

			} else if (BanyouMain_Idx == 2) {
				// On the growth tab command 0 opens the help page and command 1 leaves; any other
				// index stays. The other tabs have only the return command, so any confirm on the
				// bar leaves.
				if (BanyouTab_Idx == 2) {
					if (CommandList.getSelectIdx(comlistbanyou) == 0) {
						PageMain.setStatus(62);
						MMhelp.init();
						return -1;
					}
					if (CommandList.getSelectIdx(comlistbanyou) != 1) {
						return -1;
					}
				}
				return 0;
			}
		}
		return -1;
	}

	static void initCandoList() {
		// The old group is destroyed before the commands are registered again under the same
		// names.
		CommandList.destroy(comlistbanyou, true);
		String[] cmds = new String[] { "banyouReturn" };
		short[] ids = new short[] { 2547 };
		for (int i = 0; i < cmds.length; i++) {
			int w = 0;
			// The last command gets width BW and the others BW2; with one command it is BW.
			if (i == cmds.length - 1) {
				w = BW;
			} else {
				w = BW2;
			}
			Command.newCmd(cmds[i], 8, ids[i], ids[i],
					"", w);
		}
		// Commands are placed only when the group is newly created (0), at the bottom right of the
		// panel.
		if (CommandList.newCmdGroup(comlistbanyou) == 0) {
			CommandList.addGroupCmd(
					comlistbanyou,
					cmds[0],
					ComSecondUI_X + ComSecondUI_W - BW - 5,
					ComSecondUI_Y + ComSecondUI_H - UIHandler.BH - 3);
		}
		ItemList.destroy(ListBanyou);
		int ItemNum = doSomethingIDS.length;
		Different_pos = new short[] {
				(short) (ComSecondUI_X + 5),
				(short) (ComSecondUI_Y + upBox_h + chooseBox_h - deleteHead_h + 1),
				(short) (ComSecondUI_W - 13),
				(short) (differentList_h + 2 - 5) };
		// Each to-do row is added 54 pixels high.
		if (ItemList.newItemList(ListBanyou, Different_pos) == 0) {
			for (int i = 0; i < ItemNum; i++) {
				ItemList.addItem(ListBanyou, 54);
			}
		}
		// Focus starts on the list when it has rows and on the command bar when empty.
		if (ItemNum > 0) {
			BanyouMain_Idx = 1;
		} else {
			BanyouMain_Idx = 2;
		}

	}

	static void drawCandoList(int index, int x, int y, int w, int h,
			boolean focus) {
		int borderImgW = BaseRes.getResWidth(3788, 0);
		int borderImgH = BaseRes.getResHeight(3788, 0);

		short resId;
		// Falls back to a fixed default icon when BanYou.getRes returns -1; the icon is centred
		// inside the border image.
		if (BanYou.getRes(doSomethingIDS[index]) != -1) {
			resId = BanYou.getRes(doSomethingIDS[index]);
		} else {
			resId = 3814;
		}
		int resW = BaseRes.getResWidth(resId, 0);
		int resH = BaseRes.getResHeight(resId, 0);
		BaseRes.drawPng(3788, x + 5, y + (h - borderImgH) / 2, 0);
		BaseRes.drawPng(resId, x + 5 + (borderImgW - resW) / 2, y
				+ (h - resH) / 2, 0);
		
		// A title that fits beside the icon is drawn on one line, vertically centred, in the focus
		// or normal colour.
		if ((w - borderImgW - 5 ) > BasePaint.getStringWidth(BanYou
				.getTitle(doSomethingIDS[index]))) {
			UtilAPI.drawString(BanYou.getTitle(doSomethingIDS[index]), x + 5
					+ borderImgW + 5, y + (h - UIHandler.FontH) / 2, 0,
					!focus ? 701053 : 2228199);
		} else {
			BasePaint.setColor(!focus ? 701053 : 2228199);
			// the text rectangle is clipped to the list area
			BasePaint.drawStringRect(BanYou.getTitle(doSomethingIDS[index]),
					x + 5 + borderImgW + 5, y + 5, x + 5 + borderImgW + 5, (y + 5 < Different_pos[1] ? Different_pos[1] :y + 5), w
							- borderImgW - 10, y + 5 + h > Different_pos[1] + Different_pos[3]? Different_pos[1]+Different_pos[3]-(y+5) : h);
		}

	}
	
	static void initHotActiveList(){
		 CommandList.destroy(comlistbanyou, true);
	        String[] cmds = new String[]{"banyouReturn"};
	        short[] ids = new short[]{2547};
	        for (int i = 0; i < cmds.length; i++) {
	            int w = 0;
	            if (i == cmds.length - 1) {
	                w = BW;
	            } else {
	                w = BW2;
	            }
	            Command.newCmd(cmds[i], 8, ids[i], ids[i], "", w);
	        }
	        if (CommandList.newCmdGroup(comlistbanyou) == 0) {
	            CommandList.addGroupCmd(comlistbanyou, cmds[0], ComSecondUI_X
	                    + ComSecondUI_W - BW - 5,
	                    ComSecondUI_Y + ComSecondUI_H - UIHandler.BH - 3);
	        }
	        ItemList.destroy(ListBanyou);
	        // AcitvityType is reallocated here, so every entry is 0 until its row has been drawn.
	        int ItemNum = activityIDS.length;
	        AcitvityType = new byte[ItemNum];
	        Different_pos = new short[] {(short)(ComSecondUI_X + 5),
	                (short) (ComSecondUI_Y + upBox_h + chooseBox_h - deleteHead_h + 1),
	                (short) (ComSecondUI_W - 13),
	                (short) (differentList_h + 2 - 5)};
	        if (ItemList
	                .newItemList(ListBanyou, Different_pos) == 0) {
	            for (int i = 0; i < ItemNum; i++) {
	                // Activity rows are 30 pixels high.
	                ItemList.addItem(ListBanyou, 30);
	            }
	        }
	        if (ItemNum > 0) {
	        	BanyouMain_Idx = 1;
	        } else {
	        	BanyouMain_Idx = 2;
	        }
	}
	static void drawHotActiveList(int index, int x, int y, int w, int h, boolean focus){
		String task_title = "";
		// Nothing is drawn for a row until TaskManage.taskIds exists.
		if(TaskManage.taskIds!=null){
			boolean isfind = false;
			// Row 1 of the task ids is searched before row 0; the row where the id is found
			// becomes its AcitvityType and supplies the title. An id found in neither leaves the
			// title empty and the type unchanged.
			for (int i = 0; i < TaskManage.taskIds[1].length; i++) {
				if (activityIDS[index] == TaskManage.taskIds[1][i]) {
					task_title = TaskManage.taskTitles[1][i];
					isfind = true;
					AcitvityType[index] = 1;
					break;
				}
			}
			if (!isfind) {
				for (int i = 0; i < TaskManage.taskIds[0].length; i++) {
					if (activityIDS[index] == TaskManage.taskIds[0][i]) {
						task_title = TaskManage.taskTitles[0][i];
						AcitvityType[index] = 0;
						break;
					}
				}
			}
			UtilAPI.drawString(task_title,x+(w-BasePaint.getStringWidth(task_title))/2,y+(h-UIHandler.FontH)/2,0,focus?2228199:701053);
			// A separator is drawn along the row's lower edge.
			UtilAPI.drawButton(x + 3, y + h, 10, w - 8, "", false);
		}
	}
	static void initGrowupList(){
		 CommandList.destroy(comlistbanyou, true);
	        // The growth tab has two commands: help on the left and return on the right.
	        String[] cmds = new String[]{"mainMMhelp","banyouReturn"};
	        short[] ids = new short[]{3795,2547};
	        for (int i = 0; i < cmds.length; i++) {
	            int w = 0;
	            if (i == cmds.length - 1) {
	                w = BW;
	            } else {
	                w = BW2;
	            }
	            Command.newCmd(cmds[i], 8, ids[i], ids[i], "", w);
	        }
	        if (CommandList.newCmdGroup(comlistbanyou) == 0) {
	            CommandList.addGroupCmd(comlistbanyou, cmds[0], ComSecondUI_X+5,
	                    ComSecondUI_Y + ComSecondUI_H - UIHandler.BH - 3);
	            CommandList.addGroupCmd(comlistbanyou, cmds[1], ComSecondUI_X + ComSecondUI_W - BW - 5,
	                    ComSecondUI_Y + ComSecondUI_H - UIHandler.BH - 3);
	        }
	        ItemList.destroy(ListBanyou);
	        int ItemNum = growUPTitles.length;
	        Different_pos = new short[] {
	                (short)(ComSecondUI_X + 5),
	                (short) (ComSecondUI_Y + upBox_h + chooseBox_h - deleteHead_h + 1),
	                (short) (ComSecondUI_W - 13),
	                (short) (differentList_h + 2 - 5)};
	        if (ItemList
	                .newItemList(ListBanyou, Different_pos) == 0) {
	            for (int i = 0; i < ItemNum; i++) {
	                ItemList.addItem(ListBanyou, 30);
	            }
	        }
	        if (ItemNum > 0) {
	        	BanyouMain_Idx = 1;
	        } else {
	        	BanyouMain_Idx = 2;
	        }
	}
	static void drawGrowupList(int index, int x, int y, int w, int h, boolean focus){
		// The title is centred in the row, with a separator drawn below it.
		UtilAPI.drawString(growUPTitles[index],x+(w-BasePaint.getStringWidth(growUPTitles[index]))/2,y+(h-UIHandler.FontH)/2,0,focus?2228199:701053);
		UtilAPI.drawButton(x + 3, y + h, 10, w - 6, "", false);
	}

	static int runMainCando() {
		switch (CandoStatus) {
		case CandoStatus_Main:
			if (runMainCandoDetail() == 0) {
				return 0;
			}
			break;
		// While the animation runs it handles input itself; once Carton reports it is over, gotoUI
		// jumps to the entry's target screen.
		case CandoStatus_Carton:
			Carton.run();
			if (Carton.getIsOver()) {
				gotoUI(doSomethingIDS[ItemList_sel]);
			}
			break;
		default:
			break;
		}
		return -1;
	}

	static void drawMainCando() {
		switch (CandoStatus) {
		case CandoStatus_Main:
			drawMainCandoDetail();
			break;
		case CandoStatus_Carton:
			Carton.draw();
			break;
		default:
			break;
		}
	}

	static void initMainCandoDetail() {
		// The detail box leaves room for two rows of commands: the checkbox row and the button
		// row.
		detailBox_h = ComSecondUI_H - (UIHandler.BH * 2 + 10 * 2 + 3 + upBox_h)
				+ deleteHead_h - 6;
		CommandList.destroy(comcandodetail, true);
		BaseRes.getResWidth(1656, 0);
		BaseRes.getResHeight(1656, 0);
		String[] cmds = new String[] { "CHOOSEBOXCANDO", "goneNow",
				"guideCarton", "candoReturn", };
		String[] cmdsStr = new String[] { "CHOOSEBOXCANDO", "现在就取", "指引动画",
				"返回" };
		short[] ids = new short[] { -1, 3797, 3787, 2547 };
		for (int i = 0; i < cmds.length; i++) {
			int w = 0;
			if (i == cmds.length - 1) {
				w = BW;
			} else {
				w = BW2;
			}
			// The first command is the checkbox, created with a size only; the three buttons get
			// images and labels.
			if (i == 0) {
				Command.newCmd(cmds[i], w, UIHandler.BH);
			} else {
				Command.newCmd(cmds[i], 8, ids[i], ids[i],
						cmdsStr[i], w);
			}

		}
		if (CommandList.newCmdGroup(comcandodetail) == 0) {
			CommandList.addGroupCmd(comcandodetail, cmds[0], ComSecondUI_X + 10,
					ComSecondUI_Y + ComSecondUI_H - UIHandler.BH * 2 - 5 - 3);
			CommandList.addGroupCmd(comcandodetail, cmds[1],
					ComSecondUI_X + 5,
					ComSecondUI_Y + ComSecondUI_H - UIHandler.BH - 3);
			// The middle button sits centred in the space between the two outer ones: for W = 221
			// it is at X + 5 + 70 + (221-140-50-10)/2 = X + 85.
			CommandList.addGroupCmd(comcandodetail, cmds[2],
					ComSecondUI_X + 5 + BW2
							+ (ComSecondUI_W - 2 * BW2
									- BW - 10) / 2,
					ComSecondUI_Y + ComSecondUI_H - UIHandler.BH - 3);
			CommandList.addGroupCmd(comcandodetail, cmds[3],
					ComSecondUI_X + ComSecondUI_W - BW - 5,
					ComSecondUI_Y + ComSecondUI_H - UIHandler.BH - 3);
		}
		InfoPanel.destroy(infocandodetail);
		short[] info_pos = new short[] { (short) (ComSecondUI_X + 5),
				(short) (ComSecondUI_Y + 5 + upBox_h + 5),
				(short) (ComSecondUI_W - 10), (short) (detailBox_h - 7), };
		InfoPanel.newInfoPanel(infocandodetail, info_pos);
		// Content is wrapped 25 pixels narrower than the panel to leave room for the scroll bar.
		candorectH = UtilAPI.getStringInRectHeight(BanYou
				.getContent(doSomethingIDS[ItemList_sel]), info_pos[2] - 25);
		InfoPanel.setSize(infocandodetail, info_pos[2], candorectH);
		candoMain_idx = 1;
		// Focus starts on the bar with the second command selected, so a confirm goes to the
		// target at once.
		CommandList.setSelectIdx(comcandodetail, 1);
		// The checkbox starts unchecked on each opening whatever value is stored.
		isCandosetNoTip = false;
	}

	static int runMainCandoDetail() {
		int action = UtilAPI.runButtonSelect();
		if (action == 0) {
			if (candoMain_idx == 1) {
				if (comcandosel == 0) {
					// From the checkbox, key 1 moves focus into the info panel, but only when the
					// content is taller than the box minus 4.
					if (BaseInput.isSingleKeyPressed(1)
							&& candorectH > detailBox_h - 4) {
						candoMain_idx = 0;
						BaseInput.clearState();
					}
				}
			}
			int info_idx = InfoPanel.run(infocandodetail,
					(candoMain_idx == 0 ? 3
							: 2));
			if (candorectH >= detailBox_h - 4
					&& candoMain_idx == 0) {

				// The panel gives focus back to the bar when it returns 2 or when its index 3 has
				// reached its index 7.
				if (info_idx == 2) {
					candoMain_idx = 1;
					BaseInput.clearState();
				}
				if (InfoPanel.getPosInfo(infocandodetail)[3] >= InfoPanel
						.getPosInfo(infocandodetail)[7]) {
					candoMain_idx = 1;
				}
			}
			String com = CommandList.run(
					comcandodetail,
					(candoMain_idx == 1 ? 3
							: 2));
			comcandosel = CommandList.getSelectIdx(comcandodetail);
			if (com.endsWith("1")) {
				candoMain_idx = 1;
				return -1;
			} else if (com.endsWith("2")) {
				BaseInput.clearState();
				action = 2;
			}
		}

		if (action == 2) {
			if (comcandosel == 0) {
				GameManager.loadBanyouRms();
				// Each confirm on the checkbox flips it and writes the new value at once.
				isCandosetNoTip = !isCandosetNoTip;
				boolean isoppen = false;
				int i = 0;
				for ( i = 0; i < GameManager.BanyouRmsLength; i++) {
					if (GameManager.BanYouid[i] == doSomethingIDS[ItemList_sel]) {
						isoppen = true;
						break;
					}
				}
				// An id already stored is updated in place; an unknown one is appended. For stored
				// ids [5, 9] and entry 12, new arrays [5, 9, 12] are written with the old flags
				// plus the new one.
				if (isoppen) {
					GameManager.BanYouCheckSet[i] = isCandosetNoTip;
					GameManager.closeBanyouRms(GameManager.BanYouCheckSet,
							GameManager.BanyouRmsLength,
							GameManager.BanYouid);
				}else{
					// append the current entry to the stored settings
					short[] BanYouid=new short[GameManager.BanyouRmsLength+1];
					boolean[] BanYouCheckSet=new boolean[GameManager.BanyouRmsLength+1];
					for (int j = 0; j < GameManager.BanyouRmsLength+1; j++) {
						if (j < GameManager.BanyouRmsLength) {
							BanYouid[j]=GameManager.BanYouid[j];
							BanYouCheckSet[j]=GameManager.BanYouCheckSet[j];
						}else{
							BanYouid[j] = doSomethingIDS[ItemList_sel];
							BanYouCheckSet[j] = isCandosetNoTip;
						}
					}
					GameManager.closeBanyouRms(BanYouCheckSet,GameManager.BanyouRmsLength+1,BanYouid);
				}
			} else if (comcandosel == 1) {
				gotoUI(doSomethingIDS[ItemList_sel]);
			} else if (comcandosel == 2) {
				// An entry with no Carton data shows a tip; otherwise the animation starts and
				// CandoStatus switches so runMainCando drives it.
				if (BanYou.getCarton(doSomethingIDS[ItemList_sel]).equals("")) {
					initComTip((byte) 0,SentenceExtraction.getSentenceByTitle(
							57,
							"di_提示动画数据", null));
				} else {
					CandoStatus = CandoStatus_Carton;
					MainMenu.setStartCartonPress(true);
					Carton.init(BanYou
							.getCarton(doSomethingIDS[ItemList_sel]));
					Carton.setCartonReturn(-1);
				}
			} else if (comcandosel == 3) {
				// The return command yields 0, and run moves back to STATUS_MAIN.
				return 0;
			}
		}
		return -1;
	}

	static void drawMainCandoDetail() {
		String title;
		int boxX, boxW, boxH;
		title = SentenceExtraction.getSentenceByTitle(
				58, "di_标题三件事", null);
		// The frame is drawn before ComSecondUI_Y is shifted for the title box.
		drawComSecondUI(title);

		int shangguanzhengImgW = BaseRes.getResWidth(3820, 0);
		int shangguanzhengImgH = BaseRes.getResHeight(3820, 0);
		int talkH = UIHandler.FontH * 2 + 5;
		// the title box is laid out with ComSecondUI_Y temporarily shifted; it is reset below
		int boxY1 = ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2
				+ (shangguanzhengImgH - talkH + 2) - deleteHead_h;
		boxX = ComSecondUI_X + shangguanzhengImgW + 5;
		boxH = talkH;
		boxW = ComSecondUI_W - shangguanzhengImgW - 10;
		UtilAPI.drawBox(5, boxX, boxY1 + 7, boxW, boxH);
		// A title that fits is drawn on one line; a longer one is wrapped in the box.
		if (BasePaint.getStringWidth(BanYou
				.getTitle(doSomethingIDS[ItemList_sel])) < (ComSecondUI_W
				- shangguanzhengImgW - 5 - 10)) {
			UtilAPI.drawString(BanYou
					.getTitle(doSomethingIDS[ItemList_sel]), ComSecondUI_X
					+ 5 + shangguanzhengImgW + 5, ComSecondUI_Y + 5
					+ (boxH - UIHandler.FontH) / 2, 0, 16295804);
		} else {
			BasePaint.setColor(16295804);
			BasePaint.drawStringRect(BanYou
					.getTitle(doSomethingIDS[ItemList_sel]), ComSecondUI_X
					+ 5 + shangguanzhengImgW + 5, ComSecondUI_Y + 5 + 2,
					ComSecondUI_X + 5 + shangguanzhengImgW + 5, ComSecondUI_Y + 5 + 2,
					ComSecondUI_W - 5 - 10 - shangguanzhengImgW, boxH);
		}
		ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2;
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(ComSecondUI_X, ComSecondUI_Y - 3, ComSecondUI_W,
				ComSecondUI_H);
		BaseRes.drawPng(3820, ComSecondUI_X + 5 + shangguanzhengImgW / 2,
				ComSecondUI_Y + 5 + ((upBox_h - shangguanzhengImgH) / 2) + 1
						+ shangguanzhengImgH / 2 - deleteHead_h, 0);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		int OtherInforW = BaseRes.getResWidth(1656, 0);
		int OtherInforH = BaseRes.getResHeight(1656, 0);
		UtilAPI.drawBox(5, ComSecondUI_X + 5, ComSecondUI_Y + 5 + upBox_h + 5
				- deleteHead_h, ComSecondUI_W - 10, detailBox_h
				+ deleteHead_h);

		// The checkbox frame is drawn at the position of the first command, and the tick image
		// goes over it when isCandosetNoTip is set.
		BaseRes.drawPng(
				1656,
				ComSecondUI_X + 10,
				ComSecondUI_Y + ComSecondUI_H - UIHandler.BH * 2 - 5 - 3
						+ 2, 0);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(
				59, "di_不再显示", null),
				ComSecondUI_X + 5 + OtherInforW +15, ComSecondUI_Y + ComSecondUI_H
						- UIHandler.BH * 2 - 5 - 3, 0, 11789639);
		if (isCandosetNoTip) {
			BaseRes.drawPng(
					1657,	
					ComSecondUI_X + 10,
					ComSecondUI_Y + ComSecondUI_H
							- UIHandler.BH * 2 - 5 - 3, 0);
		}
		// The checkbox is a command without an image, so its focus frame is drawn here.
		if (candoMain_idx == 1) {
			if (comcandosel== 0) {
				UtilAPI.drawBox(
						3,ComSecondUI_X + 10 -4,
						ComSecondUI_Y + ComSecondUI_H - UIHandler.BH * 2 - 5 - 3 + 2-4,
						OtherInforW+8,OtherInforH+8+2);
			}
		}
		CommandList.draw(comcandodetail,
				candoMain_idx == 1);
		InfoPanel.drawScroll(infocandodetail, ComSecondUI_X + ComSecondUI_W
				- 10, ComSecondUI_Y + 5 + upBox_h + 5, detailBox_h - 4);
		int candocontentY = 0;
		// The panel's index 5 is taken as the scroll offset; the content is drawn moved up by it
		// and clipped to the detail box.
		candocontentY = (InfoPanel.getPosInfo(infocandodetail)[5]);

		BasePaint.setColor(1231778);
		BasePaint.drawStrRect(BanYou.getContent(doSomethingIDS[ItemList_sel]),
				ComSecondUI_X + 5 + 5, ComSecondUI_Y + 5 + 5 + upBox_h
						- candocontentY - deleteHead_h, ComSecondUI_X + 5 + 5,
				ComSecondUI_Y + 5 + 5 + upBox_h + 2 - deleteHead_h,
				ComSecondUI_W - 10 - 10, detailBox_h + deleteHead_h - 2, 0);
	}

	static int runMainHotActive() {
		// Delegates to TaskManage and always returns -1, so run never switches back to STATUS_MAIN
		// from this page.
		TaskManage.runTaskDetail();
		return -1;
	}

	static void drawMainHotActive() {
		TaskManage.drawTaskDetail();
	}

	static int runMainGrowupGuide() {
		int action = UtilAPI.runButtonSelect();
		if (action == 0) {
			// Key 1 on the first command enters the info panel only when the content overflows;
			// keys 131072 and 262144 select the first and second commands directly and end the
			// frame.
			if (Growup_mainIdx == 1 && comGrowupSel == 0
					&& candorectH > detailBox_h - 4
					&& BaseInput.isSingleKeyPressed(1)) {
				Growup_mainIdx = 0;
				BaseInput.clearState();
			}else{
				if (BaseInput.isSingleKeyPressed(131072)) {
					UtilAPI.initButtonSelect();
					Growup_mainIdx = 1;
					CommandList.setSelectIdx(comGrowup, 0);
					BaseInput.clearState();
					return -1;
				}else if(BaseInput.isSingleKeyPressed(262144)){
					UtilAPI.initButtonSelect();
					Growup_mainIdx = 1;
					CommandList.setSelectIdx(comGrowup, 1);
					BaseInput.clearState();
					return -1;
				}
			}
			int info_idx = InfoPanel.run(infoGrowup,
					(Growup_mainIdx == 0 ? 3
							: 2));
			// As on the to-do page, the panel hands focus back when it returns 2 or is scrolled to
			// its end.
			if (candorectH >= detailBox_h - 4
					&& Growup_mainIdx == 0) {
				if (info_idx == 2) {
					Growup_mainIdx = 1;
					BaseInput.clearState();
				}
				if (InfoPanel.getPosInfo(infoGrowup)[3] >= InfoPanel
						.getPosInfo(infoGrowup)[7]) {
					Growup_mainIdx = 1;
				}
			}
			String com = CommandList.run(
					comGrowup,
					(Growup_mainIdx == 1 ? 3
							: 2));
			comGrowupSel = CommandList.getSelectIdx(comGrowup);
			if (com.endsWith("1")) {
				Growup_mainIdx = 1;
				return -1;
			} else if (com.endsWith("2")) {
				action = 2;
			}
		}

		// A confirm acts only while the bar has focus: command 0 opens the help page and command 1
		// returns 0 to leave the guide.
		if (action == 2) {
			if (Growup_mainIdx == 1) {
				comGrowupSel = CommandList.getSelectIdx(comGrowup);
				if (comGrowupSel == 0) {
					PageMain.setStatus(62);	
					MMhelp.init();
				} else if (comGrowupSel == 1) {
					return 0;
				}
			}
		}
		return -1;
	}

	static void drawMainGrowupGuide() {
		String title;
		int boxX, boxW, boxH;
		title = SentenceExtraction.getSentenceByTitle(
				60, "di_标题成长引导", null);
		// The frame is drawn before ComSecondUI_Y is shifted for the title box.
		drawComSecondUI(title);

		int shangguanzhengImgW = BaseRes.getResWidth(3820, 0);
		int shangguanzhengImgH = BaseRes.getResHeight(3820, 0);
		int talkH = UIHandler.FontH * 2 + 5;
		// the title box is laid out with ComSecondUI_Y temporarily shifted; it is reset below
		int boxY1 = ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2
				+ (shangguanzhengImgH - talkH + 2) - deleteHead_h;
		boxX = ComSecondUI_X + shangguanzhengImgW + 5;
		boxH = talkH;
		boxW = ComSecondUI_W - shangguanzhengImgW - 10;
		UtilAPI.drawBox(5, boxX, boxY1 + 7, boxW, boxH);
		if (BasePaint.getStringWidth(growUPTitles[ItemList_sel]) < (ComSecondUI_W
				- shangguanzhengImgW - 5 - 10)) {
			UtilAPI.drawString(growUPTitles[ItemList_sel], ComSecondUI_X
					+ 5 + shangguanzhengImgW + 5, ComSecondUI_Y + 5
					+ (boxH - UIHandler.FontH) / 2, 0, 16295804);
		} else {
			BasePaint.setColor(16295804);
			BasePaint.drawStringRect(growUPTitles[ItemList_sel],
					ComSecondUI_X + 5 + shangguanzhengImgW + 5,
					ComSecondUI_Y + 5 + 2, ComSecondUI_X + 5
							+ shangguanzhengImgW, ComSecondUI_Y + 2, ComSecondUI_W
							- 5 - 10 - shangguanzhengImgW, boxH);
		}
		ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2;
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(ComSecondUI_X, ComSecondUI_Y - 3, ComSecondUI_W,
				ComSecondUI_H);
		BaseRes.drawPng(3820, ComSecondUI_X + 5 + shangguanzhengImgW / 2,
				ComSecondUI_Y + 5 + ((upBox_h - shangguanzhengImgH) / 2) + 1
						+ shangguanzhengImgH / 2 - deleteHead_h, 0);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		
		UtilAPI.drawBox(5, ComSecondUI_X + 5, ComSecondUI_Y + 5 + upBox_h + 5
				- deleteHead_h, ComSecondUI_W - 10, detailBox_h
				+ deleteHead_h);

		CommandList.draw(comGrowup,
				Growup_mainIdx == 1);
		int candocontentY = 0;
		// The scroll offset moves the guide text up, the same way as on the to-do detail.
		candocontentY = (InfoPanel.getPosInfo(infoGrowup)[5]);
		InfoPanel.drawScroll(infoGrowup, ComSecondUI_X + ComSecondUI_W
				- 10, ComSecondUI_Y + 5 + upBox_h + 5, detailBox_h - 4);

		BasePaint.setColor(1231778);
		
		BasePaint.drawStrRect(growUPConts[ItemList_sel],
				ComSecondUI_X + 5 + 5, ComSecondUI_Y + 5 + upBox_h + 5
						- candocontentY - deleteHead_h, ComSecondUI_X + 5 + 5,
				ComSecondUI_Y + 5 + upBox_h + 8 - deleteHead_h,
				ComSecondUI_W - 10 - 10, detailBox_h - 4 + deleteHead_h, 0);
	}

	static void initGrowupDetail() {
		// The box is taller than on the to-do page because there is only one row of commands.
		detailBox_h = ComSecondUI_H - (UIHandler.BH + 10 + 3 + upBox_h) - 5
				;
		CommandList.destroy(comGrowup, true);
		String[] cmds = new String[] { "MMhelp","growupReturn" };
		String[] cmdsStr = new String[] { "MM帮助", "返回" };
		short[] ids = new short[] { 3795,2547 };
		for (int i = 0; i < cmds.length; i++) {
			Command.newCmd(cmds[i], 8,
							ids[i], ids[i], cmdsStr[i], (i == 0) ?BW2:BW);

		}
		if (CommandList.newCmdGroup(comGrowup) == 0) {
			CommandList
					.addGroupCmd(comGrowup, cmds[0],
							ComSecondUI_X +  5,
							ComSecondUI_Y + ComSecondUI_H
									- UIHandler.BH - 3);
			CommandList.addGroupCmd(
					comGrowup,
					cmds[1],
					ComSecondUI_X + ComSecondUI_W
							-  BW - 5,
					ComSecondUI_Y + ComSecondUI_H - UIHandler.BH
							- 3);
		}
		InfoPanel.destroy(infoGrowup);
		short[] info_pos = new short[] { (short) (ComSecondUI_X + 5),
				(short) (ComSecondUI_Y + 5 + upBox_h + 5),
				(short) (ComSecondUI_W - 10), (short) (detailBox_h - 7), };
		InfoPanel.newInfoPanel(infoGrowup, info_pos);
		// Content is wrapped 20 pixels narrower than the panel.
		candorectH = UtilAPI.getStringInRectHeight(growUPConts[ItemList_sel],
				info_pos[2] - 20);
		InfoPanel.setSize(infoGrowup, info_pos[2], candorectH);
		// Focus starts on the commands when the text fits the box and on the info panel when it
		// overflows.
		if (candorectH < detailBox_h) {
			Growup_mainIdx = 1;
		} else {
			
			Growup_mainIdx = 0;
		}
	}

	// type: 0 = normal tip, 1 = connecting tip, 2 = big tip
	static void initComTip(byte type, String s) {
		// Copies this screen's panel width into UtilAPI so the tip matches it; any type other than
		// 0, 1 or 2 only copies the width and resets UtilAPI.
		UtilAPI.ComSecondUI_W = BanYouManage.ComSecondUI_W;
		if (type == 0) {
			UtilAPI.initComTip(s);
		} else if (type == 1) {
			UtilAPI.initComConnectTip(s);
		} else if (type == 2) {
			UtilAPI.initComBigTip(s, 0);
		}
		UtilAPI.isDrawAlph = false;
		UtilAPI.reSetUtilAPI();
	}

	static void drawComSecondUI(String t) {
		// Reads the current ComSecondUI_Y, so callers draw the frame before they shift that field.
		int x = ComSecondUI_X;
		int y = ComSecondUI_Y;
		int w = ComSecondUI_W;
		int h = ComSecondUI_H;

		UtilAPI.drawBox(4, x, y, w, h);
	}

	public static void reqBanyou() {
		// Sends a request with an empty body; respBanyou reads a reply in the layout it expects.
		PacketBuffer.addSendPacket((short) 4130,
				new byte[] {});
	}

	public static void respBanyou(String info) {
		UtilAPI.isTip = false;
		// Reads, in order: the talk text, a count and that many short ids, a count and that many
		// long ids, and a count followed by title and content pairs. Counts are signed bytes, so a
		// count above 127 reads as negative and allocating the array throws
		// NegativeArraySizeException.
		BanYouManage.talk = BaseIO.readUTF(info);
		byte numDo = BaseIO.readByte(info);
		BanYouManage.doSomethingIDS = new short[numDo];
		for (int i = 0; i < numDo; i++) {
			BanYouManage.doSomethingIDS[i] = BaseIO.readShort(info);
		}
		numDo = BaseIO.readByte(info);
		BanYouManage.activityIDS = new long[numDo];
		for (int i = 0; i < numDo; i++) {
			BanYouManage.activityIDS[i] = BaseIO.readLong(info);
		}
		numDo = BaseIO.readByte(info);
		growUPTitles = new String[numDo];
		growUPConts = new String[numDo];
		for (int i = 0; i < numDo; i++) {
			growUPTitles[i] = BaseIO.readUTF(info);
			growUPConts[i] = BaseIO.readUTF(info);
		}
		 // Keeps the current page as the temporary status before switching to this screen's page.
		 PageMain.setTempStatus(PageMain.getStatus());
		 PageMain.setStatus(70);
		 // Layout runs after all arrays are filled, because initMainBanyou builds the first list
		 // from doSomethingIDS.
		 initMainBanyou();
		 setStatus(STATUS_MAIN);
		isDrawAlph = true;
	}

	public static void reqActivityBanyou(short BanyouID) {
		// The named output stream is opened, written, turned into a byte array and closed before
		// the packet carrying the selected entry id is queued.
		BaseIO.openDos("acitvitybanyou");
		BaseIO.writeShort("acitvitybanyou", BanyouID);
		byte[] data = BaseIO.dos2DataArray("acitvitybanyou");
		BaseIO.closeDos("acitvitybanyou");
		PacketBuffer.addSendPacket((short) 4131, data);
	}

	public static void respActivityBanyou() {
	}
}
