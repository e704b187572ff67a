package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.Nine1API;
import valneRen.data.Player;
import valneRen.data.ResIdMapping;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Pps;
import valneRen.game.channel.TencentDT;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class LoginNew 
{
	static int newLoginCommon_H = 240;
	static int newLoginCommon_W = 360;
	
	public static short[] LoginPos;
	static long lastTime;
	static String lastLoginService; // 上次登录服务器
	
	static byte Lstatus;
	/**
	 * Computed once at class load from the screen size then, so the panel stays centred only if
	 * the screen size does not change later.
	 */
	static int  newLoginCommon_X = (BaseUtil.getScreenW()-LoginNew.newLoginCommon_W)/2;	
	static int  newLoginCommon_Y = (BaseUtil.getScreenH()-LoginNew.newLoginCommon_H)/2;
	static int  comLine_W;
	static String comlistLogin;
	static String LoginItemList;
	
	static long roleId;
	public static long roleHead; // 图片资源ID
	static String roleName;
	static byte Rolelevel;
	static String CountryName;
	static String currentService;
	static boolean isDrawSemp;
	static int LoginMainIdx;
	public static String accountnew="";
	public static String passWordnew ="";
	
	static int ActivitySelect;
	static String tempName;
	
	public static String[] annoice_id;
	public static String[] annoice_Content;
	static String[] annoice_title;
	static boolean isReqAccount;
	static boolean isBingTip;
	static String BingTip;
	
	static int Big_BW;
	static int Big_BH;
	static int Small_BW;
	static int Small_BH;
	static int LoginInfoStr_H;
	static int LoginRoleInfoBox_H;
	static int LoginLineSpace;
	static String LoginInfoStr;
	
	static String[] passwordUpdateInput;
	static String[] passwordUpdateValue;
	
	public static byte STATUS;
	
	static int runLoginMain()
	{
		if(UtilAPI.isTip)
		{
			int result = UtilAPI.runNewComTip();
			if(result>=0)
			{
				// In resource update state 6 a finished tip returns to the login screen and leaves
				// the tip flag set; in every other state the tip is closed.
				if(Lstatus==6)
					Lstatus = 1;
				else
				UtilAPI.setIsTip(false);
			}
		}
		else if(Lstatus==1)//登录
		{
			int result = runLogin();
			if(result==6)
			{  
				isDrawSemp = true;
				Lstatus = 2;
				
				initPassWordChange();
			}
			else if(result==3)
			{
				Lstatus = 3;
				initChooseRole();
			}
			else if(result==5)//绑定账号
			{	
				// Only these second channel ids handle binding locally; all others ask the server
				// for bind info behind a waiting tip.
				if(Properties.getChannelSecondId().startsWith("g139")||Properties.getChannelSecondId().startsWith("gamebox")||Properties.getChannelSecondId().startsWith("appstore"))
				{

					String bingPhone = Player.getBindingPhoneNum();
					//判断是否被绑定
					if(bingPhone!=null&&!bingPhone.equals(""))
					{ //进入解绑
						Account.initUnbinding();
						Lstatus = 14;
					}else //进入绑定号码界面
					{
						Account.initBinding();
						Lstatus = 13;
					}
					// Return -1 so the caller keeps this page running while the binding screens
					// are shown.
					return -1;
				}else
				{
					UtilAPI.initNewComTip((byte)1, 
							SentenceExtraction.getSentenceByTitle(1453, "di_联网绑定信息",null), (byte)0);
					reqBindInfo();
				}
			}
			else if(result==9)
			{
				Lstatus = 9;
				LoginNew.initActivityList();
			}
			else
				return result;
		}
		else if(Lstatus==2)//改密
		{
			int result = runPassWordChange();
			if(result==3)
			{
					Lstatus = 1;
					
					initPassWord();
					// Clear the three input boxes first, then reset the stored values, so old text
					// is not read back on the next open.
					for(int i=0;i<3;i++)
					{						
						BaseInput.clearText(passwordUpdateInput[i]); //清空passwordUpdateInput[i]文本信息
					}
				passwordUpdateValue = new String[]{"","",""};
			}
			else if(result==4)
			{
				// Checks run in this order and only the first failed one shows a tip; the state
				// moves to the confirm prompt (7) only when every check passes.
				if(passwordUpdateValue[0].equals(""))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1628, "di_提示有效密码",null),  (byte)0);
				else if(passwordUpdateValue[1].equals(""))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1539, "di_标题新密码",null), (byte)0);
				else if(passwordUpdateValue[2].equals(""))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1479, "di_提示二次密码",null), (byte)0);
				else if(!passwordUpdateValue[1].equals(passwordUpdateValue[2]))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1622, "di_提示重密不同",null), (byte)0);
				else if(passwordUpdateValue[1].length()<6)
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1481, "di_提示新密6位",null), (byte)0);
				else if(passwordUpdateValue[2].length()<6)
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1623, "di_提示重密6位",null), (byte)0);
				else if(!passwordUpdateValue[0].equals(passWordnew))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1629, "di_提示旧密有误",null), (byte)0);
				else if(BaseUtil.isDigitalOrEn(passwordUpdateValue[1])&&BaseUtil.isDigitalOrEn(passwordUpdateValue[1])&&BaseUtil.isDigitalOrEn(passwordUpdateValue[1]))
				{
					// State 7 waits on the confirm tip; a yes there sends the change request.
					Lstatus = 7;					
					UtilAPI.initNewComTip((byte)2, SentenceExtraction.getSentenceByTitle(1630, "di_提示确定更密",null), (byte)0);
					
				}
				else
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1621, "di_提示密码12位",null), (byte)0);
			}
			else
				return result;
		}
		else if(Lstatus==3)//选择角色
		{
			int result = runChooseRole();
			if(result==0)
			{
				Lstatus = 1;
				initLogin();
			}
			else return result;
		}
		else if(Lstatus==4)
		{
			int result = UIHandler.runNewIllu();
			if(result==0)
			{
				Lstatus = 1;
				
				initPassWord();
			}
			else
				return result;
		}
		else if(Lstatus == 13)//绑定账号
		{
			int result = Account.runBinding();
			if(result==0||result==1)
			{
				Lstatus = 1;
			}
			
		}
		else if(Lstatus == 5)
		{
			int result = UtilAPI.runNewComTip();
			if(result==0)
			{
				Login.reqClientUpdateAdr();
				Lstatus = 1;
			}
			else if(result==1)
			{
				Lstatus = 1;
			}
		}
		else if(Lstatus==6)//资源更新
		{
			runResourceUpdate();
		}
		else if(Lstatus==7)//修改密码确认提示
		{
			int result = UtilAPI.runNewComTip();
			if(result==0)
			{
				Lstatus = 2;
				// Sends old, new and repeated password; state stays 2 so the reply is handled on
				// the change screen.
				reqPasswordModify(accountnew, passwordUpdateValue[0], passwordUpdateValue[1], passwordUpdateValue[2]);				
				UtilAPI.initNewComTip((byte)1, SentenceExtraction.getSentenceByTitle(1610, "di_联网正修密码",null), (byte)0);
			}
			else if(result==1)
			{
				Lstatus = 2;
				initPassWordChange();
				
			}
		}
		else if(Lstatus==8)
		{
			if(UtilAPI.runNewComTip()==0)
			{
				Lstatus = 1;
				initLogin();
			}
		}
		else if(Lstatus==9)//公告列表
		{
			int result = runActivityList();
			if(result==0)
			{
				// Notices are cached by id; null content means it has not been fetched yet, so ask
				// the server instead of showing it.
				int idx = Login.getNoticeIdx(annoice_id, LoginNew.annoice_id[LoginNew.ActivitySelect]);
						
				if(LoginNew.annoice_Content[idx]==null)
				{
					 UtilAPI.initNewComTip((byte)1, 
							 SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",null), (byte)0);
					reqReadNotice(LoginNew.annoice_id[LoginNew.ActivitySelect]);
				}
				else
				{
					 Lstatus = 10;
					UIHandler.initNewIllu(LoginNew.annoice_Content[idx], 0);
				}
			}
			else if(result==4)
			{
				Lstatus = 1;
				LoginNew.initLogin();
			}
		}
		else if(Lstatus==10)//公告内容
		{
			int result = UIHandler.runNewIllu();
			if(result==0)
			{
				Lstatus =9 ;
				LoginNew.initActivityList();
			}
			else
				return result;
		}
		return -1;
	}
	
	static void drawLoginMain()
	{
		// isDrawSemp forces one frame of the login screen under a dim overlay (alpha 60) when
		// entering password change; other non-login states also draw over the dimmed login screen.
		if(isDrawSemp||Lstatus!=1)
		{
			isDrawSemp = false;
			drawLogin();
			BasePaint.fillAlphaRect(0, 60, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		 
		if(Lstatus==1) 
		{
			drawLogin();		
		}
		else if(Lstatus==2)
		{
			drawPassWordChange();
		}
		else if(Lstatus==3)
		{
			drawChooseRole();
		}
		else if(Lstatus==4)
		{
			UIHandler.drawNewIllu();
		}
		else if(Lstatus == 5)
		{
			UtilAPI.drawNewComTip();
		}
		else if(Lstatus==6)
		{
			drawResourceUpdate();
		}
		else if(Lstatus==7)
		{
			UtilAPI.drawNewComTip();
		}
		else if(Lstatus==8)
		{
			UtilAPI.drawNewComTip();
		}
		else if(Lstatus==9)
		{
			LoginNew.drawActivityList(14, 14);
		}
		else if(Lstatus==10)
		{
			UtilAPI.drawButton(
					(LoginNew.newLoginCommon_X+LoginNew.comLine_W), 
					(LoginNew.newLoginCommon_Y+10-UtilAPI.getButtonHeight(9)), 
					9, 
					LoginNew.newLoginCommon_W-(LoginNew.comLine_W*2), 2788, false);
			UIHandler.drawNewIllu();
		}
		else if(Lstatus == 13)
		{
			Account.drawBinding();
		}
		
		if(UtilAPI.isTip)
		{
			BasePaint.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			// A timeout message is swapped for a server error retry message before the tip is
			// drawn.
			if(UtilAPI.getTipString().equals(SentenceExtraction.getSentenceByTitle(1129, "di_联网超时",null)))
			{
				UtilAPI.setTipString(SentenceExtraction.getSentenceByTitle(1619, "di_提示服异重试",null));
			}
			UtilAPI.drawNewComTip();
		}
	}
	
	static void gotoLoginNext(int idx)
	{
		if(idx==0)//切换账号
		{
			LoginNew.STATUS = 1;
			LoginNew.initBeginMain();
			
			if (Properties.getChannelId().startsWith("pps")) {
				
				Pps.changeAccount();
			}
			else if (Properties.getChannelId().startsWith("txdt")){
				TencentDT.doTencentLogout();
			}
		}
		else if(idx==1)//密码管理
		{
			if(Properties.getChannelId().startsWith("Nine1"))
			{
				Nine1API.pageIndex();
			}
			else if(Properties.getChannelId().equals("nine1IOS"))
			{
				Nine1API.OnPlatForm();
			}
			else
			initPassWord();
		}
		else if(idx==2)//选择区服
		{
			LoginNew.STATUS = 5;
			setServiceExport((byte)0);
			initServiceMain();
		}
		else if(idx==4)//进入游戏
		{
			// Partition state 1 shows a maintenance tip and 2 a full server tip; any other value
			// logs in.
			if(partition_choosed_state==1)
				UtilAPI.initNewComTip((byte)0, partition_choosed_name+SentenceExtraction.getSentenceByTitle(1631, "di_提示区服维护",null), (byte)0);
			else if(partition_choosed_state==2)
				UtilAPI.initNewComTip((byte)0, partition_choosed_name+SentenceExtraction.getSentenceByTitle(1632, "di_提示区服人满",null), (byte)0);
			else
				LoginService();
		}
		else if(idx==6)
		{
			LoginNew.STATUS = 7;
			LoginNew.initPasswordMain();	
		}
		else if(idx==7)
		{			
			initLoginMain();
		}
		else if(idx==8)
		{
			if(partition_choosed_state==1)
				UtilAPI.initNewComTip((byte)0, partition_choosed_name+SentenceExtraction.getSentenceByTitle(1631, "di_提示区服维护",null), (byte)0);
			else if(partition_choosed_state==2)
				UtilAPI.initNewComTip((byte)0, partition_choosed_name+SentenceExtraction.getSentenceByTitle(1632, "di_提示区服人满",null), (byte)0);
			else if(tempName.equals(roleName))
			{
				LoginService();
			}
			else
			{
				Login.reqSelCharater(roleId);
			}
		}
	}
	

	static void initRoleData(long time, long roleid, int head, String lastService, String name,
			byte level, String country, String curService) {
		lastTime = time;
		lastLoginService = lastService;
		roleId = roleid;
		// Large UI on a screen of at least 800x480 uses mapped head resource ids; initLogin uses
		// the same test to size the box from that image.
		if(GameManager.getClientUiLevel()==1&&UIHandler.SCREEN_W>=800&&UIHandler.SCREEN_H>=480)
			roleHead = ResIdMapping.getMappingId((short)head);
		else
			roleHead = head;
		roleName = name;
		Rolelevel = level;
		CountryName = country;
		currentService = curService;
		// Only the first empty field in this chain is replaced with its placeholder text.
		if(roleName.equals(""))
		{
			roleName =SentenceExtraction.getSentenceByTitle(2043, "di_标题无",null); // "无";			
		}
		else if(CountryName.equals(""))
		{
			CountryName =SentenceExtraction.getSentenceByTitle(2043, "di_标题无",null); //"无";	
		}
		else if(currentService.equals(""))
		{
			currentService =SentenceExtraction.getSentenceByTitle(1580, "di_请选择",null); // "请选择";			
		}
	}

	
	static void initLogin()
	{
		LoginInfoStr = SentenceExtraction.getSentenceByTitle(2138, "di_您好",null)+",.";
		if(GameManager.getClientUiLevel()==1&&UIHandler.SCREEN_W>=800&&UIHandler.SCREEN_H>=480)
		{
			// Role box height is the head image height plus one text line on the large UI, else
			// six text lines.
			LoginRoleInfoBox_H = BaseRes.getResHeight((int)roleHead, 0) + UIHandler.FontH;
		}
		else
		{
			LoginRoleInfoBox_H = UIHandler.FontH*6;
		}
		LoginInfoStr_H = UtilAPI.getStringInRectHeight(LoginInfoStr, newLoginCommon_W-comLine_W*2+10);
		LoginLineSpace = 10;
		// Panel height covers the role box, both button rows, five text lines and six line gaps.
		initChangeCommonVar(newLoginCommon_W, LoginRoleInfoBox_H+Big_BH+Small_BH+UIHandler.FontH*5+LoginLineSpace*6);


		String[] cmdList = new String[]{"LoginChangeAccount","passwordmanager","loginchooseservice","loginChangeRole","loginEnterGame"};
		String[] Content = new String[]{"切换账号","密码管理","选择区服","角色切换","进入游戏"};
		short[] cmdIcon = new short[]{4405,4403,4409,4401,4399};
		// 这些渠道不显示密码管理
		if((Properties.getChannelId().startsWith("dangleY")&&!multi_select_name.equals("帝王号"))
				|| Properties.getChannelId().startsWith("tencent")
				|| (Properties.getChannelId().startsWith("XUCZB")&&!multi_select_name.equals("帝王号"))
				|| Properties.getChannelId().startsWith("jifengy")
				|| Properties.getChannelId().startsWith("appstoreTX")
				|| Properties.getChannelSecondId().startsWith("UCZBIOS")
				|| Properties.getChannelSecondId().startsWith("UCDWSGIOS")
				|| Properties.getChannelSecondId().startsWith("appstoreUCZBIOS")
				|| Properties.getChannelSecondId().startsWith("appstoreAppFame")
				|| Properties.getChannelId().startsWith("m360")
				|| Properties.getChannelId().startsWith("rx360")
				|| Properties.getChannelId().startsWith("baiduy")
				|| Properties.getChannelId().startsWith("txdt")
				|| Properties.getChannelSecondId().equals("facebook")
				|| Properties.getChannelSecondId().startsWith("zhangqu")
				|| Properties.getChannelId().startsWith("pps")
				){
			cmdList =  new String[]{"LoginChangeAccount","loginchooseservice","loginChangeRole","loginEnterGame"};
			Content = new String[]{"切换账号","选择区服","角色切换","进入游戏"}; 
			cmdIcon =new short[]{4405,4409,4401,4399};
		}else
		if(Properties.getChannelId().startsWith("tiantian") || Properties.getChannelId().startsWith("Qzone"))
		{
			cmdList =  new String[]{"loginchooseservice","loginChangeRole","loginEnterGame"};
			Content = new String[]{"选择区服","角色切换","进入游戏"};
			cmdIcon = new short[]{4409,4401,4399};
		}
				
		// Destroy before rebuilding so repeated calls do not add duplicate commands to the group.
		CommandList.destroy(comlistLogin, true);
		CommandList.newCmdGroup(comlistLogin);
		// Gap between small buttons, each drawn at 4/5 of Small_BW. With W=360, comLine_W=10, 5
		// commands and Small_BW=60: (360-20-4*48)/5 = 29.
		int dis = (LoginNew.newLoginCommon_W-comLine_W*2-(cmdList.length-1)*4*Small_BW/5)/cmdList.length;
		int x = LoginNew.newLoginCommon_X+comLine_W+dis;
		// The first row sits above the big button row, measured up from the panel bottom.
		int y = newLoginCommon_Y+newLoginCommon_H-Big_BH-Small_BH-LoginLineSpace*3-5;
		for(int i=0;i<cmdList.length;i++)
		{
			// All commands but the last are small buttons on one row.
			if(i<cmdList.length-1)
			{
				Command.newCmd(cmdList[i],28,cmdIcon[i],cmdIcon[i],Content[i], Small_BW*4/5);
				CommandList.addGroupCmd(comlistLogin, cmdList[i], x, y);
				x += Small_BW*4/5+dis;
			}
			else if(i==cmdList.length-1)
			{
				// 最后一个按钮单独居中放在下一行
				x = LoginNew.newLoginCommon_X+(LoginNew.newLoginCommon_W-Big_BW)/2;
				y += LoginLineSpace+Small_BH;
				Command.newCmd(cmdList[i],29,cmdIcon[i],cmdIcon[i],Content[i], Big_BW);
				CommandList.addGroupCmd(comlistLogin, cmdList[i], x, y);
			}
		}
		// The last command, enter game, is selected by default.
		CommandList.setSelectIdx(comlistLogin, CommandList.getCmdNum(comlistLogin)-1);
		
		
		ItemList.destroy(LoginItemList);
		LoginPos = new short[]{(short)(LoginNew.newLoginCommon_X+comLine_W),(short)(newLoginCommon_Y+LoginLineSpace),
				(short)(newLoginCommon_W-comLine_W*2+comLine_W),(short)(UIHandler.FontH*5+3)};
		int height = UIHandler.FontH-2;
		ItemList.newItemList(LoginItemList, LoginPos);
		ItemList.addItem(LoginItemList, height);
		// A bind tip wider than the box gets a double-height row so it can wrap to two lines.
		if(isBingTip&&BasePaint.getStringWidth(BingTip)>LoginPos[2]-5)
			ItemList.addItem(LoginItemList, height*2);
		ItemList.addItem(LoginItemList, height);
		ItemList.addItem(LoginItemList, height);
		annoice_title = null;
		// Clearing the titles before asking for the notice list keeps old titles from showing
		// until the reply arrives.
		reqNoticeList(1);
		isReqAccount = true;
		LoginMainIdx = 0;
	}

	public static int partition_choosed_state;
	public static String partition_choosed_name;
	public static String multi_select_name;
}
