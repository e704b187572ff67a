package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GameCopyer {

	static int GrouplineSpace ;

	static byte STATUS;
	static byte STATELESS;
	static byte CREATEGROUPSTATUS;
	//章节状态
	static public byte chapter_status;

	static String CopyerGroupBakImage;
	
	static int BOX_H;
	static int BOX_W = UtilAPI.ComSecondUI_W - 15;
	static int BH;

	//按钮 x, y, w, h
	static short[] firstButton;
	static int newGroup_buttonW;
	//按钮 x, y, w, h
	static short[] secondButton;
	static int CreateGroupBox_h;
	//按钮 x, y, w, h
	static short[] thirdButton;
	//console数据
	static int SH;
	static int ComSecondUI_W;
	static int ComSecondUI_H;
	static int ComSecondUI_X;
	static int ComSecondUI_Y;
	static int ComSecondUI_CONTENT_H;
	static int ComSecondUI_CONTENT_Y;
	//创建阵营主页的焦点
	static int CreateGroupMain_Idx;
	
	static String CreateGoupCom; 
	static String CreateGouplist;
	static int selectIdx;
	static boolean isDrawAlph;
	static long lastPressRefresh;
	static boolean isRefreshPress;
	
	static long backLastRessRefresh;
	static boolean isBackRefreshPress;
	// 武将详细信息显示焦点
	static int GeneralDetail_Sel;
	static int CreateSelCom_Sel;
	static int CreateCopyerJoin_Sel;
	

	
	//组队信息
	static String ItemListGrounpInfo;
	static public int[] GroupGeneralLength;
	static public int GroupSectionId;
	static public int GroupTeamId;
	static public short[] Team_SectionIds ;;
	static public int[][] Team_TeamIds; 
	static public String[] team_c_name; 
	static public String[][] team_cg_name; 
	static byte GrounpStatus;
	
	static int FontH = BasePaint.getFontHeight();

	
	/**
	 * Builds the three info boxes and a command row whose buttons depend on GroupInfoPort (0 to
	 * 5).
	 */
	static void initGroupInfoPanel(byte GroupInfoPort){

		GrounpStatus = GroupInfoPort;
		
		CreateGroupBox_h = 30;
		SH = getIsSmallest() ? 240 : 320;
		ComSecondUI_W = 221;
		ComSecondUI_H = ((SH) < 320) ? SH - 5: 320 - 18;	
		
		// The panel is centred on wide screens and pinned to 0 otherwise. On a 240-wide screen,
		// 240 + (240 - 221) / 2 = 249 > 240, so X = (240 - 221) / 2 = 9.
		ComSecondUI_X = 		((BaseUtil.getScreenW() + (240 - ComSecondUI_W)/2)> 240)? (BaseUtil.getScreenW() - ComSecondUI_W)/2 : 0;
		ComSecondUI_Y = 		(BaseUtil.getScreenH() + (320-ComSecondUI_H)/2 > 320) ? (int)(BaseUtil.getScreenH() - ComSecondUI_H)/2 : 0;
		ComSecondUI_CONTENT_Y = ComSecondUI_Y + UtilAPI.getButtonHeight(9);
		ComSecondUI_CONTENT_H = ComSecondUI_Y+ComSecondUI_H-ComSecondUI_CONTENT_Y;
		
		GrouplineSpace  		= 1;
		int GroupInfo_BUT_START_X  	= ComSecondUI_X + 5;
		int GroupInfo_BUT_START_Y 	= ComSecondUI_CONTENT_Y + 2*CreateGroupBox_h + 10 + 1;
		// With the non-smallest layout, 221 - 10 - 1*2 = 209, so each of the three boxes is 209 /
		// 3 = 69 wide.
		int GroupInfo_BUT_W 		= ((getIsSmallest())? ((ComSecondUI_W - 10) - 10): (ComSecondUI_W - 10)) - (GrouplineSpace)*2;
		// The box height is derived from the panel height. For example, with SH 320, ComSecondUI_H
		// = 302, so 302 - 30*11/2 + 5 = 302 - 165 + 5 = 142.
		int GroupInfo_BOX_Y 		= ComSecondUI_H - CreateGroupBox_h * 11 / 2 + 5; 

		int GrounpInfo_BUT_XW = GroupInfo_BUT_W/3;
		
		firstButton = new short[]{
				(short)(GroupInfo_BUT_START_X), 
				(short)(GroupInfo_BUT_START_Y), 
				(short)(GrounpInfo_BUT_XW), 
				(short)(GroupInfo_BOX_Y)};
		
		secondButton = new short[]{
				(short)(GroupInfo_BUT_START_X + GrounpInfo_BUT_XW + GrouplineSpace), 
				(short)(GroupInfo_BUT_START_Y), 
				(short)(GrounpInfo_BUT_XW), 
				(short)(GroupInfo_BOX_Y)};
		
		thirdButton = new short[]{
				(short)(GroupInfo_BUT_START_X + GrounpInfo_BUT_XW*2 + GrouplineSpace*2), 
				(short)(GroupInfo_BUT_START_Y), 
				(short)(GrounpInfo_BUT_XW), 
				(short)(GroupInfo_BOX_Y)};
		
		 String [] GroupInfoCmdGroupString = {
				"creategroup_exp",					//出征
				"creategroup_jiesan",				//解散
				"creategroup_refresh",				//刷新
				"creategroup_open",					//开启
				"creategroup_return",				//返回
				"creategroup_quit",					//退出
				"creategroup_join"					//加入
				};
		
		 int [] GroupInfoComFrame = {
					2628,				//出征
					2586,				//解散
					2574,				//刷新
					2566,				//开启
					2547,				//返回
					2546,				//退出
					3776 };				//加入
		 
		BOX_W = ComSecondUI_W - 15;
		BOX_H = ComSecondUI_CONTENT_H - 15 - BH;
		newGroup_buttonW = 50;
		
		// The previous command group is destroyed first so the buttons for the new status replace
		// the old set instead of adding to it.
		CommandList.destroy(CreateGoupCom, true);
		
		switch(GroupInfoPort){
			case 0:
			case 1:
				Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "刷新", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[1], 8, GroupInfoComFrame[1], GroupInfoComFrame[1], "解散", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
				
				// Buttons are placed only when newCmdGroup returns 0. Any other result leaves the
				// group without positions.
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2], 
							ComSecondUI_X + 10, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[1],
							ComSecondUI_X + (ComSecondUI_W - newGroup_buttonW) / 2, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], 
							ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
				}
				break;
			case 2:
				Command.newCmd(GroupInfoCmdGroupString[3], 8, GroupInfoComFrame[3], GroupInfoComFrame[3], "开启", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "刷新", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[1], 8, GroupInfoComFrame[1], GroupInfoComFrame[1], "解散", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
				
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[3], 
							ComSecondUI_X + 10, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					// With four 50-wide buttons the gap is (221 - 20 - 200) / 3 = 0. The buttons
					// then sit at offsets 10, 60 and 110, and the last is right-aligned at 221 -
					// 10 - 50 = 161.
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2],
							ComSecondUI_X + 10 + newGroup_buttonW + (ComSecondUI_W - 20 - newGroup_buttonW*4)/3, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[1], 
							ComSecondUI_X + 10 + (newGroup_buttonW + (ComSecondUI_W - 20 - newGroup_buttonW*4)/3)*2, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], 
							ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
				}
				break;
			case 3:
				Command.newCmd(GroupInfoCmdGroupString[0], 8, GroupInfoComFrame[0], GroupInfoComFrame[0], "出征", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "刷新", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[5], 8, 3712, 3712, "退出", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){
					// The first command in status 3 is centred under the first box and placed near
					// that box's bottom edge, not on the bottom row.
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[0], ComSecondUI_X + 5 + (GrounpInfo_BUT_XW - newGroup_buttonW)/2, 
							firstButton[1] + firstButton[3] - BH - 20);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2], 
							ComSecondUI_X + 10, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					// With three buttons the gap is (221 - 20 - 150) / 2 = 25, so the middle
					// button sits at offset 10 + 50 + 25 = 85.
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[5], 
							ComSecondUI_X + 10 + newGroup_buttonW + (ComSecondUI_W - 20 - newGroup_buttonW*3)/2, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], 
							ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
				}
				break;
			case 4:
					Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "刷新", newGroup_buttonW);
					Command.newCmd(GroupInfoCmdGroupString[5], 8, 3712, 3712, "退出", newGroup_buttonW);
					Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
					if(CommandList.newCmdGroup(CreateGoupCom) == 0){
						CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2], ComSecondUI_X + 10, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
						CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[5], ComSecondUI_X + 10 + (ComSecondUI_W - newGroup_buttonW - 20) / 2, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
						CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					}
				break;
			case 5:
				Command.newCmd(GroupInfoCmdGroupString[6], 8, GroupInfoComFrame[6], GroupInfoComFrame[6], "刷新", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "解散", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[6], ComSecondUI_X + 10, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2], ComSecondUI_X + (ComSecondUI_W - newGroup_buttonW) / 2, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
				}
				break;
		}
	
		// Status 5 always starts on the first command. Focus 3 restores the last command index.
		// Focus 1 or 2 keeps whatever index the list already has.
		if(GrounpStatus == 5){
			CommandList.setSelectIdx(CreateGoupCom, 0);
		}else if(CreateGroupMain_Idx == 3){
			CommandList.setSelectIdx(CreateGoupCom, selectIdx);
		}else if(CreateGroupMain_Idx == 1 || CreateGroupMain_Idx == 2){
		}else {
			CommandList.setSelectIdx(CreateGoupCom, 0);
		}
		
		// The stamp is in whole seconds, matching the 20-second check in runGroupInfoPanel.
		backLastRessRefresh = PageMain.getCurTime()/1000;
		isBackRefreshPress = true;
		if (getIsSmallest()) {		
			int newItemIcon = BaseRes.getResHeight(Soldier.getSmallIcon(0), 0);	
			int maxId = UtilAPI.getMaxIdx(GroupGeneralLength);
			ItemList.destroy(ItemListGrounpInfo);
			ItemList.newItemList(ItemListGrounpInfo, new short[]{(short)(firstButton[0] + 5), (short)(firstButton[1] + UIHandler.FontH),
	        		(short)(GrounpInfo_BUT_XW*3+6), (short)(firstButton[3] - UIHandler.FontH)});
         	// Adds one more row than the largest entry of GroupGeneralLength. GroupGeneralLength
         	// must already be filled before this panel is initialised.
         	for(int i = 0 ; i < GroupGeneralLength[maxId] + 1; ++i){
         		ItemList.addItem(ItemListGrounpInfo, newItemIcon);
         	}
		}	
	}
	
	/**
	 * Returns 0 only when "return" is chosen outside statuses 3 and 5, so the caller can leave the
	 * panel. Every other path returns -1 and stays.
	 */
	static int runGroupInfoPanel(){

		// Runs one automatic status request 20 seconds after initGroupInfoPanel stamped
		// backLastRessRefresh, and only while chapter_status is nonzero. Clearing
		// isBackRefreshPress keeps it from firing again until the panel is initialised again.
		if((PageMain.getCurTime() / 1000 - backLastRessRefresh)>= 20 &&isBackRefreshPress && chapter_status != 0){ 
			isBackRefreshPress = false;
			reqFBStatus();
		}
		int pointSelected = UtilAPI.runButtonSelect();
		boolean isPressKD = false;
		if(pointSelected == 0){
			
			// In status 3 the first box cannot be tapped. The second and third boxes stay
			// tappable.
			if(GrounpStatus != 3){
				if(BaseInput.isPointerAction(1, firstButton[0], firstButton[1], firstButton[2], firstButton[3])){
					CreateGroupMain_Idx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return -1;
				}
			}
			if(BaseInput.isPointerAction(1, secondButton[0], secondButton[1], secondButton[2], secondButton[3])){
				CreateGroupMain_Idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if(BaseInput.isPointerAction(1, thirdButton[0], thirdButton[1], thirdButton[2], thirdButton[3])){
				CreateGroupMain_Idx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			
			// Jumps focus into the command row at its last command.
			if(BaseInput.isSingleKeyPressed(262144)){
				CreateGroupMain_Idx = 3;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(CreateGoupCom, CommandList.getCmdNum(CreateGoupCom)-1);
				BaseInput.clearState();
				return -1;
			}
			// Jumps focus into the command row at its first command.
			if(BaseInput.isSingleKeyPressed(131072)){
				CreateGroupMain_Idx = 3;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(CreateGoupCom, 0);
				BaseInput.clearState();
				return -1;
			}
			// The three boxes are laid out with focus 1, then 0, then 2 from left to right, as the
			// pointer checks below set them. Key 4 moves left (0 to 1, 2 to 0) and does nothing at
			// 1, the leftmost box.
			if(CreateGroupMain_Idx != 1 && CreateGroupMain_Idx <= 2 && BaseInput.isSingleKeyPressed(4)){
				CreateGroupMain_Idx = (CreateGroupMain_Idx == 0)? 1 : (CreateGroupMain_Idx == 2) ? 
						0 :CreateGroupMain_Idx - 1;
				BaseInput.clearState();
			}
			else if(CreateGroupMain_Idx < 2 && BaseInput.isSingleKeyPressed(8)){
				CreateGroupMain_Idx = (CreateGroupMain_Idx == 0)? 2:(CreateGroupMain_Idx == 1) ? 
						0 : CreateGroupMain_Idx;
				BaseInput.clearState();
			}
			else if(CreateGroupMain_Idx != 3 && BaseInput.isSingleKeyPressed(2)){
				// Remembers which box had focus before moving into the command row. Key 1 on the
				// first command returns there.
				setTempMainIdx(CreateGroupMain_Idx);
				CreateGroupMain_Idx = 3;
				BaseInput.clearState();
			}else if(CreateGroupMain_Idx != 3 && BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
				isPressKD = true;
			}else if(CreateGroupMain_Idx == 3 && selectIdx == 0){
				if(BaseInput.isSingleKeyPressed(1)){
					CreateGroupMain_Idx = getTempMainIdx();
					BaseInput.clearState();
				}
			}
			
			// The command list is run with mode 3 when it holds focus and with mode 2 otherwise.
			byte CommandLength = CreateGroupMain_Idx == 3? (byte)3: (byte)2;
			String CommanReturn = CommandList.run(CreateGoupCom, CommandLength);
			selectIdx = CommandList.getSelectIdx(CreateGoupCom);
			
			// A result ending in "2" is handled like a confirm press below. A result ending in "1"
			// only moves focus into the command row.
			if(CommanReturn.endsWith("2")){
				pointSelected = 2;
			}else if(CommanReturn.endsWith("1")){	
				CreateGroupMain_Idx = 3;
				BaseInput.clearState();
			}
		
			if(getIsSmallest()){
				ItemList.runItemList(ItemListGrounpInfo, 3);
			}
		}
		
		if(team_c_name == null){
			UtilAPI.showHourGlass();
		}
		
		if((pointSelected == 2)||isPressKD){
			// Details open only for a slot index below team_cg_name.length. A null team_cg_name is
			// treated as length -1, so no slot qualifies.
			if((CreateGroupMain_Idx == 0|| CreateGroupMain_Idx == 1 || CreateGroupMain_Idx == 2)&&
			((team_c_name != null) && (CreateGroupMain_Idx < (team_cg_name == null ? -1 :team_cg_name.length)))){
				GeneralDetail_Sel = CreateGroupMain_Idx;
				// Status 4 is the detail screen opened from a team slot.
				CREATEGROUPSTATUS = 4;//小队普通焦点的下级界面
				initGeneralDetail();
				return -1;
			}
			if(CreateGroupMain_Idx == 3){
				 String CommandStringFrame[] = {"creategroup_exp",					//出征
						"creategroup_jiesan",					//解散
						"creategroup_refresh",					//刷新
						"creategroup_open",					//开启
						"creategroup_return",					//返回
						"creategroup_quit",						//退出
						"creategroup_join",						//加入
						};
				// Commands are dispatched by name. These strings must match the names registered
				// in initGroupInfoPanel, or the press does nothing.
				if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[4])){//返回
					if(GrounpStatus == 3){
						if(GrounpStatus == 4){
							World.init();
							PageMain.setStatus(6);
							if(UIHandler.getIsDrawBufImage() != 1){
								BasePaint.clearImage(CopyerGroupBakImage);
							}
						}else{
							CREATEGROUPSTATUS = 2;
							initComTip((byte)2, SentenceExtraction.getSentenceByTitle(1167, 
									"di_提示未派参加", (String[][])null));
						}
					}else if(GrounpStatus == 5){
						STATUS = 0;
						STATELESS = 4;
						initGroupCopyer();
					}else{
						return 0;
					}
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[2])){//刷新
					// Manual refresh is limited to one request per 1000 ms of getCurTime. A faster
					// press falls through to the "refreshing too fast" tip below.
					if(PageMain.getCurTime() - lastPressRefresh >= 1000){
						isRefreshPress = true;
					}
					
					if(isRefreshPress){
						isRefreshPress = false;
						lastPressRefresh = PageMain.getCurTime();
						// Clearing team_c_name makes the hourglass show until new team data
						// arrives. It also blocks opening general details, which require
						// team_c_name to be non-null.
						team_c_name = null;
						if(GrounpStatus == 5){
							// In status 5 the refresh re-requests the selected team's detail.
							// Other statuses clear the list and re-request the whole status.
							reqFBTeamDetail(Team_SectionIds[CreateSelCom_Sel], Team_TeamIds[CreateSelCom_Sel][CreateCopyerJoin_Sel], false);
						}else{
							ItemList.delAllItem(CreateGouplist);
							reqFBStatus();
							setCopyerEnterPort((byte)3);
						}	
					}else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1844, 
								"di_提示您刷新过快", (String[][])null));
					}
					
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[0])){//出征
					GeneralManage.fiefId = Fief.getId(0);
					// Status 3 marks the team as marching. The army id is taken from the current
					// section and team.
					CREATEGROUPSTATUS = 3;//小队开始出征
					setIsMoreCopyer(false);
					Expedition.initExped(null, 14, getFBArmyID((short)GroupSectionId, 0, 0, GroupTeamId),
							SentenceExtraction.getSentenceByTitle(947, "di_副本", (String[][])null)+"《"+FB.getName((short)GroupSectionId)+"》");
					
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[1])){//解散
					initComTip((byte)2, SentenceExtraction.getSentenceByTitle(1168, 
							"di_提示解散队伍", (String[][])null));
					CREATEGROUPSTATUS = 2;
					// The dissolve prompt opens with tip command index 1 preselected.
					CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[3])){//开启
					reqFBStart((short)GroupSectionId, GroupTeamId, false);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1169, 
							"di_联网开启副本", (String[][])null));
					
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[5])){//退出
					isDrawAlph = true;
					CREATEGROUPSTATUS = 2;
					initComTip((byte)2, SentenceExtraction.getSentenceByTitle(1170, 
							"di_提示退出队伍", (String[][])null));
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[6])){//加入
					GeneralManage.fiefId = Fief.getId(0);
					CREATEGROUPSTATUS = 3;//小队开始出征
					setIsMoreCopyer(false);
					Expedition.initExped(null, 14, getFBArmyID((short)GroupSectionId, 0, 0, GroupTeamId),
							SentenceExtraction.getSentenceByTitle(947, "di_副本", (String[][])null)+"《"+FB.getName((short)GroupSectionId)+"》");
				}
			}
		}
		
		return -1;
	}
	
}
