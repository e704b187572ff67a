/*
 * Drives the transition screen shown while a fief, fight, world map, instance or guided scene is
 * prepared. init saves the current page status, switches the page to status 58 and picks a phase:
 * a download confirmation when isNeedLoad finds resource ids still missing, otherwise the loading
 * phase. run and draw then dispatch each frame on the shared status field. The per-type resource
 * id lists in needResIds, where -1 marks a resource already held, and the flags in downloadStatus
 * are shared by the confirmation dialog, the progress screens and runDownloadBackstage, which
 * marks a type finished so the dialog rebuilds its buttons. runLoading frees the previous scene's
 * resources, starts the target scene and records the loaded type in temploadtype so a repeat entry
 * can skip cleanup.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class SceneLoading { // 场景加载页面
	
	//场景类型
	public static final int SCENETYPE_FIEF = 0;//领地
	public static final int SCENETYPE_FIGHT = 1;//战斗
	public static final int SCENETYPE_WORLD_MAP = 2;//世界地图
	/**
	 * Passed to GameCopyer.initial once the battle scene file is loaded; set through
	 * setGameCopyerState.
	 */
	static int gameCopyerState;
	public static final int SCENETYPE_GAMECOPYER = 3;//副本
	/**
	 * Target scene of the current load, one of the SCENETYPE constants; it also indexes
	 * downloadStatus and, for types 0 and 1, needResIds.
	 */
	static int sceneType;
	public static final int SCENETYPE_FORCEGUID = 4;
	
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	
	//前段需下载资源
	static final int STATUS_DOWNLOAD_CONFIRM_TIP = 1;//下载确认提示
	static final int STATUS_DOWNLOADING = 2;//资源下载中
	static final int STATUS_DOWNLOAD_FAIL_TIP = 3;
	static final int STATUS_LOADING = 4;//加载中
	static int confirmTipW = 235;
	static int confirmTipH = 150;
	/**
	 * Centres the dialog on screen, e.g. a 240-pixel-wide screen gives (240-235)/2 = 2.
	 */
	static int confirmTipX = (SCREEN_W - confirmTipW)/2;
	static int confirmTipY = (SCREEN_H - confirmTipH)/2;
	static int button8H = UtilAPI.getButtonHeight(8);
	static final String confirmTipCmdListName = "dlConfirm";
	static byte[] curDownloadTypes;
	static byte[] downloadStatus;//分别为领地，战斗资源下载状态，0，不需下载，1，下载中，2，暂停，3，下载完成
	/**
	 * Resource id lists per scene type, filled by loadResInfo; an entry becomes -1 once the
	 * resource is known to be stored, so a list is complete when no entry is 0 or above.
	 */
	static short[][] needResIds;
	/**
	 * Set when the dialog opens so the dimming overlay is painted once, beneath the dialog,
	 * instead of being stacked every frame.
	 */
	static boolean isDrawAlph;
	
	//当前坑资源加载类型
	static int status;
	/**
	 * Page status saved by init; initLoading restores it for a fight that needed no download.
	 */
	static int tempStatus;
	/**
	 * -1 tells runLoading to use the current fief; runLoading sets it back to -1 after each fief
	 * load.
	 */
	static long fiefId = -1L;
	static long fightId;
	static int reqFightType;
	static int backstageType = -1;
	
	/**
	 * Scene type of the last runLoading pass; equality with sceneType lets a world map load skip
	 * freeing resources and decides whether draw shows the common tip on non-3 platforms.
	 */
	static int temploadtype = -1;
	
	private static String resLoadBack = "loading1/back";//加载背景
	private static String resLoadProgress = "loading1/progress";
	private static String resLoadSpr = "loading1/spr";
	private static String resLoadText_data = "loading2/data";
	private static String resLoadText_scene = "loading2/scene";
	private static String resLoadText_login = "loading2/login";
	private static String resLoadText_dian = "loading2/dian";
	private static String resLoadText_num = "loading2/num";
	 
	/**
	 * Milliseconds between steps of the animated dots in drawLoading.
	 */
	private static final int DIAN_FRAME_DELAY = 200;
	
	private static long dian_frame_time;
	private static int dian_frame_idx;
	
	public static void init(int sceneType) {
		// Saved before the page switches to status 58 so a fight loaded without a download can go
		// back to it.
		tempStatus = PageMain.getStatus();
		PageMain.setStatus(58);
		SceneLoading.sceneType = sceneType;
		
		if(isNeedLoad(sceneType)) { 
			initDownloadConfirmTip();
    	} else {
    		initLoading(0);
    	}
		UtilAPI.setTipIsAlph(true);
	}
	
	public static int run() {
		switch (status) {
		case STATUS_DOWNLOAD_CONFIRM_TIP:
			runDownloadConfirmTip();
			break;
		case STATUS_DOWNLOADING:
			runDownloading();
			break;
		case STATUS_DOWNLOAD_FAIL_TIP:
			runDownloadFailTip();
			break;
		case STATUS_LOADING:
			runLoading();
			break;
		}
		return 0;
	}
	
	public static void draw() {
		switch (status) {
		case STATUS_DOWNLOADING:
			drawDownloading();
			break;
		case STATUS_DOWNLOAD_CONFIRM_TIP:
			drawDownloadConfirmTip();
			break;
		default:
			// Platform 3 reports scene file loading through getResLoadState, so its loading phase
			// draws that progress; other platforms show the common tip instead.
			if(BaseExt.getCurPatForm() == 3)
			{
				if(status == STATUS_LOADING)
				{
					UIHandler.drawBakBufImage();
					String loadResName = "worldScene";
					if(sceneType == SCENETYPE_FIGHT || sceneType == SCENETYPE_GAMECOPYER || sceneType == SCENETYPE_FORCEGUID)loadResName = "battleScene";//res名字
					String loadResState = BaseExt.getResLoadState("sc/"+loadResName+".sc");
					// Null means the scene file is loaded; otherwise the state is split on commas,
					// the first field going in as needSize and the second as curSize, so a state
					// of "1,45" draws the scene label and a bar 45 percent full.
					boolean isLoadEnd = loadResState == null;
					if(!isLoadEnd)//资源没读取完
					{
						String[] tempLoad = ExtAPI.split(loadResState, ",");
						int needSize = BaseUtil.intValue(tempLoad[0]);
						int curSize = BaseUtil.intValue(tempLoad[1]);
						
						drawLoading(loadResName, needSize, curSize, UtilAPI.AllTip);
					}
				}
			}
			else
			{
				// On other platforms the common tip is drawn while the target differs from the
				// last loaded type or a tip is active.
				if(temploadtype != sceneType || UtilAPI.isTip())
				{
					UtilAPI.drawComTip();
				}
			}
			break;
		}
	}
	
	static void initDownloadConfirmTip() { 
		status = STATUS_DOWNLOAD_CONFIRM_TIP;
		isDrawAlph = true;
		initDownLoadState(sceneType); 
	} 
	static int runDownloadConfirmTip() { 
		runDownloadState();
		return 0;  
	}
	static void drawDownloadConfirmTip() {  
		drawDownloadState(); 
	}	 
	
	/**
	 * Rebuilds the dialog's command group from downloadStatus: a pause or start button for each
	 * type that is downloading (1) or paused (2), a return button, and a confirm button when the
	 * current scene's download has not been requested. With downloadStatus {1,0,0} and sceneType 1
	 * there is one pause button for type 0, curDownloadTypes becomes {0}, and both confirm and
	 * return appear.
	 */
	static void initDownLoadState(int sceneType) { 
		int fontH = BasePaint.getFontHeight();
		
		if(downloadStatus == null)downloadStatus = new byte[3];
		 
		int cmdX = confirmTipX + confirmTipW - 10 - 50;//按钮右对齐
		int cmdY = confirmTipY + 10;
		
		// Destroying first lets the method rerun after a state change without leaving stale
		// commands in the group.
		CommandList.destroy(confirmTipCmdListName, true);
		CommandList.newCmdGroup(confirmTipCmdListName);
		int cmdIdx = 0;
		for (int i = 0; i < downloadStatus.length; i++) {
			String cmdName = "dl"+i+"_";
			
			if(downloadStatus[i] == 1 || downloadStatus[i] == 2)//下载中，暂停
			{
				int showRes = 3196;
				if(downloadStatus[i] != 1)showRes = 3193;
				Command.newCmd(cmdName, 8, showRes, showRes, downloadStatus[i] == 1 ? "暂停" : "启动", 50);//暂停按钮
				// Counted before placement, so the first button already sits one double row below
				// cmdY.
				cmdIdx++;
				
				CommandList.addGroupCmd(confirmTipCmdListName, cmdName, cmdX, cmdY+(fontH+1)*2*cmdIdx-button8H);
			}
		}
		
		// Filled in the same order the buttons were added, so a button's select index in the group
		// equals its position here; runDownloadState relies on that mapping.
		curDownloadTypes = new byte[cmdIdx];//需下载类型
		for (int i = 0, curIdx = 0; i < downloadStatus.length; i++) {
			if(downloadStatus[i] == 1 || downloadStatus[i] == 2)
			{
				curDownloadTypes[curIdx] = (byte)i;
				curIdx++;
			}
		}
		
		//确认返回按钮
		int btnY = confirmTipY + confirmTipH-button8H-5;
		Command.newCmd("dlReturn", 8, 2547, 2547, "返回", 50);
		// Once the current scene's download is requested, running, paused or done, only the return
		// button is offered, centred.
		if(downloadStatus[sceneType] != 0) {
			CommandList.addGroupCmd(confirmTipCmdListName, "dlReturn", confirmTipX+(confirmTipW-50)/2, btnY );
		}else {
			Command.newCmd("dlSure", 8, 2570, 2570, "确定", 50);
			CommandList.addGroupCmd(confirmTipCmdListName, "dlSure", confirmTipX+5, btnY);
			CommandList.addGroupCmd(confirmTipCmdListName, "dlReturn", confirmTipX+confirmTipW-5-50, btnY);
		}
		CommandList.setSelectIdx(confirmTipCmdListName, "dlReturn");
	} 
	
	static void runDownloadState() {
		// A full storage channel replaces the dialog with the failure tip before any input is
		// handled.
		if(BaseRes.isRmsChannelSpaceFull()) {
			initDownloadFailTip();
			return;
		}
		
		// A type that runDownloadBackstage marked done (3) triggers a rebuild that drops its
		// button; input is cleared so the same press is not applied to the rebuilt group.
		for (int i = 0; i < curDownloadTypes.length; i++) {
			if(downloadStatus[curDownloadTypes[i]] == 3) {
				initDownLoadState(sceneType);
				BaseInput.clearState();
				return;
			}
		}
		
		String cmd = CommandList.run(confirmTipCmdListName, 3);
		
		// Only a result ending in 2 is acted on; any other result from CommandList.run leaves the
		// state unchanged.
		if (!cmd.endsWith("2"))return;// 如果没有点击一个按钮直接返回
		
		if(cmd.indexOf("dlReturn") >= 0) 
		{
			PageMain.invokeReturn(); 
		}
		else if (cmd.indexOf("dlSure") >= 0) 
		{
			downloadStatus[sceneType] = 1;//ok the download the resource
			initDownLoadState(sceneType);
		}
		else
		{
			// Reached only for a pause or start button; those were added before confirm and
			// return, so the select index maps straight into curDownloadTypes.
			byte curIdx = CommandList.getSelectIdx(confirmTipCmdListName);
			byte curType = curDownloadTypes[curIdx];
			
			String cmdName = "dl"+curType+"_";
			
			// Toggles between downloading (1) and paused (2), and relabels the button and swaps
			// its icon to offer the opposite action.
			if(downloadStatus[curType] == 1)
			{
				downloadStatus[curType] = 2;// DOWNLOAD_STOP
				Command.resetDec(cmdName, "启动");
				Command.resetShowRes(cmdName, 3193, 3193);
			}
			else
			{
				downloadStatus[curType] = 1;// DOWNLOAD_RUN
				Command.resetDec(cmdName, "暂停");
				Command.resetShowRes(cmdName, 3196, 3196);
			}
		}
		BaseInput.clearState();
	}
	
	/**
	 * Paints the dialog: a progress row for each entry of curDownloadTypes, then a footer message
	 * and the command group.
	 */
	static void drawDownloadState() {
		int fontH = BasePaint.getFontHeight();;
		
		if(isDrawAlph) { 
			isDrawAlph = false;
			UIHandler.fillAlphaRect(0x1a2a02, 80, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		 
		UtilAPI.drawBox(4, confirmTipX, confirmTipY, confirmTipW, confirmTipH);
		
		int padding = 5;
		int x = confirmTipX+padding;
		int w = confirmTipW-padding*2;
		int h = confirmTipH-padding*2-button8H;
		int y = confirmTipY+padding;
		
		UtilAPI.drawBox(5, x, y, w, h);
		
		int curX = x+padding;
		int curY = y+padding;
		for (int i = 0; i < curDownloadTypes.length; i++) {
			byte curType = curDownloadTypes[i];
			
			int needResNum = needResIds[curType].length;
			if(needResNum == 0)needResNum = 1;
			int allLoadSize = 0;
			for (int j = 0; j < needResNum; j++) {
				if(needResIds[curType][j] < 0)allLoadSize++;
			}
			
			// Completed entries are those already set to -1; with 3 of 8 done the bar shows
			// 3*100/8 = 37 percent.
			int percent = allLoadSize*100/needResNum;
			
			BasePaint.setColor(0x7ef8c3);
			String tip = SentenceExtraction.getSentenceByTitle(1943,"re_提示下载进度",new String[][]{{"场景名",curType == 0 ? SentenceExtraction.getSentenceByTitle(1984, "di_标题封地",(String[][])null) : SentenceExtraction.getSentenceByTitle(118,"di_战斗",(String[][])null)}
			,{"下载进度",allLoadSize+"/"+needResNum}});
			BasePaint.drawString(tip, curX, curY, 0);
			
			curY+=fontH*2;
			
			int barW = w-padding*2-60;
			UtilAPI.drawLoading2(curX, curY, barW, percent, 1);
			
			tip = percent+"%"+"【"+(downloadStatus[curType] == 1 ? SentenceExtraction.getSentenceByTitle(1933, "di_标题下载中",(String[][])null)+"..." : 
				SentenceExtraction.getSentenceByTitle(1934, "di_标题暂停中",(String[][])null))+"】";
			BasePaint.drawString(tip, curX + (barW-BasePaint.getStringWidth(tip))/2, curY - fontH, 0);
			
			curY+=padding;
		}
		
		BasePaint.setColor(0x7ef8c3);
		String tip = "";
		// The footer asks to download the current scene when that download has not been requested;
		// if progress rows are present it is moved up to just above the buttons so it does not
		// cover them.
		if(downloadStatus[sceneType] == 0) {
			tip = SentenceExtraction.getSentenceByTitle(1945,"re_提示场景提示下载",new String[][]{{"场景名",sceneType == 0 ? SentenceExtraction.getSentenceByTitle(1984, "di_标题封地",(String[][])null) : 
				SentenceExtraction.getSentenceByTitle(118,"di_战斗",(String[][])null)}});
			
			if(curDownloadTypes.length > 0)
			{
				curY = confirmTipY+confirmTipH-button8H-5-fontH*2-5;
			}
		}else
		{
			// When the current scene is requested and no rows remain, the footer reports that
			// resources are finished; otherwise it stays empty.
			if(curDownloadTypes.length == 0)tip = SentenceExtraction.getSentenceByTitle(1935, "di_提示资源下完",(String[][])null);
		}
		BasePaint.drawStrRect(tip, confirmTipX+10, curY, confirmTipX+10, curY, confirmTipW-20, 100, 1);
		
		CommandList.draw(confirmTipCmdListName, true);
	} 
	
//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	static void initDownloading() { 
		// Switches to the cancellable big tip whose text carries the done/total count.
		status = STATUS_DOWNLOADING;
		
		UtilAPI.initComBigTip(getDownloadingTip(), 2); 
	} 
	static int runDownloading() {
		// The tip text is refreshed each frame, and building it also advances needResIds through
		// getCurLoadSize.
		UtilAPI.setTipString(getDownloadingTip());
		
		if(BaseRes.isRmsChannelSpaceFull()) {
			initDownloadFailTip();
			return 0;
		}
		// Download finished: loading starts with relationPrevious 1, so a fight leaves through
		// invokeReturn instead of restoring the saved status.
		if(isEndLoad()) {
			initLoading(1);
			return 0;
		}else { 
			// A result of 0 from the tip is treated as cancel: the pending loading list is closed
			// and, unless the temp status is already 6 or 13, it is set to 6 before returning.
			if(UtilAPI.runComTip() == 0) {
				//取消资源下载 
				BaseRes.closeLoadingList();
				UtilAPI.setIsTip(false);
				int tempStatus = PageMain.getTempStatus();
				if(tempStatus != 6 && tempStatus != 13) {
					PageMain.setTempStatus(6);
				} 
				PageMain.invokeReturn();
				BaseInput.clearState();
				return 0;
			}
		}
		return 0;
	}
	
	private static String getDownloadingTip() {
		int size = getCurLoadSize();
		return SentenceExtraction.getSentenceByTitle(1944,"re_提示资源加载进度",new String[][]{{"场景名",sceneType == 0 ? SentenceExtraction.getSentenceByTitle(1984, "di_标题封地",(String[][])null) : 
			SentenceExtraction.getSentenceByTitle(118,"di_战斗",(String[][])null)},{"进度",size+"/"+needResIds[sceneType].length}});
	}
	/**
	 * Counts the current scene's resources that are stored. With the list {-1, 12, 30, -1}, where
	 * 12 is present and 30 is not, it counts the first -1, clears 12 and marks it -1, stops
	 * probing at 30, still counts the last -1, and returns 3.
	 */
	static int getCurLoadSize() {
		int size = 0;
		boolean isLoadedResEnough = true;
		for (int i = 0; i < needResIds[sceneType].length; i++) {
			short curRes = needResIds[sceneType][i];
			if(curRes >= 0) {
				// After the first pending entry that is not present, later pending entries are not
				// probed, so progress advances along the list in order.
				if(isLoadedResEnough && BaseRes.isResExist(curRes)) {
					// A present resource is cleared and its entry set to -1, so the list itself
					// records progress and later calls skip it.
					BaseRes.clearRes(curRes);
					needResIds[sceneType][i] = -1;
					size++;
				}else{
					isLoadedResEnough = false;
				}
				continue;
			}
			size++;
		} 
		return size;
	}
	static void drawDownloading() {
		int fontH = BasePaint.getFontHeight();;
		UtilAPI.drawComTip(); 
		
		int curSize = getCurLoadSize();
		int percent = curSize*100/needResIds[sceneType].length;
		
		int x = UtilAPI.tipBakX+20;
		int y = UtilAPI.tipBakY+UtilAPI.tipBakH-40;
		int w = UtilAPI.tipBakW-40;
		UtilAPI.drawLoading2(x, y, w, percent, 1);
		
		BasePaint.setColor(0x7ef8c3);
		// A nonzero count that rounds down to 0 percent is shown as 1 percent, e.g. 1 of 150 gives
		// 0 and is drawn as 1%.
		String tip = (percent == 0&&curSize>0 ? 1 : percent)+"%";
		BasePaint.drawString(tip, x + (w-BasePaint.getStringWidth(tip))/2, y - fontH - 2, 0);
	} 
//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	static void initDownloadFailTip() { 
		// Shown when the storage channel is full; dismissing it closes the loading list and leaves
		// the page.
		status = STATUS_DOWNLOAD_FAIL_TIP;
		
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1936,"di_提示缓存不足",(String[][])null));
	} 
	static int runDownloadFailTip() { 
		if(UtilAPI.runComTip() == 0) {
			BaseRes.closeLoadingList();
			PageMain.invokeReturn();
		}
		return 0;
	}
//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	static void initLoading(int relationPrevious) { 
		status = STATUS_LOADING;
		
		//加载拉起战斗
		if(sceneType == SCENETYPE_FIGHT) {   
			// On platform 3 the battle request waits until runLoading sees the battle scene file
			// loaded, and the tip is created hidden.
			if(BaseExt.getCurPatForm() == 3)
			{
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1937,"di_提示战斗载入",(String[][])null));
				UtilAPI.setIsTip(false);
			}
			else
			{
				// On other platforms the fief maps and images are freed, the battle is requested
				// at once and the page leaves the loading screen straight away.
				BaseRes.clearMap("newfiefmap", false);
				BaseRes.clearMap(FiefScene.mapName, false);
				BaseRes.clearAllImg();
				
				if(!Properties.getMacrosOs().equals("j2me"))//java下需要释放资源文件
					BaseRes.clearRes();
				
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1938,"di_提示进入战斗",(String[][])null));
				UtilAPI.SetDrawAlph(false);
				
				//向服务器请求战斗信息
				Fight.reqBattleInfo(fightId,reqFightType);
				//返回原场景 
				UtilAPI.setIsTip(true);
				
				// 0 means init went straight to loading, so the status it saved is restored; 1
				// means the download screen led here, so invokeReturn is used.
				if(relationPrevious == 0) {
					PageMain.setStatus(tempStatus);
					PageMain.setTempStatus(tempStatus);
				}else { 
					PageMain.invokeReturn();
				}
			}
		}else {
			// A tip already showing is kept; otherwise a connect tip is prepared but hidden.
			if(!UtilAPI.isTip()) { 
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1939,"di_提示进入场景",(String[][])null));
				UtilAPI.setIsTip(false);
			}
		}
	} 
	static int runLoading() { 
		if(sceneType == SCENETYPE_FIEF) { 
			// Without an id from setFiefId, the current fief's id is used, falling back to the
			// first fief when the index is out of range.
			if(fiefId < 0) {
				int curFiefIdx = FiefScene.getCurFiefIdx();
				fiefId = Fief.getId(0);
				if(curFiefIdx >= 0 && curFiefIdx < Fief.getCurFiefs().length) {
					fiefId = Fief.getId(curFiefIdx);					
				}
			}
			
			//封地需要释放的资源 
			if(temploadtype != 0) {
				BaseRes.clearAllImg();
				BaseRes.clearSprites(true);
				
				if(!Properties.getMacrosOs().equals("j2me"))//java下需要释放资源文件
					BaseRes.clearRes();
			}
			// Client UI level 1 opens FiefNewScene with page status 9; any other level opens
			// FiefScene with status 13.
			if(GameManager.getClientUiLevel() == 1) {
				FiefScene.destroyBuild();
				PageMain.setStatus(9);  
				FiefNewScene.init(fiefId);
			}else {
				FiefScene.init(fiefId); 
				PageMain.setStatus(13);
			}
			
			UtilAPI.setIsTip(false);
			// Reset so the next fief load derives the id again unless setFiefId is called first.
			fiefId = -1;
		}else { 
			if(sceneType == SCENETYPE_WORLD_MAP)
			{
				boolean isLoadEnd = true;
				// Only platform 3 reports load state; elsewhere isLoadEnd stays true and the world
				// opens on the first pass.
				if(BaseExt.getCurPatForm() == 3)
				{
					String loadResState = BaseExt.getResLoadState("sc/worldScene.sc");
					isLoadEnd = loadResState == null;
					
					UtilAPI.setTipString(isLoadEnd ? SentenceExtraction.getSentenceByTitle(1940,"di_提示场景加载",(String[][])null) : loadResState);//是否加载完毕的提示
					UtilAPI.resetTipShowTimeCount();
					UtilAPI.setIsTip(false);
				}
				
				if(isLoadEnd) { 
					// A repeat world map load skips freeing maps, images and sprites.
					if(temploadtype == sceneType) { 
						PageMain.setStatus(6);
						World.init();	 
					} else { 
						BaseRes.clearMap("newfiefmap", false);
						BaseRes.clearMap(FiefScene.mapName, false);
						BaseRes.clearMap("battleMap", false);
						BaseRes.clearAllImg();
						BaseRes.clearSprites(true);
						if(!Properties.getMacrosOs().equals("j2me"))//java下需要释放资源文件
							BaseRes.clearRes();
						PageMain.setStatus(6);
						World.init(); 
					}
					BaseInput.clearState();
				} else {
					// Returning early leaves temploadtype untouched while the world scene file is
					// still loading.
					return 0;
				}
			}else if(sceneType == SCENETYPE_FIGHT) {
				//加载之前删除之前所用的资源
				BaseRes.clearAllImg();
				BaseRes.clearSprites(true);
				
				if(!Properties.getMacrosOs().equals("j2me"))//java下需要释放资源文件
					BaseRes.clearRes();
				
				// On platform 3 the tip shows the raw load state until the battle scene file is
				// ready, then the battle is requested and the page returns; the clearing above
				// runs on every pass while waiting.
				if(BaseExt.getCurPatForm() == 3)
				{
					String loadResState = BaseExt.getResLoadState("sc/battleScene.sc");
					boolean isLoadEnd = loadResState == null;
					UtilAPI.setTipString(isLoadEnd ? SentenceExtraction.getSentenceByTitle(1940,"di_提示场景加载",(String[][])null) : loadResState);//是否加载完毕的提示
					UtilAPI.resetTipShowTimeCount();
					UtilAPI.setIsTip(false);
					
					if(isLoadEnd)
					{ 
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1938,"di_提示进入战斗",(String[][])null));
						Fight.reqBattleInfo(fightId,reqFightType);
						UtilAPI.setIsTip(true); 
						PageMain.invokeReturn();
						FiefNewScene.isFightLoading = true;
					} 
				}
				
				
			}
			else if (sceneType == SCENETYPE_GAMECOPYER || sceneType == SCENETYPE_FORCEGUID) {
				// Instances and guided steps start only on platform 3, once the battle scene file
				// is loaded; gameCopyerState selects the instance state.
				if (BaseExt.getCurPatForm() == 3) {
					String loadResState = BaseExt.getResLoadState("sc/battleScene.sc");
					boolean isLoadEnd = loadResState == null;
					UtilAPI.setTipString(isLoadEnd ? SentenceExtraction.getSentenceByTitle(1940,"di_提示场景加载",(String[][])null) : loadResState);//是否加载完毕的提示
					UtilAPI.resetTipShowTimeCount();
					UtilAPI.setIsTip(false);
					if (isLoadEnd) { 
						if (sceneType == SCENETYPE_GAMECOPYER) {
							GameCopyer.initial(gameCopyerState);
						} else {
							ForceGuide.initStep1();
						}
					}
				}
			}
		}
		
		// Recorded on every pass that reaches here, including fight passes still waiting for their
		// scene file.
		temploadtype = sceneType; 
		return 0;
	}
//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public static void setFiefId(long fiefId) {
		SceneLoading.fiefId = fiefId;
	}
	/**
	 * Stores the battle id and request type passed to Fight.reqBattleInfo from initLoading or
	 * runLoading.
	 */
	public static void setFightId(long fightId, int reqFightType) {
		SceneLoading.fightId = fightId;
		SceneLoading.reqFightType = reqFightType;
	}
	
	public static void setGameCopyerState(int state) {
		gameCopyerState = state;
	}
	
	/**
	 * True when the current scene has no list or every entry is negative; one id of 0 or above
	 * means work remains.
	 */
	static boolean isEndLoad(){
		if(needResIds == null || needResIds[sceneType] == null)return true;
		for (int i = 0; i < needResIds[sceneType].length; i++) {
			if(needResIds[sceneType][i] >= 0)return false;
		}
		return true;
	} 
	
	public static boolean isNeedLoad(int sceneType){
		// Resource counts 1 and 7, the world map and the later scene types never need a download,
		// so no resource list is loaded for them.
		if(Properties.getMacrosResNum()==1 || Properties.getMacrosResNum()==7 || sceneType>=SCENETYPE_WORLD_MAP){
			return false;
		}
		loadResInfo(sceneType); 
		if(needResIds == null || needResIds[sceneType] == null)return false;
		for (int i = 0; i < needResIds[sceneType].length; i++) {
			if(needResIds[sceneType][i] >= 0)return true;
		} 
		return false;
	}
	
	/**
	 * Fills a scene's slot only while it is empty: the data file holds a short count followed by
	 * that many short ids, and ids already recorded in record 1 of the res_Rms store are then
	 * marked -1.
	 */
	static void loadResInfo(int sceneType) {
		// Only two slots exist, fief (0) and fight (1); isNeedLoad returns early for type 2 and
		// above, and any other type would index past this array.
		if(needResIds == null)needResIds = new short[2][];
		if(needResIds[sceneType] == null) {
			BaseIO.openDis((new String[]{"/data/fief.dat","/data/fight.dat"})[sceneType], "loadInfo");
			short size = BaseIO.readShort("loadInfo");
			needResIds[sceneType] = new short[size];
			for (int i = 0; i < size; i++) {
				needResIds[sceneType][i] = BaseIO.readShort("loadInfo");
			}
			BaseIO.closeDis("loadInfo");  
			if(BaseIO.isRmsExist("res_Rms")) { 
				BaseIO.openRms("res_Rms");
				if(BaseIO.isRecordExist("res_Rms", 1)) {
					// Record 1 holds a short count followed by pairs of shorts; only the first of
					// each pair is compared, the second is read and dropped.
					BaseIO.openDis(BaseIO.getRecord("res_Rms", 1), "resRms");
					size = BaseIO.readShort("resRms");
					for (int i = 0; i < size; i++) {
						short resId = BaseIO.readShort("resRms");
						BaseIO.readShort("resRms");
						// Only the first matching entry is marked, so an id listed twice needs two
						// record pairs to clear both copies.
						for (int j = 0; j < needResIds[sceneType].length; j++) {
							if(needResIds[sceneType][j] == -1) continue;
							if(needResIds[sceneType][j] == resId) {
								needResIds[sceneType][j] = -1;
								break;
							}
						}
					}
					BaseIO.closeDis("resRms");
				}
			}
			BaseIO.closeRms("res_Rms");
		}
	} 
	
	
	/**
	 * For each type marked downloading (1), present resources are cleared and set to -1 in list
	 * order, stopping at the first missing one; a type with nothing missing becomes 3, which
	 * runDownloadState then picks up.
	 */
	public static void runDownloadBackstage() {
		if(downloadStatus == null || needResIds == null) {
			return;
		}
		for (int i = 0; i < downloadStatus.length; i++) {
			if( i < needResIds.length && needResIds[i] != null && downloadStatus[i] == 1) {
				boolean isDownloadEnd = true;
				for (int j = 0; j < needResIds[i].length; j++) {
					if(needResIds[i][j] < 0)continue; 
					if(BaseRes.isResExist(needResIds[i][j])) {
						BaseRes.clearRes(needResIds[i][j]);
						needResIds[i][j] = -1;
						continue;
					}else {
						isDownloadEnd = false;
						break;
					}
				}
				if(isDownloadEnd)downloadStatus[i] = 3;
			}
		}
	}
	private static long tipShowTime;
	/**
	 * A tip stays still for 10 seconds before it starts scrolling to the next one.
	 */
	private static int TIPSHOW_TIME_DELAY = 10*1000;
	/**
	 * Up to 10 load names are remembered, each with whether its first-run hint should show.
	 */
	private static String[] loadNames = new String[10];
	private static boolean[] isFirstTips = new boolean[10];
	/**
	 * Decides whether the first-run hint shows. The first time a name is met in this run, an RMS
	 * store named after it is created if none exists, and only that creation makes the hint show;
	 * the answer is cached per name. If all 10 slots hold other names, the hint shows.
	 */
	public static void drawLoading(String loadName, int needSize, int curSize, String[] tips) { 
		boolean isCreated = false;
		boolean isFirstTip = true;
		for (int i = 0; i < loadNames.length; i++) { 
			if(loadNames[i] == null) { 
				loadNames[i] = loadName;
				
				if(!BaseIO.isRmsExist(loadNames[i])) { 
					BaseIO.openRms(loadNames[i]);
					BaseIO.setRecord(loadNames[i], 1, new byte[]{(byte)0});
					BaseIO.closeRms(loadNames[i]);
					isCreated = true;
				}
				isFirstTips[i] = isCreated;
				isFirstTip = isCreated;
				break;
			}else if(loadNames[i].equals(loadName)) {
				isFirstTip = isFirstTips[i];
				break;
			}
		}
		drawLoading(needSize, curSize, tips, isFirstTip);
	}
	
	private static int curShowTipIdx;
	private static int curShowTipOffY;
	
	/**
	 * curSize is treated as a percentage capped at 100; needSize only picks the label image, 0 for
	 * data, 1 for scene and any other value for login.
	 */
	public static void drawLoading(int needSize, int curSize, String[] tips, boolean isFirstTip) { 
		int fontH = BasePaint.getFontHeight();
		int sW = BaseUtil.getScreenW();
		int sH = BaseUtil.getScreenH(); 
		BasePaint.setClip(0, 0, sW, sH);
		
		BasePaint.newImage(resLoadBack);
		BasePaint.newImage(resLoadProgress);
		BasePaint.newImage(resLoadText_data);
		BasePaint.newImage(resLoadText_scene);
		BasePaint.newImage(resLoadText_login);
		BasePaint.newImage(resLoadText_dian);
		BasePaint.newImage(resLoadText_num);
		int resourceWidth = BasePaint.getImageWidth(resLoadBack);
		int resourceHeight = BasePaint.getImageHeight(resLoadBack);
		int pw = BasePaint.getImageWidth(resLoadProgress);
		int ph = BasePaint.getImageHeight(resLoadProgress);
		// Nothing is drawn until the background and bar images report a width.
		if(resourceWidth == 0 || pw == 0) return;
		int x =(BaseUtil.getScreenW()-resourceWidth)/ 2;
		int y =(BaseUtil.getScreenH()-resourceHeight)/ 2;
		BasePaint.drawImage(resLoadBack, x, y, 0, 0);
		int px = x + 40;
		int py = y + 18;
		if(curSize > 100) curSize = 100;
		// The bar image is revealed by clipping its width, e.g. pw 200 with curSize 45 shows
		// 200*45/100 = 90 pixels.
		BasePaint.setClip(px, py, pw * curSize / 100, ph);
		BasePaint.drawImage(resLoadProgress, px, py, 0, 0);
		BasePaint.setClip(px, py, pw, ph);
		
		//百分比图片
		int numWidth = BasePaint.getImageWidth(resLoadText_num) / 11;
		int numHeight = BasePaint.getImageHeight(resLoadText_num);
		int num = BaseMath.abs(curSize);
		String numDraw = ""+num;
		int numSize= numDraw.length();
		// Centres the digits plus two cells of width under the bar.
		int cx = px + (pw - (numSize + 2) * numWidth) / 2 - 5;
		int cy = py + 36;
		cy = cy + (16 - numHeight) / 2;
		for(int i = 0; i < numSize; i++){
			int ni = BaseUtil.intValue(numDraw.substring(i, i+1));
			BasePaint.setClip(cx, cy, numWidth, numHeight);
			// Each digit is drawn by clipping to one cell and shifting the strip left by the digit
			// times the cell width; neighbouring digits overlap by 5 pixels.
			BasePaint.drawImage(resLoadText_num, cx-ni*numWidth, cy, 0, 0);
			cx += numWidth-5;
		}
		cx +=5;
		BasePaint.setClip(cx, cy, numWidth, numHeight);
		BasePaint.drawImage(resLoadText_num, cx-numWidth*10, cy, 0, 0);
		BasePaint.setClip(0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		
		//0：数据，1：场景，其他：登录
		String strImage = resLoadText_data;
		if(needSize == 1) {
			strImage = resLoadText_scene;
		}else if(needSize != 0) {
			strImage = resLoadText_login;
		}
		int wi = BasePaint.getImageWidth(strImage);
		int hi = BasePaint.getImageHeight(strImage);
		int loadX = x+ (resourceWidth -wi ) / 2 -15;
		int loadY = y + (60 - hi) / 2;
		BasePaint.drawImage(strImage, loadX, loadY, 0, 0);
		//省略号图片
		loadX +=(wi +2);
		long curTime = PageMain.getCurTime();
		// Every 200 ms the dot count steps 1, 2, 3, 0, so up to three dots trail the label.
		if (curTime - dian_frame_time >= DIAN_FRAME_DELAY) {
			dian_frame_time = curTime;
			dian_frame_idx++;
			if(dian_frame_idx>3) dian_frame_idx = 0;
		}
		for (int i = 0; i < dian_frame_idx; i++) {
			BasePaint.drawImage(resLoadText_dian, loadX+i * BasePaint.getImageWidth(resLoadText_dian), loadY + (BasePaint.getImageHeight(strImage)-BasePaint.getImageHeight(resLoadText_dian)), 0, 0);
		}

		// The first-run hint is offset by the width of the tip title so it lines up with the
		// rolling tip text.
		if(isFirstTip) {
			loadX = px + 60;
			loadY = y + resourceHeight -fontH - 5;
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1941,"di_提示加载等待",(String[][])null), loadX+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1942,"di_标题提示",(String[][])null)+"："), loadY, UIHandler.SysFontColor[0], 0, 0);
		}
		if(tips != null) { 
			BasePaint.setColor(0x00ff00);
			loadX = px+60;
			loadY = y + resourceHeight -fontH-10 - fontH;
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(loadX, loadY, pw, fontH+2);
			
			long curShowTime = PageMain.getCurTime();
			// After the 10-second pause the tip scrolls up fontH pixels every 2 seconds; with
			// fontH 16, one second into the scroll the offset is 1000*16/2000 = 8. At a full line
			// the next tip becomes current and the timer restarts.
			if(curShowTime-tipShowTime >= TIPSHOW_TIME_DELAY) {
				curShowTipOffY = (int) ((curShowTime-tipShowTime-TIPSHOW_TIME_DELAY)*fontH/2000);//每2s移动一个字符的距离
				if(curShowTipOffY < 0 || curShowTipOffY >= fontH) {
					tipShowTime = curShowTime;
					curShowTipOffY = 0;
					curShowTipIdx++;
					if(curShowTipIdx > (tips.length-1))curShowTipIdx = 0;
				}
			}
			
			String titleString = SentenceExtraction.getSentenceByTitle(1942,"di_标题提示",(String[][])null)+"："; 
			int offX = (fontH+2-fontH)/2;
			UtilAPI.drawStokeText(titleString, loadX, loadY+offX, 0xdbff, 0, 0); 
			// The current and following tips are drawn one line apart inside a one-line clip, so
			// scrolling slides one out as the other comes in; the index wraps to 0 after the last
			// tip.
			UtilAPI.drawStokeText(tips[curShowTipIdx], loadX + BasePaint.getStringWidth(titleString), loadY+offX - curShowTipOffY, 0xdbff, 0, 0);
			UtilAPI.drawStokeText(tips[curShowTipIdx>=(tips.length-1) ? 0 : curShowTipIdx+1], loadX + BasePaint.getStringWidth(titleString), loadY+offX+fontH - curShowTipOffY, 0xdbff, 0, 0);
			
			// Restores the clip saved before the tip area was clipped.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
}
