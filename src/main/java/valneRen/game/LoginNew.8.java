package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.RollField;

public class LoginNew {

	static long startTime;
	public static byte treaty_mainidx;
	static int inputH;
	static int inputW;
	static int inputCount;
	static String comlistRegedit;

	static int newLoginCommon_X;
	static int newLoginCommon_Y;
	static int newLoginCommon_W = 360;
	static int newLoginCommon_H = 240;
	static int comLine_W;
	static int regeditSpace;
	static int Little_BW;
	static int Little_BH;
	static int Small_BH;
	static int Big_BW;

    static byte exportAuthen;
    
    static int UserTreatyBox_W;
    static int UserTreatyBox_H;

    static int FCMMain_Idx;
    static String commonlistFCMMain;
    static int FCMinput_w;
    static String FCMMainTipMessage;


	static {
		// The login panel (360 x 240) is centred once, when the class loads; later screen size
		// changes do not move it.
		newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
		newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
	}

	static String infoPanelBegin = "infopanelbegin";
	static String LoginInfo = "";

	/////////////////////////注册界面/////////////////////////////
	static String regeditAccount;
	static String regeditPassword;
	static String regeditagain;

	static boolean isAgreePro;
	static short[] FCMMainBox;
	public static String[] inputFCMStr;
	/**注册提示信息*/
	static String RegeditTipStr;



	/**
	 * 注册
	 */
	static void drawRegedit(){
		UtilAPI.drawBox(13,newLoginCommon_X,newLoginCommon_Y,newLoginCommon_W,newLoginCommon_H);

		final String[] comStr = {"regeditAccountInput","regeditpasswordInput","regeditpasswordagain","regeditchoosebox","regediting","regeditreturn","regeditGuest","regeditIntrodution"};
		CommandList.draw(comlistRegedit, true, false);

        int siId = BaseRes.getResWidth(4420, 0);
        BaseRes.drawPng(4420,newLoginCommon_X + ((newLoginCommon_W - siId - inputW) / 2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[0]) + 3,0);    //账号图标
        BaseRes.drawPng(4416,newLoginCommon_X + ((newLoginCommon_W - siId - inputW) / 2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[1]) + 3,0);    //密码
        BaseRes.drawPng(4421,newLoginCommon_X + ((newLoginCommon_W - siId - inputW) / 2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[2]) + 3,0);    //再次输入

        String str = RegeditTipStr;
        // The tip scrolls only when its text is wider than the field width minus 8.
        RollField.draw("regeditStrTip",str,newLoginCommon_X+10,newLoginCommon_Y+regeditSpace+3,newLoginCommon_W-20,BasePaint.getStringWidth(str)>newLoginCommon_W-20-8,0xdeb887);
        BasePaint.setColor(UIHandler.SysFontColor[0]);

		// When AutoCroll returns 3 the timer restarts, so the login info scroll starts over from
		// the current time.
		if(InfoPanel.AutoCroll(infoPanelBegin, 2L, startTime)==3){
			startTime = PageMain.getCurTime();
		}
		short posY = InfoPanel.getPosInfo(infoPanelBegin)[5];
		// The string is moved up by the panel's scroll offset (index 5) and clipped to a
		// four-line-high area below the return button.
		BasePaint.drawStringRect(LoginInfo,newLoginCommon_X+((newLoginCommon_W - Big_BW)/2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[5])+Small_BH+regeditSpace-posY,newLoginCommon_X+((newLoginCommon_W - Big_BW)/2),CommandList.getGroupCmdPosY(comlistRegedit,comStr[5])+Small_BH+regeditSpace,Big_BW,UIHandler.FontH*4);

		String passwordstr=regeditPassword;
		String passwordagain=regeditagain;
		// These calls need regeditPassword and regeditagain to be non-null before the first draw.
		if(regeditPassword.length() > 0){
			passwordstr = "******";
		}
		if(regeditagain.length() > 0){
			passwordagain = "******";
		}
		// On platform 3 the masks use one '*' per character, so the caret follows the real input
		// length; elsewhere any non-empty password shows six stars, whatever its length.
		if(BaseExt.getCurPatForm()==3){
			passwordagain = passwordstr = "";
			for(int i=0;i<regeditPassword.length();i++){
				passwordstr += "*";
			}
			for(int i=0;i<regeditagain.length();i++){
				passwordagain += "*";
			}
		}
		inputCount++;
		// Only selections 0 to 3 (account, password, repeat and the agree box) can show a caret;
		// index 3 matches no input branch, so nothing is drawn for it.
		if(CommandList.getSelectIdx(comlistRegedit)==0 || CommandList.getSelectIdx(comlistRegedit)==1 || CommandList.getSelectIdx(comlistRegedit)==2|| CommandList.getSelectIdx(comlistRegedit)==3){
			// The caret blinks with a 40-frame cycle: it shows while inputCount % 40 is 0..19 and
			// hides for 20..39.
			if(inputCount%40 < 20){
				// The counter is reset only inside the visible half, so it wraps on the first
				// visible frame after passing 300 (at 320), which keeps the blink phase.
				if(inputCount>300){
					inputCount = 0;
				}
				for(int i=0;i<4;i++){
					if(i==CommandList.getSelectIdx(comlistRegedit)){
						int str_w=0;
						if(i==1){
							str_w = BasePaint.getStringWidth(passwordstr);
						}else if(i==2){
							str_w = BasePaint.getStringWidth(passwordagain);
						}else if(i==0)
							str_w = BasePaint.getStringWidth(regeditAccount);
						BasePaint.drawString("|", CommandList.getGroupCmdPosX(comlistRegedit, comStr[i])+5+str_w,CommandList.getGroupCmdPosY(comlistRegedit,comStr[i])+(BaseRes.getResHeight(4434, 0) - BasePaint.getFontHeight())/2,0);
					}
				}
			}
		}
		UtilAPI.drawString(regeditAccount, CommandList.getGroupCmdPosX(comlistRegedit,comStr[0])+5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[0]) + (inputH-UIHandler.FontH)/2,0,UIHandler.SysFontColor[0]);			//账号
		UtilAPI.drawString(passwordstr, CommandList.getGroupCmdPosX(comlistRegedit,comStr[1])+5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[1]) + (inputH-UIHandler.FontH)/2,0,UIHandler.SysFontColor[0]);			//密码
		UtilAPI.drawString(passwordagain, CommandList.getGroupCmdPosX(comlistRegedit,comStr[2])+5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[2]) + (inputH-UIHandler.FontH)/2,0,UIHandler.SysFontColor[0]);		//再次输入


		//绘制用户协议
		BaseRes.drawPng(4466,CommandList.getGroupCmdPosX(comlistRegedit,comStr[3]),CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]),0);	//同意选框
        String[][] emptyStr = null;
		String message = SentenceExtraction.getSentenceByTitle(1376, "di_同意", emptyStr);	//同意
		String strMess = SentenceExtraction.getSentenceByTitle(1374, "di_用户协议", emptyStr);	//《用户协议》
		UtilAPI.drawString(message, CommandList.getGroupCmdPosX(comlistRegedit,comStr[3]) + BaseRes.getResWidth(4466, 0) + 5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]), 0,0xff7f50);
		// The user agreement label turns red while selection 4 is active; the underline below uses
		// the same color.
		UtilAPI.drawString(strMess, CommandList.getGroupCmdPosX(comlistRegedit,comStr[3]) + BasePaint.getStringWidth(message)+BaseRes.getResWidth(4466, 0) + 5, CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]), 0,CommandList.getSelectIdx(comlistRegedit)==4?0xff0000:UIHandler.SysFontColor[0]);
		int x=CommandList.getGroupCmdPosX(comlistRegedit,comStr[3])+BaseRes.getResWidth(4466, 0)+5;
		int y = CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]);
		if(CommandList.getSelectIdx(comlistRegedit)==4){
			BasePaint.setColor(0xff0000);
		}else{
			BasePaint.setColor(UIHandler.SysFontColor[0]);
		}
		// The underline lies one font height below the label, under the agreement text only and
		// not under the "agree" word.
		BasePaint.drawLine(x+BasePaint.getStringWidth(message), y+UIHandler.FontH, x+BasePaint.getStringWidth(message)+BasePaint.getStringWidth(strMess),  y+UIHandler.FontH);
		if(isAgreePro){
			BaseRes.drawPng(4465,CommandList.getGroupCmdPosX(comlistRegedit,comStr[3]),CommandList.getGroupCmdPosY(comlistRegedit,comStr[3]),0);	//同意选框已选中
		}

		drawRegeditCroll();
	}

    public static void setExportAuthen(byte auth) {
		exportAuthen = auth;
	}
    
    public static byte getExportAuthen() {
		return exportAuthen;
	}
 
	/**
	 * 用户协议
	 */
	public static String[] treaty;
	public static byte treatyPage;
	static public void initFCMMain(){
		String[][] emptyStr = null;

		FCMMainTipMessage =SentenceExtraction.getSentenceByTitle(1573, "di_真实姓名", emptyStr)+"：";
		int w = UIHandler.SCREEN_W/2;
		int h = UIHandler.FontH*6 + UIHandler.BH+16;
		int temp_w = BasePaint.getStringWidth(FCMMainTipMessage)+20;
		// The box is half the screen wide, but grows when the tip text plus a 20-pixel margin is
		// wider than that.
		if(w<temp_w){
			w=temp_w;
		}
		
		// FCMMainBox holds x, y, width and height, centred on the screen. Example: SCREEN_W 480
		// with w 240 gives x = 120.
		FCMMainBox = new short[]{(short)((UIHandler.SCREEN_W-w)/2),(short)((UIHandler.SCREEN_H-h)/2),(short)w,(short)h};
		
		// Both input fields are half the box width; drawFCMMain draws the underlines with the same
		// width.
		FCMinput_w= FCMMainBox[2]/2;
		
		int fcm_w =BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", emptyStr));
		int fcmTipMessage_h = UtilAPI.getStringInRectHeight(FCMMainTipMessage, FCMMainBox[2]-10);
		//创建组件
		CommandList.destroy(commonlistFCMMain, true);
		CommandList.newCmdGroup(commonlistFCMMain);
		final String[] comstr = {"FCMName","FCMId","sureFCM","returnFCM"};
		final short[] comPicID = {-1,-1,2570,2547};
		final String[] comStr ={"姓名","身份证号码","提交","返回"};
		Command.newCmd(comstr[0],FCMinput_w, UIHandler.FontH);
		Command.newCmd(comstr[1],FCMinput_w, UIHandler.FontH);
		Command.newCmd(comstr[2], 8, comPicID[2], comPicID[2],comStr[2],UIHandler.BW);
		Command.newCmd(comstr[3], 8, comPicID[3], comPicID[3],comStr[3],UIHandler.BW);

		int cmdY = FCMMainBox[1]+fcmTipMessage_h+UIHandler.FontH+(UIHandler.FontH/2);
		CommandList.addGroupCmd(commonlistFCMMain, comstr[0], FCMMainBox[0]+5+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1575, "di_姓名", emptyStr)+"：")+fcm_w, cmdY);
		cmdY = cmdY+UIHandler.FontH+10;
		CommandList.addGroupCmd(commonlistFCMMain, comstr[1], FCMMainBox[0]+5+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1578, "di_身份证", emptyStr)+"："), cmdY);
		// The buttons sit 8 pixels above the bottom edge of the box; the inner panel drawn in
		// drawFCMMain ends 8 pixels above them.
		cmdY =FCMMainBox[1]+FCMMainBox[3]-8-UIHandler.BH;
		CommandList.addGroupCmd(commonlistFCMMain, comstr[2],FCMMainBox[0]+8, cmdY);
		CommandList.addGroupCmd(commonlistFCMMain, comstr[3],FCMMainBox[0]+FCMMainBox[2]-8-UIHandler.BW, cmdY);

		FCMMain_Idx = 0;
	}


	public static int runFCMMain(){
		int select = UtilAPI.runButtonSelect();
		int Key = 0;
		if(select==0){
			String meun = CommandList.run(commonlistFCMMain, 3);
			// Key becomes 2 only when the command result ends in "2" and not in "1"; any other
			// result leaves Key at 0 and the method returns -1.
			if(!meun.endsWith("1") && meun.endsWith("2")){
				Key = 2;
			}
		}else{
			Key = select;
		}
		// Key 2 on a text field opens the input box; on the submit or return button the selected
		// index (2 or 3) is returned to the caller.
		if(Key==2){
			///0:姓名；1：身份证号码；2：“提交”按钮；3：“返回”按钮

			if(CommandList.getSelectIdx(commonlistFCMMain)==0){
				BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "FCMNameinput", SentenceExtraction.getSentenceByTitle(1575, "di_姓名", null), inputFCMStr[0], 0, 1, 20, 0, false);
			}else if(CommandList.getSelectIdx(commonlistFCMMain)==1){
				// The ID number field takes exactly 18 characters (minimum and maximum both 18),
				// unlike the name field's 1 to 20.
				BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "FCMIdinput", SentenceExtraction.getSentenceByTitle(1578, "di_身份证", null), inputFCMStr[1], 0, 18, 18, 3, false);
			}else{
				return CommandList.getSelectIdx(commonlistFCMMain);
			}
		}
		return -1;
	}

	public static void drawFCMMain(){
		// Input text is copied back only when it is not empty, so clearing a field in the input
		// box keeps the old value on screen.
		String str = BaseInput.getText("FCMNameinput");
		if(!str.equals("")){
			inputFCMStr[0]=str;
		}
		str = BaseInput.getText("FCMIdinput");
		if(!str.equals("")){
			inputFCMStr[1]=str;
		}

		// On platform 3 the input box is shown again every frame for the selected field, and its
		// text is always copied into inputFCMStr, empty or not.
		if(BaseExt.getCurPatForm()==3){
			inputFCMStr[0] = BaseInput.getText("FCMNameinput",inputFCMStr[0]);
			inputFCMStr[1] = BaseInput.getText("FCMIdinput",inputFCMStr[1]);

			byte idx = CommandList.getSelectIdx(commonlistFCMMain);
			if(idx==0){
				BaseInput.showText(1, "FCMNameinput", SentenceExtraction.getSentenceByTitle(1575, "di_姓名", null), inputFCMStr[0], 0, 1, 20, 0, false);
			}else if(idx==1){
				BaseInput.showText(1, "FCMIdinput", SentenceExtraction.getSentenceByTitle(1578, "di_身份证", null), inputFCMStr[1], 0, 18, 18, 3, false);
			}
		}
		final String[] comstr = {"FCMName","FCMId","sureFCM","returnFCM"};
		UtilAPI.drawBox(4, FCMMainBox[0], FCMMainBox[1], FCMMainBox[2], FCMMainBox[3]);
		UtilAPI.drawBox(5, FCMMainBox[0]+2, FCMMainBox[1]+2, FCMMainBox[2]-4, FCMMainBox[3]-8-UIHandler.BH-8);
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(FCMMainTipMessage, FCMMainBox[0]+10, FCMMainBox[1]+UIHandler.FontH, FCMMainBox[0]+10, FCMMainBox[1]+UIHandler.FontH, FCMMainBox[2]-10, FCMMainBox[3]);

		CommandList.draw(commonlistFCMMain, true, false);

		String[][] emptyStr = null;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1574, "di_姓", emptyStr),FCMMainBox[0] + 10, CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0]),0,UIHandler.SysFontColor[0]);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1584, "di_名", emptyStr)+"：",FCMMainBox[0] + 10+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1575, "di_姓名", emptyStr)), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0]),0,UIHandler.SysFontColor[0]);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1578, "di_身份证", emptyStr)+"：",FCMMainBox[0] + 10, CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[1]),0,UIHandler.SysFontColor[0]);
		BasePaint.drawLine(CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[0]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0])+UIHandler.FontH-2, CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[0])+FCMinput_w, CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0])+UIHandler.FontH-2);
		BasePaint.drawLine(CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[1]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[1])+UIHandler.FontH-2, CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[1])+FCMinput_w, CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[1])+UIHandler.FontH-2);

		inputCount++;
		if(CommandList.getSelectIdx(commonlistFCMMain)==0 || CommandList.getSelectIdx(commonlistFCMMain)==1){
			if(inputCount%40 < 20){
				if(inputCount>300){
					inputCount = 0;
				}
				byte idx = CommandList.getSelectIdx(commonlistFCMMain);
				// idx is 0 or 1 here, so comstr[idx] and inputFCMStr[idx] point to the same field.
				BasePaint.drawString("|", CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[idx])+BasePaint.getStringWidth(inputFCMStr[idx]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[idx]),0);
			}
		}
		UtilAPI.drawString(inputFCMStr[0], CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[0]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[0]),0,UIHandler.SysFontColor[0]);
		UtilAPI.drawString(inputFCMStr[1], CommandList.getGroupCmdPosX(commonlistFCMMain,comstr[1]), CommandList.getGroupCmdPosY(commonlistFCMMain,comstr[1]),0,UIHandler.SysFontColor[0]);
	}

	public static void initUserTreaty(String[] studyguide){
		LoginNew.treaty = studyguide;

		//创建组件
		final String up = "treaty_up";
		final String down="treaty_down";
		final String ret = "treaty_return";
		final String[] comStr = {up,down,ret};

		UserTreatyBox_W = (short) (newLoginCommon_W - (comLine_W*2));
		UserTreatyBox_H = (short) (newLoginCommon_H - 20);

		int temp_w = (UtilAPI.ComSecondUI_W - Little_BW * 4 - 10) / 3 ;

		CommandList.destroy("treaty", true);
		Command.newCmd(up, 28, 2612, 2612, "", Little_BW);
		Command.newCmd(down, 28, 2617, 2617, "", Little_BW);
		Command.newCmd(ret, 28, 4415, 4415, "", Little_BW);

		// Buttons are added only when the group is new (return value 0), so a repeat call does not
		// add them twice.
		if(CommandList.newCmdGroup("treaty") == 0){
			int temp_y = (newLoginCommon_Y + 10 + UserTreatyBox_H- 3) - Little_BH;
			CommandList.addGroupCmd("treaty", comStr[0], newLoginCommon_X + comLine_W + 5, temp_y);			//上
			CommandList.addGroupCmd("treaty", comStr[1], newLoginCommon_X + comLine_W + 5 + Little_BW + 10, temp_y);	//下
			CommandList.addGroupCmd("treaty", comStr[2], newLoginCommon_X + comLine_W + UserTreatyBox_W -Little_BW - 5, temp_y);	//返回
		}

		// The panel is sized for the page treatyPage still holds from before; the page is reset to
		// 0 only afterwards, so treaty must have at least treatyPage + 1 entries.
		resetUserTreatyPanel(LoginNew.treaty[treatyPage]);

		treaty_mainidx = 0;
		treatyPage = 0;
	}

	/**
	 * Rebuilds the scroll panel for one treaty page; its content height comes from wrapping the
	 * text at UserTreatyBox_W - 25 pixels.
	 */
	public static void resetUserTreatyPanel(String info){
		InfoPanel.destroy("treaty");
		InfoPanel.newInfoPanel("treaty", new short[]{(short) (newLoginCommon_X+comLine_W+5), (short) (newLoginCommon_Y+10+5), (short) (UserTreatyBox_W - 5), (short) (UserTreatyBox_H-20-Little_BH-5)});
		int infoPanelH = UtilAPI.getStringInRectHeight(info, UserTreatyBox_W - 25);
		InfoPanel.setSize("treaty",UserTreatyBox_W-25,infoPanelH);
	}
}
