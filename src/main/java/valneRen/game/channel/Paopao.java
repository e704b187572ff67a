/*
 * Static state and per-frame routines for a login menu, a registration notice, and a recharge form
 * with a verification image. Each screen pairs an init method, which builds named CommandList
 * groups and InfoPanels, with a run method that reads input and returns a result code and a draw
 * method that renders from the same static fields. runLogin and drawLogin dispatch on status,
 * which initMainMenu and initRegist set. The recharge screen needs initRecharge before runRecharge
 * or drawRecharge. runRecharge polls an HTTP channel every frame for the image bytes.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.Player;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

/**
 * 类描述:泡泡登陆界面，数据信息，界面绘制等
 */

public class Paopao {
	
	/* 通用控件部分 START */
	static final int FONT_H    = BasePaint.getFontHeight(); //当前字体高
	/**
	 * Screen size is read once at class load; initRegist centers the registration panel with it.
	 */
	static final int SCREEN_W  = BaseUtil.getScreenW(); //设备屏幕宽
	static final int SCREEN_H  = BaseUtil.getScreenH(); //设备屏幕高
	static final short MAINMENU_TILE_RESID = 1629;  //主界面背景砖块图集的ID
	/* 通用控件部分 END */
	
	/* 主界面部分 START */
	/**主界面状态**/
	static final int STATUS_MAINMENU   = 0;
	/**
	 * Values of status, which runLogin and drawLogin switch on; initMainMenu sets the first and
	 * initRegist the second.
	 */
	static final int STATUS_REGIST     = 1;
	
	/**主界面资源ID**/
	static final short RESID_ACCOUNT                 = 1751;
	static final short RESID_BIGBUTTON_CHANGESERVER  = 1760;
	static final short RESID_BIGBUTTON_LOGIN         = 1755;
	static final short RESID_BIGBUTTON_RETURN        = 1762;
	static final short RESID_BUTTON_ACCOUNTMANAGER   = 1689;
	static final short RESID_BUTTON_FORGETPASSWORD   = 1691;
	static final short RESID_BUTTON_GAMECOMMUNITY    = 1692;
	static final short RESID_BUTTON_HELP             = 1690;
	static final short RESID_BUTTON_REGIST           = 1687;
	static final short RESID_BUTTON_SETTING          = 1688;
	static final short RESID_LASTLOGIN               = 1745;
	static final short RESID_PASSWORD                = 1743;
	static final short RESID_SAVEPASSWORD            = 1740;
	
	/**输入框控件名,**/
	static final String ACCOUNT        = "account";
	static final String PASSWORD       = "passWord";
	/**界面控件组名**/
	static String listName             = "mainMenu";
	/**控件名分别为：账号输入,密码输入,是否保存密码,登陆按钮,返回按钮,注册按钮,设置按钮,帮助按钮**/
	static String[] mainMenuCmdNames   = {"i1", "i2","b0","b1","b2","b3","b4","b5"};
	/**输入框高度**/
	static int inputH;
	static int buttonW1, buttonW2;
	/**大按钮、小按钮高度**/
	private static final int buttonH1 = UtilAPI.getButtonHeight(1);
	/**
	 * Big and small button heights are read once; initMainMenuInfo adds them into the content
	 * height it uses to space the rows.
	 */
	private static final int buttonH2 = UtilAPI.getButtonHeight(2);
	/**保存密码文本框宽和高**/
	static int savePassWordW, savePassWordH;
	/**上次登陆提示图片宽高**/
	static int lastLoginW,lastLoginH;
	/**控件间距**/
	static int lineSpace;
	/**泡泡ID,密码输入框宽**/
	static int inputW;
	/**控件背景框高度**/
	static int BOX_H;
	/**大按钮：登陆游戏、返回、切换服务器**/
	static final short[] resId_bigButton  = {1755,1762,1760};
	/**小按钮：注册账号、游戏设置、游戏帮助**/
	static final short[] resId_smallButton = {1687,1688,1690};
	/**
	 * Captions for the small buttons, in the same order as resId_smallButton.
	 */
	static final String[] dec_smallButton = {"注册账号","游戏设置","游戏帮助"};
	/***主菜单当前选中索引***/
	static int mainMenuIdx;
	
	/* 注册部分 START */
	/**状态**/ 
	static int status;
	/**泡泡ID,密码**/
	static String account     = "";
	static String passWord    = "";
	/**是否保存密码**/
	static boolean isSavePassWord = true;
	static final String registDec = "尊敬的玩家您好，注册账号需要发送一条短信，获取随机密码。此短信只收取0.1元信息费，无任何附加费用。点击确定发送短信，发送后请查看手机收件箱。您会收到一下信息：您的游戏社区ID：XXXXXX，密码：XXXX，凭此社区ID和密码可登陆游戏和portal.example所有网站。客服电话：000-00000000。";
	/**
	 * Registration focus: 0 means the text panel takes key input for scrolling, 1 means the button
	 * row does; initRegist starts at 1.
	 */
	static int registIdx;
	static final String REGIST_INFOPANEL = "registInfoPanel";
	static final String REGIST_CMDLIST   = "registCmdList";
	static int panelW, panelH;
	static int panelX, panelY;
	/**
	 * Cleared by the first drawRegist call, so the dimming overlay is painted once per initRegist
	 * rather than stacking each frame.
	 */
	static boolean isDrawAlpha; //注册界面绘制半透黑色图
	/* 注册部分 END */
	
	/* 泡泡充值部分 START */

	static int BH = UtilAPI.getButtonHeight(8);
	/**
	 * Width shared by the refresh, pay and return buttons; BH is their height and also sizes BOX_H
	 * and the bottom row.
	 */
	static int BW = 60;
	static final String PAODOU_INPUT_NAME = "ppInput";
	static final String CODE_INPUT_NAME   = "codeInput";
	static String codeImageName = "codeImage";
	static final String PPID_PNG_NAME = "ppID.png";
	static final String PPPW_PNG_NAME = "ppPW.png";
	/**泡豆数,验证码**/
	static String paodouNum = "";
	static String code      = "";
	/***验证码图片地址***/
	static String url;
	/**
	 * Channel name for the image request; timestamp (seconds) is returned as text by getAccount,
	 * and isBusy stays true from opening a request until its response is consumed.
	 */
	static final String httpName = "ppHttp";
	/***泡泡尝试登陆时间,用于识别图片**/
	static long timestamp;
	/***验证码图片加载中***/
	static boolean isBusy;
	
	/* 泡泡充值部分 END */

	/**----------泡泡登陆	 **----------*****/
	public static void initLogin(){
		//初始化主界面数据
		initMainMenu();
	}

	/**
	 * In the registration state, a 0 from runRegist switches back to the main menu and -1 is
	 * returned; otherwise the main menu's own result is returned.
	 */
	public static int runLogin() {
		switch (status) {
			case STATUS_MAINMENU:return runMainMenu();
			case STATUS_REGIST : if(runRegist()==0) status = STATUS_MAINMENU;
		}
		return -1;
	}
	
	public static void drawLogin() {
		switch (status) {
			case STATUS_MAINMENU:drawMainMenu();break;
			case STATUS_REGIST : drawRegist();break;
		}
	}
 	
	
	/* 登陆界面主菜单部分 START */
	
	public static void initMainMenu(){//初始化主界面
		// Status is set first, then stored account values are loaded, then the layout is built,
		// which reads none of them.
		status = STATUS_MAINMENU;
		initAccontInfo();
		initMainMenuInfo();
	}
	
	static void initAccontInfo() {
		// Loading must come before the getters so account and passWord reflect the stored record.
		Player.loadAccount();
		
		account = Player.getAccount();
		passWord = Player.getPassword();
		
	}
	
	public static void setAccount(String account){
		Paopao.account = account;
	}
	public static void setPassword(String passWord){
		Paopao.passWord = passWord;
	}

	static void initMainMenuInfo(){ 
		//初始化主菜单界面控件信息
		mainMenuIdx  = 0;
		BasePaint.newImage(PPID_PNG_NAME);
		BasePaint.newImage(PPPW_PNG_NAME);
		
		inputH = BasePaint.getFontHeight()+6;
		savePassWordW = BaseRes.getResWidth(1740, 0);
		savePassWordH = BaseRes.getResHeight(1740, 0);
		
		lastLoginW = BaseRes.getResWidth(1745, 0);
		lastLoginH = BaseRes.getResHeight(1745, 0);
		//泡泡ID,密码输入，保存密码，两个大按钮，一行小按钮
		int contentH = 2*inputH + savePassWordH + 2*buttonH1 + buttonH2;
		// The space left after the controls and a 30 px margin is split into nine gaps; e.g. boxH
		// 300 and contentH 200 give (300-200-30)/9 = 7. If the content is taller than the box this
		// goes negative and rows overlap.
		lineSpace = (Login.boxH-contentH-30)/9;
		// Leaves 15 px on each side plus the ID icon and a 4 px gap, matching drawMainMenu, which
		// draws the icon at x and the input at x+headW+4.
		inputW = Login.boxW - 30 - (BasePaint.getImageWidth(PPID_PNG_NAME) + 4);
		
		// 第一个控件，左上角
		int xInit = Login.boxX + 15;
		int yInit = Login.boxY + lineSpace+15;
		int idx = 0;		
		

		// Destroying the group first makes repeated init calls rebuild it instead of adding
		// duplicate entries.
		CommandList.destroy(listName, true);
		CommandList.newCmdGroup(listName);
		Command.newCmd(mainMenuCmdNames[0], inputW, inputH);
		CommandList.addGroupCmd(listName, mainMenuCmdNames[0], xInit, yInit);
		
		yInit += inputH + lineSpace;
		Command.newCmd(mainMenuCmdNames[1], inputW, inputH);
		CommandList.addGroupCmd(listName, mainMenuCmdNames[1], xInit, yInit);
		
		yInit += inputH + lineSpace;
		Command.newCmd(mainMenuCmdNames[2], 30+savePassWordW, lastLoginH);
		// The checkbox entry is centered in the box: e.g. boxW 210 and savePassWordW 60 give an x
		// offset of (210-30-120)/2 = 30.
		CommandList.addGroupCmd(listName, mainMenuCmdNames[2], xInit+(Login.boxW-30-savePassWordW*2)/2, yInit);
		yInit += savePassWordH + lineSpace;
		//大按钮：登陆游戏、返回
		int w = BaseRes.getResWidth(1760, 0) + 10; 
		// Both big buttons use this width and are centered within the box's inner width.
		int xPos = xInit + (Login.boxW - 30 - w)/2;
		
		idx = 3;
		int i = 0;
		// Entries 3 and 4 stack vertically, each moving y down by a big button height plus one
		// gap.
		for(i=0;i<2;i++){
			Command.newCmd(mainMenuCmdNames[idx], 1, resId_bigButton[i], resId_bigButton[i], null,w);
			CommandList.addGroupCmd(listName, mainMenuCmdNames[idx], xPos, yInit);
			yInit += buttonH1 + lineSpace;
			idx ++;
		}
		//小按钮：注册账号、游戏设置、游戏帮助
		yInit += lineSpace + 7; 
		xPos = xInit;
		// Three equal small buttons fill the row side by side; e.g. boxW 210 gives (210-27)/3 = 61
		// px each.
		w = (Login.boxW - 27)/3;
		idx = 5;
		for(i=0;i<3;i++){
			Command.newCmd(mainMenuCmdNames[idx], 2, resId_smallButton[i], resId_smallButton[i], dec_smallButton[i],w);
			CommandList.addGroupCmd(listName, mainMenuCmdNames[idx], xPos + w*i, yInit);
			idx ++;
		}
		
	}
	
	
	/**
	 * 返回值：被点击控件的索引
	 * 		  -1：无选择,继续运行
	 */
	public static int runMainMenu(){// -1 ing 
		String result;
		int resultIdx = -1;
		//账号输入
		
		String a = BaseInput.getText(ACCOUNT);
		// An empty string from BaseInput leaves the current value unchanged, so the value loaded
		// at init survives until new text arrives.
		if(!a.equals("")) account = a;
		String p = BaseInput.getText(PASSWORD);
		if(!p.equals("")) passWord = p;

		// The current values are pushed to LoginNew and Login every frame, so those classes always
		// see the latest input.
		LoginNew.setAccount(account);
		LoginNew.setPassword(passWord);
		Login.setIsSavePassWord(isSavePassWord);
		
		result = CommandList.run(listName, 3);
		mainMenuIdx = CommandList.getSelectIdx(listName);
	
		// A result ending in "2" is treated as activation of the selected entry; any other result
		// leaves resultIdx at -1.
		if(result!=null&&result.endsWith("2")){
			if(mainMenuIdx==0){
				// This only opens the editor; the typed text comes back on later frames through
				// BaseInput.getText(ACCOUNT).
				BaseInput.showText(ACCOUNT, "账号", account, 0, 3, 16, 3, false);
			}else if(mainMenuIdx==1){
				BaseInput.showText(PASSWORD, "密码", passWord, 0, 6, 12, 3, true);
			}else if(mainMenuIdx==2){
				isSavePassWord = !isSavePassWord;
			}else if(mainMenuIdx==3){
				//开始游戏
			}else if(mainMenuIdx==4){//返回
				// Leaves the login page and reinitializes MainMenu before the index is still
				// returned to the caller.
				PageMain.setStatus(2);
				MainMenu.init();
			}else if(mainMenuIdx==5){//注册账号
				// initRegist switches status, so the next runLogin frame is routed to runRegist.
				initRegist();
			}
			// Any activated index is returned, including 3, which is left to the caller.
			resultIdx = mainMenuIdx;
		}
		return resultIdx;
	}
	
	public static void drawMainMenu() {
		//绘制背景框
		Login.drawLoginGeneralBak(MAINMENU_TILE_RESID);
		//绘制列表
		CommandList.draw(listName, true, false);
		// The list draws the frames; this loop overlays the icons, text and checkbox for the first
		// three entries.
		for(int i=0;i<3;i++){
			int x = CommandList.getGroupCmdPosX(listName, mainMenuCmdNames[i]);
			int y = CommandList.getGroupCmdPosY(listName, mainMenuCmdNames[i]);
			int w = Command.getCmdWidth(mainMenuCmdNames[i]);
			int h = Command.getCmdHeight(mainMenuCmdNames[i]);
			if(i==0||i==1){
				String headPath = (i==0?PPID_PNG_NAME:PPPW_PNG_NAME);
				int headW = BasePaint.getImageWidth(headPath);
				// The icon is vertically centered within the entry height.
				BasePaint.drawImage(headPath, x, (h-BasePaint.getImageHeight(headPath))/2 + y, 0, 0);
				// A stored password is shown as six asterisks whatever its length; an empty one
				// shows nothing.
				String account_passWord = i==0?account:(passWord.length()==0?"":"******");
				UtilAPI.drawInput(x + headW + 4, y, w, h, account_passWord , mainMenuIdx==i?true:false);
			}else if(i==2){
				// The checkbox is placed so its bottom lines up with the bottom of the entry.
				UtilAPI.drawCheckBox(x, h-BaseRes.getResHeight(1656, 0)+y, isSavePassWord);
				BaseRes.drawPng(1740, x+w-savePassWordW, y, 0);
				// The focus frame extends 6 px past each side of the entry.
				if(mainMenuIdx==i){
					x -= 6;
					y -= 6;
					w += 12;
					h += 12;
					UtilAPI.drawBox(3, x, y, w, h);
				}
			}
		}
	}
	
	/* 登陆界面主菜单部分 END */
	
	/* 注册界面部分 START */
	
	public static void initRegist(){
		status = STATUS_REGIST;
		
		// A fixed 240×240 panel is centered; e.g. a 320×480 screen gives panelX 40 and panelY 120.
		panelW = 240;
		panelH = 240;
		panelX = (SCREEN_W-panelW)/2;
		panelY = (SCREEN_H-panelH)/2;
		
		int btnH = UtilAPI.getButtonHeight(8);
		InfoPanel.destroy(REGIST_INFOPANEL);
		// The text panel is inset 5 px and leaves a button-height strip at the bottom.
		InfoPanel.newInfoPanel(REGIST_INFOPANEL, panelX+5,panelY+5,panelW-10,panelH-10-btnH);
		int contentW = panelW-5-8, contentH;
		// Scroll content height comes from wrapping registDec at contentW, plus 10 px.
		contentH = UtilAPI.getStringInRectHeight(registDec, contentW);
		InfoPanel.setSize(REGIST_INFOPANEL, contentW, contentH + 10);
		
		CommandList.destroy(REGIST_CMDLIST, true);
		CommandList.newCmdGroup(REGIST_CMDLIST);
		Command.newCmd("ppRegistSure", 8, 2570, 2570, "确定", 55);
		Command.newCmd("ppRegistReturn", 8, 2547, 2547, "返回", 55);
		// Both buttons sit 5 px above the panel bottom; return is right-aligned using its 55 px
		// width.
		int btnY = panelY + panelH - 5 - btnH;
		CommandList.addGroupCmd(REGIST_CMDLIST, "ppRegistSure", panelX+5, btnY);
		CommandList.addGroupCmd(REGIST_CMDLIST, "ppRegistReturn", panelX+panelW-5-55, btnY);
		
		// Focus starts on the second button with the button row active.
		CommandList.setSelectIdx(REGIST_CMDLIST,1);
		registIdx =1;
		isDrawAlpha = true;
	}
	
	public static int runRegist(){
		int selectIdx = -1;
		
		// The soft keys pick confirm or return immediately, whatever has focus; clearState stops
		// the same press being handled again.
		if(BaseInput.isSingleKeyPressed(131072)){ // 左软键触发
			selectIdx = 0;
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){// 右软键触发
			selectIdx = 1;
			BaseInput.clearState();
		}else if(registIdx==0){

			// With the panel focused, a panel result of 2 hands focus back to the buttons.
			if(InfoPanel.run(REGIST_INFOPANEL, 3)==2){
				registIdx = 1;
				BaseInput.clearState();
			}
			
			String result = CommandList.run(REGIST_CMDLIST, 2);
			
			if(result.endsWith("2"))
				selectIdx = CommandList.getSelectIdx(REGIST_CMDLIST);
	
		}else{
			InfoPanel.run(REGIST_INFOPANEL, 2);
			short[] regInfo = InfoPanel.getPosInfo(REGIST_INFOPANEL);
			
			// With confirm selected, key 1 moves focus into the panel only when entry 7 of its
			// position info exceeds entry 3, the height drawRegist uses for the panel frame.
			if(CommandList.getSelectIdx(REGIST_CMDLIST)==0 && BaseInput.isSingleKeyPressed(1)
					&& regInfo[7] > regInfo[3]){
				registIdx = 0;
			}else{
				String result = CommandList.run(REGIST_CMDLIST, 3);
				
				if(result.endsWith("2"))
					selectIdx = CommandList.getSelectIdx(REGIST_CMDLIST);
			}
		}
		
		// Both choices return 0, so runLogin goes back to the main menu; confirm sends the SMS
		// first.
		if(selectIdx==0){ // 点击确定发短信
			BaseUtil.sendSms("GA", "10690000000", 1);
			return 0;
		}else if(selectIdx==1){ // 点击返回 
			return 0;
		}
		
		return -1;	
	}
	
	public static void drawRegist(){
		if(isDrawAlpha){
			isDrawAlpha = false;
			BasePaint.fillAlphaRect(0x1A2A02,  80, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		UtilAPI.drawBox(4, panelX, panelY, panelW, panelH);
		
		short[] regInfo = InfoPanel.getPosInfo(REGIST_INFOPANEL);
		// Entries 0 to 3 of the position info are used as x, y, width and height of the panel
		// frame.
		UtilAPI.drawBox(5, regInfo[0], regInfo[1], regInfo[2], regInfo[3]);
		// The buttons are drawn highlighted only while they have focus.
		CommandList.draw(REGIST_CMDLIST, registIdx==1, registIdx==1);
		BasePaint.setColor(0x7EF8C3);
		// Text is shifted up by entry 5 of the position info, the scroll offset, and clipped to
		// the panel less 3 px padding and 7 px for the scrollbar.
		BasePaint.drawStringRect(registDec, regInfo[0]+3, regInfo[1]+3-regInfo[5], regInfo[0]+3, regInfo[1]+3, regInfo[2]-6-7, regInfo[3]-6);//注册内容
		InfoPanel.drawScroll(REGIST_INFOPANEL, regInfo[0]+regInfo[2]-9, regInfo[1]+3, regInfo[3]-6);
	}
	
	/* 注册界面部分 END */
	
	/* 泡泡充值部分 START */
	
	public static int getPaopaoNum(){
		// The bean count is kept as typed text and converted only on request.
		return BaseUtil.intValue(paodouNum);
	}
	
	/**
	 * Returns the image timestamp in seconds as text; getPassword returns the entered code.
	 */
	public static String getAccount() {
		return timestamp+"";
	}

	public static String getPassword() {
		return code;
	}
	
	
	/**渠道索引,描述信息板高,当前焦点(0:信息板,1:按钮),控件背景框宽**/
	static int passageIdx,infoPanel_H, chargeInfo_Idx, BOX_W;
	/**渠道名称,描述**/
	static String passageName,passageDec;
	/**
	 * One name is used for both the InfoPanel and the CommandList group of the recharge screen.
	 */
	static final String INFO_PANEL_NAME = "chargeInfo";
	
	/***初始化泡豆充值界面**/
	public static void initRecharge(int index, String name, String dec){
		passageIdx = index;
		passageName = name;
		passageDec = dec;
		
		BOX_W = UtilAPI.getComSecondUI_W()-10;
		BOX_H = UtilAPI.getComSecondUI_CONTENT_H()-15-BH;
		
		// The first two names equal PAODOU_INPUT_NAME and CODE_INPUT_NAME, so lookups by those
		// constants find these entries.
		final String accInput = "ppInput", pwInput = "codeInput", pwRefBtn = "code_refresh", nextBtn = "chargeInfo_sure", quitBtn = "chargeInfo_return";
    	final String[] btnNames = {accInput,pwInput,pwRefBtn,nextBtn,quitBtn};
    	String pwInfo = "验证码："; 
    	
		/**
		 * +++++++++++++++++++
		 * 	信息板
		 * ===================
		 * 泡豆：_____________
		 * 验证码：___________
		 *   [验证码图片] [刷新]
		 * [支付]	[返回]
		 * +++++++++++++++++++
		 */
		int contentH = 48+UtilAPI.getStringInRectHeight(passageDec, BOX_W-15);
		// The input area below the panel needs at least 85 px; e.g. BOX_H 250 and contentH 200
		// give height 45, so the panel shrinks to 165 and its content scrolls.
		infoPanel_H = contentH+5;
		int height = BOX_H-infoPanel_H;
		
		if(height<85){
			infoPanel_H = BOX_H-85; //充值描述信息条高度
			height = 85;
		}
		InfoPanel.destroy(INFO_PANEL_NAME);
		InfoPanel.newInfoPanel(INFO_PANEL_NAME, new short[]{(short)(UtilAPI.getComSecondUI_X()+10),(short) (UtilAPI.getComSecondUI_CONTENT_Y()+10), (short)(BOX_W-15), (short)infoPanel_H});
		InfoPanel.setSize(INFO_PANEL_NAME, BOX_W-15, contentH+10);
		
		final int sze = BasePaint.getStringWidth(pwInfo);
		final int inputX = BOX_W-25-sze;//输入框宽
		// Three 25 px rows and 10 px are removed, and the rest is split into four gaps; e.g.
		// height 85 gives 0.
		int innerSpace = (height-75-10)/4;
		final int btnH = UtilAPI.getButtonHeight(11);

		CommandList.destroy(INFO_PANEL_NAME, true);
		// Both inputs are as wide as the box minus the label width and 25 px, so label and input
		// share a row.
		Command.newCmd(btnNames[0], 24, -1, -1, "", inputX);
		Command.newCmd(btnNames[1], 24, -1, -1, "", inputX);
		Command.newCmd(btnNames[2], 8, 2574, 2574, "刷新", BW);
		Command.newCmd(btnNames[3], 8, 3076, 3076, "支付", BW);
		Command.newCmd(btnNames[4], 8, 2547, 2547, "返回", BW);
		// Positions are added only when newCmdGroup returns 0.
		if(CommandList.newCmdGroup(INFO_PANEL_NAME)==0){
			int sX = UtilAPI.getComSecondUI_X()+5+10+sze;
			int sY = UtilAPI.getComSecondUI_CONTENT_Y()+5+infoPanel_H+5+innerSpace;
			// Centers a button height inside a 25 px row.
			int offY = (25-btnH)/2;
			CommandList.addGroupCmd(INFO_PANEL_NAME, btnNames[0], sX, sY+offY);
			CommandList.addGroupCmd(INFO_PANEL_NAME, btnNames[1], sX, sY + innerSpace+25+offY);
			CommandList.addGroupCmd(INFO_PANEL_NAME, btnNames[2], sX+inputX-BW, sY + (innerSpace+25)*2+offY);
			// Pay and return share a row above the bottom of the screen frame, at the left and
			// right edges.
			final int groupY = UtilAPI.getComSecondUI_H()+UtilAPI.getComSecondUI_Y()-10-BH*2+5;
			CommandList.addGroupCmd(INFO_PANEL_NAME, btnNames[3], UtilAPI.getComSecondUI_X()+5, groupY+BH);
			CommandList.addGroupCmd(INFO_PANEL_NAME, btnNames[4], UtilAPI.getComSecondUI_X()+UtilAPI.getComSecondUI_W()-5-BW, groupY+BH);
		}
		
		// Inputs are reset, focus goes to the buttons, and the image is cleared with a new
		// timestamp.
		paodouNum = "";
		code = "";
		chargeInfo_Idx = 1;
		flushCodeImage();
	}
	
	/**
	 * 泡豆充值界面
	 * @return
	 * 返回值：0：点击返回
	 * 		 2：点击支付且输入有效
	 * 		-1：执行中
	 */
	public static int runRecharge(){
		// The HTTP poll runs first so a new image is in place before this frame's input and
		// drawing.
		runFlushCodeImage();
		// 获取泡豆和验证码
		String pao = BaseInput.getText(PAODOU_INPUT_NAME);
		if(!pao.equals("")) paodouNum = pao;
		// The local code shadows the field, so the field is written as Paopao.code.
		String code = BaseInput.getText(CODE_INPUT_NAME);
		if(!code.equals("")) Paopao.code = code;
		
		// The panel handles keys in mode 3 only while focused; a result of 2, or info[3] reaching
		// info[7], gives focus back to the buttons.
		int result = InfoPanel.run(INFO_PANEL_NAME, chargeInfo_Idx==0?3:2);
		short[] info = InfoPanel.getPosInfo(INFO_PANEL_NAME);
		if(result==2 || info[3] >= info[7]){
			chargeInfo_Idx = 1;
			if(result==2)
				BaseInput.clearState();
		}
			
		
		// The soft keys jump straight to the pay or return button and reset button selection.
		if(BaseInput.isSingleKeyPressed(131072)){
			chargeInfo_Idx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(INFO_PANEL_NAME, "chargeInfo_sure");
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			chargeInfo_Idx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(INFO_PANEL_NAME, "chargeInfo_return");
			BaseInput.clearState();
		}
		
		// Key 1 on the first entry moves focus into the panel; a held key is cleared so it doesn't
		// repeat.
		if(chargeInfo_Idx==1&&CommandList.getSelectIdx(INFO_PANEL_NAME)==0){
			if(BaseInput.isSingleKeyPressed(1)){
				chargeInfo_Idx = 0;
				BaseInput.clearState();
			}else if(BaseInput.isSteadyKeyPressed(1)){
				BaseInput.clearState();
			}
		}
		
		// The list takes input in mode 3 only while the buttons have focus; a result of "1" also
		// returns focus to them.
		String result2 = CommandList.run(INFO_PANEL_NAME, chargeInfo_Idx==1?3:2);
		if(result2.endsWith("2")){
			//在此处设置文本框文本
			byte idx = CommandList.getSelectIdx(INFO_PANEL_NAME);
			if(idx==0){
				BaseInput.showText(PAODOU_INPUT_NAME, "请输入要兑换的泡豆数目", paodouNum, 0, 0, 5, 1, false);
			}else if(idx==1){
				BaseInput.showText(CODE_INPUT_NAME, "请输入验证码", Paopao.code, 0, 0, 50, 0, false);
			}else if(idx==2){
				flushCodeImage();
			}else if(idx==3){//支付
				// Checks run in order: empty count, non-digit count, empty code; only input
				// passing all three returns 2.
				if(paodouNum.equals(""))
					UtilAPI.initComTip("请输入要兑换的泡豆数！");
				else if(!BaseUtil.isDigital(paodouNum))
					UtilAPI.initComTip("请输入正确的泡豆数！!");
				else if(Paopao.code.equals(""))
					UtilAPI.initComTip("请输入验证码！");
				else 
					return 2;
			}else if(idx==4){ //返回
				// Typed text is cleared and the request channel closed before returning 0.
				BaseInput.clearText();
				closeHttp();
				return 0;
			}
		}else if(result2.equals("1")){
			chargeInfo_Idx = 1;
		}
		return -1;
	}
	
	public static void drawRecharge(){
		final int x = UtilAPI.getComSecondUI_X();
		int y = UtilAPI.getComSecondUI_CONTENT_Y();
		UIHandler.drawComSecondUI((short) 3075);
		
		//渠道页面
		UtilAPI.drawBox(5, x+5, y+5, BOX_W, BOX_H);		//绘制渠道页面总边框
		CommandList.draw(INFO_PANEL_NAME,chargeInfo_Idx==1?true:false,true);
		
		final int idx = 10, idy = 10;
		// The scrollbar runs down the right edge of the panel.
		InfoPanel.drawScroll(INFO_PANEL_NAME, x+idx+BOX_W-15, y+5+2, infoPanel_H-7);
		// The clip is saved and later restored, so the description can't draw outside the panel.
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(x+idx, y+idy, BOX_W-10, infoPanel_H-5);
		short info[] = InfoPanel.getPosInfo(INFO_PANEL_NAME);
		short shift = info[5];
		// The image is drawn shifted by the scroll offset; its width and height place the name to
		// its right, bottom-aligned, and the description below it.
		int[] wh = Recharge.drawChannelImage(passageIdx, x+idx, y+idy-shift);
		int w = wh[0], h = wh[1];
		UtilAPI.drawString(passageName, x+idx+5+w, y+idy+h-FONT_H-shift, 0, 0x7EF8C3);
		BasePaint.setColor(0x32C859);
		BasePaint.drawStringRect(passageDec, x+idx, y+idy+h-shift, x+idx, y+idy, BOX_W-10, infoPanel_H-5);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawButton(x+idx, y+5+infoPanel_H, 10, BOX_W-10, "", false);
	
		final int inputW = Command.getCmdWidth(PAODOU_INPUT_NAME);
		// Matches innerSpace in initRecharge, because that height equals BOX_H minus infoPanel_H
		// after clamping.
		int innerSpace = (BOX_H-75-infoPanel_H-10)/4;
		y += 5+infoPanel_H+innerSpace+5;
		// Text is vertically centered in a 25 px row.
		final int initY = y+(25-FONT_H)/2;
		int startX = CommandList.getGroupCmdPosX(INFO_PANEL_NAME, PAODOU_INPUT_NAME)+5;
		final int shiftX = x+idx+10;
		UtilAPI.drawString("泡豆：", shiftX, initY, 0, 0xCCCCCC);
		UtilAPI.drawStringInLine(paodouNum, startX, initY, inputW, 0xff0000);
		int initY2 = y+innerSpace+25+(25-FONT_H)/2;

		int codeX = CommandList.getGroupCmdPosX(INFO_PANEL_NAME, CODE_INPUT_NAME);
		startX = codeX+5;
		UtilAPI.drawString("验证码：", shiftX, initY2, 0, 0xCCCCCC);
		UtilAPI.drawStringInLine(code, startX, initY2, inputW, 0xff0000);
		int refreshY = CommandList.getGroupCmdPosY(INFO_PANEL_NAME, "code_refresh");
		// When the image can't be drawn and newSprite doesn't return 1, a loading animation is
		// played near the refresh button.
		final String spriteName = "chargeGlass";
		// 验证码图片未加载时显示加载动画
		if(!BasePaint.drawImage(codeImageName, startX, (BH-BasePaint.getImageHeight(codeImageName))/2+refreshY, 0, 0)
				&& BaseRes.newSprite(spriteName, 3030, codeX, shift, false)!=1){
			BaseRes.playSprite(spriteName, 0, -1);
			BaseRes.moveSprite(spriteName, startX+30, refreshY+BH/2);
			BaseRes.runSprite(spriteName);
			BaseRes.drawSprite(spriteName, 0);
		}
	}
	
	/**
	 * The old image is always cleared; the timestamp changes only when no request is in flight.
	 */
	static void flushCodeImage(){
		BasePaint.clearImage(codeImageName);
		if(!isBusy)
			timestamp = PageMain.getCurTime()/1000;
	}
	
	static void runFlushCodeImage(){
		// A pending url is requested once and then set to null; isBusy blocks a second request
		// until the response arrives.
		if(!isBusy && url != null){
			isBusy = true;
			BaseIO.openHttp(httpName, url, null, GameDef.getHttpConfigUrl());
			url = null;
		}
		// The response replaces the image and clears isBusy, which allows the next request.
		if(BaseIO.checkRespData(httpName)){
			byte[] imageData = BaseIO.pollRespData(httpName);
			BasePaint.clearImage(codeImageName);
			BasePaint.createImage(codeImageName, imageData);
			isBusy = false;
		}
	}
	
	/**
	 * Closes the channel that runFlushCodeImage opens.
	 */
	static void closeHttp(){
		BaseIO.closeHttp(httpName);
	}
	
	/* 泡泡充值部分 END */
}
