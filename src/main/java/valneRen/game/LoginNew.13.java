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
import valneRen.game.comUI.RollField;

public class LoginNew {
    public static short[] LoginPos;
    static int LoginInfoStr_H;
    static short[] ChooseRoleBox;
    static short[] ChooseRolePos;
    static String[] annoice_title;//公告标题
    public static String[] annoice_start;
    public static String[] annoice_end;
    static String itemlistChooseRole;
    static String comlistChooseRole;
    static int Small_BW;
    static int Big_BW;
    static int Big_BH;
    static int Small_BH;
    static int Little_BW;
    static int LoginLineSpace;
    static int LoginRoleInfoBox_H;

    static int newLoginCommon_W = 360;
    static int newLoginCommon_H = 240;
    /**
     * Centres the fixed 360x240 panel once, when the class loads. For example, on an 800x480
     * screen X = (800 - 360) / 2 = 220 and Y = (480 - 240) / 2 = 120. A later screen size change
     * does not move it.
     */
    static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
    static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
    static int comLine_W;

    static String comlistLogin;
    static String LoginInfoStr;
    static String loginComlistResult;
    static String LoginItemList;
    static long LoginStartTime;


    static int LoginMainIdx;

    static byte Rolelevel;
    static String roleName;
    static String CountryName;
    static int ChooseRoleMain_Idx;
    public static long roleHead;
    public static String partition_choosed_name;
    public static long[] chooseRole_ID;
    static boolean isReqAccount;
    static long lastTime;

    static String BingTip;//手机绑定提示
    static boolean isBingTip;//是否绑定手机

    /**
     * Builds the password-management button group. The first three commands go in one row and a
     * fourth, if present, is centred on its own row below.
     */
    static void initPassWord() {
        String[][] params = null;
        LoginInfoStr = SentenceExtraction.getSentenceByTitle(2138, "di_您好", params) + ",.";
        LoginRoleInfoBox_H = UIHandler.FontH * 5;
        // Height of the greeting text when wrapped to the panel's inner width (panel width minus
        // both side lines, plus 10).
        LoginInfoStr_H = UtilAPI.getStringInRectHeight(LoginInfoStr, newLoginCommon_W - comLine_W * 2 + 10);
        LoginLineSpace = 10;
        String[] content = null;
        short[] shorts = null;
        content = new String[]{"PassWrodBangding",
                "passwordChange",
                "passwordReturn",
                "passwordEnterGame"
        };
        String[] buttonStr = new String[]{
                "手机绑定",
                "密码修改",
                "返回",
                "进入游戏"
        };
        shorts = new short[]{
                4414, 4402,
                4415,
                4399
        };

        // These two channels drop the phone-binding command. The content, label and icon arrays
        // must stay the same length and in the same order, because the loop below indexes all
        // three with the same i.
        if (Properties.getChannelId().equals("YueNan") || Properties.getChannelId().equals("FanTi")) {
            content = new String[]{"passwordChange",
                    "passwordReturn",
                    "passwordEnterGame"
            };
            buttonStr = new String[]{
                    "密码修改",
                    "返回",
                    "进入游戏"
            };
            shorts = new short[]{
                    4402,
                    4415,
                    4399
            };
        }

        // Destroys the old group before rebuilding it, so calling this again does not stack
        // duplicate commands.
        CommandList.destroy(comlistLogin, true);
        CommandList.newCmdGroup(comlistLogin);
        int temp_H = Small_BH;
        int temp_LineSpace = LoginLineSpace;
        // Gap between the three small buttons of the top row. It is half of the width left over
        // after the 5 px margins, both side lines and three small buttons.
        int tempWidth = (newLoginCommon_W - 10 - comLine_W * 2 - 2 * Small_BW - Small_BW)
                / 2;
        int tempX = newLoginCommon_X + comLine_W + 5;
        // The top row starts far enough above the panel bottom to leave room for a big button, a
        // small button and three line spaces.
        int tempY = newLoginCommon_Y + newLoginCommon_H - Big_BH
                - temp_H - temp_LineSpace * 3 - 5;
        String[] currList = null;
        int currWidth;
        for (int i = 0; i < content.length; i++) {
            // With only three commands (the channel case), every entry lands here, and "进入游戏" sits
            // in the row instead of being centred below.
            if (i < 3) {
                currWidth = Small_BW;
                currList = content;
                Command.newCmd(currList[i], 28, shorts[i], shorts[i], buttonStr[i],
                        currWidth);
                CommandList.addGroupCmd(comlistLogin, currList[i], tempX, tempY);
                tempX += currWidth + tempWidth;
            } else if (i == 3) {
                tempX = newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2;
                tempY += temp_H + temp_LineSpace;
                currWidth = Big_BW;
                Command.newCmd(content[i], 29, shorts[i], shorts[i], buttonStr[i],
                        currWidth);
                CommandList.addGroupCmd(comlistLogin, content[i], tempX, tempY);
            }
        }


    }

    /**
     * Returns the chosen action code 0..9, or -1 while nothing is confirmed. Button results ending
     * in "2" are confirmations, and those ending in "1" send focus back to the command group.
     */
    static int runLogin() {
        // Rebuilds the info list only after a request has been flagged and at least one
        // announcement title exists. resetAccountList iterates annoice_title and needs it
        // non-null.
        if (annoice_title != null && annoice_title.length > 0 && isReqAccount) {
            resetAccountList();
        }
        int RetIdx = UtilAPI.runButtonSelect();
        switch (RetIdx) {
            case 0: {
                String itemName = LoginItemList;
                int min_Idx = 2;
                int in_From = 3;

                if ((loginComlistResult = CommandList.run(comlistLogin,
                        in_From)).endsWith("2")) {
                    RetIdx = 2;
                } else if (loginComlistResult.endsWith("1")) {
                    LoginMainIdx = 0;
                    RetIdx = -1;
                    break;
                }
                // Focus 1 means the scrolling info list owns input. It then gets a higher minimum
                // index than when the commands have focus.
                if (LoginMainIdx == 1) {
                    min_Idx = 3;
                } else {
                    min_Idx = 2;
                }
                int icnRet = ItemList.runItemList(itemName, min_Idx);
                if (ItemList.getItemNum(itemName) != 0) {
                    // Codes of 10000 or more return focus to the command row.
                    if (icnRet >= 10000)// 一级
                    {
                        LoginMainIdx = 0;
                        break;
                    }
                    // Running past the last item moves focus into the list.
                    if (icnRet == ItemList.getItemNum(itemName)) {
                        itemName = LoginItemList;
                        icnRet = ItemList.getItemNum(itemName);

                        LoginMainIdx = 1; // 变换焦点
                        BaseInput.clearState();
                        break;
                    }
                    if (icnRet == -1) {
                        BaseInput.clearState();
                        break;
                    }
                    // Codes of -100 or less also hand focus to the list.
                    if (icnRet <= -100) {
                        LoginMainIdx = 1;
                        break;
                    } // 变换焦点
                }

            }
            break;
        }

        if (RetIdx == 2) {
            switch (LoginMainIdx) {
                case 0: {
                    // 去掉末尾的命令状态字符
                    loginComlistResult = loginComlistResult.substring(0,
                            loginComlistResult.length() - 1);
                    String loginStr[] = new String[]{"LoginChangeAccount",
                            "passwordmanager",
                            "loginchooseservice",
                            "loginChangeRole",
                            "loginEnterGame",
                            "PassWrodBangding",
                            "passwordChange",
                            "passwordReturn",
                            "passwordEnterGame"
                    };
                    if (loginComlistResult.equals(loginStr[0])) {// 切换账号
                        return 0;
                    } else if (loginComlistResult.equals(loginStr[1])) {// 密码管理
                        return 1;
                    } else if (loginComlistResult.equals(loginStr[2])) {// 选择服务器
                        return 2;
                    } else if (loginComlistResult.equals(loginStr[3])) {// 更换角色
                        return 3;
                    } else if (loginComlistResult.equals(loginStr[4])) {// 进入游戏
                        return 4;
                    } else if (loginComlistResult.equals(loginStr[5])) {//手机绑定
                        return 5;
                    } else if (loginComlistResult.equals(loginStr[6])) {//密码修改
                        return 6;
                    } else if (loginComlistResult.equals(loginStr[7])) {//返回
                        return 7;
                    } else if (loginComlistResult.equals(loginStr[8])) {//进入游戏
                        return 8;
                    }
                }
                break;
                case 1: {
                    {
                        // In the list, only rows from index 2 onward, or 3 when the binding tip
                        // row is present, count as selectable announcements. Earlier rows give -1.
                        if ((ItemList.getSelectIdx(LoginItemList) >= (isBingTip ? 3 : 2))) {
                            return 9;
                        } else {
                            return -1;
                        }

                    }
                }
            }
        }

        return -1;
    }

    static void drawLogin() {
        int tempX = newLoginCommon_X;
        int tempY = newLoginCommon_Y;
        int tempW = newLoginCommon_W;
        int tempH = newLoginCommon_H;

        UtilAPI.drawBox(13, tempX, tempY, tempW, tempH);
        // 绘制角色信息
        String str = "";
        String[][] params = null;
        str = SentenceExtraction.getSentenceByTitle(2138, "di_您好", params);
        // 角色信息区域
        int roleBoxX, roleBoxY, roleBoxW, roleBoxH;
        roleBoxX = newLoginCommon_X + comLine_W;
        // The role box starts below five font lines of header plus the line spacing and 5 px.
        roleBoxY = newLoginCommon_Y + UIHandler.FontH * 5
                + LoginLineSpace + 5;

        roleBoxW = newLoginCommon_W - 2 * comLine_W;
        roleBoxH = LoginRoleInfoBox_H;
        // 绘制
        UtilAPI.drawBox(14, roleBoxX, roleBoxY, roleBoxW, roleBoxH);
        // 绘制头像
        int drawx = roleBoxX + 10;
        // Places the avatar a quarter of the leftover height below the box top, not centred.
        int drawy = roleBoxY + (roleBoxH - BaseRes.getResHeight((int) roleHead, 0)) / 4;
        BaseRes.drawPng((int) roleHead, drawx, drawy, 0);
        // 绘制角色信息
        int textH = (roleBoxH - 2 * UIHandler.FontH) / 4;
        drawx = roleBoxX + 10 + BaseRes.getResWidth((int) roleHead, 0) + 20;
        drawy = roleBoxY + UIHandler.FontH;

        String[][] key = new String[][]{
                {SentenceExtraction.getSentenceByTitle(1582, "di_君", params),
                        SentenceExtraction.getSentenceByTitle(1583, "di_主", params),
                        SentenceExtraction.getSentenceByTitle(1584, "di_名", params)},
                {SentenceExtraction.getSentenceByTitle(1585, "di_等", params), "",
                        SentenceExtraction.getSentenceByTitle(1586, "di_级", params)},
                {SentenceExtraction.getSentenceByTitle(1589, "di_国", params), "",
                        SentenceExtraction.getSentenceByTitle(1590, "di_家", params)},
                {SentenceExtraction.getSentenceByTitle(1587, "di_区", params), "",
                        SentenceExtraction.getSentenceByTitle(1588, "di_服", params)}
        };
        String[] value = new String[]{
                roleName,
                SentenceExtraction.getSentenceByTitle(2267, "re_等级",
                        new String[][]{{"等级", (int) Rolelevel + ""}}),
                CountryName.equals("") ? SentenceExtraction.getSentenceByTitle(2043, "di_标题无", params) : CountryName,
                partition_choosed_name
        };
        int temp_drawy;
        int value_drawx;
        int temp_drawx = drawx;
        // Every label character gets a cell as wide as the "none" placeholder text, so the labels
        // of all rows line up in the same columns.
        int keyValue_W = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", params));
        int valueLimit_W;
        for (int i = 0; i < key.length; i++) {
            drawx = temp_drawx;
            int x_index = 0;
            temp_drawy = drawy + (textH - UIHandler.FontH) / 2;
            while (x_index < key[i].length) {
                String drawstr = key[i][x_index];
                UtilAPI.drawString(
                        drawstr,
                        drawx,
                        temp_drawy, 0, UIHandler.SysFontColor[0]);
                drawx += keyValue_W;
                x_index++;
            }
            UtilAPI.drawString("：",
                    drawx, temp_drawy, 0, UIHandler.SysFontColor[0]);
            value_drawx = drawx + keyValue_W;
            // 控制字符串的长度
            valueLimit_W = newLoginCommon_X + newLoginCommon_W - comLine_W - value_drawx;
            // Values that do not fit scroll inside a RollField. The id is suffixed with the row
            // index so each row keeps its own scroll state.
            if (BasePaint.getStringWidth(value[i]) > valueLimit_W) {
                RollField.draw("rolestatevalue" + i, value[i], value_drawx, temp_drawy, valueLimit_W, BasePaint.getStringWidth(value[i]) > valueLimit_W, 0xffa500);
            } else {
                UtilAPI.drawString(
                        value[i],
                        value_drawx, temp_drawy, 0, 0xffa500);
            }
            drawy += UIHandler.FontH + (textH - UIHandler.FontH) / 2;
        }
        CommandList.draw(comlistLogin, true, false);
        // When auto-scroll reports 3, the next scroll is held back 5000 ms from the current time.
        if (ItemList.AutoCroll(LoginItemList, 50, LoginStartTime) == 3) {
            LoginStartTime = PageMain.getCurTime() + 5000;

        }

        if (ItemList.getItemNum(LoginItemList) <= 0) {
            UtilAPI.drawString("", LoginPos[0] + 5, LoginPos[1] + 10, 0,
                    UIHandler.SysFontColor[0]);
        } else {
            // Saves the current clip so it can be restored after the list has been drawn inside
            // LoginPos.
            int[] tempClip = BasePaint.getClip();
            BasePaint.setClip(LoginPos[0], LoginPos[1], LoginPos[2],
                    LoginPos[3] - 2);
            int startTopPos = ItemList.getPosInfo(LoginItemList)[4];
            // Approximate row height: the list's total height divided by its item count, minus 3.
            // This only runs when the list is non-empty, so the division never sees zero.
            int lineH = ItemList.getPosInfo(LoginItemList)[5]
                    / ItemList.getItemNum(LoginItemList) - 3;
            int drawX;
            int drawY;
            String drawStr;
            int stringH = UIHandler.FontH;
            drawX = LoginPos[0];
            drawY = LoginPos[1];
            String date;
            for (int i = 0; i < ItemList.getItemNum(LoginItemList); i++) {
                int itemY = ItemList.getItemPos(LoginItemList, i)
                        - startTopPos;
                // Skips rows that lie wholly above the viewport or start below its bottom edge.
                if (itemY + lineH <= 0 || itemY > (LoginPos[1] + LoginPos[3])) {
                    continue;
                }
                // With exactly two rows, the drawing origin moves down three row heights on each
                // drawn row.
                if (ItemList.getItemNum(LoginItemList) == 2) {
                    drawY += lineH * 3;
                }
                int[] drawstrColor = new int[]{
                        0x16ed16,
                        0xedea16,
                        0xff6347,
                        0x48d1cc
                };

                if (i == 0) {
                    int lineY = drawY + itemY;
                    UtilAPI.drawString(
                            str,
                            drawX, lineY, 0, drawstrColor[0]);
                    int str_w = BasePaint.getStringWidth(str);

                    UtilAPI.drawString(
                            "",
                            drawX + str_w, lineY, 0, drawstrColor[2]);
                } else if (isBingTip) {
                    if (i == 1) {

                        BasePaint.setColor(drawstrColor[0]);
                        BasePaint.drawStringRect(BingTip, drawX, drawY + itemY, drawX, drawY, LoginPos[2] - 5, LoginPos[3]);
                    } else if (i == 2) {
                        drawStr = SentenceExtraction.getSentenceByTitle(1591, "di_上次登录", params);

                        int lineY = drawY + itemY;
                        UtilAPI.drawString(
                                drawStr,
                                drawX, lineY, 0, drawstrColor[0]);
                        date = UtilAPI.getDataString(lastTime);
                        UtilAPI.drawString(
                                date,
                                drawX + BasePaint.getStringWidth(drawStr), lineY, 0, drawstrColor[0]);
                    } else if (i == 3) {
                        drawStr = SentenceExtraction.getSentenceByTitle(1592, "di_活动公告", params);
                        UtilAPI.drawString(
                                drawStr,
                                drawX, drawY + itemY, 0, drawstrColor[1]);
                    }
                    if (annoice_title != null && annoice_title.length > 0 && i > 3) {
                        if (annoice_start != null) {
                            date = annoice_start[i - 4];
                        }
                        if (annoice_end != null) {
                            date = annoice_end[i - 4];
                        }
                        drawStr = annoice_title == null ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", params) : (i - 4 + 1) + "、" + annoice_title[i - 4];
                        int lineY = drawY + itemY;
                        UtilAPI.drawString(
                                drawStr,
                                drawX, lineY, 0, drawstrColor[3]);
                        // The underline starts after the "n、" prefix and spans only the title's
                        // width.
                        if (annoice_title != null) {
                            // 下划线只画在标题下，跳过序号
                            String tempStr = (i - 2) + "、";
                            int tem_W = BasePaint.getStringWidth(tempStr);
                            int str_w = BasePaint.getStringWidth(annoice_title[i - 4]);
                            BasePaint.drawLine(drawX + tem_W, lineY + stringH
                                    - 3, drawX + str_w + tem_W, lineY + stringH - 3);
                        }
                    }
                } else {
                    if (i == 1) {
                        drawStr = SentenceExtraction.getSentenceByTitle(1591, "di_上次登录", params);

                        int lineY = drawY + itemY;
                        UtilAPI.drawString(
                                drawStr,
                                drawX, lineY, 0, drawstrColor[0]);
                        date = UtilAPI.getDataString(lastTime);
                        UtilAPI.drawString(
                                date,
                                drawX + BasePaint.getStringWidth(drawStr), lineY, 0, drawstrColor[0]);
                    } else if (i == 2) {
                        drawStr = SentenceExtraction.getSentenceByTitle(1592, "di_活动公告", params);
                        UtilAPI.drawString(
                                drawStr,
                                drawX, drawY + itemY, 0, drawstrColor[1]);
                    }
                    if (annoice_title != null && annoice_title.length > 0 && i > 2) {
                        drawStr = annoice_title == null ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", params) : ((i - 2) + "、" + annoice_title[i - 3]);
                        int lineY = drawY + itemY;
                        UtilAPI.drawString(
                                drawStr,
                                drawX, lineY, 0, drawstrColor[3]);
                        if (annoice_title != null) {
                            String tempStr = (i - 2) + "、";
                            int tem_W = BasePaint.getStringWidth(tempStr);
                            int str_w = BasePaint.getStringWidth(annoice_title[i - 3]);
                            BasePaint.drawLine(drawX + tem_W, lineY + stringH
                                    - 3, drawX + str_w + tem_W, lineY + stringH - 3);
                        }
                    }
                }
            }
            BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2],
                    tempClip[3]);
        }

    }

    /**
     * Rebuilds the info list rows in display order: greeting, an extra double-height row when the
     * binding tip is wider than the list, last login, announcement header, then one row per title.
     * Clears isReqAccount so runLogin rebuilds only once per request.
     */
    static void resetAccountList() {
        ItemList.delAllItem(LoginItemList);
        int wordH = UIHandler.FontH - 2;
        ItemList.newItemList(LoginItemList, LoginPos);
        ItemList.addItem(LoginItemList, wordH);
        if (isBingTip && BasePaint.getStringWidth(BingTip) > LoginPos[2] - 5) {
            ItemList.addItem(LoginItemList, wordH * 2);
        }
        ItemList.addItem(LoginItemList, wordH);
        ItemList.addItem(LoginItemList, wordH);
        // annoice_title must be non-null here. An empty array adds no title rows.
        for (int i = 0; i < annoice_title.length; i++) {
            ItemList.addItem(LoginItemList, wordH + 5);
        }
        isReqAccount = false;
    }

    /**
     * Lays out the role-selection box, its select and return buttons, and a scroll list with one
     * 60 px row per entry of chooseRole_ID. chooseRole_ID must be set beforehand.
     */
    static void initChooseRole() {


        short[] temp_ChooseRoleBox = new short[4];
        int oneLine_H = 60;
        int addLineShow = 5;
        int chooseBtnSpace = 5;
        int ButtonAlignmentLine = 10;
        int scrollSpraceLine = 3;

        // The box is inset 35 px past each side line and 10 px from the top and bottom of the
        // panel.
        temp_ChooseRoleBox[0] = (short) (newLoginCommon_X + comLine_W + 35);
        temp_ChooseRoleBox[1] = (short) (newLoginCommon_Y + 10);
        temp_ChooseRoleBox[2] = (short) (newLoginCommon_W
                - (comLine_W + 35) * 2);
        temp_ChooseRoleBox[3] = (short) (newLoginCommon_H - 20);
        ChooseRoleBox = temp_ChooseRoleBox;
        String[] content = new String[]{"chooseroleselect", "chooserolereturn"};
        String[] s = {"选择", "返回"};
        short[] shorts = {5979, 4415};

        CommandList.destroy(comlistChooseRole, true);
        CommandList.newCmdGroup(comlistChooseRole);
        Command.newCmd(content[0], 28, shorts[0], shorts[0], s[0], Little_BW);
        CommandList.addGroupCmd(comlistChooseRole, content[0],
                ChooseRoleBox[0] + ButtonAlignmentLine,
                ChooseRoleBox[1] + ChooseRoleBox[3] - chooseBtnSpace
                        - Small_BH);
        Command.newCmd(content[1], 28, shorts[1], shorts[1], s[1], Little_BW);
        CommandList.addGroupCmd(comlistChooseRole, content[1],
                ChooseRoleBox[0] + ChooseRoleBox[2] - Little_BW
                        - ButtonAlignmentLine, ChooseRoleBox[1]
                        + ChooseRoleBox[3] - chooseBtnSpace - Small_BH);

        ChooseRolePos = new short[4];
        ChooseRolePos[0] = (short) (ChooseRoleBox[0] + addLineShow);
        ChooseRolePos[1] = (short) (ChooseRoleBox[1] + addLineShow - 2);
        // The list is 20 px narrower than the box, leaving room for its scrollbar.
        ChooseRolePos[2] = (short) (ChooseRoleBox[2] - 5 - 15);
        // The list ends above the buttons, the spacing, the top inset and the scroll margin.
        ChooseRolePos[3] = (short) (ChooseRoleBox[3] - Small_BH - chooseBtnSpace
                - addLineShow - scrollSpraceLine);

        // Destroys the old list first so re-entering this screen does not add rows twice.
        ItemList.destroy(itemlistChooseRole);
        ItemList.newItemList(itemlistChooseRole, ChooseRolePos);
        for (int i = 0, num = chooseRole_ID.length; i < num; i++) {
            ItemList.addItem(itemlistChooseRole, oneLine_H);
        }
        // Selection restarts at the first role each time the screen is built.
        ChooseRoleMain_Idx = 0;

    }

}
