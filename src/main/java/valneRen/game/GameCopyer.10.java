package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;

import valneRen.PageMain;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

//组队副本

public class GameCopyer {
	static int	FontH		= BasePaint.getFontHeight();
	static long	backLastRessRefresh;	//返回界面后的刷新计时(秒)
	static byte         STATUS;
	static byte		GrounpStatus;		//组队状态
	static byte	  STATELESS;
	static int	  selectIdx;					//comUI组件选择项	
	static byte		CREATEGROUPSTATUS = 0;	
	static String	    CopyerGroupBakImage;	//组队下面背景图片
	
	static int	ComSecondUI_X;
	static int	ComSecondUI_Y;
	static int	ComSecondUI_W;
	static int	ComSecondUI_H;
	
	static int	ComSecondUI_CONTENT_Y;
	static int	ComSecondUI_CONTENT_H;
    	
	static int  BOX_W = UtilAPI.ComSecondUI_W-15;
	static int  BOX_H;
	static int  BW;
	static int  BH;
	
	public static byte	chapter_status; 		// 副本状态
	public static byte	chapter_tempstatus; 		// 获得副本状态
	//组队Main
	static String    CreateGoupCom;	
	static String    CreateGouplist;	
	
	static int  CreateGroupBox_h;	
	static int  CreateGroupMain_Idx = 0;//0=List，1=Com	
	static boolean isDrawAlph = false;
	static int CreateGroupStatus 	 		= 0;	
	static boolean isBackRefreshPress; //返回界面后单次刷新
	static boolean isRefreshPress;
	static long    lastPressRefresh;
	//副本选项	    
	public static int GroupSectionId = 0;
	public static int GroupTeamId = 0;
	
    public static String  team_c_name[];//组队名称列表
	static int     GroupTeamSelect = 0;	//组队选择Id
	
	static int     GeneralDetail_Sel = 0;
	
	/**
	 * Returns -1 while the screen stays; otherwise passes up the result of the info panel or the
	 * general detail panel.
	 */
	static int runMainCreateGroup(){
		
		// One-shot status refresh 20 seconds after initCreateGroup. It fires only when
		// chapter_status is not 0, and clearing isBackRefreshPress stops it repeating until the
		// next init.
		if( ((PageMain.getCurTime() / 1000L ) - backLastRessRefresh ) >= 20 && isBackRefreshPress && 
			chapter_status != 0){//玩家由其他页面返回20秒后取刷新副本协议   	
			isBackRefreshPress = false;
			reqFBStatus();	
			setCopyerEnterPort((byte)3);			
		}
		
		switch(chapter_status){
			case 0:			// 自由状态
				// A pending status of 0 or -1 means nothing new arrived, so the free state stays
				// on this screen.
				if(chapter_tempstatus != 0 && chapter_tempstatus != -1){
					// Statuses 10 and 11 show the dissolve tip before the status is handled as
					// usual.
					if(chapter_tempstatus == 10 || chapter_tempstatus == 11){	// 队伍解散
						UtilAPI.initComTip(
								SentenceExtraction.getSentenceByTitle(1162,"di_\u8054\u7f51\u961f\u4f0d\u89e3\u6563", (String[][])null));
					}
					if(runFBStatus()){
						reqFBS();
					}else{ 
						init((byte)0);					
						PageMain.setStatus(69);
					}
				}
				break;
			case 1:
			case 2:		// 组队副本状态
				reqFBFightInfo();
				break;
			case 3:	// 组队副本结束状态
				reqFBResultInfo(0);
				runFBStatus();
				break;
			case 4:
			case 5:
					UtilAPI.setIsTip( false );
					PageMain.setStatus(69);
					setStatus((byte)4);
					initBattleFinal((byte)1);
					runFBStatus();
				break;
		}
		
		if(CREATEGROUPSTATUS == 1){	
			
			return runGroupInfoPanel();
		
		}else if(CREATEGROUPSTATUS == 2){	
			
			// From the confirm tip, 0 means confirmed and 1 means cancelled. Each confirm action
			// is matched by selectIdx counted from the end of the command bar, so it depends on
			// the command order built in initCreateGroup.
			int result = UtilAPI.runComTip();
			
				if(result == 0){
																				            				     
					// In state 4 the bar is refresh, quit, return, so count-2 is the quit command.
					if( GrounpStatus == 4 && selectIdx == CommandList.getCmdNum(CreateGoupCom)-2 ){
						
						CREATEGROUPSTATUS = 1;
						reqFBExitTeam((short)GroupSectionId,GroupTeamId);
						
						UtilAPI.initComConnectTip(
						SentenceExtraction.getSentenceByTitle(1163,"di_\u8054\u7f51\u9000\u51fa\u961f\u4f0d", (String[][])null));
					
					}else if(GrounpStatus == 3 && selectIdx == CommandList.getCmdNum(CreateGoupCom)-1){//离开副本	
						
						World.init();
						PageMain.setStatus(6);
					}else if(GrounpStatus != 3 && selectIdx == CommandList.getCmdNum(CreateGoupCom)-2){//解散队伍	
						CREATEGROUPSTATUS = 1;
						reqFBExitTeam((short)GroupSectionId,GroupTeamId);
						
						UtilAPI.initComConnectTip(
						SentenceExtraction.getSentenceByTitle(1164,"di_\u8054\u7f51\u89e3\u6563\u961f\u4f0d", (String[][])null));
					}	
					// The background image is only released when buffered drawing is not in mode
					// 1.
					if( UIHandler.getIsDrawBufImage() != 1){
						BasePaint.clearImage(CopyerGroupBakImage);
					}
				}else if(result == 1){	
					CREATEGROUPSTATUS = 1;
					initGroupInfoPanel((byte)CreateGroupStatus);
					isDrawAlph = true;
				}
				
		}else if(CREATEGROUPSTATUS == 3){
				
			int result = Expedition.runExped();
			if(result == 0 || result == -100){
				STATUS = 0;
				STATELESS = (byte)4; 
				initGroupCopyer();
			}
			else if(result == -100){
				return 0;
			}		

		}else if(CREATEGROUPSTATUS == 4){
				
			// A nonzero result is handed to the caller. Zero means the detail closed, so the info
			// panel is rebuilt.
			int result = runGeneralDetail();	
			if(result != 0){
				return result;
			}
			CREATEGROUPSTATUS = 1;
			initGroupInfoPanel((byte)CreateGroupStatus);
			isDrawAlph = true;

		}else if(CREATEGROUPSTATUS == 5){
			// A find result of 0 opens the detail at once, -1 clears the lookup, and 1 first runs
			// the king panel until it returns 0.
			int result = FriendManage.getFindResult();
			if (result == 0) {
				CREATEGROUPSTATUS = 4;
				initGeneralDetail();
			} else if (result == -1) {
				FriendManage.clearFindResult();
			} else if (result == 1) {
				int result1 = FriendManage.runKing();
				if (result1 == 0) {
					CREATEGROUPSTATUS = 4;
					initGeneralDetail();
				}
			}

		}
		return -1;	
	}
	
	static void drawMainCreateGroup(){
		if(CREATEGROUPSTATUS == 1){
			
			drawGroupInfoPanel();
			
		}else if(CREATEGROUPSTATUS == 2){	
			
			UtilAPI.drawComTip();
			
		}else if(CREATEGROUPSTATUS == 3){
			
			Expedition.drawExped();
			
		}else if(CREATEGROUPSTATUS == 4){
			
			drawGeneralDetail();	 
			
		}else if(CREATEGROUPSTATUS == 5){
			FriendManage.drawKing();

		}
	}
	
	/**
	 * Rebuilds the command bar and the team list for the given team status. The command order per
	 * status must match the index checks in runMainCreateGroup.
	 */
	static void initCreateGroup(byte istatus){				
		GrounpStatus = istatus;		
		CreateGroupBox_h = 30;
		String  ComNameList[] = {"creategroup_exp","creategroup_jiesan","creategroup_refresh","creategroup_open","creategroup_return","creategroup_quit"};
		int     snameid[] = {2628,2586,2574,2566,2547,2546};
		BOX_W = UtilAPI.ComSecondUI_W-15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H-15-BH;
		// The old command group is destroyed first so that newCmdGroup starts empty.
		CommandList.destroy(CreateGoupCom,true);	
		
		switch(GrounpStatus){
			case 0://准备状态(解散)
				Command.newCmd(ComNameList[2], 8, snameid[2], snameid[2], "\u5237\u65b0",BW);				      
				Command.newCmd(ComNameList[1], 8, snameid[1], snameid[1], "\u89e3\u6563",BW);				 				
				Command.newCmd(ComNameList[4], 8, snameid[4], snameid[4], "\u8fd4\u56de",BW);					
		        
		        if(CommandList.newCmdGroup(CreateGoupCom) == 0){					
					// Three buttons sit at the left, centre and right edges, 5 pixels in from the
					// panel border.
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[2],UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);															 					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[1],UtilAPI.ComSecondUI_X+(UtilAPI.ComSecondUI_W-BW)/2,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[4],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - 5-BW,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);		        
				} 
				break;
			case 1://准备状态 
			case 2:
				Command.newCmd(ComNameList[3], 8, snameid[3], snameid[3], "\u5f00\u542f",BW);	
				Command.newCmd(ComNameList[2], 8, snameid[2], snameid[2], "\u5237\u65b0",BW);				      
				Command.newCmd(ComNameList[1], 8, snameid[1], snameid[1], "\u89e3\u6563",BW);				 				
				Command.newCmd(ComNameList[4], 8, snameid[4], snameid[4], "\u8fd4\u56de",BW);
				
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){		
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[3],UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);														 					
					// With four buttons the gap is (W-10-4*BW)/3. For example, W=240 and BW=50
					// give a gap of 10, so the buttons sit at x+5, x+65, x+125 and x+185.
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[2],UtilAPI.ComSecondUI_X+5+BW+(UtilAPI.ComSecondUI_W-10-BW*4)/3,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[1],UtilAPI.ComSecondUI_X+5+ (BW+(UtilAPI.ComSecondUI_W-10-BW*4)/3)*2  , UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[4],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - 5-BW,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);		        
				} 
				break;
			case 3:
				Command.newCmd(ComNameList[0], 8, snameid[0], snameid[0], "\u51fa\u5f81",BW);	
				Command.newCmd(ComNameList[2], 8, snameid[2], snameid[2], "\u5237\u65b0",BW);				      
				Command.newCmd(ComNameList[5], 8, 3712, 3712, "\u9000\u51fa" ,BW);				 				
				Command.newCmd(ComNameList[4], 8, snameid[4], snameid[4], "\u8fd4\u56de",BW);		  
		        if(CommandList.newCmdGroup(CreateGoupCom) == 0){					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[0],UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);				
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[2],UtilAPI.ComSecondUI_X+5+BW+(UtilAPI.ComSecondUI_W-10-BW*4)/3,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);								
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[5],UtilAPI.ComSecondUI_X+5+ (BW+(UtilAPI.ComSecondUI_W-10-BW*4)/3)*2  , UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[4],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - 5-BW,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);		        
				} 
				break;
			 case 4:
					Command.newCmd(ComNameList[2], 8, snameid[2], snameid[2], "\u5237\u65b0",BW);
					Command.newCmd(ComNameList[5], 8, 3712, 3712, "\u9000\u51fa" ,BW);						
					Command.newCmd(ComNameList[4], 8, snameid[4], snameid[4], "\u8fd4\u56de",BW);	
			        if(CommandList.newCmdGroup(CreateGoupCom) == 0){		
						CommandList.addGroupCmd(CreateGoupCom,ComNameList[2],UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);							
						CommandList.addGroupCmd(CreateGoupCom,ComNameList[5],UtilAPI.ComSecondUI_X+5+ (UtilAPI.ComSecondUI_W-BW)/2  , UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
						CommandList.addGroupCmd(CreateGoupCom,ComNameList[4],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - 5-BW,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);		        
					} 
					break;
		}	
		
		ItemList.destroy(CreateGouplist);	
		
		// Each row is four font lines high. Below 80 it jumps to 90, so FontH 16 gives 90 while
		// FontH 22 keeps 88.
		int temp = FontH*4;
		if(temp < 80)
			temp = 90; 					
		int i = 0;	
		int co = 0;
		// With no team names yet the list is created empty.
		if( team_c_name != null){
			co = team_c_name.length;
		}		
		short[] size = new short[4];		
		size[0] = (short)(UtilAPI.ComSecondUI_X+5);
		size[1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y+CreateGroupBox_h+5+5);
		size[2] = (short)(BOX_W-5);
		// Status 0 leaves out one CreateGroupBox_h header row, so its list is taller.
		if(GrounpStatus == 0){
			size[3] = (short)(BOX_H-CreateGroupBox_h-5-5);
		}else{
			size[3] = (short)(BOX_H-CreateGroupBox_h*2-5-5-3);
		}
        if(ItemList.newItemList(CreateGouplist, size) == 0){					
			for(;i < co;i++){ 
				ItemList.addItem(CreateGouplist, temp);	
			}			
		}	
		
		// Starts the 20-second timer for the one-shot refresh.
		backLastRessRefresh = PageMain.getCurTime() / 1000L;
		isBackRefreshPress = true;
		
	    // Restores focus to whichever side held it before the rebuild.
	    if(CreateGroupMain_Idx == 1){
			CommandList.setSelectIdx(CreateGoupCom,selectIdx);
		}else if(CreateGroupMain_Idx == 0){
			ItemList.setFocus(CreateGouplist,GroupTeamSelect);
		}
	}
	
	/**
	 * Returns 0 when Return is chosen outside status 3; otherwise returns -1.
	 */
	static int runCreateGroup(){
		if(  ( ( PageMain.getCurTime() / 1000L ) - backLastRessRefresh ) >= 20 && 
				isBackRefreshPress && chapter_status != 0 ){//玩家由其他页面返回20秒后取刷新副本协议   	
			isBackRefreshPress = false;
			reqFBStatus();					
		}
		
		int mainRet = 0;
		
		String MianList = CreateGouplist;	
	
		mainRet = UtilAPI.runButtonSelect();		
		
		GroupTeamSelect = ItemList.getSelectIdx(MianList);
		
		boolean Enter = false;		
		
		selectIdx = CommandList.getSelectIdx(CreateGoupCom);
 
		if(mainRet == 0){
			// Key 1 on the first command moves focus back to the list.
			if(CreateGroupMain_Idx == 1 && CommandList.getSelectIdx(CreateGoupCom) == 0
					&& BaseInput.isSingleKeyPressed(1)){
				CreateGroupMain_Idx = 0;
				BaseInput.clearState();
			}
			// These keys move focus to the command bar: 262144 selects the last command and 131072
			// selects the first.
			if(BaseInput.isSingleKeyPressed(262144)){
				CreateGroupMain_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(CreateGoupCom, CommandList.getCmdNum(CreateGoupCom)-1);
				BaseInput.clearState();
				return -1;
			}else if(BaseInput.isSingleKeyPressed(131072)){
				CreateGroupMain_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(CreateGoupCom, 0);
				BaseInput.clearState();
				return -1;
			}
			// The bar runs in mode 3 when it has focus and mode 2 otherwise. A result ending in
			// "2" activates the command, and one ending in "1" only takes focus.
			String ret = CommandList.run(CreateGoupCom,CreateGroupMain_Idx == 1 ?3:2);	
			if(ret.endsWith("2")){
				BaseInput.clearState();				
				Enter = true;
			}else if(ret.endsWith("1")){
				CreateGroupMain_Idx = 1;
				BaseInput.clearState();
				return -1;
			}
			
			// An empty list cannot keep focus, so focus moves to the bar.
			if(ItemList.getItemNum(MianList) <= 0 && CreateGroupMain_Idx == 0){
				
				CreateGroupMain_Idx = 1;
			}else{
				int itemRet = ItemList.runItemList(MianList, CreateGroupMain_Idx == 0 ?3:2);
				// A return equal to the item count means the cursor moved past the last row, which
				// hands focus to the bar. A return of 10000 or more means a row was chosen.
				if(itemRet == ItemList.getItemNum(MianList) && CreateGroupMain_Idx == 0){
					
					CreateGroupMain_Idx = 1;
					BaseInput.clearState();
					
				}else if(itemRet <= -100){
					
					CreateGroupMain_Idx = 0;
					
				}else if(itemRet >= 10000){ 
					
					CreateGroupMain_Idx = 0;
					BaseInput.clearState();
					
					Enter = true;
				}
			}
		}
		if(team_c_name == null){
			UtilAPI.showHourGlass();
		}
		
        	
		if (mainRet == 2 || Enter) {
			if(CreateGroupMain_Idx == 0){ 
				
				// A chosen row opens the general detail for that team.
				GeneralDetail_Sel = GroupTeamSelect;
				CREATEGROUPSTATUS = 4;
				initGeneralDetail();	
				
			}else if(CreateGroupMain_Idx == 1){				
								
				String  ComNameList[] = {"creategroup_exp","creategroup_jiesan","creategroup_refresh","creategroup_open","creategroup_return","creategroup_quit"};
				
				if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[4])){//返回
				
					// In status 3, Return asks for confirmation before leaving.
					if(GrounpStatus != 3){
						return 0;
					}
					if(GrounpStatus == 4){
						World.init();
						PageMain.setStatus(6);
					}else{
						isDrawAlph = true;
						CREATEGROUPSTATUS = 2;
						String WeiPaiIsLefeGroup = 
						SentenceExtraction.getSentenceByTitle(1167,"di_\u63d0\u793a\u672a\u6d3e\u53c2\u52a0", (String[][])null);				
						
						UtilAPI.initComBigTip(WeiPaiIsLefeGroup,0);
					}
				
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[2])){//刷新
					
					long CurTime = PageMain.getCurTime();
					
					// Refresh is allowed at most once per second. Clearing team_c_name and the
					// list shows the hourglass until the new status arrives.
					if( CurTime - lastPressRefresh >= 1000){
						isRefreshPress = true;
					}
					
					if( isRefreshPress ){
						isRefreshPress = false;

						lastPressRefresh = PageMain.getCurTime();						
						team_c_name = null;
						ItemList.delAllItem(CreateGouplist);
						reqFBStatus();
					}else{
						UtilAPI.initComTip( 
								SentenceExtraction.getSentenceByTitle(1844,"di_\u63d0\u793a\u60a8\u5237\u65b0\u8fc7\u5feb", (String[][])null)
						);
					}							
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[0])){//出征				
										
					// The expedition always starts from the first fief.
					GeneralManage.fiefId = Fief.getId(0);//取第一个封地		
					
					CREATEGROUPSTATUS = 3;
					// setIsMoreCopyer(false) is called before the expedition is set up with the
					// army id for this section and team.
					setIsMoreCopyer(false);
					Expedition.initExped(null, 14, getFBArmyID((short)GroupSectionId, 0, 0, GroupTeamId),
							SentenceExtraction.getSentenceByTitle(947,"di_\u526f\u672c", (String[][])null)+"\u300a"+FB.getName((short)GroupSectionId)+"\u300b");	
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[1])){//解散		
	
								 			
					isDrawAlph = true;
					CREATEGROUPSTATUS = 2;
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1168,"di_\u63d0\u793a\u89e3\u6563\u961f\u4f0d", (String[][])null),0); 			
						
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[3])){//开启				
							
					reqFBStart((short)GroupSectionId,GroupTeamId,false);
					
					UtilAPI.initComConnectTip(
					SentenceExtraction.getSentenceByTitle(1169,"di_\u8054\u7f51\u5f00\u542f\u526f\u672c", (String[][])null));		
							
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[5])){//离开队伍									
										           				     
					isDrawAlph = true;
					CREATEGROUPSTATUS = 2;
					UtilAPI.initComBigTip(		
					SentenceExtraction.getSentenceByTitle(1170,"di_\u63d0\u793a\u9000\u51fa\u961f\u4f0d", (String[][])null)		
						,0); 
				}
			}
		}
		return -1;
	}
    
    
}
