package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.RollField;

public class MessageManage {
    static final int BH = UtilAPI.getButtonHeight(8);
    static int BW2;
    static byte now_csconns_status;
    static byte mainMenuIdx;
    static short[] returnButtonPos;
    static short[] contentTabPos;
    static short[] NEWFAQ_send_pos;
    static short[] NEWFAQ_answerd_pos;
    static short[] NEWDetailMsg_pos;
    static short[] NEWFAQ_agree_pos;
    static int faqtitle_selidx;//-1：未选择，>0为其它类型
    static int faqdetail_selidx;//-1：未选择
    static String[] faq_title;
    static String[][] faq_detail;
    static int Main_Sel_Idx;
    static boolean IsShowEvaluate;
    static String faqdetail_ownerautoString;
    static int msg_sel_idx;
    static String[][] msgdetail_string;
    static String[][] msgdetail_sendername;
    static String faqask_detail;
    static boolean faqask_user_phone_num_ctrl;
    static String user_phone_num;
    static boolean showAgreement_isAgree;
    static String newfaqmsg_String;

    static void drawCS_conns_sendNEWFAQ() {
        int bh = UtilAPI.getButtonHeight(12);
        int fontHeight = BasePaint.getFontHeight();
        // Three stacked fields spaced bh + 5 apart. The detail box takes the remaining height,
        // contentTabPos[3] - 4*bh - 30, which leaves room at the bottom for the phone row.
        UtilAPI.drawBox(2, contentTabPos[0] + 5, contentTabPos[1] + bh + 10, contentTabPos[2], bh);
        UtilAPI.drawBox(2, contentTabPos[0] + 5, contentTabPos[1] + 2 * bh + 15, contentTabPos[2], bh);
        UtilAPI.drawBox(2, contentTabPos[0] + 5, contentTabPos[1] + 3 * bh + 20, contentTabPos[2], contentTabPos[3] - 4 * bh - 30);

        // Highlights the focused field: 5 is the category box, 1 the description box, 2 the detail
        // box; 3 is the phone field and 4 the send button, handled further down.
        if (Main_Sel_Idx == 5) {
            UtilAPI.drawBox(3, contentTabPos[0], contentTabPos[1] + bh + 5, contentTabPos[2] + 10, bh + 10);
        } else if (Main_Sel_Idx == 1) {
            UtilAPI.drawBox(3, contentTabPos[0], contentTabPos[1] + 2 * bh + 10, contentTabPos[2] + 10, bh + 10);
        } else if (Main_Sel_Idx == 2) {
            UtilAPI.drawBox(3, contentTabPos[0], contentTabPos[1] + 3 * bh + 15, contentTabPos[2] + 10, contentTabPos[3] - 4 * bh - 20);
        }
        BasePaint.setColor(0xffffff);
        if (faqtitle_selidx == -1 || faqtitle_selidx == 0 || faq_title == null) {
            String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2381, "di_选择问题类型必选", null);
            BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + bh + 10 + (bh - fontHeight) / 2, 0);
        } else {
            // faqtitle_selidx is 1-based (0 and -1 both mean nothing chosen), so the title array
            // is read at index minus one; the same applies to faqdetail_selidx into faq_detail.
            BasePaint.drawString(faq_title[faqtitle_selidx - 1], contentTabPos[0] + 10, contentTabPos[1] + bh + 10 + (bh - fontHeight) / 2, 0);
        }

        if (faq_title == null || faqtitle_selidx == -1 || faqtitle_selidx == 0) {
            String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2380, "di_选择问题描述必选", null);
            BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
        } else if (faq_detail != null) {
            if (faqdetail_selidx != 0 && faqdetail_selidx != -1) {
                // Choosing the last subtype means the user writes their own description, so the
                // typed text is shown instead of a list entry; until it is typed, the "description
                // required" prompt is shown.
                if (faqdetail_selidx == faq_detail[faqtitle_selidx - 1].length) {
                    if (faqdetail_ownerautoString.equals("")) {
                        String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2380, "di_选择问题描述必选", null);
                        BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
                    } else {
                        String faqproblemdesString = faqdetail_ownerautoString;
                        BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
                        BasePaint.drawStringRect(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, contentTabPos[2] - 10, fontHeight);
                    }
                } else {
                    BasePaint.drawString(faq_detail[faqtitle_selidx - 1][faqdetail_selidx - 1], contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
                }
            } else if (faqtitle_selidx == faq_title.length) {
                if (faqdetail_ownerautoString.equals("")) {
                    String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2380, "di_选择问题描述必选", null);
                    BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
                } else {
                    String faqproblemdesString = faqdetail_ownerautoString;
                    BasePaint.drawStringRect(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2,
                            contentTabPos[2] - 10, fontHeight);
                }
            } else {
                String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2380, "di_选择问题描述必选", null);
                // No subtype has been chosen under a category that is not the last one, so the
                // "description required" prompt is shown.
                BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
            }
        }
        // An empty detail text shows a grey hint inside a smaller, more inset rectangle than the
        // one used for typed text.
        if (faqask_detail.equals("")) {
            BasePaint.setColor(0x9c9c9c);
            String faqaskdetailString = SentenceExtraction.getSentenceByTitle(2382, "di_问题详细描述长度限制", null);
            if (faqtitle_selidx > 0) {
                String categorystring = faq_title[faqtitle_selidx - 1];
                String faqwarnsortString = SentenceExtraction.getSentenceByTitle(2893, "di_账号注销申请", null);
                String faqcancelcertficationString = SentenceExtraction.getSentenceByTitle(2894, "di_实名认证解除申请", null);
                // For the account-cancellation and real-name-unbinding categories, the generic
                // length hint is replaced by the cancellation input hint. The match is by
                // localized text, so it depends on those sentences equalling the category titles.
                if (categorystring.equals(faqwarnsortString) || categorystring.equals(faqcancelcertficationString)) {
                    faqaskdetailString = SentenceExtraction.getSentenceByTitle(2895, "di_账号注销申请输入提示", null);
                }

            }
            BasePaint.drawStringRect(faqaskdetailString, contentTabPos[0] + 30, contentTabPos[1] + 3 * bh + 45, contentTabPos[0] + 30, contentTabPos[1] + 3 * bh + 45,
                    contentTabPos[2] - 50, contentTabPos[3] - 4 * bh - 55);
        } else {
            BasePaint.setColor(0xffffff);
            String faqAskdetailString = faqask_detail;
            BasePaint.drawStringRect(faqAskdetailString, contentTabPos[0] + 10, contentTabPos[1] + 3 * bh + 25, contentTabPos[0] + 10, contentTabPos[1] + 3 * bh + 25,
                    contentTabPos[2] - 10, contentTabPos[3] - 4 * bh - 40);
        }

        if (faqask_user_phone_num_ctrl) {
            BasePaint.setColor(0xffffff);
            String USERphoneString = SentenceExtraction.getSentenceByTitle(2384, "di_手机号", null);
            BasePaint.drawString(USERphoneString, contentTabPos[0] + 5, contentTabPos[1] + contentTabPos[3] - 5 - (bh + fontHeight) / 2, 0);
            UtilAPI.drawBox(2, contentTabPos[0] + 10 + BasePaint.getStringWidth(USERphoneString), contentTabPos[1] + contentTabPos[3] - 5 - bh, contentTabPos[2] - BasePaint.getStringWidth(USERphoneString) - 5, bh);
            if (Main_Sel_Idx == 3) {
                UtilAPI.drawBox(3, contentTabPos[0] + 5 + BasePaint.getStringWidth(USERphoneString), contentTabPos[1] + contentTabPos[3] - 10 - bh, contentTabPos[2] - BasePaint.getStringWidth(USERphoneString) + 5, bh + 10);
            }
            String phoneNumWarnString = SentenceExtraction.getSentenceByTitle(2383, "di_手机号长度限制客服", null);
            if (user_phone_num.equals("")) {
                BasePaint.setColor(0x9c9c9c);
                // A hint wider than the space after the label scrolls in a RollField; a shorter
                // one is drawn plainly.
                if (BasePaint.getStringWidth(phoneNumWarnString) > contentTabPos[2] - BasePaint.getStringWidth("手机号：") - 10) {
                    RollField.draw("NEWFAQ_PHONENUM_ROLLFIELD", phoneNumWarnString, contentTabPos[0] + 15 + BasePaint.getStringWidth("手机号："), contentTabPos[1] + contentTabPos[3] - 5 - (bh + fontHeight) / 2,
                            contentTabPos[2] - BasePaint.getStringWidth("手机号：") - 10, true, 0x9c9c9c);
                } else {
                    BasePaint.drawString(phoneNumWarnString, contentTabPos[0] + 15 + BasePaint.getStringWidth("手机号："), contentTabPos[1] + contentTabPos[3] - 5 - (bh + fontHeight) / 2, 0);
                }
            } else {
                BasePaint.setColor(0xffffff);
                String phoneNumString = user_phone_num;
                BasePaint.drawString(phoneNumString, contentTabPos[0] + 15 + BasePaint.getStringWidth("手机号："), contentTabPos[1] + contentTabPos[3] - 5 - (bh + fontHeight) / 2, 0);
            }
        }
        // The send button is drawn as selected only when Main_Sel_Idx is 4.
        UtilAPI.drawButton(NEWFAQ_send_pos[0], NEWFAQ_send_pos[1], 6, NEWFAQ_send_pos[2], 2601, Main_Sel_Idx != 4);
        //账号注销申请时显示协议勾选
        if (faqtitle_selidx > 0) {
            String categorystring = faq_title[faqtitle_selidx - 1];
            String faqwarnsortString = SentenceExtraction.getSentenceByTitle(2893, "di_账号注销申请", null);
            if (categorystring.equals(faqwarnsortString)) {
                int agree_xOffset = NEWFAQ_agree_pos[0];
                int agree_yOffset = NEWFAQ_agree_pos[1];
                int agree_w = NEWFAQ_agree_pos[2];
                int agree_h = NEWFAQ_agree_pos[3];
                short noagree_pngid = NEWFAQ_agree_pos[4];
                short agree_pngid = NEWFAQ_agree_pos[5];
                String noticeString = SentenceExtraction.getSentenceByTitle(2891, "di_请仔细阅读并勾选同意", null);
                String noticeString1 = SentenceExtraction.getSentenceByTitle(2896, "di_游戏账号注销协议", null);
                int y = agree_yOffset + (agree_h - fontHeight) / 2;
                // The unchecked box is always drawn; when agreed, the tick image is drawn over it,
                // offset 2 px right and 2 px up.
                BaseRes.drawPng(noagree_pngid, agree_xOffset, agree_yOffset, 0);
                if (showAgreement_isAgree) {
                    BaseRes.drawPng(agree_pngid, agree_xOffset + 2, agree_yOffset - 2, 0);
                }
                BasePaint.setColor(0xFF7F50);
                BasePaint.drawString(noticeString, agree_xOffset + agree_w + 5, y, 0);
                BasePaint.setColor(0xCCCCCC);
                BasePaint.drawString(noticeString1, agree_xOffset + agree_w + 5 + BasePaint.getStringWidth(noticeString), y, 0);
                // Underlines the agreement title, starting where the orange notice text ends and
                // spanning exactly the title's width.
                BasePaint.drawLine(agree_xOffset + agree_w + 5 + BasePaint.getStringWidth(noticeString), y + fontHeight, agree_xOffset + agree_w + 5 + BasePaint.getStringWidth(noticeString) + BasePaint.getStringWidth(noticeString1), y + fontHeight);
            }
        }
    }

    /**
     * Switches to the message-detail view (status 2) for msgdetail_string[msg_sel_idx]. It
     * rebuilds the scroll panel from scratch and clears the reply text and the rating flag.
     */
    static void initCS_conns_msgdetail() {
        // Clears any pending text input so leftover typing does not go into the reply field.
        BaseInput.clearText();
        BaseInput.clearState();
        int fontHeight = BasePaint.getFontHeight();
        now_csconns_status = 2;
        mainMenuIdx = 0;
        Main_Sel_Idx = -1;
        // The answered button sits one button width plus 10 px to the left of the return button,
        // on the same row.
        NEWFAQ_answerd_pos = new short[]{(short) (returnButtonPos[0] - 10 - BW2), returnButtonPos[1], (short) BW2, (short) BH};

        NEWDetailMsg_pos = new short[]{(short) (contentTabPos[0] + 5),
                (short) (contentTabPos[1] + contentTabPos[3] - fontHeight - 15 - fontHeight),
                contentTabPos[2], (short) (fontHeight + 10)};
        int panel_rectheight = contentTabPos[3] - UtilAPI.getButtonHeight(12) - 20 - 2 * fontHeight - 20 - fontHeight;
        int panel_rectWidth = contentTabPos[2] - 20;
        int panel_rectX = contentTabPos[0] + 10;
        int panel_rectY = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 15 + fontHeight;
        // The panel is destroyed before it is created again, so calling this more than once does
        // not keep a panel with old bounds or an old offset.
        InfoPanel.destroy("CS_conns_msgdetail");
        InfoPanel.newInfoPanel("CS_conns_msgdetail", new short[]{(short) panel_rectX, (short) panel_rectY, (short) panel_rectWidth, (short) panel_rectheight});
        int paintheight = 0;
        // Each entry is measured as "sender:text" wrapped to the panel width minus 10, plus 5 px
        // padding above and below. For example, entries 30 and 50 high give 10 + 30 + 10 + 50 =
        // 100. The sender and text arrays must be the same length for each message.
        for (int i = 0; i < msgdetail_string[msg_sel_idx].length; i++) {
            int addheight = UtilAPI.getStringInRectHeight(msgdetail_sendername[msg_sel_idx][i] + ":" + msgdetail_string[msg_sel_idx][i], panel_rectWidth - 10);
            paintheight += 5 + addheight + 5;
        }
        InfoPanel.setSize("CS_conns_msgdetail", panel_rectWidth, paintheight);
        //内容超出面板时滚动到底部
        if (paintheight > panel_rectheight) {
            // Scrolls to the end so the newest reply is visible; when the content fits, the offset
            // stays at its default.
            InfoPanel.setOffy("CS_conns_msgdetail", paintheight - panel_rectheight);
        }
        newfaqmsg_String = "";
        IsShowEvaluate = false;
    }
}
