/*
 * Runs the shop screen as a small state machine. init clears the cached goods, lays out the main
 * screen and its tabs, and puts the sub-state statusMall on the main menu; run handles input and
 * draw paints, and both switch on statusMall. Choosing a tab whose goods are not cached sends
 * reqMallGoods, and loadMallGoods later parses the reply into parallel per-type arrays (types 1–8)
 * or into separate silver arrays (type 9), rebuilding the visible list when the reply matches the
 * selected tab. Confirming a row passes that good's id, item code, stage and prices to
 * FiefManager's buy dialog, and recharge, VIP and silver-mall screens are entered from the same
 * loop. Static fields such as MallType, page, mainMenuIdx and sel carry the current tab, page and
 * focus between the input, draw and load paths.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.TencentOpenAPI;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Item;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.TencentOpenPf;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

public class Mall {

	/**
	 * Outer state: init sets it to status_Mall, and run and draw do shop work only while it holds
	 * that value.
	 */
	final static byte status_Mall = 1;
	static byte status;
	
	static int SCREEN_W=BaseUtil.getScreenW();
	static int SCREEN_H=BaseUtil.getScreenH();
	/**
	 * Gaps scale a 5-pixel spacing from a 240x320 base; the multiply comes first so integer
	 * division keeps precision, e.g. a 480-wide screen gives 5*480/240 = 10.
	 */
	static int GAP_X=5*SCREEN_W / 240;
	static int GAP_Y=5*SCREEN_H / 320;

	static String MallPanel="MallPanel";
	/**
	 * Values of statusMall that runMall and drawMall switch on; statusSpe, statusProduct,
	 * statusSpeed, statusTreasure and statusTreasureBag fall into empty cases in both switches,
	 * and statusEqu has an empty case only in drawMall.
	 */
	final static byte statusMain=2;
	final static byte statusHot=4;
	final static byte statusEqu=8;
	final static byte statusAll=18;
	final static byte statusRoleTreau = 22;
	static byte statusMall;
	final static byte statusBuySuccess=20;
	final static byte statusSpe=6;
	final static byte statusProduct= 10;
	final static byte statusSpeed= 12;
	final static byte statusTreasure= 14;
	final static byte statusTreasureBag= 16;	
	final static byte statusSilverMall=25;
	final static byte statusSilverMallBuy=26;
	final static byte statusRecharge=24;

	static int BOX1_H;
	static int BOX_H;
	static int BOX_W;
	static int bigBH;
	static short[] mainTabPos;
	
	/**
	 * Always returns the sub-state to the main menu; init calls it after the layout is built so
	 * the first run lands on runMainMenu.
	 */
	static void initMall(){
		
		statusMall=statusMain;
	}
	
	/**
	 * Group and list names used as keys into CommandList and ItemList, so creating, running and
	 * drawing must all use the same string.
	 */
	static String comMallTxOpen = "commalltxopen";
	static String MallList="malllist";
	/**
	 * Resource id whose width and height size the page-arrow commands and which is drawn for the
	 * arrows on the silver screen.
	 */
	static short ChooseLow=4468;
	
	/**
	 * Order matters: destroyGoods empties the caches so every tab requests fresh goods,
	 * initMainMenu sets mainTabIdx to -1 so the first runMainMenu treats tab 0 as newly chosen,
	 * and initMall then selects the main menu.
	 */
	public static void init() {
		status = status_Mall;
		//初始化数据
		destroyGoods();//初始化数据源		
		initMainMenu();
		initMall();
		UIHandler.setSecondUIIsAlpha(false);// 设置界面是否为半透明界面
		
	}
	/**
	 * While a common tip is up, input goes only to it and the shop is frozen; any non-negative tip
	 * result closes it. Returns -1 unless runMall passes up a non-negative value from Recharge or
	 * RoleManager.
	 */
	public static int run(){
		if(UtilAPI.isTip){
			int index=UtilAPI.runComTip();
			if(index>=0){
				UtilAPI.isTip=false;
			}
		}else{
			if(status == status_Mall){
				 return runMall();
			}
		}	
		return -1;
	}
	/**
	 * The tip is painted after the shop so it lies on top.
	 */
	public static void draw(){
		if(status == status_Mall){
			drawMall();
		}
		
		if(UtilAPI.isTip){
			UtilAPI.drawComTip();
		}
	}
	/**
	 * Releases only RollField; the cached goods stay until the next init calls destroyGoods.
	 */
	public static void destroy(){
		RollField.destroy();
	}
	
	/**
	 * 商城各标签的图片资源
	 */
	
	final static short[][] MallTabs={{2367,2366},{2373,2372},{2129,2128},{2162,2156},{2161,2155},{2160,2154},{2229,2228},{3231,3232}};
	/**
	 * Dispatches input to the active sub-screen. runMainMenu always returns -1, so a value other
	 * than -1 only comes from the RoleManager screen or a non-zero Recharge result.
	 */
	static int runMall(){
		int index = 0;
		int result = -1;
		switch (statusMall) {
		case statusMain:
			result = runMainMenu();
			break;
		case statusHot:
			// runBuy result 0 cancels back to the main menu; 1 records the buy return and opens a
			// common panel built from sentence 53, handled under statusBuySuccess.
			index = FiefManager.runBuy();
			if(index == 0){
				statusMall = statusMain;
			}else if(index==1){
				FiefManager.setBuyMallReturn(1);
				statusMall=statusBuySuccess;
				RoleManager
						.initComPanel(
								SentenceExtraction.getSentenceByTitle(53,
										"di_联网数据请求", null),
								(short) 3117, null, null, (short) 3111, true);
			}
			break;
		// Same as the regular buy case, except that cancelling returns to the silver list rather
		// than the main menu.
		case statusSilverMallBuy:
			index = FiefManager.runBuy();
			if(index == 0){
				statusMall = statusSilverMall;
			}else if(index==1){
				FiefManager.setBuyMallReturn(1);
				statusMall=statusBuySuccess;
				RoleManager
						.initComPanel(
								SentenceExtraction.getSentenceByTitle(53,
										"di_联网数据请求", null),
								(short) 3117, null, null, (short) 3111, true);
			}
			break;
		case statusSpe:
		case statusProduct:
		case statusSpeed:
		case statusTreasure:
		case statusTreasureBag:
			break;
		case statusBuySuccess:
			// From the panel, 0 goes back to the main menu and 1 hands over to RoleManager, whose
			// run result runMall then returns directly.
			index = RoleManager.runComPanel();
			if (index == 0) {
				statusMall = statusMain;
			} else if (index == 1) {
				statusMall = statusRoleTreau;
				RoleManager.init();
				RoleManager
						.setMainMenuPanel(3);
				PageMain.setStatus(42);
			} 
			break;
		case statusRoleTreau:		
			return RoleManager.run();
		case statusRecharge:
			// A non-zero recharge result is passed straight to the caller; zero returns to the
			// main menu.
			index = Recharge.run();
			if(index!=0){
				return index;
			}else{
				statusMall = statusMain;
			}
				
			break;
		case statusSilverMall:
			// runSilverMall returns the confirmed command index: 0 and 3 go back to the main menu,
			// 1 and 2 page. The page stays within 1 and the reported page count, e.g. on page 3 of
			// 3 a down press does nothing, while on page 2 it moves to 3, clears the list and sets
			// isReqSilver so the hourglass and request text show until the reply arrives.
			index = runSilverMall();
			if(index==0){
				statusMall=statusMain;
			}else if(index==1){
				//上翻
				if(silverPage>1){
					silverPage--;
					isReqSilver=true;
					ItemList.delAllItem(itemlistSilvermall);
					reqMallGoods(9, silverPage);
				}
			}else if(index==2){
				//下翻
				if(pageInfos_silver!=null && silverPage<pageInfos_silver[0]){
					silverPage++;
					isReqSilver=true;
					ItemList.delAllItem(itemlistSilvermall);
					reqMallGoods(9, silverPage);
				}
			}else if(index==3){
				statusMall=statusMain;
			}
			break;
		}
		return result;
	}
	/**
	 * Background first, then the first-level UI under every sub-screen except the main menu, then
	 * an optional dim layer. isDrawAlph is cleared only once the main menu is drawn, so a dim
	 * layer set on entering a dialog stays until the player is back on the main menu.
	 */
	static void drawMall(){
		UIHandler.drawBakBufImage();//绘制背景图片
		
		if (statusMall!=statusMain) {
			UIHandler.drawFirstLevelUI();
		}
		
		if(UIHandler.isDrawAlph){
			if(statusMall== statusMain){
				UIHandler.isDrawAlph=false;
			}
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		switch (statusMall) {
		case statusMain:
			drawMainMenu();
			break;
		case statusHot:
			FiefManager.drawBuy();
			break;
		case statusSpe:
		case statusProduct:
		case statusSpeed:
		case statusTreasure:
		case statusTreasureBag:
			break;
		case statusEqu:
			break;
		case statusBuySuccess:
			RoleManager.drawComPanel();
			break;
		case statusRoleTreau:
			RoleManager.draw();
			break;
		case statusRecharge:
			Recharge.draw();
			break;
		case statusSilverMall:
			drawSilverMall();
			break;
		case statusSilverMallBuy:
			FiefManager.drawBuy();
			break;
		}
	}
	
	/**
	 * Setting mainTabIdx to -1 makes the next runMainMenu see the chosen tab as changed, so it
	 * loads that tab's cached goods or requests them.
	 */
	public static void setMainMenuPanel(int index){
		mainTabIdx = -1;
		LablePanel.setSelectIdx(MallPanel, index);
	}
	static String comlistSilvermall="comlistsilvermall";
	/**初始化命令**/
	static void initCommandTxopen(){
		String cmds_TxMall[]={
				"TxsliverMall",
				"TxupPage",
				"TxdownPage",
				"TxmallReturn",
				"QdianMall",
				"OpenHuangzhuan"
		};
		String cmd_Labels[]={
				"白银商城",
				"上页",
				"下页",
				"返回",
				"Q\t点充值",
				"开通黄钻"
		};
		
		
		short cmd_normal[]={
				6746,
				-1,
				-1,
				2547,
				-1,
				-1
		};
		short cmd_press[]={
				6746,
				-1,
				-1,
				2547,
				-1,
				-1
		};
		CommandList.destroy(comMallTxOpen, true);
		CommandList.newCmdGroup(comMallTxOpen);
		
		for(int i = 0 ; i < cmds_TxMall.length ;i ++){
			if(i == 0){
				Command.newCmd(cmds_TxMall[i],8,
						cmd_normal[i],
						cmd_press[i],
						cmd_Labels[i], UIHandler.BW);
				CommandList.addGroupCmd(comMallTxOpen, cmds_TxMall[i], CompTabPos[0]+5,  CompTabPos[1]+CompTabPos[3]+5);
			}else if(i == 1 || i ==2){
				// Arrow commands take their size from the ChooseLow image and sit BW either side
				// of the centre, leaving room for a page label between them.
				int h = BaseRes.getResHeight(ChooseLow, 0);
				int w = BaseRes.getResWidth(ChooseLow, 0);
				
				
				
				Command.newCmd(cmds_TxMall[i],
						w,h);
				if(i ==1){
					CommandList.addGroupCmd(comMallTxOpen, cmds_TxMall[i], CompTabPos[0]+ CompTabPos[2]/2-UIHandler.BW-w,  CompTabPos[1]+CompTabPos[3]+5);
				}else if( i ==2 ){
					CommandList.addGroupCmd(comMallTxOpen, cmds_TxMall[i], CompTabPos[0]+ CompTabPos[2]/2+UIHandler.BW,  CompTabPos[1]+CompTabPos[3]+5);
				}						
			}else if(i ==3){
				Command.newCmd(cmds_TxMall[i],
						8,cmd_normal[i],cmd_press[i],
						cmd_Labels[i],UIHandler.BW);
				
				CommandList.addGroupCmd(comMallTxOpen, cmds_TxMall[i], CompTabPos[0]+CompTabPos[2]-UIHandler.BW-5,  CompTabPos[1]+CompTabPos[3]+5);
			}else{
				// Commands 4 and 5 are 1.5 button widths wide and sit one button height plus 10
				// below the first row; command 4 is also shifted left by the width of the
				// vip/vipPay image.
				if(i>=4){
					Command.newCmd(cmds_TxMall[i],
							UIHandler.BW*3/2,UtilAPI.getButtonHeight(8));
					if(i == 4){
						CommandList.addGroupCmd(comMallTxOpen, cmds_TxMall[i], 
								CompTabPos[0]+CompTabPos[2]-UIHandler.BW*3/2-BasePaint.getImageWidth("vip/vipPay"),  CompTabPos[1]+CompTabPos[3]+UIHandler.BH+10);
					}else if(i == 5){
						CommandList.addGroupCmd(comMallTxOpen, cmds_TxMall[i], 
								CompTabPos[0]+CompTabPos[2]-UIHandler.BW*3/2-10,  CompTabPos[1]+CompTabPos[3]+UIHandler.BH+10);
					}

				}
				
			}
		}
		
		
	}
	static int TxOpenIdx=0;
	/**
	 * The close button selects command 3 and reports 2, the same as a confirm; otherwise a run
	 * result ending in "2" returns 2, one ending in "1" returns 1, and anything else returns -1.
	 */
	static int runCommandTxOpen(){
		int r = UIHandler.runCloseButton();
		if(r ==1){
			TxOpenIdx =1;
			CommandList.setSelectIdx(comMallTxOpen, 3);
			return 2;
		}
		String str_select = CommandList.run(comMallTxOpen,mainMenuIdx == 1?3:2);
		if(str_select.endsWith("2")){
			return 2;
		}else if(str_select.endsWith("1")){
			return 1;
		}
		return -1;
	}
	
	/**
	 * TxOpenIdx 0 puts focus on the item list. Otherwise the selected command is mapped onto
	 * chooseMall's focus codes (2 up, 3 down, 5 return), or opens the silver mall, the recharge
	 * dialog or vipPay. vipPay gets 1 when vipState is 2 and 0 in every other case.
	 */
	static void chooseTxOpen(){
		if(TxOpenIdx ==0){
			mainMenuIdx = 1;
			return;
		}
		if(CommandList.getSelectIdx(comMallTxOpen) == 0){
			statusMall=statusSilverMall;
			initSilverMall();
			mainMenuIdx=-1;
		}else if(CommandList.getSelectIdx(comMallTxOpen) == 1){
			mainMenuIdx=2;//上翻
		}else if(CommandList.getSelectIdx(comMallTxOpen) == 2){
			mainMenuIdx=3;//下翻
		}else if(CommandList.getSelectIdx(comMallTxOpen) == 3){
			mainMenuIdx=5;//返回
		}else if(CommandList.getSelectIdx(comMallTxOpen) == 4){
			mainMenuIdx = -1;
			TencentOpenAPI.showRechargeDialog();
			
		}else if(CommandList.getSelectIdx(comMallTxOpen) == 5){
			mainMenuIdx = -1;
			TencentOpenAPI.vipPay(TencentOpenPf.vipState == 2 ? 1 : 0);
		}

	}	
	
	/**
	 * mainMenuIdx is the focus code: 0 recharge, 1 item list, 2 page up, 3 page down, 5 return, 6
	 * VIP, and 4 does nothing in chooseMall. page is the current tab's page, sel the selected row,
	 * box_h the currency box height and mainTabPanel the row height of 60.
	 */
	static int  		mainMenuIdx=0,page,
						sel,box_h,
						mainTabPanel;
	/**
	 * Button hit rectangles stored as {x, y, width, height}; runMainMenu tests them and
	 * drawMainMenu draws from them.
	 */
	static int[] 		buy_button,
	vip_button,
						return_button,
						UpPage,
						DownPage,
						PageIdx;
		
	/**
	 * boxBakPos is the centred outer frame, CompTabPos the tab area inset inside it, and
	 * contentTabPos the region below the tab strip.
	 */
	static short[] 		boxBakPos, 
						contentTabPos;
		static short    CompTabPos[];			
	/**
	 * Each flag is true while that goods type has no cached page. drawMainMenu recomputes them,
	 * runMainMenu shows the hourglass for the current type while its flag is set, and chooseMall
	 * refuses to page while it is set.
	 */
	static boolean Mall_Hot, 
					Mall_Spe,
					Mall_Equ, 
					Mall_Product, 
					Mall_Speed,
					Mall_Treas,
					Mall_BagTreas,
					Mall_Other;
	/**
	 * Computes every rectangle of the main screen from the frame size given by setMainBak, then
	 * recreates the tab panel and the goods list and resets focus. buttonW is GAP_X*2+40, e.g. 50
	 * on a 240-wide screen.
	 */
	static void initMainMenu() {
		page = 1;
		mainTabPanel=60;
		int buttonHeight=UtilAPI.getButtonHeight(8);
		int buttonW=GAP_X*2+40;		
		int topH=BaseRes.getResHeight(1876, 0);		
		int screenW=BaseUtil.getScreenW();
		int screenH=BaseUtil.getScreenH();

		short[] boxSize=UIHandler.setMainBak();
		short W=boxSize[0],
			  H=boxSize[1];
		boxBakPos=new short[]{(short)((screenW-W)/2),(short)((screenH-H)/2),W,H};
			
			
	  	// Inset 10 px inside the frame and below one font line; the height leaves room for two
	  	// font lines, the button row and small margins.
	  	CompTabPos=new short[]{(short)(boxBakPos[0]+10),
							   (short)(boxBakPos[1]+BasePaint.getFontHeight()+10),
							   (short)(boxBakPos[2]-20),(short)(boxBakPos[3]-BasePaint.getFontHeight()*2-4-buttonHeight-5)};
		contentTabPos=new short[]{(short)(CompTabPos[0]+5),
								  (short)(CompTabPos[1]+topH+5),
								  (short)(CompTabPos[2]-10),
								  (short)(CompTabPos[3]-topH-10)
								  };		   
								  					 
		int list_y=0;
		int tab2_gap=0;
		int tab2_btnW = 0;

		int []temp_rect=null;
		
		tab2_btnW = buttonW;
		// Spacing that fits four buttons across the tab area, e.g. (220 - 4*50)/3 = 6.
		tab2_gap=(CompTabPos[2]-tab2_btnW*4)/3;
		box_h = BasePaint.getFontHeight()*5/2;
		list_y=contentTabPos[1]+box_h+5;
		
		//充值按钮
		temp_rect=new int[4];
		temp_rect[0]=CompTabPos[0]+CompTabPos[2]-tab2_btnW-10;
		// The expression reduces to (2*CompTabPos[1] + box_h)/2, so the button sits about half the
		// currency box below the tab top, e.g. (2*50 + 40)/2 = 70.
		temp_rect[1]= (( CompTabPos[1]-BasePaint.getFontHeight()) * 2 +  BasePaint.getFontHeight() * 4 +box_h  -BasePaint.getFontHeight()*2)/2;
		temp_rect[2]=tab2_btnW;
		temp_rect[3]=buttonHeight;
		buy_button=temp_rect;
		
		//开通VIP按钮
		temp_rect=new int[4];
		temp_rect[0]=CompTabPos[0]+CompTabPos[2]-tab2_btnW-10;
		// Same y as the recharge button plus one button height and 2 px, stacking VIP directly
		// below it.
		temp_rect[1]= (( CompTabPos[1]-BasePaint.getFontHeight()) * 2 +  BasePaint.getFontHeight() * 4+box_h  -BasePaint.getFontHeight()*2)/2+buttonHeight+2;
		temp_rect[2]=tab2_btnW;
		temp_rect[3]=buttonHeight;
		vip_button=temp_rect;
		
		//返回按钮
		temp_rect=new int[4];
		// Right-aligned 2 px inside the tab area and 3 px below it, on the same row as the page
		// buttons.
		temp_rect[0]=(short)(CompTabPos[0]+CompTabPos[2]-(GAP_X*2+40)-2);
		temp_rect[1]=(short)(CompTabPos[1]+CompTabPos[3]+3);
		temp_rect[2]=(short)buttonW;
		temp_rect[3]=(short)buttonHeight;
		return_button=temp_rect;

		//上下页按钮
		int [] idxW=new int[4];
		// Up, down and the page indicator sit left to right from 5 px in, separated by tab2_gap.
		idxW[0]=(short)(CompTabPos[0]+5);
		idxW[1]=(short)(CompTabPos[1]+CompTabPos[3]+3);
		idxW[2]=(short)buttonW;
		idxW[3]=(short)buttonHeight;
		UpPage=idxW;
		idxW=new int[4];
		idxW[0]=(short)((CompTabPos[0]+5)+buttonW+tab2_gap);
		idxW[1]=(short)(CompTabPos[1]+CompTabPos[3]+3);
		idxW[2]=(short)buttonW;
		idxW[3]=(short)buttonHeight;
		DownPage=idxW;
		
		idxW=new int[4];
		idxW[0]=(short)((CompTabPos[0]+5)+buttonW*2+tab2_gap*2);
		idxW[1]=(short)(CompTabPos[1]+CompTabPos[3]+3);
		idxW[2]=(short)buttonW;
		idxW[3]=(short)buttonHeight;
		PageIdx = idxW;
				
		//设置商城标签
		
		LablePanel.destory(MallPanel);
		LablePanel.newLablePanel(MallPanel, CompTabPos);
	
		// One tab per MallTabs row; tab index i later maps to goods type i+1.
		for(int i=0; i<MallTabs.length;i++){
			LablePanel.addTab(MallPanel, MallTabs[i], null);
		}
		
		// The goods list starts 5 px under the currency box and ends 7 px above the bottom of the
		// tab area.
		ItemList.destroy();
		ItemList.newItemList(MallList, new short[]{(short)(CompTabPos[0]+5),(short)(list_y),
				(short)(CompTabPos[2]-20),(short)(CompTabPos[1]+CompTabPos[3]-list_y-7)});

		mainMenuIdx = 0;
		ItemListIDx = 0;
		
		Mall_idx = 0;
		
		// -1 matches no tab, so the first runMainMenu always detects a tab change and loads tab 0.
		mainTabIdx = -1;
		UIHandler.initCloseButton();// 初始化二级界面关闭按钮
}
		
	/**
	 * Row index taken from the last runItemList call after its encoded value is decoded;
	 * drawMainMenu highlights this row when focus is on the list.
	 */
	static int ItemListIDx=0;
	/**
	 * Handles one input step on the main screen. Pointer hits on a button set its focus code;
	 * otherwise, unless focus is on the list, key code 1 steps back and code 2 steps forward
	 * through the focus ring 0, 6, 1, 2, 3, 5, with the list skipped when it is empty (6 goes to
	 * 2). Key code 65536, button-select result 2 or a confirmed row then runs chooseMall for the
	 * current focus.
	 */
	static int runMainMenu(){ 
		int res=-1;
		boolean rscButton=false;
		boolean roll_btn = false;
		int result = UtilAPI.runButtonSelect();
		
		// runButtonSelect returns 0 when there is nothing pending; in that case this frame's
		// pointer and key input is examined.
		if(result == 0 ){
			//return_button
			if(BaseInput.isPointerAction(1, return_button[0],return_button[1], return_button[2], return_button[3])
					|| (BaseInput.isSingleKeyPressed(262144))
					||UIHandler.runCloseButton() ==1){
				mainMenuIdx=5;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			//开通vip按钮
			else if(BaseInput.isPointerAction(1, vip_button[0],vip_button[1], vip_button[2], vip_button[3])
					|| (BaseInput.isSingleKeyPressed(262144))
					||UIHandler.runCloseButton() ==1){
				mainMenuIdx=6;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();

			}
			//downPage
			else if((BaseInput.isPointerAction(1, DownPage[0],DownPage[1], DownPage[2], DownPage[3]))){
				mainMenuIdx=3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, UpPage[0],UpPage[1], UpPage[2], UpPage[3])){
				mainMenuIdx=2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, buy_button[0],buy_button[1], buy_button[2], buy_button[3])){
				mainMenuIdx=0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else{
				// While focus is on the list (1), the arrow keys are left for runItemList to move
				// between rows.
				if(mainMenuIdx!=1){
					if(BaseInput.isSingleKeyPressed(65536)){
						BaseInput.clearState();
						roll_btn =true;
					}else if(BaseInput.isSingleKeyPressed(1)){
						if(mainMenuIdx == 6){
							mainMenuIdx=0;
						}else if(mainMenuIdx==5){
							mainMenuIdx=3;
						}else{
							if(mainMenuIdx==2){
								if((ItemList.getItemNum(MallList)<=0)){
									mainMenuIdx = 6;
								}else{
									mainMenuIdx=1;
								}
							}else if(mainMenuIdx!=0){
								mainMenuIdx--;
							}
						}
						BaseInput.clearState();
					}else if(BaseInput.isSingleKeyPressed(2)){
						if(mainMenuIdx==3){
							mainMenuIdx=5;
						}else if(mainMenuIdx==5){
							mainMenuIdx=5;
						}else {
							if(mainMenuIdx==0){
								mainMenuIdx=6;
							}else if(mainMenuIdx == 6){
									if((ItemList.getItemNum(MallList)<=0)){
										mainMenuIdx = 2;
									}else{
										mainMenuIdx=1;
									}
									
							}
							else{
								mainMenuIdx++;
							}							
						}
						BaseInput.clearState();
					}
				}
				LablePanel.run(MallPanel,3);
				int selectIdx = LablePanel.getSelectIdx(MallPanel);
				if(selectIdx!=mainTabIdx){
					mainTabIdx=selectIdx;
					// The page is restored from the type's cached page info (slot selectIdx+1), or
					// 1 when nothing is cached, e.g. cached info {4, 2} for that type gives page
					// 2.
					page = (pageInfos!=null && selectIdx+1<pageInfos.length && pageInfos[selectIdx+1]!=null) ? pageInfos[selectIdx+1][1] : 1;
					// Every branch follows one pattern: tab i sets MallType to i+1; cached goods
					// rebuild the list at once, while an empty cache clears the list and requests
					// page 1, whose reply fills it in loadMallGoods.
					if(selectIdx == 0){
						MallType = 1;
						if(goodIds!=null){
							if(goodIds[1]==null){
								ItemList.delAllItem(MallList);
								reqMallGoods(1, 1);
							}else{
								initTabHot();
							}
							
						}else{
							reqMallGoods(1, 1);
						}
					}else if(selectIdx==1){
						MallType = 2;
						if(goodIds!=null){
							if(goodIds[2]==null){
								ItemList.delAllItem(MallList);
								reqMallGoods(2, 1);
							}else{
								initTabSpe();
							}
						}else{
							reqMallGoods(2, 1);
						}
					}else if(selectIdx==2){
						MallType = 3;
						if(goodIds!=null){
							if(goodIds[3]==null){
								ItemList.delAllItem(MallList);
								reqMallGoods(3, 1);
							}else{
								initTabEque();
							}
						}else{
							reqMallGoods(3, 1);
						}
					}else if(selectIdx==3){
						MallType = 4;
						if(goodIds!=null){
							if(goodIds[4]==null){
								ItemList.delAllItem(MallList);
								reqMallGoods(4, 1);
							}else{
								initTabProduct();
							}
						}else{
							reqMallGoods(4, 1);
						}
					}else if(selectIdx==4){
						MallType = 5;
						if(goodIds!=null){
							if(goodIds[5]==null){
								ItemList.delAllItem(MallList);
								reqMallGoods(5, 1);
							}else{
								initTabSpeed();
							}
						}else{
							reqMallGoods(5, 1);
						}
					}else if(selectIdx==5){
						MallType = 6;
						if(goodIds!=null){
							if(goodIds[6]==null){
								ItemList.delAllItem(MallList);
								reqMallGoods(6, 1);
							}else{
								initTabTreasure();
							}
						}else{
							reqMallGoods(6, 1);
						}
					}else if(selectIdx==6){
						MallType = 7;
						if(goodIds!=null){
							if(goodIds[7]==null){
								ItemList.delAllItem(MallList);
								reqMallGoods(7, 1);
							}else{
								initTabTreasBag();
							}
						}else{
							reqMallGoods(7, 1);
						}
					}else if(selectIdx==7){
						MallType = 8;
						if(goodIds!=null){
							if(goodIds[8]==null){
								ItemList.delAllItem(MallList);
								reqMallGoods(8, 1);
							}else{
								initTabOther();
							}
						}else{
							reqMallGoods(8, 1);
						}
					}
				}
				// runItemList encodes its outcome: 10000 or more means row (value-10000) was
				// confirmed, e.g. 10002 confirms row 2; a value equal to the item count means
				// moving past the last row, which sends focus to page-up; -1 means moving above
				// the first row, which sends focus to VIP; -100 or less carries row -(value+100),
				// e.g. -103 selects row 3 and keeps focus on the list.
				ItemListIDx=ItemList.runItemList(MallList,3);
				sel =  ItemList.getSelectIdx(MallList);
				if((ItemList.getItemNum(MallList)!=0)){
					if(ItemListIDx>=10000){
						ItemListIDx-=10000;
						mainMenuIdx=1;
						rscButton=true;
					}else{
						if(ItemListIDx == ItemList.getItemNum(MallList)){
							ItemListIDx = ItemList.getItemNum(MallList)-1;
							mainMenuIdx=2;
						}
						else if(ItemListIDx == -1){
							mainMenuIdx=6;
						}else if(ItemListIDx<=-100){
							ItemListIDx=-ItemListIDx-100;
							mainMenuIdx=1;
						}
					}
				}
				
			
			}
		}
		if (result == 2 || rscButton || roll_btn ){
			chooseMall();
		}
		
		// The hourglass shows while a page request is outstanding or while the current type has
		// nothing cached.
		if(MallUpDown 
				|| (Mall_Hot && MallType==1) 
				|| (Mall_Spe && MallType==2) 
				|| (Mall_Equ && MallType==3)
				|| (Mall_Product && MallType==4)
				|| (Mall_Speed && MallType==5)
				|| (Mall_Treas && MallType==6)
				|| (Mall_BagTreas && MallType==7)
				|| (Mall_Other && MallType==8)
				){
			UtilAPI.showHourGlass();
		}

		return res;
	}

	/**
	 * Carries out the focused action. Paging is refused while the type's goods are loading;
	 * page-up is refused when the cached current page is 1, and page-down when it equals the page
	 * count. Otherwise the list is cleared, MallUpDown is set until the reply arrives, and page
	 * moves within 1..count before the request, e.g. with cached info {4, 2} and page 2, up
	 * requests page 1 and down requests page 3.
	 */
	static void chooseMall(){
		if(mainMenuIdx==1){
			statusMall=statusHot;
			// The five parallel arrays share the index [MallType][sel], so they must all hold the
			// same page for the buy dialog to get one consistent good.
			FiefManager.initBuyDIR(items[MallType][sel], goodIds[MallType][sel], 
					stages[MallType][sel], golds[MallType][sel], silvers[MallType][sel]);
		UIHandler.isDrawAlph = true;
			return;
		}else if(mainMenuIdx==2){//上翻
			if(MallType == 1){
				if(!Mall_Hot){
				if(pageInfos[MallType][1]!=1){
				} else{
					return;
				}
				ItemList.delAllItem(MallList);
				MallUpDown=true;
				
				if(page>1){
					page--;
				}
				reqMallGoods(MallType, page);
				}
			}else if(MallType == 2){
				if(!Mall_Spe){
					if(pageInfos[MallType][1]!=1){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					
					if(page>1){
						page--;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 3){
				if(!Mall_Equ){
					if(pageInfos[MallType][1]!=1){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					
					if(page>1){
						page--;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 4){
				if(!Mall_Product){
					if(pageInfos[MallType][1]!=1){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					
					if(page>1){
						page--;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 5){
				if(!Mall_Speed){
					if(pageInfos[MallType][1]!=1){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					
					if(page>1){
						page--;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 6){//秘宝商城
				if(!Mall_Treas){
					if(pageInfos[MallType][1]!=1){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					
					if(page>1){
						page--;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType ==7 ){//藏宝商城
				if(!Mall_BagTreas){
					if(pageInfos[MallType][1]!=1){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					
					if(page>1){
						page--;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 8){
				if(!Mall_Other){
					if(pageInfos[MallType][1]!=1){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					if(page>1){
						page--;
					}
					reqMallGoods(MallType, page);
				}
			}
			return;
		}else if(mainMenuIdx==3){//下翻
			if(MallType == 1){
				if(!Mall_Hot){
				if(pageInfos[MallType][1]!=pageInfos[MallType][0]){
				} else{
					return;
				}
				ItemList.delAllItem(MallList);
				MallUpDown=true;
				if(pageInfos[MallType][0] > page){
					page++;
				}
				reqMallGoods(MallType, page);
				}
			}else if(MallType == 2){
				if(!Mall_Spe){
					if(pageInfos[MallType][1]!=pageInfos[MallType][0]){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					if(pageInfos[MallType][0] > page){
						page++;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 3){
				if(!Mall_Equ){
					if(pageInfos[MallType][1]!=pageInfos[MallType][0]){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					if(pageInfos[MallType][0] > page){
						page++;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 4){
				if(!Mall_Product){
					if(pageInfos[MallType][1]!=pageInfos[MallType][0]){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					if(pageInfos[MallType][0] > page){
						page++;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 5){
				if(!Mall_Speed){
					if(pageInfos[MallType][1]!=pageInfos[MallType][0]){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					if(pageInfos[MallType][0] > page){
						page++;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 6){//秘宝商城
				if(!Mall_Treas){
					if(pageInfos[MallType][1]!=pageInfos[MallType][0]){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					if(pageInfos[MallType][0] > page){
						page++;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 7){//藏宝商城
				if(!Mall_BagTreas){
					if(pageInfos[MallType][1]!=pageInfos[MallType][0]){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					if(pageInfos[MallType][0] > page){
						page++;
					}
					reqMallGoods(MallType, page);
				}
			}else if(MallType == 8){
				if(!Mall_Other){
					if(pageInfos[MallType][1]!=pageInfos[MallType][0]){
					} else{
						return;
					}
					ItemList.delAllItem(MallList);
					MallUpDown=true;
					if(pageInfos[MallType][0] > page){
						page++;
					}
					reqMallGoods(MallType, page);
				}
			}
			
			return;
		}else if(mainMenuIdx==4){
		}else if(mainMenuIdx==5){//返回
			// Leaving the shop tears down the command lists, Command entries and RollField before
			// handing control back to PageMain.
			BaseInput.clearState();
			CommandList.destroy();
			Command.destroy();
			destroy();	
			PageMain.invokeReturn();
			
		}else if(mainMenuIdx == 0){//充值
			// Switches to the recharge sub-screen with the dim layer; runMall returns to the main
			// menu when Recharge.run gives 0.
			statusMall=statusRecharge;
			Recharge.init();
			UIHandler.isDrawAlph=true;
		}else if(mainMenuIdx ==6){//VIP   
			// The VIP module is opened without changing statusMall, so the shop keeps its state
			// underneath.
			VipModule.init(2);
			return;
		}
	}
	/**
	 * Per-type parallel tables indexed [type][row]; they have 9 slots so types 1–8 index directly
	 * and slot 0 is never filled. A null slot means that type has no cached page, and all tables
	 * are null after destroyGoods. pageInfos[type] holds {page count, current page}, shown as
	 * current/count.
	 */
	static short[][] pageInfos=null;
	static long[][] goodIds=null;
	static int[][] stages=null;
	static short[][] items=null;
	static short[][] golds=null;
	static short[][] silvers=null;
	
	/**
	 * Refreshes the loading flags from the caches, then draws the frame, tab strip, currency box,
	 * buttons with the focused one highlighted, the page indicator and either the goods rows or a
	 * placeholder. The indicator reads "0/0" while the current type is loading or when MallType is
	 * outside 1–8.
	 */
	static void drawMainMenu(){
		if(goodIds!=null){
			Mall_Hot = goodIds[1]==null;
			Mall_Spe = goodIds[2]==null;
			Mall_Equ = goodIds[3]==null;
			Mall_Product = goodIds[4]==null;
			Mall_Speed = goodIds[5]==null;
			Mall_Treas = goodIds[6]==null;
			Mall_BagTreas = goodIds[7]==null;
			Mall_Other = goodIds[8]==null;
		}else{
			Mall_Hot = true;
			Mall_Spe = true;
			Mall_Equ = true;
			Mall_Product = true;
			Mall_Speed = true;
			Mall_Treas = true;
			Mall_BagTreas = true;
			Mall_Other=true;
		}
		String[][] titlePara=null;// 商品请求
		String ItemListStr = SentenceExtraction.getSentenceByTitle(1642, "di_商品请求", titlePara);
		String NoItemStr = SentenceExtraction.getSentenceByTitle(1643, "di_暂无商品", titlePara);
			
		int buttonHeight=UtilAPI.getButtonHeight(8);
		
		UIHandler.drawComBak();
		 
		UtilAPI.drawBox(1, boxBakPos[0],boxBakPos[1],boxBakPos[2],boxBakPos[3]);
		UtilAPI.drawBox(6, CompTabPos[0],CompTabPos[1]-UtilAPI.getButtonHeight(9),CompTabPos[2],UtilAPI.getButtonHeight(4)+  UtilAPI.getButtonHeight(9));
		UtilAPI.drawBox(6, CompTabPos[0],CompTabPos[1]+CompTabPos[3]-3,CompTabPos[2],buttonHeight+9);
		
		UtilAPI.drawButton(CompTabPos[0], CompTabPos[1]-UtilAPI.getButtonHeight(9), 9, CompTabPos[2], 2658, false);
		UIHandler.drawCloseButton();// 绘制关闭按钮
		
		LablePanel.draw(MallPanel);
		
		
		UtilAPI.drawBox(5, contentTabPos[0],contentTabPos[1], CompTabPos[2]-10,
					box_h);
		
		//绘制金币和银币数量
		short oneHead = 2005;
		short twoHead = 2006;
		int offSetX = 5;
		int Textgap =10;
		// Centres two text lines vertically in the box; box_h is 2.5 font heights, so with a 16 px
		// font top + (40 - 32)/2 = top + 4.
		int text_y = contentTabPos[1] + (box_h - BasePaint.getFontHeight() * 2) / 2;
		int oneW=BaseRes.getResWidth(oneHead, 0);
		BaseRes.drawPng(twoHead, contentTabPos[0]+offSetX, text_y+2, 0);
		UtilAPI.drawString("："+Player.getGold(), contentTabPos[0]+oneW+  Textgap, text_y, 0, 0x7EF8C3);
		BaseRes.drawPng(oneHead, contentTabPos[0]+offSetX, text_y+BasePaint.getFontHeight() + 2, 0);
		UtilAPI.drawString("："+Player.getSilver(), contentTabPos[0]+oneW + Textgap, text_y+ BasePaint.getFontHeight(), 0, 0x7EF8C3);
		
		//绘制返回按钮
		UtilAPI.drawButton(return_button[0], return_button[1], 8, return_button[2], 2547, mainMenuIdx==5);
		//绘制充值按钮
		UtilAPI.drawButton(buy_button[0], buy_button[1], 8, buy_button[2],2557, mainMenuIdx==0);
		
		//绘制开通VIP按钮
		UtilAPI.drawButton(vip_button[0], vip_button[1], 8, vip_button[2],7995, mainMenuIdx==6);
		
		//绘制上翻按钮
		UtilAPI.drawButton(UpPage[0], UpPage[1], 8, UpPage[2],2612, mainMenuIdx==2);
		//绘制下翻按钮
		UtilAPI.drawButton(DownPage[0], DownPage[1], 8, DownPage[2], 2617, mainMenuIdx==3);
		if(MallType ==1){
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], Mall_Hot ? "0/0" : pageInfos[1][1]+"/"+pageInfos[1][0],false);
		}else if(MallType==2){
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], Mall_Spe ? "0/0" : pageInfos[2][1]+"/"+pageInfos[2][0],false);
		}else if(MallType==3){
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], Mall_Equ ? "0/0" : pageInfos[3][1]+"/"+pageInfos[3][0],false);
		}else if(MallType==4){
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], Mall_Product ? "0/0" : pageInfos[4][1]+"/"+pageInfos[4][0],false);
		}else if(MallType==5){
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], Mall_Speed ? "0/0" : pageInfos[5][1]+"/"+pageInfos[5][0],false);
		}else if(MallType==6){
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], Mall_Treas ? "0/0" : pageInfos[6][1]+"/"+pageInfos[6][0],false);
		}else if(MallType==7){
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], Mall_BagTreas ? "0/0" : pageInfos[7][1]+"/"+pageInfos[7][0],false);
		}else if(MallType==8){
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], Mall_Other ? "0/0" : pageInfos[8][1]+"/"+pageInfos[8][0],false);
		}else{
			UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], "0/0",false);
		}
		int  [] CLIP;
		int  list_y=contentTabPos[1]+ box_h + 5;
		int listW = CompTabPos[2]-10;
		// An empty list shows a panel with the request message while goods are loading or a page
		// is changing, and the no-goods message once an empty page has arrived.
		if(ItemList.getItemNum(MallList)<=0){

			UtilAPI.drawBox(5, CompTabPos[0]+5,
					CompTabPos[1]-BasePaint.getFontHeight()+BasePaint.getFontHeight()*2+5+box_h+5, 
					CompTabPos[2]-10,
					CompTabPos[1]+CompTabPos[3]-list_y-10);
			// 数据未到或正在翻页时显示请求提示，否则显示暂无商品
			if(MallType==1){
				UtilAPI.drawStokeText(Mall_Hot || MallUpDown ? ItemListStr : NoItemStr, contentTabPos[0]+offSetX, list_y+10, 0x7EF8C3, 0, 0);
			}else if(MallType==2){
				UtilAPI.drawStokeText(Mall_Spe || MallUpDown ? ItemListStr : NoItemStr, contentTabPos[0]+offSetX, list_y+10, 0x7EF8C3, 0, 0);
			}else if(MallType==3){
				UtilAPI.drawStokeText(Mall_Equ || MallUpDown ? ItemListStr : NoItemStr, contentTabPos[0]+offSetX, list_y+10, 0x7EF8C3, 0, 0);
			}else if(MallType==4){
				UtilAPI.drawStokeText(Mall_Product || MallUpDown ? ItemListStr : NoItemStr, contentTabPos[0]+offSetX, list_y+10, 0x7EF8C3, 0, 0);
			}else if(MallType==5){
				UtilAPI.drawStokeText(Mall_Speed || MallUpDown ? ItemListStr : NoItemStr, contentTabPos[0]+offSetX, list_y+10, 0x7EF8C3, 0, 0);
			}else if(MallType==6){
				UtilAPI.drawStokeText(Mall_Treas || MallUpDown ? ItemListStr : NoItemStr, contentTabPos[0]+offSetX, list_y+10, 0x7EF8C3, 0, 0);
			}else if(MallType==7){
				UtilAPI.drawStokeText(Mall_BagTreas || MallUpDown ? ItemListStr : NoItemStr, contentTabPos[0]+offSetX, list_y+10, 0x7EF8C3, 0, 0);
			}else if(MallType==8){
				UtilAPI.drawStokeText(Mall_Other || MallUpDown ? ItemListStr : NoItemStr, contentTabPos[0]+offSetX, list_y+10, 0x7EF8C3, 0, 0);
			}
			
		}else{
			// The scrollbar sits at the right edge, and the clip confines rows to the list area so
			// partly scrolled rows are cut off.
			ItemList.drawScroll(MallList, CompTabPos[0]+listW-4, list_y, CompTabPos[1]+ CompTabPos[3]-list_y-10);
			
			CLIP=BasePaint.getClip();
			BasePaint.setClip( CompTabPos[0]+5,(list_y-3), listW, 
					ItemList.getPosInfo(MallList)[3]+3);
			short[] posInfo=ItemList.getPosInfo(MallList);
			// posInfo[4] is subtracted from each row position to get its on-screen offset.
			short firstPos=posInfo[4];
			for(int k=0; k<ItemList.getItemNum(MallList);k++){
				int pos=ItemList.getItemPos(MallList,k);
				// A row is drawn only when some of it lies below the top and its top is within the
				// visible height, e.g. with firstPos 120 a row at 60 gives 60+60-120 = 0 and is
				// skipped, while a row at 180 is drawn 60 px down.
				if(pos+mainTabPanel-firstPos>0
				){
					if(pos-firstPos<=CompTabPos[1]+CompTabPos[3]-list_y-5-buttonHeight){

						UtilAPI.drawBox(5, contentTabPos[0], list_y +pos-firstPos, listW-15, mainTabPanel);
						drawTabHot(k, contentTabPos[0], list_y +pos-firstPos, listW-15, mainTabPanel);
					 // The highlight is drawn 2–3 px larger than the row and only while focus is
					 // on the list.
					 if(ItemListIDx == k && mainMenuIdx ==1){
						 UtilAPI.drawBox(3, contentTabPos[0]-2,list_y -3+pos-firstPos, listW-11, mainTabPanel+6);
				}
			}
				}		
				}
			// The clip is restored so later drawing is not confined to the list.
			BasePaint.setClip(CLIP[0], CLIP[1], CLIP[2], CLIP[3]);
		}
	}
	/**
	 * Draws row idx of the current type: the icon is centred vertically, the top line shows the
	 * 1-based number and item name, and the bottom line shows the gold price with the gold icon,
	 * followed by the silver price and icon when silver is above 0.
	 */
	static void drawTabHot(int idx, int x, int y, int w, int h){
		short headType=items[MallType][idx];
		short head=Item.getIcon(headType);
		// The icon handle comes from an asynchronous lookup, and its size is read from whatever
		// handle is returned.
		short pngHandle_Head=(short)UtilAPI.getAsynchronousIcon(head, 0);
		int offSetX = 5;
		int Textgap =5;
		
		int iconH = BaseRes.getResHeight(pngHandle_Head, 0);
		int iconW = BaseRes.getResWidth(pngHandle_Head, 0);
		int tuBiH = BaseRes.getResHeight(2006, 0);
		int fontH = BasePaint.getFontHeight();
		//绘制图标
		BaseRes.drawPng(pngHandle_Head,  
				x+offSetX, y + (h-iconH)/2,0);
		//绘制序号和物品名
		int text_x = x+iconW+offSetX+Textgap;
		UtilAPI.drawString((idx+1)+". "+Item.getName(items[MallType][idx]),
				 text_x, y+(h - fontH*2)/2, 0, 0x7EF8C3);
		
		//绘制下排：价格
		int price_x = text_x+BasePaint.getStringWidth(""+(idx+1));
		String price=SentenceExtraction.getSentenceByTitle(1640, "di_价格", null);
		int text2_y = y+h/2;
		UtilAPI.drawString(price +""+  golds[MallType][idx] , price_x, text2_y, 0, 0x7EF8C3);
		//绘制金币图标
		int gold_x = price_x+BasePaint.getStringWidth(". "+ price +""+golds[MallType][idx]);
		BaseRes.drawPng(2006, gold_x, text2_y+(fontH-tuBiH)/2, 0);
		//有银币价格时绘制银币价格及图标
		if(silvers[MallType][idx]>0){
			int silver_x = gold_x+(BaseRes.getResWidth(2006, 0)+5);
			String or = SentenceExtraction.getSentenceByTitle(869, "di_或", null)+" "+silvers[MallType][idx];
			UtilAPI.drawString(or, silver_x, text2_y, 0, 0x7EF8C3);
			BaseRes.drawPng(2005, silver_x+(BasePaint.getStringWidth(or)+5), text2_y+(fontH-tuBiH)/2, 0);
		}
	}
	
	
	
	/**
	 * Rebuilds MallList with one 60-high row per cached good of type 1 and focuses the first row;
	 * the seven functions below do the same for types 2–8, each using its own count set in
	 * loadMallGoods.
	 */
	static void initTabHot(){
		ItemList.delAllItem(MallList);
		for (int i = 0; i < ItemLength; i++) {
			ItemList.addItem(MallList, mainTabPanel);
		}
		ItemList.setFocus(MallList, 0);
	}
	

	static void initTabSpe(){
		ItemList.delAllItem(MallList);
		for (int i = 0; i < ItemLengthSpe; i++) {
			ItemList.addItem(MallList,mainTabPanel);
		}
		ItemList.setFocus(MallList, 0);
	}
	
	static void initTabEque(){
		ItemList.delAllItem(MallList);
		for (int i = 0; i < ItemLengthEqu; i++) {
			ItemList.addItem(MallList,mainTabPanel);
		}
		ItemList.setFocus(MallList, 0);
	}
	static void initTabProduct(){
		ItemList.delAllItem(MallList);
		for (int i = 0; i < ItemLengthProduct; i++) {
			ItemList.addItem(MallList,mainTabPanel);
		}
		ItemList.setFocus(MallList, 0);
	}
	static void initTabSpeed(){
		ItemList.delAllItem(MallList);
		for (int i = 0; i < ItemLengthSpeed; i++) {
			ItemList.addItem(MallList,mainTabPanel);
		}
		ItemList.setFocus(MallList, 0);
	}
	static void initTabTreasure(){
		ItemList.delAllItem(MallList);
		for (int i = 0; i < ItemLengthTreasure; i++) {
			ItemList.addItem(MallList,mainTabPanel);
		}
		ItemList.setFocus(MallList, 0);
	}
	static void initTabTreasBag(){
		ItemList.delAllItem(MallList);
		for (int i = 0; i < ItemLengthTreasBag; i++) {
			ItemList.addItem(MallList,mainTabPanel);
		}
		ItemList.setFocus(MallList, 0);
	}
	static void initTabOther(){
		ItemList.delAllItem(MallList);
		for (int i = 0; i < ItemLengthOther; i++) {
			ItemList.addItem(MallList,mainTabPanel);
		}
		ItemList.setFocus(MallList, 0);
	}
	static String itemlistSilvermall="itemlistsilvermall";
	
	static short[] silverListPos;
	/**
	 * Builds the silver screen: a four-command row at the bottom of the second-level frame, with
	 * command 0 at the left, arrows either side of the centre and close at the right, whose select
	 * indexes runMall reads as 0 back, 1 up, 2 down, 3 close. It then recreates the list, drops
	 * any silver goods and requests page 0 of type 9; loadMallGoods raises a reported current page
	 * of 0 to 1.
	 */
	static void initSilverMall(){
		int gap=5;
		/**初始化命令**/
		String cmds_TxMall[]={
				"Qdiansilvermall",
				"silvermalluppage",
				"silverdownpage",
				"silverclose",
		};
		String cmd_Labels[]={
				"Q点商城",
				"上页",
				"下页",
				"关闭"
		};
		
		
		short cmd_normal[]={
				6745,
				1731,
				1734,
				2547,
		};
		short cmd_press[]={
				6745,
				1731,
				1734,
				2547,
		};
		CommandList.destroy(comlistSilvermall, true);
		CommandList.newCmdGroup(comlistSilvermall);
		
		for(int i = 0 ; i < cmds_TxMall.length ;i ++){
			if(i == 0){
				Command.newCmd(cmds_TxMall[i],8,
						cmd_normal[i],
						cmd_press[i],
						cmd_Labels[i], UIHandler.BW);
				// Every command sits BH+3 above the bottom of the frame, so the row lines up with
				// the frame's lower edge.
				CommandList.addGroupCmd(comlistSilvermall, cmds_TxMall[i], UtilAPI.ComSecondUI_X+gap, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-UIHandler.BH-3);
			}else if(i == 1 || i ==2){
				int h = BaseRes.getResHeight(ChooseLow, 0);
				int w = BaseRes.getResWidth(ChooseLow, 0);
				
				
				
				Command.newCmd(cmds_TxMall[i],
						w,h);
				if(i ==1){
					CommandList.addGroupCmd(comlistSilvermall, cmds_TxMall[i],
							UtilAPI.ComSecondUI_X+gap+(UtilAPI.ComSecondUI_W-UIHandler.BW)/2-w-15,
							UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-UIHandler.BH-3);
				}else if( i ==2 ){
					CommandList.addGroupCmd(comlistSilvermall, cmds_TxMall[i], 
							UtilAPI.ComSecondUI_X+gap+(UtilAPI.ComSecondUI_W-UIHandler.BW)/2+UIHandler.BW+5,
							UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-UIHandler.BH-3);
				}						
			}else if(i ==3){
				Command.newCmd(cmds_TxMall[i],
						8,cmd_normal[i],cmd_press[i],
						cmd_Labels[i],UIHandler.BW);
				
				CommandList.addGroupCmd(comlistSilvermall, cmds_TxMall[i], 
						UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-UIHandler.BW-5,
						UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-UIHandler.BH-3);
			}
		}
		
		
		
		ItemList.destroy(itemlistSilvermall);
		
		silverListPos=new short[]{
				(short)(UtilAPI.ComSecondUI_X+gap),
				(short)(UtilAPI.ComSecondUI_CONTENT_Y+gap),
				(short)(UtilAPI.ComSecondUI_W-gap*4),
				(short)(UtilAPI.ComSecondUI_CONTENT_H-UIHandler.BH-gap*3)};
		ItemList.newItemList(itemlistSilvermall, silverListPos);
		goodIds_silver=null;
		if(goodIds_silver==null){
			reqMallGoods(9,0);
			isReqSilver=true;
		}
		silverMallIdx=0;
		
		
	}
	static void initSilverList(){
		ItemList.delAllItem(itemlistSilvermall);
		// Scrolling is reset so a newly loaded page starts at the top.
		ItemList.setOffY(itemlistSilvermall, 0);
		for(int i=0;i<ItemLengthSilver;i++){
			ItemList
			.addItem(itemlistSilvermall,60);
		}
	}
	/**
	 * Focus on the silver screen: 0 is the item list, 1 is the command row.
	 */
	static int silverMallIdx;
	
	/**
	 * Returns the selected command index when a command is confirmed while focus is on the command
	 * row, and -1 otherwise. A confirmed row opens the buy dialog for that silver good and
	 * switches to statusSilverMallBuy; moving past the last row, or a command result ending in
	 * "1", moves focus to the commands.
	 */
	static int runSilverMall(){
		int result = UtilAPI.runButtonSelect();
		boolean chooseFlag=false;
		if(result == 0){
			String str_select = CommandList
			.run(comlistSilvermall, silverMallIdx==1?3:2);

			if (str_select.endsWith("2")) {
				result = 2;
			}else if(str_select.endsWith("1")){
				silverMallIdx=1;
				return -1;
			}
			
			int ItemListIdx=0;
						
			// The mode passed to runItemList is 3 when focus is on the list and 2 when it is on
			// the commands.
			ItemListIdx=ItemList.runItemList(itemlistSilvermall, silverMallIdx!=0?2 :3);
			if((ItemList.getItemNum(itemlistSilvermall)!=0)){
				if(ItemListIdx>=10000){
					ItemListIdx-=10000;
					silverMallIdx=0;
					sel=ItemListIdx;
					chooseFlag=true;
				}else{
					if(ItemListIdx == ItemList.getItemNum(itemlistSilvermall)){
						silverMallIdx=1;
						BaseInput.clearState();
					}
					else if(ItemListIdx == -1){
						BaseInput.clearState();
					}else if(ItemListIdx<=-100){
						silverMallIdx=0;
						sel=-ItemListIdx-100;
					}
				}
			}
		}
		if(isReqSilver){
			UtilAPI.showHourGlass();
		}
		if (result == 2 || chooseFlag) {
			if(silverMallIdx==1){
				return CommandList.getSelectIdx(comlistSilvermall);
			}else if(silverMallIdx==0){
				statusMall=statusSilverMallBuy;
				// isSilverMall is true only during initBuyDIR, so only that call sees it set.
				FiefManager.isSilverMall=true;
				FiefManager.initBuyDIR(items_silver[sel], goodIds_silver[sel], 
						stages_silver[sel], golds_silver[sel], silvers_silver[sel]);
				FiefManager.setEnterPort(1);
				FiefManager.isSilverMall=false;
				FiefManager.setReqItemMallSTA(0);
				UIHandler.isDrawAlph = true;
			}
		}

		return -1;
		
	}
	/**
	 * Clears the loading flag once silver goods exist and copies the reported current page into
	 * silverPage, so the next page step starts from the last reply. Paints the frame, the centred
	 * page indicator, both arrows from ChooseLow and the commands, then the rows or a placeholder.
	 */
	static void drawSilverMall(){
		if(goodIds_silver!=null){
			isReqSilver=false;
		}
		if(pageInfos_silver!=null){
			silverPage=pageInfos_silver[1];
		}
		
		UIHandler.drawComSecondUI((short)6746);
		
		UtilAPI.drawButton((UIHandler.SCREEN_W-UIHandler.BW)/2, CommandList.getGroupCmdPosY(comlistSilvermall, "silvermalluppage"), 
				8, UIHandler.BW, isReqSilver?"0/0":(int)pageInfos_silver[1]+"/"+(int)pageInfos_silver[0], false);
		BaseRes.drawPng(ChooseLow, CommandList.getGroupCmdPosX(comlistSilvermall, "silvermalluppage"),
				CommandList.getGroupCmdPosY(comlistSilvermall, "silvermalluppage"), 0);
		BaseRes.drawPng(ChooseLow, CommandList.getGroupCmdPosX(comlistSilvermall, "silverdownpage"),
				CommandList.getGroupCmdPosY(comlistSilvermall, "silverdownpage"), 2);

		CommandList.draw(comlistSilvermall,silverMallIdx==1);
		
		if(ItemList.getItemNum(itemlistSilvermall)<=0){
			String emptyListStr=isReqSilver?SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null):SentenceExtraction.getSentenceByTitle(1593, "di_暂无数据", null);
			
			UtilAPI.drawString(emptyListStr, silverListPos[0]+5, silverListPos[1]+10, 0, UIHandler.SysFontColor[0]);
		}else{
			ItemList.drawScroll(itemlistSilvermall, silverListPos[0]+silverListPos[2]+5, silverListPos[1]+7, 
					silverListPos[3]-14);
			int[] CLIP=BasePaint.getClip();
			BasePaint.setClip(silverListPos[0], silverListPos[1]+3, silverListPos[2], silverListPos[3]);
			int firstPos=ItemList.getPosInfo(itemlistSilvermall)[4];			
			// Row height is posInfo[5] divided by the item count, minus 3, e.g. 300 over 5 items
			// gives 57.
			int mainTabPanel=ItemList.getPosInfo(itemlistSilvermall)[5]/ItemList.getItemNum(itemlistSilvermall)-3;
			int width=silverListPos[2]-5;
			int x=silverListPos[0]+3;
			int y=silverListPos[1]+3;
			
			int color=UIHandler.SysFontColor[0];
			
			for(int k=0; k<ItemList.getItemNum(itemlistSilvermall);k++){
				int pos=ItemList.getItemPos(itemlistSilvermall,k);
				if(pos+mainTabPanel-firstPos>0){
					if(pos-firstPos<=silverListPos[1]+silverListPos[3]){
						short headType=items_silver[k];
						short head=Item.getIcon(headType);
						short pngHandle_Head=(short)UtilAPI.getAsynchronousIcon(head, 0);
						
						int w = BaseRes.getResWidth(pngHandle_Head, 0);
						int fontH = UIHandler.FontH;
						//银币图标宽度
						int tuBiW = BaseRes.getResWidth(2005, 0);
						UtilAPI.drawBox(5, x, pos+y-firstPos,width,mainTabPanel);
						boolean select = false;
						if(ItemList.getSelectIdx(itemlistSilvermall)==k && silverMallIdx==0){
							select = true;
						}
						if(select){
							UtilAPI.drawBox(3, x, pos+y-firstPos,width,mainTabPanel);
						}
						//绘制图标
						BaseRes.drawPng(pngHandle_Head,  
								x+5, y+pos-firstPos+(mainTabPanel-BaseRes.getResHeight(pngHandle_Head, 0))/2,0);
						//绘制物品名和银币价格
						UtilAPI.drawString(Item.getName(items_silver[k]),
								x+5+w+10, y+pos-firstPos+(mainTabPanel-fontH*2)/2, 0,  select ?0x7EF8C3 : color);	
						UtilAPI.drawString(""+silvers_silver[k],
								x+5+w+10+(5+tuBiW), y+pos-firstPos+(mainTabPanel-fontH*2)/2+fontH, 0,  select ?0x7EF8C3 : color);		
						BaseRes.drawPng(2005, x+5+w+10 , y+pos-firstPos+(mainTabPanel-fontH*2)/2+fontH+2, 0);
					}
				}
			}

			
			
			BasePaint.setClip(CLIP[0], CLIP[1], CLIP[2], CLIP[3]);
		}
	}
	
	
	/**
	 * Parallel arrays for the current silver page, one entry per good; each type-9 reply replaces
	 * all of them, and pageInfos_silver holds {page count, current page}.
	 */
	static short[] items_silver;
	static short[] pageInfos_silver;
	static int []stages_silver; 
	static long[] goodIds_silver; 
	static short[]golds_silver;
	static short[] silvers_silver; 
	/**
	 * Set when a silver page is requested and cleared by drawSilverMall once goods exist; it
	 * drives the hourglass, the "0/0" indicator and the request placeholder.
	 */
	static boolean isReqSilver;
	static int silverPage;
	/**
	 * MallType is the selected tab index + 1 (1–8); MallUpDown is true from a page request until
	 * the next type 1–8 reply; the ItemLength counts are row counts from the last reply for each
	 * type.
	 */
	static int MallType; 
	static int Mall_idx;
	static int mainTabIdx;
	static boolean MallUpDown;
	static int ItemLength=0;
	static int ItemLengthSpe=0;
	static int ItemLengthEqu=0;
	static int ItemLengthProduct=0;
	static int ItemLengthSilver=0;
	static int ItemLengthSpeed=0;
	static int ItemLengthTreasure=0;
	static int ItemLengthTreasBag=0;
	static int ItemLengthOther=0;
	/**
	 * Updates stage and prices in every cached regular entry whose id matches, in any type; silver
	 * entries are not touched, and nothing happens while no goods are cached. Prices are narrowed
	 * to short, so 40000 is stored as -25536.
	 */
	public static void resetGood(long goodID,int stage,int gold,int silver){
		if(goodIds==null){
			return;
		}
		for(int i=0;i<goodIds.length;i++){
			if(goodIds[i]!=null){
				for(int j=0;j<goodIds[i].length;j++){
					if(goodIds[i][j]==goodID){
						stages[i][j]=stage;
						golds[i][j]=(short)gold;
						silvers[i][j]=(short)silver;
					}
				}
			}
		}
	}
	/**
	 * Request body: one byte of mall type, then the page as a short, queued under packet id
	 * 0x1101; type 9 asks for the silver list.
	 */
	public static void reqMallGoods(int type,int page){
		BaseIO.openDos("reqMallGoods");
		BaseIO.writeByte("reqMallGoods", (byte)type);//商城类型
		BaseIO.writeShort("reqMallGoods", (short)page);//页码
		byte[] goodData=BaseIO.dos2DataArray("reqMallGoods");
		BaseIO.closeDos("reqMallGoods");
		PacketBuffer.addSendPacket((short)0x1101, goodData);
	}
	/**
	 * Reply layout: a type byte, the page count and current page as shorts, a count byte, then per
	 * good a long id, short item code, int stage, short gold and short silver. Type 9 fills the
	 * silver arrays; any other type fills its slot in the regular tables, which are allocated on
	 * first use.
	 */
	public static void loadMallGoods(String buf_name){
		if(pageInfos==null){
			pageInfos=new short[9][];
			goodIds=new long[9][];
			stages=new int[9][];
			items=new short[9][];
			golds=new short[9][];
			silvers=new short[9][];
		}
		byte type=BaseIO.readByte(buf_name);//加载页面类型
		if(type==9){
			pageInfos_silver=new short[]{
					BaseIO.readShort(buf_name),
					BaseIO.readShort(buf_name)
			};
			// The silver current page is clamped into 1..count, e.g. {3, 0} becomes {3, 1} and {2,
			// 5} becomes {2, 2}.
			if(pageInfos_silver[1]==0){
				pageInfos_silver[1]++;
			}
			if(pageInfos_silver[1]>pageInfos_silver[0]){
				pageInfos_silver[1]=pageInfos_silver[0];
			}
			// The count is a signed byte, so a page can carry at most 127 goods.
			byte Length = BaseIO.readByte(buf_name);
			goodIds_silver=new long[Length];
			stages_silver=new int[Length];
			items_silver=new short[Length];
			golds_silver=new short[Length];
			silvers_silver=new short[Length];
			for(int i=0;i<Length;i++){
				goodIds_silver[i] = BaseIO.readLong(buf_name);
				items_silver[i] = BaseIO.readShort(buf_name);
				stages_silver[i] = BaseIO.readInt(buf_name);
				golds_silver[i] = BaseIO.readShort(buf_name);
				silvers_silver[i] = BaseIO.readShort(buf_name);
			}
			ItemLengthSilver=Length;
			initSilverList();
		}else{
			pageInfos[type]=new short[]{
					BaseIO.readShort(buf_name),
					BaseIO.readShort(buf_name)
			};
			byte Length = BaseIO.readByte(buf_name);
			goodIds[type]=new long[Length];
			stages[type]=new int[Length];
			items[type]=new short[Length];
			golds[type]=new short[Length];
			silvers[type]=new short[Length];
			for(int i=0;i<Length;i++){
				goodIds[type][i] = BaseIO.readLong(buf_name);
				items[type][i] = BaseIO.readShort(buf_name);
				stages[type][i] = BaseIO.readInt(buf_name);
				golds[type][i] = BaseIO.readShort(buf_name);
				silvers[type][i] = BaseIO.readShort(buf_name);
			}
			// Any type 1–8 reply ends the page-change wait, even if it is for another tab.
			MallUpDown=false;
			if (type == 1) {
				ItemLength=Length;
			} else if (type == 2) {
				ItemLengthSpe=Length;
			}else if (type == 3){
				ItemLengthEqu=Length;
			}else if(type ==4){
				ItemLengthProduct=Length;
			}else if(type ==5){
				ItemLengthSpeed=Length;
			}else if(type ==6){
				ItemLengthTreasure=Length;
			}else if(type ==7){
				ItemLengthTreasBag=Length;
			}else if(type ==8){
				ItemLengthOther=Length;
			}
			// The list is rebuilt only when the reply is for the selected tab; otherwise the goods
			// stay cached until that tab is chosen.
			if(mainTabIdx+1==type){
				if (type == 1) {
				initTabHot();
			} else if (type == 2) {
				initTabSpe();
			}else if (type == 3){
				initTabEque();
			}else if(type ==4){
				initTabProduct();
			}else if(type ==5){
				initTabSpeed();
			}else if(type ==6){
				initTabTreasure();
			}else if(type ==7){
				initTabTreasBag();
			}else if(type ==8){
				initTabOther();
			}
			}
			
		}
		
	}
	
	
	/**
	 * Dropping the tables makes every type read as not loaded, so tabs show the hourglass and
	 * request again; the next reply reallocates the tables. The silver arrays are left as they
	 * are.
	 */
	static void destroyGoods(){
		pageInfos=null;
		goodIds=null;
		stages=null;
		items=null;
		golds=null;
		silvers=null;
	}

}
