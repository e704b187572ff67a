package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;

public class FriendManage {

	static int kingRank;
	static String kingDuty;
	static byte kingLevel;
	static byte kingSex;
	static String kingCountry;
	static long kingContri;
	static long kingPopular;
	static short kingCity;
	static String kingArmyName;
	static String kingFlag;
	public static long[] player_IDs;
	static String kingName;
	static short kingHead;
	static byte kingInArmyDuty;
	static long kingID;
	static long kingBattlePoint;
	static byte kingType;

	static int kingStatus;
	static byte kingNPC;
	static byte isCanFind;

	static byte kingFief;
	static byte kingResource;
	static boolean isReqBroApply;
	static short kingCall;
	static short kingAchieve;
	public static void drawArmyActDetail() {

	}

	public static int runArmyActDetail() {
		return -1;
	}

	public static void initArmyActDetail() {

	}

	public static void reqRoleMineList(long playerid, String playerName, int pageNo) {

	}

	public static void reqRoleMineListResult(String loadData) {

	}

	/*************************************************************************
	 * 进师门 下山（仙） 出师（仙）请求返回
	 *************************************************************************/
	public static void reqActClanCtrlResult(String loadData) {
		byte result = BaseIO.readByte(loadData); // 执行结果：0:执行，负数为失败原因
		byte ctrlType = BaseIO.readByte(loadData); // 操作类型
		// Social info sits between the control type and the relation flag in the reply, so it must
		// be read here, before the flag, whatever the result.
		Social.loadSocialInfo(loadData);
		// 1 and 2 each refresh a different request list; any other value means no list follows in
		// the reply.
		byte hasPlayRelation = BaseIO.readByte(loadData);
		// 有的话检查关系请求列表
		if (hasPlayRelation == 1) {
			flushClanReqList(0, loadData);
		} else if (hasPlayRelation == 2) {
			flushClanReqList(1, loadData);
		}

		if (result == 0) {
			// Types 0 and 2 wait for the other side to confirm, so a waiting tip is shown instead
			// of closing it.
			if (ctrlType == 0 || ctrlType == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1109,
						"di_\u63d0\u793a\u7b49\u5f85\u786e\u8ba4", null));
			} else {
				UtilAPI.setIsTip(false);
				// After type 7 the apprentice list has changed, so ids are reloaded before the
				// member tab and the master tab are rebuilt.
				if(ctrlType==7){
					
					
					player_IDs = Social.getIds(3);//徒弟
					
					initManaTabMem();
					
					initTabShiTu();
				}
			}
		} else {
			// Each known failure code maps to its own sentence; codes without a case, including
			// -3, fall back to the generic failure sentence.
			String tip = "";
			if(result == -1){
				tip =  SentenceExtraction.getSentenceByTitle(1110,
					"di_\u63d0\u793a\u4e0d\u80fd\u5e08\u5df1", null);
			}else if(result == -2){
				tip =  SentenceExtraction.getSentenceByTitle(566,
					"di_\u63d0\u793a\u541b\u4e3b\u4e0d\u5728", null);
			}else if(result == -3){
				tip =  SentenceExtraction.getSentenceByTitle(558,
					"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25", null);
			}else if(result == -4){
				tip =  SentenceExtraction.getSentenceByTitle(1111,
					"di_\u63d0\u793a\u5bf9\u65b9\u5c4f\u5e08", null);
			}else if(result == -5){
				tip =  SentenceExtraction.getSentenceByTitle(1112,
					"di_\u63d0\u793a\u5bf9\u65b9\u5c4f\u5f92", null);
			}else if(result == -6){
				tip =  SentenceExtraction.getSentenceByTitle(1113,
					"di_\u63d0\u793a\u5df2\u6709\u4e00\u5e08", null);
			}else if(result == -15){
				tip =  SentenceExtraction.getSentenceByTitle(1114,
					"di_\u63d0\u793a\u5df2\u6709\u5e08\u95e8", null);
			}else if(result == -7){
				tip =  SentenceExtraction.getSentenceByTitle(1115,
					"di_\u63d0\u793a\u5bf9\u65b9\u662f\u5f92", null);
			}else if(result == -8){
				tip =  SentenceExtraction.getSentenceByTitle(1116,
					"di_\u63d0\u793a\u5e08\u95e8\u5df2\u6ee1", null);
			}else if(result == -9){
				tip =  SentenceExtraction.getSentenceByTitle(1117,
					"di_\u63d0\u793a\u5bf9\u65b9\u67d0\u5e08", null);
			}else if(result == -10){
				tip =  SentenceExtraction.getSentenceByTitle(1118,
					"di_\u63d0\u793a\u5b66\u5f92\u4e0d\u5f92", null);
			}else if(result == -12){
				tip =  SentenceExtraction.getSentenceByTitle(1119,
					"di_\u63d0\u793a\u4e0d\u56fd\u4e0d\u5e08", null);
			}else if(result == -13){
				tip =  SentenceExtraction.getSentenceByTitle(1120,
					"di_\u63d0\u793a\u4ec7\u4eba\u4e0d\u5e08", null);
			}else if(result == -11){
				tip =  SentenceExtraction.getSentenceByTitle(1121,
					"di_\u63d0\u793a\u4e0d\u80fd\u5254\u5df1", null);
			}else if(result == -14){
				tip =  SentenceExtraction.getSentenceByTitle(1122,
					"di_\u63d0\u793a\u5e08\u7ea7\u5c0f\u5f92", null);
			}else if(result == -16){
				tip =  SentenceExtraction.getSentenceByTitle(1123,
					"di_\u63d0\u793a30\u7ea7\u4ee5\u4e0a", null);
			}else if(result == -17){
				tip =  SentenceExtraction.getSentenceByTitle(1124,
					"di_\u63d0\u793a\u5efa\u56fd\u671f\u4e0d", null);
			}else if(result == -18){
				tip =  SentenceExtraction.getSentenceByTitle(1125,
					"di_\u63d0\u793a\u5bf9\u65b9\u5728\u5efa", null);
			}
			
			else{
				tip =  SentenceExtraction.getSentenceByTitle(558,
					"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25", null);
			}
			
			UtilAPI.initComTip(tip);
		}
	}

	/*************************************************************************
	 * 结拜关系操作请求
	 *************************************************************************/
	public static void ReqActBrotherCtrl(long to_player_id, String to_player_name, int ctrlType) {
		// The target is sent by name when one is given, with a leading 1; otherwise a 0 and the id
		// follow. The server reads the flag to know which form comes next.
		BaseIO.openDos("ReqActBrotherCtrl");
		if (to_player_name != null) {
			BaseIO.writeByte("ReqActBrotherCtrl", (byte) 1);
			BaseIO.writeUTF("ReqActBrotherCtrl", to_player_name);
		} else {
			BaseIO.writeByte("ReqActBrotherCtrl", (byte) 0);
			BaseIO.writeLong("ReqActBrotherCtrl", to_player_id);
		}
		BaseIO.writeByte("ReqActBrotherCtrl", (byte) ctrlType);
		byte[] dop = BaseIO.dos2DataArray("ReqActBrotherCtrl");
		BaseIO.closeDos("ReqActBrotherCtrl");
		PacketBuffer.addSendPacket((short) 4390, dop);
	}

	/*************************************************************************
	 * ReqActBrotherCtrl返回
	 *************************************************************************/
	public static void ReqActBrotherCtrlResult(String loadData) {
		byte result = BaseIO.readByte(loadData); // 执行结果：0:执行
		byte ctrlType = BaseIO.readByte(loadData); // 操作类型
		String res_tip = BaseIO.readUTF(loadData);
		// Only types 1 and 2 carry social info in the reply, and only types 1 and 3 carry the
		// brother request list, so the reads must follow the type exactly.
		if (ctrlType == 1) {
			Social.loadSocialInfo(loadData);
			initReqList();
			flushClanReqList(2, loadData);
		} else if (ctrlType == 2) {
			Social.loadSocialInfo(loadData);
		} else if (ctrlType == 3) {
			initReqList();
			flushClanReqList(2, loadData);
		}

		// The brother request list is requested again after every reply, whatever the result.
		reqClanReqList(2);
		isReqBroApply = true;
		if (result == 0) {
			if (ctrlType == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1109,
						"di_\u63d0\u793a\u7b49\u5f85\u786e\u8ba4", null));
			} else {
				UtilAPI.setIsTip(false);
			}
		} else {
			// On failure the server supplies the tip text itself.
			UtilAPI.initComTip(res_tip);
		}
	}

	/*************************************************************************
	 * 查看玩家信息
	 *************************************************************************/
	static void reqRoleInfo(long playerid, String playerName) {
		// The king view type is reset before sending, so the reply opens the default view.
		setKingShowType(0);
		BaseIO.openDos("reqRoleInfo");
		if (playerName != null) {
			BaseIO.writeByte("reqRoleInfo", (byte) 1);
			BaseIO.writeUTF("reqRoleInfo", playerName);
		} else {
			BaseIO.writeByte("reqRoleInfo", (byte) 0);
			BaseIO.writeLong("reqRoleInfo", playerid);
		}

		byte[] dop = BaseIO.dos2DataArray("reqRoleInfo");
		BaseIO.closeDos("reqRoleInfo");
		PacketBuffer.addSendPacket((short) 4384, dop);
		// Marks the search as pending (0) until the reply sets it to found or not found.
		clearFindResult();
	}
	
	/**
	 * 设置查寻好友结果
	 */
	static void setFindResult(boolean isCan){
		if(isCan){
			isCanFind = 1;
		}
		else{
			isCanFind = -1;
		}
	}
	/**
	 * 清除查询结果
	 */
	static void clearFindResult(){
		isCanFind = 0;
	}
	/**
	 * 获得查询结果
	 * @return 1 找到，-1 未找到，0 无结果
	 */
	static int getFindResult(){
		return isCanFind;
	}

	/**
	 * 查看玩家信息返回
	 * 
	 * @param loadData
	 */
	public static void reqRoleInfoResult(String loadData) {
		byte reqResult = BaseIO.readByte(loadData);
		if (reqResult == 0) {
			kingNPC = BaseIO.readByte(loadData); // 玩家NPC 0.否
			kingID = BaseIO.readLong(loadData);
			kingName = BaseIO.readUTF(loadData);
			kingHead = BaseIO.readShort(loadData);
			kingSex = BaseIO.readByte(loadData);
			kingLevel = BaseIO.readByte(loadData);
			kingCountry = BaseIO.readUTF(loadData);
			kingFlag = BaseIO.readUTF(loadData);
			kingPopular = BaseIO.readLong(loadData);
			kingRank = BaseIO.readInt(loadData);
			kingDuty = BaseIO.readUTF(loadData);
			kingArmyName = BaseIO.readUTF(loadData);
			kingInArmyDuty = BaseIO.readByte(loadData);
			kingContri = BaseIO.readLong(loadData);
			kingBattlePoint = BaseIO.readLong(loadData);
			kingCity = BaseIO.readShort(loadData);
			kingFief = BaseIO.readByte(loadData);
			kingResource = BaseIO.readByte(loadData);
			// The status byte is kept in curKingStatus, not kingStatus, which tracks which list
			// page is shown.
			curKingStatus = BaseIO.readByte(loadData);
			kingAchieve = BaseIO.readShort(loadData);
			kingCall = BaseIO.readShort(loadData);

			// In these page states a lookup made from chat menu 21 opens a private chat instead of
			// the info view; NPCs cannot be chatted with and count as not found.
			if (PageMain.status == 6 || PageMain.status == 9
					|| PageMain.status == 13 || PageMain.status == 14) {
				if (Chat.showMenuType == 21) {
					if (kingNPC == 0) { // 非npc
						Chat.privateChat();
						UtilAPI.setIsTip(false);
					} else {
						Chat.status = 0;
						Chat.HD_STATE = 0;
						UtilAPI.setIsTip(false);
						setFindResult(false);
						// -1 marks that no valid player is held.
						kingID = -1;
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1126, "di_\u63d0\u793a\u79c1\u804aNPC", null));
					}
					return;
				}
			}
			initKing(kingType);			
			UtilAPI.setIsTip(false);
			setFindResult(true);
		} else {
			// The set of page states here differs from the success branch: 12 instead of 9 and 14.
			if ((PageMain.status == 6 || PageMain.status == 12
					|| PageMain.status == 13)
					&& Chat.showMenuType == 21) {
				Chat.status = 0;
				Chat.HD_STATE = 0;
			}
			UtilAPI.setIsTip(false);
			setFindResult(false);
			kingID = -1;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2176, "di_\u73a9\u5bb6\u4e0d\u5b58\u5728", null));
		}
	}

	static byte curKingStatus;

	/**
	 * 玩家城市列表信息
	 */

	static long[] RoleCity_ID;
	static byte[] RoleCity_Scale;
	static String[] RoleCity_Name;
	static short[] RoleCity_x, RoleCity_y;
	static byte[] RoleCity_rate, RoleCity_talentType, RoleCity_talentVal;
	static int[] RoleCity_traffic, RoleCity_trafficMax, RoleCity_defend,
			RoleCity_defendMax, RoleCity_fiefNum, RoleCity_fiefMax;// 城防
	static short[] RoleCity_geNum, RoleCity_geMax;

	static String[] RoleCity_king;
	static byte[] RoleCity_kinglevel;

	static String[] RoleCity_country, RoleCity_flag;
	static byte RoleCity_curPage, RoleCity_maxPage;
	/**
	 * 修复城市4元素
	 */
	private static int[] RoleCity_turret, RoleCity_turretMax;
	private static short[] RoleCity_totem;
	private static long[] RoleCity_totemLeftTime;
	
	public static void reqRoleCityList(long playerid, String playerName, int pageNo) {
		BaseIO.openDos("reqRoleCityList");
		if (playerName != null) {
			BaseIO.writeByte("reqRoleCityList", (byte) 1);
			BaseIO.writeUTF("reqRoleCityList", playerName);
		} else {
			BaseIO.writeByte("reqRoleCityList", (byte) 0);
			BaseIO.writeLong("reqRoleCityList", playerid);
		}
		BaseIO.writeByte("reqRoleCityList", (byte) pageNo);
		byte[] dop = BaseIO.dos2DataArray("reqRoleCityList");
		BaseIO.closeDos("reqRoleCityList");
		PacketBuffer.addSendPacket((short) 4879, dop);

	}
	
	/**
	 * Each array is a pair: index 0 is the current value and index 1 the maximum, e.g. defend
	 * {300, 500} sets 300 of 500. Only the first city with a matching id is updated; an unknown id
	 * changes nothing.
	 */
	public static void resetCityConnectFix(long cityid, int[] defend, int[] traffic, int[] turret){
		
		
		// Nothing to update before the first city list has arrived.
		if (RoleCity_ID == null) {
			return;
		}
		for(int i = 0; i < RoleCity_ID.length; i++){
			if(cityid == RoleCity_ID[i]){
				RoleCity_defend[i] = defend[0];
				RoleCity_defendMax[i] = defend[1];
				RoleCity_traffic[i] = traffic[0];
				RoleCity_trafficMax[i] = traffic[1];
				RoleCity_turret[i] = turret[0];
				RoleCity_turretMax[i] = turret[1];
				return;
			}
		}
	}
	/**
	 * Updates the totem level and its remaining time for one city already in the loaded list; an
	 * unknown id or an empty list is ignored.
	 */
	public static void resetRoleCityTotem(long cityid, short totemLvl, long left){
		if (RoleCity_ID == null) {
			return;
		}
		for(int i = 0; i < RoleCity_ID.length; i++){
			if(cityid == RoleCity_ID[i]){
				RoleCity_totem[i] = totemLvl;
				RoleCity_totemLeftTime[i] = left;
				return;
			}
		}
	}

	public static void reqRoleCityListResult(String loadData) {

		byte reqResult = BaseIO.readByte(loadData);
		if (reqResult == 0) {
			// 单个城市基本信息
			if (BaseIO.readByte(loadData) == 0) {
				valneRen.data.City.loadCityBaseInfo(loadData);
			}

		} else if (BaseIO.readByte(loadData) == 0) {

			// Field order must match the server exactly; each read advances the shared stream, so
			// one missing or extra read misaligns every later field.
			RoleCity_maxPage = BaseIO.readByte(loadData);
			RoleCity_curPage = BaseIO.readByte(loadData);
			// A signed byte, so one page holds at most 127 cities; a value above 127 arrives
			// negative and the array allocation throws.
			byte count = BaseIO.readByte(loadData);
			// All per-city arrays are replaced together with the same length, so one index refers
			// to the same city in every array; resetCityConnectFix and resetRoleCityTotem rely on
			// that.
			RoleCity_ID = new long[count];
			RoleCity_Scale = new byte[count];
			RoleCity_Name = new String[count];
			RoleCity_x = new short[count];
			RoleCity_y = new short[count];
			RoleCity_rate = new byte[count];
			RoleCity_talentType = new byte[count];
			RoleCity_talentVal = new byte[count];
			RoleCity_traffic = new int[count];
			RoleCity_trafficMax = new int[count];
			RoleCity_defend = new int[count];
			RoleCity_defendMax = new int[count];
			RoleCity_fiefNum = new int[count];
			RoleCity_fiefMax = new int[count];
			RoleCity_geNum = new short[count];
			RoleCity_geMax = new short[count];
			RoleCity_king = new String[count];
			RoleCity_kinglevel = new byte[count];
			RoleCity_country = new String[count];
			RoleCity_flag = new String[count];
			RoleCity_totem = new short[count];
			RoleCity_totemLeftTime = new long[count];
			RoleCity_turret = new int[count];
			RoleCity_turretMax = new int[count];
			for (int i = 0; i < count; i++) {
				RoleCity_ID[i] = BaseIO.readLong(loadData);
				RoleCity_Scale[i] = BaseIO.readByte(loadData);
				RoleCity_Name[i] = BaseIO.readUTF(loadData);
				RoleCity_x[i] = BaseIO.readShort(loadData);
				RoleCity_y[i] = BaseIO.readShort(loadData);
				RoleCity_rate[i] = BaseIO.readByte(loadData);
				RoleCity_talentType[i] = BaseIO.readByte(loadData);
				RoleCity_talentVal[i] = BaseIO.readByte(loadData);
				RoleCity_traffic[i] = BaseIO.readInt(loadData);
				RoleCity_trafficMax[i] = BaseIO.readInt(loadData);
				RoleCity_defend[i] = BaseIO.readInt(loadData);
				RoleCity_defendMax[i] = BaseIO.readInt(loadData);
				// Turret values sit between defend and fief on the wire, not at the end, even
				// though their arrays are declared apart from the others.
				RoleCity_turret[i] = BaseIO.readInt(loadData);
				RoleCity_turretMax[i] = BaseIO.readInt(loadData);
				RoleCity_fiefNum[i] = BaseIO.readInt(loadData);
				RoleCity_fiefMax[i] = BaseIO.readInt(loadData);
				RoleCity_geNum[i] = BaseIO.readShort(loadData);
				RoleCity_geMax[i] = BaseIO.readShort(loadData);
				RoleCity_king[i] = BaseIO.readUTF(loadData);
				RoleCity_kinglevel[i] = BaseIO.readByte(loadData);
				RoleCity_country[i] = BaseIO.readUTF(loadData);
				RoleCity_flag[i] = BaseIO.readUTF(loadData);
				RoleCity_totem[i] = BaseIO.readShort(loadData);
				RoleCity_totemLeftTime[i] = BaseIO.readLong(loadData);
			}
			UtilAPI.setIsTip(false);
			kingStatus = 1;
			initKingCityList();
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2176, "di_\u73a9\u5bb6\u4e0d\u5b58\u5728", null));

		}

	}
	/*************************************************************************
	 * 查询玩家占领领地列表
	 *************************************************************************/

	static String PlayerFief_king;
	static String PlayerFief_country;
	static String[] PlayerFief_name;
	static byte[] PlayerFief_level;
	static String[] PlayerFief_city;
	static byte[] PlayerFief_scale;
	static long[] PlayerFief_Id;
	static short[] PlayerFief_x, PlayerFief_y;

	public static void reqRoleFiefList(long playerid, String playerName) {
		BaseIO.openDos("reqRoleFiefList");
		// A leading 0 byte comes before the name-or-id flag, unlike the other requests built in
		// this class.
		BaseIO.writeByte("reqRoleFiefList", (byte) 0);
		if (playerName != null) {
			BaseIO.writeByte("reqRoleFiefList", (byte) 1);
			BaseIO.writeUTF("reqRoleFiefList", playerName);
		} else {
			BaseIO.writeByte("reqRoleFiefList", (byte) 0);
			BaseIO.writeLong("reqRoleFiefList", playerid);
		}
		byte[] dop = BaseIO.dos2DataArray("reqRoleFiefList");
		BaseIO.closeDos("reqRoleFiefList");
		PacketBuffer.addSendPacket((short) 4880, dop);
	}

	public static void reqRoleFiefListResult(String loadData) {

		byte reqResult = BaseIO.readByte(loadData);// 结果 0.成功
		if (reqResult == 0) {
			PlayerFief_king = BaseIO.readUTF(loadData);
			PlayerFief_country = BaseIO.readUTF(loadData);

			// Signed byte count, so at most 127 fiefs; larger values come out negative.
			byte count = BaseIO.readByte(loadData);
			PlayerFief_name = new String[count];
			PlayerFief_level = new byte[count];
			PlayerFief_city = new String[count];
			PlayerFief_scale = new byte[count];
			PlayerFief_Id = new long[count];
			PlayerFief_x = new short[count];
			PlayerFief_y = new short[count];
			for (int i = 0; i < count; i++) {
				PlayerFief_Id[i] = BaseIO.readLong(loadData);
				PlayerFief_name[i] = BaseIO.readUTF(loadData);
				PlayerFief_level[i] = BaseIO.readByte(loadData);
				PlayerFief_city[i] = BaseIO.readUTF(loadData);
				PlayerFief_scale[i] = BaseIO.readByte(loadData);
				PlayerFief_x[i] = BaseIO.readShort(loadData);
				PlayerFief_y[i] = BaseIO.readShort(loadData);
			}
			UtilAPI.setIsTip(false);
			// kingStatus 3 marks the fief list view, where 1 marks the city list view.
			kingStatus = 3;
			FiefManager.initComListChoose(0, 3);
		} else {
			UtilAPI.initComTip("没有此君主");

		}

	}

	/**
	 * 更新玩家社交信息
	 */
	static void reqSocialNeedUpdateInfo() {
		// The payload is a single zero byte.
		PacketBuffer.addSendPacket((short) 6157, new byte[] { 0 });
	}

	public static void reqSocialNeedUpdateInfoResult(String loadData) {
		BaseUtil.println(SentenceExtraction.getSentenceByTitle(1127,"di_\u8054\u7f51\u66f4\u65b0\u793e\u4ea4", null));
		// Each entry starts with a status code; codes 1, 2 and 4 are followed by a short count,
		// and the others carry no data. An unknown code reads nothing more, which would misalign
		// the stream if the server sent data with it.
		byte _len = BaseIO.readByte(loadData);

		for (int i = 0; i < _len; i++) {
			byte status = BaseIO.readByte(loadData);
			if (status == 1) {

				Social.setApplyMasterReqNum(BaseIO.readShort(loadData));
			} else if (status == 2) {

				Social.setApplyMemReqNum(BaseIO.readShort(loadData));
			} else if (status == 3) {

				Social.setIsNeedUpdate(3);
			} else if (status == 4) {// 申请结拜兄弟数更新

				Social.setBrotherReqNum(BaseIO.readShort(loadData));
			} else if (status == 5) {

				Social.setIsNeedUpdate(4);
			} else if (status == 6) {

				Social.setIsNeedUpdate(2);
			} else if (status == 7) {

				Social.setIsNeedUpdate(0);
			} else if (status == 8) {

				Social.setIsNeedUpdate(1);
			}
		}
		// Two flags follow the entries and must be read last, after every entry has been consumed.
		Social.setIsHaveClanRelation(BaseIO.readBoolean(loadData));
		Social.setIsHaveBrotherRelation(BaseIO.readBoolean(loadData));
	}
	
}
