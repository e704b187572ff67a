/*
 * Runs the game's start screen: each frame run() advances one stage and draw() paints the same
 * stage. Startup goes through these stages in order: an optional network-adaptation countdown, a
 * bulletin request whose reply comes back through reqImportantNoticeResult, the bulletin panel if
 * a record matched, the privacy agreement, and then the main menu or the press-any-key screen. The
 * stage flags are shared static fields: isAutoConfigNet, isLoadNotice, isShowNotice, isShowPrivacy
 * and status. run and draw test them in the same priority order, so a change to one method must be
 * mirrored in the other. The menu is a CommandList group named by listName, and each choice hands
 * control to another page through PageMain.setStatus.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.BrideTra;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class MainMenu {
	public static final int SCREEN_W = BaseUtil.getScreenW();
	public static final int SCREEN_H = BaseUtil.getScreenH();
	/**
	 * Holds STATUS_MAIN, STATUS_EXITTIP or STATUS_CARTON, but run and draw only consult it after
	 * the notice and privacy stages have finished.
	 */
	public static int status;
	private static final int STATUS_MAIN = 0;
	private static final int STATUS_EXITTIP = 1;
	private static final byte STATUS_CARTON = 2;// 活动页面

	// 联网适配计数，-1表示不在适配中
	public static byte isAutoConfigNet = -1;

	public static final int FONT_HEIGHT = BasePaint.getFontHeight();

	/**
	 * Frame counter for the press-any-key animation. It starts at -1 because draw increments it
	 * before use, so the first frame raises character 0.
	 */
	static byte changeColor = -1;// 更换颜色

	// 背景
	static String MAINMENUBAKNAME = "";

	// 背景
	private static final short RESID_MAINMENUBAK = 1844;
	// 新手
	private static final short RESID_NEWPLAYER = 1850;
	/**
	 * The second image id of each button, passed to Command.newCmd next to the matching first id
	 * in initMainMenu.
	 */
	private static final short RESID_NEWPLAYER2 = 1846;
	// 登入
	private static final short RESID_LOGIN = 1851;
	private static final short RESID_LOGIN2 = 1847;
	// 退出
	private static final short RESID_EXIT = 1852;
	private static final short RESID_EXIT2 = 1848;

	/**
	 * Ids for the exit dialog's buttons; initExitTip also turns them into strings to use as
	 * command names.
	 */
	static final short RESID_RETURN = 1723;
	static final short RESID_RETURN2 = 1724;
	static final short RESID_SURE = 1729;
	static final short RESID_SURE2 = 1730;
	/**
	 * Key of the menu's CommandList group; every create, run, draw and destroy call must use this
	 * same name.
	 */
	static String listName = "menu";
	static boolean isNine1IOSCheckUpdated = false;

	public static void setStartCartonPress(boolean startCartonPress) {
		MainMenu.startCartonPress = startCartonPress;
	}

	static boolean startCartonPress = false;// 开始活动界面

	public static boolean getStartCartonPress() {
		return startCartonPress;

	}

	/**
	 * The background must be loaded before anything calls drawBak, and initMainMenu resets status
	 * to STATUS_MAIN. The bulletin is requested only while isLoadNotice is still -1, so a later
	 * call to init skips the notice and privacy stages and shows the menu directly.
	 */
	public static void init() {
		// 初始化背景图片
		UIHandler.initBakBufImage(true);
		initMainBak();
		// 菜单
		initMainMenu();

		int channelId = BaseExt.getCurPatForm();
		
		// Adaptation starts only for the "gwan" channel on platforms other than 3, and only when
		// the connection style is 0. It shows a connecting tip with isTip cleared, so that run's
		// modal-tip branch does not consume it and the countdown branch runs instead.
		if(channelId!=3&&channelId!=3&&Properties.getChannelId().equals("gwan")){
			if (BaseIO.getHttpConnStyle() == 0) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1608, "di_联网为您适配", (String[][]) null));//"联网为您适配",
				UtilAPI.setIsTip(false);
				isAutoConfigNet = 0;
			}
		}
		// While adaptation is pending, the bulletin request waits until run finishes the
		// countdown.
		if (isAutoConfigNet == -1) {
			if (isLoadNotice == -1) {
				isLoadNotice = 0;
				reqImportantNotice();
			}
		}
		// Clearing both flags means a later call to init lands on the menu; on the first pass, run
		// sets them again when the bulletin stage ends.
		isShowNotice = false;
		isShowPrivacy = false;
	}

	/**
	 * Only the status changes; the carton screen paints MAINMENUBAKNAME, so initMainBak must
	 * already have run.
	 */
	public static void initOrCarton() {
		// 设置状态为活动
		status = STATUS_CARTON;

	}

	/**
	 * Resolved once when the class loads, then reused by every drawExitTip call.
	 */
	private static String exitTip = SentenceExtraction.getSentenceByTitle(1953, "di_提示退出游戏", (String[][]) null);//'提示退出游戏'

	/**
	 * Picks a background file by platform and screen size, loads it, and keeps the name in
	 * MAINMENUBAKNAME for drawBak. Platform 2 uses only two sizes. Platform 3 steps by width, so a
	 * 720-wide screen gets bak_800.png.
	 */
	public static void initMainBak() {
		if (BaseExt.getCurPatForm() == 2) {
			if (BaseUtil.getScreenW() > 480) {
				MAINMENUBAKNAME = "bak_1280.png";
			} else {
				MAINMENUBAKNAME = "bak_480.png";
			}
			BasePaint.newImage(MAINMENUBAKNAME);
		} else if (BaseExt.getCurPatForm() == 3) {
			int w = BaseUtil.getScreenW();
			if(w <= 480){
				MAINMENUBAKNAME = "bak_480.png";
			}else if(w <= 800){
				MAINMENUBAKNAME = "bak_800.png";
			}else if(w <= 960){
				MAINMENUBAKNAME = "bak_960.png";
			}else{
				MAINMENUBAKNAME = "bak_1280.png";
			}
			BasePaint.newImage(MAINMENUBAKNAME);
		} else {// 不同的屏幕显示不同的背景图片
			// Applies to the four listed client types, and only when the channel-name test passes:
			// two channel names are excluded, one of them unless a specific secondary channel id
			// is set. All other clients use background.png.
			if ((GameDef.getClientType().equals("1003")
					|| GameDef.getClientType().equals("1060")
					|| GameDef.getClientType().equals("1054") || GameDef
					.getClientType().equals("1040"))
					&& (!GameDef.getChannelName().equals("UCZB") && (!GameDef
							.getChannelName().equals("XUCZB") || Properties
							.getChannelSecondId().equals("ucdwsg")))) {
				// Exact resolutions are tried first; for example, 1024x768 gives bak_1024.png for
				// client 1054 and bak_800.png for the other listed types.
				if (BaseUtil.getScreenH() == 320
						&& BaseUtil.getScreenW() == 480) {
					MAINMENUBAKNAME = "bak_480.png";
				} else if (BaseUtil.getScreenH() == 360
						&& BaseUtil.getScreenW() == 640) {
					MAINMENUBAKNAME = "bak_640.png";
				} else if (BaseUtil.getScreenH() == 320
						&& BaseUtil.getScreenW() == 240) {
					MAINMENUBAKNAME = "bak_320.png";
				} else if (BaseUtil.getScreenH() == 240
						&& BaseUtil.getScreenW() == 320) {
					MAINMENUBAKNAME = "bak_240.png";
				} else if (BaseUtil.getScreenH() == 480
						&& (BaseUtil.getScreenW() == 800 || BaseUtil
								.getScreenW() == 854)) {
					MAINMENUBAKNAME = "bak_800.png";
				} else if (BaseUtil.getScreenH() == 600
						&& BaseUtil.getScreenW() == 800) {
					if (GameDef.getClientType().equals("1054")) {
						MAINMENUBAKNAME = "bak_800x600.png";
					} else {
						MAINMENUBAKNAME = "bak_800.png";
					}
				} else if (BaseUtil.getScreenH() == 768
						&& BaseUtil.getScreenW() == 1024) {
					if (GameDef.getClientType().equals("1054")) {
						MAINMENUBAKNAME = "bak_1024.png";
					} else {
						MAINMENUBAKNAME = "bak_800.png";
					}
				} else if (BaseUtil.getScreenH() <= 320
						&& BaseUtil.getScreenW() <= 240) {
					MAINMENUBAKNAME = "bak_320.png";
				} else if (BaseUtil.getScreenH() >= 240
						&& BaseUtil.getScreenH() <= 320
						&& BaseUtil.getScreenW() <= 480) {
					MAINMENUBAKNAME = "bak_480.png";
				} else if (BaseUtil.getScreenH() >= 320
						&& BaseUtil.getScreenH() <= 360
						&& BaseUtil.getScreenW() <= 640) {
					MAINMENUBAKNAME = "bak_640.png";
				} else if (BaseUtil.getScreenH() >= 360
						&& BaseUtil.getScreenH() <= 480
						&& (BaseUtil.getScreenW() <= 800 || BaseUtil
								.getScreenW() <= 854)) {
					MAINMENUBAKNAME = "bak_800.png";
				} else if (BaseUtil.getScreenH() >= 480
						&& BaseUtil.getScreenH() <= 600
						&& (BaseUtil.getScreenW() <= 800 || BaseUtil
								.getScreenW() <= 854)) {
					if (GameDef.getClientType().equals("1054")) {
						MAINMENUBAKNAME = "bak_800x600.png";
					} else {
						MAINMENUBAKNAME = "bak_800.png";
					}
				} else if (BaseUtil.getScreenH() >= 600) {
					if (GameDef.getClientType().equals("1054")) {
						MAINMENUBAKNAME = "bak_1024.png";
					} else {
						MAINMENUBAKNAME = "bak_800.png";
					}
				} else {
					// Reached when a short screen is wide. For example, 700x300 matches no range
					// because every height band caps the width, so it falls here and gets
					// bak_800.png.
					if (GameDef.getClientType().equals("1054")) {
						if (BaseUtil.getScreenH() <= 480) {
							MAINMENUBAKNAME = "bak_800.png";
						} else {
							MAINMENUBAKNAME = "bak_1024.png";
						}
					} else {
						MAINMENUBAKNAME = "bak_800.png";
					}
				}
				BasePaint.newImage(MAINMENUBAKNAME);
			} else {
				MAINMENUBAKNAME = "background.png";
				BasePaint.newImage(MAINMENUBAKNAME);
			}
		}
	}

	/**
	 * Centres the image. When the image is larger than the screen the offsets go negative and the
	 * crop is even, so a 1280-wide image on an 800-wide screen is drawn at x = -240.
	 */
	public static void drawBak() {
		String imgName = MAINMENUBAKNAME;
		int x = (MainMenu.SCREEN_W - BasePaint.getImageWidth(imgName)) / 2;
		int y = (BaseUtil.getScreenH() - BasePaint.getImageHeight(imgName)) / 2;
		BasePaint.drawImage(imgName, x, y, 0, 0);
	}

	/**
	 * Each stage returns early, so only one stage advances per frame. A pending common tip blocks
	 * everything until runComTip returns a value of 0 or more.
	 */
	public static void run() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return;
		}

		// Counts frames from 0. The blocking httpConfig call happens when the counter reaches 5,
		// so the connecting tip has been drawn for a few frames first. The bulletin is requested
		// whether or not adaptation failed.
		if (isAutoConfigNet >= 0) {
			isAutoConfigNet += 1;
			if (isAutoConfigNet >= 5) {
				if (BaseIO.httpConfig(GameDef.getHttpConfigUrl()) == -1) {// 更新连网方式
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1618, "di_提示失败直连", (String[][]) null));//"适配失败，默认直连。"
				}
				isAutoConfigNet = -1;
				isLoadNotice = 0;
				reqImportantNotice();
			}
			return;
		}

		// isLoadNotice is 0 while waiting for the bulletin reply, and a non-zero
		// respImportantNoticeTime means the reply arrived. Without a reply, the stage ends once
		// 10000 BaseUtil.getCurTime units have passed since the request.
		if (isLoadNotice == 0) {
			if (respImportantNoticeTime > 0) {
				if (importantNoticeTiltle != null) {
					initImportantNotice(importantNoticeTiltle, importantNoticeContent);
					MainMenu.isShowNotice = true;
				}
				isLoadNotice = 1;
			} else {
				long curTime = BaseUtil.getCurTime();
				if (curTime - reqImportantNoticeTime >= 10000) {
					isLoadNotice = 1;
				}
			}
			// When no bulletin is to be shown, the privacy agreement starts right away; otherwise
			// it starts after the bulletin closes.
			if (isLoadNotice == 1) {
				if (!isShowNotice) {
					Agreement.init(1, 0, true, false);
					isShowPrivacy = true;
				}
			}
			return;
		}

		if (isShowNotice) {
			if (runImportantNotice() == 0) {
				isShowNotice = false;
				Agreement.init(1, 0, true, false);
				isShowPrivacy = true;
			}
			return;
		}

		// Agreement.run returning 0 or 1 ends the stage; any other value keeps the agreement on
		// screen.
		if (isShowPrivacy) {
			int ret = Agreement.run();
			if ((ret == 0)|| (ret == 1)) {				
				isShowPrivacy = false;
			}
			return;
		}

		if (status == STATUS_MAIN) {
			runMainMenu();
		} else if (status == STATUS_EXITTIP) {
			runExitTip();
		} else if (status == STATUS_CARTON) {
			// Any listed key, or a pointer action anywhere on the screen, leaves this screen. All
			// cached images are cleared before Carton.init runs.
			if (BaseInput.isSingleKeyPressed(131072)
					|| BaseInput.isSingleKeyPressed(262144)
					|| BaseInput.isSingleKeyPressed(8192)
					|| BaseInput.isSingleKeyPressed(16)
					|| BaseInput.isSingleKeyPressed(32)
					|| BaseInput.isSingleKeyPressed(64)
					|| BaseInput.isSingleKeyPressed(128)
					|| BaseInput.isSingleKeyPressed(256)
					|| BaseInput.isSingleKeyPressed(512)
					|| BaseInput.isSingleKeyPressed(1024)
					|| BaseInput.isSingleKeyPressed(2048)
					|| BaseInput.isSingleKeyPressed(4096)
					|| BaseInput.isSingleKeyPressed(4096)
					|| BaseInput.isSingleKeyPressed(65536)
					|| BaseInput.isSingleKeyPressed(32768)
					|| BaseInput.isSingleKeyPressed(16384)
					|| BaseInput.isPointAction(1, 0, 0,
							BaseUtil.getScreenW(), BaseUtil.getScreenH())) {
				// 按键或点击后清理图片并进入活动页面
				BaseRes.clearAllImg();
				Carton.init((byte) 1);
				PageMain.setStatus(64);
			}
		}
	}

	/**
	 * The screen is filled black first, so each stage paints on a cleared frame. The stage checks
	 * below follow run's order.
	 */
	public static void draw() {
		BasePaint.setColor(0x000000);
		BasePaint.fillRect(0, 0, BaseUtil.getScreenW(),
				BaseUtil.getScreenH());
		// While the bulletin is loading, a translucent strip one text line plus 4 pixels of
		// padding above and below sits at the bottom; with a font height of 20 the strip is 28
		// high.
		if (isLoadNotice == 0) {
			drawBak();
			int lineHeight = BasePaint.getFontHeight();
			int w = BaseUtil.getScreenW();
			int h = lineHeight + 4 * 2;
			int x = 0;
			int y = BaseUtil.getScreenH() - h;
			BasePaint.fillAlphaRect(0, 70, x, y, w, h);
			String str = SentenceExtraction.getSentenceByTitle(2829, "di_数据加载耐心等待描述", (String[][]) null);
			BasePaint.setColor(0xCCCCCC);// 灰色
			BasePaint.drawString(str, x + (w - BasePaint.getStringWidth(str)) / 2, y + (h - lineHeight) / 2, 0);
			return;
		}

		if (isShowNotice) {
			drawBak();
			drawImportantNotice();
			return;
		}

		if (isShowPrivacy) {
			drawBak();
			Agreement.draw();
			return;
		}

		// Splits the tip into the text before the raised character, the raised character itself
		// (drawn 5 pixels higher) and the rest. j = changeColor / 3, so each character stays
		// raised for three frames.
		if (status == STATUS_CARTON) {
			drawBak();
			// 逐字抬高提示文字
			changeColor += 1;
			String[][] emptyPara = null;
			String cartonTip = SentenceExtraction.getSentenceByTitle(1641, "di_按任意键", emptyPara);//"按任意键"
			String cartonTip2 = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", emptyPara);//"标题无"字符串
			
			int sCount = cartonTip.length();
			// Resetting at three times the length keeps j at no more than length minus 1, so
			// substring(j, j + 1) stays in range. For a 4-character tip, changeColor cycles
			// through 0..11 and j through 0..3.
			if (changeColor == sCount * 3) {
				changeColor = 0;
			}
			String letter = "";
			String letter2 = "";
			String letter3 = "";
			int j = changeColor / 3;
			
			// 处理关键字，并显示
			letter = cartonTip.substring(0, j);
			letter2 = cartonTip.substring(j, j + 1);
			letter3 = cartonTip.substring(j + 1, sCount);
			
			// Characters after the first are placed at steps of sw, the width of the second
			// sentence, rather than at their own widths.
			int fw = (BaseUtil.getScreenW() - BasePaint
					.getStringWidth(cartonTip)) / 2;
			int fh = BaseUtil.getScreenH() - BasePaint.getFontHeight() * 2;
			int sw = BasePaint.getStringWidth(cartonTip2);
			UtilAPI.drawStokeText(letter == null ? "" : letter, fw + j * 0, fh,
					0, UIHandler.SysFontColor[0], 0);

			fh -= 5;
			UtilAPI.drawStokeText(letter2 == null ? "" : letter2, fw + j * sw + j * 0, fh, 0,UIHandler.SysFontColor[0], 0);

			fh += 5;
			UtilAPI.drawStokeText(letter3 == null ? "" : letter3,  fw + j * 0 + (j + 1) * sw, fh, 0,UIHandler.SysFontColor[0], 0);

			return;
		}

		{
			// Paints the layers in order: the menu, then the exit dialog over it, then a dimmed
			// common tip. The version text is right-aligned with a 4-pixel margin and moved left
			// by the notch length.
			drawMainMenu();

			if (status == STATUS_EXITTIP) {// 退出提示框
				drawExitTip();
			}

			if (UtilAPI.isTip) {
				UIHandler.fillAlphaRect(UIHandler.SysFontColor[2], 50, 0, 0,
						BaseUtil.getScreenW(), BaseUtil.getScreenH());
				UtilAPI.drawComTip();
			}

			// 版本号
			UtilAPI.drawStokeText(GameDef.getFullVersion(), SCREEN_W - 4- BasePaint.getStringWidth(GameDef.getFullVersion())-BaseExt.notchLength(), 1,
					UIHandler.SysFontColor[0], 0, 0);
			if (MainMenu.isAutoConfigNet >= 0) {
				UtilAPI.drawComTip();
			}
		}

	}

	/**
	 * 主菜单
	 */
	private static void initMainMenu() {
		MainMenu.status = STATUS_MAIN;// 主菜单
		// 选项
		short cmdId[] = new short[] {// 在这里改布局
		RESID_NEWPLAYER, RESID_LOGIN, RESID_EXIT,
		};
		short cmdId02[] = new short[] { RESID_NEWPLAYER2, RESID_LOGIN2,
				RESID_EXIT2,
		};
		String label[] = new String[] { "新手", "登录", "退出",
		};

		// The old group is destroyed first, so calling init again rebuilds the buttons instead of
		// adding duplicates.
		CommandList.destroy(listName, true);

		int w = SCREEN_W / 2;
		int h1 = UtilAPI.getButtonHeight(1);

		int x = (SCREEN_W - w) / 2;
		// The three buttons are half the screen wide, centred, and stacked from the bottom. With a
		// screen height of 480 and a button height of 50, they sit at y 300, 360 and 420.
		int y = SCREEN_H - 3 * (h1 + 10);

		CommandList.newCmdGroup(listName);
		for (int i = 0; i < 3; i++) {
			Command.newCmd(label[i], 1, cmdId[i], cmdId02[i],
					label[i], w);
			CommandList.addGroupCmd(listName, label[i], x, y + i * (h1 + 10));
		}
		// The age-tip icon becomes the fourth command (index 3), sized to resource 12547 and inset
		// 10 pixels from the bottom-right corner.
		int resWidth = BaseRes.getResWidth(12547, 0);
		int resHeight = BaseRes.getResHeight(12547, 0);
		Command.newCmd("适龄提示", resWidth, resHeight);
		CommandList.addGroupCmd(listName, "适龄提示", SCREEN_W-resWidth - 10, SCREEN_H-resHeight - 10);
		// The initial selection is index 1, the login button.
		CommandList.setSelectIdx(listName, (byte) 1);
	}
	
	/**
	 * While true, the age tip is modal: runMainMenu only runs CADPA.runTip until it returns 0, and
	 * drawMainMenu paints the tip on top.
	 */
	private static boolean isShowCADPA;
	private static void runMainMenu()
	{
		if (isShowCADPA){
			int ret = CADPA.runTip();
			if (ret == 0){
				isShowCADPA = false;
			}
			return;
		}
		
		// This key calls BrideTra.exit and clears input state, but the menu is still run in the
		// same frame.
		if (BaseInput.isSingleKeyPressed(262144)) {
			
			BrideTra.exit();
			BaseInput.clearState();
		}

		String menu = CommandList.run(listName, (byte) 3);
		// A result ending in "2" marks an activation, and the group's selected index decides the
		// action. Index 0 and index 2 destroy the group before leaving; index 1 keeps it. Index 2
		// opens the login page's option screen.
		if (menu.endsWith("2"))
		{
			byte menuSelectIdx = CommandList.getSelectIdx(listName);
			if (menuSelectIdx == 0)
			{
				CommandList.destroy(listName, true);
				PageMain.setStatus(3);
				Freshman.init();
			}
			else if (menuSelectIdx == 1)
			{// 进入游戏
				PageMain.setStatus(4);
				Login.init();
				BrideTra.login();
			}
			else if (menuSelectIdx == 2)
			{// 选项
				CommandList.destroy(listName, true);
				PageMain.setStatus(4);
				Login.init();
				Login.initOption();
			}else  if (menuSelectIdx == 3)
			{// 适龄提示
				CADPA.initTip(SentenceExtraction.getSentenceByTitle(2919, "di_适龄提示内容", (String[][]) null));
				isShowCADPA = true;
			}
		}
	}

	private static void drawMainMenu() {
		drawBak();
		CommandList.draw(listName, true, true);
		BaseRes.drawPng(12547, CommandList.getGroupCmdPosX(listName, "适龄提示"),
				CommandList.getGroupCmdPosY(listName, "适龄提示"), 0);
		if (isShowCADPA)
		{
			CADPA.drawTip();
		}
	}

	/**
	 * Result of runNormalTip. Negative values are shifted by 100 to give the chosen button's
	 * index.
	 */
	static int exitIdx;

	/**
	 * Builds a 200x120 dialog centred horizontally at y 50. The choices are named by the resource
	 * ids as strings, so they match the commands created just below.
	 */
	private static void initExitTip() {
		status = STATUS_EXITTIP;

		short x = (short) ((BaseUtil.getScreenW() - 200) / 2);
		short y = 50;
		short w = 200;
		short h = 120;
		String[] choice = { String.valueOf(RESID_SURE),
				String.valueOf(RESID_RETURN) };
		int w1 = BaseRes.getResWidth(RESID_SURE, 0) + 40;
		Command.newCmd(choice[0], 0, RESID_SURE, RESID_SURE2,
				null, w1);
		Command.newCmd(choice[1], 0, RESID_RETURN, RESID_RETURN2,
				null, w1);
		UtilAPI.initNormalTip(x, y, w, h, choice, 0, 0, 0);
	}

	private static void runExitTip() {
		exitIdx = UtilAPI.runNormalTip();
		if (exitIdx < 0) {
			// A negative return marks a choice: -100 becomes 0 (exit to the logo page) and -99
			// becomes 1 (back to the menu). Any other value leaves the dialog open.
			exitIdx += 100;
			switch (exitIdx) {
			case 0:// 退出
				PageMain.setStatus(0);
				Logo.init((byte) 1);
				break;
			case 1:// 返回
				status = STATUS_MAIN;
				break;
			}
		}
	}

	private static void drawExitTip() {
		UIHandler.fillAlphaRect(UIHandler.SysFontColor[2], 50, 0, 0,
				BaseUtil.getScreenW(), BaseUtil.getScreenH());
		UtilAPI.drawNormalTip(exitTip, 0, 0, 0);
	}

	// 游戏公告
	//***************************************************************************
	private static String importantNoticeTiltle;
	/**
	 * The bulletin title and body parsed from the server reply; both are null when no record
	 * matched.
	 */
	private static String importantNoticeContent;
	private static long reqImportantNoticeTime; // 请求公告时间
	/**
	 * Zero means no reply yet; reqImportantNotice resets it and the reply handler sets it.
	 */
	private static long respImportantNoticeTime; // 响应公告时间
	private static boolean isShowNotice; // 是否显示公告
	private static boolean isShowPrivacy;// 是否显示隐私政策
	/**
	 * -1 means not yet requested, 0 means waiting for the reply, and 1 means the stage has
	 * finished.
	 */
	private static long isLoadNotice = -1;// 是否加载公告

	private static final String importantNotice_infoPanel = "importantNotice";
	private static String importantNotice_tile;
	private static String importantNotice_content;
	/**
	 * The bakPos, closeBtn and titlePos arrays each hold x, y, width and height.
	 */
	private static int[] importantNotice_bakPos;
	private static int[] importantNotice_closeBtn;
	private static int[] importantNotice_titlePos;
	private static int importantNotice_selectIdx = -1;

	/**
	 * Lays the bulletin out inside the common second-level frame: a close button 1 pixel from the
	 * top-right corner, a 30-high title band inset 30, and a content panel 10 below it ending 35
	 * above the frame bottom. With bakY 100 and bakH 400, the panel runs from y 170 with height
	 * 295.
	 */
	private static void initImportantNotice(String tile, String content) {
		importantNotice_tile = tile;
		importantNotice_content = content;

		int bakX = UtilAPI.ComSecondUI_X;
		int bakY = UtilAPI.ComSecondUI_Y;
		int bakW = UtilAPI.ComSecondUI_W;
		int bakH = UtilAPI.ComSecondUI_H;

		int contentTopX = UtilAPI.ComSecondUI_CONTENT_Y;
		int contentTopH = UtilAPI.ComSecondUI_CONTENT_H;

		importantNotice_bakPos = new int[] { bakX, bakY, bakW, bakH };
		int resWidth = BaseRes.getResWidth(1937, 0);
		importantNotice_closeBtn = new int[] { bakX + bakW - resWidth - 1,
				bakY + 1, resWidth, BaseRes.getResHeight(1937, 0) };
		int x = bakX + 30;
		int y = bakY + 30;
		int w = bakW - 60;
		int h = 30;

		importantNotice_titlePos = new int[] { x, y, w, h };

		// 内容
		InfoPanel.destroy("importantNotice_infoPanel");
		y += h + 10;
		h = bakY + bakH - 30 - 5 - y;
		InfoPanel.newInfoPanel(importantNotice_infoPanel, new short[] {
				(short) x, (short) y, (short) w, (short) h });
		int h1 = UtilAPI.getStringInRectHeight(importantNotice_content, w) + 10;
		// The content size is the wrapped text height plus 10, which lets the panel scroll when
		// the text is taller than the panel.
		InfoPanel.setSize(importantNotice_infoPanel, w, h1);

		importantNotice_selectIdx = -1;
	}

	/**
	 * Returns 0 only when button selection reaches state 2 after a pointer action on the close
	 * button set the index to 0, and returns -1 otherwise. In state 0 any other input scrolls the
	 * content panel.
	 */
	private static int runImportantNotice() {
		int status = UtilAPI.runButtonSelect();
		if (status == 0) {
			if (BaseInput.isPointerAction(1, importantNotice_closeBtn[0],
					importantNotice_closeBtn[1], importantNotice_closeBtn[2],
					importantNotice_closeBtn[3])) {
				UtilAPI.initButtonSelect();
				importantNotice_selectIdx = 0;
			} else {
				importantNotice_selectIdx = -1;
			}

			InfoPanel.run(importantNotice_infoPanel, (byte) 3);
		} else if (status == 2) {
			if (importantNotice_selectIdx == 0) {
				return 0;
			}
		}

		return -1;
	}

	/**
	 * Paints the frame, the close icon shifted 2 pixels left and down, the title centred in its
	 * band, and the content clipped to the panel and offset by the scroll value at index 5.
	 */
	private static void drawImportantNotice() {

		UIHandler.drawComSecondUI((short) 2788);

		BaseRes.drawPng(1937, importantNotice_closeBtn[0] - 2,
				importantNotice_closeBtn[1] + 2, 0);

		BasePaint.setColor(0xccff00);
		BasePaint.drawString(importantNotice_tile, importantNotice_titlePos[0]
				+ (importantNotice_titlePos[2] - BasePaint
						.getStringWidth(importantNotice_tile)) / 2,
				importantNotice_titlePos[1]
						+ (importantNotice_titlePos[3] - BasePaint
								.getFontHeight()) / 2, 0);

		short[] panelPos = InfoPanel.getPosInfo(importantNotice_infoPanel);
		int x = panelPos[0];
		int y = panelPos[1];
		int w = panelPos[2];
		int h = panelPos[3];
		int top = panelPos[5];

		// 绘制边框
		UtilAPI.drawBox(5, x - 10, y - 10, w + 20, h + 20);

		BasePaint.setColor(0xcccccc);

		// drawStringRect returns the bottom y of the text, so subtracting the start y gives the
		// text height. The content size shrinks when that height is less than the value at index 7
		// of the panel info.
		int h1 = BasePaint.drawStringRect(importantNotice_content, x, y - top,
				x, y, w, h) - (y - top);
		if (h1 < panelPos[7]) {
			InfoPanel.setSize(importantNotice_infoPanel, w, h1);
		}

	}

	// 请求公告
	public static void reqImportantNotice() {
		// Builds a bulletin list query with the values appended as they are and queues it as
		// request type 60. It records the request time and clears the response time so that run
		// waits for the reply or the timeout.
		String gameKey = GameDef.getGameKey();
		String channel = GameDef.getChannel();
		String clientType = GameDef.getClientType();
		String version = "" + GameDef.getVersion();

		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("common/bulletin/list.action?");
		strBuilder.append("gameKey=" + gameKey + "&");
		strBuilder.append("channel=" + channel + "&");
		strBuilder.append("clientType=" + clientType + "&");
		strBuilder.append("clientVersion=" + version + "&");
		strBuilder.append("currentPage=1" + "&");
		strBuilder.append("target=1,2,5,6,91");
		PassportConn.addSendInfo(60,
				strBuilder.toString());
		reqImportantNoticeTime = BaseUtil.getCurTime();
		respImportantNoticeTime = 0;
	}

	/**
	 * The response time is set before parsing, so run stops waiting even when the reply reports
	 * failure or contains no match.
	 */
	public static void reqImportantNoticeResult(String data) {
		respImportantNoticeTime = 0;
		respImportantNoticeTime = BaseUtil.getCurTime();

		importantNoticeTiltle = null;
		importantNoticeContent = null;

		String recodes[] = ExtAPI.split(data, "`");
		// A first backtick field that starts with "-" and parses as negative means failure, and no
		// bulletin is shown.
		if (recodes[0].startsWith("-")
				&& BaseUtil.intValue(recodes[0]) < 0) {// 负数表示失败，不显示公告
			return;
		}

		recodes = null;
		// Lines are records and backticks separate fields. The first record with more than three
		// fields and "999" as its second field supplies the title and body; for example,
		// "x`999`Title`Body" gives the title "Title".
		String records[] = ExtAPI.split(data, "\n");
		for (String i:records) {
			String record[] = ExtAPI.split(i, "`");
			if (record.length > 3 && record[1].equals("999")) {
				importantNoticeTiltle = record[2];
				importantNoticeContent = record[3];
				break;
			}
			record = null;
		}
		records = null;
	}
}
