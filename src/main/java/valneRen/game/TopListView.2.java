package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class TopListView
{
	static byte statusTop = 0;
	static String topList = "toplist";
	
	
	static int[] UpPage_button;
	static int[] PageIdx_button;
	static int[] DownPage_button;
	static int[] FamousGenralListReturn_button;
	static int[] FamousRole_button;
	static int[] DevelopRole_button;
	static int[] ArmyRole_button;
	static int[] CityRole_button;
	static int box_h = BasePaint.getFontHeight() + 10;
	static int RoleMain_idx = 0;		
	
	static int ItemListIDx;
	static short[][] roleRank_pageInfos;
	static long[][] roleRank_datas;
	static String[][] roleRank_roleNames;
	
	static String[] s;
	
	static String RoleTopFamous = "roletopfamous";
	static int RoleLabel_idx = 0;
	static int mainMenuIdx = 0;
	static int mainTabPanel = BasePaint.getFontHeight() + 10;
	static int RoleSel;
	static boolean[] Role_Req = new boolean[] {false, false, false, false};
	static int[] roleRank_selfRanks;
	 
	/**
	 * Per-frame input handler for the role ranking view. Returns 1 when the left key leaves the
	 * first tab, 0 when the view is closed, and -1 to stay.
	 */
	static int runRoleTop()
	{
		int oldmainMenuIdx = RoleLabel_idx;
		String tp;
		
		if(BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3]))
		{
			RoleMain_idx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1], PageIdx_button[2], PageIdx_button[3]))
		{
			RoleMain_idx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1], DownPage_button[2], DownPage_button[3]))
		{
			RoleMain_idx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], FamousGenralListReturn_button[2], FamousGenralListReturn_button[3])
			||BaseInput.isSingleKeyPressed(262144))
		{
			
			// Sharing is offered for the level milestone only from level 99 up; otherwise the
			// share button is reset with an empty key.
			if(Role.getLevel()>=99) Share.initShareBtn(Share.di_等级);
			else Share.initShareBtn("");
			
			RoleMain_idx = 4;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, FamousRole_button[0], FamousRole_button[1], FamousRole_button[2], FamousRole_button[3]))
		{
			RoleLabel_idx = 0;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, DevelopRole_button[0], DevelopRole_button[1], DevelopRole_button[2], DevelopRole_button[3]))
		{
			RoleLabel_idx = 1;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, ArmyRole_button[0], ArmyRole_button[1], ArmyRole_button[2], ArmyRole_button[3]))
		{
			RoleLabel_idx = 2;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, CityRole_button[0], CityRole_button[1], CityRole_button[2], CityRole_button[3]))
		{
			RoleLabel_idx = 3;
			BaseInput.clearState();
		}
		else
		{
			// Right past the last tab (3) and left past the first tab (0) hand control to the
			// neighbouring pages of the "toplist" label panel; the left case returns 1 at once so
			// the caller can switch.
			if(BaseInput.isSingleKeyPressed(8))
			{
				if(RoleLabel_idx == 3) LablePanel.setSelectIdx(topList, 1);
				else RoleLabel_idx = RoleLabel_idx + 1;
				
				BaseInput.clearState();
			}
			else if(BaseInput.isSingleKeyPressed(4))
			{
				if(RoleLabel_idx > 0) RoleLabel_idx = RoleLabel_idx - 1;
				else if(RoleLabel_idx == 0)
				{
					LablePanel.setSelectIdx(topList, 3);
					BaseInput.clearState();
					
					return 1;
				}
				
			}
			// Up/down keys move focus through the bar 0..4 (list, previous, page number, next,
			// return) only once focus has left the list; the list handles keys itself when
			// RoleMain_idx is 0.
			if(RoleMain_idx != 0)
			{
				if(BaseInput.isSingleKeyPressed(2))
				{
					if(RoleMain_idx < 4)RoleMain_idx = RoleMain_idx + 1;
					
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(65536))
				{
					return choosedTabRoleTop();
				}
				else if(BaseInput.isSingleKeyPressed(1))
				{
					if(RoleMain_idx > 0) RoleMain_idx = RoleMain_idx - 1;
					
					BaseInput.clearState();
				}
				
			}		
			
			ItemListIDx = ItemList.runItemList(RoleTopFamous, 3);
			RoleSel = ItemList.getSelectIdx(RoleTopFamous);
			if(ItemList.getItemNum(RoleTopFamous) != 0)
			{
				// ItemList signals a confirm on an item by adding 10000 to its index; the index is
				// restored and the row is opened with focus back on the list (RoleMain_idx 0).
				if(ItemListIDx >= 10000)
				{
					ItemListIDx -= 10000;
					RoleMain_idx = 0;
					choosedTabRoleTop();
				}
				else if(ItemListIDx == ItemList.getItemNum(RoleTopFamous))
				{
					ItemListIDx = ItemList.getItemNum(RoleTopFamous) - 1;
					
					if(ItemListIDx == (ItemList.getItemNum(RoleTopFamous) - 1)) RoleMain_idx = 1;
				}
				else if(ItemListIDx == -1) ItemListIDx = 0;
				else if(ItemListIDx <= -100)
				{
					ItemListIDx = -ItemListIDx - 100;
					RoleMain_idx = 0;
				}
			} 
			else
			{
				// With an empty list there is nothing to select, so focus falls back to the return
				// button (4).
				if(RoleMain_idx == 0) RoleMain_idx = 4;
			}
		}
		
		// Runs when a tab switch happened this frame, or when RoleLabel_idx is -1 as a "reload"
		// signal; -1 is folded to 0 before it is used as an index.
		if(oldmainMenuIdx != RoleLabel_idx || RoleLabel_idx == -1)
		{
			if(RoleLabel_idx == -1) RoleLabel_idx = 0;
			// A rank list is requested only when that tab has no data and no request is pending,
			// so repeated frames never send duplicate requests; otherwise the list is rebuilt from
			// cached data.
			if((roleRank_datas == null||roleRank_datas[RoleLabel_idx] == null)&&!Role_Req[RoleLabel_idx]) 
			{
				ItemList.delAllItem(RoleTopFamous);
				reqRoleRankList(RoleLabel_idx, 1);
				Role_Req[RoleLabel_idx] = true;
			}
			else initTabRole();
		}
		
		tp = BaseInput.getText("compage");
		if(!tp.equals("")&&BaseUtil.isDigital(tp))
		{
			// The typed page is requested only when page info exists, it differs from the current
			// page (index 1) and no request is pending; the value must also lie in 1..total pages
			// (index 0).
			if(roleRank_pageInfos != null&&roleRank_pageInfos[RoleLabel_idx] != null&&!tp.equals(roleRank_pageInfos[RoleLabel_idx][1] + "")&&!Role_Req[RoleLabel_idx])
			{
				int parm = BaseUtil.intValue(tp);
				if(parm >= 1&& parm <= roleRank_pageInfos[RoleLabel_idx][0])
				{
					ItemList.delAllItem(RoleTopFamous);
					reqRoleRankList(RoleLabel_idx, parm);
					Role_Req[RoleLabel_idx] = true;
					BaseInput.clearText("compage");
				}
			}
		}
		
		// Role_Req[tab] stays true while a page request for that tab is pending, and every paging
		// path checks it first, so only one request per tab is ever outstanding.
		if(Role_Req[RoleLabel_idx]) UtilAPI.showHourGlass();
		
		return -1;
	}
	
	/**
	 * Carries out the action of the focused control. Returns 0 after the ranking data is released
	 * on return, otherwise -1.
	 */
	static int choosedTabRoleTop()
	{
		int tmp_idx = 0;
		if(RoleMain_idx == 4)
		{
			destroyRoleRankList();
			return 0;
		}
		else if(RoleMain_idx == 1)
		{
			// Previous and next change the page only inside 1..total, and the list is cleared
			// first so stale rows are not shown while the new page loads.
			if(RoleLabel_idx >= 0&&roleRank_pageInfos != null&&roleRank_pageInfos[RoleLabel_idx] != null)
			{
				tmp_idx = roleRank_pageInfos[RoleLabel_idx][1];
				if(tmp_idx > 1&&!Role_Req[RoleLabel_idx])
				{
					ItemList.delAllItem(RoleTopFamous);
					reqRoleRankList(RoleLabel_idx, tmp_idx - 1);
					Role_Req[RoleLabel_idx] = true;
					BaseInput.clearText("compage");
				}
			}
		}
		else if(RoleMain_idx == 3)
		{
			if(RoleLabel_idx >= 0&&roleRank_pageInfos != null&&roleRank_pageInfos[RoleLabel_idx] != null)
			{
				tmp_idx = roleRank_pageInfos[RoleLabel_idx][1];
				if(tmp_idx < roleRank_pageInfos[RoleLabel_idx][0]&&!Role_Req[RoleLabel_idx])
				{
					ItemList.delAllItem(RoleTopFamous);
					reqRoleRankList(RoleLabel_idx, tmp_idx + 1);
					Role_Req[RoleLabel_idx] = true;
					BaseInput.clearText("compage");
				}
			}
		}
		else if(RoleMain_idx == 2)
		{
			// Opens the page-number input prefilled with the current page; the typed value is
			// picked up by runRoleTop through the "compage" text.
			BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801", (String[][])null), roleRank_pageInfos[RoleLabel_idx][1] + "", 0, 1, 5, 1, false);
		}
		else if(RoleMain_idx == 0)
		{
			// Picking your own name opens your own role screen; any other name requests that
			// ruler's info from the server.
			if(roleRank_roleNames[RoleLabel_idx][RoleSel].equals(Role.getName()))
			{
				//查看自己信息
				statusTop = 7;
				PageMain.setStatus(42);
				RoleManager.init();
			}
			else
			{
				//查看其他君主信息
				statusTop = 2;
				destryRoleInfo();
				FriendManage.reqRoleInfo(-1L, roleRank_roleNames[RoleLabel_idx][RoleSel]);
				FriendManage.initKing(0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_\u63d0\u793a\u67e5\u770b\u541b\u4e3b\u4fe1\u606f", (String[][])null));
				CountryManager.initMainMenu();
				CountryManager.initTabSituation();
			}
		}
		
		return -1;
	}
	
	/**
	 * Draws the tab buttons, the paging bar, your own rank and the visible rows of the current
	 * ranking tab.
	 */
	static void drawRoleTop()
	{
		int tmp_pageTX = 0;
		
		int buttonH = UtilAPI.getButtonHeight(8);
		
		int tab_X = UtilAPI.ComSecondUI_X + 5;
		int RoletopListY = DevelopRole_button[1];//排行布局信息
		
		int tab_W = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		
		//排行按钮
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(8) * 2 + 5, tab_W, box_h);
		
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], 8, FamousGenralListReturn_button[2], 2547, RoleMain_idx == 4);
		
		
		int titleY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(8) * 2 + 5 + 5;
		
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, RoleMain_idx == 1);
		String pageText = SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", (String[][])null);
		if(RoleLabel_idx >= 0&&roleRank_pageInfos != null&&roleRank_pageInfos[RoleLabel_idx] != null)
		{
			pageText = roleRank_pageInfos[RoleLabel_idx][1] + "/" + roleRank_pageInfos[RoleLabel_idx][0];
		}
			
		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], pageText, RoleMain_idx == 2);
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, RoleMain_idx == 3);
		
		
		UtilAPI.drawButton(FamousRole_button[0], FamousRole_button[1], 12, FamousRole_button[2], RoleLabel_idx == 0 ? 2452 : 2453, RoleLabel_idx == 0);
		UtilAPI.drawButton(DevelopRole_button[0], DevelopRole_button[1], 12, DevelopRole_button[2], RoleLabel_idx == 1 ? 2440 : 2441, RoleLabel_idx == 1);
		UtilAPI.drawButton(ArmyRole_button[0], ArmyRole_button[1], 12, ArmyRole_button[2], RoleLabel_idx == 2 ? 2446 : 2447, RoleLabel_idx == 2);
		UtilAPI.drawButton(CityRole_button[0], CityRole_button[1], 12, CityRole_button[2], RoleLabel_idx == 3 ? 2438 : 2439, RoleLabel_idx == 3);
		
		tmp_pageTX = 0;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 2, DevelopRole_button[1] + UtilAPI.getButtonHeight(12) + 5, 10, tab_W + 6, "", false);
		UtilAPI.drawButton(tab_X - 3, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - buttonH/2 + 6, 10, tab_W + 6, "", false);
		
		if(ItemList.getItemNum(RoleTopFamous) <= 0)//列表为空
		{
			// The empty-state text indexes Role_Req, so a negative tab index is mapped to 0.
			if(RoleLabel_idx >= 0) tmp_pageTX = RoleLabel_idx;
			else tmp_pageTX = 0;
			
			RoletopListY = DevelopRole_button[1] + UtilAPI.getButtonHeight(12) + 5;
			UtilAPI.drawBox(5, tab_X, RoletopListY, tab_W, UtilAPI.ComSecondUI_H - RoletopListY - 5 - buttonH);
			UtilAPI.drawStokeText(Role_Req[tmp_pageTX]?SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][])null):SentenceExtraction.getSentenceByTitle(1903, "di_\u63d0\u793a\u65e0\u6392\u540d", (String[][])null), tab_X + 5, RoletopListY + 10, 8321219, 0, 0);
			UtilAPI.drawStokeTextRect(Role_Req[tmp_pageTX]?SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][])null):SentenceExtraction.getSentenceByTitle(1903, "di_\u63d0\u793a\u65e0\u6392\u540d", (String[][])null), UtilAPI.ComSecondUI_X + 10, titleY, UtilAPI.ComSecondUI_X + 10, titleY, tab_W, BasePaint.getFontHeight(), 13421772, 0);
		}
		else//开始绘制数据
		{
			short listY = ItemList.getPosInfo(RoleTopFamous)[1];
			String[] roomSellTitles = 
			{
					SentenceExtraction.getSentenceByTitle(1882, "di_\u6807\u9898\u6211\u7684\u58f0\u671b\u6392\u540d", (String[][])null) + ": ",
					SentenceExtraction.getSentenceByTitle(1883, "di_\u6807\u9898\u6211\u7684\u53d1\u5c55\u6392\u540d", (String[][])null) + ": ",
					SentenceExtraction.getSentenceByTitle(1884, "di_\u6807\u9898\u6211\u7684\u519b\u4e8b\u6392\u540d", (String[][])null) + ": ",
					SentenceExtraction.getSentenceByTitle(1885, "di_\u6807\u9898\u6211\u7684\u57ce\u6c60\u6392\u540d", (String[][])null) + ": ",
			};
				
			UtilAPI.drawStokeTextRect(roomSellTitles[RoleLabel_idx] + roleRank_selfRanks[RoleLabel_idx], UtilAPI.ComSecondUI_X + 10, titleY, UtilAPI.ComSecondUI_X + 10, titleY, tab_W, BasePaint.getFontHeight(), 13421772, 0);
			
			Share.drawShareBtn(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BaseRes.getResWidth(10800, 0) - 2, titleY + (BasePaint.getFontHeight() - BaseRes.getResHeight(10800, 0))/2);


			ItemList.drawScroll(RoleTopFamous, UtilAPI.ComSecondUI_X + tab_W - 5, listY, ItemList.getPosInfo(RoleTopFamous)[3]);
			// The clip is narrowed to the list area for the rows and restored afterwards, so rows
			// scrolled partly out of view do not draw over the header.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X + 5, listY - 3, tab_W, ItemList.getPosInfo(RoleTopFamous)[3] + 3);
			int offset = ItemList.getPosInfo(RoleTopFamous)[4];
			
			
			int box_W = 0;
			for(int i = 0; i < ItemList.getItemNum(RoleTopFamous); i++)
			{
				int y = ItemList.getItemPos(RoleTopFamous, i);
				//绘制可见列表部分
				if(y + mainTabPanel - offset <= 0||y - offset > ItemList.getPosInfo(RoleTopFamous)[3]) continue;
				int boxY = listY + y;
				box_W = tab_W - 15;
				int boxH = mainTabPanel;
				
				UtilAPI.drawBox(5, tab_X, boxY - offset, box_W, boxH);
				boolean sel = RoleMain_idx == 0&&ItemList.getSelectIdx(RoleTopFamous) == i;
				
				UtilAPI.drawString(i + 1 + ". " + roleRank_roleNames[RoleLabel_idx][i], tab_X + 5, listY + 5 + y - offset, 0, sel ? UIHandler.SysFontColor[0] : 8321219);
				
				UtilAPI.drawString("(" + roleRank_datas[RoleLabel_idx][i] + ")", tab_X + 5 + BasePaint.getStringWidth(1 + i + ". " + roleRank_roleNames[RoleLabel_idx][i]) + 20, listY + 5 + y - offset, 0, sel ? UIHandler.SysFontColor[0] : 8321219);
				
				if(sel)
				{
					UtilAPI.drawBox(3, tab_X - 2, boxY - offset - 3, tab_W - 5 - 6, boxH + 6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
	
	/**
	 * Rebuilds the list with one row of height mainTabPanel per cached name and focuses the first
	 * row; the share button key depends on the tab, and tab 1 has none.
	 */
	static void initTabRole()
	{
		ItemList.delAllItem(RoleTopFamous);
		if(roleRank_roleNames != null&&roleRank_roleNames[RoleLabel_idx] != null)
		{
			for(int i = 0; i < roleRank_roleNames[RoleLabel_idx].length; i++)
					ItemList.addItem(RoleTopFamous, mainTabPanel);
		}
		
		ItemList.setFocus(RoleTopFamous, 0);
		if (RoleLabel_idx ==0){
			Share.initShareBtn(Share.di_声望排名);
		}else if (RoleLabel_idx ==2){
			Share.initShareBtn(Share.di_军事排名);
		}else if (RoleLabel_idx ==3){
			Share.initShareBtn(Share.di_城池排名);
		}else{
			Share.initShareBtn("");
		}
	}
	
}
