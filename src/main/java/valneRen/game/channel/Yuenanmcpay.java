/*
 * Runs a card top-up screen whose state lives in static fields. initChargeInfo sets the channel
 * and lays out a scrolling description panel and a command group of serial and PIN inputs plus pay
 * and back buttons. runChargeInfo is polled each frame for input, drawChargeInfo paints the same
 * layout, checkCardinfo validates the card, and reqCharge queues the request. initChargeInfo must
 * run first, since it sets channelIdx, BOX_H and info_Infopanle_H, which the other methods use.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PassportConn;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.Properties;
import valneRen.game.Recharge;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class Yuenanmcpay {

	/**
	 * Focus owner: 0 is the description panel, 1 the command list; runChargeInfo runs the focused
	 * one with 3 and the other with 2.
	 */
	public static byte chargeInfo_mainidx;
	public static String chargeAccount= "";
	public static String chargePassword= "";
	public static String chargeValue= "";
	public static int chargeValueInt;
	public static short channelIdx;
	public static int info_Infopanle_H;
	/**
	 * Read once at class load, so GAP_X, GAP_Y and the button widths stay fixed afterwards.
	 */
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	// --------------- 面板参数 ---------------
	static int BOX_W = UtilAPI.ComSecondUI_W - 10; // 面板宽度
	static int BOX_H;
	// --------------- 面板间的空隙 ---------------
	static int GAP_X = SCREEN_W * 5 / 240; // 横向间距
	static int GAP_Y = SCREEN_H * 5 / 320; // 纵向间距
	// --------------- 按钮参数 ---------------
	static int BW = GAP_X * 2 + 40; // 按钮宽度
	static int BW2 = GAP_X * 2 + 60; // 按钮宽度
	static int BH = UtilAPI.getButtonHeight(8); // 按钮高度
	static int FontH = BasePaint.getFontHeight();

	/**
	 * Sends the session, Recharge.order, channel, role, card type and the stored serial and PIN;
	 * only the serial and PIN go through encodeParam.
	 */
	public static void reqCharge(String typeId, String typeName, int typeCode) {
		PassportConn.addSendInfo(12, new StringBuffer(
				"asset/charge/vietnammc.action?")
				.append("session=" + PassportConn.getCurPassportSessionId())
				.append("&")
				.append("orderId=" + Recharge.order)
				.append("&")
				.append("channelCode=" + Properties.getChannelNum())
				.append("&")
				.append("roleId=" + Role.getId())
				.append("&")
				.append("typeId=" + typeId)
				.append("&")
				.append("typeName=" + typeName)
				.append("&")
				.append("typeCode=" + typeCode)
				.append("&")
				.append("account=" + encodeParam(chargeAccount))
				.append("&")
				.append("password=" + encodeParam(chargePassword)).toString());
	}

	/**
	 * Percent-encodes the UTF-8 bytes, keeping letters, digits and - _ . ~; "a b" gives "a%20b"
	 * and "é" (0xC3 0xA9) gives "%C3%A9".
	 */
	private static String encodeParam(String value) {
		byte[] bytes;
		try {
			bytes = value.getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			bytes = value.getBytes();
		}
		String hex = "0123456789ABCDEF";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// Masking turns a negative byte into 0 to 255, so both nibbles index the 16-character
			// hex table.
			int c = bytes[i] & 0xff;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
					|| (c >= '0' && c <= '9') || c == '-' || c == '_'
					|| c == '.' || c == '~') {
				sb.append((char) c);
			} else {
				sb.append('%').append(hex.charAt(c >> 4))
						.append(hex.charAt(c & 0x0f));
			}
		}
		return sb.toString();
	}

	/**
	 * Returns 2 when pay is confirmed, 0 when back is confirmed after clearing input text, and -1
	 * otherwise.
	 */
	public static int runChargeInfo() {

		String tempText = BaseInput.getText("chargeaccount");
		// Only a non-empty, changed text replaces the stored value, so an emptied input keeps the
		// old serial.
		if (!tempText.equals("") && !tempText.equals(chargeAccount)) {
			chargeAccount = tempText;
		}

		tempText = BaseInput.getText("chargepass");
		if (!tempText.equals("") && !tempText.equals(chargePassword)) {
			chargePassword = tempText;
		}

		int tempInt = InfoPanel.run("chargeInfo",
				chargeInfo_mainidx == 0 ? 3 : 2);

		// Focus moves to the list when the panel run returns 2, or when entry 3 of its position
		// info reaches entry 7.
		if (tempInt == 2
				|| InfoPanel.getPosInfo("chargeInfo")[3]>= InfoPanel
						.getPosInfo("chargeInfo")[7]) { //将主索引切换到输入面板内
			chargeInfo_mainidx = 1; //
			if (tempInt == 2) {
				BaseInput.clearState();
			}
		}
		// clearState stops the same key press from being handled again by the list run below.
		if (BaseInput.isSingleKeyPressed(131072)) { //选择充值
			chargeInfo_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_charge");
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {//选择返回
			chargeInfo_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_game");
			BaseInput.clearState();
		}
		// Only the first input can hand focus back to the panel; a held key is swallowed instead.
		if (chargeInfo_mainidx == 1 && CommandList.getSelectIdx("chargeInfo") == 0) { //选中第一个输入框时可回到说明面板
			if (BaseInput.isSingleKeyPressed(1)) {
				chargeInfo_mainidx = 0;
				BaseInput.clearState();
			} else if (BaseInput.isSteadyKeyPressed(1)) {
				BaseInput.clearState();
			}
		}

		String result = CommandList.run("chargeInfo", (byte) (chargeInfo_mainidx==1?3:2));
		// Indexes follow cmdNames in initChargeInfo, so reordering that array changes what each
		// confirm does.
		if (result.endsWith("2")) { // 确认选中项
			byte tep = CommandList.getSelectIdx("chargeInfo");
			if (tep == 0) {
				BaseInput.showText("chargeaccount", "Seri", chargeAccount, 0,
						0, 50, 0, false);
			} else if (tep == 1) {
				BaseInput.showText("chargepass", "Mã PIN", chargePassword, 0,
						0, 50, 0, false);
			} else if(tep == 2){
				//充值
				return 2;
			}else if(tep == 3){
				//返回界面
				BaseInput.clearText();
				return 0;
			}

		}else if(result.equals("1")){
			chargeInfo_mainidx = 1;
		}
		return -1;
	}

	public static void initChargeInfo(int channelid) { // 切换到充值主界面
		channelIdx = (short) channelid;
		// --------------- 面板参数 ---------------
		BOX_W = UtilAPI.ComSecondUI_W - 10; // 面板宽度

		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		String[] cmdNames = { "chargeInfo_account", //0
			"chargeInfo_password", //1
			"chargeInfo_charge", //2
			"chargeInfo_game",//3
		};

		// --------------- 创建输入框命令 ---------------
		final int LABLE_W = BasePaint.getStringWidth("Mã PIN :");
		// Inputs start after the label width of "Mã PIN :" and keep 25 px of margin.
		final int INPUT_W = BOX_W - 25 - LABLE_W;
		// --------------- 创建信息面板 ---------------
		int imageH = BasePaint.getImageHeight(Recharge.channelRes[channelIdx]); // 标题图片高度
		// A non-positive image height falls back to 48.
		imageH = imageH <= 0 ? 48 : imageH; // 图片高度默认48像素
		// 计算拉伸后文字的高度
		final int tempH1 = UtilAPI.getStringInRectHeight(
				Recharge.channelDec[channelIdx], BOX_W - 15);
		final int tempH2 = BaseRes.getResHeight(imageH, 0); // 标题图片高度
		info_Infopanle_H = tempH1 + tempH2 + 5;
		// Less than 60 px left below the panel cuts it to BOX_H - 85. For example, BOX_H 200 with
		// content 165 leaves 35, so the panel becomes 115 high and scrolls, because setSize still
		// gets the full content height.
		if (BOX_H - info_Infopanle_H < 60) {
			info_Infopanle_H = 85;
			info_Infopanle_H = BOX_H - info_Infopanle_H;
		}
		InfoPanel.destroy("chargeInfo");
		InfoPanel.newInfoPanel("chargeInfo", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short) (BOX_W - 15), (short) info_Infopanle_H });
		InfoPanel.setSize("chargeInfo", BOX_W - 15, tempH1 + tempH2 + 10); //

		// --------------- 计算按钮间隔 ---------------
		int free_Y = BOX_H - 50;
		// Three equal gaps around the two 25 px input rows: BOX_H 200 with a 115 panel gives (150
		// - 115 - 10) / 3 = 8. drawChargeInfo repeats this formula, so change both together.
		int gapY = free_Y - info_Infopanle_H - 10;
		gapY = gapY / 3;

		// 输入框背景高度
		int bg_h = UtilAPI.getButtonHeight(11);

		// --------------- 创建命令 ---------------
		CommandList.destroy("chargeInfo", true);
		Command.newCmd(cmdNames[0], 24, -1, -1, "", INPUT_W); //充值卡序列
		Command.newCmd(cmdNames[1], 24, -1, -1, "", INPUT_W); //充值卡密码
		Command.newCmd(cmdNames[2], 8, 3076,
				3076, "\u652f\u4ed8", BW); //充值
		Command.newCmd(cmdNames[3], 8, 2547,
				2547, "\u8fd4\u56de", BW);

		if (CommandList.newCmdGroup("chargeInfo") == 0) {
			int x = UtilAPI.ComSecondUI_X + 5 + 10;
			int y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5
					+ gapY;

			// (25 - bg_h) / 2 centres each input in its 25 px row.
			CommandList.addGroupCmd("chargeInfo", cmdNames[0], x + LABLE_W,
					y + (25 - bg_h) / 2);
			y = y + gapY + 25;
			CommandList.addGroupCmd("chargeInfo", cmdNames[1], x + LABLE_W,
					y + (25 - bg_h) / 2);

			// Both buttons share one row near the bottom of the second UI, pay flush left and back
			// flush right.
			y = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 10 - BH
					* 2;

			CommandList.addGroupCmd("chargeInfo", cmdNames[2],
					UtilAPI.ComSecondUI_X + 5, y + 5
							+ BH);

			CommandList
					.addGroupCmd(
							"chargeInfo",
							cmdNames[3],
							UtilAPI.ComSecondUI_X
									+ UtilAPI.ComSecondUI_W
									- 5
									- BW,
							y + 5 + BH);
		}
		chargeValue = "";
		chargeAccount = "";
		chargePassword = "";
		chargeValueInt = 0;
		chargeInfo_mainidx = 1;
	}

	/**
	 * Reads the layout fields set by initChargeInfo and repeats its row math so the labels line up
	 * with the input commands.
	 */
	public static void drawChargeInfo() {
		// 绘画边框
		UIHandler.drawComSecondUI((short) 3075);

		// --------------- 绘画面板背景 --------------- //
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX_H);

		// --------------- 绘画按钮 --------------- //
		CommandList.draw("chargeInfo", chargeInfo_mainidx == 1, true);

		// --------------- 充值信息面板 --------------- //
		final int startX = UtilAPI.ComSecondUI_X + 10; // 面板到左边框的距离
		int startY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		// 画滚动条
		InfoPanel.drawScroll("chargeInfo", BOX_W + startX - 15, startY + 2,
				info_Infopanle_H - 7);
		// 裁切面板
		int[] clip = BasePaint.getClip();
		BasePaint
				.setClip(startX, startY + 5, BOX_W - 10, info_Infopanle_H - 5);

		// 画单位图标
		int iconW = 0; // 图标宽度
		// Image, title and text all subtract entry 5 of the panel's position info, so they move
		// together. The returned width and height place the title beside the image and the text
		// under it.
		int[] imageHW = Recharge.drawChannelImage(channelIdx, startX, startY
				+ 5 - InfoPanel.getPosInfo("chargeInfo")[5]);
		iconW = imageHW[0];
		int infoH = imageHW[1]; // 标题的高度
		// 画标题
		UtilAPI.drawString(Recharge.channelName[channelIdx],
				startX + 5 + iconW, startY + 5 + imageHW[1] - FontH
						- InfoPanel.getPosInfo("chargeInfo")[5],
				0, 0x7ef8c3);
		// 画内容
		BasePaint.setColor(0x32c859);
		BasePaint.drawStringRect(Recharge.channelDec[channelIdx], startX,
				startY + 5 + infoH - InfoPanel.getPosInfo("chargeInfo")[5],
				startX, startY + 5, BOX_W - 10, info_Infopanle_H - 5);
		// 恢复面板
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		// ----------------------------------------
		// 绘制 - 注意框
		UtilAPI.drawButton(startX, startY + info_Infopanle_H,
				10, BOX_W - 10, "", false);

		// ----------------------------------------
		int tempV1 = Command
				.getCmdWidth("chargeInfo_password");
		int tempV2 = BOX_H - 50 - info_Infopanle_H;
		int gapY = (tempV2 - 10) / 3;
		startY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H;
		int cmdPosX = CommandList.getGroupCmdPosX("chargeInfo",
				"chargeInfo_value");
		startY += 5 + gapY;
		cmdPosX = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_account");
		UtilAPI.drawString("Seri :", startX + 10,
				startY + (25 - FontH) / 2, 0, 0xcccccc);
		UtilAPI.drawStringInLine(chargeAccount, 5 + cmdPosX,
				startY + (25 - FontH) / 2, tempV1, 0xff0000);

		startY = startY + gapY + 25;
		cmdPosX = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_password");
		UtilAPI.drawString("Mã PIN :", startX + 10,
				startY + (25 - FontH) / 2, 0, 0xcccccc);
		UtilAPI.drawStringInLine(chargePassword, 5 + cmdPosX,
				startY + (25 - FontH) / 2, tempV1, 0xff0000);
	}

	/**
	 * Checks the serial before the PIN and shows a tip for the first empty one. Only with both set
	 * does it set Recharge.status to 2 and show a confirmation that repeats them.
	 */
	public static void checkCardinfo() {
		if (chargeAccount.equals("")) {
			String text = SentenceExtraction.getSentenceByTitle(1744,
					"di_\u63d0\u793a\u8f93\u5145\u503c\u5361\u53f7", null);
			UtilAPI.initComTip(text);
		} else if (chargePassword.equals("")) {
			String text = SentenceExtraction.getSentenceByTitle(1743,
					"di_\u63d0\u793a\u8f93\u5145\u503c\u5361\u5bc6", null);
			UtilAPI.initComTip(text);
		} else {
			//赋值充值状态
			Recharge.status = 2;
			String tempStr = SentenceExtraction.getSentenceByTitle(1727,
					"re_\u63d0\u793a\u5145\u503c\u786e\u5b9a",
					new String[][] { { "钱值", "" } });
			UtilAPI.initComBigTip(tempStr +"\n" +"Seri :"+chargeAccount+"\n"+"Mã PIN :"+chargePassword, (byte)0);
		}
	}

}
