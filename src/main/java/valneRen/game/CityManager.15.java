package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class CityManager {
	
	static short[] campaignerHeadIds;
	static String[] campaignerName;
	static byte[] campaignerLevel;
	static short[] campaignerDuty;
	
	static short[] toSupporterHeadId;
	static byte[] toSupporterLevel;
	static String[] toSupporterName;
	static short[] toSupporterDuty;
	
	static int Count = 0;
	
	static boolean isReqCompList = false;
	
	static int ItemListIDx = 0;
	
	static int[] button_SupportSBComper;
	static int[] button_SupportSBmore;
	static int[] button_SupportSBbox;
	
	static int SupportSB_Idx = 0;
	
	/** 竞争者列表 **/
	static int[] CompReturnButton;
	static int[] ReportCompButton;
	static int ReportCompLength;
	static int ReportComp_Idx;
	static int OtherCompSel;
	
	static int Support_sel = 0;
	static int[] button_Comper;
	static int[] button_support;
	static int[] button_cacleSupport;
	static int comListPanel;
	static int[] button_more;
	static int[] button_box;
	static int CompDeta_Idx = 0;
	static int SupportLength;
	
	/**
	 * This scales the gap with screen width at 5 per 240 pixels. For example, a width of 240 gives
	 * 5 and a width of 480 gives 10. It is computed once, when the class loads.
	 */
	static int GAP_X 		= CityManager.SCREEN_W * 5/240;
	/**
	 * The font height is read once, at class load, and is reused by every draw method.
	 */
	static int FontH 		= BasePaint.getFontHeight();
	static int BH 			= UtilAPI.getButtonHeight(8);
	
	static void drawSupportSB() {
		int BUTTON_H = UtilAPI.getButtonHeight(8);
		// Only entry 0 of the toSupporter arrays is read, so they must hold at least one element
		// before this draws.
		short IconIdx = UtilAPI.getAsynchronousIcon(toSupporterHeadId[0], 0);
		int IconHigh = BaseRes.getResHeight(IconIdx, 0);
		int IconWidth = BaseRes.getResWidth(IconIdx, 0);
		UIHandler.drawComSecondUI((short)3284);
		BaseRes.drawPng(2527, UtilAPI.ComSecondUI_X + 5,UtilAPI.ComSecondUI_CONTENT_Y + 5 , 0);
		int height = BaseRes.getResHeight(2468, 0);
		UtilAPI.drawButton(button_SupportSBComper[0], button_SupportSBComper[1], 8,
				button_SupportSBComper[2], 2547, SupportSB_Idx == 4);
		UtilAPI.drawButton(button_SupportSBmore[0], button_SupportSBmore[1], 8,
				button_SupportSBmore[2], 3254, SupportSB_Idx == 1);
		int x = GAP_X*2+80;
		int preX = UtilAPI.ComSecondUI_X 	+ 10;
		int preY = button_SupportSBbox[1];
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 25 + height * 2 + button_SupportSBbox[3];
		UtilAPI.drawBox(5, button_SupportSBbox[0], button_SupportSBbox[1],
				button_SupportSBbox[2],button_SupportSBbox[3]);
		BaseRes.drawPng(2529, UtilAPI.ComSecondUI_X + 5, (button_SupportSBbox[1] + button_SupportSBbox[3] +
				y - 5 - height)/2, 0);
		BaseRes.drawPng(IconIdx,preX, UtilAPI.ComSecondUI_CONTENT_Y + height + 10 
				+ (comListPanel -IconHigh)/2, 0);
		String SupportStr = toSupporterName[0] + "(" + SentenceExtraction.getSentenceByTitle(32,
				"res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", 
				String.valueOf(toSupporterLevel[0])}}) + ")";
		UtilAPI.drawString(SupportStr, preX + IconWidth + GAP_X, (comListPanel 
				- FontH * 2 ) / 2 + preY,
				0,	SupportSB_Idx == 0 ? 0x339999 : UIHandler.SysFontColor[2]);
		// This gives the second text line's offset: one font height below the first line, which is
		// vertically centred as a two-line block. For example, a panel of 60 and a font height of
		// 20 put the first line at 10 and this line at 30.
		int powerNum = FontH + (comListPanel - FontH * 2 ) / 2;
		SupportStr = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", null)
				+ Country.getDutyName(toSupporterDuty[0]);
		UtilAPI.drawString(SupportStr, preX + IconWidth + GAP_X, preY + powerNum,
				0,	SupportSB_Idx == 0 ? 0x7EF8C3 : UIHandler.SysFontColor[2]);  
		
		if (ItemList.getItemNum("SupportSB") == 0) {
			UtilAPI.drawBox(5, preX - 5, UtilAPI.ComSecondUI_CONTENT_Y 
					+ 20 + 25 + 5, BaseUtil.getScreenW() -
					UtilAPI.ComSecondUI_X * 2 - 15, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
                    - BUTTON_H - 5 - UtilAPI.ComSecondUI_CONTENT_Y - 50);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), preX, UtilAPI.ComSecondUI_CONTENT_Y
                    + 20 + 25+ 10, 0xcccccc, 0, 0); // 注意这里坐标不要乱改动
		} else {
			//绘制列表
			// LIST
			int width;
			width = ItemList.getPosInfo("SupportSB")[2] - 10;	//element width
			int CompListHei = comListPanel;			//element height
			int bgW = BaseUtil.getScreenW();
			int bgX = UtilAPI.ComSecondUI_X;
			UIHandler.drawDownLine();	//框外的阴影
			ItemList.drawScroll("SupportSB", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, 
					ItemList.getPosInfo("SupportSB")[1], ItemList.getPosInfo("SupportSB")[3]);	//滚动条
			
			SupportStr = SentenceExtraction.getSentenceByTitle(273, "di_竞选者", null) + Count;
			// This centres the candidate count label between the panel's left content area and the
			// competitor button, shifted left by the width of the support count caption.
			UtilAPI.drawString(SupportStr, (UtilAPI.ComSecondUI_X + 5 + x + button_SupportSBComper[0] - 
					BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(274, "di_支持数", null))) / 2,
					button_cacleSupport[1], 0, 0x33FF33);
			
			// The clip is saved here and restored after the loop, so rows that scroll past the
			// list edge do not draw over the rest of the panel.
			int[] lastClip = BasePaint.getClip();
			short ItemListY = ItemList.getPosInfo("SupportSB")[4];
			BasePaint.setClip(ItemList.getPosInfo("SupportSB")[0], 
					ItemList.getPosInfo("SupportSB")[1]-3, 	//y
						ItemList.getPosInfo("SupportSB")[2],	//w
						ItemList.getPosInfo("SupportSB")[3]);	//h
			
			//循环绘制条目
			for (int i = 0; i < ItemList.getItemNum("SupportSB"); i++) {
				int itemPos = ItemList.getItemPos("SupportSB", i);
				// A row is drawn only if it overlaps the viewport. Its top, relative to the scroll
				// offset in [4], must lie above the view height in [3]. Its top plus one average
				// row height (total height [5] divided by item count) minus 3 must also lie below
				// the view top.
				if (itemPos - ItemList.getPosInfo("SupportSB")[4] < ItemList
						.getPosInfo("SupportSB")[3]
						&& itemPos
								- ItemList.getPosInfo("SupportSB")[4]
								+ ItemList.getPosInfo("SupportSB")[5]
								/ ItemList.getItemNum("SupportSB") - 3 > 0) {
					UtilAPI.drawBox(5, preX - 5, y - 5 + itemPos 
							- ItemListY, width, CompListHei);	//只绘制边框
					// The extra highlight frame is drawn only when the list itself has focus
					// (SupportSB_Idx 2) and this row is the current one.
					if (ItemListIDx == i && SupportSB_Idx == 2) {
						UtilAPI.drawBox(3, preX - 7, y - 8 + itemPos - ItemListY, width + 4, CompListHei + 6);
					}					
					drawSupportSBDetial(i, preX - 5, y - 5 + itemPos - ItemListY, width, CompListHei); //详情
				}
			}
			
			BasePaint.setClip(lastClip[0], lastClip[1], lastClip[2], lastClip[3]);
			
		}
		
		if (SupportSB_Idx == 0) {
			UtilAPI.drawBox(3,button_SupportSBbox[0], button_SupportSBbox[1],
					button_SupportSBbox[2],button_SupportSBbox[3]);
		}
		
	}

	static void drawSupportSBDetial(int idx, int x, int y, int w, int h) {
		
		boolean isSelect = false;
	
		// A row counts as selected only while focus is on the list (SupportSB_Idx 2) and the row
		// matches Support_sel.
		if (SupportSB_Idx == 2 && Support_sel == idx) {
			isSelect = true;
		} else {
			isSelect = false;
		}
			short IconIdx = UtilAPI.getAsynchronousIcon(campaignerHeadIds[idx], 0);
			int IconHigh = BaseRes.getResHeight(IconIdx, 0);
			int IconWidth = BaseRes.getResWidth(IconIdx, 0);
			BaseRes.drawPng(IconIdx, x+5, (h-IconHigh)/2+y,0);
			String SupportStr = campaignerName[idx]	+ "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", 
					String.valueOf(campaignerLevel[idx])}}) + ")";
			UtilAPI.drawString(SupportStr, x + GAP_X + 5 + IconWidth, (CityManager.comListPanel 
					- FontH * 2 ) / 2 + y,
					0,	isSelect ? 0x339999 : UIHandler.SysFontColor[2]);
			
			int powerNum = FontH + (CityManager.comListPanel - FontH * 2 ) / 2;
			SupportStr = SentenceExtraction.getSentenceByTitle(224, "di_官职", null)
					+ Country.getDutyName(campaignerDuty[idx]);
			UtilAPI.drawString(SupportStr, x + 5 +IconWidth + GAP_X, y + powerNum,
					0, isSelect ? 0x7EF8C3 : UIHandler.SysFontColor[2]);  
	}
	
	/**
	 * ReportCompLength must be set before flushComptionerList runs, because flush reads it to
	 * decide how many rows to add.
	 */
	static void initComptionerList(int CompListLength) {
		ReportCompLength = CompListLength;
		int width = GAP_X * 2 + 40;		//按钮长度
		int BUTTON_H = UtilAPI.getButtonHeight(8);
		CompReturnButton = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - width - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H,
				width,
				BUTTON_H
		};
		ReportCompButton = new int[]{
				UtilAPI.ComSecondUI_X + 5,   
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H,
				GAP_X * 2 + 80,
				BUTTON_H};
		flushComptionerList();
		
		ItemListIDx = 0;
		ReportComp_Idx = 0;
	}
	
	/**
	 * The list is destroyed and rebuilt so its rows match the current ReportCompLength. Rows are
	 * only added when newItemList returns 0.
	 */
	static void flushComptionerList() {
		int preLen = ReportCompLength;
		int BUTTON_H = UtilAPI.getButtonHeight(8);
		ItemList.destroy("ReportCompList");
		// Each row is three font heights tall, with a floor of 60. For example, a font height of
		// 16 gives 48, which is raised to 60, while a font height of 24 gives 72.
		comListPanel = BasePaint.getFontHeight() * 3;
		if(comListPanel<60){
			comListPanel=60;
		}
		
		int result = ItemList.newItemList("ReportCompList", new short[] {
				(short)(UtilAPI.ComSecondUI_X + 5), 
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + 5), 
				(short)(UtilAPI.ComSecondUI_W - 15), 
				(short)(UtilAPI.ComSecondUI_CONTENT_H - 15 - BUTTON_H - 20)  
		});	//动态
				
		if (result == 0) {
			for (int i = 0; i < preLen; ++i) {
				ItemList.addItem("ReportCompList", comListPanel);
			}
		}
		ItemList.setFocus("ReportCompList", 0);
	}
	
	static int runComptionerList() {
		// The list's focused row is copied into both OtherCompSel and Support_sel each frame. The
		// draw methods use Support_sel to pick the highlighted row.
		OtherCompSel = Support_sel = ItemList.getSelectIdx("ReportCompList");
		
		int result = UtilAPI.runButtonSelect();	//确定、返回按钮
		boolean confirm = false;
		
		if (result == 0) {
			if (BaseInput.isPointerAction(1, CompReturnButton[0],
					CompReturnButton[1], CompReturnButton[2], CompReturnButton[3]) || 
						BaseInput.isSingleKeyPressed(262144)) {
				ReportComp_Idx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			if (BaseInput.isPointerAction(1, ReportCompButton[0],
					ReportCompButton[1], ReportCompButton[2], ReportCompButton[3]) || 
						BaseInput.isSingleKeyPressed(131072)) {
				ReportComp_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// Up and down key presses cycle focus through 0 (list), 1 (report) and 2 (return).
			// This only happens while focus is on a button, so the list handles its own keys when
			// focused.
			if (ReportComp_Idx != 0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (ReportComp_Idx == 1) {
						ReportComp_Idx = 0;
					} else if (ReportComp_Idx == 2) {
						ReportComp_Idx = 1;
					}
					BaseInput.clearKeyEvent();

				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearKeyEvent();
					confirm = true;
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (ReportComp_Idx == 2) {
						ReportComp_Idx = 0;
					} else if (ReportComp_Idx == 1) {
						ReportComp_Idx = 2;
					}
					BaseInput.clearKeyEvent();
				}
			}
			// runItemList packs several outcomes into one int, and each is decoded below. These
			// cases only apply while the list has at least one item.
			ItemListIDx = ItemList.runItemList("ReportCompList", 3);
			if (ItemList.getItemNum("ReportCompList") != 0) {
				// A value of 10000 or more means a row was confirmed, with the row index added on
				// top. For example, 10003 becomes row 3, and focus moves back into the list.
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					ReportComp_Idx = 0;
					confirm = true;
				} else if (ItemListIDx == ItemList.getItemNum("ReportCompList")) {
					ItemListIDx = ItemList.getItemNum("ReportCompList") - 1;
					if (ItemListIDx == ItemList.getItemNum("ReportCompList") - 1) {
						ReportComp_Idx = 1;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 1;
					ReportComp_Idx = 2;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					ReportComp_Idx = 0;
				}
			} 
		}
		// Result code 2 from runButtonSelect confirms just like an explicit confirm. The focus
		// value is then mapped to a return value: 2 (return button) gives 0, 0 (list) gives 1, 1
		// (report button) gives 2. Anything else, or no confirmation, falls through to -1.
		if (confirm || result == 2) {
			BaseInput.clearState();
			if (ReportComp_Idx == 2) {
				return 0;
			}
			if (ReportComp_Idx == 0) {
				return 1;
			}
			if (ReportComp_Idx == 1) {
				return 2;
			}
		}
		// While a request for the list is pending, the hourglass is drawn and -1 is returned.
		if (isReqCompList) { 
			UtilAPI.showHourGlass();
		}
		return -1;
	}
	
	static void drawComptionerList() {
		UIHandler.drawComSecondUI((short)3285);
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1],
				8, CompReturnButton[2], 2547,ReportComp_Idx == 2);
		UtilAPI.drawButton(ReportCompButton[0], ReportCompButton[1],
				8, ReportCompButton[2], 2670,ReportComp_Idx == 1);
		
		int preX = UtilAPI.ComSecondUI_X 	+ 10;
		int width;
		int preY;
		if (ItemList.getItemNum("ReportCompList") == 0) {
			UtilAPI.drawBox(5, preX - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 
					BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15, 
					UtilAPI.ComSecondUI_CONTENT_H - BH - 10);	//框
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null),
					preX, UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5, 0xcccccc, 0, 0); // 注意这里坐标不要乱改动
		} else {
			width = ItemList.getPosInfo("ReportCompList")[2] - 10;	//element width
			int CompListHei = comListPanel;			//element height
			
			ItemList.drawScroll("ReportCompList", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5,
					UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5 + BasePaint.getFontHeight() +  //滚动条
							ItemList.getPosInfo("ReportCompList")[3] - ItemList
					.getPosInfo("ReportCompList")[3]  );	
			// The scroll offset [4] is subtracted once here, so the itemPos values below already
			// give screen coordinates.
			preY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + 5 - ItemList.getPosInfo("ReportCompList")[4];
			
			UIHandler.drawDownLine();	//框外的阴影
			int[] lastClip = BasePaint.getClip();
			BasePaint.setClip(ItemList.getPosInfo("ReportCompList")[0], 
					ItemList.getPosInfo("ReportCompList")[1]-3, 	//y
					ItemList.getPosInfo("ReportCompList")[2], 	//w
					ItemList.getPosInfo("ReportCompList")[3]);	//h
			
			for (int i = 0; i < ItemList.getItemNum("ReportCompList"); i++) {
				int itemPos = ItemList.getItemPos("ReportCompList", i);
				if (itemPos - ItemList.getPosInfo("ReportCompList")[4] < ItemList
						.getPosInfo("ReportCompList")[3]
						&& itemPos
								- ItemList.getPosInfo("ReportCompList")[4]
								+ ItemList.getPosInfo("ReportCompList")[5]
								/ ItemList.getItemNum("ReportCompList") - 3 > 0) {
					UtilAPI.drawBox(5, preX - 5, preY - 5 + itemPos
							, width, CompListHei);	//只绘制边框
					// The focus frame is drawn slightly larger than the row, 2 pixels out on each
					// side, so it surrounds the row's own border.
					if (ItemListIDx == i && ReportComp_Idx == 0) {
						UtilAPI.drawBox(3, preX - 7, preY - 8 + itemPos, width + 4, CompListHei + 6);
					}
					
					drawCompListDetail(i, preX, preY - 5 + itemPos, width, CompListHei); //详情
				}
			}
			
			BasePaint.setClip(lastClip[0], lastClip[1], lastClip[2], lastClip[3]);
			
		}
	}
	
	static void drawCompListDetail(int idx, int x, int y, int w, int h) {
		boolean isSelect = false;
		
		// A row is highlighted only when focus is on the list (ReportComp_Idx 0) and the row
		// matches Support_sel. Either button having focus clears every row's highlight.
		if (ReportComp_Idx != 0) {
			isSelect = false;
		} else {
			if (Support_sel == idx) {
				isSelect = true;
			} else {
				isSelect = false;
			}
		}
			short IconIdx = UtilAPI.getAsynchronousIcon(campaignerHeadIds[idx], 0);
			int IconHigh = BaseRes.getResHeight(IconIdx, 0);
			int IconWidth = BaseRes.getResWidth(IconIdx, 0);	//动态
			
			BaseRes.drawPng(IconIdx, x, (h - IconHigh)/ 2 + y ,0);

			String SupportStr = campaignerName[idx] + "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", 
					String.valueOf(campaignerLevel[idx])}}) + ")";
			UtilAPI.drawString(SupportStr, x+5+IconWidth+GAP_X, BasePaint.getFontHeight()/3+y,
					0,	isSelect ? 0x7EF8C3 : UIHandler.SysFontColor[2]); //名字
			
			SupportStr = SentenceExtraction.getSentenceByTitle(224, "di_官职", null)
					+ Country.getDutyName(campaignerDuty[idx]);
			UtilAPI.drawString(SupportStr, x+5+IconWidth+GAP_X, y+BasePaint.getFontHeight()*4/3,
					0,	isSelect ? 0x339999 : UIHandler.SysFontColor[2]); 
			
	}
	
	static void initComptionerDetail(){
		int width = GAP_X * 2 + 40;		//按钮长度
		// This holds a resource height, not an icon index. The height is used to lay out the rows
		// above the list.
		int IconIdx = BaseRes.getResHeight(2468,0);
		int BUTTON_H = UtilAPI.getButtonHeight(8);
		
		comListPanel = BasePaint.getFontHeight() * 3;
		
		button_Comper = new int[]{		//返回
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - width - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H - 5,
				width,
				BUTTON_H
		};
		button_support = new int[]{		//确定，支持
				UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H - 5,
				width,
				BUTTON_H 
		};

		button_box = new int[]{
				UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + IconIdx + 10,
				UtilAPI.ComSecondUI_W - 15,
				comListPanel
		};

		if(comListPanel<60){
			comListPanel=60;
		}
		
		short[] ListP = new short[] {
				(short)(UtilAPI.ComSecondUI_X + 5), 
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + IconIdx * 2 + 20 + comListPanel),		//动态
				(short)(BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 5 ), 
				(short)(UtilAPI.ComSecondUI_CONTENT_H - comListPanel - IconIdx * 2 -
						BUTTON_H - 20 - 15)    
		};	//动态
		
		button_more = new int[]{	//点击显示更多
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - width - 5,
				(button_box[1] + comListPanel + ListP[1] - BUTTON_H)/2,
				width,
				BUTTON_H
		};

		ItemList.destroy("ComperDeatilList");
		
		ItemList.newItemList("ComperDeatilList", ListP);
		// At most 5 rows are created, however large SupportLength is.
		int NewLength = SupportLength <= 5 ? SupportLength : 5;
		for (int i = 0; i < NewLength; ++i) {
			ItemList.addItem("ComperDeatilList", comListPanel);
		}
		ItemList.setFocus("ComperDeatilList", 0);
		
		ItemListIDx = 0;
		CompDeta_Idx = 0;
	}
}
