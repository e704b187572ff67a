package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.LablePanel;

public class FiefManager {

    static int buildstatus;
    static byte usePropIntoStatus;
    static int mainMenuIdx;
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();
    static final int FONT_H = BasePaint.getFontHeight();
    static int GAP_X = SCREEN_W * 5 / 240;
    static int BOX_W = 0;
    static int BOX1_H = 0;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;
    static int BW2;
    static long fiefId;
    static int fiefIdx;
    static int buildIdx;
    static int HouseType;

    /**
     * Draws one building row; status 0 shows only a text line, 1 shows the level and the
     * building's current work, 2 and 3 show a timer and progress bar.
     */
    static void drawBuildePane(int buildindex, int x, int y, int w, int h) {
        byte[] buildTypes = Fief.getBuildTypes()[fiefIdx];
        byte type = buildTypes[buildindex];
        int status = Fief.getBuildStatus(fiefIdx, buildindex);
        byte level = Fief.getBuildLevels(fiefIdx, buildindex);
        x = x + 2;
        UtilAPI.drawBox(5, x, y, w, h);
        x = x + 4;
        if (status == 0) {
            BasePaint.setColor(UIHandler.SysFontColor[2]);
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(727, "di_\u57fa\u5730\u653e\u5f03", null), x, y + (h - BasePaint.getFontHeight()) / 2, 0);
            return;
        }
        short idx = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(type, level), 0);
        int pw = BaseRes.getResWidth(idx, 0);
        int ph = BaseRes.getResHeight(idx, 0);
        int perHeight = h / 2;
        BaseRes.drawPng(idx, x, y + (h - ph) / 2, 0);
        x = x + pw + 2;
        y = y + 3;
        // A row is highlighted only while the building menu has focus (mainMenuIdx 1) and this row
        // is the selected building.
        BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? 0x7ef8c3 : UIHandler.SysFontColor[2]);
        BasePaint.drawString(Fief.getBuildName(type), x, y, 0);
        String[] str = new String[]{SentenceExtraction.getSentenceByTitle(728, "di_\u94dc\u94b1\u52a0\u6210", null), SentenceExtraction.getSentenceByTitle(729, "di_\u4eba\u53e3\u52a0\u6210", null), SentenceExtraction.getSentenceByTitle(730, "di_\u7cae\u98df\u52a0\u6210", null)};
        int color = 0xe7ff6a;
        if (status == 1) {
            BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? color : UIHandler.SysFontColor[2]);
            BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", level + ""}}) + ")", x + BasePaint.getStringWidth(Fief.getBuildName(type)) + 1, y, 0);
            BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? 0xe6bb76 : UIHandler.SysFontColor[2]);
            if (type == 0x03) {
                String str1 = "";
                // Only the first tech in status 0 whose training fief is this fief is named; if
                // none matches, the row shows the idle text.
                for (int i = 0; i < Fief.getTechs().length; i++) {
                    byte techtype = Fief.getTechs()[i];
                    int statuss = Fief.getTechStatus(techtype);
                    long fiefid = Fief.getTechTrainFiefID(techtype);
                    if (statuss == 0 && fiefid == fiefId) {
                        str1 = SentenceExtraction.getSentenceByTitle(731, "di_\u6b63\u5728\u7814\u7a76", null) + Fief.getTechName(techtype);
                        break;
                    }
                }
                if (!str1.equals("")) {
                    UtilAPI.drawStringInLine(str1, x, y + perHeight, w - pw - 10, mainMenuIdx == 1 && buildIdx == buildindex ? 0xe6bb76 : UIHandler.SysFontColor[2]);
                } else {
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(732, "di_\u7a7a\u95f2\u4e2d", null), x, y + perHeight, 0);
                }
            } else if (type > 0x03) {//兵营
                // A non-null id list means the barrack is training, and the first entry of the
                // soldier type list names the unit shown.
                if (Fief.getBarrackIds(fiefIdx, buildindex) != null) {
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(733, "re_\u62db\u52df\u5175\u4e2d", new String[][]{{"\u5175\u79cd\u540d", Soldier.getName(Fief.getBarrackTrainSoldierType(fiefIdx, buildindex)[0]) + ""}}), x, y + perHeight, 0);
                } else {
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(732, "di_\u7a7a\u95f2\u4e2d", null), x, y + perHeight, 0);
                }
            } else {
                // str is indexed by type, so it only covers types 0 to 2, each paired with its own
                // bonus getter.
                if (type == 0x00) {
                    BasePaint.drawString(str[type] + Fief.getBuildCoinAdd(type, level), x, y + perHeight, 0);
                } else if (type == 0x01) {
                    BasePaint.drawString(str[type] + Fief.getBuildPolulationAdd(type, level), x, y + perHeight, 0);
                } else if (type == 0x02) {
                    BasePaint.drawString(str[type] + Fief.getBuildFoodAdd(type, level), x, y + perHeight, 0);
                }
            }
        } else if (status == 2) {
            BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? color : UIHandler.SysFontColor[2]);
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(734, "di_\u5347\u7ea7\u4e2d", null), x + BasePaint.getStringWidth(Fief.getBuildName(type)), y, 0);

            int all_time = 0;
            all_time = Fief.getBuildUpgradeNeed_time(type, Fief.getBuildLevels(fiefIdx, buildindex) + 1);
            int duration_time = Fief.getBuildRemainTime(fiefIdx, buildindex) / 1000;
            UtilAPI.drawString(UtilAPI.secondToClockType(duration_time), x, y + BasePaint.getFontHeight(), 0, mainMenuIdx == 1 && buildIdx == buildindex ? 0xe6bb76 : UIHandler.SysFontColor[2]);
            // Upgrade progress fills upward. The remaining time comes in milliseconds and is
            // divided down to seconds to match all_time, which is the upgrade time for the next
            // level. Example: all_time 600 and 150 s left gives (600 - 150) * 100 / 600 = 75.
            UtilAPI.drawLoading2(x, y + h - 3 - 10, w - pw - 15, (all_time - duration_time) * 100 / all_time, 1);
        } else if (status == 3) {
            BasePaint.setColor(mainMenuIdx == 1 && buildIdx == buildindex ? color : UIHandler.SysFontColor[2]);
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(735, "di_\u62c6\u9664\u4e2d", null), x + BasePaint.getStringWidth(Fief.getBuildName(type)), y, 0);

            int all_time = 0;
            // During status 3 the total is half of the current level's upgrade time, not the next
            // level's.
            all_time = Fief.getBuildUpgradeNeed_time(type, Fief.getBuildLevels(fiefIdx, buildindex)) / 2;
            int duration_time = Fief.getBuildRemainTime(fiefIdx, buildindex) / 1000;
            UtilAPI.drawString(UtilAPI.secondToClockType(duration_time), x, y + BasePaint.getFontHeight(), 0, mainMenuIdx == 1 && buildIdx == buildindex ? 0xe6bb76 : UIHandler.SysFontColor[2]);
            // This bar is inverted so it empties as the timer runs. Example: upgrade time 600
            // gives all_time 300; with 90 s left, 100 - (210 * 100 / 300) = 30.
            UtilAPI.drawLoading2(x, y + h - 3 - 10, w - pw - 15, 100 - ((all_time - duration_time) * 100 / all_time), 1);
        }
    }

    static void initBuild() {
        Command.destroy();
        CommandList.destroy();
    }

    /**
     * fiefIdx is looked up from the id here so the draw and run code can index Fief arrays without
     * searching again.
     */
    static void initBuildData(long fiefID, int buildIdxs) {
        fiefId = fiefID;
        fiefIdx = Fief.getIdx(fiefId);
        buildIdx = buildIdxs;
    }

    /**
     * Returns -1 to keep this screen running and 0 to leave it; buildstatus picks the sub-screen,
     * and HouseType below 3, equal to 3 or above 3 picks which level screen runs in state 3.
     */
    static int runBuild() {
        if (buildstatus == 1) {
            return FiefManager.runBuildPopupMenu();
        } else if (buildstatus == 3) {
            if (HouseType < 3) {
                return FiefManager.runComBuild();
            } else if (HouseType == 3) {
                return FiefManager.runSchool();
            } else {
                return FiefManager.runMilitary();
            }
        } else if (buildstatus == 4) {
            return runBuildHouse();
        } else if (buildstatus == 5) {
            int res = runProp();
            if (res == 0) {
                return 0;
            } else if (res == 1) {
                if (usePropIntoStatus == 0) {
                    buildstatus = 4;
                    initBuildHouse();
                    UIHandler.isDrawAlph = true;
                } else {
                    buildstatus = 3;
                    initBuildLevelBuild();
                }
            }
        } else if (buildstatus == 6) {
            return runBuildCancle();
        } else if (buildstatus == 20) {
            int res = UtilAPI.runComTip();
            // On confirm, an item of action type 9 is used at once if the depot holds the first
            // one; with no such items, or none in stock, the prop screen opens instead so one can
            // be chosen.
            if (res == 0) {
                short[] actItems = Item.getActItems(9);
                if (actItems == null || actItems.length == 0) {
                    buildstatus = 5;
                    initProp(9, 0x1206);
                } else {
                    if (Depot.getAmount(Item.getActItems(9)[0]) > 0) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(736, "di_\u8054\u7f51\u589e\u52a0\u5efa\u7b51", null));
                        // Only one of the first item is used, against the current fief, with the
                        // same 0x1206 code the prop screen is given.
                        fiefItemUse(0x1206, fiefId, Item.getActItems(9)[0], 1);
                        if (usePropIntoStatus == 0) {
                            buildstatus = 4;
                        } else {
                            buildstatus = 3;
                            initBuildLevelBuild();
                        }
                    } else {
                        buildstatus = 5;
                        initProp(9, 0x1206);
                    }
                }
            } else if (res == 1) {
                return 0;
            }
        }
        return -1;
    }

    static void drawBuild() {
        // 面板
        if (UIHandler.isDrawAlph
                && (UIHandler.getClientUiLimite() == 0 || PageMain.getStatus() != 9)) {
            BasePaint.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
        }
        if (buildstatus == 1) {
            drawBuildPopupMenu();
        } else if (buildstatus == 3) {
            if (HouseType < 3) {
                FiefManager.drawComBuild();
            } else if (HouseType == 3) {
                FiefManager.drawSchool();
            } else {
                FiefManager.drawMilitary();
            }
        } else if (buildstatus == 4) {
            FiefManager.drawBuildHouse();
        } else if (buildstatus == 5) {
            drawProp();
        } else if (buildstatus == 6) {
            drawBuildCancle();
        } else if (buildstatus == 20) {
            UtilAPI.drawComTip();
        }
    }

    static int BUILD_COMMANDLIST_TYPE;

    /**
     * Maps building status to a menu layout: 0 gives 1, 1 gives 0 below max level or 11 at max, 2
     * gives 2, 3 gives 10. Any other status keeps the previous layout value.
     */
    static void initBuildPopMenu() {
        int buildtype = Fief.getBuildStatus(fiefIdx, buildIdx);
        if (buildtype == 0) {
            BUILD_COMMANDLIST_TYPE = 1;
        } else if (buildtype == 1) {
            if (Fief.getBuildLevels(fiefIdx, buildIdx) < Fief.getBuildLvMax(fiefId, Fief.getBuildType(fiefIdx, buildIdx))) {
                BUILD_COMMANDLIST_TYPE = 0;
            } else {
                BUILD_COMMANDLIST_TYPE = 11;
            }
        } else if (buildtype == 2) {
            BUILD_COMMANDLIST_TYPE = 2;
        } else if (buildtype == 3) {
            BUILD_COMMANDLIST_TYPE = 10;
        }
        String[] ids = new String[]{"buildPop_level", "buildPop_check", "buildPop_create", "buildPop_speed", "buildPop_cancel", "buildPop_return", "buildPop_speedremove"};
        short[] res = new short[]{0xa0d, 0x9f1, 0xb82, 0xb81, 0xb79, 0xb7a, 0xb81};
        short[] resPress = new short[]{0xa0d, 0x9f1, 0xb82, 0xb81, 0xb79, 0xb7a, 0xb81,};
        int w = BW2;
        // The list is sized for four buttons; the two-button layouts (1 and 11) subtract one
        // button height.
        int h = UtilAPI.getButtonHeight(7) * 4;
        int x = (SCREEN_W - w) / 2;
        int y = (SCREEN_H - h) / 2;
        CommandList.destroy("buildPop", true);
        // All seven commands are created every time even though each layout adds only some of them
        // to the list.
        for (int i = 0; i < 7; ++i) {
            Command.newCmd(ids[i], 7, res[i], resPress[i], "", BW2);
        }
        if (BUILD_COMMANDLIST_TYPE == 0) {
            if (CommandList.newCmdList("buildPop", x, y, w, h) == 0) {
                CommandList.addCmd("buildPop", ids[0]);
                CommandList.addCmd("buildPop", ids[1]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        } else if (BUILD_COMMANDLIST_TYPE == 1) {
            if (CommandList.newCmdList("buildPop", x, y, w, h - UtilAPI.getButtonHeight(7)) == 0) {
                CommandList.addCmd("buildPop", ids[2]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        } else if (BUILD_COMMANDLIST_TYPE == 2) {
            if (CommandList.newCmdList("buildPop", x, y, w, h) == 0) {
                CommandList.addCmd("buildPop", ids[3]);
                CommandList.addCmd("buildPop", ids[4]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        } else if (BUILD_COMMANDLIST_TYPE == 10) {
            if (CommandList.newCmdList("buildPop", x, y, w, h) == 0) {
                CommandList.addCmd("buildPop", ids[3]);
                CommandList.addCmd("buildPop", ids[4]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        } else if (BUILD_COMMANDLIST_TYPE == 11) {
            if (CommandList.newCmdList("buildPop", x, y, w, h - UtilAPI.getButtonHeight(7)) == 0) {
                CommandList.addCmd("buildPop", ids[1]);
                CommandList.addCmd("buildPop", ids[5]);
            }
        }


    }

    static int runBuildPopupMenu() {
        String[] ids = new String[]{"buildPop_level", "buildPop_check", "buildPop_create", "buildPop_speed", "buildPop_cancel", "buildPop_return"};
        String str = CommandList.run("buildPop", 3);
        // A command id ending in "2" marks a finished press; the suffix is removed before the id
        // is compared.
        if (str.endsWith("2")) {
            CommandList.destroy("buildPop", true);
            str = str.substring(0, str.length() - 1);
            if (str.equals(ids[5])) {
                return 0;
            } else if (str.equals(ids[0])) {
                // 升级: 此处不做处理
            } else if (str.equals(ids[1])) {
                UIHandler.isDrawAlph = true;
                initBuildCheck();
                buildstatus = 3;
            } else if (str.equals(ids[2])) {
                buildstatus = 4;
                initBuildHouse();
                UIHandler.isDrawAlph = true;
            } else if (str.equals(ids[3])) {
                UIHandler.isDrawAlph = true;
                buildstatus = 5;
                initProp(0, 0x1208);
                // Set after initProp so the speed-up screen knows which timer it acts on.
                buildSpeedUpTimeType = 1L;
            } else if (str.equals(ids[4])) {
                UIHandler.isDrawAlph = true;
                buildstatus = 6;
                // Layout 10 belongs to status 3, so cancel is opened with 1 there and with 0 for
                // status 2.
                if (BUILD_COMMANDLIST_TYPE == 10) {
                    initBuildCancle(1);
                } else {
                    initBuildCancle(0);
                }
            }
        }
        return -1;
    }

    static long buildSpeedUpTimeType;
    static void drawBuildPopupMenu() {
        UtilAPI.drawBox(4, CommandList.getPosInfo("buildPop")[0] - 10, CommandList.getPosInfo("buildPop")[1],
                CommandList.getPosInfo("buildPop")[2] + 20, CommandList.getPosInfo("buildPop")[3]);
        CommandList.draw("buildPop", true, true);
    }
    static int isCreate;
    /**
     * isCreate is only stored here; nothing in this file reads it.
     */
    static void SetIsCreate(int value){
        isCreate=value;
    }

    static byte ChooseHouse_MainIdx;

    final static short[][] LablePanel_ChooseHouse_TabRes;

    static void initBuildHouse() {
        ChooseHouse_MainIdx = 1;
        final int h = UtilAPI.ComSecondUI_CONTENT_H;
        final int w = UtilAPI.ComSecondUI_W;
        final int lableH = BaseRes.getResHeight(0x0754, 0);
        GAP_X = SCREEN_W * 5 / 240;
        // The selected tab is read before the panel is destroyed so the same tab is selected again
        // when the screen is rebuilt.
        int select = LablePanel.getSelectIdx("choosehouse");
        LablePanel.destory("choosehouse");
        if (LablePanel.newLablePanel("choosehouse", new short[]{
                (short) UtilAPI.ComSecondUI_X,
                (short) UtilAPI.ComSecondUI_CONTENT_Y,
                (short) w,
                (short) h,})) {
            for (int i = 0; i < LablePanel_ChooseHouse_TabRes.length; i++) {
                LablePanel.addTab("choosehouse", LablePanel_ChooseHouse_TabRes[i], "");
            }
            if (select >= 0) {// 记录选行index值
                LablePanel.setSelectIdx("choosehouse", select);
            }
        }
        // The content box height leaves room for the tab strip, the button row and a 15 pixel
        // margin.
        BOX1_H = h - lableH - BH-15;
        BOX_W = w - 10;


        /*
         * 按钮
         * */
        CommandList.destroy("buildHouse", true);
        Command.newCmd("buildHouse_create", 8, 0xa03, 0xa03, "", BW);
        Command.newCmd("buildHouse_return", 8, 0x9f3, 0x9f3, "", BW);
        if (CommandList.newCmdGroup("buildHouse") == 0) {
            int x = UtilAPI.ComSecondUI_X + 5;
            int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
            CommandList.addGroupCmd("buildHouse", "buildHouse_create", x, y);
            // The return button is right-aligned by placing it BW before the right edge of the
            // content box.
            CommandList.addGroupCmd("buildHouse", "buildHouse_return", x + BOX_W - BW, y);
        }


        /*
         * 设置InfoPanel区域
         * */
        InfoPanel.destroy("choosehouse");

        // The first four values place the visible box under the tabs; the last four give a content
        // area twelve font lines plus 25 pixels tall.
        InfoPanel.newInfoPanel("choosehouse", new short[]{
                (short) (UtilAPI.ComSecondUI_X + 5), (short) (lableH + UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) BOX_W, (short) BOX1_H,
                (short) 0, (short) 0, (short) BOX_W, (short) (FONT_H * 12 + 25),});
        // Slot 5 of the panel info is reset to 0 on every init, even though the panel was just
        // created.
        InfoPanel.getPosInfo("choosehouse")[5] = 0;
    }

}
