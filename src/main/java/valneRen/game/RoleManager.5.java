package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.Mine;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class RoleManager {

	/*****显示类型 1 钱  2 粮***/
	static int check_foodormoney;

	/*****资源*******/
	static int allfood;
	static int allmoney;
	static int allpromoney_height; 
	
	/*******采集资源界面*********/
	static int[] button_ItemlistReturn;
	static int[] button_ItemlistReturn1;
	static int[] button_ProDrenation;// 采集
	static int Panel_height;
	
	static int comListPanel; 
	static byte prostatus;
	static int sel;
	static int sel_pro;

	static long[] Mine_IDs;
	static long Fief_IDs[];
	static int Minelength;
		
	static boolean proFlag; // 状态是否有进度条来判别

    static int mNum;

    static int  ItemListIDx;
    
    static int  ItemList_Idx;        // ItemList对象索引

    static int ItemList_MainIDx; // ItemList中的选择对象

	 static int BOX_W; 
	 static int BOX1_H;
	 static int GAP_X;
	 static int BW;
	 static int BH;

	public static void drawInfoProFief() {
		if(check_foodormoney == 1){
			UIHandler.drawComSecondUI((short)2715);
			
		}else if (check_foodormoney == 2){
			UIHandler.drawComSecondUI((short)2714);
		}
		int canleHeight = BaseRes.getResHeight(2468, 0);
		Panel_height = allpromoney_height + canleHeight;
		if(check_foodormoney == 1){
			BaseRes.drawPng(2468, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + allpromoney_height , 0);
		
		}else if(check_foodormoney == 2){
			BaseRes.drawPng(2467, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + allpromoney_height , 0);
		}
		int realx = UtilAPI.ComSecondUI_X + 10;
		// Row y is shifted by the list scroll offset (posInfo[4]) so items scroll inside the clip
		// set below.
		int realy = UtilAPI.ComSecondUI_CONTENT_Y + 10 + Panel_height - ItemList.getPosInfo("itemlists")[4];
		int realWidth = ItemList.getPosInfo("itemlists")[2] - 10;
		int comListPanel = RoleManager.comListPanel;
		UtilAPI.getButtonHeight(8);
		
		if(check_foodormoney == 1){
			UtilAPI.drawBox(5, realx - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, realWidth + 15, 25);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2198,"di_总产钱",(String[][])null) + " :"+""
			+ allmoney + "/" +  SentenceExtraction.getSentenceByTitle(1785,"di_标题时",(String[][])null), realx, UtilAPI. ComSecondUI_CONTENT_Y + 5+12 - BasePaint.getFontHeight()/2,  8321219, 0, 0);
		}else if(check_foodormoney == 2){
			UtilAPI.drawBox(5, realx - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, realWidth + 15, 25);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1786,"di_标题总产粮",(String[][])null) + " :"+""
			+ allfood + "/"+  SentenceExtraction.getSentenceByTitle(1785, "di_标题时", (String[][])null), realx, UtilAPI. ComSecondUI_CONTENT_Y + 5+12 - BasePaint.getFontHeight()/2,  8321219, 0, 0);
		}
		ItemList.drawScroll("itemlists", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10,UtilAPI.ComSecondUI_CONTENT_Y + allpromoney_height + canleHeight + 5, ItemList.getPosInfo("itemlists")[3]);
		UtilAPI.drawButton(button_ItemlistReturn[0],button_ItemlistReturn[1], 8, button_ItemlistReturn[2], 2547, ItemList_MainIDx == 2);
		// 采集按钮
		UtilAPI.drawButton(button_ProDrenation[0],button_ProDrenation[1], 8, button_ProDrenation[2], 2659, ItemList_MainIDx == 1);
		int itemNum = ItemList.getItemNum("itemlists");
		// With no items, the "list is empty" text is shown in place of the rows.
		if(itemNum == 0) { // 空列表
			int realX = UtilAPI.ComSecondUI_CONTENT_Y + 5;
			realWidth = realWidth + 15;
			UtilAPI.drawBox(5, realx - 5, realX, realWidth, ItemList.getPosInfo("itemlists")[3]);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5,"di_列表为空",(String[][])null), realx, UtilAPI. ComSecondUI_CONTENT_Y +10,  13421772, 0, 0); 
		} else {
			UIHandler.drawDownLine();
			// 画列表内容
			int[] Clip = BasePaint.getClip();
			BasePaint.setClip(realx - 5, UtilAPI.ComSecondUI_CONTENT_Y + Panel_height + 5 -3, realWidth, ItemList.getPosInfo("itemlists")[3]);
			int index = 0;
			while(index < ItemList.getItemNum("itemlists")){
				int itemPos = ItemList.getItemPos("itemlists", index);
				// Only rows that overlap the visible height, posInfo[3], are drawn; a row counts
				// as visible until its bottom, itemPos - offset + comListPanel, goes above 0.
				if(itemPos - ItemList.getPosInfo("itemlists")[4] < ItemList.getPosInfo("itemlists")[3] &&
						itemPos - ItemList.getPosInfo("itemlists")[4] + comListPanel > 0){
					UtilAPI.drawBox(5, realx - 5, 0+ realy -5 + itemPos, realWidth, comListPanel);
					// The highlight frame shows only while focus is in the list (ItemList_MainIDx
					// 0); 1 and 2 mark the collect and return buttons.
					if(ItemListIDx ==  index &&  ItemList_MainIDx == 0) {
						UtilAPI.drawBox(3, realx - 7,  0 + realy - 8 + itemPos, realWidth + 4, comListPanel + 6);
					}
					if(check_foodormoney == 1){
						drawpromoney(index, realx, realy - 5 + itemPos, realWidth, comListPanel);
					}else if(check_foodormoney == 2){
						drawprofood(index, realx, realy - 5 + itemPos, realWidth, comListPanel);
					}
				}
				index++;
			}
			// 恢复剪切区域
			BasePaint.setClip(Clip[0], Clip[1], Clip[2], Clip[3]);
		}
		
	}

	public static void initFiefState() {
		BOX_W = (UtilAPI. ComSecondUI_W) - 2 * 5;
		BOX1_H = (UtilAPI. ComSecondUI_CONTENT_H) - 15 - BH;
		
		int fiefStufCount = Fief.getFiefStateCoinPlusNum();
		
		// The extra last entry is the "return" command; the others are named open0, open1 and so
		// on, and runFiefState uses the same names to find them.
		String[] cmdName = new String[fiefStufCount + 1];
		for(int i = 0;i < cmdName.length;i++){
			if(i == cmdName.length-1){
				cmdName[i] = "return";
			}else{
				cmdName[i] = "open" + i;
			}
		}
		//创建列表
		ItemList.destroy("status");
		// Items are added only when the list was created (result 0), which gives one row per boost
		// slot.
		if(ItemList.newItemList("status", new short[]{
				(short) (UtilAPI.ComSecondUI_X  + 5), 
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + BasePaint.getFontHeight()),
				(short) BOX_W, 
				(short) (BOX1_H - 10 - BasePaint.getFontHeight())
		}) == 0){
			for(int index = 0;index < fiefStufCount;index++){
				ItemList.addItem("status", UIHandler.BH);
			}
		}
		//创建按钮
		Command.destroy("status");
		CommandList.destroy("status", true);
		for(int index = 0;index < cmdName.length - 1;index++){
			Command.newCmd(cmdName[index], 8, 2566, 2566, "", BW);
		}
		Command.newCmd(cmdName[cmdName.length - 1], 8, 2547, 2547, "", BW);
		if(CommandList.newCmdGroup("status") == 0){
			int x = UtilAPI.ComSecondUI_X + BOX_W - BW;
			int y = ItemList.getPosInfo("status")[1];
			short yOffset = ItemList.getPosInfo("status")[4];
			
			for(int index = 0;index < cmdName.length - 1;index++){
				int itemY = ItemList.getItemPos("status", index);
				CommandList.addGroupCmd("status", cmdName[index], x,y + itemY - yOffset);
				
				// proFlag is whatever the last drawFiefState pass left behind; when it is true
				// each command is pushed down one more font height than the one before it.
				if(proFlag == true){
					y+=BasePaint.getFontHeight();
				}
			}
			CommandList.addGroupCmd("status", cmdName[cmdName.length -1], x,UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 -BH);
			
		}
		
	}

	public static int runFiefState() {
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10 + BasePaint.getFontHeight();
		int x = UtilAPI.ComSecondUI_X + BOX_W - BW;
		
		int fiefStufCount = 0;
		if(check_foodormoney == 1){
			fiefStufCount = Fief.getFiefStateCoinPlusNum();
		}else if(check_foodormoney == 2){
			fiefStufCount = Fief.getFiefStateCoinPlusNum();
		}
		
		// One slot longer than the boost count, so the loop below can run to index fiefStufCount
		// inclusive; that last entry stays 0 unless the fill loops overwrite it.
		long[] times = new long[fiefStufCount + 1];
		int index = 0;
		int fiefIdx = Fief.getIdx(Fief_IDs[sel_pro]);
		// Slot 0 first holds the build queue time, then the coin or food loop below overwrites it
		// whenever the boost count is at least 1.
		times[index] = Fief.getBuildQueuePlusTime(fiefIdx, 0);
		
		if(check_foodormoney == 2){
			for(int i = 0;i < Fief.getFiefStateCoinPlusNum();i++){
				times[i] =Fief.getFoodPlusTime(fiefIdx, i);
			}
		}else if(check_foodormoney == 1){
			for(int i = 0;i < Fief.getFiefStateCoinPlusNum();i++){
				times[i] =Fief.getCoinPlusTime(fiefIdx, i);
			}
		}
		
		// Runs to fiefStufCount inclusive, so it also resets an "open" command and list item for
		// the slot past the last boost; with 3 boosts it touches open0 to open3.
		for(int index1 = 0;index1 <= fiefStufCount;index1++){
			if(times[index1] > 0){
				Command.resetShowRes("open" + index1, 2579, 2579);
				// A slot with time left gets a taller row, two font heights minus 6, to fit the
				// remaining time line drawn by drawFiefState.
				ItemList.setItem("status", index1,BasePaint.getFontHeight() * 2 - 6);
				
			}else{
				Command.resetShowRes("open" + index1, 2566, 2566);
				ItemList.setItem("status", index1, UIHandler.BH);
			}
		}
		String cmd = CommandList.run("status",3);
		byte key = CommandList.getSelectIdx("status");
		// Only a command id ending in "2" is handled; the return command is the last one in the
		// group, so a key equal to fiefStufCount leaves the panel, and any lower key opens the
		// boost item screen for that slot.
		if(cmd.endsWith("2")){
			if(key == fiefStufCount){
				
				BaseInput.clearState();
				CommandList.destroy("status", true);
				
				return 0;
			}
			prostatus = 103;
			FiefManager.initMainMenu();
			FiefManager.setCurFiefId(Fief_IDs[sel_pro]);
			if(check_foodormoney == 1){
				if(key == 0){
					FiefManager.initProp(Fief.getCoinPlusItemActType(0), 4610);
				}else if(key == 1){
					FiefManager.initProp(Fief.getCoinPlusItemActType(1), 4610);
				}else if(key == 2){
					FiefManager.initProp(Fief.getCoinPlusItemActType(2), 4610);
				}
			}else if(check_foodormoney == 2){
				if(key == 0){
					FiefManager.initProp(Fief.getFoodPlusItemActType(0), 4612);
				}else if(key == 1){
					FiefManager.initProp(Fief.getFoodPlusItemActType(1), 4612);
				}else if(key == 2){
					FiefManager.initProp(Fief.getFoodPlusItemActType(2), 4612);
				}
			}
			
			BaseInput.clearState();
		}
		// Focus only follows keys up to the return slot; a larger selection index leaves the list
		// focus unchanged.
		if(key <= fiefStufCount){
			ItemList.setFocus("status", key);
		}
		ItemList.runItemList("status", 2);
		// Commands are moved after runItemList so they track the scrolled item positions of this
		// frame.
		for(int index1 = 0;index1 <= fiefStufCount;index1++){
			CommandList.setGroupCmdPos("status", "open" + index1, x, ItemList.getItemPos("status", index1) + y);
		}
		
		// Pressing this key closes the panel the same way as the return command: input is cleared
		// and the "status" group destroyed before returning 0.
		if(BaseInput.isSingleKeyPressed(262144)) {
			BaseInput.clearState();
			
			CommandList.destroy("status", true);
			
			return 0;
		}
		// -1 keeps the panel open; 0 tells the caller to leave it.
		return -1;
	}

	public static void drawFiefState() {
		UIHandler.drawComSecondUI((short)2774);
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;
		
		int full = 0;
		long[] times = null;
		String[] title = null;
		
		if(check_foodormoney == 1){
			full = Fief.getFiefStateCoinPlusNum();
		}else if(check_foodormoney == 2){
			full = Fief.getFiefStateFoodPlusNum();
		}
		times = new long[full];
		title = new String[full];
		int fiefIdx = Fief.getIdx(Fief_IDs[sel_pro]);
		if(check_foodormoney == 1){
			for(int index = 0;index < Fief.getFiefStateCoinPlusNum();index++){
				times[index] = Fief.getCoinPlusTime(fiefIdx, index);
				title[index] = SentenceExtraction.getSentenceByTitle(723, "di_提示铜钱增产", (String[][])null) + Fief.getCoinPlus(fiefIdx, index) + "%";
			}
		}else if(check_foodormoney == 2){
			for(int index = 0;index < Fief.getFiefStateFoodPlusNum();index++){
				times[index] = Fief.getFoodPlusTime(fiefIdx, index);
				title[index] = SentenceExtraction.getSentenceByTitle(722, "di_提示粮食增产", (String[][])null) + Fief.getFoodPlus(fiefIdx, index) + "%";
			}
		}
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		String label = SentenceExtraction.getSentenceByTitle(724, "di_提示当前封地", (String[][])null) + "：";
		int wid = BasePaint.getStringWidth(label);
		UtilAPI.drawString(label, x, y,
				0, 3381657);
		
		UtilAPI.drawString(Fief.getName(fiefIdx),wid + x, y,
				0, 8321219);
		
		int ly = ItemList.getPosInfo("status")[1];
		int ih = ItemList.getPosInfo("status")[3];
		int iY = ItemList.getPosInfo("status")[4];
		int[] tempClip = BasePaint.getClip();
		BasePaint.setClip(x, ly, BOX_W, ih + 50);
		// The last list item belongs to the return command and has no title, so it is skipped.
		for(int index = 0;index < ItemList.getItemNum("status")-1;index++){
			int itemY = ItemList.getItemPos("status", index);
			String text = title[index];
			UtilAPI.drawString(text, x, (itemY + ly) - iY, 0, 3381657);
			CommandList.draw("status", true, false);
			
			// Each slot with time left adds one font height to ly and iY, pushing later rows down
			// by the extra line. proFlag ends up holding only the state of the last slot drawn,
			// and initFiefState reads it.
			if(times[index] > 0){
				// 剩余时间
				UtilAPI.drawString(
						SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",(String[][])null) + "：" 
								+UtilAPI.secondToClockType(times[index]) , 
						x, (itemY + ly) - iY + BasePaint.getFontHeight(), 
						0, 8321219);
				// Both values move together, so (itemY + ly) - iY does not shift this row.
				ly += BasePaint.getFontHeight();
				iY += BasePaint.getFontHeight();
				proFlag = true;
			}else{
				proFlag = false;
			}
		}
		BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);
	}

	public static void drawpromoney(int index, int realx, int realy, int realWidth, int comListPanel) {
		// The row is highlighted only while list focus is active and this row is the selected
		// fief.
		boolean color = ItemList_MainIDx == 0 &&  sel_pro == index;
		int Idx = Fief.getIdx(Fief_IDs[index]);

			short resId = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, Fief.getLevel(Idx)), 0);
			int height = BaseRes.getResHeight(resId, 0);
			
			int width = BaseRes.getResWidth(resId, 0);
			int drawY = realy + (comListPanel-height)/2;
			BaseRes.drawPng(resId, realx, drawY, 0);
			UtilAPI.drawString(Fief.getName(Idx), 5 + realx + width, drawY, 0, color ? 8321219 : UIHandler.SysFontColor[2]);
			UtilAPI.drawString(Fief.getCoinAdd(Idx) + "/" +  SentenceExtraction.getSentenceByTitle(1785, "di_标题时", (String[][])null), 5 + realx + width, drawY + BasePaint.getFontHeight(), 0, color ? UIHandler.SysFontColor[0] : 8421504);
	}
	public static void drawprofood(int index, int realx, int realy, int realWidth, int comListPanel) {
		boolean color = ItemList_MainIDx == 0 &&  sel_pro == index;
		int Idx = Fief.getIdx(Fief_IDs[index]);

			short resId = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(2, Fief.getLevel(Idx)), 0);
			int height = BaseRes.getResHeight(resId, 0);
			
			int width = BaseRes.getResWidth(resId, 0);
			int drawY = realy + (comListPanel-height)/2;
			BaseRes.drawPng(resId, realx, drawY, 0);
			UtilAPI.drawString(Fief.getName(Idx), 5 + realx + width, drawY, 0, color ? 8321219 : 8421504);
			UtilAPI.drawString(Fief.getFoodAdd(Idx) + "/" +  SentenceExtraction.getSentenceByTitle(1785, "di_标题时", (String[][])null), 5 + realx + width, drawY + BasePaint.getFontHeight(), 0, color ? UIHandler.SysFontColor[0] : 8421504);
	}

	public static void initInfoResource() {
		prostatus = 2;
		Expedition.initSource();
	}
	
	public static int runResource() {

		if(prostatus == 2) {
			return Expedition.runSource();
		}else if(prostatus == 3){
			int act = UtilAPI.runComTip();
			if(act == 0) { // 确定
				// The resource to give up is looked up by sel in the current Mine id list; mNum is
				// decremented locally without waiting for the server.
				Expedition.reqGiveUpResource(Mine.getIds()[sel]);
				
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(651, "di_提示放弃资源", (String[][])null));
				--mNum;
				return 0;
			}else if(act == 1) { // 取消
				// Cancelling returns to the source list state 2 without sending a request.
				prostatus = 2;
			}
		}else if(prostatus == 5) {
			return Expedition.runSource();	
		}
		return -1;
	}

	public static void drawResource() {

		if(prostatus == 2) {
			Expedition.drawSource();
		}else if(prostatus == 3){
			UtilAPI.drawComTip();	
		}else if(prostatus == 5) {
			Expedition.drawSource();	
		}
	}

	public static void initInfoResoPanel() {

		// 资源采集列表
		mNum = Role.getMineNum();
		Mine_IDs = Mine.getIds();
		// Button width: two gaps plus 40, e.g. GAP_X 10 gives 60.
		int width = GAP_X *2 + 40;

		// 返回按钮坐标
		int button_Height = UtilAPI.getButtonHeight(8);
		button_ItemlistReturn1 =  new int[]{
				(UtilAPI. ComSecondUI_X + UtilAPI. ComSecondUI_W) - width - 5,
				(UtilAPI. ComSecondUI_Y + UtilAPI. ComSecondUI_H) - 5 - button_Height,
				width,
				button_Height
		};
		
		// Minelength is 0 when there are no ids, so loops over the mine list never index a null
		// array.
		if(Mine_IDs != null){
			Minelength = Mine_IDs.length;
		}else{
			Minelength = 0;
		}
		
		fulishMine();

		ItemList_Idx = 0x01;
		ItemListIDx = 0x00; // 默认选择第一个

	}


	static void fulishMine() {
		int button_Height = UtilAPI.getButtonHeight(8);
		int resHeight =  BaseRes.getResHeight(2474, 0);
		// Content height minus the resource header, button, and 15+10+5 of margins.
		int realHeight = UtilAPI.ComSecondUI_CONTENT_H - 15 - resHeight - button_Height - 10 -5;	
		int realWidth = UtilAPI.ComSecondUI_W - 15;
		ItemList.destroy("resourcelist");
		// Row height is three font lines, never less than 60; for example a 16 px font gives 48,
		// which is raised to 60.
		if((comListPanel  = BasePaint.getFontHeight() * 3 ) < 60) {
			comListPanel = 60;
		}

		ItemList.newItemList("resourcelist", new short[] {
				(short)  (UtilAPI. ComSecondUI_X + 5) ,
				(short)   (UtilAPI.ComSecondUI_CONTENT_Y  + resHeight + 10),
				(short) realWidth,
				(short) realHeight 
		});
		// With no mine ids the list is left empty and no focus is set.
		if(Mine_IDs != null) {
			for(int i = 0; i < Minelength; ++i) {
				ItemList.addItem("resourcelist",comListPanel);
			}
			ItemList.setFocus("resourcelist", 0);
		}
	}
	
}
