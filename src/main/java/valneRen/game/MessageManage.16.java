package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.extAPI.ExtAPI;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class MessageManage {
    static long chooseMesId;
    static int choosedMesIdx;
    static byte statusBattle;
    static int isVSShare;

    static long[][] sendTimes = null;
    static String[][] fightRecord_captiveInfos = null;
    static String[][] fightRecord_beCaptiveInfos = null;
    static String[][] fightRecord_roleInfos = null;
    static String[] fightRecord_result = null;
    static String[] fightRecord_aim = null;
    static String[] fightRecord_awards = null;
    static String[] fight_captiveinfos = null;
    static String[] fight_becaptiveinfos = null;
    static String[] fight_roleinfos = null;
    static byte fightRecord_type[] = null;
    static int fightRecord_killSoldierNums[] = null;
    static int fightRecord_deadSoldierNums[] = null;

    static int fight_killsoldiernums = 0;
    static int fight_deadsoldiernum = 0;

    static String fight_result = null;
    static String fight_aim = null;
    static String fight_awards = null;

    static final int FONT_H = BasePaint.getFontHeight();
    static final int BH = UtilAPI.getButtonHeight(8);
    static int BW;

    public static short battleInfo_boxh;

    public static byte battleinfo_mainidx;

    public static short SecondContPos[];

    public static void initBattleTabDetail() {
        String battleinfoDetail_cmdname[] = {"battledetail_check1", "battledetail_check2", "battledetail_check3", "battledetail_check4"};

        CommandList.destroy("battledetail", true);
        Command.newCmd(battleinfoDetail_cmdname[0], 8, 2545, 2545, "查看", BW);
        Command.newCmd(battleinfoDetail_cmdname[1], 8, 2545, 2545, "查看", BW);
        Command.newCmd(battleinfoDetail_cmdname[2], 8, 2545, 2545, "查看", BW);
        Command.newCmd(battleinfoDetail_cmdname[3], 8, 2545, 2545, "查看", BW);

        int itemH = FONT_H > BH ? FONT_H : BH;
        itemH += 2;
        if (0 == CommandList.newCmdGroup("battledetail")) {
            // The four check buttons line up with rows 3..6 of the seven detail rows: captives,
            // captured, killed and lost. The first three rows (time, aim, result) have no button.
            int ydiv = SecondContPos[1] + 5 + 3 * itemH;
            CommandList.addGroupCmd("battledetail", battleinfoDetail_cmdname[0], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv);
            CommandList.addGroupCmd("battledetail", battleinfoDetail_cmdname[1], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + itemH);
            CommandList.addGroupCmd("battledetail", battleinfoDetail_cmdname[2], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + 2 * itemH);
            CommandList.addGroupCmd("battledetail", battleinfoDetail_cmdname[3], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + 3 * itemH);
        }

        InfoPanel.destroy("battledetail");

        InfoPanel.newInfoPanel("battledetail", new short[]{SecondContPos[0], SecondContPos[1], SecondContPos[2], MessageManage.battleInfo_boxh});

        // The content height is seven rows of itemH plus 10 px of padding. It must match the seven
        // labels drawn in drawBattleTabDetail, or the scroll range will be wrong.
        InfoPanel.setSize("battledetail", SecondContPos[2], itemH * 7 + 10);
        // A value of 1 or 2 is a one-shot request for the share button, cleared here so later
        // inits fall back to the per-record choice below.
        if (isVSShare == 1) {
            Share.initShareBtn(Share.di_竞技排名);
            isVSShare = 0;
        } else if (isVSShare == 2) {
            Share.initShareBtn("");  //为了隐藏已经存在的分享按钮
            isVSShare = 0;
        } else {
            // The share button is offered only for a won record. Every other case calls
            // initShareBtn("") so a button left over from an earlier screen is hidden.
            if (fightRecord_result[choosedMesIdx] != null) {
                if (fightRecord_result[choosedMesIdx].equals("我军胜利!")) {
                    int temp = fightRecord_type[choosedMesIdx];
                    if (temp == 1) {  //掠夺成功
                        Share.initShareBtn(Share.di_掠夺成功);
                    } else if (temp == 5) { //占领资源
                        Share.initShareBtn(Share.di_占领资源);
                    } else { //战报
                        Share.initShareBtn(Share.di_战报);
                    }
                } else {
                    Share.initShareBtn("");  //为了隐藏已经存在的分享按钮
                }
            } else {
                Share.initShareBtn(""); //为了隐藏已经存在的分享按钮
            }
        }
    }

    public static int runBattleTabDetail() {
        // The selected index is read before CommandList.run so a change of selection can be
        // detected after input is handled.
        byte oldKey = CommandList.getSelectIdx("battledetail");
        // Pressing key 2 on the last command while focus is on the main panel (mainidx 0) returns
        // 1 to the caller. Input is cleared so the same press is not handled again.
        if ((oldKey == (CommandList.getCmdNum("battledetail") - 1))
                && BaseInput.isSingleKeyPressed(2)) {
            if (battleinfo_mainidx == 0) {
                BaseInput.clearState();
                return 1;
            }
        }
        // Key state 3 is passed when this panel has focus (mainidx 0), otherwise 2.
        byte keyState = (byte) ((battleinfo_mainidx == 0) ? 3 : 2);
        String ret = CommandList.run("battledetail", keyState);
        // A result ending in "2" opens the chosen sub-view. A result ending in "1" is consumed
        // without action. Both clear the input and return 0.
        if (ret.endsWith("2")) {
            choosedBattleTabDetail();
            BaseInput.clearState();
            return 0;

        } else if (ret.endsWith("1")) {
            BaseInput.clearState();
            return 0;
        }

        InfoPanel.run("battledetail", 2);

        byte newkey = CommandList.getSelectIdx("battledetail");
        if (oldKey != newkey) {
            if (newkey == 0) {
                InfoPanel.getPosInfo("battledetail")[5] = 0;
            } else if (newkey > (2 - 1)) {
                // Scroll so the lower buttons stay visible: offset = content height ([7]) minus
                // visible height ([3]). For example, 200 - 150 = 50. The offset is only set when
                // the content overflows.
                int dscpos = InfoPanel.getPosInfo("battledetail")[7] - InfoPanel.getPosInfo("battledetail")[3];
                if (dscpos > 0) {
                    InfoPanel.getPosInfo("battledetail")[5] = (short) dscpos;
                }
            }
        }

        // keep the check buttons aligned with the scrolled panel content
        String battleinfoDetail_cmdname[] = {"battledetail_check1", "battledetail_check2", "battledetail_check3", "battledetail_check4"};
        int itemH = FONT_H > BH ? FONT_H : BH;
        itemH += 2;
        int ydiv = SecondContPos[1] + 5 + 3 * itemH;
        // Buttons are moved by the same scroll offset that drawBattleTabDetail subtracts from the
        // text rows, so each button stays beside its row. ydiv must match the value used in
        // initBattleTabDetail.
        short dscpos = InfoPanel.getPosInfo("battledetail")[5];
        CommandList.setGroupCmdPos("battledetail", battleinfoDetail_cmdname[0], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv - dscpos);
        CommandList.setGroupCmdPos("battledetail", battleinfoDetail_cmdname[1], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + itemH - dscpos);
        CommandList.setGroupCmdPos("battledetail", battleinfoDetail_cmdname[2], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + 2 * itemH - dscpos);
        CommandList.setGroupCmdPos("battledetail", battleinfoDetail_cmdname[3], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + 3 * itemH - dscpos);

        return -1;
    }

    public static void choosedBattleTabDetail() {
        // Buttons 0 and 2 open the enemy-loss view and buttons 1 and 3 open the own-loss view.
        // Buttons 2 and 3 then switch that view to its second label (1).
        byte idx = CommandList.getSelectIdx("battledetail");
        if (idx == 0) {
            statusBattle = 4;
            initBattleEneLose();
        } else if (idx == 1) {
            statusBattle = 3;
            initBattleLose();
        } else if (idx == 2) {
            statusBattle = 4;
            initBattleEneLose();
            setBattleEneLoseLabel(1);
        } else if (idx == 3) {
            statusBattle = 3;
            initBattleLose();
            setBattleLoseLabel(1);
        }
    }

    public static void drawBattleTabDetail() {
        final int ComSecondUI_X = UtilAPI.ComSecondUI_X;
        final int ComSecodnUI_BOXEDGE = 5;
        UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], SecondContPos[2] + ComSecodnUI_BOXEDGE, MessageManage.battleInfo_boxh);
        InfoPanel.drawScroll("battledetail", ComSecondUI_X + (int) SecondContPos[2] + 3, SecondContPos[1], MessageManage.battleInfo_boxh);

        int dscpos = InfoPanel.getPosInfo("battledetail")[5];
        int oldClip[] = BasePaint.getClip();
        // The clip is inset by the 5 px box edge, so rows scrolled past the top or bottom are cut
        // off. The previous clip is restored once drawing is done.
        BasePaint.setClip(SecondContPos[0], SecondContPos[1] + ComSecodnUI_BOXEDGE, SecondContPos[2] + ComSecodnUI_BOXEDGE, MessageManage.battleInfo_boxh - (2 * ComSecodnUI_BOXEDGE));

        int basex = SecondContPos[0] + ComSecodnUI_BOXEDGE;
        int y = SecondContPos[1] + ComSecodnUI_BOXEDGE;
        int itemH = FONT_H > BH ? FONT_H : BH;
        itemH += 2;
        y -= dscpos;
        // Any field that is missing or empty shows the failed-content text instead of throwing or
        // printing null.
        String valueFailed = SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null);
        String labels[] = {SentenceExtraction.getSentenceByTitle(1438, "di_时间", null) + ":", SentenceExtraction.getSentenceByTitle(27, "di_军队目标", null), SentenceExtraction.getSentenceByTitle(2110, "di_结果", null) + ":", SentenceExtraction.getSentenceByTitle(2085, "di_俘虏将领", null) + ":", SentenceExtraction.getSentenceByTitle(2069, "di_被俘奖励", null) + ":", SentenceExtraction.getSentenceByTitle(1687, "di_联网消灭敌兵", null), SentenceExtraction.getSentenceByTitle(1688, "di_联网损失兵力", null)};
        final String values[];
        if (GetIsReqArenaMsg() == true) {
            // The arena branch reads the single fight_* fields. The kill and loss counts are shown
            // only when fight_aim is non-empty, because the counts are ints and cannot carry a
            // missing state.
            values = new String[]{UtilAPI.getDataString(ArenaManage.GetArenaRecordAttTimeById(chooseMesId)), fight_aim != null && !fight_aim.equals("") ? fight_aim : valueFailed, (fight_result == null || fight_result.equals("")) ? valueFailed : fight_result, fight_captiveinfos == null ? valueFailed : (fight_captiveinfos.length + ""), fight_becaptiveinfos == null ? valueFailed : (fight_becaptiveinfos.length + ""), (fight_aim == null || fight_aim.equals("")) ? valueFailed : (fight_killsoldiernums + ""), (fight_aim == null || fight_aim.equals("")) ? valueFailed : (fight_deadsoldiernum + ""),};
        } else {
            // The record branch indexes every per-record array by choosedMesIdx, which must be
            // within range of each array. The kill and loss counts are guarded by fightRecord_aim,
            // not by their own arrays.
            values = new String[]{(sendTimes == null || sendTimes[0] == null) ? valueFailed : UtilAPI.getDataString(sendTimes[0][MessageManage.choosedMesIdx]), (fightRecord_aim != null && fightRecord_aim[MessageManage.choosedMesIdx] != null) ? fightRecord_aim[MessageManage.choosedMesIdx] : valueFailed, (fightRecord_result != null && fightRecord_result[MessageManage.choosedMesIdx] != null) ? fightRecord_result[MessageManage.choosedMesIdx] : valueFailed, (fightRecord_captiveInfos == null || fightRecord_captiveInfos[MessageManage.choosedMesIdx] == null) ? valueFailed : (fightRecord_captiveInfos[choosedMesIdx].length + ""), (fightRecord_beCaptiveInfos == null || fightRecord_beCaptiveInfos[MessageManage.choosedMesIdx] == null) ? valueFailed : (fightRecord_beCaptiveInfos[choosedMesIdx].length + ""), (fightRecord_aim == null || fightRecord_aim[MessageManage.choosedMesIdx] == null) ? valueFailed : (fightRecord_killSoldierNums[choosedMesIdx] + ""), (fightRecord_aim == null || fightRecord_aim[MessageManage.choosedMesIdx] == null) ? valueFailed : (fightRecord_deadSoldierNums[choosedMesIdx] + ""),};
        }

        // labels and values must have the same length, because labels[j] is indexed by the values
        // loop.
        for (int j = 0; j < values.length; j++) {
            UtilAPI.drawString(labels[j], basex, y, 0, 0xCCCCCC);
            UtilAPI.drawString(values[j], basex + BasePaint.getStringWidth(labels[j]), y, 0, 0x7ef8c3);
            y += itemH;
        }

        CommandList.draw("battledetail", battleinfo_mainidx == 0, false);

        BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);

        Share.drawShareBtn(SecondContPos[0] + SecondContPos[2] - 21, SecondContPos[1] - 28);
    }

    public static void drawBattleTabAward() {
        final int ComSecodnUI_BOXEDGE = 5;
        UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], SecondContPos[2], MessageManage.battleInfo_boxh);

        int basex = SecondContPos[0] + ComSecodnUI_BOXEDGE;
        int y = SecondContPos[1] + ComSecodnUI_BOXEDGE;
        if (GetIsReqArenaMsg() == true) {
            if (fight_awards != null) {
                // null means the awards could not be loaded, while an empty string means the fight
                // had no spoils. These show different messages.
                if (fight_awards.equals("")) {
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1719, "di_提示无战利品", null),
                            basex, y, 0, 0xCCCCCC);
                } else {
                    BasePaint.setColor(0xCCCCCC);
                    BasePaint.drawStringRect(fight_awards,
                            basex, y, basex, y,
                            SecondContPos[2] - (2 * ComSecodnUI_BOXEDGE),
                            MessageManage.battleInfo_boxh - (2 * ComSecodnUI_BOXEDGE));
                }
            } else {
                UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null),
                        basex, y, 0, 0xCCCCCC);
            }
        } else {
            if (fightRecord_awards != null && fightRecord_awards[choosedMesIdx] != null) {
                if (fightRecord_awards[choosedMesIdx].equals("")) {
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1719, "di_提示无战利品", null),
                            basex, y, 0, 0xCCCCCC);
                } else {
                    BasePaint.setColor(0xCCCCCC);
                    BasePaint.drawStringRect(fightRecord_awards[choosedMesIdx],
                            basex, y, basex, y,
                            SecondContPos[2] - (2 * ComSecodnUI_BOXEDGE),
                            MessageManage.battleInfo_boxh - (2 * ComSecodnUI_BOXEDGE));
                }
            } else {
                UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null),
                        basex, y, 0, 0xCCCCCC);
            }
        }
    }

    public static void initBattleTabGeneral() {
        ItemList.destroy("battleGene");
        // One item of height 60 is added per general in the chosen record. A null record gives an
        // empty list, which the draw code shows as "no generals".
        if (ItemList.newItemList("battleGene", new short[]{SecondContPos[0], SecondContPos[1], SecondContPos[2], MessageManage.battleInfo_boxh}) == 0) {
            int rinfo = 0;
            if (fightRecord_roleInfos != null && fightRecord_roleInfos[choosedMesIdx] != null) {
                rinfo = fightRecord_roleInfos[choosedMesIdx].length;
            }
            for (int i = 0; i < rinfo; i++) {
                ItemList.addItem("battleGene", 60);
            }
        }
    }

    public static int runBattleTabGeneral() {
        byte keyState = (byte) ((battleinfo_mainidx == 0) ? 3 : 2);
        int ret = ItemList.runItemList("battleGene", keyState);

        // An empty list hands focus back (returns 1) only while the main panel has focus.
        if (ItemList.getItemNum("battleGene") <= 0) {
            if (battleinfo_mainidx == 0) {
                return 1;
            }
        }

        // A return equal to the item count appears to mean the cursor moved past the last item.
        // Focus then moves to index 1 and the method returns 1.
        if (ret == ItemList.getItemNum("battleGene") && battleinfo_mainidx == 0) {
            battleinfo_mainidx = 1;
            BaseInput.clearState();
            return 1;
        }
        // A return of -100 or below, or of 10000 or above, resets focus to the main panel and
        // returns 0.
        if (ret <= -100) {
            battleinfo_mainidx = 0;
            BaseInput.clearState();
            return 0;
        }
        if (ret >= 10000) {
            battleinfo_mainidx = 0;
            BaseInput.clearState();
            return 0;
        }

        return -1;
    }

    public static void drawBattleTabGeneral() {
        short x = ItemList.getPosInfo("battleGene")[0];
        short y = ItemList.getPosInfo("battleGene")[1];
        short w = ItemList.getPosInfo("battleGene")[2];
        short h = ItemList.getPosInfo("battleGene")[3];

        if (ItemList.getItemNum("battleGene") <= 0) {
            UtilAPI.drawBox(5, x, y, w, h);

            int basex = x + 5;

            int y2 = y + 10;
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1720, "di_提示无将领", null),
                    basex, y2, 0x7ef8c3, 0x000000, 0);

        } else {
            ItemList.drawScroll("battleGene", x + w, y, h);

            // The item height is estimated as scroll range ([5]) / item count - 3. It is used both
            // as the visibility margin and as the row box height. This is safe from division by
            // zero because this branch only runs when the count is above 0.
            int scrollTop = ItemList.getPosInfo("battleGene")[5] / ItemList.getItemNum("battleGene") - 3;
            final short scrollY = ItemList.getPosInfo("battleGene")[4];
            int oldClip[] = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum("battleGene"); i++) {
                int basey = ItemList.getItemPos("battleGene", i);

                // Rows entirely above or below the visible area are skipped instead of drawn under
                // the clip.
                if ((basey + scrollTop - scrollY) <= 0 || (basey - scrollY) > h) //超出删除
                {
                    continue;
                }
                boolean isShow = (ItemList.getSelectIdx("battleGene") == i) && (battleinfo_mainidx == 0);
                int boxY = y + basey;
                UtilAPI.drawBox(5, x, boxY - scrollY, w, scrollTop);
                int textY = y - scrollY + basey;
                int lv1LabelColor = 0xCCCCCC;
                int lv2LabelColor = 0x32c859;
                String tempString = null;
                String lines[] = null;
                // At most three lines of each general's text are drawn, one name line and two
                // detail lines spaced 20 px apart. Extra lines are ignored.
                int n = 3;
                if (GetIsReqArenaMsg() == true) {
                    // In arena mode, fight_roleinfos is indexed by the list position, so it must
                    // have at least as many entries as the list built from the record data.
                    tempString = fight_roleinfos[i];
                    lines = ExtAPI.split(tempString, "\n");
                    n = lines.length;
                    if (n > 3) {
                        n = 3;
                    }

                } else {
                    tempString = fightRecord_roleInfos[choosedMesIdx][i];
                    lines = ExtAPI.split(tempString, "\n");
                    n = lines.length;
                    if (n > 3) {
                        n = 3;
                    }
                }

                String tempName = lines[0];
                UtilAPI.drawString(tempName, x + 5, textY, 0, lv1LabelColor);
                for (int k = 1; k < n; k++) {
                    UtilAPI.drawString(lines[k], x + 5, textY + (k * 20), 0, lv2LabelColor);
                }

                if (isShow == true) {
                    // The highlight frame extends the row box by 2 px at the sides and 3 px above
                    // and below. It is drawn only for the selected row while the main panel has
                    // focus.
                    UtilAPI.drawBox(3, x - 2, boxY - 3 - scrollY, w + 4, scrollTop + 6);
                }
            }
            BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
        }
    }
}
