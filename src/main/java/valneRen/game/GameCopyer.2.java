package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GameCopyer {
	
	static int FontH = BasePaint.getFontHeight();
	public static boolean isFBCarton;
	
	static final byte MainCopy = 1;
	static final byte ChooseFonce = 2;
	static final byte CreateFonce = 3;
	static final byte GroupCopy = 4;
	static final byte ReLoadGroupCopy = 5;	//创建副本创建后回到此界面
	static final byte CreateGroup_Set = 6;	//群组副本设置
	static final byte Expedit = 7;			//副本开始远征
	static final byte Drenation = 8;
	static final byte FB_GongLue = 9;		//副本攻略
	static final byte FB_GongLuePop = 10;
	static final byte CartonState = 11;
	static final byte DynamicsScriptState = 12;		//判断是否播放对话剧情
	static final byte singleExpedition = 13;					//单人远征
	static final byte COMTIP = 14;	// 组队联网提示
	static final byte CD_CreateCopyer_KingAfter = 15;	//团队副本创建前条件有朋友需要帮助
	static final byte Drenation_Multicopy = 16;		//团队副本专用
	static final byte CreateCopyerJoinTip = 17;    // 创建副本，加入团队操作检查
	static final byte creategroupBuy = 18;    //使用RMB购买
	static final byte CREATECOPYER_FORGROUP= 19;//从普通副本进入组队单攻

	static byte STATELESS;

	static byte Copyer_status;			//0普通副本，1是组队副本
	static short CurrentsectionId;
	static int MainCopyer_Idx;
	static int MainCopyerSecondBox_h;					//副本说明区域叠加区域
	static int CopyerUniteSelect;						//单攻副本章节
	static int CopyerGroupSelect;						//组队副本选择章节
	static int ChooseSelect;
	static int CreateSelCom_Sel;
	static int CreateCopyerJoin_Sel;
	static String CopyUniteList;
	static boolean isReq;
	
	static int BW;
	static int BW2;
	static int BH;
	static int BOX_W = UtilAPI.ComSecondUI_W - 15;
	static int BOX_H;

	public static short[] Team_SectionIds;
	public static int[][] Team_TeamIds;

	/**章节副本*/
	public static String[] chapter_names;
	public static short[] chapter_ids;
	public static boolean[] chapter_isOpen;
	public static short[][] chapter_sections;
	public static boolean[][] chapter_sections_isopen;
	public static byte chapter_tempstatus;
	
	static byte singleStatus;
	
	static boolean isMoreCopyerSingle;
	
	/**
	 * Per-frame driver of the copy screens: returns -1 to stay here, 0 to return to the home page,
	 * or passes on another non-zero code from a sub-screen unchanged.
	 */
	static int runStateLess() {
		switch (STATELESS) {
		case MainCopy: // 副本主界面
			if (runMainCopyer() == 0) {
				return 0;
			}
			break;

		case ChooseFonce: // 选择副本
			if( runChooseCross() == 0 ) {
				STATELESS = MainCopy;
				initMainCopyer( (byte)0 );
			}
			break;

		case CreateFonce: // 创建副本
		{
			int runCreate = runCreateCopyer();
			if (runCreate != 0) {
				return runCreate;
			}
			STATELESS	 = ChooseFonce;
			initChooseCross();
			setChooseFonce(ChooseSelect);
			break;
		}

		case GroupCopy: // 群组副本
		{
			int runGroup = runGroupCopyer();
			if (runGroup != 0) {
				return runGroup;
			}
			STATELESS = CreateFonce;
			initCreateCopyer(  );
			break;
		}

		case ReLoadGroupCopy:
		{
			int runMain = runMainCopyer();
			if (runMain != 0) {
				return runMain;
			}
			STATELESS = GroupCopy;
			initGroupCopyer();
			break;
		}
		case CreateGroup_Set: // 群组副本设置
		{
			int runSet = runcreateGroupSet();
			if (runSet != 0) {
				return runSet;
			}
			STATELESS = ReLoadGroupCopy;
			initMainCopyer( (byte)1 );
			break;
		}
		case CartonState:
		{
			Carton.run();
			if(Carton.getIsOver() == true)
			{
				// The opening cutscene has just ended; the selected section decides whether the
				// create screen opens in single-attack mode (0) or team mode (1).
				if( FB.isSingleFB( chapter_sections[CopyerUniteSelect][ChooseSelect] ) )
					setCreateCopyerStatus((byte)0);  //单攻初始化
				else
					setCreateCopyerStatus((byte)1); //组队初始化

				initCreateCopyer(  );
				STATELESS = CreateFonce;
			}
			break;
		}
		case Expedit:
		{
			int runExped = Expedition.runExped();
			if (runExped == 0) {
				STATELESS = CreateFonce;
				initCreateCopyer();
			}else if(runExped ==-100)
				return 0;   //返回主页
			break;
		}
		case DynamicsScriptState:
			int	state_dynamics = GameManager.runDynamicsScript();
			
			// Results 0 to 3 all leave this block with -1, so the later check for 3 that switches
			// to ChooseFonce is never reached.
			if( state_dynamics == 0 || state_dynamics == 1 || state_dynamics == 2 || state_dynamics == 3)
			{
				GameManager.loadFBCartonRms();
				int i = 0;
				boolean isFound = false;
				// If no entry matches, i ends equal to sectionNum; the condition below tests
				// isFound first, so sectionId[i] is never read out of range.
				for (; i < GameManager.sectionNum; i++) {
					if( GameManager.sectionId[i][0] == chapter_sections[CopyerUniteSelect][ChooseSelect]){
						isFound = true;
						break;
					}
				}
				
				// 该副本的开场剧情尚未标记为已播放时，先播放剧情
				if( !Properties.getMacrosType().equals("003")
					&& (isFound == false || GameManager.sectionId[i][1] != 1)
					&& !Properties.getChannelId().equals("YueNan")
					&& !Properties.getChannelId().equals("FanTi")
					){
					STATELESS = CartonState;		//副本开始剧情
					MainMenu.setStartCartonPress(true);
					Carton.init(FB.getFirstCarton(
							chapter_sections[CopyerUniteSelect][ChooseSelect]));
					isFBCarton = true;
					Carton.setCartonReturn( -1 );

					// Records the section as played (flag 1) before the cutscene starts, so it
					// plays only once per section.
					GameManager.closeFBCartonRms(
							chapter_sections[CopyerUniteSelect][ChooseSelect], GameManager.sectionId,1, GameManager.sectionNum );
				
					return -1;
				}
				else
				{
					if( FB.isSingleFB( chapter_sections[CopyerUniteSelect][ChooseSelect] ) )
						setCreateCopyerStatus((byte)0);  //单攻初始化
					else
						setCreateCopyerStatus((byte)1); //组队初始化
					
					
					initCreateCopyer();
					STATELESS = CreateFonce;
					return -1;
				}
			}
			// This branch is reached only for results other than 0 to 3, and none of those equal
			// 3.
			if (state_dynamics == 3) {
				STATELESS = ChooseFonce;
			}
			break;
		case CREATECOPYER_FORGROUP:
		{
			int runSingle = runSingleMain();
			if (runSingle != 0) {
				return runSingle;
			}
			STATELESS = CreateFonce;
			initCreateCopyer();
			break;
		}
		case singleExpedition:
			int runExped1 = Expedition.runExped();
			// A result of -100 is already caught by this test, so the else-if below never fires
			// and -100 leads back to the team list instead of the home page.
			if (runExped1 == 0 || runExped1 == -100) {
				STATELESS = ReLoadGroupCopy;
				initMainCopyer((byte) 1);
			}else if(runExped1 ==-100)
				return 0;   //返回主页
			break;
		case Drenation:
			if (UIHandler.runIllu() == 0) {
				STATELESS = MainCopy;
				initMainCopyer( (byte)0 );
			}
			break;
		case Drenation_Multicopy:
			if (UIHandler.runIllu() == 0) {
				STATELESS = GroupCopy;
				initGroupCopyer();
			}
			break;
		case FB_GongLue:
			if (runCopyerGonglue() == 0) {
				STATELESS = CreateFonce;
				initCreateCopyer(  );
		
			}
			break;

		case FB_GongLuePop:
			int pop = runGongluePop();
			if (pop != 0)
				return pop;
			STATELESS = FB_GongLue;
			break;

		case COMTIP:
			int res = UtilAPI.runComTip();
			if (res == 0) {
				STATELESS = GroupCopy;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						 1132, "di_联网副本加入", (String[][]) null));
				// The team index comes from CreateSelCom_Sel and CreateCopyerJoin_Sel; both must
				// still be in range of the team arrays when the tip is confirmed.
				reqFBJoinTeam(Team_SectionIds[CreateSelCom_Sel], Team_TeamIds[CreateSelCom_Sel][CreateCopyerJoin_Sel]);
			}else if(res == 1)
			{
				STATELESS = GroupCopy;
				initCreateCopyer();
			}
			break;

		case CD_CreateCopyer_KingAfter:
			int res1 = FriendManage.getFindResult();
			if (res1 == 0) {
				STATELESS = FB_GongLue;
				initCopyerGonglue();
			} else if (res1 == -1) {
				FriendManage.clearFindResult();
			} else if (res1 == 1) {
				int res2 = FriendManage.runKing();
				if (res2 == 0) {
					STATELESS = FB_GongLue;
					initCopyerGonglue();
				}
			}
			break;
			
		case CreateCopyerJoinTip:
			int res3 = UtilAPI.runComTip();
			if (res3 == 0) {
				// isEnoughItems yields the id of the missing item; the buy screen opens for that
				// item.
				FiefManager.initBuy(GameCopyer.isEnoughItems(Team_SectionIds[CreateSelCom_Sel]));
				FiefManager.setReqItemMallSTA(1);
				STATELESS = creategroupBuy;
			} else if (res3 == 1) {
				STATELESS = GroupCopy;
			}
			break;

		case creategroupBuy:
			int res4 = FiefManager.runBuy();
			// Both bought (0) and cancelled (1) return to the create screen; any other result is
			// passed up to the caller.
			if(res4 == 0|| res4 == 1)
			{
				STATELESS = GroupCopy;
				initCreateCopyer();
			}
			else
				return res4;
			
			break;
		}
		return -1;
	}

	

	/**
	 * Drawing mirrors runStateLess state by state; a new state needs a case in both switches.
	 */
	static void drawStateLess() {
		switch (STATELESS) {
		case MainCopy:
			drawMainCopyer();
			break;
		case ChooseFonce:
			drawChooseCross();
			break;
		case CreateFonce:
			drawCreateCopyer();
			break;
		case GroupCopy:
			drawGroupCopyer();
			break;
		case ReLoadGroupCopy:
			drawMainCopyer();
			break;
		case CreateGroup_Set:
			drawcreateGroupSet();
			break;
		case Expedit:
			Expedition.drawExped();			//远征期间
			break;
		case Drenation:
			UIHandler.drawIllu();
			break;
		case Drenation_Multicopy:
			UIHandler.drawIllu();
			break;
		case CartonState:
			Carton.draw();
			break;
		case FB_GongLue:
			drawCopyerGonglue();
			break;
		case FB_GongLuePop:
			drawCopyerGonglue();
			drawGongluePop();
			break;
		case DynamicsScriptState:
			GameManager.drawDynamicsScript();

			break;
			
		case COMTIP:
			UtilAPI.drawComTip();
			break;
	
		case CD_CreateCopyer_KingAfter:
			FriendManage.drawKing();
			break;
			
		case CREATECOPYER_FORGROUP:
			drawSingleMain();
			break;
		case singleExpedition:
			Expedition.drawExped();
			break;
			
		case CreateCopyerJoinTip:
			UtilAPI.drawComTip();
			break;
		case creategroupBuy://RMB 购买
			FiefManager.drawBuy();
			break;
		}
	}
	
	static void setIsMoreCopyer(boolean bool) {
		isMoreCopyerSingle = bool;
	}

	static boolean getIsMoreCopyer() {
		return isMoreCopyerSingle;
	}
	
	/** 显示副本说明 */
	static void initSingleMain(String info, short sectionId) {
		CurrentsectionId = sectionId;
		singleStatus = 1;
		UtilAPI
				.initComBigTip(info,
						0);
	}

	/**
	 * Returns 0 when the player cancels the tip or the expedition finishes or is left (-100);
	 * returns -1 otherwise.
	 */
	static int runSingleMain() {
		switch (singleStatus) {
		case 1:
			int res3 = UtilAPI.runComTip();
			if (res3 == 0)// 确定
			{
				// A negative result means no item is missing; otherwise it is the id of the item
				// the player lacks.
				short itemIdDeq= isEnoughItems(CurrentsectionId);
				if (itemIdDeq <0 ){	
					
					// Expeditions from here always depart from the first fief.
					GeneralManage.fiefId = Fief.getId(0);
					singleStatus = 2;
					setIsMoreCopyer(true);
					Expedition.initExped(
							null,
							14,
							GameCopyer.getFBArmyID(CurrentsectionId, 4, 0, -1L),
							SentenceExtraction
									.getSentenceByTitle( 947, "di_副本", (String[][]) null)
									+ "《" + FB.getName(CurrentsectionId) + "》");
				} else
				{
					// The create screen is set up before the tip is shown, so the tip appears over
					// it.
					STATELESS = CreateFonce;
					initCreateCopyer(  );
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1151, "re_提示道具不足",
							new String[][] { { "道具名",
									Item.getName(itemIdDeq) } }));
					
				}
			} else if (res3 == 1)// 取消
				return 0;
			break;
		case 2:
			int res =  Expedition.runExped();
			if (res == 0) {
				return 0;
			}
			else if(res == -100) {
				return 0;
			}
			break;
		}
		return -1;
	}

	static void drawSingleMain() {
		switch (singleStatus) {
		case 1:
			drawCreateCopyer();
			UtilAPI.drawComTip();
			break;
		case 2:
			Expedition.drawExped();
			break;
		}
	}
	
	/**
	 * status 0 lists the single-attack chapters and 1 lists the team copies of the selected
	 * section; both rebuild the same command list and item list.
	 */
	static void initMainCopyer(byte status) {
		
		Copyer_status = status;
		
		MainCopyerSecondBox_h = 0;
	
		String[] cmd_name = { "maincopy_return", "maincopy_deranation" };
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		// BH must be set before this call, since the box height subtracts it.
		BOX_H  = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		
		// The old commands and items are dropped first, so a second call does not add them twice.
		CommandList.destroy(CopyUniteList, true);
	
		if (Copyer_status == 0) {
			chapter_tempstatus = -1;

			Command.newCmd(cmd_name[1], 8,
					3706, 3706,  "副本说明", BW2);
			Command.newCmd(cmd_name[0], 8, 2547, 2547, "",
					BW);

		} else if (Copyer_status == 1) {
			// Team mode keeps a 30-pixel band above the list for the explanation text.
			MainCopyerSecondBox_h = 30;

			Command.newCmd(cmd_name[1], 8, 3715, 3715,
					"组队说明", BW2);
			Command.newCmd(cmd_name[0], 8, 2547, 2547, "",
					BW);
		}

		// Buttons are placed only when the group is newly made (0), with the explanation on the
		// left and return on the right, both BH above the bottom edge.
		if (CommandList.newCmdGroup(CopyUniteList) == 0) {
			CommandList.addGroupCmd(CopyUniteList, cmd_name[1],
					UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H - 5
							- BH );
			CommandList.addGroupCmd(CopyUniteList, cmd_name[0],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H - 5
							- BH );
		}

		ItemList.destroy(CopyUniteList);

		MainCopyer_Idx = 0;
		if (Copyer_status == 0) {
			// Chapter data comes from the server the first time; isReq makes runMainCopyer build
			// the list once the reply sets chapter_names.
			if (chapter_names == null) {
				isReq = true;
				reqFBS();
			} else {
				initItemCopyer();
			}
		} else if(Copyer_status == 1) {
			initItemCopyer();
		}
	}

	/**
	 * 初始化副本章节列表
	 */
	static void initItemCopyer() {

		// Each row is three font lines tall, with at least 60 pixels: a 16-pixel font gives 48,
		// which is raised to 60.
		int h = FontH * 3 * 1;
		if (h < 60) {
			h = 60;
		}
	
		short[] itemListDimension = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y
						+ MainCopyerSecondBox_h + 5),
				(short) (Copyer_status == 0 ? (BOX_W + 5) : BOX_W),
				(short) (BOX_H - MainCopyerSecondBox_h - 5) };
		if (ItemList.newItemList(CopyUniteList, itemListDimension) == 0) {
			
			// In team mode the row count comes from the team copies of the section picked earlier,
			// so CopyerUniteSelect and ChooseSelect must still be valid.
			for (int j = 0; j < (Copyer_status == 0 ? chapter_ids.length
						: getGroupFB(
									chapter_sections[CopyerUniteSelect][ChooseSelect]).length); j++) {
					ItemList.addItem(CopyUniteList, h);
			}
		}
		// Focus always goes back to the first row after a rebuild.
		ItemList.setFocus(CopyUniteList, 0);
	}
	
	/**
	 * MainCopyer_Idx 0 means focus on the list and 1 means on the buttons; returns 0 when Return
	 * is chosen and -1 otherwise.
	 */
	static int runMainCopyer() {
		int res2 = 0;
		if (Copyer_status == 0) {
			if( chapter_names != null  &&  isReq)

			{
				isReq = false;
				initItemCopyer();
			}

		}
		String list = CopyUniteList;
		int res = UtilAPI.runButtonSelect();
		if (Copyer_status == 0)
		{
			CopyerUniteSelect = ItemList.getSelectIdx(list);
		}
		else if (Copyer_status == 1)
		{
			CopyerGroupSelect = ItemList.getSelectIdx(list);
		}
		byte tempidx = CommandList.getSelectIdx(list);
		if (res == 0) {
			// Key 1 on the left button moves focus back up to the list.
			if (MainCopyer_Idx == 1
					&& CommandList.getSelectIdx(list) == 0) {
				if(BaseInput.isSingleKeyPressed(1))
				{
					MainCopyer_Idx = 0;
					BaseInput.clearState();
				}
				
			}
			// These two keys jump straight to the last or the first button and use up the key
			// press for this frame.
			if (BaseInput.isSingleKeyPressed(262144)) {
				MainCopyer_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(list, CommandList.getCmdNum(list)-1);
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isSingleKeyPressed(131072)) {
				MainCopyer_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(list, 0);
				BaseInput.clearState();
				return -1;
			}
			int index = MainCopyer_Idx == 1 ? 3 : 2;
			String retF = CommandList.run(list, index);
			// The command run result ends in "2" for confirm and in "1" for moving focus into the
			// buttons.
			if (retF.endsWith("2")) {
				res2 = 1;
				BaseInput.clearState();
			} else if (retF.endsWith("1")) {
				MainCopyer_Idx = 1;
				BaseInput.clearState();
				return -1;
			}
			// An empty list cannot hold focus, so focus goes to the buttons.
			if (ItemList.getItemNum(list) <= 0
					&& MainCopyer_Idx == 0) {
				MainCopyer_Idx = 1;
			} else {
				int itemResult = ItemList.runItemList(list,
						MainCopyer_Idx == 0 ? 3
								: 2);
				// A result equal to the item count means moving past the last row; -100 or below
				// gives focus back to the list; 10000 or more confirms a row.
				if (itemResult == ItemList.getItemNum(list)
						&& MainCopyer_Idx == 0) {
					MainCopyer_Idx = 1;
					BaseInput.clearState();
				} else if (itemResult <= -100) {
					MainCopyer_Idx = 0;
				} 
				else if (itemResult >= 10000) {
					MainCopyer_Idx = 0;
					BaseInput.clearState();
					res2 = 1;
				}
			}
		}
		if (isReq) {
			UtilAPI.showHourGlass();
		}
		if (res == 2 || res2 == 1) {
			if (Copyer_status == 0) {
				if (MainCopyer_Idx == 0) {
					if(chapter_isOpen[CopyerUniteSelect])
					{
						int i = 0;
						boolean haveNoPass = false;
						// i stops at the first section that is not open, or ends at the length if
						// all are open.
						for( ; i < chapter_sections_isopen[CopyerUniteSelect].length; i++)
						{
							if(chapter_sections_isopen[CopyerUniteSelect][i] == false)
							{
								haveNoPass = true;
								break;
							}
						}
						if(chapter_sections_isopen[CopyerUniteSelect].length <= 0)
						{
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1134,
									"di_提示该章无关", (String[][]) null));
						}
						else
						{
							setStatus((byte)0);
							if( haveNoPass){
								// Selection goes to the last open section before the first closed
								// one: with sections open, open, closed, i is 2 and the selection
								// is 1.
								ChooseSelect = i>0?(i-1):0;
							}
							else
							{
								ChooseSelect = chapter_sections_isopen[CopyerUniteSelect].length > 0 ? 
										(chapter_sections_isopen[CopyerUniteSelect].length-1):0;
							}
							
							initChooseCross();
							
							setChooseFonce(haveNoPass? (i>0?(i-1):0):
								(chapter_sections_isopen[CopyerUniteSelect].length > 0 ? (chapter_sections_isopen[CopyerUniteSelect].length-1):0));
							
							STATELESS	 = ChooseFonce;
						}
					}
					else
					{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1133,
								"di_提示该章未解", (String[][]) null));
					}
				} else if (MainCopyer_Idx == 1) {
					if(tempidx == 0) {
						// Slots 10 and 11 of DrenationInfo hold the single and team explanations;
						// if a slot is empty it is requested and shown on a later press.
						if (UIHandler.DrenationInfo != null
								&& UIHandler.DrenationInfo[10] != null) {
							STATELESS = Drenation;
							UIHandler.initIllu( UIHandler.DrenationInfo[10],( short)3706,null, 0);
							return -1;
						} else {
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle( 53, "di_联网数据请求", (String[][]) null));
							UIHandler.reqDrenationInfo( (byte) 10);
						}
					} else if(tempidx == 1) 
					{
						return 0;
					}
				}
			} else if (Copyer_status == 1) {
				if (MainCopyer_Idx == 0) {
					readCopyerCreateRms();
					STATELESS = CreateGroup_Set;
					initcreateGroupSet();
				} else if (MainCopyer_Idx == 1 ) {
					if(tempidx == 0) {
						if (UIHandler.DrenationInfo != null
								&& UIHandler.DrenationInfo[11] != null) {
							STATELESS = Drenation_Multicopy;
							UIHandler.initIllu( UIHandler.DrenationInfo[11],( short)3706,null, 0);
							return -1;
						} else {
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle( 53, "di_联网数据请求", (String[][]) null));
							UIHandler.reqDrenationInfo((byte) 11);
						}
					} else if(tempidx == 1) 
					{
						return 0;
					}
				}
			}
		}
		return -1;
	}
	

}
