/*
 * Runs a set of game screens as static, per-frame state machines: a five-row main menu, the hurdle
 * (clearance) challenge flow, the city-grab (Indiana) flow and a scrollable help text view. The
 * field status picks which screen run() and draw() forward to. Each screen has an init that lays
 * out rects and widgets, a run that reads one frame of input and returns a code (-1 means stay),
 * and a draw that only reads shared state. Requests go out through PacketBuffer.addSendPacket, and
 * the matching *Result methods parse the reply, fill the static arrays and switch sub-statuses, so
 * most screens advance only when a reply arrives. runData counts the hurdle and city timers down
 * by elapsed time and raises update flags that the run methods poll and clear.
 */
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
import scriptAPI.baseAPI.BaseRes;
import valneRen.game.comUI.InfoPanel;
import valneRen.data.Role;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.ResIdMapping;
import valneRen.game.comUI.LablePanel;
import valneRen.data.Player;

//=================首页-主线/副本-闯关=========================
/**
 * 战场
 */
// Grab battle field screens: the city detail row, the not-yet-open general list and the
// last result view, with their input handling.
/**
 * 关卡战
 */
public class BattleField {
	/**
	 * Height of the battle-process text box. initBattleProcess sets it to the content height minus
	 * 20 and two button heights, and drawBattleProcess reuses it for the box and the scroll bar.
	 */
	static int BOX1_H;
	static int BattleContinu[];
	static int BattleExport;
	static int BattleMain_idx;
	static int BattleProcess[];
	static String BattleResultDec;
	static int BattleResult_idx;
	static int CheckLastResulButton[];
	static int ChooseFlag;
	static int CityFlag;
	static int CityLength;
	static int CleanTime;
	static int CleanTimeStatus;
	static int ClearanceResultStatus;
	static int CommonListStatus;
	static int CommonList_idx;
	static byte ContinuPointStatus;
	static int DrenationStatus;
	static int Dretinationreturn[];
	static byte InDianaStatus;
	static byte IndianaOpenStatus;
	static int ItemList_Main;
	static int LastResultButton[];
	static String LastResultStr;
	static int LastResult_idx;
	/**
	 * Value of status for the top-level help text. Together with statusMain 1, statusClearance 3
	 * and statusIndiana 5, these are the four values run() and draw() dispatch on, so a new
	 * top-level screen needs a value distinct from all four.
	 */
	static byte MainStatusDrenation = 7;
	static int NoOpenButton_return[];
	static int NoOpenLength;
	static int NoOpen_idx;
	static short NoOpenpos[];
	/**
	 * Rect {x, y, w, h} of the page-number button in the paged general list. initInDianaNoOpen
	 * fills it, runInDianaNoOpen hit-tests it and drawInDianaNoOpen labels it "current/total".
	 */
	static int[] PageIdx;
	static short PoBattlingpos[];
	static int PointContinuStatus;
	static int PointContinu_idx;
	static int PointContinubutton_return[];
	static short SecondContPos[];
	static int SmallLevleLength;
	static int TodayIdx_Status;
	static int TodayScore_sel;
	static int TodayStatus;
	static int Todaybutton_return[];
	static byte UseUpStatus;
	public static String adword;
	static boolean asktype;
	static int battlePro_mainidx;
	static int buttonChallge_return[];
	static int button_PointContinDreanation[];
	static boolean data;
	static int detail_idx;
	static int drenation_panel;
	static String dretination;
	static int dretination_idx;
	/**
	 * Per-city arrays of the general list, first index the city row as in grab_id.
	 * respGrabCityDetailResult allocates the outer arrays once, sized to the city count at that
	 * moment, and then replaces only the slot of the city in each reply. gene_Page[city] holds
	 * {current page, page count}.
	 */
	public static short[][] gene_Page;
	public static int[][] gene_guanhuan;
	public static int[][] gene_head;
	public static int[][] gene_level;
	public static String[][] gene_name;
	public static String[][] gene_soldName;
	public static long[][] gene_soldierNm;
	/**
	 * Parallel arrays indexed by city row, replaced whole by reqGrabCityInfoResult. grab_state
	 * selects the state text and colour, grab_lvLimit holds {lowest, highest} entry level, and
	 * grab_remainTime is in milliseconds and is counted down by runData.
	 */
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
	/**
	 * Parallel with hurdleNames and hurdleLevels, one entry per level, filled by
	 * reqHurdleLevelsResult. getHurdleIdx searches hurdleId and getGuardIdx searches
	 * hurdleGuardsIds.
	 */
	public static short[][] hurdleGuardsIds;
	public static long[] hurdleId;
	static int indianaButton_LastResult[];
	static int indianaButton_drenation[];
	static int indianaButton_return[];
	static int indiana_idx;
	static boolean isBattle;
	static boolean isBattleRead;
	static boolean isClick;
	static boolean isDrawAlph;
	static boolean isGoldEnough;
	/**
	 * One flag per city. runData sets a city's flag when its timer reaches 0, and the
	 * isGrabStateUpdate overloads clear it, so each raised flag is acted on once.
	 */
	public static boolean isGrabUpdate[];
	static boolean isOpen;
	static boolean isShowHours;
	public static long mailId;
	static int mainButton_retrun;
	/**
	 * Written only through setStatusMain from reqHurdleInfoResult. drawMainDetail compares it with
	 * the statusMain_* bytes to choose the second line of the hurdle row.
	 */
	static byte mainStatus;
	static int mainTabIdx;
	static int mainidx;
	/**
	 * Current page of a city's general list, 1-based in the paging checks. runIndiana steps it
	 * within 1 and gene_Page[sel][1], and respGrabCityDetailResult resets it to the page the reply
	 * reports.
	 */
	static int page;
	static int pageDown[];
	static int pageUp[];
	/**
	 * Sub-status that ReqInDianaDrenation saves and RespInDianaDrenation applies when the help
	 * text arrives. asktype (declared above) decides whether it goes into InDianaStatus or
	 * IndianaOpenStatus.
	 */
	static byte preaskid;
	public static byte selHurdLevel;
	static byte statusClearance = 3;
	static byte statusIndiana = 5;
	static byte statusMain = 1;
	static int strHeight;
	public static String title;
	static int title_panel;
	static int todayScoreLength;
	/**
	 * Results of the last mail reply, indexed [group][entry]. today_roleInfo adds a third level
	 * with the role lines of one report. Todayidx_sel picks the group and TodayScoreSecond_sel the
	 * entry.
	 */
	public static String[][] today_adword;
	public static String[][] today_levelname;
	public static String[][][] today_roleInfo;
	public static int today_sel;
	public static String[][] today_title;
	/**
	 * The screen size is read once when the class loads, so every layout value derived from it
	 * below keeps the size from that moment.
	 */
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	/**
	 * Gaps scale with the screen: a 240 by 320 screen gives GAP_X and GAP_Y of 5, and a 480 by 640
	 * screen gives 10.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	/**
	 * With GAP_X at 5 this gives BW 50, and BW2 below gives 70. Most screens build their button
	 * rects from these widths and from BH.
	 */
	static int BW = 2 * GAP_X + 40; // 按键宽
	static int BW2 = 2 * GAP_X + 60; // 按键宽2
	static int BH = UtilAPI.getButtonHeight(8); // 按键高
	/** bFontColor中的颜色索引 */
	static int colorWhite = 0x00000000;
	/**
	 * mainStatus values written by reqHurdleInfoResult: 7 while a guard is being challenged
	 * (hurdleState 3), 5 when hurdleState is 4 and no tries are left, 3 during a cooldown with
	 * hurdleState 0, and 1 for any state other than 0, 3 and 4.
	 */
	static byte statusMain_Battling = 7;
	/**
	 * 关卡挑战次数已用完
	 */
	static byte statusMain_BattleMax = 5;
	/**
	 *关卡下次战斗时间
	 */
	static byte statusMain_BattleNextTime = 3;
	static byte statusMain_ClearanceOpen = 1;
	/**
	 * The same name serves both the CommandList group and the ItemList of the main menu. initMain
	 * rebuilds both under it, and runMain and drawMain read both.
	 */
	static String mainItemList = "mainitemlist";
	/**
	 * Help text for the main menu's help command. It is looked up once at class load and shown
	 * through initDrenation when runMain opens the help view.
	 */
	static String statusDrenationStr = SentenceExtraction.getSentenceByTitle(67, "di_说明无损闯关", null);
	/**
	 * ClearanceStatus values for the sub-screen of the clearance flow: 2 report reading, 4 guard
	 * choice, 6 the continue flow, 8 battle replay. runClearance and drawClearance dispatch on
	 * them, and several reply handlers set them directly.
	 */
	static byte statusRead = 2;
	static byte statusChallge = 4;
	static byte statusPoint = 6;
	static byte statusBattleProcess = 8;
	static String Infopanel_BattleResult = "Infopanel_BattleResult";
	static String ChallgeStart = "challgestart"; // 挑战守卫界面列表
	/**
	 * UseUpStatus values for the screens shown when no tries are left: main buttons, today's
	 * groups, help, the entries of one group, one report, and that report's replay. runUseUp moves
	 * between them and drawUseUp mirrors them.
	 */
	static byte UseUpStatusMain = 1;
	static byte UseUpStatusTodayScore = 3;
	static byte UseUpStatusDrenation = 5;
	static byte UseUpStatusCheckChallge = 7;
	static byte UseUpStatusBattleInfo = 9;
	static byte UseUpStatusBattleProcess = 11;
	static String TodayScoreList = "TodayScoreList";
	/**
	 * Name of the one ItemList reused for both today's group list and the entry list of one group.
	 * initCommonList rebuilds it for either mode, so only one of the two lists exists at a time.
	 */
	static String CommonList = "commonlist";
	static String Infopanel_ProintDrenation = "Infopanel_ProintDrenation";
	//帮助内容
	static String PointDrenation = SentenceExtraction.getSentenceByTitle(101, "di_说明闯关规则", null);
	/** 闯关战斗开启选项界面 */
	static byte PointBattlingOpenPoint = 2;
	static byte PointBattlingEnterBattle = 3;
	static byte PointBattlingExpetion = 4;
	/** 查看守卫消灭界面 */
	static byte PointKillGuard = 6;
	/** 闯关列表控件 */
	static String PoBattleList = "pobattlelist";
	/** 详情控件 */
	static String KillList = "killlist";
	/**
	 * ContinuPointStatus values for the sub-screen inside the continue flow. runContinuPoint and
	 * drawContinuPoint dispatch on them, and reply handlers also set them; for example,
	 * respHurdleSelectResult sets ContinuPointBattling and reqHurdleUseGoldResult sets one of the
	 * two gold tip states.
	 */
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
	static String ChooseLevleList = "chooselevlelist"; //关卡列表
	static String choosepointlist = "choosepointlist"; // 关卡选择列表名
	static String startPointDrenation = SentenceExtraction.getSentenceByTitle(110, "di_闯关注意", null); // 关卡说明文字
	static String BattleInfoList = "battleinfolist";
	/**
	 * InDianaStatus values: 1 city list, 3 the paged general list opened by
	 * respGrabCityDetailResult, 5 one city's command view, 7 help, 9 the last reports.
	 */
	static byte InDianaStatusMain = 1;
	static byte InDianaStatusNoOpen = 3;
	static byte InDianaStatusOpen = 5;
	static byte InDianaStatusDrenation = 7;
	static byte InDianaStatusLastResult = 9;
	/**
	 * Help text of the grab flow. It stays empty until RespInDianaDrenation stores the text from
	 * the reply, and the empty checks in runIndiana and runInDianaOpen decide whether to request
	 * it or reuse it.
	 */
	static String InDianaDrenation = "";
	static String LastIndianaResult[] = new String[5];
	static String InDianaList = "indianalist";
	/**
	 * Indexed by grab_icon_idx (0 to 4) and mapped through ResIdMapping.getMappingId to give a
	 * city icon. drawInDianaNoOpen and drawIndinaOpenStart use the same five values, but index
	 * them by the selected row modulo 5.
	 */
	static final short typeicons[] = {68,67,63,56,60};
	static String TitleString = "";
	static String NoOpenList = "noopenlist";
	static String LastReport = "";
	/**
	 * IndianaOpenStatus values for one city's view: 2 the command screen, 6 help, 8 joining
	 * through Expedition, 10 a common tip. runInDianaOpen and drawInDianaOpen dispatch on them.
	 */
	static byte IndinaOpenStart = 2;
	static byte IndinaOpenBattleFieldDetail = 4;
	static byte IndinaOpenBattleFieldDrenation = 6;
	static byte IndinaJoinExpetion = 8;
	static byte IndinaLimitLevel = 10;
	static String startInfo = "startInfo";
	/**
	 * The two tab entries that initIndinaOpenStart adds to the startInfo LablePanel. In
	 * drawIndinaOpenStart, tab 0 shows the troop figures and tab 1 the leading country and person.
	 */
	static final short MainTabs[][] = {
		{3226,3229},{3228,3227}
	};
	static String Infopanel_BattleProcess = "infopanelbattleprocess";
	/**
	 * Text that initBattleProcess measures for the panel's scroll height and drawBattleProcess
	 * draws into the box.
	 */
	static String BattleProcessResult = "gan";
	/**
	 * 结果以"2"结尾时返回去掉该后缀的命令；
	 * 以"1"、"3"、"4"、"5"结尾时原样返回并记入Command_Response；其余返回"no"
	 * */
	static String Command_Response = "responsing";
	/**
	 * Name of the single InfoPanel that initDrenation, runDrenation and drawDrenation share for
	 * every help and report text, so only one such text view exists at a time.
	 */
	static String Infopanel_Common = "Infopanel_Common ";
	/** 闯关状态 3为正在挑战 */
	public static byte hurdleState = -1;
	public static long hurdleRemainTime = -1; // 距离下次开启关卡的等待时间
	public static short selHurdleGuardId = -1; // 关卡信息--当前挑战的小关卡Id
	/**
	 * Refresh countdown in milliseconds. reqHurdleInfoResult sets it to 60000 while a guard is
	 * being challenged, and runData raises hurdleUpdate when it reaches 0, so the hurdle info is
	 * fetched again about a minute later.
	 */
	public static long hurdlingUpdateRemainTime = -1;
	/**
	 * 1 tells reqGrabCityInfoResult that the check command of an open city asked for the reply, so
	 * it either enters the fight or returns to the city list. runInDianaMain resets it to 0 before
	 * its own refreshes.
	 */
	static byte GrabExport = 0;
	/**
	 * Time of the previous runData call. A value of 0 or less means unset, so the first call
	 * measures no elapsed time.
	 */
	public static long lastMarkTime = -1;
	
	/**
	 * Entry point. idx becomes the initial focus row of the main menu list, and exp is kept in
	 * BattleExport for draw(). exp 1 makes the second UI opaque and any other value translucent.
	 * bFontColor is set here first because every draw method indexes it.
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
		// While a common tip is up, only the tip runs and -1 is returned. Otherwise the active
		// screen's code is passed up: runMain gives 0 when its return command is confirmed, and
		// the top-level help view goes back to the main menu by itself when runDrenation gives 0.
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
    			if(runDrenation() == 0){
    				status = statusMain;
    				initMain();
    			}
    		}
    	}
    	return -1;
	}

	/**
	 * For BattleExport 0 or 1 the back-buffer image is drawn first. Then comes an alpha overlay
	 * when the client UI limit is 0, the UI level is 1 and GameCopyer.isFBCarton is false. Last
	 * comes either the tip or the screen that status selects.
	 */
	public static void draw(){
    	if(BattleExport == 0){
    		UIHandler.drawBakBufImage();
    	}else if(BattleExport == 1){
    		UIHandler.drawBakBufImage();
    	}
    	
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

	/**
	 * Stores ReChooseStatus. A nonzero value hides the re-choose button of the guard list and
	 * makes index 1 the return button in runContinuPointBattling.
	 */
	static void setReChoose(int status){
		ReChooseStatus = status;
	}
	
	public static void setStatusMain(byte status){
		mainStatus = status;
	}

	public static void initMain(){
		// Clears BattlingEnter so a later hurdle reply does not reopen the clearance flow, and
		// marks the hurdle and chapter data unknown until the replies to the two requests below
		// arrive. Meanwhile drawMainDetail shows the requesting text in both rows.
		setBattling(0);
		hurdleState = -1;
		GameCopyer.chapter_status = -1;
		GameCopyer.reqFBStatus();
		GameCopyer.setCopyerEnterPort((byte)1);
		reqHurdleInfo();
		
		String cmdNames[] = new String[2];
		cmdNames[0] = "mainlist_return";
		cmdNames[1] = "mainlist_deranation";
		
		
		// BOX_W and BOX_H are shared sizes. initMain, initCommonList, initCheckBattleInfo and
		// initBattleProcess rewrite them, and the guard, level and city lists built later read
		// whatever value was set last.
		BOX_W = UtilAPI.ComSecondUI_W-15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		// The group is destroyed first so that every initMain builds it anew with the two commands
		// created just below.
		CommandList.destroy(mainItemList, true);
		Command.newCmd(cmdNames[1], 8, 2659, 2659, "", BW);
		Command.newCmd(cmdNames[0], 8, 2547, 2547, "", BW);	
		// Buttons are placed only when newCmdGroup returns 0. mainlist_deranation goes bottom left
		// and becomes index 0; mainlist_return goes bottom right and becomes index 1. These are
		// the indices runMain checks in cmdIdx.
		if(CommandList.newCmdGroup(mainItemList) == 0){
			CommandList.addGroupCmd(mainItemList, cmdNames[1], 
					UtilAPI.ComSecondUI_X + 5, 
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);    
			
			CommandList.addGroupCmd(mainItemList, cmdNames[0], 
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, 
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);    
		}
		
		ItemList.destroy(mainItemList);
		
		// Row height is three font lines but at least 60: a 16-pixel font gives 48, raised to 60,
		// and a 24-pixel font gives 72.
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
			// Five fixed rows, matching the five cases of drawMainDetail and of runMain: 0
			// GameCopyer chapters, 1 the clearance flow, 2 the grab flow, 3 the ArenaManage
			// request, 4 Escorts or CountryManager.
			for(int i = 0; i < 5; i ++){
				ItemList.addItem(mainItemList, ItemH);
			}
		}
		mainidx = 0;
		
		// Focus returns to the row passed to init, so reopening the menu keeps the caller's chosen
		// row.
		ItemList.setFocus(mainItemList, ItemList_Main);
	}
	
	public static int runMain(){
		
		// A raised hurdleUpdate flag is consumed here and the whole menu is rebuilt, which also
		// sends fresh hurdle and chapter requests.
		if(isHurdleUpdate()){
			hurdleState = -1;
			initMain();
		}
		
		String ListName = mainItemList;
		int btnidx = UtilAPI.runButtonSelect();
		int pageItem_Idx = ItemList.getSelectIdx(ListName);
		// mainidx holds focus: 0 for the list, 1 for the commands. pageItem_Idx and cmdIdx are
		// read before the widgets run this frame, and the confirm handling below uses these
		// values.
		byte cmdIdx = CommandList.getSelectIdx(ListName);
		//记录本帧是否确认了选中项
		boolean isSelect = false;
		
		if(btnidx == 0){
			// When the first command has focus, key code 1 gives focus back to the list.
			if(mainidx == 1 && CommandList.getSelectIdx(ListName) == 0){
				if(BaseInput.isSingleKeyPressed(1)){
					mainidx = 0;
					BaseInput.clearState();
				}
			}
			// Key code 262144 jumps to the last command (return) and 131072 to the first (help).
			// Both end the frame, so the same press is not handled by the widgets as well.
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
			// The focused widget runs with mode 3 and the other with mode 2: CommandList gets 3
			// only when mainidx is 1, and ItemList only when mainidx is 0.
			int offset = 2;
			if(mainidx == 1){
				offset = 3;
			}
			String result = CommandList.run(ListName, offset);
			// A result ending in "2" is a command confirm and is acted on below. One ending in "1"
			// moves focus onto the commands and ends the frame.
			if(result.endsWith("2")){
				BaseInput.clearState();
				isSelect = true;
			}else if(result.endsWith("1")){
				mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			
			// An empty list cannot hold focus, so focus moves to the commands.
			if(ItemList.getItemNum(ListName) <= 0 && mainidx == 0){
				mainidx = 1;
			}else{
				offset = 2;
				if(mainidx == 0){
					offset = 3;
				}
				// runItemList codes: the item count means the selection moved past the last row,
				// so focus goes to the commands; -100 or less brings focus back to the list; 10000
				// or more confirms the selected row.
				int ret = ItemList.runItemList(ListName, offset);
				if(ret == ItemList.getItemNum(ListName) && mainidx == 0){
					mainidx = 1;
					
				}else{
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
	
		// runButtonSelect returning 2, or a confirm seen above, acts on whichever element mainidx
		// says has focus.
		if(btnidx == 2 || isSelect) 
    	{
			if(mainidx == 0){
				if(pageItem_Idx ==0){
					// Row 0 does nothing until the chapter status has arrived. For status 9, 10 or
					// 11 the second UI width is set to 221 and UtilAPI is reset after
					// GameCopyer.initial(1).
					if(GameCopyer.chapter_status != -1){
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
					// Row 1 opens the clearance flow only after the hurdle info has arrived.
					// isUnread from that reply decides whether initClearance shows a report first.
					if(hurdleState != -1){
						status =statusClearance;
						
						IsBattleRead(isUnread);
						
						initClearance();
					}
				}else if(pageItem_Idx ==2){
					status = statusIndiana;
					initIndiana();
				}else if(pageItem_Idx ==3){
					// Row 3 only sends the arena request and shows a connect tip; the screen
					// change is left to the reply.
					ArenaManage.ReqArenaMainMsg();
					UtilAPI.initComConnectTip(
							SentenceExtraction.getSentenceByTitle(2476, "di_联网获取竞技信息", null));
				}else if(pageItem_Idx ==4){
					// Row 4 stores the current PageMain status as the temporary one before
					// switching. Without a corps (id -1) the country screen opens on its menu
					// index 3 with a tip; otherwise the escort screen opens.
					if(Country.getCurCountryCorpsId() == -1){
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
				// Command 1 is mainlist_return and closes the menu by returning 0. Command 0 opens
				// the top-level help with statusDrenationStr.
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

	public static void SetClearanceResultStatus(int ClearanceResult) {
		ClearanceResultStatus = ClearanceResult;
	}

	public static void IsBattleRead(boolean battleRead) {
		isBattleRead = battleRead;
	}

	/**
	 * PointContinuStatus picks the screen family inside statusPoint: 0 the used-up screens, 1 the
	 * continue screens, 2 the battling screens.
	 */
	public static void setPointContinuStatus(int pointContinu) {
		PointContinuStatus = pointContinu;
	}

	/**
	 * Writes CleanTime, the flag reqHurdleInfoResult checks: 1 or 2 makes it reopen the clearance
	 * flow and then reset the flag to 0. CleanTimeStatus is a separate field, set through
	 * setCleanTime.
	 */
	public static void setCleanTimeStatus(int cleanTime) {
		CleanTime = cleanTime;
	}

	/**
	 * Font height read at class load. Row heights and title panels throughout are multiples of it.
	 */
	static int FontH = BasePaint.getFontHeight();

	/**
	 * ItemList.getPosInfo gives the list rect in indices 0 to 3, the scroll offset in 4, and in 5
	 * a total that divided by the row count gives one row's height. Every list drawer in this
	 * class uses this layout.
	 */
	public static void drawMain() {
		boolean isOverAcmt = (hurdleState == -1);
		UIHandler.drawComSecondUI((short) 3197);
		CommandList.draw(mainItemList, mainidx == 1, false);

		short posInfo_x = ItemList.getPosInfo(mainItemList)[0],
				posInfo_y = ItemList.getPosInfo(mainItemList)[1],
				posInfo_w = ItemList.getPosInfo(mainItemList)[2],
				posInfo_h = ItemList.getPosInfo(mainItemList)[3];

		// With no rows, a box holds the requesting text while hurdleState is still -1, and the
		// empty-list text otherwise.
		if (ItemList.getItemNum(mainItemList) <= 0) {
			UtilAPI.drawBox(5, posInfo_x,
					posInfo_y, posInfo_w, posInfo_h);
			UtilAPI.drawStokeText(isOverAcmt == true ? SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null) : SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null),
					posInfo_x + 5, posInfo_y + 10, 0x7ef8c3, 0, 0);
		} else {
			int screenW = BaseUtil.getScreenW();
			int startX = UtilAPI.ComSecondUI_X;
			// 绘制列表底线
			UIHandler
					.drawDownLine();
			// 绘制列表右侧箭头和滚动条
			ItemList.drawScroll(mainItemList, posInfo_x + posInfo_w,
					posInfo_y, posInfo_h);

			int lineH = 0;

			// 标记条目坐标
			int liIndex_y1, unitTotalH = 0;
			short scrollStep;

			// 计算滚动步长
			unitTotalH += ItemList.getPosInfo(mainItemList)[5]
					/ ItemList.getItemNum(mainItemList);
			scrollStep = ItemList.getPosInfo(mainItemList)[4];

			// 裁切列表显示
			int[] b = BasePaint.getClip();
			BasePaint.setClip(posInfo_x,
					posInfo_y - 3,
					posInfo_w, posInfo_h);

			// Row height repeats initMain's rule (three font lines, at least 60) so drawing
			// matches the rows the list was built with.
			for (int i = 0; i < ItemList.getItemNum(mainItemList); i++) {
				lineH = 3 * FontH;
				lineH = lineH < 60 ? 60 : lineH;
				liIndex_y1 = ItemList.getItemPos(mainItemList, i);

				// A row is drawn only when some part of it lies in the visible band. With
				// scrollStep 40, a row at offset 0 and height 60 still shows its lower 20 pixels,
				// while a row at offset 300 is skipped when posInfo_h is 250, because 300 - 40 =
				// 260 > 250.
				if (liIndex_y1 + lineH - scrollStep > 0
						&& liIndex_y1 - scrollStep <= posInfo_h) {
					boolean isSelected = ItemList.getSelectIdx(mainItemList) == i
							&& mainidx == 0;
					int item_x = posInfo_x - 2;
					int item_y = liIndex_y1 + posInfo_y - scrollStep;
					int w = posInfo_w - 10;
					int h = lineH;
					// 绘制圆角矩形
					UtilAPI.drawBox(
							5,
							posInfo_x, item_y,
							w,
							h);
					drawMainDetail(i, item_x, item_y, posInfo_w, h);
					// 绘制选中效果
					if (isSelected) {
						item_y += 2;
						UtilAPI.drawBox(
								3,
								item_x, item_y - 5,
								w + 4,
								h + 6);
					}
				}
			}
			// The clip is restored so later drawing is not cut to the list area.
			BasePaint
					.setClip(b[0], b[1], b[2], b[3]);
		}
	}

	/**
	 * Two-row layout for menu rows. Row 0 draws the hurdle entry with two lines of text space plus
	 * its status line, and row 1 draws the city-grab entry with one line. The status line follows
	 * the hurdleState and mainStatus rules of row 1 in drawMainDetail.
	 */
	static void drawMainDetailFCM(int liIndex, int item_x, int item_y, int w,
			int h) {
		int resH = BaseRes.getResHeight(3160, 0);
		int resW = BaseRes.getResWidth(3160, 0);
		int nameX = 0, nameY = 0, lineH = 0;
		String name;
		int posX2 = item_x + resW + 5 + 5;
		int posY2 = item_y;
		// nameY centres the text block in the row. Row 0 reserves two lines and row 1 one, so h 60
		// with a 16-pixel font gives item_y + 14 for row 0 and item_y + 22 for row 1.
		switch (liIndex) {
		case 0:
			BaseRes.drawPng(3159,
					item_x + 5, (h - resH) / 2 + item_y, 0);
			name = (liIndex + 1)
					+ ". "
					+ (liIndex == 0 ? SentenceExtraction.getSentenceByTitle(69, "di_\u65e0\u635f\u95ef\u5173", (String[][]) null) : SentenceExtraction.getSentenceByTitle(70, "di_\u62a2\u57ce\u593a\u5b9d", (String[][]) null));
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		case 1:
			BaseRes.drawPng(3171,
					item_x + 5, (h - resH) / 2 + item_y, 0);
			name = (liIndex + 1)
					+ ". "
					+ SentenceExtraction.getSentenceByTitle(70, "di_\u62a2\u57ce\u593a\u5b9d", (String[][]) null);
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		}
		switch (liIndex) {
		case 0:
			if(hurdleState == -1){
				 UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null), posX2
				 + BasePaint.getStringWidth(liIndex + 1 + ". "), posY2
				 + (h - BasePaint.getFontHeight() * 2) / 2
				 + BasePaint.getFontHeight(), 0,
				 bFontColor[colorWhite]);
			}else if (mainStatus == statusMain_Battling) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(71, "di_\u6b63\u5728\u6311\u6218", (String[][]) null) + selHurdName, posX2,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_BattleMax) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(72, "di_\u6311\u6218\u5df2\u6ee1", (String[][]) null), posX2, posY2
						+ (h - BasePaint.getFontHeight() * 2) / 2
						+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_BattleNextTime) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(73, "di_\u51b7\u5374\u65f6\u95f4", (String[][]) null)
						+ UtilAPI.secondToClockType(hurdleRemainTime / 1000),
						posX2, posY2
								+ (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_ClearanceOpen) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(74, "di_\u5173\u5361\u5f00\u542f", (String[][]) null), posX2, posY2
						+ (h - BasePaint.getFontHeight() * 2) / 2
						+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			}
			break;
		}
	}

	/**
	 * First switch: an icon and a numbered name for each of the five rows. Second switch: a status
	 * line for row 0 (from GameCopyer.chapter_status) and row 1 (hurdles). Status lines sit on the
	 * second of two lines centred in the row: y = item_y + (h - 2 * fontH) / 2 + fontH, so h 60
	 * and font 16 give item_y + 30.
	 */
	static void drawMainDetail(int liIndex, int item_x, int item_y, int w, int h) {
		int resH = BaseRes.getResHeight(3160, 0);
		int resW = BaseRes.getResWidth(3160, 0);
		int nameX = 0, lineH = 0, nameY = 0, deltaX = 0;
		String name;
		int posY = item_y;
		int posX2 = item_x + resW + 5;
		int posY2 = item_y;
		switch (liIndex) {

		case 0:
			// When getAsynchronousIcon returns 0 or less, resource 2126 is drawn instead of the
			// chapter icon.
			short icon = UtilAPI.getAsynchronousIcon(
					GameCopyer.getFBCuiChapterIcon(), 0);
			if (icon <= 0) {
				icon = 2126;
			}
			UtilAPI.drawString(
					(liIndex + 1)
							+ ". "
							+ SentenceExtraction.getSentenceByTitle(75, "di_\u6218\u5f79\u526f\u672c", (String[][]) null),
					item_x
							+ resW + 5
							+ ((GameManager
									.getisFirstFB() && GameCopyer.getFBCurSeciton() == 0) ? 20
									: 5), item_y
							+ (h - BasePaint.getFontHeight() * 2) / 2, 0,
					0x7ef8c3);
			posY += 3;
			if (GameManager.getisFirstFB() && GameCopyer.getFBCurSeciton() == 0) {
				BaseRes.drawPng(icon,
						item_x + 5 + 10,
						posY + 3, 0);
				BaseRes.getResHeight(icon, 0);
				deltaX = 0;
			} else {
				BaseRes.drawPng(icon,
						item_x + 5, posY + 3, 0);
				deltaX = 5;
			}
			break;
		case 1:
			BaseRes.drawPng(3159,
					item_x + 5, item_y + (h - resH) / 2, 0);
			name = (liIndex + 1)
					+ ". "
					+ (liIndex == 1 ? SentenceExtraction.getSentenceByTitle(69, "di_\u65e0\u635f\u95ef\u5173", (String[][]) null) : SentenceExtraction.getSentenceByTitle(70, "di_\u62a2\u57ce\u593a\u5b9d", (String[][]) null));
			lineH = BasePaint.getFontHeight();
			// Row 1 reserves two lines of text space because a status line is drawn under its
			// name.
			lineH = liIndex == 1 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		case 2:
			BaseRes.drawPng(3171,
					item_x + 5, item_y + (h - resH) / 2, 0);
			name = (liIndex + 1)
					+ ". "
					+ SentenceExtraction.getSentenceByTitle(70, "di_\u62a2\u57ce\u593a\u5b9d", (String[][]) null);
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		case 3:
			BaseRes.drawPng(3160,
					item_x + 5, item_y + (h - resH) / 2, 0);
			name = (liIndex + 1)
					+ ". "
					+ SentenceExtraction.getSentenceByTitle(76, "di_\u4e2a\u4eba\u7ade\u6280", (String[][]) null);
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		case 4:
			BaseRes.drawPng(8143,
					item_x + 5, item_y + (h - resH) / 2, 0);
			name = (liIndex + 1)
					+ ". "
					+ SentenceExtraction.getSentenceByTitle(2692, "di_\u519b\u56e2\u62bc\u9556", (String[][]) null);
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		}
		
		switch(liIndex){
		case 1:
			// Hurdle status line: the requesting text until hurdleState arrives, then by
			// mainStatus either the guard being challenged followed by selHurdName, a full-tries
			// note, the cooldown clock, or an open note. Any other mainStatus draws nothing.
			if(hurdleState == -1){
				 UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null), posX2 + 5
				 + BasePaint.getStringWidth(liIndex + 1 + ". "), posY2
				 + (h - BasePaint.getFontHeight() * 2) / 2
				 + BasePaint.getFontHeight(), 0,
				 bFontColor[colorWhite]);
			}else if (mainStatus == statusMain_Battling) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(71, "di_\u6b63\u5728\u6311\u6218", (String[][]) null) + selHurdName, posX2 + 5,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_BattleMax) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(72, "di_\u6311\u6218\u5df2\u6ee1", (String[][]) null), posX2 + 5, posY2
						+ (h - BasePaint.getFontHeight() * 2) / 2
						+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_BattleNextTime) {
				// hurdleRemainTime is in milliseconds, so it is divided by 1000 before clock
				// formatting; 125000 is passed on as 125.
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(73, "di_\u51b7\u5374\u65f6\u95f4", (String[][]) null)
						+ UtilAPI.secondToClockType(hurdleRemainTime / 1000),
						posX2 + 5, posY2
								+ (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_ClearanceOpen) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(74, "di_\u5173\u5361\u5f00\u542f", (String[][]) null), posX2 + 5, posY2
						+ (h - BasePaint.getFontHeight() * 2) / 2
						+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			}
			break;
		case 0:
			// chapter_status to text: -1 requesting, 0 idle, 1 or 2 in battle, 3 failed, 4 or 5
			// won, 6 to 8 no status, 9 to 11 team (shifted 20 pixels right), and any other value
			// the requesting text again.
			if(GameCopyer.chapter_status == -1){
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null), posX2+deltaX
				 + BasePaint.getStringWidth(liIndex + 1 + ". "), posY2
				 + (h - BasePaint.getFontHeight() * 2) / 2
				 + BasePaint.getFontHeight(), 0,
				 bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 0){
				
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(77, "di_\u7a7a\u95f2", (String[][]) null), posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
				
			}else if(GameCopyer.chapter_status == 1 || GameCopyer.chapter_status == 2){
				UtilAPI.drawString("\uff08"+SentenceExtraction.getSentenceByTitle(118, "di_\u6218\u6597", (String[][]) null)+"\uff09", posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 3){
				UtilAPI.drawString("\uff08"+SentenceExtraction.getSentenceByTitle(100, "di_\u5931\u8d25", (String[][]) null)+"\uff09", posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 4 || GameCopyer.chapter_status == 5){
				UtilAPI.drawString("\uff08"+SentenceExtraction.getSentenceByTitle(99, "di_\u80dc\u5229", (String[][]) null)+"\uff09", posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 6 || GameCopyer.chapter_status == 7 || GameCopyer.chapter_status == 8){
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(78, "di_\u65e0\u72b6\u6001", (String[][]) null), posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 9 || GameCopyer.chapter_status == 10 || GameCopyer.chapter_status == 11){
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(79, "di_\u7ec4\u961f", (String[][]) null), posX2+20,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else{
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null),
				 posX2 + 20 + BasePaint.getStringWidth(liIndex + 1 + ". "), posY2
				 + (h - BasePaint.getFontHeight() * 2) / 2
				 + BasePaint.getFontHeight(), 0,
				 bFontColor[colorWhite]);
			}
			break;
		}
		
	}

	/**
	 * With an unread report (isBattleRead, copied from isUnread by the caller), the unread mail is
	 * requested and reqHurdleUnreadMailResult opens the report screen. Otherwise the continue flow
	 * starts at once under statusPoint.
	 */
	public static void initClearance() {
		if (isBattleRead) {
			reqHurdleUnreadMail();
			UtilAPI
					.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null));
		} else {
			if (!isBattleRead) {
				ClearanceStatus = statusPoint;
				initPointContinuMain();
			}

		}
	}

	/** 将领信息 */
	public static String roleInfo;

	/** 闯关需知，开始 */
	static int[] BattleResultRead;

	// 选关与选择守卫
	static int ChallgeStart_idx, ChooseNoRead_sel;

	/**
	 * Sub-screens return 0 to step back: from the report to the main menu, and from guard choice
	 * and replay to the report. Other codes are passed up to run().
	 */
	public static int runClearance() {
		int result = -1;
		/** 闯关需知*/
		if (ClearanceStatus == statusRead) {
			// Codes from the report view: 0 return, 1 replay the battle of mailId through
			// MessageManage, 2 continue challenging.
			int read = runClearanceRead();
			if (read == 0) {// 返回
				status = statusMain;
				initMain();
				return -1;
			} else if (read == 1) {// 闯关
				ClearanceStatus = statusBattleProcess;
				MessageManage.initBattleProcess(1);
				reqCheckCourseOfCombat(mailId, 1);//	查看闯关阵容
			} else if (read == 2) {// 连续攻击
				// Continue is refused with a tip when hurdleState is 4 or auto challenge is on
				// (isOpenVipHurdLingFunc 1). ClearanceResultStatus 2 goes straight to the continue
				// flow. Any other value fetches the level list first, and since isBattleRead is
				// still true, that reply opens the guard choice. Both paths reset the status to
				// -1.
				if(hurdleState==4){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(80,"di_提示次数已满", null));
				}else if(isOpenVipHurdLingFunc==1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2607,"di_已开启自动闯关", null));
				}else{
					if(ClearanceResultStatus==2){
						ClearanceStatus = statusPoint;
						initPointContinuMain();
						/**闯关结果*/
						SetClearanceResultStatus(-1);
					}else{
						SetClearanceResultStatus(-1);
						reqHurdleLevels();
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
					}
				}
			}
			result = read;
		} else if (ClearanceStatus == statusChallge) {/** 选关*/
			int Challge = runChallgeStart();
			if(Challge==1){
				// Only the guard due now (index [1] from getGuardIdx) can be opened: its details
				// are requested and the reply shows the kill-guard view. Confirms on earlier or
				// later rows do nothing here.
				int[] guardIdx = BattleField.getGuardIdx(selHurdleGuardId);
				if(ChooseNoRead_sel>=guardIdx[1]){
					if(ChooseNoRead_sel==guardIdx[1]){
						reqHurdleLevelsDetail();
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
					}
				}
			}else if(Challge==0){
				ClearanceStatus = statusRead;
				return -1;
			}
			result = Challge;
		} else if (ClearanceStatus == statusPoint) {/** 连续挑战*/
			result = runPointContinuMain();
		} 
		else if (ClearanceStatus == statusBattleProcess) {/** 战斗过程*/
			// MessageManage runs the replay; its 0 returns to the report.
			int BattleProcessRes = MessageManage.runBattleProcess();
			if(BattleProcessRes==0){
				ClearanceStatus = statusRead;
				return -1;
			}
			result = BattleProcessRes;
		}
		return result;
	}

	/**
	 * Mirrors runClearance. The statusPoint branch picks the same screen per PointContinuStatus as
	 * drawPointContinuMain.
	 */
	public static void drawClearance() {
		/** 闯关需知*/
		if (ClearanceStatus == statusRead) {
			drawClearanceRead();
		} else if (ClearanceStatus == statusChallge) {/** 选关*/
			drawChallgeStart();
		} 
		else if (ClearanceStatus == statusPoint) {/** 连续挑战*/
			if(PointContinuStatus==0){
				drawUseUp();
			}else if(PointContinuStatus==1){
				drawContinuPoint();
			}else if(PointContinuStatus==2){
				drawPointBattling();
			}
		} 
		else if (ClearanceStatus == statusBattleProcess) {/** 战斗过程*/
			MessageManage.drawBattleProcess();
		}
	}

	/**
	 * Return sits bottom right (2 * GAP_X + 40 wide), continue bottom left (2 * GAP_X + 60), and
	 * replay in between (2 * GAP_X + 80). With ComSecondUI_X 10, ComSecondUI_W 220 and GAP_X 5,
	 * replay runs from (10 + 70 + 10 + 220 - 50 - 90) / 2 = 85 to 175, exactly between the left
	 * button's end at 85 and the right button's start at 175.
	 */
	public static void initClearanceRead() {
		int button_rw = GAP_X*2+40;
		int button_h = UtilAPI.getButtonHeight(8);
		int button_vy = GAP_X*2+60;
		int button_W = GAP_X*2+80;
		BattleResultRead = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - button_rw - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, button_rw, button_h };
		BattleContinu = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, button_vy, button_h };
		BattleProcess = new int[] { (UtilAPI.ComSecondUI_X+button_vy+UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - button_rw - button_W) / 2, 
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, button_W, button_h };
		{
			InfoPanel.destroy(Infopanel_BattleResult);
			int ux = UtilAPI.ComSecondUI_X + 5;
			int uy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
			int uw = BaseUtil.getScreenW() - 10 -UtilAPI.ComSecondUI_X*2;
			int uh = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H -2	- BW - 20 - uy;
			// The text is fixed here from title, adword and roleInfo of the last unread-mail
			// reply, with two section headers between them. Later changes to those fields do not
			// reach the screen until this runs again.
			String	info = BattleField.title+"\n"+SentenceExtraction.getSentenceByTitle(82,"di_奖励信息", null)+"\n" +
					BattleField.adword+"\n"+SentenceExtraction.getSentenceByTitle(81,"di_将领信息", null)+
					BattleField.roleInfo;
			BattleResultDec = info;
			short[] panel = { (short) ux, (short) (uy + 5), (short) uw, (short) uh };
			InfoPanel.newInfoPanel(Infopanel_BattleResult, panel);
			// The panel's virtual height is the text wrapped at BOX_W - 10, which gives InfoPanel
			// its scroll range. BOX_W must therefore already be set, as initMain does.
			int txtHeight = UtilAPI.getStringInRectHeight(BattleResultDec, BOX_W-10);
			InfoPanel.setSize(Infopanel_BattleResult, panel[2], txtHeight);
		}
		
		// Focus starts on the continue button (index 2), with the buttons rather than the text
		// focused.
		BattleResult_idx = 2;
		BattleMain_idx = 0;
	}

	/**
	 * BattleResult_idx is the focused button (0 return, 1 replay, 2 continue), and BattleMain_idx
	 * says whether the buttons (0) or the text panel (1) have focus. Pointer actions and key codes
	 * 262144 and 131072 pick a button directly. Key 1 steps 0 to 1 to 2 and then onto the panel;
	 * key 2 steps down, and from 0 onto the panel. Returns the confirmed index, else -1.
	 */
	public static int runClearanceRead() {
		boolean shortcut = false;
		int keyEvent = UtilAPI.runButtonSelect();
		if (keyEvent == 0) {
			if (BaseInput.isPointerAction(1, BattleResultRead[0],BattleResultRead[1], BattleResultRead[2], BattleResultRead[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				BattleResult_idx = 0;
				BattleMain_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isPointerAction(1, BattleProcess[0],BattleProcess[1], BattleProcess[2], BattleProcess[3])) {
				BattleResult_idx = 1;
				BattleMain_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isPointerAction(1, BattleContinu[0],BattleContinu[1], BattleContinu[2], BattleContinu[3])
					|| BaseInput.isSingleKeyPressed(131072)) {
				BattleResult_idx = 2;
				BattleMain_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// The panel runs every frame, in mode 3 only while it has focus.
				int panel_run = InfoPanel.run(Infopanel_BattleResult, BattleMain_idx==1?3:2);
				if (BattleMain_idx == 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						if (BattleResult_idx == 2) {
							BattleMain_idx = 1;
						} else {
							BattleResult_idx++;
						}
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(2)) {
						if (BattleResult_idx == 0) {
							BattleMain_idx = 1;
						} else {
							BattleResult_idx--;
						}
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						BaseInput.clearState();
						shortcut = true;
					} 
				}else if (BattleMain_idx == 1) {
					// Focus leaves the panel for the continue button when the panel returns 2, or
					// when index 3 of its position info is at least index 7.
					if (panel_run == 2 ||InfoPanel.getPosInfo(Infopanel_BattleResult)[3]>=InfoPanel.getPosInfo(Infopanel_BattleResult)[7]) {
						BattleMain_idx = 0;
						BattleResult_idx = 2;
					}
				}
				
			}
		}	
		if (shortcut || keyEvent == 2) {
			if (BattleResult_idx == 0) {
				return 0;
			} else if	(BattleResult_idx == 1) {
				return 1;
			} else if	(BattleResult_idx == 2) {
				return 2;
			}
		}
		return -1;
	}
	
	/**
	 * The report text is drawn offset upward by the panel's scroll value (index 5) and clipped to
	 * the box, followed by the scroll bar and the three buttons, with the focused one highlighted.
	 */
	public static void drawClearanceRead() {
		UIHandler.drawComSecondUI((short)3209);
		int ux = UtilAPI.ComSecondUI_X + 5;
		int uy = UtilAPI.ComSecondUI_Y + 10 + 15 + 5+5;
		int uw = BaseUtil.getScreenW() - 10 -UtilAPI.ComSecondUI_X*2;
		int uh = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H -2	- BH - 20 - uy;
		int scrollY = InfoPanel.getPosInfo(Infopanel_BattleResult)[5];
		UtilAPI.drawBox(5, ux, uy, uw, uh);
		UtilAPI.drawStokeTextRect(BattleResultDec, ux+5, uy+5-scrollY, ux+5, uy+5 ,	uw-15, uh-15, bFontColor[colorWhite], 0);
		InfoPanel.drawScroll(Infopanel_BattleResult, ux + uw - 8, uy + 2, uh - 4);
		UtilAPI.drawButton(BattleResultRead[0], BattleResultRead[1], 8, BattleResultRead[2], 2547, (BattleResult_idx == 0 && BattleResult_idx == 0));
		/** 闯关 */
		UtilAPI.drawButton(BattleProcess[0], BattleProcess[1], 8, BattleProcess[2], 2857, (BattleResult_idx == 1 && BattleResult_idx == 1));
		UtilAPI.drawButton(BattleContinu[0], BattleContinu[1], 8, BattleContinu[2], 3205, (BattleResult_idx == 2 && BattleResult_idx == 2));
	}
	
	//-------------------------------------------------------------------------
	public static void initChallgeStart() {
		// Guard choice needs the selected hurdle in the level list; when selHurdId is not found,
		// the continue flow opens instead. There is one row per guard name, at least 50 pixels
		// high (2 * FontH when larger), under a fixed 30-pixel title and one font line.
		if (BattleField.getHurdleIdx(BattleField.selHurdId)>=0 && BattleField.selHurdId >= 0) {
			buttonChallge_return = new int[] {UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };
			BattleField.title_panel = 30;
			ItemList.destroy(ChallgeStart);
			int width = FontH*2<=50?50:FontH*2;
			{
				short[] ucRect = { (short) (UtilAPI.ComSecondUI_X+5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + BattleField.title_panel+FontH), (short) BOX_W, (short) (BOX_H - (BattleField.title_panel+FontH)) };
				if (ItemList.newItemList(ChallgeStart, ucRect) == 0) {
					for (int idx = 0; idx < BattleField.hurdleGuardsNames[BattleField.getHurdleIdx(BattleField.selHurdId)].length; idx++) {
						ItemList.addItem(ChallgeStart, width);
					}
				}
			}
			// Focus starts on the list. ChallgeStart_idx 1 is the list and 0 the return button.
			ChallgeStart_idx = 1;
		}else{
			ClearanceStatus = statusPoint;
			initPointContinuMain();
		}
	}   
	   
	public static int runChallgeStart() {
		
		if (BattleField.getHurdleIdx(BattleField.selHurdId)>=0 && BattleField.selHurdId >= 0) {
			boolean shortcut = false;
			int keyEvent = UtilAPI.runButtonSelect();
			// Returns 0 for the return button, and also when the selected hurdle is no longer in
			// the list; 1 when a guard row is confirmed; -1 otherwise. ChooseNoRead_sel copies the
			// list selection every frame for runClearance, and keys are left to the list while it
			// has focus.
			ChooseNoRead_sel = ItemList.getSelectIdx(ChallgeStart);
			if (keyEvent == 0) {
				if (BaseInput.isPointerAction(1, buttonChallge_return[0],buttonChallge_return[1], buttonChallge_return[2], buttonChallge_return[3])
						|| BaseInput.isSingleKeyPressed(262144)) {
					ChallgeStart_idx = 0;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (ChallgeStart_idx == 1) {
				} else if (BaseInput.isSingleKeyPressed(1)) {
					if (ChallgeStart_idx == 0) {
						ChallgeStart_idx = 1;
					} else if (ChallgeStart_idx == 1) {
						ChallgeStart_idx = 0;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (ChallgeStart_idx == 1) {
						ChallgeStart_idx = 0;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					shortcut = true;
				} 
			}
			// The list runs in mode 3 every frame. Moving past its last row sends focus to the
			// return button, and a row confirm counts as a confirm key.
			int itemEvent = ItemList.runItemList(ChallgeStart, 3);
			if (ItemList.getItemNum(ChallgeStart) == 0) {
			} else {
				if (itemEvent == ItemList.getItemNum(ChallgeStart)) {
					if (ItemList.getItemNum(ChallgeStart) -1 == ItemList.getItemNum(ChallgeStart) - 1) {
						ChallgeStart_idx = 0;
					}
				} else if (itemEvent <= -100) {
					ChallgeStart_idx = 1;
				} else if (itemEvent >= 10000) {
					ChallgeStart_idx = 1;
					BaseInput.clearState();
					shortcut = true;
				}
			}
			
			if (shortcut || keyEvent == 2) {
				if (ChallgeStart_idx == 0) {
					return 0;
				} else if	(ChallgeStart_idx == 1) {
					return 1;
				} 
			
			}
		}else{
			return 0;
		}
		return -1;
	}
	
	/**
	 * Each row's status compares its index with the current guard index from getGuardIdx: lower
	 * rows are marked killed, the equal row challengeable and higher rows locked. With current
	 * index 2, rows 0 and 1 show killed, row 2 challengeable and row 3 locked.
	 */
	public static void drawChallgeStart() {
		UIHandler.drawComSecondUI((short)3206);
		short x = ItemList.getPosInfo(ChallgeStart)[0];
		short y = ItemList.getPosInfo(ChallgeStart)[1];
		short w = ItemList.getPosInfo(ChallgeStart)[2];
		short h = ItemList.getPosInfo(ChallgeStart)[3];
		/** 关卡 */
		UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_CONTENT_Y + 5, w+5, title_panel);
		String info1 = SentenceExtraction.getSentenceByTitle(83,"di_闯关级别", null);
		UtilAPI.drawString(info1+hurdleNames[BattleField.getHurdleIdx(BattleField.selHurdId)], x+5, UtilAPI.ComSecondUI_CONTENT_Y + 5+(title_panel-FontH)/2, 0, 0x7ef8c3);	
		String info = SentenceExtraction.getSentenceByTitle(84,"di_选择守卫", null);//选择守卫
		UtilAPI.drawString(info, UtilAPI.ComSecondUI_X+5, y-FontH+2, 0, 0x00ff33);			
		/** 列表背景*/
		if (ItemList.getItemNum(ChallgeStart) <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);
			String empty = SentenceExtraction.getSentenceByTitle(5,"di_列表为空", null);
			UtilAPI.drawStokeText(empty, x+5, y + 10, 0x7ef8c3, 0, 0);
		} else {
			ItemList.drawScroll(ChallgeStart, x + w - 1, y, h);
			int tempHeight = ItemList.getPosInfo(ChallgeStart)[5];
			int num = ItemList.getItemNum(ChallgeStart);
			// Row height is the content height split evenly, minus a 3-pixel gap. The selection
			// frame is 6 pixels taller so it covers the gap.
			int item_h = tempHeight/num-3;
			int scroll_y = ItemList.getPosInfo(ChallgeStart)[4];
			int[] oldClip = BasePaint.getClip();
			BasePaint.setClip(x, y-3, w, h);
			for (int i = 0; i < ItemList.getItemNum(ChallgeStart); i++) {
				int ItemY = ItemList.getItemPos(ChallgeStart, i);//审视项的位置,相对与itemlist第一项y坐标
				if (ItemY + item_h - scroll_y > 0 && ItemY - scroll_y <= h) {
					boolean selected = false;
					if (ItemList.getSelectIdx(ChallgeStart) == i && ChallgeStart_idx == 1) {
						selected = true;
					}
					/** 列表项背景*/
					int itemTop = y + ItemY;
					UtilAPI.drawBox(5, x, itemTop - scroll_y, w, item_h);
					int textX = x + 5;
					// Five icons repeat down the list, chosen by row index modulo 5.
					short[] cus = {3183,3186,3187,3185,3184};
					int tempR_Y = BaseRes.getResHeight(cus[i%5], 0);
					int length = BaseRes.getResWidth(cus[i%5], 0);
					BaseRes.drawPng(cus[i%5], textX, (item_h - tempR_Y) / 2 + y + ItemY - scroll_y, 0);	
					int k = BattleField.getHurdleIdx(BattleField.selHurdId);
					int idx = BattleField.getGuardIdx(BattleField.selHurdleGuardId)[1];
					
					/** 守卫*/
					String guardName = (i+1) + ". " +BattleField. hurdleGuardsNames[k][i];
					int nameX = length+textX+5;
					UtilAPI.drawString(guardName, nameX, y + (item_h - BasePaint.getFontHeight()) / 2 + ItemY - scroll_y, 0, 0x7ef8c3);
					if (i<idx) {
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(85,"di_已消灭", null), nameX+BasePaint.getStringWidth(guardName), y + (item_h - BasePaint.getFontHeight()) / 2 + ItemY - scroll_y, 0, bFontColor[colorWhite]);
					}else if (i==idx) {
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(86,"di_可挑战", null), nameX+BasePaint.getStringWidth(guardName), y + (item_h - BasePaint.getFontHeight()) / 2 + ItemY - scroll_y, 0, bFontColor[colorWhite]);
					}else if (i>idx) {
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(112,"di_不能挑战", null), nameX+BasePaint.getStringWidth(guardName), y + (item_h - BasePaint.getFontHeight()) / 2 + ItemY - scroll_y, 0, bFontColor[colorWhite]);
					}
					if (selected) {
						itemTop -= 3;
						UtilAPI.drawBox(3, x-2, itemTop - scroll_y, w+4, item_h+6);
					}
				}
			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}	
		UtilAPI.drawButton(buttonChallge_return[0], buttonChallge_return[1], 8, buttonChallge_return[2], 2547, (ChallgeStart_idx == 0));	
	}   

    //冲点 界面部分
    static int PointContinuCount;

    /**
     * PointContinuCount is set through here by reqHurdleInfoResult: 1 during a cooldown, 0 when no
     * hurdle is selected, 2 when one is. initContinuPoint and runContinuPoint choose screens and
     * button layouts from it.
     */
    static void setPointContinuCount(int count) {
        PointContinuCount = count;
    }

    /**
     * PointContinuStatus is set by reqHurdleInfoResult. The matching init runs here, and the run
     * and draw methods below switch on the same value.
     */
    public static void initPointContinuMain() {
        if (PointContinuStatus == 0) {
            initUseUp();
        } else if (PointContinuStatus == 1) {
            initContinuPoint();
        } else if (PointContinuStatus == 2) {
            initPointBattling();
        }
    }

    /**
     * Only the used-up family's return is handled here, by going back to the main menu. The other
     * families' codes pass through to runClearance.
     */
    public static int runPointContinuMain() {
        int ret = -1;
        if (PointContinuStatus == 0) {
            ret = runUseUp();
            if (ret == 0) {
                status = statusMain;//返回主界面
                initMain();
                ret = -1;
            }
        } else if (PointContinuStatus == 1) {
            ret = runContinuPoint();
        } else if (PointContinuStatus == 2) {
            ret = runPointBattling();
        }
        return ret;
    }

    public static void drawPointContinuMain() {
        if (PointContinuStatus == 0) {
            drawUseUp();
        } else if (PointContinuStatus == 1) {
            drawContinuPoint();
        } else if (PointContinuStatus == 2) {
            drawPointBattling();
        }
    }

    /**
     * ClearanceStatus is set so draw dispatches to this family, and the main buttons are laid out.
     */
    public static void initUseUp() {
        ClearanceStatus = statusPoint;//保存上个界面状态
        UseUpStatus = UseUpStatusMain;//进入主界面
        initPointContinu();
    }

    /**
     * Steps back return -1 after changing UseUpStatus. Only the main screen's return gives 0 to
     * the caller.
     */
    public static int runUseUp() {
        int ret = -1;
        /** 主界面 */
        if (UseUpStatus == UseUpStatusMain) {
            //运行按钮
            ret = runPointContinu();
            //返回键
            if (ret == 0) {
                return 0;
            } else if (ret == 1) {
                // The mail reply moves on by itself: with hurdleLeftTime at 0 or below it sets
                // UseUpStatus to the group list, so no status change is needed here.
                reqHurdleMail();
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
            } else if (ret == 2) {
                // Help reuses the shared text view with PointDrenation; its return brings back the
                // main buttons.
                UseUpStatus = UseUpStatusDrenation;
                initDrenation(PointDrenation);
            }
        }
        /** 当日赛况 */
        else if (UseUpStatus == UseUpStatusTodayScore) {
            ret = runCommonList();
            if (ret == 1) {
                UseUpStatus = UseUpStatusMain;//返回上一页
                ret = -1;
            } else if (ret == 0) {
                // A confirmed group opens its entries. initCommonList(1) builds them from the
                // selection runCommonList kept.
                ClearanceStatus = statusPoint;//保存上个界面状态
                UseUpStatus = UseUpStatusCheckChallge;
                initCommonList(1);
                ret = -1;
            }
        }
        /** 帮助说明 */
        else if (UseUpStatus == UseUpStatusDrenation) {
            ret = runDrenation();
            //返回键
            if (ret == 0) {
                UseUpStatus = UseUpStatusMain;
                ret = -1;
            }
        }
        /** 战报排行 */
        else if (UseUpStatus == UseUpStatusCheckChallge) {
            ret = runCommonList();
            if (ret == 0) {
                UseUpStatus = UseUpStatusBattleInfo;
                initCheckBattleInfo();
                ret = -1;
            } else if (ret == 1) {
                UseUpStatus = UseUpStatusTodayScore;
                // Stepping back from the entries rebuilds the group list.
                initCommonList(0);
            }
        }
        /** 战报信息 */
        else if (UseUpStatus == UseUpStatusBattleInfo) {
            ret = runCheckBattleInfo();
            if (ret == 0) {
                UseUpStatus = UseUpStatusBattleProcess;
                MessageManage.initBattleProcess(1);
                // The replay asks for the mail id of the chosen entry: group Todayidx_sel, row
                // TodayScoreSecond_sel.
                reqCheckCourseOfCombat(today_mailId[Todayidx_sel][TodayScoreSecond_sel], 1);
                ret = -1;
            } else if (ret == 1) {
                UseUpStatus = UseUpStatusCheckChallge;
                ret = -1;
            }
        }
        /** 战斗过程 */
        else if (UseUpStatus == UseUpStatusBattleProcess) {
            ret = MessageManage.runBattleProcess();
            if (ret == 0) {
                UseUpStatus = UseUpStatusBattleInfo;
                ret = -1;
            }
        }
        return ret;
    }

    /**
     * Same dispatch on UseUpStatus as runUseUp, with the two list states sharing drawCommonList.
     */
    public static void drawUseUp() {
        /** 主界面 */
        if (UseUpStatus == UseUpStatusMain) {
            drawPointContinu();
        }
        /** 当日赛况 */
        else if (UseUpStatus == UseUpStatusTodayScore) {
            drawCommonList();
        }
        /** 帮助说明 */
        else if (UseUpStatus == UseUpStatusDrenation) {
            drawDrenation((short) 3192, null);
        }
        /** 战报排行 */
        else if (UseUpStatus == UseUpStatusCheckChallge) {
            drawCommonList();
        }
        /** 战报信息 */
        else if (UseUpStatus == UseUpStatusBattleInfo) {
            drawCheckBattleInfo();
        }
        /** 战斗过程 */
        else if (UseUpStatus == UseUpStatusBattleProcess) {
            MessageManage.drawBattleProcess();
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    /**
     * 看点排名主界面
     */
    public static void initPointContinu() {
        // All three buttons share one row, 3 pixels higher than on other screens: return at the
        // right (BW), help at the left (BW2) and today's results between them. With ComSecondUI_X
        // 10, ComSecondUI_W 220, BW 50 and BW2 70, the middle one starts at (10 + 70 + 10 + 220 -
        // 50 - 70) / 2 = 95.
        int BTN_Y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 3;

        int[] values = new int[]{
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
                BTN_Y,
                BW,
                BH};
        PointContinubutton_return = values;

        values = new int[]{
                (UtilAPI.ComSecondUI_X + BW2 + UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - BW2) / 2,
                BTN_Y,
                BW,
                BH};
        button_TodayScore = values;

        values = new int[]{
                UtilAPI.ComSecondUI_X + 5,
                BTN_Y,
                BW2,
                BH};
        button_PointContinDreanation = values;

        // Focus starts on return. PointContinu_idx 0 is return, 1 today's results, 2 help.
        PointContinu_idx = 0;
    }

    /**
     * Returns the confirmed PointContinu_idx or -1. Pointer actions and key codes 262144 and
     * 131072 focus return and help directly. Key 1 cycles 0, 1, 2 and back to 0, key 2 the other
     * way, and key 65536 confirms.
     */
    public static int runPointContinu() {
        int ret = -1;
        int ret_Button = UtilAPI.runButtonSelect();

        //确认键
        boolean ok = false;
        //鼠标
        if (ret_Button == 0) {
            //返回
            if ((BaseInput.isPointerAction(1, PointContinubutton_return[0], PointContinubutton_return[1], PointContinubutton_return[2], PointContinubutton_return[3]) || BaseInput.isSingleKeyPressed(262144))) {
                PointContinu_idx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if ((BaseInput.isPointerAction(1, button_PointContinDreanation[0], button_PointContinDreanation[1], button_PointContinDreanation[2], PointContinubutton_return[3]) || BaseInput.isSingleKeyPressed(131072))) {
                PointContinu_idx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, button_TodayScore[0], button_TodayScore[1], button_TodayScore[2], button_TodayScore[3])) {
                PointContinu_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            //键盘
            else if (BaseInput.isSingleKeyPressed(1)) {
                if (PointContinu_idx == 2) {
                    PointContinu_idx = 0;
                } else {
                    PointContinu_idx++;
                }
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(2)) {
                if (PointContinu_idx == 0) {
                    PointContinu_idx = 2;
                } else {
                    PointContinu_idx--;
                }
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                ok = true;
                BaseInput.clearState();
            }
        }

        if (ok || ret_Button == 2) {
            if (PointContinu_idx == 0) {
                return 0;
            } else if (PointContinu_idx == 1) {
                return 1;
            } else if (PointContinu_idx == 2) {
                return 2;
            }
        }
        return ret;
    }

    /**
     * Draws the used-up message (sentence 87) in a box above the three buttons, highlighting the
     * one PointContinu_idx names.
     */
    public static void drawPointContinu() {
        int x1 = UtilAPI.ComSecondUI_X + 5;
        int y1 = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        //画界面
        UIHandler.drawComSecondUI((short) 3219);
        UtilAPI.drawBox(5, //通用
                x1, y1,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2,
                UtilAPI.ComSecondUI_H - BH - 5 - 5 - BasePaint.getFontHeight() - 10
        );
        // 画对话框内容
        String s = SentenceExtraction.getSentenceByTitle(87, "di_次数已满1", null);
        UtilAPI.drawStokeTextRect(
                s,
                x1 + 5, y1 + 5,
                x1 + 5, y1 + 5,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10, BaseUtil.getScreenH() / 2 - 15,
                bFontColor[colorWhite],
                0);
        //返回按钮
        UtilAPI.drawButton(
                PointContinubutton_return[0],
                PointContinubutton_return[1],
                8,
                PointContinubutton_return[2],
                2547,
                PointContinu_idx == 0
        );

        //帮助说明按钮
        UtilAPI.drawButton(
                button_PointContinDreanation[0],
                button_PointContinDreanation[1],
                8,
                button_PointContinDreanation[2],
                3192,
                PointContinu_idx == 2
        );
        //当日赛况按钮
        UtilAPI.drawButton(
                button_TodayScore[0],
                button_TodayScore[1],
                8,
                button_TodayScore[2],
                3214,
                PointContinu_idx == 1

        );
    }

    //------------------------------------------------------------------------------------------------------------------
    static void setTodayScoreStatus(int value) {
        // Records which screen opened today's results: 1 the level start screen, 0 the cooldown
        // screen. runContinuPoint reads it when the list is left with tries available.
        TodayStatus = value;
    }

    /**
     * status 0 lists the today_sel groups of the last mail reply. status 1 lists the entries of
     * group TodayScore_sel and leaves one font line plus 5 pixels above for its title. Rows are at
     * least 50 pixels high. Focus starts on the list, and TodayIdx_Status records the mode for
     * runCommonList.
     */
    public static void initCommonList(int status) {
        int ListY = UtilAPI.ComSecondUI_Y;
        BaseRes.getResHeight(2933, 0);
        int ListHeight = (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
        int ButtonHight = UtilAPI.ComSecondUI_H * 3 / 4;
        UtilAPI.getButtonHeight(9);

        // BOX_W and BOX_H are reset here as well, since this list opens from several screens.
        BOX_W = UtilAPI.ComSecondUI_W - 15;
        BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        int[] values = new int[]{
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH,
                BW,
                BH};
        buttonChallge_return = values;

        int ITEM_H = FontH * 2;
        if (ITEM_H <= 50) {
            ITEM_H = 50;
        }
        //创建列表
        ItemList.destroy(CommonList);
        short[] listInfo = {
                (short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) BOX_W,
                (short) BOX_H
        };

        //二级列表上方留出标题一行
        if (status == 1) {
            listInfo = new short[]{
                    (short) (UtilAPI.ComSecondUI_X + 5),
                    (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + FontH + 5),
                    (short) BOX_W,
                    (short) (BOX_H - FontH - 5)
            };
        }

        int ret = ItemList.newItemList(
                CommonList,
                listInfo
        );
        if (ret == 0) {
            for (int i = 0; i < (status == 0 ? today_sel : today_guard[TodayScore_sel].length); i++) {
                ItemList.addItem(CommonList, ITEM_H);
            }
        }
        CommonListStatus = status;
        CommonList_idx = 0;
        TodayIdx_Status = status;
    }

    /**
     * Every frame the list selection is copied into TodayScoreSecond_sel and TodayScore_sel, and
     * in group mode also into Todayidx_sel, so the entry list and the report later index the right
     * group. Returns 0 when a row is confirmed, 1 for return, -1 otherwise. CommonList_idx is 0
     * for the list and 1 for return.
     */
    public static int runCommonList() {
        int ret = -1;
        int ret_Button = UtilAPI.runButtonSelect();
        boolean ok = false;
        int ret_List = ItemList.getSelectIdx(CommonList);
        TodayScoreSecond_sel = ret_List;
        TodayScore_sel = ret_List;
        if (TodayIdx_Status == 0) {
            //主界面
            Todayidx_sel = ret_List;
        }
        //鼠标
        if (ret_Button == 0) {
            if ((BaseInput.isPointerAction(1, buttonChallge_return[0], buttonChallge_return[1], buttonChallge_return[2], buttonChallge_return[3])) || BaseInput.isSingleKeyPressed(262144)) {
                CommonList_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                //焦点在返回按钮上
                if (CommonList_idx != 0) {
                    //上下键
                    if (BaseInput.isSingleKeyPressed(1)) {
                        if (CommonList_idx == 0) {
                            CommonList_idx = 1;
                        } else if (CommonList_idx == 1) {
                            CommonList_idx = 0;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (CommonList_idx == 0) {
                            CommonList_idx = 1;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        ok = true;
                        BaseInput.clearState();
                    }
                }
            }

            // The list always runs. Moving past the last row focuses return, and a row confirm
            // sets ok so the row opens this frame.
            int ret_item = ItemList.runItemList(CommonList, 3);
            if (ItemList.getItemNum(CommonList) != 0) {
                if (ret_item == ItemList.getItemNum(CommonList)) {
                    int _sel = ItemList.getItemNum(CommonList) - 1;
                    if (_sel == ItemList.getItemNum(CommonList) - 1) {
                        CommonList_idx = 1;
                    }
                } else {
                    if (ret_item <= -100) {
                        CommonList_idx = 0;
                        if (TodayIdx_Status == 0) {
                            Todayidx_sel = TodayScore_sel;
                        }
                    } else if (ret_item >= 10000) {
                        CommonList_idx = 0;
                        ok = true;
                        if (TodayIdx_Status == 0) {
                            Todayidx_sel = TodayScore_sel;
                        }
                        BaseInput.clearState();
                    }
                }
            }
        }

        if (ok || ret_Button == 2) {
            if (CommonList_idx == 0) {
                return 0;
            } else if (CommonList_idx == 1) {
                return 1; //返回
            }
        }
        return ret;
    }

    /**
     * Title 3224 is used for groups and 3223 for entries. In entry mode the group's level name
     * (today_levelname of group Todayidx_sel, entry 0) is written above the list. Rows are drawn
     * through the detail method that matches the mode.
     */
    public static void drawCommonList() {
        short ItemListX = ItemList.getPosInfo(CommonList)[0];
        short ItemListY = ItemList.getPosInfo(CommonList)[1];
        short ItemListW = ItemList.getPosInfo(CommonList)[2];
        short ItemListH = ItemList.getPosInfo(CommonList)[3];
        if (CommonListStatus == 0) {
            UIHandler.drawComSecondUI((short) 3224);
        } else if (CommonListStatus == 1) {
            UIHandler.drawComSecondUI((short) 3223);

            UtilAPI.drawString("【" + today_levelname[Todayidx_sel][0] + "】",
                    ItemListX, ItemListY - (FontH + 5),
                    0, 0xFF33);
        }

        if (ItemList.getItemNum(CommonList) <= 0) {
            UtilAPI.drawBox(5,
                    ItemListX,
                    ItemListY,
                    ItemListW,
                    ItemListH
            );
            UtilAPI.drawStokeText(
                    SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null),
                    ItemListX + 5,
                    ItemListY + 10,
                    0x7EF8C3,
                    0, 0);
        } else {
            int X = BaseUtil.getScreenW();
            int X1 = UtilAPI.ComSecondUI_X;
            //小横线
            UIHandler.drawDownLine();
            ItemList.drawScroll(CommonList, ItemListX + ItemListW, ItemListY, ItemListH);

            int h = ItemList.getPosInfo(CommonList)[5] / ItemList.getItemNum(CommonList) - 3;
            short offset = ItemList.getPosInfo(CommonList)[4];
            //画列表
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(ItemListX, ItemListY, ItemListW, ItemListH);
            for (int i = 0; i < ItemList.getItemNum(CommonList); i++) {
                int itemY = ItemList.getItemPos(CommonList, i);
                if (itemY + h - offset > 0 && itemY - offset <= ItemListH) {
                    int d = (ItemList.getSelectIdx(CommonList) == i && CommonList_idx == 0) ? 1 : 0;

                    itemY = itemY + ItemListY - offset;
                    UtilAPI.drawBox(5,
                            ItemListX,
                            itemY,
                            ItemListW,
                            h);
                    if (CommonListStatus == 0) {
                        drawTodayScoreDetail(i, ItemListX - 2, itemY, ItemListW, h);
                    } else {
                        drawTodayScoreSecondDetail(i, ItemListX - 2, itemY, ItemListW, h);
                    }
                    if (d != 0) {
                        itemY = itemY - 3;
                        UtilAPI.drawBox(3,
                                ItemListX - 2,
                                itemY,
                                ItemListW + 4,
                                h + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        //返回
        UtilAPI.drawButton(
                buttonChallge_return[0],
                buttonChallge_return[1],
                8,
                buttonChallge_return[2],
                2547,
                CommonList_idx == 1
        );
    }

    //    说明：
//    当日赛况界面 详情
//    int i  赛况第几行
    static void drawTodayScoreDetail(int i, int ItemListX, int itemY, int ItemListW, int h) {
        // Draws one group row: a trophy icon picked by matching the group's first title, then the
        // level name with the group's result. The result reads as a win unless any entry of
        // today_resutl for the group equals the fail text.
        short[] obj = new short[]{
                3188,
                3189,
                3190,
                3191,
                3177,
                3178,
                3179,
                3180,
                3181,
                3182
        };
        String[][] obj_sel = null;
        SentenceExtraction.getSentenceByTitle(88, "di_汉字一", obj_sel);
        SentenceExtraction.getSentenceByTitle(89, "di_汉字二", obj_sel);
        SentenceExtraction.getSentenceByTitle(90, "di_汉字三", obj_sel);
        SentenceExtraction.getSentenceByTitle(91, "di_汉字四", obj_sel);
        SentenceExtraction.getSentenceByTitle(92, "di_汉字五", obj_sel);
        SentenceExtraction.getSentenceByTitle(93, "di_汉字六", obj_sel);
        SentenceExtraction.getSentenceByTitle(94, "di_汉字七", obj_sel);
        SentenceExtraction.getSentenceByTitle(95, "di_汉字八", obj_sel);
        SentenceExtraction.getSentenceByTitle(96, "di_汉字九", obj_sel);
        SentenceExtraction.getSentenceByTitle(97, "di_汉字十", obj_sel);
        int boss_score[] = new int[]{
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10
        };
        int num = 0;
        // For each j the loop builds the row number followed by sentence 98 with its level set to
        // j + 1, and keeps the last j whose text equals today_title[i][0]. Row 0 with a title
        // built for level 3 picks j = 2 and icon obj[2]; with no match, obj[0] is used.
        for (int j = 0; j < obj.length; j++) {
            String s = (i + 1) + SentenceExtraction.getSentenceByTitle(98, "re_消灭", new String[][]{
                    {
                            "等级",
                            "" + boss_score[j]
                    }
            });
            if (today_title[i][0].equals(s)) {
                num = j;
            }
        }

        String result_hz = SentenceExtraction.getSentenceByTitle(99, "di_胜利", obj_sel);
        for (int k = 0; k < today_resutl[i].length; k++) {
            if (today_resutl[i][k].equals(SentenceExtraction.getSentenceByTitle(100, "di_失败", obj_sel)))
                result_hz = SentenceExtraction.getSentenceByTitle(100, "di_失败", obj_sel);
        }

        //奖杯
        int BEIZI_H = BaseRes.getResHeight(obj[num], 0);
        int Boss_w = BaseRes.getResWidth(obj[num], 0);
        BaseRes.drawPng(obj[num],
                ItemListX + 5,
                itemY + (h - BEIZI_H) / 2,
                0);
        UtilAPI.drawString(
                today_levelname[i][0] + "(" + result_hz + ")",
                ItemListX + 7 + Boss_w + 5,
                itemY + (h - FontH) / 2,
                0, 0x7EF8C3);
    }

	/** 闯关战斗状态 */
	static int BattlingEnter;
	/** 闯关战斗界面索引 */
	static int PointBattling;
	/** 闯关战斗当前子界面 */
	static byte PointBattlingStatus;
	/** 查看守卫消灭情况 1时进入守卫消灭界面 */
	static int GuardStatus;
	/** 查看守卫消灭-焦点索引 */
	static int KillGuard_idx;
	/** 选择了某个今日积分 */
	static int Todayidx_sel;
	/** 闯关主界面焦点 0列表 1返回按钮 */
	static int PoBattle_idx;
	/** 闯关列表当前选中的行 */
	static int PoBattling_sel;
	/** 文字颜色 */
	static int[] bFontColor;
	/** 列表区域高度 */
	static int BOX_H;
	/** 闯关主列表控件Item数目 */
	static int PoBattlingLength;
	/** 第几层、第一层、第二层守卫、第三层守卫名字的二维数组 */
	public static String[][] hurdleGuardsNames;
	/** 选择的第几层名字 */
	public static String selHurdName;
	/** 用于显示详情的id */
	public static long selHurdId;
	/** 守卫详情列表条目数 */
	static int detatilLength;
	/** id、守卫玩家名字、积分情况的二维数组 */
	public static String[][] today_guard, today_resutl;
	/** 闯关主界面返回按钮的位置 */
	static int[] PoBattlingButton_return;
	/** 守卫消灭界面返回按钮的位置 */
	static int[] killButton_return;
	/** 功能按钮 */
	static int[] attackButton, changeButton;

	/** 画普通文字信息列表 今日得分 */
	static void drawTodayScoreSecondDetail(int all, int x, int y, int w, int h)
	{
		// Draws one entry of group Todayidx_sel: an icon cycling every five rows, then the row
		// number directly followed by the guard text and the result in parentheses.
		short[] ResID = { 3183, 3186, 3187, 3185, 3184 };
		int id = all % ResID.length;
		short png = ResID[id];
		int pH = BaseRes.getResHeight(png, 0);
		int pW = BaseRes.getResWidth(png, 0);
		BaseRes.drawPng(png, x + 5, y + (h - pH) / 2, 0);
		UtilAPI.drawString(all + 1 + today_guard[Todayidx_sel][all] + "("
				+ today_resutl[Todayidx_sel][all] + ")", x + 7 + pW + 5, y
				+ (h - FontH) / 2, 0, 0x7ef8c3);
	}

	/**
	 * BattlingEnter 1 makes the next reqHurdleInfoResult reopen the clearance flow. initMain
	 * clears it, and runPointBattling sets it when it asks for a refresh.
	 */
	static void setBattling(int id)
	{
		BattlingEnter = id;
	}

	/**
	 * PointBattling picks the title text of drawPoBattlingMain and what a list confirm does in
	 * runPointBattling: 0 challenges, 1 views guards.
	 */
	static void setPointBattling(int id)
	{
		PointBattling = id;
	}

	/**
	 * GuardStatus must be 1 before a PointBattling 1 confirm opens the kill-guard view.
	 */
	static void setGuardStatus(int id)
	{
		GuardStatus = id;
	}

	/**
	 * Starts the battling family on the guard list of the running hurdle.
	 */
	static void initPointBattling()
	{
		PointBattlingStatus = PointBattlingOpenPoint;
		initPoBattlingMain();
	}

	/**
	 * A raised hurdle flag triggers a refresh with BattlingEnter set, so the reply reopens the
	 * clearance flow from fresh state. Returns 0 when the list's close button is confirmed,
	 * otherwise -1.
	 */
	static int runPointBattling()
	{
		if (BattleField.isHurdleUpdate())
		{
			BattleField.reqHurdleInfo();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
					102, "di_联网刷新中", null));
			setBattling(1);
		}
		int point = -1;
		if (PointBattlingStatus == PointBattlingOpenPoint)
		{
			point = runPoBattlingMain();
			switch (point)
			{
			case 0:// 开始挑战
				switch (PointBattling)
				{
				case 0:
					// With PointBattling 0, only the guard due now can be fought. It goes to
					// ArmyActionManage.enterFight with fightId from the last hurdle info, unless
					// auto challenge is on. Earlier rows show the killed tip; later rows do
					// nothing.
					int[] guardIsKilled = BattleField.getGuardIdx(BattleField.selHurdleGuardId);
					if (PoBattling_sel == guardIsKilled[1])
					{
						if(BattleField.isOpenVipHurdLingFunc==1){
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2607, "di_已开启自动闯关", null));
						}else{
							ArmyActionManage.enterFight(fightId, 2);
						}
						
					}
					else if (PoBattling_sel < guardIsKilled[1])
					{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(103,
								"di_提示守卫消灭", null));
					}
					break;
				case 1:
					switch(GuardStatus){
						case 1:
							PointBattlingStatus = PointKillGuard;
							initKillGuard();
							break;
					}
					break;
				}
				break;
			case 1:// 关闭界面
				return 0;
			}
		}
		else if (PointBattlingStatus == PointKillGuard)
		{
			point = runKillGuard();
			if (point == 0)
			{
				PointBattlingStatus = PointBattlingOpenPoint;
			}
		}
		return -1;
	}

	/**
	 * Draws the guard list or the kill-guard view, following PointBattlingStatus.
	 */
	static void drawPointBattling()
	{
		if (PointBattlingStatus == PointBattlingOpenPoint)
		{
			drawPoBattlingMain();
		}
		else if (PointBattlingStatus == PointKillGuard)
		{
			drawKillGuard();
		}
	}

	/** ************************************************************************************************* */
	/** 闯关战斗主界面开始 */
	static void initPoBattlingMain()
	{
		// Lays out the running hurdle's guard list under a three-line title. The list widget is
		// created later by flushPoBattling from runPoBattlingMain. When guard names have not
		// arrived, PoBattlingLength 0 makes runPoBattlingMain request the levels.
		if (hurdleGuardsNames==null)
		{
			PoBattlingLength = 0;
		}
		int[] battleReturnButton = {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };
		PoBattlingButton_return = battleReturnButton;
		title_panel = FontH * 3;
		// 初始化控件
		ItemList.destroy(PoBattleList);
		int item_h = FontH * 2;
		short[] pos = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5
						+ title_panel + 5),
				(short) BOX_W,
				(short) (BOX_H - (title_panel + 5 + 5)) };
		PoBattlingpos = pos;
		PoBattle_idx = 0;
	}

	/** 初始化控件 */
	static void flushPoBattling()
	{
		// Called every frame from runPoBattlingMain. Rows are added only when newItemList returns
		// 0: one 50-pixel row per guard name of the selected hurdle, and none when that hurdle is
		// not in the level list.
		if (ItemList.newItemList(PoBattleList, PoBattlingpos) == 0)
		{
			if (hurdleGuardsNames != null)
			{
				if(getHurdleIdx(selHurdId)>=0){
					int num = hurdleGuardsNames[getHurdleIdx(selHurdId)].length;
					for (int i = 0; i < num; i++)
					{
						ItemList.addItem(PoBattleList, 50);
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the list is confirmed (start a challenge), 1 for the close button, -1
	 * otherwise. PoBattle_idx 0 is the list and 1 the button. While names are missing and
	 * PoBattlingLength is 0, each call queues the level request.
	 */
	static int runPoBattlingMain()
	{

		if (hurdleGuardsNames == null && PoBattlingLength == 0)
		{
			reqHurdleLevels();
		}
		else
		{
			flushPoBattling();
			// PoBattlingLength takes the selected hurdle's guard count, which also stops the level
			// request above.
			PoBattlingLength = hurdleGuardsNames[getHurdleIdx(selHurdId)].length;
		}
		boolean keyMiddlePressed = false;
		int com_ret = UtilAPI.runButtonSelect();
		PoBattling_sel = ItemList.getSelectIdx(PoBattleList);
		switch (com_ret)
		{
		case 0:
			if (BaseInput.isPointerAction(1,
					PoBattlingButton_return[0], PoBattlingButton_return[1],
					PoBattlingButton_return[2], PoBattlingButton_return[3])
					|| BaseInput
							.isSingleKeyPressed(262144))
			{
				PoBattle_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if (PoBattle_idx != 0)
			{
				if (BaseInput.isSingleKeyPressed(1))
				{
					if (PoBattle_idx == 0)
					{
						PoBattle_idx = 1;
					}
					else if (PoBattle_idx == 1)
					{
						PoBattle_idx = 0;
					}
					BaseInput.clearState();
				}
				else if (BaseInput
						.isSingleKeyPressed(2))
				{
					if (PoBattle_idx == 0)
					{
						PoBattle_idx = 1;
					}
					BaseInput.clearState();
				}
				else
				{
					if (BaseInput
							.isSingleKeyPressed(65536))
					{
						BaseInput.clearState();
						keyMiddlePressed = true;
					}
				}
			}
			// The list runs in mode 3 whenever input is read. Moving past its last row focuses
			// close, and a row confirm sets keyMiddlePressed so the challenge starts this frame.
			int com_ret_list = ItemList.runItemList(PoBattleList, 3);
			if (ItemList.getItemNum(PoBattleList) != 0)
			{
				if (com_ret_list == ItemList.getItemNum(PoBattleList))
				{
					if (ItemList.getItemNum(PoBattleList) - 1 == ItemList
							.getItemNum(PoBattleList) - 1)
					{
						PoBattle_idx = 1;
					}
				}
				else if (com_ret_list <= -100)
				{
					PoBattle_idx = 0;
				}
				else if (com_ret_list >= 10000)
				{
					PoBattle_idx = 0;
					keyMiddlePressed = true;
				}
			}
			break;
		}
		if (keyMiddlePressed || com_ret == 2)
		{
			switch (PoBattle_idx)
			{
			case 0:// 开始挑战
				return 0;
			case 1:// 关闭
				return 1;
			}
		}
		return -1;
	}

	/**
	 * The title joins the hurdle name with sentence 104 (PointBattling 0), or puts it on a second
	 * line with sentence 105 (PointBattling 1). Rows are marked like drawChallgeStart, except the
	 * current guard row shows sentence 71 in parentheses while hurdleState is 3.
	 */
	static void drawPoBattlingMain()
	{
		boolean isWaitForQuery=BattleField.hurdleGuardsNames==null;
		UIHandler.drawComSecondUI((short) 3206);
		int box_x = PoBattlingpos[0], box_y = PoBattlingpos[1], box_w = PoBattlingpos[2], box_h = PoBattlingpos[3];

		UtilAPI.drawBox(5, box_x,
				UtilAPI.ComSecondUI_CONTENT_Y + 5,
				box_w, BattleField.title_panel);
		// 标题信息
		if(PointBattling==0){
			String champion_info = SentenceExtraction.getSentenceByTitle(83, "di_闯关级别", null) +
					BattleField.selHurdName + SentenceExtraction.getSentenceByTitle(104, "di_挑战中", null);
			int b_font_x = box_x + 5
					, b_font_y = UtilAPI.ComSecondUI_CONTENT_Y + 5
					+ ((title_panel) - 2*FontH) / 2
					, b_font_width = box_w - 15;
			UtilAPI.drawStokeTextRect(champion_info, b_font_x, b_font_y, b_font_x,
					UtilAPI.ComSecondUI_CONTENT_Y + 5
							+ (title_panel- 2*FontH)
							/ 2, b_font_width, title_panel, 0x7ef8c3, 0x0);
		}else if(PointBattling==1){
			String champion_info =SentenceExtraction.getSentenceByTitle(83, "di_闯关级别", null) +
					"\n"+BattleField.selHurdName + SentenceExtraction.getSentenceByTitle(105, "di_开始挑战", null);
			int b_font_x = box_x + 5
					, b_font_y = UtilAPI.ComSecondUI_CONTENT_Y + 5
					+ ((title_panel) - 2*FontH) / 2
					, b_font_width = box_w - 15;
			UtilAPI.drawStokeTextRect(champion_info, b_font_x, b_font_y, b_font_x,
					UtilAPI.ComSecondUI_CONTENT_Y + 5
							+ (title_panel - 2*FontH)
							/ 2, b_font_width, title_panel, 0x7ef8c3, 0x0);
		}
		if (ItemList.getItemNum(PoBattleList) <= 0)
		{
			UtilAPI.drawBox(5, box_x, box_y, box_w, box_h);
			UtilAPI.drawStokeText(
					isWaitForQuery ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null)
							: SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null),
					box_x + 5, box_y
							+ 10, 0x7ef8c3, 0x0,
					0);
		}
		else
		{
			int scr_w = BaseUtil.getScreenW(), com_x = UtilAPI.ComSecondUI_X;
			UIHandler.drawDownLine();
			// 画滚动条
			ItemList.drawScroll(PoBattleList, box_x + box_w, box_y, box_h);
			// Row height is the content height split evenly minus 3; the selection frame covers
			// the gap.
			int item_h = (ItemList.getPosInfo(PoBattleList)[5] / ItemList
					.getItemNum(PoBattleList)) - 3;
			int picX = 5;
			int nameOffsetX = 5;
			short offY = ItemList.getPosInfo(PoBattleList)[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(box_x, box_y - 3, box_w, box_h);
			for (int i = 0; i < ItemList.getItemNum(PoBattleList); i++)
			{
				int item_y = ItemList.getItemPos(PoBattleList, i);
				if ((item_y + item_h - offY) > 0
						&& (item_y - offY) <= box_h)
				{
					// 找出当前item行数
					boolean item_sel = ItemList.getSelectIdx(PoBattleList) == i
							&& PoBattle_idx == 0;
					// 找出当前item的y坐标
					int m_b_y = box_y + item_y;
					// 画出列表
					UtilAPI.drawBox(5, box_x, m_b_y - offY, box_w, item_h);
					short pngRes[] = { 3183, 3186, 3187, 3185, 3184 };
					int png_id = i % 5;
					int pH = BaseRes.getResHeight(pngRes[png_id], 0);
					int pW = BaseRes.getResWidth(pngRes[png_id], 0);
					short pngRe = pngRes[png_id];
					int dx = box_x + picX;
					int dy = box_y + item_y + (item_h - pH) / 2 - offY;
					BaseRes.drawPng(pngRe, dx, dy, 0);
					// 闯关数
					int hurdleIdx=getHurdleIdx(BattleField.selHurdId);
					int[] m_Idx = BattleField
							.getGuardIdx(BattleField.selHurdleGuardId);
					String title = i + 1 + ". " + hurdleGuardsNames[hurdleIdx][i];
					UtilAPI.drawString(title, dx + pW + nameOffsetX,
							box_y + item_y + (item_h - BasePaint.getFontHeight()) / 2
									- offY, 0, 0x7ef8c3);
					if (i < m_Idx[1])
					{
						String font_txt = SentenceExtraction.getSentenceByTitle(85, "di_已消灭", null);
						UtilAPI.drawString(
								font_txt,
								dx + pW + nameOffsetX
										+ BasePaint.getStringWidth(title),
								m_b_y
										+ (item_h - BasePaint.getFontHeight()) / 2
										- offY, 0, 0x7ef8c3);
					}
					else if (i == m_Idx[1])// 挑战中及下个可挑战
					{
						String font_txt = (BattleField.hurdleState == 3) ? 
								"(" + SentenceExtraction.getSentenceByTitle(71, "di_正在挑战", null) + ")" : SentenceExtraction.getSentenceByTitle(86, "di_可挑战", null);
						UtilAPI.drawString(
								font_txt,
								dx + pW + nameOffsetX
										+ BasePaint.getStringWidth(title),
								m_b_y
										+ (item_h - BasePaint.getFontHeight()) / 2
										- offY, 0, bFontColor[colorWhite]);
					}
					else if (i > m_Idx[1])
					{
						String font_txt = SentenceExtraction.getSentenceByTitle(112, "di_不能挑战", null);
						UtilAPI.drawString(
								font_txt,
								dx + pW + nameOffsetX
										+ BasePaint.getStringWidth(title),
								m_b_y
										+ (item_h - BasePaint.getFontHeight()) / 2
										- offY, 0, bFontColor[colorWhite]);
					}
					if (item_sel)
					{
						UtilAPI.drawBox(3, box_x - 2, 
								box_y + item_y - 3 - offY, box_w + 4,
								item_h + 6);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// 返回按钮
		UtilAPI.drawButton(PoBattlingButton_return[0],
				PoBattlingButton_return[1], 8, PoBattlingButton_return[2], 2547,
				PoBattle_idx == 1);

	}

	/**
	 * When Properties.getMacrosResNum() returns 3, only a tip (sentence 20) is shown. Otherwise
	 * the fight id and type go to SceneLoading and the loading scene starts, with input cleared so
	 * the press does not reach it.
	 */
	public static void enterFight(long fightId, int fightType)
	{
		if (Properties
				.getMacrosResNum() == 3)
		{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(20, "di_提示版本过低", null));
		}
		else
		{
			SceneLoading.setFightId(fightId, fightType);

			valneRen.game.SceneLoading.init(1);
			BaseInput.clearState();
		}
	}
	/** 查看守卫消灭情况 */
	/** ////////////////////////////////////////////////////////////////////////////////////////////////// */
	/** 初始化守卫消灭情况控件位置 */
	static void initKillGuard()
	{
		// Return sits bottom right, attack bottom left, and a third rect at the right of the title
		// row. There is one row, three font lines high, per general of the last detail reply
		// (detatilLength). Focus starts on attack, KillGuard_idx 1.
		title_panel = FontH + 5;
		int[] killReturnButton = {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };
		killButton_return = killReturnButton;
		int[] challengeButton = {
				UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };
		attackButton = challengeButton;
		int[] changeButton = {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5-5,
				UtilAPI.ComSecondUI_CONTENT_Y
						+ (title_panel + 5 - BH)
						/ 2, BW, BH };
		BattleField.changeButton = changeButton;
		// 位置信息
		// 初始化控件
		ItemList.destroy(KillList);
		int item_h = FontH * 3;
		short[] pos = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5
						+ title_panel + FontH),
				(short) BOX_W,
				(short) (BOX_H - (title_panel + 5 + FontH + 5)) };
		if (ItemList.newItemList(KillList, pos) == 0)
		{
			int num = detatilLength;
			for (int i = 0; i < num; i++)
			{
				ItemList.addItem(KillList, item_h);
			}
		}
		KillGuard_idx = 1;
	}

	/** 消灭情况主控件 */
	static int runKillGuard()
	{
		// KillGuard_idx: 0 return, 1 attack, 2 list, 3 the title rect. Returns the index on
		// confirm, -1 otherwise. Key 1 steps 0 to 1 and 1 to 2; key 2 steps 3 to 2 and the rest
		// down to 0. Keys are ignored while the list has focus.
		boolean keyMiddlePressed = false;
		int com_ret = UtilAPI.runButtonSelect();
		ItemList.getSelectIdx(KillList);
		switch (com_ret)
		{
		case 0:
			// 确定
			if (BaseInput.isPointerAction(1,
					killButton_return[0], killButton_return[1],
					killButton_return[2], killButton_return[3])
					|| BaseInput
							.isSingleKeyPressed(262144))
			{
				KillGuard_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 进攻
			else if (BaseInput
					.isPointerAction(1,
							attackButton[0], attackButton[1], attackButton[2],
							attackButton[3])
					|| BaseInput.isSingleKeyPressed(131072))
			{
				KillGuard_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if (BaseInput.isPointerAction(1,
					changeButton[0], changeButton[1], changeButton[2],
					changeButton[3]))
			{
				KillGuard_idx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if (KillGuard_idx != 2)
			{
				if (BaseInput.isSingleKeyPressed(1))
				{
					if (KillGuard_idx == 1)
					{
						KillGuard_idx = 2;
					}
					else if (KillGuard_idx != 3)
					{
						KillGuard_idx++;
					}
					BaseInput.clearState();
				}
				else if (BaseInput
						.isSingleKeyPressed(2))
				{
					if (KillGuard_idx == 3)
					{
						KillGuard_idx = 2;
					}
					else if (KillGuard_idx != 0)
					{
						KillGuard_idx--;
					}
					BaseInput.clearState();
				}
				else
				{
					if (BaseInput
							.isSingleKeyPressed(65536))
					{
						BaseInput.clearState();
						keyMiddlePressed = true;
					}
				}
			}
			// Moving past the last row focuses attack. A row confirm focuses the list and
			// confirms, giving code 2.
			int com_ret_list = ItemList.runItemList(KillList, 3);
			if (ItemList.getItemNum(KillList) != 0)
			{
				if (com_ret_list == ItemList.getItemNum(KillList))
				{
					if (ItemList.getItemNum(KillList) - 1 == ItemList
							.getItemNum(KillList) - 1)
					{
						KillGuard_idx = 1;
					}
				}
				else if (com_ret_list <= -100)
				{
					KillGuard_idx = 2;
				}
				else if (com_ret_list >= 10000)
				{
					KillGuard_idx = 2;
					BaseInput.clearState();
					keyMiddlePressed = true;
				}
			}
			break;
		}
		if (keyMiddlePressed || com_ret == 2)
		{
			switch (KillGuard_idx)
			{
			case 0:// 确定
				return 0;
			case 3:// 切换
				return 3;
			case 1:// 进攻
				return 1;
			case 2:// 列表
				return 2;
			}
		}
		return -1;
	}

	/** 关卡状态定义 **/
	static byte status;

	/** Status **/
	static byte ClearanceStatus;

	/** 接口数据 **/
	public static String[]		hurdleNames;			// 大关卡名
	public static long[][] 		today_mailId;			// 当天挑战的战斗，mailId
	public static byte[]		hurdleLevels;			// 大关卡当前等级
	public static byte			hurdleTime;				// 剩余关卡次数
	public static int 			GoldNeed;				// 购买关卡次数所需要的花费

	/** 关卡特权 **/
	public static byte isOpenVipHurdLingFunc;//是否开启 0 未开启  1开启

	/**
	 * Stores whether the player has enough gold for this class's screens.
	 */
	static void setIsGoldEnough(boolean isGoldEnough) {
		BattleField.isGoldEnough = isGoldEnough;
	}

	/**
	 * Count 0 opens the level list and count 1 the cooldown screen. Count 2 requests the levels
	 * first, and reqHurdleLevelsResult then opens the selected hurdle's guard list directly.
	 */
	static void initContinuPoint() {

		if (PointContinuCount == 0) {
			ContinuPointStatus = ContinuPointNoStart;
			initContinuPointStart();
		} else if (PointContinuCount == 1) {
			ContinuPointStatus = ContinuPointNoUseUp;
			initContinuPointNoUseUp();
		}else if (PointContinuCount == 2) {
			reqHurdleLevels();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
		}

	}

	/**
	 * ContinuPointStatus drives this method. Each sub-screen's code either moves to another
	 * sub-screen, sends a request whose reply moves on, or leaves to the main menu. The last code
	 * read is returned unless a branch returns -1 first.
	 */
	static int runContinuPoint() {
		int result = -1;

		if (ContinuPointStatus == ContinuPointNoStart) {
			// Codes from runContinuPointStart: 0 level chosen, 1 help, 2 the results button when
			// PointContinuCount is 1 or tries remain but the return button otherwise, 3 return.
			result = runContinuPointStart();
			if (result == 0) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(106,"di_联网选择关卡", null));
				// The level's hurdleLevels entry, not its row index, is sent.
				// respHurdleSelectResult opens the guard list on success. isClick stays true until
				// that reply.
				reqHurdleSelect(hurdleLevels[ChooseBigLevel_sel]);
				isClick = true;
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointDrenation;
				initDrenation(PointDrenation);
			} else if (result == 2) {
				// Mirrors the button layout: with tries left, code 2 is the results button;
				// otherwise it is return.
				if (PointContinuCount == 1 || hurdleTime > 0) {
					setTodayScoreStatus(1);
					reqHurdleMail();
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
				} else {
					status = statusMain;
					initMain();
				}
			} else if (result == 3) {
				status = statusMain;
				initMain();
			}
		} else if (ContinuPointStatus == ContinuPointNoUseUp) {
			// Cooldown screen codes: 0 return, 1 help, 2 results, 3 buy more tries.
			result = runContinuPointNoUseUp();
			if (result == 1) {
				ContinuPointStatus = ContinuPointDrenation;
				initDrenation(PointDrenation);
			} else if (result == 2) {
				setTodayScoreStatus(0);
				reqHurdleMail();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
			} else if (result == 3) {
				// The confirm tip quotes GoldNeed, and ContinuPointSureBuy then waits for the
				// answer.
				String content = SentenceExtraction.getSentenceByTitle( 107,"re_闯关花费",new String[][] { { "数量", GoldNeed + "" } });
				ContinuPointStatus = ContinuPointSureBuy;
				UtilAPI.initComBigTip(content, 0);
			} else if(result==0){
    			status = statusMain;
            	initMain(); 
            	return -1;
			}
		} else if (ContinuPointStatus == ContinuPointBattling) {
			result = runContinuPointBattling();
			// Guard list codes depend on ReChooseStatus. With 0: list 0, re-choose 1, return 2.
			// Otherwise: list 0, return 1. Return leaves to the main menu when PointContinuCount
			// is 2, goes to the level list when it is 0, and to the level choice when it is 1.
			if (result == 2) {
				if (PointContinuCount == 2) {
					status = statusMain;
					initMain();
				} else if (PointContinuCount == 0) {
					ContinuPointStatus = ContinuPointNoStart;
					initContinuPointStart();
				} else if (PointContinuCount == 1) {
					ContinuPointStatus = ContinuPointChooseLevel;
				}
			} else if (result == 0) {
				// Only the guard due now can be opened: its details are requested unless auto
				// challenge is on. Earlier rows show the killed tip.
				int[] guardIdx=getGuardIdx(selHurdleGuardId);
				if(ChooseSmall_sel == guardIdx[1]){
					if(isOpenVipHurdLingFunc == 1){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2607, "di_已开启自动闯关", null));
					}else {
						reqHurdleLevelsDetail();
	    				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
                    }
				}else if(ChooseSmall_sel < guardIdx[1]){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(103, "di_提示守卫消灭", null));
				}
				return -1;
			} else if (result == 1) {
				// With ReChooseStatus 0, code 1 is a re-choose. Otherwise code 1 is return and
				// follows the same targets as code 2.
				if (ReChooseStatus == 0) {
					if (PointContinuCount == 2) {
						ContinuPointStatus = ContinuPointNoStart;
						initContinuPointStart();
					} else if (PointContinuCount == 0) {
						ContinuPointStatus = ContinuPointNoStart;
					} else if (PointContinuCount == 1) {
						ContinuPointStatus = ContinuPointChooseLevel;
					}
				} else {
					if (PointContinuCount == 2) {
						status = statusMain;
						initMain();
					} else if (PointContinuCount == 0) {
						ContinuPointStatus = ContinuPointNoStart;
						initContinuPointStart();
					} else if (PointContinuCount == 1) {
						ContinuPointStatus = ContinuPointChooseLevel;
					}
				}
			}
		} else if (ContinuPointStatus == ContinuPointDrenation) {
			result = runDrenation();
			if (result == 0) {
				// Help goes back to the cooldown screen when PointContinuCount is 1 and to the
				// level list otherwise.
				if (PointContinuCount == 1) {
					ContinuPointStatus = ContinuPointNoUseUp;
				} else if (PointContinuCount == 0) {
					ContinuPointStatus = ContinuPointNoStart;
				} else if (PointContinuCount == 2) {
					ContinuPointStatus = ContinuPointNoStart;
				}
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointKillGuard) {
			result = runKillGuard();
			if (result == 0) {
				// Leaving the guard details reopens the guard choice while a report is being read,
				// and otherwise the guard list. Attack (1) opens Expedition type 11 for the
				// player, with the chosen guard's name.
				if (isBattleRead) {
					ClearanceStatus = statusRead;
					ClearanceStatus = statusChallge;
					initChallgeStart();
				} else {
					ContinuPointStatus = ContinuPointBattling;
					initContinuPointBattling();
				}
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointChooseExpel;
				Expedition.initExped(null, 11,
						Role.getId(),
						hurdleGuardsNames[ChooseBigLevel_sel][ChooseSmall_sel]);
			}
		} else if (ContinuPointStatus == ContinuPointTodayScore) {
			// Groups: 0 opens a group's entries. 1 leaves: with no tries or a running cooldown it
			// goes to the cooldown screen. Otherwise TodayStatus 0 refreshes the hurdle info with
			// CleanTime 2, whose reply reopens the clearance flow, and TodayStatus 1 goes back to
			// the level list.
			result = runCommonList();
			if (result == 0) {
				ContinuPointStatus = ContinuPointScoreResult;
				initCommonList(1);
				return -1;
			} else if (result == 1) {
				if (hurdleTime <= 0 || (hurdleRemainTime > 0)) {
					ContinuPointStatus = ContinuPointNoUseUp;
				} else {
					if (TodayStatus == 0) {
						setCleanTimeStatus(2);
						reqHurdleInfo();
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(102,"di_联网刷新中", null));
					} else if (TodayStatus == 1) {
						ContinuPointStatus = ContinuPointNoStart;
					}
				}

			}
		} else if (ContinuPointStatus == ContinuPointScoreResult) {
			result = runCommonList();
			if (result == 0) {
				ContinuPointStatus = ContinuPointBattleInfo;
				initCheckBattleInfo();
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointTodayScore;
				initCommonList(0);
			}
		} else if (ContinuPointStatus == ContinuPointSureBuy) {
			// Buy confirm: 1 cancels to the cooldown screen. 0 sends the gold request, whose reply
			// sets ContinuPointUseGoldBuy or ContinuPointGoldNotNeed.
			result = UtilAPI.runComTip();
			if (result == 1) {
				ContinuPointStatus = ContinuPointNoUseUp;
			} else if (result == 0) {// 确定
				reqHurdleUseGold();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointChooseLevel) {
			// Level choice, reached when PointContinuCount is 1: confirming a level opens its
			// guard list without a select request. 1 opens help and 3 the main menu.
			result = runContinuPointStart();
			if (result == 0) {
				ContinuPointStatus = ContinuPointBattling;
				initContinuPointBattling();
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointDrenation;
				initDrenation(PointDrenation);
			} else if (result == 3) {
				status = statusMain;
				initMain();
			}
		} else if (ContinuPointStatus == ContinuPointChooseExpel) {
			// Expedition's codes pass up unchanged, except 0 and -100, which become 0.
			result = Expedition.runExped();
			if (result != 0 && result != -100) {
				return result;
			}
			return 0;
		} else if (ContinuPointStatus == ContinuPointBattleInfo) {
			result = runCheckBattleInfo();
			if (result == 0) {
				ContinuPointStatus = ContinuPointBattleProcess;
				MessageManage.initBattleProcess(1);
				reqCheckCourseOfCombat(today_mailId[Todayidx_sel][TodayScoreSecond_sel], 1);
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointScoreResult;
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointBattleProcess) {
			result = MessageManage.runBattleProcess();
			if (result == 0) {
				ContinuPointStatus = ContinuPointBattleInfo;
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointUseGoldBuy) {
			// After a purchase, either answer refreshes the hurdle info with CleanTime 1, so the
			// reply reopens the clearance flow with the new state.
			result = UtilAPI.runComTip();
			if (result == 1) {
				setCleanTimeStatus(1);
				reqHurdleInfo();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
			} else if (result == 0) {
				setCleanTimeStatus(1);
				reqHurdleInfo();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointGoldNotNeed) {
			result = UtilAPI.runComTip();
			if (result == 1) {
				ContinuPointStatus = ContinuPointNoUseUp;
			} else if (result == 0) {
				ContinuPointStatus = ContinuPointNoUseUp;
				return -1;
			}
		}
		return result;

	}

	/**
	 * Draw side of runContinuPoint. Each ContinuPointStatus maps to the screen its run branch
	 * uses, and the three tip states only draw the common tip.
	 */
	static void drawContinuPoint() {
		if (ContinuPointStatus == ContinuPointNoStart) {
			drawContinuPointStart();
		} else if (ContinuPointStatus == ContinuPointNoUseUp) {
			drawContinuPointNoUseUp();
		} else if (ContinuPointStatus == ContinuPointBattling) {
			drawContinuPointBattling();
		} else if (ContinuPointStatus == ContinuPointDrenation) {
			drawDrenation((short) 3192, null);
		} else if (ContinuPointStatus == ContinuPointKillGuard) {
			drawKillGuard();
		} else if (ContinuPointStatus == ContinuPointTodayScore) {
			drawCommonList();
		} else if (ContinuPointStatus == ContinuPointScoreResult) {
			drawCommonList();
		} else if (ContinuPointStatus == ContinuPointSureBuy) {
			UtilAPI.drawComTip();
		} else if (ContinuPointStatus == ContinuPointChooseLevel) {
			drawContinuPointStart();
		} else if (ContinuPointStatus == ContinuPointChooseExpel) {
			Expedition.drawExped();
		} else if (ContinuPointStatus == ContinuPointBattleInfo) {
			drawCheckBattleInfo();
		} else if (ContinuPointStatus == ContinuPointBattleProcess) {
			MessageManage.drawBattleProcess();
		} else if (ContinuPointStatus == ContinuPointUseGoldBuy) {
			UtilAPI.drawComTip();
		} else if (ContinuPointStatus == ContinuPointGoldNotNeed) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * The title shows the level and guard names from ChooseBigLevel_sel and ChooseSmall_sel, with
	 * an arrow centred between title and list. Each general's row shows the head icon, numbered
	 * name with level, and soldier type with count. Until detail_GuardName arrives, the empty box
	 * says data is being requested.
	 */
	static void drawKillGuard() {
		UIHandler.drawComSecondUI((short) 3220);

		short itemsX = ItemList.getPosInfo(KillList)[0];
		short itemsY = ItemList.getPosInfo(KillList)[1];
		short itemsW = ItemList.getPosInfo(KillList)[2];
		short itemsH = ItemList.getPosInfo(KillList)[3];

		// 守卫详情尚未返回时显示联网提示
		boolean isRequesting = (detail_GuardName == null);

		// 怪物名称
		int titleY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, itemsX, titleY, itemsW + 5, title_panel);
		String guardname = hurdleNames[ChooseBigLevel_sel] + hurdleGuardsNames[ChooseBigLevel_sel][ChooseSmall_sel];
		int textX = itemsX + 5;
		int textY = titleY + (title_panel - FontH) / 2;
		UtilAPI.drawStokeTextRect(guardname, textX, textY, textX, textY, itemsW - BW - 5, title_panel, bFontColor[colorWhite], 0);

		// 箭头
		int arrow_h = BaseRes.getResHeight(3488, 0);
		// arrow_y centres resource 3488 in the gap between the bottom of the title box and the top
		// of the list.
		int arrow_y = titleY + title_panel + (itemsY - (titleY + title_panel) - arrow_h) / 2;
		BaseRes.drawPng(3488, itemsX, arrow_y, 0);

		if (ItemList.getItemNum(KillList) <= 0) {
			// 显示列表
			UtilAPI.drawBox(5, itemsX, itemsY, itemsW, itemsH);
			UtilAPI.drawStokeText(isRequesting ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), 
					textX, itemsY + 10, 8321219, 0, 0);
		} else {
			BaseUtil.getScreenW();
			UIHandler.drawDownLine();
			ItemList.drawScroll(KillList, itemsX + itemsW, itemsY, itemsH);

			int allH = ItemList.getPosInfo(KillList)[5];
			int itemH = allH / ItemList.getItemNum(KillList) - 3;
			short scrollH = ItemList.getPosInfo(KillList)[4];

			int clip[] = BasePaint.getClip();
			BasePaint.setClip(itemsX, itemsY - 3, itemsW, itemsH);
			for (int i = 0; i < ItemList.getItemNum(KillList); i++) {
				int itemPos = ItemList.getItemPos(KillList, i);
				if ((itemPos + itemH - scrollH) > 0 && (itemPos - scrollH) <= itemsH) {

					boolean isSelect = ItemList.getSelectIdx(KillList) == i && KillGuard_idx == 2;

					final int startPosY = itemsY + itemPos - scrollH;

					UtilAPI.drawBox(5, itemsX, startPosY, itemsW, itemH);

					// 英雄头像
					final short posIcon = UtilAPI.getAsynchronousIcon(detail_geneHead[i], 0);
					int resHeight = BaseRes.getResHeight(posIcon, 0);
					int resWidth = BaseRes.getResWidth(posIcon, 0);
					final int iconY = itemsY + (itemH - resHeight) / 2 + itemPos - scrollH;
					BaseRes.drawPng(posIcon, textX, iconY, 0);
					
					String geneName = 
							(i+1)+". "+detail_geneNames[i]+"("+SentenceExtraction.getSentenceByTitle(2267, "re_等级", 
							new String[][]{{"等级", ""+detail_geneLevls[i]}}) + " )";
					
					int infoX = textX + resWidth + 5;
					UtilAPI.drawString(geneName, infoX, 
							itemsY + (itemH - FontH*2)/2 + itemPos - scrollH, 0, 8321219);
					
					String soldierInfo = SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力", null)+":"+
					detail_soldierName[i]+detail_soldierNum[i];

					UtilAPI.drawString(soldierInfo, infoX, 
							itemsY + (itemH - FontH*2)/2 + FontH + itemPos - scrollH, 0, bFontColor[colorWhite]);

					
					if (isSelect) {
						// 有选中时，绘制的选中框
						UtilAPI.drawBox(3, itemsX - 2, startPosY - 3, itemsW + 4, itemH + 6);
					}
	
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		UtilAPI.drawButton(killButton_return[0], killButton_return[1], 8, killButton_return[2], 2547, (KillGuard_idx == 0));
		UtilAPI.drawButton(attackButton[0], attackButton[1], 8, attackButton[2], 3204, (KillGuard_idx == 1));

	}

    static short pos[]; //闯关 listbox

    static int ChooseLevle_idx; //大关卡 0 左侧 listbox 1 闯关按钮 2、3 其余按钮
    static int ChooseSmall_sel; //小关卡 listbox 选中项
    static int ContinuButton_return[], PointTitle_panel, PointButtonDrenation[], button_TodayScore[];//闯关 button
    static int LevleLength; //关卡数

    /**
     * While hurdleNames is null, ChooseFlag 0 makes runContinuPointStart request the levels.
     * Buttons: return at the right (BW); help at the left and results centred, both 1.5 * BW wide.
     */
    static void initContinuPointStart() {
        if (hurdleNames == null) {
            ChooseFlag = 0;
        }
        PointTitle_panel = FontH + 5;
        pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + PointTitle_panel + 5 + FontH), (short) (BOX_W), (short) (BOX_H - (PointTitle_panel + 5 + FontH + 5))};//listbox
        ContinuButton_return = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH};//返回
        button_TodayScore = new int[]{(UtilAPI.ComSecondUI_X + BW * 3 / 2 + UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - BW * 3 / 2) / 2, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW * 3 / 2, BH};
        PointButtonDrenation = new int[]{UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW * 3 / 2, BH};//闯关
        ItemList.destroy(ChooseLevleList);
        ChooseLevle_idx = 0;
        ItemList.setFocus(ChooseLevleList, 0);
    }

    /**
     * Called every frame. Rows are added only when newItemList returns 0: one per level
     * (LevleLength), at least 50 pixels high.
     */
    static void flushContinuPoint() {
        PointTitle_panel = FontH + 5;
        int itemHeight = FontH * 2 >= 50 ? FontH * 2 : 50;
        short[] pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + PointTitle_panel + 5 + FontH), (short) (BOX_W), (short) (BOX_H - (PointTitle_panel + 5 + FontH + 5))};
        int status = ItemList.newItemList(ChooseLevleList, pos);
        if (status == 0) {
            for (int i = 0; i < LevleLength; i++) {
                ItemList.addItem(ChooseLevleList, itemHeight);
            }
        }
    }

    /**
     * ChooseLevle_idx 0 is the list and 1 help. The rest depend on the mode: with
     * PointContinuCount 1 or tries left, 2 is results and 3 return; otherwise 2 is return and no
     * results button is shown. Returns the confirmed index. ChooseBigLevel_sel follows the list
     * selection every frame.
     */
    static int runContinuPointStart() {
        boolean doReturn = false;            //返回
        // While names are missing and ChooseFlag is 0, each call queues the level request. Once
        // names exist, ChooseFlag takes LevleLength and the list is refreshed instead.
        if (hurdleNames == null && ChooseFlag == 0) {//判断数据是否获取
            reqHurdleLevels();
        } else {
            ChooseFlag = LevleLength;
            flushContinuPoint();
        }
        int buttonSelect = UtilAPI.runButtonSelect();//获取按钮状态
        ChooseBigLevel_sel = ItemList.getSelectIdx(ChooseLevleList); //修改 左侧 index
        if (buttonSelect == 0) {//选择按钮
            if (BaseInput.isPointerAction(1, ContinuButton_return[0], ContinuButton_return[1], ContinuButton_return[2], ContinuButton_return[3])
                    || BaseInput.isSingleKeyPressed(262144)) {
                if (PointContinuCount == 1 || (hurdleTime > 0)) {
                    ChooseLevle_idx = 3;
                } else if (PointContinuCount == 0 || PointContinuCount == 2) {
                    ChooseLevle_idx = 2;
                }
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, button_TodayScore[0], button_TodayScore[1], button_TodayScore[2], button_TodayScore[3])) {
                if (PointContinuCount == 1 || (hurdleTime > 0)) {
                    ChooseLevle_idx = 2;
                    UtilAPI.initButtonSelect();
                }
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, PointButtonDrenation[0], PointButtonDrenation[1], PointButtonDrenation[2], PointButtonDrenation[3])
                    || BaseInput.isSingleKeyPressed(131072)) {
                ChooseLevle_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (ChooseLevle_idx != 0) {//上下按钮
                if (BaseInput.isSingleKeyPressed(1)) {
                    // Key 1 steps toward the list. Key 2 steps toward the last button of the
                    // current mode (3 or 2).
                    ChooseLevle_idx = ChooseLevle_idx == 1 ? 0 : ChooseLevle_idx - 1;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (PointContinuCount == 1 || (hurdleTime > 0)) {
                        if (ChooseLevle_idx != 3) {
                            ChooseLevle_idx += 1;
                        }
                    } else if (PointContinuCount == 0 || PointContinuCount == 2) {
                        if (ChooseLevle_idx != 2) {
                            ChooseLevle_idx += 1;
                        }
                    }
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    doReturn = true;
                }
            }
            //根据键盘修改listbox
            int lbResult = ItemList.runItemList(ChooseLevleList, 3);
            if (ItemList.getItemNum(ChooseLevleList) != 0) {
                if (lbResult == ItemList.getItemNum(ChooseLevleList)) {
                    if (ItemList.getItemNum(ChooseLevleList) - 1 == ItemList.getItemNum(ChooseLevleList) - 1) {
                        ChooseLevle_idx = 1;
                    }
                } else if (lbResult <= -100) {
                    ChooseLevle_idx = 0;
                } else if (lbResult >= 10000) {
                    ChooseLevle_idx = 0;
                    BaseInput.clearState();
                    doReturn = true;
                }
            }
        }
        // drawContinuPointStart sets isShowHours while names are missing.
        if (isShowHours) {
            UtilAPI.showHourGlass();
        }
        if (doReturn || buttonSelect == 2) {
            if (ChooseLevle_idx == 0) {
                return 0;
            } else if (ChooseLevle_idx == 1) {
                return 1;
            } else if (ChooseLevle_idx == 2) {
                return 2;
            } else if (ChooseLevle_idx == 3) {
                return 3;
            }
        }
        return -1;
    }

    static void drawContinuPointStart() {

        UIHandler.drawComSecondUI((short) 3194);
        // Sets isShowHours, which runContinuPointStart reads to show the hourglass.
        isShowHours = hurdleNames == null;
        int sx = pos[0], sy = pos[1], w = pos[2], h = pos[3];
        UtilAPI.drawBox(5, sx, UtilAPI.ComSecondUI_CONTENT_Y + 5, pos[2] + 5, PointTitle_panel + 5);//info 框
        // The header and the buttons follow the same mode test as runContinuPointStart, so the
        // drawn buttons match the indices it returns.
        if (PointContinuCount == 1 || (hurdleTime > 0)) {
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(108, "di_剩余次数", null) + hurdleLeftTime, sx + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5 + (PointTitle_panel - FontH) / 2, 0, bFontColor[colorWhite]);
        } else if (PointContinuCount == 0 || PointContinuCount == 2) {
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(109, "di_未闯关", null), sx + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5 + (PointTitle_panel - FontH) / 2, 0, bFontColor[colorWhite]);
        }

        int CHalf4h = BaseRes.getResHeight(3198, 0);
        BaseRes.drawPng(3198, sx, UtilAPI.ComSecondUI_CONTENT_Y + 5 + PointTitle_panel + (sy - (UtilAPI.ComSecondUI_CONTENT_Y + 5 + PointTitle_panel) - CHalf4h) / 2, 0);
        if (ItemList.getItemNum(ChooseLevleList) > 0 && !isShowHours) {
            int scr_w = BaseUtil.getScreenW();
            int frame_x = UtilAPI.ComSecondUI_X;
            UIHandler.drawDownLine();
            ItemList.drawScroll(ChooseLevleList, sx + w, sy, h);  //绘制滚动条
            int item_h = ItemList.getPosInfo(ChooseLevleList)[5] / ItemList.getItemNum(ChooseLevleList) - 3;
            int visual_pos = ItemList.getPosInfo(ChooseLevleList)[4];
            int[] rect = BasePaint.getClip();
            BasePaint.setClip(sx, sy - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum(ChooseLevleList); i++) {//绘制列表
                int list_dy = ItemList.getItemPos(ChooseLevleList, i);
                if (list_dy + item_h - visual_pos <= 0 || list_dy - visual_pos > h) {
                    continue;
                }
                boolean focus = (ItemList.getSelectIdx(ChooseLevleList) == i) && (ChooseLevle_idx == 0);
                UtilAPI.drawBox(5, sx, sy + list_dy - visual_pos, w, item_h);
                short[] icons = {3188, 3189, 3190, 3191, 3177, 3178, 3179, 3180, 3181, 3182};
                int CH = BaseRes.getResHeight(icons[i % 10], 0);
                int CW = BaseRes.getResWidth(icons[i % 10], 0);
                BaseRes.drawPng(icons[i % 10], sx + 5, sy + list_dy - visual_pos + (item_h - CH) / 2, 0);
                UtilAPI.drawString(hurdleNames[i], sx + 5 + CW + 5, sy + list_dy - visual_pos + (item_h - BasePaint.getFontHeight()) / 2, 0, 8321219);

                if (focus) {
                    UtilAPI.drawBox(3, sx + 0 - 2, sy + list_dy - visual_pos - 3, w + 4, item_h + 6);  //绘制出焦点框
                }
            }
            BasePaint.setClip(rect[0], rect[1], rect[2], rect[3]);

        } else {
            UtilAPI.drawBox(5, sx, sy, w, h);
            UtilAPI.drawStokeText(isShowHours ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), sx + 5, sy + 10, 8321219, 0, 0);
        }

        if (PointContinuCount == 1 || (hurdleTime > 0)) {
            UtilAPI.drawButton(ContinuButton_return[0], ContinuButton_return[1], 8, ContinuButton_return[2], 2547, ChooseLevle_idx == 3);//返回
            UtilAPI.drawButton(button_TodayScore[0], button_TodayScore[1], 8, button_TodayScore[2], 3214, ChooseLevle_idx == 2);//挑战
            UtilAPI.drawButton(PointButtonDrenation[0], PointButtonDrenation[1], 8, PointButtonDrenation[2], 3192, ChooseLevle_idx == 1);//闯关
        } else if (PointContinuCount == 0 || PointContinuCount == 2) {
            UtilAPI.drawButton(ContinuButton_return[0], ContinuButton_return[1], 8, ContinuButton_return[2], 2547, ChooseLevle_idx == 2);//返回
            UtilAPI.drawButton(PointButtonDrenation[0], PointButtonDrenation[1], 8, PointButtonDrenation[2], 3192, ChooseLevle_idx == 1);//闯关
        }


    }

//////////////////////////////////////////////////////////////////////上边大关卡  下边  小关卡////////////////////////////////////////////////////////////////////////////////////////
    static int ChooseRestartButton[], startButton_return[];
    static int Choose_idx; //小关卡 0 左侧 listbox 1 重新选关 2 开始

    /**
     * Return sits at the right and re-choose at the left (1.5 * BW). A one-line title goes above
     * and a two-line explanation box below, so the list is shorter by drenation_panel. There is
     * one row per guard id of level ChooseBigLevel_sel, at least 50 pixels high.
     */
    static void initContinuPointBattling() {//计算按钮位置
        startButton_return = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH};
        ChooseRestartButton = new int[]{UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW * 3 / 2, BH};


        title_panel = FontH + 5;
        drenation_panel = FontH * 2;

        ItemList.destroy(choosepointlist);
        int itemHeight = FontH * 2 >= 50 ? FontH * 2 : 50;
        short[] pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + title_panel + 5), (short) (BOX_W), (short) (BOX_H - (title_panel + 5 + FontH + 5) - drenation_panel)};
        int status = ItemList.newItemList(choosepointlist, pos);
        if (status == 0) {
            for (int i = 0; i < hurdleGuardsIds[ChooseBigLevel_sel].length; i++) {
                ItemList.addItem(choosepointlist, itemHeight);
            }
        }
        Choose_idx = 0;
    }

    /**
     * Choose_idx 0 is the list. With ReChooseStatus 0, 1 is re-choose and 2 return; otherwise 1 is
     * return and no re-choose button is shown. ChooseSmall_sel follows the list selection.
     */
    static int runContinuPointBattling() {
        boolean doReturn = false;
        int buttonSelect = UtilAPI.runButtonSelect();//获取按钮状态
        ChooseSmall_sel = ItemList.getSelectIdx(choosepointlist);
        if (buttonSelect == 0) {//选择按钮
            if (BaseInput.isPointerAction(1, startButton_return[0], startButton_return[1], startButton_return[2], startButton_return[3])
                    || BaseInput.isSingleKeyPressed(262144)) {
                if (ReChooseStatus == 0) {
                    Choose_idx = 2;
                } else {
                    Choose_idx = 1;
                }
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, ChooseRestartButton[0], ChooseRestartButton[1], ChooseRestartButton[2], ChooseRestartButton[3])
                    || BaseInput.isSingleKeyPressed(131072)) {
                if (ReChooseStatus == 0) {
                    Choose_idx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                }
            } else if (Choose_idx != 0) {//上下按钮
                if (BaseInput.isSingleKeyPressed(1)) {
                    Choose_idx = Choose_idx == 1 ? 0 : Choose_idx - 1;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (ReChooseStatus == 0) {
                        if (Choose_idx != 2) {
                            Choose_idx += 1;
                        }
                        BaseInput.clearState();
                    } else {
                        if (Choose_idx != 1) {
                            Choose_idx += 1;
                        }
                        BaseInput.clearState();
                    }
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    doReturn = true;
                }
            }
        }
        //根据键盘修改listbox
        int lbResult = ItemList.runItemList(choosepointlist, 3);
        // The list runs every frame, unlike the keys above, which are read only when
        // runButtonSelect gives 0.
        if (ItemList.getItemNum(choosepointlist) != 0) {
            if (lbResult == ItemList.getItemNum(choosepointlist)) {
                if (ItemList.getItemNum(choosepointlist) - 1 == ItemList.getItemNum(choosepointlist) - 1) {
                    Choose_idx = 1;
                }
            } else if (lbResult <= -100) {
                Choose_idx = 0;
            } else if (lbResult >= 10000) {
                Choose_idx = 0;
                BaseInput.clearState();
                doReturn = true;
            }
        }
        if (doReturn || buttonSelect == 2) {
            if (ReChooseStatus == 0) {
                if (Choose_idx == 0) {
                    return 0;
                } else if (Choose_idx == 1) {
                    return 1;
                } else if (Choose_idx == 2) {
                    return 2;
                }
            } else {
                if (Choose_idx == 0) {
                    return 0;
                } else if (Choose_idx == 1) {
                    return 1;
                }
            }
        }
        return -1;
    }

	static int[] NoUseUpButton_return;// 右下按钮位置大小
	static int[] NoUseUpButtonDrenation;// 中间按钮位置大小
	static int[] PointTodayButton;// 左下按钮位置大小
	static int[] PointNowButton;// 左侧上方按钮位置大小
	static int NoUseUp_idx;// 当前选中的按钮：0.右下；1.中间；2.左下；3.左侧上方

	// 0.关卡列表；1.重新选择按钮（ReChooseStatus非0时为开始按钮）；2.开始按钮
	static int ChooseBigLevel_sel = 0;// 上次选择第几关卡
	static int TodayScoreSecond_sel = 0;// 上次选择第几个第二轮信息
	static int ReChooseStatus = 0;// 当前是否从在重新选择界面跳回

	static int BattleInfo_idx = 0;// 0.列表；1.按钮

	/**
	 * Draws the title, the guard rows marked against the current guard index like
	 * drawChallgeStart, the explanation text and the buttons of the current ReChooseStatus.
	 */
	static void drawContinuPointBattling()// 绘制选择关卡界面
	{

		UIHandler.drawComSecondUI((short) 3206);
		short[] pos = ItemList.getPosInfo(choosepointlist);
		// When no list exists, an all-zero rect stands in so the layout arithmetic below still
		// runs.
		if (pos == null)
			pos = new short[]{0, 0, 0, 0, 0, 0};
		int x = pos[0];
		int y = pos[1];
		int w = pos[2];
		int h = pos[3];
		UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_CONTENT_Y + 5, w + 5,
				title_panel);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(111, "di_关卡级别", null)
						+ BattleField.hurdleNames[ChooseBigLevel_sel], x + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + (title_panel - FontH) / 2, 0,
				bFontColor[colorWhite]);

		// The explanation box runs from 5 pixels under the list to 5 above the buttons, so its
		// height is startButton_return[1] - (y + h + 5) - 5.
		UtilAPI.drawBox(5, x, y + h + 5, w + 5, startButton_return[1] - y - h
				- 10);

		UtilAPI.drawStokeTextRect(startPointDrenation, x + 5,
				y + h + 5 + 0, x + 5, y + h + 5 + 0, w - 0,
				startButton_return[1] - y - h - 10, 0x7ef8c3, 0x00000000);

		if (ItemList.getItemNum(choosepointlist) > 0) // 显示列表
		{
			ItemList.drawScroll(choosepointlist, x + w, y, h);
			int ItemH = ItemList.getPosInfo(choosepointlist)[5]
					/ ItemList.getItemNum(choosepointlist) - 3;
			short scrollY = ItemList.getPosInfo(choosepointlist)[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y - 5, w, h);
			for (int i = 0; i < ItemList.getItemNum(choosepointlist); i++) {
				int drawY = ItemList.getItemPos(choosepointlist, i);
				if (ItemH + drawY - scrollY <= 0 || drawY - scrollY > h) {
					continue;
				}
				boolean isSelect = ItemList.getSelectIdx(choosepointlist) == i
						&& Choose_idx == 0;

				UtilAPI.drawBox(5, x, drawY + y - scrollY, w, ItemH);
				short id = -1;
				int IconPicW = 0, IconPicH = 0;

				short[] img_id = new short[]{3183, 3186, 3187, 3185, 3184};

				id = img_id[i % 5];
				IconPicH = BaseRes.getResHeight(id, 0);
				IconPicW = BaseRes.getResWidth(id, 0);
				BaseRes.drawPng(id, x + 5,
						(ItemH - IconPicH) / 2 + y + drawY - scrollY, 0);
				UtilAPI.drawString(
						(i + 1) + ". "
								+ BattleField.hurdleGuardsNames[BattleField.ChooseBigLevel_sel][i],
						x + 5 + IconPicW + 5, y
								+ (ItemH - BasePaint.getFontHeight()) / 2
								+ drawY - scrollY, 0, 0x7ef8c3);

				int[] idx=getGuardIdx(BattleField.selHurdleGuardId);
				if (i < idx[1])
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(85, "di_已消灭", null), x
									+ 5
									+ IconPicW
									+ 5
									+ BasePaint
											.getStringWidth((i + 1) + ". " + BattleField.hurdleGuardsNames[BattleField.ChooseBigLevel_sel][i]),
							y + (ItemH - BasePaint.getFontHeight()) / 2
									+ drawY - scrollY, 0, 0x7ef8c3);
				else if (i ==idx[1])
					UtilAPI.drawString(
							SentenceExtraction.getSentenceByTitle(86, "di_可挑战", null), x
									+ 5
									+ IconPicW
									+ 5
									+ BasePaint
											.getStringWidth((i + 1) + ". " + BattleField.hurdleGuardsNames[BattleField.ChooseBigLevel_sel][i]),
							y + (ItemH - BasePaint.getFontHeight()) / 2
									+ drawY - scrollY, 0,
							bFontColor[colorWhite]);
				else if (i > idx[1])
					UtilAPI.drawString(
							SentenceExtraction.getSentenceByTitle(112, "di_不能挑战", null), x
									+ 5
									+ IconPicW
									+ 5
									+ BasePaint
											.getStringWidth((i + 1) + ". " + BattleField.hurdleGuardsNames[BattleField.ChooseBigLevel_sel][i]),
							y + (ItemH - BasePaint.getFontHeight()) / 2
									+ drawY - scrollY, 0,
							bFontColor[colorWhite]);

				if (isSelect)
					UtilAPI.drawBox(3, x - 2, drawY + y - 3 - scrollY, w + 4,
							ItemH + 6);
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		} else {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5,
					y + 10, 0x7ef8c3, 0x00000000, 0);
		}

		if (ReChooseStatus == 0) {
			UtilAPI.drawButton(startButton_return[0], startButton_return[1],
					(byte) 8, startButton_return[2], 2547,
					Choose_idx == 2);

			UtilAPI.drawButton(ChooseRestartButton[0],
					ChooseRestartButton[1], (byte) 8, ChooseRestartButton[2],
					3211, Choose_idx == 1);
		} else {
			UtilAPI.drawButton(startButton_return[0], startButton_return[1],
					(byte) 8, startButton_return[2], 2547,
					Choose_idx == 1);
		}

	}

	/**
	 * Return sits bottom right (BW) and results bottom left (BW2), with help centred between them
	 * and a fourth button above results. With ComSecondUI_X 10, ComSecondUI_W 220, BW 50 and BW2
	 * 70, the free span starts at 90 and is 80 wide, so help spans (180 + 80 - 70) / 2 = 95 to
	 * 165, centred at 130 like the span.
	 */
	static void initContinuPointNoUseUp() {
		// 默认选中左侧上方按钮
		NoUseUp_idx = 3;
		// 右下按钮位置大小
		int NoUseUpButtonX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5;
		int NoUseUpButtonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- BH;
		NoUseUpButton_return = new int[]{NoUseUpButtonX, NoUseUpButtonY,
				BW, BH};
		// 中间按钮位置大小
		int NoUseUpButtonW = UtilAPI.ComSecondUI_W - BW - BW2 - 20;
		int NoUseUpButtonArtX = UtilAPI.ComSecondUI_X + 5 + BW2 + 5;
		int NoUseUpButtonArtY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- BH;
		NoUseUpButtonDrenation = new int[]{(NoUseUpButtonArtX * 2
				+ NoUseUpButtonW - BW2) / 2, NoUseUpButtonArtY, BW2, BH};

		// 左下按钮位置大小
		int TodayButtonX = UtilAPI.ComSecondUI_X + 5;
		int TodayButtonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- BH;
		PointTodayButton = new int[]{TodayButtonX, TodayButtonY, BW2, BH};
		// 左侧上方按钮位置大小
		int NowButtonX = UtilAPI.ComSecondUI_X + 5;
		int NowButtonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH
				- 5 - BH;
		PointNowButton = new int[]{NowButtonX, NowButtonY, BW2, BH};
	}

	static int runContinuPointNoUseUp() {
		// When runData raises the hurdle flag, the info is fetched again with CleanTime 1, so its
		// reply reopens the clearance flow. NoUseUp_idx 0 return, 1 help, 2 results, 3 the upper
		// button. Key 1 steps up to 3, key 2 down to 0, and the confirmed index is returned.
		if (isHurdleUpdate()) {
			setCleanTimeStatus(1);
			reqHurdleInfo();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
					"di_联网数据请求", null));
		}
		boolean isSelect = false;
		// 判断按键选择
		int flag = UtilAPI.runButtonSelect();
		if (flag == 0) {
			// 右下按钮
			if (BaseInput.isPointerAction(1,
					NoUseUpButton_return[0], NoUseUpButton_return[1],
					NoUseUpButton_return[2], NoUseUpButton_return[3])
					|| BaseInput
							.isSingleKeyPressed(262144)) {
				NoUseUp_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 左侧上方按钮
			else if (BaseInput.isPointerAction(1,
					PointNowButton[0], PointNowButton[1], PointNowButton[2],
					PointNowButton[3])
					|| BaseInput
							.isSingleKeyPressed(131072)) {
				NoUseUp_idx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 左下按钮
			else if (BaseInput.isPointerAction(1,
					PointTodayButton[0], PointTodayButton[1],
					PointTodayButton[2], PointTodayButton[3])) {
				NoUseUp_idx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 中间按钮
			else if (BaseInput.isPointerAction(1,
					NoUseUpButtonDrenation[0], NoUseUpButtonDrenation[1],
					NoUseUpButtonDrenation[2], NoUseUpButtonDrenation[3])) {
				NoUseUp_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(1)) {
				if (NoUseUp_idx != 3) {
					NoUseUp_idx += 1;
				}
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(2)) {
				if (NoUseUp_idx != 0) {
					NoUseUp_idx -= 1;
				}
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				isSelect = true;
			}
		}

		if (isSelect || flag == 2) {
			if (NoUseUp_idx == 0)
			{
				return 0;
			} else if (NoUseUp_idx == 1)
			{
				return 1;
			} else if (NoUseUp_idx == 2)
			{
				return 2;
			} else if (NoUseUp_idx == 3)
			{
				return 3;
			}
		}
		return -1;
	}

	/**
	 * The message (sentence 113) is filled with hurdleTime, hurdleLeftTime and the cooldown
	 * converted from milliseconds.
	 */
	static void drawContinuPointNoUseUp() {
		UIHandler.drawComSecondUI((short) 3219);
		int NoUseUpBoxX = UtilAPI.ComSecondUI_X + 5;
		int NoUseUpBoxY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int NoUseUpBoxW = UtilAPI.ComSecondUI_W - 5 - 5;
		int NoUseUpBoxH = UtilAPI.ComSecondUI_CONTENT_H - BH * 2 - 20;
		UtilAPI.drawBox((byte) 5, NoUseUpBoxX, NoUseUpBoxY, NoUseUpBoxW,
				NoUseUpBoxH);
		// 关卡信息
		UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(113, "re_今日闯关",
				new String[][]{{"数量1", hurdleTime + ""},
						{"数量2", hurdleLeftTime + ""},
						{"时间", "" + UtilAPI.secondToClockType(BattleField.hurdleRemainTime / 1000)}}), NoUseUpBoxX + 5,
				NoUseUpBoxY + 5, NoUseUpBoxX + 5, NoUseUpBoxY + 5, NoUseUpBoxW
						- 5, NoUseUpBoxH,  0x7ef8c3, 0);
		// 按键
		UtilAPI.drawButton(NoUseUpButton_return[0],
				NoUseUpButton_return[1], (byte) 8, NoUseUpButton_return[2],
				2547,
				NoUseUp_idx == 0);

		UtilAPI.drawButton(NoUseUpButtonDrenation[0],
				NoUseUpButtonDrenation[1], (byte) 8, NoUseUpButtonDrenation[2],
				3192,
				NoUseUp_idx == 1);
		UtilAPI.drawButton(PointNowButton[0], PointNowButton[1], (byte) 8,
				PointNowButton[2], 3216, NoUseUp_idx == 3);
		UtilAPI.drawButton( PointTodayButton[0],
				PointTodayButton[1], (byte) 8, PointTodayButton[2], 
				3214,NoUseUp_idx == 2);
	}

	/**
	 * Builds one report view for entry TodayScoreSecond_sel of group Todayidx_sel. It has a title
	 * block sized to its wrapped text (at least 60), a header line, and one 60-pixel row per role
	 * line. The wide replay command is added first (index 0) and return second (index 1); these
	 * are the codes runCheckBattleInfo returns.
	 */
	static void initCheckBattleInfo() {
		String cmdName[] = {"battleInfo_return", "battleInfo_deranation",};
		int cmdW = BW;
		int cmdH = BH;
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - cmdH;

		CommandList.destroy(BattleInfoList, true);
		Command.newCmd(cmdName[1], 8,
				2857,
				2857, "", cmdW * 2);
		Command.newCmd(cmdName[0], 8,
				2547,
				2547, "", cmdW);
		if (CommandList.newCmdGroup(BattleInfoList) == 0) {
			CommandList.addGroupCmd(BattleInfoList, cmdName[1],
					UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H - 5 - cmdH);
			CommandList.addGroupCmd(BattleInfoList, cmdName[0],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- cmdW, UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H - 5 - cmdH);
		}
		ItemList.destroy(BattleInfoList);
		int h = UtilAPI.getStringInRectHeight(today_title[Todayidx_sel][0]
										+ "\n"
										+ today_adword[Todayidx_sel][TodayScoreSecond_sel],
								BOX_W);
		// Title text that wraps to 40 pixels is raised to 60, so title_panel becomes 65.
		h = (h < 60) ? 60 : h;
		title_panel = h + 5;
		strHeight = h;
		short rect[] = {(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + title_panel + FontH),
				(short) (BOX_W),
				(short) (BOX_H - title_panel - FontH - (5))};
		if (ItemList.newItemList(BattleInfoList, rect) == 0) {
			for (int i = 0; i < BattleField.today_roleInfo[Todayidx_sel][TodayScoreSecond_sel].length; i++) {
				ItemList.addItem(BattleInfoList, 60);
			}
		}

		BattleInfo_idx = 0;
	}

	/**
	 * Same focus pattern as runMain: BattleInfo_idx 0 is the list, 1 the commands. Returns the
	 * command index, 0 (replay) or 1 (return), on a command confirm, and -1 otherwise, including
	 * when a list row is confirmed.
	 */
	static int runCheckBattleInfo() {
		String list = BattleInfoList;
		boolean isSelect = false;// 是否确认选择
		// 判断按键选择
		int flag = UtilAPI.runButtonSelect();

		ItemList.getSelectIdx(list);
		int cmd = CommandList.getSelectIdx(list);
		if (flag == 0) {
			if (BattleInfo_idx == 1 && CommandList.getSelectIdx(list) == 0
					&& BaseInput.isSingleKeyPressed(1)) {
				BattleInfo_idx = 0;
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(262144)) {
				CommandList.setSelectIdx(BattleInfoList, CommandList.getCmdNum(list) - 1);
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(131072)) {
				CommandList.setSelectIdx(BattleInfoList, 0);
				BattleInfo_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			String str = CommandList.run(list, (BattleInfo_idx == 1) ? 3
					: 2);
			if (str.endsWith("2")) {
				BaseInput.clearState();
				isSelect = true;
			} else if (str.endsWith("1")) {
				BattleInfo_idx = 1;
				BaseInput.clearState();
				return -1;
			}
			if (ItemList.getItemNum(list) <= 0 && BattleInfo_idx == 0) {
				BattleInfo_idx = 1;
			} else {
				int runList = ItemList.runItemList(list,
						(BattleInfo_idx == 0) ? 3
								: 2);

				if (runList == ItemList.getItemNum(list) && BattleInfo_idx == 0) {
					BattleInfo_idx = 1;
					BaseInput.clearState();
				} else if (runList <= -100) {
					BattleInfo_idx = 0;
				} else if (runList >= 10000) {
					BattleInfo_idx = 0;
					isSelect = true;
				}
			}
		}
		// A confirm acts only while the commands have focus.
		if (flag == 2 || isSelect) {
			if (BattleInfo_idx == 0) {
			} else if (BattleInfo_idx == 1) {
				if (cmd == 1) {
					return cmd;
				} else if (cmd == 0) {
					return cmd;
				}
			}
		}
		return -1;
	}

    //选择城市焦点
    static int ChooseCityindiana_sel = 0;
    //====================================================
    static int BOX_W = UtilAPI.ComSecondUI_W - 15;
    //城市坐标
    static short[] Citypos;

    /**
     * Draws the title block, a header line, and one row per role line of the chosen report, each
     * row clipped to the list.
     */
    static void drawCheckBattleInfo() {
        UIHandler.drawComSecondUI((short) 3222);
        CommandList.draw(BattleInfoList, BattleInfo_idx == 1, false);
        short listX = ItemList.getPosInfo(BattleInfoList)[0];
        short listY = ItemList.getPosInfo(BattleInfoList)[1];
        short listW = ItemList.getPosInfo(BattleInfoList)[2];
        short listH = ItemList.getPosInfo(BattleInfoList)[3];
        String title = today_title[Todayidx_sel][0] + "\n" + today_adword[Todayidx_sel][TodayScoreSecond_sel];
        UtilAPI.drawBox(5, listX, UtilAPI.ComSecondUI_CONTENT_Y + 2, listW + 5, title_panel + 2);
        int textX = listX + 5;
        int titleTop = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        int titleY = (title_panel - strHeight) / 2 + titleTop;
        UtilAPI.drawStokeTextRect(title, textX, titleY, textX, titleTop + (title_panel - strHeight) / 2, listW,
                title_panel, 8321219, 0);
        String[][] string = (String[][]) null;
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(81, "di_\u5c06\u9886\u4fe1\u606f", string), listX,
                UtilAPI.ComSecondUI_CONTENT_Y + 5 + title_panel, 0, 10092339);
        if (ItemList.getItemNum(BattleInfoList) <= 0) {
            UtilAPI.drawBox(5, listX, listY, listW, listH);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", string),
                    textX, listY + 10, 8321219, 0, 0);
        } else {
            BaseUtil.getScreenW();
            UIHandler.drawDownLine();
            ItemList.drawScroll(BattleInfoList, listX + listW, listY, listH);
            int itemH = ItemList.getPosInfo(BattleInfoList)[5] / ItemList.getItemNum(BattleInfoList) - 3;
            short scrollY = ItemList.getPosInfo(BattleInfoList)[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(listX, listY - 3, listW, listH);
            for (int idx = 0; idx < ItemList.getItemNum(BattleInfoList); idx++) {
                int itemPos = ItemList.getItemPos(BattleInfoList, idx);
                // 只绘制可见区域内的条目
                if (itemPos + itemH - scrollY > 0 && itemPos - scrollY <= listH) {
                    boolean selected = ItemList.getSelectIdx(BattleInfoList) == idx && BattleInfo_idx == 0;
                    int itemY = listY + itemPos - scrollY;
                    UtilAPI.drawBox(5, listX, itemY, listW, itemH);
                    // Each row's text is clipped to the overlap of row and list. With listY 100,
                    // listH 200, itemY 270 and itemH 57: clipY is 270, the bottom is 300, and 327
                    // exceeds 300, so clipH is 30.
                    int clipY = itemY < listY ? listY : itemY;
                    int listBottom = listY + listH;
                    int clipH = clipY + itemH > listBottom ? listBottom - clipY : itemH;
                    String info = "" + today_roleInfo[Todayidx_sel][TodayScoreSecond_sel][idx];
                    int infoX = textX + 5;
                    UtilAPI.drawStokeTextRect(info, infoX, (itemH - FontH * 2) / 2 + itemY, infoX, clipY, listW,
                            clipH, 8321219, 0);
                    if (selected) {
                        UtilAPI.drawBox(3, listX - 2, itemY - 3, listW + 4, itemH + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
    }

    /**
     * Queues packet 6424 with nothing written to its stream, and remembers where to go when the
     * text comes back: asktype true means InDianaStatus, false means IndianaOpenStatus.
     */
    static void ReqInDianaDrenation(byte preaskid, boolean asktype) {
        BaseIO.openDos("ReqInDiaNaDrenation");
        byte[] data = BaseIO.dos2DataArray("ReqInDiaNaDrenation");
        BaseIO.closeDis("ReqInDiaNaDrenation");
        PacketBuffer.addSendPacket((short) 6424, data);
        BattleField.preaskid = preaskid;
        BattleField.asktype = asktype;
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_\u8054\u7f51\u83b7\u53d6\u4fe1\u606f",
                (String[][]) null));
    }

    /**
     * Stores the text so later checks reuse it, switches the remembered status, and builds the
     * shared text view.
     */
    public static void RespInDianaDrenation(String pack) {
        InDianaDrenation = BaseIO.readUTF(pack);
        UtilAPI.setIsTip(false);
        if (asktype) {
            InDianaStatus = preaskid;
        } else {
            IndianaOpenStatus = preaskid;
        }
        initDrenation(InDianaDrenation);
    }

    static void setIsOpen(boolean isOpen) {
        BattleField.isOpen = isOpen;
    }

    static void setIsBattle(boolean isBattle) {
        BattleField.isBattle = isBattle;
    }

    /**
     * Opens the grab flow on its city list.
     */
    public static void initIndiana() {
        InDianaStatus = InDianaStatusMain;
        initInDianaMain();
    }

    static void setCleanTime(int cleanTime) {
        CleanTimeStatus = cleanTime;
    }

    /**
     * Runs one frame of the Indiana screen for whichever sub-state InDianaStatus holds. It returns
     * -1 while the screen stays open. In the main state it returns the button code 1-3 after
     * acting on it. The InDianaStatus* fields are never assigned here; they keep their declared
     * values 1, 3, 5, 7 and 9, one per sub-state.
     */
    public static int runIndiana() {
        int result;
        if (InDianaStatus == InDianaStatusMain) {
            result = runInDianaMain();
            if (result == 0) {
                // A city counts as open when its remaining time is not negative and its state is
                // 1. Page 1 of its generals is then requested, and the reply shows the paged list.
                // Other cities go straight to the command view. Without city data, nothing
                // happens.
                if (grab_remainTime != null) {
                    setIsOpen(grab_remainTime[ChooseCityindiana_sel] >= 0L
                            && grab_state[ChooseCityindiana_sel] == 1);
                } else {
                    setIsOpen(false);
                    return -1;
                }
                if (isOpen) {
                    page = 1;
                    reqGrabCityDetail(grab_id[ChooseCityindiana_sel], 1);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
                            "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null));
                } else {
                    InDianaStatus = InDianaStatusOpen;
                    initInDianaOpen();
                }
                return -1;
            }
            if (result == 1) {
                // Help text is requested only the first time; afterwards the stored text is shown
                // directly.
                if (InDianaDrenation.equals("")) {
                    ReqInDianaDrenation(InDianaStatusDrenation, true);
                } else {
                    InDianaStatus = InDianaStatusDrenation;
                    initDrenation(InDianaDrenation);
                }
            } else if (result == 2) {
                // The report reply appends to LastResultStr, so it is emptied before the request.
                LastResultStr = "";
                reqGrabReport();
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
                        "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null));
            } else if (result == 3) {
                status = statusMain;
                initMain();
            }
        } else if (InDianaStatus == InDianaStatusDrenation) {
            result = runDrenation();
            if (result == 0) {
                InDianaStatus = InDianaStatusMain;
                return -1;
            }
        } else if (InDianaStatus == InDianaStatusNoOpen) {
            result = runInDianaNoOpen();
            if (result == 0) {
                return -1;
            }
            if (result == 1) {
                // 上一页
                if (page != 1) {
                    // Paging stays between 1 and the page count in gene_Page[sel][1]. The old rows
                    // are removed before the new page is requested.
                    page--;
                    ItemList.delAllItem(NoOpenList);
                    reqGrabCityDetail(grab_id[ChooseCityindiana_sel], page);
                }
            } else if (result == 2) {
                // 下一页
                if (page != gene_Page[ChooseCityindiana_sel][1]) {
                    page++;
                    ItemList.delAllItem(NoOpenList);
                    reqGrabCityDetail(grab_id[ChooseCityindiana_sel], page);
                }
            } else if (result == 3) {
                // The typed page number is read back from "compage" by runInDianaNoOpen.
                BaseInput.showText("compage",
                        SentenceExtraction.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801",
                                (String[][]) null), "" + page, 0, 1, 5, 1, false);
            } else if (result == 4) {
                InDianaStatus = InDianaStatusMain;
            }
        } else if (InDianaStatus == InDianaStatusOpen) {
            return runInDianaOpen();
        } else if (InDianaStatus == InDianaStatusLastResult) {
            result = runDrenation();
            if (result == 0) {
                InDianaStatus = InDianaStatusMain;
                return -1;
            }
        } else {
            return -1;
        }
        return result;
    }

    public static void drawIndiana() {
        if (InDianaStatus == InDianaStatusMain) {
            drawInDianaMain();
        } else if (InDianaStatus == InDianaStatusDrenation) {
            drawDrenation((short) 3207, null);
        } else if (InDianaStatus == InDianaStatusNoOpen) {
            drawInDianaNoOpen();
        } else if (InDianaStatus == InDianaStatusOpen) {
            drawInDianaOpen();
        } else if (InDianaStatus == InDianaStatusLastResult) {
            drawDrenation((short) 3208, null);
        }
    }

    /**
     * Clears grab_name and CityFlag so runInDianaMain requests the city list. Return sits at the
     * right, help at the left, and reports in between at 2 * BW: with ComSecondUI_X 10,
     * ComSecondUI_W 220 and BW 50 it spans (10 + 5 + 50 + 175 - 100) / 2 = 70 to 170, leaving 5
     * pixels on each side.
     */
    static void initInDianaMain() {
        grab_name = null;
        CityFlag = 0;
        int buttonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 3;
        indianaButton_return = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, buttonY, BW, BH};
        indianaButton_drenation = new int[]{UtilAPI.ComSecondUI_X + 5, buttonY, BW, BH};
        // 居中于左右两个按钮之间
        indianaButton_LastResult = new int[]{
                (UtilAPI.ComSecondUI_X + 5 + BW + indianaButton_return[0] - BW * 2) / 2, buttonY, BW * 2, BH};
        ItemList.destroy(InDianaList);
        Citypos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) BOX_W, (short) (BOX_H - 5)};
        indiana_idx = 0;
    }

    /**
     * Called every frame. Rows are added only when newItemList returns 0, CityLength rows of three
     * font lines each.
     */
    static void flushIndiana() {
        short[] pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) BOX_W, (short) BOX_H};
        int itemH = FontH * 3;
        if (ItemList.newItemList(InDianaList, pos) == 0) {
            for (int i = 0; i < CityLength; i++) {
                ItemList.addItem(InDianaList, itemH);
            }
        }
    }

    static int runInDianaMain() {
        // When any city's timer ran out, isGrabStateUpdate() drops the city data and the list is
        // requested again. indiana_idx 0 is the list, 1 help, 2 reports, 3 return, and the
        // confirmed index is returned.
        if (grab_name != null && isGrabStateUpdate()) {
            setCleanTime(0);
            setGrabIdxExport((byte) 0);
            reqGrabCityInfo();
            // CityFlag takes CityLength, so the next check does not queue a second request in the
            // same frame when a list had been loaded before.
            CityFlag = CityLength;
        }
        if (grab_name == null && CityFlag == 0) {
            setCleanTime(0);
            setGrabIdxExport((byte) 0);
            reqGrabCityInfo();
            CityFlag = CityLength;
        } else {
            flushIndiana();
        }
        int buttonState = UtilAPI.runButtonSelect();
        ChooseCityindiana_sel = ItemList.getSelectIdx(InDianaList);
        boolean confirmed = false;
        if (buttonState == 0) {
            if (BaseInput.isPointerAction(1, indianaButton_return[0], indianaButton_return[1],
                    indianaButton_return[2], indianaButton_return[3]) || BaseInput.isSingleKeyPressed(262144)) {
                indiana_idx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, indianaButton_drenation[0], indianaButton_drenation[1],
                    indianaButton_drenation[2], indianaButton_drenation[3])
                    || BaseInput.isSingleKeyPressed(131072)) {
                indiana_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, indianaButton_LastResult[0], indianaButton_LastResult[1],
                    indianaButton_LastResult[2], indianaButton_LastResult[3])) {
                indiana_idx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (indiana_idx != 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    if (indiana_idx == 1) {
                        indiana_idx = 0;
                    } else {
                        indiana_idx--;
                    }
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (indiana_idx != 3) {
                        indiana_idx++;
                    }
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    confirmed = true;
                }
            }
        }
        // Moving past the last row focuses help. A row confirm focuses the list and confirms,
        // giving code 0.
        int itemResult = ItemList.runItemList(InDianaList, 3);
        if (ItemList.getItemNum(InDianaList) != 0) {
            if (itemResult == ItemList.getItemNum(InDianaList)) {
                if (ItemList.getItemNum(InDianaList) - 1 == ItemList.getItemNum(InDianaList) - 1) {
                    indiana_idx = 1;
                }
            } else if (itemResult <= -100) {
                indiana_idx = 0;
            } else if (itemResult >= 10000) {
                indiana_idx = 0;
                confirmed = true;
            }
        }
        if (grab_name == null) {
            UtilAPI.showHourGlass();
        }
        if (confirmed || buttonState == 2) {
            if (indiana_idx == 0) {
                return 0;
            }
            if (indiana_idx == 1) {
                return 1;
            }
            if (indiana_idx == 2) {
                return 2;
            }
            if (indiana_idx == 3) {
                return 3;
            }
        }
        return -1;
    }

    /**
     * While grab_name is null the box shows the requesting text. Otherwise each visible row is
     * drawn by drawInDianaDetail under the list clip.
     */
    static void drawInDianaMain() {
        boolean loading = grab_name == null;
        UIHandler.drawComSecondUI((short) 3195);
        short listX = Citypos[0];
        short listY = Citypos[1];
        short listW = Citypos[2];
        short listH = Citypos[3];
        if (ItemList.getItemNum(InDianaList) > 0 && !loading) {
            BaseUtil.getScreenW();
            UIHandler.drawDownLine();
            ItemList.drawScroll(InDianaList, listX + listW, listY, listH);
            int itemH = ItemList.getPosInfo(InDianaList)[5] / ItemList.getItemNum(InDianaList) - 3;
            short scrollY = ItemList.getPosInfo(InDianaList)[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(listX, listY - 3, listW, listH);
            for (int idx = 0; idx < ItemList.getItemNum(InDianaList); idx++) {
                int itemPos = ItemList.getItemPos(InDianaList, idx);
                // 只绘制可见区域内的条目
                if (itemPos + itemH - scrollY > 0 && itemPos - scrollY <= listH) {
                    boolean selected = ItemList.getSelectIdx(InDianaList) == idx && indiana_idx == 0;
                    int itemY = itemPos + listY - scrollY;
                    UtilAPI.drawBox(5, listX, itemY, listW, itemH);
                    int detailX = listX - 2;
                    drawInDianaDetail(idx, detailX, itemY, listW, itemH);
                    if (selected) {
                        UtilAPI.drawBox(3, detailX, itemY - 3, listW + 4, itemH + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else {
            UtilAPI.drawBox(5, listX, listY, listW, listH);
            UtilAPI.drawStokeText(loading
                            ? SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42",
                            (String[][]) null)
                            : SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null),
                    listX + 5, listY + 10, 8321219, 0, 0);
        }
        UtilAPI.drawButton(indianaButton_return[0], indianaButton_return[1], 8, indianaButton_return[2], 2547,
                indiana_idx == 3);
        UtilAPI.drawButton(indianaButton_drenation[0], indianaButton_drenation[1], 8, indianaButton_drenation[2], 2659,
                indiana_idx == 1);
        UtilAPI.drawButton(indianaButton_LastResult[0], indianaButton_LastResult[1], 8, indianaButton_LastResult[2],
                3208, indiana_idx == 2);
    }

    /**
     * One city row: type icon, name, level range and a state line. State 0 or 1 uses the white
     * colour index, 2 green (0xff00) and 3 or 4 red (0xff0000). The line starts with the state
     * text, which is empty for state 0, followed by the remaining time.
     */
    static void drawInDianaDetail(int idx, int x, int y, int w, int h)
    {
        String[] state = new String[5];

        state[0] = "";

        state[1] = SentenceExtraction.getSentenceByTitle(116, "di_开始", null);

        state[2] = SentenceExtraction.getSentenceByTitle(117, "di_派兵", null);

        state[3] = SentenceExtraction.getSentenceByTitle(118, "di_战斗", null);

        state[4] = SentenceExtraction.getSentenceByTitle(119, "di_结束", null);
      
        short icon;
        
        // grab_icon_idx stays 0 when the city name matched none of the five words in
        // reqGrabCityInfoResult.
        icon = ResIdMapping.getMappingId(typeicons[grab_icon_idx[idx]]);

        int hh, ww;

        ww = BaseRes.getResWidth(icon, 0);
        hh = BaseRes.getResHeight(icon, 0);

        BaseRes.drawPng(icon, x + 5, y + (h - hh) / 2, 0);
      
        UtilAPI.drawString(grab_name[idx], x + ww + 5 + 5, y + (h - (BasePaint.getFontHeight() * 3)) / 2,0, 0x339999);
        
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(120, "di_进场级别", null) + grab_lvLimit[idx][0] + "-" + grab_lvLimit[idx][1] + SentenceExtraction.getSentenceByTitle(223, "di_等级", null), x + ww + 5 + 5, y + (h - (BasePaint.getFontHeight() * 3)) / 2 + FontH,0, 0x7ef8c3);

        int font_color = bFontColor[colorWhite];
        if (grab_state[idx] == 0 || grab_state[idx] == 1) //开始
        {
            font_color = bFontColor[colorWhite];
        }
        else if (grab_state[idx] == 2)//派兵
        {
            font_color = 0xff00;
        }
        else if (grab_state[idx] == 3 || grab_state[idx] == 4)//打仗中,结束
        {
            font_color = 0xff0000;
        }
        UtilAPI.drawString(state[grab_state[idx]] + SentenceExtraction.getSentenceByTitle(1438, "di_时间", null) + ":" + UtilAPI.secondToClockType(grab_remainTime[idx] / 1000),x + ww + 5 + 5,y + (h - (BasePaint.getFontHeight() * 3) ) / 2 + FontH * 2,0, font_color);
    }

    /**
     * Page up sits at the left, then page down and the page number, with return at the right.
     * buttonGap spreads the space the four buttons leave: with ComSecondUI_W 240 and BW 50 it is
     * (240 - 10 - 200 - 10) / 3 = 6. The header is three font lines plus 8, and rows are at least
     * 60 pixels high.
     */
    static void initInDianaNoOpen()
    {
        //返回 翻页键 翻页信息
        int buttonGap = (UtilAPI.ComSecondUI_W - 10 - (BW * 4) - 10) / 3;

        NoOpenButton_return = new int[] {
            UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH
        };

        pageUp = new int[] {
            UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH,
            BW, BH
        };

        pageDown = new int[] {
            UtilAPI.ComSecondUI_X + 5 + BW + buttonGap,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH
        };

        PageIdx = new int[] {
            UtilAPI.ComSecondUI_X + 5 + 2 * BW + buttonGap * 2,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH
        };

        CheckLastResulButton = new int[] {
            UtilAPI.ComSecondUI_X + 5,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - BH - 5, BW * 2, BH
        };
        
        title_panel = 4 + FontH * 3 + 4;
        
        ItemList.destroy(NoOpenList);
        int iH = FontH * 3;
        if (FontH * 3 < 60)
        {
            iH = 60;
        }
        NoOpenpos = new short[] { 
            (short)(UtilAPI.ComSecondUI_X + 5), 
            (short)(UtilAPI.ComSecondUI_CONTENT_Y + 5 + title_panel + FontH), 
            (short)BOX_W,
            (short)(BOX_H - (5 + title_panel + FontH)) 
        };
        
        if (ItemList.newItemList(NoOpenList, NoOpenpos) == 0)
        {
            // 增加内容
            for (int idx = 0; idx < NoOpenLength; idx++)
            {
                ItemList.addItem(NoOpenList, iH);
            }
        }

        NoOpen_idx = 0;

        BaseInput.clearText("compage");
    }

    static int runInDianaNoOpen()
    {
        // When the city's flag is raised, the view switches to the command view and the city's
        // battle info is requested as not in battle.
        if (isGrabStateUpdate(getGrabIdx(grab_id[ChooseCityindiana_sel])) == true)
        {
            InDianaStatus = InDianaStatusOpen;
            setIsBattle(false);
            reqGrabBattleInfo(grab_id[ChooseCityindiana_sel]);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",null));
        }
        boolean timeout = false;
        
        int sel_btn = UtilAPI.runButtonSelect();
        ItemList.getSelectIdx(NoOpenList);
        if (sel_btn == 0)
        {
            if (BaseInput.isPointerAction(1, NoOpenButton_return[0], NoOpenButton_return[1], NoOpenButton_return[2], NoOpenButton_return[3])
                  || BaseInput.isSingleKeyPressed(262144))
            {
                NoOpen_idx = 4;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
                // 右软键返回
            }
            // 向上翻页键
            else if (BaseInput.isPointerAction(1, pageUp[0], pageUp[1], pageUp[2], pageUp[3])
                  || BaseInput.isSingleKeyPressed(131072))
            {
                NoOpen_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // 向下翻页键
            else if (BaseInput.isPointerAction(1, pageDown[0], pageDown[1], pageDown[2], pageDown[3]))
            {
                NoOpen_idx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            else if (BaseInput.isPointerAction(1, PageIdx[0], PageIdx[1], PageIdx[2], PageIdx[3]))
            {
                NoOpen_idx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            else
            {
                if (NoOpen_idx != 0)
                {
                    // 按上下方向键切换按钮
                    if (BaseInput.isSingleKeyPressed(1))
                    {
                        NoOpen_idx--;
                        BaseInput.clearState();
                    }
                    else if (BaseInput.isSingleKeyPressed(2))
                    {
                        NoOpen_idx++;
                        BaseInput.clearState();
                    }
                    // 中间键按下，确认当前按钮
                    else if (BaseInput.isSingleKeyPressed(65536))
                    {
                        timeout = true;
                        BaseInput.clearState();
                    }
                }
            }
        }
        
        int act = ItemList.runItemList(NoOpenList, 0x03);
        
        if(ItemList.getItemNum(NoOpenList) != 0)
        {
            if (act == ItemList.getItemNum(NoOpenList))
            {
                if((ItemList.getItemNum(NoOpenList)-1) == (ItemList.getItemNum(NoOpenList)-1))
                {
                    NoOpen_idx = 1;
                }
            }
            else if (act <= -100)
            {
                NoOpen_idx = 0;
            }
            else if (act >= 10000)
            {
                NoOpen_idx = 0;
                timeout = true;
            BaseInput.clearState();
            }
        }

        String text = BaseInput.getText("compage");

        // A typed page is used only when it is digits, general data exists, it differs from the
        // current page, and it lies between 1 and the page count. data then stays true until
        // drawInDianaNoOpen clears it. NoOpen_idx 0 is the list, 1 page up, 2 page down, 3 page
        // number, 4 return; page up and down are returned only while data is false.
        if (!text.equals(""))
        {
            if (BaseUtil.isDigital(text))
            {
            	if( gene_name != null )
            	{
            		if (!text.equals((gene_Page[ChooseCityindiana_sel][0])+""))
            		{
                        if (data == false)
                        {
                    		int pageNum  = BaseUtil.intValue(text);
                    		if( pageNum >= 1 && (pageNum <= gene_Page[ChooseCityindiana_sel][1]) )
                    		{
		                        ItemList.delAllItem(NoOpenList);
		                        reqGrabCityDetail(grab_id[ChooseCityindiana_sel],pageNum);
		                        data = true;
                    			BaseInput.clearText("compage");
                    		}
                        }
            		}
            	}
            }
        }
        
        if(data)
        {
            UtilAPI.showHourGlass();
        }

        if (timeout || sel_btn == 2)
        {
            if ( NoOpen_idx == 0)
            {
                return 0;
            }
            // 向上翻页键
            else if ( NoOpen_idx == 1)
            {
                if(data == false)
                {
                    return 1;
                }
            }
            else if (NoOpen_idx == 2)
            {
                if(data == false)
                {
                    return 2;
                }
            }
            else if (NoOpen_idx == 3)
            {
                return 3;
            }
            else if (NoOpen_idx == 4)
            {
                // 右软健
                return 4;
            }
        }

        return -1;
    }

    /**
     * Draws the city header, the page button, the current page of generals and the paging buttons.
     */
    static void drawInDianaNoOpen()
    {
        UIHandler.drawComSecondUI((short) 2784);
        
        int x = NoOpenpos[0];
        int y = NoOpenpos[1];
        int w = NoOpenpos[2];
        int h = NoOpenpos[3];
        
        short cmd_id[] = {68,67,63,56 , 60};
        
        int cmd_idx = ChooseCityindiana_sel%5;
        
        short cmd_img = ResIdMapping.getMappingId(cmd_id[cmd_idx]);
        
        int cmd_h = BaseRes.getResHeight(cmd_img, 0);
        int cmd_w = BaseRes.getResWidth(cmd_img, 0);
        
        UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_CONTENT_Y+5, w, title_panel);
        
        BaseRes.drawPng(cmd_img, x + 5, UtilAPI.ComSecondUI_CONTENT_Y+5 + (title_panel-cmd_h)/2, 0);
        
        // Each header line's y is the value returned by the previous drawStokeTextRect, so the
        // name, wall and start time stack under one another.
        int yH = UtilAPI.drawStokeTextRect(grab_name[ChooseCityindiana_sel], x + cmd_w + 5 + 5, UtilAPI.ComSecondUI_CONTENT_Y+5 + (title_panel-(FontH*3+4))/2, x + cmd_w + 5 + 5,
                                           UtilAPI.ComSecondUI_CONTENT_Y+5 + (title_panel-(FontH*3+4))/2, w, title_panel, 0x7ef8c3,0);
        
        yH = UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(130, "di_城墙",null) + grab_wall[ChooseCityindiana_sel], x + cmd_w + 5 + 5, yH, x + cmd_w + 5 + 5,
                                           yH, w, title_panel, 0x7ef8c3,0);
        
        UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(121, "di_开始时间",null) + UtilAPI.secondToClockType(grab_remainTime[ChooseCityindiana_sel] / 1000), x + cmd_w + 5 + 5, yH, x + cmd_w + 5 + 5,
                                           yH, w, title_panel, bFontColor[colorWhite],0);
        
        int cmd_more = 3488;
        
        int cmd_more_h = BaseRes.getResHeight(cmd_more, 0);
        
        BaseRes.drawPng(cmd_more, x  , UtilAPI.ComSecondUI_CONTENT_Y+5 + title_panel + (y-(UtilAPI.ComSecondUI_CONTENT_Y+5 + title_panel) - cmd_more_h) / 2, 0);

        // The label is the current page and the page count from the last detail reply.
        UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], gene_Page[ChooseCityindiana_sel][0] + "/" + gene_Page[ChooseCityindiana_sel][1], NoOpen_idx == 3);

        // Clears the page-request mark set by runInDianaNoOpen, so the hourglass there shows only
        // on the frame of a request.
        data = false;

        if (ItemList.getItemNum(NoOpenList) > 0 && gene_name != null)
        {
        	BaseUtil.getScreenW();
        	
            UIHandler.drawDownLine();
            
            ItemList.drawScroll(NoOpenList, x + w, y, h);
            
            int padding = 3;
            int item_h = ItemList.getPosInfo(NoOpenList)[5] / ItemList.getItemNum(NoOpenList) - padding;
            int scroll_y = ItemList.getPosInfo(NoOpenList)[4];
            
            int[] clip_data = BasePaint.getClip();
            
            BasePaint.setClip(x, y - 3, w, h);
            // 绘制列表
            for (int item = 0; item < ItemList.getItemNum(NoOpenList); item++)
            {
                int item_y = ItemList.getItemPos(NoOpenList, item);

                if (item_y + item_h - scroll_y > 0 && item_y - scroll_y <= h)
                {
                    boolean sel = false;
                    if (ItemList.getSelectIdx(NoOpenList) == item)
                    {
                        if (NoOpen_idx == 0)
                        {
                            sel = true;
                        }
                    }

                    short condIcon;
                    
                    getGrabIdx(grab_id[ChooseCityindiana_sel]);

                    condIcon = UtilAPI.getAsynchronousIcon(gene_head[ChooseCityindiana_sel][item],0);

                    int dy = BaseRes.getResHeight(condIcon, 0);
                    int dx = BaseRes.getResWidth(condIcon, 0);
                    
                    if(gene_name != null && gene_name[ChooseCityindiana_sel] != null )
                    {
	                     // 绘制武将列表
	                    UtilAPI.drawBox(5, x, y + item_y - scroll_y, w, item_h);
	
	                    BaseRes.drawPng(condIcon, x + 5, y + item_y
	                            + (item_h - dy) / 2 - scroll_y, 0);
	                    
	                    if(gene_name == null)
	                    {
	                    	continue;
	                    }
	
	                    String text = (item + 1) + ". " + gene_name[ChooseCityindiana_sel][item] + gene_level[ChooseCityindiana_sel][item]; 
	    
	                    UtilAPI.drawString(text,
	                        x + dx + 5 + 5,
	                        y + item_y
	                        + (item_h - ((BasePaint.getFontHeight() * 2))) / 2 - scroll_y, 0, 0x7ef8c3);
	
	                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力",null) + ":" + gene_soldName[ChooseCityindiana_sel][item] + gene_soldierNm[ChooseCityindiana_sel][item], x + dx + 5 + 5,
	                        y + (item_h - ((BasePaint.getFontHeight() * 2))) / 2 + FontH + item_y - scroll_y, 0, bFontColor[colorWhite]);
                    }
                    
                    if (sel)
                    {

                        UtilAPI.drawBox(
                            3, x - 2, y + item_y - 3 - scroll_y, w + 4, item_h + 6);
                        // 绘制选中的武将对象
                    }
                }
            }

            BasePaint.setClip(clip_data[0], clip_data[1], clip_data[2], clip_data[3]);
        }
        else
        {
            UtilAPI.drawBox(5, x, y, w, h);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空",null), x + 5,
			            y + 10, 0x7ef8c3, 0, 0);
    
        }
        {

            int id = 2547;
         
            UtilAPI.drawButton(NoOpenButton_return[0], NoOpenButton_return[1], 8, NoOpenButton_return[2], id, NoOpen_idx == 4);

            id = 2612;

            UtilAPI.drawButton(pageUp[0], pageUp[1], 8, pageUp[2],  id, NoOpen_idx == 1);

            // 向下翻页按钮
            id = 2617;

            UtilAPI.drawButton(pageDown[0], pageDown[1], 8,
                pageDown[2], id, NoOpen_idx == 2);
        }
    }

    /**
     * Stores the report text and lays out the single return button.
     */
    static void initLastResult(String log)
    {
        LastResultButton = new int[] {
            UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH
        };    
        
        LastResult_idx = 0;
        
        LastReport = log;
    }
    
    
    /**
     * Only the return button exists: keys 1 and 2 keep focus on it, and 0 is returned on confirm.
     */
    static int runLastResult()
    {
        boolean timeout = false;

        int sel_btn = UtilAPI.runButtonSelect();

        if (sel_btn == 0)
        {

            if (BaseInput.isPointerAction(1, 
                LastResultButton[0], LastResultButton[1], LastResultButton[2], LastResultButton[3])
                  || BaseInput.isSingleKeyPressed(262144))
            {
                LastResult_idx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
                // 右软键返回
            }
            else
            {
                // 按上下方向键停留在返回按钮
                if (BaseInput.isSingleKeyPressed(1))
                {
                    LastResult_idx = 0;
                    BaseInput.clearState();
                    
                }
                else if (BaseInput.isSingleKeyPressed(2))
                {
                    LastResult_idx = 0;
                    BaseInput.clearState();
                }
                // 中间键按下，确认当前按钮
                else if (BaseInput.isSingleKeyPressed(65536)) 
                {
                    timeout = true;
                    BaseInput.clearState();
                }
            }
        }        

        if (timeout || sel_btn == 2)
        {
            if ( LastResult_idx == 0)
            {
                return 0;
            }            
        }

        return -1;
    }

    /**
     * Draws the stored report in a box above the return button.
     */
    static void drawLastResult()
    {
        UIHandler.drawComSecondUI((short) 3208);
                
        int w = UtilAPI.ComSecondUI_X + 5;
        int h = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        
        int w1 = UtilAPI.ComSecondUI_W - 10;
        int h1 = UtilAPI.ComSecondUI_CONTENT_H - 10 - BH - BH - 10;

        UtilAPI.drawBox(5, w, h, w1, h1);

        UtilAPI.drawStokeTextRect(LastReport, w+5, h+5, w+5, h+5, w1-5, h1, 0x7ef8c3,0);
        
        UtilAPI.drawButton(LastResultButton[0], LastResultButton[1], 8, LastResultButton[2], 2547, LastResult_idx == 0);
    }

     static void initInDianaOpen()
    {
        // State 2 means not in battle and state 3 in battle; other states keep the previous
        // isBattle. The battle info reply builds the command screen. CleanTimeStatus 1 shows the
        // refreshing text instead of the requesting one.
        if (grab_state[ChooseCityindiana_sel] == 2)
        {
            setIsBattle(false);
        }
        else if (grab_state[ChooseCityindiana_sel] == 3) //战斗中
        {
            setIsBattle(true);
        }
        reqGrabBattleInfo(grab_id[ChooseCityindiana_sel]);
        UtilAPI.initComConnectTip(CleanTimeStatus == 1 ?
                                  SentenceExtraction.getSentenceByTitle(102, "di_联网刷新中", null) :
                                  SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",null));
    }

   /**
    * In battle the commands are check 0, join 1, help 2, return 3; otherwise join 0, help 1,
    * return 2. Check fetches the city list again with GrabExport 1, and that reply either enters
    * the fight or returns to the list.
    */
   static int runInDianaOpen() {
      int id = -1;
      if (IndianaOpenStatus == IndinaOpenStart) {
         id = runIndinaOpenStart();
         if (isBattle) {
            if (id == 0) {
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(122, "di_提示抢城夺宝", (String[][])null));
               setGrabIdxExport((byte)1);
               reqGrabCityInfo();
               return -1;
            }

            if (id == 1) {
               // Join needs the player level inside the city's range, both ends included: a range
               // of 20 to 40 accepts level 40 and rejects 41.
               if (grab_lvLimit[ChooseCityindiana_sel][0] <= Role.getLevel() && grab_lvLimit[ChooseCityindiana_sel][1] >= Role.getLevel()) {
                  IndianaOpenStatus = IndinaJoinExpetion;
                  Expedition.initExped(null, (byte)12, grab_id[ChooseCityindiana_sel], grab_name[ChooseCityindiana_sel]);
               } else {
                  UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(123, "di_提示等级不符", (String[][])null));
               }
            } else if (id == 2) {
               if (InDianaDrenation.equals("")) {
                  ReqInDianaDrenation(IndinaOpenBattleFieldDrenation, false);
               } else {
                  IndianaOpenStatus = IndinaOpenBattleFieldDrenation;
                  initDrenation(InDianaDrenation);
               }
            } else if (id == 3) {
               InDianaStatus = InDianaStatusMain;
            }
         } else if (id == 0) {
            if (grab_lvLimit[ChooseCityindiana_sel][0] <= Role.getLevel() && grab_lvLimit[ChooseCityindiana_sel][1] >= Role.getLevel()) {
               IndianaOpenStatus = IndinaJoinExpetion;
               Expedition.initExped(null, (byte)12, grab_id[ChooseCityindiana_sel], grab_name[ChooseCityindiana_sel]);
            } else {
               UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(123, "di_提示等级不符", (String[][])null));
            }

            return -1;
         } else if (id == 1) {
            if (InDianaDrenation.equals("")) {
               ReqInDianaDrenation(IndinaOpenBattleFieldDrenation, false);
            } else {
               IndianaOpenStatus = IndinaOpenBattleFieldDrenation;
               initDrenation(InDianaDrenation);
            }
         } else if (id == 2) {
            InDianaStatus = InDianaStatusMain;
         }
      } else if (IndianaOpenStatus == IndinaOpenBattleFieldDrenation) {
         if (runDrenation() == 0) {
            IndianaOpenStatus = IndinaOpenStart;
         }

         return -1;
      } else if (IndianaOpenStatus == IndinaJoinExpetion) {
         // Expedition returning 0 or -100 closes the grab screen by returning 0; other codes pass
         // up.
         id = Expedition.runExped();
         if (id == 0 || id == -100) {
            return 0;
         }
      } else if (IndianaOpenStatus == IndinaLimitLevel) {
         id = UtilAPI.runComTip();
         if (id == 0) {
            IndianaOpenStatus = IndinaOpenStart;
            return -1;
         }

         if (id == -1) {
            IndianaOpenStatus = IndinaOpenStart;
         }
      }

      return id;
   }

   static void drawInDianaOpen() {
      if (IndianaOpenStatus == IndinaOpenStart) {
         drawIndinaOpenStart();
      } else if (IndianaOpenStatus == IndinaOpenBattleFieldDrenation) {
         drawDrenation((short)3207, null);
      } else if (IndianaOpenStatus == IndinaJoinExpetion) {
         Expedition.drawExped();
      } else if (IndianaOpenStatus == IndinaLimitLevel) {
         UtilAPI.drawComTip();
      }

   }

   /**
    * In battle, four commands are spaced by (ComSecondUI_W - 10 - 4 * BW) / 3, which is 3 for
    * width 220 and BW 50. Otherwise there are three commands, the first two spaced by
    * (ComSecondUI_W - 10 - 3 * BW) / 2 = 30. Return always sits at the right edge.
    */
   static void initIndinaOpenStart() {
      int Second0H = BaseRes.getResHeight(1876, 0);
      byte cmdnum = 4;
      String[] cmdName = new String[]{"check", "joinBattle", "drenation", "return"};
      int screenr = SCREEN_W - 20;
      SecondContPos = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + Second0H + 5), (short)(UtilAPI.ComSecondUI_W - 15), (short)(UtilAPI.ComSecondUI_CONTENT_H - Second0H - 10)};
      LablePanel.destory(startInfo);
      short[] Pos = new short[]{(short)UtilAPI.ComSecondUI_X, (short)(UtilAPI.ComSecondUI_CONTENT_Y + 60), (short)UtilAPI.ComSecondUI_W, (short)(UtilAPI.ComSecondUI_CONTENT_H - 80 + BH)};
      LablePanel.newLablePanel(startInfo, Pos);

      for(int i = 0; i < 2; ++i) {
         LablePanel.addTab(startInfo, MainTabs[i], null);
      }

      // Every command is dropped before the set for this view is created, so command order matches
      // the indices runIndinaOpenStart returns.
      Command.destroy();
      CommandList.destroy(startInfo, false);
      if (isBattle) {
         Command.newCmd(cmdName[0], (byte)8, (short)2545, (short)2545, "", BW);
      }

      Command.newCmd(cmdName[1], (byte)8, (short)3776, (short)3776, "", BW);
      Command.newCmd(cmdName[2], (byte)8, (short)2659, (short)2659, "", BW);
      Command.newCmd(cmdName[3], (byte)8, (short)2547, (short)2547, "", BW);
      if (CommandList.newCmdGroup(startInfo) == 0) {
         int x = UtilAPI.ComSecondUI_X + 5;
         int y = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
         int w = (UtilAPI.ComSecondUI_W - 10 - BW * cmdnum) / (cmdnum - 1);
         if (isBattle) {
            CommandList.addGroupCmd(startInfo, cmdName[0], x, y);
            CommandList.addGroupCmd(startInfo, cmdName[1], x + BW + w, y);
            CommandList.addGroupCmd(startInfo, cmdName[2], x + (BW + w) * 2, y);
            CommandList.addGroupCmd(startInfo, cmdName[3], x + UtilAPI.ComSecondUI_W - 10 - BW, y);
         } else {
            w = (UtilAPI.ComSecondUI_W - 10 - BW * (cmdnum - 1)) / (cmdnum - 2);
            CommandList.addGroupCmd(startInfo, cmdName[1], x, y);
            CommandList.addGroupCmd(startInfo, cmdName[2], x + BW + w, y);
            CommandList.addGroupCmd(startInfo, cmdName[3], x + UtilAPI.ComSecondUI_W - 10 - BW, y);
         }
      }

      mainTabIdx = 0;
   }

   static int runIndinaOpenStart() {
      byte next = -1;
      // When the city's flag is raised, state 2 reloads the view as in battle and state 3 goes
      // back to the main menu.
      if (isGrabStateUpdate(getGrabIdx(grab_id[ChooseCityindiana_sel]))) {
         if (grab_state[ChooseCityindiana_sel] == 2) {
            InDianaStatus = InDianaStatusOpen;
            setIsBattle(true);
            reqGrabBattleInfo(grab_id[ChooseCityindiana_sel]);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][])null));
         } else if (grab_state[ChooseCityindiana_sel] == 3) {
            status = statusMain;
            initMain();
         }
      }

      detail_idx = CommandList.getSelectIdx(startInfo);
      LablePanel.run(startInfo, 3);
      mainTabIdx = LablePanel.getSelectIdx(startInfo);
      // Returns the confirmed command's index. Key code 262144 gives the return command's index, 3
      // in battle and 2 otherwise; with neither, -1 is returned.
      String se = CommandList.run(startInfo, 3);
      if (se.endsWith("2")) {
         if (isBattle) {
            if (detail_idx == 0) {
               BaseInput.clearState();
               UtilAPI.releaseButtonSelect();
               next = 0;
            } else if (detail_idx == 1) {
               BaseInput.clearState();
               UtilAPI.releaseButtonSelect();
               next = 1;
            } else if (detail_idx == 2) {
               BaseInput.clearState();
               UtilAPI.releaseButtonSelect();
               next = 2;
            } else if (detail_idx == 3) {
               BaseInput.clearState();
               UtilAPI.releaseButtonSelect();
               next = 3;
            }
         } else if (detail_idx == 0) {
            BaseInput.clearState();
            UtilAPI.releaseButtonSelect();
            next = 0;
         } else if (detail_idx == 1) {
            BaseInput.clearState();
            UtilAPI.releaseButtonSelect();
            next = 1;
         } else if (detail_idx == 2) {
            BaseInput.clearState();
            UtilAPI.releaseButtonSelect();
            next = 2;
         }
      } else if (isBattle) {
         if (BaseInput.isSingleKeyPressed(262144)) {
            BaseInput.clearState();
            UtilAPI.releaseButtonSelect();
            next = 3;
         }
      } else if (BaseInput.isSingleKeyPressed(262144)) {
         BaseInput.clearState();
         UtilAPI.releaseButtonSelect();
         next = 2;
      }

      return next;
   }

   /**
    * The header shows the city icon (selected row modulo 5), the name, and either the end time in
    * red (in battle) or the troop time in green. Tab 0 lists the attacker and defender figures and
    * the wall; tab 1 lists the leading country and person.
    */
   static void drawIndinaOpenStart() {
      UIHandler.drawComSecondUI((short)3215);
      int btn_h = UtilAPI.getButtonHeight((byte)8);
      LablePanel.draw(startInfo);
      CommandList.draw(startInfo, true, false);
      int width = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
      int x = UtilAPI.ComSecondUI_X + 5;
      int y = UtilAPI.ComSecondUI_Y + 60 + BasePaint.getFontHeight() * 2;
      int titleH = UtilAPI.ComSecondUI_CONTENT_Y + 60 - UtilAPI.ComSecondUI_CONTENT_Y - 5;
      int y2 = UtilAPI.ComSecondUI_Y + 25;
      int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - btn_h - btn_h - UtilAPI.ComSecondUI_CONTENT_Y - 60 - 25;
      UtilAPI.drawBox(5, x, y + 5 + 3, width, height);
      UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_Y + 20 + 5, width, UtilAPI.ComSecondUI_CONTENT_Y + 60 - UtilAPI.ComSecondUI_CONTENT_Y - 5);
      int i = ChooseCityindiana_sel % 5;
      short i_m = new short[]{68, 67, 63, 56, 60}[i];
      short picpngid = ResIdMapping.getMappingId(i_m);
      int hh = BaseRes.getResHeight(picpngid, 0);
      int picw = BaseRes.getResWidth(picpngid, 0);
      int i2 = x + 5;
      BaseRes.drawPng(picpngid, i2, y2 + (titleH - hh) / 2, 0);
      if (isBattle) {
         UtilAPI.drawString(grab_name[ChooseCityindiana_sel], x + picw + 10, y2 + (titleH - FontH * 2) / 2, 0, 8321219);
         UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1405, "di_结束时间", (String[][])null) + UtilAPI.secondToClockType(grab_remainTime[ChooseCityindiana_sel] / 1000L), x + picw + 10, y2 + (titleH - FontH * 2) / 2 + BasePaint.getFontHeight(), 0, 16711680);
      } else {
         UtilAPI.drawString(grab_name[ChooseCityindiana_sel], x + picw + 10, y2 + (titleH - FontH * 2) / 2, 0, 8321219);
         UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(124, "di_派兵时间", (String[][])null) + UtilAPI.secondToClockType(grab_remainTime[ChooseCityindiana_sel] / 1000L), x + picw + 10, y2 + (titleH - FontH * 2) / 2 + BasePaint.getFontHeight(), 0, 65280);
      }

      UIHandler.drawDownLine();
      String s1;
      if (mainTabIdx == 0) {
         if (isBattle) {
            s1 = "\n" + SentenceExtraction.getSentenceByTitle(125, "di_攻防剩余", (String[][])null) + grab_attAmount + "\n" + SentenceExtraction.getSentenceByTitle(126, "di_守方剩余", (String[][])null) + grab_defAmount + "\n" + SentenceExtraction.getSentenceByTitle(127, "di_城墙剩余", (String[][])null) + grab_remainDef;
         } else {
            s1 = "\n" + SentenceExtraction.getSentenceByTitle(128, "di_攻防部队", (String[][])null) + grab_attAmount + "\n" + SentenceExtraction.getSentenceByTitle(129, "di_守方部队", (String[][])null) + grab_defAmount + "\n" + SentenceExtraction.getSentenceByTitle(130, "di_城墙", (String[][])null) + grab_remainDef;
         }

         UtilAPI.drawStokeTextRect(s1, i2, y + 10, i2, y, width, height - 10, bFontColor[colorWhite], 0);
      } else if (mainTabIdx == 1) {
         // An empty value is replaced in the field itself by sentence 131, so the placeholder
         // stays until the next battle info reply.
         if (grab_maxCountry == null || grab_maxCountry.equals("")) {
            grab_maxCountry = SentenceExtraction.getSentenceByTitle(131, "di_暂无", (String[][])null);
         }

         if (grab_maxPerson == null || grab_maxPerson.equals("")) {
            grab_maxPerson = SentenceExtraction.getSentenceByTitle(131, "di_暂无", (String[][])null);
         }

         s1 = SentenceExtraction.getSentenceByTitle(2093, "di_国家", (String[][])null) + ": " + grab_maxCountry + "\n" + SentenceExtraction.getSentenceByTitle(132, "di_个人", (String[][])null) + ":" + grab_maxPerson;
         UtilAPI.drawStokeTextRect(s1, i2, y + 10, i2, y, width, height - 10, bFontColor[colorWhite], 0);
      }

   }

   /**
    * Five commands: war on an upper row at the left (BW2), then page up, a page label starting at
    * "0/0", page down and return on the bottom row, spaced by (ComSecondUI_W - 4 * BW - 10) / 3.
    * The text panel's height comes from BattleProcessResult wrapped at BOX_W - 20.
    */
   static void initBattleProcess() {
      BOX_W = UtilAPI.ComSecondUI_W - 10;
      BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH * 2;
      byte cmdnum = 4;
      String[] cmdName = new String[]{"process_war", "process_up", "process_page", "process_down", "process_return"};
      CommandList.destroy("process", true);
      Command.newCmd(cmdName[0], (byte)8, (short)3136, (short)3136, "", BW2);
      Command.newCmd(cmdName[1], (byte)8, (short)2612, (short)2612, "", BW);
      Command.newCmd(cmdName[2], (byte)8, (short)-1, (short)-1, "0/0", BW);
      Command.newCmd(cmdName[3], (byte)8, (short)2617, (short)2617, "", BW);
      Command.newCmd(cmdName[4], (byte)8, (short)2547, (short)2547, "", BW);
      if (CommandList.newCmdGroup("process") == 0) {
         int w2 = (UtilAPI.ComSecondUI_W - BW * cmdnum - 10) / (cmdnum - 1);
         int h = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 5 - BH;
         CommandList.addGroupCmd("process", cmdName[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2);
         CommandList.addGroupCmd("process", cmdName[1], UtilAPI.ComSecondUI_X + 5, h);
         CommandList.addGroupCmd("process", cmdName[2], UtilAPI.ComSecondUI_X + 5 + BW + w2, h);
         CommandList.addGroupCmd("process", cmdName[3], UtilAPI.ComSecondUI_X + 5 + (BW + w2) * 2, h);
         CommandList.addGroupCmd("process", cmdName[4], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, h);
      }

      battlePro_mainidx = 1;
      InfoPanel.destroy(Infopanel_BattleProcess);
      short[] Pos = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 10), (short)BOX_W, (short)(BOX1_H - 10)};
      InfoPanel.newInfoPanel(Infopanel_BattleProcess, Pos);
      int h = UtilAPI.getStringInRectHeight(BattleProcessResult, BOX_W - 20);
      InfoPanel.setSize(Infopanel_BattleProcess, BOX_W - 10, h);
   }

   /**
    * battlePro_mainidx 0 is the text panel and 1 the commands. Key codes 131072 and 262144 jump to
    * the first and last command; key 1 on the first command moves focus to the panel.
    */
   static int runBattleProcess() {
      byte ret = -1;
      int boxih = InfoPanel.run(Infopanel_BattleProcess, battlePro_mainidx == 0 ? 3 : 2);
      if (boxih == 2) {
         BaseInput.clearState();
      }

      // Read as: the panel returned 2, or the panel's shown height reaches index 7 while the panel
      // has focus. Either way, focus moves to the commands.
      if (boxih == 2 || InfoPanel.getPosInfo(Infopanel_BattleProcess)[3] >= InfoPanel.getPosInfo(Infopanel_BattleProcess)[7] && battlePro_mainidx == 0) {
         battlePro_mainidx = 1;
      }

      if (BaseInput.isSingleKeyPressed(131072)) {
         battlePro_mainidx = 1;
         UtilAPI.initButtonSelect();
         CommandList.setSelectIdx("process", (byte)0);
         BaseInput.clearState();
      } else if (BaseInput.isSingleKeyPressed(262144)) {
         battlePro_mainidx = 1;
         UtilAPI.initButtonSelect();
         CommandList.setSelectIdx("process", (byte)(CommandList.getCmdNum("process") - 1));
         BaseInput.clearState();
      }

      if (battlePro_mainidx == 1 && CommandList.getSelectIdx("process") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
         battlePro_mainidx = 0;
         BaseInput.clearState();
      }

      String cmdret = CommandList.run("process", battlePro_mainidx == 1 ? 3 : 2);
      if (cmdret.endsWith("2")) {
         byte cmdidx = CommandList.getSelectIdx("process");
         // Only index 4 (return) is acted on: both widgets are destroyed and 4 is returned. Other
         // command confirms leave -1.
         if (cmdidx != 0 && cmdidx != 1 && cmdidx != 2 && cmdidx != 3 && cmdidx == 4) {
            CommandList.destroy("process", true);
            InfoPanel.destroy(Infopanel_BattleProcess);
            ret = 4;
         }
      } else if (cmdret.endsWith("1")) {
         battlePro_mainidx = 1;
      }

      return ret;
   }

	/**
	 * Draws the box, the scroll bar and BattleProcessResult offset by the panel scroll, then the
	 * commands.
	 */
	static void drawBattleProcess() 
		{
			
			UIHandler.drawComSecondUI((short) 2857);
			int ax = UtilAPI.ComSecondUI_X + 5;
			int ay = UtilAPI.ComSecondUI_CONTENT_Y + 5;
	
			UtilAPI.drawBox(5, ax, ay, BOX_W, BOX1_H);
			InfoPanel.drawScroll(Infopanel_BattleProcess, ax + BOX_W - 5, ay + 3, BOX1_H - 6);

			if (Infopanel_BattleProcess == null) {
				UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(133,"di_内容获取",(String[][]) null),ax+5,ay+5, 0x7EF8C3,0,0);
			} else if (Infopanel_BattleProcess.equals("")) {
				UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1663,"di_无战役结果",(String[][]) null),ax+5,ay+5,  0x7EF8C3,0,0);
			}
			else
			{
				short[] drawPos=InfoPanel.getPosInfo(Infopanel_BattleProcess);
				
				BasePaint.setColor(0x7EF8C3);
				
				BasePaint.drawStringRect(BattleProcessResult, ax + 5, ay - drawPos[5] + 5, ax + 5, ay + 5, 
						BOX_W - 20, BOX1_H - 10);
			}
			
			
			CommandList.draw("process", battlePro_mainidx == 1, true);
			
		}

    /**
     * Draws a title button from tip and a message box filling the lower part of the second UI.
     */
    static void drawSmallSecondUI(String tip) {
        // 标题按钮
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X,
                UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9,
                UtilAPI.ComSecondUI_W, tip, false);

        // 呈现的消息框
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X,
                UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9)
                + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, UtilAPI.ComSecondUI_W,
                UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9));
    }

	static String runCommandlist(String str) {

		// Cleared on every call, so after a "2" result or "no" it is empty.
		Command_Response = "";

		String get = CommandList.run(str, 3);

		if (get.endsWith("2")) {

			return get.substring(0, get.length() - 1);

		} else if (get.endsWith("1")) {

			Command_Response = get;

			return get;

		}else if (get.endsWith("3")) {

			Command_Response = get;

			return get;

		}else if (get.endsWith("4")) {

			Command_Response = get;

			return get;

		}else if (get.endsWith("5")) {

			Command_Response = get;

			return get;

		}else
			return "no";

	}

	/**
	 * Sets up the shared text view for inst: the return button, the InfoPanel rect under a header
	 * the height of resource 2933, and a virtual height from inst wrapped at BOX_W - 10. Calling
	 * it again replaces the previous text and panel.
	 */
	static void initDrenation(String inst) {

		Dretinationreturn = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };

		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		int w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BW - 20 - y;

		dretination_idx = 0;
		dretination = inst;

		InfoPanel.destroy(Infopanel_Common);

		short[] pa = new short[] { (short) x, (short) (y + 5), (short) w, (short) h };

		InfoPanel.newInfoPanel(Infopanel_Common, pa);

		w = BOX_W - 10;
		h = UtilAPI.getStringInRectHeight(inst, w);
		InfoPanel.setSize(Infopanel_Common, pa[2], h);
	}

	/**
	 * Returns 0 when the return button is confirmed (key 65536 or runButtonSelect 2), -1
	 * otherwise. The panel scrolls only on frames where runButtonSelect gives 0.
	 */
	static int runDrenation() {

		boolean b = false;
		int b_select = UtilAPI.runButtonSelect();
		if (b_select != 0) {

		} else {

			if (BaseInput.isPointerAction(1, Dretinationreturn[0], Dretinationreturn[1],
					Dretinationreturn[2], Dretinationreturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
				dretination_idx = 0;
				
				UtilAPI.initButtonSelect();
				
				BaseInput.clearState();
			}

			if (BaseInput.isSingleKeyPressed(65536)) { //返回键返回
				BaseInput.clearState();
				b = true;
			} 

			InfoPanel.run(Infopanel_Common, 3);
			
		}

		return ((b || b_select==2) && dretination_idx == 0) ? 0 : -1;
	}

	/**
	 * starttitle is used when drenation_title is null. The text is offset upward by the panel's
	 * scroll (index 5) and clipped to the box.
	 */
	static void drawDrenation(short starttitle, String drenation_title) {
		if (drenation_title == null) {
			UIHandler.drawComSecondUI(starttitle);
		} else {
			UIHandler.drawComSecondUI(drenation_title);
		}

		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		int w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 15 - y;

		short[] drawPos = InfoPanel.getPosInfo(Infopanel_Common);

		UtilAPI.drawBox(5, x, y, w, h + 5);

		UtilAPI.drawStokeTextRect(dretination, x + 5, y - drawPos[5] + 5, x + 5,
				y + 5, w - 15, h - 5, 0x7EF8C3, 0);

		InfoPanel.drawScroll(Infopanel_Common, x + w - 8, y + 2, h - 4);
		UtilAPI.drawButton(Dretinationreturn[0], Dretinationreturn[1], 8,
				Dretinationreturn[2], 2547, dretination_idx == 0);
	}

//******************************For Online Data 对应返回包逻辑

	/**
	 * 获取关卡信息
	 */
	public static void reqHurdleInfo() {
		// Packet 6400 with a one-byte body; the reply is parsed by reqHurdleInfoResult.
		PacketBuffer.addSendPacket((short) 6400, new byte[] { 0 });
	}
	public static byte hurdleLeftTime;//	byte	  剩余PK次数

	/**
	 * 标记关卡信息的刷新
	 */
	static boolean hurdleUpdate;

	/**
	 * Common part of the reply, read in this order: fightId, hurdleState, hurdleLeftTime,
	 * hurdleTime, the auto flag, the unread flag. State 0 adds the cooldown and price; state 3
	 * adds the running hurdle, guard, level and name; any other state adds hurdle and guard ids.
	 * The read order has to match the packet.
	 */
	public static void reqHurdleInfoResult(String str) {
		UtilAPI.setIsTip(false);

		hurdlingUpdateRemainTime = -1;
		hurdleRemainTime = -1;
		fightId = BaseIO.readLong(str);
		hurdleState = BaseIO.readByte(str);
		hurdleLeftTime =  BaseIO.readByte(str);
		hurdleTime = BaseIO.readByte(str);
		isOpenVipHurdLingFunc = BaseIO.readByte(str);
		isUnread = BaseIO.readBoolean(str);//是否有未读战报

		// State 0 clears the selection, so the continue flow starts without a selected hurdle.
		if (hurdleState == 0) {

			hurdleRemainTime = BaseIO.readLong(str);
			
			GoldNeed= BaseIO.readInt(str);
			
			selHurdId = -1;
			selHurdleGuardId = -1;
		} else if (hurdleState == 3) {
			// 上次挑战的关卡信息
			selHurdId = BaseIO.readLong(str);
			selHurdleGuardId = BaseIO.readShort(str);
			selHurdLevel = BaseIO.readByte(str);
			selHurdName = BaseIO.readUTF(str);
			
			hurdlingUpdateRemainTime = 60000L;
			
		} else {
			selHurdId = BaseIO.readLong(str);
			selHurdleGuardId = BaseIO.readShort(str);
		}

		hurdleUpdate = false;

		// State 0 with a cooldown leads to the cooldown screen; state 4 with no tries to the
		// used-up screen; state 3 to battling. Any other state leads to the continue flow, with
		// PointContinuCount 0 when no hurdle is selected and 2 when one is. State 0 without a
		// cooldown and state 4 with tries left change nothing here.
		if (hurdleState == 0) {
			if (hurdleRemainTime > 0) {
				setStatusMain(statusMain_BattleNextTime);
				setPointContinuStatus(1);
				setPointContinuCount(1);
			}
		}else if(hurdleState == 4){
			if(hurdleLeftTime == 0){
				setStatusMain(statusMain_BattleMax);
				setPointContinuStatus(0);
			}
		}else if (hurdleState == 3) {
			setStatusMain(statusMain_Battling);
			setPointContinuStatus(2);
			setPointBattling(0);

		} else {
			setStatusMain(statusMain_ClearanceOpen);
			setPointContinuStatus(1);
			if (selHurdId == -1) {
				setPointContinuCount(0);
			} else {
				setPointContinuCount(2);
			}

		}
		
		// After a refresh that was asked for (BattlingEnter or CleanTime set), the flag is cleared
		// and the clearance flow is rebuilt from the new state.
		if(BattlingEnter==1)
		{
			setBattling(0);
			status=statusClearance;
			IsBattleRead(isUnread);
			initClearance();
			
		}
		
		if(CleanTime==1||CleanTime==2)
		{
			setCleanTimeStatus(0);
			status=statusClearance;
			IsBattleRead(isUnread);
			initClearance();
			
			
		}
	}

	
	/**
	 * Returns true once per raised flag and clears it, so only one caller acts on each refresh.
	 */
	public static boolean isHurdleUpdate() {
		if (hurdleUpdate) {
			hurdleUpdate = false;
			return true;
		}
		return false;
	}
	/**
	 * Treats a negative value (unknown) as 0.
	 */
	static long getCampaignRemainTime() {
		return (hurdleRemainTime < 0 ? 0
				: hurdleRemainTime);
	}

	/**
	 * 获取未读关卡邮件
	 */
	public static void reqHurdleUnreadMail() {
		// Packet 6402 with a one-byte body; reqHurdleUnreadMailResult parses the reply.
		PacketBuffer.addSendPacket((short) 6402,
				new byte[] { 0 });
	}

	public static boolean isUnread; // 是否有关卡未读邮件
	/**
	 * -1 means no unread report and only shows a tip. 0 carries the state, mail id and three
	 * texts, and opens the report screen. ClearanceResultStatus becomes 2 when hurdleState is 0 or
	 * no hurdle is selected, else 0, which tells runClearance whether continue must fetch the
	 * levels first. Other values do nothing.
	 */
	public static void reqHurdleUnreadMailResult(String str) {

		UtilAPI.setIsTip(false);
		byte mb = BaseIO.readByte(str);

		if (mb == -1) {
			// 没有未读邮件
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2127,"di_没有未读",(String[][]) null));
		} else if (mb == 0) {
			hurdleState = BaseIO.readByte(str);
			mailId = BaseIO.readLong(str);
			title = BaseIO.readUTF(str);
			adword = BaseIO.readUTF(str);
			roleInfo = BaseIO.readUTF(str);
			ClearanceStatus = statusRead;
			if(hurdleState == 0 || selHurdId == -1)
			{
				SetClearanceResultStatus(2);
				
			}
			else
			{
				SetClearanceResultStatus(0);
				
			}
			
			initClearanceRead();

		}

	}

	/**
	 * 按关卡ID查找其下标，找不到返回-1
	 */
	public static int getHurdleIdx(long id) {
		// Linear search; -1 when no level list has arrived or the id is not in it.
		if (hurdleId == null) {
			return -1;
		}
		for (int i = 0; i < hurdleId.length; ++i) {
			if (hurdleId[i] == id) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 按守将ID查找其所在的关卡下标和守将下标，找不到返回null
	 */
	public static int[] getGuardIdx(long guardId) {
		// Returns {level index, guard index}, or null for id -1 or an id not found. The guard
		// index equals the number of guards before it, which the screens use to mark rows: a guard
		// at hurdleGuardsIds[1][3] gives {1, 3}, so rows 0 to 2 show killed.
		if (guardId == -1) {
			return null;
		}
		for (int i = 0; i < hurdleGuardsIds.length; ++i) {
			for (int j = 0; j < hurdleGuardsIds[i].length; ++j) {
				if (hurdleGuardsIds[i][j] == guardId) {
					return new int[] { i, j };
				}
			}
		}
		return null;
	}

	/**
	 * Packet 6404 with a one-byte body; reqHurdleLevelsResult parses the reply.
	 */
	public static void reqHurdleLevels() {

		PacketBuffer.addSendPacket((short) 6404, new byte[] { 0 });
	}

	/**
	 * Layout: a count, then per level its id, level byte, name, guard count and guard id and name
	 * pairs. The arrays are replaced whole. While a report is being read, the guard choice opens.
	 * With PointContinuCount 2, the selected hurdle's guard list opens, with ReChooseStatus 1 once
	 * a guard has been killed, which hides the re-choose button.
	 */
	public static void reqHurdleLevelsResult(String str) {

		UtilAPI.setIsTip(false);
		int len = BaseIO.readInt(str);
		hurdleId = new long[len];
		hurdleLevels = new byte[len];
		hurdleNames = new String[len];
		hurdleGuardsIds = new short[len][];
		hurdleGuardsNames = new String[len][];

		int guardId_size;
		for (int i = 0; i < len; ++i) {
			hurdleId[i] = BaseIO.readLong(str);
			hurdleLevels[i] = BaseIO.readByte(str);
			hurdleNames[i] = BaseIO.readUTF(str);
			guardId_size = BaseIO.readInt(str);

			hurdleGuardsIds[i] = new short[guardId_size];
			hurdleGuardsNames[i] = new String[guardId_size];

			for (int j = 0; j < guardId_size; ++j) {
				hurdleGuardsIds[i][j] = BaseIO.readShort(str);
				hurdleGuardsNames[i][j] = BaseIO.readUTF(str);
			}
		}
		
		LevleLength=len;
		if(isBattleRead)
		{
		
			ClearanceStatus = statusChallge;
			
			
			initChallgeStart();
		}
		else if(PointContinuCount == 2)
		{
			
			
			if(getGuardIdx(selHurdleGuardId)[1] > 0)
			{	
				setReChoose(1);
				ChooseBigLevel_sel = getHurdleIdx(selHurdId);// ChooseBigLevel_sel 这个是大的主页面下的关卡定位
				ContinuPointStatus = ContinuPointBattling;
				initContinuPointBattling();
			}
			else
			{
					
				setReChoose(0);
				ChooseBigLevel_sel = getHurdleIdx(selHurdId);// ChooseBigLevel_sel 这个是大的主页面下的关卡定位
				ContinuPointStatus = ContinuPointBattling;
				initContinuPointBattling();
			}
		}
        else
        	
        setReChoose(0);
	}

	/**
	 * 发送选择的关卡
	 */
	public static void reqHurdleSelect(int idx) {

		// Writes idx as an int and queues packet 6408; respHurdleSelectResult handles the reply.
		BaseIO.openDos("reqHurdleSelect");

		BaseIO.writeInt("reqHurdleSelect", idx);

		byte[] bBuf = BaseIO.dos2DataArray("reqHurdleSelect");
		BaseIO.closeDos("reqHurdleSelect");

		PacketBuffer.addSendPacket((short) 6408, bBuf);
	}
	/**
	 * Reads a success int and a message. On 1 the new hurdle and guard are stored and the guard
	 * list opens; otherwise the message is shown as a tip. isClick is cleared either way.
	 */
	public static void respHurdleSelectResult(String str) {

		UtilAPI.setIsTip(false);

		int isSucess = BaseIO.readInt(str);
		String mess = BaseIO.readUTF(str);
		isClick = false;
		if (isSucess == 1) {
			 selHurdId = BaseIO.readLong(str);
			selHurdleGuardId = BaseIO.readShort(str);
			
			 ClearanceStatus=statusPoint;
			 ContinuPointStatus = ContinuPointBattling;
			 initContinuPointBattling();
		} else {
			UtilAPI.initComTip(mess);
		}
		
	}


	/**
	 * Packet 6406 with a one-byte body; reqHurdleLevelsDetailResult parses the reply.
	 */
	public static void reqHurdleLevelsDetail() {

		PacketBuffer.addSendPacket((short) 6406,
				new byte[] { 0 });
	}

	
	public static String detail_hurdleName;	//关卡名	UTF
	public static int detail_GuardID; //守将ID	short
	public static String detail_GuardName;//守将名称 
	public static String[] detail_geneNames;	// 基因名称	UTF
	public static int[] detail_geneGuanhuan;	//关幻 
	public static int[] detail_geneHead;	// 头像
	public static int[] detail_geneLevls;	// 基因等级	int
	public static String[] detail_soldierName;	// 士兵名
	public static int[] detail_soldierNum;	// 士兵数量
	/**
	 * -1 shows a tip. Otherwise the guard's generals are read into the detail_* arrays and the
	 * kill-guard view opens; while a report is being read, ClearanceStatus is also set to
	 * statusPoint so the clearance screen dispatches to that view.
	 */
	public static void reqHurdleLevelsDetailResult(String str) {

		UtilAPI.setIsTip(false);

		byte isSucess = BaseIO.readByte(str);

		if (isSucess == -1) {
			
			UtilAPI.initComTip(
					SentenceExtraction.getSentenceByTitle(134,"di_提示选择关卡",(String[][]) null));
		} else {
			detail_GuardID = BaseIO.readShort(str);
			detail_hurdleName = BaseIO.readUTF(str);
			detail_GuardName =BaseIO.readUTF(str);

					int geneSize = BaseIO.readInt(str);

					detail_geneNames = new String[geneSize];
					detail_geneGuanhuan = new int[geneSize];
					detail_geneLevls = new int[geneSize];
					detail_soldierNum = new int[geneSize];
					detail_soldierName = new String[geneSize];
					detail_geneHead = new int[geneSize];
					for (int k = 0; k < geneSize; ++k) {
						detail_geneNames[k] = BaseIO.readUTF(str);
						detail_geneGuanhuan[k] = BaseIO.readShort(str);
						detail_geneHead[k] = BaseIO.readInt(str);
						detail_geneLevls[k] = BaseIO.readInt(str);
						detail_soldierName[k] = BaseIO.readUTF(str);
						detail_soldierNum[k] = BaseIO.readInt(str);
						
					}
					detatilLength = geneSize;
					
					if(isBattleRead)
					{

						ClearanceStatus = statusPoint;
						ContinuPointStatus = ContinuPointKillGuard;
						initKillGuard();
					}
					
					else
					{	
					
						ContinuPointStatus = ContinuPointKillGuard;
						initKillGuard();
					}
		}

	}

	/**
	 * 请求查看战斗过程
	 */
	static void reqCheckCourseOfCombat(long chooseMesId, int idx) {

		// chooseMesId is stored on MessageManage before sending so the replay knows its mail. The
		// body is the id as a long and idx as a short, sent as packet 6422.
		MessageManage.chooseMesId = chooseMesId;

		BaseIO.openDos("reqCheckCourseOfCombat");
		BaseIO.writeLong("reqCheckCourseOfCombat", chooseMesId);
		BaseIO.writeShort("reqCheckCourseOfCombat", (short) idx);
		byte[] bufInfo = BaseIO.dos2DataArray("reqCheckCourseOfCombat");
		BaseIO.closeDos("reqCheckCourseOfCombat");

		// 网络数据块包
		PacketBuffer.addSendPacket((short) 6422, bufInfo);

	}
	
	/**
	 * Packet 6410 with a one-byte body; reqHurdleUseGoldResult parses the reply.
	 */
	public static void reqHurdleUseGold() {

		PacketBuffer.addSendPacket((short) 6410, new byte[] { 0 });
	}
	
	/**
	 * Reads the op type, a message and the new gold total, and updates the player's gold either
	 * way. Type 0 shows the opened tip under ContinuPointUseGoldBuy; any other type shows the
	 * message under ContinuPointGoldNotNeed.
	 */
	public static void reqHurdleUseGoldResult(String str){
		UtilAPI.setIsTip(false);
		
		int opType=BaseIO.readInt(str);
		String desc=BaseIO.readUTF(str);

		long gold=BaseIO.readLong(str);
		
		Player.setGold(gold);
	
		
		if(opType==0)
		{
			ContinuPointStatus=ContinuPointUseGoldBuy;
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(135,"di_提示关卡开启",(String[][]) null),0);
		}
		
		else{
			ContinuPointStatus=ContinuPointGoldNotNeed;
			
			UtilAPI.initComBigTip(desc,0);
			
		}
		
	}

	/**
	 * Packet 6412 with a one-byte body; reqHurdleMailResult parses the reply.
	 */
	public static void reqHurdleMail() {
		PacketBuffer.addSendPacket((short) 6412,new byte[] { 0 });

	}
	public static long fightId;//战斗ID

    public static boolean isCanJoin;//是否可以参战

    /**
     * Layout: group count; per group an entry count; per entry the mail id, title, result, level
     * name, guard, adword and role lines. today_sel keeps the group count for initCommonList(0),
     * and todayScoreLength ends as the last group's count. With no tries left the used-up flow
     * shows the groups; otherwise the continue flow does.
     */
    public static void reqHurdleMailResult( String buf ) {
        UtilAPI.setIsTip( false );
        int ret = BaseIO.readInt( buf );
        if( ret == 0 ){
            int size = BaseIO.readInt( buf );
            today_mailId = new long[ size ][ ];
            today_title = new String[ size ][ ];
            today_resutl = new String[ size ][ ];
            today_levelname = new String[ size ][ ];
            today_guard = new String[ size ][ ];
            today_adword = new String[ size ][ ];
            today_roleInfo = new String[ size ][ ][ ];
            for( int i = 0 ; i < size ; i++ ){
                int count = BaseIO.readInt( buf );
                today_mailId[i] = new long[ count ];
                today_title[i] = new String[ count ];
                today_resutl[i] = new String[ count ];
                today_levelname[i] = new String[ count ];
                today_guard[i] = new String[ count ];
                today_adword[i] = new String[ count ];
                today_roleInfo[i] = new String[ count ][ ];
                for( int j = 0 ; j < count ; j++ ){
                    today_mailId[i][j] = BaseIO.readLong( buf );
                    today_title[i][j] = BaseIO.readUTF( buf );
                    today_resutl[i][j] = BaseIO.readUTF( buf );
                    today_levelname[i][j] = BaseIO.readUTF( buf );
                    today_guard[i][j] = BaseIO.readUTF( buf );
                    today_adword[i][j] = BaseIO.readUTF( buf );
                    int roleCount = BaseIO.readInt( buf );
                    today_roleInfo[i][j] = new String[ roleCount ];
                    for( int k = 0 ; k < roleCount ; k++ ){
                        today_roleInfo[i][j][k] = BaseIO.readUTF( buf );
                    }
                }
                todayScoreLength = count;
            }
            today_sel = size;
            if( hurdleLeftTime <= 0 ){
                UseUpStatus = UseUpStatusTodayScore;
                initCommonList( 0 );
            }else {
                ContinuPointStatus = ContinuPointTodayScore;
                initCommonList( 0 );
            }
        }else if( ret == -1 ){
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle( 136,"di_提示没有战绩",((String[][])null)));
        }
    }

    /**
     * GrabExport is read by reqGrabCityInfoResult to choose what the reply leads to.
     */
    static void setGrabIdxExport( byte exo ){ GrabExport = exo ; }
    static byte getGrabIdxExport( ) {return GrabExport ;  }

    /**
     * Packet 6414 with a one-byte body; reqGrabCityInfoResult parses the reply.
     */
    public static void reqGrabCityInfo( ) {
        PacketBuffer.addSendPacket( (short)6414, new byte[] {0} );
     }
    /**
     * Per city: id, aim id, name, level range, wall, state and remaining time. The icon index
     * comes from the first of 小城, 县城, 郡城, 州城, 都城 found in the name, and stays 0 when none matches.
     * ret -1 drops the city data. The city flags start cleared.
     */
    public static void reqGrabCityInfoResult( String buf ) {
        int ret = BaseIO.readInt( buf ) ;
        if( ret == 0 ){
            int size = BaseIO.readInt( buf );
            grab_id = new long[ size];
            grab_aimid = new short[size];
            grab_name = new String[size];
            grab_icon_idx = new byte[ size];
            grab_lvLimit = new byte[ size][2];
            grab_wall = new long[ size];
            grab_state = new byte[ size];
            isGrabUpdate = new boolean[ size];
            grab_remainTime = new long[ size];
            for( int i =0 ; i< size ; i++ ){
                grab_id[ i] = BaseIO.readLong( buf );
                grab_aimid[ i] = BaseIO.readShort( buf );
                grab_name[ i] = BaseIO.readUTF( buf );
                if( grab_name[ i].indexOf("小城") >= 0 ){
                    grab_icon_idx[i] = 0;
                }else if( grab_name[ i].indexOf("县城") >= 0 ){
                    grab_icon_idx[i] = 1;
                }else if( grab_name[ i].indexOf("郡城") >= 0 ){
                    grab_icon_idx[i] = 2;
                }else if( grab_name[ i].indexOf("州城") >= 0 ){
                    grab_icon_idx[i] = 3;
                }else if( grab_name[ i].indexOf("都城") >= 0 ){
                    grab_icon_idx[i] = 4;
                }
                grab_lvLimit[ i][0] = BaseIO.readByte( buf );
                grab_lvLimit[ i][1] = BaseIO.readByte( buf );

                grab_wall[i] = BaseIO.readLong( buf );
                grab_state[i] = BaseIO.readByte( buf );
                grab_remainTime[ i] = BaseIO.readLong( buf );
                isGrabUpdate[i] = false;
            }
            CityLength = size;
        }else if( ret == -1 ){
            cleanGrabCity();
        }
        // GrabExport 1 routes the reply: back to the city list unless the selected city is in
        // state 3, in which case the fight is entered.
        if( getGrabIdxExport( ) == 1 ){
            UtilAPI.setIsTip( false ) ;
            if( grab_state == null || grab_state[ ChooseCityindiana_sel] != 3 ) {
                InDianaStatus = InDianaStatusMain;
                initInDianaMain();
            }else {
                ArmyActionManage.enterFight( grab_id[ ChooseCityindiana_sel], 2 );
            }
        }else if( CleanTimeStatus == 1 && grab_state != null ){
            // With CleanTimeStatus 1, the same open test as runIndiana chooses between requesting
            // the general list and opening the command view.
            if( grab_remainTime[ ChooseCityindiana_sel] >= 0
                    && grab_state[ ChooseCityindiana_sel ]== 1 ){
                setIsOpen( true);
            }else {
                setIsOpen( false );
            }
            if( isOpen ) {
                page = 0;
                reqGrabCityDetail(grab_id[ ChooseCityindiana_sel ], 1 );
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle( 53,"di_联网数据请求",((String[][])null) ) );
            }else {
                InDianaStatus = InDianaStatusOpen;
                initInDianaOpen();
            }
        }
    }
    /**
     * Leaves isGrabUpdate, grab_aimid and grab_icon_idx in place, so isGrabStateUpdate can still
     * clear the flag that led here.
     */
    public static void cleanGrabCity(){
        grab_id = null;
        grab_name = null;
        grab_lvLimit = null;
        grab_wall = null;
        grab_state = null;
        grab_remainTime = null;
    }
    /**
     * Per-city check: returns true once for a raised flag and clears it.
     */
    public static boolean isGrabStateUpdate( int index ) {
        if( isGrabUpdate[ index ] ) {
            isGrabUpdate[ index ] = false;
            return true;
        }
        return false;
    }
    /**
     * The first raised flag drops all city data and is cleared, and true is returned; flags of
     * later cities stay raised for later calls.
     */
    public static boolean isGrabStateUpdate( ) {
        for( int i = 0 ; i < isGrabUpdate.length ; i++ ){
            if( isGrabUpdate[ i ] ){
                cleanGrabCity( );
                isGrabUpdate[ i] = false;
                return true;
            }
        }
        return false;
    }
    /**
     * The body is the city id as a long and the page as a short, sent as packet 6416.
     */
    public static void reqGrabCityDetail( long index, int pageid ) {
        BaseIO  .openDos("reqGrabCityDetail" ) ;
        BaseIO  .writeLong("reqGrabCityDetail", index ) ;
        BaseIO  .writeShort("reqGrabCityDetail", (short)pageid ) ;
        byte[] bb = BaseIO.dos2DataArray("reqGrabCityDetail" ) ;
        BaseIO  .closeDos("reqGrabCityDetail") ;
        PacketBuffer.addSendPacket((short)6416, bb);
    }
    /**
     * The gene arrays are allocated on the first reply, sized to the city count then. The reply's
     * city id is mapped to a row, and an unknown id gives zero rows. The general list always
     * opens, with page set to the selected city's current page.
     */
    public static void respGrabCityDetailResult( String buf ) {
        UtilAPI.setIsTip( false );
        if( gene_name == null ){
            int size = grab_id.length;
            gene_Page = new short[ size ][ 2];
            gene_name = new String[ size ][ ];
            gene_guanhuan = new int[ size][ ];
            gene_head = new int[ size][ ];
            gene_level = new int [ size][ ];
            gene_soldierNm = new long[ size] [ ];
            gene_soldName = new String[ size][ ];
        }

        int ret = BaseIO.readInt( buf) ;
        if( ret == 0 ){
            int index = getGrabIdx( BaseIO.readLong( buf ) );
            if( index >= 0 ){
                grab_state[index] = BaseIO.readByte( buf );
                grab_remainTime[index]= BaseIO.readLong( buf );
                isGrabUpdate[index] = false;

                gene_Page[ index][0] = BaseIO.readShort( buf );
                gene_Page[ index][1] = BaseIO.readShort( buf );
                int size = BaseIO.readInt( buf );
                gene_name[index] = new String[ size];
                gene_guanhuan[index] = new int[ size];
                gene_head[index] = new int[ size];
                gene_level[index] = new int[ size];
                gene_soldierNm[index] = new long[ size];
                gene_soldName[index] = new String[ size];
                for( int j = 0 ; j < size ; j++ ){
                    gene_name[index][j] = BaseIO.readUTF( buf );
                    gene_guanhuan[index][j] = BaseIO.readShort( buf );
                    gene_head[index][j] = BaseIO.readInt( buf );
                    gene_level[index][j] = BaseIO.readInt( buf );
                    gene_soldName[index][j] = BaseIO.readUTF( buf );
                    gene_soldierNm[index][j] = BaseIO.readLong( buf );
                }
                NoOpenLength = size;
            }else {
                NoOpenLength = 0;
            }
            InDianaStatus = InDianaStatusNoOpen;
            page = gene_Page[ChooseCityindiana_sel][0];
            initInDianaNoOpen();
        }else if( ret == 1 ){
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle( 137,"di_提示没有城池",((String[][])null)));
        }
    }
    /**
     * Linear search over grab_id; -1 when no list exists or the id is absent.
     */
    public static int getGrabIdx( long aimId ){
        if( grab_id == null )
            return -1;
        for( int i = 0 ; i< grab_id.length ; i++ ){
            if( grab_id[i] == aimId ){
                return i;
            }
        }
        return -1;
    }
    /**
     * The body is the city id as a long, sent as packet 6418.
     */
    public static void reqGrabBattleInfo( long index ){
        BaseIO  .openDos("reqGrabBattleInfo" ) ;
        BaseIO  .writeLong("reqGrabBattleInfo", index ) ;
        byte[] bb = BaseIO.dos2DataArray("reqGrabBattleInfo" ) ;
        BaseIO  .closeDos("reqGrabBattleInfo") ;
        PacketBuffer.addSendPacket((short)6418, bb);
    }
    /**
     * Updates the city's state, time and battle figures, then opens the command view, even when
     * the id is not in the list.
     */
    public static void reqGrabBattleInfoResult( String buf ) {
        UtilAPI.setIsTip( false );
        int ret = BaseIO.readInt( buf );
        if( ret == 0 ){
            int index = getGrabIdx( BaseIO.readLong( buf ) );
            if( index >= 0 ){
                grab_state[index] = BaseIO.readByte( buf );
                grab_remainTime[ index ] = BaseIO.readLong( buf );
                isGrabUpdate[ index ] = false;
                grab_attAmount = BaseIO.readLong( buf );
                grab_defAmount = BaseIO.readLong( buf );
                grab_remainDef = BaseIO.readInt( buf );
                grab_maxCountry = BaseIO.readUTF( buf );
                grab_maxPerson = BaseIO.readUTF( buf );
                isCanJoin = BaseIO.readBoolean( buf );
            }
            IndianaOpenStatus = IndinaOpenStart;
            initIndinaOpenStart( );
        }else if( ret == -1 ){
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle( 137,"di_提示没有城池",((String[][])null)));
        }
    }
    /**
     * Packet 6420 with a one-byte body; reqGrabReportResult parses the reply.
     */
    public static void reqGrabReport( ) {
        PacketBuffer.addSendPacket((short)6420, new byte[] {0});
    }
    /**
     * Each report line is appended to LastResultStr, numbered from 1. An empty line is replaced by
     * one of five fixed names chosen by its position, followed by the no-report text. The whole
     * text is then shown in the shared text view.
     */
    public static void reqGrabReportResult( String buf ) {
        UtilAPI.setIsTip( false );
        int ret = BaseIO.readInt( buf );
        if( ret == 0 ){
            int size = BaseIO.readInt( buf );
            String[] result = new String[ size ];
            for( int i = 0 ; i <size ; i++ ){
                result[ i] = BaseIO.readUTF( buf );
                if( result[ i].equals("") ){
                    String[] gaddid = {SentenceExtraction.getSentenceByTitle( 138,"di_白门楼",((String[][])null)),
                            SentenceExtraction.getSentenceByTitle( 139,"di_新野",((String[][])null)),
                            SentenceExtraction.getSentenceByTitle( 140,"di_樊城",((String[][])null)),
                            SentenceExtraction.getSentenceByTitle( 141,"di_虎牢关",((String[][])null)),
                            SentenceExtraction.getSentenceByTitle( 142,"di_洛阳",((String[][])null))};
                    LastResultStr += ( i + 1 ) + ". " + gaddid[ i ] + "\n "+SentenceExtraction.getSentenceByTitle( 143,"di_没有战报",((String[][])null))+"\n";//无记录
                }else
                    LastResultStr += ( i + 1 ) + ". " + result[ i ] + "\n";
            }
            InDianaStatus = InDianaStatusLastResult;
            initDrenation( LastResultStr );
        }else if( ret == -1 ){
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle( 143,"di_没有战报",((String[][])null)));//	无战报记录
        }
    }

    // 按两次调用间流逝的时间递减各倒计时
    public static void runData( ){
        // Elapsed time is the difference from the previous call: lastMarkTime 10000 and time 10250
        // give 250. A city timer at 200 then falls to -50, is clamped to 0 and flags its city.
        long time = PageMain.getCurTime() ;
        if( lastMarkTime <= 0 ) {
            lastMarkTime = time;
        }
        long poor = time - lastMarkTime ;
        lastMarkTime = time ;
        if( grab_remainTime != null ) {
            for (int i = 0; i < grab_remainTime.length; i++) {
                // City timers are clamped at 0 and flag their city every time they are at or below
                // 0 after the subtraction.
                grab_remainTime[i] -= poor;
                if (grab_remainTime[i] <= 0) {
                    isGrabUpdate[i] = true;
                    grab_remainTime[i] = 0;
                }
            }
        }
        // The hurdle timers count only while positive, so -1 (unknown) is left alone. Reaching 0
        // raises hurdleUpdate for runMain and the point screens to consume.
        if( hurdleRemainTime > 0 ){
            hurdleRemainTime -= poor ;
            if( hurdleRemainTime <= 0 ){
                hurdleUpdate = true;
                hurdleRemainTime = 0;
            }
        }
        if( hurdlingUpdateRemainTime > 0 ){
            hurdlingUpdateRemainTime -= poor ;
            if( hurdlingUpdateRemainTime <= 0 ){
                hurdleUpdate = true;
                hurdlingUpdateRemainTime = 0;
            }
        }

        {
			// The country's abdication countdown is stepped by the same elapsed time and clamped
			// at 0.
			long tmpLT = Country.getAbdicateRemainTime();
			if(tmpLT>0){
				tmpLT-=poor;
				Country.setAbdicateRemainTime(tmpLT>0?tmpLT:0);
			}
        }
    }
}
