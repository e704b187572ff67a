package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Achievement screen state and UI flow; CallStatus selects whose data is shown: 0 is the player's
 * own, CALL_OTHER (1) another king's, which hides the shield button.
 */
public class MineAchieve {
    static final int MENU_ITEM = 0;
    static final int MENU_SHIELD = 4;
    static final int MENU_RETURN = 5;

    public static short MAX_ACHIEVEMENT;
    public static short DONE_ACHIEVEMENT;
    public static short OTHERDONE_ACHIEVEMENT;
    public static short OTHERMAX_ACHIEVEMENT;
    public static String[][] ACHIEVEMENT_NAME;
    public static String[][] OTHERACHIEVEMENT_NAME;
    public static long[][] ACHIEVEMENT_ID;
    public static long[][] OTHERACHIEVEMENT_ID;
    public static byte[][] ACHIEVEMENT_STATUS;
    public static long[][] ACHIEVEMENT_PROGRESS;
    static boolean isDrawAlph;

    public static final int CALL_OTHER = 1;

    static int CallStatus;
    static int AchieveMenuIdx;
    static int AchieveTabIdx;
    static int AchieveChooseSel;
    static int ItemListIDx;
    static int ActieveTabPanel;
    static short[] Achieve_return;
    static short[] Achieve_shield;
    static int status;

    static String lable_Achieve;
    static String AchieveList;
    static boolean[] AchieveReq;
    static int FontH = BasePaint.getFontHeight();
    static final int BH = UtilAPI.getButtonHeight(8);
    static short[] boxBakPos;
    static short[] mainAchieveTabPos;

    /**
     * Runs one input frame. Returns chooseAchieve/chooseOtherAchieve's result when an action
     * fires, else -1; 0 means close the screen.
     */
    static int runAchieve() {
        int status = UtilAPI.runButtonSelect();//执行按钮选择
        boolean isLclicked = false;
        int tempTabIndex = AchieveTabIdx;
        if (status == 0) {
            // Tab input is only handled while no button press is in progress (runButtonSelect
            // returns 0).
            LablePanel.run(lable_Achieve, 3);
            AchieveTabIdx = LablePanel.getSelectIdx(lable_Achieve);//执行标签选择
            if (BaseInput.isPointerAction(1, Achieve_return[0], Achieve_return[1], Achieve_return[2], Achieve_return[3])) {
                AchieveMenuIdx = MENU_RETURN;
                BaseInput.clearState();
                UtilAPI.initButtonSelect();
            } else if (CallStatus == 0 && BaseInput.isPointerAction(1, Achieve_shield[0], Achieve_shield[1], Achieve_shield[2], Achieve_shield[3])) {
                AchieveMenuIdx = MENU_SHIELD;
                BaseInput.clearState();
                UtilAPI.initButtonSelect();
            }
            // Key and close-button checks run after the pointer checks, so either can override a
            // MENU_RETURN or MENU_SHIELD set by a tap in the same frame.
            if (BaseInput.isSingleKeyPressed(262144) || UIHandler.runCloseButton() == 1) {
                AchieveMenuIdx = MENU_RETURN;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (CallStatus == 0 && BaseInput.isSingleKeyPressed(131072)) {
                AchieveMenuIdx = MENU_SHIELD;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                // Up/down keys move focus only among the bottom buttons; while a list item is
                // focused the list consumes those keys instead.
                if (AchieveMenuIdx != MENU_ITEM) {
                    if (BaseInput.isSingleKeyPressed(1)) {
                        // Moving up from shield lands on the list only when it has items, so focus
                        // never rests on an empty list.
                        if (AchieveMenuIdx == MENU_SHIELD && ItemList.getItemNum(AchieveList) != 0) {
                            AchieveMenuIdx = MENU_ITEM;
                        } else if (AchieveMenuIdx == MENU_RETURN) {
                            // With another player's data there is no shield button, so up from
                            // return skips straight to the list.
                            if (CallStatus == 0) {
                                AchieveMenuIdx = MENU_SHIELD;
                            } else {
                                AchieveMenuIdx = MENU_ITEM;
                            }
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (CallStatus == 0 && AchieveMenuIdx == MENU_SHIELD) {
                            AchieveMenuIdx = MENU_RETURN;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        isLclicked = true;
                        BaseInput.clearState();
                    }
                }
                // Tab changed this frame: rebuild the list from cached data, or clear it and
                // request that tab from the server if the tab is not loaded yet.
                if (tempTabIndex != AchieveTabIdx) {
                    // getSelectIdx can report -1 (no tab selected); clamp so the array indexing
                    // below stays valid.
                    if (AchieveTabIdx == -1) {
                        AchieveTabIdx = 0;
                    }
                    if (CallStatus == 1) {
                        if (OTHERACHIEVEMENT_NAME != null && OTHERACHIEVEMENT_NAME[AchieveTabIdx] != null) {
                            initAchieveItem();
                        } else {
                            ItemList.delAllItem(AchieveList);
                            AchieveReq[AchieveTabIdx] = true;
                            // Tab numbers sent to the server are 1-based, so tab 0 is requested as
                            // 1.
                            reqAchievementList((byte) (AchieveTabIdx + 1), FriendManage.kingID, FriendManage.kingName);//发起Ta的成就数据请求
                        }
                    } else {
                        if (ACHIEVEMENT_NAME != null && ACHIEVEMENT_NAME[AchieveTabIdx] != null) {
                            initAchieveItem();
                        } else {
                            ItemList.delAllItem(AchieveList);
                            AchieveReq[AchieveTabIdx] = true;
                            // -100L with a null name marks a request for the player's own
                            // achievements instead of a friend's.
                            reqAchievementList((byte) (AchieveTabIdx + 1), -100L, null);//发起我的成就数据请求
                        }
                    }
                }
                ItemListIDx = ItemList.runItemList(AchieveList, 3);//成就列表事件处理
                AchieveChooseSel = ItemList.getSelectIdx(AchieveList);
                if (ItemList.getItemNum(AchieveList) != 0) {
                    // runItemList encodes events in its return: values from 10000 up are a
                    // confirmed item (index plus 10000), e.g. 10003 confirms item 3.
                    if (ItemListIDx >= 10000) {
                        ItemListIDx -= 10000;
                        AchieveMenuIdx = MENU_ITEM;
                        isLclicked = true;
                    } else if (ItemListIDx == ItemList.getItemNum(AchieveList)) {
                        ItemListIDx = ItemList.getItemNum(AchieveList) - 1;
                        if (CallStatus == 0) {
                            AchieveMenuIdx = MENU_SHIELD;
                        } else {
                            AchieveMenuIdx = MENU_RETURN;
                        }
                    } else if (ItemListIDx != -1 && ItemListIDx <= -100) {
                        ItemListIDx = -ItemListIDx - 100;
                        AchieveMenuIdx = MENU_ITEM;
                    }
                }
            }
        }
        // Repeated outside the input branch because AchieveReq is indexed with AchieveTabIdx even
        // when no input was handled.
        if (AchieveTabIdx == -1) {
            AchieveTabIdx = 0;
        }
        if (AchieveReq[AchieveTabIdx]) {
            UtilAPI.showHourGlass();
        }
        // Status 2 from runButtonSelect counts as a confirm, the same as the confirm key or an
        // item tap.
        if (isLclicked || status == 2) {
            return CallStatus == 1 ? chooseOtherAchieve() : chooseAchieve();
        }
        return -1;
    }

    /**
     * Only item and shield act here. Item asks the server for details of the selected achievement;
     * note this tab index is sent 0-based, unlike reqAchievementList.
     */
    static int chooseAchieve() {//响应我的成就功能
        if (AchieveMenuIdx == MENU_ITEM) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2056, "di_提示成就数据请求", null));
            reqAchievementCont((byte) AchieveTabIdx, ACHIEVEMENT_ID[AchieveTabIdx][AchieveChooseSel], (short) AchieveChooseSel);
        } else if (AchieveMenuIdx == MENU_SHIELD) {
            String tipNote;
            if (getShiledAchieve()) {
                tipNote = SentenceExtraction.getSentenceByTitle(2057, "di_提示隐藏成就说明", null);
            } else {
                tipNote = SentenceExtraction.getSentenceByTitle(2058, "di_提示展示成就说明", null);
            }
            // Status 11 marks the show/hide confirmation tip as open. The tip's command selection
            // starts at index 1.
            status = 11;
            UtilAPI.initComBigTip(tipNote, 0);
            CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
            isDrawAlph = true;
        } else if (AchieveMenuIdx == MENU_RETURN) {
            return 0;
        }
        return -1;
    }

    static int chooseOtherAchieve() {//响应他人成就功能
        if (AchieveMenuIdx == MENU_RETURN) {
            return 0;
        }
        return -1;
    }

    /**
     * Draws the screen. The first step refreshes AchieveReq from the cached data, so the hourglass
     * and the "requesting" text stay on until that tab's names arrive.
     */
    static void drawAchieve() {
        if (AchieveTabIdx >= 0) {//响应某个标签
            if (CallStatus == 1) {//他人数据数组不为null，并且该标签数据不为null
                if (OTHERACHIEVEMENT_NAME != null && OTHERACHIEVEMENT_NAME[AchieveTabIdx] != null) {
                    AchieveReq[AchieveTabIdx] = false;
                } else {
                    AchieveReq[AchieveTabIdx] = true;
                }
            } else {//我的数据数组不为null，并且该标签数据不为null
                if (ACHIEVEMENT_NAME != null && ACHIEVEMENT_NAME[AchieveTabIdx] != null) {
                    AchieveReq[AchieveTabIdx] = false;
                } else {
                    AchieveReq[AchieveTabIdx] = true;
                }
            }
        }
        int resHeight = BaseRes.getResHeight(1876, 0);
        UIHandler.drawComBak();//绘制通用背景
        UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);
        UtilAPI.drawBox(6, mainAchieveTabPos[0], boxBakPos[1] + 6, mainAchieveTabPos[2], mainAchieveTabPos[1] - boxBakPos[1] + resHeight - 3);
        UtilAPI.drawBox(6, mainAchieveTabPos[0], mainAchieveTabPos[1] + mainAchieveTabPos[3] - 3, mainAchieveTabPos[2], BH + 9);
        UIHandler.drawCloseButton();//关闭按扭

        LablePanel.draw(lable_Achieve);//标签绘制
        if (AchieveTabIdx >= 0) {
            String title;
            if (CallStatus == 1) {
                // A zero total means the summary has not arrived yet, so the title shows the
                // requesting text instead of a done/max count.
                if (OTHERMAX_ACHIEVEMENT == 0) {
                    title = SentenceExtraction.getSentenceByTitle(2029, "di_标题成就一览", null);
                    title += SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
                    UtilAPI.drawString(title, boxBakPos[0] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] + resHeight - FontH) / 2, boxBakPos[1] + (mainAchieveTabPos[1] - boxBakPos[1] - FontH) / 2, 0, UIHandler.SysFontColor[0]);
                } else {
                    title = SentenceExtraction.getSentenceByTitle(2029, "di_标题成就一览", null);
                    // E.g. 12 done out of 40 appends "12/40" to the title.
                    title += OTHERDONE_ACHIEVEMENT + "/" + OTHERMAX_ACHIEVEMENT;
                    UtilAPI.drawString(title, boxBakPos[0] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] + resHeight - FontH) / 2, boxBakPos[1] + (mainAchieveTabPos[1] - boxBakPos[1] - FontH) / 2, 0, UIHandler.SysFontColor[0]);
                }
            } else {
                if (MAX_ACHIEVEMENT == 0) {
                    title = SentenceExtraction.getSentenceByTitle(2029, "di_标题成就一览", null);
                    title += SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
                    UtilAPI.drawString(title, boxBakPos[0] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] + resHeight - FontH) / 2, boxBakPos[1] + (mainAchieveTabPos[1] - boxBakPos[1] - FontH) / 2, 0, UIHandler.SysFontColor[0]);
                } else {
                    title = SentenceExtraction.getSentenceByTitle(2029, "di_标题成就一览", null);
                    title += DONE_ACHIEVEMENT + "/" + MAX_ACHIEVEMENT;
                    // This branch offsets y by 6 and uses UIHandler.FontH, so the player's own
                    // title sits lower than the other three variants.
                    UtilAPI.drawString(title, boxBakPos[0] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] + resHeight - FontH) / 2, boxBakPos[1] + 6 + (mainAchieveTabPos[1] - boxBakPos[1] - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[0]);
                }
            }

        }

        int yy = mainAchieveTabPos[1] + UtilAPI.getButtonHeight(4) + 5;
        int xx = mainAchieveTabPos[0] + 5;
        int items_w = mainAchieveTabPos[2] - 10;
        if (AchieveTabIdx == -1) {
            return;
        }
        if (ItemList.getItemNum(AchieveList) <= 0) {
            UtilAPI.drawBox(5, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] + BasePaint.getFontHeight() + 5, mainAchieveTabPos[2] - 10, mainAchieveTabPos[3] - resHeight - 10);
            if (AchieveTabIdx >= 0) {
                String msg;
                if (AchieveReq[AchieveTabIdx]) {
                    msg = SentenceExtraction.getSentenceByTitle(2059, "di_提示成就列表请求", null);
                } else {
                    msg = SentenceExtraction.getSentenceByTitle(2060, "di_提示暂无成就信息", null);
                }
                UtilAPI.drawStokeText(msg, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] + BasePaint.getFontHeight() + 5 + 5, UIHandler.SysFontColor[0], 0x00, 0);
            } else {
                String msg = SentenceExtraction.getSentenceByTitle(2060, "di_提示暂无成就信息", null);
                UtilAPI.drawStokeText(msg, mainAchieveTabPos[0] + 5, mainAchieveTabPos[1] + BasePaint.getFontHeight() + 5 + 5, UIHandler.SysFontColor[0], 0x00, 0);
            }
        } else {
            ItemList.drawScroll(AchieveList, mainAchieveTabPos[0] + items_w, yy, mainAchieveTabPos[3] - resHeight - 10);//绘制滚动条
            int[] cursoPos = BasePaint.getClip();
            // Clip to the list area so rows scrolled partly out of view are cut off; the clip is
            // restored after the loop.
            BasePaint.setClip(mainAchieveTabPos[0] + 5, yy - 3, items_w, mainAchieveTabPos[1] + mainAchieveTabPos[3] - yy - 8);
            int itemTopLine = ItemList.getPosInfo(AchieveList)[4];
            for (int i = 0; i < ItemList.getItemNum(AchieveList); i++) {
                boolean focus = false;
                if (AchieveMenuIdx == MENU_ITEM && ItemList.getSelectIdx(AchieveList) == i) {
                    focus = true;
                }
                if (AchieveTabIdx == -1) {
                    AchieveTabIdx = 0;
                }
                int ItemPos = ItemList.getItemPos(AchieveList, i);//计算每个项矩形的y坐标
                // Draw only rows that overlap the visible band: the bottom edge must be below the
                // top, and the top must be within the visible height.
                if (ItemPos + ActieveTabPanel - itemTopLine > 0 && ItemPos - itemTopLine <= mainAchieveTabPos[1] + mainAchieveTabPos[3] - yy - 10) {
                    UtilAPI.drawBox(5, xx, yy - itemTopLine + ItemPos, items_w - 10, ActieveTabPanel);
                    // For the player's own data every per-tab array must be present before drawing
                    // a row. The other-player branch draws without this check.
                    if (CallStatus == 0) {
                        if (ACHIEVEMENT_NAME != null && ACHIEVEMENT_PROGRESS != null && ACHIEVEMENT_STATUS != null
                                && ACHIEVEMENT_PROGRESS[AchieveTabIdx] != null && ACHIEVEMENT_NAME[AchieveTabIdx] != null && ACHIEVEMENT_STATUS[AchieveTabIdx] != null) {
                            drawAchieveItem(i, xx, yy - itemTopLine + ItemPos, items_w - 10, ActieveTabPanel, focus);
                        }
                    } else {
                        drawAchieveItem(i, xx, yy - itemTopLine + ItemPos, items_w - 10, ActieveTabPanel, focus);
                    }
                    if (ItemListIDx == i && AchieveMenuIdx == MENU_ITEM) {
                        UtilAPI.drawBox(3, xx - 2, yy - itemTopLine + ItemPos - 3, items_w - 6, ActieveTabPanel + 6);
                    }
                }
            }
            BasePaint.setClip(cursoPos[0], cursoPos[1], cursoPos[2], cursoPos[3]);
        }
        if (CallStatus == 0) {
            // The shield button label shows the current state: 3778 when achievements are hidden,
            // 3779 otherwise.
            UtilAPI.drawButton(Achieve_shield[0], Achieve_shield[1], 8, Achieve_shield[2], getShiledAchieve() ? 3778 : 3779, AchieveMenuIdx == MENU_SHIELD);
        }
        UtilAPI.drawButton(Achieve_return[0], Achieve_return[1], 8, Achieve_return[2], 2547, AchieveMenuIdx == MENU_RETURN);//绘制返回按钮

    }

    /**
     * Rebuilds the list rows for the current tab from cached IDs, each row 40 px high. The row
     * count follows the ID array, not the name array.
     */
    static void initAchieveItem() {
        ActieveTabPanel = 40;
        ItemList.delAllItem(AchieveList);//清空成就列表
        int num = 0;
        if (CallStatus == 1) {
            if (OTHERACHIEVEMENT_ID != null && OTHERACHIEVEMENT_ID[AchieveTabIdx] != null) {
                num = OTHERACHIEVEMENT_ID[AchieveTabIdx].length;//Ta的达成项数目
            }
        } else {
            if (ACHIEVEMENT_ID != null && ACHIEVEMENT_ID[AchieveTabIdx] != null) {
                num = ACHIEVEMENT_ID[AchieveTabIdx].length;
            }
        }
        for (int i = 0; i < num; i++) {
            ItemList.addItem(AchieveList, ActieveTabPanel);
        }
        // With rows present, focus starts on the first one. With none, focus goes to a bottom
        // button instead.
        if (num > 0) {
            AchieveMenuIdx = MENU_ITEM;
            ItemList.setFocus(AchieveList, 0);
        } else {
            if (CallStatus == CALL_OTHER) {//空达成，就不能显示展示按钮
                AchieveMenuIdx = MENU_RETURN;
            } else {
                AchieveMenuIdx = MENU_SHIELD;
            }
        }
    }

}
