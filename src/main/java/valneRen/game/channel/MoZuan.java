/*
 * Runs the VIP overlay of the game screen: corner icons that open a daily gift page or a level-up
 * gift page, the pages themselves, and background polling that keeps their state current.
 * runTxMoZuan and drawTxMoZuan handle the icons, while run and draw step and paint an open page. A
 * tap leads through initVip to a server request, its *Result handler, initVipUpdate, a VIP-state
 * reply, and then one of initNewHand, initDayTask, initLevelUp or initPrivilegedVip. All state is
 * held in static fields shared by these steps, mainly status_vip, vipState, vipLevel and
 * dayTaskState. Requests go out through PacketBuffer, and the public *Result methods parse replies
 * in a fixed field order that must match the server's payload.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.TencentOpenAPI;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.game.GameManager;
import valneRen.game.Properties;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class MoZuan {
	/**
	 * Stored in status_tx by init. run and draw act only while status_tx holds this value.
	 */
	public static final int STATUS_TX_VIP = 0x01;
	/**
	 * Returned by run and runVip to close the page. Also written straight into status_vip to force
	 * the page to exit.
	 */
	public static final int STATUS_VIP_EXIT = -1;
	/**
	 * Page codes kept in status_vip, which runVip and drawVip dispatch on. The value 0 also serves
	 * as the daily-gift type passed to initVip and initVipUpdate.
	 */
	private static final int STATUS_VIP_NEWHAND = 0x00;
	private static final int STATUS_VIP_DAYTASK = 0x01;
	private static final int STATUS_VIP_LEVELUP = 0x02;
	private static final int STATUS_VIP_PRIVILEGED = 0x03;
	private static final int STATUS_VIP_TASK_UPDATE = 0x04;
	static int status_tx;
	public static int status_vip;
	/**
	 * -1 means no reply yet; initVipUpdate sets it and reqUpdateVipStateResult fills it. -2 makes
	 * runVipUpdate quit. 0 sends the daily path to the privileged page, 1 enables the level icon,
	 * and 2 selects the year-pay button art.
	 */
	public static int vipState = -1;
	public static int vipLevel;
	/**
	 * -1 until the first daily-info reply. A reply of type 1 sets 0 the first time and 1 after
	 * that, and runTxMoZuan also moves 0 to 1. Type 2 sets 2, meaning an award list is held, and
	 * any other type sets 3. drawTxMoZuan shows the daily icon only for 2 and 3.
	 */
	public static int dayTaskState = -1;
	private static int newHandItemId = -1;
	private static int newHand_inCoins;
	private static int newHand_inFoods;
	private static int newHand_inSilvers;
	/**
	 * Each row is {item id, count}: drawNewHand reads index 0 as the id and index 1 as the count.
	 * initNewHand replaces the array with Item.getInItems when a bundle id is known.
	 */
	private static short[][] newHand_inItems = { { 5, 1 }, { 5, 3 },
			{ 5, 5 }, { 5, 7 }, { 5, 9 }, { 5, 11 } };

	/**
	 * Amounts from the bundle matching the current vipLevel, set by initDayTask. Each amount above
	 * zero becomes its own list row ahead of the item rows.
	 */
	private static int curDayTaskAward_coin;
	private static int curDayTaskAward_food;
	private static int curDayTaskAward_silver;
	private static short[][] curDayTaskAward_items = { { 5, 1 }, { 5, 3 },
			{ 5, 5 }, { 5, 7 }, { 5, 9 }, { 5, 11 } };
	/**
	 * Items of the bundle whose level tag is 0, set by initDayTask.
	 */
	private static short[][] curDayTaskAward_items1 = { { 5, 1 }, { 5, 3 },
			{ 5, 5 }, { 5, 7 }, { 5, 9 }, { 5, 11 } };
	/**
	 * Bundle for vipLevel + 1. It fills the second daily list unless vipLevel is already
	 * vipMaxLevel.
	 */
	private static int nextDayTaskAward_coin;
	private static int nextDayTaskAward_food;
	private static int nextDayTaskAward_silver;
	private static short[][] nextDayTaskAward_items = { { 5, 1 }, { 5, 3 },
			{ 5, 5 }, { 5, 7 }, { 5, 9 }, { 5, 11 } };
	/**
	 * Rows of {VIP level tag, bundle item id} from reqCurDayTaskInfoResult. A tag of -1 marks a
	 * row that carried no id.
	 */
	private static short[][] dayTaskAward_items;
	/**
	 * Set by the claim reply on success or on status -2. The run methods then return -1, which
	 * closes the page on the next frame.
	 */
	private static boolean isGainDayTaskVipAward;

	/**
	 * Keyboard focus on the daily page: 0 is the first list, 1 the second list, and 2 the button
	 * row.
	 */
	static byte dayTask_mainidx = 1;

	private static int levelupItemId = -1;
	/**
	 * Set to 0 when a background level-up poll finds an award ready, and to 1 once initLevelUp
	 * opens the page.
	 */
	public static int isHaveLevelupTaskAward = -1;
	private static boolean isGainLevelupTaskAward;
	private static int levelupTaskAward_coin;
	private static int levelupTaskAward_food;
	private static int levelupTaskAward_silver;
	private static short[][] levelupTaskAward_items = { { 5, 1 }, { 5, 3 },
			{ 5, 5 }, { 5, 7 }, { 5, 9 }, { 5, 11 } };
	/**
	 * Set true by every level-up reply. It is cleared at role level 60 or higher when no award is
	 * ready, and after a successful claim. While false, icon 0 is neither drawn nor answered.
	 */
	public static boolean isShowLevelUpIcon;
	/**
	 * Chooses the two-icon layout. On the level-up page it also adds the VIP bonus list and the
	 * renewal button.
	 */
	public static boolean isShowDailyIcon;
	/**
	 * Draws a badge under the level-up icon, and stops runUpdateLevelUpTask from polling while it
	 * is set.
	 */
	static boolean isShowAbleGainLevelUpAwardIcon;
	static byte levelup_mainidx = 1;
	/**
	 * VIP icons 1 to this value are preloaded. At this level the second daily list is replaced by
	 * a message.
	 */
	static int vipMaxLevel = 7;
	public static final short SILVER_MALL = 0x1A5A;
	public static final short PAY_VIP = 0x1A5D;
	public static final short PAY_VIP_YEAR = 0x1A5E;
	public static final short CHECK_DETAIL = 0x1A5C;
	public static final short CHECK_INVIKE_FRIEND = 0x1A5B;

	/**
	 * Resource keys. A variant key is formed by appending the int 1, so RES_VIP_PAY_BUTTON + 1
	 * becomes "vip/vipPay1".
	 */
	public static final String RES_VIP_ICON = "vip/vipIcon";
	public static final String RES_VIP_PAY_BUTTON = "vip/vipPay";
	public static final String RES_VIPYEAR_PAY_BUTTON = "vip/vipYearPay";
	public static final String RES_LEVELIP_ICON = "vip/levelUp";
	public static final String RES_WXLEVEL_ICON = "vip/wxLevelUp";
	public static final String RES_DAYTASK_ICON = "vip/dayTaskIcon";
	public static final String RES_PRIVILEGEDVIP = "vip/privilegedVip";

	/**
	 * Icon resource names, parallel to the rows of txOpenPf_button_poss. Each row holds {x, y,
	 * width, height}.
	 */
	static String txOpenPf_button_Names[];
	static short txOpenPf_button_poss[][];

	/**
	 * Resets baseInfoSetStatus so that the next runUpdateTencetOpenInfo sends the base info again.
	 * It then lays out the corner icons right to left and preloads the images that the draw
	 * methods use. The position array always has two rows. When only one icon name is loaded, the
	 * second row stays all zeros.
	 */
	public static void initTxMoZuan() {
		baseInfoSetStatus = 0;
		if (MoZuan.isShowDailyIcon) {
			txOpenPf_button_Names = new String[] { RES_LEVELIP_ICON,
					RES_DAYTASK_ICON, };
		} else {
			txOpenPf_button_Names = new String[] { RES_WXLEVEL_ICON };
		}
		txOpenPf_button_poss = new short[2][4];
		// Right edge of the icon strip: 155 px from the screen's right side, or 110 px at client
		// UI level 0.
		int temp = BaseUtil.getScreenW() - 155;
		if (GameManager.getClientUiLevel() == 0) {
			temp = BaseUtil.getScreenW() - 110;
		}
		int temp1;
		int temp2;
		// Walks from the last icon to the first so that each one lands left of the one before, 3
		// px apart, at y 30. Example: screen width 800 at a non-zero UI level gives a start of
		// 645. With icon widths 60 and 50, icon 1 ends up at 645 - 53 = 592 and icon 0 at 592 - 63
		// = 529.
		for (int i = txOpenPf_button_Names.length - 1; i >= 0; i--) {
			BasePaint.newImage(txOpenPf_button_Names[i]);
			temp1 = BasePaint.getImageWidth(txOpenPf_button_Names[i]);
			temp2 = BasePaint.getImageHeight(txOpenPf_button_Names[i]);
			temp -= temp1 + 3;
			txOpenPf_button_poss[i][0] = (short) temp;
			txOpenPf_button_poss[i][1] = 30;
			txOpenPf_button_poss[i][2] = (short) temp1;
			txOpenPf_button_poss[i][3] = (short) temp2;
		}
		// Loads both daily-icon variants, both variants of each pay button, VIP icons 1 to
		// vipMaxLevel, and "vip/vipIcon8_1".
		BasePaint.newImage(RES_DAYTASK_ICON);
		BasePaint.newImage(RES_DAYTASK_ICON + 1);
		BasePaint.newImage(RES_VIP_PAY_BUTTON);
		BasePaint.newImage(RES_VIP_PAY_BUTTON + 1);
		BasePaint.newImage(RES_VIPYEAR_PAY_BUTTON);
		BasePaint.newImage(RES_VIPYEAR_PAY_BUTTON + 1);
		for (int i = 0; i < vipMaxLevel; i++) {
			BasePaint.newImage(RES_VIP_ICON + (i + 1));
		}
		BasePaint.newImage(RES_VIP_ICON + "8_1");
	}
	
	/**
	 * Icons are handled only on screens wider than 320 px.
	 */
	public static boolean isRunIcon(){
		return (UIHandler.SCREEN_W > 320);
	}

	/**
	 * Returns 0 when a tap on an icon was consumed and -1 otherwise. The info update runs first,
	 * so polling goes on even when the icons are hidden. Icon 0 opens the level-up flow through
	 * initVip(1). Icon 1 opens the daily flow through initVip(0), but only after a daily reply has
	 * set dayTaskState. A tap on icon 1 before that still returns 0.
	 */
	public static int runTxMoZuan() {
		runUpdateTencetOpenInfo();
		if (!isRunIcon()) {
			return -1;
		}
		if (txOpenPf_button_poss != null) {
			for (int i = 0; i < txOpenPf_button_poss.length; i++) {
				if (BaseInput.isPointerAction(1,
						txOpenPf_button_poss[i][0], txOpenPf_button_poss[i][1],
						txOpenPf_button_poss[i][2], txOpenPf_button_poss[i][3])) {
					// Clears input so that the same tap is not read again by whatever runs next
					// this frame.
					BaseInput.clearState();
					if (i == 0) {
						if (!isShowLevelUpIcon) {
							return -1;
						}
						init(STATUS_TX_VIP);
						initVip(1);
					} else if (i == 1) {
						if (dayTaskState != -1) {
							if (dayTaskState == 0) {
								dayTaskState = 1;
							}
							init(STATUS_TX_VIP);
							initVip(0);
						}
					}
					return 0;
				}
			}
		}
		return -1;
	}

	/**
	 * Icon 1 takes its image from dayTaskState rather than from its stored name: 2 gives the plain
	 * icon, 3 gives the "1" variant, and any other value gives an empty name. Icon 0 is skipped
	 * while isShowLevelUpIcon is false.
	 */
	public static void drawTxMoZuan() {
		if (!isRunIcon()) {
			return;
		}
		for (int i = 0; i < txOpenPf_button_Names.length; i++) {
			short rect[] = txOpenPf_button_poss[i];
			String resName = txOpenPf_button_Names[i];
			if (i == 1) {
				if (dayTaskState == 2) {
					resName = RES_DAYTASK_ICON;
				} else if (dayTaskState == 3) {
					resName = RES_DAYTASK_ICON + 1;
				} else {
					resName = "";
				}
			}
			if (i == 0 && !isShowLevelUpIcon) {
				continue;
			}
			BasePaint.drawImage(resName, rect[0], rect[1], 0, 0);
			// Resource 6819 is centred horizontally under icon 0 and placed just below it.
			// Example: an icon 60 wide and a badge 20 wide put the badge 20 px in from the icon's
			// left edge.
			if (i == 0 && isShowAbleGainLevelUpAwardIcon) {
				BaseRes.drawPng(6819, rect[0]
						+ (BasePaint.getImageWidth(resName) - BaseRes
								.getResWidth(6819, -1)) / 2, rect[1]
						+ BasePaint.getImageHeight(resName), 0);
			}
		}

	}

	public static void init(int status) {
		status_tx = status;
	}

	/**
	 * While a common tip is showing, only the tip runs and the page is paused. The return value is
	 * -1 only when runVip reports an exit, and 0 otherwise.
	 */
	public static int run() {
		if (UtilAPI.isTip()) {
			UtilAPI.runComTip();
		} else {
			if (status_tx == STATUS_TX_VIP) {
				if (runVip() == STATUS_VIP_EXIT) {
					return STATUS_VIP_EXIT;
				}
			}
		}
		return 0;
	}

	/**
	 * The tip is drawn after the page so that it sits on top.
	 */
	public static void draw() {
		if (status_tx == STATUS_TX_VIP) {
			drawVip();
		}
		if (UtilAPI.isTip()) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Uses the "1" variant of the pay button when vipState is 1 or 2.
	 */
	public static void drawVipPayButton(int x, int y) {
		BasePaint.drawImage(RES_VIP_PAY_BUTTON
				+ ((vipState == 1 || vipState == 2) ? 1 : ""), x, y, 0, 0);
	}

	public static void drawVipYearPayButton(int x, int y) {
		BasePaint.drawImage(RES_VIPYEAR_PAY_BUTTON
				+ ((vipState == 2) ? 1 : ""), x, y, 0, 0);
	}

	/**
	 * Example: vipState 1 with vipLevel 3 gives "vip/vipIcon3". Every other state gives an empty
	 * name, so drawVipIcon draws nothing.
	 */
	private static String getVipIconImageName() {
		String resName = (vipState == 1 ? RES_VIP_ICON + (vipLevel) : "");
		return resName;
	}

	public static void drawVipIcon(int x, int y) {

		String resName = getVipIconImageName();
		if (resName != "") {
			BasePaint.drawImage(resName, x, y, 0, 0);
		}
	}

	/**
	 * baseInfoSetStatus is 0 when a send is due and 1 after a send. At 1, the send is retried
	 * 60000 ms after baseInfoSetTimeCount. A successful reply sets it to 2, which stops both
	 * steps.
	 */
	static long baseInfoSetTimeCount;
	static int baseInfoSetStatus;

	/**
	 * The "msdk" channel sends its query string through reqSetTXMsdkBaseInfo. Other channels use
	 * reqSetTXOpenBaseInfo.
	 */
	public static void runUpdateTencetOpenInfo() {

		if (baseInfoSetStatus == 0) {
			baseInfoSetStatus = 1;
			if (Properties.getChannelSecondId().equals("msdk")) {
				reqSetTXMsdkBaseInfo();
			} else {
				reqSetTXOpenBaseInfo();
			}
			baseInfoSetTimeCount = PageMain.getCurTime();
		} else if (baseInfoSetStatus == 1) {
			long curTimeCount = PageMain.getCurTime();
			if (curTimeCount - baseInfoSetTimeCount >= 60000) {
				baseInfoSetStatus = 0;
				baseInfoSetTimeCount = curTimeCount;
			}
		}
		// The "txdtSG" channel skips both the daily poll and the level-up poll.
		if (!Properties.getChannelSecondId().equals("txdtSG")) {
			runDayTaskUpdate();
			runUpdateLevelUpTask();
		}
	}

	/**
	 * The payload is one UTF string. Both base-info requests use packet 24581 and differ only in
	 * where the query string comes from.
	 */
	public static void reqSetTXOpenBaseInfo() {
		baseInfoSetStatus = 1;
		BaseIO.openDos("data");
		BaseIO.writeUTF("data", TencentDT.getQueryString());
		byte[] data = BaseIO.dos2DataArray("data");
		BaseIO.closeDos("data");
		PacketBuffer.addSendPacket((short) 24581, data);
	}

	public static void reqSetTXMsdkBaseInfo() {
		baseInfoSetStatus = 1;
		BaseIO.openDos("data");
		BaseIO.writeUTF("data", TencentMsdk.getQueryString());
		byte[] data = BaseIO.dos2DataArray("data");
		BaseIO.closeDos("data");
		PacketBuffer.addSendPacket((short) 24581, data);
	}

	/**
	 * A first byte of 1 marks the info as set. Anything else returns the state to 0, so the next
	 * runUpdateTencetOpenInfo sends again.
	 */
	public static void reqSetTXOpenBaseInfoResult(String data) {
		if (BaseIO.readByte(data) == 1) {
			baseInfoSetStatus = 2;
		} else {
			baseInfoSetStatus = 0;
		}
	}

	/**
	 * Page state used while the flow waits for the VIP-state reply before choosing a page.
	 */
	private static final int STATUS_VIP_VIP_UPDATE = 0x06;

	/**
	 * Type 0 starts the daily flow. Any other value starts the level-up flow.
	 */
	public static void initVip(int type) {
		initTaskUpdate(type);
	}

	/**
	 * runTaskUpdate returns -1, so reaching it in the TASK_UPDATE state closes the page. In
	 * VIP_UPDATE, runVipUpdate decides whether to wait, open a page or quit.
	 */
	public static int runVip() {
		if (status_vip == STATUS_VIP_EXIT) {
			return STATUS_VIP_EXIT;
		} else if (status_vip == STATUS_VIP_TASK_UPDATE) {
			return runTaskUpdate();
		} else if (status_vip == STATUS_VIP_VIP_UPDATE) {
			return runVipUpdate();
		}
		if (status_vip == STATUS_VIP_NEWHAND) {
			return runNewHand();
		} else if (status_vip == STATUS_VIP_DAYTASK) {
			return runDayTask();
		} else if (status_vip == STATUS_VIP_LEVELUP) {
			return runLevelUp();
		} else if (status_vip == STATUS_VIP_PRIVILEGED) {
			return runPrivilegedVip();
		}
		return 0;
	}

	public static void drawVip() {
		// Drawing for the two update states comes first. drawDayTaskUpdate paints nothing, and
		// drawVipUpdate paints the common tip.
		if (status_vip == STATUS_VIP_TASK_UPDATE) {
			drawDayTaskUpdate();
		} else if (status_vip == STATUS_VIP_VIP_UPDATE) {
			drawVipUpdate();
		}
		if (status_vip == STATUS_VIP_NEWHAND) {
			drawNewHand();
		} else if (status_vip == STATUS_VIP_DAYTASK) {
			drawDayTask();
		} else if (status_vip == STATUS_VIP_LEVELUP) {
			drawLevelUp();
		} else if (status_vip == STATUS_VIP_PRIVILEGED) {
			drawPrivilegedVip();
		}
	}

	private static int runTaskUpdate() {
		return -1;
	}

	private static void drawDayTaskUpdate() {

	}

	/**
	 * Sends the matching info request with type 0. Type 0 tells the reply handler to drive the UI
	 * with tips and initVipUpdate, not just refresh state. A loading tip is shown meanwhile.
	 */
	private static void initTaskUpdate(int type) {
		if (type == STATUS_VIP_NEWHAND) {
			reqCurDayTaskInfo(0);
		} else {
			reqLevelUpTaskInfo(0);
		}
		UtilAPI.initComConnectTip("信息加载中...");
		status_vip = STATUS_VIP_TASK_UPDATE;
	}

	/**
	 * -1 means no page should open, 0 means the daily flow, and any other value means the level-up
	 * flow.
	 */
	private static int curVipUpdateType = -1;

	/**
	 * Clears vipState so that runVipUpdate waits for a fresh reqUpdateVipStateResult. The failure
	 * handlers pass -1: no request goes out, and runVipUpdate returns -1 on its next call, closing
	 * the page.
	 */
	public static void initVipUpdate(int type) {
		vipState = -1;
		curVipUpdateType = type;
		if (curVipUpdateType != -1) {
			reqUpdateVipState();
			UtilAPI.initComConnectTip("信息加载中...");
			UtilAPI.setIsTip(false);
		}
		status_vip = STATUS_VIP_VIP_UPDATE;
	}

	/**
	 * Returns 0 while waiting and -1 to close. Once vipState is known, it builds the chosen page
	 * through its init method, which also switches status_vip.
	 */
	private static int runVipUpdate() {
		if (curVipUpdateType == -1) {
			return -1;
		} else {
			// A result of 200 from the running tip closes the flow.
			if (UtilAPI.runNormalTip() == 200) {
				return -1;
			}
		}
		if (vipState == -2) {
			return -1;
		} else if (vipState != -1) {
			// Daily dispatch: vipState 0 opens the privileged page. Otherwise dayTaskState 0 or 1
			// opens the new-hand gift, 2 opens the daily gift, and 3 shows the "already claimed
			// today" big tip and closes.
			if (curVipUpdateType == STATUS_VIP_NEWHAND) {
				if (vipState == 0) {
					initPrivilegedVip();
				} else if (dayTaskState == 0 || dayTaskState == 1) {
					if (initNewHand() == -1) {
						return -1;
					}
				} else if (dayTaskState == 2) {
					if (initDayTask() == -1) {
						return -1;
					}
				} else if (dayTaskState == 3) {
					UtilAPI.setIsTip(true);
					UtilAPI.initComBigTip("您今日已领取过,请明日再来!", 1);
					return -1;
				}
			} else {
				if (initLevelUp() == -1) {
					return -1;
				}
			}
		}
		return 0;
	}

	private static void drawVipUpdate() {
		UtilAPI.drawComTip();
	}

	static void initNewHandNoVip() {

	}

	static void initNewHandVip() {

	}

	/**
	 * Returns -1 while vipState is unknown. With a bundle id it first loads the gift's coins,
	 * food, silver and items, then picks the page. vipState 0 opens the new-hand page only when
	 * dayTaskState is 0, and otherwise the privileged page. The layout code runs only for the
	 * new-hand page.
	 */
	private static int initNewHand() {
		if (vipState == -1) {
			return -1;
		}
		if (newHandItemId != -1) {
			newHand_inCoins = Item.getInCoins(newHandItemId);
			newHand_inFoods = Item.getInFoods(newHandItemId);
			newHand_inSilvers = Item.getInSilvers(newHandItemId);
			newHand_inItems = Item.getInItems(newHandItemId);
		}
		if (vipState == 0) {
			if (dayTaskState == 0) {
				initNewHandNoVip();
				status_vip = STATUS_VIP_NEWHAND;
			} else {
				initPrivilegedVip();
				status_vip = STATUS_VIP_PRIVILEGED;
			}
		} else {
			initNewHandVip();
			status_vip = STATUS_VIP_NEWHAND;
		}
		if (status_vip == STATUS_VIP_NEWHAND) {
			isGainDayTaskVipAward = false;
			// Rows are the height of resource 2126 plus 16, but at least two font lines plus 10.
			// Example: resource height 40 and font height 20 give max(56, 50) = 56.
			listItemH = BaseRes.getResHeight(2126, -1) + 16;
			int temp = BasePaint.getFontHeight();
			if (listItemH < (temp * 2 + 10)) {
				listItemH = temp * 2 + 10;
			}
			// The menu is 400 wide unless newHandDec3 needs more. Example: a string width of 380
			// gives a temp of 430, which is over 400, so the width becomes 450.
			temp = BasePaint.getStringWidth(newHandDec3) + 50;
			newHandVipMenuW = 400;
			if (400 < temp) {
				newHandVipMenuW = temp + 20;
			}
			// Three rows plus 110 px for the header, buttons and footer text. For example, 56-px
			// rows give a height of 278. The list is inset 6 px from the menu's left, 30 from its
			// top, 18 from its width and 100 from its height.
			newHandVipMenuH = listItemH * 3 + 110;
			newHandVipMenuX = (BaseUtil.getScreenW() - newHandVipMenuW) / 2;
			newHandVipMenuY = (BaseUtil.getScreenH() - newHandVipMenuH) / 2;
			// Destroying first lets reopening the page rebuild the list under the same name
			// without leftover rows.
			ItemList.destroy(newHandVipItemListName);
			ItemList.newItemList(newHandVipItemListName, new short[] {
					(short) (newHandVipMenuX + 6),
					(short) (newHandVipMenuY + 30),
					(short) (newHandVipMenuW - 18),
					(short) (newHandVipMenuH - 100) });
			// One row per gift item. The row count must match newHand_inItems, because drawNewHand
			// indexes that array by row.
			if (newHand_inItems != null) {
				for (int i = 0; i < newHand_inItems.length; i++) {
					ItemList.addItem(newHandVipItemListName, listItemH);
				}
			}
			CommandList.destroy(newHandVipCommandListName, true);
			CommandList.newCmdGroup(newHandVipCommandListName);
			// Buttons are as wide as the text "续费蓝钻" plus 30 and sit along the bottom edge of the
			// menu.
			int commandW = BasePaint.getStringWidth("续费蓝钻") + 30;
			int commandH = UtilAPI.getButtonHeight(8);
			int x = newHandVipMenuX + 5;
			int y = newHandVipMenuY + (newHandVipMenuH) - commandH - 6;
			// A non-VIP gets a renew button on the left and return on the right. A VIP gets claim
			// on the left, renew centred and return on the right. listPanelIdx is set to the
			// return button's 1-based position, which is also the selected button.
			if (vipState == 0) {
				Command.newCmd(newHandVipCommandListName + "conVip", commandW,
						commandH);
				CommandList.addGroupCmd(newHandVipCommandListName,
						newHandVipCommandListName + "conVip", x, y);
				listPanelIdx = 2;
			} else {
				Command.newCmd(newHandVipCommandListName + "gain", 8,
						2639, 2639, "",
						commandW);
				CommandList.addGroupCmd(newHandVipCommandListName,
						newHandVipCommandListName + "gain", x, y);
				x = newHandVipMenuX + (newHandVipMenuW - commandW) / 2;
				Command.newCmd(newHandVipCommandListName + "conVip", 8, -1,
						3616, "续费蓝钻", commandW);
				CommandList.addGroupCmd(newHandVipCommandListName,
						newHandVipCommandListName + "conVip", x, y);
				listPanelIdx = 3;
			}
			x = newHandVipMenuX + (newHandVipMenuW) - commandW - 5;
			Command.newCmd(newHandVipCommandListName + "return", 8,
					2547, 2547, "返回",
					commandW);
			CommandList.addGroupCmd(newHandVipCommandListName,
					newHandVipCommandListName + "return", x, y);
			CommandList.setSelectIdx(newHandVipCommandListName,
					newHandVipCommandListName + "return");
		}
		return 0;
	}

	static int runNewHandNoVip() {
		return 0;
	}

	static int runNewHandVip() {
		return 0;
	}

	/**
	 * Taps inside the list scroll it. Anything else goes to the button group, whose result string
	 * ends in "0" when nothing happened and in "2" when a button was activated. listPanelIdx is
	 * the 1-based selected button, so its meaning depends on vipState: 1 pays and 2 returns for a
	 * non-VIP, and 1 claims, 2 pays and 3 returns for a VIP.
	 */
	private static int runNewHand() {
		if (isGainDayTaskVipAward) {
			return -1;
		}
		short rect[] = ItemList.getPosInfo(newHandVipItemListName);
		if (BaseInput.isPointerAction(1, rect[0], rect[1],
				rect[2], rect[3])) {
			ItemList.runItemList(newHandVipItemListName, 2);
		} else {
			String temp = CommandList.run(newHandVipCommandListName, 2);
			if (!temp.endsWith("0")) {
				listPanelIdx = CommandList.getSelectIdx(newHandVipCommandListName) + 1;
				if (temp.endsWith("2")) {
					if (vipState == 0) {
						if (listPanelIdx == 1) {
							TencentOpenAPI.vipPay((byte) 0x00);
							return -1;
						} else if (listPanelIdx == 2) {
							return -1;
						}
					} else {
						if (listPanelIdx == 1) {
							// The claim stays on the page and returns 0. Once the claim reply sets
							// isGainDayTaskVipAward, the top of this method returns -1.
							reqGainDayTaskAward();
							UtilAPI.initComConnectTip("领取奖励中，请稍候...");
							return 0;
						} else if (listPanelIdx == 2) {
							TencentOpenAPI.vipPay((byte) 0x00);
							return -1;
						} else if (listPanelIdx == 3) {
							return -1;
						}
					}
				}
			}
		}
		return 0;
	}

	static int newHandVipMenuH;
	static int newHandVipMenuW;
	static int newHandVipMenuX;
	static int newHandVipMenuY;
	static String newHandDec1 = "您是蓝钻贵族，我们为你准备了以下价值24Q币的大礼包：";
	static String newHandDec2 = "成为蓝钻贵族，将可获得以下价值24Q币的大礼包：";
	static String newHandDec3 = "此外，您还享受全场道具8折优惠，双倍升级礼包等尊贵特权！";

	static void drawNewHandNoVip() {
	}

	static void drawNewHandVip() {

	}

	/**
	 * Saves the clip, narrows it to the list area, draws only the rows that overlap the visible
	 * window, and then restores the clip. rect[4] is used as the list's scroll offset.
	 */
	private static void drawNewHand() {
		UtilAPI.drawBox(5, newHandVipMenuX - 1,
				newHandVipMenuY - 5, newHandVipMenuW + 2,
				newHandVipMenuH + 7);
		short rect[] = ItemList.getPosInfo(newHandVipItemListName);
		int clipInfo[] = BasePaint.getClip();
		int itemNum = ItemList.getItemNum(newHandVipItemListName);
		// With no rows, an empty box and the "list is empty" text are drawn in place of the list.
		if (itemNum == 0) {
			UtilAPI.drawBox(5, newHandVipMenuX + 5,
					newHandVipMenuY + 30, newHandVipMenuW - 10,
					newHandVipMenuH - 70);
			BasePaint.setColor(7265480);
			BasePaint.drawString("列表为空", newHandVipMenuX + 15,
					newHandVipMenuY + 35, 0);
		} else {
			BasePaint.setClip(rect[0] - 3, rect[1] - 3, rect[2] + 20,
					rect[3]);
			int x = rect[0] + 6;
			short itemData[];
			for (int i = 0; i < itemNum; i++) {
				itemData = newHand_inItems[i];
				int itemY = rect[1] + ItemList.getItemPos(
						newHandVipItemListName, i) - rect[4];
				// A row is drawn only when it overlaps the visible window. Example: with the
				// window at y 100 and 200 tall and rows 56 tall, a row at y 290 is drawn and a row
				// at y 300 is not.
				if (itemY < rect[1] + rect[3]
						&& itemY + listItemH > rect[1]) {
					UtilAPI.drawBox(5, rect[0],
							itemY, rect[2], listItemH);
					short itemIcon = Item.getIcon(itemData[0]);
					int reW = BaseRes.getResWidth(itemIcon, -1);
					int reH = BaseRes.getResHeight(itemIcon, -1);
					int y = itemY + (listItemH - reH) / 2;
					BaseRes.drawPng(itemIcon, x, y, 0);
					String itemName = Item.getName(itemData[0]);
					int x2 = x + reW + 5;
					BasePaint.drawString(itemName, x2, y, 0);
					BasePaint.drawString("数量：" + itemData[1], x2, y + reH
							- BasePaint.getFontHeight(), 0);
				}
			}
			ItemList.drawScroll(newHandVipItemListName, rect[0] + rect[2]
					+ 3, rect[1], rect[3]);
			BasePaint
					.setClip(clipInfo[0], clipInfo[1], clipInfo[2],
							clipInfo[3]);
		}
		CommandList.draw(newHandVipCommandListName, listPanelIdx == 1
				|| listPanelIdx == 2 || listPanelIdx == 3);
		// Centres the pay-button image over the renew command. Both branches below centre the
		// image; the plain variant goes through drawVipPayButton.
		int x = CommandList.getGroupCmdPosX(newHandVipCommandListName,
				newHandVipCommandListName + "conVip")
				- (BasePaint.getImageWidth(RES_VIP_PAY_BUTTON) - Command
						.getCmdWidth(newHandVipCommandListName + "conVip"))
				/ 2;
		int y = CommandList.getGroupCmdPosY(newHandVipCommandListName,
				newHandVipCommandListName + "conVip")
				- (BasePaint.getImageHeight(RES_VIP_PAY_BUTTON) - Command
						.getCmdHeight(newHandVipCommandListName + "conVip"))
				/ 2;
		if (vipState == 1) {
			BasePaint.drawImage(RES_VIP_PAY_BUTTON + 1, x, y, 0, 0);
		} else if (vipState == 2) {
			BasePaint.drawImage(RES_VIPYEAR_PAY_BUTTON + 1, x, y, 0, 0);
		} else {
			x = CommandList.getGroupCmdPosX(newHandVipCommandListName,
					newHandVipCommandListName + "conVip")
					+ (Command
							.getCmdWidth(newHandVipCommandListName
									+ "conVip") - BasePaint
							.getImageWidth(RES_VIP_PAY_BUTTON)) / 2;
			y = CommandList.getGroupCmdPosY(newHandVipCommandListName,
					newHandVipCommandListName + "conVip")
					+ (Command
							.getCmdHeight(newHandVipCommandListName
									+ "conVip") - BasePaint
							.getImageHeight(RES_VIP_PAY_BUTTON)) / 2;
			drawVipPayButton(x, y);
		}
		// A separator bar sits 5 px above the return button. newHandDec3 is drawn one font line
		// above that bar.
		y = CommandList.getGroupCmdPosY(newHandVipCommandListName,
				newHandVipCommandListName + "return") - 5;
		UtilAPI.drawButton(newHandVipMenuX + 10, y, 10,
				newHandVipMenuW - 20, -1, false);
		BasePaint.setColor(16776960);
		// The header picks newHandDec2 for a non-VIP and newHandDec1 otherwise, but its x is
		// centred using newHandDec1's width in both cases.
		BasePaint
				.drawString(
						(vipState == 0 ? newHandDec2 : newHandDec1),
						newHandVipMenuX
								+ (newHandVipMenuW - BasePaint
										.getStringWidth(newHandDec1)) / 2,
						rect[1] - BasePaint.getFontHeight() - 5,
						0);
		BasePaint.drawString(
				newHandDec3,
				newHandVipMenuX
						+ (newHandVipMenuW - BasePaint
								.getStringWidth(newHandDec3)) / 2,
				y - BasePaint.getFontHeight() - 5, 0);
		if (vipState == 1 || vipState == 2) {
			drawVipIcon(newHandVipMenuX, newHandVipMenuY);
		}
	}

	/**
	 * Returns -1 while vipState is unknown. A non-VIP is sent to the privileged page. A VIP gets
	 * two lists: one for the current level's bundle and one for the next level's. The bundles are
	 * chosen from dayTaskAward_items by level tag.
	 */
	private static int initDayTask() {
		if (vipState == -1) {
			return -1;
		}
		if (vipState == 0) {
			initPrivilegedVip();
			status_vip = STATUS_VIP_PRIVILEGED;
		} else {
			status_vip = STATUS_VIP_DAYTASK;
			if (vipState == 1) {
				initDayTaskVip();
			} else {
				initDayTaskYearVip();
			}
			isGainDayTaskVipAward = false;
			int vipLevelAwardId = -1;
			int vipLevelAwardId1 = -1;
			int vipLevelAwardId2 = -1;
			if (dayTaskAward_items != null) {
				// For each row, a tag equal to vipLevel sets the current bundle, 0 sets the common
				// bundle, and vipLevel + 1 sets the next bundle. Later rows overwrite earlier
				// ones. Example: vipLevel 3 with rows {0,100}, {3,103} and {4,104} gives 103, 100
				// and 104.
				for (int i = 0; i < dayTaskAward_items.length; i++) {
					if (dayTaskAward_items[i][0] == vipLevel) {
						vipLevelAwardId = dayTaskAward_items[i][1];
					} else if (dayTaskAward_items[i][0] == 0) {
						vipLevelAwardId1 = dayTaskAward_items[i][1];
					} else if (dayTaskAward_items[i][0] == vipLevel + 1) {
						vipLevelAwardId2 = dayTaskAward_items[i][1];
					}
				}
			}
			// A missing bundle leaves its item array empty rather than null, so the row loops
			// below add nothing for it.
			if (vipLevelAwardId >= 0) {
				curDayTaskAward_coin = Item.getInCoins(vipLevelAwardId);
				curDayTaskAward_food = Item.getInFoods(vipLevelAwardId);
				curDayTaskAward_silver = Item.getInSilvers(vipLevelAwardId);
				curDayTaskAward_items = Item.getInItems(vipLevelAwardId);
			} else {
				curDayTaskAward_items = new short[0][];
			}
			if (vipLevelAwardId1 >= 0) {
				curDayTaskAward_items1 = Item.getInItems(vipLevelAwardId1);
			} else {
				curDayTaskAward_items1 = new short[0][];
			}
			if (vipLevelAwardId2 >= 0) {
				nextDayTaskAward_coin = Item.getInCoins(vipLevelAwardId2);
				nextDayTaskAward_food = Item.getInFoods(vipLevelAwardId2);
				nextDayTaskAward_silver = Item.getInSilvers(vipLevelAwardId2);
				nextDayTaskAward_items = Item.getInItems(vipLevelAwardId2);
			} else {
				nextDayTaskAward_items = new short[0][];
			}
			listItemH = BaseRes.getResHeight(2126, -1) + 4;
			dayTaskMenuW = UtilAPI.ComSecondUI_W;

			int listH = 0;
			int list2H = 0;
			// At the top level the first list gets three rows of height and the second gets one,
			// enough for the "highest level" message. Otherwise each list gets two rows.
			if (vipLevel == vipMaxLevel) {
				listH = listItemH * 3 + 5;
				list2H = listItemH + 5;
			} else {
				listH = listItemH * 2 + 5;
				list2H = listItemH * 2 + 5;
			}

			dayTaskMenuH = UtilAPI.ComSecondUI_H;
			dayTaskMenuX = (BaseUtil.getScreenW() - dayTaskMenuW) / 2;
			dayTaskMenuY = (BaseUtil.getScreenH() - dayTaskMenuH) / 2;
			ItemList.destroy(dayTaskItemListName);
			ItemList
					.newItemList(dayTaskItemListName, new short[] {
							(short) (dayTaskMenuX + 6),
							(short) (dayTaskMenuY + 20),
							(short) (dayTaskMenuW - 12), (short) (listH) });
			// Rows are added as coin, food, silver, then items. drawDayTask relies on this order
			// when it maps row numbers back to data.
			if (curDayTaskAward_coin > 0) {
				ItemList.addItem(dayTaskItemListName, listItemH);
			}
			if (curDayTaskAward_food > 0) {
				ItemList.addItem(dayTaskItemListName, listItemH);
			}
			if (curDayTaskAward_silver > 0) {
				ItemList.addItem(dayTaskItemListName, listItemH);
			}
			if (curDayTaskAward_items != null) {
				for (int i = 0; i < curDayTaskAward_items.length; i++) {
					ItemList.addItem(dayTaskItemListName, listItemH);
				}
			}
			ItemList.destroy(dayTaskItemListName2);
			// The second list starts 25 px below the bottom of the first, leaving space for its
			// caption.
			ItemList.newItemList(dayTaskItemListName2, new short[] {
					(short) (dayTaskMenuX + 6),
					(short) (dayTaskMenuY + 20
							+ ItemList.getPosInfo(dayTaskItemListName)[3] + 25),
					(short) (dayTaskMenuW - 18), (short) (list2H) });

			// At vipMaxLevel the second list is left empty, and drawDayTask shows a message in its
			// place.
			if (vipLevel != vipMaxLevel) {
				if (nextDayTaskAward_coin > 0) {
					ItemList.addItem(dayTaskItemListName2, listItemH);
				}
				if (nextDayTaskAward_food > 0) {
					ItemList.addItem(dayTaskItemListName2, listItemH);
				}
				if (nextDayTaskAward_silver > 0) {
					ItemList.addItem(dayTaskItemListName2, listItemH);
				}
				if (nextDayTaskAward_items != null) {
					for (int i = 0; i < nextDayTaskAward_items.length; i++) {
						ItemList.addItem(dayTaskItemListName2, listItemH);
					}
				}
			}
			CommandList.destroy(dayTaskCommandListName, true);
			CommandList.newCmdGroup(dayTaskCommandListName);

			int commandW = BasePaint.getStringWidth("续费蓝钻") + 30;
			int commandH = UtilAPI.getButtonHeight(8);
			// Claim sits at the bottom left, renew is centred under the first list, and return is
			// at the bottom right. Their group indices are therefore 0, 1 and 2.
			int x = dayTaskMenuX + 5;
			int y = dayTaskMenuY + dayTaskMenuH - commandH;
			Command.newCmd(dayTaskCommandListName + "gain", 8,
					2639, 2639, "", commandW);
			CommandList
					.addGroupCmd(dayTaskCommandListName, dayTaskCommandListName
							+ "gain", x, y);
			short rect[] = ItemList.getPosInfo(dayTaskItemListName);
			x = rect[0] + (rect[2] - commandW) / 2;
			Command.newCmd(dayTaskCommandListName + "conVip", commandW,
					commandH);
			CommandList.addGroupCmd(dayTaskCommandListName,
					dayTaskCommandListName + "conVip", x, y);
			x = dayTaskMenuX + (dayTaskMenuW) - commandW - 5;
			Command.newCmd(dayTaskCommandListName + "return", 8,
					2547, 2547, "返回",
					commandW);
			CommandList.addGroupCmd(dayTaskCommandListName,
					dayTaskCommandListName + "return", x, y);

			// Focus starts on the button row with return selected.
			listPanelIdx = 3;
			CommandList.setSelectIdx(dayTaskCommandListName,
					dayTaskCommandListName + "return");

			dayTask_mainidx = 2;
		}
		return 0;
	}

	private static void initDayTaskVip() {
		return;
	}

	private static void initDayTaskYearVip() {
		return;
	}

	/**
	 * Menu geometry for the daily page. listItemH and listPanelIdx are shared by all three gift
	 * pages, and each page's init sets them again.
	 */
	static int dayTaskMenuH;
	static int dayTaskMenuW;
	static int dayTaskMenuX;
	static int dayTaskMenuY;
	static int listItemH;
	static int listPanelIdx;
	/**
	 * The level-up page reuses the name "dayTask" for its first list and its button group. Opening
	 * either page therefore destroys and rebuilds the same ItemList and CommandList entries.
	 */
	static final String dayTaskItemListName = "dayTask";
	static final String newHandVipItemListName = "newHandVip";
	static final String dayTaskItemListName2 = "dayTask2";
	static final String newHandVipCommandListName = newHandVipItemListName;
	static final String dayTaskCommandListName = dayTaskItemListName;

	private static int runDayTaskVip() {
		if (isGainDayTaskVipAward) {
			return -1;
		}
		return 0;

	}

	private static int runDayTaskYearVip() {
		if (isGainDayTaskVipAward) {
			return -1;
		}
		return 0;

	}

	/**
	 * Taps scroll whichever list they fall in; the second list counts only below the top level.
	 * Otherwise, when runButtonSelect returns 0, key input is handled. Key code 262144 closes the
	 * page, key code 131072 sends a claim, and the rest moves focus among the two lists and the
	 * button row through dayTask_mainidx.
	 */
	private static int runDayTask() {
		if (isGainDayTaskVipAward) {
			return -1;
		}
		short rect[] = ItemList.getPosInfo(dayTaskItemListName);
		short rect2[] = ItemList.getPosInfo(dayTaskItemListName2);
		boolean isKeyEnter = false;
		if (BaseInput.isPointerAction(1, rect[0], rect[1],
				rect[2], rect[3])) {
			ItemList.runItemList(dayTaskItemListName, 2);
		} else if (vipLevel != vipMaxLevel
				&& BaseInput.isPointerAction(1, rect2[0],
						rect2[1], rect2[2], rect2[3])) {
			ItemList.runItemList(dayTaskItemListName2, 2);
		} else {
			int index = UtilAPI.runButtonSelect();
			if (index == 0) {
				if (BaseInput
						.isSingleKeyPressed(262144)) {
					BaseInput.clearState();
					return -1;
				} else if (BaseInput
						.isSingleKeyPressed(131072)) {
					reqGainDayTaskAward();
					UtilAPI.initComConnectTip("领取奖励中，请稍候...");
					BaseInput.clearState();
					return 0;
				}
				// With the claim button selected, key code 1 moves focus up into the second list
				// if it has rows, or else the first.
				if (dayTask_mainidx == 2
						&& CommandList.getSelectIdx(dayTaskCommandListName) == 0
						&& BaseInput.isSingleKeyPressed(1)) {
					if (ItemList.getItemNum(dayTaskItemListName2) != 0) {
						dayTask_mainidx = 1;
					} else if (ItemList.getItemNum(dayTaskItemListName) != 0) {
						dayTask_mainidx = 0;
					}
					BaseInput.clearState();
				}
				// The group runs in mode 3 only while it has focus; the lists below do the same. A
				// result ending in "1" takes focus to the buttons, and one ending in "2" counts as
				// pressing the selected button.
				String temp = CommandList.run(dayTaskCommandListName,
						(dayTask_mainidx == 2 ? 3 : 2));
				
				if (!temp.endsWith("0")) {
					if (temp.endsWith("1")) {
						dayTask_mainidx = 2;
					} else if (temp.endsWith("2")) {
						isKeyEnter = true;
						BaseInput.clearState();
					}
				}
				// List results are read as focus moves: 10000 or more keeps focus on the list; its
				// row count passes focus on, to the second list when that has rows and to the
				// buttons otherwise; -1 just clears input; -100 or less also keeps focus on the
				// list.
				int index1 = ItemList.runItemList(dayTaskItemListName,
						(dayTask_mainidx == 0 ? 3 : 2));
				if (ItemList.getItemNum(dayTaskItemListName) != 0) {
					if (index1 >= 10000) {
						dayTask_mainidx = 0;
					} else if (index1 == ItemList
							.getItemNum(dayTaskItemListName)) {
						if (ItemList.getItemNum(dayTaskItemListName2) != 0) {
							dayTask_mainidx = 1;
						} else {
							dayTask_mainidx = 2;
						}
						BaseInput.clearState();
					} else if (index1 == -1) {
						BaseInput.clearState();
					} else if (index1 <= -100) {
						dayTask_mainidx = 0;
					}
				}
				index1 = ItemList.runItemList(dayTaskItemListName2,
						(dayTask_mainidx == 1 ? 3 : 2));
				if (ItemList.getItemNum(dayTaskItemListName2) != 0) {
					if (index1 >= 10000) {
						dayTask_mainidx = 1;
					} else if (index1 == ItemList
							.getItemNum(dayTaskItemListName2)) {
						dayTask_mainidx = 2;
						BaseInput.clearState();
					} else if (index1 == -1) {
						if (ItemList.getItemNum(dayTaskItemListName) != 0) {
							dayTask_mainidx = 0;
						} else {
							dayTask_mainidx = 2;
						}
						BaseInput.clearState();
					} else if (index1 <= -100) {
						dayTask_mainidx = 1;
					}
				}
			}
			// Acting on a button: 0 claims and closes at once, so the claim reply is shown as a
			// tip. 1 starts a payment, and 2 closes.
			if (index == 2 || isKeyEnter) {
				if (dayTask_mainidx == 2) {
					listPanelIdx = CommandList.getSelectIdx(dayTaskCommandListName);
					if (listPanelIdx == 0) {
						reqGainDayTaskAward();
						UtilAPI.initComConnectTip("领取奖励中，请稍候...");
						return -1;
					} else if (listPanelIdx == 1) {
						TencentDT.payForMoZuan();
						return -1;
					} else if (listPanelIdx == 2) {
						return -1;
					}

				}
			}
		}
		return 0;
	}

	private static void drawDayTaskVip() {
		return;
	}

	private static void drawDayTaskYearVip() {
		return;
	}

	/**
	 * Draws the title bar, the VIP level line with its icon, the current-bundle list and the
	 * next-bundle list (or the top-level message). It then draws the buttons with the pay image
	 * placed over the renew command.
	 */
	private static void drawDayTask() {
		String temp = "蓝钻贵族每日礼包";
		UtilAPI.drawButton(dayTaskMenuX - 1, dayTaskMenuY - 5
				- UtilAPI.getButtonHeight(9), 9, dayTaskMenuW + 2, temp, false);
		UtilAPI.drawBox(5, dayTaskMenuX - 1,
				dayTaskMenuY - 5, dayTaskMenuW + 2, dayTaskMenuH + 7);
		int cover[] = BasePaint.getClip();
		int fontH = BasePaint.getFontHeight();
		short rect[] = ItemList.getPosInfo(dayTaskItemListName);
		BasePaint.setFont(-1, 14);
		BasePaint.setColor(16776960);
		temp = "您是蓝钻贵族：" + vipLevel +"级";
		BasePaint.drawString(temp, rect[0], rect[1] - fontH, 0);
		BasePaint.resetDefaultFont();
		drawVipIcon(
				rect[0] + BasePaint.getStringWidth(temp),
				rect[1] - BasePaint.getImageHeight(getVipIconImageName())
						- 5);
		BasePaint.setClip(rect[0] - 3, rect[1] - 3, rect[2] + 20, rect[3]);
		int x = rect[0] + 6;
		short itemData[];
		int itemNum = ItemList.getItemNum(dayTaskItemListName);
		BasePaint.setColor(7265480);
		// bits 0x02/0x04/0x08 mark the coin, food and silver rows drawn before the item rows
		int curDayTaskAward_items1_index = 0;
		int curDayTaskAward_items1_num = 0;
		if (curDayTaskAward_coin > 0) {
			curDayTaskAward_items1_index |= 0x02;
			curDayTaskAward_items1_num++;
		}
		if (curDayTaskAward_food > 0) {
			curDayTaskAward_items1_index |= 0x04;
			curDayTaskAward_items1_num++;
		}
		if (curDayTaskAward_silver > 0) {
			curDayTaskAward_items1_index |= 0x08;
			curDayTaskAward_items1_num++;
		}
		// Rows tagged in the mask are drawn first, one per row, in the order coin, food, silver,
		// and each bit is cleared once used. After that, row i reads item i minus the number of
		// currency rows. Example: coin and silver set with two items gives rows coin, silver,
		// items[0], items[1].
		for (int i = 0; i < itemNum; i++) {
			short itemIcon;
			int itemAmount;
			String temp2 = "";
			if (curDayTaskAward_items1_index != 0) {
				if ((curDayTaskAward_items1_index & 0x02) == 0x02) {
					itemIcon = Item.getIcon(83);
					itemAmount = curDayTaskAward_coin;
					curDayTaskAward_items1_index &= ~0x02;
					temp2 = "铜钱";
				} else if ((curDayTaskAward_items1_index & 0x04) == 0x04) {
					itemIcon = Item.getIcon(54);
					itemAmount = curDayTaskAward_food;
					curDayTaskAward_items1_index &= ~0x04;
					temp2 = "粮食";
				} else if ((curDayTaskAward_items1_index & 0x08) == 0x08) {
					itemIcon = Item.getIcon(95);
					itemAmount = curDayTaskAward_silver;
					curDayTaskAward_items1_index &= ~0x08;
					temp2 = "白银";
				} else {
					itemIcon = 0;
					itemAmount = 0;
				}
			} else {
				itemData = curDayTaskAward_items[i - curDayTaskAward_items1_num];
				itemIcon = Item.getIcon(itemData[0]);
				temp2 = Item.getName(itemData[0]);
				itemAmount = itemData[1];
			}
			int y = rect[1] + ItemList.getItemPos(dayTaskItemListName, i)
					- rect[4];
			if (y < rect[1] + rect[3] && y + listItemH > rect[1]) {
				UtilAPI.drawBox(5, rect[0], y,
						rect[2], listItemH);
				int reW = BaseRes.getResWidth(itemIcon, -1);
				int reH = BaseRes.getResHeight(itemIcon, -1);
				int y2 = y + (listItemH - reH) / 2;
				BaseRes.drawPng(itemIcon, x, y2, 0);
				int x2 = x + reW + 5;
				BasePaint.drawString(temp2, x2, y2, 0);
				BasePaint.drawString("数量：" + itemAmount, x2, y2 + reH
						- BasePaint.getFontHeight(), 0);
				boolean isSelect = false;
				if (ItemList.getSelectIdx(dayTaskItemListName) == i
						&& dayTask_mainidx == 0) {
					isSelect = true;
				}
				// The focus frame is drawn 2 px higher and 4 px taller than the row, and only
				// while the first list has focus.
				if (isSelect) {
					y -= 2;
					UtilAPI.drawBox(3, x - 5, y,
							rect[2], ItemList
									.getItemH(dayTaskItemListName, i) + 4);
				}
			}
		}
		ItemList.drawScroll(dayTaskItemListName, rect[0] + rect[2] + 3,
				rect[1], rect[3]);
		BasePaint.setClip(cover[0], cover[1], cover[2], cover[3]);
		rect = ItemList.getPosInfo(dayTaskItemListName2);
		itemNum = ItemList.getItemNum(dayTaskItemListName2);
		BasePaint.setFont(-1, 14);
		BasePaint.setColor(16776960);
		BasePaint.drawString("如果您升级到下一蓝钻贵族，您将获得这些奖励：", rect[0], rect[1]
				- fontH, 0);
		BasePaint.resetDefaultFont();
		BasePaint.setClip(rect[0] - 3, rect[1] - 3, rect[2] + 20, rect[3]);
		x = rect[0] + 6;
		BasePaint.setColor(7265480);
		curDayTaskAward_items1_index = 0;
		curDayTaskAward_items1_num = 0;
		if (nextDayTaskAward_coin > 0) {
			curDayTaskAward_items1_index |= 0x02;
			curDayTaskAward_items1_num++;
		}
		if (nextDayTaskAward_food > 0) {
			curDayTaskAward_items1_index |= 0x04;
			curDayTaskAward_items1_num++;
		}
		if (nextDayTaskAward_silver > 0) {
			curDayTaskAward_items1_index |= 0x08;
			curDayTaskAward_items1_num++;
		}
		// Below the top level this uses the same mask walk as the first list, with the next-level
		// amounts. At the top level, one box with the congratulation text is drawn instead.
		if (vipLevel != vipMaxLevel) {
			for (int i = 0; i < itemNum; i++) {
				short itemIcon;
				int itemAmount;
				String temp2 = "";
				if (curDayTaskAward_items1_index != 0) {
					if ((curDayTaskAward_items1_index & 0x02) == 0x02) {
						itemIcon = Item.getIcon(83);
						itemAmount = nextDayTaskAward_coin;
						curDayTaskAward_items1_index &= ~0x02;
						temp2 = "铜钱";
					} else if ((curDayTaskAward_items1_index & 0x04) == 0x04) {
						itemIcon = Item.getIcon(54);
						itemAmount = nextDayTaskAward_food;
						curDayTaskAward_items1_index &= ~0x04;
						temp2 = "粮食";
					} else if ((curDayTaskAward_items1_index & 0x08) == 0x08) {
						itemIcon = Item.getIcon(95);
						itemAmount = nextDayTaskAward_silver;
						curDayTaskAward_items1_index &= ~0x08;
						temp2 = "白银";
					} else {
						itemIcon = 0;
						itemAmount = 0;
					}
				} else {
					itemData = nextDayTaskAward_items[i - curDayTaskAward_items1_num];
					itemIcon = Item.getIcon(itemData[0]);
					temp2 = Item.getName(itemData[0]);
					itemAmount = itemData[1];
				}
				int y = rect[1]
						+ ItemList.getItemPos(dayTaskItemListName2, i)
						- rect[4];
				if (y < rect[1] + rect[3] && y + listItemH > rect[1]) {
					UtilAPI.drawBox(5, rect[0], y,
							rect[2], listItemH);
					int reW = BaseRes.getResWidth(itemIcon, -1);
					int reH = BaseRes.getResHeight(itemIcon, -1);
					int y2 = y + (listItemH - reH) / 2;
					BaseRes.drawPng(itemIcon, x, y2, 0);
					int x2 = x + reW + 5;
					BasePaint.drawString(temp2, x2, y2, 0);
					BasePaint.drawString("数量：" + itemAmount, x2, y2 + reH
							- BasePaint.getFontHeight(), 0);
					boolean isSelect = false;
					if (ItemList.getSelectIdx(dayTaskItemListName2) == i
							&& dayTask_mainidx == 1) {
						isSelect = true;
					}
					if (isSelect) {
						y -= 2;
						UtilAPI.drawBox(3,
								x - 5, y, rect[2], ItemList.getItemH(
										dayTaskItemListName2, i) + 4);
					}
				}
			}
			ItemList.drawScroll(dayTaskItemListName2, rect[0] + rect[2] + 3,
					rect[1], rect[3]);
		}else{
			UtilAPI.drawBox(5, rect[0], rect[1],
					rect[2], listItemH);
			BasePaint.drawString("恭喜！你已经是蓝钻最高等级！", rect[0]+5, rect[1]+5, 0);
		}

		BasePaint.setClip(cover[0], cover[1], cover[2], cover[3]);

		// Buttons are drawn highlighted only while focus is on the button row. The renew slot is
		// covered by the pay image, centred on the command, with its own frame while it is
		// selected.
		CommandList.draw(dayTaskCommandListName, dayTask_mainidx == 2);
		int wigth = Command.getCmdWidth(dayTaskCommandListName + "conVip");
		int height = Command
				.getCmdHeight(dayTaskCommandListName + "conVip");
		x = CommandList.getGroupCmdPosX(dayTaskCommandListName,
				dayTaskCommandListName + "conVip");
		int y = CommandList.getGroupCmdPosY(dayTaskCommandListName,
				dayTaskCommandListName + "conVip");
		x += (wigth - BasePaint.getImageWidth(RES_VIP_PAY_BUTTON)) / 2;
		y += (height - BasePaint.getImageHeight(RES_VIP_PAY_BUTTON)) / 2;
		drawVipPayButton(x, y);
		if (dayTask_mainidx == 2
				&& CommandList.getSelectIdx(dayTaskCommandListName) == 1) {
			UtilAPI.drawBox(3, x - 2, y - 2,
					BasePaint.getImageWidth(RES_VIP_PAY_BUTTON) + 6,
					BasePaint.getImageHeight(RES_VIP_PAY_BUTTON) + 4);
		}
		y = CommandList.getGroupCmdPosY(dayTaskCommandListName,
				dayTaskCommandListName + "return") - 5;
		UtilAPI.drawButton(dayTaskMenuX + 10, y, 10,
				dayTaskMenuW - 20, -1, false);
	}

	static final String illu_cmdName = "illu";
	static String illu_tipName;

	/**
	 * Builds the privilege page: an illustration text in an InfoPanel sized to the text, plus the
	 * "illusure" renew command and the "illureturn" command. The panel's content height is the
	 * wrapped text height plus one font line, so the last line is not cut off.
	 */
	private static void initPrivilegedVip() {
		status_vip = STATUS_VIP_PRIVILEGED;
		String illu = "蓝钻会员享有如下特权：\n" + "1、蓝钻专属称号；\n" + "2、蓝钻属性加成（攻、防各+5%）；\n"
				+ "3、蓝钻专属每日礼包；\n" + "4、蓝钻专属升级礼包；\n" + "5、蓝钻刷黄经验加成10%；\n"
				+ "6、蓝钻资源产量加成15%；\n" + "7、蓝钻每日可购买资源翻倍。\n";
		UIHandler.initIllu(illu, (short) -1, "蓝钻贵族特权页面", 1);
		UIHandler.BOX_W = (short) (UtilAPI.ComSecondUI_W - 10);
		UIHandler.BOX_H = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - UIHandler.BH);
		int htext = UtilAPI.getStringInRectHeight(illu, UIHandler.BOX_W - 20);
		htext += UIHandler.FontH;
		InfoPanel.destroy(illu_cmdName);
		InfoPanel.newInfoPanel(illu_cmdName, new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
				UIHandler.BOX_W, UIHandler.BOX_H });
		InfoPanel.setSize(illu_cmdName, UIHandler.BOX_W, htext);

		CommandList.destroy(illu_cmdName, true);
		Command.newCmd(illu_cmdName + "sure", 8, -1, -1, "续费蓝钻",
				UIHandler.BW);
		Command.newCmd(illu_cmdName + "return", 8, 2547, 2547,
				"", UIHandler.BW2);
		// Commands are added only when newCmdGroup returns 0, so the positions are set only when
		// that call reports 0.
		if (CommandList.newCmdGroup(illu_cmdName) == 0) {
			CommandList.addGroupCmd(illu_cmdName,
					illu_cmdName + "sure", UtilAPI.ComSecondUI_X + 20,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- UIHandler.BH);
			CommandList.addGroupCmd(illu_cmdName,
					illu_cmdName + "return", UtilAPI.ComSecondUI_X
							+ UIHandler.BOX_W - UIHandler.BW2,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- UIHandler.BH);
		}
	}

	/**
	 * An illustration result of 1 starts a payment and closes, 0 closes, and any other value keeps
	 * the page open.
	 */
	private static int runPrivilegedVip() {
		int temp = UIHandler.runIllu();
		if (temp == 1) {
			TencentDT.payForMoZuan();
			return -1;
		} else if (temp == 0) {
			return -1;
		}
		return 0;

	}

	/**
	 * resName serves only to centre the pay image vertically on the "illusure" command. vipState 2
	 * uses the year-pay art, and other states use the monthly art.
	 */
	private static void drawPrivilegedVip() {
		UIHandler.drawIllu();
		String resName = RES_VIP_PAY_BUTTON;
		if (vipState == 0) {
			resName = RES_VIP_PAY_BUTTON;
		} else {
			resName = RES_VIP_PAY_BUTTON + 1;
		}
		if (vipState == 2) {
			resName = RES_VIPYEAR_PAY_BUTTON + 1;
		}
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = CommandList.getGroupCmdPosY("illu", "illusure")
				+ (Command.getCmdHeight("illusure") - BasePaint
						.getImageHeight(resName)) / 2;
		if (vipState == 2) {
			drawVipYearPayButton(x, y);
		} else {
			drawVipPayButton(x, y);
		}
		if (levelup_mainidx == 2
				&& CommandList.getSelectIdx(dayTaskCommandListName) == 1) {
			UtilAPI.drawBox(3, x - 2, y, BasePaint
					.getImageWidth(resName) + 6, BasePaint
					.getImageHeight(resName));
		}
	}

	/**
	 * Returns -1 while vipState is unknown. Otherwise it loads the bundle for levelupItemId and
	 * builds one list, or two when isShowDailyIcon is set, with a claim button and a return
	 * button. A renew button is added between them when isShowDailyIcon is set.
	 */
	private static int initLevelUp() {
		if (vipState == -1) {
			return -1;
		}
		isHaveLevelupTaskAward = 1;
		isGainLevelupTaskAward = false;
		status_vip = STATUS_VIP_LEVELUP;
		levelupTaskAward_coin = Item.getInCoins(levelupItemId);
		levelupTaskAward_food = Item.getInFoods(levelupItemId);
		levelupTaskAward_silver = Item.getInSilvers(levelupItemId);
		levelupTaskAward_items = Item.getInItems(levelupItemId);
		listItemH = BaseRes.getResHeight(2126, -1) + 4;
		levelupTaskMenuW = UtilAPI.ComSecondUI_W;
		int listH = listItemH * 2 + 5;
		levelupTaskMenuH = UtilAPI.ComSecondUI_H;
		levelupTaskMenuX = (BaseUtil.getScreenW() - levelupTaskMenuW) / 2;
		levelupTaskMenuY = (BaseUtil.getScreenH() - levelupTaskMenuH) / 2;

		ItemList.destroy(levelupTaskItemListName);
		// Without the daily icon there is no second list, so the single list gets twice the
		// height.
		if (isShowDailyIcon) {
			ItemList
					.newItemList(levelupTaskItemListName, new short[] {
							(short) (levelupTaskMenuX + 6),
							(short) (levelupTaskMenuY + 20),
							(short) (levelupTaskMenuW - 18), (short) (listH) });
		} else {
			ItemList
					.newItemList(levelupTaskItemListName, new short[] {
							(short) (levelupTaskMenuX + 6),
							(short) (levelupTaskMenuY + 20),
							(short) (levelupTaskMenuW - 18), (short) (listH * 2) });
		}
		// Item rows are added before the currency rows here. Only the total count matters, because
		// drawLevelUp draws the currency rows first by row number. Currency rows are added only
		// when the item array is non-null.
		if (levelupTaskAward_items != null) {
			for (int i = 0; i < levelupTaskAward_items.length; i++) {
				ItemList.addItem(levelupTaskItemListName, listItemH);
			}
		}
		if (levelupTaskAward_items != null) {
			if (levelupTaskAward_coin > 0) {
				ItemList.addItem(levelupTaskItemListName, listItemH);
			}
			if (levelupTaskAward_food > 0) {
				ItemList.addItem(levelupTaskItemListName, listItemH);
			}
			if (levelupTaskAward_silver > 0) {
				ItemList.addItem(levelupTaskItemListName, listItemH);
			}
		}
		if (isShowDailyIcon) {
			ItemList.destroy(levelupTaskItemListName1);
			ItemList.newItemList(levelupTaskItemListName1, new short[] {
					(short) (levelupTaskMenuX + 6),
					(short) (levelupTaskMenuY + 20
							+ ItemList.getPosInfo(levelupTaskItemListName)[3] + 25),
					(short) (levelupTaskMenuW - 18), (short) (listH) });
			if (levelupTaskAward_items != null) {
				if (levelupTaskAward_coin > 0) {
					ItemList.addItem(levelupTaskItemListName1, listItemH);
				}
				if (levelupTaskAward_food > 0) {
					ItemList.addItem(levelupTaskItemListName1, listItemH);
				}
				if (levelupTaskAward_silver > 0) {
					ItemList.addItem(levelupTaskItemListName1, listItemH);
				}
				for (int i = 0; i < levelupTaskAward_items.length; i++) {
					ItemList.addItem(levelupTaskItemListName1, listItemH);
				}
			}
		}
		CommandList.destroy(levelupTaskCommandListName, true);
		CommandList.newCmdGroup(levelupTaskCommandListName);
		// Claim uses the narrower BW2 width, while renew and return use BW. Without
		// isShowDailyIcon the group holds only claim (0) and return (1).
		int commandW = UIHandler.BW2;
		int commandH = UtilAPI.getButtonHeight(8);
		int commandW1 = UIHandler.BW;
		int x = levelupTaskMenuX + 5;
		int y = levelupTaskMenuY + (levelupTaskMenuH) - commandH;
		Command.newCmd(levelupTaskCommandListName + "gain", 8,
				2639, 2639, "", commandW);
		CommandList
				.addGroupCmd(levelupTaskCommandListName,
						levelupTaskCommandListName + "gain", x, y);
		if (isShowDailyIcon) {
			x = levelupTaskMenuX + (levelupTaskMenuW - commandW1) / 2;
			Command.newCmd(levelupTaskCommandListName + "conVip", 8, -1,
					3616, "续费蓝钻", commandW1);
			CommandList.addGroupCmd(levelupTaskCommandListName,
					levelupTaskCommandListName + "conVip", x, y);
		}
		x = levelupTaskMenuX + (levelupTaskMenuW) - commandW1 - 5;
		Command.newCmd(levelupTaskCommandListName + "return", 8,
				2547, 2547, "返回", commandW1);
		CommandList.addGroupCmd(levelupTaskCommandListName,
				levelupTaskCommandListName + "return", x, y);
		listPanelIdx = 2;
		CommandList.setSelectIdx(levelupTaskCommandListName,
				levelupTaskCommandListName + "return");
		levelup_mainidx = 2;
		return 0;
	}

	static long levelUpTaskUpdaetTimeCount;
	static int levelUpTaskUpdaetStatus;

	/**
	 * Mirrors runDayTask. The first branch handles two lists and the second handles one. The final
	 * block acts on the selected button: index 0 claims and stays open, and index 1 starts a
	 * payment only when the renew button exists, then closes. Without it, index 1 is return, which
	 * just closes.
	 */
	private static int runLevelUp() {
		if (isGainLevelupTaskAward) {
			return -1;
		}
		int index = -1;
		short rect[] = ItemList.getPosInfo(levelupTaskItemListName);
		boolean isKeyEnter = false;
		int index1 = 0;
		if (isShowDailyIcon) {
			short rect2[] = ItemList.getPosInfo(levelupTaskItemListName1);
			if (BaseInput.isPointerAction(1, rect[0], rect[1],
					rect[2], rect[3])) {
				index1 = ItemList.runItemList(levelupTaskItemListName, 2);
			} else if (BaseInput.isPointerAction(1,
					rect2[0], rect2[1], rect2[2], rect2[3])) {
				index1 = ItemList.runItemList(levelupTaskItemListName1, 2);
			} else {

				index = UtilAPI.runButtonSelect();
				if (index == 0) {
					if (BaseInput.isSingleKeyPressed(262144)) {
						BaseInput.clearState();
						return -1;
					} else if (BaseInput
							.isSingleKeyPressed(131072)) {
						reqGainLevelupTaskAward();
						UtilAPI.initComConnectTip("领取奖励中，请稍候...");
						BaseInput.clearState();
						return 0;
					}
					if (levelup_mainidx == 2
							&& CommandList
									.getSelectIdx(levelupTaskCommandListName) == 0
							&& BaseInput.isSingleKeyPressed(1)) {
						levelup_mainidx = 1;
						BaseInput.clearState();
					}
					String temp = CommandList.run(levelupTaskCommandListName,
							(levelup_mainidx == 2 ? 3 : 2));
					if (!temp.endsWith("0")) {
						if (temp.endsWith("1")) {
							levelup_mainidx = 2;
						} else if (temp.endsWith("2")) {
							isKeyEnter = true;
							BaseInput.clearState();
						}
					}
					index1 = ItemList.runItemList(levelupTaskItemListName,
							(levelup_mainidx == 0 ? 3 : 2));
					if (ItemList.getItemNum(levelupTaskItemListName) != 0) {
						if (index1 >= 10000) {
							levelup_mainidx = 0;
						} else if (index1 == ItemList
								.getItemNum(levelupTaskItemListName)) {
							levelup_mainidx = 1;
							BaseInput.clearState();
						} else if (index1 == -1) {
							BaseInput.clearState();
						} else if (index1 <= -100) {
							levelup_mainidx = 0;
						}
					}
					index1 = ItemList.runItemList(levelupTaskItemListName1,
							(levelup_mainidx == 1 ? 3 : 2));
					if (ItemList.getItemNum(levelupTaskItemListName) != 0) {
						if (index1 >= 10000) {
							levelup_mainidx = 1;
						} else if (index1 == ItemList
								.getItemNum(levelupTaskItemListName1)) {
							levelup_mainidx = 2;
							BaseInput.clearState();
						} else if (index1 == -1) {
							levelup_mainidx = 0;
							BaseInput.clearState();
						} else if (index1 <= -100) {
							levelup_mainidx = 1;
						}
					}
				}
			}
		} else {
			if (BaseInput.isPointerAction(1, rect[0], rect[1],
					rect[2], rect[3])) {
				index1 = ItemList.runItemList(levelupTaskItemListName, 2);
			} else {
				index = UtilAPI.runButtonSelect();
				if (index == 0) {
					if (BaseInput.isSingleKeyPressed(262144)) {
						BaseInput.clearState();
						return -1;
					} else if (BaseInput
							.isSingleKeyPressed(131072)) {
						reqGainLevelupTaskAward();
						UtilAPI.initComConnectTip("领取奖励中，请稍候...");
						BaseInput.clearState();
						return 0;
					}
					if (levelup_mainidx == 2
							&& CommandList
									.getSelectIdx(levelupTaskCommandListName) == 0
							&& BaseInput.isSingleKeyPressed(1)) {
						if (ItemList.getItemNum(levelupTaskItemListName) != 0) {
							levelup_mainidx = 0;
						}
						BaseInput.clearState();
					}
					String temp = CommandList.run(levelupTaskCommandListName,
							(levelup_mainidx == 2 ? 3 : 2));
					if (!temp.endsWith("0")) {
						if (temp.endsWith("1")) {
							levelup_mainidx = 2;
						} else if (temp.endsWith("2")) {
							isKeyEnter = true;
							BaseInput.clearState();
						}
					}
					index1 = ItemList.runItemList(levelupTaskItemListName,
							(levelup_mainidx == 0 ? 3 : 2));
					if (ItemList.getItemNum(levelupTaskItemListName) != 0) {
						if (index1 >= 10000) {
							levelup_mainidx = 0;
						} else if (index1 == ItemList
								.getItemNum(levelupTaskItemListName)) {
							levelup_mainidx = 2;
							BaseInput.clearState();
						} else if (index1 == -1) {
							BaseInput.clearState();
						} else if (index1 <= -100) {
							levelup_mainidx = 0;
						}
					}
				}
			}
		}
		if (index == 2 || isKeyEnter) {
			if (levelup_mainidx == 2) {
				listPanelIdx = CommandList.getSelectIdx(levelupTaskCommandListName);
				if (listPanelIdx == 0) {
					reqGainLevelupTaskAward();
					UtilAPI.initComConnectTip("领取奖励中，请稍候...");
				} else if (listPanelIdx == 1) {
					if (isShowDailyIcon) {
						TencentDT.payForMoZuan();
					}
					return -1;
				} else if (listPanelIdx == 2) {
					return -1;
				}
			}
		}
		return 0;
	}

	/**
	 * Draws the level-up bundle with the currency rows first, using the same mask walk as
	 * drawDayTask. With isShowDailyIcon set, a second list shows the same rows under the VIP
	 * caption, followed by the buttons and the pay image centred on renew.
	 */
	private static void drawLevelUp() {
		UtilAPI.drawBox(5, levelupTaskMenuX - 1,
				levelupTaskMenuY - 5, levelupTaskMenuW + 2,
				levelupTaskMenuH + 7);
		int cover[] = BasePaint.getClip();
		int fontH = BasePaint.getFontHeight();
		short rect[] = ItemList.getPosInfo(levelupTaskItemListName);
		BasePaint.setColor(16776960);
		BasePaint.setFont(-1, 14);
		BasePaint.drawString("恭喜您升级了，您将获得以下奖励：", rect[0], rect[1] - fontH, 0);
		BasePaint.resetDefaultFont();
		BasePaint.setClip(rect[0] - 3, rect[1] - 3, rect[2] + 20, rect[3]);
		int x = rect[0] + 6;
		short itemData[];
		int itemNum = ItemList.getItemNum(levelupTaskItemListName);
		BasePaint.setColor(7265480);
		// bits 0x02/0x04/0x08 mark the coin, food and silver rows drawn before the item rows
		int curDayTaskAward_items1_index = 0;
		int curDayTaskAward_items1_num = 0;

		if (levelupTaskAward_coin > 0) {
			curDayTaskAward_items1_index |= 0x02;
			curDayTaskAward_items1_num++;
		}
		if (levelupTaskAward_food > 0) {
			curDayTaskAward_items1_index |= 0x04;
			curDayTaskAward_items1_num++;
		}
		if (levelupTaskAward_silver > 0) {
			curDayTaskAward_items1_index |= 0x08;
			curDayTaskAward_items1_num++;
		}
		for (int i = 0; i < itemNum; i++) {
			short itemIcon = 0;
			int itemAmount = 0;
			String temp2 = "";
			if (curDayTaskAward_items1_index != 0) {
				if ((curDayTaskAward_items1_index & 0x02) == 0x02) {
					// Here the currency icons are passed straight to drawPng as resource ids,
					// while drawDayTask looks its icons up through Item.getIcon.
					itemIcon = 83;
					itemAmount = levelupTaskAward_coin;
					curDayTaskAward_items1_index &= ~0x02;
					temp2 = "铜钱";
				} else if ((curDayTaskAward_items1_index & 0x04) == 0x04) {
					itemIcon = 54;
					itemAmount = levelupTaskAward_food;
					curDayTaskAward_items1_index &= ~0x04;
					temp2 = "粮食";
				} else if ((curDayTaskAward_items1_index & 0x08) == 0x08) {
					itemIcon = 913;
					itemAmount = levelupTaskAward_silver;
					curDayTaskAward_items1_index &= ~0x08;
					temp2 = "白银";
				} else {
					itemIcon = 0;
					itemAmount = 0;
				}
			} else {
				itemData = levelupTaskAward_items[i
						- curDayTaskAward_items1_num];
				itemIcon = Item.getIcon(itemData[0]);
				temp2 = Item.getName(itemData[0]);
				itemAmount = itemData[1];
			}
			int y = rect[1] + ItemList.getItemPos(levelupTaskItemListName, i)
					- rect[4];
			if (y < rect[1] + rect[3] && y + listItemH > rect[1]) {
				UtilAPI.drawBox(5, rect[0], y, rect[2],
						listItemH);
				int reW = BaseRes.getResWidth(itemIcon, -1);
				int reH = BaseRes.getResHeight(itemIcon, -1);
				int y2 = y + (listItemH - reH) / 2;
				BaseRes.drawPng(itemIcon, x, y2, 0);
				int x2 = x + reW + 5;
				BasePaint.drawString(temp2, x2, y2, 0);
				BasePaint.drawString("数量：" + itemAmount, x2, y2 + reH
						- BasePaint.getFontHeight(), 0);
				boolean isSelect = false;
				if (ItemList.getSelectIdx(levelupTaskItemListName) == i
						&& levelup_mainidx == 0) {
					isSelect = true;
				}
				if (isSelect) {
					y -= 2;
					UtilAPI.drawBox(3, x - 5, y,
							rect[2], ItemList.getItemH(levelupTaskItemListName,
									i) + 4);
				}
			}
		}
		ItemList.drawScroll(levelupTaskItemListName, rect[0] + rect[2] + 3,
				rect[1], rect[3]);
		BasePaint.setClip(cover[0], cover[1], cover[2], cover[3]);

		if (isShowDailyIcon) {
			// A separator bar is drawn right under the first list before the VIP list's caption.
			UtilAPI.drawButton(levelupTaskMenuX + 10, rect[1] + rect[3], 10,
					rect[2] - 5, -1, false);
			String temp = "蓝钻贵族将获得以下奖励：";
			rect = ItemList.getPosInfo(levelupTaskItemListName1);
			BasePaint.setFont(-1, 14);
			BasePaint.setColor(16776960);
			BasePaint.drawString(temp, rect[0], rect[1] - fontH, 0);
			BasePaint.resetDefaultFont();
			drawVipIcon(
					rect[0] + BasePaint.getStringWidth(temp) + 2,
					rect[1] - BasePaint.getImageHeight(getVipIconImageName())
							- 5);
			BasePaint.setClip(rect[0] - 3, rect[1] - 3, rect[2] + 20, rect[3]);
			x = rect[0] + 6;
			itemNum = ItemList.getItemNum(levelupTaskItemListName1);
			BasePaint.setColor(7265480);
			curDayTaskAward_items1_index = 0;
			curDayTaskAward_items1_num = 0;
			if (levelupTaskAward_coin > 0) {
				curDayTaskAward_items1_index |= 0x02;
				curDayTaskAward_items1_num++;
			}
			if (levelupTaskAward_food > 0) {
				curDayTaskAward_items1_index |= 0x04;
				curDayTaskAward_items1_num++;
			}
			if (levelupTaskAward_silver > 0) {
				curDayTaskAward_items1_index |= 0x08;
				curDayTaskAward_items1_num++;
			}
			for (int i = 0; i < itemNum; i++) {
				short itemIcon = 0;
				int itemAmount = 0;
				String temp2 = "";
				if (curDayTaskAward_items1_index != 0) {
					if ((curDayTaskAward_items1_index & 0x02) == 0x02) {
						itemIcon = 83;
						itemAmount = levelupTaskAward_coin;
						curDayTaskAward_items1_index &= ~0x02;
						temp2 = "铜钱";
					} else if ((curDayTaskAward_items1_index & 0x04) == 0x04) {
						itemIcon = 54;
						itemAmount = levelupTaskAward_food;
						curDayTaskAward_items1_index &= ~0x04;
						temp2 = "粮食";
					} else if ((curDayTaskAward_items1_index & 0x08) == 0x08) {
						itemIcon = 913;
						itemAmount = levelupTaskAward_silver;
						curDayTaskAward_items1_index &= ~0x08;
						temp2 = "白银";
					} else {
						itemIcon = 0;
						itemAmount = 0;
					}
				} else {
					itemData = levelupTaskAward_items[i
							- curDayTaskAward_items1_num];
					itemIcon = Item.getIcon(itemData[0]);
					temp2 = Item.getName(itemData[0]);
					itemAmount = itemData[1];
				}
				int y = rect[1]
						+ ItemList.getItemPos(levelupTaskItemListName1, i)
						- rect[4];
				if (y < rect[1] + rect[3] && y + listItemH > rect[1]) {
					UtilAPI.drawBox(5, rect[0], y,
							rect[2], listItemH);
					int reW = BaseRes.getResWidth(itemIcon, -1);
					int reH = BaseRes.getResHeight(itemIcon, -1);
					int y2 = y + (listItemH - reH) / 2;
					BaseRes.drawPng(itemIcon, x, y2, 0);
					int x2 = x + reW + 5;
					BasePaint.drawString(temp2, x2, y2, 0);
					// The VIP list shows each amount doubled compared with the first list.
					BasePaint.drawString("数量：" + itemAmount * 2, x2, y2 + reH
							- BasePaint.getFontHeight(), 0);
					boolean isSelect = false;
					if (ItemList.getSelectIdx(levelupTaskItemListName1) == i
							&& levelup_mainidx == 1) {
						isSelect = true;
					}
					if (isSelect) {
						UtilAPI.drawBox(3, x, y,
								rect[2], ItemList.getItemH(
										levelupTaskItemListName1, i));
					}
				}
			}
			ItemList.drawScroll(levelupTaskItemListName1, rect[0] + rect[2] + 3,
					rect[1], rect[3]);
			BasePaint.setClip(cover[0], cover[1], cover[2], cover[3]);
		}
		CommandList.draw(levelupTaskCommandListName, levelup_mainidx == 2);
		if (isShowDailyIcon) {
			x = CommandList.getGroupCmdPosX(levelupTaskCommandListName,
					levelupTaskCommandListName + "conVip");
			int y = CommandList.getGroupCmdPosY(levelupTaskCommandListName,
					levelupTaskCommandListName + "conVip");
			String resName = RES_VIP_PAY_BUTTON;
			if (vipState == 0) {
				resName = RES_VIP_PAY_BUTTON;
			} else {
				resName = RES_VIP_PAY_BUTTON + 1;
			}
			if (vipState == 2) {
				resName = RES_VIPYEAR_PAY_BUTTON + 1;
			}
			x += (Command.getCmdWidth(levelupTaskCommandListName + "conVip") - BasePaint
					.getImageWidth(resName)) / 2;
			y += (Command.getCmdHeight(levelupTaskCommandListName + "conVip") - BasePaint
					.getImageHeight(resName)) / 2;
			if (vipState == 2) {
				drawVipYearPayButton(x, y);
			} else {
				drawVipPayButton(x, y);
			}
			if (levelup_mainidx == 2
					&& CommandList.getSelectIdx(levelupTaskCommandListName) == 1) {
				UtilAPI.drawBox(3, x - 2, y,
						BasePaint.getImageWidth(resName) + 6, BasePaint
								.getImageHeight(resName));
			}
		}
		int y = CommandList.getGroupCmdPosY(levelupTaskCommandListName,
				levelupTaskCommandListName + "return") - 5;
		UtilAPI.drawButton(levelupTaskMenuX + 10, y, 10, levelupTaskMenuW - 20,
				-1, false);
	}

	/**
	 * Sends the int as packet 24576.
	 */
	private static void reqUpdataExpRate(int expRate) {
		BaseIO.openDos("data");
		BaseIO.writeInt("data", expRate);
		byte[] data = BaseIO.dos2DataArray("data");
		BaseIO.closeDos("data");
		PacketBuffer.addSendPacket((short) 24576, data);
	}

	/**
	 * Parallel arrays, one index per task, filled by updateTaskList.
	 */
	public static long[] taskIds;
	public static String[] taskTiles;
	public static String[] taskDecs;
	public static String[] taskRewards;

	public static void reqTaskListResult(String desc) {
		updateTaskList(desc);
	}

	/**
	 * The reply starts with a signed byte count, followed by each task's long id and three UTF
	 * strings (title, description, reward text). A negative count makes the array allocation throw
	 * NegativeArraySizeException.
	 */
	private static void updateTaskList(String desc) {
		byte tempLength = BaseIO.readByte(desc);
		taskIds = new long[tempLength];
		taskTiles = new String[tempLength];
		taskDecs = new String[tempLength];
		taskRewards = new String[tempLength];
		for (int i = 0; i < tempLength; i++) {
			taskIds[i] = BaseIO.readLong(desc);
			taskTiles[i] = BaseIO.readUTF(desc);
			taskDecs[i] = BaseIO.readUTF(desc);
			taskRewards[i] = BaseIO.readUTF(desc);
		}
	}

	public static void reqReward(long id) {
		BaseIO.openDos("data");
		BaseIO.writeLong("data", id);
		byte[] data = BaseIO.dos2DataArray("data");
		BaseIO.closeDos("data");
		PacketBuffer.addSendPacket((short) 24579, data);
	}

	/**
	 * On status 0 it reads the new level, honour, coin, food and depot. It then always reads a
	 * message and a fresh task list, in that order. The message gets the "领取成功!" prefix only on
	 * success.
	 */
	public static void reqRewardResult(String desc) {
		byte status = BaseIO.readByte(desc);
		if (status == 0) {
			Role.setLevel(BaseIO.readByte(desc));
			Role.setHonorPoint(BaseIO.readLong(desc));
			Role.setCoin(BaseIO.readLong(desc));
			Role.setFood(BaseIO.readLong(desc));
			Depot.loadDepot(desc);
		}
		String temp = BaseIO.readUTF(desc);
		updateTaskList(desc);
		temp = (status == 0 ? "领取成功!\n" + temp : temp);
		UtilAPI.initComBigTip(temp, 1);
	}


	/**
	 * 0 when the request came from a user action, so the reply drives the UI. 1 for a background
	 * poll, which only refreshes state.
	 */
	static int reqCurDayTaskInfoType;

	public static void reqCurDayTaskInfo(int type) {
		reqCurDayTaskInfoType = type;
		PacketBuffer.addSendPacket((short) 24592,
				new byte[] { 0 });
	}

	/**
	 * Reply type 1 carries the new-hand bundle id. Type 2 carries a check byte and then rows of
	 * {level tag, item id}, with the id skipped when the tag is -1. Any other type marks the daily
	 * award as claimed. After a successful parse, a user request moves on to initVipUpdate with
	 * the daily type. Failures show "更新失败！" and close the flow only for user requests.
	 */
	public static void reqCurDayTaskInfoResult(String desc) {
		dayTaskUpdateStatus = 1;
		byte status = BaseIO.readByte(desc);
		if (status == 0) {
			byte temp = BaseIO.readByte(desc);
			if (temp == 1) {
				if (dayTaskState == -1) {
					dayTaskState = 0;
				} else {
					dayTaskState = 1;
				}
				// A bundle id of -1 returns early, before the flow moves on.
				if ((newHandItemId = BaseIO.readShort(desc)) == -1) {
					if (reqCurDayTaskInfoType == 0) {
						UtilAPI.initComTip("更新失败！");
						initVipUpdate(-1);
					}
					return;
				}
				UtilAPI.setIsTip(false);

			} else if (temp == 2) {
				if (BaseIO.readByte(desc) == -1) {
					if (reqCurDayTaskInfoType == 0) {
						UtilAPI.initComTip("更新失败！");
						initVipUpdate(-1);
					}
					return;
				}
				if (reqCurDayTaskInfoType == 0) {
					UtilAPI.setIsTip(false);
				}
				dayTaskState = temp;
				int temp2 = BaseIO.readByte(desc);
				// One row per entry. A tag of -1 leaves that row's id at 0.
				dayTaskAward_items = new short[temp2][2];
				for (int i = 0; i < temp2; i++) {
					byte itemVipLevel = BaseIO.readByte(desc);
					if (itemVipLevel != -1) {
						short itemId = BaseIO.readShort(desc);
						dayTaskAward_items[i][0] = (short) itemVipLevel;
						dayTaskAward_items[i][1] = (short) itemId;
					} else {
						dayTaskAward_items[i][0] = -1;
					}
				}
			} else {
				dayTaskState = 3;
			}
			if (reqCurDayTaskInfoType == 0) {
				initVipUpdate(STATUS_VIP_NEWHAND);
			}

		} else {
			if (reqCurDayTaskInfoType == 0) {
				UtilAPI.initComTip("更新失败！");
				initVipUpdate(-1);
			}

		}
	}

	static int dayTaskUpdateStatus;
	static long dayTaskUpdateTimeCount;

	/**
	 * Polls daily info only while vipState is still -1. While the state is 1, it returns to 0
	 * after 60000 ms, so a reply-less request is retried. The daily reply itself sets the state to
	 * 1.
	 */
	public static void runDayTaskUpdate() {
		if (dayTaskUpdateStatus == 0) {
			if (vipState == -1) {
				dayTaskUpdateStatus = 1;
				reqCurDayTaskInfo(1);
				dayTaskUpdateTimeCount = PageMain.getCurTime();
			}
		} else if (dayTaskUpdateStatus == 1) {
			long curTime = PageMain.getCurTime();
			if (curTime - dayTaskUpdateTimeCount >= 60000) {
				dayTaskUpdateStatus = 0;
				dayTaskUpdateTimeCount = curTime;
			}
		}
	}

	public static void reqGainDayTaskAward() {
		PacketBuffer.addSendPacket((short) 24594,
				new byte[] { 0 });
	}

	/**
	 * Status 0 updates the role stats and the depot before the message is read. Both 0 and -2 set
	 * the claimed flag, which closes the page. For -2 the server message is replaced with the
	 * "already claimed today" text. A background daily-info request follows to refresh
	 * dayTaskState.
	 */
	public static void reqGainDayTaskAwardResult(String desc) {
		byte status = BaseIO.readByte(desc);
		if (status == 0) {
			Role.setLevel(BaseIO.readByte(desc));
			Role.setHonorPoint(BaseIO.readLong(desc));
			Role.setCoin(BaseIO.readLong(desc));
			Role.setFood(BaseIO.readLong(desc));
			Depot.loadDepot(desc);
		}
		String temp = BaseIO.readUTF(desc);
		temp = (status == 0 ? "领取成功!\n" + temp : temp);
		if (status == 0) {
			isGainDayTaskVipAward = true;
		}
		if (status == -2) {
			isGainDayTaskVipAward = true;
			temp = "您今日已领取过,请明日再来!";
		}
		UtilAPI.initComBigTip(temp, 1);
		reqCurDayTaskInfo(1);
	}


	static int levelupTaskMenuH;
	static int levelupTaskMenuW;
	static int levelupTaskMenuX;
	static int levelupTaskMenuY;
	/**
	 * Names shared with the daily page; see dayTaskItemListName.
	 */
	static final String levelupTaskItemListName = "dayTask";
	static final String levelupTaskItemListName1 = "dayTask1";
	static final String levelupTaskCommandListName = levelupTaskItemListName;

	private static int reqLevelUpTaskInfoType;

	public static void reqLevelUpTaskInfo(int type) {
		reqLevelUpTaskInfoType = type;
		PacketBuffer.addSendPacket((short) 24596,
				new byte[] { 0 });
	}

	/**
	 * A first byte of -1 means failure. Next, 0 means an award is ready and is followed by the
	 * bundle id; any other value means no award yet. A user request with a ready award opens the
	 * page through initVipUpdate(1), and a poll only marks it ready. Without an award, a user
	 * request is closed with a tip naming the level required.
	 */
	public static void reqLevelUpTaskInfoResult(String desc) {
		isShowLevelUpIcon = true;
		levelUpTaskUpdaetStatus = 0;
		if (BaseIO.readByte(desc) == -1) {
			if (reqLevelUpTaskInfoType == 0) {
				UtilAPI.initComTip("更新失败！");
				initVipUpdate(-1);
			}
			isShowAbleGainLevelUpAwardIcon = false;
			return;
		} else {
			if (BaseIO.readByte(desc) == 0) {
				isShowAbleGainLevelUpAwardIcon = true;
				// A bundle id of -1 shows the failure tip and closes the flow, whichever type the
				// request was.
				if ((levelupItemId = BaseIO.readShort(desc)) == -1) {
					UtilAPI.initComTip("更新失败！");
					initVipUpdate(-1);
					return;
				}
				if (reqLevelUpTaskInfoType == 0) {
					UtilAPI.setIsTip(false);
					initVipUpdate(1);
				} else {
					isHaveLevelupTaskAward = 0;
				}
			} else {
				isShowAbleGainLevelUpAwardIcon = false;
				// At level 60 or above, with no award ready, the levelup icon is hidden and a
				// requested VIP flow is forced to exit.
				if (Role.getLevel() >= 60) {
					isShowLevelUpIcon = false;
					if (reqLevelUpTaskInfoType == 0) {
						UtilAPI.setIsTip(false);
						initVipUpdate(-1);
						status_vip = STATUS_VIP_EXIT;
					}
					return;
				}
				if (reqLevelUpTaskInfoType == 0) {
					String temp = "您需要达到";
					// The required level is the next multiple of 10 strictly above the role level.
					// Example: level 23 gives 23 % 10 = 3 and 23 + 7 = 30, while level 40 gives 40
					// + 10 = 50. Both operands are ints, so they are summed before being appended
					// to the string.
					int temp1 = Role.getLevel() % 10;
					temp += Role.getLevel()
							+ (temp1 != 0 ? (10 - temp1) : 10);
					temp += "级才能领取";
					UtilAPI.initComTip(temp);
					initVipUpdate(-1);
					status_vip = STATUS_VIP_EXIT;
					return;
				}
			}
		}
	}

	static long templevelUpTaskUpdaetReqTime;

	/**
	 * While no award icon is showing, sends a background level-up request at most once per 60000
	 * ms, timed by templevelUpTaskUpdaetReqTime. When levelUpTaskUpdaetStatus is 1, polling pauses
	 * until 90 s have passed since levelUpTaskUpdaetTimeCount.
	 */
	public static void runUpdateLevelUpTask() {
		long curTime = PageMain.getCurTime();
		if (levelUpTaskUpdaetStatus != 1) {
			if (!isShowAbleGainLevelUpAwardIcon
					&& curTime - templevelUpTaskUpdaetReqTime >= 60000) {
				templevelUpTaskUpdaetReqTime = curTime;
				reqLevelUpTaskInfo(1);
				levelUpTaskUpdaetTimeCount = PageMain.getCurTime();
			}
		} else if (curTime - levelUpTaskUpdaetTimeCount >= 1000*90) {
			levelUpTaskUpdaetStatus = 0;
			levelUpTaskUpdaetTimeCount = curTime;
		}
	}

	public static void reqGainLevelupTaskAward() {
		PacketBuffer.addSendPacket((short) 24598,
				new byte[] { 0 });
	}

	/**
	 * Reads the same stat fields as the other claim replies. On success it hides the level-up icon
	 * and its badge, which also closes the page through isGainLevelupTaskAward. It shows the
	 * message as a big tip and then polls again.
	 */
	public static void reqGainLevelUpTaskAwardResult(String desc) {

		byte status = BaseIO.readByte(desc);
		if (status == 0) {
			Role.setLevel(BaseIO.readByte(desc));
			Role.setHonorPoint(BaseIO.readLong(desc));
			Role.setCoin(BaseIO.readLong(desc));
			Role.setFood(BaseIO.readLong(desc));
			Depot.loadDepot(desc);
		}
		String temp = BaseIO.readUTF(desc);
		temp = (status == 0 ? "领取成功!\n" + temp : temp);
		if (status == 0) {
			isGainLevelupTaskAward = true;
			isShowAbleGainLevelUpAwardIcon = false;
			isShowLevelUpIcon = false;
		}
		UtilAPI.initComBigTip(temp, 1);
		UtilAPI.setIsTip(true);
		reqLevelUpTaskInfo(1);
	}

	/**
	 * The request carries no payload.
	 */
	public static void reqUpdateVipState() {
		PacketBuffer
				.addSendPacket((short) 24600,
						new byte[]{});
	}
	
	/**
	 * Two ints, state then level, read in the order the server writes them. runVipUpdate starts
	 * acting once vipState is no longer -1.
	 */
	public static void reqUpdateVipStateResult(String desc){
		vipState = BaseIO.readInt(desc);
		vipLevel= BaseIO.readInt(desc);
	}
	
}
