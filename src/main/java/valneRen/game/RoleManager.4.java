package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class RoleManager {
    static int status;

    static int check_foodormoney;
    static long[] Fief_IDs;

    static int sel_pro = 0;

    static int ItemListIDx = 0;

    static byte infostatus;
    static byte prostatus;

    static int mainMenuIdx = 0;
    static int GAP_X;

    static int ItemList_MainIDx = 0;
    static short[] contentTabPos;

    static int money_mainidx;

    static int FontH;

    static int allmoney;
    static int allfood;

    static int allpromoney_height;
    static int Panel_height;

    static int comListPanel;

    static int[] button_ItemlistReturn;
    static int[] button_ProDrenation;

    public static int runTabInfo() {
        // money_mainidx 1 selects a different list run mode while a row with a side button (rows 2
        // and 6) is selected.
        int res = ItemList.runItemList("info", money_mainidx == 1 ? 2 : 3);
        int scrollY = ItemList.getPosInfo("info")[4] - 3;
        int cmdLen = CommandList.getGroupCmdPosX("info", "infocheck1");

        // Command buttons follow their rows as the list scrolls: row position minus the scroll
        // offset, shifted into the content area. The row numbers here must match the item order
        // used in drawTabInfo and choosedTabInfo.
        CommandList.setGroupCmdPos("info", "inforank", cmdLen, ItemList.getItemPos("info", 0) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infoCheckAchi", cmdLen, ItemList.getItemPos("info", 1) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infoCheckAchiName", cmdLen, ItemList.getItemPos("info", 2) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infocheck1", cmdLen, ItemList.getItemPos("info", 6) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infocheck2", cmdLen, ItemList.getItemPos("info", 7) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infocheck3", cmdLen, ItemList.getItemPos("info", 8) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infoaccess", cmdLen, ItemList.getItemPos("info", 9) - scrollY + contentTabPos[1]);
        CommandList.setGroupCmdPos("info", "infomana", cmdLen, ItemList.getItemPos("info", 10) - scrollY + contentTabPos[1]);

        // A result equal to the item count means the user moved past the last row while the list
        // had focus, which leaves the tab (return value 2).
        if (res == ItemList.getItemNum("info") && mainMenuIdx == 0) {
            BaseInput.clearState();
            return 2;
        } else if (res <= -100) {
            mainMenuIdx = 0;
            BaseInput.clearState();
        } else if (res == -1) {
            BaseInput.clearState();
            return 2;
        } else if (res >= 0x2710) {
            // an item was confirmed
            choosedTabInfo();
        }


        int sel = ItemList.getSelectIdx("info");
        CommandList.getSelectIdx("info");


        // Rows 0 and 1 map to command buttons 0 and 1; rows 3 to 5 have no button, so
        // money_mainidx is cleared without moving the command focus.
        if (sel < 2) {
            CommandList.setSelectIdx("info", sel);
            money_mainidx = 0;
        } else if (sel == 3 || sel == 4 || sel == 5 ) {
            money_mainidx = 0;
        } else if (sel == 2) {
            CommandList.setSelectIdx("info", sel);
            money_mainidx = 1;

            // On row 2, key 2 jumps down to row 6 and key 1 up to row 1, skipping rows 3 to 5 that
            // have no button.
            if (BaseInput.isSingleKeyPressed(2)) {
                ItemList.setFocus("info", 6);
                // sel is 2 here, so this always sets -1 and clears the command selection.
                CommandList.setSelectIdx("info", sel >= 3 ? sel - 3 : -1);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(1)) {
                ItemList.setFocus("info", 1);
                CommandList.setSelectIdx("info", 1);

                money_mainidx = 1;
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                BaseInput.clearState();
                choosedTabInfo();
            }
        } else if (sel == 6) {
            // Row 6 maps to command index 3; rows below 3 map to -1, meaning no command.
            CommandList.setSelectIdx("info", sel >= 3 ? sel - 3 : -1);
            money_mainidx = 1;

            // From row 6, key 1 jumps back up to row 2, skipping the button-less rows 3 to 5.
            if (BaseInput.isSingleKeyPressed(1)) {
                ItemList.setFocus("info", 2);
                CommandList.setSelectIdx("info", 2);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(2)) {
                money_mainidx = 0;
                ItemList.setFocus("info", 7);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                BaseInput.clearState();
                choosedTabInfo();
            }
        } else {
            money_mainidx = 0;
            CommandList.setSelectIdx("info", sel >= 3 ? sel - 3 : -1);
        }


        return -1;
    }

    /**
     * Opens the sub-view for the selected row; rows 3 to 5 are display-only and do nothing.
     */
    public static void choosedTabInfo() {
        int sel = ItemList.getSelectIdx("info");
        if (sel == 0) {
            status = 2;
            infostatus = 1;
            TopListView.init();
            UIHandler.isDrawAlph = true;
        } else if (sel == 1) {
            PageMain.setStatus(66);
            MineAchieve.setCallStatus(0);
            MineAchieve.init(0);
        } else if (sel == 2) {
            PageMain.setStatus(66);
            MineAchieve.init(1);
            MineAchieve.setCallStatus(0);
            UIHandler.isDrawAlph = true;
        } else if (sel == 6) {
            status = 2;
            infostatus = 0;
            initInfoPro(1);
            UIHandler.isDrawAlph = true;
        } else if (sel == 7) {
            status = 2;
            infostatus = 0;
            initInfoPro(2);
            UIHandler.isDrawAlph = true;
        } else if (sel == 8) {
            status = 2;
            infostatus = 2;
            initInfoResource();
            UIHandler.isDrawAlph = true;
        } else if (sel == 9) {
            status = 2;
            infostatus = 4;
            FiefManager.initComListChoose(0, 0);
            UIHandler.isDrawAlph = true;
        } else if (sel == 10){
            status = 2;
            infostatus = 6;
            initCityDetail();
            UIHandler.isDrawAlph = true;
        }
    }

    public static void drawTabInfo(){
        ItemList.drawScroll("info", contentTabPos[0] + contentTabPos[2] - 5, contentTabPos[1], contentTabPos[3]);

        int[] clip = BasePaint.getClip();
        BasePaint.setClip(contentTabPos[0], contentTabPos[1] - 3, contentTabPos[2], contentTabPos[3]);


        int labelX = contentTabPos[0];
        int labelY = contentTabPos[1];
        int lableWidth = contentTabPos[2] - 10 - (GAP_X * 2 + 40);
        // Row height is the list's total height split evenly over its items, less a 3 pixel gap.
        int labelHeigth = ItemList.getPosInfo("info")[5] / ItemList.getItemNum("info") - 3;
        short panelMainY = ItemList.getPosInfo("info")[4];

        int sel = ItemList.getSelectIdx("info");

        String mySpirit = Role.getHonorPoint() + "";
        // Without loaded achievement data the text falls back to "0/0".
        String myAchive = MineAchieve.ACHIEVEMENT_ID == null ? "0/0" : (int) MineAchieve.DONE_ACHIEVEMENT + "/" + (int) MineAchieve.MAX_ACHIEVEMENT;
        String myTitle = MineAchieve.NICKNAME_TILE == null ? "0/0" : MineAchieve.NICKNAME_ID.length + "/" + (int) MineAchieve.MAX_NICKNAME;
        String myMoney = Role.getCoin() + "";
        String myFood = Role.getFood() + "";
        String myPopluation = Role.getPopulation() + "/" + Role.getPopulationMax();
        String myCoinAdd = Role.getCoinAdd() + "/" + SentenceExtraction.getSentenceByTitle(1785, "di_\u6807\u9898\u65f6", (String[][]) null);
        String myFoodAdd = Role.getFoodAdd() + "/" + SentenceExtraction.getSentenceByTitle(1785, "di_\u6807\u9898\u65f6", (String[][]) null);
        String myMine = Role.getMineNum() + "/" + Role.getMineMax();
        String myfief = Fief.getCurFiefs().length + "/" + Role.getFiefNumMax();
        String myCitypool = valneRen.data.City.getCurOwnerIds().length + "";
        // The order here must match itemsTitle and the row indices used by runTabInfo and
        // choosedTabInfo; both arrays hold 11 entries, so the list must not have more items than
        // that.
        String[] data = new String[]{mySpirit, myAchive, myTitle, myMoney, myFood, myPopluation, myCoinAdd, myFoodAdd, myMine, myfief, myCitypool};
        String[] itemsTitle = new String[11];
        itemsTitle[0] = SentenceExtraction.getSentenceByTitle(1920, "di_\u6807\u9898\u58f0\u671b", (String[][]) null) + ":";
        itemsTitle[1] = SentenceExtraction.getSentenceByTitle(1779, "di_\u6807\u9898\u6210\u5c31", (String[][]) null) + ":";
        itemsTitle[2] = SentenceExtraction.getSentenceByTitle(1780, "di_\u6807\u9898\u79f0\u53f7", (String[][]) null) + ":";
        itemsTitle[3] = SentenceExtraction.getSentenceByTitle(1919, "di_\u6807\u9898\u94dc\u94b1", (String[][]) null) + ":";
        itemsTitle[4] = SentenceExtraction.getSentenceByTitle(1918, "di_\u6807\u9898\u7cae\u98df", (String[][]) null) + ":";
        itemsTitle[5] = SentenceExtraction.getSentenceByTitle(1781, "di_\u6807\u9898\u4eba\u53e3", (String[][]) null) + ":";
        itemsTitle[6] = SentenceExtraction.getSentenceByTitle(1782, "di_\u6807\u9898\u4ea7\u94b1", (String[][]) null) + ":";
        itemsTitle[7] = SentenceExtraction.getSentenceByTitle(1783, "di_\u6807\u9898\u4ea7\u7cae", (String[][]) null) + ":";
        itemsTitle[8] = SentenceExtraction.getSentenceByTitle(1784, "di_\u6807\u9898\u8d44\u6e90\u70b9", (String[][]) null) + ":";
        itemsTitle[9] = "" + SentenceExtraction.getSentenceByTitle(1984, "di_\u6807\u9898\u5c01\u5730", (String[][]) null);
        itemsTitle[10] = SentenceExtraction.getSentenceByTitle(148, "di_\u57ce\u6c60", (String[][]) null) + ":";

        for (int i = 0; i < ItemList.getItemNum("info"); i++) {
            int itemY = ItemList.getItemPos("info", i);
            // skip rows outside the visible area
            if (itemY - panelMainY > RoleManager.contentTabPos[3]) {
                continue;
            }
            if (itemY - panelMainY + labelHeigth <= 0) {
                continue;
            }
            itemY = labelY + itemY - panelMainY;
            UtilAPI.drawBox(5, labelX, itemY, lableWidth, labelHeigth);
            boolean isSel = (mainMenuIdx == 0 && sel == i);

            UtilAPI.drawString(itemsTitle[i], labelX + 5, itemY + (labelHeigth - FontH) / 2, 0, isSel ? 16383799 : 8321219);
            UtilAPI.drawString(data[i], labelX + 5 + BasePaint.getStringWidth(itemsTitle[i]), itemY + (labelHeigth - FontH) / 2, 0, isSel ? 16383799 : 8321219);
        }

        // Command buttons are drawn without highlight while a button-less row (3 to 5) is selected
        // or the menu focus is elsewhere.
        CommandList.draw("info", (sel < 6 && sel > 2) || mainMenuIdx != 0 ? false : true, false);
        // The clip saved before drawing is restored so later drawing is not limited to the tab
        // area.
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        if (Role.getLevel()>=99) {
            Share.drawShareBtn(contentTabPos[0]+contentTabPos[2]-BaseRes.getResWidth(10800,0)*3/2,contentTabPos[1]-BaseRes.getResHeight(10800,0)*3/2);
        }
    }

    public static int runInfo() {
        int reVal = -1;
        if (infostatus == 0) {
            reVal = runInfoPro();
        } else if (infostatus == 4) {
            // with a single fief, open it directly
            if (Fief.getCurFiefs().length == 1) {
                FiefManager.init();
                FiefManager.setCurFiefId(FiefManager.Fief_IDs[0]);
                PageMain.setStatus(12);
            } else {
                int idx = FiefManager.runComListChoose();
                if (idx == 0) {
                    reVal = 0;
                } else if (idx == 1) {
                    FiefManager.init();
                    FiefManager.setCurFiefId(FiefManager.Fief_IDs[FiefManager.ItemListIDx]);
                    PageMain.setStatus(12);
                }
            }


        } else if (infostatus == 2) {
            reVal = runResource();
        }else if (infostatus == 6){
            reVal = runCityDetail();
        } else if (infostatus == 1){
            reVal = TopListView.runTopAll();
        }




        return reVal;
    }

    public static void drawInfo() {

        if (infostatus == 0) {
            drawInfoPro();
        } else if (infostatus == 2) {
            drawResource();
        } else if (infostatus == 4) {
            if (Fief.getCurFiefs().length != 1)
                FiefManager.drawComListChoose();
        } else if (infostatus == 6) {
            drawCityDetail();
        }else if (infostatus == 1) {
            TopListView.drawTopAll();
        }

    }


    public static void initInfoPro(int sel) {
        prostatus = 0;
        initInfoProFief(sel);
        UIHandler.isDrawAlph = true;
    }

    public static int runInfoPro() {
        int reVal = -1;
        if (prostatus == 0) {
            reVal = runInfoProFief();
        } else if (prostatus == 11) {
            if (FiefManager.runProp() == 0) {
                reVal = 0;
            }
        } else if (prostatus == 102) {
            reVal = runFiefState();
        } else if (prostatus == 103) {
            // Results 0 and 1 from the property view both return to the fief state view.
            int res = FiefManager.runProp();
            if (res == 1 || res == 0) {
                prostatus = 102;
            }

        } else if (prostatus == 104) {
            if (UIHandler.runIllu() == 0) {
                prostatus = 0;
            }
        }
        return reVal;
    }

    public static void drawInfoPro() {
        if (prostatus == 0) {
            drawInfoProFief();
        } else if (prostatus == 11) {
            FiefManager.drawProp();
        } else if (prostatus == 102) {
            drawFiefState();
        } else if (prostatus == 103) {
            FiefManager.drawProp();
        } else if (prostatus == 104) {
            UIHandler.drawIllu();
        }
    }


    /**
     * frompro picks which figure is shown (1 or 2) and later indexes the cached DrenationInfo. The
     * totals are reset first because they are summed again over the current fiefs.
     */
    public static void initInfoProFief(int frompro) {
        allmoney = 0;
        allfood = 0;
        check_foodormoney = frompro;
        Fief_IDs = Fief.getCurFiefs();
        int fiefNum = Fief_IDs.length;
        int width = GAP_X * 2 + 40;
        int height = UtilAPI.getButtonHeight(8);
        int fiefheight = BaseRes.getResHeight(2468, 0);
        Panel_height = allpromoney_height + fiefheight;
        button_ItemlistReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - width - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - height, width, height};
        button_ProDrenation = new int[]{UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - height, width, height};
        ItemList.destroy("itemlists");
        // Each fief row is three font lines tall but never under 60 pixels.
        comListPanel = BasePaint.getFontHeight() * 3;
        if(comListPanel < 60){
            comListPanel = 60;
        }
        // Rows are added only when the list is created, returning 0; otherwise the list stays
        // empty and the totals stay 0.
        if (0 == ItemList.newItemList("itemlists", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + Panel_height + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - height - fiefheight - 25 - 15)})) {
            for (int i = 0; i < fiefNum; i++) {
                int fiefIdx = Fief.getIdx(Fief_IDs[i]);
                allmoney += Fief.getCoinAdd(fiefIdx);
                allfood += Fief.getFoodAdd(fiefIdx);
                ItemList.addItem("itemlists", comListPanel);
            }

        }


        ItemList.setFocus("itemlists", 0);
        ItemListIDx = 0;
        ItemList_MainIDx = 0;
    }

    public static int runInfoProFief() {

        boolean isMainKeyPressed = false;

        sel_pro = ItemList.getSelectIdx("itemlists");

        int choosePos = UtilAPI.runButtonSelect();
        if (choosePos == 0) {
            if (BaseInput.isPointerAction(1, button_ItemlistReturn[0], button_ItemlistReturn[1], button_ItemlistReturn[2], button_ItemlistReturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
                ItemList_MainIDx = 2;
                UtilAPI.initButtonSelect();
            }

            if (BaseInput.isPointerAction(1, button_ProDrenation[0], button_ProDrenation[1], button_ProDrenation[2], button_ProDrenation[3]) || BaseInput.isSingleKeyPressed(131072)) {
                ItemList_MainIDx = 1;
                UtilAPI.initButtonSelect();
            }


            // ItemList_MainIDx is 0 for the fief rows, 1 for the left button and 2 for the right
            // (return) button; keys 1 and 2 step it within 0..2 only while a button holds focus.
            if (ItemList_MainIDx != 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    if (ItemList_MainIDx != 0)
                        ItemList_MainIDx--;
                }
                else if (BaseInput.isSingleKeyPressed(65536)) {
                    isMainKeyPressed = true;
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (ItemList_MainIDx != 2)
                        ItemList_MainIDx++;
                }
                // Key events are cleared here so the item list run below does not also act on the
                // same key press.
                BaseInput.clearKeyEvent();
            }

            ItemListIDx = ItemList.runItemList("itemlists", 3);

            if (ItemList.getItemNum("itemlists") != 0) {
                // Results of 0x2710 (10000) and above mark a confirmed row, offset by 10000: 10002
                // means row 2 was picked, and it is treated like the main key on that row.
                if (ItemListIDx >= 0x2710) {
                    ItemListIDx = ItemListIDx - 0x2710;
                    ItemList_MainIDx = 0;
                    isMainKeyPressed = true;
                } else if (ItemListIDx == ItemList.getItemNum("itemlists")) {
                    ItemListIDx = ItemList.getItemNum("itemlists") - 1;
                    if (ItemListIDx == ItemList.getItemNum("itemlists") - 1) {
                        ItemList_MainIDx = 1;
                    }

                } else if (ItemListIDx == -1) {
                    ItemListIDx = 0;
                } else if (ItemListIDx <= -100) {
                    // A value of -100 or below encodes a row index as -(index + 100), so -103
                    // restores row 3; the list focus returns to the rows.
                    ItemListIDx = -ItemListIDx - 100;
                    ItemList_MainIDx = 0;
                }
            } else {
                // With no fiefs there is no row to focus, so the selection is forced onto the
                // buttons and never left at 0.
                if (ItemList_MainIDx == 0) {
                    ItemList_MainIDx = 1;
                }
            }

        }

        // choosePos 2 comes from the shared button selector and is handled the same as a main key
        // press on the current focus.
        if (isMainKeyPressed || choosePos == 2) {
            if (ItemList_MainIDx == 2) {
                BaseInput.clearState();
                return 0;
            } else if (ItemList_MainIDx == 1) {
                // show the cached info, or request it from the server first
                if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[check_foodormoney] != null) {
                    UIHandler.initIllu(UIHandler.DrenationInfo[check_foodormoney], check_foodormoney == 1 ? (short) 3674 : (short) 3675, null, 0);
                    prostatus = 104;
                } else {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null));
                    UIHandler.reqDrenationInfo((byte) check_foodormoney);
                }

            } else if (ItemList_MainIDx == 0) {
                BaseInput.clearState();
                prostatus = 102;
                initFiefState();
            }


        }
        return -1;
    }



}
