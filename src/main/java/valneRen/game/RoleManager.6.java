package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.City;
import valneRen.data.Fief;
import valneRen.data.Mine;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class RoleManager {
	static final int STATUS_MAINMENU = 0;

	static int status;
	static int curPage;
	static int ItemList_Idx;
	static int GAP_X;
	static int BH;
	static int sel;
	static long[] Mine_IDs;
	static int CityList_Idx;
	static int comListPanel;
	static int[] button_ItemlistReturn1;//大界面返回按钮
	static int ItemListIDx;
	static boolean RateFlag;
	static int[] button_LookReturn;// return button of the city say panel
	static int Look_MainIDx;

	static boolean ResourReq;
	static boolean isReq;
	static String CitySaystr;
	static String Infopanel_CitySay;
	static String CityName;
	static long city_sel;
	static long[] Fief_IDs;
	static byte prostatus;
	static long[] OWERCITY_IDS;
	static int MineProductNum;
	static boolean isCityManager;

	/**
	 * Per-frame input handler for the resource-point list; returns 0 to leave the panel and -1 to
	 * stay.
	 */
	public static int runInfoResoPanel() {
		int button_click = UtilAPI.runButtonSelect();
		boolean btnMoveClick = false;
		if (button_click == 0) {
			// Checked before the list runs, so a tap on the return button or the right soft key
			// always leaves the panel, whatever the list state.
			if(BaseInput.isPointerAction(1, button_ItemlistReturn1[0], button_ItemlistReturn1[1], button_ItemlistReturn1[2], button_ItemlistReturn1[3])
					|| BaseInput.isSingleKeyPressed(262144)){// return button tapped or right soft key
				ItemList_Idx = 1;
				UtilAPI.initButtonSelect();
				return -1;
			}

			// ItemList_Idx 1 means the return button has focus and 0 means the list has it; up or
			// down moves focus from the button back to the list.
			if (ItemList_Idx != 0)
			{
				if (BaseInput.isSingleKeyPressed(1))
				{
					if (ItemList_Idx == 1)
						ItemList_Idx = 0;
				} else if (BaseInput.isSingleKeyPressed(65536))
				{
					btnMoveClick= true;
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (ItemList_Idx == 1)
						ItemList_Idx = 0;
				}
				// Clear the key event so that runItemList below does not handle the same press a
				// second time.
				BaseInput.clearKeyEvent();
			}


			ItemListIDx = ItemList.runItemList("resourcelist", 3);

			if (ItemList.getItemNum("resourcelist") != 0) {

				// results from 10000 on mark a confirmed item
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					ItemList_Idx = 0;
					btnMoveClick = true;

				} else if (ItemListIDx == ItemList.getItemNum("resourcelist")) {

					// Focus went past the end of the list: keep the selection on the last item and
					// move focus down to the return button (ItemList_Idx 1).
					ItemListIDx = ItemList.getItemNum("resourcelist") - 1;

					if (ItemListIDx == (ItemList.getItemNum("resourcelist") - 1))
					{
						ItemList_Idx = 1;
					}
				} else
					if (ItemListIDx == -1)
					{
						ItemListIDx = 1;
					}
				else if (ItemListIDx <= -100)
				{
					// Undo the touch offset, e.g. -102 gives item 2, and put focus back on the
					// list.
					ItemListIDx = -(ItemListIDx + 100);
					ItemList_Idx = 0;
				}
			}
		}

		if (ResourReq) {
			UtilAPI.showHourGlass();
		}

		sel = ItemList.getSelectIdx("resourcelist");

		// Starts the action on a confirmed list item, the centre key, or a UtilAPI button result
		// of 2; focus decides whether that leaves the panel or opens the mine detail.
		if (btnMoveClick || button_click == 2) {
			if (ItemList_Idx == 1) {
				BaseInput.clearState();
				initTabInfo();
				return 0;
			} else if (ItemList_Idx == 0) {
				// Indexes Mine.getIds() with the list selection, so the list order has to match
				// Mine.getIds().
				Expedition.initSourceDetail(Mine.getIds()[sel], sel);
				Expedition.SourceStatus = 1;
			}
		}

		return -1;
	}

	public static void drawInfoResoPanel() {
		// Mine_IDs stays null until the mine list has arrived; while it is null, show the
		// hourglass and the "requesting" text in place of the list.
		if (Mine_IDs == null) {
			isReq = true;
		} else {
			isReq = false;
		}
		ResourReq = isReq;


		int fontwidth = UtilAPI.getNumW(5);
		// Right-aligns a five-cell count (sign, owned, separator, max, sign) using the width of
		// digit font 5, leaving a margin of about one more cell.
		int x = UtilAPI.ComSecondUI_X + 5 + UtilAPI.ComSecondUI_W
				- 10 - fontwidth * 6;
		UIHandler.drawComSecondUI((short) 2811);

		int titleIconH = BaseRes.getResHeight(2474, 0);
		// Vertically centres the count on the title icon: the midpoint of the icon's top and
		// bottom edges, minus half the digit height.
		int y = (UtilAPI.ComSecondUI_CONTENT_Y + 5
				+ UtilAPI.ComSecondUI_CONTENT_Y + titleIconH + 5 + 2)
				/ 2 - UtilAPI.getNumH(5) / 2;

		BaseRes.drawPng(2474, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
		UtilAPI.drawSign(14, 5, x, y);
		UtilAPI.drawNum(5, Role.getMineNum(), -1, x + fontwidth, y, true);
		UtilAPI.drawSign(11, 5, x + 2 * fontwidth, y);
		UtilAPI.drawNum(5, Role.getMineMax(), -1, x + 3 * fontwidth, y, true);
		UtilAPI.drawSign(15, 5, x + 4 * fontwidth, y);

		UtilAPI.drawButton(button_ItemlistReturn1[0], button_ItemlistReturn1[1], 8,
				button_ItemlistReturn1[2], 2547, ItemList_Idx == 1);

		int x_m = UtilAPI.ComSecondUI_X + 10;
		int nItemW = comListPanel;

		if ((ItemList.getItemNum("resourcelist") != 0) && !isReq) {
			int y_m = UtilAPI.ComSecondUI_CONTENT_Y + 10 + titleIconH + 10
					- (ItemList.getPosInfo("resourcelist")[4]);
			int listW = ItemList.getPosInfo("resourcelist")[2] - 10;
			ItemList.drawScroll("resourcelist", UtilAPI.ComSecondUI_X
							+ UtilAPI.ComSecondUI_W - 10,
					UtilAPI.ComSecondUI_CONTENT_Y + titleIconH + 5,
					ItemList.getPosInfo("resourcelist")[3]);

			UIHandler.drawDownLine();
			int clip[] = BasePaint.getClip();
			int boxX = x_m - 5;
			BasePaint.setClip(boxX, UtilAPI.ComSecondUI_CONTENT_Y
							+ titleIconH + 10 - 3,
					listW,
					ItemList.getPosInfo("resourcelist")[3]);
			for (int t = 0; t < ItemList.getItemNum("resourcelist"); t++) {
				int pos = ItemList.getItemPos("resourcelist", t);
				// Only draws items that overlap the visible window: the item top is above the clip
				// bottom, and its bottom (top + average item height - 3) is below the list top.
				if ((pos - ItemList.getPosInfo("resourcelist")[4]) < ItemList.getPosInfo("resourcelist")[3]) {
					if ((pos - ItemList.getPosInfo("resourcelist")[4] +
							ItemList.getPosInfo("resourcelist")[5] / ItemList.getItemNum("resourcelist") - 3) > 0) {

						UtilAPI.drawBox(5, boxX, y_m - 5 + pos, listW, nItemW);
						if (ItemListIDx == t) {
							if (ItemList_Idx == 0)
								UtilAPI.drawBox(3, x_m - 7, y_m - 8 + pos,
										listW + 4, nItemW + 6);
						}
						drawResourceDetial(t, x_m, y_m - 5 + pos, listW, nItemW);
					}
				}
			}
			// Restores the clip saved before the list was drawn, so later drawing is not cut to
			// the list area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		} else {
			UtilAPI.drawBox(5, x_m - 5,
					UtilAPI.ComSecondUI_CONTENT_Y
							+ titleIconH + 2 + 5,
					UtilAPI.ComSecondUI_W - 15,
					UtilAPI.ComSecondUI_CONTENT_H - 15
							- UIHandler.BH - 10 - 8);
			UtilAPI
					.drawStokeText(isReq
									? SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", (String[][]) null)
									: SentenceExtraction.getSentenceByTitle(1856,
									"di_\u63d0\u793a\u672a\u5360\u9886\u8d44\u6e90\u70b9", (String[][]) null),
							x_m,
							UtilAPI.ComSecondUI_CONTENT_Y
									+ titleIconH
									+ 2 + 10,
							0xCCCCCC, 0, 0);
		}
	}

	/**
	 * Draws one mine row: an icon centred vertically in h, then three text lines one font height
	 * apart (level and name, output per time unit, storage).
	 */
	public static void drawResourceDetial(int i, int x, int y, int w, int h) {
		boolean isSel = (CityList_Idx == 0 && sel == i);
		// Mine_IDs[i] must be a known mine id; its position in the Mine tables may differ from i.
		int index = Mine.getIdx(Mine_IDs[i]);
		MineProductNum = Mine.getReserves(index);
		int resID = Mine.getMineResId(Mine.getType(index));
		int iconH = BaseRes.getResHeight(resID, 0);
		int iconW = BaseRes.getResWidth(resID, 0);
		BaseRes.drawPng(resID, x,
				y + (h - iconH) / 2, 0);

		String[][] index2 = null;
		String sProduction = SentenceExtraction.getSentenceByTitle(613,
				"di_\u4ea7\u91cf",
				index2);
		String sProductionTime = SentenceExtraction.getSentenceByTitle(1785,
				"di_\u6807\u9898\u65f6",
				index2);
		String sStorage = SentenceExtraction.getSentenceByTitle(1787,
				"di_\u6807\u9898\u50a8\u91cf",
				index2)
				+ "：";

		// resource name with its level
		index2 = new String[][]{{"\u7b49\u7ea7",
				""
						+ Mine.getLevel(index)}};
		String title = SentenceExtraction.getSentenceByTitle(2267,
				"re_\u7b49\u7ea7",
				index2) + Mine.getName(index);
		UtilAPI.drawString(title, x + 5 + iconW + GAP_X, y,
				0, isSel ? 0x7EF8C3 : UIHandler.SysFontColor[2]);
		// Resource + time
		UtilAPI.drawString(sProduction, x + 5 + iconW + GAP_X, y
						+ BasePaint.getFontHeight(),
				0, isSel ? 0x339999 : UIHandler.SysFontColor[2]);


		String product = Mine.getProductivity(index) + "/" + sProductionTime;

		UtilAPI.drawString(product, x + 5 + iconW + GAP_X + BasePaint.getStringWidth(sProduction),
				y + BasePaint.getFontHeight(), 0, isSel ? UIHandler.SysFontColor[0]
						: UIHandler.SysFontColor[2]);

		// STORAGE
		UtilAPI.drawString(sStorage, x + 5 + iconW + GAP_X,
				y + BasePaint.getFontHeight() * 2, 0, isSel ? 0x339999 : UIHandler.SysFontColor[2]);
		int storeage = Mine.getReserves(index);
		UtilAPI.drawString("" + storeage,
				x + 5 + iconW + GAP_X + BasePaint.getStringWidth(sStorage),
				y + BasePaint.getFontHeight() * 2, 0, isSel ? UIHandler.SysFontColor[0]
						: UIHandler.SysFontColor[2]);
	}

	/**
	 * Gathers the cities the player owns. With none, it goes straight to the city-say page
	 * (prostatus 7); otherwise it shows the owned-city panel (prostatus 6) from page 0.
	 */
	public static void initCityDetail() {
		isCityManager = false;
		CityManager.ManageStatus = 100;
		CityManager.statusCity = 100;
		// The count comes from City.getCurIds() but ownership is tested on City.getIds(), so both
		// arrays are assumed to be the same length and order.
		int cityNum = City.getCurIds().length;
		int omNum = 0;
		for (int i = 0; i < cityNum; i++) {

			if (City.isCityOwner(City.getIds()[i])) {
				omNum++;
			}
		}

		// 主页
		if (omNum == 0) {
			prostatus = 7;
			initCitySay();
		} else {

			// Second pass fills an array sized exactly to the count from the first pass; k ends
			// equal to omNum.
			OWERCITY_IDS = new long[omNum];
			int k = 0;
			for (int i = 0; i < cityNum; i++) {

				if (City.isCityOwner(City.getIds()[i])) {
					OWERCITY_IDS[k] = City.getCurIds()[i];
					k++;
				}
			}

			prostatus = 6;
			curPage = 0;
			initCityPanel();
		}
	}

	/**
	 * Steps the current prostatus sub-page. A return of 0 leaves the city detail; -1 stays. Some
	 * states move to another prostatus value instead.
	 */
	public static int runCityDetail()
	{
		int r = -1;

		if (prostatus == 6) {
			r = runCityPanel();
		} else if (prostatus == 7) {
			r = runCitySay();
		} else if (prostatus == 29) {
			if (runExamCity() == 0) {
				// ManageStatus 93, 95 and 97 mark entry from the city manager, so leaving goes
				// back to that menu and not to sub-page 20.
				if(CityManager.ManageStatus == 93){
					return 0;
				}
				prostatus = 20;
			}
		}else if (prostatus == 31) {
			if(CityManager.runDretination() == 0){
				prostatus = 29;
			}
		} else if (prostatus == 30) {
			r = runExpelFiel();
		} else if (prostatus == 34) {
			r = UtilAPI.runComTip();

			if (r == 0)
			{
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(102,
						"di_\u8054\u7f51\u5237\u65b0\u4e2d", (String[][]) null));
				CityManager.reqCityFiefList(city_sel, CityName, 1);
				r = -1;
			}
		} else if (prostatus == 32) {
			r = FiefManager.runProp();
			if (r == 1)
			{
				r = -1;
			}
		} else if (prostatus == 40) {
			runTalent();
		} else if (prostatus == 50) {
			// runAdjust returns -100 for cancel, a tax rate of 0 or more for confirm, and other
			// negative values while still running.
			long adjust = CountryManager.runAdjust();
			if(CityManager.ManageStatus == 97)
			{
				if(adjust == -100L){
					CityManager.status = CityManager.STATUS_MAINMENU;
				}else if(adjust>=0L){

					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1858,
							"di_\u63d0\u793a\u7a0e\u7387\u8c03\u6574", (String[][]) null));
					CityManager.reqCityResetTax(CityManager.cityId,
							CityManager.cityName, (int)adjust);
					CityManager.status = CityManager.STATUS_MAINMENU;
				}
			}
			else{
				if(adjust == -100L){
					prostatus = 20;
				}else if(adjust>=0L){
					CityManager.reqCityResetTax(city_sel, City
							.getNames(city_sel), (int)adjust);
					if(RateFlag){
						prostatus = 20;
					}
				}
			}

		} else if (prostatus == 60) {
			runGarriManage();
		} else if (prostatus == 61) {

			int info = CityManager.runInfoAnnounce();
			if(info == 0 ){
				if(CityManager.ManageStatus == 95){
					CityManager.status = CityManager.STATUS_MAINMENU;
				}else{
					prostatus = 20;
				}
			}else if(info == 1){
				// A notice request is sent only when the text has changed.
				if(!CityManager.announce.equals(City.getNotices(CityManager.cityId))){
					CityManager.reqModifyNotice(CityManager.cityId, null,
							CityManager.announce);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1788,
							"di_\u6807\u9898\u4fee\u6539\u516c\u544a", (String[][]) null));
				}
				if(CityManager.ManageStatus == 95){
					CityManager.status = CityManager.STATUS_MAINMENU;
				}else{
					prostatus = 20;
				}
			}
		}else if(prostatus == 23){
			runGarrisonUp();
		}else if(prostatus == 70){
			runTaxChange();
		}else if(prostatus == 80){
			runHomeDown();
		}else if(prostatus == 53){
			runExpelUp();
		}else if(prostatus == 21){
			CityManager.setCurCity(city_sel);
			PageMain.setStatus(10);
		}else if(prostatus == 24){

			int ret = FiefManager.runComListChoose();
			if(ret == 0)
			{
				return 0;
			}else if(ret == 1)
			{
				prostatus = 2;
				Expedition.initExped(null, 5,
						city_sel, CityName);
			}
		}else if(prostatus == 2){
			int ret = Expedition.runExped();

			if(ret == 0 || ret == -100)
			{
				return 0;
			}
		}else if(prostatus == 63)
		{
			int i = FiefManager.runComListChoose();
			if(i == 1)
			{
				prostatus = 64;
				long[] numb = new long[1];
				numb[0] = FiefManager.garrisonGenerals[sel];
				// Fief.getIdx takes an int, so the long fief id is narrowed here.
				Expedition.fiefIdx = Fief.getIdx((int)FiefManager.Fief_IDs[FiefManager.ItemListIDx]);
				Expedition.initExped(numb, 8,
						FiefManager.Fief_IDs[FiefManager.ItemListIDx], Fief.getName(Expedition.fiefIdx));
			}
			else if(i == 0)
			{
				prostatus = 60;
			}
			else{
				return i;
			}
		}else if(prostatus == 22){
			CityManager.run();
		}else if(prostatus == 64){
			r = Expedition.runExped();

			// Returns from the expedition with -100 as a normal leave (0); any other result is
			// passed through.
			if(r == -100)
			{
				return 0;
			}
			return r;
		}
		return r;
	}

	/**
	 * Drawing mirrors runCityDetail state for state; sub-page 23 draws the garrison view under its
	 * pop-up.
	 */
	public static void drawCityDetail() {
		if (prostatus == 6) {
			drawCityPanel();
		} else if (prostatus == 7) {
			drawCitySay();
		} else if (prostatus == 29) {
			drawExamCity();
		}else if (prostatus == 31) {
			CityManager.drawDretination();
		}else if (prostatus == 30) {
			drawExpelFiel();
		} else if (prostatus == 34) {
			UtilAPI.drawComTip();
		} else if (prostatus == 32) {
			FiefManager.drawProp();
		} else if (prostatus == 40) {
			drawTalent();
		} else if (prostatus == 50) {
			CountryManager.drawAdjust();
		} else if (prostatus == 60) {
			drawGarriManage();
		} else if (prostatus == 61) {
			CityManager.drawInfoAnnounce(2788, null);
		}else if(prostatus == 23){
			drawGarriManage();
			drawGarrisonUp();
		}else if(prostatus == 70)
		{
			drawTaxChange();
		}else if(prostatus == 80){
			drawHomeDown();
		}else if(prostatus == 53){
			drawExpelUp();
		}else if(prostatus == 21){
			CityManager.drawMainMenu();
		}else if(prostatus == 24){
			FiefManager.drawComListChoose();
		}else if(prostatus == 2){
			Expedition.drawExped();
		}else if(prostatus == 63){
			FiefManager.drawComListChoose();
		}else if(prostatus == 22){
			CityManager.draw();
		}else if(prostatus == 64){
			Expedition.drawExped();
		}
	}




	/**
	 * Rebuilds the city-say info panel: destroys any old panel of that name, places the return
	 * button at the bottom right, and sizes the scroll area to the full text height.
	 */
	public static void initCitySay() {
		InfoPanel.destroy(Infopanel_CitySay);
		int buttonW = GAP_X * 2 + 40;
		int h;
		int buttonIndentTopBottom = UtilAPI.getButtonHeight(8);
		h = UtilAPI.ComSecondUI_Y
				+ 10
				+ BaseRes.getResHeight(2933, 0);

		int H = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonIndentTopBottom
				- 20 - h;

		button_LookReturn = new int[4];
		button_LookReturn[0] = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW - 5;
		button_LookReturn[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- buttonIndentTopBottom;
		button_LookReturn[2] = buttonW;
		button_LookReturn[3] = buttonIndentTopBottom;
		Look_MainIDx = 0;

		short cityframe[] = new short[4];
		cityframe[0] = (short)(UtilAPI.ComSecondUI_X + 5);
		cityframe[1] = (short)(h + 5);
		cityframe[2] = (short)(BaseUtil.getScreenW()
				- 10
				- UtilAPI.ComSecondUI_X * 2);
		cityframe[3] = (short)H;

		InfoPanel.newInfoPanel(Infopanel_CitySay, cityframe );

		// Width subtracts an extra 10 beyond the frame width, leaving room for the text inset
		// inside the frame.
		int tLen = UtilAPI.getStringInRectHeight(
				CitySaystr, BaseUtil.getScreenW()
						- 10 - UtilAPI.ComSecondUI_X * 2
						- 10);
		InfoPanel.setSize(Infopanel_CitySay, cityframe[2], tLen);
	}

	public static int runCitySay() {
		// 退出
		boolean Action = false;

		int button_click = UtilAPI.runButtonSelect();
		if (button_click == 0) {
			if (BaseInput.isPointerAction(1,
					button_LookReturn[0], button_LookReturn[1],
					button_LookReturn[2], button_LookReturn[3])
					|| BaseInput.isSingleKeyPressed(262144))
			{
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
			}

			Action = BaseInput.isSingleKeyPressed(65536);

			InfoPanel.run(Infopanel_CitySay, 3);
		}

		// Leaves only when the return button has focus (Look_MainIDx 0).
		if ((Action || button_click == 2) && Look_MainIDx == 0) {
			return 0;
		}

		return -1;
	}

}
