/*
 * Keeps the client's table of the player's cities and the totem catalogue in static parallel
 * arrays. Arrays are indexed by slot, not by city ID; the per-ID getters and setters find the slot
 * with getIdx and fall back to a sentinel when the ID is absent. loadCityBaseInfo rebuilds the
 * table from a list of base records and carries over detail fields already loaded for IDs that are
 * still present. flushCity then fills the detail fields of one city. A refresh runs
 * setIsNeedUpdate, then run (which sends the request), then the load, which raises the one-shot
 * flags read by isUpdated and isCityUpdated. The totem catalogue and per-scale prices come from
 * loadCityTotemData, and destroyTotemScriptData clears them; destroy does not.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.game.FriendManage;

/**
 * Every per-city array is allocated together in init and shares one slot per city. A new per-city
 * field therefore has to be added in init, in the snapshot and carry-over of loadCityBaseInfo, and
 * in destroy.
 */
public class City {
    /**
     * The five type codes index typeNames and typeIcons in this order. getCitys keeps cities whose
     * code is at most maxType, and getfiefNumsMax treats code 0 as having no fief limit.
     */
    public static final short 都城 = 0;
    public static final short 州城 = 1;
    public static final short 郡城 = 2;
    public static final short 县城 = 3;
    public static final short 小城 = 4;

    /**
     * Number of slots in the current table. Only loadCityBaseInfo sets it. destroy resets it to 0
     * so the next load's snapshot loop does not read the nulled arrays.
     */
    private static int cityNums = 0;// 数量

    /**
     * init fills this with -1. getCurIds, getCurOwnerIds and getCitys skip negative IDs.
     */
    private static long[] ids;//城池ID

    /**
     * loadCityBaseInfo fills this from the low nibble of a packed byte, while flushCity stores the
     * whole byte it reads.
     */
    private static byte[] cityTypes;//城池类型  0主城  1...分城

    /**
     * Package-visible. It comes from the high nibble of the packed byte in loadCityBaseInfo.
     * flushCity only ever sets it to 1, when the owner name equals the role name.
     */
    static byte[] isOwners;//0为不是  1为是
    private static String[] names;//城池名字

    private static short[] coordinateXs;//坐标X
    private static short[] coordinateYs;//坐标Y

    private static byte[] taxRates;//税率  5% 10% 

    private static byte[] traitType;//特性总类  1产粮 2产钱 3征兵
    /**
     * setTraitEffect narrows an int to short, so values above 32767 wrap.
     */
    private static short[] traitEffect;//特性效果 年产粮数量 \ 年产钱数量 ...
    private static byte[] traitEffectLevels;//特性等级
    private static int[] traitEffectNextCoinNeeds;//升级特性下一级需要多少钱
    private static int[] traitEffectNextFoodNeeds;//升级特性下一级需要多少粮
    private static int[] traitEffectNextTimeNeeds;//升级特性下一级需要多久
    /**
     * Absolute completion times in PageMain.getCurTime units. setTraitEffectUpgradeToTime stores
     * the current time plus a duration.
     */
    private static long[] traitEffectUpgradeToTimes;//特性升级的完成时间

    private static int[] fiefNums;//已占有领地数量
    private static int[] fiefNumsMax;//最大领地数量
    private static short[] garrisonNums;//已驻守武将
    private static short[] garrisonNumsMax;//最大驻守武将数量


    private static String[] cityOwners;//城主名字
    private static byte[] cityOwnerLevels;//城主爵位
    private static String[] notices;//布告内容

    /**
     * Each entry is a two-element array. It stays null after init until flushCity or setDefences
     * fills it, and traffics and turrets follow the same rule.
     */
    private static int[][] defences;//城防 0为当前 1为最大值
    private static int[][] traffics;//流通 0为当前 1为最大值
    private static int[][] turrets;//箭楼 0为当前 1为最大值
    public static short[] attDefPluss;//攻击防御

    /**
     * Parallel to totemOpenCost and totemExtendCost. A scale ID is mapped to its price slot
     * through getScaleIdx.
     */
    public static short[] cityScaleIds;// 城池规模
    public static long[] totemOpenCost;// 开通图腾所需花费
    public static long[] totemExtendCost;// 延长图腾周期所需花费
    private static long totemChangeSubTime;// 变更图腾需要扣除的图腾生效期剩余时间
    private static long totemChangeSafeTime;// 该时间范围内无法变更图腾

    /**
     * init sets every slot to -1, so -1 here means no value has been stored yet.
     */
    private static byte[] showResidePermissions;//显示城池驻守权限的标记
    
    
    
    
    

    /**
     * Replaces the whole catalogue with empty arrays of the new size, dropping any earlier
     * entries.
     */
    private static void initCityTotemSpace(int size) {
        totemIds = new short[size];
        totemNames = new String[size];
        totemDescs = new String[size];
        totemIcons = new int[size];
    }

    private static void initCityScaleTotemPriceSpace(int size) {
        cityScaleIds = new short[size];
        totemOpenCost = new long[size];
        totemExtendCost = new long[size];
    }

    /**
     * Reads from dis through BaseIO in a fixed order that has to match the sender. First comes an
     * int count, then for each totem a short ID, a short icon, a UTF name and a UTF description.
     * Next comes an int count, then for each scale a short scale ID, an int open cost and an int
     * extend cost. Three trailing longs end the record.
     */
    public static void loadCityTotemData(String dis) {
        int cityTotemNums = BaseIO.readInt(dis);
        initCityTotemSpace(cityTotemNums);
        for (int i = 0; i < cityTotemNums; i++) {
            short cityTotemId = BaseIO.readShort(dis);
            // The icon is read before the name even though it is stored last. Swapping these reads
            // would misalign every later field.
            short cityTotemIcon = BaseIO.readShort(dis);
            String cityTotemName = BaseIO.readUTF(dis);
            String cityTotemDesc = BaseIO.readUTF(dis);
            totemIds[i] = cityTotemId;
            totemNames[i] = cityTotemName;
            totemDescs[i] = cityTotemDesc;
            totemIcons[i] = cityTotemIcon;
        }
        int cityLevels = BaseIO.readInt(dis);
        initCityScaleTotemPriceSpace(cityLevels);
        for (int i = 0; i < cityLevels; i++) {
            short level = BaseIO.readShort(dis);
            int openCost = BaseIO.readInt(dis);
            int extendCost = BaseIO.readInt(dis);
            cityScaleIds[i] = level;
            // The int costs are widened to long in storage.
            totemOpenCost[i] = openCost;
            totemExtendCost[i] = extendCost;
        }
        // These longs are the initial active time of a new totem, the time subtracted on a change,
        // and the safe window.
        totemActiveTimeInit = BaseIO.readLong(dis);
        totemChangeSubTime = BaseIO.readLong(dis);
        totemChangeSafeTime = BaseIO.readLong(dis);
    }

    // 图腾列表 ids、names、totemDescs、totemIcons
    private static short[] totemIds;
    private static String[] totemNames;
    private static String[] totemDescs;
    private static int[] totemIcons;

    public static short[] getTotemIds() {
        return totemIds;
    }

    /**
     * Linear scan that returns the first matching slot. It returns -1 when the catalogue has not
     * been loaded or the ID is unknown.
     */
    public static int getTotemIdx(short totemId) {
        int n = (totemIds == null ? 0 : totemIds.length);
        for (int i = 0; i < n; i++) {
            if (totemIds[i] == totemId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns -1 for an index outside the catalogue, including when totemIds is null.
     */
    public static short getTotemId(int idx) {
        int n = (totemIds == null ? 0 : totemIds.length);
        if (idx < 0 || idx >= n) {
            return -1;
        }
        return totemIds[idx];
    }

    public static String getTotemName(short totemId) {
        int idx = getTotemIdx(totemId);
        if (idx >= 0) {
            return totemNames[idx];
        }
        // An unknown totem ID, such as the -1 of a city without a totem, gets the localized "none"
        // text rather than null.
        return SentenceExtraction.getSentenceByTitle(2274, "di_无", null);
    }

    public static String getTotemDesc(short totemId) {
        int idx = getTotemIdx(totemId);
        if (idx >= 0) {
            return totemDescs[idx];
        }
        // An unknown totem yields an empty description, not null.
        return "";
    }

    public static int getTotemIcon(short totemId) {
        int idx = getTotemIdx(totemId);
        if (idx >= 0) {
            return totemIcons[idx];
        }
        return -1;
    }

    /**
     * Returns the slot of a scale ID in cityScaleIds, or -1 when that array is null or has no
     * match.
     */
    private static int getScaleIdx(int cityScaleId) {
        int n = (cityScaleIds == null ? 0 : cityScaleIds.length);

        for (int i = 0; i < n; i++) {
            if (cityScaleIds[i] == cityScaleId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example: with cityScaleIds {1,2,3} and totemOpenCost {100,200,300}, getTotemOpenCost(2)
     * finds index 1 and returns 200, while getTotemOpenCost(5) gets -1 from getScaleIdx and
     * returns 0. Callers cannot tell a free scale from an unknown one.
     */
    public static long getTotemOpenCost(int cityLevel) {
        int n = (totemOpenCost == null ? 0 : totemOpenCost.length);
        int index = getScaleIdx(cityLevel);
        if (index < 0 || index >= n) {
            return 0;
        }
        return totemOpenCost[index];
    }

    /**
     * Same lookup as getTotemOpenCost, reading the extend-cost array instead.
     */
    public static long getTotemExtendCost(int cityLevel) {
        int n = (totemExtendCost == null ? 0 : totemExtendCost.length);
        int index = getScaleIdx(cityLevel);
        if (index < 0 || index >= n) {
            return 0;
        }
        return totemExtendCost[index];
    }

    private static long totemActiveTimeInit;// 新开启图腾后，初始生效时长
    public static long getTotemActiveTimeInit() {
        return totemActiveTimeInit;
    }

    public static long getTotemChangeSubTime() {
        return totemChangeSubTime;
    }

    /**
     * Returns the sum of the subtracted time and the safe window. For example, 3600000 and 600000
     * give 4200000.
     */
    public static long getTotemChangeSafeTime() {
        return totemChangeSubTime + totemChangeSafeTime;
    }

    /**
     * Clears only the per-city table. The totem catalogue and the update flags (isUpdated,
     * isUpdating and the rest) keep their values. Per-ID lookups read ids.length in getIdx, so the
     * table must be reloaded before they are called again.
     */
    public static void destroy() {
        cityNums = 0;//数量
        ids = null;//城池ID
        cityTypes = null;//城池类型  0主城  1...分城
        isOwners = null;//0为不是  1为是

        names = null;//城池名字

        coordinateXs = null;//坐标X
        coordinateYs = null;//坐标Y
        taxRates = null;//税率  5% 10% 

        traitType = null;//特性总类  1产粮 2产钱 3征兵
        traitEffect = null;//特性效果 年产粮数量 \ 年产钱数量 ...
        traitEffectLevels = null;//特性等级
        traitEffectNextCoinNeeds = null;//升级特性下一级需要多少钱
        traitEffectNextFoodNeeds = null;//升级特性下一级需要多少粮
        traitEffectNextTimeNeeds = null;//升级特性下一级需要多久
        traitEffectUpgradeToTimes = null;//特性升级的完成时间

        fiefNums = null;//已占有领地数量
        fiefNumsMax = null;//最大领地数量
        garrisonNums = null;//已驻守武将
        garrisonNumsMax = null;//最大驻守武将数量

        cityOwners = null;//城主名字
        cityOwnerLevels = null;//城主爵位
        notices = null;//布告内容

        defences = null;//城防 0为当前 1为最大值
        traffics = null;//流通 0为当前 1为最大值
        turrets = null;//箭楼 0为当前 1为最大值
        attDefPluss = null;//攻击防御

        traitEffectLevels = null;//特性等级
        traitEffectNextCoinNeeds = null;//升级特性下一级需要多少钱
        traitEffectNextFoodNeeds = null;//升级特性下一级需要多少粮
        traitEffectNextTimeNeeds = null;//升级特性下一级需要多久
        traitEffectUpgradeToTimes = null;//特性升级的完成时间



        showResidePermissions = null;


        cityTotemIds = null;
        cityTotemLeftTimes = null;
    }

    /**
     * Resets the catalogue, the scale price tables and the three timing values. City slots that
     * still hold a totem ID will then resolve to the "none" text.
     */
    public static void destroyTotemScriptData() {
        totemIds = null;
        totemNames = null;
        totemDescs = null;
        totemIcons = null;
        cityScaleIds = null;
        totemOpenCost = null;
        totemExtendCost = null;
        totemActiveTimeInit = 0;
        totemChangeSubTime = 0;
        totemChangeSafeTime = 0;
    }

    private static short[] cityTotemIds;// 城池图腾ID
    private static long[] cityTotemLeftTimes;// 剩余使用时间

    /**
     * Detail fields keep Java defaults (0 or null). isDetailLoaded relies on cityOwners being null
     * to mean that no detail has arrived. ids, showResidePermissions and cityTotemIds start at -1
     * to mark empty or unset slots.
     */
    private static void init(int nums) {
        ids = new long[nums];
        cityTypes = new byte[nums];

        isOwners = new byte[nums];
        names = new String[nums];

        coordinateXs = new short[nums];
        coordinateYs = new short[nums];
        taxRates = new byte[nums];

        traitType = new byte[nums];
        traitEffect = new short[nums];
        traitEffectLevels = new byte[nums];
        traitEffectNextCoinNeeds = new int[nums];
        traitEffectNextFoodNeeds = new int[nums];
        traitEffectNextTimeNeeds = new int[nums];
        traitEffectUpgradeToTimes = new long[nums];

        fiefNums = new int[nums];
        fiefNumsMax = new int[nums];
        garrisonNums = new short[nums];
        garrisonNumsMax = new short[nums];


        cityOwners = new String[nums];
        cityOwnerLevels = new byte[nums];
        notices = new String[nums];
        defences = new int[nums][];
        traffics = new int[nums][];
        turrets = new int[nums][];
        attDefPluss = new short[nums];
        showResidePermissions = new byte[nums];

        cityTotemIds = new short[nums];
        cityTotemLeftTimes = new long[nums];
        for (int i = 0; i < nums; i++) {
            ids[i] = -1;
            showResidePermissions[i] = -1;

            cityTotemIds[i] = -1;
            cityTotemLeftTimes[i] = 0;
        }
    }

    /**
     * Consumes isNeedUpdate once per request. It records the send time that setIsNeedUpdate uses
     * to judge whether a request has stalled.
     */
    public static void run() {
        if (isNeedUpdate) {
            isNeedUpdate = false;
            isUpdating = true;
            updateTime = PageMain.getCurTime();
            reqCityInfo();
        }
    }

    public static void reqCityInfo() {
        // Requests the role's city list. The reply is expected to reach loadCityBaseInfo.
        FriendManage.reqRoleCityList(-1, Role.getName(), 0);
    }

    /**
     * The old detail values must be copied before init, because init replaces every array.
     * Example: old ids {10,20} and a new stream {20,30} give new slot 0 the details of old slot 1,
     * while ID 30 keeps init defaults with a null owner, so isDetailLoaded reports 1 for it.
     */
    public static void loadCityBaseInfo(String dis) {
        long[] oldIds = new long[cityNums];
        byte[] oldTraitEffectLevels = new byte[cityNums];//特性等级
        int[] oldCoinNeeds = new int[cityNums];//升级特性下一级需要多少钱
        int[] oldFoodNeeds = new int[cityNums];//升级特性下一级需要多少粮
        int[] oldTimeNeeds = new int[cityNums];//升级特性下一级需要多久
        long[] oldUpgradeToTimes = new long[cityNums];//特性升级的完成时间
        byte[] oldShowResidePermissions = new byte[cityNums];
        byte[] oldTaxRates = new byte[cityNums];
        byte[] oldTraitTypes = new byte[cityNums];
        short[] oldTraitEffects = new short[cityNums];
        int[] oldFiefNums = new int[cityNums];
        int[] oldFiefNumsMax = new int[cityNums];
        short[] oldGarrisonNums = new short[cityNums];
        short[] oldGarrisonNumsMax = new short[cityNums];
        String[] oldCityOwners = new String[cityNums];
        byte[] oldCityOwnerLevels = new byte[cityNums];
        String[] oldNotices = new String[cityNums];
        int[][] oldDefences = new int[cityNums][];
        int[][] oldTraffics = new int[cityNums][];
        int[][] oldTurrets = new int[cityNums][];
        short[] oldAttDefPluss = new short[cityNums];

        short[] oldCityTotemIds = new short[cityNums];
        long[] oldCityTotemLeftTimes = new long[cityNums];

        for (int i = 0; i < cityNums; i++) {
            oldIds[i] = ids[i];//城池ID
            oldTraitEffectLevels[i] = traitEffectLevels[i];//特性等级
            oldCoinNeeds[i] = traitEffectNextCoinNeeds[i];//升级特性下一级需要多少钱
            oldFoodNeeds[i] = traitEffectNextFoodNeeds[i];//升级特性下一级需要多少粮
            oldTimeNeeds[i] = traitEffectNextTimeNeeds[i];//升级特性下一级需要多久
            oldUpgradeToTimes[i] = traitEffectUpgradeToTimes[i];//特性升级的完成时间
            oldShowResidePermissions[i] = showResidePermissions[i];
            oldTaxRates[i] = taxRates[i];
            oldTraitTypes[i] = traitType[i];
            oldTraitEffects[i] = traitEffect[i];
            oldFiefNums[i] = fiefNums[i];
            oldFiefNumsMax[i] = fiefNumsMax[i];
            oldGarrisonNums[i] = garrisonNums[i];
            oldGarrisonNumsMax[i] = garrisonNumsMax[i];
            oldCityOwners[i] = cityOwners[i];
            oldCityOwnerLevels[i] = cityOwnerLevels[i];
            oldNotices[i] = notices[i];

            oldDefences[i] = defences[i];
            oldTraffics[i] = traffics[i];
            oldTurrets[i] = turrets[i];
            oldAttDefPluss[i] = attDefPluss[i];
            oldCityTotemIds[i] = cityTotemIds[i];
            oldCityTotemLeftTimes[i] = cityTotemLeftTimes[i];
        }

        // The count arrives as a short. init throws on a negative count.
        cityNums = BaseIO.readShort(dis);

        init(cityNums);

        for (int i = 0; i < cityNums; i++) {
            ids[i] = BaseIO.readLong(dis);//城池ID
            byte tmp = BaseIO.readByte(dis);
            // Example: packed byte 0x12 gives type 2 from the low nibble and owner flag 1 from the
            // high one. The 0x0F mask removes the sign bits that >> brings in for negative bytes.
            cityTypes[i] = (byte) (tmp & 0x0F);//城池类型  0主城  1...分城
            isOwners[i] = (byte) ((tmp >> 4) & 0x0F);//0为不是  1为是
            names[i] = BaseIO.readUTF(dis);//城池名字
            coordinateXs[i] = BaseIO.readShort(dis);//坐标X
            coordinateYs[i] = BaseIO.readShort(dis);//坐标Y

            // 保留已加载的详细信息
            for (int j = 0; j < oldIds.length; j++) {
                // Matches by ID, and break stops at the first matching old slot. Type, owner flag,
                // name and coordinates are not carried over because the stream has just supplied
                // them.
                if (oldIds[j] == ids[i]) {
                    traitEffectLevels[i] = oldTraitEffectLevels[j];//特性等级
                    traitEffectNextCoinNeeds[i] = oldCoinNeeds[j];//升级特性下一级需要多少钱
                    traitEffectNextFoodNeeds[i] = oldFoodNeeds[j];//升级特性下一级需要多少粮
                    traitEffectNextTimeNeeds[i] = oldTimeNeeds[j];//升级特性下一级需要多久
                    traitEffectUpgradeToTimes[i] = oldUpgradeToTimes[j];//特性升级的完成时间
                    showResidePermissions[i] = oldShowResidePermissions[j];
                    taxRates[i] = oldTaxRates[j];
                    traitType[i] = oldTraitTypes[j];
                    traitEffect[i] = oldTraitEffects[j];
                    fiefNums[i] = oldFiefNums[j];
                    fiefNumsMax[i] = oldFiefNumsMax[j];
                    garrisonNums[i] = oldGarrisonNums[j];
                    garrisonNumsMax[i] = oldGarrisonNumsMax[j];
                    cityOwners[i] = oldCityOwners[j];
                    cityOwnerLevels[i] = oldCityOwnerLevels[j];
                    notices[i] = oldNotices[j];

                    defences[i] = oldDefences[j];
                    traffics[i] = oldTraffics[j];
                    turrets[i] = oldTurrets[j];
                    attDefPluss[i] = oldAttDefPluss[j];

                    cityTotemIds[i] = oldCityTotemIds[j];
                    cityTotemLeftTimes[i] = oldCityTotemLeftTimes[j];
                    break;
                }
            }
        }
        // Sets both one-shot flags so each of their two readers sees this load once. Clearing
        // isUpdating lets setIsNeedUpdate accept a new request.
        isUpdated = true;
        tempIsUpdated = true;
        isUpdating = false;
    }

    /**
     * Returns the city ID, or -1 when the ID is not in the table. In that case none of the fields
     * after the ID are read from dis.
     */
    public static long flushCity(String dis) {
        long id = BaseIO.readLong(dis);//城池ID

        int idx = getIdx(id);
        if (idx >= 0) {
            // Unlike the base load, the whole byte is stored here and isOwners is not taken from
            // its high nibble.
            cityTypes[idx] = BaseIO.readByte(dis);

            names[idx] = BaseIO.readUTF(dis);//城池名字

            coordinateXs[idx] = BaseIO.readShort(dis);//坐标X
            coordinateYs[idx] = BaseIO.readShort(dis);//坐标Y
            taxRates[idx] = BaseIO.readByte(dis);//税率  5% 10% 

            traitType[idx] = BaseIO.readByte(dis);//特性总类  1产粮 2产钱 3征兵
            traitEffect[idx] = BaseIO.readShort(dis);//特性效果 年产粮数量 \ 年产钱数量 ...
            fiefNums[idx] = BaseIO.readInt(dis);//已占有领地数量
            fiefNumsMax[idx] = BaseIO.readInt(dis);//最大领地数量
            garrisonNums[idx] = BaseIO.readShort(dis);//已驻守武将
            garrisonNumsMax[idx] = BaseIO.readShort(dis);//最大驻守武将数量

            cityOwners[idx] = BaseIO.readUTF(dis);//城主名字
            // Ownership is inferred by comparing names with Role.getName(). A mismatch leaves the
            // existing flag as it was.
            if (cityOwners[idx].equals(Role.getName()))
            {
                isOwners[idx] = 1;
            }
            cityOwnerLevels[idx] = BaseIO.readByte(dis);//城主爵位
            notices[idx] = BaseIO.readUTF(dis);//布告内容

            // Java evaluates array initializers left to right, so each pair is stored as {current,
            // max} in stream order.
            defences[idx] = new int[]{BaseIO.readInt(dis), BaseIO.readInt(dis)};
            traffics[idx] = new int[]{BaseIO.readInt(dis), BaseIO.readInt(dis)};
            turrets[idx] = new int[]{BaseIO.readInt(dis), BaseIO.readInt(dis)};
            // The totem ID and remaining time come last in the record. flushCity is the only
            // reader that fills them from the stream.
            cityTotemIds[idx] = BaseIO.readShort(dis);
            cityTotemLeftTimes[idx] = BaseIO.readLong(dis);
        } else {
            return -1;
        }
        return id;
    }
    /**
     * isUpdated and tempIsUpdated are raised together by loadCityBaseInfo and cleared separately
     * by their read-and-clear accessors. isUpdating and updateTime track the request that run
     * sent.
     */
    static boolean isUpdated;
    static boolean tempIsUpdated;
    static boolean isUpdating;
    static boolean isNeedUpdate;
    static long updateTime;

    /**
     * Returns the flag and clears it, so only the first caller after a load sees true.
     */
    public static boolean isUpdated() {
        boolean temp = isUpdated;
        isUpdated = false;
        return temp;
    }

    /**
     * Same read-and-clear pattern as isUpdated but on its own flag, so two consumers can each
     * observe one load.
     */
    public static boolean isCityUpdated() {
        boolean temp = tempIsUpdated;
        tempIsUpdated = false;
        return temp;
    }

    /**
     * A false argument is ignored. A request in flight for at least 60000 time units is treated as
     * stalled. Example: updateTime 1000 and current time 61000 give a difference of 60000, so
     * isUpdating is cleared and the flag is set. At 50000 the request is still in flight and the
     * call does nothing.
     */
    public static void setIsNeedUpdate(boolean isNeedUpdate) {
        if (isNeedUpdate) {
            if (isUpdating && (PageMain.getCurTime() - updateTime >= 60000L)) {
                isUpdating = false;
            }
            if (!isUpdating) {
                City.isNeedUpdate = isNeedUpdate;
            }
        }
    }

    /**
     * @param cityId 城池ID
     * @return 0为已加载详细信息  1为未加载  2为没有该城池
     */
    public static int isDetailLoaded(long cityId) {
        // A null owner is the marker for missing detail, because only flushCity and the carry-over
        // in loadCityBaseInfo fill cityOwners.
        int idx = getIdx(cityId);
        if (idx >= 0) {
            if (cityOwners[idx] == null) {
                return 1;
            }
            return 0;
        }
        return 2;
    }

    /**
     * Scans from the last slot down, so duplicate IDs resolve to the highest slot. This differs
     * from the forward match in loadCityBaseInfo.
     */
    public static int getIdx(long cityId) {
        for (int i = getIds().length - 1; i >= 0; i--) {
            if (getIds()[i] == cityId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Skips null names and returns the last slot whose name matches, or -1.
     */
    public static int getIdx(String cityName) {
        for (int i = ids.length - 1; i >= 0; i--) {
            if (names[i] != null && names[i].equals(cityName)) {
                return i;
            }
        }
        return -1;
    }

    public static int getCityNums() {
        return cityNums;
    }

    /**
     * Returns the live array, not a copy. Writes through it change the table.
     */
    public static long[] getIds() {
        return ids;
    }

    /**
     * Two passes: the first counts non-negative IDs to size the result, the second fills it.
     * Example: ids {5,-1,7} returns {5,7}.
     */
    public static long[] getCurIds() {
        int len = 0;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] >= 0) {
                len++;
            }
        }
        long[] tmpIds = new long[len];
        for (int i = 0, j = 0; i < ids.length; i++) {
            if (ids[i] >= 0) {
                tmpIds[j] = ids[i];
                j++;
            }
        }
        return tmpIds;
    }

    /**
     * Same two-pass filter as getCurIds, with the extra test that the owner flag equals 1.
     */
    public static long[] getCurOwnerIds() {
        Role.getName();

        int len = 0;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] >= 0 && isOwners[i] == 1) {
                len++;
            }
        }
        long[] tmpIds = new long[len];
        for (int i = 0, j = 0; i < ids.length; i++) {
            if (ids[i] >= 0 && isOwners[i] == 1) {
                tmpIds[j] = ids[i];
                j++;
            }
        }
        return tmpIds;
    }

    /**
     * An isOwner of 2 matches every owner flag. Example: types {0,2,3}, all owned, with maxType 2
     * and isOwner 1 returns the first two IDs.
     */
    public static long[] getCitys(int maxType, int isOwner) {
        int len = 0;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] >= 0 && (isOwners[i] == isOwner || isOwner == 2) && cityTypes[i] <= maxType) {
                len++;
            }
        }
        long[] tmpIds = new long[len];
        for (int i = 0, j = 0; i < ids.length; i++) {
            if (ids[i] >= 0 && (isOwners[i] == isOwner || isOwner == 2) && cityTypes[i] <= maxType) {
                tmpIds[j] = ids[i];
                j++;
            }
        }
        return tmpIds;
    }

    public static int getType(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return cityTypes[idx];
        }
        return -1;
    }
    /**
     * Built once at class initialization, in type-code order 0 to 4.
     */
    static final String[] typeNames = {
        SentenceExtraction.getSentenceByTitle(251, "di_都城", null),
        SentenceExtraction.getSentenceByTitle(897, "di_州城", null),
        SentenceExtraction.getSentenceByTitle(898, "di_郡城", null),
        SentenceExtraction.getSentenceByTitle(900, "di_县城", null),
        SentenceExtraction.getSentenceByTitle(899, "di_小城", null)};
    static final short[] typeIcons = {60, 56, 63, 67, 68};

    /**
     * The type must be 0 to 4. Any other value throws ArrayIndexOutOfBoundsException.
     */
    public static String getTypeName(int type) {
        return typeNames[type];
    }

    /**
     * Maps the raw icon number through ResIdMapping before returning it. The type range matches
     * getTypeName.
     */
    public static int getTypeIcon(int type) {
        final int id = ResIdMapping.getMappingId(typeIcons[type]);
        return id;
    }

    public static String getNames(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return names[idx];
        }
        return "";
    }

    public static int getCoordinateXs(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return coordinateXs[idx];
        }
        return -1;
    }

    public static int getCoordinateYs(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return coordinateYs[idx];
        }
        return -1;
    }

    public static int getTaxRates(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return taxRates[idx];
        }
        return -1;
    }

    public static void setTaxRate(long cityId, int rate) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            taxRates[idx] = (byte) rate;
        }
    }

    public static int getTraitType(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return traitType[idx];
        }
        return -1;
    }

    public static void setTraitType(long cityId, byte value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            traitType[idx] = (value);
        }
    }

    /**
     * Ordered for trait types 1, 2 and 3.
     */
    final static String[] traintNames = {
        SentenceExtraction.getSentenceByTitle(1783, "di_标题产粮", null),
        SentenceExtraction.getSentenceByTitle(1782, "di_标题产钱", null),
        SentenceExtraction.getSentenceByTitle(2205, "di_征兵", null)
    };

    /**
     * Subtracts 1 because trait types start at 1. Type 1 reads index 0, and a type of 0 throws.
     */
    public static String getTraitName(int type) {
        return traintNames[type - 1];
    }

    public static int getTraitEffect(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return traitEffect[idx];
        }
        return -1;
    }

    public static void setTraitEffect(long cityId, int value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            traitEffect[idx] = (short) value;
        }
    }

    public static int getTraitEffectLevel(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return traitEffectLevels[idx];
        }
        return -1;
    }

    public static void setTraitEffectLevel(long cityId, int value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            traitEffectLevels[idx] = (byte) value;
        }
    }

    public static int getTraitEffectNextCoinNeeds(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return traitEffectNextCoinNeeds[idx];
        }
        return -1;
    }

    public static void setTraitEffectNextCoinNeed(long cityId, int value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            traitEffectNextCoinNeeds[idx] = value;
        }
    }

    public static int getTraitEffectNextFoodNeed(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return traitEffectNextFoodNeeds[idx];
        }
        return -1;
    }

    public static void setTraitEffectNextFoodNeed(long cityId, int value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            traitEffectNextFoodNeeds[idx] = value;
        }
    }

    public static int getTraitEffectNextTimeNeed(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return traitEffectNextTimeNeeds[idx];
        }
        return -1;
    }

    public static void setTraitEffectNextTimeNeed(long cityId, int value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            traitEffectNextTimeNeeds[idx] = value;
        }
    }

    /**
     * Clamps at 0 and narrows to int. Example: completion time 5000 at current time 3000 returns
     * 2000, and at 6000 returns 0. An unknown city returns -1.
     */
    public static int getTraitEffectUpgradeRemainTime(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            final long time = traitEffectUpgradeToTimes[idx] - PageMain.getCurTime();
            return (int) (time < 0 ? 0 : time);
        }
        return -1;
    }

    /**
     * Turns a relative duration into an absolute completion time. getTraitEffectUpgradeRemainTime
     * converts it back.
     */
    public static void setTraitEffectUpgradeToTime(long cityId, int value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            traitEffectUpgradeToTimes[idx] = PageMain.getCurTime() + value;
        }
    }

    public static String getCityOwners(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return cityOwners[idx];
        }
        return "";
    }

    /**
     * Returns 0 rather than -1 for an unknown city.
     */
    public static int getCityOwnerLevel(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return cityOwnerLevels[idx];
        }
        return 0;
    }

    public static boolean isCityOwner(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return isOwners[idx] == 1;
        }
        return false;
    }

    public static short getCityTotemId(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return cityTotemIds[idx];
        }
        return -1;
    }

    public static void setCityTotemId(long cityId, short value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            cityTotemIds[idx] = value;
        }
    }

    /**
     * Repeats the catalogue scan of getTotemIdx on the city's totem ID. A missing city, an unset
     * -1 ID or an ID absent from the catalogue all yield the "none" text.
     */
    public static String getCityTotemName(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            short id = cityTotemIds[idx];
            int n = (totemIds == null ? 0 : totemIds.length);
            for (int i = 0; i < n; i++) {
                if (totemIds[i] == id) {
                    return totemNames[i];
                }
            }
        }
        return SentenceExtraction.getSentenceByTitle(2274, "di_无", null);
    }

    /**
     * Returns the stored value as it is, without subtracting elapsed time.
     */
    public static long getCityTotemLeftTime(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return cityTotemLeftTimes[idx];
        }
        return -1;
    }

    public static void setCityTotemLeftTime(long cityId, long value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            cityTotemLeftTimes[idx] = value;
        }
    }

    public static String getNotices(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return notices[idx];
        }
        return "";
    }

    public static void setNotice(long cityId, String value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            notices[idx] = value;
        }
    }

    /**
     * Returns the table's own array. A fresh {0,0} is returned only for an unknown city, and a
     * known city without detail yields null.
     */
    public static int[] getDefences(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return defences[idx];
        }
        return new int[]{0, 0};
    }

    /**
     * Stores the caller's array reference, so later changes to that array change the table. The
     * same holds for setTraffics and setTurrets.
     */
    public static void setDefences(long cityId, int[] value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            defences[idx] = value;
        }
    }

    public static int[] getTraffics(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return traffics[idx];
        }
        return new int[]{0, 0};
    }

    public static void setTraffics(long cityId, int[] value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            traffics[idx] = value;
        }
    }

    public static int[] getTurrets(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return turrets[idx];
        }
        return new int[]{0, 0};
    }

    public static void setTurrets(long cityId, int[] value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            turrets[idx] = value;
        }
    }

    public static int getAttDefPlus(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return City.attDefPluss[idx];
        }
        return 0;
    }

    /**
     * Narrows to short, so values outside the short range wrap.
     */
    public static void setAttDefPlus(long cityId, int plus) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            City.attDefPluss[idx] = (short) plus;
        }
    }

    public static int getfiefNums(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return fiefNums[idx];
        }
        return -1;
    }

    public static void setFiefNums(long cityId, int value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            fiefNums[idx] = value;
        }
    }

    /**
     * A city of type 0 always reports 999999, whatever value is stored.
     */
    public static int getfiefNumsMax(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            if (cityTypes[idx] == 0) {
                return 999999;
            }
            return fiefNumsMax[idx];
        }
        return -1;
    }

    public static int getgarrisonNums(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return garrisonNums[idx];
        }
        return -1;
    }

    public static void setGarrisonNums(long cityId, short value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            garrisonNums[idx] = value;
        }
    }

    public static int getgarrisonNumsMaxs(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return garrisonNumsMax[idx];
        }
        return -1;
    }

    /**
     * -1 means either an unknown city or a slot left at the init default.
     */
    public static int getShowResidePermission(long cityId) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            return showResidePermissions[idx];
        }
        return -1;
    }

    /**
     * Narrows to byte. Like the other setters, it does nothing for an unknown city.
     */
    public static void setShowResidePermission(long cityId, int value) {
        int idx = getIdx(cityId);
        if (idx >= 0) {
            City.showResidePermissions[idx] = (byte) value;
        }
    }
}
