package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class FiefManager {

    static final int FontH = BasePaint.getFontHeight();
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int FONT_H = BasePaint.getFontHeight();

    static short[] button_studyLevel;
    static short[] button_studyRemove;
    static short[] button_studyreturn;
    static int BOX_W = 0;
    static int BOX1_H = 0;
    static int BOX2_H = 0;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;
    static int buildIdx;
    static int HouseType;

    static int fiefIdx;

    static byte mili_mainidx;
    static byte[] SoldierKind_IDs;
    static byte DetailSoldierId;
    static byte SoldierDetail_MainIdx;

    static int averValue;

    public static void drawMilitaryKind() {
        // HouseType must lie in 4..8 so titleIdx indexes the five-entry title table; values
        // outside that range throw ArrayIndexOutOfBoundsException.
        int titleIdx = HouseType - 4;
        UIHandler.drawComSecondUI((new short[]{2781, 2778, 2780, 2779, 2779})[titleIdx]);
        int boxX = UtilAPI.ComSecondUI_X + 5;
        int boxY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        UtilAPI.drawBox(5, boxX, boxY, BOX_W, BOX1_H);
        byte buildLevels = Fief.getBuildLevels(fiefIdx, buildIdx);
        short buildIcon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(Fief.getBuildType(fiefIdx, buildIdx),
                buildLevels), 0);
        int buildIconH = BaseRes.getResHeight(buildIcon, 0);
        int buildIconW = BaseRes.getResWidth(buildIcon, 0);
        BaseRes.drawPng(buildIcon, boxX + 5, (BOX1_H - buildIconH) / 2 + boxY, 0);
        String title = Fief.getBuildName(HouseType) + "(" + SentenceExtraction.getSentenceByTitle(32,
                "res_\u5c06\u9886\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7", "" + (int) buildLevels}}) + ")";
        int titleX = buildIconW + boxX + 10;
        UtilAPI.drawStokeText(title, titleX, boxY + (BOX1_H - UIHandler.FontH * 2) / 2, 16383799, 0, 0);
        String[][] noArgs = null;
        UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(766, "di_\u9020\u5175\u5de5\u5382", noArgs), titleX,
                (BOX1_H - UIHandler.FontH * 2) / 2 + boxY + FONT_H, 6280918, 0, 0);
        int listTop = boxY + (BOX1_H + 5);
        BaseRes.drawPng(2477, boxX, listTop - 3, 0);
        UtilAPI.drawButton(boxX, listTop + BaseRes.getResHeight(2477, 0) - 2, 10, BOX_W, "", false);
        UtilAPI.drawButton(button_studyLevel[0], button_studyLevel[1], 8, button_studyLevel[2], 2573, mili_mainidx == 0);
        UtilAPI.drawButton(button_studyRemove[0], button_studyRemove[1], 8, button_studyRemove[2], 2552,
                mili_mainidx == 1);
        UtilAPI.drawButton(button_studyreturn[0], button_studyreturn[1], 8, button_studyreturn[2], 2547,
                mili_mainidx == 3);
        short listX = ItemList.getPosInfo("militay")[0];
        short listY = ItemList.getPosInfo("militay")[1];
        short listW = ItemList.getPosInfo("militay")[2];
        short listH = ItemList.getPosInfo("militay")[3];
        ItemList.drawScroll("militay", listX + listW, listY, listH);
        // Row height is the list's total content height (slot 5) divided by the item count, minus
        // 3 as a gap between rows; for example, 300 over 4 items gives 72. An empty list divides
        // by zero here.
        int itemH = ItemList.getPosInfo("militay")[5] / ItemList.getItemNum("militay") - 3;
        // Slot 4 of the list position info is the scroll offset, subtracted from every row's y so
        // rows move up as the list scrolls.
        short scrollOffset = ItemList.getPosInfo("militay")[4];
        // The caller's clip is saved here and restored after the loop, so rows cut off at the list
        // edge do not clip later drawing.
        int[] clip = BasePaint.getClip();
        BasePaint.setClip(listX, listY - 3, listW, listH);
        for (int idx = 0; idx < ItemList.getItemNum("militay"); idx++) {
            int itemPos = ItemList.getItemPos("militay", idx);
            // only rows inside the visible part of the list are drawn
            if (itemPos + itemH - scrollOffset > 0 && itemPos - scrollOffset <= listH) {
                // A row shows as selected only when focus is on the list (mili_mainidx 2), not on
                // one of the buttons.
                boolean selected = ItemList.getSelectIdx("militay") == idx && mili_mainidx == 2;
                int rowY = itemPos + listY - scrollOffset;
                UtilAPI.drawBox(5, listX, rowY, listW, itemH);
                if (selected) {
                    UtilAPI.drawBox(3, listX - 2, rowY - 3, listW + 4, itemH + 6);
                }
                // SoldierKind_IDs must have at least as many entries as the list has items,
                // because it is indexed by the row number.
                short soldierIcon = UtilAPI.getAsynchronousIcon(Soldier.getIcon(SoldierKind_IDs[idx]), 0);
                int soldierIconH = BaseRes.getResHeight(soldierIcon, 0);
                int soldierIconW = BaseRes.getResWidth(soldierIcon, 0);
                int soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, SoldierKind_IDs[idx]);
                int attPoint = Soldier.getAttPoint(SoldierKind_IDs[idx]);
                int defPoint = Soldier.getDefPoint(SoldierKind_IDs[idx]);
                int health = Soldier.getHealth(SoldierKind_IDs[idx]);
                int attSpeed = Soldier.getAttSpeed(SoldierKind_IDs[idx]);
                int speed = Soldier.getSpeed(SoldierKind_IDs[idx]);
                int trainPopulation = Soldier.getTrainPopulation(SoldierKind_IDs[idx]);
                int trainBuildingLevel = Soldier.getTrainBuildingLevel(SoldierKind_IDs[idx]);
                String name = Soldier.getName(SoldierKind_IDs[idx]);
                BaseRes.drawPng(soldierIcon, listX + 5, (itemH - soldierIconH) / 2 + rowY, 0);
                int textX = listX + 10 + soldierIconW;
                // A soldier kind whose required building level is above the current level is shown
                // greyed, with the requirement in red instead of the count.
                if (trainBuildingLevel > Fief.getBuildLevels(fiefIdx, buildIdx)) {
                    UtilAPI.drawString(name, textX, rowY, 0, UIHandler.SysFontColor[2]);
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(767, "re_\u9700\u8981\u5175\u8425",
                            new String[][]{{"\u7b49\u7ea7", "" + trainBuildingLevel}}),
                            textX + BasePaint.getStringWidth(name), rowY, 0, 16711680);
                } else {
                    UtilAPI.drawString(name + "(" + SentenceExtraction.getSentenceByTitle(349, "di_\u6570\u91cf", noArgs)
                            + soldierNum + ")", textX, rowY, 0, 13421772);
                }
                int statY = rowY + 16;
                int statIconW = BaseRes.getResWidth(2007, 0);
                int statIconH = BaseRes.getResHeight(2007, 0);
                // Each stat column is one icon width plus the width of "1000", so values up to
                // four digits stay inside their column.
                int valueW = BasePaint.getStringWidth("1000");
                int iconOffsetY = (FONT_H - statIconH) / 2;
                int iconY = statY + iconOffsetY;
                BaseRes.drawPng(2009, textX, iconY, 0);
                int col1X = textX + statIconW;
                UtilAPI.drawString("" + attPoint, col1X, statY, 0, 3328089);
                int col2IconX = col1X + valueW;
                BaseRes.drawPng(2016, col2IconX, iconY, 0);
                // The column x positions repeat the same sums: column n starts n icon widths plus
                // n-1 value widths after textX.
                int col2X = statIconW * 2 + textX + valueW;
                UtilAPI.drawString("" + defPoint, col2X, statY, 0, 3328089);
                int col3IconX = (statIconW + valueW) * 2 + textX;
                BaseRes.drawPng(2007, col3IconX, iconY, 0);
                int col3X = statIconW * 3 + textX + valueW * 2;
                UtilAPI.drawString("" + health, col3X, statY, 0, 3328089);
                int secondRowY = statY + 16;
                int secondIconY = iconOffsetY + secondRowY;
                BaseRes.drawPng(2011, textX, secondIconY, 0);
                UtilAPI.drawString("" + attSpeed, col1X, secondRowY, 0, 3328089);
                BaseRes.drawPng(2015, col2IconX, secondIconY, 0);
                UtilAPI.drawString("" + speed, col2X, secondRowY, 0, 3328089);
                BaseRes.drawPng(2008, col3IconX, secondIconY, 0);
                UtilAPI.drawString("" + trainPopulation, col3X, secondRowY, 0, 3328089);
            }
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
    }

    /**
     * Builds the detail screen for one soldier kind. A mainIdx of 0 offers recruit and hurry, and
     * any other value offers dismiss; return is always present.
     */
    static void initBuildSoldierDetail(byte soldierId, int mainIdx) {
        DetailSoldierId = soldierId;
        int iconH = BaseRes.getResHeight(UtilAPI.getAsynchronousIcon(Soldier.getIcon(soldierId), 0), 0);
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        BOX2_H = BOX1_H - iconH - 15;
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        int cmdX = UtilAPI.ComSecondUI_X + 5;
        int cmdY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
        // The old group is destroyed before the commands are made again, so a second call does not
        // leave stale buttons behind.
        CommandList.destroy("kingIntro", true);
        Command.newCmd("kingIntro_recruit", 8, 2589, 2589, "", BW);
        Command.newCmd("kingIntro_hurry", 8, 2584, 2584, "", BW);
        Command.newCmd("kingIntro_return", 8, 2547, 2547, "", BW);
        Command.newCmd("kingIntro_dismiss", 8, 2586, 2586, "", BW);
        // Buttons are added only when newCmdGroup returns 0; any other result leaves the group
        // empty.
        if (CommandList.newCmdGroup("kingIntro") == 0) {
            if (mainIdx == 0) {
                CommandList.addGroupCmd("kingIntro", "kingIntro_recruit", cmdX, cmdY);
                CommandList.addGroupCmd("kingIntro", "kingIntro_hurry", (SCREEN_W - BW) / 2, cmdY);
            } else {
                CommandList.addGroupCmd("kingIntro", "kingIntro_dismiss", cmdX, cmdY);
            }
            CommandList.addGroupCmd("kingIntro", "kingIntro_return", cmdX + BOX_W - BW, cmdY);
        }
        InfoPanel.destroy("soldierdetail1");
        InfoPanel.newInfoPanel("soldierdetail1",
                new short[]{(short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + iconH), (short) BOX_W, (short) BOX2_H});
        // Panel content height is 13 font lines plus the wrapped description. The 13 lines cover
        // the header image, 6 stat rows, 2 titles, and 3 cost rows, which drawBuildSoldierDetail
        // draws in that order.
        int contentH = FONT_H * 13 + UtilAPI.getStringInRectHeight(Soldier.getInfo(DetailSoldierId), BOX_W - 20);
        InfoPanel.setSize("soldierdetail1", BOX_W, contentH);
        // Focus starts on the command buttons (1), not on the info panel (0).
        SoldierDetail_MainIdx = 1;
    }

    /**
     * Returns -1 while nothing is chosen. It returns 0 for return, or when a recruit or hurry is
     * refused with a tip shown. It returns 1 for recruit, 2 for hurry, and 3 for dismiss.
     */
    static int runBuildSoldierDetail() {
        // focus moves from the info panel to the command buttons
        if (InfoPanel.run("soldierdetail1", SoldierDetail_MainIdx == 0 ? 3 : 2) == 2
                || InfoPanel.getPosInfo("soldierdetail1")[3] >= InfoPanel.getPosInfo("soldierdetail1")[7]
                && SoldierDetail_MainIdx == 0) {
            SoldierDetail_MainIdx = 1;
            BaseInput.clearState();
        }
        // focus moves from the command buttons to the info panel
        if (CommandList.getSelectIdx("kingIntro") == 0
                && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) && SoldierDetail_MainIdx == 1) {
            SoldierDetail_MainIdx = 0;
            BaseInput.clearState();
        }
        // These two keys jump straight to the first or the last button and always give focus to
        // the buttons.
        if (BaseInput.isSingleKeyPressed(131072)) {
            SoldierDetail_MainIdx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("kingIntro", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            SoldierDetail_MainIdx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("kingIntro", CommandList.getCmdNum("kingIntro") - 1);
            BaseInput.clearState();
        }
        String result = CommandList.run("kingIntro", SoldierDetail_MainIdx == 1 ? 3 : 2);
        // A result ending in "2" means a command was triggered; the rest of the string is the
        // command name.
        if (result.endsWith("2")) {
            String cmdName = result.substring(0, result.length() - 1);
            // The group is destroyed before the command is handled, so this screen needs
            // initBuildSoldierDetail again before it can run.
            CommandList.destroy("kingIntro", true);
            if (cmdName.equals("kingIntro_recruit")) {
                // Recruit and hurry share the same two checks: the building level first, then
                // whether at least one soldier can be trained.
                if (Soldier.getTrainBuildingLevel(DetailSoldierId) > Fief.getBuildLevels(fiefIdx, buildIdx)) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(768,
                            "di_\u63d0\u793a\u5175\u8425\u7b49\u7ea7", (String[][]) null));
                    return 0;
                }
                if (Soldier.getCanTrainSoldierAmount(DetailSoldierId, 0) > 0) {
                    return 1;
                }
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(769, "di_\u63d0\u793a\u4eba\u8d44\u4e0d\u8db3",
                        (String[][]) null));
                return 0;
            }
            if (cmdName.equals("kingIntro_hurry")) {
                if (Soldier.getTrainBuildingLevel(DetailSoldierId) > Fief.getBuildLevels(fiefIdx, buildIdx)) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(768,
                            "di_\u63d0\u793a\u5175\u8425\u7b49\u7ea7", (String[][]) null));
                    return 0;
                }
                if (Soldier.getCanTrainSoldierAmount(DetailSoldierId, 0) > 0) {
                    return 2;
                }
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(769, "di_\u63d0\u793a\u4eba\u8d44\u4e0d\u8db3",
                        (String[][]) null));
                return 0;
            }
            if (cmdName.equals("kingIntro_return")) {
                return 0;
            }
            if (cmdName.equals("kingIntro_dismiss")) {
                return 3;
            }
        }
        return -1;
    }

    static void drawBuildSoldierDetail() {
        UIHandler.drawComSecondUI((short) 2770);
        int x = UtilAPI.ComSecondUI_X + 10;
        int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;
        short soldierIcon = UtilAPI.getAsynchronousIcon(Soldier.getIcon(DetailSoldierId), 0);
        int iconH = BaseRes.getResHeight(soldierIcon, 0);
        int iconW = BaseRes.getResWidth(soldierIcon, 0);
        int soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, DetailSoldierId);
        String name = Soldier.getName(DetailSoldierId);
        short[] statIcons = {2009, 2016, 2007, 2011, 2015, 2008};
        UtilAPI.drawBox(5, x - 5, y - 5, BOX_W, BOX1_H);
        BaseRes.drawPng(soldierIcon, x, y, 0);
        int nameX = iconW + x + 5;
        UtilAPI.drawString(name, nameX, y, 0, 16383799);
        String[][] noArgs = null;
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(349, "di_\u6570\u91cf", noArgs) + soldierNum,
                nameX, y + iconH - FONT_H, 0, 16383799);
        int panelY = y + (iconH + 5);
        UtilAPI.drawButton(x, panelY - 3, 10, BOX_W - 10, "", false);
        // The scroll bar sits 15 pixels in from the right edge of the box, inside the panel area.
        InfoPanel.drawScroll("soldierdetail1", BOX_W + x - 15, panelY + 2, BOX2_H - 4);
        int[] clip = BasePaint.getClip();
        // Clipping the panel area keeps scrolled content from drawing over the header. The
        // 10-pixel trim leaves room at the bottom edge.
        BasePaint.setClip(x, panelY, BOX_W, BOX2_H - 10);
        // panelClip is read after setClip, so the wrapped description gets the panel bounds and
        // not the caller's clip.
        int[] panelClip = BasePaint.getClip();
        // Slot 5 is the panel's scroll offset; all content below moves up by it.
        int contentY = panelY - InfoPanel.getPosInfo("soldierdetail1")[5];
        BaseRes.drawPng(2495, x, contentY, 0);
        int statsY = contentY + BaseRes.getResHeight(2495, 0);
        String[] statNames = {SentenceExtraction.getSentenceByTitle(770, "di_\u653b\u51fb\u529b", noArgs),
                SentenceExtraction.getSentenceByTitle(771, "di_\u9632\u5fa1\u529b", noArgs),
                SentenceExtraction.getSentenceByTitle(772, "di_\u751f\u547d\u529b", noArgs),
                SentenceExtraction.getSentenceByTitle(773, "di_\u653b\u51fb\u901f\u5ea6", noArgs),
                SentenceExtraction.getSentenceByTitle(774, "di_\u79fb\u52a8\u901f\u5ea6", noArgs),
                SentenceExtraction.getSentenceByTitle(775, "di_\u5360\u7528\u4eba\u53e3", noArgs)};
        String[] statValues = {"" + Soldier.getAttPoint(DetailSoldierId), "" + Soldier.getDefPoint(DetailSoldierId),
                "" + Soldier.getHealth(DetailSoldierId), "" + Soldier.getAttSpeed(DetailSoldierId),
                "" + Soldier.getSpeed(DetailSoldierId), "" + Soldier.getTrainPopulation(DetailSoldierId)};
        for (int row = 0; row < 6; row++) {
            int statIconW = BaseRes.getResWidth(statIcons[row], 0);
            int statIconH = BaseRes.getResHeight(statIcons[row], 0);
            BaseRes.drawPng(statIcons[row], x, statsY + row * FONT_H + (FONT_H - statIconH) / 2, 0);
            int labelX = statIconW + x;
            UtilAPI.drawString(statNames[row], labelX, FONT_H * row + statsY, 0, 6280918);
            UtilAPI.drawString(statValues[row], labelX + BasePaint.getStringWidth(statNames[row]), FONT_H * row + statsY,
                    0, 8321219);
        }
        int introTitleY = statsY + FONT_H * 6;
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(776, "di_\u5175\u79cd\u8bf4\u660e", noArgs), x,
                introTitleY, 0, 3328089);
        int introY = introTitleY + FONT_H;
        // drawStringRect uses the current paint color, so the color is set first.
        BasePaint.setColor(13421772);
        // drawStringRect gives the y below the drawn text
        int costTitleY = BasePaint.drawStringRect(Soldier.getInfo(DetailSoldierId), x, introY, panelClip[0],
                panelClip[1], panelClip[2] - 20, panelClip[3]);
        // The cost section starts wherever the wrapped description ends, so its position changes
        // with the length of the text.
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(777, "di_\u5175\u79cd\u6210\u672c", noArgs), x,
                costTitleY, 0, 3328089);
        int costY = costTitleY + FONT_H;
        String[] costNames = {SentenceExtraction.getSentenceByTitle(739, "di_\u9700\u8981\u7cae\u98df", noArgs) + ":",
                SentenceExtraction.getSentenceByTitle(740, "di_\u9700\u8981\u94dc\u94b1", noArgs) + ":",
                SentenceExtraction.getSentenceByTitle(778, "di_\u9700\u8981\u65f6\u95f4", noArgs) + ":"};
        String[] costValues = {"" + Soldier.getTrainFood(DetailSoldierId), "" + Soldier.getTrainCoin(DetailSoldierId),
                UtilAPI.secondToClockType(Soldier.getTrainTime(DetailSoldierId))};
        for (int row = 0; row < 3; row++) {
            UtilAPI.drawString(costNames[row], x, FONT_H * row + costY, 0, 6280918);
            UtilAPI.drawString(costValues[row], BasePaint.getStringWidth(costNames[row]) + x, FONT_H * row + costY, 0,
                    8321219);
        }
        // The caller's clip is restored before the commands are drawn, so the buttons are not cut
        // off by the panel clip.
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        CommandList.draw("kingIntro", SoldierDetail_MainIdx == 1, false);
    }

    static void SetAvervalue(int averValue) {
        FiefManager.averValue = averValue;
    }

}
