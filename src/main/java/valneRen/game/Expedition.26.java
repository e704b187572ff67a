package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.Mine;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class Expedition {
	static byte[] fief_Level;
	public static long[] extend_Awards;
	static short[] city_geMax;
	static String[] fief_City;
	static String[] city_country;
	static int[] city_trafficMaxVal;
	static byte[] city_talentVal;
	static byte[] city_talenttype;
	static short[] fief_Cityx;
	static String[] city_flag;
	static short[] Resource_LocationY;
	static short[] fief_Cityy;
	static short[] city_x;
	static String[] Resource_KingName;
	static int[] resource_reserves;
	static String[] fief_Country;
	static byte[] city_rate;
	static short[] Resource_LocationX;
	static byte[] resource_Type;
	static int[] resource_productivity;
	static int[] city_defendMax;
	static byte[] city_Scale;
	static byte reqMinesStatus;
	static String[] city_king;
	static String[] Resource_Name;
	static String[] city_Name;
	static int[] city_fiefMax;
	static long[] Resource_IDs;
	static int garrison_itemlen;
	static String[] fief_King;
	static byte[] fief_kingNpc;
	static short[][] Resource_GeneralHead;
	static short[] city_geNum;

	static String[] Resource_Country;
	static byte[] city_kinglevel;
	static int[] city_defend;
	static byte[][] Resource_GeneralSoldierType;
	static long[] city_Id;
	static int SourceStatus;
	static byte Garrison_LabelIdx;
	static long[] garrison_curResourceId;
	static String[][] Resource_GeneralName;
	static byte[][] resource_dropThingType;
	static int[] city_trafficVal;
	static int[] city_fiefNum;
	static byte[][] Resource_GeneralPro;
	static String[] fief_Name;
	static int[] Resource_DropCoin;
	static byte[] Resource_Level;
	static int[] Resource_DropFood;
	static long[] fief_Id;
	static long choosedMineId;
	static int choosedMineIdx;
	static int[][] Resource_GeneralSoldierNum;
	static short[][] Resource_ToolId;
	static byte[][] Resource_ToolQuan;
	static short[][] resource_GeneralGuanhuan;
	static byte[][] Resource_GeneralLevel;
	static String[] resource_dropDec;

	public static void reqLastGarrisonListResult(String msg) {
		byte cityLen = BaseIO.readByte(msg);
		city_Id = new long[cityLen];
		city_Scale = new byte[cityLen];
		city_Name = new String[cityLen];
		city_x = new short[cityLen];
		city_y = new short[cityLen];
		city_rate = new byte[cityLen];
		city_talenttype = new byte[cityLen];
		city_talentVal = new byte[cityLen];
		city_trafficVal = new int[cityLen];
		city_trafficMaxVal = new int[cityLen];
		city_defend = new int[cityLen];
		city_defendMax = new int[cityLen];
		city_fiefMax = new int[cityLen];
		city_fiefNum = new int[cityLen];
		city_geMax = new short[cityLen];
		city_geNum = new short[cityLen];
		city_king = new String[cityLen];
		city_kinglevel = new byte[cityLen];
		city_country = new String[cityLen];
		city_flag = new String[cityLen];
		city_turret = new int[cityLen];
		city_turretMax = new int[cityLen];
		// Fields are read strictly in wire order; adding, dropping or reordering any read shifts
		// every later field, including the fief and resource sections that follow. A cityLen above
		// 127 would arrive as a negative byte and make the array allocations above throw.
		for (int i = 0; i < cityLen; i++) {
			city_Id[i] = BaseIO.readLong(msg);
			city_Scale[i] = BaseIO.readByte(msg);
			city_Name[i] = BaseIO.readUTF(msg);
			city_x[i] = BaseIO.readShort(msg);
			city_y[i] = BaseIO.readShort(msg);
			city_rate[i] = BaseIO.readByte(msg);
			city_talenttype[i] = BaseIO.readByte(msg);
			city_talentVal[i] = BaseIO.readByte(msg);
			city_trafficVal[i] = BaseIO.readInt(msg);
			city_trafficMaxVal[i] = BaseIO.readInt(msg);
			city_defend[i] = BaseIO.readInt(msg);
			city_defendMax[i] = BaseIO.readInt(msg);
			city_turret[i] = BaseIO.readInt(msg);
			city_turretMax[i] = BaseIO.readInt(msg);
			city_fiefNum[i] = BaseIO.readInt(msg);
			city_fiefMax[i] = BaseIO.readInt(msg);
			city_geNum[i] = BaseIO.readShort(msg);
			city_geMax[i] = BaseIO.readShort(msg);
			city_king[i] = BaseIO.readUTF(msg);
			city_kinglevel[i] = BaseIO.readByte(msg);
			city_country[i] = BaseIO.readUTF(msg);
			city_flag[i] = BaseIO.readUTF(msg);
			// These two values must still be read to keep the stream aligned, even though nothing
			// here keeps them.
			short resid = BaseIO.readShort(msg);
			long cid = BaseIO.readLong(msg);
		}
		/** 封邦驻军 */
		byte fiefLen = BaseIO.readByte(msg);
		fief_Id = new long[fiefLen];
		fief_Name = new String[fiefLen];
		fief_King = new String[fiefLen];
		fief_Level = new byte[fiefLen];
		fief_kingLevel = new byte[fiefLen];
		fief_kingNpc = new byte[fiefLen];
		fief_state = new byte[fiefLen];
		fief_City = new String[fiefLen];
		fief_Cityx = new short[fiefLen];
		fief_Cityy = new short[fiefLen];
		fief_Country = new String[fiefLen];
		for (int i = 0; i < fiefLen; i++) {
			fief_Id[i] = BaseIO.readLong(msg);
			fief_Name[i] = BaseIO.readUTF(msg);
			fief_King[i] = BaseIO.readUTF(msg);
			fief_kingLevel[i] = BaseIO.readByte(msg);
			fief_Country[i] = BaseIO.readUTF(msg);
			fief_Level[i] = BaseIO.readByte(msg);
			fief_state[i] = BaseIO.readByte(msg);
			// Only fief_kingNpc is adjusted here, and it was freshly allocated as zeros, so a
			// state of 100 or more leaves it at -100 while fief_state itself keeps the raw value.
			if (fief_state[i] >= 100) {
				fief_kingNpc[i] -= 100;
			}
			fief_City[i] = BaseIO.readUTF(msg);
			fief_Cityx[i] = BaseIO.readShort(msg);
			fief_Cityy[i] = BaseIO.readShort(msg);
		}

		/** 资源驻防 */
		byte resLen = BaseIO.readByte(msg);
		Resource_IDs = new long[resLen];
		resource_Type = new byte[resLen];
		Resource_Name = new String[resLen];
		Resource_Level = new byte[resLen];
		Resource_LocationX = new short[resLen];
		Resource_LocationY = new short[resLen];
		Resource_KingName = new String[resLen];
		Resource_Country = new String[resLen];
		resource_reserves = new int[resLen];
		resource_productivity = new int[resLen];
		Resource_DropCoin = new int[resLen];
		Resource_DropFood = new int[resLen];
		resource_dropDec = new String[resLen];
		resource_dropThingType = new byte[resLen][];
		Resource_ToolId = new short[resLen][];
		Resource_ToolQuan = new byte[resLen][];
		Resource_GeneralName = new String[resLen][];
		resource_GeneralGuanhuan = new short[resLen][];
		Resource_GeneralHead = new short[resLen][];
		Resource_GeneralLevel = new byte[resLen][];
		Resource_GeneralPro = new byte[resLen][];
		Resource_GeneralSoldierType = new byte[resLen][];
		Resource_GeneralSoldierNum = new int[resLen][];
		for (int i = 0; i < resLen; i++) {
			Resource_IDs[i] = BaseIO.readLong(msg);
			resource_Type[i] = BaseIO.readByte(msg);
			// The display name comes from the local Mine table by type, not from the message, so
			// no string is consumed for it.
			Resource_Name[i] = Mine.getMineName(resource_Type[i]);
			Resource_Level[i] = BaseIO.readByte(msg);
			Resource_LocationX[i] = BaseIO.readShort(msg);
			Resource_LocationY[i] = BaseIO.readShort(msg);
			/** 为0时才带有领主名和国家 */
			byte kc = BaseIO.readByte(msg);
			// Lord name and country are present on the wire only when kc is 0; otherwise both
			// entries stay null, so readers of Resource_KingName and Resource_Country must allow
			// for null.
			if (kc == 0) {
				Resource_KingName[i] = BaseIO.readUTF(msg);
				Resource_Country[i] = BaseIO.readUTF(msg);
			}
			// 资源储量
			resource_reserves[i] = BaseIO.readInt(msg);
			resource_productivity[i] = BaseIO.readInt(msg);
			resource_dropDec[i] = BaseIO.readUTF(msg);
			Resource_DropCoin[i] = BaseIO.readInt(msg);
			Resource_DropFood[i] = BaseIO.readInt(msg);
			/** 掉落道具的数量 */
			byte toolLen = BaseIO.readByte(msg);
			// Each resource gets its own inner arrays sized by the count just read; a count of 0
			// leaves empty arrays, never null, for that resource.
			resource_dropThingType[i] = new byte[toolLen];
			Resource_ToolId[i] = new short[toolLen];
			Resource_ToolQuan[i] = new byte[toolLen];
			for (int j = 0; j < toolLen; j++) {
				resource_dropThingType[i][j] = BaseIO.readByte(msg);
				Resource_ToolId[i][j] = BaseIO.readShort(msg);
				Resource_ToolQuan[i][j] = BaseIO.readByte(msg);
			}
			byte geLen = BaseIO.readByte(msg);
			Resource_GeneralName[i] = new String[geLen];
			resource_GeneralGuanhuan[i] = new short[geLen];
			Resource_GeneralHead[i] = new short[geLen];
			Resource_GeneralLevel[i] = new byte[geLen];
			Resource_GeneralPro[i] = new byte[geLen];
			Resource_GeneralSoldierType[i] = new byte[geLen];
			Resource_GeneralSoldierNum[i] = new int[geLen];
			for (int j = 0; j < geLen; j++) {
				Resource_GeneralName[i][j] = BaseIO.readUTF(msg);
				resource_GeneralGuanhuan[i][j] = BaseIO.readShort(msg);
				Resource_GeneralHead[i][j] = BaseIO.readShort(msg);
				Resource_GeneralLevel[i][j] = BaseIO.readByte(msg);
				Resource_GeneralPro[i][j] = BaseIO.readByte(msg);
				Resource_GeneralSoldierType[i][j] = BaseIO.readByte(msg);
				Resource_GeneralSoldierNum[i][j] = BaseIO.readInt(msg);
			}
		}
		// The panel is rebuilt only when tab 3 is active; otherwise the data is stored silently
		// for later. The item count is cities plus fiefs plus resources, e.g. 2 + 3 + 4 gives 9
		// rows.
		if (Garrison_LabelIdx == 3) {
			garrison_itemlen = city_Id.length + fief_Id.length + Resource_IDs.length;
			initGarrisonMenuPanel();
		}
	}

	// ===============================驻防模块========================================================================//
	/** 要塞 */
	static long[] edge_city_Id;
	static byte[] edge_city_Scale;
	static String[] edge_city_Name;
	static short[] edge_city_x;
	static short[] edge_city_y;
	static byte[] edge_city_rate;
	static byte[] edge_city_talenttype;
	static byte[] edge_city_talentVal;
	static int[] edge_city_trafficVal;
	static int[] edge_city_trafficMaxVal;
	static int[] edge_city_defend;
	static int[] edge_city_defendMax;
	static int[] edge_city_fiefMax;
	static int[] edge_city_fiefNum;
	static short[] edge_city_geMax;
	static short[] edge_city_geNum;
	static String[] edge_city_king;
	static byte[] edge_city_kinglevel;
	static String[] edge_city_country;

	static void reqEdgeCitys() {
		PacketBuffer.addSendPacket((short) 5490, new byte[0]);
	}

	static String[] edge_city_flag;

	public static void reqEdgeCitysResult(String msg) {
		byte edge_cityLen = BaseIO.readByte(msg);
		edge_city_Id = new long[edge_cityLen];
		edge_city_Scale = new byte[edge_cityLen];
		edge_city_Name = new String[edge_cityLen];
		edge_city_x = new short[edge_cityLen];
		edge_city_y = new short[edge_cityLen];
		edge_city_rate = new byte[edge_cityLen];
		edge_city_talenttype = new byte[edge_cityLen];
		edge_city_talentVal = new byte[edge_cityLen];
		edge_city_trafficVal = new int[edge_cityLen];
		edge_city_trafficMaxVal = new int[edge_cityLen];
		edge_city_defend = new int[edge_cityLen];
		edge_city_defendMax = new int[edge_cityLen];
		edge_city_fiefMax = new int[edge_cityLen];
		edge_city_fiefNum = new int[edge_cityLen];
		edge_city_geMax = new short[edge_cityLen];
		edge_city_geNum = new short[edge_cityLen];
		edge_city_king = new String[edge_cityLen];
		edge_city_kinglevel = new byte[edge_cityLen];
		edge_city_country = new String[edge_cityLen];
		edge_city_flag = new String[edge_cityLen];
		edge_city_turret = new int[edge_cityLen];
		edge_city_turretMax = new int[edge_cityLen];

		for (int i = 0; i < edge_cityLen; i++) {
			edge_city_Id[i] = BaseIO.readLong(msg);
			edge_city_Scale[i] = BaseIO.readByte(msg);
			edge_city_Name[i] = BaseIO.readUTF(msg);
			edge_city_x[i] = BaseIO.readShort(msg);
			edge_city_y[i] = BaseIO.readShort(msg);
			edge_city_rate[i] = BaseIO.readByte(msg);
			edge_city_talenttype[i] = BaseIO.readByte(msg);
			edge_city_talentVal[i] = BaseIO.readByte(msg);
			edge_city_trafficVal[i] = BaseIO.readInt(msg);
			edge_city_trafficMaxVal[i] = BaseIO.readInt(msg);
			edge_city_defend[i] = BaseIO.readInt(msg);
			edge_city_defendMax[i] = BaseIO.readInt(msg);
			edge_city_turret[i] = BaseIO.readInt(msg);
			edge_city_turretMax[i] = BaseIO.readInt(msg);
			edge_city_fiefNum[i] = BaseIO.readInt(msg);
			edge_city_fiefMax[i] = BaseIO.readInt(msg);
			edge_city_geNum[i] = BaseIO.readShort(msg);
			edge_city_geMax[i] = BaseIO.readShort(msg);
			edge_city_king[i] = BaseIO.readUTF(msg);
			edge_city_kinglevel[i] = BaseIO.readByte(msg);
			edge_city_country[i] = BaseIO.readUTF(msg);
			edge_city_flag[i] = BaseIO.readUTF(msg);
			// Read only to advance past these fields; dropping the reads would misalign every
			// later fortress entry.
			short famousReteOrder = BaseIO.readShort(msg);
			long famousResTime = BaseIO.readLong(msg);
		}
		// Only tab 2 shows fortresses, so the menu is rebuilt only when that tab is current.
		if (Garrison_LabelIdx == 2) {
			garrison_itemlen = edge_city_Id.length;
			initGarrisonMenuPanel();
		}
	}

	static void reqOwnMines() {
		PacketBuffer.addSendPacket((short) 5492, new byte[0]);
	}

	public static void reqOwnMinesResult(String msg) {
		Mine.loadMine(msg);
		garrison_curResourceId = Mine.getIds();
		// reqMinesStatus picks which screen consumes the freshly loaded mines: 0 garrison menu, 1
		// source menu, 2 role info panel, 3 source detail. Any other value only loads data.
		if (reqMinesStatus == 0) {
			initGarrisonMenuPanel();
		} else if (reqMinesStatus == 1) {
			initSourceMenu();
		} else if (reqMinesStatus == 2) {
			RoleManager.initInfoResoPanel();
		} else if (reqMinesStatus == 3) {
			// SourceStatus must be set before initSourceDetail runs, and one list item of height
			// BOX_H is then added per own general stationed at the chosen mine.
			SourceStatus = 1;
			initSourceDetail(choosedMineId, choosedMineIdx);
			for (int i = 0; i < Mine.getSelfGeneralIds(choosedMineIdx).length; i++) {
				ItemList.addItem("osge", BOX_H);
			}
		}
	}

	static void reqGiveUpResource(long id) {
		BaseIO.openDos("reqGiveUpResource");
		BaseIO.writeLong("reqGiveUpResource", id);
		byte[] sendByte = BaseIO.dos2DataArray("reqGiveUpResource");
		BaseIO.closeDos("reqGiveUpResource");
		PacketBuffer.addSendPacket((short) 5494, sendByte);
	}

	public static void reqGiveUpResourceResult(String msg) {
		// 指令处理结果 1byte
		BaseIO.readByte(msg);
		Mine.loadMine(msg);
		initSourceMenu();
		RoleManager.initTabInfo();

		// Clears the waiting tip after the screens are rebuilt.
		UtilAPI.setIsTip(false);
	}

	static void initPointDetailTabTool() {
	}

	public static void reqCityAttAword(long id) {
		BaseIO.openDos("reqCityAttAword");
		BaseIO.writeLong("reqCityAttAword", id);
		byte[] sendByte = BaseIO.dos2DataArray("reqCityAttAword");
		BaseIO.closeDos("reqCityAttAword");
		PacketBuffer.addSendPacket((short) 4892, sendByte);

	}

	public static void reqCityAttAwordResult(String msg) {
		// The tip is cleared first so both the success and failure paths leave no pending tip.
		UtilAPI.setIsTip(false);
		int errorLen = BaseIO.readInt(msg);
		// A nonzero value means failure and nothing further is read from the message.
		if (errorLen == 0) {
			extend_FamousResideRate = BaseIO.readByte(msg);
			// Array initialiser elements are evaluated left to right, so the two shorts and then
			// three longs are taken in wire order.
			extend_FamousResideAmount = new short[] { BaseIO.readShort(msg), BaseIO.readShort(msg) };
			extend_Awards = new long[] { BaseIO.readLong(msg), BaseIO.readLong(msg), BaseIO.readLong(msg) };
			extend_def = BaseIO.readInt(msg);
			extend_traffic = BaseIO.readInt(msg);
			extend_turret = BaseIO.readInt(msg);
			// Read only to stay aligned with the message; the values are not used.
			short newreRes = BaseIO.readShort(msg);
			long famousResTime = BaseIO.readLong(msg);
			// Mixes the city currently held in CityManager with the extension values just read, so
			// CityManager must already describe the requested city.
			initAttackInfoData(CityManager.City_ID, CityManager.City_Name, CityManager.City_Scale,
					CityManager.City_talentType, CityManager.City_talentVal, CityManager.City_x, CityManager.City_y,
					CityManager.City_fiefMax, CityManager.City_fiefNum, CityManager.City_country, CityManager.City_king,
					CityManager.City_kinglevel, CityManager.City_garrisonMax, CityManager.City_garrisonNum, extend_def,
					extend_traffic, extend_FamousResideRate, extend_FamousResideAmount, extend_Awards);
			setCityAttch(1);
			initAttackInfo();
			// Switches the city screen only after the attack info has been built.
			CityManager.statusCity = 19;
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(703, "di_提示请求失败", (String[][]) null));
		}
	}

	public static void reqBathAddArmy(long[] armys) {
		BaseIO.openDos("reqBathAddArmy");
		// The count is sent as one byte, so more than 127 armies would wrap and the server would
		// see a wrong count.
		BaseIO.writeByte("reqBathAddArmy", (byte) armys.length);
		for (int i = 0; i < armys.length; i++) {
			BaseIO.writeLong("reqBathAddArmy", armys[i]);
		}
		byte[] sendByte = BaseIO.dos2DataArray("reqBathAddArmy");
		BaseIO.closeDos("reqBathAddArmy");
		PacketBuffer.addSendPacket((short) 4649, sendByte);
	}

	public static void reqBathAddArmyResult(String msg) {
		// 指令处理成功/失败
		// result = 0成功
		byte res = BaseIO.readByte(msg);
		// 2UTF error 错误提示
		String error = BaseIO.readUTF(msg);
		UtilAPI.setIsTip(false);
		if (res == 0) {
			// 1byte len 成功征辟的军队数量
			byte armyLen = BaseIO.readByte(msg);
			long[] armyIDs = new long[armyLen];
			for (int i = 0; i < armyIDs.length; i++) {
				// 8Long id 军队id
				armyIDs[i] = BaseIO.readLong(msg);
				// A negative local index means the army is unknown here; its type and count are
				// still read so the stream stays aligned.
				long id = Army.getArmyId(armyIDs[i]);
				// 1byte type 当前军队兵种
				byte Type = BaseIO.readByte(msg);
				// 4int num 当前剩余士兵数量
				int soldierNum = BaseIO.readInt(msg);
				// 本地找不到该军队时跳过
				if (id >= 0) {
					Army.setSoldierType(id, Type);
					Army.setSoldierNum(id, soldierNum);
				}
			}
			// 8Long 封邦id
			int fidx = Fief.getIdx(BaseIO.readLong(msg));
			// 1byte
			// Fieflen
			// 封邦携带兵数量
			byte fflen = BaseIO.readByte(msg);
			byte[] ffsoldiertype = new byte[fflen];
			int[] ffsoldiernum = new int[fflen];
			for (int i = 0; i < fflen; i++) {
				// 1byte
				// type
				// 兵种
				ffsoldiertype[i] = BaseIO.readByte(msg);
				// 4int
				// num
				// 兵数量
				ffsoldiernum[i] = BaseIO.readInt(msg);
			}
			Fief.setSoldierTypes(fidx, ffsoldiertype);
			Fief.setSoldierNums(fidx, ffsoldiernum);
		} else {
			UtilAPI.initComTip(error);
		}
		// Runs on both success and failure.
		checkStoreGeneSoldier();
	}

	/**
	 * Strips leading zeros from a digit string, e.g. "00420" gives "420". Null and non-digit
	 * strings are returned unchanged.
	 */
	public static String fixDigital(String d) {
		if (d != null && BaseUtil.isDigital(d)) {
			int start = 0;
			// If every character is '0', start stays 0 and the string comes back unchanged, e.g.
			// "000" stays "000" rather than becoming empty.
			for (int i = 0; i < d.length(); i++) {
				if (d.charAt(i) != '0') {
					start = i;
					break;
				}
			}
			d = d.substring(start, d.length());
			return d;
		} else {
			return d;
		}
	}

	private static int[] city_turret;

	private static int[] city_turretMax;

	static short[] city_y;

	private static int[] edge_city_turret;

	private static int[] edge_city_turretMax;

	static byte[] fief_kingLevel;
	static byte[] fief_state;
	static int BOX_H;
	public static int extend_def;
	public static int extend_turret;
	public static int extend_traffic;
	public static byte extend_FamousResideRate;
	public static short[] extend_FamousResideAmount;

	public static void drawSourcePop() {
	}

	public static void initSourcePop() {
	}

	public static void runSourcePop() {
	}

	public static void destroySource() {
	}
}
