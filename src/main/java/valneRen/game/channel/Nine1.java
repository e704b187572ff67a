/*
 * Runs a 91 SDK login screen and a game-options menu as a small state machine. init stores
 * status_91, and each frame run and draw dispatch on it. On the login path, an SDK session that is
 * already logged in is passed on to Login or LoginNew depending on the client UI level; otherwise
 * SDK login is started. On the options path, a command group is built, and the selected row's
 * index picks settings, help, about, quit or return, with quit first waiting on a confirm tip
 * tracked by option_isexit. pay and exit hand off directly to BaiduAPI.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.BaiduAPI;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.CountryManager;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.Logo;
import valneRen.game.MainMenu;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class Nine1 {

    /**
     * Selects the branch in run and draw; draw has no case for STATUS_INIT, so nothing is drawn in
     * that state.
     */
    public static byte status_91; //NIne1模块状态
    static public final byte status_91_login = 0; //NIne1登陆
    static public final byte status_91_option = 1; //NIne1选项
    static public final byte STATUS_INIT = 3;
    public static byte tempstatus = -1;

    /**
     * The int is cast to byte, so only -128 to 127 keep their value.
     */
    static public void setTempStatus(int status) {
        tempstatus = (byte) status;
    }

    /**
     * For a login that has already succeeded, the SDK uin and token are copied into LoginNew, which
     * holds the account for both UI levels. The password is a fixed placeholder because the token
     * does the authentication.
     */
    public static void init(byte status_91) {
        // The parameter shadows the field, so the class name is needed to store it.
        Nine1.status_91 = status_91;
        if (status_91 == status_91_login) {
            //说明已经登陆成功了
            if (BaiduAPI.isLogined()) {
                LoginNew.setAccount(BaiduAPI.getUin());
                LoginNew.setPassword("123456");
                LoginNew.setCSID(BaiduAPI.getAccessToken());
                // UI level 0 goes through Login, using tip 38 when the connection style is 0 and
                // passlogin otherwise; other levels call LoginNew.gotoBeginNext(3).
                if (GameManager.getClientUiLevel() == 0) {
                    if (BaseIO.getHttpConnStyle() == 0)
                    {
                        Login.setTempStatus(0);
                        Login.initTip(38);
                    } else {
                        Login.passlogin();
                    }
                } else {
                    LoginNew.gotoBeginNext(3);
                }

            } else {
                // Not yet logged in: the SDK login is started and this method does not wait for
                // it.
                BaiduAPI.login();
                if (GameManager.getClientUiLevel() == 0) {
                    UtilAPI.initComConnectTip("请稍候..正进入登录界面..");
                    UtilAPI.setIsTip(false);
                }
            }
            // Cleared on both login paths.
            setTempStatus(-1);
        } else if (status_91 == status_91_option) {
            initOption();
        }

    }

    public static void run() {
        switch (status_91) {
            case STATUS_INIT:
                if (GameManager.getClientUiLevel() == 0) {
                    PageMain.setStatus(2);
                    MainMenu.init();
                }
                break;
            case status_91_login:
                // Whatever runComTip returns, the unconditional setIsTip(false) after this if
                // closes the tip on every frame of this state.
                if (UtilAPI.runComTip() >= 0
                        && GameManager.getClientUiLevel() == 0) {
                } else {//都不是当前提示框确定的动作关闭提示框，要手动关闭
                    UtilAPI.setIsTip(false);
                }
                UtilAPI.setIsTip(false);
                break;
            case status_91_option:
                runOption();
                break;
        }
    }

    public static void draw() {
        switch (status_91) {
            case status_91_login:
                //显示登录界面
                if (GameManager.getClientUiLevel() == 0) {
                    Login.drawLoginGeneralBak(1628);
                } else {
                    Login.draw();
                }
                UtilAPI.drawComTip();
                break;
            case status_91_option:
                drawOption();
                break;
        }
    }

    public static void initOption() {
        status_91 = status_91_option;
        Login.status = 38;
        // The "gameoption_manage" command is never created. Button labels are shifted one slot
        // from the ids: index 4 is labelled quit and index 5 is labelled return.
        String cmd[] = new String[]{"gameoption_set", "gameoption_manage", "gameoption_help", "gameoption_net", "gameoption_about", "gameoption_quit", "gameoption_return"};
        CommandList.destroy("gameoption", true);
        Command.newCmd(cmd[0], 2, 3086, 3086, "游戏设置", Login.boxW / 2);
        Command.newCmd(cmd[2], 2, 3081, 3081, "游戏帮助", Login.boxW / 2);

        Command.newCmd(cmd[3], 2, 3084, 3084, "关于游戏", Login.boxW / 2);
        Command.newCmd(cmd[4], 2, 3085, 3085, "退出游戏", Login.boxW / 2);
        Command.newCmd(cmd[5], 2, 3082, 3082, "返回菜单", Login.boxW / 2);
        // Row positions are added only when newCmdGroup returns 0; otherwise the commands are
        // created but not placed here.
        if (CommandList.newCmdGroup("gameoption") == 0) {
            int px = Login.boxX + Login.boxW / 4;
            int dy = UtilAPI.getButtonHeight(1);
            // The gap allows for six rows and seven gaps though five buttons are placed. Example:
            // boxH 400 and button height 40 give (400 - 240 - 60) / 7 = 14, so rows start at boxY
            // + 44 and step by 54.
            int offx = (Login.boxH - dy * 6 - (6 * 10)) / 7;
            int py = Login.boxY + 30 + offx;

            CommandList.addGroupCmd("gameoption", cmd[0], px, py);

            CommandList.addGroupCmd("gameoption", cmd[2], px, py + (dy + offx) * 1);
            CommandList.addGroupCmd("gameoption", cmd[3], px, py + (dy + offx) * 2);
            CommandList.addGroupCmd("gameoption", cmd[4], px, py + (dy + offx) * 3);
            CommandList.addGroupCmd("gameoption", cmd[5], px, py + (dy + offx) * 4);

        }
        // Reset so reopening the menu starts without the quit prompt.
        option_isexit = false;
    }
    static boolean option_isexit; //是否退出游戏

    public static void runOption() {

        if (option_isexit) {
            // While the quit prompt is open, 0 closes to the logo screen and 1 dismisses the
            // prompt; other values keep it open.
            int retu = UtilAPI.runComTip();
            if (retu == 0) {
                //关闭程序
                PageMain.setStatus(0);
                Logo.init(1);
            }
            if (retu == 1) {
                option_isexit = false;
            }
        } else {
            // Only a result ending in "2" counts as a choice; the selected index is the row
            // position in the group, not the cmd array index.
            String cmd = CommandList.run("gameoption", 3);
            if (cmd.endsWith("2")) {
                byte selectcmd = CommandList.getSelectIdx("gameoption");
                if (selectcmd == 0) {
                    Login.setTempStatus(38);
                    Login.initGameSet();
                } else if (selectcmd == 1) {
                    Login.setTempStatus(38);
                    // Help shows Login.helpinfo through CountryManager.initIllu with Login.status
                    // 20, after storing 38 as Login's temp status.
                    Login.status = 20;
                    CountryManager.initIllu(Login.helpinfo);

                } else if (selectcmd == 2) {
                    //关于游戏
                    UtilAPI.initComTip("" + (SentenceExtraction.getSentenceByTitle(1407, "di_gamebox", null)));
                } else if (selectcmd == 3) {
                    //退出游戏
                    option_isexit = true;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2166, "di_是退出游戏", null), 0);

                } else if (selectcmd == 4) {
                    MainMenu.init();
                    PageMain.setStatus(2);
                }
            }
        }

    }

    public static void drawOption() {
        Login.drawLoginGeneralBak(1628);
        CommandList.draw("gameoption", true, true);
        if (option_isexit) {
            UtilAPI.drawComTip();
        }
    }

    public static void pay(String str_product, String str_money) {
        int money = BaseUtil.intValue(str_money);
        // The money string is parsed to an int and multiplied by ten, so "6" becomes 60.
        BaiduAPI.charge(str_product, money * 10);
    }

    public static void exit() {
        BaiduAPI.gameExit();
    }
}
