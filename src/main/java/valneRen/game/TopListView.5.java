package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class TopListView {

	static int  FamousGenralListReturn_button[];	// 返回按钮
	static int PageIdx_button[];//跳转
	static int UpPage_button[];//跳转
	static int DownPage_button[];//跳转
	static int country_Sel;
	static byte statusTop;
	static String CountryTop = "countrytop";		// 国家排名列表
	//国家排行榜下面表标签 默模养教人
	static int model_button[];
	static int teach_button[];
	static int people_button[];
	static int armydetail_button[];
	static int CountryTopIdx;
	static int mainTabPanel = BasePaint.getFontHeight() + 10;
	static int box_h =BasePaint.getFontHeight() + 10;
	static int ItemListIDx;
	static String[] labels;// 国家类型名称
	static int CountryLabel_idx;
	static short[] contentTabPos;
	static boolean[] Country_Req = {false, false, false, false};

	//全国排行榜
	static short[] countryRank_levels;             // 科技
	static int[] countryRank_winTimes;             // 胜利次数
	static byte[] countryRank_winRates;            // 胜利概率

	
	// 更新国家排行显示
	static byte[] countryRank_types; 		//类型
	static String[][] countryRank_flagtitles;  //国旗图片标题
	static int[] countryRank_memNums;        //成员数
	static short[] countryRank_cityNums;       //城池数
	static int[] countryRank_selfRanks;      //自己排名

	static long[][] countryRank_ids;     		// 排名中国家的Id
	static String[][] countryRank_names; 		// 排名中的国家名字
	static short[][] countryRank_pageInfos; 		// 总页数，当前页码
	
	static void drawCountryTop() {
		//标签按钮高度--总高
		int tabHeight = UtilAPI.getButtonHeight(8);
		//须换算过后的 x y 坐标
		int newPoxX = UtilAPI.ComSecondUI_X + 5;
		int newPoxY = UtilAPI.ComSecondUI_Y ;
		//获取边框长，宽
		int x = newPoxX;
		//y值
		int y = newPoxY;
		//宽度
		int w = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		int h = BasePaint.getFontHeight();
		UtilAPI.drawBox(5, newPoxX, newPoxY+UtilAPI.getButtonHeight(8)*2+5, w, box_h);  //第一个框
		// 提示文字的纵坐标
		int textY = y + UtilAPI.getButtonHeight(8)*2+5 + 5;
		String pageSize = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
		if (CountryLabel_idx>=0) {
			if (countryRank_pageInfos!=null&&countryRank_pageInfos[CountryLabel_idx]!=null) {	
				// While a page request is in flight, the page button shows the pending text
				// instead of "current/total" from the previous page.
				if (Country_Req[CountryLabel_idx]) {
					pageSize = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
				} else {
					// pageInfos holds [0] as the total page count and [1] as the current page, so
					// the label reads, for example, "2/5".
					pageSize = countryRank_pageInfos[CountryLabel_idx][1]+"/"+countryRank_pageInfos[CountryLabel_idx][0];
				}
			}
		}
		final int[] FAMOUSGENERAL_SUB_GORY = {
				model_button[2], teach_button[2], people_button[2],armydetail_button[2]};
		// Buttons are highlighted by CountryTopIdx: 0 is return, 1 is previous page, 2 is page
		// number, 3 is next page, and 4 means focus is in the list.
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1],8, FamousGenralListReturn_button[2], statusTop == 0 ? 2547 : 2547, CountryTopIdx == 0);
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1],8, UpPage_button[2], statusTop == 0 ? 2612 : 2612, CountryTopIdx == 1);
		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8 , PageIdx_button[2], pageSize, CountryTopIdx == 2);
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1],8, DownPage_button[2], statusTop == 0 ? 2617 : 2617, CountryTopIdx == 3);
		UtilAPI.drawButton(model_button[0],model_button[1],  12, FAMOUSGENERAL_SUB_GORY[0],
				CountryLabel_idx == 0 ? 2442 : 2443, CountryLabel_idx == 0);
		UtilAPI.drawButton(teach_button[0] ,teach_button[1],  12, FAMOUSGENERAL_SUB_GORY[1],
				CountryLabel_idx == 1 ? 2450 : 2451, CountryLabel_idx == 1);
		UtilAPI.drawButton(people_button[0] , people_button[1], 12, FAMOUSGENERAL_SUB_GORY[2],
				CountryLabel_idx == 2 ? 2436 : 2437, CountryLabel_idx == 2);
		UtilAPI.drawButton(armydetail_button[0] , armydetail_button[1], 12, FAMOUSGENERAL_SUB_GORY[3],
				CountryLabel_idx == 3 ? 2446 : 2447, CountryLabel_idx == 3);
		UtilAPI.drawButton(newPoxX-2, UtilAPI.ComSecondUI_Y  + UtilAPI.ComSecondUI_H-2-tabHeight-5, 10, w+4,  "", false);
		// With an empty list, the label index falls back to 0 when no tab is selected (-1). This
		// keeps the Country_Req lookup in range, but other tab arrays are still indexed by
		// CountryLabel_idx elsewhere.
		if (ItemList.getItemNum(CountryTop) <= 0) {
			String  Des;
			int labelIdx = 0;
			if (CountryLabel_idx != -1) {
				labelIdx = CountryLabel_idx;
			}
			if (Country_Req[labelIdx]) {
				Des = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
			} else {
				Des = SentenceExtraction.getSentenceByTitle(1903, "di_提示无排名", null);
			}
			// 列表区域的顶部
			int listTop = contentTabPos[1] + UtilAPI.getButtonHeight(12) + box_h + 10 + 10;
			UtilAPI.drawBox(5, x, listTop, w, UtilAPI.ComSecondUI_H - listTop - 5 - tabHeight);
			UtilAPI.drawStokeText(Des, x + 5, listTop + 10, 8321219, 0, 0);
			UtilAPI.drawStokeTextRect(Des, UtilAPI.ComSecondUI_X + 10, textY, UtilAPI.ComSecondUI_X + 10, textY, w, h, 13421772, 0);
		} else {
			short pox[] = ItemList.getPosInfo(CountryTop);
			int dy = pox[1];
			UtilAPI.drawButton(UtilAPI.ComSecondUI_X+2, dy-8, 10, w+4, "", false);
			UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(2178, "di_我的国排", null) + countryRank_selfRanks[CountryLabel_idx] ,
					UtilAPI.ComSecondUI_X + 10, textY, UtilAPI.ComSecondUI_X + 10, textY, w, h, 13421772, 0);
			ItemList.drawScroll(CountryTop, UtilAPI.ComSecondUI_X+w-5, dy, ItemList.getPosInfo(CountryTop)[3]);
			// The clip is saved here and restored after the loop, so rows scrolled partly out of
			// view are cut at the list bounds and later drawing keeps the caller's clip.
			int[] clip = BasePaint.getClip();
			int cx = x;
			int cy = dy - 3;
			int cw = w - 15;
			int ch = ItemList.getPosInfo(CountryTop)[3];
			BasePaint.setClip(cx, cy, cw, ch);
			int rowH = mainTabPanel;
			int ox = x;
			int oy = 0;
			int oh = rowH;
			int start = ItemList.getPosInfo(CountryTop)[4];
			for (int i = 0; i < ItemList.getItemNum(CountryTop); i++) {
				int top = ItemList.getItemPos(CountryTop, i);
				// Rows are skipped unless they overlap the visible window: the row must end below
				// the scroll offset and start no lower than offset plus the list height. For
				// example, with offset 40, row height 30 and list height 100, a row at 10 is
				// skipped (10+30-40 = 0), but a row at 140 is drawn (140-40 = 100).
				if(!(top + rowH - start > 0 && top - start <= ItemList.getPosInfo(CountryTop)[3])) {
					continue;
				}
				oy = top + dy - start;
				UtilAPI.drawBox(5, ox, oy, cw, oh);
				if (CountryLabel_idx == 0) {
					drawCountryModel( i,x, oy, cw, rowH);
				} else if (CountryLabel_idx == 1) {
					drawCountryTrea(i,x, oy, cw, rowH);
				} else if (CountryLabel_idx == 2) {
					drawCountryPeople(i,x, oy, cw, rowH);
				} else if (CountryLabel_idx == 3) {
					drawCountryArmy(i,x, oy, cw, rowH);
				}
				// 当前选中行
				if (ItemListIDx == i && CountryTopIdx == 4) {
					// This recomputes oy without subtracting start and subtracts start in the
					// drawBox call instead, so the highlight sits 3 pixels above the row and is 6
					// pixels taller.
					oy = top + dy - 3;
					UtilAPI.drawBox(3, x -2, oy - start, w -5 - 6, oh + 6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
	
	/**
	 * Draws one row for tab 0: flag, rank number, name with type label, and city count on a second
	 * line. The line offsets centre two text lines in the row height h.
	 */
	static void drawCountryModel(int i, int x, int y, int w, int h) {
		boolean selected = (CountryTopIdx == 4 && ItemList.getSelectIdx(CountryTop) == i);
		//画国旗
		final short countryIcon = UtilAPI.getAsynchronousIcon(World.getSystemCountryIcon(countryRank_flagtitles[0][i]), 0);
		int flagHeight = BaseRes.getResHeight(countryIcon, 0);
		int flagWidth = BaseRes.getResWidth(countryIcon, 0);
		BaseRes.drawPng(countryIcon, x + 5,  y + (h - flagHeight) / 2, 0);		
		// countryRank_types[i] must be a valid index into labels.
		UtilAPI.drawString((i+1) + ". " + countryRank_names[0][i] + "(" +labels[countryRank_types[i]]+")", x + 5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2, 0, selected ?UIHandler.SysFontColor[0] : 8321219);
		// The second line is indented by the width of "1. ", so it starts under the name rather
		// than under the rank number.
		int numX = x + BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数", null)+": "+countryRank_cityNums[i], numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? UIHandler.SysFontColor[0] : 8321219);
	}
	
	static void drawCountryTrea(int i, int x, int y, int w, int h) {
		boolean selected = (CountryTopIdx == 4 && ItemList.getSelectIdx(CountryTop) == i);
		//画国旗
		final short countryIcon = UtilAPI.getAsynchronousIcon(World.getSystemCountryIcon(countryRank_flagtitles[1][i]), 0);
		int flagHeight = BaseRes.getResHeight(countryIcon, 0);
		int flagWidth = BaseRes.getResWidth(countryIcon, 0);
		BaseRes.drawPng(countryIcon, x + 5, y + (h - flagHeight) / 2, 0);		
		UtilAPI.drawString((i+1) + ". " + countryRank_names[1][i], x + 5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2, 0, selected ?UIHandler.SysFontColor[0] : 8321219);
		int numX = x + BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1892, "di_标题科技", null)+": "+countryRank_levels[i], numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? UIHandler.SysFontColor[0] : 8321219);
	}
	
	static void drawCountryPeople(int i, int x, int y, int w, int h) {
		boolean selected = (CountryTopIdx == 4 && ItemList.getSelectIdx(CountryTop) == i);
		//画国旗
		final short countryIcon = UtilAPI.getAsynchronousIcon(World.getSystemCountryIcon(countryRank_flagtitles[2][i]), 0);
		int flagHeight = BaseRes.getResHeight(countryIcon, 0);
		int flagWidth = BaseRes.getResWidth(countryIcon, 0);
		BaseRes.drawPng(countryIcon, x + 5, y + (h - flagHeight) / 2, 0);		
		UtilAPI.drawString((i+1) + ". " + countryRank_names[2][i], x + 5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2, 0, selected ?UIHandler.SysFontColor[0] : 8321219);
		int numX = x + BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1895, "di_标题成员", null)+": "+countryRank_memNums[i], numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? UIHandler.SysFontColor[0] : 8321219);
	}
	
	/**
	 * The army row has three text lines (name, wins, win rate), so the vertical offset centres
	 * fontHeight*3 instead of fontHeight*2.
	 */
	static void drawCountryArmy(int i, int x, int y, int w, int h) {
		boolean selected = (CountryTopIdx == 4 && ItemList.getSelectIdx(CountryTop) == i);
		//画国旗
		final short countryIcon = UtilAPI.getAsynchronousIcon(World.getSystemCountryIcon(countryRank_flagtitles[3][i]), 0);
		int flagHeight = BaseRes.getResHeight(countryIcon, 0);
		int flagWidth = BaseRes.getResWidth(countryIcon, 0);
		BaseRes.drawPng(countryIcon, x + 5, y + (h - flagHeight) / 2, 0);		
		UtilAPI.drawString((i+1) + ". " + countryRank_names[3][i], x + 5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 3) / 2, 0, selected ?UIHandler.SysFontColor[0] : 8321219);
		int numX = x + BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1886, "di_标题胜利次数", null)+": "+countryRank_winTimes[i], numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 3) / 2 + BasePaint.getFontHeight(), 0, selected ? UIHandler.SysFontColor[0] : 8321219);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1887, "di_标题胜率", null)+": "+countryRank_winRates[i]+"%", numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 3) / 2 + BasePaint.getFontHeight()*2, 0, selected ? UIHandler.SysFontColor[0] : 8321219);
	}
	
	static void initTabModel() {
		ItemList.delAllItem(CountryTop);
		// One row of height mainTabPanel is added for each country id in the current tab. With no
		// data for the tab, the list is empty and focus is still reset to 0.
		int num = countryRank_ids != null && countryRank_ids[CountryLabel_idx] != null ? countryRank_ids[CountryLabel_idx].length : 0;
		for (int i = 0; i < num; i++) {
			ItemList.addItem(CountryTop, mainTabPanel);
		}
		ItemList.setFocus(CountryTop, 0);
	}	
	
	/**
	 * Returns 0 when the return button is chosen. Every other action returns -1, and paging or
	 * opening a country happens as a side effect.
	 */
	static int  chooseTabCountryTop(){
		// 切换子界面
		if (CountryTopIdx == 0) {
			return 0; 
		} else if (CountryTopIdx == 1) {
			// 上一頁
			if (!Country_Req[CountryLabel_idx] && countryRank_pageInfos[CountryLabel_idx][1] >  1) {
				ItemList.delAllItem(CountryTop);
				Country_Req[CountryLabel_idx] = true;
				reqCountryRankList(CountryLabel_idx, countryRank_pageInfos[CountryLabel_idx][1] - 1);
				BaseInput.clearText("compage");
			}
		} else if (CountryTopIdx == 2) {
			// 页码
			BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null), 
					""+countryRank_pageInfos[CountryLabel_idx][1], 0, 1, 5, 1, false);	
		} else if (CountryTopIdx == 3) {
			// 下一頁
			if (!Country_Req[CountryLabel_idx] && countryRank_pageInfos[CountryLabel_idx][1] != countryRank_pageInfos[CountryLabel_idx][0]) {
				ItemList.delAllItem(CountryTop);
				Country_Req[CountryLabel_idx] = true;
				reqCountryRankList(CountryLabel_idx, countryRank_pageInfos[CountryLabel_idx][1] + 1);
				BaseInput.clearText("compage");
			}
		} else if (CountryTopIdx == 4) {
			// If the selected country is the player's own, the country page opens directly. Any
			// other country needs its details requested first, with a connection tip shown while
			// waiting.
			if(countryRank_ids[CountryLabel_idx][country_Sel] == Role.getCounty()) {
				CountryManager.setCountry();
				// statusTop is set to 6 before the country manager is initialised and the page
				// status is switched.
				statusTop = 6;
				CountryManager.init();
				PageMain.setStatus(8);
			} else {
				CountryManager.setReqCountryStatus(2);
				CountryManager.reqCountryInfo(countryRank_ids[CountryLabel_idx][country_Sel],null ,1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1905, "di_提示请国详情", null));
				CountryManager.initMainMenu();
				CountryManager.initTabSituation();
			}
		} 
		return -1;
	}
	
}
