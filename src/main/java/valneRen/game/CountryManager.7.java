package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {

	public static short[] SecondContPos;

	// 国家城池数据
	static byte city_mainidx;
	static byte city_labelidx, city_isreq;

	static byte donateType;

	public static long donateNum;

	static byte situStatus;

	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	static int BOX1_H;
	static int BOX_H;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int FontH;

	static String storeInfo_illu;

	static byte storeInfo_mainidx;

	public static void drawStoreInfo() {
		UIHandler.drawComSecondUI((short) 2689);

		int panelX = UtilAPI.ComSecondUI_X + 5;
		int panelY = UtilAPI.ComSecondUI_CONTENT_Y + 5;

		UtilAPI.drawBox(5, panelX, panelY, BOX_W, BOX_H);

		String coinText = SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱",
				(String[][]) null) + ":" + Country.getCountryCoin();
		int textX = panelX + 5;
		int textY = panelY + 10;
		int textColor = 8321219;

		UtilAPI.drawStokeText(coinText, textX, textY, textColor, 0, 0);
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食",
				(String[][]) null) + ":" + Country.getCountryFood(), textX, textY + FontH, textColor, 0, 0);
		UtilAPI.drawButton(textX, textY + FontH * 2, 10, BOX_W - 15, "", false);

		int contY = panelY + (FontH * 2 + 10);
		// Element 5 of the panel position info is the scroll offset; the text moves up by it while
		// its clip stays fixed.
		short scrollOffset = InfoPanel.getPosInfo("storeinfo")[5];

		InfoPanel.drawScroll("storeinfo", panelX + BOX_W - 7, contY + 3, BOX1_H - 6);
		BasePaint.setColor(3328089);

		storeInfo_illu = SentenceExtraction.getSentenceByTitle(376, "di_说明国库",
				(String[][]) null);
		BasePaint.drawStringRect(storeInfo_illu, textX, contY + 5 - scrollOffset, textX, contY + 5, BOX_W - 10,
				BOX1_H - 10);
		CommandList.draw("storeinfo", storeInfo_mainidx == 1, false);
	}

	static String[][] cityNames, cityOwner;

	static int[][] cityFiefNum, cityFiefMax;

	static short[][] cityCoorXs, cityCoorYs;

	static byte[][] cityTypes;

	static short[][] pages_City;

	public static void initCity() {
		String[] cmds = { "up", "page", "down", "return" };
		int panelX = UtilAPI.ComSecondUI_X + 5;
		int panelY = (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		// Even gap between the four buttons across the panel width less 10, e.g. width 240 and BW
		// 50 gives (230 - 200) / 3 = 10.
		int spacing = ((UtilAPI.ComSecondUI_W - 10) - BW * 4) / 3;

		int resH = BaseRes.getResHeight(1876, 0);
		// Content area below the tab strip image: x, y, width and height, with y and height
		// shifted by that image's height.
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + resH + 5), (short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - resH - 10) };

		Command.destroy();
		CommandList.destroy("city", true);

		Command.newCmd(cmds[0], 8, 2612, 2612, "", BW);
		Command.newCmd(cmds[1], 8, -1, -1, "0/0", BW);
		Command.newCmd(cmds[2], 8, 2617, 2617, "", BW);
		Command.newCmd(cmds[3], 8, 2547, 2547, "", BW);
		// Buttons are placed only when the group was newly created (0 return), so an existing
		// layout is not added twice.
		if (CommandList.newCmdGroup("city") == 0) {
			CommandList.addGroupCmd("city", cmds[0], panelX, panelY);
			CommandList.addGroupCmd("city", cmds[1], panelX + BW + spacing, panelY);
			CommandList.addGroupCmd("city", cmds[2], panelX + (BW + spacing) * 2, panelY);
			CommandList.addGroupCmd("city", cmds[3], panelX + (BW + spacing) * 3, panelY);
		}

		LablePanel.destory("city");
		LablePanel.newLablePanel("city", new short[] { (short) UtilAPI.ComSecondUI_X,
				(short) UtilAPI.ComSecondUI_CONTENT_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H });

		short[][] labelRes = { { 2159, 2153 }, { 2231, 2230 }, { 2243, 2242 }, { 2237, 2236 }, { 2163, 2157 },
				{ 2241, 2240 } };
		for (int i = 0; i < labelRes.length; i++) {
			LablePanel.addTab("city", labelRes[i], "");
		}

		ItemList.destroy("city");
		ItemList.newItemList("city", new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (SecondContPos[1]), (short) (UtilAPI.ComSecondUI_W - 15),
				(short) (SecondContPos[3] - 5 - BH) });
		// Focus starts on the command row (1); 0 means the item list has focus. A label index of
		// -1 never equals a real tab, so the first runCity loads tab content.
		city_mainidx = 1;
		city_labelidx = -1;
	}

	public static int getCityLabelIdx() {
		return LablePanel.getSelectIdx("city");
	}

	public static void setCityLabelIdx(int index) {
		// Resetting to -1 makes the next runCity see a tab change and reload the list for the new
		// index.
		city_labelidx = -1;
		LablePanel.setSelectIdx("city", index);
	}

	// returns 0 when the city panel is closed, -1 otherwise
	public static int runCity() {
		String ret = "";
		int nTrade = -1;
		boolean posUp = false;
		byte labelidx = city_labelidx;
		LablePanel.run("city", 3);
		// The previous tab is saved before LablePanel.run so that a tab switch can be detected in
		// the same frame.
		city_labelidx = (byte) LablePanel.getSelectIdx("city");
		// A changed tab rebuilds the list. Cached names for that tab are shown at once; otherwise
		// the list is left empty and page 1 is requested, and drawCity shows the waiting text
		// until city_isreq changes.
		if (labelidx != city_labelidx) {
			ItemList.delAllItem("city");
			// cityNames is indexed by tab, so it must hold at least as many rows as the six tabs
			// added in initCity.
			if (cityNames != null && cityNames[city_labelidx] != null) {
				int panelX = UtilAPI.ComSecondUI_X + 5;
				int panelY = (SecondContPos[1]);
				int width = 0, height = 0;

				width = (UtilAPI.ComSecondUI_W - 15);
				height = (SecondContPos[3] - 5 - BH);
				short[] recPos = { (short) panelX, (short) panelY, (short) (width), (short) (height) };
				ItemList.destroy("city");
				ItemList.newItemList("city", recPos);
				for (int i = 0; i < cityNames[city_labelidx].length; i++) {
					ItemList.addItem("city", 60);
				}
				// pages_City[tab] holds {total pages, current page}; the page button shows them as
				// "current/total", e.g. "2/5".
				Command.resetDec("page", pages_City[city_labelidx][1] + "/" + pages_City[city_labelidx][0]);
			} else {
				int panelX = UtilAPI.ComSecondUI_X + 5;
				int panelY = (SecondContPos[1]);
				int width = 0, height = 0;

				width = (UtilAPI.ComSecondUI_W - 15);
				height = (SecondContPos[3] - 5 - BH);
				short[] recPos = { (short) panelX, (short) panelY, (short) (width), (short) (height) };
				ItemList.destroy("city");
				ItemList.newItemList("city", recPos);

				city_isreq = 0;
				reqCityList(city_labelidx, 1);
			}
			BaseInput.clearText("compage");
		} else {
			int nButton = UtilAPI.runButtonSelect();
			if (nButton == 0) {
				// Pressing up on the first command moves focus from the command row into the item
				// list.
				if (city_mainidx == 1 && CommandList.getSelectIdx("city") == 0
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
					city_mainidx = 0;
					BaseInput.clearState();
				}
				// This key always hands focus back to the command row and selects its last
				// command, "return".
				if (BaseInput.isSingleKeyPressed(262144)) {
					city_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("city", CommandList.getCmdNum("city") - 1);
					BaseInput.clearState();
				}
				ret = CommandList.run("city", city_mainidx == 1 ? 3 : 2);
				if (ret.endsWith("2")) {
					BaseInput.clearState();
					posUp = true;
				} else if (ret.endsWith("1")) {
					city_mainidx = 1;
				}
				nButton = UtilAPI.runButtonSelect();
				if (nButton == 0) {
					nTrade = ItemList.runItemList("city", city_mainidx == 0 ? 3 : 2);
					if (ItemList.getItemNum("city") == 0 && city_mainidx == 0) {
						city_mainidx = 1;
					} else if (nTrade != -1) {
						// An index equal to the item count means focus moved past the last item,
						// so it returns to the command row; values of -100 or less keep focus on
						// the list, and values of 10000 or more also act as a confirm.
						if (nTrade == ItemList.getItemNum("city")) {
							city_mainidx = 1;
						} else if (nTrade <= -100) {
							city_mainidx = 0;
						} else if (nTrade >= 10000) {
							city_mainidx = 0;
							posUp = true;
						}
					}
				}
			}
			String page = BaseInput.getText("compage");
			if (!page.equals("") && BaseUtil.isDigital(page)) {
				// Typed page numbers are ignored when they equal the current page or fall outside
				// 1..total, so no request is sent for them.
				if (pages_City != null && pages_City[city_labelidx] != null && !page.equals("" + pages_City[city_labelidx][1])) {
					int inputPage = BaseUtil.intValue(page);
					if (inputPage >= 1 && inputPage <= pages_City[city_labelidx][0]) {
						ItemList.delAllItem("city");
						city_isreq = 0;
						reqCityList(city_labelidx, inputPage);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(386,
								"di_联网翻页中", (String[][]) null));
						BaseInput.clearText("compage");
					}
				}
			}
			if (nButton == 2 || posUp) {
				if (city_mainidx == 1) {
					int selIdx = CommandList.getSelectIdx("city");
					if (selIdx == 0) {
						// Before any page data has arrived the current page counts as 1, so "up"
						// does nothing.
						short cur = pages_City != null ? pages_City[city_labelidx][1] : 1;
						if (cur > 1) {
							ItemList.delAllItem("city");
							city_isreq = 0;
							reqCityList(city_labelidx, cur - 1);
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(386,
									"di_联网翻页中", (String[][]) null));
							BaseInput.clearText("compage");
						}
					} else if (selIdx == 1) {
						BaseInput.showText(
								"compage",
								SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null),
								"" + pages_City[city_labelidx][1], 0, 1, 5, 1, false);
					} else if (selIdx == 2) {
						// "down" requests the next page only while the current page is below the
						// total.
						if (pages_City != null && pages_City[city_labelidx][1] < pages_City[city_labelidx][0]) {
							ItemList.delAllItem("city");
							city_isreq = 0;
							reqCityList(city_labelidx, pages_City[city_labelidx][1] + 1);
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(386,
									"di_联网翻页中", (String[][]) null));
							BaseInput.clearText("compage");
						}
					} else if (selIdx == 3) {
						// Clearing the cache on leaving forces the next visit to request the city
						// lists again.
						cityNames = null;
						return 0;
					}
				} else if (city_mainidx == 0) {
					int index = ItemList.getSelectIdx("city");
					// Info type 1 is requested only when the city belongs to someone other than
					// the role and the role holds no fief in it; otherwise type 0.
					CityManager.reqCityInfo(!cityOwner[city_labelidx][index].equals(Role.getName())
							&& Fief.getFiefs(cityNames[city_labelidx][index]).length <= 0 ? 1 : 0, -1L,
							cityNames[city_labelidx][index]);
					CityManager.setReqCityInfoType(1);
					CityManager.setReqCityInfoExport((byte) 1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(387,
							"di_联网城池信息", (String[][]) null));
					situStatus = 18;
					CityManager.setCityIsShow(0);
				}
			}
		}

		return -1;
	}

	public static void drawCity() {
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2687, false);

		LablePanel.draw("city");

		int ItemX = UtilAPI.ComSecondUI_X + 5;
		int ItemY = ItemList.getPosInfo("city")[1];
		int ItemH = ItemList.getPosInfo("city")[3];
		int ItemW = UtilAPI.ComSecondUI_W - 15 - 3;

		if (ItemList.getItemNum("city") != 0 && city_isreq != 0) {
			UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 2,
					(UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H) - BH - (BH / 2) + 2, 10,
					UtilAPI.ComSecondUI_W - 4, "", false);
			ItemList.drawScroll("city", ItemX + ItemW + 3, ItemY + 3, ItemH - 6);

			int scrollY = ItemList.getPosInfo("city")[4];
			// Row height is the total content height split evenly over the items, minus a 3-pixel
			// gap. This is only reached when the item count is non-zero, so the division cannot be
			// by zero.
			int itemH = (ItemList.getPosInfo("city")[5] / ItemList.getItemNum("city")) - 3;

			int[] bound = BasePaint.getClip();
			BasePaint.setClip(ItemX, ItemY - 3, ItemW, ItemH);

			for (int i = 0; i < ItemList.getItemNum("city"); i++) {
				int itemY = ItemList.getItemPos("city", i);
				// Rows lie in list-content coordinates; subtracting the scroll offset maps them to
				// the viewport, and rows fully above or below the clipped area are skipped instead
				// of drawn.
				if (itemY + itemH - scrollY <= 0 || itemY - scrollY > ItemH) {
					continue;
				}
				boolean sel = city_mainidx == 0 && ItemList.getSelectIdx("city") == i;
				String itemName;
				UtilAPI.drawBox(5, ItemX, ItemY + itemY - scrollY, ItemW, itemH);

				short iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(cityTypes[city_labelidx][i]), 0);
				int iconW = BaseRes.getResWidth(iconId, 0);
				BaseRes.drawPng(iconId, ItemX + 5,
						ItemY + itemY - scrollY + (itemH - BaseRes.getResHeight(iconId, 0)) / 2, 0);

				itemName = valneRen.data.City.getTypeName(cityTypes[city_labelidx][i]).substring(0, 1);
				itemName = cityNames[city_labelidx][i] + "(" + itemName + " " + cityCoorXs[city_labelidx][i] + "," + cityCoorYs[city_labelidx][i]
						+ ")";
				UtilAPI.drawString(itemName, ItemX + 10 + iconW, ItemY + itemY - scrollY, 0, 13421772);
				itemName = SentenceExtraction.getSentenceByTitle(192, "di_城主", (String[][]) null)
						+ cityOwner[city_labelidx][i];
				UtilAPI.drawString(itemName, ItemX + 10 + iconW, ItemY + itemY - scrollY + 18, 0,
						6280918);
				itemName = SentenceExtraction
						.getSentenceByTitle(388, "di_封地数", (String[][]) null) + cityFiefNum[city_labelidx][i]
						+ "/" + cityFiefMax[city_labelidx][i];
				UtilAPI.drawString(itemName, ItemX + 10 + iconW, ItemY + itemY - scrollY + 36, 0, 3381657);

				if (sel) {
					UtilAPI.drawBox(3, ItemX - 2, ItemY + itemY - scrollY - 3, ItemW - 6, itemH + 6);
				}
			}

			BasePaint.setClip(bound[0], bound[1], bound[2], bound[3]);
		} else {
			UtilAPI.drawBox(5, ItemX, ItemY, UtilAPI.ComSecondUI_W - 10, ItemH);
			UtilAPI.drawStokeText(
					city_isreq == -1 ? SentenceExtraction.getSentenceByTitle(5, "di_列表为空",
							(String[][]) null) : SentenceExtraction.getSentenceByTitle(1683,
							"di_联网请求内容", (String[][]) null), ItemX + 5, ItemY + 10, 8321219, 0, 0);
		}

		CommandList.draw("city", city_mainidx == 1, false);
	}

	public static void initTech() {
		techStatus = 0;
		initTechInfo();
	}

	static byte techStatus;

	static String donateIllu;

	static byte techAddType;

	/**
	 * Tech states: 0 info page, 2 donate choice, 4 amount entry, 6 confirm donation, 5 confirm
	 * point add. Every state returns -1; only runTechInfo can return anything else.
	 */
	public static int runTech() {
		if (techStatus == 0) {
			return runTechInfo();
		} else if (techStatus == 2) {
			int ret = runDonate();
			if (ret == 0) {
				if (Role.getCoin() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(389, "di_没有铜钱", (String[][]) null));
				} else {
					// Copper donations are capped at the country's current allowance instead of
					// the role's full coin.
					long max = Country.getcanAddCouExpCoin();
					initAdjust(0L, max, SentenceExtraction.getSentenceByTitle(2263, "di_铜钱积分", (String[][]) null)
							+ SentenceExtraction.getSentenceByTitle(2264, "di_拥有铜钱", (String[][]) null) + Role.getCoin(),
							SentenceExtraction.getSentenceByTitle(349, "di_数量", (String[][]) null));
					techStatus = 4;
					donateType = 0;
				}
			} else if (ret == 1) {
				if (Player.getGold() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(215, "di_提示没有黄金", (String[][]) null));
				} else {
					initAdjust(0L, Player.getGold(), SentenceExtraction.getSentenceByTitle(390, "di_黄金积分", (String[][]) null)
							+ SentenceExtraction.getSentenceByTitle(391, "di_拥有黄金", (String[][]) null) + Player.getGold(),
							SentenceExtraction.getSentenceByTitle(349, "di_数量", (String[][]) null));
					techStatus = 4;
					donateType = 1;
				}
			} else if (ret == 2) {
				CommandList.destroy("donate", true);
				techStatus = 0;
				initTechInfo();
			}
		} else if (techStatus == 4) {
			long num = runAdjust();
			// -100 from the amount editor means cancel and returns to the donate choice; values of
			// 0 or more are the chosen amount.
			if (num == -100) {
				techStatus = 2;
				initDonate(donateIllu, new short[] { 5983, 5980, 2547 }, new String[] { "捐献铜钱", "捐献黄金",
						"返回" });
			} else if (num >= 0) {
				donateNum = num;
				if (donateType == 0) {
					// Copper converts at 100 per point, e.g. 250 copper shows 2 points; integer
					// division drops the remainder.
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(392, "re_提示铜钱积分", new String[][] { { "数量1", "" + donateNum },
							{ "积分", donateNum / 100 + "" } }), 0);
				} else {
					// Gold converts the other way, 100 points per gold, e.g. 3 gold shows 300
					// points.
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(393, "re_提示黄金积分", new String[][] { { "数量1", "" + donateNum },
							{ "积分", donateNum * 100 + "" } }), 0);
				}
				techStatus = 6;
			}
		} else if (techStatus == 6) {
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				// The amount is cut to int for the request, so a long above Integer.MAX_VALUE
				// would not keep its value.
				reqCountryDonateIntegral(donateType, (int) donateNum);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(394, "di_联网捐献积分", (String[][]) null));
				techStatus = 2;
				initDonate(donateIllu, new short[] { 5983, 5980, 2547 }, new String[] { "捐献铜钱", "捐献黄金",
						"返回" });
			} else if (ret == 1) {
				techStatus = 2;
				initDonate(donateIllu, new short[] { 5983, 5980, 2547 }, new String[] { "捐献铜钱", "捐献黄金",
						"返回" });
			}
		} else if (techStatus == 5) {
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				// Only the grand commander, chancellor or king may add tech points; duties are
				// matched by their display names. Either way the state goes back to the info page.
				if (!Country.getDutyName(Role.getCountryDuty()).equals(
						SentenceExtraction.getSentenceByTitle(382, "di_大都督", (String[][]) null))
						&& !Country.getDutyName(Role.getCountryDuty()).equals(
						SentenceExtraction.getSentenceByTitle(381, "di_丞相", (String[][]) null))
						&& !Country.getDutyName(Role.getCountryDuty()).equals(
								SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][]) null))) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(396, "di_提示国王加点", (String[][]) null));
				} else {
					reqPointAdd(techAddType, 1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(395, "di_联网科技加点", (String[][]) null));
				}
				techStatus = 0;
			} else if (ret == 1) {
				techStatus = 0;
			}
		}
		return -1;
	}
}
