package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Builds, runs and draws the city information tab: 11 info rows with per-row buttons, plus a
 * notice button (index 11) and a fief button (index 12).
 */
public class CityManager { 
	
	static int STATUS_INFO;
	static int INFOSTATUS_INTOFIEF;  //进入城池
	static int INFOSTATUS_FIX;   //城防修复
	static int INFOSTATUS_APPLY;   //申请封地
	static int INFOSTATUS_KINGINFO;
	static int INFOSTATUS_ANNOUNCE; //城池公告
	static int INFOSTATUS_SWITCHOWNFIEF;   //我的封地选
	private static int INFOSTATUS_TOTEM;
	static short[] mainTabPos;       //信息大标签
	//城池信息标签
	static short[] contentTabPos;
	static int status;
	static int infoStatus;
	
	static int Info_MainIdx = 0;
	
	/** buttonPos for info tab */
	static int[] button_infodetail, button_infocheck, button_inforepair, button_intofief;
	static int[] button_infocheck1,button_inforepair1,button_infodetail1;
	static int[]  btnTurretRepairPosInfo;
	//更多图腾概况
	private static int[] btnTotemCheckPosInfo;
	static int InfoItemlist_panelH; 
	
	static int mainMenuIdx = 0;
	
	static int GAP_X = CityManager.SCREEN_W *5 / 240;
	static int FontH = BasePaint.getFontHeight();
	
	static long cityId;
	
	static void initTabInfo() {     //城池信息
		// Row height follows the font but is at least 25 pixels, so small fonts still give a
		// usable touch row.
		InfoItemlist_panelH = BasePaint.getFontHeight();
		if (InfoItemlist_panelH < 25) {
			InfoItemlist_panelH = 25;
		}
		int buttonW = GAP_X * 2 + 40;
		int buttonH = UtilAPI.getButtonHeight(8);
		//查看详细按钮
		button_infodetail = new int[] {
				contentTabPos[0] + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 2 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH };
		button_infocheck = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 5 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH };
		button_infocheck1 = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 6 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH};
		button_inforepair = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 7 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH };
		button_inforepair1 = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 8 * (InfoItemlist_panelH + 3),
				buttonW,
				buttonH };
		
		button_infodetail1 = new int[] {
				contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + contentTabPos[3] - BasePaint.getFontHeight() - 5,
				buttonW,
				buttonH};
		button_intofief = new int[] {
				mainTabPos[0] + 2,
				mainTabPos[1] + mainTabPos[3] +3,
				GAP_X * 2 + 50,
				buttonH};

		btnTurretRepairPosInfo = new int[]{contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 9 * (InfoItemlist_panelH + 3), buttonW, buttonH };
		//城池图腾概况		
		btnTotemCheckPosInfo = new int[]{contentTabPos[0]  + contentTabPos[2] - 10 - buttonW,
				contentTabPos[1] + 10 * (InfoItemlist_panelH + 3), buttonW, buttonH };
		
		
		// Dropping the old list first means calling this again rebuilds the rows instead of adding
		// eleven more.
		ItemList.destroy("info");
		// The list height leaves one font height at the bottom of the content area, where
		// drawTabIno writes the one-line notice.
		if(ItemList.newItemList("info", new short[]{contentTabPos[0], contentTabPos[1], contentTabPos[2], (short)(contentTabPos[3] - FontH)}) == 0) {
			// Eleven rows, one per entry of caseTip and info in drawTabIno; the row count, those
			// arrays and the indices 0..10 used by choosedTabInfo must stay in step.
			for (int i = 0; i < 11; i++) {
				ItemList.addItem("info", InfoItemlist_panelH);
			}
		}
		
		// Selection starts on the first row each time the tab is set up.
		Info_MainIdx = 0;
	}

	static int runTabInfo() {    //城池信息
		if (BaseInput.isPointerAction(1, button_infodetail1[0], button_infodetail1[1],
				button_infodetail1[2], button_infodetail1[3])) { //公告
			UtilAPI.initButtonSelect();
			Info_MainIdx = 11;
			BaseInput.clearState();
			return 1;
		}
		if (BaseInput.isPointerAction(1, button_intofief[0], button_intofief[1],
				button_intofief[2], button_intofief[3])) { //前往封地
			UtilAPI.initButtonSelect();
			Info_MainIdx = 12;//按钮位置
			BaseInput.clearState();
			return 1;
		}
		// Besides the touch button, this key code also opens the fief action.
		if (BaseInput.isSingleKeyPressed(131072)) {  //右软键也可前往封地
			UtilAPI.initButtonSelect();
			Info_MainIdx = 12;//按钮位置
			BaseInput.clearState();
			return 1;
		}
		
		int runOpt = 0;
		
		// Indices 11 (notice button) and 12 (fief button) sit below the 11 list rows and are moved
		// between with the keys, outside the item list. Going down from 12 would reach 13, so it
		// is stepped back to 12 and 3 is returned so the caller can move focus out of this tab.
		if (Info_MainIdx >= 11) {
			if (BaseInput.isSingleKeyPressed(2)) {
				Info_MainIdx += 1;
				BaseInput.clearState();
				if (Info_MainIdx == 13) {
					Info_MainIdx--;
					return 3;
				}
			} else if (BaseInput.isSingleKeyPressed(1)) {
				Info_MainIdx -= 1;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				runOpt = 1;
			}
		}
		// The list result packs several cases: 10000 or more means a row was confirmed (row =
		// value - 10000), -100 or less means a pointer press on a row (row = -value - 100, e.g.
		// -103 gives row 3), and any other value is the plain highlighted row, with -1 meaning
		// focus left the list.
		int opting = ItemList.runItemList("info", 3);
		if (opting >= 10000) {
			runOpt = 1;
			opting -= 10000;
			Info_MainIdx = opting;
		} else if (opting <= -100) {
			Info_MainIdx = -opting - 100;

			return 1;

		} else if (Info_MainIdx < 11) {
			Info_MainIdx = opting;
			if (opting == -1) {
				return 2;
			}
		}

		// runOpt comes from a confirm key on button 11/12 or from a confirmed list row; both go
		// through choosedTabInfo with the current Info_MainIdx.
		if (runOpt == 1) {
			choosedTabInfo();
			return 1;
		}
		return 0;
	}

	/**
	 * Runs the action for the selected index. Rows 0, 1, 3 and 4 are display only and do nothing.
	 */
	static void choosedTabInfo() {
		UIHandler.isDrawAlph = false;
		switch (Info_MainIdx) {
		case 0: // 等级
		case 1: // 隶属国
		case 3:
		case 4:
			return;
		case 2: // 查看信息
			// If the viewer owns the city, their own role page opens; otherwise the owner's info
			// is requested and a connecting tip is shown until it arrives.
			if(valneRen.data.City.getCityOwners(cityId).equals(Role.getName()))
			{
				RoleManager.init();
				PageMain.setStatus(42);
				return;
			}
			else
			{
				FriendManage.reqRoleInfo(-1L, valneRen.data.City.getCityOwners(cityId));
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(158, "di_提示玩家信息", (String[][]) null));
				status = STATUS_INFO;
				infoStatus = INFOSTATUS_KINGINFO;
				UIHandler.isDrawAlph = true;
			}
			return;
		case 5:
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_INTOFIEF;

			SetFiefStyle(1);
			FiefManager.initComListChoose(0, 1);
			reqCityFiefList(cityId, null, 1);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(189,"di_联网封地列表", (String[][]) null));
			UIHandler.isDrawAlph = true;
			return;
		case 6:
			LablePanel.setSelectIdx("citymenu", 1);
			return;
		case 7:
			UIHandler.isDrawAlph = true;
			initFix(1, cityId, valneRen.data.City.getDefences(cityId), valneRen.data.City.getTraffics(cityId),
					valneRen.data.City.getTurrets(cityId), valneRen.data.City.getAttDefPlus(cityId));
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_FIX;
			return;
		case 8:
			UIHandler.isDrawAlph = true;
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_FIX;
			initFix(2, cityId, valneRen.data.City.getDefences(cityId), valneRen.data.City.getTraffics(cityId),
					valneRen.data.City.getTurrets(cityId), valneRen.data.City.getAttDefPlus(cityId));
			return;
		case 11:
			UIHandler.isDrawAlph = true;
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_ANNOUNCE;
			initInfoAnnounce(valneRen.data.City.getNotices(cityId));
			return;
		case 12:
			// With at least one fief in this city the player picks among their fiefs; with none,
			// the apply-for-fief screen opens.
			if (Fief.getFiefs(cityId).length > 0) {  //有封地选封地		
				UIHandler.isDrawAlph = true;
				status = STATUS_INFO;
				infoStatus = INFOSTATUS_SWITCHOWNFIEF;//我的封地
				FiefManager.initComListChoose(0, 2);		
			} else { //申请封地
				status = STATUS_INFO;
				infoStatus = INFOSTATUS_APPLY;
				initApplyFief(cityId, valneRen.data.City.getNames(cityId), (byte) valneRen.data.City
						.getType(cityId), valneRen.data.City.getCoordinateXs(cityId), valneRen.data.City
						.getCoordinateYs(cityId));
			}
			return;
		case 9:
			UIHandler.isDrawAlph = true;
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_FIX;
			initFix(0, cityId, valneRen.data.City.getDefences(cityId), valneRen.data.City.getTraffics(cityId),
					valneRen.data.City.getTurrets(cityId), valneRen.data.City.getAttDefPlus(cityId));
			return;
		case 10:
			UIHandler.isDrawAlph = true;
			status = STATUS_INFO;
			infoStatus = INFOSTATUS_TOTEM;
			initCityTotem(cityId,valneRen.data.City.getType(cityId), valneRen.data.City.getCityTotemId(cityId), valneRen.data.City.getCityTotemLeftTime(cityId),valneRen.data.City.getCityOwners(cityId));
			return;
		}
	}

	static void drawTabIno() {

		// Highlights are drawn only while focus is on this tab's content.
		boolean idxa = mainMenuIdx == 1;
		
		ItemList.drawScroll("info", button_infodetail1[0] + 40 + GAP_X * 2 + 5,
				contentTabPos[1], ItemList.getPosInfo("info")[3]);
		
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(contentTabPos[0], contentTabPos[1], contentTabPos[2] - 3, ItemList.getPosInfo("info")[3]);
		
		String[] caseTip = new String[11];
		caseTip[0] = SentenceExtraction.getSentenceByTitle(190, "di_规模", (String[][]) null);
		caseTip[1] = SentenceExtraction.getSentenceByTitle(191, "di_属国", (String[][]) null);

		caseTip[2] = SentenceExtraction.getSentenceByTitle(192, "di_城主", (String[][]) null);

		caseTip[3] = SentenceExtraction.getSentenceByTitle(193, "di_天赋", (String[][]) null);
		
		caseTip[4] = SentenceExtraction.getSentenceByTitle(194, "di_税率", (String[][]) null);
		
		caseTip[5] = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", (String[][]) null) + ":";
		
		caseTip[6] = SentenceExtraction.getSentenceByTitle(195, "di_驻防", (String[][]) null) + ":";
		caseTip[7] = SentenceExtraction.getSentenceByTitle(130, "di_城墙", (String[][]) null);
		caseTip[8] = SentenceExtraction.getSentenceByTitle(196, "di_修路", (String[][]) null);
		caseTip[9] = SentenceExtraction.getSentenceByTitle(2619, "di_炮塔", (String[][]) null) + ":";
		caseTip[10] = SentenceExtraction.getSentenceByTitle(2612, "di_图腾", (String[][]) null) + ":";
		String[] info = {
				valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)),
				Country.getName(),
				valneRen.data.City.getCityOwners(cityId),
				valneRen.data.City.getTraitName(valneRen.data.City.getTraitType(cityId)) + "+" + valneRen.data.City.getTraitEffect(cityId) + "%",
				valneRen.data.City.getTaxRates(cityId) + "%",
				valneRen.data.City.getfiefNums(cityId) + "/" + valneRen.data.City.getfiefNumsMax(cityId),
				valneRen.data.City.getgarrisonNums(cityId) + "/" + valneRen.data.City.getgarrisonNumsMaxs(cityId),
				valneRen.data.City.getDefences(cityId)[0] + "/" + valneRen.data.City.getDefences(cityId)[1],
				valneRen.data.City.getTraffics(cityId)[0] + "/" + valneRen.data.City.getTraffics(cityId)[1],
				valneRen.data.City.getTurrets(cityId)[0] + "/" + valneRen.data.City.getTurrets(cityId)[1],
				valneRen.data.City.getCityTotemName(cityId)
				};
		
		short ix = ItemList.getPosInfo("info")[2];
		int iw = ix - (GAP_X * 2 + 40) - GAP_X;
		int ih = InfoItemlist_panelH;
		int itemH = ItemList.getPosInfo("info")[4];
		short ii = contentTabPos[0];//各城池信息单条文字单选区域坐标
		// Row positions from the list already include the scroll offset; subtracting itemH here,
		// and from every button y below, keeps rows and their buttons moving together.
		int ij = contentTabPos[1] - itemH;
		int item = 0;
		int iitem = 0;
		for (iitem = 0; iitem < ItemList.getItemNum("info"); iitem++) {
			item = ItemList.getItemPos("info", iitem);
			// Rows wholly below the visible height or wholly above the top are skipped.
			if (item - itemH > ItemList.getPosInfo("info")[3]
					|| item + ih - itemH <= 0) {
				continue;
			}
			UtilAPI.drawBox(5, ii, item + ij, iw, ih);
				
				UtilAPI.drawString(caseTip[iitem], ii+5, 
						ij + item + (ih - BasePaint.getFontHeight()) / 2,
						0, UIHandler.SysFontColor[2]);
				UtilAPI.drawString(info[iitem], ii + 5 + BasePaint.getStringWidth(caseTip[iitem]), 
						ij + item + (ih - BasePaint.getFontHeight()) / 2,
						0, UIHandler.SysFontColor[2]);
				
			// Only rows 0 to 4 get a row highlight, and row 2 is left out because its button is
			// highlighted instead.
			if (iitem >= 0 && iitem < 5) {
				if (idxa && iitem == Info_MainIdx && iitem != 2) {
					
					UtilAPI.drawBox(3, ii-2, ij + item-3, iw + 4,
							ih + 6);
				}
			}
			
		}
		
		
		//查看详细按钮
		UtilAPI.drawButton(button_infodetail[0], button_infodetail[1] - itemH,
				8, button_infodetail[2], 2618,
				Info_MainIdx == 2 && idxa);

		int k = UtilAPI.getButtonHeight(8);
		int l = contentTabPos[1] + ItemList.getPosInfo("info")[3];
		
		
		// A button is drawn only while its bottom edge stays inside the clipped list area, so
		// scrolled-out buttons are not left half drawn.
		if (button_infocheck[1]+k-itemH < l) {
			UtilAPI.drawButton(button_infocheck[0], button_infocheck[1] - itemH,
					8, button_infocheck[2], 2545, Info_MainIdx == 5
							&& idxa);
		}
		if (button_infocheck1[1]+k-itemH < l) {
			UtilAPI.drawButton(button_infocheck1[0], button_infocheck1[1] - itemH,
					8, button_infocheck1[2], 2545, Info_MainIdx == 6
							&& idxa);
		}
		if (button_inforepair[1]+k-itemH <= l) {
			UtilAPI.drawButton(button_inforepair[0], button_inforepair[1] - itemH,
					8, button_inforepair[2], 2619, Info_MainIdx == 7
							&& idxa);
		}

		if (button_inforepair1[1]+k-itemH <= l) {
			UtilAPI.drawButton(button_inforepair1[0], button_inforepair1[1] - itemH,
					8, button_inforepair[2], 2619, Info_MainIdx == 8
							&& idxa);
		}
		
		if (btnTurretRepairPosInfo[1]+k-itemH <= l) {
			UtilAPI.drawButton(btnTurretRepairPosInfo[0], btnTurretRepairPosInfo[1] - itemH,
					8, btnTurretRepairPosInfo[2], 2619, Info_MainIdx == 9
							&& idxa);
		}
		if (btnTotemCheckPosInfo[1]+k-itemH <= l) {
			UtilAPI.drawButton(btnTotemCheckPosInfo[0], btnTotemCheckPosInfo[1] - itemH,
					8, btnTotemCheckPosInfo[2], 2545, Info_MainIdx == 10
							&& idxa);
			
		}
		//长条形按钮
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawButton(button_infodetail1[0], button_infodetail1[1],
				8, button_infodetail1[2], 2618,//公告
				Info_MainIdx == 11 && idxa);	
		
		// The fief button label shows whether the player already has fiefs here, matching the
		// choice made for index 12.
		if (Fief.getFiefs(cityId).length > 0) {
			UtilAPI.drawButton(button_intofief[0], button_intofief[1],
					8, button_intofief[2], 2049,
					Info_MainIdx == 12 && idxa);
		} else {
			UtilAPI.drawButton(button_intofief[0], button_intofief[1],
					8, button_intofief[2], 2050,
					Info_MainIdx == 12 && idxa);
		}
		String cityNotice = valneRen.data.City.getNotices(cityId);
		// An empty notice is replaced with the "no notice" text so the line is never blank.
		if (cityNotice.equals("")) {
			cityNotice = SentenceExtraction.getSentenceByTitle(197, "di_没有公告", (String[][]) null);
		}
		String caseT = SentenceExtraction.getSentenceByTitle(1899, "di_标题公告", (String[][]) null) + ":" + cityNotice;
		UtilAPI.drawStringInLine(caseT, ii, contentTabPos[1]
				+ contentTabPos[3] - BasePaint.getFontHeight() + 1, iw, 16383799);

	}

}
