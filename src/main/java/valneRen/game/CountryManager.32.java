package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/**
 * 国家管理类
 */
public class CountryManager {

    /** 当前选中的tab标签 */
    static byte tabarmy_labelidx = 0;
    /** 国家名称 */
    static String[] Countrylist_name;
    /** 国家图腾 */
    static String[] Countrylist_title;
    /** 国王名称 */
    static String[] Countrylist_kingname;
    /** 国家id */
    static long[] Countrylist_id;
    /** 城池数量 */
    static short[] Countrylist_citynum;
    /** 国家两个列表的页数信息(0是最大页码，1是当前页码) */
    static short[][] page_Alliance;
    /** 国家名称 */
    static String[][] alliance_CountryNames;
    /** 国家id */
    static long[][] alliance_CountryId;
    /** 国家图腾 */
    static String[][] alliance_CountryFlags;
    /** 国王名称 */
    static String[][] alliance_KingNames;
    /** 城池数量 */
    static short[][] alliance_CityNums;
    /** 国王等级 */
    static byte[][] alliance_KingLevel;
    /** 同盟申请列表 */
    static String[][] allianceReq_CountryNames;
    /** 同盟申请图腾 */
    static String[][] allianceReq_CountryFlags;

    static long[][] allianceReq_Time;

    static long ally_TempTime;

    /** 国家同盟操作状态 */
    static byte allyStatus;
    /** 同盟申请子标签类型 */
    static byte allyapply_labelidx = 0;
    /** 国家更改信息子标签类型 */
    static byte changeInfo_lableidx = 0;
    /** 国家更改信息页数 */
    static short changeInfo_page;
    static short changeInfo_pagemax;
    /** 中立国家列表回调的处理方式 */
    public static byte normalCountrySta;
    static boolean[] req_allyapply;
    static int FontH;
    static int status;
    static boolean isReqNative;
    static boolean isReqAllArmy;
    static boolean isReqPointArmy;
    static boolean isReqChangeCountry;
    static boolean isReqCreateCountry;

    /** 国家同盟整体列表处理 */
    static void flushAllianceCountryList(int type, String data) {
        // Both list types share one lazy allocation; index 0 holds the alliance list and index 1
        // the neutral-country list.
        if (page_Alliance == null) {
            page_Alliance = new short[2][2];
            alliance_CountryNames = new String[2][];
            alliance_CountryId = new long[2][];
            alliance_CountryFlags = new String[2][];
            alliance_KingNames = new String[2][];
            alliance_CityNums = new short[2][];
            alliance_KingLevel = new byte[2][];
        }
        page_Alliance[type][0] = BaseIO.readShort(data);
        page_Alliance[type][1] = BaseIO.readShort(data);
        // The count is a signed byte, so a value above 127 becomes negative and the array
        // allocation fails.
        byte size = BaseIO.readByte(data);
        alliance_CountryNames[type] = new String[size];
        alliance_CountryId[type] = new long[size];
        alliance_CountryFlags[type] = new String[size];
        alliance_KingNames[type] = new String[size];
        alliance_CityNums[type] = new short[size];
        alliance_KingLevel[type] = new byte[size];
        for (int i = 0; i < size; i++) {
            byte b = BaseIO.readByte(data);
            // A nonzero marker means an empty slot; it carries no fields, so placeholders keep the
            // row count equal to size while id -1 marks it as empty.
            if (b == 0) {
                alliance_CountryId[type][i] = BaseIO.readLong(data);
                alliance_CountryNames[type][i] = BaseIO.readUTF(data);
                alliance_CountryFlags[type][i] = BaseIO.readUTF(data);
                alliance_KingNames[type][i] = BaseIO.readUTF(data);
                alliance_KingLevel[type][i] = BaseIO.readByte(data);
                alliance_CityNums[type][i] = BaseIO.readShort(data);
            } else {
                alliance_CountryId[type][i] = -1;
                alliance_CountryNames[type][i] = "";
                alliance_CountryFlags[type][i] = "";
                alliance_KingNames[type][i] = "";
                alliance_KingLevel[type][i] = 0;
                alliance_CityNums[type][i] = 0;
            }
        }
        // Only the alliance list refreshes its tab here; the neutral list is handled by the caller
        // through normalCountrySta.
        if (type == 0) {
            initTabAlly();
        }
    }

    /** 请求国家同盟列表 */
    static void reqCountryAlliance(int page) {
        BaseIO.openDos("reqCountryAlliance");
        BaseIO.writeByte("reqCountryAlliance", (byte) page);
        byte[] packet = BaseIO.dos2DataArray("reqCountryAlliance");
        BaseIO.closeDos("reqCountryAlliance");
        PacketBuffer.addSendPacket((short) 5156, packet);
    }

    /** 请求国家同盟列表回调 */
    public static void reqCountryAllianceResult(String data) {
        flushAllianceCountryList(0, data);
    }

    /** 请求中立国家列表 */
    static void reqNormalCountry(int page, int type) {
        BaseIO.openDos("reqNormalCountry");
        BaseIO.writeShort("reqNormalCountry",(short) page);
        BaseIO.writeByte("reqNormalCountry",(byte) type);
        byte[] packet = BaseIO.dos2DataArray("reqNormalCountry");
        BaseIO.closeDos("reqNormalCountry");
        PacketBuffer.addSendPacket((short) 5158, packet);
    }

    /** 设置中立国家列表回调的处理方式 0添加同盟 1更改国家信息 */
    static void setReqNormalCountrySTA(int sta) {
        normalCountrySta = (byte) sta;
    }

    /** 请求中立国家列表的回调 */
    public static void reqNormalCountryResult(String data) {
        // The leading byte is the list type and must be consumed before the shared list parser
        // reads the page header; type 0 refreshes the change-country list and type 2 the
        // create-country list.
        byte type = BaseIO.readByte(data);
        flushAllianceCountryList(1, data);
        UtilAPI.setIsTip(false);
        switch (normalCountrySta) {
            case 0:
                initAllyAdd();
                allyStatus = 0;
                status = 5;
                UIHandler.isDrawAlph = true;
                break;
            case 1:
                // The shared country list is only copied when the reply matches the open sub-tab,
                // label 0 with type 0 or label 1 with type 2; the request flag below is cleared
                // either way.
                if ((changeInfo_lableidx == 0 && type == 0) || (changeInfo_lableidx == 1 && type == 2)) {
                    changeInfo_page = page_Alliance[1][1];
                    changeInfo_pagemax = page_Alliance[1][0];
                    Countrylist_id = alliance_CountryId[1];
                    Countrylist_name = alliance_CountryNames[1];

                    Countrylist_title = alliance_CountryFlags[1];
                    Countrylist_citynum = alliance_CityNums[1];
                    Countrylist_kingname = alliance_KingNames[1];
                    resetChangeInfoItem();
                }
                if (type == 0) {
                    isReqChangeCountry = false;
                } else if (type == 2) {
                    isReqCreateCountry = false;
                }
                break;
        }
    }

    static void destroyallianceReq() {
        allianceReq_CountryNames = allianceReq_CountryFlags = null;
        allianceReq_Time = null;
    }

    /** 同盟申请设定 */
    static void flushAllianceReqCountryList(int type, String data) {
        if (allianceReq_CountryNames == null) {
            allianceReq_CountryNames = new String[2][];
            allianceReq_CountryFlags = new String[2][];
            allianceReq_Time = new long[2][];
        }
        byte size = BaseIO.readByte(data);
        allianceReq_CountryNames[type] = new String[size];
        allianceReq_CountryFlags[type] = new String[size];
        allianceReq_Time[type] = new long[size];
        for (int i = 0; i < size; i++) {
            byte b = BaseIO.readByte(data);
            // Nonzero marks an empty row, shown with a placeholder sentence and time 0. The third
            // string of a filled row is read and discarded to keep the stream aligned.
            if (b == 0) {
                allianceReq_CountryNames[type][i] = BaseIO.readUTF(data);
                allianceReq_CountryFlags[type][i] = BaseIO.readUTF(data);
                BaseIO.readUTF(data);
                allianceReq_Time[type][i] = BaseIO.readLong(data);
            } else {
                allianceReq_CountryNames[type][i] = SentenceExtraction.getSentenceByTitle(2043, "di_标题无",
                        (String[][]) null);
                allianceReq_CountryFlags[type][i] = SentenceExtraction.getSentenceByTitle(2043, "di_标题无",
                        (String[][]) null);
                allianceReq_Time[type][i] = 0;
            }
        }
        // The visible item list is rebuilt only when the reply matches the open sub-tab, so a late
        // reply for the other tab updates its data without touching the screen.
        if (type == allyapply_labelidx) {
            ItemList.delAllItem("allyapply");
            for (int i = 0; i < allianceReq_CountryNames[type].length; i++) {
                ItemList.addItem("allyapply", 60);
            }
            ItemList.setFocus("allyapply", 0);
        }
        // Clearing this flag marks the request for this tab as answered; req_allyapply must
        // already hold at least two entries, since it is indexed by type here.
        req_allyapply[type] = false;

    }

    /** 请求同盟申请列表 */
    static void reqCountryAllianceReqList(int type, int page) {
        BaseIO.openDos("reqNormalCountry");
        BaseIO.writeByte("reqNormalCountry",(byte) type);
        BaseIO.writeShort("reqNormalCountry",(short) page);
        byte[] packet = BaseIO.dos2DataArray("reqNormalCountry");
        BaseIO.closeDos("reqNormalCountry");
        PacketBuffer.addSendPacket((short) 5162, packet);
    }

    /**
     * The first byte picks which request list, 0 or 1, is refreshed.
     */
    public static void reqCountryAllianceReqListResult(String data) {
        flushAllianceReqCountryList(BaseIO.readByte(data), data);
        UtilAPI.setIsTip(false);
    }

    /** 脱盟 同盟 断交 */
    static void reqCountryRelationCtrl(int type, String name, int countryId) {
        BaseIO.openDos("reqNormalCountry");
        BaseIO.writeByte("reqNormalCountry",(byte) type);
        BaseIO.writeUTF("reqNormalCountry",name);
        // The country id is sent as a short, so values above 32767 are truncated.
        BaseIO.writeShort("reqNormalCountry",(short) countryId);
        byte[] packet = BaseIO.dos2DataArray("reqNormalCountry");
        BaseIO.closeDos("reqNormalCountry");
        PacketBuffer.addSendPacket((short) 5160, packet);
    }

    public static void reqCountryRelationCtrlResult(String data) {
        // The result code comes first and the list type second; both must be read before any list
        // data.
        byte command = BaseIO.readByte(data);
        byte type = BaseIO.readByte(data);
        switch (type) {
            case 0:
                flushAllianceReqCountryList(0, data);
                break;
            case 1:
                flushAllianceReqCountryList(1, data);
                break;
            case 2:
                flushAllianceCountryList(0, data);
                break;
            default:
                break;
        }
        // This long follows the list payload, so it is only read correctly when the type branch
        // above consumed exactly the list for that type; a type outside 0 to 2 leaves the list
        // data unread.
        ally_TempTime = BaseIO.readLong(data);
        String info = "";
        if (command == 0) {// 成功
            info = SentenceExtraction.getSentenceByTitle(574, "di_提示操作成功", (String[][]) null);
        } else if (command == -1) {
            info = SentenceExtraction.getSentenceByTitle(543, "di_提示国家不在", (String[][]) null);
        } else if (command == -2) {
            info = SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", (String[][]) null);
        } else if (command == -3) {
            info = SentenceExtraction.getSentenceByTitle(575, "di_提示ID无效", (String[][]) null);
        } else if (command == -4) {
            info = SentenceExtraction.getSentenceByTitle(576, "di_提示目标不在", (String[][]) null);
        } else if (command == -6) {
            info = SentenceExtraction.getSentenceByTitle(577, "di_提示目标国家", (String[][]) null);
        } else if (command == -7) {
            info = SentenceExtraction.getSentenceByTitle(578, "di_提示联盟关系", (String[][]) null);
        } else if (command == -8) {
            info = SentenceExtraction.getSentenceByTitle(579, "di_提示不同联盟", (String[][]) null);
        } else if (command == -9) {
            info = SentenceExtraction.getSentenceByTitle(580, "di_提示不是联盟", (String[][]) null);
        } else if (command == -10) {// 结盟冷却中
            if (ally_TempTime > 0) {
                // The server value is divided by 1000 before formatting, so it arrives in
                // milliseconds, e.g. 90000 becomes 90 seconds.
                info = "当前无法结盟，结盟冷却时间\n" + UtilAPI.secondToClockType(ally_TempTime / 1000);
            } else {
                info = "";
            }
        } else if (command == -11) {
            info = SentenceExtraction.getSentenceByTitle(2305, "di_不能申请结盟", (String[][]) null);
        } else if (command == -12) {
            info = SentenceExtraction.getSentenceByTitle(2306, "di_不能操作结盟", (String[][]) null);
        } else if (command == -5) {// 失败
            info = SentenceExtraction.getSentenceByTitle(558, "di_提示操作失败", (String[][]) null);
        } else {
            info = "";
        }
        UtilAPI.initComTip(info);
    }

    static void destroyCorpList() {
        page_CorpList = null;
        corpId = null;
        corpName = corpCountryFlag = null;
        corpMemNum = coprMemMax = null;
        corpHeadName = null;
        corpHeadSex = corpHeadLevel = null;
    }

    static short[][] page_CorpList;
    static long[][] corpId;
    static String[][] corpName;
    static String[][] corpCountryFlag;
    static short[][] corpMemNum;
    static short[][] coprMemMax;
    static String[][] corpHeadName;
    static byte[][] corpHeadSex;
    static byte[][] corpHeadLevel;

    /** 请求国家军团列表 */
    static void ReqCountryCorpList(int type, int index) {
        BaseIO.openDos("reqNormalCountry");
        BaseIO.writeByte("reqNormalCountry",(byte) type);
        BaseIO.writeShort("reqNormalCountry",(short) index);
        byte[] packet = BaseIO.dos2DataArray("reqNormalCountry");
        BaseIO.closeDos("reqNormalCountry");
        PacketBuffer.addSendPacket((short) 5168, packet);
    }

    public static void ReqCountryCorpListResult(String data) {
        byte regret = BaseIO.readByte(data);
        // Any nonzero result only clears both pending flags, leaving earlier corps data as it was.
        if (regret == 0) {
            // Index 0 holds this country's corps and 1 foreign corps; both are allocated together
            // on first use.
            if (corpId == null) {// 2类  0是本国 1是外国
                page_CorpList = new short[2][2];
                corpId = new long[2][];
                corpName = new String[2][];
                corpCountryFlag = new String[2][];
                corpMemNum = new short[2][];
                coprMemMax = new short[2][];
                corpHeadName = new String[2][];
                corpHeadSex = new byte[2][];
                corpHeadLevel = new byte[2][];
            }
            byte index = BaseIO.readByte(data);
            page_CorpList[index][0] = BaseIO.readShort(data);
            page_CorpList[index][1] = BaseIO.readShort(data);
            byte length = BaseIO.readByte(data);
            corpId[index] = new long[length];
            corpName[index] = new String[length];
            corpCountryFlag[index] = new String[length];
            corpMemNum[index] = new short[length];
            coprMemMax[index] = new short[length];
            corpHeadName[index] = new String[length];
            corpHeadSex[index] = new byte[length];
            corpHeadLevel[index] = new byte[length];
            for (int i = 0; i < length; i++) {
                corpId[index][i] = BaseIO.readLong(data);
                corpName[index][i] = BaseIO.readUTF(data);
                corpCountryFlag[index][i] = BaseIO.readUTF(data);
                corpMemNum[index][i] = BaseIO.readShort(data);
                coprMemMax[index][i] = BaseIO.readShort(data);
                corpHeadName[index][i] = BaseIO.readUTF(data);
                corpHeadSex[index][i] = BaseIO.readByte(data);
                corpHeadLevel[index][i] = BaseIO.readByte(data);
            }
            // The tab is only rebuilt when the reply is for the open tab and the player has no
            // corps, ArmyId -1.
            if (index == tabarmy_labelidx) {
                if (index == 0) {
                    isReqNative = false;
                    if (ArmyId == -1) {
                        initTabArmyNative();
                    }
                } else if (index == 1) {
                    isReqAllArmy = false;
                    if (ArmyId == -1) {
                        initTabArmyForeign();
                    }
                }
            }
        } else {
            isReqNative = false;
            isReqAllArmy = false;
        }
    }

    static void destroyCorpRoleList() {
        page_CorpRoleList = null;
        corpRoleNames = null;
        corpRoleIds = null;
        corpRoleSexs = corpRoleLevel = corpRoleDuty = null;
        corpRoleHonors = null;
        corpRoleFigCredits = null;
    }

    /** 创建军团名称 */
    static void reqCountryCorpCreate(String name) {
        BaseIO.openDos("reqCountryCorpCreate");
        BaseIO.writeUTF("reqCountryCorpCreate",name);
        byte[] packet = BaseIO.dos2DataArray("reqCountryCorpCreate");
        BaseIO.closeDos("reqCountryCorpCreate");
        PacketBuffer.addSendPacket((short) 5170, packet);
    }

    public static void reqCountryCorpCreateResult(String data) {
        String info = "";
        byte result = BaseIO.readByte(data);
        if (result == 0) {
            // This flag is read only to advance past it; the corps info must follow immediately.
            BaseIO.readBoolean(data);// 国库与军团设置权限
            Country.flushCorpInfo(data);
            flushSubHeadInfo(data);
            UtilAPI.setIsTip(false);
            // ArmyId is updated from the refreshed country data before choosing the tab, so the
            // choice reflects the corps just created.
            if ((ArmyId = Country.getCurCountryCorpsId()) == -1) {
                initTabNoArmy();
            } else {
                initTabArmy();
            }
            // Success returns early so no tip is shown; failure codes not listed show an empty
            // tip.
            return;
        } else if (result == -1) {
            info = SentenceExtraction.getSentenceByTitle(581, "di_提示创建失败", (String[][]) null);
        } else if (result == -2) {
            info = SentenceExtraction.getSentenceByTitle(582, "di_提示创建失败1", (String[][]) null);
        } else if (result == -3) {
            info = SentenceExtraction.getSentenceByTitle(583, "di_提示创建失败2", (String[][]) null);
        } else if (result == -4) {
            info = SentenceExtraction.getSentenceByTitle(584, "di_提示创建失败3", (String[][]) null);
        } else if (result == -5) {
            info = SentenceExtraction.getSentenceByTitle(585, "di_提示创建失败4", (String[][]) null);
        } else if (result == -6) {
            info = SentenceExtraction.getSentenceByTitle(586, "di_提示创建失败5", (String[][]) null);
        } else if (result == -7) {
            info = SentenceExtraction.getSentenceByTitle(587, "di_提示创建失败6", (String[][]) null);
        } else if (result == -8) {
            info = SentenceExtraction.getSentenceByTitle(588, "di_提示创建失败7", (String[][]) null);
        }
        UtilAPI.initComTip(info);
    }

    static void reqCountryCorpInfo(long id) {
        BaseIO.openDos("reqCountryCorpInfo");
        BaseIO.writeLong("reqCountryCorpInfo",id);
        byte[] packet = BaseIO.dos2DataArray("reqCountryCorpInfo");
        BaseIO.closeDos("reqCountryCorpInfo");
        PacketBuffer.addSendPacket((short) 5172, packet);
    }

    public static void reqCountryCorpInfoResult(String data) {
        UtilAPI.setIsTip(false);
        byte result = BaseIO.readByte(data);
        if (result == 0) {
            TopListView.isOwn = BaseIO.readBoolean(data);
            // Own corps data goes to the shared Country record; another corps is read field by
            // field into this class, in the exact order the server sends.
            if (TopListView.isOwn) {// 是当前国家军团
                Country.flushCorpInfo(data);
                flushSubHeadInfo(data);
                isReqPointArmy = false;
            } else {// 非当前国家军团
                curCountryCorpsId = BaseIO.readLong(data);// 军团id
                corpsName = BaseIO.readUTF(data);// 军团名称
                corpsLevel = BaseIO.readShort(data);// 军团等级
                countryFlag = BaseIO.readUTF(data);// 国家图腾
                corpsMemNum = BaseIO.readShort(data);// 军团人数
                corpsMemMax = BaseIO.readShort(data);// 军团上限
                corpsFigCredit = BaseIO.readLong(data);// 军团功勋
                corpsCountryRank = BaseIO.readShort(data);// 国家排行
                corpsWorldRank = BaseIO.readShort(data);// 世界排行
                corpEnounce = BaseIO.readUTF(data);// 军团宣言
                corpsHeadName = BaseIO.readUTF(data);// 军团团长
                corpsHeadSex = BaseIO.readByte(data);// 军团团长性别
                corpsHeadLevel = BaseIO.readByte(data);// 军团团长等级
            }
            TopListView.statusTop = 5;
            TopListView.initComArmy();
        } else {
            String message =SentenceExtraction.getSentenceByTitle(589, "di_提示军团不在", (String[][]) null);
            UtilAPI.initComTip(message);
        }
    }

    /* 军团副团成员信息 */
    /** 职位名称 */
    static String[] corpSubHeadNames;
    /** 职位id 如果为-1代表没有成员 */
    static long[] corpSubHeadIds;
    /** 成员性别 */
    static byte[] corpSubHeadSexs;
    /** 成员等级 */
    static byte[] corpSubHeadLevel;
    /** 成员功勋 */
    static long[] corpSubHeadFigCredit;
    /** 成员荣誉 */
    static long[] corpSubHeadHonor;

    static void destroycorpSubHead() {
        corpSubHeadMax = 0;
        corpSubHeadNames = null;
        corpSubHeadIds = null;
        corpSubHeadSexs = corpSubHeadLevel = null;
        corpSubHeadFigCredit = corpSubHeadHonor = null;
    }

    /** 副团成员上限 */
    static int corpSubHeadMax = 0;
    /**
     * 信息处理
     */
    static void flushSubHeadInfo(String data) {
        // The slot limit is sent before the count and may differ from it.
        corpSubHeadMax = BaseIO.readByte(data);
        byte length = BaseIO.readByte(data);
        corpSubHeadNames = new String[length];
        corpSubHeadIds = new long[length];
        corpSubHeadSexs = new byte[length];
        corpSubHeadLevel = new byte[length];
        corpSubHeadFigCredit = new long[length];
        corpSubHeadHonor = new long[length];
        for (int i = 0; i < length; i++) {
            corpSubHeadNames[i] = BaseIO.readUTF(data);
            // An empty name marks a vacant slot that carries no further fields; reading the id and
            // stats anyway would shift every later slot. Vacant slots get id -1.
            if (!corpSubHeadNames[i].equals("")) {
                corpSubHeadIds[i] = BaseIO.readLong(data);
                corpSubHeadSexs[i] = BaseIO.readByte(data);
                corpSubHeadLevel[i] = BaseIO.readByte(data);
                corpSubHeadFigCredit[i] = BaseIO.readLong(data);
                corpSubHeadHonor[i] = BaseIO.readLong(data);
            } else {
                corpSubHeadIds[i] = -1;
            }
        }
        ItemList.delAllItem("point");
        // The list rows follow the slot limit from the server, not the number of entries read, so
        // rows beyond length have no data behind them.
        for (int i = 0; i < corpSubHeadMax; i++) {
            ItemList.addItem("point", FontH + 6);
        }
    }

    /** 军团普通成员信息 */
    static short[][] page_CorpRoleList;
    static String[][] corpRoleNames;
    static long[][] corpRoleIds;
    static byte[][] corpRoleSexs;// 0女1男
    static byte[][] corpRoleLevel;
    /** 头的编号 jobid 方式编号 */
    static byte[][] corpRoleDuty;
    static long[] corpRoleHonors;
    static long[] corpRoleFigCredits;

    /** 军团资料 */
    /** 军团id */
    static long curCountryCorpsId;
    /** 当前军团id，-1表示还没有军团 */
    private static long ArmyId;
    /** 军团名称 */
    static String corpsName;
    /** 军团人数 */
    static short corpsMemNum;
    /** 军团人数上限 */
    static short corpsMemMax;
    /** 军团等级 */
    static int corpsLevel;
    /** 军团团长 */
    static String corpsHeadName;
    /** 团长性别 1男0女 */
    static byte corpsHeadSex;
    /** 团长等级 */
    static byte corpsHeadLevel;
    /** 国家排行 */
    static short corpsCountryRank;
    /** 功勋 */
    static long corpsFigCredit;
    /** 国家图腾 */
    static String countryFlag;
    /** 军团宣言 */
    static String corpEnounce;
    /** 世界排行 */
    static short corpsWorldRank;

}
