package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.CommandList;

// Manages friends, brothers, clan requests and reports.
// The chat dialog, social info requests and the replies to clan, relation and report requests are handled here.
// Members used here and declared elsewhere in the class:
//   public static void initTabShiTu()
//   static void initShimenChoseMem()
//   static void resetChoseMasList(int i)
//   public static void initTabBrother()
//   public static void initBrotherMana(int i)
//   public static void initArmyActList()
//   public static void initTabRelation()
//   public static void initRelDel()
public class FriendManage {
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();
    static int BOX_W = 0;
    static int BOX_H = 0;
    static final int FontH = BasePaint.getFontHeight();
    static String chatCont;
    static String chatOrient;
    static short comSmallX;
    static short comSmallY;
    static int BH = UtilAPI.getButtonHeight(8);
    static int mainTabIdx;
    static byte status;
    static boolean isReqShitu;
    static boolean isReqBrother;
    static boolean isReqChoseMem;
    static boolean isReqBroApply;
    public static long[] player_IDs;
    static byte reqSocialInfoTempStatus;
    public static boolean isRelationReq;
    public static boolean isReqArmyAct;
    static boolean isClanUpdate;
    static byte applyManaType;
    static long[][] reqIds;
    static String[][] reqNames;
    static byte[][] reqSexs;
    static byte[][] reqLevels;
    static String[][] reqCountryFlags;
    static long[][] reqRoleIds;
    static String[][] reqRoleNames;
    static byte[][] reqRoleSexs;
    static byte[][] reqRoleLevels;
    static String[][] reqRoleCountryFlags;
    static long[][] reportIds;
    static String[][] reportTiles;
    static byte[][] reportStates;
    static String[][] reportcontents;

    /**
     * Runs the private chat dialog for one frame. Returns -1 while the dialog stays open, 1 when
     * command 1 is chosen and 0 when command 2 is chosen; either choice destroys the "chat"
     * command list first. Choosing command 0 opens text input seeded with the current chatCont.
     */
    public static int runKingPriChat() {
        String chat = BaseInput.getText("chat");
        // The text is copied only when it is non-empty and has changed. Clearing the input field
        // therefore never clears chatCont.
        if (!chat.equals("") && !chat.equals(chatCont)) {
            chatCont = chat;
            UIHandler.isDrawAlph = true;
        }
        // These two keys move the selection straight to command 1 or to the last command. The
        // input state is cleared so the same press is not handled again this frame.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("chat", 1);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("chat", CommandList.getCmdNum("chat") - 1);
            BaseInput.clearState();
        }
        if (CommandList.run("chat", 3).endsWith("2")) {
            byte chatIdx = CommandList.getSelectIdx("chat");
            if (chatIdx == 0) {
                String[][] data = null;
                BaseInput.showText("chat", SentenceExtraction.getSentenceByTitle(170, "di_内容", data), chatCont, 0, 0, 100, 0, false);
            } else if (chatIdx == 1) {
                CommandList.destroy("chat", true);
                return 1;
            } else if (chatIdx == 2) {
                CommandList.destroy("chat", true);
                return 0;
            }
        }
        return -1;
    }

    /**
     * The title and outer box are centred on screen; with SCREEN_W 240 and BOX_W 200 the box
     * starts at x 20. The inner box and the text are placed from comSmallX and comSmallY instead.
     * chatCont must be non-null here.
     */
    public static void drawKingPriChat() {
        int titleH = UtilAPI.getButtonHeight(9);
        int tempX = comSmallX;
        int tempY = comSmallY;
        UtilAPI.drawButton((SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2, 9, BOX_W, 2600, false);
        UtilAPI.drawBox(4, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2 + titleH, BOX_W, BOX_H - titleH);
        UtilAPI.drawBox(5, tempX + 5, tempY + titleH + 5, BOX_W - 10, BOX_H - titleH - 15 - BH);
        CommandList.draw("chat", true);
        tempX += 10;
        tempY += titleH + 5;
        UtilAPI.getButtonHeight(11);
        String[][] data = null;
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(169, "di_名字", data) + "：" + chatOrient, tempX, tempY + FontH, 0, 3381657);
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(170, "di_内容", data) + "：", tempX, tempY + FontH * 2 + 5, 0, 3381657);
        if (!chatCont.equals("")) {
            tempX = CommandList.getGroupCmdPosX("chat", "chat_input");
            UtilAPI.drawStringInLine(chatCont, tempX, tempY + FontH * 2 + 5, BOX_H / 2, 16383799);
        }
    }

    /**
     * Every request sender below builds its body in a named output stream, takes the bytes, closes
     * the stream and then queues the packet under its own command code.
     */
    public static void reqSocialInfo(int type) {
        BaseIO.openDos("reqSocialInfo");
        BaseIO.writeByte("reqSocialInfo", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqSocialInfo");
        BaseIO.closeDos("reqSocialInfo");
        PacketBuffer.addSendPacket((short) 6144, data);
    }

    /**
     * Choose the handling before the reply arrives. 0 refreshes the relation, brother or master
     * tabs, and 1 fills the mail recipient list.
     */
    public static void setReqSocialInfoStatus(int status) {
        reqSocialInfoTempStatus = (byte) status;
    }

    /**
     * The steps that check Expedition.hatepeople run after either status branch. They use the same
     * freshly loaded Social data.
     */
    public static void reqSocialInfoResult(String data) {
        UtilAPI.setIsTip(false);
        int type = Social.loadSocialInfo(data);
        if (reqSocialInfoTempStatus == 0) {
            if (type < 3) {
                if (Expedition.hatepeople != 0) {
                    isRelationReq = false;
                    initTabRelation();
                }
            } else if (type == 4) {
                isReqBrother = false;
                initTabShiTu();
            } else if (type == 3) {
                isReqShitu = false;
                initTabBrother();
            }
        } else if (reqSocialInfoTempStatus == 1) {
            // The mail recipient arrays are rebuilt from Social list 0. When that list is empty
            // only mailer_names is set to null, and the other arrays keep their old contents.
            int len = Social.getIds(0).length;
            if (len == 0) {
                MessageManage.mailer_names = null;
            } else {
                MessageManage.mailer_names = new String[len];
                MessageManage.mailer_sex = new byte[len];
                MessageManage.mailer_level = new byte[len];
                MessageManage.mailer_Country = new String[len];
                for (int k = 0; k < len; ++k) {
                    long _id = Social.getIds(0)[k];
                    MessageManage.mailer_names[k] = Social.getName(0, _id);
                    MessageManage.mailer_sex[k] = (byte) Social.getSex(0, _id);
                    MessageManage.mailer_level[k] = (byte) Social.getLevel(0, _id);
                    MessageManage.mailer_Country[k] = Social.getCountryFlag(0, _id);
                }
            }
            MessageManage.initMailerData(MessageManage.mailer_names, MessageManage.mailer_sex, MessageManage.mailer_level, MessageManage.mailer_Country);
            MessageManage.initToMailList();
            MessageManage.isReqMailer = false;
        }
        if (Expedition.hatepeople == 0) {
            // isHate becomes true and the loop stops on the first name matching CaptureInfo_King;
            // each non-matching entry sets it to false. If list 2 is null or empty, isHate keeps
            // its previous value.
            if ((player_IDs = Social.getIds(2)) != null) {
                for (int i = 0; i < player_IDs.length; ++i) {
                    if (Expedition.CaptureInfo_King.equals(Social.getName(2, player_IDs[i]))) {
                        Expedition.isHate = true;
                        break;
                    }
                    Expedition.isHate = false;
                }
            }
            if (Expedition.isHate) {
                String[][] data1 = null;
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1098, "di_提示无法仇封", data1));
            } else {
                Expedition.initExped(null, 6, Expedition.CaptureInfo_FiefID, Expedition.CaptureInfo_FiefName);
                Expedition.statusGarrison = 6;
            }
        }
    }

    static void destroyReqList() {
        reqIds = null;
        reqNames = null;
        reqLevels = null;
        reqSexs = null;
        reqCountryFlags = null;
    }

    /**
     * Rows are allocated only when the table is missing. A reply for one type therefore leaves the
     * rows of the other two types in place.
     */
    static void initReqList() {
        if (reqIds == null) {
            reqIds = new long[3][];
            reqNames = new String[3][];
            reqSexs = new byte[3][];
            reqLevels = new byte[3][];
            reqCountryFlags = new String[3][];
        }
    }

    static void reqClanReqList(int type) {
        BaseIO.openDos("reqClanReqList");
        BaseIO.writeByte("reqClanReqList", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqClanReqList");
        BaseIO.closeDos("reqClanReqList");
        PacketBuffer.addSendPacket((short) 6146, data);
    }

    /**
     * The reply starts with the type byte, which selects row 0, 1 or 2. The rest has the layout
     * that flushClanReqList reads.
     */
    public static void reqClanReqListResult(String data) {
        initReqList();
        byte type = BaseIO.readByte(data);
        flushClanReqList(type, data);
    }

    /**
     * Reads the update flag and clears it, so only the first caller after a list reply sees true.
     */
    public static boolean isUpdateClan() {
        boolean temp = isClanUpdate;
        if (temp) {
            isClanUpdate = false;
            temp = true;
        }
        return temp;
    }

    /**
     * Layout: a short count, then per entry a long id, a UTF name, a skipped short, a sex byte, a
     * level byte and a UTF country flag. The reads must stay in this order. The type must be 0 to
     * 2 and initReqList must already have run.
     */
    static void flushClanReqList(int type, String data) {
        int len = BaseIO.readShort(data);
        reqIds[type] = new long[len];
        reqNames[type] = new String[len];
        reqSexs[type] = new byte[len];
        reqLevels[type] = new byte[len];
        reqCountryFlags[type] = new String[len];
        for (int i = 0; i < len; ++i) {
            reqIds[type][i] = BaseIO.readLong(data);
            reqNames[type][i] = BaseIO.readUTF(data);
            BaseIO.readShort(data);
            reqSexs[type][i] = BaseIO.readByte(data);
            reqLevels[type][i] = BaseIO.readByte(data);
            reqCountryFlags[type][i] = BaseIO.readUTF(data);
        }
        // The entry count of each type is published to Social as its pending request number.
        if (type == 0) {
            Social.setApplyMasterReqNum(reqIds[type].length);
        } else if (type == 1) {
            Social.setApplyMemReqNum(reqIds[type].length);
        } else if (type == 2) {
            Social.setBrotherReqNum(reqIds[type].length);
        }
        isClanUpdate = true;
        // The brother management view is rebuilt only when the reply is for the type it is
        // showing.
        if (type == applyManaType) {
            isReqBroApply = false;
            initBrotherMana(type);
        }
    }

    static void reqClanReqRoleList(int type) {
        BaseIO.openDos("reqClanReqRoleList");
        BaseIO.writeByte("reqClanReqRoleList", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqClanReqRoleList");
        BaseIO.closeDos("reqClanReqRoleList");
        PacketBuffer.addSendPacket((short) 6148, data);
    }

    static void destroyreqRole() {
        reqRoleIds = null;
        reqRoleNames = null;
        reqRoleLevels = null;
        reqRoleSexs = null;
        reqRoleCountryFlags = null;
    }

    /**
     * Unlike the clan request list, the count here is a single byte, so a reply holds at most 127
     * entries. The per-entry layout matches flushClanReqList, and a type must be 0 to 2.
     */
    public static void reqClanReqRoleListResult(String data) {
        byte type = BaseIO.readByte(data);
        byte length = BaseIO.readByte(data);
        if (reqRoleIds == null) {
            reqRoleIds = new long[3][];
            reqRoleNames = new String[3][];
            reqRoleSexs = new byte[3][];
            reqRoleLevels = new byte[3][];
            reqRoleCountryFlags = new String[3][];
        }
        reqRoleIds[type] = new long[length];
        reqRoleNames[type] = new String[length];
        reqRoleSexs[type] = new byte[length];
        reqRoleLevels[type] = new byte[length];
        reqRoleCountryFlags[type] = new String[length];
        for (int i = 0; i < length; ++i) {
            reqRoleIds[type][i] = BaseIO.readLong(data);
            reqRoleNames[type][i] = BaseIO.readUTF(data);
            BaseIO.readShort(data);
            reqRoleSexs[type][i] = BaseIO.readByte(data);
            reqRoleLevels[type][i] = BaseIO.readByte(data);
            reqRoleCountryFlags[type][i] = BaseIO.readUTF(data);
        }
        // Types 0 and 1 refresh the master choice lists; any other type refreshes the member
        // choice view.
        if (type < 2) {
            resetChoseMasList(type);
        } else {
            isReqChoseMem = false;
            initShimenChoseMem();
        }
    }

    /**
     * The body is a single zero byte. The reply is always stored as type 2.
     */
    static void reqBrotherReqList() {
        byte[] data = new byte[1];
        data[0] = 0;
        PacketBuffer.addSendPacket((short) 6152, data);
    }

    public static void reqBrotherReqListResult(String data) {
        initReqList();
        flushClanReqList(2, data);
    }

    static void destroyreport() {
        reportIds = null;
        reportTiles = null;
        reportStates = null;
        reportcontents = null;
    }

    /**
     * Rows 0 and 1 are rebuilt on each reply, but reportcontents rows are never allocated by the
     * list reply.
     */
    static void initReportList() {
        if (reportTiles == null) {
            reportIds = new long[2][];
            reportTiles = new String[2][];
            reportStates = new byte[2][];
            reportcontents = new String[2][];
        }
    }

    static void reqClanBrotherBattleReportList(int type) {
        BaseIO.openDos("reqClanBrotherBattleReportList");
        BaseIO.writeByte("reqClanBrotherBattleReportList", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqClanBrotherBattleReportList");
        BaseIO.closeDos("reqClanBrotherBattleReportList");
        PacketBuffer.addSendPacket((short) 6150, data);
    }

    /**
     * Layout: a type byte (0 or 1), a count byte, then per entry a long id, a UTF title and a
     * state byte. Loaded contents from earlier replies are kept.
     */
    public static void reqClanBrotherBattleReportListResult(String data) {
        initReportList();
        byte type = BaseIO.readByte(data);
        byte len = BaseIO.readByte(data);
        reportIds[type] = new long[len];
        reportTiles[type] = new String[len];
        reportStates[type] = new byte[len];
        for (int i = 0; i < len; ++i) {
            reportIds[type][i] = BaseIO.readLong(data);
            reportTiles[type][i] = BaseIO.readUTF(data);
            reportStates[type][i] = BaseIO.readByte(data);
        }
        initArmyActList();
        isReqArmyAct = false;
    }

    /**
     * The check request goes through MessageManage. Type 1 marks the reply as a report, so it is
     * routed to checkReportResult.
     */
    public static void checkReport(long id) {
        MessageManage.reqCheckMsg(id);
        MessageManage.setReqCheckMsgType(1);
    }

    /**
     * Both report rows must be filled before this runs. The content is read only at an entry whose
     * id matches, and that entry's state is set to 1.
     */
    public static void checkReportResult(String data) {
        long id = BaseIO.readLong(data);
        for (int i = 0; i < reportIds.length; ++i) {
            for (int j = 0; j < reportIds[i].length; ++j) {
                if (reportIds[i][j] == id) {
                    reportcontents[i][j] = BaseIO.readUTF(data);
                    reportStates[i][j] = 1;
                }
            }
        }
    }

    /**
     * Each target is sent either by name (flag 1, then UTF) or by id (flag 0, then long). The name
     * wins whenever it is non-null. reqCountryMemberCtrl and reqActClanCtrl use the same prefix.
     */
    public static void reqActRoleRelation(long sentId, String name, int type, int condition) {
        BaseIO.openDos("ReqActRoleRelation");
        if (name != null) {
            BaseIO.writeByte("ReqActRoleRelation", (byte) 1);
            BaseIO.writeUTF("ReqActRoleRelation", name);
        } else {
            BaseIO.writeByte("ReqActRoleRelation", (byte) 0);
            BaseIO.writeLong("ReqActRoleRelation", sentId);
        }
        BaseIO.writeByte("ReqActRoleRelation", (byte) type);
        BaseIO.writeByte("ReqActRoleRelation", (byte) condition);
        byte[] data = BaseIO.dos2DataArray("ReqActRoleRelation");
        BaseIO.closeDos("ReqActRoleRelation");
        PacketBuffer.addSendPacket((short) 4386, data);
    }

    /**
     * A type of 0 means success and negative types are error codes that pick the tip text. An
     * unknown negative type shows an empty tip.
     */
    public static void reqActRoleRelationResult(String data) {
        byte type = BaseIO.readByte(data);
        byte index = BaseIO.readByte(data);
        UtilAPI.setIsTip(false);
        if (type == 0) {
            String[][] data2;
            if (index == 0) {
                data2 = null;
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1099, "di_提示添加成功", data2));
                status = 0;
                // An add reply carries three social info blocks in sequence and all must be read
                // in order. A delete reply carries one block.
                Social.loadSocialInfo(data);
                Social.loadSocialInfo(data);
                Social.loadSocialInfo(data);
                player_IDs = Social.getIds(mainTabIdx);
            } else {
                data2 = null;
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1100, "di_提示删除成功", data2));
                Social.loadSocialInfo(data);
                player_IDs = Social.getIds(mainTabIdx);
                initRelDel();
            }
            // The relation tab is rebuilt only while the page status is 20.
            if (PageMain.getStatus() == 20) {
                initTabRelation();
            }
        } else {
            String tip = "";
            if (type == -1) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1101, "di_提示标君不在", data3);
            } else if (type == -2) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1102, "di_提示名额不足", data3);
            } else if (type == -3) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1103, "di_提示已有关系", data3);
            } else if (type == -4) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1104, "di_提示对象自己", data3);
            } else if (type == -5) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1105, "di_提示仇不能NPC", data3);
            } else if (type == -6) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1106, "di_提示仇不能结", data3);
            } else if (type == -7) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1107, "di_提示仇不能师", data3);
            }
            UtilAPI.initComTip(tip);
        }
    }

    public static void reqCountryMemberCtrl(long id, String name, int type) {
        BaseIO.openDos("reqCountryMemberCtrl");
        if (name != null) {
            BaseIO.writeByte("reqCountryMemberCtrl", (byte) 1);
            BaseIO.writeUTF("reqCountryMemberCtrl", name);
        } else {
            BaseIO.writeByte("reqCountryMemberCtrl", (byte) 0);
            BaseIO.writeLong("reqCountryMemberCtrl", id);
        }
        BaseIO.writeByte("reqCountryMemberCtrl", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqCountryMemberCtrl");
        BaseIO.closeDos("reqCountryMemberCtrl");
        PacketBuffer.addSendPacket((short) 5120, data);
    }

    /**
     * An index of 0 just closes the waiting tip; any other value shows the invite failure tip.
     */
    public static void reqCountryMemberCtrlResult(String data) {
        byte index = BaseIO.readByte(data);
        if (index == 0) {
            UtilAPI.setIsTip(false);
        } else {
            String[][] data2 = null;
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1108, "di_提示邀请失败", data2));
        }
    }

    public static void reqActClanCtrl(long id, String name, int type) {
        BaseIO.openDos("reqActClanCtrl");
        if (name != null) {
            BaseIO.writeByte("reqActClanCtrl", (byte) 1);
            BaseIO.writeUTF("reqActClanCtrl", name);
        } else {
            BaseIO.writeByte("reqActClanCtrl", (byte) 0);
            BaseIO.writeLong("reqActClanCtrl", id);
        }
        BaseIO.writeByte("reqActClanCtrl", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqActClanCtrl");
        BaseIO.closeDos("reqActClanCtrl");
        PacketBuffer.addSendPacket((short) 4388, data);
    }

}
