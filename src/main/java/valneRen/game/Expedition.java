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
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Army;
import valneRen.data.General;
import valneRen.game.comUI.LablePanel;
import valneRen.data.Mine;
import valneRen.game.comUI.InfoPanel;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.Soldier;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import valneRen.data.ArmyAction;
import valneRen.data.City;
import valneRen.conn.PacketBuffer;
import valneRen.data.Item;
import valneRen.game.comUI.RollField;
import valneRen.data.Depot;

/**
 * 远征页面
 */
/**
 * Holds the state of the expedition general-selection page. All fields are static, so there is
 * only one page state at a time.
 */
/**
 * Static screen controller for the expedition flow. Every field is shared state, so only one
 * expedition, capture or army pop-up is live at a time, and each init method has to run before its
 * run and draw methods.
 */
//CaptureChooseStage的含义为：
//0代表攻占选择国家，1代表攻占选择城市，2代表攻占选择领地，3代表攻占选择仇人，4代表攻占选择仇人领地，5代表最近攻占信息，6代表领地收藏
// State and panels of the city attack screens: the city info panel, the attack main menu and
// the attack city list.
/**
 * 远征界面
 */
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
	static int BW2; //友好按钮的宽度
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

	static int BOX_H;
	static int BOX1_H;
	static int itemlength = -1;

	static final int statusGarrison_Mainmenu = 0;
	static final int statusGarrison_FiefInfo = 2;
	static final int statusGarrison_Exped = 6;

	static int statusGarrison;

	static long fiefId = -1;

	static int fiefIdx = -1;

	public static byte tabhurdle_mainidx;

	static short[] return_btn;
	static short[] mainMenuButtonRes = { 2969, 2970, 12085, 2971, 2972, 2973,
			2974, };

	static int tempstatus;

	/** 筛选类型 */
	static int fiefFilterType;

	public static byte switch_autoSaoHuang;

	static short[] returnButtonPos;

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
	static int saoHy; //进入远征输入数量操作的框
	static {
		saoHy = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) - 15;
	}
	static int saoHw = UtilAPI.ComSecondUI_W + 30;
	static int saoHh;
	static {
		saoHh = UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) + 25;
	}

	static String selectLeveldec = ""; //选择扫荡的黄巾等级
	static String saodangNumdec = ""; //扫荡的次数
	static String saohuangSelectGeneralDec = ""; //讨伐将领/闯关将领
	static String saoInputTile = ""; //扫荡等级/闯关等级

	static int saoHLevel_limit = 1;

	static int sendStatus;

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

	/**
	 * Forgets the departure fief, so the next initExped starts from the first fief.
	 */
	static void clearExpedFief() {
		fiefId = -1;
		fiefIdx = -1;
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
	static byte[] recent_city_talentVal;
	static int[] recent_city_fiefNum;
	static byte[] recent_kingNpc;

	static long[] revengerfief_id;
	static String[] revengerfief_city;
	static short[] revengerfief_cityx;
	static short[] revengerfief_cityy;
	static String revengerfief_countryname;
	static String revengerfief_kingname;
	static byte[] revengerfief_level;
	static byte[] revengerfief_scale;
	static String[] revenger_country;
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

    // box背景
    static short boxBakPos[];
    // 按钮
    static short switchButtonPos[];
    static short adjustButtonPos[];
    static short expeDrenation[];
    static short mainMenuButtonPos[][];

    static int MainMenuIdx;

    static boolean isReqPoint;

    public static void drawExpFieflist() {
        UIHandler.drawComSecondUI((short) 2753);

        int rectPos_X = UtilAPI.ComSecondUI_X + 5;
        int rectPos_Y = UtilAPI.ComSecondUI_CONTENT_Y + BOX1_H + 10;

        UtilAPI.drawButton(rectPos_X - 2, rectPos_Y - 5, 10, BOX_W + 4, "", false);

        // 远征领地box
        UtilAPI.drawBox(5, rectPos_X, rectPos_Y, BOX_W, BOX_H);

        // 文字提示
        BasePaint.setColor(0xF9FF37);
        String[][] strs = null;
        String str = SentenceExtraction.getSentenceByTitle(596, "di_提示注部分", strs);
        BasePaint.drawStringRect(str, rectPos_X + 5, rectPos_Y + 2, rectPos_X, rectPos_Y, BOX_W - 10, BOX_H);

        // 远征地点目标选择
        CommandList.draw("adjust", fiefList_mainidx == 1, false);

        short CL_POS_Y = ItemList.getPosInfo("adjust")[1];
        short CL_POS_W = ItemList.getPosInfo("adjust")[2];
        short CL_POS_H = ItemList.getPosInfo("adjust")[3];

        if (ItemList.getItemNum("adjust") <= 0) {
            UtilAPI.drawBox(5, rectPos_X, CL_POS_Y, CL_POS_W, CL_POS_H);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", strs), rectPos_X + 5, CL_POS_Y + 10, 0x7EF8C3, 0, 0);
        } else {

            //远征目标选择列表
            ItemList.drawScroll("adjust", rectPos_X + CL_POS_W, CL_POS_Y, CL_POS_H);

            int headerHeight = ItemList.getPosInfo("adjust")[5];
            int ITEM_W = CL_POS_W;
            // Every row gets the same height: the list's total header height split evenly among
            // items, less 3 pixels of spacing. For example, a header height of 300 over 4 items
            // gives rows of 72. This division is safe only because the empty-list case is handled
            // above.
            int ITEM_H = headerHeight / ItemList.getItemNum("adjust") - 3;

            int sY = ItemList.getPosInfo("adjust")[4];

            // The clip is saved and restored around the list, so rows that scroll past the box
            // edge are cut off without affecting later drawing.
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(rectPos_X, CL_POS_Y - 3, CL_POS_W, CL_POS_H);

            for (int i = 0; i < ItemList.getItemNum("adjust"); i++) {
                int ITEM_Y = ItemList.getItemPos("adjust", i);

                // Draw a row only if part of it lies inside the scrolled window: its bottom must
                // be below the scroll offset sY and its top no more than CL_POS_H past it. Other
                // rows are skipped entirely.
                if (ITEM_Y + ITEM_H - sY > 0 && ITEM_Y - sY <= CL_POS_H) {

                    // The highlight only shows while focus is on the list (fiefList_mainidx 0).
                    // Focus 1 belongs to the command list drawn above.
                    boolean select = ItemList.getSelectIdx("adjust") == i && fiefList_mainidx == 0;

                    int ITEM_POS_Y = CL_POS_Y + ITEM_Y;

                    // 第i个远征领地
                    UtilAPI.drawBox(5, rectPos_X, ITEM_POS_Y - sY, ITEM_W, ITEM_H);


                    // Row i is assumed to match Fief.getCurFiefs()[i], so the list must be built
                    // in the same order as the current fiefs. These locals hide the static fiefId
                    // and fiefIdx.
                    long fiefId = Fief.getCurFiefs()[i];
                    int fiefIdx = Fief.getIdx(fiefId);
                    short resId = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, Fief.getLevel(fiefIdx)), 0);

                    int resWidth = BaseRes.getResWidth(resId, 0);
                    int resHeight = BaseRes.getResHeight(resId, 0);


                    long[] fiefGenerals = General.getFiefGenerals(fiefId, 0);
                    BaseRes.drawPng(resId, rectPos_X + 5, (ITEM_H - resHeight) / 2 + ITEM_POS_Y - sY, 0);


                    int startY = ((ITEM_POS_Y - sY) < CL_POS_Y) ? CL_POS_Y : (ITEM_POS_Y - sY);
                    int border = (startY + ITEM_H);
                    int region = (CL_POS_Y + CL_POS_H);
                    if (fiefList_state[i] > 0) {

                        String name = Fief.getName(fiefIdx);
                        UtilAPI.drawString(name, rectPos_X + 10 + resWidth, ITEM_POS_Y - sY + 3, 0, 0xCCCCCC);
                        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(597, "di_可出征将领", strs) +
                                fiefList_state[i] + "/" + fiefGenerals.length, rectPos_X + 10 + resWidth, ITEM_POS_Y - sY + 3
                                + ITEM_H / 2, 0, 0x32C859);

                    } else {

                        String[] canExpStr = new String[]{
                                SentenceExtraction.getSentenceByTitle(598, "di_无将领", strs),
                                SentenceExtraction.getSentenceByTitle(599, "di_将领无体", strs),
                                SentenceExtraction.getSentenceByTitle(600, "di_将领忙", strs),
                                SentenceExtraction.getSentenceByTitle(601, "di_将领无兵", strs),
                        };

                        String name = Fief.getName(fiefIdx);
                        UtilAPI.drawString(name, rectPos_X + 10 + resWidth, ITEM_POS_Y - sY + 3, 0, UIHandler.SysFontColor[2]);
                        // fiefList_state holds a count of ready generals when positive; zero or
                        // negative values index canExpStr by their negation, so 0 means no
                        // generals, -1 not enough health, -2 bad status and -3 no soldiers. The
                        // -100 "fief missing" result from isFiefCanExp has no entry here and must
                        // not be stored in this array.
                        UtilAPI.drawString(canExpStr[-fiefList_state[i]], rectPos_X + 10 + resWidth, ITEM_POS_Y - sY
                                + ITEM_H / 2, 0, 0xFF0000);
                    }

                    if (select) {
                        UtilAPI.drawBox(3, rectPos_X - 2, ITEM_POS_Y - sY - 3, CL_POS_W + 4, ITEM_H + 6);
                    }
                }
            }

            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
    }

    /**
     * 返回可远征将领数; 0:没有将领 -1:将领生命值不够 -2:将领状态不正常 -3:将领没有士兵 -100:领地不存在
     */
    public static int isFiefCanExp(long fiefId, int type) {
        int fiefIdx = Fief.getIdx(fiefId);

        if (fiefIdx < 0) {
            return -100;
        }


        int canExpNum = 0;
        int disableNum_destroy = 0;
        int disableNum_noSoldiers = 0;

        long[] curFiefGenerals = General.getFiefGenerals(fiefId, 0);

        // An empty general list returns 0 before the loop, so 0 always means "no generals" rather
        // than "none usable".
        if (curFiefGenerals.length == 0) { // 这个领地没有将领
            return 0;
        }

        for (int i = 0; i < curFiefGenerals.length; i++) {
            int idx = General.getIdx(0, curFiefGenerals[i]);

            if (General.getStatus(0, idx) == 0) { // 将领状态正常
                // A general with normal status but too little health is counted in neither tally;
                // that is why the method falls through to -1 when nothing else applies.
                if (General.isEnoughHealthToExpedition(curFiefGenerals[i])) { // 将领生命值够
                    // With type 1 the soldier check is skipped, so a healthy, normal-status
                    // general counts as able to go even with zero soldiers.
                    if (Army.getSoldierNumByGeneralId(curFiefGenerals[i]) > 0 || type == 1) { // 将领有士兵
                        canExpNum++;
                    } else { // 将领没有士兵
                        disableNum_noSoldiers++;
                    }
                }
            } else { // 将领状态不正常的
                disableNum_destroy++;
            }
        }

        // Order of precedence: any usable general wins, then any abnormal-status general gives -2,
        // then any soldierless general gives -3, and only a fief whose generals all lack health
        // reaches -1.
        if (canExpNum > 0) { // 有将领可远征
            return canExpNum;
        } else {
            if (disableNum_destroy > 0) { // 有不正常将领
                return -2;
            } else {
                if (disableNum_noSoldiers > 0) { // 没有士兵将领
                    return -3;
                }
            }
        }

        // 将领生命值不够
        return -1;
    }

    static void initMainMenu() {

        short temp[] = UIHandler.setMainBak();
        short boxWidth = temp[0];
        short boxHeight = temp[1];

        int landImgHeight = BaseRes.getResHeight(1876, 0);

        boxBakPos = new short[]{(short) ((SCREEN_W - boxWidth) / 2),
                                (short) ((SCREEN_H - boxHeight) / 2),
                                (short) (boxWidth),
                                (short) (boxHeight)
        };

        mainTabPos = new short[]{
                (short) (boxBakPos[0] + 10),
                (short) (boxBakPos[1] + 35),
                (short) (boxBakPos[2] - 20),
                (short) (boxBakPos[3] - 70)
        };

        // The content area starts below the land image inside the main tab, with a 5-pixel inset
        // on each side.
        contentTabPos = new short[]{(short) (mainTabPos[0] + 5),
                                    (short) (mainTabPos[1] + landImgHeight + 5),
                                    (short) (mainTabPos[2] - 10),
                                    (short) (mainTabPos[3] - landImgHeight - 10)
        };

        // 切换按钮
        int switchButtonHeight = UtilAPI.getButtonHeight(8);

        switchButtonPos = new short[]{
                (short) (mainTabPos[0] + mainTabPos[2] - (GAP_X * 2 + 40) - 5),
                (short) (boxBakPos[1] + 6 + (mainTabPos[1] - boxBakPos[1] - 3 - switchButtonHeight) / 2),
                (short) (GAP_X * 2 + 40),
                (short) switchButtonHeight,
        };

        // 调整按钮
        adjustButtonPos = new short[]{
                (short) (mainTabPos[0]),
                (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) (BW2),
                (short) switchButtonHeight
        };

        // 关闭按钮
        returnButtonPos = new short[]{
                (short) (mainTabPos[0] + mainTabPos[2] - (GAP_X * 2 + 40) - 2),
                (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) (GAP_X * 2 + 40),
                (short) switchButtonHeight
        };

        // 资讯按钮
        expeDrenation = new short[]{
                (short) (mainTabPos[0] + mainTabPos[2] / 2 - BW2 / 2 + 5),
                (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) (BW2),
                (short) switchButtonHeight
        };

        // 选择按钮
        int mainMenuButtonHeight = UtilAPI.getButtonHeight(22);

        // 计算边距gapY
        int gapY = (mainTabPos[3] - mainMenuButtonHeight * 7) / 9;

        // Seven menu buttons are stacked inside mainTabPos, and the leftover height is split into
        // nine gaps. Two gaps go above the first button and one between each pair of buttons.
        int mainMenuButtonWidth = contentTabPos[2] / 2;
        mainMenuButtonPos = new short[7][4];

        for (int i = 0; i < mainMenuButtonPos.length; i++) {
            mainMenuButtonPos[i][0] = (short) ((SCREEN_W - mainMenuButtonWidth) / 2);
            mainMenuButtonPos[i][1] = (short) (mainTabPos[1] + gapY * 2 + (mainMenuButtonHeight + gapY) * i);
            mainMenuButtonPos[i][2] = (short) mainMenuButtonWidth;
            mainMenuButtonPos[i][3] = (short) mainMenuButtonHeight;
        }

        // Each time the menu opens, the highlight starts on the first menu button (index 1), not
        // the switch button.
        MainMenuIdx = 1;
        UIHandler.initCloseButton();
    }
    static int runMainMenu() {

        int length = mainMenuButtonPos.length;
        // Selection indices are laid out as: 0 is the switch button, 1..length are the menu
        // buttons, length+1 is adjust, length+2 is info and length+3 is return. drawMainMenu and
        // the key shortcuts depend on this layout.
        short[][] buttonPos = new short[4 + length][];

        buttonPos[0] = switchButtonPos;
        buttonPos[1 + length] = adjustButtonPos;
        buttonPos[2 + length] = expeDrenation;
        buttonPos[3 + length] = returnButtonPos;
        for (int i = 0; i < length; i++) {
            buttonPos[i + 1] = mainMenuButtonPos[i];
        }

        // These keys jump the selection straight to the adjust button. The other keys, or the
        // close button, jump it to return. Clearing input state stops the same press from being
        // handled again by runButtonlist.
        if (BaseInput.isSingleKeyPressed(131072) || BaseInput.isSingleKeyPressed(32)) {
            MainMenuIdx = 1 + length;

            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144) || UIHandler.runCloseButton() == 1) {
            MainMenuIdx = 3 + length;

            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        }


        int menuRet = runButtonlist(MainMenuIdx, buttonPos);
        // runButtonlist encodes its result. A value of 100 or more means index (ret - 100) was
        // activated. A value from 0 up to the button count means the highlight moved. A value of
        // -100 or less means index (-ret - 100) was highlighted.
        if (menuRet >= 100) {
            MainMenuIdx = menuRet - 100;

            if (MainMenuIdx == 0) { // 切换按钮
                initExpFieflist(1);
                status = 15;
                UIHandler.isDrawAlph = true;

            } else if (MainMenuIdx == 6) {
                fiefFilterType = 1;
                initSend();
            } else if (MainMenuIdx == 1 + length) { // 调整按钮
                FiefManager.setCurFiefId(fiefId);
                FiefManager.init();
                FiefManager.changeTabIdx(2);
                PageMain.setStatus(12);
            } else if (MainMenuIdx == 2 + length) { // 资讯
                UIHandler.isDrawAlph = true;
                // Info is shown from cached data when entry 4 is already loaded. Otherwise a
                // request is sent and a connecting tip is shown instead.
                if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[4] != null) {
                    status = 16;
                    UIHandler.initIllu(UIHandler.DrenationInfo[4], (short) 3503, null, 0);


                } else {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null));
                    UIHandler.reqDrenationInfo((byte) 4);
                }
            } else if (MainMenuIdx == 3 + length) { // return
                BaseInput.clearState();
                // Returning 0 tells the caller to leave this page. A return of -1 means stay.
                return 0;
            } else {
                fiefFilterType = 0;
                // The return value is discarded here.
                isFiefCanExp(fiefId, 0);

                switch (MainMenuIdx) {
                    case 1: { // 附近义贼
                        initPoint(1, valneRen.data.City.getCoordinateXs(Fief.getCityId(fiefIdx)), valneRen.data.City.getCoordinateYs(Fief.getCityId(fiefIdx)));
                    }
                    break;
                    case 2: { // 附近资源地
                        initPoint(0, valneRen.data.City.getCoordinateXs(Fief.getCityId(fiefIdx)), valneRen.data.City.getCoordinateYs(Fief.getCityId(fiefIdx)));
                    }
                    break;
                    case 3: { // 宝藏调查
                        Treasure.init(0);
                        status = 6;
                    }
                    break;
                    case 4: { // 捕捉义贼
                        initCapture();
                    }
                    break;
                    case 5: { // 攻城略地
                        initAttack();
                    }
                    break;

                    case 6: { // 遣返远征
                        initSend();
                    }
                    break;
                    case 7: { // 驻守远征
                        initGarrison();
                    }
                    break;
                }
            }

        } else if (menuRet >= 0 && menuRet < buttonPos.length) {

            MainMenuIdx = menuRet;
        } else if (menuRet <= -100) {

            MainMenuIdx = -menuRet - 100;
        }

        return -1;
    }

    static void drawMainMenu() {

        drawComMenuBottom();
        UIHandler.drawCloseButton();

        UtilAPI.drawBox(4, mainTabPos[0], mainTabPos[1], mainTabPos[2], mainTabPos[3]);

        for (int i = 0, idx = i + 1; i < mainMenuButtonPos.length; i++, idx++) {

            UtilAPI.drawButton(mainMenuButtonPos[i][0], mainMenuButtonPos[i][1], 22,
                    mainMenuButtonPos[i][2], mainMenuButtonRes[i], MainMenuIdx == idx);
        }

        // 底部按钮的选中序号紧接在菜单按钮之后
        int length = mainMenuButtonPos.length;
        UtilAPI.drawButton(switchButtonPos[0], switchButtonPos[1], 8, switchButtonPos[2], 2548, MainMenuIdx == 0);
        UtilAPI.drawButton(adjustButtonPos[0], adjustButtonPos[1], 8, adjustButtonPos[2], 2680, MainMenuIdx == 1 + length);
        UtilAPI.drawButton(expeDrenation[0], expeDrenation[1], 8, expeDrenation[2], 3503, MainMenuIdx == 2 + length);


        // The number badge on the adjust button is drawn only when both the platform and the
        // client UI level are 0.
        if (BaseExt.getCurPatForm() == 0 && GameManager.getClientUiLevel() == 0) {

            UtilAPI.drawNum(9, 1, -1, adjustButtonPos[0], adjustButtonPos[1] + adjustButtonPos[3] - UtilAPI.getNumH(9), true);
        }

        //Return
        UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, MainMenuIdx == 3 + length);
    }

    //==========================地点=========================================

    static byte PointMeneLableidx;
    static int PointType;

    static int PointCityX, PointCityY;

    // 0:菜单 2:详细信息 4:远征 8:输入坐标 10:战场 12:副本
    static int PointStatus;

    static void initPoint(int type, int cityX, int cityY) {

        PointCityX = cityX;
        PointCityY = cityY;

        // Type 1 requests the thief list and type 0 the resource list. Any other type changes
        // neither status nor PointType, but the menu is still reset.
        if (type == 1) {
            status = 0;
            PointType = 1;
            reqThiefList(cityX, cityY);
        } else if (type == 0) { // 资源地
            status = 1;
            PointType = 0;
            reqResourceList(cityX, cityY);
        }

        PointStatus = 0;
        itemlength = -1;
        initPointMenu();
        // The hourglass stays up while isReqPoint is true. Whatever handles the requested list has
        // to clear it.
        isReqPoint = true;
    }

    static int runPoint() {

        // While a tip is showing it takes all input, and the active sub-screen does not run.
        if (UtilAPI.isTip) {
            int ret = UtilAPI.runComTip();
            if (ret >= 0) {
                UtilAPI.isTip = false;
            }
        } else {
            switch (PointStatus) {
                case 2: { // 详细信息
                    return runPointDetail();
                }
                case 4: { // 远征
                    int re = runExped();

                    // When the expedition screen returns 0, the point page is fully re-initialised
                    // with the same type and city, which sends the list request again.
                    if (re == 0) {
                        PointStatus = 0;
                        initPoint(Expedition.PointType, Expedition.PointCityX, Expedition.PointCityY);
                    } else if (re == -100) {
                        return -100;
                    }
                }
                break;
                case 0: { // 菜单
                    return runPointMenu();
                }

                case 8: { // 输入坐标
                    int ret = runInputzuobiao();
                    if (ret != 0) {
                        return ret;
                    } else {
                        PointStatus = 0;
                    }
                }
                break;
                case 10: // 战场
                    // ret is declared in this case without braces, and case 12 reuses it. The
                    // declaration has to stay visible to the case that follows.
                    int ret = BattleField.run();
                    if (ret != 0) {
                        return ret;
                    } else {
                        PointStatus = 0;
                    }
                    break;
                case 12: { // 副本

                    ret = GameCopyer.run();
                    if (ret != 0) {
                        return ret;
                    } else {
                        PointStatus = 0;
                    }
                }
                break;
            }
        }
        return -1;
    }

    static void drawPoint() {

        switch (PointStatus) {
            case 0: {
                drawPointMenu();
            }
            break;
            case 2: {
                drawPointDetail();
            }
            break;
            case 4: {
                drawExped();
            }
            break;

            // The input, battlefield and dungeon views are overlays: the point menu is drawn first
            // and they are drawn on top of it.
            case 8: {
                drawPointMenu();
                drawInputzuobiao();
            }
            break;

            case 10: {
                drawPointMenu();
                BattleField.draw();
            }
            break;
            case 12: {
                drawPointMenu();
                GameCopyer.draw();
            }
            break;
        }

        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }

    }

    static void initPointMenu() {

        LablePanel.destory("point");

        // In PointType 0, the first tab uses resource 2337 in both slots. Otherwise it pairs 3201
        // with 2336.
        int firstTabRes = PointType == 0 ? 2337 : 2336;
        short textSwitchList[][] = new short[][]{

                {
                        PointType != 0 ? (short) 3201 : (short) 2337,
                        (short) firstTabRes,
                },
                {
                        3203,
                        3202,
                },
                {
                    3717,
                    3716,
                }
        };

        if (LablePanel.newLablePanel("point", new short[]{
                mainTabPos[0],
                mainTabPos[1],
                mainTabPos[2],
                mainTabPos[3]
        })) {


            LablePanel.addTab("point", textSwitchList[0], null);
            LablePanel.addTab("point", textSwitchList[1], null);
            LablePanel.addTab("point", textSwitchList[2], null);
        }

        // -1 matches no tab, so on the first runPointMenu the selected tab always counts as
        // changed and its init runs before its run.
        PointMeneLableidx = -1;


    }

    static int runPointMenu() {

        int ret = UtilAPI.runButtonSelect();

        if (ret == 0) {
            byte idx = PointMeneLableidx;

            LablePanel.run("point", 3);
            PointMeneLableidx = (byte) LablePanel.getSelectIdx("point");

            // When the tab changes, only its init runs this frame, and its run starts on the next
            // frame.
            if (PointMeneLableidx != idx) {
                if (PointMeneLableidx == 0) {
                    initPointTABnearby();
                } else if (PointMeneLableidx == 1 || PointMeneLableidx == 2) {
                    if (PointMeneLableidx == 2) {

                        // The dungeon info text is requested only while FBDrenation is empty.
                        // FBDrenation must not be null at this point. isFBStrUpdate keeps the
                        // hourglass up in drawPointMenu until the text arrives.
                        if (FBDrenation.equals("")) {

                            isFBStrUpdate = true;
                            UIHandler.reqDrenationInfo((byte)10);
                        }
                    }
                    initPointTABhurdle();
                }
            } else {

                if (PointMeneLableidx == 0) {
                    return runPointTABnearby();
                } else if (PointMeneLableidx == 1 || PointMeneLableidx == 2) {
                    return runPointTABhurdle();
                }
            }
        }

        // ret 2 from the button selection means the current tab's item was chosen.
        if (ret == 2) {
            if (PointMeneLableidx == 0) {
                return choosedPointTABnearby();
            } else if (PointMeneLableidx == 1 || PointMeneLableidx == 2) {
                return choosedPointTABhurdle();
            }
        }


        if (isReqPoint) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    static void drawPointMenu() {

        drawComMenuBottom();

        UtilAPI.drawBox(4,
                mainTabPos[0],
                mainTabPos[1] + UtilAPI.getButtonHeight(4),
                mainTabPos[2],
                mainTabPos[3] - UtilAPI.getButtonHeight(4));

        LablePanel.draw("point");

        if (PointMeneLableidx == 0) {
            drawPointTABnearby();
        } else if (PointMeneLableidx == 1 || PointMeneLableidx == 2) {
            drawPointTABhurdle();
            if (PointMeneLableidx == 2) {
                if (isFBStrUpdate) {
                    UtilAPI.showHourGlass();
                }
            }
        }
    }

	public static int MAP_UNIT_MAX_Y;

	static String[] Resource_Name;
	static int[][] Resource_GeneralSoldierNum;
	static String[] Resource_KingName;
	static byte[] Resource_Level;
	static short[] Resource_LocationX;
	static short[] Resource_LocationY;
	static String[] Thief_Name;
	static int[][] Thief_GeneralSoldierNum;
	static short[] Thief_LocationX;
	static short[] Thief_LocationY;
	static int comSmallX, comSmallY;
	static int ThirdOfFourBox_W, ThirdOfFourBox_H;
	static byte PointMainMenuIdx;
	static int PointMenuIdx;

	/**
	 * Rebuilds the result list with itemlength rows and the six-button row. The list area is
	 * shrunk by 10 in width and 3 in height so that it clears the scroll bar drawn in
	 * drawPointTABnearby.
	 */
	static void initPointTABnearby() {
		ItemList.destroy("point");
		short[] _contentTabPos = { contentTabPos[0], contentTabPos[1],
				(short) (contentTabPos[2] - 10),
				(short) (contentTabPos[3] - 3) };
		int i = 0;
		if (ItemList.newItemList("point", _contentTabPos) == 0) {
			for (i = 0; i < itemlength; i++) {
				ItemList.addItem("point", 60);
			}
		}

		final String[] cmdName = { "movefind", "moveup", "movedown",
				"moveleft", "moveright", "pointreturn" };
		final short[] cmdIcon = { 3777, 2843, 2844, 2845, 2846, 2547 };
		int btn_W;
		int gap_X;
		int sX;
		// the buttons form one row just below the main tab bar
		int sY = mainTabPos[1] + mainTabPos[3] + 2;
		if (UIHandler.SCREEN_W <= 240) {
			btn_W = (GAP_X * 2 + 20);
			// The spare width of the tab, after five buttons and a back button (BW - 10) plus 10
			// pixels of margin, is split into five equal gaps.
			gap_X = (int) ((mainTabPos[2] - btn_W * 5 - (BW - 10) - 10) / 5);
			sX = contentTabPos[0] - 10 + 5;
		} else {
			if (UIHandler.getClientUiLimite() == 0) {
				btn_W = (GAP_X * 2 + 30);
				gap_X = (int) ((mainTabPos[2] - btn_W * 5 - (BW - 10) - 10) / 5);
				sX = contentTabPos[0] - 10;
			} else {
				{
					btn_W = (GAP_X * 2 + 30);
					gap_X = (int) ((mainTabPos[2] - btn_W * 5 - (BW - 10) - 10) / 5);
					sX = contentTabPos[0] - 10 + 15;
				}
			}
		}
		CommandList.destroy("point", true);
		CommandList.newCmdGroup("point");
		for (i = 0; i < cmdName.length; i++) {
			// The first and last buttons are 10 pixels wider than the rest; the first one also
			// carries the "查找" label.
			if (i == cmdName.length - 1)
				Command.newCmd(cmdName[i],
						8, cmdIcon[i],
						cmdIcon[i], "", btn_W + 10);
			else {
				if (i == 0) {
					Command.newCmd(cmdName[i],
							8, cmdIcon[i],
							cmdIcon[i], "查找", btn_W + 10);
				} else {
					Command.newCmd(cmdName[i],
							8, cmdIcon[i],
							cmdIcon[i], "", btn_W);
				}
			}
		}

		for (i = 0; i < cmdName.length; i++) {
			// Every button after the first shifts right an extra 10 pixels because the first
			// button is 10 wider.
			CommandList.addGroupCmd("point", cmdName[i],
					sX + (int) ((btn_W + gap_X) * i)
							+ ((i == 0) ? 0 : (int) (10)), sY);
		}
		PointMenuIdx = 0;
		PointMainMenuIdx = 1;
	}

	/**
	 * Returns -1 while the tab stays open and passes on the result of choosedPointTABnearby when
	 * something is chosen. PointMainMenuIdx is 1 when the button row has focus and 0 when the list
	 * has it, and the mode passed to CommandList.run and runItemList switches between 3 and 2 to
	 * match.
	 */
	static int runPointTABnearby() {
		// Pressing key 1 on the first button while the buttons have focus moves focus down to the
		// item list.
		if ((BaseInput.isSingleKeyPressed(1) || BaseInput
				.isSteadyKeyPressed(1))
				&& CommandList.getSelectIdx("point") == 0
				&& PointMainMenuIdx == 1) {
			PointMainMenuIdx = 0;
			BaseInput.clearState();
		}
		// shortcut keys jump straight to the matching move button
		if (BaseInput.isSingleKeyPressed(32)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 1);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(2048)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 2);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(128)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 3);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(512)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 4);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			// Both here and below, the selection goes to the last command, "pointreturn", through
			// the command count, so it stays right if buttons are added.
			CommandList.setSelectIdx("point", CommandList.getCmdNum("point") - 1);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(131072)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 0);
			BaseInput.clearState();
		}

		String cmd = CommandList.run("point",
				((PointMainMenuIdx == 1) ? 3 : 2));
		// CommandList.run reports activation with a result ending in "2" and a request to hand
		// focus to the item list with one ending in "1"; any other result falls through so the
		// list still gets this frame's input.
		if (cmd.endsWith("2")) {
			BaseInput.clearState();
			return choosedPointTABnearby();
		} else if (cmd.endsWith("1")) {
			PointMainMenuIdx = 1;
			BaseInput.clearState();
			return -1;
		}
		int ResKey = ItemList.runItemList(
				"point",
				(PointMainMenuIdx == 0) ? 3 : 2);
		// runItemList encodes its result in ranges: 10000 and above means item (ResKey - 10000)
		// was chosen, -100 and below means focus moved to item (-ResKey - 100), for example -103
		// selects item 3, and exactly itemlength means focus leaves the list for the buttons.
		if (ResKey >= 10000) {
			// 选择项
			ResKey -= 10000;
			PointMenuIdx = ResKey;
			return choosedPointTABnearby();
		} else if (ResKey <= -100) {
			PointMainMenuIdx = 0;
			PointMenuIdx = (int) (-ResKey - 100);
			BaseInput.clearState();
		} else {
			if (ResKey < itemlength) {
				if (ResKey != -1) {
					PointMenuIdx = (int) ResKey;
				}
			} else if (ResKey == itemlength) {
				PointMainMenuIdx = 1;
				BaseInput.clearState();
			}
		}
		if (isReqPoint)
			UtilAPI.showHourGlass();
		return -1;
	}

	/**
	 * Returns 0 to close the tab and -1 to stay. With focus on the list (PointMainMenuIdx 0) it
	 * opens the detail view; otherwise it acts on the selected button.
	 */
	static int choosedPointTABnearby() {
		if (PointMainMenuIdx == 0) {
			PointStatus = 2;
			initPointDetail();
			UIHandler.isDrawAlph = true;
			BaseInput.clearState();
		} else {
			byte selectIdx = CommandList.getSelectIdx("point");
			// Index 5 is "pointreturn", the last button; returning 0 tells the caller to leave
			// this tab.
			if (selectIdx == 5) {
				return 0;
			}
			if (selectIdx == 0) {
				PointStatus = 8;
				initInputzuobiao();
			} else if (selectIdx == 1) {
				// The view steps by 6 map units and stops at 0; the tip is shown only when a step
				// would reach or pass the edge. For example, with PointCityY = 4 a step up gives 0
				// and shows the top tip.
				if (PointCityY - 6 > 0) {
					PointCityY -= 6;
				} else {
					PointCityY = 0;
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(602, "di_提示已达最顶", null));
				}
			} else if (selectIdx == 2) {
				// The lower bound is MAP_UNIT_MAX_Y, which counts as inside the map, so stepping
				// from MAX_Y - 6 gives MAX_Y and shows the bottom tip.
				if (PointCityY + 6 < MAP_UNIT_MAX_Y) {
					PointCityY += 6;
				} else {
					PointCityY = MAP_UNIT_MAX_Y;
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(603, "di_提示已达最底", null));
				}
			} else if (selectIdx == 3) {
				if (PointCityX - 6 > 0) {
					PointCityX -= 6;
				} else {
					PointCityX = 0;
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(604, "di_提示已达最左", null));
				}
			} else if (selectIdx == 4) {
				if (PointCityX + 6 < MAP_UNIT_MAX_X) {
					PointCityX += 6;
				} else {
					PointCityX = MAP_UNIT_MAX_X;
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(605, "di_提示已达最右", null));
				}
			}
			// Every button except "find" (index 0) moves the view, so the list is requested again
			// around the new centre, and itemlength drops to 0 until the reply arrives so drawing
			// and input never index the old arrays.
			if (selectIdx != 0) {
				if (PointType == 1) {
					reqThiefList(PointCityX, PointCityY);
				} else if (PointType == 0) {
					reqResourceList(PointCityX, PointCityY);
				}
				itemlength = 0;
				ItemList.destroy("point");
				short[] c_contentTabPos = { contentTabPos[0],
						contentTabPos[1],
						(short) (contentTabPos[2] - 10),
						(short) (contentTabPos[3] - 3) };
				int i = 0;
				// itemlength was just set to 0, so this loop adds no items and the list starts
				// empty while isReqPoint is set.
				if (ItemList.newItemList("point", c_contentTabPos) == 0) {
					for (; i < itemlength; i++) {
						ItemList.addItem("point", 60);
					}
				}
				isReqPoint = true;
			}
		}
		return -1;
	}

	static void drawPointTABnearby() {
		if (itemlength <= 0) {
			UtilAPI.drawBox(5, contentTabPos[0],
					contentTabPos[1] + 2, contentTabPos[2], contentTabPos[3]);
			String str = "";
			if (isReqPoint)
				str = SentenceExtraction.getSentenceByTitle(53,
						"di_联网数据请求", null);
			else
				str = SentenceExtraction.getSentenceByTitle(606, "di_无攻打目标",
						null);
			UtilAPI.drawString(str, contentTabPos[0] + 5, contentTabPos[1] + 5,
					0, 8321219);
		} else {
			int tmp_X = contentTabPos[0];
			// Subtracting the scroll offset (posInfo[4]) turns item positions into screen
			// positions.
			int tmp_Y = contentTabPos[1] + 3 - ItemList.getPosInfo("point")[4], tmp_W = ItemList
					.getPosInfo("point")[2];
			// Each row gets an equal share of the list height, less 3 pixels of spacing.
			// itemlength is above 0 in this branch, so the division is safe.
			int ItemH = ItemList.getPosInfo("point")[5] / itemlength - 3;

			ItemList.drawScroll("point", contentTabPos[0] + contentTabPos[2]
					- 5, contentTabPos[1], contentTabPos[3]);
			// The clip is saved and restored afterwards so that rows scrolled out of view do not
			// paint over the button row.
			int[] tempClip = BasePaint.getClip();
			BasePaint.setClip(contentTabPos[0], contentTabPos[1] - 3,
					contentTabPos[2], contentTabPos[3]);

			for (int i = 0; i < itemlength; i++) {
				int nPosY = ItemList.getItemPos("point", i);
				// only draw items that are inside the visible area
				if (nPosY - ItemList.getPosInfo("point")[4] <= contentTabPos[3]
						&& nPosY - ItemList.getPosInfo("point")[4] + ItemH > 0
				) {
					int y = tmp_Y + nPosY;
					UtilAPI.drawBox(5, tmp_X, y, tmp_W,
							ItemH);
					// The icon source depends on PointType: 0 means resource points, which use a
					// mine icon, and 1 means thieves, which use their own icon. The arrays of the
					// other type are not read.
					short ResID = UtilAPI.getAsynchronousIcon(
							(PointType == 0) ? (Mine
									.getMineResId(resource_Type[i]))
									: (thief_Icon[i]) + 0, 0);
					BaseRes.drawPng(ResID, tmp_X + 5, tmp_Y
							+ (ItemH - BaseRes.getResHeight(ResID, 0)) / 2
							+ nPosY, 0);
					int resWidth = BaseRes.getResWidth(ResID, 0);
					String strName = "";
					String strKing = "";
					int SoldierNums = 0;
					short X = -1;
					short Y = -1;
					if (PointType == 0) {
						strName = SentenceExtraction.getSentenceByTitle(2267,
								"re_等级", new String[][] {
										{
												"等级",
												Resource_Level[i]
														+ ""
										} })
								+ Resource_Name[i];
						for (int j = 0; j < Resource_GeneralSoldierNum[i].length; j++) {
							SoldierNums += Resource_GeneralSoldierNum[i][j];
						}
						// When a resource point has no king name, the owner is shown as "none" and
						// Resource_Country is not read.
						if (Resource_KingName[i] == null) {
							strKing = SentenceExtraction.getSentenceByTitle(
									2092, "di_归属", null)
									+ "："
									+ SentenceExtraction.getSentenceByTitle(
											2043, "di_标题无", null);
						} else {
							strKing = SentenceExtraction.getSentenceByTitle(
									2092, "di_归属", null)
									+ "："
									+ Resource_KingName[i]
									+ "("
									+ Resource_Country[i] + ")";
						}
						X = Resource_LocationX[i];
						Y = Resource_LocationY[i];
					} else if (PointType == 1) {
						strName = Thief_Name[i];
						for (int j = 0; j < Thief_GeneralSoldierNum[i].length; j++) {
							SoldierNums += Thief_GeneralSoldierNum[i][j];
						}
						strKing = getThiefDropDec(getThiefDropType(i));
						X = Thief_LocationX[i];
						Y = Thief_LocationY[i];
					}
					strName += "(" + X + ","
							+ Y + ")";
					UtilAPI.drawString(strName,
							tmp_X + resWidth + 5 + GAP_X,
							y, 0,
							13421772);
					UtilAPI.drawString(SentenceExtraction
							.getSentenceByTitle(1981, "di_标题兵力", null) + ":",
							tmp_X + resWidth + 5 + GAP_X, y + ItemH / 3, 0,
							3328089);
					UtilAPI.drawString(SoldierNums + "", tmp_X + resWidth + 5
							+ GAP_X
							+ BasePaint.getStringWidth(SentenceExtraction
									.getSentenceByTitle(1981, "di_标题兵力", null)
									+ ":"), y + ItemH / 3, 0, 3328089);
					UtilAPI.drawString(strKing, tmp_X + resWidth + 5 + GAP_X,
							y + ItemH * 2 / 3, 0, 3328089);

					if (PointMenuIdx == i && PointMainMenuIdx == 0) {
						UtilAPI.drawBox(3,
								tmp_X - 2, y - 3, tmp_W + 4, ItemH + 6);
					}
				}
			}
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2],
					tempClip[3]);
		}
		CommandList.draw("point", PointMainMenuIdx == 1, false);
	}

	/**
	 * Builds the coordinate dialog centred on screen, three quarters of the common UI width wide
	 * and half its content height tall, with two input fields on one row and confirm and back
	 * buttons in the bottom corners.
	 */
	public static void initInputzuobiao() {
		final String[] _cmdName = { "zuobiao_inputX", "zuobiao_inputY",
				"zuobiao_sure", "zuobiao_return" };
		final int btnH = UtilAPI.getButtonHeight(9);
		ThirdOfFourBox_W = ((UtilAPI.ComSecondUI_W * 3) / 4);
		ThirdOfFourBox_H = ((UtilAPI.ComSecondUI_CONTENT_H) / 2);
		comSmallX = (short) ((SCREEN_W - ThirdOfFourBox_W) / 2);
		comSmallY = (short) ((SCREEN_H - ThirdOfFourBox_H) / 2);
		int gap_Y = (int) ((ThirdOfFourBox_H - btnH - 15 - BH - 25) / 2);
		CommandList.destroy("inputzuobiaocom", true);
		Command.newCmd(_cmdName[0],
				11, -1, -1, "",
				ThirdOfFourBox_W / 2 - 30 - 10);
		Command.newCmd(_cmdName[0],
				11, -1, -1, "",
				ThirdOfFourBox_W / 2 - 30 - 10);
		Command.newCmd(_cmdName[1],
				8, 2570, 2570, "",
				(int) (BW));
		Command.newCmd(_cmdName[2],
				8, 2547, 2547, "",
				(int) (BW));
		if (CommandList.newCmdGroup("inputzuobiaocom") == 0) {
			CommandList.addGroupCmd("inputzuobiaocom", _cmdName[0], comSmallX
					+ 30, comSmallY + btnH + 5 + gap_Y + FontH);
			CommandList.addGroupCmd("inputzuobiaocom", _cmdName[0], comSmallX
					+ ThirdOfFourBox_W / 2 + 30, comSmallY + btnH + 5 + gap_Y
					+ FontH);
			CommandList.addGroupCmd("inputzuobiaocom", _cmdName[1], comSmallX
					+ 5, comSmallY + ThirdOfFourBox_H - 5 - BH);
			CommandList.addGroupCmd("inputzuobiaocom", _cmdName[2], comSmallX
					+ ThirdOfFourBox_W - 5 - BW, comSmallY + ThirdOfFourBox_H
					- 5 - BH);
		}
	}

	/**
	 * Returns 0 when the dialog should close, whether by back, a valid request, or an error tip,
	 * and -1 while it stays open.
	 */
	public static int runInputzuobiao() {
		String str = BaseInput.getText("zuobiao_inputX");
		String str2 = BaseInput.getText("zuobiao_inputY");
		// An empty result from getText is ignored, so the last value typed is kept when the editor
		// returns nothing.
		if (!str.equals("") && !str.equals(inputStr_X)) {
			inputStr_X = str;
			UIHandler.isDrawAlph = true;
		}
		if (!str2.equals("") && !str2.equals(inputStr_Y)) {
			inputStr_Y = str2;
			UIHandler.isDrawAlph = true;
		}

		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("inputzuobiaocom", 2);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("inputzuobiaocom", CommandList.getCmdNum("inputzuobiaocom") - 1);
			BaseInput.clearState();
		}
		String cmd = CommandList.run("inputzuobiaocom",
				3);
		if (cmd.endsWith("2")) {
			byte selectIdx = CommandList.getSelectIdx("inputzuobiaocom");
			if (selectIdx == 0) {
				String string = inputStr_X;
				BaseInput.showText("zuobiao_inputX",
						SentenceExtraction.getSentenceByTitle(610,
								"di_提示输入坐标", null), string, 0, 0,
						3, 1, false);
			} else if (selectIdx == 1) {
				String string = inputStr_Y;
				BaseInput.showText("zuobiao_inputY",
						SentenceExtraction.getSentenceByTitle(610,
								"di_提示输入坐标", null), string, 0, 0,
						3, 1, false);
			} else if (selectIdx == 3) {
				CommandList.destroy("inputzuobiaocom", true);
				return 0;
			} else if (selectIdx == 2) {
				// Both fields must be numeric and inside 0..MAP_UNIT_MAX on each axis, bounds
				// included, before the view centre moves and the list is requested again.
				if (BaseUtil.isDigital(inputStr_X)
						&& BaseUtil.isDigital(inputStr_Y)) {
					int X = BaseUtil.intValue(inputStr_X);
					int Y = BaseUtil.intValue(inputStr_Y);
					if (X >= 0 && Y >= 0 && X <= MAP_UNIT_MAX_X
							&& Y <= MAP_UNIT_MAX_Y) {
						PointCityX = X;
						PointCityY = Y;
						if (PointType == 0) {
							reqResourceList(PointCityX, PointCityY);
						} else if (PointType == 1) {
							reqThiefList(PointCityX, PointCityY);
						}
						itemlength = 0;
						ItemList.delAllItem("point");
						isReqPoint = true;
						return 0;
					} else {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(608, "di_提示坐标超出", null));
						return 0;
					}
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							609, "di_提示坐标不法", null));
					return 0;
				}
			}
		}
		return -1;
	}

    static long[] Thief_IDs;
    static short[] pointContentTabPOS;
    static int PointDetail_Mainidx;
    static String[][] Resource_GeneralName;
    static String[][] Thief_GeneralName;
    static int[] PointDetail_buttonAttack;
    static int[] PointDetail_buttonReturn;
    static long[] Resource_IDs;
    static int PointDetail_Tabidx;

    public static void drawInputzuobiao() {
        int titleH = UtilAPI.getButtonHeight(9);
        UtilAPI.drawButton((SCREEN_W - ThirdOfFourBox_W) / 2, (SCREEN_H - ThirdOfFourBox_H) / 2, 9, ThirdOfFourBox_W
                , 3777, false);
        UtilAPI.drawBox(4, (SCREEN_W - ThirdOfFourBox_W) / 2, (SCREEN_H - ThirdOfFourBox_H) / 2 + titleH,
                ThirdOfFourBox_W, ThirdOfFourBox_H - titleH);
        UtilAPI.drawBox(5, comSmallX + 5, comSmallY + titleH + 5, ThirdOfFourBox_W - 10, ThirdOfFourBox_H - titleH - 15
                - BH);
        CommandList.draw("inputzuobiaocom", true);
        int index = CommandList.getGroupCmdPosY("inputzuobiaocom", "zuobiao_inputX");
        String inputX = SentenceExtraction.getSentenceByTitle(610, "di_提示输入坐标", null);
        UtilAPI.drawString(inputX, comSmallX + 20 - 10, index - (FontH -
                UtilAPI.getButtonHeight(11)) / 2 - FontH, 0, UIHandler.SysFontColor[0]);
        UtilAPI.drawString("X：", comSmallX + 20 - 10, index - (FontH
                - UtilAPI.getButtonHeight(11)) / 2 - 1, 0, UIHandler.SysFontColor[0]);
        UtilAPI.drawString("Y：", comSmallX + ThirdOfFourBox_W / 2 + 20 - 10, index - (FontH
                - UtilAPI.getButtonHeight(11)) / 2 - 1, 0, UIHandler.SysFontColor[0]);
        // The coordinate text is drawn only when it is not empty, and both input strings must be
        // non-null before this runs.
        if (!inputStr_X.equals("")) {
            UtilAPI.drawStringInLine(inputStr_X, comSmallX + 20 + 10 + 5,
                    index - (FontH - UtilAPI.getButtonHeight(11)) / 2, ThirdOfFourBox_W / 2 - 20 - 10, 0xf9ff37);
        }
        if (!inputStr_Y.equals("")) {
            UtilAPI.drawStringInLine(inputStr_Y, comSmallX + (ThirdOfFourBox_W / 2) + 5 + 30,
                    index - (FontH - UtilAPI.getButtonHeight(11)) / 2, ThirdOfFourBox_W / 2 - 20 - 10, 0xf9ff37);
        }
    }

    /**
     * 根据不同状态，返回不同ACTION
     */
    static int choosedPointTABhurdle() {
        int index = CommandList.getSelectIdx("pointHurdle");
        switch (index) {
            case 0:
                // For the first button, PointMeneLableidx decides the action: 1 opens a battle
                // field and sets page status 60, 2 starts the copy with mode 2, and 0 does
                // nothing.
                switch (PointMeneLableidx) {
                    case 0:
                        break;
                    case 1:
                        BattleField.init(0, 1);
                        PageMain.setStatus(60);
                        break;
                    case 2:
                        GameCopyer.initial(2);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                return 0;
        }
        return -1;
    }

    static void drawPointDetail() {
        UIHandler.drawComSecondUI(PointType == 0 ? (short) 2810 : (short) 2802);
        // This has to match the header height set in initPointDetail, or the header box and the
        // label panel will overlap or leave a gap.
        int h = FontH * 3;
        if (h < 60) {
            h = 60;
        }
        int startx = UtilAPI.ComSecondUI_X + 5;
        int contentY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        int boxWidth = UtilAPI.ComSecondUI_W - 10;
        UtilAPI.drawBox(5, startx, UtilAPI.ComSecondUI_CONTENT_Y + 5, boxWidth, h);
        short res = -1;
        String pointName = "";
        String pointDec = "";
        String pointDec2 = "";
        short x = 0;
        short y = 0;
        if (PointType == 0) {
            res = UtilAPI.getAsynchronousIcon(Mine.getMineResId(resource_Type[PointMenuIdx]), 0);
            pointName = SentenceExtraction.getSentenceByTitle(32, "res_将领等级",
                    new String[][]{{"等级", "" + Resource_Level[PointMenuIdx]}}) + Resource_Name[PointMenuIdx];
            pointDec = SentenceExtraction.getSentenceByTitle(613, "di_产量", null) + resource_productivity[PointMenuIdx] + "/" +
                    SentenceExtraction.getSentenceByTitle(614, "di_小时", null);
            pointDec2 = SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", null) + ":" +
                    resource_reserves[PointMenuIdx];
            x = Resource_LocationX[PointMenuIdx];
            y = Resource_LocationY[PointMenuIdx];
        } else if (PointType == 1) {
            res = UtilAPI.getAsynchronousIcon(thief_Icon[PointMenuIdx], 0);
            pointName = Thief_Name[PointMenuIdx];
            int sum = 0;
            // The garrison strength shown is the total of all the thief's generals' soldier
            // counts; an empty row gives 0.
            for (int i = 0; i < Thief_GeneralSoldierNum[PointMenuIdx].length; i++) {
                sum += Thief_GeneralSoldierNum[PointMenuIdx][i];
            }
            pointDec = SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力", null) + ":" + sum;
            pointDec2 = getThiefDropDec(getThiefDropType(PointMenuIdx));
            x = Thief_LocationX[PointMenuIdx];
            y = Thief_LocationY[PointMenuIdx];
        }

        // Whichever branch ran, the icon is centred vertically in the header box and the three
        // text lines sit at 0, h/3 and 2h/3.
        BaseRes.drawPng(res, startx + 5, contentY + (h - BaseRes.getResHeight(res, 0)) / 2, 0);
        UtilAPI.drawString(pointName + "(" + x + "," + y + ")", startx + 5 + BaseRes.getResWidth(res, 0) + GAP_X,
                contentY, 0, 0xf9ff37);
        UtilAPI.drawString(pointDec, startx + 5 + BaseRes.getResWidth(res, 0) + GAP_X,
                contentY + h / 3, 0, 0x339999);
        UtilAPI.drawString(pointDec2, startx + 5 + BaseRes.getResWidth(res, 0) + GAP_X,
                contentY + (h * 2 / 3), 0, 0x339999);

        LablePanel.draw("detail");

        // Only a tab that runPointDetail has already picked gets drawn; while PointDetail_Tabidx
        // is still -1, neither tab body is shown.
        if (PointDetail_Tabidx == 0) {
            drawPointDetailTabTool();
        } else if (PointDetail_Tabidx == 1) {
            drawPointDetailTabArmy();
        }
        UtilAPI.drawButton(PointDetail_buttonAttack[0], PointDetail_buttonAttack[1], 8, PointDetail_buttonAttack[2],
                PointType == 0 ? 2632 : 2626/*攻击采集*/, PointDetail_Mainidx == 1);
        UtilAPI.drawButton(PointDetail_buttonReturn[0], PointDetail_buttonReturn[1], 8, PointDetail_buttonReturn[2],
                2547/*返回*/, PointDetail_Mainidx == 2
        );
        UIHandler.drawDownLine();
    }

    static void initPointTABhurdle() {
        String[] titlecommand = {
                "pointHurdle", "pointHurdlereturn"
        };

        short[] Instructionsicon = new short[2];//说明图标
        String Instructions = "";//说明文字
        String[] titlecontentdata = new String[2];//按钮标题
        // Any PointMeneLableidx other than 1 or 2 leaves the titles null and the icons 0.
        if (PointMeneLableidx == 1) {
            Instructionsicon[0] = 3219;
            Instructionsicon[1] = 2547;//返回
            titlecontentdata[0] = SentenceExtraction.getSentenceByTitle(1987, "di_标题无损闯关", null);
            titlecontentdata[1] = SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", null);//返回
            Instructions = SentenceExtraction.getSentenceByTitle(611, "di_说明出征无损", null);
        } else if (PointMeneLableidx == 2) {
            Instructionsicon[0] = 3709;
            Instructionsicon[1] = 2547;//返回
            titlecontentdata[0] = SentenceExtraction.getSentenceByTitle(612, "di_进入副本", null);
            titlecontentdata[1] = SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", null);//返回
            Instructions = FBDrenation;
        }

        short startContentX = contentTabPos[0];
        int startContentY = mainTabPos[1] + mainTabPos[3] + 2;
        CommandList.destroy("pointHurdle", true);
        CommandList.newCmdGroup("pointHurdle");
        for (int i = 0; i < titlecommand.length; i++) {
            Command.newCmd(titlecommand[i], 8, Instructionsicon[i], Instructionsicon[i], titlecontentdata[i], BW2);
        }
        CommandList.addGroupCmd("pointHurdle", titlecommand[0], contentTabPos[0], startContentY);
        CommandList.addGroupCmd("pointHurdle", titlecommand[1], contentTabPos[0] + contentTabPos[2] - BW2,
                startContentY);

        InfoPanel.destroy("pointHurdle");
        InfoPanel.newInfoPanel("pointHurdle", new short[]{contentTabPos[0], contentTabPos[1], contentTabPos[2],
                contentTabPos[3]});
        // The panel height is the wrapped text height plus 10px of padding, with a 10px margin on
        // each side.
        int h = UtilAPI.getStringInRectHeight(Instructions, contentTabPos[2] - 10 * 2);
        InfoPanel.setSize("pointHurdle", contentTabPos[2], h + 10);
        tabhurdle_mainidx = 1;

    }

    static int runPointTABhurdle() {

        int cmd_id = 0;
        cmd_id = CommandList.getSelectIdx("pointHurdle");
        // The info panel gets mode 3 while the scroll area has focus (index 0) and mode 2 while
        // the buttons do; CommandList.run below uses the reverse rule.
        int panelRet = InfoPanel.run("pointHurdle", tabhurdle_mainidx == 0 ? 3 : 2);
        // Focus goes back to the buttons when the panel reports 2 or when its scroll offset
        // reaches its limit, so the user cannot get stuck in the scroll area.
        if (panelRet == 2
                ||
                InfoPanel.getPosInfo("pointHurdle")[3] >= InfoPanel.getPosInfo("pointHurdle")[7]) {
            tabhurdle_mainidx = 1;
            if (panelRet == 2) {
                BaseInput.clearKeyEvent();
            }
        }

        if (cmd_id == 0) { //滚动条
            // Key code 1 on the first command moves focus up into the scroll area.
            if (BaseInput.isSingleKeyPressed(1)) {
                tabhurdle_mainidx = 0;
            }
            if (BaseInput.isSteadyKeyPressed(1)) {
                BaseInput.clearState();
            }
        }

        // The key codes 262144 and 131072 pick the last and first buttons, the same mapping used
        // for attack and return in runPointDetail.
        if (BaseInput.isSingleKeyPressed(262144)) { //选中最后一个按钮
            UtilAPI.initButtonSelect();
            tabhurdle_mainidx = 1; //按钮区

            CommandList.setSelectIdx("pointHurdle", CommandList.getCmdNum("pointHurdle") - 1);
            BaseInput.clearState(); //清除此按键避免执行按钮功能

        } else if (BaseInput.isSingleKeyPressed(131072)) { //选中第一个按钮
            UtilAPI.initButtonSelect();
            tabhurdle_mainidx = 1; //按钮区
            CommandList.setSelectIdx("pointHurdle", 0);
            BaseInput.clearState(); //清除此按键避免执行按钮功能

        }

        String cmd = CommandList.run("pointHurdle",
                tabhurdle_mainidx == 1 ? 3 : 2);
        // Command results end in "2" when executed and "1" when merely selected.
        if (cmd.endsWith("2")) { //执行cmd
            BaseInput.clearState();  //清除输入后才能执行相关事件
            // A result of 0 comes from the return button; -1 means stay.
            return choosedPointTABhurdle();
        } else if (cmd.endsWith("1")) { //选择cmd
            BaseInput.clearState();  //清除此按键避免执行按钮功能
        }

        return -1;
    }

    static void drawPointTABhurdle() {

        UtilAPI.drawBox(5, contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]);
        InfoPanel.drawScroll("pointHurdle", contentTabPos[0] + contentTabPos[2] - 5, contentTabPos[1], contentTabPos[3]);

        int defY = InfoPanel.getPosInfo("pointHurdle")[5];

        BasePaint.setColor(0x32c859);
        String cotext = "";

        if (PointMeneLableidx == 1) {
            cotext = SentenceExtraction.getSentenceByTitle(611, "di_说明出征无损", null);
        } else if (PointMeneLableidx == 2) {
            cotext = FBDrenation;

        }
        // The text moves up by the panel's scroll offset and is clipped to the content box.
        BasePaint.drawStringRect(cotext, contentTabPos[0] + 5, contentTabPos[1] + 5 - defY,
                contentTabPos[0] + 5, contentTabPos[1] + 5,
                contentTabPos[2] - 20, contentTabPos[3] - 10);

        CommandList.getSelectIdx("pointHurdle");

        CommandList.draw("pointHurdle", tabhurdle_mainidx == 1, true);
    }

    static int runPointDetailTabTool() {
        if (PointDetail_Mainidx == 0) {
            return 1;
        }
        return 0;
    }

    static void drawPointDetailTabTool() {
        UtilAPI.drawBox(5, pointContentTabPOS[0], pointContentTabPOS[1], pointContentTabPOS[2], pointContentTabPOS[3]);
        String s;
        if (PointType == 0) {
            s = resource_dropDec[PointMenuIdx];
            UtilAPI.drawStokeTextRect(s, pointContentTabPOS[0] + 5, pointContentTabPOS[1],
                    pointContentTabPOS[0] + 5, pointContentTabPOS[1],
                    pointContentTabPOS[2] - 10, pointContentTabPOS[3], 0x7ef8c3, 0x000000);
        } else {
            s = thief_DropDec[PointMenuIdx];
            UtilAPI.drawStokeTextRect(s, pointContentTabPOS[0] + 5, pointContentTabPOS[1],
                    pointContentTabPOS[0] + 5, pointContentTabPOS[1],
                    pointContentTabPOS[2] - 10, pointContentTabPOS[3], 0x7ef8c3, 0x000000);
        }
    }

    static void initPointDetailTabArmy() {
        int leader = 0;
        if (PointType == 0) {//采集
            leader = Resource_GeneralName[PointMenuIdx].length;
        } else if (PointType == 1) {//贼寇
            leader = Thief_GeneralName[PointMenuIdx].length;
        }
        // Every list row is at least 55px high and two lines tall, with one row for each general
        // at the point.
        int defH = FontH * 2;
        if (defH < 55) {
            defH = 55;
        }

        ItemList.destroy("army");
        // Rows are added only when creating the list returns 0.
        if (ItemList.newItemList("army", pointContentTabPOS) == 0) {
            for (int i = 0; i < leader; i++) {
                ItemList.addItem("army", defH);
            }
        }
    }

    /**
     * Returns 1 to hand the focus to the buttons (empty list, or moved past its end), 2 when the
     * list is touched, otherwise 0.
     */
    static int runPointDetailTabArmy() {
        int ret = ItemList.runItemList("army", PointDetail_Mainidx == 0 ? 3 : 2);
        if (PointDetail_Mainidx == 0 && (ItemList.getItemNum("army") == 0 || ret == ItemList.getItemNum("army"))) {
            return 1;
        }
        return ret <= -100 ? 2 : 0;
    }

    static void drawPointDetailTabArmy() {
        short[] pos = pointContentTabPOS;
        UtilAPI.drawBox(5, pos[0], pos[1], pos[2], pos[3]);
        ItemList.drawScroll("", pos[0] + pos[2], pos[1], pos[3]);
        int[] clip = BasePaint.getClip();
        BasePaint.setClip(pos[0], pos[1], pos[2], pos[3]);
        boolean res = PointType == 0;
        for (int i = 0; i < ItemList.getItemNum("army"); i++) {
            int h = ItemList.getItemH("army", i);
            int y = pos[1] + ItemList.getItemPos("army", i) - ItemList.getPosInfo("army")[4];
            short head = UtilAPI.getAsynchronousIcon(res ? resource_GeneralHead[PointMenuIdx][i] : thief_GeneralHead[PointMenuIdx][i], 0);
            BaseRes.drawPng(head, pos[0] + 5, y + (h - BaseRes.getResHeight(head, 0)) / 2, 0);
            int x = pos[0] + 10 + BaseRes.getResWidth(head, 0);
            UtilAPI.drawString((res ? Resource_GeneralName : Thief_GeneralName)[PointMenuIdx][i] + "("
                    + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", "" + (res ? Resource_GeneralLevel : Thief_GeneralLevel)[PointMenuIdx][i]}})
                    + General.getProf((res ? Resource_GeneralPro : Thief_GeneralPro)[PointMenuIdx][i]) + ")", x, y + 5, 0, 13421772);
            UtilAPI.drawString(Soldier.getName((res ? Resource_GeneralSoldierType : Thief_GeneralSoldierType)[PointMenuIdx][i]) + " "
                    + (res ? Resource_GeneralSoldierNum : Thief_GeneralSoldierNum)[PointMenuIdx][i], x, y + 5 + FontH, 0, 3328089);
            if (PointDetail_Mainidx == 0 && ItemList.getSelectIdx("army") == i) {
                UtilAPI.drawBox(3, pos[0], y, pos[2], h);
            }
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
    }

    static void initPointDetail() {

        final int BUTTON_MARGIN_HOR = GAP_X;

        LablePanel.destory("detail");
        // The header must be at least 60px high and three lines tall. drawPointDetail uses the
        // same rule, so the tab panel starts just below the header box.
        int h = FontH * 3;
        if (h < 60) {
            h = 60;
        }
        int startx = UtilAPI.ComSecondUI_X + 5;
        int contentY = UtilAPI.ComSecondUI_CONTENT_Y + h + 10;
        int endY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H;
        final int buttonHeight = UtilAPI.getButtonHeight(8);
        LablePanel.newLablePanel("detail", new short[]{(short) (startx - 5), (short) contentY,
                (short) UtilAPI.ComSecondUI_W, (short) (endY - contentY)});
        LablePanel.addTab("detail", new short[]{6271, 6275}, "可掉落物品");
        LablePanel.addTab("detail", new short[]{6274, 6276}, "驻防部队");

        // The second tab ("驻防部队") opens first, so the army list is the first tab to be set up.
        LablePanel.setSelectIdx("detail", 1);

        // Both buttons have the same width, 2*GAP_X+40. With SCREEN_W 240, GAP_X is 5 and the
        // width is 50; the attack button sits on the left and the return button is pinned to the
        // right edge.
        PointDetail_buttonAttack = new int[]{UtilAPI.ComSecondUI_X + 5, endY - buttonHeight - 5,
                BUTTON_MARGIN_HOR * 2 + 40, buttonHeight};
        PointDetail_buttonReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - (BUTTON_MARGIN_HOR * 2 + 40),
                endY - buttonHeight - 5, BUTTON_MARGIN_HOR * 2 + 40, buttonHeight};

        // The tab content area begins below the tab icon (resource 1876) plus a 5px gap and stops
        // 5px above the buttons, so its height comes out as buttonY - 5 - contentTop.
        pointContentTabPOS = new short[]{(short) startx,
                (short) (contentY + BaseRes.getResHeight(1876, 0) + 5), (short) (UtilAPI.ComSecondUI_W - 2 * 5),
                (short) ((endY - buttonHeight - 5) - 5 - (contentY + BaseRes.getResHeight(1876, 0) + 5))};
        PointDetail_Mainidx = 1;
        // A value of -1 matches no tab index, so the first runPointDetail call always takes the
        // init branch for the tab selected by the label panel.
        PointDetail_Tabidx = -1;

    }

    static int runPointDetail() {
        boolean click = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        if (buttonSelect == 0) {
            if (BaseInput.isPointerAction(1, PointDetail_buttonAttack[0],
                    PointDetail_buttonAttack[1], PointDetail_buttonAttack[2], PointDetail_buttonAttack[3])) {
                PointDetail_Mainidx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, PointDetail_buttonReturn[0],
                    PointDetail_buttonReturn[1], PointDetail_buttonReturn[2], PointDetail_buttonReturn[3])) {
                PointDetail_Mainidx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(131072)) {
                PointDetail_Mainidx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                PointDetail_Mainidx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }

            if (PointDetail_Mainidx != 0) {
                // The focus only moves up to 2, which is the return button; 1 is the attack
                // button.
                if (BaseInput.isSingleKeyPressed(2)) {
                    if (PointDetail_Mainidx < 2) {
                        PointDetail_Mainidx++;
                    }
                    BaseInput.clearKeyEvent();
                } else if (BaseInput.isSingleKeyPressed(1)) {
                    // This branch has no lower bound, so the index can drop to 0; runPointDetail
                    // then leaves this key block until a tab's run result or a pointer hit moves
                    // it off 0.
                    PointDetail_Mainidx--;
                    BaseInput.clearKeyEvent();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearKeyEvent();
                    click = true;
                }
            }

            LablePanel.run("detail", 3);
            int idx = LablePanel.getSelectIdx("detail");
            int ret = 0;

            // A tab's run method is called only once it has been initialised, so on the first
            // frame after a tab switch the tab is set up and its run is left until the next frame.
            if (PointDetail_Tabidx == idx) {
                if (PointDetail_Tabidx == 0) {
                    ret = runPointDetailTabTool();
                } else if (PointDetail_Tabidx == 1) {
                    ret = runPointDetailTabArmy();
                }
                if (ret == 1) {
                    PointDetail_Mainidx = 1;
                } else if (ret == 2) {
                    PointDetail_Mainidx = 0;
                }
            } else {
                PointDetail_Tabidx = idx;
                if (idx == 0) {
                    initPointDetailTabTool();
                } else if (idx == 1) {
                    initPointDetailTabArmy();
                }
            }
        }

        // Only the highlighted button acts here: 1 starts an expedition to the shown point and
        // switches PointStatus to 4, 2 sets PointStatus back to 0, and 0 does nothing.
        if (buttonSelect == 2 || click) {
            if (PointDetail_Mainidx == 1) {

                // PointType selects the parallel arrays, so 0 sends mode 2 with the resource ID
                // and name, and 1 sends mode 3 with the thief ID and name; PointMenuIdx must be
                // valid in whichever set is used.
                initExped(null, PointType == 0 ? 2 : 3
                        , PointType == 0 ? Resource_IDs[PointMenuIdx] : Thief_IDs[PointMenuIdx],
                        PointType == 0 ? Resource_Name[PointMenuIdx] : Thief_Name[PointMenuIdx]);
                PointStatus = 4;
                BaseInput.clearState();
            } else if (PointDetail_Mainidx == 2) {
                PointStatus = 0;
                BaseInput.clearState();
            }
        }
        return -1;
    }

	//城池的规模：0-4：一级城市-五级城市
	static byte CityInfo_Scale;
	static int expedType=0;//出征的类型值，5为驻防
	static String expedOwnerName=null;
	
	
	//页面选择部分
	static long[] expedFief_geIds;//过滤后的武将，符合出征条件的排在前面
	static byte expedGene_mainidx;//0-焦点在人上；1-焦点在按钮上
	static String  expedGene_cmdNm=null;
	static byte expedGenen_choNum=0;
	
	/**
	 * storeGene is indexed in step with expedFief_geIds. A value of -1 marks a slot that is not
	 * chosen.
	 */
	static long[] storeGene;//数据为负，则说明没有选择，否则表示已选择
	
	//出征兵种限制：兵种及对应的最低兵力
	private static short[] exceptionLimit_soldierTypes;
	/**
	 * exceptionLimit_soldierNums is parallel to exceptionLimit_soldierTypes and must be at least
	 * as long.
	 */
	private static int[] exceptionLimit_soldierNums;

	/**
	 * Sets the soldier-type limits of the expedition just opened by initExped, which clears them.
	 */
	public static void setExceptionLimit(short[] soldierTypes, int[] soldierNums) {
		exceptionLimit_soldierTypes = soldierTypes;
		exceptionLimit_soldierNums = soldierNums;
	}

	public static void initExped(long[] generalIds, int type, long aimId, String aimName) {
		initExped(generalIds, type, aimId, aimName, null);
	}

	/**
	 * Opens the expedition flow of the given type against aimId/aimName (ownerName: the target's
	 * owner, or null). With generalIds the generals are given and their expedition info is asked
	 * for at once; otherwise the generals of the current fief (the first fief when none is set)
	 * are chosen first, or the sweep is set up for the VIP types 100 and 101.
	 */
	public static void initExped(long[] generalIds, int type, long aimId, String aimName, String ownerName) {
		expedType = type;
		expedAimat = aimId;
		expedAimName = aimName;
		expedOwnerName = ownerName;
		exceptionLimit_soldierTypes = null;
		exceptionLimit_soldierNums = null;
		if (fiefIdx < 0) {
			setCurFief(0);
		}
		if (generalIds == null) {
			initExpedChooseGene();
			return;
		}
		// -1 draws nothing but the connect tip until the info reply sets ExpedStatus 0.
		ExpedStatus = -1;
		storeGene = null;
		expedGeneralIDs = generalIds;
		expeditionPreTipInfo(type, generalIds, aimId);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", null));
	}

	/**
	 * Builds the choose-generals screen of the current fief (ExpedStatus 2): switch fief at the top,
	 * then the general list, then exped, batch fill-up and return; types 100 and 101 get the sweep
	 * setup instead (ExpedStatus 4). Command indices follow runExpedChooseGene: 0 above the list, 1
	 * below it and the last one for the right soft key.
	 */
	static void initExpedChooseGene() {
		if (expedType == 100 || expedType == 101) {
			ExpedStatus = 4;
			UIHandler.initCloseButton();
			initSaoHuangChooseGene();
			return;
		}
		ExpedStatus = 2;
		expedFief_geIds = new long[0];
		filterExpedGene();
		storeGene = new long[expedFief_geIds.length];
		for (int i = 0; i < storeGene.length; i++) {
			storeGene[i] = -1;
		}
		expedGene_mainidx = 0;
		expedGenen_choNum = 0;
		String[] cmds = { "expedGene_switch", "expedGene_exped", "expedGene_piliang", "expedGene_return" };
		short[] res = { 2548, 2546, 3710, 2547 };
		CommandList.destroy("expedGene", true);
		for (int i = 0; i < cmds.length; i++) {
			Command.newCmd(cmds[i], 8, res[i], res[i], "", i == 2 ? BW2 : BW);
		}
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;
		int w = UtilAPI.ComSecondUI_W - 10;
		int top = UtilAPI.ComSecondUI_CONTENT_Y + BH + 10;
		if (CommandList.newCmdGroup("expedGene") == 0) {
			CommandList.addGroupCmd("expedGene", cmds[0], x + w - BW, UtilAPI.ComSecondUI_CONTENT_Y + 5);
			CommandList.addGroupCmd("expedGene", cmds[1], x, y);
			CommandList.addGroupCmd("expedGene", cmds[2], x + (w - BW2) / 2, y);
			CommandList.addGroupCmd("expedGene", cmds[3], x + w - BW, y);
		}
		ItemList.destroy("expedGene");
		if (ItemList.newItemList("expedGene", new short[] { (short) x, (short) top, (short) (w - 5), (short) (y - 5 - top) }) == 0) {
			for (int i = 0; i < expedFief_geIds.length; i++) {
				ItemList.addItem("expedGene", 60);
			}
		}
	}

	/**
	 * Runs the flow opened by initExped one frame, on ExpedStatus: 2 choose generals, 4 sweep setup,
	 * 6 switch the departure fief, 0 expedition info, 1 exact arrival, 16 confirm a dispatch, 11 the
	 * march menu with its prop (3), recall (5, 7), strategy (12) and help (14) screens. A tip takes
	 * the input while it shows. Returns -1 while running, 0 for back, -100 when the march menu is
	 * left and -101 when generals are chosen for an escort (type 102).
	 */
	public static int runExped() {
		if (UtilAPI.isTip) {
			UtilAPI.runComTip();
			return -1;
		}
		switch (ExpedStatus) {
		case 2:
		case 4: {
			if (ExpedStatus == 4 && (UIHandler.runCloseButton() == 1 || VipModule.select_close_btn && BaseInput.isSingleKeyPressed(65536))) {
				return 0;
			}
			int ret = ExpedStatus == 2 ? runExpedChooseGene() : runSaohuangChooseGene();
			if (ret == 0) {
				return 0;
			} else if (ret == 2) {
				ExpedStatus = 6;
				initExpFieflist(expedType == 8 ? 1 : 0);
			}
			if (ret != 1 && ret != 3) {
				break;
			}
			long[] ids = getExpChooseGenerals();
			if (ids.length == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(616, "di_提示选择将领", null));
			} else if (ret == 3) { // 批量补兵：所选将领的军队
				for (int i = 0; i < ids.length; i++) {
					ids[i] = General.getArmys(0, General.getIdx(0, ids[i]));
				}
				reqBathAddArmy(ids);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", null));
			} else {
				expedGeneralIDs = ids;
				if (expedType == 102) {
					return -101;
				}
				expeditionPreTipInfo(expedType, ids, expedAimat);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", null));
			}
			break;
		}
		case 6: {
			// A fief that cannot send generals comes back as -(id + 100); it is shown all the same.
			long f = runExpFieflist();
			if (f >= 0 || f <= -100) {
				setCurFief(f >= 0 ? f : -f - 100);
			}
			if (f != -1) {
				initExpedChooseGene();
			}
			break;
		}
		case 0:
			if (runExpedInfo() == 0) {
				if (storeGene == null) {
					return 0;
				}
				ExpedStatus = 2;
			}
			break;
		case 1:
			runExactArrive();
			break;
		case 16: {
			int ret = UtilAPI.runComTip();
			if (ret >= 0) {
				ExpedStatus = 0;
			}
			if (ret == 0) {
				expedition(expedType, expedGeneralIDs, expedAimat, (byte) 0, (byte) 0, (byte) 0, -1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(621, "di_联网出征", null));
			}
			break;
		}
		case -1: // the info reply did not come (the connect tip timed out)
			return 0;
		case 11:
			if (runExpedMainMenu() == 0) {
				return -100;
			}
			break;
		case 12:
			runArmyPop();
			break;
		case 5:
			runArmyCallback();
			break;
		case 7:
			runArmyCallOneback();
			break;
		case 3:
			if (FiefManager.runProp() >= 0) {
				ExpedStatus = 11;
			}
			break;
		case 14:
			if (CountryManager.runIllu() == 0) {
				ExpedStatus = 12;
			}
			break;
		}
		return -1;
	}

	public static void drawExped() {
		switch (ExpedStatus) {
		case 2:
			drawExpedChooseGene();
			break;
		case 4:
			drawSaohuangChooseGene();
			UIHandler.drawCloseButton();
			break;
		case 6:
			drawExpFieflist();
			break;
		case 0:
		case 16:
			drawExpedInfo();
			break;
		case 1:
			drawExactArrive();
			break;
		case 3:
			FiefManager.drawProp();
			break;
		case 14:
			CountryManager.drawIllu(null, (short) 2659);
			break;
		case 11:
		case 12:
		case 5:
		case 7:
			drawExpedMainMenu();
			if (ExpedStatus == 12) {
				drawArmyPop();
			} else if (ExpedStatus != 11) {
				drawArmyCallback();
			}
			break;
		}
		if (UtilAPI.isTip || ExpedStatus == 16) {
			UtilAPI.drawComTip();
		}
	}



	/**
	* 出征页面过滤：符合出征条件的武将排在前面
	*/
	public static void filterExpedGene()
	{
		//取出当前城中武将
		long[] geIds = General.getFiefGenerals(fiefId, 0);
		// If the fief has no generals, expedFief_geIds keeps its previous contents instead of
		// being cleared.
		if( geIds.length<=0 )
			return;
				
		boolean flag1=false,flag2=false,flag3=false;
		String[][] sArray=null;
		//当前职务是否为游民
		flag1=SentenceExtraction.getSentenceByTitle(434, "di_游民", sArray).equals(Country.getDutyName(Role.getCountryDuty()));
		
		//出征目标有归属者
		flag2=expedOwnerName!=null && ! expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", sArray)) && expedOwnerName.equals("")==false;
		
		int soldierType;
		
		//count1：符合条件的武将数；count2、count3：前后两部分已填入的数目
		int count1=0,count2=0,count3=0;
		
		//统计符合出征条件的武将
		for (int i = 0; i < geIds.length; i++) {
			// The soldier type is read once per general and is reused by every type rule below.
			soldierType=Army.getSoldierTypeByGeneralId(geIds[i]);

			//驻防或攻占城池时的限制
			if(expedType==5 || (expedType==0 && flag2) || (expedType==0 && flag1)){
				
				//等级不足15级
				if(General.getLevel(0, General.getIdx(0, geIds[i]))<15)
					continue ;

				//按城池规模限制带兵数
				if(CityInfo_Scale==0 &&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 2000)
					continue ;
				// Scales 1 and 2 share a 1000 threshold. For example, 4 population × 300 soldiers
				// = 1200 passes.
				if((CityInfo_Scale==1 || CityInfo_Scale==2)&&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 1000)
					continue ;
				if((CityInfo_Scale==3 || CityInfo_Scale==4)&&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 500)
					continue ;

				  
				  // This 500 floor applies whatever the city scale, so it also catches scale
				  // values outside 0-4. Example: a type whose training population is 2, leading
				  // 240 soldiers, gives 480 and is excluded.
				  if(Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 500)
					  continue ;

			      

				//游民的兵种限制
				if(   (flag1 && expedType==5) || (flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==4 || soldierType==6 || soldierType==10 || soldierType==13))  )
				  continue;
				//非游民的兵种限制
				if(  !flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==6 || (soldierType==5 && expedType==5)) )
				  continue;
				  
			}

			
			//冲车过滤
			if( soldierType==5 )
			{
				//冲车不能用于这些出征类型
				if(  expedType==5 || expedType==4 || expedType==2 || expedType==1 || expedType==6 || expedType==7 )
				  continue;
			}
			// Type 8 skips the requirement to have soldiers assigned. Health and an idle status
			// (0) are still required.
			if( (Army.getSoldierNum(General.getArmys(0 , General.getIdx(0, geIds[i])))>0||expedType==8) && General.isEnoughHealthToExpedition(geIds[i]) && General.getStatus(0, General.getIdx(0, geIds[i])) == 0 )
			{
				count1++;
			}
			
		}
		// The array has the same length as geIds, so every general in the fief is listed, and the
		// eligible ones come first.
		expedFief_geIds=new long[geIds.length];
		//符合条件的武将放在前面，其余放在后面
		for (int i = 0; i < geIds.length; i++) {
			soldierType=Army.getSoldierTypeByGeneralId(geIds[i]);
			flag3=true;
			//驻防或攻占城池时的限制
			if(expedType==5 || (expedType==0 && flag2) || (expedType==0 && flag1)){
				
				//等级不足15级
				if(General.getLevel(0, General.getIdx(0, geIds[i]))<15)
					flag3=false;

				//按城池规模限制带兵数
				if(CityInfo_Scale==0 &&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 2000)
					flag3=false;
				if((CityInfo_Scale==1 || CityInfo_Scale==2)&&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 1000)
					flag3=false;
				if((CityInfo_Scale==3 || CityInfo_Scale==4)&&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 500)
					flag3=false;

				  
				  if(Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 500)
					  flag3=false;

				//游民的兵种限制
				if(   (flag1 && expedType==5) || (flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==4 || soldierType==6 || soldierType==10 || soldierType==13))  )
				  flag3=false;
				//非游民的兵种限制
				if(  !flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==6 || (soldierType==5 && expedType==5))  )
				  flag3=false;
				  
				  
			}
			
			//冲车过滤
			if( soldierType==5 )
			{
				//冲车不能用于这些出征类型
				if(  expedType==5 || expedType==4 || expedType==2 || expedType==1 || expedType==6 || expedType==7 )
				  flag3=false;
			}
			
			if( (Army.getSoldierNum(General.getArmys(0 , General.getIdx(0, geIds[i])))>0||expedType==8) && General.isEnoughHealthToExpedition(geIds[i]) && General.getStatus(0, General.getIdx(0, geIds[i])) == 0 )
			{
			}
			else{
				// This is the same condition as the count1 test in the first pass; failing it
				// moves the general to the back section.
				flag3=false;
			}
			
			if(flag3)
			{
				// Eligible generals take slots 0..count1-1 in their original order. count2 never
				// exceeds count1 when both passes agree.
				expedFief_geIds[count2]=geIds[i];
				count2++;
			}
			else
			{
				// Ineligible generals fill the slots after the first count1 entries, so the second
				// pass must apply exactly the same tests as the first pass. If the two passes
				// disagree, count1+count3 can collide with entries already written or run past the
				// end of the array.
				expedFief_geIds[count1+count3]=geIds[i];
				count3++;
			}
		}


	}
	/**
	* 出征选将页面的操作处理，返回所选命令，无命令时返回-1
	*/
	public static int runExpedChooseGene(){
		String labelTip=null;
		int rev=UtilAPI.runButtonSelect();
		int counts;
		if(rev==0){
			counts=CommandList.getSelectIdx("expedGene");
			
			if(expedGene_mainidx==1){
				if( counts==0 && (BaseInput.isSingleKeyPressed(2) || BaseInput.isSteadyKeyPressed(2)) )
				{
					expedGene_mainidx=0;
		    		BaseInput.clearState();
				}
				else if( counts==1 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) )
				{
					expedGene_mainidx=0;
		    		BaseInput.clearState();
				}
					
				
			}
			
			//游标左右跳
			if( BaseInput.isSingleKeyPressed(131072) )
		    {
	    		UtilAPI.initButtonSelect();
	    		
		    	CommandList.setSelectIdx("expedGene", 1);
		    	BaseInput.clearState();
		    }
		    else if( BaseInput.isSingleKeyPressed(262144) )
		    {
	    		UtilAPI.initButtonSelect();
	    		
		    	CommandList.setSelectIdx("expedGene",CommandList.getCmdNum("expedGene")-1);
		    	BaseInput.clearState();
		    }
			// The mode argument is 3 when focus is on the buttons and 2 otherwise. ItemList below
			// uses the opposite mapping, so only one of the two takes the keys.
			String cmd = CommandList.run("expedGene",expedGene_mainidx==1?3:2);
			// Command names end in a digit code. A trailing "2" confirms, and the digit is
			// stripped to get the stored command name. A trailing "1" only moves focus.
			if( cmd.endsWith("2") )
			{
				expedGene_mainidx=1;
				expedGene_cmdNm=cmd.substring(0, cmd.length()-1);
				rev=2;
			}else if(  cmd.endsWith("1") )
			{
				expedGene_mainidx=1;
				expedGene_cmdNm=cmd.substring(0, cmd.length()-1);
				return -1;
			}
			
			int select = ItemList.runItemList("expedGene",expedGene_mainidx==0?3:2);
			if(ItemList.getItemNum("expedGene")!=0){
				// Values of 10000 or more mean an item was confirmed. A value equal to the item
				// count, or -1, means moving past the list's end or start onto the buttons.
				if(select>=10000  )
				{
					expedGene_mainidx=0;
					
					rev=2;
				}
				else if(select==ItemList.getItemNum("expedGene"))
				{
					expedGene_mainidx=1;
					CommandList.setSelectIdx("expedGene", 1);
					BaseInput.clearState();
				}
				else if(select==-1)
				{
					expedGene_mainidx=1;
					CommandList.setSelectIdx("expedGene", 0);
					BaseInput.clearState();
				}
				else if(select<=-100){
					expedGene_mainidx=0;	
				}
			}
			else if(select==0 && expedGene_mainidx==0)
			{
				expedGene_mainidx=1;
			}
		}
		

		if( rev==2 ){
			int icmd;
		    if(expedGene_mainidx==0){
			    icmd=ItemList.getSelectIdx("expedGene");
			    
			    String[][] sArray=null;
				boolean flag1=false,flag2=false;
				//当前职务是否为游民
				flag1=SentenceExtraction.getSentenceByTitle(434, "di_游民", sArray).equals(Country.getDutyName(Role.getCountryDuty()));
				//出征目标有归属者
				flag2=expedOwnerName!=null && ! expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", sArray)) && ! expedOwnerName.equals("");
				
				
				int soldierType;
				if(expedType==5 || (expedType==0 && flag2) ||  (expedType==0 && flag1) )
				{
					// icmd indexes the reordered expedFief_geIds, not the fief's original general
					// order.
					soldierType=Army.getSoldierTypeByGeneralId(expedFief_geIds[icmd]);
					
					String strFuyun;
					
					if(expedType==5)
						strFuyun=SentenceExtraction.getSentenceByTitle(622, "di_驻防城池", sArray);
					else
						strFuyun=SentenceExtraction.getSentenceByTitle(623, "di_攻占城池", sArray);

					//等级不足15级
					if(General.getLevel(0, General.getIdx(0, expedFief_geIds[icmd]))<15){
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(624, "di_需要15级", sArray);
						UtilAPI.initComTip(labelTip);
						return -1;
					}
					if(CityInfo_Scale==0&&
					   Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[icmd]) < 2000){
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][]{{"数量","2000"}});
						UtilAPI.initComTip(labelTip);
						return -1;
					}
					if((CityInfo_Scale==1||CityInfo_Scale==2)&&
					  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[icmd]) < 1000){
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][]{{"数量","1000"}});
						UtilAPI.initComTip(labelTip);
						return -1;
					}
					if((CityInfo_Scale==3||CityInfo_Scale==4)&&
					  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[icmd]) < 500){
						// Scales 3 and 4 use the generic "需要带兵" tip instead of a tip giving a
						// number, the same as the general 500 floor.
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(625, "di_需要带兵", sArray);
						UtilAPI.initComTip(labelTip);
						return -1;
					}

					if(Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[icmd]) < 500){
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(625, "di_需要带兵", sArray);
						UtilAPI.initComTip(labelTip);
						return -1;
					}                                 
					
					
					//游民的限制
					if( flag1 && expedType==5 )
					{
						//提示游民不能执行此项操作
						UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle(827, "di_提示游民操作", sArray) );
						return -1;
					}
					else if( flag1 && ( soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==4 || soldierType==6 || soldierType==10 || soldierType==13) ) {
						//提示游民不能携带该兵种
						labelTip=SentenceExtraction.getSentenceByTitle(2182, "re_携带兵行为", new String[][]{{"兵种",""},{"行为",strFuyun}});
						UtilAPI.initComTip( labelTip );
						return -1;
					}
					//非游民的限制
					else if( !flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==6 || (soldierType==5 && expedType==5)) ) {
						//提示不能携带该兵种
						labelTip=SentenceExtraction.getSentenceByTitle(626, "re_提示携带民兵", new String[][]{{"兵种",""+(expedType!=5?"":"、"+SentenceExtraction.getSentenceByTitle(2265, "di_冲城车", sArray))},{"行为",strFuyun}});
						UtilAPI.initComTip( labelTip );
						return -1;
					}
				}
				
				//1. 合法性判断；
				if( Army.getSoldierTypeByGeneralId(expedFief_geIds[icmd]) == 5 && (expedType==5 || expedType==4 || expedType==2 || expedType==1 || expedType==6 || expedType==7 ) )
				{
					//冲车无法出征
					labelTip= SentenceExtraction.getSentenceByTitle(2262, "di_冲城车无法出征", sArray);
					UtilAPI.initComTip( labelTip );
					return -1;
				}

				
				// These checks mirror the ordering conditions in filterExpedGene, so a general
				// placed in the back section reports why here.
				if( Army.getSoldierNum(General.getArmys(0 , General.getIdx(0, expedFief_geIds[icmd]))) <= 0 && expedType != 8 )
				{
					//提示没有配兵
					labelTip= SentenceExtraction.getSentenceByTitle(627, "di_提示没有配兵", sArray);
					UtilAPI.initComTip( labelTip );
					return -1;
				}
				else if( ! General.isEnoughHealthToExpedition(expedFief_geIds[icmd]) )
				{
					//体力不足
					labelTip= SentenceExtraction.getSentenceByTitle(628, "di_提示体力不足出征", sArray);
					UtilAPI.initComTip( labelTip );
					return -1;
				}
				else if( General.getStatus(0, General.getIdx(0, expedFief_geIds[icmd])) != 0 )
				{
					//将领忙
					labelTip= SentenceExtraction.getSentenceByTitle(629, "di_提示将领忙", sArray);
					UtilAPI.initComTip( labelTip );
					return -1;
				}
				
				
				
				// When limits are set, the general's soldier type must appear in the list, and its
				// soldier count must reach that type's minimum. Any failure sets labelTip and
				// blocks selection.
				if(exceptionLimit_soldierTypes!=null){
					long geId=expedFief_geIds[icmd];
					int idx=General.getIdx(0 , geId);
					if(idx>=0){
						long soldiers= Army.getSoldierNum(General.getArmys(0 , idx));
						soldierType=Army.getSoldierTypeByGeneralId(geId);
						boolean flag=false;
						for(int i=0;i<exceptionLimit_soldierTypes.length;i++){
							int amount=exceptionLimit_soldierNums[i];
							if(soldierType==exceptionLimit_soldierTypes[i]){
								flag=true;
								//兵力低于该兵种的最低要求
								if(soldiers<amount){
									labelTip= SentenceExtraction.getSentenceByTitle(2635, "re_出征兵力不足说明", new String[][]{{"兵力",""+amount}});
									// The loop stops at the first matching type that falls short,
									// so only one shortage message is shown.
									break;
								}
							}
						}
						if(! flag){
							labelTip= SentenceExtraction.getSentenceByTitle(2636, "di_兵种限制提示说明", sArray);
						}
						// labelTip is null on entry to this block, so a non-null value here comes
						// only from the limit checks above.
						if(labelTip!=null){
							UtilAPI.initComTip( labelTip );
							return -1;
						}
					}
				}

				//选择或反选
				if(storeGene[icmd]<0){
					// The selection count is recounted from storeGene rather than trusted, which
					// keeps it right after the list is rebuilt.
					expedGenen_choNum=0;
					for (int j = 0; j < storeGene.length; j++) 
						if(storeGene[j]>=0)
							expedGenen_choNum++;
							
					// At most 5 generals can be selected at once. A sixth attempt only shows a
					// tip.
					if( expedGenen_choNum<5 )
					{
						storeGene[icmd]=(long)expedFief_geIds[icmd];
						expedGenen_choNum++;
						
						return -1;
					}
					else
					{
						//提示同时最多5个
						labelTip= SentenceExtraction.getSentenceByTitle(630, "di_提示同时5个", sArray);
						UtilAPI.initComTip( labelTip );
						return -1;
					}
				}else{
					// Deselecting writes -1 back into the slot and recounts.
					storeGene[icmd]=-1;
					
					expedGenen_choNum=0;
					for (int j = 0; j < storeGene.length; j++) 
						if(storeGene[j]>=0)
							expedGenen_choNum++;
						
					
					return -1;
				}
				
		    }else if( expedGene_mainidx==1 ) {
		    	// The button commands map to these return codes: switch=2, exped=1, return=0,
		    	// piliang=3. Any other name falls through to -1.
		    	if( expedGene_cmdNm.equals("expedGene_switch" ) )
		    		return 2;
		    	else 	if( expedGene_cmdNm.equals("expedGene_exped" ) )
		    		return 1;
		    	else 	if( expedGene_cmdNm.equals("expedGene_return" ) )
		    		return 0;
		    	else 	if( expedGene_cmdNm.equals("expedGene_piliang" ) )
		    		return 3;
		    }

		}

		return -1;
	}
	
	public static long[] getExpChooseGenerals(){
		// The array is sized from expedGenen_choNum, so that count must match the number of
		// non-negative storeGene entries, or the copy overruns or leaves trailing zeros.
		long[] geIds=new long[expedGenen_choNum];
		int count=0;
		for (int i = 0; i < storeGene.length; i++) {
			if(storeGene[i]>=0){
				geIds[count]=storeGene[i];
				count++;
			}
		}
		
		return geIds;
	}

	/**
	 * The filters here mirror the greying rules in drawExpedChooseGene, so a change to one needs
	 * the same change in the other.
	 */
	public static void checkStoreGeneSoldier(){ 
		// Walks every stored slot and clears those that no longer meet the rules for the current
		// expedition type, city scale and player duty; negative slots mean empty and are skipped.
		for(int i = 0; i < storeGene.length; i++){
			if(storeGene[i] >= 0){
				int soldier = Army.getSoldierTypeByGeneralId(storeGene[i]);
				boolean isLimited;
				// Only expedType 5, or expedType 0 with a named owner or a player whose duty is
				// the wanderer title, gets the level and population rules below; every other type
				// starts unrestricted.
				if(expedType != 5 && 
						!(expedType == 0 && expedOwnerName != null && !expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", null)) && !expedOwnerName.equals("")) && 
						!(expedType == 0 && SentenceExtraction.getSentenceByTitle(434, "di_游民", null).equals(Country.getDutyName(Role.getCountryDuty())))){
					isLimited = false;
				}
				else if(General.getLevel(0, General.getIdx(0, storeGene[i])) < 15
						|| (CityInfo_Scale == 0 && Soldier.getTrainPopulation(soldier) * Army.getSoldierNumByGeneralId(storeGene[i]) < 2000)
						|| ((CityInfo_Scale == 1 || CityInfo_Scale == 2) && Soldier.getTrainPopulation(soldier) * Army.getSoldierNumByGeneralId(storeGene[i]) < 1000)
						|| ((CityInfo_Scale == 3 || CityInfo_Scale == 4) && Soldier.getTrainPopulation(soldier) * Army.getSoldierNumByGeneralId(storeGene[i]) < 500)
						|| Soldier.getTrainPopulation(soldier) * Army.getSoldierNumByGeneralId(storeGene[i]) < 500
						|| (!(soldier != 0 && soldier != 1 && soldier != 2 && soldier != 3 && soldier != 4 
								&& (soldier != 5 || expedType != 5) && soldier != 6 && soldier != 10 && soldier != 13)
								&& SentenceExtraction.getSentenceByTitle(434, "di_游民", null).equals(Country.getDutyName(Role.getCountryDuty())))){
					isLimited = true;
				}
				else{
					// Reached only when the strict rules passed: with a named owner on expedType
					// 0, soldier types 0, 1, 2, 3 and 6 are still refused.
					isLimited = expedType == 0 && expedOwnerName != null 
							&& !expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", null)) && !expedOwnerName.equals("")
							&& (soldier == 0 || soldier == 1 || soldier == 2 || soldier == 3 || soldier == 6);
				}
				// Soldier type 5 is barred for expedition types 1, 2, 4, 5, 6 and 7 even when the
				// earlier branches cleared it, so this check must stay after them.
				if(soldier == 5 && (expedType == 5 || expedType == 4 || expedType == 2 || expedType == 1 
						|| expedType == 6 || expedType == 7)){
					isLimited = true;
				}
				
				// Runs last so it can override every earlier outcome: a general with no troops
				// (unless expedType is 8), too little health, or any nonzero status is always
				// dropped, whatever the type or duty checks decided.
				if((Army.getSoldierNum(General.getArmys(0, General.getIdx(0, storeGene[i]))) <= 0 && expedType != 8) || 
						!General.isEnoughHealthToExpedition(storeGene[i]) || General.getStatus(0, General.getIdx(0, storeGene[i])) != 0){
					isLimited = true;
				}
				// Clearing a slot to -1 also lowers the chosen count, so the counter stays equal
				// to the number of non-negative entries as long as it matched on entry.
				if(isLimited){
					storeGene[i] = -1;
					expedGenen_choNum--;
				}
			}
		}
	}

	public static void drawExpedChooseGene(){   //滚动选择武将界面
		UIHandler.drawComSecondUI((short) 2806);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawStokeText(Fief.getName(fiefIdx), x, y, 3328089, 0, 0);
		
		if (UIHandler.SCREEN_W <= 240) {
			x += BasePaint.getStringWidth(Fief.getName(fiefIdx)) + 5;
		}else {
			// Wider screens centre the counter instead of placing it right after the fief name.
			x = (SCREEN_W - 30) / 2;
		}
		y += 3;
		x += UtilAPI.drawNum(1, expedGenen_choNum, -1, x, y, true);
		x += UtilAPI.drawSign(11, 1, x, y);
		// Draws the chosen count against a fixed cap of 5, as "n/5".
		x += UtilAPI.drawNum(1, 5, -1, x, y, true);
		
		int primaryListGap = 3;
		int primaryListX = ItemList.getPosInfo("expedGene")[0], 
				primaryListY = ItemList.getPosInfo("expedGene")[1],
				primaryListW = ItemList.getPosInfo("expedGene")[2],
				primaryListH = ItemList.getPosInfo("expedGene")[3];
		if (ItemList.getItemNum("expedGene") <= 0) {
			UtilAPI.drawBox(5, primaryListX, primaryListY, primaryListW, primaryListH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), 
					primaryListX + 5, primaryListY + 10, 8321219, 0, 0);
		}
		else{
			UIHandler.drawDownLine();
			ItemList.drawScroll("", primaryListX + primaryListW, primaryListY, primaryListH);
			// Row height is the total content height shared evenly by the items, minus the gap;
			// this is only reached when the item count is above zero, so the division is safe.
			int lineH = ItemList.getPosInfo("expedGene")[5] / ItemList.getItemNum("expedGene") - primaryListGap;
			int scrollPage = ItemList.getPosInfo("expedGene")[4];
			// The previous clip is saved so it can be restored after the list; leaving the list
			// clip in place would crop whatever is drawn afterwards, including the command list.
			int[] oldClip = BasePaint.getClip();
			BasePaint.setClip(primaryListX, primaryListY - primaryListGap, primaryListW, primaryListH);
			for (int i = 0; i < ItemList.getItemNum("expedGene"); i++) {
				int pos = ItemList.getItemPos("expedGene", i);
				// Rows scrolled fully above the top or starting below the bottom of the visible
				// list are skipped; the clip rectangle trims any partial rows.
				if (pos + lineH - scrollPage <= 0 || pos - scrollPage > primaryListH) {
					continue;
				}
				boolean selected = ItemList.getSelectIdx("expedGene") == i && expedGene_mainidx == 0;
				y = primaryListY + pos - scrollPage;
				UtilAPI.drawBox(5, primaryListX, y, primaryListW, lineH);
				//武将
				int gIdx = General.getIdx(0, expedFief_geIds[i]);
				if(gIdx != -1){
					String name = General.getName(0, gIdx);
					int statu = General.getStatus(0, gIdx);
					short resId = UtilAPI.getAsynchronousIcon(General.getHead(0, gIdx), 0);
					int headH = BaseRes.getResHeight(resId, 0); 
					int headW = BaseRes.getResWidth(resId, 0);
					int headLeftX = primaryListX + 5;
					int headTopY = primaryListY + (lineH - headH) / 2;
					BaseRes.drawPng(resId, headLeftX, headTopY + pos - scrollPage, 0, false);
					if(storeGene[i] >= 0 && General.isEnoughHealthToExpedition(expedFief_geIds[i])) BaseRes.drawPng(1640, headLeftX, primaryListY + (5 + pos) - scrollPage, 0);
					x = primaryListX + headW + 10;
					BasePaint.setColor(selected?5242587:UIHandler.SysFontColor[2]);
					BasePaint.drawString(name, x, y, 0);
					BasePaint.setColor(!selected?UIHandler.SysFontColor[2]:5242587);
					//将领状态
					if(statu == 0){
						BasePaint.drawString("(" +
								SentenceExtraction.getSentenceByTitle(32, "res_将领等级", 
										new String[][]{{"等级",General.getLevel(0, gIdx)+""}}) + 
										General.getProf(0, gIdx)+")" , 
										x + BasePaint.getStringWidth(name)+GAP_X, y, 0);
					}else{
						BasePaint.drawString("(" + GeneralManage.GeneralState[statu] + ")", 
								x + BasePaint.getStringWidth(name)+GAP_X, y, 0);
					}
					//武将兵力
					int textY = y + 20;
					BasePaint.setColor(selected?3328089:UIHandler.SysFontColor[2]);
					BaseRes.drawPng(2004, x, textY + 4, 0);
					String tempStr;
					long SoldierNum = Army.getSoldierNum(General.getArmys(0, gIdx));
					int SoldierType = Army.getSoldierTypeByGeneralId(expedFief_geIds[i]);
					if(SoldierNum >= 0 && SoldierType >= 0){
						tempStr = Army.getSoldierNum(General.getArmys(0, gIdx)) + "/" + General.getArmyMax(0, gIdx) + "(" + Soldier.getName(SoldierType) + ")"; 
					}else{
						tempStr = SentenceExtraction.getSentenceByTitle(30,"di_未配兵",null);
					}
					BasePaint.drawString(tempStr, x + BaseRes.getResWidth(2013, 0) + GAP_X, textY, 0);
					if(SoldierType >= 0){
						resId = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(SoldierType), 1);
						BaseRes.drawPng(resId, primaryListX + primaryListW - 5 - BaseRes.getResWidth(resId, 0),
								y + lineH - 5 - BaseRes.getResHeight(resId, 0),
								0);
					}
					else{
						BaseRes.drawPng(2125, primaryListX + primaryListW - 5 - BaseRes.getResWidth(2125, 0), y + lineH - 5 - BaseRes.getResHeight(2125, 0),
								0);
					}
					
					textY += 16;
					//武将体力
					BaseRes.drawPng(2007, x + 2, textY+5, 0);
					BasePaint.drawString(General.getHealth(0, gIdx) + "/" + General.getHealthMax(0, gIdx)
							, x + BaseRes.getResWidth(2013, 0) + GAP_X, textY, 0);
					//不能选择状态
					if(exceptionLimit_soldierTypes != null){
						boolean noSelect = false;
						for(int index = 0; index < exceptionLimit_soldierTypes.length; index++){
							int num = exceptionLimit_soldierNums[index];
							if(SoldierType == exceptionLimit_soldierTypes[index] && SoldierNum >= num){
								noSelect = true;
								break;
							}
						}
						if(!noSelect){
							UtilAPI.drawBox(8, primaryListX, y, primaryListW, lineH);
						}
					}
					//选择限制
					String [][] terminolog = (String [][])null;
					boolean isGuishu = SentenceExtraction.getSentenceByTitle(434, "di_游民", terminolog).equals(Country.getDutyName(Role.getCountryDuty()));
					boolean isGuishuOwner = (expedOwnerName != null && !expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", terminolog)) && !expedOwnerName.equals(""));
					boolean isLimited = false;
					// Same split as in checkStoreGeneSoldier: ordinary types check only health,
					// troops, status and the type-5 ban, while the stricter branch adds level,
					// population and soldier-type rules.
					if(expedType != 5 && !(expedType == 0 && isGuishuOwner) && !(expedType == 0 && isGuishu)){
						isLimited = (!General.isEnoughHealthToExpedition(expedFief_geIds[i])) ||
								((Army.getSoldierNum(General.getArmys(0, General.getIdx(0, expedFief_geIds[i]))) <= 0) && expedType != 8) ||
								(General.getStatus(0, General.getIdx(0, expedFief_geIds[i])) != 0) ||
								(SoldierType == 5 && (expedType == 5 || expedType == 4 || expedType == 2 || expedType == 1 
										|| expedType == 6 || expedType == 7));
					}
					else{
						// level, trained troops by city scale, soldier type by duty, health, troops and status
						isLimited = General.getLevel(0, General.getIdx(0, expedFief_geIds[i])) < 15 
								|| Soldier.getTrainPopulation(SoldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[i]) < 500
								|| (CityInfo_Scale == 0 && Soldier.getTrainPopulation(SoldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[i]) < 2000)
								|| ((CityInfo_Scale == 1 || CityInfo_Scale == 2) && Soldier.getTrainPopulation(SoldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[i]) < 1000)
								|| ((CityInfo_Scale == 3 || CityInfo_Scale == 4) && Soldier.getTrainPopulation(SoldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[i]) < 500)
								|| (isGuishu && expedType == 5)
								|| (isGuishu && (SoldierType == 0 || SoldierType == 1 || SoldierType == 2 || SoldierType == 3 || 
										SoldierType == 4 || SoldierType == 6 || SoldierType == 10 || SoldierType == 13))
								|| (!isGuishu && (SoldierType == 0 || SoldierType == 1 || SoldierType == 2 || SoldierType == 3 || 
										SoldierType == 6 || (SoldierType == 5 && expedType == 5)))
								|| (!General.isEnoughHealthToExpedition(expedFief_geIds[i]))
								|| ((Army.getSoldierNum(General.getArmys(0, General.getIdx(0, expedFief_geIds[i]))) <= 0) && expedType != 8)
								|| General.getStatus(0, General.getIdx(0, expedFief_geIds[i])) != 0;
					}
					
					// Limited rows get the style-8 cover, and only unlimited rows show the halo
					// effect.
					if(isLimited){
						UtilAPI.drawBox(8, primaryListX, y, primaryListW, lineH);
					}
					if(!isLimited){
						short guanhuan = General.getGuanhuan(0, gIdx) ;
						//draw
						if(guanhuan > 0)
						{
							int effId = UIHandler.GetGuanHuanUIEffects(guanhuan);
							if(effId > 0)
							{
								int effX = headLeftX + headW / 2 ;
								int effY = primaryListY + (lineH - headH) / 2 + headH /2 + pos - scrollPage;
								// The sprite name includes the general id, so each row plays its
								// own halo animation.
								String uiName = "armyExpDetailDetail_guanhuan" + expedFief_geIds[i];
								BaseRes.newSprite(uiName, effId, 0, 0);
								// The sprite is restarted with an endless loop when isPlaying
								// returns 1, then moved to the head centre each frame.
								if(1 == BaseRes.isPlaying(uiName))
								{
									BaseRes.playSprite(uiName, 0, -1);
								}
								BaseRes.setSpriteX(uiName, effX);
								BaseRes.setSpriteY(uiName, effY);
								BaseRes.runSprite(uiName);
								BaseRes.drawSprite(uiName, 0);
							}
						}
					}
					
					if (selected) {
						// The selection frame is drawn last and padded by the gap on every side so
						// it sits around the row box rather than under it.
						y = primaryListY + pos - scrollPage - primaryListGap;
						UtilAPI.drawBox(3, primaryListX - 2, y, 
								primaryListW + 4, lineH + primaryListGap * 2);
					}
				}
			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}
		// The command list is highlighted when focus index 1 is active; index 0 means the list row
		// has focus.
		CommandList.draw("expedGene", expedGene_mainidx == 1, false);
	}

	public static int runSaohuangChooseGene() {
		int ret = -1;
		int keyRet = UtilAPI.runButtonSelect();
		if (keyRet == 0) {
			byte selectIdx = CommandList.getSelectIdx(comName);
			// Mode 3 marks focus on the VIP close button; pressing key 2 or key 1 there sends
			// focus back to command 0 or 4 in mode 1.
			if (expedGene_mainidx == 1 || expedGene_mainidx == 3) {
				if (VipModule.select_close_btn) {
					if (BaseInput.isSingleKeyPressed(2)) {
						expedGene_mainidx = 1;
						VipModule.select_close_btn = false;
						CommandList.setSelectIdx(comName, (byte) 0);
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(1)) {
						expedGene_mainidx = 1;
						VipModule.select_close_btn = false;
						CommandList.setSelectIdx(comName, (byte)4);
						BaseInput.clearState();
					}
				} else {
					
					if (selectIdx == 0) { 
						if (BaseInput.isSingleKeyPressed(1)) {
							VipModule.select_close_btn = true;
							expedGene_mainidx = 3;
							BaseInput.clearState();
						}
					} else if (selectIdx == 4) {
						if (BaseInput.isSingleKeyPressed(2)) {
							VipModule.select_close_btn = true;
							expedGene_mainidx = 3;
							BaseInput.clearState();
						}
					}
					
				}
				
				if (selectIdx == 1) {
					if (BaseInput.isSingleKeyPressed(2)) {
						expedGene_mainidx = 0;
						BaseInput.clearState();
					}
				} else if (selectIdx == 2) {
					if (BaseInput.isSingleKeyPressed(1)) {
						expedGene_mainidx = 0;
						BaseInput.clearState();
					}
				}
				
			}
			
			//翻页
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(comName, (byte)1);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(comName, (byte)(CommandList.getCmdNum(comName) - 1));
				BaseInput.clearState();
			 }
			
			//扫荡等级
			String saoSTR=	BaseInput.getText("autoaddpower_inputtext");
		       if(!saoSTR.equals("")){
		 		 if(BaseUtil.isDigital(saoSTR)){
			  			int saop=BaseUtil.intValue(saoSTR);
				  		   // A new level is taken only when it differs from the current one, and
				  		   // the frame ends right after (return -1) with the text and keys
				  		   // cleared, so the same input is not applied twice.
				  		   if(saoHLevel_limit!=saop){
				  			   // In mode 100 the level is clamped to 1..10; for example, typing 15
				  			   // stores 10 and typing 0 stores 1.
				  			   if(expedType==100){
				  			  
				   			  if(saop<1)
				   				 saoHLevel_limit=1;
					  		   
					  		   else if(saop > 10)
				   				 saoHLevel_limit=10;
				   			  else
				   				saoHLevel_limit=saop;
				   		  
							  }
				  			   else if(expedType==101){
				  				  // In mode 101 the lower bound is 1 and the upper bound is
				  				  // VipModule.grardMaxLvl; any other expedType leaves
				  				  // saoHLevel_limit unchanged.
				  				  saoHLevel_limit=saop;
				  				  if(saop<1)
						   				 saoHLevel_limit=1;
							  		   
							  		   else if(saop >= VipModule.grardMaxLvl)
						   				 saoHLevel_limit=VipModule.grardMaxLvl;
				  			   }
				  			   

				  		   BaseInput.clearText("autoaddpower_inputtext");
				  		   BaseInput.clearState();
								 return -1;
							  }
				  		
	  			
				}
				
				
		  }
			String expedLists=CommandList.run(comName, ((expedGene_mainidx == 1)?3:2));
				// CommandList.run returns the command name with a one-digit status appended. A
				// trailing 2 selects the command, while a trailing 1 only moves focus, and both
				// strip that digit to leave the bare name.
				if(expedLists.endsWith(2+"")){
					expedGene_mainidx = 1;
					expedGene_cmdNm = expedLists.substring(0,expedLists.length()-1);
					keyRet =2;
				}
				else if(expedLists.endsWith(1+"")){
					expedGene_mainidx = 1;
					expedGene_cmdNm = expedLists.substring(0,expedLists.length()-1);
					return -1;
				}	
			
				int itemRet = ItemList.runItemList(comName, ((expedGene_mainidx == 0)?3:2));
			
				// itemRet values from ItemList: >= 10000 confirms the highlighted general, a value
				// equal to the item count leaves the list downward to command 2, -1 leaves it
				// upward to command 1, and <= -100 keeps focus in the list.
				if (ItemList.getItemNum(comName) != 0) {////大于0 个武将 正常的 处理 
					if (itemRet >= 10000) {
						expedGene_mainidx = 0;
						keyRet = 2;
					} else if (itemRet == ItemList.getItemNum(comName)) {
						expedGene_mainidx = 1;
						CommandList.setSelectIdx(comName, (byte)2);
						BaseInput.clearState();
					} else if (itemRet == -1) {
						expedGene_mainidx = 1;
						CommandList.setSelectIdx(comName, (byte)1);
						BaseInput.clearState();
					} else if (itemRet <= -100) {
						expedGene_mainidx = 0;
					}	

					
				}else{////空 没有武将 ....  可以对其他 按钮操作
					// With an empty general list, focus is pushed to the command buttons so they
					// stay reachable.
					if(itemRet ==0){
						if(expedGene_mainidx == 0 )
							expedGene_mainidx = 1;
						   
					}
				}
				
		     
		} 
			
		
		if (keyRet == 2) {
			// While a sweep is running (switch state 1), the general selection cannot be changed.
			if (expedGene_mainidx == 0) {
				if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2415, "di_请先中止再修改", null));
					return -1;
				}	
				int idx = ItemList.getSelectIdx(comName);
				// The extra checks for level, troop size and unit type apply only to garrisoning
				// (type 5) or to an attack on a city that has an owner, meaning the name is
				// neither empty nor the "none" sentence.
				if(expedType==5 ||  (expedType==0
						&& (expedOwnerName!=null&& !expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", null)))&&!expedOwnerName.equals(""))) 
				{
					
					int genType = Army.getSoldierTypeByGeneralId(expedFief_geIds[idx]);
					String tips = "";
					if(expedType==5)
						tips =SentenceExtraction.getSentenceByTitle(622, "di_驻防城池", null);
					else tips = SentenceExtraction.getSentenceByTitle(623, "di_攻占城池", null);
					
					if (General.getLevel(0, General.getIdx(0, expedFief_geIds[idx])) < 15) {//等级不够15级
						UtilAPI.initComTip(tips+SentenceExtraction.getSentenceByTitle(624, "di_需要15级", null));
						return -1;
					}
					
					// The troop requirement depends on city scale: scale 0 needs 2000, scales 1
					// and 2 need 1000, and scales 3 and 4 need 500. Troops are counted as training
					// population times the soldier number.
					if(CityInfo_Scale==0 && Soldier.getTrainPopulation(genType) * Army.getSoldierNumByGeneralId(expedFief_geIds[idx]) < 2000){
						UtilAPI.initComTip(tips + SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][] { { "数量", "2000" } }));
						return -1;
					}
					if((CityInfo_Scale==1 || CityInfo_Scale==2 )&& Soldier.getTrainPopulation(genType) * Army.getSoldierNumByGeneralId(expedFief_geIds[idx]) < 1000){
						UtilAPI.initComTip(tips + SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][] { { "数量", "1000" } }));
						return -1;
					}
					if((CityInfo_Scale==3 || CityInfo_Scale==4 )&& Soldier.getTrainPopulation(genType) * Army.getSoldierNumByGeneralId(expedFief_geIds[idx]) < 500 ){
						UtilAPI.initComTip(tips + SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][] { { "数量", "500" } }));
						return -1;
					}					
					if (Soldier.getTrainPopulation(genType) * Army.getSoldierNumByGeneralId(expedFief_geIds[idx]) < 500) {
						UtilAPI.initComTip(tips+SentenceExtraction.getSentenceByTitle(625, "di_需要带兵", null));
						return -1;
					} else if (genType == 0 || genType == 1 || genType == 2  || genType == 3 || genType == 5 && expedType==5 || genType == 6) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2182, "re_携带兵行为", new String[][] { { "兵种", "、"+(expedType!=5 ? "":SentenceExtraction.getSentenceByTitle(2265, "di_冲城车", null))}, {"行为", tips} }));
						return -1;
					}
					
				}
				if(Army.getSoldierTypeByGeneralId(expedFief_geIds[idx])==5 &&  (expedType==5  || expedType==4 
						|| expedType==2||expedType==1||expedType==6||expedType==7)){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2262, "di_冲城车无法出征", null));
					return -1;
				}
			    	
				// Type 8 expeditions may leave with no troops assigned.
				if(Army.getSoldierNum(General.getArmys(0, General.getIdx(0, expedFief_geIds[idx]))) <=0&& expedType!=8){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(627, "di_提示没有配兵", null));
					return -1;
	 			}
				
				if(!General.isEnoughHealthToExpedition(expedFief_geIds[idx])){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(628, "di_提示体力不足出征", null));
					return -1;
			    }	
				
				if(General.getStatus(0, General.getIdx(0, expedFief_geIds[idx])) != 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(629, "di_提示将领忙", null));
					return -1;
			    }	
				// storeGene works as a selection mask parallel to expedFief_geIds: a value below 0
				// means not chosen. The count is rebuilt from the array before and after each
				// toggle, so a stale expedGenen_choNum cannot let a sixth general in.
				if (storeGene[idx] < 0) {
					expedGenen_choNum = 0;
					for (int i = 0; i < storeGene.length; i++) {
						if (storeGene[i] >= 0)
							expedGenen_choNum++;
					}
					
					// At most 5 generals can be chosen at once; with 4 already chosen, this pick
					// makes 5 and the next one is refused with a tip.
					if (expedGenen_choNum < 5) {
						storeGene[idx] = expedFief_geIds[idx];
						expedGenen_choNum += 1;
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(630, "di_提示同时5个", null));
						return -1;
					}
				} else {
					storeGene[idx] = -1;
					expedGenen_choNum = 0;
					for (int i = 0; i < storeGene.length; i++) {
						if (storeGene[i] >= 0)
							expedGenen_choNum++;
					}
				}
			} else if (expedGene_mainidx == 1) {
				if (expedGene_cmdNm.equals("saohuang_input")) {
					if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 1){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2415, "di_请先中止再修改", null));
						return -1;
					}	
					BaseInput.showText("autoaddpower_inputtext", saoInputTile, saoHLevel_limit+ "",
							0, 1,
							2, 1, false);
					BaseInput.clearState();
				} 
				else if (expedGene_cmdNm.equals("saohuang_switch")) {
					if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 1){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2415, "di_请先中止再修改", null));
						return -1;
					}	
					return 2;
				}
				//开启或关闭扫荡
				else if(expedGene_cmdNm.equals("saohuang_open")){
					 // Starting a sweep needs at least one chosen general and a level above 0;
					 // stopping a sweep that is already running skips both checks.
					 if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 0){
							 if (expedGenen_choNum == 0) {
									UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(616, "di_提示选择将领", null));
									return -1;
								}
							 if(saoHLevel_limit<=0){
								 UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2418, "di_选择扫荡的黄巾等级", null));
								 return -1;
							 }
							 
						 }
						if(expedType==100){
					        	// Each sweep mode has its own switch request id (8 for expedType
					        	// 100, 10 for 101), and the request asks for the opposite of the
					        	// current vipSwitchOpen state, so this button toggles the sweep.
					        	if(VipModule.vipSwitchOpen[VipModule.tempopenid]==1){
					        		VipModule.reqVIPItemSwitch((short)8, 0);
					        	}else if(VipModule.vipSwitchOpen[VipModule.tempopenid]==0){
					        		VipModule.reqVIPItemSwitch((short)8, 1);
					        	}
						} else if(expedType==101){
				        	if(VipModule.vipSwitchOpen[VipModule.tempopenid]==1){
				        		VipModule.reqVIPItemSwitch((short)10, 0);
				        	}else if(VipModule.vipSwitchOpen[VipModule.tempopenid]==0){
				        		VipModule.reqVIPItemSwitch((short)10, 1);
				        	}
						}
					   
					 return 4;
				}
				else if(expedGene_cmdNm.equals("saohuang_piliang")){
					//批量扫荡自动扫荡
					if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 1){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2415, "di_请先中止再修改", null));
						return -1;
					}	
					return 3;
				}
				else if(expedGene_cmdNm.equals("saohuang_record")){
					if(expedType==100){
			        	VipModule.reqVIPRecord((short) 8);
					} else if(expedType==101){
			        	VipModule.reqVIPRecord((short) 10);
					}
		        	UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", null));
		        	return 5;
				}
				else if(expedGene_cmdNm.equals("saohuang_set")){
		        	return 6;
				}
			}
		}
		
		return ret;
	}

	
	//把要存的数据写到文件里
	public static void wrietSaoHuangCG(String filename,byte dType)
	{	
	    BaseIO.writeLong(filename, fiefId);
	    // The level is narrowed to a byte; the clamps in the input handler keep mode 100 within
	    // 1..10, while mode 101 is bounded only by VipModule.grardMaxLvl.
	    BaseIO.writeByte(filename, ((byte)saoHLevel_limit));
		// The count is written before the ids, and exactly that many ids follow because only
		// entries >= 0 are written. A reader must take the count first to know how many longs to
		// read before dType.
		BaseIO.writeByte(filename, expedGenen_choNum);//已选将领数
		for (int i = 0; i < storeGene.length; i++) {
			if (storeGene[i] >= 0) {
				BaseIO.writeLong(filename, storeGene[i]);
			}
		}
		BaseIO.writeByte(filename, dType); //远征类型
	}
	
	 /**
	  * Returns the value from BaseMath.isContains for fief within expedFief_geIds.
	  */
	 static int getShaohuangIdx(long fief)
	  {
	    return BaseMath.isContains(fief, expedFief_geIds);
	  }

	static long[] expedGeneralIDs;//选择出战将领的ids

	static short[] saohuang_input_posinfo;//扫荡等级/闯关等级
	static short[] saohuangTitleDec_pos;//自动消灭山寇奖励提示
	static String saohuangTitleDec;//自动消灭山寇奖励提示

	static String[] cmdName;//讨伐里面的命令

	/**
	 * Lays out the auto-sweep setup panel for expedType 100 (讨伐) or 101 (闯关): caption positions,
	 * the command group, the chosen-general slots and the general list.
	 */
	public static void initSaoHuangChooseGene(){
		int fontHeight=BasePaint.getFontHeight();
		int h=104;
		int disy;
		if(expedType==100){//讨伐
			// Row spacing: 104/4 = 26 for four caption rows; type 101 uses 78/3 = 26 for three
			// rows.
			disy=h/4;
			
			String [][]cont=null;//讨伐	
			saohuangTitleDec=SentenceExtraction.getSentenceByTitle(2719, "di_自动消灭山贼奖励提示", cont);
			saodangNumdec=SentenceExtraction.getSentenceByTitle(2419, "di_扫荡的次数", cont);//扫荡的次数
			selectLeveldec=SentenceExtraction.getSentenceByTitle(2418, "di_选择扫荡的黄巾等级", cont);//选择扫荡的黄巾等级
			saohuangSelectGeneralDec=SentenceExtraction.getSentenceByTitle(2720, "di_选择出征将领", cont)+":";
			saoInputTile=SentenceExtraction.getSentenceByTitle(2420, "di_黄巾等级", cont);
		}else if(expedType==101){//闯关		
			h=78;
			disy=h/3;
			saohuangTitleDec=null;
			
			String [][]cont=null;//闯关
			selectLeveldec=SentenceExtraction.getSentenceByTitle(2421, "di_选择闯关级别", cont);
			saodangNumdec=SentenceExtraction.getSentenceByTitle(2422, "di_本日自动闯关次数", cont);//本日自动闯关次数
			saohuangSelectGeneralDec=SentenceExtraction.getSentenceByTitle(2720, "di_选择出征将领", cont)+":";
			saoInputTile=SentenceExtraction.getSentenceByTitle(83, "di_闯关级别", cont);
		}else{
			disy=h/4;
		}
		int ty=saoHy+30;
		
		short posx=(short)(saoHx+25);

		// For type 101 the title is null, so the level caption starts at saoHy+30 instead of one
		// disy lower.
		if(saohuangTitleDec!=null){
			saohuangTitleDec_pos=new short[]{
				posx,(short)(ty)
			};
			ty+=disy;
		}
		
		selectLeveldec_pos=new short[]{
			posx,(short)(ty)
		};
		ty+=disy;
		saodangNumdec_pos=new short[]{
			posx,(short)(ty)
		};
		ty+=disy;
		saohuangSelectGeneralDec_pos=new short[]{
				posx,(short)(ty)
		};
		int descetX=BasePaint.getStringWidth(selectLeveldec)+10;
		int sh=UtilAPI.getButtonHeight(11);//这个值也是字体的高度
		saohuang_input_posinfo=new short[]{
				(short)(selectLeveldec_pos[0]+descetX),(short)(selectLeveldec_pos[1]+(FontH-sh)/2),50,(short)sh
		};		
	
		
		//选择讨伐将领
		comName=comsaohuangName;
		/**************************************command start********************************************/
			cmdName =new String[]{//讨伐
			 "saohuang_switch",
			 "saohuang_input",
			 "saohuang_open",
			 "saohuang_piliang",
			 "saohuang_record",
			 "saohuang_set"
			};
		// Commands are destroyed and recreated on each entry, so labels and widths follow the
		// current BW and BW2.
		CommandList.destroy(comName, true);
		Command.newCmd(cmdName[0], 8, 2548, 2548, "",BW);
		Command.newCmd(cmdName[1], saohuang_input_posinfo[2], saohuang_input_posinfo[3]);
		Command.newCmd(cmdName[2], 8, -1, -1, "",BW);		
		Command.newCmd(cmdName[3], 8, 3710, 3710, "批量补兵",BW2);		
		Command.newCmd(cmdName[4], 8, 8080, 8080, "",BW);		
		Command.newCmd(cmdName[5], 8, 12259, 12259, "",BW);		
		
		/**************************************command end********************************************/
		if(CommandList.newCmdGroup(comName)==0){
			int comx=UtilAPI.ComSecondUI_X+5;
			int comy=saoHy+saoHh-BH-15;
			BOX_W=UtilAPI.ComSecondUI_W-10;
			
			CommandList.addGroupCmd(comName, cmdName[0], comx+BOX_W-BW-10, saohuangSelectGeneralDec_pos[1]+(fontHeight-BH)/2);
			CommandList.addGroupCmd(comName, cmdName[1], saohuang_input_posinfo[0], saohuang_input_posinfo[1]);	
			CommandList.addGroupCmd(comName, cmdName[2], comx, comy);
			CommandList.addGroupCmd(comName, cmdName[3], comx+(BOX_W-BW2)/2, comy);
			CommandList.addGroupCmd(comName, cmdName[4], comx+BOX_W-BW, comy);
			
			if(expedType==100){//讨伐
				// saohuangTitleDec_pos is only set when saohuangTitleDec is non-null, which
				// happens only for type 100, so this button must stay inside the same type check.
				CommandList.addGroupCmd(comName, cmdName[5], comx+BOX_W-BW-10, saohuangTitleDec_pos[1]);
			}
		}
		filterExpedGene();
		//已经选择出征将领的id
		storeGene=new long[expedFief_geIds.length];
		for(int i=0;i<storeGene.length;i++){
			storeGene[i]=-1;
		}
		expedGene_mainidx=0;
		expedGenen_choNum=0;
		
		// Preselection from expedGeneralIDs runs only while firstComeExped is 0; it is set to -1
		// at once, so later entries keep the empty selection.
		if(Expedition.firstComeExped==0){
			firstComeExped=-1;
			
			
			if(VipModule.vipSwitchOpen[VipModule.tempopenid]==1){//快速讨伐
				if(Expedition.expedGeneralIDs!=null && Expedition.expedGeneralIDs.length!=0){
					for(int i=0;i<Expedition.expedGeneralIDs.length;i++){
						// Only ids that getShaohuangIdx finds (index >= 0) are placed, each at its
						// own slot, so storeGene stays aligned with expedFief_geIds.
						int id=getShaohuangIdx(Expedition.expedGeneralIDs[i]);
						if(id>=0){
							storeGene[id]=Expedition.expedGeneralIDs[i];
							Expedition.expedGenen_choNum++;
						}
					}
				}	
			}
		}
		/**将领选择**/
		ItemList.destroy(comName);
	    // The list fills the area below the h-tall header; its height shrinks by h+55 so it stays
	    // above the bottom button row.
	    short []posinfo=new short[]{
			(short)(UtilAPI.ComSecondUI_X+5),
			(short)(UtilAPI.ComSecondUI_CONTENT_Y+h+20),
			(short)(UtilAPI.ComSecondUI_W-15),
			(short)(UtilAPI.ComSecondUI_CONTENT_H-h-55)
	    };
	    if(ItemList.newItemList(comName,posinfo)==0){
	    	for(int i=0;i<expedFief_geIds.length;i++){
				ItemList.addItem(comName, 60);
			}
	    }
	}

	public static void drawSaohuangChooseGene() {
		// 绘制扫荡框
		switch (expedType) {
		case 100:
			UIHandler.drawComSecondUI((short) 8009);
			break;
		case 101:
			UIHandler.drawComSecondUI((short) 8069);
			break;
		}
		if (saohuangTitleDec != null) {
			UtilAPI.drawStokeText(saohuangTitleDec, saohuangTitleDec_pos[0], saohuangTitleDec_pos[1],
					0xFFFF00, 0, 0);
		}
		int dx = saodangNumdec_pos[0];
		int dy = saodangNumdec_pos[1];
		UtilAPI.drawStokeText(saodangNumdec, dx, dy, 0x32C859, 0, 0);

		int tempX = dx + BasePaint.getStringWidth(saodangNumdec) + 10;
		// The number images are centred vertically against the text line using the height of
		// resource 1671.
		int tempY = dy + ((BasePaint.getFontHeight()) - BaseRes.getResHeight(1671, 0)) / 2;
		tempX += UtilAPI.drawNum(1, processE, -1, tempX, tempY, true);// 已派数目
		int temp1 = UtilAPI.drawSign(11, 1, tempX, tempY);
		tempX += temp1;
		tempX += UtilAPI.drawNum(1, totalProcessE, -1, tempX, tempY, true);// 扫荡总数量

		UtilAPI.drawStokeText(selectLeveldec, selectLeveldec_pos[0], selectLeveldec_pos[1], 0x32C859,
				0, 0);
		String selectInputStr = String.valueOf(saoHLevel_limit);
		UtilAPI.drawInput(saohuang_input_posinfo[0], saohuang_input_posinfo[1], saohuang_input_posinfo[2],
				saohuang_input_posinfo[3], selectInputStr, false);

		dx = saohuangSelectGeneralDec_pos[0];
		tempY = dy = saohuangSelectGeneralDec_pos[1];

		UtilAPI.drawStokeText(saohuangSelectGeneralDec, dx, dy, 0x32C859, 0, 0);

		tempX = dx + BasePaint.getStringWidth(saohuangSelectGeneralDec) + 10;
		tempY = tempY + ((BasePaint.getFontHeight()) - BaseRes.getResHeight(1671, 0)) / 2;
		tempX += UtilAPI.drawNum(1, expedGenen_choNum, -1, tempX, tempY, true);
		temp1 = UtilAPI.drawSign(11, 1, tempX, tempY);
		tempX += temp1;
		// The limit on chosen generals is drawn as the fixed value 5.
		tempX += UtilAPI.drawNum(1, 5, -1, tempX, tempY, true);
		String fiefname = Fief.getName(fiefIdx);
		// The fief name is right-aligned, ending 5 pixels left of the saohuang_switch command.
		int fiefnameX = CommandList.getGroupCmdPosX(comName, "saohuang_switch")
				- BasePaint.getStringWidth(fiefname) - 5;
		int fiefnameY = saohuangSelectGeneralDec_pos[1];
		BasePaint.setColor(0xADADAD);
		BasePaint.drawString(fiefname, fiefnameX, fiefnameY, 0);

		short listX, listY, listW, listH;
		listX = ItemList.getPosInfo(comName)[0];
		listY = ItemList.getPosInfo(comName)[1];
		listW = ItemList.getPosInfo(comName)[2];
		listH = ItemList.getPosInfo(comName)[3];
		if ((ItemList.getItemNum(comName)) <= 0) {
			// 显示背景
			UtilAPI.drawBox(5, listX, listY, listW, listH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4E3A\u7A7A", (String[][]) null), listX + 5,
					listY + 10, 0x7EF8C3, 0, 0);
		} else {
			// 显示滚动条
			ItemList.drawScroll("", listX + listW, listY, listH);
			// 显示列表框
			int itemHeight = 0;
			int cellWidth = 0; // 每项宽度
			// Row height is the scroll content height divided evenly by the item count, less 3 for
			// spacing; for example content 300 with 4 items gives 75 - 3 = 72. This branch runs
			// only when the count is above zero, so the division is safe.
			itemHeight = ItemList.getPosInfo(comName)[5] / (ItemList.getItemNum(comName));
			itemHeight -= 3;
			short scrollY = ItemList.getPosInfo(comName)[4];
			cellWidth = listW;
			{
				// 设置clip
				int[] oldClip = BasePaint.getClip();
				BasePaint.setClip(listX, listY-3, cellWidth, listH);

				for (int j = 0; j < ItemList.getItemNum(comName); j++) {// 绘制物品区域
					int pos_Y = ItemList.getItemPos(comName, j);
					// Rows wholly above the visible window are skipped; a row at 10 with height 72
					// and scroll 100 ends at -18 and is not drawn.
					if (pos_Y + itemHeight - scrollY <= 0) {
						continue;
					}
					// Rows starting below the bottom of the list area are skipped the same way.
					if (pos_Y - scrollY > listH) {
						continue;
					}
					// The highlight shows only while focus is on the list (mainidx 0); with focus
					// on the command row no item is highlighted.
					boolean bSelectedItem = ItemList.getSelectIdx(comName) == j && expedGene_mainidx==0;
					pos_Y += listY;
					int cellX = listX, cellY = pos_Y - scrollY;
					UtilAPI.drawBox(5, cellX, cellY, cellWidth, itemHeight);
					// Stored ids are mapped to indices each frame; an id with no general gives -1
					// and its row keeps only the empty box.
					int genIdx = General.getIdx(0, expedFief_geIds[j]);
					if (genIdx != -1) {
						String gName = General.getName(0, genIdx);
						int state = General.getStatus(0, genIdx);
						short smallHeadIndex = General.getHead(0, genIdx);
						short head = UtilAPI.getAsynchronousIcon(smallHeadIndex, 0);
						int headHeight = BaseRes.getResHeight(head, 0);
						int headWidth = BaseRes.getResWidth(head, 0);
						int headX = cellX + 5, headY = pos_Y + (itemHeight - headHeight) / 2 - scrollY;
						BaseRes.drawPng(head, headX, headY, 0, false);
						// The marker appears only when the stored entry is non-negative and the
						// general has enough health to go out.
						if (storeGene[j] >= 0 && General.isEnoughHealthToExpedition(expedFief_geIds[j])) {
							BaseRes.drawPng(1640, headX, cellY + 5, 0);
						}
						tempX = cellX + headWidth + 10;
						tempY = cellY;

						// 武将名称
						BasePaint.setColor(bSelectedItem ? 0x4FFEDB : UIHandler.SysFontColor[2]);
						BasePaint.drawString(gName, tempX, tempY, 0);
						BasePaint.setColor(bSelectedItem ? 0x4FFEDB : UIHandler.SysFontColor[2]);
						if (state == 0) {
							BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7",
									new String[][] { { "\u7B49\u7EA7", "" + General.getLevel(0, genIdx) } }) + (General.getProf(0, genIdx)) + ")",
									tempX + BasePaint.getStringWidth(gName) + GAP_X, tempY, 0);
						} else {
							BasePaint.drawString("(" + GeneralManage.GeneralState[state] + ")",
									tempX + BasePaint.getStringWidth(gName) + GAP_X, tempY, 0);
						}
						// 三条描述区域
						tempY += 20;
						BasePaint.setColor(bSelectedItem ? 0x32C859 : UIHandler.SysFontColor[2]);
						BaseRes.drawPng(2004, tempX, tempY + 4, 0);
						long num = Army.getSoldierNum(General.getArmys(0, genIdx));
						int type = Army.getSoldierTypeByGeneralId(expedFief_geIds[j]);	
						// Army size and soldier type must both be non-negative for the count text;
						// otherwise the unassigned wording is shown.
						String mytxt = num>=0&&type>=0?(Army.getSoldierNum(General.getArmys(0, genIdx)) + "/" + General.getArmyMax(0, genIdx) + "(" + Soldier.getName(type) + ")")
								:SentenceExtraction.getSentenceByTitle(30, "di_\u672A\u914D\u5175", (String[][]) null);
						BasePaint.drawString(mytxt, tempX + BaseRes.getResWidth(2013, 0) + GAP_X, tempY, 0);
						if (type >= 0) {
							int spH = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(type), 1);
							BaseRes.drawPng(spH, cellX + cellWidth - 5 - BaseRes.getResWidth(spH, 0),
									cellY + itemHeight - 5 - BaseRes.getResHeight(spH, 0), 0);
						} else {
							BaseRes.drawPng(2125, cellX + cellWidth - 5 - BaseRes.getResWidth(2125, 0),
									cellY + itemHeight - 5 - BaseRes.getResHeight(2125, 0), 0);
						}

						tempY += 16; // 体力信息
						BaseRes.drawPng(2007, tempX + 2, tempY + 5, 0);
						BasePaint.drawString(General.getHealth(0, genIdx) + "/"
								+ General.getHealthMax(0, genIdx), tempX
								+ BaseRes.getResWidth(2013, 0) + GAP_X, tempY, 0);

						boolean show_mask=false;
						if(Expedition.expedType == 5 ||
								(Expedition.expedType == 0 && Expedition.expedOwnerName != null
								&& !Expedition.expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65E0", (String[][]) null))
								&& !Expedition.expedOwnerName.equals(""))){
							// In missions 5 and 0 with a named owner a general is dimmed when
							// below level 15, when training population times soldier count is
							// under the scale threshold (2000 for scale 0, 1000 for scales 1 and
							// 2, 500 otherwise), when its soldier type is 0, 1, 2, 3 or 6 (type 5
							// only in mission 5), when health is short, when it has no soldiers
							// outside mission 8, or when its status is not 0.
							if(General.getLevel(0,General.getIdx(0,expedFief_geIds[j]))<15||(CityInfo_Scale==0&& (Soldier.getTrainPopulation(type)*Army.getSoldierNumByGeneralId(expedFief_geIds[j])<2000))
									||((CityInfo_Scale==1||CityInfo_Scale==2) &&Soldier.getTrainPopulation(type)*Army.getSoldierNumByGeneralId(expedFief_geIds[j])<1000) 
									||((CityInfo_Scale==3||CityInfo_Scale==4) &&Soldier.getTrainPopulation(type)*Army.getSoldierNumByGeneralId(expedFief_geIds[j])<500)
									|| (Soldier.getTrainPopulation(type)*Army.getSoldierNumByGeneralId(expedFief_geIds[j])<500
									) || (((type == 5 && Expedition.expedType == 5)
									||type==6
									||type==3
									||type==2
									||type==1
									||type==0)
									|| !General.isEnoughHealthToExpedition(expedFief_geIds[j]) ||(Army.getSoldierNum(General.getArmys(0,General.getIdx(0,expedFief_geIds[j]))) <=0
						&& (Expedition.expedType != 8)) || General.getStatus(0, General.getIdx(0,Expedition.expedFief_geIds[j]))!=0))
							{
								UtilAPI.drawBox(8, listX, cellY, listW, itemHeight);
								show_mask=true;
							}
						}else {
							// Other missions dim only for low health, no soldiers outside mission
							// 8, or a non-zero status; type 5 is then dimmed separately for
							// missions 1, 2, 4, 5, 6 and 7.
							if(!General.isEnoughHealthToExpedition(expedFief_geIds[j])||(Army.getSoldierNum(General.getArmys(0,General.getIdx(0,expedFief_geIds[j]))) <=0
									&& (Expedition.expedType != 8)) || General.getStatus(0, General.getIdx(0,Expedition.expedFief_geIds[j]))!=0){
								UtilAPI.drawBox(8, listX, cellY, listW, itemHeight);
								show_mask=true;
							} else if (type == 5 && (Expedition.expedType == 5 || Expedition.expedType == 4
									|| Expedition.expedType == 2 || Expedition.expedType == 1
									|| Expedition.expedType == 6 || Expedition.expedType == 7)) {
								UtilAPI.drawBox(8, listX, cellY, listW, itemHeight);
								show_mask=true;
							}
						}
						
						// The halo sprite is drawn only on undimmed rows, so a dimmed general
						// never shows the effect over its mask.
						if(show_mask==false){
							short guanhuan = General.getGuanhuan(0, genIdx);
							if (guanhuan >0){
								int guanhuanEffId = UIHandler.GetGuanHuanUIEffects(guanhuan);
								if (guanhuanEffId>0){
									// The sprite key includes the general's name so each row keeps
									// its own sprite state across frames.
									String guanhuan_sprite = "vipexpThief"; guanhuan_sprite = guanhuan_sprite + General.getName(0, genIdx)+"_guanhuan";
									int sX = headX + headWidth/2;
									int sY = headY + headHeight/2;
									BaseRes.newSprite(guanhuan_sprite, guanhuanEffId, 0, 0);
									// Playback is started only when isPlaying returns 1, so a
									// running animation is not restarted every frame.
									if (1 ==BaseRes.isPlaying(guanhuan_sprite)) {BaseRes.playSprite(guanhuan_sprite, 0, -1);}
									BaseRes.setSpriteX(guanhuan_sprite, sX);
									BaseRes.setSpriteY(guanhuan_sprite, sY);
									BaseRes.runSprite(guanhuan_sprite);
									BaseRes.drawSprite(guanhuan_sprite, 0);
								}
							}
						}
					
						if (bSelectedItem)
						{
							// The selection frame is lifted 3 pixels and grown 6 so it encloses
							// the box drawn at the row's original top.
							pos_Y = pos_Y - 3;
							UtilAPI.drawBox(3, listX - 2, pos_Y - scrollY, cellWidth + 4, itemHeight + 6);
						}
					}
				}
				// The saved clip is restored so drawing after the list is not cut to the list
				// area.
				BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
			}
		}
		CommandList.draw(comName, expedGene_mainidx == 1 ? true : false, false);
		// The bottom-left button image depends on whether the VIP switch at tempopenid is 0.
		if (VipModule.vipSwitchOpen[VipModule.tempopenid] == 0 ) 
			{UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 5, (saoHy + saoHh - BH) - 15, 8, BW,
					2566, (expedGene_mainidx == 1 && CommandList.getSelectIdx(comName) == 2));}
		else {UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 5, (saoHy + saoHh - BH) - 15, 8, BW,
					8082, (expedGene_mainidx == 1 && CommandList.getSelectIdx(comName) == 2));}	
		
		// Command index 1 stands for the level input, so its box is framed when that command has
		// focus.
		if (expedGene_mainidx == 1 && CommandList.getSelectIdx(comName) == 1) {
			UtilAPI.drawBox(3, saohuang_input_posinfo[0] - 5, saohuang_input_posinfo[1] - 5,
					saohuang_input_posinfo[2] + 10, saohuang_input_posinfo[3] + 10);
		}
	}

	/**
	 * Builds the info panel and the confirm, arrive and return buttons; old panel and group are
	 * destroyed first so a repeat call does not keep stale ones.
	 */
	static void initExpedInfo() {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH;
		InfoPanel.destroy(expedinfo_infopanel);
		short[] clip = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short) BOX_W, (short) BOX_H };
		InfoPanel.newInfoPanel(expedinfo_infopanel, clip);
		CommandList.destroy("expedinfo", true);
		Command.newCmd("exped_arrive", (byte) 8, 2803, 2803, "", BW2);
		Command.newCmd("exped_sure", (byte) 8, 2546, 2546, "", BW);
		Command.newCmd("exped_return", (byte) 8, 2547, 2547, "", BW);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;
		// Buttons are added only when newCmdGroup returns 0, so they are placed once per new
		// group.
		if (0 == CommandList.newCmdGroup("expedinfo")) {
			CommandList.addGroupCmd("expedinfo", "exped_sure", x, y);
			// The arrive button is centred and exists only for mission types 0, 1 and 19.
			if (expedType == 0
					|| expedType == 1
					|| expedType == 19) {
				CommandList.addGroupCmd("expedinfo", "exped_arrive", (SCREEN_W - BW) / 2, y);
			}
			CommandList.addGroupCmd("expedinfo", "exped_return", x + BOX_W - BW, y);
		}
		// Focus starts on the command row.
		expedinfo_Mainidx = 1;
	}
	
	/**
	 * Rebuilds both info strings from the current fields, clearing them first so repeated calls do
	 * not append twice.
	 */
	static void initThreadExpedInfo() {
		expedinfo1 = "";
		expedinfo2 = "";
		String aimname = expedAimName;
		switch (expedType) {
		case 5:
		case 6:
		case 7:
		case 18:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(631, "di_\u9A7B\u9632\u5230", (String[][]) null);
			break;
		case 17:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(2689, "di_\u593a\u53d6", (String[][]) null);
			break;
		case 16:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(2690, "di_\u5B88\u62A4", (String[][]) null);
			break;
		case 3:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(2181, "di_\u6D88\u706D", (String[][]) null);
			break;
		case 8:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(47, "di_\u8054\u7F51\u6D3E\u9063\u5230", (String[][]) null);// "联网派遣到";
			break;
		case 1:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(632, "di_\u63a0\u593a", (String[][]) null);
			break;
		case 4:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(633, "di_\u963B\u51FB", (String[][]) null);
			break;
		default:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(2088, "di_\u653B\u5360", (String[][]) null);
			break;
		}
		// Coordinates are shown only when both are non-negative; otherwise only the name is
		// written.
		if (expedAim_locy >= 0 && expedAim_locx >= 0) {
			expedinfo1 += (aimname + "(" + expedAim_locx + "," + expedAim_locy + ")\n");
		} else {
			expedinfo1 += (aimname + "\n");
		}
		// Arrival time, march time and win rate are left out while the page status is 69.
		if (PageMain.getStatus() != 69) {
			expedinfo1 += (SentenceExtraction.getSentenceByTitle(29, "di_\u519B\u961F\u5230\u8FBE", (String[][]) null) + ":" + UtilAPI
					.getDataString(expedArriveTime)) + "\n";
			expedinfo1 += (SentenceExtraction.getSentenceByTitle(634, "di_\u884C\u519B", (String[][]) null) + ":" + UtilAPI
					.secondToClockType(expedUseTime)) + "\n";

			// Garrison, network dispatch and guard types (5, 6, 7, 8, 16, 18) show no win rate.
			switch (expedType) {
			case 8:
			case 5:
			case 6:
			case 7:
			case 18:
			case 16:
				break;
			default:
				// A rate of -1 is shown with the unknown wording instead of a percentage.
				if (-1 == expedWinRate) {
					expedinfo1 += (SentenceExtraction.getSentenceByTitle(635, "di_\u6218\u80DC\u51E0\u7387", (String[][]) null) + SentenceExtraction
							.getSentenceByTitle(185, "di_\u672A\u77E5", (String[][]) null)) + "\n";
				} else {
					expedinfo1 += (SentenceExtraction.getSentenceByTitle(635, "di_\u6218\u80DC\u51E0\u7387", (String[][]) null) + expedWinRate) + "%\n";
				}
				break;
			}
		}
		expedinfo2 += SentenceExtraction.getSentenceByTitle(636, "di_\u51FA\u5F81\u5C06\u9886", (String[][]) null);
		for (int i = 0; i < expedGeneralIDs.length; ++i) {
			int generalIdx = General.getIdx(0, expedGeneralIDs[i]);
			long army_id = General.getArmys(0, generalIdx);
			expedinfo2 += (General.getName(0, generalIdx) + ":");
			// A null soldier name is taken to mean no soldiers are assigned to that general.
			if (Soldier.getName(Army.getSoldierType(army_id)) == null) {
				expedinfo2 += SentenceExtraction.getSentenceByTitle(2179, "di_\u65E0\u914D\u5175", (String[][]) null) + "\n";
			} else {
				expedinfo2 += ((Soldier.getName(Army.getSoldierType(army_id)) + " " + Army
						.getSoldierNum(army_id)) + "\n");
			}
		}
		// The panel height is measured on both strings together at BOX_W less 10, so the panel
		// scrolls over all text.
		int allH = UtilAPI.getStringInRectHeight(expedinfo1 + expedinfo2, BOX_W - 10);
		InfoPanel.setSize(expedinfo_infopanel, BOX_W, allH);
	}

	static String expedinfo1;
	static String expedinfo2;

	static String expedAimName; // 目标名称
	static short expedAim_locx, expedAim_locy; // 目标坐标

	static long expedArriveTime; // 出征到达时间
	static int expedUseTime; // 单程所需时间（单位秒）
	/**
	 * Any value other than -1 is printed with a percent sign.
	 */
	static int expedWinRate; // 预计战胜概率，-1表示未知
	static int expedinfo_Mainidx;

	static int ExpedStatus;

	static long expedExtStartTime;
	static long expedAimat;
	static String estimateRangeTime0;
	static String estimateRangeTime1;

	static String arrivetime;

	static short[][] ExpelArrive_Buttonlist;

	// 出征时间面板
	static int ExpelArrive_Mainidx;

	static boolean isToday;
	static int runExpedInfo() {
		// The panel is driven while focus is on the text (Mainidx 0). Choosing item 2, or
		// scrolling to the end (pos[3] >= pos[7]), moves focus to the command list.
		int idx = InfoPanel.run(expedinfo_infopanel, expedinfo_Mainidx==0?3:2);
		if (idx==2||InfoPanel.getPosInfo(expedinfo_infopanel)[3]>=InfoPanel.getPosInfo(
				expedinfo_infopanel)[7])expedinfo_Mainidx = 1;
		// Key 1 moves focus back to the text only when the first command is selected, so it moves
		// upward out of the list.
		if (expedinfo_Mainidx==1&&(BaseInput.isSingleKeyPressed(1)||
				BaseInput.isSteadyKeyPressed(1))&&CommandList.getSelectIdx("expedinfo")==0){
			expedinfo_Mainidx = 0;
		}
		// These two keys jump straight to the first or last command. clearState stops the same
		// press from also reaching the list below in this frame.
		if(BaseInput.isSingleKeyPressed(131072)){
			expedinfo_Mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("expedinfo", 0);
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			expedinfo_Mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("expedinfo",CommandList.getCmdNum("expedinfo")-1);
			BaseInput.clearState();
		}
		String str = CommandList.run("expedinfo", expedinfo_Mainidx==1?3:2);
		// A result ending in "2" marks a confirmed command; the suffix is stripped to get the
		// command name.
		if (str.endsWith("2")) {
			str = str.substring(0, str.length() - 1);
			if (str.equals("exped_arrive")) {
				CommandList.destroy("expedinfo", true);
				initExactArrive();
				ExpedStatus = 1;
			} else if (str.equals("exped_sure")) {// 确认出征
				// Type 8 asks for confirmation in a big tip (status 16) before sending; other
				// types are sent at once with no exact time (id -1).
				if (expedType == 8) {
					UIHandler.isDrawAlph = true;
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2139, "re_派遣出征",
							new String[][] { { "出征地点", expedAimName } }), 0);
					ExpedStatus = 16;
				} else {
					expedition(expedType, expedGeneralIDs, expedAimat, (byte) 0, (byte) 0, (byte) 0, -1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(621, "di_联网出征", null));
				}
			} else if (str.equals("exped_return")) {
				CommandList.destroy("expedinfo", true);
				expedGeneralIDs = null;
				// Returning 0 tells the caller to leave; the general list is cleared so it is not
				// reused. All other paths return -1 to stay.
				return 0;
			}
		}
		return -1;
	}

	static void drawExpedInfo() {
		UIHandler.drawComSecondUI((short) 2804);
		int x = UtilAPI.ComSecondUI_X+5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		// 左边部分
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		InfoPanel.drawScroll(expedinfo_infopanel, UtilAPI.ComSecondUI_X+BOX_W, y+2, BOX_H-4);
		int off = InfoPanel.getPosInfo(expedinfo_infopanel)[5];
		x+=5;
		y+=2;

		BasePaint.setColor(0x5fd6d6);
		// The text is drawn shifted up by the panel's scroll offset and clipped to the box. The
		// returned y, minus one line, is where the second text starts, so it follows the first.
		y = BasePaint.drawStringRect(expedinfo1, x, y - off + 2, x, y + 2, BOX_W-20, BOX_H-14) - FontH;
		BasePaint.setColor(0x32c859);
		BasePaint.drawStringRect(expedinfo2, x, y, x, UtilAPI.ComSecondUI_CONTENT_Y+9, BOX_W-20, BOX_H-14);

		CommandList.draw("expedinfo", expedinfo_Mainidx==1);
	}

	static void initExactArrive() { 
		int h = BaseRes.getResHeight(2506, 0);
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = 56;
		BOX1_H = 80;
		// The vertical gap is the content height left after two BOX_H boxes, one BOX1_H box, three
		// title images, the button row and 10 px of margin, split into three equal gaps. If the
		// content is too short, this goes negative.
		GAP_Y = (UtilAPI.ComSecondUI_CONTENT_H - BOX_H * 2 - BOX1_H - h * 3 - BH - 10) / 3;
		int gapX = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1785, "di_标题时", null) + ":");
		int w = BaseRes.getResWidth(1656, 0);
		BaseRes.getResHeight(1656, 0);
		int x = UtilAPI.ComSecondUI_X + 5 + 5 + gapX;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + h * 2 + BOX_H + GAP_Y + 3 + 25;
		// Each hour/minute/second field gets a third of the box width after three label widths.
		// The width is capped at 60 so wide screens do not stretch the fields.
		int bx = (BOX_W - 10 - gapX * 3) / 3;

		if (bx > 60) {
			bx = 60;
		}

		// Items 0-1 are the today/tomorrow radio boxes, 25 px above the field row; 2-4 are the
		// hour/minute/second fields; 5 is send and 6 is return. runExactArrive and drawExactArrive
		// index this table by these fixed positions.
		ExpelArrive_Buttonlist = new short[][] {
				{ (short) (x - gapX), (short) (y - 25), (short) (w + 5 + 50), (short) FontH },// 0
				{ (short) (x - gapX + 5 + w + 5 + 50), (short) (y - 25), (short) (w + 5 + 50), (short) FontH },// 1

				{ (short) (x), (short) (y), (short) bx, (short) FontH },// 2
				{ (short) (x + bx + gapX), (short) (y), (short) bx, (short) FontH },// 3
				{ (short) (x + (bx + gapX) * 2), (short) (y), (short) bx, (short) FontH },// 4
				{ (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5), (short) (GAP_X * 2 + 40), (short) UtilAPI.getButtonHeight(8) },// 5
				{ (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - (GAP_X * 2 + 40)),
						(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5), (short) (GAP_X * 2 + 40),
						(short) UtilAPI.getButtonHeight(8) },// 6
		};
		// Focus starts on the minute field.
		ExpelArrive_Mainidx = 3;
		Expedition.arrivetime = UtilAPI.getDataString(expedArriveTime);//时间
		estimateRangeTime0 = UtilAPI.getDataString(expedExtStartTime);//今天
		// The second range string is one day later than the start time, 24*60*60*1000 = 86,400,000
		// ms, because the times are in milliseconds.
		estimateRangeTime1 = UtilAPI.getDataString(expedExtStartTime + 24 * 60 * 60 * 1000);//明天
		isToday = true;
	}

	static void runExactArrive() {
		hour = BaseInput.getText("hour");
		minute = BaseInput.getText("minute");
		second = BaseInput.getText("second");

		// Non-empty text that is not all digits is forced to "0" before fixDigital runs; null and
		// empty are left for fixDigital, and the result is compared with equals below, so it must
		// not be null.
		if (hour != null && !"".equals(hour) && !BaseUtil.isDigital(hour)) {
			hour = "0";
		}
		if (minute != null && !"".equals(minute) && !BaseUtil.isDigital(minute)) {
			minute = "0";
		}
		if (second != null && !"".equals(second) && !BaseUtil.isDigital(second)) {
			second = "0";
		}
		hour = fixDigital(hour);
		minute = fixDigital(minute);
		second = fixDigital(second);
		// The range check runs after fixDigital, so a value of 24 or more for hours, or 60 or more
		// for minutes and seconds, is reset to "0" rather than rejected. An empty string passes
		// through unchanged so the send branch can ask for input.
		if (!hour.equals("") && BaseUtil.isDigital(hour) && BaseUtil.intValue(hour) >= 24) {
			hour = "0";
		}
		if (!minute.equals("") && BaseUtil.isDigital(minute) && BaseUtil.intValue(minute) >= 60) {
			minute = "0";
		}
		if (!second.equals("") && BaseUtil.isDigital(second) && BaseUtil.intValue(second) >= 60) {
			second = "0";
		}
		// These keys jump focus to the send (5) or return (6) button. clearState keeps the press
		// from also acting in runButtonlist.
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			ExpelArrive_Mainidx = 5;
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			ExpelArrive_Mainidx = 6;
			BaseInput.clearState();
		}

		// 0..length-1: focus moved; >=100: item confirmed; <=-100: item focused
		int rst = runButtonlist(ExpelArrive_Mainidx, ExpelArrive_Buttonlist);
		// Focus moved (0..length-1): adopt the new index. Confirmed (>=100) and focused (<=-100)
		// both carry the item index offset by 100, e.g. 104 or -104 both mean item 4 (seconds).
		if (rst >= 0 && rst < ExpelArrive_Buttonlist.length) {
			ExpelArrive_Mainidx = rst;
		} else if (rst >= 100) {
			rst -= 100;
			ExpelArrive_Mainidx = rst;
			if (rst == 0) {// 单选框，今天
				isToday = true;
			} else if (rst == 1) {// 单选框，明天
				isToday = false;
			} else if (rst == 2) {// 时
				String title = SentenceExtraction.getSentenceByTitle(2118, "di_精确到达时", null);
				
				BaseInput.showText("hour", title, hour, 0, 0, 2, 1, false);
			} else if (rst == 3) {// 分
				String title = SentenceExtraction.getSentenceByTitle(2116, "di_精确到达分", null);
				
				BaseInput.showText("minute", title, minute, 0, 0, 2, 1, false);
			} else if (rst == 4) {// 秒
				String title = SentenceExtraction.getSentenceByTitle(2117, "di_精确到达秒", null);
				
				BaseInput.showText("second", title, second, 0, 0, 2, 1, false);
			} else if (rst == 5) {// 出征
				String tip = "";
				// The send branch reports only the first problem found, checking in the order
				// hour, minute, second and emptiness before digits, so one tip is shown per press.
				if (hour.equals("") || 
				minute.equals("") ||
				second.equals("") || 
				!BaseUtil.isDigital(hour)||
				!BaseUtil.isDigital(minute)||
				!BaseUtil.isDigital(second)) {
					if (hour.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2148, "di_输时", null);
					} else if (minute.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2146, "di_输分", null);
					} else if (second.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2147, "di_输秒", null);
					} else if (!BaseUtil.isDigital(hour)) {
						tip = SentenceExtraction.getSentenceByTitle(2258, "di_只能是数字时", null);
					} else if (!BaseUtil.isDigital(minute)) {
						tip = SentenceExtraction.getSentenceByTitle(2259, "di_只能是数字分", null);
					} else if (!BaseUtil.isDigital(second)) {
						tip = SentenceExtraction.getSentenceByTitle(2260, "di_只能是数字秒", null);
					}
					UtilAPI.initComTip(tip);
				} else {
					// The values fit in a byte because hour is capped below 24 and minute and
					// second below 60 above.
					byte h = (byte) BaseUtil.intValue(hour);
					byte mi = (byte) BaseUtil.intValue(minute);
					byte se = (byte) BaseUtil.intValue(second);
					// 0 asks for arrival today and 1 for tomorrow; the day chosen is sent with the
					// time to expedition.
					int id = isToday?0:1;
					expedition(expedType, expedGeneralIDs, expedAimat, h, mi, se, id);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2115, "di_精确到达", null));
				}
			} else if (rst == 6) {// 返回
				ExpedStatus = 0;
				initExpedInfo();
			}
		} else if (rst <= -100) {
			ExpelArrive_Mainidx = (-rst - 100);
		}
	}

	static void drawExactArrive() {
		UIHandler.drawComSecondUI((short) 2803);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int w = BaseRes.getResWidth(1656, 0);
		int h = BaseRes.getResHeight(1656, 0);
		BaseRes.drawPng(2514, x, y, 0);
		y += BaseRes.getResHeight(2514, 0);
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2185, "di_行军消耗", null) + ":"
				+ UtilAPI.secondToClockType(expedUseTime), x+5, y+(25-FontH)/2+3, 0, 0x5fd6d6);
		y += 25+3;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(44, "di_到达时间", null) + ":" + arrivetime, x+5, y+(25-FontH)/2, 0, 0x5fd6d6);

		y += BOX_H-25-3+GAP_Y;
		BaseRes.drawPng(2507, x, y, 0);
		y += BaseRes.getResHeight(2507, 0);
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2111, "di_今天", null), x+10+w, y+(25-FontH)/2+3, 0, 0x5fd6d6);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2135, "di_明天", null), x+15+w+w+55, y+(25-FontH)/2+3, 0, 0x5fd6d6);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1785, "di_标题时", null)+":", x+5, y+25+(25-FontH)/2+3, 0, 0x339999);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2084, "di_时间分", null)+":", ExpelArrive_Buttonlist[3][0] - BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2084, "di_时间分", null)+":"), y+25+(25-FontH)/2+3, 0, 0x339999);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2133, "di_时间秒", null)+":", ExpelArrive_Buttonlist[4][0] - BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2133, "di_时间秒", null)+":"), y+25+(25-FontH)/2+3, 0, 0x339999);

		y+= BOX_H+GAP_Y;
		BaseRes.drawPng(2506, x, y, 0);
		y += BaseRes.getResHeight(2506, 0);
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);

		UtilAPI.drawString(estimateRangeTime0, x+5, y+(25-FontH)/2+3, 0, 0x7ef8c3);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(29, "di_军队到达", null), x+5, y+25+(25-FontH)/2+3, 0, 0x339999);
		UtilAPI.drawString(estimateRangeTime1, x+5, y+25+25+(25-FontH)/2+3, 0, 0x7ef8c3);

		int Y2 = UtilAPI.getButtonHeight(11);

		UtilAPI.drawCheckBox(ExpelArrive_Buttonlist[0][0], ExpelArrive_Buttonlist[0][1]+(25-h)/2, isToday);
		UtilAPI.drawCheckBox(ExpelArrive_Buttonlist[1][0], ExpelArrive_Buttonlist[1][1]+(25-h)/2, !isToday);

		UtilAPI.drawButton(ExpelArrive_Buttonlist[2][0], ExpelArrive_Buttonlist[2][1]+(25-Y2)/2, 11, ExpelArrive_Buttonlist[2][2], hour, false);
		UtilAPI.drawButton(ExpelArrive_Buttonlist[3][0], ExpelArrive_Buttonlist[3][1]+(25-Y2)/2, 11, ExpelArrive_Buttonlist[3][2], minute, false);
		UtilAPI.drawButton(ExpelArrive_Buttonlist[4][0], ExpelArrive_Buttonlist[4][1]+(25-Y2)/2, 11, ExpelArrive_Buttonlist[4][2], second, false);

		// The focus frame is drawn only for the radio boxes (0-1, offset for the check box) and
		// the fields (2-4). Buttons 5 and 6 show focus through their own highlight flag.
		if (ExpelArrive_Mainidx < 2) {
			UtilAPI.drawBox(3, ExpelArrive_Buttonlist[ExpelArrive_Mainidx][0] - 4,
					ExpelArrive_Buttonlist[ExpelArrive_Mainidx][1] - 3, ExpelArrive_Buttonlist[ExpelArrive_Mainidx][2], 0x1f);
		} else if (ExpelArrive_Mainidx < 5) {
			UtilAPI.drawBox(3, ExpelArrive_Buttonlist[ExpelArrive_Mainidx][0],
					ExpelArrive_Buttonlist[ExpelArrive_Mainidx][1], ExpelArrive_Buttonlist[ExpelArrive_Mainidx][2], 0x19);
		}

		UtilAPI.drawButton(ExpelArrive_Buttonlist[5][0], ExpelArrive_Buttonlist[5][1], 8, ExpelArrive_Buttonlist[5][2],
				2546, ExpelArrive_Mainidx == 5);
		UtilAPI.drawButton(ExpelArrive_Buttonlist[6][0], ExpelArrive_Buttonlist[6][1], 8, ExpelArrive_Buttonlist[6][2],
				2547, ExpelArrive_Mainidx == 6);

	}

	public static void initExpedMainMenu() {
		int titleH = BaseRes.getResHeight(1876, 0);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int w = UtilAPI.ComSecondUI_W - 15;
		int h = UtilAPI.ComSecondUI_CONTENT_H - 10;
		h -= titleH;
		y += titleH;

		SecondContPos = new short[] { (short) x, (short) y, (short) w, (short) h };

		short[][] tabdata = new short[][] { { 2361, 2360 },
			{ 5985, 5986 },
		};
		// Any old panel named "expedmenu" is destroyed first, so init can be called again without
		// duplicating tabs.
		LablePanel.destory("expedmenu");
		LablePanel.newLablePanel("expedmenu", new short[] { (short) (UtilAPI.ComSecondUI_X), (short) (UtilAPI.ComSecondUI_CONTENT_Y),
				(short) (UtilAPI.ComSecondUI_W), (short) (UtilAPI.ComSecondUI_CONTENT_H) });
		for (int i = 0; i < tabdata.length; i++) {
			LablePanel.addTab("expedmenu", tabdata[i], "");
		}

		epedMenu_returnBtn = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - (BW)),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH),
				(short) BW,
				(short) (BH)
		};
		Expedition.expedMenu_idx = 0;
		// -1 means no tab label is selected yet.
		Expedition.expedMenu_labelidx = -1;

	}

	//返回按钮
	static short[] epedMenu_returnBtn;
	
	//亲率和军情分页
	static byte expedMenu_labelidx = 0;
	//左侧选择
	static byte expedMenu_idx = 0;
	
	
	//标题状态
	static byte exped_status = 0;
	
	
	
	
	

	static long expedArmyId;

	static short[] armydetail_operBtn;
	
	public static int runExpedMainMenu(){
		int iOperatorRet = -1; 
		
		iOperatorRet = UtilAPI.runButtonSelect();
		if (0 == iOperatorRet){
			// Tapping the return button or pressing key 262144 moves focus to the return button,
			// which is index 1.
			if(BaseInput.isPointerAction(1, epedMenu_returnBtn[0], epedMenu_returnBtn[1], epedMenu_returnBtn[2], epedMenu_returnBtn[3])
					|| BaseInput.isSingleKeyPressed(262144)){
				expedMenu_idx = 1;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			}
			else{
				if(expedMenu_idx == 1){
					if(BaseInput.isSingleKeyPressed(1)){
						expedMenu_idx = 0;
						BaseInput.clearState();
						return -1;
					}
					
					if(BaseInput.isSingleKeyPressed(65536)){
						iOperatorRet = 2;
						BaseInput.clearState();
					}
				}
				

				byte oldindx = expedMenu_labelidx;
				LablePanel.run("expedmenu", 3);
				expedMenu_labelidx = (byte)LablePanel.getSelectIdx("expedmenu");

				
				// The sub-panel only handles input when the tab did not change this frame; on a
				// tab switch the new tab is initialised instead, so its buttons and lists exist
				// before its run method is called.
				if(expedMenu_labelidx == oldindx){

					int ret= -1;
					if(expedMenu_labelidx == 0){
						ret =runArmydetail();
					}else if(expedMenu_labelidx == 1){
						ret = runArmyAdjust();
					}
					// A result of 0 or more moves focus: 0 is the sub-panel button row, 1 is the
					// return button.
					if(ret>=0){
						expedMenu_idx = (byte)ret;
					}
				}
				else{
					
					if(expedMenu_labelidx == 0){
						initArmydetail();
					}else if(expedMenu_labelidx == 1){
						initArmyAdjust();
					}
					
				}
				
				
			}
		}
		// Confirming with focus on the return button exits the menu with 0; otherwise the confirm
		// goes to the action of the active tab.
		if (2 == iOperatorRet){
			if(expedMenu_idx == 1){
				return 0;
			}
			else{
				if(expedMenu_labelidx == 0){
					choosedArmyDetail();
				}else if(expedMenu_labelidx == 1){
					choosedArmyAdjust();
				}
			}
		}
		
		return -1;
	}
	
	public static void drawExpedMainMenu(){
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X+1, UtilAPI.ComSecondUI_CONTENT_Y-8, UtilAPI.ComSecondUI_W-2, UtilAPI.ComSecondUI_CONTENT_H);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2804, false);
		
		LablePanel.draw("expedmenu");
		
		UtilAPI.drawButton(epedMenu_returnBtn[0], epedMenu_returnBtn[1], 8, epedMenu_returnBtn[2], 2547, expedMenu_idx == 1);
		
		if(expedMenu_labelidx == 0){
			drawArmydetail();
		}else if(expedMenu_labelidx == 1){
			drawArmyAdjust();
		}
		
		
	}
	/**=========精简子UI=======================================start*/
	static void initArmydetail(){
		BOX_W = SecondContPos[2];
		// The detail box leaves room at the bottom for one button row of height BH plus a 10-pixel
		// gap.
		BOX_H = SecondContPos[3]- BH-10;
		short[] mys = new short[4];
		mys[0] = (short) (UtilAPI.ComSecondUI_X+5);
		mys[1] = (short) (UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		mys[2] = (short)BW2;
		mys[3] = (short)BH;
		armydetail_operBtn = mys;
	}
	static int runArmydetail(){
		//驻扎状态不显示
		if (exped_status >= 3){
			return 1;
		}
		
		if(BaseInput.isPointerAction(1, armydetail_operBtn[0], armydetail_operBtn[1], armydetail_operBtn[2], armydetail_operBtn[3])
				|| BaseInput.isSingleKeyPressed(131072)){
			expedMenu_idx = 0;
			BaseInput.clearState();
			UtilAPI.initButtonSelect();
		}
		else{
			if(expedMenu_idx == 0){
				if(BaseInput.isSingleKeyPressed(2)){
					expedMenu_idx = 1;
					BaseInput.clearState();
					return -1;
				}
				
				if(BaseInput.isSingleKeyPressed(65536)){
					BaseInput.clearState();
					choosedArmyDetail();
					return 0;
				}
			}
		}
		return -1;
	}
	static void choosedArmyDetail(){
		if(exped_status == 0||exped_status == 2){
			// Types 11, 12 and 13 never reach the speed-up or prop screens; the repeated test
			// below is always true once this one passes, so those types fall through with no
			// action.
			if(expedType!=11&&expedType!=12&&expedType!=13){
				if(expedType!=11&&expedType!=12&&expedType!=13){
					// Types 0 and 2 only count here when isAimGarrisonByRole returns 0; otherwise
					// they take the prop 13 path below instead of prop 12.
					if(expedType==4||expedType==5||expedType==6||expedType==7||
						(expedType==2&&ArmyAction.isAimGarrisonByRole(ArmyAction.getExpeditionIdx(expedArmyId))==0)||
						expedType==1||expedType==8||
						(expedType==0&&ArmyAction.isAimGarrisonByRole(ArmyAction.getExpeditionIdx(expedArmyId))==0)||
						expedType==9){
						// Speed-up is refused once 20 minutes or less remain: 1000*60*20 =
						// 1,200,000 ms, compared against the remaining time in milliseconds.
						if(ArmyAction.getExpeditionRemainTime(ArmyAction.getExpeditionIdx(expedArmyId)) <= 1000*60*20){
							//不能加速
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(16, "di_提示不能加速1", null));
							return;
						}
						ExpedStatus = 3;
						FiefManager.initProp(12, 5412);
						return;
					}
					ExpedStatus = 3;
					FiefManager.initProp(13, 5412);
					return;
				}
				//不能操作的
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(15, "di_提示不能加速", null));
				return;
			}
		}
		// Status 1 opens the fight screen, except for types 5 to 8; drawArmydetail hides the
		// button for exactly the same set.
		if(exped_status == 1){
			if(expedType!=5&&expedType!=6&&expedType!=7&&expedType!=8)
				ArmyActionManage.enterFight(expedArmyId, 0);
		}
	}
	static void drawArmydetail(){
		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], BOX_W, BOX_H);
		int startx = SecondContPos[0]+5;
		int starty = SecondContPos[1]+5;
		int idx = ArmyAction.getExpeditionIdx(expedArmyId);
		if(idx>=0){
			long hadTime = ArmyAction.getExpeditionRemainTime(idx);
			long toDate = ArmyAction.getExpeditionToTime(idx);
			String left = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
			String right = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);

			// With no remaining time both columns keep the "none" text; hadTime is in milliseconds
			// and is divided by 1000 for the clock string.
			if(hadTime>0){

				right = UtilAPI.getDataString(toDate);
				left = UtilAPI.secondToClockType((int)(hadTime/1000));
			}

			String []names = {
					SentenceExtraction.getSentenceByTitle(26, "di_军队目的", null),
					
					SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null)+":",
					SentenceExtraction.getSentenceByTitle(27, "di_军队目标", null),
					
					SentenceExtraction.getSentenceByTitle(29, "di_军队到达", null)+":",
					SentenceExtraction.getSentenceByTitle(28, "di_军队剩余", null),
					

			};
			String []values = {
					ArmyAction.getExpeditionTypeDec(ArmyAction.getExpeditionActType(idx)),
					
					ArmyAction.getExpeditionStateName(exped_status),
					ArmyAction.getExpeditionaimName(idx),
					
					right,
					left
			};
			
			// While isForceGuiding is 0, the live expedition values are overwritten with fixed
			// text so the guide always shows the same rows.
			if(ForceGuide.isForceGuiding == 0){//是否是施加引导 
				values[0]= SentenceExtraction.getSentenceByTitle(2181, "di_消灭", null);
				values[1]= SentenceExtraction.getSentenceByTitle(11, "di_状态战斗", null);
				values[2]= SentenceExtraction.getSentenceByTitle(2238, "di_2级黄巾", null);
				values[3]= SentenceExtraction.getSentenceByTitle(2187, "di_已到达", null);
				values[4]= SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
			}
			
			// names and values must both hold exactly 5 entries; each row sits FontH lower and its
			// value starts right after the label's pixel width.
			for(int k = 0; k < 5; k++){
				UtilAPI.drawString(names[k], startx, starty+k*FontH, 0, 0x339999);
				UtilAPI.drawString(values[k], startx+BasePaint.getStringWidth(names[k]), starty+k*FontH, 0, 0x7ef8c3);
			}
			
			if((exped_status == 0 ||exped_status == 2)&& (expedType!=11&&expedType!=12&&expedType!=13))
				UtilAPI.drawButton(armydetail_operBtn[0], armydetail_operBtn[1], 8, armydetail_operBtn[2], 2585, expedMenu_idx == 0);
			else if(exped_status == 1&& expedType!=5 && expedType!=6&&expedType!=7&&expedType!=8)
				UtilAPI.drawButton(armydetail_operBtn[0], armydetail_operBtn[1], 8, armydetail_operBtn[2], 2662, expedMenu_idx == 0);
		}
		// This block also runs when no expedition index is found (idx < 0), so the guide rows
		// still appear without a live expedition.
		if(ForceGuide.isForceGuiding == 0){//是否是施加引导 
			String []names = {
					SentenceExtraction.getSentenceByTitle(26, "di_军队目的", null),
					
					SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null)+":",
					SentenceExtraction.getSentenceByTitle(27, "di_军队目标", null)+":",
					
					SentenceExtraction.getSentenceByTitle(29, "di_军队到达", null)+":",
					SentenceExtraction.getSentenceByTitle(28, "di_军队剩余", null),
					

			};
			String []values = {
					SentenceExtraction.getSentenceByTitle(2181, "di_消灭", null),
					
					SentenceExtraction.getSentenceByTitle(11, "di_状态战斗", null),
					SentenceExtraction.getSentenceByTitle(2238, "di_2级黄巾", null),
					
					SentenceExtraction.getSentenceByTitle(2187, "di_已到达", null),
					SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null)
			};
			
			for(int k = 0; k < 5; k++){
				UtilAPI.drawString(names[k], startx, starty+k*FontH, 0, 0x339999);
				UtilAPI.drawString(values[k], startx+BasePaint.getStringWidth(names[k]), starty+k*FontH, 0, 0x7ef8c3);
			}
			
			if((exped_status == 0||exped_status == 2)&& (expedType!=11&&expedType!=12&&expedType!=13))
				UtilAPI.drawButton(armydetail_operBtn[0], armydetail_operBtn[1], 8, armydetail_operBtn[2], 2585, expedMenu_idx == 0);
			else if(exped_status == 1&&expedType!=5&&expedType!=6&&expedType!=7&&expedType!=8)
				UtilAPI.drawButton(armydetail_operBtn[0], armydetail_operBtn[1], 8, armydetail_operBtn[2], 2662, expedMenu_idx == 0);
		}
	}

	static int StrategeAdjust_Mainidx = 0;
	static void initArmyAdjust(){
		expedGeneralIDs = ArmyAction.getExpeditionGeneralIds(ArmyAction.getExpeditionIdx(expedArmyId));

		String []strs = {"allcallbackk",	"adjustStr",	};
		CommandList.destroy("adjust", true);
		Command.newCmd(strs[0], 8, 2622, 2622, "", BW2);//全部召回
		Command.newCmd(strs[1], 8, 2636, 2636, "", BW2);//调整将领

		if(CommandList.newCmdGroup("adjust") == 0){

			CommandList.addGroupCmd("adjust",strs[0], UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
			CommandList.addGroupCmd("adjust",strs[1], UtilAPI.ComSecondUI_X+10+BW2, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		}
		ItemList.destroy("adjust");
		// Each row is three font lines tall, with a floor of 60 pixels; for example, FontH 16
		// gives 48, which is raised to 60.
		int itemH = FontH*3;
		if(itemH<60){
			itemH = 60;
		}
		short[] myRect = new short[4];
		myRect[0] = SecondContPos[0];
		myRect[1] = SecondContPos[1];
		myRect[2] = (short) (SecondContPos[2]-5);
		myRect[3] = (short) (SecondContPos[3]-5-BH);

		if(ItemList.newItemList("adjust",myRect) == 0){
			for(int i=0;i<expedGeneralIDs.length;i++){
				ItemList.addItem("adjust", itemH);
			}
		}
		StrategeAdjust_Mainidx = 0;
	}
	
	
	static int runArmyAdjust(){


		// With the command row focused, key 2 on command 1 returns focus upward, and key 1 on
		// command 0 moves back to the general list.
		if(expedMenu_idx == 0&&StrategeAdjust_Mainidx == 1&&CommandList.getSelectIdx("adjust") == 1&&
				(BaseInput.isSingleKeyPressed(2)||BaseInput.isSteadyKeyPressed(2))){
			return 1;
		}else if(expedMenu_idx == 0&&StrategeAdjust_Mainidx == 1&&CommandList.getSelectIdx("adjust") == 0&&
				(BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1))){
			StrategeAdjust_Mainidx = 0;
			BaseInput.clearState();
		}
		
		if(BaseInput.isSingleKeyPressed(131072)){
			expedMenu_idx = 0;
			StrategeAdjust_Mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("adjust", 0);
			BaseInput.clearState();
		}
			
		
		//操作按钮
		String cmdRet = CommandList.run("adjust", expedMenu_idx == 0&&StrategeAdjust_Mainidx == 1?3:2);
		// The result is matched on its last character: "2" runs the selected action, "1" moves
		// focus to the command row.
		if(cmdRet.endsWith("2")) 
			choosedArmyAdjust();
		else if(cmdRet.endsWith("1")){
			
			expedMenu_idx = 0;
			StrategeAdjust_Mainidx = 1;
			return 0;
		}

		//如果将领数量改变，则刷新武将列表
		if(expedGeneralIDs.length != ArmyAction.getExpeditionGeneralIds(ArmyAction.getExpeditionIdx(expedArmyId)).length){
			expedGeneralIDs = ArmyAction.getExpeditionGeneralIds(ArmyAction.getExpeditionIdx(expedArmyId));
			int itemH = FontH*3;
			if(itemH<60){
				itemH = 60;
			}
			ItemList.delAllItem("adjust");
			for(int i=0;i<expedGeneralIDs.length;i++){
				ItemList.addItem("adjust",  itemH);
			}
			
		}
		

		
		//刷新武将列表
		int sitListRet = ItemList.runItemList("adjust", expedMenu_idx == 0&&StrategeAdjust_Mainidx == 0? 3:2);
		// With an empty general list, focus is forced onto the command row so the user cannot stay
		// in an empty list.
		if(StrategeAdjust_Mainidx==0&&ItemList.getItemNum("adjust")<=0&&expedMenu_idx == 0){
			StrategeAdjust_Mainidx = 1;
		}else{


			// A result of 10000 or more means the item was confirmed, -100 or less means back, and
			// a value equal to the item count means the user moved past the last row onto the
			// commands.
			if(sitListRet>=10000){

				//确认操作------------------------------------------------
				choosedArmyAdjust();
				return 0;
						
			}
			else if(sitListRet<=-100){
				//返回
				
			
				expedMenu_idx = 0;
				StrategeAdjust_Mainidx = 0;

				return 0;
				
			}else if(sitListRet == ItemList.getItemNum("adjust")){



					StrategeAdjust_Mainidx = 1;

			}
		}


		
		return -1;
	}

	static void choosedArmyAdjust(){
		// Adjusting is allowed only in statuses 0, 1 and 3; any other status only shows a tip.
		if(exped_status ==1||exped_status ==0 ||exped_status ==3){
			if(StrategeAdjust_Mainidx == 0){
				
				if(exped_status ==1){
					// The pop mode follows the status: 1 while fighting, 0 otherwise, and 3 for
					// adjusting generals from the command row.
					initArmyPop(1);
			    	ExpedStatus = 12;
				}else if(exped_status ==0||exped_status ==3){
					initArmyPop(0);
			    	ExpedStatus = 12;
				}
				
			}else if(StrategeAdjust_Mainidx == 1){
				byte misstionIdx= CommandList.getSelectIdx("adjust");
				if(misstionIdx == 0){
					
					ExpedStatus = 5;
					initArmyCallback();
				}else if(misstionIdx == 1){



					initArmyPop(3);
					ExpedStatus = 12;
				}
			}
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(61, "di_提示战斗结束", null)+SentenceExtraction.getSentenceByTitle(2192, "di_正放", null));
		}
	}

    static long CallGeneralId;
    public static byte armyPopType;
    static int captureExport;

    /**
     * Draws the "adjust" list, one row per entry of expedGeneralIDs. Rows are indexed by list
     * position, so expedGeneralIDs must hold at least as many entries as the "adjust" list has
     * items.
     */
    static void drawArmyAdjust()
    {
        final short left = ItemList.getPosInfo("adjust")[0];
        final short top = ItemList.getPosInfo("adjust")[1];
        final short w = ItemList.getPosInfo("adjust")[2];
        final short h = ItemList.getPosInfo("adjust")[3];
        // An empty list gets only a framed box and a message, with no scroll bar, and the command
        // list below is still drawn.
        if (ItemList.getItemNum("adjust") <= 0) {
            UtilAPI.drawBox(5, (int)left, (int)top, (int)w, (int)h);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][])null), (int)left + 5, (int)top + 10, 8321219, 0, 0);
        }
        else {
            ItemList.drawScroll("adjust", (int)(left + w), (int)top, (int)h);
            // Row height is the list's total content height split evenly across the items, less 3
            // pixels of spacing. For example, a content height of 300 over 4 items gives 300 / 4 -
            // 3 = 72.
            final int itemh = ItemList.getPosInfo("adjust")[5] / ItemList.getItemNum("adjust") - 3;
            final short offsety = ItemList.getPosInfo("adjust")[4];
            // Saves the current clip so the list can clip its rows to its own rectangle and
            // restore the caller's clip afterwards.
            final int[] clip = BasePaint.getClip();
            // The clip starts 3 pixels above top so the selection frame, which is drawn 3 pixels
            // higher than its row, is not cut off on the first row.
            BasePaint.setClip(left, top - 3, w, h);
            for (int idx = 0; idx < ItemList.getItemNum("adjust"); ++idx) {
                final int itemy = ItemList.getItemPos("adjust", idx);
                // Skips rows that have scrolled fully above the visible area, where the bottom
                // edge is at or above top.
                if (itemy + itemh - offsety > 0) {
                    final int realy = itemy - offsety;
                    // Skips rows that start below the visible height; rows that are only partly
                    // visible are still drawn and get trimmed by the clip.
                    if (realy <= h) {
                        // The highlight shows only while focus is on the list
                        // (StrategeAdjust_Mainidx == 0) and on the first menu entry (expedMenu_idx
                        // == 0).
                        final boolean isSelect = ItemList.getSelectIdx("adjust") == idx && Expedition.StrategeAdjust_Mainidx == 0 && Expedition.expedMenu_idx == 0;
                        UtilAPI.drawBox(5, (int)left, top + itemy - offsety, (int)w, itemh);
                        final int gidx = General.getIdx(0, Expedition.expedGeneralIDs[idx]);
                        final short head = UtilAPI.getAsynchronousIcon(General.getHead(0, gidx), 0);
                        final int hw = BaseRes.getResWidth((int)head, 0);
                        final int hh = BaseRes.getResHeight((int)head, 0);
                        int dx = left + 5;
                        int dy = top + realy;
                        // head icon is centred vertically in the row
                        final int hy = dy + (itemh - hh) / 2;
                        BaseRes.drawPng((int)head, dx, hy, 0);
                        final short dc = General.getGuanhuan(0, gidx);
                        if (dc > 0) {
                            final int SpriteID = UIHandler.GetGuanHuanUIEffects(dc);
                            if (SpriteID > 0) {
                                final int sx = dx + hw / 2;
                                final int sy = hy + hh / 2;
                                // The sprite name includes the general id, so each row keeps its
                                // own animation state from frame to frame.
                                final String UISprite_Name = "armyExpDetailDetail_guanhuan" + Expedition.expedGeneralIDs[idx];
                                BaseRes.newSprite(UISprite_Name, SpriteID, 0, 0);
                                // Playback is restarted with a loop count of -1 only when
                                // isPlaying reports 1, and the position is updated on every frame.
                                if (1 == BaseRes.isPlaying(UISprite_Name)) {
                                    BaseRes.playSprite(UISprite_Name, 0, -1);
                                }
                                BaseRes.setSpriteX(UISprite_Name, sx);
                                BaseRes.setSpriteY(UISprite_Name, sy);
                                BaseRes.runSprite(UISprite_Name);
                                BaseRes.drawSprite(UISprite_Name, 0);
                            }
                        }
                        final long checkid = General.getArmys(0, gidx);
                        final String checkname = General.getName(0, gidx);
                        final int checklevel = General.getLevel(0, gidx);
                        final String detail = "(" + SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7", new String[][] { { "\u7b49\u7ea7", "" + checklevel } }) + ")";
                        dx += hw;
                        UtilAPI.drawString(checkname + detail, dx + Expedition.GAP_X, dy, 0, 16383799);
                        final String ansoldiername = Soldier.getName(Army.getSoldierType(checkid));
                        String soldierdetail = null;
                        if (ansoldiername == null) {
                            soldierdetail = SentenceExtraction.getSentenceByTitle(2179, "di_\u65e0\u914d\u5175", (String[][])null);
                        }
                        else {
                            final long soldierNumber = Army.getSoldierNum(checkid);
                            soldierdetail = ansoldiername + "\uff1a" + soldierNumber;
                        }
                        UtilAPI.drawString(soldierdetail, dx + Expedition.GAP_X, dy + Expedition.FontH, 0, 3381657);
                        // Strategy codes 0 to 3 index this array in order. They match the values 0
                        // to 2 that runArmyPop sends for the first three buttons.
                        final String[] STRATEGE_MODE = { SentenceExtraction.getSentenceByTitle(37, "di_\u6700\u4f18\u653b\u51fb", (String[][])null), SentenceExtraction.getSentenceByTitle(38, "di_\u6700\u5f3a\u653b\u51fb", (String[][])null), SentenceExtraction.getSentenceByTitle(39, "di_\u527f\u706d\u653b\u51fb", (String[][])null), SentenceExtraction.getSentenceByTitle(40, "di_\u57ce\u5899\u653b\u51fb", (String[][])null) };
                        final int strageteArm = ArmyAction.getExpeditionStrategies(ArmyAction.getExpeditionIdx(Expedition.expedArmyId), Expedition.expedGeneralIDs[idx]);
                        String detail_Strateges = null;
                        // Any code outside 0 to 3 is shown with the "general defeated" sentence in
                        // place of a strategy name.
                        if (strageteArm >= 0 && strageteArm <= 3) {
                            detail_Strateges = SentenceExtraction.getSentenceByTitle(41, "di_\u6218\u7565", (String[][])null) + STRATEGE_MODE[strageteArm];
                        }
                        else {
                            detail_Strateges = SentenceExtraction.getSentenceByTitle(637, "di_\u63d0\u793a\u5c06\u9886\u5df2\u8d25", (String[][])null);
                        }
                        UtilAPI.drawString(detail_Strateges, dx + Expedition.GAP_X, dy + Expedition.FontH * 2, 0, 16383799);
                        // The selection frame is drawn last so it sits over the row. It reaches 2
                        // pixels past each side and 3 pixels above and below the row.
                        if (isSelect) {
                            dy -= 3;
                            UtilAPI.drawBox(3, (int)(left - 2), dy, (int)(w + 4), itemh + 6);
                        }
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        // Focus moves to the command list when StrategeAdjust_Mainidx is 1.
        CommandList.draw("adjust", Expedition.StrategeAdjust_Mainidx == 1 && Expedition.expedMenu_idx == 0, false);
    }
    
    /**
     * Rebuilds the "armypop" pop-up for the given type. Type 0 offers recall, adjust and return.
     * Type 1 adds target choice. Types 2 and 3 offer the strategy choices and differ only in their
     * header art and in what runArmyPop applies the strategy to. Any other type leaves btnname
     * null, and the loop below then throws.
     */
    public static void initArmyPop(final int type) {
        String[] btnname = null;
        short[] btnnormal = null;
        short[] btnpress = null;
        Expedition.armyPopType = (byte)type;
        if (Expedition.armyPopType == 0) {
            btnname = new String[] { "solecallback", "adjust", "armypopreturn" };
            btnnormal = new short[] { 2961, 2958, 2938 };
            btnpress = new short[] { 2961, 2958, 2938 };
        }
        else if (Expedition.armyPopType == 1) {
            btnname = new String[] { "solecallback", "choosetarget", "adjust", "armypopreturn" };
            btnnormal = new short[] { 2961, 2962, 2958, 2938 };
            btnpress = new short[] { 2961, 2962, 2958, 2938 };
        }
        else if (Expedition.armyPopType == 2) {
            btnname = new String[] { "zuiyou", "zuiqiang", "jiaomie", "straillu", "armypopreturn" };
            btnnormal = new short[] { 2964, 2987, 2956, 2960, 2938 };
            btnpress = new short[] { 2964, 2987, 2956, 2960, 2938 };
        }
        else if (Expedition.armyPopType == 3) {
            btnname = new String[] { "zuiyou", "zuiqiang", "jiaomie", "straillu", "armypopreturn" };
            btnnormal = new short[] { 2964, 2987, 2956, 2960, 2938 };
            btnpress = new short[] { 2964, 2987, 2956, 2960, 2938 };
        }
        // The old list is destroyed before commands are created again under the same names.
        CommandList.destroy("armypop", true);
        for (int i = 0; i < btnname.length; ++i) {
            Command.newCmd(btnname[i], 7, (int)btnnormal[i], (int)btnpress[i], "", Expedition.BW3);
        }
        final int w = Expedition.BW3;
        // The pop-up is as tall as its buttons, each with 5 pixels of spacing, and is centred on
        // the screen.
        final int h = btnname.length * (UtilAPI.getButtonHeight(7) + 5);
        final int x = (Expedition.SCREEN_W - w) / 2;
        final int y = (Expedition.SCREEN_H - h) / 2;
        if (CommandList.newCmdList("armypop", x, y, w, h) == 0) {
            for (int j = 0; j < btnname.length; ++j) {
                CommandList.addCmd("armypop", btnname[j]);
            }
        }
    }
    
    /**
     * Handles one frame of input for the pop-up. Only a result that ends in "2" is treated as an
     * action; the command name is that result with its last character removed.
     */
    public static void runArmyPop() {
        final String runcmd = CommandList.run("armypop", 3);
        if (runcmd.endsWith("2")) {
            final int l = runcmd.length();
            final String cmdname = runcmd.substring(0, l - 1);
            if (cmdname.equals("solecallback")) {
                Expedition.ExpedStatus = 7;
                // The "adjust" list selection has to be a valid index into expedGeneralIDs here.
                final long callerGId = Expedition.expedGeneralIDs[ItemList.getSelectIdx("adjust")];
                initArmyCallOneback(callerGId);
            }
            else if (cmdname.equals("adjust")) {
                initArmyPop(2);
            }
            else if (cmdname.equals("choosetarget")) {}
            // This chain is separate from the one above. After "adjust" switches the pop-up to
            // type 2, the strategy names are checked against the same cmdname and fall through
            // with no match.
            if (cmdname.equals("zuiyou")) {
                // Type 3 applies the strategy to the whole army (mode 1, expedArmyId). The other
                // types apply it to the selected general (mode 0).
                final int strageteMode = (Expedition.armyPopType == 3) ? 1 : 0;
                final long deityId = (Expedition.armyPopType == 3) ? Expedition.expedArmyId : Expedition.expedGeneralIDs[ItemList.getSelectIdx("adjust")];
                changeStrategy(strageteMode, deityId, 0);
                // Status 11 is the status every branch here returns to; each strategy change also
                // opens a connecting tip while the request is pending.
                Expedition.ExpedStatus = 11;
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(62, "di_\u6309\u94ae\u8c03\u6574\u6218\u7565", (String[][])null));
            }
            else if (cmdname.equals("zuiqiang")) {
                final int strageteMode = (Expedition.armyPopType == 3) ? 1 : 0;
                final long deityId = (Expedition.armyPopType == 3) ? Expedition.expedArmyId : Expedition.expedGeneralIDs[ItemList.getSelectIdx("adjust")];
                changeStrategy(strageteMode, deityId, 1);
                Expedition.ExpedStatus = 11;
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(62, "di_\u6309\u94ae\u8c03\u6574\u6218\u7565", (String[][])null));
            }
            else if (cmdname.equals("jiaomie")) {
                final int strageteMode = (Expedition.armyPopType == 3) ? 1 : 0;
                final long deityId = (Expedition.armyPopType == 3) ? Expedition.expedArmyId : Expedition.expedGeneralIDs[ItemList.getSelectIdx("adjust")];
                changeStrategy(strageteMode, deityId, 2);
                Expedition.ExpedStatus = 11;
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(62, "di_\u6309\u94ae\u8c03\u6574\u6218\u7565", (String[][])null));
            }
            else if (cmdname.equals("straillu")) {
                Expedition.ExpedStatus = 14;
                final String title = SentenceExtraction.getSentenceByTitle(36, "di_\u8bf4\u660e\u653b\u51fb\u65b9\u5f0f", (String[][])null);
                CountryManager.initIllu(title);
            }
            else if (cmdname.equals("armypopreturn")) {
                Expedition.ExpedStatus = 11;
            }
        }
    }
    
    public static void drawArmyPop() {
        if (Expedition.armyPopType == 2) {
            UtilAPI.drawBox(4, (int)(CommandList.getPosInfo("armypop")[0] - 10), (int)(CommandList.getPosInfo("armypop")[1] - 10 - Expedition.FontH), (int)(CommandList.getPosInfo("armypop")[2] + 10 + 10), (int)(CommandList.getPosInfo("armypop")[3] + 20 + Expedition.FontH));
            final int bgx = (Expedition.SCREEN_W - BaseRes.getResWidth(2864, 0)) / 2;
            final int bgy = CommandList.getPosInfo("armypop")[1] - 5 - Expedition.FontH;
            BaseRes.drawPng(2864, bgx, bgy, 0);
        }
        else if (Expedition.armyPopType == 3) {
            UtilAPI.drawBox(4, (int)(CommandList.getPosInfo("armypop")[0] - 10), (int)(CommandList.getPosInfo("armypop")[1] - 10 - Expedition.FontH), (int)(CommandList.getPosInfo("armypop")[2] + 10 + 10), (int)(CommandList.getPosInfo("armypop")[3] + 20 + Expedition.FontH));
            final int bgx = (Expedition.SCREEN_W - BaseRes.getResWidth(2894, 0)) / 2;
            final int bgy = CommandList.getPosInfo("armypop")[1] - 5 - Expedition.FontH;
            BaseRes.drawPng(2894, bgx, bgy, 0);
        }
        else {
            UtilAPI.drawBox(4, (int)(CommandList.getPosInfo("armypop")[0] - 10), (int)(CommandList.getPosInfo("armypop")[1] - 10), (int)(CommandList.getPosInfo("armypop")[2] + 10 + 10), (int)(CommandList.getPosInfo("armypop")[3] + 20));
        }
        CommandList.draw("armypop", true);
    }
    
    /**
     * Asks the player to confirm recalling the whole army.
     */
    static void initArmyCallback() {
        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(33, "di_\u63d0\u793a\u5168\u519b\u53ec\u56de", (String[][])null), 0);
    }
    
    /**
     * A result of 0 confirms: forceRecallType is set before the request goes out, and the main
     * expedition menu is rebuilt. A result of 1 only goes back to status 11. Any other result
     * keeps the tip open.
     */
    static void runArmyCallback() {
        final int ret = UtilAPI.runComTip();
        if (ret == 0) {
            Expedition.forceRecallType = 1;
            final long armyid = Expedition.expedArmyId;
            forceRecall(1, new long[] { armyid });
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(34, "di_\u8054\u7f51\u63d0\u793a\u53ec\u56de", (String[][])null));
            Expedition.ExpedStatus = 11;
            initExpedMainMenu();
        }
        else if (ret == 1) {
            Expedition.ExpedStatus = 11;
        }
    }
    
    static void drawArmyCallback() {
        UtilAPI.drawComTip();
    }
    
    /**
     * Stores the general id so runArmyCallOneback can recall that same general after the player
     * confirms.
     */
    static void initArmyCallOneback(final long gId) {
        Expedition.CallGeneralId = gId;
        final int index = General.getIdx(0, Expedition.CallGeneralId);
        final String name = General.getName(0, index);
        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(638, "re_\u63d0\u793a\u786e\u5b9a\u53ec\u56de", new String[][] { { "\u5c06\u9886\u540d", name } }), 0);
    }
    
    /**
     * The single-general recall uses forceRecall type 0 and the stored CallGeneralId. Unlike the
     * full-army recall, it does not rebuild the main menu.
     */
    static void runArmyCallOneback() {
        final int ret = UtilAPI.runComTip();
        if (ret == 0) {
            Expedition.forceRecallType = 0;
            final long id = Expedition.CallGeneralId;
            forceRecall(0, new long[] { id });
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(19, "di_\u5355\u5175\u53ec\u56de", (String[][])null));
            Expedition.ExpedStatus = 11;
        }
        else if (ret == 1) {
            Expedition.ExpedStatus = 11;
        }
    }
    
    static void drawArmyCallOneback() {
        UtilAPI.drawComTip();
    }
    
    static void initCapture() {
        Expedition.status = 2;
        Expedition.captureStatus = 0;
        initCaptureMainMenu();
    }
    
    /**
     * Runs the capture screen. While a common tip is showing, it takes all input until it returns
     * a result of 0 or more. The return value is -1 for normal running, -100 passed up from
     * runExped, or whatever runCaptureMainMenu returns.
     */
    static int runCapture() {
        if (UtilAPI.isTip) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.isTip = false;
            }
        }
        else {
            if (Expedition.captureStatus == 0) {
                return runCaptureMainMenu();
            }
            if (Expedition.captureStatus == 2) {
                final String runCmd = CityManager.runFiefInfo();
                final String[] cmdname = { "comfief_detect", "comfief_capture", "comfief_collect", "comfief_garrison", "comfief_return", "comfief_detecting" };
                // A null result from the fief info panel means nothing was chosen on this frame.
                if (runCmd == null) {
                    return -1;
                }
                if (runCmd.equals(cmdname[0])) {
                    // Scouting is refused with a tip when the fief's king NPC flag is 1. Otherwise
                    // the scouting cost is requested and confirmed at status 8.
                    if (CityManager.Fief_kingNpc == 1) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(237, "di_\u63d0\u793a\u65e0\u6cd5\u4fa6\u67e5", (String[][])null));
                    }
                    else {
                        Expedition.captureStatus = 8;
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247, "di_\u8054\u7f51\u4fa6\u67e5\u4fe1\u606f", (String[][])null));
                        reqDetectConsume(Expedition.fiefId, 1, CityManager.Fief_fiefid, "");
                    }
                }
                else if (runCmd.equals(cmdname[1])) {
                    initExped(null, 1, CityManager.Fief_fiefid, CityManager.Fief_fiefname);
                    // Capture (type 1) and garrison (type 6) open the expedition screen inside
                    // capture state 4. A result of 0 from runExped goes back to fief info.
                    Expedition.captureStatus = 4;
                }
                else if (runCmd.equals(cmdname[2])) {
                    CityManager.setExport(2);
                    ReqAddFavoriteSpace(2, CityManager.Fief_fiefid, 0);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(238, "di_\u8054\u7f51\u6536\u85cf\u5c01\u5730", (String[][])null));
                }
                else if (runCmd.equals(cmdname[3])) {
                    initExped(null, 6, CityManager.Fief_fiefid, CityManager.Fief_fiefname);
                    Expedition.captureStatus = 4;
                }
                else if (runCmd.equals(cmdname[4])) {
                    Expedition.captureStatus = 0;
                    CommandList.destroy("comfief", true);
                }
                else if (runCmd.equals(cmdname[5])) {
                    ArmyActionManage.init();
                    PageMain.setStatus(32);
                    PageMain.setTempStatus(6);
                }
            }
            else if (Expedition.captureStatus == 4) {
                final int ret = runExped();
                if (ret == 0) {
                    Expedition.captureStatus = 2;
                    CityManager.initFiefInfo();
                }
                else if (ret == -100) {
                    return -100;
                }
            }
            else {
                if (Expedition.captureStatus == 8) {
                    final int ret = UtilAPI.runComTip();
                    // At the cost confirmation, 1 cancels and 0 sends the scout request. Both go
                    // back to fief info, and -1 is returned either way.
                    if (ret == 1) {
                        Expedition.captureStatus = 2;
                        CityManager.initFiefInfo();
                    }
                    else if (ret == 0) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(239, "di_\u8054\u7f51\u8bf7\u6c42\u4fa6\u67e5", (String[][])null));
                        Expedition.captureStatus = 2;
                        reqDetect(Expedition.fiefId, 1, CityManager.Fief_fiefid);
                    }
                    return -1;
                }
                // Status 10 is a panel where 0 goes back to fief info and 1 sends an add-favorite
                // request with a final argument of 1 in place of 0.
                if (Expedition.captureStatus == 10) {
                    final int ret2 = RoleManager.runComPanel();
                    if (ret2 == 0) {
                        Expedition.captureStatus = 2;
                    }
                    else if (ret2 == 1) {
                        ReqAddFavoriteSpace(2, CityManager.Fief_fiefid, 1);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(639, "di_\u63d0\u793a\u53d6\u6d88\u6536\u85cf1", (String[][])null));
                    }
                }
            }
        }
        return -1;
    }
    
    static void drawCapture() {
        if (Expedition.captureStatus == 0) {
            drawCaptureMainMenu();
        }
        else if (Expedition.captureStatus == 2) {
            CityManager.drawFiefInfo();
        }
        else if (Expedition.captureStatus == 4) {
            drawExped();
        }
        else if (Expedition.captureStatus == 8) {
            UtilAPI.drawComTip();
        }
        else if (Expedition.captureStatus == 10) {
            RoleManager.drawComPanel();
        }
        // The tip is drawn after the current state so it appears on top.
        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }
    }
    
    static void setCaptureExport(final int value) {
        Expedition.captureExport = value;
    }
    
    static int getCaptureExport() {
        return Expedition.captureExport;
    }
    
    /**
     * The tab position is copied into a new array, so later changes to this panel's array do not
     * reach mainTabPos.
     */
    static void initCaptureMainMenu() {
        final short[] tabpos = new short[4];
        tabpos[0] = Expedition.mainTabPos[0];
        tabpos[1] = Expedition.mainTabPos[1];
        tabpos[2] = Expedition.mainTabPos[2];
        tabpos[3] = Expedition.mainTabPos[3];
        LablePanel.destory("capture");
        if (LablePanel.newLablePanel("capture", tabpos)) {
            LablePanel.addTab("capture", Expedition.captureTabRes[0], null);
            LablePanel.addTab("capture", Expedition.captureTabRes[1], null);
            LablePanel.addTab("capture", Expedition.captureTabRes[2], null);
            LablePanel.addTab("capture", Expedition.captureTabRes[3], null);
        }
        resetCaptureMainMenuCmd(0);
        // Tab index -1 means no tab is chosen yet, so resetCaptureMainMenuCmd(0) above adds only
        // the return button.
        Expedition.capture_Labelidx = -1;
        Expedition.Captur_Country_itemlen = 0;
        Expedition.capture_Mainidx = 0;
    }
    
    static void resetCaptureMainMenuCmd(final int index) {
        final String[] name = { "capturefief_up", "capturefief_down", "capturefief_return" };
        CommandList.destroy("capturefief", true);
        Command.newCmd(name[0], 8, 2612, 2612, "", Expedition.BW);
        Command.newCmd(name[1], 8, 2617, 2617, "", Expedition.BW);
        Command.newCmd(name[2], 8, 2547, 2547, "", Expedition.BW);
        if (CommandList.newCmdGroup("capturefief") == 0) {
            final short x = Expedition.mainTabPos[0];
            final short y = Expedition.mainTabPos[1];
            final short w = Expedition.mainTabPos[2];
            final short h = Expedition.mainTabPos[3];
            final int dy = y + h + 3;
            // The gap is half of the width left over after three buttons and 40 fixed pixels. For
            // example, w = 200 and BW = 40 give (200 - 120 - 40) / 2 = 20.
            final int gap = (w - Expedition.BW * 3 - 30 - 10) / 2;
            // The up and down buttons are added only on tab 0. The return button keeps a fixed
            // slot on the right, so the selection index can refer to different buttons depending
            // on the tab.
            if (Expedition.capture_Labelidx == 0) {
                CommandList.addGroupCmd("capturefief", name[0], (int)x, dy);
                CommandList.addGroupCmd("capturefief", name[1], x + Expedition.BW, dy);
            }
            CommandList.addGroupCmd("capturefief", name[2], x + (30 + gap * 2 + Expedition.BW * 2), dy);
        }
        CommandList.setSelectIdx("capturefief", index);
    }

	// 攻占国家列表的list.len
	static int Captur_Country_itemlen;
	// 攻占国家列表list.idx
	static int Capture_Country_Itemidx;
	// 攻占
	static int captureStatus;
	static String capture_CmdNm;
	// 攻占主界面选择项(0为左面板的列表，1为右面板的指令)
	static int capture_Mainidx;
	static int capture_cityidx;
	static int capture_countryidx;
	static int capture_revengeridx;
	static String[] collect_fief_city;
	static short[] collect_fief_cityx;
	static String[] collect_fief_country;
	static long[] collect_fief_id;
	static String[] collect_fief_king;
	static byte[] collect_fief_kinglevel;
	static byte[] collect_fief_level;
	static byte[] collect_fief_state;
	/** 攻占 - enemyCityInfo - 被选中的城池所属国家名称 */
	static String enemyCity_country;
	/** 攻占 - enemyCityInfo - 城池旗帜 */
	static String enemyCity_flag;
	/** 攻占 - enemyCityInfo - 对应的城池规模 */
	static byte[] enemyCity_scale;
	/** 攻占 - enemyCountryList - 敌国名称 */
	static String[] enemyCountry_name;
	/** 攻占 - enemyFiefInfo - 对应的领地ID */
	static long[] enemyFief_ID;
	static byte[] enemyFief_npc;
	/** 攻占 - enemyFiefInfo - 对应的领地所属领主等级 */
	static byte[] enemyFief_ownlevel;
	/** 攻占 - enemyFiefInfo - 对应的领地所属领主名称 */
	static String[] enemyFief_ownname;
	/** 攻占 - enemyFiefInfo - 对应的领地状态 */
	static byte[] enemyFief_status;
	/** 攻占 - enemyFiefInfo - 被选中的城池名称 */
	static String enemycurCity_name;
	/** 攻占 - enemyFiefInfo - 被选中的城池X坐标 */
	static short enemycurCity_x;
	/** 攻占 - enemyFiefInfo - 被选中的城池Y坐标 */
	static short enemycurCity_y;
	/** 攻占 - enemyFiefInfo - 被选中的城池所属国家名称 */
	static String enemycurCountry_name;
	// 翻页
	static int pageMax;
	static String[] recent_city;
	/** 攻占 - revengerList - 仇人名称 */
	static String[] revenger_name;
	/** 攻占 - revengerList - 仇人称号 */
	static String[] revenger_title;
	// 选择条目时记录的当前页码，返回上一层时使用
	static short temp_CapturePage;

	static int runCaptureMainMenu() {
		int panel_sta = UtilAPI.runButtonSelect();
		int list_sta = 0;

		switch (panel_sta) {

		case 0: {// 主界面选择
			int currentLabelidx = capture_Labelidx;
			LablePanel.run("capture", 3);
			capture_Labelidx = LablePanel.getSelectIdx("capture");

			// This key jumps from the list to the command area and puts the focus on the last
			// command of the "capturefief" group.
			if (BaseInput.isSingleKeyPressed(262144)) {
				capture_Mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("capturefief", CommandList.getCmdNum("capturefief") - 1);
				BaseInput.clearState();
			}
			int selected_idx = CommandList.getSelectIdx("capturefief");
			resetCaptureMainMenuCmd(selected_idx);
			// Only from the first command does this key leave the command area and return to the
			// list.
			if (selected_idx == 0 && capture_Mainidx == 1) {
				if(BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
					//退出指令区，回到列表
					capture_Mainidx = 0;
					BaseInput.clearState();
					return -1;
				}
			}
			String cmd = CommandList.run("capturefief", capture_Mainidx == 1 ? 3 : 2);
			// CommandList.run returns the command name with a one-character suffix; "2" means the
			// command was confirmed, so the name is stored and list_sta makes the dispatch below
			// act on it.
			if (cmd.endsWith("2")) {
				capture_Mainidx = 1;
				// The suffix is stripped so capture_CmdNm matches the group command names, e.g.
				// "capturefief_up2" becomes "capturefief_up".
				capture_CmdNm = cmd.substring(0, cmd.length() - 1);
				list_sta = 1;
			} else if (cmd.endsWith("1")) {
				// A move into the command area is refused on a later page whose list is empty or
				// still loading (itemlen -1 or 0); the key state is cleared instead.
				if (pageCur > 1 && Captur_Country_itemlen <= 0) {
					BaseInput.clearState();
				} else {
					capture_Mainidx = 1;
					capture_CmdNm = cmd.substring(0, cmd.length() - 1);
				}
				return -1;
			} else {
				list_sta = 0;
			}

			// An unchanged tab means the list runs as usual; a changed tab reloads page 1 of the
			// stage that belongs to it (0, 3, 5 or 6).
			int newLabelidx = capture_Labelidx;
			if(currentLabelidx == newLabelidx) {
				int country_sta = runCapturePanelCountry();
				if (country_sta == 1) {
					capture_Mainidx = 1;
				} else if (country_sta == 0) {
					capture_Mainidx = 0;
				}
			} else if(newLabelidx == 0) {
				//攻城掠地
				setCaptureExport(0);
				initCaptureDataCountry(0, 1);
				initCapturePanelCountry();
			} else if(newLabelidx == 1) {
				//我的仇人
				setCaptureExport(0);
				initCaptureDataCountry(3, 1);
				initCapturePanelCountry();
			} else if(newLabelidx == 2) {
				//掠夺信息
				setCaptureExport(0);
				initCaptureDataCountry(5, 1);
				initCapturePanelCountry();
			} else if(newLabelidx == 3) {
				//领地收藏
				setCaptureExport(0);
				initCaptureDataCountry(6, 1);
				initCapturePanelCountry();
			}
		}
			break;

		case 2: // 按了右soft
			list_sta = 0;
			break;

		default:
		}

		// The dispatch runs when a command was confirmed or the right soft key was pressed; which
		// branch runs depends on whether the list or the command area has the focus.
		if (list_sta != 0 || panel_sta == 2) {
			switch(capture_Mainidx) {
			//左侧
			case 0:
				choosedCapturePanelCountry();
				break;
			//右侧
			case 1:
				// Paging works only on the first tab and only inside 1..pageMax, so up on page 1
				// and down on the last page do nothing.
				if (capture_CmdNm.equals("capturefief_up") == true && pageCur > 1) {
					if(capture_Labelidx == 0) {
						setCaptureExport(1);
						initCaptureDataCountry(CaptureChooseStage, pageCur - 1); // 数据初始化
					}
				} else if (capture_CmdNm.equals("capturefief_down") == true && pageCur < pageMax) {
					if(capture_Labelidx == 0) {
						setCaptureExport(1);
						initCaptureDataCountry(CaptureChooseStage, pageCur + 1); // 数据初始化
					}
				} else if (capture_CmdNm.equals("capturefief_return") == true) {
					if(capture_Labelidx == 0) {
						// 攻城掠地
						if(CaptureChooseStage == 0) {
							//选择国家中，返回主界面
							BaseInput.clearKeyEvent();
							LablePanel.destory("capture");
							// Returning 0 tells the caller to leave the capture screen; -1 keeps
							// it open.
							return 0;
						}else {
							// Going back waits until the current request has answered, because
							// itemlen stays -1 until then; the level above is reloaded on the page
							// saved when an item was chosen.
							if(Captur_Country_itemlen != -1){
								//依次返回上一层选择
								CaptureChooseStage = (byte) (CaptureChooseStage-1); 
								setCaptureExport(0);
								initCaptureDataCountry(CaptureChooseStage, temp_CapturePage); // 数据初始化
							}
						}
					}else if(capture_Labelidx == 1) {
						//我的仇人
						if(CaptureChooseStage == 3) {
							//选择仇人中，返回主界面
							LablePanel.destory("capture");
							return 0;
						}else {
							// On the enemy tab, returning from stage 4 leads to stage 3, which is
							// always loaded from page 1.
							CaptureChooseStage = (byte) (CaptureChooseStage-1); 
							if(CaptureChooseStage == 3) {
								setCaptureExport(0);
								initCaptureDataCountry(CaptureChooseStage, 1); // 数据初始化
							}
						}
						
					}else if(capture_Labelidx == 2) {
						//掠夺信息
						LablePanel.destory("capture");
						return 0;
					}else if(capture_Labelidx == 3) {
						//领地收藏
						LablePanel.destory("capture");
						return 0;
					}
				}
				break;
			}
		}
		return -1;
	}

	static void drawCaptureMainMenu() {
		drawComMenuBottom();
		LablePanel.draw("capture");
		CommandList.draw("capturefief", capture_Mainidx == 1, false);
		
		if(capture_Labelidx == 0) {
			int y = CommandList.getGroupCmdPosY("capturefief", "capturefief_up"); // Y坐标
			int leftX = CommandList.getGroupCmdPosX("capturefief", "capturefief_return");
			int rightX = CommandList.getGroupCmdPosX("capturefief", "capturefief_down");
			// The page counter "cur/max" is centred between the down and return commands, measured
			// from the right edge of the down button, with 30 pixels kept as margin.
			int x = rightX + (leftX - rightX - BW - 30) / 2 + BW; // X坐标
			int dis = 3;
			x += UtilAPI.drawNum(1, pageCur, -1, x, y + dis, true);
			x += UtilAPI.drawSign(11, 1, x, y + dis);
			UtilAPI.drawNum(1, pageMax, -1, x, y + dis, true);
		}
		drawCapturePanelCountry();
	}

	/**
	 * This rebuilds the "capturecountry" list with one row per entry; fief rows (stage 2) are 60
	 * high and others 55. If the count is -1 or 0, the list has no rows.
	 */
	static void initCapturePanelCountry() {
		short[] itemcontentTabPos = new short[4];

		itemcontentTabPos[0] = contentTabPos[0];
		itemcontentTabPos[1] = contentTabPos[1];
		itemcontentTabPos[2] = contentTabPos[2];
		itemcontentTabPos[3] = contentTabPos[3];
		int itemh = 55;
		if(CaptureChooseStage == 2) {
			itemh = 60;
		}
		ItemList.destroy("capturecountry");
		if (ItemList.newItemList("capturecountry", itemcontentTabPos) == 0) {
			for (int i = 0; i < Captur_Country_itemlen; i++) {
				ItemList.addItem("capturecountry", itemh); 
			}
		}
		ItemList.setFocus("capturecountry", 0);
		// The focus returns to the list only when the export flag is 0; paging sets it to 1, so
		// the command area stays focused.
		if(getCaptureExport() == 0) {
			capture_Mainidx = 0;
		}
	}

	/**
	 * This records the stage and sets itemlen to -1 as a loading marker until the reply fills the
	 * data. Stages 3 to 6 are not paged, so they are fixed at page 1 of 1.
	 */
	static void initCaptureDataCountry(int type, int index) {
		CaptureChooseStage = (byte) type;
		Captur_Country_itemlen = -1;
		if(CaptureChooseStage == 0) {
			// 攻占 - 请求敌国国家列表
			reqEnemyCountryList(index);
			setReqEnemyCountryListSTA(0);
		}else if(CaptureChooseStage == 1) {
			// 攻占 - 请求敌国城市列表
			reqEnemyCountryCityList(enemyCity_country, index);
		}else if(CaptureChooseStage == 2) {
			setFiefListExport(0);
			// 攻占 - 请求城池领地列表
			reqCityFiefList(enemycurCity_name, index);
			cityfiefReqType = 1;
		}else if(CaptureChooseStage == 3) {
			// 攻占 - 我的仇人列表
			pageCur = 1;
			pageMax = 1;
			reqEnemyList();
		}else if(CaptureChooseStage == 4) {
			// 攻占 - 仇人领地列表
			pageCur = 1;
			pageMax = 1;
			// Capture_Country_Itemidx must still hold the enemy chosen at stage 3, because it
			// selects the name that is sent.
			reqEnemyFiefList(0L, revenger_name[Capture_Country_Itemidx]);
		}else if(CaptureChooseStage == 5) {
			// 攻占 - 最近攻占信息列表
			pageCur = 1;
			pageMax = 1;
			reqLastAttFiefList();
		}else if(CaptureChooseStage == 6) {
			// 攻占 - 收藏领地列表
			pageCur = 1;
			pageMax = 1;
			reqGetFavoriteSpace();
			setFavoriteSpaceResultReturn(0);
		}
	}

	/**
	 * Returns 1 when the focus should go to the command area, 0 when it stays on the list, and 2
	 * when nothing changed.
	 */
	static int runCapturePanelCountry() {
		if (Captur_Country_itemlen == -1) {
			UtilAPI.showHourGlass();
		}

		if (Captur_Country_itemlen <= 0) {

			// An empty or loading list cannot hold the focus, so the focus moves to the command
			// area once.
			if (capture_Mainidx == 0) {
				// 列表为空时切到指令区
				capture_Mainidx = 1;
				return 1;		
			}
		} else {

			Capture_Country_Itemidx = ItemList.runItemList("capturecountry", 3);
			// runItemList encodes events in its return value: 10000+i means row i was confirmed,
			// and -100-i means leave the list at row i. For example, 10003 confirms row 3.
			if (Capture_Country_Itemidx >= 10000) {
				Capture_Country_Itemidx = Capture_Country_Itemidx - 10000;
				choosedCapturePanelCountry();
				BaseInput.clearState();
			} else if (Capture_Country_Itemidx <= -100) {
				Capture_Country_Itemidx = -Capture_Country_Itemidx - 100;
				capture_Mainidx = 0;
				BaseInput.clearState();
				return 0;
			} else if (Capture_Country_Itemidx == Captur_Country_itemlen && Captur_Country_itemlen > 0) {
				return 1;
			} else if (capture_Mainidx == 0 && Captur_Country_itemlen <= 0) {
				return 1;
			}else if (Capture_Country_Itemidx == -1) {
				Capture_Country_Itemidx = 0;
			}
		}
		return 2;
	}

	/**
	 * The current page is saved first so that going back can restore it. Stages 0, 1 and 3 move
	 * one level down; stages 2, 4 and 5 either show a tip when the fief status is 1 or 2, or open
	 * the fief view.
	 */
	static void choosedCapturePanelCountry() {
		temp_CapturePage = (short) pageCur;
		if(CaptureChooseStage == 0) {
			// 选中敌国，进入城市列表
			enemyCity_country = enemyCountry_name[Capture_Country_Itemidx];
			capture_countryidx = Capture_Country_Itemidx;
			setCaptureExport(0);
			initCaptureDataCountry(1, 1);
		}else if(CaptureChooseStage == 1) {
			// 选中城池，进入领地列表
			enemycurCity_name = enemyCity_name[Capture_Country_Itemidx];
			capture_cityidx = Capture_Country_Itemidx;
			setCaptureExport(0);
			initCaptureDataCountry(2, 1);
		}else if(CaptureChooseStage == 2) {
			// 领地列表
			if (enemyFief_status[Capture_Country_Itemidx] == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(640, "di_\u63d0\u793a\u5bf9\u65b9\u514d\u6218", (String[][]) null));
			} else if (enemyFief_status[Capture_Country_Itemidx] == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else {
				captureStatus = 2;
				CityManager.initFief(enemycurCity_name, enemyCity_scale[capture_cityidx], enemycurCity_x, enemycurCity_y, enemycurCountry_name, enemyCity_flag, enemyFief_name[Capture_Country_Itemidx],enemyFief_ownname[Capture_Country_Itemidx],enemyFief_ownlevel[Capture_Country_Itemidx] ,enemyFief_npc[Capture_Country_Itemidx],enemyFief_ID[Capture_Country_Itemidx] ,enemyFief_level[Capture_Country_Itemidx],enemyFief_status[Capture_Country_Itemidx]);
			}
		}else if(CaptureChooseStage == 3) {
			// 仇人列表
			capture_revengeridx = Capture_Country_Itemidx;
			setCaptureExport(0);
			initCaptureDataCountry(4, 1);
		}else if(CaptureChooseStage == 4) {
			// 仇人领地列表
			if (revenger_status[capture_revengeridx] == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(640, "di_\u63d0\u793a\u5bf9\u65b9\u514d\u6218", (String[][]) null));
			} else if (revenger_status[capture_revengeridx] == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else {
				captureStatus = 2;
				CityManager.initFief(revengerfief_city[Capture_Country_Itemidx], revengerfief_scale[Capture_Country_Itemidx], revengerfief_cityx[Capture_Country_Itemidx], revengerfief_cityy[Capture_Country_Itemidx],revengerfief_countryname, revenger_title[capture_revengeridx], revengerfief_fiefname[Capture_Country_Itemidx], revenger_name[capture_revengeridx], revenger_level[capture_revengeridx],(byte) 0,revengerfief_id[Capture_Country_Itemidx],revengerfief_level[Capture_Country_Itemidx],revenger_status[capture_revengeridx]);
			}
		}else if(CaptureChooseStage == 5) {
			// 最近攻占信息列表
			if (recent_fiefState[Capture_Country_Itemidx] == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(640, "di_\u63d0\u793a\u5bf9\u65b9\u514d\u6218", (String[][]) null));
			} else if (recent_fiefState[Capture_Country_Itemidx] == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else {
				captureStatus = 2;
				CityManager.initFief(recent_city[Capture_Country_Itemidx], (byte) 0, recent_cityx[Capture_Country_Itemidx], recent_cityy[Capture_Country_Itemidx],recent_country[Capture_Country_Itemidx], SentenceExtraction.getSentenceByTitle(185, "di_\u672a\u77e5", (String[][]) null), recent_fiefName[Capture_Country_Itemidx],recent_king[Capture_Country_Itemidx],recent_kinglevel[Capture_Country_Itemidx] ,recent_kingNpc[Capture_Country_Itemidx],recent_fiefid[Capture_Country_Itemidx],recent_level[Capture_Country_Itemidx],recent_fiefState[Capture_Country_Itemidx]);
			}
		}else if(CaptureChooseStage == 6) {
			// 收藏领地列表
			if (collect_fief_state[Capture_Country_Itemidx] == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else if (collect_fief_state[Capture_Country_Itemidx] == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else {
				captureStatus = 2;
				// The state value is also given where the other stages give the NPC flag, and the
				// x coordinate is given twice.
				CityManager.initFief(collect_fief_city[Capture_Country_Itemidx], (byte) 0, collect_fief_cityx[Capture_Country_Itemidx], collect_fief_cityx[Capture_Country_Itemidx],collect_fief_country[Capture_Country_Itemidx], "\u672a\u77e5", collect_fief_name[Capture_Country_Itemidx],collect_fief_king[Capture_Country_Itemidx],collect_fief_kinglevel[Capture_Country_Itemidx] ,collect_fief_state[Capture_Country_Itemidx],collect_fief_id[Capture_Country_Itemidx],collect_fief_level[Capture_Country_Itemidx],collect_fief_state[Capture_Country_Itemidx]);
			}
		}
	}

	/**
	 * 攻方状态STATUS
	 * */
	private static final int STATUS_ATTACK_MAIN=0;
	private static final int STATUS_ATTACK_INFO=2;
	private static final int STATUS_EXPED=4;
	private static final int STATUS_TIP=8;
	private static final int STATUS_FAVORITE=10;
	static int attackStatus;
	static int CityAttch;
	/**
	 * 当前城池信息:cityId + 城名 + 君主
	 * */
	static long CityInfo_CityID;
	static String CityInfo_CityName,CityInfo_King;
	/**
	 * 当前的界面ID
	 */
	static	int status;
	/**城池个数*/
	static short[] enemyCountry_citynum;
	/**
	 *国家称号
	 * */
	static String[] enemyCountry_title;
	// ＃＃＃＃＃＃＃＃＃＃城池列表信息＃＃＃＃＃＃＃＃＃＃＃＃
	/**城池名*/ 
	static String[]  enemyCity_name;
	/**坐标x*/
	static short[]  enemyCity_x;
	/**坐标y*/
	static short[]  enemyCity_y;
    // ＃＃＃＃＃＃＃＃＃＃封地列表信息＃＃＃＃＃＃＃＃＃＃＃＃＃＃
    /**封地名*/
    static String[] enemyFief_name;
    /**封地等级*/
    static byte[] enemyFief_level;
	/**复仇封地列表信息*/
	static String[] revengerfief_fiefname;
	/**最近访问封地列表信息*/
	static String[] recent_fiefName;
	/**收藏封地列表信息*/
	static String[] collect_fief_name;

	/**
	 * 占领地列表当前显示的类型:0国家,1城池,2封地,3复仇者,4复仇封地,5最近访问,6收藏
	 *  */
	static byte CaptureChooseStage=0;

	/**
	 * Resets the attack flow to its main menu.
	 */
	static void initAttack(){
		// This sets the screen ID before the main menu is built, then starts at the main attack
		// view.
		status = 3;
		attackStatus = STATUS_ATTACK_MAIN;
		initAttackMainMenu();
	}
	
	static int runAttack(){
		if (UtilAPI.isTip) {
		    	int rc=UtilAPI.runComTip();
		    	if (rc < 0) {
		    		
		    	}else {
		    		UtilAPI.isTip=false;
		    	}
	    }else {
	    	// While a common tip is showing, the attack state machine is paused; a negative tip
	    	// result keeps the tip open and any other result closes it.
	    	if(attackStatus == STATUS_ATTACK_MAIN) return runAttackMainMenu();else
	    	if(attackStatus == STATUS_ATTACK_INFO) { 
	    		// These locals hide the static status field, so that screen ID is not changed by
	    		// the sub-screen results.
	    		int status = runAttackInfo();
	    		if(status == -100){
	    			attackStatus = STATUS_ATTACK_MAIN;
	    			CommandList.destroy("attackinfo",true);
	    		}else if(status == 0){
	    			// The expedition is started from the city fields saved by the info screen, so
	    			// those fields must already be filled before status 0 arrives.
	    			initExped(null,0,CityInfo_CityID,CityInfo_CityName,CityInfo_King);
	    			attackStatus = STATUS_EXPED;
	    		}else if(status == 1){
	    			attackStatus = STATUS_TIP;
	    			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247,"di_联网侦查信息",null));
	    			// The consume request is sent under a connect tip. Its result comes back
	    			// through the STATUS_TIP branch.
	    			reqDetectConsume(fiefId,0,CityInfo_CityID,CityInfo_CityName);
	    		}else if(status == 2){
	    			CityManager.setExport(3);
	    			ReqAddFavoriteSpace(1,CityInfo_CityID,0);
	    			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2168,"di_收藏城池",null));
	    		}
	    	}else if(attackStatus == STATUS_EXPED) { 
	    		int status = runExped();
	    		if(status == 0){
	    			attackStatus = STATUS_ATTACK_MAIN;
		    		initAttackMainMenu();
	    		}else if(status == -100)return - 100;
	 	    }else if(attackStatus == STATUS_TIP){
	 	    	// In the tip state, a result of 1 returns to the info view with no request, and 0
	 	    	// sends the detect request and then returns to the info view.
	 	    	int status = UtilAPI.runComTip();
	 	    	if(status == 1){
	 	    		attackStatus = STATUS_ATTACK_INFO;
	 	    	}else if(status == 0){
	 	    		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(239,"di_联网请求侦查",null));
	 	    		attackStatus = STATUS_ATTACK_INFO;
	 				reqDetect(fiefId,0,CityInfo_CityID);
	 	    	}
	 	    }else if(attackStatus == STATUS_FAVORITE){
	  	    	int status = RoleManager.runComPanel();
	  		    if(status == 0){
		  			attackStatus = STATUS_ATTACK_INFO;
		  		}else if(status == 1){
		  			// A final argument of 1 is sent when cancelling a favourite, while adding one
		  			// at 129 sends 0.
		  			ReqAddFavoriteSpace(1,CityInfo_CityID,1);
		  			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(241,"di_联网取消收藏",null));
		  		}
		  	}
	    }
		return -1;
	}
	

	/**
	 * Draws the screen for the current attack state, and the common tip when one is active.
	 */
	static void drawAttack(){
		if ( attackStatus == STATUS_ATTACK_MAIN )  {
			drawAttackMainMenu();
		}else  if(attackStatus == STATUS_ATTACK_INFO ) {
			drawAttackInfo();
		}else  if(attackStatus == STATUS_EXPED ) {
			drawExped();
		}else  if(attackStatus == STATUS_TIP ) {
			UtilAPI.drawComTip();
		}else  if(attackStatus == STATUS_FAVORITE ) {
			RoleManager.drawComPanel();
		}
		// The common tip is drawn last so that it covers whichever screen is underneath.
		if (UtilAPI.isTip) {
		    UtilAPI.drawComTip();
		}
	}
 
	static void setCityAttch(int attch){
		CityAttch = attch;
	}
	
	//_______________________________________________________ 占领地____________________-
	static void drawCapturePanelCountry(){
		int x =contentTabPos[0];
		int y =contentTabPos[1];
		int w =contentTabPos[2]-10;
		String tip = SentenceExtraction.getSentenceByTitle(5,"di_列表为空",null);
		// A length of -1 shows the initial-list hint, while 0 or any other negative length shows
		// the empty-list text.
		if(Captur_Country_itemlen <= 0) {
			if(Captur_Country_itemlen == -1)
				tip = SentenceExtraction.getSentenceByTitle(650,"di_初始列表",null);
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
			UtilAPI.drawString(tip, x + 5, y + 5, 0, 0x339999);
		}else{
			// Row height is the list's total height split evenly between items, minus 3 pixels of
			// spacing; for example a height of 300 with 5 items gives 57.
			final int itemH =ItemList.getPosInfo("capturecountry")[5]/ItemList.getItemNum("capturecountry")-3;
			ItemList.drawScroll("capturecountry", x + w + 3, y, contentTabPos[3]);
			// The current clip is saved here and put back after the loop, so the narrowed list
			// clip does not affect later drawing.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3 , w, contentTabPos[3]);
			int posy = y - ItemList.getPosInfo("capturecountry")[4];
			// Each data array read for the current stage must have at least as many entries as the
			// "capturecountry" list has items.
			for (int i = 0; i < ItemList.getItemNum("capturecountry"); i++) {
				// 验证边界，绘制
				int py = ItemList.getItemPos("capturecountry", i);
				// Rows lying fully above or below the visible area, after subtracting the scroll
				// offset in slot 4, are skipped; the clip hides any row that is only partly
				// visible.
				if(py-ItemList.getPosInfo("capturecountry")[4]> contentTabPos[3] ||py-ItemList.getPosInfo("capturecountry")[4]+ itemH<=0)  continue;
					py+=posy;
					UtilAPI.drawBox(5, x, py, w, itemH);
					short icon;
					if(CaptureChooseStage == 0) {
						icon= World.getSystemCountryIcon(enemyCountry_title[i]);
						int iconW = BaseRes.getResWidth(icon, 0);
						BaseRes.drawPng(icon, x + 5,py+(itemH-BaseRes.getResHeight(icon, 0))/ 2,0);
						String name = enemyCountry_name[i] + "(" + enemyCountry_title[i] + ")";
						UtilAPI.drawString(name, x + iconW + 10, py + 5, 0, 0x7EF8C3);
						name = SentenceExtraction.getSentenceByTitle(1891,"di_标题城池数",null) + ":" + enemyCountry_citynum[i];
						UtilAPI.drawString(name, x + iconW + 10, py + itemH/ 2, 0, 0x339999);
					}else if(CaptureChooseStage ==1){
						icon=  UtilAPI.getAsynchronousIcon(City.getTypeIcon(  enemyCity_scale[i]),0); 
						int iconW=BaseRes.getResWidth(icon,0);
						int iconH=BaseRes.getResHeight(   icon,0); 
						// Only the first character of the type name is shown, so the type name
						// must not be empty.
						String buff = City.getTypeName(   enemyCity_scale[i]).substring(0,1);
						BaseRes.drawPng(icon, x+5, (itemH  -iconH)/2+py, 0);
						String name = enemyCity_name[i] + "(" +buff+" "+ enemyCity_x[i] + "," + enemyCity_y[i] + ")" + enemyCity_flag;
						UtilAPI.drawString(name, x + iconW + 10, py+ 5, 0, 0x7EF8C3);
						name = SentenceExtraction.getSentenceByTitle(388,"di_封地数",null) + enemyCity_fiefNum[i];
						UtilAPI.drawString(name, x + iconW + 10, py + itemH / 2, 0, 0x339999);
					}else 
					if(CaptureChooseStage ==2){
						icon=  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0,enemyFief_level[i]),0); 
						int iconW=BaseRes.getResWidth(icon,0);
						BaseRes.drawPng(icon, x+5, (itemH  -BaseRes.getResHeight(icon,0))/2+py, 0);
						String name = enemyFief_name[i] + "(" + SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][] {{"等级","" + enemyFief_level[i]}})+ ")";
						UtilAPI.drawString(name, x + iconW + 10, py, 0, 0x7EF8C3);
						name = SentenceExtraction.getSentenceByTitle(1969,"di_标题君主",null) + ":" + enemyFief_ownname[i] + "(" + SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][] {{"等级","" + enemyFief_level[i]}})+ ")";
						UtilAPI.drawString(name, x + iconW + 10, py + itemH/3, 0, 0x339999);
						String status = SentenceExtraction.getSentenceByTitle(243,"di_正常",null);
						if(enemyFief_status[i] == 1)
							status = SentenceExtraction.getSentenceByTitle(244,"di_免战",null);
						else if(enemyFief_status[i] == 2)
							status = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",null);
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) + ":", x + iconW + 10,
								py + itemH/3 + 16, 0, 0x339999);
						// The status value starts where the label ends. Status 0 is drawn in the
						// normal colour and any other status in yellow.
						UtilAPI.drawString(status, x + iconW + 10 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null)+":"),
								py + itemH/3 + 16, 0, enemyFief_status[i] == 0?0x339999:0xF9FF37);
					}else if(CaptureChooseStage ==3){
						String re = "";
						if(revenger_sex[i] == 1)
							re = SentenceExtraction.getSentenceByTitle(221,"di_男",null);
						else
							re = SentenceExtraction.getSentenceByTitle(222,"di_女",null);
						// Layout uses the size of resource 129, while the image actually drawn
						// comes from revenger_png.
						int iconW=BaseRes.getResWidth(129,0);
						int iconH=BaseRes.getResHeight(   129,0); 
						BaseRes.drawPng(UtilAPI.getAsynchronousIcon(revenger_png[i],0), x+5, (itemH -iconH)/2+py, 0);
						String name = revenger_name[i] + "(" + re+ ","+SentenceExtraction.getSentenceByTitle(2267,"re_等级",
								new String[][] {{"等级","" + revenger_level[i]}}) + ")";
						UtilAPI.drawString(name, x + iconW + 10, py, 0, 0x7EF8C3);
						name = SentenceExtraction.getSentenceByTitle(2093,"di_国家",null) + ":" + revenger_country[i] + "(" + revenger_title[i] + ")";
						UtilAPI.drawString(name, x + iconW + 10, py + itemH/3, 0, 0x339999);
						String status = SentenceExtraction.getSentenceByTitle(243,"di_正常",null);
						if(revenger_status[i] == 1)
							status = SentenceExtraction.getSentenceByTitle(244,"di_免战",null);
						else if(revenger_status[i] == 2)
							status = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",null);
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) + ":", x + iconW + 10,
								py + itemH/3 + 16, 0, 0x339999);
						UtilAPI.drawString(status, x + iconW + 10 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null)+":"),
								py + itemH/3 + 16, 0, revenger_status[i] == 0?0x339999:0xF9FF37);
					}else if(CaptureChooseStage ==4){
						  icon=  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0,revengerfief_level[i]),0); 
						 int iconW=BaseRes.getResWidth(icon,0);
						 int iconH=BaseRes.getResHeight(   icon,0); 
						 BaseRes.drawPng(icon, x+GAP_X, (itemH  -iconH)/2+py, 0);	
						 UtilAPI.drawString(revengerfief_fiefname[i], x+iconW+GAP_X * 2 , py, 0, 0x7EF8C3);
						 UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(223,"di_等级",null) + ":" + revengerfief_level[i], x + iconW+2*GAP_X, py+itemH/2, 0, 0xF9FF37);
					}
					else if(CaptureChooseStage ==5){
						  icon=  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, recent_level[i]),0); 
						 int iconW=BaseRes.getResWidth(icon,0);
						 BaseRes.drawPng(icon, x+5, (itemH  -BaseRes.getResHeight(icon,0))/2+py, 0);
						 String name = recent_fiefName[i] + "(" + SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][] {{"等级","" + recent_level[i]}})+ ")";
						 UtilAPI.drawString(name, x + iconW + 15, py, 0, 0x7EF8C3);
						 name = SentenceExtraction.getSentenceByTitle(1969,"di_标题君主",null) + ":" + recent_king[i] + "(" +
								 SentenceExtraction.getSentenceByTitle(32,"res_将领等级",new String[][] {{"等级","" + recent_kinglevel[i]}})+ ")";
						 UtilAPI.drawString(name, x + iconW + 15, py + itemH/3, 0, 0x339999);
						String status = SentenceExtraction.getSentenceByTitle(243,"di_正常",null);
						if(recent_fiefState[i] == 1)
							status = SentenceExtraction.getSentenceByTitle(244,"di_免战",null);
						else if(recent_fiefState[i] == 2)
							status = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",null);
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) + ":", x + iconW + 15,
								py + itemH/3 + 16, 0, 0x339999);
						UtilAPI.drawString(status, x + iconW + 15 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) +":"),
								py + itemH/3 + 16, 0, recent_fiefState[i] == 0?0x339999:0xF9FF37);
					}
				else if(CaptureChooseStage ==6){
					  icon=  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, collect_fief_level[i]),0); 
					int iconW=BaseRes.getResWidth(icon,0);
					 BaseRes.drawPng(icon, x+5, (itemH  -BaseRes.getResHeight(icon,0))/2+py, 0);
					String name = collect_fief_name[i] + "(" + SentenceExtraction.getSentenceByTitle(32,"res_将领等级",new String[][] {{"等级","" + collect_fief_level[i]}}) + ")";
					 UtilAPI.drawString(name, x + iconW + 15, py, 0, 0x7EF8C3);
					 name = SentenceExtraction.getSentenceByTitle(1969,"di_标题君主",null) + ":" + collect_fief_king[i] + "(" + SentenceExtraction.getSentenceByTitle(32,"res_将领等级",new String[][] {{"等级","" + collect_fief_kinglevel[i]}}) + ")";
					 UtilAPI.drawString(name, x + iconW + 15, py + itemH/3, 0, 0x339999);
					String status = SentenceExtraction.getSentenceByTitle(243,"di_正常",null);
					if(collect_fief_state[i] == 1)
						status = SentenceExtraction.getSentenceByTitle(244,"di_免战",null);
					else if(collect_fief_state[i] == 2)
						status = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",null);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) + ":", x + iconW + 15,
							py + itemH/3 + 16, 0, 0x339999);
					UtilAPI.drawString(status, x + iconW + 15 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) +":"),
							py + itemH/3 + 16, 0, collect_fief_state[i] == 0?0x339999:0xF9FF37);
				}
					// The selection frame is only drawn while capture_Mainidx is 0, and it is
					// drawn 3 pixels higher and larger than the row so it surrounds the row box.
					if(Capture_Country_Itemidx == i && capture_Mainidx ==0){
						py-=3;
						UtilAPI.drawBox(3, x-2, py, w+4, itemH+6);
					}
				}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	static int AttackInfo_Mainidx; //0 info panel 1 command

	static String CityInfo_Country;
	static short CityInfo_kinglevel;

	static short CityInfo_x;
	static short CityInfo_y;

	static byte CityInfo_talent;
	static byte CityInfo_talentVal;

	static int CityInfo_fiefMax;
	static int CityInfo_fiefNum;
	static int CityInfo_generalMax;
	static int CityInfo_generalNum;
	static int CityInfo_defend;
	static int CityInfo_traffic;
	static byte CityInfo_FamousResideRate;
	static short[] CityInfo_FamousAmout;	// short[2];	//min max

	static long[] CityInfo_Awards;

	// content area of the info panel: x, y, w, h
	static short[] SecondContPos;

	static int attack_itemlen;
	static int attact_itemlist_idx;
	static byte attackchoosetype; //选择城池 0 附近 1 最近攻击 2 收藏

	/**
	 * Builds the city info screen: a two-tab label panel, a row of four commands and a scrollable
	 * info panel inside SecondContPos.
	 */
	static void initAttackInfo() {

		final String[] cmdLbl_AttackInfo = {"attackinfoattack", "attackinfodetect", "attackinfocol", "attackinfreturn"};

		int lablePanelHeight = BaseRes.getResHeight(1876, 0);

		// The content area starts below the tab strip, 5 px inside the window. It is 15 px
		// narrower and 10 px shorter than the space left under the tabs.
		SecondContPos = new short[] {(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + lablePanelHeight + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - lablePanelHeight - 10)}; //父窗口区域

		final short tabRes[][] = {{2139, 2138}, {3288, 3287}};

		LablePanel.destory("attackinfo");
		LablePanel.newLablePanel("attackinfo", new short[] {(short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_CONTENT_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H});
		for (int i = 0; i < tabRes.length; i++) {
			LablePanel.addTab("attackinfo", tabRes[i], "");
		}

		// Tab 1 is selected first. AttackInof_labelidx is set to -1 below, so the first
		// runAttackInfo call sees a tab change and sizes the info panel.
		LablePanel.setSelectIdx("attackinfo", 1);

		CommandList.destroy("attackinfo", true);
		Command.newCmd(cmdLbl_AttackInfo[0], 8, 2604, 2604, "", BW);
		Command.newCmd(cmdLbl_AttackInfo[1], 8, 2623, 2623, "", BW);
		// During a battle, the third command gets a different image but keeps the same label, so
		// runAttackInfo still reports it as index 2.
		if (CityManager.isBattle) {
			Command.newCmd(cmdLbl_AttackInfo[2], 8, 3255, 3255, "", BW);
		} else {
			Command.newCmd(cmdLbl_AttackInfo[2], 8, 2614, 2614, "", BW);
		}
		Command.newCmd(cmdLbl_AttackInfo[3], 8, 2547, 2547, "", BW);
		// Buttons are placed only when the group is newly created (0). Layout: first at the left
		// edge, second and third at equal gaps dx, and the return button flush right.
		if (CommandList.newCmdGroup("attackinfo") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			int x = UtilAPI.ComSecondUI_X + 5; //5间隔
			// Gap between buttons. Example: W=240 and BW=50 give (240-10-200)/3 = 10.
			int dx = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("attackinfo", cmdLbl_AttackInfo[0], x, y);
			CommandList.addGroupCmd("attackinfo", cmdLbl_AttackInfo[1], x + dx + BW, y);
			CommandList.addGroupCmd("attackinfo", cmdLbl_AttackInfo[2], x + (dx + BW) * 2, y);
			CommandList.addGroupCmd("attackinfo", cmdLbl_AttackInfo[3], x + UtilAPI.ComSecondUI_W - 10 - BW, y);
		}

		InfoPanel.destroy("attackinfo");
		// The info panel is shortened by one button height plus 5 px so the command row below it
		// stays visible.
		InfoPanel.newInfoPanel("attackinfo", new short[] {SecondContPos[0], SecondContPos[1], SecondContPos[2], (short) (SecondContPos[3] - 5 - BH)});
		AttackInfo_Mainidx = 1;
		AttackInof_labelidx = -1;
	}

	static void initAttackInfoData(long id, String name, byte scale, byte talent, byte talentVal, short x, short y
		, int maxFief, int curFief, String country, String kingName, byte kingLevel, int maxGen, int curGen, int defend, int traffic
		, byte famousRate, short[] famousAmout, long[] reward) {
		CityInfo_CityID = id;
		CityInfo_CityName = name;
		CityInfo_Country = country;
		CityInfo_King = kingName;
		CityInfo_kinglevel = kingLevel;
		CityInfo_x = x;
		CityInfo_y = y;
		CityInfo_Scale = scale;
		CityInfo_talent = talent;
		CityInfo_talentVal = talentVal;
		CityInfo_fiefMax = maxFief;
		CityInfo_fiefNum = curFief;
		CityInfo_generalMax = maxGen;
		CityInfo_generalNum = curGen;
		CityInfo_defend = defend;
		CityInfo_traffic = traffic;
		CityInfo_FamousResideRate = famousRate;
		CityInfo_FamousAmout = famousAmout;
		CityInfo_Awards = reward;
	}

	static byte AttackInof_labelidx;
	// runAttackInfo returns -1 while in the ui, the selected command index,
	// or -100 for the return command

	static int runAttackInfo() {
		byte old = AttackInof_labelidx;

		LablePanel.run("attackinfo", 3);

		AttackInof_labelidx = (byte) LablePanel.getSelectIdx("attackinfo");
		// Input is handled only on frames where the tab did not change. On a tab switch, only the
		// panel is resized, and that frame returns -1.
		if (AttackInof_labelidx == old) {
			// Focus goes back to the commands when the info panel reports 2, or when its position
			// entry 7 is below entry 3.
			if (InfoPanel.run("attackinfo", AttackInfo_Mainidx == 0 ? 3 : 2)
				== 2 || InfoPanel.getPosInfo("attackinfo")[7] < InfoPanel.getPosInfo("attackinfo")[3]) {
				AttackInfo_Mainidx = 1;
			}
			// These two keys jump the command selection to the first and to the last command.
			// clearState keeps the same press from being handled again this frame.
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("attackinfo", 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("attackinfo", CommandList.getCmdNum("attackinfo") - 1);
				BaseInput.clearState();
			}
			// Pressing up (key 1) while the first command is selected moves focus into the info
			// panel.
			if (AttackInfo_Mainidx == 1 && CommandList.getSelectIdx("attackinfo") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
				AttackInfo_Mainidx = 0;
				BaseInput.clearState();
			}
			// A result ending in "2" marks a confirmed command.
			if (CommandList.run("attackinfo", AttackInfo_Mainidx == 1 ? 3 : 2).endsWith("2")) {
				byte cmdIdx = CommandList.getSelectIdx("attackinfo");
				return cmdIdx == 3 ? -100 : cmdIdx;
			}
		} else {
			if (AttackInof_labelidx == 0) {
				// Tab 0 shows a title line plus the attribute rows: three font heights plus 60 px.
				// Tab 1 needs about eleven lines for defence, famous generals and rewards.
				int infoheight = FontH * 3;
				int miniheight = infoheight + 60;
				InfoPanel.setSize("attackinfo", SecondContPos[2], miniheight);
			} else if (AttackInof_labelidx == 1) {
				// 描述1 城将 城防加成
				// 描述2 名将相助+武将数量
				// 描述3 攻城奖励
				int infoheight1 = FontH * 11;
				InfoPanel.setSize("attackinfo", SecondContPos[2], infoheight1);
			}
		}

		return -1;
	}

	/**
	 * Draws the selected tab's text inside a clip. The text scrolls by the info panel offset, and
	 * the caller's clip is restored at the end.
	 */
	static void drawAttackInfo() {
		//背景
		UtilAPI.drawBox(5, 1 + UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 50);
		//上部
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2784, false);
		//标签
		LablePanel.draw("attackinfo");

		CommandList.draw("attackinfo", AttackInfo_Mainidx == 1, false);

		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], SecondContPos[2], SecondContPos[3] - 5 - BH);
		InfoPanel.drawScroll("attackinfo", SecondContPos[0] + SecondContPos[2] - 10, SecondContPos[1] + 3, SecondContPos[3] - 11 - BH);

		short[] pos = InfoPanel.getPosInfo("attackinfo");

		int offset = pos[5];
		int base_x = SecondContPos[0] + 5;
		int base_y = SecondContPos[1] + 5;

		int[] clip = BasePaint.getClip();
		BasePaint.setClip(base_x, base_y - 3, SecondContPos[2], SecondContPos[3] - 15 - BH);

		// Shifting the start position up by the scroll offset scrolls the text. The clip hides the
		// lines above and below the box.
		base_y -= offset;
		String[] infoList1 = null;
		String[] infoVal = null;
		switch (AttackInof_labelidx) {
		case 0:
			UtilAPI.drawString(CityInfo_CityName, base_x, base_y, 0, 8321219);

			UtilAPI.drawString("(" + CityInfo_x + "," + CityInfo_y + ")", base_x + BasePaint.getStringWidth(CityInfo_CityName), base_y, 0, 8321219);
			base_y += FontH;
			// This column shows the city lord's name. An empty name is replaced by the "none"
			// sentence.
			String country = CityInfo_King;

			if (country.equals("")) {
				country = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
			}
			{
				String[] txt_Info_Attack = {SentenceExtraction.getSentenceByTitle(190, "di_规模", null), SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + ":", SentenceExtraction.getSentenceByTitle(192, "di_城主", null), SentenceExtraction.getSentenceByTitle(193, "di_天赋", null), SentenceExtraction.getSentenceByTitle(194, "di_税率", null), SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", null) + ":", SentenceExtraction.getSentenceByTitle(1899, "di_标题公告", null) + ":"};
				infoList1 = txt_Info_Attack;
			}

			{
				// Each entry lines up with the label at the same index in infoList1, so both
				// arrays must stay the same length and order. Tax and notice always show
				// "unknown".
				String[] txt_Info_Val = {valneRen.data.City.getTypeName(CityInfo_Scale) + "", CityInfo_Country, country, valneRen.data.City.getTraitName(CityInfo_talent) + "+" + CityInfo_talentVal + "%", SentenceExtraction.getSentenceByTitle(185, "di_未知", null), CityInfo_fiefNum + "/ " + CityInfo_fiefMax, SentenceExtraction.getSentenceByTitle(185, "di_未知", null)};
				infoVal = txt_Info_Val;
			}

			for (int i = 0; i < infoList1.length; i++) {
				UtilAPI.drawString(infoList1[i], base_x, base_y + FontH * i, 0, 3381657);
				UtilAPI.drawString(infoVal[i], base_x + BasePaint.getStringWidth(infoList1[i]), base_y + FontH * i, 0, 3328089);
			}
			break;
		case 1:
			String[] txt_Info_CityDefend = {SentenceExtraction.getSentenceByTitle(642, "di_驻防将领", null) + ":", SentenceExtraction.getSentenceByTitle(2080, "di_道路", null) + "：", SentenceExtraction.getSentenceByTitle(130, "di_城墙", null)};
			{
				infoList1 = txt_Info_CityDefend;
			}

			String[] txt_Info_CityDefendVal = {CityInfo_generalNum + "/" + CityInfo_generalMax, CityInfo_traffic + "", CityInfo_defend + ""};
			{
				infoVal = txt_Info_CityDefendVal;
			}

			for (int i = 0; i < infoList1.length; i++) {
				UtilAPI.drawString(infoList1[i], base_x, base_y + FontH * i, 0, 3381657);
				UtilAPI.drawString(infoVal[i], base_x + BasePaint.getStringWidth(infoList1[i]), base_y + FontH * i, 0, 16383799);
			}
			base_y += FontH * 3;
			// The famous-general block is drawn only for a positive rate. It reads
			// CityInfo_FamousAmout[0] and [1] as min and max, so that array needs two entries.
			if (CityInfo_FamousResideRate > 0) {

				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(643, "di_名将协防", null), base_x, base_y, 0, 3328089);
				base_y += FontH;
				String[] txt_famousInfoAttack = {SentenceExtraction.getSentenceByTitle(644, "di_协防几率", null), SentenceExtraction.getSentenceByTitle(645, "di_名将数量", null)};
				{
					infoList1 = txt_famousInfoAttack;
				}

				String[] txt_famousInfoVal = {CityInfo_FamousResideRate + "%", CityInfo_FamousAmout[0] + "-" + CityInfo_FamousAmout[1]};
				{
					infoVal = txt_famousInfoVal;
				}

				for (int i = 0; i < infoList1.length; i++) {
					UtilAPI.drawString(infoList1[i], base_x, base_y + FontH * i, 0, 3328089);
					UtilAPI.drawString(infoVal[i], base_x + BasePaint.getStringWidth(infoList1[i]), base_y + FontH * i, 0, 3328089);
				}
				base_y += FontH * 2;
			}

			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(646, "di_攻克奖励", null), base_x, base_y, 0, 3328089);
			base_y += FontH;

			// The reward array is read as [2] merit, [0] copper, [1] grain, so it needs at least
			// three entries.
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", null) + "+" + CityInfo_Awards[2], base_x, base_y, 0, 3328089);
			base_y += FontH;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(647, "di_国库铜钱", null) + "+" + CityInfo_Awards[0], base_x, base_y, 0, 3328089);
			base_y += FontH;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(648, "di_国库粮食", null) + "+" + CityInfo_Awards[1], base_x, base_y, 0, 3328089);
			break;
		}

		// Restores the clip saved before drawing so later drawing is not cut off.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	static short[] att_city_pageInfo;//0总页数,1当前页
	static int AttackMainmenu_idx;		// 0 list 1 command

	/**
	 * The tab strip is built only when newLablePanel succeeds. Attack_Labelidx = -1 makes the
	 * first run load tab 0's data as a tab change.
	 */
	static void initAttackMainMenu() {
		short posInfo[] = {mainTabPos[0], mainTabPos[1], mainTabPos[2], mainTabPos[3]};

		LablePanel.destory("attack");
		if (LablePanel.newLablePanel("attack", posInfo)) {
			LablePanel.addTab("attack", captureTabRes[4], null);// nearby cities
			LablePanel.addTab("attack", captureTabRes[2], null);// recently attacked cities
			LablePanel.addTab("attack", captureTabRes[3], null);// favorites
		}
		resetAttMainMenuCmd(0);
		Attack_Labelidx = -1;
		attack_itemlen = 0;
		AttackMainmenu_idx = 0;
	}

	static byte Attack_Labelidx;// selected tab: 0 nearby 1 recently attacked 2 favorites

	/**
	 * Page up/down buttons exist only on tab 0, so there command indices are 0 up, 1 down, 2
	 * return. Other tabs have just return at index 0. tabidx restores the previous selection after
	 * the rebuild.
	 */
	static void resetAttMainMenuCmd(int tabidx) {
		final String[] cmdLbl_AttackPg = {"attackup", "attackdown", "attackreturn"};

		CommandList.destroy("attack", true);
		Command.newCmd(cmdLbl_AttackPg[0], 8, 2612, 2612, "", BW);//上一页
		Command.newCmd(cmdLbl_AttackPg[1], 8, 2617, 2617, "", BW);//下一页
		Command.newCmd(cmdLbl_AttackPg[2], 8, 2547, 2547, "", BW);//返回

		if (CommandList.newCmdGroup("attack") == 0) {
			int x = mainTabPos[0];
			int y = mainTabPos[1] + mainTabPos[3] + 3;
			// Example: width 240 and BW 50 give (240-150-40)/2 = 25. The return button then sits
			// at x + 50 + 30 + 100 = x + 180.
			int dx = (mainTabPos[2] - BW * 3 - 30 - 10) / 2;
			if (Attack_Labelidx == 0) {
				CommandList.addGroupCmd("attack", cmdLbl_AttackPg[0], x, y);
				CommandList.addGroupCmd("attack", cmdLbl_AttackPg[1], x + BW, y);
			}
			CommandList.addGroupCmd("attack", cmdLbl_AttackPg[2], x + (dx * 2 + 30 + BW * 2), y);
		}

		CommandList.setSelectIdx("attack", tabidx);
	}

	static String Attack_CmdNm;
	/**
	 * Returns 0 after the return command has torn down the panels, otherwise -1.
	 */
	static int runAttackMainMenu() {
		final String[] cmdLbl_AttackPg = {"attackup", "attackdown", "attackreturn"};

		int tmpIdx = -1;
		boolean isCmdSel = false;

		tmpIdx = UtilAPI.runButtonSelect();//判断如果是焦点在按钮上的结果

		if (tmpIdx == 0) { //没有被手动选择命令按钮 停留在 大的分栏之间
			// -1 means a list request is pending (set in initAttackDataCity), so the hourglass is
			// shown.
			if (attack_itemlen == -1) {
				UtilAPI.showHourGlass();
			}

			byte oldIdx = Attack_Labelidx;
			LablePanel.run("attack", 3);
			Attack_Labelidx = (byte) LablePanel.getSelectIdx("attack");

			if (BaseInput.isSingleKeyPressed(262144)) {
				AttackMainmenu_idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("attack", CommandList.getCmdNum("attack") - 1);
				BaseInput.clearState();
			}
			int cmdIdx = CommandList.getSelectIdx("attack");

			// The commands are rebuilt every frame because the set depends on the current tab.
			// Passing cmdIdx keeps the selection.
			resetAttMainMenuCmd(cmdIdx);
			//下方按钮
			if ((BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) && cmdIdx == 0 && AttackMainmenu_idx == 1) {
				AttackMainmenu_idx = 0;
				BaseInput.clearState();
				return -1;
			}

			String cmdName = CommandList.run("attack", AttackMainmenu_idx == 1 ? 3 : 2);

			if (cmdName.endsWith("2")) {
				// Drops the trailing status digit to get the command label. A result ending in "1"
				// only moves focus to the commands.
				Attack_CmdNm = cmdName.substring(0, cmdName.length() - 1);
				tmpIdx = 1;
				isCmdSel = true;
			} else if (cmdName.endsWith("1")) {
				AttackMainmenu_idx = 1;
				Attack_CmdNm = cmdName.substring(0, cmdName.length() - 1);
				return -1;
			}

			// On the same tab the list handles input. On a tab change the list reloads from page 1
			// for the new tab type.
			if (oldIdx == Attack_Labelidx) {
				int cm = runAttackPanelCountry();
				if (cm == 0) {
					AttackMainmenu_idx = 0;
				} else if (cm == 1) {
					AttackMainmenu_idx = 1;
				}
			} else {
				if (Attack_Labelidx == 0) {
					initAttackDataCity(0, 1);
					initAttackPanelCountry();
				} else if (Attack_Labelidx == 1) {
					initAttackDataCity(1, 1);
					initAttackPanelCountry();
				} else if (Attack_Labelidx == 2) {
					initAttackDataCity(2, 1);
					initAttackPanelCountry();
				}
			}
		}

		if (isCmdSel || tmpIdx == 2) {
			if (AttackMainmenu_idx == 0) {
				choosedAttackPanelCountry();
				BaseInput.clearState();
			} else if (AttackMainmenu_idx == 1) {
				if (Attack_CmdNm.equals(cmdLbl_AttackPg[0])) {
					// Paging is skipped while a request is pending (attack_itemlen -1) and at the
					// first and last page in att_city_pageInfo.
					if (Attack_CmdNm.equals(cmdLbl_AttackPg[0]) && att_city_pageInfo[1] > 0 && attack_itemlen >= 0) {
						initAttackDataCity(0, att_city_pageInfo[1] - 1);
						initAttackPanelCountry();
					}
				} else if (Attack_CmdNm.equals(cmdLbl_AttackPg[1])) {
					if (Attack_CmdNm.equals(cmdLbl_AttackPg[1]) && att_city_pageInfo[1] < att_city_pageInfo[0] && attack_itemlen >= 0) {
						initAttackDataCity(0, att_city_pageInfo[1] + 1);
						initAttackPanelCountry();
					}
				} else if (Attack_CmdNm.equals(cmdLbl_AttackPg[2])) {
					BaseInput.clearState();
					CommandList.destroy("attack", true);
					LablePanel.destory("attack");
					return 0;
				}
			}
		}

		return -1;
	}

	static void drawAttackMainMenu() {
		drawComMenuBottom();
		LablePanel.draw("attack");

		//横向
		CommandList.draw("attack", AttackMainmenu_idx == 1, false);

		if (Attack_Labelidx == 0 && att_city_pageInfo != null) {
			int firstCmdY = CommandList.getGroupCmdPosY("attack", "attackreturn");
			int returnX = CommandList.getGroupCmdPosX("attack", "attackreturn");
			int downX = CommandList.getGroupCmdPosX("attack", "attackdown");
			// page number "current/total" between the next-page and return buttons
			int x = downX + (returnX - downX - BW - 30) / 2 + BW;
			int spacer = 3;
			int y = firstCmdY + spacer;
			x += UtilAPI.drawNum(1, att_city_pageInfo[1], -1, x, y, true);
			x += UtilAPI.drawSign(11, 1, x, y);
			UtilAPI.drawNum(1, att_city_pageInfo[0], -1, x, y, true);
		}

		drawAttackPanelCountry();
	}

	static void initAttackPanelCountry() {
		short pos[] = {contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]};
		ItemList.destroy("attack");
		if (ItemList.newItemList("attack", pos) == 0) {
			// While loading, attack_itemlen is -1, so the list starts empty. Each item is 60 px
			// high.
			for (int i = 0; i < attack_itemlen; i++) {
				ItemList.addItem("attack", 60);
			}
		}
		ItemList.setFocus("attack", 0);
		AttackMainmenu_idx = 0;
	}

	/**
	 * Setting attack_itemlen to -1 marks the request as pending. Only type 0 (nearby) uses num as
	 * the page number.
	 */
	static void initAttackDataCity(int type, int num) {
		attackchoosetype = (byte) type;
		attack_itemlen = -1;
		if (attackchoosetype == 0) {
			ReqExpeditionAttCityList(fiefId, num);
		} else if (attackchoosetype == 1) {
			reqLastAttCityList();
		} else if (attackchoosetype == 2) {
			reqGetFavoriteSpace();
			//此时的操作不是点击 收藏空间 是还没有点击按钮 进入面板时 去获得data
			setFavoriteSpaceResultReturn(1);
		}
	}

	/**
	 * Return values: 0 keeps focus on the list, 1 moves focus to the commands, 2 means no focus
	 * change. A list result of 10000 or more is a chosen item (idx - 10000). A result of -100 or
	 * less encodes an index as -idx - 100, for example -103 gives 3.
	 */
	static int runAttackPanelCountry() {
		int idx = ItemList.runItemList("attack", 3);
		attact_itemlist_idx = idx;
		if (idx >= 10000) {
			attact_itemlist_idx = idx - 10000;
			choosedAttackPanelCountry();
			BaseInput.clearState();
		} else if (idx <= -100) {
			attact_itemlist_idx = -idx - 100;
			BaseInput.clearState();
			return 0;
		} else if (idx == attack_itemlen && attack_itemlen > 0) {
			BaseInput.clearState();
			return 1;
		} else if (AttackMainmenu_idx == 0 && attack_itemlen <= 0) {
			// 0 is no data
			BaseInput.clearState();
			return 1;
		} else {
			if (attact_itemlist_idx == -1) {
				attact_itemlist_idx = 0;
			}
		}
		return 2;
	}

	static long[] att_city_id;
	static String[] att_city_name;
	static byte[] att_city_scale;
	static byte[] att_city_talenttype;//天赋类型
	static byte[] att_city_talentVal;
	static short[] att_city_x, att_city_y;
	static int[] att_city_fiefMax;
	static int[] att_city_fiefNum;
	static String[] att_city_country;
	static String[] att_city_flag;
	static String[] att_city_king;
	static byte[] att_city_kinglevel;
	static short[] att_city_geNum;
	static short[] att_city_geMax;
	static int[] att_city_defend;
	static int[] att_city_trafficVal;
	static byte[] att_city_FamousResideRate;
	static short[][] att_city_FamousResideAmount;
	static long[][] att_city_Awards;

	static long[] collect_city_id;
	static String[] collect_city_name;
	static byte[] collect_city_scale;
	static byte[] collect_city_talenttype;//天赋类型
	static byte[] collect_city_talentVal;
	static short[] collect_city_x, collect_city_y;
	static String[] collect_city_country;
	static String[] collect_city_flag;
	static String[] collect_city_king;
	static byte[] collect_city_level;
	static short[] collect_city_genum;
	static short[] collect_city_geMax;
	static byte[] collect_city_FamousResideRate;
	static short[][] collect_city_FamousResideAmount;
	static long[][] collect_city_Awards;

	static byte[] recent_city_talenttype;//天赋类型
	static int[] recent_city_fiefMax;
	static String[] recent_city_country;
	static int[] recent_city_defend;
	static byte[] recent_city_FamousResideRate;
	static short[][] recent_city_FamousResideAmount;
	static long[][] recent_city_Awards;

	/**
	 * Copies the chosen city into the attack info screen. attackchoosetype picks which parallel
	 * array set is read: 0 for att_, 1 for recent_ and 2 for collect_. attact_itemlist_idx must be
	 * in range for that set, because every array in it is indexed with the same value.
	 */
	static void choosedAttackPanelCountry() {
		UIHandler.isDrawAlph = true;
		switch (attackchoosetype) {
		case 0:
			initAttackInfoData(att_city_id[attact_itemlist_idx], att_city_name[attact_itemlist_idx],
					att_city_scale[attact_itemlist_idx], att_city_talenttype[attact_itemlist_idx],
					att_city_talentVal[attact_itemlist_idx], att_city_x[attact_itemlist_idx],
					att_city_y[attact_itemlist_idx], att_city_fiefMax[attact_itemlist_idx],
					att_city_fiefNum[attact_itemlist_idx], att_city_country[attact_itemlist_idx],
					att_city_king[attact_itemlist_idx], att_city_kinglevel[attact_itemlist_idx],
					att_city_geNum[attact_itemlist_idx], att_city_geMax[attact_itemlist_idx],
					att_city_defend[attact_itemlist_idx], att_city_trafficVal[attact_itemlist_idx],
					att_city_FamousResideRate[attact_itemlist_idx],
					att_city_FamousResideAmount[attact_itemlist_idx],
					att_city_Awards[attact_itemlist_idx]);
			break;
		case 1:
			initAttackInfoData(recent_city_id[attact_itemlist_idx], recent_city_name[attact_itemlist_idx],
					recent_city_scale[attact_itemlist_idx], recent_city_talenttype[attact_itemlist_idx],
					recent_city_talentVal[attact_itemlist_idx], recent_city_x[attact_itemlist_idx],
					recent_city_y[attact_itemlist_idx], recent_city_fiefMax[attact_itemlist_idx],
					recent_city_fiefNum[attact_itemlist_idx], recent_city_country[attact_itemlist_idx],
					recent_city_king[attact_itemlist_idx], recent_city_kinglevel[attact_itemlist_idx],
					recent_city_geNum[attact_itemlist_idx], recent_city_geMax[attact_itemlist_idx],
					recent_city_defend[attact_itemlist_idx], recent_city_trafficVal[attact_itemlist_idx],
					recent_city_FamousResideRate[attact_itemlist_idx],
					recent_city_FamousResideAmount[attact_itemlist_idx],
					recent_city_Awards[attact_itemlist_idx]);
			break;
		case 2:
			initAttackInfoData(collect_city_id[attact_itemlist_idx], collect_city_name[attact_itemlist_idx],
					collect_city_scale[attact_itemlist_idx], collect_city_talenttype[attact_itemlist_idx],
					collect_city_talentVal[attact_itemlist_idx], collect_city_x[attact_itemlist_idx],
					collect_city_y[attact_itemlist_idx], collect_city_fiefMax[attact_itemlist_idx],
					collect_city_fiefnum[attact_itemlist_idx], collect_city_country[attact_itemlist_idx],
					collect_city_king[attact_itemlist_idx], collect_city_level[attact_itemlist_idx],
					collect_city_genum[attact_itemlist_idx], collect_city_geMax[attact_itemlist_idx],
					collect_city_defendVal[attact_itemlist_idx], collect_city_trafficVal[attact_itemlist_idx],
					collect_city_FamousResideRate[attact_itemlist_idx],
					collect_city_FamousResideAmount[attact_itemlist_idx],
					collect_city_Awards[attact_itemlist_idx]);
			break;
		}
		// The info data must be filled in before attackStatus switches to 2 and initAttackInfo
		// builds the panel from it.
		setCityAttch(0);
		attackStatus = 2;
		initAttackInfo();
	}

	static void drawAttackPanelCountry() {
		final int x, y, w, h;
		x = contentTabPos[0];
		y = contentTabPos[1];
		w = contentTabPos[2] - 10;
		h = contentTabPos[3];

		// A length of -1 means the list has not been loaded yet, and 0 means it is empty. Both
		// cases draw only a message and return before any ItemList call.
		if (attack_itemlen <= 0) {
			String str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
			if (attack_itemlen == -1) { //初始列表
				str = SentenceExtraction.getSentenceByTitle(650, "di_初始列表", null);
			}
			UtilAPI.drawBox(5, x, y, contentTabPos[2], h);
			UtilAPI.drawString(str, x + 5, y + 5, 0, 0x339999);
			return;
		}

		// Each row gets an equal share of the list height, less a 3px gap. For example, a height
		// of 300 with 5 items gives 57. The division needs the "attack" list to hold at least one
		// item.
		final int itemHeight = ItemList.getPosInfo("attack")[5] / ItemList.getItemNum("attack") - 3;
		ItemList.drawScroll("attack", x + w + 3, y, h);

		UtilAPI.drawButton(x, y + h, 10, w, "", false);//绘制Button

		// The caller's clip is saved here so it can be restored after the rows are drawn clipped
		// to the list area.
		final int[] cliRect = BasePaint.getClip();
		BasePaint.setClip(x, y - 3, w, h);

		// Turns list positions into screen positions by subtracting the scroll offset in
		// posInfo[4]. With y=100 and an offset of 40, an item at 60 is drawn at 120.
		final int py = (y - ItemList.getPosInfo("attack")[4]);

		for (int i = 0; i < ItemList.getItemNum("attack"); i++) {
			int vh = ItemList.getItemPos("attack", i);
			// Rows that lie wholly above or below the visible height are skipped, so only partly
			// or fully visible rows are drawn.
			if (vh - ItemList.getPosInfo("attack")[4] <= h && (vh - ItemList.getPosInfo("attack")[4] + itemHeight) > 0) {
				final int itemY = vh + py;
				UtilAPI.drawBox(5, x, itemY, w, itemHeight);
				
				// The width and height come from the type 0 icon even though iconId is replaced
				// per row below. The text offset and the vertical centering therefore use that
				// size.
				short iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(0), 0);
				final int iconW = BaseRes.getResWidth(iconId, 0), iconH = BaseRes.getResHeight(iconId, 0);
				switch (attackchoosetype) {
				case 0:
					// substring(0, 1) keeps only the first character of the type name, so the name
					// must not be empty.
					final String kType = valneRen.data.City.getTypeName(att_city_scale[i]).substring(0, 1);
					iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(att_city_scale[i]), 0);
					final String cityattr = att_city_name[i] + "(" + kType + " " + att_city_x[i] + ","
							+ att_city_y[i] + ")" + att_city_flag[i];
					UtilAPI.drawString(cityattr, x + iconW + 10, itemY, 0,  0xCCCCCC);
					String king = att_city_king[i];
					// An empty king name shows the "none" sentence instead. equals is called on
					// the element, so the array must not hold null.
					if (att_city_king[i].equals("")) {
						king = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
					} else {
						king = king + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级",
								new String[][] { { "等级", att_city_kinglevel[i] + "" } }) + ")";
					}
					String content = SentenceExtraction.getSentenceByTitle(192, "di_城主", null) + king;
					// Text is drawn in three lines: the name at the top of the row, the owner a
					// third of the way down, and the fief count 16px below that.
					final int secY = itemHeight / 3, space = 16;
					UtilAPI.drawString(content, x + iconW + 10, itemY + secY, 0, 0x32C859);
					final String dataStr = SentenceExtraction.getSentenceByTitle(388, "di_封地数", null)
							+ att_city_fiefNum[i] + "/" + att_city_fiefMax[i];
					UtilAPI.drawString(dataStr, x + iconW + 10, itemY + secY + space, 0, 0x32C859);
					break;
				case 1: {
					final String type1 = valneRen.data.City.getTypeName(recent_city_scale[i]).substring(0, 1);
					iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(recent_city_scale[i]), 0);
					final String recentcityattr = recent_city_name[i] + "(" + type1 + " " + recent_city_x[i] + ","
							+ recent_city_y[i] + ")" + recent_city_flag[i];
					UtilAPI.drawString(recentcityattr, x + iconW + 10, itemY, 0, 0xCCCCCC);
					String recentking = recent_city_king[i];
					if (recent_city_king[i].equals("")) {
						recentking = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
					}
					content = SentenceExtraction.getSentenceByTitle(192, "di_城主", null) + recentking;
					UtilAPI.drawString(content, x + iconW + 10, itemY + itemHeight / 3, 0, 0x32C859);
					final String countyNum = SentenceExtraction.getSentenceByTitle(388, "di_封地数", null) + recent_city_fiefNum[i] + "/"
							+ recent_city_fiefMax[i];
					UtilAPI.drawString(countyNum, x + iconW + 10, itemY + itemHeight / 3 + 16, 0, 0x32C859);
				}
					break;
				case 2: {
					final String colType = valneRen.data.City.getTypeName(collect_city_scale[i]).substring(0, 1);
					iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(collect_city_scale[i]), 0);
					final String collectcityattr = collect_city_name[i] + "(" + colType + " " + collect_city_x[i]
							+ "," + collect_city_y[i] + ")" + collect_city_flag[i];
					UtilAPI.drawString(collectcityattr, x + iconW + 10, itemY, 0, 0xCCCCCC);
					String collectking = collect_city_king[i];
					if (collect_city_king[i].equals("")) {
						collectking = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
					} else {
						collectking = collectking + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级",
								new String[][] { { "等级", collect_city_level[i] + "" } }) + ")";
					}
					content = SentenceExtraction.getSentenceByTitle(192, "di_城主", null) + collectking;
					UtilAPI.drawString(content, x + iconW + 10, itemY + itemHeight / 3, 0, 0x32C859);
					final String collectcontyNum = SentenceExtraction.getSentenceByTitle(388, "di_封地数", null) + collect_city_fiefnum[i]
							+ "/" + collect_city_fiefMax[i];
					UtilAPI.drawString(collectcontyNum, x + iconW + 10, itemY + itemHeight / 3 + 16, 0, 0x32C859);
				}
					break;
				}
				// The icon is centred vertically in the row. With a row of 57 and an icon of 33,
				// it is drawn 12px below itemY.
				BaseRes.drawPng(iconId, x + 5, (itemHeight - iconH) / 2 + itemY, 0);
				// The selection frame shows only while the main menu focus index is 0. It is drawn
				// 2–3px outside the row on each side.
				if (attact_itemlist_idx == i && AttackMainmenu_idx == 0) {
					UtilAPI.drawBox(3, x - 2, itemY - 3, w + 4, itemHeight + 6);
				}
			}
		}

		// Restores the saved clip so later drawing is not limited to the list area.
		BasePaint.setClip(cliRect[0], cliRect[1], cliRect[2], cliRect[3]);
	}

	/**
	 * Enters state 4 with the fief chooser at sub-state 0 and the first list entry selected.
	 */
	static void initSend() {
		status = 4;
		sendStatus = 0;
		FiefManager.initComListChoose(0, 5);
		FiefManager.ItemList_MainIDx = 0;
		UIHandler.isDrawAlph = true;
	}

	/**
	 * Returns 0 when the fief chooser is left, -100 when runExped reports -100, and -1 otherwise.
	 * While a tip is shown, input goes only to the tip, and the tip closes once runComTip returns
	 * 0 or more.
	 */
	static int runSend() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			switch (sendStatus) {
			case 0: {
				int ret = FiefManager.runComListChoose();
				if (ret == 0) {
					return 0;
				} else if (ret == 1) {
					// ItemListIDx indexes FiefManager.Fief_IDs, so it must be set by the chooser
					// before ret is 1.
					sendFiefID = FiefManager.Fief_IDs[FiefManager.ItemListIDx];
					initExped(null, 8, sendFiefID,
							Fief.getName(Fief.getIdx(sendFiefID)));
					// Sub-state 2 runs the expedition, and a return of 0 from it goes back to the
					// fief list.
					sendStatus = 2;
				}
			}
				break;
			case 2: {
				int ret = runExped();
				if (ret == 0) {
					sendStatus = 0;
				}
				if (ret == -100) {
					return -100;
				}
			}
				break;
			}
		}
		return -1;
	}

	/**
	 * The tip is drawn after the current screen so that it stays on top.
	 */
	static void drawSend() {
		switch (sendStatus) {
		case 0:
			FiefManager.drawComListChoose();
			break;
		case 2:
			drawExped();
			break;
		}
		if (UtilAPI.isTip) {// 如果需要弹出错误或成功提示
			UtilAPI.drawComTip();
		}

	}

	/**
	 * Clears enemyFief_name and edge_city_Id so that no list from an earlier visit is shown.
	 */
	static void initGarrison() {
		status = 5;
		statusGarrison = 0;

		initGarrisonMainmenu();
		enemyFief_name = null;
		edge_city_Id = null;
	}

	/**
	 * Sub-state 0 hands its result straight back to the caller. Sub-states 2 and 6 return -1
	 * unless runExped reports -100.
	 */
	static int runGarrison() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			switch (statusGarrison) {
			case 0: {
				return runGarrisonMainmenu();
			}

			case 2: {
				runGarrisonInfo();
			}
				break;

			case 6: {
				int ret = runExped();
				if (ret == 0) {
					statusGarrison = 0;
				}
				if (ret == -100) {
					return -100;
				}
			}
			}
		}
		return -1;
	}

	static void drawGarrison() {
		switch (statusGarrison) {
		case 0: {
			drawGarrisonMainmenu();
			break;
		}
		case 2: {
			drawGarrisonInfo();
		}
			break;
		case 6:
			drawExped();
			break;
		}

		if (UtilAPI.isTip) {// 如果需要弹出错误或成功提示
			UtilAPI.drawComTip();
		}
	}

	/**
	 * 设置驻守信息
	 */
	static void initGarrisonInfo() {
		// The content box is 10px narrower than the window, and its height leaves room for the
		// bottom button row.
		BOX_W = UtilAPI.ComSecondUI_W - 10;// 背景宽度
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH; // 背景高度

		//设置底部按钮
		Command.destroy();
		CommandList.destroy();
		Command.newCmd("garrison", 8, 2635, 2635, "", BW2);

		Command.newCmd("garrison_return", 8, 2547, 2547, "", BW);
		// Buttons are added only when the group is newly created, which is when newCmdGroup
		// returns 0.
		if (CommandList.newCmdGroup("garrison") == 0) {
			// 添加驻守、返回
			final int x = UtilAPI.ComSecondUI_X + 5;
			final int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			CommandList.addGroupCmd("garrison", "garrison", x, y);
			// The return button is right-aligned, with its left edge at BOX_W - BW from the drive
			// button's x.
			CommandList.addGroupCmd("garrison", "garrison_return", x + BOX_W - BW, y);
		}
		Garrison_infoMainidx = 0;
		// Type 2 shows a scrolling list with one 60px row per entry in ResourceInfo_GeneralName,
		// so that array must be set first. The list starts below an image of height h and a 60px
		// block, which takes 65 + h off the box height.
		if (GarrisonType == 2) {
			int h = BaseRes.getResHeight(2482, 0);
			final int listW = UtilAPI.ComSecondUI_W - 15;
			BOX_H = BOX_H - (60 + 5) - h;
			final int y = UtilAPI.ComSecondUI_CONTENT_Y + 10 + h + 60;
			ItemList.destroy("garrisonRes");
			short[] Pos = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (y), (short) listW, (short) (BOX_H) };
			if (ItemList.newItemList("garrisonRes", Pos) == 0) {
				for (int i = 0; i < ResourceInfo_GeneralName.length; i++) {
					ItemList.addItem("garrisonRes", 60);
				}
			}
		} else {
			InfoPanel.destroy("garrsion");
			int itemNum = 0;
			// The panel content height is counted in text lines: 5 for a fief (type 0) and 8 plus
			// 10px for a city (type 1). With FontH 20 this gives 100 and 170. Any other type gives
			// 0.
			if (GarrisonType == 0) {
				itemNum = FontH * 5;
			} else if (GarrisonType == 1) {
				itemNum = FontH * 8 + 5 + 5;//城市驻守信息种类
			}
			short[] Pos = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) BOX_W,
					(short) (BOX_H - 20) };
			InfoPanel.newInfoPanel("garrsion", Pos);
			InfoPanel.setSize("garrsion", BOX_W, itemNum);
		}
	}

	static short CaptureInfo_x;
	static short CaptureInfo_y;
	static long CaptureInfo_FiefID;

	static byte Garrison_infoMainidx;

	/**
	 * 封地信息
	 */
	static void initGarrisonFiefInfoData(long FiefID, String name, byte grade, String citysubjection,
			byte citytype, String country, String title, String emperstype, short emperstypeacting, short coordinatex,
			short coordinatey, byte attribute) {
		// Sets type 0 so that initGarrisonInfo lays out the fief panel. This must therefore be
		// called before initGarrisonInfo.
		GarrisonType = 0;
		CaptureInfo_FiefID = FiefID;
		CaptureInfo_FiefName = name;
		CaptureInfo_Level = grade;
		CaptureInfo_City = citysubjection;
		CaptureInfo_Country = country;
		CaptureInfo_King = emperstype;
		CaptureInfo_x = coordinatex;
		CaptureInfo_y = coordinatey;
		CaptureInfo_scale = citytype;
		CaptureInfo_flag = title;
		CaptureInfo_Kinglevel = emperstypeacting;
		CaptureInfo_state = attribute;
	}

	static String CityInfo_flag;

	static void initGarrisonCityInfoData(long CityID, String name, byte type, byte talenttype, byte talentValue,
			short coordinatex, short coordinatey, int fiefMax, int fiefnum, String country, String flag, String king,
			short kingLevel, int guarrionum, int guarrionMax, int defend, int traffic) {
		// Sets type 1 so that initGarrisonInfo lays out the city panel. This must therefore be
		// called before initGarrisonInfo.
		GarrisonType = 1;
		CityInfo_CityID = CityID;
		CityInfo_CityName = name;
		CityInfo_Country = country;
		CityInfo_King = king;
		CityInfo_x = coordinatex;
		CityInfo_y = coordinatey;
		CityInfo_Scale = type;
		CityInfo_talent = talenttype;
		CityInfo_talentVal = talentValue;
		CityInfo_fiefMax = fiefMax;
		CityInfo_fiefNum = fiefnum;
		CityInfo_generalMax = guarrionMax;
		CityInfo_generalNum = guarrionum;
		CityInfo_traffic = traffic;
		CityInfo_defend = defend;
		CityInfo_flag = flag;
		CityInfo_kinglevel = kingLevel;
	}

	public static void setHatePeo(int val) {
		hatepeople = val;
	}

	static int hatepeople;
	static boolean isHate; // 目标君主在仇人名单中
	static int ResourceExport;

	public static void setResourceExport(int val) {
		ResourceExport = val;
	}

	public static int getResourceExport() {
		return ResourceExport;
	}

    static short[] mainTabPos;//远征选择区域的位置 light:table的位置
    static short[] contentTabPos;//具体信息的位置 dark:内容的位置

    // 信息框的宽高
    static int BOX_W;

    static byte Garrison_LabelIdx;//驻军选择
    //驻军封地
    static byte CaptureInfo_state = 0;//封地状态 0:正常 1:免战 2.新手保护
    static String CaptureInfo_FiefName;//封地名称
    static String CaptureInfo_King;//所属国王

    static String CaptureInfo_City;//所在城池名称
    static byte CaptureInfo_Level = 0;//封地等级
    static short CaptureInfo_Kinglevel = 0;//国王等级
    static byte CaptureInfo_scale = 0;//城池规模
    static String CaptureInfo_flag;//旗号
    static String CaptureInfo_Country;//国家

    //驻军资源地
    static long ResourceInfo_IDs = 0;
    static String ResourceInfo_Name;//资源地名称
    static byte ResourceInfo_Level = 0;//资源地等级
    static short ResourceInfo_LocationX = 0;
    static short ResourceInfo_LocationY = 0;


    static String ResourceInfo_KingName;//所属国王

    static int ResourceInfo_Pro = 0;//产量
    static int ResourceInfo_Reserve = 0;//储量

    static String[] ResourceInfo_GeneralName = null;//将领的名字
    static byte[] ResourceInfo_GeneralLevel = null;//将领等级
    static int[] ResourceInfo_GeneralSoldierNum = null;//兵
    static byte[] ResourceInfo_GeneralSoldierType = null;//兵种
    static byte[] ResourceInfo_GeneralType = null;//武将的类型
    static short[] ResourceInfo_GeneralHead = null;//头像
    static short[] ResourceInfo_GeneralGuanhuan = null;//将领的冠环属性

    //资源地
    static int RecentResourceSel = 0;

    static byte Garrison_MenuIdx = 0;
    static short[][] garrison_buttonlist = null;

    static byte GarrisonType;//0：封地 1：城池前线 2:驻防资源

    /**
     * Stores a resource site for display and sets GarrisonType to 2. The general arrays are kept
     * as passed, not copied. They are parallel and read with one index per general. If head is
     * non-null, Guanhuan is read at the same index and must be at least as long.
     */
    static void initGarrisonResourceData(long IDs, String name, byte level, short locationx, short locationy,
                                         String kingname, int pro, int reserve,
                                         String[] GeneralName, byte[] GeneralType, byte[] GeneralLevel, int[] GeneralSoldierNum, byte[] GeneralSoldierType, short[] head, short[] Guanhuan) {
        GarrisonType = 2;
        ResourceInfo_IDs = IDs;
        ResourceInfo_Name = name;
        ResourceInfo_Level = level;
        ResourceInfo_LocationX = locationx;
        ResourceInfo_LocationY = locationy;
        ResourceInfo_KingName = kingname;
        ResourceInfo_Pro = pro;
        ResourceInfo_Reserve = reserve;
        ResourceInfo_GeneralName = GeneralName;//将领的名字
        ResourceInfo_GeneralType = GeneralType;//武将的类型
        ResourceInfo_GeneralLevel = GeneralLevel;//将领等级
        ResourceInfo_GeneralSoldierNum = GeneralSoldierNum;//兵
        ResourceInfo_GeneralSoldierType = GeneralSoldierType;//兵种
        ResourceInfo_GeneralHead = head;//头像
        ResourceInfo_GeneralGuanhuan = Guanhuan;
    }


    /**
     * Runs one frame of the garrison detail screen. Focus is held in Garrison_infoMainidx: 0 means
     * the content list or info panel has it, 1 means the command buttons have it. The id value
     * from the button helper ends as 1 for "leave the list" and 2 for "confirm".
     */
    static int runGarrisonInfo() {
        int button = -1;
        int id = UtilAPI.runButtonSelect();
        if (id == 0) {
            if (GarrisonType == 2) {
                // 驻守资源
                // 说明列表
                if (Garrison_infoMainidx == 0) {
                    int click = ItemList.runItemList("garrisonRes", 3);
                    // An empty list cannot take focus, so the buttons get it at once.
                    if (ItemList.getItemNum("garrisonRes") == 0) {
                        Garrison_infoMainidx = 1;
                    } else {
                        // A click index equal to the item count means the selection moved past the
                        // last item, so focus drops to the buttons. The key state is cleared so
                        // the same press is not read again by the command list.
                        if (click == ItemList.getItemNum("garrisonRes")) {
                            Garrison_infoMainidx = 1;
                            BaseInput.clearState();
                        } else if (click <= -100) {// 拉到尽头，返回

                            Garrison_infoMainidx = 0;
                            id = 1;
                        } else if (click >= 10000) {// 双击确定执行
                            Garrison_infoMainidx = 0;
                            id = 2;
                        }
                    }
                }
                // 滚动条
                else {
                    int click = ItemList.runItemList("garrisonRes", 2);
                    if (ItemList.getItemNum("garrisonRes") == 0) {
                        Garrison_infoMainidx = 1;
                    } else {
                        if (click == ItemList.getItemNum("garrisonRes")) {
                            Garrison_infoMainidx = 1;
                            BaseInput.clearState();
                        } else if (click <= -100) {// 拉到尽头，返回

                            Garrison_infoMainidx = 0;
                            id = 1;
                        } else if (click >= 10000) {// 双击确定执行
                            Garrison_infoMainidx = 0;
                            id = 2;
                        }
                    }
                }
            } else {
                // 说明列表
                if (Garrison_infoMainidx == 0) {
                    int click = InfoPanel.run("garrsion", 3);
                    if (click == 2) {
                        Garrison_infoMainidx = 1;
                        BaseInput.clearState();
                    }
                }
                // 滚动条
                else {
                    int click = InfoPanel.run("garrsion", 2);
                    if (click == 2) {
                        Garrison_infoMainidx = 1;
                        BaseInput.clearState();
                    }
                }
                // When the panel's entry 3 reaches entry 7, focus moves to the buttons. This keeps
                // the panel from holding focus when there is nothing left to scroll.
                if (InfoPanel.getPosInfo("garrsion")[3] >= InfoPanel.getPosInfo("garrsion")[7]) {
                    Garrison_infoMainidx = 1;
                }
            }
            // A key 1 press on the first command gives focus back to the content above it.
            if (CommandList.getSelectIdx("garrison") == 0) {
                if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
                    Garrison_infoMainidx = 0;
                    BaseInput.clearKeyEvent();
                }
            }

            // This is skipped when the list has just asked to go back, so the command list does
            // not take that same input.
            if (id != 1) {
                // These two touch buttons jump straight to the first and last command and take
                // focus to the buttons.
                if (BaseInput.isSingleKeyPressed(131072)) {// 触屏按钮
                    Garrison_infoMainidx = 1;
                    UtilAPI.initButtonSelect();
                    CommandList.setSelectIdx("garrison", 0);
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(262144)) {// 触屏按钮
                    Garrison_infoMainidx = 1;
                    UtilAPI.initButtonSelect();
                    CommandList.setSelectIdx("garrison", CommandList.getCmdNum("garrison") - 1);
                    BaseInput.clearState();
                }
                String select = CommandList.run("garrison", Garrison_infoMainidx == 0 ? 2 : 3);

                // Only the last character of the command result is checked. "2" confirms and "1"
                // means the buttons took focus.
                if (select.endsWith("2")) {
                    id = 2;
                } else if (select.endsWith("1")) {
                    Garrison_infoMainidx = 1;
                }
            }

        }
        // Commands are carried out only while the buttons hold focus. A double-click confirm in
        // the list also resets focus to 0, so it does not reach this block.
        if (id == 2 && Garrison_infoMainidx == 1) {
            int index = CommandList.getSelectIdx("garrison");
            // Command 0 starts an expedition whose kind follows GarrisonType: 6 for a fief, 5 for
            // a city, 7 for a resource site. For a fief whose king is not this player, the social
            // info is requested and an enemy prompt is shown instead, so statusGarrison stays
            // unchanged.
            if (index == 0) {
                if (GarrisonType == 0) {
                    if (Role.getName().equals(CaptureInfo_King)) {
                        Expedition.initExped(null, 6, CaptureInfo_FiefID, CaptureInfo_FiefName);//封地
                        statusGarrison = 6;
                    } else {
                        Expedition.setHatePeo(0);
                        FriendManage.reqSocialInfo(2);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(649, "di_是否仇人", null));
                    }
                } else if (GarrisonType == 1) {
                    // 远征

                    Expedition.initExped(null, 5, CityInfo_CityID, CityInfo_CityName);//城池
                    statusGarrison = 6;
                } else if (GarrisonType == 2) {
                    Expedition.initExped(null, 7, ResourceInfo_IDs, ResourceInfo_Name);//资源地
                    statusGarrison = 6;
                }
            } else if (index == 1) {
                statusGarrison = 0;//返回
            }
        }
        return button;
    }

    /**
     * Draws the detail panel for the current GarrisonType, then always draws the command list. The
     * list is highlighted only while it holds focus.
     */
    static void drawGarrisonInfo() {
        UIHandler.drawComSecondUI(GarrisonType == 0 ? (short) 2787 : GarrisonType == 1 ? (short) 2784 : GarrisonType == 2 ? (short) 2810 : (short) 2784);
        int darkX = UtilAPI.ComSecondUI_X + 5;
        int darkY = UtilAPI.ComSecondUI_CONTENT_Y + 5;

        int i = 0;
        if (GarrisonType == 1) {
            //城池
            String[] title = new String[8];
            String[] content = new String[8];
            UtilAPI.drawBox(5, darkX, darkY, BOX_W, BOX_H);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(darkX, darkY + 5 - 3, BOX_W, BOX_H - 10);
            InfoPanel.drawScroll("garrsion", darkX + BOX_W - 5, darkY + 3, BOX_H - 6);
            int textX = darkX + 5;
            // The text start is shifted up by the panel's scroll offset, entry 5. The clip set
            // above hides rows that scroll outside the box.
            int textY = darkY + (5 - InfoPanel.getPosInfo("garrsion")[5]);
            String name = CityInfo_CityName + "(" + CityInfo_x + "," + CityInfo_y + ")";
            UtilAPI.drawString(name, textX, textY, 0, 16383799);
            textY += FontH;
            //驻军城池
            title[i] = (SentenceExtraction.getSentenceByTitle(190, "di_规模", null));// 规模
            // Only the first character of the scale type name is shown. An empty name would throw
            // here.
            content[i++] = valneRen.data.City.getTypeName(CityInfo_Scale).substring(0, 1);

            title[i] = (SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + ":")
                    + "";// 国家
            content[i++] = CityInfo_Country + "(" + CityInfo_flag + ")";

            title[i] = (SentenceExtraction.getSentenceByTitle(192, "di_城主", null))
                    + "";// 城主
            content[i++] = CityInfo_King;

            title[i] = (SentenceExtraction.getSentenceByTitle(193, "di_天赋", null))
                    + "";// 天赋
            content[i++] = valneRen.data.City.getTraitName(CityInfo_talent) + "+" + CityInfo_talentVal + "%";

            title[i] = SentenceExtraction.getSentenceByTitle(2080, "di_道路", null) + ":";// 道路
            content[i++] = "" + CityInfo_traffic + "";

            title[i] = SentenceExtraction.getSentenceByTitle(130, "di_城墙", null);// 城墙
            content[i++] = "" + CityInfo_defend + "";

            title[i] = (SentenceExtraction.getSentenceByTitle(642, "di_驻防将领", null))
                    + "";// 驻防将领
            content[i++] = "" + CityInfo_generalNum + "/" + CityInfo_generalMax;

            title[i] = (SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", null) + ":")
                    + "";// 封地
            content[i++] = "" + CityInfo_fiefNum + "/" + CityInfo_fiefMax;

            for (i = 0; i < 8; i++) {
                UtilAPI.drawString(title[i], textX, textY + FontH * i, 0, 3381657);
                UtilAPI.drawString(content[i], textX + (BasePaint.getStringWidth(title[i])), textY + FontH * i, 0, 3328089);
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

        } else if (GarrisonType == 0) {
            //封地
            String[] title = new String[5];
            String[] content = new String[5];
            UtilAPI.drawBox(5, darkX, darkY, BOX_W, BOX_H);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(darkX, darkY - 3, BOX_W, BOX_H);
            InfoPanel.drawScroll("garrsion", darkX + BOX_W - 5, darkY + 3, BOX_H - 6);
            int textX = darkX + 5;
            int textY = darkY + (5 - InfoPanel.getPosInfo("garrsion")[5]);
            //名称
            String name = CaptureInfo_FiefName;
            UtilAPI.drawString(name, textX, textY, 0, 16383799);
            textY += FontH;

            title[i] = (SentenceExtraction.getSentenceByTitle(223, "di_等级", null))
                    + ":";// 等级

            content[i++] = SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", CaptureInfo_Level + ""}});

            String state_name = SentenceExtraction.getSentenceByTitle(243, "di_正常", null);
            if (CaptureInfo_state == 1) {
                state_name = SentenceExtraction.getSentenceByTitle(244, "di_免战", null);
            } else if (CaptureInfo_state == 2) {
                state_name = SentenceExtraction.getSentenceByTitle(245, "di_新手保护", null);
            }
            title[i] = SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null) + ":";// 状态
            content[i++] = "" + state_name;

            title[i] = (SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + ":")
                    + "";// 国家
            // The flag is compared with the "unknown" sentence so that no empty brackets are
            // shown. The flag must not be null here.
            content[i++] = CaptureInfo_Country + (CaptureInfo_flag.equals(SentenceExtraction.getSentenceByTitle(185, "di_未知", null)) ? "" : ("(" + CaptureInfo_flag + ")"));

            title[i] = (SentenceExtraction.getSentenceByTitle(246, "di_所在", null) + ":")
                    + "";// 所在
            String sittle = valneRen.data.City.getTypeName(CaptureInfo_scale).substring(0, 1);
            content[i++] = CaptureInfo_City + "(" + sittle + " " + CaptureInfo_x + "," + CaptureInfo_y + ")";

            title[i] = (SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null) + ":")
                    + "";// 君主
            content[i++] = CaptureInfo_King + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", CaptureInfo_Kinglevel + ""}}) + ")";

            // Five rows matching the five filled entries. Each value starts right after the
            // measured width of its label.
            for (i = 0; i < 5; i++) {
                // 内容紧跟在标题之后
                UtilAPI.drawString(title[i], textX, textY, 0, 13421772);
                UtilAPI.drawString(content[i], textX + (BasePaint.getStringWidth(title[i])), textY, 0, 16383799);
                textY += FontH;
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else if (GarrisonType == 2) {
            //画矿点介绍

            int resId = 133;
            UtilAPI.drawBox(5, darkX, darkY, BOX_W, 60);
            // Export mode 1 takes the type from the currently selected resource entry. Modes 0 and
            // 2 look up the mine by ID, and an index of -1 means it was not found.
            if (getResourceExport() == 1) {
                resId = Mine.getMineResId(resource_Type[RecentResourceSel]);
            } else if (getResourceExport() == 0) {

                if (-1 != Mine.getIdx(ResourceInfo_IDs)) {
                    resId = Mine.getMineResId(Mine.getType(Mine.getIdx(ResourceInfo_IDs)));
                } else {
                    resId = 133;
                }

            } else if (getResourceExport() == 2) {
                if (-1 != Mine.getIdx(ResourceInfo_IDs)) {
                    resId = Mine.getMineResId(Mine.getType(Mine.getIdx(ResourceInfo_IDs)));
                } else {
                    resId = 133;
                }
            }
            //画图标
            int iconW = BaseRes.getResWidth(133, 0);
            int iconH = BaseRes.getResHeight(133, 0);
            int x = darkX + 5;
            BaseRes.drawPng(resId, x, darkY + (60 - iconH) / 2, 0);

            int textStartX = x + 5 + iconW;
            int textX = textStartX;
            int textY = darkY;
            String name = SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", ResourceInfo_Level + ""}}) + ResourceInfo_Name;
            UtilAPI.drawStokeText(name, textX, textY, 16383799, 0, 0);
            textX = textX + BasePaint.getStringWidth(name);
            UtilAPI.drawString("(" + ResourceInfo_LocationX + "," + ResourceInfo_LocationY + ")", textX, textY, 0, 16383799);

            //画资源产出
            textX = textStartX;
            textY = darkY + 20;
            name = "";
            name += SentenceExtraction.getSentenceByTitle(613, "di_产量", null);
            name += ResourceInfo_Pro + "/" + SentenceExtraction.getSentenceByTitle(614, "di_小时", null);
            UtilAPI.drawString(name, textX, textY, 0, 6280918);

            textY += 16;
            name = "";
            name += SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", null) + ":";
            name += ResourceInfo_Reserve;
            UtilAPI.drawString(name, textX, textY, 0, 6280918);

            // The 60-pixel summary box plus a 5-pixel gap. The divider image and the general list
            // are placed below it.
            darkY += 65;

            BaseRes.drawPng(2482, darkX, darkY, 0);
            darkY += BaseRes.getResHeight(2482, 0);
            ItemList.drawScroll("garrisonRes", darkX + BOX_W - 5, darkY, BOX_H);
            UtilAPI.drawButton(darkX, darkY + BOX_H, 10, BOX_W, "", false);
            x = 5;
            int w = BOX_W - (x * 2);
            int h = BOX_H;
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(darkX, darkY - 3, BOX_W, BOX_H);

            short[] pos = ItemList.getPosInfo("garrisonRes");
            int offY = darkY - pos[4];

            // Items are culled against the visible height h. An item is skipped if it starts below
            // h, or if its 60-pixel box ends at or above 0. For example, with h = 100 an item at
            // scrolled y = -70 is skipped because -70 + 60 <= 0.
            for (i = 0; i < ItemList.getItemNum("garrisonRes"); i++) {

                int oneItemPos = ItemList.getItemPos("garrisonRes", i);
                int itemY = oneItemPos - pos[4];
                if (itemY > h) {
                    continue;
                }

                itemY += 60;
                if (itemY <= 0) {
                    continue;
                }
                // After culling, the real screen y is rebuilt from the item position and the
                // list's top offset.
                itemY = oneItemPos + offY;

                UtilAPI.drawBox(x, darkX, itemY, w, 60);

                // Image 128 is the default portrait when no head data was given. The guanhuan
                // value then stays 0, so no effect is drawn.
                int generalImageId = 128;
                short guanhuan = 0;//冠环属性
                if (ResourceInfo_GeneralHead != null) {
                    generalImageId = ResourceInfo_GeneralHead[i];
                    guanhuan = ResourceInfo_GeneralGuanhuan[i];
                }
                int generalIconW = BaseRes.getResWidth(generalImageId, 0);
                int generalIconH = BaseRes.getResHeight(generalImageId, 0);
                int generalIconY = itemY + (60 - generalIconH) / 2;
                BaseRes.drawPng(generalImageId, darkX + 5, generalIconY, 0);

                //画冠环
                if (guanhuan > 0) {
                    int effectId = UIHandler.GetGuanHuanUIEffects(guanhuan);
                    if (effectId > 0) {
                        int effectX = darkX + 5 + generalIconW / 2;
                        int effectY = generalIconY + generalIconH / 2;
                        String playerName = ResourceInfo_GeneralName[i];
                        // The sprite name is keyed by the general's name. Two generals with the
                        // same name would share one sprite and its animation state.
                        String spriteName = "armyGarrisonDetail_guanhuan" + playerName;
                        BaseRes.newSprite(spriteName, effectId, 0, 0);
                        // Playback is restarted only when isPlaying returns 1, before the sprite
                        // is placed and stepped each frame.
                        if (1 == BaseRes.isPlaying(spriteName)) {
                            BaseRes.playSprite(spriteName, 0, -1);
                        }
                        BaseRes.setSpriteX(spriteName, effectX);
                        BaseRes.setSpriteY(spriteName, effectY);
                        BaseRes.runSprite(spriteName);
                        BaseRes.drawSprite(spriteName, 0);
                    }
                }

                textX = darkX + 10 + generalIconW;
                name = ResourceInfo_GeneralName[i] + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", ResourceInfo_GeneralLevel[i] + ""}}) + General.getProf(ResourceInfo_GeneralType[i]) + ")";
                UtilAPI.drawString(name, textX, itemY + 5, 0, 13421772);

                textY = itemY + 30;
                name = "";
                name += Soldier.getName(ResourceInfo_GeneralSoldierType[i]) + " " + ResourceInfo_GeneralSoldierNum[i];
                UtilAPI.drawString(name, textX, textY, 0, 3328089);

                // The selection frame is drawn only while the list holds focus. It is 3 pixels
                // above the item and 63 high, 2 pixels wider on each side.
                if (ItemList.getSelectIdx("garrisonRes") == i && Garrison_infoMainidx == 0) {
                    itemY -= 3;
                    UtilAPI.drawBox(3, darkX - 2, itemY, w + 4, 63);
                }
            }

            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

        }
        //画按钮
        CommandList.draw("garrison", Garrison_infoMainidx == 1);
    }

    /**
     * Builds the garrison main menu. It rebuilds the tab panel, selects tab 2, lays out five
     * buttons, resets the label index and item count, and then loads menu data and the panel.
     */
    static void initGarrisonMainmenu() {
        //***********************************************
        //			画界面操作按钮
        //***********************************************
        //**画左边tab**
        short[] sub = new short[4];
        sub[0] = mainTabPos[0];
        sub[1] = mainTabPos[1];
        sub[2] = mainTabPos[2];
        sub[3] = mainTabPos[3];
        // The old panel is destroyed first so that the tabs are not added twice when the menu is
        // opened again.
        LablePanel.destory("garrison");
        if (LablePanel.newLablePanel("garrison", sub)) {
            LablePanel.addTab("garrison", captureTabRes[6], "封地");
            LablePanel.addTab("garrison", captureTabRes[5], null);
            LablePanel.addTab("garrison", captureTabRes[4], null);
            LablePanel.addTab("garrison", captureTabRes[2], null);
            LablePanel.addTab("garrison", captureTabRes[3], null);

        }

        LablePanel.setSelectIdx("garrison", 2);
        int w = BW;
        int h = UtilAPI.getButtonHeight(8);
        // MAXW is the width of the wide button. On a 240-pixel screen GAP_X is 240 * 5 / 240 = 5,
        // so MAXW = 5 * 2 + 60 = 70.
        int MAXW = GAP_X * 2 + 60;
        // This spreads the remaining content width over three gaps between the wide button and
        // three BW-wide buttons. A narrow content area gives a negative gap and overlapping
        // buttons.
        int gapx = (contentTabPos[2] - MAXW - w * 3 - 10) / 3;
        // 按钮行的纵坐标
        int rowY = mainTabPos[1] + mainTabPos[3] + 3;
        garrison_buttonlist = new short[5][];
        int y = contentTabPos[1] + contentTabPos[3] - h;
        garrison_buttonlist[0] = new short[4];
        // Button 0 is centred on the screen and sits on the bottom edge of the content area.
        // Buttons 1 to 4 share one row just under the tab area.
        garrison_buttonlist[0][0] = (short) ((SCREEN_W - MAXW) / 2);
        garrison_buttonlist[0][1] = (short) (y);
        garrison_buttonlist[0][2] = (short) MAXW;
        garrison_buttonlist[0][3] = (short) (h);

        garrison_buttonlist[1] = new short[4];
        garrison_buttonlist[1][0] = (short) (mainTabPos[0] + 5);
        garrison_buttonlist[1][1] = (short) rowY;
        garrison_buttonlist[1][2] = (short) w;
        garrison_buttonlist[1][3] = (short) (h);

        garrison_buttonlist[2] = new short[4];
        garrison_buttonlist[2][0] = (short) (mainTabPos[0] + 5 + MAXW + gapx);
        garrison_buttonlist[2][1] = (short) rowY;
        garrison_buttonlist[2][2] = (short) w;
        garrison_buttonlist[2][3] = (short) (h);

        garrison_buttonlist[3] = new short[4];
        garrison_buttonlist[3][0] = (short) (mainTabPos[0] + 5 + MAXW + w + gapx * 2);
        garrison_buttonlist[3][1] = (short) rowY;
        garrison_buttonlist[3][2] = (short) w;
        garrison_buttonlist[3][3] = (short) (h);

        garrison_buttonlist[4] = new short[4];
        // The last button is aligned to the right edge of the tab area with a 5-pixel margin.
        garrison_buttonlist[4][0] = (short) (mainTabPos[0] + mainTabPos[2] - 5 - w);
        garrison_buttonlist[4][1] = (short) rowY;
        garrison_buttonlist[4][2] = (short) w;
        garrison_buttonlist[4][3] = (short) (h);


        // The label index of -1 means no label is chosen yet. It and the item count are reset
        // before initGarrisonMenuData reads them.
        Garrison_LabelIdx = -1;
        garrison_itemlen = 0;
        initGarrisonMenuData(0, 1);
        initGarrisonMenuPanel();
        Garrison_MenuIdx = 0;

    }

	static short[][] garrison_buttonlistTemp;

 	// 驻守
	static int pageCur ; // 当前页、最大页
	static int garrison_itemlen; // 都用于驻守界面
	static int garrison_itemidx;
	static int garrison_type;
	static long[] garrison_cityId;
	static long[] garrison_curResourceId;
	static int FiefListExport;						//国家列表展开类型
	public static void setFiefListExport(int type){
		FiefListExport = type;
	}
	static int getFiefListExport(){
		return FiefListExport;
	}

	static int runGarrisonMainmenu(){
		if(Garrison_LabelIdx == 2){
			if(garrison_type == 4){
				if(garrison_itemlen != valneRen.data.City.getCurIds().length){
					attack_itemlen = -1;
					initGarrisonMenuData(4,1);
					initGarrisonMenuPanel();
				}
			}
		}

		int m_select,m_adjust,m_top;
		m_select = UtilAPI.runButtonSelect();
		int result_temp = 0;
		if(m_select == 0)
		{
			byte temp_lab = Garrison_LabelIdx;
			LablePanel.run("garrison", 3);
			Garrison_LabelIdx =  ( byte )LablePanel.getSelectIdx("garrison");;

			if(BaseInput.isSingleKeyPressed(262144)){
				// Key code 262144 moves focus straight to the last button (index = button count),
				// which is the cancel/close button in every layout built by initGarrisonMenuPanel.
				Garrison_MenuIdx = (byte)(garrison_buttonlistTemp.length);
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if(temp_lab == Garrison_LabelIdx){

				result_temp = runGarrisonMenuPanel();
				if(result_temp == 1){
					Garrison_MenuIdx = 1;
				}
				else if(result_temp == 0){
					Garrison_MenuIdx = 0;
				}

			}
			else{

				if(Garrison_LabelIdx == 0){
					initGarrisonMenuData(0,1);
				}
				else if(Garrison_LabelIdx == 1){
					initGarrisonMenuData(2,1);
				}
				else if(Garrison_LabelIdx == 2){
					initGarrisonMenuData(3,1);
				}
				else if(Garrison_LabelIdx == 3){
					initGarrisonMenuData(5,1);
				}
				else if(Garrison_LabelIdx == 4){
					initGarrisonMenuData(6,1);
				}

				initGarrisonMenuPanel();
			}


			if(Garrison_MenuIdx==0){
				BaseInput.clearKeyEvent();//清空闪属性的事件
			}
			// runButtonlist works on zero-based button indices while Garrison_MenuIdx is
			// one-based, with 0 meaning the item list holds focus; hence the -1 here and the +1
			// below.
			m_adjust = runButtonlist(Garrison_MenuIdx-1,garrison_buttonlistTemp);
			// A result of 100 or more encodes a confirmed button as 100 + index, so m_top is set
			// and the action runs this frame. For example, 102 selects button index 2, and
			// Garrison_MenuIdx becomes 3.
			if(m_adjust>=100){
				m_adjust -= 100;
				m_top = 1;
				Garrison_MenuIdx = (byte)(m_adjust+1);
			}else if(m_adjust<=-100){
				m_adjust = -m_adjust;//第一次匹配到负数的时候，需要变成 输入第几个元素
				m_adjust -= 100;
				m_top = 0;
				Garrison_MenuIdx = (byte)(m_adjust+1);
			}
			else
			{
				m_top = 0;
				if(m_adjust==-1){
					Garrison_MenuIdx = 0;
				}else{
					if(m_adjust==garrison_buttonlistTemp.length){
						Garrison_MenuIdx = (byte)(garrison_buttonlistTemp.length);
					}else{
						Garrison_MenuIdx =(byte)( m_adjust + 1);
					}
				}
			}
		}else
		{
			m_top = 0;
		}

		String pageNum = BaseInput.getText("cityFief");
		// 避免输入的页数与当前页相同
		if(!pageNum.equals("") && BaseUtil.isDigital(pageNum) && pageMax != 0 && !pageNum.equals(pageCur+"")){
			int pageInt = BaseUtil.intValue(pageNum);
			if(pageInt >= 1 && pageInt <= pageMax){
				String str = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
				setFiefListExport(1);// 国家列表展开来源设定为 1
				reqCityFiefList(str,pageInt);
				// A negative item count marks the list as waiting for a reply, which keeps the
				// hourglass shown until new data resets it.
				garrison_itemlen = -1;
				BaseInput.clearText("cityFief");
			}
		}

		if(m_select == 2 ||m_top != 0){
				if(Garrison_MenuIdx == 0){
					choosedGarrsionMenu();
				}
				else{
					// The last button is always cancel, because every layout puts
					// garrison_buttonlist[4] last. Returning 0 closes the garrison menu; -1 keeps
					// it open.
					if(Garrison_MenuIdx == garrison_buttonlistTemp.length){
						BaseInput.clearState();
						return 0;
					}
					else{
						// Button 1 toggles between paired views: own fiefs (0) and enemy fiefs
						// (1), edge cities (3) and own cities (4).
						if(Garrison_MenuIdx == 1){
							if(garrison_type == 0){
								initGarrisonMenuData(1,1);
							}
							else if(garrison_type == 1){
								initGarrisonMenuData(0,1);
							}
							else if(garrison_type == 3){
								initGarrisonMenuData(4,1);
							}
							else if(garrison_type == 4){
								initGarrisonMenuData(3,1);
							}
							initGarrisonMenuPanel();
							BaseInput.clearState();
							return (-1);

						}else if(garrison_type == 1){
							if(Garrison_MenuIdx == 2){ // 点输入页码
								BaseInput.showText("cityFief",SentenceExtraction.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801", (String[][]) null), pageCur +"", 0, 1, 5, 1, false);

							}else if(Garrison_MenuIdx == 3){ // 点上一页
								if(pageCur > 1){
									String str = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
									setFiefListExport(1);// 国家列表展开来源设定为 1
									reqCityFiefList(str,pageCur-1);
									garrison_itemlen = -1;
								}
							}else if(Garrison_MenuIdx == 4){ // 点下一页
									if(pageCur < pageMax){
										String str = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
										setFiefListExport(1);// 国家列表展开来源设定为 1
										reqCityFiefList(str,pageCur+1);
										garrison_itemlen = -1;
									}
							}
						}
					}
				}
			}
			if(garrison_itemlen < 0){
				UtilAPI.showHourGlass();
			}
	return (-1);
	}

	static void drawGarrisonMainmenu(){

		drawComMenuBottom();
		LablePanel.draw("garrison");
		drawGarrisonMenuPanel();
		int title = -1;
		if(garrison_type == 0 || garrison_type == 3 || garrison_type == 4){
			if(garrison_type == 0) {title = 2831;}
			else if(garrison_type == 3){title = 2920;}
			else if(garrison_type == 4){title = 2575;}

			UtilAPI.drawButton(garrison_buttonlist[0][0], garrison_buttonlist[0][1], 8,garrison_buttonlist[0][2], title, Garrison_MenuIdx == 1);
			UtilAPI.drawButton(garrison_buttonlist[4][0], garrison_buttonlist[4][1], 8,garrison_buttonlist[4][2], 2547, Garrison_MenuIdx == 2);
		}
		else if( garrison_type == 1){
			// 返回、页码、上一页、下一页、取消
			UtilAPI.drawButton(garrison_buttonlist[0][0], garrison_buttonlist[0][1], 8,garrison_buttonlist[0][2], 2633, Garrison_MenuIdx == 1);
			// The page button shows its label as "current / max" instead of a resource text id.
			UtilAPI.drawButton(garrison_buttonlist[1][0], garrison_buttonlist[1][1], 8,garrison_buttonlist[1][2], pageCur + " / "+pageMax, Garrison_MenuIdx == 2);
			UtilAPI.drawButton(garrison_buttonlist[2][0], garrison_buttonlist[2][1], 8,garrison_buttonlist[2][2], 2612, Garrison_MenuIdx == 3);
			UtilAPI.drawButton(garrison_buttonlist[3][0], garrison_buttonlist[3][1], 8,garrison_buttonlist[3][2], 2617, Garrison_MenuIdx == 4);
			UtilAPI.drawButton(garrison_buttonlist[4][0], garrison_buttonlist[4][1], 8,garrison_buttonlist[4][2], 2547, Garrison_MenuIdx == 5);
		}
		else {
			UtilAPI.drawButton(garrison_buttonlist[4][0], garrison_buttonlist[4][1], 8,garrison_buttonlist[4][2], 2547, Garrison_MenuIdx == 1);
		}
	}

	static void initGarrisonMenuPanel(){
		// On label 1 the item count comes from the mine resource ids once they are loaded, not
		// from the type-specific data.
		if(garrison_curResourceId != null && Garrison_LabelIdx == 1){
			garrison_itemlen = garrison_curResourceId.length;
		}
		int itemheight = BaseRes.getResHeight(2511,0);
		int buttonHeight = UtilAPI.getButtonHeight(8);
		short[] rec = new short[4];
		rec[0] = contentTabPos[0];
		rec[1] = (short)(contentTabPos[1]+itemheight);
		rec[2] = contentTabPos[2];
		// The list area leaves room for the header row and for the button row below it.
		rec[3] = (short)(contentTabPos[3]-itemheight-buttonHeight);

		 if( garrison_type == 0 || garrison_type == 3 || garrison_type == 4){

			garrison_buttonlistTemp = new short[2][];
			garrison_buttonlistTemp[0]=garrison_buttonlist[0];
			garrison_buttonlistTemp[1]=garrison_buttonlist[4];
		}
		 else if(garrison_type == 1){
			garrison_buttonlistTemp = garrison_buttonlist;
		 }
		 else{
			 garrison_buttonlistTemp=new short[1][];
			 garrison_buttonlistTemp[0]=garrison_buttonlist[4];
			 // Layouts with only a cancel button still keep the header offset but drop the
			 // button-row reduction.
			 rec = new short[]{contentTabPos[0],(short)(contentTabPos[1]+itemheight),contentTabPos[2],(short)(contentTabPos[3]-itemheight)};
		 }

		ItemList.destroy("garrsion");
		int ret = ItemList.newItemList("garrsion",rec);
		if(ret == 0){
			// Items are added only when the list was created (ret 0). A negative garrison_itemlen,
			// meaning data is still pending, adds none.
			for(int i = 0; i<garrison_itemlen;++i){
				ItemList.addItem("garrsion",60);
			}
		}
		// Focus is reset to the list top only when the reload did not come from paging (source 1),
		// so that page turns keep the current button focus.
		if(getFiefListExport() == 0){
			ItemList.setFocus("garrsion", 0);
			Garrison_MenuIdx = (byte)garrison_buttonlistTemp.length;
			Garrison_MenuIdx = 0;
		}
	}

	/**
	 * 驻守子界面数据初始化，按类型加载或请求列表数据
	 * */

	static void initGarrisonMenuData(int type,int flag){
		garrison_type = (byte)type;
		// Types that load data asynchronously leave the count at -1 until their reply arrives;
		// types 0 and 4 read local data and set it at once.
		garrison_itemlen = -1;

		if(garrison_type == 0){
			FiefManager.Fief_IDs = Fief.getCurFiefs();
			garrison_itemlen = Fief.getCurFiefs().length;

		}
		else if(garrison_type == 1){
			// The enemy fief list is requested only once. Later visits reuse the cached names and
			// rebuild the panel directly.
			if(enemyFief_name == null){
				pageCur = 1;
				pageMax = 1;
				String str = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
				setFiefListExport(0);// 国家列表展开来源设定为 0
				reqCityFiefList(str,1);
				cityfiefReqType = 1;
			}
			else{
				garrison_itemlen =  enemyFief_name.length;
				initGarrisonMenuPanel();
			}
		}
		else if(garrison_type == 2){
			reqOwnMines();
			reqMinesStatus = 0;
		}
		else if (garrison_type == 3){
			if(edge_city_Id != null){
				garrison_itemlen = edge_city_Id.length;
				initGarrisonMenuPanel();
			}
			else{
			reqEdgeCitys();
			}
		}
		else if(garrison_type == 4){
			garrison_cityId = valneRen.data.City.getCurIds();
			garrison_itemlen = garrison_cityId.length;
		}
		else if(garrison_type == 5){
			reqLastGarrisonList();
		}
		else if(garrison_type == 6){
			reqGetFavoriteSpace();
			setFavoriteSpaceResultReturn(3);
		}
	}

	/***
	 * 驻守的子界面列表
	 * 返回 0 焦点回到列表，返回 1 焦点移到按钮，其余返回 -1
	 * */

	static int runGarrisonMenuPanel(){

		// Mode 3 is used when the list owns focus (menu index 0); otherwise mode 2 is passed.
		int m_select = ItemList.runItemList("garrsion",(Garrison_MenuIdx == 0)? 3:2);
		garrison_itemidx = m_select;

		// Values of 10000 or more encode a confirmed item as 10000 + index.
		if(m_select >=10000){
			garrison_itemidx	-=10000;
			choosedGarrsionMenu();
			BaseInput.clearState();
		}
		else if(m_select <= -100){
			garrison_itemidx = -m_select - 100;
			BaseInput.clearState();
			return 0;
		}
		else {
			// Moving past the last item hands focus to the buttons. An empty or pending list hands
			// it over immediately, so the user is never stuck on an empty list.
			if(m_select == garrison_itemlen && garrison_itemlen > 0){//越过列表末尾，只有列表有内容的时候才进
					BaseInput.clearState();
					return 1;
			}
			else if( Garrison_MenuIdx == 0  && garrison_itemlen <= 0){
				BaseInput.clearState();
				return 1;
			}
			// -1 means no item is focused; the index is clamped to 0 so later lookups stay in
			// range.
			if(garrison_itemidx == -1){
				garrison_itemidx = 0;
			}
		}
		return (-1);
	}

	static long[] fief_Id;
	static String[] fief_Name;
	static byte[] fief_Level;
	static String[] fief_City;
	static String[] fief_Country;
	static String[] fief_King;
	static byte[] fief_kingLevel;
	static byte[] fief_state;
	static short[] fief_Cityx;
	static short[] fief_Cityy;

	static short[] collect_fief_cityy;

	static long[] city_Id;
	static String[] city_Name;
	static byte[] city_Scale;
	static byte[] city_talenttype;
	static byte[] city_talentVal;
	static short[] city_x;
	static short[] city_y;
	static int[] city_fiefMax;
	static int[] city_fiefNum;
	static String[] city_country;
	static String[] city_flag;
	static String[] city_king;
	static byte[] city_kinglevel;
	static short[] city_geNum;
	static short[] city_geMax;
	static int[] city_defend;
	static int[] city_trafficVal;

	static String[] edge_city_Name;
	static byte[] edge_city_Scale;
	static byte[] edge_city_talenttype;
	static byte[] edge_city_talentVal;
	static short[] edge_city_x;
	static short[] edge_city_y;
	static int[] edge_city_fiefMax;
	static int[] edge_city_fiefNum;
	static String[] edge_city_country;
	static String[] edge_city_flag;
	static String[] edge_city_king;
	static byte[] edge_city_kinglevel;
	static short[] edge_city_geNum;
	static short[] edge_city_geMax;
	static int[] edge_city_defend;
	static int[] edge_city_trafficVal;

	static byte[][] Resource_GeneralPro;
	static byte[][] Resource_GeneralLevel;
	static byte[][] Resource_GeneralSoldierType;
	static short[][] Resource_GeneralHead;

	static long[] collect_Resource_Id;
	static String[] collect_Resource_Name;
	static byte[] collect_Resource_Level;
	static String[] collect_Resource_KingName;
	static short[] collect_Resource_LocationX;
	static short[] collect_Resource_LocationY;
	static byte[][] collect_Resource_GeneralPro;
	static byte[][] collect_Resource_GeneralLevel;
	static int[][] collect_Resource_GeneralSoldierNum;
	static byte[][] collect_Resource_GeneralSoldierType;
	static short[][] collect_Resource_GeneralGuanhuan;
	static int[] collect_Resource_DropCoin;
	static int[] collect_Resource_DropFood;

	/* 处理选中据点 */
	static void choosedGarrsionMenu(){
		if(garrison_type == 0){
			// Own fiefs take country, flag, owner name and owner level from the player's role and
			// country, not from the fief record.
			long ffid = FiefManager.Fief_IDs[garrison_itemidx];
			int idx = Fief.getIdx(ffid);
			long cid = Fief.getCityId(idx);
			initGarrisonFiefInfoData(ffid,
					Fief.getName(idx),
					(byte) Fief.getLevel(idx),
					valneRen.data.City.getNames(cid),
					(byte) valneRen.data.City.getType(cid),
					Country.getName(),
					Country.getFlagTitle(),
					Role.getName(),
					(short) Role.getLevel(),
					(short) valneRen.data.City.getCoordinateXs(cid),
					(short) valneRen.data.City.getCoordinateYs(cid),
					(byte) Role.getStatus()
			);
		}
		else if(garrison_type == 1){
			long clickfiefID = enemyFief_ID[garrison_itemidx];
			String clickfiefname = enemyFief_name[garrison_itemidx];
			byte clickfiefLv = enemyFief_level[garrison_itemidx];
			String clickcityname = enemycurCity_name;
			String clickcitycountryname = enemycurCountry_name;
			// Enemy fiefs carry no flag, so a fixed placeholder sentence stands in for the country
			// flag. The city type is passed as 0.
			String clickcitycountryflag = SentenceExtraction.getSentenceByTitle(
					185, "di_\u672a\u77e5", (String[][]) null);
			String clickfiefownername = enemyFief_ownname[garrison_itemidx];
			short clickfiefownerLv = (short) enemyFief_ownlevel[garrison_itemidx];
			short citycordx = enemycurCity_x;
			short citycordy = enemycurCity_y;
			byte clickfiefst = enemyFief_status[garrison_itemidx];
			initGarrisonFiefInfoData(clickfiefID, clickfiefname, clickfiefLv, clickcityname, (byte) 0, clickcitycountryname, clickcitycountryflag, clickfiefownername, clickfiefownerLv, citycordx, citycordy, clickfiefst);
		}
		else if(garrison_type == 2){
			// For own mines, the list index points into garrison_curResourceId. The mine's own
			// index comes from Mine.getIdx.
			long clickmineId = Expedition.garrison_curResourceId[garrison_itemidx];
			int idx = Mine.getIdx(clickmineId);
			int selfLen = Mine.getSelfGeneralIds(idx).length;
			int enemyLen = Mine.getOtherGeneralIds(idx).length;
			// The garrison list shows the player's own generals first, then the other generals at
			// this mine. With 2 own and 3 other, the length is 5, and entries 2 to 4 read other
			// index 0 to 2.
			int dataLen = selfLen + enemyLen;
			
			long[] generalId = new long[dataLen];
			String[] generalName = new String[dataLen];
			byte[] profType = new byte[dataLen];
			byte[] generalLevel = new byte[dataLen];
			int[] crew = new int[dataLen];
			byte[] CrewType = new byte[dataLen];
			short[] GeneralHead = new short[dataLen];
			short[] GeneralGuanhuan = new short[dataLen];
			
			for(int i=0;i<dataLen;i++){
				// Own generals are read from the General store (set 0) and their army. Other
				// generals come straight from the mine's own parallel arrays.
				if(i < selfLen){
					generalId[i] = Mine.getSelfGeneralIds(idx)[i];
					int get_idx = General.getIdx(0, generalId[i]);
					generalName[i] = General.getName(0, get_idx);
					profType[i] = (byte) General.getProfType(0, get_idx);
					generalLevel[i] = (byte) General.getLevel(0, get_idx);
					long ArmyId = General.getArmys(0, get_idx);
					crew[i] = (int) Army.getSoldierNum(ArmyId);
					CrewType[i] = (byte) Army.getSoldierTypeByGeneralId(generalId[i]);
					GeneralHead[i] = General.getHead(0, get_idx);
					GeneralGuanhuan[i] = General.getGuanhuan(0, get_idx);
				}else{
					generalId[i] = Mine.getOtherGeneralIds(idx)[i-selfLen];
					generalName[i] = Mine.getOtherGeneralNames(idx)[i-selfLen];
					profType[i] = Mine.getOtherGeneralProfs(idx)[i-selfLen];
					generalLevel[i] = Mine.getOtherGenerallevels(idx)[i-selfLen];
					crew[i] = Mine.getOtherSoldierNums(idx)[i-selfLen];
					CrewType[i] = Mine.getOtherSoldierTypes(idx)[i-selfLen];
					GeneralHead[i] = Mine.getOtherGeneralHead(idx)[i-selfLen];
					GeneralGuanhuan[i] = Mine.getOtherGeneralGuanhuans(idx)[i-selfLen];
				}
			}
			
			setResourceExport(0);
			initGarrisonResourceData(clickmineId,
					Mine.getMineName(Mine.getType(idx)),
					(byte) Mine.getLevel(idx),
					Mine.getCoordinate(idx)[0],
					Mine.getCoordinate(idx)[1],
					Role.getName(),
					Mine.getProductivity(idx),
					Mine.getReserves(idx),
					generalName,
					profType,
					generalLevel,
					crew,
					CrewType,
					GeneralHead,
					GeneralGuanhuan
			);
		}
		else if(garrison_type == 3){
			initGarrisonCityInfoData(
					edge_city_Id[garrison_itemidx],
					edge_city_Name[garrison_itemidx],
					edge_city_Scale[garrison_itemidx],
					edge_city_talenttype[garrison_itemidx],
					edge_city_talentVal[garrison_itemidx],
					edge_city_x[garrison_itemidx],
					edge_city_y[garrison_itemidx],
					edge_city_fiefMax[garrison_itemidx],
					edge_city_fiefNum[garrison_itemidx],
					edge_city_country[garrison_itemidx],
					edge_city_flag[garrison_itemidx],
					edge_city_king[garrison_itemidx],
					(short) edge_city_kinglevel[garrison_itemidx],
					edge_city_geNum[garrison_itemidx],
					edge_city_geMax[garrison_itemidx],
					edge_city_defend[garrison_itemidx],
					edge_city_trafficVal[garrison_itemidx]
			);
		}
		else if(garrison_type == 4){
			long clickcityId = Expedition.garrison_cityId[garrison_itemidx];
			
			// A value of 1 means the city's details are not loaded yet.
			int req = valneRen.data.City.isDetailLoaded(clickcityId);
			
			// city details not loaded yet: request them from the server first
			if(req == 1){
				CityManager.reqCityInfo(0, clickcityId, null);
				// The request type is recorded right after the request. This lets the reply
				// handler tell that this lookup came from the garrison menu.
				CityManager.setReqCityInfoType(3);	
				String connectTip = SentenceExtraction.getSentenceByTitle(
						188, "di_\u8054\u7f51\u57ce\u6c60\u6570\u636e", (String[][]) null);
				UtilAPI.initComConnectTip(connectTip);
				// Returning here skips the info setup and the status change. The view stays as it
				// was until the data arrives.
				return;
			}
			
			// The index returned here is not used. The getters below look the city up by id.
			valneRen.data.City.getIdx(clickcityId);
			initGarrisonCityInfoData(
					clickcityId,
					valneRen.data.City.getNames(clickcityId),
					(byte) valneRen.data.City.getType(clickcityId),
					(byte) valneRen.data.City.getTraitType(clickcityId),
					(byte) valneRen.data.City.getTraitEffect(clickcityId),
					(short) valneRen.data.City.getCoordinateXs(clickcityId),
					(short) valneRen.data.City.getCoordinateYs(clickcityId),
					(short) valneRen.data.City.getfiefNumsMax(clickcityId),
					(short) valneRen.data.City.getfiefNums(clickcityId),
					Country.getName(),
					Country.getFlagTitle(),
					valneRen.data.City.getCityOwners(clickcityId),
					(short) valneRen.data.City.getCityOwnerLevel(clickcityId),
					valneRen.data.City.getgarrisonNums(clickcityId),
					valneRen.data.City.getgarrisonNumsMaxs(clickcityId),
					valneRen.data.City.getDefences(clickcityId)[0],
					valneRen.data.City.getTraffics(clickcityId)[0]
			);
		}
		else if(garrison_type == 5){
			// city_Id is read here without a null check. The null guards in the subtracting lines
			// below therefore never change the result.
			if(garrison_itemidx<city_Id.length){
				initGarrisonCityInfoData(
						city_Id[garrison_itemidx],
						city_Name[garrison_itemidx],
						city_Scale[garrison_itemidx],
						city_talenttype[garrison_itemidx],
						city_talentVal[garrison_itemidx],
						city_x[garrison_itemidx],
						city_y[garrison_itemidx],
						city_fiefMax[garrison_itemidx],
						city_fiefNum[garrison_itemidx],
						city_country[garrison_itemidx],
						city_flag[garrison_itemidx],
						city_king[garrison_itemidx],
						(short) city_kinglevel[garrison_itemidx],
						city_geNum[garrison_itemidx],
						city_geMax[garrison_itemidx],
						city_defend[garrison_itemidx],
						city_trafficVal[garrison_itemidx]
				);
			}else if(garrison_itemidx<city_Id.length+fief_Id.length){
				// The combined list puts all cities first and then fiefs. So the fief index is the
				// list index minus the city count. With 3 cities, list index 5 maps to fief 2.
				int idx = garrison_itemidx - (city_Id != null ? city_Id.length : 0);
				initGarrisonFiefInfoData(
						fief_Id[idx],
						fief_Name[idx],
						fief_Level[idx],
						fief_City[idx],
						(byte) 0,
						fief_Country[idx],
						SentenceExtraction.getSentenceByTitle(
								185, "di_\u672a\u77e5", (String[][]) null),
						fief_King[idx],
						(short) fief_kingLevel[idx],
						fief_Cityx[idx],
						fief_Cityy[idx],
						fief_state[idx]
				);
			}
			else if(garrison_itemidx<city_Id.length+fief_Id.length+Resource_IDs.length){
				// Resources come after cities and fiefs. With 3 cities and 4 fiefs, list index 9
				// gives idx 6 and then idx2 2.
				int idx = garrison_itemidx - (city_Id != null ? city_Id.length : 0);
				int idx2 = idx - (fief_Id != null ? fief_Id.length : 0);
				// The chosen position among the resources is stored here as well as passed on
				// below.
				RecentResourceSel = idx2;
				// Each list source passes its own export mode before the resource data is built: 0
				// for own mines, 1 for this combined list, 2 for collected resources.
				setResourceExport(1);
				initGarrisonResourceData(
						Resource_IDs[idx2],
						Resource_Name[idx2],
						Resource_Level[idx2],
						Resource_LocationX[idx2],
						Resource_LocationY[idx2],
						Resource_KingName[idx2],
						resource_productivity[idx2],
						resource_reserves[idx2],
						Resource_GeneralName[idx2],
						Resource_GeneralPro[idx2],
						Resource_GeneralLevel[idx2],
						Resource_GeneralSoldierNum[idx2],
						Resource_GeneralSoldierType[idx2],
						Resource_GeneralHead[idx2],
						resource_GeneralGuanhuan[idx2]
				);
			}
		}
		else if(garrison_type == 6){
			// The collected list follows the same layout as type 5: cities, then fiefs, then
			// resources. Each offset subtracts the lengths of the sections before it.
			if(garrison_itemidx < collect_city_id.length){
				initGarrisonCityInfoData(collect_city_id[garrison_itemidx],
						collect_city_name[garrison_itemidx],
						collect_city_scale[garrison_itemidx],
						collect_city_talenttype[garrison_itemidx],
						collect_city_talentVal[garrison_itemidx],
						collect_city_x[garrison_itemidx],
						collect_city_y[garrison_itemidx],
						collect_city_fiefMax[garrison_itemidx],
						collect_city_fiefnum[garrison_itemidx],
						collect_city_country[garrison_itemidx],
						collect_city_flag[garrison_itemidx],
						collect_city_king[garrison_itemidx],
						(short) collect_city_level[garrison_itemidx],
						collect_city_genum[garrison_itemidx],
						collect_city_geMax[garrison_itemidx],
						collect_city_defendVal[garrison_itemidx],
						collect_city_trafficVal[garrison_itemidx]
						);
			}else if(garrison_itemidx < collect_city_id.length+collect_fief_id.length){
				initGarrisonFiefInfoData(
						collect_fief_id[garrison_itemidx-collect_city_id.length],
						collect_fief_name[garrison_itemidx-collect_city_id.length],
						collect_fief_level[garrison_itemidx-collect_city_id.length],
						collect_fief_city[garrison_itemidx-collect_city_id.length],
						(byte) 0,
						collect_fief_country[garrison_itemidx-collect_city_id.length],
						SentenceExtraction.getSentenceByTitle(
								185, "di_\u672a\u77e5", (String[][]) null),
						collect_fief_king[garrison_itemidx-collect_city_id.length],
						(short) collect_fief_kinglevel[garrison_itemidx-collect_city_id.length],
						collect_fief_cityx[garrison_itemidx-collect_city_id.length],
						collect_fief_cityy[garrison_itemidx-collect_city_id.length],
						collect_fief_state[garrison_itemidx-collect_city_id.length]
						);
			}
			else if(garrison_itemidx<collect_city_id.length+collect_fief_id.length+collect_Resource_Id.length){
				setResourceExport(2);
				// resources follow the collected cities and fiefs in the list
				int resIdx = garrison_itemidx - collect_city_id.length - collect_fief_id.length;
				initGarrisonResourceData(
						collect_Resource_Id[resIdx],
						collect_Resource_Name[resIdx],
						collect_Resource_Level[resIdx],
						collect_Resource_LocationX[resIdx],
						collect_Resource_LocationY[resIdx],
						collect_Resource_KingName[resIdx],
						collect_Resource_DropCoin[resIdx],
						collect_Resource_DropFood[resIdx],
						collect_Resource_GeneralName[resIdx],
						collect_Resource_GeneralPro[resIdx],
						collect_Resource_GeneralLevel[resIdx],
						collect_Resource_GeneralSoldierNum[resIdx],
						collect_Resource_GeneralSoldierType[resIdx],
						null,
						collect_Resource_GeneralGuanhuan[resIdx]
				);
			}

		}
		
		// These three steps run for every garrison_type, including an index past all sections of
		// types 5 and 6. In that case the info view opens with whatever data was set up before.
		UIHandler.isDrawAlph = true;
		Expedition.initGarrisonInfo();
		statusGarrison = 2;
	}

	static int SourceStatus = 0;

	/**
	 * Draws the garrison list for the current garrison_type: a header image, then either an
	 * empty/initial message or a clipped, scrollable list of boxed rows, with a highlight box
	 * around the selected row.
	 */
	static void drawGarrisonMenuPanel() {
		// 名城列表数量变化时重新初始化
		if (Garrison_LabelIdx == 2 && garrison_type == 4) {
			// When the name-city tab is open and the count from City.getCurIds() no longer matches
			// garrison_itemlen, the list is rebuilt before drawing. Setting attack_itemlen to -1
			// first makes an empty result show the "initial list" text rather than the "list is
			// empty" text.
			if (garrison_itemlen != valneRen.data.City.getCurIds().length) {
				attack_itemlen = -1;
				initGarrisonMenuData(4, 1);
				initGarrisonMenuPanel();
			}
		}
	
		int offset = BaseRes.getResHeight(2511, 0);
		UtilAPI.getButtonHeight(8);
		int contentTabIdx = 0;
	
		int itemX = contentTabPos[contentTabIdx];
		int itemY = contentTabPos[contentTabIdx + 1] + offset;
		int itemW = contentTabPos[contentTabIdx + 2] - 10;
		int itemH1 = ItemList.getPosInfo("garrsion")[3];
	
		// 2511 is the fallback header image for garrison_type values outside 0..6. Its height is
		// also the vertical offset of the list, so every header image is expected to have that
		// same height.
		int resId = 2511;
		switch (garrison_type) {
			case 0:
				resId = 2518;
				break;
			case 1:
				resId = 2516;
				break;
			case 2:
				resId = 2517;
				break;
			case 3:
				resId = 2515;
				break;
			case 4:
				resId = 2509;
				break;
			case 5:
				resId = 2521;
				break;
			case 6:
				resId = 2510;
				break;
		}
	
		BaseRes.drawPng(resId, itemX, contentTabPos[1], 0);
		if (garrison_itemlen <= 0) {
			String[][] arrStr = null;
			String str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", arrStr);
			// attack_itemlen == -1 marks a list that has not been loaded yet, so an empty list
			// then shows the initial text.
			if (attack_itemlen == -1) {
				str = SentenceExtraction.getSentenceByTitle(650, "di_初始列表", arrStr);
			}
			UtilAPI.drawBox(5, itemX, itemY, contentTabPos[2], itemH1);
			UtilAPI.drawString(str, itemX + 5, itemY + 5, 0, 0x339999);
		} else {
			String[][] arrStr = null;
			int itemNum = ItemList.getItemNum("garrsion");
			// The row height is the list's total height (pos info [5]) split evenly across the
			// items, less 3 px of spacing. For example, 300 / 4 = 75, minus 3 gives 72. This
			// divides by the item count, so garrison_itemlen > 0 has to imply that ItemList has at
			// least one item.
			int itemH2 = ItemList.getPosInfo("garrsion")[5] / itemNum;
			int offsetY = itemY;
			int itemY1 = 0;
			itemH2 -= 3;
			ItemList.drawScroll("garrsion", itemX + itemW + 3, itemY, itemH1);
			// The caller's clip is saved here and put back after the loop. Any early exit between
			// setClip and the restore would leave later drawing clipped to the list area.
			int[] tmpClip = BasePaint.getClip();
			BasePaint.setClip(itemX, itemY - 3, itemW, itemH1);
			// Pos info [4] is the scroll offset. Row positions are shifted up by it, so a row's
			// screen y is its list position minus the scroll, plus the top of the list.
			itemY = offsetY - ItemList.getPosInfo("garrsion")[4];
			for (int j = 0; j < ItemList.getItemNum("garrsion"); j++) {
				int itemY2 = ItemList.getItemPos("garrsion", j);
				// Rows lying wholly below the visible height, or wholly above it after scrolling,
				// are skipped. This keeps drawing cost tied to the number of visible rows.
				if (itemY2 - ItemList.getPosInfo("garrsion")[4] > itemH1 || itemY2 - ItemList.getPosInfo("garrsion")[4] + itemH2 <= 0) {
					continue;
				}
				itemY1 = itemY2 + itemY;
				UtilAPI.drawBox(5, itemX, itemY1, itemW, itemH2);
				// Resource 134 is only measured here, so its width sets the left margin of the
				// text for every row type, whichever icon is drawn.
				int resH = BaseRes.getResHeight(134,0);
				int resW = BaseRes.getResWidth(134,0);
				int titleY = itemY1;
				int offsetX = 10;
				String title = "";
				if (garrison_type == 0) {
					// This indexes FiefManager.Fief_IDs by the list row, so that array has to have
					// at least as many entries as the list has items.
					int fiefIdx = Fief.getIdx(FiefManager.Fief_IDs[j]);
					long cityId = Fief.getCityId(fiefIdx);
					int resId2 = Fief.getBuildIcon(0, Fief.getLevel(fiefIdx));
					String strx = valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)).substring(0, 1);
					title = Fief.getName(fiefIdx) + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + Fief.getLevel(fiefIdx) }}) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
					title = "" + SentenceExtraction.getSentenceByTitle(246, "di_所在", arrStr) + ":" + valneRen.data.City.getNames(cityId) + "(" + strx + " " + valneRen.data.City.getCoordinateXs(cityId) + "," + valneRen.data.City.getCoordinateYs(cityId) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
					title = "" + SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + Fief.getResideNum(fiefIdx) + "/" + Fief.getResideMax(fiefIdx);
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0x32C859);
					BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				} else if (garrison_type == 1) {
					int resId2 = Fief.getBuildIcon(0, enemyFief_level[j]);
					title = enemyFief_name[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + enemyFief_level[j] }}) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
					title = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", arrStr) + ":" + enemyFief_ownname[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + enemyFief_ownlevel[j] }}) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
					title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + SentenceExtraction.getSentenceByTitle(185, "di_未知", arrStr);
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3 + 16, 0, 0x32C859);
					BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				} else if (garrison_type == 2) {
					// A mine id that Mine cannot find (index -1) gets only the fallback icon and
					// no text, so a stale id does not break the draw.
					long curOccupId = garrison_curResourceId[j];
					int resIdx = Mine.getIdx(curOccupId);
					if (resIdx == -1) {
						// Assigning to resId here changes the outer header variable. That is
						// harmless only because the header has already been drawn before the loop.
						resId = 134;
						BaseRes.drawPng(resId, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else {
						int resId2 = Mine.getMineResId(Mine.getType(resIdx));
						title = Mine.getLevel(resIdx) + Mine.getName(resIdx);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", arrStr) + Mine.getReserves(resIdx);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
						int mineNum = Mine.getSelfGeneralIds(resIdx).length + Mine.getOtherGeneralIds(resIdx).length;
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + mineNum + "/" + Mine.getMineMaxReside(curOccupId);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3 + 16, 0, 0x32C859);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					}
				} else if (garrison_type == 3) {
					int resId2 = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(edge_city_Scale[j]),0);
					String strx = valneRen.data.City.getTypeName(edge_city_Scale[j]).substring(0, 1);
					title = edge_city_Name[j] + "(" + strx + " " + edge_city_x[j] + "," + edge_city_y[j] + ")" + edge_city_flag[j];
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2, 0, 0x7EF8C3);
					title = SentenceExtraction.getSentenceByTitle(192, "di_城主", arrStr) + edge_city_king[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + edge_city_kinglevel[j] }}) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
					title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + edge_city_geNum[j] + "/" + edge_city_geMax[j];
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3 + 16, 0, 0x32C859);
					BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				} else if (garrison_type == 4) {
					long cityId = garrison_cityId[j];
					// The index returned here is discarded; only the calls by cityId below supply
					// the values.
					valneRen.data.City.getIdx(cityId);
					int resId2 = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(valneRen.data.City.getType(cityId)),0);
					// A city with no owner shows a single line centred vertically in the row,
					// using FontH. An owned city shows three lines: name, owner and garrison
					// count.
					if (valneRen.data.City.getCityOwners(cityId) == null) {
						title = valneRen.data.City.getNames(cityId) + "(" + valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)) + " " + valneRen.data.City.getCoordinateXs(cityId) + "," + valneRen.data.City.getCoordinateYs(cityId) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, +titleY + (itemH2 - FontH) / 2, 0, 0x7EF8C3);
					} else {
						title = valneRen.data.City.getNames(cityId) + "(" + valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)) + " " + valneRen.data.City.getCoordinateXs(cityId) + "," + valneRen.data.City.getCoordinateYs(cityId) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(192, "di_城主", arrStr) + valneRen.data.City.getCityOwners(cityId) + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + valneRen.data.City.getCityOwnerLevel(cityId) }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + valneRen.data.City.getgarrisonNums(cityId) + "/" + valneRen.data.City.getgarrisonNumsMaxs(cityId);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3 + 16, 0, 0x32C859);
					}
					BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				} else if (garrison_type == 5) {
					// For type 5 the rows are cities, then fiefs, then resources in that order.
					// Each block's index is j minus the lengths of the blocks before it. For
					// example, with 3 cities and 2 fiefs, row 4 is fief 1 and row 5 is resource 0.
					// Any j past all three blocks gets the fallback icon.
					int resId2 = 0;
					if (j < city_Id.length) {
						resId2 = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(city_Scale[j]),0);
						title = city_Name[j] + "(" + city_x[j] + "," + city_y[j] + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(192, "di_城主", arrStr) + city_king[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + city_kinglevel[j] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + city_geNum[j] + "/" + city_geMax[j];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else if (j < city_Id.length + fief_Id.length) {
						int fiefIdx = j - city_Id.length;
						// The icon level here comes from Fief.getLevel with an index into this
						// list, whereas the text uses fief_Level from the same list.
						resId2 = Fief.getBuildIcon(0, Fief.getLevel(fiefIdx));
						title = fief_Name[fiefIdx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + fief_Level[fiefIdx] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", arrStr) + ":" + fief_King[fiefIdx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + fief_kingLevel[fiefIdx] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(148, "di_城池", arrStr) + ":" + fief_City[fiefIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else if (j < city_Id.length + fief_Id.length + Resource_IDs.length) {
						int resIdx = j - city_Id.length - fief_Id.length;
						resId2 = Mine.getMineResId(resource_Type[resIdx]);
						title = Resource_Name[resIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						// The garrison count is the number of general names stored for the
						// resource, shown against a fixed cap of 15.
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + Resource_GeneralName[resIdx].length + "/" + 15;
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(613, "di_产量", arrStr) + resource_productivity[resIdx] + "/" + SentenceExtraction.getSentenceByTitle(614, "di_小时", arrStr);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else {
						resId = 134;
						BaseRes.drawPng(resId, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					}
				} else if (garrison_type == 6) {
					// Type 6 uses the same three-block layout as type 5, built from the collect_*
					// arrays: cities, then fiefs, then resources.
					int resId2=-1;
					if (j < collect_city_id.length) {//城池
						 resId2 = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(collect_city_scale[j]),0);
						title = collect_city_name[j] + "(" + collect_city_x[j] + "," + collect_city_y[j] + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						// An empty king name shows the "none" sentence and leaves out the level
						// suffix.
						title = SentenceExtraction.getSentenceByTitle(192,"di_城主", arrStr) + (collect_city_king[j].equals("") ? SentenceExtraction.getSentenceByTitle(2043, "di_标题无", arrStr)
								 : collect_city_king[j]) + (collect_city_king[j].equals("") ? "" : "("	+ collect_city_level[j] + SentenceExtraction.getSentenceByTitle(1586, "di_级",arrStr) + ")");
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						// The garrison text here is fixed rather than read from any data.
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":1 / 15";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else if (j < collect_city_id.length + collect_fief_id.length) {
						int fiefIdx = j - collect_city_id.length;
						resId2 = Fief.getBuildIcon(0, collect_fief_level[fiefIdx]);
						title = collect_fief_name[fiefIdx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {{"等级", "" + collect_fief_level[fiefIdx] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", arrStr) + ":" + collect_fief_king[fiefIdx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + collect_fief_kinglevel[fiefIdx] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(148, "di_城池", arrStr) + ":" + collect_fief_city[fiefIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else if (j < collect_city_id.length + collect_fief_id.length+ collect_Resource_Id.length) {
						// Every resource row in this block uses the icon for mine type 0, whatever
						// the resource is.
						resId2 = Mine.getMineResId(0);
						int resIdx = j - collect_city_id.length - collect_fief_id.length;
						title = collect_Resource_Name[resIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						// This shows the length of the whole collect_Resource_GeneralName array,
						// not the entry for this row.
						title = SentenceExtraction.getSentenceByTitle(246, "di_所在", arrStr) + ":"	+ collect_Resource_GeneralName.length + "/ " + 15;
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(613, "di_产量", arrStr)
								+ collect_Resource_DropFood[resIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else {
						resId = 134;
						BaseRes.drawPng(resId, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					}
				} else {
					resId = 134;
					BaseRes.drawPng(resId, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				}
	
				// The selection box is drawn only while Garrison_MenuIdx is 0. It extends 3 px
				// above the row and 3 px below it, so it sits outside the row box.
				if (garrison_itemidx == j && Garrison_MenuIdx == 0) {
					itemY1 -= 3;
					UtilAPI.drawBox(3, itemX - 2, itemY1, itemW + 4, itemH2 + 6);
				}
			}
			BasePaint.setClip(tmpClip[0], tmpClip[1], tmpClip[2], tmpClip[3]);
			// The bottom button is placed from the top of the content tab plus the list height and
			// the header offset, so it lines up under the list whatever the scroll position.
			UtilAPI.drawButton(itemX - 2, contentTabPos[1] + itemH1 - 1 + offset, 10, itemW + 13, "", false);
		}
	}
	/**
	 * Starts the resource view: it resets SourceStatus and sets up the menu, then sends the
	 * request for the player's own mines. reqMinesStatus is set to 1 only after reqOwnMines has
	 * been called.
	 */
	public static void initSource(){
		SourceStatus = 0;
		initSourceMenu();
		reqOwnMines();
		reqMinesStatus = 1;
		UIHandler.isDrawAlph = true;
	}

	static int GeneralIdx;
	static short[] garrison_btn;
	static short[] quit_btn;
	static short[] call_btn;
	static long choosedMineId;
	static int choosedMineIdx;
	static long MineSoldierNum;

	public static int runSource() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() == 0) {
				UtilAPI.isTip = false;
			}
		} else {
			switch (SourceStatus) {
			case 0:
				return runSourceMenu();
			case 1:
				// A return of 0 from the detail view means "back", so the menu panel is rebuilt
				// before it is shown again.
				if (runSourceDetail() == 0) {
					SourceStatus = 0;
					initSourceMenu();
				}
				break;
			case 2:
				break;
			case 3:
				int res = UtilAPI.runComTip();
				if (res == 0) {
					// The give-up request is sent before the connect tip opens, and the state
					// drops straight to the menu, so any reply shows over the menu rather than the
					// detail view.
					reqGiveUpResource(choosedMineId);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(651, "di_提示放弃资源", (String[][]) null));
					SourceStatus = 0;
				} else if (res == 1) {
					SourceStatus = 1;
				}
				break;
			case 4:
				int expedRes = runExped();
				if (expedRes == 0) {
					SourceStatus = 0;
					initSourceMenu();
				} else if (expedRes == -100) {
					return 0;
				}
				break;
			case 5:
				res = UtilAPI.runComTip();
				if (res == 0) {
					forceRecallType = 4;
					// Recall type 4 recalls every own general stationed at the chosen mine at
					// once, unlike state 6 which sends one id.
					forceRecall(0, Mine.getSelfGeneralIds(choosedMineIdx));
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(34, "di_联网提示召回", (String[][]) null));
				} else if (res == 1) {
					SourceStatus = 1;
				}
				break;
			case 6:
				res = UtilAPI.runComTip();
				if (res == 0) {
					forceRecallType = 5;
					// Recalls only the general picked in the list; GeneralIdx is read from the
					// list every detail frame, so it holds the last highlighted row.
					forceRecall(0, new long[]{ Mine.getSelfGeneralIds(choosedMineIdx)[GeneralIdx] });
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(19, "di_单兵召回", (String[][]) null));
				} else if (res == 1) {
					SourceStatus = 1;
				}
			}
		}
		return -1;
	}

	public static void drawSource() {
		UIHandler.drawBakBufImage();
		// Every sub-state except the menu draws over the menu, so it is painted first as a
		// backdrop before the dim layer.
		if (SourceStatus != 0) {
			drawSourceMenu();
		}
		if (UIHandler.isDrawAlph) {
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		} else {
			switch (SourceStatus) {
			case 0:
				drawSourceMenu();
				break;
			case 1:
				drawSourceDetail();
				break;
			case 2:
				break;
			case 3:
				UtilAPI.drawComTip();
				break;
			case 4:
				drawExped();
				break;
			case 5:
				UtilAPI.drawComTip();
				break;
			case 6:
				UtilAPI.drawComTip();
			}
		}
	}

	public static void initSourceMenu() {
		RoleManager.initInfoResoPanel();
	}

	public static int runSourceMenu() {
		return RoleManager.runInfoResoPanel();
	}

	public static void drawSourceMenu() {
		RoleManager.drawInfoResoPanel();
	}

	public static void initSourceDetail(long choosedMineId, int choosedMineIdx) {
		int j = 0;
		Expedition.choosedMineId = choosedMineId;
		Expedition.choosedMineIdx = choosedMineIdx;
		LablePanel.destory("detail");
		// The header box holds three text lines, so it is three font heights tall but never under
		// 60 pixels; with FontH 16 it is 48, raised to 60.
		BOX_H = 3 * FontH;
		if (BOX_H < 60) {
			BOX_H = 60;
		}
		int listX = UtilAPI.ComSecondUI_X + 5;
		int listY = UtilAPI.ComSecondUI_CONTENT_Y + BOX_H + 10;
		int btnH = UtilAPI.getButtonHeight(8);
		int listH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - listY;
		LablePanel.newLablePanel("detail", new short[] { (short) (listX - 5), (short) listY, (short) UtilAPI.ComSecondUI_W, (short) listH });
		LablePanel.addTab("detail", ResourceTabs[0], null);
		LablePanel.addTab("detail", ResourceTabs[1], null);
		LablePanel.addTab("detail", ResourceTabs[2], null);
		// The item list starts below the tab strip (image 1876 height plus 5) and stops above the
		// button row with a 10 pixel margin.
		pointContentTabPOS = new short[] { (short) listX, (short) (listY + BaseRes.getResHeight(1876, 0) + 5), (short) (UtilAPI.ComSecondUI_W - 10), (short) (listH - 10 - btnH - (BaseRes.getResHeight(1876, 0) + 5)) };
		ItemList.destroy("osge");
		ItemList.newItemList("osge", pointContentTabPOS);
		int btnW = GAP_X * 2 + 50;
		int btnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - btnH;
		// Spreads four buttons evenly: the spare width after four buttons and a 10 pixel margin is
		// split into three gaps. With a width of 230 and btnW 60 the gap is (230-10-240)/3, which
		// comes out negative.
		int btnGap = (UtilAPI.ComSecondUI_W - 10 - btnW * 4) / 3;
		garrison_btn = new short[] { (short) listX, (short) btnY, (short) btnW, (short) btnH };
		quit_btn = new short[] { (short) (listX + (btnW + btnGap) * 1), (short) btnY, (short) btnW, (short) btnH };
		call_btn = new short[] { (short) (listX + (btnW + btnGap) * 2), (short) btnY, (short) btnW, (short) btnH };
		return_btn = new short[] { (short) (listX + (btnW + btnGap) * 3), (short) btnY, (short) btnW, (short) btnH };
		PointDetail_Mainidx = 1;
		// -1 never matches a tab index, so the first detail frame always fills the list for the
		// selected tab.
		PointDetail_Tabidx = -1;
		// The total counts own soldiers looked up per general plus the soldier counts stored for
		// other players at this mine.
		MineSoldierNum = 0L;
		long[] selfIds = Mine.getSelfGeneralIds(Expedition.choosedMineIdx);
		for (int i = 0; i < selfIds.length; ++i) {
			MineSoldierNum += Army.getSoldierNumByGeneralId(selfIds[i]);
		}
		for (j = 0; j < Mine.getOtherSoldierNums(Expedition.choosedMineIdx).length; ++j) {
			MineSoldierNum += Mine.getOtherSoldierNums(Expedition.choosedMineIdx)[j];
		}
	}

	public static int runSourceDetail() {
		int listX;
		int mState = 0;
		// Button selection must be idle (0) before taps or keys are read, so a press mid-animation
		// is ignored.
		mState = UtilAPI.runButtonSelect();
		if (mState == 0) {
			if (BaseInput.isPointerAction(1, garrison_btn[0], garrison_btn[1], garrison_btn[2], garrison_btn[3])) {
				PointDetail_Mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, quit_btn[0], quit_btn[1], quit_btn[2], quit_btn[3])) {
				PointDetail_Mainidx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, call_btn[0], call_btn[1], call_btn[2], call_btn[3])) {
				PointDetail_Mainidx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, return_btn[0], return_btn[1], return_btn[2], return_btn[3])) {
				PointDetail_Mainidx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				PointDetail_Mainidx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				LablePanel.run("detail", 3);
				GeneralIdx = ItemList.getSelectIdx("osge");
				// Focus values: 0 is the general list, 1 to 4 the four buttons. Key input only
				// moves focus while a button is focused; the list handles its own keys.
				if (PointDetail_Mainidx != 0) {
					if (BaseInput.isSingleKeyPressed(2)) {
						if (PointDetail_Mainidx < 4) {
							++PointDetail_Mainidx;
						}
					} else if (BaseInput.isSingleKeyPressed(1)) {
						if (PointDetail_Mainidx > 0) {
							--PointDetail_Mainidx;
						}
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						mState = 2;
					}
					// Clears key events so the list run below does not act on the same press.
					BaseInput.clearKeyEvent();
				}
				int tabIdx = LablePanel.getSelectIdx("detail");
				if (PointDetail_Tabidx == tabIdx) {
					if (PointDetail_Tabidx == 2) {
						if (PointDetail_Mainidx == 0) {
							PointDetail_Mainidx = 1;
						}
					} else if (ItemList.getItemNum("osge") != 0) {
						// The list is run in mode 3 when it has focus and mode 2 otherwise. A
						// result of -100 or less moves focus into the list, 10000 or more confirms
						// the selected row.
						listX = ItemList.runItemList("osge", PointDetail_Mainidx == 0 ? 3 : 2);
						if (ItemList.getItemNum("osge") <= 0 && PointDetail_Mainidx == 0) {
							PointDetail_Mainidx = 1;
						} else if (listX < 10000) {
							if (listX <= -100) {
								PointDetail_Mainidx = 0;
							} else if (listX == ItemList.getItemNum("osge")) {
								if (ItemList.getItemNum("osge") - 1 == ItemList.getItemNum("osge") - 1) {
									PointDetail_Mainidx = 1;
								}
							}
						} else {
							mState = 2;
						}
					} else {
						listX = ItemList.runItemList("osge", PointDetail_Mainidx == 0 ? 3 : 2);
						// If the list empties while it has focus, focus falls back to the first
						// button so the screen keeps a focus target.
						if (ItemList.getItemNum("osge") <= 0 && PointDetail_Mainidx == 0) {
							PointDetail_Mainidx = 1;
						} else if (listX < 10000) {
							if (listX <= -100) {
								PointDetail_Mainidx = 0;
							}
						} else {
							mState = 2;
						}
					}
				} else {
					// A tab change rebuilds the list with one BOX_H-tall row per general, own
					// generals on tab 0 and other players' on tab 1.
					PointDetail_Tabidx = tabIdx;
					if (tabIdx == 0) {
						ItemList.delAllItem("osge");
						for (listX = 0; listX < Mine.getSelfGeneralIds(choosedMineIdx).length; ++listX) {
							ItemList.addItem("osge", BOX_H);
						}
					} else if (tabIdx == 1) {
						ItemList.delAllItem("osge");
						for (listX = 0; listX < Mine.getOtherGeneralIds(choosedMineIdx).length; ++listX) {
							ItemList.addItem("osge", BOX_H);
						}
					} else if (tabIdx == 2) {
						// The description tab has no list, so focus is forced onto the buttons.
						PointDetail_Mainidx = 1;
					}
				}
			}
		}
		if (mState == 2) {
			switch (PointDetail_Mainidx) {
			case 0:
				// Recall is offered only for own generals; rows on the others tab cannot be
				// recalled.
				if (PointDetail_Tabidx != 1) {
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(652, "di_提示将领军队", (String[][]) null), 0);
					SourceStatus = 6;
				}
				break;
			case 1:
				// A stored fief id that no longer exists is cleared before the expedition screen
				// opens for this mine.
				if (!isFiefLive(fiefId)) {
					clearExpedFief();
				}
				initExped(null, 7, choosedMineId, Mine.getName(choosedMineIdx));
				SourceStatus = 4;
				break;
			case 2:
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(653, "di_提示是否放弃", (String[][]) null), 0);
				SourceStatus = 3;
				break;
			case 3:
				// With no own generals stationed, a plain tip is shown and the state stays on the
				// detail view.
				if (Mine.getSelfGeneralIds(choosedMineIdx).length <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(654, "di_提示没有驻扎", (String[][]) null));
				} else if (PointDetail_Tabidx != 1) {
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(655, "di_提示资源军队", (String[][]) null), 0);
					SourceStatus = 5;
				}
				break;
			case 4:
				// Return hands 0 back so runSource goes back to the menu.
				return 0;
			}
		}
		return -1;
	}

	public static void drawSourceDetail() {
		UIHandler.drawComSecondUI((short) 2810);
		int listX = UtilAPI.ComSecondUI_X + 5;
		int listY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int listW = UtilAPI.ComSecondUI_W - 10;
		UtilAPI.drawBox(5, listX, listY, listW, BOX_H);
		int resID = Mine.getMineResId(Mine.getType(choosedMineIdx));
		int resW = BaseRes.getResWidth(resID, 0);
		int resH = BaseRes.getResHeight(resID, 0);
		BaseRes.drawPng(resID, listX + 5, listY + (BOX_H - resH) / 2, 0);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", "" + Mine.getLevel(choosedMineIdx) } }) + Mine.getName(choosedMineIdx), listX + 5 + resW + GAP_X, listY, 0, 16383799);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(613, "di_产量", (String[][]) null), listX + 5 + resW + GAP_X, listY + BOX_H / 3, 0, 3381657);
		UtilAPI.drawString(Mine.getProductivity(choosedMineIdx) + "/" + SentenceExtraction.getSentenceByTitle(1785, "di_标题时", (String[][]) null), listX + 5 + resW + GAP_X + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力", (String[][]) null)), listY + BOX_H / 3, 0, UIHandler.SysFontColor[2]);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", (String[][]) null) + ":" + Mine.getReserves(choosedMineIdx), listX + 5 + resW + GAP_X, listY + BOX_H * 2 / 3, 0, 15204202);
		LablePanel.draw("detail");
		// The clip is saved here because the list draw narrows it to the list area; it is put back
		// after the rows.
		int[] clip = BasePaint.getClip();
		UtilAPI.drawButton(listX, pointContentTabPOS[1] + pointContentTabPOS[3], 10, pointContentTabPOS[2], "", false);
		if (PointDetail_Tabidx == 2) {
			UtilAPI.drawBox(5, pointContentTabPOS[0], pointContentTabPOS[1], pointContentTabPOS[2], pointContentTabPOS[3]);
			BasePaint.setColor(3328089);
			BasePaint.drawStringRect(Mine.getMineDec(Mine.getType(choosedMineIdx)) + SentenceExtraction.getSentenceByTitle(656, "di_资源产出", (String[][]) null), pointContentTabPOS[0] + 5, pointContentTabPOS[1] + 5, pointContentTabPOS[0], pointContentTabPOS[1], pointContentTabPOS[2], pointContentTabPOS[3]);
		} else {
			ItemList.drawScroll("osge", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, pointContentTabPOS[1], pointContentTabPOS[3]);
			BasePaint.setClip(pointContentTabPOS[0], pointContentTabPOS[1] - 3, pointContentTabPOS[2], pointContentTabPOS[3]);
			listW = listW - 10;
			int listH = BOX_H;
			int curY = ItemList.getPosInfo("osge")[4];
			int startY = pointContentTabPOS[1];
			if (ItemList.getItemNum("osge") == 0) {
				UtilAPI.drawBox(5, listX, startY, listW, pointContentTabPOS[1] + pointContentTabPOS[3] - pointContentTabPOS[1] - 5);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(657, "di_无军队驻", (String[][]) null), listX + 10, startY + 10, 0, 13421772);
			}
			for (int j = 0; j < ItemList.getItemNum("osge"); ++j) {
				int boxPosY = ItemList.getItemPos("osge", j);
				// Only rows that overlap the visible area after scrolling by curY are drawn; the
				// others are skipped.
				if (boxPosY + listH - curY > 0 && boxPosY - curY < pointContentTabPOS[3]) {
					UtilAPI.drawBox(5, listX, startY + boxPosY - curY, listW, listH);
					int headW = BaseRes.getResWidth(128, 0);
					int headH = BaseRes.getResHeight(128, 0);
					String name;
					byte level;
					short head;
					long soldierNum;
					short guanhuan;
					if (PointDetail_Tabidx == 0) {
						// Own generals are looked up by id in the general table; other players'
						// data comes straight from parallel arrays kept by the mine, indexed by
						// row.
						int idx = General.getIdx(0, Mine.getSelfGeneralIds(choosedMineIdx)[j]);
						head = General.getHead(0, idx);
						name = General.getName(0, idx);
						level = (byte) General.getLevel(0, idx);
						guanhuan = General.getGuanhuan(0, idx);
						soldierNum = Army.getSoldierNumByGeneralId(Mine.getSelfGeneralIds(choosedMineIdx)[j]);
					} else {
						head = Mine.getOtherGeneralHead(choosedMineIdx)[j];
						name = Mine.getOtherGeneralNames(choosedMineIdx)[j];
						level = Mine.getOtherGenerallevels(choosedMineIdx)[j];
						soldierNum = Mine.getOtherSoldierNums(choosedMineIdx)[j];
						guanhuan = Mine.getOtherGeneralGuanhuans(choosedMineIdx)[j];
					}
					BaseRes.drawPng(head, listX + 5, startY + boxPosY + (BOX_H - headH) / 2 - curY, 0);
					if (guanhuan > 0) {
						int iTemp = UIHandler.GetGuanHuanUIEffects(guanhuan);
						if (iTemp > 0) {
							// centre of the head icon
							int x = 5 + listX + headW / 2;
							int y = startY + boxPosY + (BOX_H - headH) / 2 - curY + headH / 2;
							// The sprite name includes the general's name so each row keeps its
							// own animation state across frames.
							String sTmpSpriteName = new String("armyGassionResourceDetail_guanhuan" + name);
							BaseRes.newSprite(sTmpSpriteName, iTemp, 0, 0);
							// Playback starts only when isPlaying reports 1, so an already running
							// loop is not restarted each frame.
							if (1 == BaseRes.isPlaying(sTmpSpriteName)) {
								BaseRes.playSprite(sTmpSpriteName, 0, -1);
							}
							BaseRes.setSpriteX(sTmpSpriteName, x);
							BaseRes.setSpriteY(sTmpSpriteName, y);
							BaseRes.runSprite(sTmpSpriteName);
							BaseRes.drawSprite(sTmpSpriteName, 0);
						}
					}
					UtilAPI.drawString(name, listX + 5 + 5 + headW, startY + boxPosY - curY, 0, 8321219);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(223, "di_等级", (String[][]) null) + "：" + level, listX + 5 + 5 + headW, startY + boxPosY + FontH - curY, 0, 13421772);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力", (String[][]) null) + soldierNum, listX + 5 + 5 + headW, startY + boxPosY + FontH * 2 - curY, 0, 6280918);
					// The highlight frame is drawn only while the list holds focus.
					if (PointDetail_Mainidx == 0 && ItemList.getSelectIdx("osge") == j) {
						UtilAPI.drawBox(3, listX + 5 - 7, boxPosY + startY - 3 - curY, listW + 6, listH + 6);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// Each button is drawn highlighted when it holds focus.
		if (PointDetail_Mainidx == 1) {
			UtilAPI.drawButton(garrison_btn[0], garrison_btn[1], 8, garrison_btn[2], 2544, true);
		} else {
			UtilAPI.drawButton(garrison_btn[0], garrison_btn[1], 8, garrison_btn[2], 2544, false);
		}
		if (PointDetail_Mainidx == 2) {
			UtilAPI.drawButton(quit_btn[0], quit_btn[1], 8, quit_btn[2], 2651, true);
		} else {
			UtilAPI.drawButton(quit_btn[0], quit_btn[1], 8, quit_btn[2], 2651, false);
		}
		if (PointDetail_Mainidx == 3) {
			UtilAPI.drawButton(call_btn[0], call_btn[1], 8, call_btn[2], 2629, true);
		} else {
			UtilAPI.drawButton(call_btn[0], call_btn[1], 8, call_btn[2], 2629, false);
		}
		if (PointDetail_Mainidx == 4) {
			UtilAPI.drawButton(return_btn[0], return_btn[1], 8, return_btn[2], 2547, true);
		} else {
			UtilAPI.drawButton(return_btn[0], return_btn[1], 8, return_btn[2], 2547, false);
		}
	}

    //地图
    public static int MAP_UNIT_MAX_X;
    //资源点数据
    static String[] Resource_Country;
    static int[] Resource_DropCoin;
    static int[] Resource_DropFood;
    static short[][] Resource_ToolId;
    static byte[][] Resource_ToolQuan;
    //盗贼数据
    static int[] Thief_DropCoin;
    static int[] Thief_DropFood;
    static short[][] Thief_GeneralGuanhuan;
    static byte[][] Thief_GeneralLevel;
    static byte[][] Thief_GeneralPro;
    static byte[][] Thief_GeneralSoldierType;
    static byte[] Thief_Level;
    static short[][] Thief_ToolId;
    static byte[][] Thief_ToolQuan;

    //--------------------------------------------------------------------
    static void drawComMenuBottom() {
        int tempy;

        // 底部菜单背框
        UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);

        // 底部触发框
        UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2],
                status==10 ? mainTabPos[1]-boxBakPos[1]-3 : mainTabPos[1]-boxBakPos[1]-3+UtilAPI.getButtonHeight(4)-2);
        tempy = mainTabPos[1] - boxBakPos[1] - 3;
        UtilAPI.drawBox(6, mainTabPos[0] - 1, boxBakPos[1] + tempy + mainTabPos[3], mainTabPos[2], tempy + 3);
        // The title is drawn only when a fief is selected. A negative id means none is selected.
        if(getCurFiefId()>=0)
        {
            String title =  SentenceExtraction.getSentenceByTitle(658, "di_出征封地", null) + Fief.getName(Fief.getIdx(getCurFiefId()));

            // Scrolling is switched on only when the text is wider than the space to the left of
            // the switch button. The width is measured with a fixed label, not the localized
            // title, so the two can differ.
            RollField.draw("expeitFief", title, mainTabPos[0]+2, switchButtonPos[1]+(switchButtonPos[3]-BasePaint.getFontHeight())/2,
                    switchButtonPos[0] - (mainTabPos[0] + 2)-5, BasePaint.getStringWidth("出征封地："+Fief.getName(Fief.getIdx(getCurFiefId())))>switchButtonPos[0] - (mainTabPos[0] + 2)-5, 0x7ef8c3);
        }
    }

    //--------------------------------------------------------------------
    //按钮控制
    static int runButtonlist(int nowpoint, short button[][]) {
        // Returns one of several encodings: the new focus index while moving, button.length or -1
        // when focus runs past either end, index+100 when the current item is confirmed, and
        // -(i+100) when button i is tapped. Callers must decode these ranges. For example, a tap
        // on button 2 returns -102.
        int selected = 0;
        boolean isKeyPressed = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        if (buttonSelect == 0) {
            // Key navigation is handled only when no button-select state is pending, which is when
            // runButtonSelect returns 0.
            if (BaseInput.isSingleKeyPressed(2)) {
                if (nowpoint >= button.length)
                    return button.length;
                nowpoint++;
            } else if (BaseInput.isSingleKeyPressed(1)) {
                if (nowpoint <= 0)
                    return -1;
                nowpoint--;
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                // The confirm key event is cleared so the same press is not handled again on the
                // next frame.
                BaseInput.clearKeyEvent();
                isKeyPressed = true;
            } else {
                for (int i = 0; i < button.length; i++) {
                    if (BaseInput.isPointerAction(1, button[i][0],
                            button[i][1], button[i][2], button[i][3])) {
                        // Resetting the selection and input state keeps the tap from also reaching
                        // whatever screen opens next.
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        int result = i + 100;
                        return -result;
                    }
                }
            }
        }

        if (isKeyPressed) {
            selected = 1;
        }
        // A buttonSelect of 2 also counts as a confirm, even without a key press.
        if (selected == 0 && buttonSelect != 2) {
            return nowpoint;
        }
        return nowpoint + 100;
    }

    /**
     * 判断封地是否存在
     */
    static boolean isFiefLive(long id) {
        // This is a linear scan over the current fief ids, so it returns false when the player has
        // no fiefs.
        for (int i = 0; i < Fief.getIds().length; i++) {
            if (id == Fief.getIds()[i]) {
                return true;
            }
        }
        return false;
    }
//--------------------------------------------------------------------
//reqList

    public static void reqThiefList(int page, int maxNum) {
        BaseIO.openDos("reqThiefList");
        BaseIO.writeShort("reqThiefList", (short) page);
        BaseIO.writeShort("reqThiefList", (short) maxNum);
        byte buffer[] = BaseIO.dos2DataArray("reqThiefList");
        BaseIO.closeDos("reqThiefList");
        PacketBuffer.addSendPacket((short) 5440, buffer);
    }

    /**
     * 获取盗贼掉落类型
     */
    static final int getThiefDropType(int index) {
        // Returns a bit set built from the drop description text: 2 resources, 4 equipment, 8
        // treasure, 0x10 chest. For example, a text naming resources and a chest gives 2|0x10 =
        // 0x12. The guard returns 0 before any list arrives or when the index is out of range.
        if (Thief_Name == null || index >= Thief_Name.length) {
            return 0;
        }
        int result = 0;

        // This matches on localized sentences, so the flags depend on the description using the
        // same wording as the sentence table.
        if (thief_DropDec[index].indexOf(SentenceExtraction.getSentenceByTitle(659, "di_资源", null)) >= 0) {//资源
            result = 2;
        }
        if (thief_DropDec[index].indexOf(SentenceExtraction.getSentenceByTitle(1651, "di_宝物", null)) >= 0) {//宝物
            result |= 8;
        }
        if (thief_DropDec[index].indexOf(SentenceExtraction.getSentenceByTitle(660, "di_宝箱", null)) >= 0) {//宝箱
            result |= 0x10;
        }
        if (thief_DropDec[index].indexOf(SentenceExtraction.getSentenceByTitle(661, "di_装备", null)) >= 0) {//装备
            result |= 4;
        }
        return result;
    }

    /**
     * 得到掉落资源的描述
     */
    static final String getThiefDropDec(int type) {
        // Builds the inverse of the drop type bits as a list joined by "、". The fixed order is
        // resources, equipment, treasure, chest, whatever order the bits were set in. A type of 0
        // gives an empty string.
        String temp = "";
        if ((type & 2) > 0) {//资源
            temp = "" + SentenceExtraction.getSentenceByTitle(659, "di_资源", null);
        }
        if ((type & 4) > 0) {//装备
            if (!temp.equals("")) {
                temp = temp + "、";
            }
            temp = temp + SentenceExtraction.getSentenceByTitle(661, "di_装备", null);
        }
        if ((type & 8) > 0) {//宝物
            if (!temp.equals("")) {
                temp = temp + "、";
            }
            temp = temp + SentenceExtraction.getSentenceByTitle(1651, "di_宝物", null);
        }
        if ((type & 0x10) > 0) {//宝箱
            if (!temp.equals("")) {
                temp = temp + "、";
            }
            temp = temp + SentenceExtraction.getSentenceByTitle(660, "di_宝箱", null);
        }
        return temp;
    }

    //--------------------------------------------------------------------
    //reqListResult

    /**
     * 盗贼信息
     */
    public static void reqThiefListResult(String resp) {
        // Field order must match the server's reply exactly: map bounds, a one-byte count, then
        // per thief the fixed fields, the drop list and the general list. Reading one field out of
        // order shifts every later read.
        MAP_UNIT_MAX_X=BaseIO.readShort(resp);
        MAP_UNIT_MAX_Y=BaseIO.readShort(resp);
        // The count comes from a single byte, so this reply carries at most one page of entries.
        // Every thief array is reallocated here, so data from an earlier page is dropped.
        int len = BaseIO.readByte(resp);
        Thief_IDs = new long[len];
        Thief_Name = new String[len];
        thief_Icon = new short[len];
        Thief_Level = new byte[len];
        Thief_LocationX = new short[len];
        Thief_LocationY = new short[len];
        Thief_DropCoin = new int[len];
        Thief_DropFood = new int[len];
        thief_DropThingType = new byte[len][];
        Thief_ToolId = new short[len][];
        Thief_ToolQuan = new byte[len][];
        Thief_GeneralName = new String[len][];
        Thief_GeneralGuanhuan = new short[len][];
        thief_GeneralHead = new short[len][];
        Thief_GeneralLevel = new byte[len][];
        Thief_GeneralPro = new byte[len][];
        Thief_GeneralSoldierType = new byte[len][];
        Thief_GeneralSoldierNum = new int[len][];
        thief_DropDec = new String[len];

        byte num = 0;
        for (int i = 0; i < len; i++) {
            Thief_IDs[i] = BaseIO.readLong(resp);
            Thief_Name[i] = BaseIO.readUTF(resp);
            thief_Icon[i] = BaseIO.readShort(resp);
            Thief_Level[i] = BaseIO.readByte(resp);
            Thief_LocationX[i] = BaseIO.readShort(resp);
            Thief_LocationY[i] = BaseIO.readShort(resp);
            thief_DropDec[i] = BaseIO.readUTF(resp);
            Thief_DropCoin[i] = BaseIO.readInt(resp);
            Thief_DropFood[i] = BaseIO.readInt(resp);

            // Each list count is read into a byte, so a count above 127 would come back negative
            // and new byte[num] would throw.
            num = BaseIO.readByte(resp);
            thief_DropThingType[i] = new byte[num];
            Thief_ToolId[i] = new short[num];
            Thief_ToolQuan[i] = new byte[num];
            for (int k = 0; k < num; k++) {
                thief_DropThingType[i][k] = BaseIO.readByte(resp);
                Thief_ToolId[i][k] = BaseIO.readShort(resp);
                Thief_ToolQuan[i][k] = BaseIO.readByte(resp);
            }
            num = BaseIO.readByte(resp);
            Thief_GeneralName[i] = new String[num];
            Thief_GeneralGuanhuan[i] = new short[num];
            thief_GeneralHead[i] = new short[num];
            Thief_GeneralLevel[i] = new byte[num];
            Thief_GeneralPro[i] = new byte[num];
            Thief_GeneralSoldierType[i] = new byte[num];
            Thief_GeneralSoldierNum[i] = new int[num];
            for (int k = 0; k < num; k++) {

                Thief_GeneralName[i][k] = BaseIO.readUTF(resp);
                Thief_GeneralGuanhuan[i][k] = BaseIO.readShort(resp);
                thief_GeneralHead[i][k] = BaseIO.readShort(resp);
                Thief_GeneralLevel[i][k] = BaseIO.readByte(resp);
                Thief_GeneralPro[i][k] = BaseIO.readByte(resp);
                Thief_GeneralSoldierType[i][k] = BaseIO.readByte(resp);
                Thief_GeneralSoldierNum[i][k] = BaseIO.readInt(resp);
            }


        }
        // The list size, menu and selection are reset only after all fields are parsed, so the
        // menu is rebuilt against the new arrays.
        itemlength = len;//盗贼长度设置
        initPointMenu();
        PointMainMenuIdx = 0;
        // This clears the pending-request flag so another page can be asked for.
        isReqPoint = false;

    }


    /**
     * Same request shape as reqThiefList, but sent under packet 5442 for resource points.
     */
    public static void reqResourceList(int page, int maxNum) {
        BaseIO.openDos("reqResourceList");
        BaseIO.writeShort("reqResourceList", (short) page);
        BaseIO.writeShort("reqResourceList", (short) maxNum);
        byte buffer[] = BaseIO.dos2DataArray("reqResourceList");
        BaseIO.closeDos("reqResourceList");
        PacketBuffer.addSendPacket((short) 5442, buffer);
    }

    /**
     * 获取资源掉落类型
     */
    static final int getResourceDropType(int index) {
        // Unlike the thief version, this derives the same bit layout from structured data, not
        // from text. Any coin or food gives 2. Each dropped thing adds 4 if its kind is 1, 0x10 if
        // its item type is 3, and 8 otherwise.
        if (Resource_Name == null || index >= Resource_Name.length) {
            return 0;
        }
        int result = 0;
        if (Resource_DropCoin[index] > 0
                || Resource_DropFood[index] > 0) {
            result = 2;
        }
        // This loop relies on resource_dropThingType and Resource_ToolId having the same length
        // per entry, which the reply parser guarantees.
        for (int i = 0; i < resource_dropThingType[index].length; i++) {
            if (resource_dropThingType[index][i] == 1) {//1.装备
                result |= 4;
            } else {
                if (Item.getType(Resource_ToolId[index][i]) == 3) {
                    result |= 0x10;
                } else {
                    result |= 8;
                }
            }
        }

        return result;
    }

    /**
     * 资源信息
     */
    public static void reqResourceListResult(String resp) {
        // Same layout as the thief reply, with a type byte in place of name and icon, an optional
        // owner block, and reserves and productivity.
        MAP_UNIT_MAX_X=BaseIO.readShort(resp);
        MAP_UNIT_MAX_Y=BaseIO.readShort(resp);
        int len = BaseIO.readByte(resp);
        Resource_IDs = new long[len];
                Resource_Name = new String[len];
                resource_Type = new byte[len];
                Resource_Level = new byte[len];
                Resource_LocationX=new short[len];
                Resource_LocationY=new short[len];
                Resource_KingName=new String[len];
                Resource_Country=new String[len];
                resource_reserves= new int[len];
                resource_productivity= new int[len];
                Resource_DropCoin= new int[len];
                Resource_DropFood= new int[len];
                resource_dropDec=new String[len];
                resource_dropThingType= new byte[len][];
                Resource_ToolId= new short[len][];
                Resource_ToolQuan= new byte[len][];
                Resource_GeneralName= new String[len][];
                resource_GeneralHead= new short[len][];
                resource_GeneralGuanhuan= new short[len][];
                Resource_GeneralLevel= new byte[len][];
                Resource_GeneralPro= new byte[len][];
                Resource_GeneralSoldierType= new byte[len][];
                Resource_GeneralSoldierNum= new int[len][];

        byte num = 0;
        for (int i = 0; i < len; i++) {
            Resource_IDs[i] = BaseIO.readLong(resp);
            resource_Type[i] = BaseIO.readByte(resp);
            // The name is not sent. It is looked up locally from the type byte, so the type must
            // be read before the name is set.
            Resource_Name[i] = Mine.getMineName(resource_Type[i]);
            Resource_Level[i] = BaseIO.readByte(resp);
            Resource_LocationX[i] = BaseIO.readShort(resp);
            Resource_LocationY[i] = BaseIO.readShort(resp);
            // A flag byte of 0 means the owner's king name and country follow. Otherwise both stay
            // null, and display code must allow for that.
            if (BaseIO.readByte(resp) == 0) {
                Resource_KingName[i] = BaseIO.readUTF(resp);
                Resource_Country[i] = BaseIO.readUTF(resp);
            }
            resource_reserves[i] = BaseIO.readInt(resp);
            resource_productivity[i] = BaseIO.readInt(resp);
            resource_dropDec[i] = BaseIO.readUTF(resp);
            Resource_DropCoin[i] = BaseIO.readInt(resp);
            Resource_DropFood[i] = BaseIO.readInt(resp);

            num = BaseIO.readByte(resp);
            resource_dropThingType[i] = new byte[num];
            Resource_ToolId[i] = new short[num];
            Resource_ToolQuan[i] = new byte[num];
            for (int k = 0; k < num; k++) {
                resource_dropThingType[i][k] = BaseIO.readByte(resp);
                Resource_ToolId[i][k] = BaseIO.readShort(resp);
                Resource_ToolQuan[i][k] = BaseIO.readByte(resp);
            }
            num = BaseIO.readByte(resp);
            Resource_GeneralName[i] = new String[num];
            resource_GeneralHead[i] = new short[num];
            resource_GeneralGuanhuan[i] = new short[num];
            Resource_GeneralLevel[i] = new byte[num];
            Resource_GeneralPro[i] = new byte[num];
            Resource_GeneralSoldierType[i] = new byte[num];
            Resource_GeneralSoldierNum[i] = new int[num];
            for (int k = 0; k < num; k++) {
                Resource_GeneralName[i][k] = BaseIO.readUTF(resp);
                resource_GeneralGuanhuan[i][k] = BaseIO.readShort(resp);
                resource_GeneralHead[i][k] = BaseIO.readShort(resp);
                Resource_GeneralLevel[i][k] = BaseIO.readByte(resp);
                Resource_GeneralPro[i][k] = BaseIO.readByte(resp);
                Resource_GeneralSoldierType[i][k] = BaseIO.readByte(resp);
                Resource_GeneralSoldierNum[i][k] = BaseIO.readInt(resp);
            }
        }
        itemlength = len;//资源点长度设置
        initPointMenu();
        PointMainMenuIdx = 0;
        isReqPoint = false;
    }


    //--------------------------------------------------------------------
    //远征请求
    public static void expedition(int type,long[] generalIds,long fiefId,byte thiefNum,byte toolNum,byte soldierNum,long targetId) {
        // Layout: type, a one-byte general count with that many longs, fief id, target id, then
        // three one-byte amounts. The count is cast to a byte, so more than 127 generals would be
        // encoded wrongly.
        BaseIO.openDos("expedition");
        BaseIO.writeByte("expedition", (byte) type);
        BaseIO.writeByte("expedition", (byte) (generalIds.length));
        for (int i = 0; i < generalIds.length; i++) {
            BaseIO.writeLong("expedition", generalIds[i]);
        }
        BaseIO.writeLong("expedition", fiefId);
        BaseIO.writeLong("expedition", targetId);
        BaseIO.writeByte("expedition", thiefNum);
        BaseIO.writeByte("expedition", toolNum);
        BaseIO.writeByte("expedition", soldierNum);
        byte buffer[] = BaseIO.dos2DataArray("expedition");
        BaseIO.closeDos("expedition");
        PacketBuffer.addSendPacket((short) 5410, buffer);
    }

	static long recallArmyID;

    static byte[] collect_city_rate;
    private static int[] collect_city_turretVal;
    private static int[] collect_city_turretMax;
    static byte[] collect_fief_kingNpc;

    static String[] collect_Resource_Country;

    /**
     * Maps a negative result code to a localized sentence and shows it as a tip. Codes with no
     * branch here (0, -38, -40, and anything below -42) leave str as passed in, so the caller's
     * text is shown.
     */
    public static void expedResultFailTip(int retCode, String str){
    	
    	if (retCode == -1) {
			str = SentenceExtraction.getSentenceByTitle(558, "di_提示操作失败",(String[][])null);
		} else if (retCode == -2) {
			str = SentenceExtraction.getSentenceByTitle(662, "di_提示不能到达",(String[][])null);
		} else if (retCode == -3) {
			str = SentenceExtraction.getSentenceByTitle(663, "di_提示敌军已达",(String[][])null);
		} else if (retCode == -4) {
			str = SentenceExtraction.getSentenceByTitle(664, "di_提示敌军已撤",(String[][])null);
		} else if (retCode == -5) {
			str = SentenceExtraction.getSentenceByTitle(665, "di_提示目标无敌",(String[][])null);
		} else if (retCode == -6) {
			str = SentenceExtraction.getSentenceByTitle(666, "di_提示同盟攻打",(String[][])null);
		} else if (retCode == -7) {
			str = SentenceExtraction.getSentenceByTitle(667, "di_提示同国驻防",(String[][])null);
		} else if (retCode == -8) {
			str = SentenceExtraction.getSentenceByTitle(2174, "di_同封不打",(String[][])null);
		} else if (retCode == -9) {
			str = SentenceExtraction.getSentenceByTitle(2175, "di_同封不驻",(String[][])null);
		} else if (retCode == -10) {
			str = SentenceExtraction.getSentenceByTitle(668, "di_提示同盟资源",(String[][])null);
		} else if (retCode == -11) {
			str = SentenceExtraction.getSentenceByTitle(669, "di_提示同盟资源1",(String[][])null);
		} else if (retCode == -12) {
			str = SentenceExtraction.getSentenceByTitle(670, "di_提示封地派遣",(String[][])null);
		} else if (retCode == -13) {
			str = SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足",(String[][])null);
		} else if (retCode == -14) {
			str = SentenceExtraction.getSentenceByTitle(671, "di_提示保护状态",(String[][])null);
		} else if (retCode == -15) {
			str = SentenceExtraction.getSentenceByTitle(672, "di_提示自己地点",(String[][])null);
		} else if (retCode == -16) {
			str = SentenceExtraction.getSentenceByTitle(673, "di_提示自有封地",(String[][])null);
		} else if (retCode == -17) {
			str = SentenceExtraction.getSentenceByTitle(674, "di_提示操作超时",(String[][])null);
		} else if (retCode == -18) {
			str = SentenceExtraction.getSentenceByTitle(675, "di_提示我方处于",(String[][])null);
		} else if (retCode == -19) {
			str = SentenceExtraction.getSentenceByTitle(676, "di_提示结拜资源",(String[][])null);
		} else if (retCode == -20) {
			str = SentenceExtraction.getSentenceByTitle(677, "di_提示徒弟资源",(String[][])null);
		} else if (retCode == -21) {
			str = SentenceExtraction.getSentenceByTitle(678, "di_提示自己新手",(String[][])null);
		} else if (retCode == -22) {
			str = SentenceExtraction.getSentenceByTitle(679, "di_提示被攻击人",(String[][])null);
		} else if (retCode == -23) {
			str = SentenceExtraction.getSentenceByTitle(680, "di_提示派遣无效",(String[][])null);
		} else if (retCode == -24) {
			str = SentenceExtraction.getSentenceByTitle(681, "di_提示路径不通",(String[][])null);
		} else if (retCode == -25) {
			str = SentenceExtraction.getSentenceByTitle(682, "di_提示非竞选者",(String[][])null);
		} else if (retCode == -26) {
			str = SentenceExtraction.getSentenceByTitle(683, "di_提示道路阻击",(String[][])null);
		} else if (retCode == -27) {
			str = SentenceExtraction.getSentenceByTitle(684, "di_提示过于遥远",(String[][])null);
		} else if (retCode == -28) {
			str = SentenceExtraction.getSentenceByTitle(685, "di_提示目标不存",(String[][])null);
		} else if (retCode == -29) {
			str = SentenceExtraction.getSentenceByTitle(686, "di_提示派遣不通",(String[][])null);
		} else if (retCode == -30) {
			str = SentenceExtraction.getSentenceByTitle(687, "di_提示副本道具",(String[][])null);
		} else if (retCode == -31) {
			str = SentenceExtraction.getSentenceByTitle(688, "di_提示解锁副本",(String[][])null);
		} else if (retCode == -32) {
			str = SentenceExtraction.getSentenceByTitle(689, "re_提示副本冷却",new String[][]{{"时间","[param]"}});
		} else if (retCode == -33) {
			str = SentenceExtraction.getSentenceByTitle(690, "di_提示选定关卡",(String[][])null);
		} else if (retCode == -34) {
			str = SentenceExtraction.getSentenceByTitle(691, "di_提示不符队伍",(String[][])null);
		} else if (retCode == -35) {
			str = SentenceExtraction.getSentenceByTitle(692, "di_提示副本异常",(String[][])null);
		} else if (retCode == -36) {
			str = SentenceExtraction.getSentenceByTitle(693, "di_提示副本增援",(String[][])null);
		} else if (retCode == -37) {
			str = SentenceExtraction.getSentenceByTitle(694, "di_提示多人副本",(String[][])null);
		} else if(retCode == -39){
			str = SentenceExtraction.getSentenceByTitle(695, "di_提示重新选择", (String[][]) null);
		}else if(retCode == -42){
			str = SentenceExtraction.getSentenceByTitle(696, "di_提示队伍已满",(String[][])null);
		}
    	
    	UtilAPI.initComTip(str);
    }
    
	public static void expeditionResult(String data){
		// The reply is read strictly in order: code byte, then message text, then, only on
		// success, army id and the action list. Reordering these reads desynchronises the rest of
		// the packet.
		final byte errorCode=BaseIO.readByte(data);
		final String error=BaseIO.readUTF(data);
		
		if (errorCode==0) {
			expedArmyId=BaseIO.readLong(data);
			ArmyAction.loadAllActions(data);
		}
		
		// Success routing depends on the current page: status 14 only resets Fight, status 69
		// reinitialises GameCopyer, any other page opens the expedition menu with ExpedStatus 11.
		if (errorCode==0) 
		{
			UtilAPI.setIsTip(false);
			if(PageMain.getStatus()==14){
				Fight.status=0;
			}
			else if(PageMain.getStatus()==69){
				GameCopyer.initial(-100);
			}
			else{
				ExpedStatus=11;
				initExpedMainMenu();
			}
		}
		else if(errorCode == -38){
			
			GameCopyer.initial(-100);
		}
		else if(errorCode == -40){
			GameCopyer.initial(-100);
		}
		else if(errorCode == -35){
			GameCopyer.reqFBStatus();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(697, "di_提示更新副本",(String[][])null)+"\n");
		}
		else if(errorCode == -32)
		{
			UtilAPI.initComTip(error);
		}
		else{
			expedResultFailTip(errorCode,error);
		}
	}
	
	public static void expeditionPreTipInfo(int aimtype,long[] herolist,long forcetype){
		
		BaseIO.openDos("expeditionPreTipInfo");
		BaseIO.writeByte("expeditionPreTipInfo", (byte)aimtype);
		// The count is written as one byte, so at most 127 ids can be announced without the count
		// going negative. The ids follow, and the force type comes last.
		BaseIO.writeByte("expeditionPreTipInfo", (byte)herolist.length);
		for(int i=0;i<herolist.length;i++){
			BaseIO.writeLong("expeditionPreTipInfo", herolist[i]);
		}
		BaseIO.writeLong("expeditionPreTipInfo", forcetype);
		byte[] send = BaseIO.dos2DataArray("expeditionPreTipInfo");
		BaseIO.closeDos("expeditionPreTipInfo");
		
		// Packet 5408. Its reply is read by expeditionPreTipInfoResult.
		PacketBuffer.addSendPacket((short)5408, send);
	}

	/**
	 * Fields are read in the fixed order int, long, long, byte, short, short. The win rate keeps
	 * the sign of the raw byte because it is widened to int.
	 */
	public static void expeditionPreTipInfoResult(String data){
		
		expedUseTime=BaseIO.readInt(data);
		expedArriveTime=BaseIO.readLong(data);
		expedExtStartTime=BaseIO.readLong(data);
		expedWinRate=BaseIO.readByte(data);
		expedAim_locx=BaseIO.readShort(data);
		expedAim_locy=BaseIO.readShort(data);
		UtilAPI.setIsTip(false);
		// ExpedStatus is reset to 0 before the info screens are built, so they open in their first
		// state.
		ExpedStatus=0;
		initExpedInfo();
		initThreadExpedInfo();
	}
	
	public static void expeditionSpeedUp(long expedArmyId,int useMB){
		
		BaseIO.openDos("expeditionSpeedUp");
		BaseIO.writeLong("expeditionSpeedUp", expedArmyId);
		// The useMB value is cut to a short. Values above 32767 wrap to negative.
		BaseIO.writeShort("expeditionSpeedUp", (short)useMB);
		byte[] send = BaseIO.dos2DataArray("expeditionSpeedUp");
		BaseIO.closeDos("expeditionSpeedUp");
		
		PacketBuffer.addSendPacket((short)5412, send);
	}

	public static void expeditionSpeedUpResult(String data){
		
		// The action list and depot are reloaded whatever the code is, so the reply always has to
		// carry them. Only the code is checked to decide which tip to show.
		int errorcode=BaseIO.readByte(data);
		ArmyAction.loadAllActions(data);
		Depot.loadDepot(data);
		UtilAPI.setIsTip(false);
		if (errorcode == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(698, "di_提示已经行动",(String[][])null));
		} else if(errorcode == -1){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(699, "di_提示加速失败",(String[][])null));
		}
		else if(errorcode==-3){
			UtilAPI.initComTip("自动VIP无法使用行军加速");
		}
	}

	public static void forceRecall(int type,long[] armyidlist){
		
		BaseIO.openDos("forceRecall");
		BaseIO.writeByte("forceRecall", (byte)type);
		// As in expeditionPreTipInfo, the count is one byte, so the id list must stay at or below
		// 127 entries.
		BaseIO.writeByte("forceRecall", (byte)armyidlist.length);
		for(int i=0;i<armyidlist.length;i++){
			BaseIO.writeLong("forceRecall", armyidlist[i]);
		}
		byte[] send = BaseIO.dos2DataArray("forceRecall");
		BaseIO.closeDos("forceRecall");
		
		PacketBuffer.addSendPacket((short)5414, send);
	}
	/**
	 * forceRecallResult reads this value but never sets it, so the caller must assign it before
	 * sending forceRecall.
	 */
	static int forceRecallType;
	public static void forceRecallResult(String data){
		final byte errorcode=BaseIO.readByte(data);
		// The army id and the action list are present only when the code is 0. On failure nothing
		// more is read from the packet.
		if (errorcode==0) {
			recallArmyID=BaseIO.readLong(data);
			ArmyAction.loadAllActions(data);
			UtilAPI.setIsTip(false);
		}
		UtilAPI.setIsTip(false);
		if (errorcode==0) {
			if (forceRecallType==1) {
				status=10;
				initMainMenu();
			}
			else if (forceRecallType==0) {
				// For type 0, if the expedition army is no longer in the action list, the screen
				// falls back to the main menu. Otherwise the army adjust screen opens.
				if (ArmyAction.getExpeditionIdx(expedArmyId)<0) {
					status=10;
					initMainMenu();
				}
				else{
					ExpedStatus=11;
					initArmyAdjust();
				}
			}
			else if (forceRecallType==2) {
				UtilAPI.setIsTip(false);
				ArmyActionManage.initMainMenu();
			}
			else if (forceRecallType==3) {
				UtilAPI.setIsTip(false);
				ArmyActionManage.initMainMenu();
			}
			else if(forceRecallType==4)
			{
				// Types 4 and 5 both set reqMinesStatus to 3 and then request the player's own
				// mines again.
				reqMinesStatus=3;
				reqOwnMines();
			}
			else if(forceRecallType == 5)
			{
				reqMinesStatus=3;
				reqOwnMines();
			}
			else if(forceRecallType == 6)
			{// switch the fief manager to tab 6
				FiefManager.changeTabIdx(6);
			}
		}
		else{
			// The empty string is only a fallback. For codes with no sentence, an empty tip is
			// shown.
			expedResultFailTip(errorcode,"");
		}
	}
	
	public static void changeStrategy(int type,long armyid,int strategy){
		
		// The stream is keyed "forceRecall" exactly as in forceRecall. A change to one must keep
		// them from running at the same time, or they share buffer state.
		BaseIO.openDos("forceRecall");
		BaseIO.writeByte("forceRecall", (byte)type);
		BaseIO.writeLong("forceRecall", armyid);
		BaseIO.writeByte("forceRecall", (byte)strategy);
		byte[] send = BaseIO.dos2DataArray("forceRecall");
		BaseIO.closeDos("forceRecall");
		
		// Packet 5416. Its reply result byte is read but ignored. Only the action list is
		// reloaded.
		PacketBuffer.addSendPacket((short)5416, send);
	}

	public static void changeStrategyResult(String data){
		// The result byte has to be read so that the action list after it is parsed at the right
		// offset.
		BaseIO.readByte(data);
		ArmyAction.loadAllActions(data);
		UtilAPI.setIsTip(false);
	}
	
	public static void setFavoriteSpaceResultReturn(int result){
		FavoriteSpaceResult=(byte)result;
	}
	
	public static void reqGetFavoriteSpace(){
		
		// The request has no payload. The favourites arrive through reqGetFavoriteSpaceResult.
		PacketBuffer.addSendPacket((short)5392, new byte[0]);
	}

	public static void reqGetFavoriteSpaceResult(String data){
		flushFavoriteSpace(data);
	}
	
	/**
	 * Returns the live array, not a copy. It is null after destroyFavoriteSpace has run.
	 */
	public static String[] getCollect_city_name(){
		return collect_city_name;
	}
	
	public static short[] getCollect_city_X(){
		return collect_city_x;
	}
	
	public static short[] getCollect_city_Y(){
		return collect_city_y;
		
	}

	/**
	 * Drops every cached favourite array for cities, fiefs and resources so they can be collected.
	 * The getters return null until flushFavoriteSpace fills them again.
	 */
	static void destroyFavoriteSpace(){
		
		collect_city_id=null;
		collect_city_scale=null;
		collect_city_name=null;
		collect_city_y=null;
		collect_city_x=null;
		collect_city_rate=null;
		collect_city_talenttype=null;
		collect_city_talentVal=null;
		collect_city_trafficVal=null;
		collect_city_trafficMax=null;
		collect_city_defendVal=null;
		collect_city_defendMax=null;
		collect_city_turretVal = null;
		collect_city_turretMax = null;
		collect_city_fiefMax=null;
		collect_city_fiefnum=null;
		collect_city_geMax=null;
		collect_city_genum=null;
		collect_city_king=null;
		collect_city_level=null;
		collect_fief_kingNpc=null;
		collect_city_country=null;
		collect_city_flag=null;
		collect_city_FamousResideRate=null;
		collect_city_FamousResideAmount=null;
		collect_city_Awards=null;
		
		collect_fief_id=null;
		collect_fief_name=null;
		collect_fief_king=null;
		collect_fief_country=null;
		collect_fief_level=null;
		collect_fief_kinglevel=null;
		collect_fief_state=null;
		collect_fief_city=null;
		collect_fief_cityx=null;
		collect_fief_cityy=null;
		
		collect_Resource_Id=null;
		collect_Resource_Name=null;
		collect_Resource_Level=null;
		collect_Resource_LocationX=null;
		collect_Resource_LocationY=null;
		collect_Resource_KingName=null;
		collect_Resource_Country=null;
		
		collect_Resource_DropCoin=null;
		collect_Resource_DropFood=null;
		
		collect_Resource_ToolId=null;
		collect_Resource_ToolQuan=null;
		collect_Resource_GeneralName=null;
		collect_Resource_GeneralGuanhuan=null;
		collect_Resource_GeneralLevel=null;
		collect_Resource_GeneralPro=null;
		collect_Resource_GeneralSoldierType=null;
		collect_Resource_GeneralSoldierNum=null;

	}

    //出征-攻城
    static int capture_Labelidx;
    static byte[] att_city_rate;
    static int[] att_city_trafficMaxVal, att_city_defendMax;
    private static int[] att_city_turret, att_city_turretMax;
    static long[] att_city_detectMoney, att_city_detectTime;

    //收藏的城池、封地和资源点
    static int[] collect_city_trafficVal, collect_city_trafficMax, collect_city_defendVal, collect_city_defendMax,
            collect_city_fiefMax, collect_city_fiefnum;

    // 道具结构
    static byte[][] collect_Resource_ToolId, collect_Resource_ToolQuan;
    // 武将结构
    static String[][] collect_Resource_GeneralName;

    public static byte favoriteCtrl;

    static int coolectionType;

    public static void flushFavoriteSpace(String di) {
        // Every count in this packet is a signed byte, so a count above 127 arrives negative and
        // the array allocation throws. A count of 0 gives empty arrays, and the loop reads
        // nothing.
        byte citynum = BaseIO.readByte(di);
        collect_city_id = new long[citynum];
        collect_city_scale = new byte[citynum];
        collect_city_name = new String[citynum];
        collect_city_y = new short[citynum];
        collect_city_x = new short[citynum];
        collect_city_rate = new byte[citynum];
        collect_city_talenttype = new byte[citynum];
        collect_city_talentVal = new byte[citynum];
        collect_city_trafficVal = new int[citynum];
        collect_city_trafficMax = new int[citynum];
        collect_city_defendVal = new int[citynum];
        collect_city_defendMax = new int[citynum];
        collect_city_turretVal = new int[citynum];
        collect_city_turretMax = new int[citynum];
        collect_city_fiefMax = new int[citynum];
        collect_city_fiefnum = new int[citynum];
        collect_city_geMax = new short[citynum];
        collect_city_genum = new short[citynum];

        collect_city_king = new String[citynum];
        collect_city_level = new byte[citynum];
        collect_city_country = new String[citynum];
        collect_city_flag = new String[citynum];

        collect_city_FamousResideRate = new byte[citynum];
        collect_city_FamousResideAmount = new short[citynum][];
        collect_city_Awards = new long[citynum][];

        // The reads must follow the server's field order exactly, because one missing or extra
        // read shifts every later field, including the fief and resource sections.
        for (int i = 0; i < citynum; i++) {
            collect_city_id[i] = BaseIO.readLong(di);
            collect_city_scale[i] = BaseIO.readByte(di);

            collect_city_name[i] = BaseIO.readUTF(di);
            collect_city_x[i] = BaseIO.readShort(di);
            collect_city_y[i] = BaseIO.readShort(di);
            collect_city_rate[i] = BaseIO.readByte(di);
            collect_city_talenttype[i] = BaseIO.readByte(di);
            collect_city_talentVal[i] = BaseIO.readByte(di);
            collect_city_trafficVal[i] = BaseIO.readInt(di);
            collect_city_trafficMax[i] = BaseIO.readInt(di);
            collect_city_defendVal[i] = BaseIO.readInt(di);
            collect_city_defendMax[i] = BaseIO.readInt(di);
            collect_city_turretVal[i] = BaseIO.readInt(di);
            collect_city_turretMax[i] = BaseIO.readInt(di);
            collect_city_fiefnum[i] = BaseIO.readInt(di);
            collect_city_fiefMax[i] = BaseIO.readInt(di);
            collect_city_genum[i] = BaseIO.readShort(di);
            collect_city_geMax[i] = BaseIO.readShort(di);

            collect_city_king[i] = BaseIO.readUTF(di);
            collect_city_level[i] = BaseIO.readByte(di);
            collect_city_country[i] = BaseIO.readUTF(di);
            collect_city_flag[i] = BaseIO.readUTF(di);

            // This short and the long below it are read only to advance the stream past two fields
            // this list does not keep. Removing either read would misalign everything after it.
            BaseIO.readShort(di);

            BaseIO.readLong(di);

            collect_city_FamousResideRate[i] = BaseIO.readByte(di);
            collect_city_FamousResideAmount[i] = new short[2];
            // Both amounts arrive as single bytes and are widened into the short array, so each
            // value stays in the byte range.
            collect_city_FamousResideAmount[i][0] = BaseIO.readByte(di);
            collect_city_FamousResideAmount[i][1] = BaseIO.readByte(di);
            collect_city_Awards[i] = new long[3];
            collect_city_Awards[i][0] = BaseIO.readLong(di);
            collect_city_Awards[i][1] = BaseIO.readLong(di);
            collect_city_Awards[i][2] = BaseIO.readLong(di);

        }
        byte fiefnum = BaseIO.readByte(di);

        collect_fief_id = new long[fiefnum];
        collect_fief_name = new String[fiefnum];
        collect_fief_king = new String[fiefnum];
        collect_fief_country = new String[fiefnum];
        collect_fief_level = new byte[fiefnum];
        collect_fief_kinglevel = new byte[fiefnum];
        collect_fief_kingNpc = new byte[fiefnum];
        collect_fief_state = new byte[fiefnum];
        collect_fief_city = new String[fiefnum];
        collect_fief_cityx = new short[fiefnum];
        collect_fief_cityy = new short[fiefnum];
        for (int i = 0; i < fiefnum; i++) {
            collect_fief_id[i] = BaseIO.readLong(di);
            collect_fief_name[i] = BaseIO.readUTF(di);
            collect_fief_king[i] = BaseIO.readUTF(di);
            collect_fief_kinglevel[i] = BaseIO.readByte(di);
            collect_fief_country[i] = BaseIO.readUTF(di);
            collect_fief_level[i] = BaseIO.readByte(di);
            collect_fief_state[i] = BaseIO.readByte(di);
            // A state of 100 or more means the lord is an NPC, and the real state is the value
            // minus 100. For example, 103 becomes state 3 with kingNpc set to 1. Below 100,
            // kingNpc keeps the 0 that the new array starts with. The byte is signed, so the wire
            // value can be at most 127.
            if (collect_fief_state[i] >= 100) {// 100以上表示领主为NPC,减去100为实际状态
                collect_fief_state[i] = (byte) (collect_fief_state[i] - 100);
                collect_fief_kingNpc[i] = 1;
            }
            collect_fief_city[i] = BaseIO.readUTF(di);
            collect_fief_cityx[i] = BaseIO.readShort(di);
            collect_fief_cityy[i] = BaseIO.readShort(di);
        }
        byte resourcenum = BaseIO.readByte(di);
        collect_Resource_Id = new long[resourcenum];
        collect_Resource_Name = new String[resourcenum];
        collect_Resource_Level = new byte[resourcenum];
        collect_Resource_LocationX = new short[resourcenum];
        collect_Resource_LocationY = new short[resourcenum];
        collect_Resource_KingName = new String[resourcenum];
        collect_Resource_Country = new String[resourcenum];
        collect_Resource_DropCoin = new int[resourcenum];
        collect_Resource_DropFood = new int[resourcenum];
        collect_Resource_ToolId = new byte[resourcenum][];
        collect_Resource_ToolQuan = new byte[resourcenum][];
        collect_Resource_GeneralName = new String[resourcenum][];
        collect_Resource_GeneralGuanhuan = new short[resourcenum][];
        collect_Resource_GeneralLevel = new byte[resourcenum][];
        collect_Resource_GeneralPro = new byte[resourcenum][];
        collect_Resource_GeneralSoldierType = new byte[resourcenum][];
        collect_Resource_GeneralSoldierNum = new int[resourcenum][];
        for (int i = 0; i < resourcenum; i++) {
            collect_Resource_Id[i] = BaseIO.readLong(di);
            collect_Resource_Name[i] = BaseIO.readUTF(di);
            collect_Resource_Level[i] = BaseIO.readByte(di);
            collect_Resource_LocationX[i] = BaseIO.readShort(di);
            collect_Resource_LocationY[i] = BaseIO.readShort(di);
            byte Kon = BaseIO.readByte(di);
            // The lord name and country are present only when this flag is 0. Otherwise the stream
            // goes straight to the drop values, and both entries stay null, so readers must handle
            // null here.
            if (Kon == 0) {
                collect_Resource_KingName[i] = BaseIO.readUTF(di);
                collect_Resource_Country[i] = BaseIO.readUTF(di);
            }
            collect_Resource_DropCoin[i] = BaseIO.readInt(di);
            collect_Resource_DropFood[i] = BaseIO.readInt(di);
            byte toolnum = BaseIO.readByte(di);
            collect_Resource_ToolId[i] = new byte[toolnum];
            collect_Resource_ToolQuan[i] = new byte[toolnum];
            for (int m = 0; m < toolnum; m++) {
                collect_Resource_ToolId[i][m] = BaseIO.readByte(di);
                collect_Resource_ToolQuan[i][m] = BaseIO.readByte(di);
            }
            byte gnum = BaseIO.readByte(di);
            collect_Resource_GeneralName[i] = new String[gnum];
            collect_Resource_GeneralGuanhuan[i] = new short[gnum];
            collect_Resource_GeneralLevel[i] = new byte[gnum];
            collect_Resource_GeneralPro[i] = new byte[gnum];
            collect_Resource_GeneralSoldierType[i] = new byte[gnum];
            collect_Resource_GeneralSoldierNum[i] = new int[gnum];
            for (int m = 0; m < gnum; m++) {
                collect_Resource_GeneralName[i][m] = BaseIO.readUTF(di);
                collect_Resource_GeneralGuanhuan[i][m] = BaseIO.readShort(di);
                collect_Resource_GeneralLevel[i][m] = BaseIO.readByte(di);
                collect_Resource_GeneralPro[i][m] = BaseIO.readByte(di);
                collect_Resource_GeneralSoldierType[i][m] = BaseIO.readByte(di);
                collect_Resource_GeneralSoldierNum[i][m] = BaseIO.readInt(di);
            }
        }
        // FavoriteSpaceResult is not set in this method, so it must already name the screen that
        // asked for this list. Each screen refreshes only when its own tab is open. Result 2
        // counts fiefs, cities and resources, while result 3 leaves resources out.
        if (FavoriteSpaceResult == 0) {
            if (capture_Labelidx == 3) {
                Captur_Country_itemlen = collect_fief_name.length;
                initCapturePanelCountry();
            }
        } else if (FavoriteSpaceResult == 1) {
            if (Attack_Labelidx == 2) {
                attack_itemlen = collect_city_id.length;
                initAttackPanelCountry();
            }
        } else if (FavoriteSpaceResult == 2) {
            if (Garrison_LabelIdx == 4) {
                // The item count is the sum of the three lists, so the garrison panel lists them
                // back to back.
                garrison_itemlen = collect_fief_name.length + collect_city_id.length + collect_Resource_Id.length;
                initGarrisonMenuPanel();
            }
        } else if (FavoriteSpaceResult == 3) {
            if (Garrison_LabelIdx == 4) {
                garrison_itemlen = collect_fief_name.length + collect_city_id.length;
                initGarrisonMenuPanel();
            }
        } else if (FavoriteSpaceResult == 4) { //刷新收藏内容
            // Result 4 only pushes the refreshed favourite cities to the world view, not the fiefs
            // or resources.
            World.setCollectCitys(collect_city_id, collect_city_name, collect_city_x, collect_city_y);
            World.initCollectCityPanel();
        }
    }

    /**
     * The control byte is kept in favoriteCtrl so the reply can tell an add (0) from a removal
     * (any other value). The type is kept for the reply's already-collected branch.
     */
    public static void ReqAddFavoriteSpace(int type, long id, int ctrl) {
        byte control = (byte) ctrl;
        favoriteCtrl = control;

        coolectionType = type;

        BaseIO.openDos("ReqAddFavoriteSpace");
        // The request body is a type byte, the id as a long, then the control byte, sent as packet
        // 5394.
        BaseIO.writeByte("ReqAddFavoriteSpace", (byte) type);
        BaseIO.writeLong("ReqAddFavoriteSpace", id);
        BaseIO.writeByte("ReqAddFavoriteSpace", control);
        byte[] data = BaseIO.dos2DataArray("ReqAddFavoriteSpace");
        BaseIO.closeDos("ReqAddFavoriteSpace");
        PacketBuffer.addSendPacket((short) 5394, data);
    }

    /**
     * A success byte of 0 means the refreshed favourite list follows in the same stream, so
     * flushFavoriteSpace must read it before anything else touches di. A value of -1 means the
     * item is already collected, and any other value is a failure.
     */
    public static void ReqAddFavoriteSpaceResult(String di) {
        byte success = BaseIO.readByte(di);
        UtilAPI.setIsTip(false);
        if (success == 0) {
            flushFavoriteSpace(di);

            if (favoriteCtrl == 0) {

                String string = SentenceExtraction.getSentenceByTitle(2167,
                        "di_收藏成功", (String[][]) null);
                UtilAPI.initComTip(string);
            } else {

                String string = SentenceExtraction.getSentenceByTitle(1100,
                        "di_提示删除成功", (String[][]) null);
                UtilAPI.initComTip(string);
                // After a removal, CityManager.EXPORT picks which screen state returns to, so each
                // caller must set EXPORT before sending the request.
                if (CityManager.EXPORT == 0) {
                    CityManager.statusCity = 0;
                    UtilAPI.setIsTip(false);
                } else if (CityManager.EXPORT == 1) {
                    CityManager.statusCity = 19;
                } else if (CityManager.EXPORT == 2) {
                    Expedition.captureStatus = 2;
                } else if (CityManager.EXPORT == 3) {
                    Expedition.attackStatus = 2;
                } else if (CityManager.EXPORT == 4) {
                    CityManager.statusFief = 0;
                }
            }


        } else if (success == -1) {

            // When the item is already collected, the same EXPORT value moves the calling screen
            // into its own status for this case.
            if (CityManager.EXPORT == 0 || CityManager.EXPORT == 1) {
                CityManager.statusCity = 20;
            } else if (CityManager.EXPORT == 2) {
                Expedition.captureStatus = 10;
            } else if (CityManager.EXPORT == 3) {
                Expedition.attackStatus = 10;
            } else if (CityManager.EXPORT == 4) {
                CityManager.statusFief = 4;
            }
            // Both branches show the same sentence and panel, so the type makes no difference
            // here.
            if (coolectionType == 2) {

                String string = SentenceExtraction.getSentenceByTitle(700,
                        "di_提示您已收藏", (String[][]) null);
                RoleManager.initComPanel(string, (short) 3300,
                        null, null, (short) 3300, true);
            } else {

                String string = SentenceExtraction.getSentenceByTitle(700,
                        "di_提示您已收藏", (String[][]) null);
                RoleManager.initComPanel(string, (short) 3300,
                        null, null, (short) 3300, true);
            }
        } else {

            String string = SentenceExtraction.getSentenceByTitle(558,
                    "di_提示操作失败", (String[][]) null);
            UtilAPI.initComTip(string);
        }
    }

    /**
     * The level is cut to a short on the wire, so values outside the short range wrap. The body is
     * the id as a long followed by that short, sent as packet 5376.
     */
    public static void ReqExpeditionAttCityList(long id, int level) {
        BaseIO.openDos("ReqExpeditionAttCityList");
        BaseIO.writeLong("ReqExpeditionAttCityList", id);
        BaseIO.writeShort("ReqExpeditionAttCityList", (short) level);
        byte[] data = BaseIO.dos2DataArray("ReqExpeditionAttCityList");
        BaseIO.closeDos("ReqExpeditionAttCityList");
        PacketBuffer.addSendPacket((short) 5376, data);
    }

    public static void ReqExpeditionAttCityListResult(String di) {
        //先进行判断是否有要塞的数据
        byte fiefflag = BaseIO.readByte(di);
        // A flag of 1 means the reply holds fortress data in Fief's format instead of a city list.
        // The attack list is then emptied only when the attack tab at index 0 is showing.
        if (fiefflag == 1) {// 要塞数据
            Fief.loadFiefs(di);
            if (Attack_Labelidx == 0) {
                attack_itemlen = 0;
            }
        } else {
            int i;
            // The first two shorts are page information, stored as they arrive.
            att_city_pageInfo = new short[2];
            att_city_pageInfo[0] = BaseIO.readShort(di);
            att_city_pageInfo[1] = BaseIO.readShort(di);
            // This layout matches the favourite city records but has a lord level where those have
            // a city level. It also adds the detect money and detect time longs at the end, so the
            // two parsers cannot be swapped.
            byte citynum = BaseIO.readByte(di);
            att_city_id = new long[citynum];
            att_city_scale = new byte[citynum];
            att_city_name = new String[citynum];
            att_city_x = new short[citynum];
            att_city_y = new short[citynum];
            att_city_rate = new byte[citynum];
            att_city_talenttype = new byte[citynum];
            att_city_talentVal = new byte[citynum];
            att_city_trafficVal = new int[citynum];
            att_city_trafficMaxVal = new int[citynum];
            att_city_defend = new int[citynum];
            att_city_defendMax = new int[citynum];
            att_city_fiefNum = new int[citynum];
            att_city_fiefMax = new int[citynum];
            att_city_geNum = new short[citynum];
            att_city_geMax = new short[citynum];
            att_city_king = new String[citynum];
            att_city_kinglevel = new byte[citynum];
            att_city_country = new String[citynum];
            att_city_flag = new String[citynum];

            att_city_detectMoney = new long[citynum];
            att_city_detectTime = new long[citynum];

            att_city_FamousResideRate = new byte[citynum];
            att_city_FamousResideAmount = new short[citynum][];
            att_city_Awards = new long[citynum][];

            att_city_turret = new int[citynum];
            att_city_turretMax = new int[citynum];
            for (i = 0; i < citynum; i++) {
                att_city_id[i] = BaseIO.readLong(di);
                att_city_scale[i] = BaseIO.readByte(di);
                att_city_name[i] = BaseIO.readUTF(di);
                att_city_x[i] = BaseIO.readShort(di);
                att_city_y[i] = BaseIO.readShort(di);

                att_city_rate[i] = BaseIO.readByte(di);
                att_city_talenttype[i] = BaseIO.readByte(di);
                att_city_talentVal[i] = BaseIO.readByte(di);
                att_city_trafficVal[i] = BaseIO.readInt(di);
                att_city_trafficMaxVal[i] = BaseIO.readInt(di);
                att_city_defend[i] = BaseIO.readInt(di);
                att_city_defendMax[i] = BaseIO.readInt(di);
                att_city_turret[i] = BaseIO.readInt(di);
                att_city_turretMax[i] = BaseIO.readInt(di);
                att_city_fiefNum[i] = BaseIO.readInt(di);
                att_city_fiefMax[i] = BaseIO.readInt(di);
                att_city_geNum[i] = BaseIO.readShort(di);
                att_city_geMax[i] = BaseIO.readShort(di);
                att_city_king[i] = BaseIO.readUTF(di);
                att_city_kinglevel[i] = BaseIO.readByte(di);

                att_city_country[i] = BaseIO.readUTF(di);
                att_city_flag[i] = BaseIO.readUTF(di);

                // These two reads skip a short and a long that are not kept, so that the fields
                // after them line up.
                BaseIO.readShort(di);

                BaseIO.readLong(di);

                att_city_FamousResideRate[i] = BaseIO.readByte(di);
                att_city_FamousResideAmount[i] = new short[2];
                att_city_FamousResideAmount[i][0] = BaseIO.readByte(di);
                att_city_FamousResideAmount[i][1] = BaseIO.readByte(di);

                att_city_Awards[i] = new long[3];
                att_city_Awards[i][0] = BaseIO.readLong(di);
                att_city_Awards[i][1] = BaseIO.readLong(di);
                att_city_Awards[i][2] = BaseIO.readLong(di);

                // These two longs come last in each city record, and any new field must be read in
                // its wire position relative to them.
                att_city_detectMoney[i] = BaseIO.readLong(di);
                att_city_detectTime[i] = BaseIO.readLong(di);

            }

            // The panel is rebuilt only when the attack tab at index 0 is open. Otherwise the
            // arrays are updated but nothing is redrawn.
            if (Attack_Labelidx == 0) {
                attack_itemlen = att_city_id.length;
                initAttackPanelCountry();
            }
        }
    }

    /**
     * Packet 5378 has an empty body.
     */
    public static void reqLastAttCityList() {
        PacketBuffer.addSendPacket((short) 5378,
                new byte[0]);
    }

	static short[] enemyCity_fiefNum; // 每个城市的领地数

	static String detect_name;
	static int detect_money;
	static int detect_time;

	static byte cityfiefReqType; // 0:远征搜索城市,1:攻城略地

	static int[] recent_city_defendMax;
	static long[] recent_city_detectMoney;
	static long[] recent_city_detectTime;

	public static void reqLastAttCityListResult(String curp) {
		// The count is a signed byte, so a value above 127 arrives negative and the array
		// allocations would throw. All arrays are reallocated here, discarding the previous list.
		byte length = BaseIO.readByte(curp);
		recent_city_id = new long[length];
		recent_city_scale = new byte[length];
		recent_city_name = new String[length];
		recent_city_x = new short[length];
		recent_city_y = new short[length];
		recent_city_rate = new byte[length];
		recent_city_talenttype = new byte[length];
		recent_city_talentVal = new byte[length];
		recent_city_trafficVal = new int[length];
		recent_city_trafficMaxVal = new int[length];
		recent_city_defend = new int[length];
		recent_city_defendMax = new int[length];
		recent_city_fiefMax = new int[length];
		recent_city_fiefNum = new int[length];
		recent_city_geMax = new short[length];
		recent_city_geNum = new short[length];
		recent_city_king = new String[length];
		recent_city_kinglevel = new byte[length];
		recent_city_country = new String[length];
		recent_city_flag = new String[length];
		recent_city_detectMoney = new long[length];
		recent_city_detectTime = new long[length];
		recent_city_FamousResideRate = new byte[length];
		recent_city_FamousResideAmount = new short[length][];
		recent_city_Awards = new long[length][];
		
		recent_city_turret = new int[length];
		recent_city_turretMax = new int[length];

		// Field order must match the server packet exactly. Turret values sit between defend and
		// fief counts, and fiefNum is read before fiefMax, so reordering any read shifts every
		// later field.
		for (int i = 0; i < length; i++) {
			recent_city_id[i] = BaseIO.readLong(curp);
			recent_city_scale[i] = BaseIO.readByte(curp);
			recent_city_name[i] = BaseIO.readUTF(curp);
			recent_city_x[i] = BaseIO.readShort(curp);
			recent_city_y[i] = BaseIO.readShort(curp);
			recent_city_rate[i] = BaseIO.readByte(curp);
			recent_city_talenttype[i] = BaseIO.readByte(curp);
			recent_city_talentVal[i] = BaseIO.readByte(curp);
			recent_city_trafficVal[i] = BaseIO.readInt(curp);
			recent_city_trafficMaxVal[i] = BaseIO.readInt(curp);
			recent_city_defend[i] = BaseIO.readInt(curp);
			recent_city_defendMax[i] = BaseIO.readInt(curp);
			
			recent_city_turret[i] = BaseIO.readInt(curp);
			recent_city_turretMax[i] = BaseIO.readInt(curp);
			
			recent_city_fiefNum[i] = BaseIO.readInt(curp);
			recent_city_fiefMax[i] = BaseIO.readInt(curp);
			recent_city_geNum[i] = BaseIO.readShort(curp);
			recent_city_geMax[i] = BaseIO.readShort(curp);
			recent_city_king[i] = BaseIO.readUTF(curp);
			recent_city_kinglevel[i] = BaseIO.readByte(curp);
			recent_city_country[i] = BaseIO.readUTF(curp);
			recent_city_flag[i] = BaseIO.readUTF(curp);
			// 跳过未使用的字段
			BaseIO.readShort(curp);
			BaseIO.readLong(curp);
			recent_city_FamousResideRate[i] = BaseIO.readByte(curp);

			// The packet carries these two values as bytes, but they are stored widened into
			// shorts.
			recent_city_FamousResideAmount[i] = new short[2];
			recent_city_FamousResideAmount[i][0] = BaseIO.readByte(curp);
			recent_city_FamousResideAmount[i][1] = BaseIO.readByte(curp);
			
			// Exactly three award longs are read for each city.
			recent_city_Awards[i] = new long[3];
			recent_city_Awards[i][0] = BaseIO.readLong(curp);
			recent_city_Awards[i][1] = BaseIO.readLong(curp);
			recent_city_Awards[i][2] = BaseIO.readLong(curp);

			recent_city_detectMoney[i] = BaseIO.readLong(curp);
			recent_city_detectTime[i] = BaseIO.readLong(curp);
		}
		
		// The attack panel is refreshed only while its label 1 is selected; otherwise the data is
		// just cached.
		if(Attack_Labelidx == 1){
			attack_itemlen = recent_city_id.length;
			initAttackPanelCountry();
		}
	}


	// 侦察城市消耗
	public static void reqDetectConsume(long id, int ef, long ma, String na) {
		// Kept so the reply handler can show the target name in its tip; it must be set before the
		// reply arrives.
		Expedition.detect_name = na;
		BaseIO.openDos("reqDetectConsume");
		BaseIO.writeLong("reqDetectConsume", id);
		BaseIO.writeByte("reqDetectConsume", (byte) ef);
		// With ef == 1 the id is followed only by a long. Otherwise a marker byte picks the form:
		// 0 then a long, or 1 then the name.
		if (ef == 1) {
			BaseIO.writeLong("reqDetectConsume", ma);
		} else {
			if (na == null) {
				BaseIO.writeByte("reqDetectConsume", (byte) 0);
				BaseIO.writeLong("reqDetectConsume", ma);
			} else {
				BaseIO.writeByte("reqDetectConsume", (byte) 1);
				BaseIO.writeUTF("reqDetectConsume", na);
			}
		}
		byte[] bs = BaseIO.dos2DataArray("reqDetectConsume");
		BaseIO.closeDos("reqDetectConsume");
		PacketBuffer.addSendPacket((short) 5421, bs);
	}

	// 响应侦察 金币消耗
	public static void reqDetectConsumeResult(String curp) {
		detect_money = BaseIO.readInt(curp);
		detect_time = BaseIO.readInt(curp);

		UtilAPI.setIsTip(false);
		// The target entry is listed twice, presumably because the sentence template uses it
		// twice. The time is shown in clock form from seconds.
		String[][] tipdata = new String[][] {
				{ "目标", detect_name },
				{ "数量", "" + detect_money },
				{ "时间", "" + UtilAPI.secondToClockType(detect_time) },
				{ "目标", detect_name } };
		String msg = SentenceExtraction.getSentenceByTitle(701, "re_提示侦查目标",
				tipdata);
		UtilAPI.initComBigTip(msg, 0);
	}

	public static void reqDetect(long at_id, int ef, long ma) {
		BaseIO.openDos("reqDetect");
		BaseIO.writeLong("reqDetect", at_id);
		BaseIO.writeByte("reqDetect", (byte) ef);
		BaseIO.writeLong("reqDetect", ma);
		byte[] bs = BaseIO.dos2DataArray("reqDetect");
		BaseIO.closeDos("reqDetect");
		PacketBuffer.addSendPacket((short) 5419, bs);
	}

	// 请求侦察结果
	public static void reqDetectResult(String curp) {
		// The int and long after the type are read only to advance past them; the coin total is
		// applied whether or not the request succeeded.
		byte type = BaseIO.readByte(curp);
		BaseIO.readInt(curp);
		BaseIO.readLong(curp);
		long nowCoin = BaseIO.readLong(curp);

		Role.setCoin(nowCoin);

		// Type 0 is success; any other value is passed to the shared failure tip.
		if (type == 0) {
			String msg = SentenceExtraction.getSentenceByTitle(317,
					"di_提示请求成功", (String[][]) null);
			UtilAPI.initComTip(msg);
		} else {
			expedResultFailTip(type, "");
		}
	}

	public static void reqEnemyCountryList(int sta) {
		// Clearing the names marks the country list as pending until the reply arrives.
		enemyCountry_name = null;
		BaseIO.openDos("reqEnemyCountryList");
		BaseIO.writeByte("reqEnemyCountryList", (byte) sta);
		byte[] bs = BaseIO.dos2DataArray("reqEnemyCountryList");
		BaseIO.closeDos("reqEnemyCountryList");
		PacketBuffer.addSendPacket((short) 5456, bs);
	}

	static void setReqEnemyCountryListSTA(int sta) {
		reqCoutntryStatus = (byte) sta;
	}

	public static void reqEnemyCountryListResult(String curp) {
		// Page counts are bytes here but ints in the fief-list reply; both write the same shared
		// pageMax/pageCur.
		pageMax = BaseIO.readByte(curp); // 总页码数
		pageCur = BaseIO.readByte(curp); // 当前页码数
		// This is the count on the current page only, not the total number of countries.
		byte count = BaseIO.readByte(curp);// 当前返回的国家数量，不是总数量
		enemyCountry_name = new String[count];
		enemyCountry_title = new String[count];
		enemyCountry_citynum = new short[count];
		for (int i = 0; i < count; i++) {
			enemyCountry_name[i] = BaseIO.readUTF(curp);
			enemyCountry_title[i] = BaseIO.readUTF(curp);
			enemyCountry_citynum[i] = BaseIO.readShort(curp);
		}
		// The country list, the city list and the fief list all refresh the capture panel only
		// under label 0; revenger data uses label 1, and recent fiefs use label 2.
		if(capture_Labelidx == 0){
			Captur_Country_itemlen = enemyCountry_name.length;
			initCapturePanelCountry();
		}
	}

	public static void reqEnemyCountryCityList(String co_name, int pag) {
		BaseIO.openDos("reqEnemyCountryCityList");
		// The leading byte 1 is fixed for every request of this packet.
		BaseIO.writeByte("reqEnemyCountryCityList", (byte) 1);
		BaseIO.writeUTF("reqEnemyCountryCityList", co_name);
		BaseIO.writeByte("reqEnemyCountryCityList", (byte) pag);
		byte[] bs = BaseIO.dos2DataArray("reqEnemyCountryCityList");
		BaseIO.closeDos("reqEnemyCountryCityList");
		PacketBuffer.addSendPacket((short) 5458, bs);
	}

	public static void reqEnemyCountryCityListResult(String curp) {
		byte type = BaseIO.readByte(curp);
		if (type == 0) {
			enemyCity_country = BaseIO.readUTF(curp);
			enemyCity_flag = BaseIO.readUTF(curp);
			pageMax = BaseIO.readByte(curp);
			pageCur = BaseIO.readByte(curp);

			byte city_num = BaseIO.readByte(curp);
			enemyCity_name = new String[city_num];
			enemyCity_scale = new byte[city_num];
			enemyCity_x = new short[city_num];
			enemyCity_y = new short[city_num];
			enemyCity_fiefNum = new short[city_num];
			for (int i = 0; i < city_num; i++) {
				enemyCity_name[i] = BaseIO.readUTF(curp);
				enemyCity_scale[i] = BaseIO.readByte(curp);
				enemyCity_x[i] = BaseIO.readShort(curp);
				enemyCity_y[i] = BaseIO.readShort(curp);
				enemyCity_fiefNum[i] = BaseIO.readShort(curp);
			}
			if(capture_Labelidx == 0){
				Captur_Country_itemlen = enemyCity_name.length;
				initCapturePanelCountry();
			}
		} else {
			// -1 is kept distinct from an empty result of 0, so a failed city query can be told
			// apart from an empty one.
			if (capture_Labelidx == 0) {
				Captur_Country_itemlen = -1;
			}
		}
	}

	public static void reqCityFiefList(String cname, int cid) {
		BaseIO.openDos("reqCityFiefList");
		// Both leading bytes are fixed at 1 for this request.
		BaseIO.writeByte("reqCityFiefList", (byte) 1);
		BaseIO.writeByte("reqCityFiefList", (byte) 1);
		BaseIO.writeUTF("reqCityFiefList", cname);
		BaseIO.writeInt("reqCityFiefList", cid);
		byte[] bs = BaseIO.dos2DataArray("reqCityFiefList");
		BaseIO.closeDos("reqCityFiefList");
		PacketBuffer.addSendPacket((short) 4864, bs);
	}

	public static void reqCityFiefListResult(String curp) {

		byte type = BaseIO.readByte(curp);

		if (type == 0) {
			enemycurCity_name = BaseIO.readUTF(curp);
			enemycurCity_x = BaseIO.readShort(curp);
			enemycurCity_y = BaseIO.readShort(curp);
			enemycurCountry_name = BaseIO.readUTF(curp);
			pageMax = BaseIO.readInt(curp);
			pageCur = BaseIO.readInt(curp);
			byte fief_num = BaseIO.readByte(curp);
			enemyFief_ID = new long[fief_num];
			enemyFief_name = new String[fief_num];
			enemyFief_ownname = new String[fief_num];
			enemyFief_level = new byte[fief_num];
			enemyFief_ownlevel = new byte[fief_num];
			enemyFief_status = new byte[fief_num];
			enemyFief_npc = new byte[fief_num];

			for (int i = 0; i < fief_num; i++) {
				enemyFief_ID[i] = BaseIO.readLong(curp);
				enemyFief_name[i] = BaseIO.readUTF(curp);
				enemyFief_level[i] = BaseIO.readByte(curp);
				enemyFief_ownname[i] = BaseIO.readUTF(curp);
				enemyFief_ownlevel[i] = BaseIO.readByte(curp);
				enemyFief_status[i] = BaseIO.readByte(curp);

				// Status values of 100 or more flag an NPC king: subtract 100 to keep the plain
				// state and set the npc flag, e.g. 103 becomes state 3 with npc 1. Since the field
				// is a signed byte, values only reach 127, so states above 27 cannot carry the
				// flag.
				if (enemyFief_status[i] >= 100) {
					enemyFief_status[i] = (byte) (enemyFief_status[i] - 100);
					enemyFief_npc[i] = 1;
				}
			}
			
			UtilAPI.setIsTip(false);
			// Request type 0 returns to the fief manager list; type 1 routes by the current
			// status, 2 for the capture panel or 5 for the garrison panel. The failure branch
			// follows the same routing but sets the count to 0.
			if(cityfiefReqType == 0){
				FiefManager.isReq = false;
				FiefManager.initComListChoose(0, 4);
			}else if(cityfiefReqType ==1){
				if(status == 2){
					if (capture_Labelidx == 0) {
						Captur_Country_itemlen = enemyFief_name.length;
						initCapturePanelCountry();
					}		
				}else if(status == 5){
					if(Garrison_LabelIdx ==0){
						garrison_itemlen = enemyFief_name.length;
						initGarrisonMenuPanel();
					}
				}	
			}
		} else {
			// On failure the arrays keep the previous data; only the item counts are zeroed, so
			// panels must rely on the count and not on the array length.
			UtilAPI.setIsTip(false);
			if(cityfiefReqType == 0){
				FiefManager.isReq = false;
				FiefManager.initComListChoose(0, 4);
			}else if(cityfiefReqType ==1){
				if(status == 2){
					if (capture_Labelidx == 0) {
						Captur_Country_itemlen = 0;
					}		
				}else if(status == 5){
					if(Garrison_LabelIdx ==0){
						garrison_itemlen = 0;
					}
				}	
			}
		}
	}

	public static void reqEnemyList() {
		// These list requests carry no body; the empty array is the whole payload.
		PacketBuffer.addSendPacket((short) 5472, new byte[0]);
	}

	public static void reqEnemyListResult(String curp) {
		byte re_num = BaseIO.readByte(curp);

		revenger_name = new String[re_num];
		revenger_sex = new byte[re_num];
		revenger_level = new byte[re_num];
		revenger_country = new String[re_num];
		revenger_title = new String[re_num];
		revenger_status = new byte[re_num];
		revenger_png = new short[re_num];
		for (int i = 0; i < re_num; i++) {
			revenger_name[i] = BaseIO.readUTF(curp);
			revenger_sex[i] = BaseIO.readByte(curp);
			revenger_level[i] = BaseIO.readByte(curp);
			revenger_country[i] = BaseIO.readUTF(curp);
			revenger_title[i] = BaseIO.readUTF(curp);
			revenger_status[i] = BaseIO.readByte(curp);
			revenger_png[i] = BaseIO.readShort(curp);
		}
		if(capture_Labelidx == 1){
			Captur_Country_itemlen = revenger_name.length;
			initCapturePanelCountry();
		}
	}

	public static void reqEnemyFiefList(long curid, String curname) {
		// The stream key differs from the method name; the open, write, convert and close calls
		// must all use the same key.
		BaseIO.openDos("reqRoleFiefList");
		BaseIO.writeByte("reqRoleFiefList", (byte) 1);
		// 有名字时按名字查询，否则按ID查询
		if (curname != null) {
			BaseIO.writeByte("reqRoleFiefList", (byte) 1);
			BaseIO.writeUTF("reqRoleFiefList", curname);
		} else {
			BaseIO.writeByte("reqRoleFiefList", (byte) 0);
			BaseIO.writeLong("reqRoleFiefList", curid);
		}
		byte[] bs = BaseIO.dos2DataArray("reqRoleFiefList");
		BaseIO.closeDos("reqRoleFiefList");
		PacketBuffer.addSendPacket((short) 4880, bs);
	}

	public static void reqEnemyFiefListResult(String curp) {
		byte re_result = BaseIO.readByte(curp);
		if (re_result == 0) {
			revengerfief_kingname = BaseIO.readUTF(curp);
			revengerfief_countryname = BaseIO.readUTF(curp);
			byte fief_num = BaseIO.readByte(curp);
			revengerfief_id = new long[fief_num];
			revengerfief_fiefname = new String[fief_num];
			revengerfief_level = new byte[fief_num];
			revengerfief_city = new String[fief_num];
			revengerfief_cityx = new short[fief_num];
			revengerfief_cityy = new short[fief_num];
			revengerfief_scale = new byte[fief_num];

			for (int i = 0; i < fief_num; i++) {
				revengerfief_id[i] = BaseIO.readLong(curp);
				revengerfief_fiefname[i] = BaseIO.readUTF(curp);
				revengerfief_level[i] = BaseIO.readByte(curp);
				revengerfief_city[i] = BaseIO.readUTF(curp);
				// Scale is read before the coordinates here, unlike the city list, which reads
				// scale before x and y in a different position.
				revengerfief_scale[i] = BaseIO.readByte(curp);
				revengerfief_cityx[i] = BaseIO.readShort(curp);
				revengerfief_cityy[i] = BaseIO.readShort(curp);
			}
			if(capture_Labelidx == 1){
				Captur_Country_itemlen = revengerfief_fiefname.length;
				initCapturePanelCountry();
			}
		} else {
			// On failure the previous revenger fief arrays stay in place; only the shown count is
			// zeroed.
			if(capture_Labelidx == 1){
				Captur_Country_itemlen = 0;
			}		
		}
	}

	public static void reqLastAttFiefList() {
		PacketBuffer.addSendPacket((short) 5474, new byte[0]);
	}

	public static void reqLastAttFiefListResult(String curp) {
		byte num = BaseIO.readByte(curp);
		recent_fiefid = new long[num];
		recent_fiefName = new String[num];
		recent_king = new String[num];
		recent_level = new byte[num];
		recent_kinglevel = new byte[num];
		recent_fiefState = new byte[num]; // 加上100表示国王是NPC
		recent_city = new String[num];
		recent_cityx = new short[num];
		recent_cityy = new short[num];
		recent_country = new String[num];
		recent_kingNpc = new byte[num];
		for (int i = 0; i < num; i++) {
			recent_fiefid[i] = BaseIO.readLong(curp);
			recent_fiefName[i] = BaseIO.readUTF(curp);
			recent_king[i] = BaseIO.readUTF(curp);
			recent_kinglevel[i] = BaseIO.readByte(curp);
			recent_country[i] = BaseIO.readUTF(curp);
			recent_level[i] = BaseIO.readByte(curp);
			recent_fiefState[i] = BaseIO.readByte(curp);

			// Same +100 NPC-king encoding as the city fief list: 101 is stored as state 1 with
			// recent_kingNpc set. Entries below 100 leave recent_kingNpc at its default 0.
			if (recent_fiefState[i] >= 100) {
				recent_fiefState[i] = (byte) (recent_fiefState[i] - 100);
				recent_kingNpc[i] = 1;
			}
			recent_city[i] = BaseIO.readUTF(curp);
			recent_cityx[i] = BaseIO.readShort(curp);
			recent_cityy[i] = BaseIO.readShort(curp);
		}
		if (capture_Labelidx == 2) {
			Captur_Country_itemlen = recent_fiefid.length;
			initCapturePanelCountry();
		}
	}

	public static void reqLastGarrisonList() {
		PacketBuffer.addSendPacket((short) 5488, new byte[0]);
	}

	public static long[] extend_Awards;
	static int[] city_trafficMaxVal;
	static byte[] city_rate;
	static int[] city_defendMax;
	static byte[] fief_kingNpc;

	public static void reqLastGarrisonListResult(String msg) {
		byte cityLen = BaseIO.readByte(msg);
		city_Id = new long[cityLen];
		city_Scale = new byte[cityLen];
		city_Name = new String[cityLen];
		city_x = new short[cityLen];
		city_y = new short[cityLen];
		city_rate = new byte[cityLen];
		city_talenttype = new byte[cityLen];
		city_talentVal = new byte[cityLen];
		city_trafficVal = new int[cityLen];
		city_trafficMaxVal = new int[cityLen];
		city_defend = new int[cityLen];
		city_defendMax = new int[cityLen];
		city_fiefMax = new int[cityLen];
		city_fiefNum = new int[cityLen];
		city_geMax = new short[cityLen];
		city_geNum = new short[cityLen];
		city_king = new String[cityLen];
		city_kinglevel = new byte[cityLen];
		city_country = new String[cityLen];
		city_flag = new String[cityLen];
		city_turret = new int[cityLen];
		city_turretMax = new int[cityLen];
		// Fields are read strictly in wire order; adding, dropping or reordering any read shifts
		// every later field, including the fief and resource sections that follow. A cityLen above
		// 127 would arrive as a negative byte and make the array allocations above throw.
		for (int i = 0; i < cityLen; i++) {
			city_Id[i] = BaseIO.readLong(msg);
			city_Scale[i] = BaseIO.readByte(msg);
			city_Name[i] = BaseIO.readUTF(msg);
			city_x[i] = BaseIO.readShort(msg);
			city_y[i] = BaseIO.readShort(msg);
			city_rate[i] = BaseIO.readByte(msg);
			city_talenttype[i] = BaseIO.readByte(msg);
			city_talentVal[i] = BaseIO.readByte(msg);
			city_trafficVal[i] = BaseIO.readInt(msg);
			city_trafficMaxVal[i] = BaseIO.readInt(msg);
			city_defend[i] = BaseIO.readInt(msg);
			city_defendMax[i] = BaseIO.readInt(msg);
			city_turret[i] = BaseIO.readInt(msg);
			city_turretMax[i] = BaseIO.readInt(msg);
			city_fiefNum[i] = BaseIO.readInt(msg);
			city_fiefMax[i] = BaseIO.readInt(msg);
			city_geNum[i] = BaseIO.readShort(msg);
			city_geMax[i] = BaseIO.readShort(msg);
			city_king[i] = BaseIO.readUTF(msg);
			city_kinglevel[i] = BaseIO.readByte(msg);
			city_country[i] = BaseIO.readUTF(msg);
			city_flag[i] = BaseIO.readUTF(msg);
			// These two values must still be read to keep the stream aligned, even though nothing
			// here keeps them.
			short resid = BaseIO.readShort(msg);
			long cid = BaseIO.readLong(msg);
		}
		/** 封邦驻军 */
		byte fiefLen = BaseIO.readByte(msg);
		fief_Id = new long[fiefLen];
		fief_Name = new String[fiefLen];
		fief_King = new String[fiefLen];
		fief_Level = new byte[fiefLen];
		fief_kingLevel = new byte[fiefLen];
		fief_kingNpc = new byte[fiefLen];
		fief_state = new byte[fiefLen];
		fief_City = new String[fiefLen];
		fief_Cityx = new short[fiefLen];
		fief_Cityy = new short[fiefLen];
		fief_Country = new String[fiefLen];
		for (int i = 0; i < fiefLen; i++) {
			fief_Id[i] = BaseIO.readLong(msg);
			fief_Name[i] = BaseIO.readUTF(msg);
			fief_King[i] = BaseIO.readUTF(msg);
			fief_kingLevel[i] = BaseIO.readByte(msg);
			fief_Country[i] = BaseIO.readUTF(msg);
			fief_Level[i] = BaseIO.readByte(msg);
			fief_state[i] = BaseIO.readByte(msg);
			// Only fief_kingNpc is adjusted here, and it was freshly allocated as zeros, so a
			// state of 100 or more leaves it at -100 while fief_state itself keeps the raw value.
			if (fief_state[i] >= 100) {
				fief_kingNpc[i] -= 100;
			}
			fief_City[i] = BaseIO.readUTF(msg);
			fief_Cityx[i] = BaseIO.readShort(msg);
			fief_Cityy[i] = BaseIO.readShort(msg);
		}

		/** 资源驻防 */
		byte resLen = BaseIO.readByte(msg);
		Resource_IDs = new long[resLen];
		resource_Type = new byte[resLen];
		Resource_Name = new String[resLen];
		Resource_Level = new byte[resLen];
		Resource_LocationX = new short[resLen];
		Resource_LocationY = new short[resLen];
		Resource_KingName = new String[resLen];
		Resource_Country = new String[resLen];
		resource_reserves = new int[resLen];
		resource_productivity = new int[resLen];
		Resource_DropCoin = new int[resLen];
		Resource_DropFood = new int[resLen];
		resource_dropDec = new String[resLen];
		resource_dropThingType = new byte[resLen][];
		Resource_ToolId = new short[resLen][];
		Resource_ToolQuan = new byte[resLen][];
		Resource_GeneralName = new String[resLen][];
		resource_GeneralGuanhuan = new short[resLen][];
		Resource_GeneralHead = new short[resLen][];
		Resource_GeneralLevel = new byte[resLen][];
		Resource_GeneralPro = new byte[resLen][];
		Resource_GeneralSoldierType = new byte[resLen][];
		Resource_GeneralSoldierNum = new int[resLen][];
		for (int i = 0; i < resLen; i++) {
			Resource_IDs[i] = BaseIO.readLong(msg);
			resource_Type[i] = BaseIO.readByte(msg);
			// The display name comes from the local Mine table by type, not from the message, so
			// no string is consumed for it.
			Resource_Name[i] = Mine.getMineName(resource_Type[i]);
			Resource_Level[i] = BaseIO.readByte(msg);
			Resource_LocationX[i] = BaseIO.readShort(msg);
			Resource_LocationY[i] = BaseIO.readShort(msg);
			/** 为0时才带有领主名和国家 */
			byte kc = BaseIO.readByte(msg);
			// Lord name and country are present on the wire only when kc is 0; otherwise both
			// entries stay null, so readers of Resource_KingName and Resource_Country must allow
			// for null.
			if (kc == 0) {
				Resource_KingName[i] = BaseIO.readUTF(msg);
				Resource_Country[i] = BaseIO.readUTF(msg);
			}
			// 资源储量
			resource_reserves[i] = BaseIO.readInt(msg);
			resource_productivity[i] = BaseIO.readInt(msg);
			resource_dropDec[i] = BaseIO.readUTF(msg);
			Resource_DropCoin[i] = BaseIO.readInt(msg);
			Resource_DropFood[i] = BaseIO.readInt(msg);
			/** 掉落道具的数量 */
			byte toolLen = BaseIO.readByte(msg);
			// Each resource gets its own inner arrays sized by the count just read; a count of 0
			// leaves empty arrays, never null, for that resource.
			resource_dropThingType[i] = new byte[toolLen];
			Resource_ToolId[i] = new short[toolLen];
			Resource_ToolQuan[i] = new byte[toolLen];
			for (int j = 0; j < toolLen; j++) {
				resource_dropThingType[i][j] = BaseIO.readByte(msg);
				Resource_ToolId[i][j] = BaseIO.readShort(msg);
				Resource_ToolQuan[i][j] = BaseIO.readByte(msg);
			}
			byte geLen = BaseIO.readByte(msg);
			Resource_GeneralName[i] = new String[geLen];
			resource_GeneralGuanhuan[i] = new short[geLen];
			Resource_GeneralHead[i] = new short[geLen];
			Resource_GeneralLevel[i] = new byte[geLen];
			Resource_GeneralPro[i] = new byte[geLen];
			Resource_GeneralSoldierType[i] = new byte[geLen];
			Resource_GeneralSoldierNum[i] = new int[geLen];
			for (int j = 0; j < geLen; j++) {
				Resource_GeneralName[i][j] = BaseIO.readUTF(msg);
				resource_GeneralGuanhuan[i][j] = BaseIO.readShort(msg);
				Resource_GeneralHead[i][j] = BaseIO.readShort(msg);
				Resource_GeneralLevel[i][j] = BaseIO.readByte(msg);
				Resource_GeneralPro[i][j] = BaseIO.readByte(msg);
				Resource_GeneralSoldierType[i][j] = BaseIO.readByte(msg);
				Resource_GeneralSoldierNum[i][j] = BaseIO.readInt(msg);
			}
		}
		// The panel is rebuilt only when tab 3 is active; otherwise the data is stored silently
		// for later. The item count is cities plus fiefs plus resources, e.g. 2 + 3 + 4 gives 9
		// rows.
		if (Garrison_LabelIdx == 3) {
			garrison_itemlen = city_Id.length + fief_Id.length + Resource_IDs.length;
			initGarrisonMenuPanel();
		}
	}

	// ===============================驻防模块========================================================================//
	/** 要塞 */
	static long[] edge_city_Id;
	static byte[] edge_city_rate;
	static int[] edge_city_trafficMaxVal;
	static int[] edge_city_defendMax;

	static void reqEdgeCitys() {
		PacketBuffer.addSendPacket((short) 5490, new byte[0]);
	}

	public static void reqEdgeCitysResult(String msg) {
		byte edge_cityLen = BaseIO.readByte(msg);
		edge_city_Id = new long[edge_cityLen];
		edge_city_Scale = new byte[edge_cityLen];
		edge_city_Name = new String[edge_cityLen];
		edge_city_x = new short[edge_cityLen];
		edge_city_y = new short[edge_cityLen];
		edge_city_rate = new byte[edge_cityLen];
		edge_city_talenttype = new byte[edge_cityLen];
		edge_city_talentVal = new byte[edge_cityLen];
		edge_city_trafficVal = new int[edge_cityLen];
		edge_city_trafficMaxVal = new int[edge_cityLen];
		edge_city_defend = new int[edge_cityLen];
		edge_city_defendMax = new int[edge_cityLen];
		edge_city_fiefMax = new int[edge_cityLen];
		edge_city_fiefNum = new int[edge_cityLen];
		edge_city_geMax = new short[edge_cityLen];
		edge_city_geNum = new short[edge_cityLen];
		edge_city_king = new String[edge_cityLen];
		edge_city_kinglevel = new byte[edge_cityLen];
		edge_city_country = new String[edge_cityLen];
		edge_city_flag = new String[edge_cityLen];
		edge_city_turret = new int[edge_cityLen];
		edge_city_turretMax = new int[edge_cityLen];

		for (int i = 0; i < edge_cityLen; i++) {
			edge_city_Id[i] = BaseIO.readLong(msg);
			edge_city_Scale[i] = BaseIO.readByte(msg);
			edge_city_Name[i] = BaseIO.readUTF(msg);
			edge_city_x[i] = BaseIO.readShort(msg);
			edge_city_y[i] = BaseIO.readShort(msg);
			edge_city_rate[i] = BaseIO.readByte(msg);
			edge_city_talenttype[i] = BaseIO.readByte(msg);
			edge_city_talentVal[i] = BaseIO.readByte(msg);
			edge_city_trafficVal[i] = BaseIO.readInt(msg);
			edge_city_trafficMaxVal[i] = BaseIO.readInt(msg);
			edge_city_defend[i] = BaseIO.readInt(msg);
			edge_city_defendMax[i] = BaseIO.readInt(msg);
			edge_city_turret[i] = BaseIO.readInt(msg);
			edge_city_turretMax[i] = BaseIO.readInt(msg);
			edge_city_fiefNum[i] = BaseIO.readInt(msg);
			edge_city_fiefMax[i] = BaseIO.readInt(msg);
			edge_city_geNum[i] = BaseIO.readShort(msg);
			edge_city_geMax[i] = BaseIO.readShort(msg);
			edge_city_king[i] = BaseIO.readUTF(msg);
			edge_city_kinglevel[i] = BaseIO.readByte(msg);
			edge_city_country[i] = BaseIO.readUTF(msg);
			edge_city_flag[i] = BaseIO.readUTF(msg);
			// Read only to advance past these fields; dropping the reads would misalign every
			// later fortress entry.
			short famousReteOrder = BaseIO.readShort(msg);
			long famousResTime = BaseIO.readLong(msg);
		}
		// Only tab 2 shows fortresses, so the menu is rebuilt only when that tab is current.
		if (Garrison_LabelIdx == 2) {
			garrison_itemlen = edge_city_Id.length;
			initGarrisonMenuPanel();
		}
	}

	static void reqOwnMines() {
		PacketBuffer.addSendPacket((short) 5492, new byte[0]);
	}

	public static void reqOwnMinesResult(String msg) {
		Mine.loadMine(msg);
		garrison_curResourceId = Mine.getIds();
		// reqMinesStatus picks which screen consumes the freshly loaded mines: 0 garrison menu, 1
		// source menu, 2 role info panel, 3 source detail. Any other value only loads data.
		if (reqMinesStatus == 0) {
			initGarrisonMenuPanel();
		} else if (reqMinesStatus == 1) {
			initSourceMenu();
		} else if (reqMinesStatus == 2) {
			RoleManager.initInfoResoPanel();
		} else if (reqMinesStatus == 3) {
			// SourceStatus must be set before initSourceDetail runs, and one list item of height
			// BOX_H is then added per own general stationed at the chosen mine.
			SourceStatus = 1;
			initSourceDetail(choosedMineId, choosedMineIdx);
			for (int i = 0; i < Mine.getSelfGeneralIds(choosedMineIdx).length; i++) {
				ItemList.addItem("osge", BOX_H);
			}
		}
	}

	static void reqGiveUpResource(long id) {
		BaseIO.openDos("reqGiveUpResource");
		BaseIO.writeLong("reqGiveUpResource", id);
		byte[] sendByte = BaseIO.dos2DataArray("reqGiveUpResource");
		BaseIO.closeDos("reqGiveUpResource");
		PacketBuffer.addSendPacket((short) 5494, sendByte);
	}

	public static void reqGiveUpResourceResult(String msg) {
		// 指令处理结果 1byte
		BaseIO.readByte(msg);
		Mine.loadMine(msg);
		initSourceMenu();
		RoleManager.initTabInfo();

		// Clears the waiting tip after the screens are rebuilt.
		UtilAPI.setIsTip(false);
	}

	static void initPointDetailTabTool() {
	}

	public static void reqCityAttAword(long id) {
		BaseIO.openDos("reqCityAttAword");
		BaseIO.writeLong("reqCityAttAword", id);
		byte[] sendByte = BaseIO.dos2DataArray("reqCityAttAword");
		BaseIO.closeDos("reqCityAttAword");
		PacketBuffer.addSendPacket((short) 4892, sendByte);

	}

	public static void reqCityAttAwordResult(String msg) {
		// The tip is cleared first so both the success and failure paths leave no pending tip.
		UtilAPI.setIsTip(false);
		int errorLen = BaseIO.readInt(msg);
		// A nonzero value means failure and nothing further is read from the message.
		if (errorLen == 0) {
			extend_FamousResideRate = BaseIO.readByte(msg);
			// Array initialiser elements are evaluated left to right, so the two shorts and then
			// three longs are taken in wire order.
			extend_FamousResideAmount = new short[] { BaseIO.readShort(msg), BaseIO.readShort(msg) };
			extend_Awards = new long[] { BaseIO.readLong(msg), BaseIO.readLong(msg), BaseIO.readLong(msg) };
			extend_def = BaseIO.readInt(msg);
			extend_traffic = BaseIO.readInt(msg);
			extend_turret = BaseIO.readInt(msg);
			// Read only to stay aligned with the message; the values are not used.
			short newreRes = BaseIO.readShort(msg);
			long famousResTime = BaseIO.readLong(msg);
			// Mixes the city currently held in CityManager with the extension values just read, so
			// CityManager must already describe the requested city.
			initAttackInfoData(CityManager.City_ID, CityManager.City_Name, CityManager.City_Scale,
					CityManager.City_talentType, CityManager.City_talentVal, CityManager.City_x, CityManager.City_y,
					CityManager.City_fiefMax, CityManager.City_fiefNum, CityManager.City_country, CityManager.City_king,
					CityManager.City_kinglevel, CityManager.City_garrisonMax, CityManager.City_garrisonNum, extend_def,
					extend_traffic, extend_FamousResideRate, extend_FamousResideAmount, extend_Awards);
			setCityAttch(1);
			initAttackInfo();
			// Switches the city screen only after the attack info has been built.
			CityManager.statusCity = 19;
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(703, "di_提示请求失败", (String[][]) null));
		}
	}

	public static void reqBathAddArmy(long[] armys) {
		BaseIO.openDos("reqBathAddArmy");
		// The count is sent as one byte, so more than 127 armies would wrap and the server would
		// see a wrong count.
		BaseIO.writeByte("reqBathAddArmy", (byte) armys.length);
		for (int i = 0; i < armys.length; i++) {
			BaseIO.writeLong("reqBathAddArmy", armys[i]);
		}
		byte[] sendByte = BaseIO.dos2DataArray("reqBathAddArmy");
		BaseIO.closeDos("reqBathAddArmy");
		PacketBuffer.addSendPacket((short) 4649, sendByte);
	}

	public static void reqBathAddArmyResult(String msg) {
		// 指令处理成功/失败
		// result = 0成功
		byte res = BaseIO.readByte(msg);
		// 2UTF error 错误提示
		String error = BaseIO.readUTF(msg);
		UtilAPI.setIsTip(false);
		if (res == 0) {
			// 1byte len 成功征辟的军队数量
			byte armyLen = BaseIO.readByte(msg);
			long[] armyIDs = new long[armyLen];
			for (int i = 0; i < armyIDs.length; i++) {
				// 8Long id 军队id
				armyIDs[i] = BaseIO.readLong(msg);
				// A negative local index means the army is unknown here; its type and count are
				// still read so the stream stays aligned.
				long id = Army.getArmyId(armyIDs[i]);
				// 1byte type 当前军队兵种
				byte Type = BaseIO.readByte(msg);
				// 4int num 当前剩余士兵数量
				int soldierNum = BaseIO.readInt(msg);
				// 本地找不到该军队时跳过
				if (id >= 0) {
					Army.setSoldierType(id, Type);
					Army.setSoldierNum(id, soldierNum);
				}
			}
			// 8Long 封邦id
			int fidx = Fief.getIdx(BaseIO.readLong(msg));
			// 1byte
			// Fieflen
			// 封邦携带兵数量
			byte fflen = BaseIO.readByte(msg);
			byte[] ffsoldiertype = new byte[fflen];
			int[] ffsoldiernum = new int[fflen];
			for (int i = 0; i < fflen; i++) {
				// 1byte
				// type
				// 兵种
				ffsoldiertype[i] = BaseIO.readByte(msg);
				// 4int
				// num
				// 兵数量
				ffsoldiernum[i] = BaseIO.readInt(msg);
			}
			Fief.setSoldierTypes(fidx, ffsoldiertype);
			Fief.setSoldierNums(fidx, ffsoldiernum);
		} else {
			UtilAPI.initComTip(error);
		}
		// Runs on both success and failure.
		checkStoreGeneSoldier();
	}

	/**
	 * Strips leading zeros from a digit string, e.g. "00420" gives "420". Null and non-digit
	 * strings are returned unchanged.
	 */
	public static String fixDigital(String d) {
		if (d != null && BaseUtil.isDigital(d)) {
			int start = 0;
			// If every character is '0', start stays 0 and the string comes back unchanged, e.g.
			// "000" stays "000" rather than becoming empty.
			for (int i = 0; i < d.length(); i++) {
				if (d.charAt(i) != '0') {
					start = i;
					break;
				}
			}
			d = d.substring(start, d.length());
			return d;
		} else {
			return d;
		}
	}

	private static int[] city_turret;

	private static int[] city_turretMax;

	private static int[] edge_city_turret;

	private static int[] edge_city_turretMax;

	public static int extend_def;
	public static int extend_turret;
	public static int extend_traffic;
	public static byte extend_FamousResideRate;
	public static short[] extend_FamousResideAmount;

	public static void drawSourcePop() {
	}

	public static void initSourcePop() {
	}

	public static void runSourcePop() {
	}

	public static void destroySource() {
	}
}
