package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {
    final static int SCREEN_W = BaseUtil.getScreenW();
    final static int SCREEN_H = BaseUtil.getScreenH();
    final static int FONT_H = BasePaint.getFontHeight();
    static int GAP_X = SCREEN_W * 5 / 240;
    static short GarrisonItemPanelH; //守卫item的高度
    static int mainMenuIdx;//总选择标记
    public static int status;
    static int fiefIdx;//封地idx标记
    static long fiefId;//选中的领地
    static byte DetailSoldierId;//详细兵种Id
    static int[] button_Garrison;
    static int[] button_MoreGeneral;
    static int[] button_Employ;//选择要雇佣的宿将

    static int garrisonIdx;

    public static long[] garrisonGenerals;//驻防武将

    static final int lrH;
    static int buildIdx;//建造/升级的建筑idx
    static int BOX_W = 0, BOX1_H = 0, BOX2_H = 0, TabBOX1_H = 0;
    static int BH = UtilAPI.getButtonHeight(8);

    /**
     * Handles the cancel-build confirmation each frame. Returns 0 once the dialog is closed and -1
     * while it stays open.
     */
    static int runBuildCancle() {
        // These two keys move the selection straight to the first or last command rather than
        // stepping through them.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("cancelbuild", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("cancelbuild", CommandList.getCmdNum("cancelbuild") - 1);
            BaseInput.clearState();
        }
        String respone = CommandList.run("cancelbuild", 3);
        // Only a response ending in "2" is acted on. Any other response leaves the dialog open.
        if (respone.endsWith("2")) {
            // The index is read before destroy because destroying the list discards its selection.
            byte selectIdx = CommandList.getSelectIdx("cancelbuild");
            CommandList.destroy("cancelbuild", true);
            // Choice 0 sends the cancel request for the selected building. Choice 1 only closes
            // the dialog.
            if (selectIdx == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(825, "di_联网取消操作", null));
                buildUpdate(2, fiefId, Fief.getBuildPos(fiefIdx, buildIdx), Fief.getBuildType(fiefIdx, buildIdx));
                return 0;
            } else if (selectIdx == 1) {
                return 0;
            }
        }
        return -1;
    }

    static byte BuildCancle_Type;

    static void drawBuildCancle() {
        UIHandler.drawComSecondUI((short) 2738);
        String[] text = {
                SentenceExtraction.getSentenceByTitle(2229, "di_取消升级建筑", null),
                SentenceExtraction.getSentenceByTitle(2154, "di_取消拆除", null)
        };
        UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                BOX_W, BOX1_H);
        BasePaint.setColor(0x4FFEDB);
        // BuildCancle_Type indexes text, so it must be 0 or 1.
        BasePaint.drawStringRect(text[BuildCancle_Type],
                UtilAPI.ComSecondUI_X + 10,
                UtilAPI.ComSecondUI_CONTENT_Y + 10,
                UtilAPI.ComSecondUI_X + 10,
                UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W - 20, BOX1_H);
        CommandList.draw("cancelbuild", true);
    }

    /**
     * Builds one 60-high item per soldier type in the current fief. The list is narrower than the
     * content tab to leave room for the scroll bar.
     */
    public static void initIdleSoldierTab() {
        ItemList.destroy("idlesoldier");
        if (ItemList.newItemList("idlesoldier", new short[]{contentTabPos[0], contentTabPos[1],
                (short) (contentTabPos[2] - 15), (short) (contentTabPos[3] - 5)}) == 0) {
            for (int i = 0; i < Fief.getSoldierTypes(fiefIdx).length; i++)
                ItemList.addItem("idlesoldier", 60);
        }
    }

    /**
     * Rebuilds the list only when the fief's soldier-type count no longer matches the item count.
     * The selection and the scroll offset (posInfo[4]) survive the rebuild.
     */
    public static void resetIdleSoldierItem() {
        if (ItemList.getItemNum("idlesoldier") == Fief.getSoldierTypes(fiefIdx).length)
            return;
        int selectIdx = ItemList.getSelectIdx("idlesoldier");
        short ty = ItemList.getPosInfo("idlesoldier")[4];
        ItemList.destroy("idlesoldier");
        if (ItemList.newItemList("idlesoldier", new short[]{contentTabPos[0], contentTabPos[1],
                (short) (contentTabPos[2] - 15), (short) (contentTabPos[3] - 5)}) == 0) {
            for (int i = 0; i < Fief.getSoldierTypes(fiefIdx).length; i++)
                ItemList.addItem("idlesoldier", 60);
        }
        // A negative selection is kept as it is. An index past the new end is clamped to the last
        // item, so with 5 items a former index 7 becomes 4.
        if (selectIdx < 0)
            ItemList.setFocus("idlesoldier", selectIdx);
        else if (selectIdx >= ItemList.getItemNum("idlesoldier")) {
            ItemList.setFocus("idlesoldier", ItemList.getItemNum("idlesoldier") - 1);
        } else
            ItemList.setFocus("idlesoldier", selectIdx);
        ItemList.getPosInfo("idlesoldier")[4] = ty;
    }

    /**
     * Returns 0 to stay, 1 to jump into the content at idleSoldierIdx, 2 to leave upward and 3 to
     * leave downward.
     */
    static int runIdleSoldierTab() {
        resetIdleSoldierItem();
        // With no items, runItemList cannot report edge exits, so keys 2 and 1 are mapped to
        // leaving here. This only happens while mainMenuIdx is 1.
        if (ItemList.getItemNum("idlesoldier") <= 0) {
            if (mainMenuIdx == 1) {
                if (BaseInput.isSingleKeyPressed(2)) {
                    BaseInput.clearState();
                    return 3;
                } else if (BaseInput.isSingleKeyPressed(1)) {
                    BaseInput.clearState();
                    return 2;
                }
            }
        }
        idleSoldierIdx = ItemList.runItemList("idlesoldier", 3);
        if (ItemList.getItemNum("idlesoldier") > 0) {
            // runItemList encodes its result. A value of 10000 plus an index means that item was
            // chosen. -1 means the top was left and the item count means the bottom was left. A
            // value of -100 or below encodes the index as -(idx+100), so -103 gives 3.
            if (idleSoldierIdx >= 10000) {
                idleSoldierIdx -= 10000;
                choosedIdleSoldierTab();
            } else if (idleSoldierIdx == -1) {
                BaseInput.clearState();
                return 2;
            } else if (idleSoldierIdx == ItemList.getItemNum("idlesoldier")) {
                BaseInput.clearState();
                return 3;
            } else if (idleSoldierIdx <= -100) { //控制菜单项和内容项的跳转
                idleSoldierIdx = -idleSoldierIdx - 100;
                BaseInput.clearState();
                return 1;
            }
        }
        return 0;
    }

    static void choosedIdleSoldierTab() {
        status = 5;
        initIdleSoldier();
    }

    static int idleSoldierIdx;
    static int idleSoldierStatus;

    static void drawIdleSoldierTab() {
        int x = contentTabPos[0] + 5;
        short y = contentTabPos[1];

        int itemNum = ItemList.getItemNum("idlesoldier");
        if (itemNum <= 0) {
            UtilAPI.drawBox(5, x, y,
                    contentTabPos[2] - 10, contentTabPos[3]);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2087, "di_封地没兵", null), x + 5, y + 10, 0x7EF8C3, 0, 0);
            return;
        }
        // scroll
        ItemList.drawScroll("idlesoldier", contentTabPos[0] + contentTabPos[2] - 5,
                contentTabPos[1] + 5, ItemList.getPosInfo("idlesoldier")[3]);
        // item
        int ItemH = ItemList.getPosInfo("idlesoldier")[5] / itemNum - 3;
        short ItemW = ItemList.getPosInfo("idlesoldier")[2];
        short itemScrollY = ItemList.getPosInfo("idlesoldier")[4];
        int[] clip = BasePaint.getClip();
        // The clip keeps scrolled items inside the content tab. The original clip is restored
        // after the loop.
        BasePaint.setClip(x - 5, y - 3, contentTabPos[2], contentTabPos[3] - 5);
        int itemY = y - itemScrollY;


        for (int i = 0; i < itemNum; i++) {
            int iY = ItemList.getItemPos("idlesoldier", i);
            // Items fully above or below the visible window are skipped.
            if (iY - itemScrollY >= contentTabPos[3] - 5 || iY + ItemH - itemScrollY <= 0)  //超出范围不需要绘制
                continue;
            UtilAPI.drawBox(5, x, itemY + iY, ItemW, ItemH);
            if (i == idleSoldierIdx && mainMenuIdx == 1) {
                UtilAPI.drawBox(3,
                        x - 2, itemY - 3 + iY, ItemW + 4, ItemH + 6);
            }
            //绘制内容
            byte sid = Fief.getSoldierTypes(fiefIdx)[i];
            short icon = UtilAPI.getAsynchronousIcon(Soldier.getIcon(sid), 0);
            int IconY = itemY + iY + (ItemH - BaseRes.getResHeight(icon, 0)) / 2;
            BaseRes.drawPng(icon,
                    x + 5,
                    IconY,
                    0);
            //绘制名字和数量
            int w = BaseRes.getResWidth(icon, 0) + 10;
            UtilAPI.drawString(Soldier.getName(sid)
                            + "(" + SentenceExtraction.getSentenceByTitle(349, "di_数量", null) + Fief.getSoldierNumBySoldierType(fiefIdx, sid) + ")",
                    x + w, itemY + iY, 0, 0xcccccc
            );

            //绘制属性
            int leader = Soldier.getAttPoint(sid);
            int force = Soldier.getDefPoint(sid);
            int intelligence = Soldier.getHealth(sid);
            int com = Soldier.getAttSpeed(sid);
            int be_com = Soldier.getSpeed(sid);
            int troop_cost = Soldier.getTrainPopulation(sid);
            final int val_rgb = 0x32C859;
            final int setXoffset = BaseRes.getResWidth(2007, 0);
            int r_X = x + w;
            int r_Y = itemY + iY + 20;
            final int px = r_X;
            final int py = r_Y;
            int drawIcon_y = BaseRes.getResHeight(2007, 0);
            int h = FONT_H;
            // Each stat column is as wide as the string "100" plus one icon. Values above three
            // digits can therefore run into the next icon.
            int str_max_w = BasePaint.getStringWidth("100");
            // This offset centres the stat icons vertically on the text line.
            int offset = (h - drawIcon_y) / 2;
            int tx = px + setXoffset;
            BaseRes.drawPng(2009, px, py + offset, 0);
            UtilAPI.drawString(leader + "", tx, py, 0, val_rgb);
            int tx1 = tx + str_max_w + setXoffset;
            BaseRes.drawPng(2016, tx + str_max_w, py + offset, 0);
            UtilAPI.drawString(force + "", tx1, py, 0, val_rgb);
            int tx2 = tx1 + str_max_w + setXoffset;
            BaseRes.drawPng(2007, tx1 + str_max_w, py + offset, 0);
            UtilAPI.drawString(intelligence + "", tx2, py, 0, val_rgb);
            //第二行
            int py2 = py + 16;
            BaseRes.drawPng(2011, px, py2 + offset, 0);
            UtilAPI.drawString(com + "", tx, py2, 0, val_rgb);
            BaseRes.drawPng(2015, tx + str_max_w, py2 + offset, 0);
            UtilAPI.drawString(be_com + "", tx1, py2, 0, val_rgb);
            BaseRes.drawPng(2008, tx1 + str_max_w, py2 + offset, 0);
            UtilAPI.drawString(troop_cost + "", tx2, py2, 0, val_rgb);
        }
        //恢复clip
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

    }

    /**
     * Opens the detail view for the soldier type at idleSoldierIdx. That index must be within
     * Fief.getSoldierTypes(fiefIdx).
     */
    static void initIdleSoldier() {
        Command.destroy();
        CommandList.destroy();
        status = 5;
        idleSoldierStatus = 6;
        initBuildSoldierDetail(Fief.getSoldierTypes(fiefIdx)[idleSoldierIdx], 1);
        UIHandler.isDrawAlph = true;
    }

    static void runIdleSoldier() {
        // State 6 is the detail view and state 8 is the adjust view. Returning from adjust
        // re-initialises the detail view for the same soldier.
        switch (idleSoldierStatus) {
            case 6: {
                int result = runBuildSoldierDetail();
                // Setting status to 0 closes the whole idle-soldier view.
                if (result == 0) {
                    status = 0;
                } else if (result == 3) { //士兵调整
                    initBuildSoldierAdjust(1, DetailSoldierId);
                    idleSoldierStatus = 8;
                }
            }
            break;
            case 8: {
                int result = runBuildSoldierAdjust();
                if (result == 1) {
                    status = 0;
                } else if (result == 0) {
                    idleSoldierStatus = 6;
                    initBuildSoldierDetail(DetailSoldierId, 1);
                }
            }
            break;
        }
    }

    static void drawIdleSoldier() {
        switch (idleSoldierStatus) {
            case 6: {
                drawBuildSoldierDetail();
            }
            break;
            case 8:
                drawBuildSoldierAdjust();
                break;
        }
    }

    //  ------------- 守卫界面 -----------------
    static short[] boxBakPos;
    static short[] mainTabPos, contentTabPos;

    static byte Garrison_MainIdx;

    /**
     * Lays out the garrison tab. The background is centred on the screen, and the content area is
     * inset by lrH below the tab header. The garrison list sits below the two buttons and the
     * first box.
     */
    static void initGarrisonTab(int Type) {
        Expedition.GarrisonType = (byte) Type;
        short mainTab_w, mainTab_h;

        short[] pos = UIHandler.setMainBak();
        mainTab_w = pos[0];
        mainTab_h = pos[1];
        boxBakPos = new short[]{(short) ((SCREEN_W - mainTab_w) / 2),
                (short) ((SCREEN_H - mainTab_h) / 2), mainTab_w, mainTab_h};
        mainTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
                (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70)};
        contentTabPos = new short[4];
        contentTabPos[0] = (short) (mainTabPos[0] + 5);
        contentTabPos[1] = (short) (mainTabPos[1] + lrH + 5);
        contentTabPos[2] = (short) (mainTabPos[2] - 10);
        contentTabPos[3] = (short) (mainTabPos[3] - lrH - 10);
        BOX_W = contentTabPos[2] - 10;
        BOX1_H = (BasePaint.getFontHeight() + 3) * 2;
        TabBOX1_H = BOX1_H;
        int ButtonH = UtilAPI.getButtonHeight(8);
        // The list height is what is left of the content area after two button heights, the first
        // box and 15 pixels of margins.
        BOX2_H = contentTabPos[3] - ButtonH * 2 - BOX1_H - 15;

        ItemList.destroy("garrison");
        GarrisonItemPanelH = 60;
        if (ItemList.newItemList("garrison", new short[]{(short) (contentTabPos[0] + 5),
                (short) (contentTabPos[1] + (BH * 2) + BOX1_H + 5 + 5 + 2), (short) (BOX_W - 15), (short) BOX2_H}) == 0) {
            // Garrison items are created only when garrisonGenerals is non-null.
            if (garrisonGenerals != null && (Role.getCountryDutytype() != 5 || Fief.isCurFiefOwner(fiefId))) { //职务类型为5时只显示自己领地的驻防武将
                for (int i = 0; i < garrisonGenerals.length; i++) {
                    ItemList.addItem("garrison", GarrisonItemPanelH);
                }
            }
        }
        int buttonHeight = UtilAPI.getButtonHeight(8);
        int ButtonW = GAP_X * 2 + 40;
        button_Garrison = new int[]{contentTabPos[0] + contentTabPos[2] - ButtonW - 5,
                contentTabPos[1] + 5, ButtonW, buttonHeight};
        button_MoreGeneral = new int[]{contentTabPos[0] + contentTabPos[2] - (GAP_X * 2 + 50) - 5,
                contentTabPos[1] + BOX1_H + ButtonH + 5 + 5, (GAP_X * 2 + 50), buttonHeight};
        Garrison_MainIdx = 0;
        ButtonW = GAP_X * 2 + 50;
        button_Employ = new int[]{mainTabPos[0] + (mainTabPos[2] - ButtonW) / 2,
                mainTabPos[1] + mainTabPos[3] + 3, ButtonW, ButtonH};
    }

    /**
     * Garrison_MainIdx tracks focus: 0 is the garrison button, 1 is the more-generals button, 2 is
     * the list and 3 is the employ button. Returns 1 when a button or list item takes focus, 2
     * when leaving above 0, 3 when leaving below 3, and 0 otherwise.
     */
    static int runGarrisonTab() {
        boolean isRunWell = false;
        if (BaseInput.isPointerAction(1,
                button_Garrison[0],
                button_Garrison[1],
                button_Garrison[2],
                button_Garrison[3])) {
            Garrison_MainIdx = 0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            return 1;
        } else if (BaseInput.isPointerAction(1,
                button_MoreGeneral[0],
                button_MoreGeneral[1],
                button_MoreGeneral[2],
                button_MoreGeneral[3])) {
            Garrison_MainIdx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            return 1;
        } else if (BaseInput.isPointerAction(1,
                button_Employ[0],
                button_Employ[1],
                button_Employ[2],
                button_Employ[3])) {
            // If status is not 12, a press on the employ button does nothing, and the garrison
            // list is still run this frame.
            if (PageMain.getStatus() == 12) { //只有在该状态下，才能选 宿将
                Garrison_MainIdx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
        } else if (Garrison_MainIdx != 2) {
            if (BaseInput.isSingleKeyPressed(2)) {
                BaseInput.clearState();
                Garrison_MainIdx += 1;
                // Focus index 2 is skipped in both directions when the list is empty.
                if (Garrison_MainIdx == 2) {
                    if (ItemList.getItemNum("garrison") == 0)
                        Garrison_MainIdx = 3;
                } else if (Garrison_MainIdx == 4) {
                    return 3;
                }
            } else if (BaseInput.isSingleKeyPressed(1)) {
                BaseInput.clearState();
                if (Garrison_MainIdx > 0) {
                    Garrison_MainIdx -= 1;
                    if (Garrison_MainIdx == 2) {
                        if (ItemList.getItemNum("garrison") == 0)
                            Garrison_MainIdx--;
                    }
                } else if (Garrison_MainIdx == 0) {
                    return 2;
                }
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                BaseInput.clearState();
                isRunWell = true;
            }
        }
        // The list runs every frame whenever it has items, regardless of focus, so its edge exits
        // can move focus to the buttons.
        if (ItemList.getItemNum("garrison") > 0) {
            garrisonIdx = ItemList.runItemList("garrison", 3);
            if (garrisonIdx == -1) {
                Garrison_MainIdx = 1;
            } else if (garrisonIdx == ItemList.getItemNum("garrison")) {
                Garrison_MainIdx = 3;
            } else if (garrisonIdx >= 10000) {
                garrisonIdx -= 10000;
                Garrison_MainIdx = 2;
                choosedGarrisonTab();
            } else if (garrisonIdx <= -100) { //控制菜单项和内容项的跳转
                garrisonIdx = -garrisonIdx - 100;
                Garrison_MainIdx = 2;
                return 1;
            }
        }
        // The confirm key is acted on only after the list has run, so choosedGarrisonTab sees the
        // garrisonIdx updated this frame.
        if (isRunWell) {
            UIHandler.isDrawAlph = true;
            choosedGarrisonTab();
        }
        return 0;
    }

}
