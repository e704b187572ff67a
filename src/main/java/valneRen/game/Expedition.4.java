package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Mine;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Expedition {
    static String inputStr_X;
    static String inputStr_Y;
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    static int GAP_X = Expedition.SCREEN_W * 5 / 240;
    static int PointStatus;
    static int PointType;
    static long[] Thief_IDs;
    static String[] Thief_Name;
    static int FontH;
    static int ThirdOfFourBox_H;
    static int ThirdOfFourBox_W;
    static int comSmallX;
    static int comSmallY;
    static short[] mainTabPos;
    static short[] pointContentTabPOS;
    static short[] thief_Icon;
    static String[] thief_DropDec;
    static byte[] resource_Type;
    static String[] resource_dropDec;
    static int[] resource_productivity;
    static int[] resource_reserves;
    public static byte tabhurdle_mainidx;
    static int PointMenuIdx;
    static byte PointMeneLableidx;
    public static String FBDrenation;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW2;
    static int PointDetail_Mainidx;
    static String[][] Resource_GeneralName;
    static String[][] Thief_GeneralName;
    static int[][] Thief_GeneralSoldierNum;
    static int[] PointDetail_buttonAttack;
    static int[] PointDetail_buttonReturn;
    static short[] contentTabPos;
    static String[] Resource_Name;
    static long[] Resource_IDs;
    static short[] Resource_LocationX;
    static short[] Resource_LocationY;
    static byte[] Resource_Level;
    static short[] Thief_LocationX;
    static short[] Thief_LocationY;
    static int PointDetail_Tabidx;

    public static void drawInputzuobiao() {
        int titleH = UtilAPI.getButtonHeight(9);
        UtilAPI.drawButton((SCREEN_W - ThirdOfFourBox_W) / 2, (SCREEN_H - ThirdOfFourBox_H) / 2, 9, ThirdOfFourBox_W
                , 3777, false);
        UtilAPI.drawBox(4, (SCREEN_W - ThirdOfFourBox_W) / 2, (SCREEN_H - ThirdOfFourBox_H) / 2 + titleH,
                ThirdOfFourBox_W, ThirdOfFourBox_H - titleH);
        UtilAPI.drawBox(5, comSmallX + 5, comSmallY + titleH + 5, ThirdOfFourBox_W - 10, ThirdOfFourBox_H - titleH - 15
                - BH);
        CommandList.draw("inputzuobiaocom", true);
        int index = CommandList.getGroupCmdPosY("inputzuobiaocom", "zuobiao_inputX");
        String inputX = SentenceExtraction.getSentenceByTitle(610, "di_提示输入坐标", null);
        UtilAPI.drawString(inputX, comSmallX + 20 - 10, index - (FontH -
                UtilAPI.getButtonHeight(11)) / 2 - FontH, 0, UIHandler.SysFontColor[0]);
        UtilAPI.drawString("X：", comSmallX + 20 - 10, index - (FontH
                - UtilAPI.getButtonHeight(11)) / 2 - 1, 0, UIHandler.SysFontColor[0]);
        UtilAPI.drawString("Y：", comSmallX + ThirdOfFourBox_W / 2 + 20 - 10, index - (FontH
                - UtilAPI.getButtonHeight(11)) / 2 - 1, 0, UIHandler.SysFontColor[0]);
        // The coordinate text is drawn only when it is not empty, and both input strings must be
        // non-null before this runs.
        if (!inputStr_X.equals("")) {
            UtilAPI.drawStringInLine(inputStr_X, comSmallX + 20 + 10 + 5,
                    index - (FontH - UtilAPI.getButtonHeight(11)) / 2, ThirdOfFourBox_W / 2 - 20 - 10, 0xf9ff37);
        }
        if (!inputStr_Y.equals("")) {
            UtilAPI.drawStringInLine(inputStr_Y, comSmallX + (ThirdOfFourBox_W / 2) + 5 + 30,
                    index - (FontH - UtilAPI.getButtonHeight(11)) / 2, ThirdOfFourBox_W / 2 - 20 - 10, 0xf9ff37);
        }
    }

    /**
     * 根据不同状态，返回不同ACTION
     */
    static int choosedPointTABhurdle() {
        int index = CommandList.getSelectIdx("pointHurdle");
        switch (index) {
            case 0:
                // For the first button, PointMeneLableidx decides the action: 1 opens a battle
                // field and sets page status 60, 2 starts the copy with mode 2, and 0 does
                // nothing.
                switch (PointMeneLableidx) {
                    case 0:
                        break;
                    case 1:
                        BattleField.init(0, 1);
                        PageMain.setStatus(60);
                        break;
                    case 2:
                        GameCopyer.initial(2);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                return 0;
        }
        return -1;
    }

    static void drawPointDetail() {
        UIHandler.drawComSecondUI(PointType == 0 ? (short) 2810 : (short) 2802);
        // This has to match the header height set in initPointDetail, or the header box and the
        // label panel will overlap or leave a gap.
        int h = FontH * 3;
        if (h < 60) {
            h = 60;
        }
        int startx = UtilAPI.ComSecondUI_X + 5;
        int contentY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        int boxWidth = UtilAPI.ComSecondUI_W - 10;
        UtilAPI.drawBox(5, startx, UtilAPI.ComSecondUI_CONTENT_Y + 5, boxWidth, h);
        short res = -1;
        String pointName = "";
        String pointDec = "";
        String pointDec2 = "";
        short x = 0;
        short y = 0;
        if (PointType == 0) {
            res = UtilAPI.getAsynchronousIcon(Mine.getMineResId(resource_Type[PointMenuIdx]), 0);
            pointName = SentenceExtraction.getSentenceByTitle(32, "res_将领等级",
                    new String[][]{{"等级", "" + Resource_Level[PointMenuIdx]}}) + Resource_Name[PointMenuIdx];
            pointDec = SentenceExtraction.getSentenceByTitle(613, "di_产量", null) + resource_productivity[PointMenuIdx] + "/" +
                    SentenceExtraction.getSentenceByTitle(614, "di_小时", null);
            pointDec2 = SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", null) + ":" +
                    resource_reserves[PointMenuIdx];
            x = Resource_LocationX[PointMenuIdx];
            y = Resource_LocationY[PointMenuIdx];
        } else if (PointType == 1) {
            res = UtilAPI.getAsynchronousIcon(thief_Icon[PointMenuIdx], 0);
            pointName = Thief_Name[PointMenuIdx];
            int sum = 0;
            // The garrison strength shown is the total of all the thief's generals' soldier
            // counts; an empty row gives 0.
            for (int i = 0; i < Thief_GeneralSoldierNum[PointMenuIdx].length; i++) {
                sum += Thief_GeneralSoldierNum[PointMenuIdx][i];
            }
            pointDec = SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力", null) + ":" + sum;
            pointDec2 = getThiefDropDec(getThiefDropType(PointMenuIdx));
            x = Thief_LocationX[PointMenuIdx];
            y = Thief_LocationY[PointMenuIdx];
        }

        // Whichever branch ran, the icon is centred vertically in the header box and the three
        // text lines sit at 0, h/3 and 2h/3.
        BaseRes.drawPng(res, startx + 5, contentY + (h - BaseRes.getResHeight(res, 0)) / 2, 0);
        UtilAPI.drawString(pointName + "(" + x + "," + y + ")", startx + 5 + BaseRes.getResWidth(res, 0) + GAP_X,
                contentY, 0, 0xf9ff37);
        UtilAPI.drawString(pointDec, startx + 5 + BaseRes.getResWidth(res, 0) + GAP_X,
                contentY + h / 3, 0, 0x339999);
        UtilAPI.drawString(pointDec2, startx + 5 + BaseRes.getResWidth(res, 0) + GAP_X,
                contentY + (h * 2 / 3), 0, 0x339999);

        LablePanel.draw("detail");

        // Only a tab that runPointDetail has already picked gets drawn; while PointDetail_Tabidx
        // is still -1, neither tab body is shown.
        if (PointDetail_Tabidx == 0) {
            drawPointDetailTabTool();
        } else if (PointDetail_Tabidx == 1) {
            drawPointDetailTabArmy();
        }
        UtilAPI.drawButton(PointDetail_buttonAttack[0], PointDetail_buttonAttack[1], 8, PointDetail_buttonAttack[2],
                PointType == 0 ? 2632 : 2626/*攻击采集*/, PointDetail_Mainidx == 1);
        UtilAPI.drawButton(PointDetail_buttonReturn[0], PointDetail_buttonReturn[1], 8, PointDetail_buttonReturn[2],
                2547/*返回*/, PointDetail_Mainidx == 2
        );
        UIHandler.drawDownLine();
    }

    static void initPointTABhurdle() {
        String[] titlecommand = {
                "pointHurdle", "pointHurdlereturn"
        };

        short[] Instructionsicon = new short[2];//说明图标
        String Instructions = "";//说明文字
        String[] titlecontentdata = new String[2];//按钮标题
        // Any PointMeneLableidx other than 1 or 2 leaves the titles null and the icons 0.
        if (PointMeneLableidx == 1) {
            Instructionsicon[0] = 3219;
            Instructionsicon[1] = 2547;//返回
            titlecontentdata[0] = SentenceExtraction.getSentenceByTitle(1987, "di_标题无损闯关", null);
            titlecontentdata[1] = SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", null);//返回
            Instructions = SentenceExtraction.getSentenceByTitle(611, "di_说明出征无损", null);
        } else if (PointMeneLableidx == 2) {
            Instructionsicon[0] = 3709;
            Instructionsicon[1] = 2547;//返回
            titlecontentdata[0] = SentenceExtraction.getSentenceByTitle(612, "di_进入副本", null);
            titlecontentdata[1] = SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", null);//返回
            Instructions = FBDrenation;
        }

        short startContentX = contentTabPos[0];
        int startContentY = mainTabPos[1] + mainTabPos[3] + 2;
        CommandList.destroy("pointHurdle", true);
        CommandList.newCmdGroup("pointHurdle");
        for (int i = 0; i < titlecommand.length; i++) {
            Command.newCmd(titlecommand[i], 8, Instructionsicon[i], Instructionsicon[i], titlecontentdata[i], BW2);
        }
        CommandList.addGroupCmd("pointHurdle", titlecommand[0], contentTabPos[0], startContentY);
        CommandList.addGroupCmd("pointHurdle", titlecommand[1], contentTabPos[0] + contentTabPos[2] - BW2,
                startContentY);

        InfoPanel.destroy("pointHurdle");
        InfoPanel.newInfoPanel("pointHurdle", new short[]{contentTabPos[0], contentTabPos[1], contentTabPos[2],
                contentTabPos[3]});
        // The panel height is the wrapped text height plus 10px of padding, with a 10px margin on
        // each side.
        int h = UtilAPI.getStringInRectHeight(Instructions, contentTabPos[2] - 10 * 2);
        InfoPanel.setSize("pointHurdle", contentTabPos[2], h + 10);
        tabhurdle_mainidx = 1;

    }

    static int runPointTABhurdle() {

        int cmd_id = 0;
        cmd_id = CommandList.getSelectIdx("pointHurdle");
        // The info panel gets mode 3 while the scroll area has focus (index 0) and mode 2 while
        // the buttons do; CommandList.run below uses the reverse rule.
        int panelRet = InfoPanel.run("pointHurdle", tabhurdle_mainidx == 0 ? 3 : 2);
        // Focus goes back to the buttons when the panel reports 2 or when its scroll offset
        // reaches its limit, so the user cannot get stuck in the scroll area.
        if (panelRet == 2
                ||
                InfoPanel.getPosInfo("pointHurdle")[3] >= InfoPanel.getPosInfo("pointHurdle")[7]) {
            tabhurdle_mainidx = 1;
            if (panelRet == 2) {
                BaseInput.clearKeyEvent();
            }
        }

        if (cmd_id == 0) { //滚动条
            // Key code 1 on the first command moves focus up into the scroll area.
            if (BaseInput.isSingleKeyPressed(1)) {
                tabhurdle_mainidx = 0;
            }
            if (BaseInput.isSteadyKeyPressed(1)) {
                BaseInput.clearState();
            }
        }

        // The key codes 262144 and 131072 pick the last and first buttons, the same mapping used
        // for attack and return in runPointDetail.
        if (BaseInput.isSingleKeyPressed(262144)) { //选中最后一个按钮
            UtilAPI.initButtonSelect();
            tabhurdle_mainidx = 1; //按钮区

            CommandList.setSelectIdx("pointHurdle", CommandList.getCmdNum("pointHurdle") - 1);
            BaseInput.clearState(); //清除此按键避免执行按钮功能

        } else if (BaseInput.isSingleKeyPressed(131072)) { //选中第一个按钮
            UtilAPI.initButtonSelect();
            tabhurdle_mainidx = 1; //按钮区
            CommandList.setSelectIdx("pointHurdle", 0);
            BaseInput.clearState(); //清除此按键避免执行按钮功能

        }

        String cmd = CommandList.run("pointHurdle",
                tabhurdle_mainidx == 1 ? 3 : 2);
        // Command results end in "2" when executed and "1" when merely selected.
        if (cmd.endsWith("2")) { //执行cmd
            BaseInput.clearState();  //清除输入后才能执行相关事件
            // A result of 0 comes from the return button; -1 means stay.
            return choosedPointTABhurdle();
        } else if (cmd.endsWith("1")) { //选择cmd
            BaseInput.clearState();  //清除此按键避免执行按钮功能
        }

        return -1;
    }

    static void drawPointTABhurdle() {

        UtilAPI.drawBox(5, contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]);
        InfoPanel.drawScroll("pointHurdle", contentTabPos[0] + contentTabPos[2] - 5, contentTabPos[1], contentTabPos[3]);

        int defY = InfoPanel.getPosInfo("pointHurdle")[5];

        BasePaint.setColor(0x32c859);
        String cotext = "";

        if (PointMeneLableidx == 1) {
            cotext = SentenceExtraction.getSentenceByTitle(611, "di_说明出征无损", null);
        } else if (PointMeneLableidx == 2) {
            cotext = FBDrenation;

        }
        // The text moves up by the panel's scroll offset and is clipped to the content box.
        BasePaint.drawStringRect(cotext, contentTabPos[0] + 5, contentTabPos[1] + 5 - defY,
                contentTabPos[0] + 5, contentTabPos[1] + 5,
                contentTabPos[2] - 20, contentTabPos[3] - 10);

        CommandList.getSelectIdx("pointHurdle");

        CommandList.draw("pointHurdle", tabhurdle_mainidx == 1, true);
    }

    static int runPointDetailTabTool() {
        if (PointDetail_Mainidx == 0) {
            return 1;
        }
        return 0;
    }

    static void drawPointDetailTabTool() {
        UtilAPI.drawBox(5, pointContentTabPOS[0], pointContentTabPOS[1], pointContentTabPOS[2], pointContentTabPOS[3]);
        String s;
        if (PointType == 0) {
            s = resource_dropDec[PointMenuIdx];
            UtilAPI.drawStokeTextRect(s, pointContentTabPOS[0] + 5, pointContentTabPOS[1],
                    pointContentTabPOS[0] + 5, pointContentTabPOS[1],
                    pointContentTabPOS[2] - 10, pointContentTabPOS[3], 0x7ef8c3, 0x000000);
        } else {
            s = thief_DropDec[PointMenuIdx];
            UtilAPI.drawStokeTextRect(s, pointContentTabPOS[0] + 5, pointContentTabPOS[1],
                    pointContentTabPOS[0] + 5, pointContentTabPOS[1],
                    pointContentTabPOS[2] - 10, pointContentTabPOS[3], 0x7ef8c3, 0x000000);
        }
    }

    static void initPointDetailTabArmy() {
        int leader = 0;
        if (PointType == 0) {//采集
            leader = Resource_GeneralName[PointMenuIdx].length;
        } else if (PointType == 1) {//贼寇
            leader = Thief_GeneralName[PointMenuIdx].length;
        }
        // Every list row is at least 55px high and two lines tall, with one row for each general
        // at the point.
        int defH = FontH * 2;
        if (defH < 55) {
            defH = 55;
        }

        ItemList.destroy("army");
        // Rows are added only when creating the list returns 0.
        if (ItemList.newItemList("army", pointContentTabPOS) == 0) {
            for (int i = 0; i < leader; i++) {
                ItemList.addItem("army", defH);
            }
        }
    }

    static void initPointDetail() {

        final int BUTTON_MARGIN_HOR = GAP_X;

        LablePanel.destory("detail");
        // The header must be at least 60px high and three lines tall. drawPointDetail uses the
        // same rule, so the tab panel starts just below the header box.
        int h = FontH * 3;
        if (h < 60) {
            h = 60;
        }
        int startx = UtilAPI.ComSecondUI_X + 5;
        int contentY = UtilAPI.ComSecondUI_CONTENT_Y + h + 10;
        int endY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H;
        final int buttonHeight = UtilAPI.getButtonHeight(8);
        LablePanel.newLablePanel("detail", new short[]{(short) (startx - 5), (short) contentY,
                (short) UtilAPI.ComSecondUI_W, (short) (endY - contentY)});
        LablePanel.addTab("detail", new short[]{6271, 6275}, "可掉落物品");
        LablePanel.addTab("detail", new short[]{6274, 6276}, "驻防部队");

        // The second tab ("驻防部队") opens first, so the army list is the first tab to be set up.
        LablePanel.setSelectIdx("detail", 1);

        // Both buttons have the same width, 2*GAP_X+40. With SCREEN_W 240, GAP_X is 5 and the
        // width is 50; the attack button sits on the left and the return button is pinned to the
        // right edge.
        PointDetail_buttonAttack = new int[]{UtilAPI.ComSecondUI_X + 5, endY - buttonHeight - 5,
                BUTTON_MARGIN_HOR * 2 + 40, buttonHeight};
        PointDetail_buttonReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - (BUTTON_MARGIN_HOR * 2 + 40),
                endY - buttonHeight - 5, BUTTON_MARGIN_HOR * 2 + 40, buttonHeight};

        // The tab content area begins below the tab icon (resource 1876) plus a 5px gap and stops
        // 5px above the buttons, so its height comes out as buttonY - 5 - contentTop.
        pointContentTabPOS = new short[]{(short) startx,
                (short) (contentY + BaseRes.getResHeight(1876, 0) + 5), (short) (UtilAPI.ComSecondUI_W - 2 * 5),
                (short) ((endY - buttonHeight - 5) - 5 - (contentY + BaseRes.getResHeight(1876, 0) + 5))};
        PointDetail_Mainidx = 1;
        // A value of -1 matches no tab index, so the first runPointDetail call always takes the
        // init branch for the tab selected by the label panel.
        PointDetail_Tabidx = -1;

    }

    static int runPointDetail() {
        boolean click = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        if (buttonSelect == 0) {
            if (BaseInput.isPointerAction(1, PointDetail_buttonAttack[0],
                    PointDetail_buttonAttack[1], PointDetail_buttonAttack[2], PointDetail_buttonAttack[3])) {
                PointDetail_Mainidx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, PointDetail_buttonReturn[0],
                    PointDetail_buttonReturn[1], PointDetail_buttonReturn[2], PointDetail_buttonReturn[3])) {
                PointDetail_Mainidx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(131072)) {
                PointDetail_Mainidx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                PointDetail_Mainidx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }

            if (PointDetail_Mainidx != 0) {
                // The focus only moves up to 2, which is the return button; 1 is the attack
                // button.
                if (BaseInput.isSingleKeyPressed(2)) {
                    if (PointDetail_Mainidx < 2) {
                        PointDetail_Mainidx++;
                    }
                    BaseInput.clearKeyEvent();
                } else if (BaseInput.isSingleKeyPressed(1)) {
                    // This branch has no lower bound, so the index can drop to 0; runPointDetail
                    // then leaves this key block until a tab's run result or a pointer hit moves
                    // it off 0.
                    PointDetail_Mainidx--;
                    BaseInput.clearKeyEvent();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearKeyEvent();
                    click = true;
                }
            }

            LablePanel.run("detail", 3);
            int idx = LablePanel.getSelectIdx("detail");
            int ret = 0;

            // A tab's run method is called only once it has been initialised, so on the first
            // frame after a tab switch the tab is set up and its run is left until the next frame.
            if (PointDetail_Tabidx == idx) {
                if (PointDetail_Tabidx == 0) {
                    ret = runPointDetailTabTool();
                } else if (PointDetail_Tabidx == 1) {
                    ret = runPointDetailTabArmy();
                }
                if (ret == 1) {
                    PointDetail_Mainidx = 1;
                } else if (ret == 2) {
                    PointDetail_Mainidx = 0;
                }
            } else {
                PointDetail_Tabidx = idx;
                if (idx == 0) {
                    initPointDetailTabTool();
                } else if (idx == 1) {
                    initPointDetailTabArmy();
                }
            }
        }

        // Only the highlighted button acts here: 1 starts an expedition to the shown point and
        // switches PointStatus to 4, 2 sets PointStatus back to 0, and 0 does nothing.
        if (buttonSelect == 2 || click) {
            if (PointDetail_Mainidx == 1) {

                // PointType selects the parallel arrays, so 0 sends mode 2 with the resource ID
                // and name, and 1 sends mode 3 with the thief ID and name; PointMenuIdx must be
                // valid in whichever set is used.
                initExped(null, PointType == 0 ? 2 : 3
                        , PointType == 0 ? Resource_IDs[PointMenuIdx] : Thief_IDs[PointMenuIdx],
                        PointType == 0 ? Resource_Name[PointMenuIdx] : Thief_Name[PointMenuIdx]);
                PointStatus = 4;
                BaseInput.clearState();
            } else if (PointDetail_Mainidx == 2) {
                PointStatus = 0;
                BaseInput.clearState();
            }
        }
        return -1;
    }
}
