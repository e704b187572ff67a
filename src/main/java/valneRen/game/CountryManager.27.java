package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {

	static long newCountryId;
	
	// 建国准备阶段
	static int FontH;
	static int BW;
	static int BH = UtilAPI.getButtonHeight(8);
	
	public static short[] SecondContPos;
	public static byte PrepareStatus;
	public static byte prepareMemType; // 0:成员 1:申请
	public static byte prepareMem_level[];
	public static String prepareMem_name[];
	public static short prepareMem_max;
	public static short prepareMem_page;
	public static byte prepareMem_mainidx; 
	public static boolean isReqPrepare;
	
	public static void initPrepareMember(int memtype) {
		prepareMemType = (byte) memtype;
		
		initPrepareMemData();
		
		String names[] = { 
				"prepareMem_up", "prepareMem_page", "prepareMem_down",
				"prepareMem_return" };

		int x, y, gap, itemidx, itemHeight;

		// 命令
		CommandList.destroy("prepareMem", true);
		int id0 = 2612;// 上一页
		int id1 = -1;
		int id2 = 2617;// 下一页
		int id3 = 2547; // 返回
		Command.newCmd(names[0], 8, id0, id0, "上一页", BW);
		Command.newCmd(names[1], 8, id1, id1, "0/0", BW);
		Command.newCmd(names[2], 8, id2, id2, "下一页", BW);
		Command.newCmd(names[3], 8, id3, id3, "", BW);

		if (CommandList.newCmdGroup("prepareMem") == 0) {
			y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			x = UtilAPI.ComSecondUI_X + 5;
			// The spare width is split into three gaps between four buttons; e.g. width 240, BW
			// 50, gives (240 - 200 - 10) / 3 = 10.
			gap = (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3;
			CommandList.addGroupCmd("prepareMem", names[0], x, y);
			CommandList.addGroupCmd("prepareMem", names[1], x + BW
					+ gap, y);
			CommandList.addGroupCmd("prepareMem", names[2], x
					+ (BW + gap) * 2, y);
			CommandList.addGroupCmd("prepareMem", names[3], x
					+ (BW + gap) * 3, y);
		}
		
		ItemList.destroy("prepareMem");
		short prepareRects[] = new short[4];
		prepareRects[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		prepareRects[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5);
		prepareRects[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		prepareRects[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH);
		// Items are only added when the group was newly created; the list gets one row per name
		// with height FontH + 6.
		if (ItemList.newItemList("prepareMem", prepareRects) == 0 && prepareMem_name != null) {
			itemHeight = FontH + 6;
			for (itemidx = 0; itemidx < prepareMem_name.length; itemidx++) {
				ItemList.addItem("prepareMem", itemHeight);
			}
		}
	}
	
	public static int runPrepareMember() {
		int ret = -1;

		int action = UtilAPI.runButtonSelect();
		if (action == 0) {
			if (prepareMem_mainidx == 1) {

				// Pressing key code 1 while the first button is selected moves focus back up from
				// the button row to the list.
				byte cmdidx = CommandList.getSelectIdx("prepareMem");
				if ((BaseInput.isSingleKeyPressed(1) || BaseInput
						.isSteadyKeyPressed(1)) && cmdidx == 0) {
					prepareMem_mainidx = 0;
					BaseInput.clearState();
				}
			}

			// Key code 262144 jumps straight to the last button (return), so a single press can
			// leave the screen.
			if (BaseInput.isSingleKeyPressed(262144)) {
				prepareMem_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("prepareMem", CommandList .getCmdNum("prepareMem") - 1);
				BaseInput.clearState();
				return -1;
			}

			// 按钮
			String state = CommandList.run("prepareMem",
					prepareMem_mainidx == 1 ? 3 : 2);
			// CommandList.run returns a state string whose last character carries the event: "2"
			// means the focused button was activated (treated like a confirm), "1" means the
			// pointer landed on the button row, so focus moves there.
			if (state.endsWith("2")) {
				action = 2;
			} else if (state.endsWith("1")) {
				prepareMem_mainidx = 1;
			}

			int idx = ItemList.runItemList("prepareMem",
					prepareMem_mainidx == 0 ? 3 : 2);

			// With an empty list the focus cannot stay on the items, so it jumps to the buttons;
			// otherwise the player would be stuck with nothing selectable.
			if (ItemList.getItemNum("prepareMem") <= 0
					&& prepareMem_mainidx == 0) {
				prepareMem_mainidx = 1;
			} else if (idx == ItemList.getItemNum("prepareMem")
					&& prepareMem_mainidx == 0) {
				prepareMem_mainidx = 1;
				BaseInput.clearState();
			} else if (idx <= -100) {
				prepareMem_mainidx = 0;
			} else if (idx >= 10000) {
				prepareMem_mainidx = 0;
				action = 2;
			}
		}

		if (action == 2) {
			switch (prepareMem_mainidx) {
			case 0:
				int itemidx = ItemList.getSelectIdx("prepareMem");
				if (prepareMemType == 0) {
					PrepareStatus = 2;
					// itemidx comes from the list selection and is only valid while
					// prepareMem_name still holds the current page; the list is filled from that
					// same array in initPrepareMember.
					String paramter[][] = { { "君主名", prepareMem_name[itemidx] } };
					String content = SentenceExtraction.getSentenceByTitle(533, "re_提示确定剔除", paramter);
					UtilAPI.initComBigTip(content, 0);
				} else if (prepareMemType == 1) {
					if (prepareMem_name != null && prepareMem_name.length > 0){
						initPrepareApply();
						PrepareStatus = 4;
					}	
				}
				break;
			case 1:
				byte cmdidx = CommandList.getSelectIdx("prepareMem");
				switch (cmdidx) {
				case 0:
					// isReqPrepare blocks a second page request until the pending one clears it,
					// and the list is emptied so old names are not shown under the new page
					// number.
					if (prepareMem_page > 1 && isReqPrepare == false) {
						isReqPrepare = true;
						ItemList.delAllItem("prepareMem");
						if(prepareMemType == 0)
							reqCountryCreateRoleList(newCountryId, null, prepareMem_page -1 );
						else if(prepareMemType == 1)
							reqCountryCreateApplyRoleList((int) (prepareMem_page -1));
					}
					break;
				case 1:
					break;
				case 2:
					if (prepareMem_page < prepareMem_max && isReqPrepare == false) {
						isReqPrepare = true;
						ItemList.delAllItem("prepareMem");
						if(prepareMemType == 0)
							reqCountryCreateRoleList(newCountryId, null, prepareMem_page + 1);
						else if(prepareMemType == 1)
							reqCountryCreateApplyRoleList((int) (prepareMem_page + 1));
					}
					break;
				case 3:
					CommandList.destroy("prepareMem", true);
					ItemList.destroy("prepareMem");
					return 0;
				}
				break;
			}
		}
		return ret;
	}
	
	
	public static void drawPrepareMember() {
		if (prepareMemType == 0)
			UIHandler.drawComSecondUI((short) 3291);
		else if (prepareMemType == 1)
			UIHandler.drawComSecondUI((short) 2829);

		Command.resetDec("prepareMem_page", prepareMem_page + "/" + prepareMem_max);
		CommandList.draw("prepareMem", prepareMem_mainidx == 1, false);

		int idx, selectIdx;
		short x, y, w, h;

		x = ItemList.getPosInfo("prepareMem")[0];
		y = ItemList.getPosInfo("prepareMem")[1];
		w = ItemList.getPosInfo("prepareMem")[2];
		h = ItemList.getPosInfo("prepareMem")[3];

		if (ItemList.getItemNum("prepareMem") > 0 && isReqPrepare == false) {
			ItemList.drawScroll("prepareMem", x + w, y, h);
			// 每项高度
			int scroll_h = ItemList.getPosInfo("prepareMem")[5] / ItemList.getItemNum("prepareMem") - 3;
			// 起始项在滚动列表中的Y坐标
			short startItem_y = (short) ItemList.getPosInfo("prepareMem")[4];

			int[] preClip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (idx = 0; idx < ItemList.getItemNum("prepareMem"); idx++) {
				int pos = ItemList.getItemPos("prepareMem", idx);
				// Rows entirely above or below the visible window are skipped; the clip set just
				// before also trims rows that are partly visible.
				if (pos + scroll_h - startItem_y <= 0 || pos - startItem_y > h)
					continue;

				if (ItemList.getSelectIdx("prepareMem") == idx && prepareMem_mainidx == 0) {
					selectIdx = 1;
				} else {
					selectIdx = 0;
				}

				UtilAPI.drawBox(5, x, y + pos - startItem_y, w, scroll_h);
				// 绘制文字
				String str = "";
				str += idx + 1;
				str += ".";
				str += prepareMem_name[idx];
				// 参数 等级
				String param[][] = { { "等级", "" + prepareMem_level[idx] } };
				str += "(";
				str += SentenceExtraction.getSentenceByTitle(32, "res_将领等级", param);
				str += ")";

				int textcolor = 0x339999;
				if (selectIdx == 1)
					textcolor = 0xCCCCCC;

				UtilAPI.drawString(str, x + 5, y + pos - startItem_y + 3, 0, textcolor);

				if ( selectIdx == 1) {
					UtilAPI.drawBox(3, x - 2, y + pos - startItem_y -3, w +4, scroll_h + 6);
				}
			}
			
			// The previous clip is restored so later drawing is not limited to the list area.
			BasePaint.setClip(preClip[0], preClip[1], preClip[2], preClip[3]);
		
			UtilAPI.drawButton(x, y + h, 10, w, "", false); 
		} else {
			String content = "";
			UtilAPI.drawBox(5, x, y, w, h);
			if (prepareMemType == 0) {
				// While a request is pending the empty area shows a loading-style message rather
				// than the "no entries" message.
				if (isReqPrepare) {
					content = SentenceExtraction.getSentenceByTitle(534, "di_建国成员", null);
				} else {
					content = SentenceExtraction.getSentenceByTitle(535, "di_没建成员", null);
				}
				UtilAPI.drawStokeText(content, x + 5, y + 10, 0x7EF8C3, 0, 0);
			} else if (prepareMemType == 1) {
				if (isReqPrepare) {
					content = SentenceExtraction.getSentenceByTitle(536, "di_申请列表", null);
				} else {
					content = SentenceExtraction.getSentenceByTitle(537, "di_没建申请", null);
				}
				UtilAPI.drawStokeText(content, x + 5, y + 10, 0x7EF8C3, 0, 0);
			}
		}
	}
	
	public static boolean isReqPrepareTool;
	public static byte prepareTool_mainidx;
	public static byte prepareTool_labelidx;
	
	static int BOX1_H;
	
	public static void initPrepareTool() {
		int table_title_h = BaseRes.getResHeight(1876, 0);

		SecondContPos = new short[4];

		SecondContPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		SecondContPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + table_title_h + 5);
		SecondContPos[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		SecondContPos[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H - table_title_h - 10);

		// BOX1_H is the content height left after the button row and a 5 pixel margin.
		BOX1_H = SecondContPos[3] - BH - 5;
		String cmdname[] = { "preparetool_up", "preparetool_page","preparetool_down", "preparetool_return" };
		short labghtitles[][] = { { 3783, 3782 }, { 3784, 3780 }, { 3785, 3781 } };

		LablePanel.destory("preparetool");
		short labpanelRect[] = new short[4];
		labpanelRect[0] = (short) UtilAPI.ComSecondUI_X;
		labpanelRect[1] = (short) UtilAPI.ComSecondUI_CONTENT_Y;
		labpanelRect[2] = (short) UtilAPI.ComSecondUI_W;
		labpanelRect[3] = (short) UtilAPI.ComSecondUI_CONTENT_H;
		LablePanel.newLablePanel("preparetool", labpanelRect);
		for (int i = 0; i < 3; i++)
			LablePanel.addTab("preparetool", labghtitles[i], null);

		// 新建一个命令组
		int id0, id1, id2, id3;
		CommandList.destroy("preparetool", true);

		id0 = 2612;// 上一页
		id1 = -1;
		id2 = 2617;// 下一页
		id3 = 2547; // 返回
		Command.newCmd(cmdname[0], 8, id0, id0, "上一页", BW);
		Command.newCmd(cmdname[1], 8, id1, id1, "0/0", BW);
		Command.newCmd(cmdname[2], 8, id2, id2, "下一页", BW);
		Command.newCmd(cmdname[3], 8, id3, id3, "", BW);

		if (CommandList.newCmdGroup("preparetool") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			int x = UtilAPI.ComSecondUI_X + 5;
			
			int gap = (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3;
			
			CommandList.addGroupCmd("preparetool", cmdname[0], x, y);
			CommandList.addGroupCmd("preparetool", cmdname[1], x+ BW+ gap, y);
			CommandList.addGroupCmd("preparetool", cmdname[2],x + (BW + gap) * 2, y);
			CommandList.addGroupCmd("preparetool", cmdname[3],x + (BW + gap) * 3, y);
			
		}
		
		resetPrepareToolItem();
		
		prepareTool_mainidx = 0;
		// -1 means no tab has been handled yet, so the first pass through runPrepareTool sees a
		// tab change and loads that tab's data.
		prepareTool_labelidx = -1;
	}
	
	public static void resetPrepareToolItem() {
		// 初始化 list对象.
		ItemList.destroy("preparetool");

		short[] rects = new short[4];

		int itemheight = 3 + FontH;
		rects[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		// The list starts one row below the content top, leaving room for a header row of the same
		// height.
		rects[1] = (short) (SecondContPos[1] + itemheight);
		rects[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		rects[3] = (short) (SecondContPos[3] - itemheight -5 - BH);

		ItemList.newItemList("preparetool", rects);

		// No tab has been chosen yet, so the list stays empty.
		if(prepareTool_labelidx < 0)
			return;

		// createCountryOwnItemRoleList_roleNames holds one name array per tab; a null entry means
		// that tab has not been loaded.
		if(createCountryOwnItemRoleList_roleNames != null && createCountryOwnItemRoleList_roleNames[prepareTool_labelidx] != null) {
			int itemlen = createCountryOwnItemRoleList_roleNames[prepareTool_labelidx].length;
			int itemidx=0;
			while (itemidx < itemlen) {
				ItemList.addItem("preparetool", itemheight);
				itemidx++;
			}
		}
	}
	
	static short[][] createCountryOwnItemRoleList_PageInfo;

	public static int runPrepareTool() {
		int action;
		boolean isonCmd = false;
		int idx = -1;

		action = UtilAPI.runButtonSelect();
		if (action == 0) {
			byte focusidx = prepareTool_labelidx;
			LablePanel.run("preparetool", 3);
			byte labidx = (byte) LablePanel.getSelectIdx("preparetool");
			
			prepareTool_labelidx =  labidx;
			
			// Input for the list and buttons is only handled when the tab did not change this
			// frame; a tab change reloads the data instead.
			if ( focusidx == labidx) {

				if (prepareTool_mainidx == 1) {
					byte cmdidx = CommandList.getSelectIdx("preparetool");
					if (cmdidx == 0&& ( BaseInput.isSingleKeyPressed(1) 
							|| BaseInput.isSteadyKeyPressed(1))) {
						prepareTool_mainidx = 0;
						BaseInput.clearState();
					}
				}

				if (BaseInput.isSingleKeyPressed(262144)) {
					prepareTool_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("preparetool",	CommandList.getCmdNum("preparetool") - 1);
					BaseInput.clearState();
					return -1;
				}

				int cmdkey;
				if (prepareTool_mainidx == 1) {
					cmdkey = 3;
				} else {
					cmdkey = 2;
				}

				// 按钮
				String state = CommandList.run("preparetool", cmdkey);
				if (state.endsWith("2")) {
					isonCmd = true;
					BaseInput.clearState();
				} else if (state.endsWith("1")) {
					prepareTool_mainidx = 1;
					BaseInput.clearState();
					return -1;
				}

				int itemkey;
				if (prepareTool_mainidx == 0) {
					itemkey = 3;
				}else {
					itemkey = 2;
				}
				idx = ItemList.runItemList("preparetool",itemkey);
				
				if (ItemList.getItemNum("preparetool") <= 0
						&& prepareTool_mainidx == 0) {
					return -1;
				} 

				if (idx == ItemList.getItemNum("preparetool")&& prepareTool_mainidx == 0) {
					prepareTool_mainidx = 1;
					BaseInput.clearState();
				} else if (idx <= -100) {
					prepareTool_mainidx = 0;
				} else if (idx >= 10000) {
					prepareTool_mainidx = 0;
				}
				
			} else {
				// 重置数据列表
				if (createCountryOwnItemRoleList_roleNames != null && createCountryOwnItemRoleList_roleNames[labidx] != null) {
					resetPrepareToolItem();
					isReqPrepareTool = false;
				} else {
					int pageidx = 1;
					// A tab that was never loaded starts at page 1; otherwise the page it was last
					// on is requested again.
					if(createCountryOwnItemRoleList_PageInfo != null && createCountryOwnItemRoleList_PageInfo[labidx] != null)
						pageidx = createCountryOwnItemRoleList_PageInfo[labidx][1];

					reqCountryCreateOwnItemRoleList((short) pageidx,labidx);
					isReqPrepareTool = true;
					ItemList.delAllItem("preparetool");
				}
			}
		}

		if (action == 2 || isonCmd == true) {

			if (prepareTool_mainidx == 1) {
				// 看看点击的是什么按钮
				byte cmdidx = CommandList.getSelectIdx("preparetool");
				switch (cmdidx) {
				case 0:
					if(createCountryOwnItemRoleList_PageInfo != null) {
						// Each PageInfo row holds the page count at index 0 and the current page
						// at index 1.
						int curPage = createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][1];
						if (curPage > 1) {
							reqCountryCreateOwnItemRoleList((short) (curPage - 1), prepareTool_labelidx);
							isReqPrepareTool = true;
							ItemList.delAllItem("preparetool");
						}
					}
					break;
				case 1:
					break;
				case 2:
					if(createCountryOwnItemRoleList_PageInfo != null) {
						int curPage = createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][1];
						if (curPage < createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][0]) {
							reqCountryCreateOwnItemRoleList((short) (curPage + 1), prepareTool_labelidx);
							isReqPrepareTool = true;
							ItemList.delAllItem("preparetool");
						}
					}
					break;

				// Leaving the screen drops the cached per-tab names and page info, so the next
				// visit requests them again.
				case 3:
					CommandList.destroy("preparetool", true);
					LablePanel.destory("preparetool");
					ItemList.destroy("preparetool");
					createCountryOwnItemRoleList_roleNames = null;
					createCountryOwnItemRoleList_PageInfo = null;
					return 0;
				}
			}

		}
		return -1;
	}
	
	static String createCountryOwnItemRoleList_roleNames[][];
	
}
