package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {
	static int corpSubHeadMax;
	static private long ArmyId;
	static String[] corpSubHeadNames;
	static long[] corpRoleHonors;
	static String[][] corpRoleNames;
	static byte[][] corpRoleLevel;//等级
	static byte[][] corpRoleSexs;//性别
	static byte[][] corpRoleDuty;//军团职位
	
	static String[] corpReqRoleNames;
	
	static byte armymana_pointidx;
	static byte armystatus;
	static int countryJoinSet;
	
	/**
	 * 选择成员
	 */
	static byte memChoose_mainidx;
	static short[] memChoose_returnBtn;//成员选择返回按钮
	
	
	/**
	 * Returns 1 when a list row was confirmed, 0 when the return button was confirmed, and -1
	 * while nothing was chosen; memChoose_mainidx 0 means focus is on the list, 1 on the return
	 * button.
	 */
	public static int runArmyMemberChoose(){
		boolean popret = false;
		int ret = -1;
		
		int btnsel = UtilAPI.runButtonSelect();
		
		if (btnsel == 0) {
			if (BaseInput.isPointerAction(1, memChoose_returnBtn[0],memChoose_returnBtn[1],
					memChoose_returnBtn[2],memChoose_returnBtn[3])) {
				memChoose_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(262144)) {
				memChoose_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else {
				//列表
				if (memChoose_mainidx == 1) {
					if (BaseInput.isSingleKeyPressed(1)) {
						memChoose_mainidx = 0;
						BaseInput.clearState();
					}else if (BaseInput.isSingleKeyPressed(65536)) {
						popret = true;
						BaseInput.clearState();
					}
				}
				// Scroll mode 2 is passed while the button holds focus and 3 while the list does,
				// so the list reacts differently to keys when it is not focused.
				int itemret = ItemList.runItemList("choosemember", memChoose_mainidx != 0 ? 2:3);
				// An empty list cannot hold focus, so focus falls back to the return button.
				if (ItemList.getItemNum("choosemember") == 0 && memChoose_mainidx==0) {
					memChoose_mainidx = 1;
				}else if (itemret == ItemList.getItemNum("choosemember") && 
						memChoose_mainidx == 0) {
					memChoose_mainidx = 1;
				}else if (itemret <= -100) {
					memChoose_mainidx = 0;
				}else if (itemret >= 10000) {
					memChoose_mainidx = 0;
					popret = true;
				}
			}
		}
		
		// A button-select state of 2 confirms the current focus just as a key or pointer
		// confirmation does.
		if (popret || btnsel == 2) {
			if (memChoose_mainidx == 0) {
				ret = 1;
			}else if (memChoose_mainidx == 1) {
				ret = 0;
			}
		}
		
		return ret;
	}
	public static void drawArmyMemberChoose(){
		UIHandler.drawComSecondUI((short) 2707);
		UtilAPI.drawButton(memChoose_returnBtn[0],memChoose_returnBtn[1], 8, 
				memChoose_returnBtn[2],2547,memChoose_mainidx == 1);
		
		short x = ItemList.getPosInfo("choosemember")[0];
		short y = ItemList.getPosInfo("choosemember")[1];
		short w = ItemList.getPosInfo("choosemember")[2];
		short h = ItemList.getPosInfo("choosemember")[3];
		int total = ItemList.getItemNum("choosemember");
		
		// With no rows, the box shows the loading text while isReq is set and the empty-list text
		// otherwise.
		if (total <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(isReq? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null):
				SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null),
	                    x + 5, y + 10, 0x7EF8C3, 0,0);
			return;
		}
		
		ItemList.drawScroll("choosemember", x+w, y, h);
		// The row height divides the total by the item count of the list named by an empty string,
		// not "choosemember"; it equals this list's row height only when both lists hold the same
		// rows.
		int itemh = ItemList.getPosInfo("")[5] / ItemList.getItemNum("") - 3;
		short top = ItemList.getPosInfo("choosemember")[4];
		int[] backup = BasePaint.getClip();
		
		BasePaint.setClip(x, y - 3, w,h);
		for (int i = 0; i < ItemList.getItemNum("choosemember"); i++) {
			int ypos = ItemList.getItemPos("choosemember",i);
			// Rows wholly above the scroll top or starting below the visible height are skipped
			// before drawing.
			if (ypos + itemh - top <= 0 || ypos - top > h) {
				continue;
			}
			
			int fCut = ItemList.getSelectIdx("choosemember") == i ? 1 : 0;
			
			UtilAPI.drawBox(5, x, ypos+y - top - 3, w, itemh);
			
			//性别
			String sexText = "";
			// A sex value of 0 shows the female label; any other value shows the male label.
			if (corpRoleSexs[0][i] == 0) {
				sexText = SentenceExtraction.getSentenceByTitle(222, "di_女", null);
			}else {
				sexText = SentenceExtraction.getSentenceByTitle(221, "di_男", null);
			}
			
			String name = corpRoleNames[0][i] + "(" + sexText + " "
					+ SentenceExtraction.getSentenceByTitle(32,"res_将领等级",
							new String[][]{{"等级",
								corpRoleLevel[0][i]+""}})
								+ Country.getCorpsDutyName(corpRoleDuty[0][i]) + ")";
			
			int textX = x + 5;
			UtilAPI.drawString(name, textX, y + ypos - top, 0, 0x5FD6D6);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", null)+":"
					+ corpRoleHonors[i], textX, y + ypos - top + FontH, 0, 0x7EF8C3);
			
			if (fCut != 0) {
				UtilAPI.drawBox(3, x - 2, y + ypos - 3 + 0 - top, w + 4, itemh + 6);
			}
		}
		// The clip saved before the loop is restored so later drawing is not limited to the list
		// area.
		BasePaint.setClip(backup[0], backup[1], backup[2], backup[3]);
	}

	//成员管理 相关 变量
	public static short[] SecondContPos;
	static byte armyMana_labelidx;
	/**
	 * Must run before either tab is initialised, since both tabs size their lists from
	 * SecondContPos.
	 */
	public static void initArmyMemberMana(){
		int title_h = BaseRes.getResHeight(1876, 0);
		
		SecondContPos = new short[4];
		SecondContPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		SecondContPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + title_h + 5);
		SecondContPos[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		SecondContPos[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H - title_h - 10);
		
		short[][] labels = {
				{2179, 2175}
		};

		
		LablePanel.destory("armymembermana");
		LablePanel.newLablePanel("armymembermana", new short[]{(short)UtilAPI.ComSecondUI_X, 
				(short)UtilAPI.ComSecondUI_CONTENT_Y,(short)UtilAPI.ComSecondUI_W,(short)UtilAPI.ComSecondUI_CONTENT_H});
		// Only the first row of labels is added, so the panel holds the two tabs 2179 and 2175.
		for (int i = 0; i < 1; i++) {
			LablePanel.addTab("armymembermana", labels[i], "");
		}
		
		// -1 marks that no tab has been shown yet, so the next run always initialises a tab.
		armyMana_labelidx = -1;
	}
	
	public static int runArmyMemberMana(){
		int ret = -1;
		byte lastlabel = armyMana_labelidx;
		
		// The tab index is read before comparing, so a change of tab initialises the new tab this
		// frame and only runs it from the next frame on.
		LablePanel.run("armymembermana", 3);
		armyMana_labelidx = (byte) LablePanel.getSelectIdx("armymembermana");
		
		if (lastlabel == armyMana_labelidx) {//成员管理 
			if (armyMana_labelidx == 0) {//成员管理 审批
				ret = runArmyManaTabRecruit();
			}else if (armyMana_labelidx == 1) {//成员管理 调度
				ret = runArmyManaTabPoint();
			}
			return ret;
		}
		
		//标签切换或首次进入时初始化所选标签
		if (lastlabel != armyMana_labelidx || lastlabel == -1) {
			// On first entry the recruit tab is initialised whatever index the panel reports.
			if (armyMana_labelidx == 0 || lastlabel == -1) {//成员管理 审批
				initArmyManaTabRecruit();
				// The request is sent once; the flag stops repeat requests until a reply clears
				// it.
				if (corpReqRoleNames == null && !isReqRecruitArmy) {
					reqCountryCorpReqList(1);
					isReqRecruitArmy = true;
				}
			}else if (armyMana_labelidx == 1) {//成员管理 调度
				initArmyManaTabPoint();
				if (corpSubHeadNames == null && !isReqPointArmy) {//请求里面的子军团信息
					reqCountryCorpInfo(ArmyId);
					isReqPointArmy = true;
				}
			}
		}
		
		return ret;
	}
	public static void drawArmyMemberMane(){
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y,
				UtilAPI.ComSecondUI_W - 2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, 
				UtilAPI.ComSecondUI_W,2695,false);
		
		//标签
		LablePanel.draw("armymembermana");
		
		if (armyMana_labelidx == 0) {//成员管理 审批
			drawArmyManaTabRecruit();
		}else if (armyMana_labelidx == 1) {//成员管理 调度
			drawArmyManaTabPoint();
		}
	}
	
	//兵力申请 相关 变量
	public static boolean isReqRecruitArmy;
	static int FontH;
	static byte recruit_mainidx;
	static short[] page_CorpReqRoleList;//申请人列表页码：[0]总页数 [1]当前页
	static byte[] corpReqRoleLevel;//等级
	static byte[] corpReqRoleSexs;//性别
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;//默认按钮宽度
	static int BW2;//默认按钮宽度
	public static void initArmyManaTabRecruit(){
		final String[] btnCmdName = {"allagree", "alldelete", "recruitset", "up", "page", "down", "recruit_return"};
		CommandList.destroy("recruit",true);
		for (int i = 0; i < btnCmdName.length; i++) {
			Command.destroy(btnCmdName[i]);
		}
		
		Command.newCmd(btnCmdName[0], 8, 2701, 2701, "",BW2);
		Command.newCmd(btnCmdName[1], 8, 2640, 2640, "",BW2);
		Command.newCmd(btnCmdName[2], 8, 2709, 2709, "",BW2);
		Command.newCmd(btnCmdName[3], 8, 2612, 2612, "",BW);
		Command.newCmd(btnCmdName[4], 8, -1, -1, "0/0",BW);
		Command.newCmd(btnCmdName[5], 8, 2617, 2617, "",BW);
		Command.newCmd(btnCmdName[6], 8, 2547, 2547, "",BW);
		
		//两行按钮：上行三个操作，下行翻页与返回
		if (CommandList.newCmdGroup("recruit") == 0) {
			int x = UtilAPI.ComSecondUI_X + 5;
			// The upper row sits two button heights plus 10 above the content bottom, the lower
			// row one height plus 5, leaving a 5 pixel gap between them.
			int y1 = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 10 - BH * 2;
			int y2 = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
			// Spare width is split into 2 gaps for three wide buttons and 3 gaps for four narrow
			// ones; with width 200 and BW 40, gap2 is (200-10-160)/3 = 10.
			int gap1 = (UtilAPI.ComSecondUI_W - 10 - BW2 * 3) / 2;
			int gap2 = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("recruit", btnCmdName[0], x, y1);
			CommandList.addGroupCmd("recruit", btnCmdName[1], BW2 + x + gap1, y1);
			CommandList.addGroupCmd("recruit", btnCmdName[2], (BW2 + gap1) * 2 + x, y1);
			CommandList.addGroupCmd("recruit", btnCmdName[3], x, y2);
			CommandList.addGroupCmd("recruit", btnCmdName[4], BW + x + gap2, y2);
			CommandList.addGroupCmd("recruit", btnCmdName[5], (BW + gap2) * 2 + x, y2);
			CommandList.addGroupCmd("recruit", btnCmdName[6], x + (BW + gap2) * 3, y2);
		}
		
		ItemList.destroy("recruit");
		short[] pos = new short[4];
		pos[0] = SecondContPos[0];
		pos[1] = SecondContPos[1];
		pos[2] = SecondContPos[2];
		// The list is shortened by two button rows and 10 pixels of margin so it does not overlap
		// the buttons.
		pos[3] = (short) (SecondContPos[3] - BH * 2 - 10);
		ItemList.newItemList("recruit", pos);
		
		// One row is added per applicant; when names have not arrived yet the list starts empty.
		if (corpReqRoleNames != null) {
			for (int i = 0; i < corpReqRoleNames.length; i++) {
				ItemList.addItem("recruit", FontH + 6);
			}
		}
		
		recruit_mainidx = 0;
	}
	public static int runArmyManaTabRecruit(){
		int ret = -1;
		
		int btnsel = UtilAPI.runButtonSelect();
		
		if (btnsel == 0) {
			int index = ItemList.runItemList("recruit", recruit_mainidx == 0 ? 3:2);
			if (ItemList.getItemNum("recruit") == 0
					&& recruit_mainidx == 0) {
				recruit_mainidx = 1;
			} else if (index == ItemList.getItemNum("recruit")
					&& recruit_mainidx == 0) {
				recruit_mainidx = 1;
				BaseInput.clearState();
			} else if (index <= -100) {
				recruit_mainidx = 0;
			} else if (index >= 10000) {
				recruit_mainidx = 0;
				ret = 1;
			}
			
			//动作处理
			btnsel = UtilAPI.runButtonSelect();
			if (btnsel == 0) {
				//软件功能处理
				if ( CommandList.getSelectIdx("recruit") == 0 &&
					(BaseInput.isSingleKeyPressed(1)
						|| BaseInput.isSteadyKeyPressed(1))) {
					recruit_mainidx = 0;
					BaseInput.clearState();
				}
				if (BaseInput.isSingleKeyPressed(262144)){
					recruit_mainidx = 1;
					UtilAPI.initButtonSelect();
					// The back key moves focus to the last command, which is the return button.
					CommandList.setSelectIdx("recruit", CommandList.getCmdNum("recruit") - 1);
					BaseInput.clearState();
				}
				String cmdret = CommandList.run("recruit", recruit_mainidx == 1 ? 3:2);
				// A command result ending in "2" confirms that command; one ending in "1" only
				// moves focus to the buttons.
				if (cmdret.endsWith("2")) {
					ret = 1;
				}
				else if (cmdret.endsWith("1")) {
					recruit_mainidx = 1;
				}
			}
			
		}

		// Confirming with focus on the list opens the popup for the chosen applicant and sets
		// status 7.
		if (btnsel == 2 || ret != -1) {
			if (recruit_mainidx== 0) {
				initArmyManaPop(0);
				armystatus = 7;
			}
			else if (recruit_mainidx == 1) {
				byte idx = CommandList.getSelectIdx("recruit"); 
				if (idx == 0) {
					reqCountryCorpMemCtrl(ArmyId, 8, -1, -1, 1, 1, 1);
					//init ui
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(411, "di_联网全部批准", null));
				}else if (idx == 1) {
					reqCountryCorpMemCtrl(ArmyId, 9, -1, -1, 1, 1, 1);
					//init ui
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(412, "di_联网全部删除", null));
				}else if (idx == 2) {
					armystatus = 6;//设置界面
					initRecruitSet(countryJoinSet);
				}else if (idx == 3) {//up
					// Paging is refused while a request is pending and at the first page; page
					// numbers start at 1.
					if (page_CorpReqRoleList[1] > 1 && !isReqRecruitArmy) {
						reqCountryCorpReqList(page_CorpReqRoleList[1] - 1);
						isReqRecruitArmy = true;
					}
				}else if (idx == 4) {//page
					
				}else if (idx == 5) {//down
					// [0] holds the total page count, so "down" stops on the last page.
					if (page_CorpReqRoleList[1] < page_CorpReqRoleList[0]
							&& !isReqRecruitArmy) {
						reqCountryCorpReqList(page_CorpReqRoleList[1] + 1);
						isReqRecruitArmy = true;
					}
				}else if (idx == 6) {//return
					// Clearing both lists makes the next entry request fresh data.
					corpSubHeadNames = null;
					corpReqRoleNames = null;
					return 0;
				}
			}
		}
		
		if (isReqRecruitArmy) {
			UtilAPI.showHourGlass();
		}
		// The tab always returns -1 here; only the return command yields 0.
		return -1;
	}
	public static void drawArmyManaTabRecruit(){
		
		if (page_CorpReqRoleList != null) {
			Command.resetDec("page", (int)page_CorpReqRoleList[1] + "/" + (int)page_CorpReqRoleList[0]);
		}
		CommandList.draw("recruit",recruit_mainidx == 1,false);
		
		//item
		short x = ItemList.getPosInfo("recruit")[0];
		short y = ItemList.getPosInfo("recruit")[1];
		short w = ItemList.getPosInfo("recruit")[2];
		short h = ItemList.getPosInfo("recruit")[3];
		// Rows are drawn only when there are items and no request is pending; otherwise the
		// loading or empty text is shown.
		if (ItemList.getItemNum("recruit") > 0 && !isReqRecruitArmy) {
			ItemList.drawScroll("recruit", x+w, y, h);
			int itemh = ItemList.getPosInfo("recruit")[5] / ItemList.getItemNum("recruit") - 3;
			short top = ItemList.getPosInfo("recruit")[4];
			int[] backup = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h );
			for (int i = 0; i < ItemList.getItemNum("recruit"); i++) {
				int ypos = ItemList.getItemPos("recruit",i);
				if (ypos + itemh - top <= 0 || ypos - top > h) {
					continue;
				}
				
				int fCut = ItemList.getSelectIdx("recruit") == i 
					&& recruit_mainidx == 0  ? 1 : 0;
				
				UtilAPI.drawBox(5, x, ypos+y - top, w, itemh);
				//性别
				String sexText = "";
				if (corpReqRoleSexs[i] == 0) {
					sexText = SentenceExtraction.getSentenceByTitle(222, "di_女", null);
				}else {
					sexText = SentenceExtraction.getSentenceByTitle(221, "di_男", null);
				}
				UtilAPI.drawString(corpReqRoleNames[i] + "(" + sexText + " "
						+ SentenceExtraction.getSentenceByTitle(32,"res_将领等级",
								new String[][]{{"等级",
									corpReqRoleLevel[i]+""}}) + ")",
						x + 5, y + ypos - top, 0, 0x339999);
				if (fCut != 0) {
					UtilAPI.drawBox(3, x - 2, y + ypos - 3 + 0 - top, w + 4, itemh + 6);
				}
			}
			BasePaint.setClip(backup[0], backup[1], backup[2], backup[3]);
			UtilAPI.drawButton(x, y + h, 10, w, "", false);
		}else {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(isReqRecruitArmy ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null)
					: SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), 
					x+5, y+10, 0x7EF8C3, 0, 0);
		}
	}
	public static void initArmyManaTabPoint(){
		final String[] btnCmdName = {"point_return"};
		CommandList.destroy("point",true);
		for (int i = 0; i < btnCmdName.length; i++) {
			Command.destroy(btnCmdName[i]);
		}
		
		Command.newCmd(btnCmdName[0], 8, 
				2547, 2547, "",BW);
		
		if (CommandList.newCmdGroup("point") == 0) {
			int x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			CommandList.addGroupCmd("point", btnCmdName[0], x, y);
		}
		
		ItemList.destroy("point");
		short[] pos = new short[4];
		pos[0] = SecondContPos[0]; 
		// The list starts one font height lower, leaving a line above it for a heading.
		pos[1] = (short) (SecondContPos[1] + FontH);
		pos[2] = SecondContPos[2];
		pos[3] = (short) (SecondContPos[3] - BH - 5 - FontH);
		ItemList.newItemList("point", pos);
		
		// One row is added for each slot up to corpSubHeadMax, whether or not names have arrived.
		for (int i = 0; i < corpSubHeadMax; i++) {
			ItemList.addItem("point", FontH + 6);
		}

		armymana_pointidx = 0;
	}

	static boolean isReqPointArmy;
	static boolean isReq;
	
}
