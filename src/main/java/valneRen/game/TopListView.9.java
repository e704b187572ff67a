package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;

public class TopListView {
    static boolean General_UpDown;
    static int GenralLabel_idx;
    static int CountryLabel_idx;
    static int ArmyQueLabel_idx;
    static short[][] generalRank_pageInfos;
    static long[][] generalRank_generalIds;
    static String[][] generalRank_generalNames;
    static short[][] generalRank_generalGuanhuans;
    static byte[][] generalRank_generalLevels;
    static short[][] generalRank_generalHeads;
    static byte[][] generalRank_generalProfs;
    static boolean[][] generalRank_IsFamous;
    static short[][] generalRank_generalForces;
    static short[][] generalRank_generalMinds;
    static short[][] generalRank_generalLeaderships;
    static short[][] generalRank_generalScape;
    static short[][] generalRank_generalGrowth;
    static short[] generalRank_generalWinTimes;
    static byte[] generalRank_generalWinRates;
    static short[][] countryRank_pageInfos;
    static int[] countryRank_selfRanks;
    static long[][] countryRank_ids;
    static String[][] countryRank_names;
    static String[][] countryRank_flagtitles;
    static byte[] countryRank_types;
    static short[] countryRank_cityNums;
    static short[] countryRank_levels;
    static int[] countryRank_memNums;
    static int[] countryRank_winTimes;
    static byte[] countryRank_winRates;
    static short[][] countryCorpsRank_pageInfos;
    static long[][] countryCorpsRank_corpsIds;
    static String[][] countryCorpsRank_corpsNames;
    static long[][] countryCorpsRank_corpsFrgcredits;
    static short[] internalRank_pageInfos;
    static String[] internalRank_roleNames;
    static long internalRank_selfData;
    static long internalRank_selfRanks;
    static long internal_reqTime;


    static int ItemListStrong;
    static int ItemListArmyDetail;
    static int ItemListmodel;
    static int ItemListWorld;
    static int ItemListCountry;
    static long[] internalRank_datas;

    public static void reqGeeneralRankListResult(String sessKey) {
        // The per-type outer arrays are created once on the first reply; later replies replace
        // only the slot for their own type, so the other type's page stays cached.
        if (generalRank_pageInfos == null) {
            generalRank_pageInfos = new short[2][];
            generalRank_generalIds = new long[2][];
            generalRank_generalNames = new String[2][];
            generalRank_generalGuanhuans = new short[2][];
            generalRank_generalLevels = new byte[2][];
            generalRank_generalHeads = new short[2][];
            generalRank_generalProfs = new byte[2][];
            generalRank_IsFamous = new boolean[2][];
            generalRank_generalForces = new short[2][];
            generalRank_generalMinds = new short[2][];
            generalRank_generalLeaderships = new short[2][];
            generalRank_generalGrowth = new short[2][];
            generalRank_generalScape = new short[2][];
        }

        // The type byte indexes the two-slot arrays directly, so only 0 or 1 are accepted; any
        // other value throws ArrayIndexOutOfBoundsException before any row is stored.
        int type = BaseIO.readByte(sessKey);
        // Slot 0 and slot 1 of the page info are read as two shorts in sequence; swapping the
        // reads would swap their meaning for every view that uses them.
        generalRank_pageInfos[type] = new short[2];
        generalRank_pageInfos[type][0] = BaseIO.readShort(sessKey);
        generalRank_pageInfos[type][1] = BaseIO.readShort(sessKey);

        // The row count is one signed byte, so a page holds at most 127 rows; a negative count
        // throws NegativeArraySizeException when the arrays are sized.
        int size = BaseIO.readByte(sessKey);
        generalRank_generalIds[type] = new long[size];
        generalRank_generalNames[type] = new String[size];
        generalRank_generalGuanhuans[type] = new short[size];
        generalRank_generalLevels[type] = new byte[size];
        generalRank_generalHeads[type] = new short[size];
        generalRank_generalProfs[type] = new byte[size];
        generalRank_IsFamous[type] = new boolean[size];
        generalRank_generalForces[type] = new short[size];
        generalRank_generalMinds[type] = new short[size];
        generalRank_generalLeaderships[type] = new short[size];
        generalRank_generalGrowth[type] = new short[size];
        generalRank_generalScape[type] = new short[size];
        // Win times and win rates are single flat arrays, not per type, so only a non-zero type
        // replaces them and a type 0 reply leaves the last type 1 values in place.
        if (type != 0) {
            generalRank_generalWinTimes = new short[size];
            generalRank_generalWinRates = new byte[size];
        }
        for (int i = 0; i < size; ++i) {
            generalRank_generalIds[type][i] = BaseIO.readLong(sessKey);
            generalRank_generalNames[type][i] = BaseIO.readUTF(sessKey);
            generalRank_generalGuanhuans[type][i] = BaseIO.readShort(sessKey);
            generalRank_generalLevels[type][i] = BaseIO.readByte(sessKey);
            generalRank_generalHeads[type][i] = BaseIO.readShort(sessKey);
            generalRank_generalProfs[type][i] = BaseIO.readByte(sessKey);
            generalRank_IsFamous[type][i] = BaseIO.readBoolean(sessKey);
            // Both branches read the same five stats; type 1 rows only carry an extra win count
            // and win rate in front of them, and the read order must match the server's field
            // order exactly.
            if (type == 0) {
                generalRank_generalForces[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalMinds[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalLeaderships[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalScape[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalGrowth[type][i] = BaseIO.readShort(sessKey);
            } else {
                generalRank_generalWinTimes[i] = BaseIO.readShort(sessKey);
                generalRank_generalWinRates[i] = BaseIO.readByte(sessKey);
                generalRank_generalForces[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalMinds[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalLeaderships[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalScape[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalGrowth[type][i] = BaseIO.readShort(sessKey);
            }
        }

        if (type == 0) {
            ItemListStrong = size;
        } else if (type == 1) {
            ItemListArmyDetail = size;
        }
        General_UpDown = false;

        // The tab is rebuilt only when the reply matches the tab currently shown; a reply for a
        // hidden tab is stored and waits until that tab is opened.
        if (GenralLabel_idx == type) {
            if (type == 0) {
                initTabStrong();
            } else if (type == 1) {
                initTabArmyScore();
            }
        }
        // Clears the pending flag for this type so another request for it can be sent; it runs
        // after the tab is rebuilt, so an exception there leaves the flag set.
        Genral_Req[type] = false;
    }
    static void destroyCountryRankList() {
        countryRank_pageInfos = null;
        countryRank_selfRanks = null;
        countryRank_ids = null;
        // Chained assignment sets both the names and the flag titles to null.
        countryRank_names = countryRank_flagtitles = null;
        countryRank_types = null;
        countryRank_cityNums = null;
        countryRank_levels = null;
        countryRank_memNums = null;
        countryRank_winTimes = null;
        countryRank_winRates = null;
    }
    public static void reqCountryRankList(int type, int page) {
        String sessKey = "reqCountryRankList";
        BaseIO.openDos(sessKey);
        BaseIO.writeByte(sessKey, (byte)type);
        BaseIO.writeShort(sessKey, (short)page);
        byte[] data = BaseIO.dos2DataArray(sessKey);
        BaseIO.closeDos(sessKey);
        PacketBuffer.addSendPacket((short) 4468, data);
    }

    public static void reqCountryRankListResult(String sessKey) {
        // Four ranking types share the id, name and title arrays by index, while each type's own
        // column arrays are flat and get replaced when that type arrives.
        if (countryRank_pageInfos == null) {
            countryRank_pageInfos = new short[4][];
            countryRank_ids = new long[4][];
            countryRank_names = new String[4][];
            countryRank_flagtitles = new String[4][];
            countryRank_selfRanks = new int[4];
        }

        int type = BaseIO.readByte(sessKey);
        countryRank_pageInfos[type] = new short[2];
        countryRank_pageInfos[type][0] = BaseIO.readShort(sessKey);
        countryRank_pageInfos[type][1] = BaseIO.readShort(sessKey);

        int size = BaseIO.readByte(sessKey);
        countryRank_ids[type] = new long[size];
        countryRank_names[type] = new String[size];
        countryRank_flagtitles[type] = new String[size];
        if (type == 0) {
            countryRank_types = new byte[size];
            countryRank_cityNums = new short[size];
        } else if (type == 1) {
            countryRank_levels = new short[size];
        } else if (type == 2) {
            countryRank_memNums = new int[size];
        } else if (type == 3) {
            countryRank_winTimes = new int[size];
            countryRank_winRates = new byte[size];
        }
        // The player's own rank is read before the rows, once per reply, and is kept per type.
        countryRank_selfRanks[type] = BaseIO.readInt(sessKey);
        for (int i = 0; i < size; ++i) {
            countryRank_ids[type][i] = BaseIO.readLong(sessKey);
            countryRank_names[type][i] = BaseIO.readUTF(sessKey);
            countryRank_flagtitles[type][i] = BaseIO.readUTF(sessKey);
            // Each row carries only the columns for its type; types 0 to 3 read different fields,
            // so a type outside 0 to 3 fails on the earlier index instead.
            if (type == 0) {
                countryRank_types[i] = BaseIO.readByte(sessKey);
                countryRank_cityNums[i] = BaseIO.readShort(sessKey);
            } else if (type == 1) {
                countryRank_levels[i] = BaseIO.readShort(sessKey);
            } else if (type == 2) {
                countryRank_memNums[i] = BaseIO.readInt(sessKey);
            } else if (type == 3) {
                countryRank_winTimes[i] = BaseIO.readInt(sessKey);
                countryRank_winRates[i] = BaseIO.readByte(sessKey);
            }
        }
        // The shared item count is set for every type, so it always reflects the most recent
        // reply, not necessarily the tab on screen.
        ItemListmodel = size;

        Country_Req[type] = false;

        if (CountryLabel_idx == type) {
            initTabModel();
        }

    }
    static void destroyCountryCorpsRankList() {
        countryCorpsRank_pageInfos = null;
        countryCorpsRank_corpsIds = null;
        countryCorpsRank_corpsNames = null;
        countryCorpsRank_corpsFrgcredits = null;
    }
    public static void reqCountryCorpsRankList(int type, int page) {
        String sessKey = "reqCountryCorpsRankList";
        BaseIO.openDos(sessKey);
        BaseIO.writeByte(sessKey, (byte)type);
        BaseIO.writeShort(sessKey, (short)page);
        byte[] data = BaseIO.dos2DataArray(sessKey);
        BaseIO.closeDos(sessKey);
        PacketBuffer.addSendPacket((short) 4470, data);
    }

    public static void reqCountryCorpsRankListResult(String sessKey) {
        if (countryCorpsRank_pageInfos == null) {
            countryCorpsRank_pageInfos = new short[2][];
            countryCorpsRank_corpsIds = new long[2][];
            countryCorpsRank_corpsNames = new String[2][];
            countryCorpsRank_corpsFrgcredits = new long[2][];
        }

        int type = BaseIO.readByte(sessKey);
        countryCorpsRank_pageInfos[type] = new short[2];
        countryCorpsRank_pageInfos[type][0] = BaseIO.readShort(sessKey);
        countryCorpsRank_pageInfos[type][1] = BaseIO.readShort(sessKey);

        int size = BaseIO.readByte(sessKey);
        countryCorpsRank_corpsIds[type] = new long[size];
        countryCorpsRank_corpsNames[type] = new String[size];
        countryCorpsRank_corpsFrgcredits[type] = new long[size];
        for (int i = 0; i < size; ++i) {
            countryCorpsRank_corpsIds[type][i] = BaseIO.readLong(sessKey);
            countryCorpsRank_corpsNames[type][i] = BaseIO.readUTF(sessKey);
            countryCorpsRank_corpsFrgcredits[type][i] = BaseIO.readLong(sessKey);
        }

        if( type == 0 ){
            ItemListWorld=size;
        }else if (type == 1){
            ItemListCountry=size;
        }
        // The flag cleared is the one for the tab currently shown, not for the type received, with
        // a negative tab index mapped to slot 0; if the array has not been created this throws
        // NullPointerException.
        Army_Req[(ArmyQueLabel_idx < 0)?0:ArmyQueLabel_idx] = false;

        if (ArmyQueLabel_idx == type) {
            if (type == 0) {
                initTabWorldTop();
            } else if (type == 1) {
                initTabCountryTop();
            }

        }
    }
    static void destroyInternalRankList() {
        internalRank_pageInfos = null;
        internalRank_roleNames = null;
        internalRank_datas = null;
        internalRank_selfRanks = internalRank_selfData = 0;
    }
    public static void reqInternalRankList(int type, int page) {
        String sessKey = "reqInternalRankList";
        BaseIO.openDos(sessKey);
        BaseIO.writeByte(sessKey, (byte)type);
        BaseIO.writeShort(sessKey, (short)page);
        byte[] data = BaseIO.dos2DataArray(sessKey);
        BaseIO.closeDos(sessKey);
        PacketBuffer.addSendPacket((short) 4471, data);
        // The send time is recorded so that a reply can be matched to an outstanding request; the
        // reply handler resets it to 0.
        internal_reqTime = BaseUtil.getCurTime();

    }

    public static void reqInternalRankListResult(String sessKey) {
        if (internalRank_pageInfos == null) {
            // The empty arrays only matter until the first reply, which replaces all of them right
            // after.
            internalRank_pageInfos = new short[0];
            internalRank_roleNames = new String[0];
            internalRank_datas = new long[0];
            internalRank_selfRanks = internalRank_selfData = 0;
        }

        int type = BaseIO.readByte(sessKey);
        // Only one internal ranking is cached, so each reply overwrites the previous one
        // regardless of type.
        internalRank_pageInfos = new short[2];
        internalRank_pageInfos[0] = BaseIO.readShort(sessKey);
        internalRank_pageInfos[1] = BaseIO.readShort(sessKey);

        int size = BaseIO.readByte(sessKey);
        internalRank_roleNames = new String[size];
        internalRank_datas = new long[size];
        // Rows are read only for type 0; for any other type the arrays stay sized to the count but
        // hold null names and zero values, and the own data and rank keep their old values.
        if (type == 0 ) {
           	 // The player's own value comes before the player's own rank, both as longs, and both
           	 // precede the rows.
           	 internalRank_selfData = BaseIO.readLong(sessKey);
            internalRank_selfRanks = BaseIO.readLong(sessKey);
          
            for (int i = 0; i < size; ++i) {
                internalRank_roleNames[i] = BaseIO.readUTF(sessKey);
                internalRank_datas[i] = BaseIO.readLong(sessKey);
            }
        }

        // Rebuilding the list happens before the pending flag and request time are cleared.
        initInternalTopList();
        internal_Req = false;
        internal_reqTime = 0;

    }
    /**
     * Four pending flags, one per ranking type; a type's flag is cleared when its reply has been
     * processed.
     */
    static boolean[] Genral_Req = {false,false,false,false};
    static boolean[] Country_Req = {false,false,false,false};
    static boolean[] Army_Req;
    static boolean internal_Req;

    static void initTopAll() {

    }
}
