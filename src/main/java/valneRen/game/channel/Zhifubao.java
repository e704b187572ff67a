/*
 * Builds, runs and draws a recharge-details screen for the channel picked in Recharge, then checks
 * its input before payment. initChargeInfo must run first: it sets BOX_H, info_Infopanle_H and
 * channelIdx, creates the "chargeInfo" info panel and command list, and clears the Recharge input
 * fields. runChargeInfo is then called once per frame. It copies typed text into Recharge, moves
 * focus between panel and list through chargeInfo_mainidx, and returns 2 for pay, 0 for back or -1
 * to stay. drawChargeInfo recomputes the same layout to paint labels and values, and
 * checkzhifuxinxi sets Recharge.status to 2 only when the input passes its checks.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ZhiFubaoAPI;

import valneRen.game.Recharge;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class Zhifubao {
	/** 游戏配置的宽度 */
	static int SCREEN_W = BaseUtil.getScreenW();
	/** 游戏配置的高度 */
	static int SCREEN_H = BaseUtil.getScreenH();
	/**
	 * Recomputed in initChargeInfo, so the box follows the current ComSecondUI width.
	 */
	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	/**
	 * Stays 0 until initChargeInfo sets it, and drawChargeInfo relies on it.
	 */
	static int BOX_H;
	/**
	 * Gaps scale with the screen at 5 per 240 of width and 5 per 320 of height; a 480-wide screen
	 * gives GAP_X 10 and so BW 60.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;
	static int BH = UtilAPI.getButtonHeight(8);
	static int FontH = BasePaint.getFontHeight();

	/**
	 * Holds STATE_INPUT_OK while the command list has focus and STATE_INPUT_NULL while the info
	 * panel does; it picks which of the two gets mode 3 in runChargeInfo.
	 */
	public static byte chargeInfo_mainidx;
	private static final int INPUT_MAX_CHARGEVALUE = 50;
	private static final int INPUT_MAX_CHARGEACCOUNT = 50;
	private static final int INPUT_MAX_CHARGEPASSWORD = 50;
	public static int info_Infopanle_H;

	private static final byte STATE_INPUT_NULL = 0;
	private static final byte STATE_INPUT_OK = 1;

	/**
	 * Indexes Recharge.channelRes, channelDec and channelName.
	 */
	public static short channelIdx;
	/**
	 * 初始化充值信息界面.
	 * 
	 * @param channelidx
	 *            信息的下标
	 */
	public static void initChargeInfo(int channelidx) {
		channelIdx = (short) channelidx;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		String[] item = new String[] { "chargeInfo_value",
				"chargeInfo_account", "chargeInfo_password",
				"chargeInfo_charge", "chargeInfo_game" };
		// Measured on the widest label so every field starts at the same x; tfW is the width left
		// over for the field.
		int labelW = BasePaint.getStringWidth("密码：(单位：元)");
		int tfW = BOX_W - 25 - labelW;
		BasePaint.getStringWidth("重新选择充值方式");
		/* 充值方式及详情的高度 */
		// 图片高度
		int imageHeight = BasePaint
				.getImageHeight(Recharge.channelRes[channelIdx]);
		// A missing or empty image still reserves a height of 48.
		if (imageHeight <= 0) {
			imageHeight = 48;
		}
		// 文字描述
		int strHeight = UtilAPI.getStringInRectHeight(
				Recharge.channelDec[channelIdx], BOX_W - 15);
		// The panel content is the scaled image height plus the description wrapped to the panel
		// width.
		int contentH = BaseRes.getResHeight(imageHeight, 0) + strHeight;
		info_Infopanle_H = contentH + 5;
		// 输入区至少保留 85 的高度
		int restH = BOX_H - info_Infopanle_H;
		// Keeps at least 85 for the input rows; for example BOX_H 200 with a 150 panel gives restH
		// 50, so the panel shrinks to 115 and scrolls its contentH+10 content.
		if (restH < 85) {
			info_Infopanle_H = BOX_H - 85;
			restH = 85;
		}
		// Destroying first lets repeated calls rebuild the panel without duplicates.
		InfoPanel.destroy("chargeInfo");
		InfoPanel.newInfoPanel("chargeInfo", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short) (BOX_W - 15), (short) info_Infopanle_H });
		InfoPanel.setSize("chargeInfo", BOX_W - 15, contentH + 10);
		// Subtracts three 25-high rows and a 10 margin, then splits the rest into 4 gaps; restH
		// 125 gives (125-85)/4 = 10.
		int itemGap = (restH - 75 - 10) / 4;
		/***************** commandList *****************/
		int buttonH = UtilAPI.getButtonHeight(11);
		CommandList.destroy("chargeInfo", true);
		// Commands are added in this order. Without account and password, pay becomes index 1 and
		// back index 2, which runChargeInfo relies on.
		Command.newCmd(item[0], 24, -1, -1, "", tfW);// 面额输入框
		if (Recharge.zhifubao == 0) {
			Command.newCmd(item[1], 24, -1, -1, "", tfW);// 帐号输入框
			Command.newCmd(item[2], 24, -1, -1, "", tfW);// 密码输入框
		}
		Command.newCmd(item[3], 8, 3076, 3076, "支付", BW);
		Command.newCmd(item[4], 8, 2547, 2547, "返回", BW);
		// Positions are assigned only when newCmdGroup returns 0.
		if (CommandList.newCmdGroup("chargeInfo") == 0) {
			int x = UtilAPI.ComSecondUI_X + 5 + 10;
			// The first row starts one itemGap below the panel. Each row is 25 high with its
			// button centred by (gap-buttonH)/2, and rows step by gap+itemGap.
			int y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5
					+ itemGap, gap = 25;
			CommandList.addGroupCmd("chargeInfo", item[0], x + labelW, y
					+ (gap - buttonH) / 2);
			if (Recharge.zhifubao == 0) {
				CommandList.addGroupCmd("chargeInfo", item[1], x + labelW, y
						+ itemGap + gap + (gap - buttonH) / 2);
				CommandList.addGroupCmd("chargeInfo", item[2], x + labelW, y
						+ 2 * (gap + itemGap) + (gap - buttonH) / 2);
			}
			// Pay sits at the bottom left and back at the bottom right, BH above the bottom edge.
			y = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 10 - BH * 2;
			CommandList.addGroupCmd("chargeInfo", item[3],
					UtilAPI.ComSecondUI_X + 5, y + 5 + BH);
			CommandList.addGroupCmd("chargeInfo", item[4],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y
							+ 5 + BH);
		}
		// Each opening starts empty, and chargeValueInt 0 fails checkzhifuxinxi until a number is
		// entered.
		Recharge.chargeValue = "";
		Recharge.chargeAccount = "";
		Recharge.chargePassword = "";
		Recharge.chargeValueInt = 0;
		chargeInfo_mainidx = STATE_INPUT_OK;
	}

	/**
	 * 充值信息界面运行相关菜单.
	 * 
	 * @return 命令相关值
	 */
	public static int runChargeInfo() {
		// Keys match the showText calls below. Text is copied only when it is non-empty and
		// changed; non-digit text shows a tip and clears the field, so chargeValue keeps the last
		// valid number.
		String inputValue = BaseInput.getText("value");
		if (!inputValue.equals("") && !inputValue.equals(Recharge.chargeValue)) {
			if (BaseUtil.isDigital(inputValue)) {
				Recharge.chargeValue = inputValue;
				Recharge.chargeValueInt = BaseUtil
						.intValue(Recharge.chargeValue);
				ZhiFubaoAPI.totol_fee = inputValue;
			} else {
				UtilAPI.initComTip("请输入数值型的面额值!");
				BaseInput.clearText("value");
			}
		}
		inputValue = BaseInput.getText("chargeaccount");
		// Empty text never overwrites, so a stored value cannot be cleared back to "" from the
		// input.
		if (!inputValue.equals("")
				&& !inputValue.equals(Recharge.chargeAccount)) {
			Recharge.chargeAccount = inputValue;
		}
		inputValue = BaseInput.getText("chargepass");
		if (!inputValue.equals("")
				&& !inputValue.equals(Recharge.chargePassword)) {
			Recharge.chargePassword = inputValue;
		}

		// Focus returns to the list when the panel returns 2 or when entry 3 of its position info
		// reaches entry 7.
		int infoidx = InfoPanel.run("chargeInfo",
				chargeInfo_mainidx == 0 ? 3 : 2);
		if (infoidx == 2
				|| InfoPanel.getPosInfo("chargeInfo")[3] >= InfoPanel
						.getPosInfo("chargeInfo")[7]) {
			chargeInfo_mainidx = 1;
			if (infoidx == 2) {
				BaseInput.clearState();
			}
		}
		// These two key masks jump straight to pay or back and give focus to the list.
		if (BaseInput.isSingleKeyPressed(131072)) {
			chargeInfo_mainidx = STATE_INPUT_OK;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_charge");
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			chargeInfo_mainidx = STATE_INPUT_OK;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_game");
			BaseInput.clearState();
		}
		// A single press of key 1 on the amount row hands focus to the info panel; a held press
		// only clears input state.
		if (chargeInfo_mainidx == STATE_INPUT_OK
				&& CommandList.getSelectIdx("chargeInfo") == 0) {
			if (BaseInput.isSingleKeyPressed(1)) {
				chargeInfo_mainidx = STATE_INPUT_NULL;
				BaseInput.clearState();
			} else if (BaseInput.isSteadyKeyPressed(1)) {
				BaseInput.clearState();
			}
		}
		String cmdResult = CommandList.run("chargeInfo",
				chargeInfo_mainidx == STATE_INPUT_OK ? 3 : 2);
		// A result ending in "2" activates the selected command; "1" just restores list focus.
		if (cmdResult.endsWith("2")) {
			byte selIdx = CommandList.getSelectIdx("chargeInfo");
			if (selIdx == 0) {
				BaseInput.showText("value", "请输入充值的面额", Recharge.chargeValue,
						0, 0, INPUT_MAX_CHARGEVALUE, 1, false);
			} else if (selIdx == 1) {
				// Here index 1 is pay, because the account field is absent.
				if (Recharge.zhifubao != 0) {
					return 2;
				}
				BaseInput.showText("chargeaccount", "请输入充值卡号",
						Recharge.chargeAccount, 0, 0,
						INPUT_MAX_CHARGEACCOUNT, 0, false);
			} else if (selIdx == 2) {
				// Here index 2 is back.
				if (Recharge.zhifubao != 0) {
					BaseInput.clearText();
					return 0;
				}
				BaseInput.showText("chargepass", "请输入充值密码",
						Recharge.chargePassword, 0, 0,
						INPUT_MAX_CHARGEPASSWORD, 0, false);
			} else if (selIdx == 3) {
				return 2;
			} else if (selIdx == 4) {
				BaseInput.clearText();
				return 0;
			}
		} else if (cmdResult.equals("1")) {
			chargeInfo_mainidx = STATE_INPUT_OK;
		}
		// -1 keeps the caller on this screen.
		return -1;
	}

	/**
	 * 绘制充值信息界面.
	 */
	public static void drawChargeInfo() {
		UIHandler.drawComSecondUI((short) 3075);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX_H);
		CommandList.draw("chargeInfo", chargeInfo_mainidx == STATE_INPUT_OK,
				true);
		int infoX = UtilAPI.ComSecondUI_X + 5 + 5;
		int infoY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		InfoPanel.drawScroll("chargeInfo", infoX + BOX_W - 15, infoY + 2,
				info_Infopanle_H - 7);
		// The clip is saved, narrowed to the panel, and restored afterwards so later drawing is
		// not cut off. Content shifts up by the scroll offset in entry 5.
		int oldRect[] = BasePaint.getClip();
		BasePaint.setClip(infoX, infoY + 5, BOX_W - 10,
				info_Infopanle_H - 5);
		short height = InfoPanel.getPosInfo("chargeInfo")[5];
		int imageSize[] = Recharge.drawChannelImage(channelIdx, infoX,
				infoY + 5 - height);
		// The name sits right of the image with its text bottom level with the image bottom.
		UtilAPI.drawString(Recharge.channelName[channelIdx], infoX + 5
				+ imageSize[0], infoY + 5 + imageSize[1] - FontH - height, 0,
				8321219);
		BasePaint.setColor(3328089);
		BasePaint.drawStringRect(Recharge.channelDec[channelIdx], infoX, infoY
				+ 5 + imageSize[1] - height, infoX, infoY + 5, BOX_W - 10,
				info_Infopanle_H - 5);
		BasePaint.setClip(oldRect[0], oldRect[1], oldRect[2], oldRect[3]);
		UtilAPI.drawButton(infoX, infoY + info_Infopanle_H, 10, BOX_W - 10, "",
				false);
		int labelW = BasePaint.getStringWidth("密码：(单位：元)");
		int tfW = BOX_W - 25 - labelW;
		// Same result as itemGap in initChargeInfo, since restH there equals BOX_H minus
		// info_Infopanle_H, even after clamping.
		int itemGap = (BOX_H - 75 - info_Infopanle_H - 10) / 4;
		int startx = infoX + 5, starty = infoY
				+ (info_Infopanle_H + itemGap + 5), gap = 25;
		int itemDy;
		itemDy = (gap - FontH) / 2;
		UtilAPI.drawString("面额：(单位:元)", startx + 5, starty + itemDy, 0,
				13421772);
		UtilAPI.drawStringInLine(Recharge.chargeValue, CommandList
				.getGroupCmdPosX("chargeInfo", "chargeInfo_value") + 5, starty
				+ itemDy, tfW, 16711680);
		if (Recharge.zhifubao == 0) {
			// Rows after the first step by gap+itemGap, matching the positions set in
			// initChargeInfo.
			itemGap += gap;
			starty += itemGap;
			UtilAPI.drawString("卡号：", startx + 5, starty + itemDy, 0,
					13421772);
			UtilAPI.drawStringInLine(Recharge.chargeAccount, CommandList
					.getGroupCmdPosX("chargeInfo", "chargeInfo_account") + 5,
					starty + itemDy, tfW, 16711680);
			starty += itemGap;
			UtilAPI.drawString("密码：", startx + 5, starty + itemDy, 0,
					13421772);
			UtilAPI.drawStringInLine(Recharge.chargePassword, CommandList
					.getGroupCmdPosX("chargeInfo", "chargeInfo_password") + 5,
					starty + itemDy, tfW, 16711680);
		}
	}

	/**
	 * 检查充值信息.
	 */
	public static void checkzhifuxinxi() {
		// Checks run in order and the first failure shows a tip; status 2 and the confirmation
		// appear only when all pass.
		if (Recharge.zhifubao == 0) {
			if (Recharge.chargeValue.equals("")) {
				UtilAPI.initComTip("请输入充值面额!");
			} else if (Recharge.chargeValueInt <= 0) {
				UtilAPI.initComTip("请输入正确的充值面额!");
			} else if (Recharge.chargeAccount.equals("")) {
				UtilAPI.initComTip("请输入充值卡号!");
			} else if (Recharge.chargePassword.equals("")) {
				UtilAPI.initComTip("请输入充值卡密码!");
			} else {
				Recharge.status = 2;
				UtilAPI.initComBigTip("您确定充值" + Recharge.chargeValue + "元吗?"
						+ "\n卡号:" + Recharge.chargeAccount + "\n密码:"
						+ Recharge.chargePassword, 0);
			}
		} else {
			// Without account fields only the amount is checked.
			if (Recharge.chargeValue.equals("")) {
				UtilAPI.initComTip("请输入充值面额!");
			} else if (Recharge.chargeValueInt <= 0) {
				UtilAPI.initComTip("请输入正确的充值面额!");
			} else {
				Recharge.status = 2;
				UtilAPI.initComBigTip("您确定充值" + Recharge.chargeValue + "元吗?",
						0);
			}
		}
	}

}
