package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class CityManager 
{
 
 
 private static long City_toTemLeftTime;						//坐城图腾剩余时间
 private static short City_totemId;											//坐城图腾id
 static long adjustValue;
 
 /**
  * 城主图腾菜单
  */
 private static short[] cityTotemReturnBtnPos;						//图腾功能返回按钮
 private static int cityTotem_mainIdx;										//图腾功能选择
 private static int curTotemItemSelectIdx;								//当前图腾选择idx
 private static short[] nowActiveTotemBtnPos;						//现激活图腾按钮
 private static short[] totemItemListBoxPos;							//图腾列表区域
 private static int totemItemH;													//图腾条目高
 private static short nowCheckCityTotemId;						//当前查看城池图腾ID
 private static long nowCheckTotemLeftTime;						//当前查看城池图腾剩余时间
 private static long nowCheckCityId;
 static int BW;														//图腾条目按钮宽
 private static boolean isReqCityTotemCtrl;						//是否是点击图腾控制请求
 private static boolean isReqCityTotemInfo;						//是否是点击城图腾信息请求
 /**
  * 图腾操作
  */
 private static short targetOpenToemId;
 private static short targetExtendTotemId;
 private static short targetOldTotemId;
 private static short targetNewTotemId;
 private static int status_totem_open;				//图腾激活
 private static int status_totem_extend;			//图腾延长
 private static int status_totem_change;			//图腾切换
 private static  int status_totem;					//图腾
 
  
 private static void drawTotemMain()
 {
	 // 画框
	 UIHandler.drawComSecondUI((short) 12042);	
	 //当前激活的图腾
	 if(!isReqCityTotemInfo)
	 {
		 String temp = SentenceExtraction.getSentenceByTitle(2613, "di_当前已激活的图腾", null);
		 int x = UtilAPI.ComSecondUI_X;
		 int y = UtilAPI.ComSecondUI_Y;
		 y += UtilAPI.getButtonHeight(9);
		 BasePaint.setFont(-1, 16);
		 x += 10;
		 y += 15;
		 UtilAPI.drawString(temp, x, y, 0, 0x33f999);
		 
		 x += 3;
		 y += BasePaint.getFontHeight();
		 y += 10;
		 
		 short rm = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTotemIcon(nowCheckCityTotemId), 0);
		 int rmW = BaseRes.getResWidth(rm, 0);
		 int rmH = BaseRes.getResHeight(rm, 0);
		 BaseRes.drawPng(rm, x, y, 0);
		 
		 temp = valneRen.data.City.getTotemName(nowCheckCityTotemId);
		 x += rmW;
		 x += 8;
		 UtilAPI.drawString(temp, x, y-1, 0, 0x33f999);
		 
		 if(valneRen.data.City.getTotemIdx(nowCheckCityTotemId)>=0)
		 {
			 temp = SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null);
			 // Left time is an absolute timestamp in ms, so the countdown is computed from the
			 // current time on every frame. Seconds are passed to secondToClockType.
			 temp += ("：" + UtilAPI.secondToClockType((nowCheckTotemLeftTime-PageMain.getCurTime())/1000));
			 UtilAPI.drawString(temp, x, y+rmH-BasePaint.getFontHeight()-3, 0, 0x33f999);
		 }
		 
		 BasePaint.resetDefaultFont();
		 
		 // 画图腾列表
		 UtilAPI.drawBox(5, totemItemListBoxPos[0], totemItemListBoxPos[1], totemItemListBoxPos[2], totemItemListBoxPos[3]);
		 short[] ids = valneRen.data.City.getTotemIds();
		 int totemNum = ItemList.getItemNum("ITEMLIST_CITY_TOTEM");
		 short[] rect = ItemList.getPosInfo("ITEMLIST_CITY_TOTEM");
		 x = rect[0];
		 y = rect[1];
		 int w = rect[2];
		 int h = rect[3];
		 int offY = rect[4];
		 // The scroll bar is drawn 3 px right of the list and padded 8 px above and below. The
		 // values are then restored, so the clip and items use the unpadded rect.
		 x += w;
		 x += 3;
		 y -= 8;
		 h += 16;
		 ItemList.drawScroll("ITEMLIST_CITY_TOTEM", x, y, h);
		 x -= w;
		 x -= 3;
		 y += 8;
		 h -= 16;
		 // The clip confines scrolled items to the list box. It is restored afterwards so later
		 // drawing isn't cut off.
		 int[] clip = BasePaint.getClip();
		 BasePaint.setClip(x, y, w, h);
		 for(int i=0;i<totemNum;++i)
		 {
			 int pos = ItemList.getItemPos("ITEMLIST_CITY_TOTEM", i);
			 int itemY = pos + y - offY;
			 // ids is indexed by the ItemList count, so totemNum must not exceed the length
			 // returned by getTotemIds.
			 drawTotemItem(x,itemY,w,totemItemH,ids[i],i);
			 // 选中框
			 if(i==curTotemItemSelectIdx)
				{
					UtilAPI.drawBox(3, x, itemY, w, totemItemH);
				}
		 }
		 BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		 // 激活按钮
		 if(nowActiveTotemBtnPos!=null && valneRen.data.City.getTotemIdx(nowCheckCityTotemId)>0)
		 {
			 x = nowActiveTotemBtnPos[0];
			 y = nowActiveTotemBtnPos[1];
			 w = nowActiveTotemBtnPos[2];
			 UtilAPI.drawButton(x, y, 8, w, 2579, cityTotem_mainIdx==2);
		 }
		 
	 }
	 // 返回按钮
	 if(cityTotemReturnBtnPos!=null)
		{
			int x = cityTotemReturnBtnPos[0];
			int y = cityTotemReturnBtnPos[1];
			int w = cityTotemReturnBtnPos[2];		
			UtilAPI.drawButton(x, y, 8, w, 2547, cityTotem_mainIdx==1);
		}
	
 }
 
 private static void drawTotemItem(int x,int y,int w,int h,short totemTypeId,int idx)
 {
	 String temp = valneRen.data.City.getTotemName(totemTypeId);
	 String desp = valneRen.data.City.getTotemDesc(totemTypeId);
	 int img = valneRen.data.City.getTotemIcon(totemTypeId);
	 //外框
	 UtilAPI.drawBox(5, x, y, w, h);
	 //图标
	 short rm = UtilAPI.getAsynchronousIcon(img, 0);
	 int rmW = BaseRes.getResWidth(rm, 0);
	 int rmH = BaseRes.getResHeight(rm, 0);
	 int iconX = x + 5;
	 int iconY = y + (h - rmH)/2;
		 BaseRes.drawPng(rm, iconX, iconY, 0);
	 
	 BasePaint.setFont(-1, 16);
	 int textX = iconX + rmW + 12;
	 UtilAPI.drawString(temp, textX, iconY + 1, 0, 0x339999);
	 int tempY = iconY + rmH - BasePaint.getFontHeight()-3;
	 UtilAPI.drawString(desp, textX, tempY, 0, 0xf9ff37);
	 BasePaint.resetDefaultFont();
	 
	 int btnX = x + w - BW - 15;
	 int btnY = y + (h - UtilAPI.getButtonHeight(8))/2;
	 //激活按钮
	boolean isSel = false;
	if(cityTotem_mainIdx==4 && curTotemItemSelectIdx==idx)
	{
		isSel=true;
	}
	// A non-positive id means the city has no totem. Every row then gets the activate label.
	// Otherwise the current totem's row and the other rows get different labels.
	if(nowCheckCityTotemId <= 0)
	{
		UtilAPI.drawButton(btnX, btnY, 8, BW, 3818, isSel);
	}
	else
	{
		if(nowCheckCityTotemId==totemTypeId)
			UtilAPI.drawButton(btnX, btnY, 8, BW, 2579, isSel);
		else
			UtilAPI.drawButton(btnX, btnY, 8, BW, 2548, isSel);
	}
	
 }
 
 
 /**
  * 检测图腾时效
  */
 private static void checkTotemTimeOut(long cityId,short cityTotemId,long totem_leftTime,boolean isMain)
 {
	 // A zero or negative left time means no totem is active and is never treated as expired. For
	 // example, with leftTime=5000 and curTime=6000 the difference is -1000, so the totem is
	 // cleared to id -1 and time 0.
	 if(totem_leftTime>0 && (totem_leftTime- PageMain.getCurTime())<=0)
	 {
		 //图腾失效了
		 if(valneRen.data.City.getIdx(cityId)>=0)
		 {
			valneRen.data.City.setCityTotemId(cityId, (short)-1);
			valneRen.data.City.setCityTotemLeftTime(cityId, 0L);
		 }
		 // Pushes the cleared state to every holder of totem info, not only the main screen. The
		 // main screen is rebuilt only when isMain is set.
		 resetAllCityTotemInfo(cityId, (short)-1,0L);
		 if(isMain)
			 initTotemMain();
	 }
 }
 /**
  * 激活图腾
  */
 private static void initOpenTotem(short totemId,long haveAmount,String cityName)
 {
	 targetOpenToemId = totemId;
	 // Only the player whose name matches the city owner gets the confirm dialog. Anyone else sees
	 // a notice, and status_totem is set to 0.
	 if(cityName!=null && cityName.equals(Role.getName()))
	 {
		 //激活城主图腾确认
		 String temp = SentenceExtraction.getSentenceByTitle(2614,"re_激活图腾说明",new String[][]{{"图腾名",valneRen.data.City.getTotemName(totemId)},{"数量",(haveAmount+"")}});
		 UtilAPI.initComBigTip(temp, 0);
		 status_totem_open = 1;
	 }
	 else
	 {
		 //只能由城主激活城池图腾
		 String temp = SentenceExtraction.getSentenceByTitle(2628,"di_城主激活图腾",null);
		 UtilAPI.initComTip(temp);
		 status_totem = 0;
	 }
 }
 
 private static int runOpenTotem()
 {
	 // Shared return convention of the run methods: -1 still running, 0 cancelled, 1 request sent.
	 int out = -1;
	 if(status_totem_open==1)
	 {
		 int comOut = UtilAPI.runComTip();
		 if(comOut==0)
		 {
			 //按下激活
			 reqCityTotemCtrl(nowCheckCityId, 1, targetOpenToemId, 0);
			 //初始化联网
			 String temp = SentenceExtraction.getSentenceByTitle(2404,"di_联网请求数据中",null);
			 UtilAPI.initComConnectTip(temp);			 
			 out = 1;
		 }
		 else if(comOut==1)
		 {
			 //取消激活
			 out = 0;
		 }
	 }
	 return out;
 }
 private static void drawOpenTotem()
 {
	 if(status_totem_open==1)
		{
		 UtilAPI.drawComTip();
		}
 }
 
 /**
  * 延长 图腾
  */
 private static void initExtendTotem(short totemId,long cost,long leftTime)
 {
	 targetExtendTotemId = totemId;
	 String totemName = valneRen.data.City.getTotemName(totemId);
	 String leftTimeStr = UtilAPI.secondToClockType((leftTime- PageMain.getCurTime())/1000);
	 
	 long min_have = Depot.getAmount(389L);
	 // Integer division gives the largest number of whole extensions the player can afford, e.g.
	 // 25 fragments at cost 10 gives 2. This is the upper bound of the adjust picker. A cost of 0
	 // throws ArithmeticException.
	 int min_may = (int) (min_have/cost);
	 String minTemp1 = SentenceExtraction.getSentenceByTitle(2618, "di_延长分钟", null);
	 String temp = SentenceExtraction.getSentenceByTitle(2612,"di_图腾",null)+"【"+totemName+"】"+SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)+leftTimeStr+"\n"
	 +SentenceExtraction.getSentenceByTitle(2616,"di_图腾碎片说明",null)+"\n"
	 +SentenceExtraction.getSentenceByTitle(2617,"re_延长图腾说明",new String[][]{{"数量",cost+""}});
	 
	 CountryManager.initAdjust(0L,min_may, temp, minTemp1);
	 status_totem_extend = 1;
 }
 private static int runExtendTotem()
 {
	 int out = -1;
	 if(status_totem_extend==1)
	 {
		 long comOut = CountryManager.runAdjust();
		 // In this file, -100 from runAdjust means cancel and any value of 0 or more means
		 // confirm. Other negative values keep the dialog running with out = -1.
		 if(comOut==-100)
		 {
			 //取消延长
			 out = 0;
		 }
		 else if(comOut>=0)
		 {
			 long adjustValue = CountryManager.adjustValue;
			 // The long adjust value is cast to int for the packet, so values above
			 // Integer.MAX_VALUE wrap.
			 reqCityTotemCtrl(nowCheckCityId, 2, targetExtendTotemId, (int)adjustValue);
			 String temp = SentenceExtraction.getSentenceByTitle(2404,"di_联网请求数据中",null);
			 UtilAPI.initComConnectTip(temp);
			 out = 1;
		 }
	 }
	 return out;
 }
 private static void drawExtendTotem()
 {
	 if(status_totem_extend==1)
		{
			CountryManager.drawAdjust();
		}
 }
 
 /**
  * 切换 图腾
  */
 private static void initChangeTotem(short totemId_1,short totemId_2,long leftTime)
 {
	 long timeLeft = leftTime - PageMain.getCurTime();
	 // A change is refused when the remaining time is below the safe limit. That also covers an
	 // expired totem, where timeLeft is negative. Both times are shown to the player as whole
	 // minutes, e.g. 90000 ms shows 1.
	 if(timeLeft<valneRen.data.City.getTotemChangeSafeTime())
	 {
		 String temp1 = (int)(timeLeft/1000/60)+"";
		 String temp2 = (int)(valneRen.data.City.getTotemChangeSafeTime()/1000/60)+"";
		 String temp = SentenceExtraction.getSentenceByTitle(2627,"re_切换图腾安全时限",new String[][]{{"时间1",temp1},{"时间2",temp2}});
		 UtilAPI.initComTip(temp);
		 status_totem = 0;
	 }
	 else
	 {
		 // Only the new id is sent with ctrlType 3. The old id is kept here but never transmitted.
		 targetOldTotemId = totemId_1;
		 targetNewTotemId = totemId_2;
		 String totemName1 = valneRen.data.City.getTotemName(totemId_1);
		 String totemName2 = valneRen.data.City.getTotemName(totemId_2);
		 String temp = SentenceExtraction.getSentenceByTitle(2615,"re_切换图腾说明",new String[][]{{"图腾名1",totemName1},{"图腾名2",totemName2}});
		 UtilAPI.initComBigTip(temp, 0);
		 status_totem_change = 1;
	 }
 }
 private static int runChangeTotem()
 {
	 int out = -1;
	 if(status_totem_change==1)
	 {
		 int comOut = UtilAPI.runComTip();
		 if(comOut==0)
		 {
			 //按下切换
			 reqCityTotemCtrl(nowCheckCityId, 3, targetNewTotemId, 0);
			 //初始化联网
			 String temp = SentenceExtraction.getSentenceByTitle(2404,"di_联网请求数据中",null);
			 UtilAPI.initComConnectTip(temp);			 
			 out = 1;
		 }
		 else if(comOut==1)
		 {
			 //取消切换
			 out = 0;
		 }
	 }
	 return out;
 }
 private static void drawChangeTotem()
 {
	 if(status_totem_change==1)
		{
		 UtilAPI.drawComTip();
		}
 }
 
 
/**
 * 请求城主图腾操作 城池id |ctrlType |totemId|adjustValue
 * ctrlType:1 激活 2 延长 3 切换
 */
public static void reqCityTotemCtrl(long cityId,int ctrlType,short totemId,int adjustValue)
{
	BaseIO.openDos("REQ_CITY_TOTEM_CTRL");
	BaseIO.writeLong("REQ_CITY_TOTEM_CTRL", cityId);
	BaseIO.writeInt("REQ_CITY_TOTEM_CTRL", ctrlType);
	BaseIO.writeShort("REQ_CITY_TOTEM_CTRL", totemId);
	// Only the extend request writes the amount. Activate (1) and change (3) callers pass 0, which
	// is dropped, so packets for those types are 4 bytes shorter.
	if(ctrlType==2)
	{
		//延长
		BaseIO.writeInt("REQ_CITY_TOTEM_CTRL", adjustValue);
	}
	byte[] out = BaseIO.dos2DataArray("REQ_CITY_TOTEM_CTRL");
	BaseIO.closeDos("REQ_CITY_TOTEM_CTRL");
	// Message 0x1335 carries cityId (long), ctrlType (int), totemId (short), and for ctrlType 2
	// only a trailing int adjustValue. The reply handler reads fields in a fixed order, so any
	// change here must match both sides.
	PacketBuffer.addSendPacket((short) 0x1335, out);
	isReqCityTotemCtrl = true;
}

public static void reqCityTotemCtrlResult(String data)
{
	// Field order of the reply: silent flag, reason text, result byte, then on success totem id,
	// expiry time and fragment count. Reading out of order corrupts every later field.
	boolean isSilent = BaseIO.readBoolean(data);
	String reason = BaseIO.readUTF(data);
	int actionOK = BaseIO.readByte(data);
	if(actionOK==1)
	{
		//成功
		short cityTotemId = BaseIO.readShort(data);
		long totem_leftTime = BaseIO.readLong(data);
		int roleMode_totemAmount = BaseIO.readInt(data);
		// Stores the player's remaining count of item 389 reported by the server, overwriting the
		// local amount rather than subtracting the cost here.
		Depot.setAmount(389L, roleMode_totemAmount);
		// The city cache is written only when this city is already loaded. The shared totem fields
		// below are reset either way, so screens that don't depend on the cache still update.
		if(valneRen.data.City.getIdx(nowCheckCityId)>=0)
		{
			valneRen.data.City.setCityTotemId(nowCheckCityId, cityTotemId);
			valneRen.data.City.setCityTotemLeftTime(nowCheckCityId, totem_leftTime);
		}
		resetAllCityTotemInfo(nowCheckCityId, cityTotemId,totem_leftTime);
		
		// Clears the waiting tip opened by initComConnectTip before rebuilding the totem screen.
		UtilAPI.isTip = false;
		initTotemMain();
		// A silent success shows no message. A failure always shows the reason and leaves the
		// screen and local state unchanged.
		if(!isSilent)
			UtilAPI.initComTip(reason);
	}
	else
	{
		//失败
		UtilAPI.initComTip(reason);
	}
}

 /**
  * 城池图腾信息
  */
public static void resetCityTotemInfo(short totemId,long leftTime)
 {
	 nowCheckCityTotemId = totemId;
	 nowCheckTotemLeftTime = leftTime;
 }
/**
 * 重置所有城池图腾信息
 */
public static void resetAllCityTotemInfo(long cityId,short totemId,long leftTime)
{
	resetCityTotemInfo(totemId, leftTime);
	resetComCityTotemInfo(totemId, leftTime);
	resetConnectCityTotem(cityId, totemId, leftTime);
	FriendManage.resetRoleCityTotem(cityId,totemId,leftTime);
	World.resetCityTotemInfo(cityId, totemId, leftTime);
}

public static void resetComCityTotemInfo(short totemId,long leftTime)
{
	City_totemId=totemId;
	City_toTemLeftTime = leftTime;
}     


/**
 * 请求城主图腾信息
 */
public static void reqCityTotemInfo(long cityId)
{
	BaseIO.openDos("REQ_CITY_TOTEM_INFO");
	BaseIO.writeLong("REQ_CITY_TOTEM_INFO",cityId);
	byte[] out = BaseIO.dos2DataArray("REQ_CITY_TOTEM_INFO");
	BaseIO.closeDos("REQ_CITY_TOTEM_INFO");
	PacketBuffer.addSendPacket((short) 0x1336, out);
	isReqCityTotemInfo = true;
}

public static void reqCityTotemInfoResult(String data)
{
	int haveInfo = BaseIO.readByte(data);
	if(haveInfo == 1)
	{
		//存在
		short totemId = BaseIO.readShort(data);
		long leftTime = BaseIO.readLong(data);
		if(valneRen.data.City.getIdx(nowCheckCityId)>=0)
		{
			valneRen.data.City.setCityTotemId(nowCheckCityId, totemId);
			valneRen.data.City.setCityTotemLeftTime(nowCheckCityId, leftTime);
		}
		resetAllCityTotemInfo(nowCheckCityId, totemId, leftTime);
		UtilAPI.isTip = false;
		initTotemMain();
	}
	// The flag is cleared whether or not info came back. With no info, the cached totem state is
	// left untouched.
	isReqCityTotemInfo = false;
}

static void drawManageExpleFief()
{
}

static void initManageExpleFief()
{
}

static int runManageExpleFief()
{
	return -1;
}


}
