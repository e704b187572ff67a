/*
 * Holds the player's country, daily treasury allowances, corps and diplomacy state in static
 * fields filled from server data read with BaseIO. loadCountry reads a full, fixed-order snapshot
 * of the core country fields. flushCountryInfo applies an id-tagged delta followed by an optional
 * duty table, and flushTodayInfo, flushCorpInfo and flushPermission each replace one group
 * wholesale. The read order inside each method is the data layout, so reordering one read changes
 * what every later read receives. Query helpers resolve duty names, permissions and the relation
 * to another country from this shared state, while PageMain supplies the clock and receives
 * country-change tips.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;

/**
 * Every member is static, so there is one shared copy of this state for the whole program and no
 * instance is needed; each field keeps its value until a flush method or setter overwrites it.
 */
public class Country {
    
    //国家数据
    private static long id = -1;
    //国家名
    private static String name;
    //国家效率
    private static int efficiency;
    //国家旗帜
    private static String flagTitle;
    //国家等级
    private static int level;
    //国家经验
    private static long exp;
    //升级所需经验
    private static long nextExp;
    //每日上市经验值
    private static int expTop;
    //国家帑银
    private static long countryCoin;
    //国家粮食
    private static long countryFood;
    //国家科技点数
    private static short techPoint;
    //全国攻击熟练度加成
    private static short attPlus;
    //全国防御熟练度加成
    private static short defPlus;
    //全国兵营基础生产量加成
    private static short productPlus;
    //国家公告
    private static String notice;
    //国家宣言
    private static String enounce;
    //国王id
    private static long kingId;
    //国王名称
    private static String kingName;
    //王都city id
    private static long capitalId;
    //王都城市名称
    private static String capitalName;
    /**
     * Filled by loadCountry and by option 47 of flushCountryInfo; setMinsheng assigns it through
     * the class name because its parameter shadows the field.
     */
    private static long minsheng;//民生
    //国家等级排行
    private static int lvlRank;
    //城市数量排行
    private static int cityRank;
    //成员数排行
    private static int memRank;
    //胜利排行
    private static int winRank;
    
    /**0：大国，1：中国，2：小国*/
    private static byte CountryScale;
    
    // 可贡献箭庭币
    private static long canGainExpCoin = 0;
    // 最多可以同时拥有的箭庭币
    private static long canAddCouExpCoin = 0;
    // 每日最大可捐助国库的箭庭币
    private static long canSubscribeCoinMax = 0;
    // 每日最大可捐助国库的粮食数量
    private static long canSubscribeFoodMax = 0;
    // 每日国库可返回的箭庭币
    private static long canGainSubscribeCoin = 0;
    // 每日国库可返回的粮食数量
    private static long canGainSubscribeFood = 0;
    // 每周可领取到的箭庭币数量
    private static long canAssignCoin = 0;
    // 每周可领取到的粮食数量
    private static long canAssignFood = 0;
    // 每周当前俸禄期望领取到的箭庭币数量
    private static long wantAssignCoin = 0;
    // 每周当前俸禄期望领取到的粮食数量
    private static long wantAssignFood = 0;
    // 每周可领取到的箭庭币数量
    private static long canGainSubsidyCoin = 0;
    // 每周可领取到的粮食数量
    private static long canGainSubsidyFood = 0;
    // 当前国家成员数量
    private static int curMemNum = 0;
    // 国家当前城市的数量
    private static short curCityNum = 0;
    // 当前世界城市数量
    private static short worldCityNum = 0;
    // 切换国家当前官职剩余的时间
    private static long changeDutyTime;
    // 王位禅让：下任国王的名字
    private static String abdicatePreKingName;
    // 王位禅让：剩余禅让时间(秒)
    private static long abdicateRemainTime;
    // 可转换为象的败兵数量
    private static int canConverSoldierTimes = 0;
    
    //所在国家军团ID
    private static long curCountryCorpsId = -1;
    //军团名称
    private static String corpsName = "";
    //军团战功
    private static long corpsFigCredit;
    //军团等级
    private static int corpsLevel;
    //军团经验
    private static int corpsLevel_exp;
    //军团经验上限
    private static int corpsLevel_expMax;
    //当前人数
    private static int corpsMemNum;
    //人数上限
    private static int corpsMemMax;
    //国内排行
    private static int corpsCountryRank;
    //世界排行
    private static int corpsWorldRank;
    //公告
    private static String corpsNotice = "";
    //宣言
    private static String corpEnounce = "";
    //团长
    private static String corpHead = "";
    //军团职位
    private static int selfCorpsDuty;
    /**
     * Three localized labels fetched once when the class is initialized; getCorpsDutyName indexes
     * this array directly, so only indexes 0, 1 and 2 are valid.
     */
    static String[] corpsDutyNames = {
	SentenceExtraction.getSentenceByTitle(1893, "di_标题团主", null),
	SentenceExtraction.getSentenceByTitle(1894, "di_标题副团长", null),
	SentenceExtraction.getSentenceByTitle(1895, "di_标题成员", null)};
    
    //国家外交敌国
    static String[] countryEnemies;
    //国家外交盟国
    static String[] countryAllies;
    
    // 角色在国家拥有的权限
    private static boolean[] permissions;
    
    // 职位
    static String[][] dutyNames;
    // 职位权限
    static short[][] dutys;
    
    //=========================================================================================
    
    /**
     * 刷新国家动作权限
     * @param dis
     */
    public static void flushPermission(String dis){
	// The count is a signed byte, so at most 127 flags can arrive, and the whole array is
	// replaced, dropping every flag from an earlier call.
	byte len = BaseIO.readByte(dis);
	permissions = new boolean[len];
	for (int i = 0; i < len; i++) {
	    permissions[i] = BaseIO.readBoolean(dis);
	}
    }
    /**
     * 获得国家职位的名字
     * @param dutyId
     * @return
     */
    public static String getDutyName(int dutyId) {
	// Scans the ragged duty table row by row and returns the name at the same [i][j] position in
	// dutyNames, so both tables must share one shape, as flushCountryInfo builds them. For dutys
	// {{3,7},{9}} and dutyId 9 the match is at [1][0], so dutyNames[1][0] is returned; if an id
	// appears twice, the first match in row order wins.
	if (dutys != null) {
	    for (int i = 0; i < dutys.length; i++) {
		for (int j = 0; j < dutys[i].length; j++) {
		    if (dutys[i][j] == dutyId) {
			return dutyNames[i][j];
		    }
		}
	    }
	}
	// Reached when no duty table has been received yet or the id is absent, so callers get an
	// empty string rather than null.
	return "";
    }
    
    /**
     * 销毁军团信息
     */
    public static void destroy(){
	// Clears only corps and diplomacy state: country fields such as id and name stay, and
	// corpsLevel with its two experience values is not reset. The corps strings become null here,
	// whereas setCurCountryCorpsId(-1) sets them to empty strings, so getters may return either
	// after a corps is left.
	countryEnemies = null;
	countryAllies = null;
	curCountryCorpsId = -1;
	corpsName = null;
	corpsMemNum = 0;
	corpsMemMax = 0;
	corpsFigCredit = 0;
	corpsCountryRank = 0;
	corpsWorldRank = 0;
	selfCorpsDuty = 0;
	corpsNotice = null;
	corpEnounce = null;
	corpHead = null;
    }
    
    /**
     * 刷国家信息
     * @param dis
     */
    public static void loadCountry(String dis){
	// Reads twenty-one core fields in this fixed order with no tags; the daily allowance, corps,
	// ranking and diplomacy fields are not touched, so they come from flushCountryInfo,
	// flushTodayInfo or flushCorpInfo.
	id = BaseIO.readLong(dis);
	name = BaseIO.readUTF(dis);
	efficiency = BaseIO.readInt(dis);
	flagTitle = BaseIO.readUTF(dis);
	level = BaseIO.readInt(dis);
	exp = BaseIO.readLong(dis);
	nextExp = BaseIO.readLong(dis);
	expTop = BaseIO.readInt(dis);
	countryCoin = BaseIO.readLong(dis);
	countryFood = BaseIO.readLong(dis);
	techPoint = BaseIO.readShort(dis);
	attPlus = BaseIO.readShort(dis);
	defPlus = BaseIO.readShort(dis);
	productPlus = BaseIO.readShort(dis);
	notice = BaseIO.readUTF(dis);
	enounce = BaseIO.readUTF(dis);
	kingId = BaseIO.readLong(dis);
	kingName = BaseIO.readUTF(dis);
	capitalId = BaseIO.readLong(dis);
	capitalName = BaseIO.readUTF(dis);
	minsheng = BaseIO.readLong(dis);
    }
    
    /**
     * 刷新国家信息
     * @param dis
     */
    public static void flushCountryInfo(String dis){
	// Holds the corps id from before an option 30 update so that leaving a corps can be detected.
	long curCorp;
	
        // 1 表示已不在国家中
        byte state = BaseIO.readByte(dis);
        // On state 1 only id is reset and the tip is reported with 0; all other country fields
        // keep their old values, and the duty-table section after this branch is still read.
        if (state == 1) {
            id = -1;
            PageMain.initCountryExchangeTip(0);
        } else {
            // The data carries a remaining interval, which is turned into an absolute deadline on
            // PageMain's clock so that getChangeDutyRemainTime can count down without new data.
            changeDutyTime = PageMain.getCurTime()
        	    + BaseIO.readInt(dis);
            // Each option is a byte id followed by that field's value; options may arrive in any
            // number and order, and an id outside -1 to 47 matches no branch, so no value is read
            // for it.
            byte optionLen = BaseIO.readByte(dis);
            for (int i = 0; i < optionLen; i++) {
                byte optionId = BaseIO.readByte(dis);
                // Option -1 carries the country id; it is compared before being stored, so any
                // change, including the first one away from the initial -1, triggers the tip with
                // 1.
                if (optionId == -1) {
                    long temp = BaseIO.readLong(dis);
                    if (id != temp) {
                        PageMain.initCountryExchangeTip(1);
                    }
                    id = temp;
                } else if (optionId == 0) {
                    efficiency = BaseIO.readInt(dis);
                } else if (optionId == 1) {
                    level = BaseIO.readInt(dis);
                } else if (optionId == 2) {
                    exp = BaseIO.readLong(dis);
                } else if (optionId == 3) {
                    nextExp = BaseIO.readLong(dis);
                } else if (optionId == 4) {
                    expTop = BaseIO.readInt(dis);
                } else if (optionId == 5) {
                    countryCoin = BaseIO.readLong(dis);
                } else if (optionId == 6) {
                    countryFood = BaseIO.readLong(dis);
                } else if (optionId == 7) {
                    techPoint = BaseIO.readShort(dis);
                } else if (optionId == 8) {
                    attPlus = BaseIO.readShort(dis);
                } else if (optionId == 9) {
                    defPlus = BaseIO.readShort(dis);
                } else if (optionId == 10) {
                    productPlus = BaseIO.readShort(dis);
                } else if (optionId == 11) {
                    notice = BaseIO.readUTF(dis);
                } else if (optionId == 12) {
                    enounce = BaseIO.readUTF(dis);
                } else if (optionId == 13) {
                    // Options 13 and 14 each carry an id followed by its name, always read as a
                    // pair.
                    kingId = BaseIO.readLong(dis);
                    kingName = BaseIO.readUTF(dis);
                } else if (optionId == 14) {
                    capitalId = BaseIO.readLong(dis);
                    capitalName = BaseIO.readUTF(dis);
                } else if (optionId == 15) {
                    // Options 15 to 26 carry the same twelve daily values, in the same order, as
                    // flushTodayInfo.
                    canGainExpCoin = BaseIO.readLong(dis);
                } else if (optionId == 16) {
                    canAddCouExpCoin = BaseIO.readLong(dis);
                } else if (optionId == 17) {
                    canSubscribeCoinMax = BaseIO.readLong(dis);
                } else if (optionId == 18) {
                    canSubscribeFoodMax = BaseIO.readLong(dis);
                } else if (optionId == 19) {
                    canGainSubscribeCoin = BaseIO.readLong(dis);
                } else if (optionId == 20) {
                    canGainSubscribeFood = BaseIO.readLong(dis);
                } else if (optionId == 21) {
                    canAssignCoin = BaseIO.readLong(dis);
                } else if (optionId == 22) {
                    canAssignFood = BaseIO.readLong(dis);
                } else if (optionId == 23) {
                    wantAssignCoin = BaseIO.readLong(dis);
                } else if (optionId == 24) {
                    wantAssignFood = BaseIO.readLong(dis);
                } else if (optionId == 25) {
                    canGainSubsidyCoin = BaseIO.readLong(dis);
                } else if (optionId == 26) {
                    canGainSubsidyFood = BaseIO.readLong(dis);
                } else if (optionId == 27) {
                    // Options 27 to 29 are sent as shorts; curMemNum widens into an int field.
                    curMemNum = BaseIO.readShort(dis);
                } else if (optionId == 28) {
                    curCityNum = BaseIO.readShort(dis);
                } else if (optionId == 29) {
                    worldCityNum = BaseIO.readShort(dis);
                } else if (optionId == 30) {
                    // Leaving a corps (old id not -1, new id -1) calls setCurCountryCorpsId(-1) to
                    // blank the cached corps details. Moving from one corps to another, or from
                    // none to one, leaves the other corps fields to later options.
                    curCorp = curCountryCorpsId;
                    curCountryCorpsId = BaseIO.readLong(dis);
                    if (curCorp != -1 && curCountryCorpsId == -1) {
                	setCurCountryCorpsId(-1);
                    }
                } else if (optionId == 31) {
                    corpsName = BaseIO.readUTF(dis);
                } else if (optionId == 32) {
                    corpsMemNum = BaseIO.readShort(dis);
                } else if (optionId == 33) {
                    corpsMemMax = BaseIO.readShort(dis);
                } else if (optionId == 34) {
                    corpsFigCredit = BaseIO.readLong(dis);
                } else if (optionId == 35) {
                    corpsCountryRank = BaseIO.readShort(dis);
                } else if (optionId == 36) {
                    corpsWorldRank = BaseIO.readShort(dis);
                } else if (optionId == 37) {
                    selfCorpsDuty = BaseIO.readByte(dis);
                } else if (optionId == 38) {
                    corpsNotice = BaseIO.readUTF(dis);
                } else if (optionId == 39) {
                    corpEnounce = BaseIO.readUTF(dis);
                } else if (optionId == 40) {
                    corpHead = BaseIO.readUTF(dis);
                } else if (optionId == 41) {
                    // Each list is a byte count followed by that many names, and it replaces the
                    // previous list outright; getCountryRelationShip matches against these names.
                    byte len = BaseIO.readByte(dis);
                    countryEnemies = new String[len];
                    for (int j = 0; j < len; j++) {
                	countryEnemies[j] = BaseIO.readUTF(dis);
                    }
                } else if (optionId == 42) {
                    byte len = BaseIO.readByte(dis);
                    countryAllies = new String[len];
                    for (int j = 0; j < len; j++) {
                	countryAllies[j] = BaseIO.readUTF(dis);
                    }
                } else if (optionId == 43) {
                    // Stored from a single signed byte, so this value arrives in the range -128 to
                    // 127.
                    canConverSoldierTimes = BaseIO.readByte(dis);
                } else if (optionId == 44) {
                    abdicatePreKingName = BaseIO.readUTF(dis);
                    // Read as an int and kept as it is; unlike changeDutyTime it is not converted
                    // to a deadline, so it does not count down on its own.
                    abdicateRemainTime = BaseIO.readInt(dis);
                } else if (optionId == 45) {
                    CountryScale = BaseIO.readByte(dis);
                } else if (optionId == 46) {
                    // Corps level and experience arrive together: a short level, then the current
                    // and maximum experience as ints.
                    corpsLevel = BaseIO.readShort(dis);
                    corpsLevel_exp = BaseIO.readInt(dis);
                    corpsLevel_expMax = BaseIO.readInt(dis);
                } else if (optionId == 47) {//更新民生
                    minsheng = BaseIO.readLong(dis);
                }
            }
        }
        
        //判断有没有职位信息
        boolean hasDuty = BaseIO.readBoolean(dis);
        // The duty table follows the options on every call, including state 1; when the flag is
        // false, the previously received table is kept.
        if (hasDuty) {
            byte len = BaseIO.readByte(dis);
            // dutys and dutyNames are built as parallel ragged arrays with matching row lengths,
            // which getDutyName depends on. An outer count of 2 followed by rows of 2 and 1 pairs
            // gives both arrays rows of length 2 and 1.
            dutys = new short[len][];
            dutyNames = new String[len][];
            
            for (int i = 0; i < len; i++) {
                byte len2 = BaseIO.readByte(dis);
                dutys[i] = new short[len2];
                dutyNames[i] = new String[len2];
                
                for (int j = 0; j < len2; j++) {
                    // Each entry is a short duty id immediately followed by its name.
                    dutys[i][j] = BaseIO.readShort(dis);
                    dutyNames[i][j] = BaseIO.readUTF(dis);
                }
            }
        }
    }
    
    
    /**
     * 国家每日刷新的功能信息
     * @param dis
     */
    public static void flushTodayInfo(String dis){
	// Replaces all twelve daily allowance values at once with no tags, in the same order as
	// options 15 to 26 of flushCountryInfo.
	canGainExpCoin =BaseIO.readLong(dis);
	canAddCouExpCoin =BaseIO.readLong(dis);
	canSubscribeCoinMax =BaseIO.readLong(dis);
	canSubscribeFoodMax= BaseIO.readLong(dis);
	canGainSubscribeCoin= BaseIO.readLong(dis);
	canGainSubscribeFood= BaseIO.readLong(dis);
	canAssignCoin= BaseIO.readLong(dis);
	canAssignFood= BaseIO.readLong(dis);
	wantAssignCoin =BaseIO.readLong(dis);
	wantAssignFood =BaseIO.readLong(dis);
	canGainSubsidyCoin  =BaseIO.readLong(dis);
	canGainSubsidyFood  =BaseIO.readLong(dis);
    }
    
    
    /**
     * 获取军团信息
     * @param dis
     */
    public static void flushCorpInfo(String dis) {
	// Reads the full corps record unconditionally, so even when the id is -1 the remaining fields
	// are still read and stored as sent.
	curCountryCorpsId = BaseIO.readLong(dis);//-1代表未加入军团
	corpsName = BaseIO.readUTF(dis);
	corpsLevel = BaseIO.readShort(dis);
	corpsLevel_exp = BaseIO.readInt(dis);
	corpsLevel_expMax = BaseIO.readInt(dis);
	corpsMemNum = BaseIO.readShort(dis);
	corpsMemMax = BaseIO.readShort(dis);
	corpsFigCredit = BaseIO.readLong(dis);
	corpsCountryRank = BaseIO.readShort(dis);
	corpsWorldRank =BaseIO.readShort(dis);
	// Read as a short here, while option 37 of flushCountryInfo reads the same field as a byte.
	selfCorpsDuty = BaseIO.readShort(dis);
	corpsNotice = BaseIO.readUTF(dis);
	corpEnounce =BaseIO.readUTF(dis);
	corpHead =BaseIO.readUTF(dis);
    }

    /***
     * 判断是否有该权限
     */
    public static boolean isHasPermission(int permission) {
	// Permission indexes follow the order of flushPermission's flags. A negative index, an index
	// past the received count, or a call before any flags arrive all yield false instead of
	// throwing.
	if (permission >= 0 && permissions != null
		&& permission < permissions.length) {
	    return permissions[permission];
	} else {
	    return false;
	}
    }
    //==============================set/get方法=================================================
    public static void setId(long id0) {
	id = id0;
    }

    /**
     * Returns -1 before any country data arrives and again after flushCountryInfo reports state 1.
     */
    public static long getId() {
	return id;
    }

    public static void setName(String name0) {
	name = name0;
    }

    public static String getName() {
	return name;
    }

    public static void setEfficiency(int efficiency0) {
	efficiency = efficiency0;
    }

    public static int getEfficiency() {
	return efficiency;
    }

    public static void setFlagTitle(String flagTitle0) {
	flagTitle = flagTitle0;
    }

    public static String getFlagTitle() {
	return flagTitle;
    }

    public static void setLevel(int level0) {
	level = level0;
    }

    public static int getLevel() {
	return level;
    }

    public static void setExp(long exp0) {
	exp = exp0;
    }

    public static long getExp() {
	return exp;
    }

    public static void setNextExp(long nextExp0) {
	nextExp = nextExp0;
    }

    public static long getNextExp() {
	return nextExp;
    }

    public static void setExpTop(int expTop0) {
	expTop = expTop0;
    }

    public static int getExpTop() {
	return expTop;
    }

    public static void setCountryCoin(long countryCoin0) {
	countryCoin = countryCoin0;
    }

    public static long getCountryCoin() {
	return countryCoin;
    }

    public static void setCountryFood(long countryFood0) {
	countryFood = countryFood0;
    }

    public static long getCountryFood() {
	return countryFood;
    }

    public static void setTechPoint(short techPoint0) {
	techPoint = techPoint0;
    }

    public static short getTechPoint() {
	return techPoint;
    }

    public static void setAttPlus(short attPlus0) {
	attPlus = attPlus0;
    }

    public static short getAttPlus() {
	return attPlus;
    }

    public static void setDefPlus(short defPlus0) {
	defPlus = defPlus0;
    }

    public static short getDefPlus() {
	return defPlus;
    }

    public static void setProductPlus(short productPlus0) {
	productPlus = productPlus0;
    }

    public static short getProductPlus() {
	return productPlus;
    }

    public static void setNotice(String notice0) {
	notice = notice0;
    }

    public static String getNotice() {
	return notice;
    }

    public static void setEnounce(String enounce0) {
	enounce = enounce0;
    }

    public static String getEnounce() {
	return enounce;
    }

    public static void setKingId(long kinId0) {
	kingId = kinId0;
    }

    public static long getKingId() {
	return kingId;
    }

    public static void setKingName(String kingName0) {
	kingName = kingName0;
    }

    public static String getKingName() {
	return kingName;
    }

    public static void setCapitalId(long capitalId0) {
	capitalId = capitalId0;
    }

    public static long getCapitalId() {
	return capitalId;
    }

    public static void setCapitalName(String capitalName0) {
	capitalName = capitalName0;
    }

    public static String getCapitalName() {
	return capitalName;
    }

    /**
     * 获取民生
     * @return
     */
    public static long getMinsheng() {
        return minsheng;
    }

    /**
     * 设置民生
     * @param minsheng
     */
    public static void setMinsheng(long minsheng) {
        Country.minsheng = minsheng;
    }

    public static void setLvlRank(int lvlRank0) {
	lvlRank = lvlRank0;
    }

    public static int getLvlRank() {
	return lvlRank;
    }

    public static void setCityRank(int cityRank0) {
	cityRank = cityRank0;
    }

    public static int getCityRank() {
	return cityRank;
    }

    public static void setMemRank(int memRank0) {
	memRank = memRank0;
    }

    public static int getMemRank() {
	return memRank;
    }

    public static void setWinRank(int winRank0) {
	winRank = winRank0;
    }

    public static int getWinRank() {
	return winRank;
    }
    /**0：大国，1：中国，2：小国*/
    public static byte getCountryScale() {
        // Only option 45 of flushCountryInfo sets this, so it reads 0 until that option arrives.
        return CountryScale;
    }
    public static long getcanGainExpCoin() {
	return canGainExpCoin;
    }

    public static long getcanAddCouExpCoin() {
	return canAddCouExpCoin;
    }

    public static long getcanSubscribeCoinMax() {
	return canSubscribeCoinMax;
    }

    public static long getcanSubscribeFoodMax() {
	return canSubscribeFoodMax;
    }

    public static long getcanGainSubscribeCoin() {
	return canGainSubscribeCoin;
    }

    public static long getcanGainSubscribeFood() {
	return canGainSubscribeFood;
    }

    public static long getcanAssignCoin() {
	return canAssignCoin;
    }

    public static long getcanAssignFoods() {
	return canAssignFood;
    }

    public static long getwantAssignCoin() {
	return wantAssignCoin;
    }
    
    public static long getwantAssignFood() {
	return wantAssignFood;
    }

    public static long getcanGainSubsidyCoin() {
	return canGainSubsidyCoin;
    }

    public static long getcanGainSubsidyFood() {
	return canGainSubsidyFood;
    }

    public static long getChangeDutyRemainTime() {
	// Remaining interval until the deadline set by flushCountryInfo, clamped at zero and then
	// divided by 1000 with integer division: a difference of 4500 gives 4, and a deadline already
	// passed gives 0.
	long t = changeDutyTime - PageMain.getCurTime();
	if (t < 0) {
	    t = 0;
	}
	return t / 1000;
    }
    
    public static long getAbdicateRemainTime() {
	return abdicateRemainTime;
    }
    /**
     * 设置王位禅让时间，单位：秒
     * @param abdicateRemainTime
     */
    public static void setAbdicateRemainTime(long abdicateRemainTime) {
        Country.abdicateRemainTime = abdicateRemainTime;
    }
    public static String getAbdicatePreKing() {
	return abdicatePreKingName;
    }
    
    public static void setAbdicatePreKing(String name) {
	abdicatePreKingName = name;
    }
    public static int getCurMemNum() {
        return curMemNum;
    }
    public static int getCurCityNum() {
        return curCityNum;
    }
    public static int getCityMax() {
        // Returns worldCityNum, the world city total received as option 29.
        return worldCityNum;
    }
    public static long getCurCountryCorpsId() {
        return curCountryCorpsId;
    }
    public static int getCanConverSoldierTimes() {
        return canConverSoldierTimes;
    }
    public static void setCanConverSoldierTimes(int canConverSoldierTimes) {
        Country.canConverSoldierTimes = canConverSoldierTimes;
    }
    
    public static void setCurCountryCorpsId(long curCountryCorpsId0) {
        curCountryCorpsId = curCountryCorpsId0;
        // Only the -1 case clears details, to empty strings and zeros, and corpsLevel with its
        // experience values is kept. Any other id is stored alone, leaving the previous corps
        // fields in place until new data arrives.
        if (curCountryCorpsId == -1) {
            corpsName = "";
            corpsMemNum = 0;
            corpsMemMax = 0;
            corpsFigCredit = 0;
            corpsCountryRank = 0;
            corpsWorldRank = 0;
            selfCorpsDuty = 0;

            corpsNotice = "";
            corpEnounce = "";
            corpHead = "";
        }
    }

    public static String getCorpsName() {
        return corpsName;
    }
    
    public static void setCorpsName(String corpsName0) {
        corpsName = corpsName0;
    }

    public static int getCorpsLevel() {
	return corpsLevel;
    }

    public static void setCorpsLevel(int corpsLevel0) {
	corpsLevel = corpsLevel0;
    }

    public static int getCorpsLevel_exp() {
	return corpsLevel_exp;
    }

    public static void setCorpsLevel_exp(int corpsLevel_exp0) {
	corpsLevel_exp = corpsLevel_exp0;
    }

    public static int getCorpsLevel_expMax() {
	return corpsLevel_expMax;
    }

    public static void setCorpsLevel_expMax(int corpsLevel_expMax0) {
	corpsLevel_expMax = corpsLevel_expMax0;
    }
    
    public static int getCorpsMemNum() {
        return corpsMemNum;
    }

    public static void setCorpsMemNum(int corpsMemNum0) {
        corpsMemNum = corpsMemNum0;
    }

    public static int getCorpsMemMax() {
        return corpsMemMax;
    }

    public static void setCorpsMemMax(int corpsMemMax0) {
        corpsMemMax = corpsMemMax0;
    }
    
    public static long getCorpsFigCredit() {
        return corpsFigCredit;
    }

    public static int getCorpsCountryRank() {
        return corpsCountryRank;
    }

    public static int getCorpsWorldRank() {
        return corpsWorldRank;
    }

    public static String getCorpsNotice() {
        return corpsNotice;
    }

    public static void setCorpsNotice(String corpsNotice0) {
        corpsNotice = corpsNotice0;
    }
    
    public static String getCorpsEnounce() {
        return corpEnounce;
    }
    
    public static void setCorpsEnounce(String corpsEnounce0) {
	corpEnounce = corpsEnounce0;
    }
    
    public static String getCorpHead() {
        return corpHead;
    }

    public static int getSelfCorpsDuty() {
        return selfCorpsDuty;
    }
    
    public static String getCorpsDutyName(int dutyId) {
        // There is no bounds check: a dutyId outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return corpsDutyNames[dutyId];
    }
    /**
     * 判断两国是什么关系
     * @param otherCountry
     * @return 0中立  1本国  2敌国  3盟国
     */
    public static int getCountryRelationShip(String otherCountry) {
        // Checks run in a fixed order: own flag title first, then enemies, then allies, so a name
        // found in both lists is reported as an enemy. The match is against flagTitle, not the
        // country name, and otherCountry must be non-null whenever flagTitle is set, since equals
        // is called on it.
        if (flagTitle != null && otherCountry.equals(flagTitle)) {
            return 1;
        }
        if (countryEnemies != null) {
            for (int i = 0; i < countryEnemies.length; i++) {
                if (countryEnemies[i].equals(otherCountry)) {
                    return 2;
                }
            }
        }
        if (countryAllies != null) {
            for (int i = 0; i < countryAllies.length; i++) {
                if (countryAllies[i].equals(otherCountry)) {
                    return 3;
                }
            }
        }
        // Returned for an unknown name and also when neither list has been received yet.
        return 0;
    }
    /**
     * Nineteen consecutive action ids, from 0 to 18.
     */
    public final static byte ACT_TYPE_升级科技 = 0;
    public final static byte ACT_TYPE_招收成员 = 1;
    public final static byte ACT_TYPE_管理国库 = 2;
    public final static byte ACT_TYPE_外交策略 = 3;
    public final static byte ACT_TYPE_发布公告 = 4;
    public final static byte ACT_TYPE_发布宣言 = 5;
    public final static byte ACT_TYPE_贬民 = 6;
    public final static byte ACT_TYPE_竞选城主 = 7;
    public final static byte ACT_TYPE_查看城防 = 8;
    public final static byte ACT_TYPE_国家发言 = 9;
    public final static byte ACT_TYPE_申请资源 = 10;
    public final static byte ACT_TYPE_自动官职 = 11;
    public final static byte ACT_TYPE_查看参加作战计划 = 12;
    public final static byte ACT_TYPE_领取俸禄 = 13;
    public final static byte ACT_TYPE_分配官职 = 14;
    public final static byte ACT_TYPE_修改国号 = 15;
    public final static byte ACT_TYPE_禅让王位 = 16;
    public final static byte ACT_TYPE_加入设置 = 17;
    public final static byte ACT_TYPE_国家征收 = 18;
    
}
