package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class BattleField {

    static int BOX_W = UtilAPI.ComSecondUI_W - 15;//包含滚动条

    static int FontH = BasePaint.getFontHeight(), BOX_H;
    static int BW, BH;

    static int colorWhite;

    static int PointContinuCount;
    public static byte hurdleTime; //挑战次数
    public static byte hurdleLeftTime; //挑战次数 剩余
    static short pos[]; //闯关 listbox

    public static String[] hurdleNames; //关卡名字

    static String ChooseLevleList;    //关卡列表
    static int ChooseLevle_idx; //大关卡 0 左侧 listbox 1 闯关按钮 2、3 其余按钮
    static int ChooseSmall_sel; //小关卡 listbox 选中项
    static int ContinuButton_return[], PointTitle_panel, PointButtonDrenation[], button_TodayScore[];//闯关 button
    static boolean isShowHours;
    static int LevleLength; //关卡数
    static int ChooseFlag;
    static int[] bFontColor;

    static void initContinuPointStart() {
        if (hurdleNames == null) {
            ChooseFlag = 0;
        }
        PointTitle_panel = FontH + 5;
        pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + PointTitle_panel + 5 + FontH), (short) (BOX_W), (short) (BOX_H - (PointTitle_panel + 5 + FontH + 5))};//listbox
        ContinuButton_return = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH};//返回
        button_TodayScore = new int[]{(UtilAPI.ComSecondUI_X + BW * 3 / 2 + UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - BW * 3 / 2) / 2, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW * 3 / 2, BH};
        PointButtonDrenation = new int[]{UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW * 3 / 2, BH};//闯关
        ItemList.destroy(ChooseLevleList);
        ChooseLevle_idx = 0;
        ItemList.setFocus(ChooseLevleList, 0);
    }

    static void flushContinuPoint() {
        PointTitle_panel = FontH + 5;
        // Each row is at least 50 pixels high, or twice the font height when that is taller; with
        // FontH 20 this gives 50, with FontH 30 it gives 60.
        int itemHeight = FontH * 2 >= 50 ? FontH * 2 : 50;
        // The list rectangle is built here again rather than reusing the field pos; keeping the
        // two formulas identical keeps the drawn frame, scroll bar and hit area aligned with the
        // list.
        short[] pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + PointTitle_panel + 5 + FontH), (short) (BOX_W), (short) (BOX_H - (PointTitle_panel + 5 + FontH + 5))};
        // This runs on every frame once level names exist; rows are only added when newItemList
        // reports status 0, so a list that already exists is not filled twice.
        int status = ItemList.newItemList(ChooseLevleList, pos);
        if (status == 0) {
            for (int i = 0; i < LevleLength; i++) {
                ItemList.addItem(ChooseLevleList, itemHeight);
            }
        }
    }

    static int runContinuPointStart() {
        boolean doReturn = false;            //返回
        // ChooseFlag stays 0 until names arrive, so the request repeats each frame until then;
        // after that it holds LevleLength and the list is refreshed instead.
        if (hurdleNames == null && ChooseFlag == 0) {//判断数据是否获取
            reqHurdleLevels();
        } else {
            ChooseFlag = LevleLength;
            flushContinuPoint();
        }
        int buttonSelect = UtilAPI.runButtonSelect();//获取按钮状态
        // Stores the selected big level for initContinuPointBattling, which sizes the small-level
        // list from hurdleGuardsIds at this index.
        ChooseBigLevel_sel = ItemList.getSelectIdx(ChooseLevleList); //修改 左侧 index
        if (buttonSelect == 0) {//选择按钮
            if (BaseInput.isPointerAction(1, ContinuButton_return[0], ContinuButton_return[1], ContinuButton_return[2], ContinuButton_return[3])
                    || BaseInput.isSingleKeyPressed(262144)) {
                // When challenge attempts remain (or PointContinuCount is 1) there are four focus
                // slots and return is slot 3; otherwise the challenge button is hidden and return
                // is slot 2.
                if (PointContinuCount == 1 || (hurdleTime > 0)) {
                    ChooseLevle_idx = 3;
                } else if (PointContinuCount == 0 || PointContinuCount == 2) {
                    ChooseLevle_idx = 2;
                }
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, button_TodayScore[0], button_TodayScore[1], button_TodayScore[2], button_TodayScore[3])) {
                if (PointContinuCount == 1 || (hurdleTime > 0)) {
                    ChooseLevle_idx = 2;
                    UtilAPI.initButtonSelect();
                }
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, PointButtonDrenation[0], PointButtonDrenation[1], PointButtonDrenation[2], PointButtonDrenation[3])
                    || BaseInput.isSingleKeyPressed(131072)) {
                ChooseLevle_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (ChooseLevle_idx != 0) {//上下按钮
                if (BaseInput.isSingleKeyPressed(1)) {
                    // Moving up from slot 1 goes back to the list at 0; from higher slots it steps
                    // down one.
                    ChooseLevle_idx = ChooseLevle_idx == 1 ? 0 : ChooseLevle_idx - 1;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    // Moving down stops at the last visible button: 3 with the challenge button
                    // shown, 2 without it.
                    if (PointContinuCount == 1 || (hurdleTime > 0)) {
                        if (ChooseLevle_idx != 3) {
                            ChooseLevle_idx += 1;
                        }
                    } else if (PointContinuCount == 0 || PointContinuCount == 2) {
                        if (ChooseLevle_idx != 2) {
                            ChooseLevle_idx += 1;
                        }
                    }
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    doReturn = true;
                }
            }
            //根据键盘修改listbox
            int lbResult = ItemList.runItemList(ChooseLevleList, 3);
            if (ItemList.getItemNum(ChooseLevleList) != 0) {
                if (lbResult == ItemList.getItemNum(ChooseLevleList)) {
                    if (ItemList.getItemNum(ChooseLevleList) - 1 == ItemList.getItemNum(ChooseLevleList) - 1) {
                        ChooseLevle_idx = 1;
                    }
                } else if (lbResult <= -100) {
                    ChooseLevle_idx = 0;
                } else if (lbResult >= 10000) {
                    ChooseLevle_idx = 0;
                    BaseInput.clearState();
                    doReturn = true;
                }
            }
        }
        if (isShowHours) {
            UtilAPI.showHourGlass();
        }
        // Confirmation comes from either the button helper (state 2) or a keypress or list
        // confirm; the caller gets the focused slot, or -1 while nothing is confirmed.
        if (doReturn || buttonSelect == 2) {
            if (ChooseLevle_idx == 0) {
                return 0;
            } else if (ChooseLevle_idx == 1) {
                return 1;
            } else if (ChooseLevle_idx == 2) {
                return 2;
            } else if (ChooseLevle_idx == 3) {
                return 3;
            }
        }
        return -1;
    }

    static void drawContinuPointStart() {

        UIHandler.drawComSecondUI((short) 3194);
        // The hourglass and the "requesting data" text are shown while level names have not
        // arrived.
        isShowHours = hurdleNames == null;
        int sx = pos[0], sy = pos[1], w = pos[2], h = pos[3];
        UtilAPI.drawBox(5, sx, UtilAPI.ComSecondUI_CONTENT_Y + 5, pos[2] + 5, PointTitle_panel + 5);//info 框
        if (PointContinuCount == 1 || (hurdleTime > 0)) {
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(108, "di_剩余次数", null) + hurdleLeftTime, sx + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5 + (PointTitle_panel - FontH) / 2, 0, bFontColor[colorWhite]);
        } else if (PointContinuCount == 0 || PointContinuCount == 2) {
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(109, "di_未闯关", null), sx + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5 + (PointTitle_panel - FontH) / 2, 0, bFontColor[colorWhite]);
        }

        int CHalf4h = BaseRes.getResHeight(3198, 0);
        // The picture is centred vertically in the gap between the info box and the top of the
        // list.
        BaseRes.drawPng(3198, sx, UtilAPI.ComSecondUI_CONTENT_Y + 5 + PointTitle_panel + (sy - (UtilAPI.ComSecondUI_CONTENT_Y + 5 + PointTitle_panel) - CHalf4h) / 2, 0);
        if (ItemList.getItemNum(ChooseLevleList) > 0 && !isShowHours) {
            int scr_w = BaseUtil.getScreenW();
            int frame_x = UtilAPI.ComSecondUI_X;
            UIHandler.drawDownLine();
            ItemList.drawScroll(ChooseLevleList, sx + w, sy, h);  //绘制滚动条
            // Row height is the list's total height over the item count, minus 3 pixels as the gap
            // between boxes; this needs at least one item, which the guard above ensures.
            int item_h = ItemList.getPosInfo(ChooseLevleList)[5] / ItemList.getItemNum(ChooseLevleList) - 3;
            int visual_pos = ItemList.getPosInfo(ChooseLevleList)[4];
            int[] rect = BasePaint.getClip();
            BasePaint.setClip(sx, sy - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum(ChooseLevleList); i++) {//绘制列表
                int list_dy = ItemList.getItemPos(ChooseLevleList, i);
                // Rows wholly above or below the visible window are skipped; the clip set before
                // the loop trims rows that are only partly visible.
                if (list_dy + item_h - visual_pos <= 0 || list_dy - visual_pos > h) {
                    continue;
                }
                // The focus frame is drawn only while keyboard focus is on the list itself, not on
                // a button.
                boolean focus = (ItemList.getSelectIdx(ChooseLevleList) == i) && (ChooseLevle_idx == 0);
                UtilAPI.drawBox(5, sx, sy + list_dy - visual_pos, w, item_h);
                short[] icons = {3188, 3189, 3190, 3191, 3177, 3178, 3179, 3180, 3181, 3182};
                // Icons repeat every 10 rows, so row 12 uses the same icon as row 2.
                int CH = BaseRes.getResHeight(icons[i % 10], 0);
                int CW = BaseRes.getResWidth(icons[i % 10], 0);
                BaseRes.drawPng(icons[i % 10], sx + 5, sy + list_dy - visual_pos + (item_h - CH) / 2, 0);
                UtilAPI.drawString(hurdleNames[i], sx + 5 + CW + 5, sy + list_dy - visual_pos + (item_h - BasePaint.getFontHeight()) / 2, 0, 8321219);

                if (focus) {
                    UtilAPI.drawBox(3, sx + 0 - 2, sy + list_dy - visual_pos - 3, w + 4, item_h + 6);  //绘制出焦点框
                }
            }
            // Restores the clip saved before the list so later drawing is not cut to the list
            // area.
            BasePaint.setClip(rect[0], rect[1], rect[2], rect[3]);

        } else {
            UtilAPI.drawBox(5, sx, sy, w, h);
            UtilAPI.drawStokeText(isShowHours ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), sx + 5, sy + 10, 8321219, 0, 0);
        }

        if (PointContinuCount == 1 || (hurdleTime > 0)) {
            // Slot numbers here must match the focus rules in runContinuPointStart, so return is 3
            // with the challenge button shown and 2 without.
            UtilAPI.drawButton(ContinuButton_return[0], ContinuButton_return[1], 8, ContinuButton_return[2], 2547, ChooseLevle_idx == 3);//返回
            UtilAPI.drawButton(button_TodayScore[0], button_TodayScore[1], 8, button_TodayScore[2], 3214, ChooseLevle_idx == 2);//挑战
            UtilAPI.drawButton(PointButtonDrenation[0], PointButtonDrenation[1], 8, PointButtonDrenation[2], 3192, ChooseLevle_idx == 1);//闯关
        } else if (PointContinuCount == 0 || PointContinuCount == 2) {
            UtilAPI.drawButton(ContinuButton_return[0], ContinuButton_return[1], 8, ContinuButton_return[2], 2547, ChooseLevle_idx == 2);//返回
            UtilAPI.drawButton(PointButtonDrenation[0], PointButtonDrenation[1], 8, PointButtonDrenation[2], 3192, ChooseLevle_idx == 1);//闯关
        }


    }

    static int ChooseBigLevel_sel;

//////////////////////////////////////////////////////////////////////上边大关卡  下边  小关卡////////////////////////////////////////////////////////////////////////////////////////
    static int ChooseRestartButton[], startButton_return[];
    static String choosepointlist;
    public static short[][] hurdleGuardsIds;
    static int Choose_idx; //小关卡 0 左侧 listbox 1 重新选关 2 开始
    static int title_panel, drenation_panel;
    static int ReChooseStatus;

    /**
     * Builds the small-level list for the big level in ChooseBigLevel_sel; that index must be
     * valid in hurdleGuardsIds before this is called.
     */
    static void initContinuPointBattling() {//计算按钮位置
        startButton_return = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH};
        ChooseRestartButton = new int[]{UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW * 3 / 2, BH};


        title_panel = FontH + 5;
        // Space under the list is reserved for two text lines, so the list height is shortened by
        // drenation_panel.
        drenation_panel = FontH * 2;

        // The old list is destroyed first so that newItemList builds it again with the row count
        // of the current big level.
        ItemList.destroy(choosepointlist);
        int itemHeight = FontH * 2 >= 50 ? FontH * 2 : 50;
        short[] pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + title_panel + 5), (short) (BOX_W), (short) (BOX_H - (title_panel + 5 + FontH + 5) - drenation_panel)};
        int status = ItemList.newItemList(choosepointlist, pos);
        if (status == 0) {
            for (int i = 0; i < hurdleGuardsIds[ChooseBigLevel_sel].length; i++) {
                ItemList.addItem(choosepointlist, itemHeight);
            }
        }
        Choose_idx = 0;
    }

    static int runContinuPointBattling() {
        boolean doReturn = false;
        int buttonSelect = UtilAPI.runButtonSelect();//获取按钮状态
        ChooseSmall_sel = ItemList.getSelectIdx(choosepointlist);
        if (buttonSelect == 0) {//选择按钮
            if (BaseInput.isPointerAction(1, startButton_return[0], startButton_return[1], startButton_return[2], startButton_return[3])
                    || BaseInput.isSingleKeyPressed(262144)) {
                // ReChooseStatus 0 allows three slots (list, re-choose, start); any other value
                // hides the start option, so return takes slot 1.
                if (ReChooseStatus == 0) {
                    Choose_idx = 2;
                } else {
                    Choose_idx = 1;
                }
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, ChooseRestartButton[0], ChooseRestartButton[1], ChooseRestartButton[2], ChooseRestartButton[3])
                    || BaseInput.isSingleKeyPressed(131072)) {
                // The re-choose button only reacts when ReChooseStatus is 0.
                if (ReChooseStatus == 0) {
                    Choose_idx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                }
            } else if (Choose_idx != 0) {//上下按钮
                if (BaseInput.isSingleKeyPressed(1)) {
                    Choose_idx = Choose_idx == 1 ? 0 : Choose_idx - 1;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    // The lowest slot is 2 when ReChooseStatus is 0 and 1 otherwise, matching the
                    // return values below.
                    if (ReChooseStatus == 0) {
                        if (Choose_idx != 2) {
                            Choose_idx += 1;
                        }
                        BaseInput.clearState();
                    } else {
                        if (Choose_idx != 1) {
                            Choose_idx += 1;
                        }
                        BaseInput.clearState();
                    }
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    doReturn = true;
                }
            }
        }
        //根据键盘修改listbox
        int lbResult = ItemList.runItemList(choosepointlist, 3);
        if (ItemList.getItemNum(choosepointlist) != 0) {
            if (lbResult == ItemList.getItemNum(choosepointlist)) {
                if (ItemList.getItemNum(choosepointlist) - 1 == ItemList.getItemNum(choosepointlist) - 1) {
                    Choose_idx = 1;
                }
            } else if (lbResult <= -100) {
                Choose_idx = 0;
            } else if (lbResult >= 10000) {
                Choose_idx = 0;
                BaseInput.clearState();
                doReturn = true;
            }
        }
        if (doReturn || buttonSelect == 2) {
            if (ReChooseStatus == 0) {
                if (Choose_idx == 0) {
                    return 0;
                } else if (Choose_idx == 1) {
                    return 1;
                } else if (Choose_idx == 2) {
                    return 2;
                }
            } else {
                if (Choose_idx == 0) {
                    return 0;
                } else if (Choose_idx == 1) {
                    return 1;
                }
            }
        }
        return -1;
    }

}
