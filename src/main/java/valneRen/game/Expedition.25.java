package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

public class Expedition {

	static String enemycurCity_name;
	static short enemycurCity_x;
	static short enemycurCity_y;
	static String enemycurCountry_name;
	static String enemyCity_country; // 城市的归属国
	static String enemyCity_flag;
	static short[] enemyCity_x;
	static short[] enemyCity_y;

	static short[] enemyCity_fiefNum; // 每个城市的领地数
	static String[] enemyCity_name;
	static byte[] enemyCity_scale;

	static int pageCur;
	static int pageMax;

	static int status;

	static int capture_Labelidx;
	static byte reqCoutntryStatus;
	static String detect_name;
	static int detect_money;
	static int detect_time;

	static byte Attack_Labelidx;
	static byte Garrison_LabelIdx;
	static byte cityfiefReqType; // 0:远征搜索城市,1:攻城略地

	static int attack_itemlen;
	static int garrison_itemlen;
	static int Captur_Country_itemlen;

	static String[] enemyFief_name;
	static byte[] enemyFief_level;
	static String[] enemyFief_ownname;
	static byte[] enemyFief_ownlevel;
	static long[] enemyFief_ID;
	static byte[] enemyFief_status; // 加上100表示国王是NPC
	static byte[] enemyFief_npc;

	static String[] enemyCountry_name;
	static String[] enemyCountry_title;
	static short[] enemyCountry_citynum;

	static long[] recent_city_id;
	static byte[] recent_city_scale;
	static String[] recent_city_name;
	static short[] recent_city_x;
	static short[] recent_city_y;
	static byte[] recent_city_rate;
	static byte[] recent_city_talenttype;
	static byte[] recent_city_talentVal;
	static int[] recent_city_trafficVal;
	static int[] recent_city_trafficMaxVal;
	static int[] recent_city_defend;
	static int[] recent_city_defendMax;
	static int[] recent_city_fiefMax;
	static int[] recent_city_fiefNum;
	static short[] recent_city_geMax;
	static short[] recent_city_geNum;
	static String[] recent_city_king;
	static byte[] recent_city_kinglevel;
	static String[] recent_city_country;
	static String[] recent_city_flag;
	static long[] recent_city_detectMoney;
	static long[] recent_city_detectTime;
	static byte[] recent_city_FamousResideRate;
	static short[][] recent_city_FamousResideAmount;
	static long[][] recent_city_Awards;
	private static int[] recent_city_turret;
	private static int[] recent_city_turretMax;

	static long[] recent_fiefid;
	static String[] recent_fiefName;
	static String[] recent_king;
	static byte[] recent_level;
	static byte[] recent_kinglevel;
	static byte[] recent_fiefState;
	static String[] recent_city;
	static short[] recent_cityx;
	static short[] recent_cityy;
	static String[] recent_country;
	static byte[] recent_kingNpc;

	static String[] revenger_name;
	static byte[] revenger_sex;
	static byte[] revenger_level;
	static String[] revenger_country;
	static String[] revenger_title;
	static byte[] revenger_status;
	static short[] revenger_png;

	static String revengerfief_kingname;
	static String revengerfief_countryname;
	static long[] revengerfief_id;
	static String[] revengerfief_fiefname;
	static byte[] revengerfief_level;
	static String[] revengerfief_city;
	static short[] revengerfief_cityx;
	static short[] revengerfief_cityy;
	static byte[] revengerfief_scale;

	public static void reqLastAttCityListResult(String curp) {
		// The count is a signed byte, so a value above 127 arrives negative and the array
		// allocations would throw. All arrays are reallocated here, discarding the previous list.
		byte length = BaseIO.readByte(curp);
		recent_city_id = new long[length];
		recent_city_scale = new byte[length];
		recent_city_name = new String[length];
		recent_city_x = new short[length];
		recent_city_y = new short[length];
		recent_city_rate = new byte[length];
		recent_city_talenttype = new byte[length];
		recent_city_talentVal = new byte[length];
		recent_city_trafficVal = new int[length];
		recent_city_trafficMaxVal = new int[length];
		recent_city_defend = new int[length];
		recent_city_defendMax = new int[length];
		recent_city_fiefMax = new int[length];
		recent_city_fiefNum = new int[length];
		recent_city_geMax = new short[length];
		recent_city_geNum = new short[length];
		recent_city_king = new String[length];
		recent_city_kinglevel = new byte[length];
		recent_city_country = new String[length];
		recent_city_flag = new String[length];
		recent_city_detectMoney = new long[length];
		recent_city_detectTime = new long[length];
		recent_city_FamousResideRate = new byte[length];
		recent_city_FamousResideAmount = new short[length][];
		recent_city_Awards = new long[length][];
		
		recent_city_turret = new int[length];
		recent_city_turretMax = new int[length];

		// Field order must match the server packet exactly. Turret values sit between defend and
		// fief counts, and fiefNum is read before fiefMax, so reordering any read shifts every
		// later field.
		for (int i = 0; i < length; i++) {
			recent_city_id[i] = BaseIO.readLong(curp);
			recent_city_scale[i] = BaseIO.readByte(curp);
			recent_city_name[i] = BaseIO.readUTF(curp);
			recent_city_x[i] = BaseIO.readShort(curp);
			recent_city_y[i] = BaseIO.readShort(curp);
			recent_city_rate[i] = BaseIO.readByte(curp);
			recent_city_talenttype[i] = BaseIO.readByte(curp);
			recent_city_talentVal[i] = BaseIO.readByte(curp);
			recent_city_trafficVal[i] = BaseIO.readInt(curp);
			recent_city_trafficMaxVal[i] = BaseIO.readInt(curp);
			recent_city_defend[i] = BaseIO.readInt(curp);
			recent_city_defendMax[i] = BaseIO.readInt(curp);
			
			recent_city_turret[i] = BaseIO.readInt(curp);
			recent_city_turretMax[i] = BaseIO.readInt(curp);
			
			recent_city_fiefNum[i] = BaseIO.readInt(curp);
			recent_city_fiefMax[i] = BaseIO.readInt(curp);
			recent_city_geNum[i] = BaseIO.readShort(curp);
			recent_city_geMax[i] = BaseIO.readShort(curp);
			recent_city_king[i] = BaseIO.readUTF(curp);
			recent_city_kinglevel[i] = BaseIO.readByte(curp);
			recent_city_country[i] = BaseIO.readUTF(curp);
			recent_city_flag[i] = BaseIO.readUTF(curp);
			// 跳过未使用的字段
			BaseIO.readShort(curp);
			BaseIO.readLong(curp);
			recent_city_FamousResideRate[i] = BaseIO.readByte(curp);

			// The packet carries these two values as bytes, but they are stored widened into
			// shorts.
			recent_city_FamousResideAmount[i] = new short[2];
			recent_city_FamousResideAmount[i][0] = BaseIO.readByte(curp);
			recent_city_FamousResideAmount[i][1] = BaseIO.readByte(curp);
			
			// Exactly three award longs are read for each city.
			recent_city_Awards[i] = new long[3];
			recent_city_Awards[i][0] = BaseIO.readLong(curp);
			recent_city_Awards[i][1] = BaseIO.readLong(curp);
			recent_city_Awards[i][2] = BaseIO.readLong(curp);

			recent_city_detectMoney[i] = BaseIO.readLong(curp);
			recent_city_detectTime[i] = BaseIO.readLong(curp);
		}
		
		// The attack panel is refreshed only while its label 1 is selected; otherwise the data is
		// just cached.
		if(Attack_Labelidx == 1){
			attack_itemlen = recent_city_id.length;
			initAttackPanelCountry();
		}
	}


	// 侦察城市消耗
	public static void reqDetectConsume(long id, int ef, long ma, String na) {
		// Kept so the reply handler can show the target name in its tip; it must be set before the
		// reply arrives.
		Expedition.detect_name = na;
		BaseIO.openDos("reqDetectConsume");
		BaseIO.writeLong("reqDetectConsume", id);
		BaseIO.writeByte("reqDetectConsume", (byte) ef);
		// With ef == 1 the id is followed only by a long. Otherwise a marker byte picks the form:
		// 0 then a long, or 1 then the name.
		if (ef == 1) {
			BaseIO.writeLong("reqDetectConsume", ma);
		} else {
			if (na == null) {
				BaseIO.writeByte("reqDetectConsume", (byte) 0);
				BaseIO.writeLong("reqDetectConsume", ma);
			} else {
				BaseIO.writeByte("reqDetectConsume", (byte) 1);
				BaseIO.writeUTF("reqDetectConsume", na);
			}
		}
		byte[] bs = BaseIO.dos2DataArray("reqDetectConsume");
		BaseIO.closeDos("reqDetectConsume");
		PacketBuffer.addSendPacket((short) 5421, bs);
	}

	// 响应侦察 金币消耗
	public static void reqDetectConsumeResult(String curp) {
		detect_money = BaseIO.readInt(curp);
		detect_time = BaseIO.readInt(curp);

		UtilAPI.setIsTip(false);
		// The target entry is listed twice, presumably because the sentence template uses it
		// twice. The time is shown in clock form from seconds.
		String[][] tipdata = new String[][] {
				{ "目标", detect_name },
				{ "数量", "" + detect_money },
				{ "时间", "" + UtilAPI.secondToClockType(detect_time) },
				{ "目标", detect_name } };
		String msg = SentenceExtraction.getSentenceByTitle(701, "re_提示侦查目标",
				tipdata);
		UtilAPI.initComBigTip(msg, 0);
	}

	public static void reqDetect(long at_id, int ef, long ma) {
		BaseIO.openDos("reqDetect");
		BaseIO.writeLong("reqDetect", at_id);
		BaseIO.writeByte("reqDetect", (byte) ef);
		BaseIO.writeLong("reqDetect", ma);
		byte[] bs = BaseIO.dos2DataArray("reqDetect");
		BaseIO.closeDos("reqDetect");
		PacketBuffer.addSendPacket((short) 5419, bs);
	}

	// 请求侦察结果
	public static void reqDetectResult(String curp) {
		// The int and long after the type are read only to advance past them; the coin total is
		// applied whether or not the request succeeded.
		byte type = BaseIO.readByte(curp);
		BaseIO.readInt(curp);
		BaseIO.readLong(curp);
		long nowCoin = BaseIO.readLong(curp);

		Role.setCoin(nowCoin);

		// Type 0 is success; any other value is passed to the shared failure tip.
		if (type == 0) {
			String msg = SentenceExtraction.getSentenceByTitle(317,
					"di_提示请求成功", (String[][]) null);
			UtilAPI.initComTip(msg);
		} else {
			expedResultFailTip(type, "");
		}
	}

	public static void reqEnemyCountryList(int sta) {
		// Clearing the names marks the country list as pending until the reply arrives.
		enemyCountry_name = null;
		BaseIO.openDos("reqEnemyCountryList");
		BaseIO.writeByte("reqEnemyCountryList", (byte) sta);
		byte[] bs = BaseIO.dos2DataArray("reqEnemyCountryList");
		BaseIO.closeDos("reqEnemyCountryList");
		PacketBuffer.addSendPacket((short) 5456, bs);
	}

	static void setReqEnemyCountryListSTA(int sta) {
		reqCoutntryStatus = (byte) sta;
	}

	public static void reqEnemyCountryListResult(String curp) {
		// Page counts are bytes here but ints in the fief-list reply; both write the same shared
		// pageMax/pageCur.
		pageMax = BaseIO.readByte(curp); // 总页码数
		pageCur = BaseIO.readByte(curp); // 当前页码数
		// This is the count on the current page only, not the total number of countries.
		byte count = BaseIO.readByte(curp);// 当前返回的国家数量，不是总数量
		enemyCountry_name = new String[count];
		enemyCountry_title = new String[count];
		enemyCountry_citynum = new short[count];
		for (int i = 0; i < count; i++) {
			enemyCountry_name[i] = BaseIO.readUTF(curp);
			enemyCountry_title[i] = BaseIO.readUTF(curp);
			enemyCountry_citynum[i] = BaseIO.readShort(curp);
		}
		// The country list, the city list and the fief list all refresh the capture panel only
		// under label 0; revenger data uses label 1, and recent fiefs use label 2.
		if(capture_Labelidx == 0){
			Captur_Country_itemlen = enemyCountry_name.length;
			initCapturePanelCountry();
		}
	}

	public static void reqEnemyCountryCityList(String co_name, int pag) {
		BaseIO.openDos("reqEnemyCountryCityList");
		// The leading byte 1 is fixed for every request of this packet.
		BaseIO.writeByte("reqEnemyCountryCityList", (byte) 1);
		BaseIO.writeUTF("reqEnemyCountryCityList", co_name);
		BaseIO.writeByte("reqEnemyCountryCityList", (byte) pag);
		byte[] bs = BaseIO.dos2DataArray("reqEnemyCountryCityList");
		BaseIO.closeDos("reqEnemyCountryCityList");
		PacketBuffer.addSendPacket((short) 5458, bs);
	}

	public static void reqEnemyCountryCityListResult(String curp) {
		byte type = BaseIO.readByte(curp);
		if (type == 0) {
			enemyCity_country = BaseIO.readUTF(curp);
			enemyCity_flag = BaseIO.readUTF(curp);
			pageMax = BaseIO.readByte(curp);
			pageCur = BaseIO.readByte(curp);

			byte city_num = BaseIO.readByte(curp);
			enemyCity_name = new String[city_num];
			enemyCity_scale = new byte[city_num];
			enemyCity_x = new short[city_num];
			enemyCity_y = new short[city_num];
			enemyCity_fiefNum = new short[city_num];
			for (int i = 0; i < city_num; i++) {
				enemyCity_name[i] = BaseIO.readUTF(curp);
				enemyCity_scale[i] = BaseIO.readByte(curp);
				enemyCity_x[i] = BaseIO.readShort(curp);
				enemyCity_y[i] = BaseIO.readShort(curp);
				enemyCity_fiefNum[i] = BaseIO.readShort(curp);
			}
			if(capture_Labelidx == 0){
				Captur_Country_itemlen = enemyCity_name.length;
				initCapturePanelCountry();
			}
		} else {
			// -1 is kept distinct from an empty result of 0, so a failed city query can be told
			// apart from an empty one.
			if (capture_Labelidx == 0) {
				Captur_Country_itemlen = -1;
			}
		}
	}

	public static void reqCityFiefList(String cname, int cid) {
		BaseIO.openDos("reqCityFiefList");
		// Both leading bytes are fixed at 1 for this request.
		BaseIO.writeByte("reqCityFiefList", (byte) 1);
		BaseIO.writeByte("reqCityFiefList", (byte) 1);
		BaseIO.writeUTF("reqCityFiefList", cname);
		BaseIO.writeInt("reqCityFiefList", cid);
		byte[] bs = BaseIO.dos2DataArray("reqCityFiefList");
		BaseIO.closeDos("reqCityFiefList");
		PacketBuffer.addSendPacket((short) 4864, bs);
	}

	public static void reqCityFiefListResult(String curp) {

		byte type = BaseIO.readByte(curp);

		if (type == 0) {
			enemycurCity_name = BaseIO.readUTF(curp);
			enemycurCity_x = BaseIO.readShort(curp);
			enemycurCity_y = BaseIO.readShort(curp);
			enemycurCountry_name = BaseIO.readUTF(curp);
			pageMax = BaseIO.readInt(curp);
			pageCur = BaseIO.readInt(curp);
			byte fief_num = BaseIO.readByte(curp);
			enemyFief_ID = new long[fief_num];
			enemyFief_name = new String[fief_num];
			enemyFief_ownname = new String[fief_num];
			enemyFief_level = new byte[fief_num];
			enemyFief_ownlevel = new byte[fief_num];
			enemyFief_status = new byte[fief_num];
			enemyFief_npc = new byte[fief_num];

			for (int i = 0; i < fief_num; i++) {
				enemyFief_ID[i] = BaseIO.readLong(curp);
				enemyFief_name[i] = BaseIO.readUTF(curp);
				enemyFief_level[i] = BaseIO.readByte(curp);
				enemyFief_ownname[i] = BaseIO.readUTF(curp);
				enemyFief_ownlevel[i] = BaseIO.readByte(curp);
				enemyFief_status[i] = BaseIO.readByte(curp);

				// Status values of 100 or more flag an NPC king: subtract 100 to keep the plain
				// state and set the npc flag, e.g. 103 becomes state 3 with npc 1. Since the field
				// is a signed byte, values only reach 127, so states above 27 cannot carry the
				// flag.
				if (enemyFief_status[i] >= 100) {
					enemyFief_status[i] = (byte) (enemyFief_status[i] - 100);
					enemyFief_npc[i] = 1;
				}
			}
			
			UtilAPI.setIsTip(false);
			// Request type 0 returns to the fief manager list; type 1 routes by the current
			// status, 2 for the capture panel or 5 for the garrison panel. The failure branch
			// follows the same routing but sets the count to 0.
			if(cityfiefReqType == 0){
				FiefManager.isReq = false;
				FiefManager.initComListChoose(0, 4);
			}else if(cityfiefReqType ==1){
				if(status == 2){
					if (capture_Labelidx == 0) {
						Captur_Country_itemlen = enemyFief_name.length;
						initCapturePanelCountry();
					}		
				}else if(status == 5){
					if(Garrison_LabelIdx ==0){
						garrison_itemlen = enemyFief_name.length;
						initGarrisonMenuPanel();
					}
				}	
			}
		} else {
			// On failure the arrays keep the previous data; only the item counts are zeroed, so
			// panels must rely on the count and not on the array length.
			UtilAPI.setIsTip(false);
			if(cityfiefReqType == 0){
				FiefManager.isReq = false;
				FiefManager.initComListChoose(0, 4);
			}else if(cityfiefReqType ==1){
				if(status == 2){
					if (capture_Labelidx == 0) {
						Captur_Country_itemlen = 0;
					}		
				}else if(status == 5){
					if(Garrison_LabelIdx ==0){
						garrison_itemlen = 0;
					}
				}	
			}
		}
	}

	public static void reqEnemyList() {
		// These list requests carry no body; the empty array is the whole payload.
		PacketBuffer.addSendPacket((short) 5472, new byte[0]);
	}

	public static void reqEnemyListResult(String curp) {
		byte re_num = BaseIO.readByte(curp);

		revenger_name = new String[re_num];
		revenger_sex = new byte[re_num];
		revenger_level = new byte[re_num];
		revenger_country = new String[re_num];
		revenger_title = new String[re_num];
		revenger_status = new byte[re_num];
		revenger_png = new short[re_num];
		for (int i = 0; i < re_num; i++) {
			revenger_name[i] = BaseIO.readUTF(curp);
			revenger_sex[i] = BaseIO.readByte(curp);
			revenger_level[i] = BaseIO.readByte(curp);
			revenger_country[i] = BaseIO.readUTF(curp);
			revenger_title[i] = BaseIO.readUTF(curp);
			revenger_status[i] = BaseIO.readByte(curp);
			revenger_png[i] = BaseIO.readShort(curp);
		}
		if(capture_Labelidx == 1){
			Captur_Country_itemlen = revenger_name.length;
			initCapturePanelCountry();
		}
	}

	public static void reqEnemyFiefList(long curid, String curname) {
		// The stream key differs from the method name; the open, write, convert and close calls
		// must all use the same key.
		BaseIO.openDos("reqRoleFiefList");
		BaseIO.writeByte("reqRoleFiefList", (byte) 1);
		// 有名字时按名字查询，否则按ID查询
		if (curname != null) {
			BaseIO.writeByte("reqRoleFiefList", (byte) 1);
			BaseIO.writeUTF("reqRoleFiefList", curname);
		} else {
			BaseIO.writeByte("reqRoleFiefList", (byte) 0);
			BaseIO.writeLong("reqRoleFiefList", curid);
		}
		byte[] bs = BaseIO.dos2DataArray("reqRoleFiefList");
		BaseIO.closeDos("reqRoleFiefList");
		PacketBuffer.addSendPacket((short) 4880, bs);
	}

	public static void reqEnemyFiefListResult(String curp) {
		byte re_result = BaseIO.readByte(curp);
		if (re_result == 0) {
			revengerfief_kingname = BaseIO.readUTF(curp);
			revengerfief_countryname = BaseIO.readUTF(curp);
			byte fief_num = BaseIO.readByte(curp);
			revengerfief_id = new long[fief_num];
			revengerfief_fiefname = new String[fief_num];
			revengerfief_level = new byte[fief_num];
			revengerfief_city = new String[fief_num];
			revengerfief_cityx = new short[fief_num];
			revengerfief_cityy = new short[fief_num];
			revengerfief_scale = new byte[fief_num];

			for (int i = 0; i < fief_num; i++) {
				revengerfief_id[i] = BaseIO.readLong(curp);
				revengerfief_fiefname[i] = BaseIO.readUTF(curp);
				revengerfief_level[i] = BaseIO.readByte(curp);
				revengerfief_city[i] = BaseIO.readUTF(curp);
				// Scale is read before the coordinates here, unlike the city list, which reads
				// scale before x and y in a different position.
				revengerfief_scale[i] = BaseIO.readByte(curp);
				revengerfief_cityx[i] = BaseIO.readShort(curp);
				revengerfief_cityy[i] = BaseIO.readShort(curp);
			}
			if(capture_Labelidx == 1){
				Captur_Country_itemlen = revengerfief_fiefname.length;
				initCapturePanelCountry();
			}
		} else {
			// On failure the previous revenger fief arrays stay in place; only the shown count is
			// zeroed.
			if(capture_Labelidx == 1){
				Captur_Country_itemlen = 0;
			}		
		}
	}

	public static void reqLastAttFiefList() {
		PacketBuffer.addSendPacket((short) 5474, new byte[0]);
	}

	public static void reqLastAttFiefListResult(String curp) {
		byte num = BaseIO.readByte(curp);
		recent_fiefid = new long[num];
		recent_fiefName = new String[num];
		recent_king = new String[num];
		recent_level = new byte[num];
		recent_kinglevel = new byte[num];
		recent_fiefState = new byte[num]; // 加上100表示国王是NPC
		recent_city = new String[num];
		recent_cityx = new short[num];
		recent_cityy = new short[num];
		recent_country = new String[num];
		recent_kingNpc = new byte[num];
		for (int i = 0; i < num; i++) {
			recent_fiefid[i] = BaseIO.readLong(curp);
			recent_fiefName[i] = BaseIO.readUTF(curp);
			recent_king[i] = BaseIO.readUTF(curp);
			recent_kinglevel[i] = BaseIO.readByte(curp);
			recent_country[i] = BaseIO.readUTF(curp);
			recent_level[i] = BaseIO.readByte(curp);
			recent_fiefState[i] = BaseIO.readByte(curp);

			// Same +100 NPC-king encoding as the city fief list: 101 is stored as state 1 with
			// recent_kingNpc set. Entries below 100 leave recent_kingNpc at its default 0.
			if (recent_fiefState[i] >= 100) {
				recent_fiefState[i] = (byte) (recent_fiefState[i] - 100);
				recent_kingNpc[i] = 1;
			}
			recent_city[i] = BaseIO.readUTF(curp);
			recent_cityx[i] = BaseIO.readShort(curp);
			recent_cityy[i] = BaseIO.readShort(curp);
		}
		if (capture_Labelidx == 2) {
			Captur_Country_itemlen = recent_fiefid.length;
			initCapturePanelCountry();
		}
	}

	public static void reqLastGarrisonList() {
		PacketBuffer.addSendPacket((short) 5488, new byte[0]);
	}

}
