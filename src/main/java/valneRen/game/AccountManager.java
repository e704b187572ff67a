/*
 * Runs an account panel that shows the account name, the bound phone number with its middle digits
 * masked, the real-name status, and four buttons along the bottom. init must run before run and
 * draw, because it loads player data into the shared static fields and builds the layout arrays
 * that both of them read. run is called once per frame. In the main state it records which button
 * a pointer press lands on and acts when that press is released, either entering a phone or
 * real-name sub-flow or handing control to the message page. draw always paints the base panel and
 * then overlays the view for the current state.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Player;

public class AccountManager {

	/**界面状态主界面*/
	private static final int STATUS_MAIN = 0;
	/**界面状态手机绑定*/
	private static final int STATUS_PHONEBINDING = 1;
	/**界面状态关闭账号*/
	private static final int STATUS_ACCOUNT_DELETE = 2;
	/**界面状态取消实名认证*/
	private static final int STATUS_REALNAME_DELETE = 3;
	/**界面状态实名认证*/
	private static final int STATUS_REALNAME = 4;

	/**当前界面状态*/
	private static int status;


	/**账号名*/
	private static String account;
	/**绑定的手机号*/
	private static String bindingPhoneNum;
	/**实名认证状态*/
	private static boolean isRealNamed;

	/**当前选中按钮序号*/
	private static int selectIdx;

	/**界面信息*/
	private static int[] bak_pos, box_pos,
		/**按钮区域*/phoneBindingButton, accountDeleteButton, realNameButton, returnButton;

	/**
	 * Caches the player's account, phone and real-name data and lays the panel out centered on
	 * screen. On an 800x480 screen the background is (160,115,480,250). The inner box is inset 15
	 * px and loses 40 px of height for the button row, giving (175,130,450,180). Buttons sit at y
	 * = 130+180+12 = 322 and x = 175, 291, 407, 523, spaced 116 px apart, so the last one ends at
	 * 623, inside the box's right edge at 625.
	 */
	public static void init(){
		//玩家账号
		account = Player.getAccount();
		//手机绑定
		bindingPhoneNum = Player.getBindingPhoneNum();
		//玩家实名状态
		isRealNamed = Player.isRealName();

		// Always reopen on the main view, even if a sub-flow was active when the panel was last
		// left.
		status = STATUS_MAIN;

		// -1 means no button is pressed, so draw highlights none.
		selectIdx = -1;

		int screenWidth = BaseUtil.getScreenW();
		int screenHeight = BaseUtil.getScreenH();
		int bak_width = 480;
		int bak_height = 250;
		bak_pos = new int[]{
			(screenWidth - bak_width) / 2,
			(screenHeight - bak_height) / 2,
			bak_width, bak_height
		};

		int edge = 15;
		int box_width = bak_width - 2 * edge;
		int box_height = bak_height - 2 * edge - 40;
		box_pos = new int[]{
			bak_pos[0] + edge,
			bak_pos[1] + edge,
			box_width, box_height
		};

		// Each button array is x, y, width, height plus a fifth value (7). draw passes that fifth
		// value to UtilAPI.drawButton, and the same 7 sizes the height through getButtonHeight.
		int buttonWidth = 100;
		int height = UtilAPI.getButtonHeight(7);
		int y = box_pos[1] + box_pos[3] + 12;
		int offset = 100 + 16;
		phoneBindingButton = new int[]{
			box_pos[0],
			y,
			buttonWidth, height,
			7
		};
		accountDeleteButton = new int[]{
			box_pos[0] + offset,
			y,
			buttonWidth, height,
			7
		};
		realNameButton = new int[]{
			box_pos[0] + offset * 2,
			y,
			buttonWidth, height,
			7
		};
		returnButton = new int[]{
			box_pos[0] + offset * 3,
			y,
			buttonWidth, height,
			7
		};
	}

	/**
	 * Returns 0 when the panel should close, either through the return button or after handing off
	 * to the message page, and -1 to stay open.
	 */
	public static int run(){
		int sFlag;
		switch (status) {
			case STATUS_MAIN:{
				// Per the inline comments, 0 is a frame where the pointer is only hit-tested and 2
				// is a release that triggers the remembered button.
				sFlag = UtilAPI.runButtonSelect();
				if (0 == sFlag) {//无操作
					//手机绑定
					if (BaseInput.isPointerAction(
						1, 
						phoneBindingButton[0], phoneBindingButton[1], phoneBindingButton[2], phoneBindingButton[3])) {
						// Resets select tracking and clears input so the same press is not read
						// again, then remembers the button until release.
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						selectIdx = 0;
					}
					//关闭账号
					else if(BaseInput.isPointerAction(
						1, 
						accountDeleteButton[0], accountDeleteButton[1], accountDeleteButton[2], accountDeleteButton[3])){
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						selectIdx = 1;
					}
					//实名认证
					else if(BaseInput.isPointerAction(
						1, 
						realNameButton[0], realNameButton[1], realNameButton[2], realNameButton[3])){
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						selectIdx = 2;
					}
					//返回
					else if(BaseInput.isPointerAction(
						1, 
						returnButton[0], returnButton[1], returnButton[2], returnButton[3])){
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						selectIdx = 3;
					}
					//无按键点下
					else{
						// A press outside every button clears the selection, so the following
						// release does nothing.
						selectIdx = -1;
					}
				} else if (2 == sFlag) {//按键弹起
					switch (selectIdx) {
						//手机绑定
						case 0:{
							// A null or empty number counts as unbound, which picks the binding
							// flow over unbinding. STATUS_PHONEBINDING re-tests the same condition
							// to run the matching flow.
							boolean b = bindingPhoneNum == null || bindingPhoneNum.equals("");
							if (!b) {
								//转到手机解绑
								Account.initUnbinding();
							} else {
								//转到手机绑定
								Account.initBinding();
							}
							status = STATUS_PHONEBINDING;
						}
						break;
						//关闭账号
						case 1:{
							// Saves the current page status so it can be restored, switches the
							// main page to 24, and opens message tab 4 with the account-close
							// content. It returns 0 so the caller leaves this panel.
							PageMain.setTempStatus(PageMain.getStatus());
							PageMain.setStatus(24);
							MessageManage.init();
							MessageManage.setSelectTab(4);
							MessageManage.setCS_accountDelete();
							return 0;
						}
						//实名认证
						case 2:{
							//是否已经实名认证
							if (isRealNamed) {
								PageMain.setTempStatus(PageMain.getStatus());
								PageMain.setStatus(24);
								MessageManage.init();
								MessageManage.setSelectTab(4);
								MessageManage.setCS_RealNameDelete();
								return 0;
							} else {
								Login.initRealName_force();
								status = STATUS_REALNAME;
							}
						}
						break;
						//返回
						case 3:{
							//返回游戏
							BaseInput.clearState();
							return 0;
						}
						default:
							break;
					}

					// After any handled release the highlight and input are cleared, so a stale
					// release cannot fire a button twice.
					selectIdx = -1;
					BaseInput.clearState();
				}
				
			}
			break;
			case STATUS_PHONEBINDING:{
				//手机绑定状态
				boolean b = bindingPhoneNum == null || bindingPhoneNum.equals("");
				if (b) {
					sFlag = Account.runBinding();
					// Results 0 and 1 both end the flow. The number is re-read from Player so the
					// main view shows any change.
					if ((0 == sFlag) || (1 == sFlag)) {
						bindingPhoneNum = Player.getBindingPhoneNum();
						status = STATUS_MAIN;
					}
				}
				//解绑
				else{
					sFlag = Account.runUnbinding();
					if ((0 == sFlag) || (1 == sFlag)) {
						bindingPhoneNum = Player.getBindingPhoneNum();
						status = STATUS_MAIN;
					}
				}
			}
			break;
			case STATUS_ACCOUNT_DELETE:{
				//提示界面
				sFlag = MessageManage.run();
				// A negative result from the message box returns to the main view.
				if (sFlag < 0) {//关闭提示框
					status = STATUS_MAIN;
				}
			}
			break;
			case STATUS_REALNAME_DELETE:{
				//提示界面
				sFlag = MessageManage.run();
				if (sFlag < 0) {//关闭提示框
					status = STATUS_MAIN;
				}
			}
			break;
			case STATUS_REALNAME:{
				sFlag = Login.runRealName_force();
				if (0 == sFlag || 1 == sFlag) {
					// Re-reads the verification state so the label and button switch once
					// verification succeeds.
					isRealNamed = Player.isRealName();
					status = STATUS_MAIN;
				}
			}
			break;

			default:
				break;

		}

		// Every frame not handled above keeps the panel open.
		return -1;
	}

	public static void draw(){
		int hOffset = BasePaint.getFontHeight();

		//背景
		UtilAPI.drawBox(4, bak_pos[0], bak_pos[1], bak_pos[2], bak_pos[3]);
		UtilAPI.drawBox(24, 
			box_pos[0], box_pos[1], box_pos[2], box_pos[3]);

		int x = box_pos[0] + 40;
		int y = box_pos[1] + 20;

		//账号
		String accountTitle = "用户账号";
		BasePaint.setColor(0xCC9900);
		BasePaint.drawString(accountTitle, x, y, 0);
		BasePaint.setColor(0xFFFFFF);
		BasePaint.drawString(account, x + BasePaint.getStringWidth(accountTitle) + 20, y, 0);
		//手机绑定显示
		y += hOffset + 10;
		// Draws a strip across the info box with a 30 px margin on each side, above the phone row.
		UtilAPI.drawButton(box_pos[0] + 30, y, 10, box_pos[2] - 2 * 30, -1, false);
		boolean b = bindingPhoneNum == null || bindingPhoneNum.equals("");
		y += 10;
		String phoneBindingTitle = "手机绑定";
		BasePaint.setColor(0xCC9900);
		BasePaint.drawString(phoneBindingTitle, x, y, 0);
		BasePaint.setColor(0xFFFFFF);
		String phoneNum = (bindingPhoneNum == null) ? "" : bindingPhoneNum;
		if (!b) {
			int phoneLen = phoneNum.length();
			// Keeps the last four characters and masks at most four before them. For 11
			// characters, i runs 6, 5, 4, 3 and stops once 11-3 reaches 8, masking indices 3 to 6.
			// For 6 characters only indices 1 and 0 are masked, and 4 or fewer are shown in full.
			if (phoneLen > 4) {
				//保留后四位，向前最多四位以*号隐藏
				for (int i = phoneLen - 5; i >= 0; i--) {
					phoneNum = BaseUtil.replace(phoneNum, i, "*");
					if (phoneLen - i >= 8) {
						break;
					}
				}
			}
		} else {
			phoneNum = "未绑定";
		}
		BasePaint.drawString(phoneNum, x + BasePaint.getStringWidth(phoneBindingTitle) + 20, y, 0);
		//实名认证显示
		y += hOffset + 5;
		String realNameTitle = "实名认证";
		BasePaint.setColor(0xCC9900);
		BasePaint.drawString(realNameTitle, x, y, 0);
		String isRealNamed_s = isRealNamed ? "已认证" : "未认证";
		BasePaint.setColor(0xFFFFFF);
		BasePaint.drawString(isRealNamed_s, x + BasePaint.getStringWidth(realNameTitle) + 20, y, 0);
		
		//手机绑定按钮显示
		UtilAPI.drawButton(phoneBindingButton[0], phoneBindingButton[1],
			phoneBindingButton[4], phoneBindingButton[2], 
			b ? 12493 : 12074, selectIdx == 0);
		//关闭账号显示
		UtilAPI.drawButton(accountDeleteButton[0], accountDeleteButton[1],
			accountDeleteButton[4], accountDeleteButton[2], 
			12494, selectIdx == 1);
		//实名认证显示
		UtilAPI.drawButton(realNameButton[0], realNameButton[1],
			realNameButton[4], realNameButton[2], 
			!isRealNamed ? 12269 : 12495, selectIdx == 2);
		//返回游戏显示
		UtilAPI.drawButton(returnButton[0], returnButton[1],
			returnButton[4], returnButton[2], 
			2547, selectIdx == 3);

		//各类状态界面显示
		switch (status) {
			// The main state needs nothing beyond the base panel drawn above.
			case STATUS_MAIN:
				
				
				break;
			case STATUS_PHONEBINDING:{
				// The choice follows the same null-or-empty test that run uses, so the drawn flow
				// matches the running one.
				if (b) {
					Account.drawBinding();
				} else {
					Account.drawUnbinding();
				}
			}
			break;
			case STATUS_REALNAME_DELETE:
			case STATUS_ACCOUNT_DELETE:
				MessageManage.draw();
				break;
			case STATUS_REALNAME:
				Login.drawRealName_force();
				break;

			default:
				break;
		}



	}



}
