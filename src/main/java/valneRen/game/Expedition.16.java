package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class Expedition {

	static byte attackchoosetype;
	static int AttackMainmenu_idx;
	static int attact_itemlist_idx;
	static int status;
	static int statusGarrison;

	static int attack_itemlen;

	static int attackStatus;
	static long[] att_city_id;
	static String[] att_city_name;
	static byte[] att_city_scale;
	static byte[] att_city_talenttype;//天赋类型
	static byte[] att_city_talentVal;
	static short[] att_city_x, att_city_y;
	static int[] att_city_fiefMax;
	static int[] att_city_fiefNum;
	static String[] att_city_country;
	static String[] att_city_flag;
	static String[] att_city_king;
	static byte[] att_city_kinglevel;
	static short[] att_city_geNum;
	static short[] att_city_geMax;
	static int[] att_city_defend;
	static int[] att_city_trafficVal;
	static byte[] att_city_FamousResideRate;
	static short[][] att_city_FamousResideAmount;
	static long[][] att_city_Awards;

	static long[] collect_city_id;
	static String[] collect_city_name;
	static byte[] collect_city_scale;
	static byte[] collect_city_talenttype;//天赋类型
	static byte[] collect_city_talentVal;
	static short[] collect_city_x, collect_city_y;
	static int[] collect_city_fiefMax;
	static int[] collect_city_fiefnum;
	static String[] collect_city_country;
	static String[] collect_city_flag;
	static String[] collect_city_king;
	static byte[] collect_city_level;
	static short[] collect_city_genum;
	static short[] collect_city_geMax;
	static int[] collect_city_defendVal;
	static int[] collect_city_trafficVal;
	static byte[] collect_city_FamousResideRate;
	static short[][] collect_city_FamousResideAmount;
	static long[][] collect_city_Awards;

	static long[] recent_city_id;
	static String[] recent_city_name;
	static byte[] recent_city_scale;
	static byte[] recent_city_talenttype;//天赋类型
	static byte[] recent_city_talentVal;
	static short[] recent_city_x, recent_city_y;
	static int[] recent_city_fiefMax;
	static int[] recent_city_fiefNum;
	static String[] recent_city_country;
	static String[] recent_city_flag;
	static String[] recent_city_king;
	static byte[] recent_city_kinglevel;
	static short[] recent_city_geNum;
	static short[] recent_city_geMax;
	static int[] recent_city_defend;
	static int[] recent_city_trafficVal;
	static byte[] recent_city_FamousResideRate;
	static short[][] recent_city_FamousResideAmount;
	static long[][] recent_city_Awards;

	static short[] contentTabPos;
	static String[] enemyFief_name;
	static long[] edge_city_Id;
	static int BW;
	static int BW2;
	static int FontH;

	/**
	 * Copies the chosen city into the attack info screen. attackchoosetype picks which parallel
	 * array set is read: 0 for att_, 1 for recent_ and 2 for collect_. attact_itemlist_idx must be
	 * in range for that set, because every array in it is indexed with the same value.
	 */
	static void choosedAttackPanelCountry() {
		UIHandler.isDrawAlph = true;
		switch (attackchoosetype) {
		case 0:
			initAttackInfoData(att_city_id[attact_itemlist_idx], att_city_name[attact_itemlist_idx],
					att_city_scale[attact_itemlist_idx], att_city_talenttype[attact_itemlist_idx],
					att_city_talentVal[attact_itemlist_idx], att_city_x[attact_itemlist_idx],
					att_city_y[attact_itemlist_idx], att_city_fiefMax[attact_itemlist_idx],
					att_city_fiefNum[attact_itemlist_idx], att_city_country[attact_itemlist_idx],
					att_city_king[attact_itemlist_idx], att_city_kinglevel[attact_itemlist_idx],
					att_city_geNum[attact_itemlist_idx], att_city_geMax[attact_itemlist_idx],
					att_city_defend[attact_itemlist_idx], att_city_trafficVal[attact_itemlist_idx],
					att_city_FamousResideRate[attact_itemlist_idx],
					att_city_FamousResideAmount[attact_itemlist_idx],
					att_city_Awards[attact_itemlist_idx]);
			break;
		case 1:
			initAttackInfoData(recent_city_id[attact_itemlist_idx], recent_city_name[attact_itemlist_idx],
					recent_city_scale[attact_itemlist_idx], recent_city_talenttype[attact_itemlist_idx],
					recent_city_talentVal[attact_itemlist_idx], recent_city_x[attact_itemlist_idx],
					recent_city_y[attact_itemlist_idx], recent_city_fiefMax[attact_itemlist_idx],
					recent_city_fiefNum[attact_itemlist_idx], recent_city_country[attact_itemlist_idx],
					recent_city_king[attact_itemlist_idx], recent_city_kinglevel[attact_itemlist_idx],
					recent_city_geNum[attact_itemlist_idx], recent_city_geMax[attact_itemlist_idx],
					recent_city_defend[attact_itemlist_idx], recent_city_trafficVal[attact_itemlist_idx],
					recent_city_FamousResideRate[attact_itemlist_idx],
					recent_city_FamousResideAmount[attact_itemlist_idx],
					recent_city_Awards[attact_itemlist_idx]);
			break;
		case 2:
			initAttackInfoData(collect_city_id[attact_itemlist_idx], collect_city_name[attact_itemlist_idx],
					collect_city_scale[attact_itemlist_idx], collect_city_talenttype[attact_itemlist_idx],
					collect_city_talentVal[attact_itemlist_idx], collect_city_x[attact_itemlist_idx],
					collect_city_y[attact_itemlist_idx], collect_city_fiefMax[attact_itemlist_idx],
					collect_city_fiefnum[attact_itemlist_idx], collect_city_country[attact_itemlist_idx],
					collect_city_king[attact_itemlist_idx], collect_city_level[attact_itemlist_idx],
					collect_city_genum[attact_itemlist_idx], collect_city_geMax[attact_itemlist_idx],
					collect_city_defendVal[attact_itemlist_idx], collect_city_trafficVal[attact_itemlist_idx],
					collect_city_FamousResideRate[attact_itemlist_idx],
					collect_city_FamousResideAmount[attact_itemlist_idx],
					collect_city_Awards[attact_itemlist_idx]);
			break;
		}
		// The info data must be filled in before attackStatus switches to 2 and initAttackInfo
		// builds the panel from it.
		setCityAttch(0);
		attackStatus = 2;
		initAttackInfo();
	}

	static void drawAttackPanelCountry() {
		final int x, y, w, h;
		x = contentTabPos[0];
		y = contentTabPos[1];
		w = contentTabPos[2] - 10;
		h = contentTabPos[3];

		// A length of -1 means the list has not been loaded yet, and 0 means it is empty. Both
		// cases draw only a message and return before any ItemList call.
		if (attack_itemlen <= 0) {
			String str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
			if (attack_itemlen == -1) { //初始列表
				str = SentenceExtraction.getSentenceByTitle(650, "di_初始列表", null);
			}
			UtilAPI.drawBox(5, x, y, contentTabPos[2], h);
			UtilAPI.drawString(str, x + 5, y + 5, 0, 0x339999);
			return;
		}

		// Each row gets an equal share of the list height, less a 3px gap. For example, a height
		// of 300 with 5 items gives 57. The division needs the "attack" list to hold at least one
		// item.
		final int itemHeight = ItemList.getPosInfo("attack")[5] / ItemList.getItemNum("attack") - 3;
		ItemList.drawScroll("attack", x + w + 3, y, h);

		UtilAPI.drawButton(x, y + h, 10, w, "", false);//绘制Button

		// The caller's clip is saved here so it can be restored after the rows are drawn clipped
		// to the list area.
		final int[] cliRect = BasePaint.getClip();
		BasePaint.setClip(x, y - 3, w, h);

		// Turns list positions into screen positions by subtracting the scroll offset in
		// posInfo[4]. With y=100 and an offset of 40, an item at 60 is drawn at 120.
		final int py = (y - ItemList.getPosInfo("attack")[4]);

		for (int i = 0; i < ItemList.getItemNum("attack"); i++) {
			int vh = ItemList.getItemPos("attack", i);
			// Rows that lie wholly above or below the visible height are skipped, so only partly
			// or fully visible rows are drawn.
			if (vh - ItemList.getPosInfo("attack")[4] <= h && (vh - ItemList.getPosInfo("attack")[4] + itemHeight) > 0) {
				final int itemY = vh + py;
				UtilAPI.drawBox(5, x, itemY, w, itemHeight);
				
				// The width and height come from the type 0 icon even though iconId is replaced
				// per row below. The text offset and the vertical centering therefore use that
				// size.
				short iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(0), 0);
				final int iconW = BaseRes.getResWidth(iconId, 0), iconH = BaseRes.getResHeight(iconId, 0);
				switch (attackchoosetype) {
				case 0:
					// substring(0, 1) keeps only the first character of the type name, so the name
					// must not be empty.
					final String kType = valneRen.data.City.getTypeName(att_city_scale[i]).substring(0, 1);
					iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(att_city_scale[i]), 0);
					final String cityattr = att_city_name[i] + "(" + kType + " " + att_city_x[i] + ","
							+ att_city_y[i] + ")" + att_city_flag[i];
					UtilAPI.drawString(cityattr, x + iconW + 10, itemY, 0,  0xCCCCCC);
					String king = att_city_king[i];
					// An empty king name shows the "none" sentence instead. equals is called on
					// the element, so the array must not hold null.
					if (att_city_king[i].equals("")) {
						king = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
					} else {
						king = king + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级",
								new String[][] { { "等级", att_city_kinglevel[i] + "" } }) + ")";
					}
					String content = SentenceExtraction.getSentenceByTitle(192, "di_城主", null) + king;
					// Text is drawn in three lines: the name at the top of the row, the owner a
					// third of the way down, and the fief count 16px below that.
					final int secY = itemHeight / 3, space = 16;
					UtilAPI.drawString(content, x + iconW + 10, itemY + secY, 0, 0x32C859);
					final String dataStr = SentenceExtraction.getSentenceByTitle(388, "di_封地数", null)
							+ att_city_fiefNum[i] + "/" + att_city_fiefMax[i];
					UtilAPI.drawString(dataStr, x + iconW + 10, itemY + secY + space, 0, 0x32C859);
					break;
				case 1: {
					final String type1 = valneRen.data.City.getTypeName(recent_city_scale[i]).substring(0, 1);
					iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(recent_city_scale[i]), 0);
					final String recentcityattr = recent_city_name[i] + "(" + type1 + " " + recent_city_x[i] + ","
							+ recent_city_y[i] + ")" + recent_city_flag[i];
					UtilAPI.drawString(recentcityattr, x + iconW + 10, itemY, 0, 0xCCCCCC);
					String recentking = recent_city_king[i];
					if (recent_city_king[i].equals("")) {
						recentking = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
					}
					content = SentenceExtraction.getSentenceByTitle(192, "di_城主", null) + recentking;
					UtilAPI.drawString(content, x + iconW + 10, itemY + itemHeight / 3, 0, 0x32C859);
					final String countyNum = SentenceExtraction.getSentenceByTitle(388, "di_封地数", null) + recent_city_fiefNum[i] + "/"
							+ recent_city_fiefMax[i];
					UtilAPI.drawString(countyNum, x + iconW + 10, itemY + itemHeight / 3 + 16, 0, 0x32C859);
				}
					break;
				case 2: {
					final String colType = valneRen.data.City.getTypeName(collect_city_scale[i]).substring(0, 1);
					iconId = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(collect_city_scale[i]), 0);
					final String collectcityattr = collect_city_name[i] + "(" + colType + " " + collect_city_x[i]
							+ "," + collect_city_y[i] + ")" + collect_city_flag[i];
					UtilAPI.drawString(collectcityattr, x + iconW + 10, itemY, 0, 0xCCCCCC);
					String collectking = collect_city_king[i];
					if (collect_city_king[i].equals("")) {
						collectking = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
					} else {
						collectking = collectking + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级",
								new String[][] { { "等级", collect_city_level[i] + "" } }) + ")";
					}
					content = SentenceExtraction.getSentenceByTitle(192, "di_城主", null) + collectking;
					UtilAPI.drawString(content, x + iconW + 10, itemY + itemHeight / 3, 0, 0x32C859);
					final String collectcontyNum = SentenceExtraction.getSentenceByTitle(388, "di_封地数", null) + collect_city_fiefnum[i]
							+ "/" + collect_city_fiefMax[i];
					UtilAPI.drawString(collectcontyNum, x + iconW + 10, itemY + itemHeight / 3 + 16, 0, 0x32C859);
				}
					break;
				}
				// The icon is centred vertically in the row. With a row of 57 and an icon of 33,
				// it is drawn 12px below itemY.
				BaseRes.drawPng(iconId, x + 5, (itemHeight - iconH) / 2 + itemY, 0);
				// The selection frame shows only while the main menu focus index is 0. It is drawn
				// 2–3px outside the row on each side.
				if (attact_itemlist_idx == i && AttackMainmenu_idx == 0) {
					UtilAPI.drawBox(3, x - 2, itemY - 3, w + 4, itemHeight + 6);
				}
			}
		}

		// Restores the saved clip so later drawing is not limited to the list area.
		BasePaint.setClip(cliRect[0], cliRect[1], cliRect[2], cliRect[3]);
	}

	static int sendStatus;
	static long sendFiefID;
	static int BH = UtilAPI.getButtonHeight(8);

	/**
	 * Enters state 4 with the fief chooser at sub-state 0 and the first list entry selected.
	 */
	static void initSend() {
		status = 4;
		sendStatus = 0;
		FiefManager.initComListChoose(0, 5);
		FiefManager.ItemList_MainIDx = 0;
		UIHandler.isDrawAlph = true;
	}

	/**
	 * Returns 0 when the fief chooser is left, -100 when runExped reports -100, and -1 otherwise.
	 * While a tip is shown, input goes only to the tip, and the tip closes once runComTip returns
	 * 0 or more.
	 */
	static int runSend() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			switch (sendStatus) {
			case 0: {
				int ret = FiefManager.runComListChoose();
				if (ret == 0) {
					return 0;
				} else if (ret == 1) {
					// ItemListIDx indexes FiefManager.Fief_IDs, so it must be set by the chooser
					// before ret is 1.
					sendFiefID = FiefManager.Fief_IDs[FiefManager.ItemListIDx];
					initExped(null, 8, sendFiefID,
							Fief.getName(Fief.getIdx(sendFiefID)));
					// Sub-state 2 runs the expedition, and a return of 0 from it goes back to the
					// fief list.
					sendStatus = 2;
				}
			}
				break;
			case 2: {
				int ret = runExped();
				if (ret == 0) {
					sendStatus = 0;
				}
				if (ret == -100) {
					return -100;
				}
			}
				break;
			}
		}
		return -1;
	}

	/**
	 * The tip is drawn after the current screen so that it stays on top.
	 */
	static void drawSend() {
		switch (sendStatus) {
		case 0:
			FiefManager.drawComListChoose();
			break;
		case 2:
			drawExped();
			break;
		}
		if (UtilAPI.isTip) {// 如果需要弹出错误或成功提示
			UtilAPI.drawComTip();
		}

	}

	static byte GarrisonType;
	/**
	 * Clears enemyFief_name and edge_city_Id so that no list from an earlier visit is shown.
	 */
	static void initGarrison() {
		status = 5;
		statusGarrison = 0;

		initGarrisonMainmenu();
		enemyFief_name = null;
		edge_city_Id = null;
	}

	/**
	 * Sub-state 0 hands its result straight back to the caller. Sub-states 2 and 6 return -1
	 * unless runExped reports -100.
	 */
	static int runGarrison() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			switch (statusGarrison) {
			case 0: {
				return runGarrisonMainmenu();
			}

			case 2: {
				runGarrisonInfo();
			}
				break;

			case 6: {
				int ret = runExped();
				if (ret == 0) {
					statusGarrison = 0;
				}
				if (ret == -100) {
					return -100;
				}
			}
			}
		}
		return -1;
	}

	static void drawGarrison() {
		switch (statusGarrison) {
		case 0: {
			drawGarrisonMainmenu();
			break;
		}
		case 2: {
			drawGarrisonInfo();
		}
			break;
		case 6:
			drawExped();
			break;
		}

		if (UtilAPI.isTip) {// 如果需要弹出错误或成功提示
			UtilAPI.drawComTip();
		}
	}

	static int BOX_W, BOX_H;

	/**
	 * 设置驻守信息
	 */
	static void initGarrisonInfo() {
		// The content box is 10px narrower than the window, and its height leaves room for the
		// bottom button row.
		BOX_W = UtilAPI.ComSecondUI_W - 10;// 背景宽度
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH; // 背景高度

		//设置底部按钮
		Command.destroy();
		CommandList.destroy();
		Command.newCmd("garrison", 8, 2635, 2635, "", BW2);

		Command.newCmd("garrison_return", 8, 2547, 2547, "", BW);
		// Buttons are added only when the group is newly created, which is when newCmdGroup
		// returns 0.
		if (CommandList.newCmdGroup("garrison") == 0) {
			// 添加驻守、返回
			final int x = UtilAPI.ComSecondUI_X + 5;
			final int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			CommandList.addGroupCmd("garrison", "garrison", x, y);
			// The return button is right-aligned, with its left edge at BOX_W - BW from the drive
			// button's x.
			CommandList.addGroupCmd("garrison", "garrison_return", x + BOX_W - BW, y);
		}
		Garrison_infoMainidx = 0;
		// Type 2 shows a scrolling list with one 60px row per entry in ResourceInfo_GeneralName,
		// so that array must be set first. The list starts below an image of height h and a 60px
		// block, which takes 65 + h off the box height.
		if (GarrisonType == 2) {
			int h = BaseRes.getResHeight(2482, 0);
			final int listW = UtilAPI.ComSecondUI_W - 15;
			BOX_H = BOX_H - (60 + 5) - h;
			final int y = UtilAPI.ComSecondUI_CONTENT_Y + 10 + h + 60;
			ItemList.destroy("garrisonRes");
			short[] Pos = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (y), (short) listW, (short) (BOX_H) };
			if (ItemList.newItemList("garrisonRes", Pos) == 0) {
				for (int i = 0; i < ResourceInfo_GeneralName.length; i++) {
					ItemList.addItem("garrisonRes", 60);
				}
			}
		} else {
			InfoPanel.destroy("garrsion");
			int itemNum = 0;
			// The panel content height is counted in text lines: 5 for a fief (type 0) and 8 plus
			// 10px for a city (type 1). With FontH 20 this gives 100 and 170. Any other type gives
			// 0.
			if (GarrisonType == 0) {
				itemNum = FontH * 5;
			} else if (GarrisonType == 1) {
				itemNum = FontH * 8 + 5 + 5;//城市驻守信息种类
			}
			short[] Pos = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) BOX_W,
					(short) (BOX_H - 20) };
			InfoPanel.newInfoPanel("garrsion", Pos);
			InfoPanel.setSize("garrsion", BOX_W, itemNum);
		}
	}

	static String CaptureInfo_FiefName;
	static String CaptureInfo_Country;
	static short CaptureInfo_x;
	static short CaptureInfo_y;
	static byte CaptureInfo_state;
	static byte CaptureInfo_scale;
	static String CaptureInfo_King;
	static String CaptureInfo_flag;
	static short CaptureInfo_Kinglevel;
	static String CaptureInfo_City;
	static byte CaptureInfo_Level;
	static long CaptureInfo_FiefID;

	static byte Garrison_infoMainidx;

	static String[] ResourceInfo_GeneralName;

	/**
	 * 封地信息
	 */
	static void initGarrisonFiefInfoData(long FiefID, String name, byte grade, String citysubjection,
			byte citytype, String country, String title, String emperstype, short emperstypeacting, short coordinatex,
			short coordinatey, byte attribute) {
		// Sets type 0 so that initGarrisonInfo lays out the fief panel. This must therefore be
		// called before initGarrisonInfo.
		GarrisonType = 0;
		CaptureInfo_FiefID = FiefID;
		CaptureInfo_FiefName = name;
		CaptureInfo_Level = grade;
		CaptureInfo_City = citysubjection;
		CaptureInfo_Country = country;
		CaptureInfo_King = emperstype;
		CaptureInfo_x = coordinatex;
		CaptureInfo_y = coordinatey;
		CaptureInfo_scale = citytype;
		CaptureInfo_flag = title;
		CaptureInfo_Kinglevel = emperstypeacting;
		CaptureInfo_state = attribute;
	}

	static String CityInfo_CityName;
	static byte CityInfo_Scale;
	static byte CityInfo_talent;
	static byte CityInfo_talentVal;
	static short CityInfo_x;
	static short CityInfo_y;
	static int CityInfo_fiefMax;
	static int CityInfo_fiefNum;
	static int CityInfo_traffic;
	static long CityInfo_CityID;
	static String CityInfo_King;
	static String CityInfo_flag;
	static short CityInfo_kinglevel;
	static String CityInfo_Country;
	static int CityInfo_generalNum;
	static int CityInfo_generalMax;
	static int CityInfo_defend;

	static void initGarrisonCityInfoData(long CityID, String name, byte type, byte talenttype, byte talentValue,
			short coordinatex, short coordinatey, int fiefMax, int fiefnum, String country, String flag, String king,
			short kingLevel, int guarrionum, int guarrionMax, int defend, int traffic) {
		// Sets type 1 so that initGarrisonInfo lays out the city panel. This must therefore be
		// called before initGarrisonInfo.
		GarrisonType = 1;
		CityInfo_CityID = CityID;
		CityInfo_CityName = name;
		CityInfo_Country = country;
		CityInfo_King = king;
		CityInfo_x = coordinatex;
		CityInfo_y = coordinatey;
		CityInfo_Scale = type;
		CityInfo_talent = talenttype;
		CityInfo_talentVal = talentValue;
		CityInfo_fiefMax = fiefMax;
		CityInfo_fiefNum = fiefnum;
		CityInfo_generalMax = guarrionMax;
		CityInfo_generalNum = guarrionum;
		CityInfo_traffic = traffic;
		CityInfo_defend = defend;
		CityInfo_flag = flag;
		CityInfo_kinglevel = kingLevel;
	}

	public static void setHatePeo(int val) {
		hatepeople = val;
	}

	static int hatepeople;
	static int ResourceExport;

	public static void setResourceExport(int val) {
		ResourceExport = val;
	}

	public static int getResourceExport() {
		return ResourceExport;
	}

}
