package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.RollField;

public class MineAchieve {
	
    public static byte[][] ACHIEVEMENT_STATUS;
    public static String[][] ACHIEVEMENT_NAME;
    public static long[][] ACHIEVEMENT_PROGRESS;
    public static long[][] ACHIEVEMENT_MAXPROGRESS;
    public static String[][] ACHIEVEMENT_TITLE;
    public static String[][] ACHIEVEMENT_AWORD;
    public static String[][] ACHIEVEMENT_CONT;
    public static String[][] ACHIEVEMENT_ARMCONT;

    public static byte[][] OTHERACHIEVEMENT_STATUS;
    public static long[][] OTHERACHIEVEMENT_PROGRESS;
    public static String[][] OTHERACHIEVEMENT_NAME;
    public static long[][] OTHERACHIEVEMENT_MAXPROGRESS;
    

    static final int SCREEN_W = BaseUtil.getScreenW();

    static int FontH = BasePaint.getFontHeight();
    static final int BH = UtilAPI.getButtonHeight(8);
    static int BW;
    static int BW2;
    static int AchieveBox_h;
    static int AchieveTabIdx;
    static int AchieveChooseSel;
    static int IsAcvition;
    static int CallStatus;
    static String AchievePanel;
    static String ReceiveInfo;
    static String ReceiveCom;
    static String ReceiveReturn;
    static int AchiDetail_Idx;
    static String AchieveDetatilTitle;
    static int AchieveDetailStatus;
    static int DetailState;
    static boolean isDrawAlph;
    
    static short[] mainAchieveTabPos;

    // 绘制成就列表中的一项：名称与进度
    static void drawAchieveItem(int i, int x, int y, int w, int h, boolean sel){
        int iw = mainAchieveTabPos[2] - 10;
        boolean isComplete = true;
        // The first four colours are picked by AchieveTabIdx, so AchieveTabIdx must stay between 0
        // and 3. Index 4 is the system colour used for every unfinished entry, whatever the tab.
        int[] titleColor = {0x1DC2FF, 0x00B050, 0xFFC000, 0xA000FF, UIHandler.SysFontColor[2]};
        // When CallStatus is 1 the item is read from the OTHERACHIEVEMENT_ tables instead. Both
        // branches otherwise lay out the row the same way.
        if (CallStatus != 1) {
            if (ACHIEVEMENT_STATUS[AchieveTabIdx][i] == 0) { // 未完成成就
                isComplete = false;
            }
            String achiInfo = ACHIEVEMENT_NAME[AchieveTabIdx][i];
            // The shown count is capped at the maximum, so a progress of 12 against a maximum of
            // 10 reads "10/10" rather than overshooting.
            String progressInfo = (ACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : ACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/" + ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i];
            // Only the selected row scrolls, and only when name plus count is wider than the row.
            // Unselected rows that are too wide are drawn statically and may overlap.
            if (BasePaint.getStringWidth(achiInfo) + BasePaint.getStringWidth(progressInfo) > w && sel) {
                // The key includes the row index and differs from the "otherAchieve" key, so each
                // row and each list keeps its own scroll state.
                RollField.draw("rollAchieve" + i, // 展示信息的键值key
                        achiInfo + progressInfo, // 内容
                        x + 5, // 展示内容区域左上角X坐标
                        y + (h - BasePaint.getFontHeight()) / 2, // 展示内容区域展示文字的Y坐标
                        w - 5, // 展示内容区域的宽
                        true, // 绘制背景标志
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]); // 绘制背景时的背景填充色
            } else {
                UtilAPI.drawString(ACHIEVEMENT_NAME[AchieveTabIdx][i],
                        x + 5,
                        y + (h - BasePaint.getFontHeight()) / 2,
                        0,
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]);
                // The count is right-aligned by subtracting its own width from the row's right
                // edge, which is mainAchieveTabPos[2] minus 10, then minus another 15.
                UtilAPI.drawString((ACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : ACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/"+ ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i],
                        x + iw - 10 - 5 - BasePaint.getStringWidth((ACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : ACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/" + ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i]),
                        y + (h - BasePaint.getFontHeight()) / 2,
                        0,
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]);
            }
        }else{
            if (OTHERACHIEVEMENT_STATUS[AchieveTabIdx][i] == 0) { // 未完成成就
                isComplete = false;
            }
            String achiInfo = OTHERACHIEVEMENT_NAME[AchieveTabIdx][i];
            String progressInfo = (OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/" + OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i];
            if (BasePaint.getStringWidth(achiInfo) + BasePaint.getStringWidth(progressInfo) > w && sel) {
                RollField.draw("otherAchieve" + i, // 展示信息的键值key
                        achiInfo + progressInfo, // 内容
                        x + 5, // 展示内容区域左上角X坐标
                        y + (h - BasePaint.getFontHeight()) / 2, // 展示内容区域展示文字的Y坐标
                        w - 5, // 展示内容区域的宽
                        true, // 绘制背景标志
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]); // 绘制背景时的背景填充色
            } else {
                UtilAPI.drawString(OTHERACHIEVEMENT_NAME[AchieveTabIdx][i],
                        x + 5,
                        y + (h - BasePaint.getFontHeight()) / 2,
                        0,
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]);
                UtilAPI.drawString((OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/"+ OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i],
                        x + iw - 10 - 5 - BasePaint.getStringWidth((OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i] > OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] ? OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i] : OTHERACHIEVEMENT_PROGRESS[AchieveTabIdx][i]) + "/" + OTHERACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][i]),
                        y + (h - BasePaint.getFontHeight()) / 2,
                        0,
                        isComplete ? titleColor[AchieveTabIdx] : titleColor[4]);
            }
        }
    }

    static void setAchieveDetailTitle(String status){
        AchieveDetatilTitle = status;
    }

    static void setAchieveStatus(int status){
        AchieveDetailStatus = status;
    }

    static void setIsAcvition(int status){
        IsAcvition = status;
    }

    static void initAchieveDetail(String msg, int status) {
        DetailState = status;
        AchieveBox_h = FontH + 5;
        String[] ComContent = {"RecieveName", "MineCall", "RescieveReturn", "relive"};
        String[] ComStrings = {"领取奖励", "称号", "返回", "激活"};
        short[] callId = {2545, 2639, 2547, 3553};

        // Old command groups and the panel are destroyed first so that reopening the detail does
        // not leave commands from the previous status behind.
        CommandList.destroy(ReceiveReturn, true);
        CommandList.destroy(ReceiveCom, true);
        InfoPanel.destroy(AchievePanel);
        // Status 1 creates the receive and title commands, status 2 creates activate, and status 3
        // creates receive only. The return command is created in every case.
        if (AchieveDetailStatus == 1) {
            Command.newCmd(ComContent[0], 8, callId[0], callId[0], ComStrings[0], BW);
            Command.newCmd(ComContent[1], 8, callId[1], callId[1], ComStrings[1], BW2);
        } else if (AchieveDetailStatus == 2) {
            Command.newCmd(ComContent[3], 8, callId[3], callId[3], ComStrings[3], BW2);
        } else if (AchieveDetailStatus == 3) {
            Command.newCmd(ComContent[0], 8, callId[0], callId[0], ComStrings[0], BW);
        }
        Command.newCmd(ComContent[2], 8, callId[2], callId[2], ComStrings[2], BW);
        if (CommandList.newCmdGroup(ReceiveCom) == 0) {
            int width = SCREEN_W - 10 - UtilAPI.ComSecondUI_X * 2;
            final int top = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + AchieveBox_h;
            int ys = top + 10;
            if (AchieveDetailStatus == 1) {
                final String res = ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel];
                int resHeight = UtilAPI.getStringInRectHeight(res, width - 15);
                // If the bracketed text is wider than the panel, the extra lines it wraps to are
                // added to the text height, minus the one line already counted.
                if (width - BasePaint.getStringWidth("\n(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")") <= 0) {
                    resHeight += UtilAPI.getStringInRectHeight("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")", width - 15) - FontH;
                }

                // A reward of "<br/>" counts as no reward. It is overwritten with "" in the shared
                // table, so later checks see it as empty.
                if (ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("<br/>")) {
                    ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel] = "";
                }
                //成就称号
                if (!ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals("")) {
                    CommandList.addGroupCmd(ReceiveCom, ComContent[0], (short) ((UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W) - BW - 5 - 12), (short) (ys + FontH * 2 + resHeight + 5 + ((FontH - BH) / 2)));
                }
                //成就奖励
                if (!ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("") && status == 2) {
                    CommandList.addGroupCmd(ReceiveCom, ComContent[1], (short) ((UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W) - BW2 - 5 - BW2 / 2), (short) (ys + 5 + FontH * 4 + resHeight + ((FontH - BH) / 2)));
                }

            }
        }
        if (CommandList.newCmdGroup(ReceiveReturn) == 0) {
            // Activate goes at the bottom-left and return at the bottom-right, both BH plus 4
            // above the lower edge of the second-level window.
            if (AchieveDetailStatus == 2) {
                //激活
                CommandList.addGroupCmd(ReceiveReturn, ComContent[3], (short) (UtilAPI.ComSecondUI_X + 5), (short) ((UtilAPI.ComSecondUI_Y
                        + UtilAPI.ComSecondUI_H - 4 - BH)));
            }
            //返回
            CommandList.addGroupCmd(ReceiveReturn, ComContent[2], (short) ((UtilAPI.ComSecondUI_X
                    + UtilAPI.ComSecondUI_W) - BW - 5), (short) ((UtilAPI.ComSecondUI_Y
                    + UtilAPI.ComSecondUI_H - 4 - BH)));
        }
        // The panel starts at the same top as the buttons above. It ends 2 + BH + 20 above the
        // window bottom, which leaves room for the bottom button row.
        int InfoPanel_y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + AchieveBox_h;
        int InfoPanel_h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 20 - InfoPanel_y;
        ReceiveInfo = msg;
        short[] panelXYWH = {(short) (UtilAPI.ComSecondUI_X + 5), (short) (InfoPanel_y + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) (InfoPanel_h)};
        InfoPanel.newInfoPanel(AchievePanel, panelXYWH);
        int p_height = UtilAPI.getStringInRectHeight(msg, panelXYWH[2] - 10);
        // The content height is the wrapped height of msg at the panel width minus 10. The panel
        // can scroll when this exceeds InfoPanel_h.
        InfoPanel.setSize(AchievePanel, panelXYWH[2], p_height);
        if (AchieveDetailStatus == 1) {
            AchiDetail_Idx = 1;
            // If no upper button was added, focus is placed on the bottom row (AchiDetail_Idx 2).
            // Otherwise the last upper button is selected and AchiDetail_Idx is 1.
            if (ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals("") && (ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("") || DetailState != 2)) {
                AchiDetail_Idx = 2;
            } else {
                CommandList.setSelectIdx(ReceiveCom, CommandList.getCmdNum(ReceiveCom) - 1);
            }
        } else if (AchieveDetailStatus == 2) {
            // For status 2, index 0 of the bottom group is activate, since it was added before
            // return.
            CommandList.setSelectIdx(ReceiveReturn, 0);
            AchiDetail_Idx = 2;
        } else {
            // The last command in the bottom group is always return, so for status 3 and other
            // statuses the focus starts on return.
            CommandList.setSelectIdx(ReceiveReturn, CommandList.getCmdNum(ReceiveReturn) - 1);
            AchiDetail_Idx = 2;
        }
        // isDrawAlph is set every time the detail is built.
        isDrawAlph = true;
    }

    

}
