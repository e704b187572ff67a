/*
 * Runs the first UI level's login screen as a status machine. run() and draw() switch on status;
 * the init methods rebuild one CommandList group under LIST and set status, and the run methods
 * return the chosen row. Passport requests go out through PassportConn, and their replies arrive
 * in the req...Result methods. Game-server packets go through PacketBuffer and come back in
 * methods that read BaseIO streams. A successful login chains through account login, character
 * creation or listing, country choice, game login, role data, map and depot, and ends in
 * reqOtherBaseInfoResult.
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
import valneRen.conn.PacketBuffer;
import valneRen.conn.PacketType;
import valneRen.conn.PassportConn;
import valneRen.data.Depot;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

/**
 * 第一UI等级(GameManager.getClientUiLevel()==0)的登录页面，以及两个UI等级共用的通行证与游戏登录服务。
 * 账号、密码、公告、协议页等共用状态在 LoginNew 中；本类的服务器表只属于第一UI等级
 * (PersonShiftServer 在第二UI等级时从 LoginNew 复制过来)。
 */
public class Login {
	/**
	 * Read once when the class loads; all drawing here uses these cached sizes.
	 */
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();

	/** 背景图(主菜单背景) */
	public static final short LOGIN_BAK = 1844;
	/** 背景砖块图集 */
	static final short TILE_RESID = 1629;

	// 登录框
	public static int boxW = UtilAPI.ComSecondUI_W;
	public static int boxH = UtilAPI.ComSecondUI_H;
	public static int boxX = UtilAPI.ComSecondUI_X;
	public static int boxY = UtilAPI.ComSecondUI_Y;
	/**
	 * Vertical gap in pixels between the stacked commands that initMenu and initInputs place.
	 */
	public static int lineSpace = 8;

	// 界面状态(渠道页面也使用 0 主界面、20 帮助、38 选项)
	static final int STATUS_MAIN = 0;
	static final int STATUS_SERVER = 1;
	static final int STATUS_REGIST = 2;
	static final int STATUS_REGISTSUC = 3;
	static final int STATUS_COUNTRY = 4;
	static final int STATUS_COUNTRYDETAIL = 5;
	static final int STATUS_ALTERPASSWORD = 6;
	static final int STATUS_TREATY = 9;
	static final int STATUS_HELP = 20;
	static final int STATUS_OPTION = 38;
	static final int STATUS_GAMESET = 39;
	static final int STATUS_ACCOUNTMANAGER = 40;
	/**
	 * Current page. run() has no default branch, so an unknown value makes run do nothing, while
	 * draw falls back to background plus menu.
	 */
	public static int status;
	/**
	 * Where back() returns to: STATUS_OPTION reopens the options menu, and any other value reopens
	 * the main page.
	 */
	public static int tempstatus;
	/**
	 * -1 means no pending action. The value 38, set through initTip(38), makes the next run()
	 * configure HTTP and log in instead of running the tip.
	 */
	static int tipType = -1;

	/**
	 * Shared group name. Buttons are named LIST+i and inputs LIST+"in"+i, so every page built here
	 * destroys and replaces the previous page's commands.
	 */
	static final String LIST = "loginlist";

	/**
	 * Help text that runOption hands to CountryManager.initIllu.
	 */
	public static String helpinfo = SentenceExtraction.getSentenceByTitle(1547, "di_说明地图操作", null);
	/** 协议中的游戏名(应用名 app_name) */
	public static String treatyName = "King";
	/**
	 * Built while the class loads. It depends on treatyName being declared above it: static fields
	 * initialise in order, so moving treatyName below would substitute null. Changing treatyName
	 * later does not rebuild these pages.
	 */
	public static String[] userTreaty = {
			SentenceExtraction.getSentenceByTitle(2200, "re_协议1", new String[][]{{"游戏名", treatyName}}),
			SentenceExtraction.getSentenceByTitle(2201, "re_协议2", new String[][]{{"游戏名", treatyName}}),
			SentenceExtraction.getSentenceByTitle(2202, "re_协议3", new String[][]{{"游戏名", treatyName}}),
			SentenceExtraction.getSentenceByTitle(2203, "di_协议4", null),
			SentenceExtraction.getSentenceByTitle(2204, "re_协议5", new String[][]{{"游戏名", treatyName}})};

	/** 登录流程的提示语，按下标使用 */
	public static String[] tips = new String[39];
	static {
		// idx, ids and keys are parallel arrays of 22 entries each: tips[idx[i]] receives sentence
		// ids[i] with title keys[i]. For example tips[29] comes from sentence 20. The three arrays
		// must keep equal length.
		int[] idx = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 29, 32, 33, 34, 36, 38};
		int[] ids = {1459, 1606, 1458, 1470, 1505, 1527, 1484, 1461, 1487, 1488, 1489, 1528, 1530, 1531, 1627, 1622, 20, 1507, 1508, 1509, 1463, 1464};
		String[] keys = {"di_联网信息加载", "di_联网登录游戏", "di_联网账号注册", "di_提示账密不空", "di_提示通行证登", "di_提示登陆失败",
				"di_提示注册成功", "di_联网创建角色", "di_提示用户不在", "di_提示密码错误", "di_提示登败未知", "di_提示角色表败", "di_提示转服失败",
				"di_提示转服成功", "di_提示先选区服", "di_提示重密不同", "di_提示版本过低", "di_提示服关重选", "di_提示服维重选", "di_提示服满重选",
				"di_联网地图加载", "di_联网适配网络"};
		// Fills every slot with "" first, so the indexes that are not loaded, such as tips[16],
		// are empty strings rather than null.
		for (int i = 0; i < tips.length; i++) tips[i] = "";
		for (int i = 0; i < idx.length; i++) tips[idx[i]] = SentenceExtraction.getSentenceByTitle(ids[i], keys[i], null);
	}

	/**
	 * Sent as the first= parameter of sendActiveMsg, as the text true or false.
	 */
	public static boolean isMustActivie;
	/** 新建的角色，角色全部信息加载后清除 */
	public static boolean isNewRole;
	/** 当前服务器的key与资源路径(充值使用) */
	public static String curTargetKey = "";
	/**
	 * First resource path of the chosen server. login() sets it and registers it with
	 * BaseRes.addHttpResChannel; at UI level 1, reqSelCharater overwrites it.
	 */
	public static String patchString = "";
	public static String bindInfo = "";
	public static String resetPassInfo = "";
	/** 注册输入：账号、密码、确认密码、邮箱 */
	public static String[] registInput = {"", "", "", ""};

	// 服务器表，布局同 LoginNew：第一维是页签(0最近 1推荐 2全部 其后为公告类型)
	public static String[] targetTypeID, targetTypeName;
	/**
	 * The server table arrays are parallel and indexed [tab][row]. reqLoginResult sizes them
	 * exactly from the reply; initServer and login() read only tab 2.
	 */
	public static byte[] targetTypeStat;
	public static String[][] targetId, targetKey, targetName, targetURL, clientUpdateURL, resourceURL;
	public static String[][][] resPaths;
	public static byte[][] targetStatus, clientType;
	public static int[][] miniClientVersion, lastClientVersion, serverVersion;
	/**
	 * Row in tab 2 chosen on the server page; login() and respCodeLogin's retry read it.
	 */
	static int selServer;

	/**
	 * True from reqBaseCityMapData until reqOtherBaseInfoResult, that is while map and depot data
	 * are still outstanding.
	 */
	static boolean reqOtherBaseInfo;
	/**
	 * Country menu rows, flattened from LoginNew's two country groups in the order that
	 * initCountry lists them.
	 */
	static long[] countryIds;
	/**
	 * Set by a successful fcmDone; lets runRealName_force report 1 once the success tip is closed.
	 */
	static boolean realNameDone;
	/**
	 * 0 while the visitor tip buttons are shown, 1 after switching into the real-name page.
	 */
	static int visitorState;
	static String visitorInfo;

	/* ---------------- 页面 ---------------- */

	public static void loading() {
		BaseRes.isResExist(LOGIN_BAK);
		BaseRes.isResExist(TILE_RESID);
	}

	public static void init() {
		// Account data has to be loaded before initMain, because initMain copies
		// LoginNew.accountnew and passWordnew into the inputs.
		LoginNew.initAccontInfo();
		tempstatus = STATUS_MAIN;
		initMain();
	}

	public static void run() {
		// Checked before the tip test, so the connection-adapt tip does not block: HTTP is
		// configured, the tip is cleared and login starts in the same frame.
		if (tipType == 38) {
			// 联网适配：配置连接方式后登录
			tipType = -1;
			BaseIO.httpConfig(GameDef.getHttpConfigUrl());
			UtilAPI.setIsTip(false);
			passlogin();
			return;
		}
		// While any tip is up, the page itself receives no input.
		if (UtilAPI.isTip()) {
			UtilAPI.runComTip();
			return;
		}
		int i;
		switch (status) {
		case STATUS_MAIN:
			runMain();
			break;
		case STATUS_SERVER:
			// Rows 0..n-1 are servers and row n is the return button. With 3 servers, i=3 fails
			// the first test and reopens the main page.
			i = runMenu();
			if (i >= 0 && i < targetKey[2].length) {
				selServer = i;
				login();
			} else if (i >= 0) {
				initMain();
			}
			break;
		case STATUS_REGIST:
			runRegist();
			break;
		case STATUS_REGISTSUC:
			runRegistSUC();
			break;
		case STATUS_COUNTRY:
			i = runMenu();
			// Same layout as the server menu: any row at or past countryIds.length is the trailing
			// return entry.
			if (i >= 0 && i < countryIds.length) {
				chooseCountry(countryIds[i]);
			} else if (i >= 0) {
				initMain();
			}
			break;
		case STATUS_COUNTRYDETAIL:
			// 1 joins the shown country through CountryManager.CountryDetailId. 0 (return) and 2
			// (power) both reopen the country list.
			i = runCountryDetail();
			if (i == 1) {
				chooseCountry(CountryManager.CountryDetailId);
			} else if (i >= 0) {
				initCountry();
			}
			break;
		case STATUS_ALTERPASSWORD:
			runAlterPassword();
			break;
		case STATUS_TREATY:
			// A result of 0 from the treaty page goes back to registration, which restores the
			// saved inputs.
			if (LoginNew.runUserTreaty() == 0) initRegist();
			break;
		case STATUS_HELP:
			if (CountryManager.runIllu() == 0) back();
			break;
		case STATUS_OPTION:
			runOption();
			break;
		case STATUS_GAMESET:
			// Any non-negative settings result leaves; back() then uses tempstatus to choose
			// between options and main.
			if (LoginNew.runSet() >= 0) back();
			break;
		case STATUS_ACCOUNTMANAGER:
			if (AccountManager.run() == 0) back();
			break;
		}
	}

	public static void draw() {
		// Server, country and option pages have no case of their own and fall to default, which
		// draws the menu group.
		switch (status) {
		case STATUS_MAIN:
			drawMain();
			break;
		case STATUS_REGIST:
		case STATUS_ALTERPASSWORD:
			drawLoginGeneralBak(TILE_RESID);
			CommandList.draw(LIST, true, false);
			drawInputs();
			break;
		case STATUS_REGISTSUC:
			drawRegistSUC();
			break;
		case STATUS_COUNTRYDETAIL:
			drawCountryDetail();
			break;
		case STATUS_TREATY:
			drawUserTreaty((short) -1);
			break;
		case STATUS_HELP:
			drawLoginGeneralBak(TILE_RESID);
			CountryManager.drawIllu("", (short) -1);
			break;
		case STATUS_GAMESET:
			drawLoginGeneralBak(TILE_RESID);
			LoginNew.drawSet();
			break;
		case STATUS_ACCOUNTMANAGER:
			AccountManager.draw();
			break;
		default:
			drawLoginGeneralBak(TILE_RESID);
			CommandList.draw(LIST, true, true);
			break;
		}
		// Drawn last, so a tip overlays whichever page is below it.
		if (UtilAPI.isTip()) UtilAPI.drawComTip();
	}

	/** 背景：砖块铺满屏幕，中间是背景图和登录框 */
	public static void drawLoginGeneralBak(int tileResId) {
		BasePaint.setColor(0);
		BasePaint.fillRect(0, 0, SCREEN_W, SCREEN_H);
		int tw = BaseRes.getResWidth(tileResId, 0), th = BaseRes.getResHeight(tileResId, 0);
		// The th > 0 and tw > 0 guards stop the loops when the tile has no size. With 64-pixel
		// tiles on a 480-wide screen, x runs 0,64,...,448, which is 8 columns.
		for (int y = 0; th > 0 && y < SCREEN_H; y += th)
			for (int x = 0; tw > 0 && x < SCREEN_W; x += tw)
				BaseRes.drawPng(tileResId, x, y, 0);
		// Centres the background image; the login box frame is then drawn over it.
		BaseRes.drawPng(LOGIN_BAK, (SCREEN_W - BaseRes.getResWidth(LOGIN_BAK, 0)) / 2, (SCREEN_H - BaseRes.getResHeight(LOGIN_BAK, 0)) / 2, 0);
		UtilAPI.drawBox(4, boxX, boxY, boxW, boxH);
	}

	public static void tipCancle() {
		// Clearing tipType as well stops a pending adapt (38) from logging in on the next run().
		tipType = -1;
		UtilAPI.setIsTip(false);
	}

	/** 显示 tips[idx] 的联网提示；38 为联网适配，适配后登录 */
	public static void initTip(int idx) {
		// Only the value 38 triggers anything in run(); other indexes just show tips[idx] as a
		// connecting tip.
		tipType = idx;
		UtilAPI.initComConnectTip(tips[idx]);
	}

	public static void setTempStatus(int sta) {
		tempstatus = sta;
	}

	public static int getTempStatus() {
		return tempstatus;
	}

	static void back() {
		// tempstatus is set by the caller before it opens help or settings; runOption sets it to
		// STATUS_OPTION.
		if (tempstatus == STATUS_OPTION) initOption();
		else initMain();
	}

	/** 按两个UI等级分别显示提示 */
	static void tip(String s) {
		// UI level 1 uses the new tip with type 0 for a plain tip; connectTip below uses type 1.
		if (GameManager.getClientUiLevel() == 1) UtilAPI.initNewComTip((byte) 0, s, (byte) 0);
		else UtilAPI.initComTip(s);
	}

	static void connectTip(String s) {
		if (GameManager.getClientUiLevel() == 1) UtilAPI.initNewComTip((byte) 1, s, (byte) 0);
		else UtilAPI.initComConnectTip(s);
	}

	/** 一列文字按钮，返回被确认的行，否则 -1 */
	static void initMenu(int sta, String[] texts) {
		// runMenu is the reading half. Rows are stacked from boxY+20, each one button height plus
		// lineSpace below the last.
		status = sta;
		// The old group is destroyed first because every page reuses the names LIST+i.
		CommandList.destroy(LIST, true);
		CommandList.newCmdGroup(LIST);
		int h = UtilAPI.getButtonHeight(2), y = boxY + 20;
		for (int i = 0; i < texts.length; i++) {
			Command.newCmd(LIST + i, 2, -1, -1, texts[i], boxW - 40);
			CommandList.addGroupCmd(LIST, LIST + i, boxX + 20, y);
			y += h + lineSpace;
		}
	}

	static int runMenu() {
		String r = CommandList.run(LIST, 3);
		// Only a result string ending in "2" counts as a choice and yields the selected row; null
		// or any other result gives -1.
		return r != null && r.endsWith("2") ? CommandList.getSelectIdx(LIST) : -1;
	}

	// 带输入框的页面：前 n 个命令是输入框，其后是按钮
	static String[] inputNames;
	/**
	 * Current text of each input; runInputs fills it from BaseInput, and the pages read it back by
	 * index.
	 */
	static String[] inputValues;

	/**
	 * Inputs come first and buttons after them, so button b sits at group index titles.length+b.
	 * runInputs subtracts the input count to give the button number.
	 */
	static void initInputs(int sta, String[] titles, String[] buttons) {
		status = sta;
		inputNames = titles;
		// A fresh array per page, which drops any values held by the previous page.
		inputValues = new String[titles.length];
		CommandList.destroy(LIST, true);
		CommandList.newCmdGroup(LIST);
		int ih = BasePaint.getFontHeight() + 8, bh = UtilAPI.getButtonHeight(2), y = boxY + 20;
		for (int i = 0; i < titles.length; i++) {
			inputValues[i] = "";
			// Clearing the BaseInput text keeps old text under the same name from being copied
			// into the new page by runInputs.
			BaseInput.clearText(LIST + "in" + i);
			Command.newCmd(LIST + "in" + i, boxW - 40, ih);
			CommandList.addGroupCmd(LIST, LIST + "in" + i, boxX + 20, y);
			y += ih + lineSpace;
		}
		for (int i = 0; i < buttons.length; i++) {
			Command.newCmd(LIST + i, 2, -1, -1, buttons[i], boxW - 40);
			CommandList.addGroupCmd(LIST, LIST + i, boxX + 20, y);
			y += bh + lineSpace;
		}
	}

	/** 返回被确认的按钮序号(0起)，输入框被确认时打开输入 */
	static int runInputs() {
		// Polls each field every frame. Empty text leaves the stored value as it was, so a field
		// cannot be emptied through input.
		for (int i = 0; i < inputNames.length; i++) {
			String t = BaseInput.getText(LIST + "in" + i);
			if (!t.equals("")) inputValues[i] = t;
		}
		int i = runMenu();
		if (i >= 0 && i < inputNames.length) {
			// Confirming an input row opens text entry; the field is masked when its title
			// contains "密码".
			BaseInput.showText(LIST + "in" + i, inputNames[i], inputValues[i], 0, 0, 20, 3, inputNames[i].indexOf("密码") >= 0);
			return -1;
		}
		// On the main page with 2 inputs, confirming row 3 ("注册") returns 3-2 = 1.
		return i < 0 ? -1 : i - inputNames.length;
	}

	static void drawInputs() {
		for (int i = 0; i < inputNames.length; i++) {
			String name = LIST + "in" + i;
			// A non-empty password field shows six asterisks whatever its length; other fields
			// show their text.
			String v = inputNames[i].indexOf("密码") < 0 || inputValues[i].length() == 0 ? inputValues[i] : "******";
			int x = CommandList.getGroupCmdPosX(LIST, name), y = CommandList.getGroupCmdPosY(LIST, name);
			// The title is drawn one font height above the field.
			UtilAPI.drawString(inputNames[i], x, y - BasePaint.getFontHeight(), 0, UIHandler.SysFontColor[0]);
			UtilAPI.drawInput(x, y, Command.getCmdWidth(name), Command.getCmdHeight(name), v, CommandList.getSelectIdx(LIST) == i);
		}
	}

	/* 主界面：账号、密码、登录、注册、选项、返回 */
	static void initMain() {
		initInputs(STATUS_MAIN, new String[]{"账号", "密码"}, new String[]{"登录", "注册", "选项", "返回"});
		// Has to follow initInputs, which reset the values to "".
		inputValues[0] = LoginNew.accountnew;
		inputValues[1] = LoginNew.passWordnew;
	}

	static void runMain() {
		int i = runInputs();
		// Copied back every frame, so passlogin and the other pages see the current text.
		LoginNew.accountnew = inputValues[0];
		LoginNew.passWordnew = inputValues[1];
		if (i == 0) {
			passlogin();
		} else if (i == 1) {
			initRegist();
		} else if (i == 2) {
			setTempStatus(STATUS_MAIN);
			initOption();
		} else if (i == 3) {
			// Leaves the login page for the main menu.
			PageMain.setStatus(2);
			MainMenu.init();
		}
	}

	static void drawMain() {
		drawLoginGeneralBak(TILE_RESID);
		CommandList.draw(LIST, true, false);
		drawInputs();
	}

	/* 选项：游戏设置、游戏帮助、关于游戏、返回 */
	public static void initOption() {
		initMenu(STATUS_OPTION, new String[]{"游戏设置", "游戏帮助", "关于游戏", "返回"});
	}

	static void runOption() {
		int i = runMenu();
		if (i == 0) {
			// Recording STATUS_OPTION makes back() from settings or help return to this menu.
			setTempStatus(STATUS_OPTION);
			initGameSet();
		} else if (i == 1) {
			setTempStatus(STATUS_OPTION);
			status = STATUS_HELP;
			CountryManager.initIllu(helpinfo);
		} else if (i == 2) {
			// Shows a tip over the options menu; the page itself does not change.
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1407, "di_gamebox", null));
		} else if (i == 3) {
			initMain();
		}
	}

	public static void initGameSet() {
		LoginNew.intCommonVar();
		LoginNew.initSet();
		status = STATUS_GAMESET;
	}

	public static void initAccountManager() {
		AccountManager.init();
		status = STATUS_ACCOUNTMANAGER;
	}

	/* 注册 */
	public static void initRegist() {
		initInputs(STATUS_REGIST, new String[]{"账号", "密码", "确认密码"}, new String[]{"注册", "用户协议", "返回"});
		// Restores the first three saved entries; the email slot is not on this page.
		for (int i = 0; i < 3; i++) inputValues[i] = registInput[i];
	}

	static void runRegist() {
		int i = runInputs();
		// Rebuilt every frame from the inputs, with the email field set to "".
		registInput = new String[]{inputValues[0], inputValues[1], inputValues[2], ""};
		if (i == 0) {
			regist();
		} else if (i == 1) {
			status = STATUS_TREATY;
			initUserTreaty(userTreaty);
		} else if (i == 2) {
			initMain();
		}
	}

	/** 通行证注册(旧协议 REQ_TYPE_REG)，结果在 reqRegistResult */
	public static void regist() {
		// Checks run in order: an empty account or password gives tips[3], then a confirmation
		// mismatch gives tips[15]. For example ("abc","1","2") gives tips[15]. Only when both pass
		// is the request sent.
		if (registInput[0].equals("") || registInput[1].equals("")) {
			tip(tips[3]);
		} else if (!registInput[1].equals(registInput[2])) {
			tip(tips[15]);
		} else {
			connectTip(tips[2]);
			PassportConn.addSendInfo(PassportConn.REQ_TYPE_REG, LoginNew.getAccountRegistInfo(BaseUtil.urlEncode(registInput[0]),
					registInput[1], registInput[2], registInput[3], GameDef.getChannel(), "diwang.sanguo",
					"cType=" + GameDef.getClientType(), "1,3,91", 0));
		}
	}

	/** 通行证注册结果：失败为 "-n`信息"；成功为 session`账号`密码 */
	public static void reqRegistResult(String info) {
		String[] infos = ExtAPI.split(info, "`");
		// Failure is judged on the whole reply's first character; the message is field 1 when
		// present.
		if (info.startsWith("-")) {
			tip(infos.length >= 2 ? infos[1] : SentenceExtraction.getSentenceByTitle(1522, "di_提示注败它错", null));
			return;
		}
		UtilAPI.setIsTip(false);
		PassportConn.setCurPassportSessionId(infos[0]);
		LoginNew.accountnew = infos[1];
		// A reply of only "sid`bob" has no third field, so the password typed on the register page
		// is used.
		LoginNew.passWordnew = infos.length >= 3 ? infos[2] : registInput[1];
		// The password is saved only when remember-password is on; otherwise "" is stored.
		Player.saveAccount(LoginNew.accountnew, LoginNew.isRememberPassword ? LoginNew.passWordnew : "", LoginNew.multi_select_name, LoginNew.isRememberPassword);
		initRegistSUC();
	}

	/** 游戏服务器的账号注册结果(RESP_ACCOUNT_REG)：byte 结果(0成功)，UTF 信息 */
	public static void initRegistResult(byte[] data) {
		// The stream is read in the order written (byte, then UTF) and closed before branching.
		BaseIO.openDis(data, "regist");
		byte r = BaseIO.readByte("regist");
		String msg = BaseIO.readUTF("regist");
		BaseIO.closeDis("regist");
		if (r == 0) initRegistSUC();
		else tip(msg);
	}

	static void initRegistSUC() {
		initMenu(STATUS_REGISTSUC, new String[]{"进入游戏", "返回"});
	}

	public static int runRegistSUC() {
		int i = runMenu();
		if (i == 0) passlogin();
		else if (i == 1) initMain();
		// The chosen row is returned as well, so a caller can tell whether a button was hit.
		return i;
	}

	public static void drawRegistSUC() {
		drawLoginGeneralBak(TILE_RESID);
		CommandList.draw(LIST, true, true);
		// Placed two font heights above the bottom edge of the box.
		UtilAPI.drawString(tips[6] + " " + LoginNew.accountnew, boxX + 20, boxY + boxH - 2 * BasePaint.getFontHeight(), 0, UIHandler.SysFontColor[0]);
	}

	/* 修改密码(旧协议 REQ_TYPE_MODIFY) */
	public static void initAlterPassword() {
		initInputs(STATUS_ALTERPASSWORD, new String[]{"原密码", "新密码", "确认密码"}, new String[]{"确定", "返回"});
	}

	public static int runAlterPassword() {
		// Returns -1 while a tip is up, so button results are read only when no tip is showing.
		if (UtilAPI.isTip()) {
			UtilAPI.runComTip();
			return -1;
		}
		int i = runInputs();
		if (i == 0) {
			// Only new and confirm are compared locally; the old password is checked by the
			// passport.
			if (!inputValues[1].equals(inputValues[2])) {
				tip(tips[15]);
			} else {
				connectTip(SentenceExtraction.getSentenceByTitle(1610, "di_联网正修密码", null));
				PassportConn.addSendInfo(PassportConn.REQ_TYPE_MODIFY, "system/user/password.action?username=" + LoginNew.accountnew
						+ "&oldPassword=" + inputValues[0] + "&newPassword=" + inputValues[1] + "&repeatPassword=" + inputValues[2]);
			}
		} else if (i == 1) {
			initMain();
		}
		return i;
	}

	public static void drawAlterPassword() {
		drawLoginGeneralBak(TILE_RESID);
		CommandList.draw(LIST, true, false);
		drawInputs();
		if (UtilAPI.isTip()) UtilAPI.drawComTip();
	}

	/** "1" 为成功 */
	public static void reqPasswordModifyResult(String result) {
		UtilAPI.setIsTip(false);
		if (result.equals("1")) {
			// Takes the new password from inputValues, so this page must still be the last one
			// built by initInputs when the reply arrives.
			LoginNew.passWordnew = inputValues[1];
			tip(SentenceExtraction.getSentenceByTitle(1524, "di_提示修密成功", null));
			initMain();
		} else {
			tip(SentenceExtraction.getSentenceByTitle(1525, "di_提示修密失败", null));
		}
	}

	/* 用户协议：LoginNew 的协议页，标题图在上方 */
	public static void initUserTreaty(String[] pages) {
		LoginNew.intCommonVar();
		LoginNew.initUserTreaty(pages);
	}

	public static void drawUserTreaty(short titleResId) {
		drawLoginGeneralBak(TILE_RESID);
		// A negative id skips the title. Otherwise the title is drawn centred, with its bottom
		// edge on LoginNew.newLoginCommon_Y.
		if (titleResId >= 0)
			BaseRes.drawPng(titleResId, (SCREEN_W - BaseRes.getResWidth(titleResId, 0)) / 2, LoginNew.newLoginCommon_Y - BaseRes.getResHeight(titleResId, 0), 0);
		LoginNew.drawUserTreaty();
	}

	/* 选择国家：账号登录回复中的国家列表(LoginNew.initSystemCountry 读入) */
	public static void initCountry() {
		// With no country data both counts are 0, and the menu holds only the return row.
		int n0 = LoginNew.systemCountryIds == null ? 0 : LoginNew.systemCountryIds[0].length;
		int n = LoginNew.systemCountryIds == null ? 0 : n0 + LoginNew.systemCountryIds[1].length;
		countryIds = new long[n];
		String[] names = new String[n + 1];
		for (int i = 0; i < n; i++) {
			// Group 0 rows come first, then group 1. With groups of 2 and 3, i=3 maps to g=1, j=1,
			// and names[5] is the return row.
			int g = i < n0 ? 0 : 1, j = i < n0 ? i : i - n0;
			countryIds[i] = LoginNew.systemCountryIds[g][j];
			names[i] = LoginNew.systemCountryNames[g][j] + "  " + LoginNew.systemCountryKings[g][j];
		}
		names[n] = "返回";
		initMenu(STATUS_COUNTRY, names);
	}

	static void chooseCountry(long id) {
		connectTip(tips[0]);
		// The country chooser reply comes back in invokeChooseCountryResult.
		PacketBuffer.addSendPacket(PacketType.REQ_COUNTRY_CHOOSE, LoginNew.getCountryChooseData(id));
	}

	/** 选择国家结果：byte 结果(0成功)，UTF 信息 */
	public static void invokeChooseCountryResult(String dis) {
		// dis names a stream already opened by the caller, and the fields have to be read in this
		// order.
		byte r = BaseIO.readByte(dis);
		String msg = BaseIO.readUTF(dis);
		if (r == 0) reqGameLogin();
		else tip(msg);
	}

	/* 国家详情(CountryManager 的数据)：返回 0 关闭，1 加入，2 势力 */
	static final String DETAIL_LIST = "logincountrydetail";

	public static void initCountryDetail() {
		CommandList.destroy(DETAIL_LIST, true);
		CommandList.newCmdGroup(DETAIL_LIST);
		String[] names = {"加入", "势力", "返回"};
		// The row is split into three slots, with each button 6 pixels narrower to leave a gap.
		// With boxW 440, w is 133 and the buttons start at boxX+20, +153 and +286.
		int w = (boxW - 40) / 3, y = boxY + boxH - UtilAPI.getButtonHeight(2) - 10;
		for (int i = 0; i < names.length; i++) {
			Command.newCmd(DETAIL_LIST + i, 2, -1, -1, names[i], w - 6);
			CommandList.addGroupCmd(DETAIL_LIST, DETAIL_LIST + i, boxX + 20 + w * i, y);
		}
		// The login page is switched only when it is the current page, so the detail buttons can
		// be built from other pages without changing status.
		if (PageMain.getStatus() == PageMain.STATUS_LOGIN) {
			UtilAPI.setIsTip(false);
			status = STATUS_COUNTRYDETAIL;
		}
	}

	public static int runCountryDetail() {
		String r = CommandList.run(DETAIL_LIST, 3);
		if (r == null || !r.endsWith("2")) return -1;
		int i = CommandList.getSelectIdx(DETAIL_LIST);
		// Maps button 0 to 1 (join), 1 to 2 (power), and 2 (return) to 0.
		return i == 0 ? 1 : (i == 1 ? 2 : 0);
	}

	public static void drawCountryDetail() {
		UtilAPI.drawBox(4, boxX, boxY, boxW, boxH);
		String[] lines = {"国家：" + CountryManager.country_name, "国主：" + CountryManager.country_king,
				"规模：" + CountryManager.country_scale, "城池：" + CountryManager.country_cityNum,
				"人数：" + CountryManager.country_memNum, CountryManager.country_declaration};
		int fh = BasePaint.getFontHeight() + 4;
		for (int i = 0; i < lines.length; i++)
			UtilAPI.drawString(lines[i], boxX + 20, boxY + 15 + fh * i, 0, UIHandler.SysFontColor[0]);
		CommandList.draw(DETAIL_LIST, true, true);
	}

	/* 实名认证：LoginNew 的姓名/身份证输入页，提交到通行证(REQ_TYPE_REALNAME)。返回 0 返回，1 已认证 */
	public static void initRealName_force() {
		realNameDone = false;
		LoginNew.initFCMMain();
	}

	public static int runRealName_force() {
		if (UtilAPI.isTip()) {
			// After a success tip closes, 1 is returned. After a failure tip, realNameDone is
			// false and the page stays open (-1).
			if (UtilAPI.runComTip() >= 0 && realNameDone) return 1;
			return -1;
		}
		int r = LoginNew.runFCMMain();
		// 3 leaves the page and 2 submits; other values keep it running.
		if (r == 3) return 0;
		if (r == 2) {
			// Only emptiness is checked locally; the passport judges the content.
			if (LoginNew.inputFCMStr[0].equals("") || LoginNew.inputFCMStr[1].equals("")) {
				UtilAPI.initComTip("请输入正确的身份信息！");
			} else {
				UtilAPI.initComConnectTip("身份验证中，请稍候...");
				PassportConn.addSendInfo(PassportConn.REQ_TYPE_REALNAME, "system/user/realname.action?session=" + PassportConn.getCurPassportSessionId()
						+ "&realName=" + BaseUtil.urlEncode(LoginNew.inputFCMStr[0]) + "&idCard=" + LoginNew.inputFCMStr[1]);
			}
		}
		return -1;
	}

	public static void drawRealName_force() {
		LoginNew.drawFCMMain();
		if (UtilAPI.isTip()) UtilAPI.drawComTip();
	}

	/** 实名认证结果：失败为 "-n`信息"，其余为成功 */
	public static void reqIsRealNameResult(String result) {
		fcmDone(!result.startsWith("-"), result);
	}

	static void fcmDone(boolean ok, String result) {
		// The message is field 1 when present. For example "-2`msg" shows msg; a reply with no
		// backquote falls back to the fixed text.
		String[] rs = ExtAPI.split(result, "`");
		if (ok) {
			realNameDone = true;
			// Success marks the player as verified and sets the page-level FCM status before the
			// tip is shown.
			Player.setRealNameInfo("1");
			PageMain.FCMMainstatus = PageMain.FCMMainstatus_success;
			UtilAPI.initComTip(rs.length >= 2 ? rs[1] : "认证成功！");
		} else {
			UtilAPI.initComTip(rs.length >= 2 ? rs[1] : SentenceExtraction.getSentenceByTitle(1535, "di_提示迷未认证", null));
		}
	}

	/** 防沉迷认证(游戏服务器 REQ_FCM_VERIFY)：UTF 账号、姓名、身份证号、通行证地址 */
	public static void reqFCMVerify(String account, String name, String idCard, String passportUrl) {
		// The server reads the fields in this write order: account, name, id card, passport
		// address.
		BaseIO.openDos("fcmVerify");
		BaseIO.writeUTF("fcmVerify", account);
		BaseIO.writeUTF("fcmVerify", name);
		BaseIO.writeUTF("fcmVerify", idCard);
		BaseIO.writeUTF("fcmVerify", passportUrl);
		byte[] data = BaseIO.dos2DataArray("fcmVerify");
		BaseIO.closeDos("fcmVerify");
		PacketBuffer.addSendPacket(PacketType.REQ_FCM_VERIFY, data);
	}

	/** 防沉迷认证结果：byte 结果(0成功)，UTF 信息 */
	public static void reqFCMVerifyResult(String dis) {
		byte r = BaseIO.readByte(dis);
		String msg = BaseIO.readUTF(dis);
		// Builds "r`msg" so fcmDone finds the message in field 1; for example r=0 with "ok"
		// becomes "0`ok".
		fcmDone(r == 0, r + "`" + msg);
	}

	/** 通行证防沉迷结果(REQ_TYPE_VERIFY_FCM)，格式同 reqIsRealNameResult */
	public static void reqVerifyFCMResult(String result) {
		fcmDone(!result.startsWith("-"), result);
	}

	/* 游客提示(充值时)：可转到实名认证。返回 0 已认证，1 关闭 */
	static final String VISITOR_LIST = "loginvisitortip";

	public static void initVisitorTip(String info, boolean canRealName) {
		visitorInfo = info;
		visitorState = 0;
		CommandList.destroy(VISITOR_LIST, true);
		CommandList.newCmdGroup(VISITOR_LIST);
		// Without real-name, the single button is "返回" at index 0, so index 0 alone cannot mean
		// real-name.
		String[] names = canRealName ? new String[]{"实名认证", "返回"} : new String[]{"返回"};
		int w = (boxW - 40) / 2, y = boxY + boxH - UtilAPI.getButtonHeight(2) - 10;
		for (int i = 0; i < names.length; i++) {
			Command.newCmd(VISITOR_LIST + i, 2, -1, -1, names[i], w - 6);
			CommandList.addGroupCmd(VISITOR_LIST, VISITOR_LIST + i, boxX + 20 + w * i, y);
		}
	}

	public static int runVisitorTip() {
		if (visitorState == 1) {
			int r = runRealName_force();
			// Translates the real-name results: verified (1) becomes 0, closed (0) becomes 1, and
			// -1 stays -1.
			return r == 1 ? 0 : (r == 0 ? 1 : -1);
		}
		String r = CommandList.run(VISITOR_LIST, 3);
		if (r != null && r.endsWith("2")) {
			// Real-name is opened only when two buttons exist and the first is chosen; any other
			// confirm closes the tip with 1.
			if (CommandList.getCmdNum(VISITOR_LIST) > 1 && CommandList.getSelectIdx(VISITOR_LIST) == 0) {
				visitorState = 1;
				initRealName_force();
			} else {
				return 1;
			}
		}
		return -1;
	}

	public static void drawVisitorTip() {
		if (visitorState == 1) {
			drawRealName_force();
			return;
		}
		UtilAPI.drawBox(4, boxX, boxY, boxW, boxH);
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		// The text area stops one button height above the bottom, leaving room for the button row.
		BasePaint.drawStringRect(visitorInfo, boxX + 15, boxY + 15, boxX + 15, boxY + 15, boxW - 30, boxH - 30 - UtilAPI.getButtonHeight(2));
		CommandList.draw(VISITOR_LIST, true, true);
	}

	/* ---------------- 通行证 ---------------- */

	public static void setIsCheck(boolean check) {
		LoginNew.isCheckAcc = check;
	}

	public static void setIsSavePassWord(boolean save) {
		LoginNew.isRememberPassword = save;
	}

	/** 手动登录：检查账号密码后通行证登录 */
	public static void passlogin() {
		// With isCheckAcc off, empty account or password is passed on to the passport.
		if (LoginNew.isCheckAcc && (LoginNew.accountnew.equals("") || LoginNew.passWordnew.equals(""))) {
			tip(tips[3]);
			return;
		}
		passportLogin();
	}

	/** 通行证登录。第二UI等级交给 LoginNew；第一UI等级用旧协议 REQ_TYPE_LOGIN，结果在 reqLoginResult */
	public static void passportLogin() {
		if (GameManager.getClientUiLevel() == 1) {
			// UI level 1 does not use the old protocol or the server table of this class.
			LoginNew.gotoBeginNext(3);
			return;
		}
		connectTip(tips[4]);
		// The tip time scales with the passport address count: with 2 addresses it is (2+1)*30000
		// = 90000.
		UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
		PassportConn.addSendInfo(PassportConn.REQ_TYPE_LOGIN, LoginNew.getAccountLoginInfo(LoginNew.channel_sessionId, LoginNew.accountnew,
				LoginNew.account_suffix, LoginNew.passWordnew, GameDef.getChannel(), "diwang.sanguo",
				"cType=" + GameDef.getClientType() + "&cVersion=" + GameDef.getVersion(), "diwang.sanguo",
				"1,2,3,5,11,12,13,14,15,16,17,18,19,20,21,31,32,33,34,41,91"));
	}

	/** 清除通行证登录信息(切换账号) */
	public static void destroyPassportInfo() {
		// Clears session, uid, token and the channel session id together, so none of them outlives
		// an account switch.
		PassportConn.setCurPassportSessionId("");
		PassportConn.setCurPassportUId("");
		PassportConn.setToken("");
		LoginNew.setCSID("");
	}

	/**
	 * 通行证登录结果，布局同 LoginNew.reqLoginResult：失败为 "-n`信息"；成功第0行 session`uid`..., 第1行公告的服务器类型
	 * (id:名称`...)，其后每行一个服务器(12个字段)，最后一行未读公告数。填入本类的服务器表后显示服务器列表。
	 */
	public static void reqLoginResult(String result) {
		String[] kv = ExtAPI.split(result, "`");
		// Failure is detected on the first backquote field of the whole reply, before any line
		// splitting.
		if (kv[0].startsWith("-")) {
			tip(kv.length < 2 ? tips[5] : kv[1]);
			return;
		}
		UtilAPI.setIsTip(false);
		String[] lines = ExtAPI.split(result, "\n", false);
		String[] pass = ExtAPI.split(lines[0], "`");
		PassportConn.setCurPassportSessionId(pass[0]);
		PassportConn.setCurPassportUId(pass[1]);
		// The token changes only when a seventh field exists and is non-empty; otherwise the
		// previous token stays.
		if (pass.length > 6 && !pass[6].equals("")) PassportConn.setToken(pass[6]);
		String[] types = lines[1].equals("") ? new String[0] : ExtAPI.split(lines[1], "`", false);
		// Three fixed tabs plus one per notice type. For example "5:a`6:b" gives 5 tabs with ids
		// "1","2","3","5","6".
		int typeCount = types.length + 3;
		targetTypeID = new String[typeCount];
		targetTypeName = new String[typeCount];
		targetTypeStat = new byte[typeCount];
		String[] tabNames = {"最近", "推荐", "全部"};
		for (int i = 0; i < typeCount; i++) {
			String[] t = i < 3 ? new String[]{"" + (i + 1), tabNames[i]} : ExtAPI.split(types[i - 3], ":");
			targetTypeID[i] = t[0];
			targetTypeName[i] = t[1];
		}
		int n = lines.length - 3;
		String[][] fs = new String[n][];
		int[] tab = new int[n], count = new int[typeCount];
		for (int i = 0; i < n; i++) {
			fs[i] = ExtAPI.split(lines[i + 2], "`");
			// 本界面没有页签，列出“全部”(类型3)；“推荐”(类型2)的服务器也在“全部”里
			tab[i] = fs[i][0].equals("2") ? 1 : 2;
			// Field 0 equal to "2" puts the row in tab 1 and any other value puts it in tab 2; tab
			// 0 and the notice tabs get no rows. Rows are counted first so each tab's arrays can
			// be sized exactly.
			count[tab[i]]++;
		}
		targetId = new String[typeCount][];
		targetKey = new String[typeCount][];
		targetName = new String[typeCount][];
		targetURL = new String[typeCount][];
		clientUpdateURL = new String[typeCount][];
		resourceURL = new String[typeCount][];
		resPaths = new String[typeCount][][];
		targetStatus = new byte[typeCount][];
		clientType = new byte[typeCount][];
		miniClientVersion = new int[typeCount][];
		lastClientVersion = new int[typeCount][];
		serverVersion = new int[typeCount][];
		for (int t = 0; t < typeCount; t++) {
			int c = count[t];
			targetId[t] = new String[c];
			targetKey[t] = new String[c];
			targetName[t] = new String[c];
			targetURL[t] = new String[c];
			clientUpdateURL[t] = new String[c];
			resourceURL[t] = new String[c];
			resPaths[t] = new String[c][];
			targetStatus[t] = new byte[c];
			clientType[t] = new byte[c];
			miniClientVersion[t] = new int[c];
			lastClientVersion[t] = new int[c];
			serverVersion[t] = new int[c];
		}
		// A per-tab write cursor; j takes the next free row of tab t.
		int[] k = new int[typeCount];
		for (int i = 0; i < n; i++) {
			int t = tab[i], j = k[t]++;
			String[] f = fs[i];
			targetId[t][j] = f[1];
			targetName[t][j] = f[2];
			targetURL[t][j] = f[3];
			// 资源串以 "Y" 分隔：资源地址，其后是资源路径
			String[] rps = ExtAPI.split(f[4], "Y");
			// A resource field "uYp1Yp2" gives resourceURL "u" and paths {"p1","p2"}.
			resourceURL[t][j] = rps[0];
			resPaths[t][j] = new String[rps.length > 1 ? rps.length - 1 : 2];
			for (int l = 1; l < rps.length; l++) resPaths[t][j][l - 1] = rps[l];
			// With no "Y" in the field, two default paths under /game/<channel>/ are used instead.
			if (rps.length <= 1) resPaths[t][j] = new String[]{"/game/" + GameDef.getChannel() + "/res/", "/game/" + GameDef.getChannel() + "/other/"};
			// Fields 5 to 11 are read by fixed position, so a server line with fewer than 12
			// fields throws ArrayIndexOutOfBoundsException at f[11].
			serverVersion[t][j] = BaseUtil.intValue(f[5]);
			miniClientVersion[t][j] = BaseUtil.intValue(f[6]);
			clientType[t][j] = (byte) BaseUtil.intValue(f[7]);
			clientUpdateURL[t][j] = f[8];
			targetStatus[t][j] = (byte) BaseUtil.intValue(f[9]);
			lastClientVersion[t][j] = BaseUtil.intValue(f[10]);
			targetKey[t][j] = f[11];
		}
		// The account is saved only after the whole reply has been parsed.
		Player.saveAccount(LoginNew.accountnew, LoginNew.isRememberPassword ? LoginNew.passWordnew : "", LoginNew.multi_select_name, LoginNew.isRememberPassword);
		initServer();
	}

	/* 服务器列表(“全部”页签) */
	static void initServer() {
		int n = targetName[2].length;
		String[] names = new String[n + 1];
		for (int i = 0; i < n; i++) {
			int s = targetStatus[2][i];
			// A status outside LoginNew.states shows no label rather than failing.
			names[i] = targetName[2][i] + "  " + (s >= 0 && s < LoginNew.states.length ? LoginNew.states[s] : "");
		}
		// The return row sits after the servers, which lets run() tell it apart by index.
		names[n] = "返回";
		initMenu(STATUS_SERVER, names);
	}

	/** 进入选中的服务器：第二UI等级交给 LoginNew；第一UI等级发送游戏账号登录 REQ_ACCOUNT_LOGIN(账号，通行证session) */
	public static void login() {
		if (GameManager.getClientUiLevel() == 1) {
			LoginNew.login();
			return;
		}
		int i = selServer;
		int state = targetStatus[2][i];
		// The version check comes first: a server needing a newer client gives tips[29] whatever
		// its state.
		if (miniClientVersion[2][i] > GameDef.getVersion()) {
			tip(tips[29]);
		} else if (state >= 0 && state <= 2) {
			tip(tips[32 + state]);
		} else {
			// The global game, resource and update addresses are switched to the chosen server
			// before the login packet is sent.
			curTargetKey = targetKey[2][i];
			patchString = resPaths[2][i][0];
			GameDef.setGameHttpUrl(targetURL[2][i]);
			GameDef.setResourceHttpUrl(resourceURL[2][i]);
			GameDef.setClientUpdataHttpUrl(clientUpdateURL[2][i]);
			GameDef.setHttpVersion(lastClientVersion[2][i]);
			BaseRes.addHttpResChannel(GameDef.getResourceHttpUrl(), patchString, 5120);
			// The buffer size is picked from GameManager.MEMORY by game setting 12.
			BaseRes.setResBufSize(GameManager.MEMORY[GameManager.getGameSet(12)]);
			connectTip(tips[1]);
			PacketBuffer.addSendPacket(PacketType.REQ_ACCOUNT_LOGIN, PacketType.getAccountLoginData(LoginNew.accountnew, PassportConn.getCurPassportSessionId()));
		}
	}

	/* ---------------- 游戏登录(游戏服务器) ---------------- */

	/**
	 * 第一UI等级的账号登录结果(RESP_ACCOUNT_LOGIN)：byte 结果，long 会话ID；结果为无角色或无国家时其后是两组国家
	 * (LoginNew.initSystemCountry 的布局)；结果为非转服期时其后是 UTF 信息。
	 */
	public static void invokeAccountLoginResult(byte[] content) {
		BaseIO.openDis(content, "accountLogin");
		byte r = BaseIO.readByte("accountLogin");
		long sessionID = BaseIO.readLong("accountLogin");
		// The tip is cleared on every reply; the branches below show a new one where needed.
		UtilAPI.setIsTip(false);
		// Too many players online leaves through PageMain.initExit.
		if (r == LoginNew.RESULT_FAIL_MAXONLINE) {
			PageMain.initExit(-2);
		} else if (r == LoginNew.RESULT_ACCOUNTLOGIN_SUCCESS) {
			PacketBuffer.setsessionID(sessionID);
			connectTip(tips[0]);
			PacketBuffer.addSendPacket(PacketType.REQ_CHARATERS, new byte[0]);
		} else if (r == LoginNew.RESULT_ACCOUNTLOGIN_NOCHARACTOR) {
			// 无角色：读国家列表，以账号名创建角色，成功后选择国家
			PacketBuffer.setsessionID(sessionID);
			// initSystemCountry reads the country list from the still-open stream by name, which
			// is why closeDis comes after all branches.
			LoginNew.initSystemCountry("accountLogin");
			connectTip(tips[7]);
			// The new character is named after the account; its reply arrives in
			// invokeCreatePlayerResult.
			PacketBuffer.addSendPacket(PacketType.REQ_CREATE_CHARACTOR, PacketType.getCharactorCreateData(LoginNew.accountnew, (byte) 1, 0));
		} else if (r == LoginNew.RESULT_ACCOUNTLOGIN_NOCOUNTRY) {
			PacketBuffer.setsessionID(sessionID);
			LoginNew.initSystemCountry("accountLogin");
			initCountry();
		} else if (r == LoginNew.RESULT_ACCOUNTLOGIN_FAIL_NO_ACCOUNT) {
			tip(tips[8]);
		} else if (r == LoginNew.RESULT_ACCOUNTLOGIN_FAIL_ERROR_PWD) {
			tip(tips[9]);
		} else if (r == LoginNew.RESULT_FAIL_NOTSHIFTSERVER) {
			tip(BaseIO.readUTF("accountLogin"));
		} else if (r == LoginNew.RESULT_FAIL_FENGHAO) {
			tip(SentenceExtraction.getSentenceByTitle(2707, "di_登录封号提示", null));
		} else if (r != LoginNew.RESULT_FAIL_NEEDCODE) {
			tip(tips[10]);
		}
		BaseIO.closeDis("accountLogin");
	}

	/** 第一UI等级的创建角色结果(RESP_CREATE_CHARACTOR)：byte 结果(0成功)，UTF 信息 */
	public static void invokeCreatePlayerResult(byte[] result) {
		BaseIO.openDis(result, "createPlayer");
		byte r = BaseIO.readByte("createPlayer");
		String msg = BaseIO.readUTF("createPlayer");
		BaseIO.closeDis("createPlayer");
		UtilAPI.setIsTip(false);
		// Success opens the country menu from the countries read earlier in the account login
		// reply.
		if (r == 0) initCountry();
		else tip(msg);
	}

	/** 角色列表结果(RESP_CHARATERS)：byte 数量，每个角色 long id、UTF 名字、byte 等级；选第一个角色 */
	public static void reqCharaterListResult(String dis) {
		// The count is a signed byte, so a value above 127 reads negative and new long[n] throws
		// NegativeArraySizeException.
		int n = BaseIO.readByte(dis);
		long[] ids = new long[n];
		for (int i = 0; i < n; i++) {
			ids[i] = BaseIO.readLong(dis);
			// Name and level are read only to move the stream on to the next id.
			BaseIO.readUTF(dis);
			BaseIO.readByte(dis);
		}
		// The first listed role is selected; an empty list shows tips[11].
		if (n > 0) reqSelCharater(ids[0]);
		else tip(tips[11]);
	}

	/** 选择角色(REQ_SEL_CHARATER)：long 角色id */
	public static void reqSelCharater(long roleId) {
		if (GameManager.getClientUiLevel() == 1) {
			// At UI level 1 the recharge key and resource path come from LoginNew's chosen
			// partition, not from this class's server table.
			curTargetKey = LoginNew.partition_choosed_key;
			if (LoginNew.partition_choosed_path != null) patchString = LoginNew.partition_choosed_path[0];
		}
		BaseIO.openDos("selCharater");
		BaseIO.writeLong("selCharater", roleId);
		byte[] data = BaseIO.dos2DataArray("selCharater");
		BaseIO.closeDos("selCharater");
		PacketBuffer.addSendPacket(PacketType.REQ_SEL_CHARATER, data);
	}

	/** 选择角色结果(RESP_SEL_CHARATER)：byte 结果(0成功)，UTF 信息；成功后游戏登录 */
	public static void reqSelCharaterResult(String dis) {
		byte r = BaseIO.readByte(dis);
		String msg = BaseIO.readUTF(dis);
		if (r == 0) reqGameLogin();
		else tip(msg);
	}

	/**
	 * Reached from both country choice and role selection once the server has accepted them.
	 */
	static void reqGameLogin() {
		connectTip(tips[1]);
		PacketBuffer.addSendPacket(PacketType.REQ_GAME_LOGIN, LoginNew.getGameLoginData());
	}

	/**
	 * 游戏登录结果(RESP_GAME_LOGIN)：byte 结果(0成功)，UTF 信息，long 国家id，boolean 是否新角色。
	 * 成功后依次请求国家信息、角色全部信息；角色信息到达后 reqBaseCityMapData 请求地图与仓库，仓库到达后进入领地。
	 */
	public static void invokeLoginResult(byte[] data) {
		BaseIO.openDis(data, "gameLogin");
		byte r = BaseIO.readByte("gameLogin");
		String msg = BaseIO.readUTF("gameLogin");
		if (r == 0) {
			long countryId = BaseIO.readLong("gameLogin");
			// The country id and the new-role flag exist only in a success reply, so they are read
			// inside this branch.
			isNewRole = BaseIO.readBoolean("gameLogin");
			connectTip(tips[36]);
			// Country info is requested before the role data; the role data's arrival later leads
			// to reqBaseCityMapData.
			CountryManager.reqCountryInfo(countryId, null, 0);
			CountryManager.reqRoleAllBaseInfo();
		} else {
			tip(msg);
		}
		BaseIO.closeDis("gameLogin");
	}

	/** 角色信息之后：地图数据(REQ_CACHEMAPDATA)和仓库(REQ_DEPOT) */
	public static void reqBaseCityMapData() {
		PacketBuffer.addSendPacket(PacketType.REQ_CACHEMAPDATA, new byte[0]);
		// Set after the map request is queued; reqOtherBaseInfoResult clears it when the depot
		// arrives.
		reqOtherBaseInfo = true;
		Depot.reqFlushDepot();
	}

	public static boolean isReqOtherBaseInfo() {
		return reqOtherBaseInfo;
	}

	/** 仓库到达，登录数据齐全：离开登录页面进入领地 */
	public static void reqOtherBaseInfoResult() {
		// Ends the login page: the flag and tip are cleared and LoginNew released before the fief
		// scene loads.
		reqOtherBaseInfo = false;
		tipCancle();
		LoginNew.destory();
		SceneLoading.init(SceneLoading.SCENETYPE_FIEF);
	}

	/** 激活码登录(REQ_CODE_LOGIN)：UTF 激活码，boolean 是否扫码 */
	public static void reqCodeLogin(String code, boolean isScan) {
		BaseIO.openDos("codeLogin");
		BaseIO.writeUTF("codeLogin", code);
		BaseIO.writeBoolean("codeLogin", isScan);
		byte[] data = BaseIO.dos2DataArray("codeLogin");
		BaseIO.closeDos("codeLogin");
		PacketBuffer.addSendPacket(PacketType.REQ_CODE_LOGIN, data);
	}

	/** 激活码登录结果(RESP_CODE_LOGIN)：byte 结果(0成功)，UTF 信息；成功后重新登录 */
	public static void respCodeLogin(String dis) {
		byte r = BaseIO.readByte(dis);
		String msg = BaseIO.readUTF(dis);
		if (r != 0) {
			tip(msg);
		} else if (GameManager.getClientUiLevel() == 1) {
			// UI level 1 requests the base info again with the current passport uid and session.
			LoginNew.setReqBaseInfoExport((byte) 0);
			connectTip(SentenceExtraction.getSentenceByTitle(1468, "di_联网角色信息", null));
			LoginNew.reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(), Properties.getChannelNum());
		} else {
			// UI level 0 repeats the server login, using selServer from the earlier choice.
			login();
		}
	}

	/* ---------------- 转服(通行证) ---------------- */

	public static void reqShiftServer(String originKey, long roleId, String targetKey) {
		// Parameters are joined into the query as given; the reply arrives in
		// reqShiftServerResult.
		PassportConn.addSendInfo(PassportConn.REQ_SHIFTSERVER_ADDSERVER, "/addCharacter?session=" + PassportConn.getCurPassportSessionId()
				+ "&channel=" + GameDef.getChannel() + "&originKey=" + originKey + "&characterId=" + roleId + "&targetKey=" + targetKey);
	}

	/** "1`信息" 为成功，其余 "n`信息" */
	public static void reqShiftServerResult(String result) {
		String[] rs = ExtAPI.split(result, "`");
		// Only "1" in field 0 counts as success; for example "0" with no message shows tips[12].
		boolean ok = rs[0].equals("1");
		String msg = rs.length >= 2 ? rs[1] : tips[ok ? 13 : 12];
		if (ok && GameManager.getClientUiLevel() == 1) {
			UtilAPI.setIsTip(false);
			// UI level 1 moves LoginNew to challenge status 6 and shows the new tip of type 2
			// instead of a plain tip.
			LoginNew.ChallStatus = 6;
			UtilAPI.initNewComTip((byte) 2, msg, (byte) 0);
		} else {
			tip(msg);
		}
	}

	public static void reqShiftServerIllusion() {
		PassportConn.addSendInfo(PassportConn.REQ_SHIFTSERVER_ILLUSION, "/getIllusion?session=" + PassportConn.getCurPassportSessionId()
				+ "&channel=" + GameDef.getChannel());
	}

	/** 转服说明文字 */
	public static void reqShiftServerIllusionResult(String result) {
		// Replies starting with "-" are dropped without a tip.
		if (!result.startsWith("-")) UIHandler.initNewIllu(result, 0);
	}

	/** 第一UI等级没有转服角色页面 */
	public static void reqShiftServerRoleResult(String result) {
		// The reply content is not read; the transfer-failure tip is shown.
		tip(tips[12]);
	}

	/* ---------------- 其他通行证请求 ---------------- */

	/** 客户端更新地址：结果为下载地址，打开浏览器 */
	public static void reqClientUpdateAdr() {
		connectTip(SentenceExtraction.getSentenceByTitle(1467, "di_联网更新地址", null));
		PassportConn.addSendInfo(PassportConn.REQ_CLIENT_UPDATE_ADR, "?channelId=" + GameDef.getChannel() + "&cType=" + GameDef.getClientType()
				+ "&cVersion=" + GameDef.getVersion());
	}

	public static void reqClientUpdateAdrResult(String result) {
		// The connecting tip is cancelled first, so only the error tip or the browser follows.
		tipCancle();
		// A blank or "-" reply shows tips[10]; otherwise the trimmed address is opened.
		if (result.startsWith("-") || result.trim().equals("")) tip(tips[10]);
		else BaseUtil.browseURL(result.trim());
	}

	/** 激活统计(首次安装)，成功后记录 "activite_msg" */
	public static void sendActiveMsg() {
		// isMustActivie is sent as the text true or false.
		PassportConn.addSendInfo(PassportConn.REQ_ACTIVITE_MSG, "common/device/active.action?channelId=" + GameDef.getChannel()
				+ "&cType=" + GameDef.getClientType() + "&imei=" + BaseExt.getIMEI() + "&first=" + isMustActivie);
	}

	public static void sendActiveMsgResult(String result) {
		if (!result.startsWith("-")) {
			BaseIO.openRms("activite_msg");
			// Record 1 of store "activite_msg" is written as a single byte 1, and only after a
			// reply without "-".
			BaseIO.setRecord("activite_msg", 1, new byte[]{1});
			BaseIO.closeRms("activite_msg");
		}
	}

	/** 新珠胎地址 */
	public static void reqPearlUrl() {
		PassportConn.addSendInfo(PassportConn.REQ_TYPE_PEARLURL, "common/pearl/url.action?channelId=" + GameDef.getChannel());
	}

	public static void respPearlUrl(String result) {
		// The address is kept trimmed; a blank or "-" reply leaves GameDef.pearlUrl unchanged.
		if (!result.startsWith("-") && !result.trim().equals("")) GameDef.pearlUrl = result.trim();
	}

	// 新珠胎的其余回复：本客户端不发送这些请求，回复不处理
	public static void respPearlArrival(String result) {
	}

	public static void respPearlRole(String result) {
	}

	public static void respPearlLoading(String result) {
	}

	public static void respPearlActivate(String result) {
	}

	public static void respPearlActivateTwice(String result) {
	}

	public static void respPearlValidate(String result) {
	}

	public static void respPearlEnter(String result) {
	}

	public static void respEmail(String result) {
		if (!result.startsWith("-")) PassportConn.setCurEmail(result);
	}

	/* ---------------- 工具 ---------------- */

	/** id 在 ids 中的下标，没有时 -1 */
	public static int getNoticeIdx(String[] ids, String id) {
		// Handles a null array and null entries. The first match wins, so duplicates return the
		// lowest index, and a null id matches nothing and gives -1.
		for (int i = 0; ids != null && i < ids.length; i++) {
			if (ids[i] != null && ids[i].equals(id)) return i;
		}
		return -1;
	}

	/** 越南渠道 */
	public static boolean isVN() {
		// Exact, case-sensitive comparison with the channel id.
		return Properties.getChannelId().equals("YueNan");
	}

	/** Windows Phone 平台 */
	public static boolean isWpPlatForm() {
		return Properties.getMacrosOs().equals("wp");
	}
}
