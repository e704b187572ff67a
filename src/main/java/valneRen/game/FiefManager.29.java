package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {
    static int ItemListIDx;
	
	static int[] button_ItemlistPage;
	static int[] button_ItemlistUP;
	static int[] button_ItemlistDown;
	static short[] return_btn;

	
	static final int FontH = BasePaint.getFontHeight();

    public static int runTechMenu() {
		int butSel = UtilAPI.runButtonSelect();
		// 左侧区域键盘操作
		if (butSel == 0) {
			if (BaseInput.isPointerAction(1, return_btn[0], return_btn[1], return_btn[2], return_btn[3]) 
					|| BaseInput.isSingleKeyPressed(262144)) {
				owntech_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// owntech_mainidx is 0 while focus is in the tech list and 1 while it is on the
				// return button; the arrow keys here only switch focus when it is not already in
				// the list, otherwise runItemList handles them.
				if (owntech_mainidx != 0) {
					if (BaseInput.isSingleKeyPressed(2)) {
						owntech_mainidx = 1;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(1)) {
						owntech_mainidx = 0;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						BaseInput.clearState();
						butSel = 2;
					}
				}
				// The second argument depends on where focus is, so the list only reacts fully
				// while it holds focus.
				int idx = ItemList.runItemList("owntech", owntech_mainidx!=0?2:3);
				// Results from runItemList are coded by range: 10000 and above confirms the
				// selected row, -100 and below moves focus into the list, and a value equal to the
				// item count moves focus onto the return button.
				if (idx >= 10000) {
					butSel = 2;
				}else if(idx <= -100){
					owntech_mainidx = 0;
				}else if (idx == ItemList.getItemNum("owntech")) {
					owntech_mainidx = 1;
				}
			}
		}
		if (butSel == 2) {
			// Confirming with focus in the list opens the selected tech building; confirming on
			// the return button leaves the menu with 0, while -1 means stay.
			if (owntech_mainidx == 0) {
				TechStatus = 1;
				int idx = ItemList.getSelectIdx("owntech");
				long val1 = Fief.getFiefIdByBuildId(Tech_IDS[idx], 0);
				int buildIdx = Fief.getBuildIdx(Tech_IDS[idx]);
				initBuildData(val1, buildIdx);
				initBuild();
				buildStatusJump(val1, buildIdx);
			} else if (owntech_mainidx == 1) {
				return 0;
			}

		}
		return -1;
	}
	public static void drawTechMenu() {
		UIHandler.drawComSecondUI((short) 2772);
		UtilAPI.drawButton(return_btn[0], return_btn[1], 8, return_btn[2], 2547, owntech_mainidx == 1);
		int itemListX = UtilAPI.ComSecondUI_X + 5;
		int itemListY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		if ( Tech_IDS == null || Tech_IDS.length == 0 ) {
			UtilAPI.drawBox(5, itemListX, itemListY, BOX_W, BOX1_H);
			String text = SentenceExtraction.getSentenceByTitle(650, "di_\u521d\u59cb\u5217\u8868", (String[][]) null);
			if ( Tech_IDS != null && Tech_IDS.length == 0) {
				text = SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null);
			}
			UtilAPI.drawStokeText(text, itemListX + 5, itemListY + 10, 8321219, 0, 0);
		}else{
			// The caller's clip is saved so that restoring it after the rows keeps list content
			// from bleeding outside the box for later drawing.
			int[] clip= BasePaint.getClip();
			ItemList.drawScroll("owntech", itemListX + BOX_W - 5 , itemListY, BOX1_H);
			 // 底板
			 UtilAPI.drawButton(itemListX, itemListY + BOX1_H, 10, BOX_W, "", false);
	        // 绘制内容
			BasePaint.setClip(itemListX, itemListY-3, BOX_W, BOX1_H);
			int w = BOX_W - 10;
			// Row height is the list's total content height (position info slot 5) shared evenly
			// across items, minus a 3-pixel gap; it divides by the item count, so this branch
			// relies on Tech_IDS being non-empty, which the empty-list branch above guarantees
			// only if the "owntech" list has one item per ID.
			int h = ItemList.getPosInfo("owntech")[5] / ItemList.getItemNum("owntech") - 3;
			int scrollY = ItemList.getPosInfo("owntech")[4];
	        for (int i = 0; i < Tech_IDS.length; i++) {
	        	int y = ItemList.getItemPos("owntech", i);
	            // Only rows that overlap the clipped viewport are drawn: a row is skipped once its
	            // bottom is above the scroll offset or its top is at or below BOX1_H.
	            if (y + h - scrollY > 0 && y - scrollY < BOX1_H) {
	            	y += itemListY - scrollY;
					// 底框
	            	UtilAPI.drawBox(5, itemListX, y, w, h);
	        		if ( owntech_mainidx ==0 && ItemList.getSelectIdx("owntech") == i) {
	        			UtilAPI.drawBox(3, itemListX-2, y-3, w+6, h+6);
	        		}
	        		int val = (int)Fief.getFiefIdByBuildId(Tech_IDS[i], 1);
	        		long val1 = Fief.getFiefIdByBuildId(Tech_IDS[i], 0);
	        		int buildIdx = Fief.getBuildIdx(Tech_IDS[i]);
	        		byte level = Fief.getBuildLevels(val, buildIdx);
	        		int status = Fief.getBuildStatus(val, buildIdx);
	        		int iconIdx = Fief.getBuildIcon(3, level);
	        		int x = itemListX + 5;
	        		short writeId = UtilAPI.getAsynchronousIcon(iconIdx, 0);
	        		int writeW = BaseRes.getResWidth(writeId,0);
					BaseRes.drawPng(writeId, x, y + (h  - BaseRes.getResHeight(writeId,0))/2, 0);
					x += writeW+5;
					boolean selected = owntech_mainidx == 0 && i == ItemList.getSelectIdx("owntech");
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(804, "di_\u4e66\u9662", (String[][]) null), x, y, 0, 8321219);
					BasePaint.setColor(3328089);
					BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2092, "di_\u5f52\u5c5e", (String[][]) null) + "："+Fief.getName(val), 
							x, y + 20, 0);
					if (status == 1) {
						UtilAPI.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"等级",""+level},}) + ")", 
								BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(804, "di_\u4e66\u9662", (String[][]) null)) + x, y, 
								0, 8321219);
						String str = "";
						// Only the first tech in training at this fief is listed; an empty string
						// then means the building is idle.
						for ( int j = 0 ; j < Fief.getTechs().length; j++) {
							byte techIdx = Fief.getTechs()[j];
							if ( Fief.getTechStatus(techIdx) == 0 && Fief.getTechTrainFiefID(techIdx) == val1) {
								str = SentenceExtraction.getSentenceByTitle(731, "di_\u6b63\u5728\u7814\u7a76", (String[][]) null) + Fief.getTechName(techIdx);
								break;
							}
						}
						if ( !str.equals("") ) {
							UtilAPI.drawStringInLine(str, x, y+40, w - writeW -10, 3328089);
						}else {
							UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(732, "di_\u7a7a\u95f2\u4e2d", (String[][]) null),
									x, y + 40, 0, 3328089);
						}
 					}else if (status == 2) {
 						int bitTime = Fief.getBuildUpgradeNeed_time(3, level+1);
 						// Remaining time arrives in milliseconds and is shown and compared in
 						// seconds.
 						int remaintime = Fief.getBuildRemainTime(val, buildIdx) / 1000;
 						// Progress percent is elapsed over total upgrade time for the next level;
 						// with bitTime 600 and remaintime 150 it draws 75. Integer division by
 						// bitTime fails if the next level's time is zero.
 						UtilAPI.drawLoading2(x, y + 40 + 4, w - writeW - 15, (bitTime - remaintime) * 100 / bitTime, 1);
 						int color = 15204202;
						if (!selected) {
							color = UIHandler.SysFontColor[2];
						}
 						BasePaint.setColor(color);
 						BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(734, "di_\u5347\u7ea7\u4e2d", (String[][]) null) + ":"
 								+UtilAPI.secondToClockType(remaintime) + ")", x + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(804, "di_\u4e66\u9662", (String[][]) null)), y, 0);
 					}else if (status == 3) {
 						int bitTime = Fief.getBuildUpgradeNeed_time(3, level+1);
 						int remaintime = Fief.getBuildRemainTime(val, buildIdx) / 1000;
 						UtilAPI.drawLoading2(x, y + 40 + 4, w - writeW - 15, (bitTime - remaintime) * 100 / bitTime, 1);
 						int color = 15204202;
						if (!selected) {
							color = UIHandler.SysFontColor[2];
						}
 						BasePaint.setColor(color);
 						BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(893, "di_\u8054\u7f51\u62c6\u9664\u4e2d", (String[][]) null) + ":"
 								+UtilAPI.secondToClockType(remaintime) + ")", x + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(804, "di_\u4e66\u9662", (String[][]) null)), y, 0);
 					}
	            }
	        }
	        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
	// 高级移城
	static int[] button_ItemlistReturn;
	static int comListPanel;
	static int GAP_X = SCREEN_W *5 / 240;
	static long[] City_IDs;
	static boolean isPage;
	 // 初始化高级移城城池列表
	static void initHightMoveFief() {
		isPage = false;
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(850, "di_\u8054\u7f51\u57ce\u6c60\u5217\u8868", (String[][]) null));
	 	// fiefMoveAbleCitys fills City_IDs, so the city count must be read after this call; a null
	 	// result gives an empty list.
	 	fiefMoveAbleCitys(1);
		isPage = true;
		int citysNum = City_IDs != null ? City_IDs.length : 0;
		int width = GAP_X * 2 + 40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// Page indicator offset: the width left after three buttons, margins and a 30-pixel gap,
		// split into thirds.
		int pageWidth = ( UtilAPI.ComSecondUI_W - 10 - width * 3 - 30 )/ 3;
		button_ItemlistReturn = new int[]{UtilAPI.ComSecondUI_X +UtilAPI.ComSecondUI_W  - width-5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5 - buttonHeight, width, buttonHeight};
		if ( isPage ) {
			button_ItemlistUP = new int[]{UtilAPI.ComSecondUI_X +5 ,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5 - buttonHeight, width, buttonHeight};
			button_ItemlistDown = new int[]{UtilAPI.ComSecondUI_X +5+ width,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5 - buttonHeight, width, buttonHeight};
			button_ItemlistPage = new int[]{UtilAPI.ComSecondUI_X +5+ width*2 + pageWidth,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5 - buttonHeight, width, buttonHeight};
		}
		// Any earlier list and command group with these names are destroyed first, so reopening
		// the panel does not stack duplicates.
		ItemList.destroy("itemlist");
		comListPanel = 60;
		int[] comids = {-1, 2570};
		String[] comnames = {"selectimput", "selectsure"};
		CommandList.destroy("itemlist", true);
		CommandList.newCmdGroup("itemlist");
		Command.newCmd(comnames[0], (UtilAPI.ComSecondUI_W - 5) * 3 / 5, FontH);
		Command.newCmd(comnames[1], 8, comids[1], comids[1], "", BW);
		
		CommandList.addGroupCmd("itemlist", comnames[0], UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 5
				+ (comListPanel - 3 -FontH- (FontH + 4)) / 2 + FontH );
		CommandList.addGroupCmd("itemlist", comnames[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - BW, 
				UtilAPI.ComSecondUI_CONTENT_Y + 5+comListPanel - 3-BH-3);
		
		// Items are added only when the list is created successfully; each row is comListPanel
		// pixels high, one per city.
		if (ItemList.newItemList( "itemlist", new short[]{(short)(UtilAPI.ComSecondUI_X+5),(short)(UtilAPI.ComSecondUI_CONTENT_Y+comListPanel+5), 
				(short)(UtilAPI.ComSecondUI_W-10), (short)(UtilAPI.ComSecondUI_CONTENT_H-15-buttonHeight-comListPanel)})==0) {
			for (int i = 0; i < citysNum; i++) {
				ItemList.addItem("itemlist",comListPanel);
			}
		}
		// Focus and both indices reset to the first row each time the panel is initialised.
		ItemList.setFocus("itemlist", 0);
		ItemListIDx = 0;
		ItemList_MainIDx = 0;
	}

	static int ItemList_MainIDx;

	static byte owntech_mainidx;
	static int buildIdx;
 	static long[] Tech_IDS;
 	static int TechStatus;
	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
}
