package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

public class LoginNew {
	static int ChooseMainIdx;
	// focus in the server chooser: 0 server list, 1 command buttons, 2 recent server button
	static int ChooseServiceMainIdx;
	static short[] ContentTabPos;
	static byte Lstatus;
	static int RecentBox_H;
	static short[] ServiceTabPos;
	static int Small_BH;
	static int Small_BW;
	static byte Sstatus;
	//最近使用
	static short buttonRecent[];
	static int comLine_W;
	static byte[] fileDatas[];
	static String[] needUpdateFiles;
	static int newLoginCommon_H = 240;
	static int newLoginCommon_W = 360;
	public static int partition_choosed_Version;
	public static String partition_choosed_clientUrl;
	public static String partition_choosed_key;
	public static int partition_choosed_lastVersion;
	public static String[] partition_choosed_path;
	public static String partition_choosed_resourceUrl;
	public static int partition_choosed_state;
	public static String partition_choosed_url;
	static String scriptHttpPath[];
	static String[][] targetId;
	static String[][] targetName;
	static byte[][] targetStatus;
	static String[] targetTypeID;
	static String[] targetTypeName;
	// per category: 0 no servers, 100 list loaded, negative not requested yet
	static byte[] targetTypeStat;
	static int target_Idx;
	static int newLoginCommon_X = (BaseUtil.getScreenW()-LoginNew.newLoginCommon_W)/2;
	static int newLoginCommon_Y = (BaseUtil.getScreenH()-LoginNew.newLoginCommon_H)/2;
	static short[][] LableServiceTabId;
	static String lableTabService;
	static String comlistChooseService;
	static String serviceList;
	static final int[] STATE_COLOR;
	static String[] states;

	/**
	 * Always returns -1; every outcome is driven by side effects (tips, requests, or setForLogin).
	 * When the recent-server button is focused (ChooseMainIdx 2) and no recent server exists,
	 * nothing happens.
	 */
	static int LoginService() {
		if (ChooseMainIdx == 2) {
			if (targetName == null || targetName[0] == null || targetName[0].length == 0) {
				return -1;
			}
		}
		GameDef.setResourceHttpUrl(partition_choosed_resourceUrl);
		GameDef.setClientUpdataHttpUrl(partition_choosed_clientUrl);
		// A partition whose required version is newer than this client only shows a tip; login
		// does not proceed.
		if (partition_choosed_Version > GameDef.getVersion()) {
			UtilAPI.initNewComTip((byte) 0, Login.tips[29], (byte) 0);
			return -1;
		}
		// State 0 means the chosen partition shifts roles to another server, so the shift-server
		// URL is set before requesting the role transfer instead of logging in.
		if (partition_choosed_state == 0) {
			GameDef.setShiftServerHttpUrl(partition_choosed_url);
			UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1465, "di_联网转服角色", null), (byte) 0);
			reqShiftServerRole(partition_choosed_key);
			return -1;
		}
		setForLogin(partition_choosed_key, partition_choosed_Version, partition_choosed_lastVersion,
				partition_choosed_url, partition_choosed_resourceUrl, partition_choosed_path, partition_choosed_state);
		return -1;
	}

    static void initChooseService() {
       
    	RecentBox_H = Small_BH;
    	
		int tabHi = BaseRes.getResHeight(1876, 0);
		int resHi = BaseRes.getResHeight(4418, 0);  
    	int lableHC = BaseRes.getResHeight(1700, 0);
    	int lableIdx=0;
		String[] lableTitle= { "推荐", "全部", "挑战"};
		
    	// With no recent servers, the first category is skipped, so the tab labels start at
    	// category 1 and lableName is one shorter.
    	if(targetId[0].length<=0){
    		lableIdx = 1;
    	}
    	// Only category names matching one of lableTitle become tabs; lableCount caps the writes
    	// at the array length.
    	String[] lableName=new String[targetTypeName.length-lableIdx];
    	
    	int lableCount=0;
    	for (int i=lableIdx; i<targetTypeName.length; i++) {
  	    	for (int j = 0; j < lableTitle.length; j++) {
  	    		if(targetTypeName[i].equals(lableTitle[j])){
  	  	    		if(lableCount<lableName.length)
  	  	    			lableName[lableCount++] = targetTypeName[i];
  	    		}
			}
  	    	
  	    }
    	
		short[] LableServiceTabIdx = new short[lableCount];
    	for (int i = 0; i < lableName.length; i++) {
      	  for (int j = 0; j < lableTitle.length; j++) {
      		  if (lableTitle[j].equals(lableName[i])) {
      			// Stores the position i itself, not j, so tab ids are taken from LableServiceTabId
      			// in lableName order.
      			LableServiceTabIdx[i] = (short) i;
  	  	    		break;
  	  	    		}
			}
		}
		
      	LablePanel.destory(lableTabService);
      	
      	// The service tab area sits below the title image, the label image and the recent-server
      	// box, and the content area is the tab area minus the tab strip height.
      	ServiceTabPos = new short[] {
      			(short)(newLoginCommon_X+comLine_W),
      			(short)(newLoginCommon_Y+20+lableHC+resHi+RecentBox_H-2),
      			(short)(newLoginCommon_W-comLine_W*2),
      			(short)(newLoginCommon_H-40-resHi-RecentBox_H-Small_BH-tabHi+10)};
        ContentTabPos = new short[]{ServiceTabPos[0],(short)(ServiceTabPos[1]+tabHi+5),(short)(ServiceTabPos[2]-20),(short)(ServiceTabPos[3]-tabHi-10)};
 	  	//Lable服务器页面编号
        LablePanel.newLoginLablePanel(lableTabService, ServiceTabPos);
        for (int i = 0; i < lableCount; i++) {    
        	LablePanel.addTab(lableTabService,LableServiceTabId[LableServiceTabIdx[i]],null);
  	    }

        buttonRecent = new short[]{(short)(newLoginCommon_X+comLine_W),(short)(newLoginCommon_Y+20+lableHC+resHi),(short)(ServiceTabPos[2]),(short)(RecentBox_H)};
        	
      //服务器列表CommandList	
      	CommandList.destroy(comlistChooseService,true);
        CommandList.newCmdGroup(comlistChooseService);
        Command.newCmd("ServiceTabchoose", 28, 5979, 5979, "选择", (int) Small_BW);
        CommandList.addGroupCmd(comlistChooseService, "ServiceTabchoose",newLoginCommon_X+(comLine_W)+5,newLoginCommon_Y+(newLoginCommon_H-10-Small_BH));
        Command.newCmd("ServiceTabreturn", 28, 4415, 4415, "返回", (int) Small_BW);
        CommandList.addGroupCmd(comlistChooseService, "ServiceTabreturn",newLoginCommon_X + newLoginCommon_W-(comLine_W)-Small_BW-5,newLoginCommon_Y+(newLoginCommon_H-10-Small_BH));
        
	  	
        ItemList.destroy(serviceList);
		ItemList.newItemList(serviceList,  ContentTabPos );
		// Resetting target_Idx to -1 makes the first run treat the current tab as newly selected,
		// which loads or requests its list.
		ChooseServiceMainIdx = 0;
		target_Idx = -1;
	}

	static int runChooseService(){
		int keyStatus = 0;
		int buttonSelect = UtilAPI.runButtonSelect();
		if(buttonSelect==0){
			
			int lastType = target_Idx;
			LablePanel.run(lableTabService, 3);
			// Tab index is shifted by one so target_Idx lines up with the category arrays, where
			// index 0 holds the recent servers.
			target_Idx = LablePanel.getSelectIdx(lableTabService) + 1;
			
			// Key and pointer handling only runs when the tab did not change this frame; a tab
			// switch instead refreshes the list.
			if(lastType == target_Idx) {
				if(BaseInput.isPointerAction(1,buttonRecent[0],buttonRecent[1],buttonRecent[2],buttonRecent[3])) {
					ChooseServiceMainIdx = 2;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return -1;
				}
				if(BaseInput.isSingleKeyPressed(131072)) {
					ChooseServiceMainIdx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx(comlistChooseService,0);
			        BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(262144)) {
					ChooseServiceMainIdx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx(comlistChooseService,CommandList.getCmdNum(comlistChooseService)-1);
			        BaseInput.clearState();
				}
				 if (ChooseServiceMainIdx == 1) {
			        	if (CommandList.getSelectIdx(comlistChooseService) == 0&&BaseInput.isSingleKeyPressed(1)){
			        		ChooseServiceMainIdx = 0;
			        		BaseInput.clearState();
			        	}
			        } else if (ChooseServiceMainIdx == 2) {
			        	if(BaseInput.isSingleKeyPressed(2)){
			        		ChooseServiceMainIdx = 0;
			        		BaseInput.clearState();
			        	}else if(BaseInput.isSingleKeyPressed(65536)){
			        		keyStatus = 1;
			        		BaseInput.clearState();
			        	}
			        } 
			}else{               
				// A negative status means the categories were never requested. All categories from
				// 3 on are marked 100 and requested in one comma-separated call, e.g. ids "7","8"
				// give "7,8".
				if(targetTypeStat[target_Idx] < 0) {
					
					String typeIds = "";
					for (int i = 3;i < targetTypeStat.length;i++) {
						targetTypeStat[i] = 100;
						typeIds += (targetTypeID[i]+(i!=targetTypeStat.length-1?",":""));
					}
					reqServerList(typeIds);
				}else {
					initServiceList();
				}
			}
			//cmdServiceTab
			String str =CommandList.run(comlistChooseService,  ChooseServiceMainIdx==1 ? 3 :2);
			// Command ids ending in "2" act like pressing the confirm button; ending in "1" moves
			// focus to the command buttons.
			if (str.endsWith("2")) { 
				buttonSelect=2;
			}else if (str.endsWith("1")) {
				ChooseServiceMainIdx = 1;
			}  
			
			int sel = ItemList.runItemList(serviceList,  ChooseServiceMainIdx==0 ? 3 : 2);
			
			int totalItem = ItemList.getItemNum(serviceList);
			
			if (totalItem!=0){
				 // ItemList returns 10000 or more when an item is confirmed, which triggers a
				 // login choice; sel equal to the item count moves focus down to the buttons, -1
				 // up to the recent box.
				 if (sel >= 10000) {
					ChooseServiceMainIdx = 0;
					keyStatus= 1;
				 }else if (sel == ItemList.getItemNum(serviceList)) {
					ItemList.getItemNum(serviceList);
					ChooseServiceMainIdx = 1;
			        BaseInput.clearState();
				}else if (sel == -1) {
					ChooseServiceMainIdx = 2;
			        BaseInput.clearState();
				}else if(sel <= -100 ) {
					ChooseServiceMainIdx = 0;
				}
			}
		}
		// Returns -1 while the user is still choosing; otherwise chooseServiceRepain maps the
		// focus to the result.
		if(buttonSelect != 2 && keyStatus == 0)
			return -1;
		return chooseServiceRepain();
	}
	static void drawChooseService(){
		UtilAPI.drawBox(13, newLoginCommon_X, newLoginCommon_Y, newLoginCommon_W, newLoginCommon_H);
        LablePanel.draw(lableTabService);
    	CommandList.draw(comlistChooseService, ChooseServiceMainIdx==1, false);
        
        BaseRes.drawPng(4418, newLoginCommon_X+(newLoginCommon_W-BaseRes.getResWidth(4418, 0))/2, newLoginCommon_Y+10, 0);
        
        BaseRes.drawPng(1700, newLoginCommon_X+comLine_W+5, newLoginCommon_Y+ 10+BaseRes.getResHeight(4418, 0)+10, 0);
        
        UtilAPI.drawButton(buttonRecent[0],buttonRecent[1], ChooseServiceMainIdx==2?32: 33, buttonRecent[2], "", false);
        
        if(targetName != null && targetName[0] != null && targetName[0].length != 0){
	        	 RollField.draw("ServerRecentlyName", targetName[0][0], buttonRecent[0] + 5, buttonRecent[1] + (RecentBox_H - UIHandler.FontH) / 2, buttonRecent[2]-10, ChooseServiceMainIdx == 2 && BasePaint.getStringWidth(targetName[0][0])>buttonRecent[2] - 10, STATE_COLOR[3]);
	        	 UtilAPI.drawStokeText(states[targetStatus[0][0]], (buttonRecent[0]+ buttonRecent[2] - 20) - (BasePaint.getStringWidth(states[targetStatus[0][0]])) - 10,buttonRecent[1] + (RecentBox_H - UIHandler.FontH) / 2, STATE_COLOR[targetStatus[0][0]], 0, 0);
	    }else {
	        	String tipNullOfRecent = SentenceExtraction.getSentenceByTitle(1439, "di_无近信息", null);
	        	UtilAPI.drawStokeText(tipNullOfRecent, buttonRecent[0]+ 10 + 10,  buttonRecent[1] + (RecentBox_H - UIHandler.FontH) / 2, 0x7EF8C3, 0, 0);
	    }
	        //服务器列表
	       
	        if(ItemList.getItemNum(serviceList) <= 0) {
	        	 // target_Idx may still be -1 before the first run, so it is clamped to 0 before
	        	 // indexing targetTypeStat.
	        	 if(target_Idx == -1) target_Idx = 0;
	        	int stat = targetTypeStat[target_Idx];
        		// Status 0 shows "no servers", 100 "loading list", any other value "list failed".
        		String tip = stat == 0?SentenceExtraction.getSentenceByTitle(1440, "di_无服信息", null):stat == 100 ?SentenceExtraction.getSentenceByTitle(1441, "di_服务器列", null):SentenceExtraction.getSentenceByTitle(1442, "di_服列失败", null);
        		UtilAPI.drawStokeText(tip, ContentTabPos[0] + 10, ContentTabPos[1]+5,0x7EF8C3, 0, 0);
        	}else {
        		if(target_Idx == -1) target_Idx = 0;
        		ItemList.drawScroll(serviceList, ContentTabPos[0] + ContentTabPos[2] + 5, ContentTabPos[1] + 7, ContentTabPos[3]-14);
	    	
		  		int clip[] = BasePaint.getClip();
		  		BasePaint.setClip(ContentTabPos[0], ContentTabPos[1],ContentTabPos[2], ContentTabPos[3]-2);
		  		int posY = (ItemList.getPosInfo(serviceList))[4];
		  		int listItemH = (ItemList.getPosInfo(serviceList))[5];
		  		// Row height is the list height shared evenly, minus a 3-pixel gap; this divides
		  		// safely because the branch only runs with at least one item.
		  		int h = listItemH / ItemList.getItemNum(serviceList) - 3;
		  		int posX = ContentTabPos[0] + 3, posY1;
		  		int selectIndex = ItemList.getSelectIdx(serviceList);
		  		posY1 = ContentTabPos[1] + 3;
		  		int j = ContentTabPos[2];
		  		j -= 15;
		  		int w = BasePaint.getStringWidth("");
		
		  		for (int i = 0; i < ItemList.getItemNum(serviceList); i++) {
		  			int itemPos = ItemList.getItemPos(serviceList, i) - posY;
		  			
         			// Rows fully above or below the visible area are skipped; the clip set above
         			// hides partial overlap.
         			if (itemPos + h <= 0 || itemPos > (ContentTabPos[1]+ContentTabPos[3])){
         				continue;
         			}
		  			if (selectIndex == i && ChooseServiceMainIdx==0) {
		  				UtilAPI.drawButton(posX - 2, posY1 + itemPos + 1, 32, j  + 6 , "", false);
		  			}
		  			// Category 0 is the recent tab, whose rows show the "no recent info" text
		  			// instead of server names.
		  			if(target_Idx == 0) {
		  				String tipNullOfRecent = SentenceExtraction.getSentenceByTitle(1439, "di_无近信息", null);
		  				UtilAPI.drawStokeText(tipNullOfRecent, posX + 5, posY1 + itemPos + (h  - UIHandler.FontH) / 2, 0x7EF8C3, 0, 0);
		  			}
		  			else {
		  			UtilAPI.drawString(targetName[target_Idx][i], posX + 5, itemPos + posY1+(h  - UIHandler.FontH) / 2, 0, STATE_COLOR[3]);
		  			UtilAPI.drawString(states[targetStatus[target_Idx][i]], posX + j - BasePaint.getStringWidth(states[0]) -10, itemPos + posY1+(h  - UIHandler.FontH) / 2, 0, STATE_COLOR[targetStatus[target_Idx][i]]);
		  			}
		  		}
		  		
		  		// Restores the caller's clip, since the list clip would otherwise cut off later
		  		// drawing.
		  		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	        }
	}
    
	
	static void initServiceList() {
		ItemList.delAllItem(serviceList);
		// One list item per server id in the selected category; focus returns to the first row.
		int size = targetId[target_Idx].length;
		for (int i = 0;i<size;i++) {
			ItemList.addItem(serviceList,20);
		}
		
		 ItemList.setFocus(serviceList, 0);
	}
	/**
	 * Result 1 is the first command button (choose), 0 the other button (return), 2 the recent box
	 * or list.
	 */
	static int chooseServiceRepain() {
			if (ChooseServiceMainIdx==1){
				if (CommandList.getSelectIdx(comlistChooseService)==0){
					return 1;
				}else{
					return 0;
				}
			} else if (ChooseServiceMainIdx ==2) {		        	 
	        	return 2;
			} else if(ChooseServiceMainIdx == 0){
				return 2;
			}
			return -1;
	}
	public static void setForLogin(String key, int version, int lastVersion, String url, String resourceUrl, String[] scriptHttpPath, int state) {
		GameDef.setResourceHttpUrl(resourceUrl);
		GameDef.setGameHttpUrl(url);
		GameDef.setHttpVersion(lastVersion);
		// The third path entry, when present, is the base for the dynamic script update path.
		if (scriptHttpPath.length >= 3) {
			GameManager.updateDynamicsPath = scriptHttpPath[2] + "HDScript/";		
		}
		// States 0–2 only show the matching tip and do not log in.
		if (state == 0) {
			UtilAPI.initNewComTip((byte) 0, Login.tips[32], (byte) 0);
		} else if (state == 1) {
			UtilAPI.initNewComTip((byte) 0, Login.tips[33], (byte) 0);
		} else if (state == 2) {
			UtilAPI.initNewComTip((byte) 0, Login.tips[34], (byte) 0);
		} else {
		  // Logs in directly when the client is current, or when the last update prompt was under
		  // 604800000 ms (7 days) ago; otherwise the prompt time is saved and an update dialog is
		  // shown.
		  if (lastVersion <= GameDef.getVersion() || (PageMain.getCurTime() - GameManager.last_updateTime) < 604800000L){
			 
			BaseRes.addHttpResChannel(GameDef.getResourceHttpUrl(), scriptHttpPath[0], 5120);
			
			BaseRes.setResBufSize(GameManager.MEMORY[GameManager.getGameSet(12)]);
			// Platform 3 skips resource checks; otherwise a resource update runs first (Lstatus 6)
			// before login.
			if(BaseExt.getCurPatForm()!=3 && GameManager.isCheckUpdateResource()){
				initResourceUpdate(0,scriptHttpPath[1]);
				Lstatus=6;
			} else {
				Sstatus = 1;
				login();
				// Pending update data is cleared after login starts so an old update list is not
				// reused.
				needUpdateFiles =null;
				fileDatas =null;
			}
		  } else {
			 GameManager.saveLastUpTime(PageMain.getCurTime());
			 Lstatus = 5;
				String[] btnTxt = { "update", UtilAPI.tipCommandReturn };
				short[] word = {3295, 2547};
				String[] wordOld = {"版本更新",	"返回"};
				String[][] par = { 
					{ "当前版本", GameDef.getFullVersion() },
					{ "最新版本", lastVersion + "" }, };
				UtilAPI.initNewTip(SentenceExtraction.getSentenceByTitle(1515,"re_提示更最新版",par ), btnTxt, word,wordOld,0);
				// Paths are kept so the update dialog's button can start the update later.
				LoginNew.scriptHttpPath = scriptHttpPath;
		  }	
		}
	}
}
