package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class CountryManager {

	static int status;
	static int BH = UtilAPI.getButtonHeight(8);
	public static byte changeStatus;// 改变弹出
	public static byte createStatus;// 建国弹出
	
	public static short[] SecondContPos;
	
	static long country_battle;
	static long country_minsheng;
	static String country_declaration;
	static String country_flag;
	static String country_king;
	static int country_memNum;
	static byte reqCountry;
	static String country_name;
	static int country_cityNum=0;
	static int country_rate;
	static int country_rank;
	static int country_tech;
	static String country_scale;
	public static boolean isReqPrepare;
	public static byte prepareMemType;
	static int countryJoinSet;//军团申请设置
	
	static int exchangeCountryGoldNeed;
	public static boolean isReqRecruitArmy;
	static boolean isReqReputation;
	static boolean isReqZhanGong;
	static int newCountryApplyNum;
	static String newCountryEnnounce;
	static long newCountryId;
	static String newCountryFlagTitle;
	static long newCountrycapitalId;
	static String newCountrycapitalName;
	static short newCountrycapitalCoorX;
	static short newCountrycapitalCoorY;
	static int newCountryRoleNum;
	static short[][] newCountryItems;
	static String newCountryKingName;
	static String newCountryName;
	static long newCountryToTime;
	static boolean newCountryIsSelf;
	static int tempcountryJoinSet;//军阶申请设置
	static long[] corpRoleFigCredits;//战功
	static long[] corpRoleHonors;//声望
	static String[][] corpRoleNames;
	static long[][] corpRoleIds;
	static byte[][] corpRoleSexs;
	static byte[][] corpRoleDuty;
	static byte[][] corpRoleLevel;
	static short[][] page_CorpRoleList;
	static String[] corpReqRoleNames;
	static long[] corpReqRoleIds;
	static byte[] corpReqRoleSexs;
	static byte[] corpReqRoleLevel;
	static short[] page_CorpReqRoleList;
	static long[][] alliance_CountryId;
	
	private static long ArmyId;
	static int FontH;
	static int ReqctrlType;

	static byte armyMember_labelidx;
	static void flushCorpRoleList(String pkt) {
		Country.setCorpsMemNum(BaseIO.readShort(pkt));
		Country.setCorpsMemMax(BaseIO.readShort(pkt));
		if(corpRoleNames ==null){
			// Each corp-role array has two slots, one per member-list page index. Index 0 pairs
			// with corpRoleHonors and any other index with corpRoleFigCredits.
			page_CorpRoleList = new short[2][2];
			corpRoleNames = new String[2][];
			corpRoleIds = new long[2][];
			corpRoleSexs = new byte[2][];
			corpRoleLevel = new byte[2][];
			corpRoleDuty = new byte[2][];
		}
		// The page index comes from the packet and is used directly as an array subscript, so only
		// 0 or 1 fit the two-slot arrays.
		byte index = BaseIO.readByte(pkt);
		page_CorpRoleList[index][0] = BaseIO.readShort(pkt);
		page_CorpRoleList[index][1] = BaseIO.readShort(pkt);

		// The count is a signed byte, so the packet can describe at most 127 entries per page.
		byte count = BaseIO.readByte(pkt);
		corpRoleNames[index] = new String[count];
		corpRoleIds[index] = new long[count];
		corpRoleSexs[index] = new byte[count];
		corpRoleLevel[index] = new byte[count];
		corpRoleDuty[index] = new byte[count];
		// Only the honour or credit array matching this index is replaced. The other keeps the
		// values from its last load.
		if(index==0)
			corpRoleHonors = new long[count];
		else
			corpRoleFigCredits = new long[count];
		for (int i = 0; i < count; i++) {
			corpRoleNames[index][i] = BaseIO.readUTF(pkt);
			// An empty name marks an entry the packet carries no further fields for. Reading them
			// anyway would shift every later field out of step.
			if(corpRoleNames[index][i].equals("")){
				continue;
			}
			corpRoleIds[index][i] = BaseIO.readLong(pkt);
			corpRoleSexs[index][i] = BaseIO.readByte(pkt);
			corpRoleLevel[index][i] = BaseIO.readByte(pkt);
			corpRoleDuty[index][i] = BaseIO.readByte(pkt);
			if(index==0)
				corpRoleHonors[i] = BaseIO.readLong(pkt);
			else
				corpRoleFigCredits[i] = BaseIO.readLong(pkt);
		}
		
		// The "armymember" list is rebuilt only when the refreshed page is the one currently
		// shown. Other pages update their data silently.
		if(index==armyMember_labelidx){
			//刷新一下列表
			int itemHeight = (FontH+3)*2;
			// Rows are two text lines plus padding, but never shorter than 50. For example, FontH
			// 20 gives (20+3)*2 = 46, which is raised to 50.
			if(itemHeight<50)itemHeight=50;
			ItemList.destroy("armymember");
			// The list height leaves room below it for two buttons and a 10-pixel gap.
			ItemList.newItemList("armymember", new short[]{SecondContPos[0],SecondContPos[1],SecondContPos[2],(short) (SecondContPos[3]-10-BH*2)});
			for(int i=0;i<corpRoleNames[index].length;i++){
				ItemList.addItem("armymember", itemHeight);
			}
		}
		
		// Clearing the pending flag lets the matching page be requested again.
		if(index==0){
			isReqReputation = false;
		}else if(index==1){
			isReqZhanGong = false;
		}
	}
	static byte allyStatus;

	static void reqCountryCorpRoleList(int index,int type) {
		BaseIO.openDos("reqCountryCorpRoleList");
		BaseIO.writeByte("reqCountryCorpRoleList", (byte)index);
		BaseIO.writeShort("reqCountryCorpRoleList", (short)type);
		byte[] data = BaseIO.dos2DataArray("reqCountryCorpRoleList");
		BaseIO.closeDos("reqCountryCorpRoleList");
		PacketBuffer.addSendPacket((short) 5174, data);
	}

	public static void reqCountryCorpRoleListResult(String pkt) {
		// This status byte is a leading field of its own. flushCorpRoleList then reads its own
		// page index after it.
		byte index = BaseIO.readByte(pkt);
		if(index==0){
			flushCorpRoleList(pkt);
		}else{
			status = 0;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
					589, "di_提示军团不在", null));
		}
	}

	static void destroyCorpReqRoleList() {
		page_CorpReqRoleList = null;
		corpReqRoleNames = null;
		corpReqRoleIds = null;
		corpReqRoleSexs = null;
		corpReqRoleLevel = null;
		isReqRecruitArmy = false;
	}
	
	static void flushCorpReqRoleList(String pkt) {
		page_CorpReqRoleList = new short[] { BaseIO.readShort(pkt),
				BaseIO.readShort(pkt) };
		byte count = BaseIO.readByte(pkt);
		corpReqRoleNames = new String[count];
		corpReqRoleIds = new long[count];
		corpReqRoleSexs = new byte[count];
		corpReqRoleLevel = new byte[count];
		for (int i = 0; i < count; i++) {
			corpReqRoleNames[i] = BaseIO.readUTF(pkt);
			// An empty requester name marks an empty slot. Its id is set to -1 so the slot can be
			// told apart from a real role.
			if(corpReqRoleNames[i].equals(""))
			{
				corpReqRoleIds[i] = -1;
				continue;
			}
			corpReqRoleIds[i] = BaseIO.readLong(pkt);
			corpReqRoleSexs[i] = BaseIO.readByte(pkt);
			corpReqRoleLevel[i] = BaseIO.readByte(pkt);
		}
		isReqRecruitArmy = false;
		
		ItemList.delAllItem("recruit");
		// One list row is created per slot, including the empty ones, so row positions stay
		// aligned with the array indices.
		for(int i=0;i<corpReqRoleNames.length;i++)
			ItemList.addItem("recruit", FontH+6);
		ItemList.setFocus("recruit", 0);
	}

	static void reqCountryCorpReqList(int index) {
		BaseIO.openDos("ReqCountryCorpReqList");
		BaseIO.writeShort("ReqCountryCorpReqList", (short)index);
		byte[] data = BaseIO.dos2DataArray("ReqCountryCorpReqList");
		BaseIO.closeDos("ReqCountryCorpReqList");
		PacketBuffer.addSendPacket((short) 5176, data);
	}

	public static void reqCountryCorpReqListResult(String pkt) {
		byte suc = BaseIO.readByte(pkt);
		if (suc == 0) {
			byte type = BaseIO.readByte(pkt);
			countryJoinSet = type;
			// The server's join setting is stored reversed through this table: 0→2, 1→1, 2→0. Any
			// value outside 0..2 throws.
			byte[] sets = new byte[] { 2, 1, 0 };
			type = sets[type];
			countryJoinSet = type;
			flushCorpReqRoleList(pkt);
		}
	}

	static void reqCountryCorpMemCtrl(long id, int ctrlType, long roleId,
			long targetRoleId, int dutyId, int from, int section) {
		// The control type is remembered so the reply handler can tell a dissolve (3) from a plain
		// leave.
		ReqctrlType = ctrlType;
		BaseIO.openDos("reqCountryCorpMemCtrl");
		BaseIO.writeLong("reqCountryCorpMemCtrl", id);
		BaseIO.writeByte("reqCountryCorpMemCtrl", (byte)ctrlType);
		BaseIO.writeLong("reqCountryCorpMemCtrl", roleId);
		BaseIO.writeLong("reqCountryCorpMemCtrl", targetRoleId);
		BaseIO.writeShort("reqCountryCorpMemCtrl", (short)dutyId);
		BaseIO.writeShort("reqCountryCorpMemCtrl", (short)from);
		BaseIO.writeShort("reqCountryCorpMemCtrl", (short)section);
		byte[] data = BaseIO.dos2DataArray("reqCountryCorpMemCtrl");
		BaseIO.closeDos("reqCountryCorpMemCtrl");
		PacketBuffer.addSendPacket((short) 5178, data);
	}

	public static void reqCountryCorpMemCtrlResult(String pkt) {
		byte suc = BaseIO.readByte(pkt);
		String msg = BaseIO.readUTF(pkt);
		if (suc == 0) {
			byte type = BaseIO.readByte(pkt);
			// After leaving or dissolving, the corps id is reset to -1 and the tabs are rebuilt
			// for the no-army state.
			if (type == 1) {//退出
				Country.setCurCountryCorpsId(-1);
				ArmyId = Country.getCurCountryCorpsId();
				if(ReqctrlType==3){//解散
					initTabNoArmy();
				}
				// This runs for every type-1 reply, including after initTabNoArmy on a dissolve.
				initTabArmyNative();
			}else{
				boolean flag = BaseIO.readBoolean(pkt);
				if (flag) {
					Country.flushCorpInfo(pkt);
					flushSubHeadInfo(pkt);
				}
				type = BaseIO.readByte(pkt);
				// Bit 2 means both member pages follow in the packet, one after the other, each
				// with its own index byte.
				if ((type & 2) == 2) {
					flushCorpRoleList(pkt);
					flushCorpRoleList(pkt);
				}
				// Bit 4 means a requester list follows the member pages.
				if ((type & 4) == 4) {
					flushCorpReqRoleList(pkt);
				}
			}
			
			// The shown member page index is flipped after every successful control, and the list
			// items are cleared. This forces the next page load to rebuild them.
			if(armyMember_labelidx==0){
				armyMember_labelidx=1;
			}else if(armyMember_labelidx==1){
				armyMember_labelidx=0;
			}
			ItemList.delAllItem("armymember");
		}
		UtilAPI.initComBigTip(msg,1);
	}

	static void reqCountryCorpApplySet(long id, int applyType) {
		BaseIO.openDos("reqCountryCorpMemCtrl");
		BaseIO.writeLong("reqCountryCorpMemCtrl", id);
		BaseIO.writeByte("reqCountryCorpMemCtrl", (byte)applyType);
		byte[] data = BaseIO.dos2DataArray("reqCountryCorpMemCtrl");
		BaseIO.closeDos("reqCountryCorpMemCtrl");
		PacketBuffer.addSendPacket((short) 5180,data);
	}

	public static void reqCountryCorpApplySetResult(String pkt) {
		byte suc = BaseIO.readByte(pkt);
		// The new setting is read before the status is checked. On failure it is put back to the
		// value saved in tempcountryJoinSet.
		countryJoinSet = BaseIO.readByte(pkt);
		UtilAPI.setIsTip(false);
		byte[] sets = new byte[] { 2, 1, 0 };
		if(suc==-1){
			countryJoinSet = tempcountryJoinSet;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
					307, "di_提示没有权限", null));
		}else if(suc==-2){
			countryJoinSet = tempcountryJoinSet;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
					558, "di_提示操作失败", null));
		}else{
			// On success the setting goes through the same reversing table as
			// reqCountryCorpReqListResult.
			countryJoinSet = sets[countryJoinSet];
		}
	}

	static void reqCountryCorpNoticeModify(int type, String content) {
		BaseIO.openDos("reqCountryCorpNoticeModify");
		BaseIO.writeByte("reqCountryCorpNoticeModify", (byte)type);
		BaseIO.writeUTF("reqCountryCorpNoticeModify", content);
		byte[] data = BaseIO.dos2DataArray("reqCountryCorpNoticeModify");
		BaseIO.closeDos("reqCountryCorpNoticeModify");
		PacketBuffer.addSendPacket((short) 5182, data);
	}

	public static void reqCountryCorpNoticeModifyResult(String pkt) {
		byte suc = BaseIO.readByte(pkt);
		if (suc == 0) {
			byte type = BaseIO.readByte(pkt);
			String content = BaseIO.readUTF(pkt);
			if (type == 0) {
				Country.setCorpsNotice(content);
			} else {
				Country.setCorpsEnounce(content);
			}
			UtilAPI.setIsTip(false);
		} else {
			// Any status other than 0, -1 or -2 shows an empty tip.
			String tip = "";
			if(suc==-1){
				tip = SentenceExtraction.getSentenceByTitle(
					307, "di_提示没有权限", null);
			}else if(suc==-2){
				tip = SentenceExtraction.getSentenceByTitle(
					558, "di_提示操作失败", null);
			}
			UtilAPI.initComTip(tip);
		}
	}

	static void feedback() {
		PacketBuffer.addSendPacket((short) 5183, new byte[] { 0 });
	}

	public static void reqCountryCorpMaxMemNumUpResult(String pkt) {
		String tip = BaseIO.readUTF(pkt);
		byte suc = BaseIO.readByte(pkt);
		if (suc == 0) {
			if (BaseIO.readBoolean(pkt)) {
				Country.flushCorpInfo(pkt);
				flushSubHeadInfo(pkt);
			}
		}
		UtilAPI.initComBigTip(tip,1);	
	}

	public static void reqCountryInfo(long id, String cityname, int type) {
		BaseIO.openDos("reqCountryInfo");
		// A null city name selects lookup by id (flag 0). Otherwise the lookup is by city name
		// (flag 1) and the id is not sent.
		if(cityname==null){
			BaseIO.writeByte("reqCountryInfo", (byte) 0);
			BaseIO.writeLong("reqCountryInfo", id);
		}else{
			BaseIO.writeByte("reqCountryInfo", (byte) 1);
			BaseIO.writeUTF("reqCountryInfo", cityname);
		}
		BaseIO.writeByte("reqCountryInfo", (byte)type);
		byte[] data = BaseIO.dos2DataArray("reqCountryInfo");
		BaseIO.closeDos("reqCountryInfo");
		PacketBuffer.addSendPacket((short) 4106, data);
	}
	public static void setReqCountryStatus(int type){
		reqCountry = (byte) type;
	}
	public static void reqCountryInfoResult(String pkt,int type) {
		country_name = BaseIO.readUTF(pkt);
		country_flag = BaseIO.readUTF(pkt);
		country_king = BaseIO.readUTF(pkt);
		country_declaration = BaseIO.readUTF(pkt);
		country_scale = BaseIO.readUTF(pkt);
		country_rate = BaseIO.readInt(pkt);
		country_rank = BaseIO.readInt(pkt);
		country_tech = BaseIO.readShort(pkt);
		country_cityNum = BaseIO.readShort(pkt);
		country_memNum = BaseIO.readInt(pkt);
		country_battle = BaseIO.readLong(pkt);
		country_minsheng = BaseIO.readLong(pkt);
		exchangeCountryGoldNeed = BaseIO.readInt(pkt);
		long id = BaseIO.readLong(pkt);
		// The whole record is always read first, whatever the outcome, so the packet is fully
		// consumed. reqCountry then decides which screen opens.
		if(type==0){//成功
			if(reqCountry==0){
				Login.initCountryDetail();
			}else if(reqCountry==1){
				UtilAPI.setIsTip(false);
				initCountryDetail(id);
				changeStatus = 4;
			}
			else if(reqCountry==2){
				UtilAPI.setIsTip(false);
				initCountryDetail(id);
				TopListView.statusTop = 4;
			}
			else if(reqCountry==3){
				UtilAPI.setIsTip(false);
				initCountryDetail(id);
				CityManager.statusCity = 17;
			}
			else if(reqCountry==5){
					// Mode 5 ignores the id in the reply and opens the country selected in the
					// "allyadd" list instead.
					initCountryDetail(alliance_CountryId[1][ItemList.getSelectIdx("allyadd")]);
					allyStatus = 6;
			}
			else if(reqCountry==6){
				initCountryDetail(id);
				allyStatus = 7;
			}
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(590, "di_提示国家加载", null));
		}
	}

	public static void reqChooseCountry(long id) {
		BaseIO.openDos("reqChooseCountry");
		BaseIO.writeLong("reqChooseCountry", id);
		byte[] data = BaseIO.dos2DataArray("reqChooseCountry");
		BaseIO.closeDos("reqChooseCountry");
		PacketBuffer.addSendPacket((short) 4107, data);
	}

	public static void reqChooseCountryResult(String pkt) {
		int suc = BaseIO.readByte(pkt);
		String msg = BaseIO.readUTF(pkt);
		long id = BaseIO.readLong(pkt);
		if(suc==0)
		{
			// On platform 3 with these channel ids, the country and role data are not re-requested
			// here.
			if(!(BaseExt.getCurPatForm() == 3 
					&& ( (Properties.getChannelSecondId().startsWith("tencentOpenPf") || Properties.getChannelSecondId().equals("RXDW") ) 
							)
					)){
				reqCountryInfo(id, null, 0);
				Role.destroyAllData();
				reqRoleAllBaseInfo();
			}
		}
		if (suc == 0) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
					591, "di_联网更换国家", null));
			if(GameManager.getClientUiLevel()==0){
				Login.init();
				PageMain.setStatus(4);
			}else{
				LoginNew.init();
				PageMain.setStatus(71);
			}
		} else {
			UtilAPI.initComTip(msg);
		}
	}

	public static void reqRoleAllBaseInfo(){
		PacketBuffer.addSendPacket((short) 4427, new byte[]{0});
	}
	public static void reqRoleAllBaseInfoResult(String pkt){
		Role.loadRoleAllBaseInfo(pkt);
		Login.reqBaseCityMapData();
	}
	
	public static void reqRoleCountryExchangeTipResult(String pkt) {
		long id = BaseIO.readLong(pkt);
		String countryname = BaseIO.readUTF(pkt);
		Country.setId(id);
		PageMain.initCountryExchangeTip(1);
	}
	
	static void reqCreateCountry(long id,String requiredKingName,String conutryName,String declaration){
		BaseIO.openDos("reqCreateCountry");
		BaseIO.writeLong("reqCreateCountry", id);
		BaseIO.writeUTF("reqCreateCountry", requiredKingName);
		BaseIO.writeUTF("reqCreateCountry", conutryName);
		BaseIO.writeUTF("reqCreateCountry", declaration);
		byte[] data = BaseIO.dos2DataArray("reqCreateCountry");
		BaseIO.closeDos("reqCreateCountry");
		PacketBuffer.addSendPacket((short) 5184, data);
	}
	public static void reqCreateCountryResult(String pkt){
		byte suc = BaseIO.readByte(pkt);
		String msg = BaseIO.readUTF(pkt);
		if(suc==0){
			Role.setCoin(BaseIO.readLong(pkt));
			UtilAPI.setIsTip(false);
			createStatus = 4;
			
			UtilAPI.initComBigTip(msg+SentenceExtraction.getSentenceByTitle(592, "di_建国查看", null),0);
		}else{
			UtilAPI.initComBigTip(msg,1);
		}
	}
	
	static long getNewCreateRemaindTime(){
		// The remaining time is clamped at zero once the deadline has passed.
		long remaintime = newCountryToTime - PageMain.getCurTime();
		if(remaintime<0)
			remaintime = 0;
		return remaintime;
	}
	
	static void reqCreateCountryInfo(long id,String cityname){
		BaseIO.openDos("reqCreateCountry");
		if(cityname!=null){
			BaseIO.writeByte("reqCreateCountry", (byte)1);
			BaseIO.writeUTF("reqCreateCountry", cityname);
		}else{
			BaseIO.writeByte("reqCreateCountry", (byte)0);
			BaseIO.writeLong("reqCreateCountry", id);
		}
		
		byte[] data = BaseIO.dos2DataArray("reqCreateCountry");
		BaseIO.closeDos("reqCreateCountry");
		PacketBuffer.addSendPacket((short) 5186,data);
	}
	
	public static void reqCreateCountryInfoResult(String pkt){
		byte suc = BaseIO.readByte(pkt);
		
		// Status 1 means there is no pending new country, marked by the id -1. initChange runs in
		// both cases.
		if(suc==1){
			newCountryId = -1;
		}else{
			newCountryIsSelf = BaseIO.readBoolean(pkt);
			flushCreateCountryInfo(pkt);
		}
		UtilAPI.setIsTip(false);
		initChange();
	}
	
	public static void flushCreateCountryInfo(String pkt){
		newCountryId = BaseIO.readLong(pkt);
		// A negative id means the rest of the record is absent, so the other fields keep their old
		// values.
		if(newCountryId<0)
			return;
		newCountryName = BaseIO.readUTF(pkt);
		newCountryFlagTitle = BaseIO.readUTF(pkt);
		newCountrycapitalId = BaseIO.readLong(pkt);
		newCountrycapitalName = BaseIO.readUTF(pkt);
		newCountrycapitalCoorX = BaseIO.readShort(pkt);
		newCountrycapitalCoorY = BaseIO.readShort(pkt);
		// The server sends a relative duration. It is turned into an absolute deadline against the
		// local clock at receipt.
		newCountryToTime = PageMain.getCurTime() + BaseIO.readLong(pkt);
		newCountryKingName = BaseIO.readUTF(pkt);
		newCountryRoleNum = BaseIO.readInt(pkt);
		newCountryApplyNum = BaseIO.readShort(pkt);
		// Exactly four pairs of shorts always follow.
		newCountryItems = new short[4][];
		for(int i=0;i<newCountryItems.length;i++){
			newCountryItems[i] = new short[]{
					BaseIO.readShort(pkt),
					BaseIO.readShort(pkt)
			};
		}
		newCountryEnnounce = BaseIO.readUTF(pkt);
	}
	
	static void reqCountryCreateRoleList(long id,String cityname,int page){
		BaseIO.openDos("reqCountryCreateRoleList");
		if(cityname!=null){
			BaseIO.writeByte("reqCountryCreateRoleList", (byte)1);
			BaseIO.writeUTF("reqCountryCreateRoleList", cityname);
		}else{
			BaseIO.writeByte("reqCountryCreateRoleList", (byte)0);
			BaseIO.writeLong("reqCountryCreateRoleList", id);
		}
		
		BaseIO.writeShort("reqCountryCreateRoleList", (short)page);
		byte[] data = BaseIO.dos2DataArray("reqCountryCreateRoleList");
		BaseIO.closeDos("reqCountryCreateRoleList");
		PacketBuffer.addSendPacket((short) 5190,data);
	}
	
	public static void reqCountryCreateRoleListResult(String pkt){
		byte suc = BaseIO.readByte(pkt);
		// Status 1 carries no list. The pending flag is cleared either way so another page can be
		// requested.
		if(suc!=1)
		flushCountryCreateRoleList(pkt);
		
		isReqPrepare = false;
		if(CountryManager.prepareMemType==0){
			initPrepareMember(0);
		}
	}


}
