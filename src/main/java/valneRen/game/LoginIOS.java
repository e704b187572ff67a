/*
 * Runs a login screen as a state machine: the static status picks which sub-screen run() advances
 * and draw() paints each frame. In the main status, three tabs (login, register, manage), indexed
 * by IosLable_Idx, each tear down and rebuild the one shared command group ComListLogIOS. Text
 * entered through BaseInput.showText is read back on later frames with BaseInput.getText, keyed by
 * the same command name. Any network action first checks BaseIO.getHttpConnStyle: when it is 0 the
 * flow detours through the HTTP config status, which resumes the login or registration once its
 * tip is answered. init() must run before the first run() or draw(), because it builds the layout
 * arrays those methods index.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.AppstoreAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class LoginIOS {

	/**
	 * STATUS_CARTON hands the whole frame to MainMenu.run and MainMenu.draw. STATUS_FINDPASSWORD
	 * shows the UIHandler illustration until it returns 0.
	 */
	public static final int STATUS_CARTON = 8;
	public static final int STATUS_FINDPASSWORD = 9;
	/** 主菜单 **/
	public static final int STATUSIOS_MAIN = 1;
	/** 提示 **/
	public static final int STATUSIOS_TIP = 2;
	/** 用户协议 **/
	public static final int STATUSIOS_REGULAR = 3;
	/** 修改密码 **/
	public static final int STATUSIOS_UPDATEPASSWORD = 4;
	/** 账号绑定 **/
	public static final int STATUSIOS_BANGDING = 5;
	/** 配置状态 **/
	public static final int STATUS_HTTPCONFIG = 6;
	/** 注册结果 **/
	public static final int STATUSIOS_REGESITRESULT = 7;
	/**
	 * Holds one of the status constants in this class; run() and draw() branch on it every frame.
	 */
	public static int status;

	/**
	 * A one-shot flag, consumed by getisDemoTip; it is re-armed only when trial mode is set.
	 */
	static boolean isDemoTip = true;

	/**
	 * A value of 1 marks the current login as a trial login; any other value is a normal login.
	 */
	static byte isDemoTry = 0;

	public static boolean getIsDemoTry() {
		return isDemoTry == 1;
	}

	/**
	 * Setting trial mode (1) re-arms the one-shot tip. Any other value disarms it.
	 */
	public static void setIsDemoTry(int i) {
		isDemoTry = (byte) i;
		if (isDemoTry == 1)
			isDemoTip = true;
		else
			isDemoTip = false;

	}

	/**
	 * Returns true at most once per arming: only when the flag is armed, trial mode is on and
	 * Player.getRetrict() is false. It then clears the flag, so later calls return false until
	 * setIsDemoTry(1) is called again.
	 */
	public static boolean getisDemoTip() {
		if (isDemoTip && isDemoTry == 1 && !Player.getRetrict()) {
			isDemoTip = false;
			return true;
		}
		return false;
	}

	/**
	 * Loads the stored account before building the login tab so its fields show saved values.
	 * switchAccount starts at 1, so CurAccount becomes the second AccountStr entry.
	 */
	public static void init() {
		initReadAccountRms();
		initMainMenu();
		CurAccount = AccountStr[switchAccount];
		status = STATUSIOS_MAIN;

	}

	public static void setStatus(int s) {
		status = s;
	}

	public static int getStatus() {
		return status;
	}

	/**
	 * A pending common tip blocks all sub-screens until runComTip returns a value of 0 or more.
	 * The method returns -1 except when the binding screen reports a non-zero result; that result
	 * is passed up, and the status stays unchanged.
	 */
	public static int run() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			if (status == STATUSIOS_MAIN) {
				return runMainMenu();
			}
			if (status == STATUSIOS_REGULAR) {
				if (LoginNew.runUserTreaty() == 0) {
					CommandList.destroy("treaty", true);
					InfoPanel.destroy("treaty");
					status = STATUSIOS_MAIN;
				}
			} else if (status == STATUSIOS_UPDATEPASSWORD) {
				Login.runAlterPassword();
			} else if (status == STATUSIOS_BANGDING) {
				int result = CountryManager.runIllu();
				if (result != 0) {
					return result;
				}
				// A zero result from the binding screen means it has finished, so control returns
				// to the tab menu.
				status = STATUSIOS_MAIN;
			} else if (status == STATUS_HTTPCONFIG) {
				runHttpConfig();
			} else if (status == STATUSIOS_REGESITRESULT) {
				Login.runRegistSUC();
			} else if (status == STATUS_CARTON) {
				MainMenu.run();
			} else if (status == STATUS_FINDPASSWORD && UIHandler.runIllu() == 0) {
				status = STATUSIOS_MAIN;
			}
		}
		return -1;
	}

	/**
	 * In any status other than carton, the background, tabs and panel are always drawn first, and
	 * the sub-screen is painted over them. This is why the panel stays visible behind dialogs.
	 */
	public static void draw() {
		if (status == STATUS_CARTON) {
			MainMenu.draw();
		} else {
			MainMenu.drawBak();
			drawMainMenu();
			if (status != STATUSIOS_MAIN) {
				if (status == STATUSIOS_REGULAR) {
					Login.drawUserTreaty((short) 3306);
				} else if (status == STATUSIOS_UPDATEPASSWORD) {
					Login.drawAlterPassword();
				} else if (status == STATUSIOS_BANGDING) {
					CountryManager.drawIllu("", (short) -1);
				} else if (status == STATUS_HTTPCONFIG) {
					drawHttpConfig();
				} else if (status == STATUSIOS_REGESITRESULT) {
					Login.drawRegistSUC();
				} else if (status == STATUS_FINDPASSWORD) {
					UIHandler.drawIllu();
				}
			}
			// 右上角显示版本号
			UtilAPI.drawStokeText(GameDef.getFullVersion(),
					BaseUtil.getScreenW() - 4 - BasePaint.getStringWidth(GameDef.getFullVersion()), 1,
					UIHandler.SysFontColor[0], 0, 0);
		}
		// The common tip is drawn last so it covers everything, including the carton screen.
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	/** 输入的次数，是否显示输入标识 **/
	public static int inputCount = 0;

	/**
	 * The single command group shared by all tabs. Each init method destroys it and recreates it,
	 * so commands from the previous tab never remain.
	 */
	static String ComListLogIOS = "comlistloginios";

	/** 主菜单界面坐标和尺寸 坐标不固定*/
	static int LoginPanel_X;
	static int LoginPanel_Y;
	static int LoginPanel_W;
	static int LoginPanel_H;
	
	/**
	 * This is a fixed 960x640 design size, used for the panel width and the gaps. The panel
	 * position, by contrast, is computed from the real screen size in initMainMenu.
	 */
	static int SCREEN_W = 960;
	static int SCREEN_H = 640;

	/** 按钮换行的间距 **/
	static int GAP_X = SCREEN_W*5/(24*10);
	/**
	 * GAP_X above evaluates to 960*5/240 = 20, and this one to 640*5/320 = 10.
	 */
	static int GAP_Y = SCREEN_H*5/(64*5);

	// 主按钮
	static short[] Button_Login;
	static short[] Button_Regiest;
	
	
	/**
	 * With GAP_X = 20, BW is 80 and BW2 is 100.
	 */
	static int BW = GAP_X*2+40;
	static int BW2 = GAP_X*2+60;
	/**
	 * Evaluated during static initialisation, so resource heights must be loadable before LoginIOS
	 * is first touched.
	 */
	static int Big_BH = BaseRes.getResHeight(3630, 0);
	static int Small_BH = UtilAPI.getButtonHeight(8);
	static short[] Button_Manager; // 管理界面的按钮
	static short[] Button_NULL; //底部的触发区域

	public static int IosLable_Idx = 0; // 0-登陆，1-注册，2-管理
	
	static int inputH;
	static int inputRefreshW;

	// 中框之间的间距
	static int lrSpace;
	// 输入的宽度
	static int inputW;

	static int inputRefreshSmallW;

	/**
	 * Each row is one tab. The column index is the command's index inside the group, which the cmd
	 * methods switch on. Rows line up with ComBtnRes, ComBtnResSel and ComBtnStr.
	 */
	static String[][] ComListBtnName = {
			{ "accountIos", "passwordIos", "LoginBtn" ,"tryPalayBtn"},
			{ "ReaccountIos", "RepasswordIos", "surepasswordIos", "sureregeIos", "userreglarios" },
			{ "accountbangIos", "UpdatepasswordIos", "findpasswordIos" } };

	static String AccountRefresh = "accountrefresh";
	static short[] button_refresh; // 刷新按钮的位置

	/**
	 * Entries parallel ComListBtnName; -1 marks the text-input fields, which have no button image.
	 */
	static int[][] ComBtnRes = { { -1, -1, 3635, 3638 }, { -1, -1, -1, 3663, 3666 }, { 3657, 3658, 3660 } };
	static int[][] ComBtnResSel = { { -1, -1, 3636, 3639 }, { -1, -1, -1, 3665, 3656 }, { 3662, 3659, 3661 } };

	static String[][] ComBtnStr = { { "", "", "登陆","试玩" }, { "", "", "", "注册", "用户协议" },
			{ "账号绑定", "修改密码", "找回密码" } };

	/**
	 * The login fields. They are pre-filled from stored account data and overwritten whenever
	 * BaseInput returns non-empty text.
	 */
	static String accountIos = "";
	static String passwordIos = "";
	
	/**
	 * The register fields. They are kept apart from the login fields, so switching tabs does not
	 * mix their values.
	 */
	static String accountRegesit = "";
	static String passwordRegesit = "";
	static String passwordSure = "";

	/** 命令列表各项之间的纵向、横向间距 **/
	static int ComListSpace;
	static int ComListSpace_X;

	/** 执行完毕一次标签状态 结束后清0 **/
	static boolean isButtonPress = false;
	/** 是否是选中某个输入框 **/
	static boolean isChooseSel = false;

	/**
	 * The last result of CommandList.run. Only its ending is checked: "2" activates the selected
	 * command, and "1" marks the tab flag.
	 */
	static String curState = "";

	static String CurAccount = "";
	/**
	 * An index into AccountStr.
	 */
	static int switchAccount = 1;
	public static String [] AccountStr = {"UC号","三国号"};
	static int []AccountRes = {3687,3686,3688,3685};
	static long ChooseAccountTime = 0;
	// 选择“稍候提示”时记录的角色等级
	static public int last_tip_level = -1;
	
	static public boolean isPingJiaGuo = false;
	
	public static void setCurAccount(String Str){
		CurAccount = Str;
	}
	
	public static String getCurAccount() {
		return CurAccount;
	}

	/** 设置 获取标签状态 **/
	static void setIsTabPoint(boolean status) {
		isButtonPress = status;
	}

	static boolean getIsTabPoint() {
		return isButtonPress;
	}

	/**
	 * Sizes the panel and places the login tab. Example with a 640-pixel-high screen and Big_BH =
	 * 40: LoginPanel_W = 320, LoginPanel_H = 180, and LoginPanel_Y = 640 - 180 - 40 - 25 = 395.
	 * The tab buttons sit one Big_BH above the panel, each a third of the panel width.
	 */
	static void initMainMenu() {
		
		LoginPanel_W = SCREEN_W/3;
		LoginPanel_H = Big_BH *3 +10 + 50;
		LoginPanel_X = (BaseUtil.getScreenW() - LoginPanel_W) / 2;
		LoginPanel_Y = BaseUtil.getScreenH() - LoginPanel_H - Big_BH - (BaseUtil.getScreenH() / 25);
		
		inputH = (BaseRes.getResHeight(3622, 0));
		lrSpace = 20;
		// The field width is the panel width minus three side gaps of 20 and two resource widths,
		// each padded by 4.
		inputW = (LoginPanel_W - lrSpace * 3 - (BaseRes.getResWidth(1751, 0) + 4) * 2);

		Button_Login = new short[] { (short) LoginPanel_X,
				(short) (LoginPanel_Y - Big_BH), (short) (LoginPanel_W/3), (short) Big_BH };
		Button_Regiest = new short[] { (short) (LoginPanel_X + LoginPanel_W/3),
				(short) (LoginPanel_Y - Big_BH), (short) (LoginPanel_W/3), (short) Big_BH };
	
		Button_Manager = new short[] { (short) (LoginPanel_X + LoginPanel_W/3*2),
				(short) (LoginPanel_Y - Big_BH), (short) (LoginPanel_W/3+2), (short) Big_BH };
		// The space left after two fields is split into five gaps: two above the first field, one
		// between the fields and two below. ComListSpace_X is 0, because W*2/2 equals W, so the
		// two bottom buttons touch each other.
		ComListSpace = (LoginPanel_H - inputH * 2) / (2 * 2 + 1);
		ComListSpace_X = (LoginPanel_W - (LoginPanel_W * 2 / 2)) / (2 + 1);

		CommandList.destroy(ComListLogIOS, true);
		CommandList.newCmdGroup(ComListLogIOS);

		// Fields are indented by lrSpace plus twice the icon width plus 4. This leaves room for
		// the label icon that drawMainMenu places to their left.
		int x = LoginPanel_X;
		int y = LoginPanel_Y + 2 * ComListSpace;
		for (int i = 0; i < 2; i++) {

			Command.newCmd(ComListBtnName[0][i], 27, ComBtnRes[0][i],
					ComBtnRes[0][i], ComBtnStr[0][i], inputW);

			CommandList.addGroupCmd(ComListLogIOS, ComListBtnName[0][i], x
					+ lrSpace + BaseRes.getResWidth(3640, 0) * 2 + 4, y);

			y += inputH + ComListSpace;

		}

		// y is reset on each pass, so both action buttons sit on the panel's bottom edge, each
		// half the panel width wide.
		for (int i = 0; i < 2; i++) {

		    y = LoginPanel_Y + LoginPanel_H;
			
			Command.newCmd(ComListBtnName[0][i + 2], 26, ComBtnRes[0][i + 2],
					ComBtnResSel[0][i + 2], ComBtnStr[0][i + 2], (LoginPanel_W / 2));

			CommandList.addGroupCmd(ComListLogIOS, ComListBtnName[0][i + 2],
					ComListSpace_X + x, y);

			x += (ComListSpace_X + LoginPanel_W / 2);

		}

		IosLable_Idx = 0;

	}

	/**
	 * An action of 0 handles pointer taps; an action of 2 activates the current tab's selected
	 * command. A tab tap rebuilds the group, clears the input state so the same tap cannot also
	 * hit a command, and returns at once.
	 */
	static int runMainMenu() {

		int action = UtilAPI.runButtonSelect();

		if (action == 0) {

			// Choosing the login tab rebuilds the whole layout, including the tab rectangles.
			if (BaseInput.isPointerAction(1,
					Button_Login[0], Button_Login[1], Button_Login[2],
					Button_Login[3])) {
				IosLable_Idx = 0;

				BaseInput.clearState();

				initMainMenu();

				return -1;

			} else if (BaseInput.isPointerAction(
					1, Button_Regiest[0],
					Button_Regiest[1], Button_Regiest[2], Button_Regiest[3])) {
				IosLable_Idx = 1;

				BaseInput.clearState();

				initRegesit();

				return -1;
				
			} else if (BaseInput.isPointerAction(
					1, Button_Manager[0],
					Button_Manager[1], Button_Manager[2], Button_Manager[3])) {
				initManager();
				IosLable_Idx = 2;
				BaseInput.clearState();
				return -1;
			}

			if (IosLable_Idx == 0)

				runLogin();

			else if (IosLable_Idx == 1)
				runRegesit();
			else if (IosLable_Idx == 2)
				runManager();

		}

		if (action == 2) {
			if (IosLable_Idx == 0)

				cmdLogin();

			else if (IosLable_Idx == 1)

				cmdRegesit();

			else if (IosLable_Idx == 2)

				cmdManager();
		}

		// The tab flag stays set only while CommandList keeps reporting a state that ends in "1".
		if (getIsTabPoint() == true && status == STATUSIOS_MAIN) {

			// 根据curState的CMD结束语句检验是否标签结束
			if (!curState.endsWith("1")) {
				
				
				setIsTabPoint(false);	
				
			}
		}
		return -1;
	}

	/**
	 * The selected tab is drawn 2 pixels higher, using its selected resource. The panel box and
	 * commands come next, then the decorations for each tab.
	 */
	static void drawMainMenu() {
		UtilAPI.drawButton(Button_Login[0], IosLable_Idx==0?Button_Login[1]-2:Button_Login[1],25,
				Button_Login[2], IosLable_Idx==0?3634:3633, IosLable_Idx==0);
		UtilAPI.drawButton(Button_Regiest[0], IosLable_Idx==1?Button_Regiest[1]-2:Button_Regiest[1],25,
				Button_Regiest[2], IosLable_Idx==1?3653:3652, IosLable_Idx==1);
		UtilAPI.drawButton(Button_Manager[0], IosLable_Idx==2?Button_Manager[1]-2:Button_Manager[1],25,
				Button_Manager[2], IosLable_Idx==2?3642:3641, IosLable_Idx==2);
		
		UtilAPI.drawBox(12, LoginPanel_X, LoginPanel_Y, LoginPanel_W, LoginPanel_H);
		CommandList.draw(ComListLogIOS, getIsTabPoint(),false);

		if (IosLable_Idx == 0) {

			for (int i = 0; i < 2; i++) {
				int xi = CommandList.getGroupCmdPosX(ComListLogIOS,
						ComListBtnName[0][i]);
				int yi = CommandList.getGroupCmdPosY(ComListLogIOS,
						ComListBtnName[0][i]);
				Command.getCmdWidth(ComListBtnName[0][i]);
				int height = Command.getCmdHeight(ComListBtnName[0][i]);

				String text = "";

				if (i == 0 || i == 1) {
					int idxRes = 3640;
					if (i == 0) {

						idxRes = 3640;

					} else if (i == 1) {

						idxRes = 3637;
					}

					// The label icon is right-aligned 8 pixels to the left of the field and
					// centred vertically on the command height.
					BaseRes.drawPng(idxRes, xi - 8
							- BaseRes.getResWidth(idxRes, 0),
							yi + (height - BaseRes.getResHeight(idxRes, 0)) / 2,
							0);
					// A non-empty password always shows six asterisks, whatever its length. An
					// empty one shows nothing, so the cursor sits at the field start.
					text = i == 0 ? accountIos : (passwordIos.length() == 0 ? ""
							: "******");

					// The account text is centred using the full font height, while masked text
					// uses two thirds of it.
					UtilAPI.drawString(text, xi + 5, yi
							+ (BaseRes.getResHeight(3622, 0) - (i == 0 ? BasePaint
									.getFontHeight() : BasePaint.getFontHeight() * 2 / 3))
							/ 2, 0, UIHandler.SysFontColor[0]);
				}

				// 选中的输入框后面闪烁光标
				inputCount++;
				// inputCount rises once per field per frame, so on the login tab it gains 2 each
				// frame. The cursor shows while count mod 40 is below 20, which is 10 frames on
				// and 10 frames off.
				if (CommandList.getSelectIdx(ComListLogIOS) == i) {
					if (inputCount % 40 < 20) {

						if (inputCount > 500)
							inputCount = 0;

						xi += 5;

						// The cursor is placed after the drawn text, so for a password it follows
						// the asterisks.
						BasePaint.drawString(
								"|",
								xi + BasePaint.getStringWidth(text),
								yi + (BaseRes.getResHeight(3622, 0) - BasePaint.getFontHeight()) / 2, 0);

					}
				}

			}
			

		} else if (IosLable_Idx == 1) {

			// This repeats the login drawing for three fields, with a 4-pixel gap before each
			// icon. The third field gets its own icon.
			for (int i = 0; i < 3; i++) {
				int xi = CommandList.getGroupCmdPosX(ComListLogIOS,
						ComListBtnName[1][i]);
				int yi = CommandList.getGroupCmdPosY(ComListLogIOS,
						ComListBtnName[1][i]);
				Command.getCmdWidth(ComListBtnName[1][i]);
				int height = Command.getCmdHeight(ComListBtnName[1][i]);
				
				String text = "";

				if (i == 0 || i == 1 || i == 2) {
					int idxRes = 3640;
					if (i == 0) {
						idxRes = 3640;
					} else if (i == 1) {
						idxRes = 3637;
					}
					else if (i==2){
						idxRes = 3664;
					}

					BaseRes.drawPng(idxRes, xi - 4
							- BaseRes.getResWidth(idxRes, 0),
							yi + (height - BaseRes.getResHeight(idxRes, 0)) / 2,
							0);
					
					
					if(i==0){
						text = accountRegesit;
					}
					else if (i == 1){
						text = passwordRegesit.length()==0?"":"******";
					}
					else if (i==2){
						text = passwordSure.length()==0?"":"******";
					}
						
					UtilAPI.drawString(text, xi + 5, yi
							+ (BaseRes.getResHeight(3622, 0) - (i == 0 ? BasePaint
									.getFontHeight() : BasePaint.getFontHeight() * 2 / 3))
							/ 2, 0, UIHandler.SysFontColor[0]);
				}

				inputCount++;
				if (CommandList.getSelectIdx(ComListLogIOS) == i) {
					if (inputCount % 40 < 20) {

						if (inputCount > 500)
							inputCount = 0;

						xi += 5;

						BasePaint.drawString(
								"|",
								xi + BasePaint.getStringWidth(text),
								yi + (BaseRes.getResHeight(3622, 0) - BasePaint.getFontHeight()) / 2, 0);

					}
				}

			}
			

		}
		
		else if (IosLable_Idx == 2){
			
			// Button_NULL is created only in initManager, and that method sets this tab index, so
			// the array exists whenever this branch runs.
			UtilAPI.drawButton(Button_NULL[0], Button_NULL[1],26, Button_NULL[2], -1, false);
			
		}

	}

	/**
	 * Three fields split the height into six gaps, and the first field starts two gaps down. The
	 * two buttons sit on the panel's bottom edge, as in the login tab.
	 */
	public static void initRegesit() {
		CommandList.destroy(ComListLogIOS, true);
		CommandList.newCmdGroup(ComListLogIOS);

		ComListSpace = (LoginPanel_H - inputH * 3) / (3 * 2);
		ComListSpace_X = (LoginPanel_W - (LoginPanel_W * 2 / 2)) / (2 + 1);

		lrSpace = 20;
		inputW = (LoginPanel_W - lrSpace * 3 - (BaseRes.getResWidth(1751, 0) + 4) * 2);

		int y = LoginPanel_Y + ComListSpace * 2;
		int x = LoginPanel_X;

		for (int i = 0; i < 3; i++) {

			Command.newCmd(ComListBtnName[1][i], 27, ComBtnRes[1][i],
					ComBtnRes[1][i], ComBtnStr[1][i], inputW);

			CommandList.addGroupCmd(ComListLogIOS, ComListBtnName[1][i], x
					+ lrSpace + BaseRes.getResWidth(3640, 0) * 2 + 4, y);

			y += ComListSpace + inputH;

		}

		for (int i = 0; i < 2; i++) {

			y = LoginPanel_Y + LoginPanel_H;

			Command.newCmd(ComListBtnName[1][i + 3], 26, ComBtnRes[1][i + 3],
					ComBtnResSel[1][i + 3], ComBtnStr[1][i + 3], (LoginPanel_W / 2));

			CommandList.addGroupCmd(ComListLogIOS, ComListBtnName[1][i + 3],
					ComListSpace_X + x, y);

			x += (ComListSpace_X + LoginPanel_W / 2);

		}
		IosLable_Idx = 1;
	}

	/**
	 * Lays out three stacked buttons, each half the panel width. Their height comes from resource
	 * 3624.
	 */
	static void initManager() {

		CommandList.destroy(ComListLogIOS, true);
		CommandList.newCmdGroup(ComListLogIOS);

		int h = BaseRes.getResHeight(3624, 0);
		ComListSpace = (LoginPanel_H - (h) * 3)
				/ (3 * 2);
		// Centres the buttons: (W - W/2)/2 is W/4, which is 80 for a 320-pixel panel.
		ComListSpace_X = (LoginPanel_W - (LoginPanel_W / 2)) / (2);

		lrSpace = 20;
		inputW = (LoginPanel_W - lrSpace * 3 - (BaseRes.getResWidth(1751, 0) + 4) * 2);

		int y = LoginPanel_Y + ComListSpace * 2;
		int x = LoginPanel_X;

		for (int i = 0; i < 3; i++) {

			Command.newCmd(ComListBtnName[1][i], 26, ComBtnRes[2][i],
					ComBtnResSel[2][i], ComBtnStr[2][i], (LoginPanel_W / 2));

			CommandList.addGroupCmd(ComListLogIOS, ComListBtnName[1][i],
					ComListSpace_X + x, y);

			y += ComListSpace + (h);

		}

		IosLable_Idx = 2;
		
		// A full-width strip directly under the panel, one Big_BH tall.
		Button_NULL = new short[] { (short) LoginPanel_X,
				(short)( LoginPanel_Y +LoginPanel_H ), (short) LoginPanel_W,
				(short) Big_BH};

	}

	/** 登陆部分逻辑和画图 **/

	static int runLogin() {
		// An empty getText result is ignored, so the stored value stays. Non-empty values are also
		// pushed into LoginNew.
		String text;
		// 设置用户名和密码的登录时字符变量
		if (!(text = BaseInput.getText(ComListBtnName[0][0])).equals("")) {
			accountIos = text;
			LoginNew.setAccount(accountIos);
		}

		if (!(text = BaseInput.getText(ComListBtnName[0][1])).equals("")) {
			passwordIos = text;
			LoginNew.setPassword(passwordIos);
		}
		// The same group run drives all three tabs. Only the result's last character decides the
		// action.
		curState = CommandList.run(ComListLogIOS, 3);

		if (curState.endsWith("2")) {

			cmdLogin();
		}

		else if (curState.endsWith("1")) {

			setIsTabPoint(true);

		}
		return -1;
	}

	/**
	 * Dispatches on the selected command index: 0 and 1 open text input, 2 logs in with the
	 * entered credentials, and 3 starts a trial login.
	 */
	static void cmdLogin() {

		byte id = CommandList.getSelectIdx(ComListLogIOS);

		if (id == 0) {
			// 选择了账号的CMD

			BaseInput.showText(
					ComListBtnName[0][0],
					SentenceExtraction.getSentenceByTitle(1366, "di_账号", null),
					accountIos, 0, 3, 16, 3, false);

		} else if (id == 1) {

			BaseInput.showText(ComListBtnName[0][1],
					SentenceExtraction.getSentenceByTitle(1367, "di_密码", null),
					passwordIos, 0, 6, 12, 3,
					true);

		} else if (id == 2) {

			// 发送数据去登陆
			LoginNew.accountnew = accountIos;
			LoginNew.passWordnew = passwordIos;
					
			
			// When both fields are empty, the login is treated as a trial login. The trial flag is
			// set even on the config detour, so runHttpConfig knows which request to resume.
			if (accountIos.equals("") && passwordIos.equals("")) {
				if (BaseIO.getHttpConnStyle() == 0) {
					initHttpConfig();
				} else {
					LoginNew.reqDemoTryPassportLogin();
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1607, "di_联网试玩登录", null));
				}
				setIsDemoTry(1);

			} else {
				// A non-empty account or password takes the normal login path and clears trial
				// mode.
				if (BaseIO.getHttpConnStyle() == 0) {
					initHttpConfig();
				} else {
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1606, "di_联网登录游戏", null));
					Login.passlogin();
				}
				setIsDemoTry(0);
			}

		} 
		else if(id == 3){
			if (BaseIO.getHttpConnStyle() == 0) {
				initHttpConfig();
			} else {
				LoginNew.reqDemoTryPassportLogin();
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1607, "di_联网试玩登录", null));
			}
			setIsDemoTry(1);
		}

	}

	/** 注册部分 **/

	static int runRegesit() {
		String text;
		// 设置输入数据
		// 设置账号
		if (!(text = BaseInput.getText(ComListBtnName[1][0])).equals("")) 
			accountRegesit = text;

		if (!(text = BaseInput.getText(ComListBtnName[1][1])).equals("")) 
			passwordRegesit = text;
		
		if (!(text = BaseInput.getText(ComListBtnName[1][2])).equals("")) 
			passwordSure = text;
		
		curState = CommandList.run(ComListLogIOS, 3);

		if (curState != null && curState.endsWith("2") ) {

			cmdRegesit();
		}

		else if (curState.endsWith("1")) {

			setIsTabPoint(true);
		}

		return -1;
	}

	/**
	 * Indices 0 to 2 open text input for the three fields. Index 3 sends the registration, and
	 * index 4 opens the user agreement.
	 */
	static void cmdRegesit(){
		
		byte id = CommandList.getSelectIdx(ComListLogIOS);

		if (id == 0) {
			// 选择了account

			BaseInput.showText(
					ComListBtnName[1][0],
					SentenceExtraction.getSentenceByTitle(1366, "di_账号", null),
					accountRegesit, 0, 3, 16, 3, false);

		} else if (id == 1) {
			// 选择了password

			BaseInput.showText(ComListBtnName[1][1],
					SentenceExtraction.getSentenceByTitle(1367, "di_密码", null),
					passwordRegesit, 0, 6, 12, 3,
					true);

		} else if (id == 2) {// 确认密码

			BaseInput.showText(
					ComListBtnName[1][2],
					SentenceExtraction.getSentenceByTitle(1540, "di_标题确认密码", null),
					passwordSure, 0, 6, 12, 3, true);

		}
		
		else if (id == 3) {

			// 注册数据传送
			
			Login.registInput = new String[]{accountRegesit,passwordRegesit,passwordSure,""};
			// Registration is sent straight away only when a connection style is already set.
			// Otherwise runHttpConfig calls Login.regist after configuration.
			if (BaseIO.getHttpConnStyle() == 0) {
				initHttpConfig();
			} else {
				Login.regist();
			}
			
		} 
		else if(id == 4){
			status = STATUSIOS_REGULAR;
			Login.initUserTreaty(Login.userTreaty);
		}

		// Re-applies the index that was current on entry.
		CommandList.setSelectIdx(ComListLogIOS, id);
		id = CommandList.getSelectIdx(ComListLogIOS);
		
		
	}
	/** 管理部分 **/

	static int runManager() {
		curState = CommandList.run(ComListLogIOS, 3);

		if (curState != null && curState.endsWith("2")) {

			cmdManager();
		}

		else if (curState.endsWith("1")) {

			setIsTabPoint(true);

		}

		return -1;
	}

	/**
	 * Binding info and reset-password info are each fetched over the network only while their
	 * cached string is empty. Once a string is filled, the cached text is shown directly.
	 */
	static void cmdManager() {
		byte id = CommandList.getSelectIdx(ComListLogIOS);
		if (id == 0) {
			// 联网抓取手机平台注册信息
			if (Login.bindInfo.equals("")) {
				LoginNew.reqBindInfo();
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1453, "di_联网绑定信息", null));

			} else {
				status = STATUSIOS_BANGDING;
				CountryManager.initIllu(Login.bindInfo);
			}

		} else if (id == 1) {

			status = STATUSIOS_UPDATEPASSWORD;
			Login.initAlterPassword();
		}
		if (id == 2) {
			// 找回密码
			if (Login.resetPassInfo.equals("")) {
				LoginNew.reqResetPassword();
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1454, "di_联网密码信息", null));
			} else {
				UIHandler.initIllu(Login.resetPassInfo,(short) -1,SentenceExtraction
						.getSentenceByTitle(1554, "di_找回密码", null),0);
				status = STATUS_FINDPASSWORD;
			}
		}
	}

	/** 是否配置过网络接口 **/

	static boolean isConfiged = false;

	/** 进入网络适配状态 **/

	static void initHttpConfig() {
		// Clears isConfiged so the next runHttpConfig call probes the network. setIsTip(false)
		// keeps run() from intercepting the tip, because this status drives the tip itself.
		isConfiged = false;
		status = STATUS_HTTPCONFIG;
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1608,
				"di_联网为您适配", null));
		UtilAPI.setIsTip(false);
		UtilAPI.setTipIsAlph(false);

	}

	/** 根据标签的不同在适配完成后继续登陆或注册 **/
	static void runHttpConfig() {

		// The first call probes the network once and shows a result tip. Later calls poll that tip
		// and, on 0, resume the tab's pending action.
		int httpstyle = 0;

		if (!isConfiged) {

			// A result of -1, 0 or anything else selects one of three different messages.
			httpstyle = BaseIO.httpConfig(GameDef.getHttpConfigUrl());

			UtilAPI.initComTip((httpstyle == -1) ? SentenceExtraction
					.getSentenceByTitle(1618, "di_提示失败直连",null)
					: (httpstyle == 0 ? SentenceExtraction
							.getSentenceByTitle(1513, "di_提示配置代理", null)
							: SentenceExtraction.getSentenceByTitle(1514,
									"di_提示配置直连", null)));
			UtilAPI.setIsTip(false);
			UtilAPI.setTipIsAlph(false);
			isConfiged = true;
		} else {

			if (UtilAPI.runComTip() == 0) {

				if (IosLable_Idx == 0) {

					if (getIsDemoTry()) {
						LoginNew.reqDemoTryPassportLogin();
					}

					else
						Login.passlogin();
				} else if (IosLable_Idx == 1) {

					Login.regist();
				}
				else if (IosLable_Idx == 2){
					if (getIsDemoTry()) {
						LoginNew.reqDemoTryPassportLogin();
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(1607, "di_联网试玩登录", null));
					}

					else {
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(1606, "di_联网登录游戏", null));
						Login.passlogin();
					}
				}
				// Only an answer of 0 returns to the tab menu; any other result keeps polling.
				status = STATUSIOS_MAIN;
			}

		}

	}

	static void drawHttpConfig() {

		UtilAPI.drawComTip();
	}
	
	/**
	 * TipType 0 makes confirmation exit the game. No earlier page status is saved, because there
	 * is none to return to.
	 */
	public static void initGameRetrict(){
		TipType = 0;
		PageMain.setStatus(-2);
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1615,"di_提示升到11级",
				null));
		UtilAPI.setIsTip(false);
	}
	
	/**
	 * TipType 1 saves the current page status, so confirming the tip restores it.
	 */
	public static void initGameRetrictTip(){
		TipType = 1;
		PageMain.setTempStatus(PageMain.getStatus());
		PageMain.setStatus(-2);
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1616,"di_提示玩到11级",
				null));
		UtilAPI.setIsTip(false);
	} 
	
	public static byte TipType = 0;
	
	/**
	 * Offers yes, no and later. All three answers are handled by command name in runGameRestrict,
	 * whatever TipType is.
	 */
	public static void initGameRestrictPingjia(){

		PageMain.setTempStatus(PageMain.getStatus());
				
		PageMain.setStatus(-2);
		String cmd[] = new String[] { "pingjia_yes", "pingjia_no","pingjia_later" };
		short icon[] = new short[] { 3620, 3621, 3655 };
		String remind[] = new String[] { "是", "否", "稍候提示" };
		UtilAPI.initTip(SentenceExtraction.getSentenceByTitle(1617,"di_提示进行评价",
				null), cmd, icon,remind, 0);
	}

	public static final int   TIP_LEVEL_LIMIT = 15 ;
	
	/**
	 * Every answer except the confirmation with TipType 0 restores the saved page status. Yes also
	 * calls AppstoreAPI.toAssess. Later records Role.getLevel() in last_tip_level.
	 */
	public static void runGameRestrict(){
		int command = UtilAPI.runComTip();

		if (command >= 0) {
			
			String cmd[] = new String[] { "pingjia_yes", "pingjia_no","pingjia_later" };
			String tip = UtilAPI.getNormalTipCmd(command);
			if (tip.equals(UtilAPI.tipCommandSure)) {

				if(TipType == 0)
					PageMain.exitGame();
				else if(TipType == 1)
					PageMain.setStatus(PageMain.getTempStatus());
				
			} else if (tip.equals(cmd[0])) {
				PageMain.setStatus(PageMain.getTempStatus());
				AppstoreAPI.toAssess();	
			}
			else if(tip.equals(cmd[1])){
				PageMain.setStatus(PageMain.getTempStatus());
	
			}else if(tip.equals(cmd[2])){
				PageMain.setStatus(PageMain.getTempStatus());
				last_tip_level = Role.getLevel();
			}
		}
	}
	
	public static void drawGameRestrict(){
		UtilAPI.drawComTip();
	}

	// 读取手机RMS中已存的账号信息
	static void initReadAccountRms() {

		// 得到保存的账号密码UC登陆
		Player.loadAccount();

		// Copies the loaded credentials into the login fields, so they appear pre-filled.
		accountIos = Player.getAccount();
		passwordIos = Player.getPassword();
	}
	

	/**
	 * The screen stays on MainMenu until something else sets status again.
	 */
	public static void initCarton() {
		status = STATUS_CARTON;
	}


}
