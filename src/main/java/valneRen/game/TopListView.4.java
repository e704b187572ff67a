package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/* 
 * 排行榜控制 
 * 
 */
public class TopListView {
	// 国家排行榜、个人排行榜
	static short[][] countryRank_pageInfos;
	static String[][] countryRank_names;

	// 个人排行榜
	static short[][] generalRank_generalHeads;
	static long[][] generalRank_generalIds;
	static short[][] generalRank_generalGuanhuans;
	static short[][] generalRank_generalForces;
	static short[][] generalRank_generalMinds;
	static short[][] generalRank_generalLeaderships;
	static byte[][] generalRank_generalLevels;
	static String[][] generalRank_generalNames;
	static short[] generalRank_generalWinTimes;
	static byte[] generalRank_generalWinRates;

	static int mainMenuIdx;
	static int country_Sel;// 国家排行榜当前选中项
	static int ItemListArmyDetail;
	static int ItemListStrong;
	// 排行榜主界面
	static int CountryTopIdx;
	static int[] UpPage_button, DownPage_button, FamousGenralListReturn_button, PageIdx_button;
	// 排行榜
	static int[] model_button, teach_button, people_button, armydetail_button;
	static int CountryLabel_idx;
	static int ItemListIDx;
	static String topList = "toplist";
	static int GAP_X = 3 * BaseUtil.getScreenW() / 240;
	static short[] contentTabPos;
	static int box_h = BasePaint.getFontHeight() + 10;
	static int GenralTopFamousIdx;
	static int mainTabPanel = BasePaint.getFontHeight() + 10;// 列表项高度
	static int page = 1; // 排行榜第几页，默认为第一页
	static String GenralTop = "StringGenralTop";
	static String CountryTop = "countrytop";

	/**
	 * 画名将排行榜的一项
	 */
	static void drawGenralStrong(int index, int px, int py, int pw, int ph) {
		// 绘制名将排行榜
		boolean isSelect = (GenralTopFamousIdx == 4)
				&& ItemList.getSelectIdx(GenralTop) == index;
		short genralIcon = UtilAPI.getAsynchronousIcon(generalRank_generalHeads[0][index], 0);
		int genralIcon_height = BaseRes.getResHeight(genralIcon, 0);
		int genralIcon_width = BaseRes.getResWidth(genralIcon, 0);
		int front_img_h = BaseRes.getResHeight(2013, 0);
		int front_img_w = BaseRes.getResWidth(2013, 0);
		// Centers the 2013 stat icon vertically inside a text line.
		int gap = (BasePaint.getFontHeight() - front_img_h) / 2;
		int dy = py + (ph - genralIcon_height) / 2;
		BaseRes.drawPng(genralIcon, px + 5, dy, 0);

		// 光环特效
		if (generalRank_generalGuanhuans[0][index] > 0) {
			int guanhuan = UIHandler.GetGuanHuanUIEffects(generalRank_generalGuanhuans[0][index]);
			if (guanhuan > 0) {
				int x = px + 10 + genralIcon_width / 2;
				int y = dy + genralIcon_height / 2;
				// The sprite name includes the general id, so each row keeps its own aura
				// animation across frames.
				String generalSprite = "topListStrongGeneralGuanhuan_"
						+ generalRank_generalIds[0][index];
				BaseRes.newSprite(generalSprite, guanhuan, x, y);
				// If isPlaying returns 1, the sprite is (re)started in a loop. Its position is set
				// again every frame because the list can scroll.
				if (1 == BaseRes.isPlaying(generalSprite)) {
					BaseRes.playSprite(generalSprite, 0, -1);
				}
				BaseRes.setSpriteX(generalSprite, x);
				BaseRes.setSpriteY(generalSprite, y);
				BaseRes.runSprite(generalSprite);
				BaseRes.drawSprite(generalSprite, 0);
			}
		}

		px += 10;
		UtilAPI.drawString((index + 1) + ". " + generalRank_generalNames[0][index] + "("
				+ generalRank_generalLevels[0][index]
				+ SentenceExtraction.getSentenceByTitle(1586, "di_级", null) + ")", px
				+ genralIcon_width + 5 + 5,
				py + (ph - 2 * BasePaint.getFontHeight()) / 2, 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
		BaseRes.drawPng(2013, px + genralIcon_width + 5 + 5,
				py + (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight()
						+ gap, 0);
		UtilAPI.drawString("" + generalRank_generalForces[0][index], px + genralIcon_width + 5
				+ 5 + front_img_w,
				py + (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight(), 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
		// Each extra 5-pixel step spaces out the stats. The x offsets for mind and leadership
		// assume the force and mind numbers have the same width, because both use the width of the
		// force string.
		px += 5;
		BaseRes.drawPng(2012, px + genralIcon_width + 5 + 5 + front_img_w
				+ BasePaint.getStringWidth("" + generalRank_generalForces[0][index]), py
				+ (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight() + gap, 0);
		UtilAPI.drawString(
				"" + generalRank_generalMinds[0][index],
				px + genralIcon_width + 5 + 5 + 2 * front_img_w
						+ BasePaint.getStringWidth("" + generalRank_generalForces[0][index]), py
						+ (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight(), 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
		px += 5;
		BaseRes.drawPng(2014, px + genralIcon_width + 5 + 5 + 2 * front_img_w
				+ 2 * BasePaint.getStringWidth("" + generalRank_generalForces[0][index]), py
				+ (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight() + gap, 0);
		UtilAPI.drawString("" + generalRank_generalLeaderships[0][index], px + genralIcon_width
				+ 5 + 5 + 3 * front_img_w
				+ 2 * BasePaint.getStringWidth("" + generalRank_generalForces[0][index]), py
				+ (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight(), 0, isSelect ? UIHandler.SysFontColor[0]
				: 0x7EF8C3);
	}

	/**
	 * 画武将战绩排行榜的一项
	 */
	static void drawGenralArmyS(int index, int px, int py, int pw, int ph) {
		boolean isSelect = (GenralTopFamousIdx == 4)
				&& ItemList.getSelectIdx(GenralTop) == index;
		short genralIcon = UtilAPI.getAsynchronousIcon(generalRank_generalHeads[1][index], 0);
		int genralIcon_height = BaseRes.getResHeight(genralIcon, 0);
		int genralIcon_width = BaseRes.getResWidth(genralIcon, 0);
		int dy = (ph - genralIcon_height) / 2 + py;
		BaseRes.drawPng(genralIcon, px + 5, dy, 0);

		// 光环特效
		if (generalRank_generalGuanhuans[1][index] > 0) {
			int guanhuan = UIHandler.GetGuanHuanUIEffects(generalRank_generalGuanhuans[1][index]);
			if (guanhuan > 0) {
				int x = px + 10 + genralIcon_width / 2;
				int y = dy + genralIcon_height / 2;
				String generalSprite = "topListArmyGeneralGuanhuan_"
						+ generalRank_generalIds[1][index];
				BaseRes.newSprite(generalSprite, guanhuan, x, y);
				if (1 == BaseRes.isPlaying(generalSprite)) {
					BaseRes.playSprite(generalSprite, 0, -1);
				}
				BaseRes.setSpriteX(generalSprite, x);
				BaseRes.setSpriteY(generalSprite, y);
				BaseRes.runSprite(generalSprite);
				BaseRes.drawSprite(generalSprite, 0);
			}
		}

		px += 10;
		UtilAPI.drawString(
				(index + 1)
						+ ". "
						+ generalRank_generalNames[1][index]
						+ "("
						+ generalRank_generalLevels[1][index]
						+ SentenceExtraction.getSentenceByTitle(1586, "di_级", null)
						+ ")",
				px + genralIcon_width + 5 + 5,
				py + (ph - 3 * BasePaint.getFontHeight()) / 2,
				0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
		// Indents the stat lines under the name, past the rank prefix.
		px += BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(
				SentenceExtraction.getSentenceByTitle(1886, "di_标题胜利次数", null) + ": "
						+ generalRank_generalWinTimes[index], px + genralIcon_width + 5 + 5, py
						+ (ph - 3 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight(), 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);

		UtilAPI.drawString(
				SentenceExtraction.getSentenceByTitle(1887, "di_标题胜率", null) + ": "
						+ generalRank_generalWinRates[index] + "%", px + genralIcon_width + 5 + 5,
				py + (ph - 3 * BasePaint.getFontHeight()) / 2 + 2 * BasePaint.getFontHeight(), 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
	}

	//国家排行榜
	static boolean[] Country_Req = { false, false, false, false };// 各标签是否正在请求，请求中为true
	/**
	 * Rebuilds the shared GenralTop list with ItemListStrong rows. mainTabPanel must already hold
	 * the row height.
	 */
	static void initTabStrong() {
		ItemList.delAllItem(GenralTop);
		for (int j = 0; j < ItemListStrong; j++) {
			ItemList.addItem(GenralTop, mainTabPanel);
		}
		ItemList.setFocus(GenralTop, 0);
	}

	/**
	 * Works like initTabStrong but uses the army-score row count. Both methods share the GenralTop
	 * list name, so only one of these tabs can be shown at a time.
	 */
	static void initTabArmyScore() {
		ItemList.delAllItem(GenralTop);
		for (int j = 0; j < ItemListArmyDetail; j++) {
			ItemList.addItem(GenralTop, mainTabPanel);
		}
		ItemList.setFocus(GenralTop, 0);
	}

	/**
	 * Sets up the geometry for the country ranking. It must run before runCountryTop, which reads
	 * the button arrays and contentTabPos without null checks.
	 */
	static void initCountryTop() {
		// Row height is three font lines, but never less than 60 pixels.
		if (BasePaint.getFontHeight() * 3 > 60) {
			mainTabPanel = BasePaint.getFontHeight() * 3;
		} else {
			mainTabPanel = 60;
		}
		int lable_w = GAP_X * 2 + 40;// 标签按钮宽度

		int button_h = (int) UtilAPI.getButtonHeight(8);
		// b_w is the gap left between the four bottom-row buttons. For example, with ComSecondUI_W
		// 230 and lable_w 52, the result is (230 - 10 - 208) / 3 = 4.
		int b_w = (UtilAPI.ComSecondUI_W - 10 - 4 * lable_w) / 3;
		int cuntryListTable_x = UtilAPI.ComSecondUI_X + 5;
		int cuntryListTable_w = BaseUtil.getScreenW() - 2 * UtilAPI.ComSecondUI_X - 10;
		// 国家排行榜
		int itemListY = contentTabPos[1] + box_h + 10;

		// A width of 82 only occurs when GAP_X is 21, which is a wide screen. This widens the tabs
		// by 8 pixels to keep them aligned.
		if (lable_w == 82) {
			lable_w += 8;// 修正对齐
		}

		ItemList.destroy(CountryTop);
		// The list starts below the tab strip and ends above the bottom button row, with 5 pixels
		// of margin.
		short[] countryTopListRect = { (short) cuntryListTable_x,
				(short) (UtilAPI.getButtonHeight(12) + itemListY + 10), (short) cuntryListTable_w,
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h - itemListY
						- UtilAPI.getButtonHeight(12) - 10 - 5) };
		ItemList.newItemList(CountryTop, countryTopListRect);

		UpPage_button = new int[] { UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, lable_w, button_h };

		DownPage_button = new int[] { UtilAPI.ComSecondUI_X + 5 + lable_w * 2 + b_w * 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, lable_w, button_h };

		FamousGenralListReturn_button = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - lable_w - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, lable_w, button_h };

		// 页数输入框
		PageIdx_button = new int[] {
				UtilAPI.ComSecondUI_X + 5 + lable_w + b_w,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h,
				lable_w, button_h };

		// 标签条
		model_button = new int[] { UtilAPI.ComSecondUI_X + 5, itemListY, lable_w, button_h };
		teach_button = new int[] { UtilAPI.ComSecondUI_X + 5 + lable_w + 5, itemListY, lable_w,
				button_h };
		people_button = new int[] { UtilAPI.ComSecondUI_X + 5 + lable_w * 2 + 10, itemListY,
				lable_w, button_h };
		armydetail_button = new int[] { UtilAPI.ComSecondUI_X + 5 + lable_w * 3 + 15, itemListY,
				lable_w, button_h };

		// Focus starts on the list, with no tab selected, so the first run loads tab 0.
		CountryTopIdx = 4; // 默认起始位置
		CountryLabel_idx = -1;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
	}

	/**
	 * Runs one frame of the country ranking screen. Returns 2 when the left key is pressed on the
	 * first tab, so the caller can switch to the previous outer tab. Otherwise it returns the
	 * result of chooseTabCountryTop on a confirm key, or -1.
	 */
	static int runCountryTop() {
		int tempIndex = CountryLabel_idx;
		// Only one pointer hit is handled per frame. Button hits take priority over tab hits, and
		// key handling runs only when nothing was tapped.
		if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2],
				UpPage_button[3])) {
			CountryTopIdx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1],
				PageIdx_button[2], PageIdx_button[3])) {
			CountryTopIdx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1],
				DownPage_button[2], DownPage_button[3])) {
			CountryTopIdx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, FamousGenralListReturn_button[0],
				FamousGenralListReturn_button[1], FamousGenralListReturn_button[2],
				FamousGenralListReturn_button[3])
				|| BaseInput.isSingleKeyPressed(262144)) {
			// Roles at level 99 or above pass a share tag to initShareBtn. Lower roles pass an
			// empty tag.
			if (Role.getLevel() >= 99) {
				Share.initShareBtn(Share.di_等级);
			} else {
				Share.initShareBtn("");
			}
			CountryTopIdx = 0;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}

		// 标签条切换
		else if (BaseInput.isPointerAction(1, model_button[0], model_button[1], model_button[2],
				model_button[3])) {
			CountryLabel_idx = 0;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, teach_button[0], teach_button[1], teach_button[2],
				teach_button[3])) {
			CountryLabel_idx = 1;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, people_button[0], people_button[1],
				people_button[2], people_button[3])) {
			CountryLabel_idx = 2;
			BaseInput.clearState();
		}
		// 军衔排行榜
		else if (BaseInput.isPointerAction(1, armydetail_button[0], armydetail_button[1],
				armydetail_button[2], armydetail_button[3])) {
			CountryLabel_idx = 3;
			BaseInput.clearState();
		} else {
			// 右切换
			if (BaseInput.isSingleKeyPressed(8)) {
				// Right on the last tab (3) does not wrap. It only updates the outer LablePanel.
				if (CountryLabel_idx == 3) {
					LablePanel.setSelectIdx(topList, 3);
				} else {
					CountryLabel_idx++;
				}
				BaseInput.clearState();
			}
			// 左切换
			else if (BaseInput.isSingleKeyPressed(4)) {
				if (CountryLabel_idx == 0) {
					LablePanel.setSelectIdx(topList, 1);
					return 2;
				} else {
					CountryLabel_idx--;
				}
				BaseInput.clearState();
			}

			// CountryTopIdx 4 means focus is on the list. Values 0 to 3 are the return, up-page,
			// page-box and down-page buttons, which the up and down keys cycle through. From the
			// list, only the item list's own return values move focus back to a button.
			if (CountryTopIdx != 4) {
				// 上下切换按钮焦点
				if (BaseInput.isSingleKeyPressed(2)) {
					if (CountryTopIdx == 3) {
						CountryTopIdx = 0;
					} else if (CountryTopIdx == 0) {
						CountryTopIdx = 4;
					} else if (CountryTopIdx == 1) {
						CountryTopIdx = 2;
					} else if (CountryTopIdx == 2) {
						CountryTopIdx = 3;
					} else {
						CountryTopIdx++;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					return chooseTabCountryTop();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					if (CountryTopIdx == 0) {
						CountryTopIdx = 3;
					} else if (CountryTopIdx == 1) {
						CountryTopIdx = 4;
					} else if (CountryTopIdx == 3) {
						CountryTopIdx = 2;
					} else if (CountryTopIdx == 2) {
						CountryTopIdx = 1;
					} else {
						CountryTopIdx--;
					}
					BaseInput.clearKeyEvent();
				}
			}
			ItemListIDx = ItemList.runItemList(CountryTop, 3);
			country_Sel = ItemList.getSelectIdx(CountryTop);
			// 滑动查询
			if (ItemList.getItemNum(CountryTop) != 0) {
				// Results of 10000 or more appear to carry an item index plus 10000, and -100 or
				// less appear to carry -(index + 100). For example, -103 decodes to item 3.
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					CountryTopIdx = 4;
					chooseTabCountryTop();
				} else if (ItemListIDx == ItemList.getItemNum(CountryTop)) {
					ItemListIDx = ItemList.getItemNum(CountryTop) - 1;
					if (ItemListIDx == ItemList.getItemNum(CountryTop) - 1) {
						CountryTopIdx = 1;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 0;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					CountryTopIdx = 4;
				}
			}
		}
		// 切换标签后加载数据
		if (tempIndex != CountryLabel_idx || CountryLabel_idx == -1) {
			if (CountryLabel_idx == -1) {
				CountryLabel_idx = 0;
			}
			// Cached names for a tab are reused without a new request. Only a tab that has never
			// loaded data sends reqCountryRankList, and that tab's Country_Req flag stays true
			// until something clears it.
			if (countryRank_names != null && countryRank_names[CountryLabel_idx] != null) { // 已经请求过
				Country_Req[CountryLabel_idx] = false;
				initTabModel();
			} else {
				ItemList.delAllItem(CountryTop);
				Country_Req[CountryLabel_idx] = true;
				reqCountryRankList(CountryLabel_idx, page);
			}
		}
		String s = BaseInput.getText("compage");
		// The typed page number is only acted on when it is digits, page info exists for this tab,
		// it differs from the current page in slot 1, and no request is in flight. This keeps the
		// same page from being requested again on every frame.
		if (!s.equals("") && BaseUtil.isDigital(s) && countryRank_pageInfos != null
				&& countryRank_pageInfos[CountryLabel_idx] != null
				&& !s.equals(countryRank_pageInfos[CountryLabel_idx][1] + "")
				&& !Country_Req[CountryLabel_idx]) {
			int i = BaseUtil.intValue(s);
			// Slot 0 of the page info is used as the page count, so accepted input ranges from 1
			// to that value. Input outside this range is left in the box and is not sent.
			if (i >= 1 && i <= countryRank_pageInfos[CountryLabel_idx][0]) {
				ItemList.delAllItem(CountryTop);
				reqCountryRankList(CountryLabel_idx, i);
				Country_Req[CountryLabel_idx] = true;
				// The text is cleared after sending so the same number is not read again on the
				// next frame.
				BaseInput.clearText("compage");
			}
		}
		if (Country_Req[CountryLabel_idx]) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}
}
