package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class LoginNew {

/*共用变量*/
	//公用弹框的宽度与高度
	static int newLoginCommon_W=360;															//公用弹框的宽度
	static int newLoginCommon_H=240;															//公用弹框的高度
	static int newLoginCommon_X=(BaseUtil.getScreenW()-newLoginCommon_W)/2;						//公用弹框的X坐标
	static int newLoginCommon_Y=(BaseUtil.getScreenH()-newLoginCommon_H)/2;						//公用弹框的Y坐标


	

//新登录界面相关的注册的组变量
	static String comlistBegin="comlistbeginnewlogin";						//新登录主界面注册组
	static String channel_sessionId="";

//新登录主界面用到的变量
	public static String accountnew ="";										//获取的账号
	public static String passWordnew ="";									//获取的密码
	static String account_suffix="";										//账号后缀
	
	
	static boolean isRememberPassword=true;									//是否记住个人信息
	static boolean isGuestLogin;											//是否游客登录
	static boolean isReqPassport;											//是否已请求通行证登录

	static int comLine_W;													//单行的宽度
	static int inputW;														//单行输入框的宽度
	static int inputH;														//单行输入框的高度
	static int beginLineSpace;												//主界面单行间隔
	static int inputCount;													//输入光标闪烁计数
	static int scroll_H;
	static int BeginMainIdx;
	static int Big_BW;
	static int Big_BH;
	static int Small_BW;
	static int Small_BH;
    public static short []Bak_background_Y;

	//多账号类型的显示名与对应的账号后缀
	static String []multi_name;
	static String []multi_suffix;
	public static String multi_select_name;

	/**
	 * Builds the main login screen commands and picks the account type; multi_name and
	 * multi_suffix must stay the same length because a name's index selects its suffix.
	 */
	public static void initMultiAcountBegin()
	{
		if(Properties.getChannelId().startsWith("dangleY")==true)
		{
			multi_name = new String[]{"帝王号","当乐-乐乐号","当乐-用户名"};
			multi_suffix = new String[]{"gamebox","sgdangleyl","sgdangleyn"};
		}
		else
		{
			multi_name = new String[]{"三国号"};
			multi_suffix = new String[]{"gamebox"};
		}
		// With no remembered type the first entry is used; a remembered name only restores its
		// suffix when no suffix is set yet, and a name not in the list leaves the suffix
		// unchanged.
		if(multi_select_name==null||multi_select_name.equals(""))
		{
			multi_select_name=multi_name[0];
			setAccountSuffix(multi_suffix[0]);
		}
		else if(account_suffix.equals(""))
		{
			for(int i=0;i<multi_name.length;i++)
			{
				if(multi_name[i].equals(multi_select_name)==true)
				{
					setAccountSuffix(multi_suffix[i]);
					break;
				}
			}
		}
		
		scroll_H=UIHandler.FontH*4;
		
		int check_H = BaseRes.getResHeight(4466, 0);				//记住密码勾选框的高度
		int check_W = BaseRes.getResWidth(4466, 0);				//记住密码勾选框的宽度
		int mark_W = BaseRes.getResWidth(4420, 0);					//账号标识图的宽度
		inputH = BaseRes.getResHeight(4434, 0);						//单行输入框的高度
		
		int head_H = BaseRes.getResHeight(4464, 0);					//标题的高度
		// The input width leaves room for two line margins, the account mark icon and the width of
		// the "find password" text, plus 10 pixels of padding.
		inputW=newLoginCommon_W-comLine_W*2-mark_W-BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1554, "di_找回密码",null))-10;		//单行输入框的宽度
		
		// The leftover dialog height after the two titles, three input rows, the big button, the
		// checkbox and a small button is split into 9 equal gaps; integer division drops the
		// remainder, and a negative result would make the rows overlap.
		beginLineSpace=(newLoginCommon_H-head_H*2-inputH*3-Big_BH-check_H-Small_BH)/9;	
		
		String []cMark = new String[]{
				"beginAccountInput",
				"beginpasswordInput",
				"beginRemenberPassword",
				"beginlogin",
				"beginRegedit",
				"beginGuest",
				"beginSetting",
				"beginFindPassword",
				"beginQuitGame",
				"beginAccountSuffix"};
		
		String []cStr = new String[]{
				"",
				"",
				"记住密码",
				"登陆",
				"注册",
				"游客登录",
				"游戏设置",
				"找回密码",
				"退出游戏",
				""
				};
		
		short []cPicId = new short[]{
				-1,
				-1,
				-1,
				4398,
				4412,
				4410,
				6077,
				6079,
				6078,
				-1,
			};

		// The group is destroyed and rebuilt on every call, so calling this again re-lays out all
		// commands instead of adding duplicates.
		CommandList.destroy(comlistBegin, true);
		CommandList.newCmdGroup(comlistBegin);
		
		// The first input row sits one title and one input row below three gaps, because the
		// account suffix row (index 9) takes the slot above it.
		int com_y=newLoginCommon_Y + beginLineSpace*3 + head_H +inputH;
		
		// The order of cMark sets both the selection index and the layout; runMultiAcountBegin
		// relies on index 0 as account, 1 as password and the last entry as the account suffix.
		for(int i=0;i<cMark.length;i++)
		{
			if(i<2)
			{
				Command.newCmd(cMark[i],31,cPicId[i],cPicId[i],cStr[i],inputW);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-inputW-mark_W-5)/2+mark_W, com_y);
				com_y+=beginLineSpace+inputH;
			}
			else if(i==2)
			{
				Command.newCmd(cMark[i],check_W+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1554, "di_找回密码",null)),check_H);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-Big_BW)/2+10, com_y);
				com_y+=beginLineSpace+check_H;
			}
			else if(i==3)
			{
				Command.newCmd(cMark[i],29,cPicId[i],cPicId[i],cStr[i],Big_BW);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-Big_BW)/2, com_y);
				com_y+=beginLineSpace+Big_BH;
			}
			else if(i==4)
			{
				Command.newCmd(cMark[i],28,cPicId[i],cPicId[i],cStr[i],Small_BW);
				// The register and guest buttons sit on the same row, centred on the left and
				// right edges of the big login button, so com_y is not advanced after index 4.
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-Big_BW)/2-Small_BW/2, com_y);
			}
			else if(i==5)
			{
				Command.newCmd(cMark[i],28,cPicId[i],cPicId[i],cStr[i],Small_BW);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-Big_BW)/2+Big_BW-Small_BW/2, com_y);
				
				//右下角的三个图片按钮从屏幕底部向上排列
				com_y = BaseUtil.getScreenH()-10-((BaseRes.getResHeight(6077, 0)+6)*3);
				
			}
			else if(i==9)
			{
				Command.newCmd(cMark[i],31,cPicId[i],cPicId[i],cStr[i],inputW);
				CommandList.addGroupCmd(comlistBegin, cMark[i],newLoginCommon_X+(newLoginCommon_W-inputW-mark_W-5)/2+mark_W, newLoginCommon_Y + beginLineSpace*2 + head_H);
			}
			else
			{
				Command.newCmd(cMark[i],BaseRes.getResWidth(cPicId[i], 0),BaseRes.getResHeight(cPicId[i], 0));
				// Right-hand picture buttons are shifted up by how far the second background layer
				// sits above the screen bottom.
				CommandList.addGroupCmd(comlistBegin, cMark[i],BaseUtil.getScreenW()-BaseRes.getResWidth(cPicId[i], 0)-10,com_y-(UIHandler.SCREEN_H-Bak_background_Y[1]));
				com_y+=BaseRes.getResHeight(cPicId[i], 0)+6;
			}
		}
		
		initBeginCroll();
		
		BeginMainIdx=0;
		
		// Focus starts on the account field, moves to the password field when only an account is
		// known, and to the login button when both are filled.
		int selectIndex = 0;
		if(accountnew.equals("")==false)
		{
			if(passWordnew.equals(""))
			{
				selectIndex = 1;
			}
			else
			{
				selectIndex = 3;
			}
		}
		
		CommandList.setSelectIdx(comlistBegin, selectIndex);
	}
	public static int runMultiAcountBegin()
	{
		int begin_key = -1;
		// An empty input field never overwrites the stored account, so clearing the text box keeps
		// the previous value.
		String val = BaseInput.getText("beginAccountInput");
		if(val.equals("")==false)
		{
			accountnew = val ;
		}
		val = BaseInput.getText("beginpasswordInput");
		if(val.equals("")==false)
		{
			passWordnew =  val;
		}
		
		begin_key = UtilAPI.runButtonSelect();												//读取按钮的键值
		
		if(begin_key==0)
		{
			if(BeginMainIdx==0)
			{
				// On the last command (account suffix), key 2 is swallowed before the list runs.
				if(CommandList.getSelectIdx(comlistBegin)==(CommandList.getCmdNum(comlistBegin)-1))
				{
					if(BaseInput.isSingleKeyPressed(2)==true)
						BaseInput.clearState();
				}
			}
			// The list runs in mode 3 only while BeginMainIdx is 0; any other value uses mode 2.
			String cmdKey = CommandList.run(comlistBegin, (BeginMainIdx==0?3:2));
			// A returned key ending in "2" is treated as a confirm; one ending in "1" resets
			// BeginMainIdx to 0.
			if(cmdKey.endsWith("2"))
				begin_key=2;
			else if(cmdKey.endsWith("1"))
				BeginMainIdx=0;
			
			runBeginCroll();
		}
		if(begin_key==2 && BeginMainIdx==0)
		{
			if(CommandList.getSelectIdx(comlistBegin)==0)
			{
				BaseInput.showText("beginAccountInput", SentenceExtraction.getSentenceByTitle(1366, "di_账号",null), accountnew, 0, 3, 16, 3,false);
			}
			else if(CommandList.getSelectIdx(comlistBegin)==(CommandList.getCmdNum(comlistBegin)-1))
			{
				return 9;
			}
			else if(CommandList.getSelectIdx(comlistBegin)==1)
			{
				BaseInput.showText("beginpasswordInput", SentenceExtraction.getSentenceByTitle(1367, "di_密码",null), passWordnew, 0, 6, 12, 3,true);
			}
			else
			{
				return CommandList.getSelectIdx(comlistBegin);
			}
		}
		return -1;
	}
	
	public static void drawMultiAcountBegin()
	{
		int SmallH = BaseRes.getResHeight(4466, 0);
		int SmallW = BaseRes.getResWidth(4466, 0);
		
		UtilAPI.drawBox(13,newLoginCommon_X,newLoginCommon_Y,newLoginCommon_W,newLoginCommon_H);
		
		CommandList.draw(comlistBegin, true, false);
		
		int mark_W = BaseRes.getResWidth(4420, 0);
		int input_x,input_y;
		
		input_x=newLoginCommon_X+(newLoginCommon_W-inputW-mark_W-5)/2;
		input_y=CommandList.getGroupCmdPosY(comlistBegin, "beginAccountInput");
		BaseRes.drawPng(4420,input_x,input_y+3,0);
		
		input_x=newLoginCommon_X+(newLoginCommon_W-inputW-mark_W-5)/2;
		input_y=CommandList.getGroupCmdPosY(comlistBegin, "beginpasswordInput");
		BaseRes.drawPng(4416,input_x,input_y+3,0);
		
		input_x=CommandList.getGroupCmdPosX(comlistBegin, "beginAccountSuffix")-BaseRes.getResWidth(6303, 0);
		input_y=CommandList.getGroupCmdPosY(comlistBegin, "beginAccountSuffix")+(inputH-BaseRes.getResHeight(6303, 0))/2;
		BaseRes.drawPng(6303,input_x,input_y,0);
		
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		
		// The cursor blinks on a 40-frame cycle, shown for the first 20 frames; the counter is
		// reset past 300 so it never grows without bound.
		inputCount++;
		
		if(CommandList.getSelectIdx (comlistBegin) == 0 
				|| CommandList.getSelectIdx(comlistBegin)==1 )
		{
			if((inputCount % 40)<20)
			{
				if(inputCount >300)
				{
					inputCount = 0;
				}
				input_x=CommandList.getGroupCmdPosX(comlistBegin, "beginAccountInput")+5;
				String showPassWord="";
				if(CommandList.getSelectIdx(comlistBegin)==0)
				{
					showPassWord = accountnew;
				}
				else if(passWordnew.length()==0)
				{
					showPassWord ="";
				}
				else
				{
					// The password is always drawn as six asterisks whatever its length, so the
					// cursor position does not reveal how long it is.
					showPassWord ="******";
				}
				input_x+=BasePaint.getStringWidth(showPassWord);
				input_y=CommandList.getGroupCmdPosY(comlistBegin, (CommandList.getSelectIdx(comlistBegin)==0?"beginAccountInput":"beginpasswordInput"));
				BasePaint.drawString("|", input_x,
						input_y+(BaseRes.getResHeight(4434, 0)-BasePaint.getFontHeight())/2, 0);
			}
		}
		
		
		UtilAPI.drawString(accountnew, CommandList.getGroupCmdPosX(comlistBegin, "beginAccountInput")+5, 
														CommandList.getGroupCmdPosY(comlistBegin, "beginAccountInput")+(inputH-UIHandler.FontH)/2, 
														0, UIHandler.SysFontColor[0]);
		
		String showPassWord;
		if(passWordnew.length() <=0)
		{
			showPassWord = passWordnew;
		}
		else
		{
			showPassWord ="******";
		}
		
		UtilAPI.drawString(showPassWord, CommandList.getGroupCmdPosX(comlistBegin, "beginpasswordInput")+5, 
														CommandList.getGroupCmdPosY(comlistBegin, "beginpasswordInput")+(inputH-UIHandler.FontH)/2, 
														0, UIHandler.SysFontColor[0]);
		
		UtilAPI.drawString(multi_select_name, CommandList.getGroupCmdPosX(comlistBegin, "beginAccountSuffix")+5, 
														CommandList.getGroupCmdPosY(comlistBegin, "beginAccountSuffix")+(inputH-UIHandler.FontH)/2, 
														0, UIHandler.SysFontColor[0]);
		//绘制选中项
		BaseRes.drawPng(4466, CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword"), 
				CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword"),0);
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1555, "di_记住密码",null), 
				CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword")+SmallW+3, 
				CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword")-2, 0, (CommandList.getSelectIdx(comlistBegin)==2?0xff0000:
				UIHandler.SysFontColor[0]));
		drawBeginCroll ();
		// The tick is drawn over the empty checkbox, so it must come after the checkbox image.
		if(isRememberPassword==true)
		{
			BaseRes.drawPng(4465,CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword"), 
					CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword"),0);
		}
		
		short []cPicId = new short[]{
				-1,
				-1,
				-1,
				4398,
				4412,
				4410,
				6077,
				6079,
				6078
			};
		
		String []cMark = new String[]{
				"beginAccountInput",
				"beginpasswordInput",
				"beginRemenberPassword",
				"beginlogin",
				"beginRegedit",
				"beginGuest",
				"beginSetting",
				"beginFindPassword",
				"beginQuitGame",
				};
		
		// Only indices 6 to 8 are drawn here because they are the plain picture buttons; the
		// earlier commands are drawn by the command list or above.
		for(int i=6;i<cMark.length;i++)
		{
			BaseRes.drawPng(cPicId[i],CommandList.getGroupCmdPosX(comlistBegin, cMark[i]), CommandList.getGroupCmdPosY(comlistBegin, cMark[i]),0);
		}
	}

	public static void reqDemoTryPassportLogin()
	{
		isGuestLogin = true;
		String passportInfo;
		String params = "cType="+GameDef.getClientType()+"&cVersion="+GameDef.getVersion();
		passportInfo = "common/area/list.action?channelId="+GameDef.getChannel();
		passportInfo +="&source=diwang.sanguo";
		// The client parameters are always joined with a leading "&" so they append cleanly to the
		// query string.
		if(params!=null)
		{
			if(params.startsWith("&")==false)
				params = "&"+params;
			passportInfo+=(params);
		}
		passportInfo +="&gameKey=diwang.sanguo";
		// Guest login requests the area list with target ids that leave out 5, which the account
		// login request includes.
		PassportConn.addSendInfo(50, passportInfo+"&target=1,2,3,11,12,13,14,15,16,17,18,19,20,21,31,32,33,34,41,91");
	}

	//手动帐号登录。
	public static void reqPassportLogin()
	{
		// The guest flag is cleared before sending so later handling treats the reply as an
		// account login.
		isGuestLogin = false;
		isReqPassport = true;
		String params = "cType="+GameDef.getClientType()+"&cVersion="+GameDef.getVersion();
		PassportConn.addSendInfo(50, getAccountLoginInfo(channel_sessionId,accountnew,account_suffix,passWordnew,GameDef.getChannel(),
										"diwang.sanguo",params,"diwang.sanguo","1,2,3,5,11,12,13,14,15,16,17,18,19,20,21,31,32,33,34,41,91"));
	}
	
	
}
