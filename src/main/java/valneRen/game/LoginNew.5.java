package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class LoginNew {

    static int inputW;
    static int inputH;
    static int inputCount;
    static int newLoginCommon_W = 360;
    static int newLoginCommon_H = 240;
    /**
     * Computed once when the class loads, from the default 360x240 box; initGameActivity
     * recomputes the size and position later.
     */
    static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
    static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;

    static int beginLineSpace;
    static String comlistBegin = "comlistbeginnewlogin";
    public static String accountnew = "";
    public static String passWordnew = "";
    static boolean isRememberPassword = true;

    static int BeginMainIdx;

    public static short[] beginInto_words = new short[]{7143, 7144, 7145, 7146, 7147, 7148, 7149, 7150};
    private static String LOGO_INTO = "";
    static int Big_BW;
    static int Big_BH;
    static int Small_BW;
    static int Small_BH;
    static int Little_BW;
    public static byte beginInto_word_index;
    public static short[] beginInto_word_loc;
    public static short[] Activity_pos;
    public static short[] activity_return;
    static int ActivityIdx;
    static int ActivityLength;
    static int comLine_W;
    public static short[] Bak_background_Y;
    static int[] activity_upPage;
    static int[] activity_downPage;
    static int[] activity_curPage;
    static int annoice_curpage;
    static String[] annoice_title;

    /**
     * Draws the opening logo, then the row of title images with the selected one raised.
     */
    static void drawBeginInto() {
        // The listed channels draw the LOGO_INTO image centred on screen; all others draw the
        // shared logo sprite.
        if (Properties.getChannelSecondId().equals("TTsgfy")
                || Properties.getChannelSecondId().equals("appstoreAppFame")
                || Properties.getChannelSecondId().equals("g139")
                || Properties.getChannelSecondId().equals("appstoreFeiliu")
                || Properties.getChannelId().equals("FanTi")
                || Properties.getChannelSecondId().startsWith("foreign")
                || Properties.getChannelId().equals("pps")
                || (Properties.getChannelId().equals("txdt") && Properties.getChannelSecondId().equals("txdtSG"))
                || Properties.getChannelSecondId().startsWith("facebookios")
                || Properties.getChannelSecondId().startsWith("dwlm")
                || Properties.getChannelSecondId().startsWith("zhangqu")) {
            BasePaint.drawImage(LOGO_INTO, (BaseUtil.getScreenW() - BasePaint.getImageWidth(LOGO_INTO)) / 2,
                    (BaseUtil.getScreenH() - BasePaint.getImageHeight(LOGO_INTO)) / 2, 0, 0);
        } else {
            BaseRes.drawSprite("beginInto_logo", 0);
        }

        int wordX = beginInto_word_loc[0];
        short wordY = beginInto_word_loc[1];
        if (Properties.getChannelId().startsWith("tencent")
                || Properties.getChannelId().startsWith("XUCZB")
                || Properties.getChannelId().startsWith("Nine1")
                || Properties.getChannelId().startsWith("nine1IOS")
                || Properties.getChannelId().equals("appstoreTX")) {
            // For these channels the whole row starts one image-width further right.
            wordX += BaseRes.getResWidth(beginInto_words[0], 0);
        }
        // the selected word is raised by half its height, its neighbours by a quarter
        for (int i = 0; i < beginInto_words.length; i++) {
            // An index of -1 means nothing is selected. Neighbours are then skipped by the check
            // below, and i == -1 never matches, so every image sits at offset 0.
            int index = beginInto_word_index;
            int offset;
            if (index != -1 && (i == index - 1 || i == index + 1)) {
                offset = BaseRes.getResHeight(beginInto_words[i], 0) / 4;
            } else if (i == index) {
                offset = BaseRes.getResHeight(beginInto_words[i], 0) / 2;
            } else {
                offset = 0;
            }
            BaseRes.drawPng(beginInto_words[i], wordX, wordY - offset, 0);
            wordX += BaseRes.getResWidth(beginInto_words[i], 0);
        }
    }

    /**
     * Builds the login command group. Rebuilding destroys the old group first, so calling this
     * again does not leave duplicate commands.
     */
    static void initBegin() {
        int LINE_H = 6;
        int DI_SPACE = 5;
        int SUG_FILL_W = 10;
        int hSpace = 10;
        int String_Height = BaseRes.getResHeight(4466, 0);
        int String_Width = BaseRes.getResWidth(4466, 0);
        int id_lineInput_Height = BaseRes.getResHeight(4464, 0);
        int id_lineInput_Width = BaseRes.getResWidth(4420, 0);
        String text = SentenceExtraction.getSentenceByTitle(1554, "di_找回密码", (String[][]) null);

        // The input width is what remains of the box after both side lines, the field label, the
        // "find password" text width and a 10px filler.
        inputW = newLoginCommon_W - comLine_W * 2 - id_lineInput_Width - BasePaint.getStringWidth(text) - SUG_FILL_W;
        // The height left after the two labels, two inputs, the large button, the remember line
        // and the small buttons is split into 8 equal gaps. With a box that is too small this goes
        // negative and the rows overlap.
        beginLineSpace = (newLoginCommon_H - id_lineInput_Height * 2 - inputH * 2 - Big_BH - String_Height - Small_BH) / 8;
        String[] label = {
                "beginAccountInput", "beginpasswordInput",
                "beginRemenberPassword", "beginlogin",
                "beginRegedit", "beginGuest", "beginSetting",
                "beginFindPassword", "beginQuitGame"
        };
        String[] text_eg = {
                "", "",
                "记住密码", "登陆",
                "注册", "游客登录", "游戏设置",
                "找回密码", "退出游戏"
        };
        // -1 marks commands drawn with text or by hand rather than from an image resource. Indexes
        // must stay aligned with label and text_eg.
        short[] id = {
                -1, -1,
                -1, 4398,
                4412, 4410, 6077, 6079,
                6078
        };
        short[] idpress = {
                -1, -1,
                -1, 4398,
                4412, 4410, 6077, 6079,
                6078
        };

        CommandList.destroy(comlistBegin, true);
        CommandList.newCmdGroup(comlistBegin);
        int i = 0;
        // The first row starts three gaps plus one label height below the top of the box.
        for (int y = newLoginCommon_Y + beginLineSpace * 3 + id_lineInput_Height; i < label.length; i++) {
            switch (i) {
                case 0:
                case 1:
                    // Both inputs share one X, so drawBegin can place the caret using the account
                    // field's X for either field.
                    Command.newCmd(label[i], 31, id[i], idpress[i], text_eg[i], inputW);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - inputW - id_lineInput_Width - DI_SPACE) / 2) + id_lineInput_Width, y);
                    y += beginLineSpace + inputH;
                    continue;
                case 2:
                    Command.newCmd(label[i], BasePaint.getStringWidth(text) + String_Width, String_Height);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - Big_BW) / 2) + 10, y);
                    y += beginLineSpace + String_Height;
                    continue;
                case 3:
                    Command.newCmd(label[i], 29, id[i], idpress[i], text_eg[i], Big_BW);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - Big_BW) / 2), y);
                    y += beginLineSpace + Big_BH;
                    continue;
                case 4:
                    Command.newCmd(label[i], 28, id[i], idpress[i], text_eg[i], Small_BW);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - Big_BW) / 2) - (Small_BW / 2), y);
                    // Register shares its row with guest, so y is not advanced here.
                    continue;
                case 5:
                    Command.newCmd(label[i], 28, id[i], idpress[i], text_eg[i], Small_BW);
                    CommandList.addGroupCmd(comlistBegin, label[i], newLoginCommon_X + ((newLoginCommon_W - Big_BW) / 2) + Big_BW - (Small_BW / 2), y);

                    // After the guest button, y jumps to the bottom-right column. It leaves room
                    // for three stacked entries of the 6077 image height plus LINE_H each, above
                    // an hSpace margin.
                    y = BaseUtil.getScreenH() - hSpace - (BaseRes.getResHeight(6077, 0) + LINE_H) * 3;

                    continue;

                default:
                    Command.newCmd(label[i], BaseRes.getResWidth(id[i], 0), BaseRes.getResHeight(id[i], 0));
                    // Right-aligned with an hSpace margin and shifted up by SCREEN_H minus
                    // Bak_background_Y[1]. Bak_background_Y must already hold at least two
                    // entries.
                    CommandList.addGroupCmd(comlistBegin, label[i], ((BaseUtil.getScreenW() - BaseRes.getResWidth(id[i], 0)) - hSpace), y - (UIHandler.SCREEN_H - Bak_background_Y[1]));

                    y += (BaseRes.getResHeight(id[i], 0) + LINE_H);
                    continue;
            }

        }

        initBeginCroll();
        BeginMainIdx = 0;
        // Initial focus is the account field if it is empty, otherwise the password field if that
        // is empty, otherwise the login button (index 3).
        int nSelect = 3;
        if (accountnew.equals("")) {
            nSelect = 0;
        } else if (passWordnew.equals("")) {
            nSelect = 1;
        }
        CommandList.setSelectIdx(comlistBegin, nSelect);
        BaseInput.clearText("beginAccountInput");
        BaseInput.clearText("beginpasswordInput");
    }

    /**
     * Returns the selected command index (2 to 8) when it is confirmed, otherwise -1. Selecting
     * either input opens text entry instead of returning.
     */
    static int runBegin() {
        int state;

        state = -1;
        String accName = BaseInput.getText("beginAccountInput");
        // Only non-empty input replaces the stored values, so clearing a field keeps the last
        // account or password.
        if (!accName.equals("")) {
            accountnew = accName;
        }

        String pw = BaseInput.getText("beginpasswordInput");
        if (!pw.equals("")) {
            passWordnew = pw;
        }

        // On platform form 3, the stored value is the default for the read. Text entry is reopened
        // inline on every call while an input has focus.
        if (BaseExt.getCurPatForm() == 3) {
            accountnew = BaseInput.getText("beginAccountInput", accountnew);
            passWordnew = BaseInput.getText("beginpasswordInput", passWordnew);

            if (BeginMainIdx == 0) {
                if (CommandList.getSelectIdx(comlistBegin) == 0) {
                    String accName3 = SentenceExtraction.getSentenceByTitle(1366, "di_账号", (String[][]) null);

                    BaseInput.showText(1, "beginAccountInput", accName3, accountnew, 0, 3, 16, 3, false);
                } else if (CommandList.getSelectIdx(comlistBegin) == 1) {
                    String text5 = SentenceExtraction.getSentenceByTitle(1367, "di_密码", (String[][]) null);

                    BaseInput.showText(1, "beginpasswordInput", text5, passWordnew, 0, 6, 12, 3, true);
                }
            }
        }

        int select = UtilAPI.runButtonSelect();

        if (select == 0) {
            if (BeginMainIdx == 0
                    && (CommandList.getSelectIdx(comlistBegin) == CommandList.getCmdNum(comlistBegin) - 1)) {
                // On the last command, key 2 is swallowed so it does not act on the exit entry.
                if (BaseInput.isSingleKeyPressed(2)) {
                    BaseInput.clearState();
                }
            }
            int xy = BeginMainIdx == 0 ? 3 : 2;
            String id = CommandList.run(comlistBegin, xy);
            // A command id ending in "2" counts as a confirm; one ending in "1" returns to the
            // main page.
            if (id.endsWith("2")) {
                select = 2;
            } else if (id.endsWith("1")) {
                BeginMainIdx = 0;
            }
            runBeginCroll();
        }

        if (select == 2 && BeginMainIdx == 0) {
            if (CommandList.getSelectIdx(comlistBegin) == 0) {
                String accLabel = SentenceExtraction.getSentenceByTitle(1366, "di_账号", (String[][]) null);

                if (Properties.getChannelId().equals("jifengy")) {
                    accLabel = "机锋号";
                }

                // These channels open the same input with 6, 19 and 0 in place of the usual
                // arguments.
                if (Properties.getChannelSecondId().startsWith("zhangqu")) {
                    BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), "beginAccountInput", accLabel, accountnew, 0, 6, 19, 0, false);
                } else {
                    BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), "beginAccountInput", accLabel, accountnew, 0, 3, 16, 3, false);
                }
            } else if (CommandList.getSelectIdx(comlistBegin) == 1) {
                if (Properties.getChannelSecondId().startsWith("zhangqu")) {
                    BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), "beginpasswordInput", SentenceExtraction.getSentenceByTitle(1367, "di_密码", (String[][]) null), passWordnew, 0, 6, 19, 0, true);
                } else {
                    BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), "beginpasswordInput", SentenceExtraction.getSentenceByTitle(1367, "di_密码", (String[][]) null), passWordnew, 0, 6, 12, 3, true);
                }
            } else {
                state = CommandList.getSelectIdx(comlistBegin);
            }
        }
        return state;
    }

    /**
     * The listed channels and dangleY draw their own screens and skip the rest of this method.
     */
    static void drawBegin() {
        int id_width;
        int MsgbeginText = 4420;


        if (Properties.getChannelId().startsWith("tencent")
                || Properties.getChannelId().startsWith("XUCZB")
                || Properties.getChannelId().startsWith("Nine1")
                || Properties.getChannelId().startsWith("appstoreTX")
                || Properties.getChannelId().startsWith("tiantian")
                || Properties.getChannelId().startsWith("txdt")
                || Properties.getChannelId().equals("pps")
                || Properties.getChannelSecondId().equals("facebook")
                || Properties.getChannelId().startsWith("Qzone")) {
            drawChannelBegin();
            return;

        } else if (Properties.getChannelId().startsWith("dangleY")) {
            drawMultiAcountBegin();
            return;
        }


        BaseRes.getResHeight(4466, 0);
        id_width = BaseRes.getResWidth(4466, 0);
        UtilAPI.drawBox(13, newLoginCommon_X, newLoginCommon_Y, newLoginCommon_W, newLoginCommon_H);
        CommandList.draw(comlistBegin, true, false);
        if (Properties.getChannelId().equals("jifengy")) {
            // This channel uses a different account label image.
            MsgbeginText = 7727;
        }
        int id_lineInput_width = BaseRes.getResWidth(MsgbeginText, 0);

        // 用户名和密码前面的“用户名”“密码”四个字
        BaseRes.drawPng(MsgbeginText, newLoginCommon_X + (newLoginCommon_W - inputW - id_lineInput_width - 5) / 2, CommandList.getGroupCmdPosY(comlistBegin, "beginAccountInput") + 3, 0);
        BaseRes.drawPng(4416, newLoginCommon_X + (newLoginCommon_W - inputW - id_lineInput_width - 5) / 2, CommandList.getGroupCmdPosY(comlistBegin, "beginpasswordInput") + 3, 0);
        BasePaint.setColor(UIHandler.SysFontColor[0]);

        inputCount++;

        // A fixed six stars hides the password length. Platform form 3 instead shows one star per
        // character, e.g. "abcd" gives "****".
        String pw = passWordnew;
        if (pw.length() > 0) {
            pw = "******";
        }
        if (BaseExt.getCurPatForm() == 3) {
            pw = "";
            for (int i = 0; i < passWordnew.length(); i++) {
                pw = pw + "*";
            }
        }

        if (CommandList.getSelectIdx(comlistBegin) == 0
                || CommandList.getSelectIdx(comlistBegin) == 1) {

            // The caret blinks: visible for 20 of every 40 frames. The counter first resets at
            // 320, a multiple of 40, so the phase is kept.
            if (inputCount % 40 < 20) {

                if (inputCount > 300) {
                    inputCount = 0;
                }

                int x = CommandList.getGroupCmdPosX(comlistBegin, "beginAccountInput") + 5
                        + BasePaint.getStringWidth(CommandList.getSelectIdx(comlistBegin) == 0 ? accountnew : pw);
                int y = CommandList.getGroupCmdPosY(comlistBegin, CommandList.getSelectIdx(comlistBegin) == 0 ? "beginAccountInput" : "beginpasswordInput")
                        + (BaseRes.getResHeight(4434, 0) - BasePaint.getFontHeight()) / 2;
                BasePaint.drawString("|", x, y, 0);
            }
        }
        // 记住密码
        BaseRes.drawPng(4466, CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword"), CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword"), 0);
        UtilAPI.drawString(accountnew, CommandList.getGroupCmdPosX(comlistBegin, "beginAccountInput") + 5, CommandList.getGroupCmdPosY(comlistBegin, "beginAccountInput") + (inputH - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[0]);
        UtilAPI.drawString(pw, CommandList.getGroupCmdPosX(comlistBegin, "beginpasswordInput") + 5, CommandList.getGroupCmdPosY(comlistBegin, "beginpasswordInput") + (inputH - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[0]);
        // 16711680 is 0xFF0000, red, used while the remember option is selected.
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1555, "di_记住密码", (String[][]) null), CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword") + id_width + 3, CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword") - 2, 0, CommandList.getSelectIdx(comlistBegin) == 2 ? 16711680 : UIHandler.SysFontColor[0]);


        drawBeginCroll();

        // The tick image is drawn over the empty box image drawn above.
        if (isRememberPassword) {
            BaseRes.drawPng(4465, CommandList.getGroupCmdPosX(comlistBegin, "beginRemenberPassword"), CommandList.getGroupCmdPosY(comlistBegin, "beginRemenberPassword"), 0);
        }
        short[] id = {-1, -1, -1, 4398, 4412, 4410, 6077, 6079,
                6078};

        String[] label = {
                "beginAccountInput", "beginpasswordInput",
                "beginRemenberPassword", "beginlogin",
                "beginRegedit", "beginGuest", "beginSetting",
                "beginFindPassword", "beginQuitGame"
        };
        // Only entries 6 to 8 are drawn here as plain images; the others come from
        // CommandList.draw.
        for (int i = 6; i < label.length; i++) {
            BaseRes.drawPng(id[i], CommandList.getGroupCmdPosX(comlistBegin, label[i]), CommandList.getGroupCmdPosY(comlistBegin, label[i]), 0);
        }
    }

    /**
     * Draws num bands fading from alpha 14 down by 2 per band, floored at 0. A second run starts
     * three text lines plus 2 below and rises from 0 back to a cap of 14. For num = 8 the alphas
     * are 14,12,...,0 and 0,2,...,14.
     */
    static void drawLowToHightAlph(int x, int y, int sw, int sh, int num) {
        int aphla = 14;

        for (int i = 0; i < num; i++) {
            if (aphla < 0) {
                aphla = 0;
            }
            BasePaint.fillAlphaRect(0x000000, aphla, x, y + i * sh, sw, sh);
            aphla -= 2;
        }
        y = y + ((UIHandler.FontH + 3) * 3 + 2);
        aphla = 0;
        for (int i = 0; i < num; i++) {
            if (aphla >= 14) {
                aphla = 14;
            }
            BasePaint.fillAlphaRect(0x000000, aphla, x, y + i * sh, sw, sh);
            aphla += 2;
        }
    }

    static void drawButtonDilute(int x, int y, int sw, int sh) {
        BasePaint.fillAlphaRect(0x000000, 30, x, y, sw, sh);
    }

    public static void initGameActivity() {
        // Example: a 320-wide screen gives (320+176)*100/320 = 155. A 480-high screen gives
        // (480+208)*185/340 = 374, which the cap below cuts to 350.
        newLoginCommon_W = (BaseUtil.getScreenW() + 176) * 100 / 320;
        newLoginCommon_H = (BaseUtil.getScreenH() + 208) * 185 / 340;
        newLoginCommon_X = (240 - newLoginCommon_W) / 2;

        // The box is centred on screen when X plus the screen width exceeds 240; otherwise it is
        // pinned to X = 0.
        if ((newLoginCommon_X + (BaseUtil.getScreenW()) > 240)) {
            newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
        } else {
            newLoginCommon_X = 0;
        }
        if (newLoginCommon_H > 350) {
            newLoginCommon_H = 350;
        }
        newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;

    }

    static String ActivityList = "activity";

    public static void initActivityList() {
        UtilAPI.getButtonHeight(9);
        int itemX = 5;
        int w = newLoginCommon_W - comLine_W * 2;
        int h = newLoginCommon_H - 20;
        // Width left after a 10px margin and four small buttons, split into the 3 gaps between
        // them.
        int space = (w - 10 - Little_BW * 4) / 3;
        int x = newLoginCommon_X + comLine_W;
        int y = newLoginCommon_Y + 10;
        // Each of these arrays holds x, y, width and height. The return button sits at the bottom
        // right and the list area fills the space above the button row.
        activity_return = new short[]{(short) ((x + w - itemX) - Little_BW), (short) (y + h - itemX - Small_BH), (short) Little_BW, (short) (Small_BH)};
        Activity_pos = new short[]{(short) (x + itemX), (short) (y + itemX), (short) (w - (itemX + 18)), (short) (h - 10 - Small_BH - itemX)};


        activity_upPage = new int[]{x + itemX, y + h - itemX - Small_BH, Little_BW, Small_BH};
        activity_downPage = new int[]{x + itemX + Little_BW * 2 + space * 2, y + h - itemX - Small_BH, Little_BW, Small_BH};
        activity_curPage = new int[]{x + itemX + Little_BW + space, y + h - itemX - Small_BH, Little_BW, Small_BH};
        ItemList.destroy(ActivityList);
        // request the notice list when none is loaded yet
        if (annoice_title == null) {
            ActivityLength = 0;
            // Page 0 means no page has been chosen yet and is requested as page 1.
            if (annoice_curpage == 0) {
                reqNoticeList(1);
            } else {
                reqNoticeList(annoice_curpage);
            }
        } else {
            flushActivityList();
        }
        // The selection restarts at the first entry whether the list was requested or rebuilt from
        // loaded titles.
        ActivityIdx = 0;


    }

}
