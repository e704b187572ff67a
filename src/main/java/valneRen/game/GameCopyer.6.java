package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.FB;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class GameCopyer {
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	static int FontH = BasePaint.getFontHeight();
	static int GAP_X;
	static int BOX_W = UtilAPI.ComSecondUI_W - 15; //box宽度
	static int BW; //按钮宽
	static int BW2; //中间按钮的宽
	static int BH; //按钮高
	static byte Copyer_status;
	static int BOX_H; //box高度
	static String CopyerGonglueList;
	static byte STATELESS = 0;
	static boolean CopyerGonglueReq = false; 
	static int MainCopyerSecondBox_h; //副标题栏高度
	static int CopyerGongLue_Idx = 0;//玩法攻略的index 0:itemlist 1：按钮
	static short[] CreateQuaeaBtn_Left; //左箭头按钮位置
	static public String[] records_cname; //通关者名字
	static public String[] records_ccountry;// 通关者国家
	static public long[] records_time; // 通关时间
	static public long[] records_mailid; // 通关录像的邮件id
	static public short[][] chapter_sections;
	static int ChooseSelect = 0;
	static int CopyerUniteSelect = 0;
	static short[] CreateQuaeaBtn_Right; //右箭头按钮位置
	static int CreateSecondBox_h;
	static String CreateSelectCom;
	static int CreateSelCom_Sel; //当前选择的Team_SectionIds下标
	static public int[][] Team_TeamIds = null;
	public static short[] Team_SectionIds;
	static String CreateCopyerList;
	static String CreateCopyerCom;
	static boolean isCreateQuaeaReq = false; // 是否正在请求组队数据
	static int CreateMain_Idx = 0;
	/**
	 * 通关录像（玩法攻略） init
	 */
	static void initCopyerGonglue(){
		MainCopyerSecondBox_h = 0;
		String[] cmdName = { "copyergonglue_return" };
		BOX_W = UtilAPI.ComSecondUI_W - 15; //box宽度
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - 5 - BH; 
		CommandList.destroy(CopyerGonglueList, true);
		//创建副标题栏
		MainCopyerSecondBox_h += 30;
		//创建command
		Command.newCmd(cmdName[0], 8, 2547,
				2547, "", BW);
		// 创建cmdlist
		if(CommandList.newCmdGroup(CopyerGonglueList) == 0){
			CommandList.addGroupCmd(CopyerGonglueList, cmdName[0],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		// 创建itemlist
		ItemList.destroy(CopyerGonglueList);
		// Cleared on every init, so the else branch below always runs and the records are fetched
		// again rather than reused from an earlier visit.
		records_cname = null;
		if ((records_cname != null)) {
			initGongLueList();
		} else {
			CopyerGonglueReq = true;
			GameCopyer.reqFBRecords(chapter_sections[CopyerUniteSelect][ChooseSelect]);
		}
		CopyerGongLue_Idx = 0;
	}
	/**
	 * init 玩法攻略ItemList
	 */

	static void initGongLueList() {
		// Each row holds two text lines (name and time) and is never shorter than 50 px. For
		// example, FontH 20 gives 50, and FontH 30 gives 60.
		int height = FontH * 2 < 50 ? 50 : FontH * 2;

		short[] btnPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + MainCopyerSecondBox_h + 5 + 5),
				(short) (Copyer_status == 0 ? BOX_W : BOX_W - 5),
				(short) (BOX_H - MainCopyerSecondBox_h - 5 - 5), };
		// 创建ItemList
		if (ItemList.newItemList(CopyerGonglueList, btnPos) == 0) {
			for (int i = 0; i < records_cname.length; i++) {
				ItemList.addItem(CopyerGonglueList, height);
			}
		}
		ItemList.setFocus(CopyerGonglueList, 0);
	}
	static int ItemListCopyerGonglue;
	/**
	 * 玩法攻略run
	 */
	static int runCopyerGonglue() {
		// The list can be built only after the records request has filled records_cname;
		// CopyerGonglueReq makes sure this happens only once per request.
		if(records_cname != null && CopyerGonglueReq){
			CopyerGonglueReq = false;
			initGongLueList();
		}
		String listName = CopyerGonglueList;
		int index = UtilAPI.runButtonSelect();
		int iLis = 0;
		ItemListCopyerGonglue = ItemList.getSelectIdx(listName);
		int cmds = 0;
		byte iCmdS = CommandList.getSelectIdx(listName);
		if (index == 0) { // 如果按键没有按下
			if(CopyerGongLue_Idx == 1 && CommandList.getSelectIdx(listName) == 0 && BaseInput.isSingleKeyPressed(1)){
				CopyerGongLue_Idx = 0;
				BaseInput.clearState();
			}
			// Key 262144 jumps focus straight to the last command, which is return, and the frame
			// ends there.
			if (BaseInput.isSingleKeyPressed(262144)){
				CopyerGongLue_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(listName, CommandList.getCmdNum(listName) - 1);
				BaseInput.clearState();
				return -1;
			}
			// CommandList runing
			String cmdname = CommandList.run(listName,
					CopyerGongLue_Idx == 1 ? 3 : 2);
			// A command name ending in "2" means it was confirmed, and one ending in "1" means it
			// only took focus.
			if (cmdname.endsWith("2")) {
				BaseInput.clearState();
				cmds = 1;
			}
			if(cmdname.endsWith("1")){
				CopyerGongLue_Idx = 1;
				BaseInput.clearState();
				return -1;
			}
			// With an empty list and no request in flight, focus moves to the return button so the
			// screen cannot get stuck on an empty list.
			if(ItemList.getItemNum(listName) <=0 && CopyerGongLue_Idx == 0 && !CopyerGonglueReq){
				CopyerGongLue_Idx = 1;
			}else{
				// ItemList runing
				iLis = ItemList.runItemList(listName,
						CopyerGongLue_Idx != 0 ? 2 : 3);
				// Moving past the last item returns the item count, and focus then goes down to
				// the button row. Values of 10000 or more mean an item was confirmed, and this
				// opens the popup below.
				if(iLis == ItemList.getItemNum(listName) && CopyerGongLue_Idx == 0){
					CopyerGongLue_Idx = 1;
				}else if (iLis <= -100) {
					CopyerGongLue_Idx = 0;
				}else if(iLis >= 10000){
					CopyerGongLue_Idx = 0;
					cmds = 1;
					BaseInput.clearState();
				}
			}
		}
		if (CopyerGonglueReq) {
			UtilAPI.showHourGlass();
		}
		if (index == 2 || cmds != 0) {
			if (CopyerGongLue_Idx == 0) { //弹出操作列表
				STATELESS = 10;
				initGongluePop();// list
			} else if (CopyerGongLue_Idx == 1 && iCmdS == 0){
				return 0; // 返回
			}
			
		}
		return -1;
	}

	static void drawCopyerGonglue() {
		UIHandler.drawComSecondUI((short) 3711); //画二级框架
		//按钮
		CommandList.draw(CopyerGonglueList, CopyerGongLue_Idx == 1, false);
		// 画列表框
		short l_x,l_y,l_w,l_h;
		// Until the list exists (while the request is still pending), the same rectangle that
		// initGongLueList will use is computed here, so the title bar and placeholder box are
		// drawn in the right place.
		if (ItemList.getPosInfo(CopyerGonglueList) == null) {
			short[] btnPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
					(short) (UtilAPI.ComSecondUI_CONTENT_Y + MainCopyerSecondBox_h + 5 + 5),
					(short) (Copyer_status == 0 ? BOX_W : BOX_W - 5),
					(short) (BOX_H - MainCopyerSecondBox_h - 5 - 5) };
			l_x = btnPos[0];
			l_y = btnPos[1];
			l_w = btnPos[2];
			l_h = btnPos[3];
		}else{
			l_x = ItemList.getPosInfo(CopyerGonglueList)[0];
			l_y = ItemList.getPosInfo(CopyerGonglueList)[1];
			l_w = ItemList.getPosInfo(CopyerGonglueList)[2];
			l_h = ItemList.getPosInfo(CopyerGonglueList)[3];
		}
		// 画副标题栏
		UtilAPI.drawBox(5,
				l_x,
				l_y - MainCopyerSecondBox_h - 3, l_w + 5,
				MainCopyerSecondBox_h);
		// Centers the chapter name across the title bar, which is l_w + 10 wide at this point.
		UtilAPI.drawStokeText(FB.getName(chapter_sections[CopyerUniteSelect][ChooseSelect] ),
						l_x
								+ (l_w + 10 - BasePaint.getStringWidth(FB.getName(
														chapter_sections[CopyerUniteSelect][ChooseSelect]))) / 2,
						l_y - MainCopyerSecondBox_h - 3
										+ (MainCopyerSecondBox_h - FontH) / 2,
						8060928,
						16711569, 0);
		if ((ItemList.getItemNum(CopyerGonglueList) <= 0)) {
			UtilAPI.drawBox(5,
					l_x,
					l_y, l_w,
					l_h);
			UtilAPI.drawStokeText(
					CopyerGonglueReq ? SentenceExtraction
							.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null) : SentenceExtraction
							.getSentenceByTitle(1147, "di_无通关录", (String[][]) null),
					l_x + 5, l_y + 10,
					8321219, 0,
					0);
		} else {
			BaseUtil.getScreenW();
			UIHandler.drawDownLine();
			ItemList.drawScroll(CopyerGonglueList, l_x + l_w, l_y, l_h);
			// Assumes index 5 of the position info is the total content height spread evenly
			// across the items, less a 3-pixel gap. Only reached when the item count is above
			// zero, so the division cannot be by zero.
			int recordHeight = ItemList.getPosInfo(CopyerGonglueList)[5]
					/ ItemList.getItemNum(CopyerGonglueList) - 3;
			short rollPos = ItemList.getPosInfo(CopyerGonglueList)[4];
			// The clip is saved and restored afterwards so that rows scrolled partly out of view
			// do not draw past the list area.
			int[] ts = BasePaint.getClip();
			BasePaint.setClip(l_x,
					l_y - 3, l_w, l_h);
			// begin draw
			for (int i = 0; i < ItemList.getItemNum(CopyerGonglueList); i++) {
				int itemPos = ItemList.getItemPos(CopyerGonglueList, i);
				// Skips rows lying wholly above or below the visible window, once the scroll
				// offset rollPos has been subtracted.
				if (itemPos + recordHeight - rollPos <= 0
						|| itemPos - rollPos > l_h)
					continue;// not visible
				// 是否被选中
				boolean isHigh = (ItemList.getSelectIdx(CopyerGonglueList) == i && CopyerGongLue_Idx == 0);
				int itmePosY = itemPos + l_y;
				int xx = l_x;
				int yy = itmePosY - rollPos;
				int ww = l_w;
				int hh = recordHeight;
				UtilAPI.drawBox(5, xx, yy, ww, hh);
				String cname = records_cname[i]
						+ "     （"
						+ records_ccountry[i]
						+ ")";
				int cnamewidth = BasePaint.getStringWidth(cname);
				// Names too wide for the row scroll inside a RollField keyed by row index, and
				// shorter names are drawn directly.
				if (cnamewidth > l_w - 10) {
					RollField.draw("GAMECOPYER"+i, cname,
							xx + 5, yy + (hh - FontH * 2) / 2, 
							l_w - 10, true,
							isHigh ? 13421772
									: UIHandler.SysFontColor[2]);
				} else {
					UtilAPI.drawString(cname, xx + 5,
							yy + (hh - FontH * 2) / 2, 0,
							isHigh ? 13421772
									: UIHandler.SysFontColor[2]);
				}
				String timeStr = SentenceExtraction.getSentenceByTitle(1148, "di_通关时间", (String[][]) null)
						+ UtilAPI.secondToClockType(records_time[i] / 1000L);
				UtilAPI.drawString(timeStr, xx + 5,
						yy + FontH + (hh - FontH * 2) / 2, 0,
						isHigh ? 3328089
								: UIHandler.SysFontColor[2]);
				if (isHigh) {
					UtilAPI.drawBox(3, xx - 2, yy - 3,
							ww + 4, hh + 6);
				}
			}
			// end draw
			BasePaint.setClip(ts[0], ts[1], ts[2], ts[3]);
		}
	}

	public static void initGongluePop() {
		String[] cmdName = { "statebattleback", "checkroleinfo", "statereturn" };
		short[] cmdIcon = { 3136, 3703, 2547 };

		// The height fits three stacked commands of type 7, each with 10 px of padding.
		int listH = (UtilAPI.getButtonHeight(7) + 10) * 3; // box高
		int listW = 50 + GAP_X * 2; // 宽度
		// destroy
		CommandList.destroy("statepop", true);
		for (int i = 0; i < cmdName.length; i++) {
			Command.destroy(cmdName[i]);
		}
		for (int i = 0; i < cmdName.length; i++) {
			Command.newCmd(cmdName[i], 7, cmdIcon[i],
					cmdIcon[i], "", listW);
		}
		if (CommandList.newCmdList("statepop",
				(SCREEN_W - listW) / 2, // x坐标
				(SCREEN_H - listH) / 2, // y坐标
				listW, listH) == 0) {
			for (int i = 0; i < cmdName.length; i++) {
				CommandList.addCmd("statepop", cmdName[i]);
			}
		}
	}

	public static int runGongluePop() {
		String cmds = CommandList.run("statepop", 3);
		if (BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("statepop", CommandList.getCmdNum("statepop") - 1);
			BaseInput.clearState();
		}
		if (cmds.endsWith("2")) {
			String[] cmdName = { "statebattleback", "checkroleinfo",
					"statereturn" };
			// This strips the trailing state digit to get the base command name back.
			String name = cmds.substring(0, cmds.length() - 1);
			if (name.startsWith(cmdName[0])) {
				STATELESS = 9;
				// ItemListCopyerGonglue is the selection taken from the item list in the last
				// runCopyerGonglue call, so the popup acts on the row that was focused when it was
				// opened. A mail id of -1 means the recording cannot be played, so a tip is shown
				// and no fight is entered.
				if(records_mailid[ItemListCopyerGonglue] == -1L){//提示录像不在
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1149,"di_提示录像不在",(String[][]) null));
				}else{
					ArmyActionManage.enterFight(
							records_mailid[ItemListCopyerGonglue],
							4);
				}
				
			} else if (name.startsWith(cmdName[1])) {
				// Your own record, or another role of yours, opens the local role screen (status
				// 42). Only other players need a role-info request to the server.
				if(Role.getName().equals(records_cname[ItemListCopyerGonglue])){
					//是自己
					RoleManager.init();
					PageMain.setStatus(42);
				}else{
					if(isRoleSelf(records_cname[ItemListCopyerGonglue])){
						//也是自己的角色
						RoleManager.init();
						PageMain.setStatus(42);
					}else{
						//他人，请求角色信息
						STATELESS = 15;
						FriendManage.reqRoleInfo(-1L,records_cname[ItemListCopyerGonglue]);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求",(String[][]) null));
					}
				}
				
			} else if (name.startsWith(cmdName[2])) { // 返回
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}

	public static void drawGongluePop() {
		// 画第二层级框架
		UtilAPI.drawBox(4, CommandList.getPosInfo("statepop")[0]-10,
		CommandList.getPosInfo("statepop")[1]-10,
		CommandList.getPosInfo("statepop")[2]+20,
		CommandList.getPosInfo("statepop")[3]+20);
		
		CommandList.draw("statepop", true, false);
	}
	/**
	 * 初始化组队副本界面
	 */
	static void initGroupCopyer(){
		//创建命令集
		CreateSecondBox_h = BaseRes.getResHeight(1644,2);
		short[] btnPos;
		int x =  UtilAPI.ComSecondUI_X+5;
		int y = UtilAPI.ComSecondUI_Y + 10+BaseRes.getResHeight(2933,0) + CreateSecondBox_h + 10;
		int w = BaseUtil.getScreenW()-10-UtilAPI.ComSecondUI_X*2;
		int arrow_w = BaseRes.getResWidth(1938, 2);
		int arrow_h = BaseRes.getResHeight(1938, 2);
		int combox_w = w-arrow_w*2;
		// The left and right arrow buttons sit vertically centered within the sub-title bar, just
		// above y.
		btnPos = new short[] { (short)(x+5) ,(short)(y-CreateSecondBox_h+(CreateSecondBox_h - arrow_h)/2-3),(short)arrow_w,(short)arrow_h};
		CreateQuaeaBtn_Left = btnPos;
		btnPos = new short[] { (short)(UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-arrow_w-5),
												(short)(y-CreateSecondBox_h+(CreateSecondBox_h - arrow_h)/2-3),
												(short)arrow_w,(short)arrow_h};
		CreateQuaeaBtn_Right = btnPos;

		CommandList.destroy(CreateSelectCom, true);
		String[] cmdName = new String[Team_SectionIds.length];
		//创建cmd
		for(int i=0;i<Team_SectionIds.length;i++){
			cmdName[i] = "createSel" + i;
		}
		if (CommandList.newCmdGroup(CreateSelectCom) == 0) {
			for(int i=0;i<cmdName.length;i++){
				Command.newCmd(cmdName[i], combox_w, arrow_h);
				if(i==0){
					// The selector commands are placed one screen width to the right, outside the
					// visible area, so they are not drawn where they would overlap.
					CommandList.addGroupCmd(CreateSelectCom, cmdName[i],UtilAPI.ComSecondUI_X+5+SCREEN_W,y+2);
				}else{
					CommandList.addGroupCmd(CreateSelectCom, cmdName[i],UtilAPI.ComSecondUI_X+5+SCREEN_W,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
				}
			}
		}

		// Set to null on purpose so that a group request is always sent for the current
		// Team_SectionIds entry. CreateSelCom_Sel must be a valid index into Team_SectionIds.
		Team_TeamIds = null;
		if(Team_TeamIds == null){
			isCreateQuaeaReq = true;
			GameCopyer.reqFBGroups(GameCopyer.Team_SectionIds[CreateSelCom_Sel]);
		}
		
		// 创建按钮
		CommandList.destroy(CreateCopyerCom, true);
		cmdName = new String[] { "refresh","createGroupDrenation","createselcopy","createcopyreturn"};
		Command.newCmd(cmdName[0], 8, 2574, 2574, "", BW);
		Command.newCmd(cmdName[1], 8, 3715, 3715, "", BW2);
		Command.newCmd(cmdName[2], 8, 3704, 3704, "", BW);
		Command.newCmd(cmdName[3], 8, 2547, 2547, "", BW);
		// 左1
		if (CommandList.newCmdGroup(CreateCopyerCom) == 0) {
			CommandList.addGroupCmd(CreateCopyerCom, cmdName[0],UtilAPI.ComSecondUI_X+5,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		// 中2
			CommandList.addGroupCmd(CreateCopyerCom, cmdName[1],UtilAPI.ComSecondUI_X+(UtilAPI.ComSecondUI_W-BW*3-BW2-10)/3+5+BW,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		// 中3
			CommandList.addGroupCmd(CreateCopyerCom, cmdName[2],UtilAPI.ComSecondUI_X+(UtilAPI.ComSecondUI_W-BW*3-BW2-10)*2/3+5+BW+BW2,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		//右4
			CommandList.addGroupCmd(CreateCopyerCom, cmdName[3],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW,
							UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		}
		// 创建list
		ItemList.destroy(CreateCopyerList);

		// CreateMain_Idx 2 is the value set once the group screen has been built.
		CreateMain_Idx = 2;
	}
}
