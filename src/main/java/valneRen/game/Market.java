/*
 * Runs a two-tab market screen: one tab buys coin or food with gold or silver, and the other
 * converts coin and food into each other. run and draw are called each frame and branch on status;
 * inside the market sub-screen they branch again on mallstatus. Because of this, an init method
 * must fill the button rectangles before the matching run and draw read them. Exchange rates and
 * the allowance in marketCanUseGold are static fields that loadMarketInfo fills from the reply to
 * reqMarketInfo. A chosen amount goes from the adjust dialog into PayCount_Gold and is priced on
 * the pay screen. It is checked again on confirmation, sent by reqExchange, and reqExchangeResult
 * applies the balances that come back.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * @see 商城系统
 */
public class Market {
    // 主界面常量
	public final static int REQEXCHANGE_RESULT_FAIL=-1;
	/**
	 * Result codes compared against the first byte of an exchange reply in reqExchangeResult,
	 * together with the FAIL code above; any other byte falls through to a generic failure tip.
	 */
	public final static int REQEXCHANGE_RESULT_SUCCESS=0;
	public final static int REQEXCHANGE_RESULT_NO_ENOUGH_COIN=-2;
	public final static int REQEXCHANGE_RESULT_NO_ENOUGH_FOOD=-3;
	public final static int REQEXCHANGE_RESULT_NO_ENOUGH_GOLD=-4;
	public final static int REQEXCHANGE_RESULT_NO_ENOUGH_SIVLER=-5;
	
	/**
	 * Top-level states held in status; run and draw treat STATUS_MALL and STATUS_RESOURCE_CHANGE
	 * alike, both handing off to the mallstatus sub-states.
	 */
	final static int STATUS_MAINMENU = 0;
	final static int STATUS_MALL = 2;
	final static int STATUS_RESOURCE_CHANGE = 4;
	/**
	 * Most outcomes set this back to STATUS_MAINMENU, including every branch of reqExchangeResult
	 * and a failed check on the confirmation panel.
	 */
	static int status;
	final static String mainMenu_LabelName = "Market";// 商城标签名称

	/**
	 * One image-id pair per tab, added to the label panel in this order, so tab index 0 is the buy
	 * tab and 1 the conversion tab.
	 */
	final static short[][] mainTabs = {{2347, 2346}, {2391, 2390}};
	/**
	 * setMainMenuPanel stores -1 here so the next runMainMenu sees a changed tab and runs that
	 * tab's init before its run.
	 */
	static int mainTabIdx;// 主界面标签索引
	/**
	 * Meaning depends on the tab: on the buy tab 0 is recharge, 1 return, 2 gold-to-coin and 3
	 * gold-to-food; on the conversion tab 0 is coin-to-food, 1 return and 2 food-to-coin.
	 */
	static int mainMenuIdx;// 当前选中的按钮索引
	static int mainIdx;

	// 主界面资源
	final static byte MALLSTATUS_TOCONIN = 0x00;// 数量调整界面
	/**
	 * Sub-states held in mallstatus: TOCONIN asks for an amount, TOCONPAY shows the price and
	 * payment buttons, SUREPANEL waits on the confirmation tip, and Recharge hands each frame to
	 * Recharge.
	 */
	final static byte MALLSTATUS_TOCONPAY = 0x02;// 转换支付
	final static byte MALLSTATUS_SUREPANEL = 0x04;// 转换确认面板
	final static byte MALLSTATUS_Recharge = 6;// 充值界面
	static byte mallstatus;
	
	
	//商城中显示的国家的一些信息
	static int marketCanUseGold;//可使用的国家金
	/**
	 * Zero also means the info is not loaded: initMainMenu requests it and drawMainMenu shows the
	 * updating text while this is 0. The draw strings read it as food gained per 10 coin.
	 */
	static long coinToFood;//铜钱兑换粮食的比例
	static long foodToCoin;//粮食兑换铜钱的比例
	/**
	 * Role level the info was fetched for; isNeedFlushMarketInfo asks for fresh info when the role
	 * level differs.
	 */
	static int toLevel;//商城信息对应的等级，等级变化时需重新获取
	//金换算为其他资源的比例
	static long goldToCoinBase;
	static long goldToFoodBase;
	static int goldToSilver;//国家金兑换白银的比例
	
	
	//以下全部为额外信息
	static int SCREEN_W = BaseUtil.getScreenW();// 屏幕宽度
	static int SCREEN_H = BaseUtil.getScreenH();// 屏幕高度
	/**
	 * Gaps scale from a 240 by 320 reference, so a 480-pixel-wide screen gives GAP_X = 10. Like
	 * the other layout values here, they are computed once when the class loads.
	 */
	static int GAP_X = (5 * SCREEN_W) / 240;// 宽度间距
	static int GAP_Y = (5 * SCREEN_H) / 320;// 高度间距
	static int BW = 40 + GAP_X * 2;// 按钮宽度
	static int BW2 = 60 + GAP_X * 2;// 按钮宽度
	static int BH = UtilAPI.getButtonHeight(8);// 按钮高度
	static int FontH = BasePaint.getFontHeight();// 字体高度
	/**
	 * These position arrays all hold {x, y, width, height} and are filled in initMainMenu.
	 */
	static short[] contentTabPos;// 内容标签区域坐标
	static short[] mainTabPos;// 主标签区域坐标
	static short[] boxBakPos;// 边框区域坐标
	static short[] returnButtonPos;//返回按钮
	
	
	
	/**
	 * @see 初始化
	 */
	public static void init() {
		// destroy runs destroyMarket, which zeroes coinToFood, so initMainMenu sees 0 and always
		// sends a fresh market request when the screen opens.
		destroy();
		initMainMenu();
		status = STATUS_MAINMENU;
		UIHandler.setSecondUIIsAlpha(false);
	}
	
	/**
	 * @see 运行
	 * @return 索引
	 */
	public static int run() {
		// An open tip takes each frame's input until runComTip returns 0. runMainMenu also returns
		// -1, so every path here returns -1.
		if(UtilAPI.isTip) {
			if(UtilAPI.runComTip()==0){
				UtilAPI.isTip=false;
			}
		}else{
			switch(status){
				case STATUS_MAINMENU:
					return runMainMenu();
				case STATUS_MALL:
					// A return of 0 means the sub-screen was left (cancelled, backed out or tip
					// dismissed), so control goes back to the tab view.
					if(runMallResou()==0)
						status=STATUS_MAINMENU;
					break;
				case STATUS_RESOURCE_CHANGE:
					if(runMallResou()==0)
						status=STATUS_MAINMENU;
					break;
			}
		}
		return -1;
	}
	
	/**
	 * @see 主界面
	 * @param tabIdx
	 */
	public static void setMainMenuPanel(int tabIdx) {
		// Storing -1 rather than tabIdx makes the selection look new, so runMainMenu re-runs the
		// chosen tab's init.
		mainTabIdx = -1;
		LablePanel.setSelectIdx(mainMenu_LabelName, tabIdx);
	}
	
	/**
	 * @see 绘制
	 */
	public static void draw() {
		// 绘制背景
		UIHandler.drawBakBufImage();
		// Dialog states draw the first-level UI underneath so the market stays visible behind
		// them.
		if(status!=STATUS_MAINMENU)
			UIHandler.drawFirstLevelUI();
		if(UIHandler.isDrawAlph){
			// On the main menu the flag is cleared but the overlay is still filled this frame, so
			// the dimming lasts one extra frame after a dialog closes.
			if(status==STATUS_MAINMENU)
				UIHandler.isDrawAlph=false;
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		

		// 绘制提示
		if (UtilAPI.isTip) {
			// The tip replaces the screen's panel for this frame; only the background and overlay
			// are drawn beneath it.
			UtilAPI.drawComTip();
			return;
		}
		switch(status){
			case STATUS_MAINMENU:
				drawMainMenu();
				break;
			case STATUS_MALL:
				drawMallResou();
				break;
			case STATUS_RESOURCE_CHANGE:
				drawMallResou();
				break;
		}//switch 
	}//draw
	
	/**
	 * @see 销毁,清空商城显示的标签缓存也要同时释放掉
	 */
	public static void destroy() {
		// Clears the shared list, command, info and label widget caches, pending input and the
		// market rates. After this, reopening the market always re-requests the rates.
		ItemList.destroy();
		CommandList.destroy();
		Command.destroy();
		InfoPanel.destroy();
		LablePanel.destroy();
		BaseInput.clearState();
		destroyMarket();
	}//destroy
	
	// [ MAIN MENU ]----------------------------------------------------------------------------------------------
	static int BOX1_H;
	static int ChangePanel_h;
	static int Panle_h;
	static int List_h;
	static int BOX_W;
	static int BOX_H;
	static boolean isWhere,isReq;
	static void initMainMenu(){
		// boxBakPos centres the background. mainTabPos insets it by 10 pixels and starts below
		// three font lines of title. contentTabPos sits inside the tabs, below the tab header
		// image height.
		int mainTabPanH=BaseRes.getResHeight(1876, 0);
		short[] bak = UIHandler.setMainBak();
		short[] backPos = {(short) ((SCREEN_W - bak[0]) / 2), (short) ((SCREEN_H - bak[1]) / 2), (short) bak[0], (short) bak[1]};
		Market.boxBakPos = backPos;
		mainTabPos = new short[] {(short) (Market.boxBakPos[0] + 10), 
				(short) (Market.boxBakPos[1] + BasePaint.getFontHeight() * 3 + 4), (short) (Market.boxBakPos[2] - 20),
				(short) (Market.boxBakPos[3] - BasePaint.getFontHeight() * 3 - 4 - 35)};// 主标签区域坐标
		contentTabPos = new short[] {(short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + mainTabPanH + 5), 
				(short) (mainTabPos[2] - 10), (short) (mainTabPos[3] - mainTabPanH - 10)};// 内容标签区域坐标
		
		int bh=UtilAPI.getButtonHeight(8);
		// The return button hugs the right edge of the tab area, 3 pixels below its bottom.
		returnButtonPos=new short[]{(short) (Market.mainTabPos[0] + Market.mainTabPos[2] - BW - 2), 
				(short) (Market.mainTabPos[1] + Market.mainTabPos[3] + 3), (short) (GAP_Y * 2 + 40), 
				(short) bh};
		
		// The old label panel is released before a new one is made, so calling init again does not
		// add the two tabs twice.
		LablePanel.destory(mainMenu_LabelName);// 释放标签缓存
		LablePanel.newLablePanel(mainMenu_LabelName, mainTabPos);
		for (int i = 0; i < 2; i++) {
			LablePanel.addTab(mainMenu_LabelName, mainTabs[i], null);
		}
		// 发送网络请求更新商城里面的内容
		if(coinToFood==0||isNeedFlushMarketInfo()){
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
			reqMarketInfo();
		}
		mainMenuIdx=0;
		UIHandler.initCloseButton();
	}//initMainMenu
	
	
	static int runMainMenu(){
		//执行关闭按钮
		int runcom=UtilAPI.runButtonSelect();
		boolean isReturn=false;
		if(runcom==0){
			// Tapping return, the key or the close button only highlights index 1 and starts the
			// button animation. Leaving happens on a later frame, when runButtonSelect returns 2
			// and the choose method sees index 1.
			if(BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])||
					BaseInput.isSingleKeyPressed(262144)||UIHandler.runCloseButton()==1){
				mainMenuIdx=1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else{
				// This key confirms the highlighted index at once, without the button animation.
				if(BaseInput.isSingleKeyPressed(65536)){
					BaseInput.clearState();
					isReturn=true;
				}
				LablePanel.run(mainMenu_LabelName, 3);
				int tabIdx = LablePanel.getSelectIdx(mainMenu_LabelName);
				// If the tab is the same as last frame, its input is run. If the tab changed, only
				// its init runs this frame, which builds the rectangles its run and draw read.
				if (tabIdx == mainTabIdx) {
					int ret=-1;
					if(mainTabIdx==0)ret=runTabMallReso();
					else if(mainTabIdx==1)ret=runTabResoChange();
					if(ret == 0)mainIdx=5;
					else if(ret==2)mainIdx=4;
				}else{
					mainTabIdx = tabIdx;
					if(tabIdx==0)initTabMallReso();
					else if(tabIdx==1)initTabResoChange();
				}
			}
		}
		// Confirmation goes to the current tab's choose method, which acts on mainMenuIdx.
		if(runcom == 2 || isReturn){
			if(mainTabIdx==0)chooseTabMallReso();
			else if(mainTabIdx==1)chooseTabResoChange();
		}
		return -1;
	}

	static void drawMainMenu(){
		// While the rates are unloaded, both tabs show the updating text instead of rate lines.
		if(coinToFood==0){
			isReq=true;
		}else{
			isReq=false;
		}
		// 绘制背景
		UIHandler.drawComBak();
		
		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);//大边框
		UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 8, mainTabPos[2], contentTabPos[1] - boxBakPos[1]);//绘制标题显示区域
		//绘制标签的选择区域
		UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3, mainTabPos[2], 
				BH + 9);
		UIHandler.drawCloseButton();
		LablePanel.draw(mainMenu_LabelName);
		int menuTabIdx = mainTabIdx;
		// isWhere records which tab was drawn, so the title line below matches it.
		if (menuTabIdx == 0) {
			drawTabMallReso();
			isWhere=true;
		} else if (menuTabIdx == 1) {
			drawTabResoChange();
			isWhere=false;
		}
		
		Role.getName();
		Role.getLevel();
		//绘制要显示的标题，可兑换资源，或可兑换
		UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 8, mainTabPos[2], 
				BasePaint.getFontHeight()*3-5);
		int icon_h=BaseRes.getResHeight(76, 0);
		int icon_w=BaseRes.getResWidth(76, 0);
		int mi_h=BasePaint.getFontHeight()*3-5;
		BaseRes.drawPng(76, mainTabPos[0]+5, boxBakPos[1] + 8 + (mi_h-icon_h)/2, 0);
		String [][]otherNotice=null;
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1972, "di_标题市场", otherNotice)+": ", 
				mainTabPos[0]+5+icon_w+3, boxBakPos[1] + 10, 0x7ef8c3, 0,  0);
		int ix=mainTabPos[0]+5+icon_w+3;
		int iy=boxBakPos[1] + 10+BasePaint.getFontHeight();
		int iw=boxBakPos[1] + 8+mainTabPos[2]-ix;
		if(isWhere){
			// The two placeholders become the allowance and ten times it, the same factor of 10
			// silver per gold the confirmation checks use.
			String otherNotice2S=SentenceExtraction.getSentenceByTitle(1645, "re_可购资源",
					new String[][]{{"数量",""+marketCanUseGold},{"数量1",""+marketCanUseGold*10}});
			BasePaint.drawStringRect(isReq?SentenceExtraction.getSentenceByTitle(1646, "di_更新中", otherNotice):otherNotice2S,
					ix, iy, ix, iy, mainTabPos[2], (mi_h-BasePaint.getFontHeight()*2/3));
		}else{
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1647, "di_铜粮转换", otherNotice), ix, iy, ix, iy, 
					iw, (mi_h-BasePaint.getFontHeight()*2/3));
		}
		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, GAP_X * 2 + 40, 2547, mainMenuIdx == 1);//返回按钮
	}
	
	static short[] mallCoinButton;// 金兑钱按钮
	static short[] mallFoodButton;// 金兑米按钮
	static short[] exchangeFButton;//铜钱转粮食按钮
	static short[] exchangeCButton;//粮食转铜钱按钮
	
	static void initTabMallReso(){ // 初始化
		// Panle_h runs from the content top to just above the return button row. It is split into
		// five rows with three gaps: Panle_h 200 and other 3 give List_h (200 - 9) / 5 = 38. One
		// row holds the balances, two the exchange panel and two the description.
		Panle_h = mainTabPos[1] + mainTabPos[3] + 3 - 5 - contentTabPos[1];
		int other=3;
		if(SCREEN_H<320)other=1;
		List_h = (Panle_h - other * 3) / 5;
		int buttonH= UtilAPI.getButtonHeight(8);
		int buttonW=GAP_X * 2 + 40;
		int st_x=mainTabPos[0] + 5;
		int st_w=mainTabPos[2] - 5 - 5;
		BasePaint.getFontHeight();
		// initY is the top of the two-row exchange panel, and ini_hMid centres two stacked buttons
		// in it. With List_h 38 and buttonH 20: (76 - 44) / 2 = 16.
		int initY=contentTabPos[1] + other + other + List_h;
		int ini_hMid=(List_h*2 - (2 * buttonH + 4)) / 2;
		
		//创造三个按钮
		TreaButtonPos = new short[]{(short) (st_x + st_w - buttonW-2), (short) (contentTabPos[1] + other + (List_h-buttonH)/2),
				(short) (GAP_Y * 2 + 40), (short) (buttonH)};
		mallCoinButton = new short[]{(short) (st_x + st_w - buttonW-2), (short) (initY + ini_hMid+2), 
				(short) (GAP_Y * 4 + 40), (short) (buttonH)};
		mallFoodButton = new short[]{(short) (st_x + st_w - buttonW-2), (short) (initY + ini_hMid + buttonH + 2), 
				(short) (GAP_Y * 4 + 40), (short) (buttonH)};
		
	}//initTabMallReso
	
	static int runTabMallReso(){
		boolean isSelect=false;
		int runcom=UtilAPI.runButtonSelect();
		if(runcom==0){
			// A tap or this key highlights an index and starts the button animation; the action
			// follows once runButtonSelect returns 2.
			if(BaseInput.isPointerAction(1, mallCoinButton[0], mallCoinButton[1], mallCoinButton[2], mallCoinButton[3])||
					BaseInput.isSingleKeyPressed(262144)){
				mainMenuIdx=2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if(BaseInput.isPointerAction(1, mallFoodButton[0], mallFoodButton[1], mallFoodButton[2], mallFoodButton[3])){
				mainMenuIdx=3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if(BaseInput.isPointerAction(1, TreaButtonPos[0], TreaButtonPos[1], TreaButtonPos[2], TreaButtonPos[3])){
				mainMenuIdx=0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			// Key 1 cycles 0→1→3→2→0 and key 2 the reverse. Landing on return (1) returns 2 at
			// once and skips clearState.
			if(BaseInput.isSingleKeyPressed(1)){
				if(mainMenuIdx==1){
					mainMenuIdx=3;
				}else if(mainMenuIdx==2){
					mainMenuIdx=0;
				}else if(mainMenuIdx==3){
					mainMenuIdx=2;
				}else if(mainMenuIdx==0){
					mainMenuIdx=1;
					return 2;
				}
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
				isSelect=true;
			}else if(BaseInput.isSingleKeyPressed(2)){
				if(mainMenuIdx==0){
					mainMenuIdx=2;
				}else if(mainMenuIdx==1){
					mainMenuIdx=0;
				}else if(mainMenuIdx==2){
					mainMenuIdx=3;
				}else if(mainMenuIdx==3){
					mainMenuIdx=1;
					return 2;
				}
				BaseInput.clearState();
			}
		}//if BUTTON
		
		// Indexes 2 and 3 open the same amount dialog, and initToCoin picks the conversion from
		// mainMenuIdx. Index 0 sets mallstatus and starts Recharge. Index 1 reports 0 to
		// runMainMenu.
		if(runcom == 2||isSelect){
			if(mainMenuIdx==2){//购买铜钱
				//初始化商城购买铜钱界面
				BaseInput.clearState();
				status=STATUS_MALL;
				mallstatus=MALLSTATUS_TOCONIN;
				initToCoin();
			}else if(mainMenuIdx==3){//购买粮食
				//初始化商城购买粮食界面
				BaseInput.clearState();
				status=STATUS_MALL;
				mallstatus=MALLSTATUS_TOCONIN;
				initToCoin();
			}else if(mainMenuIdx==0){//快捷购买金币
				mallstatus=MALLSTATUS_Recharge;
				Recharge.init();
			}else if(mainMenuIdx==1){
				return 0;//返回
			}
		}
		return -1;
	}//runTabMallReso
	
	static void drawTabMallReso(){
		// h must match other in initTabMallReso so the boxes drawn here line up with the button
		// rectangles computed there.
		int h=3;
		if(SCREEN_H<320)h=1;
		int buttonW = GAP_X * 2 + 40;
		int gw=BaseRes.getResWidth(2005, 0);
		int gh=BaseRes.getResHeight(2005, 0);
		int num_h=UtilAPI.getNumH(5);
		
		//显示任务描述的提示
		int initY=contentTabPos[1] + h;
		int box_x=mainTabPos[0] + 5;
		int box_w=mainTabPos[2] - 5 - 5;
		String [][]notice=null;
		String explain=SentenceExtraction.getSentenceByTitle(1721, "di_说明市场", notice);
		
		UtilAPI.drawBox(5, box_x, initY, box_w, List_h);
		int text_x=box_x+5;
		// The gold and silver rows are centred as a pair in the first box, and each row steps down
		// by the icon height plus 2.
		int xxy=(List_h-2-2*num_h)/2+initY;
		BaseRes.drawPng(2006, text_x, xxy, 0);
		int sign_x=gw+text_x+3;
		int num_x=gw+text_x+10;
		int num_y=xxy+(gh-num_h)/2;
		UtilAPI.drawSign(16, 5, sign_x, num_y);
		// Balances are cast to int for drawNum, so a value past the int range would be drawn
		// wrapped.
		int gold=(int) Player.getGold();
		UtilAPI.drawNum(5, gold, -1, num_x, num_y, true);
		
		xxy=xxy+(gh+2);
		BaseRes.drawPng(2005, text_x, xxy, 0);
		num_y=xxy+(gh-num_h)/2;
		UtilAPI.drawSign(16, 6, sign_x, num_y);
		UtilAPI.drawNum(6, (int) Player.getSilver(), -1, num_x, num_y, true);
		
		int buttonH=UtilAPI.getButtonHeight(8);
		int fontH=BasePaint.getFontHeight();
		//绘制兑换面板
		UtilAPI.drawBox(5, box_x, initY + h + List_h, box_w, List_h *2);
		String goldString=SentenceExtraction.getSentenceByTitle(1917, "di_标题黄金", notice);
		String coinString=SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", notice);
		String fooString=SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", notice);
		String noticeString;
		if(isReq){
			noticeString=SentenceExtraction.getSentenceByTitle(1646, "di_更新中", notice);
		}else{
			// Gives a line such as "1 gold = 1000 coin" when goldToCoinBase is 1000. Each text
			// line is centred vertically against its button using (buttonH - fontH) / 2.
			noticeString="1"+goldString+"="+goldToCoinBase+coinString;
		}
		int gapFont_y=(buttonH-fontH)/2;
		UtilAPI.drawString(noticeString, 
				text_x, mallCoinButton[1]+gapFont_y, 0, UIHandler.SysFontColor[0]);
		UtilAPI.drawString(isReq?SentenceExtraction.getSentenceByTitle(1646, "di_更新中", notice)
				:"1"+goldString+"="+goldToFoodBase+fooString, 
				text_x, mallFoodButton[1]+gapFont_y, 0, UIHandler.SysFontColor[0]);
		
		//绘制描述文字
		UtilAPI.drawBox(5, box_x, h*2+initY+List_h*3, box_w, List_h*2);
		// The description fills the last two rows, starting three row-plus-gap steps below initY.
		BasePaint.drawStrRect(explain,
				text_x, (List_h+h)*3+initY+2, text_x, initY+(List_h+h)*3+2, box_w-5, 
				BasePaint.getFontHeight()*2, 0);
		// The two exchange buttons share label image 2560; the rate text beside each tells them
		// apart.
		UtilAPI.drawButton(TreaButtonPos[0], TreaButtonPos[1], 8, buttonW, 2557, mainMenuIdx == 0);//充值按钮
		UtilAPI.drawButton(mallCoinButton[0], mallCoinButton[1], 8, buttonW, 2560, mainMenuIdx == 2);
		UtilAPI.drawButton(mallFoodButton[0], mallFoodButton[1], 8, buttonW, 2560, mainMenuIdx == 3);
	
	}//drawTabMallReso
	
	static int runMallResou(){
		
		// TOCONPAY picks its handler by tab: the buy tab has gold, silver and return buttons, and
		// the conversion tab has confirm and return.
		switch(mallstatus){
			case MALLSTATUS_TOCONIN:
				return runToCoin();
			case MALLSTATUS_TOCONPAY:{
				if(mainTabIdx==0){
					return runGoldToCoinPay();
				}else if(mainTabIdx==1){
					return runFoodToCoinPay();
				}
			}break;
			case MALLSTATUS_Recharge:{
				// Non-zero results from Recharge are passed up. On 0, status returns to the main
				// menu and -1 is returned.
				int ret=Recharge.run();
				if(ret!=0){
					return ret;
				}
				status=STATUS_MAINMENU;
			}break;
			case MALLSTATUS_SUREPANEL:{
				// 0 accepts the confirmation and 1 cancels it, which returns 0 so run goes back to
				// the main menu.
				int runcom=UtilAPI.runComTip();
				if(runcom == 0){
					// revile is set only by the silver button, so this branch pays in silver at 10
					// per gold. Example: 2500 coin at goldToCoinBase 1000 costs 3 gold, which
					// needs an allowance of at least 3 and 30 silver, and sends type 3 with count
					// 30.
					if(revile){//二次确定兑换
						revile=false;
						if (mainMenuIdx == 2&&mainTabIdx == 0) {
							long useG=SureCount_Pay;
							if(useG > marketCanUseGold){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1699, "di_提示今银不足", null));
								status=STATUS_MAINMENU;
							}else if(useG*10 > Player.getSilver()){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
								status=STATUS_MAINMENU;
							}else{
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1358, "di_联网购买中", null));
								//发送白银兑铜请求
								reqExchange(3, SureCount_Pay*10);//白银兑换铜
							}
						} else if (mainMenuIdx == 3) {//米
							// Index 3 appears only on the buy tab, so testing mainMenuIdx alone is
							// enough to identify silver-for-food.
							long useG=FoodSureCount_Pay;
							if(useG>marketCanUseGold){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1699, "di_提示今银不足", null));
								status=STATUS_MAINMENU;
							}else if(useG*10 > Player.getSilver()){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
								status=STATUS_MAINMENU;
							}else{
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1358, "di_联网购买中", null));
								//发送白银兑米请求
								reqExchange(5, FoodSureCount_Pay*10);
							}
						}
					}else{//兑换
						// On the buy tab, index 0 goes to Recharge and never reaches this panel,
						// so index 0 here is always coin-to-food.
						if (mainMenuIdx == 0) {//钱兑换米
							// CoinToFoodPay and the other prices are computed in
							// drawGoldToCoinPay, so they are only current once the pay screen has
							// been drawn, which always happens before this panel.
							if(CoinToFoodPay>Role.getCoin()){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
								status=STATUS_MAINMENU;
							}else{
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1691, "di_提示资源转换", null));
								//发送消息请求钱兑换米
								reqExchange(0, CoinToFoodPay);
							}
						} else if (mainMenuIdx == 2&&mainTabIdx == 1) {//米兑换钱
							if(FoodToCoinPay>Role.getFood()){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2124, "di_粮食不足", null));
								status=STATUS_MAINMENU;
							}else{
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1691, "di_提示资源转换", null));
								//发送消息请求米兑换钱
								reqExchange(1, FoodToCoinPay);
							}
						}else if(mainMenuIdx == 2&&mainTabIdx == 0){//金兑换钱
							long useG=SureCount_Pay;
							if(useG>marketCanUseGold){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1692, "di_提示今金不足", null));
								status=STATUS_MAINMENU;
							}else if(useG > Player.getGold()){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
								status=STATUS_MAINMENU;
							}else{
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1358, "di_联网购买中", null));
								//发送金兑铜请求
								reqExchange(2, SureCount_Pay);
							}							
						} else if (mainMenuIdx == 3) {//米
							// Gold is checked before the allowance here, the opposite order from
							// gold-to-coin; only the tip shown differs when both checks fail.
							if(FoodSureCount_Pay>Player.getGold()){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null)+".");
								status=STATUS_MAINMENU;
							}else if(FoodSureCount_Pay>marketCanUseGold){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1692, "di_提示今金不足", null));
								status=STATUS_MAINMENU;
							}else{
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1358, "di_联网购买中", null));
								//发送金兑米请求
								reqExchange(4, FoodSureCount_Pay);
							}
						}
					}
				}else if(runcom==1){
					revile=false;
					return 0;
				}
			}break;
		}
		
		return -1;
	}
	
	/**
	 * Set only by the silver-pay button; cleared when the confirmation is accepted or cancelled.
	 */
	static boolean revile;//用于控制二次确定
	
	
	/**
	 * PayCount_Gold holds the amount of the target resource chosen in the adjust dialog.
	 * SureCount_Pay and FoodSureCount_Pay are the gold prices for coin and food, and CoinToFoodPay
	 * and FoodToCoinPay are the source costs for the two conversions.
	 */
	static long SureCount_Pay,FoodSureCount_Pay,PayCount_Gold,CoinToFoodPay,FoodToCoinPay;
	/**
	 * @see 绘制
	 */
	static void drawMallResou(){
		switch(mallstatus){
			// TOCONPAY always draws through drawGoldToCoinPay, which itself covers both tabs.
			case MALLSTATUS_TOCONIN:drawToCoin();break;
			case MALLSTATUS_TOCONPAY:{
				drawGoldToCoinPay();
			}break;
			case MALLSTATUS_Recharge:Recharge.draw();break;
			case MALLSTATUS_SUREPANEL:{
				UtilAPI.drawComTip();
			}break;
		}
	}
	
	//根据不同的状态显示
	static void initToCoin(){
		// The three guards are repeated in runToCoin and drawToCoin, so all three must stay in
		// step. Conversion works in blocks of 10, so fewer than 10 coin or food cannot convert.
		if(marketCanUseGold == 0 && mainTabIdx == 0){//今日可用的国家金为0
			CityManager.initCommonTip(SentenceExtraction.getSentenceByTitle(1693, 
					"di_提示明天继续", null));
		}else if(((Role.getCoin() == 0 || Role.getCoin() < 10) && mainTabIdx == 1 && mainMenuIdx == 0)){//铜钱不足以兑换米
			//低于10不足以兑换
			CityManager.initCommonTip(SentenceExtraction.getSentenceByTitle(1694, "di_提示钱不够转", null));
		}else if(((Role.getFood() == 0 || Role.getFood() < 10) && mainTabIdx==1 & mainMenuIdx == 2)){//粮食不足以兑换铜钱
			CityManager.initCommonTip(SentenceExtraction.getSentenceByTitle(1695, "di_提示粮不够转", null));
		}else{
			String size;
			// Small screens join the info lines without newlines to save height.
			if(SCREEN_H<320)size="";
			else size="\n";
			String [][]notice=null;
			String ikn=SentenceExtraction.getSentenceByTitle(1654, "di_现有资源", notice);
			String sr=SentenceExtraction.getSentenceByTitle(1917, "di_标题黄金", notice)+"："+"";
			String ss=SentenceExtraction.getSentenceByTitle(1916, "di_标题白银", notice)+"："+"";
			String tt=SentenceExtraction.getSentenceByTitle(1652, "di_铜钱数", notice);
			String tt2=SentenceExtraction.getSentenceByTitle(214, "di_粮食数", notice);
			String sr2=SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", notice)+"："+"";
			String ss2=SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", notice)+"："+"";
			String info;
			// The adjust range is 1 up to allowance times rate: an allowance of 5 at 1000 coin per
			// gold allows 5000 coin.
			if(mainMenuIdx==2&&mainTabIdx==0){
				//初始化花边弹窗
				info=ikn+size+sr+Player.getGold()+size+ss+Player.getSilver()
							+size+SentenceExtraction.getSentenceByTitle(2194, "di_黄金税白银", notice)
							+size+SentenceExtraction.getSentenceByTitle(1653, "di_还可够钱", notice)+
							(marketCanUseGold*goldToCoinBase);
				CountryManager.initAdjust(1L, marketCanUseGold*goldToCoinBase, 
						info, tt);
			}else if(mainMenuIdx == 3) {
				//初始化花边弹窗
				info=ikn+size+sr+Player.getGold()+size+ss+Player.getSilver()
							+size+SentenceExtraction.getSentenceByTitle(2194, "di_黄金税白银", notice)
							+size+SentenceExtraction.getSentenceByTitle(2112, "di_今天粮食", notice)
							+":"+(marketCanUseGold*goldToFoodBase);
				CountryManager.initAdjust(1L, marketCanUseGold*goldToFoodBase, 
						info, tt2);
			}else if(mainMenuIdx==0){//钱转换米
				//初始化花边弹窗
				info=ikn+"\n"+sr2+Role.getCoin()
							+"\n"+SentenceExtraction.getSentenceByTitle(1656, "di_可转化粮", notice)
							+(Role.getCoin()/10*coinToFood);
				CountryManager.initAdjust(1L, (Role.getCoin()/10) * coinToFood, 
						info, tt2);
			}else if(mainMenuIdx==2&&mainTabIdx == 1) {//米转换钱
				info=ikn+"\n"+ss2+Role.getFood()
							+"\n"+SentenceExtraction.getSentenceByTitle(1655, "di_可转换钱", notice)+
							Role.getFood()/10*foodToCoin;
				CountryManager.initAdjust(1L, Role.getFood()/10*foodToCoin, 
						info, tt);
			}
		}
	}//initToCoin
	
	/**
	 * runCommonTip's result is returned as it is, so its 0 sends run back to the main menu. From
	 * runAdjust, -100 means cancel and a value of zero or more is the chosen amount.
	 */
	static int runToCoin(){
		if((marketCanUseGold == 0 && mainTabIdx == 0)||//今日可用的国家金为0
				((Role.getCoin() == 0 || Role.getCoin() < 10) && mainTabIdx == 1 && mainMenuIdx == 0)||//铜钱不足以兑换米
				((Role.getFood() == 0 || Role.getFood() < 10) && mainTabIdx == 1 && mainMenuIdx == 2)){//粮食不足以兑换铜钱
			return CityManager.runCommonTip();
		}else{
			long m_ret=CountryManager.runAdjust();
			if(m_ret==-100){
				return 0;	
			}
			// The chosen amount is stored before initGoldToCoinPay so the pay screen can price it
			// on its first frame.
			if(m_ret>=0){//确定，进入支付界面
				mallstatus=MALLSTATUS_TOCONPAY;
				PayCount_Gold=m_ret;
				initGoldToCoinPay();
			}
			return -1;
		}
	}
	
	static void drawToCoin(){
		if((marketCanUseGold == 0 && mainTabIdx == 0)||//今日可用的国家金为0
				((Role.getCoin() == 0 || Role.getCoin() < 10) && mainTabIdx == 1 && mainMenuIdx == 0)||//铜钱不足以兑换米
				((Role.getFood() == 0 || Role.getFood() < 10) && mainTabIdx == 1 && mainMenuIdx == 2)){//粮食不足以兑换铜钱
			CityManager.drawCommonTip();
		}else{
			CountryManager.drawAdjust();
		}
	}//drawToCoin
	
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	static void initGoldToCoinPay(){//金兑换铜钱
		// Buttons share the bottom row of the second-level UI. GoldPay and sure use the same
		// rectangle because each tab shows only one of them. Look_MainIDx restarts at 0 so the
		// first button is highlighted.
		int mac_w=GAP_X * 2 + 40;
		int mac_h=GAP_X * 2 + 40;
		int m_h = UtilAPI.getButtonHeight(8);
		int yu=(UtilAPI.ComSecondUI_W-10-mac_w*4)/3;
		button_LookReturn=new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - mac_h - 5, 
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m_h, mac_h, m_h};
		//黄金支付
		button_GoldPay=new int[]{UtilAPI.ComSecondUI_X + 10 - 5, 
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m_h, mac_h, m_h};
		//白银支付
		button_RovlerPay=new int[]{BaseUtil.getScreenW()/2-mac_w/2, 
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m_h, mac_h, m_h};
		//资源转换确定
		button_sure=new int[]{UtilAPI.ComSecondUI_X + 10 - 5, 
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m_h, mac_h, m_h};
		Look_MainIDx = 0;
	}
	
	static int runGoldToCoinPay(){
		//计算需支付的金数
		if(PayCount_Gold!=0&&PayCount_Gold%goldToCoinBase!=0){
			SureCount_Pay=PayCount_Gold/goldToCoinBase + 1;
		}else{
			SureCount_Pay=PayCount_Gold/goldToCoinBase;
		}
		
		if(PayCount_Gold!=0&&PayCount_Gold%goldToFoodBase!=0){
			FoodSureCount_Pay=PayCount_Gold/goldToFoodBase+1;
		}else{
			FoodSureCount_Pay=PayCount_Gold/goldToFoodBase;
		}
		
		// The same three-index selection pattern as the tabs: key 1 cycles 2→1→0→2 and key 2 the
		// reverse, and key events are flushed afterwards.
		int runcom=UtilAPI.runButtonSelect();
		boolean isSelect=false;
		if(runcom==0){
			if(BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])||
					BaseInput.isSingleKeyPressed(262144)){
				Look_MainIDx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, button_GoldPay[0], button_GoldPay[1], button_GoldPay[2], button_GoldPay[3])){
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, button_RovlerPay[0], button_RovlerPay[1], button_RovlerPay[2], button_RovlerPay[3])){
				Look_MainIDx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if(BaseInput.isSingleKeyPressed(1)){
				if(Look_MainIDx==2){
					Look_MainIDx = 1;
				}else if(Look_MainIDx==1){
					Look_MainIDx = 0;
				}else if(Look_MainIDx==0){
					Look_MainIDx = 2;
				}
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
				isSelect=true;
			}else if(BaseInput.isSingleKeyPressed(2)){
				if(Look_MainIDx==2){
					Look_MainIDx = 0;
				}else if(Look_MainIDx==1){
					Look_MainIDx = 2;
				}else if(Look_MainIDx==0){
					Look_MainIDx = 1;
				}
				BaseInput.clearState();
			}
			BaseInput.clearKeyEvent();
		}//if RET
		if(runcom == 2||isSelect){
			// Return sets status directly instead of returning 0. Gold pay opens the confirmation
			// with revile false, and silver pay opens it with revile true.
			if (Look_MainIDx == 2) {
				BaseInput.clearState();
				status=STATUS_MAINMENU;
			}else if(Look_MainIDx == 0) {//黄金支付，弹出确认
				mallstatus=MALLSTATUS_SUREPANEL;
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2153, "di_确定购买", null), 0);
				UIHandler.isDrawAlph=true;//马上要进行第二层的UI绘制，绘制不绘制防置界面的UI
			}else if(Look_MainIDx==1){
				revile=true;
				mallstatus=MALLSTATUS_SUREPANEL;
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2153, "di_确定购买", null), 0);
				UIHandler.isDrawAlph=true;//马上要进行第二层的UI绘制，绘制不绘制防置界面的UI
			}
		}
		
		return -1;
	}
	
	static void drawGoldToCoinPay(){
		UIHandler.drawComSecondUI((short)2572);
		int mac_h = UtilAPI.getButtonHeight(8);
		int h76=BaseRes.getResHeight(2933, 0);
		int x=UtilAPI.ComSecondUI_X + 5;
		int y=UtilAPI.ComSecondUI_Y + 10 + h76;
		// h1 leaves room for the header image on top and two button heights at the bottom for the
		// payment row.
		int h1=UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - mac_h-mac_h-UtilAPI.ComSecondUI_CONTENT_Y - 5;
		int w1=BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 20;
		UtilAPI.drawButton(x-3, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - mac_h-mac_h/2, 10, 
				w1+15, "", false);//两种支付方式的背景显示
		UtilAPI.drawBox(5, x, y,
				BaseUtil.getScreenW()-10 - UtilAPI.ComSecondUI_X * 2, h1);
		if(mainTabIdx==0){
			//绘制三个按钮
			UtilAPI.drawButton(button_GoldPay[0], button_GoldPay[1], 8, button_GoldPay[2], 2873, Look_MainIDx == 0);//黄金支付
			UtilAPI.drawButton(button_RovlerPay[0], button_RovlerPay[1], 8, button_RovlerPay[2], 2852, Look_MainIDx == 1);//白银支付
			UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 2);//返回按钮
		}else if(mainTabIdx==1){
			UtilAPI.drawButton(button_sure[0], button_sure[1], 8, button_sure[2], 2570, Look_MainIDx == 0);//确定按钮
			UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 1);//返回按钮
		}
		//重新计算支付金额
		if(PayCount_Gold!=0&&PayCount_Gold%goldToCoinBase!=0){
			SureCount_Pay=PayCount_Gold/goldToCoinBase + 1;
		}else{
			SureCount_Pay=PayCount_Gold/goldToCoinBase;
		}
		
		if(PayCount_Gold!=0&&PayCount_Gold%goldToFoodBase!=0){
			FoodSureCount_Pay=PayCount_Gold/goldToFoodBase+1;
		}else{
			FoodSureCount_Pay=PayCount_Gold/goldToFoodBase;
		}
		
		// The food price has three parts: the whole blocks of foodToCoin are charged 10 food each,
		// the remainder is scaled by 10/foodToCoin, and 1 is added. For 7 coin at a rate of 3: 7/3*10 = 20,
		// 7%3*10/3 = 3, plus 1, so 24 food.
		if(PayCount_Gold!=0&&PayCount_Gold%foodToCoin!=0){
			FoodToCoinPay=PayCount_Gold/foodToCoin*10+PayCount_Gold%foodToCoin*10/foodToCoin+1;
		}else{
			FoodToCoinPay=PayCount_Gold/foodToCoin*10;
		}
		
		// The coin price has the same shape, but the remainder is scaled by 10/coinToFood. For 60 food at
		// a rate of 25: 60/25*10 = 20, 60%25*10/25 = 4, plus 1, so 25 coin.
		if(PayCount_Gold!=0&&PayCount_Gold%coinToFood!=0){
			CoinToFoodPay=PayCount_Gold/coinToFood*10+PayCount_Gold%coinToFood*10/coinToFood+1;
		}else{
			CoinToFoodPay=PayCount_Gold/coinToFood*10;
		}
		String [][]notice;
		String strReturn;
		int notice_x=x+5,notice_y=y+5,notice_w=BaseUtil.getScreenW()-10 - UtilAPI.ComSecondUI_X * 2-10;
		int notice_h=BaseUtil.getScreenH()/2-15;
		if(mainMenuIdx==2&&mainTabIdx == 0){//金兑铜钱
			// Placeholders receive the gold price, its silver price at 10 per gold, and the coin
			// amount being bought.
			notice=new String[][]{{"数量",""+SureCount_Pay},{"数量1",SureCount_Pay*10+""},{"数量2",""+PayCount_Gold}};
			strReturn=SentenceExtraction.getSentenceByTitle(1696, "re_提示金转铜钱", notice);
			UtilAPI.drawStokeTextRect(strReturn, notice_x, notice_y, notice_x, 
					notice_y, notice_w, notice_h, UIHandler.SysFontColor[0], 0);
		}else if(mainMenuIdx==3){//金兑粮食
			notice=new String[][]{{"数量",""+FoodSureCount_Pay},{"数量1",FoodSureCount_Pay*10+""},{"数量2",""+PayCount_Gold}};
			strReturn=SentenceExtraction.getSentenceByTitle(1697, "re_提示金转粮食", notice);
			UtilAPI.drawStokeTextRect(strReturn, notice_x, notice_y, notice_x, 
					notice_y, notice_w, notice_h, UIHandler.SysFontColor[0], 0);
		}else if(mainMenuIdx==2&&mainTabIdx == 1){//粮食转换铜钱
			notice=new String[][]{{"数量",""+(FoodToCoinPay)},{"数量1",PayCount_Gold+""}};
			strReturn=SentenceExtraction.getSentenceByTitle(1698, "re_提示粮食换钱", notice);
			UtilAPI.drawStokeTextRect(strReturn, notice_x, notice_y, notice_x, 
					notice_y, notice_w, notice_h, UIHandler.SysFontColor[0], 0);
		}else if(mainMenuIdx==0){//铜钱转换米
			notice=new String[][]{{"数量",""+(CoinToFoodPay)},{"数量1",PayCount_Gold+""}};
			strReturn=SentenceExtraction.getSentenceByTitle(1700, "re_提示钱换粮食", notice);
			UtilAPI.drawStokeTextRect(strReturn, notice_x, notice_y, notice_x, 
					notice_y, notice_w, notice_h, UIHandler.SysFontColor[0], 0);
		}
		
	}
	/**
	 * Confirms the buy tab's highlighted index. Unlike runTabMallReso, this also sets status for
	 * recharge and turns on the dim overlay. Index 1 leaves the market through
	 * PageMain.invokeReturn after clearing the command widgets.
	 */
	static void chooseTabMallReso(){
		if(mainMenuIdx==2){//购买铜钱
			//初始化商城购买铜钱界面
			BaseInput.clearState();
			status=STATUS_MALL;
			mallstatus=MALLSTATUS_TOCONIN;
			initToCoin();
			UIHandler.isDrawAlph=true;//马上要进行第二层的UI绘制，绘制不绘制防置界面的UI
		}else if(mainMenuIdx==3){//购买粮食
			//初始化商城购买粮食界面
			BaseInput.clearState();
			status=STATUS_MALL;
			mallstatus=MALLSTATUS_TOCONIN;
			initToCoin();
			UIHandler.isDrawAlph=true;//马上要进行第二层的UI绘制，绘制不绘制防置界面的UI
		}else if(mainMenuIdx==0){
			BaseInput.clearState();
			status=STATUS_MALL;
			mallstatus=MALLSTATUS_Recharge;
			Recharge.init();
			UIHandler.isDrawAlph=true;//马上要进行第二层的UI绘制，绘制不绘制防置界面的UI
		}else if(mainMenuIdx==1){
			BaseInput.clearState();
			CommandList.destroy();
			Command.destroy();
			PageMain.invokeReturn();
		}
	}//chooseTabMallReso
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	static short[] TreaButtonPos;// 充值按钮
	/**
	 * @see 资源兑换
	 */
	static void initTabResoChange(){//交换资源的Tab初始化
		// Two blocks, each a header image plus a panel, share Panle_h. With Panle_h 200 and
		// start_h 30, ChangePanel_h = (200 - 60 - 7) / 2 = 66.
		Panle_h = mainTabPos[1] + mainTabPos[3] + 3 - 5 - contentTabPos[1];
		int buttonH= UtilAPI.getButtonHeight(8);
		short start_y=contentTabPos[1];
		int start_x=mainTabPos[0] + 5;
		int start_w=mainTabPos[2] - 5 - 5;
		int start_h=BaseRes.getResHeight(2537, 0);
		ChangePanel_h = (Panle_h - 2*start_h - 5 - 2) / 2;
		int assistY=start_y+start_h+1;
		int btn_x=start_x + start_w - 40 - GAP_X*2 - 5;
		
		short[] fBtn=new short[4];
		fBtn[0] =(short) btn_x;
		fBtn[1] = (short) ((ChangePanel_h - buttonH) / 2 + assistY);
		fBtn[2]=(short) (GAP_Y*4+40);
		fBtn[3]=(short) buttonH;
		exchangeFButton=fBtn;//铜钱兑粮食按钮
		// The second button is centred in the second panel, one panel, header and 6-pixel step
		// below the first.
		exchangeCButton=new short[]{(short) btn_x, 
				(short) (assistY + (start_h + ChangePanel_h + 5 + 1) + (ChangePanel_h - buttonH) / 2), 
				(short) (GAP_Y*4+40), (short) buttonH};
		// Entering this tab always highlights coin-to-food.
		mainMenuIdx = 0;
	}//initTabResoChange
	
	static int runTabResoChange(){//交换资源的运行
		boolean isSelect=false;
		int ret=UtilAPI.runButtonSelect();
		if(ret==0){
			// The return index 1 has no rectangle on this tab; key 1 cycles 0→1→2→0 and key 2 the
			// reverse.
			if(BaseInput.isPointerAction(1, exchangeFButton[0], exchangeFButton[1], exchangeFButton[2], exchangeFButton[3])||
					BaseInput.isSingleKeyPressed(262144)){
				mainMenuIdx=0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if(BaseInput.isPointerAction(1, exchangeCButton[0], exchangeCButton[1], exchangeCButton[2], exchangeCButton[3])){
				mainMenuIdx=2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			if(BaseInput.isSingleKeyPressed(1)){
				if(mainMenuIdx==1){
					mainMenuIdx=2;
				}else if(mainMenuIdx==2){
					mainMenuIdx=0;
				}else if(mainMenuIdx==0){
					mainMenuIdx=1;
				}
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
				isSelect=true;
			}else if(BaseInput.isSingleKeyPressed(2)){
				if(mainMenuIdx==0){
					mainMenuIdx=2;
				}else if(mainMenuIdx==1){
					mainMenuIdx=0;
				}else if(mainMenuIdx==2){
					mainMenuIdx=1;
				}
				BaseInput.clearState();
			}
		}
		// Both conversions use the same init, and initToCoin tells them apart by mainMenuIdx;
		// index 1 is not acted on here.
		if(ret == 2||isSelect){
			if(mainMenuIdx==2){//粮食兑换钱
				status=STATUS_RESOURCE_CHANGE;
				mallstatus=MALLSTATUS_TOCONIN;
				initToCoin();
			}else if(mainMenuIdx==0){//钱兑换粮食
				status=STATUS_RESOURCE_CHANGE;
				mallstatus=MALLSTATUS_TOCONIN;
				initToCoin();
			}
		}
		return -1;
	}
	
	static void drawTabResoChange(){
		int gh=BasePaint.getFontHeight();
		int width76=BaseRes.getResWidth(2537, 0);
		int height76=BaseRes.getResHeight(2537, 0);
		int gh67_5=UtilAPI.getNumH(5);
		
		int start_y=contentTabPos[1];
		int start_x=mainTabPos[0] + 5;
		int start_w=mainTabPos[2] - 5 - 5;
		
		int assistY=start_y+height76+1;
		String [][]notice=null;
		String strReturn=SentenceExtraction.getSentenceByTitle(1646, "di_更新中", notice);
		
		
		BaseRes.drawPng(2537, start_x, start_y, 0);
		int icon_x=width76+start_x+2;
		BaseRes.drawPng(2002, icon_x, (height76-BaseRes.getResHeight(2002, 0))/2+start_y, 0);
		int coin=(int) Role.getCoin();
		int num_x=icon_x+20;
		int num_gap=(height76-gh67_5)/2;
		UtilAPI.drawNum(5, coin, -1, num_x, 
				start_y+num_gap, true);
		//绘制界面请求结果显示界面。
		UtilAPI.drawBox(5, start_x, assistY,
				start_w, ChangePanel_h);
		
		// While the rates are unloaded, strReturn keeps the updating text set above.
		if(isReq){
			
		}else{
			strReturn="10"+SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", notice)+"="+
			coinToFood+SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", notice);
		}
		UtilAPI.drawString(strReturn, start_x + 5, (ChangePanel_h-gh)/2+assistY, 0, UIHandler.SysFontColor[0]);
		// The food block starts one panel height plus the coin header and 5 pixels below the top.
		int icon_y=start_y+ChangePanel_h+height76+5;
		assistY=assistY+(ChangePanel_h+5+height76+1);
		
		
		BaseRes.drawPng(2535, start_x, icon_y, 0);
		BaseRes.drawPng(2003, icon_x, 
				(height76-BaseRes.getResHeight(2002, 0))/2+icon_y, 0);
		coin=(int) Role.getFood();
		UtilAPI.drawNum(5, coin, -1, num_x, 
				icon_y+num_gap, true);
		
		UtilAPI.drawBox(5, start_x, assistY,
				start_w, ChangePanel_h-2);
		if(isReq){
			
		}else{
			strReturn="10"+SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", notice)+"="+
			foodToCoin+SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", notice);
		}
		UtilAPI.drawString(strReturn, 
				start_x + 5, assistY+(ChangePanel_h-gh)/2, 
				0, UIHandler.SysFontColor[0]);
		
		UtilAPI.drawButton(exchangeFButton[0], exchangeFButton[1], 8, BW, 2917, mainMenuIdx == 0);//铜钱转粮食按钮
		UtilAPI.drawButton(exchangeCButton[0], exchangeCButton[1], 8, BW , 2917, mainMenuIdx == 2);//粮食转铜钱按钮
	}
	
	static void chooseTabResoChange(){
		if(mainMenuIdx==2){//粮食兑铜钱按钮
			BaseInput.clearState();
			status=STATUS_RESOURCE_CHANGE;
			mallstatus=MALLSTATUS_TOCONIN;
			initToCoin();
			UIHandler.isDrawAlph=true;//马上要进行第二层的UI绘制，绘制不绘制防置界面的UI
		}else if(mainMenuIdx==0){
			BaseInput.clearState();
			status=STATUS_RESOURCE_CHANGE;
			mallstatus=MALLSTATUS_TOCONIN;
			initToCoin();
			UIHandler.isDrawAlph=true;//马上要进行第二层的UI绘制，绘制不绘制防置界面的UI
		}else if(mainMenuIdx==1){
			BaseInput.clearState();
			CommandList.destroy();
			Command.destroy();
			PageMain.invokeReturn();
		}
	}//chooseTabResoChange
	
	/**
	 * Two buttons, so both keys just toggle between confirm (0) and return (1); key 131072 also
	 * highlights confirm.
	 */
	static int runFoodToCoinPay(){
		boolean isSelect=false;
		int runcom=UtilAPI.runButtonSelect();
		if(runcom == 0){
			if(BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])||
					BaseInput.isSingleKeyPressed(262144)){
				Look_MainIDx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, button_sure[0], button_sure[1], button_sure[2], button_sure[3])||
					BaseInput.isSingleKeyPressed(131072)){
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			if(BaseInput.isSingleKeyPressed(1)){
				if(Look_MainIDx==1){
					Look_MainIDx = 0;
				}else if(Look_MainIDx==0){
					Look_MainIDx = 1;
				}
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
				isSelect=true;
			}else if(BaseInput.isSingleKeyPressed(2)){
				if(Look_MainIDx==1){
					Look_MainIDx = 0;
				}else if(Look_MainIDx==0){
					Look_MainIDx = 1;
				}
				BaseInput.clearState();
			}
			BaseInput.clearKeyEvent();
		}
		
		if(runcom == 2||isSelect){
			// Returning 0 makes runMallResou report the sub-screen done. Confirm opens the
			// confirmation with revile false, so the conversion branch handles it.
			if (Look_MainIDx == 1) {
				BaseInput.clearState();
				return 0;
			}else if(Look_MainIDx == 0) {//确认执行资源转换
				mallstatus=MALLSTATUS_SUREPANEL;
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1701, "di_提示确定转换", null), 0);
				UIHandler.isDrawAlph=true;//马上要进行第二层的UI绘制，绘制不绘制防置界面的UI
			}
		}
		
		return -1;
	}
	
	static int []button_LookReturn;// 返回按钮
	static int []button_sure;//资源转换确定按钮
	static int []button_GoldPay;//黄金支付按钮
	static int [] button_RovlerPay;//白银支付按钮
	static int Look_MainIDx;//支付界面选中的按钮索引
	
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////
	// 以下是兑换资源用的
	/////////////////////////////////////////////
	static void destroyMarket(){
		// Zeroing coinToFood marks the info as unloaded, so the next initMainMenu requests it
		// again.
		marketCanUseGold=0;//可使用的国家金
		coinToFood=0;//铜钱兑换粮食的比例
		foodToCoin=0;//粮食兑换铜钱的比例
		toLevel=0;
		goldToCoinBase=0;
		goldToFoodBase=0;
		goldToSilver=0;
	}
	
	/**
	 * The reads must follow the reply's field order exactly: int, long, long, int, long, long,
	 * short. Clearing the tip dismisses the connect tip opened by initMainMenu.
	 */
	public static void loadMarketInfo(String str){
		marketCanUseGold=BaseIO.readInt(str);
		coinToFood=BaseIO.readLong(str);
		foodToCoin=BaseIO.readLong(str);
		toLevel=BaseIO.readInt(str);
		goldToCoinBase=BaseIO.readLong(str);
		goldToFoodBase=BaseIO.readLong(str);
		goldToSilver=BaseIO.readShort(str);
		UtilAPI.setIsTip(false);
	}
	
	static boolean isNeedFlushMarketInfo(){
		if(Role.getLevel() != toLevel){
			return true;
		}
		return false;
	}
	
	public static void reqMarketInfo(){
		//发送消息获取商城信息
		byte []data=new byte[1];
		data[0]=0;
		PacketBuffer.addSendPacket((short)4432, data);
	}
	
	/**
	 * Type byte then count as a long. Silver types send the gold price times 10, gold types the
	 * gold price, and conversions the cost in the source resource.
	 */
	static void reqExchange(int type, long count){
		//type 0 铜兑换米  1 米兑换铜  2 黄金兑换铜  3 白银兑换铜  4 黄金兑换米  5 白银兑换米
		BaseIO.openDos("reqExchange");
		BaseIO.writeByte("reqExchange",(byte)type);
		BaseIO.writeLong("reqExchange",count);
		byte []data=BaseIO.dos2DataArray("reqExchange");
		BaseIO.closeDos("reqExchange");
		PacketBuffer.addSendPacket((short)4434, data);
	}
	
	public static void reqExchangeResult(String str){
		// The balances and allowance are applied whatever the result byte, so a failed exchange
		// still refreshes them.
		byte result=BaseIO.readByte(str);
		Role.setCoin(BaseIO.readLong(str));//铜钱
		Role.setFood(BaseIO.readLong(str));//米
		Player.setGold(BaseIO.readLong(str));//黄金
		Player.setSilver(BaseIO.readLong(str));//白银
		marketCanUseGold=BaseIO.readInt(str);
		UtilAPI.setIsTip(false);
		
		// Every branch sends status back to the main menu; on success the tab chooses between the
		// purchase and conversion texts.
		if(result==REQEXCHANGE_RESULT_SUCCESS){
			if(mainTabIdx == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1703, "di_提示购买成功", null));
				status=STATUS_MAINMENU;
			} else if (mainTabIdx == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1702, "di_提示转换成功", null));
				status=STATUS_MAINMENU;
			}
		}else if(result==REQEXCHANGE_RESULT_FAIL){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1704, "di_提示转换失败", null));
			status=STATUS_MAINMENU;
		}else if(result==REQEXCHANGE_RESULT_NO_ENOUGH_COIN){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
			status=STATUS_MAINMENU;
		}else if(result==REQEXCHANGE_RESULT_NO_ENOUGH_FOOD){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2124, "di_粮食不足", null));
			status=STATUS_MAINMENU;
		}else if(result==REQEXCHANGE_RESULT_NO_ENOUGH_GOLD){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null)+".");
			status=STATUS_MAINMENU;
		}else if(result==REQEXCHANGE_RESULT_NO_ENOUGH_SIVLER){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
			status=STATUS_MAINMENU;
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(558, "di_提示操作失败", null));
			status=STATUS_MAINMENU;
		}
	}
	
	static void initMallResou(){
		
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}//Market
