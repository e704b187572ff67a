package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Election screen for one city: each section has an init that lays out buttons and lists, a run
 * that handles one frame of input, and a draw. State is kept in static fields and shared by every
 * section.
 */
public class CityManager {
	
	/**
	 * Latches the single state request made when the campaign countdown reaches zero; while it is
	 * set an hourglass is shown on every frame.
	 */
	public static boolean isReqPoint;

	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	/**
	 * Horizontal gap scaled to the screen width, 5 pixels per 240; on a 480-pixel-wide screen this
	 * is 10.
	 */
	static int GAP_X = CityManager.SCREEN_W * 5 / 240;
	static int GAP_Y = 0;

	public static byte election_state;
	
	/********************************** [TabBattle] 战斗信息界面 **********************************/
	static int runTabBattle(){
		// Sub-tab input is handled only when the button-select step returns 0; a return of 2 or
		// the key with code 65536 below acts on the current choice.
		int ProcessResultCode = UtilAPI.runButtonSelect();
		boolean key_return = false;
		if(ProcessResultCode==0){
			LablePanel.run("battle_lablname", 0x03);
			int select = LablePanel.getSelectIdx("battle_lablname");
			if(BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
				key_return = true;
			}
			// Selecting a different tab re-initialises that tab and does not run it; the new tab
			// takes input from the next frame on.
			if(select==accessTabIdx){
				int subResultCode = -1;
				if(accessTabIdx==0)
					subResultCode = runTabBattleComInfo();
				else if(accessTabIdx==1)
					subResultCode = runTabBattleBattleInfo();
				
				if(subResultCode==0){
					mainMenuCmdIdx = 0;
				}
			}else{
				accessTabIdx = select;
				if(accessTabIdx==0){
					initTabBattleComInfo();
				}else if(accessTabIdx==1){
					initTabBattleBattleInfo();
				}
			}
		}
		
		// A choice is acted on only when mainMenuCmdIdx is 0, which a sub-tab returning 0 also
		// sets.
		if((ProcessResultCode==2 || key_return) && mainMenuCmdIdx==0 ){
			if(accessTabIdx==0){
				ChooseTabBattleComInfo();
			}else if(accessTabIdx==1){
				ChooseTabBattleBattleInfo();
			}
		}
		
		// once the campaign countdown has run out, request the new state a single time
		if(getCampaignRemainTime() == 0 && !isReqPoint)
		{
			reqCityOwnerCampaignRoleList(City_ID, City_Name);
			reqCityOwnerCampaignInfo(City_ID, City_Name);
			isReqPoint = true;
		}
		// This check sits outside the button-select branch, so the hourglass keeps showing
		// whatever that step returns.
		if(isReqPoint)
		{
			UtilAPI.showHourGlass();
		}
		return -1;
	}
	
	/**
	 * Acts on the button picked in the campaign-info tab: 0 sets statusCity to 0, 1 sets
	 * electionStatus to 64 and starts an expedition against this city, and 2 only shows a tip.
	 */
	static void ChooseTabBattleComInfo(){
		switch (Look_MainIDx) {
		case 0:
			statusCity = 0;

			break;
		case 1:
			electionStatus = 64;
			Expedition.initExped(null, 13, City_ID, City_Name);
			break;
		case 2:
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(284, "di_提示战未开放", null));
			break;
		}
	}
	/**
	 * Acts on the battle-info choice: 0 enters the fight of the selected list row, and 1 clears
	 * input and the command widgets and then returns from the page.
	 */
	static void ChooseTabBattleBattleInfo(){
		switch (BattleInfo_Idx) {
		case 0:
			// Support_sel is set from the list's selection on every run, so this index follows the
			// row that has focus.
			ArmyActionManage.enterFight(battleFightId[Support_sel], 2);
			break;
		case 1:
			BaseInput.clearState();
			CommandList.destroy();
			Command.destroy();
			PageMain.invokeReturn();
			break;
		}
	}
	static void drawTabBattle(){
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y+BasePaint.getFontHeight(),
				UtilAPI.ComSecondUI_W, BaseRes.getResHeight(2213, 0)*2);
		
		byte mbSize = 9;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, mbSize, UtilAPI.ComSecondUI_W,
				3669, false);
		LablePanel.draw("battle_lablname");
		if(accessTabIdx==0)
			drawTabBattleComInfo();
		else if(accessTabIdx==1)
			drawTabBattleBattleInfo();
	}
	/**
	 * Places three equal buttons along the bottom of the panel: return on the right, join on the
	 * left, and watch centred between them.
	 */
	static void initTabBattleComInfo(){
		byte mbSize = 8;
		int ww = 40+GAP_X*2;
		int hh = UtilAPI.getButtonHeight(mbSize);
		
		button_LookReturn = new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-ww, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-hh, ww, hh};
		button_joinSolider = new int[]{UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-hh, ww, hh};
		// This is the midpoint of the free gap between the join button and the return button,
		// taken minus one button width so the watch button is centred in that gap.
		button_WatchBattle = new int[]{(UtilAPI.ComSecondUI_X+5+ww+UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-ww-ww)/2, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-hh, ww, hh};
		Look_MainIDx = 0;
	}
	/**
	 * Pointer taps and the keys with codes 262144 and 131072 only move the highlight. A value is
	 * returned only when the key with code 65536 confirms: 0, 1 or 2 for the highlighted button,
	 * and -1 on every other frame.
	 */
	static int runTabBattleComInfo(){
		boolean confirm = false;
		if(BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])
			|| BaseInput.isSingleKeyPressed(262144) ){
			Look_MainIDx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, button_joinSolider[0], button_joinSolider[1], button_joinSolider[2], button_joinSolider[3])
			|| BaseInput.isSingleKeyPressed(131072) ){
			Look_MainIDx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, button_WatchBattle[0], button_WatchBattle[1], button_WatchBattle[2], button_WatchBattle[3])
			){
			Look_MainIDx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(65536)){
			BaseInput.clearState();
			confirm = true;
		}else if(BaseInput.isSingleKeyPressed(2)){
			switch (Look_MainIDx) {
			case 0:
				break;
			case 1:
				Look_MainIDx = 2;
				break;
			case 2:
				Look_MainIDx = 0;
				break;
			}
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(1)){
			switch (Look_MainIDx) {
			case 0:
				Look_MainIDx = 2;
				break;
			case 1:
				break;
			case 2:
				Look_MainIDx = 1;
				break;
			}
			BaseInput.clearState();
		}
		if(confirm){
			if(Look_MainIDx==0)
				return 0;
			else if(Look_MainIDx==1)
				return 1;
			else if(Look_MainIDx==2)
				return 2;
		}
		return -1;
	}
	static void drawTabBattleComInfo(){
		String info = "";

		String data_get = "";
		String[][] extract = null;
				
		byte mbSize = 8;
		int hh = UtilAPI.getButtonHeight(mbSize);
		// A campaign time of zero or less is shown as a pending network request and not as a
		// countdown.
		if(campaignTime <= 0)
		{
			isReq = true;
		}
		else
		{
			isReq = false;
		}
		if(isReq == true)
		{
			info = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",  extract);
		}
		else
		{
			data_get =  SentenceExtraction.getSentenceByTitle(285, "di_战斗开启",  extract);
			long remainTime = getCampaignRemainTime();
			// The remaining time is in milliseconds and is turned into whole seconds before
			// formatting.
			String remainClock = UtilAPI.secondToClockType( remainTime/1000 );
			info = data_get + remainClock + SentenceExtraction.getSentenceByTitle(286, "di_争取胜利",  extract);
		}
		
		int boxx = UtilAPI.ComSecondUI_X+5;
		int boxy = UtilAPI.ComSecondUI_Y+10+BaseRes.getResHeight(2933, 0)+BasePaint.getFontHeight()+5;
		int boxw = UtilAPI.ComSecondUI_W-10;
		int boxh = UtilAPI.ComSecondUI_H -(boxy-UtilAPI.ComSecondUI_Y) - hh - 20;
		UtilAPI.drawBox(5, boxx, boxy, boxw, boxh);
		boxx+=5;
		boxy+=5;
		// The text area is reset to a size based on the screen and not on the box drawn above it.
		boxw = BaseUtil.getScreenW()-10-UtilAPI.ComSecondUI_X*2-10;
		boxh = BaseUtil.getScreenH()/2-10*3/2;
		UtilAPI.drawStokeTextRect(info, boxx, boxy, boxx, boxy, boxw, boxh, UIHandler.SysFontColor[0], 0);
		
		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], mbSize, button_LookReturn[2], 2547, Look_MainIDx==0);
		UtilAPI.drawButton(button_joinSolider[0], button_joinSolider[1], mbSize, button_joinSolider[2], 2675, Look_MainIDx==1);
		UtilAPI.drawButton(button_WatchBattle[0], button_WatchBattle[1], mbSize, button_WatchBattle[2], 3255, Look_MainIDx==2);
	}
	
	/**
	 * Builds one list row per battle, and Count gives how many there are. Running battles get rows
	 * six font lines tall and finished ones three lines tall, but never less than 60 pixels.
	 */
	static void initTabBattleBattleInfo(){
		byte mbSize = 8;
		int ww = 40+GAP_X*2;
		int hh = UtilAPI.getButtonHeight(mbSize);
		CompReturnButton = new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-ww, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-hh, ww, hh};

		// The battle arrays are refreshed before the rows are built, because the number of rows
		// and their heights are read from them.
		flushComptionerList();
		
		ItemListIDx = 0;
		BattleInfo_Idx = 0;
		int num = Count;
		ItemList.destroy("battleinfolist");
		comListPanel = BasePaint.getFontHeight()*3;
		comListPanelMax = BasePaint.getFontHeight()*6;
		if(comListPanel<60)
			comListPanel = 60;
		if(ItemList.newItemList("battleinfolist",
				new short[]{(short)(UtilAPI.ComSecondUI_X+5), (short)(UtilAPI.ComSecondUI_CONTENT_Y+25+5), (short)(UtilAPI.ComSecondUI_W-15), (short)(UtilAPI.ComSecondUI_CONTENT_H-15-hh-20)}
				)==0){
			for(int i=0;i<num;i++)
			{
				// running battles need the taller panel for their extra lines
				if(!battleIsOvers[i])
				{	ItemList.addItem("battleinfolist", comListPanelMax);}
				else
				{ItemList.addItem("battleinfolist", comListPanel);}
			}
		}
		ItemList.setFocus("battleinfolist", 0);
	}
	/**
	 * BattleInfo_Idx 1 means the return button has focus and 0 means the list has focus. This
	 * method always returns -1, so the caller never sets mainMenuCmdIdx from it.
	 */
	static int runTabBattleBattleInfo(){
		Support_sel = ItemList.getSelectIdx("battleinfolist");
		
		if(BaseInput.isPointerAction(1, CompReturnButton[0], CompReturnButton[1], CompReturnButton[2], CompReturnButton[3])
				|| BaseInput.isSingleKeyPressed(262144) ){
			BattleInfo_Idx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		
		if(BattleInfo_Idx!=0){
			if(BaseInput.isSingleKeyPressed(1)){
				if(BattleInfo_Idx==1){
					BattleInfo_Idx = 0;
				}
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(2)){
				if(BattleInfo_Idx==1){
					BattleInfo_Idx = 0;
				}
				BaseInput.clearState();
			}
		}
		
		ItemListIDx = ItemList.runItemList("battleinfolist", 0x3);

		if(!(ItemList.getItemNum("battleinfolist")==0)){
			// The list encodes what happened in its return value: 10000 or more means a tapped row
			// (for example 10003 is row 3), -100 or less means row -code-100, and a value equal to
			// the row count means focus moved past the last row onto the return button.
			if(ItemListIDx>=10000)//点击到了某一项
			{
				ItemListIDx = ItemListIDx-10000;
				BattleInfo_Idx = 0;
			}
			else if(ItemListIDx==ItemList.getItemNum("battleinfolist")){
				ItemListIDx = ItemList.getItemNum("battleinfolist")-1;
				if(ItemListIDx==ItemList.getItemNum("battleinfolist")-1){
					BattleInfo_Idx = 1;
				}
			}else if(ItemListIDx==-1){
				// Moving up past the top also gives focus to the return button.
				ItemListIDx = 1;
				BattleInfo_Idx = 1;	
			}else if(ItemListIDx<=-100){
				ItemListIDx = -ItemListIDx-100;
				BattleInfo_Idx = 0;
			}
		}
		return -1;
	}
	static void drawTabBattleBattleInfo(){
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1], 8, CompReturnButton[2], 2547, BattleInfo_Idx==1);
		int boxx = UtilAPI.ComSecondUI_X+10;
		if(ItemList.getItemNum("battleinfolist")==0){
			byte mbSize = 5;
			int boxw = BaseUtil.getScreenW()-UtilAPI.ComSecondUI_X*2-15;
			int boxh = 120;
			int boxy = UtilAPI.ComSecondUI_CONTENT_Y+20+25+5;			
			UtilAPI.drawBox(mbSize, boxx-mbSize, boxy, boxw, boxh);
			String info = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
			UtilAPI.drawStokeText(info, boxx, boxy+5, 0xcccccc, 0, 0);
		}else{			
			int boxw = ItemList.getPosInfo("battleinfolist")[2]-10;
			
			ItemList.drawScroll("battleinfolist", UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-10,
					ItemList.getPosInfo("battleinfolist")[1], ItemList.getPosInfo("battleinfolist")[3]);
			
			int panelY = UtilAPI.ComSecondUI_CONTENT_Y+BasePaint.getFontHeight()+5+10-ItemList.getPosInfo("battleinfolist")[4];
			// The clip is saved here and put back after the loop so that later drawing is not cut
			// off.
			int []clip = BasePaint.getClip();
			int boxLeft = boxx-5;
			int clip_height = ItemList.getPosInfo("battleinfolist")[3];
			BasePaint.setClip(boxLeft, UtilAPI.ComSecondUI_CONTENT_Y+25+5-3, boxw, clip_height);
			for(int i=0;i<ItemList.getItemNum("battleinfolist");i++){
				int by = ItemList.getItemPos("battleinfolist", i);
				// draw only the items that are inside the visible area
				if(by-ItemList.getPosInfo("battleinfolist")[4]<ItemList.getPosInfo("battleinfolist")[3]
				&&by-ItemList.getPosInfo("battleinfolist")[4]+ItemList.getPosInfo("battleinfolist")[5]/(ItemList.getItemNum("battleinfolist"))-3>0){
					// by is the row offset inside the list, and panelY already subtracts the
					// scroll offset, which is index 4 of the list's position info.
					int itemY = panelY-5+by;
					if(!battleIsOvers[i])
					{
						UtilAPI.drawBox(5, boxLeft, itemY, boxw, comListPanelMax);

						if(ItemListIDx==i && BattleInfo_Idx==0){
							// The focus frame is drawn around the row, 3 pixels larger on each
							// side.
							UtilAPI.drawBox(3, boxx-7, panelY-8+by, boxw+4, comListPanelMax+6);
						}

						drawBattleBattleListDetail(i, boxx, itemY, boxw, comListPanelMax);
					}
					else
					{
						UtilAPI.drawBox(5, boxLeft, itemY, boxw, comListPanel);
				
						if(ItemListIDx==i && BattleInfo_Idx==0){
							UtilAPI.drawBox(3, boxx-7, panelY-10+by, boxw+4, comListPanel+10);
						}

						drawBattleBattleListDetail(i, boxx, itemY, boxw, comListPanel);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			
		}
	}
	
	/**
	 * Running battles draw five lines: candidate with level, score, attacking corps, remaining
	 * enemies and wall left. Finished battles draw three, and the third line shows the corps count
	 * after the battle-ended text.
	 */
	static void drawBattleBattleListDetail(int idx, int x, int y, int itemW, int itemH){
		int ll = 0;
		if(BattleInfo_Idx==0)
			ll = Support_sel;
		
		int itemx = x+5;
		int itemy = y;
		String info = "";
		String[][] extract = null;
		
		String data_role = "";
		data_role = SentenceExtraction.getSentenceByTitle(273, "di_竞选者",  extract);
		String name ;
		byte level ;
		long score  ;

		name 	= battleRoleNames[idx];
		level 	= battleRoleLevels[idx];
		score	= battleScores[idx];
		
		if(!battleIsOvers[idx])
		{
			data_role = SentenceExtraction.getSentenceByTitle(273, "di_竞选者",  extract);
			info = data_role+battleRoleNames[idx]+"("+battleRoleLevels[idx]+")";		
			BasePaint.drawString(info, itemx, itemy, 0);
			
			data_role = SentenceExtraction.getSentenceByTitle(287, "di_积分",  extract);
			info =  data_role+battleScores[idx];
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight(), 0);
			
			data_role = SentenceExtraction.getSentenceByTitle(288, "di_进攻部队",  extract);
			info =  data_role+battleCorpsNums[idx] ;
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight()*2, 0);

			data_role = SentenceExtraction.getSentenceByTitle(289, "di_剩余敌人",  extract);
			info =  data_role+battleCitySoNums[idx];
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight()*3, 0);

			data_role = SentenceExtraction.getSentenceByTitle(127, "di_城墙剩余",  extract);
			info =  data_role+battleCityDefs[idx];
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight()*4, 0);
		}

		else
		{
			data_role = SentenceExtraction.getSentenceByTitle(273, "di_竞选者",  extract);
			info = data_role+battleRoleNames[idx]+"("+battleRoleLevels[idx]+")";		
			BasePaint.drawString(info, itemx, itemy, 0);
			
			data_role = SentenceExtraction.getSentenceByTitle(287, "di_积分",  extract);
			info =  data_role+battleScores[idx];
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight(), 0);
			
			data_role = SentenceExtraction.getSentenceByTitle(61, "di_提示战斗结束",  extract);
			info =  data_role+battleCorpsNums[idx] ;
			BasePaint.drawString(info, itemx, itemy+BasePaint.getFontHeight()*2, 0);
		}
	}

	static void initFightPop(){
		// Integer division: a screen taller than 960 pixels gives 0, and one 480 pixels tall gives
		// 2.
		GAP_Y = 960/SCREEN_H;
		// The popup is sized for five command rows even though only two are added.
		int hh = (UtilAPI.getButtonHeight(7)+GAP_Y+5)*5;
		int ww = GAP_X+GAP_X+50+10;
		Command.newCmd(Command_Name[0], 7, Command_Res[0][0], Command_Res[0][1], "", GAP_X+GAP_X+50);
		Command.newCmd(Command_Name[1], 7, Command_Res[1][0], Command_Res[1][1], "", GAP_X+GAP_X+50);
		// Any list left from an earlier popup is destroyed first, so that newCmdList can create it
		// again.
		CommandList.destroy(Fightlist_Name, false);
		if(CommandList.newCmdList(Fightlist_Name, (SCREEN_W-ww)/2, (SCREEN_H-hh)/2, ww, hh)==0){
			CommandList.addCmd(Fightlist_Name, Command_Name[0]);
			CommandList.addCmd(Fightlist_Name, Command_Name[1]);
		}
		CommandList.focusOn(Fightlist_Name);
		
	}
	static int runFightPop(){
		String action = runCommandlist(Fightlist_Name);
		if(action.equals(Command_Name[0])){
			ArmyActionManage.enterFight(battleFightId[Support_sel], 0);
		}else if(action.equals(Command_Name[1])){
			return -1;
		}
		return -1;
	}
	static void drawFightPop(){
		UtilAPI.drawBox(4, CommandList.getPosInfo(Fightlist_Name)[0]-5, CommandList.getPosInfo(Fightlist_Name)[1]-5, 
				CommandList.getPosInfo(Fightlist_Name)[2]+10, CommandList.getPosInfo(Fightlist_Name)[3]+10);
		CommandList.draw(Fightlist_Name, true);
	}
	
	static long City_ID;
	static String City_Name;
	
	static long[] battleFightId;
	static String[] battleRoleNames;
	static byte[] battleRoleLevels;
	static long[] battleScores;
	static short[] battleCorpsNums;
	static int[] battleCitySoNums;
	static int[] battleCityDefs;
	static boolean[] battleIsOvers;
	static int BattleInfo_Idx;
	static int Support_sel;
	static int Count;
	static boolean isReport;	
	static int[] CompReturnButton;
	static int ItemListIDx;
	static String Fightlist_Name;
	static String[] Command_Name;
	static short[][] Command_Res;
	static int comListPanel;
	static int comListPanelMax;

	static boolean isReq;
	static int mainMenuCmdIdx;	
	public static String ELECTIONCITY_NAME;

	
	static int accessTabIdx;
	
	static int statusCity;

	static void SetRoleInfo_return(int index){
		RoleInfo_return = index;
	}
	static byte TempStatus;
	
	static int RoleInfo_return;
	static void setTempStatus(byte id)
	{
		TempStatus = id;
	}
	static byte getTempStatus()
	{
		return TempStatus;
	}
	
	/**
	 * Chooses the section from electionStatus: 0 opens the owner competition, 12 the access tab
	 * and 22 the battle tab. Any other value leaves the earlier section state as it was.
	 */
	public static void initElection(String cityName)
	{
		isReport = false;
		ELECTIONCITY_NAME = cityName;
		if(electionStatus == 0)
		{
			election_state = 0;
			initCityOwerComp();
			
		}else if(electionStatus == 12)
		{
			election_state = 1;
			initTabAccess();
			
		}else if(electionStatus == 22)
		{
			election_state = 2;
			initTabBattle();
		}
	}

	static int Look_MainIDx;
	static int[] button_LookReturn;
	static int[] button_joinSolider;
	static int[] button_WatchBattle;
	static long campaignTime;
	static byte electionStatus;
}
