package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class FriendManage {
    static byte kingNPC;
    static byte kingType;
    static short kinginfo_Mianidx;
    static short kingAchieve;
    static long kingID;
    static String kingName;
    static String kingCountry;
    static boolean isFromAddFriend;
    static boolean isFromBrother;
    static int kingStatus;
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int FontH = BasePaint.getFontHeight();
    static int BOX_W = 0;
    static int BOX_H = 0;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;

    /**
     * Builds the king-info command group and info panel. type 0 is the full action layout, and
     * type 1 is the agree/reject layout.
     */
    static void initKingInfo(int type) {
        kingType = (byte) type;

        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - 2 * BH;

        // kingNPC, kingName, kingID, kingAchieve and kingCountry are not set here. kingName is
        // read during layout when clan is 0.
        kinginfo_Mianidx = 4;

        String[] usingCmd = new String[16];
        short[] mid = new short[16];
        String[] ctitle = new String[16];
        usingCmd[0] = "kinginfo_AchieveCheck";
        usingCmd[1] = "kinginfo_AchiNameCheck";
        usingCmd[2] = "kinginfo_citycheck";
        usingCmd[3] = "kinginfo_fiefcheck";
        usingCmd[4] = "kinginfo_rescheck";
        usingCmd[5] = "kinginfo_siliao";
        usingCmd[6] = "kinginfo_baishi";
        usingCmd[7] = "kinginfo_shoutu";
        usingCmd[8] = "kinginfo_jiebai";
        usingCmd[9] = "kinginfo_befriend";
        usingCmd[10] = "kinginfo_sendmail";
        usingCmd[11] = "kinginfo_return";
        usingCmd[12] = "kinginfo_agree";
        usingCmd[13] = "king_rejust";
        usingCmd[14] = "king_kick";
        usingCmd[15] = "king_resource";
        mid[0] = 2545;
        mid[1] = 2545;
        mid[2] = 2545;
        mid[3] = 2545;
        mid[4] = 2545;
        mid[5] = 2842;
        mid[6] = 2830;
        mid[7] = 2615;
        mid[8] = 2606;
        mid[9] = 3298;
        mid[10] = 3307;
        mid[11] = 2547;
        mid[12] = 3130;
        mid[13] = 3118;
        mid[14] = 3271;
        mid[15] = 3251;
        ctitle[0] = "";
        ctitle[1] = "";
        ctitle[2] = "";
        ctitle[3] = "";
        ctitle[4] = "";
        ctitle[5] = "私聊";
        ctitle[6] = "拜师";
        ctitle[7] = "";
        ctitle[8] = "";
        ctitle[9] = "";
        ctitle[10] = "";
        ctitle[11] = "";
        ctitle[12] = "同意";
        ctitle[13] = "拒绝";
        ctitle[14] = "剔除";
        ctitle[15] = "发资";

        // The old group is destroyed first. newCmdGroup then returns 0 for a fresh group, and only
        // then are commands added. The index passed to setSelectIdx depends on the order of the
        // addGroupCmd calls below, so reordering those calls shifts the default selection.
        CommandList.destroy("kinginfo", true);
        for (int i = 0; i < usingCmd.length; i++) {
            // All 16 commands are always created, even those the current layout never places. BW
            // is passed here exactly as stored in the static field.
            Command.newCmd(usingCmd[i], 8, mid[i], mid[i], ctitle[i], BW);
        }

        if (CommandList.newCmdGroup("kinginfo") == 0) {
            if (kingType == 0) {
                // The four check buttons stack down the right edge, starting 5 text lines below
                // the content top. They are repositioned every frame in runKingInfo.
                CommandList.addGroupCmd("kinginfo", usingCmd[0], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH);
                CommandList.addGroupCmd("kinginfo", usingCmd[1], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + BH);
                CommandList.addGroupCmd("kinginfo", usingCmd[2], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + 2 * BH);
                CommandList.addGroupCmd("kinginfo", usingCmd[3], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + 3 * BH);
                int startX = UtilAPI.ComSecondUI_X + 5;
                int startY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - 2 * BH;
                // Four buttons share each bottom row, with three equal gaps between them. For
                // example, with a width of 250 and BW of 50, space is (250-200-10)/3 = 13.
                int space = (UtilAPI.ComSecondUI_W - 4 * BW - 10) / 3;


                CommandList.addGroupCmd("kinginfo", usingCmd[5], startX, startY);
                // Clan values 2 and -1 add both the mentor and disciple buttons. Clan 0 adds one
                // centered button, which is kick when getClanRelation is 0 and disciple otherwise.
                // Clan 1 adds neither, so command indices after slot 0 shift with the clan value.
                if (Social.getClan() == 2 || Social.getClan() == -1) {
                    CommandList.addGroupCmd("kinginfo", usingCmd[6], startX + BW + space, startY);
                    CommandList.addGroupCmd("kinginfo", usingCmd[7], startX + 2 * (BW + space), startY);
                } else {
                    if (Social.getClan() == 0) {
                        if (Social.getClanRelation(kingName) == 0) {
                            CommandList.addGroupCmd("kinginfo", usingCmd[14], (SCREEN_W - BW) / 2, startY);
                        } else {
                            CommandList.addGroupCmd("kinginfo", usingCmd[7], (SCREEN_W - BW) / 2, startY);
                        }
                    }
                }
                CommandList.addGroupCmd("kinginfo", usingCmd[8], startX + 3 * (BW + space), startY);
                startY += BH + 5;
                space = (UtilAPI.ComSecondUI_W - 4 * BW - 10) / 3;
                CommandList.addGroupCmd("kinginfo", usingCmd[9], startX, startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[10], startX + BW + space, startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[15], startX + 2 * (BW + space), startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[11], startX + 3 * (BW + space), startY);

                // The entry flags choose the initial selection only once and are then cleared. A
                // brother entry runs after an add-friend entry, so it overrides that selection.
                if (isFromAddFriend) {
                    if (Social.getClan() == 1) {
                        CommandList.setSelectIdx("kinginfo", 6);
                    } else if (Social.getClan() == 0) {
                        CommandList.setSelectIdx("kinginfo", 7);
                    } else {
                        CommandList.setSelectIdx("kinginfo", 8);
                    }
                    isFromAddFriend = false;
                }
                if (isFromBrother) {
                    CommandList.setSelectIdx("kinginfo", 7);
                    isFromBrother = false;
                }
            } else if (kingType == 1) {
                CommandList.addGroupCmd("kinginfo", usingCmd[0], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH);
                CommandList.addGroupCmd("kinginfo", usingCmd[1], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + BH);
                CommandList.addGroupCmd("kinginfo", usingCmd[2], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + 2 * BH);
                CommandList.addGroupCmd("kinginfo", usingCmd[3], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + 3 * BH);
                int startX = UtilAPI.ComSecondUI_X + 5;
                // The agree layout uses one row of three buttons with two gaps between them.
                int startY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
                int space = (UtilAPI.ComSecondUI_W - 3 * BW - 10) / 2;
                CommandList.addGroupCmd("kinginfo", usingCmd[12], startX, startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[13], startX + BW + space, startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[11], startX + 2 * (BW + space), startY);
            }
        }
        InfoPanel.destroy("kinginfo");
        // The panel viewport is BOX_H tall. Its content height is fixed at 14 text lines plus 10,
        // and that height is what limits scrolling.
        InfoPanel.newInfoPanel("kinginfo", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) UtilAPI.ComSecondUI_W, (short) BOX_H});
        InfoPanel.setSize("kinginfo", UtilAPI.ComSecondUI_W, 14 * FontH + 10);
    }

    /**
     * Runs one frame of the king-info screen. Returns 0 for return, 1 for agree, 2 for reject, and
     * -1 to stay on the screen. The group is destroyed before 0, 1 or 2 is returned.
     */
    static int runKingInfo() {
        String[] usingCmd = new String[16];
        usingCmd[0] = "kinginfo_AchieveCheck";
        usingCmd[1] = "kinginfo_AchiNameCheck";
        usingCmd[2] = "kinginfo_citycheck";
        usingCmd[3] = "kinginfo_fiefcheck";
        usingCmd[4] = "kinginfo_rescheck";
        usingCmd[5] = "kinginfo_siliao";
        usingCmd[6] = "kinginfo_baishi";
        usingCmd[7] = "kinginfo_shoutu";
        usingCmd[8] = "kinginfo_jiebai";
        usingCmd[9] = "kinginfo_befriend";
        usingCmd[10] = "kinginfo_sendmail";
        usingCmd[11] = "kinginfo_return";
        usingCmd[12] = "kinginfo_agree";
        usingCmd[13] = "king_rejust";
        usingCmd[14] = "king_kick";
        usingCmd[15] = "king_resource";
        // This key jumps the selection to the last command in the group, which is the return
        // button in both layouts. The input state is then cleared so the same press is not handled
        // again.
        if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("kinginfo", CommandList.getCmdNum("kinginfo") - 1);
            BaseInput.clearState();
        }
        int lastSel = CommandList.getSelectIdx("kinginfo");
        String cmdName = CommandList.run("kinginfo", 3);
        // A name ending in "2" marks a confirmed command. The suffix is stripped so the name can
        // be compared with the plain command names.
        if (cmdName.endsWith("2")) {
            cmdName = cmdName.substring(0, cmdName.length() - 1);
            if (cmdName.equals(usingCmd[0])) {
                // -100 marks hidden achievements. Both achievement buttons then show a tip and do
                // not open MineAchieve.
                if (kingAchieve == -100) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1090, "di_提示隐藏成就", null));
                } else {
                    kingStatus = 17;
                    MineAchieve.setCallStatus(1);
                    MineAchieve.init(0);
                }
            } else if (cmdName.equals(usingCmd[1])) {
                if (kingAchieve == -100) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1090, "di_提示隐藏成就", null));
                } else {
                    kingStatus = 18;
                    MineAchieve.setCallStatus(1);
                    MineAchieve.init(1);
                }
            } else if (cmdName.equals(usingCmd[2])) {
                reqRoleCityList(kingID, null, 1);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(850, "di_联网城池列表", null));
            } else if (cmdName.equals(usingCmd[3])) {
                reqRoleFiefList(kingID, kingName);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(189, "di_联网封地列表", null));
            } else if (cmdName.equals(usingCmd[4])) {
                // resource check does nothing here
            } else if (cmdName.equals(usingCmd[11])) {
                CommandList.destroy("kinginfo", true);
                return 0;
            } else if (cmdName.equals(usingCmd[12])) {
                CommandList.destroy("kinginfo", true);
                return 1;
            } else if (cmdName.equals(usingCmd[13])) {
                CommandList.destroy("kinginfo", true);
                return 2;
            } else {
                // These social actions apply only when kingNPC is 0. For any other value, the NPC
                // tip is shown and no state changes.
                if (kingNPC == 0) {
                    if (cmdName.equals(usingCmd[5])) {
                        initKingPriChat(kingName);
                        kingStatus = 9;
                    } else if (cmdName.equals(usingCmd[6])) {
                        kingStatus = 14;
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1091, "re_提示拜师对象", new String[][]{{"君主名", kingName}}), 0);
                    } else if (cmdName.equals(usingCmd[7])) {
                        kingStatus = 11;
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1092, "re_提示收徒对象", new String[][]{{"君主名", kingName}}), 0);
                    } else if (cmdName.equals(usingCmd[8])) {
                        kingStatus = 5;
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1093, "re_提示结拜对象", new String[][]{{"君主名", kingName}}), 0);
                    } else if (cmdName.equals(usingCmd[9])) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1094, "di_联网加为好友", null));
                        reqActRoleRelation(kingID, kingName, 0, 0);
                    } else if (cmdName.equals(usingCmd[10])) {
                        kingStatus = 10;
                        initAllMail(kingName);
                    } else if (cmdName.equals(usingCmd[14])) {
                        kingStatus = 15;
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1095, "re_提示逐出对象", new String[][]{{"君主名", kingName}}), 0);
                    } else if (cmdName.equals(usingCmd[15])) {
                        // Resources can be sent only to a king of the player's own country, and
                        // only when the player's duty name matches one of the three listed titles.
                        // A foreign king returns -1 at once, after showing the tip.
                        if (kingCountry.equals(Country.getName())) {
                            String dutyName = Country.getDutyName(Role.getCountryDuty());
                            if (dutyName.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", null)) || dutyName.equals(SentenceExtraction.getSentenceByTitle(381, "di_丞相", null))
                                    || dutyName.equals(SentenceExtraction.getSentenceByTitle(382, "di_大都督", null))) {
                                kingStatus = 16;

                                // storeStatus is reset before initDonate. The connect tip is
                                // opened before the request is sent, so the wait indicator is
                                // showing when the request goes out.
                                CountryManager.storeStatus = -1;
                                CountryManager.initDonate(SentenceExtraction.getSentenceByTitle(219, "di_请求中", null), new short[]{5981, 5982, 2547}, new String[]{"分配铜钱", "分配粮食", "返回"});
                                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(353, "di_联网分配信息", null));
                                CountryManager.reqCountryAssignResourceTip(kingName);
                            } else {
                                UtilAPI.setIsTip(true);
                                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(383, "di_提示多多努力", null), 1);
                            }
                        } else {
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1096, "di_提示发放资源", null));
                            return -1;
                        }
                    }
                } else {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1097, "di_提示NPC", null));
                }
            }
        }
        int x;
        int y;
        int w;
        InfoPanel.run("kinginfo", 2);
        int selectedIdx = CommandList.getSelectIdx("kinginfo");
        if (lastSel != selectedIdx) {
            if (selectedIdx == 0) {
                // Moving the selection back to the first command scrolls the info panel to the
                // top. Moving to any other command scrolls it by slot 7 minus slot 3, and only
                // when that difference is positive.
                InfoPanel.getPosInfo("kinginfo")[5] = 0;
            } else {
                w = InfoPanel.getPosInfo("kinginfo")[7] - InfoPanel.getPosInfo("kinginfo")[3];
                if (w > 0) {
                    InfoPanel.getPosInfo("kinginfo")[5] = (short) w;
                }
            }
        }
        x = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH;
        y = InfoPanel.getPosInfo("kinginfo")[5];
        // The four check buttons are repositioned every frame at their base Y minus the panel
        // scroll offset, so they scroll with the panel contents. Each button sits BH below the one
        // before it.
        CommandList.setGroupCmdPos("kinginfo", usingCmd[0], UtilAPI.ComSecondUI_X + BOX_W - BW - 5, x - y);
        CommandList.setGroupCmdPos("kinginfo", usingCmd[1], UtilAPI.ComSecondUI_X + BOX_W - BW - 5, BH + x - y);
        CommandList.setGroupCmdPos("kinginfo", usingCmd[2], UtilAPI.ComSecondUI_X + BOX_W - BW - 5, 2 * BH + x - y);
        CommandList.setGroupCmdPos("kinginfo", usingCmd[3], UtilAPI.ComSecondUI_X + BOX_W - BW - 5, x + 3 * BH - y);
        return -1;
    }

}
