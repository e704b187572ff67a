package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class BattleField {
	static int BOX1_H;
	static int BOX_H;
	static int BattleContinu[];
	static int BattleExport;
	static int BattleInfo_idx;
	static int BattleMain_idx;
	static int BattleProcess[];
	static String BattleResultDec;
	static int BattleResultRead[];
	static int BattleResult_idx;
	static int BattlingEnter;
	static int ChallgeStart_idx;
	static int CheckLastResulButton[];
	static int ChooseBigLevel_sel;
	static int ChooseCityindiana_sel;
	static int ChooseFlag;
	static int ChooseLevle_idx;
	static int ChooseNoRead_sel;
	static int ChooseRestartButton[];
	static int ChooseSmall_sel;
	static int Choose_idx;
	static int CityFlag;
	static int CityLength;
	static short Citypos[];
	static int CleanTime;
	static int CleanTimeStatus;
	static int ClearanceResultStatus;
	static byte ClearanceStatus;
	static int CommonListStatus;
	static int CommonList_idx;
	static int ContinuButton_return[];
	static byte ContinuPointStatus;
	static int DrenationStatus;
	static int Dretinationreturn[];
	public static int GoldNeed;
	static int GuardStatus;
	static byte InDianaStatus;
	static byte IndianaOpenStatus;
	static int ItemList_Main;
	static int KillGuard_idx;
	static int LastResultButton[];
	static String LastResultStr;
	static int LastResult_idx;
	static int LevleLength;
	static byte MainStatusDrenation = 7;
	static int NoOpenButton_return[];
	static int NoOpenLength;
	static int NoOpen_idx;
	static short NoOpenpos[];
	static int NoUseUpButtonDrenation[];
	static int NoUseUpButton_return[];
	static int NoUseUp_idx;
	static int[] PageIdx;
	static int PoBattle_idx;
	static int PoBattlingButton_return[];
	static int PoBattlingLength;
	static int PoBattling_sel;
	static short PoBattlingpos[];
	static int PointBattling;
	static byte PointBattlingStatus;
	static int PointButtonDrenation[];
	static int PointContinuCount;
	static int PointContinuStatus;
	static int PointContinu_idx;
	static int PointContinubutton_return[];
	static int PointNowButton[];
	static int PointTitle_panel;
	static int PointTodayButton[];
	static int ReChooseStatus;
	static short SecondContPos[];
	static int SmallLevleLength;
	static int TodayIdx_Status;
	static int TodayScoreSecond_sel;
	static int TodayScore_sel;
	static int TodayStatus;
	static int Todaybutton_return[];
	static int Todayidx_sel;
	static byte UseUpStatus;
	public static String adword;
	static boolean asktype;
	static int attackButton[];
	static int[] bFontColor;
	static int battlePro_mainidx;
	static int buttonChallge_return[];
	static int button_PointContinDreanation[];
	static int button_TodayScore[];
	static int changeButton[];
	static boolean data;
	public static int detail_GuardID;
	public static String detail_GuardName;
	public static int[] detail_geneGuanhuan;
	public static int[] detail_geneHead;
	public static int[] detail_geneLevls;
	public static String[] detail_geneNames;
	public static String detail_hurdleName;
	static int detail_idx;
	public static String[] detail_soldierName;
	public static int[] detail_soldierNum;
	static int detatilLength;
	static int drenation_panel;
	static String dretination;
	static int dretination_idx;
	public static long fightId;
	public static short[][] gene_Page;
	public static int[][] gene_guanhuan;
	public static int[][] gene_head;
	public static int[][] gene_level;
	public static String[][] gene_name;
	public static String[][] gene_soldName;
	public static long[][] gene_soldierNm;
	static short[] grab_aimid;
	public static long grab_attAmount;
	public static long grab_defAmount;
	static byte grab_icon_idx[];
	static long[] grab_id;
	static byte[][] grab_lvLimit;
	public static String grab_maxCountry;
	public static String grab_maxPerson;
	static String[] grab_name;
	public static int grab_remainDef;
	static long[] grab_remainTime;
	static byte[] grab_state;
	static long[] grab_wall;
	public static short[][] hurdleGuardsIds;
	public static String[][] hurdleGuardsNames;
	public static long[] hurdleId;
	public static byte hurdleLeftTime;
	public static byte[] hurdleLevels;
	public static String[] hurdleNames;
	public static byte hurdleTime;
	static int indianaButton_LastResult[];
	static int indianaButton_drenation[];
	static int indianaButton_return[];
	static int indiana_idx;
	static boolean isBattle;
	static boolean isBattleRead;
	public static boolean isCanJoin;
	static boolean isClick;
	static boolean isDrawAlph;
	static boolean isGoldEnough;
	public static boolean isGrabUpdate[];
	static boolean isOpen;
	static boolean isShowHours;
	static int killButton_return[];
	public static long mailId;
	static int mainButton_retrun;
	static byte mainStatus;
	static int mainTabIdx;
	static int mainidx;
	static int page;
	static int pageDown[];
	static int pageUp[];
	static short pos[];
	static byte preaskid;
	public static String roleInfo;
	public static long selHurdId;
	public static byte selHurdLevel;
	public static String selHurdName;
	static int startButton_return[];
	static byte status;
	static byte statusClearance = 3;
	static byte statusIndiana = 5;
	static byte statusMain = 1;
	static int strHeight;
	public static String title;
	static int title_panel;
	static int todayScoreLength;
	public static String[][] today_adword;
	public static String[][] today_guard;
	public static String[][] today_levelname;
	public static long[][] today_mailId;
	public static String[][] today_resutl;
	public static String[][][] today_roleInfo;
	public static int today_sel;
	public static String[][] today_title;
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	static int FontH = BasePaint.getFontHeight();
	static int BOX_W = UtilAPI.ComSecondUI_W-15;
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	static int BW = 2 * GAP_X + 40;
	static int BW2 = 2 * GAP_X + 60;
	static int BH = UtilAPI.getButtonHeight(8);
	static int colorWhite = 0x00000000;
	static byte statusMain_Battling = 7;
	static byte statusMain_BattleMax = 5;
	static byte statusMain_BattleNextTime = 3;
	static byte statusMain_ClearanceOpen = 1;
	static String mainItemList = "mainitemlist";
	static String statusDrenationStr = SentenceExtraction.getSentenceByTitle(67, "di_说明无损闯关", null);
	static byte statusRead = 2;
	static byte statusChallge = 4;
	static byte statusPoint = 6;
	static byte statusBattleProcess = 8;
	static String Infopanel_BattleResult = "Infopanel_BattleResult";
	static String ChallgeStart = "challgestart";
	static byte UseUpStatusMain = 1;
	static byte UseUpStatusTodayScore = 3;
	static byte UseUpStatusDrenation = 5;
	static byte UseUpStatusCheckChallge = 7;
	static byte UseUpStatusBattleInfo = 9;
	static byte UseUpStatusBattleProcess = 11;
	static String TodayScoreList = "TodayScoreList";
	static String CommonList = "commonlist";
	static String Infopanel_ProintDrenation = "Infopanel_ProintDrenation";
	static String PointDrenation = SentenceExtraction.getSentenceByTitle(101, "di_说明闯关规则", null);
	static byte PointBattlingOpenPoint = 2;
	static byte PointBattlingEnterBattle = 3;
	static byte PointBattlingExpetion = 4;
	static byte PointKillGuard = 6;
	static String PoBattleList = "pobattlelist";
	static String KillList = "killlist";
	static byte ContinuPointNoStart = 1;
	static byte ContinuPointNoUseUp = 3;
	static byte ContinuPointBattling = 5;
	static byte ContinuPointDrenation = 7;
	static byte ContinuPointTodayScore = 9;
	static byte ContinuPointKillGuard = 11;
	static byte ContinuPointScoreResult = 13;
	static byte ContinuPointSureBuy = 15;  //确定要花钱购买么
	static byte ContinuPointChooseLevel = 17;
	static byte ContinuPointChooseExpel = 19;
	static byte ContinuPointBattleInfo = 21;
	static byte ContinuPointBattleProcess = 23;
	static byte ContinuPointUseGoldBuy = 25;
	static byte ContinuPointGoldNotNeed = 27;//不需要花费
	static String ChooseLevleList = "chooselevlelist";
	static String choosepointlist = "choosepointlist";
	static String startPointDrenation = SentenceExtraction.getSentenceByTitle(110, "di_闯关注意", null);
	static String BattleInfoList = "battleinfolist";
	static byte InDianaStatusMain = 1;
	static byte InDianaStatusNoOpen = 3;
	static byte InDianaStatusOpen = 5;
	static byte InDianaStatusDrenation = 7;
	static byte InDianaStatusLastResult = 9;
	static String InDianaDrenation = "";
	static String LastIndianaResult[] = new String[5];
	static String InDianaList = "indianalist";
	static final short typeicons[] = {68,67,63,56,60};
	static String TitleString = "";
	static String NoOpenList = "noopenlist";
	static String LastReport = "";
	static byte IndinaOpenStart = 2;
	static byte IndinaOpenBattleFieldDetail = 4;
	static byte IndinaOpenBattleFieldDrenation = 6;
	static byte IndinaJoinExpetion = 8;
	static byte IndinaLimitLevel = 10;
	static String startInfo = "startInfo";
	static final short MainTabs[][] = {
		{3226,3229},{3228,3227}
	};
	static String Infopanel_BattleProcess = "infopanelbattleprocess";
	static String BattleProcessResult = "gan";
	static String Command_Response = "responsing";
	static String Infopanel_Common = "Infopanel_Common ";
	public static byte hurdleState = -1;
	public static long hurdleRemainTime = -1;
	public static short selHurdleGuardId = -1;
	static public boolean isUnread = false;
	public static long hurdlingUpdateRemainTime = -1;
	public static byte isOpenVipHurdLingFunc=0;
	static boolean hurdleUpdate = false;
	static byte GrabExport = 0;
	public static long lastMarkTime = -1;
	
	/**
	 * idx is the menu row to focus first. exp 1 turns off the second UI's transparency and any
	 * other value turns it on.
	 */
	public static void init(int idx, int exp){
		bFontColor = new int[]{UIHandler.SysFontColor[0]};
		status = statusMain;
		ItemList_Main = idx;
		BattleExport = exp;
		initMain();
		if(exp == 1){
			UIHandler.setSecondUIIsAlpha(false);
		}else{
			UIHandler.setSecondUIIsAlpha(true);
		}
	}

	
	
	//界面函数
	public static int run(){
		if(UtilAPI.isTip){
    		if(UtilAPI.runComTip() >= 0){		
    			UtilAPI.isTip = false;
    		}
    	}else{
    		if(status == statusMain){
    			return runMain();
    		}else if(status == statusClearance){
    			return runClearance();
    		}else if(status == statusIndiana){
    			return runIndiana();
    		}else if(status == MainStatusDrenation){
    			// The description view returns 0 when dismissed, which rebuilds the main menu.
    			if(runDrenation() == 0){
    				status = statusMain;
    				initMain();
    			}
    		}
    	}
    	return -1;
	}

	/**
	 * A pending tip is drawn in place of the current screen, matching run.
	 */
	public static void draw(){
    	if(BattleExport == 0){
    		UIHandler.drawBakBufImage();
    	}else if(BattleExport == 1){
    		UIHandler.drawBakBufImage();
    	}
    	
		// The dimming overlay is only drawn for client UI level 1 with no UI limit and outside the
		// copy animation.
		if(UIHandler.getClientUiLimite() == 0 
				&& GameManager.getClientUiLevel() == 1 && !GameCopyer.isFBCarton){
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[2][0], 
					UIHandler.DrawAlphValue[2][1], 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		}
		if(UtilAPI.isTip){
    		UtilAPI.drawComTip();
    	}else{
    		if(status == statusMain){
        		drawMain();
        	}else if(status == statusClearance){
        		drawClearance();
        	}else if(status == statusIndiana){
        		drawIndiana();
        	}else if( status == MainStatusDrenation ){    			
    			drawDrenation((short)3503, null);
    		}
    	}
    	
	}

	static void setReChoose(int status){
		ReChooseStatus = status;
	}
	
	public static void setStatusMain(byte status){
		mainStatus = status;
	}

	/**
	 * Rebuilding the main menu clears the battling flag and hurdle state, then requests fresh copy
	 * and hurdle data, so entries that need that data stay inactive until replies arrive.
	 */
	public static void initMain(){
		setBattling(0);
		hurdleState = -1;
		GameCopyer.chapter_status = -1;
		GameCopyer.reqFBStatus();
		GameCopyer.setCopyerEnterPort((byte)1);
		reqHurdleInfo();
		
		String cmdNames[] = new String[2];
		cmdNames[0] = "mainlist_return";
		cmdNames[1] = "mainlist_deranation";
		
		
		BOX_W = UtilAPI.ComSecondUI_W-15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		// Old groups and lists with the same name are destroyed before they are rebuilt, so
		// calling this again does not add duplicate entries.
		CommandList.destroy(mainItemList, true);
		Command.newCmd(cmdNames[1], 8, 2659, 2659, "", BW);
		Command.newCmd(cmdNames[0], 8, 2547, 2547, "", BW);	
		// Buttons are only placed when the group is newly created (0); the description button sits
		// bottom left and return bottom right.
		if(CommandList.newCmdGroup(mainItemList) == 0){
			CommandList.addGroupCmd(mainItemList, cmdNames[1], 
					UtilAPI.ComSecondUI_X + 5, 
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);    
			
			CommandList.addGroupCmd(mainItemList, cmdNames[0], 
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, 
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);    
		}
		
		ItemList.destroy(mainItemList);
		
		// Each row is three font lines high, with a floor of 60 pixels for small fonts.
		int ItemH = FontH * 3;
		if(ItemH < 60){
			ItemH = 60;
		}
		short listpos[] = new short[4];
		listpos[0] = (short)(UtilAPI.ComSecondUI_X + 5);
		listpos[1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y + 5);
		listpos[2] = (short)BOX_W;
		listpos[3] = (short)(BOX_H - 5);
		if(ItemList.newItemList(mainItemList, listpos) == 0){
			// The five rows match the entries handled in runMain: copy, clearance, indiana, arena
			// and escort.
			for(int i = 0; i < 5; i ++){
				ItemList.addItem(mainItemList, ItemH);
			}
		}
		mainidx = 0;
		
		// Focus is restored to the row given to init, while mainidx 0 puts key focus on the list.
		ItemList.setFocus(mainItemList, ItemList_Main);
	}
	
	public static int runMain(){
		
		// A hurdle update resets the known state and rebuilds the menu so the entries reflect
		// fresh data.
		if(isHurdleUpdate()){
			hurdleState = -1;
			initMain();
		}
		
		String ListName = mainItemList;
		int btnidx = UtilAPI.runButtonSelect();
		// The list and command indices are read before this frame's input runs, so a confirm acts
		// on the entry that was focused when the frame began.
		int pageItem_Idx = ItemList.getSelectIdx(ListName);
		byte cmdIdx = CommandList.getSelectIdx(ListName);
		//记录本帧是否确认了选中项
		boolean isSelect = false;
		
		// Key handling only runs while no touch button is active (btnidx 0), so touch and key
		// input never both act in one frame.
		if(btnidx == 0){
			// On the first command with focus on the bar, key 1 moves focus back up to the item
			// list.
			if(mainidx == 1 && CommandList.getSelectIdx(ListName) == 0){
				if(BaseInput.isSingleKeyPressed(1)){
					mainidx = 0;
					BaseInput.clearState();
				}
			}
			// Keys 262144 and 131072 jump straight to the last and first command, clear input and
			// end the frame so the list does not also react to them.
			if(BaseInput.isSingleKeyPressed(262144)){
				mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(ListName, CommandList.getCmdNum(ListName) - 1);
				BaseInput.clearState();
				return -1;
			}
			if(BaseInput.isSingleKeyPressed(131072)){
				mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(ListName, 0);
				BaseInput.clearState();
				return -1;
			}
			// The offset passed to each widget depends on which of them holds focus (mainidx 0 is
			// the list, 1 is the command bar), so only the focused one takes input.
			int offset = 2;
			if(mainidx == 1){
				offset = 3;
			}
			String result = CommandList.run(ListName, offset);
			// CommandList.run reports through its result's last character: "2" means a command was
			// confirmed this frame, "1" means focus moved onto the command bar.
			if(result.endsWith("2")){
				BaseInput.clearState();
				isSelect = true;
			}else if(result.endsWith("1")){
				mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			
			// An empty list cannot hold focus, so it is pushed onto the command bar.
			if(ItemList.getItemNum(ListName) <= 0 && mainidx == 0){
				mainidx = 1;
			}else{
				offset = 2;
				if(mainidx == 0){
					offset = 3;
				}
				int ret = ItemList.runItemList(ListName, offset);
				// When the returned index equals the item count, the list has run past its last
				// row, so focus passes down to the command bar.
				if(ret == ItemList.getItemNum(ListName) && mainidx == 0){
					mainidx = 1;
					
				}else{
					// Results of -100 or below hand focus back to the list without a selection;
					// results of 10000 or more confirm the focused row.
					if(ret <= -100){
						mainidx = 0;
					}else if(ret >= 10000){
						mainidx = 0;
						BaseInput.clearState();
						isSelect = true;
					}
				}
				
			}
		}
	
		// A confirm arrives either from the touch button (btnidx 2) or from a key-driven selection
		// flagged above; both take the same branch.
		if(btnidx == 2 || isSelect) 
    	{
			if(mainidx == 0){
				if(pageItem_Idx ==0){
					if(GameCopyer.chapter_status != -1){
						// Chapter states 9, 10 and 11 need the second UI width set to 221 and the
						// shared layout reset after the copy screen starts.
						if(GameCopyer.chapter_status == 9
								|| GameCopyer.chapter_status == 10
								|| GameCopyer.chapter_status == 11){
							UtilAPI.ComSecondUI_W = 221;
							GameCopyer.initial(1);
							UtilAPI.reSetUtilAPI();
						}else{
							GameCopyer.initial(1);
						}
					}
				}else if(pageItem_Idx ==1){
					// Clearance only opens once hurdle information has arrived; hurdleState stays
					// -1 until then, so the press is ignored.
					if(hurdleState != -1){
						status =statusClearance;
						
						IsBattleRead(isUnread);
						
						initClearance();
					}
				}else if(pageItem_Idx ==2){
					status = statusIndiana;
					initIndiana();
				}else if(pageItem_Idx ==3){
					ArenaManage.ReqArenaMainMsg();
					UtilAPI.initComConnectTip(
							SentenceExtraction.getSentenceByTitle(2476, "di_联网获取竞技信息", null));
				}else if(pageItem_Idx ==4){
					// A corps id of -1 means the player has no corps, so the country screen opens
					// on menu 3 with a tip in place of the escort page.
					if(Country.getCurCountryCorpsId() == -1){
						// The current page status is saved first so the opened page can return
						// here.
						PageMain.setTempStatus(PageMain.getStatus());
						PageMain.setStatus(8);
						CountryManager.init();
						CountryManager.setMainMenuIdx(3);
						UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(178, "di_提示没有军团", null));
					}else{
						PageMain.setTempStatus(PageMain.getStatus());
						PageMain.setStatus(87);
						Escorts.init();
					}
				}
			}else 
				if(mainidx == 1){
				// Command 1 is the return button; returning 0 tells the caller to leave this page.
				if(cmdIdx == 1){
					return 0;
				}else if(cmdIdx == 0){
					status = MainStatusDrenation;
					initDrenation(statusDrenationStr);
				}
			}
    	}
		
		return -1;
	}
}
