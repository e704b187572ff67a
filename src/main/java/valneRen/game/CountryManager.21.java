package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager{

	static int BH =UtilAPI.getButtonHeight(8);
	static int BW;
	static int FontH;
	public static short[] SecondContPos;
	static byte ManageStatus;  //0-军团成员一级状态， 1-军团管理(府邸管理)
	static int BOX_H;
	static String DeputyHeaderCom;
	static String DeputyHeaderList;
	static byte armyMember_mainidx;
	static byte armyMember_labelidx;
	
	static long ArmyId;
	static byte armystatus;     //一级管理面板状态

	static short[] [] page_CorpRoleList;  //军团成员 页数, 第一个代表最大页数, 第二个代表现在页数
	static boolean isReqReputation;
	static boolean isReqZhanGong;
	//军团成员列表信息
	static String[] [] corpRoleNames;
	static long[] corpRoleFigCredits;
	static long[] corpRoleHonors;
	static byte[] [] corpRoleSexs;
	static byte[] [] corpRoleLevel; 
	static byte[] [] corpRoleDuty;
	//副团信息
	static long[] corpSubHeadIds ;
	static String[] corpSubHeadNames ;
	static byte[] corpSubHeadSexs ;
	static byte[] corpSubHeadLevel ;
	static long[] corpSubHeadFigCredit;
	static long[] corpSubHeadHonor;
	
	static int DeputyHead_idx;   //选中的按钮,  0 -- 为查看详细信息的方法  , 1-- 为菜单栏
	static int DeputyItem_sel;   	//选中的副团长
	static boolean isDeputyReq; //副团请求标志

	static int chooseArmyMenage() {
		int question = -1;
		int labelIdx = LablePanel.getSelectIdx("armymember");
		if (armyMember_mainidx == 0) {
			if (Country.getSelfCorpsDuty() != 0) {
				initArmyMemberPop(0);
			}else{
				// Only a member whose own duty is 0 may act on the rows it picks. The rank of the
				// chosen row selects the pop-up: rank 0 gives pop-up 0, rank 1 gives 2, and rank 2
				// gives 1.
				byte rank = corpRoleDuty[armyMember_labelidx] [ItemList.getSelectIdx("armymember")];
				if (rank ==0) {
					initArmyMemberPop(0);
				} else if (rank ==1) {
					initArmyMemberPop(2);
				} else if (rank ==2) {
					initArmyMemberPop(1);
				}
			}
			armystatus = 3;
		}else if (armyMember_mainidx == 1) {//军团管理
			byte sel = CommandList.getSelectIdx("armymember");
			switch (sel) {
			case 0:
				String text = SentenceExtraction.getSentenceByTitle(481, "di_成员上限", (String[][])null) + Country.getCorpsMemMax() + "\n"
						+ SentenceExtraction.getSentenceByTitle(482, "di_提升花费", (String[][])null);
				UtilAPI.initComBigTip(text, 0);
				armystatus = 11;
				break;
			case 1:
				UIHandler.isDrawAlph = true;
				initArmyMemberMana();
				armystatus = 5;
				break;
			case 2:
				boolean isrequest ;
				if(labelIdx == 0){
					isrequest = isReqReputation;
				}else{
					isrequest = isReqZhanGong;
				}
				// Paging is refused while that tab's request is still pending. Without this check,
				// repeated presses would send overlapping requests and clear the list more than
				// once.
				if (page_CorpRoleList[armyMember_labelidx] [1]>1 && !isrequest) {
					//请求第n页
					reqCountryCorpRoleList(armyMember_labelidx, page_CorpRoleList[armyMember_labelidx] [1] -1);
					if(labelIdx == 0){
						isReqReputation = true;
					}else{
						isReqZhanGong = true;
					}

					ItemList.delAllItem("armymember");
				}
				break;
			case 3:
				break;
			case  4:
				boolean isRequest ;
				if(labelIdx == 0){
					isRequest = isReqReputation;
				}else{
					isRequest = isReqZhanGong;
				}
				if (page_CorpRoleList[armyMember_labelidx] [1] <page_CorpRoleList[armyMember_labelidx] [0] && !isRequest) {
					reqCountryCorpRoleList(armyMember_labelidx, page_CorpRoleList[armyMember_labelidx] [1] +1);
					if(labelIdx == 0){
						isReqReputation = true;
					}else{
						isReqZhanGong = true;
					}
					ItemList.delAllItem("armymember");
				}
				break;
			case  5:
				// Clearing the names before the cached lists are freed means the data is treated
				// as gone even if the free fails partway.
				corpRoleNames =null;
				//释放军团成员数据
				destroyCorpReqRoleList();
				CommandList.destroy("armymember", true);
				ItemList.destroy("armymember");
				question = 0;
				break;

			default:
				break;
			}
		}

		return question;
	}

	public static int runArmyMember(){
		int question = -1;
		boolean isSelClick =false;
		int button = UtilAPI.runButtonSelect();
		LablePanel.run("armymember", 3);
		int labelIdx = LablePanel.getSelectIdx("armymember");
		if (button ==0 ) {
			if (armyMember_labelidx == labelIdx) {
				// The list takes input only while it has focus (mode 3 when armyMember_mainidx is
				// 0, else 2). Reaching past the last item, or an empty list, hands focus back to
				// the command bar.
				int ItemSel = ItemList.runItemList("armymember", armyMember_mainidx == 0 ? 3 : 2);
				if (ItemList.getItemNum("armymember") == 0 && armyMember_mainidx == 0) {
					armyMember_mainidx = 1;
				}else if (ItemSel == ItemList.getItemNum("armymember") && armyMember_mainidx == 0 ) {
					armyMember_mainidx = 1;
				}else if (ItemSel <= -100 ) {
					armyMember_mainidx = 0;
				}else if (ItemSel >= 10000) {
					armyMember_mainidx = 0;
					isSelClick =true;
				}
				button = UtilAPI.runButtonSelect();
				if (button ==0) {
					if ( (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))
							&& CommandList.getSelectIdx("armymember") ==0) {
						if (armyMember_mainidx == 1) {
							armyMember_mainidx = 0;
							BaseInput.clearState();
						}
					}
					// Key 262144 always jumps straight to the last command in the bar. The
					// selection is set before CommandList.run so the same frame already shows that
					// command as focused.
					if (BaseInput.isSingleKeyPressed(262144)) {
						armyMember_mainidx = 1;
						UtilAPI.initButtonSelect();
						CommandList.setSelectIdx("armymember", CommandList.getCmdNum("armymember") - 1);
						BaseInput.clearState();
					}
					String cmd = CommandList.run("armymember", armyMember_mainidx == 1 ? 3 : 2);
					// A command result ending in "2" counts as a confirm and goes through the same
					// path as the confirm button. One ending in "1" only moves focus to the
					// command bar.
					if (cmd.endsWith("2")) {
						armyMember_mainidx = 1;
						isSelClick =true;
					}else if (cmd.endsWith("1")) {
						armyMember_mainidx = 1;
						BaseInput.clearState();
					}

				}
			}else if (armyMember_labelidx != labelIdx){
				armyMember_labelidx = (byte) labelIdx;
				boolean isRequest;
				if(labelIdx == 0){
					isRequest = isReqReputation;
				}else{
					isRequest = isReqZhanGong;
				}
				if (!isRequest) {//未请求的标签清空后重新请求
					//首先清空数据
					ItemList.delAllItem("armymember");
					armyMember_mainidx = 1;

					if(armyMember_labelidx == 0){
						isReqReputation = true;
					}else{
						isReqZhanGong = true;
					}
					if (ManageStatus == 0) {
						short page ;
						// A stored page number of 0 or less, or no page table at all, falls back
						// to page 1.
						if (page_CorpRoleList !=null && page_CorpRoleList[labelIdx] [1]>0) {
							page = page_CorpRoleList[labelIdx] [1];
						}else{ //无效信息，到第一页
							page = 1;
						}
						reqCountryCorpRoleList(armyMember_labelidx, page);
					}else if (ManageStatus == 1) {
						initArmyFuManage();
					}

				}
			}

		}
		if (button == 2 ||  isSelClick ) {
			if (ManageStatus == 0) {
				question = chooseArmyMenage();
			}else if (ManageStatus == 1) {
				if (armyMember_mainidx ==1 && CommandList.getSelectIdx("armymember")==0) { //府邸
					question = 0;
				}
			}
		}
		
		return question;
	}


	static void initArmyFuManage() {
		// Each row is two text lines with 3 pixels of padding per line, but never less than 50
		// pixels.
		int h = 2 * (FontH +3);
		if (h < 50) {
			h = 50;
		}
		ItemList.destroy("armymember");
		short[] rect = new short[4];

		rect[0] = SecondContPos[0];
		rect [1] = SecondContPos[1];
		rect [2] = SecondContPos[2];
		// The list height leaves room for two button rows and a 10 pixel margin. The four rows are
		// fixed slots, not data from the server.
		rect [3] = (short) (SecondContPos[3] -10  - 2* BH);
		ItemList.newItemList("armymember", rect);

		int size = 4 ;
		for (int idx = 0; idx < size; idx++) {	
			ItemList.addItem("armymember", h);
		}
	}

	public static void drawArmyMember() {			//军团成员信息框
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X  + 1, UtilAPI.ComSecondUI_Y
				, UtilAPI.ComSecondUI_W -2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X , UtilAPI.ComSecondUI_Y, 9
				 , UtilAPI.ComSecondUI_W, 2695, false);
		LablePanel.draw("armymember");

		if (page_CorpRoleList !=null && armyMember_labelidx !=-1&& ManageStatus == 0) {
			Command.resetDec("page", page_CorpRoleList[armyMember_labelidx] [1] + "/" + page_CorpRoleList[armyMember_labelidx] [0]);
		}
		CommandList.draw("armymember", armyMember_mainidx == 1, false);
		short[] rect = SecondContPos;
		// The member view keeps two button rows below the list and the mansion view keeps one.
		// Each button row takes away BH of list height, plus a 10 pixel margin.
		int listH = rect[3] - 10 - (ManageStatus == 0 ? BH * 2 : BH);
		if (ItemList.getItemNum("armymember") <= 0) {
            UtilAPI.drawBox(5, rect[0], rect[1], rect[2], listH);
			UtilAPI.drawStokeText(  (armyMember_labelidx ==0 ? isReqReputation :  isReqZhanGong) ?
									SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][])null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][])null),
									rect[0]+5, rect[1]+10, 8321219, 0, 0);
		}else{
			ItemList.drawScroll("armymember", rect[0] + rect[2], rect[1], listH);
			// maxNum is the height of one row minus 3. For example, a total height of 300 over 5
			// items gives 57. This assumes rows of equal height and is only reached when the item
			// count is above 0, which avoids a division by zero.
			int maxNum = ItemList.getPosInfo("armymember")[5] / ItemList.getItemNum("armymember") - 3;
			short scrollPos = ItemList.getPosInfo("armymember")[4];
			int[] pos = BasePaint.getClip();
			BasePaint.setClip(rect[0], rect[1] - 3, rect[2], listH);

			for (int idx = 0; idx < ItemList.getItemNum("armymember"); idx++) {
				int itemPos = ItemList.getItemPos("armymember", idx);
				// A row is drawn only if some part of it falls inside the visible window of height
				// listH after scrolling.
				if (itemPos + maxNum - scrollPos > 0 && itemPos - scrollPos <= listH) {
					boolean isFocus = ItemList.getSelectIdx("armymember") == idx && armyMember_mainidx == 0;
					int py = itemPos + rect[1] ;
					int cy = py - scrollPos;
					UtilAPI.drawBox(5, rect[0], cy, rect[2],  maxNum);

					if (ManageStatus == 0) {
						byte sex = corpRoleSexs[armyMember_labelidx] [idx];
						String sexTxt = "";
						if (sex ==0) {
							sexTxt = SentenceExtraction.getSentenceByTitle(222, "di_女", (String[][])null);
						}else{
							sexTxt = SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][])null);
						}
						String txt = corpRoleNames[armyMember_labelidx] [idx] + "(" + sexTxt +" "
									+ SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", ""+corpRoleLevel[armyMember_labelidx] [idx]}})+ Country.getCorpsDutyName(corpRoleDuty[armyMember_labelidx] [idx]) + ")";
						int fgColor =6280918;
						UtilAPI.drawString(txt , rect [0]+ 5, cy, 0, fgColor);
						if (armyMember_labelidx ==0) {
							txt = SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", (String[][])null);
							// The honour and credit arrays are indexed by row alone, unlike the
							// per-tab name arrays. They therefore hold only the current tab's
							// page.
							txt = txt + ":" + corpRoleHonors[idx];
							UtilAPI.drawString(txt , rect [0]+ 5, cy + FontH, 0, 8321219);
						}else if (armyMember_labelidx ==1){
							txt = SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", (String[][])null);
							txt = txt + ":" + corpRoleFigCredits[idx];
							UtilAPI.drawString(txt , rect [0]+ 5, cy + FontH, 0, 8321219);
						}
					}
					if (isFocus) {
						UtilAPI.drawBox(3, rect[0] - 2, py - 3 - scrollPos, rect[2]+4, maxNum+6);
					}
				}
			}
			BasePaint.setClip(pos[0], pos[1], pos[2], pos[3]);
		}
		UtilAPI.drawButton(rect[0]-2, rect[1] + listH, 10, rect[2]+ 10, "", false);
	}

	static void initDeputyHeader(){//副团信息列表
		CommandList.destroy(DeputyHeaderCom, false);
		Command.newCmd("depheadreturn", 8, 2547, 2547, "提升成员上限", BW);
		if (CommandList.newCmdGroup(DeputyHeaderCom) ==0) {
			int x =UtilAPI.ComSecondUI_X +5, y = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H-5-BH;
			
			CommandList.addGroupCmd(DeputyHeaderCom, "depheadreturn", x + UtilAPI.ComSecondUI_W - 10 - BW, y );
		}
		ItemList.destroy(DeputyHeaderList);
		short x = (short)(UtilAPI.ComSecondUI_X +5),y = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), w = (short)(UtilAPI.ComSecondUI_W -10), h = (short)(UIHandler.BOX_H - 5);
        short[] rect = {x,y,w,h};
		// Each deputy row holds three text lines (name, credit and honour), with a minimum height
		// of 70 pixels.
		int mh = 3* FontH;
		if (mh < 70) {
			mh = 70;
		}
		int size;
		// A null name array means no reply has arrived yet. The request goes out, and
		// runDeputyHeader rebuilds the list once names are present and isDeputyReq is still true.
		if (corpSubHeadNames== null) {
			reqCountryCorpInfo(ArmyId);
			isDeputyReq = true;
			size = 0;
		}else{
			size = corpSubHeadIds !=null ?  corpSubHeadIds.length : 0;
		}

		ItemList.newItemList(DeputyHeaderList, rect);
		for (int i = 0; i < size; i++) {
			ItemList.addItem(DeputyHeaderList, mh);
		}

		DeputyHead_idx =1;//1-- 菜单栏
	}

	static int runDeputyHeader(){
		boolean clickreturn = false;
		// The list is rebuilt only once per reply, because isDeputyReq is cleared right after the
		// rebuild.
		if (corpSubHeadNames != null && isDeputyReq) {
			initDeputyHeader();
			isDeputyReq = false;
		}
		int key = UtilAPI.runButtonSelect();
		if (key ==0) {	
			DeputyItem_sel = ItemList.getSelectIdx(DeputyHeaderList);
			if (DeputyHead_idx ==1 && BaseInput.isSingleKeyPressed(1)) {
				//菜单移动到角色详情
				DeputyHead_idx = 0;
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(262144)) {
				DeputyHead_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			String cmd = CommandList.run(DeputyHeaderCom, DeputyHead_idx ==1 ? 3 : 2);
			if (cmd.endsWith("2")) {
				DeputyHead_idx = 1;
				clickreturn = true;
			}else if (cmd.endsWith("1")) {
				DeputyHead_idx = 1;
				BaseInput.clearState();
			}
			
			int ItemSel = ItemList.runItemList(DeputyHeaderList, DeputyHead_idx ==0 ? 3 : 2);
			if (ItemList.getItemNum(DeputyHeaderList) == 0 && DeputyHead_idx ==0) {
				DeputyHead_idx = 1;         //菜单赋值
			}else if (ItemSel == ItemList.getItemNum(DeputyHeaderList) && DeputyHead_idx ==0 ) {
				DeputyHead_idx = 1;  //菜单赋值
			}else if (ItemSel <= -100 ) {
				DeputyHead_idx = 0;
			}else if (ItemSel >= 10000) {
				DeputyHead_idx = 0;
				clickreturn = true;
			}
		}
		
		if (key == 2 || clickreturn) {	
			if (DeputyHead_idx == 0) {
				// Opening one's own entry goes to the local role page. Anyone else is looked up by
				// id from the server, shown behind a connecting tip.
				if (corpSubHeadNames[DeputyItem_sel].equals(Role.getName())) {//查看的是自己 
					RoleManager.init();
					PageMain.setStatus(42);
				}else{
					armystatus = 15;
					FriendManage.reqRoleInfo(corpSubHeadIds[DeputyItem_sel], corpSubHeadNames[DeputyItem_sel]);
					UtilAPI.initComConnectTip( SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", (String[][])null));
				}
				
			}else if (DeputyHead_idx ==1) { //点击提升按钮
				return 0;
			}
		}
		if (isDeputyReq) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}

	static void drawDeputyHeader(){
		UIHandler.drawComSecondUI((short)3774);
		CommandList.draw(DeputyHeaderCom, DeputyHead_idx ==1, false);
		short x = (short)(UtilAPI.ComSecondUI_X +5),y = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), w = (short)(UtilAPI.ComSecondUI_W -10), h = (short)(UIHandler.BOX_H - 5);
		if (ItemList.getItemNum(DeputyHeaderList) <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);

			UtilAPI.drawString((isDeputyReq) ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][])null)
					 : SentenceExtraction.getSentenceByTitle(483, "di_副团信息", (String[][])null), x+5 , y+5, 0, UIHandler.SysFontColor[0]);
		}else{
			UtilAPI.drawButton(x, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH-BH/2, 10, 
					w, "", false);
			
			ItemList.drawScroll(DeputyHeaderList, x+ w, y, h);
			int maxNum = ItemList.getPosInfo(DeputyHeaderList)[5] / ItemList.getItemNum(DeputyHeaderList) - 3;
			short scrollPos = ItemList.getPosInfo(DeputyHeaderList)[4];
			int[] pos = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (int idx = 0; idx < ItemList.getItemNum(DeputyHeaderList); idx++) {
				int itemPos = ItemList.getItemPos(DeputyHeaderList, idx);
				if (itemPos + maxNum - scrollPos  > 0 && itemPos - scrollPos <= h) {
					boolean isFocus = ItemList.getSelectIdx(DeputyHeaderList) == idx && DeputyHead_idx ==0;
					int py = itemPos + y ;
					int cy = py - scrollPos;
					UtilAPI.drawBox(5, x, cy, w,  maxNum);

					// The sex byte indexes a two-item array directly, so 0 gives the female text
					// and 1 the male text. Any other value is out of range.
					String text = new String[]{SentenceExtraction.getSentenceByTitle(222, "di_女", (String[][])null), SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][])null)} [corpSubHeadSexs[idx]]
							+ SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级",corpSubHeadLevel[idx]+""}})+ ")";
					int fgColor =6280918;
					// The spare height in the row, maxNum minus three lines, is split into
					// quarters. The lines are placed at 1/4, 2/4 and 3/4 of that spare height. For
					// example, maxNum 67 with FontH 15 gives offsets of 5, 11 and 16.
					int offset = (maxNum-3 * FontH) * 1/4;
					text = corpSubHeadNames[idx] + "(" + text;
					UtilAPI.drawString(text , x+ 5, cy +offset, 0, fgColor);
					offset = (maxNum-3 * FontH) * 2/4;
					
					text = SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", (String[][])null);
					text = text + ":" + corpSubHeadFigCredit[idx];
					UtilAPI.drawString(text , x+ 5, cy + FontH +offset, 0, 8321219);
					offset = (maxNum-3 * FontH) * 3/4;
					
					text = SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", (String[][])null);
					text = text + corpSubHeadHonor[idx];
					UtilAPI.drawString(text , x+ 5, cy + 2 * FontH + offset, 0, 8321219);
					
					if (isFocus) {
						UtilAPI.drawBox(3, x- 2, py - 3 - scrollPos, w+4, maxNum+6);
					}
				}
			}
			BasePaint.setClip(pos[0], pos[1], pos[2], pos[3]);
		}
	}

}
