package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

// Army ranking tab: button layout, key and pointer handling, and drawing.
public class TopListView {
	static String topList = "toplist";
	static String ArmyQueTop;


	static int GAP_X = 3*BaseUtil.getScreenW()/240;

	static int mainTabPanel = BasePaint.getFontHeight()+10;

	static int ArmyQueIdx;

	static int ArmyQueLabel_idx;

	static boolean[] Army_Req;

	static short[][] countryCorpsRank_pageInfos;
	static long[][] countryCorpsRank_corpsIds;
	static String[][] countryCorpsRank_corpsNames;
	static String[] s;

	static int page = 1;
	static int mainMenuIdx;

	static int ItemListIDx;
	static int Army_Sel;

	static int[] PageIdx_button;
	static int[] WorldTop_button;
	static int[] CountryTop_button;
	static int[] DownPage_button;
	static int[] UpPage_button;
	static int[] FamousGenralListReturn_button;
	static short[] contentTabPos;
	
	static void initArmyQue(){
		mainTabPanel = BasePaint.getFontHeight()+10;
		int softKeyHeight = UtilAPI.getButtonHeight(8);
		int btnWidth = 40+2*GAP_X;
		int btnWidthTab = 60+2*GAP_X;
		// Splits the width left after four buttons and the 10 px margins into three equal gaps.
		// The previous, page and next buttons sit at button slots 0, 1 and 2.
		int tmpGap = (UtilAPI.ComSecondUI_W - 10 - btnWidth*4)/3;
		int tmpW = BaseUtil.getScreenW()-2*UtilAPI.ComSecondUI_X-10;
		short y = (short)contentTabPos[1];
		{
			if (btnWidth == 82) {
				btnWidth += 8;
			}
		}
		ItemList.destroy(ArmyQueTop);
		{
			// The list starts below the label tabs and the separator bar and ends above the
			// soft-key row, leaving room for the lower separator.
			short[] rect = {(short)(UtilAPI.ComSecondUI_X+5),(short)(y+UtilAPI.getButtonHeight(12)+5+5), (short)tmpW, (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight-y-UtilAPI.getButtonHeight(12)-10-5)};
			ItemList.newItemList(ArmyQueTop, rect);

			UpPage_button = new int[]{UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight, btnWidth, softKeyHeight};
			DownPage_button = new int[]{UtilAPI.ComSecondUI_X+5+2*btnWidth+2*tmpGap,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight, btnWidth, softKeyHeight};
			FamousGenralListReturn_button = new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-btnWidth-5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight, btnWidth, softKeyHeight};
			PageIdx_button = new int[]{UtilAPI.ComSecondUI_X+5+btnWidth+tmpGap,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight, btnWidth, softKeyHeight};
			WorldTop_button = new int[]{UtilAPI.ComSecondUI_X+5,y, btnWidthTab, softKeyHeight};
			CountryTop_button = new int[]{UtilAPI.ComSecondUI_X+5+btnWidthTab+5,y, btnWidthTab, softKeyHeight};

			ArmyQueIdx = 0;
			ArmyQueLabel_idx = -1;
			ItemListIDx  = 0;
			// Clears any leftover page input so an old value is not taken as a new page request.
			BaseInput.clearText("compage");
		}
	}

	/**
	 * Returns 1 only when LEFT on the first label hands control to the previous tab, otherwise the
	 * result of chooseTabArmyTop on confirm, or -1 to stay here. The label change is compared
	 * against oldIdx after input so a list reload happens in the same frame.
	 */
	static int runArmyQue() {
		int oldIdx = ArmyQueLabel_idx;
		{
			// 前一页
			if(BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3])){
				ArmyQueIdx = 1;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1], PageIdx_button[2], PageIdx_button[3])){
				ArmyQueIdx = 2;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1], DownPage_button[2], DownPage_button[3])){
				ArmyQueIdx = 3;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], FamousGenralListReturn_button[2], FamousGenralListReturn_button[3])
					||
					BaseInput.isSingleKeyPressed(262144)) {
				Share.initShareBtn(Role.getLevel()>=99?Share.di_等级:"");
				ArmyQueIdx = 0;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, WorldTop_button[0], WorldTop_button[1], WorldTop_button[2], WorldTop_button[3])){
				ArmyQueLabel_idx = 0;
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, CountryTop_button[0], CountryTop_button[1], CountryTop_button[2], CountryTop_button[3])){
				ArmyQueLabel_idx = 1;
				BaseInput.clearState();
			} else {
				// 切换下一标签
				if (BaseInput.isSingleKeyPressed(8)) {
					if (ArmyQueLabel_idx == 1) {
						LablePanel.setSelectIdx(topList, 0);
						BaseInput.clearState();
					} else {
						ArmyQueLabel_idx++;
					}
					BaseInput.clearState();
				}
				// 切换上一标签
				else if (BaseInput.isSingleKeyPressed(4)) {
					// LEFT on the first label leaves this view and selects tab 2 of the outer
					// panel; RIGHT on the last label selects tab 0 instead of wrapping.
					if (ArmyQueLabel_idx == 0) {
						LablePanel.setSelectIdx(topList, 2);
						return 1;
					} else {
						ArmyQueLabel_idx--;
					}
					BaseInput.clearState();
				}
				// Focus 4 is the list itself, so the up and down keys here only cycle the bottom
				// buttons: down runs 0 to 4, 1 to 2, 2 to 3, 3 to 0, and up runs 0 to 3, 3 to 2, 2
				// to 1, 1 to 4.
				if(ArmyQueIdx != 4){
					if (BaseInput.isSingleKeyPressed(2)) {
						if (ArmyQueIdx == 3) {
							ArmyQueIdx = 0;
						}else if(ArmyQueIdx == 0){
							ArmyQueIdx = 4;
						}else if(ArmyQueIdx == 1){
							ArmyQueIdx = 2;
						}else if(ArmyQueIdx == 2){
							ArmyQueIdx = 3;
						}else{
							ArmyQueIdx++;
						}
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						return chooseTabArmyTop();
					}else if (BaseInput.isSingleKeyPressed(1)) {
						if (ArmyQueIdx == 0) {
							ArmyQueIdx = 3;
						}else if(ArmyQueIdx == 1){
							ArmyQueIdx = 4;
						}else if(ArmyQueIdx == 3){
							ArmyQueIdx = 2;
						}else if(ArmyQueIdx == 2){
							ArmyQueIdx = 1;
						}else{
							ArmyQueIdx--;
						}
						BaseInput.clearState();
					}
				}
				ItemListIDx = ItemList.runItemList(ArmyQueTop,3);
				Army_Sel = ItemList.getSelectIdx(ArmyQueTop);
				if (ItemList.getItemNum(ArmyQueTop) != 0) {
					// runItemList codes its result: 10000 or more means the row at (value - 10000)
					// was confirmed, -100 or less means row (-100 - value) was touched, the item
					// count means focus moved past the last row, and -1 means it moved above the
					// first. For example -103 selects row 3.
					if (ItemListIDx >= 10000) {
						ItemListIDx -= 10000;
						ArmyQueIdx = 4;
						chooseTabArmyTop();
					}else{
						// Leaving the list downward clamps the index to the last row and moves
						// focus to the previous-page button; leaving upward moves it to the return
						// button.
						if (ItemListIDx == ItemList.getItemNum(ArmyQueTop)) {
							ItemListIDx = ItemList.getItemNum(ArmyQueTop) - 1;
							if (ItemListIDx == ItemList.getItemNum(ArmyQueTop) - 1) {
								ArmyQueIdx = 1;
							}
						} else if (ItemListIDx == -1) {
							ItemListIDx = 0;
							ArmyQueIdx = 0;
						}else if (ItemListIDx <= -100) {
							ItemListIDx = -100-ItemListIDx;
							ArmyQueIdx = 4;
						}
					}
				}
			}
		}
		// ArmyQueLabel_idx is -1 right after initArmyQue, so the first run always falls to label 0
		// and either loads cached rows or sends a request; every later index into Army_Req and the
		// rank arrays relies on it being 0 or 1 from here on.
		if (oldIdx != ArmyQueLabel_idx || ArmyQueLabel_idx == -1) {
			if (ArmyQueLabel_idx == -1) {
				ArmyQueLabel_idx = 0;
			}
			if (countryCorpsRank_corpsNames == null || countryCorpsRank_corpsNames[ArmyQueLabel_idx] == null) {
				ItemList.delAllItem(ArmyQueTop);
				Army_Req[ArmyQueLabel_idx] = true;
				reqCountryCorpsRankList(ArmyQueLabel_idx, page);
			} else {
				if (ArmyQueLabel_idx == 0) {
					Army_Req[ArmyQueLabel_idx] = false;
					initTabWorldTop();
				} else {
					Army_Req[ArmyQueLabel_idx] = false;
					initTabCountryTop();
				}
			}
		}
		String rigStr = BaseInput.getText("compage");
		if (!rigStr.equals("") && BaseUtil.isDigital(rigStr)) {
			// A typed page is only requested when it differs from the current page, no request is
			// already pending for this label, and it lies within 1 to the total page count held in
			// pageInfos[label][0].
			if (countryCorpsRank_pageInfos != null && countryCorpsRank_pageInfos[ArmyQueLabel_idx] != null && !rigStr.equals(""+countryCorpsRank_pageInfos[ArmyQueLabel_idx][1]) && !Army_Req[ArmyQueLabel_idx]) {
				int page = BaseUtil.intValue(rigStr);
				if (page >= 1 && page <= countryCorpsRank_pageInfos[ArmyQueLabel_idx][0]) {
					ItemList.delAllItem(ArmyQueTop);
					reqCountryCorpsRankList(ArmyQueLabel_idx, page);
					Army_Req[ArmyQueLabel_idx] = true;
					BaseInput.clearText("compage");
				}
			}
		}
		if(Army_Req[ArmyQueLabel_idx]) UtilAPI.showHourGlass();
		return -1;
	}

	static int chooseTabArmyTop() {
		if(ArmyQueIdx == 0) {
			return 0;
		}else if(ArmyQueIdx == 1) {
			// Paging only while no request is pending keeps a second request from being sent
			// before the first one answers. Slot [1] is the current page and [0] the page count,
			// so previous stops at page 1 and next stops at the last page.
			if (!Army_Req[ArmyQueLabel_idx] && countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] > 1) {
				ItemList.delAllItem(ArmyQueTop);
				Army_Req[ArmyQueLabel_idx] = true;
				reqCountryCorpsRankList(ArmyQueLabel_idx, countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] - 1);
				BaseInput.clearText("compage");
			}
		}else if(ArmyQueIdx == 3) {
			if (!Army_Req[ArmyQueLabel_idx] && countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] != countryCorpsRank_pageInfos[ArmyQueLabel_idx][0]) {
				ItemList.delAllItem(ArmyQueTop);
				Army_Req[ArmyQueLabel_idx] = true;
				reqCountryCorpsRankList(ArmyQueLabel_idx, countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] + 1);
				BaseInput.clearText("compage");
			}
		}else if(ArmyQueIdx == 4) {
			// Army_Sel comes from the list's selected row, so this assumes the list rows match
			// countryCorpsRank_corpsIds for the active label one to one.
			CountryManager.reqCountryCorpInfo(countryCorpsRank_corpsIds[ArmyQueLabel_idx][Army_Sel]);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1906, "di_提示请军信息", null));
			CountryManager.initMainMenu();
			CountryManager.initTabSituation();
		}else if(ArmyQueIdx == 2){
			// Opens the numeric input pre-filled with the current page; the entered value is read
			// back through the "compage" text in runArmyQue.
			BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null),
					countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] + "", 0, 1, 5, 1, false);
		}
		return -1;
	}

	static void drawArmyQue() {
		int softKeyHeight = UtilAPI.getButtonHeight(8);
		int tmpSX = UtilAPI.ComSecondUI_X + 5, tmpSY = UtilAPI.ComSecondUI_Y;
		BasePaint.getFontHeight();
		int tmpW = BaseUtil.getScreenW() - 2*UtilAPI.ComSecondUI_X - 10;
		int frameX = tmpSX - 2;
		int frameY = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 5;
		int frameW = tmpW + 4;
		// 列表上方的分隔条
		UtilAPI.drawButton(frameX, frameY, 10, frameW, "", false);
		// 返回
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], 8, FamousGenralListReturn_button[2], 2547, ArmyQueIdx==0);

		int tmpPosX = UtilAPI.ComSecondUI_X;
		int tmpPosY = UtilAPI.ComSecondUI_Y;
		BasePaint.getFontHeight();
		// 前一页
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, ArmyQueIdx==1);
		SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
		if (ArmyQueLabel_idx >= 0) {
			if (countryCorpsRank_pageInfos != null && countryCorpsRank_pageInfos[ArmyQueLabel_idx] != null) {
				String tmpStr = "";
				if (Army_Req[ArmyQueLabel_idx]) {
					tmpStr = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
				} else {
					// Shows page 1 instead of 0 while the server reports pages but no current
					// page, for example "1/5" rather than "0/5".
					tmpStr += (countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] == 0 && countryCorpsRank_pageInfos[ArmyQueLabel_idx][0] != 0 ? 1 : countryCorpsRank_pageInfos[ArmyQueLabel_idx][1]);
					tmpStr += "/" + countryCorpsRank_pageInfos[ArmyQueLabel_idx][0];
				}
				UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], tmpStr, ArmyQueIdx==2);
			}
		}
		// 后一页
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, ArmyQueIdx==3);

		UtilAPI.drawButton(WorldTop_button[0], WorldTop_button[1], 12, WorldTop_button[2], ArmyQueLabel_idx == 0?2454: 2455, ArmyQueLabel_idx == 0);
		UtilAPI.drawButton(CountryTop_button[0], CountryTop_button[1], 12, CountryTop_button[2], ArmyQueLabel_idx == 1?2444: 2445, ArmyQueLabel_idx == 1);

		UtilAPI.drawButton(frameX, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight-5, 10, frameW, "", false);
		if ( ItemList.getItemNum(ArmyQueTop) <= 0) {
			int tmpIdx = ArmyQueLabel_idx != -1 ? ArmyQueLabel_idx:0;
			int y = contentTabPos[1] + UtilAPI.getButtonHeight(12)+5;
			UtilAPI.drawBox(5, tmpSX, y, tmpW, UtilAPI.ComSecondUI_H-y-5-softKeyHeight);
			if (ArmyQueLabel_idx == 0) {
				UtilAPI.drawStokeText(Army_Req[tmpIdx]?SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null):SentenceExtraction.getSentenceByTitle(1907, "di_提示军世排空", null), tmpSX + 5, y + 10, 8321219, 0, 0);
			} else if (ArmyQueLabel_idx == 1) {
				UtilAPI.drawStokeText(Army_Req[tmpIdx]?SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null):SentenceExtraction.getSentenceByTitle(1908, "di_提示军国排空", null), tmpSX + 5, y + 10, 8321219, 0, 0);
			}
		} else {
			short tmpY = ItemList.getPosInfo(ArmyQueTop)[1];
			ItemList.drawScroll(ArmyQueTop, UtilAPI.ComSecondUI_X + tmpW - 5, tmpY, ItemList.getPosInfo(ArmyQueTop)[3]-3);
			// The clip is narrowed to the list area for the rows and restored afterwards, so
			// scrolled rows do not paint over the buttons.
			int [] clip = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X + 5, tmpY-3, tmpW, ItemList.getPosInfo(ArmyQueTop)[3]);

			short scrollValue = ItemList.getPosInfo(ArmyQueTop)[4];
			for (int i = 0; i < ItemList.getItemNum(ArmyQueTop); i++) {
				int posY = ItemList.getItemPos(ArmyQueTop, i);
				// Skips rows that lie fully above the scrolled viewport or start below its height,
				// so only visible rows are drawn.
				if (mainTabPanel + posY
						- scrollValue <= 0 || posY - scrollValue > ItemList.getPosInfo(ArmyQueTop)[3]) {
					continue;
				}
				posY += tmpY;
				int w = tmpW-15;
				UtilAPI.drawBox(5, tmpSX, posY-scrollValue, w, mainTabPanel);
				if (ArmyQueLabel_idx == 0) {
					drawArmyWorld(i, tmpSX, posY-scrollValue, w,mainTabPanel);
				} else if (ArmyQueLabel_idx == 1) {
					drawArmyCountry(i, tmpSX, posY-scrollValue, w, mainTabPanel);
				}
				// 选中项的高亮框
				if (ItemListIDx == i && ArmyQueIdx == 4) {
					// The highlight frame is drawn 3 px larger on each side than the row box so it
					// surrounds it.
					posY -= 3;
					int fh = mainTabPanel;
					UtilAPI.drawBox(3, frameX, posY - scrollValue, tmpW - 5 - 6, fh+6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
}
