package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class RoleManager{

	static byte statePopType;															//状态弹出框类型			0开启/归还 1延时/取消/归还 2延时/归还 3使用/归还 				
	static byte stateStatus;															//状态				0弹出框 1道具功能窗
	static byte stateChargeType;														//收费方式											
	static byte treaStatus;																//珍宝状态			0更多珍宝 2查看珍宝 5背包扩容 10充值
	
	static int status;																	//界面状态			6状态 8珍宝 
	//==============珍宝
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H;
	static int GAP_X;
	static int FontH;
	
	static int mainMenuIdx;
	static byte treasure_mainidx;														//珍宝主菜单焦点		0充值 1更多珍宝 2珍宝列表 3珍宝商城 4扩容
	static short[] treasure_chargeBtn;													//珍宝充值按钮
	static short[] treasure_moreItemBtn;												//更多珍宝按钮
	static short[] treasure_shop;														//珍宝商城
	static short[] boxBakPos;															//背景
	static int BOX_W;																	//珍宝外框宽度
	static int BOX_H;																	//珍宝按钮外框高度	
	static int BOX1_H;																	//珍宝列表外框高度
	static short[] treasure_Expan;														//扩容按钮
	//===========================================================
	static String[] SpeStateDec;
	static String[] SpeStateTitle;
	static short[] effectIds;															//状态ID
	static String[] effectDecs;															//状态描述
	static long[] stateIds;																//加成列表
	static byte[] itemActType;
	static int ItemStateLength;
	static boolean[] isSepOpen;
	static int RoleStateSel;
	static short[] contentTabPos;
	static short[] mainTabPos;
	static boolean isFirstUI;
	static int statusNum;
	/**
	 * Rebuilds the status list from stateIds and isSepOpen, keeping the previous focus index when
	 * one existed; nothing is added when stateIds is null.
	 */
	static void flushStateList() {
		final int selectIdx = ItemList.getSelectIdx("roleStatusList");
		ItemList.destroy("roleStatusList");																			
		ItemList.newItemList("roleStatusList", new short[] {
			contentTabPos[0], contentTabPos[1],
			(short)(contentTabPos[2]-10), 
			contentTabPos[3]
		});
		
		if (stateIds != null) {
			statusNum = 0;
			int len = stateIds.length; 
			if (isSepOpen != null) {
				for (int i = 0; i < isSepOpen.length; i++) {
					if(isSepOpen[i]) {
						len++;
					}
				}
			}else{
				len=stateIds.length;
			}
			
			ItemStateLength = len;
			for (int i = 0; i < len; i++) {
				int itemH = BasePaint.getFontHeight();
				// The first len-stateIds.length rows are the opened special-state rows; rows after
				// them map to stateIds/effectIds by subtracting that offset, e.g. 2 open specials
				// and 5 states give len 7 and row 4 maps to index 2.
				if(i>=len-stateIds.length) {
					int index=i-(len-stateIds.length);
					// A state with time left gets an extra text line (FontH+18); others only get
					// 12 pixels of padding, and statusNum counts just the timed ones.
					if(getEffectRemainTime(effectIds[index])>0) {
						itemH = itemH+FontH+18;
						statusNum++;
					}else{
						itemH = itemH+12;
					}
				}else{
					itemH = itemH+12;
				}
				ItemList.addItem("roleStatusList", itemH);
			}
			if (selectIdx >= 0) {
				ItemList.setFocus("roleStatusList", selectIdx);
			}
		}
	}
	
	 
	public static void initState(){
		status = 6;
	}
	
	/**
	 * Returns 0 when the state screen should close its current sub-window and -1 while it stays
	 * open.
	 */
	public static int runState(){
		if(stateStatus == 0){											//弹出框
			return runStatePop();
		}else if(stateStatus == 1){										//道具窗功能界面
			return FiefManager.runProp();
		}else if(stateStatus == 111){									//道具开启窗
			int k = FiefManager.runProp();
			if(k == 0){
				// FiefManager.runProp returning 0 means the prop window closed, so the state list
				// is refreshed before leaving.
				reqRoleStatusList();
			}
			return k;
		}else if(stateStatus == 112){									//状态取消提示
			int k = UtilAPI.runComTip();
			if(k == 0){
				stateChargeType = 1;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1806, "di_标题取消状态", null));
				// The selected row minus SpeStateTitle.length gives the index into stateIds and
				// itemActType, so the special rows before them must number exactly
				// SpeStateTitle.length.
				reqRoleStatusSet(
					(int)stateIds[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length],
					itemActType[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length], 
					stateChargeType
				);
				// The list is requested again right after the cancel request so the popup closes
				// onto refreshed states.
				reqRoleStatusList();
				return 0;
			}else if(k == 1){
				return 0;
			}
		}else if(stateStatus == 113){									//特殊功能插画
			int k = CountryManager.runIllu();
			if(k == 0){
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}
	

	

	
	
	public static void drawState(){
		if(stateStatus == 0){											//弹出框
			drawStatePop();
		}else if(stateStatus == 1){										//道具窗功能界面
			FiefManager.drawProp();
		}else if(stateStatus == 111){									//道具开启窗
			FiefManager.drawProp();
		}else if(stateStatus == 112){									//状态取消提示
			UtilAPI.drawComTip();
		}else if(stateStatus == 113){									//特殊功能
			// The illustration is picked by comparing the selected special title with localized
			// sentences, so these titles must match what SpeStateTitle holds.
			if(SpeStateTitle[RoleStateSel].equals(SentenceExtraction.getSentenceByTitle(1807, "di_标题师徒加成", null))){
				CountryManager.drawIllu(null, (short)3301);
			}else if(SpeStateTitle[RoleStateSel].equals(SentenceExtraction.getSentenceByTitle(245, "di_新手保护", null))){
				CountryManager.drawIllu(null, (short)7882);
			}else if(SpeStateTitle[RoleStateSel].equals(SentenceExtraction.getSentenceByTitle(1816, "di_标题王者之师", null))){
				CountryManager.drawIllu(null, (short)3302);
			}else{
				CountryManager.drawIllu(null, (short)2659);
			}
			
		}
	}
	
	
	/**
	 * Builds the centred popup for type 0 to 3; any other type leaves cmdName null and fails at
	 * cmdName.length.
	 */
	public static void initStatePop(int type){										//弹出框初始化
		statePopType = (byte)type;
		String[] cmdName = null;
		short[] cmdText = null;
		short[] cmdDesc = null;
		if(statePopType == 0){
			cmdName = new String[]{"stateopen", "statereturn"};
			cmdText = new short[]{2957, 2938};
			cmdDesc = new short[]{2957, 2938};
		}else if(statePopType == 1){
			cmdName = new String[]{"statedelay", "statecancel", "statereturn"};
			cmdText = new short[]{2959, 2937, 2938};
			cmdDesc = new short[]{2959, 2937, 2938};
		}else if(statePopType == 2){
			cmdName = new String[]{"statedelay", "statereturn"};
			cmdText = new short[]{2959, 2938};
			cmdDesc = new short[]{2959, 2938};
		}else if(statePopType == 3){
			cmdName = new String[]{"drenation", "statereturn"};
			cmdText = new short[]{3316, 2938};
			cmdDesc = new short[]{3316, 2938};	
			}
		// Height allows one type-7 button plus 10 pixels of spacing per command.
		int cmdH = cmdName.length*(UtilAPI.getButtonHeight(7)+10);
		int cmdW = GAP_X*2+50;
		// Old list and commands are destroyed first so a popup of another type never keeps stale
		// buttons.
		CommandList.destroy("statepop", true);
		for(int i = 0 ; i < cmdName.length ; i++){
			Command.destroy(cmdName[i]);
		}
		for(int i = 0 ; i < cmdName.length ; i++){
			Command.newCmd(cmdName[i], 7, cmdText[i], cmdDesc[i], "", cmdW);
		}
		if(CommandList.newCmdList("statepop", (SCREEN_W-cmdW)/2, (SCREEN_H-cmdH)/2, cmdW, cmdH)==0){
			for(int i = 0 ; i < cmdName.length ; i++){
				CommandList.addCmd("statepop", cmdName[i]);
			}
		}
	}
	
	
	

	
	public static int runStatePop(){
		String command = CommandList.run("statepop", 3);
		// This key moves focus to the last command, which is always statereturn in every popup
		// type.
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("statepop", CommandList.getCmdNum("statepop")-1);
			BaseInput.clearState();
		}
		// Only a command name ending in "2" is acted on; the suffix is cut off before matching
		// names.
		if(command.endsWith("2")){
			command = command.substring(0, command.length()-1);
			if(command.startsWith("stateopen")){								//开启 
				// Open and delay both start the same prop window with chargeType 0; only cancel
				// uses chargeType 1.
				FiefManager.initProp(itemActType[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length], 4418);
				stateStatus = 111;
				stateChargeType = 0;
				BaseInput.clearState();
			}else if(command.startsWith("statedelay")){							//延时
					FiefManager.initProp(itemActType[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length], 4418);
					stateStatus = 111;
					stateChargeType = 0;
					BaseInput.clearState();
			}else if(command.startsWith("statecancel")){			//取消状态
				BaseInput.clearState();
				stateStatus = 112;
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1826, "re_提示取消状态", 
						new String[][]{
							{"时间", UtilAPI.secondToClockType(getEffectRemainTime(effectIds[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length])/1000)},
							{"状态名", effectDecs[ItemList.getSelectIdx("roleStatusList")-SpeStateTitle.length]}
					}), 0);
			}else if(command.startsWith("drenation")){
				UIHandler.isDrawAlph = true;
				stateStatus = 113;
				CountryManager.initIllu(SpeStateDec[RoleStateSel]);
			}else if(command.startsWith("statereturn")){						//返回
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}
	

	
	
	public static void drawStatePop(){										//弹出框绘制	
		// The box is drawn 10 pixels larger on every side than the command list.
		UtilAPI.drawBox(4,
			CommandList.getPosInfo("statepop")[0]-10,
			CommandList.getPosInfo("statepop")[1]-10,
			CommandList.getPosInfo("statepop")[2]+20,
			CommandList.getPosInfo("statepop")[3]+20);
		CommandList.draw("statepop", true, false);
	}
	
	

	public static void initTabTreasure(){													//选择珍宝界面初始化
		BOX_W = contentTabPos[2];
		// The button box is two icon heights of resource 2005 plus 12 pixels; the list takes the
		// rest of the tab below the title line, a button row and this box.
		BOX_H = BaseRes.getResHeight(2005, 0)*2+12;
		BOX1_H = (contentTabPos[3]-FontH-UtilAPI.getButtonHeight(8)-BOX_H);
		treasure_chargeBtn = new short[]{
				(short)(contentTabPos[0]+contentTabPos[2]-(GAP_X*2+40)-5),
				(short)(contentTabPos[1]+FontH+(BOX_H-UtilAPI.getButtonHeight(8))/2),
				(short)(GAP_X*2+40),
				(short)UtilAPI.getButtonHeight(8)
		};
		treasure_moreItemBtn = new short[]{
				(short)(contentTabPos[0]+contentTabPos[2]-(GAP_X*2+60)),
				(short)(contentTabPos[1]+FontH+(BOX_H+1)),
				(short)(GAP_X*2+60),
				(short)UtilAPI.getButtonHeight(8)
		};
		treasure_shop = new short[]{
				(short)(contentTabPos[0]-3),
				(short)(mainTabPos[1]+mainTabPos[3]+3),
				treasure_moreItemBtn[2],
				(short)UtilAPI.getButtonHeight(8)
		};
		treasure_Expan = new short[]{
				treasure_chargeBtn[0],
				(short)(boxBakPos[1]+10),
				treasure_chargeBtn[2],
				(short)UtilAPI.getButtonHeight(8)
		};
		// Focus is read before destroy because destroy drops it; it is restored only when
		// isFirstUI is set, clamped to the last item if the depot shrank.
		final int selectIdx = ItemList.getSelectIdx("treasure");
		ItemList.destroy("treasure");
		ItemList.newItemList("treasure", new short[]{
				contentTabPos[0], 
				(short)(treasure_moreItemBtn[1]+treasure_moreItemBtn[3]+1),
				(short)(contentTabPos[2]-10), 
				(short)BOX1_H
		});
		for(int i = 0 ; i < Depot.getIds().length ; i++){
			ItemList.addItem("treasure", 60);
		}
		// After rebuilding, focus always starts in the treasure list (index 2).
		treasure_mainidx = 2;
		if(isFirstUI){
			if (selectIdx > Depot.getIds().length-1) {
				ItemList.setFocus("treasure", Depot.getIds().length-1);
			}else{
				ItemList.setFocus("treasure", selectIdx);
			}
		}


	}
	
		
	
	public static int runTabTreasure(){
		// A depot refresh rebuilds the layout and list before any input is handled this frame.
		if(Depot.getIsRefresh()){
			setFlushTrease(0);
			initTabTreasure();
		}
		if(BaseInput.isPointerAction(1, treasure_chargeBtn[0], treasure_chargeBtn[1], treasure_chargeBtn[2], treasure_chargeBtn[3])){
			treasure_mainidx = 0;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, treasure_moreItemBtn[0], treasure_moreItemBtn[1], treasure_moreItemBtn[2], treasure_moreItemBtn[3])){
			treasure_mainidx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, treasure_shop[0], treasure_shop[1], treasure_shop[2], treasure_shop[3])){
			treasure_mainidx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(131072)){
			treasure_mainidx = 3;
			choosedTabTreasure();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, treasure_Expan[0], treasure_Expan[1], treasure_Expan[2], treasure_Expan[3])){
			treasure_mainidx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else{
			// Arrow keys move between buttons only while focus is off the list; the list consumes
			// keys when index is 2.
			if(treasure_mainidx != 2){				//左右上下
				if(BaseInput.isSingleKeyPressed(2)){
					if(treasure_mainidx == 2 && ItemList.getItemNum("treasure") <= 0){
						treasure_mainidx = 3;
					}else{
						// Moving down from the shop button returns 2 to the caller instead of
						// changing focus.
						if(treasure_mainidx == 3){
							return 2;
						}
						if(treasure_mainidx == 4){
							treasure_mainidx = 0;
						}else if(treasure_mainidx == 0){
							treasure_mainidx = 1;
						}else if(treasure_mainidx == 1){
							treasure_mainidx = 2;
						}else if(mainMenuIdx == 1){
							treasure_mainidx = 0;
						}
						
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(1)){
					if(treasure_mainidx == 1){
						treasure_mainidx = 0;
					}else if(treasure_mainidx == 0){
						BaseInput.clearState();
						treasure_mainidx = 4;
					}else if(treasure_mainidx == 3){
						treasure_mainidx = 2;		
					}else if(mainMenuIdx == 1){
						treasure_mainidx = 3;
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(65536)){
					choosedTabTreasure();
					BaseInput.clearState();
				}
			}
			// Mode 3 lets the list take input only while it has focus; mode 2 keeps it passive.
			int listStatus = ItemList.runItemList("treasure", (treasure_mainidx!=2)?2:3);
			// A result of -100 or lower puts focus back on the list.
			if(listStatus <= -100){
				mainMenuIdx = 0;
				treasure_mainidx = 2;
				BaseInput.clearState();
			}
			if (treasure_mainidx == 2) {
				// An empty list cannot hold focus, so it moves to the more-treasure button.
				if(ItemList.getItemNum("treasure") <= 0 && mainMenuIdx == 0 && treasure_mainidx == 2){
					treasure_mainidx = 1;
				}else if(listStatus >= 10000){
					choosedTabTreasure();
				}else if (listStatus <= -100) {
					mainMenuIdx = 0;
					treasure_mainidx = 2;
					BaseInput.clearState();
				}else if (listStatus == ItemList.getItemNum("treasure") && mainMenuIdx == 0 && treasure_mainidx == 2) {
					treasure_mainidx = 3;
				}else if(listStatus == -1){
					mainMenuIdx = 0;
					treasure_mainidx = 1;
					BaseInput.clearState();
				}
			}
		}
		return -1;
	}
	
	
	
	
	/**
	 * Acts on treasure_mainidx: 0 recharge, 1 more treasures, 2 view the focused item, 3 shop, 4
	 * expand the bag.
	 */
	public static void choosedTabTreasure(){
		if(treasure_mainidx == 0){											//充值
			status = 8;
			treaStatus = 10;
			Recharge.init();
			UIHandler.isDrawAlph = true;
		}else if(treasure_mainidx == 1){									//更多珍宝
			status = 8;
			treaStatus = 0;
			RoleManager.initTreasure();
		}else if(treasure_mainidx == 2){									//查看珍宝
			status = 8;
			isFirstUI = true;
			treaStatus = 2;
			// The view text is the item description followed by its effect description, both for
			// the focused depot id.
			RoleManager.initlook(Item.getDec(Depot.getIds()[ItemList.getSelectIdx("treasure")]) + Item.getEffectDec(Depot.getIds()[ItemList.getSelectIdx("treasure")]), true);
			UIHandler.isDrawAlph = true;
		}else if(treasure_mainidx == 4){									//扩容 
			int maxDepotSize = Depot.getCurDepotMax();
			// When the bag is already at its limit only a tip is shown and status stays unchanged.
			if(maxDepotSize >= Depot.getDepotMax()){
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1851, "di_提示背包已上限", null));
			}else{
				status = 8;
				treaStatus = 5;
				String content = SentenceExtraction.getSentenceByTitle(1852, "di_说明背包扩容", null);
				// Below 300 uses the base expansion text, 300 to 399 the VIP1 text, 400 and above
				// the VIP2 text.
				if(maxDepotSize >= 300 && maxDepotSize < 400){			//VIP1  
					content = SentenceExtraction.getSentenceByTitle(2901, "di_说明背包扩容_VIP1", null);
				}else if(maxDepotSize >= 400){							//VIP2
					content = SentenceExtraction.getSentenceByTitle(2902, "di_说明背包扩容_VIP2", null);
				}
				initComPanel(content, (short)2887, null, null, (short)2855, false);
				UIHandler.isDrawAlph = true;
			}
		}else if(treasure_mainidx == 3){									//珍宝商城
			PageMain.setStatus(28);
			Mall.init();
		}
	}
	
}
