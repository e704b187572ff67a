package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;

public class Expedition {
    //出征-攻城
    static int capture_Labelidx;
    static int Captur_Country_itemlen;
    static short[] att_city_x, att_city_y, att_city_geNum, att_city_geMax, att_city_pageInfo;
    static byte[] att_city_scale, att_city_rate, att_city_kinglevel, att_city_talentVal, att_city_talenttype;
    static int[] att_city_trafficVal, att_city_trafficMaxVal, att_city_defend, att_city_defendMax, att_city_fiefNum, att_city_fiefMax;
    private static int[] att_city_turret, att_city_turretMax;
    static String[] att_city_name, att_city_king, att_city_country, att_city_flag;
    static long[] att_city_id, att_city_detectMoney, att_city_detectTime;
    static byte[] att_city_FamousResideRate;
    static short[][] att_city_FamousResideAmount;
    static long[][] att_city_Awards;
    static int captureStatus;

    //收藏的城池、封地和资源点
    static int[] collect_city_trafficVal, collect_city_trafficMax, collect_city_defendVal, collect_city_defendMax,
            collect_city_fiefMax, collect_city_fiefnum;
    private static int[] collect_city_turretVal, collect_city_turretMax;
    static byte[] collect_city_FamousResideRate;
    static short[] collect_city_geMax, collect_city_genum, collect_city_x, collect_city_y;
    static short[][] collect_city_FamousResideAmount;
    static byte[] collect_city_talentVal, collect_city_talenttype, collect_city_scale, collect_city_level, collect_city_rate;
    static long[][] collect_city_Awards;
    static long[] collect_city_id;
    static String[] collect_city_name, collect_city_king, collect_city_country, collect_city_flag;

    static long[] collect_fief_id;
    static short[] collect_fief_cityx, collect_fief_cityy;
    static byte[] collect_fief_state, collect_fief_level, collect_fief_kinglevel, collect_fief_kingNpc;
    static String[] collect_fief_city, collect_fief_name, collect_fief_king, collect_fief_country;

    static long[] collect_Resource_Id;
    static String[] collect_Resource_Name, collect_Resource_KingName, collect_Resource_Country;
    static int[] collect_Resource_DropCoin, collect_Resource_DropFood;
    static short[] collect_Resource_LocationX, collect_Resource_LocationY;
    static byte[] collect_Resource_Level;
    // 道具结构
    static byte[][] collect_Resource_ToolId, collect_Resource_ToolQuan;
    // 武将结构
    static String[][] collect_Resource_GeneralName;
    static short[][] collect_Resource_GeneralGuanhuan;
    static byte[][] collect_Resource_GeneralLevel, collect_Resource_GeneralPro, collect_Resource_GeneralSoldierType;
    static int[][] collect_Resource_GeneralSoldierNum;

    static int attackStatus;
    static byte Attack_Labelidx;
    static int attack_itemlen;

    static byte Garrison_LabelIdx;
    static int garrison_itemlen;

    public static byte favoriteCtrl;

    static int coolectionType;

    public static void flushFavoriteSpace(String di) {
        // Every count in this packet is a signed byte, so a count above 127 arrives negative and
        // the array allocation throws. A count of 0 gives empty arrays, and the loop reads
        // nothing.
        byte citynum = BaseIO.readByte(di);
        collect_city_id = new long[citynum];
        collect_city_scale = new byte[citynum];
        collect_city_name = new String[citynum];
        collect_city_y = new short[citynum];
        collect_city_x = new short[citynum];
        collect_city_rate = new byte[citynum];
        collect_city_talenttype = new byte[citynum];
        collect_city_talentVal = new byte[citynum];
        collect_city_trafficVal = new int[citynum];
        collect_city_trafficMax = new int[citynum];
        collect_city_defendVal = new int[citynum];
        collect_city_defendMax = new int[citynum];
        collect_city_turretVal = new int[citynum];
        collect_city_turretMax = new int[citynum];
        collect_city_fiefMax = new int[citynum];
        collect_city_fiefnum = new int[citynum];
        collect_city_geMax = new short[citynum];
        collect_city_genum = new short[citynum];

        collect_city_king = new String[citynum];
        collect_city_level = new byte[citynum];
        collect_city_country = new String[citynum];
        collect_city_flag = new String[citynum];

        collect_city_FamousResideRate = new byte[citynum];
        collect_city_FamousResideAmount = new short[citynum][];
        collect_city_Awards = new long[citynum][];

        // The reads must follow the server's field order exactly, because one missing or extra
        // read shifts every later field, including the fief and resource sections.
        for (int i = 0; i < citynum; i++) {
            collect_city_id[i] = BaseIO.readLong(di);
            collect_city_scale[i] = BaseIO.readByte(di);

            collect_city_name[i] = BaseIO.readUTF(di);
            collect_city_x[i] = BaseIO.readShort(di);
            collect_city_y[i] = BaseIO.readShort(di);
            collect_city_rate[i] = BaseIO.readByte(di);
            collect_city_talenttype[i] = BaseIO.readByte(di);
            collect_city_talentVal[i] = BaseIO.readByte(di);
            collect_city_trafficVal[i] = BaseIO.readInt(di);
            collect_city_trafficMax[i] = BaseIO.readInt(di);
            collect_city_defendVal[i] = BaseIO.readInt(di);
            collect_city_defendMax[i] = BaseIO.readInt(di);
            collect_city_turretVal[i] = BaseIO.readInt(di);
            collect_city_turretMax[i] = BaseIO.readInt(di);
            collect_city_fiefnum[i] = BaseIO.readInt(di);
            collect_city_fiefMax[i] = BaseIO.readInt(di);
            collect_city_genum[i] = BaseIO.readShort(di);
            collect_city_geMax[i] = BaseIO.readShort(di);

            collect_city_king[i] = BaseIO.readUTF(di);
            collect_city_level[i] = BaseIO.readByte(di);
            collect_city_country[i] = BaseIO.readUTF(di);
            collect_city_flag[i] = BaseIO.readUTF(di);

            // This short and the long below it are read only to advance the stream past two fields
            // this list does not keep. Removing either read would misalign everything after it.
            BaseIO.readShort(di);

            BaseIO.readLong(di);

            collect_city_FamousResideRate[i] = BaseIO.readByte(di);
            collect_city_FamousResideAmount[i] = new short[2];
            // Both amounts arrive as single bytes and are widened into the short array, so each
            // value stays in the byte range.
            collect_city_FamousResideAmount[i][0] = BaseIO.readByte(di);
            collect_city_FamousResideAmount[i][1] = BaseIO.readByte(di);
            collect_city_Awards[i] = new long[3];
            collect_city_Awards[i][0] = BaseIO.readLong(di);
            collect_city_Awards[i][1] = BaseIO.readLong(di);
            collect_city_Awards[i][2] = BaseIO.readLong(di);

        }
        byte fiefnum = BaseIO.readByte(di);

        collect_fief_id = new long[fiefnum];
        collect_fief_name = new String[fiefnum];
        collect_fief_king = new String[fiefnum];
        collect_fief_country = new String[fiefnum];
        collect_fief_level = new byte[fiefnum];
        collect_fief_kinglevel = new byte[fiefnum];
        collect_fief_kingNpc = new byte[fiefnum];
        collect_fief_state = new byte[fiefnum];
        collect_fief_city = new String[fiefnum];
        collect_fief_cityx = new short[fiefnum];
        collect_fief_cityy = new short[fiefnum];
        for (int i = 0; i < fiefnum; i++) {
            collect_fief_id[i] = BaseIO.readLong(di);
            collect_fief_name[i] = BaseIO.readUTF(di);
            collect_fief_king[i] = BaseIO.readUTF(di);
            collect_fief_kinglevel[i] = BaseIO.readByte(di);
            collect_fief_country[i] = BaseIO.readUTF(di);
            collect_fief_level[i] = BaseIO.readByte(di);
            collect_fief_state[i] = BaseIO.readByte(di);
            // A state of 100 or more means the lord is an NPC, and the real state is the value
            // minus 100. For example, 103 becomes state 3 with kingNpc set to 1. Below 100,
            // kingNpc keeps the 0 that the new array starts with. The byte is signed, so the wire
            // value can be at most 127.
            if (collect_fief_state[i] >= 100) {// 100以上表示领主为NPC,减去100为实际状态
                collect_fief_state[i] = (byte) (collect_fief_state[i] - 100);
                collect_fief_kingNpc[i] = 1;
            }
            collect_fief_city[i] = BaseIO.readUTF(di);
            collect_fief_cityx[i] = BaseIO.readShort(di);
            collect_fief_cityy[i] = BaseIO.readShort(di);
        }
        byte resourcenum = BaseIO.readByte(di);
        collect_Resource_Id = new long[resourcenum];
        collect_Resource_Name = new String[resourcenum];
        collect_Resource_Level = new byte[resourcenum];
        collect_Resource_LocationX = new short[resourcenum];
        collect_Resource_LocationY = new short[resourcenum];
        collect_Resource_KingName = new String[resourcenum];
        collect_Resource_Country = new String[resourcenum];
        collect_Resource_DropCoin = new int[resourcenum];
        collect_Resource_DropFood = new int[resourcenum];
        collect_Resource_ToolId = new byte[resourcenum][];
        collect_Resource_ToolQuan = new byte[resourcenum][];
        collect_Resource_GeneralName = new String[resourcenum][];
        collect_Resource_GeneralGuanhuan = new short[resourcenum][];
        collect_Resource_GeneralLevel = new byte[resourcenum][];
        collect_Resource_GeneralPro = new byte[resourcenum][];
        collect_Resource_GeneralSoldierType = new byte[resourcenum][];
        collect_Resource_GeneralSoldierNum = new int[resourcenum][];
        for (int i = 0; i < resourcenum; i++) {
            collect_Resource_Id[i] = BaseIO.readLong(di);
            collect_Resource_Name[i] = BaseIO.readUTF(di);
            collect_Resource_Level[i] = BaseIO.readByte(di);
            collect_Resource_LocationX[i] = BaseIO.readShort(di);
            collect_Resource_LocationY[i] = BaseIO.readShort(di);
            byte Kon = BaseIO.readByte(di);
            // The lord name and country are present only when this flag is 0. Otherwise the stream
            // goes straight to the drop values, and both entries stay null, so readers must handle
            // null here.
            if (Kon == 0) {
                collect_Resource_KingName[i] = BaseIO.readUTF(di);
                collect_Resource_Country[i] = BaseIO.readUTF(di);
            }
            collect_Resource_DropCoin[i] = BaseIO.readInt(di);
            collect_Resource_DropFood[i] = BaseIO.readInt(di);
            byte toolnum = BaseIO.readByte(di);
            collect_Resource_ToolId[i] = new byte[toolnum];
            collect_Resource_ToolQuan[i] = new byte[toolnum];
            for (int m = 0; m < toolnum; m++) {
                collect_Resource_ToolId[i][m] = BaseIO.readByte(di);
                collect_Resource_ToolQuan[i][m] = BaseIO.readByte(di);
            }
            byte gnum = BaseIO.readByte(di);
            collect_Resource_GeneralName[i] = new String[gnum];
            collect_Resource_GeneralGuanhuan[i] = new short[gnum];
            collect_Resource_GeneralLevel[i] = new byte[gnum];
            collect_Resource_GeneralPro[i] = new byte[gnum];
            collect_Resource_GeneralSoldierType[i] = new byte[gnum];
            collect_Resource_GeneralSoldierNum[i] = new int[gnum];
            for (int m = 0; m < gnum; m++) {
                collect_Resource_GeneralName[i][m] = BaseIO.readUTF(di);
                collect_Resource_GeneralGuanhuan[i][m] = BaseIO.readShort(di);
                collect_Resource_GeneralLevel[i][m] = BaseIO.readByte(di);
                collect_Resource_GeneralPro[i][m] = BaseIO.readByte(di);
                collect_Resource_GeneralSoldierType[i][m] = BaseIO.readByte(di);
                collect_Resource_GeneralSoldierNum[i][m] = BaseIO.readInt(di);
            }
        }
        // FavoriteSpaceResult is not set in this method, so it must already name the screen that
        // asked for this list. Each screen refreshes only when its own tab is open. Result 2
        // counts fiefs, cities and resources, while result 3 leaves resources out.
        if (FavoriteSpaceResult == 0) {
            if (capture_Labelidx == 3) {
                Captur_Country_itemlen = collect_fief_name.length;
                initCapturePanelCountry();
            }
        } else if (FavoriteSpaceResult == 1) {
            if (Attack_Labelidx == 2) {
                attack_itemlen = collect_city_id.length;
                initAttackPanelCountry();
            }
        } else if (FavoriteSpaceResult == 2) {
            if (Garrison_LabelIdx == 4) {
                // The item count is the sum of the three lists, so the garrison panel lists them
                // back to back.
                garrison_itemlen = collect_fief_name.length + collect_city_id.length + collect_Resource_Id.length;
                initGarrisonMenuPanel();
            }
        } else if (FavoriteSpaceResult == 3) {
            if (Garrison_LabelIdx == 4) {
                garrison_itemlen = collect_fief_name.length + collect_city_id.length;
                initGarrisonMenuPanel();
            }
        } else if (FavoriteSpaceResult == 4) { //刷新收藏内容
            // Result 4 only pushes the refreshed favourite cities to the world view, not the fiefs
            // or resources.
            World.setCollectCitys(collect_city_id, collect_city_name, collect_city_x, collect_city_y);
            World.initCollectCityPanel();
        }
    }

    static byte FavoriteSpaceResult;

    /**
     * The control byte is kept in favoriteCtrl so the reply can tell an add (0) from a removal
     * (any other value). The type is kept for the reply's already-collected branch.
     */
    public static void ReqAddFavoriteSpace(int type, long id, int ctrl) {
        byte control = (byte) ctrl;
        favoriteCtrl = control;

        coolectionType = type;

        BaseIO.openDos("ReqAddFavoriteSpace");
        // The request body is a type byte, the id as a long, then the control byte, sent as packet
        // 5394.
        BaseIO.writeByte("ReqAddFavoriteSpace", (byte) type);
        BaseIO.writeLong("ReqAddFavoriteSpace", id);
        BaseIO.writeByte("ReqAddFavoriteSpace", control);
        byte[] data = BaseIO.dos2DataArray("ReqAddFavoriteSpace");
        BaseIO.closeDos("ReqAddFavoriteSpace");
        PacketBuffer.addSendPacket((short) 5394, data);
    }

    /**
     * A success byte of 0 means the refreshed favourite list follows in the same stream, so
     * flushFavoriteSpace must read it before anything else touches di. A value of -1 means the
     * item is already collected, and any other value is a failure.
     */
    public static void ReqAddFavoriteSpaceResult(String di) {
        byte success = BaseIO.readByte(di);
        UtilAPI.setIsTip(false);
        if (success == 0) {
            flushFavoriteSpace(di);

            if (favoriteCtrl == 0) {

                String string = SentenceExtraction.getSentenceByTitle(2167,
                        "di_收藏成功", (String[][]) null);
                UtilAPI.initComTip(string);
            } else {

                String string = SentenceExtraction.getSentenceByTitle(1100,
                        "di_提示删除成功", (String[][]) null);
                UtilAPI.initComTip(string);
                // After a removal, CityManager.EXPORT picks which screen state returns to, so each
                // caller must set EXPORT before sending the request.
                if (CityManager.EXPORT == 0) {
                    CityManager.statusCity = 0;
                    UtilAPI.setIsTip(false);
                } else if (CityManager.EXPORT == 1) {
                    CityManager.statusCity = 19;
                } else if (CityManager.EXPORT == 2) {
                    Expedition.captureStatus = 2;
                } else if (CityManager.EXPORT == 3) {
                    Expedition.attackStatus = 2;
                } else if (CityManager.EXPORT == 4) {
                    CityManager.statusFief = 0;
                }
            }


        } else if (success == -1) {

            // When the item is already collected, the same EXPORT value moves the calling screen
            // into its own status for this case.
            if (CityManager.EXPORT == 0 || CityManager.EXPORT == 1) {
                CityManager.statusCity = 20;
            } else if (CityManager.EXPORT == 2) {
                Expedition.captureStatus = 10;
            } else if (CityManager.EXPORT == 3) {
                Expedition.attackStatus = 10;
            } else if (CityManager.EXPORT == 4) {
                CityManager.statusFief = 4;
            }
            // Both branches show the same sentence and panel, so the type makes no difference
            // here.
            if (coolectionType == 2) {

                String string = SentenceExtraction.getSentenceByTitle(700,
                        "di_提示您已收藏", (String[][]) null);
                RoleManager.initComPanel(string, (short) 3300,
                        null, null, (short) 3300, true);
            } else {

                String string = SentenceExtraction.getSentenceByTitle(700,
                        "di_提示您已收藏", (String[][]) null);
                RoleManager.initComPanel(string, (short) 3300,
                        null, null, (short) 3300, true);
            }
        } else {

            String string = SentenceExtraction.getSentenceByTitle(558,
                    "di_提示操作失败", (String[][]) null);
            UtilAPI.initComTip(string);
        }
    }

    /**
     * The level is cut to a short on the wire, so values outside the short range wrap. The body is
     * the id as a long followed by that short, sent as packet 5376.
     */
    public static void ReqExpeditionAttCityList(long id, int level) {
        BaseIO.openDos("ReqExpeditionAttCityList");
        BaseIO.writeLong("ReqExpeditionAttCityList", id);
        BaseIO.writeShort("ReqExpeditionAttCityList", (short) level);
        byte[] data = BaseIO.dos2DataArray("ReqExpeditionAttCityList");
        BaseIO.closeDos("ReqExpeditionAttCityList");
        PacketBuffer.addSendPacket((short) 5376, data);
    }

    public static void ReqExpeditionAttCityListResult(String di) {
        //先进行判断是否有要塞的数据
        byte fiefflag = BaseIO.readByte(di);
        // A flag of 1 means the reply holds fortress data in Fief's format instead of a city list.
        // The attack list is then emptied only when the attack tab at index 0 is showing.
        if (fiefflag == 1) {// 要塞数据
            Fief.loadFiefs(di);
            if (Attack_Labelidx == 0) {
                attack_itemlen = 0;
            }
        } else {
            int i;
            // The first two shorts are page information, stored as they arrive.
            att_city_pageInfo = new short[2];
            att_city_pageInfo[0] = BaseIO.readShort(di);
            att_city_pageInfo[1] = BaseIO.readShort(di);
            // This layout matches the favourite city records but has a lord level where those have
            // a city level. It also adds the detect money and detect time longs at the end, so the
            // two parsers cannot be swapped.
            byte citynum = BaseIO.readByte(di);
            att_city_id = new long[citynum];
            att_city_scale = new byte[citynum];
            att_city_name = new String[citynum];
            att_city_x = new short[citynum];
            att_city_y = new short[citynum];
            att_city_rate = new byte[citynum];
            att_city_talenttype = new byte[citynum];
            att_city_talentVal = new byte[citynum];
            att_city_trafficVal = new int[citynum];
            att_city_trafficMaxVal = new int[citynum];
            att_city_defend = new int[citynum];
            att_city_defendMax = new int[citynum];
            att_city_fiefNum = new int[citynum];
            att_city_fiefMax = new int[citynum];
            att_city_geNum = new short[citynum];
            att_city_geMax = new short[citynum];
            att_city_king = new String[citynum];
            att_city_kinglevel = new byte[citynum];
            att_city_country = new String[citynum];
            att_city_flag = new String[citynum];

            att_city_detectMoney = new long[citynum];
            att_city_detectTime = new long[citynum];

            att_city_FamousResideRate = new byte[citynum];
            att_city_FamousResideAmount = new short[citynum][];
            att_city_Awards = new long[citynum][];

            att_city_turret = new int[citynum];
            att_city_turretMax = new int[citynum];
            for (i = 0; i < citynum; i++) {
                att_city_id[i] = BaseIO.readLong(di);
                att_city_scale[i] = BaseIO.readByte(di);
                att_city_name[i] = BaseIO.readUTF(di);
                att_city_x[i] = BaseIO.readShort(di);
                att_city_y[i] = BaseIO.readShort(di);

                att_city_rate[i] = BaseIO.readByte(di);
                att_city_talenttype[i] = BaseIO.readByte(di);
                att_city_talentVal[i] = BaseIO.readByte(di);
                att_city_trafficVal[i] = BaseIO.readInt(di);
                att_city_trafficMaxVal[i] = BaseIO.readInt(di);
                att_city_defend[i] = BaseIO.readInt(di);
                att_city_defendMax[i] = BaseIO.readInt(di);
                att_city_turret[i] = BaseIO.readInt(di);
                att_city_turretMax[i] = BaseIO.readInt(di);
                att_city_fiefNum[i] = BaseIO.readInt(di);
                att_city_fiefMax[i] = BaseIO.readInt(di);
                att_city_geNum[i] = BaseIO.readShort(di);
                att_city_geMax[i] = BaseIO.readShort(di);
                att_city_king[i] = BaseIO.readUTF(di);
                att_city_kinglevel[i] = BaseIO.readByte(di);

                att_city_country[i] = BaseIO.readUTF(di);
                att_city_flag[i] = BaseIO.readUTF(di);

                // These two reads skip a short and a long that are not kept, so that the fields
                // after them line up.
                BaseIO.readShort(di);

                BaseIO.readLong(di);

                att_city_FamousResideRate[i] = BaseIO.readByte(di);
                att_city_FamousResideAmount[i] = new short[2];
                att_city_FamousResideAmount[i][0] = BaseIO.readByte(di);
                att_city_FamousResideAmount[i][1] = BaseIO.readByte(di);

                att_city_Awards[i] = new long[3];
                att_city_Awards[i][0] = BaseIO.readLong(di);
                att_city_Awards[i][1] = BaseIO.readLong(di);
                att_city_Awards[i][2] = BaseIO.readLong(di);

                // These two longs come last in each city record, and any new field must be read in
                // its wire position relative to them.
                att_city_detectMoney[i] = BaseIO.readLong(di);
                att_city_detectTime[i] = BaseIO.readLong(di);

            }

            // The panel is rebuilt only when the attack tab at index 0 is open. Otherwise the
            // arrays are updated but nothing is redrawn.
            if (Attack_Labelidx == 0) {
                attack_itemlen = att_city_id.length;
                initAttackPanelCountry();
            }
        }
    }

    /**
     * Packet 5378 has an empty body.
     */
    public static void reqLastAttCityList() {
        PacketBuffer.addSendPacket((short) 5378,
                new byte[0]);
    }
}
