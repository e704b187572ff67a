package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Item;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class FiefManager {

	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FONT_H = BasePaint.getFontHeight();

	static int GAP_X = (5 * SCREEN_W) / 240;
	static int GAP_Y = (5 * SCREEN_H) / 320;

	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BOX2_H = 0;

	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;

	static int enterPort;

	// 购买商品id
	public static int buyGoodId = 0;

	// 道具描述界面
	static String[] Prop_Command_Name;
	static byte Propbuy_MainIdx;

	static void initPropDesc() {

		GAP_X = (5 * SCREEN_W) / 240;
		GAP_Y = (5 * SCREEN_H) / 320;

		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		CommandList.destroy("propdec", false);
		Command.newCmd(Prop_Command_Name[4], 8, 2560, 2560, "", BW);
		Command.newCmd(Prop_Command_Name[5], 8, 2547, 2547, "", BW);

		int cmd_x = UtilAPI.ComSecondUI_X + 5;
		int cmd_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		// Commands are only added when the group is newly created, so repeated init calls do not
		// duplicate them.
		if (CommandList.newCmdGroup("propdec") == 0) {
			CommandList.addGroupCmd("propdec", Prop_Command_Name[4], cmd_x, cmd_y);
			CommandList.addGroupCmd("propdec", Prop_Command_Name[5], cmd_x + BOX_W - BW, cmd_y);
		}
	}

	static int runPropDesc() {

		// Rebuilds the commands lazily if the group was destroyed or never made.
		if (CommandList.getCmdNum("propdec") <= 0) {
			initPropDesc();
		}

		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("propdec", 0);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("propdec", 1);
			BaseInput.clearState();
		}

		String itemRet = CommandList.run("propdec", 3);
		// Results ending in "2" mean the selected command was activated; index 0 requests the
		// purchase and shows a connecting tip, index 1 closes and returns 0.
		if (itemRet.endsWith("2")) {

			byte i = CommandList.getSelectIdx("propdec");
			if (i == 0) {
				reqItemMallGoods(buyGoodId);

				String info = SentenceExtraction.getSentenceByTitle(861, "di_联网商品列表", null);

				UtilAPI.initComConnectTip(info);
			} else if (i == 1) {
				CommandList.destroy("propdec", true);
				return 0;
			}

		}

		return -1;
	}

	static void drawPropDesc() {

		UIHandler.drawComSecondUI((short) 2751);

		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y, BOX_W, BOX1_H);

		CommandList.draw("propdec", true);

		int cur_x = UtilAPI.ComSecondUI_X + 10;
		int cur_y = UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y * 2;

		// The first colour is overwritten at once; only 0xf9ff37 applies to the name.
		BasePaint.setColor(0x4ffedb);
		BasePaint.setColor(0xf9ff37);

		// 名称
		BasePaint.drawString(Item.getName(buyGoodId), cur_x, cur_y + FONT_H, 0);

		BasePaint.setColor(0x32c859);
		BasePaint.drawString(
				"【" + SentenceExtraction.getSentenceByTitle(2134, "di_名称", null) + "】", cur_x,
				cur_y, 0);

		BasePaint.drawString(SentenceExtraction.getSentenceByTitle(862, "di_道具说明", null),
				cur_x, cur_y + BasePaint.getFontHeight() * 2, 0);

		cur_y += BasePaint.getFontHeight() * 3;

		int rect_w = BOX_W - GAP_X * 2;
		int rect_h = BOX1_H - GAP_Y * 2;

		BasePaint.drawStringRect(Item.getDec(buyGoodId) + Item.getEffectDec(buyGoodId), cur_x, cur_y, cur_x, cur_y,
				rect_w, rect_h);
	}

	static void setEnterPort(int enterPort) {
		FiefManager.enterPort = enterPort;
	}

	// 道具购买数
	static int adjustValue;
	static int adjustMax;

	static short[] loadingBtn;

	static short[] PriceSilvers;
	static short[] PriceGolds;
	static int[] Stages;

	static String adjust_textVal;

	static int return_y;

	// 购买确定界面
	static boolean buy_isSure = false;

	static void initBuyAdjust() {

		String[] command_string = { "buyadjust_inputadjust", "buyadjust_adjustbuy", "buyadjust_adjustcharge",
				"buyadjust_adjustreturn" };

		// Layout here must match drawBuyAdjust, which recomputes the same box sizes and offsets.
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 15;
		int BOX2_W = BOX_W * 3 / 4;
		int loading_h = BaseRes.getResHeight(1893, 0) * 3;

		String title = SentenceExtraction.getSentenceByTitle(862, "di_道具说明", null);

		String dec = title + "\n" + Item.getDec(buyGoodId) + Item.getEffectDec(buyGoodId);

		int cur_h = 0;
		int dec_w = BOX_W - 20;
		int dec_h = UtilAPI.getStringInRectHeight(dec, dec_w) + FONT_H;
		int icon_h = BaseRes.getResHeight(UtilAPI.getAsynchronousIcon(Item.getIcon(buyGoodId), 0), 0);
		if (icon_h > 2 * FONT_H) {
			cur_h += (dec_h + icon_h);
		} else {
			cur_h += (dec_h + 2 * FONT_H);
		}
		// cur_h is the scrollable content height: icon row, three price and balance lines, and the
		// description.
		cur_h += (3 * FONT_H + 5);

		// The bottom area holds the 25-pixel input row plus the slider, three knob heights tall.
		BOX2_H = loading_h + 25 + 10;
		int cur_y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H - BOX2_H;

		int buy_dec_w = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(863, "di_购买数", null));

		CommandList.destroy("buyadjust", true);
		Command.newCmd(command_string[0], 11, -1, -1, "", BOX_W / 2);
		Command.newCmd(command_string[1], 8, 2557, 2557,
				SentenceExtraction.getSentenceByTitle(2232, "di_购买", null), BW);
		Command.newCmd(command_string[2], 8, 2560, 2560, "", BW);
		Command.newCmd(command_string[3], 8, 2547, 2547, "", BW);

		if (CommandList.newCmdGroup("buyadjust") == 0) {

			// Centres the label plus input field as one unit; the field starts after the label
			// width.
			int cmd1_x = (SCREEN_W - (BOX_W / 2 + buy_dec_w)) / 2 + buy_dec_w;
			int cmd1_y = cur_y + 5 + (25 - UtilAPI.getButtonHeight(11)) / 2;

			int cmd2_x = UtilAPI.ComSecondUI_X + 5;
			int cmd2_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;

			int cmd3_x = (SCREEN_W - BW) / 2;
			int cmd3_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;

			int cmd4_x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
			int cmd4_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;

			CommandList.addGroupCmd("buyadjust", command_string[0], cmd1_x, cmd1_y);
			CommandList.addGroupCmd("buyadjust", command_string[2], cmd2_x, cmd2_y);
			CommandList.addGroupCmd("buyadjust", command_string[1], cmd3_x, cmd3_y);
			CommandList.addGroupCmd("buyadjust", command_string[3], cmd4_x, cmd4_y);
		}

		// Opens with the buy button selected rather than the input field.
		CommandList.setSelectIdx("buyadjust", 1);

		loadingBtn = new short[] { (short) ((SCREEN_W - BOX2_W) / 2), (short) (cur_y + 30), (short) BOX2_W,
				(short) loading_h };

		InfoPanel.destroy("buyadjust");
		InfoPanel.newInfoPanel("buyadjust", new short[] { (short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10), (short) BOX_W, (short) (BOX1_H - BOX2_H - 10) });
		InfoPanel.setSize("buyadjust", BOX_W - 10, cur_h);

		buy_isSure = false;
	}

	public static void initBuyAdjustData() {

		long goldMax = 0;
		// A zero gold price leaves goldMax at 0 and avoids division by zero; silver uses > 0, so a
		// negative silver price counts as not sold for silver.
		if (PriceGolds[0] != 0) {
			goldMax = Player.getGold() / PriceGolds[0];
		}

		long silverMax = 0;
		if (PriceSilvers[0] > 0) {
			silverMax = Player.getSilver() / PriceSilvers[0];
		}

		// The larger of the two affordable counts wins, since one currency is enough to pay.
		// Example: 50 gold at price 10 gives 5, 30 silver at price 3 gives 10, so adjustMax is 10.
		adjustMax = (int) (goldMax <= silverMax ? silverMax : goldMax);
		// A positive stock caps the count; zero or negative stock leaves the affordable count, and
		// drawBuyAdjust shows a negative stock as unlimited.
		if (Stages[0] > 0) {
			if (Stages[0] < adjustMax) {
				adjustMax = Stages[0];
			}
		}

		Propbuy_MainIdx = 1;

		// The count is capped at 100, matching the typed-input limit in runBuyAdjust. adjustValue
		// starts at 1 even when nothing is affordable, so adjustMax can be below adjustValue.
		if (adjustMax >= 1) {
			if (adjustMax >= 100) {
				adjustMax = 100;
			}
			adjustValue = 1;
		} else {
			adjustValue = 1;
		}
	}

	static int runBuyAdjust() {

		if (!buy_isSure) {

			String text = BaseInput.getText("buyadjust");
			if (!text.equals("")) {

				// Skips text that equals the current value, so an unchanged edit is not processed
				// again.
				if (!text.equals("" + adjustValue)) {

					if (BaseUtil.isDigital(text)) {

						adjust_textVal = text;

						// Typed values are clamped to 1..100 against the fixed limit, not against
						// adjustMax, so a typed count may exceed what the player can afford or
						// what is in stock.
						long textValue = BaseUtil.longValue(text);
						if (textValue < 1) {
							adjustValue = 1;
						} else if (textValue > 100) {
							adjustValue = 100;

							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(864, "di_提示同一道具", null));
						} else {
							adjustValue = (int) textValue;
						}
						BaseInput.clearText("buyadjust");
					}
				}
			}

			// Press (0x01) or drag (0x08) anywhere across the slider row moves the value; the hit
			// area spans the full box width while the bar itself is narrower.
			if (BaseInput.isPointerAction(0x01, UtilAPI.ComSecondUI_X + 5, loadingBtn[1], BOX_W, loadingBtn[3])
					|| BaseInput.isPointerAction(0x08, UtilAPI.ComSecondUI_X + 5, loadingBtn[1], BOX_W, loadingBtn[3])) {

				int pointX = BaseInput.getPointX();

				int X = pointX - loadingBtn[0];

				if (X > 0 && X < loadingBtn[2]) {
					// Maps the pointer offset proportionally onto 0..adjustMax. Example: adjustMax
					// 100, bar width 200, X 50 gives 25; small offsets round to 0 and are raised
					// to 1 below.
					adjustValue = adjustMax * X / loadingBtn[2];
				} else {
					if (X <= 0) {
						adjustValue = 1;
					} else if (X >= loadingBtn[2]) {
						adjustValue = adjustMax;
					}
				}

				if (adjustValue < 1) {
					adjustValue = 1;
				}
			} else {

				// Soft keys jump the selection to the buy button (index 1) or the last command and
				// consume the frame so CommandList.run does not also act on the key.
				if (BaseInput.isSingleKeyPressed(131072)) {
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("buyadjust", 1);
					BaseInput.clearState();
					return -1;
				} else if (BaseInput.isSingleKeyPressed(262144)) {
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("buyadjust", CommandList.getCmdNum("buyadjust") - 1);
					BaseInput.clearState();
					return -1;
				}

				if (BaseInput.isSingleKeyPressed(4) || BaseInput.isSteadyKeyPressed(4)) {
					if (adjustValue > 1) {
						adjustValue--;
					}
				} else if (BaseInput.isSingleKeyPressed(8)
						|| BaseInput.isSteadyKeyPressed(8)) {
					if (adjustValue < adjustMax) {
						adjustValue++;
					}
				}

				// Index 3 is the visible height and 7 the content height; the description only
				// scrolls when content is taller than the panel.
				int num = InfoPanel.getPosInfo("buyadjust")[3];
				int max = InfoPanel.getPosInfo("buyadjust")[7];
				boolean isShowScroll = max > num ? true : false;

				// Propbuy_MainIdx 0 gives focus to the info panel, 1 to the command row; each run
				// call gets 3 when focused and 2 otherwise.
				int viewIndex = InfoPanel.run("buyadjust", Propbuy_MainIdx == 0 ? 3 : 2);
				if (viewIndex == 2 || !isShowScroll) {
					Propbuy_MainIdx = 1;
				}

				// Pressing key 1 while on the first command moves focus up into the scrollable
				// panel, only when there is something to scroll.
				if (Propbuy_MainIdx == 1 && CommandList.getSelectIdx("buyadjust") == 0
						&& BaseInput.isSingleKeyPressed(1) && isShowScroll) {
					Propbuy_MainIdx = 0;
					BaseInput.clearState();
					return -1;
				}

				String ret = CommandList.run("buyadjust", Propbuy_MainIdx == 1 ? 3 : 2);
				if (ret.endsWith("2")) {

					Propbuy_MainIdx = 1;

					byte i = CommandList.getSelectIdx("buyadjust");
					if (i == 0) {
						UIHandler.isDrawAlph = true;

						String editValue = adjustValue + "";

						BaseInput.showText("buyadjust",
								SentenceExtraction.getSentenceByTitle(865, "di_标题购买数量",
										null),
								editValue, 0, 0, 10, 1, false);
					} else if (i == 1) {
						// Once confirmed, later frames are handed to runBuyType until it returns 0
						// (back to adjusting) or 1 (finished).
						buy_isSure = true;
						initBuyType();
					} else if (i == 2) {
						// Return 2 is the charge button; 0 closes this screen after destroying its
						// commands; -1 means stay.
						return 2;
					} else if (i == 3) {
						CommandList.destroy("buyadjust", true);
						return 0;
					}
				} else if (ret.endsWith("1")) {
					Propbuy_MainIdx = 1;
				}
			}
		} else {

			int ret = runBuyType();
			if (ret == 0) {
				buy_isSure = false;
			} else if (ret == 1) {
				return 1;
			}
		}

		return -1;
	}

	static void drawBuyAdjust() {

		UIHandler.drawComSecondUI((short) 2560);

		// Slider fill percentage; with adjustMax 0 the bar is drawn full to avoid division by
		// zero. Example: 25 of 100 gives 25.
		int adjust_w = 0;
		if (adjustMax > 0) {
			adjust_w = adjustValue * 100 / adjustMax;
			if (adjust_w > 100) {
				adjust_w = 100;
			}
		} else {
			adjust_w = 100;
		}

		// Width and height are read crossed here; btn_h centres the knob horizontally and btn_w
		// vertically.
		int btn_w = BaseRes.getResHeight(1893, 0);
		int btn_h = BaseRes.getResWidth(1893, 0);

		int _x = UtilAPI.ComSecondUI_X + 5;

		UtilAPI.drawBox(5, _x, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);

		int box_h = BOX1_H - BOX2_H - 5;
		InfoPanel.drawScroll("buyadjust", BOX_W + _x - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5 + 3, box_h - 6);

		// The clip is saved and restored so the scrolled description cannot draw over the slider
		// row below.
		int[] rgb = BasePaint.getClip();
		BasePaint.setClip(_x, UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5 - 3, BOX_W, box_h);

		int cur_x = _x + 5;
		// Content is shifted up by the panel's scroll offset, index 5 of its position info.
		int cur_y = UtilAPI.ComSecondUI_CONTENT_Y + 5 - InfoPanel.getPosInfo("buyadjust")[5];

		short icon = UtilAPI.getAsynchronousIcon(Item.getIcon(buyGoodId), 0);
		int icon_h = BaseRes.getResHeight(icon, 0);
		int icon_w = BaseRes.getResWidth(icon, 0);

		cur_y += 5;
		BaseRes.drawPng(icon, cur_x, cur_y, 0);
		UtilAPI.drawString(Item.getName(buyGoodId), cur_x + icon_w + 5, cur_y, 0, 0x7ef8c3);
		cur_x += icon_w;

		String stock = "" + Stages[0];
		if (Stages[0] < 0)
			stock = SentenceExtraction.getSentenceByTitle(866, "di_无限量", null);
		UtilAPI.drawString(
				SentenceExtraction.getSentenceByTitle(867, "di_库存", null)
						+ stock,
				cur_x + 5, cur_y + FONT_H, 0, 0x7ef8c3);

		int pos_y = cur_y + 5 + (icon_h > 2 * FONT_H ? icon_h : 2 * FONT_H);
		drawCommonBuy(_x + 5, pos_y);

		// return_y is set by drawCommonBuy, so the description must be drawn after it.
		cur_y = return_y + FONT_H;
		String dec = SentenceExtraction.getSentenceByTitle(862, "di_道具说明", null) + "\n"
				+ Item.getDec(buyGoodId) + Item.getEffectDec(buyGoodId);
		BasePaint.setColor(0x32c859);
		BasePaint.drawStringRect(dec, _x + 5, cur_y, _x + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W - 20, box_h);

		BasePaint.setClip(rgb[0], rgb[1], rgb[2], rgb[3]);

		cur_y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H - BOX2_H;
		UtilAPI.drawButton(_x + 5, cur_y - 5, 10, BOX_W - 10, "", false);

		int buy_x = CommandList.getGroupCmdPosX("buyadjust", "buyadjust_inputadjust");

		String buy_dec = SentenceExtraction.getSentenceByTitle(863, "di_购买数", null)
				+ ":";

		UtilAPI.drawString(buy_dec, buy_x - BasePaint.getStringWidth(buy_dec), cur_y + 5, 0, 0x339999);

		UtilAPI.drawLoading2(loadingBtn[0], loadingBtn[1] + loadingBtn[3] / 3, loadingBtn[2], adjust_w,
				2);
		BaseRes.drawPng(1893, loadingBtn[0] + loadingBtn[2] * adjust_w / 100 - btn_h / 2,
				loadingBtn[1] + (loadingBtn[3] - btn_w) / 2 - 3, 0);

		Command.resetDec("buyadjust_inputadjust", "" + adjustValue);
		CommandList.draw("buyadjust", Propbuy_MainIdx == 1, true);

		if (buy_isSure) {
			drawBuyType();
		}
	}

	static void drawCommonBuy(int cur_x, int cur_y) {

		// 售价：
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(868, "di_售价", null), cur_x, cur_y,
				0, 0x5fd6d6);

		int price_x = cur_x + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(868, "di_售价", null));

		int icon_y = cur_y + 5;
		// 黄金
		BaseRes.drawPng(2006, price_x, icon_y, 0);
		BasePaint.drawString("" + PriceGolds[0], price_x + BaseRes.getResWidth(2006, 0) + 2, cur_y, 0);

		// 白银
		if (PriceSilvers[0] > 0) {
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(869, "di_或", null),
					price_x + BaseRes.getResWidth(2006, 0) + 2
							+ BasePaint.getStringWidth(PriceGolds[0] + ""),
					cur_y, 0);

			BaseRes.drawPng(2005,
					price_x + BaseRes.getResWidth(2006, 0)
							+ BasePaint.getStringWidth(PriceGolds[0] + SentenceExtraction.getSentenceByTitle(
							869, "di_或", null)),
					icon_y, 0);
			BasePaint.drawString(PriceSilvers[0] + "",
					price_x + BaseRes.getResWidth(2006, 0) * 2
							+ BasePaint.getStringWidth(PriceGolds[0] + SentenceExtraction.getSentenceByTitle(
							869, "di_或", null)),
					cur_y, 0);
		}
		cur_y += FONT_H;

		// 现有黄金
		int value_x = cur_x + BasePaint.getStringWidth(
				SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null));
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(837,
				"di_现有黄金", null), cur_x, cur_y, 0, 0x5fd6d6);
		// 黄金数目
		BaseRes.drawPng(2006, value_x, cur_y + 5, 0);
		BasePaint.setColor(0x7ef8c3);
		BasePaint.drawString(Player.getGold() + "", value_x + BaseRes.getResWidth(2006, 0) + 2, cur_y, 0);

		// 现有白银
		cur_y += FONT_H;
		value_x = cur_x + BasePaint.getStringWidth(
				SentenceExtraction.getSentenceByTitle(870, "di_现有白银", null) + ":");

		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(870, "di_现有白银", null) + ":",
				cur_x, cur_y, 0, 0x5fd6d6);
		// 白银数目
		BaseRes.drawPng(2005, value_x, cur_y + 5, 0);
		BasePaint.setColor(0x7ef8c3);
		// The silver value is offset by the gold icon width; this only lines up while both icons
		// share a width.
		BasePaint.drawString(Player.getSilver() + "", value_x + BaseRes.getResWidth(2006, 0) + 2, cur_y, 0);

		return_y = cur_y;
	}

}
