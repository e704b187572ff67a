package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class RoleManager{
	static String CityName;
	static int GARRIList_Idx;
	static int Garri_sel;
	static int HomeDownList_Idx;
	static int TaxButton;
	static int TaxButtonW;
	static int[] button_GARRIlistChange;
	static int[] button_GARRIlistGarrison;
	static int[] button_GARRIlistReturn;
	static int[] button_HomeDownReturn;
	static int[] button_HomeDownSure;
	static long city_sel;
	static int comListPanel;
	static boolean isReq;
	static boolean isTaxSuccess;
	static byte prostatus;
	static int sel;
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H;
	static int GAP_X;
	static int GAP_Y;
	static int BH;
	static int ItemListIDx;
	static String[] Command_Name;
	static short[][] Command_Res;
	public static final String[] DUTYNAME;
	static String GarrisonListUp;
	static String TaxList;
	static short[] resIds_TaxButtons;
	static String HomeDownList;
	static String[] NewCityCmdName;
	static String[] CityInput;
	private static final short[] resIds_buttons;

	public static void drawGarriManage() {
		// A null garrisonGenerals array means the garrison data has not arrived yet. The panel
		// then shows the "requesting" text instead of the list or the empty-list text.
		if (FiefManager.garrisonGenerals == null) {
			isReq = true;
		} else {
			isReq = false;
		}
		UIHandler.drawComSecondUI((short) 3282);

		int paddingY = 5;

		int titleSelIcon = 3491;
		int titleSelLevelH = BaseRes.getResHeight(titleSelIcon, 0);
		int dutyIconH = BaseRes.getResHeight(2468, 0);

		// 绘制标题选择图标（左上）
		BaseRes.drawPng(titleSelIcon, UtilAPI.ComSecondUI_X + paddingY, UtilAPI.ComSecondUI_CONTENT_Y + (dutyIconH + paddingY + paddingY + paddingY - titleSelLevelH) / 2, 0);

		// 按钮绘制
		UtilAPI.drawButton(button_GARRIlistReturn[0], button_GARRIlistReturn[1], 8, button_GARRIlistReturn[2], 2547, GARRIList_Idx == 3);
		UtilAPI.drawButton(button_GARRIlistGarrison[0], button_GARRIlistGarrison[1], 8, button_GARRIlistGarrison[2], 3279, GARRIList_Idx == 2);
		UtilAPI.drawButton(button_GARRIlistChange[0], button_GARRIlistChange[1], 8, button_GARRIlistChange[2], 3281, GARRIList_Idx == 0);

		// 权限提示框
		int dutyLevel = GAP_X;
		int buttonW = dutyLevel * 2 + 40;
		int h = 25;
		int dutyX = UtilAPI.ComSecondUI_X + 10;

		int dutyLevel1 = CityManager.ManageStatus == 96
				? valneRen.data.City.getShowResidePermission(CityManager.cityId)
				: valneRen.data.City.getShowResidePermission(city_sel);
		// Permissions of zero or below fall back to DUTYNAME[1] so the array is never indexed with
		// a negative value. A value of exactly -1 is replaced by a prompt text further down.
		int dutyIdx = dutyLevel1 <= 0 ? 1 : dutyLevel1;
		// 权限框绘制
		UtilAPI.drawBox(paddingY, dutyX - paddingY, UtilAPI.ComSecondUI_CONTENT_Y + paddingY + dutyIconH + paddingY + paddingY, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 3 * paddingY - buttonW, h);
		String str = dutyLevel1 == -1 ? SentenceExtraction.getSentenceByTitle(1853, "di_提示权限获取", null) : DUTYNAME[dutyIdx];
		UtilAPI.drawStokeText(str, dutyX, UtilAPI.ComSecondUI_CONTENT_Y + paddingY + paddingY + dutyIconH + paddingY, 8321219, 0, 0);

		BaseRes.drawPng(2482, UtilAPI.ComSecondUI_X + paddingY, UtilAPI.ComSecondUI_CONTENT_Y + dutyIconH + paddingY + paddingY + paddingY + h + paddingY, 0);

		// Duty type 5 gets only a notice box and never sees the garrison list, even when data is
		// present.
		if (Role.getCountryDutytype() == 5) {
			// 游民查看提示框
			UtilAPI.drawBox(paddingY, dutyX - paddingY, UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + paddingY + h + paddingY, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 3 * paddingY, UtilAPI.ComSecondUI_CONTENT_H - 3 * paddingY - BH - paddingY * 2 - h - 3 * dutyIconH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(829, "di_提示游民查看", null), dutyX, UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + paddingY + h + 2 * paddingY, 13421772, 0, 0);
		} else {
			if (ItemList.getItemNum("garrisonlist") != 0 && !isReq) {
				int w = ItemList.getPosInfo("garrisonlist")[2] - 2 * paddingY;
				int h2 = comListPanel;
				int x = dutyX - paddingY;
				int y = UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + h + paddingY + paddingY;
				// Row origin before adding each item's position. It subtracts the list's scroll
				// offset (position info index 4), so rows shift up as the list scrolls.
				int y1 = UtilAPI.ComSecondUI_CONTENT_Y + paddingY + dutyIconH + paddingY + h + 4 * paddingY - ItemList.getPosInfo("garrisonlist")[4] + dutyIconH;
				int clipY = UtilAPI.ComSecondUI_CONTENT_Y + dutyIconH + paddingY + paddingY + paddingY + h + paddingY;
				// Bottom edge of the list area: the list's own height (position info index 3)
				// measured from the content top past two duty icons, the duty box and two
				// paddings.
				int listBottom = UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + h + 2 * paddingY + ItemList.getPosInfo("garrisonlist")[3];
				// The scroll bar height is the list area minus one padding and one duty icon,
				// measured from clipY. It is computed from the same offsets as y, so a change to
				// the stacking above must be made in both places.
				int clipH = listBottom - paddingY - clipY - dutyIconH;

				ItemList.drawScroll("garrisonlist", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 2 * paddingY, clipY + dutyIconH + paddingY, clipH);
				UIHandler.drawDownLine();

				int[] temp = BasePaint.getClip();
				// Clip to the list rectangle so that rows scrolled above or below it are not drawn
				// over the surrounding panel. The old clip is saved first and put back after the
				// loop.
				BasePaint.setClip(x, y - 3, w, ItemList.getPosInfo("garrisonlist")[3]);

				for (int i = 0; i < ItemList.getItemNum("garrisonlist"); i++) {
					int temp2 = ItemList.getItemPos("garrisonlist", i);

					// Only rows whose scrolled position is still above the list's height are
					// drawn. Rows scrolled past the top are left to the clip.
					if (temp2 - ItemList.getPosInfo("garrisonlist")[4] < ItemList.getPosInfo("garrisonlist")[3]) {
						if (temp2 - ItemList.getPosInfo("garrisonlist")[4] <= ItemList.getPosInfo("garrisonlist")[3]) {
							UtilAPI.drawBox(paddingY, x, y1 - 5 + temp2, w, h2);
							// The highlight frame is drawn only while focus is on the list
							// (GARRIList_Idx 1) and this row is the list's current item. It is 2
							// pixels larger on each side and is drawn after the row box so it
							// stays visible.
							if (ItemListIDx == i && GARRIList_Idx == 1) {
								UtilAPI.drawBox(paddingY - 2, x - 2, y1 - 8 + temp2, w + 4, h2 + 6);
							}
							drawGarrison(i, dutyX, y1 - 5 + temp2, w, h2);
						}
					}
				}

				// Restore the clip saved before the loop. Without this, every later draw in the
				// frame would be limited to the list rectangle.
				BasePaint.setClip(temp[0], temp[1], temp[2], temp[3]);
			} else {
				UtilAPI.drawBox(paddingY, dutyX - paddingY, UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + paddingY + h + paddingY, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 3 * paddingY, UtilAPI.ComSecondUI_CONTENT_H - 3 * paddingY - BH - paddingY * 2 - h - 3 * dutyIconH);
				str = isReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null) :
						SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
				UtilAPI.drawStokeText(str, dutyX, UtilAPI.ComSecondUI_CONTENT_Y + 2 * dutyIconH + paddingY + paddingY + paddingY + paddingY + h + 2 * paddingY, 13421772, 0, 0);
			}
		}
	}

	public static void drawGarrison(int idx, int x, int y, int widht, int height) {
		// A row counts as selected only when focus is on the list and Garri_sel matches. The name,
		// troop and lord lines then switch to their highlight colours.
		boolean isSel = (GARRIList_Idx == 1 && Garri_sel == idx);
		short headIcon = UtilAPI.getAsynchronousIcon(FiefManager.garrisonHead[idx], 0);
		int iconH = BaseRes.getResHeight(headIcon, 0), iconW = BaseRes.getResWidth(headIcon, 0);
		BaseRes.drawPng(headIcon, x, y + (height - iconH) / 2, 0);
		//title,name,level,occupation
		String titletxt = FiefManager.garrisonNames[idx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", (int) FiefManager.garrisonLevels[idx] + ""}}) + SentenceExtraction.getSentenceByTitle(1820, "re_提示职业将", new String[][]{{"职业", General.getProf((int) FiefManager.garrisonGenerals[idx])}}) + ")";
		UtilAPI.drawString(titletxt, x + 5 + iconW + (GAP_X), y, 0, isSel ? 8321219 : UIHandler.SysFontColor[2]);//武将名称
		titletxt = Soldier.getName(FiefManager.garrisonSoldierTypes[idx]) + ":" + FiefManager.garrisonAmounts[idx]; //兵种：兵数
		UtilAPI.drawString(titletxt, x + 5 + iconW + (GAP_X), y + BasePaint.getFontHeight(), 0, isSel ? UIHandler.SysFontColor[0] : UIHandler.SysFontColor[2]);
		titletxt = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null) + ":";
		UtilAPI.drawString(titletxt, x + 5 + iconW + (GAP_X), y + BasePaint.getFontHeight() * 2, 0, isSel ? 3381657 : UIHandler.SysFontColor[2]);
		UtilAPI.drawString(FiefManager.garrisonRoleNames[idx], x + 5 + iconW + (GAP_X) + BasePaint.getStringWidth(titletxt), y + BasePaint.getFontHeight() * 2, 0, isSel ? UIHandler.SysFontColor[0] : UIHandler.SysFontColor[2]);
	}

	public static void initGarrisonUp() {
		// For example, with SCREEN_H 320 the integer division gives GAP_Y 3. It is 960 divided by
		// the screen height, so a SCREEN_H of 0 throws here.
		GAP_Y = 960 / SCREEN_H;
		int title_height = UtilAPI.getButtonHeight(7);
		int w = GAP_X * 2 + 10 + 50;
		// The popup height allows five rows of button height plus GAP_Y plus 5, even though at
		// most two commands are added.
		int h = (title_height + GAP_Y + 5) * 5;
		Command.newCmd(Command_Name[7], 7, Command_Res[7][0], Command_Res[7][1], "", GAP_X * 2 + 50);
		Command.newCmd(Command_Name[8], 7, Command_Res[8][0], Command_Res[8][1], "", GAP_X * 2 + 50);
		Command.newCmd(Command_Name[2], 7, Command_Res[2][0], Command_Res[2][1], "", GAP_X * 2 + 50);
		// The old list is destroyed first so that newCmdList returns 0 and the commands are added
		// again for the row that is selected now.
		CommandList.destroy(GarrisonListUp, false);
		if (CommandList.newCmdList(GarrisonListUp, (SCREEN_W - w) / 2, (SCREEN_H - h) / 2, w, h) == 0) { //新建命令列表
			// If the garrison at sel belongs to another lord, the list offers Command_Name[7]. If
			// it is the player's own, it offers Command_Name[8].
			if (!Role.getName().equals(FiefManager.garrisonRoleNames[sel])) {
				CommandList.addCmd(GarrisonListUp, Command_Name[7]);
			} else {
				CommandList.addCmd(GarrisonListUp, Command_Name[8]);
			}
			CommandList.addCmd(GarrisonListUp, Command_Name[2]);
		}

		CommandList.focusOn(GarrisonListUp);
	}

	public static int runGarrisonUp() {
		String str = runCommandlist(GarrisonListUp);
		// All three outcomes return -1. The choice takes effect only through prostatus and the
		// requests issued here.
		if (str.equals(Command_Name[2])) {
			prostatus = 60;
		} else if (str.equals(Command_Name[7])) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1854, "di_提示驱逐中", null));
			// The expel request is sent with the general id from the selected garrison row.
			CityManager.reqCityForceExpel(city_sel, null, FiefManager.garrisonGenerals[sel]);
			valneRen.data.City.getNames(city_sel);
			prostatus = 60;
		} else if (str.equals(Command_Name[8])) {
			prostatus = 63;
			FiefManager.initComListChoose(0, 0);
		}
		return -1;
	}

	public static void drawGarrisonUp() {
		UtilAPI.drawBox(4, CommandList.getPosInfo(GarrisonListUp)[0] - 5, CommandList.getPosInfo(GarrisonListUp)[1] - 5, CommandList.getPosInfo(GarrisonListUp)[2] + 10, CommandList.getPosInfo(GarrisonListUp)[3] + 10);
		CommandList.draw(GarrisonListUp, true);
	}

	public static void initTaxChange() {
		// Each tax button is half the width of the panel's inner area and is centred horizontally.
		TaxButtonW = (short) ((BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2) / 2);
		int temp_Size_Y = UtilAPI.getButtonHeight(0);
		// The buttons are centred vertically as a block of nine button heights.
		int yPosittion = UtilAPI.ComSecondUI_CONTENT_Y + (UtilAPI.ComSecondUI_CONTENT_H - temp_Size_Y * 9) / 2;
		CommandList.destroy(TaxList, true);
		CommandList.newCmdGroup(TaxList);
		for (int i = 0, length = resIds_TaxButtons.length; i < length; i++) {
			String str = "helpCmd1" + i;
			// Buttons 6 and 7 carry an extra label text, and all other buttons have none. The
			// command names are "helpCmd1" followed by the index.
			if (i == 7) {
				Command.newCmd(str, 8, resIds_TaxButtons[i], resIds_TaxButtons[i], "\u4e1e\u76f8", TaxButtonW);
			} else if (i == 6) {
				Command.newCmd(str, 8, resIds_TaxButtons[i], resIds_TaxButtons[i], "\u5927\u90fd\u7763", TaxButtonW);
			} else {
				Command.newCmd(str, 8, resIds_TaxButtons[i], resIds_TaxButtons[i], null, TaxButtonW);
			}
			CommandList.addGroupCmd(TaxList, str, (BaseUtil.getScreenW() - TaxButtonW) / 2, yPosittion + i * temp_Size_Y);
		}
	}

	public static int runTaxChange() {
		// ManageStatus 96 means the city being managed is CityManager.cityId rather than city_sel.
		// drawGarriManage makes the same choice.
		long city_sel1 = CityManager.ManageStatus == 96 ? CityManager.cityId : city_sel;
		// The selected index is read before run() so the value sent matches the button that was
		// confirmed. It is 1-based, so the first button sends permission 1.
		TaxButton = CommandList.getSelectIdx(TaxList) + 1;
		String op = CommandList.run(TaxList, 3);
		// An op ending in "2" is taken as the confirm action of the command list.
		if (op.endsWith("2")) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1855, "di_提示权限设置中", null));
			CityManager.reqCityChangeShowResidePermission(valneRen.data.City.getIdx(city_sel1), valneRen.data.City.getNames(city_sel1), TaxButton);
			if (isTaxSuccess == true) {
				isTaxSuccess = false;
			}
			prostatus = 60;
		}
		return -1;
	}

	public static void drawTaxChange() {
		UIHandler.drawComSecondUI((short) 2722);
		CommandList.draw(TaxList, true, false);
	}

	// 【确定】【返回】
	public static void initHomeDown() {
		// In ManageStatus 94 the selected city and its name are taken from CityManager instead of
		// from the earlier selection.
		if (CityManager.ManageStatus == 94) {
			city_sel = CityManager.cityId;
			CityName = CityManager.cityName;
		}
		int temp_Size_X = GAP_X * 2 + 40;
		int temp_Size_Y = UtilAPI.getButtonHeight(8);
		int wight = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		button_HomeDownSure = new int[]{UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - temp_Size_Y
				, temp_Size_X, temp_Size_Y};
		button_HomeDownReturn = new int[]{UtilAPI.ComSecondUI_X + wight + 5 - temp_Size_X, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - temp_Size_Y
				, temp_Size_X, temp_Size_Y};

		CommandList.newCmdGroup(HomeDownList);
		temp_Size_X = UtilAPI.ComSecondUI_W - 10;
		temp_Size_Y = BasePaint.getFontHeight() * 2 + 5;
		Command.newCmd(NewCityCmdName[0], temp_Size_X, temp_Size_Y);
		CommandList.addGroupCmd(HomeDownList, NewCityCmdName[0], UtilAPI.ComSecondUI_X
				, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 + BasePaint.getFontHeight() * 2);

		Command.newCmd("cmd", 8, resIds_buttons[0],
				resIds_buttons[0], null, button_HomeDownReturn[2]);
		CommandList.addGroupCmd(HomeDownList, "cmd", button_HomeDownReturn[0], button_HomeDownReturn[1]);
		Command.newCmd("cmd1", 8, resIds_buttons[1], resIds_buttons[1],
				null, button_HomeDownSure[2]);
		CommandList.addGroupCmd(HomeDownList, "cmd1", button_HomeDownSure[0], button_HomeDownSure[1]);

		HomeDownList_Idx = 0;
	}

	public static int runHomeDown() {
		String str = BaseInput.getText(NewCityCmdName[0]);
		// An empty input keeps the previously entered name in CityInput[0].
		if (!str.equals("")) {
			CityInput[0] = str;
		}
		// Group indices follow the order of addGroupCmd below: 0 is the name input, 1 is "cmd"
		// (return position) and 2 is "cmd1" (confirm position).
		HomeDownList_Idx = CommandList.getSelectIdx(HomeDownList);
		String op = CommandList.run(HomeDownList, 3);
		if (op.endsWith("2")) {
			if (HomeDownList_Idx == 0) {
				BaseInput.showText(NewCityCmdName[0], SentenceExtraction.getSentenceByTitle(1797, "di_标题新名字", null), CityInput[0], 0, 3, 16,
						0, false);
			} else if (HomeDownList_Idx == 2) {
				if (CityManager.ManageStatus == 94)
				{
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1821, "re_提示城池让贤", new String[][]{{"城池名", CityName}, {"君主名", CityInput[0]}}), 0);
					// In mode 94 the yield is only confirmed through a tip, and the state moves to
					// 75. In other modes the request is sent at once.
					CityManager.ManageStatus = 75;
				} else {
					CityManager.reqCityYield(city_sel, CityName, 0, str);
				}
				prostatus = 20;
			} else if (HomeDownList_Idx == 1) {
				if (CityManager.ManageStatus == 94) {
					CityManager.status = (CityManager.STATUS_MAINMENU);
				} else {
					prostatus = 20;
				}
			}
			// Input state is cleared after handling a confirm so that the same press does not also
			// trigger the key checks below.
			BaseInput.clearState();
		}
		
		
		
		// The hardware keys mirror the two buttons: 262144 acts like return and 131072 acts like
		// confirm. They are checked every frame, separately from the list's run result.
		if(BaseInput.isSingleKeyPressed(262144))
		{
			if (CityManager.ManageStatus == 94) {
				CityManager.status = (CityManager.STATUS_MAINMENU);
			} else {
				prostatus = 20;
			}
		}
		else if(BaseInput.isSingleKeyPressed(131072))
		{
			if (CityManager.ManageStatus == 94)
			{
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1821, "re_提示城池让贤", new String[][]{{"城池名", CityName}, {"君主名", CityInput[0]}}), 0);
				CityManager.ManageStatus = 75;
			} else {
				CityManager.reqCityYield(city_sel, CityName, 0, str);
			}
			prostatus = 20;
		}
		return -1;
	}

}
