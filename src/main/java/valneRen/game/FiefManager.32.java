package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.channel.Share;

public class FiefManager {

	static byte MiliStatus;

	static int woundhealnum;

	public static void buildUpdateResult(String param) {
		byte result = BaseIO.readByte(param);
		// This byte is read and dropped so the fief id that follows is read from the right offset.
		BaseIO.readByte(param);
		long fiefId = BaseIO.readLong(param);
		// The build list is refreshed only when this fief is held locally; otherwise the remaining
		// build data is left unread.
		if (Fief.getIdx(fiefId) >= 0)
			Fief.flushBuilds( fiefId, param);
		// Both 0 and 6 count as success. Any other code not listed below leaves str empty, so an
		// empty tip is shown.
		if (result != 0 && result != 6) {
			String str = "";
			if (result == 1)//1表示封地不在
				str = SentenceExtraction.getSentenceByTitle(916, "di_提示封地不在", null);//916	提示：封地不在
			else if (result == (byte) 2)//2表示建筑不存在
				str = SentenceExtraction.getSentenceByTitle(917, "di_提示建筑不在", null);//917	提示：建筑不在
			else if (result == (byte) 3)//3表示位置错误
				str = SentenceExtraction.getSentenceByTitle(918, "di_提示位置错误", null);//918	提示：位置错误
			else if (result == 4)//4表示条件不足
				str = SentenceExtraction.getSentenceByTitle(919, "di_提示条件不足", null);//919	提示：条件不足
			else if (result == -1)//-1表示前提不足
				str = SentenceExtraction.getSentenceByTitle(920, "di_提示前提不足", null);//920	提示：前提不足
			else if (result == -2)
				str = SentenceExtraction.getSentenceByTitle(921, "di_提示前提不足1", null);//921	提示：前提不足1
			else if (result == -3)//-3 表示君主级别不足
				str = SentenceExtraction.getSentenceByTitle(922, "di_提示君主不足", null);//922	提示：君主不足
			else if (result == -4)//-4 表示城池人口不足
				str = SentenceExtraction.getSentenceByTitle(923, "di_提示人口数量", null);//923	提示：人口数量
			else if (result == -5)
				str = SentenceExtraction.getSentenceByTitle(924, "di_提示前提不足2", null);//924	提示：前提不足2
			else if (result == -6)//-6表示铜钱不足
				str = SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null);//201	提示：铜钱不足
			else if (result == -7)//-7表示粮食不足
				str = SentenceExtraction.getSentenceByTitle(302, "di_提示粮食不够", null);//302	提示：粮食不够
			else if (result == -8)//-8 表示正在训练
				str = SentenceExtraction.getSentenceByTitle(925, "di_提示正在训练", null);//925	提示：正在训练
			else if (result == -9)
				str = SentenceExtraction.getSentenceByTitle(926, "di_提示书院一个", null);//926	提示：书院一个
			else if (result == -10)//-10 表示已经满级
				str = SentenceExtraction.getSentenceByTitle(2302, "di_建造已满级", null);//建造已满级
			else if (result == 5)//5表示队列已满1
				str = SentenceExtraction.getSentenceByTitle(940, "di_提示队列已满1", null);//940	提示：队列已满1
			else if (result == 7)//7表示5个队列
				str = SentenceExtraction.getSentenceByTitle(738, "di_提示5个队列", null);//738	提示：5个队列
			UtilAPI.initComTip(str);
		} else {
			UtilAPI.setIsTip(false);
			initBuildTab();//如果升级成功，就刷新建筑列表
		}
	}

	public static void buildUpdateResultList(String param){
		// The count is a single byte. The records that follow are back to back: a fief id, then
		// that fief's build data.
		byte updateSize=BaseIO.readByte(param);
		if(updateSize==0)
			return;//结束
		long fiefId=0;
		for(int i=0;i<updateSize;i++){
			fiefId=BaseIO.readLong(param);
			// As in buildUpdateResult, build data is consumed only for fiefs found locally.
			if (Fief.getIdx(fiefId) >= 0)
				Fief.flushBuilds(fiefId, param);
		}
	}

	static void reqHurtSoldierCurePreInfo(long fiefId, int bingzhong_id,int count)
	{
		BaseIO.openDos("reqHurtSoldierCurePreInfo");
		BaseIO.writeLong("reqHurtSoldierCurePreInfo", fiefId);
		// The soldier type goes out as a short and the count as an int; ids outside the short
		// range are truncated.
		BaseIO.writeShort("reqHurtSoldierCurePreInfo", (short)bingzhong_id);
		BaseIO.writeInt("reqHurtSoldierCurePreInfo", count);
		byte[] data=BaseIO.dos2DataArray("reqHurtSoldierCurePreInfo");
		BaseIO.closeDos("reqHurtSoldierCurePreInfo");
		PacketBuffer.addSendPacket((short) 4657, data);
	}

	public static long cureSolierUseGold;
	public static void reqHurtSoldierCurePreInfoResult(String param) {
		BaseIO.readLong(param);//fiefid
		short bingzhong_id=BaseIO.readShort(param);
		long use_gold=BaseIO.readLong(param);
		long use_coin=BaseIO.readLong(param);
		// Only the gold cost is kept in a field; the coin cost is used only for the message text.
		cureSolierUseGold = use_gold ;
		String resumeStr="";
		// A negative soldier type means the quote is for curing every wounded soldier.
		// woundhealnum must already hold the chosen count for a single-type quote.
		if (bingzhong_id < 0){//治疗全部
			resumeStr+=SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱",null )+Role.getCoin() + "\n"+ SentenceExtraction.getSentenceByTitle(837, "di_现有黄金",null )+Player.getGold() + "\n"+ SentenceExtraction.getSentenceByTitle(927, "re_提示治疗全部",new String[][]{{"数量",use_coin+""},{"数量1", cureSolierUseGold+""}});//927	re_提示治疗全部
		} else{
			String name=Soldier.getName(bingzhong_id);
			resumeStr+=SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱",null )+Role.getCoin() + "\n"+ SentenceExtraction.getSentenceByTitle(837, "di_现有黄金",null )+Player.getGold() + "\n"+ SentenceExtraction.getSentenceByTitle(928, "re_提示治疗单兵",new String[][]{{"数量",woundhealnum+""},{"兵种名称", ""+name}, {"数量1",use_coin+""},{"数量2", cureSolierUseGold+""}});//928	re_提示治疗单兵
		}
		FiefManager.setWoundHealResume(resumeStr);
	}

	/**
	 * This uses the same stream name as hurtSoldierDissolve; the two requests differ only by
	 * opcode and by the trailing num and use_dianquan fields.
	 */
	static void hurtSoldierCure(long fiefId, int idx,int public_build_index, int num,int use_dianquan)
	{
		BaseIO.openDos("generalWithSoldier");
		BaseIO.writeLong("generalWithSoldier", fiefId);
		BaseIO.writeByte("generalWithSoldier",(byte)idx);
		BaseIO.writeShort("generalWithSoldier", (short) public_build_index);
		BaseIO.writeInt("generalWithSoldier", num);
		BaseIO.writeByte("generalWithSoldier", (byte) use_dianquan);
		byte[] data=BaseIO.dos2DataArray("generalWithSoldier");
		BaseIO.closeDos("generalWithSoldier");
		PacketBuffer.addSendPacket((short) 4656, data);
	}

	public static void hurtSoldierCureResult(String param) {
		byte result=BaseIO.readByte(param);
		BaseIO.readLong(param);//fiefid
		BaseIO.readLong(param);
		// A flag byte of 0 means a full soldier list follows; any other value means nothing more
		// is read.
		if (BaseIO.readByte(param) == 0)
			flushFiefSoldierList(param);
		// The wound list is reset whatever the result, so the cure view is rebuilt from fresh
		// data.
		resetWoundlist();
		String resultTip="";
		// On success the tip is cleared. A failure code not listed here shows an empty tip.
		if (result == 0) UtilAPI.setIsTip(false);
		else {
			if (result == (byte) -1) 
				resultTip+=SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足",null )+SentenceExtraction.getSentenceByTitle(929, "di_提示治疗失败",null );//929	提示：治疗失败
			else if (result == (byte) -2) 
				resultTip+=SentenceExtraction.getSentenceByTitle(929, "di_提示治疗失败",null );//929	提示：治疗失败
			else if (result == (byte) -3) 
				resultTip+=SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足",null )+SentenceExtraction.getSentenceByTitle(929, "di_提示治疗失败",null );//929	提示：治疗失败
			UtilAPI.initComTip(resultTip);
		}
		resultTip=null;
	}

	/**
	 * Layout: fief id, then a byte count of (byte type, int count) pairs for healthy soldiers,
	 * then the same for wounded soldiers. The counts are bytes, so one list can hold at most 127
	 * entries, and a negative count throws.
	 */
	static void flushFiefSoldierList(String param)
	{
		//按封地ID找当前封地
		int idx1 = Fief.getIdx(BaseIO.readLong(param));

		// If the fief is unknown, both lists are left unread in the buffer.
		if(idx1>=0){
			byte soldierSize=BaseIO.readByte(param);
			byte[]soldierTypes=new byte[soldierSize];
			int[]soldierNums=new int[soldierSize];
			for(int i=0;i<soldierTypes.length;i++){
				soldierTypes[i]=BaseIO.readByte(param);
				soldierNums[i]=BaseIO.readInt(param);
			}
			Fief.setSoldierTypes(idx1, soldierTypes);
			Fief.setSoldierNums(idx1, soldierNums);
			byte injureSoldierSize=BaseIO.readByte(param);
			byte[]injureSoldierTypes=new byte[injureSoldierSize];
			int[]injureSoldierNums=new int[injureSoldierSize];
			for(int i=0;i<injureSoldierTypes.length;i++){
				injureSoldierTypes[i]=BaseIO.readByte(param);
				injureSoldierNums[i]=BaseIO.readInt(param);
			}
			Fief.setHurtSoldierTypes(idx1, injureSoldierTypes);
			Fief.setHurtSoldierNums(idx1, injureSoldierNums);
		}


	}

	/**
	 * This shares its stream name with hurtSoldierCure; opcode 4658 tells the two apart.
	 */
	static void hurtSoldierDissolve(long fiefId, int idx,int public_build_index)
	{
		BaseIO.openDos("generalWithSoldier");
		BaseIO.writeLong("generalWithSoldier", fiefId);
		BaseIO.writeByte("generalWithSoldier",(byte)idx);
		BaseIO.writeShort("generalWithSoldier", (short) public_build_index);
		byte[] data=BaseIO.dos2DataArray("generalWithSoldier");
		BaseIO.closeDos("generalWithSoldier");
		PacketBuffer.addSendPacket((short) 4658, data);
	}

	public static void hurtSoldierDissolveResult(String param) {
		if (BaseIO.readByte(param) == 0)
			flushFiefSoldierList(param);

		UtilAPI.setIsTip(false);
		resetWoundlist();
	}

	public static long PrisonNeedCoin;
	public static long PrisonNeedGold;

	static void reqPrisonerCtrlInfo(int status, long fiefid) {
		BaseIO.openDos("reqPrisonerCtrlInfo");
		BaseIO.writeByte("reqPrisonerCtrlInfo", (byte) status);
		BaseIO.writeLong("reqPrisonerCtrlInfo", fiefid);
		byte[] data=BaseIO.dos2DataArray("reqPrisonerCtrlInfo");
		BaseIO.closeDos("reqPrisonerCtrlInfo");
		PacketBuffer.addSendPacket((short) 4659, data);
	}
	public static void reqPrisonerCtrlInfoResult(String param) {
		byte result =BaseIO.readByte(param);
		byte side_type = BaseIO.readByte(param);
		// A side_type of 1 ends the call before the coin and gold amounts are read, so
		// PrisonNeedCoin and PrisonNeedGold keep their old values.
		if (side_type == 1){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(930, "di_提示俘虏不在", null));
			return;
		}
		UtilAPI.setIsTip(false);
		// Result 0 looks the prisoner up in general list 1 and moves to prison state 4. Result 1
		// looks it up in list 0 and moves to state 2. Any other result leaves the state unchanged.
		if (result == (byte) 0) {//0表示劝降俘虏
			PrisonNeedCoin = BaseIO.readLong(param);
			PrisonNeedGold = BaseIO.readLong(param);
			GeneralManage.initGeneralResume(SentenceExtraction.getSentenceByTitle(931, "re_提示劝降俘虏",new String[][]{
					{"将领名", General.getName(1, General.getIdx(1, GeneralManage.Prison_ID))},
					{"数量", ""+PrisonNeedCoin},{"数量1",PrisonNeedGold+""}}));
			GeneralManage.PrisonStatus = 4;
		} else if (result == 1) {//1表示营救被俘
			PrisonNeedCoin = BaseIO.readLong(param);
			PrisonNeedGold = BaseIO.readLong(param);
			GeneralManage.initGeneralResume(SentenceExtraction.getSentenceByTitle(932, "re_提示营救被俘",new String[][]{
					{"将领名", General.getName(0, General.getIdx(0, GeneralManage.Prison_ID))},
					{"数量", ""+PrisonNeedCoin},{"数量1",PrisonNeedGold+""}}));
			GeneralManage.PrisonStatus = 2;
		}
	}

	public static int status;
	static String shareStr;
	
	/**
	 * action_type is sent as the opcode itself, so one writer serves every prisoner action with
	 * the same body.
	 */
	static void prisonerAct(int action_type, long fiefid, long prisoner_id,
			int rs_id)
	{
		BaseIO.openDos("prisonerLure");
		BaseIO.writeLong("prisonerLure", fiefid);
		BaseIO.writeLong("prisonerLure", prisoner_id);
		BaseIO.writeByte("prisonerLure", (byte) rs_id);
		byte[] data=BaseIO.dos2DataArray("prisonerLure");
		BaseIO.closeDos("prisonerLure");
		PacketBuffer.addSendPacket((short)action_type, data);
	}

	public static void prisonerLureResult(String param) {
		byte result =BaseIO.readByte(param);
		String str = BaseIO.readUTF(param);
		// On success both general lists follow in the stream, list 0 first; on failure only list 1
		// follows. The read order must match.
		if (result == (byte) 0) {
			General.loadGenerals(0, param);
			General.loadGenerals(1, param);
			shareStr=Share.di_获得名将;
		} else
			General.loadGenerals(1, param);
		// A non-empty server message always wins. Results 0, 1 and -1 never get a local sentence,
		// so with an empty message they show an empty tip.
		if (result != 1 && str.equals("") && result != 0 && result != -1) {
			if (result == -2) 
				str = SentenceExtraction.getSentenceByTitle(1233, "di_提示将领上限",null);
			else if (result == -3) 
				str = SentenceExtraction.getSentenceByTitle(2275, "di_提示劝降频率过快",null);
			else if (result == -4) 
				str = SentenceExtraction.getSentenceByTitle(2276, "di_提示营救频率过快",null);
			else if (result == -5) 
				str = SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足",null);
			else if (result == -6) 
				str = SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足",null);
			else if (result == -7) 
				str = SentenceExtraction.getSentenceByTitle(2277, "di_提示劝降失败将领没逃",null);
			else if (result == -8) 
				str = SentenceExtraction.getSentenceByTitle(2278, "di_提示劝降失败将领逃跑",null);
			else if (result == -9) 
				str = SentenceExtraction.getSentenceByTitle(2279, "di_提示营救失败没有突围",null);
			else if (result == -10) 
				str = SentenceExtraction.getSentenceByTitle(2280, "di_提示营救失败突围失败",null);
			else if (result == -11) 
				str = SentenceExtraction.getSentenceByTitle(2281, "di_提示劝降超时",null);
		}
		// The big tip is shown even on success, and always with the same style argument of 1.
		UtilAPI.initComBigTip(str, 1);
		status = 0;
		initPrisonerTab();
		GeneralManage.initGeneralTab((byte) 0);
	}

	public static void prisonerReleaseResult(String param) {
		byte result =BaseIO.readByte(param);
		if (result == (byte) 0) General.loadGenerals(1, param);
		UtilAPI.setIsTip(false);
		if (result != (byte) 0) UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(933, "di_提示释放失败", null));
		else UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(934, "di_提示释放成功", null));
		status = 0;
		initPrisonerTab();
	}

	public static void prisonerSaveResult(String param) {
		byte result =BaseIO.readByte(param);
		// The boolean chooses between reloading the whole list 0 and updating a single general.
		if (BaseIO.readBoolean(param)) General.loadGenerals(0, param);
		else General.loadGeneral(0, param);
		UtilAPI.setIsTip(false);
		// Result 1 shows no tip at all, and shareStr is left as it was.
		if (result != (byte) 1) {
			if (result == -20) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(935, "di_提示已被劝降", null));
				// shareStr is cleared on failure so a stale share text is not reused.
				shareStr="";
			}else if(result==0){
				//成功了
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(936, "di_提示营救成功", null));
				shareStr=Share.di_营救成功;
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(937, "di_提示营救失败", null));
				shareStr="";
			}
		}
		status = 0;
	   	GeneralManage.initGeneralTab((byte) 0);
	}

	public static void prisonerGiveUpResult(String param) {
		byte result =BaseIO.readByte(param);
		if (result == (byte) 0) General.loadGenerals(0, param);
		UtilAPI.setIsTip(false);
		if (result != (byte) 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(702, "di_提示放弃失败", null));
		}else {

			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(938, "di_提示放弃成功", null));
		}
		status = 0;
		GeneralManage.initGeneralTab((byte) 0);
	}

	static void soldierRecruit(long terr_id, int build_index,int soldier_id, int num,int direct)
	{
		BaseIO.openDos("soldierRecruit");
		BaseIO.writeLong("soldierRecruit",terr_id);
		BaseIO.writeByte("soldierRecruit",(byte)build_index);
		BaseIO.writeShort("soldierRecruit", (short)soldier_id);
		BaseIO.writeInt("soldierRecruit", num);
		BaseIO.writeByte("soldierRecruit", (byte)direct);
		byte[] data=BaseIO.dos2DataArray("soldierRecruit");
		BaseIO.closeDos("soldierRecruit");
		PacketBuffer.addSendPacket((short) 4669, data);
	}
	public static void soldierRecruitResult(String param) {
		byte result =BaseIO.readByte(param);
		BaseIO.readLong(param);//fiefid
		// The barrack record count is an int here, unlike the byte counts used elsewhere; each
		// record is parsed by Fief.loadBarrackInfo.
		int size=BaseIO.readInt(param);
			for(int i=0;i<size;i++)
				Fief.loadBarrackInfo(param);
		// Coin and food are always updated, whether the recruit succeeded or failed.
		Role.setCoin(BaseIO.readLong(param));
		Role.setFood(BaseIO.readLong(param));
		// Codes 1 to 4 map to specific tips; any other nonzero code shows the generic
		// recruit-failure tip.
		if (result == (byte) 0) UtilAPI.isTip = false;
		else UtilAPI.initComTip(result == 1 ? SentenceExtraction.getSentenceByTitle(939, "di_提示资源不足", null) :
			result == (byte)2 ? SentenceExtraction.getSentenceByTitle(940, "di_提示队列已满1", null) : 
				result == 3 ? SentenceExtraction.getSentenceByTitle(941, "di_提示兵营已满", null) :
					result == 4 ? SentenceExtraction.getSentenceByTitle(942, "di_提示超时", null) :
						SentenceExtraction.getSentenceByTitle(943, "di_提示招募失败", null));
	}

	/**
	 * Every field here is written as an int, while soldierRecruit writes a byte and a short for
	 * the same values, so the two layouts are not interchangeable.
	 */
	public static void soldierAverageRecuit(long fiefId, int build_index, int soldier_id, int num, int direct){
		BaseIO.openDos("soldierAverageRecuit");
		BaseIO.writeLong("soldierAverageRecuit",fiefId);
		BaseIO.writeInt("soldierAverageRecuit",build_index);
		BaseIO.writeInt("soldierAverageRecuit", soldier_id);
		BaseIO.writeInt("soldierAverageRecuit", num);
		BaseIO.writeInt("soldierAverageRecuit", direct);
		byte[] data=BaseIO.dos2DataArray("soldierAverageRecuit");
		BaseIO.closeDos("soldierAverageRecuit");
		PacketBuffer.addSendPacket((short) 4680, data);
	}
	public static void soldierAverageRecuitResult(String param){
		// This local status hides the static status field, which this method leaves unchanged.
		int status = BaseIO.readInt(param);
		String desc = BaseIO.readUTF(param);
		if(status == 0){
			UtilAPI.setIsTip(false);
			UtilAPI.initComBigTip(desc, 0);
			// MiliStatus is set to 9 only on success; on failure it keeps its previous value.
			MiliStatus = 9;
		}
		else{
			UtilAPI.setIsTip(true);
			UtilAPI.initComBigTip(desc, 1);
		}
	}
}
