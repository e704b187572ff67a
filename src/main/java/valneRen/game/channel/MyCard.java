/*
 * Drives two screens for the MyCard payment channel and then requests an order serial. The first
 * screen lists the products in the MyCardAPI arrays. The second screen is a card form with account
 * and password fields, under a scrollable description of the selected channel. Each screen has an
 * init, run and draw method that share static layout and focus fields, so init must run before its
 * run and draw are called. Each run method returns -1 to stay on its screen, 0 to go back, and 2
 * to request payment from the card form. Choosing a product calls reqRechargeOrder, which builds a
 * random serial and queues a passport request.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.Recharge;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class MyCard {
	/**
	 * Alphabet of 36 one-character strings: a to z, then 0 to 9. randomOrder picks serial
	 * characters from it by index.
	 */
	static String[] randomString = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
			"p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	public static short channelIdx;
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();

	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	/**
	 * Set by each init method, because the two screens reserve different space below the box.
	 */
	static int BOX_H;
	/**
	 * Gaps are scaled from a 240x320 base screen. For example, a 480-wide screen gives GAP_X = 10,
	 * so BW = 60.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;

	static int BW = GAP_X * 2 + 40;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW2 = GAP_X * 2 + 60;

	public static boolean isMycard = false;

	// 选择充值金流界面
	public static boolean isReqmycardChargeList = false;// 是否请求charge-list
	static int FontH = BasePaint.getFontHeight();

	public static byte mycardchargelist_mainidx = 0;// 索引 0，内容 1，命令列表
	public static int mycardChargeList_Sel = 0;// 充值金流选中项

	/**
	 * Rebuilds the command group and the item list from scratch, so stale entries never survive a
	 * re-entry. Items are added only when newItemList returns 0. The list gets one row per product
	 * service id; a null id array leaves it empty.
	 */
	public static void initSecondChargeList() {
		String[] ss = new String[] { "remycardchargelist_return", };
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH - FontH;
		CommandList.destroy("remycardchargelist", true);// 命令列表
		Command.newCmd(ss[0], 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup("remycardchargelist") == 0) {
			CommandList.addGroupCmd("remycardchargelist", ss[0],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy("remycardchargelist");

		// Each row is two font lines high, but at least 50. For example, FontH 20 gives 40, which
		// is raised to 50.
		int h = 2 * FontH;
		if (h < 50) {
			h = 50;
		}
		if (ItemList.newItemList("remycardchargelist", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + FontH),
				(short) BOX_W, (short) BOX_H }) == 0) {
			if (MyCardAPI.mycardProductServiceId != null) {
				for (int i = 0; i < MyCardAPI.mycardProductServiceId.length; i++) {
					ItemList.addItem("remycardchargelist", h);
				}
			}
		}
		// Focus starts on the item list (0) rather than on the return button (1).
		mycardchargelist_mainidx = 0;
	}

	/**
	 * Focus alternates between the item list (0) and the command list (1). It returns 0 only when
	 * the return command is activated, and -1 otherwise, including after an order has been
	 * requested.
	 */
	public static int runSecondChargeList() {
		int runmodel = 0;
		int status = UtilAPI.runButtonSelect();
		if (status == 0) {
			// With focus on the return button, the confirm key moves focus back into the list
			// instead of activating the button.
			if (mycardchargelist_mainidx == 1) {
				if (CommandList.getSelectIdx("remycardchargelist") == 0) {
					if (BaseInput.isSingleKeyPressed(0x0001)) {// 确认键
						mycardchargelist_mainidx = 0;
						BaseInput.clearState();
					}
				}
			}
			// Soft key 2 jumps to the return button and consumes the frame's input.
			if (BaseInput.isSingleKeyPressed(0x00040000)) {
				mycardchargelist_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			// The command list gets key mode 3 while focused and 2 otherwise. A tip ending in "2"
			// means activation, and one ending in "1" means it asks for focus.
			String tip = CommandList.run("remycardchargelist", mycardchargelist_mainidx == 1 ? 3 : 2);
			if (tip.endsWith("2")) {
				runmodel = 1;
				BaseInput.clearState();
			} else if (tip.endsWith("1")) {
				mycardchargelist_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			// An empty list cannot hold focus, so focus moves to the command list.
			if (ItemList.getItemNum("remycardchargelist") <= 0 && mycardchargelist_mainidx == 0) {
				mycardchargelist_mainidx = 1;
			} else {
				int keyModel = mycardchargelist_mainidx != 0 ? 2 : 3;
				int iconIdx = ItemList.runItemList("remycardchargelist", keyModel);
				// An index equal to the item count means the user moved past the last row, which
				// hands focus to the command list. Values of -100 or less keep focus on the list,
				// and values of 10000 or more act as a selection.
				if (iconIdx == ItemList.getItemNum("remycardchargelist") && mycardchargelist_mainidx == 0) {
					mycardchargelist_mainidx = 1;
					BaseInput.clearState();
				} else if (iconIdx <= -100) {
					mycardchargelist_mainidx = 0;
				} else if (iconIdx >= 10000) {
					mycardchargelist_mainidx = 0;
					runmodel = 1;
				}
			}
		}
		// Status 2 from runButtonSelect, or an activation detected above, commits the currently
		// focused element.
		if (status == 2 || runmodel != 0) {
			if (mycardchargelist_mainidx == 0) {
				mycardChargeList_Sel = ItemList.getSelectIdx("remycardchargelist");
				// The serial length depends on the channel passage: 16 random characters for 3402
				// and 20 for 3403. Other passages request nothing.
				if (Recharge.channelPassage[Recharge.ChargeList_Sel] == 3402) {
					BaseUtil.println("选中充值金流类型：" + MyCardAPI.mycardFactoryName[mycardChargeList_Sel]);
					reqRechargeOrder(16, "");
				} else if (Recharge.channelPassage[Recharge.ChargeList_Sel] == 3403) {
					BaseUtil.println("选中充值金流类型：" + MyCardAPI.mycardFactoryName[mycardChargeList_Sel]);
					reqRechargeOrder(20, "");
				}
			} else if (mycardchargelist_mainidx == 1) {
				// 返回
				return 0;
			}
			RollField.destroy();
		}

		return -1;
	}

	/**
	 * Rows are drawn by hand inside a clip rectangle. They use the item list's scroll offset, so
	 * only rows that overlap the box are painted.
	 */
	public static void drawSecondChargeList() {
		UIHandler.drawComSecondUI((short) 3290);// 游戏中UI标题
		CommandList.draw("remycardchargelist", mycardchargelist_mainidx == 1, true);
		BaseRes.drawPng(3294, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
				0);
		short[] posinfo = ItemList.getPosInfo("remycardchargelist");
		int x = posinfo[0];
		int y = posinfo[1];
		int w = posinfo[2];
		int h = posinfo[3];
		if (ItemList.getItemNum("remycardchargelist") <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);// 白色框，暗红色边框
		} else {
			ItemList.drawScroll("remycardchargelist", x + w, y, h);
			// Position index 5 divided by the item count gives each row's height, minus a 3-pixel
			// gap between boxes.
			int fh = ItemList.getPosInfo("remycardchargelist")[5] / ItemList.getItemNum("remycardchargelist") - 3;
			// Position index 4 is subtracted from every row offset, so it acts as the scroll
			// offset.
			short pos = ItemList.getPosInfo("remycardchargelist")[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (int i = 0; i < ItemList.getItemNum("remycardchargelist"); i++) {
				int offsetY = ItemList.getItemPos("remycardchargelist", i);
				// Rows that end above the top, or start below the bottom of the box, are skipped.
				if (offsetY + fh - pos <= 0) {
				} else if (offsetY - pos > h) {
				} else {
					int sel = 0;
					if (ItemList.getSelectIdx("remycardchargelist") == i && mycardchargelist_mainidx == 0) {
						sel = 1;
					}

					UtilAPI.drawBox(5, x, y + offsetY - pos, w, fh);// 白色框，暗红色边框
					// The name, price and gold arrays are indexed by row, so they must be at least
					// as long as the product service id array.
					if (Recharge.channelPassage[Recharge.ChargeList_Sel] == 3402) {// 点卡充值==3402
						int x1 = x + 10 + 0;
						int y1 = y + offsetY - pos + (fh - 2 * FontH) / 3;
						UtilAPI.drawString(MyCardAPI.mycardFactoryName[i], x1, y1, 0, 8321219);

						int y2 = y + offsetY - pos + (fh - 2 * FontH) / 3 + 1 + FontH;
						UtilAPI.drawString(MyCardAPI.mycardProductServiceId[i], x1, y2, 0,
								8321219);

						int x3 = x + 12 + 0 + 100;
						int y3 = y + offsetY - pos + (fh - 2 * FontH) / 3 + 1 + FontH;
						UtilAPI.drawString("(price：" + MyCardAPI.mycardPrice[i] + " 黃金："
								+ MyCardAPI.mycardGold[i] + ")", x3, y3, 0, 8321219);
					} else if (Recharge.channelPassage[Recharge.ChargeList_Sel] == 3403) {// 点卡充值==3403
						int x1 = x + 10 + 0;
						int y1 = y + offsetY - pos + (fh - 2 * FontH) / 3;
						UtilAPI.drawString(MyCardAPI.mycardFactoryName[i], x1, y1, 0, 8321219);

						int x3 = x + 12 + 0;
						int y3 = y + offsetY - pos + (fh - 2 * FontH) / 3 + 1 + FontH;
						UtilAPI.drawString(" 黃金：" + MyCardAPI.mycardGold[i], x3, y3, 0, 8321219);
					}

					if (sel != 0) {
						UtilAPI.drawBox(3, x - 2, y + offsetY - pos - 3, w + 4, fh + 6);// 选中框
					}
				}
			}
			// Restores the caller's clip so later drawing is not cut to the list box.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			UtilAPI.drawButton(x - 3, y, 10, w + 10, "", false);
			UIHandler.drawDownLine();
		}
	}

	// 充值信息界面
	public static int info_Infopanle_H;
	/**
	 * Starts at 1 after init, so focus begins on the command list.
	 */
	public static byte chargeInfo_mainidx;// 索引 0，内容 1，命令列表

	/**
	 * Stores the channel index that drawChargeInfo reads, and sizes a description panel above two
	 * input rows. It creates two input commands of width w2 and the pay and return buttons, then
	 * clears the values held in Recharge.
	 */
	public static void initChargeInfo(int channelIdx) {
		MyCard.channelIdx = (short) channelIdx;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		String[] ss = new String[] { "chargeInfo_account", "chargeInfo_password", "chargeInfo_charge",
				"chargeInfo_game" };
		// The label column is as wide as the localized password label plus its colon, and the
		// input fields fill the rest of the box.
		int w = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1367, "di_密码", null) + "：");
		int w2 = BOX_W - 25 - w;

		BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1730, "di_提示重选充值方式", null));// 提示文本宽度
		// If the channel image has no usable height, 48 is used instead.
		int iconHeight = BasePaint.getImageHeight(Recharge.channelRes[channelIdx]);
		if (iconHeight <= 0) {
			iconHeight = 48;
		}
		int contentHeight = UtilAPI.getStringInRectHeight(Recharge.channelDec[channelIdx], BOX_W - 15);
		int h = BaseRes.getResHeight(iconHeight, 0) + contentHeight;// 内容像加内容文字
		info_Infopanle_H = h + 5;
		int h2 = BOX_H - info_Infopanle_H;

		// 输入区至少保留 85 的高度
		if (h2 < 85) {
			info_Infopanle_H = BOX_H - 85;
			h2 = 85;
		}

		InfoPanel.destroy("chargeInfo");
		InfoPanel.newInfoPanel("chargeInfo",
				new short[] { (short) (UtilAPI.ComSecondUI_X + 10),
						(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10), (short) (BOX_W - 15),
						(short) info_Infopanle_H });
		// The visible height stays info_Infopanle_H, while the content size is h + 10. When the
		// content is taller, the panel scrolls.
		InfoPanel.setSize("chargeInfo" ,(BOX_W - 15),(h + 10));
		// The spacing for the two 25-pixel input rows comes from the 85 reserved pixels.
		// drawChargeInfo repeats this formula so its labels line up with the fields.
		int h3 = (h2 - 75 - 10) / 4;
		int fh1 = UtilAPI.getButtonHeight(11);
		CommandList.destroy("chargeInfo", true);
		Command.newCmd(ss[0], 24, -1, -1, "", w2);
		Command.newCmd(ss[1], 24, -1, -1, "",
				w2);
		Command.newCmd(ss[2], 8, 3076,
				3076, "支付", BW);
		Command.newCmd(ss[3], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("chargeInfo") == 0) {
			CommandList.addGroupCmd("chargeInfo", ss[0],
					UtilAPI.ComSecondUI_X + 5 + 10 + w,
					UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5 + h3 + (25 - fh1) / 2);
			CommandList.addGroupCmd("chargeInfo", ss[1],
					UtilAPI.ComSecondUI_X + 5 + 10 + w ,
					UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5 + h3 + h3 + 25 + (25 - fh1) / 2);
			CommandList.addGroupCmd("chargeInfo", ss[2],
					UtilAPI.ComSecondUI_X + 5,
					(UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2) + 5 + BH);
			CommandList.addGroupCmd("chargeInfo", ss[3],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					(UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2) + 5 + BH);
		}
		Recharge.chargeValue = "";
		Recharge.chargeAccount = "";
		Recharge.chargePassword = "";
		Recharge.chargeValueInt = 0;
		chargeInfo_mainidx = 1;
	}

	/**
	 * Returns 2 when pay is activated, 0 when return is activated, and -1 otherwise.
	 */
	public static int runChargeInfo() {
		String tip;
		// Only a non-empty value that differs from the stored one replaces it. Emptying an input
		// box therefore keeps the previous account or password.
		String account = BaseInput.getText("chargeaccount");
		if (!account.equals("") && !account.equals(Recharge.chargeAccount)) {
			Recharge.chargeAccount = account;
		}
		String password = BaseInput.getText("chargepass");
		if (!password.equals("") && !password.equals(Recharge.chargePassword)) {
			Recharge.chargePassword = password;
		}
		int panelKey = InfoPanel.run("chargeInfo", chargeInfo_mainidx == 0 ? 3 : 2);
		// Focus goes back to the commands when the panel releases it, or when its visible height
		// (index 3) covers its content (index 7), leaving nothing to scroll.
		if (panelKey == 2
				|| InfoPanel.getPosInfo("chargeInfo")[3] >= InfoPanel.getPosInfo("chargeInfo")[7]) {
			chargeInfo_mainidx = 1;
			if (panelKey == 2) {
				BaseInput.clearState();
			}
		}

		// The soft keys move the selection directly to pay or to return, without activating them.
		if (BaseInput.isSingleKeyPressed(0x00020000)) {// 软键1
			chargeInfo_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_charge");
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(0x00040000)) {// 软键2
			chargeInfo_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_game");
			BaseInput.clearState();
		}
		if (chargeInfo_mainidx == 1) {
			// Confirm on the first input (index 0) moves focus up into the description panel. A
			// held key is swallowed so it cannot repeat.
			if (CommandList.getSelectIdx("chargeInfo") == 0) {
				if (BaseInput.isSingleKeyPressed(0x0001)) {// 回车键
					chargeInfo_mainidx = 0;
					BaseInput.clearState();
				} else if (BaseInput.isSteadyKeyPressed(0x0001)) {
					BaseInput.clearState();
				}
			}
		}

		tip = CommandList.run("chargeInfo", chargeInfo_mainidx == 1 ? 3 : 2);
		if (tip.endsWith("2")) {
			// Indices follow the order in which the commands were added: account, password, pay,
			// return.
			byte idx = CommandList.getSelectIdx("chargeInfo");
			if (idx == 0) {
				BaseInput.showText("chargeaccount", SentenceExtraction.getSentenceByTitle(1744, "di_提示输充值卡号", null),
						Recharge.chargeAccount, 0, 0, 50, 0, false);
			} else if (idx == 1) {
				BaseInput.showText("chargepass", SentenceExtraction.getSentenceByTitle(1742, "di_提示输充值密码", null),
						Recharge.chargePassword, 0, 0, 50, 0, false);
			} else if (idx == 2) {
				return 2;
			} else if (idx == 3) {
				// 返回
				BaseInput.clearText();
				return 0;
			}
		} else if (tip.equals("1")) {
			chargeInfo_mainidx = 1;
		}

		return -1;
	}

	/**
	 * Shares its layout with initChargeInfo. The description panel is drawn clipped and scrolled
	 * by position index 5, and the two labelled input rows are drawn below it.
	 */
	public static void drawChargeInfo() {
		UIHandler.drawComSecondUI((short) 3075);// 游戏中UI标题
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX_H);// 白色框，暗红色边框

		CommandList.draw("chargeInfo", chargeInfo_mainidx == 1, true);

		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		InfoPanel.drawScroll("chargeInfo", x + BOX_W - 15, y + 2, info_Infopanle_H - 7);
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(x, y + 5, BOX_W - 10, info_Infopanle_H - 5);

		int offy = InfoPanel.getPosInfo("chargeInfo")[5];
		int[] wh = Recharge.drawChannelImage(channelIdx, x, y + 5 - offy);
		UtilAPI.drawString(Recharge.channelName[channelIdx], x + 5 + wh[0], y + 5 + wh[1] - FontH - offy, 0,
				8321219);
		BasePaint.setColor(3328089);
		BasePaint.drawStringRect(Recharge.channelDec[channelIdx], x, y - offy + 5 + wh[1], x, y + 5,
				BOX_W - 10, info_Infopanle_H - 5);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		UtilAPI.drawButton(x, y + info_Infopanle_H, 10, BOX_W - 10, "", false);

		int w = Command.getCmdWidth("chargeInfo_password");
		// Equals h3 from initChargeInfo, because BOX_H - info_Infopanle_H is the input area h2.
		int h = (BOX_H - 75 - info_Infopanle_H - 10) / 4;
		int offy2 = y + info_Infopanle_H + h + 5;
		int posx = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_account");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1773, "di_标题卡号", null), x + 10, offy2 + (25 - FontH) / 2,
				0, 13421772);
		UtilAPI.drawStringInLine(Recharge.chargeAccount, posx + 5, offy2 + (25 - FontH) / 2, w, 16711680);


		offy2 = offy2 + 25 + h;
		posx = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_password");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1367, "di_密码", null) + "：",
				x + 10, offy2 + (25 - FontH) / 2, 0, 13421772);
		UtilAPI.drawStringInLine(Recharge.chargePassword, posx + 5, offy2 + (25 - FontH) / 2, w,
				16711680);

	}

	/**
	 * Checks that the account is filled in, then the password, and shows a tip for the first one
	 * missing. Only when both are present does it set Recharge.status to 2 and show a confirmation
	 * that repeats both values.
	 */
	public static void checkzhifuxinxi() {
		if (Recharge.chargeAccount.equals(""))
			UtilAPI.initComTip("請輸入充值卡號!");
		else if (Recharge.chargePassword.equals(""))
			UtilAPI.initComTip("請輸入充值密碼!");
		else {
			Recharge.status = 2;
			UtilAPI.initComBigTip("您確定充值卡號:" + Recharge.chargeAccount + "\n密碼:" + Recharge.chargePassword, 0);
		}
	}

	
	/**
	 * Builds a string of exactly num characters from randomString. Draws outside 0 to 35 are
	 * discarded and retried, so every kept index is valid. For example, num 16 yields 16
	 * characters; zero or a negative num yields an empty string.
	 */
	public static String randomOrder(int num) {
		String order = "";
		int index = 0;
		int i = 0;
		while (i < num) {
			index = BaseMath.getRandam(36);
			if (index >= 0 && index < randomString.length) {
				order += randomString[index];
				i++;
			}
		}
		return order;
	}

	/**
	 * The serial is random characters followed by extData. When Recharge.channelPassage exists,
	 * the request also carries the channel's typeId. Recharge.order is cleared so that a fresh
	 * order can be detected, and a connecting tip is shown.
	 */
	public static void reqRechargeOrder(int randomNum, String extData) {
		String serial = randomOrder(randomNum) + extData;
		String url = "asset/charge/order-serial.action?" + "session="
				+ PassportConn.getCurPassportSessionId() + "&serial=" + serial;
		BaseUtil.println("获取订单号serial=" + serial);
		PassportConn.addSendInfo(13, (null != Recharge.channelPassage)
				? ("asset/charge/order-serial.action?" + "session="
						+ PassportConn.getCurPassportSessionId() + "&typeId="
						+ Recharge.channelId[Recharge.ChargeList_Sel] + "&serial=" + serial)
				: url);
		Recharge.order = null;
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1746, "di_提示生成订单", null));
	}

	/**
	 * Parses decimal tokens separated by a one-character separator into bytes and decodes them
	 * with the platform charset. Each token that ends at a separator fills the next slot. The
	 * array has one more slot than there are separators, so the final slot stays 0. For example,
	 * "65,66," gives bytes 65, 66 and 0.
	 */
	public static String bytetoString(String str, String split) {
		int offsetcount = 0;
		for (int i = 0; i < str.length(); i++) {
			// Compares one character at a time, so a separator longer than one character never
			// matches.
			if (split.equals(str.substring(i, i + 1))) {
				++offsetcount;
			}
		}
		int offsetcount1 = offsetcount + 1;
		byte[] order = new byte[offsetcount1];
		int a = 0;
		int b = 0;
		for (int j = 0; j < str.length(); j++) {
			if (split.equals(str.substring(j, j + 1))) {
				String temp1;
				if (a == 0) {
					temp1 = str.substring(a, j);
				} else {
					// After the first token, a points at the previous separator, and the
					// pre-increment skips it.
					temp1 = str.substring(++a, j);
				}
				byte b1 = (byte) BaseUtil.intValue(temp1);
				order[b] = b1;
				b++;
				a = j;
			}
		}
		return new String(order);
	}

}
