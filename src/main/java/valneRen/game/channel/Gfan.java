/*
 * Builds and runs a login screen inside Login's box: account and password fields, a save-password
 * checkbox, two large buttons and three small ones, all held in one named CommandList group.
 * initMainMenu loads the saved account and lays out the group, so it must run before runLogin or
 * drawLogin. Each frame, runMainMenu takes any text returned by BaseInput and pushes the
 * credentials and save flag to LoginNew and Login. It then runs the list and acts on the confirmed
 * index, while drawMainMenu paints the background, the list and the label, input and checkbox
 * overlays. Static recharge fields are filled by setters, and OrderInfo joins them into one
 * request queued on PassportConn.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.extAPI.GfanAPI;

import valneRen.PageMain;
import valneRen.conn.PassportConn;
import valneRen.data.Player;
import valneRen.game.CountryManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class Gfan {
	//盖饭的界面--登陆界面 注册界面 主界面
	public static final int GFAN_LOGIN = 2, GFANREGISTRATION = 3, GFAN_MAINMENU = 4;
	/**
	 * Compared only with STATUS_MAINMENU (0), so runLogin and drawLogin act only in that state.
	 */
	static int status;
	//资源
	static final short MAINMENU_TILE_RESID = 1629;
	static final short RESID_ACCOUNT = 7726;
	static int inputH, lineSpace;
	/**
	 * Heights are read once, when the class loads: style 1 for the large buttons and style 2 for
	 * the small ones.
	 */
	private static final int buttonH1 = UtilAPI.getButtonHeight(1), buttonH2 = UtilAPI.getButtonHeight(2);

	public static void initLogin() {
		initMainMenu();
	}

	public static void initMainMenu() {
		status = STATUS_MAINMENU;
		initAccontInfo();
		initMainMenuInfo();
	}

	/**
	 * Returns the confirmed command index, or -1 when nothing was confirmed or the status is not
	 * the main menu.
	 */
	public static int runLogin() {
		if (status == STATUS_MAINMENU)
			return runMainMenu();
		else
			return -1;
	}

	public static void drawLogin() {
		if (status == STATUS_MAINMENU)
			drawMainMenu();
	}

	//账号相关
	public static final String ACCOUNT = "account", PASSWORD = "passWord";
	public static final int RECHARGESTATUS_RECHARGEORDER = 0, RECHARGESTATUS_GOTOPAY = 1;
	/**
	 * Recharge order data, written through the setters below and read by OrderInfo.
	 */
	public static String username = "", p_Order = "", p_serial = "", rechargemoney = "", usemail = "", usepass = "",myp_Order="";
	public static int balance;
	public static byte status_gfan;

	/**
	 * Fills account and passWord from the player's stored account, and runMainMenu forwards them
	 * each frame.
	 */
	static void initAccontInfo() {
		Player.loadAccount();
		account = Player.getAccount();
		passWord = Player.getPassword();
	}

	/**
	 * Replaces the account with the given name and clears the password, pushing both to LoginNew
	 * at once rather than waiting for the next frame.
	 */
	public static void setacountandP(String username) {
		
		Gfan.account=username;
		Gfan.passWord="";
		LoginNew.setAccount(account);
		LoginNew.setPassword(passWord);
	}
	/**
	 * Toggled by confirming command 2 and handed to Login on every runMainMenu call.
	 */
	public static boolean isSavePassWord = true;
	public static String account = "", passWord = "";
	
	//主菜单
	public static String listName = "mainMenu";
	/**
	 * Commands are added to the group in this order, and the index cases 0 to 7 in runMainMenu
	 * follow it: two inputs, the checkbox, two large buttons, then three small ones.
	 */
	static String[] mainMenuCmdNames = new String[] { "i1", "i2", "b0", "b1", "b2", "b3", "b4", "b5" };
	public static int mainMenuIdx;
	static final String[] dec_smallButton = { "注册账号", "游戏设置", "游戏帮助" };
	static final short RESID_BIGBUTTON_LOGIN = 0x6db, RESID_BIGBUTTON_CHANGESERVER = 0x6e0, RESID_BIGBUTTON_RETURN = 0x6e2;
	/**
	 * The layout loop uses only the first two entries, login and return; the change-server image
	 * only sets their shared width.
	 */
	static final short[] resId_bigButton = new short[] { RESID_BIGBUTTON_LOGIN, RESID_BIGBUTTON_RETURN, RESID_BIGBUTTON_CHANGESERVER };
	static final short RESID_BUTTON_REGIST = 0x697, RESID_BUTTON_SETTING = 0x698, RESID_BUTTON_GAMECOMMUNITY = 0x69c;
	static final short RESID_BUTTON_FORGETPASSWORD = 0x69b, RESID_BUTTON_HELP = 0x69a, RESID_BUTTON_ACCOUNTMANAGER = 0x699;
	static final short RESID_SAVEPASSWORD = 0x6cc, RESID_PASSWORD = 0x6cf, RESID_LASTLOGIN = 0x6d1;
	/**
	 * Paired by index with dec_smallButton, which supplies each small button's caption.
	 */
	static final short[] resId_smallButton = new short[] { RESID_BUTTON_REGIST, RESID_BUTTON_SETTING, RESID_BUTTON_HELP };

	static int buttonW1, buttonW2, inputW, savePassWordW, savePassWordH, lastLoginW, lastLoginH;

	static final int STATUS_MAINMENU = 0;

	// 初始化界面信息
	static void initMainMenuInfo() {

		mainMenuIdx = 0;
		// Six pixels of padding on top of one text line.
		inputH = BasePaint.getFontHeight() + 6;

		savePassWordW = BaseRes.getResWidth(RESID_SAVEPASSWORD, 0);
		savePassWordH = BaseRes.getResHeight(RESID_SAVEPASSWORD, 0);
		lastLoginW = BaseRes.getResWidth(RESID_LASTLOGIN, 0);
		lastLoginH = BaseRes.getResHeight(RESID_LASTLOGIN, 0);

		int totalH = inputH * 2 + savePassWordH + buttonH1 * 2 + buttonH2;
		// The gap is what remains of the box after the content and a 30-pixel margin, split into 9
		// parts with integer division. For example, boxH 400 and totalH 250 give (400-250-30)/9 =
		// 13. A box shorter than totalH+30 makes the gap negative, and the rows overlap.
		lineSpace = (Login.boxH - totalH - 30) / 9;

		// The input takes the box width less 15-pixel margins on each side and less the account
		// label plus a 4-pixel gap, so label and input fill one row.
		inputW = Login.boxW - 30 - (BaseRes.getResWidth(RESID_ACCOUNT, 0) + 4);
		// This local lineSpace shadows the static field and holds the running y position, while
		// Gfan.lineSpace stays the gap between rows.
		int x = Login.boxX + 15, lineSpace = Login.boxY + Gfan.lineSpace + 15;

		// The old group is destroyed first, so calling this again rebuilds the commands instead of
		// adding them a second time.
		CommandList.destroy(listName, true);
		CommandList.newCmdGroup(listName);
		Command.newCmd(mainMenuCmdNames[0], inputW, inputH);
		CommandList.addGroupCmd(listName, mainMenuCmdNames[0], x, lineSpace);
		lineSpace = lineSpace + Gfan.inputH + Gfan.lineSpace;
		Command.newCmd(mainMenuCmdNames[1], inputW, inputH);
		CommandList.addGroupCmd(listName, mainMenuCmdNames[1], x, lineSpace);
		lineSpace = lineSpace + Gfan.inputH + Gfan.lineSpace;
		Command
				.newCmd(mainMenuCmdNames[2], savePassWordW + 30, lastLoginH);
		// The checkbox command is savePassWordW+30 wide, and its x is offset by half of the box
		// inner width less twice the label width.
		CommandList.addGroupCmd(listName, mainMenuCmdNames[2], (Login.boxW
				- 30 - savePassWordW * 2)
				/ 2 + x, lineSpace);
		lineSpace = lineSpace + Gfan.savePassWordH + Gfan.lineSpace;
		// This local width shadows the field, and both large buttons take the change-server image
		// width plus 10, centred in the box.
		int buttonW1 = BaseRes.getResWidth(RESID_BIGBUTTON_CHANGESERVER, 0) + 10;
		int cmdIdx = 3;
		for (int i = 0; i < 2; i++) {

			Command.newCmd(mainMenuCmdNames[cmdIdx], 1,
					resId_bigButton[i], resId_bigButton[i], null, buttonW1);
			CommandList.addGroupCmd(listName, mainMenuCmdNames[cmdIdx],
					(Login.boxW - 30 - buttonW1) / 2 + x, lineSpace);
			lineSpace = lineSpace + buttonH1 + Gfan.lineSpace;// 计算下一个
			cmdIdx++;
		}
		// An extra gap of lineSpace+7 separates the large buttons from the small row.
		lineSpace = lineSpace + (Gfan.lineSpace + 7);
		// Three equal columns across the box. For example, boxW 300 gives 91 each, placed at x,
		// x+91 and x+182.
		int buttonW2 = (Login.boxW - 27) / 3;
		for (int i = 0; i < 3; i++) {
			// 小图按钮
			Command.newCmd(mainMenuCmdNames[cmdIdx], 2,
					resId_smallButton[i], resId_smallButton[i], dec_smallButton[i], buttonW2);
			CommandList.addGroupCmd(listName, mainMenuCmdNames[cmdIdx], buttonW2 * (i) + x, lineSpace);
			cmdIdx++;
		}
	}

	public static int runMainMenu() {
		String accountText = BaseInput.getText(ACCOUNT);
		// A non-empty value means the text editor has returned. It is copied and then cleared so
		// later frames don't apply it again, and an empty result keeps the previous account.
		if (!accountText.equals("")) {
			account = accountText;
			BaseInput.clearText(ACCOUNT);
		}
		String passWordText = BaseInput.getText(PASSWORD);
		if (!passWordText.equals("")) {
			passWord = passWordText;
			BaseInput.clearText(PASSWORD);
		}
		// Pushed every frame so Login always sees the latest values, including ones set by
		// setacountandP.
		LoginNew.setAccount(account);
		LoginNew.setPassword(passWord);
		Login.setIsSavePassWord(isSavePassWord);
		String cmd = CommandList.run(listName, 3);
		mainMenuIdx = CommandList.getSelectIdx(listName);
		// 命令名以"2"结尾表示确认
		if (cmd != null && cmd.endsWith("2")) {
			if (mainMenuIdx == 0) {
				// Opens the editor keyed by ACCOUNT, and its text is picked up at the top of a
				// later call.
				BaseInput.showText(ACCOUNT, "机锋号", account, 0, 3, 16, 3, false);
			} else if (mainMenuIdx == 1) {
				// The password editor is keyed by PASSWORD and passes true where the account
				// editor passes false.
				BaseInput.showText(PASSWORD, "密码", passWord, 0, 6, 12, 3, true);
			} else if (mainMenuIdx == 2) {
				isSavePassWord = !isSavePassWord;
			} else if (mainMenuIdx == 3) {
				// With an account entered, login goes through the passport; with none, the Gfan
				// SDK login is called instead.
				if (!"".equals(account)) {
					Login.passportLogin();
				} else {
					GfanAPI.denglu();
				}
			} else if (mainMenuIdx == 4) {
				// The return button switches the page to status 2 and reinitialises the main menu.
				PageMain.setStatus(2);
				MainMenu.init();
			} else if (mainMenuIdx == 5) {
				GfanAPI.zhuce();
			} else if (mainMenuIdx == 6) {
				Login.setTempStatus(0);
				Login.initGameSet();
			} else if (mainMenuIdx == 7) {
				Login.setTempStatus(0);
				// Help sets Login's status to 20 and opens the help illustrations.
				Login.status = 20;
				CountryManager.initIllu(Login.helpinfo);
			}
			return mainMenuIdx;
		}
		return -1;
	}

	public static void drawMainMenu() {
		// The background comes first and the list second, so the overlays for the first three
		// commands are drawn on top.
		Login.drawLoginGeneralBak(MAINMENU_TILE_RESID);
		CommandList.draw(listName, true, false);
		for (int i = 0; i < 3; i++) {
			int x = CommandList.getGroupCmdPosX(listName, mainMenuCmdNames[i]);
			int y = CommandList.getGroupCmdPosY(listName, mainMenuCmdNames[i]);
			int w = Command.getCmdWidth(mainMenuCmdNames[i]);
			int h = Command.getCmdHeight(mainMenuCmdNames[i]);
			if (i == 0 || i == 1) {
				// 账号、密码输入框
				int resId = i == 0 ? RESID_ACCOUNT : RESID_PASSWORD;
				// The label image is centred vertically within the command height: y + (h -
				// labelHeight)/2.
				BaseRes.drawPng(resId, x, (h - BaseRes.getResHeight(resId, 0)) / 2 + y, 0);
				// Both rows offset by the account label width so the two inputs line up. Any
				// non-empty password shows as six asterisks whatever its length, and the selected
				// field is highlighted.
				UtilAPI.drawInput(x + BaseRes.getResWidth(RESID_ACCOUNT, 0) + 4, y, w, h,
						i == 0 ? account : (passWord.length() == 0 ? "" : "******"), mainMenuIdx == i);
			} else if (i == 2) {
				// 保存密码
				UtilAPI.drawCheckBox(x, h - BaseRes.getResHeight(1656, 0) + y, isSavePassWord);
				BaseRes.drawPng(RESID_SAVEPASSWORD, x + w - savePassWordW, y, 0);
				if (mainMenuIdx == i) {
					// A frame 6 pixels outside the command marks the checkbox when it is selected.
					UtilAPI.drawBox(3, x - 6, y - 6, w + 12, h + 12);
				}
			}
		}
	}

	public static void setOrder(String Order) {
		p_Order = Order;
	}

	public static void setUsename(String name) {
		username = name;
	}

	public static void setBalance(int gold) {
		balance = gold;
	}

	public static void setP_serial(String serial) {
		p_serial = serial;
	}
	public static void setmyp_Order(String myp_Order) {
		Gfan.myp_Order=myp_Order;
	}

	public static void setRechargemoney(String money) {
		rechargemoney = money;
	}

	public static String getOrder() {
		return p_Order;
	}

	public static String getUsename() {
		return username;
	}

	public static String getP_serial() {
		return p_serial;
	}

	public static String getRechargemoney() {
		return rechargemoney;
	}

	public static int getbalance() {
		return balance;
	}
	public static String getmyp_Order(){
		return myp_Order;
	}
	static int gfanStatus;

	public static int getgfanStatus() {
		return gfanStatus;
	}

	public static void setGfanStatus(int status) {
		gfanStatus = status;
	}

	/**
	 * Joins the six recharge fields, each set through the setters beforehand, into one relative
	 * request path and queues it on PassportConn with type 12.
	 */
	public static void OrderInfo() {
		//订单信息提交：信息通知项目中服务器

		
		String strRequest = "asset/charge/jifeng.action?username="+username+"&myp_Order="+myp_Order+"&p_Order="+p_Order+"&p_serial="+p_serial+"&balance="+balance+"&rechargemoney="+rechargemoney;
		PassportConn.addSendInfo(12, strRequest);
	}
	/** 游戏注销 */
	public static void logout() {
		GfanAPI.logout();//盖饭的logout
	}
}
