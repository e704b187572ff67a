package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.RollField;

/**
 * Message-detail screen state, shared by its run and draw methods. All per-message arrays are
 * indexed by msg_sel_idx, so they must have matching lengths and msg_sel_idx must be in range
 * before either method runs.
 */
public class MessageManage {
    static String[] msg_title;
    static byte[] msg_status;
    static String[][] msgdetail_string;
    static byte[][] msgdetail_type;
    static String[][] msgdetail_sendername;
    static long[] msg_cdtime;
    static long[] msg_cdtimestart;
    static String newfaqmsg_String;
    static int Main_Sel_Idx;
    static int msg_sel_idx;
    static boolean IsShowEvaluate;
    static short[] NEWFAQ_send_pos;
    static short[] NEWFAQ_answerd_pos;
    static short[] NEWDetailMsg_pos;
    static short[] contentTabPos;
    static short[] returnButtonPos;

    static int runCS_conns_msgdetail() {
        if (BaseInput.isSingleKeyPressed(2)) {
            int selIdx = Main_Sel_Idx;
            if (selIdx == 5) {
                // Repeated-branch check: the selIdx == 5 branch further down can never run,
                // because this test already takes every selIdx of 5. Key 2 on focus 5 only moves
                // focus once the panel reports 2 or its height field exceeds its scroll-range
                // field; otherwise focus stays put.
                if (InfoPanel.run("CS_conns_msgdetail", 3) == 2 || InfoPanel.getPosInfo("CS_conns_msgdetail")[3] > InfoPanel.getPosInfo("CS_conns_msgdetail")[7]) {
                    byte[] status = msg_status;
                    int sel = msg_sel_idx;
                    // Statuses 3 and 4 hide the answered button and the input box, so focus goes
                    // straight to the send button at 3. Status 5 goes to 0, and a running cooldown
                    // skips the input box at 4.
                    if (status[sel] != 3 && status[sel] != 4) {
                        if (status[sel] == 5) {
                            Main_Sel_Idx = 0;
                            BaseInput.clearState();
                        } else if (msg_cdtime[sel] != 0) {
                            Main_Sel_Idx = 3;
                            BaseInput.clearState();
                        } else {
                            Main_Sel_Idx = 4;
                            BaseInput.clearState();
                        }
                    } else {
                        Main_Sel_Idx = 3;
                        BaseInput.clearState();
                    }
                }
            } else if (selIdx == -1) {
                Main_Sel_Idx = 5;
                BaseInput.clearState();
            } else if (selIdx == 5) {
                byte[] status = msg_status;
                int sel = msg_sel_idx;
                if (status[sel] != 3 && status[sel] != 4) {
                    if (status[sel] == 5) {
                        Main_Sel_Idx = 0;
                        BaseInput.clearState();
                    } else if (msg_cdtime[sel] != 0) {
                        Main_Sel_Idx = 3;
                        BaseInput.clearState();
                    } else {
                        Main_Sel_Idx = 4;
                        BaseInput.clearState();
                    }
                } else {
                    Main_Sel_Idx = 3;
                    BaseInput.clearState();
                }
            } else if (selIdx == 4) {
                Main_Sel_Idx = 3;
                BaseInput.clearState();
            } else if (selIdx == 3) {
                byte[] status = msg_status;
                int sel = msg_sel_idx;
                // Moving back from the send button only lands on the answered button (2) when that
                // button is drawn, which is for statuses other than 3, 4 and 5. Otherwise focus
                // wraps to 0.
                if (status[sel] != 3 && status[sel] != 4 && status[sel] != 5) {
                    Main_Sel_Idx = 2;
                    BaseInput.clearState();
                } else {
                    Main_Sel_Idx = 0;
                    BaseInput.clearState();
                }
            } else if (selIdx == 2) {
                Main_Sel_Idx = 0;
                BaseInput.clearState();
            }
        } else if (BaseInput.isSingleKeyPressed(1)) {
            int selIdx = Main_Sel_Idx;
            if (selIdx == 0) {
                byte[] status = msg_status;
                int sel = msg_sel_idx;
                if (status[sel] != 3 && status[sel] != 4) {
                    if (status[sel] == 5) {
                        Main_Sel_Idx = 5;
                        BaseInput.clearState();
                    } else {
                        Main_Sel_Idx = 2;
                        BaseInput.clearState();
                    }
                } else {
                    Main_Sel_Idx = 3;
                    BaseInput.clearState();
                }
            } else if (selIdx == 2) {
                Main_Sel_Idx = 3;
                BaseInput.clearState();
            } else if (selIdx == 3) {
                byte[] status = msg_status;
                int sel = msg_sel_idx;
                if (status[sel] != 3 && status[sel] != 4) {
                    if (msg_cdtime[sel] != 0) {
                        Main_Sel_Idx = 5;
                        BaseInput.clearState();
                    } else {
                        Main_Sel_Idx = 4;
                        BaseInput.clearState();
                    }
                } else {
                    Main_Sel_Idx = 5;
                    BaseInput.clearState();
                }
            } else if (selIdx == 4) {
                Main_Sel_Idx = 5;
                BaseInput.clearState();
            }
        } else {
            // Pointer taps are tested in priority order: return, send, answered, input box. Each
            // tap only takes focus where the matching control is drawn for the current status.
            short[] returnPos = returnButtonPos;
            if (BaseInput.isPointerAction(1, returnPos[0], returnPos[1], returnPos[2], returnPos[3])) {
                Main_Sel_Idx = 0;
                UtilAPI.initButtonSelect();
            } else {
                short[] sendPos = NEWFAQ_send_pos;
                if (BaseInput.isPointerAction(1, sendPos[0], sendPos[1], sendPos[2], sendPos[3])) {
                    if (msg_status[msg_sel_idx] != 5) {
                        Main_Sel_Idx = 3;
                        UtilAPI.initButtonSelect();
                    }
                } else {
                    short[] answeredPos = NEWFAQ_answerd_pos;
                    if (BaseInput.isPointerAction(1, answeredPos[0], answeredPos[1], answeredPos[2], answeredPos[3])) {
                        byte[] status = msg_status;
                        int sel = msg_sel_idx;
                        if (status[sel] != 3 && status[sel] != 4 && status[sel] != 5) {
                            Main_Sel_Idx = 2;
                            UtilAPI.initButtonSelect();
                        }
                    } else {
                        short[] detailPos = NEWDetailMsg_pos;
                        if (BaseInput.isPointerAction(1, detailPos[0], detailPos[1], detailPos[2], detailPos[3])) {
                            byte[] status = msg_status;
                            int sel = msg_sel_idx;
                            // The input box accepts focus only when no cooldown is running,
                            // matching the draw path that shows the countdown instead of the input
                            // box.
                            if (status[sel] != 3 && status[sel] != 4 && status[sel] != 5 && msg_cdtime[sel] == 0) {
                                Main_Sel_Idx = 4;
                                UtilAPI.initButtonSelect();
                            }
                        }
                    }
                }
            }
        }
        // The text is taken only when it is non-empty and differs from the stored message. The
        // field and the global input are then cleared so the same entry is not taken again next
        // frame.
        String text = BaseInput.getText("addnewques_input");
        if (!text.equals("") && !newfaqmsg_String.equals(text)) {
            newfaqmsg_String = text;
            BaseInput.clearText("addnewques_input");
            BaseInput.clearText();
        }
        // The panel is run every frame whatever the input, so scrolling keeps working. The method
        // always returns -1.
        InfoPanel.run("CS_conns_msgdetail", 3);
        return -1;
    }

    /**
     * The send button label depends on status: statuses 3 and 4 get one label, and status 5 gets
     * no send button. When the evaluate overlay is shown, the send button is not drawn; the
     * overlay is drawn last, over everything else.
     */
    static void drawCS_conns_msgdetail() {
        String text;
        int fontHeight = BasePaint.getFontHeight();
        if (!IsShowEvaluate) {
            byte[] status = msg_status;
            int sel = msg_sel_idx;
            if (status[sel] != 3 && status[sel] != 4) {
                if (status[sel] != 5) {
                    short[] sendPos = NEWFAQ_send_pos;
                    UtilAPI.drawButton(sendPos[0], sendPos[1], 6, sendPos[2], 2601, Main_Sel_Idx != 3);
                }
            } else {
                short[] sendPos = NEWFAQ_send_pos;
                UtilAPI.drawButton(sendPos[0], sendPos[1], 6, sendPos[2], 10589, Main_Sel_Idx != 3);
            }
        }
        byte[] status = msg_status;
        int sel = msg_sel_idx;
        if (status[sel] != 3 && status[sel] != 4 && status[sel] != 5) {
            short[] answeredPos = NEWFAQ_answerd_pos;
            UtilAPI.drawButton(answeredPos[0], answeredPos[1], 6, answeredPos[2], 10590, Main_Sel_Idx != 2);
        }
        short[] posInfo = InfoPanel.getPosInfo("CS_conns_msgdetail");
        InfoPanel.drawScroll("CS_conns_msgdetail", posInfo[0] + posInfo[2], posInfo[1] + 5, posInfo[3] - 10);
        String[][] strArr = (String[][]) null;
        String titleLabel = SentenceExtraction.getSentenceByTitle(2337, "di_主题", strArr) + "：";
        // A title wider than the panel plus 20 px scrolls in a RollField; otherwise it is drawn
        // static above the panel.
        if (BasePaint.getStringWidth(titleLabel + msg_title[msg_sel_idx]) > posInfo[2] + 20) {
            RollField.draw("MSG_DETAIL_TITLE_ROLLFIELD", titleLabel + msg_title[msg_sel_idx], posInfo[0] + 5, (posInfo[1] - fontHeight) - 3, posInfo[2] + 10, true, 16777215);
        } else {
            UtilAPI.drawStokeText(titleLabel + msg_title[msg_sel_idx], posInfo[0] + 5, (posInfo[1] - fontHeight) - 3, 16777215, 0, 0);
        }
        // Index 5 of the panel position info is used as the scroll offset. Each entry's y is panel
        // top minus this offset plus the running offset.
        int scrollOffset = posInfo[5];
        int contentWidth = posInfo[2] - 10;
        int[] clip = BasePaint.getClip();
        // Clip to the content area so partly visible entries do not draw outside the panel. The
        // previous clip is restored after the loop.
        BasePaint.setClip(posInfo[0], posInfo[1], contentWidth, posInfo[3]);
        int index = 0;
        int offsetY = 0;
        // Draw each message entry, skipping those outside the visible panel area
        while (index < msgdetail_string[msg_sel_idx].length) {
            String line = msgdetail_sendername[msg_sel_idx][index] + ":" + msgdetail_string[msg_sel_idx][index];
            int textWidth = contentWidth - 10;
            // Entry height is the wrapped text height plus 5 px of padding, and each entry
            // advances offsetY by that height plus another 5. For example, wrapped text 30 px tall
            // gives itemHeight 35 and a step of 40.
            int itemHeight = UtilAPI.getStringInRectHeight(line, textWidth) + 5;
            byte[][] types = msgdetail_type;
            int typeSel = msg_sel_idx;
            // Type 0 and type 1 entries differ only in box style, name colour and wrap width: type
            // 0 uses contentWidth - 5 and type 1 uses textWidth. Entries of any other type are not
            // drawn but still take up space.
            if (types[typeSel][index] == 0) {
                // An entry is drawn only if it overlaps the visible span, meaning its top is at or
                // above the panel bottom and its bottom is at or below the panel top.
                if ((posInfo[1] - scrollOffset) + offsetY <= posInfo[1] + posInfo[3] && (posInfo[1] - scrollOffset) + offsetY + itemHeight >= posInfo[1]) {
                    UtilAPI.drawBox(23, posInfo[0], (posInfo[1] - scrollOffset) + offsetY, contentWidth, itemHeight);
                    BasePaint.setColor(65526);
                    BasePaint.drawString(msgdetail_sendername[msg_sel_idx][index] + ":", posInfo[0] + 5, (posInfo[1] - scrollOffset) + offsetY, 0);
                    BasePaint.setColor(16777215);
                    // The message text starts right after the "name:" prefix on the first line,
                    // while wrapped lines go back to the left margin at posInfo[0] + 5.
                    BasePaint.drawStringRect(msgdetail_string[msg_sel_idx][index], posInfo[0] + 5 + BasePaint.getStringWidth(msgdetail_sendername[msg_sel_idx][index] + ":"), (posInfo[1] - scrollOffset) + offsetY, posInfo[0] + 5, posInfo[1], contentWidth - 5, posInfo[3]);
                }
            } else if (types[typeSel][index] == 1 && (posInfo[1] - scrollOffset) + offsetY <= posInfo[1] + posInfo[3] && (posInfo[1] - scrollOffset) + offsetY + itemHeight >= posInfo[1]) {
                UtilAPI.drawBox(24, posInfo[0], (posInfo[1] - scrollOffset) + offsetY, contentWidth, itemHeight);
                BasePaint.setColor(16751616);
                BasePaint.drawString(msgdetail_sendername[msg_sel_idx][index] + ":", posInfo[0] + 5, (posInfo[1] - scrollOffset) + offsetY, 0);
                BasePaint.setColor(16777215);
                BasePaint.drawStringRect(msgdetail_string[msg_sel_idx][index], posInfo[0] + 5 + BasePaint.getStringWidth(msgdetail_sendername[msg_sel_idx][index] + ":"), (posInfo[1] - scrollOffset) + offsetY, posInfo[0] + 5, posInfo[1], textWidth, posInfo[3]);
            }
            offsetY += 5 + itemHeight;
            index++;
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        String evaluateTip = SentenceExtraction.getSentenceByTitle(2442, "di_请点击按钮对服务进行评价", strArr);
        String solvedButtonTip = SentenceExtraction.getSentenceByTitle(2443, "di_请点击已解决按钮", strArr);
        String solvedTip = SentenceExtraction.getSentenceByTitle(2444, "di_此问题已解决感谢来访和评价", strArr);
        byte[] status2 = msg_status;
        int sel2 = msg_sel_idx;
        if (status2[sel2] != 3 && status2[sel2] != 4) {
            if (status2[sel2] == 5) {
                if (BasePaint.getStringWidth(solvedTip) > contentTabPos[2]) {
                    RollField.draw("Roll_cs_tipmsg", solvedTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] + 8) / 2), posInfo[2], true, 65280);
                } else {
                    UtilAPI.drawStokeText(solvedTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] + 8) / 2), 65280, 0, 0);
                }
            } else if (msg_cdtime[sel2] != 0) {
                long curTime = BaseUtil.getCurTime();
                long[] cdStart = msg_cdtimestart;
                int cdSel = msg_sel_idx;
                // The cooldown ends lazily on draw: once the elapsed time reaches the cooldown
                // length, it is set to 0 and the input box appears on the next frame. The run
                // method relies on this, because it reads msg_cdtime to decide focus.
                if (curTime - cdStart[cdSel] >= msg_cdtime[cdSel]) {
                    msg_cdtime[cdSel] = 0;
                } else {
                    short[] detailPos = NEWDetailMsg_pos;
                    UtilAPI.drawBox(29, detailPos[0], detailPos[1], detailPos[2], detailPos[3]);
                    if (BasePaint.getStringWidth(solvedButtonTip) > contentTabPos[2]) {
                        RollField.draw("Roll_cs_tipmsg", solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, posInfo[2], true, 65280);
                    } else {
                        UtilAPI.drawStokeText(solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, 65280, 0, 0);
                    }
                    BasePaint.setColor(16777215);
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2348, "di_请等待回复", strArr), NEWDetailMsg_pos[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] - fontHeight) / 2), 0);
                    BasePaint.setColor(16711680);
                    long[] cdTime = msg_cdtime;
                    int remainSel = msg_sel_idx;
                    // The remaining time is start plus length minus now, in ms. Under a minute it
                    // shows as seconds only; otherwise as minutes and seconds. For example, 125000
                    // ms gives 2 minutes and 5 seconds.
                    long remaining = (cdTime[remainSel] - BaseUtil.getCurTime()) + msg_cdtimestart[remainSel];
                    if (remaining < 60000) {
                        text = (remaining / 1000) + SentenceExtraction.getSentenceByTitle(2133, "di_时间秒", strArr);
                    } else {
                        text = (remaining / 60000) + SentenceExtraction.getSentenceByTitle(2084, "di_时间分", strArr)
                                + ((remaining % 60000) / 1000) + SentenceExtraction.getSentenceByTitle(2133, "di_时间秒", strArr);
                    }
                    BasePaint.drawString(text, NEWDetailMsg_pos[0] + 5 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2348, "di_请等待回复", strArr)), NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] - fontHeight) / 2), 0);
                    BasePaint.setColor(16777215);
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2349, "di_后可再次发送信息", strArr), NEWDetailMsg_pos[0] + 5 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2348, "di_请等待回复", strArr) + text), NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] - fontHeight) / 2), 0);
                }
            } else if (newfaqmsg_String.equals("")) {
                short[] detailPos = NEWDetailMsg_pos;
                UtilAPI.drawBox(11, detailPos[0], detailPos[1], detailPos[2], detailPos[3]);
                if (Main_Sel_Idx == 4) {
                    short[] focusPos = NEWDetailMsg_pos;
                    UtilAPI.drawBox(3, focusPos[0] - 5, focusPos[1] - 5, focusPos[2] + 10, focusPos[3] + 10);
                }
                BasePaint.setColor(16777215);
                BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2350, "di_请输入您想继续咨询的问题", strArr), NEWDetailMsg_pos[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] - fontHeight) / 2), 0);
                if (BasePaint.getStringWidth(solvedButtonTip) > contentTabPos[2]) {
                    RollField.draw("Roll_cs_tipmsg", solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, posInfo[2], true, 65280);
                } else {
                    UtilAPI.drawStokeText(solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, 65280, 0, 0);
                }
            } else {
                short[] detailPos = NEWDetailMsg_pos;
                UtilAPI.drawBox(11, detailPos[0], detailPos[1], detailPos[2], detailPos[3]);
                if (Main_Sel_Idx == 4) {
                    short[] focusPos = NEWDetailMsg_pos;
                    UtilAPI.drawBox(3, focusPos[0] - 5, focusPos[1] - 5, focusPos[2] + 10, focusPos[3] + 10);
                }
                String inputText = newfaqmsg_String;
                short[] inputPos = NEWDetailMsg_pos;
                UtilAPI.drawStringInLine(inputText, inputPos[0] + 5, inputPos[1] + ((inputPos[3] - fontHeight) / 2), inputPos[2] - 10, 16777215);
                if (BasePaint.getStringWidth(solvedButtonTip) > contentTabPos[2]) {
                    RollField.draw("Roll_cs_tipmsg", solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, posInfo[2], true, 65280);
                } else {
                    UtilAPI.drawStokeText(solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, 65280, 0, 0);
                }
            }
        } else if (BasePaint.getStringWidth(evaluateTip) > contentTabPos[2]) {
            RollField.draw("Roll_cs_tipmsg", evaluateTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] + 8) / 2), posInfo[2], true, 65280);
        } else {
            UtilAPI.drawStokeText(evaluateTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] + 8) / 2), 65280, 0, 0);
        }
        if (IsShowEvaluate) {
            drawCS_conns_evaluate();
        }
    }
}
