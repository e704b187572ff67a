package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GameCopyer {
    static int BattleWinBtn_Idx;
    static short BattleWinSecond_h;
    static short[][] ButtonTre;
    static int ComSecondUI_H;
    static int ComSecondUI_X;
    static int ComSecondUI_Y;
    static int CopyerGroupSelect;
    static int CreateSecondBox_h;
    static int CreateSelCom_Sel;
    static byte FINALBAT_STATUS;
    static byte STATELESS;
    static byte SetChoose;
    public static short[] Team_SectionIds;
    public static int[][] Team_TeamIds;
    static int createGroup_Sel;
    static int[] gFontColor;
    static boolean isDrawAlph;
    static int lineSpace;
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    static int FontH = BasePaint.getFontHeight();
    static int BW;
    static int BH;
    static int colorWhite;
    static boolean isDrawAlphOpen;
    static byte status_AfterCaton;
    static String CreateCopyerList;
    static String CreateCopyerJoinCom;
    static String CreateGroupSetCom;
    static boolean[] isSetOpen;
    static boolean[] BattleWinTreOpen;
    static byte isOpenAword;

    /* 副本组队列表 */
    static void initDefereHouse(int secondIdx) {

        int createCopyerList_x = UtilAPI.ComSecondUI_X + 5;
        int createCopyerList_y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + CreateSecondBox_h + 10;
        int createCopyerList_w = BaseUtil.getScreenW() - 5 - UtilAPI.ComSecondUI_X * 2;
        int createCopyerList_h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - createCopyerList_y;

        ItemList.destroy(CreateCopyerList);
        // Rows are at least 26 px tall even when the font is smaller.
        int ls_it_h = FontH < 26 ? 26 : FontH;

        // 列表区域位于标题行下方
        short[] treelist = new short[4];
        treelist[0] = (short) createCopyerList_x;
        treelist[1] = (short) (createCopyerList_y + FontH + 5);
        treelist[2] = (short) (createCopyerList_w - 5);
        treelist[3] = (short) (createCopyerList_h - FontH - 5);
        if (ItemList.newItemList(CreateCopyerList, treelist) == 0)
            for (int i = 0; i < ((Team_TeamIds != null && Team_TeamIds[CreateSelCom_Sel] != null) ? Team_TeamIds[CreateSelCom_Sel].length : 0); ++i) {
                ItemList.addItem(
                        CreateCopyerList,
                        ls_it_h);
            }

        // 初始化加入按钮
        CommandList.destroy(CreateCopyerJoinCom, true);
        // The row count comes from the team list of the selected section. A null outer or inner
        // array gives zero rows and zero join buttons, with no exception.
        String com_str[] = new String[(Team_TeamIds != null && Team_TeamIds[CreateSelCom_Sel] != null) ? Team_TeamIds[CreateSelCom_Sel].length : 0];
        for (int i = 0; i < ((Team_TeamIds != null && Team_TeamIds[CreateSelCom_Sel] != null) ? Team_TeamIds[CreateSelCom_Sel].length : 0); ++i) {
            com_str[i] = "createGroupJoin" + i;
            Command.newCmd(com_str[i], 8, 2545, 2545, "\u52a0\u5165", BW);
        }
        if (CommandList.newCmdGroup(CreateCopyerJoinCom) == 0)
            for (int i = 0; i < ((Team_TeamIds != null && Team_TeamIds[CreateSelCom_Sel] != null) ? Team_TeamIds[CreateSelCom_Sel].length : 0); ++i) {
                // The first row's button gets an extra 2 px offset. The other rows are spaced
                // ls_it_h + 3 apart; for example, with ls_it_h = 26, row 2 sits 58 px below row 0.
                if (i == 0) {
                    CommandList.addGroupCmd(
                            CreateCopyerJoinCom,
                            com_str[i],
                            UtilAPI.ComSecondUI_X + 5 + createCopyerList_w - BW -
                                    10,
                            FontH + createCopyerList_y + 5 +
                                    (ls_it_h - BH) / 2 + (ls_it_h +
                                    3) * i + 2);
                } else {
                    CommandList.addGroupCmd(
                            CreateCopyerJoinCom,
                            com_str[i],
                            UtilAPI.ComSecondUI_X + 5 + createCopyerList_w - BW -
                                    10,
                            FontH + createCopyerList_y + 5 +
                                    (ls_it_h - BH) / 2 + (ls_it_h + 3) *
                                            i);
                }

            }
    }

    /* 组队设置界面初始化 */
    static void initcreateGroupSet() {
        String[] cmdNames = {"selfCountry", "selfArmy", "selfTeacher", "selfBrother", "startFlight", "createGroupSet",
                "createroupReturn"};
        int boxX = UtilAPI.ComSecondUI_X + 5;
        int boxY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + 10;
        int boxW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        int boxH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - boxY;
        CommandList.destroy(CreateGroupSetCom, true);
        // lineSpace divides the box into nine rows. The first checkbox sits on row 2, counted from
        // boxY - 8. drawcreateGroupSet reuses lineSpace, so this init has to run before the first
        // draw.
        int checkY = boxY - 8 + (lineSpace = (boxH + 8) / 9) * 2;
        // 五个勾选框，第4、5项后空出一行
        for (int i = 0; i < 5; i++) {
            Command.newCmd(cmdNames[i], BaseRes.getResHeight(1656, 0), BaseRes.getResHeight(1656, 0));
            // Both branches add the same command. The group is only guaranteed to exist once
            // newCmdGroup has been called on the first pass.
            if (CommandList.newCmdGroup(CreateGroupSetCom) == 0) {
                CommandList.addGroupCmd(CreateGroupSetCom, cmdNames[i], boxX + boxW - BaseRes.getResHeight(1656, 0) - 15, checkY);
            } else {
                CommandList.addGroupCmd(CreateGroupSetCom, cmdNames[i], boxX + boxW - BaseRes.getResHeight(1656, 0) - 15, checkY);
            }
            // Boxes 3 and 4 advance two rows instead of one. This leaves a blank row after box 3,
            // which separates "full auto" (box 4) from the four exclusive restriction boxes.
            checkY += i != 4 && i != 3 ? lineSpace : lineSpace * 2;
        }
        Command.newCmd(cmdNames[5], 8, 3704, 3704, "", BW);
        Command.newCmd(cmdNames[6], 8, 2547, 2547, "", BW);
        // The confirm and return buttons sit at indices 5 and 6 of the group. runcreateGroupSet
        // and the key shortcuts depend on that order.
        CommandList.addGroupCmd(CreateGroupSetCom, cmdNames[5], UtilAPI.ComSecondUI_X + 5,
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        CommandList.addGroupCmd(CreateGroupSetCom, cmdNames[6], UtilAPI.ComSecondUI_X + boxW - BW,
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
    }

    /* 组队设置 */
    static int runcreateGroupSet() {
        int result = UtilAPI.runButtonSelect();
        if (result == 0) {
            // These two keys jump the selection straight to the bottom buttons: index 5 is
            // createGroupSet and index 6 is createroupReturn. clearState stops the same press from
            // also reaching CommandList.run on this frame.
            if (BaseInput.isSingleKeyPressed(131072)) {
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(CreateGroupSetCom, 5);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(CreateGroupSetCom, 6);
                BaseInput.clearState();
            }
            String cmd = CommandList.run(CreateGroupSetCom, 3);
            createGroup_Sel = CommandList.getSelectIdx(CreateGroupSetCom);
            // Commands are matched by the last character of the name CommandList.run returns, so a
            // name ending in "2" means confirm and one ending in "1" means leave. Renaming a
            // command can change this dispatch.
            if (cmd.endsWith("2")) {
                result = 2;
            } else if (cmd.endsWith("1")) {
                return -1;
            }
        }
        if (result == 2) {
            if (createGroup_Sel < 5) {
                if (createGroup_Sel < 4) {
                    // 前四项互斥
                    for (int i = 0; i < 4; i++) {
                        if (createGroup_Sel != i) {
                            isSetOpen[i] = false;
                        }
                    }
                }
                // The XOR toggles the chosen box. For indices 0-3 the loop above has already
                // cleared the other three, so at most one of those four is ever on. Box 4 toggles
                // on its own.
                isSetOpen[createGroup_Sel] ^= true;
            } else {
                if (createGroup_Sel == 6) {
                    return 0;
                }
                if (createGroup_Sel == 5) {
                    Player.saveCopyerCreateGroup(isSetOpen[0], isSetOpen[1], isSetOpen[2], isSetOpen[3]);
                    setCreateHouse(true);
                    SetChoose = 0;
                    // SetChoose takes its value from the first checked box among 0-3: box 0 gives
                    // 3, box 1 gives 2, box 2 gives 1 and box 3 gives 0. If none is checked the
                    // loop ends with 4, because each unchecked box sets 4 before continuing.
                    for (int i = 0; i < 4; i++) {
                        if (!isSetOpen[i]) {
                            SetChoose = 4;
                            continue;
                        }
                        if (i == 0) {
                            SetChoose = 3;
                        } else if (i == 1) {
                            SetChoose = 2;
                        } else if (i == 2) {
                            SetChoose = 1;
                        } else if (i == 3) {
                            SetChoose = 0;
                        }
                        break;
                    }
                    // The command pools are cleared before moving to the expedition screen.
                    // Team_SectionIds[CopyerGroupSelect] must still be valid at this point,
                    // because it is read afterward.
                    Command.destroy();
                    CommandList.destroy();
                    GeneralManage.fiefId = Fief.getId(0);
                    setIsMoreCopyer(false);
                    Expedition.initExped(null, 14,
                            getFBArmyID(Team_SectionIds[CopyerGroupSelect], SetChoose, isSetOpen[4] ? 1 : 0, -1L),
                            SentenceExtraction.getSentenceByTitle(947, "di_\u526f\u672c", (String[][]) null) + "\u300a"
                                    + FB.getName(Team_SectionIds[CopyerGroupSelect]) + "\u300b");
                    STATELESS = 13;
                    return -1;
                }
            }
        }
        return -1;
    }

    /* 组队设置界面绘制 */
    static void drawcreateGroupSet() {
        UIHandler.drawComSecondUI((short) 3734);
        String[] labels = new String[5];
        String[][] noParams = (String[][]) null;
        labels[0] = SentenceExtraction.getSentenceByTitle(1153, "di_\u4ec5\u9650\u672c\u56fd", noParams);
        labels[1] = SentenceExtraction.getSentenceByTitle(1154, "di_\u4ec5\u9650\u672c\u56e2", noParams);
        labels[2] = SentenceExtraction.getSentenceByTitle(1155, "di_\u4ec5\u9650\u5e08\u95e8", noParams);
        labels[3] = SentenceExtraction.getSentenceByTitle(1156, "di_\u4ec5\u9650\u7ed3\u62dc", noParams);
        labels[4] = SentenceExtraction.getSentenceByTitle(1157, "di_\u6ee1\u5458\u81ea\u52a8", noParams);
        int boxX = UtilAPI.ComSecondUI_X + 5;
        int boxY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + 10;
        int boxW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        UtilAPI.drawBox(5, boxX, boxY - 5, boxW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - boxY + 5);
        // The last argument is true only while a checkbox (index 4 or lower) is selected, not one
        // of the bottom buttons.
        CommandList.draw(CreateGroupSetCom, true, createGroup_Sel <= 4);
        boxY -= 8;
        int checkY = boxY + lineSpace * 2;
        // 选中框
        if (createGroup_Sel <= 3) {
            UtilAPI.drawBox(3, boxX + boxW - BaseRes.getResHeight(1656, 0) - 15 - 6,
                    createGroup_Sel * lineSpace + checkY - 6, BaseRes.getResHeight(1656, 0) + 14,
                    BaseRes.getResHeight(1656, 0) + 12);
        } else if (createGroup_Sel == 4) {
            // Box 4 is drawn one extra row lower because of the blank row after box 3. Its
            // highlight uses (index + 1) rows to line up with it.
            UtilAPI.drawBox(3, boxX + boxW - BaseRes.getResHeight(1656, 0) - 15 - 6,
                    (createGroup_Sel + 1) * lineSpace + checkY - 6, BaseRes.getResHeight(1656, 0) + 14,
                    BaseRes.getResHeight(1656, 0) + 12);
        }
        for (int i = 0; i < 5; i++) {
            UtilAPI.drawCheckBox(boxX + boxW - BaseRes.getResHeight(1656, 0) - 15, checkY, isSetOpen[i]);
            UtilAPI.drawString(labels[i], boxX + 5, checkY - 3, 0, gFontColor[colorWhite]);
            checkY += i != 4 && i != 3 ? lineSpace : lineSpace * 2;
        }
    }

    /* 读取组队设置 */
    static void readCopyerCreateRms() {
        Player.loadCopyerCreate();
        isSetOpen[0] = Player.getSelfCountry();
        isSetOpen[1] = Player.getSelfArmy();
        isSetOpen[2] = Player.getSelfTeacher();
        isSetOpen[3] = Player.getSelfBrother();
        // The "full auto" option is not saved to storage. It is turned on again every time the
        // settings are loaded.
        isSetOpen[4] = true;
    }

    /* 战斗副本结束 初始化副本胜利框 */
    static void initBattleFinal(byte status) {
        if (status == 0) {
            FINALBAT_STATUS = 1;
            setCreateCopyerStatus((byte) 2);
            initCreateCopyer();
        } else if (status == 1) {
            //胜利界面
            initBattleWin();
            FINALBAT_STATUS = 2;
        }
    }

    /* 副本结束 */
    static int runBattleFinal() {
        if (FINALBAT_STATUS == 1) {

            //显示进入副本的创建相关界面
            int b = runCreateCopyer();
            if (b != 0) {
                return b;
            } else {
                return 0;
            }


        } else if (FINALBAT_STATUS == 2) {

            int b = runBattleWin();
            if (b != 0) {
                return b;
            }

        } else if (FINALBAT_STATUS == 3) {


            int b = runWinOpen();
            if (b != 0) {
                return b;
            }

        } else if (FINALBAT_STATUS == 4) {

            int b = runCreateCopyer();
            if (b != 0) {
                return b;
            } else {
                // When the create screen reports 0 in state 4, control moves to the chest-open
                // screen (state 3) instead of exiting.
                FINALBAT_STATUS = 3;
                initWinOpen();
            }

        } else if (FINALBAT_STATUS == 5) {

            // Substate 0 and the final else both play the cutscene and then request the copy data.
            // Only substate 0 moves on to 2, which is the network wait.
            if (status_AfterCaton == 0) {

                //播放剧情
                Carton.run();
                if (Carton.getIsOver()) {
                    status_AfterCaton = 2;
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1144,
                            "di_\u8054\u7f51\u526f\u672c\u6570\u636e", (String[][]) null));
                    reqFBS();
                }


            } else if (status_AfterCaton == 1) {

                //联网请求副本数据
                int m = UtilAPI.runComTip();
                if (m == 0) {

                    status_AfterCaton = 2;
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1144,
                            "di_\u8054\u7f51\u526f\u672c\u6570\u636e", (String[][]) null));
                    reqFBS();


                } else if (m == 1) {

                    World.init();
                    PageMain.setStatus(6);


                }
                UtilAPI.isDrawAlph = false;


            } else if (status_AfterCaton == 2) {

                //联网数据完成
                if (UtilAPI.runComTip() >= 0) {

                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1158,
                            "di_\u63d0\u793a\u4e16\u754c\u7ee7\u7eed", (String[][]) null), 0);
                    status_AfterCaton = 1;

                }
                UtilAPI.isDrawAlph = false;


            } else {

                //播放剧情
                Carton.run();
                if (Carton.getIsOver()) {

                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1144,
                            "di_\u8054\u7f51\u526f\u672c\u6570\u636e", (String[][]) null));
                    reqFBS();

                }
                UtilAPI.isDrawAlph = false;


            }
            UtilAPI.setIsTip(false);

        }
        return -1;
    }

    static void drawBattleFinal() {
        if (GameCopyer.FINALBAT_STATUS == 1) {

            drawCreateCopyer();

        } else if (GameCopyer.FINALBAT_STATUS == 2) {

            drawBattleWin();

        } else if (GameCopyer.FINALBAT_STATUS == 3) {

            drawWinOpen();

        } else if (GameCopyer.FINALBAT_STATUS == 4) {

            drawCreateCopyer();

        } else if (GameCopyer.FINALBAT_STATUS == 5) {

            // The cutscene is drawn in every substate except 1 and 2, where the communication tip
            // is shown instead.
            if (status_AfterCaton != 2 && status_AfterCaton != 1)
                Carton.draw();
            else
                UtilAPI.drawComTip();

        }

    }

    //------------------------------------------------------------------------------------副本胜利开启宝箱

    /* 胜利框初始化 */
    static void initBattleWin() {

        isOpenAword = 0;
        for (int i = 0; i < 3; i++) {

            BattleWinTreOpen[i] = false;

        }

        int treHeight = BaseRes.getResHeight(3693, 0);
        BattleWinSecond_h = (short) (treHeight + FontH + 10 + 20);
        // The panel is 290 px wide and holds three 70 px chests. Each chest starts 30 px in and
        // the gaps are 10 px, so the chests begin at x offsets 30, 110 and 200.
        int treboxx = (SCREEN_W - 290) / 2;
        int treboxy = (SCREEN_H - BattleWinSecond_h) / 2;
        ButtonTre = new short[3][];
        ButtonTre[0] = new short[]{(short) (treboxx + 30), (short) (treboxy + FontH + 5), (short) 70, (short) treHeight};
        ButtonTre[1] = new short[]{(short) (treboxx + 30 + 10 + 70), (short) (treboxy + FontH + 5), (short) 70, (short) treHeight};
        ButtonTre[2] = new short[]{(short) (treboxx + 30 + 20 + 140), (short) (treboxy + FontH + 5), (short) 70, (short) treHeight};
        BattleWinBtn_Idx = 0;

        //重新设置宝箱的位置
        for (int i2 = 0; i2 < ButtonTre.length; i2++) {
            // The old sprite with the same name is cleared before it is created again, so calling
            // this init twice does not stack chest sprites.
            BaseRes.clearSprite("baoxiang" + i2, false);
            BaseRes.newSprite("baoxiang" + i2, 3702, ButtonTre[i2][0] + 35 - 3, ButtonTre[i2][1] + BaseRes.getResHeight(3702, 0) / 2 + 10);
            BaseRes.playSprite("baoxiang" + i2, 1, -1);
        }
        isDrawAlphOpen = true;
    }

}
