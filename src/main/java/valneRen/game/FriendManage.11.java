package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class FriendManage {
	static long kingID;
	static long kingBattlePoint;
	static String kingName;
	static String kingCountry;
	static String kingFlag;
	static byte kingLevel;
	static String kingDuty;
	static long kingPopular;
	static int kingRank;
	static long kingContri; 
	static byte kingInArmyDuty;
	static String kingArmyName;
	static short kingAchieve;
	static short kingCall;
	static short kingCity;
	static byte kingFief;
	static byte kingResource;
	static byte kingType;
	static int kingStatus;

	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FontH = BasePaint.getFontHeight();

	static int BOX_W = 0, BOX_H = 0;

	static int BH = UtilAPI.getButtonHeight(8);

	static int BW;

	static void drawKingInfo() {
		UIHandler.drawComSecondUI((short) 2790);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX_H);

		InfoPanel.drawScroll("kinginfo", UtilAPI.ComSecondUI_X + BOX_W, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_H);

		int[] clip = BasePaint.getClip();
		// The clip keeps scrolled text inside the box; the old clip is saved so it can be restored
		// before the commands drawn outside the box.
		BasePaint.setClip(UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 10 - 3, BOX_W, BOX_H - 10);

		// Index 5 of the panel position info is the current scroll offset; the content moves up by
		// that amount.
		int infoScrollY = InfoPanel.getPosInfo("kinginfo")[5];
		int infoDrawLeftX = UtilAPI.ComSecondUI_X + 10;
		int infoDrawY = UtilAPI.ComSecondUI_CONTENT_Y + 10 - infoScrollY;

		// titles
		String[][] temp = null;
		String title0 = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", temp);
		String title1 = SentenceExtraction.getSentenceByTitle(191, "di_属国", temp);
		String title2 = SentenceExtraction.getSentenceByTitle(223, "di_等级", temp) + ":";
		String title3 = SentenceExtraction.getSentenceByTitle(224, "di_官职", temp);
		String title4 = SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", temp) + ":";
		String title5 = SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", temp) + ":";
		String title6 = SentenceExtraction.getSentenceByTitle(332, "di_排名", temp);
		String title7 = SentenceExtraction.getSentenceByTitle(444, "di_贡献", temp);
		String title8 = SentenceExtraction.getSentenceByTitle(146, "di_军团", temp);
		String title8_2 = SentenceExtraction.getSentenceByTitle(146, "di_军团", temp) + ":" + SentenceExtraction.getSentenceByTitle(2043, "di_标题无", temp);
		String title9 = SentenceExtraction.getSentenceByTitle(1779, "di_标题成就", temp) + ":";
		String title10 = SentenceExtraction.getSentenceByTitle(1780, "di_标题称号", temp) + ":";
		String title11 = SentenceExtraction.getSentenceByTitle(148, "di_城池", temp) + ":";
		String title12 = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", temp) + ":";
		String title13 = SentenceExtraction.getSentenceByTitle(659, "di_资源", temp) + ":";

		// values
		UtilAPI.drawString(title0, infoDrawLeftX, infoDrawY, 0, 3381657);
		UtilAPI.drawString((kingName == null ? "" : kingName), infoDrawLeftX + BasePaint.getStringWidth(title0), infoDrawY, 0, 6280918);
		infoDrawY += FontH;

		UtilAPI.drawString(title1, infoDrawLeftX, infoDrawY, 0, 3381657);
		// kingCountry and kingFlag are joined without a null check, so a null shows as the text
		// "null".
		UtilAPI.drawString(kingCountry + "(" + kingFlag + ")", infoDrawLeftX + BasePaint.getStringWidth(title1), infoDrawY, 0, 8321219);
		UtilAPI.drawString(title2, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
		UtilAPI.drawString("" + kingLevel, infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title2), infoDrawY, 0, 16383799);
		infoDrawY += FontH;

		UtilAPI.drawString(title3 + kingDuty, infoDrawLeftX, infoDrawY, 0, 3381657);

		// deal the situation of rolling
		UtilAPI.drawString(title4, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
		// The popularity value scrolls only when its text is wider than the room left up to 15
		// pixels before the panel's right edge.
		RollField.draw("kinginfofriend", "" + kingPopular, infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title4), infoDrawY, UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title4)) - 15, (BasePaint.getStringWidth(kingPopular + "") > UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title4)) - 15), 16383799);

		infoDrawY += FontH;
		UtilAPI.drawString(title5 + kingBattlePoint, infoDrawLeftX, infoDrawY, 0, 3381657);
		UtilAPI.drawString(title6 + kingRank, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
		infoDrawY += FontH;

		UtilAPI.drawString(title7 + kingContri, infoDrawLeftX, infoDrawY, 0, 3381657);
		if (kingArmyName != null && !kingArmyName.equals("")) {
			UtilAPI.drawString(title8, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
			// deal the situation of rolling
			RollField.draw("armyGroulkjname", kingArmyName + "(" + Country.getCorpsDutyName(kingInArmyDuty) + ")", infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title8), infoDrawY, UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title8)) - 15, (BasePaint.getStringWidth(kingArmyName + "(" + Country.getCorpsDutyName(kingInArmyDuty) + ")") > UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title8)) - 15), 16383799);
		} else {
			UtilAPI.drawString(title8_2, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
		}
		infoDrawY += FontH;

		// -100 is the marker for an unknown achievement, shown as "-"; the title line also checks
		// kingAchieve, not kingCall, so both show "-" together.
		String achieveValue = kingAchieve == -100 ? "-" : kingAchieve + "";
		UtilAPI.drawString(title9 + achieveValue, infoDrawLeftX, infoDrawY, 0, 3381657);
		infoDrawY += BH;

		String title10Value = kingAchieve == -100 ? "-" : kingCall + "";
		UtilAPI.drawString(title10 + title10Value, infoDrawLeftX, infoDrawY, 0, 3381657);
		infoDrawY += BH;

		UtilAPI.drawString(title11 + kingCity, infoDrawLeftX, infoDrawY, 0, 3381657);
		infoDrawY += BH;

		UtilAPI.drawString(title12 + kingFief, infoDrawLeftX, infoDrawY, 0, 3381657);
		infoDrawY += BH;

		UtilAPI.drawString(title13 + kingResource, infoDrawLeftX, infoDrawY, 0, 3381657);

		// index of the selected command
		byte index = CommandList.getSelectIdx("kinginfo");

		// the first four commands are drawn inside the clip
		for (int i = 0; i < 4; i++) {
			byte selected = 0;
			if (index == i) {
				selected = 1;
			}
			
			CommandList.drawCmd("kinginfo", CommandList.getCmdName("kinginfo", i), selected == 1, true);
		}

		// restore the clip
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		// draw the rest commands

		for (int i = 4; i < CommandList.getCmdNum("kinginfo"); i++) {
			byte selected = 0;
			if (index == i) {
				selected = 1;
			}

			CommandList.drawCmd("kinginfo", CommandList.getCmdName("kinginfo", i), selected == 1, true);
		}
	}

	static String[] RoleCity_Name;
	static String[] RoleCity_king;
	static byte[] RoleCity_kinglevel;
	static String[] RoleCity_country;
	static String[] RoleCity_flag;
	static long[] RoleCity_ID;
	static int[] RoleCity_traffic;
	static int[] RoleCity_trafficMax;
	static int[] RoleCity_defend;
	static int[] RoleCity_defendMax;
	static short[] RoleCity_x; // X坐标
	static short[] RoleCity_y; // Y坐标
	static int[] RoleCity_fiefNum; // 已占用封地
	static int[] RoleCity_fiefMax; // 最大封地
	static byte[] RoleCity_Scale;
	static byte[] RoleCity_rate;
	static byte[] RoleCity_talentType; // 天赋类型
	static byte[] RoleCity_talentVal; // 天赋增加值
	static short[] RoleCity_geNum;
	static short[] RoleCity_geMax;

	private static short[] RoleCity_totem;
	private static long[] RoleCity_totemLeftTime;
	private static int[] RoleCity_turret;
	private static int[] RoleCity_turretMax;
	static byte RoleCity_curPage;
	static byte RoleCity_maxPage;

	static boolean isCityListReq;
	static byte Citylist_ItemIdx;
	static byte Citylist_Mianidx;

	static void initKingCityList() {
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 15;

		String[] cmd_front = { "king_citylist_up", "king_citylist_down", "king_citylist_return" };

		// add common command
		CommandList.destroy("king_citylist", true);

		Command.newCmd(cmd_front[0], 8, 2612, 2612, "", BW);

		Command.newCmd(cmd_front[1], 8, 2617, 2617, "", BW);

		Command.newCmd(cmd_front[2], 8, 2547, 2547, "", BW);

		// Buttons are placed only when the group is new (0 returned); otherwise the existing
		// layout is kept.
		if (CommandList.newCmdGroup("king_citylist") == 0)
		{
			int x = UtilAPI.ComSecondUI_X + 5;
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;

			// The space is half of what is left after three buttons, 30 pixels for the page number
			// and 10 pixels of margin, and the page number is centred in it when drawing.
			int space = (UtilAPI.ComSecondUI_W - BW * 3 - 30 - 10) / 2;

			CommandList.addGroupCmd("king_citylist", cmd_front[0], x, y);
			x += BW;

			CommandList.addGroupCmd("king_citylist", cmd_front[1], x, y);
			x += 30;
			x += space * 2;

			CommandList.addGroupCmd("king_citylist", cmd_front[2], x + BW, y);// return button
		}
		/*-------------------------------------------------------------*/
		/*--------------------------城池列表框-------------------------*/
		/*-------------------------------------------------------------*/
		ItemList.destroy("citylist");

		short[] itemPos = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + 5), (short) BOX_W, (short) BOX_H };

		// item height of item list
		int listItemH = FontH * 3;
		// Rows are at least 60 pixels tall so the icon and three text lines fit when the font is
		// small.
		if (listItemH < 60)
		{
			listItemH = 60;
		}

		if (ItemList.newItemList("citylist", itemPos) == 0) {
			// One row is added per city in RoleCity_ID, so that array must be set before this runs
			// or this throws.
			for (int i = 0; i < RoleCity_ID.length; i++) {
				ItemList.addItem("citylist", listItemH);
			}
		}

		Citylist_ItemIdx = 0;
		isCityListReq = false;// 初始化未请求队列
	}

	static void runKingCityList() {
		boolean bChoose = false;
		// handle the select of the button
		int ret = UtilAPI.runButtonSelect();

		
		if (ret == 0) {
			// Pressing key 1 on the first command moves focus from the command bar back up to the
			// item list.
			if (Citylist_Mianidx == 1 && CommandList.getSelectIdx("king_citylist") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
				Citylist_Mianidx = 0;
				BaseInput.clearState();
			}


			// handle inupt here
			if (BaseInput.isSingleKeyPressed(262144)) {
				Citylist_Mianidx = 1;
				UtilAPI.initButtonSelect();

				// The last command index is the return button because it is added last.
				CommandList.setSelectIdx("king_citylist", CommandList.getCmdNum("king_citylist") - 1);
				BaseInput.clearState();
			}

			/*--------------------*/
			/*    run command list    */
			/*--------------------*/
			String path = CommandList.run("king_citylist", Citylist_Mianidx == 1 ? 3 : 2);
			// The run path ends in "2" on confirm and in "1" when the bar keeps focus; in the
			// second case the item list is not run this frame.
			if (path.endsWith("2"))
			{
				bChoose = true;
			} else if (path.endsWith("1"))
			{
				Citylist_Mianidx = 1;
				return;
			}

			/*--------------------*/
			/*   run items list   */
			/*--------------------*/
			if (ItemList.getItemNum("citylist") <= 0) {
				Citylist_Mianidx = 1;
			} else {
				int idx = ItemList.runItemList("citylist", (Citylist_Mianidx == 0 ? 3 : 2));

				// ItemList.runItemList encodes its result: values of 10000 and up mean the item at
				// (idx - 10000) was confirmed, values of -100 and below mean the item at (-idx -
				// 100) was touched, e.g. 10003 confirms item 3 and -102 selects item 2.
				if (idx >= 10000) {
					idx -= 10000;
					// The index is narrowed to a byte, so it only holds for lists of at most 127
					// items.
					Citylist_ItemIdx = (byte) idx;
					Citylist_Mianidx = 0;

					choosedKingCityList();
					bChoose = true;
				} else if (idx <= -100) {
					idx = -idx - 100;
					Citylist_ItemIdx = (byte) idx;
					Citylist_Mianidx = 0;
				} else if (idx == ItemList.getItemNum("citylist"))// down over
				{
					Citylist_Mianidx = 1;
				} else if (idx != -1)// item has selected toggle the image
				{
					Citylist_ItemIdx = (byte) idx;
				}
			}
		}

		// The choice is acted on when a button confirms or on a confirm this frame, but while a
		// page request is pending it only goes ahead if the "king_citylist" item list still has
		// entries.
		if ((ret == 2 || bChoose)
				&& (ItemList.getItemNum("king_citylist") > 0 || !isCityListReq)) {
			choosedKingCityList();
		}

	}

	static void choosedKingCityList() {
		// Citylist_Mianidx picks the focus: 0 is the city item list, 1 is the command bar, and the
		// confirm action depends on it.
		switch (Citylist_Mianidx) {
		case 0:
			kingStatus = 2;
			// 初始化城池信息
			CityManager.initCityData(RoleCity_Name[Citylist_ItemIdx], RoleCity_king[Citylist_ItemIdx], RoleCity_kinglevel[Citylist_ItemIdx], RoleCity_country[Citylist_ItemIdx], RoleCity_flag[Citylist_ItemIdx], RoleCity_ID[Citylist_ItemIdx], RoleCity_traffic[Citylist_ItemIdx], RoleCity_trafficMax[Citylist_ItemIdx], RoleCity_defend[Citylist_ItemIdx], RoleCity_defendMax[Citylist_ItemIdx], RoleCity_x[Citylist_ItemIdx], RoleCity_y[Citylist_ItemIdx], RoleCity_fiefNum[Citylist_ItemIdx], RoleCity_fiefMax[Citylist_ItemIdx], RoleCity_Scale[Citylist_ItemIdx], RoleCity_rate[Citylist_ItemIdx], RoleCity_talentType[Citylist_ItemIdx], RoleCity_talentVal[Citylist_ItemIdx], RoleCity_geNum[Citylist_ItemIdx], RoleCity_geMax[Citylist_ItemIdx], false, "", (byte) -1, null, null);

			CityManager.addCityExtData(RoleCity_totem[Citylist_ItemIdx], RoleCity_totemLeftTime[Citylist_ItemIdx], RoleCity_turret[Citylist_ItemIdx], RoleCity_turretMax[Citylist_ItemIdx]);

			CityManager.initCity();
			break;

		case 1:
			byte idx = CommandList.getSelectIdx("king_citylist");

			if (idx == 0) {
				/*----------------------*/
				/*    previous page     */
				/*----------------------*/
				if (RoleCity_curPage > 1) {
					// Setting the request flag makes the list draw the "requesting" text instead
					// of stale rows until the new page arrives.
					isCityListReq = true;
					ItemList.destroy("king_citylist");
					reqRoleCityList(kingID, null, RoleCity_curPage - 1);
				}
			} else if (idx == 1) {
				/*----------------------*/
				/*      next page       */
				/*----------------------*/
				if (RoleCity_curPage < RoleCity_maxPage) {
					isCityListReq = true;
					ItemList.destroy("king_citylist");
					reqRoleCityList(kingID, null, RoleCity_curPage + 1);
				}
			} else if (idx == 2) {
				/*--------------------*/
				/*       return       */
				/*--------------------*/
				CommandList.destroy("king_citylist", true);
				ItemList.destroy("king_citylist");

				// kingStatus 0 goes back to the king info screen; case 0 above sets 2 to open the
				// city view.
				kingStatus = 0;
				initKingInfo(kingType);
			}

			break;
		}

	}

	static void drawKingCityList() {
		/*----------------------*/
		/*       draw box       */
		/*----------------------*/
		UIHandler.drawComSecondUI((short) 2783);

		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;

		ItemList.drawScroll("citylist", x + BOX_W + 2, y, BOX_H);

		/*--------------------*/
		/*  draw down line  */
		/*--------------------*/
		UIHandler.drawDownLine();
		/*--------------------*/
		/*    draw commands   */
		/*--------------------*/
		CommandList.draw("king_citylist", Citylist_Mianidx == 1, false);

		int btn_y = CommandList.getGroupCmdPosY("king_citylist", "king_citylist_up");
		int btn2_x = CommandList.getGroupCmdPosX("king_citylist", "king_citylist_return");
		int btn1_x = CommandList.getGroupCmdPosX("king_citylist", "king_citylist_down");

		// This repeats the layout from initKingCityList so the "cur/max" page number sits midway
		// between the down and return buttons.
		int spaceSpacing = ((btn2_x - btn1_x) - 30 - BW) / 2;
		int num_x = spaceSpacing + btn1_x + BW;

		// drawNum returns the width it drew, so each part starts where the last one ended.
		num_x += UtilAPI.drawNum(1, RoleCity_curPage, -1, num_x, btn_y + 3, true);
		int addwidth = UtilAPI.drawSign(11, 1, num_x, btn_y + 3);
		num_x += addwidth;

		UtilAPI.drawNum(1, RoleCity_maxPage, -1, num_x, btn_y + 3, true);

		/*--------------------*/
		/* draw items list   */
		/*--------------------*/

		if (ItemList.getItemNum("citylist") > 0 && !isCityListReq) {
			int[] cilp_store = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, BOX_W, BOX_H);

			short[] info = ItemList.getPosInfo("citylist");
			int rolly = info[4];

			// 计算每个item的高度
			int itemH = ItemList.getItemNum("citylist");
			// The row height comes from the list's total height divided by the row count, minus 3
			// for the gap between rows, so it follows whatever height was given to addItem.
			itemH = info[5] / itemH - 3;

			int gap_y = y - rolly;

			// The free space in a row is split into four equal gaps around the three text lines,
			// e.g. itemH 60 and FontH 16 gives a gap of (60 - 48) / 4 = 3.
			int gap = (itemH - FontH * 3) / 4;

			for (int i = 0; i < ItemList.getItemNum("citylist"); i++) {
				int nPos = ItemList.getItemPos("citylist", i);
				// Rows that start below the box or end above it are skipped, so only visible rows
				// are drawn.
				if (nPos - rolly >= BOX_H) {
					continue;
				} else if (nPos - rolly + itemH <= 0) {
					continue;
				}

				boolean bSelect = (Citylist_ItemIdx == i && Citylist_Mianidx == 0);

				int box_y = nPos + gap_y;

				// draw the list background
				int nRealY = box_y - 3;
				UtilAPI.drawBox(5, x, nRealY, BOX_W, itemH);

				// 2图标
				short icon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(RoleCity_Scale[i]), 0);
				int icon_w = BaseRes.getResWidth(icon, 0);
				BaseRes.drawPng(icon, x + 5, box_y + (itemH - BaseRes.getResHeight(icon, 0)) / 2, 0);

				int textX = x + icon_w + 5 + 5;

				// 3名字
				String name = RoleCity_Name[i] + "(" + valneRen.data.City.getTypeName(RoleCity_Scale[i]).substring(0, 1) + " " + RoleCity_x[i] + "," + RoleCity_y[i] + ")" + RoleCity_flag[i];
				UtilAPI.drawString(name, textX, box_y + gap, 0, 16383799);

				// 4天赋
				String[][] temp = null;
				String l4_1 = SentenceExtraction.getSentenceByTitle(193, "di_天赋", temp);
				int l4_2_w = BasePaint.getStringWidth(l4_1);
				
				UtilAPI.drawString(l4_1, textX, box_y + gap * 2 + FontH, 0, 3381657);
				UtilAPI.drawString(valneRen.data.City.getTraitName(RoleCity_talentType[i]) + "+" + RoleCity_talentVal[i] + "%", textX + l4_2_w, box_y + gap * 2 + FontH, 0, 3381657);

				// 5封地
				l4_1 = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", temp);
				l4_2_w = BasePaint.getStringWidth(l4_1);
				UtilAPI.drawString(l4_1, textX, box_y + gap * 3 + FontH * 2, 0, UIHandler.SysFontColor[2]);
				UtilAPI.drawString(RoleCity_fiefNum[i] + "/" + RoleCity_fiefMax[i], textX + l4_2_w, box_y + gap * 3 + FontH * 2, 0, UIHandler.SysFontColor[2]);

				if (bSelect) {
					UtilAPI.drawBox(3, x - 2, box_y - 2, BOX_W + 4, itemH + 4);
				}
			}

			BasePaint.setClip(cilp_store[0], cilp_store[1], cilp_store[2], cilp_store[3]);
		} else {
			/*------------------------*/
			/*    draw nothing...     */
			/*------------------------*/
			UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);

			UtilAPI.drawStokeText(isCityListReq ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), x + 5, y + 10, 8321219, 0, 0);
		}

	}

	// -----------------------------------------------------私聊--------------------------------------//

	static short comSmallX;
	static short comSmallY;
	static String chatOrient;

	// 进入私聊界面
	public static void initKingPriChat(String orient) {
		chatOrient = orient;

		String[] cmd_front = { "chat_input", "chat_send", "chat_return" };

		// The chat box is three quarters of the panel width and is centred on the screen.
		BOX_W = UtilAPI.ComSecondUI_W * 3 / 4;
		BOX_H = BH + 15 + FontH * 4 + UtilAPI.getButtonHeight(9);

		comSmallX = (short) ((SCREEN_W - BOX_W) / 2);
		comSmallY = (short) ((SCREEN_H - BOX_H) / 2);

		CommandList.destroy("chat", true);

		Command.newCmd(cmd_front[0], 27, -1, -1, "", BOX_W / 2);

		Command.newCmd(cmd_front[1], 8, 2833, 2833, "", BW);

		Command.newCmd(cmd_front[2], 8, 2547, 2547, "", BW);

		if (CommandList.newCmdGroup("chat") == 0)
		{
			// The input field starts right after the "content" label and is centred on the third
			// text line below the title button.
			CommandList.addGroupCmd("chat", cmd_front[0], comSmallX + 10 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(170, "di_内容", (String[][]) null) + "："), comSmallY + UtilAPI.getButtonHeight(9) + 10 + FontH * 2 + (FontH - UtilAPI.getButtonHeight(11)) / 2);
			CommandList.addGroupCmd("chat", cmd_front[1], comSmallX + 10, comSmallY + BOX_H - 5 - BH);
			CommandList.addGroupCmd("chat", cmd_front[2], comSmallX + BOX_W - 5 - BW, comSmallY + BOX_H - 5 - BH);
		}

	}
}
