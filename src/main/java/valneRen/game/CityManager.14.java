package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class CityManager {
	
	
	// other company
	/** 选中的元素，0：列表，1：返回按钮 */
	static int OtherComp_Idx = 0;
	static short campaignNum;
	static int CompReturnButton[];
	static int comListPanel;
	static int QuitCompButton[];
	static short[] campaignerHeadIds;
	static String[] campaignerName;
	static byte[] campaignerLevel;
	static short[] campaignerDuty;
	static int GAP_X = SCREEN_W * 5 / 240;
	static int ItemListIDx;
	static int OtherCompSel;
	static int FontH = BasePaint.getFontHeight();
	static int OtherRole;
	static boolean isReq;
	
	/** 初始化其他竞选界面 */
	static void initOtherComp(int role) {
		OtherRole = role;
		
		int buttonWidth = GAP_X * 2 + 40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		CompReturnButton = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonWidth - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonWidth, buttonHeight };
		QuitCompButton = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonWidth, buttonHeight };
		flushOtherComp();
		ItemListIDx = 0;
		OtherComp_Idx = 0;
	}
	
	
	/** 刷新其他竞选列表 */
	static void flushOtherComp() {
		int role = OtherRole;
		
		int buttonHeight = UtilAPI.getButtonHeight(8);
		ItemList.destroy("OtherCompList");
		comListPanel = BasePaint.getFontHeight() * 3;
		// Rows are at least 60 pixels tall, so with small fonts the head icon and the two text
		// lines still fit.
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		if (ItemList.newItemList("OtherCompList", new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 25 + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - buttonHeight - 20) }) == 0) {
			// One row is added per unit of role, so role is the number of campaigners shown;
			// campaignerHeadIds, campaignerName, campaignerLevel and campaignerDuty must hold at
			// least that many entries or drawOtherDetail will index past their ends.
			for (int i = 0; i < role; i++) {
				ItemList.addItem("OtherCompList", comListPanel);
			}
		}
		// setFocus runs even when newItemList did not return 0 and no rows were added.
		ItemList.setFocus("OtherCompList", 0);
	}
	
	/** 运行其他竞选界面，返回1：返回按钮，0：列表项，-1：无操作 */
	static int runOtherComp() {
		// Support_sel is read by drawOtherDetail to tint the focused row, so it must be refreshed
		// here each frame before drawing.
		OtherCompSel = Support_sel = ItemList.getSelectIdx("OtherCompList");
		boolean keyB = false;
		int buttonSelect = UtilAPI.runButtonSelect();
		
		if (buttonSelect == 0) {
			if (BaseInput.isPointerAction(1, CompReturnButton[0], CompReturnButton[1], CompReturnButton[2], CompReturnButton[3]) || BaseInput.isSingleKeyPressed(262144)) {
				OtherComp_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			if (OtherComp_Idx != 0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (OtherComp_Idx == 1) {
						OtherComp_Idx = 0;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					keyB = true;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (OtherComp_Idx == 0) {
						OtherComp_Idx = 1;
					} else if (OtherComp_Idx == 1) {
						OtherComp_Idx = 0;
					}
					BaseInput.clearState();
				}
				BaseInput.clearKeyEvent();
			}
			
			ItemListIDx = ItemList.runItemList("OtherCompList", 3);
			
			if (ItemList.getItemNum("OtherCompList") != 0) {
				// runItemList packs extra meaning into its return: 10000 plus index means the item
				// was confirmed, which is treated like the confirm key on the list.
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					OtherComp_Idx = 0;
					keyB = true;
				} else if (ItemListIDx == ItemList.getItemNum("OtherCompList")) {
					ItemListIDx = ItemList.getItemNum("OtherCompList") - 1;
					if (ItemListIDx == ItemList.getItemNum("OtherCompList") - 1) {
						OtherComp_Idx = 1;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 1;
					OtherComp_Idx = 1;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					OtherComp_Idx = 0;
				}
			} else if (ItemListIDx == 0) {
				OtherComp_Idx = 1;
			}
		}
		
		// buttonSelect == 2 means a button press finished its animation; the choice made earlier
		// in OtherComp_Idx decides the result.
		if (keyB || buttonSelect == 2) {
			if (OtherComp_Idx == 1) {
				BaseInput.clearState();
				return 1;
			}
			if (OtherComp_Idx == 0) {
				return 0;
			}
		}
		return -1;
	}
	
	/** 画其他竞选 */
	static void drawOtherComp() {
		// 按钮高
		int buttonHeight = UtilAPI.getButtonHeight(8);
		
		// list顶端
		int LISTY = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25;
		LISTY -= ItemList.getPosInfo("OtherCompList")[4];
		
		// -----------------画返回按钮--------
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1], 8, CompReturnButton[2], 2547, OtherComp_Idx == 1);
		int last_y = LISTY;
		// -----------------画详细列表--------------------------
		int last_x = UtilAPI.ComSecondUI_X + 10;
		// While isReq is set, the empty-list box is drawn even if rows exist.
		if (ItemList.getItemNum("OtherCompList") != 0 && !isReq) {
			short w = ItemList.getPosInfo("OtherCompList")[2];
			int x = last_x - 5;
			int h = comListPanel;
			UIHandler.drawDownLine();
			ItemList.drawScroll("OtherCompList", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, ItemList.getPosInfo("OtherCompList")[1], ItemList.getPosInfo("OtherCompList")[3]);
			last_y = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25;
			last_y = last_y - ItemList.getPosInfo("OtherCompList")[4];
			// The clip is saved and restored after the loop so rows scrolled past the list bounds
			// do not spill over other parts of the screen.
			int oc[] = BasePaint.getClip();
			BasePaint.setClip(x, ItemList.getPosInfo("OtherCompList")[1] - 3, w, ItemList.getPosInfo("OtherCompList")[3]);
			for (int i = 0; i < ItemList.getItemNum("OtherCompList"); i++) {
				int y = ItemList.getItemPos("OtherCompList", i);
				// An item is drawn only when part of it falls inside the visible list height after
				// scrolling (index [4]). The divide by the item count is safe because this branch
				// needs a non-empty list.
				if (y - ItemList.getPosInfo("OtherCompList")[4] < ItemList.getPosInfo("OtherCompList")[3] + 5 && y - ItemList.getPosInfo("OtherCompList")[4] + ItemList.getPosInfo("OtherCompList")[5] / ItemList.getItemNum("OtherCompList") - 3 > 0) {
					UtilAPI.drawBox(5, x, last_y - 5 + y, w, h);
					if (ItemListIDx == i && OtherComp_Idx == 0) {
						UtilAPI.drawBox(3, last_x - 7, last_y - 8 + y, w + 4, h + 6);
					}
					drawOtherDetail(i, last_x, last_y - 3 + y, w, h);
				}
			}
			BasePaint.setClip(oc[0], oc[1], oc[2], oc[3]);
			String camp = SentenceExtraction.getSentenceByTitle(272, "di_竞选总数", (String[][]) null);
			camp += (int) campaignNum;
			UtilAPI.drawString(camp, last_x - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, 0, 0x99FF33);
		}
		
		else {
			
			UtilAPI.drawBox(5, last_x - 5, UtilAPI.ComSecondUI_CONTENT_Y + 20 + 25 + 5, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15, UtilAPI.ComSecondUI_H - (LISTY - UtilAPI.ComSecondUI_Y) - buttonHeight - 20);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), last_x, UtilAPI.ComSecondUI_CONTENT_Y + 20 + 25 + 10, 0xcccccc, 0x00, 0x00);
		}
	}
	
	/** 画其他竞选（支持界面） */
	static void drawOtherCompSupport() {
		UIHandler.drawComSecondUI((short) 6273);
		// 按钮高
		int buttonHeight = UtilAPI.getButtonHeight(8);
		
		// list顶端
		int LISTY = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25;
		LISTY -= ItemList.getPosInfo("OtherCompList")[4];
		
		// -----------------画返回按钮--------
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1], 8, CompReturnButton[2], 2547, OtherComp_Idx == 1);
		// -----------------画详细列表--------------------------
		int last_x = UtilAPI.ComSecondUI_X + 10;
		if (ItemList.getItemNum("OtherCompList") != 0 && !isReq) {
			short w = ItemList.getPosInfo("OtherCompList")[2];
			int x = last_x - 5;
			int h = comListPanel;
			UIHandler.drawDownLine();
			ItemList.drawScroll("OtherCompList", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, ItemList.getPosInfo("OtherCompList")[1], ItemList.getPosInfo("OtherCompList")[3]);
			// The support view anchors rows to the list top from ItemList, 20 pixels higher,
			// rather than to the content origin used by drawOtherComp. The highlight box still
			// uses last_y, while the item box uses top.
			int last_y = ItemList.getPosInfo("OtherCompList")[1] - 20;
			int oc[] = BasePaint.getClip();
			int top = last_y - 5;
			BasePaint.setClip(x, top, w, ItemList.getPosInfo("OtherCompList")[3]);
			for (int i = 0; i < ItemList.getItemNum("OtherCompList"); i++) {
				int y = ItemList.getItemPos("OtherCompList", i);
				if (y - ItemList.getPosInfo("OtherCompList")[4] < ItemList.getPosInfo("OtherCompList")[3] + 5 && y - ItemList.getPosInfo("OtherCompList")[4] + ItemList.getPosInfo("OtherCompList")[5] / ItemList.getItemNum("OtherCompList") - 3 > 0) {
					int itemY = top + y;
					UtilAPI.drawBox(5, x, itemY, w, h);
					if (ItemListIDx == i && OtherComp_Idx == 0) {
						UtilAPI.drawBox(3, last_x - 7, last_y - 8 + y, w + 4, h + 6);
					}
					drawOtherDetail(i, last_x, itemY, w, h);
				}
			}
			BasePaint.setClip(oc[0], oc[1], oc[2], oc[3]);
			String camp = SentenceExtraction.getSentenceByTitle(272, "di_竞选总数", (String[][]) null);
			camp += (int) campaignNum;
			UtilAPI.drawString(camp, last_x - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, 0, 0x99FF33);
		}
		
		else {
			
			UtilAPI.drawBox(5, last_x - 5, UtilAPI.ComSecondUI_CONTENT_Y + 20 + 25 + 5, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15, UtilAPI.ComSecondUI_H - (LISTY - UtilAPI.ComSecondUI_Y) - buttonHeight - 20);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), last_x, UtilAPI.ComSecondUI_CONTENT_Y + 20 + 25 + 10, 0xcccccc, 0x00, 0x00);
		}
	}
	
	static void drawOtherDetail(int idx, int x, int y, int w, int h) {
		boolean sel = false;
		// 选中的话
		if (Support_sel == idx && OtherComp_Idx == 0) {
			sel = true;
		}
		// The icon may load asynchronously; its size is read back after the call so the text is
		// placed to the right of whatever width it reports.
		short iconId = UtilAPI.getAsynchronousIcon(campaignerHeadIds[idx], 0);
		int ImgH = BaseRes.getResHeight(iconId, 0);
		int ImgW = BaseRes.getResWidth(iconId, 0);
		BaseRes.drawPng(iconId, x, y + (h - ImgH) / 2, 0);
		x = x + ImgW + 5;
		// 成员姓名+等级//成员职位
		String info = campaignerName[idx];
		String level = SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][] { { "等级", campaignerLevel[idx] + "" } });
		info = info + "(" + level + ")";
		// The two text lines are centred as a pair within the row: the first line's offset is
		// (comListPanel - 2*FontH)/2. For example, with a 60-pixel row and 16-pixel font the
		// offset is 14.
		UtilAPI.drawString(info, x + GAP_X, y + (comListPanel - 2 * FontH) / 2, 0, sel ? 0x7EF8C3 : UIHandler.SysFontColor[2]);
		String duty = SentenceExtraction.getSentenceByTitle(224, "di_官职", (String[][]) null);
		info = duty + Country.getDutyName(campaignerDuty[idx]);
		UtilAPI.drawString(info, x + GAP_X, FontH + y + (comListPanel - 2 * FontH) / 2, 0, sel ? 0x339999 : UIHandler.SysFontColor[2]);
	}
	
	/** ** 竞选面板 */
	
	static int SupportSB_Idx, Support_sel;
	static int button_cacleSupport[], button_SupportSBComper[], button_SupportSBmore[], button_SupportSBbox[];
	static int Count;
	
	static void initSupportSB() {
		int buttonWidth = GAP_X * 2 + 40;
		int headH = BaseRes.getResHeight(2468, 0);
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// The box button height is taken before the 60-pixel minimum is applied, while the list
		// rows use the clamped value, so the two can differ on small fonts.
		comListPanel = BasePaint.getFontHeight() * 3;
		button_SupportSBComper = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonWidth - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - 5, buttonWidth, buttonHeight };
		button_cacleSupport = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - 5, GAP_X * 2 + 60, buttonHeight };
		button_SupportSBbox = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + headH + 10, UtilAPI.ComSecondUI_W - 15, comListPanel };
		int LISTY = UtilAPI.ComSecondUI_CONTENT_Y + 25;
		int lastY = LISTY + 2 * headH + button_SupportSBbox[3];
		button_SupportSBmore = new int[] { BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X - 10 - buttonWidth, (button_SupportSBbox[1] + button_SupportSBbox[3] + lastY - 5 - UtilAPI.getButtonHeight(8)) / 2, buttonWidth, buttonHeight };
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 2 * headH + 20;
		y += comListPanel;
		int w = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 5;
		int h = UtilAPI.ComSecondUI_CONTENT_H - comListPanel - 2 * headH - buttonHeight - 20 - 15;
		// At most 5 rows are created however large Count is.
		int row = Count;
		if (row > 5) {
			row = 5;
		}
		ItemList.destroy("SupportSB");
		ItemList.newItemList("SupportSB", new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) y, (short) w, (short) h });
		for (int i = 0; i < row; i++) {
			ItemList.addItem("SupportSB", comListPanel);
		}
		ItemList.setFocus("SupportSB", 0);
		ItemListIDx = 0;
		SupportSB_Idx = 0;
	}
	
	static int runSupportSB() {
		OtherCompSel = Support_sel = ItemList.getSelectIdx("SupportSB");
		boolean keyB = false;
		int buttonSelect = UtilAPI.runButtonSelect();
		
		if (buttonSelect == 0) {
			if (BaseInput.isPointerAction(1, button_SupportSBComper[0], button_SupportSBComper[1], button_SupportSBComper[2], button_SupportSBComper[3])) {
				SupportSB_Idx = 4;
				
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_SupportSBmore[0], button_SupportSBmore[1], button_SupportSBmore[2], button_SupportSBmore[3])) {
				SupportSB_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_SupportSBbox[0], button_SupportSBbox[1], button_SupportSBbox[2], button_SupportSBbox[3])) {
				SupportSB_Idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			// Focus order is 0 box, 1 more, 2 campaign, 4 quit. Key 2 steps forward through them,
			// and key 1 steps back only from 1 and 4. While focus is on 2, keys are ignored here,
			// and the list handles them.
			if (SupportSB_Idx != 2) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (SupportSB_Idx == 1) {
						SupportSB_Idx = 0;
					} else if (SupportSB_Idx == 2) {
						SupportSB_Idx = 1;
					} else if (SupportSB_Idx == 4) {
						SupportSB_Idx = 2;
					}
					
					BaseInput.clearKeyEvent();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					keyB = true;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (SupportSB_Idx == 0) {
						SupportSB_Idx = 1;
					} else if (SupportSB_Idx == 1) {
						SupportSB_Idx = 2;
					} else if (SupportSB_Idx == 2) {
						SupportSB_Idx = 4;
					}
					
					BaseInput.clearKeyEvent();
				}
			}
			
			ItemListIDx = ItemList.runItemList("SupportSB", 3);
			if (ItemList.getItemNum("SupportSB") != 0) {
				// A confirmed list item (10000 + index) maps to focus 2, so it returns 2 when
				// accepted.
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					SupportSB_Idx = 2;
					keyB = true;
				} else if (ItemListIDx == ItemList.getItemNum("SupportSB")) {
					ItemListIDx = ItemList.getItemNum("SupportSB") - 1;
					if (ItemListIDx == ItemList.getItemNum("SupportSB") - 1) {
						SupportSB_Idx = 4;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 1;
					SupportSB_Idx = 1;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					SupportSB_Idx = 2;
				}
			}
		}
		
		if (keyB || buttonSelect == 2) {
			// Focus 3 is never set here but returns 4, the same as 4.
			if (SupportSB_Idx == 3) {
				return 4;// 不竞选
			}
			if (SupportSB_Idx == 2) {
				return 2;// 竞选
			}
			if (SupportSB_Idx == 1) {
				return 1;// 更多
			}
			if (SupportSB_Idx == 0) {
				return 0;// 大框
			}
			if (SupportSB_Idx == 4) {
				return 4;// 不竞选
			}
		}
		return -1;
	}
	
}
