/*
 * Runs a login screen with two states, held in the shared static field status. State 0 is a main
 * menu: a row showing chooseKind, account and password input rows, a save-password checkbox, two
 * large buttons and a 3x2 grid of small buttons. State 1 is a chooser: a two-item list over
 * channelKinds plus a return button. initLogin, runLogin and drawLogin each dispatch on status,
 * and each init builds the CommandList/ItemList groups that the matching run and draw methods then
 * look up by name. Menu actions hand control to Login, LoginNew, MainMenu and CountryManager. The
 * chooser writes the picked entry back into chooseKind, which the main menu's first row displays.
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

public class UCZB
{
    /**
     * These are the BaseInput text-field keys; runMainMenu passes the same literals to getText and
     * showText.
     */
    static final String ACCOUNT = "account";
    static final String PASSWORD = "passWord";
    /**
     * Size of the chooser's item list area, set by initChooseAcc from the UtilAPI second-UI
     * dimensions.
     */
    static short BOX_W;
    static short BOX_H;
    static final short MAINMENU_TILE_RESID = 0x65d;
    static final short RESID_ACCOUNT = 0x6d7;
    static final short RESID_PASSWORD = 0x6cf;
    static final short RESID_SAVEPASSWORD = 0x6cc;
    static final short RESID_LASTLOGIN = 0x6d1;
    static final short RESID_BUTTON_REGIST = 0x697;
    static final short RESID_BUTTON_SETTING = 0x698;
    static final short RESID_BUTTON_ACCOUNTMANAGER = 0x699;
    static final short RESID_BUTTON_GAMECOMMUNITY = 0x69c;
    static final short RESID_BUTTON_HELP = 0x69a;
    static final short RESID_BUTTON_FORGETPASSWORD = 0x69b;
    static final short RESID_BIGBUTTON_CHANGESERVER = 0x6e0;
    static final short RESID_BIGBUTTON_LOGIN = 0x6db;
    static final short RESID_BIGBUTTON_RETURN = 0x6e2;
    /**
     * The three ids equal RESID_BIGBUTTON_LOGIN, RESID_BIGBUTTON_RETURN and
     * RESID_BIGBUTTON_CHANGESERVER. initMainMenuInfo only uses the first two.
     */
    static final short[] resId_bigButton = { 1755, 1762, 1760 };
    /**
     * Entry k is paired with dec_smallButton[k]. The six entries fill two rows of three small
     * buttons, which become main menu positions 6 to 11.
     */
    static final short[] resId_smallButton = { 1687, 1688, 1689, 3080, 1690, 1717 };
    static final String[] dec_smallButton = { "\u6ce8\u518c\u8d26\u53f7", "\u6e38\u620f\u8bbe\u7f6e", "\u8d26\u53f7\u7ba1\u7406", "\u4e00\u952e\u6ce8\u518c", "\u6e38\u620f\u5e2e\u52a9", "\u8bbf\u95ee\u5b98\u7f51" };
    static boolean isInitBakImage;
    public static final String loginBakImage = "loginBakImage";
    /**
     * Copied from Login.LOGIN_BAK in the static initializer.
     */
    static final short LOGIN_BAK;
    public static final int STATUS_MAINMENU = 0;
    public static final int STATUS_CHOOSELIST = 1;
    public static int status;
    /**
     * Main menu area, computed by initBox before the layout in initMainMenuInfo reads it.
     */
    public static int boxX;
    public static int boxY;
    public static int boxW;
    public static int boxH;
    /**
     * The literals 15 and 30 (two margins) in initMainMenuInfo match these margins.
     */
    public static final int lrSpace = 15;
    public static final int udSpace = 15;
    /**
     * Vertical gap between main menu rows; initMainMenuInfo also copies it into Login.lineSpace.
     */
    static int lineSpace;
    static int buttonW1;
    static int buttonW2;
    static int inputH;
    static int inputW;
    static int savePassWordW;
    static int savePassWordH;
    static int lastLoginW;
    static int lastLoginH;
    /**
     * Refreshed from the command group's selection on each runMainMenu call; drawMainMenu compares
     * it against row indices to highlight the focused row.
     */
    static int mainMenuIdx;
    static String account;
    static String passWord;
    static boolean isSavePassWord;
    static String listName;
    static String[] mainMenuCmdNames;
    /**
     * The channel entry shown in the main menu's first row; the chooser sets it to
     * channelKinds[itemSel] on confirm.
     */
    public static String chooseKind;
    /**
     * Exactly two entries, matching the two items initChooseAcc adds, so an item index selects the
     * entry directly.
     */
    public static final String[] channelKinds;
    /**
     * These are read once when the class loads, so later screen or font changes do not reach the
     * layout.
     */
    private static final int SW;
    private static final int SH;
    private static final int buttonH1;
    private static final int buttonH2;
    private static final int buttonH3;
    private static final int fontHeight;
    /**
     * Starts at -1. runChooseAcc in kind 0 copies it into status on confirm, and every path into
     * kind 0 first sets it to 0, which lands back on the main menu.
     */
    static int tempstatus;
    static int SCREEN_W;
    static int SCREEN_H;
    static int GAP_X;
    static int GAP_Y;
    static int FontH;
    static int BW;
    static int BH;
    static final int FONT_H;
    static String ChooseAccList;
    /**
     * Chooser kind passed to initChooseAcc. Kind 0 comes from the first main menu row, kind 1 from
     * position 6, and kind 2 from position 8 or from initLogin. The kind selects the title, the
     * item suffix and the confirm action.
     */
    static int ChooseStatus;
    /**
     * Focus inside the chooser: 0 means the item list, 1 means the command group holding the
     * return button.
     */
    static int ChooseIdx;
    
    public static void setStatus(int status) {
        UCZB.status = status;
    }
    
    /**
     * Entering state 1 this way always opens the chooser in kind 2.
     */
    public static void initLogin() {
        if (UCZB.status == 0) {
            initMainMenu();
        }
        else if (UCZB.status == 1) {
            initChooseAcc(2);
        }
    }
    
    /**
     * runMainMenu always returns -1. In state 1, a 0 from runChooseAcc (return pressed) switches
     * back to state 0 without re-running initMainMenu. The main menu group lives under a separate
     * list name, and initChooseAcc does not destroy it.
     */
    public static int runLogin() {
        if (UCZB.status == 0) {
            return runMainMenu();
        }
        if (UCZB.status == 1 && runChooseAcc() == 0) {
            UCZB.status = 0;
        }
        return -1;
    }
    
    public static void drawLogin() {
        if (UCZB.status == 0) {
            drawMainMenu();
        }
        else if (UCZB.status == 1) {
            drawChooseAcc();
        }
    }
    
    /**
     * Width grows more slowly than the screen: SW=240 gives 480*220/480=220 and boxX=10; SW=480
     * gives 720*220/480=330 and boxX=75. boxY works out to 0, and boxH is the full screen height.
     */
    static void initBox() {
        boxW = (UCZB.SW + 240) * 220 / 480;
        UCZB.boxH = UCZB.SH;
        UCZB.boxX = (UCZB.SW - UCZB.boxW) / 2;
        UCZB.boxY = (UCZB.SH - UCZB.SH) / 2;
    }
    
    /**
     * initBox must run before initMainMenuInfo because the layout reads boxW and boxH. The saved
     * kind from Player replaces the default, an empty value falls back to entry 0, and channels
     * starting with "000041" are then forced to entry 1 regardless of what was saved.
     */
    static void initMainMenu() {
        UCZB.chooseKind = UCZB.channelKinds[0];
        initBox();
        LoginNew.initAccontInfo();
        UCZB.account = LoginNew.accountnew;
        UCZB.passWord = LoginNew.passWordnew;
        initMainMenuInfo();
        UCZB.chooseKind = Player.getChanelKind();
        if (UCZB.chooseKind.equals("")) {
            UCZB.chooseKind = UCZB.channelKinds[0];
        }
        if (GameDef.getChannel().startsWith("000041")) {
            UCZB.chooseKind = UCZB.channelKinds[1];
        }
    }
    
    /**
     * Lays out 12 commands top to bottom, in add order: inputs 0-2, checkbox 3, big buttons 4-5,
     * small buttons 6-11. runMainMenu's branches use these positions.
     */
    static void initMainMenuInfo() {
        UCZB.mainMenuIdx = 0;
        UCZB.inputH = BasePaint.getFontHeight() + 6;
        UCZB.savePassWordW = BaseRes.getResWidth((short)1740, 0);
        UCZB.savePassWordH = BaseRes.getResHeight((short)1740, 0);
        UCZB.lastLoginW = BaseRes.getResWidth((short)1745, 0);
        UCZB.lastLoginH = BaseRes.getResHeight((short)1745, 0);
        final int upHeight = UCZB.inputH * 2 + UCZB.savePassWordH + UCZB.buttonH1 * 2 + UCZB.buttonH2 * 2;
        // Splits the height left after the fixed rows, one extra inputH and both margins, into 8
        // gaps. For example, with boxH=320, inputH=20, savePassWordH=16, buttonH1=30 and
        // buttonH2=24: upHeight=164, so lineSpace=(320-164-20-30)/8=13.
        Login.lineSpace = UCZB.lineSpace = (UCZB.boxH - upHeight - UCZB.inputH - 30) / 8;
        // Leaves room for the 1751 label image plus a 4px gap; drawMainMenu draws rows 1 and 2
        // with the label at pos_X and the input box after that offset.
        UCZB.inputW = UCZB.boxW - 30 - (BaseRes.getResWidth((short)1751, 0) + 4);
        final int x = UCZB.boxX + 15;
        int y = UCZB.boxY + 15;
        // Destroying the group first keeps repeated inits from stacking duplicate commands under
        // the same list name.
        CommandList.destroy(UCZB.listName, true);
        CommandList.newCmdGroup(UCZB.listName);
        Command.newCmd(UCZB.mainMenuCmdNames[0], UCZB.inputW, UCZB.inputH);
        CommandList.addGroupCmd(UCZB.listName, UCZB.mainMenuCmdNames[0], x, y);
        y += UCZB.inputH + UCZB.lineSpace;
        Command.newCmd(UCZB.mainMenuCmdNames[1], UCZB.inputW, UCZB.inputH);
        CommandList.addGroupCmd(UCZB.listName, UCZB.mainMenuCmdNames[1], x, y);
        y += UCZB.inputH + UCZB.lineSpace;
        Command.newCmd(UCZB.mainMenuCmdNames[2], UCZB.inputW, UCZB.inputH);
        CommandList.addGroupCmd(UCZB.listName, UCZB.mainMenuCmdNames[2], x, y);
        y += UCZB.inputH + UCZB.lineSpace;
        int w = UCZB.savePassWordW + 30;
        int h = UCZB.lastLoginH;
        Command.newCmd(UCZB.mainMenuCmdNames[3], w, h);
        // Centres the checkbox row by treating it as two label widths inside the margins, while
        // the command itself is savePassWordW+30 wide.
        CommandList.addGroupCmd(UCZB.listName, UCZB.mainMenuCmdNames[3], x + (UCZB.boxW - 30 - UCZB.savePassWordW * 2) / 2, y);
        y += UCZB.savePassWordH + UCZB.lineSpace;
        int j = 4;
        // Both big buttons share the width of image 1760 plus 10 and are centred within the
        // margins.
        w = BaseRes.getResWidth((short)1760, 0) + 10;
        for (int i = 0; i < 2; ++i) {
            Command.newCmd(UCZB.mainMenuCmdNames[j], 1, UCZB.resId_bigButton[i], UCZB.resId_bigButton[i], null, w);
            CommandList.addGroupCmd(UCZB.listName, UCZB.mainMenuCmdNames[j], x + (UCZB.boxW - 30 - w) / 2, y);
            y += UCZB.buttonH1 + UCZB.lineSpace;
            ++j;
        }
        y += UCZB.lineSpace + 7;
        // Three equal columns starting 6px left of the margin. With boxW=220, w=67 and the columns
        // sit at x-6, x+61 and x+128.
        w = (UCZB.boxW - 18) / 3;
        for (int i = 0; i < 2; ++i) {
            for (int k = 0; k < 3; ++k) {
                // j continues from 6 to 11 here, so mainMenuCmdNames[12] is not added to the
                // group.
                Command.newCmd(UCZB.mainMenuCmdNames[j], 2, UCZB.resId_smallButton[i * 3 + k], UCZB.resId_smallButton[i * 3 + k], UCZB.dec_smallButton[i * 3 + k], w);
                CommandList.addGroupCmd(UCZB.listName, UCZB.mainMenuCmdNames[j], x - 6 + w * k, y);
                ++j;
            }
            y += UCZB.buttonH2 + UCZB.lineSpace;
        }
    }
    
    static int runMainMenu() {
        // Text from the input fields is pulled on each call; an empty result leaves the stored
        // account or password unchanged, so it cannot blank them.
        final String account = BaseInput.getText("account");
        if (!account.equals("")) {
            UCZB.account = account;
            LoginNew.setAccount(account);
        }
        final String password = BaseInput.getText("passWord");
        if (!password.equals("")) {
            UCZB.passWord = password;
            LoginNew.setPassword(password);
        }
        // These two keys jump focus straight to b6 (position 9) and b8 (position 11).
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx(UCZB.listName, "b6");
            BaseInput.clearState();
        }
        else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx(UCZB.listName, "b8");
            BaseInput.clearState();
        }
        final byte idx = CommandList.getSelectIdx(UCZB.listName);
        // Every branch clears input state, so these keys are consumed before CommandList.run sees
        // them. On rows 0 and 1 the button selection is also reset first.
        if (BaseInput.isSingleKeyPressed(8192) || BaseInput.isSingleKeyPressed(16) || BaseInput.isSingleKeyPressed(32) || BaseInput.isSingleKeyPressed(64) || BaseInput.isSingleKeyPressed(128) || BaseInput.isSingleKeyPressed(256) || BaseInput.isSingleKeyPressed(512) || BaseInput.isSingleKeyPressed(1024) || BaseInput.isSingleKeyPressed(2048) || BaseInput.isSingleKeyPressed(4096) || BaseInput.isSingleKeyPressed(16384) || BaseInput.isSingleKeyPressed(32768) || BaseInput.isSingleKeyPressed(4) || BaseInput.isSingleKeyPressed(8)) {
            if (idx == 0 || idx == 1) {
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            else {
                BaseInput.clearState();
            }
        }
        // A result ending in "2" is treated as activation of the focused entry; mainMenuIdx then
        // picks the action by position.
        final String select = CommandList.run(UCZB.listName, 3);
        UCZB.mainMenuIdx = CommandList.getSelectIdx(UCZB.listName);
        if (select != null && select.endsWith("2")) {
            if (UCZB.mainMenuIdx == 1) {
                BaseInput.showText("account", "\u8d26\u53f7", UCZB.account, 0, 3, 16, 3, false);
            }
            else if (UCZB.mainMenuIdx == 2) {
                BaseInput.showText("passWord", "\u5bc6\u7801", UCZB.passWord, 0, 6, 20, 3, true);
            }
            else if (UCZB.mainMenuIdx == 3) {
                UCZB.isSavePassWord = !UCZB.isSavePassWord;
            }
            else if (UCZB.mainMenuIdx == 4) {
                // Position 4 uses the first big-button id (the login image).
                Login.passportLogin();
            }
            else if (UCZB.mainMenuIdx == 5) {
                // Position 5 uses the return image and leaves the login screen for the game's main
                // menu.
                PageMain.setStatus(2);
                MainMenu.init();
            }
            else if (UCZB.mainMenuIdx == 6) {
                // Channels starting with "000041" register directly through Login; other channels
                // first pick a channel in chooser kind 1.
                if (GameDef.getChannel().startsWith("000041")) {
                    Login.initRegist();
                }
                else {
                    initChooseAcc(1);
                    UCZB.status = 1;
                    Login.setTempStatus(0);
                }
            }
            else if (UCZB.mainMenuIdx == 7) {
                Login.setTempStatus(0);
                setTempStatus(0);
                Login.initGameSet();
            }
            else if (UCZB.mainMenuIdx == 8) {
                if (GameDef.getChannel().startsWith("000041")) {
                    // A Login temp status of 38 is kept as is; any other value is reset to 0
                    // before opening the account manager.
                    if (Login.tempstatus == 38) {
                        Login.setTempStatus(38);
                        Login.initAccountManager();
                    }
                    else {
                        Login.setTempStatus(0);
                        setTempStatus(0);
                        Login.initAccountManager();
                    }
                }
                else {
                    initChooseAcc(2);
                    UCZB.status = 1;
                    setTempStatus(0);
                }
            }
            else if (UCZB.mainMenuIdx == 9) {
                UtilAPI.initComTip("\u529f\u80fd\u6682\u672a\u5f00\u653e");
            }
            else if (UCZB.mainMenuIdx == 10) {
                Login.setTempStatus(0);
                setTempStatus(0);
                Login.status = 20;
                CountryManager.initIllu(Login.helpinfo);
            }
            else if (UCZB.mainMenuIdx == 11) {
                // Channels with either prefix only get a tip. The others get a confirm tip, and
                // Login.status is set to 48 to handle the answer.
                if (GameDef.getChannel().startsWith("000036") || GameDef.getChannel().startsWith("000041")) {
                    UtilAPI.initComTip("\u529f\u80fd\u6682\u672a\u5f00\u653e");
                }
                else {
                    UtilAPI.initComBigTip("\u662f\u5426\u524d\u5f80\u5b98\u7f51\u5e76\u9000\u51fa\u6e38\u620f", 0);
                    Login.status = 48;
                    setTempStatus(0);
                }
            }
            else if (UCZB.mainMenuIdx == 0) {
                // Skipped for "000041" channels so the chooseKind forced in initMainMenu cannot be
                // changed there.
                if (!GameDef.getChannel().startsWith("000041")) {
                    initChooseAcc(0);
                    UCZB.status = 1;
                    setTempStatus(0);
                }
            }
        }
        return -1;
    }
    
    /**
     * Draws the command group first, then overlays labels and values on the first four rows at the
     * positions the group reports.
     */
    static void drawMainMenu() {
        Login.drawLoginGeneralBak((short)0x65d);
        CommandList.draw(UCZB.listName, true, true);
        for (int i = 0; i < 4; ++i) {
            int pos_X = CommandList.getGroupCmdPosX(UCZB.listName, UCZB.mainMenuCmdNames[i]);
            int pos_Y = CommandList.getGroupCmdPosY(UCZB.listName, UCZB.mainMenuCmdNames[i]);
            int cmdWdith = Command.getCmdWidth(UCZB.mainMenuCmdNames[i]);
            int cmdHeight = Command.getCmdHeight(UCZB.mainMenuCmdNames[i]);
            if (i == 0) {
                BaseRes.drawPng((short)3321, pos_X, pos_Y + (cmdHeight - BaseRes.getResHeight((short)3321, 0)) / 2, 0);
                UtilAPI.drawInput(pos_X + BaseRes.getResWidth((short)3321, 0) + 4, pos_Y, cmdWdith, cmdHeight, UCZB.chooseKind, UCZB.mainMenuIdx == i);
            }
            if (i == 1 || i == 2) {
                final short resID = (short)((i == 1) ? 1751 : 1743);
                BaseRes.drawPng(resID, pos_X, pos_Y + (cmdHeight - BaseRes.getResHeight(resID, 0)) / 2, 0);
                // The password always shows as six asterisks whatever its length, and as nothing
                // when it is empty.
                final String buff = (i == 1) ? UCZB.account : ((UCZB.passWord.length() == 0) ? "" : "******");
                UtilAPI.drawInput(pos_X + BaseRes.getResWidth(resID, 0) + 4, pos_Y, cmdWdith, cmdHeight, buff, UCZB.mainMenuIdx == i);
            }
            if (i == 3) {
                // The checkbox is bottom-aligned using image 1656's height, and the label image is
                // right-aligned within the command width.
                UtilAPI.drawCheckBox(pos_X, pos_Y + cmdHeight - BaseRes.getResHeight((short)1656, 0), UCZB.isSavePassWord);
                BaseRes.drawPng((short)1740, pos_X + cmdWdith - UCZB.savePassWordW, pos_Y, 0);
                if (UCZB.mainMenuIdx == i) {
                    // The focus frame is grown by 6px on every side around the checkbox row.
                    pos_X -= 6;
                    pos_Y -= 6;
                    cmdWdith += 12;
                    cmdHeight += 12;
                    UtilAPI.drawBox(3, pos_X, pos_Y, cmdWdith, cmdHeight);
                }
            }
        }
    }
    
    public static void setTempStatus(final int temp) {
        UCZB.tempstatus = temp;
    }
    
    static int getTempStatus() {
        return UCZB.tempstatus;
    }
    
    /**
     * The return command is added only when newCmdGroup returns 0, and it sits 5px in from the
     * bottom-right corner of the second UI panel. The list always gets two items, one per
     * channelKinds entry, at least 40px tall. Focus resets to item 0 on the list side.
     */
    static void initChooseAcc(final int kind) {
        ChooseStatus = kind;
        UCZB.BOX_W = (short)(UtilAPI.ComSecondUI_W - 15);
        UCZB.BOX_H = (short)(UtilAPI.ComSecondUI_CONTENT_H - 15 - UCZB.BH);
        CommandList.destroy(UCZB.ChooseAccList, true);
        Command.newCmd("chooseReturn", 8, 2547, 2547, "", UCZB.BW);
        if (CommandList.newCmdGroup(UCZB.ChooseAccList) == 0) {
            CommandList.addGroupCmd(UCZB.ChooseAccList, "chooseReturn", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - UCZB.BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - UCZB.BH);
        }
        ItemList.destroy(UCZB.ChooseAccList);
        int itemH = UCZB.FontH;
        if (itemH < 40) {
            itemH = 40;
        }
        short[] pos_Size = { (short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 5), UCZB.BOX_W, (short)(UCZB.BOX_H - 5) };
        if (ItemList.newItemList(UCZB.ChooseAccList, pos_Size) == 0) {
            for (int i = 0; i < 2; ++i) {
                ItemList.addItem(UCZB.ChooseAccList, itemH);
            }
        }
        ChooseIdx = 0;
        ItemList.setFocus(UCZB.ChooseAccList, 0);
    }
    
    /**
     * itemSel and cmdSel are read before this call's input is handled, so a confirm acts on the
     * selection from the start of the call. Returns 0 only when the return command is confirmed
     * outside the kind-2/38 case; otherwise -1.
     */
    static int runChooseAcc() {
        final String listName = UCZB.ChooseAccList;
        final int runButtonSelect = UtilAPI.runButtonSelect();
        boolean isCmdSelectChange = false;
        final int itemSel = ItemList.getSelectIdx(listName);
        final int cmdSel = CommandList.getSelectIdx(listName);
        // Input is only handled when runButtonSelect returns 0; a return of 2 is treated like an
        // activation below.
        if (runButtonSelect == 0) {
            // Key 1 while the first command has focus moves focus back up to the list.
            if (UCZB.ChooseIdx == 1 && CommandList.getSelectIdx(listName) == 0 && BaseInput.isSingleKeyPressed(1)) {
                UCZB.ChooseIdx = 0;
                BaseInput.clearState();
            }
            // Jumps focus to the last command (the return button) and ends this call so the key is
            // not also processed by the list.
            if (BaseInput.isSingleKeyPressed(262144)) {
                UCZB.ChooseIdx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(listName, CommandList.getCmdNum(listName) - 1);
                BaseInput.clearState();
                return -1;
            }
            // Mode 3 is used for whichever side has focus and mode 2 for the other, matching the
            // item list's mode choice below.
            final String select = CommandList.run(listName, (UCZB.ChooseIdx == 1) ? 3 : 2);
            if (select.endsWith("2")) {
                isCmdSelectChange = true;
                BaseInput.clearState();
            }
            else if (select.endsWith("1")) {
                UCZB.ChooseIdx = 1;
                BaseInput.clearState();
                return -1;
            }
            // With no items the list cannot hold focus, so focus moves to the commands.
            if (ItemList.getItemNum(listName) <= 0 && UCZB.ChooseIdx == 0) {
                UCZB.ChooseIdx = 1;
            }
            else {
                final int mode = (UCZB.ChooseIdx == 0) ? 3 : 2;
                final int idx = ItemList.runItemList(listName, mode);
                // A result equal to the item count (moved past the last item) shifts focus down to
                // the commands. A result of -100 or less returns focus to the list, and 10000 or
                // more counts as activating the focused item.
                if (idx == ItemList.getItemNum(listName) && UCZB.ChooseIdx == 0) {
                    UCZB.ChooseIdx = 1;
                }
                else if (idx <= -100) {
                    UCZB.ChooseIdx = 0;
                }
                else if (idx >= 10000) {
                    UCZB.ChooseIdx = 0;
                    BaseInput.clearState();
                    isCmdSelectChange = true;
                }
            }
        }
        if (runButtonSelect == 2 || isCmdSelectChange) {
            if (UCZB.ChooseIdx == 0) {
                UCZB.chooseKind = UCZB.channelKinds[itemSel];
                if (UCZB.ChooseStatus == 0) {
                    // tempstatus is 0 on every shown path into kind 0, so this returns to the main
                    // menu.
                    UCZB.status = getTempStatus();
                }
                else if (UCZB.ChooseStatus == 1) {
                    if (itemSel == 0) {
                        UtilAPI.initComTip("\u6682\u672a\u5f00\u653e");
                    }
                    else if (itemSel == 1) {
                        Login.initRegist();
                    }
                }
                else if (UCZB.ChooseStatus == 2) {
                    if (itemSel == 0) {
                        UtilAPI.initComBigTip("\u662f\u5426\u524d\u5f80\u4f1a\u5458\u4e2d\u5fc3\u8fdb\u884c\u8d26\u53f7\u7ba1\u7406\u5e76\u9000\u51fa\u6e38\u620f", 0);
                        // Login.status 55 handles the answer to the confirm tip; a Login temp
                        // status of 38 is mirrored into this class's tempstatus.
                        Login.status = 55;
                        if (Login.tempstatus == 38) {
                            setTempStatus(38);
                        }
                        else {
                            setTempStatus(0);
                        }
                    }
                    else if (itemSel == 1) {
                        if (Login.tempstatus == 38) {
                            Login.setTempStatus(38);
                            Login.initAccountManager();
                        }
                        else {
                            Login.setTempStatus(0);
                            setTempStatus(0);
                            Login.initAccountManager();
                        }
                    }
                }
            }
            else if (UCZB.ChooseIdx == 1 && cmdSel == 0) {
                // In kind 2 with Login temp status 38, return restores Login's saved status
                // instead of going back to the main menu.
                if (UCZB.ChooseStatus == 2 && Login.tempstatus == 38) {
                    Login.status = Login.getTempStatus();
                }
                else {
                    return 0;
                }
            }
        }
        return -1;
    }
    
    static void drawChooseAcc() {
        Login.drawLoginGeneralBak((short)0x65d);
        if (UCZB.ChooseStatus == 0) {
            UIHandler.drawComSecondUI((short)3322);
        }
        else if (UCZB.ChooseStatus == 1) {
            UIHandler.drawComSecondUI((short)3323);
        }
        else if (UCZB.ChooseStatus == 2) {
            UIHandler.drawComSecondUI((short)3324);
        }
        // Only the return button is highlighted when the commands have focus.
        CommandList.draw(UCZB.ChooseAccList, UCZB.ChooseIdx == 1, false);
        final short acc_X = ItemList.getPosInfo(UCZB.ChooseAccList)[0];
        final short acc_Y = ItemList.getPosInfo(UCZB.ChooseAccList)[1];
        final short acc_W = ItemList.getPosInfo(UCZB.ChooseAccList)[2];
        final short acc_H = ItemList.getPosInfo(UCZB.ChooseAccList)[3];
        // An empty list shows a framed placeholder message instead of items.
        if (ItemList.getItemNum(UCZB.ChooseAccList) <= 0) {
            UtilAPI.drawBox(5, acc_X, acc_Y, acc_W, acc_H);
            final String str = "\u6570\u636e\u8bf7\u6c42\u4e2d......";
            UtilAPI.drawStokeText(str, acc_X + 5, acc_Y + 10, 8321219, 0, 0);
        }
        else {
            final int back_W = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 20;
            final int back_H = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2;
            UtilAPI.drawButton(acc_X, back_H - UCZB.BH - UCZB.BH / 2, 10, back_W, "", false);
            ItemList.drawScroll(UCZB.ChooseAccList, acc_X + acc_W, acc_Y, acc_H);
            // Index 5 of the position info is divided evenly across the items and index 4 is used
            // as the scroll offset. Each drawn box is 3px shorter than its slot.
            final int itemHeight = ItemList.getPosInfo(UCZB.ChooseAccList)[5] / ItemList.getItemNum(UCZB.ChooseAccList) - 3;
            final short offset = ItemList.getPosInfo(UCZB.ChooseAccList)[4];
            final int[] clip = BasePaint.getClip();
            // The clip is saved and restored around the item loop so scrolled items cannot draw
            // outside the list area.
            BasePaint.setClip(acc_X, acc_Y - 3, acc_W, acc_H);
            for (int i = 0; i < ItemList.getItemNum(UCZB.ChooseAccList); ++i) {
                final int itemPos = ItemList.getItemPos(UCZB.ChooseAccList, i);
                // An item is drawn if any part falls inside the visible range. With acc_H=200,
                // offset=50, itemPos=20 and itemHeight=40: 20+40-50=10>0 and -30<=200, so it is
                // drawn, partly clipped.
                if (itemPos + itemHeight - offset > 0 && itemPos - offset <= acc_H) {
                    final boolean isSelect = ItemList.getSelectIdx(UCZB.ChooseAccList) == i && UCZB.ChooseIdx == 0;
                    UtilAPI.drawBox(5, acc_X, acc_Y + itemPos - offset, acc_W, itemHeight);
                    if (UCZB.ChooseStatus == 0) {
                        BasePaint.drawString(UCZB.channelKinds[i] + "\u767b\u9646", acc_X + 5, acc_Y + itemPos + (itemHeight - UCZB.FontH) / 2 - offset, 0);
                    }
                    else if (UCZB.ChooseStatus == 1) {
                        BasePaint.drawString(UCZB.channelKinds[i] + "\u6ce8\u518c", acc_X + 5, acc_Y + itemPos + (itemHeight - UCZB.FontH) / 2 - offset, 0);
                    }
                    else if (UCZB.ChooseStatus == 2) {
                        BasePaint.drawString(UCZB.channelKinds[i] + "\u7ba1\u7406", acc_X + 5, acc_Y + itemPos + (itemHeight - UCZB.FontH) / 2 - offset, 0);
                    }
                    if (isSelect) {
                        // The selection frame extends 2px wider and 3px taller on each side than
                        // the item box.
                        UtilAPI.drawBox(3, acc_X - 2, acc_Y + itemPos - 3 - offset, acc_W + 4, itemHeight + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
    }
    
    static {
        inputH = 0;
        inputW = 0;
        savePassWordW = 0;
        savePassWordH = 0;
        lastLoginW = 0;
        lastLoginH = 0;
        LOGIN_BAK = Login.LOGIN_BAK;
        UCZB.isInitBakImage = false;
        UCZB.account = "";
        UCZB.passWord = "";
        UCZB.isSavePassWord = true;
        UCZB.listName = "mainMenu";
        UCZB.mainMenuCmdNames = new String[] { "i", "i1", "i2", "b0", "b1", "b2", "b3", "b4", "b5", "b6", "b7", "b8", "b9" };
        UCZB.chooseKind = " ";
        channelKinds = new String[] { "UC\u53f7", "\u4e09\u56fd\u53f7" };
        SW = BaseUtil.getScreenW();
        SH = BaseUtil.getScreenH();
        buttonH1 = UtilAPI.getButtonHeight(1);
        buttonH2 = UtilAPI.getButtonHeight(2);
        buttonH3 = UtilAPI.getButtonHeight(8);
        fontHeight = BasePaint.getFontHeight();
        UCZB.SCREEN_W = BaseUtil.getScreenW();
        UCZB.SCREEN_H = BaseUtil.getScreenH();
        UCZB.FontH = BasePaint.getFontHeight();
        // Gaps scale with a 240x320 base: a 480-wide screen gives GAP_X=10 and BW=2*10+40=60.
        UCZB.GAP_X = 5 * UCZB.SCREEN_W / 240;
        UCZB.GAP_Y = 5 * UCZB.SCREEN_H / 320;
        UCZB.BW = UCZB.GAP_X * 2 + 40;
        UCZB.BH = UtilAPI.getButtonHeight(8);
        FONT_H = BasePaint.getFontHeight();
        UCZB.ChooseAccList = "chooseacclist";
        UCZB.tempstatus = -1;
    }
}
