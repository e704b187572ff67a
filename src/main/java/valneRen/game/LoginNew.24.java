package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.GameDef;
import valneRen.conn.PacketBuffer;
import valneRen.conn.PacketType;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class LoginNew {
    static int lableIdx;
    static int target_Idx;
    static int headSelect;
    public static int curPlayerIdx;
    static String serviceList;
    static long selectCountryId;
    static boolean isDrawAlph;
    static int[] LableTabIndex;
    public static byte STATUS;
    static byte Cstatus;
    static int ChooseServiceMainIdx;
    static String RoleName;
    static String[][] targetKey;
    static String[][] targetId;
    static String[][] targetName;
    static String[][] targetURL;
    static String[][] resourceURL;
    static String[][][] resPaths;
    static byte[][] targetStatus;
    static String[][] clientUpdateURL;
    static int[][] miniClientVersion;
    static int[][] lastClientVersion;
    public static String partition_choosed_key; // 原始key
    public static String partition_choosed_id; // 原始id
    public static String partition_choosed_name; // 选中分区名字
    public static int partition_choosed_Itmelist; // 选中ItemList,第几列
    public static int partition_choosed_Tab; // 归属Tab id
    public static int partition_choosed_MainIdx; // partition_choosed_Tab,在主界面中的tab坐标
    public static int partition_choosed_Version; // 启动版本
    public static int partition_choosed_lastVersion; // 最新版本
    public static String partition_choosed_url; // 所属URL
    public static String partition_choosed_resourceUrl; // 所属资源URL
    public static String[] partition_choosed_path; // 所属资源的路径
    public static int partition_choosed_state; // 登陆服务器时的状态
    public static String partition_choosed_clientUrl; // 客户端下载path
    static long tempRoleId; //临时记录角色Id
    static int exchangeCountryGoldNeed;
    static boolean isRecentRegedit;
    static short[] country_tech;
    static short[] country_cityNum;
    static long[] country_minsheng;
    static long[] country_battle;
    static int[] country_memNum;
    static int[] country_rank;
    public static long lastLoginTime;
    static String[] country_name, country_flag, country_king, country_declaration, country_scale;
    public static long[] chooseRole_ID;
    public static byte[] chooseRole_LV;
    public static short[] chooseRole_Head;
    public static String[] chooseRole_Name;
    public static String[] chooseRole_CountryFlag;
    public static String[] chooseRole_CountryName;
    static String[] CountryAll;
    static int[] country_rate;
    static String tempName;
    static String lastLoginService;


    /**
     * Fills one country slot from a reply. The arrays are sized once by LableTabIndex.length on
     * first call and reused after, so CountryAll must not be longer than that.
     */
    public static void reqCountryInfoResult(String result, int type) {
        if (country_name == null) {
            country_name = new String[LableTabIndex.length];
            country_flag = new String[LableTabIndex.length];
            country_king = new String[LableTabIndex.length];
            country_declaration = new String[LableTabIndex.length];
            country_scale = new String[LableTabIndex.length];
            country_rate = new int[LableTabIndex.length];
            country_rank = new int[LableTabIndex.length];
            country_tech = new short[LableTabIndex.length];
            country_cityNum = new short[LableTabIndex.length];
            country_memNum = new int[LableTabIndex.length];
            country_battle = new long[LableTabIndex.length];
            country_minsheng = new long[LableTabIndex.length];
        }
        String name = BaseIO.readUTF(result);
        String flag = BaseIO.readUTF(result);
        // The slot is chosen by matching the flag against CountryAll; an unknown flag falls back
        // to slot 0 and overwrites it.
        int idx = 0;
        for (int i = 0; i < CountryAll.length; i++) {
            if (CountryAll[i].equals(flag)) {
                idx = i;
                break;
            }
        }
        country_name[idx] = name;
        country_flag[idx] = flag;
        country_king[idx] = BaseIO.readUTF(result);
        country_declaration[idx] = BaseIO.readUTF(result);
        country_scale[idx] = BaseIO.readUTF(result);
        country_rate[idx] = BaseIO.readInt(result);
        country_rank[idx] = BaseIO.readInt(result);
        country_tech[idx] = BaseIO.readShort(result);
        country_cityNum[idx] = BaseIO.readShort(result);
        country_memNum[idx] = BaseIO.readInt(result);
        country_battle[idx] = BaseIO.readLong(result);
        country_minsheng[idx] = BaseIO.readLong(result);
        // The gold cost is shared, not per country, so the last reply wins.
        exchangeCountryGoldNeed = BaseIO.readInt(result);
        // A trailing long is read only to keep the stream position in step; its value is not kept.
        BaseIO.readLong(result);
        // Type 0 loads silently; any other type shows the loaded tip.
        if (type != 0) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(590, "di_提示国家加载", null));
        }
    }

    /**
     * Clears the slot at lableIdx to empty text and zeros, keeping the arrays allocated; they must
     * already exist.
     */
    static void CountryDestroy() {
        country_name[lableIdx] = "";
        country_flag[lableIdx] = "";
        country_king[lableIdx] = "";
        country_declaration[lableIdx] = "";
        country_scale[lableIdx] = "";
        country_rate[lableIdx] = 0;
        country_rank[lableIdx] = 0;
        country_tech[lableIdx] = 0;
        country_cityNum[lableIdx] = 0;
        country_memNum[lableIdx] = 0;
        country_battle[lableIdx] = 0;
        country_minsheng[lableIdx] = 0;
    }

    /**
     * Head indexes 0 to 3 count as male (1) and higher ones as female (0); e.g. headSelect 5 sends
     * isMale 0.
     */
    static void createPlayer() {
        int isMale = headSelect > 3 ? 0 : 1;
        PacketBuffer.addSendPacket((short) 4102, PacketType.getCharactorCreateData(RoleName, (byte) isMale, headSelect));
    }

    /**
     * Reply to 4102. Only code 0 moves on, by sending the country choice; codes 1 to 4 show fixed
     * tips and any other code shows the server text.
     */
    public static void invokeCreatePlayerResult(byte[] result) {
        BaseIO.openDis(result, "createPlayer");
        byte createRes = BaseIO.readByte("createPlayer");
        String createErrorMessage = BaseIO.readUTF("createPlayer");
        if (createRes == 0) {
            //创建成功发送协议登陆国家
            UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(2075, "di_登录国家", null), (byte) 0);
            chooseCountry();
        } else if (createRes == 1) {
            UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1496, "di_提示创败名不", null), (byte) 0);
        } else if (createRes == 2) {
            UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1497, "di_提示创败已在", null), (byte) 0);
        } else if (createRes == 3) {
            UtilAPI.initNewComTip((byte) 0, "角色数已达上限", (byte) 0);
        } else if (createRes == 4) {
            UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1499, "di_提示创败未知", null), (byte) 0);
        } else {  //errorMsg
            UtilAPI.initNewComTip((byte) 0, createErrorMessage, (byte) 0);
        }
        // The named stream must be closed on every branch, so this stays after the whole if-chain.
        BaseIO.closeDis("createPlayer");
    }


    static void chooseCountry() {
        PacketBuffer.addSendPacket((short) 4107, getCountryChooseData(selectCountryId));
    }

    /**
     * Same gender rule as createPlayer, but 4103 creates the role and joins the country in one
     * request.
     */
    static void reqCreateRoleJoinCountry() {
        int isMale = headSelect > 3 ? 0 : 1;
        PacketBuffer.addSendPacket((short) 4103, getCreateRoleChooseCountryData(RoleName, (byte) isMale, headSelect, selectCountryId));
    }

    public static void reqCreateRoleJoinCountryResult(String result) {
        UtilAPI.setIsTip(false);
        byte reqCreateRoleJoinCountryRes = BaseIO.readByte(result);
        String reqCreateRoleJoinCountryErrorMessage = BaseIO.readUTF(result);
        // On success the forced guide is set to -100 and the game login (4100) is sent at once.
        if (reqCreateRoleJoinCountryRes == 0) {
            ForceGuide.isForceGuiding = -100;
            PacketBuffer.addSendPacket((short) 4100, getGameLoginData());
            UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1606, "di_联网登录游戏", null), (byte) 0);
            if (isRecentRegedit)
                isRecentRegedit = false;
        } else if (reqCreateRoleJoinCountryRes > 0) {
            UtilAPI.initNewComTip((byte) 0, reqCreateRoleJoinCountryErrorMessage, (byte) 0);
        } else if (reqCreateRoleJoinCountryRes < 0) {
            UtilAPI.initNewComTip((byte) 0, reqCreateRoleJoinCountryErrorMessage, (byte) 0);
            UtilAPI.setIsTip(false);
            isDrawAlph = true;
            Cstatus = 5;
        }
    }


    /**
     * Payload is just the 8-byte country id.
     */
    public static byte[] getCountryChooseData(long selectCountryId) {
        BaseIO.openDos("data");
        BaseIO.writeLong("data", selectCountryId);
        byte[] data = BaseIO.dos2DataArray("data");
        BaseIO.closeDos("data");
        return data;
    }

    /**
     * Field order UTF name, gender byte, head byte, country long must match the 4103 reader; model
     * is cut to one byte, so heads above 127 wrap.
     */
    public static byte[] getCreateRoleChooseCountryData(String paramString, byte paramByte, int model, long selectCountryId) {
        BaseIO.openDos("data");
        BaseIO.writeUTF("data", paramString);
        BaseIO.writeByte("data", paramByte);
        BaseIO.writeByte("data", (byte) model);
        BaseIO.writeLong("data", selectCountryId);
        byte[] data = BaseIO.dos2DataArray("data");
        BaseIO.closeDos("data");
        return data;
    }

    /**
     * Reply to 4107; only 0 goes on to the game login, every other code shows the server text.
     */
    public static void invokeChooseCountryResult(String result) {
        UtilAPI.setIsTip(false);
        byte reqChooseCountryRes = BaseIO.readByte(result);
        String reqChooseCountryErrorMessage = BaseIO.readUTF(result);
        if (reqChooseCountryRes == 0) {
            PacketBuffer.addSendPacket((short) 4100, getGameLoginData());
            UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1614, "di_联网登录中", null), (byte) 0);
        } else {
            UtilAPI.initNewComTip((byte) 0, reqChooseCountryErrorMessage, (byte) 0);
        }
    }

    /**
     * The three strings are written in this order as the 4099 payload.
     */
    public static void reqLoginBaseinfo(String config, String clientVersion, String patchVersion) {
        BaseIO.openDos("loginBaseinfo");
        BaseIO.writeUTF("loginBaseinfo", config);
        BaseIO.writeUTF("loginBaseinfo", clientVersion);
        BaseIO.writeUTF("loginBaseinfo", patchVersion);
        byte[] reqLoginBaseinfoData = BaseIO.dos2DataArray("loginBaseinfo");
        BaseIO.closeDos("loginBaseinfo");
        PacketBuffer.addSendPacket((short) 4099, reqLoginBaseinfoData);
    }


    /**
     * Reads the reply to the 4099 request. Field order is fixed: result byte, error text and
     * session id always come first; role list only when result is 0; cost and country text only
     * when result is 100. Any change must match the sender.
     */
    public static void respLoginBaseinfo(String result) {
        UtilAPI.isTip = false;
        byte loginBaseinfoRes = BaseIO.readByte(result);
        String loginBaseinfoErrorMessage = BaseIO.readUTF(result);
        PacketBuffer.setsessionID(BaseIO.readLong(result));
        long needMoney = 0;
        String chooseCon = "";
        // The role arrays are rebuilt here from playerCount, so a count of 0 leaves them empty and
        // the later index by curPlayerIdx would fail.
        if (loginBaseinfoRes == 0) {
            lastLoginTime = BaseIO.readLong(result);
            curPlayerIdx = BaseIO.readInt(result);
            int playerCount = BaseIO.readInt(result);
            chooseRole_ID = new long[playerCount];
            chooseRole_Head = new short[playerCount];
            chooseRole_Name = new String[playerCount];
            chooseRole_LV = new byte[playerCount];
            chooseRole_CountryName = new String[playerCount];
            chooseRole_CountryFlag = new String[playerCount];
            for (int i = 0; i < playerCount; i++) {
                chooseRole_ID[i] = BaseIO.readLong(result);
                chooseRole_Head[i] = BaseIO.readShort(result);
                chooseRole_Name[i] = BaseIO.readUTF(result);
                chooseRole_LV[i] = BaseIO.readByte(result);
                chooseRole_CountryName[i] = BaseIO.readUTF(result);
                chooseRole_CountryFlag[i] = BaseIO.readUTF(result);
            }
        } else if (loginBaseinfoRes == 100) {
            needMoney = BaseIO.readLong(result);
            chooseCon = BaseIO.readUTF(result);
        }

        // When the base-info export flag is 1, the partition shown in the list is re-applied
        // before the status branch below, so the choosed fields and HTTP channels reflect the
        // current selection.
        if (getReqBaseInfoExport() == 1) {
            if (ChooseServiceMainIdx == 2) {
                // Tab 2 holds a single recent entry, so only row [0][0] is used and it is guarded
                // against a null or empty row.
                if (targetKey != null && targetKey[0] != null && targetKey[0].length >= 1) {
                    setAutoPartition(targetKey[0][0], targetId[0][0], targetName[0][0], 0, target_Idx, ChooseServiceMainIdx, miniClientVersion[0][0], lastClientVersion[0][0], targetURL[0][0], resourceURL[0][0], resPaths[0][0], targetStatus[0][0], clientUpdateURL[0][0]);
                    setLoginChooseSer(targetName[0][0], ItemList.getSelectIdx(serviceList), target_Idx, ChooseServiceMainIdx);
                }
            } else if (ChooseServiceMainIdx == 0 || ChooseServiceMainIdx == 1) {
                // Tabs 0 and 1 index by the list's current selection; targetKey and the parallel
                // arrays must have a row at target_Idx with at least sellectrIdx+1 entries.
                int sellectrIdx = ItemList.getSelectIdx(serviceList);
                setAutoPartition(targetKey[target_Idx][sellectrIdx], targetId[target_Idx][sellectrIdx], targetName[target_Idx][sellectrIdx], sellectrIdx, target_Idx, ChooseServiceMainIdx, miniClientVersion[target_Idx][sellectrIdx], lastClientVersion[target_Idx][sellectrIdx], targetURL[target_Idx][sellectrIdx], resourceURL[target_Idx][sellectrIdx], resPaths[target_Idx][sellectrIdx], targetStatus[target_Idx][sellectrIdx], clientUpdateURL[target_Idx][sellectrIdx]);
                setLoginChooseSer(targetName[target_Idx][ItemList.getSelectIdx(serviceList)], ItemList.getSelectIdx(serviceList), target_Idx, ChooseServiceMainIdx);
            }

        }

        // curPlayerIdx comes from the server and indexes every chooseRole array; it must be below
        // playerCount.
        if (loginBaseinfoRes == 0) {
            tempName = chooseRole_Name[curPlayerIdx];
            tempRoleId = chooseRole_ID[curPlayerIdx];
            initRoleData(lastLoginTime, chooseRole_ID[curPlayerIdx], chooseRole_Head[curPlayerIdx], lastLoginService, chooseRole_Name[curPlayerIdx], chooseRole_LV[curPlayerIdx], chooseRole_CountryName[curPlayerIdx], partition_choosed_name);
            STATUS = 4;
            initLoginMain();
        }
        // create player
        else if (loginBaseinfoRes == 100) {
            //maintenance
            if (partition_choosed_state >= 0 && partition_choosed_state < 3) {
                if (partition_choosed_state == 0)
                    UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1637, "re_提示已统一", new String[][]{{"服务名", partition_choosed_name}}), (byte) 0);
                else if (partition_choosed_state == 1)
                    UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1635, "re_提示正维护", new String[][]{{"服务名", partition_choosed_name}}), (byte) 0);
                else if (partition_choosed_state == 2)
                    UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1636, "re_提示已人满", new String[][]{{"服务名", partition_choosed_name}}), (byte) 0);
                initServiceMain();
                setServiceExport((byte) 3);
                STATUS = 5;
            } else {
                STATUS = 3;
                initCreateRoleMain();
                ServiceReSet();
                setCreateRoleChooseSer(partition_choosed_name, partition_choosed_Itmelist, partition_choosed_Tab, partition_choosed_MainIdx);
                setCreateRoleChooseCoun(chooseCon, needMoney);
                autoCombinRole();
            }
        } else if (loginBaseinfoRes == 6) {
            // active account
            STATUS = 8;
            initActivityAccount();
        } else if (loginBaseinfoRes == 7) {
            initServiceMain();
            setServiceExport((byte) 3);
            STATUS = 5;
        } else {
            initServiceMain();
            setServiceExport((byte) 3);
            STATUS = 5;
            UtilAPI.initNewComTip((byte) 0, loginBaseinfoRes == -104 ? SentenceExtraction.getSentenceByTitle(1638, "di_提示版本不配", null) : loginBaseinfoErrorMessage, (byte) 0);
        }
    }


    /**
     * Picks a partition in priority order: the first entry of tab 0, then the first tab-1 entry
     * with state 3 or 4, then the same in tab 2. Returns 0 when one is set and -1 when none fits
     * or the list is empty.
     */
    public static int outoChoosePartition() {
        if (targetId == null) {
            return -1;
        }
        if (targetId[0] != null) {
            if (targetId[0].length > 0 && targetId[0][0] != null) {
                setAutoPartition(targetKey[0][0], targetId[0][0], targetName[0][0], 0, 0, 2, miniClientVersion[0][0], lastClientVersion[0][0], targetURL[0][0], resourceURL[0][0], resPaths[0][0], targetStatus[0][0], clientUpdateURL[0][0]);
                // Only the tab-0 choice is stored as the last login service.
                lastLoginService = partition_choosed_name;
                return 0;
            }
        }
        if (targetId[1] != null) {
            for (int i = 0; i < targetId[1].length; i++) {
                if (targetId[1][i] != null) {
                    if (targetStatus[1][i] == 3 || targetStatus[1][i] == 4) {
                        setAutoPartition(targetKey[1][i], targetId[1][i], targetName[1][i], i, 1, 0, miniClientVersion[1][i], lastClientVersion[1][i], targetURL[1][i], resourceURL[1][i], resPaths[1][i], targetStatus[1][i], clientUpdateURL[1][i]);
                        return 0;
                    }
                }
            }
        }
        if (targetId[2] != null) {
            for (int i = 0; i < targetId[2].length; i++) {
                if (targetId[2][i] != null) {
                    if (targetStatus[2][i] == 3 || targetStatus[2][i] == 4) {
                        setAutoPartition(targetKey[2][i], targetId[2][i], targetName[2][i], i, 2, 0, miniClientVersion[2][i], lastClientVersion[2][i], targetURL[2][i], resourceURL[2][i], resPaths[2][i], targetStatus[2][i], clientUpdateURL[2][i]);
                        return 0;
                    }
                }
            }
        }
        return -1;
    }


    /**
     * Stores the chosen partition and points the game, resource URLs and HTTP version at it; this
     * must run before any request to that partition.
     */
    public static void setAutoPartition(String key, String id, String name, int itemlist, int tab, int mainIdx, int version, int lastVersion, String url, String resourceUrl, String[] path, int state, String clientUrl) {
        partition_choosed_key = key;
        partition_choosed_id = id;
        partition_choosed_name = name;
        partition_choosed_Itmelist = itemlist;
        partition_choosed_Tab = tab;
        partition_choosed_MainIdx = mainIdx;
        partition_choosed_Version = version;
        partition_choosed_lastVersion = lastVersion;
        partition_choosed_url = url;
        partition_choosed_resourceUrl = resourceUrl;
        partition_choosed_path = path;
        partition_choosed_state = state;
        partition_choosed_clientUrl = clientUrl;
        GameDef.setGameHttpUrl(partition_choosed_url);
        GameDef.setResourceHttpUrl(partition_choosed_resourceUrl);
        GameDef.setHttpVersion(partition_choosed_lastVersion);

        // The dynamic script path is set only when path has a third entry; path[0] is read
        // unconditionally, so path must have at least one entry.
        if (path.length >= 3)
            GameManager.updateDynamicsPath = path[2] + "HDScript/";
        // Resource channel buffer is 1024 * 5 = 5120 bytes.
        BaseRes.addHttpResChannel(GameDef.getResourceHttpUrl(), path[0], 1024 * 5);
        BaseRes.setResBufSize(GameManager.MEMORY[GameManager.getGameSet(12)]);
    }

    /******************************************** 登陆背景 *********************************************/
    public static final short[] Bak_FOREGROUNDS;
    public static final short[] Bak_BACKGROUNDS;

    /**
     * Each isResExist call is used for its side effect on the resources needed by the login
     * background; the return values are ignored.
     */
    static void loadedLoginBacRes1() {
        BaseRes.isResExist(5524);
        BaseRes.isResExist(5523);
        BaseRes.isResExist(5660);
        for (int i = 0; i < Bak_FOREGROUNDS.length; i++) {
            BaseRes.isResExist(Bak_FOREGROUNDS[i]);
        }
        for (int i = 0; i < Bak_BACKGROUNDS.length; i++) {
            BaseRes.isResExist(Bak_BACKGROUNDS[i]);
        }
        BaseRes.isResExist(5665);
        BaseRes.isResExist(5666);
        BaseRes.isResExist(5667);
        BaseRes.isResExist(5669);
    }

    /**
     * Builds and draws the background, then fills the whole screen in the system font colour after
     * it.
     */
    static void loadedLoginBacRes2() {
        initLoginBak();
        drawLoginBak();
        BasePaint.setColor(UIHandler.SysFontColor[0]);
        BasePaint.fillRect(0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
    }
}
