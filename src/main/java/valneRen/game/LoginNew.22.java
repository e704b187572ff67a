package valneRen.game;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.GameDef;
import valneRen.conn.PassportConn;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;

/**
 * Login and server-list state for the passport flow. The static arrays are indexed by tab first,
 * then by server within that tab. They are rebuilt by reqLoginResult and partly refilled by
 * reqServerListResult.
 */
public class LoginNew {
    public static byte STATUS;
    public static int annoice_unread;
    public static String accountnew = "";
    public static String passWordnew = "";
    static boolean isRememberPassword = true;
    static String RegeditTipStr;
    static String RegeditSuccess;
    static String regeditPassword;
    static String lastLoginService;
    public static String multi_select_name;
    static String registAcc;
    static String registPwd;
    static byte[] targetTypeStat;
    static String[] targetTypeID;
    static String[] targetTypeName;
    static String[][] targetId;
    static String[][] targetName;
    static String[][] targetKey;
    static String[][] targetURL;
    static String[][] resourceURL;
    static String[][][] resPaths;
    static String[][] clientUpdateURL;
    static byte[][] clientType;
    static int[][] serverVersion;
    static int[][] lastClientVersion;
    static int[][] miniClientVersion;
    public static int partition_choosed_state;
    public static String partition_choosed_name;
    public static String partition_choosed_url;
    static boolean isReqPassport;
    static boolean isRecentRegedit;
    static byte[][] targetStatus;
    static boolean isBingTip;
    static boolean isGuestLogin;
    public static String partition_choosed_key;

    public static void reqLoginResult(String result) {
        String[] keyValues = ExtAPI.split(result, "`");
        // A reply whose first field is a negative number is a failure. A second field, if present,
        // is the server's own message and is shown in place of the stock text.
        if (keyValues[0].startsWith("-") && BaseUtil.intValue(keyValues[0]) < 0) {
            if (keyValues.length < 2) {
                UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1527,
                                "di_提示登陆失败", (String[][]) null), (byte) 0);
            } else {
                UtilAPI.initNewComTip((byte) 0, keyValues[1], (byte) 0);
            }
        } else {
            UtilAPI.setIsTip(false);
            // A successful reply is split into lines. Line 0 holds the passport fields and line 1
            // the announced server types. The lines between them and the last one are servers, and
            // the last line is the unread announcement count. That is why the server count is
            // length - 3 and server lines start at index 2.
            String[] subKeyValues = ExtAPI.split(result, "\n", false);
            String[] passportInfo = ExtAPI.split(subKeyValues[0], "`");
            PassportConn.setCurPassportSessionId(passportInfo[0]);
            PassportConn.setCurPassportUId(passportInfo[1]);
            // An empty third passport field while game setting 13 is 0 raises the binding tip.
            // Otherwise the flag is cleared, so it never carries over from an earlier login.
            if (passportInfo[2].equals("")
                    && GameManager.getGameSet(13) == 0) {
                UtilAPI.setIsTip(true);
                isBingTip = true;
            } else {
                isBingTip = false;
            }
            // When there are more than four fields, the second-to-last one is a notice to show.
            // The length check sits after the index, so the index is taken first.
            if (!passportInfo[passportInfo.length - 2].equals("")
                    && passportInfo.length > 4) {
                UtilAPI.setIsTip(true);
                UtilAPI.initNewComTip((byte) 2,
                        passportInfo[passportInfo.length - 2], (byte) 1);
            }
            BaseUtil.intValue(passportInfo[passportInfo.length - 1]);
            // The token is optional and is only stored when field 6 exists and is not empty.
            if (passportInfo.length > 6 && !passportInfo[6].equals("")) {
                PassportConn.setToken(passportInfo[6]);
            }
            String[] announceServices = new String[0];
            if (!subKeyValues[1].equals("")) {
                announceServices = ExtAPI.split(subKeyValues[1], "`", false);
            }
            // Tabs 0 to 2 are fixed, and announced types follow from index 3. setSeverListSta
            // relies on that offset.
            String[] tabNames = {"最近", "推荐", "全部"};
            // three fixed tabs followed by the announced server types
            int typeCount;
            if (announceServices != null) {
                typeCount = announceServices.length + tabNames.length;
                targetTypeID = new String[typeCount];
                targetTypeName = new String[typeCount];
                targetTypeStat = new byte[typeCount];
                for (int i = 0; i < typeCount; ++i) {
                    if (i < tabNames.length) {
                        // The fixed tabs get IDs "1", "2" and "3" and a status of 0. Announced
                        // types start at -100 until their list is fetched by reqServerList.
                        targetTypeID[i] = new StringBuilder().append(i + 1).toString();
                        targetTypeName[i] = tabNames[i];
                        targetTypeStat[i] = 0;
                    } else {
                        // Each announced type is written as "id:name".
                        String[] index = ExtAPI.split(
                                announceServices[i - tabNames.length], ":");
                        targetTypeID[i] = index[0];
                        targetTypeName[i] = index[1];
                        targetTypeStat[i] = -100;
                    }
                }
            } else {
                typeCount = tabNames.length;
            }
            String[] serverList;
            if (Properties.getClientSpecilAttr() == 1) {
                // only the trial servers are listed
                int count = 0;
                // Servers are counted and then copied so the array is sized exactly. Only lines
                // that contain "体验" are kept.
                for (int i = 0; i < subKeyValues.length - 3; ++i) {
                    if (subKeyValues[i + 2].indexOf("体验") >= 0) {
                        ++count;
                    }
                }
                serverList = new String[count];
                int j = 0;
                for (int i = 0; i < subKeyValues.length - 3; ++i) {
                    if (subKeyValues[i + 2].indexOf("体验") >= 0) {
                        serverList[j] = subKeyValues[i + 2];
                        ++j;
                    }
                }
            } else {
                serverList = new String[subKeyValues.length - 3];
                int i = 0;
                for (; i < serverList.length; ++i) {
                    serverList[i] = subKeyValues[i + 2];
                }
            }
            String[] tmpServerTypeID = new String[serverList.length];
            String[] tmpTargetId = new String[serverList.length];
            String[] tmpTargetKey = new String[serverList.length];
            String[] tmpTargetName = new String[serverList.length];
            String[] tmpTargetURL = new String[serverList.length];
            String[] tmpResServerURL = new String[serverList.length];
            int[] tmpServerVersion = new int[serverList.length];
            int[] tmpClientMiniVersion = new int[serverList.length];
            int[] tmpClientLastVersion = new int[serverList.length];
            byte[] tmpClientType = new byte[serverList.length];
            String[] tmpClientUpdateURL = new String[serverList.length];
            byte[] tmpStatus = new byte[serverList.length];
            int[] targetTypeLength = new int[typeCount];
            for (int i = 0; i < tmpTargetId.length; ++i) {
                // Server line fields, split on backtick, are: 0 type id, 1 id, 2 name, 3 URL, 4
                // resource string, 5 server version, 6 minimum client version, 7 client type, 8
                // update URL, 9 status, 10 latest client version, 11 key.
                String[] str = ExtAPI.split(serverList[i], "`");
                tmpServerTypeID[i] = str[0];
                tmpTargetId[i] = str[1];
                // A server whose type id matches no tab is counted under index 2, the "全部" tab.
                int typeIndex = 2;
                for (int j = 0; j < targetTypeID.length; ++j) {
                    if (targetTypeID[j].equals(tmpServerTypeID[i])) {
                        typeIndex = j;
                        break;
                    }
                }
                targetTypeLength[typeIndex] += 1;
                tmpTargetName[i] = str[2];
                tmpTargetURL[i] = str[3];
                tmpResServerURL[i] = str[4];
                tmpServerVersion[i] = BaseUtil.intValue(str[5]);
                tmpClientMiniVersion[i] = BaseUtil.intValue(str[6]);
                tmpClientType[i] = (byte) BaseUtil.intValue(str[7]);
                tmpClientUpdateURL[i] = str[8];
                tmpStatus[i] = (byte) BaseUtil.intValue(str[9]);
                tmpClientLastVersion[i] = BaseUtil.intValue(str[10]);
                tmpTargetKey[i] = str[11];
            }
            targetId = new String[typeCount][];
            targetKey = new String[typeCount][];
            targetName = new String[typeCount][];
            targetURL = new String[typeCount][];
            targetStatus = new byte[typeCount][];
            miniClientVersion = new int[typeCount][];
            lastClientVersion = new int[typeCount][];
            clientUpdateURL = new String[typeCount][];
            clientType = new byte[typeCount][];
            resourceURL = new String[typeCount][];
            resPaths = new String[typeCount][][];
            serverVersion = new int[typeCount][];
            String curVersion = "/game/" + GameDef.getChannel();
            // This is the second pass. The per-tab counts from the first pass size each inner
            // array, and k fills them in the order the servers were received.
            for (int i = 0; i < typeCount; ++i) {
                targetId[i] = new String[targetTypeLength[i]];
                targetKey[i] = new String[targetTypeLength[i]];
                targetName[i] = new String[targetTypeLength[i]];
                targetURL[i] = new String[targetTypeLength[i]];
                targetStatus[i] = new byte[targetTypeLength[i]];
                miniClientVersion[i] = new int[targetTypeLength[i]];
                lastClientVersion[i] = new int[targetTypeLength[i]];
                clientUpdateURL[i] = new String[targetTypeLength[i]];
                clientType[i] = new byte[targetTypeLength[i]];
                resourceURL[i] = new String[targetTypeLength[i]];
                resPaths[i] = new String[targetTypeLength[i]][];
                serverVersion[i] = new int[targetTypeLength[i]];
                int k = 0;
                for (int j = 0; j < tmpTargetId.length; ++j) {
                    if (tmpServerTypeID[j].equals(targetTypeID[i])) {
                        targetId[i][k] = tmpTargetId[j];
                        targetName[i][k] = tmpTargetName[j];
                        targetURL[i][k] = tmpTargetURL[j];
                        targetStatus[i][k] = tmpStatus[j];
                        miniClientVersion[i][k] = tmpClientMiniVersion[j];
                        lastClientVersion[i][k] = tmpClientLastVersion[j];
                        clientUpdateURL[i][k] = tmpClientUpdateURL[j];
                        clientType[i][k] = tmpClientType[j];
                        // The resource string is split on "Y". Part 0 is the resource URL and the
                        // rest are resource paths. With at least six parts, paths 0 and 1 are
                        // replaced by paths 3 and 4 plus the assets version and "/CL/". For
                        // example, [u,a,b,c,d,e] with version v gives paths [d+v/CL/, e+v/CL/, c,
                        // d, e].
                        String[] rps = ExtAPI.split(tmpResServerURL[j], "Y");
                        resourceURL[i][k] = rps[0];
                        if (rps.length > 1) {
                            resPaths[i][k] = new String[rps.length - 1];
                            for (int l = 0; l < rps.length - 1;) {
                                resPaths[i][k][l] = rps[(l++)+1];
                            }
                            if (rps.length >= 6) {
                                String assetsVersion = Properties.getAssetsVertion();
                                String clPath = assetsVersion + "/CL/";
                                resPaths[i][k][0] = resPaths[i][k][3] + clPath;
                                resPaths[i][k][1] = resPaths[i][k][4] + clPath;
                            }
                        } else {
                            // With no "Y" parts, the server falls back to the channel's local res
                            // and other folders.
                            resPaths[i][k] = new String[] {
                                    curVersion + "/res/",
                                    curVersion + "/other/"};
                        }
                        serverVersion[i][k] = tmpServerVersion[j];
                        targetKey[i][k] = tmpTargetKey[j];
                        ++k;
                    }
                }
            }
            // This runs after every tab array is built.
            PersonShiftServer.initJudgeUIlevel();
            // The last line sets annoice_unread only when it is a non-empty string of digits.
            // Otherwise the previous value is kept.
            String annoice_unread_str = subKeyValues[(subKeyValues.length - 1)];
            if ((annoice_unread_str != null)
                    && (!annoice_unread_str.equals(""))
                    && (BaseUtil.isDigital(annoice_unread_str))) {
                annoice_unread = BaseUtil.intValue(annoice_unread_str);
            }
            passLoginInvoke(0);
        }
    }

    /**
     * A result of 0 means the passport login succeeded; any other value shows the account or
     * password error. A guest goes straight to the server screen. Otherwise the chosen partition's
     * state decides the next step.
     */
    static void passLoginInvoke(int result) {
        if (result == 0) {
            isReqPassport = false;
            if (isGuestLogin) {
                STATUS = 5;
                setServiceExport((byte) 2);
                initServiceMain();
            } else {
                outoChoosePartition();
                // An empty last-login name is replaced by the placeholder title text so it is
                // never shown blank.
                if (lastLoginService.equals("")) {
                    lastLoginService = SentenceExtraction.getSentenceByTitle(2043,
                                    "di_标题无", (String[][]) null);
                }
                // The game URL is set before any request below, because every branch talks to this
                // partition.
                GameDef.setGameHttpUrl(partition_choosed_url);
                // State 0 requests the shift-server role, and the shift URL must match the game
                // URL before that call. States 1 (maintenance) and 2 (full) show a tip and open
                // the server screen. Any other state requests the role base info.
                if (partition_choosed_state == 0) {
                    GameDef.setShiftServerHttpUrl(partition_choosed_url);
                    UtilAPI.initNewComTip((byte) 1,
                            SentenceExtraction.getSentenceByTitle(1465,
                                    "di_联网转服角色", (String[][]) null), (byte) 0);
                    reqShiftServerRole(partition_choosed_key);
                } else if (partition_choosed_state == 1) {
                    UtilAPI.initNewComTip((byte) 0,
                            SentenceExtraction.getSentenceByTitle(1635,
                                    "re_提示正维护", new String[][] {
                            new String[] {"服务名",
                                    partition_choosed_name}}), (byte) 0);
                    initServiceMain();
                    setServiceExport((byte) 3);
                    STATUS = 5;
                } else if (partition_choosed_state == 2) {
                    UtilAPI.initNewComTip((byte) 0,
                            SentenceExtraction.getSentenceByTitle(1636,
                                    "re_提示已人满", new String[][] {
                            new String[] {"服务名",
                                    partition_choosed_name}}), (byte) 0);
                    initServiceMain();
                    setServiceExport((byte) 3);
                    STATUS = 5;
                } else {
                    setReqBaseInfoExport((byte) 0);
                    reqLoginBaseinfo(PassportConn.getCurPassportUId(),
                            PassportConn.getCurPassportSessionId(),
                            Properties.getChannelNum());
                    UtilAPI.initNewComTip((byte) 1,
                            SentenceExtraction.getSentenceByTitle(1468,
                                    "di_联网角色信息", (String[][]) null), (byte) 0);
                }
                // The account is saved on every non-guest path. The password is stored only when
                // remember-password is on; otherwise an empty string is stored.
                Player.saveAccount(accountnew,
                        isRememberPassword ? passWordnew : "",
                        multi_select_name, isRememberPassword);
            }
        } else {
            UtilAPI.initNewComTip((byte) 0,
                    SentenceExtraction.getSentenceByTitle(1506,
                            "di_提示账密错误", (String[][]) null), (byte) 0);
        }
    }

    public static void reqServerList(String serverType) {
        // The target list names the fields the server should return. The line layout parsed in
        // reqServerListResult depends on it.
        String real_args = "?session=" + PassportConn.getCurPassportSessionId()
                + "&channelId=" + GameDef.getChannel() + "&gameKey=diwang.sanguo" + "&typeId="
                + serverType + "&target=11,12,13,14,15,16,17,18,19,20,21,91";
        PassportConn.addSendInfo(9, "common/area/type.action" + real_args);
    }

    public static void setSeverListSta(int sta) {
        // Starting at 3 leaves the three fixed tabs untouched, so only announced types take the
        // list status.
        for (int i = 3; i < targetTypeStat.length; ++i) {
            targetTypeStat[i] = (byte) sta;
        }
    }

    /**
     * "-1", "-2" and "-3" are stored as error statuses on the announced tabs, and no arrays
     * change. Any other reply sets status 0 and is parsed as server lines in the same field layout
     * as the login reply.
     */
    public static void reqServerListResult(String info) {
        if (info.equals("-1")) {
            setSeverListSta(-1);
        } else if (info.equals("-2")) {
            setSeverListSta(-2);
        } else if (info.equals("-3")) {
            setSeverListSta(-3);
        } else {
            setSeverListSta(0);
            String[] infos = ExtAPI.split(info, "\n");
            // A null split gives zero-length arrays, so the loops below do nothing.
            String[] tmpServerTypeID = new String[infos != null ? infos.length
                    : 0];
            String[] tmpTargetId = new String[infos != null ? infos.length : 0];
            String[] tmpTargetKey = new String[infos != null ? infos.length : 0];
            String[] tmpTargetName = new String[infos != null ? infos.length
                    : 0];
            String[] tmpTargetURL = new String[infos != null ? infos.length : 0];
            String[] tmpResServerURL = new String[infos != null ? infos.length
                    : 0];
            int[] tmpServerVersion = new int[infos != null ? infos.length : 0];
            int[] tmpClientMiniVersion = new int[infos != null ? infos.length
                    : 0];
            int[] tmpClientLastVersion = new int[infos != null ? infos.length
                    : 0];
            byte[] tmpClientType = new byte[infos != null ? infos.length : 0];
            String[] tmpClientUpdateURL = new String[infos != null ? infos.length
                    : 0];
            byte[] tmpStatus = new byte[infos != null ? infos.length : 0];
            // Counts cover every tab so that typeIndex, including the default of 2, stays in
            // range.
            int[] targetTypeLength = new int[targetTypeID.length];
            for (int i = 0; i < tmpTargetId.length; ++i) {
                String[] str = ExtAPI.split(infos[i], "`");
                tmpServerTypeID[i] = str[0];
                tmpTargetId[i] = str[1];
                int typeIndex = 2;
                for (int j = 0; j < targetTypeID.length; ++j) {
                    if (targetTypeID[j].equals(tmpServerTypeID[i])) {
                        typeIndex = j;
                        break;
                    }
                }
                targetTypeLength[typeIndex] += 1;
                tmpTargetName[i] = str[2];
                tmpTargetURL[i] = str[3];
                tmpResServerURL[i] = str[4];
                tmpServerVersion[i] = BaseUtil.intValue(str[5]);
                tmpClientMiniVersion[i] = BaseUtil.intValue(str[6]);
                tmpClientType[i] = (byte) BaseUtil.intValue(str[7]);
                tmpClientUpdateURL[i] = str[8];
                tmpStatus[i] = (byte) BaseUtil.intValue(str[9]);
                tmpClientLastVersion[i] = BaseUtil.intValue(str[10]);
                tmpTargetKey[i] = str[11];
            }
            String curVersion = "/game/" + GameDef.getChannel();
            for (int i = 0; i < targetTypeID.length; ++i) {
                int k = 0;
                for (int j = 0; j < tmpTargetId.length; ++j) {
                    if (tmpServerTypeID[j].equals(targetTypeID[i])) {
                        // A tab's arrays are allocated only when it is still null or empty. Later
                        // replies write into the existing arrays from slot 0.
                        if ((targetId[i] == null)
                                || (targetId[i].length <= 0)) {
                            targetId[i] = new String[targetTypeLength[i]];
                            targetKey[i] = new String[targetTypeLength[i]];
                            targetName[i] = new String[targetTypeLength[i]];
                            targetURL[i] = new String[targetTypeLength[i]];
                            targetStatus[i] = new byte[targetTypeLength[i]];
                            miniClientVersion[i] = new int[targetTypeLength[i]];
                            lastClientVersion[i] = new int[targetTypeLength[i]];
                            clientUpdateURL[i] = new String[targetTypeLength[i]];
                            clientType[i] = new byte[targetTypeLength[i]];
                            resourceURL[i] = new String[targetTypeLength[i]];
                            resPaths[i] = new String[targetTypeLength[i]][];
                            serverVersion[i] = new int[targetTypeLength[i]];
                        }
                        targetId[i][k] = tmpTargetId[j];
                        targetName[i][k] = tmpTargetName[j];
                        targetURL[i][k] = tmpTargetURL[j];
                        targetStatus[i][k] = tmpStatus[j];
                        miniClientVersion[i][k] = tmpClientMiniVersion[j];
                        lastClientVersion[i][k] = tmpClientLastVersion[j];
                        clientUpdateURL[i][k] = tmpClientUpdateURL[j];
                        clientType[i][k] = tmpClientType[j];
                        String[] rps = ExtAPI.split(tmpResServerURL[j], "Y");
                        resourceURL[i][k] = rps[0];
                        if (rps.length > 1) {
                            resPaths[i][k] = new String[rps.length - 1];
                            for (int l = 0; l < rps.length - 1;) {
                                resPaths[i][k][l] = rps[(l++)+1];
                            }
                            if (rps.length >= 6) {
                                String assetsVersion = Properties.getAssetsVertion();
                                String clPath = assetsVersion + "/CL/";
                                resPaths[i][k][0] = resPaths[i][k][3] + clPath;
                                resPaths[i][k][1] = resPaths[i][k][4] + clPath;
                            }
                        } else {
                            resPaths[i][k] = new String[] {
                                    curVersion + "/res/",
                                    curVersion + "/other/"};
                        }
                        serverVersion[i][k] = tmpServerVersion[j];
                        targetKey[i][k] = tmpTargetKey[j];
                        ++k;
                    }
                }
            }
            // The list screen is rebuilt only after every tab has been filled.
            initServiceList();
        }
    }

    static void reqRegist(String realName, String certCard, String account,
            String password, int cmd) {
        String cType = "cType=" + GameDef.getClientType();
        // Command 1 asks for target 4 as well as 1, 3 and 91.
        String Target = cmd == 1 ? "1,3,4,91"
                : "1,3,91";
        PassportConn.addSendInfo(51, getAccountRegistInfo(realName,
                certCard, account, password, GameDef.getChannel(),
                "diwang.sanguo", cType, Target, cmd));
    }

    /**
     * Fixed codes are checked first. "-1" means the name is taken, "-8" means registration is
     * closed and "-9" is another error. Exact "-9" must come before the startsWith test, or it
     * would fall into the message branch.
     */
    public static void reqRegistResult(String info) {
        if (info.equals("-1")) {
            RegeditTipStr = SentenceExtraction.getSentenceByTitle(1490,
                            "di_提示注败名在", (String[][]) null);
            BaseUtil.println("注册失败，用户名已存在。");
            UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 1);
        } else if (info.equals("-8")) {
            RegeditTipStr = SentenceExtraction.getSentenceByTitle(1521,
                            "di_提示注册关闭", (String[][]) null);
            BaseUtil.println("注册失败，注册已关闭。");
            UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 1);
        } else if (info.equals("-9")) {
            RegeditTipStr = SentenceExtraction.getSentenceByTitle(1522,
                            "di_提示注败它错", (String[][]) null);
            BaseUtil.println("注册失败，其它错误。");
            UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 1);
        } else if (info.startsWith("-9")) {
            BaseUtil.println("注册失败，其它错误。");
            // With "-9`text", the text after the first backtick is shown. When it is empty, a
            // stock message is used, in traditional characters for channels that start with
            // "FanTi".
            String tmp = info.substring(info.indexOf("`") + 1);
            if ((tmp == null) || tmp.equals("")) {
                if (Properties.getChannelId().startsWith("FanTi")) {
                    UtilAPI.initComTip("註冊失敗，其他錯誤。");
                } else {
                    UtilAPI.initComTip("注册失败，其它错误。");
                }
            } else {
                UtilAPI.initComTip(tmp);
            }
        } else {
            // Any other reply counts as success: session id, account and an optional password,
            // separated by backticks.
            isRecentRegedit = true;
            BaseUtil.println("注册成功");
            String[] infos = ExtAPI.split(info, "`");
            PassportConn.setCurPassportSessionId(infos[0]);
            registAcc = infos[1];
            // The password from the reply is preferred. When only two fields come back, the one
            // entered at registration is used.
            registPwd = infos.length >= 3 ? infos[2]
                    : regeditPassword;
            UtilAPI.setIsTip(false);
            accountnew = registAcc;
            passWordnew = registPwd;
            Player.saveAccount(accountnew,
                    isRememberPassword ? passWordnew : "",
                    multi_select_name, isRememberPassword);
            UtilAPI.initNewComTip((byte) 1,
                    SentenceExtraction.getSentenceByTitle(1505,
                            "di_提示通行证登", (String[][]) null), (byte) 0);
            // The tip stays up 30 s for each passport URL plus one, so that every URL can be
            // tried. For example, 2 URLs give 90000 ms.
            UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
            reqPassportLogin();
        }
    }

    /**
     * This takes the same steps as a successful reqRegistResult, but it reads the stored
     * RegeditSuccess reply. The password is always the one entered at registration.
     */
    static void regeditSuccess() {
        isRecentRegedit = true;
        String[] infos = ExtAPI.split(RegeditSuccess, "`");
        PassportConn.setCurPassportSessionId(infos[0]);
        registAcc = infos[1];
        registPwd = regeditPassword;
        UtilAPI.setIsTip(false);
        accountnew = registAcc;
        passWordnew = registPwd;
        Player.saveAccount(accountnew,
                isRememberPassword ? passWordnew : "",
                multi_select_name, isRememberPassword);
        UtilAPI.initNewComTip((byte) 1,
                SentenceExtraction.getSentenceByTitle(1505,
                        "di_提示通行证登", (String[][]) null), (byte) 0);
        UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
        reqPassportLogin();
    }
}
