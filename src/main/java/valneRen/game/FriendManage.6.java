package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class FriendManage {
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();
    static final int FontH = BasePaint.getFontHeight();
    static short[] mainTabPos;    //主界面tab位置
    static short[] contentTabPos;	//内容框的位置
    static int mainMenuIdx;
    static byte brother_mainidx;	//兄弟结拜界面状态
    static String brotherCmdNm;
    public static long[] player_IDs; //兄弟ID
    public static boolean isRelationReq = false;
    static boolean isReqBrother = false;	//是否正在请求兄弟数据
    static int Bother_BOX_H = 0;// 兄弟信息显示 列表高
    static int BOX_W = 0, BOX_H = 0;
    static short comSmallX, comSmallY;
    static int BH = UtilAPI.getButtonHeight(8);// 按钮高
    static int BW2;//单个按钮宽
    static byte status;
    static byte brotherStatus;    //点击兄弟子界面状态标识
    static boolean isReqBroApply = false;	//查看兄弟申请
    /************查找君主****************/
    static String fingKingName;

    public static int runFindKing() {

        //获取输入内容
        String inputName = BaseInput.getText("findKing");
        // An empty input keeps the previous name, so clearing the field does not erase
        // fingKingName.
        if (!inputName.equals("") && !inputName.equals(fingKingName)) {
            fingKingName = inputName;
            UIHandler.isDrawAlph = true;
        }

        // These two keys jump the selection straight to the second or the last command; clearing
        // the state stops the same press from also reaching CommandList.run.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("findKing", 1);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("findKing", CommandList.getCmdNum("findKing") - 1);
            BaseInput.clearState();
        }
        String s = CommandList.run("findKing", 3);
        // Returns 1 to search, 0 after closing the dialog, and -1 while the dialog is still open;
        // selection 0 reopens the text input with the current name.
        if (s.endsWith("2")) {
            byte sel = CommandList.getSelectIdx("findKing");
            if (sel == 0) {
                BaseInput.showText("findKing", SentenceExtraction.getSentenceByTitle(1068, "di_\u6807\u9898\u541b\u4e3b\u540d\u5b57", null), fingKingName, 0, 0, 16, 0, false);
            } else if (sel == 1) {
                return 1;
            } else if (sel == 2) {
                CommandList.destroy("findKing", true);
                return 0;
            }
        }
        return -1;
    }

    public static String getFindKingName() {
        return fingKingName;
    }

    public static void drawFindKing() {
        int h = UtilAPI.getButtonHeight(9);
        UtilAPI.drawButton((SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2, 9, BOX_W, 2861, false);
        UtilAPI.drawBox(4, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2 + h, BOX_W, BOX_H - h);

        UtilAPI.drawBox(5, comSmallX + 5, comSmallY + h + 5, BOX_W - 10, BOX_H - h - 15 - BH);
        CommandList.draw("findKing", true);
        int y = CommandList.getGroupCmdPosY("findKing", "findKing_input");
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1069, "di_\u6807\u9898\u8f93\u5165\u541b\u4e3b", null), comSmallX + 10, y - (FontH - UtilAPI.getButtonHeight(11)) / 2 - FontH, 0, 3381657);

        //显示输入文字
        if (!fingKingName.equals("")) {
            int x = CommandList.getGroupCmdPosX("findKing", "findKing_input");
            // Text wider than the input area scrolls; shorter text is drawn in one line with 10
            // pixels of extra slack.
            int rollW = BOX_W - 20 - 10;
            if (BasePaint.getStringWidth(fingKingName) > rollW) {
                RollField.draw("fingKingName", fingKingName, x + 5, y - (FontH - UtilAPI.getButtonHeight(11)) / 2, rollW, rollW < BasePaint.getStringWidth(fingKingName), 16383799);
            } else {
                UtilAPI.drawStringInLine(fingKingName, x + 5, y - (FontH - UtilAPI.getButtonHeight(11)) / 2, rollW + 10, 16383799);
            }
        }
    }

    //功能:	结拜标签页的初始化
    public static void initTabBrother() {
        String[] ss = {"bro_sendall",
            "bro_battle",
            "bro_mana",
            "bro_quit",
            "bro_wantbro",
            "bro_req",
            "bro_drenation"
        };
        CommandList.destroy("brother", true);
        Command.newCmd(ss[0], 8, 3126, 3126, "", BW2);
        Command.newCmd(ss[1], 8, 3115, 3115, "", BW2);
        Command.newCmd(ss[2], 8, 2881, 2881, "", BW2);
        Command.newCmd(ss[3], 8, 3108, 3108, "", BW2);
        // Commands are created in the order 0,1,2,3,5,6,4, so the command index differs from the
        // position in ss; runTabBrother selects by index (2 or 4), which relies on this order and
        // on which group layout was chosen.
        Command.newCmd(ss[5], 8, -1, -1, "", BW2 + 30);
        Command.newCmd(ss[6], 8, 3680, 3680, "结拜说明", BW2 + 30);
        Command.newCmd(ss[4], 8, 3303, 3303, "我要结拜", BW2);
        CommandList.newCmdGroup("brother");
        // Null or empty player_IDs means no brothers yet: only the request, explanation and "want
        // brother" buttons are laid out, and the list box takes the full content height.
        if (player_IDs == null || player_IDs.length == 0) { //表示没有，可以结拜
            Bother_BOX_H = contentTabPos[3];
            // Splits half the box height, minus two button heights, into three equal gaps.
            // Example: box 200, BH 30 gives (100 - 60) / 3 = 13 pixels per gap.
            int addH = (Bother_BOX_H / 2 - BH * 2) / 3;
            UtilAPI.getNumW(5);

            CommandList.addGroupCmd("brother", ss[5], (SCREEN_W - 10 - BW2) / 2, mainTabPos[1] + addH + UtilAPI.getButtonHeight(4));
            CommandList.addGroupCmd("brother", ss[6], (SCREEN_W - 10 - BW2) / 2, mainTabPos[1] + 2 * addH + UtilAPI.getButtonHeight(4) + BH);
            CommandList.addGroupCmd("brother", ss[4], mainTabPos[0], mainTabPos[1] + mainTabPos[3] + 3);

        } else {
            // With brothers, the list leaves room for two button rows of height BH plus a 10-pixel
            // margin below it.
            Bother_BOX_H = contentTabPos[3] - 10 - BH * 2;
            CommandList.addGroupCmd("brother", ss[0], (SCREEN_W - BW2 * 2 - 5) / 2, contentTabPos[1] + contentTabPos[3] - BH * 2 - 5);
            CommandList.addGroupCmd("brother", ss[1], (SCREEN_W - BW2 * 2 - 5) / 2 + 5 + BW2, contentTabPos[1] + contentTabPos[3] - BH * 2 - 5);
            CommandList.addGroupCmd("brother", ss[2], (SCREEN_W - BW2 * 2 - 5) / 2, mainTabPos[1] + mainTabPos[3] - BH - 5);
            CommandList.addGroupCmd("brother", ss[3], (SCREEN_W - BW2 * 2 - 5) / 2 + 5 + BW2, mainTabPos[1] + mainTabPos[3] - BH - 5);
            CommandList.addGroupCmd("brother", ss[4], mainTabPos[0], mainTabPos[1] + mainTabPos[3] + 3);
        }
        ItemList.destroy("brother");
        // Items are added only when the list is newly created (return 0) and IDs exist; one
        // 30-high row per brother ID, so item index i matches player_IDs[i] in the draw and in
        // initBrother(8).
        if (ItemList.newItemList("brother", new short[]{contentTabPos[0], contentTabPos[1], contentTabPos[2], (short) Bother_BOX_H}) == 0 && player_IDs != null) {
            for (int i = 0; i < player_IDs.length; i++) {
                ItemList.addItem("brother", 30);
            }
        }
        // The screen opens with focus on the command buttons (1) rather than the list (0).
        brother_mainidx = 1;
    }

public static int runTabBrother() {
        // With button focus, the last command plus key 2 leaves the tab (returns 1), and the first
        // command plus key 1 moves focus into the list.
        if (brother_mainidx == 1 && mainMenuIdx == 0) {
            byte sel = CommandList.getSelectIdx("brother");
            if (BaseInput.isSingleKeyPressed(2) && sel == CommandList.getCmdNum("brother") - 1) {
                BaseInput.clearState();
                return 1;
            } else if (BaseInput.isSingleKeyPressed(1) && sel == 0) {
                brother_mainidx = 0;
                BaseInput.clearState();
            }
        }

        if (BaseInput.isSingleKeyPressed(131072)) {
            brotherCmdNm = "bro_wantbro";
            // Index 4 is "bro_wantbro" in the five-button layout; in the three-button layout it is
            // index 2. The second call overrides the first when there are no brothers.
            CommandList.setSelectIdx("brother", 4);
            if (player_IDs == null || player_IDs.length == 0) { //表示没有，可以结拜
                CommandList.setSelectIdx("brother", 2);
            }
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            brother_mainidx = 1;
            mainMenuIdx = 0;
            // Without brothers the soft key only moves focus and stops here, so the command list
            // is not run this frame.
            if (player_IDs == null) {
                return -1;
            }
            if (player_IDs.length == 0) {
                return -1;
            }
        }
        // The command list gets input mode 3 only while it has focus; otherwise it runs with 2.
        String s = CommandList.run("brother", brother_mainidx == 1 && mainMenuIdx == 0 ? 3 : 2);
        if (s.endsWith("2")) {
            // The result string carries the command name with a one-character action suffix; "2"
            // means activate and "1" means return the name to the caller.
            brotherCmdNm = s.substring(0, s.length() - 1);
            choosedTabBrother();
        } else if (s.endsWith("1")) {
            brotherCmdNm = s.substring(0, s.length() - 1);
            return 0;
        }

        //处理列表的操作
        int tmp = ItemList.runItemList("brother", (brother_mainidx == 0 && mainMenuIdx == 0) ? 3 : 2);
        // Focus falls back to the buttons when the list is empty or the selection moves past the
        // last item (tmp equal to the count).
        if (ItemList.getItemNum("brother") <= 0 && brother_mainidx == 0 && mainMenuIdx == 0) {
            brother_mainidx = 1;
        } else if (tmp == ItemList.getItemNum("brother") && brother_mainidx == 0 && mainMenuIdx == 0) {
            brother_mainidx = 1;
            BaseInput.clearState();
        } else {
            // -100 or less and 10000 or more are result codes from ItemList: the first leaves the
            // tab, the second opens the selected brother.
            if (tmp <= -100) {
                brother_mainidx = 0;
                return 0;
            } else if (tmp >= 10000) {
                choosedTabBrother();
            }
        }
        if (isReqBrother) {
            UtilAPI.showHourGlass();
        }
        return -1;
    }

    public static void choosedTabBrother() {
        // brother_mainidx decides what is opened: 0 opens the selected list entry and 1 dispatches
        // on brotherCmdNm.
        if (brother_mainidx == 0) {
            initBrother(8);
            status = 6;
        } else if (brother_mainidx == 1) {
            String[] s = {
                "bro_sendall",
                "bro_battle",
                "bro_mana",
                "bro_quit",
                "bro_wantbro",
                "bro_req",
                "bro_drenation"
            };
            if (brotherCmdNm.equals(s[0])) { //全体兄弟 发邮件
                initBrother(0);
                status = 6;
            } else if (brotherCmdNm.equals(s[1])) { //布阵
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_\u63d0\u793a\u672a\u5f00\u653e", null));
            } else if (brotherCmdNm.equals(s[2])) { //兄弟管理
                initBrother(4);
                status = 6;
            } else if (brotherCmdNm.equals(s[3])) { //退出结拜
                initBrother(6);
                status = 6;
            } else if (brotherCmdNm.equals(s[4])) {
                initBrother(10);
                status = 6;
            } else if (brotherCmdNm.equals(s[5])) {
                initBrother(4);
                status = 6;
            } else if (brotherCmdNm.equals(s[6])) { //结拜说明
                UIHandler.isDrawAlph = true;
                // Explanation text is cached in slot 7; if it is missing, it is requested and a
                // connecting tip is shown, so a second press is needed once it arrives.
                if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[7] != null) {
                    status = 6;
                    initBrother(13);
                } else {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));
                    UIHandler.reqDrenationInfo((byte) 7);
                }
            }
        }
    }

    //查看兄弟
    public static void drawTabBrother() {
        CommandList.draw("brother", brother_mainidx == 1 && mainMenuIdx == 0, false);
        int x = ItemList.getPosInfo("brother")[0], y = ItemList.getPosInfo("brother")[1];
        int w = ItemList.getPosInfo("brother")[2], h = ItemList.getPosInfo("brother")[3];
        if (ItemList.getItemNum("brother") > 0 && !isRelationReq) {   //有兄弟 显示兄弟列表
            ItemList.drawScroll("brother", x + w, y, h);
            // Row height is the total scroll height divided evenly among items, minus a 3-pixel
            // gap; the item count is positive inside this branch, so there is no division by zero.
            int itemH = (ItemList.getPosInfo("brother")[5] / ItemList.getItemNum("brother")) - 3;
            short scrollh = ItemList.getPosInfo("brother")[4];
            // The clip is saved and restored so rows scrolled outside the list box are not painted
            // over other UI.
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum("brother"); i++) {
                int itemTop = ItemList.getItemPos("brother", i);
                // A row is drawn only if some part of it lies within the visible window after the
                // scroll offset.
                if (itemTop + itemH - scrollh > 0 && itemTop - scrollh <= h) {
                    int xpress = 0;

                    int itm = ItemList.getSelectIdx("brother");
                    if (itm == i && brother_mainidx == 0 && mainMenuIdx == 0) {
                        xpress = 1;
                    }
                    UtilAPI.drawBox(5, x, y + itemTop - scrollh, w, itemH);
                    String name = Social.getName(4, player_IDs[i]);
                    //国家、等级、性别
                    String txtNation = Social.getCountryFlag(4, player_IDs[i]);
                    String txtLevel = Social.getLevel(4, player_IDs[i]) + "";
                    String txtSex = Social.getSex(4, player_IDs[i]) == 0 ? SentenceExtraction.getSentenceByTitle(222, "di_\u5973", null) : SentenceExtraction.getSentenceByTitle(221, "di_\u7537", null);
                    txtLevel = SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"等级", txtLevel}});
                    txtSex = "" + "  " + txtSex + " (" + txtNation + " " + txtLevel + ")";
                    UtilAPI.drawStokeText(name, x + 5, y - scrollh + itemTop + (itemH - FontH) / 2, 8321219, 0, 0);
                    UtilAPI.drawStokeText(txtSex, x + 5 + 10 + BasePaint.getStringWidth(name) - 5, y - scrollh + itemTop + (itemH - FontH) / 2, 3381657, 0, 0);
                    if (xpress == 1) {
                        // The selection frame is 3 pixels larger on each side, so the top moves up
                        // by 3 and the height grows by 6.
                        itemTop = itemTop - 3;
                        UtilAPI.drawBox(3, x - 2, y - scrollh + itemTop, w + 4, itemH + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else {
            // Centres the icon, sign, count and sign row within the wider BW2 + 30 request button
            // placed at (SCREEN_W - 10 - BW2) / 2.
            int iconx = (SCREEN_W - 10 - BW2 + (BW2 + 30 - (BaseRes.getResWidth(2882, 0) + 3 + 2 * UtilAPI.getNumW(5) + 4))) / 2;
            int icony = mainTabPos[1] + ((Bother_BOX_H / 2 - BH * 2) / 3 + BH) + (BH - BaseRes.getResHeight(2882, 0)) / 2;
            //图片
            BaseRes.drawPng(2882, iconx, icony, 0);
            //符号
            UtilAPI.drawSign(14, 5, iconx + BaseRes.getResWidth(2882, 0) + 3, mainTabPos[1] + ((Bother_BOX_H / 2 - BH * 2) / 3 + BH) + (BH - UtilAPI.getNumH(5)) / 2);
            //提示数字
            UtilAPI.drawNum(5, Social.getBrotherReqNum(), -1, iconx + BaseRes.getResWidth(2882, 0) + 3 + UtilAPI.getNumW(5) + 2, mainTabPos[1] + ((Bother_BOX_H / 2 - BH * 2) / 3 + BH) + (BH - UtilAPI.getNumH(5)) / 2, true);
            //符号
            UtilAPI.drawSign(15, 5, (SCREEN_W - 10 - BW2 + (BW2 + 30 - (BaseRes.getResWidth(2882, 0) + 3 + 2 * UtilAPI.getNumW(5) + 4))) / 2 + BaseRes.getResWidth(2882, 0) + 3 + UtilAPI.getNumW(5) * 2 + 4, mainTabPos[1] + ((Bother_BOX_H / 2 - BH * 2) / 3 + BH) + (BH - UtilAPI.getNumH(5)) / 2);
            // Bother_BOX_H / 2 / 2 * 2 is the half height rounded down to even, placing the
            // empty-state box in the lower half.
            UtilAPI.drawBox(5, x, y + Bother_BOX_H / 2 / 2 * 2, w, Bother_BOX_H / 2);
            UtilAPI.drawStokeText(isReqBrother ? SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", null) : SentenceExtraction.getSentenceByTitle(1070, "di_\u8fd8\u672a\u7ed3\u62dc", null), x + 5, y + Bother_BOX_H / 2 / 2 * 2, 8321219, 0, 0);
        }
    }

    //子界面切换初始化
    public static void initBrother(int flag) {
        brotherStatus = (byte) flag;
        if (brotherStatus == 0) { //全体兄弟 发邮件
            initAllMail(SentenceExtraction.getSentenceByTitle(1071, "di_\u6240\u6709\u7ed3\u62dc", null));
        } else if (brotherStatus == 2) { //布阵
            initArmyAct(1);
        } else if (brotherStatus == 4) { //兄弟管理
            UIHandler.isDrawAlph = true;
            initBrotherMana(2);
            isReqBroApply = true;
            reqBrotherReqList();
        } else if (brotherStatus == 6) { //提示 退出结拜
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1072, "di_\u63d0\u793a\u9000\u51fa\u7ed3\u62dc", null), 0);
        } else if (brotherStatus == 8) { //查看兄弟信息
            int idx = ItemList.getSelectIdx("brother");
            // Selecting your own entry opens the role screen instead of requesting info; idx has
            // to be a valid index into player_IDs.
            if (Social.getName(4, player_IDs[idx]).equals(Role.getName())) {
                RoleManager.init();
                PageMain.setStatus(42);
                PageMain.setTempStatus(6);
                return;
            }
            long ntfid = player_IDs[idx];
            reqRoleInfo(ntfid, null);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100, "di_\u83b7\u53d6\u541b\u4fe1\u606f", null));
            initKing(0);
        } else if (brotherStatus == 10) {
            initFindKing();
        } else if (brotherStatus == 13) {
            UIHandler.initIllu(UIHandler.DrenationInfo[7], (short) 3680, null, 0);
        }
    }

}
