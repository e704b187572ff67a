package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.LablePanel;

/**
 * destroy() run() draw()
 * 战报管理
 */
public class MessageManage {

    static boolean isVS;//攻防；是否可以点击“攻”查看战斗详情
    static int isVSShare;//攻防
    static byte statusBattle;//0：无；1：回合进行；2：最终结果
    static long[][] ids;//seqid    ids[0]  战报信息
    static byte[] fightRecord_type;//战报类型type
    public static String CombatProcessCont;
    static String[] courseOfCombat;//攻占记录
    static int courseOfCombat_perPage;//攻占记录每页显示条数
    static int courseOfCombat_Length;//攻占记录条目长度
    static int courseOfCombat_curPage;//攻占记录当前页码
    static int courseOfCombat_pageMax;//攻占记录最大页码
    static String[] fightResults;//战役 + 攻防　最终结果
    static int choosedMesIdx;//列表中选中某个战报，在全局战报列表中的位置。ids[0][choosedMesIdx]-表示战报seqId。
    static long chooseMesId;// 战报信息，选中的战报seqId
    public static byte checkType;//查看战斗时使用 0代表军团 1战役
    public static byte battlePro_mainidx;
    public static short[] SecondContPos;//二级界面背景框信息
    public static short battleInfo_boxh;//战报详情上框的高
    public static byte battleinfo_labelidx;//战报 Label 焦点
    public static byte battleinfo_mainidx;//战报详情界面 0Label处　１command处

    static final int BH = UtilAPI.getButtonHeight(8);
    static int BOX_W;
    static int BOX1_H;
    static int BW;
    static int BW2;
    static final short[][] BattleInfoMainTabs;

    public static void initBattleProcess(int aCheckType) {
        checkType = (byte) aCheckType;
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH * 2 - 0;
        final String[] keys = new String[]{"process_war", "process_up", "process_page", "process_down", "process_return"};

        CommandList.destroy("process", true);
        Command.newCmd(keys[0], 8, 3136, 3136, "", BW2);//进攻
        Command.newCmd(keys[1], 8, 2612, 2612, "", BW);//上移
        Command.newCmd(keys[2], 8, -1, -1, "0/0", BW);//页码
        Command.newCmd(keys[3], 8, 2617, 2617, "", BW);//下移
        Command.newCmd(keys[4], 8, 2547, 2547, "", BW);//返回
        // Positions are added only when the group is newly created, which here is a return value
        // of 0.
        if (0 == CommandList.newCmdGroup("process")) {
            // Spare width split into three gaps between the four bottom buttons.
            final int space = (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3;
            final int dy = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 5 - BH;
            // The attack button sits one row above the paging row.
            CommandList.addGroupCmd("process", keys[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2);
            CommandList.addGroupCmd("process", keys[1], UtilAPI.ComSecondUI_X + 5, dy);
            CommandList.addGroupCmd("process", keys[2], UtilAPI.ComSecondUI_X + 5 + BW + space, dy);
            CommandList.addGroupCmd("process", keys[3], UtilAPI.ComSecondUI_X + 5 + (space + BW) * 2, dy);
            CommandList.addGroupCmd("process", keys[4], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, dy);
        }

        // Focus starts on the commands, and page 1 is what gets drawn.
        battlePro_mainidx = 1;/**选中处于进攻*/
        setBattleProcessPanel(battlePro_mainidx);

        // Clears any earlier page entry so it is not read as a new page request.
        BaseInput.clearText("compage");
        BaseInput.clearText();
    }

    public static void setBattleProcessPanel(int cpage) {
        InfoPanel.destroy("battle");
        InfoPanel.newInfoPanel("battle", new short[]{(short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10), (short) (BOX_W), (short) (BOX1_H - 10)});
        // Starts as the loading sentence so the panel always has text even when no records are
        // held yet.
        CombatProcessCont = SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null);
        Command.resetDec("process_page", courseOfCombat_curPage + "/" + courseOfCombat_pageMax);
        // With no records held, only the page label and the loading text are set, and the panel
        // size is left as it was.
        if (courseOfCombat == null)
            return;
        int cc = courseOfCombat_perPage;//每页显示条目
        int curLen;
        int len = courseOfCombat_Length;
        // curLen is the exclusive end index of the page, capped at the record count. For example,
        // 10 per page with 25 records: page 3 gives 3*10 > 25, so curLen is 25 and records 20 to
        // 24 are shown.
        if (cpage * cc <= len)
            curLen = cc * cpage;
        else
            curLen = len;/** len < curLen */
        // First record index of the page. A page past the end returns early and leaves the loading
        // sentence in place; a page below 1 gives a negative start, which skips the copy loop.
        int showTitleid = (cpage - 1) * courseOfCombat_perPage;
        if (showTitleid > courseOfCombat_Length)
            return;
        if (showTitleid >= 0) {
            String content = "";
            for (int i = showTitleid; i < curLen; i++) {
                if (courseOfCombat[i] != null)
                    content += (courseOfCombat[i]) + "\n";
            }
            // An empty result keeps the loading sentence, which the page buttons test for to
            // decide whether to request the page.
            if (!content.equals(""))
                CombatProcessCont = content;
        }
        // The scroll size follows the wrapped height of the current text, so it must be recomputed
        // after the text changes.
        int h = UtilAPI.getStringInRectHeight(CombatProcessCont, BOX_W - 20);
        InfoPanel.setSize("battle", BOX_W - 10, h);
    }

    public static int runBattleProcess() {
        int behave;
        behave = InfoPanel.run("battle", battlePro_mainidx == 0 ? 3 : 2);
        if (behave == 2) {
            BaseInput.clearState();
        }
        // Leaves the text panel for the commands when the panel reports 2, or when it is focused
        // and its fourth position value has reached its eighth, which for a scroll panel is likely
        // the end of the scroll range.
        if (behave == 2 || InfoPanel.getPosInfo("battle")[3] >= InfoPanel.getPosInfo("battle")[7] && battlePro_mainidx == 0) {
            battlePro_mainidx = 1;
        }

        if (BaseInput.isSingleKeyPressed(131072)) {
            battlePro_mainidx = 1;/**选中处于command上*/
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("process", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            battlePro_mainidx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("process", CommandList.getCmdNum("process") - 1);
            BaseInput.clearState();
        }
        // Going up from the first command moves focus back onto the text panel.
        if (battlePro_mainidx == 1 && CommandList.getSelectIdx("process") == 0) {
            if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
                battlePro_mainidx = 0;
                BaseInput.clearState();
            }
        }
        String tmpStr = CommandList.run("process", battlePro_mainidx == 1 ? 3 : 2);
        // The command list returns a string whose ending marks the action taken; "2" is taken here
        // as confirming the selected command.
        if (tmpStr.endsWith("2")) {
            byte idx = CommandList.getSelectIdx("process");
            if (idx == 0) {//进攻
                ArmyActionManage.enterFight(chooseMesId, 4);
            } else if (idx == 1) {//上移page
                if (courseOfCombat_curPage > 1) {
                    setBattleProcessPanel(--courseOfCombat_curPage);
                    // If the panel still shows the loading sentence, this page was never stored
                    // locally, so it is requested from the server by checkType.
                    if (CombatProcessCont.startsWith(SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null))) {
                        if (checkType == 0)//军团
                            reqCheckCourseOfCombat(chooseMesId, courseOfCombat_curPage);
                        else if (checkType == 1)//战役
                            BattleField.reqCheckCourseOfCombat(chooseMesId, courseOfCombat_curPage);
                    }
                }
            } else if (idx == 2) {//page
                // 调用InputText组件输入页码
                BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null), "" + courseOfCombat_curPage, 0, 1, 5, 1, false);
            } else if (idx == 3) {//下移page
                if (courseOfCombat_curPage < courseOfCombat_pageMax) {
                    setBattleProcessPanel(++courseOfCombat_curPage);
                    // Same check as for the previous page: the loading sentence at the start means
                    // this page's records are not yet held, so a request is sent.
                    if (CombatProcessCont.startsWith(SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null))) {
                        if (checkType == 0)//军团
                            reqCheckCourseOfCombat(chooseMesId, courseOfCombat_curPage);
                        else if (checkType == 1)//战役
                            BattleField.reqCheckCourseOfCombat(chooseMesId, courseOfCombat_curPage);
                    }
                }
            } else if (idx == 4) {//返回
                CommandList.destroy("process", true);
                InfoPanel.destroy("battle");
                return 0;
            }
        } else if (tmpStr.endsWith("1")) {
            battlePro_mainidx = 1;
        }

        String compage = BaseInput.getText("compage");
        if (!compage.equals("") && BaseUtil.isDigital(compage)) {//输入页码
            // Typed text equal to the current page is ignored, so the page is requested once and
            // not on every frame while the text stays.
            if (courseOfCombat_curPage != 0 && !compage.equals(courseOfCombat_curPage + "")) {
                if (CombatProcessCont != null) {
                    int t = BaseUtil.intValue(compage);
                    // Pages outside 1..pageMax are ignored and the text is kept, so the user can
                    // correct it.
                    if (t >= 1 && t <= courseOfCombat_pageMax) {
                        courseOfCombat_curPage = t;
                        if (checkType == 0)//军团
                            reqCheckCourseOfCombat(chooseMesId, t);
                        else if (checkType == 1)//战役
                            BattleField.reqCheckCourseOfCombat(chooseMesId, t);
                        // Cleared only after a page is accepted, so that the next frame does not
                        // repeat the request.
                        setBattleProcessPanel(courseOfCombat_curPage);
                        BaseInput.clearText("compage");
                        BaseInput.clearText();
                    }
                }
            }
        }
        // No text at all means nothing has been received, so the hourglass stays until data
        // arrives.
        if (CombatProcessCont == null) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    public static void drawBattleProcess() {
        UIHandler.drawComSecondUI((short) 2857);/** comUI 二级界面1 */
        int dx = UtilAPI.ComSecondUI_X + 5;
        int dy = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        UtilAPI.drawBox(5, dx, dy, BOX_W, BOX1_H);
        InfoPanel.drawScroll("battle", dx + BOX_W - 5, dy + 3, BOX1_H - 6);
        String message;
        // Null means loading and empty means no result; both show a fixed message in place of the
        // records.
        if (CombatProcessCont == null) {
            message = SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null);
            UtilAPI.drawStokeText(message, dx + 5, dy + 5, 8321219, 0, 0);
        } else if (CombatProcessCont.equals("")) {
            message = SentenceExtraction.getSentenceByTitle(1663, "di_无战役结果", null);
            UtilAPI.drawStokeText(message, dx + 5, dy + 5, 8321219, 0, 0);
        } else {//绘制已经获取的战场信息
            short yy = InfoPanel.getPosInfo("battle")[5];
            BasePaint.setColor(8321219);
            // The text is moved up by the panel's scroll offset and clipped to the box.
            BasePaint.drawStringRect(CombatProcessCont, dx + 5, dy - yy + 5, dx + 5, dy + 5, BOX_W - 20, BOX1_H - 10);
        }
        CommandList.draw("process", battlePro_mainidx == 1, true);
    }

    static void initBattleInfo() {

        /**
         * 设置战报详情背景
         */
        int w1 = BaseRes.getResHeight(1876, 0);
        SecondContPos = new short[]{
                (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + w1 + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - w1 - 10)};
        // The room for details is the content height minus two button rows and a margin.
        battleInfo_boxh = (short) (SecondContPos[3] - BH * 2 - 10);

        final String[] keys = new String[]{"battle_result", "battle_process", "battle_del", "battle_return"};

        LablePanel.destory("battle");
        LablePanel.newLablePanel("battle", new short[]{(short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_CONTENT_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H});
        /**静态已经输入*/
        for (int i = 0; i < 3; i++) {
            LablePanel.addTab("battle", BattleInfoMainTabs[i], null);
        }
        // Set to -1 so the first run sees a label change and runs the init for the chosen tab.
        battleinfo_labelidx = -1;

        CommandList.destroy("battle", true);
        Command.newCmd(keys[0], 8, 2921, 2921, null, BW2 + 30);/** 战斗结果 */
        Command.newCmd(keys[1], 8, 2857, 2857, null, BW2 + 30);/** 战报回放 */
        Command.newCmd(keys[2], 8, 2643, 2643, "删除", BW);/** 删除 */
        Command.newCmd(keys[3], 8, 2547, 2547, "返回", BW);/** 返回 */
        if (0 == CommandList.newCmdGroup("battle")) {
            final int dy = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2;
            final int space = (UtilAPI.ComSecondUI_W - 10 - (BW2 + 30 + BW * 2)) / 2;//间距
            /** ---dy---btn整行,----dy + BH---btn第二行 */
            CommandList.addGroupCmd("battle", keys[0], UtilAPI.ComSecondUI_X + 5, dy);/** 战斗结果 */
            CommandList.addGroupCmd("battle", keys[1], UtilAPI.ComSecondUI_X + 5, dy + BH + 5);/** 战报回放 */
            // For arena messages the delete button is placed off screen, and pressing it does
            // nothing.
            if (GetIsReqArenaMsg())
                CommandList.addGroupCmd("battle", keys[2], -BW, BH);
            else
                CommandList.addGroupCmd("battle", keys[2], UtilAPI.ComSecondUI_X + 5 + BW2 + 30 + space, dy + BH + 5);/** 删除 */
            CommandList.addGroupCmd("battle", keys[3], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, dy + BH + 5);
        }

        // Focus starts on the second command, battle replay.
        CommandList.setSelectIdx("battle", 1);
        battleinfo_mainidx = 1;
    }

    public static void setBattleInfoLabel(int aBattleInfo_labelidx) {
        if (aBattleInfo_labelidx >= 0 && aBattleInfo_labelidx < 3) {
            // Set to -1 so runBattleInfo sees a label change and runs the new tab's init.
            battleinfo_labelidx = -1;// to initLabel
            LablePanel.setSelectIdx("battle", aBattleInfo_labelidx);
        }
    }

    static int runBattleInfo() {

        int OK_RETURN = 0;
        int btnIdx = UtilAPI.runButtonSelect();
        if (btnIdx == 0) {// focus on label

            // The label before this frame, used to tell a tab switch, which inits the tab, from
            // staying on the same tab, which runs it.
            byte t_labelIdx = battleinfo_labelidx;
            LablePanel.run("battle", 3);
            battleinfo_labelidx = (byte) LablePanel.getSelectIdx("battle");

            if ((battleinfo_mainidx == 1) && CommandList.getSelectIdx("battle") == 0) {//上
                if (BaseInput.isSingleKeyPressed(1)) {
                    battleinfo_mainidx = 0;
                    BaseInput.clearState();
                }
            }

            // This key jumps focus to the last command, return, and ends the frame.
            if (BaseInput.isSingleKeyPressed(262144)) {
                battleinfo_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("battle", CommandList.getCmdNum("battle") - 1);
                BaseInput.clearState();
                return -1;
            }

            String tmpStr = CommandList.run("battle", battleinfo_mainidx == 1 ? 3 : 2);
            if (tmpStr.endsWith("2")) {
                OK_RETURN = 1;
                BaseInput.clearState();
            } else {
                if (tmpStr.endsWith("1")) {
                    battleinfo_mainidx = 1;
                    BaseInput.clearState();
                    return -1;
                }
            }

            // A tab's run may return a new focus area; a negative value keeps the current one.
            if (t_labelIdx == battleinfo_labelidx) {
                int newLabel = -1;
                if (battleinfo_labelidx == 0) {
                    newLabel = runBattleTabDetail();
                } else if (battleinfo_labelidx == 1) {
                    // The award tab has no focusable content, so focus stays on the commands.
                    battleinfo_mainidx = 1;
                } else if (battleinfo_labelidx == 2) {
                    newLabel = runBattleTabGeneral();
                }
                if (newLabel >= 0) {
                    battleinfo_mainidx = (byte) newLabel;
                }
            } else {// initLabelInfo;
                if (battleinfo_labelidx == 0) {
                    initBattleTabDetail();
                } else if (battleinfo_labelidx == 2) {
                    initBattleTabGeneral();
                }
            }
        }

        if (btnIdx == 2 || OK_RETURN == 1) {//enter
            if (battleinfo_mainidx == 1) {
                byte cmdIdx = CommandList.getSelectIdx("battle");
                if (cmdIdx == 0) {//查看战斗
                    // When the attack-defence view cannot be opened, types 5 and 11 show a tip in
                    // place of the details.
                    if (!isVS && fightRecord_type[choosedMesIdx] == 5) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1717, "di_提示攻打结果", null));
                    } else if (!isVS && fightRecord_type[choosedMesIdx] == 11) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1718, "di_提示上轮结果", null));
                    } else {

                        // The final result is requested only if it is not stored yet; the detail
                        // view opens at once anyway.
                        if (fightResults[choosedMesIdx] == null) {
                            reqFightResult(chooseMesId);
                        }
                        initBattleDetail();
                        statusBattle = 2;
                        isVSShare = 0;
                    }
                } else if (cmdIdx == 1) {
                    initBattleProcess(0);
                    statusBattle = 1;

                    /* reset */
                    courseOfCombat = null;
                    reqCheckCourseOfCombat(chooseMesId, 1);
                } else if (cmdIdx == 2) {// delete
                    if (!GetIsReqArenaMsg()) {
                        // Returns right away and leaves the connection tip showing while the
                        // delete request runs.
                        reqCtrlMsg(0, -1, ids[0][choosedMesIdx]);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1686, "di_联网删某邮件", null));
                        return 0;
                    }
                } else if (cmdIdx == 3) {// exit
                    return 0;
                }
            } else if (battleinfo_mainidx == 0) {
                if (battleinfo_labelidx == 0) {
                    choosedBattleTabDetail();
                }
            }
        }
        return -1;
    }

    static void drawBattleInfo() {
        // Decorative header box and strip drawn first so the label panel draws on top of them.
        UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2911, false);/** 　装饰*/
        LablePanel.draw("battle");

        CommandList.draw("battle", battleinfo_mainidx == 1, true);

        byte labelIdx = battleinfo_labelidx;
        if (labelIdx == 0) {// 战报详情
            drawBattleTabDetail();
        } else if (labelIdx == 1) {
            drawBattleTabAward();
        } else if (labelIdx == 2) {
            drawBattleTabGeneral();
        }
    }
}
