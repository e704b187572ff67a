package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

public class MessageManage {
    static byte Taball_MainIdx;
    static long[] MesId;
    static short[] contentTabPos;
    static byte maillabel_idx;
    static byte maillabel_setIdx;
    static boolean maillable_reset;
    static short[] mailRecBtn;
    static short[] mailSendBtn;
    static short[] mailWriteBtn;
    static short mainTabPanel;
    static short[] delButtonPos;
    static short[] readButtonPos;
    static byte mainMenuIdx;
    static String mailreceiver;
    static String mailtitle;
    static String mailcont;
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int FONT_H = BasePaint.getFontHeight();
    static final int BH = UtilAPI.getButtonHeight(8);
    static int GAP_X;
    static int GAP_Y;
    static int BOX_W;
    static int BOX1_H;
    static short[] mailRecetnBtn;
    static short[] mailFriendBtn;
    static short[] mailSerBtn;
    static short[] mailRecPeBtn;
    static short[] mailTitleBtn;
    static short[] mailContBtn;
    static short[] sureSendBtn;
    static byte mailToType;
    static int statusUI;
    static int STATUS_MAINMENU;
    static int STATUS_MAIL;
    static int STATUS_ALLOPER;
    static String[][] titles;
    static byte[][] status;
    static long[][] sendTimes;
    static long[][] ids;
    static byte OperType;
    static byte OperCont;
    public static boolean isReqMailer;
    static boolean isToServer;

    static int runTabMail() {
        // Tab index before this frame's input; a change means the new tab's list must be built
        byte nextButtonSetIdx = maillabel_idx;
        // A pending tab set from outside is applied after the capture, so it also counts as a
        // change and triggers the rebuild.
        if (maillable_reset) {
            maillable_reset = false;
            maillabel_idx = maillabel_setIdx;
        }
        if (BaseInput.isPointerAction(1, readButtonPos[0], readButtonPos[1], readButtonPos[2], readButtonPos[3])) {
            Taball_MainIdx = 1;
            mainMenuIdx = 0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, delButtonPos[0], delButtonPos[1], delButtonPos[2], delButtonPos[3])) {
            Taball_MainIdx = 2;
            mainMenuIdx = 0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, mailRecBtn[0], mailRecBtn[1], mailRecBtn[2], mailRecBtn[3])) {
            maillabel_idx = 0;
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, mailSendBtn[0], mailSendBtn[1], mailSendBtn[2], mailSendBtn[3])) {
            maillabel_idx = 1;
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, mailWriteBtn[0], mailWriteBtn[1], mailWriteBtn[2], mailWriteBtn[3])) {
            maillabel_idx = 2;
            BaseInput.clearState();
        }
        // Left and right keys move across the three mail tabs. Moving past either end hands focus
        // to the neighbouring outer menu entry (3 on the right, 1 on the left) and returns 1 so
        // the caller leaves this tab.
        if (BaseInput.isSingleKeyPressed(8)) {
            if (maillabel_idx >= 2) {
                LablePanel.setSelectIdx("menu", 3);
                BaseInput.clearState();
                return 1;
            }
            maillabel_idx = (byte)(maillabel_idx + 1);
        } else if (BaseInput.isSingleKeyPressed(4)) {
            if (maillabel_idx == 0) {
                LablePanel.setSelectIdx("menu", 1);
                BaseInput.clearState();
                return 1;
            }
            maillabel_idx = (byte)(maillabel_idx - 1);
        }
        // -1 means no tab has been chosen yet. It is never run as a tab; the else branch treats it
        // as the receive tab.
        if (nextButtonSetIdx == maillabel_idx && maillabel_idx != -1) {
            if (maillabel_idx == 2) {
                return MessageManage.runTabMailWrite();
            }
            // Focus 0 is the mail list, 1 the read button and 2 the delete button, matching the
            // highlights in drawTabMail. Up and down only move between those buttons once focus
            // has left the list.
            if (Taball_MainIdx != 0) {
                if (BaseInput.isSingleKeyPressed(2)) {
                    // Moving up from the last button (2) returns 1 to the caller instead of
                    // wrapping.
                    if (Taball_MainIdx >= 2) {
                        return 1;
                    }
                    Taball_MainIdx = (byte)(Taball_MainIdx + 1);
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    MessageManage.choosedTabMail();
                    return -1;
                } else if (BaseInput.isSingleKeyPressed(1)) {
                    Taball_MainIdx = (byte)(Taball_MainIdx - 1);
                }
                BaseInput.clearKeyEvent();
            }
            // The list gets mode 3 only while it holds focus, so it reacts to keys only then;
            // otherwise it gets mode 2.
            int btn_idx = ItemList.runItemList("mail", mainMenuIdx == 0 && Taball_MainIdx == 0 ? 3 : 2);
            // Codes of 10000 or more mean an item was chosen. Codes of -100 or less pull focus
            // back to the list. A value equal to the item count means the cursor stepped past the
            // last item, so focus moves to the read button.
            if (btn_idx >= 10000) {
                MessageManage.choosedTabMail();
            } else if (btn_idx <= -100) {
                mainMenuIdx = 0;
                Taball_MainIdx = 0;
            } else if (btn_idx == ItemList.getItemNum("mail") && Taball_MainIdx == 0) {
                Taball_MainIdx = 1;
            }
        } else {
            // Each tab rebuilds its list from the cached mail arrays. The send tab requests its
            // letters before building the list.
            if (maillabel_idx == 0 || maillabel_idx == -1) {
                maillabel_idx = 0;
                MessageManage.initTabMailRec();
            } else if (maillabel_idx == 1) {
                MessageManage.reqSendLetter();
                MessageManage.initTabMailSend();
            } else if (maillabel_idx == 2) {
                MessageManage.initTabMailWrite();
            }
            // Scrolling title fields are reset so no text offset carries over to the new list, and
            // focus returns to the list.
            RollField.destroy();
            Taball_MainIdx = 0;
            mainMenuIdx = 0;
        }
        return -1;
    }

    /**
     * Runs the action for the current tab (maillabel_idx) and the focused control
     * (Taball_MainIdx). OperType 0 deletes and 1 marks. OperCont 6 targets the inbox and 7 the
     * outbox. The outbox has no mark action.
     */
    static void choosedTabMail() {
        if (maillabel_idx == 0) {
            if (Taball_MainIdx == 0) {
                // MesId is indexed by the list selection, so MesId and the list must stay the same
                // length. The init methods add one item per id.
                MessageManage.statusJump(MesId[ItemList.getSelectIdx("mail")], (byte) 32);
            } else if (Taball_MainIdx == 2) {
                statusUI = STATUS_ALLOPER;
                OperType = 0;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1709, "di_\u63d0\u793a\u5220\u6536\u4ef6\u7bb1", null), 0);
                OperCont = 6;
            } else if (Taball_MainIdx == 1) {
                statusUI = STATUS_ALLOPER;
                OperType = 1;
                OperCont = 6;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1710, "di_\u63d0\u793a\u6807\u6536\u4ef6\u7bb1", null), 0);
            }
        } else if (maillabel_idx == 1) {
            if (Taball_MainIdx == 0) {
                MessageManage.statusJump(MesId[ItemList.getSelectIdx("mail")], (byte) 33);
            } else if (Taball_MainIdx == 2) {
                statusUI = STATUS_ALLOPER;
                OperType = 0;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1711, "di_\u63d0\u793a\u5220\u53d1\u4ef6\u7bb1", null), 0);
                OperCont = 7;
            }
        } else if (maillabel_idx == 2) {
            if (Taball_MainIdx == 0) {
                isReqMailer = true;
                MessageManage.reqLastMailRoles();
                MessageManage.initMail(1);
                statusUI = STATUS_MAIL;
            } else if (Taball_MainIdx == 1) {
                Expedition.setHatePeo(1);
                FriendManage.reqSocialInfo(0);
                FriendManage.setReqSocialInfoStatus(1);
                MessageManage.initMail(1);
                statusUI = STATUS_MAIL;
                isReqMailer = true;
            } else if (Taball_MainIdx == 2) {
                LablePanel.setSelectIdx("menu", 4);
                BaseInput.clearText();
            } else if (Taball_MainIdx == 3) {
                // Length limits are 10 for the receiver, 20 for the title and 100 for the content.
                BaseInput.showText("receiver", SentenceExtraction.getSentenceByTitle(1660, "di_\u6536\u4ef6\u4eba", null), mailreceiver, 0, 2, 10, 0, false);
            } else if (Taball_MainIdx == 4) {
                BaseInput.showText("title", SentenceExtraction.getSentenceByTitle(1661, "di_\u6807\u9898", null), mailtitle, 0, 0, 20, 0, false);
            } else if (Taball_MainIdx == 5) {
                BaseInput.showText("content", SentenceExtraction.getSentenceByTitle(170, "di_\u5185\u5bb9", null), mailcont, 0, 0, 100, 0, false);
            } else if (Taball_MainIdx == 6) {
                // Fields are checked in the order receiver, title, content, and only the first
                // empty one is reported. Nothing is sent until all three are non-empty.
                if (mailreceiver.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1712, "di_\u63d0\u793a\u6536\u4ef6\u4eba\u7a7a", null));
                } else if (mailtitle.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1713, "di_\u63d0\u793a\u6807\u9898\u7a7a", null));
                } else if (mailcont.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1714, "di_\u63d0\u793a\u5185\u5bb9\u7a7a", null));
                } else {
                    if (mailToType == 0) {
                        MessageManage.reqSendMsg(0, mailreceiver, mailtitle, mailcont);
                    } else if (mailToType == 1) {
                        MessageManage.reqSendMsg(1, mailreceiver, mailtitle, mailcont);
                    }
                    statusUI = STATUS_MAINMENU;
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1682, "di_\u8054\u7f51\u53d1\u9001\u90ae\u4ef6", null));
                    // The draft and the input buffers are cleared only after a send is queued, so
                    // a rejected send keeps what was typed.
                    mailreceiver = "";
                    mailtitle = "";
                    mailcont = "";
                    BaseInput.clearText();
                }
            }
        }
    }

    static void drawTabMail() {
        short i;
        // Rows start below the tab button row plus a 5 pixel margin.
        int i2 = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 5;
        if (maillabel_idx == 2) {
            MessageManage.drawTabMailWrite();
        } else {
            if (ItemList.getItemNum("mail") <= 0) {
                UtilAPI.drawBox(5, contentTabPos[0], i2, contentTabPos[2], contentTabPos[3] - UtilAPI.getButtonHeight(12));
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", null), contentTabPos[0] + 5, i2 + 10, 8321219, 0, 0);
            } else {
                ItemList.drawScroll("mail", contentTabPos[0] + contentTabPos[2], i2, contentTabPos[3] - UtilAPI.getButtonHeight(12));
                int[] clip = BasePaint.getClip();
                // Clipping keeps partly scrolled rows inside the list area. The previous clip is
                // restored after the loop.
                BasePaint.setClip(contentTabPos[0], i2 - 3, contentTabPos[2], contentTabPos[3] - UtilAPI.getButtonHeight(12) - 10);
                // Element 4 of the position info is used as the scroll offset that is subtracted
                // from each row's position.
                i = ItemList.getPosInfo("mail")[4];
                for (int j = 0; j < ItemList.getItemNum("mail"); j++) {
                    int k = ItemList.getItemPos("mail", j);
                    boolean isSelect = mainMenuIdx == 0 && Taball_MainIdx == 0 && ItemList.getSelectIdx("mail") == j;
                    // A row is drawn only if its bottom edge is below the top of the view and its
                    // top is not past the view height.
                    if (mainTabPanel + k - i > 0 && k - i <= contentTabPos[3]) {
                        UtilAPI.drawBox(5, contentTabPos[0], k + i2 - i, contentTabPos[2] - 7, mainTabPanel);
                        // getIdx maps a message id to its slot in the per-box arrays. Box 0 is the
                        // inbox and box 1 the outbox.
                        int idx = getIdx(maillabel_idx == 0 ? 0 : 1, MesId[j]);
                        byte status01 = status[maillabel_idx == 0 ? 0 : 1][idx];
                        String sendSr = maillabel_idx == 0 ? SentenceExtraction.getSentenceByTitle(1662, "di_\u53d1\u4ef6\u4eba", null) : SentenceExtraction.getSentenceByTitle(1660, "di_\u6536\u4ef6\u4eba", null);
                        String titleSr = titles[maillabel_idx == 0 ? 0 : 1][idx];
                        long sendTime = sendTimes[maillabel_idx == 0 ? 0 : 1][idx];
                        // Icon 1993 is drawn when the status is 0, and 1994 for any other status.
                        int res = status01 == 0 ? 1993 : 1994;
                        BaseRes.drawPng(res, contentTabPos[0] + 5, (FONT_H - BaseRes.getResHeight(res, 0)) / 2 + (k + i2 - i), 0);
                        UtilAPI.drawString(UtilAPI.getDataString(sendTime), contentTabPos[0] + 5 + 5 + BaseRes.getResWidth(res, 0), k + i2 - i, 0, UIHandler.SysFontColor[2]);
                        UtilAPI.drawString(titleSr, contentTabPos[0] + 5, k + i2 - i + FONT_H, 0, 6280918);
                        // The title scrolls only for the selected row and only when it is wider
                        // than the content width minus 16.
                        RollField.draw("mail" + ("mail" + j), titleSr, contentTabPos[0] + 5, k + i2 - i + FONT_H, contentTabPos[2] - 5 - 11, isSelect && contentTabPos[2] - 16 < BasePaint.getStringWidth(titleSr), 6280918);
                        if (isSelect) {
                            UtilAPI.drawBox(3, contentTabPos[0] - 2, k + i2 - i - 3, contentTabPos[2], 6 + mainTabPanel);
                        }
                    }
                }
                BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
            }
            UtilAPI.drawButton(readButtonPos[0], readButtonPos[1], 8, readButtonPos[2], 2641, mainMenuIdx == 0 && Taball_MainIdx == 1);
            UtilAPI.drawButton(delButtonPos[0], delButtonPos[1], 8, delButtonPos[2], 2640, mainMenuIdx == 0 && Taball_MainIdx == 2);
        }
        UtilAPI.drawButton(mailRecBtn[0], mailRecBtn[1], 12, mailRecBtn[2], maillabel_idx == 0 ? 2415 : 2419, maillabel_idx == 0);
        UtilAPI.drawButton(mailSendBtn[0], mailSendBtn[1], 12, mailSendBtn[2], maillabel_idx == 1 ? 2416 : 2420, maillabel_idx == 1);
        UtilAPI.drawButton(mailWriteBtn[0], mailWriteBtn[1], 12, mailWriteBtn[2], maillabel_idx == 2 ? 2417 : 2421, maillabel_idx == 2);
    }

    static void initTabMailSend() {
        ItemList.destroy("mail");
        ItemList.newItemList("mail", new short[]{contentTabPos[0], (short)(contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2], (short)(contentTabPos[3] - UtilAPI.getButtonHeight(12))});
        // A null outbox array gives an empty list rather than failing.
        MesId = ids[1] != null ? getAllMsgs(1) : new long[0];
        int len = MesId.length;
        for (int i = 0; i < len; i++) {
            ItemList.addItem("mail", mainTabPanel);
        }
    }

    static void initTabMailRec() {
        ItemList.destroy("mail");
        ItemList.newItemList("mail", new short[]{contentTabPos[0], (short)(contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2], (short)(contentTabPos[3] - UtilAPI.getButtonHeight(12))});
        MesId = getMsgs(32, 2);
        int len = MesId.length;
        for (int i = 0; i < len; i++) {
            ItemList.addItem("mail", mainTabPanel);
        }
    }

    static void initTabMailWrite() {
        ItemList.delAllItem("mail");
        // The width of the three top buttons depends on GAP_X, which this class never assigns.
        int w = 50 + (GAP_X * 2);
        int i = UtilAPI.getButtonHeight(12);
        // The vertical free space is the content height minus the tab row, two button rows and
        // three text lines, split into 6 gaps. For example, a height of 300, a tab row of 30, BH
        // of 30 and FONT_H of 20 give (300-30-60-60)/6 = 25.
        GAP_Y = ((contentTabPos[3] - i) - (BH * 2)) - (FONT_H * 3);
        GAP_Y /= 6;
        // Four equal gaps surround three buttons of width w: one at each edge and two between
        // them.
        int GAP_X_ = (contentTabPos[2] - (w * 3)) / 4;
        mailRecetnBtn = new short[]{(short)(contentTabPos[0] + GAP_X_), (short)(contentTabPos[1] + i + GAP_Y), (short)w, (short)BH};
        mailFriendBtn = new short[]{(short)(contentTabPos[0] + (GAP_X_ * 2) + w), (short)(contentTabPos[1] + i + GAP_Y), (short)w, (short)BH};
        mailSerBtn = new short[]{(short)(contentTabPos[0] + (GAP_X_ * 3) + (w * 2)), (short)(contentTabPos[1] + i + GAP_Y), (short)w, (short)BH};
        sureSendBtn = new short[]{(short)((SCREEN_W - w) / 2), (short)((contentTabPos[1] + contentTabPos[3]) - BH - GAP_Y), (short)w, (short)BH};
        BOX_W = (contentTabPos[2] * 4) / 5;
        BOX1_H = ((contentTabPos[3] - i) - (BH * 2)) - (GAP_Y * 4);
        int gap_x = BOX_W / 2;
        int gap_y = (BOX1_H - (FONT_H * 3)) / 4;
        int labelW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1660, "di_\u6536\u4ef6\u4eba", null) + "\uff1a");
        // The label plus field, gap_x wide, is centred on the screen, and the fields start just
        // after the label.
        short x = (short)(((SCREEN_W - labelW - gap_x) / 2) + labelW);
        short y = (short)(mailSerBtn[1] + BH + GAP_Y);
        mailRecPeBtn = new short[]{x, (short)(y + gap_y), (short)gap_x, (short)FONT_H};
        mailTitleBtn = new short[]{x, (short)(y + FONT_H + (gap_y * 2)), (short)gap_x, (short)FONT_H};
        mailContBtn = new short[]{x, (short)(y + (FONT_H * 2) + (gap_y * 3)), (short)gap_x, (short)FONT_H};
        // Focus starts on the first button (recent contacts) each time the tab is opened.
        Taball_MainIdx = 0;
    }

    public static void setSelectServer() {
        isToServer = true;
    }

    public static void setSendMailName(String name) {
        mailreceiver = name;
    }

    static int runTabMailWrite() {
        // Selecting the server from outside moves focus straight to the title field (4).
        if (isToServer) {
            isToServer = false;
            Taball_MainIdx = 4;
        }
        // An empty input buffer keeps the earlier value, so text is only replaced, never cleared,
        // here.
        if (!BaseInput.getText("receiver").equals("")) {
            mailreceiver = BaseInput.getText("receiver");
        }
        if (!BaseInput.getText("title").equals("")) {
            mailtitle = BaseInput.getText("title");
        }
        if (!BaseInput.getText("content").equals("")) {
            mailcont = BaseInput.getText("content");
        }
        if (mailreceiver.equals(SentenceExtraction.getSentenceByTitle(1659, "di_\u5ba2\u670d", null))) {
            mailToType = 0;
            mailreceiver = "";
        } else {
            mailToType = 0;
        }
        short[][] bpos = {mailRecetnBtn, mailFriendBtn, mailSerBtn, mailRecPeBtn, mailTitleBtn, mailContBtn, sureSendBtn};
        // Indices 0 to 6 follow the order of bpos. A result of 7 leaves the tab, 100 or more
        // activates index minus 100, -100 or less only focuses index minus 100, and -1 means no
        // change.
        byte selectIdx = (byte)Expedition.runButtonlist(Taball_MainIdx, bpos);
        if (selectIdx == 7) {
            return 1;
        }
        if (selectIdx >= 100) {
            Taball_MainIdx = (byte)(selectIdx - 100);
            mainMenuIdx = 0;
            choosedTabMail();
        } else if (selectIdx <= -100) {
            Taball_MainIdx = (byte)((-selectIdx) - 100);
            mainMenuIdx = 0;
        } else if (selectIdx != -1) {
            Taball_MainIdx = selectIdx;
        }
        return -1;
    }
}
