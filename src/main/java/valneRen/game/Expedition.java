package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class Expedition {

	/** 屏幕宽 */
	static int SCREEN_W = BaseUtil.getScreenW();
	/** 屏幕高 */
	static int SCREEN_H = BaseUtil.getScreenH();
	/** x向间隔 */
	static int GAP_X = SCREEN_W * 5 / 240;
	/** y向间隔 */
	static int GAP_Y = 0;
	/** 按钮高 */
	static int BH = UtilAPI.getButtonHeight(8);

	/** 按钮宽 */
	static int BW;
	static int BW2;
	static int BW3;
	static {
		// Button widths grow with GAP_X, which init() recomputes from the layout width; these
		// widths are fixed here when the class loads and are not updated there.
		BW = GAP_X * 2 + 40;
		BW2 = GAP_X * 2 + 60;
		BW3 = GAP_X * 2 + 80;
	}

	/** 字体高 */
	static int FontH = BasePaint.getFontHeight();

	static int BOX_W;
	static int BOX_H;
	static int BOX1_H;
	static int itemlength = -1;

	/** 状态 */
	static int status;
	static final int statusGarrison_Mainmenu = 0;
	static final int statusGarrison_FiefInfo = 2;
	static final int statusGarrison_Exped = 6;

	static int statusGarrison;

	static long fiefId = -1;

	static int fiefIdx = -1;

	static short temp_CapturePage;
	public static byte tabhurdle_mainidx;

	static short[] return_btn;
	static short[] mainMenuButtonRes = { 2969, 2970, 12085, 2971, 2972, 2973,
			2974, };

	/** 出征类型 */
	static int expedType;

	static int tempstatus;

	/** 筛选类型 */
	static int fiefFilterType;

	public static byte switch_autoSaoHuang;

	static short[] returnButtonPos;
	static short[] switchButtonPos;

	/**
	 * 盗贼
	 */
	static short[] thief_Icon;
	static short[][] thief_GeneralHead;
	static String[] thief_DropDec;
	static byte[][] thief_DropThingType;

	static long[] vipRoleIdE;
	static short[] soldierTypeIDE;
	static short[] soldierAmtE;
	static long fiefIDE;

	static byte firstComeExped = -1;
	static String comexpendGeeneName = "expedGene";

	static String inputStr_X = "";
	static String inputStr_Y = "";

	static byte fiefList_mainidx;

	/** 封地列表状态 */
	static byte[] fiefList_state;

	static String comName = "";
	static String comsaohuangName = "saohuang";
	/** 扫荡一次显示信息 */
	static int saoHx = UtilAPI.ComSecondUI_X - 15;
	static int saoHy;
	static {
		saoHy = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) - 15;
	}
	static int saoHw = UtilAPI.ComSecondUI_W + 30;
	static int saoHh;
	static {
		saoHh = UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) + 25;
	}

	static String selectLeveldec = "";
	static String saodangNumdec = "";
	static String saohuangSelectGeneralDec = "";
	static String saoInputTile = "";

	static int saoHLevel_limit = 1;

	static int sendStatus;

	/** 将领存储 */
	static long[] storeGene;

	static byte[][] makeLevelInfo = { { 0, 0 }, { 0, 0 } };

	static int tempPointStatus;

	static void setCurFief(long fiefId) {
		Expedition.fiefId = fiefId;
		fiefIdx = Fief.getIdx(fiefId);
	}

	static void setCurFief(int idx) {
		// The assignment happens inside the test, so fiefId takes the looked-up value even when it
		// is negative; only fiefIdx is reset to -1 in that case.
		if ((fiefId = Fief.getId(idx)) >= 0) {
			fiefIdx = idx;
		} else {
			fiefIdx = -1;
		}
	}

	public static long getCurFiefId() {
		return fiefId;
	}

	static String expedinfo_infopanel = "expedinfo";

	static String hour = "";
	static String minute = "";
	static String second = "";

	public static String FBDrenation = "";
	/** 判断副本文字是否更新 */
	public static boolean isFBStrUpdate = false;

	static short[] recent_city_geNum;
	static short[] recent_city_geMax;
	static int[] recent_city_trafficVal;
	static int[] recent_city_trafficMaxVal;
	private static int[] recent_city_turret;
	private static int[] recent_city_turretMax;

	/** 进度 */
	static int processE = 0;

	static int totalProcessE = 0;

	static short[] recent_cityy;

	static long sendFiefID;

	static long[] recent_fiefid;
	static String[] recent_fiefName;
	static String[] recent_country;

	static String[] recent_king;
	static byte[] recent_kinglevel;
	static byte[] recent_level;
	static short[] recent_cityx;

	static byte[] recent_fiefState;
	static long[] recent_city_id;
	static short[] recent_city_x;
	static short[] recent_city_y;
	static String[] recent_city_name;
	static String[] recent_city_flag;
	static byte[] recent_city_kinglevel;
	static String[] recent_city_king;
	static byte[] recent_city_scale;
	static byte[] recent_city_rate;
	static byte[] recent_city_talenttype;
	static byte[] recent_city_talentVal;
	static int[] recent_city_fiefNum;
	static byte[] recent_kingNpc;
	
	/** 复仇信息 */
	static String[] revengerfief_fiefname;
	static long[] revengerfief_id;
	static String[] revengerfief_city;
	static short[] revengerfief_cityx;
	static short[] revengerfief_cityy;
	static String revengerfief_countryname;
	static String revengerfief_kingname;
	static byte[] revengerfief_level;
	static byte[] revengerfief_scale;
	static String[] revenger_title;
	static String[] revenger_country;
	static String[] revenger_name;
	static byte[] revenger_level;
	static short[] revenger_png;
	static byte[] revenger_sex; 
	static byte[] revenger_status;

	/** 资源点将领 */
	static short[][] resource_GeneralHead;
	static short[][] resource_GeneralGuanhuan;

	/** 资源点处掉落 */
	static byte[][] resource_dropThingType;

	/** 资源点掉落描述 */
	static String[] resource_dropDec;
	static short[][] captureTabRes = { { 2304, 2297 }, { 2305, 2298 },
			{ 2306, 2299 }, { 2307, 2300 }, { 2308, 2301 }, { 2309, 2302 },
			{ 2343, 2342 } };
	static final short[][] ResourceTabs = { { 2379, 2378 }, { 2383, 2382 },
			{ 3276, 3275 } };
	static byte[] resource_Type;
	static int[] resource_reserves;
	static int[] resource_productivity;
	static byte reqCoutntryStatus;
	static byte reqMinesStatus;

	/** 选择扫荡层数，将领 */
	static short[] selectLeveldec_pos;
	static short[] saodangNumdec_pos;
	static short[] saohuangSelectGeneralDec_pos;
	static short[] saohuangTitleDec_pos;
	static short[] saohuang_input_posinfo;
	static String saohuangTitleDec;

	static byte FavoriteSpaceResult = -1;

	public static void init(long fiefId) {
		GAP_X = UIHandler.getLimiteW() * 5 / 240;
		// Page status 42 keeps the current command, item and favorite-space state; every other
		// entry clears it before the fief is set, because destroy() also resets fiefId and
		// fiefIdx.
		if (PageMain.getStatus() != 42) {
			destroy();
		}
		setCurFief(fiefId);
		fiefFilterType = 1;
		tempstatus = -1;
		// A positive result opens the main menu directly; otherwise the adjust screen explains the
		// conditions and offers switching fief or adjusting generals.
		int canExp = isFiefCanExp(fiefId, fiefFilterType);
		if (canExp > 0) {
			status = 10;
			initMainMenu();
		} else {
			UIHandler.isDrawAlph = true;
			status = 12;
			initFiefAdjust();
		}
		World.switchFlicker(3, false);
		Guide.setGuideStart((byte) 3);
		UIHandler.setSecondUIIsAlpha(false);
	}

	public static int run() {
		switch (status) {
		case 10: {
			return runMainMenu();
		}
		case 0: {
			int runPoint = runPoint();
			if (runPoint == 0) {
				status = 10;
			} else if (runPoint == -100) {
				PageMain.invokeReturn();
				return 0;
			}
			break;
		}
		case 1: {
			int runPoint = runPoint();
			if (runPoint == 0) {
				status = 10;
			} else if (runPoint == -100) {
				return 0;
			}
			break;
		}
		case 6: {
			if (Treasure.run() == 0) {
				status = 10;
			}
			break;
		}
		case 2: {
			int runPoint = runCapture();
			if (runPoint == 0) {
				status = 10;
			} else if (runPoint == -100) {
				return 0;
			}
			break;
		}
		case 3: {
			int runPoint = runAttack();
			if (runPoint == 0) {
				status = 10;
			} else if (runPoint == -100) {
				return 0;
			}
			break;
		}
		case 4: {
			int runPoint = runSend();
			if (runPoint == 0) {
				status = 10;
			} else if (runPoint == -100) {
				return 0;
			}
			break;
		}
		case 5: {
			int runPoint = runGarrison();
			if (runPoint == 0) {
				status = 10;
			} else if (runPoint == -100) {
				return 0;
			}
			break;
		}
		case 12: {
			int runPoint = runFiefAdjust();
			if (runPoint == -100) {
				// tempstatus is -1 when init() opened this screen, so returning leaves the page; a
				// value of 10 means the main menu sent us here and we go back to it.
				if (tempstatus == -1) {
					return 0;
				} else if (tempstatus == 10) {
					status = 10;
					initMainMenu();
				}
			} else if (runPoint == 0) {
				status = 15;
				initExpFieflist(fiefFilterType);
			} else if (runPoint == 1) {
				return 1;
			}
			break;
		}
		case 15: {
			long runPoint = runExpFieflist();
			if (runPoint == -10) {
				// -10 means the list was left by its return button; re-running init with the
				// unchanged fief re-evaluates eligibility and picks main menu or adjust screen
				// again.
				init(fiefId);
			} else if (runPoint >= 0) {
				init(runPoint);
				// The chosen fief becomes current in both places, so the fief manager opens on it
				// later.
				FiefManager.setCurFiefId(runPoint);
			} else if (runPoint <= -100) {
				// 不可出征的封地：跳转到封地管理
				FiefManager.init();
				// An ineligible fief arrives encoded as -(id + 100), so -runPoint - 100 recovers
				// the id; e.g. id 7 gives -107, and 107 - 100 = 7. Ids are non-negative here, so
				// every such value is at most -100 and never collides with -1 (idle) or -10 (list
				// return).
				FiefManager.setCurFiefId(-runPoint - 100);
				PageMain.setStatus(12);
				FiefManager.changeTabIdx(2);
			}
			break;
		}
		case 16: {
			if (UIHandler.runIllu() == 0) {
				status = 10;
			}
			break;
		}

		}
		// -1 means stay on this page; 0 and 1 are the only other values returned, from the
		// sub-screens' leave and adjust-general results.
		return -1;
	}

	public static void draw() {
		if (PageMain.getStatus() != 6) {
			UIHandler.drawBakBufImage();
		}

		if (UIHandler.isDrawAlph) {
			UIHandler.isDrawAlph = false;
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler
					.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
					0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}

		switch (status) {
		case 10:
			drawMainMenu();
			break;
		case 0:
			drawPoint();
			break;
		case 1:
			drawPoint();
			break;
		case 6:
			Treasure.draw();
			break;
		case 2:
			drawCapture();
			break;
		case 3:
			drawAttack();
			break;
		case 4:
			drawSend();
			break;
		case 5:
			drawGarrison();
			break;
		case 12:
			drawFiefAdjust();
			break;
		case 15:
			drawExpFieflist();
			break;
		case 16: {
			UIHandler.drawIllu();
			break;
		}
		}
	}

	public static void drawTipBottom() {
		switch (status) {
		case 0:
			drawPointMenu();
			break;
		case 1:
			drawPointMenu();
			break;
		case 6:
			Treasure.draw();
			break;
		case 2:
			drawCaptureMainMenu();
			break;
		case 3:
			drawAttackMainMenu();
			break;
		case 5:
			drawGarrisonMainmenu();
			break;
		case 12:

			break;
		default:
			drawMainMenu();
			break;
		}
	}

	public static void destroy() {
		ItemList.destroy();
		Command.destroy();
		CommandList.destroy();
		destroyFavoriteSpace();
		fiefId = -1;
		fiefIdx = -1;
	}

	public static void initFiefAdjust() {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H / 2;

		final String[] cmds = { "switchfief", "adjustgene", "return" };
		final short[] cmdIds = { 2700, 2680, 2547 };
		final String[] cmdNames = { "\u5207\u6362\u5c01\u5730", "\u8c03\u6574\u5c06\u9886", "" };
		CommandList.destroy("adjust", true);

		int cmd_buttonHeight = UtilAPI.getButtonHeight(22);
		Command.newCmd(cmds[0], 22, cmdIds[0], cmdIds[0], cmdNames[0], BOX_W / 2);
		Command.newCmd(cmds[1], 22, cmdIds[1], cmdIds[1], cmdNames[1], BOX_W / 2);
		Command.newCmd(cmds[2], 8, cmdIds[2], cmdIds[2], cmdNames[2], BW);

		if (CommandList.newCmdGroup("adjust") == 0) {
			int y = UtilAPI.ComSecondUI_CONTENT_Y + BOX_H + 5;
			// Splits the free height of the lower half into three equal gaps around the two
			// stacked buttons, leaving room for the return button of height BH.
			int move = (UtilAPI.ComSecondUI_CONTENT_H / 2 - 10 - BH
					- cmd_buttonHeight * 2) / 3;

			// Both option buttons are BOX_W / 2 wide, so this x centres them horizontally on the
			// screen.
			CommandList.addGroupCmd("adjust", cmds[0], (SCREEN_W - BOX_W / 2) / 2, y + move);
			CommandList.addGroupCmd("adjust", cmds[1], (SCREEN_W - BOX_W / 2) / 2, y + move * 2 + cmd_buttonHeight);

			CommandList.addGroupCmd("adjust", cmds[2], UtilAPI.ComSecondUI_X
					+ UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y
					+ UtilAPI.ComSecondUI_H - 5 - BH);
		}
	}

	public static int runFiefAdjust() {
		String cmd = CommandList.run("adjust", 3);

		// Key 262144 jumps the selection to the last command, which is the return button, and key
		// 32 to the adjust-generals button; input is cleared so the same press is not handled
		// again this frame.
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("adjust", CommandList.getCmdNum("adjust") - 1);
			BaseInput.clearState();
		}
		else if (BaseInput.isSingleKeyPressed(32)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("adjust", 1);
			BaseInput.clearState();
		}

		// Commands report activation with a trailing "2"; the selected index then maps to the
		// button order of cmds: 0 switch fief, 1 adjust generals, 2 return.
		if (cmd.endsWith("2")) {
			byte index = CommandList.getSelectIdx("adjust");
			if (index == 0) {
				return 0;
			} else if (index == 1) {
				return 1;
			} else if (index == 2) {
				if (expedType == 100 || expedType == 101) {
					VipModule.init_vip_func();
					return -100;
				} else {
					CommandList.destroy("adjust", true);
					return -100;
				}
			}
			BaseInput.clearState();
		}
		return -1;
	}

	public static void drawFiefAdjust() {
		UIHandler.drawComSecondUI((short) 2819);

		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, 
				UtilAPI.ComSecondUI_CONTENT_H - BH - 15);

		BasePaint.setColor(13421772);

		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(595,
				"di_提示出征条件", (String[][]) null), UtilAPI.ComSecondUI_X + 5 + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W - 10, BOX_H);

		CommandList.draw("adjust", true, false);

		if (BaseExt.getCurPatForm() == 0 && GameManager.getClientUiLevel() == 0)
			UtilAPI.drawNum(9, 1, -1, CommandList.getGroupCmdPosX("adjust", "adjustgene"), 
					CommandList.getGroupCmdPosY("adjust", "adjustgene") + UtilAPI.getButtonHeight(22) - UtilAPI.getNumH(9), true);

	}

	public static void initExpFieflist(int fiefcanexpIdx) {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		{
			int str_w = BOX_W - 10;

			BOX_H = UtilAPI.getStringInRectHeight(
					SentenceExtraction.getSentenceByTitle(596, "di_提示注部分", (String[][]) null),
					str_w) + 6;

			// The list box takes what remains of the content height after the note box, the return
			// button and 20 px of margins.
			BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BOX_H - 20 - BH;

		}

		CommandList.destroy("adjust", true);
		Command.newCmd("return", 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup("adjust") == 0) {
			CommandList.addGroupCmd("adjust", "return", UtilAPI.ComSecondUI_X
					+ UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y
					+ UtilAPI.ComSecondUI_H - 5 - BH);
		}

		ItemList.destroy("adjust");
		ItemList.newItemList("adjust", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
				(short) (BOX_W - 5), (short) BOX1_H });
		// One list row per current fief, 55 px high, in the same order as Fief.getCurFiefs().
		for (int i = 0; i < Fief.getCurFiefs().length; i++) {
			ItemList.addItem("adjust", 55);
		}

		fiefList_state = new byte[Fief.getCurFiefs().length];
		for (int i = 0; i < Fief.getCurFiefs().length; i++) {
			fiefList_state[i] = (byte) isFiefCanExp(Fief.getCurFiefs()[i],
					fiefcanexpIdx);
		}

		fiefList_mainidx = 0;
	}

	public static long runExpFieflist() {
		int button = UtilAPI.runButtonSelect();

		boolean flag = false;
		if (button == 0) {
			// Mode 3 gives the list focus while fiefList_mainidx is 0; otherwise it runs in mode 2
			// without taking keys.
			int list_button = ItemList.runItemList("adjust",
					(fiefList_mainidx == 0) ? 3 : 2);

			// With an empty list, focus moves straight to the return button, so the index lookup
			// below never runs on an empty list.
			if (ItemList.getItemNum("adjust") == 0 && fiefList_mainidx == 0) {
				fiefList_mainidx = 1;
			} else if (list_button == ItemList.getItemNum("adjust")
					&& fiefList_mainidx == 0) {
				fiefList_mainidx = 1;
				BaseInput.clearState();
			} else if (list_button <= -100) {
				fiefList_mainidx = 0;
			} else if (list_button >= 10000) {
				fiefList_mainidx = 0;
				flag = true;
			}

			button = UtilAPI.runButtonSelect();
			if (button == 0) {
				// Pressing key 1 on the first command hands focus back up to the list.
				if (CommandList.getSelectIdx("adjust") == 0
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput
								.isSteadyKeyPressed(1))) {
					fiefList_mainidx = 0;
					BaseInput.clearState();
				}

				if (BaseInput.isSingleKeyPressed(262144)) {
					fiefList_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("adjust", CommandList
							.getCmdNum("adjust") - 1);
					BaseInput.clearState();
				}

				String cmd = CommandList.run("adjust",
						fiefList_mainidx == 1 ? 3 : 2);

				if (cmd.endsWith("2")) {
					flag = true;
				} else if (cmd.endsWith("1")) {
					fiefList_mainidx = 1;
				}
			}

		}

		// Button 2 from the button selector or a flag set above both confirm the current focus: a
		// list row when fiefList_mainidx is 0, the return button when it is 1.
		if (button == 2 || flag) {
			if (fiefList_mainidx == 0) {
				int oldidx = ItemList.getSelectIdx("adjust");
				// fiefList_state is indexed in parallel with Fief.getCurFiefs(); both were filled
				// from that array in initExpFieflist, so the selected row index is valid for both
				// only while that list keeps its length.
				if (fiefList_state[oldidx] > 0) {
					return Fief.getCurFiefs()[oldidx];
				}
				// 不可出征时返回 -(封地ID + 100)
				return -(Fief.getCurFiefs()[oldidx] + 100);
			} else if (fiefList_mainidx == 1) {
				CommandList.destroy("adjust", true);
				return -10;
			}
		}

		return -1L;
	}
}
