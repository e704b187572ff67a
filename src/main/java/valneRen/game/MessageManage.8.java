package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class MessageManage {
    static final String[] MSG_STATUS_NAME;

    static short[] contentTabPos;

    static short[] returnButtonPos;   //返回按钮位置，用户联系客服界面
    static short[] AddNewFAQ_Pos;     //添加新的问答流程按钮位置，用户联系客服界面

    static short[] NEWFAQ_send_pos;   //发送按钮位置，发送新的询问界面
    static short[] NEWFAQ_agree_pos;  //同意、取消按钮位置，发送新的询问界面

    static byte now_csconns_status = 0;
    static int Main_Sel_Idx = -1;

    static String faq_title[];      //FAQ问题标题
    static String faq_detail[][];
    static String faqask_detail = "";
    static String faqdetail_ownerautoString = "";
    static int faqdetail_selidx = -1;
    static int faqtitle_selidx = -1;

    static String user_phone_num = "";

    static long msg_id[];       //message's ID list,to initial msgID data
    static String msg_title[];  //FAQ问题
    static byte msg_status[];   //回复的答案状态
    static byte msg_isnew_status[];
    static int msg_sel_idx = -1;

    static byte mainMenuIdx;

    /**
     * Drives the contact-support screen by sub-state: 0 shows the message list and the
     * add-question button, 1 runs the new-question form and 2 runs the message detail view. It
     * always returns -1, so callers cannot tell from the result whether anything was chosen.
     */
    static int runCS_conns() {
        if (now_csconns_status == 0) {
            if (BaseInput.isSingleKeyPressed(2)) {
                // Main_Sel_Idx here is a focus index: 2 is the message list, 1 is the add-question
                // button, 0 is the return button and -1 means nothing is focused yet. Key 2 moves
                // focus down this chain and key 1 moves it back up.
                if (Main_Sel_Idx == -1 || Main_Sel_Idx == 2) {//消息列表
                    Main_Sel_Idx = 2;
                    if (msg_id != null && msg_id.length > 0) {
                        // Stepping past the last message leaves the list and puts focus on the
                        // add-question button, so with 3 messages the selection goes 0, 1, 2 and
                        // then on to button 1.
                        if (msg_sel_idx < msg_id.length) {
                            msg_sel_idx++;
                            if (msg_sel_idx >= msg_id.length) {
                                msg_sel_idx = 0;
                                Main_Sel_Idx = 1;
                                BaseInput.clearState();
                            }
                        } else {
                            Main_Sel_Idx = 1;
                            BaseInput.clearState();
                        }
                    } else {
                        Main_Sel_Idx = 1;
                        BaseInput.clearState();
                    }
                } else if (Main_Sel_Idx == 1) {
                    Main_Sel_Idx = 0;
                    BaseInput.clearState();
                } else if (Main_Sel_Idx == 0) {
                    BaseInput.clearState();
                }
            } else if (BaseInput.isSingleKeyPressed(1)) {
                if (Main_Sel_Idx == 0) {
                    Main_Sel_Idx = 1;
                    BaseInput.clearState();
                } else if (Main_Sel_Idx == 1) {
                    Main_Sel_Idx = 2;
                    if (msg_id != null && msg_id.length > 0) {
                        // Coming back up from the button lands on the last message, matching how
                        // key 2 left the list from its bottom.
                        msg_sel_idx = msg_id.length - 1;
                    } else {
                        msg_sel_idx = -1;
                    }
                    BaseInput.clearState();
                } else if (Main_Sel_Idx == 2) {
                    // At the first message key 1 does nothing and the input state is kept, so
                    // focus never leaves the list upward.
                    if (msg_sel_idx > 0) {
                        msg_sel_idx--;
                        BaseInput.clearState();
                    }
                } else if (Main_Sel_Idx == -1) {
                    Main_Sel_Idx = 2;
                    msg_sel_idx = -1;
                    if (msg_id != null && msg_id.length > 0) {
                        msg_sel_idx = 0;
                    }
                }
            }
            // Pointer checks run after the key handling in the same frame, so a tap overrides any
            // focus change a key just made.
            short[] pos = AddNewFAQ_Pos;
            if (BaseInput.isPointerAction(1, pos[0], pos[1], pos[2], pos[3])) {
                //添加新的询问
                Main_Sel_Idx = 1;
                mainMenuIdx = 0;
                UtilAPI.initButtonSelect();
            } else if (BaseInput.isPointerAction(8, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
                //退出
                Main_Sel_Idx = 0;
                UtilAPI.initButtonSelect();
            }
            //消息列表，结果中带有被操作的序号
            int result = ItemList.runItemList("CS_CONNS_ITEMLIST", 3);
            // The result is ignored while the list has no items, so a stale code cannot set
            // msg_sel_idx past msg_id.
            if (ItemList.getItemNum("CS_CONNS_ITEMLIST") > 0) {
                if (result >= 10000) {
                    msg_sel_idx = result - 10000;
                    UtilAPI.initButtonSelect();
                    Main_Sel_Idx = 2;
                    mainMenuIdx = 0;
                } else if (result <= -100) {
                    msg_sel_idx = -result - 100;
                    Main_Sel_Idx = 2;
                    mainMenuIdx = 0;
                }
            }
        } else if (now_csconns_status == 1) {
            runCS_conns_sendNEWFAQ();
        } else if (now_csconns_status == 2) {
            runCS_conns_msgdetail();
        }
        return -1;
    }

    /**
     * Rebuilds the list with one row per message id. When there are no messages the old list is
     * not destroyed, and getItemNum guards the later reads.
     */
    static void cs_conns_refresh() {
        if (msg_id != null && msg_id.length > 0) {
            ItemList.destroy("CS_CONNS_ITEMLIST");
            int itemHeight = BasePaint.getFontHeight() + 10;
            //列表从表头下方开始
            int listY = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 10 + 10 + itemHeight;
            short[] listPos = new short[]{(short) (contentTabPos[0] + 10), (short) listY,
                    (short) (contentTabPos[2] - 25), (short) (contentTabPos[3] + contentTabPos[1] - listY - 5)};
            ItemList.newItemList("CS_CONNS_ITEMLIST", listPos);
            for (int i = 0; i < msg_id.length; i++) {
                ItemList.addItem("CS_CONNS_ITEMLIST", itemHeight);
            }
            ItemList.setFocus("CS_CONNS_ITEMLIST", 0);
        }
    }

    static void drawCS_conns() {
        if (now_csconns_status == 0) {
            int butHeight = UtilAPI.getButtonHeight(12);
            int fontHeight = BasePaint.getFontHeight();
            BasePaint.setColor(0x00);
            int idX = contentTabPos[0] + 15;
            int headY = contentTabPos[1] + butHeight + 10;
            String idTitle = SentenceExtraction.getSentenceByTitle(2336, "di_序号", (String[][]) null);
            String topicTitle = SentenceExtraction.getSentenceByTitle(2337, "di_主题", (String[][]) null);
            String statusTitle = SentenceExtraction.getSentenceByTitle(2338, "di_状态", (String[][]) null);
            int idW = BasePaint.getStringWidth(idTitle) + 10;
            // The status column is sized to the "di_已评价" label, used as the width for every status
            // cell.
            int statusW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2340, "di_已评价", (String[][]) null)) + 10;
            // The topic column takes the space left over. It can be zero or negative on narrow
            // tabs if the id and status columns fill the width.
            int topicW = contentTabPos[2] - 30 - idW - statusW;
            int rowH = fontHeight + 10;
            //画表头
            UtilAPI.drawBox(23, idX, headY, idW, rowH);
            int topicX = idX + idW;
            UtilAPI.drawBox(23, topicX, headY, topicW, rowH);
            int statusX = topicX + topicW;
            UtilAPI.drawBox(23, statusX, headY, statusW, rowH);
            BasePaint.setColor(0xffffff);
            int textY = headY + 5;
            BasePaint.drawString(idTitle, idX + 5, textY, 0);
            // Centring uses the width of the literal "主题" and "状态" rather than the localized
            // header text, so longer translations draw off centre.
            BasePaint.drawString(topicTitle, (topicW - BasePaint.getStringWidth("主题")) / 2 + topicX, textY, 0);
            BasePaint.drawString(statusTitle, (statusW - BasePaint.getStringWidth("状态")) / 2 + statusX, textY, 0);
            if (msg_id != null && msg_id.length > 0 && ItemList.getItemNum("CS_CONNS_ITEMLIST") > 0) {
                short[] posInfo = ItemList.getPosInfo("CS_CONNS_ITEMLIST");
                int[] clip = BasePaint.getClip();
                ItemList.drawScroll("CS_CONNS_ITEMLIST", posInfo[0] + posInfo[2] + 5, posInfo[1] + 5, posInfo[3] - 10);
                // Rows are clipped to the list area so scrolled rows do not draw over the header.
                // The saved clip is restored after the loop.
                BasePaint.setClip(contentTabPos[0] + 10, posInfo[1], contentTabPos[2] - 20, posInfo[3]);
                for (int i = 0; i < msg_id.length; i++) {
                    // posInfo[4] is subtracted as the scroll offset from each row's position in
                    // the list.
                    int rowY = posInfo[1] + ItemList.getItemPos("CS_CONNS_ITEMLIST", i) - posInfo[4];
                    UtilAPI.drawBox(24, idX, rowY, idW, rowH);
                    UtilAPI.drawBox(24, topicX, rowY, topicW, rowH);
                    UtilAPI.drawBox(24, statusX, rowY, statusW, rowH);
                    if (msg_sel_idx == i && Main_Sel_Idx == 2) {
                        //画选中框
                        int selX = idX - 5;
                        int selY = rowY - 3;
                        int selH = fontHeight + 16;
                        UtilAPI.drawBox(3, selX, selY, idW + 10, selH);
                        UtilAPI.drawBox(3, selX + idW, selY, topicW + 10, selH);
                        UtilAPI.drawBox(3, selX + idW + topicW, selY, statusW + 10, selH);
                    }
                    BasePaint.setColor(0xffffff);
                    rowY += 5;
                    // Row numbers are 1-based and centred on the width of a single digit.
                    BasePaint.drawString("" + (i + 1), (idW - BasePaint.getStringWidth("2")) / 2 + idX, rowY, 0);
                    // Titles as wide as the column or wider go through drawStringInLine, with a
                    // 4-pixel inset; shorter ones are centred.
                    if (BasePaint.getStringWidth(msg_title[i]) >= topicW) {
                        UtilAPI.drawStringInLine(msg_title[i], topicX + 4, rowY, topicW, 0xffffff);
                    } else {
                        BasePaint.drawString(msg_title[i], (topicW - BasePaint.getStringWidth(msg_title[i])) / 2 + topicX, rowY, 0);
                    }
                    if (msg_status[i] == 2 || msg_status[i] == 5) {
                        BasePaint.setColor(0x00ff00);
                    } else if (msg_status[i] == 0 || msg_status[i] == 1 || msg_status[i] == 4 || msg_status[i] == 3) {
                        if (msg_isnew_status[i] == 0) {
                            BasePaint.setColor(0xff0000);
                        } else {
                            BasePaint.setColor(0xff0000);
                        }
                    }
                    // msg_status is used directly as an index into MSG_STATUS_NAME, so every
                    // status value must be within that array.
                    BasePaint.drawString(MSG_STATUS_NAME[msg_status[i]], statusX + 5, rowY, 0);
                }
                BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
            }
            //添加新的询问按钮
            short[] pos = AddNewFAQ_Pos;
            UtilAPI.drawButton(pos[0], pos[1], 8, pos[2], 10588, Main_Sel_Idx == 1);
        } else if (now_csconns_status == 1) {
            drawCS_conns_sendNEWFAQ();
        } else if (now_csconns_status == 2) {
            drawCS_conns_msgdetail();
        }
    }

    /**
     * Resets every field of the new-question form before asking for the FAQ list. Focus starts on
     * the title-type row (5), and clearText drops any text typed on the previous screen.
     */
    static void initCS_conns_sendNEWFAQ() {
        faqtitle_selidx = -1;
        faqdetail_selidx = -1;
        faqdetail_ownerautoString = "";
        faqask_detail = "";
        user_phone_num = "";
        msg_sel_idx = -1;
        Main_Sel_Idx = 5;
        BaseInput.clearState();
        BaseInput.clearText();
        ReqCSFAQList();
    }

    static int runCS_conns_sendNEWFAQ() {
        int butHeight = UtilAPI.getButtonHeight(12);
        BasePaint.getFontHeight();
        int titletype_num = 0;
        // faqtitle_selidx is 1-based against faq_title, and 0 or -1 means no title is chosen.
        // Picking the account-cancellation title turns on the agree and cancel buttons.
        if (faqtitle_selidx > 0) {
            if (faq_title[faqtitle_selidx - 1].equals(SentenceExtraction.getSentenceByTitle(2893, "di_账号注销申请", (String[][]) null))) {
                //选中了退订项目
                titletype_num = 1;
            }
        }
        // Focus order going down is 5 title type, 1 own title, 2 question, 3 phone, 4 send, then 0
        // return. The order going up is the reverse.
        if (BaseInput.isSingleKeyPressed(2)) {
            if (Main_Sel_Idx == 5) {//标题类型
                Main_Sel_Idx = 1;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 1) {//自主输入标题
                Main_Sel_Idx = 2;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 2) {//自主输入问题
                Main_Sel_Idx = 3;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 3) {//联系电话
                Main_Sel_Idx = 4;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 4) {//发送
                Main_Sel_Idx = 0;
                BaseInput.clearState();
            }
        } else if (BaseInput.isSingleKeyPressed(1)) {
            if (Main_Sel_Idx == 0) {
                Main_Sel_Idx = 4;//发送
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 4) {//联系电话
                Main_Sel_Idx = 3;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 3) {//自主输入问题
                Main_Sel_Idx = 2;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 2) {//自主输入标题
                Main_Sel_Idx = 1;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 1) {//标题类型
                Main_Sel_Idx = 5;
                BaseInput.clearState();
            }
        }
        //退出
        if (BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
            Main_Sel_Idx = 0;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, NEWFAQ_send_pos[0], NEWFAQ_send_pos[1], NEWFAQ_send_pos[2], NEWFAQ_send_pos[3])) {
            //发送
            Main_Sel_Idx = 4;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, contentTabPos[0] + 5, contentTabPos[1] + butHeight + 10, contentTabPos[2], butHeight)) {
            //标题类型
            Main_Sel_Idx = 5;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, contentTabPos[0] + 5, contentTabPos[1] + butHeight * 2 + 15, contentTabPos[2], butHeight)) {
            //自主输入标题
            Main_Sel_Idx = 1;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, contentTabPos[0] + 5, contentTabPos[1] + butHeight * 3 + 20, contentTabPos[2], contentTabPos[3] - butHeight * 4 - 30)) {
            //自主输入问题
            Main_Sel_Idx = 2;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, contentTabPos[0] + 10 + BasePaint.getStringWidth("手机号："), contentTabPos[1] + contentTabPos[3] - 5 - butHeight, contentTabPos[2], butHeight)) {
            //联系电话输入
            Main_Sel_Idx = 3;
            UtilAPI.initButtonSelect();
        }
        if (titletype_num == 1) {
            if (BaseInput.isPointerAction(1, NEWFAQ_agree_pos[0], NEWFAQ_agree_pos[1], NEWFAQ_agree_pos[2], NEWFAQ_agree_pos[3])) {
                //同意按钮
                Main_Sel_Idx = 6;
                UtilAPI.initButtonSelect();
            } else if (BaseInput.isPointerAction(1, NEWFAQ_agree_pos[6], NEWFAQ_agree_pos[7], NEWFAQ_agree_pos[8], NEWFAQ_agree_pos[9])) {
                //取消按钮
                Main_Sel_Idx = 7;
                UtilAPI.initButtonSelect();
            }
        }
        if (faq_title == null) {
            //问题列表还没初始化完成
        } else {
            //选择标题
            if (faqtitle_selidx == faq_title.length) {
                //自主输入问题的标题
                String value = BaseInput.getText("autoFAQtitledetail_input");
                // Input is copied only when it is non-empty and has changed. The field is then
                // cleared so the next frame does not copy it again.
                if (!value.equals("")) {
                    if (!faqdetail_ownerautoString.equals(value)) {
                        faqdetail_ownerautoString = value;
                        BaseInput.clearText("autoFAQtitledetail_input");
                        BaseInput.clearText();
                    }
                }
            } else if (faqtitle_selidx != 0 && faqtitle_selidx != -1) {
                if (faqdetail_selidx == faq_detail[faqtitle_selidx - 1].length) {
                    //自主输入问题的标题
                    String value = BaseInput.getText("autoFAQtitledetail_input");
                    if (!value.equals("")) {
                        if (!faqdetail_ownerautoString.equals(value)) {
                            faqdetail_ownerautoString = value;
                            BaseInput.clearText("autoFAQtitledetail_input");
                            BaseInput.clearText();
                        }
                    }
                }
            }
        }
        //自主输入问题
        String value = BaseInput.getText("faqask_detail_input");
        // The question text is picked up only once faq_detail has arrived.
        if (faq_detail != null) {
            if (!value.equals("")) {
                if (!faqask_detail.equals(value)) {
                    faqask_detail = value;
                    BaseInput.clearText("faqask_detail_input");
                    BaseInput.clearText();
                }
            }
        }
        //联系电话
        value = BaseInput.getText("faqask_user_phone_num_input");//只接受数字
        if (!value.equals("")) {
            // Non-digit input is left in the field and not stored, so user_phone_num only ever
            // holds digits or an empty string.
            if (BaseUtil.isDigital(value)) {
                if (!user_phone_num.equals(value)) {
                    user_phone_num = value;
                    BaseInput.clearText("faqask_user_phone_num_input");
                    BaseInput.clearText();
                }
            }
        }
        return -1;
    }
}
