package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

/**
 * 登陆界面
 */
public class LoginNew {

    //新登陆界面调整
    static int newLoginCommon_H = 240;
    static int newLoginCommon_W = 360;
    /**
     * Centred once at class load from the screen size at that moment, e.g. a 480x320 screen gives
     * X = (480-360)/2 = 60 and Y = (320-240)/2 = 40.
     */
    static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
    static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
    //密保资料密码
    public static String passWordnew = "";

    //创建角色
    static boolean[] chooseSexBoolean;
    //输入框高度
    static int inputH;
    static int headWithSpace;
    static int headSelect;
    //密保信息
    static boolean isRecentRegedit;
    //登录界面状态
    static byte Lstatus;
    static int Small_BH;
    static int Little_BH;
    static String comlistCreateRole;
    static String RoleName;
    static int createroleBox[];//创建角色中间窗口
    static short createRoleLeft[];//创建角色左部分
    static short createRoleRight[];//创建角色右部分
    static int CreateRoleInput_W;
    static long LoginStartTime;
    static long CreateStartTime;
    static short ALL_HEADICON[];
    static short ALL_BIGHEADICON[];
    static int inputCount;
    static String CreateRoleChooseCoun;
    static String currentService;
    //选中的服务器分区名
    public static String partition_choosed_name;
    static String createRoleList;

    static short[] createPos;
    static int CreateRoleTipPanel;
    /**
     * 创建角色绘制
     */
    static void drawCreateRole() {
        String[] cmdStr = {"RoleNameInput", "ramonRoleName", "changeServiceCreate", "ChangeCountry", "EneterGame", "createReturn"};
        UtilAPI.drawBox(13, newLoginCommon_X, newLoginCommon_Y, newLoginCommon_W, newLoginCommon_H);
        UtilAPI.drawBox(14, createroleBox[0], createroleBox[1], createroleBox[2], createroleBox[3]);
        //初始化数据

        String comlistSexOne = SentenceExtraction.getSentenceByTitle(221, "di_男", null);
        String comlistSexTwo = SentenceExtraction.getSentenceByTitle(222, "di_女", null);
        String comlistSexThree = SentenceExtraction.getSentenceByTitle(1604, "di_君主名", null);
        String comlistCountry = SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + ":";
        String comlistService = SentenceExtraction.getSentenceByTitle(1605, "di_区服", null) + ":";
        String arriveStr = SentenceExtraction.getSentenceByTitle(2138, "di_您好", null);
        String[] ComboboxS = {"", comlistSexThree, comlistCountry, comlistService};
        String[] ComboboxF = {"", RoleName, CreateRoleChooseCoun, partition_choosed_name};
        CommandList.draw(comlistCreateRole, true, false);
        int headH = BaseRes.getResHeight(ALL_HEADICON[0], 0);
        BaseRes.getResWidth(ALL_HEADICON[0], 0);
        int headPic = ALL_HEADICON[headSelect];
        // Big head icons are used only at client UI level 1 on screens of at least 800x480. The
        // same test moves the sex options at line 90.
        if (GameManager.getClientUiLevel() == 1 && UIHandler.SCREEN_W >= 800 && UIHandler.SCREEN_H >= 480) {
            headH = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0);
            BaseRes.getResWidth(ALL_BIGHEADICON[0], 0);
            headPic = ALL_BIGHEADICON[headSelect];
        }
        //创建人物左右选择
        BaseRes.drawPng(4468, createRoleLeft[0], createRoleLeft[1], 0);
        // The head is centred vertically together with one text line below it: y = boxTop + (boxH
        // - headH - FontH)/2.
        BaseRes.drawPng(headPic, createRoleLeft[0] + BaseRes.getResWidth(4468, 0), createroleBox[1] + (createroleBox[3] - headH - UIHandler.FontH) / 2, 0);
        BaseRes.drawPng(4468, createRoleRight[0], createRoleRight[1], 2);
        //性别选择框宽高
        int rightW = BaseRes.getResWidth(4466, 0);
        int rightH = BaseRes.getResHeight(4466, 0);
        int left = (createRoleLeft[0] + createRoleRight[0] + createRoleRight[2] - createRoleLeft[0]) - rightW * 2 - 5 - BasePaint.getStringWidth(comlistSexOne) * 2 - 7;
        if (GameManager.getClientUiLevel() == 1 && UIHandler.SCREEN_W >= 800 && UIHandler.SCREEN_H >= 480) {
            left = createRoleLeft[0] + createRoleLeft[2] + 3;
        }
        // The sex labels sit directly under the head, on the text line reserved by that centring.
        int strY = createroleBox[1] + (createroleBox[3] - headH - UIHandler.FontH) / 2 + headH;
        UtilAPI.drawString(comlistSexTwo, left, strY, 0, UIHandler.SysFontColor[0]);
        BaseRes.drawPng(4466, left + BasePaint.getStringWidth(comlistSexTwo), strY, 0);
        UtilAPI.drawString(comlistSexOne, left + rightW + BasePaint.getStringWidth(comlistSexOne) + 5, strY, 0, UIHandler.SysFontColor[0]);
        BaseRes.drawPng(4466, left + rightW + BasePaint.getStringWidth(comlistSexOne) * 2 + 5, strY, 0);
        //输入内容起始X
        int left2 = createRoleRight[0] + createRoleRight[2] + headWithSpace + BasePaint.getStringWidth(comlistSexThree) + 5;

        //性别
        if (chooseSexBoolean[0]) {
            BaseRes.drawPng(4465, CommandList.getGroupCmdPosX(comlistCreateRole, "choosewoman"), CommandList.getGroupCmdPosY(comlistCreateRole, "choosewoman"), 0);
        } else if (chooseSexBoolean[1]) {
            BaseRes.drawPng(4465, CommandList.getGroupCmdPosX(comlistCreateRole, "chooseman"), CommandList.getGroupCmdPosY(comlistCreateRole, "chooseman"), 0);
        }
        //输入文字

        for (int i = 1; i < 4; i++) {
            // Row 3 takes its Y from the command cmdStr[2] and is pushed down by I2. With
            // createroleBox[3]=150, Small_BH=30 and Little_BH=5, I1=60 and I2=60/4+5=20.
            if (i == 3) {
                int I1 = createroleBox[3] - Small_BH * 3;
                int I2 = (I1 / 4) + Little_BH;
                UtilAPI.drawString(ComboboxS[i], createRoleRight[0] + createRoleRight[2] + headWithSpace, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i - 1]) + (inputH - UIHandler.FontH) / 2 + I2, 0, UIHandler.SysFontColor[0]);
                if (i == 1 && (BasePaint.getStringWidth(ComboboxF[i]) > CreateRoleInput_W && ComboboxF[i].length() > 7)) {
                    RollField.draw("roleName", RoleName, left2 + 5, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i - 1]) + (inputH - UIHandler.FontH) / 2 + I2, CreateRoleInput_W - 10, BasePaint.getStringWidth(ComboboxF[i]) > CreateRoleInput_W, 0x0FFA500);
                } else {
                    UtilAPI.drawString(ComboboxF[i], left2 + 5, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i - 1]) + (inputH - UIHandler.FontH) / 2 + I2, 0, 0X0FFA500);
                }
            } else {
                UtilAPI.drawString(ComboboxS[i], createRoleRight[0] + createRoleRight[2] + headWithSpace, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i]) + (inputH - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[0]);
                // A name is scrolled with RollField only when it is both wider than the input and
                // longer than 7 characters. Otherwise it is drawn as plain text.
                if (i == 1 && (BasePaint.getStringWidth(ComboboxF[i]) > CreateRoleInput_W && ComboboxF[i].length() > 7)) {
                    RollField.draw("roleName", RoleName, left2 + 5, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i]) + (inputH - UIHandler.FontH) / 2, CreateRoleInput_W - 10, BasePaint.getStringWidth(ComboboxF[i]) > CreateRoleInput_W, 0x0FFA500);
                } else {
                    UtilAPI.drawString(ComboboxF[i], left2 + 5, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[i]) + (inputH - UIHandler.FontH) / 2, 0, 0X0FFA500);
                }
            }
        }
        // Caret blink counter, advanced once per draw. The caret shows while inputCount%40 is
        // below 20, so it is on for 20 frames and off for 20.
        inputCount++;
        if (CommandList.getSelectIdx(comlistCreateRole) == 2 && inputCount % 40 < 20) {
            // The counter goes back to 0 once past 300, but only while the name field (index 2) is
            // selected and the caret is in its visible phase.
            if (inputCount > 300) {
                inputCount = 0;
            }
            BasePaint.setColor(UIHandler.SysFontColor[0]);
            int I2 = CommandList.getGroupCmdPosX(comlistCreateRole, cmdStr[0]) + 5;
            // The caret follows the end of the name but stops at CreateRoleInput_W - 10 once the
            // name is wider than the field.
            int I3 = BasePaint.getStringWidth(RoleName) > CreateRoleInput_W ? CreateRoleInput_W - 10 : BasePaint.getStringWidth(RoleName);
            BasePaint.drawString("|", I2 + I3, CommandList.getGroupCmdPosY(comlistCreateRole, cmdStr[0]) + (BaseRes.getResHeight(4434, 0) - BasePaint.getFontHeight()) / 2, 0);
        } else {
            // Outside the caret phase, a frame is drawn around the focused sex option: index 0 is
            // the woman box, index 1 the man box.
            if (CommandList.getSelectIdx(comlistCreateRole) == 0) {
                UtilAPI.drawBox(3, CommandList.getGroupCmdPosX(comlistCreateRole, "choosewoman"), CommandList.getGroupCmdPosY(comlistCreateRole, "choosewoman"), rightW + 2, rightH + 2);
            } else if (CommandList.getSelectIdx(comlistCreateRole) == 1) {
                UtilAPI.drawBox(3, CommandList.getGroupCmdPosX(comlistCreateRole, "chooseman"), CommandList.getGroupCmdPosY(comlistCreateRole, "chooseman"), rightW + 2, rightH + 2);
            }
        }

        // When AutoCroll returns 3, the next scroll start is moved 5000 ms ahead of the current
        // time.
        if (ItemList.AutoCroll(createRoleList, 50, CreateStartTime) == 3) {
            CreateStartTime = PageMain.getCurTime() + 5000l;
        }
        int startX = 0, startY = 0, itemSpace = 0;
        // With no items, only an empty string is drawn. This also keeps the division by the item
        // count below from running with zero.
        if (ItemList.getItemNum(createRoleList) <= 0) {
            UtilAPI.drawString("", createPos[0] + 5, createPos[1] + 10, 0, UIHandler.SysFontColor[0]);
        } else {
            // The caller's clip is saved here and put back after the list, so drawing outside the
            // tip panel is not cut off.
            int[] cliprecode = BasePaint.getClip();
            BasePaint.setClip(createPos[0], createPos[1], createPos[2], createPos[3] - 3);
            short frectop = ItemList.getPosInfo(createRoleList)[4];
            // Per-item height is the total list height divided by the item count, minus 3. For
            // example 90/3-3 = 27.
            itemSpace = ItemList.getPosInfo(createRoleList)[5] / ItemList.getItemNum(createRoleList) - 3;
            startX = createPos[0] + 5;
            startY = createPos[1];
            for (int i = 0; i < ItemList.getItemNum(createRoleList); i++) {
                int y = ItemList.getItemPos(createRoleList, i) - frectop;
                // Items lying fully above the panel or below its bottom are skipped. Item 2 is
                // measured with CreateRoleTipPanel instead of itemSpace.
                if (y + (i == 2 ? CreateRoleTipPanel : itemSpace) > 0 && y <= createPos[1] + createPos[3]) {
                    // After a recent registration, three items are shown: the greeting, the
                    // security details with passWordnew, and the role prompt. Otherwise only the
                    // greeting and the prompt are shown.
                    if (isRecentRegedit) {
                        if (i == 0) {
                            UtilAPI.drawString(arriveStr, startX, y + startY, 0, 0X16ED16);
                            UtilAPI.drawString("", startX + BasePaint.getStringWidth(arriveStr), y + startY, 0, 0X0FF6347);
                        } else if (i == 1) {
                            BasePaint.setColor(0x00edea16);
                            String str = SentenceExtraction.getSentenceByTitle(1579, "re_密保资料", new String[][]{{"君主名", ""}, {"密码", passWordnew}});
                            BasePaint.drawStrRect(str, startX, startY + y, startX, startY + 2, createPos[2], createPos[3] - 6, 0);
                        } else {
                            BasePaint.setColor(0x00edea16);
                            String str = SentenceExtraction.getSentenceByTitle(1581, "di_请设角色", null);
                            // The third item is drawn one font height lower than its list
                            // position.
                            BasePaint.drawStrRect(str, startX, startY + y + UIHandler.FontH, startX, startY + 2, createPos[2], createPos[3] - 6, 0);
                        }
                    } else {
                        if (i == 0) {
                            UtilAPI.drawString(arriveStr, startX, y + startY, 0, 0X16ED16);
                            UtilAPI.drawString("", startX + BasePaint.getStringWidth(arriveStr), y + startY, 0, 0X0FF6347);
                        } else {
                            BasePaint.setColor(0x00edea16);
                            String str = SentenceExtraction.getSentenceByTitle(1581, "di_请设角色", null);
                            BasePaint.drawStrRect(str, startX, startY + y, startX, startY + 2, createPos[2], createPos[3] - 6, 0);
                        }
                    }
                }
            }
            BasePaint.setClip(cliprecode[0], cliprecode[1], cliprecode[2], cliprecode[3]);
        }
    }

    /**
     * 登录参数set
     */
    static void setLoginChooseSer(String name, int select, int tabIndex, int page) {
        currentService = name;
        loginChooseItemlist = select;
        tablid = tabIndex;
        ChooseMainIdx = page;
    }

    static int tablid;
    static int ChooseMainIdx;
    static int loginChooseItemlist;

    //登陆信息
    public static void initLoginMain() {
        initReliveCommonVar();
        // Status 1 is set after the relive variables are reset and before initLogin runs.
        Lstatus = 1;
        initLogin();
        // Login auto-scroll timing starts 5000 ms after this initialisation.
        LoginStartTime = PageMain.getCurTime() + 5000l;

    }
}
