/*
 * Runs the army-intelligence screen: a four-tab main menu (all actions, expeditions, incoming
 * warnings, garrisons), a paged catalog for grouped entries, a command popup, and detail screens
 * for expeditions, warnings and garrisons. The static `status` field chooses which sub-screen
 * run() updates and draw() paints each frame, and `tempstatus` remembers where a popup or warning
 * screen was opened from so closing it returns there. The current selection is shared by every
 * screen through inArmyIdx (position in the ArmyAction arrays), inArmyId (identity used to find it
 * again after a refresh) and ArmyPopupType (which popup commands to offer). Data comes from
 * ArmyAction: reqArmyAction sends a paged request packet, and reqArmyActionResult loads the reply
 * and rebuilds the All tab when the request came from it. init() must run before run() or draw(),
 * because it builds the layout arrays they read.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Army;
import valneRen.data.ArmyAction;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * All state is held in static fields, so every caller shares one set of screen state, and init()
 * resets the main menu part of it.
 */
public class ArmyActionManage {
	/**
	 * Current sub-screen. run() and draw() dispatch on STATUS_MAINMENU (0), STATUS_CATALOG,
	 * STATUS_POPUP, STATUS_ARMY, STATUS_DEFEND and STATUS_WARNING; any nonzero value also makes
	 * draw() paint the first-level UI beneath the sub-screen.
	 */
	public static int status;
	final static int STATUS_ALL=1;
	final static int STATUS_ARMY=2;
	final static int STATUS_WARNING=3;
	final static int STATUS_DEFEND=4;
	final static int STATUS_POPUP=5;
	public final static int STATUS_CATALOG=6;
	/**
	 * Time of the last request sent by reqArmyAction; runMainMenu compares it with the current
	 * time to allow a manual refresh only after more than 10 seconds.
	 */
	static long reqArmyLastTime;
	/**
	 * Tab index passed with the last request; reqArmyActionResult rebuilds the All list only when
	 * it is 0, and catalog page requests pass -1.
	 */
	static int reqType;

	final static int SCREEN_W=BaseUtil.getScreenW();
	final static int SCREEN_H=BaseUtil.getScreenH();
	final static int FONT_H=BasePaint.getFontHeight();
	final static int BH=UtilAPI.getButtonHeight(8);
	/**
	 * Horizontal spacing scaled to screen width, for example a 480 px wide screen gives 480*5/240
	 * = 10 px.
	 */
	static int GAP_X=SCREEN_W*5/240;
	static int GAP_Y=0;
	final static String itemlist_Tab="menutab";
	
	final static String LabelPanel_MainMenu="menu";
	/**
	 * Layout rectangles stored as {x, y, width, height}, filled by initBox and initMainMenu and
	 * read by every draw and hit-test method.
	 */
	static short[] boxBakPos;
	static byte mainMenuIdx;
	final static int STATUS_MAINMENU=0;
	static byte  mainTabIdx,mainTabItemIdx;
	static short[] contentTabPos,mainTabPos;
	static short[] flushButtonPos,returnButtonPos;
	/**
	 * Number of catalog entries shown per page; catalog page p covers catalog_ids[p*10] through
	 * catalog_ids[p*10+9].
	 */
	public static final short PageMaxNum=10;
	/**
	 * Row height shared by the tab lists and the catalog list: FONT_H*3 but never below 60, so a
	 * 16 px font gives 60 and a 24 px font gives 72.
	 */
	static short mainTabPanel;
	static int tabAllItemlen;
	
	static int BOX_W=0,BOX1_H=0;
	/**
	 * Button widths for the main menu, catalog and detail command groups; with GAP_X = 10, BW is
	 * 60 and BW2 is 80.
	 */
	static short BW=(short)(GAP_X*2+40),
			 BW2=(short)(GAP_X*2+60);
	final static String Garrison_itemStr="army";	
		
	/**
	 * Number of entries asked for per request; at 50 per request and 10 per page, one request
	 * covers five catalog pages.
	 */
	public final static short catalogreqnum=50;
	public static int catalog_idx;
	public static int totalpage;
	public static int catalog_curpage;
	/**
	 * Indices into ArmyAction data for the open catalog; a value of -1 marks a slot whose data has
	 * not been received yet, which IsNeedReqArmyAction checks before showing a page.
	 */
	public static short[] catalog_ids;
	/**
	 * Catalog button rectangles: one (return only) for catalogs other than type 2, five for type
	 * 2, laid out by initCatalog.
	 */
	static short[][] catalog_cmdposinfo;
	public static byte catalog_type,catalog_mainidx;
	/**
	 * Status to restore when the popup or warning screen closes; set to STATUS_MAINMENU or
	 * STATUS_CATALOG by the code that opens them and reset to -1 after use.
	 */
	static int tempstatus;
	/**
	 * One pair of resource values per main-menu tab, in the order the code indexes tabs: 0 all
	 * actions, 1 expeditions, 2 warnings, 3 garrisons.
	 */
	static final short[][] mainTabs = {{2316,2311},
										{2317,2312},
										{2318,2313},
										{2319,2314}};
	static byte[] MessageType = new byte[]{0,1,2};
	/**
	 * Set when a request is sent and cleared when its result is loaded.
	 */
	static boolean IsReqArmyAction = false;
	/**
	 * Page move waiting for a catalog response: -1 none, 0 previous page, 1 next page, 100+n jump
	 * to page n; NewCatalog applies it and resets it to -1.
	 */
	static short ReqArmyActionType = -1;
	
	/**
	 * Clears shared command and label widgets, builds the main menu, and asks the server for the
	 * first 50 entries when no actions are cached yet.
	 */
	public static void init(){
		CommandList.destroy();
		Command.destroy();
		LablePanel.destroy();	
		status=STATUS_MAINMENU;
		initMainMenu();
		// Both null and an empty array count as no data; the request uses tab 0 so
		// reqArmyActionResult rebuilds the All list when the reply arrives.
		if(ArmyAction.getAllActions()==null||ArmyAction.getAllActions().length<=0){
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1,"di_联网军情获取",null));
			reqArmyAction(0,0, 0,catalogreqnum);
		}
		World.switchFlicker(0, false);
		UIHandler.setIsCapturing(false);
	}
	/**
	 * Per-frame update. It first rebuilds lists when ArmyAction reports new data, then lets an
	 * open tip consume input, and only otherwise runs the active sub-screen.
	 */
	public static void run(){
		// The new-warning flag is cleared every frame while the screen is open.
		ArmyAction.setIsHaveNewGuard(false);
		// On fresh data the list for the visible tab is rebuilt so row counts match the new
		// arrays, then an open catalog, even one hidden under a popup, is moved to the group that
		// still holds its entries; updateCatalog returning -1 means none of them survive, so the
		// screen falls back to the main menu.
		if(ArmyAction.isNeedUpDate()){
			if(mainTabIdx == 0){
				initTabAll();
			}else if(mainTabIdx == 1){
				initTabArmy();
			}else if(mainTabIdx == 2){
				initTabWarnning();
			}else if(mainTabIdx == 3){
				initTabDefend();
			}
			if(status == STATUS_CATALOG||(status == STATUS_POPUP&&tempstatus == STATUS_CATALOG)){
				int newCatalog = updateCatalog();
				if(newCatalog == -1){
					status=STATUS_MAINMENU;
				}else{
					initCatalog(catalog_type,newCatalog);
				}
			}
			Guide.setGuideStart((byte)4);
			UtilAPI.releaseButtonSelect();
		}
		
		// While a tip is shown no sub-screen gets input; runComTip returning 0 closes the tip and
		// clears the input state so the closing press does not reach the screen beneath.
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip()==0){
				UtilAPI.setIsTip(false);
				BaseInput.clearState();
			}
		}
		else if(status == STATUS_MAINMENU){
			runMainMenu();
		}else if(status == STATUS_CATALOG){
			if(runCatalog()==0){
				status = STATUS_MAINMENU;
			}
		}else if(status == STATUS_POPUP){
			// Closing the popup restores the screen it was opened from, main menu or catalog, as
			// stored in tempstatus.
			if(runArmyPopup()==0) {
				status = tempstatus;
				tempstatus = -1;
			}
		}else if(status == STATUS_ARMY){
			if(runExped()==0){
				status=STATUS_MAINMENU;
			}
		}else if(status == STATUS_DEFEND){
			if(runGarrison()==0){
				status=STATUS_MAINMENU;
			}
		}else if(status == STATUS_WARNING){
			// The warning screen can be reached from a catalog; returning there rebuilds the
			// catalog at the same group index so its ids and list reflect current data.
			if(runWarn()==0){
				if(tempstatus == STATUS_CATALOG){
					status = tempstatus;
					tempstatus = -1;
					initCatalog(catalog_type,catalog_idx);
				}else{
					status=STATUS_MAINMENU;
				}			
			}
		}
	}
	/**
	 * Paints in layers: background buffer, first-level UI for any screen other than the main menu,
	 * an optional translucent overlay, the active sub-screen, and the tip on top.
	 */
	public static void draw(){
		UIHandler.drawBakBufImage();
		if(status != 0){
			UIHandler.drawFirstLevelUI();
		}
		if(UIHandler.isDrawAlph){
			// The overlay flag is cleared once back on the main menu but the overlay is still
			// painted for this frame.
			if(status == STATUS_MAINMENU) UIHandler.isDrawAlph = false;
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
									0,0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}

		if(status == STATUS_MAINMENU){
			drawMainMenu();
		}else if(status == STATUS_CATALOG){
			drawCatalog();
		}else if(status == STATUS_POPUP){
			drawArmyPopup();
		}else if(status == STATUS_ARMY){
			drawExped();
		}else if(status == STATUS_DEFEND){
			drawGarrison();
		}else if(status == STATUS_WARNING){
			drawWarn();
		}
		if(UtilAPI.isTip){
			UtilAPI.drawComTip();
		}
	}
	
	/**
	 * Releases the shared command and label widgets; called by runArmyPopup before switching to
	 * the message page.
	 */
	public static void destroy(){
		CommandList.destroy();
		Command.destroy();
		LablePanel.destroy();
	}

	//==========================================界面初始化===============================================
	static void initBox(){//背景
		int menu_h = BaseRes.getResHeight(1876,0);		
		short[] mainBak =UIHandler.setMainBak();
		boxBakPos = new short[]{(short)((SCREEN_W-mainBak[0])/2),(short)((SCREEN_H-mainBak[1])/2),
				(short)mainBak[0],(short)mainBak[1]};
		mainTabPos = new short[] {(short)(boxBakPos[0]+10),(short)(boxBakPos[1]+35),
				(short)(boxBakPos[2]-20),(short)(boxBakPos[3]-70)};
		contentTabPos = new short[] {(short)(mainTabPos[0]+5),(short)(mainTabPos[1]+menu_h+5),
				(short)(mainTabPos[2]-10),(short)(mainTabPos[3]-menu_h-10)};
			
	}
	/**
	 * Builds the main menu: refresh button at the bottom left and return button at the bottom
	 * right, 3 px below mainTabPos, then the tab panel and the All list.
	 */
	static void initMainMenu(){
		status=STATUS_MAINMENU;
		initBox();
		flushButtonPos = new short[] {
			(short)(mainTabPos[0]+2),(short)(mainTabPos[1]+mainTabPos[3]+3),
			(short)(BW),(short)BH
		};
		returnButtonPos = new short[] {
			(short)(mainTabPos[0]+mainTabPos[2]-BW-2),(short)(mainTabPos[1]+mainTabPos[3]+3),
			(short)BW,(short)BH
		};
		// The panel is destroyed before being created so re-running this method starts again from
		// an empty panel before the four tabs are added.
		LablePanel.destory(LabelPanel_MainMenu);
		LablePanel.newLablePanel(LabelPanel_MainMenu, mainTabPos);
		
		for(int i=0;i<mainTabs.length;i++){
			LablePanel.addTab(LabelPanel_MainMenu, mainTabs[i], null);
		}
		initTabAll();
		mainMenuIdx=0;
		// Setting -1 makes the first runMainMenu pass see the panel's reported tab as a change,
		// which rebuilds that tab's list.
		mainTabIdx=-1;
		UIHandler.initCloseButton();
	}
	
	//=========================================界面逻辑处理=================================================
	static void runMainMenu(){
		boolean isInput = false;
		int menuSelect=UtilAPI.runButtonSelect();
		if(menuSelect == 0){
			// A pointer press on a button moves focus to it and starts the press feedback; the
			// action fires on a later frame when runButtonSelect returns 2.
			if(BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])){
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, flushButtonPos[0], flushButtonPos[1], flushButtonPos[2], flushButtonPos[3])){
				mainMenuIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(262144)||(UIHandler.runCloseButton()==1)){
				mainMenuIdx=2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(131072)) {
				mainMenuIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else {
				// Keys 1 and 2 move focus between the list (0) and refresh (1) only while a button
				// holds focus, and key 65536 confirms the focused button in the same frame.
				if (mainMenuIdx != 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						mainMenuIdx = 0;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(2)) {
						mainMenuIdx = 1;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						BaseInput.clearState();
						isInput=true;
					}
				} 
				
				// Switching tab rebuilds the new tab's item list; on an unchanged tab its list
				// runs instead, and a result of 1 (empty list or moved past the last row) hands
				// focus to the refresh button.
				byte oldTab = mainTabIdx;
				LablePanel.run(LabelPanel_MainMenu, 3);
				mainTabIdx = (byte)LablePanel.getSelectIdx(LabelPanel_MainMenu);
				if(oldTab != mainTabIdx){
					if(mainTabIdx == 0){
						initTabAll();
					}else if(mainTabIdx == 1){
						initTabArmy();
					}else if(mainTabIdx == 2){
						initTabWarnning();
					}else if(mainTabIdx == 3){
						initTabDefend();
					}
				}else{
					int tempcmd = 0;
					if(mainTabIdx == 0){
						tempcmd = runTabAll();
					}else if(mainTabIdx == 1){
						tempcmd = runTabArmy();
					}else if(mainTabIdx == 2){
						tempcmd = runTabWarnning();
					}else if(mainTabIdx == 3){
						tempcmd = runTabDefend();
					}
					if(tempcmd== 0){
						mainMenuIdx = 0;
					}else if(tempcmd == 1){
						mainMenuIdx = 1;
					}
				}
			}
		}
		// Actions fire only when button feedback has finished (2) or the confirm key was pressed.
		if(menuSelect == 2||isInput){
			// Focus is set to 3 before the widgets are destroyed and the page is left, so no
			// button matches on later frames.
			if(mainMenuIdx==2){
				mainMenuIdx=3;
				BaseInput.clearState();
				InfoPanel.destroy(LabelPanel_MainMenu);	
				ItemList.destroy();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}else if(mainMenuIdx==1){
				// Refresh is limited to one request per 10 seconds. Example: last request at 5000
				// ms, a press at 12000 ms (7000 ms later) shows the too-fast tip, while a press at
				// 16000 ms (11000 ms later) sends a request for the current tab.
				if(PageMain.getCurTime()-reqArmyLastTime>10*1000){
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2,"di_联网同步中",null));
					reqArmyAction(mainTabIdx,0, 0,catalogreqnum);	
				}else{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(3,"di_提示刷新过快",null));
					UtilAPI.SetDrawAlph(false);
				}
			}else if(mainMenuIdx==0){
				if(mainTabIdx == 0){
					choosedTabAll();
				}else if(mainTabIdx == 1){
					choosedTabArmy();
				}else if(mainTabIdx == 2){
					choosedTabWarnning();
				}else if(mainTabIdx == 3){
					choosedTabDefend();
				}
			}	
		}
	}
	
	/**
	 * Sets the tab in both mainTabIdx and the panel, so runMainMenu sees no tab change on its next
	 * pass and does not rebuild the list; the caller must build the matching tab list itself.
	 */
	public static void setLabSelectIdx(int idx){
		mainTabIdx = (byte)idx;
		LablePanel.setSelectIdx(LabelPanel_MainMenu,idx);
	}
	
	//=========================================界面绘制处理=====================================================
	static void drawMainMenu(){
		UtilAPI.drawBox(1,boxBakPos[0],boxBakPos[1],boxBakPos[2],boxBakPos[3]);
		//标题
		UtilAPI.drawBox(6,mainTabPos[0],boxBakPos[1]+6,mainTabPos[2],contentTabPos[1]-boxBakPos[1]);
		UtilAPI.drawBox(6,mainTabPos[0], mainTabPos[1]+mainTabPos[3]-3, mainTabPos[2], BH+9);
		
		//主页面
		UIHandler.drawCloseButton();
		LablePanel.draw(LabelPanel_MainMenu);
		
		if(mainTabIdx==0) drawTabAll();
		else if(mainTabIdx==1) drawTabArmy();
		else if(mainTabIdx==2) drawTabWarnning();
		else if(mainTabIdx==3) drawTabDefend();
		String title =  SentenceExtraction.getSentenceByTitle(4, "di_军情动态",null);
		// The title is centred vertically in the strip between the box top and the tabs: with
		// boxBakPos y 10, mainTabPos y 45 and FONT_H 15 it is drawn at 10 + (35-15)/2 = 20.
		UtilAPI.drawStokeText(title,mainTabPos[0]+5,boxBakPos[1]+(mainTabPos[1]-boxBakPos[1]-FONT_H)/2,8321219,0,0);
		
		UtilAPI.drawButton(flushButtonPos[0],flushButtonPos[1],8,flushButtonPos[2],2574,mainMenuIdx==1);
		UtilAPI.drawButton(returnButtonPos[0],returnButtonPos[1],8,returnButtonPos[2],2547,mainMenuIdx==2);
		
	}
	
	//=========================================主标签,All方法处理=====================================
	static void initTabAll(){
		tabAllItemlen = ArmyAction.getAllActions() == null?0:ArmyAction.getAllActions().length;
		mainTabPanel = (short)(FONT_H*3);
		mainTabPanel = mainTabPanel<60?60:mainTabPanel;
		ItemList.destroy(itemlist_Tab);
		if(0 == ItemList.newItemList(itemlist_Tab, contentTabPos)){
			for(int i=0;i<tabAllItemlen;i++){
				ItemList.addItem(itemlist_Tab, mainTabPanel);
			}
		}
	}
	
	/**
	 * Decodes runItemList for the All tab: 10000+i means row i was confirmed (10003 confirms row
	 * 3), -(100+i) means row i took focus (-102 focuses row 2), a value equal to the row count
	 * means focus left past the last row, and -1 means no event. Returns 1 to hand focus to the
	 * refresh button and -1 otherwise; list mode 3 is used while the list has focus and 2
	 * otherwise.
	 */
	static int runTabAll(){
		if(tabAllItemlen == 0){
			return 1;
		}
		int cmdidx = ItemList.runItemList(itemlist_Tab, (mainMenuIdx==0?3:2));
		if(cmdidx>=10000){
			cmdidx -=10000;
			mainTabItemIdx = (byte)cmdidx;
			mainMenuIdx=0;
			choosedTabAll();
		}else if(cmdidx<=-100){
			mainTabItemIdx = (byte)(-cmdidx-100);
			mainMenuIdx=0;
		}else if(cmdidx == tabAllItemlen){
			return 1;
		}
		else{
			if(cmdidx != -1)
				mainTabItemIdx = (byte)cmdidx;
		}
		return -1;
	}
	
	/**
	 * Each getAllActions() entry is {kind, catalog index}. A kind 2 entry with more than one
	 * member opens the catalog; every other entry uses the first id in its catalog group and opens
	 * the popup whose commands suit its kind and state.
	 */
	static void  choosedTabAll(){
		short cmdIdx = ArmyAction.getAllActions()[mainTabItemIdx][0];
	    short cataIdx = ArmyAction.getAllActions()[mainTabItemIdx][1];
	    if(cmdIdx==2 && ArmyAction.getCatalogIds(cmdIdx,cataIdx).length>1){
	    	initCatalog(cmdIdx,cataIdx);
	    }else{
	    	short tempInArmyidx = ArmyAction.getCatalogIds(cmdIdx,cataIdx)[0];
	    	inArmyIdx = tempInArmyidx;
	    	if(cmdIdx==1){
				inArmyId = ArmyAction.getExpeditionId()[inArmyIdx];
				int State=ArmyAction.getExpeditionState(inArmyIdx);
				int type =ArmyAction.getExpeditionActType(inArmyIdx);
				
				// For an expedition in state 1, act types 2 and 0 get popup 2, type 7 gets popup 5
				// and the rest popup 4; state 3 goes straight to the expedition detail without a
				// popup; every other state gets popup 0.
				if(State == 1){
					if(type==2||type==0){
						ArmyPopupType =2;
					}else if(type==7){
						ArmyPopupType =5;
					}else{
						ArmyPopupType=4;
					}	
				}else if(State == 3){
					UIHandler.isDrawAlph = true;
					initExped();
					return ;
				}else{
					ArmyPopupType=0;
				}
			}else if(cmdIdx==2){
				inArmyId =ArmyAction.getGuardCorpId(tempInArmyidx);
				// A warning whose remaining time has run out (0 or less) gets the battle popup 8;
				// one still counting down gets popup 1.
				if(ArmyAction.getGuardRemainTime(inArmyIdx)<=0) ArmyPopupType=8;
				else ArmyPopupType=1;
			}else if(cmdIdx==3){
				inArmyId =ArmyAction.getGarrisonId(tempInArmyidx);
				int State=ArmyAction.getGarrisionState(inArmyIdx);
				// Garrison state 1 gets popup 6, which adds the battle command; other states get
				// popup 2.
				if(State == 1)//战斗中
					ArmyPopupType=6;
				else 
					ArmyPopupType=2;
			}else{
				// Kinds other than 1, 2 and 3 map to popup type kind-1.
				ArmyPopupType=(byte)(cmdIdx-1);
			}
			status=ArmyActionManage.STATUS_POPUP;
			// Closing the popup returns to the main menu.
			tempstatus= ArmyActionManage.STATUS_MAINMENU;
			initArmyPopup();
	    }
	}
	/**
	 * Draws the visible All rows inside contentTabPos, clipped to it, with a scroll bar on the
	 * right edge and an empty-list message when there are no actions.
	 */
	static void drawTabAll(){
		//滚动条
		short[] posInfo = contentTabPos;		
		ItemList.drawScroll(itemlist_Tab, posInfo[0]+posInfo[2]-5, posInfo[1], posInfo[3]);
		
		short x= posInfo[0];
		short y= posInfo[1];
		
		if(tabAllItemlen<=0){
			//列表背景
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
			String Nullstr = SentenceExtraction.getSentenceByTitle(5,"di_列表为空",null);
			UtilAPI.drawStokeText(Nullstr,
				 	x+5,y+10,
				 	8321219, 0, 0);
		}else{
		
			// The previous clip is saved here and restored after the loop, so later drawing is not
			// limited to the list area.
			int[] tempClip=BasePaint.getClip();
			BasePaint.setClip(posInfo[0], posInfo[1]-3, posInfo[2], posInfo[3]);
			
			short cmdIdx;
			short cataIdx;
			// Index 4 of the list's position info is its scroll offset; every row is drawn at its
			// list position minus this value.
			short rY = ItemList.getPosInfo(itemlist_Tab)[4];//背景随ItemList滚动
			
			for(int i=0;i<tabAllItemlen;i++){
				int ItP_Y=ItemList.getItemPos(itemlist_Tab, i);
				// Rows wholly above or below the viewport are skipped. Example: a row at position
				// 120 with height 60 and scroll 200 ends at -20, so it is not drawn.
				if(ItP_Y+mainTabPanel-rY<=0||ItP_Y-rY>posInfo[3]) continue;//只加载显示
				
				boolean hasColor = mainMenuIdx==0&&mainTabItemIdx==i;
				
				int Y=y+ItP_Y;//根据 列表框坐标 和ItemList坐标计算
				UtilAPI.drawBox(5, x, Y-rY,  contentTabPos[2]-10, mainTabPanel);
				cmdIdx = ArmyAction.getAllActions()[i][0];
				cataIdx = ArmyAction.getAllActions()[i][1];
				
				// A kind 2 entry with several members is drawn as one summary row holding the
				// group title and a hint text.
				if(cmdIdx==2 && ArmyAction.getCatalogIds(cmdIdx,cataIdx).length>1){//大于一支军队
					//截取显示区域
					int itemY = (Y-rY<y?y:Y-rY);
					int itemH = (itemY+mainTabPanel>y+posInfo[3]?posInfo[3]+y-itemY:mainTabPanel);
					
					BasePaint.setColor(8321219);
	 				BasePaint.drawStringRect(
	 						ArmyAction.getCatalogTitle(cmdIdx,cataIdx),
	 						x+5, Y-rY,
	 						x+5, itemY, contentTabPos[2]-16, itemH);
	 				
	 				String sthInfo = SentenceExtraction.getSentenceByTitle(6,"di_点击查看",null);
	 				UtilAPI.drawStokeText(sthInfo,
	 						x+contentTabPos[2]-15-BasePaint.getStringWidth(sthInfo),
	 						Y-rY+FONT_H*2, 16711680
	 						,0,0);
				}else{//一支军队
					// A single-army row has three text lines: the header, a status line, and on
					// the third line a right-aligned field where leftTime and remainTime share one
					// spot; each branch below fills at most one of them, so only one shows.
					String sName="";
					String remainTime="";
					String leftTime="";
					String strStatus="";
					String strActTypeName="";
					String aimName="";
					short idx = ArmyAction.getCatalogIds(cmdIdx,cataIdx)[0];
					if(cmdIdx==1){
						int strActType =ArmyAction.getExpeditionActType(idx);
						strActTypeName = ArmyAction.getExpeditionTypeDec(strActType);
						int State = ArmyAction.getExpeditionState(idx);
						strStatus = SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null)+":"+ArmyAction.getExpeditionStateName(State);
						if(State == 1){
							if(strActType==2){
								strStatus = SentenceExtraction.getSentenceByTitle(7,"di_状态驻防",null);
							}else if(strActType==7){
								leftTime = SentenceExtraction.getSentenceByTitle(13,"di_侦查结果",null);
								strStatus = SentenceExtraction.getSentenceByTitle(9,"di_侦查结束",null);
							}else if(strActType == 0){
								strStatus = SentenceExtraction.getSentenceByTitle(8,"di_状态到达",null);
							}else{
								leftTime = SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null);
							}
						}
						else if(State != 3){
							// Remaining time is in milliseconds and divided by 1000 to seconds for
							// the clock-style text.
							remainTime=SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)+":"+UtilAPI.secondToClockType((int)ArmyAction.getExpeditionRemainTime(idx)/1000);
						}
						// Act type 7 shows no general name; all other types use the first general
						// of the expedition.
						if(strActType!=7){
							sName = General.getName(0, General.getIdx(0, ArmyAction.getExpeditionGeneralIds(idx)[0]));
						}
						aimName = ArmyAction.getExpeditionaimName(idx);
					}else if(cmdIdx==2){
						strActTypeName = ArmyAction.getGuardActName(idx);
						sName = ArmyAction.getGuardEnemyName(idx);
						aimName=ArmyAction.getGuardAimName(idx);
						long cRemainT = ArmyAction.getGuardRemainTime(idx);
						if(cRemainT<=0){
							leftTime = SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null);
						}
						else{
							remainTime = SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)
									+":"+UtilAPI.secondToClockType((int)(cRemainT/1000));
						}
					}else if(cmdIdx == 3){
						strActTypeName = SentenceExtraction.getSentenceByTitle(2196,"di_驻守",null);
						sName = General.getName(0, General.getIdx(0, ArmyAction.getGarrisonGeneralIds(idx)[0]));
						aimName=ArmyAction.getGarrisonAimName(idx);
						// For a garrison the shown time is elapsed time, current time minus start
						// time, not time remaining.
						long dRemainT=PageMain.getCurTime()-ArmyAction.getGarrisonStartTime(idx);
						String duration=SentenceExtraction.getSentenceByTitle(12,"di_持续时间",null)+UtilAPI.secondToClockType(dRemainT/1000);
						if(ArmyAction.getGarrisionState(idx) == 1){//战斗中
							strStatus = SentenceExtraction.getSentenceByTitle(11,"di_状态战斗",null);
							leftTime = SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null);
						}else{
							remainTime = duration;
						}
					}
					
					UtilAPI.drawStokeText("【"+strActTypeName+"】"+sName+strActTypeName+aimName,x,Y-rY,8321219,0,0);
					UtilAPI.drawStokeText(strStatus,x+5,Y-rY+FONT_H,3328089, 0, 0);
					UtilAPI.drawStokeText(leftTime,x+contentTabPos[2]-15-BasePaint.getStringWidth(leftTime),Y-rY+FONT_H*2,16711680,0,0);
					UtilAPI.drawStokeText(remainTime,x+contentTabPos[2]-15-BasePaint.getStringWidth(remainTime),Y-rY+FONT_H*2,8321219,0,0);
				}
								
				// The highlight box is drawn 3 px above the row, 4 px wider and 6 px taller, so it
				// frames the row's box.
				if(hasColor){
					Y-=3;
					UtilAPI.drawBox(3, x-2, Y-rY,  contentTabPos[2]-6,mainTabPanel+6);
				}
			}
			
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);
		}
	}
	
	
	//========================================= 主标签,ARMY方法处理 =====================================
	public static void initTabArmy(){
		tabArmyItemlen = ArmyAction.getCatalog(1) == null?0:(short)ArmyAction.getCatalog(1).length;
		int itemH = FONT_H*3;
		itemH = itemH<60?60:itemH;
		ItemList.destroy(itemlist_Tab);
		if(0 == ItemList.newItemList(itemlist_Tab, contentTabPos)){
			for(int i=0;i<tabArmyItemlen;i++){
				ItemList.addItem(itemlist_Tab, itemH);
			}
		}
	}
	/**
	 * Row count of the expedition tab, read by runTabArmy and drawTabArmy.
	 */
	static short tabArmyItemlen;
	/**
	 * Position of the selected entry in the ArmyAction arrays for its kind; the detail screens
	 * look it up again from inArmyId each frame because a refresh can move entries.
	 */
	static short inArmyIdx;
	/**
	 * Identity of the selected entry, compared against ArmyAction by checkPopArmyLife and used by
	 * runExped, runWarn and runGarrison to find the entry again.
	 */
	static long inArmyId;
	/**
	 * Which command set initArmyPopup builds and which identity check checkPopArmyLife applies.
	 */
	static byte ArmyPopupType;
	
	/**
	 * Same runItemList decoding as runTabAll, applied to the expedition rows.
	 */
	static int runTabArmy(){
		if(tabArmyItemlen == 0){
			return 1;
		}
		int cmdidx = ItemList.runItemList(itemlist_Tab, (mainMenuIdx==0?3:2));
		if(cmdidx>=10000){
			cmdidx -=10000;
			mainTabItemIdx = (byte)cmdidx;
			mainMenuIdx=0;
			choosedTabArmy();
		}else if(cmdidx<=-100){
			mainTabItemIdx = (byte)(-cmdidx-100);
			mainMenuIdx=0;
		}else if(cmdidx == tabArmyItemlen){
			return 1;
		}else{
			if(cmdidx != -1)
				mainTabItemIdx = (byte)cmdidx;
		}
		return -1;
	}
	
	/**
	 * The row index is used directly as the expedition index, the same mapping drawTabArmy uses;
	 * the popup type is chosen by state and act type as in choosedTabAll.
	 */
	static void choosedTabArmy(){
		inArmyIdx = (short)mainTabItemIdx;
		inArmyId =ArmyAction.getExpeditionId()[inArmyIdx];
		int State=ArmyAction.getExpeditionState(inArmyIdx);
		int actType = ArmyAction.getExpeditionActType(inArmyIdx);
		
		if(State == 1){
			if(actType==2||actType==0){
				ArmyPopupType =2;
			}else if(actType==7){
				ArmyPopupType =5;
			}else{
				ArmyPopupType=4;
			}
		}else if(State == 3){
			UIHandler.isDrawAlph = true;
			initExped();
			return ;
		}else{
			ArmyPopupType=0;
		}
		status=ArmyActionManage.STATUS_POPUP;
		tempstatus= ArmyActionManage.STATUS_MAINMENU;
		initArmyPopup();
	}
	
	/**
	 * Draws expedition rows where row i shows expedition i, with the same culling, clipping and
	 * highlight as the All tab.
	 */
	static void drawTabArmy(){
		//滚动条
		short[] posInfo = contentTabPos;		
		ItemList.drawScroll(itemlist_Tab, posInfo[0]+posInfo[2]-5, posInfo[1], posInfo[3]);
		
		short x= posInfo[0];
		short y= posInfo[1];
		
		if(tabArmyItemlen<=0){
			//列表背景
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
			String Nullstr = SentenceExtraction.getSentenceByTitle(5,"di_列表为空",null);
			UtilAPI.drawStokeText(Nullstr,
				 	x+5,y+10,
				 	8321219 , 0, 0);
		}else{
		
			int[] tempClip=BasePaint.getClip();
			BasePaint.setClip(posInfo[0], posInfo[1]-3, posInfo[2], posInfo[3]);
			
			short rY = ItemList.getPosInfo(itemlist_Tab)[4];//背景随ItemList滚动
			
			for(int i=0;i<tabArmyItemlen;i++){
				int ItP_Y=ItemList.getItemPos(itemlist_Tab, i);
				if(ItP_Y+mainTabPanel-rY<=0||ItP_Y-rY>posInfo[3]) continue;//只加载显示
				
				boolean hasColor = mainMenuIdx==0&&mainTabItemIdx==i;
				
				int Y=y+ItP_Y;
				UtilAPI.drawBox(5, x, Y-rY,  contentTabPos[2]-10, mainTabPanel);
				
				int sType =ArmyAction.getExpeditionActType(i);
				String strActTypeName = ArmyAction.getExpeditionTypeDec(ArmyAction.getExpeditionActType(i));
				int State = ArmyAction.getExpeditionState(i);
				String strStatus = SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null)+":"+ArmyAction.getExpeditionStateName(State);
				String sName = "";
				String leftTime = "";
				String remainTime = "";
				
				if(State == 1){
					if(sType==2){
						strStatus = SentenceExtraction.getSentenceByTitle(7,"di_状态驻防",null);
					}else if(sType==7){
						leftTime = SentenceExtraction.getSentenceByTitle(13,"di_侦查结果",null);
						strStatus = SentenceExtraction.getSentenceByTitle(9,"di_侦查结束",null);
					}else if(sType == 0){
						strStatus = SentenceExtraction.getSentenceByTitle(8,"di_状态到达",null);
					}else{
						leftTime = SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null);
					}
				}else if(State != 3){
					remainTime=SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)
							+":"+UtilAPI.secondToClockType((int)ArmyAction.getExpeditionRemainTime(i)/1000);
				}
				if(sType!=7){
					sName = General.getName(0, General.getIdx(0, ArmyAction.getExpeditionGeneralIds(i)[0]));
				}
				
				UtilAPI.drawStokeText("【"+strActTypeName+"】"+sName+strActTypeName+ArmyAction.getExpeditionaimName(i),x,Y-rY,
								8321219, 0, 0);
				// The status line here sits 3 px higher than in the other tabs.
				UtilAPI.drawStokeText(strStatus,x+5,Y-rY+FONT_H-3, 3328089, 0, 0);
				UtilAPI.drawStokeText(leftTime,x+contentTabPos[2]-15-BasePaint.getStringWidth(leftTime),Y-rY+FONT_H*2,
						16711680,0,0);
				UtilAPI.drawStokeText(remainTime,x+contentTabPos[2]-15-BasePaint.getStringWidth(remainTime),Y-rY+FONT_H*2,
						8321219, 0, 0);
				if(hasColor){
					Y-=3;
					UtilAPI.drawBox(3, x-2, Y-rY,  contentTabPos[2]-6,mainTabPanel+6);
				}
			}
			
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);
		}
	}
	//========================================= 主标签,Warnning方法处理 =====================================
	static short tabWarnItemLen;
	/**
	 * Builds one row per warning group from ArmyAction.getCatalog(2).
	 */
	public static void initTabWarnning(){
		tabWarnItemLen = ArmyAction.getCatalog(2) == null?0:(short)ArmyAction.getCatalog(2).length;
		mainTabPanel = (short)(FONT_H*3);
		mainTabPanel = mainTabPanel<60?60:mainTabPanel;
		ItemList.destroy(itemlist_Tab);
		if(0 == ItemList.newItemList(itemlist_Tab, contentTabPos)){
			for(int i=0;i<tabWarnItemLen;i++){
				ItemList.addItem(itemlist_Tab, mainTabPanel);
			}
		}
	}
	
	/**
	 * Same runItemList decoding as runTabAll, applied to the warning groups.
	 */
	static int runTabWarnning(){
		if(tabWarnItemLen == 0){
			return 1;
		}
		int cmdidx = ItemList.runItemList(itemlist_Tab, (mainMenuIdx==0?3:2));
		if(cmdidx>=10000){
			cmdidx -=10000;
			mainTabItemIdx = (byte)cmdidx;
			mainMenuIdx=0;
			choosedTabWarnning();
		}else if(cmdidx<=-100){
			mainTabItemIdx = (byte)(-cmdidx-100);
			mainMenuIdx=0;
		}else if(cmdidx == tabWarnItemLen){
			return 1;
		}else{
			if(cmdidx != -1)
				mainTabItemIdx = (byte)cmdidx;
		}
		return -1;
	}
	
	/**
	 * A warning group with one member opens the popup for that guard entry; a group with more
	 * members opens the catalog for the group.
	 */
	static void choosedTabWarnning(){
		if(ArmyAction.getCatalog(2)[mainTabItemIdx].length==1){//只有一支军队
			inArmyIdx=ArmyAction.getCatalog(2)[mainTabItemIdx][0];
			inArmyId =ArmyAction.getGuardCorpId(inArmyIdx);
			if(ArmyAction.getGuardRemainTime(inArmyIdx)<=0) ArmyPopupType=8;
			else ArmyPopupType=1;
			// Building the popup before setting status works because initArmyPopup reads only
			// ArmyPopupType and inArmyIdx.
			initArmyPopup();
			status=ArmyActionManage.STATUS_POPUP;
			tempstatus= ArmyActionManage.STATUS_MAINMENU;
		}else{
			initCatalog(2,mainTabItemIdx);
		}
	}
	
	static void drawTabWarnning(){
		//滚动条
		short[] posInfo = contentTabPos;		
		ItemList.drawScroll(itemlist_Tab, posInfo[0]+posInfo[2]-5, posInfo[1], posInfo[3]);
		
		short x= posInfo[0];
		short y= posInfo[1];
		
		if(tabWarnItemLen<=0){
			//列表背景
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
			String Nullstr = SentenceExtraction.getSentenceByTitle(5,"di_列表为空",null);
			UtilAPI.drawStokeText(Nullstr,
				 	x+5,y+10,
				 	8321219, 0, 0);
		}else{
		
			int[] tempClip=BasePaint.getClip();
			BasePaint.setClip(posInfo[0], posInfo[1]-3, posInfo[2], posInfo[3]);
			
			short rY = ItemList.getPosInfo(itemlist_Tab)[4];//背景随ItemList滚动
			
			for(int i=0;i<tabWarnItemLen;i++){
				int ItP_Y=ItemList.getItemPos(itemlist_Tab, i);
				if(ItP_Y+mainTabPanel-rY<=0||ItP_Y-rY>posInfo[3]) continue;//只加载显示
				
				boolean hasColor = mainMenuIdx==0&&mainTabItemIdx==i;
				
				int Y=y+ItP_Y;
				UtilAPI.drawBox(5, x, Y-rY,  contentTabPos[2]-10, mainTabPanel);
				
				// A single-member group shows its warning details; the time text is built every
				// time but drawn only while the remaining time is above 0, otherwise the battle
				// text is drawn.
				if(ArmyAction.getCatalog(2)[i].length==1){
					short idx = ArmyAction.getCatalog(2)[i][0];
					String strActTypeName =ArmyAction.getGuardActName(idx);
					String sName =ArmyAction.getGuardEnemyName(idx);
					String aimName=ArmyAction.getGuardAimName(idx);
					long cRemainT = ArmyAction.getGuardRemainTime(idx);
					String leftTime = SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)+UtilAPI.secondToClockType((int)(cRemainT/1000));
					UtilAPI.drawStokeText("【"+strActTypeName+"】"+sName+strActTypeName+aimName,x,Y-rY,8321219,0,0);
					
					if(cRemainT<=0){
						UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null),
								x+contentTabPos[2]-15-BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null)),Y-rY+FONT_H*2,
							 	16711680, 0, 0);
					}
					else{
						UtilAPI.drawStokeText(leftTime,
								x+contentTabPos[2]-15-BasePaint.getStringWidth(leftTime),Y-rY+FONT_H*2,
							 	8321219, 0, 0);
					}
				}else{
					//截取显示区域
					int itemY = (Y-rY<y?y:Y-rY);
					// Clamps the summary text rectangle to the bottom of the list area, as in
					// drawTabAll.
					int itemH = mainTabPanel;
					if(itemY+mainTabPanel>y+posInfo[3]) itemH = posInfo[3]+y-itemY;
					
					BasePaint.setColor(8321219);
	 				BasePaint.drawStringRect(
	 						ArmyAction.getCatalogTitle(2,i),
	 						x+5, Y-rY,
	 						x+5, itemY, contentTabPos[2]-16, itemH);
	 				
	 				String sInfo = SentenceExtraction.getSentenceByTitle(6,"di_点击查看",null);
	 				UtilAPI.drawStokeText(sInfo,
						 	x+contentTabPos[2]-15-BasePaint.getStringWidth(sInfo),Y-rY+FONT_H*2,
						 	16711680, 0, 0);
				}
				if(hasColor){
					Y-=3;
					UtilAPI.drawBox(3, x-2, Y-rY,  contentTabPos[2]-6,mainTabPanel+6);
				}
			}
			
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);
		}
	}
	
	//========================================= 主标签,Defend方法处理 =====================================
	static short tabDefItemlen;
	/**
	 * Builds one row per garrison group from ArmyAction.getCatalog(3).
	 */
	public static void initTabDefend(){
		tabDefItemlen = ArmyAction.getCatalog(3) == null?0:(short)ArmyAction.getCatalog(3).length;
		mainTabPanel = (short)(FONT_H*3);
		mainTabPanel = mainTabPanel<60?60:mainTabPanel;
		ItemList.destroy(itemlist_Tab);
		if(0 == ItemList.newItemList(itemlist_Tab, contentTabPos)){
			for(int i=0;i<tabDefItemlen;i++){
				ItemList.addItem(itemlist_Tab, mainTabPanel);
			}
		}
	}
	
	/**
	 * Same runItemList decoding as runTabAll, applied to the garrison rows.
	 */
	static int runTabDefend(){
		if(tabDefItemlen == 0){
			return 1;
		}
		int cmdidx = ItemList.runItemList(itemlist_Tab, (mainMenuIdx==0?3:2));
		if(cmdidx>=10000){
			cmdidx -=10000;
			mainTabItemIdx = (byte)cmdidx;
			mainMenuIdx=0;
			choosedTabDefend();
		}else if(cmdidx<=-100){
			mainTabItemIdx = (byte)(-cmdidx-100);
			mainMenuIdx=0;
		}else if(cmdidx == tabDefItemlen){
			return 1;
		}else{
			if(cmdidx != -1)
				mainTabItemIdx = (byte)cmdidx;
		}
		return -1;
	}
	
	/**
	 * The row index is used directly as the garrison index; state 1 gives popup 6 and other states
	 * popup 2.
	 */
	static void choosedTabDefend(){
		inArmyId =ArmyAction.getGarrisonId(mainTabItemIdx);
		inArmyIdx=mainTabItemIdx;
		int State=ArmyAction.getGarrisionState(inArmyIdx);
		if(State == 1)
			ArmyPopupType=6;
		else 
			ArmyPopupType=2;
		initArmyPopup();
		status=ArmyActionManage.STATUS_POPUP;
		tempstatus= ArmyActionManage.STATUS_MAINMENU;
	}
	
	/**
	 * Draws garrison rows where row i is garrison i; a garrison in state 1 shows the battle texts
	 * instead of the elapsed time.
	 */
	static void drawTabDefend(){
		//滚动条
		short[] posInfo = contentTabPos;		
		ItemList.drawScroll(itemlist_Tab, posInfo[0]+posInfo[2]-5, posInfo[1], posInfo[3]);
		
		short x= posInfo[0];
		short y= posInfo[1];
		
		if(tabDefItemlen<=0){
			//列表背景
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
			String Nullstr = SentenceExtraction.getSentenceByTitle(5,"di_列表为空",null);
			UtilAPI.drawStokeText(Nullstr,
				 	x+5,y+10,
				 	8321219, 0, 0);
		}else{
		
			int[] tempClip=BasePaint.getClip();
			BasePaint.setClip(posInfo[0], posInfo[1]-3, posInfo[2], posInfo[3]);
			
			short rY = ItemList.getPosInfo(itemlist_Tab)[4];//背景随ItemList滚动
			
			for(int i=0;i<tabDefItemlen;i++){
				int ItP_Y=ItemList.getItemPos(itemlist_Tab, i);
				if(ItP_Y+mainTabPanel-rY<=0||ItP_Y-rY>posInfo[3]) continue;//只加载显示
				
				boolean hasColor = mainMenuIdx==0&&mainTabItemIdx==i;
				
				int Y=y+ItP_Y;
				UtilAPI.drawBox(5, x, Y-rY,  contentTabPos[2]-10, mainTabPanel);
				
				String strActTypeName = SentenceExtraction.getSentenceByTitle(2196,"di_驻守",null);
				String sName = General.getName(0, General.getIdx(0, ArmyAction.getGarrisonGeneralIds(i)[0]));
				String aimName=ArmyAction.getGarrisonAimName(i);
				// Elapsed time since the garrison started, shown as clock text.
				long dRemainT=PageMain.getCurTime()-ArmyAction.getGarrisonStartTime(i);
				String remainTime=SentenceExtraction.getSentenceByTitle(12,"di_持续时间",null)+UtilAPI.secondToClockType(dRemainT/1000);
				int State=ArmyAction.getGarrisionState(i);
				String leftTime = "";
				String strStatus;
				if(State == 1){
					strStatus = SentenceExtraction.getSentenceByTitle(11,"di_状态战斗",null);
					leftTime = SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null);
					remainTime = "";
				}else{
					strStatus = "";
				}
				
				UtilAPI.drawStokeText("【"+strActTypeName+"】"+sName+strActTypeName+aimName,x,Y-rY,8321219,0,0);
				UtilAPI.drawStokeText(strStatus,x+5,Y-rY+FONT_H, 3328089, 0, 0);
				UtilAPI.drawStokeText(leftTime,x+contentTabPos[2]-15-BasePaint.getStringWidth(leftTime),Y-rY+FONT_H*2,16711680,0,0);
				UtilAPI.drawStokeText(remainTime,x+contentTabPos[2]-15-BasePaint.getStringWidth(remainTime),Y-rY+FONT_H*2,8321219,0,0);
				if(hasColor){
					Y-=3;
					UtilAPI.drawBox(3, x-2, Y-rY,  contentTabPos[2]-6,mainTabPanel+6);
				}
			}
			
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);
		}
	}
	//========================================= 界面通用方法处理 =====================================
	//==========================================界面初始化===================================
	
	static void initArmyPopup(){
		String CommandName="actionpop";
		int W=GAP_X*2+80;
		int H=UtilAPI.getButtonHeight(7);
		int CmdNum=3;
		int CmdListH=(H+5)*CmdNum;
		CommandList.destroy(CommandName,true);
		
		
		Command.newCmd("actionpop_return",7, 2938,2938,"",W);
		Command.newCmd("actionpop_speedup",7, 2945,2945,"",W);
		Command.newCmd("actionpop_expcheck",7, 2933,2933,"",W);
		Command.newCmd("actionpop_attack",7, 2954,2954,"",W);
		Command.newCmd("actionpop_warncheck",7, 2933,2933,"",W);
		Command.newCmd("actionpop_callback",7, 2953,2953,"",W);
		Command.newCmd("actionpop_garcheck",7, 2933,2933,"",W);
		Command.newCmd("actionpop_detectcheck",7, 2933,2933,"",W);
		Command.newCmd("actionpop_infoBattle",7, 3292,3292,"",W);
		Command.newCmd("actionpop_back",7, 2961,2961,"",W);
		Command.newCmd("actionpop_send",7, 3230,3230,"",W);
		Command.newCmd("actionpop_sendall",7, 3230,3230,"",W);
		
		int x= (SCREEN_W-W)/2;
		int y= (SCREEN_H-CmdListH)/2;
		CommandList.newCmdList(CommandName, x, y, W, CmdListH);
		if(ArmyPopupType == 0){//在途
			CommandList.addCmd(CommandName, "actionpop_speedup");
			CommandList.addCmd(CommandName, "actionpop_expcheck");
		}else if(ArmyPopupType == 1){//警情
			CommandList.addCmd(CommandName, "actionpop_attack");
			CommandList.addCmd(CommandName, "actionpop_warncheck");
		}else if(ArmyPopupType == 2){//驻防
			// A garrison whose aim type is 0 offers send-all; any other aim type offers recall.
			if(ArmyAction.getGarrisonAimType(inArmyIdx) == 0){
				CommandList.addCmd(CommandName, "actionpop_sendall");
			}else{
				CommandList.addCmd(CommandName, "actionpop_callback");
			}
			CommandList.addCmd(CommandName, "actionpop_garcheck");
		}else if(ArmyPopupType == 3){//单将
			if(ArmyAction.getGarrisonAimType(inArmyIdx) == 0){
				CommandList.addCmd(CommandName, "actionpop_send");
			}else{
				CommandList.addCmd(CommandName, "actionpop_back");
			}
		}else if(ArmyPopupType == 7){//单将
			CommandList.addCmd(CommandName, "actionpop_back");
		}else if(ArmyPopupType == 8){//战斗
			CommandList.addCmd(CommandName, "actionpop_infoBattle");
		}else if(ArmyPopupType == 4){//战斗
			CommandList.addCmd(CommandName, "actionpop_infoBattle");
		}else if(ArmyPopupType == 5){//侦查
			CommandList.addCmd(CommandName, "actionpop_detectcheck");
		}else if(ArmyPopupType == 6){
			CommandList.addCmd(CommandName, "actionpop_infoBattle");
			CommandList.addCmd(CommandName, "actionpop_callback");	
			CommandList.addCmd(CommandName, "actionpop_garcheck");
			// Type 6 lists four commands including return, so the list height (position slot 3) is
			// enlarged by one row of H+5.
			CommandList.setPos(CommandName, 3, H+5+CmdListH);
		}
		CommandList.addCmd(CommandName, "actionpop_return");
	}
	
	//========================================= 界面逻辑处理 =======================================
	static boolean checkPopArmyLife(){
		if(ArmyPopupType==4||ArmyPopupType==5||ArmyPopupType==0){
			if(ArmyAction.getExpeditionId().length<=inArmyIdx) return false;
			if(inArmyId!=ArmyAction.getExpeditionId()[inArmyIdx]) return false;
		}else if(ArmyPopupType==1||ArmyPopupType==8){
			if(ArmyAction.getGuardCorpId(inArmyIdx)!=inArmyId) return false;
		}else if(ArmyPopupType==2||ArmyPopupType==6){
			if(ArmyAction.getGarrisonId(inArmyIdx)!=inArmyId) return false;
		}
		return true;
	}
	
	/**
	 * Runs the popup list. Command names come back with a trailing digit, and only "2" (activated)
	 * is acted on after the digit is stripped. Returns 0 to close the popup; branches that move to
	 * another screen set status themselves and return -1, so run() does not overwrite status with
	 * tempstatus.
	 */
	static int runArmyPopup(){
		String CommandName="actionpop";
		// If the selected entry vanished, a tip is shown and the popup closes before any command
		// can act on a stale index.
		if(!checkPopArmyLife()){
			String NoID = SentenceExtraction.getSentenceByTitle(14,"di_提示军情消失",null);
			UtilAPI.initComTip(NoID+"!");
			CommandList.destroy(CommandName, true);
			return 0;
		}
		String cmd = CommandList.run(CommandName, 3);
		CommandList.getSelectIdx(CommandName);
		if(cmd.endsWith("2")){
			cmd = cmd.substring(0, cmd.length()-1);
			if(cmd.equals("actionpop_speedup")){
				// Speed-up opens the item panel on the expedition screen; act types 8, 9 and 10
				// are refused with a tip before that panel is set up.
				status=STATUS_ARMY;
				statusExped=StatusExped_Prop;	
				Expedition.expedArmyId = ArmyAction.getExpeditionId()[inArmyIdx];
				int inArmyAT = ArmyAction.getExpeditionActType(inArmyIdx);
				byte AT = (byte)ArmyAction.getExpeditionaimType(inArmyIdx);
				if(inArmyAT==8||inArmyAT==9||inArmyAT==10){
					String RETURNSTR = SentenceExtraction.getSentenceByTitle(15,"di_提示不能加速",null);
					UtilAPI.initComTip(RETURNSTR);
					return 0;
				}
				// Act types 3, 1, 0 and 6, type 2 with aim type other than 6, and type 4 when
				// isAimGarrisonByRole returns 0 open prop panel 12; all other act types open panel
				// 13.
				if(inArmyAT==3||(inArmyAT==2&&AT!=6)||inArmyAT==1||inArmyAT==0||
						(inArmyAT==4&&ArmyAction.isAimGarrisonByRole(inArmyIdx)==0)||
						inArmyAT==6){
					FiefManager.initProp(12, 5412);
				}else{
					FiefManager.initProp(13, 5412);
				}
			}else if(cmd.equals("actionpop_expcheck")){
				UIHandler.isDrawAlph = true;
				initExped();
			}else if(cmd.equals("actionpop_infoBattle")||cmd.equals("actionpop_infoBattle")){
				// Enters the battle view for the selected id and closes the popup.
				enterFight(inArmyId,0);
				return 0;
			}else if(cmd.equals("actionpop_detectcheck")){
				// Destroys the shared widgets and switches to the message page with page status
				// 24.
				destroy();
				MessageManage.init();
				PageMain.setStatus(24);
				return 0;
			}else if(cmd.equals("actionpop_attack")){
				// Attack skips the warning detail and opens the expedition setup directly, aimed
				// at the guard's corps and enemy name.
				status=STATUS_WARNING;
				statusWarn = 1;
				Expedition.initExped(null, 4,ArmyAction.getGuardCorpId(inArmyIdx),ArmyAction.getGuardEnemyName(inArmyIdx));
			}else if(cmd.equals("actionpop_warncheck")){
				UIHandler.isDrawAlph = true;
				initWarn();
			}else if(cmd.equals("actionpop_callback")){
				// Recall switches to the garrison screen and opens the recall-all confirmation tip
				// there; runGarrison sends the recall when the tip is confirmed.
				initGarrison();
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(17,"di_提示召回全军",null),0);
				statusGarrison=3;
			}else if(cmd.equals("actionpop_garcheck")){
				UIHandler.isDrawAlph = true;
				initGarrison();
			}else if(cmd.equals("actionpop_send")){
				// Single send is allowed only for aim type 0; sendType 1 makes the send use
				// callGeneralid, and the fief chooser opens in garrison sub-state 4.
				if(ArmyAction.getGarrisonAimType(inArmyIdx) != 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(18,"di_提示不能派遣",null)+"!");
					return 0;		
				}
				sendType = 1;
				statusGarrison=4;
				FiefManager.initComListChoose(0,0);
			}else if(cmd.equals("actionpop_sendall")){
				if(ArmyAction.getGarrisonAimType(inArmyIdx) != 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(18,"di_提示不能派遣",null));
					return 0;		
				}
				// initGarrison loads GarrisonGeneral_IDs first, because sendType 0 sends that
				// whole array once a fief is confirmed.
				initGarrison();
				sendType = 0;
				statusGarrison=4;
				FiefManager.initComListChoose(0,0);
			}else if(cmd.equals("actionpop_back")){
				// Recalls only the general chosen in the detail list (callGeneralid) and closes
				// the popup.
				Expedition.forceRecallType = 2;
				Expedition.forceRecall(0,new long[]{callGeneralid});
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(19,"di_单兵召回",null));
				return 0;
			}else if(cmd.equals("actionpop_return")){			
				CommandList.destroy(CommandName, true);
				return 0;	
			}
		}
		return -1;
	}
	
	/**
	 * Draws a frame 10 px larger on each side around the popup list, then the list.
	 */
	static void drawArmyPopup(){
		String CommandName="actionpop";
		UtilAPI.drawBox(4, CommandList.getPosInfo(CommandName)[0]-10, CommandList.getPosInfo(CommandName)[1]-10,
				CommandList.getPosInfo(CommandName)[2]+20, CommandList.getPosInfo(CommandName)[3]+20);
		CommandList.draw(CommandName, true);
	}
	
	/**
	 * Opens the battle scene for the given id unless Properties.getMacrosResNum() is 3, in which
	 * case a tip is shown instead; the copy-fight flag is cleared in both cases.
	 */
	public static void enterFight( long id,int type ){
		if (Properties.getMacrosResNum() == 3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(20,"di_提示版本过低",null));
		}else{
			SceneLoading.setFightId(id, type);
			SceneLoading.init(1);
			BaseInput.clearState();
		}
		GameCopyer.setFBFight(false);
	}
	
	/**
	 * 0 sends every general in GarrisonGeneral_IDs, 1 sends only callGeneralid.
	 */
	static byte sendType=0;
	//=================================================军情目录======================================
	public static void initCatalog(int type,int idx){
		status = STATUS_CATALOG;
		catalog_type=(byte)type;
		catalog_idx = idx;
		catalog_mainidx=0;
		catalog_ids = ArmyAction.getCatalogIds(type,idx);
		initBox();
		int btn_y = mainTabPos[1]+mainTabPos[3]+3;
		int w = mainTabPos[2]-4-BW*5;
		int gap=w/4;
		if(catalog_type != 2){
			catalog_cmdposinfo = new short[][]{
					{(short)(mainTabPos[0]+mainTabPos[2]-BW-2),(short)(btn_y),(short)(BW),(short)(BH)}
			};
		}else{
			catalog_cmdposinfo = new short[][]{
					{(short)(mainTabPos[0]+2),(short)(btn_y),(short)(BW),(short)(BH)},
					{(short)(mainTabPos[0]+2+BW+gap),(short)(btn_y),(short)(BW),(short)(BH)},
					{(short)(mainTabPos[0]+2+(BW+gap)*2),(short)(btn_y),(short)(BW),(short)(BH)},
					{(short)(mainTabPos[0]+2+(gap+BW)*3),(short)(btn_y),(short)(BW),(short)(BH)},
					{(short)(mainTabPos[0]+mainTabPos[2]-BW-2),(short)(btn_y),(short)(BW),(short)(BH)}
			};
		}
		// catalog_curpage is static and persists between openings; it is reset to 0 when it is -1
		// or points past the list, and it is kept otherwise.
		if(catalog_curpage == -1){
			catalog_curpage = 0;
		}
		if(catalog_ids!= null&&catalog_ids.length>0){
			if(catalog_curpage*PageMaxNum>=catalog_ids.length){
				catalog_curpage = 0;
			}else{
				// If the page holds unloaded slots, the server page asked for is
				// curpage/(PageMaxNum/2), since each 50-entry request spans five 10-entry pages:
				// page 7 asks for server page 1, entries 50 to 99.
				if(IsNeedReqArmyAction(catalog_curpage)){
					reqArmyAction(-1,ArmyAction.Catalog_MSGID[catalog_idx],catalog_curpage/(PageMaxNum/2), catalogreqnum);
				}
			}
		}else{
			catalog_curpage = 0;
		}
		if(catalog_ids!= null&&catalog_ids.length>0){
			// Page count rounds up: 23 ids give 2 + 1 = 3 pages, and an empty or missing list
			// still counts as 1 page.
			totalpage = catalog_ids.length/PageMaxNum+(catalog_ids.length % PageMaxNum!= 0? 1 : 0);
		}else{
			totalpage =1;
		}
		UpdataCatalogItemList();
	}
	/**
	 * Applies a catalog page response: re-reads the ids, performs the pending page move in
	 * ReqArmyActionType, clamps the page, points inArmyIdx at the first entry of the page, and
	 * rebuilds the list.
	 */
	public static void NewCatalog(short[] newids,short[] ids){
		catalog_ids = ArmyAction.getCatalogIds(catalog_type,catalog_idx);
		if(ReqArmyActionType == 0)
		{
			catalog_curpage--;
		}
		else if(ReqArmyActionType == 1)
			catalog_curpage++;
		else if(ReqArmyActionType>=100)
		{
			catalog_curpage = ReqArmyActionType-100;
		}
		ReqArmyActionType = -1;
		// A page above length/PageMaxNum resets to 0: with 23 ids page 3 is reset while page 2 is
		// kept; negative pages also reset to 0.
		if(catalog_ids != null&&catalog_ids.length>0){
			if(catalog_curpage > catalog_ids.length/PageMaxNum)
				catalog_curpage = 0;
			else if(catalog_curpage<0)
				catalog_curpage = 0;
		}else{
			catalog_curpage = 0;
		}
		
		// When the page start lies beyond the list (20 ids on page 2, start 20), no entry exists
		// there and inArmyIdx becomes -1.
		if(catalog_ids != null&&catalog_curpage*PageMaxNum<catalog_ids.length)
		{
			inArmyIdx = catalog_ids[catalog_curpage*PageMaxNum];
		}
		else
		{
			inArmyIdx = -1;
		}
		UpdataCatalogItemList();
	}
	/**
	 * Rebuilds the "catalog" list with one row per entry on the current page, for example 3 rows
	 * on page 2 of 23 ids; if the ids are null the list is only destroyed.
	 */
	public static void UpdataCatalogItemList()
	{
		ItemList.destroy("catalog");
		catalog_ids = ArmyAction.getCatalogIds(catalog_type,catalog_idx);
		
		mainTabPanel = (short)(FONT_H*3);
		mainTabPanel = mainTabPanel<60?60:mainTabPanel;
		if(catalog_ids!= null){
			if(0 == ItemList.newItemList("catalog", contentTabPos)){
				for(int i=0;i<PageMaxNum;i++){
					if(catalog_curpage*PageMaxNum+i < catalog_ids.length)
					ItemList.addItem("catalog", mainTabPanel);
				}
			}
		}
	}
	/**
	 * Returns true when any slot on the given page still holds the -1 placeholder, stopping at the
	 * end of the list; catalog_ids must be non-null.
	 */
	public static boolean IsNeedReqArmyAction(int curPage) {
		boolean IsNeed = false;
		for(int i = 0;i<PageMaxNum;i++)
		{
			if(curPage*PageMaxNum+i>=catalog_ids.length)
				break;
			if(catalog_ids[curPage * PageMaxNum+i] == -1)
			{
				IsNeed = true;
				break;
			}
				
		}
		return IsNeed;
	}
	
	/**
	 * Finds which group of the fresh catalog holds any of the current ids, checking the ids in
	 * order and returning the first group found: ids {4,7} against groups {{1},{7,9}} give 1.
	 * Returns -1 when the catalog or ids are null or no id matches.
	 */
	public static int updateCatalog(){
		short catalog[][] = ArmyAction.getCatalog(catalog_type);
		if(catalog == null || catalog_ids == null){
			return -1;
		}
		for(int i=0;i<catalog_ids.length;i++){
			for(int j=0;j<catalog.length;j++){
				for(int k=0;k<catalog[j].length;k++){
					if(catalog[j][k] == catalog_ids[i]){
						return j;
					}
				}
			}
		}
		return -1;
	}
	
	/**
	 * Catalog input. catalog_mainidx is 0 for the list and 1 to 5 for the bottom buttons: 1 starts
	 * an expedition against the warning target, 2 previous page, 3 page-number input, 4 next page,
	 * 5 return; in the one-button layout that button maps to 5. Returns 0 to leave, 1 after
	 * switching screen, -1 otherwise.
	 */
	public static int runCatalog(){
		int itemSelect = UtilAPI.runButtonSelect();
		int Select = 0;
		if(itemSelect == 0){
			boolean hasPress = false;
			
			if(catalog_cmdposinfo.length != 1){
				for(int j=0;j<catalog_cmdposinfo.length;j++){
					if(BaseInput.isPointerAction(1, catalog_cmdposinfo[j][0], catalog_cmdposinfo[j][1], catalog_cmdposinfo[j][2], catalog_cmdposinfo[j][3])){
						catalog_mainidx=(byte)(j+1);
						BaseInput.clearState();
						UtilAPI.initButtonSelect();
						hasPress = true;
						break;
					}
				}
			}else{				
				if(BaseInput.isPointerAction(1, catalog_cmdposinfo[0][0], catalog_cmdposinfo[0][1], catalog_cmdposinfo[0][2], catalog_cmdposinfo[0][3])){
					catalog_mainidx=(byte)(5);
					BaseInput.clearState();
					UtilAPI.initButtonSelect();
					hasPress = true;
				}
			}
			{//跳页
				// Reads the page-number dialog opened by button 3. Input is 1-based and clamped to
				// 0..totalpage-1: typing "4" with 3 pages gives page 2. If that page has unloaded
				// slots, a request is sent and the move stored as 100+page for NewCatalog;
				// otherwise the page changes at once.
				String text=BaseInput.getText("catalogpage");
				if(!(text.equals("") || !BaseUtil.isDigital(text))){
					int page=BaseUtil.intValue(text)-1;
					if (catalog_curpage != page){
						if (page < 0){
							page = 0;
						}
						else if ((page + 1) >= totalpage){
							page = totalpage - 1;
						}
						if(IsNeedReqArmyAction(page))
						{
							reqArmyAction(-1,ArmyAction.Catalog_MSGID[catalog_idx],page/(PageMaxNum/2), catalogreqnum);
							ReqArmyActionType = (short) (page+100);
						}
						else
						{
							catalog_curpage =  page;

						}
						BaseInput.clearText("catalogpage");
					}
				}
			}
			if(!hasPress) {
				// Key 2 moves focus right through the buttons up to 5 and key 1 moves it left,
				// where 1 drops to 0 (the list); with focus on the list these keys do nothing
				// here. In the one-button layout they jump between 5 and 0.
				if(BaseInput.isSingleKeyPressed(2)){
					if(catalog_mainidx == 0){
					}else if(catalog_cmdposinfo.length == 1){
						catalog_mainidx=5;
						BaseInput.clearState();
					}else{
						catalog_mainidx++;
						if(catalog_mainidx>5){
							catalog_mainidx=5;
						}
						BaseInput.clearState();
					}
				}else if(BaseInput.isSingleKeyPressed(1)){
					if(catalog_mainidx == 0){
					}else if(catalog_cmdposinfo.length == 1){
						catalog_mainidx=0;
						BaseInput.clearState();
					}else{
						catalog_mainidx--;
						BaseInput.clearState();
					}
				}else if(BaseInput.isSingleKeyPressed(65536)){
					BaseInput.clearState();
					Select = 1;
				}else{				
					// The catalog list uses thresholds of 100: c >= 100 confirms a row and c <=
					// -100 returns focus to the list, while reaching the row count or an empty
					// list moves focus to button 1.
					int c=ItemList.runItemList("catalog", (catalog_mainidx==0?3:2));
					if(ItemList.getItemNum("catalog")<=0 && catalog_mainidx == 0){
						catalog_mainidx=1;
					}else if(c==ItemList.getItemNum("catalog")&&catalog_mainidx == 0){
						catalog_mainidx=1;
						BaseInput.clearState();
					}else if(c<=-100){
						catalog_mainidx=0;
					}else if(c>=100){
						Select = 1;
						catalog_mainidx=0;
					}
				}
			}
		
		}
		if(itemSelect == 2||Select==1){
			if(catalog_mainidx==0){
				// The selected row maps into catalog_ids by page: row 3 on page 2 uses
				// catalog_ids[23].
				inArmyIdx = catalog_ids[ItemList.getSelectIdx("catalog")+catalog_curpage*PageMaxNum];
				if(catalog_type==1){
					inArmyId = ArmyAction.getExpeditionId()[inArmyIdx];
					int State=ArmyAction.getExpeditionState(inArmyIdx);
					int type =ArmyAction.getExpeditionActType(inArmyIdx);
					
					if(State == 1){
						if(type!=2&&type!=0){
							if(type==7){
								ArmyPopupType =5;
							}else{
								ArmyPopupType=4;
							}
						}
					}else if(State == 3){
						UIHandler.isDrawAlph = true;
						initExped();
					}else{
						ArmyPopupType=0;
					}
					
				}else if(catalog_type==2){
					inArmyId =ArmyAction.getGuardCorpId(inArmyIdx);
					if(ArmyAction.getGuardRemainTime(inArmyIdx)<=0) ArmyPopupType=8;
					else ArmyPopupType=1;
				}else if(catalog_type==3){
					inArmyId =ArmyAction.getGarrisonId(inArmyIdx);
					int m_type =ArmyAction.getGarrisionState(inArmyIdx);
					if(m_type == 1)
						ArmyPopupType=6;
					else 
						ArmyPopupType=2;
				} else{
					ArmyPopupType=(byte)(catalog_type-1);
				}
				status=STATUS_POPUP;
				// Closing the popup returns to the catalog; returning 1 keeps run() from switching
				// to the main menu, which it does only on 0.
				tempstatus = STATUS_CATALOG;
				initArmyPopup();
				return 1;
			}else if(catalog_mainidx>0){
				// Buttons act on the first loaded (non-negative) id in the catalog, defaulting to
				// index 0, which supplies the guard target for the expedition.
				inArmyIdx =0;
				for(int i=0;i<catalog_ids.length;i++){
					if(catalog_ids[i]>=0){
						inArmyIdx = catalog_ids[i];
						break;
					}
				}
				inArmyId =ArmyAction.getGuardCorpId(inArmyIdx);
				if(catalog_mainidx==1){
					// Guard types 0, 1 and 2 map to expedition types 5, 6 and 7 through the lookup
					// array.
					byte TargetType = ArmyAction.getGuardType(inArmyIdx);
					int[] type ={5,6,7};
					Expedition.initExped(null, type[TargetType],ArmyAction.getGuardAimID(inArmyIdx),ArmyAction.getGuardAimName(inArmyIdx));
					status=STATUS_WARNING;
					statusWarn = 1;
					return 1;
				}else if(catalog_mainidx==2){
					// Previous page: stays at page 0 at the start; if the previous page has
					// unloaded slots it requests server page (curpage-1)/5 and records 0 so
					// NewCatalog decrements the page once data arrives.
					if(catalog_curpage<=0){
						catalog_curpage = 0;
					}else if(IsNeedReqArmyAction(catalog_curpage-1))
					{
						reqArmyAction(-1,ArmyAction.Catalog_MSGID[catalog_idx],(catalog_curpage-1)/(PageMaxNum/2), catalogreqnum);
						ReqArmyActionType = 0;
					}
					else
					{
						catalog_curpage--;
						UpdataCatalogItemList();
					}
				}else if(catalog_mainidx==3){
					String title = SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null);
					// Opens a numeric input dialog prefilled with the 1-based current page; the
					// page-jump block above reads its text on later frames.
					BaseInput.showText("catalogpage", title, (catalog_curpage+1)+"", 0, 1, 3, 1,false);
				}else if(catalog_mainidx==4){
					// Next page: stays on the last page at the end; if the next page has unloaded
					// slots it requests server page (curpage+1)/5 and records 1 so NewCatalog
					// increments once data arrives.
					if((catalog_curpage+1) >= totalpage){
						catalog_curpage = totalpage - 1;
					}else if(IsNeedReqArmyAction(catalog_curpage+1))
					{
						reqArmyAction(-1,ArmyAction.Catalog_MSGID[catalog_idx],(catalog_curpage+1)/(PageMaxNum/2), catalogreqnum);
						ReqArmyActionType = 1;
					}
					else
					{
						catalog_curpage++;
						UpdataCatalogItemList();
					}
				}else if(catalog_mainidx==5){
					return 0;
				}	
			}
			
		}
		return -1;
	}
	/**
	 * Draws the catalog full-screen: frame, title strip, list area, a tab-style header button, the
	 * warning target name for type 2, the bottom buttons and the current page's rows.
	 */
	public static void drawCatalog(){
		UtilAPI.drawBox(1,0,0,SCREEN_W,SCREEN_H);
		//标题
		UtilAPI.drawBox(6,mainTabPos[0],boxBakPos[1]+6,mainTabPos[2],contentTabPos[1]-boxBakPos[1]);
		int menu_h = BaseRes.getResHeight(1876,0);
		
		UtilAPI.drawBox(4,mainTabPos[0],mainTabPos[1]+menu_h,mainTabPos[2],mainTabPos[3]-menu_h);
		
		UtilAPI.drawButton(mainTabPos[0]+5,mainTabPos[1],4,BaseRes.getResWidth(3434,0)+10,3433,false);	
		
		// For warning catalogs the header shows the target of the first loaded entry, drawn only
		// when that index is inside guardAimName.
		if (catalog_ids != null && catalog_type == 2 && ArmyAction.guardAimName != null) {
			short idx = 0;
			for (int i = 0; i < catalog_ids.length; i++) {
				if (catalog_ids[i] >= 0) {
					idx = catalog_ids[i];
					break;
				}
			}
			if(idx<ArmyAction.guardAimName.length){
				String strAttType = SentenceExtraction.getSentenceByTitle(21, "di_被袭目标", null);
				UtilAPI.drawStokeText(strAttType+ArmyAction.getGuardAimName(idx),
						mainTabPos[0]+5, boxBakPos[1]+(mainTabPos[1]-boxBakPos[1]-FONT_H)/2,
						8321219, 0, 0);
			}
		}	
		
		if(catalog_cmdposinfo != null){
			if(catalog_cmdposinfo.length == 1){
				UtilAPI.drawButton(catalog_cmdposinfo[0][0], catalog_cmdposinfo[0][1], 8, catalog_cmdposinfo[0][2], 2547, catalog_mainidx == 5);
			}else
			{
				UtilAPI.drawButton(catalog_cmdposinfo[0][0], catalog_cmdposinfo[0][1], 8, catalog_cmdposinfo[0][2], 2544, catalog_mainidx == 1);
				UtilAPI.drawButton(catalog_cmdposinfo[1][0], catalog_cmdposinfo[1][1], 8, catalog_cmdposinfo[1][2], 2612, catalog_mainidx == 2);			
				// The page button shows a 1-based "current/total" label, for example "2/3".
				UtilAPI.drawButton(catalog_cmdposinfo[2][0], catalog_cmdposinfo[2][1], 8, catalog_cmdposinfo[2][2], (catalog_curpage+1) + "/" + totalpage, catalog_mainidx == 3);
				UtilAPI.drawButton(catalog_cmdposinfo[3][0], catalog_cmdposinfo[3][1], 8, catalog_cmdposinfo[3][2], 2617, catalog_mainidx == 4);
				UtilAPI.drawButton(catalog_cmdposinfo[4][0], catalog_cmdposinfo[4][1], 8, catalog_cmdposinfo[4][2], 2547, catalog_mainidx == 5);
			}
		}
		//滚动条
		short[] posInfo = contentTabPos;		
		ItemList.drawScroll("catalog", posInfo[0]+posInfo[2]-5, posInfo[1], posInfo[3]);
		
		short x= posInfo[0];
		short y= posInfo[1];
		
		if(ItemList.getItemNum("catalog")<=0){
			//列表背景
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
			String Nullstr = SentenceExtraction.getSentenceByTitle(5,"di_列表为空",null);
			UtilAPI.drawStokeText(Nullstr,
				 	x+5,y+10,
				 	8321219, 0, 0);
		}else{
		
			int[] tempClip=BasePaint.getClip();
			BasePaint.setClip(posInfo[0], posInfo[1]-3, posInfo[2], posInfo[3]);
			
			short rY = ItemList.getPosInfo("catalog")[4];//背景随ItemList滚动
			
			for(int i=0;i<ItemList.getItemNum("catalog");i++){
				int ItP_Y=ItemList.getItemPos("catalog", i);
				if(ItP_Y+mainTabPanel-rY<=0||ItP_Y-rY>posInfo[3]) continue;//只加载显示
				
				boolean hasColor = catalog_mainidx==0&&ItemList.getSelectIdx("catalog")==i;
				
				int Y=y+ItP_Y;
				
				// Rows map to catalog_ids by page; placeholder slots (-1) are skipped entirely,
				// box included.
				short catalog_id = catalog_ids[catalog_curpage * PageMaxNum + i];
				if(catalog_id<0) continue;
				UtilAPI.drawBox(5, x, Y-rY,  contentTabPos[2]-10, mainTabPanel);
				String sName = "";
				String remainTime = "";
				String leftTime = "";
				String strStatus = "";
				String strActTypeName = "";
				String aimName = "";
				if(catalog_type==1){
					int sType =ArmyAction.getExpeditionActType(catalog_id);
					strActTypeName = ArmyAction.getExpeditionTypeDec(sType);
					int State = ArmyAction.getExpeditionState(catalog_id);
					strStatus = SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null)+":"+ArmyAction.getExpeditionStateName(State);
					if(State == 1){
						if(sType==2){
							strStatus = SentenceExtraction.getSentenceByTitle(7,"di_状态驻防",null);
						}else if(sType==7){
							leftTime = SentenceExtraction.getSentenceByTitle(13,"di_侦查结果",null);
							strStatus = SentenceExtraction.getSentenceByTitle(9,"di_侦查结束",null);
						}else if(sType == 0){
							strStatus = SentenceExtraction.getSentenceByTitle(8,"di_状态到达",null);
						}else{
							leftTime = SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null);
						}
					}
					else{
						remainTime=SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)
								+":"+UtilAPI.secondToClockType((int)ArmyAction.getExpeditionRemainTime(catalog_id)/1000);
					}
					if(sType!=7){
						sName = General.getName(0, General.getIdx(0, ArmyAction.getExpeditionGeneralIds(catalog_id)[0]));
					}
					aimName=ArmyAction.getExpeditionaimName(catalog_id);
					
				}else if(catalog_type==2){
					strActTypeName = ArmyAction.getGuardActName(catalog_id);
					sName = ArmyAction.getGuardEnemyName(catalog_id);
					aimName=ArmyAction.getGuardAimName(catalog_id);
					long cRemainT = ArmyAction.getGuardRemainTime(catalog_id);
					if(cRemainT<=0){
						leftTime = SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null);
					}
					else{
						remainTime = SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)
								+":"+UtilAPI.secondToClockType((int)(cRemainT/1000));
					}
				}else if(catalog_type == 3){
					strActTypeName = SentenceExtraction.getSentenceByTitle(2196,"di_驻守",null);
					sName = General.getName(0, General.getIdx(0, ArmyAction.getGarrisonGeneralIds(catalog_id)[0]));
					aimName=ArmyAction.getGarrisonAimName(catalog_id);
					long dRemainT=PageMain.getCurTime()-ArmyAction.getGarrisonStartTime(catalog_id);
					remainTime=SentenceExtraction.getSentenceByTitle(12,"di_持续时间",null)+UtilAPI.secondToClockType(dRemainT/1000);
					if(ArmyAction.getGarrisionState(catalog_id) == 1){
						strStatus = SentenceExtraction.getSentenceByTitle(11,"di_状态战斗",null);
						leftTime = SentenceExtraction.getSentenceByTitle(10,"di_指挥战斗",null);
						remainTime = "";
					}
					
				}
				UtilAPI.drawStokeText("【"+strActTypeName+"】"+sName+strActTypeName+aimName,x,Y-rY,8321219,0,0);
				UtilAPI.drawStokeText(strStatus,x+5,Y-rY+FONT_H, 3328089, 0, 0);
				UtilAPI.drawStokeText(leftTime,x+contentTabPos[2]-15-BasePaint.getStringWidth(leftTime),Y-rY+FONT_H*2,16711680,0,0);
				UtilAPI.drawStokeText(remainTime,x+contentTabPos[2]-15-BasePaint.getStringWidth(remainTime),Y-rY+FONT_H*2,8321219,0,0);
				if(hasColor){
					Y-=3;
					UtilAPI.drawBox(3, x-2, Y-rY,  contentTabPos[2]-6,mainTabPanel+6);
				}
			}
			
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);
		}
	}
	//===========================================================驻守==================================
	static int statusGarrison;
	/**
	 * Garrison sub-states in statusGarrison: 0 detail, 1 check panel, 2 popup over the detail, 3
	 * recall-all confirmation, 4 fief chooser, 5 send confirmation.
	 */
	final static int statusGarrison_Detail=0;
	final static int statusGarrison_Popup=2;
	final static int statusGarrison_CallBack=3;
	final static int statusGarrison_choosefief=4;
	final static int statusGarrison_Check=1;
	final static int statusWarn_Detail=0;
	final static int statusWarn_Exped=1;
	/**
	 * Warning sub-state: 0 detail panel, 1 expedition setup run by Expedition.
	 */
	static int statusWarn;
	final static int  statusGARRISON_paitip=5;
	/**
	 * General picked in a detail list, used by the single-general send and recall commands.
	 */
	static long callGeneralid;
	/**
	 * Opens the garrison screen at its detail panel for inArmyIdx.
	 */
	static void initGarrison(){
		status=STATUS_DEFEND;
		statusGarrison=statusGarrison_Detail;
		initGarriosnDetail();
	}
	/**
	 * Generals of the selected garrison, loaded by initGarriosnDetail; the list rows and the
	 * send-all command both use it.
	 */
	static long[] GarrisonGeneral_IDs;
	
	/**
	 * Each frame the garrison is looked up again by inArmyId, because refreshes can move it; if it
	 * is gone a tip is shown, the garrison and All lists are rebuilt, and 0 is returned so run()
	 * falls back to the main menu.
	 */
	static int runGarrison(){
		inArmyIdx = (byte)ArmyAction.getGarrisonIdx(inArmyId);
		if(inArmyIdx==-1){
			String strIsDead = SentenceExtraction.getSentenceByTitle(45,"di_提示部队返回",null);
			UtilAPI.initComTip(strIsDead);
			initTabDefend();
			initTabAll();
			return 0;
		}		
		
		if(statusGarrison==statusGarrison_Detail){
			if(runGarrisonDetail()==0) return 0;
		}else if(statusGarrison==statusGarrison_Check){
			runGarrisonCheck();
		}else if(statusGarrison==statusGarrison_Popup){
			if(runArmyPopup()==0){
				 statusGarrison = statusGarrison_Detail;
			}
		}else if(statusGarrison==statusGarrison_CallBack){
			// runComTip returns 0 on confirm, which recalls the whole garrison with recall type 3
			// and leaves the screen, and 1 on cancel, which returns to the detail panel.
			int tipResult = UtilAPI.runComTip();
			if(tipResult==0){
				Expedition.forceRecallType = 3;
				Expedition.forceRecall(1,new long[]{ArmyAction.getGarrisonId(inArmyIdx)});
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(34,"di_联网提示召回",null));
				return 0;
			}else if(tipResult==1){
				statusGarrison = statusGarrison_Detail;
			}
		}else if(statusGarrison == statusGarrison_choosefief){
			// Fief chooser result 0 is back: a single-general send returns to the detail panel, a
			// send-all leaves the screen. Result 1 means a fief was picked, and its name is shown
			// in a confirmation tip.
			int comlistRet = FiefManager.runComListChoose();
			if(comlistRet == 0){
				if(sendType == 1){
				statusGarrison = statusGarrison_Detail;
				}else{
					return 0;
				}
			}else if(comlistRet == 1){
				String fiefname = Fief.getName(Fief.getIdx(FiefManager.Fief_IDs[FiefManager.ItemListIDx]));
				String string = SentenceExtraction.getSentenceByTitle(46,"di_提示确定派遣",null);
				UtilAPI.initComBigTip(string+fiefname,0);
				statusGarrison = statusGARRISON_paitip;
			}
		}else if(statusGarrison == statusGARRISON_paitip){
			int tipResult = UtilAPI.runComTip();
			if(tipResult==0){
				// On confirmation the generals are sent to the chosen fief with expedition type 8,
				// either the whole garrison or only callGeneralid depending on sendType.
				long ftid = FiefManager.Fief_IDs[FiefManager.ItemListIDx];
				String fiefname = Fief.getName(Fief.getIdx(ftid));
				long[] ids;
				if(sendType == 0){
					ids = GarrisonGeneral_IDs;
				}else{
					ids = new long[]{callGeneralid};
				}
				Expedition.expedition(8,ids, ftid, (byte)0, (byte)0, (byte)0, -1l);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(47,"di_联网派遣到",null)+fiefname);
				return 0;
			}else if(tipResult==1){
				statusGarrison = statusGarrison_choosefief;
			}
		}
		return -1;
	}
	
	/**
	 * Draws the garrison sub-state; the popup state paints the detail panel beneath the popup.
	 */
	static void drawGarrison(){
		if(statusGarrison==statusGarrison_Detail){
			drawGarrisonDetail();
		}else if(statusGarrison==statusGarrison_Check){
			drawGarrisonCheck();
		}else if(statusGarrison==statusGarrison_Popup){
			drawGarrisonDetail();
			drawArmyPopup();
		}else if(statusGarrison==statusGarrison_CallBack){
			UtilAPI.drawComTip();
		}else if(statusGarrison == statusGarrison_choosefief){
			FiefManager.drawComListChoose();
		}else if(statusGarrison == statusGARRISON_paitip){
			UtilAPI.drawComTip();
		}
	}	
	
	/**
	 * Lays out the garrison detail: an info box of three text rows, then a general list filling
	 * the space left above the buttons. Example: content y 60, content height 250, header image
	 * 20, BH 30, FONT_H 16 give BOX1_H 54, list y 60+40+54+10 = 164 and list height
	 * 250-40-30-20-54 = 106.
	 */
	static void initGarriosnDetail(){
		GarrisonGeneral_IDs = ArmyAction.getGarrisonGeneralIds(inArmyIdx);
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX1_H = FONT_H*3+6;
		int menu_h = BaseRes.getResHeight(2526,0);
		int y = UtilAPI.ComSecondUI_CONTENT_Y+menu_h*2+BOX1_H+10;
		int panelWidth = UtilAPI.ComSecondUI_X+5;
		int width = BOX_W-5;
		int height = UtilAPI.ComSecondUI_CONTENT_H-menu_h*2-BH-20-BOX1_H;
		short[] itemInfo = new short[]{(short)panelWidth,(short)y,(short)width,(short)(height)}; 
		
		// General rows are FONT_H*2 high but at least 55 px.
		int itemH = FONT_H*2;
		itemH = itemH<55?55:itemH;
		ItemList.destroy(Garrison_itemStr);
		if(0 == ItemList.newItemList(Garrison_itemStr, itemInfo)){
			for(int i=0;i<GarrisonGeneral_IDs.length;i++){
				ItemList.addItem(Garrison_itemStr, itemH);
			}
		}
		int Y_TEXT =UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH;
		// This local BW (GAP_X*2+50) shadows the class field for the two detail buttons.
		int BW=GAP_X*2+50;

		GarrisonDetail_buttonCall = new short[]{
				(short)(UtilAPI.ComSecondUI_X+5),(short)(Y_TEXT),(short)BW,(short)(BH)
		};
		GarrisonDetail_buttonReturn = new short[]{
				(short)(UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-BW-5),(short)(Y_TEXT),(short)BW,(short)(BH)
		};
		// Focus starts on the recall-all button.
		Garrison_MainIdx = 2;
	}
	
	static short[] GarrisonDetail_buttonCall,GarrisonDetail_buttonReturn;
	static byte Garrison_MainIdx;
	/**
	 * Garrison detail input. Garrison_MainIdx: 0 opens the check panel, 1 the list with a general
	 * selected, 2 recall-all, 3 return. Keys 1 and 2 move it within 1..3 while focus is off 0, and
	 * the list result then overrides it: confirm selects, focus sets 1, moving past the end sets
	 * 2, and -1 sets 0. Returns 0 to leave the garrison screen.
	 */
	static int runGarrisonDetail (){
		int itemSelect = UtilAPI.runButtonSelect();
		boolean hasSelect = false;
		if(itemSelect == 0){
			if(BaseInput.isPointerAction(1, GarrisonDetail_buttonCall[0], GarrisonDetail_buttonCall[1], GarrisonDetail_buttonCall[2], GarrisonDetail_buttonCall[3])){
				Garrison_MainIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, GarrisonDetail_buttonReturn[0], GarrisonDetail_buttonReturn[1], GarrisonDetail_buttonReturn[2], GarrisonDetail_buttonReturn[3])){
				Garrison_MainIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(131072)){
				Garrison_MainIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(262144)){
				Garrison_MainIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else{
				if(Garrison_MainIdx != 0){
					if(BaseInput.isSingleKeyPressed(1)){
						if(Garrison_MainIdx > 1)
						Garrison_MainIdx--;
						BaseInput.clearKeyEvent();
					}else if(BaseInput.isSingleKeyPressed(2)){
						if(Garrison_MainIdx < 3)
						Garrison_MainIdx++;
						BaseInput.clearKeyEvent();
					}else if(BaseInput.isSingleKeyPressed(65536)){
						hasSelect = true;
						BaseInput.clearState();
					}
				}
				int cmdidx = ItemList.runItemList(Garrison_itemStr, (Garrison_MainIdx==0?3:2));
				if(cmdidx>=10000){
					hasSelect = true;
				}else if(cmdidx<=-100){
					Garrison_MainIdx = 1;
				}else if(cmdidx == ItemList.getItemNum(Garrison_itemStr)){
					Garrison_MainIdx = 2;
				}else if(cmdidx == -1){
					Garrison_MainIdx = 0;
				}
			}
		}
		if(itemSelect == 2||hasSelect){
			if(Garrison_MainIdx==0){
				initGarrisonCheck();
				statusGarrison=statusGarrison_Check;
			}else if(Garrison_MainIdx==1){
				// Picking a general opens popup type 3 for that single general, using the row
				// index into GarrisonGeneral_IDs.
				ArmyPopupType=3;
				callGeneralid = GarrisonGeneral_IDs[ItemList.getSelectIdx(Garrison_itemStr)];
				initArmyPopup();
				statusGarrison=statusGarrison_Popup;
			}else if(Garrison_MainIdx==2){
				String string = SentenceExtraction.getSentenceByTitle(33,"di_提示全军召回",null);
				UtilAPI.initComBigTip(string,0);
				statusGarrison=statusGarrison_CallBack;
			}else if(Garrison_MainIdx==3){
				return 0;
			}
		}
			
		return -1;
	}
	
	/**
	 * Draws the garrison info box (state, place, elapsed time) and the scrolled general list with
	 * portrait, optional halo sprite, name, level and troops, then both buttons.
	 */
	static void drawGarrisonDetail(){		
		UIHandler.drawComSecondUI((short)2800);
		int menu_h = BaseRes.getResHeight(2526,0);
		int x=UtilAPI.ComSecondUI_X + 5;
		int y=UtilAPI.ComSecondUI_CONTENT_Y+5;
		BaseRes.drawPng(2526,x,y,0);
		y +=menu_h;	
		
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H); 
		String prefix, prevalue;
		String [] strs = new String[3];
		String [] values =  new String[3];
		
		strs[0] = SentenceExtraction.getSentenceByTitle(48,"di_当前状态",null);
		strs[1] = SentenceExtraction.getSentenceByTitle(49,"di_驻防地点",null);
		strs[2] = SentenceExtraction.getSentenceByTitle(12,"di_持续时间",null);
		long startT=ArmyAction.getGarrisonStartTime(inArmyIdx);
		long dRemainT=PageMain.getCurTime()-startT;
		values[0] = SentenceExtraction.getSentenceByTitle(50,"di_驻防中",null);
		values[1] = ArmyAction.getGarrisonAimName(inArmyIdx);
		values[2] = UtilAPI.secondToClockType(dRemainT/1000);
		int x_gap = 5;
		for(int i=0;i<strs.length;i++){
			prefix = strs[i];
			UtilAPI.drawString(prefix,x+x_gap,y+3+FONT_H*i, 0, 13421772);
			prevalue = values[i];			
			UtilAPI.drawString(prevalue, x+x_gap+BasePaint.getStringWidth(strs[i]), y+3+FONT_H*i, 0, 13421772);
		}
		
		
		y += BOX1_H+5;
		BaseRes.drawPng(2501,x,y,0);
		y += menu_h;
		short h = ItemList.getPosInfo(Garrison_itemStr)[3];
		
		int R = ItemList.getPosInfo(Garrison_itemStr)[4];
		// Row height is index 5 of the list's position info divided by the row count, minus 3.
		int panelH = ItemList.getPosInfo(Garrison_itemStr)[5]/ItemList.getItemNum(Garrison_itemStr)-3;
		
		//滚动条
		ItemList.drawScroll(Garrison_itemStr, BOX_W+x-7, y, h);
			
		int[] tempClip=BasePaint.getClip();
		BasePaint.setClip(x, y-3, BOX_W, h);
		
		int item_y;
		int item_havecolor_h;

		short headname ;
		for(int i=0;i<ItemList.getItemNum(Garrison_itemStr);i++){
			int ItP_Y=ItemList.getItemPos(Garrison_itemStr, i);
			if(ItP_Y+panelH-R<=0||ItP_Y-R>=h) continue;//只加载显示
			
			boolean hasColor = Garrison_MainIdx==1&&ItemList.getSelectIdx(Garrison_itemStr)==i;
			
			item_y = y+ItP_Y;
			item_havecolor_h = item_y-R-2;
			UtilAPI.drawBox(5, x, item_y-R-3 ,  BOX_W-10, panelH);

			int IDX =General.getIdx(0, GarrisonGeneral_IDs[i]);
			// The portrait comes from getAsynchronousIcon.
			headname = UtilAPI.getAsynchronousIcon(General.getHead(0, IDX), 0);
			int	imgWidth = BaseRes.getResWidth(headname,0);
			int	 imgHeight = BaseRes.getResHeight(headname,0);
			int iconX = x+5;
			int iconY = item_y+3-R;
			BaseRes.drawPng(headname, iconX, iconY, 0);

			short guanhuan = General.getGuanhuan(0, IDX);//绘制光环
			if(guanhuan>0){
				int guanhuanSpr = UIHandler.GetGuanHuanUIEffects(guanhuan);
				if(guanhuanSpr>0){
					int centerHeadX = 	iconX+imgWidth/2;
					int centerHeadY = iconY+imgHeight/2;
					// Each general gets its own sprite id built from its id, so halos of different
					// rows animate independently; playback is started when isPlaying returns 1.
					String m_ID = "armyGarrisonDetail_guanhuan"+GarrisonGeneral_IDs[i];
					BaseRes.newSprite(m_ID,guanhuanSpr,0, 0);
					if(1==BaseRes.isPlaying(m_ID)){
						BaseRes.playSprite(m_ID, 0, -1);
					}
					BaseRes.setSpriteX(m_ID, centerHeadX);
					BaseRes.setSpriteY(m_ID, centerHeadY);

					BaseRes.runSprite(m_ID);
					BaseRes.drawSprite(m_ID, 0);
				}

			}
			
			UtilAPI.drawString(General.getName(0, IDX), iconX+GAP_X+imgWidth, iconY, 0, hasColor?8321219:UIHandler.SysFontColor[2]);
			UtilAPI.drawString("("+SentenceExtraction.getSentenceByTitle(32,"res_将领等级",new String[][]{{"等级",General.getLevel(0,IDX)+""}})+")", 
					iconX+GAP_X*2+imgWidth+BasePaint.getStringWidth(General.getName(0, IDX)), iconY, 0, hasColor?16383799:UIHandler.SysFontColor[2]);
			String strSoldier = SentenceExtraction.getSentenceByTitle(31,"di_带兵",null);
			UtilAPI.drawString(strSoldier+Soldier.getName(Army.getSoldierType(General.getArmys(0,IDX)))+Army.getSoldierNum(General.getArmys(0,IDX)),
					iconX+GAP_X+imgWidth, y+BasePaint.getFontHeight()+ItP_Y+3-R, 0,hasColor?6280918:UIHandler.SysFontColor[2]);
			if(hasColor){
				UtilAPI.drawBox(3, x-2, item_havecolor_h,  BOX_W-6,panelH+6);
			}			
		}
		
		BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);		
		UtilAPI.drawButton(GarrisonDetail_buttonCall[0], GarrisonDetail_buttonCall[1], 8, GarrisonDetail_buttonCall[2], 2622, Garrison_MainIdx==2);
		UtilAPI.drawButton(GarrisonDetail_buttonReturn[0], GarrisonDetail_buttonReturn[1], 8, GarrisonDetail_buttonReturn[2], 2547, Garrison_MainIdx==3);
	}
	
	/**
	 * The check panel reuses Warn_buttonReturn, centred near the bottom of the second-level UI.
	 */
	static void initGarrisonCheck(){
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H=UtilAPI.ComSecondUI_CONTENT_H- 15-BH;

		int BW=GAP_X*2+50;
		int Y_TEXT =UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5;
		Warn_buttonReturn = new short[]{
				(short)((SCREEN_W-BW)/2),(short)(Y_TEXT-BH),
				(short)BW,(short)(BH)
		};
	}
	
	static short[] Warn_buttonAtt,Warn_buttonReturn;
	static byte Warn_Mainidx;
	/**
	 * Confirming the check panel returns to the detail panel through initGarriosnDetail, which
	 * rebuilds the list and resets focus to recall-all.
	 */
	static void runGarrisonCheck(){
		int itemSelect = UtilAPI.runButtonSelect();
		boolean hasSelect = false;
		if(itemSelect == 0){
			if(BaseInput.isPointerAction(1, Warn_buttonReturn[0], Warn_buttonReturn[1], Warn_buttonReturn[2], Warn_buttonReturn[3])){
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(65536)){
				hasSelect = true;
				BaseInput.clearState();
			}
		}
		
		if(itemSelect == 2||hasSelect){
			initGarriosnDetail();
			statusGarrison=statusGarrison_Detail;
		}
		
	}
	
	static void drawGarrisonCheck(){
		UIHandler.drawComSecondUI((short)2810);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5,  BOX_W, BOX1_H);
		
		
		UtilAPI.drawButton(Warn_buttonReturn[0], Warn_buttonReturn[1], 8, Warn_buttonReturn[2], 2547, true);
	}
	/**
	 * Opens the warning screen at its detail panel.
	 */
	static void initWarn(){
		status=STATUS_WARNING;
		statusWarn = statusWarn_Detail;
		initWarnDetail();
	}
	
	/**
	 * Looks the guard entry up again by inArmyId each frame; if it is gone a tip is shown and the
	 * warning and All lists are rebuilt before leaving. In the expedition sub-state,
	 * Expedition.runExped returning 0 or -100 ends the screen.
	 */
	static int runWarn(){
		inArmyIdx = (byte)ArmyAction.getGuardIdx(inArmyId);
		
		if(inArmyIdx==-1){
			String strIsDead = SentenceExtraction.getSentenceByTitle(42,"di_提示警情消失",null);
			UtilAPI.initComTip(strIsDead);	
			initTabWarnning();
			initTabAll();
			return 0;
		}	
		
		if(statusWarn==statusWarn_Detail){
			return runWarnDetail();
		}else if(statusWarn==statusWarn_Exped){
			int ret = Expedition.runExped();
			if(ret==0||ret==-100){
				return 0;
			}
		}
			return -1;
	}
	static void drawWarn(){
		if(statusWarn==statusWarn_Detail){
				drawWarnDetail();
		}else if(statusWarn==statusWarn_Exped){
			Expedition.drawExped();
		}
	}
	
	/**
	 * Lays out the warning panel: an info box above two centred buttons, attack on top and return
	 * 5 px below it.
	 */
	static void initWarnDetail(){
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H=UtilAPI.ComSecondUI_CONTENT_H- 20 - BH*2;
			
		int BW = GAP_X*2+50;
		int Y_TEXT =UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-10;
		
		Warn_buttonAtt = new short[]{
				(short)((SCREEN_W-BW)/2),(short)(Y_TEXT-BH*2),
				(short)BW,(short)(BH)
		};
		Warn_buttonReturn = new short[]{
				(short)((SCREEN_W-BW)/2),(short)(Y_TEXT-BH*2+5+BH),
				(short)BW,(short)(BH)
		};
	}
	
	/**
	 * Warning detail input: Warn_Mainidx 0 is attack and 1 is return, set by pointer, keys
	 * 131072/262144 (with button feedback) or keys 1/2. Attack moves to the expedition sub-state,
	 * clearing Expedition's fief first when that fief is no longer alive.
	 */
	static int runWarnDetail(){
		int itemSelect = UtilAPI.runButtonSelect();
		boolean hasSelect = false;
		if(itemSelect == 0){
			if(BaseInput.isPointerAction(1, Warn_buttonAtt[0], Warn_buttonAtt[1], Warn_buttonAtt[2], Warn_buttonAtt[3])){
				Warn_Mainidx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, Warn_buttonReturn[0], Warn_buttonReturn[1], Warn_buttonReturn[2], Warn_buttonReturn[3])){
				Warn_Mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(131072)){
				Warn_Mainidx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(262144)){
				Warn_Mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(2)){
				Warn_Mainidx = 1;
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(1)){
				Warn_Mainidx = 0;
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(65536)){
				hasSelect = true;
				BaseInput.clearState();
			}
		}
		
		if(itemSelect == 2||hasSelect){
			if(Warn_Mainidx==0){
				statusWarn=statusWarn_Exped;
				if(!Expedition.isFiefLive(Expedition.fiefId)) Expedition.clearExpedFief();
				Expedition.initExped(null, 4,ArmyAction.getGuardCorpId(inArmyIdx),ArmyAction.getGuardEnemyName(inArmyIdx));
			}else if(Warn_Mainidx==1){
				return 0;
			}
			
		}
		
		return -1;
	}
	
	/**
	 * Draws five label/value rows; arrival is shown as an absolute date of now plus the remaining
	 * time, and both time fields show the arrived text once the remaining time is 0 or less.
	 */
	static void drawWarnDetail(){
		UIHandler.drawComSecondUI((short)2812);
	
		int x=UtilAPI.ComSecondUI_X+5;
		int y=UtilAPI.ComSecondUI_CONTENT_Y+5;
		
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H); 
		int x_gap = 5;
		String prefix, prevalue;
		String [] strs = new String[5];
		String [] values =  new String[5];
		
		strs[0] = SentenceExtraction.getSentenceByTitle(43,"di_来犯君主",null);
		strs[1] = SentenceExtraction.getSentenceByTitle(26,"di_军队目的",null);
		strs[2] = SentenceExtraction.getSentenceByTitle(27,"di_军队目标",null);
		strs[3] = SentenceExtraction.getSentenceByTitle(44,"di_到达时间",null)+":";
		strs[4] = SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)+":";

		String str_finish = SentenceExtraction.getSentenceByTitle(2187,"di_已到达",null);
		String re_str_time = SentenceExtraction.getSentenceByTitle(2187,"di_已到达",null);
		if(ArmyAction.getGuardRemainTime(inArmyIdx)>0){
			re_str_time = UtilAPI.secondToClockType(ArmyAction.getGuardRemainTime(inArmyIdx)/1000);
			str_finish = UtilAPI.getDataString(ArmyAction.getGuardRemainTime(inArmyIdx)+PageMain.getCurTime()); 
		}
		values[0] = ArmyAction.getGuardEnemyName(inArmyIdx);
		values[1] = ArmyAction.getGuardActName(inArmyIdx);
		values[2] = ArmyAction.getGuardAimName(inArmyIdx);
		values[3] = str_finish;
		values[4] = re_str_time;
		
		for(int i=0;i<5;i++){
			prefix = strs[i];
			UtilAPI.drawString(prefix,x+x_gap,y+5+FONT_H*i, 0, 13421772);
			prevalue = values[i];			
			UtilAPI.drawString(prevalue, x+x_gap+BasePaint.getStringWidth(strs[i]), y+5+FONT_H*i, 0, 15204202);
		}
		
		UtilAPI.drawButton(Warn_buttonAtt[0], Warn_buttonAtt[1], 8, Warn_buttonAtt[2], 2646, Warn_Mainidx==0);
		UtilAPI.drawButton(Warn_buttonReturn[0], Warn_buttonReturn[1], 8, Warn_buttonReturn[2], 2547, Warn_Mainidx==1);
		
	}
	
	//================================================================================================
	 static final byte StatusExped_Detail=0;
	 static final byte StatusExped_Adjust=1;
	 static final byte StatusExped_Popup=2;
	 static final byte StatusExped_Callback=3;
	 static final byte StatusExped_Prop=4;
	 static final byte StatusExped_DetCancel=5;
	 static final byte StatusExped_Illu=6;
	 /**
	  * Expedition sub-state: 0 detail, 1 strategy adjust, 2 popup, 3 recall confirmation, 4
	  * speed-up panel, 5 cancel confirmation, 6 help text.
	  */
	 static byte statusExped;
	 /**
	  * Opens the expedition screen at its detail panel for inArmyIdx.
	  */
	 static void initExped(){
		status=STATUS_ARMY;
		statusExped=StatusExped_Detail;
		initExpedDetail();
	 }
	 /**
	  * Looks the expedition up again by inArmyId each frame; a missing entry or state 4 ends the
	  * screen with a tip, which uses the garrison text when the same id now appears among
	  * garrisons.
	  */
	 static int runExped(){
		inArmyIdx = (byte)ArmyAction.getExpeditionIdx(inArmyId);
		if(inArmyIdx == -1||ArmyAction.getExpeditionState(inArmyIdx) == 4){
			boolean isHaveExpeditionRole = (ArmyAction.getGarrisonIdx(inArmyId)>=0);
			String strReturn = SentenceExtraction.getSentenceByTitle(22,"di_提示军队返回",null);
			UtilAPI.initComTip(isHaveExpeditionRole?SentenceExtraction.getSentenceByTitle(23,"di_提示军队驻守",null):strReturn);
			initTabArmy();
			initTabAll();
			return 0;
		 }
		
		if(statusExped == StatusExped_Detail){
			return runExpedDetail();
			
		}else if(statusExped == StatusExped_Adjust){
			runArmyAdjust();
		}else if(statusExped == StatusExped_Popup){
			if(runArmyPopup()==0){
				statusExped=StatusExped_Detail;
			}
		}else if(statusExped==StatusExped_Callback){
			int ret = runArmyCallback();
			if(ret==0){
				return 0;
			}else if(ret==1){
				statusExped = StatusExped_Detail;
			}
		}else if(statusExped == StatusExped_Prop){
			// The speed-up panel ends the expedition screen when FiefManager.runProp returns 0.
			int ret = FiefManager.runProp();

			if(ret==0){
				return 0;
			}

		}else if(statusExped == StatusExped_DetCancel){
			// Confirming cancel recalls the expedition with recall type 3 and leaves; declining
			// returns to the detail panel.
			int ret = UtilAPI.runComTip();
			if(ret==0){
				Expedition.forceRecallType = 3;
				Expedition.forceRecall(1,new long[]{ArmyAction.getExpeditionId()[inArmyIdx]});
				return 0;
			}else if(ret==1){
				statusExped = StatusExped_Detail;
			}
		}else if(statusExped == StatusExped_Illu){
			// Closing the help text returns to the adjust sub-state it was opened from.
			int illuret = CountryManager.runIllu();
			if(illuret==0) statusExped = StatusExped_Adjust;
		}
		return -1;
	 }
		
		/**
		 * Draws the expedition sub-state; the popup state paints the detail panel beneath the
		 * popup.
		 */
		static void drawExped(){
			 if(statusExped == StatusExped_Detail){
				drawExpedDetail();
			}else if(statusExped == StatusExped_Adjust){
				drawArmyAdjust();
			}else if(statusExped == StatusExped_Popup){
				drawExpedDetail();
				drawArmyPopup();
			}else if(statusExped==StatusExped_Callback){
				drawArmyCallback();
			}else if(statusExped == StatusExped_Prop){
				FiefManager.drawProp();
			}else if(statusExped == StatusExped_DetCancel){
				UtilAPI.drawComTip();
			}else if(statusExped == StatusExped_Illu){
				CountryManager.drawIllu(null,(short)2659);
			}
		}	 
	//=============================================================
	
	static long[] ExpedGeneral_IDs;
	
	/**
	 * Lays out the expedition detail: a five-row info box, a general list below it, and a command
	 * group on the bottom row. Act type 7 gets a cancel command at the left; others get recall at
	 * the left and adjust in the centre; return is always at the right. Focus starts on the
	 * commands.
	 */
	static void initExpedDetail(){
		BOX_W = UtilAPI.ComSecondUI_W-10;	
		BOX1_H = FONT_H*5+6;
		ExpedGeneral_IDs = ArmyAction.getExpeditionGeneralIds(inArmyIdx);
		int menu_h = BaseRes.getResHeight(2526,0);
		int h = UtilAPI.ComSecondUI_CONTENT_H- menu_h*2-BH -20-BOX1_H;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + menu_h*2+BOX1_H+10;
		int panelWidth = UtilAPI.ComSecondUI_X +5;		
		int width = BOX_W-5;
		short[] itemInfo = new short[]{(short)panelWidth,(short)y,(short)width,(short)(h)}; 
		
		int itemH = FONT_H*2;
		itemH = itemH<55?55:itemH;
		ItemList.destroy(expedArmy_itemStr);
		if(0 == ItemList.newItemList(expedArmy_itemStr, itemInfo)){
			for(int i=0;i<ExpedGeneral_IDs.length;i++){
				ItemList.addItem(expedArmy_itemStr, itemH);
			}
		}
		int Y_TEXT =UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH;
		String[] CmdNames= new String[]{"detectcancel","armycallback","armyadjust","armyreturn"};
		CommandList.destroy(expedArmy_itemStr,true);
		CommandList.newCmdGroup(expedArmy_itemStr);
		Command.newCmd(CmdNames[3], 8, 2547, 2547, "", BW);
		if(ArmyAction.getExpeditionActType(inArmyIdx) == 7){
			Command.newCmd(CmdNames[0], 8, 2569, 2569, "", BW);
			CommandList.addGroupCmd(expedArmy_itemStr, CmdNames[0], UtilAPI.ComSecondUI_X+5, Y_TEXT);
		}else{
			Command.newCmd(CmdNames[1], 8, 2622, 2622, "", BW2);
			Command.newCmd(CmdNames[2], 8, 2636, 2636, "", BW2);
			CommandList.addGroupCmd(expedArmy_itemStr, CmdNames[1], UtilAPI.ComSecondUI_X+5, Y_TEXT);
			CommandList.addGroupCmd(expedArmy_itemStr, CmdNames[2], (SCREEN_W-BW2)/2, Y_TEXT);
		}
		CommandList.addGroupCmd(expedArmy_itemStr, CmdNames[3], UtilAPI.ComSecondUI_X+5+BOX_W-BW, Y_TEXT);
		Detail_MainIdx=1;
	}
	
	
	/**
	 * Expedition detail focus: 0 the general list, 1 the command group.
	 */
	static byte Detail_MainIdx;
	/**
	 * Last command name from the group with its trailing digit removed; runExpedDetail compares it
	 * when an action fires.
	 */
	static String expedArmy_cmdNm;
	/**
	 * Same name as Garrison_itemStr, so both detail screens use the same ItemList, and each init
	 * destroys and recreates it.
	 */
	static final String expedArmy_itemStr="army";
	/**
	 * Expedition detail input. Command names end in "2" when activated and "1" when only focused.
	 * Key 1 on the first command moves focus to a non-empty general list, and key 262144 jumps to
	 * the last command (return). Returns 0 to leave and -1 otherwise.
	 */
	static int runExpedDetail(){
		int itemSelect = UtilAPI.runButtonSelect();
		boolean hasSelect = false;
		if(itemSelect == 0){
			byte curCmdSelectIdx = CommandList.getSelectIdx(expedArmy_itemStr);
			
			if(BaseInput.isSingleKeyPressed(1)&&Detail_MainIdx==1&&curCmdSelectIdx == 0&&ItemList.getItemNum(expedArmy_itemStr)>0){
				Detail_MainIdx = 0;
			}
			if(BaseInput.isSingleKeyPressed(262144)){
				Detail_MainIdx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(expedArmy_itemStr, CommandList.getCmdNum(expedArmy_itemStr)-1);
				BaseInput.clearState();
			}
			
			String cmdNm = CommandList.run(expedArmy_itemStr, Detail_MainIdx==1?3:2);
			if(cmdNm.endsWith("2")){
				Detail_MainIdx = 1;
				expedArmy_cmdNm=cmdNm.substring(0,cmdNm.length()-1);
				hasSelect = true;
			}else if(cmdNm.endsWith("1")){
				Detail_MainIdx = 1;
				expedArmy_cmdNm=cmdNm.substring(0,cmdNm.length()-1);
				return -1;
			}
			int m_itemSelect = ItemList.runItemList(expedArmy_itemStr, Detail_MainIdx==0?3:2);
			if(m_itemSelect>=10000){
				hasSelect = true;
			}else if(m_itemSelect<=-100){
				Detail_MainIdx = 0;
			}else if(m_itemSelect == ItemList.getItemNum(expedArmy_itemStr)){
				Detail_MainIdx = 1;
			}
		}
		
		if(itemSelect == 2||hasSelect){	
			// Return exits at once; for act type 6 every other action is refused with a tip.
			if(Detail_MainIdx == 1&&expedArmy_cmdNm.equals("armyreturn")){
				return 0;
			}
			if(ArmyAction.getExpeditionActType(inArmyIdx) == 6){
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(24,"di_提示正在返回",null));
				return -1;
			}
			if(Detail_MainIdx == 0){
				// Picking a general opens popup type 7, whose only commands are single recall and
				// return.
				ArmyPopupType=7;
				callGeneralid = ExpedGeneral_IDs[ItemList.getSelectIdx(expedArmy_itemStr)];
	  			initArmyPopup();
	  			statusExped=StatusExped_Popup;
			}else if(expedArmy_cmdNm.equals("detectcancel")){
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(25,"di_提示取消侦查",null),0);
				statusExped=StatusExped_DetCancel;
			}else if(expedArmy_cmdNm.equals("armycallback")){
				statusExped=StatusExped_Callback;
				initArmyCallback();
			}else if(expedArmy_cmdNm.equals("armyadjust")){
				statusExped=StatusExped_Adjust;
				initArmyAdjust();
			}
		}	
		return -1;
	}
	/**
	 * Draws the info box, the general list with portrait, halo, name, level and troops (or an
	 * empty message), and the command group.
	 */
	static void drawExpedDetail(){		
		UIHandler.drawComSecondUI((short)2804);
		int menu_h = BaseRes.getResHeight(2526,0);
		int x=UtilAPI.ComSecondUI_X + 5;
		int y=UtilAPI.ComSecondUI_CONTENT_Y+5;
		BaseRes.drawPng(2526,x,y,0);
		y +=menu_h;	
		
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H); 
		String prefix, prevalue;
		String [] strs = new String[5];
		String [] values =  new String[5];
		
		strs[0] = SentenceExtraction.getSentenceByTitle(26,"di_军队目的",null);
		strs[1] = SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null)+":";
		strs[2] = SentenceExtraction.getSentenceByTitle(27,"di_军队目标",null);
		strs[3] = SentenceExtraction.getSentenceByTitle(28,"di_军队剩余",null);
		strs[4] = SentenceExtraction.getSentenceByTitle(29,"di_军队到达",null);
		// An expedition with remaining time above 0 counts as marching: it shows the marching
		// state and its arrival date, otherwise the battle state and the arrived text.
		boolean isMarching = ArmyAction.getExpeditionRemainTime(inArmyIdx)>0;
		values[0] = ArmyAction.getExpeditionTypeDec(ArmyAction.getExpeditionActType(inArmyIdx));
		String sTempState;
		if (isMarching) {
			sTempState = SentenceExtraction.getSentenceByTitle(634,"di_行军",null);
		}else{
			sTempState = SentenceExtraction.getSentenceByTitle(2191,"di_战斗中",null);
		}
		values[1] = sTempState;
		values[2] =ArmyAction.getExpeditionaimName(inArmyIdx);
		values[3] = UtilAPI.secondToClockType(ArmyAction.getExpeditionRemainTime(inArmyIdx)/1000);

		String	valueTemp;
		if(isMarching){
			valueTemp = UtilAPI.getDataString(ArmyAction.getExpeditionToTime(inArmyIdx));
		}else{
			valueTemp=SentenceExtraction.getSentenceByTitle(2187,"di_已到达",null);
		}
		values[4] = valueTemp;
		int x_gap = 5;
		for(int i=0;i<5;i++){
			prefix = strs[i];
			UtilAPI.drawString(prefix,x+x_gap,y+3+FONT_H*i, 0, 13421772);
			prevalue = values[i];			
			UtilAPI.drawString(prevalue, x+x_gap+BasePaint.getStringWidth(strs[i]), y+3+FONT_H*i, 0, 13421772);
		}
		
		
		y += BOX1_H + 5;
		BaseRes.drawPng(2501,x,y,0);
		y+=menu_h;
		short h = ItemList.getPosInfo(expedArmy_itemStr)[3];
		
		if(ItemList.getItemNum(expedArmy_itemStr)==0){
			//列表背景
			UtilAPI.drawBox(5, x, y, BOX_W, h);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5,"di_列表为空",null), x+5, y+10, 8321219, 0, 0);
		}else{
			int R = ItemList.getPosInfo(expedArmy_itemStr)[4];
			int panelH = ItemList.getPosInfo(expedArmy_itemStr)[5]/ItemList.getItemNum(expedArmy_itemStr)-3;
			
			//滚动条
			ItemList.drawScroll(expedArmy_itemStr, BOX_W+x-7, y , h);
			
			int[] tempClip=BasePaint.getClip();
			BasePaint.setClip(x, y-3, BOX_W, h);
			
			int item_y;
			int item_havecolor_h;
		
			short headname ;
			for(int i=0;i<ItemList.getItemNum(expedArmy_itemStr);i++){
				int ItP_Y=ItemList.getItemPos(expedArmy_itemStr, i);
				if(ItP_Y+panelH-R<=0||ItP_Y-R>=h) continue;//只加载显示
				
				boolean hasColor = Detail_MainIdx==0&&ItemList.getSelectIdx(expedArmy_itemStr)==i;
				
				item_y = y+ItP_Y;
				item_havecolor_h = item_y-R-3;
				UtilAPI.drawBox(5, x, item_y-R ,  BOX_W-10, panelH);
		
				int IDX =General.getIdx(0, ExpedGeneral_IDs[i]);
				headname = General.getHead(0, IDX);
				int	imgWidth = BaseRes.getResWidth(headname,0);
				int	 imgHeight = BaseRes.getResHeight(headname,0);
				int iconX = x+5;
				int iconY = item_y+3-R;
				BaseRes.drawPng(headname, iconX, iconY, 0);

				short guanhuan = General.getGuanhuan(0, IDX);//绘制光环
				if(guanhuan>0){
					int guanhuanSpr = UIHandler.GetGuanHuanUIEffects(guanhuan);
					if(guanhuanSpr>0){
						int centerHeadX = 	iconX+imgWidth/2;
						int centerHeadY = iconY+imgHeight/2;
						String m_ID = "armyDetail_guanhuan"+ExpedGeneral_IDs[i];
						BaseRes.newSprite(m_ID, guanhuanSpr, 0, 0);
						if(1==BaseRes.isPlaying(m_ID)){
							BaseRes.playSprite(m_ID, 0, -1);
						}
						BaseRes.setSpriteX(m_ID, centerHeadX);
						BaseRes.setSpriteY(m_ID, centerHeadY);

						BaseRes.runSprite(m_ID);
						BaseRes.drawSprite(m_ID, 0);
					}

				}
				
				// Troop text falls back to the no-troops text when the soldier type is negative or
				// has no name.
				String sSoldierName = SentenceExtraction.getSentenceByTitle(30,"di_未配兵",null);
				int resIdx = Army.getSoldierType(General.getArmys(0,	IDX)); 
				if(resIdx>=0){
					String soldierName = Soldier.getName(resIdx);
					sSoldierName = soldierName==null?SentenceExtraction.getSentenceByTitle(30,"di_未配兵",null)
							:soldierName+ Army.getSoldierNum(General.getArmys(0,IDX));
				}			
				UtilAPI.drawString(General.getName(0, IDX), iconX+GAP_X+imgWidth, iconY, 0, hasColor?8321219:UIHandler.SysFontColor[2]);
				UtilAPI.drawString("("+SentenceExtraction.getSentenceByTitle(32,"res_将领等级",new String[][]{{"等级",General.getLevel(0,IDX)+""}})+")", 
						iconX+GAP_X*2+imgWidth+BasePaint.getStringWidth(General.getName(0, IDX)), iconY, 0, hasColor?16383799:UIHandler.SysFontColor[2]);
				String strSoldier = SentenceExtraction.getSentenceByTitle(31,"di_带兵",null);
				UtilAPI.drawString(strSoldier+sSoldierName, iconX+GAP_X+imgWidth, y+BasePaint.getFontHeight()+ItP_Y+3-R, 0,hasColor?6280918:UIHandler.SysFontColor[2]);
				if(hasColor){
					UtilAPI.drawBox(3, x-2, item_havecolor_h,  BOX_W-6,panelH+6);
				}			
			}
			
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);		
		}
		
		CommandList.draw(expedArmy_itemStr,Detail_MainIdx==1,false);
	}
	
	/**
	 * Opens the recall-all confirmation tip, which runArmyCallback polls.
	 */
	static void initArmyCallback(){
		UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(33,"di_提示全军召回",null),0);
	}
	
	/**
	 * runComTip 0 confirms and recalls the whole expedition with recall type 2, returning 0 so the
	 * screen closes; 1 returns 1 so runExped goes back to the detail panel; otherwise -1.
	 */
	static int runArmyCallback(){
		int ret = UtilAPI.runComTip();
		if(ret==0){
			Expedition.forceRecallType = 2;
			Expedition.forceRecall(1,new long[]{ArmyAction.getExpeditionId()[inArmyIdx]});
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(34,"di_联网提示召回",null));
			return 0;			 
		}else if(ret==1){
			return 1;
		}
		return -1;	 
	}
	
	static void drawArmyCallback(){
		UtilAPI.drawComTip();
	}
	
	static String StrategeAdjust_Commandlist="adjust";
	static String StrategeAdjust_PopCommandlist="adjustpop";
	static String StrategeAdjust_Itemlist="adjust";
	static String CommandName_Adjust = "adjust";
	static String CommandName_Return = "Adreturn";
	static String CommandName_AdIllu = "adjustIllu";
	static String CommandName_StrongAttack = "strong";
	static String CommandName_WeakAttack = "weak";
	static String CommandName_WallAttack = "wall";
	static String CommandName_AttackReturn = "Popreturn";

	/**
	 * Builds three widgets for strategy adjustment: a bottom group (adjust all at the left, help
	 * in the centre, return at the right), a centred four-command strategy popup, and a list with
	 * one 60 px row per general of the expedition. Focus starts on the list.
	 */
	static void initArmyAdjust(){
		CommandList.destroy(StrategeAdjust_Commandlist,true);
		Command.newCmd(CommandName_Adjust, 8, 2894, 2894, "", BW2);
		Command.newCmd(CommandName_AdIllu, 8, 3210, 3210, "", BW2);
		Command.newCmd(CommandName_Return, 8, 2547, 2547, "", BW2);
		int h = UtilAPI.getButtonHeight(8);
		int x =UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-h-5;
		if(CommandList.newCmdGroup(StrategeAdjust_Commandlist) == 0){
			CommandList.addGroupCmd(StrategeAdjust_Commandlist, CommandName_Adjust, x,y);
			CommandList.addGroupCmd(StrategeAdjust_Commandlist, CommandName_AdIllu, (SCREEN_W-BW2)/2, y);
			CommandList.addGroupCmd(StrategeAdjust_Commandlist, CommandName_Return, UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW2, y);
		}
		CommandList.destroy(StrategeAdjust_PopCommandlist,true);
		int W=BaseRes.getResWidth(2987,0)+GAP_X*2;
		Command.newCmd(CommandName_StrongAttack, 7, 2964,2964,"",W);
		Command.newCmd(CommandName_WeakAttack, 7, 2987,2987,"",W);
		Command.newCmd(CommandName_WallAttack, 7, 2956,2956,"",W);
		Command.newCmd(CommandName_AttackReturn, 7, 2938,2938,"",W);

		int CmdNum = 4;
		int H=(UtilAPI.getButtonHeight(7)+5)*CmdNum;
		y =(SCREEN_H-H)/2;
		x = (SCREEN_W-W)/2;
		if(CommandList.newCmdList(StrategeAdjust_PopCommandlist, x, y, W, H) == 0){
			CommandList.addCmd(StrategeAdjust_PopCommandlist, CommandName_StrongAttack);
			CommandList.addCmd(StrategeAdjust_PopCommandlist, CommandName_WeakAttack);
			CommandList.addCmd(StrategeAdjust_PopCommandlist, CommandName_WallAttack);
			CommandList.addCmd(StrategeAdjust_PopCommandlist, CommandName_AttackReturn);
		}		
		ItemList.destroy(StrategeAdjust_Itemlist);
		int itemH = UtilAPI.ComSecondUI_CONTENT_H - h-5-10;
		short[] itemInfo = new short[]{
				(short)(UtilAPI.ComSecondUI_X+5),(short)(UtilAPI.ComSecondUI_CONTENT_Y+5),
				(short)(UtilAPI.ComSecondUI_W-15),(short)(itemH)
		};
		
		if(ItemList.newItemList(StrategeAdjust_Itemlist, itemInfo) == 0){
			for(int i=0;i<ExpedGeneral_IDs.length;i++){
				ItemList.addItem(StrategeAdjust_Itemlist,60);
			}
		}		
		Adjust_Mainidx = 0;
		isAllAdjust = false;
	}
	/**
	 * Adjust focus: 0 the general list, 1 the bottom group, 2 the strategy popup.
	 */
	static byte Adjust_Mainidx;
	static int  Adjust_listidx;
	static boolean isAllAdjust;
	/**
	 * Strategy adjust input. In the popup, the three attack commands map to strategies 0, 1 and 2;
	 * isAllAdjust chooses a change for the whole expedition (type 1 with the expedition id) or for
	 * one general (type 0 with that general's id). Afterwards focus returns to the bottom group.
	 */
	static void runArmyAdjust(){
		boolean cmd = false;
		int strategy = -1;
		if(Adjust_Mainidx == 2){
			String cmdNm = GeneralManage.runCommandlist(StrategeAdjust_PopCommandlist);
			boolean res  = false;
			if(cmdNm.equals(CommandName_StrongAttack)){
				res  = true;
				strategy = 0;
			}else if(cmdNm.equals(CommandName_WeakAttack)){
				res  = true;
				strategy = 1;
			}else if(cmdNm.equals(CommandName_WallAttack)){
				res  = true;
				strategy = 2;
			}else if(cmdNm.equals(CommandName_AttackReturn)){
				Adjust_Mainidx = 1;
				isAllAdjust = false;
			}
			if(res){
				BaseInput.clearState();
				int type = isAllAdjust?1:0;
				Expedition.changeStrategy(type,type==0?ExpedGeneral_IDs[Adjust_listidx]:ArmyAction.getExpeditionId()[inArmyIdx], strategy);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(35,"di_联网策略调整",null));
				Adjust_Mainidx = 1;
				isAllAdjust = false;
			}
		}else{
			// Key 1 while the first group command is selected moves focus up to the list.
			if(CommandList.getSelectIdx(StrategeAdjust_Commandlist) == 0){
				if(BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1)){
					Adjust_Mainidx = 0;
				}
			}
			
			if(BaseInput.isSingleKeyPressed(262144)){
				Adjust_Mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(StrategeAdjust_Commandlist, CommandList.getCmdNum(StrategeAdjust_Commandlist)-1);
				BaseInput.clearState();
			}
			
			int buttonSelect = UtilAPI.runButtonSelect();
			if(buttonSelect == 0){
				String strCmd = CommandList.run(StrategeAdjust_Commandlist, (Adjust_Mainidx==1?3:2));
				if(strCmd.endsWith("2")){
					isAllAdjust = false;
					Adjust_Mainidx = 1;
					cmd = true;
				}else if(strCmd.endsWith("1")){
					Adjust_Mainidx = 1;
				}
				// Adjust_listidx takes the raw list result each frame and is then normalised:
				// 10000+i becomes i and opens the popup, -(100+i) becomes i with list focus, and
				// -1 becomes 0; a value equal to the row count moves focus to the group.
				Adjust_listidx = ItemList.runItemList(StrategeAdjust_Itemlist, (Adjust_Mainidx!=0?2:3));

				
				if(Adjust_listidx>=10000){
					cmd = true;
					Adjust_listidx -= 10000;
				}else if(Adjust_listidx<=-100){
					Adjust_listidx = -Adjust_listidx-100;
					Adjust_Mainidx = 0;
				}else if(Adjust_listidx == ItemList.getItemNum(StrategeAdjust_Itemlist)){
					Adjust_Mainidx = 1;
				}else if(Adjust_listidx == -1){
					Adjust_listidx = 0;
				}
			}
			
			if(buttonSelect == 2||cmd){
				// Group command 0 opens the popup for all generals, 1 opens the help text, 2
				// returns to the expedition detail; a confirmed list row opens the popup for that
				// general only.
				if(Adjust_Mainidx == 1){
					byte idx = CommandList.getSelectIdx(StrategeAdjust_Commandlist);
					if(idx == 0){
						isAllAdjust = true;
						Adjust_Mainidx =2;
					}else if(idx == 1){
						statusExped = StatusExped_Illu;
						Adjust_Mainidx = 1;
						CountryManager.initIllu(SentenceExtraction.getSentenceByTitle(36,"di_说明攻击方式",null));
					}else if(idx == 2){
						 statusExped=StatusExped_Detail;
						Adjust_Mainidx = 1;
					}	
				}else if(Adjust_Mainidx == 0){
					Adjust_Mainidx = 2;
					isAllAdjust = false;
				}
				
			}
		}
		return ;
	}
	
	/**
	 * Draws one row per general with portrait, name and level, troops and current strategy label,
	 * then the popup with a header image that differs for all-general and single-general changes,
	 * and the bottom group.
	 */
	static void drawArmyAdjust(){
		UIHandler.drawComSecondUI((short)2807);
		int y =UtilAPI.ComSecondUI_CONTENT_Y+5;
		int x =UtilAPI.ComSecondUI_X+5;
		int BOXW=UtilAPI.ComSecondUI_W-15;
		if(ItemList.getItemNum(StrategeAdjust_Itemlist)>0){
			short h = ItemList.getPosInfo(StrategeAdjust_Itemlist)[3];
			int panelH = ItemList.getPosInfo(StrategeAdjust_Itemlist)[5]/ItemList.getItemNum(StrategeAdjust_Itemlist)-3;
			ItemList.drawScroll(StrategeAdjust_Itemlist, x+BOXW+5, y, h);
			UtilAPI.drawButton(x, y+h, 10, BOXW, "", false);
			int[] tempClip=BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_CONTENT_Y+2, UtilAPI.ComSecondUI_W, h+6);
			int t_Y = y-ItemList.getPosInfo(StrategeAdjust_Itemlist)[4];
			for(int i=0;i<ItemList.getItemNum(StrategeAdjust_Itemlist);i++){
				int P_Y = ItemList.getItemPos(StrategeAdjust_Itemlist,i);
				if(P_Y-ItemList.getPosInfo(StrategeAdjust_Itemlist)[4]>h+6||P_Y-ItemList.getPosInfo(StrategeAdjust_Itemlist)[4]+panelH<=0) continue;
				y=t_Y+P_Y;
				
				UtilAPI.drawBox(5, x, y ,  BOXW, panelH);
				int m_X = x+5;

				int IDX =General.getIdx(0, ExpedGeneral_IDs[i]);
				short headname = General.getHead(0, IDX);
				int resWidth = BaseRes.getResWidth(headname,0);
				int resHeight =BaseRes.getResHeight(headname,0);
				BaseRes.drawPng(headname, m_X,y+(panelH-resHeight)/2,0);
				long Soldiernum = General.getArmys(0,IDX);
				String strCityName=General.getName(0, IDX)+"("+SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][]{{"等级",General.getLevel(0,IDX)+""}})+")";
				UtilAPI.drawString(strCityName, m_X+resWidth+GAP_X, y, 0, 13421772);
				if(Soldier.getName(Army.getSoldierType(Soldiernum))==null){
					String strNone = SentenceExtraction.getSentenceByTitle(30,"di_未配兵",null);
					UtilAPI.drawString(strNone, m_X+resWidth+GAP_X, y+20, 0,3381657);	
				}else{
					UtilAPI.drawString(Soldier.getName(Army.getSoldierType(Soldiernum))+"："+Army.getSoldierNum(Soldiernum), m_X+resWidth+GAP_X, y+20, 0, 3381657);
				}
				String[] strAdjust = new String[4];
				strAdjust[0] = SentenceExtraction.getSentenceByTitle(37,"di_最优攻击",null);				
				strAdjust[1] = SentenceExtraction.getSentenceByTitle(38,"di_最强攻击",null);				
				strAdjust[2] = SentenceExtraction.getSentenceByTitle(39,"di_剿灭攻击",null);				
				strAdjust[3] = SentenceExtraction.getSentenceByTitle(40,"di_城墙攻击",null);				
				// The strategy is read by expedition index and general id and indexes the four
				// labels, so it is expected to be 0 to 3.
				int strategy = ArmyAction.getExpeditionStrategies(ArmyAction.getExpeditionIdx(ArmyAction.getExpeditionId()[inArmyIdx]),ExpedGeneral_IDs[i]);
				String sStrAdjust = SentenceExtraction.getSentenceByTitle(41,"di_战略",null)+ strAdjust[strategy];

				UtilAPI.drawString(sStrAdjust,m_X+resWidth+GAP_X, y+36 , 0, 16383799);
				if(i == Adjust_listidx&&Adjust_Mainidx == 0){
					y-=3;
					UtilAPI.drawBox(3, x-2, y ,  BOXW+4, panelH+6);
				}
			}
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2], tempClip[3]);
		}
		if(Adjust_Mainidx == 2){
			int popOffset = BaseRes.getResHeight(2894,0)+5;
			int popWidth =  BaseRes.getResWidth(2894,0);
			UtilAPI.drawBox(4, CommandList.getPosInfo(StrategeAdjust_PopCommandlist)[0]-10,
					CommandList.getPosInfo(StrategeAdjust_PopCommandlist)[1]-5-popOffset,
					CommandList.getPosInfo(StrategeAdjust_PopCommandlist)[2]+20,
					CommandList.getPosInfo(StrategeAdjust_PopCommandlist)[3]+10+popOffset);
			if(isAllAdjust){
				BaseRes.drawPng(2894, (SCREEN_W-popWidth)/2, CommandList.getPosInfo(StrategeAdjust_PopCommandlist)[1]-popOffset, 0);
			}else{
				BaseRes.drawPng(2864, (SCREEN_W-popWidth)/2, CommandList.getPosInfo(StrategeAdjust_PopCommandlist)[1]-popOffset, 0);
			}
			CommandList.draw(StrategeAdjust_PopCommandlist, true);
		}
		CommandList.draw(StrategeAdjust_Commandlist, Adjust_Mainidx==1);
	}

	/**
	 * Sends a paged army-action request: a type byte, the message id (catalog id, or 0 for the
	 * overall list), the server page and the entry count, sent as packet 5632. Records the send
	 * time for the refresh limit and reqType for the result handler, and shows the connecting tip.
	 */
	public static void reqArmyAction(int reqType, long msgId, int page, int num){
		IsReqArmyAction = true;
		ArmyActionManage.reqType = reqType;
		reqArmyLastTime = PageMain.getCurTime();
		BaseIO.openDos("reqArmyAction");
		BaseIO.writeByte("reqArmyAction", (byte)7);
		BaseIO.writeLong("reqArmyAction", msgId);
		BaseIO.writeShort("reqArmyAction", (short)page);
		BaseIO.writeShort("reqArmyAction", (short)num);
		byte[] data = BaseIO.dos2DataArray("reqArmyAction");
		BaseIO.closeDos("reqArmyAction");
		PacketBuffer.addSendPacket((short)5632, data);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1,"di_联网军情获取",null));
	}

	/**
	 * Handles the reply: clears the pending flag, loads the data into ArmyAction, closes the
	 * connecting tip and rebuilds the All list when the request came from tab 0.
	 */
	public static void reqArmyActionResult(String data){
		IsReqArmyAction = false;
		ArmyAction.loadAllActions(data);
		UtilAPI.setIsTip(false);
		if(reqType == 0){
			initTabAll();
		}
	}

}
