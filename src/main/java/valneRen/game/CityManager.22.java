package valneRen.game;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

public class CityManager {
    static long City_ID;                          //城池ID
    static byte City_Scale;                          //城池规模
    static String City_Name;                  //城池名字
    static short City_x;                            //城池X
    static short City_y;                            //城池Y
    static byte City_rate;                        //税率
    static byte City_talentType;                //城池天赋类型
    static byte City_talentVal;                    //城池天赋加成值
    static int City_traffic;                                //城池民情
    static int City_trafficMax;                        //城池民情最大值
    static int City_defend;                            //城池屯卫
    static int City_defendMax;                        //城池屯卫最大值
    static int City_garrisonNum;                //城池屯驻武将数
    static int City_garrisonMax;                //城池屯驻武将最大数
    static int City_fiefNum;                        //城池封地数
    static int City_fiefMax;                        //城池封地最大值
    static String City_king;                            //城池封主名字
    static byte City_kinglevel;                //爵位
    static String City_country;                            //城池所属国名
    static String City_flag; //国家国旗
    static String City_annoice;                    //城池公告
    private static int City_turretNum;                    //城池箭塔数
    private static int City_turretMax; // 城池箭塔最大数
    private static short City_totemId; // 世界名城图腾
    private static long City_toTemLeftTime; // 世界名城图腾剩余时间
    static String announce;
    public static short[][] repair_rankpage; //排名分页信息
    public static long[][] repair_roleId;
    public static String[][] repair_roleNm;
    public static long[][] repair_value;
    public static int[][] repair_roleRank; //排行
    public static int[] repair_myrank; //自己的排名
    public static long[] repair_myContri; //自己的贡献
    static byte reqCityInfoExport;//是否是操作人员权限
    static byte reqCityResult;

    /**
     * Either the city name or the city ID identifies the city, never both: a leading flag byte of
     * 1 means a UTF name follows, 0 means a long ID follows. The per-times values are cast to
     * byte, so anything outside -128..127 wraps when written. The stream key differs from the
     * method name; both must stay identical within this method.
     */
    static void reqRepair(long cityId, String cityName, int defendPerTimes, int trafficPerTimes, long usedOffer) {
        BaseIO.openDos("reqCityGarrisonList");
        if (cityName != null) {
            BaseIO.writeByte("reqCityGarrisonList", (byte) 1);
            BaseIO.writeUTF("reqCityGarrisonList", cityName);
        } else {
            BaseIO.writeByte("reqCityGarrisonList", (byte) 0);
            BaseIO.writeLong("reqCityGarrisonList", cityId);
        }
        BaseIO.writeByte("reqCityGarrisonList", (byte) defendPerTimes);
        BaseIO.writeByte("reqCityGarrisonList", (byte) trafficPerTimes);
        BaseIO.writeLong("reqCityGarrisonList", usedOffer);

        byte[] data = BaseIO.dos2DataArray("reqCityGarrisonList");
        BaseIO.closeDos("reqCityGarrisonList");

        PacketBuffer.addSendPacket((short) 4868, data);
    }

    public static void repairResult(String in) {
        // Zero means success. Any other value shows the tip title read next; -8 additionally
        // carries a general list that is loaded before the tip appears.
        byte ifSuc = BaseIO.readByte(in);				/* 不成功的原因 */
        String tiptitle = BaseIO.readUTF(in);			/* 提示标题 */
        // These two fields are read only to advance the stream past them; their values are
        // discarded.
        BaseIO.readByte(in);				    /* 变更类型 */
        BaseIO.readInt(in);					/* 军粮变更值 */
        BaseIO.readInt(in);				/* 补给量 */
        Player.setGold(BaseIO.readLong(in));        /* 银两 */
        Role.setFood(BaseIO.readLong(in));            /* 军粮变更后值 */
        Role.setOffer(BaseIO.readLong(in));            /* 补给量,分配后的值 */
        long cityId = BaseIO.readLong(in);            /* 城池ID */
        // A city ID of -1 means the reply carries no city block; the six current/max ints are then
        // absent and must not be read.
        if (cityId != -1) {
            int curCityIdx = valneRen.data.City.getIdx(cityId);
            // Java evaluates array initializers left to right, so each pair is read from the
            // stream as current value then maximum, in the order defences, traffics, turrets.
            // These six ints are always read whenever cityId is not -1, even if the city is not
            // cached locally, so the stream stays aligned for the reads that follow.
            int[] defences = {BaseIO.readInt(in), BaseIO.readInt(in)};
            int[] traffics = {BaseIO.readInt(in), BaseIO.readInt(in)};
            int[] turrets = {BaseIO.readInt(in), BaseIO.readInt(in)};
            // A city found in the local City table is updated in place and only the repair view is
            // refreshed. A city that is not cached is pushed instead to every view that may show
            // it, through flushAllRepairInfo.
            if (curCityIdx >= 0) {
                valneRen.data.City.setDefences(cityId, defences);
                valneRen.data.City.setTraffics(cityId, traffics);
                valneRen.data.City.setTurrets(cityId, turrets);
                valneRen.data.City.setAttDefPlus(cityId, 0);
                resetFixAtr(defences, traffics, turrets, 0);
            } else {
                flushAllRepairInfo(cityId, defences, traffics, turrets, 0);
            }
        }
        UtilAPI.setIsTip(false);
        if (ifSuc != 0) {
            if (ifSuc == -8) {
                General.loadGenerals(0, in);
            }
            UtilAPI.initComTip(tiptitle);
        }
    }

    /**
     * Pushes new defence, traffic and turret pairs (index 0 current, index 1 maximum) to each
     * screen that keeps its own copy: the repair view, the common city view, city connections, the
     * friend list's city connections and the world map. Every array must have at least two
     * elements.
     */
    static void flushAllRepairInfo(long cityId, int[] defences, int[] traffics, int[] turrets, int attDefAdd) {
        resetFixAtr(defences, traffics, turrets, attDefAdd);
        resetComCityFix(defences, traffics, turrets);
        resetCityConnectFix(cityId, defences, traffics, turrets);
        FriendManage.resetCityConnectFix(cityId, defences, traffics, turrets);
        World.setCityDefTraffics(cityId, defences[0], defences[1], traffics[0], traffics[1], turrets[0], turrets[1]);
    }

    static void reqCityAttDefAddInfo(long cityId, String cityName) {
        BaseIO.openDos("reqCityAttDefAddInfo");
        if (cityName != null) {
            BaseIO.writeByte("reqCityAttDefAddInfo", (byte) 1);
            BaseIO.writeUTF("reqCityAttDefAddInfo", cityName);
        } else {
            BaseIO.writeByte("reqCityAttDefAddInfo", (byte) 0);
            BaseIO.writeLong("reqCityAttDefAddInfo", cityId);
        }
        byte[] data = BaseIO.dos2DataArray("reqCityAttDefAddInfo");
        BaseIO.closeDos("reqCityAttDefAddInfo");

        PacketBuffer.addSendPacket((short) 4869, data);
    }

    public static void reqCityAttDefAddInfoResult(String in) {
        // A first byte of 1 means failure and nothing else is read. Otherwise a city ID and its
        // attack/defence bonus follow.
        boolean isError = BaseIO.readByte(in) == 1;
        if (!isError) {
            valneRen.data.City.setAttDefPlus(BaseIO.readLong(in), BaseIO.readInt(in));
        }
    }

    static void destoryFix() {
        repair_myrank = null;
        repair_roleRank = null;
        repair_myContri = null;
        repair_rankpage = null;
        repair_roleId =null;
        repair_roleNm = null;
        repair_value = null;
    }

 
    static void reqRepairRank(int isContriRank, int min_max) {
        BaseIO.openDos("reqRepairRank");
        BaseIO.writeByte("reqRepairRank", (byte) isContriRank);/*0、上一屏1、下一屏*/
        BaseIO.writeShort("reqRepairRank", (short) min_max);/*当前最小分页号*/
        byte[] data = BaseIO.dos2DataArray("reqRepairRank");
        BaseIO.closeDos("reqRepairRank");
        PacketBuffer.addSendPacket((short) 4870, data);
    }

    public static void repairRankResult(String in) {
        // The six slots per array are indexed by the rank type byte from the server. A type
        // outside 0..5 throws ArrayIndexOutOfBoundsException. destoryFix nulls these arrays, so
        // they are all rebuilt together on the next result.
        if (repair_myrank == null) {
            repair_myrank = new int[6];
            repair_roleRank = new int[6][];
            repair_myContri = new long[6];
            repair_rankpage = new short[6][2];
            repair_roleId = new long[6][];
            repair_roleNm = new String[6][];
            repair_value = new long[6][];
        }
        int i;
        byte rankType = BaseIO.readByte(in);//0、防御1、民忠
        repair_myrank[rankType] = BaseIO.readInt(in);/*我的排名*/
        repair_myContri[rankType] = BaseIO.readLong(in);/*我的贡献度*/
        // Slot 1 is filled before slot 0 because the server sends the next-page value first.
        repair_rankpage[rankType][1] = BaseIO.readShort(in);/*下屏，最小个数*/
        repair_rankpage[rankType][0] = BaseIO.readShort(in);/*上屏，最小分页号*/
        // A zero length leaves empty arrays for this rank type. A negative short makes the array
        // allocation throw.
        short length = BaseIO.readShort(in);
        repair_roleId[rankType] = new long[length];
        repair_roleNm[rankType] = new String[length];
        repair_value[rankType] = new long[length];
        repair_roleRank[rankType] = new int[length];
        for (i = 0; i < length; i++) {
            repair_roleRank[rankType][i] = BaseIO.readInt(in);/*名次*/
            repair_roleId[rankType][i] = BaseIO.readLong(in);/*角色ID*/
            repair_roleNm[rankType][i] = BaseIO.readUTF(in);/*姓名*/
            repair_value[rankType][i] = BaseIO.readLong(in);/*贡献度*/
        }
        // The tab list is rebuilt only when the rank type just received is the one on screen;
        // other rank types are only cached.
        if (RepairWallLabel_idx == rankType) {
            initTabCountryTop();
        }
        // Clears the pending flag for this rank type so it can be requested again. RepairWall_Req
        // must already have been allocated elsewhere, or this throws.
        RepairWall_Req[rankType] = false;
    }

    static boolean[] RepairWall_Req;

    static void reqModifyNotice(long cityId, String city_nm, String new_modify_info) {     //城池公告
        BaseIO.openDos("reqModifyNotice");
        if (city_nm != null) {
            BaseIO.writeByte("reqModifyNotice", (byte) 1);
            BaseIO.writeUTF("reqModifyNotice", city_nm);
        } else {
            BaseIO.writeByte("reqModifyNotice", (byte) 0);
            BaseIO.writeLong("reqModifyNotice", cityId);
        }
        BaseIO.writeUTF("reqModifyNotice", new_modify_info);
        byte[] data = BaseIO.dos2DataArray("reqModifyNotice");
        BaseIO.closeDos("reqModifyNotice");
        PacketBuffer.addSendPacket((short) 4872, data);
    }

    public static void reqModifyNoticeResult(String in) {
        // Unlike the error byte in reqCityAttDefAddInfoResult, here 0 means success. The cached
        // announce field and the city table are updated only on success.
        boolean isSuc = BaseIO.readByte(in) == 0;
        UtilAPI.setIsTip(false);
        if (isSuc) {
            long id = BaseIO.readLong(in);
            announce = BaseIO.readUTF(in);
            valneRen.data.City.setNotice(id, announce);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(304, "di_提示公告失败", null));
        }

    }

    public static void reqCityForceExpel(long cityId, String cityName, long roleId) {     //城池驱逐交出封地
        BaseIO.openDos("reqCityForceExpel");
        if (cityName != null) {
            BaseIO.writeByte("reqCityForceExpel", (byte) 1);
            BaseIO.writeUTF("reqCityForceExpel", cityName);
        } else {
            BaseIO.writeByte("reqCityForceExpel", (byte) 0);
            BaseIO.writeLong("reqCityForceExpel", cityId);
        }
        BaseIO.writeLong("reqCityForceExpel", roleId);
        byte[] data = BaseIO.dos2DataArray("reqCityForceExpel");
        BaseIO.closeDos("reqCityForceExpel");
        PacketBuffer.addSendPacket((short) 4882, data);
    }

    public static void reqCityForceExpelResult(String in) {
        byte tip = BaseIO.readByte(in);								/* 结果提示 */
        // The garrison list is read right after the tip byte, whatever the tip's value, so any
        // fields that depend on the tip come after it in the stream.
        flushGarrisonList(in);
        UtilAPI.setIsTip(false);
        if (tip == 0) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(305, "di_提示驱逐封地", null));
            // On success the screen switches to garrison management state 60 before that screen is
            // rebuilt.
            RoleManager.prostatus = 60;
            RoleManager.initGarriManage();
        } else {
            // Only -1 and -2 pick a specific message here; any other nonzero value ends in an
            // empty tip string.
            UtilAPI.initComTip(tip == -1// 没有军队
                    ? SentenceExtraction.getSentenceByTitle(306, "di_提示没有军队", null)
                    : tip == -2
                    ? SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null)
                    : tip == -2
                    ? SentenceExtraction.getSentenceByTitle(308, "di_提示驱逐失败", null)
                    : "");
        }
    }

    public static void reqCityForceRecall(long cityId, String cityName, long roleId) {     //城池强制召回
        BaseIO.openDos("reqCityForceRecall");
        if (cityName != null) {
            BaseIO.writeByte("reqCityForceRecall", (byte) 1);
            BaseIO.writeUTF("reqCityForceRecall", cityName);
        } else {
            BaseIO.writeByte("reqCityForceRecall", (byte) 0);
            BaseIO.writeLong("reqCityForceRecall", cityId);
        }
        BaseIO.writeLong("reqCityForceRecall", roleId);
        byte[] data = BaseIO.dos2DataArray("reqCityForceRecall");
        BaseIO.closeDos("reqCityForceRecall");
        PacketBuffer.addSendPacket((short) 4884, data);
    }

    public static void reqCityForceRecallResult(String in) {
        byte tip = BaseIO.readByte(in);								/* 结果提示 */
        flushGarrisonList(in);
        UtilAPI.setIsTip(false);
        if (tip == 0) {
            // Only a successful recall carries the recalled general's data.
            General.loadGeneral(0, in);
        } else {
            UtilAPI.initComTip(tip == -1
                    ? SentenceExtraction.getSentenceByTitle(309, "di_提示无此军队", null)
                    : tip == -2
                    ? SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null)
                    : tip == 2
                    ? SentenceExtraction.getSentenceByTitle(310, "di_提示召回失败", null)
                    : ""
            );
        }
    }

    public static void reqCityGarrison(long cityId, String cityName, long[] garr) {     //城池驱逐,召回,屯驻封地武将领取
        BaseIO.openDos("reqCityGarrison");
        if (cityName != null) {
            BaseIO.writeByte("reqCityGarrison", (byte) 1);
            BaseIO.writeUTF("reqCityGarrison", cityName);
        } else {
            BaseIO.writeByte("reqCityGarrison", (byte) 0);
            BaseIO.writeLong("reqCityGarrison", cityId);
        }
        // The count is written as a single byte, so an array longer than 127 IDs would produce a
        // wrong or negative count, while all IDs are still written after it.
        BaseIO.writeByte("reqCityGarrison", (byte) garr.length);
        for (int i = 0; i < garr.length; i++) {
            BaseIO.writeLong("reqCityGarrison", garr[i]);
        }
        byte[] data = BaseIO.dos2DataArray("reqCityGarrison");
        BaseIO.closeDos("reqCityGarrison");
        PacketBuffer.addSendPacket((short) 4886, data);
    }

    public static void reqCityGarrisonResult(String in) {
        byte tip = BaseIO.readByte(in);// 结果提示
        flushGarrisonList(in);
        UtilAPI.setIsTip(false);
        if (tip == 0) {
            byte number = BaseIO.readByte(in);
            // A status byte follows an ID only when that general is found locally. If a returned
            // ID is missing, the byte that follows it is read as the next ID and the rest of the
            // list is misparsed.
            for (int i = 0; i < number; i++) {
                long roleLogId = BaseIO.readLong(in);
                int idx = General.getIdx(0, roleLogId);
                if (idx >= 0) {
                    General.setStatus(0, idx, BaseIO.readByte(in));
                }
            }
        } else {
            UtilAPI.initComTip(
                    SentenceExtraction.getSentenceByTitle(311, "di_提示驻防失败", null)
            );
        }
    }

    static void reqCityFiefExpel(long cityId, String cityName, long roleId) {
        BaseIO.openDos("reqCityFiefExpel");
        if (cityName != null) {
            BaseIO.writeByte("reqCityFiefExpel", (byte) 1);
            BaseIO.writeUTF("reqCityFiefExpel", cityName);
        } else {
            BaseIO.writeByte("reqCityFiefExpel", (byte) 0);
            BaseIO.writeLong("reqCityFiefExpel", cityId);
        }
        BaseIO.writeLong("reqCityFiefExpel", roleId);
        byte[] data = BaseIO.dos2DataArray("reqCityFiefExpel");
        BaseIO.closeDos("reqCityFiefExpel");
        PacketBuffer.addSendPacket((short) 4896, data);
    }

    static void setReqCityInfoExport(byte val) {        /*是否操作人员权限*/
        reqCityInfoExport = val;
    }

    static int reqCityInfoType;

    /**
     * Resets the operator permission flag and marks the result as pending (-1) until
     * reqCityInfoResult sets it to 0 or 1. Polling getReqCityResult can therefore tell a reply
     * that has not arrived apart from success or failure.
     */
    static void reqCityInfo(int type, long roleLogIdOrCityId, String cityName) {/*城池(封地)ID*/
        setReqCityInfoExport((byte) 0);        	                /* 操作人员权限 */
        BaseIO.openDos("reqCityInfo");
        if (cityName != null) {
            BaseIO.writeByte("reqCityInfo", (byte) 1);
            BaseIO.writeUTF("reqCityInfo", cityName);
        } else {
            BaseIO.writeByte("reqCityInfo", (byte) 0);
            BaseIO.writeLong("reqCityInfo", roleLogIdOrCityId);
        }
        BaseIO.writeByte("reqCityInfo", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqCityInfo");
        BaseIO.closeDos("reqCityInfo");
        PacketBuffer.addSendPacket((short) 4888, data);
        // Set after the packet is queued, so a previous result is not visible as the answer to
        // this request.
        setReqCityResult(-1);
    }

    public static void setReqCityInfoType(int infoType) {
        reqCityInfoType = infoType;
    }

    public static void setReqCityResult(int reqRslt) {        /*请求结果*/
        reqCityResult = (byte) reqRslt;
    }

    public static byte getReqCityResult() {        /*请求结果*/
        return reqCityResult;
    }

    public static void reqCityInfoResult(String in) {
        // A first byte of 1 means no such city. The request type is reset so the next reply is not
        // handled as the same kind of request.
        if (BaseIO.readByte(in) == 1) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(137, "di_提示没有城池", null)
            );
            setReqCityResult(1);
            CityManager.reqCityInfoType = -1;
            return;
        }
        // A type of -1 means no typed request is pending, and the current tip is left open.
        if (CityManager.reqCityInfoType != -1) {
            UtilAPI.setIsTip(false);
        }
        setReqCityResult(0);
        // A second byte of 0 means the city data block follows and is cached through flushCity.
        // Any other value means raw fields follow in the stream, which only request type 1 reads.
        if (BaseIO.readByte(in) == 0) {/*无效域*/
            long curcity = valneRen.data.City.flushCity(in);
            // Type 0 opens the player's own main city, 1 fills the City_ fields for the city-info
            // panel, 2 opens the city under role management at menu panel 4, and 3 fills the
            // garrison-expedition city info.
            switch (CityManager.reqCityInfoType) {
                case 0:				/*我的主城*/
                    CityManager.init();
                    setCurCity(curcity);
                    PageMain.setStatus(10);
                    break;
                case 1:
                    UtilAPI.setIsTip(false);        //点击城市后的返回的信息
                    City_ID = curcity;                    //城池ID
                    City_Scale = (byte) valneRen.data.City.getType(curcity);                //城池规模
                    City_Name = valneRen.data.City.getNames(curcity);                //城池名字
                    City_x = (short) valneRen.data.City.getCoordinateXs(curcity);                //城池X
                    City_y = (short) valneRen.data.City.getCoordinateYs(curcity);                //城池Y
                    City_rate = (byte) valneRen.data.City.getTaxRates(curcity);                //税率
                    City_talentType = (byte) valneRen.data.City.getTraitType(curcity);            //城池天赋类型
                    City_talentVal = (byte) valneRen.data.City.getTraitEffect(curcity);            //城池天赋加成值
                    // Index 0 of each traffic, defence and turret array is the current value and
                    // index 1 is the maximum.
                    City_traffic = valneRen.data.City.getTraffics(curcity)[0];                            //城池民情
                    City_trafficMax = valneRen.data.City.getTraffics(curcity)[1];                    //城池民情上限
                    City_defend = valneRen.data.City.getDefences(curcity)[0];                            //城池屯卫
                    City_defendMax = valneRen.data.City.getDefences(curcity)[1];                    //城池屯卫上限
                    // The short cast truncates counts above 32767 even though the fields are int.
                    City_fiefNum = (short) valneRen.data.City.getfiefNums(curcity);                        //城池封地数
                    City_fiefMax = (short) valneRen.data.City.getfiefNumsMax(curcity);                //城池封地最大值
                    // The display string appends the owner level in brackets after the name; the
                    // raw level is also kept separately in City_kinglevel.
                    City_king = valneRen.data.City.getCityOwners(curcity) + "(" + valneRen.data.City.getCityOwnerLevel(curcity) + SentenceExtraction.getSentenceByTitle(1586,"di_级",null) + ")";//城池封主名字
                    City_kinglevel = (byte) valneRen.data.City.getCityOwnerLevel(curcity);                    //城池封主爵位
                    City_country = Country.getName();                        //所属国名
                    City_flag = Country.getFlagTitle();	//国家类型
                    City_garrisonNum = valneRen.data.City.getgarrisonNums(curcity);                //城池屯驻武将数
                    City_garrisonMax = valneRen.data.City.getgarrisonNumsMaxs(curcity);                    //城池屯驻武将最大数
                    City_annoice = valneRen.data.City.getNotices(curcity);              //城池公告
                    City_turretNum = valneRen.data.City.getTurrets(curcity)[0];
                    City_turretMax = valneRen.data.City.getTurrets(curcity)[1];
                    City_totemId = valneRen.data.City.getCityTotemId(curcity);
                    City_toTemLeftTime = valneRen.data.City.getCityTotemLeftTime(curcity);
                    initCity();
                    CityManager.init();
                    setCurCity(City_ID);
                    PageMain.setStatus(10);
                    break;
                case 2:
                    RoleManager.prostatus = 22;
                    PageMain.setStatus(10);
                    init();
                    setCurCity(RoleManager.city_sel);
                    setMainMenuPanel(4);
                    break;
                case 3:
                    City_ID = curcity;
                    valneRen.data.City.getIdx(curcity);
                    Expedition.initGarrisonCityInfoData(City_ID, valneRen.data.City.getNames(City_ID), (byte) valneRen.data.City.getType(City_ID), (byte) valneRen.data.City.getTraitType(City_ID),
                            (byte) valneRen.data.City.getTraitEffect(City_ID), (short) valneRen.data.City.getCoordinateXs(City_ID), (short) valneRen.data.City.getCoordinateYs(City_ID),
                            (short) valneRen.data.City.getfiefNumsMax(City_ID), (short) valneRen.data.City.getfiefNums(City_ID), Country.getName(),
                            Country.getFlagTitle(), valneRen.data.City.getCityOwners(City_ID), (short) valneRen.data.City.getCityOwnerLevel(City_ID),
                            valneRen.data.City.getgarrisonNums(City_ID), valneRen.data.City.getgarrisonNumsMaxs(City_ID), valneRen.data.City.getDefences(City_ID)[0],
                            valneRen.data.City.getTraffics(City_ID)[0]);//初始县市数据
                    UIHandler.isDrawAlph = true;
                    Expedition.initGarrisonInfo();
                    Expedition.statusGarrison = 2;
                    break;
            }
        } else {    //查看其他城池的信息
            // The field order here must match the server's byte layout exactly. Turret counts come
            // between defence and fief, and the garrison counts are shorts, unlike the cached
            // path.
            if (CityManager.reqCityInfoType == 1) {
                UtilAPI.setIsTip(false);        //点击城市后的返回的信息
                City_ID = BaseIO.readLong(in);                    //城池ID
                City_Scale = BaseIO.readByte(in);                //城池规模
                City_Name = BaseIO.readUTF(in);                //城池名字
                City_x = BaseIO.readShort(in);                //城池X
                City_y = BaseIO.readShort(in);                //城池Y
                City_rate = BaseIO.readByte(in);                //税率
                City_talentType = BaseIO.readByte(in);            //城池天赋类型
                City_talentVal = BaseIO.readByte(in);            //城池天赋加成值
                City_traffic = BaseIO.readInt(in);                            //城池民情
                City_trafficMax = BaseIO.readInt(in);                    //城池民情上限
                City_defend = BaseIO.readInt(in);                            //城池屯卫
                City_defendMax = BaseIO.readInt(in);                    //城池屯卫上限
                City_turretNum = BaseIO.readInt(in);
                City_turretMax = BaseIO.readInt(in);
                City_fiefNum = BaseIO.readInt(in);                        //城池封地数
                City_fiefMax = BaseIO.readInt(in);                //城池封地最大值
                City_garrisonNum = BaseIO.readShort(in);                //城池屯驻武将数
                City_garrisonMax = BaseIO.readShort(in);                    //城池屯驻武将最大数
                City_king = BaseIO.readUTF(in);                    //城池封主名字
                City_kinglevel = BaseIO.readByte(in);                    //城池封主爵位
                City_country = BaseIO.readUTF(in);                        //所属国名
                City_flag = BaseIO.readUTF(in);//国家类型
                City_totemId = BaseIO.readShort(in);
                City_toTemLeftTime = BaseIO.readLong(in);
                initCity();
                setCityIsShow(1);
            }
        }
        // Always reset at the end, so a later reply without a matching request falls to no case.
        CityManager.reqCityInfoType = -1;
    }

    static int RepairWallLabel_idx;

}
