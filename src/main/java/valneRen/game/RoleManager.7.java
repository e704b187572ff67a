package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class RoleManager {
	// 记录当前的索引
	static int Look_MainIDx;

	// 界面按钮
	static int[] button_CitylistReturn;

	static short[] but_CityUpPage;
	static short[] but_CityDownPage;
	static short[] but_CityPageIdx;

	static int[] button_LookReturn;
	static int[] button_Drenation;
	static int GAP_X;
	static int FontH = 0;
	static int CityList_Idx;
	static int ItemListIDx;

	static int curPage;
	static int maxPage;
	static String CitySaystr;
	static String Infopanel_CitySay;

	static int everyLength;
	static int totalUseLength;
	static int comListPanel;
	static int sel;
	static long[] OWERCITY_IDS;
	static long city_sel;
	static String CityName;
	static String CityOwer;
	static boolean IsNoCityOwer;

	static byte prostatus;

	static String Exam_String;

	static String CityDec;

	public static void drawCitySay() {
		UIHandler.drawComSecondUI((short) 3498);
		int px = UtilAPI.ComSecondUI_X + 5;
		int py = UtilAPI.ComSecondUI_Y + 10
				+ BaseRes.getResHeight(2933, 0);
		int ph = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- BasePaint.getFontHeight() - 10 - py;
		short drawOffset = valneRen.game.comUI.InfoPanel.getPosInfo(
				Infopanel_CitySay)[5];
		// 背景
		UtilAPI.drawBox(5, px, py,
				BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, ph);
		// 滚动条
		int innerX = px;
		int innerY = py;
		int innerH = ph;
		int innerW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		InfoPanel.drawScroll(Infopanel_CitySay, innerX + innerW - 8,
				innerY + 2, innerH - 4);
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(CitySaystr, px + 5, py + 2 - drawOffset, px
				+ 5, py + 5, BaseUtil.getScreenW() - 10
				- UtilAPI.ComSecondUI_X * 2 - 10, ph - 4);
		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1],
				8, button_LookReturn[2],
				2547, Look_MainIDx == 0);
	}

	static void setPage(int page) {

		int title_hei;
		int but_hei;
		int museListNum; // 数据长度

		title_hei = BaseRes.getResHeight(2784, 0);
		but_hei = UtilAPI.getButtonHeight(8);

		curPage = page;
		// Item count for the current page: full pages get everyLength rows, and only the last page
		// gets the remainder, e.g. 25 ids at 10 per page give 10, 10 and 5.
		museListNum = valneRen.data.City.getCurOwnerIds().length
				% (everyLength == 0 ? 1 : everyLength) == 0 ? everyLength
				: (curPage + 1 == maxPage ? valneRen.data.City.getCurOwnerIds().length
						% everyLength : everyLength);

		ItemList.destroy("citylist");
		// 获得Item的高度
		comListPanel = BasePaint.getFontHeight() * 3;
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		short[] listPanelRect = { (short) (5 + UtilAPI.ComSecondUI_X),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + title_hei + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - but_hei - 10), };
		if (ItemList.newItemList("citylist", listPanelRect) == 0) {
			for (int i = 0; i < museListNum; i++) {
				ItemList.addItem("citylist", comListPanel);
			}
		}

		ItemList.setFocus("citylist", 0);
}

	public static void initCityPanel() {
		IsNoCityOwer = false;
		int title_hei;
		int but_hei;

		title_hei = BaseRes.getResHeight(2784, 0);

		everyLength = 10;
		// Page count rounds up, so 25 ids at 10 per page give 3 pages and 0 ids give 0 pages.
		maxPage = valneRen.data.City.getCurOwnerIds().length % everyLength == 0 ? valneRen.data.City
				.getCurOwnerIds().length / everyLength
				: valneRen.data.City.getCurOwnerIds().length / everyLength + 1;
		// everyLength is lowered only after maxPage is computed; with 4 ids the single page then
		// holds 4 rows, and with 0 ids everyLength becomes 0.
		if (everyLength > valneRen.data.City.getCurOwnerIds().length)
			everyLength = valneRen.data.City.getCurOwnerIds().length;
		totalUseLength = valneRen.data.City.getCurOwnerIds().length;

		// 获得buttton的大小
		int but_wid = GAP_X * 2 + 40;
		but_hei = UtilAPI.getButtonHeight(8);

		int space = (UtilAPI.ComSecondUI_W - 10 - but_wid * 4) / 3;
		button_CitylistReturn = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - but_wid - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - but_hei,
				but_wid, but_hei, };
		but_CityUpPage = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - but_hei),
				(short) but_wid, (short) but_hei };
		but_CityDownPage = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5 + but_wid * 2 + space * 2),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - but_hei),
				(short) but_wid, (short) but_hei };
		but_CityPageIdx = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5 + but_wid + space),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - but_hei),
				(short) but_wid, (short) but_hei };

		ItemList.destroy("citylist");
		// 获得Item的高度
		comListPanel = BasePaint.getFontHeight() * 3;
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		short[] listPanelRect = { (short) (5 + UtilAPI.ComSecondUI_X),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + title_hei + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - but_hei - 10) };
		if (ItemList.newItemList("citylist", listPanelRect) == 0) {
			for (int i = 0; i < everyLength; i++) {
				ItemList.addItem("citylist", comListPanel);
			}
		}

		ItemList.setFocus("citylist", 0);
		CityList_Idx = 0;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
	}

	public static int runCityPanel() {
		// A change in the number of owned cities rebuilds the whole panel, which resets the page
		// focus and the selection to the first row.
		if (totalUseLength != valneRen.data.City.getCurOwnerIds().length) {
			initCityPanel();
		}

		boolean isRunning = false;
		sel = ItemList.getSelectIdx("citylist");
		// OWERCITY_IDS is indexed by page offset plus list selection, so it must hold at least
		// curPage * everyLength + sel + 1 entries; with 25 ids, everyLength 10 and curPage 2, sel
		// 4 reads index 24.
		long id = OWERCITY_IDS[curPage * everyLength + sel];
		CityName = valneRen.data.City.getNames(id);
		CityOwer = valneRen.data.City.getCityOwners(id);
		city_sel = id;

		int touchButt = UtilAPI.runButtonSelect();
		if (touchButt == 0) {
			int button_Return[] = button_CitylistReturn;

			if (BaseInput.isPointerAction(1,
					button_Return[0], button_Return[1], button_Return[2],
					button_Return[3])
					|| BaseInput
							.isSingleKeyPressed(262144)) {
				CityList_Idx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1,
					but_CityUpPage[0], but_CityUpPage[1], but_CityUpPage[2],
					but_CityUpPage[3])
					|| BaseInput
							.isSingleKeyPressed(131072)) {
				CityList_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1,
					but_CityDownPage[0], but_CityDownPage[1],
					but_CityDownPage[2], but_CityDownPage[3])) {
				CityList_Idx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1,
					but_CityPageIdx[0], but_CityPageIdx[1], but_CityPageIdx[2],
					but_CityPageIdx[3])) {
				CityList_Idx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}

			// Up and down keys only cycle the button row (1 to 4) while focus is off the list;
			// index 0 is the list itself.
			if (CityList_Idx != 0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (CityList_Idx >= 1)
						
						CityList_Idx--;
					isRunning = false;
				} else if (BaseInput
						.isSingleKeyPressed(65536)) {
					if (true) {
						isRunning = true;
					}
				} else if (BaseInput
						.isSingleKeyPressed(2)) {
					if (CityList_Idx < 4)
						
						CityList_Idx++;
					
				}
				BaseInput.clearKeyEvent();
			}
			ItemListIDx = ItemList.runItemList("citylist",
					CityList_Idx == 0 ? 3 : 2);

			if (ItemList.getItemNum("citylist") != 0) {
				// runItemList reports a confirmed row as 10000 plus its index, so subtracting
				// 10000 recovers the row and the confirm acts on the list entry.
				if (ItemListIDx >= 10000) {
					ItemListIDx = ItemListIDx - 10000;
					isRunning = true;
					CityList_Idx = 0;
				} else if (ItemListIDx == ItemList.getItemNum("citylist")) {
					ItemListIDx = ItemList.getItemNum("citylist") - 1;
					if (ItemListIDx==ItemList.getItemNum("citylist") - 1)
						CityList_Idx = 1;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					CityList_Idx = 0;
				}
			} else {
				// With an empty list, a result of 0 moves focus straight to the page-up button,
				// since there is no row to hold it.
				if (ItemListIDx == 0) {
					CityList_Idx = 1;
				}
			}
		}
		

		String text = BaseInput.getText("compage");
		// A typed page is applied only when it is digits, pages exist, and it differs from the
		// shown page, so an unchanged entry does not rebuild the list.
		if (!text.equals("") && BaseUtil.isDigital(text) && maxPage != 0 && !text.equals(""+(curPage+1))) {
			int pageTo = BaseUtil.intValue(text);
			// Out-of-range page numbers are ignored and the text is left in place.
			if (pageTo >= 1 && pageTo <= maxPage) {
				setPage(pageTo-1);
				BaseInput.clearText("compage");
			}
		}

		if (isRunning || touchButt == 2) {
			if (CityList_Idx == 4) {
				BaseInput.clearState();
				return 0;
			}
			if (CityList_Idx == 0) {
				// Status 0 means the city details are already loaded and the city screen opens at
				// once; status 1 means a request is sent first and a connection tip is shown.
				int status = valneRen.data.City.isDetailLoaded(city_sel);
				if (status == 0) {
					prostatus = 22;
					CityManager.setCurCity(city_sel);
					CityManager.init();
					PageMain.setStatus(10);
					CityManager.setMainMenuPanel(4);
				} else if (status == 1) {
					CityManager.setReqCityInfoType(2);
					CityManager.reqCityInfo(0, city_sel, null);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(188,
									"di_\u8054\u7f51\u57ce\u6c60\u6570\u636e",
									(String[][]) null));
				}
			} else if (CityList_Idx == 1) {
				// Paging stops at the first and last page, but setPage still runs, so the list is
				// rebuilt and focus resets to row 0 either way.
				if ((curPage + 1) > 1) {
					curPage--;
				}
				setPage(curPage);
			} else if (CityList_Idx == 2) {
				BaseInput.showText("compage", SentenceExtraction
						.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801",
								(String[][]) null), "" + (curPage + 1), 0, 1,
						5, 1, false);
			} else if (CityList_Idx == 3) {
				if ((curPage) < maxPage - 1) {
					curPage++;
				}
				setPage(curPage);

			}
		}
		return -1;
	}

	public static void drawCityPanel() {
		if (totalUseLength != valneRen.data.City.getCurOwnerIds().length) {
			initCityPanel();
		}

		// 标题
		UIHandler.drawComSecondUI((short) 2784);
		// 城池列表
		// 滚动条
		int scroll_x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10;
		int scroll_y = UtilAPI.ComSecondUI_CONTENT_Y
				+ 5;
		int scroll_h = ItemList.getPosInfo("citylist")[3];
		ItemList.drawScroll("citylist", scroll_x, scroll_y,
				scroll_h);
		// 按钮
		UtilAPI.drawButton(button_CitylistReturn[0], button_CitylistReturn[1],
				8, button_CitylistReturn[2],
				2547, CityList_Idx == 4);
		UtilAPI.drawButton(but_CityUpPage[0], but_CityUpPage[1],
				8, but_CityUpPage[2],
				2612, CityList_Idx == 1);
		UtilAPI.drawButton(but_CityDownPage[0], but_CityDownPage[1],
				8, but_CityDownPage[2],
				2617, CityList_Idx == 3);
		UtilAPI.drawButton(but_CityPageIdx[0], but_CityPageIdx[1],
				8, but_CityPageIdx[2], (curPage + 1)
						+ "/" + maxPage, CityList_Idx == 2);

		int px = 10 + UtilAPI.ComSecondUI_X;
		int py = UtilAPI.ComSecondUI_CONTENT_Y
				+ BaseRes.getResHeight(2784, 0)
				- ItemList.getPosInfo("citylist")[4];
		int pw = ItemList.getPosInfo("citylist")[2] - 10;
		int ph = comListPanel;

		// 当列表为空时，告诉用户列表为空
		if (ItemList.getItemNum("citylist") == 0) {
			// 画未选择的背景
			int resX = px - 5;
			int resY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
			int resW = pw + 15;
			int resH = ItemList.getPosInfo("citylist")[3];
			UtilAPI.drawBox(5, resX, resY, resW, resH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5,
					"di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null)
					/* "列表为空" */, UtilAPI.ComSecondUI_X + 10,
					UtilAPI.ComSecondUI_CONTENT_Y + 10, 0xcccccc, 0, 0);
		} else {
			UIHandler.drawDownLine();

			// 设置剪切域，防止画出界
			int[] clip = BasePaint.getClip();
			int clip_x = 5 + UtilAPI.ComSecondUI_X;
			int clip_y = 5 + UtilAPI.ComSecondUI_CONTENT_Y;
			int clip_w = pw;
			int clip_h = ItemList.getPosInfo("citylist")[3];

			BasePaint.setClip(clip_x, clip_y, clip_w, clip_h);

			// 画每一个城池
			for (int i = 0; i < ItemList.getItemNum("citylist"); i++) {
				int currentX = px - 5;
				int currentY = py - 5 + ItemList.getItemPos("citylist", i);

				// 判断是否在显示区域内，如果不在就继续执行
				if ((ItemList.getItemPos("citylist", i) - ItemList
						.getPosInfo("citylist")[4]) >= ItemList
						.getPosInfo("citylist")[3]
						|| ((ItemList.getItemPos("citylist", i) - ItemList
								.getPosInfo("citylist")[4])
								+ ItemList.getPosInfo("citylist")[5]
								/ ItemList.getItemNum("citylist") - 3) <= 0) {
					continue;
				}

				// 画基本背景
				UtilAPI.drawBox(5, currentX, currentY, pw,
						ph);

				if (ItemListIDx == i && CityList_Idx == 0) {
					UtilAPI.drawBox(3, px - 7, py - 8
							+ ItemList.getItemPos("citylist", i), pw + 4,
							ph + 6);
				}
				drawCityContent(i, px, currentY, pw, ph);

			}
			// 恢复剪切域
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

	}

	public static void drawCityContent(int index, int baseX, int baseY, int w,
			int h) {
		// The id lookup uses the same page offset as runCityPanel, so index must be a row on the
		// current page.
		long id = OWERCITY_IDS[RoleManager.curPage * everyLength + index];
		boolean isBrightHead = CityList_Idx == 0 && sel == index;
		int cityType = valneRen.data.City.getType(id);
		int currentX = baseX;
		int currentY = baseY;
		int currentW = w;
		int currentH = h;
		// 画城池类型图标
		int cityTypeIcon = valneRen.data.City.getTypeIcon(cityType);
		int iconHeight = BaseRes.getResHeight(cityTypeIcon, 0);
		int iconWidth = BaseRes.getResWidth(cityTypeIcon, 0);
		BaseRes.drawPng(cityTypeIcon, currentX, currentY
				+ (currentH - iconHeight) / 2, 0);

		// 计算文字宽度及显示方式
		int stringAreaW = currentX - 5 + currentW - currentX - iconWidth
				- GAP_X;
		int TITLEW = BasePaint.getStringWidth(valneRen.data.City.getNames(id) + "("
				+ valneRen.data.City.getTypeName(cityType) + "  "
				+ valneRen.data.City.getCoordinateXs(id) + ","
				+ valneRen.data.City.getCoordinateYs(id) + ")");
		String TitleString = valneRen.data.City.getNames(id) + "("
				+ valneRen.data.City.getTypeName(cityType) + "  "
				+ valneRen.data.City.getCoordinateXs(id) + ","
				+ valneRen.data.City.getCoordinateYs(id) + ")";
		int fontHeight = BasePaint.getFontHeight();
		int title_set_y = (currentH - BasePaint.getFontHeight() * 3) / 3;
		// FontH starts at 0, so unless it is set elsewhere the wrapped text is centred using half
		// the row height.
		int content_set_y = (currentH - FontH * 2) / 2;
		int text_startX = currentX + 5;

		// A title that fits is drawn on one line; otherwise it is wrapped into a two-line box, one
		// digit width narrower than the free area.
		if (stringAreaW >= TITLEW) {
			UtilAPI.drawString(
					valneRen.data.City.getNames(id) + "("
							+ valneRen.data.City.getTypeName(cityType) + "  "
							+ valneRen.data.City.getCoordinateXs(id) + ", "
							+ valneRen.data.City.getCoordinateYs(id) + ")", text_startX
							+ iconWidth + GAP_X, currentY + title_set_y
							+ BasePaint.getFontHeight(),
					0, isBrightHead ? 0x7ef8c3
							: UIHandler.SysFontColor[2]);
		} else if (stringAreaW < TITLEW) {
			BasePaint.drawStringRect(TitleString, text_startX + iconWidth
					+ GAP_X, currentY + content_set_y, text_startX + iconWidth
					+ GAP_X, currentY + content_set_y, stringAreaW
					- BasePaint.getStringWidth("0"), fontHeight * 2);
		}
	}

	static void initExamCity() {
		int title_hei = BaseRes.getResHeight(2933, 0);

		// When the city screen comes from these manager states, the selected city is taken from
		// CityManager instead of the city list.
		if (CityManager.ManageStatus == 93
				|| CityManager.statusCity == 9) {
			city_sel = CityManager.City_ID;
			CityName = CityManager.cityName;
		}

		// 获得buttton的大小
		int but_wid = GAP_X * 2 + 40;
		int hei_offset = UtilAPI.getButtonHeight(8);

		button_LookReturn = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - but_wid - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
						- hei_offset, but_wid, hei_offset, };
		// The middle button is centred between the right edge of a left slot and the left edge of
		// the return button.
		button_Drenation = new int[] {
				(UtilAPI.ComSecondUI_X + 5 + but_wid + UtilAPI.ComSecondUI_X
						+ UtilAPI.ComSecondUI_W - but_wid - 5 - but_wid) / 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
						- hei_offset, but_wid, hei_offset, };

		Look_MainIDx = 0;
		UIHandler.isDrawAlph = true;

	}

	static int runExamCity(){
		

		boolean isRunning = false;

		// An empty Exam_String triggers the collection request on every frame until it is filled,
		// and Exam_String must not be null here.
		if (Exam_String.equals("")) {
			CityManager.reqCityCollection(city_sel, CityName,
					(byte) 0);
		}

		int touchButt = UtilAPI.runButtonSelect();
		if (touchButt == 0) {
			int button_Return[] = button_LookReturn;

			// 按钮选择
			if (BaseInput.isPointerAction(1,
					button_Return[0], button_Return[1], button_Return[2],
					button_Return[3])
					|| BaseInput
							.isSingleKeyPressed(262144)) {
				Look_MainIDx = 0;
				isRunning = false;
				UtilAPI.initButtonSelect();
				BaseInput.clearKeyEvent();
			} else if (BaseInput.isPointerAction(
					1, button_Drenation[0],
					button_Drenation[1], button_Drenation[2],
					button_Drenation[3])) {
				Look_MainIDx = 1;
				isRunning = false;
				UtilAPI.initButtonSelect();
				BaseInput.clearKeyEvent();
			} else {
				// With only two buttons, both up and down keys just toggle between them.
				if (BaseInput.isSingleKeyPressed(1)) {
					if (Look_MainIDx == 1) {
						Look_MainIDx = 0;

					} else if (Look_MainIDx == 0) {
						Look_MainIDx = 1;

					}
				}
				if (BaseInput.isSingleKeyPressed(2)) {
					if (Look_MainIDx == 1) {
						Look_MainIDx = 0;

					} else if (Look_MainIDx == 0) {
						Look_MainIDx = 1;

					}
				}
				if (BaseInput
						.isSingleKeyPressed(65536)) {
					isRunning = true;
				}
			}
		}

		if (isRunning || touchButt == 2) {
			if (Look_MainIDx == 0) {
				// While no city detail view is open, confirming return leaves the screen with 0;
				// otherwise it only closes the detail and stays.
				if (!CityManager.isCityDetail) {
					return 0;
				}
				CityManager.statusCity = 0;
				CityManager.isCityDetail = false;
			} else if (Look_MainIDx == 1) {
				prostatus = 31;
				CityManager.initDretination(CityDec);
			}

		}
		return -1;
	}
}
