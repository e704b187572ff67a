/*
 * Runs a login screen as a two-state machine kept in static fields, selected by status: a main
 * menu with account and password fields, a save-password checkbox and buttons, and a chooser
 * listing the three channel kinds. initLogin, runLogin and drawLogin each switch on status, so the
 * init call for a state must run before its run and draw calls, because those methods lay out the
 * command groups that the others read. The main menu hands off to the chooser by setting
 * ChooseStatus and status, and records its own state with setTempStatus. The chooser writes the
 * picked entry into chooseKind and returns 0 from runChooseAcc to send control back to the main
 * menu.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.Player;
import valneRen.game.CountryManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * Holds no instance state: every field and method is static, so the screen keeps one shared layout
 * and selection between frames.
 */
public class DangleY {

    static final short LOGIN_BAK = Login.LOGIN_BAK; //背景图
    public static final String loginBakImage = "loginBakImage"; //背景图Image对象

    public static final int STATUS_MAINMENU = 0; //主菜单
    public static final int STATUS_CHOOSELIST = 1; //选择列表

    //宿主平台菜单主界面,大按钮资源ID
    static final short RESID_BIGBUTTON_LOGIN = 1755; //登录按钮
    static final short RESID_BIGBUTTON_RETURN = 1762; //返回按钮
    static final short RESID_BIGBUTTON_CHANGESERVER = 1760; //区服按钮
    /**
     * Only indexes 0 and 1 become buttons in initMainMenuInfo; the change-server width is read
     * only to size both buttons alike.
     */
    static final short[] resId_bigButton = {RESID_BIGBUTTON_LOGIN, RESID_BIGBUTTON_RETURN, RESID_BIGBUTTON_CHANGESERVER};

    //宿主平台菜单主界面,button资源ID
    static final short RESID_BUTTON_REGIST = 1687; //注册账号按钮
    static final short RESID_BUTTON_SETTING = 1688; //游戏设置按钮
    static final short RESID_BUTTON_ACCOUNTMANAGER = 1689; //账号管理按钮
    static final short RESID_BUTTON_HELP = 1690; //游戏帮助按钮
    static final short RESID_BUTTON_FORGETPASSWORD = 1691; //忘记密码按钮
    static final short RESID_BUTTON_GAMECOMMUNITY = 1692; //游戏社区
    /**
     * Each entry pairs by index with dec_smallButton and fills a 2-by-3 grid, row i and column j
     * taking entry i*3+j.
     */
    static final short[] resId_smallButton = {
        RESID_BUTTON_REGIST,
        RESID_BUTTON_SETTING,
        RESID_BUTTON_ACCOUNTMANAGER,
        3080,
        RESID_BUTTON_HELP,
        1717};

    //宿主平台菜单主界面,label
    static final String[] dec_smallButton = {
        "注册账号",
        "游戏设置",
        "账号管理",
        "一键注册",
        "游戏帮助",
        "访问官网"};

    //宿主平台菜单主界面,各标签位置
    public static int boxX, boxY, boxW, boxH;

    /**
     * Vertical gap between rows, worked out in initMainMenuInfo and copied to Login.lineSpace.
     */
    static int lineSpace;
    static final String ACCOUNT = "account";
    static final String PASSWORD = "passWord";
    static final short RESID_ACCOUNT = 1751; //账号标签
    static final short RESID_PASSWORD = 1743; //密码标签
    static final short RESID_SAVEPASSWORD = 1740; //保存密码,标签
    static final short RESID_LASTLOGIN = 1745; //上次登录,标签
    static int inputW, inputH;
    static int savePassWordW, savePassWordH, lastLoginW, lastLoginH;
    static int buttonW1, buttonW2;
    static final short MAINMENU_TILE_RESID = 1629; //背景图
    /**
     * Select index in the main-menu group, in the order commands are added: 0 channel kind, 1
     * account, 2 password, 3 checkbox, 4 and 5 big buttons, 6 to 11 small buttons.
     */
    static int mainMenuIdx; //当前选中项
    public static final int lrSpace = 15; //左右空白
    public static final int udSpace = 15;//上下空白

    static boolean isInitBakImage = false;
    static String account = ""; //账号
    static String passWord = ""; //密码
    static boolean isSavePassWord = true; //保存密码
    static String listName = "mainMenu";
    /**
     * Names by position: 0 to 2 are the input rows, 3 the checkbox, 4 and 5 the big buttons, 6 to
     * 11 (b3 to b8) the small buttons.
     */
    static String[] mainMenuCmdNames = {"i", "i1", "i2", "b0", "b1", "b2", "b3", "b4", "b5", "b6", "b7", "b8", "b9"};

    public static int status;
    /**
     * Holds the channel kind shown in the first row; runChooseAcc sets it from channelKinds by
     * list index.
     */
    public static String chooseKind = " ";
    /**
     * The chooser list gets three items, one per entry here, so the selected item index also
     * indexes this array.
     */
    public static final String[] channelKinds = {"帝王号", "当乐-乐乐号", "当乐-用户名"};

    //游戏区域
    private static final int SW = BaseUtil.getScreenW();
    private static final int SH = BaseUtil.getScreenH();
    private static final int buttonH1 = UtilAPI.getButtonHeight(1);
    private static final int buttonH2 = UtilAPI.getButtonHeight(2);
    private static final int buttonH3 = UtilAPI.getButtonHeight(8);
    private static final int fontHeight = BasePaint.getFontHeight();

    public static void setStatus(int status) {
        DangleY.status = status;
    }

    /**
     * Status 1 opens the chooser in account-manager mode (2), not the mode the main menu would
     * use.
     */
    public static void initLogin() {
        switch (status) {
            case 0:
                initMainMenu();
                break;
            case 1:
                initChooseAcc(2);
                break;

        }
    }

    /**
     * runMainMenu returns -1 on every path, so this method also returns -1 in each case.
     */
    public static int runLogin() {
        switch (status) {
            case 0:
                return runMainMenu();

            case 1:
                // A result of 0 means the chooser's back button was confirmed.
                if (runChooseAcc() == 0) {
                    status = STATUS_MAINMENU;
                }
                break;

        }
        return -1;
    }

    public static void drawLogin() {
        switch (status) {
            case 0:
                drawMainMenu();
                break;
            case 1:
                drawChooseAcc();
                break;

        }
    }

    /**
     * Example: SW 240 gives boxW (480*220/480) 220 and boxX 10; SW 480 gives boxW 330 and boxX 75.
     * The box always spans the full screen height, so boxY is 0.
     */
    static void initBox() {
        boxW = (SW + 240) * 220 / 480;
        boxH = SH;
        boxX = (SW - boxW) / 2;
        boxY = (SH - boxH) / 2;
    }

    static void initMainMenu() {
        // Set before the stored kind is read, then overwritten below; an empty stored kind falls
        // back to the first entry.
        chooseKind = channelKinds[0];
        initBox();

        // Loads the saved credentials so the fields start filled in.
        LoginNew.initAccontInfo();
        account = LoginNew.accountnew;
        passWord = LoginNew.passWordnew;

        initMainMenuInfo();
        chooseKind = Player.getChanelKind();
        if (chooseKind.equals("")) {
            chooseKind = channelKinds[0];
        }
    }

    /**
     * Rebuilds the main-menu command group top to bottom, moving y down by each row height plus
     * lineSpace.
     */
    static void initMainMenuInfo() {

        mainMenuIdx = 0;

        inputH = BasePaint.getFontHeight() + 6;

        savePassWordW = BaseRes.getResWidth(RESID_SAVEPASSWORD, 0);
        savePassWordH = BaseRes.getResHeight(RESID_SAVEPASSWORD, 0);
        lastLoginW = BaseRes.getResWidth(RESID_LASTLOGIN, 0);
        lastLoginH = BaseRes.getResHeight(RESID_LASTLOGIN, 0);

        // Splits the leftover height over eight gaps after the fixed rows, one extra input height
        // and 30 px. Example with boxH 320, inputH 22, savePassWordH 20, buttonH1 30, buttonH2 25:
        // fixed rows 174, then (320-174-22-30)/8 = 11.
        lineSpace = (boxH - (inputH * 2 + savePassWordH + buttonH1 * 2 + buttonH2 * 2) - inputH - 30) / 8;
        Login.lineSpace = lineSpace;

        // Leaves room for the 15 px margin on each side and for the label plus the 4 px gap that
        // drawMainMenu puts before the input box.
        inputW = boxW - 30 - (BaseRes.getResWidth(RESID_ACCOUNT, 0) + 4);
        int x = boxX + lrSpace;
        int y = boxY + udSpace;

        // Destroying first means a repeated init lays out the group afresh from the current
        // metrics.
        CommandList.destroy(listName, true);
        CommandList.newCmdGroup(listName);

        //<editor-fold defaultstate="collapsed" desc="账号,密码">
        Command.newCmd(mainMenuCmdNames[0], inputW, inputH);
        CommandList.addGroupCmd(listName, mainMenuCmdNames[0], x, y);
        y += inputH + lineSpace;
        Command.newCmd(mainMenuCmdNames[1], inputW, inputH);
        CommandList.addGroupCmd(listName, mainMenuCmdNames[1], x, y);
        y += inputH + lineSpace;
        Command.newCmd(mainMenuCmdNames[2], inputW, inputH);
        CommandList.addGroupCmd(listName, mainMenuCmdNames[2], x, y);
        y += inputH + lineSpace;
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="保存密码,上次登录">
        Command.newCmd(mainMenuCmdNames[3], savePassWordW + 30, lastLoginH);
        // Height comes from the last-login label while y moves on by the save-password label
        // height.
        CommandList.addGroupCmd(listName, mainMenuCmdNames[3], x + (boxW - 30 - savePassWordW * 2) / 2, y);
        y += savePassWordH + lineSpace;
        //</editor-fold >

        //<editor-fold defaultstate="collapsed" desc="登录,返回按钮">
        int index = 4;
        // Both big buttons share one width, so they line up when centred.
        int w = BaseRes.getResWidth(RESID_BIGBUTTON_CHANGESERVER, 0) + 10;

        for (int i = 0; i < 2; i++) {
            Command.newCmd(mainMenuCmdNames[index], 1, resId_bigButton[i], resId_bigButton[i], null, w);
            CommandList.addGroupCmd(listName, mainMenuCmdNames[index], x + (boxW - 30 - w) / 2, y);
            y += buttonH1 + lineSpace;
            index++;
        }
        //</editor-fold >

        //<editor-fold defaultstate="collapsed" desc="注册账号,游戏设置,账号管理,一键注册,游戏帮助,访问官网">
        y += lineSpace + 7;
        // Example: boxW 220 gives w 67, with columns at x-6, x+61 and x+128.
        w = (boxW - 18) / 3;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 3; j++) {
                Command.newCmd(mainMenuCmdNames[index], 2, resId_smallButton[i * 3 + j], resId_smallButton[i * 3 + j], dec_smallButton[i * 3 + j], w);
                CommandList.addGroupCmd(listName, mainMenuCmdNames[index], x - 6 + j * w, y);
                index++;
            }
            y += buttonH2 + lineSpace;
        }
        //</editor-fold >
    }

    /**
     * Runs once per frame. It syncs typed text, handles shortcut keys, runs the command group,
     * then acts on the activated command.
     */
    static int runMainMenu() {

        String temp;
        temp = BaseInput.getText(ACCOUNT);
        // An empty result leaves the stored value unchanged, so typed text is kept and copied to
        // LoginNew only when present.
        if (!temp.equals("")) {
            account = temp;
            LoginNew.setAccount(temp);
        }
        temp = BaseInput.getText(PASSWORD);
        if (!temp.equals("")) {
            passWord = temp;
            LoginNew.setPassword(temp);
        }
        // These two keys move the selection straight to b6 (one-click register) or b8 (official
        // site) and clear input so the key is not handled again this frame.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx(listName, "b6");
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx(listName, "b8");
            BaseInput.clearState();
        }
        byte idx = CommandList.getSelectIdx(listName);
        if (BaseInput.isSingleKeyPressed(8192) || BaseInput.isSingleKeyPressed(16) || BaseInput.isSingleKeyPressed(32) || BaseInput.isSingleKeyPressed(64) || BaseInput.isSingleKeyPressed(128) || BaseInput.isSingleKeyPressed(256) || BaseInput.isSingleKeyPressed(512) || BaseInput.isSingleKeyPressed(1024) || BaseInput.isSingleKeyPressed(2048) || BaseInput.isSingleKeyPressed(4096) || BaseInput.isSingleKeyPressed(16384) || BaseInput.isSingleKeyPressed(32768) || BaseInput.isSingleKeyPressed(4) || BaseInput.isSingleKeyPressed(8)) {
            // Each listed key clears input state; the button-select reset happens only while the
            // channel-kind or account row is selected.
            if (idx != 0 && idx != 1) {
                BaseInput.clearState();
            } else {
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
        }
        String cmd = CommandList.run(listName, 3);
        mainMenuIdx = CommandList.getSelectIdx(listName);

        // A command name ending in "2" from CommandList.run marks the selected command as
        // activated; the branch is chosen by its select index.
        if (cmd != null && cmd.endsWith("2")) {

            if (mainMenuIdx == 1) {
                BaseInput.showText(ACCOUNT, "账号", account, 0, 3, 16, 3, false);
            } else if (mainMenuIdx == 2) {
                BaseInput.showText(PASSWORD, "密码", passWord, 0, 6, 20, 3, true);
            } else if (mainMenuIdx == 3) {
                isSavePassWord = !isSavePassWord;
            } else if (mainMenuIdx == 4) {
                Login.passportLogin();
            } else if (mainMenuIdx == 5) {

                PageMain.setStatus(2);
                MainMenu.init();

            } else if (mainMenuIdx == 6) {

                // Opens the chooser in register mode and records the main menu as the state to
                // return to.
                initChooseAcc(1);
                status = STATUS_CHOOSELIST;
                Login.setTempStatus(STATUS_MAINMENU);

            } else if (mainMenuIdx == 7) {
                Login.setTempStatus(STATUS_MAINMENU);
                setTempStatus(STATUS_MAINMENU);
                Login.initGameSet();
            } else if (mainMenuIdx == 8) {

                initChooseAcc(2);
                status = STATUS_CHOOSELIST;
                setTempStatus(STATUS_MAINMENU);
            } else if (mainMenuIdx == 9) {
                UtilAPI.initComTip("功能暂未开放");
            } else if (mainMenuIdx == 10) {

                Login.setTempStatus(STATUS_MAINMENU);
                setTempStatus(STATUS_MAINMENU);
                Login.status = 20;
                CountryManager.initIllu(Login.helpinfo);

            } else if (mainMenuIdx == 11) {

                String debugChannel = GameDef.getChannel();
                // Channel ids starting with this prefix only get a tip; any other channel asks to
                // confirm leaving for the site and moves Login to state 48.
                if (debugChannel.startsWith("000036")) {
                    UtilAPI.initComTip("功能暂未开放");
                } else {
                    UtilAPI.initComBigTip("是否前往官网并退出游戏", 0);
                    Login.status = 48;
                    setTempStatus(STATUS_MAINMENU);
                }
            } else if (mainMenuIdx == 0) {

                // The first row opens the chooser in login mode (0); on confirm, runChooseAcc
                // restores status from tempstatus.
                initChooseAcc(0);
                status = STATUS_CHOOSELIST;
                setTempStatus(STATUS_MAINMENU);
            }
        }

        return -1;
    }

    /**
     * The group draws the button commands; the first four commands were created with size only, so
     * their visuals are drawn here over the command positions.
     */
    static void drawMainMenu() {
        Login.drawLoginGeneralBak(MAINMENU_TILE_RESID);
        CommandList.draw(listName, true, true);

        int x, y, w, h;
        for (int i = 0; i < 4; i++) {
            x = CommandList.getGroupCmdPosX(listName, mainMenuCmdNames[i]);
            y = CommandList.getGroupCmdPosY(listName, mainMenuCmdNames[i]);
            w = Command.getCmdWidth(mainMenuCmdNames[i]);
            h = Command.getCmdHeight(mainMenuCmdNames[i]);

            if (i == 0) {
                // Centres the icon vertically in the row: y + (h - icon height)/2.
                BaseRes.drawPng(3321, x, y + (h - BaseRes.getResHeight(3321, 0)) / 2, 0);
                UtilAPI.drawInput(x + BaseRes.getResWidth(3321, 0) + 4, y, w, h, chooseKind, mainMenuIdx == i);
                continue;
            }

            if (i == 1 || i == 2) {
                BaseRes.drawPng(i == 1 ? RESID_ACCOUNT : RESID_PASSWORD, x, y + (h - BaseRes.getResHeight(i == 1 ? RESID_ACCOUNT : RESID_PASSWORD, 0)) / 2, 0);
                UtilAPI.drawInput(x + BaseRes.getResWidth(i == 1 ? RESID_ACCOUNT : RESID_PASSWORD, 0) + 4, y, w, h,
                        i == 1 ? account : passWord.length() == 0 ? "" : "******", mainMenuIdx == i);
            } else if (i == 3) {
                //save
                UtilAPI.drawCheckBox(x, y + h - BaseRes.getResHeight(1656, 0), isSavePassWord);
                BaseRes.drawPng(RESID_SAVEPASSWORD, x + w - savePassWordW, y, 0);
                //select
                if (mainMenuIdx == i) {
                    // Selection frame padded 6 px on every side of the command.
                    UtilAPI.drawBox(3, x - 6, y - 6, w + 12, h + 12);
                }
            }
        }
    }
    ///////////
    //账号列表

    static int tempstatus = -1;

    public static void setTempStatus(int tempstatus) {
        DangleY.tempstatus = tempstatus;
    }

    static int getTempStatus() {
        return tempstatus;
    }

    /**
     * Mode 0 picks the login kind, 1 registers, 2 manages accounts; the mode sets the title and
     * item suffix in drawChooseAcc and the action in runChooseAcc.
     */
    static void initChooseAcc(int ChooseStatus) {
        DangleY.ChooseStatus = ChooseStatus;
        BOX_W = (short) (UtilAPI.ComSecondUI_W - 15);
        // Takes the return button height off the content area so the list stays above the button.
        BOX_H = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH);

        CommandList.destroy(ChooseAccList, true);

        Command.newCmd("chooseReturn", 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup(ChooseAccList) == 0) {
            // Places the return button 5 px in from the bottom-right corner of the second-level
            // panel, and only when the group was newly created.
            CommandList.addGroupCmd(ChooseAccList, "chooseReturn", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        }

        ItemList.destroy(ChooseAccList);

        // Each item is at least 40 px tall, or the font height if that is larger.
        int l = (FontH >= 40 ? FontH : 40);
        short h = (short) (BOX_H - 5);
        short[] chooseAcclist = {(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), BOX_W, h};
        if (ItemList.newItemList(ChooseAccList, chooseAcclist) == 0) {
            for (int i = 0; i < 3; i++) {
                ItemList.addItem(ChooseAccList, l);
            }
        }
        ChooseIdx = 0;
        ItemList.setFocus(ChooseAccList, 0);
    }

    /**
     * ChooseIdx tracks focus: 0 is the item list, 1 the return button. Returns 0 to leave the
     * chooser and -1 to stay.
     */
    static int runChooseAcc() {
        String list = ChooseAccList;
        int s = UtilAPI.runButtonSelect();
        // Both indexes are read before this frame's input, so a confirm acts on the selection from
        // the start of the frame.
        int chooseAccIdx = ItemList.getSelectIdx(list);
        byte backIdx = CommandList.getSelectIdx(list);
        boolean runedItem = false;
        if (s == 0) {
            // On the return button, with the first command selected, key 1 moves focus back to the
            // list.
            if (ChooseIdx == 1 && CommandList.getSelectIdx(list) == 0 && BaseInput.isSingleKeyPressed(1)) {
                ChooseIdx = 0;
                BaseInput.clearState();
            }

            // Jumps focus to the return button, the last command in the group.
            if (BaseInput.isSingleKeyPressed(262144)) {
                ChooseIdx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(list, CommandList.getCmdNum(list) - 1);
                BaseInput.clearState();
            } else {
                String cmd = CommandList.run(list, ChooseIdx == 1 ? 3 : 2);
                if (cmd.endsWith("2")) {
                    runedItem = true;
                    BaseInput.clearState();
                } else if (cmd.endsWith("1")) {
                    ChooseIdx = 1;
                    BaseInput.clearState();
                    return -1;
                }

                // With no items, focus cannot stay on the list, so it moves to the button.
                if (ItemList.getItemNum(list) <= 0 && ChooseIdx == 0) {
                    ChooseIdx = 1;
                } else {
                    int itemIdx = ItemList.runItemList(list, ChooseIdx != 0 ? 2 : 3);
                    // A result equal to the item count moves focus to the button, -100 or less
                    // gives it back to the list, and 10000 or more confirms the item.
                    if (itemIdx == ItemList.getItemNum(list) && ChooseIdx == 0) {
                        ChooseIdx = 1;
                    } else if (itemIdx <= -100) {
                        ChooseIdx = 0;
                    } else if (itemIdx >= 10000) {
                        ChooseIdx = 0;
                        runedItem = true;
                        BaseInput.clearState();
                    }
                }
            }
        }
        // A result of 2 from runButtonSelect confirms just as an activated item does.
        if (s == 2 || runedItem) {
            if (ChooseIdx == 0) {
                chooseKind = channelKinds[chooseAccIdx];
                if (ChooseStatus == 0) {
                    status = getTempStatus();
                } else if (ChooseStatus == 1) {
                    if (chooseAccIdx == 0) {
                        Login.initRegist();
                    } else {
                        UtilAPI.initComTip("暂未开放");
                    }
                } else if (ChooseStatus == 2) {
                    if (chooseAccIdx == 0) {
                        // When Login came from state 38, that state is kept as the return point
                        // instead of the main menu.
                        if (Login.tempstatus == 38) {
                            Login.setTempStatus(38);
                            Login.initAccountManager();
                        } else {
                            Login.setTempStatus(STATUS_MAINMENU);
                            setTempStatus(STATUS_MAINMENU);
                            Login.initAccountManager();
                        }
                    } else {
                        UtilAPI.initComTip("功能暂未开放");
                    }

                }

            } else if (ChooseIdx == 1 && backIdx == 0) {
                if (ChooseStatus == 2) {
                    if (Login.tempstatus == 38) {
                        // Goes back to Login's saved state rather than returning 0, so status here
                        // stays on the chooser.
                        Login.status = Login.getTempStatus();
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            }
        }
        return -1;
    }

    static String ChooseAccList = "chooseacclist";
    static int ChooseIdx = 0;
    static short BOX_W;
    static short BOX_H;
    static int ChooseStatus;

    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    static int FontH = BasePaint.getFontHeight();

    /**
     * Example: SCREEN_W 240 gives GAP_X 5 and BW 50; SCREEN_W 480 gives GAP_X 10 and BW 60.
     */
    static int GAP_X = SCREEN_W * 5 / 240;
    static int GAP_Y = SCREEN_H * 5 / 320;

    static int BW = GAP_X * 2 + 40;
    static int BH = UtilAPI.getButtonHeight(8);
    static final int FONT_H = BasePaint.getFontHeight();

    static void drawChooseAcc() {
        Login.drawLoginGeneralBak(MAINMENU_TILE_RESID);

        // The title resource shown depends on the chooser mode.
        switch (ChooseStatus) {
            case 0:
                UIHandler.drawComSecondUI((short) 3322);
                break;
            case 1:
                UIHandler.drawComSecondUI((short) 3323);

                break;
            case 2:
                UIHandler.drawComSecondUI((short) 3324);

                break;
        }
        // The return button is drawn as focused only while ChooseIdx is 1.
        CommandList.draw(ChooseAccList, ChooseIdx == 1, false);

        short x = ItemList.getPosInfo(ChooseAccList)[0];
        short y = ItemList.getPosInfo(ChooseAccList)[1];
        short w = ItemList.getPosInfo(ChooseAccList)[2];
        short h = ItemList.getPosInfo(ChooseAccList)[3];
        // An empty list shows a placeholder box and message in place of items.
        if (ItemList.getItemNum(ChooseAccList) <= 0) {
            UtilAPI.drawBox(5, x, y, w, h);
            UtilAPI.drawStokeText("数据请求中......", x + 5, y + 10, 8321219, 0, 0);
        } else {
            int bw = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 20;

            UtilAPI.drawButton(x, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - (BH) - (BH / 2), 10, bw, "", false);

            ItemList.drawScroll(ChooseAccList, x + w, y, h);

            // Item height is position-info entry 5 divided by the item count, less 3. Example: 135
            // over 3 items gives 42.
            int itemH = ItemList.getPosInfo(ChooseAccList)[5] / ItemList.getItemNum(ChooseAccList) - 3;
            int scrollY = ItemList.getPosInfo(ChooseAccList)[4];
            boolean select;
            int yy;
            int clip[] = BasePaint.getClip();
            // Clips to the list area so rows that are scrolled part-way out are cut off; the old
            // clip is restored afterwards.
            BasePaint.setClip(x, y - 3, w, h);

            for (int i = 0; i < ItemList.getItemNum(ChooseAccList); i++) {
                int pos = ItemList.getItemPos(ChooseAccList, i);
                // Skips rows fully above the visible window (bottom at or above 0) or starting
                // below its height.
                if (pos + itemH - scrollY <= 0 || pos - scrollY > h) {
                    continue;
                } else {
                    select = ItemList.getSelectIdx(ChooseAccList) == i && ChooseIdx == 0;
                    yy = y + pos - scrollY;
                    UtilAPI.drawBox(5, x, yy, w, itemH);
                    if (ChooseStatus == 0) {
                        BasePaint.drawString(channelKinds[i] + "登陆", x + 5, yy + (itemH - FontH) / 2, 0);
                    } else if (ChooseStatus == 1) {
                        BasePaint.drawString(channelKinds[i] + "注册", x + 5, yy + (itemH - FontH) / 2, 0);
                    } else if (ChooseStatus == 2) {
                        BasePaint.drawString(channelKinds[i] + "管理", x + 5, yy + (itemH - FontH) / 2, 0);
                    }
                    if (select) {
                        // The highlight frame reaches 3 px above the row, 3 px below it and 2 px
                        // out on each side.
                        yy -= 3;
                        UtilAPI.drawBox(3, x - 2, yy, w + 4, itemH + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
    }
}
