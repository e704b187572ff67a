package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * 城池管理
 */
public class CityManager{
	// 城池修补
	public static byte fix_mainidx;
	// 城池修补分区索引
	public static byte fix_labelidx;
	
	static short[] UpPage_button;					//上页
	static short[] PageIdx_button;				// 切换页
	static short[] DownPage_button;				// 下页
	
	static short[] CountryRankRepairWall;//国内 
	static short[] WorldRankRepairWall;//国际
	
	static int BH = UtilAPI.getButtonHeight(8);
	
	static int BOX_H;
	static int BOX_W;
	
	static String announce;
	
	static int ItemListIDx;
	
	static int RepairWall_IDX;
	/** 联网状态 */
	static boolean[] RepairWall_Req;
	static int RepairWallSel;
	
	/** 城池修补 排名分页：[当前页, 总页数] */
	public static short[][] repair_rankpage;
	/** 城池修补,玩家 排名  */
	public static int[][] repair_roleRank;
	/** 城池修补,玩家 名字  */
	public static String[][] repair_roleNm;
	/** 城池修补,修补值  */
	public static long[][] repair_value;
	/** 城池修补,自身修补值  */
	public static long[] repair_myContri;
	
	/** 标签 */
	static byte announceType;
	/** 按钮 */
	static byte annoucekindType;
	static String RepairWall;
	/** 显示列表标签序列 */
	static int RepairWallLabel_idx;
	static int mainMenuIdx;
	static int mainTabPanel;
	static int box_h;
	static int choosedTabRepairWallTop(){

		switch(RepairWall_IDX){
		case 0:
			break;
		case 1:
			// Previous page is ignored until rank data for this tab has arrived, and on page 1, so
			// the page number never drops below 1.
			if((RepairWallLabel_idx<0)||(repair_rankpage==null||repair_rankpage[RepairWallLabel_idx]==null)||(repair_rankpage[RepairWallLabel_idx][0]<=1)){
				break;
			}
			// RepairWall_Req doubles as an in-flight flag; while it is set, further page requests
			// for the same tab are dropped instead of queued.
			if(!RepairWall_Req[RepairWallLabel_idx]){
				int compage= repair_rankpage[RepairWallLabel_idx][0];
				--compage;
				// The list is emptied before the request so the draw code shows the "requesting"
				// text instead of stale rows from the old page.
				ItemList.delAllItem(RepairWall);
				if(fix_labelidx==3){
					reqRepairRank(RepairWallLabel_idx,compage);
				}else if(fix_labelidx==4){
					reqRepairRank(RepairWallLabel_idx,compage);
				}else{
					reqRepairRank(RepairWallLabel_idx,compage);
				}
				RepairWall_Req[RepairWallLabel_idx] = true;
			}
			break;
		case 2:
			// Unlike the other cases, this reads repair_rankpage without a null check, so the page
			// box should only be activated after the tab's page data exists.
			BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115,"di_标题输入页码",null), repair_rankpage[RepairWallLabel_idx][0]+"", 0, 1, 5, 1, false);
			break;
		case 3:
			// Next page stops at the last page: [0] is the current page and [1] the page count,
			// e.g. on 3/3 nothing is sent.
			if((RepairWallLabel_idx<0)||(repair_rankpage==null||repair_rankpage[RepairWallLabel_idx]==null)||(repair_rankpage[RepairWallLabel_idx][0]>=repair_rankpage[RepairWallLabel_idx][1])){
				break;
			}
			if(!RepairWall_Req[RepairWallLabel_idx]){
				int compage= repair_rankpage[RepairWallLabel_idx][0];
				++compage;
				ItemList.delAllItem(RepairWall);
				if(fix_labelidx==3){
					reqRepairRank(RepairWallLabel_idx,compage);
				}else if(fix_labelidx==4){
					reqRepairRank(RepairWallLabel_idx,compage);
				}else{
					reqRepairRank(RepairWallLabel_idx,compage);
				}
				RepairWall_Req[RepairWallLabel_idx] = true;
			}
			break;
		default:
			break;
		}
		// The return value is always -1, whichever case ran.
		return -1;
	}
	
	static int runRepair(){
		int menuOldSelect = RepairWallLabel_idx;
		// 上页
		if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3])) {
			RepairWall_IDX = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else
		// 页码框
		if (BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1], PageIdx_button[2], PageIdx_button[3])) {
			RepairWall_IDX = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else
		// 下页
				if (BaseInput.isPointerAction(1, DownPage_button[0],
						DownPage_button[1], DownPage_button[2], DownPage_button[3])) {
					RepairWall_IDX = 3;
					mainMenuIdx = 0;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
		//修补排名
				if(BaseInput.isPointerAction(1, CountryRankRepairWall[0],
						CountryRankRepairWall[1], CountryRankRepairWall[2], CountryRankRepairWall[3])){
					if(fix_labelidx==3){
						RepairWallLabel_idx = 4;
					}
					else if(fix_labelidx==4){
						RepairWallLabel_idx = 0;
					}else{
						RepairWallLabel_idx = 2;
					}
					BaseInput.clearState();
				}
				else if(BaseInput.isPointerAction(1, WorldRankRepairWall[0],
						WorldRankRepairWall[1], WorldRankRepairWall[2], WorldRankRepairWall[3])){
					if(fix_labelidx==3){
						RepairWallLabel_idx = 5;
					}
					else if(fix_labelidx==4){
						RepairWallLabel_idx = 1;
					}else{
						RepairWallLabel_idx = 3;
					}
					BaseInput.clearState();
				}else{
					// Key 8 steps to the next tab; from the section's last tab (5, 1 or 3) it
					// switches the "fixcity" label panel instead, so focus wraps across sections.
					if(BaseInput.isSingleKeyPressed(8)) {
						if(fix_labelidx==3){
							if(RepairWallLabel_idx==5){
								LablePanel.setSelectIdx("fixcity", 4);
							}else{
								RepairWallLabel_idx++;
							}
						}
						else if(fix_labelidx==4){
							if(RepairWallLabel_idx==1){
								LablePanel.setSelectIdx("fixcity", 5);
							}else{
								RepairWallLabel_idx++;
							}
						}else if(fix_labelidx==5){
							if(RepairWallLabel_idx==3){
								LablePanel.setSelectIdx("fixcity", 0);
							}else{
								RepairWallLabel_idx++;
							}
						}
						BaseInput.clearState();
					}
					
					else if (BaseInput.isSingleKeyPressed(4)) {
						if(fix_labelidx==3){
							if(RepairWallLabel_idx>0){
								RepairWallLabel_idx--;
							}else if(RepairWallLabel_idx==0){
								LablePanel.setSelectIdx("fixcity", 2);
							}
						}
						else if(fix_labelidx==4){
							if(RepairWallLabel_idx>0){
								RepairWallLabel_idx--;
							}else if(RepairWallLabel_idx==0){
								LablePanel.setSelectIdx("fixcity", 3);
							}
						}
						else if(fix_labelidx==5){
							if(RepairWallLabel_idx>2){
								RepairWallLabel_idx--;
							}else if(RepairWallLabel_idx==2){
								LablePanel.setSelectIdx("fixcity", 4);
							}
						}
					}

					// RepairWall_IDX 0 means focus is in the list; 1..3 are the top buttons, and
					// -1 leaves the button row.
					if (RepairWall_IDX != 0) {
						if (BaseInput.isSingleKeyPressed(2)) {
							if(fix_mainidx==1){
								RepairWall_IDX=-1;
							}
							else if (RepairWall_IDX < 3) {
								RepairWall_IDX++;
							}
							else if(RepairWall_IDX==3){
								RepairWall_IDX=-1;
								// Moving past the next-page button returns 1 to the caller; every
								// other path returns -1 or the button action's result.
								return 1;
							}
							BaseInput.clearState();
						} else {
							if (BaseInput.isSingleKeyPressed(65536)) 
								return choosedTabRepairWallTop();
							
							if (BaseInput.isSingleKeyPressed(1)) {
								if (RepairWall_IDX > 0) {
									RepairWall_IDX--;
								}
								BaseInput.clearState();
							}
						}
					}

					ItemListIDx = ItemList.runItemList(RepairWall, 3);
					RepairWallSel = ItemList.getSelectIdx(RepairWall);
					if(ItemList.getItemNum(RepairWall)!=0){
						// runItemList encodes events in its result: 10000+n means the list was
						// left upward with item n, -100-n means item n was selected from the
						// button row, and itemCount or -1 mean the scroll ran off an end. For
						// example, 10003 becomes item 3 and runs the button action with focus in
						// the list.
						if(ItemListIDx>=10000){
							ItemListIDx=ItemListIDx - 10000;
							RepairWall_IDX=0;
							choosedTabRepairWallTop();	
						}
						else if(ItemListIDx==ItemList.getItemNum(RepairWall)){
							ItemListIDx=ItemList.getItemNum(RepairWall)-1;
							if(ItemListIDx==ItemList.getItemNum(RepairWall)-1) RepairWall_IDX=1;
						}
						else if(ItemListIDx==-1){
							ItemListIDx=0;
						}
						else if(ItemListIDx<=-100){
							ItemListIDx=-ItemListIDx - 100;
							RepairWall_IDX = 0;
						}
					}
				}

		// A value of -1 means no tab has been picked yet, so the section's first tab (0, 4 or 2)
		// is selected and its data loaded.
		if ((menuOldSelect != RepairWallLabel_idx) || (RepairWallLabel_idx == -1)) {
			if (fix_labelidx==4) {
				if (RepairWallLabel_idx == -1) {
					RepairWallLabel_idx = 0;
				}
			} else if (fix_labelidx==3) {
				if (RepairWallLabel_idx == -1) {
					RepairWallLabel_idx = 4;
				}
			} else {
				if (RepairWallLabel_idx == -1) {
					RepairWallLabel_idx = 2;
				}

			}
			// 初始化列表
			if (repair_roleRank==null||(repair_roleRank[RepairWallLabel_idx]==null)||(repair_roleRank[RepairWallLabel_idx].length==0)) {
				if (!RepairWall_Req[RepairWallLabel_idx]) {
					ItemList.delAllItem(RepairWall);
					if(fix_labelidx==3){
						reqRepairRank(RepairWallLabel_idx,1);
					}else if(fix_labelidx==4){
						reqRepairRank(RepairWallLabel_idx,1);
					}else{
						reqRepairRank(RepairWallLabel_idx,1);
					}
					RepairWall_Req[RepairWallLabel_idx] = true;
				}else{
					initTabCountryTop();
				}
			} else {
				initTabCountryTop();
			}
			// The flag is forced on here, and initTabCountryTop clears it only if the tab has at
			// least one row, so an empty tab keeps showing the hourglass.
			RepairWall_Req[RepairWallLabel_idx] = true;
			initTabCountryTop();
		}
		
		//手动输入页数
		String inputCompage = BaseInput.getText("compage");
		// Typed page numbers are sent only when numeric, different from the current page, within
		// 1..page count, and no request is pending. The text is cleared only after a send, so an
		// invalid entry stays in the box.
		if ((!inputCompage.equals(""))) {
			if (BaseUtil.isDigital(inputCompage)) {
				if ((repair_rankpage!=null) && (repair_rankpage[RepairWallLabel_idx]!=null)) {
					if (!inputCompage.equals(repair_rankpage[RepairWallLabel_idx][0] + "")) {
						if (!RepairWall_Req[RepairWallLabel_idx]) {
							int setPage = BaseUtil.intValue(inputCompage);
							if ((setPage >= 1) && (setPage <= repair_rankpage[RepairWallLabel_idx][1])) {
								ItemList.delAllItem(RepairWall);
								if(fix_labelidx==3){
									reqRepairRank(RepairWallLabel_idx,setPage);
								}else if(fix_labelidx==4){
									reqRepairRank(RepairWallLabel_idx,setPage);
								}else{
									reqRepairRank(RepairWallLabel_idx,setPage);
								}
								RepairWall_Req[RepairWallLabel_idx] = true;
								BaseInput.clearText("compage");
							}
						}
					}
				}
			}
		}
		
		if (RepairWall_Req[RepairWallLabel_idx]) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}
	
	/**
	 * <p>描述：绘制 城池修补 排名界面。</p>
	 */
	static void drawRepair() {
		final int BUTTON_H = UtilAPI.getButtonHeight(8);


		// The list starts below the page buttons, the tab row and the summary box; this sum must
		// match the separator line drawn further down.
		final int listY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(12) + UtilAPI.getButtonHeight(9) + UtilAPI.getButtonHeight(12)+ box_h + 10 + 8;

		final int panelY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(8) * 2 + 5;
		final int panelW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		final int panelX = UtilAPI.ComSecondUI_X + 5;

		final int itemW = panelW;
		final int ALLH = BasePaint.getFontHeight();

		UtilAPI.drawBox(5, panelX, panelY, itemW, box_h);
	  
		int x = UtilAPI.ComSecondUI_X;
		int y = panelY + 5;

		int highlight = 0;

		String[][] title = null;
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, (RepairWall_IDX == 1));
		String compageStr = SentenceExtraction.getSentenceByTitle(219,
				"di_请求中", title);
		// While no page data exists the page box shows the "requesting" text instead of
		// "current/total".
		if ((RepairWallLabel_idx >= 0)&&(repair_rankpage!=null)&&(repair_rankpage[RepairWallLabel_idx]!=null)) {
			compageStr = repair_rankpage[RepairWallLabel_idx][0] + "/"
			+ repair_rankpage[RepairWallLabel_idx][1];
		} 
		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], compageStr,
				(RepairWall_IDX == 2));
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617,
				(RepairWall_IDX == 3));
		
		//三排
		if(fix_labelidx==4){
			UtilAPI.drawButton(CountryRankRepairWall[0], CountryRankRepairWall[1], 12, CountryRankRepairWall[2],RepairWallLabel_idx == 0? 2444:2445,RepairWallLabel_idx == 0);
			UtilAPI.drawButton(WorldRankRepairWall[0], WorldRankRepairWall[1], 12, WorldRankRepairWall[2],RepairWallLabel_idx == 1? 2454:2455,RepairWallLabel_idx == 1);
		}else if(fix_labelidx==5){
			UtilAPI.drawButton(CountryRankRepairWall[0], CountryRankRepairWall[1], 12, CountryRankRepairWall[2],RepairWallLabel_idx == 2? 2444:2445,RepairWallLabel_idx == 2);
			UtilAPI.drawButton(WorldRankRepairWall[0], WorldRankRepairWall[1], 12, WorldRankRepairWall[2],RepairWallLabel_idx == 3? 2454:2455,RepairWallLabel_idx == 3);
		}
		else{
			UtilAPI.drawButton(CountryRankRepairWall[0], CountryRankRepairWall[1], 12, CountryRankRepairWall[2],RepairWallLabel_idx == 4? 2444:2445,RepairWallLabel_idx == 4);
			UtilAPI.drawButton(WorldRankRepairWall[0], WorldRankRepairWall[1], 12, WorldRankRepairWall[2],RepairWallLabel_idx == 5? 2454:2455,RepairWallLabel_idx == 5);
		}
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 2, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(12) + UtilAPI.getButtonHeight(9) + UtilAPI.getButtonHeight(12)+ box_h + 10 + 3, 10, panelW + 4, "", false);
		UIHandler.drawDownLine();

		if (ItemList.getItemNum(RepairWall) <= 0) {
			String reqStr;
			int index = 5;
			int index_tips = 1903;
			
			int idx=0;
			// A -1 tab index is clamped to 0 here so RepairWall_Req is not read out of range
			// before a tab is chosen.
			if(RepairWallLabel_idx>=0)
			idx=RepairWallLabel_idx;
			
			UtilAPI.drawBox(5, panelX, listY, itemW, UtilAPI.ComSecondUI_Y+ UtilAPI.ComSecondUI_H - listY - 5 - BUTTON_H);
			UtilAPI.drawStokeText(RepairWall_Req[idx] ? SentenceExtraction
					.getSentenceByTitle(53, "di_联网数据请求", title)
					: SentenceExtraction.getSentenceByTitle(index, "di_列表为空",
							title), panelX + 5, listY + 10, 8321219,
					0, 0);
			reqStr = RepairWall_Req[idx] ? SentenceExtraction
					.getSentenceByTitle(53, "di_联网数据请求", title)
					: SentenceExtraction.getSentenceByTitle(index_tips, "di_提示无排名",
							title);
			UtilAPI.drawStokeTextRect(reqStr, x + 10, y, x + 10, y, itemW,
					ALLH, 13421772, 0);
		} else {
			String show_String;
			// The array picks the label by tab index, so it needs one entry per slot, 0..5.
			String tips=(new String[]{
					SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),	SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),
					SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),	SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),
					SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title),	SentenceExtraction.getSentenceByTitle(220, "di_修筑值", title)
			})[RepairWallLabel_idx];
			//自己修补值
			show_String = tips+ repair_myContri[RepairWallLabel_idx];
			
			UtilAPI.drawStokeTextRect(show_String,
					x + 10, y, x + 10, y, itemW, ALLH, 13421772, 0);
			ItemList.drawScroll(RepairWall, UtilAPI.ComSecondUI_X + itemW, listY, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H - 2-BUTTON_H-BUTTON_H/2 - (UtilAPI.ComSecondUI_Y + ALLH * 2 + box_h + BUTTON_H + 10) - 10);
			int[] oldClip = BasePaint.getClip();
			// Rows are clipped to the list viewport height, [3] of the position info; [4] is the
			// scroll offset subtracted from each row position.
			BasePaint.setClip(panelX, listY - 3, itemW, ItemList.getPosInfo(RepairWall)[3]);

			short nPos = ItemList.getPosInfo(RepairWall)[4];
			for (int i = 0; i < ItemList.getItemNum(RepairWall); i++) {
				int itemPos = ItemList.getItemPos(RepairWall, i);
				// Only rows that overlap the visible window are drawn; a row partly above the top
				// still counts while its bottom edge is below it.
				if (mainTabPanel + itemPos - nPos > 0 && itemPos - nPos <= ItemList.getPosInfo(RepairWall)[3]) {
						UtilAPI.drawBox(5, panelX, listY + itemPos - nPos, itemW - 10, mainTabPanel);
						highlight = (RepairWall_IDX == 0 && RepairWallSel==i) ? 1 : 0;
						//名字 
						UtilAPI.drawString(repair_roleRank[RepairWallLabel_idx][i]+". " + repair_roleNm[RepairWallLabel_idx][i], panelX+5, listY+5 + itemPos - nPos, 0, highlight != 0 ? UIHandler.SysFontColor[0] : 8321219);
						//修补值
						UtilAPI.drawString("("+repair_value[RepairWallLabel_idx][i]+")", panelX+5 +BasePaint.getStringWidth((i+1)+". "+repair_roleNm[RepairWallLabel_idx][i])+20, listY+5 + itemPos - nPos, 0,
								highlight != 0 ? UIHandler.SysFontColor[0] : 8321219);
						if (highlight != 0) {
							UtilAPI.drawBox(3, panelX - 2, listY + itemPos - 3 - nPos, itemW - 6, mainTabPanel + 6);
						}
				}
			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}
	}

	
	/**
	 * Rebuilds the list with one fixed-height row per cached name for the current tab. Focus is
	 * reset to row 0 even when the list is empty.
	 */
	static void initTabCountryTop() {
		ItemList.delAllItem(RepairWall);
		int rows = 0;
		if(repair_roleNm!=null)
		if (repair_roleNm[RepairWallLabel_idx]!=null) {
			for (;rows < repair_roleNm[RepairWallLabel_idx].length;rows++) {
				ItemList.addItem(RepairWall, mainTabPanel);
			}
			if (repair_roleNm[RepairWallLabel_idx].length != 0) {
				RepairWall_Req[RepairWallLabel_idx] = false;
			}
		}
		ItemList.setFocus(RepairWall, 0);
	}
	
	
	
	/**
	 * Sizes the announcement panel to the content area minus a button height. It recreates the
	 * panel by destroying any previous one first, and resets the input text and tab state.
	 */
	static void initInfoAnnounce(final String str) {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		resetAnnounceCmd(0);
		InfoPanel.destroy("announce");
		InfoPanel.newInfoPanel(
				"announce",
				new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
						(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
						(short) BOX_W, (short) BOX_H });
		announce = str;
		// The panel's scroll height comes from the wrapped text height, with a 10-pixel margin
		// inside the box width.
		int stringH = UtilAPI.getStringInRectHeight(announce, BOX_W - 10);
		InfoPanel.setSize("announce", BOX_W, stringH);
		BaseInput.clearText("announce");
		announceType = 0;
		annoucekindType = 0;
	}
}
