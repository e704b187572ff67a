package valneRen.game;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;

public class MessageManage {

    static int BattleInfoPage;
    static long chooseMesId;
    static byte chooseMesType;
    static int choosedMesIdx;
    static String contents[][];
    static String courseOfCombat[];
    static int courseOfCombat_Length;
    static int courseOfCombat_curPage;
    static int courseOfCombat_pageMax;
    static int courseOfCombat_perPage;
    static String fightResults[];
    static long ids[][];
    public static boolean isReqMailer;
    static short lastMailRoleHeadResIds[];
    static long lastMailRoleIds[];
    public static String mailer_Country[];
    public static byte mailer_level[];
    public static String mailer_names[];
    public static byte mailer_sex[];
    static byte maillabel_idx;
    static byte mainTabIdx;
    static long msg_id[];
    static byte msg_isnew_status[];
    static byte msg_status[];
    static int reqCheckMsgType;
    static long sendTimes[][];
    static byte status[][];
    static int statusUI;
    static String titles[][];
    static byte types[][];
    static int BOX_W;
    static int STATUS_WARN;
    public static boolean IsReqArenaMsg;
    static long courseOfCombat_MailId;

    // Counts inbox mails with the given status plus new system messages
    static int getMSGNum(int msgStatus)
    {
        int count = 0;
        // Box 0 ids below 0 are treated as empty slots and are not counted.
        if (ids != null && ids[0] != null)
        {
            for (int i = 0; i < ids[0].length; i++)
            {
                if (ids[0][i] >= 0L && status[0][i] == msgStatus)
                    count++;
            }
        }
        if (msg_id != null && msg_id.length > 0)
        {
            for (int i = 0; i < msg_id.length; i++)
            {
                // System messages count when their status is 2 or 4 and their new flag is 0.
                // msg_status and msg_isnew_status must be at least as long as msg_id.
                if ((msg_status[i] == 2 || msg_status[i] == 4) && msg_isnew_status[i] == 0)
                    count++;
            }
        }
        return count;
    }

    static String getTypeName(int type)
    {
        String typeName;
        switch(type)
        {
        case 16:
            typeName = SentenceExtraction.getSentenceByTitle(1671, "di_\u516c\u6587\u6218\u62a5", ((String [][]) (null)));
            break;

        case 17:
            typeName = SentenceExtraction.getSentenceByTitle(1672, "di_\u516c\u6587\u8b66\u62a5", ((String [][]) (null)));
            break;

        case 18:
            typeName = SentenceExtraction.getSentenceByTitle(1673, "di_\u516c\u6587\u5176\u4ed6", ((String [][]) (null)));
            break;

        case 32:
            typeName = SentenceExtraction.getSentenceByTitle(1674, "di_\u6536\u4ef6\u7bb1", ((String [][]) (null)));
            break;

        case 33:
            typeName = SentenceExtraction.getSentenceByTitle(1675, "di_\u53d1\u4ef6\u7bb1", ((String [][]) (null)));
            break;

        case 48:
            typeName = SentenceExtraction.getSentenceByTitle(1676, "di_\u7cfb\u7edf\u5b98\u65b9", ((String [][]) (null)));
            break;

        case 49:
            typeName = SentenceExtraction.getSentenceByTitle(1677, "di_\u7cfb\u7edf\u4e8b\u4ef6", ((String [][]) (null)));
            break;

        case 50:
            typeName = SentenceExtraction.getSentenceByTitle(1678, "di_\u7cfb\u7edf\u6d3b\u52a8", ((String [][]) (null)));
            break;

        case 64:
            typeName = SentenceExtraction.getSentenceByTitle(1679, "di_\u5e08\u95e8\u6218\u62a5", ((String [][]) (null)));
            break;

        case 80:
            typeName = SentenceExtraction.getSentenceByTitle(1680, "di_\u7ed3\u62dc\u6218\u62a5", ((String [][]) (null)));
            break;

        // Any unlisted type falls back to a fixed literal and is not looked up through
        // SentenceExtraction.
        default:
            typeName = "\u5176\u4ed6";
            break;
        }
        return typeName;
    }

    public static void reqCheckMsg(long msgId)
    {
        BaseIO.openDos("reqCheckMsg");
        BaseIO.writeLong("reqCheckMsg", msgId);
        byte data[] = BaseIO.dos2DataArray("reqCheckMsg");
        BaseIO.closeDos("reqCheckMsg");
        PacketBuffer.addSendPacket((short) 4372, data);
        IsReqArenaMsg = false;
    }

    public static void setReqCheckMsgType(int reqCheckMsgType)
    {
        MessageManage.reqCheckMsgType = reqCheckMsgType;
    }

    public static void SetIsReqArenaMsg(boolean isArena, long chooseMesId)
    {
        IsReqArenaMsg = isArena;
        MessageManage.chooseMesId = chooseMesId;
    }

    public static boolean GetIsReqArenaMsg()
    {
        return IsReqArenaMsg;
    }

    public static void reqCheckMsgResult(String stream)
    {
        if (reqCheckMsgType == 0)
        {
            UtilAPI.setIsTip(false);
            // The arena flag is checked before the generic path. An arena reply is handed whole to
            // loadArenaInfo and none of the panel sizing below runs. reqCheckMsg clears this flag
            // on every send, so SetIsReqArenaMsg must be called after it.
            if (GetIsReqArenaMsg())
            {
                loadArenaInfo(BaseIO.readByte(stream), BaseIO.readLong(stream), stream);
                return;
            }
            if (!loadMsgInfo(BaseIO.readByte(stream), BaseIO.readLong(stream), stream))
            {
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406, "di_\u5185\u5bb9\u53d6\u5931\u8d25", ((String [][]) (null))));
            }
            // Type 33 messages are read from box 1 and every other type from box 0. choosedMesIdx
            // must already be a valid index in that box.
            if (chooseMesType == 33)
            {
                if (contents[1][choosedMesIdx] != null)
                {
                    int height = UtilAPI.getStringInRectHeight(contents[1][choosedMesIdx], BOX_W - 30);
                    InfoPanel.setSize("battle", BOX_W - 10, height);
                }
            } else
            if (contents[0][choosedMesIdx] != null)
            {
                if (statusUI == STATUS_WARN)
                {
                    String noParams[][] = null;
                    // Plunder warnings get an explanation appended
                    if (titles[0][choosedMesIdx].equals(SentenceExtraction.getSentenceByTitle(1681, "di_\u63a0\u593a\u8b66\u62a5", noParams)))
                    {
                        contents[0][choosedMesIdx] = contents[0][choosedMesIdx] + "\n"
                                + SentenceExtraction.getSentenceByTitle(1722, "di_\u8bf4\u660e\u63a0\u593a\u65b9\u6cd5", noParams);
                    }
                }
                int height = UtilAPI.getStringInRectHeight(contents[0][choosedMesIdx], BOX_W - 30);
                InfoPanel.setSize("battle", BOX_W - 10, height);
            }
        } else
        if (reqCheckMsgType == 3)
        {
            // Type 3 reads box type and id itself, so boxType is used directly as the first array
            // index and must be 0 or 1.
            byte boxType = BaseIO.readByte(stream);
            long msgId = BaseIO.readLong(stream);
            loadMsgInfo(boxType, msgId, stream);
            int idx = getIdx(boxType, msgId);
            // Only type 48 opens the system-mail view. The current status is saved first so it can
            // be returned to afterwards.
            if (idx >= 0 && types[boxType][idx] == 48)
            {
                PageMain.setTempStatus(PageMain.getStatus());
                PageMain.setStatus(56);
                TopShow.initSystemMail(ids[boxType][idx], titles[boxType][idx], contents[boxType][idx], sendTimes[boxType][idx]);
            }
            // Both the type 3 path and the fallback path reset the type to 0, so each non-default
            // request handles exactly one reply.
            reqCheckMsgType = 0;
        } else
        {
            FriendManage.checkReportResult(stream);
            reqCheckMsgType = 0;
        }
    }

    static void reqCtrlMsg(int boxType, int ctrlType, long msgId)
    {
        BaseIO.openDos("reqDelMsg");
        BaseIO.writeByte("reqDelMsg", (byte) boxType);
        BaseIO.writeByte("reqDelMsg", (byte) ctrlType);
        BaseIO.writeLong("reqDelMsg", msgId);
        byte data[] = BaseIO.dos2DataArray("reqDelMsg");
        BaseIO.closeDos("reqDelMsg");
        PacketBuffer.addSendPacket((short) 4374, data);
    }

    public static void reqCtrlMsgResult(String stream)
    {
        byte result = BaseIO.readByte(stream);
        byte ctrlBoxType = BaseIO.readByte(stream);
        int box;
        // Control box types 0 and 7 map to box 1 and every other type to box 0, the reverse of
        // what the raw value suggests.
        if (ctrlBoxType != 0 && ctrlBoxType != 7)
            box = 0;
        else
            box = 1;
        // A flag of 1 means the reply lists only ids whose status becomes 1 in place. Any other
        // value carries a full list that replaces the box.
        if (BaseIO.readByte(stream) == 1)
        {
            byte count = BaseIO.readByte(stream);
            for (int i = 0; i < count; i++)
            {
                int idx = getIdx(box, BaseIO.readLong(stream));
                if (idx >= 0)
                    status[box][idx] = 1;
            }
        } else
        {
            loadMsg(stream, box, true);
        }
        UtilAPI.setIsTip(false);
        // The selected tab is saved before initMainMenu and restored after, so rebuilding the menu
        // does not move the user to another tab.
        int selectTab = getSelectTab();
        initMainMenu();
        setSelectTab(selectTab);
        if (result == 1)
        {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(558, "di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25", ((String [][]) (null))));
        }
    }

    static void reqSendMsg(int type, String receiver, String title, String content)
    {
        BaseIO.openDos("reqSendMsg");
        BaseIO.writeByte("reqSendMsg", (byte) type);
        BaseIO.writeUTF("reqSendMsg", receiver);
        BaseIO.writeUTF("reqSendMsg", title);
        BaseIO.writeUTF("reqSendMsg", content);
        byte data[] = BaseIO.dos2DataArray("reqSendMsg");
        BaseIO.closeDos("reqSendMsg");
        PacketBuffer.addSendPacket((short) 4376, data);
    }

    public static void reqSendMsgResult(String stream)
    {
        byte result = BaseIO.readByte(stream);
        String tip = BaseIO.readUTF(stream);
        // Result 0 reloads box 1 from the rest of the stream. On any result the server-supplied
        // tip is shown.
        if (result == 0)
            loadMsg(stream, 1, false);
        UtilAPI.initComTip(tip);
    }

    static void reqSendLetter()
    {
        PacketBuffer.addSendPacket((short) 4378, new byte[] {1});
    }

    public static void reqSendLetterResult(String stream)
    {
        // Box 1 is cleared before loading, so this reply replaces the sent box and does not merge
        // into it.
        initData(1);
        loadMsg(stream, 1, false);
        if (maillabel_idx == 1 && mainTabIdx == 2)
            initTabMailSend();
    }

    static void reqCheckCourseOfCombat(long chooseMesId, int page)
    {
        BattleInfoPage = page;
        MessageManage.chooseMesId = chooseMesId;
        BaseIO.openDos("reqCheckCourseOfCombat");
        BaseIO.writeLong("reqCheckCourseOfCombat", chooseMesId);
        BaseIO.writeShort("reqCheckCourseOfCombat", (short) page);
        byte data[] = BaseIO.dos2DataArray("reqCheckCourseOfCombat");
        BaseIO.closeDos("reqCheckCourseOfCombat");
        PacketBuffer.addSendPacket((short) 4381, data);
    }

    public static void reqCheckCourseOfCombatResult(String stream)
    {
        UtilAPI.setIsTip(false);
        if (BaseIO.readByte(stream) == 0)
        {
            long mailId = BaseIO.readLong(stream);
            courseOfCombat_Length = BaseIO.readShort(stream);
            short length = (short) courseOfCombat_Length;
            // Reuse the cached lines only for the same mail with the same line count
            if (mailId != courseOfCombat_MailId || courseOfCombat == null || courseOfCombat.length != length)
                courseOfCombat = new String[Math.max(courseOfCombat_Length, 0)];
            courseOfCombat_MailId = mailId;
            courseOfCombat_pageMax = BaseIO.readShort(stream);
            courseOfCombat_curPage = BaseIO.readShort(stream);
            // A non-positive page count is raised to 1 so the division and the multiplication
            // below never use zero or a negative number.
            if (courseOfCombat_pageMax <= 0)
                courseOfCombat_pageMax = 1;
            short start = BaseIO.readShort(stream);
            byte count = BaseIO.readByte(stream);
            // When count times pageMax falls short of the total, the page size is derived by
            // ceiling division instead of taken from count. Example: 25 lines over 3 pages gives
            // 25/3 + 1 = 9 per page. On the last page of a multi-page report the previous perPage
            // is kept, because that page may hold fewer lines.
            if (count * courseOfCombat_pageMax < courseOfCombat_Length)
            {
                if (courseOfCombat_pageMax == 1 || BattleInfoPage != courseOfCombat_pageMax)
                    courseOfCombat_perPage = courseOfCombat_Length / courseOfCombat_pageMax
                            + (courseOfCombat_Length % courseOfCombat_pageMax == 0 ? 0 : 1);
            } else
            {
                courseOfCombat_perPage = count;
            }
            for (int i = 0; i < count; i++)
            {
                String line = BaseIO.readUTF(stream);
                int pos = start + i;
                // Lines are stored at their absolute index start + i, so pages arriving in any
                // order fill one shared array. Positions outside the array are read but dropped,
                // which keeps the stream aligned.
                if (pos >= 0 && pos < courseOfCombat.length)
                    courseOfCombat[pos] = line;
            }

            int height;
            if (courseOfCombat != null)
            {
                height = 0;
                // Height covers only the lines of the page just received, not the whole cached
                // report.
                for (int i = 0; i < count; i++)
                {
                    int pos = start + i;
                    if (pos >= 0 && pos < courseOfCombat.length)
                        height += UtilAPI.getStringInRectHeight(courseOfCombat[pos], BOX_W - 20);
                }
            } else
            {
                height = 0;
            }
            // Both position slots of the panel are reset to 0 before it is resized for the new
            // page.
            InfoPanel.getPosInfo("battle")[6] = 0;
            InfoPanel.getPosInfo("battle")[5] = 0;
            InfoPanel.setSize("battle", BOX_W, height + 20);
        } else
        {
            // A nonzero result clears the cache, so the next reply for any mail allocates a fresh
            // array.
            courseOfCombat = null;
        }
        setBattleProcessPanel(courseOfCombat_curPage);
    }

    static void reqFightResult(long msgId)
    {
        BaseIO.openDos("reqFightResult");
        BaseIO.writeLong("reqFightResult", msgId);
        byte data[] = BaseIO.dos2DataArray("reqFightResult");
        BaseIO.closeDos("reqFightResult");
        PacketBuffer.addSendPacket((short) 4383, data);
    }

    public static void reqFightResultResult(String stream)
    {
        if (BaseIO.readByte(stream) == 0)
        {
            int idx = getIdx(0, BaseIO.readLong(stream));
            // An id not found in box 0 leaves its result text unread, but the detail view is
            // rebuilt anyway.
            if (idx >= 0)
                fightResults[idx] = BaseIO.readUTF(stream);
            initBattleDetail();
        }
    }

    static void reqLastMailRoles()
    {
        PacketBuffer.addSendPacket((short) 6154, new byte[] {0});
    }

    public static void reqLastMailRolesResult(String stream)
    {
        // Count is a signed byte. A value above 127 arrives negative and makes the array creation
        // throw.
        byte count = BaseIO.readByte(stream);
        lastMailRoleIds = new long[count];
        mailer_names = new String[count];
        lastMailRoleHeadResIds = new short[count];
        mailer_sex = new byte[count];
        mailer_level = new byte[count];
        mailer_Country = new String[count];
        for (int i = 0; i < count; i++)
        {
            lastMailRoleIds[i] = BaseIO.readLong(stream);
            mailer_names[i] = BaseIO.readUTF(stream);
            lastMailRoleHeadResIds[i] = BaseIO.readShort(stream);
            mailer_sex[i] = BaseIO.readByte(stream);
            mailer_level[i] = BaseIO.readByte(stream);
            mailer_Country[i] = BaseIO.readUTF(stream);
        }
        // The pending flag is cleared before the list view is built from the new arrays, which all
        // share the same length.
        isReqMailer = false;
        initToMailList();
    }

    static void drawDocElse()
    {
    }

    static void initDocElse()
    {
    }

    /**
     * Always returns -1.
     */
    static int runDocElse()
    {
        return -1;
    }
}
