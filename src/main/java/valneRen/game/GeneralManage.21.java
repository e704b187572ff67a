package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

public class GeneralManage {
    static String generanInfo;
    static int mainTabIdx;

    static int[] GenralInfobutton_return;
    static int[] HaveGenralDrawButton;

    static int CurrenPanel;

    static final int SCREEN_W = BaseUtil.getScreenW();
    static short Famous_Guanhuan;
    static final short[][] FamousGeneralInfoTabs;
    static String GenralDrawList;

    static String InfoPanel_FamousGeneral;

    static short[] SecondContPos;

    static int CheckSuccessPanelExchange;
    static int CheckSuccessPanelBuy;
    // Selected button: 0 sureChange, 1 surePay, 2 GetDrenation, 3 return
    static int CheckSuccessIdx;
    private static String checkSuccessDec1;
    private static String checkSuccessDec2;
    private static String checkSuccessDec3;

    static int[] button_sureChange;
    static int[] button_surePay;
    static int[] button_CheckSuccessReturn;
    static int[] button_GetDrenation;

    static int comListPanel;

    static int GenralDraw_Sel;
    static int GenralDrawIdx;
    static int GenralDrawLength;
    static int GenralInfoIdx;
    static int FamousGenralidx;
    static int ItemListIDx;

    private static int checkSuccess_status;

    static int GAP_X = SCREEN_W * 3 / 240;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;

    static short[] ownFamousHeads;
    static String[] ownFamousNames;
    static byte[] ownFamousLevels;
    static short[] ownFamousGuanhuans;
    static long[] ownFamousToTimes;

    /**
     * Draws the confirmation panel: two stacked text boxes scrolled by the InfoPanel offset, a
     * third box that reaches down to the return button, and the action buttons.
     */
    static void drawCheckSuccess() {
        UIHandler.drawComSecondUI((short) 2860);

        int[] clip = BasePaint.getClip();
        BasePaint.setClip(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_CONTENT_Y + 5, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_CONTENT_H - BH - 15);
        short ScrollY = InfoPanel.getPosInfo(InfoPanel_FamousGeneral)[5];
        int x = UtilAPI.ComSecondUI_X + 5;
        // Content is moved up by the scroll offset (posInfo[5]) and clipped to the area above the
        // button row.
        int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + 5 - ScrollY;
        UtilAPI.drawBox(5, x, y, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, CheckSuccessPanelExchange);

        // The local names are swapped relative to the fields; the draw order is Dec1, then Dec2,
        // then Dec3.
        String dec3 = checkSuccessDec1;
        String dec1 = checkSuccessDec2;
        String dec2 = checkSuccessDec3;
        UtilAPI.drawStokeTextRect(dec3, x + 5, y + 5, x + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10
                , UtilAPI.ComSecondUI_CONTENT_H - BH - 15, 0xffffff, 0);
        y = y + 5 + CheckSuccessPanelExchange;

        UtilAPI.drawBox(5, x, y, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, CheckSuccessPanelBuy);

        UtilAPI.drawStokeTextRect(dec1, x + 5, y + 5, x + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10
                , UtilAPI.ComSecondUI_CONTENT_H - BH - 15, 0xffffff, 0);
        y = y + 5 + CheckSuccessPanelBuy;

        UtilAPI.drawBox(5, x, y, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, button_CheckSuccessReturn[1] - y - 5);
        int c = UtilAPI.ComSecondUI_Y;
        int c1 = UtilAPI.ComSecondUI_H;
        int c2 = button_surePay[1];
        InfoPanel.drawScroll(InfoPanel_FamousGeneral, x + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 5,
                UtilAPI.ComSecondUI_CONTENT_Y + 10, UtilAPI.ComSecondUI_CONTENT_H - BH - 10);

        y = y + 5;
        UtilAPI.drawStokeTextRect(dec2, x + 5, y, x + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10
                , UtilAPI.ComSecondUI_CONTENT_H - BH - 15, 0xffffff, 0);

        // With Famous_Guanhuan at 0 the pay button shows resource 2571 instead of 2896, and the
        // extra button is drawn below.
        UtilAPI.drawButton(button_surePay[0], button_surePay[1], 8, button_surePay[2], Famous_Guanhuan == 0 ? 2571 : 2896, CheckSuccessIdx == 1);
        UtilAPI.drawButton(button_sureChange[0], button_sureChange[1], 8, button_sureChange[2], 2896, CheckSuccessIdx == 0);

        // The clip is restored before the return button is drawn, so that button is never cut off
        // by the scroll area.
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

        UtilAPI.drawButton(button_CheckSuccessReturn[0], button_CheckSuccessReturn[1], 8, button_CheckSuccessReturn[2], 2547, CheckSuccessIdx == 3);
        if (Famous_Guanhuan == 0) {
            UtilAPI.drawButton(button_GetDrenation[0], button_GetDrenation[1], 8, button_GetDrenation[2], 2877, CheckSuccessIdx == 2);
        }
        if (checkSuccess_status == 1) {
            UtilAPI.drawComTip();
        } else if (checkSuccess_status == 2) {
            UtilAPI.drawComTip();
        }

    }

    /**
     * Sets up the return button in the panel's lower right corner and builds the owned-entry list
     * with focus on the first row.
     */
    static void initGenralDrawList() {
        int buttonwidth = GAP_X * 2 + 40;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        HaveGenralDrawButton = new int[]{
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonwidth - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H,
                buttonwidth, BUTTON_H
        };
        GenralDrawIdx = 0;
        flushGenralDrawList();
        ItemListIDx = 0;

    }

    static void flushGenralDrawList() {
        // Captured before the list is rebuilt; the item count comes only from GenralDrawLength, so
        // it must already hold the number of owned entries in the own* arrays.
        int g_num = GenralDrawLength;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        // The old list is destroyed first so a repeated flush rebuilds it instead of stacking
        // items onto an existing list under the same name.
        ItemList.destroy(GenralDrawList);
        comListPanel = BasePaint.getFontHeight() * 3;
        // Each row is three font lines tall, but never under 60 pixels; with a 16 pixel font that
        // gives 48, which is raised to 60.
        comListPanel = comListPanel < 60 ? 60 : comListPanel;
        short x = (short) (UtilAPI.ComSecondUI_X + 5), y = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                w = (short) (UtilAPI.ComSecondUI_W - 15), h = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BUTTON_H - 15);
        {
            short[] pos = new short[]{x, y, w, h};
            // Items are added only when creation returns 0; on any other return the list stays
            // empty and only the focus handling below runs.
            if (ItemList.newItemList(GenralDrawList, pos) == 0) {
                for (int i = 0; i < g_num; i++) {
                    ItemList.addItem(GenralDrawList, comListPanel);
                }
            }
        }
        // With no entries there is nothing to focus, so selection falls to the return button
        // (index 1).
        if (g_num > 0) {
            ItemList.setFocus(GenralDrawList, 0);
        } else {
            GenralDrawIdx = 1;
        }
    }

    /**
     * Returns 0 when closing with a list row selected, 1 when closing on the return button, and -1
     * while the panel stays open.
     */
    static int runGenralDrawList() {
        int result = -1;
        boolean needClose = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        switch (buttonSelect) {
            case 0: {
                // A tap on the return button or key 262144 moves focus to the button and starts
                // its press animation; the close happens when runButtonSelect later reports 2.
                if (BaseInput.isPointerAction(1, HaveGenralDrawButton[0],
                        HaveGenralDrawButton[1], HaveGenralDrawButton[2], HaveGenralDrawButton[3])
                        || BaseInput.isSingleKeyPressed(262144)) {
                    GenralDrawIdx = 1;
                    UtilAPI.initButtonSelect();
                }
                // Key handling only runs while the button has focus; when a row has focus, keys
                // are left for runItemList below.
                if (GenralDrawIdx != 0) {
                    if (BaseInput.isSingleKeyPressed(1)) {
                        if (GenralDrawIdx == 1) {
                            // Focus moves back into the list only if it has entries, so an empty
                            // list keeps focus on the button.
                            if (GenralDrawLength > 0) {
                                GenralDrawIdx = 0;
                            }
                        } else if (GenralDrawIdx == 0) {
                            GenralDrawIdx = 1;
                        }
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        needClose = true;
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (GenralDrawIdx == 0) {
                            GenralDrawIdx = 1;
                        } else if (GenralDrawIdx == 1) {
                            GenralDrawIdx = 0;
                        }
                    }
                    // Key events are cleared so the list does not handle the same press again in
                    // this frame.
                    BaseInput.clearKeyEvent();
                }

                ItemListIDx = ItemList.runItemList(GenralDrawList, 3);
                GenralDraw_Sel = ItemList.getSelectIdx(GenralDrawList);
                if (ItemList.getItemNum(GenralDrawList) != 0) {
                    // Values of 10000 and above mean a row was chosen; the index is what remains
                    // after taking off 10000, and the panel closes with result 0.
                    if (ItemListIDx >= 10000) {
                        ItemListIDx -= 10000;
                        GenralDrawIdx = 0;
                        needClose = true;
                    } else if (ItemListIDx == ItemList.getItemNum(GenralDrawList)) {
                        ItemListIDx = ItemList.getItemNum(GenralDrawList) - 1;
                        if (ItemListIDx == ItemList.getItemNum(GenralDrawList) - 1) {
                            GenralDrawIdx = 1;
                        }
                    } else if (ItemListIDx == -1) {
                        ItemListIDx = 0;
                    } else if (ItemListIDx <= -100) {
                        ItemListIDx = -ItemListIDx - 100;
                        GenralDrawIdx = 0;
                    }
                }
            }
            break;
        }

        if (needClose || buttonSelect == 2) {
            if (GenralDrawIdx == 1) {
                result = 1;
            } else if (GenralDrawIdx == 0) {
                result = 0;
            }
        }

        return result;
    }

    static void drawGenralDrawList() {
        UIHandler.drawComSecondUI((short) 2909);
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        int c = BaseUtil.getScreenW();
        // Here y holds a horizontal position (ComSecondUI_X + 10) and w is the row height, so
        // boxes and clips use y as their left edge.
        int x = UtilAPI.ComSecondUI_X, y = UtilAPI.ComSecondUI_X + 10, w = comListPanel,
                h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H - BUTTON_H - UtilAPI.ComSecondUI_CONTENT_Y - 5;
        // An empty list shows only a framed message box instead of rows.
        if (ItemList.getItemNum(GenralDrawList) <= 0) {
            UIHandler.drawDownLine();

            UtilAPI.drawBox(5, y - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                    BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10, h);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1326, "di_无画册", null),
                    y, UtilAPI.ComSecondUI_CONTENT_Y + 10, 0xcccccc, 0, 0);
        } else {
            int pos_width = ItemList.getPosInfo(GenralDrawList)[2] - 10;
            int itemTop = UtilAPI.ComSecondUI_CONTENT_Y + 10 - ItemList.getPosInfo(GenralDrawList)[4];
            UIHandler.drawDownLine();
            ItemList.drawScroll(GenralDrawList, UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, ItemList.getPosInfo(GenralDrawList)[3]);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(y - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5 - 3, pos_width, ItemList.getPosInfo(GenralDrawList)[3]);
            for (int i = 0; i < ItemList.getItemNum(GenralDrawList); i++) {
                int Item_y = ItemList.getItemPos(GenralDrawList, i);
                // Rows whose top is at or beyond the visible height after scrolling are skipped.
                if (Item_y - ItemList.getPosInfo(GenralDrawList)[4] < ItemList.getPosInfo(GenralDrawList)[3]) {
                    // Rows scrolled above the top are also skipped; the check uses the average row
                    // height, found by dividing posInfo[5] by the item count.
                    if ((Item_y - ItemList.getPosInfo(GenralDrawList)[4] + ItemList.getPosInfo(GenralDrawList)[5] / ItemList.getItemNum(GenralDrawList)) - 3 <= 0) {
                        continue;
                    }
                    UtilAPI.drawBox(5, y - 5, itemTop - 5 + Item_y, pos_width, w);
                    // The highlight frame is drawn two pixels outside the row box, and only while
                    // the list, not the button, has focus.
                    if (ItemListIDx == i && GenralDrawIdx == 0) {
                        UtilAPI.drawBox(3, y - 7, itemTop - 8 + Item_y, pos_width + 4, w + 6);
                    }
                    drawGenralDrawContent(i, y, itemTop - 5 + Item_y, pos_width, w);
                }

            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }

        UtilAPI.drawButton(HaveGenralDrawButton[0], HaveGenralDrawButton[1], 8, HaveGenralDrawButton[2], 2547, GenralDrawIdx == 1);
    }

    /**
     * Draws one owned entry: head icon, name with level, an optional halo sprite and the
     * remaining-time line. The index i must be valid for every own* array.
     */
    static void drawGenralDrawContent(int i, int x, int y, int w, int h) {
        boolean isFouse = false;
        if (GenralDrawIdx == 0 && GenralDraw_Sel == i) {
            isFouse = true;
        }
        short ItmHead = UtilAPI.getAsynchronousIcon(ownFamousHeads[i], 0);
        int ItmHeadH = BaseRes.getResHeight(ItmHead, 0);
        int ItmHeadW = BaseRes.getResWidth(ItmHead, 0);
        int ItmBoardY = y + (h - ItmHeadH) / 2;
        BaseRes.drawPng(ItmHead, x, ItmBoardY, 0);
        long remaintime = getCampaignRemainTime(ownFamousToTimes[i]);
        String ItemInfo1 = ownFamousNames[i] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", "" + ownFamousLevels[i]}}) + ")";

        y = ItmBoardY;

        UtilAPI.drawString(ItemInfo1, x + GAP_X + 5 + ItmHeadW, y, 0, isFouse ? 8321219 : UIHandler.SysFontColor[2]);

        short guanHuan = ownFamousGuanhuans[i];
        // The halo sprite is shown only for a positive halo id that maps to a positive effect.
        if (guanHuan > 0) {
            int guanHuanPlay = UIHandler.GetGuanHuanUIEffects(guanHuan);
            if (guanHuanPlay > 0) {
                int Sorce_X = x + ItmHeadW / 2;
                int Sorce_Y = y + ItmHeadH / 2;
                // The sprite name includes the entry name, so two entries with the same name share
                // one sprite.
                String SpritName = "ownfamousGuanhuan_" + ownFamousNames[i];
                BaseRes.newSprite(SpritName, guanHuanPlay, Sorce_X, Sorce_Y);
                // Playback restarts each time the sprite reports 1, so the effect loops.
                if (1 == BaseRes.isPlaying(SpritName)) {
                    BaseRes.playSprite(SpritName, 0, -1);
                }
                // The position is set again every frame because newSprite may return an existing
                // sprite created at an older position.
                BaseRes.setSpriteX(SpritName, Sorce_X);
                BaseRes.setSpriteY(SpritName, Sorce_Y);
                BaseRes.runSprite(SpritName);
                BaseRes.drawSprite(SpritName, 0);
            }
        }

        String endTimeTitle = SentenceExtraction.getSentenceByTitle(1327, "di_失效时间", null);
        // remaintime is in milliseconds and is divided by 1000 before formatting; for example
        // 90000 becomes 90 seconds.
        String ItemInfo2 = endTimeTitle + UtilAPI.secondToClockType(remaintime / 1000);
        {
            // The text scrolls only when it is wider than the row width minus the icon and 20
            // pixels of padding.
            boolean ItmfoIO1IsRoll = (BasePaint.getStringWidth(endTimeTitle + UtilAPI.secondToClockType(remaintime / 1000))) > w - ItmHeadW - 10 - 10 ? true : false;
            y = y + BasePaint.getFontHeight();
            // The RollField key includes the row index so each row keeps its own scroll state.
            RollField.draw("" + i + "retaimtime", ItemInfo2, x + GAP_X + 5 + ItmHeadW, y, w - ItmHeadW - 10 - 10, ItmfoIO1IsRoll,
                    isFouse ? UIHandler.SysFontColor[0] : UIHandler.SysFontColor[2]);
        }
    }

    static void initFamousGenralInfo() {
        int buttonwidth = GAP_X * 2 + 40;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        int fontZieH = BasePaint.getFontHeight();
        GenralInfobutton_return = new int[]{
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonwidth - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H,
                buttonwidth, BUTTON_H
        };

        comListPanel = BasePaint.getFontHeight() * 3;
        comListPanel = comListPanel < 60 ? 60 : comListPanel;
        // Half of the height left after the header box, three text lines, the button and fixed
        // margins.
        CurrenPanel = (UtilAPI.ComSecondUI_H - 20 - comListPanel - 25 - fontZieH * 3 - BUTTON_H - 15) / 2;
        GenralInfoIdx = 0;
    }

    static int runFamousGenralInfo() {
        int result = -1;
        boolean needClose = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        switch (buttonSelect) {
            case 0: {
                if (BaseInput.isPointerAction(1, GenralInfobutton_return[0],
                        GenralInfobutton_return[1], GenralInfobutton_return[2], GenralInfobutton_return[3])
                        || BaseInput.isSingleKeyPressed(262144)) {
                    // the button animation closes the panel once it finishes
                    GenralInfoIdx = 0;
                    UtilAPI.initButtonSelect();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    needClose = true;
                }
            }
            break;
        }

        if (needClose || buttonSelect == 2) {
            // Closing is reported only when the return button holds focus; index 0 is the only
            // value this panel sets.
            if (GenralInfoIdx == 0) {
                result = 0;
            }
        }

        return result;
    }

    static void drawFamousGenralInfo() {
        UIHandler.drawComSecondUI(SentenceExtraction.getSentenceByTitle(1365, "di_标题名将信息", null));
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        int c = BaseUtil.getScreenW();
        int x = UtilAPI.ComSecondUI_X, y = UtilAPI.ComSecondUI_CONTENT_Y + 5, h = BasePaint.getFontHeight();
        int textY = y + 10 + comListPanel;
        x = UtilAPI.ComSecondUI_X + 10 - 5;
        UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_CONTENT_Y + 5, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10, comListPanel);
        y = UtilAPI.ComSecondUI_H - comListPanel - 5 - BUTTON_H - 10;
        UtilAPI.drawBox(5, x, textY, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10, y - 30);
        UtilAPI.drawButton(GenralInfobutton_return[0], GenralInfobutton_return[1] - 3, 8, GenralInfobutton_return[2], 2547, GenralInfoIdx == 0);
    }

    static void initFamousGenral() {
        int cmdheight = BaseRes.getResHeight(1876, 0);
        String[] CMD_STRINGS = new String[]{
                "up", "page", "down", "return"
        };
        int w = SCREEN_W - 20;

        // Content area below the command bar; its height shrinks by the bar height plus 10 pixels
        // of margin.
        SecondContPos = new short[]{
                (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + cmdheight + 5),
                (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - cmdheight - 10)
        };
        // Any old panel under this name is destroyed first so its tabs are not added twice.
        LablePanel.destory(generanInfo);
        {
            short[] pos = new short[]{
                    (short) UtilAPI.ComSecondUI_X, (short) (UtilAPI.ComSecondUI_CONTENT_Y + 60), (short) UtilAPI.ComSecondUI_W, (short) (UtilAPI.ComSecondUI_CONTENT_H - 80 + BH)
            };
            LablePanel.newLablePanel(generanInfo, pos);
        }
        // Exactly three tabs are added, so FamousGeneralInfoTabs needs at least three entries.
        for (int i = 0; i < 3; i++) {
            LablePanel.addTab(generanInfo, FamousGeneralInfoTabs[i], null);
        }
        Command.destroy();
        CommandList.destroy(generanInfo, false);
        Command.newCmd(CMD_STRINGS[3], 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup(generanInfo) == 0) {
            int x = UtilAPI.ComSecondUI_X + 5, y = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
            // The spacing splits the free width into three equal gaps between four slots of width
            // BW; only the fourth slot is used, for the return command.
            int all_w = UtilAPI.ComSecondUI_W - 10, dis = (all_w - BW * 4) / 3;

            CommandList.addGroupCmd(generanInfo, CMD_STRINGS[3], x + (BW + dis) * 3, y);
        }
        FamousGenralidx = 1;
        mainTabIdx = 0;
    }

    static int runFamousGenral() {
        int result = -1;
        boolean needClose = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        switch (buttonSelect) {
            case 0: {
                // This reads HaveGenralDrawButton, which exists only after initGenralDrawList has
                // run.
                if (BaseInput.isPointerAction(1, HaveGenralDrawButton[0],
                        HaveGenralDrawButton[1], HaveGenralDrawButton[2], HaveGenralDrawButton[3])
                        || BaseInput.isSingleKeyPressed(262144)) {
                    GenralDrawIdx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                }

                LablePanel.run(generanInfo, 3);
                mainTabIdx = LablePanel.getSelectIdx(generanInfo);

                String command = CommandList.run(generanInfo, FamousGenralidx == 1 ? 3 : 2);
                // A command ending in "2", or key 262144, closes the panel; a command ending in
                // "1" keeps it open and clears input state.
                if (command.endsWith("2") || BaseInput.isSingleKeyPressed(262144)) {
                    FamousGenralidx = 1;
                    needClose = true;
                } else if (command.endsWith("1")) {
                    FamousGenralidx = 1;
                    BaseInput.clearState();
                }
            }
            break;
        }

        // Result 0 means the panel should close; -1 means it stays open.
        if (needClose || buttonSelect == 2) {
            if (FamousGenralidx == 1) {
                result = 0;
            }
        }

        return result;
    }
}
