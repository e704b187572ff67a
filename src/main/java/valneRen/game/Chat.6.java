package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.extAPI.ExtAPI;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Chat {
    static int curShowTypeIdx;
    static long[] messageActerIds;
    static long[] messageActerIds2;
    static byte[] messageVipL;
    static String[][][] messages;
    static int msgRecieveStyle;
    static String[] names;
    static int selectIdx;
    static int showSize;
    static int showStatus;
    static byte[] style;
    static byte[] typeIdxs;
    static int SCREEN_W;
    static int[] MESSAGE_TYPE;
    static String[] typeNames;
    static String tabName;
    static String messageListName;
    static String inputText;
    static int inputChannelType;
    static int showOffY;
    static long send_time;
    private static boolean SendMsgWaitForReqResult;

    /**
     * Builds the send request. A non-empty name is sent with flag 1; otherwise flag 0 and the id
     * are sent.
     */
    static void reqSendMSG(int chanel, long acterId, String name, String message) {
        BaseIO.openDos("getSendMSGData");
        BaseIO.writeShort("getSendMSGData", (short) chanel);
        if (name != null && !name.equals("")) {
            BaseIO.writeByte("getSendMSGData", (byte) 1);
            BaseIO.writeUTF("getSendMSGData", name);
        } else {
            BaseIO.writeByte("getSendMSGData", (byte) 0);
            BaseIO.writeLong("getSendMSGData", acterId);
        }

        BaseIO.writeUTF("getSendMSGData", message);
        byte[] data = BaseIO.dos2DataArray("getSendMSGData");
        BaseIO.closeDos("getSendMSGData");
        PacketBuffer.addSendPacket((short) 4370, data);
    }

    /**
     * Reads the send reply: a result byte, then an int that is read only to skip it. On success it
     * also reads an echoed batch and an optional depot update. Every handled failure code clears
     * the input, returns focus to the last item and shows its own tip. Other codes change nothing.
     */
    public static void reqSendMSGResult(String name) {
        send_time = -1;
        PageMain.flushLiveTime();
        byte result = BaseIO.readByte(name);
        BaseIO.readInt(name);
        if (result == 0) {
            recieveMSG(name);
            if (BaseIO.readBoolean(name)) {
                Depot.loadDepot(name);
            }

            SendMsgWaitForReqResult = false;
            inputText = "";
            BaseInput.clearText();
            // Only a tab not showing code 1 switches to the channel just used.
            if (MESSAGE_TYPE[curShowTypeIdx] != 1) {
                curShowTypeIdx = inputChannelType;
                LablePanel.setSelectIdx(tabName, curShowTypeIdx);
            }

            resetMessageList();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
        } else if (result == -1) {
            SendMsgWaitForReqResult = false;
            BaseInput.clearText();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(183, "di_\u63d0\u793a\u53d1\u8a00\u9891\u7e41", null));
        } else if (result == -2) {
            SendMsgWaitForReqResult = false;
            BaseInput.clearText();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            initShowMenu(25);
        } else if (result == -5) {
            SendMsgWaitForReqResult = false;
            BaseInput.clearText();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2610, "di_\u53d1\u8a00\u8fc7\u957f", null));
        } else if (result == -3) {
            SendMsgWaitForReqResult = false;
            BaseInput.clearText();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2708, "di_\u7981\u8a00\u63d0\u793a", null));
        }
    }

    /**
     * Ignored until the page status is above 4. A request is sent only when the style changes.
     */
    public static void setMsgRecieveStyle(int style) {
        if (PageMain.getStatus() > 4) {
            if (style != msgRecieveStyle) {
                reqSetMsgRecieveStyle(style);
            }

            msgRecieveStyle = style;
        }
    }

    public static void reqSetMsgRecieveStyle(int style) {
        BaseIO.openDos("reqSetMsgRecieveStyle");
        BaseIO.writeByte("reqSetMsgRecieveStyle", (byte) style);
        byte[] data = BaseIO.dos2DataArray("reqSetMsgRecieveStyle");
        BaseIO.closeDos("reqSetMsgRecieveStyle");
        PacketBuffer.addSendPacket((short) 4371, data);
    }

    /**
     * Reads one batch of messages and appends it to the shared 400-slot history. The first call
     * allocates all parallel arrays, so later code can assume they are non-null. The count is one
     * byte, so a batch holds at most 127 entries, and a count of 0 adds nothing.
     */
    public static void recieveMSG(String dataName) {
        if (typeIdxs == null) {
            typeIdxs = new byte[400];
            messages = new String[400][][];
            messageActerIds = new long[400];
            messageVipL = new byte[400];
            messageActerIds2 = new long[400];
            names = new String[400];
            style = new byte[400];
        }

        int len = BaseIO.readByte(dataName);
        byte[] tempMessageType = new byte[len];
        String[] tempMessage = new String[len];
        byte[] tempStyle = new byte[len];
        long[] tempId = new long[len];
        long[] tempId2 = new long[len];
        String[] tempName = new String[len];
        byte[] vipLs = new byte[len];

        for (int i = 0; i < len; i++) {
            // Unknown channel codes map to index 0 through getTypeIdx. Slots with index 0 count as
            // empty, so addMSG drops such entries on its next compaction.
            tempMessageType[i] = (byte) getTypeIdx(BaseIO.readShort(dataName));
            tempMessage[i] = BaseIO.readUTF(dataName);
            tempStyle[i] = BaseIO.readByte(dataName);
            tempId[i] = BaseIO.readLong(dataName);
            vipLs[i] = BaseIO.readByte(dataName);
            tempName[i] = BaseIO.readUTF(dataName);
            // Only entries of type index 5 carry a second id. The read order must match the packet
            // exactly, or every later field is misread.
            if (tempMessageType[i] == 5) {
                tempId2[i] = BaseIO.readLong(dataName);
            }
        }

        if (len > 0) {
            addMSG(tempMessageType, tempMessage, tempStyle, tempId, tempName, tempId2, vipLs);
            // A negative showOffY means no pending display, so the new batch starts a fresh count.
            // Otherwise the count keeps growing.
            if (showOffY < 0) {
                showOffY = 0;
                showSize = len;
            } else {
                showSize += len;
            }

            // Caps the pending count to the history size.
            if (showSize > messages.length) {
                showSize = messages.length - 1;
            }
        }

        // The pending counters are kept only while the chat view is idle (showStatus 0) and the
        // page status is 6, 13 or 14. Otherwise they are cleared.
        if (showStatus != 0 || PageMain.getStatus() != 6 && PageMain.getStatus() != 13 && PageMain.getStatus() != 14) {
            showSize = 0;
            showOffY = -1;
        }
    }

    /**
     * Returns the index of a channel code in MESSAGE_TYPE, or 0 when the code is not listed.
     */
    static int getTypeIdx(int type) {
        for (int i = 0; i < MESSAGE_TYPE.length; i++) {
            if (MESSAGE_TYPE[i] == type) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Merges new messages into the parallel history arrays and wraps each one into display lines.
     * Returns the slot index of the last added message.
     */
    static int addMSG(byte[] messageType, String[] message, byte[] messageStyle, long[] messageId, String[] messageName, long[] messageId2, byte[] messageVipLevel) {
        int newAdd = messageType.length;
        int tempTypeLen = MESSAGE_TYPE.length;
        int[] tempType = new int[tempTypeLen];

        // Counts the incoming messages per type index. Indexes outside MESSAGE_TYPE are not
        // counted.
        for (int i = 0; i < messageType.length; i++) {
            byte curType = messageType[i];
            if (curType < tempTypeLen) {
                tempType[curType]++;
            }
        }

        int[] exitType0 = new int[MESSAGE_TYPE.length];
        byte[] temptypeIdx = typeIdxs;
        String[][][] tempMessages = messages;
        long[] tempmessageAId = messageActerIds;
        long[] tempmessageAId2 = messageActerIds2;
        String[] tempNames = names;
        byte[] tempStyl = style;
        byte[] tempVipLevel = messageVipL;
        int curTypeIdx = 0;

        int curType;
        // Walks from newest to oldest, so the most recent old entries of each type survive. Each
        // type keeps at most 50 entries in total. For example, 3 incoming messages of one type
        // leave room for the newest 47 old ones.
        for (curType = 399; curType >= 0; --curType) {
            byte type = typeIdxs[curType];
            if (type > 0) {
                if (tempType[type] + exitType0[type] < 50) {
                    ++exitType0[type];
                } else {
                    typeIdxs[curType] = 0;
                    // Counts removed entries that affect where the list focus must move.
                    if (curShowTypeIdx > 0 || selectIdx > curType) {
                        ++curTypeIdx;
                    }
                }
            }
        }

        // Rebuilds the arrays with the surviving entries packed to the front, in their original
        // order.
        typeIdxs = new byte[400];
        messages = new String[400][][];
        messageActerIds = new long[400];
        messageActerIds2 = new long[400];
        names = new String[400];
        style = new byte[400];
        messageVipL = new byte[400];
        curType = 0;

        int i;
        for (i = 0; i < temptypeIdx.length; i++) {
            if (temptypeIdx[i] > 0) {
                typeIdxs[curType] = temptypeIdx[i];
                messages[curType] = tempMessages[i];
                messageActerIds[curType] = tempmessageAId[i];
                messageActerIds2[curType] = tempmessageAId2[i];
                names[curType] = tempNames[i];
                style[curType] = tempStyl[i];
                messageVipL[curType] = tempVipLevel[i];
                ++curType;
            }
        }

        // first free slot; older entries move up when the new ones do not fit
        for (i = 0; i < typeIdxs.length && typeIdxs[i] != 0; ++i) {
        }
        // Number of old entries to drop from the front so the batch fits. It is capped at the
        // number of stored entries. For example, i = 398 and newAdd = 5 give overflow 3, keep 397,
        // and new entries start at 395.
        int overflow = i + newAdd - typeIdxs.length;
        if (overflow > i) {
            overflow = i;
        }
        if (overflow > 0) {
            int keep = typeIdxs.length - overflow;
            System.arraycopy(typeIdxs, overflow, typeIdxs, 0, keep);
            System.arraycopy(messages, overflow, messages, 0, keep);
            System.arraycopy(messageActerIds, overflow, messageActerIds, 0, keep);
            System.arraycopy(messageActerIds2, overflow, messageActerIds2, 0, keep);
            System.arraycopy(names, overflow, names, 0, keep);
            System.arraycopy(style, overflow, style, 0, keep);
            System.arraycopy(messageVipL, overflow, messageVipL, 0, keep);
            i -= overflow;
        }

        // Wrap width for message text. The HD layout uses the chat width minus the scrollbar,
        // measured with its own 14-size font.
        int tempSelectIdx = SCREEN_W - 10;
        if (isHDShow) {
            BasePaint.setFont(-1, 14);
            tempSelectIdx = CHAT_W - scroll_W-10;
        }

        // Stops at the array end if a batch is larger than the free space.
        for (curType = 0; curType < newAdd && i + curType < typeIdxs.length; curType++) {
            typeIdxs[i + curType] = messageType[curType];
            String curMessage = message[curType];
            byte curMessageStyle = messageStyle[curType];
            style[i + curType] = curMessageStyle;
            messageActerIds[i + curType] = messageId[curType];
            messageActerIds2[i + curType] = messageId2[curType];
            String curName = messageName[curType];
            names[i + curType] = curName;
            messageVipL[i + curType] = messageVipLevel[curType];
            // The channel code, not the type index, selects the prefix format.
            int temptype = MESSAGE_TYPE[typeIdxs[i + curType]];
            String result;
            String[] results2;
            int k2;
            int k1;
            int k0;
            int tempK2;
            if (temptype == 8) {
                String temp = curName + "：";
                // Style 0 marks a message sent by the player, shown with the target's name.
                if (messageStyle[curType] == 0) {
                    temp = SentenceExtraction.getSentenceByTitle(184, "re_\u53d1\u9001\u5bf9\u8c61", new String[][]{{"\u541b\u4e3b\u540d", curName}}) + ":";
                }

                if (messageVipL[i + curType] > 0 && typeIdxs[i + curType] == 4 && style[i + curType] != 0) {
                    result = "[VIP " + messageVipLevel[curType] + "]" + temp + curMessage;
                } else {
                    result = temp + curMessage;
                }
            } else {
                String prefix;
                if (temptype == 4) {
                    // Channel code 4 prefixes the city resolved from the second id. An empty name
                    // falls back to the "unknown" sentence.
                    String cityName = valneRen.data.City.getNames(messageId2[curType]);
                    if (cityName.equals("")) {
                        cityName = SentenceExtraction.getSentenceByTitle(185, "di_\u672a\u77e5", null);
                    }
                    prefix = "\u3010" + cityName + "\u3011";
                } else {
                    prefix = "";
                }

                // Style 0 uses the player's own name. Other styles use the sender name, and are
                // skipped when it is empty.
                if (messageStyle[curType] == 0 || !curName.equals("")) {
                    prefix += messageStyle[curType] != 0 ? curName : Role.getName();
                    prefix = prefix + "\uff1a";
                }

                if (messageVipLevel[curType] > 0) {
                    result = "[VIP " + messageVipLevel[curType] + "]" + prefix + curMessage;
                } else {
                    result = prefix + curMessage;
                }
            }

            // The first line is narrower by the channel label width. The remaining text is
            // re-split at the full width, so later lines can hold more characters.
            String[] results0 = ExtAPI.split(result, tempSelectIdx - BasePaint.getStringWidth(typeNames[1]) - 15, 0);

            if (results0.length != 1) {
                // Removes exactly the first line's characters before re-splitting the rest.
                result = result.substring(results0[0].length(), result.length());
                String[] results1 = ExtAPI.split(result, tempSelectIdx - 15, 0);
                tempK2 = results1.length + 1;
                results2 = new String[tempK2];
                results2[0] = results0[0];

                for (k0 = 1; k0 < tempK2; k0++) {
                    results2[k0] = results1[k0 - 1];
                }

                results0 = results2;
            }

            messages[i + curType] = new String[results0.length][];

            // split each line into text pieces and 6-char "f//" codes
            for (k0 = 0; k0 < results0.length; k0++) {
                String curResult = results0[k0];
                String[] curResultTemp = new String[20];
                boolean is_end = false;
                tempK2 = 0;
                k1 = 0;

                while (!is_end) {
                    // Each loop pass may store two fragments, so the buffer doubles before it
                    // could overflow.
                    if (tempK2 + 2 > curResultTemp.length) {
                        String[] grown = new String[curResultTemp.length * 2];
                        System.arraycopy(curResultTemp, 0, grown, 0, curResultTemp.length);
                        curResultTemp = grown;
                    }
                    k2 = curResult.indexOf("f//", k1);
                    if (k2 < 0) {
                        curResultTemp[tempK2] = curResult;
                        is_end = true;
                    } else {
                        // Text before a code is stored only when the match is not at the start of
                        // the string.
                        if (k2 > 0) {
                            curResultTemp[tempK2] = curResult.substring(k1, k2);
                            ++tempK2;
                        }

                        // A code is "f//" plus three characters. It is cut short if the line ends
                        // sooner.
                        int codeEnd = Math.min(k2 + 3 + 3, curResult.length());
                        curResultTemp[tempK2] = curResult.substring(k2, codeEnd);
                        ++tempK2;
                        k1 = codeEnd;
                        // Stops when the line ends right after a code.
                        if (k1 >= curResult.length()) {
                            break;
                        }
                    }
                }

                messages[i + curType][k0] = new String[tempK2 + 1];

                for (int k = 0; k <= tempK2; k++) {
                    messages[i + curType][k0][k] = curResultTemp[k];
                }
            }

            // Only platform 3 feeds the wrapped lines to addImportMsg.
            if (BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3) {
                addImportMsg(messages[i + curType], MESSAGE_TYPE[typeIdxs[i + curType]]);
            }
        }

        // The HD layout is rebuilt from the current tab. Otherwise the list is rebuilt while
        // keeping the user's place.
        if(isHDShow) {
            BasePaint.resetDefaultFont();
            resetChatHD(curShowTypeIdx);
        } else {
            short[] listSet = ItemList.getPosInfo(messageListName);
            if (listSet != null) {
                // These values must be captured before resetMessageList changes the list.
                boolean isEnd = selectIdx == ItemList.getItemNum(messageListName) - 1;
                int msgPos = ItemList.getItemPos(messageListName, selectIdx) - listSet[4];
                resetMessageList();
                // When the focus was on the last item, it follows new messages, but only if one
                // belongs to the shown tab or the tab shows code 1.
                if (isEnd) {
                    for (int k = 0; k < messageType.length; k++) {
                        byte type = messageType[k];
                        if (type == curShowTypeIdx || MESSAGE_TYPE[curShowTypeIdx] == 1) {
                            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
                            break;
                        }
                    }
                } else {
                    // Otherwise the focus moves up by the number of removed entries, and the
                    // previous pixel offset is restored. Both values are clamped at 0.
                    int focusIdx = selectIdx - curTypeIdx;
                    if (focusIdx < 0) {
                        focusIdx = 0;
                    }

                    int offY = ItemList.getItemPos(messageListName, focusIdx) - msgPos;
                    if (offY < 0) {
                        offY = 0;
                    }

                    ItemList.setFocus(messageListName, focusIdx);
                    ItemList.setOffY(messageListName, offY);
                }
            } else {
                resetMessageList();
                ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            }
        }
        return i + newAdd - 1;
    }
    public static byte isHDChatExtend;
    public static short CHAT_W;
    public static short scroll_W;
    public static boolean isHDShow;
    public static byte CHAT_H_RADIO;
    static byte HD_STATE;
    public static boolean CHAT_IS_OPERATION;
    public static void initChatHD() {
        HD_STATE = 0;
        initCharHDCommon(BaseMath.abs(CHAT_H_RADIO));
        initCommonShow0(1);
        showOffY = -1;
    }
    /**
     * Returns 1 while a tip or the menu takes input, so the caller treats the frame as consumed.
     */
    public static int runChatHD() {
        if (UtilAPI.isTip()) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.setIsTip(false);
            }
            CHAT_IS_OPERATION = true;
            return 1;
        }
        if (HD_STATE == 0) {
            return runChatHDCommon();
        } else if (HD_STATE == 1) {
            if (runShowMenu() == 0) {
                HD_STATE = 0;
            }
            CHAT_IS_OPERATION = true;
            return 1;
        }
        return 0;
    }

    public static void drawChatHD() {
        drawChatHDCommon();
        if (HD_STATE == 1) {
            drawShowMenu();
        }
        if (UtilAPI.isTip()) {
            UtilAPI.drawComTip();
        }
    }

    public static void setIsHDchatExtend(byte b) {
        isHDChatExtend = b;
    }
}
