package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class MineAchieve {

    static int status;
    static int CallStatus;
    static int mineMainIdx;
    static boolean currenCall;
    static String CancleReLive;
    static int MainCallList_idx;
    public static long USING_ID;
    public static String USING_NICKNAMES;
    static int[] FontColor;
    static int CallMainIdx;
    public static long USING_NICK_REMAINTM;
    public static long OTHERUSING_ID;
    public static String OTHERUSING_NICKNAMES;

    public static short MAX_NICKNAME;
    public static String[] NICKNAME_TILE;
    public static String[] NICKNAME_Achieve;
    public static byte[] NICKNAME_QUANLITY;
    public static boolean[] NICKNAME_CANEFFECT;
    public static String[] NICKNAME_DRENATION;
    public static String[] NICKNAME_CONT;
    public static long[] NICKNAME_ID;

    public static short OTHERMAX_NICKNAME;
    public static String[] OTHERNICKNAME_TILE;
    public static String[] OTHERNICKNAME_Achieve;
    public static byte[] OTHERNICKNAME_QUANLITY;
    public static boolean[] OTHERNICKNAME_CANEFFECT;
    public static long[] OTHERNICKNAME_ID;

    public static int runMainCall() {
        // Rebuild the list only when a refresh is pending and the arrays for the list on show
        // exist. A CallStatus of 1 means the OTHER* arrays are used instead of the player's own.
        if (((CallStatus == 1) ? OTHERNICKNAME_TILE != null : NICKNAME_TILE != null) && flushCall) {
            initCallList();
        }
        int buttonState = UtilAPI.runButtonSelect();
        String dialog = MineTitleList;
        CommandList.getSelectIdx(dialog);
        ItemList.getSelectIdx(dialog);
        boolean stat = false;
        if (buttonState == 0) {
            if (mineMainIdx == 1) {
                if (BaseInput.isSingleKeyPressed(1) && CommandList.getSelectIdx(dialog) == 0) {
                    mineMainIdx = 0;
                    BaseInput.clearState();
                } else if (CommandList.getSelectIdx(dialog) == 1 && BaseInput.isSingleKeyPressed(2)) {
                    BaseInput.clearState();
                }
            } else if (mineMainIdx == 2) {
                if (currenCall) {
                    if (BaseInput.isSingleKeyPressed(2)) {
                        mineMainIdx = 0;
                        BaseInput.clearState();
                    }
                }
            }
            // This key moves focus to the command row and selects the last command. It returns at
            // once, so the rest of this frame's input is not handled.
            if (BaseInput.isSingleKeyPressed(262144)) {
                mineMainIdx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(MineTitleList, CommandList.getCmdNum(MineTitleList) - 1);
                BaseInput.clearState();
                return -1;
            }
            // Same as above, but it selects the second-to-last command.
            if (BaseInput.isSingleKeyPressed(131072)) {
                mineMainIdx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(MineTitleList, CommandList.getCmdNum(MineTitleList) - 2);
                BaseInput.clearState();
                return -1;
            }
            // The cancel command takes focus value 3 only when mineMainIdx is 2. A result ending
            // in "2" means confirm, and a result ending in "1" moves focus onto it.
            if (currenCall) {
                String active = CommandList.run(CancleReLive, (mineMainIdx == 2) ? 3 : 2);
                if (active.endsWith(String.valueOf(2))) {
                    stat = true;
                    BaseInput.clearState();
                } else if (active.endsWith(String.valueOf(1))) {
                    mineMainIdx = 2;
                    BaseInput.clearState();
                    return -1;
                }
            }

            // The title command list is the active one only when mineMainIdx is 1. The result
            // suffixes have the same meaning as for CancleReLive.
            String active = CommandList.run(dialog, (mineMainIdx == 1) ? 3 : 2);
            if (active.endsWith(String.valueOf(2))) {
                stat = true;
                BaseInput.clearState();
            } else if (active.endsWith(String.valueOf(1))) {
                mineMainIdx = 1;
                BaseInput.clearState();
                return -1;
            }
            // With no items, focus cannot stay on the list, so it moves to the command row.
            if (ItemList.getItemNum(dialog) <= 0 && mineMainIdx == 0) {
                mineMainIdx = 1;
            } else {
                int r = ItemList.runItemList(dialog, (mineMainIdx == 0) ? 3 : 2);
                MainCallList_idx = ItemList.getSelectIdx(dialog);
                // A result equal to the item count means the cursor has stepped past the last
                // item, so focus moves to the commands.
                if (r == ItemList.getItemNum(dialog) && mineMainIdx == 0) {
                    mineMainIdx = 1;
                    BaseInput.clearState();
                } else if (r <= -100) {
                    mineMainIdx = 0;
                } else if (r >= 10000) {
                    mineMainIdx = 0;
                    stat = true;
                    BaseInput.clearState();
                } else if (r == -1) {
                    // Focus drops to the cancel command only while it is shown.
                    if (currenCall) {
                        mineMainIdx = 2;
                    }
                    BaseInput.clearState();
                }
            }
        }
        if (buttonState == 2 || stat) {
            if (mineMainIdx == 0) {
                // Detail is not opened when viewing another player's list. MainCallList_idx must
                // be a valid index into NICKNAME_DRENATION and NICKNAME_CONT.
                if (CallStatus != 1) {
                    status = 2;
                    setAchieveStatus(2);
                    initAchieveDetail(NICKNAME_DRENATION[MainCallList_idx] + "\n \n " + NICKNAME_CONT[MainCallList_idx], 0);
                }

            } else if (mineMainIdx == 1) {
                if (CommandList.getSelectIdx(MineTitleList) == 0) {
                    status = 8;
                    BattleField.initDrenation(SentenceExtraction.getSentenceByTitle(2061, "di_提示称号规则说明", null) + "\n");
                } else if (CommandList.getSelectIdx(MineTitleList) == 1) {
                    // Leaving this screen frees the item list. A return value of 0 tells the
                    // caller to close it.
                    ItemList.destroy(MineTitleList);
                    return 0;
                }
            } else if (mineMainIdx == 2) {
                // Cancelling is offered only for the player's own title. Passing -1 requests that
                // no nickname be active.
                if (CallStatus != 1) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2062, "di_提示取消激活", null));
                    setIsAcvition(1);
                    reqActivationNickname(-1);
                }
            }
        }
        return -1;
    }

    static int BOX_W;
    static int BOX_H;
    static boolean flushCall;
    static String MineTitleList;

    public static void drawMainCall() {
        if (CallStatus == 1) {
            UIHandler.drawComSecondUI((short) 0x0E6A);
        } else {
            UIHandler.drawComSecondUI((short) 0x0A32);
        }
        CommandList.draw(MineTitleList, mineMainIdx == 1, false);
        int box_x = UtilAPI.ComSecondUI_X + 5;
        int box_y = UtilAPI.ComSecondUI_CONTENT_Y + FontH * 2 + 8 + 5 + 5;
        int box_w = BOX_W;
        int box_h = BOX_H - 5 - 5 - FontH * 2 - 8;
        UtilAPI.drawBox(5, box_x, box_y - FontH * 2 - 8 - 5, box_w + 5, FontH * 2 + 8);
        {
            int h = FontH * 2 + 8;

            // A value of -1 is changed to 0 before it is passed to getCallQuaue below.
            if (USING_ID == -1) {
                USING_ID = 0;
            }
            if (OTHERUSING_ID == -1) {
                OTHERUSING_ID = 0;
            }

            String n_u_no = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
            String n_u_ni = SentenceExtraction.getSentenceByTitle(2045, "di_标题拥有称号", null);
            String m_u_ne = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
            String u_now = SentenceExtraction.getSentenceByTitle(2031, "di_标题当前称号", null);
            // An empty current name is replaced by the "none" text once no request is pending.
            // After that, the equals check below draws it in the system colour.
            if (!flushCall && ((CallStatus == 1) ? OTHERUSING_NICKNAMES.equals("") : USING_NICKNAMES.equals(""))) {
                if (CallStatus == 1) {
                    OTHERUSING_NICKNAMES = n_u_no;
                } else {
                    USING_NICKNAMES = n_u_no;
                }
            }
            // While a refresh is pending, the "requesting" text is shown in place of the count.
            // Otherwise the count is owned/maximum, for example "3/20".
            String draw = flushCall ? (n_u_ni + m_u_ne) : (n_u_ni + ((CallStatus == 1) ? OTHERNICKNAME_ID.length : NICKNAME_ID.length) + "/" + ((CallStatus == 1) ? OTHERMAX_NICKNAME : MAX_NICKNAME));
            UtilAPI.drawString(draw, box_x + 5, box_y - h - 5 + (h - FontH * 2) / 2, 0, UIHandler.SysFontColor[0]);
            draw = flushCall ? (u_now + m_u_ne) : u_now;
            UtilAPI.drawString(draw, box_x + 5, box_y - h - 5 + (h - FontH * 2) / 2 + FontH, 0, UIHandler.SysFontColor[0]);
            if (!flushCall) {
                // FontColor is indexed by quality minus 1. A lookup result of -1 falls back to
                // index 0, so a quality of 1 uses FontColor[0].
                UtilAPI.drawString(((CallStatus == 1) ? ("<" + OTHERUSING_NICKNAMES + ">") : ("<" + USING_NICKNAMES + ">")), box_x + 5 + BasePaint.getStringWidth(u_now), box_y - h - 5 + (h - FontH * 2) / 2 + FontH, 0, ((CallStatus == 1) ? OTHERUSING_NICKNAMES.equals(n_u_no) : USING_NICKNAMES.equals(n_u_no)) ? UIHandler.SysFontColor[0] : (FontColor[((int) getCallQuaue(CallStatus == 1 ? OTHERUSING_ID : USING_ID) == -1) ? 0 : (int) getCallQuaue(CallStatus == 1 ? OTHERUSING_ID : USING_ID) - 1]));
                // The timer is drawn only for the player's own title and only when its end is
                // finite, positive and still in the future. The remaining milliseconds are shown
                // as seconds, so 90000 ms left is drawn as 90.
                if (CallStatus != 1 && USING_NICK_REMAINTM != Long.MAX_VALUE && USING_NICK_REMAINTM > 0 && USING_NICK_REMAINTM > PageMain.getCurTime()) {
                    UtilAPI.drawString(" " + UtilAPI.secondToClockType((USING_NICK_REMAINTM - PageMain.getCurTime()) / 1000), box_x + 5 + BasePaint.getStringWidth(u_now + "<" + USING_NICKNAMES + ">"), box_y - h - 5 + (h - FontH * 2) / 2 + FontH, 0, UIHandler.SysFontColor[0]);
                }
            }
        }
        CommandList.draw(CancleReLive, mineMainIdx == 2, false);
        String draw;
        if (ItemList.getItemNum(MineTitleList) <= 0) {
            UtilAPI.drawBox(5, box_x, box_y, box_w, box_h);
            draw = flushCall ? (SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null)) : (SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null));
            UtilAPI.drawStokeText(draw, box_x + 5, box_y + 5 + 5, UIHandler.SysFontColor[0], 0, 0);

        } else {
            BaseUtil.getScreenW();

            UIHandler.drawDownLine();
            ItemList.drawScroll(MineTitleList, box_x + box_w, box_y, box_h);
            // This branch runs only with at least one item, so the division is safe. For example,
            // a total height of 300 with 10 items gives 300/10 - 3 = 27.
            int item_h = ItemList.getPosInfo(MineTitleList)[5] / ItemList.getItemNum(MineTitleList) - 3;
            short scrolly = ItemList.getPosInfo(MineTitleList)[4];
            // The clip is saved here and restored after the loop, so the rows cannot paint outside
            // the box.
            int[] prevClip = BasePaint.getClip();
            BasePaint.setClip(box_x, box_y - 3, box_w, box_h);
            for (int index = 0; index < ItemList.getItemNum(MineTitleList); ++index) {
                int y_bias = ItemList.getItemPos(MineTitleList, index);
                // Rows are drawn only if some part of them lies within the scrolled box.
                if (y_bias + item_h - scrolly > 0 && y_bias - scrolly <= box_h) {
                    boolean isSele = (ItemList.getSelectIdx(MineTitleList) == index && mineMainIdx == 0);
                    UtilAPI.drawBox(5, box_x, box_y + y_bias - scrolly, box_w, item_h);
                    y_bias += box_y;
                    if (((CallStatus == 1) ? OTHERNICKNAME_TILE != null : NICKNAME_TILE != null)) {
                        if ((CallStatus == 1) ? OTHERNICKNAME_TILE[index] != null : NICKNAME_TILE[index] != null) {
                            draw = (CallStatus == 1) ? OTHERNICKNAME_TILE[index] : NICKNAME_TILE[index];
                            // Titles that cannot take effect are drawn in grey. Otherwise the
                            // colour comes from FontColor by quality, which assumes a quality of 1
                            // or more.
                            UtilAPI.drawString(draw, box_x + 5, y_bias + (item_h - FontH) / 2 - scrolly, 0, (CallStatus == 1) ? (OTHERNICKNAME_CANEFFECT[index] ? FontColor[OTHERNICKNAME_QUANLITY[index] - 1] : 0x646464) : (NICKNAME_CANEFFECT[index] ? FontColor[NICKNAME_QUANLITY[index] - 1] : 0x646464));
                        }
                    }
                    if (((CallStatus == 1) ? OTHERNICKNAME_Achieve != null : NICKNAME_Achieve != null)) {
                        if ((CallStatus == 1) ? OTHERNICKNAME_Achieve[index] != null : NICKNAME_Achieve[index] != null) {
                            draw = (CallStatus == 1) ? OTHERNICKNAME_Achieve[index] : NICKNAME_Achieve[index];
                            // Qualities 1 to 4 use the quality or grey colour. Higher qualities
                            // use the system font colour.
                            UtilAPI.drawString(draw, (box_x + box_w) - BasePaint.getStringWidth(draw) - 5, y_bias + (item_h - FontH) / 2 - scrolly, 0, ((CallStatus == 1) ? OTHERNICKNAME_QUANLITY[index] - 1 : NICKNAME_QUANLITY[index] - 1) < 4 ? ((CallStatus == 1) ? (OTHERNICKNAME_CANEFFECT[index] ? FontColor[OTHERNICKNAME_QUANLITY[index] - 1] : 0x646464) : (NICKNAME_CANEFFECT[index] ? FontColor[NICKNAME_QUANLITY[index] - 1] : 0x646464)) : UIHandler.SysFontColor[0]);
                        }
                    }
                    if (isSele) {
                        UtilAPI.drawBox(3, box_x - 2, y_bias - scrolly - 3, box_w + 4, item_h + 6);
                    }
                }
            }
            BasePaint.setClip(prevClip[0], prevClip[1], prevClip[2], prevClip[3]);
        }
    }

    static String ComCallCool;
    static String ComCallCoolReturn;
    static String ItemListCallCool;
    static int isReliveSingle;
    static int CallCoolLength;
    static int statusCallCool;


    static int FontH = BasePaint.getFontHeight();
    final static int BH = UtilAPI.getButtonHeight((byte) 8);
    static int BW;
    static int BW2;

    static void setStatusCallCool(int s) {
        statusCallCool = s;
    }

    static int getStatusCallCool() {
        return statusCallCool;
    }

    static void setRelisveSingle(int s) {
        isReliveSingle = s;
    }

    static void initCallCool() {
        final int active = 8,
                back_cmd = 2547,
                reseach_cmd = 3579;

        // Two slots are added after the per-item entries: "return" at CallCoolLength and "cool
        // all" at CallCoolLength + 1.
        String[] id = new String[CallCoolLength + 2];
        String[] title = new String[CallCoolLength + 2];
        short[] code = new short[CallCoolLength + 2];

        for (int i = 0; i < CallCoolLength; i++) {
            id[i] = "CallCoolRelive" + (i);
            title[i] = "立即激活";
            code[i] = 0xDE1;
        }
        id[CallCoolLength] = "CallCoolReturn";
        title[CallCoolLength] = "返回";
        code[CallCoolLength] = back_cmd;
        id[CallCoolLength + 1] = "CallCoolAll";
        title[CallCoolLength + 1] = "冷却全部";
        code[CallCoolLength + 1] = reseach_cmd;

        // The old groups are destroyed before the commands are rebuilt, so the new ids do not meet
        // stale entries.
        CommandList.destroy(ComCallCool, true);
        ItemList.destroy(ItemListCallCool);

        for (int i = 0; i < CallCoolLength; i++)
            Command.newCmd(id[i], active, code[i], code[i], title[i], BW2);
        // "Cool all" is created only when there is at least one item to act on. The return command
        // is always created.
        if (CallCoolLength != 0)
            Command.newCmd(id[CallCoolLength + 1], active, code[CallCoolLength + 1], code[CallCoolLength + 1], title[CallCoolLength + 1], BW2);

        Command.newCmd(id[CallCoolLength], active, code[CallCoolLength], code[CallCoolLength], title[CallCoolLength], BW);

        // Commands are added only when newCmdGroup returns 0. Each item's button is placed one
        // font height below the previous one, under the header resource.
        if (CommandList.newCmdGroup(ComCallCool) == 0)
            for (int i = 0; i < CallCoolLength; i++)
                CommandList.addGroupCmd(ComCallCool, id[i], (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW - (BW / 2)),
                        (short) (UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + 10 + FontH * i + 5));
        if (CommandList.newCmdGroup(ComCallCoolReturn) == 0) {
            // "Cool all" sits at the bottom left and "return" at the bottom right, both on the
            // same row above the bottom edge.
            if (CallCoolLength != 0)
                CommandList.addGroupCmd(ComCallCoolReturn, id[CallCoolLength + 1], (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH));
            CommandList.addGroupCmd(ComCallCoolReturn, id[CallCoolLength], (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH));
        }

        int y0 = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int y1 = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 20;
        // The list height runs from below the header to above the bottom button row, with a
        // 20-pixel gap.
        int items_h = y1 - y0;

        // The width is the screen width minus the panel's left offset on both sides and a further
        // 10 pixels.
        short[] item_rect = {(short) (UtilAPI.ComSecondUI_X + 5), (short) (y0 + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) items_h};

        // One row of FontH + 5 is added per item, and only when newItemList returns 0.
        if (ItemList.newItemList(ItemListCallCool, item_rect) == 0) {
            for (int q = 0; q < CallCoolLength; q++)
                ItemList.addItem(ItemListCallCool, FontH + 5);
        }
        CallMainIdx = 1;
    }
}
