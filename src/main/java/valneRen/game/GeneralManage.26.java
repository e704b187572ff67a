package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;

/*
 * Request and response handling for the famous-general lists, searches,
 * purchases and details.
 */
public class GeneralManage {

	public static short[] countryFamousGuanhuans;// 官衔

	public static String[] countryFamousNames;// 武将名称

	public static String[] countryFamousOwnFiefNames;// 所在封地名字

	public static String[] countryFamousOwnCharacters;// 个性

	public static short[] countryFamousMinds;// 智力

	public static short[] countryFamousHeadResIds;// 头像地址

	public static byte[] countryFamousLevels;// 等级

	public static byte[] countryFamousStates;// 状态

	static String StatusInfo;// 状态

	public static short[] countryFamousForces;

	public static short[] countryFamousArmyMaxs;// 最大带兵

	public static short[] countryFamousGrowings;// 成长

	public static long[] countryFamousIds;// ID

	public static String[] countryFamousOwnCityNames;// 所在城市名字

	public static byte[] countryFamousProfs;// 职业

	public static byte[] countryFamousFealtys;// 忠诚度
	public static short[] countryFamousStarLevels;// 星级

	public static short countryFamous_pageMax;

	public static short countryFamous_page;

	public static long[] countryFamousExps;// 经验值

	public static long[] countryFamousExpMaxs;// 经验值上限

	public static short[] countryFamousEscapeAbilitys;// 逃跑率

	public static short[] countryFamousAtts;// 攻击力

	public static short[] countryFamousLeaderships;// 统率

	public static short[] countryFamousDefs;// 防御力

	public static short[] countryFamousHealths;// 耐力

	public static short[] countryFamousHealthMaxs;// 耐力上限

	static String Name;// 武将名称

	static byte GeneralStatus;

	static boolean Famous_SelfHave;

	static String FiefName1;// 封地2

	static long Fief1;// 封地1

	static String BelongFiefName;// 所在封地名称

	static int CurSpaceType;// 当前空间类型，0-城市地图 1-封地 2-庄园

	static long CityId;// 城市id

	static String CityName;// 城市名称

	static byte CityType;// 城市类型

	static short CityCoorX;// 城市X坐标

	static short CityCoorY;// 城市Y坐标

	static long BeLongFiefId;// 所在封地的ID

	static long BelongCityId;// 所在城市id

	static String BelongCityName;// 所在城市名称

	static byte BelongCityType;// 所在城市类型

	static short BelongCityCoorX;// 所在城市X坐标

	static short BelongCityCoorY;// 所在城市Y坐标

	static String GeneralBelongRole;// 武将所属

	static short Famous_Guanhuan;// 官衔

	static byte Famous_Level;// 等级

	static short Famous_Mind;// 智力

	static short Famous_Leadership;// 统率

	static short Famous_ShowDetatilNeedItemNum;// 显示需要道具数量

	static short Famous_ShowDetailNeedItem;// 显示需要道具

	static short Famous_ShowDetailNeedGold;// 显示需要金块

	static byte GenralDrawStatus;

	static String Famous_Name;// 名称

	static short famous_Guanhuan_pre[][];

	static short famous_Forces_pre[][];

	static short famous_Minds_pre[][];

	static byte famous_Levels_pre[][];

	static short famous_Leaderships_pre[][];

	static short famous_ShowDetailNeedItemNums_pre[][];// 显示需要道具数量

	static String famous_Names_pre[][];

	static short famous_Heads_pre[][];

	static short famous_ShowDetailNeedGolds_pre[][];

	static short famous_ShowDetailNeedItems_pre[][];

	static int PayType;

	static byte ReqFamousListEnter;

	/**
	 * The own list is parsed before the draw status is set and the list view is initialised, so
	 * the view opens on the new data.
	 */
	public static void reqOwnFamousList(String bytes) {
		flushOwnFamous(bytes);
		GenralDrawStatus = 42;
		initGenralDrawList();

	}

	/**
	 * Clears one cached page in all parallel arrays together, so no field is left holding data
	 * from an older page.
	 */
	private static void clearFamousData_pre(int i) {
		famous_PageInfos_pre[i] = null;
		famous_Names_pre[i] = null;
		famous_Heads_pre[i] = null;
		famous_Guanhuan_pre[i] = null;
		famous_Levels_pre[i] = null;
		famous_Forces_pre[i] = null;
		famous_Minds_pre[i] = null;
		famous_Leaderships_pre[i] = null;
		famous_ShowDetailNeedItems_pre[i] = null;
		famous_ShowDetailNeedItemNums_pre[i] = null;
		famous_ShowDetailNeedGolds_pre[i] = null;
	}

	static short famous_PageInfos_pre[][];

	/**
	 * The page is sent as a short and the letter filter as a byte, so alph values outside
	 * -128..127 are truncated, for example 200 arrives as -56.
	 */
	static void reqGeneralFamousList(int alph, int page) {
		BaseIO.openDos("reqGeneralFamousList");
		BaseIO.writeShort("reqGeneralFamousList", (short) page);
		BaseIO.writeByte("reqGeneralFamousList", (byte) alph);
		byte data[] = BaseIO.dos2DataArray("reqGeneralFamousList");
		BaseIO.closeDos("reqGeneralFamousList");
		PacketBuffer.addSendPacket((short) 4720, data);
	}

	/**
	 * Parses one page of the famous-general list into the per-page caches, indexed by the page
	 * byte the server sends back. The page index must fall inside the rows the _pre arrays were
	 * allocated with, or the assignments below throw. The reads follow the server's field order,
	 * so a reorder breaks every field after it.
	 */
	public static void reqGeneralFamousListResult(String res) {
		UtilAPI.isTip = false;
		byte pageIndex = BaseIO.readByte(res);
		short pageInfo[] = { BaseIO.readShort(res), BaseIO.readShort(res) };
		int size = BaseIO.readByte(res);
		String names[] = new String[size];
		short heads[] = new short[size];
		short guanhuans[] = new short[size];
		byte levels[] = new byte[size];
		short forces[] = new short[size];
		short minds[] = new short[size];
		short leaderships[] = new short[size];
		short shownNeedItems[] = new short[size];
		short shownNeedItemNumes[] = new short[size];
		short shownNeedGolds[] = new short[size];
		// Each entry is a name, then rank, head, level, force, mind, leadership, and the item,
		// item count and gold shown for details. The rank comes before the head even though the
		// arrays are declared the other way.
		for (int i = 0; i < size; i++) {
			names[i] = BaseIO.readUTF(res);
			guanhuans[i] = BaseIO.readShort(res);
			heads[i] = BaseIO.readShort(res);
			levels[i] = BaseIO.readByte(res);
			forces[i] = BaseIO.readShort(res);
			minds[i] = BaseIO.readShort(res);
			leaderships[i] = BaseIO.readShort(res);
			shownNeedItems[i] = BaseIO.readShort(res);
			shownNeedItemNumes[i] = BaseIO.readShort(res);
			shownNeedGolds[i] = BaseIO.readShort(res);
		}
		// The caches are filled only after the whole page has been read, so a read that fails
		// midway leaves the earlier contents of this page slot in place.
		famous_PageInfos_pre[pageIndex] = pageInfo;
		famous_Names_pre[pageIndex] = names;
		famous_Heads_pre[pageIndex] = heads;
		famous_Guanhuan_pre[pageIndex] = guanhuans;
		famous_Levels_pre[pageIndex] = levels;
		famous_Forces_pre[pageIndex] = forces;
		famous_Minds_pre[pageIndex] = minds;
		famous_Leaderships_pre[pageIndex] = leaderships;
		famous_ShowDetailNeedItems_pre[pageIndex] = shownNeedItems;
		famous_ShowDetailNeedItemNums_pre[pageIndex] = shownNeedItemNumes;
		famous_ShowDetailNeedGolds_pre[pageIndex] = shownNeedGolds;

	}

	static void reqFamousSearch(String name) {
		BaseIO.openDos("reqFamousSearch");
		BaseIO.writeByte("reqFamousSearch", (byte) 1);
		BaseIO.writeUTF("reqFamousSearch", name);
		byte data[] = BaseIO.dos2DataArray("reqFamousSearch");
		BaseIO.closeDos("reqFamousSearch");
		PacketBuffer.addSendPacket((short) 4722, data);
	}

	public static void reqFamousSearchResult(String res) {
		UtilAPI.isTip = false;
		// A state of 1 means no general was found, and no further fields follow. Any other value
		// carries the full record.
		byte _getSelectState = BaseIO.readByte(res);
		if (_getSelectState == 1) {
			UIHandler.isDrawAlph = true;
			String info = SentenceExtraction.getSentenceByTitle(1331,
					"di_未找到名将", (String[][]) null);
			GenralDrawStatus = 26;
			RoleManager.initComPanel(info, (short) 0, null, null,
					(short) 2860, false);
		} else {
			String famousName = BaseIO.readUTF(res);
			short famousCGiveUp = BaseIO.readShort(res);
			byte famousLevel = BaseIO.readByte(res);
			// This short is read and dropped only to keep the stream aligned with the fields that
			// follow.
			BaseIO.readShort(res);
			short famousMing = BaseIO.readShort(res);

			short famousLeader = BaseIO.readShort(res);
			short showDetatilNeedItem = BaseIO.readShort(res);
			short showDetatilNeedItemNum = BaseIO.readShort(res);
			short showDetailNeedGold = BaseIO.readShort(res);
			// The Famous_* values set here are reused later by the purchase reply to build its
			// texts and choose its buttons.
			Famous_SelfHave = BaseIO.readBoolean(res);

			Famous_Name = famousName;
			Famous_Guanhuan = famousCGiveUp;
			Famous_Level = famousLevel;
			Famous_Mind = famousMing;
			Famous_Leadership = famousLeader;
			Famous_ShowDetatilNeedItemNum = showDetatilNeedItemNum;
			Famous_ShowDetailNeedGold = showDetailNeedGold;
			Famous_ShowDetailNeedItem = showDetatilNeedItem;
			GenralDrawStatus = 28;
			initCheckSuccess();
		}
	}

	public static void setPayType(int type) {
		PayType = type;
	}

	static void reqFamousBuy(String name, int type) {
		BaseIO.openDos("reqFamousBuy");
		BaseIO.writeByte("reqFamousBuy", (byte) 1);
		BaseIO.writeUTF("reqFamousBuy", name);
		BaseIO.writeByte("reqFamousBuy", (byte) type);
		byte data[] = BaseIO.dos2DataArray("reqFamousBuy");
		BaseIO.closeDos("reqFamousBuy");

		PacketBuffer.addSendPacket((short) 4724, data);
	}

	/**
	 * The result code and message are always read first. On success the depot and the own list
	 * follow in that order in the same stream, so the two loads must not be swapped.
	 */
	public static void reqFamousBuyResult(String bytes) {
		UtilAPI.isTip = false;
		byte result = BaseIO.readByte(bytes);
		String info = BaseIO.readUTF(bytes);
		if (result == 0) {
			Depot.loadDepot(bytes);
			flushOwnFamous(bytes);
			// The success panel depends on the pay type set earlier through setPayType. A pay type
			// other than 0 or 1 shows no panel.
			if (PayType == 1) {
				GenralDrawStatus = 46;
				RoleManager.initComPanel(info, (short) 3134, null, null,
						Famous_Guanhuan > 0 ? (short) 2607
								: (short) 3109, true);
			} else if (PayType == 0) {
				GenralDrawStatus = 48;
				RoleManager.initComPanel(info, (short) 3134, null, null,
						(short) 2607, true);

			}
		} else if (result == -1 || result == -2) {

		} else if (result == -3) {
			GenralDrawStatus = 32;
			String content = SentenceExtraction.getSentenceByTitle(1321,
					"re_交换画册", new String[][] { { "名将", Famous_Name },
							{ "数量", Famous_ShowDetatilNeedItemNum + "" } });
			int title = 0;
			int ensureButton = 0;
			// A rank above 0, taken from the last search result, switches to the epic-general text
			// that also names the required item, along with a different title and confirm button.
			if (Famous_Guanhuan > 0) {
				content = SentenceExtraction.getSentenceByTitle(2911,
						"re_交换史诗名将画册道具不足", new String[][] {
								{ "名将", Famous_Name },
								{ "数量", Famous_ShowDetatilNeedItemNum + "" },
								{ "道具", Item.getName(Famous_ShowDetailNeedItem) } });
				ensureButton = 2880;
				title = 0;
			} else {
				title = 3135;
				ensureButton = 3110;
			}

			RoleManager.initComPanel(content, (short) title, null, null,
					(short) ensureButton, false);
		} else if (result == -4) {

		} else {
			UtilAPI.initComTip(info);
		}

	}

	static void reqFamousDetail(long id, String name) {
		BaseIO.openDos("reqFamousDetail");
		BaseIO.writeByte("reqFamousDetail", (byte) 1);
		BaseIO.writeUTF("reqFamousDetail", name);
		byte data[] = BaseIO.dos2DataArray("reqFamousDetail");
		BaseIO.closeDos("reqFamousDetail");
		PacketBuffer.addSendPacket((short) 4726, data);
	}

	/**
	 * A result of 1 means the general could not be found, and only a tip is shown.
	 */
	public static void reqFamousDetailResult(String res) {
		UtilAPI.isTip = false;
		int result = BaseIO.readByte(res);
		if (result == 1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1350,
					"di_提示查将不在", (String[][]) null));
		} else {
			String famousName = BaseIO.readUTF(res);
			long famousCurFiefId = BaseIO.readLong(res);
			BeLongFiefId = famousCurFiefId;
			// The fief and its city follow only when the fief id is not -1. Otherwise the Belong*
			// fields keep the values from an earlier reply, while BeLongFiefId is set to -1.
			if (famousCurFiefId != -1) {
				String famousCurFiefName = BaseIO.readUTF(res);
				long curFiefCityId = BaseIO.readLong(res);
				String curFiefCityName = BaseIO.readUTF(res);
				byte curFiefCityType = BaseIO.readByte(res);
				short curFiefCityCoorX = BaseIO.readShort(res);
				short curFiefCityCoorY = BaseIO.readShort(res);
				BelongFiefName = famousCurFiefName;
				BelongCityId = curFiefCityId;
				BelongCityName = curFiefCityName;
				BelongCityType = curFiefCityType;
				BelongCityCoorX = curFiefCityCoorX;
				BelongCityCoorY = curFiefCityCoorY;
			}
			String famousInfo = BaseIO.readUTF(res);
			String belong = BaseIO.readUTF(res);

			// The space type decides which location block follows. Types 0 and 1 share the city
			// fields, and type 1 also carries the fief. Type 2 leaves CityType at its previous
			// value. Any other type reads no location at all.
			byte curSpaceType = BaseIO.readByte(res);

			if (curSpaceType == 0) {// 城市地图
				long curActiveCityId = BaseIO.readLong(res);
				String curActiveCityName = BaseIO.readUTF(res);
				byte curActiveCityType = BaseIO.readByte(res);
				short x = BaseIO.readShort(res);
				short y = BaseIO.readShort(res);

				CityId = curActiveCityId;
				CityName = curActiveCityName;
				CityType = curActiveCityType;
				CityCoorX = x;
				CityCoorY = y;
			} else if (curSpaceType == 1) {// 封地

				long curActiveFiefId = BaseIO.readLong(res);
				String curActiveFiefName = BaseIO.readUTF(res);
				long curActiveCityId = BaseIO.readLong(res);
				String curActiveCityName = BaseIO.readUTF(res);
				byte curActiveCityType = BaseIO.readByte(res);
				short x = BaseIO.readShort(res);
				short y = BaseIO.readShort(res);

				CityId = curActiveCityId;
				CityName = curActiveCityName;
				CityType = curActiveCityType;
				CityCoorX = x;
				CityCoorY = y;
				Fief1 = curActiveFiefId;
				FiefName1 = curActiveFiefName;

			} else if (curSpaceType == 2) {// 太守庄园
				long curAciveVillageId = BaseIO.readLong(res);
				String curAciveVillageName = BaseIO.readUTF(res);
				short x = BaseIO.readShort(res);
				short y = BaseIO.readShort(res);

				CityId = curAciveVillageId;
				CityName = curAciveVillageName;
				CityCoorX = x;
				CityCoorY = y;
			}

			Name = famousName;
			StatusInfo = famousInfo;
			GeneralBelongRole = belong;
			CurSpaceType = curSpaceType;
			GenralDrawStatus = 43;
			initFamousGenral();
		}
	}

	static void setReqFamousListEnter(byte set) {
		ReqFamousListEnter = set;
	}

	static byte getReqFamousListEnter() {
		return ReqFamousListEnter;
	}

	/**
	 * Unlike reqGeneralFamousList, both values go out as shorts and the page comes first. The two
	 * layouts are not interchangeable.
	 */
	public static void reqFamousList_Country(int page, int alph) {
		BaseIO.openDos("reqFamousList_Country");
		BaseIO.writeShort("reqFamousList_Country", (short) page);
		BaseIO.writeShort("reqFamousList_Country", (short) alph);
		byte data[] = BaseIO.dos2DataArray("reqFamousList_Country");
		BaseIO.closeDos("reqFamousList_Country");
		PacketBuffer.addSendPacket((short) 4721, data);
	}

	/**
	 * The list is parsed only on state 0. The entry flag then chooses between refreshing the
	 * existing list (1) and opening the visit view (0). Any other flag only sets the status.
	 */
	public static void reqFamousList_CountryResult(String reply) {
		UtilAPI.setIsTip(false);
		final byte state = BaseIO.readByte(reply);
		String info = BaseIO.readUTF(reply);
		if (state == 0) {
			flushFamouseList(reply);
			GeneralStatus = 30;
			if (getReqFamousListEnter() == 1) {
				flushFamousGeneralList();
			} else if (getReqFamousListEnter() == 0) {
				initFamousGeneralVisit();
			}

		} else {
			UtilAPI.initComTip(info);
		}
	}

	/**
	 * Replaces every country list array with fresh ones of the received size, so indexes from an
	 * earlier page are no longer valid. A size of 0 leaves all arrays empty.
	 */
	private static void flushFamouseList(String bytes) {
		countryFamous_pageMax = BaseIO.readShort(bytes);
		countryFamous_page = BaseIO.readShort(bytes);
		int size = BaseIO.readByte(bytes);

		countryFamousIds = new long[size];
		countryFamousNames = new String[size];
		countryFamousGuanhuans = new short[size];
		countryFamousLevels = new byte[size];
		countryFamousStates = new byte[size];
		countryFamousHeadResIds = new short[size];
		countryFamousOwnFiefNames = new String[size];
		countryFamousOwnCityNames = new String[size];
		countryFamousProfs = new byte[size];
		countryFamousOwnCharacters = new String[size];
		countryFamousStarLevels = new short[size];
		countryFamousFealtys = new byte[size];
		countryFamousExps = new long[size];
		countryFamousExpMaxs = new long[size];
		countryFamousHealths = new short[size];
		countryFamousHealthMaxs = new short[size];
		countryFamousGrowings = new short[size];
		countryFamousEscapeAbilitys = new short[size];
		countryFamousForces = new short[size];
		countryFamousAtts = new short[size];
		countryFamousMinds = new short[size];
		countryFamousDefs = new short[size];
		countryFamousLeaderships = new short[size];
		countryFamousArmyMaxs = new short[size];
		for (int i = 0; i < size; i++) {
			countryFamousIds[i] = BaseIO.readLong(bytes);
			// An id of -1 marks an empty slot with no further bytes on the wire. Its numeric
			// fields stay at the array default of 0, so code that draws the list must check the
			// id, not the stats.
			if (countryFamousIds[i] == -1) {
				// empty slot: only the string fields are given defaults
				countryFamousNames[i] = "";
				countryFamousOwnFiefNames[i] = "";
				countryFamousOwnCityNames[i] = "";
				countryFamousOwnCharacters[i] = "";
			} else {
				flushFamousInfo(bytes, i);
			}
		}

	}

	/**
	 * The read order must match the server layout exactly, because the slot loop above continues
	 * straight from where this leaves the stream.
	 */
	private static void flushFamousInfo(String bytes, int index) {
		countryFamousNames[index] = BaseIO.readUTF(bytes);
		countryFamousGuanhuans[index] = BaseIO.readShort(bytes);
		countryFamousLevels[index] = BaseIO.readByte(bytes);
		countryFamousStates[index] = BaseIO.readByte(bytes);
		countryFamousHeadResIds[index] = BaseIO.readShort(bytes);
		countryFamousOwnFiefNames[index] = BaseIO.readUTF(bytes);

		countryFamousOwnCityNames[index] = BaseIO.readUTF(bytes);
		countryFamousProfs[index] = BaseIO.readByte(bytes);
		countryFamousOwnCharacters[index] = BaseIO.readUTF(bytes);
		countryFamousStarLevels[index] = BaseIO.readShort(bytes);
		countryFamousFealtys[index] = BaseIO.readByte(bytes);
		countryFamousExps[index] = BaseIO.readLong(bytes);
		countryFamousExpMaxs[index] = BaseIO.readLong(bytes);
		countryFamousHealths[index] = BaseIO.readShort(bytes);
		countryFamousHealthMaxs[index] = BaseIO.readShort(bytes);
		countryFamousGrowings[index] = BaseIO.readShort(bytes);
		countryFamousEscapeAbilitys[index] = BaseIO.readShort(bytes);
		countryFamousForces[index] = BaseIO.readShort(bytes);
		countryFamousAtts[index] = BaseIO.readShort(bytes);
		countryFamousMinds[index] = BaseIO.readShort(bytes);
		countryFamousDefs[index] = BaseIO.readShort(bytes);
		countryFamousLeaderships[index] = BaseIO.readShort(bytes);
		countryFamousArmyMaxs[index] = BaseIO.readShort(bytes);
	}

	/**
	 * The id leads the packet, followed by the page and filter, so the server can answer with the
	 * refreshed list page.
	 */
	public static void reqFamousVisit(long id, int page, int alph) {
		BaseIO.openDos("reqFamousVisit");
		BaseIO.writeLong("reqFamousVisit", id);
		BaseIO.writeShort("reqFamousVisit", (short) page);
		BaseIO.writeShort("reqFamousVisit", (short) alph);
		byte data[] = BaseIO.dos2DataArray("reqFamousVisit");
		BaseIO.closeDos("reqFamousVisit");
		PacketBuffer.addSendPacket((short) 4723, data);
	}

	/**
	 * The country list is always re-read before the type check, because it comes ahead of any
	 * general data in the stream. Only type 1 carries general data after it.
	 */
	public static void reqFamousVisitResult(String res) {
		UtilAPI.setIsTip(false);
		int type = BaseIO.readInt(res);
		String info = BaseIO.readUTF(res);
		flushFamouseList(res);
		if (type == 1) {
			General.loadGenerals(0, res);
			GeneralStatus = 30;
			initFamousGeneralVisit();
			UtilAPI.initComTip(info);
		} else if (type == 0) {
			// Type 0 switches to the recruit screen instead of returning to the visit list.
			GeneralStatus = 1;
			initGeneralRecuit();
			UtilAPI.initComTip(info);
		} else {
			GeneralStatus = 30;
			initFamousGeneralVisit();
			UtilAPI.initComTip(info);
		}

	}

	public static void initEquipStrTabInfo() {

	}

	public static int runEquipStrTabInfo() {

		return 1;
	}

	static void initGenralDraw() {

	}

	static void choosedTabSkill() {

	}

	static void drawGeneralShuffle() {

	}
}
