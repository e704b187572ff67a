/*
 * Caches the player's social lists, read from a BaseIO stream, in two-dimensional arrays whose
 * first index is one of the relation constants 0 to 4, plus the clan master's details and
 * per-member clan data. loadSocialInfo reads a type byte, replaces that type's list and raises a
 * one-shot flag that isUpdated returns and clears; isNeedUpdate works the same way for flags set
 * through setIsNeedUpdate. loadRoleInfo patches one role's details wherever it appears, and the
 * getters find entries by type and id through a linear scan of ids.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

public class Social {

    public static final int ENEMY = 2;
    public static final int FRIEND = 0;
    public static final int BROTHER = 4;
    public static final int CLAN = 3;
    public static final int STRANGER = 1;

    /**
     * -1 until a clan record is read, then the clan type byte; 2 means no clan relation.
     */
    static int clan = -1;

    static long[][] ids;
    static String[][] names;
    static short[][] headResIds;
    static byte[][] sexs;
    static byte[][] levels;
    static String[][] countryFlags;

    /**
     * Parallel to ids[ENEMY], filled only when the enemy list is loaded.
     */
    static int[] enemyValue;
    /**
     * The getters index these by position in ids[CLAN], though loadMemInfo sizes them from its own
     * count.
     */
    static byte[] studentJoinLevel;
    static long[] studentJoinTime;
    static long[] studentZhanggong;

    //帮派的师傅信息
    static byte masterSexs;
    static byte masterLevels;
    static String masterCountryFlags;
    static long masterId = -1;
    static String masterNames;

    static int applyMasterReqNum;
    static int applyMemReqNum;
    static int brotherReqNum;

    /**
     * One-shot flags per relation type: a read returns the flag and resets it.
     */
    static boolean[] isUpdated;
    static boolean[] isNeedUpdate;
    static boolean isHaveBrotherRelation;
    static boolean isHaveClanRelation;

    /**
     * Allocates only once, with five slots for the relation constants; isNeedUpdate is allocated
     * lazily elsewhere.
     */
    static void init() {
        if (ids == null) {
            ids = new long[5][];
            names = new String[5][];
            headResIds = new short[5][];
            sexs = new byte[5][];
            levels = new byte[5][];
            countryFlags = new String[5][];
            isUpdated = new boolean[5];
        }
    }

    /**
     * Master fields, request counts, clan member arrays, isNeedUpdate and the relation flags keep
     * their values.
     */
    public static void destroy() {
        ids = null;

        countryFlags = names = null;

        sexs = levels = null;

        headResIds = null;

        enemyValue = null;

        isUpdated = null;

        clan = -1;
    }

    /**
     * Reading clears the flag, so only the first call after a load sees true; type must be 0 to 4.
     */
    public static boolean isUpdated(int type) {
        if (isUpdated == null) {
            isUpdated = new boolean[5];
        }
        boolean ist = isUpdated[type];
        isUpdated[type] = false;
        return ist;
    }

    public static boolean isNeedUpdate(int type) {
        if (isNeedUpdate == null) {
            isNeedUpdate = new boolean[5];
        }
        boolean ist = isNeedUpdate[type];
        isNeedUpdate[type] = false;
        return ist;
    }

    public static void setIsNeedUpdate(int type) {
        if (isNeedUpdate == null) {
            isNeedUpdate = new boolean[5];
        }
        isNeedUpdate[type] = true;
    }

    //social info
    public static int loadSocialInfo(String file) {
        // For CLAN a second byte picks the layout: 0 reads master, a request count, the list and
        // member data; 1 the same without the count; 2 only two request counts, leaving earlier
        // lists in place.
        init();
        byte type = BaseIO.readByte(file);
        if (type == FRIEND || type == STRANGER || type == ENEMY) {
            loadBaseInfo(type, file);
        } else if (type == CLAN) {
            byte clanType = BaseIO.readByte(file);
            clan = clanType;
            //帮派信息
            if (clanType == 0) {
                //master
                loadMasterInfo(file);

                applyMasterReqNum = BaseIO.readShort(file);

                loadBaseInfo(type, file);

                //伙伴
                loadMemInfo(file);
            } else if (clanType == 1) {
                //master
                loadMasterInfo(file);

                //伙伴
                loadBaseInfo(type, file);

                loadMemInfo(file);

            } else if (clanType == 2) {
                applyMasterReqNum = BaseIO.readShort(file);
                applyMemReqNum = BaseIO.readShort(file);
            }
            // Any clan type other than 2, including values not handled above, counts as a
            // relation.
            setIsHaveClanRelation(clan != 2);
        } else if (type == BROTHER) {
            loadBaseInfo(type, file);
            brotherReqNum = BaseIO.readShort(file);
            // The brother relation holds only when the freshly read list is non-empty.
            setIsHaveBrotherRelation(ids[BROTHER] != null && ids[BROTHER].length > 0);
        }
        isUpdated[type] = true;
        return type;
    }

    /**
     * Reads id, name, one discarded short, sex, level and country flag, in that order.
     */
    static void loadMasterInfo(String file) {
        masterId = BaseIO.readLong(file);
        masterNames = BaseIO.readUTF(file);
        BaseIO.readShort(file);
        masterSexs = BaseIO.readByte(file);
        masterLevels = BaseIO.readByte(file);
        //countryFlag
        masterCountryFlags = BaseIO.readUTF(file);
    }

    /**
     * A zero flag byte is followed by a byte and two longs; any other flag reads nothing and
     * stores zeros, keeping positions aligned with the count.
     */
    static void loadMemInfo(String file) {
        short size = BaseIO.readShort(file);
        studentJoinLevel = new byte[size];
        studentJoinTime = new long[size];
        studentZhanggong = new long[size];
        for (int i = 0; i < size; i++) {
            byte isMember = BaseIO.readByte(file);
            if (isMember == 0) {
                studentJoinLevel[i] = BaseIO.readByte(file);
                studentJoinTime[i] = BaseIO.readLong(file);
                studentZhanggong[i] = BaseIO.readLong(file);
            } else {
                studentJoinLevel[i] = 0;
                studentJoinTime[i] = 0;
                studentZhanggong[i] = 0;
            }
        }
    }

    /**
     * Each entry is a long id, UTF name, short head resource id, sex and level bytes and a UTF
     * country flag, plus an int for enemies; the new list fully replaces the old one.
     */
    static void loadBaseInfo(int type, String file) {
        if (ids == null) {
            init();
        }
        short size = BaseIO.readShort(file);

        ids[type] = new long[size];
        names[type] = new String[size];
        headResIds[type] = new short[size];
        sexs[type] = new byte[size];
        levels[type] = new byte[size];
        countryFlags[type] = new String[size];
        if (type == ENEMY) {
            enemyValue = new int[size];
        }

        for (int i = 0; i < size; i++) {
            ids[type][i] = BaseIO.readLong(file);
            names[type][i] = BaseIO.readUTF(file);
            headResIds[type][i] = BaseIO.readShort(file);
            sexs[type][i] = BaseIO.readByte(file);
            levels[type][i] = BaseIO.readByte(file);
            countryFlags[type][i] = BaseIO.readUTF(file);
            if (type == ENEMY) {
                enemyValue[i] = BaseIO.readInt(file);
            }
        }
    }


    /**
     * Only id, name, sex, level and country flag are kept; the other reads just advance the stream
     * past fields in their fixed order.
     */
    public static void loadRoleInfo(String file) {
        BaseIO.readByte(file);

        long roleId = BaseIO.readLong(file);
        String name = BaseIO.readUTF(file);
        byte sex = BaseIO.readByte(file);
        byte level = BaseIO.readByte(file);
        BaseIO.readUTF(file);
        String countryFlag = BaseIO.readUTF(file);
        BaseIO.readLong(file);
        BaseIO.readInt(file);
        BaseIO.readUTF(file);
        BaseIO.readUTF(file);
        BaseIO.readByte(file);
        BaseIO.readLong(file);
        BaseIO.readLong(file);
        BaseIO.readShort(file);
        BaseIO.readByte(file);
        BaseIO.readByte(file);
        BaseIO.readByte(file);

        // Every list is searched and the first match in each is patched, so a role in both friends
        // and clan is updated in both; head resource ids are not touched.
        for (int i = 0; ids != null && i < ids.length; i++) {
            if (ids[i] != null) {
                for (int j = 0; j < ids[i].length; j++) {
                    if (ids[i][j] == roleId) {
                        names[i][j] = name;
                        sexs[i][j] = sex;
                        levels[i][j] = level;
                        countryFlags[i][j] = countryFlag;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Null when nothing is loaded or type is negative; a type never loaded also yields null.
     */
    public static long[] getIds(int type) {
        if (ids == null) {
            return null;
        } else if (type < 0) {
            return null;
        }
        return ids[type];
    }

    /**
     * Requires ids and ids[type] to be loaded; the name, head, sex, level and flag getters all
     * rely on it.
     */
    static int getIdx(int type, long id) {
        for (int i = 0; i < ids[type].length; i++) {
            if (ids[type][i] == id) {
                return i;
            }
        }
        return -1;
    }

    public static String getName(int type, long id) {
        int idx = getIdx(type, id);

        if (idx >= 0) {
            return names[type][idx];
        }
        return "";
    }

    public static int getHeadResId(int type, long id) {
        int idx = getIdx(type, id);

        if (idx >= 0) {
            return headResIds[type][idx];
        }
        return 0;
    }

    public static int getSex(int type, long id) {
        int idx = getIdx(type, id);

        if (idx >= 0) {
            return sexs[type][idx];
        }
        return 0;
    }

    public static int getLevel(int type, long id) {
        int idx = getIdx(type, id);

        if (idx >= 0) {
            return levels[type][idx];
        }
        return 0;
    }

    public static String getCountryFlag(int type, long id) {
        int idx = getIdx(type, id);

        if (idx >= 0) {
            return countryFlags[type][idx];
        }
        return "";
    }

    /**
     * Returns the enemy value stored for that id, or 0 when it is absent or not loaded.
     */
    public static int getHared(long id) {
        if (enemyValue != null) {
            for (int i = 0; i < ids[ENEMY].length; i++) {
                if (ids[ENEMY][i] == id) {
                    return enemyValue[i];
                }
            }
        }
        return 0;
    }

    /**
     * Matches by position in ids[CLAN]; 0 when either array is missing or the id is absent.
     */
    public static byte getClanMemJoinLevel(long id) {
        if (studentJoinLevel != null) {
            if (ids != null && ids[CLAN] != null) {
                for (int i = 0; i < ids[CLAN].length; i++) {
                    if (ids[CLAN][i] == id) {
                        return studentJoinLevel[i];
                    }
                }
            }
        }
        return 0;
    }

    public static long getClanMemJoinTime(long id) {
        if (studentJoinTime != null) {
            if (ids != null && ids[CLAN] != null) {
                for (int i = 0; i < ids[CLAN].length; i++) {
                    if (ids[CLAN][i] == id) {
                        return studentJoinTime[i];
                    }
                }
            }
        }
        return 0;
    }

    public static long getClanMemZG(long id) {
        if (studentZhanggong != null) {
            if (ids != null && ids[CLAN] != null) {
                for (int i = 0; i < ids[CLAN].length; i++) {
                    if (ids[CLAN][i] == id) {
                        return studentZhanggong[i];
                    }
                }
            }
        }
        return 0;
    }

    public static int getClan() {
        return clan;
    }

    public static int getApplyMasterReqNum() {
        return applyMasterReqNum;
    }

    public static void setApplyMasterReqNum(int applyMasterReqNum) {
        Social.applyMasterReqNum = applyMasterReqNum;
    }

    public static int getApplyMemReqNum() {
        return applyMemReqNum;
    }

    public static void setApplyMemReqNum(int applyMemReqNum) {
        Social.applyMemReqNum = applyMemReqNum;
    }

    public static String getMasterName() {
        return masterNames;
    }

    public static int getMasterSex() {
        return masterSexs;
    }

    public static int getMasterLevel() {
        return masterLevels;
    }

    /**
     * Returns 3 for no relation; 1 when the name is the master's and not the player's own
     * Role.getName(); otherwise, if the name is in the clan list, 0 under clan type 0 and 2 under
     * clan type 1. The master test runs first, so a master also listed as a member still gets 1.
     */
    public static int getClanRelation(String roleName) {
        if (roleName != null) {
            if (clan == -1 || clan == 2) {
                return 3;
            } else {
                if (masterNames != null) {
                    if (roleName.equals(masterNames)) {
                        if (!roleName.equals(Role.getName())) {
                            return 1;//master
                        }
                    }
                }

                if (names != null && names[CLAN] != null) {
                    for (int i = 0; i < names[CLAN].length; i++) {
                        if (names[CLAN][i] != null && names[CLAN][i].equals(roleName)) {
                            if (clan == 0) {
                                return 0;//帮派成员
                            } else {
                                return 2;//学生
                            }
                        }
                    }
                }

                return 3;
            }
        }
        return 3;
    }

    public static String getMasterCountryFlags() {
        return masterCountryFlags;
    }

    public static int getBrotherReqNum() {
        return brotherReqNum;
    }

    public static void setBrotherReqNum(int brotherReqNum) {
        Social.brotherReqNum = brotherReqNum;
    }

    public static boolean isHaveClanRelation() {
        return isHaveClanRelation;
    }

    public static void setIsHaveClanRelation(boolean isHaveClanRelation) {
        Social.isHaveClanRelation = isHaveClanRelation;
    }

    public static boolean isHaveBrotherRelation() {
        return isHaveBrotherRelation;
    }

    public static void setIsHaveBrotherRelation(boolean isHaveBrotherRelation) {
        Social.isHaveBrotherRelation = isHaveBrotherRelation;
    }

}
