package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Player;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * Login-screen layout, help menu and splash-intro state, all held in static fields and shared by
 * the login pages.
 */
public class LoginNew {

    // Help
    static String comlistHelp = "comlisthelp";
    static String itemlistHelp = "itemlisthelp";

    static int newLoginCommon_H = 240;
    static int newLoginCommon_W = 360;

    /**
     * Centres the default 360x240 panel once at class load; initChangeCommonVar and
     * initReliveCommonVar recompute it, but the sizes derived in intCommonVar are not recomputed
     * with it.
     */
    static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;

    static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;

    static int line_x;// 普通X坐标间隔


    static int comLine_W;// 控件X间隔

    static int Small_BH;        // 小按钮的高度和宽度
    static int Small_BW;
    static int Little_BH;        // 小按钮的高度和宽度
    static int Little_BW;
    static int Big_BH;        // 大按钮的高度和宽度
    static int Big_BW;
    static int scroll_H;
    static int inputH;

    static String channel_sessionId = "";

    public static String accountnew = "";
    public static String passWordnew = "";
    static String account_suffix = "";
    static boolean isRememberPassword = true;

    static short[] HelpBox;
    static short[] HelpListPos;
    static String[] Help_function_listName;
    static String[] Help_function_listInfo;
    static short[] Help_function_listRes;
    static int HelpMainIdx;
    public static String multi_select_name;

    // Help

    static void initHelp() {

        // Depends on comLine_W, Small_BW and Small_BH, so intCommonVar must run before this or the
        // box and button are laid out with zeros. With the 360x240 default, the box is inset 30 px
        // on each side and 20 px top and bottom: 300 wide and 200 high.
        HelpBox = new short[]{
                (short) (newLoginCommon_X + comLine_W),
                (short) (newLoginCommon_Y + 20),
                (short) (newLoginCommon_W - comLine_W * 2),
                (short) (newLoginCommon_H - 40)
        };
        String[] cmds = new String[]{"HelpReturn"};
        // Destroying the group first lets initHelp be called again without a duplicate command
        // group.
        CommandList.destroy(comlistHelp, false);
        CommandList.newCmdGroup(comlistHelp);
        Command.newCmd(cmds[0], 8, 4415, 4415, "返回", Small_BW);
        // Places the return button in the box's bottom-right corner with a 5 px margin.
        CommandList.addGroupCmd(comlistHelp, cmds[0], HelpBox[0] + HelpBox[2] - Small_BW - 5, HelpBox[1] + HelpBox[3] - Small_BH - 5);
        // Name, info and resource arrays are parallel by index. runHelp maps the selected index
        // through the names, and drawHelp draws from the resources and info, so each channel
        // branch must keep the entries it uses in matching order.
        Help_function_listName = new String[]{"helpconnectguesthelp",
                "helpfindpassword"
                , "help_net"
        };

        Help_function_listInfo = new String[]{"客服帮助",
                "找回密码",
                "访问官网"

        };

        Help_function_listRes = new short[]{3264,

                5977, 6300
        };
        // Channel checks run in order and the first match wins. A channel that matches none keeps
        // the three-entry default above.
        if (Properties.getChannelId().startsWith("Nine1") || Properties.getChannelId().startsWith("jifengy")) {

            Help_function_listName = new String[]{"helpconnectguesthelp"
            };

            Help_function_listRes = new short[]{3264
            };
        } else if (Properties.getChannelSecondId().startsWith("samsung")) {

            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "helpfindpassword"
            };

            Help_function_listInfo = new String[]{"客服帮助"
                    , "找回密码"
            };

            Help_function_listRes = new short[]{3264
                    , 5977
            };

        } else if (Properties.getChannelSecondId().startsWith("songgang")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "helpfindpassword"
                    , "help_net"
            };
            Help_function_listInfo = new String[]{"客服帮助"
                    , "找回密码"
                    , "访问官网"
            };
            Help_function_listRes = new short[]{3264
                    , 5977
                    , 6300
            };
        } else if (Properties.getChannelId().startsWith("tencent")
                || Properties.getChannelId().startsWith("txdt")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "help_netCenter",
                    "help_netBBS"
            };
            Help_function_listInfo = new String[]{"客服帮助"
                    , "游戏中心",
                    "访问论坛"
            };
            Help_function_listRes = new short[]{3264
                    , 6301,
                    7752
            };
        } else if (Properties.getChannelId().startsWith("appstoreTX")

                || Properties.getChannelId().startsWith("tiantian")

                || Properties.getChannelId().startsWith("Qzone")

                || Properties.getChannelId().equals("YueNan")

                || Properties.getChannelId().equals("baiduy")

                || Properties.getChannelId().equals("FanTi")) {

            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "help_net"

            };

            Help_function_listInfo = new String[]{"客服帮助"
                    , "访问官网"

            };

            Help_function_listRes = new short[]{3264
                    , 6300

            };

        } else if (Properties.getChannelSecondId().startsWith("UCZBIOS")
                || Properties.getChannelSecondId().startsWith("UCDWSGIOS")

                || Properties.getChannelSecondId().startsWith("appstoreUCZBIOS")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "help_net"
            };
            Help_function_listInfo = new String[]{"客服帮助"
                    , "访问官网"
            };
            Help_function_listRes = new short[]{3264
                    , 6300
            };
        } else if (Properties.getChannelSecondId().startsWith("TXPS")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
                    , "helpfindpassword"
            };
            Help_function_listInfo = new String[]{"客服帮助"
                    , "找回密码"
            };
            Help_function_listRes = new short[]{3264
                    , 5977
            };
        } else if (Properties.getChannelSecondId().startsWith("FCM")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"
            };

            Help_function_listInfo = new String[]{"客服帮助"
            };

            Help_function_listRes = new short[]{3264
            };
        } else if (Properties.getChannelId().startsWith("zhihuiyun")

                || Properties.getChannelId().startsWith("aigame")) {

            Help_function_listName = new String[]{"helpconnectguesthelp"

                    , "helpfindpassword"


            };


            Help_function_listInfo = new String[]{"客服帮助"

                    , "找回密码"

            };


            Help_function_listRes = new short[]{3264

                    , 5977

            };


        } else if (Properties.getChannelId().startsWith("m360") || Properties.getChannelId().startsWith("rx360")
                || Properties.getChannelSecondId().startsWith("nine1IOS")
                || Properties.getChannelSecondId().equals("pps")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"

            };


            Help_function_listInfo = new String[]{"客服帮助"

            };


            Help_function_listRes = new short[]{3264

            };
        } else if (Properties.getChannelId().equals("ydjd")) {
            Help_function_listName = new String[]{"helpconnectguesthelp"

                    , "help_moregame"


            };


            Help_function_listInfo = new String[]{"客服帮助"

                    , "更多游戏"

            };


            Help_function_listRes = new short[]{3264

                    , 7955

            };
        }
        // Rebuilt each time because the number of items depends on the channel branch.
        ItemList.destroy(itemlistHelp);
        // Centres the list vertically. The free height is the box height minus the bottom margin,
        // the button and a 10 px gap, minus 20 px per item. Half of that is added to the top,
        // clamped at 0. For example, 3 items with 100 px free leaves 40 px, so the list starts 20
        // px lower.
        HelpListPos = new short[]{
                (short) (HelpBox[0] + 20),
                (short) (HelpBox[1] + 5 + (HelpBox[3] - 5 - Small_BH - 10 - 20 * Help_function_listName.length < 0 ? 0 : (HelpBox[3] - 5 - Small_BH - 10 - 20 * Help_function_listName.length) / 2)),
                (short) (HelpBox[2] - 20 - 15),
                (short) (HelpBox[3] - 5 - Small_BH - 10)

        };
        ItemList.newItemList(itemlistHelp, HelpListPos);
        for (int i = 0; i < Help_function_listName.length; i++) {
            // Each row is 20 px, matching the 20-per-item figure used in the centring above.
            ItemList.addItem(itemlistHelp, 20);

        }
        // Focus starts on the list (0). A value of 1 means focus is on the command buttons.
        HelpMainIdx = 0;

    }

    /**
     * Returns -1 while the menu stays open, 0 to close it, or 1 to 7 for the chosen help action,
     * mapped from the selected item's name.
     */
    static int runHelp() {
        int rt = -1;
        boolean loop_break = false;
        int key = UtilAPI.runButtonSelect();
        if (key == 0) {
            // This key moves focus from the list to the buttons. Clearing state stops the same
            // press being handled again further down this frame.
            if (BaseInput.isSingleKeyPressed(262144)) {
                UtilAPI.initButtonSelect();
                HelpMainIdx = 1;
                BaseInput.clearState();
            }
            if (HelpMainIdx == 0)
                ;
            else if (HelpMainIdx == 1) {
                // While on the buttons, key 1 returns focus to the list, and key 65536 confirms,
                // which closes the menu because focus is 1.
                if (BaseInput.isSingleKeyPressed(1)) {
                    HelpMainIdx = 0;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    loop_break = true;
                }
            }
            String cmd = null;
            // The command list is run as focused (3) only when HelpMainIdx is 1, and the item list
            // takes the opposite mode below.
            cmd = CommandList.run(comlistHelp, HelpMainIdx == 1 ? 3 : 2);
            // A command ending in "2" is treated like a confirm key. One ending in "1" moves focus
            // to the buttons and ends this frame with -1.
            if (cmd.endsWith("2")) {
                key = 2;
            } else if (cmd.endsWith("1")) {
                HelpMainIdx = 1;
                rt = -1;
                return rt;
            }
            // Position codes: 10000 or more confirms the item; a value equal to the item count
            // means moving past the end, which moves focus to the buttons; -1 and -100 or less
            // return focus to the list.
            int pos = ItemList.runItemList(itemlistHelp, HelpMainIdx == 0 ? 3 : 2);
            // An empty list ignores the returned position.
            if (ItemList.getItemNum(itemlistHelp) == 0) ;
            else if (pos >= 10000) {
                BaseInput.clearState();
                loop_break = true;
            } else if (pos == ItemList.getItemNum(itemlistHelp)) {
                ItemList.getItemNum(itemlistHelp);
                HelpMainIdx = 1;
                BaseInput.clearState();
            } else if (pos == -1) {
                HelpMainIdx = 0;
                BaseInput.clearState();
            } else if (pos <= -100) {
                HelpMainIdx = 0;
                BaseInput.clearState();
            }
        }

        // A confirm while the buttons hold focus closes the menu. A confirm while the list holds
        // focus resolves to the selected item's action.
        if (key == 2 || loop_break) {
            if (HelpMainIdx == 1) {
                return 0;
            } else if (HelpMainIdx == 0) {
                int idx = ItemList.getSelectIdx(itemlistHelp);
                if (Help_function_listName[idx].equals("helpconnectguesthelp")) {
                    return 1;
                } else if (Help_function_listName[idx].equals("helpfindpassword")) {
                    return 2;
                } else if (Help_function_listName[idx].equals("help_netCenter")) {
                    return 4;
                } else if (Help_function_listName[idx].equals("help_net")) {
                    return 3;
                } else if (Help_function_listName[idx].equals("help_netBBS")) {
                    return 5;
                } else if (Help_function_listName[idx].equals("updatePasswordhelp")) {
                    return 6;
                } else if (Help_function_listName[idx].equals("help_moregame")) {
                    return 7;
                }
                // Names with no mapped action fall back to closing the menu.
                return 0;
            }
        }


        return rt;
    }


    static void drawHelp() {
        UtilAPI.drawBox(14, HelpBox[0], HelpBox[1], HelpBox[2], HelpBox[3]);
        CommandList.draw(comlistHelp, HelpMainIdx == 1);
        // The item-count check also keeps the per-item height division below from dividing by
        // zero.
        if (ItemList.getItemNum(itemlistHelp) <= 0) {

            UtilAPI.drawString("", HelpListPos[0] + 5, HelpListPos[1] + 10, 0, UIHandler.SysFontColor[0]);
        } else {
            // The clip is narrowed to the list area so scrolled rows do not draw outside it. The
            // previous clip is restored at the end.
            int[] oldClip = BasePaint.getClip();
            BasePaint.setClip(HelpListPos[0], HelpListPos[1], HelpListPos[2], HelpListPos[3] - 6);
            short scrHeight = ItemList.getPosInfo(itemlistHelp)[4];
            // Row height is the list's total height divided evenly among the items, less 3 px of
            // spacing. For example, 60 px over 3 items gives 17.
            int h = ItemList.getPosInfo(itemlistHelp)[5] / ItemList.getItemNum(itemlistHelp) - 3;
            int clip_X = HelpListPos[0];
            int clip_Y = HelpListPos[1];
            int clip_W = HelpListPos[2];

            for (int idx = 0; idx < ItemList.getItemNum(itemlistHelp); idx++) {
                int itemY = ItemList.getItemPos(itemlistHelp, idx) - scrHeight;
                // Rows scrolled fully above the top or starting below the list bottom are skipped.
                if (itemY + h > 0 && itemY <= HelpListPos[1] + HelpListPos[3]) {

                    boolean focus = (ItemList.getSelectIdx(itemlistHelp) == idx && HelpMainIdx == 0);
                    UtilAPI.drawBox(5, clip_X, clip_Y + itemY, clip_W - 5, h);
                    // A non-negative resource id draws an image centred on the button. Otherwise
                    // the item's text is drawn as the label.
                    if (Help_function_listRes[idx] >= 0) {
                        UtilAPI.drawButton(clip_X, clip_Y + itemY + 1, 32, clip_W - 5, "", false);
                        BaseRes.drawPng(Help_function_listRes[idx], clip_X + (clip_W - 5 - BaseRes.getResWidth(Help_function_listRes[idx], 0)) / 2, clip_Y + itemY + 1 + (h - BaseRes.getResHeight(Help_function_listRes[idx], 0)) / 2, 0);
                    } else {
                        UtilAPI.drawButton(clip_X, clip_Y + itemY + 1, 32, clip_W - 5, Help_function_listInfo[idx], false);
                    }
                    // The highlight frame extends 2 px past the row on every side and is drawn
                    // only while the list holds focus.
                    if (focus) {
                        UtilAPI.drawBox(3, clip_X - 2, clip_Y + itemY - 2, clip_W - 5 + 4, h + 4);
                    }
                }
            }
            BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
        }
    }

    /**
     * Must run before initHelp. Button widths come from the current panel width. At 360 px:
     * Small_BW = (360 - 60 - 40) / 3 = 86, Big_BW = 120 and Little_BW = 43.
     */
    static void intCommonVar() {
        line_x = 10;
        comLine_W = 30;


        Small_BH = BaseRes.getResHeight(1863, 0);

        Little_BH = BaseRes.getResHeight(1863, 0);

        Big_BH = BaseRes.getResHeight(1869, 0);

        Small_BW = (newLoginCommon_W - comLine_W * 2 - line_x * 4) / 3;
        Big_BW = newLoginCommon_W / 3;
        Little_BW = Small_BW / 2;
        scroll_H = UIHandler.FontH * 4;
        inputH = BaseRes.getResHeight(4434, 0);

    }

    /**
     * Updates only the panel size and position. Call intCommonVar afterwards if button sizes
     * should follow the new width.
     */
    static void initChangeCommonVar(int width, int height) {
        newLoginCommon_W = width;
        newLoginCommon_H = height;
        newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;

        newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
    }

    /**
     * Restores the default 360x240 centred panel.
     */
    static void initReliveCommonVar() {
        newLoginCommon_W = 360;
        newLoginCommon_H = 240;
        newLoginCommon_X = ((BaseUtil.getScreenW() - LoginNew.newLoginCommon_W) / 2);

        newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
    }

    public static short[] beginInto_words = {7143, 7144, 7145,
            7146, 7147, 7148,
            7149, 7150};
    public static short[] beginInto_word_loc;//打字logo文字显示的位置
    public static byte beginInto_word_index;
    public static long beginInto_word_lastTime;
    public static short[] beginInto_respon_rect = null;

    /**
     * Loads the stored account first so the getters below return saved values.
     */
    public static void initAccontInfo() {
        Player.loadAccount();
        accountnew = Player.getAccount();
        passWordnew = Player.getPassword();
        multi_select_name = Player.getChanelKind();
        isRememberPassword = Player.getRemember();
    }

    public static void setCSID(String CSID) {//设置CSID
        channel_sessionId = CSID;
    }

    public static void setAccount(String account) {//设置用户名
        accountnew = account;
    }

    public static void setPassword(String pass) {//设置密码
        passWordnew = pass;
    }

    public static void setAccountSuffix(String suffix) {//设置客服端账号后缀
        account_suffix = suffix;
    }

    private static String LOGO_INTO = "";

    /**
     * Chooses the channel logo file, then sets up the intro sprite and the typing-word animation.
     */
    static void initBeginInto() {
        if (Properties.getChannelSecondId().equals("TTsgfy")) {
            LOGO_INTO = "LOGO_TTSGFY.png";
        } else if (Properties.getChannelSecondId().equals("appstoreAppFame")) {
            LOGO_INTO = "LOGO_YUDING.png";
        } else if (Properties.getChannelId().equals("g139")
                || (Properties.getChannelId().equals("txdt") && Properties.getChannelSecondId().equals("txdtSG"))
                || Properties.getChannelId().equals("FanTi")
                || Properties.getChannelSecondId().startsWith("foreign")
                || Properties.getChannelId().equals("pps")
                || Properties.getChannelSecondId().startsWith("facebookios")
                || Properties.getChannelSecondId().startsWith("dwlm")
                ||
                Properties.getChannelSecondId().startsWith("zhangqu")) {
            LOGO_INTO = "logo_into.png";
        } else if (Properties.getChannelSecondId().equals("appstoreFeiliu")) {
            LOGO_INTO = "logo_Common.png";
        }
        beginInto_words = new short[]{7143, 7144, 7145,
                7146, 7147, 7148,
                7149, 7150};
        // Touch area covering the whole screen, so a tap anywhere skips the intro.
        beginInto_respon_rect = new short[]{0, 0, (short) UIHandler.SCREEN_W, (short) UIHandler.SCREEN_H};

        BaseRes.newSprite("beginInto_logo", 6795, 0, 0);
        BaseRes.getSpriteW("beginInto_logo");
        int H = BaseRes.getSpriteH("beginInto_logo");

        int word_w = BaseRes.getResWidth(6783, 0);
        int word_h = BaseRes.getResHeight(6783, 0);
        int sprite_x = UIHandler.SCREEN_W / 2;
        int sprite_y = UIHandler.SCREEN_H / 2;
        int word_x = (UIHandler.SCREEN_W - word_w) / 2;
        // The word row starts half the sprite height below screen centre, just under the logo.
        // Listed channels lift it by two word heights and use a different sprite action.
        int word_y = (UIHandler.SCREEN_H + H) / 2;
        int action = 2;
        //按渠道区别显示
        if (Properties.getChannelId().equals("XUCZB") && Properties.getChannelSecondId().equals("ucsgzb")) {
            word_y -= 2 * word_h;
            action = 1;
        } else if (Properties.getChannelId().equals("tencentOpenPf")) {
            word_y -= 2 * word_h;
            action = 0;
        } else if ((Properties.getChannelId().equals("XUCZB")
                && Properties.getChannelSecondId().equals("UCZBIOS"))
                || Properties.getChannelSecondId().equals("appstoreUCZBIOS")) {
            word_y -= 2 * word_h;
            action = 1;
        } else if ((Properties.getChannelId().equals("appstoreTX")
                || Properties.getChannelSecondId().equals("TXPS")
                || Properties.getChannelId().equals("appstoreAppFame") || Properties.getChannelSecondId().equals("appstoreFeiliu"))) {

            word_y -= 2 * word_h;
            action = 0;

        }
        BaseRes.playSprite("beginInto_logo", action, -1);
        beginInto_word_loc = new short[]{(short) word_x, (short) word_y};
        BaseRes.moveSprite("beginInto_logo", sprite_x, sprite_y);

        beginInto_word_index = -1;
        // Backdating by 2000 ms shortens the initial 3000 ms wait, so the first word appears about
        // 1 s after the intro starts.
        beginInto_word_lastTime = PageMain.getCurTime() - 2000;

        //加载LOGO
        if (Properties.getChannelSecondId().equals("TTsgfy")
                || Properties.getChannelSecondId().equals("appstoreAppFame")
                || Properties.getChannelSecondId().equals("g139")
                || Properties.getChannelSecondId().equals("appstoreFeiliu")
                || (Properties.getChannelId().equals("txdt") && Properties.getChannelSecondId().equals("txdtSG"))
                || Properties.getChannelId().equals("FanTi")
                || Properties.getChannelSecondId().startsWith("foreign")
                || Properties.getChannelId().equals("pps")
                || Properties.getChannelSecondId().startsWith("facebookios")
                || Properties.getChannelSecondId().startsWith("dwlm")
                ||
                Properties.getChannelSecondId().startsWith("zhangqu")

        ) {

            BasePaint.newImage(LOGO_INTO);
        }
    }

    /**
     * Returns 0 when the intro is tapped and dismissed, and -1 otherwise.
     */
    static int runBeginInto() {
        int rt = -1;
        if (BaseInput.isPointAction(1, beginInto_respon_rect[0], beginInto_respon_rect[1], beginInto_respon_rect[2], beginInto_respon_rect[3])) {
            BaseInput.clearState();
            return 0;
        }
        BaseRes.runSprite("beginInto_logo");
        long dTime = (PageMain.getCurTime() - beginInto_word_lastTime);
        // Index -1 is a pause of 3000 ms. After it, words advance one every 45 ms, and after the
        // last word the index goes back to -1 so the sequence repeats.
        if (beginInto_word_index == -1 && dTime >= 3000) {
            beginInto_word_index++;
            beginInto_word_lastTime = PageMain.getCurTime();
        } else if (beginInto_word_index >= 0 && dTime >= 45) {
            beginInto_word_index++;
            if (beginInto_word_index == beginInto_words.length) {
                beginInto_word_index = -1;
            }
            beginInto_word_lastTime = PageMain.getCurTime();
        }
        return rt;

    }

}
