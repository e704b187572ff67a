package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Depot;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

/**
 * 武将管理类
 */
public class GeneralManage {
    final static int SCREEN_W = BaseUtil.getScreenW();
    final static int SCREEN_H = BaseUtil.getScreenH();
    final static int FONT_H = BasePaint.getFontHeight();

    static byte GeneralStatus;
    public static long[] General_IDs;
    static int[] General_Levels;
    static String[] General_Names;
    //将领相关
    static short[][][] buttonListChangeName_pos;
    static short[][][] buttonListChangeName_size;
    static short[][] buttonListChangeName_res;
    static String newName;
    static int ChangeNameIdx;
    //业务相关
    static String[] Command_Name;
    static String[] Commandlist_Name;
    static String Command_Response;
    static int generalIdx;
    static int TrainTime;
    static int ShufflePropNum;
    static int BW;
    static int BW2;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BOX_W = 0;
    static int BOX1_H = 0;
    static int GAP_X = SCREEN_W * 3 / 240;
    static int GAP_Y = SCREEN_H * 3 / 320;

    /**
     * 画更名框
     */
    static void drawGeneralChangeName(int pageType) {
        if (pageType == 0) {
            UIHandler.drawComSecondUI((short) 2757);
        } else if (pageType == 1) {
            UIHandler.drawComSecondUI((short) 3672);
        }

        // Centres a four-line block vertically; the old name goes on the first line, and the
        // new-name label and input go on the second.
        final int curY = (SCREEN_H - BasePaint.getFontHeight() * 4) / 2;
        UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
        String name = SentenceExtraction.getSentenceByTitle(1797,
                "di_\u6807\u9898\u65b0\u540d\u5b57", (String[][]) null);
        String oldName = SentenceExtraction.getSentenceByTitle(719,
                "di_\u539f\u540d\u5b57", (String[][]) null);
        // Page type 0 renames the selected general, and page type 1 renames the role.
        if (pageType == 0) {
            UtilAPI.drawString(oldName + General_Names[generalIdx],
                    UtilAPI.ComSecondUI_X + 5 + GAP_X * 2, curY,
                    0, UIHandler.SysFontColor[2]);
        } else if (pageType == 1) {
            UtilAPI.drawString(oldName + Role.getName(),
                    UtilAPI.ComSecondUI_X + 5 + GAP_X * 2, curY,
                    0, UIHandler.SysFontColor[2]);
        }
        UtilAPI.drawString(name,
                UtilAPI.ComSecondUI_X + 5 + GAP_X * 2,
                curY + BasePaint.getFontHeight(),
                0,
                UIHandler.SysFontColor[2]);

        // The input field starts right after the label and takes three quarters of the remaining
        // box width.
        UtilAPI.drawInput(UtilAPI.ComSecondUI_X + 5 + GAP_X * 2 + BasePaint.getStringWidth(name),
                curY + BasePaint.getFontHeight(),
                (BOX_W - BasePaint.getStringWidth(name)) * 3 / 4,
                BasePaint.getFontHeight(),
                newName,
                ChangeNameIdx == 0);
        UtilAPI.drawButton(buttonListChangeName_pos[1][0][0],
                buttonListChangeName_pos[1][0][1],
                8,
                buttonListChangeName_size[1][0][0],
                buttonListChangeName_res[1][0],
                ChangeNameIdx == 1);

        UtilAPI.drawButton(buttonListChangeName_pos[2][0][0],
                buttonListChangeName_pos[2][0][1],
                8,
                buttonListChangeName_size[2][0][0],
                buttonListChangeName_res[2][0],
                ChangeNameIdx == 2);

    }


    public static byte resumeType;
    static long onehour_resumeCoin, onehour_resumeGold;

    /**
     * 修炼消耗方式选择
     */
    public static void initGeneralProType() {
        // A value of -1 means no payment type has been chosen yet.
        resumeType = -1;
        String[] cmdName = new String[]{"prousetype_gold", "prousetype_coin", "prousetype_return"};
        int cmdListHeight = (UtilAPI.getButtonHeight(7) + 10) * 3;
        CommandList.destroy("prousetype", true);
        Command.newCmd(cmdName[0], 7, 3217, 3217, "使用黄金", BW2);
        Command.newCmd(cmdName[1], 7, 3218, 3218, "使用铜钱", BW2);
        Command.newCmd(cmdName[2], 7, 2547, 2547, "返回", BW2);
        if (CommandList.newCmdList("prousetype",
                (SCREEN_W - BW2) / 2,
                (SCREEN_H - cmdListHeight) / 2,
                BW2,
                cmdListHeight) == 0) {
            CommandList.addCmd("prousetype", cmdName[0]);
            CommandList.addCmd("prousetype", cmdName[1]);
            CommandList.addCmd("prousetype", cmdName[2]);
        }
    }


    /**
     * Returns 2 for gold, 1 for coin, 0 for back, and -1 while no choice has been made; the list
     * is destroyed as soon as a choice is made.
     */
    public static int runGeneralProType() {
        if (CommandList.run("prousetype", 3).endsWith("2")) {
            byte index = CommandList.getSelectIdx("prousetype");
            CommandList.destroy("prousetype", true);
            if (index == 0) {
                return 2;
            } else if (index == 1) {
                return 1;
            } else if (index == 2) {
                return 0;
            }
        }
        return -1;
    }

    public static void drawGeneralProType() {
        UtilAPI.drawBox(4,
                CommandList.getPosInfo("prousetype")[0] - 5,
                CommandList.getPosInfo("prousetype")[1] - 5,
                CommandList.getPosInfo("prousetype")[2] + 10,
                CommandList.getPosInfo("prousetype")[3] + 10);

        CommandList.draw("prousetype",
                true,
                true);
    }

    /**
     * 洗点初始化
     */
    static void initGeneralShuffle() {
        // The list is destroyed first, so that a second init does not add the commands twice; the
        // commands are only added when creation returns 0.
        CommandList.destroy(Commandlist_Name[1], false);
        int commandW = Command.getCmdWidth(Command_Name[11]);
        int titleHeight = UtilAPI.getButtonHeight(8);
        int commandlistHeight = (titleHeight + GAP_Y) * 2;
        if (CommandList.newCmdList(
                Commandlist_Name[1],
                (SCREEN_W - commandW) / 2,
                (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - GAP_Y - 5) - commandlistHeight,
                commandW,
                commandlistHeight) == 0) {
            CommandList.addCmd(Commandlist_Name[1], Command_Name[11]);
            CommandList.addCmd(Commandlist_Name[1], Command_Name[12]);
        }
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        // The content box takes what is left after the command list, its gaps and the 10-pixel
        // margin.
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - GAP_Y * 2 - commandlistHeight;

        // Counts how many of the first item from Item.getActItems(3) are in the depot.
        ShufflePropNum = Depot.getAmount(Item.getActItems(3)[0]);
    }

    /**
     * 洗点运行
     */
    static void runGeneralShuffle() {
        String result = runCommandlist(Commandlist_Name[1]);
        if (result.equals(Command_Name[11])) {
            // The confirm command moves to state 12 and opens the item prompt; the second command
            // returns to state 2.
            GeneralStatus = 12;
            FiefManager.initProp(3, 4637);
        } else if (result.equals(Command_Name[12])) {
            GeneralStatus = 2;
        }
        else if (result.equals(Command_Response)) {
        }
    }

    /**
     * 招式展示初始化
     */
    static void initGeneralSkillIllu() {
        FiefManager.initIllu(0, null, (short) 2762);
    }

    /**
     * 招式展示运行
     */
    static void runGeneralSkillIllu() {
        // A result of 0 from the illustration closes it and returns to state 2.
        if (FiefManager.runIllu() == 0) {
            GeneralStatus = 2;
        }
    }

    /**
     * 招式展示界面
     */
    static void drawGeneralSkillIllu() {
        FiefManager.drawIllu();
    }

    /**
     * 修炼中界面初始化
     */
    public static void initGeneralTrainning() {
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - BH;
        String[] cmdName = new String[]{"canceltrain", "trainreturn"};
        final int commandY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
        CommandList.destroy("trainning", true);
        Command.newCmd(cmdName[0], 8, 2657, 2657, "取消修炼", BW2);
        Command.newCmd(cmdName[1], 8, 2547, 2547, "返回", BW2);

        CommandList.newCmdGroup("trainning");
        CommandList.addGroupCmd("trainning", cmdName[0],
                UtilAPI.ComSecondUI_X + 5,
                commandY);
        CommandList.addGroupCmd("trainning", cmdName[1],
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW2,
                commandY);
        isTrainCancel = false;
    }

    public static boolean isTrainCancel;

    /**
     * 修炼中界面运行
     */
    public static int runGeneralTrainning() {
        // While the cancel dialog is open, only that dialog gets input; confirming sends the
        // cancel request for the current general and shows the connecting tip.
        if (isTrainCancel) {
            int result = UtilAPI.runComTip();
            if (result == 0) {
                reqGeneralPracticeCancel(General_IDs[generalIdx]);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1290, "di_\u8054\u7f51\u53d6\u6d88\u4fee\u70bc", (String[][]) null));
                return 0;
            } else if (result == 1) {
                isTrainCancel = false;
            }
        } else {
            // The two soft keys jump the selection straight to the back command or the cancel
            // command.
            if (BaseInput.isSingleKeyPressed(262144)) {
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("trainning", 1);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(131072)) {
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("trainning", 0);
                BaseInput.clearState();
            }
            if (CommandList.run("trainning", 3).endsWith("2")) {
                byte index = CommandList.getSelectIdx("trainning");
                if (index == 0) {
                    isTrainCancel = true;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1291, "di_\u63d0\u793a\u53d6\u6d88\u4fee\u70bc", (String[][]) null), 0);
                } else if (index == 1) {
                    return 0;
                }

            }
        }
        return -1;
    }

    /**
     * 修炼中界面
     */
    public static void drawGeneralTrainning() {
        if (isTrainCancel) {
            UtilAPI.drawComTip();
        } else {
            UIHandler.drawComSecondUI((short) 2904);
            final int curX = UtilAPI.ComSecondUI_X + 5;
            final int curY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
            // Remaining time comes in milliseconds and is shown as a clock after division by 1000.
            final int index = General.getIdx(0, General_IDs[generalIdx]);
            UtilAPI.drawBox(5, curX, curY, BOX_W, BOX1_H);

            String name = General_Names[generalIdx]
                    + "("
                    + SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
                    new String[][]{{"等级", "" + General_Levels[generalIdx]}})
                    + ")";
            UtilAPI.drawString(name,
                    curX + 5,
                    curY + 5,
                    0,
                    16383799);

            String rtTimeName = SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", (String[][]) null) + "\uff1a";
            UtilAPI.drawString(rtTimeName,
                    curX + 5,
                    curY + 5 + FONT_H,
                    0,
                    3328089);
            String remainTime = UtilAPI.secondToClockType(General.getTrainRemainTime(0, index) / 1000L);
            UtilAPI.drawString(remainTime,
                    curX + 5 + BasePaint.getStringWidth(rtTimeName),
                    curY + 5 + FONT_H,
                    0,
                    8321219);

            CommandList.draw("trainning",
                    true,
                    false);
        }
    }

    static int[] button_trainLeft;
    static int[] button_trainRight;
    static  String trainTimeStr;

    static void initGeneralTrain() {
        final String[] cmdName = new String[]{"train_sure", "train_return", "train_setTime"};
        CommandList.destroy("train", true);
        final int commandY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
        Command.newCmd(cmdName[0], 8, 2570, 2570, "", BW);
        Command.newCmd(cmdName[1], 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup("train") == 0) {
            CommandList.addGroupCmd("train", cmdName[0],
                    UtilAPI.ComSecondUI_X + 5,
                    commandY);
            CommandList.addGroupCmd("train", cmdName[1],
                    UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
                    commandY);
        }

        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

        InfoPanel.destroy("infopanel_train");
        InfoPanel.newInfoPanel("infopanel_train",
                new short[]{(short) (UtilAPI.ComSecondUI_X + 5),
                        (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
                        (short) (BOX_W - 10),
                        (short) (BOX1_H - 10)});

        // The quantities are filled with a placeholder until the real costs arrive.
        String text = SentenceExtraction.getSentenceByTitle(1293, "re_\u8bf4\u660e\u4fee\u70bc\u4e00\u65f6",
                new String[][]{{"数量", "获取中"},
                        {"数量1", "获取中"},
                        {"数量2", "获取中"}});
        String trainTime = SentenceExtraction.getSentenceByTitle(1292, "di_\u4fee\u70bc\u65f6\u95f4", (String[][]) null);
        // The panel height is five font lines of fixed rows plus the wrapped height of the
        // explanation text, so the content can scroll.
        int infopanelH = FONT_H * 5 + UtilAPI.getStringInRectHeight(text, BOX_W - 10);
        InfoPanel.setSize("infopanel_train",
                BOX_W - 10,
                infopanelH);

        // Each visit starts with the command group focused and a default of 5 hours.
        GeneralTrain_MainIdx = 1;
        TrainTime = 5;
        trainTimeStr = TrainTime+"";



        // Hit box of the left button, placed level with the fourth text line and enlarged to three
        // times the sprite width and twice its height to make tapping easier.
        button_trainLeft = new int[]{UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(trainTime),
                UtilAPI.ComSecondUI_CONTENT_Y + 10
                        + BasePaint.getFontHeight() * 3 + 3
                        - BaseRes.getResHeight(1879, 0) / 2,
                BaseRes.getResWidth(1879, 0) * 3,
                BaseRes.getResHeight(1879, 0) * 2};
        // The right button sits one label width plus two gaps to the right of the left one, which
        // leaves room for the time field between them.
        button_trainRight = new int[]{UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(trainTime) * 2 + GAP_X * 2,
                UtilAPI.ComSecondUI_CONTENT_Y + 10
                        + BasePaint.getFontHeight() * 3 + 3
                        - BaseRes.getResHeight(1879, 0) / 2,
                BaseRes.getResWidth(1879, 0) * 3,
                BaseRes.getResHeight(1879, 0) * 2};

        // 时间输入框位于左右调节按钮之间
        Command.newCmd(cmdName[2],
                button_trainRight[0] - (button_trainLeft[0] + button_trainRight[2]),
                button_trainRight[3]);
        CommandList.addGroupCmd("train", cmdName[2],
                button_trainLeft[0] + button_trainLeft[2],
                button_trainLeft[1]);


    }

    static byte GeneralTrain_MainIdx;

    static void runGeneralTrian() {
        String inputStr = BaseInput.getText("trainTime", trainTimeStr);
        // Only a non-empty, all-digit input is accepted; anything else keeps the previous hours
        // and text.
        if (!inputStr.equals("") && BaseUtil.isDigital(inputStr)) {
            trainTimeStr = inputStr;
            TrainTime = BaseUtil.intValue(trainTimeStr);
        }
        // On platform form 3 the text field is shown again every frame, with the value currently
        // in the input buffer.
        if (BaseExt.getCurPatForm() == 3) {
            BaseInput.showText(1, "trainTime", "",
                    trainTimeStr = BaseInput.getText("trainTime", trainTimeStr),
                    0, 0, 4, 1, false);
        }
        // Keeps the hour count below 32768, so it still fits a signed short; anything larger is
        // reset to the default of 5 and the input buffer is cleared so the bad text is not read
        // back next frame.
        if (TrainTime >= 32768) {
            TrainTime = 5;
            trainTimeStr = TrainTime + "";
            BaseInput.clearText("trainTime");
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2298, "re_\u63d0\u793a\u4fee\u70bc\u65f6\u95f4\u8d85\u8fc7\u4e0a\u9650", (String[][]) null));
            return;
        }
        if (BaseInput.isSingleKeyPressed(4)
                || BaseInput.isPointerAction(1, button_trainLeft[0], button_trainLeft[1], button_trainLeft[2], button_trainLeft[3])) {
            if (BaseUtil.isDigital(trainTimeStr)) {
                // One hour is the lowest value the left button allows.
                if (TrainTime > 1) {
                    TrainTime--;
                }
                trainTimeStr = TrainTime + "";
                BaseInput.clearText("trainTime");
            }
        } else if (BaseInput.isSingleKeyPressed(8)
                || BaseInput.isPointerAction(1, button_trainRight[0], button_trainRight[1], button_trainRight[2], button_trainRight[3])) {
            if (BaseUtil.isDigital(trainTimeStr)) {
                // The limit is only applied when both hourly costs are known and positive, which
                // also keeps the divisions below from dividing by zero; otherwise the hours go up
                // with no cap.
                if (onehour_resumeCoin > 0 && onehour_resumeGold > 0) {
                    long tempNum1 = Role.getCoin() / onehour_resumeCoin;
                    long tempNum2 = Player.getGold() / onehour_resumeGold;
                    // The cap is the larger of the two affordable hour counts, for example 1000
                    // coin at 100 per hour gives 10 and 50 gold at 10 per hour gives 5, so the cap
                    // is 10, since either currency can pay for the training.
                    int maxResumeTime = (int) (tempNum1 > tempNum2 ? tempNum1 : tempNum2);
                    if (maxResumeTime > TrainTime) {
                        TrainTime++;
                    } else {
                        // Once the cap is reached, the hours are pinned to it rather than
                        // incremented, and this also lowers a value that was typed above the cap.
                        TrainTime = maxResumeTime;
                    }
                } else {
                    TrainTime++;
                }
                trainTimeStr = TrainTime + "";
                BaseInput.clearText("trainTime");
            }
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            GeneralTrain_MainIdx = 1;
            CommandList.setSelectIdx("train", 1);
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(131072)) {
            GeneralTrain_MainIdx = 1;
            CommandList.setSelectIdx("train", 0);
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        }
        int result = InfoPanel.run("infopanel_train", GeneralTrain_MainIdx == 0 ? 3 : 2);
        if (result == 2) {
            GeneralTrain_MainIdx = 1;
            BaseInput.clearState();
        }
        // Once the info panel has scrolled to its end, focus goes back to the command group.
        if (GeneralTrain_MainIdx == 0
                && InfoPanel.getPosInfo("infopanel_train")[3] >= InfoPanel.getPosInfo("infopanel_train")[7]) {
            GeneralTrain_MainIdx = 1;
        }
        // Pressing key 1 while the first command is selected moves focus into the info panel for
        // scrolling.
        if (CommandList.getSelectIdx("train") == 0
                && (BaseInput.isSingleKeyPressed(1)
                || BaseInput.isSteadyKeyPressed(1))) {
            GeneralTrain_MainIdx = 0;
        }
        // The group and the panel take turns as the active part; mode 3 is passed to whichever of
        // them has focus, and 2 to the other.
        final String val = CommandList.run("train", GeneralTrain_MainIdx == 1 ? 3 : 2);
        if (val.endsWith("2")) {
            byte index = CommandList.getSelectIdx("train");
            if (index == 0) {
                if (BaseUtil.isDigital(trainTimeStr)) {
                    TrainTime = BaseUtil.intValue(trainTimeStr);
                    // Re-checks the limit at confirm time, because the text may have been edited
                    // after the per-frame check; on overflow the tip is shown and the general
                    // stays on this screen.
                    if (TrainTime >= 32768) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2298, "re_\u63d0\u793a\u4fee\u70bc\u65f6\u95f4\u8d85\u8fc7\u4e0a\u9650", (String[][]) null));
                        return;
                    }
                    // State 15 is set before initGeneralTrainSure so that the confirm page works
                    // with the hours just parsed.
                    GeneralStatus = 15;
                    initGeneralTrainSure();
                }
            } else if (index == 1) {
                GeneralStatus = 2;
                CommandList.destroy("train", true);
            } else if (index == 2) {
                // Index 2 is the time field placed between the adjustment buttons; choosing it
                // opens the text input, prefilled with the current hours.
                BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0,
                        "trainTime", SentenceExtraction.getSentenceByTitle(1292, "di_\u4fee\u70bc\u65f6\u95f4", (String[][]) null), trainTimeStr,
                        0, 1, 8, 1, false);
            }
        } else if (val.endsWith("1")) {
            GeneralTrain_MainIdx = 1;
            BaseInput.clearState();
        }
    }
}
