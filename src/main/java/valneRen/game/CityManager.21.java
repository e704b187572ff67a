package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BasePaint;
import valneRen.conn.PacketBuffer;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/**
 * City data: neighbouring cities, city role lists, fief lists and the
 * garrison list.
 */
public class CityManager {
	static int status;
	
	//人物信息
	static int pageMax;
	static int curPage;
	static long[] cityPlayer_IDs;
	static byte[] cityPlayer_Npc;
	static String[] cityPlayer_Names;
	static byte[] cityPlayer_sex;
	static short[] cityPlayer_head;
	static byte[] cityPlayer_Levels;
	static String[] cityPlayer_Country;
	static String[] cityPlayer_CountryName;
	static long[] popular;
	static int[] popularRank;
    static String[] dutyInCountry;
    static long[] contribution;
    static long[] battlePoint;
    static short[] ownCityNum;
    static byte[] ownFiefNum;
    static byte[] ownResourceNum;
    static byte[] roleStatus;
    static String[] cityPlayer_armyName;
	static byte[] cityPlayer_inarmyDuty;
    static short[] RoleInfoCall;
    static short []RoleInfoAchieve;

	static String[] neighborCity_OwnerName;// 城主姓名
	static byte[] neighborCity_OwnerLevel;// 城主等级
	static String[] neighborCity_Country;// 国家
	static String[] neighborCity_flag;// 军旗
	private static short[] neighborCity_totemId;// 图腾id
	private static long[] neighborCity_totemLeftTime;// 图腾剩余时间
    
    static int CityGeneralList = 0;//城池武将列表
	
    static int STATUS_MAINMENU = 0;
    
    static String Player_REQRESULT;
	
	//临时变量
	static long City_ID;
	static String City_Name;
	static byte City_Scale;
	static int FiefStyle = 0;
	
	static int FontH = BasePaint.getFontHeight();
	static int BH = UtilAPI.getButtonHeight(8);
	
	static String Nei_Dec;
	
	public static boolean isReqPoint = false;
	static boolean isMainNei = false;
	static boolean isNie = false;
	static int status_nie = 0;
	
	static boolean nearMainCity = false;
	
	//城池封地消息变量
	static String CityFief_cityname;
	static short   CityFief_cityx;
	static short   CityFief_cityy;
	static String  CityFief_country;
	static int   CityFief_maxpage;
	static int   CityFief_curpage;
	static long[]  CityFief_fiefid;
	static String[] CityFief_fiefname;
	static byte[] CityFief_fieflevel;
	static String[] CityFief_king;
	static byte[] CityFief_kinglevel;
    static byte[] CityFief_kingNpc;
	static byte[] CityFief_fiefstatus;
	
	//城池邻城信息
	static long[] neighborCity_IDs;
	static byte[] neighborCity_scale;
	static String[] neighborCity_Name;
	//坐标
	static short[] neighborCity_x;
	static short[] neighborCity_y;
	
    static byte[] neighborCity_tax;
    static byte[] neighborCity_talenttype;
    static byte[] neighborCity_talentvalue;
	static int[] neighborCity_traffic;
	static int[] neighborCity_trafficMax;
	static int[] neighborCity_defend;
	static int[] neighborCity_defendMax;
    private static int[] neighborCity_turret;
    private static int[] neighborCity_turretMax;
	static int[] neighborCity_fief;
	static int[] neighborCity_fiefMax;
	static short[] neighborCity_ge;
	static short[] neighborCity_geMax;
    
    /**
     * Updates one neighbour's defend, traffic and turret pairs in place; each array argument holds
     * the current value at [0] and the maximum at [1]. It does nothing before a neighbour list has
     * been stored or when connid is not in it.
     */
    public static void resetCityConnectFix(long connid, final int[] defend, final int[] traffic, final int[] turret) {
        if (neighborCity_IDs == null) {
            return;
        }
        // A byte index is enough only because the neighbour count is itself read as a single byte
        // in reqCityConnectCityResult.
        byte index = -1;
        for (byte i = 0; i < neighborCity_IDs.length; i++) {
            if (connid == neighborCity_IDs[i]) {
                index = i;
                break;
            }
        }
        // 未找到该邻城
        if (index < 0) {
            return;
        }
        neighborCity_defend[index] = defend[0];
        neighborCity_defendMax[index] = defend[1];
        neighborCity_traffic[index] = traffic[0];
        neighborCity_trafficMax[index] = traffic[1];
        neighborCity_turret[index] = turret[0];
        neighborCity_turretMax[index] = turret[1];
    }

	// 邻城信息
	public static void reqCityConnectCityResult(String message) {
		byte reqResult = BaseIO.readByte(message);
		if (reqResult == 0) {
			// The count is a signed byte, so a value above 127 reads as negative and the array
			// allocations below would throw.
			byte cityConnNum = BaseIO.readByte(message);
			long[] ids = new long[cityConnNum];
			byte[] scales = new byte[cityConnNum];
			String[] names = new String[cityConnNum];
			short[] xs = new short[cityConnNum];
			short[] ys = new short[cityConnNum];
            byte[] taxes = new byte[cityConnNum];
            byte[] talentTypes = new byte[cityConnNum];
            byte[] talentValues = new byte[cityConnNum];
            int[] traffics = new int[cityConnNum];
            int[] trafficMaxes = new int[cityConnNum];
            int[] defends = new int[cityConnNum];
            int[] defendMaxes = new int[cityConnNum];
            int[] fiefs = new int[cityConnNum];
            int[] fiefMaxes = new int[cityConnNum];
            short[] ges = new short[cityConnNum];
            short[] geMaxes = new short[cityConnNum];
            String[] ownerNames = new String[cityConnNum];
            byte[] ownerLevels = new byte[cityConnNum];
            String[] countries = new String[cityConnNum];
            String[] flags = new String[cityConnNum];
            short[] totemIds = new short[cityConnNum];
            long[] totemLeftTimes = new long[cityConnNum];
            int[] turrets = new int[cityConnNum];
            int[] turretMaxes = new int[cityConnNum];

			// The field order here must match the server record exactly: one misplaced read shifts
			// every later field and every later city. Turret values come between defend and fief,
			// even though the stored arrays are assigned in a different order.
			for (int i = 0; i < cityConnNum; i++) {
				ids[i] = BaseIO.readLong(message);
				scales[i] = BaseIO.readByte(message);
				names[i] = BaseIO.readUTF(message);
				xs[i] = BaseIO.readShort(message);
				ys[i] = BaseIO.readShort(message);
				taxes[i]= BaseIO.readByte(message);
				talentTypes[i]= BaseIO.readByte(message);
				talentValues[i]= BaseIO.readByte(message);

				traffics[i] = BaseIO.readInt(message);
				trafficMaxes[i] = BaseIO.readInt(message);
				defends[i] = BaseIO.readInt(message);
				defendMaxes[i] = BaseIO.readInt(message);
                turrets[i] = BaseIO.readInt(message);
                turretMaxes[i] = BaseIO.readInt(message);
                
				fiefs[i] = BaseIO.readInt(message);
				fiefMaxes[i] = BaseIO.readInt(message);
				ges[i] = BaseIO.readShort(message);
				geMaxes[i] = BaseIO.readShort(message);
				
				ownerNames[i] = BaseIO.readUTF(message);
				ownerLevels[i] = BaseIO.readByte(message);
				countries[i] = BaseIO.readUTF(message);
				flags[i] = BaseIO.readUTF(message);
				// 图腾信息
				totemIds[i] = BaseIO.readShort(message);
				totemLeftTimes[i] = BaseIO.readLong(message);
			}
			// Mode 0 reads the neighbour names only to see whether the selected city is among
			// them, and nothing is stored. If it is, a tip is shown; otherwise a capital gets a
			// refusal tip, and any other city triggers both campaign requests.
			if (status_nie == 0) {
				isReqPoint = false;
				for (int i = 0; i < cityConnNum; i++) {
					// City_Name must be set before the request goes out, since calling equals on a
					// null name would throw here.
					if (City_Name.equals(names[i])) {
						isMainNei = true;
						break;
					}
				}
				// isMainNei works as a scratch flag and is cleared straight after use, so the next
				// reply starts from false.
				if (isMainNei) {
					UtilAPI.isTip = false;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(298, "di_提示门户竞选", null));
					isMainNei = false;
				} else {
					if (valneRen.data.City.getTypeName(City_Scale).equals(SentenceExtraction.getSentenceByTitle(251, "di_都城", null))) {
						UtilAPI.isTip = false;
						UtilAPI.initComTip(valneRen.data.City.getTypeName(City_Scale) + SentenceExtraction.getSentenceByTitle(297, "di_提示不许竞选", null));
					} else {
						reqCityOwnerCampaignRoleList(City_ID, City_Name);
						reqCityOwnerCampaignInfo(City_ID, City_Name);
					}
				}
				isNie = false;
			} else if (status_nie == 1) {
				isReqPoint = false;
				// Mode 1 falls back to mode 0 after one reply, so a later reply without a new mode
				// set takes the campaign path.
				status_nie = 0;
				Nei_Dec = "";
				for (int i = 0; i < cityConnNum; i++) {
					if (City_Name.equals(names[i])) {
						isMainNei = true;
						break;
					}
				}
				if (isMainNei) {
					UtilAPI.isTip = false;
					nearMainCity = true;
					Nei_Dec = SentenceExtraction.getSentenceByTitle(259, "di_提示门户城池", null);//门户城池
					isMainNei = false;
					UtilAPI.initComTip(Nei_Dec);
				} else {
					nearMainCity = false;
					UtilAPI.isTip = false;
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(253, "di_联网载入中", null));//联网载入中
					reqCityCountryCollectInfo(City_ID, City_Name);
				}
			} else if (status_nie == 2) {
				// The new arrays replace the old ones together, so every neighborCity_ array
				// always has the same length as neighborCity_IDs. resetCityConnectFix and
				// resetConnectCityTotem index by that length.
				neighborCity_IDs = ids;
				neighborCity_scale = scales;
				neighborCity_Name = names;
				neighborCity_x = xs;
				neighborCity_y = ys;
				neighborCity_tax = taxes;
				neighborCity_talenttype = talentTypes;
				neighborCity_talentvalue = talentValues;
				neighborCity_traffic = traffics;
				neighborCity_trafficMax = trafficMaxes;
				neighborCity_defend = defends;
				neighborCity_defendMax = defendMaxes;
				neighborCity_fief = fiefs;
				neighborCity_fiefMax = fiefMaxes;
				neighborCity_ge = ges;
				neighborCity_geMax = geMaxes;
				neighborCity_OwnerName = ownerNames;
				neighborCity_OwnerLevel = ownerLevels;
				neighborCity_Country = countries;
				neighborCity_flag = flags;
				neighborCity_totemId = totemIds;
				neighborCity_totemLeftTime = totemLeftTimes;
				neighborCity_turret = turrets;
				neighborCity_turretMax = turretMaxes;
				//邻城信息初始化
				UtilAPI.isTip = false;
				initTabNeighbor();
			}
		} else {
			// In mode 2 a failed request still opens the neighbour tab, using whatever lists were
			// stored last time, or null if none were.
			if (status_nie == 2) {
				// 邻城信息初始化
				UtilAPI.isTip = false;
				initTabNeighbor();
			} else {
				UtilAPI.initComTip("邻城请求失败！");
			}
		}
	}
    
    /**
     * Sets the totem id and remaining time for every neighbour entry whose id matches connid.
     * Unlike resetCityConnectFix, the loop does not stop at the first match.
     */
    public static void resetConnectCityTotem(long connid, short totemid, long leftTime) {
        if (neighborCity_IDs == null) {
            return;
        }
        byte index = -1;
        for (byte i = 0; i < neighborCity_IDs.length; i++) {
            if (connid == neighborCity_IDs[i]) {
                index = i;
                neighborCity_totemId[index] = totemid;
                neighborCity_totemLeftTime[index] = leftTime;
            }
        }
    }

	/**
	 * The request names the city by cityName when that is given, marked with 1, and otherwise by
	 * cityid, marked with 0. The page is sent as a single byte, so pages above 127 wrap around.
	 */
	public static void reqCityRoleList(int page, long cityid, String cityName) {
		BaseIO.openDos("reqCityRoleList");
		if (cityName != null) {
			BaseIO.writeByte("reqCityRoleList", (byte) 1);
			BaseIO.writeUTF("reqCityRoleList", cityName);
		} else {
			BaseIO.writeByte("reqCityRoleList", (byte) 0);
			BaseIO.writeLong("reqCityRoleList", cityid);
		}
		BaseIO.writeByte("reqCityRoleList", (byte) page);
		byte[] send = BaseIO.dos2DataArray("reqCityRoleList");
		BaseIO.closeDos("reqCityRoleList");
		PacketBuffer.addSendPacket((short) 0x130d, send);
	}

	public static void reqCityRoleListResult(String message) {
		byte reqResult = BaseIO.readByte(message);
		if (reqResult == 0) {
			pageMax = BaseIO.readInt(message);
			curPage = BaseIO.readInt(message);
			// The player count is a signed byte, so each page holds at most 127 entries.
			byte cityPlayerNum = BaseIO.readByte(message);
			cityPlayer_IDs = new long[cityPlayerNum];
			cityPlayer_Npc = new byte[cityPlayerNum];// 是否是npc
			cityPlayer_Names = new String[cityPlayerNum];
			cityPlayer_sex = new byte[cityPlayerNum];
			cityPlayer_Levels = new byte[cityPlayerNum];
			cityPlayer_Country = new String[cityPlayerNum];
			cityPlayer_CountryName = new String[cityPlayerNum];
			popular = new long[cityPlayerNum];
			popularRank = new int[cityPlayerNum];
            dutyInCountry = new String[cityPlayerNum];
            contribution = new long[cityPlayerNum];
            battlePoint = new long[cityPlayerNum];
            ownCityNum = new short[cityPlayerNum];
            ownFiefNum = new byte[cityPlayerNum];
            ownResourceNum = new byte[cityPlayerNum];
            roleStatus = new byte[cityPlayerNum];
            cityPlayer_armyName = new String[cityPlayerNum];
            cityPlayer_inarmyDuty = new byte[cityPlayerNum];
            cityPlayer_head = new short[cityPlayerNum];
            RoleInfoAchieve=new short[cityPlayerNum];
            RoleInfoCall=new short[cityPlayerNum];
			// The NPC flag comes before the id in each record, and the read order must follow the
			// server layout.
			for (int i = 0; i < cityPlayerNum; i++) {
				cityPlayer_Npc[i] = BaseIO.readByte(message);
				cityPlayer_IDs[i] = BaseIO.readLong(message);
				cityPlayer_Names[i] = BaseIO.readUTF(message);
				cityPlayer_head[i] = BaseIO.readShort(message);
				cityPlayer_sex[i] = BaseIO.readByte(message);
				cityPlayer_Levels[i] = BaseIO.readByte(message);
				cityPlayer_Country[i] = BaseIO.readUTF(message);
				cityPlayer_CountryName[i] = BaseIO.readUTF(message);
				popular[i] = BaseIO.readLong(message);
				popularRank[i] = BaseIO.readInt(message);
                dutyInCountry[i] =BaseIO.readUTF(message); 
                cityPlayer_armyName[i] = BaseIO.readUTF(message);
                cityPlayer_inarmyDuty[i] = BaseIO.readByte(message);
                contribution[i] =BaseIO.readLong(message); 
                battlePoint[i] =BaseIO.readLong(message); 
                ownCityNum[i] =BaseIO.readShort(message);
                ownFiefNum[i] =BaseIO.readByte(message);
                ownResourceNum[i] =BaseIO.readByte(message); 
                roleStatus[i] =BaseIO.readByte(message); 
                RoleInfoAchieve[i]=(short)BaseIO.readShort(message);
                RoleInfoCall[i]=(short)BaseIO.readShort(message);
			}

			// A successful reply with zero players still sets the "no players" text, so the tab
			// shows the same message as for a failed request.
			if (cityPlayer_IDs.length == 0) {
				Player_REQRESULT = SentenceExtraction.getSentenceByTitle(299, "di_提示同城玩家", null);//目前此城没有玩家
			}
		} else {
			// Only some of the arrays are cleared on failure. Those not listed here, such as
			// cityPlayer_Npc, cityPlayer_sex, battlePoint and roleStatus, keep the previous page's
			// contents.
			cityPlayer_IDs = null;
			cityPlayer_Names = null;
			cityPlayer_Levels = null;
			cityPlayer_Country = null;
			cityPlayer_CountryName = null;
			popular = null;
			popularRank = null;
            dutyInCountry = null;
            contribution = null;
            ownCityNum = null;
            ownFiefNum = null;
            ownResourceNum = null;
			Player_REQRESULT = SentenceExtraction.getSentenceByTitle(299, "di_提示同城玩家", null);//目前此城没有玩家
		}
		

		initTabPlayer();
		isReqPoint = false;
	}

	/**
	 * The first byte is always 0 in this request. After it come the same name-or-id selector used
	 * by the other list requests and the page as an int.
	 */
	public static void reqCityFiefList(long cityid, String cityName, int page) {
		BaseIO.openDos("reqCityFiefList");
		BaseIO.writeByte("reqCityFiefList", (byte) 0);
		if (cityName != null) {
			BaseIO.writeByte("reqCityFiefList", (byte) 1);
			BaseIO.writeUTF("reqCityFiefList", cityName);
		} else {
			BaseIO.writeByte("reqCityFiefList", (byte) 0);
			BaseIO.writeLong("reqCityFiefList", cityid);
		}
		BaseIO.writeInt("reqCityFiefList", page);
		byte[] send = BaseIO.dos2DataArray("reqCityFiefList");
		BaseIO.closeDos("reqCityFiefList");
		PacketBuffer.addSendPacket((short) 0x1300, send);
	}

	public static void SetFiefStyle(int param_style) {
		FiefStyle = param_style;
	}

	public static void SetCityGeneral(int param_style) {
		CityGeneralList = param_style;
	}

	/**
	 * FiefStyle decides what opens after the list is parsed. 0 opens the expel view, 1 opens the
	 * fief chooser, and 2 refreshes the expel view. Any other value only parses the reply.
	 */
	public static void reqCityFiefListResult(String message) {
		byte reqResult = BaseIO.readByte(message);
		if (reqResult == 0) {
			CityFief_cityname = BaseIO.readUTF(message);
			CityFief_cityx = BaseIO.readShort(message);
			CityFief_cityy = BaseIO.readShort(message);
			CityFief_country = BaseIO.readUTF(message);
			CityFief_maxpage = BaseIO.readInt(message);
			CityFief_curpage = BaseIO.readInt(message);
			FiefManager.pageMax = CityFief_maxpage;
			FiefManager.curPage = CityFief_curpage;
			byte cityMapNum = BaseIO.readByte(message);
			CityFief_fiefid = new long[cityMapNum];
			CityFief_fiefname = new String[cityMapNum];
			CityFief_king = new String[cityMapNum];
			CityFief_kinglevel = new byte[cityMapNum];
            CityFief_kingNpc = new byte[cityMapNum];
			CityFief_fieflevel = new byte[cityMapNum];
			CityFief_fiefstatus = new byte[cityMapNum];
			// RoleManager.FiefNum gets the count for this page only, not the total across all
			// pages.
			RoleManager.FiefNum = cityMapNum;
			for (int i = 0; i < cityMapNum; i++) {
				CityFief_fiefid[i] = BaseIO.readLong(message);
				CityFief_fiefname[i] = BaseIO.readUTF(message);
				CityFief_fieflevel[i] = BaseIO.readByte(message);
				CityFief_king[i] = BaseIO.readUTF(message);
				CityFief_kinglevel[i] = BaseIO.readByte(message);
				CityFief_fiefstatus[i] = BaseIO.readByte(message);
                // A status of 100 or more means the fief's lord is an NPC: the offset is removed
                // and kingNpc is set. For example, 102 is stored as status 2 with kingNpc set to
                // 1. Entries below 100 keep kingNpc at 0 from the fresh array.
                if(CityFief_fiefstatus[i]>=100){
                    CityFief_fiefstatus[i] -=100;
                    CityFief_kingNpc[i] =1;
                }
			}
			UtilAPI.setIsTip(false);
			if (FiefStyle == 0) {
				RoleManager.prostatus = 30;
				RoleManager.initExpelFiel();
			} else if (FiefStyle == 1) {
				FiefManager.initComListChoose(0 , 1);
                UIHandler.isDrawAlph=true;
			} else if (FiefStyle == 2) {
				RoleManager.fulishExpelFiel();
			}
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(137, "di_提示没有城池", null));
		}

	}

	static void reqCityGarrisonList(long cityid, String cityName, int page) {
		BaseIO.openDos("reqCityGarrisonList");
		if (cityName != null) {
			BaseIO.writeByte("reqCityGarrisonList", (byte) 1);
			BaseIO.writeUTF("reqCityGarrisonList", cityName);
		} else {
			BaseIO.writeByte("reqCityGarrisonList", (byte) 0);
			BaseIO.writeLong("reqCityGarrisonList", cityid);
		}
		BaseIO.writeByte("reqCityGarrisonList", (byte) page);
		byte[] send = BaseIO.dos2DataArray("reqCityGarrisonList");
		BaseIO.closeDos("reqCityGarrisonList");
		PacketBuffer.addSendPacket((short) 0x1302, send);
	}

	/**
	 * The header here holds the city id and the permission byte; flushGarrisonList then reads a
	 * second city id that starts its own block.
	 */
	public static void reqCityGarrisonListResult(String message) {
		byte reqResult = BaseIO.readByte(message);
		if (reqResult == 0) {
			// 城池信息数据包
			long cityid = BaseIO.readLong(message);
			byte pubgNum = BaseIO.readByte(message);
			valneRen.data.City.setShowResidePermission(cityid,pubgNum);
			flushGarrisonList(message);
		} else {
			// On failure the garrison list becomes empty rather than null, so code that loops over
			// its length still runs.
			FiefManager.garrisonGenerals = new long[0];
		}
		UtilAPI.setIsTip(false);
		// The garrison management screen opens only when CityGeneralList is 0. Otherwise the reply
		// just refreshes the data.
		if (CityGeneralList == 0) {
			RoleManager.prostatus = 60;
			RoleManager.initGarriManage();
		}

	}

	/**
	 * This reads the garrison block that follows the header and rebuilds the matching list widget.
	 * The block must be positioned at its city id when this is called.
	 */
	static void flushGarrisonList(String message) {
		long ctid = BaseIO.readLong(message);// 城池id
		FiefManager.garrisonAmount = BaseIO.readShort(message);// 已驻军数量
		FiefManager.garrisonMax = BaseIO.readShort(message);// 最大驻军数量
		FiefManager.soldierAmount = BaseIO.readInt(message);// 士兵总量
		// The page numbers and the entry count are single signed bytes, so each page holds at most
		// 127 generals.
		FiefManager.pageMax = BaseIO.readByte(message);// 总叶数
		FiefManager.curPage = BaseIO.readByte(message);// 当前页
		int size = BaseIO.readByte(message);

		FiefManager.garrisonGenerals = new long[size];// 武将 id
		FiefManager.garrisonNames = new String[size];// 武将 name
		FiefManager.garrisonGuanhuan = new short[size];// 武将官职
		FiefManager.garrisonHead = new int[size];
		FiefManager.garrisonLevels = new byte[size];// 武将等级
		FiefManager.garrisonSoldierTypes = new byte[size];// 兵种
		FiefManager.garrisonAmounts = new int[size];// 驻军数
		FiefManager.garrisonRoles = new long[size];// 人物isid
		FiefManager.garrisonRoleNames = new String[size];// 角色名称
		FiefManager.garrison_IsEmploy = new byte[size];// 是否是雇佣武将
		FiefManager.garrison_NameOri = new String[size];// 雇佣武将的原本所属名称

        int tempCtidx = valneRen.data.City.getIdx(ctid);
		// The cached garrison count is updated only for cities already in the local city data.
		if(tempCtidx>=0){
            valneRen.data.City.setGarrisonNums(ctid, (short) FiefManager.garrisonAmount);
        }

		for (int i = 0; i < size; i++) {
			FiefManager.garrisonGenerals[i] = BaseIO.readLong(message);// 武将ID
			FiefManager.garrisonHead[i] = BaseIO.readInt(message);
			FiefManager.garrisonNames[i] = BaseIO.readUTF(message);// 武将姓名
			FiefManager.garrisonGuanhuan[i] = BaseIO.readShort(message);// 官职
			FiefManager.garrisonLevels[i] = BaseIO.readByte(message);// 等级

			FiefManager.garrisonSoldierTypes[i] = BaseIO.readByte(message);
			FiefManager.garrisonAmounts[i] = BaseIO.readInt(message);// 兵力
			
			FiefManager.garrisonRoles[i] = BaseIO.readLong(message);
			
			FiefManager.garrisonRoleNames[i] = BaseIO.readUTF(message);
           
			FiefManager.garrison_IsEmploy[i] = BaseIO.readByte(message);
			FiefManager.garrison_NameOri[i] = BaseIO.readUTF(message);
		}
		
		//重新初始化
        if(status==STATUS_MAINMENU){
            ItemList.destroy("garrison");
            // The old widget is destroyed first so the same name can be created again. Rows are
            // added only when creation returns 0, with one row per general.
            if (ItemList.newItemList(
                    "garrison",
                    new short[] {
                             (short) (FiefManager.contentTabPos[0] + 5),
                            (short) (FiefManager.contentTabPos[1] + FontH * 2 + FiefManager.BOX1_H + 10),
                            (short) (FiefManager.BOX_W - 15),
                            (short) FiefManager.BOX2_H }) == 0
                    && Role.getCountryDutytype() != 5) {
                for (int i = 0; i < FiefManager.garrisonGenerals.length; i++) {
                    ItemList.addItem("garrison", FiefManager.GarrisonItemPanelH);
                }
            }
		}else{
		    UtilAPI.setIsTip(false);
		    FiefManager.ItemListIDx=0;
		       ItemList.destroy("itemlist");
	        if (ItemList.newItemList(
	                "itemlist",
	                new short[] {
	                         (short) (UtilAPI.ComSecondUI_X + 5),
	                        (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
	                        (short) (UtilAPI.ComSecondUI_W - 10),
                            (short) (UtilAPI.ComSecondUI_CONTENT_H - 15-BH),
	                       }) == 0) {
	            for (int i = 0; i < FiefManager.garrisonGenerals.length; i++) {
	                ItemList.addItem("itemlist", FiefManager.comListPanel);
	            }   
            } 
		}
		
	}

}
