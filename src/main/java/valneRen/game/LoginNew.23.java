package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.conn.PacketType;
import valneRen.conn.PassportConn;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;

public class LoginNew {

	/**
	 * 当前页面帐号
	*/
	public static String accountnew="";
	/**
	 * 当前页面密码
	*/
	public static String passWordnew="";
	static boolean isDrawAlph;
	/**
	 * 是否记住密码
	*/
	static boolean isRememberPassword=true;
	public static String multi_select_name;

	static byte Lstatus;
	static byte Bstatus;

	static String[] passwordUpdateInput;
	static String[] passwordUpdateValue;
	static void reqPasswordModify(String username,String oldPassword,String newPassword,String repeatPassword)
	{
		String args="system/user/password.action?username="+username+"&oldPassword="+oldPassword+"&newPassword="+newPassword+"&repeatPassword="+repeatPassword;
		PassportConn.addSendInfo(52,args);
	}
	
	public static void reqPasswordModifyResult(String result)
	{
		if(result.equals("1"))
		{
			//修改成功
			Lstatus=8;
			// All three password fields are cleared: the old password, the new one and the
			// repeated one.
			for(int i=0;i<3;i++)
			{
				BaseInput.clearText(passwordUpdateInput[i]);
			}
			//保存新密码并清空输入
			passWordnew=passwordUpdateValue[1];
			// Clearing the values after the new password is copied into passWordnew means a later
			// "remember password" save stores the changed password.
			passwordUpdateValue=new String[]{"","",""};
	
			UtilAPI.setIsTip(false);
			UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1524, "di_提示修密成功", (String[][])null), (byte)0);
		}else
		{
			UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1525, "di_提示修密失败", (String[][])null), (byte)0);
		}
	}
	
	
	
	 static void loginNotice(String session,String areaId)
	{
		String request="common/area/enter.action?session="+session+"&areaId="+areaId;
		PassportConn.addSendInfo(4, request);
	}
	
	 public static void reqBindInfo()
		{
			String args="system/user/bind.action?channelId="+GameDef.getChannel();
			PassportConn.addSendInfo(55, args);
		}
	public static void reqBindInfoResult(String result)
	{
		if(result.equals("-1"))
		{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1526, "di_提示获取失败", (String[][])null));
		}else
		{
			UtilAPI.setIsTip(false);
			Lstatus=4;
			UIHandler.initNewIllu(result, 0);
		}
	}
	/**重置密码 */
	public static void reqResetPassword()
	{
		String args="system/user/reset-password.action?channelId="+GameDef.getChannel();
		PassportConn.addSendInfo(56, args);
	}
	
	public static void reqResetPasswordResult(String result)
	{
		UtilAPI.setIsTip(false);
		if(result.equals("-1"))
		{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", (String[][])null));
		}else
		{
			Bstatus=3;
			UIHandler.initNewIllu(result, 0);
			isDrawAlph=true;
		}
	}

	static int ActivityPageLength;

	public static String[] annoice_id;

	public static int[] annoice_show;

	public static String[] annoice_start;

	public static String[] annoice_end;

	static String[] annoice_title;
	
	public static byte[] annoice_status;

	static int annoice_pagemax;

	static int annoice_curpage;
	/**
	 * 数量
	*/
	public static int annoice_num;
	public static int annoice_curItems;
	
	public static String[] annoice_Content;
	
	/**拉取服务器公告列表 */
	public static void reqNoticeList(int page)
	{
		String args="common/bulletin/list.action?session="+PassportConn.getCurPassportSessionId()+"&currentPage="+page+"&target=1,2,3,4,5,7,8,9,10,11,91";
		PassportConn.addSendInfo(57, args);
	}
	
	/**拉取服务器公告列表回复 */
	public static void reqNoticeListResult(String result)
	{
		String[] temp=ExtAPI.split(result, "`");
		
		// A negative numeric first field marks an error reply whose second field holds the
		// message; any other reply is the notice list itself.
		if(temp[0].startsWith("-")&&BaseUtil.intValue(temp[0])<0)
		{
			UtilAPI.initNewComTip((byte)0, temp[1], (byte)0);
			initBeginMain();
			
		}else
		{
			temp=ExtAPI.split(result,"\n");
			
			// The last line holds the paging fields and is not a notice, so only temp.length-1
			// rows are stored. A reply of four notice lines and one paging line gives 4 entries.
			ActivityPageLength=temp.length-1;
			annoice_id=new String[ActivityPageLength];
			annoice_show=new int[ActivityPageLength];
			annoice_start=new String[ActivityPageLength];
			annoice_end=new String[ActivityPageLength];
			annoice_title=new String[ActivityPageLength];
			annoice_Content=new String[ActivityPageLength];
			annoice_status=new byte[ActivityPageLength];
			for(int i=0;i<ActivityPageLength;i++)
			{
				String[] temp2=ExtAPI.split(temp[i], "`");
				
				// A row needs at least six fields; shorter rows become blank entries so every
				// index still lines up with the reply.
				if(temp2.length>5)
				{
					annoice_id[i]=temp2[0];
					if(BaseUtil.isDigital(temp2[1]))
					{
						annoice_show[i]=BaseUtil.intValue(temp2[1]);
					}
					
					annoice_start[i]=temp2[2];
					annoice_end[i]=temp2[3];
					annoice_title[i]=temp2[4];
					if(BaseUtil.isDigital(temp2[5]))
					{
						annoice_status[i]=(byte)BaseUtil.intValue(temp2[5]);
					}
				}else
				{
					annoice_id[i]="";
					annoice_show[i]=0;
					annoice_start[i]="";
					annoice_end[i]="";
					annoice_title[i]="";
					annoice_status[i]=0;
				}
			}
			
			//最后一行为分页信息
			temp=ExtAPI.split(temp[temp.length-1],"`");
			if(BaseUtil.isDigital(temp[0]))
			{
				annoice_num=BaseUtil.intValue(temp[0]);
			}
			if(BaseUtil.isDigital(temp[1]))
			{
				annoice_pagemax=BaseUtil.intValue(temp[1]);
			}
			if(BaseUtil.isDigital(temp[2]))
			{
				annoice_curItems=BaseUtil.intValue(temp[2]);
			}
			if(BaseUtil.isDigital(temp[3]))
			{
				annoice_curpage=BaseUtil.intValue(temp[3]);
			}
		}
		
	}
	
	public static void reqReadNotice(String bulletinId)
	{
		String args="common/bulletin/read.action?session="+PassportConn.getCurPassportSessionId()+"&bulletinId="+bulletinId+"&target=1,6,91";
		PassportConn.addSendInfo(58, args);
	}
	
	public static void reqReadNoticeResult(String result)
	{
		String[] temp=ExtAPI.split(result, "`");
		
		// Error replies use the same negative-first-field form as the notice list.
		if(temp[0].startsWith("-")&&BaseUtil.intValue(temp[0])<0)
		{
			UtilAPI.initNewComTip((byte)0,temp[1], (byte)0);
			
		}else
		{
			String[] data=ExtAPI.split(result, "`");
			
			String annoiceId=data[0];
			// The content is stored at the index of the id already held in annoice_id, so the list
			// reply must be processed before any read reply.
			int idx=Login.getNoticeIdx(annoice_id, annoiceId);
			
			annoice_Content[idx]=data[1];
			
			//切入公告阅读页面
			Lstatus=10;
			UIHandler.initNewIllu(annoice_Content[idx], 0);
			UtilAPI.setIsTip(false);
		}
	}
	
	/**
	 * 注册帐号协议
	 */
	public static String getAccountRegistInfo(String username,String password,String repeatPassword,String email,String channelId,String source,String requestId,String target,int quick)
	{
		String data="system/user/register.action?username="+username;
		
		data+="&password="+password;
			
		data+="&repeatPassword="+repeatPassword;
		
		data+="&channelId="+channelId;
        
		data+="&source="+source;
		
		data+="&quick="+quick;
		
		if(requestId!=null)
		{
			// requestId may arrive with or without its leading "&"; the check keeps exactly one
			// separator before it.
			data+=(requestId.startsWith("&")?requestId:("&"+requestId));
		}
		
		data+="&target="+target;
		
		return data;
	}
	
	/**
	 * 账号登陆协议
	 */
	public static String getAccountLoginInfo(String session,String username,String areaId,String password,String channelId,String source,String requestId,String load,String target)
	{
		// Only the username is URL-encoded here; the password, areaId and other values are
		// appended as they are given.
		username=BaseUtil.urlEncode(username);
	
		String data;
		
		// Without a session id the query starts straight at username, so no empty session
		// parameter is sent.
		if(session==null||session.equals(""))
			data="common/area/list.action?";
		else
			data="common/area/list.action?session="+session+"&";
		
		data+="username="+username;
		
		if(areaId!=null&&!areaId.equals(""))
		{
			// The area id is joined to the username with "@" inside the same parameter, so it sits
			// before the password field.
			data+="@"+areaId;
		}
		
		data+="&password="+password;
		
		data+="&channelId="+channelId;
					
		data+="&source="+source;
		
		
		
		if(requestId!=null)
		{
			data+=(requestId.startsWith("&")?requestId:("&"+requestId));
		}
		
		data+="&gameKey="+load;
		
		data+="&target="+target;
		
		return data;
	}
	/*****************转服**********************/
	//原服别名key
	static String shift_originKey;
	static String shift_targetKey;
	/**目标服别名key，可选择转服到的服别名*/
	static String[][] targetKey;
	
	static int[] shiftSer_idx;
	
	static long shiftSer_cID;
	
	static String server_title;
	
	/**
	 * 角色选择界面
	*/
	public static long[] preC_ids;
	public static String[] preC_Name;
	public static int[] preC_head;
	public static byte[] preC_level;
	public static String[] preC_countryNm;
	public static String[] preC_flag;
	
	
	public static void initShiftServer()
	{
		shiftSer_cID=-1;
		shift_targetKey=null;
		
	}
	public static void initSuccssShift(String title)
	{
		UtilAPI.initComBigTip(title, 0);
		UtilAPI.setTipIsAlph(false);
		UtilAPI.setIsTip(false);
	}
	public static void reqShiftServerRole(String targetSerName)
	{
		shift_originKey=targetSerName;
		
		String args="/getCharacterInfo?session="+PassportConn.getCurPassportSessionId()+
			"&channel="+GameDef.getChannel()+
			"&serverKey="+targetSerName;
		
		PassportConn.addSendInfo(101,args);
	}
	private static boolean hasShiftRoleData(String[] temp)
	{
		if(temp.length<2)
			return false;
		int players=BaseUtil.intValue(temp[1]);
		// The player count is bounded by the fields actually present: each player takes four
		// fields after the status and count, so with 14 fields at most (14-2)/4 = 3 players fit.
		if(players<0||players>(temp.length-2)/4)
			return false;
		int index=2+players*4;
		if(index>=temp.length)
			return false;
		int servers=BaseUtil.intValue(temp[index++]);
		// The server count must leave at least one field after the server names, because the
		// caller reads server_title from the field right after them.
		return servers>=0&&servers<=temp.length-index-1;
	}
	public static void reqShiftServerRoleResult(String result)
	{
		String[] temp=ExtAPI.split(result, "`");
		
		if(temp!=null&&temp.length>0)
		{
			if(temp[0].equals("1")&&hasShiftRoleData(temp))
			{
				int index=2;
				int Playernumber=BaseUtil.intValue(temp[1]);
				preC_ids=new long[Playernumber];
				preC_Name=new String[Playernumber];
				preC_head=new int[Playernumber];
				preC_level=new byte[Playernumber];
				preC_countryNm=new String[Playernumber];
				preC_flag=new String[Playernumber];
				for(int i=0;i<Playernumber;i++)
				{
					preC_ids[i]=BaseUtil.longValue(temp[index++]);
					
					preC_Name[i]=temp[index++];
					
					preC_level[i]=(byte)BaseUtil.intValue(temp[index++]);
					
					preC_head[i]=BaseUtil.intValue(temp[index++]);
					
					preC_countryNm[i]=null;
					preC_flag[i]=null;
					
				}
				
				int Servnumber=BaseUtil.intValue(temp[index++]);
				
				String[] serretri=new String[Servnumber];
				
				int newCount=0;
				
				for(int i=0;i<Servnumber;i++)
				{
					serretri[i]=temp[index++];
					
					// targetKey must already be filled before this reply arrives; only names found
					// in its third row are counted, so newCount can be smaller than Servnumber.
					for(int j=0;j<targetKey[2].length;j++)
					{
						if(serretri[i].equals(targetKey[2][j]))
						{
							newCount++;
							break;
						}
					}
				}
				
				// This first pass sizes shiftSer_idx exactly, so the second pass below fills every
				// slot without gaps or overflow.
				shiftSer_idx=new int[newCount];
				
				//只记录可转入的服务器在targetKey中的下标
				int k=0;
				for(int i=0;i<Servnumber;i++)
				{
					for(int j=0;j<targetKey[2].length;j++)
					{
						if(serretri[i].equals(targetKey[2][j]))
						{
							shiftSer_idx[k++]=j;
							break;
						}
					}
				}
				server_title=temp[index];

				initChallengeMain();
				STATUS=9;
				UtilAPI.setIsTip(false);
			}else
			{
				// A lone field, or a "1" status whose layout fails the check, carries no server
				// message, so the fixed failure sentence is shown instead of temp[1].
				if(temp.length==1||temp[0].equals("1"))
					UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1530, "di_提示转服失败", (String[][])null), (byte)0);
				else
					UtilAPI.initNewComTip((byte)0, temp[1], (byte)0);
				
				// The service page is only rebuilt when it is not already showing, so a repeated
				// failure leaves the current page as it is.
				if(STATUS!=5)
				{
					initServiceMain();
					setServiceExport((byte) 3);
					STATUS=5;
				}
			}
			
		}else
		{ 
			UtilAPI.initNewComTip((byte)0, SentenceExtraction.getSentenceByTitle(1530, "di_提示转服失败", (String[][])null), (byte)0);
			
			if(STATUS!=5)
			{
				initServiceMain();
				setServiceExport((byte) 3);
				STATUS=5;
			}
		}
	}
	/***************游戏内登陆*****************/
	public static byte STATUS;
	/**帐号登陆成功,无角色*/
	public static byte RESULT_ACCOUNTLOGIN_NOCHARACTOR;
	/**帐号登陆成功,无国家*/
	public static byte RESULT_ACCOUNTLOGIN_NOCOUNTRY;
	/**帐号登陆成功*/
	public static byte RESULT_ACCOUNTLOGIN_SUCCESS;
	public static byte RESULT_ACCOUNTLOGIN_FAIL_NO_ACCOUNT;
	public static byte RESULT_ACCOUNTLOGIN_FAIL_ERROR_PWD;
	public static byte RESULT_FAIL_FENGHAO;
	public static byte RESULT_FAIL_MAXONLINE;
	public static byte RESULT_FAIL_NOTSHIFTSERVER;
	public static byte RESULT_FAIL_NEEDCODE;
	
	/**请求游戏socket连接*/
	static void reqGameLogin()
	{
		PacketBuffer.addSendPacket((short) 4097,PacketType.getAccountLoginData(
				accountnew, 
				PassportConn.getCurPassportSessionId()));
	}

	public static void invokeAccountLoginResult(byte[] content)
	{
		BaseIO.openDis(content, "accountLogin");
		byte result=BaseIO.readByte("accountLogin");
		long sessionID=BaseIO.readLong("accountLogin");

		UtilAPI.setIsTip(false);
		
		if(result==RESULT_FAIL_MAXONLINE)
		{
			//爆满强制退出
			PageMain.initExit(-2);
			
		}else if(result==RESULT_ACCOUNTLOGIN_SUCCESS)
		{
			
			PacketBuffer.addSendPacket((short) 4100, getGameLoginData());
			
			// The password is saved only when the remember option is on; otherwise an empty string
			// is stored in its place.
			Player.saveAccount(accountnew,(isRememberPassword?passWordnew:""), multi_select_name,isRememberPassword);
			
		}else if(result==RESULT_ACCOUNTLOGIN_NOCHARACTOR)
		{
			
			Player.saveAccount(accountnew,(isRememberPassword?passWordnew:""), multi_select_name,isRememberPassword);
			// This reply carries country data after the session id, so initSystemCountry reads
			// from the same open stream before it is closed at the end of this method.
			PacketBuffer.setsessionID(sessionID);
			
			initSystemCountry("accountLogin");
		}else if(result==RESULT_ACCOUNTLOGIN_NOCOUNTRY)
		{
			setCountryChooseExport((byte) 1);
			UtilAPI.initNewComTip((byte)1, SentenceExtraction.getSentenceByTitle(1594, "di_国家数据", (String[][])null), (byte)0);
			reqNormalCountry(1, 3);
			
		}else if(result==RESULT_ACCOUNTLOGIN_FAIL_NO_ACCOUNT)
		{
			UtilAPI.initNewComTip((byte) 0, Login.tips[8], (byte) 0);
		}else if(result==RESULT_ACCOUNTLOGIN_FAIL_ERROR_PWD)
		{	UtilAPI.initNewComTip((byte) 0,Login.tips[9], (byte)0);
		}else if(result==RESULT_FAIL_NOTSHIFTSERVER)
		{
			// Only this result carries a trailing text message; the other results read nothing
			// past the session id.
			UtilAPI.initNewComTip((byte)0, BaseIO.readUTF("accountLogin"),(byte)0);
		}else if(result==RESULT_FAIL_NEEDCODE)
		{
			//需要验证码时不提示
		}else if(result==RESULT_FAIL_FENGHAO)
		{
			UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(2707, "di_登录封号提示", (String[][])null), (byte)0);
		}else
		{
			UtilAPI.initNewComTip((byte) 0, Login.tips[10], (byte)0);
		}
		
		// Every branch falls through to here, so the stream opened at the top is always closed,
		// including after the country data has been read.
		BaseIO.closeDis("accountLogin");
	}

	
	static byte[] getGameLoginData()
	{
		BaseIO.openDos("gameLogin");
		// The game login body is a single long set to -1.
		BaseIO.writeLong("gameLogin", -1);
		byte[] requestParam =BaseIO.dos2DataArray("gameLogin");
		BaseIO.closeDos("gameLogin");
		
		return requestParam;
	}

	
	
	static long[][] systemCountryIds;

	static String[][] systemCountryFlag;

	static String[][] systemCountryNames;

	static String[][] systemCountryKings;
	/**
	 * 等级
	*/
	static byte[][] systemCountryLevels;

	static int[][] systemCountryCityNum;
	
	/**
	 * 国家选择界面
	 * @param handle
	 */
	static void initSystemCountry(String handle) 
	{
		systemCountryIds = new long[2][];
		systemCountryFlag = new String[2][];
		systemCountryNames = new String[2][];
		systemCountryKings = new String[2][];
		systemCountryLevels = new byte[2][];
		systemCountryCityNum = new int[2][];
		
		
		// The stream holds two groups of countries one after another, each starting with a
		// one-byte count and then, for each country, an id, a name, a flag, a king, a level and a
		// short city count, in that order.
		for (int i = 0; i < 2; i++) 
		{
			// The count is a signed byte; a negative value would make the array allocation throw.
			byte size = BaseIO.readByte(handle);
			systemCountryIds[i] = new long[size];
			systemCountryFlag[i] = new String[size];
			systemCountryNames[i] = new String[size];
			systemCountryKings[i] = new String[size];
			systemCountryLevels[i] = new byte[size];
			systemCountryCityNum[i] = new int[size];
			
			for (int j = 0; j < size; j++) 
			{
				systemCountryIds[i][j] = BaseIO.readLong(handle);
				systemCountryNames[i][j] = BaseIO.readUTF(handle);
				systemCountryFlag[i][j] = BaseIO.readUTF(handle);
				systemCountryKings[i][j] = BaseIO.readUTF(handle);
				systemCountryLevels[i][j] = BaseIO.readByte(handle);
				systemCountryCityNum[i][j] = BaseIO.readShort(handle);
			}
		}
		
	}

	
	
	static String[] alliance_CountryNames;

	static long[] alliance_CountryId;

	static String[] alliance_CountryFlags;

	static String[] alliance_KingNames;

	static byte[] alliance_KingLevel;

	static short[] alliance_CityNums;
	
	static short[] page_Alliance;
	/**
	 * 请求默认国家列表
	 * @param tag 1表示默认国家数据
	 * @param page 请求第几页
	 */
	static void reqNormalCountry(int tag,int page) 
	{
		BaseIO.openDos("reqNormalCountry");
		BaseIO.writeShort("reqNormalCountry", (short) tag);
		BaseIO.writeByte("reqNormalCountry", (byte) page);
		byte[] sessionid =BaseIO.dos2DataArray("reqNormalCountry");
		BaseIO.closeDos("reqNormalCountry");
		PacketBuffer.addSendPacket((short) 5158, sessionid);
	}
	
	/***
	 * 默认国家数据
	*/
	public static void reqNormalCountryResult(String handle)
	{
		// The country type byte must be read before the list, because CountryManager reads the
		// rest of the same stream.
		byte countryType= BaseIO.readByte(handle);
		
		CountryManager.flushAllianceCountryList(1, handle);
		
		initCountryBaseInfo(countryType);
		
		UtilAPI.setIsTip(false);
		STATUS=6;
		
		initCountryMain();
	}

	
	/**
	 * 复制默认国家列表（CountryManager中下标1的数据）
	 */
	static void initCountryBaseInfo(int countryType) {
		
		// page_Alliance shares the CountryManager array rather than holding a copy, while the
		// other fields are copied element by element.
		page_Alliance=CountryManager.page_Alliance[1];
		alliance_CountryNames=new String[CountryManager.alliance_CountryId[1].length];
		alliance_CountryId=new long[CountryManager.alliance_CountryId[1].length];
		alliance_CountryFlags=new String[CountryManager.alliance_CountryFlags[1].length];
		alliance_KingNames=new String[CountryManager.alliance_KingNames[1].length];
		alliance_KingLevel=new byte[CountryManager.alliance_KingLevel[1].length];
		alliance_CityNums=new short[CountryManager.alliance_CityNums[1].length];
		
		// The loop runs over the id list, so every other source list must be at least as long as
		// it.
		for(int i=0;i<CountryManager.alliance_CountryId[1].length;i++)
		{
			alliance_CountryNames[i]=CountryManager.alliance_CountryNames[1][i];
			alliance_CountryId[i]=CountryManager.alliance_CountryId[1][i];
			alliance_CountryFlags[i]=CountryManager.alliance_CountryFlags[1][i];
			alliance_KingNames[i]=CountryManager.alliance_KingNames[1][i];
			alliance_KingLevel[i]=CountryManager.alliance_KingLevel[1][i];
			alliance_CityNums[i]=CountryManager.alliance_CityNums[1][i];
		}
	}

	/**
	 *  @param countryId 国家id
	 * @param playerName 城主名字，为null时按国家id查询
	 */
	public static void reqCountryInfo(long countryId, String playerName,int tag) 
	{	
		BaseIO.openDos("reqCountryInfo");
		
		// A leading byte selects the lookup mode: 0 is followed by a long country id, 1 by the
		// player name. The tag byte always comes last.
		if (playerName == null) {
			BaseIO.writeByte("reqCountryInfo", (byte) 0);
			BaseIO.writeLong("reqCountryInfo", countryId);
		} else {
			BaseIO.writeByte("reqCountryInfo", (byte) 1);
			BaseIO.writeUTF("reqCountryInfo", playerName);
		}
		BaseIO.writeByte("reqCountryInfo", (byte) tag);
		
		byte[] sessionid =BaseIO.dos2DataArray("reqCountryInfo");
		BaseIO.closeDos("reqCountryInfo");
		
		PacketBuffer.addSendPacket((short) 4106, sessionid);
	
	}
}
