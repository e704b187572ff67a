package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

public class CountryManager{
	static int status,newCountryRoleNum,newCountryApplyNum;
	public static boolean isReqPrepare,isReqPrepareTool;
	public static byte prepareMemType;
	
	public static byte prepareTool_labelidx;
	
	//创建国家 申请列表
	static String[] createCountryApplyRoleList_roleNames;
	static byte[] createCountryApplyRoleList_roleLevels;
	static short[] createCountryApplyRoleList_PageInfo;//totalPageNum,pageIdx
	/**
	 * 创建国家-申请列表
	 * @param pageIndex 页索引
	 */
	static void reqCountryCreateApplyRoleList(int pageIndex){
		BaseIO.openDos("reqCountryCreateApplyRoleList");
		BaseIO.writeShort("reqCountryCreateApplyRoleList", (short)pageIndex);
		byte[] bb = BaseIO.dos2DataArray("reqCountryCreateApplyRoleList");
		BaseIO.closeDos("reqCountryCreateApplyRoleList");
		PacketBuffer.addSendPacket((short)5192,bb);
	}
	public static void reqCountryCreateApplyRoleListResult(String m) {
		byte result = BaseIO.readByte(m);
		// Result 1 carries no list, so the previous page stays; any other value is followed by a
		// page block that must be read here.
		if(result!=1)
			flushCountryCreateApplyRoleList(m);
		isReqPrepare = false;
		if(prepareMemType == 1)
			initPrepareMember(1);
	}
	public static void flushCountryCreateApplyRoleList(String m){
		// Array initializer elements are evaluated left to right, so the first short is the total
		// page count and the second the page index.
		createCountryApplyRoleList_PageInfo = new short[]{BaseIO.readShort(m),BaseIO.readShort(m)};
		// The count is a signed byte, so a list holds at most 127 entries; a negative count would
		// throw when sizing the arrays.
		int l = BaseIO.readByte(m);
		createCountryApplyRoleList_roleNames = new String[l];
		createCountryApplyRoleList_roleLevels = new byte[l];
		for (int i = 0; i < l; i++) {
			createCountryApplyRoleList_roleNames[i] = BaseIO.readUTF(m);
			createCountryApplyRoleList_roleLevels[i] = BaseIO.readByte(m);
		}
	}
	//国家创建——拥有道具的人员列表
	static short[][] createCountryOwnItemRoleList_itemNums;
	static String[][] createCountryOwnItemRoleList_roleNames;
	static short[][] createCountryOwnItemRoleList_PageInfo;//totalPageNum,pageIdx
	/**
	 * 
	 * @param itemId 道具
	 * @param pageIdx 页索引
	 */
	static void reqCountryCreateOwnItemRoleList(int itemId,int pageIdx){
		BaseIO.openDos("reqCountryCreateOwnItemRoleList");
		BaseIO.writeShort("reqCountryCreateOwnItemRoleList", (short)itemId);
		BaseIO.writeShort("reqCountryCreateOwnItemRoleList", (short)pageIdx);
		byte[] bb = BaseIO.dos2DataArray("reqCountryCreateOwnItemRoleList");
		BaseIO.closeDos("reqCountryCreateOwnItemRoleList");
		PacketBuffer.addSendPacket((short)5195, bb);
	}
	public static void reqCountryCreateOwnItemRoleListResult(String m){
		byte i = BaseIO.readByte(m);
		// The three slot tables are created together on the first response and reused afterwards,
		// so a later null check on one covers all three.
		if(createCountryOwnItemRoleList_PageInfo == null){
			createCountryOwnItemRoleList_PageInfo = new short[3][];
			createCountryOwnItemRoleList_roleNames = new String[3][];
			createCountryOwnItemRoleList_itemNums = new short[3][];
		}
		// The leading byte selects the slot (0..2) this page is stored in; a value outside 0..2
		// throws. Each response replaces only its own slot, so the other two labels keep their
		// last page.
		createCountryOwnItemRoleList_PageInfo[i] = new short[]{BaseIO.readShort(m),BaseIO.readShort(m)};
		int l = BaseIO.readByte(m);
		createCountryOwnItemRoleList_roleNames[i] = new String[l];
		createCountryOwnItemRoleList_itemNums[i] = new short[l];
		for (int j = 0; j < l; j++) {
			createCountryOwnItemRoleList_roleNames[i][j] = BaseIO.readUTF(m);
			createCountryOwnItemRoleList_itemNums[i][j] = BaseIO.readShort(m);
		}
		// Only a response for the currently shown label clears the pending flag and rebuilds the
		// tool view; replies for other labels are cached silently.
		if(i == prepareTool_labelidx){
			isReqPrepareTool = false;
			resetPrepareToolItem();
		}
	}
	/**
	 * 创建国家-申请人员相关操作
	 * @param ctrlType
	 * @param idx
	 * @param name
	 * @param pageIdx
	 */
	static void reqCountryCreateApplyCtrl(int ctrlType,long idx,String name,int pageIdx){
		BaseIO.openDos("reqCountryCreateRoleList");
		BaseIO.writeByte("reqCountryCreateRoleList", (byte)ctrlType);
		// A marker byte tells the server which key follows: 1 for a name string, 0 for a numeric
		// id. Passing a name always ignores idx.
		if(name != null){
			BaseIO.writeByte("reqCountryCreateRoleList", (byte)1);
			BaseIO.writeUTF("reqCountryCreateRoleList", name);
		}else{
			BaseIO.writeByte("reqCountryCreateRoleList", (byte)0);
			BaseIO.writeLong("reqCountryCreateRoleList", idx);
		}
		BaseIO.writeShort("reqCountryCreateRoleList", (short)pageIdx);
		byte[] sendbb = BaseIO.dos2DataArray("reqCountryCreateRoleList");
		BaseIO.closeDos("reqCountryCreateRoleList");
		PacketBuffer.addSendPacket((short)5197, sendbb);
	}
	public static void reqCountryCreateApplyCtrlResult(String m){
		BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		// Same layout as the member reply: list and counters follow only when this flag is 0.
		if(BaseIO.readByte(m) == 0){
			flushCountryCreateApplyRoleList(m);
			newCountryRoleNum = BaseIO.readInt(m);
			newCountryApplyNum = BaseIO.readShort(m);
		}
		UtilAPI.initComBigTip((tip),1);
		if(prepareMemType == 1)
			initPrepareMember(1);
	}
	/**
	 * 创建国家-取消创建
	 */
	static void reqCountryCreateCancel(){
		// This request carries a single zero byte as its body.
		PacketBuffer.addSendPacket((short)5199, new byte[]{0});
	}
	public static void reqCountryCreateCancelResult(String m){
		BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		// The tip is read first because the country info block follows it in the packet.
		flushCreateCountryInfo(m);
		UtilAPI.initComBigTip((tip),1);
	}
	/**
	 * 创建国家-成员相关操作
	 * @param roleId
	 * @param roleName
	 * @param keepStatus
	 */
	static void reqCountryCreateMemCtrl(long roleId,String roleName,int keepStatus){
		BaseIO.openDos("reqCountryCreateMemCtrl");
		// Same marker scheme as the apply control: 1 then a name, or 0 then the role id.
		if(roleName!=null){
			BaseIO.writeByte("reqCountryCreateMemCtrl", (byte)1);
			BaseIO.writeUTF("reqCountryCreateMemCtrl", roleName);
		}else{
			BaseIO.writeByte("reqCountryCreateMemCtrl", (byte)0);
			BaseIO.writeLong("reqCountryCreateMemCtrl", roleId);
		}
		BaseIO.writeShort("reqCountryCreateMemCtrl", (short)keepStatus);
		byte[] sendbb = BaseIO.dos2DataArray("reqCountryCreateMemCtrl");
		BaseIO.closeDos("reqCountryCreateMemCtrl");
		PacketBuffer.addSendPacket((short)5200, sendbb);
	}
	/**
	 * 创建国家-成员相关操作结果返回
	 */
	public static void reqCountryCreateMemCtrlResult(String m){
		byte status = BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		// A zero flag means a member list plus both counters follow; any other value means the
		// packet ends after the tip.
		if(BaseIO.readByte(m)==0){
			flushCountryCreateRoleList(m);
			newCountryRoleNum = BaseIO.readInt(m);
			newCountryApplyNum = BaseIO.readShort(m);
		}
		// Status 0 closes the tip silently and refreshes the member view only when that view is
		// open; any other status shows the server tip.
		if(status == 0){
			UtilAPI.setIsTip(false);
			if(prepareMemType==0)
				initPrepareMember(0);
		}else
			UtilAPI.initComBigTip((tip),1);
	}
	//国家申请人员列表
	static String[] createCountryRoleList_roleNames;
	static byte[] createCountryRoleList_roleLevels;
	static short[] createCountryRoleList_PageInfo;
	public static void flushCountryCreateRoleList(String m) {
		createCountryRoleList_PageInfo = new short[]{BaseIO.readShort(m),BaseIO.readShort(m)};
		int l = BaseIO.readByte(m);
		createCountryRoleList_roleNames = new String[l];
		createCountryRoleList_roleLevels = new byte[l];
		for (int i = 0; i < l; i++) {
			createCountryRoleList_roleNames[i] = BaseIO.readUTF(m);
			createCountryRoleList_roleLevels[i] = BaseIO.readByte(m);
		}
	}
	//国家创建-筹集的军队
	static short[][] createCountryCanConverSoldiers;
	static short[][] createCountryCanConverSoldierAmounts;
	static void reqCountryCreateCanConverSoldiers(int knightType){
		BaseIO.openDos("reqCountryCreateCanConverSoldiers");
		BaseIO.writeByte("reqCountryCreateCanConverSoldiers", (byte)knightType);
		byte[] sendbb = BaseIO.dos2DataArray("reqCountryCreateCanConverSoldiers");
		BaseIO.closeDos("reqCountryCreateCanConverSoldiers");
		PacketBuffer.addSendPacket((short)5202, sendbb);
	}
	public static void reqCountryCreateCanConverSoldiersResult(String m){
		// The first byte is the knight type and indexes a 3-slot cache, matching the byte sent by
		// reqCountryCreateCanConverSoldiers; values outside 0..2 throw.
		int i = BaseIO.readByte(m);
		if(createCountryCanConverSoldiers == null){
			createCountryCanConverSoldiers = new short[3][];
			createCountryCanConverSoldierAmounts = new short[3][];
		}
		int l = BaseIO.readByte(m);
		createCountryCanConverSoldiers[i] = new short[l];
		createCountryCanConverSoldierAmounts[i] = new short[l];
		for (int j = 0; j < l; j++) {
			createCountryCanConverSoldiers[i][j] = BaseIO.readShort(m);
			createCountryCanConverSoldierAmounts[i][j] = BaseIO.readShort(m);
		}
		// Runs after the slot is filled so the army view reads the list just stored.
		initRequiArmy(i);
	}
	/**
	 * 根据军队获取 成军
	 */
	static void reqCountryCreateUseItemConverArmy(int knightType,int soldierType){
		BaseIO.openDos("reqCountryCreateUseItemConverArmy");
		BaseIO.writeByte("reqCountryCreateUseItemConverArmy", (byte)knightType);
		BaseIO.writeShort("reqCountryCreateUseItemConverArmy", (short)soldierType);
		byte[] bb = BaseIO.dos2DataArray("reqCountryCreateUseItemConverArmy");
		BaseIO.closeDos("reqCountryCreateUseItemConverArmy");
		PacketBuffer.addSendPacket((short)5204, bb);
	}
	public static void reqCountryCreateUseItemConverArmyResult(String m){
		byte result = BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		if(result==0){
			Country.setCanConverSoldierTimes(BaseIO.readByte(m));
			Depot.loadDepot(m);
			Role.setPopulation(BaseIO.readLong(m));
			Role.setPopulationMax(BaseIO.readLong(m));
			// The fief id is always read; the army block that follows is only present when the id
			// matches a known fief, so a negative index must skip reading it or later fields are
			// misaligned.
			int idx = Fief.getIdx(BaseIO.readLong(m));
			//领地军队 更新
			if (idx >= 0) {
				byte armyNum = BaseIO.readByte(m);
				// Knight types and soldier sizes are parallel arrays with one entry per army; a
				// count of zero leaves the fief with empty arrays.
				byte[] knightTypes = new byte[armyNum];
				int[] soldierSizes = new int[armyNum];
				for (int i = 0; i < armyNum; i++) {
					knightTypes[i] = BaseIO.readByte(m);
					soldierSizes[i] = BaseIO.readInt(m);
				}
				Fief.setSoldierTypes(idx, knightTypes);
				Fief.setSoldierNums(idx, soldierSizes);
			}
		}
		UtilAPI.initComBigTip(tip,1);
	}
	
	public static byte YieldStatus;
	/**
	 * 皇帝 禅让
	 * @param name
	 */
	public static void reqCountryAbdicate(String name){
		BaseIO.openDos("reqCountryAbdicate");
		BaseIO.writeUTF("reqCountryAbdicate",name);
		byte[] sendbb = BaseIO.dos2DataArray("reqCountryAbdicate");
		BaseIO.closeDos("reqCountryAbdicate");
		PacketBuffer.addSendPacket((short)5167, sendbb);
	}
	public static void reqCountryAbdicateResult(String m){
		UtilAPI.setIsTip(false);
		byte result = BaseIO.readByte(m);
		String tip = BaseIO.readUTF(m);
		if(result == 0){
			String preKing = BaseIO.readUTF(m);
			long time = BaseIO.readLong(m);
			// 存储禅让信息 
			Country.setAbdicatePreKing(preKing);
			Country.setAbdicateRemainTime(time);
			// Both status values are set only on success, so a failed abdication leaves the
			// current state unchanged.
			status = 2;
			YieldStatus=15;
			// The remaining time is divided by 1000 before formatting, so it is kept in
			// milliseconds; 90000 shows as 90 seconds.
			tip +="\n" + SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",(String[][])null)+UtilAPI.secondToClockType(Country.getAbdicateRemainTime()/1000);
			RoleManager.initComPanel(tip, (short)3268, null, null, (short)3248, true);
		}else{
			UtilAPI.initComTip(tip);
		}
	}
	/**
	 * 皇帝 禅让 取消
	 */
	public static void reqCountryCancelADB(){
		// Sent with a one-byte zero body, like the create cancel.
		PacketBuffer.addSendPacket((short)5165, new byte[]{0});
	}
	/**
	 * 皇帝 禅让 取消 返回
	 * @param m
	 */
	public static void reqCountryCancelADBResult(String m){
		UtilAPI.setIsTip(false);
		// Unlike the abdicate reply this result is an int and the abdication info is stored
		// whatever the result, before the tip is chosen.
		int result = BaseIO.readInt(m);
		String preKing = BaseIO.readUTF(m);
		long time = BaseIO.readLong(m);
		// 存储禅让信息 
		Country.setAbdicatePreKing(preKing);
		Country.setAbdicateRemainTime(time);
		if (result == 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(593,"di_提示取消成功",(String[][])null));
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(677,"di_提示徒弟资源",(String[][])null));
		}
	}
	//重命名国家名字
	public static long reqCountryResetNameTime_pre=0,respCountryResetNameTime_pre=0;
	public static int respCountryResetNameResult=0;
	public static String respCountryResetNameResultInfo;
	/**
	 * 重命名国家名字
	 * @param type 类型
	 * @param name 名字
	 */
	public static void reqCountryResetName(int type, String name) {
		// Marks the request as pending: a non-zero request time with a zero response time. The
		// response swaps them back.
		reqCountryResetNameTime_pre = BaseUtil.getCurTime();
		respCountryResetNameTime_pre = 0;
		BaseIO.openDos("REQ_COUNTRY_RENAME");
		BaseIO.writeByte("REQ_COUNTRY_RENAME", (byte)type);
		BaseIO.writeUTF("REQ_COUNTRY_RENAME", name);
		byte[] sendbb = BaseIO.dos2DataArray("REQ_COUNTRY_RENAME");
		BaseIO.closeDos("REQ_COUNTRY_RENAME");
		PacketBuffer.addSendPacket((short)5205, sendbb);
	}
	/**
	 * 重命名国家名字 结果返回
	 */
	public static void respCountryResetName(String m) {
		reqCountryResetNameTime_pre = 0;
		respCountryResetNameTime_pre = BaseUtil.getCurTime(); 
		
		//操作结果
		respCountryResetNameResult = BaseIO.readByte(m);
		respCountryResetNameResultInfo = BaseIO.readUTF(m);
		// Name and flag are only present for a non-negative result; a negative result ends after
		// the info text.
		if(respCountryResetNameResult>=0){
			String name = BaseIO.readUTF(m);
			String flag = BaseIO.readUTF(m);
			Country.setName(name);
			Country.setFlagTitle(flag);
		}
	}
	/**
	 * 重命名军团名字
	 */
	public static long reqCorpsResetNameTime_pre=0,respCorpsResetNameTime_pre=0;
	public static int respCorpsResetNameResult=0;
	public static String respCorpsResetNameResultInfo;
	public static void reqCorpsResetName(long corpsId, String name) {
		// Same pending-time pair as the country rename, kept separately so both renames can be
		// tracked at once.
		reqCorpsResetNameTime_pre = BaseUtil.getCurTime();
		respCorpsResetNameTime_pre = 0;
		BaseIO.openDos("REQ_COUNTRY_CORPS_RENAME");
		BaseIO.writeLong("REQ_COUNTRY_CORPS_RENAME", corpsId);
		BaseIO.writeUTF("REQ_COUNTRY_CORPS_RENAME", name);
		byte[] sendbb = BaseIO.dos2DataArray("REQ_COUNTRY_CORPS_RENAME");
		BaseIO.closeDos("REQ_COUNTRY_CORPS_RENAME");
		PacketBuffer.addSendPacket((short)5206, sendbb);
	}
	/**
	 * 重命名军团名字 结果返回
	 */
	public static void respCorpsResetName(String m) {
		reqCorpsResetNameTime_pre = 0;
		respCorpsResetNameTime_pre = BaseUtil.getCurTime(); 

		//操作结果
		respCorpsResetNameResult = BaseIO.readByte(m);
		respCorpsResetNameResultInfo = BaseIO.readUTF(m);
		// The new corps name follows only for a non-negative result.
		if(respCorpsResetNameResult>=0){
			Country.setCorpsName(BaseIO.readUTF(m));
		}
	}
	private static void reqRoleCountryExchangeTip() {
	}
	public static void initTrends() {
	}
	public static void initAlly() {
	}
	static void choosedTabArmyTrends() {
	}
	static void choosedTabArmyPlan() {
	}
}
