package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Army tab of the country screen: tabarmy_mainidx picks the focused control (0 is the "tabarmy"
 * list, higher values are buttons), and mainMenuIdx == 1 means focus is inside the tab content
 * rather than on the tab bar.
 */
public class CountryManager {

    static boolean isReqNative;
    static boolean isReqAllArmy;
    static short[] mainTabPos;
    static short[] contentTabPos;
    static int status;
    static byte armystatus;

    static int SCREEN_W = BaseUtil.getScreenW();
    static int GAP_X = SCREEN_W * 5 / 240;
    static int FontH;
    static int mainMenuIdx;
    static int mainTabPanel;

    static byte tabarmy_mainidx;

    static short[] button_right;
    static short[] downbtn;

    static short[] nativeBtn;
    static short[] allArmyBtn;
    static short[] pagebtn;
    static short[] createBtn;
    static short[] upbtn;
    static byte tabarmy_labelidx;
    static short[][] page_CorpList;

    static void initTabArmyTrends() {
        // Each entry is two text lines plus padding, with at least 50 pixels. Example: FontH 16
        // gives (16+4)*2 = 40, raised to 50.
        mainTabPanel = (FontH + 2 + 2) * 2;

        if (mainTabPanel < 50) {
            mainTabPanel = 50;
        }

        ItemList.delAllItem("tabarmy");
        // Shortens the list so the button row fits below it inside the content area.
        ItemList.getPosInfo("tabarmy")[3] = (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12));

        ItemList.setFocus("tabarmy", 0);
        tabarmy_mainidx = 0;
    }

    static int runTabArmyTrends() {

        int result = -1;

        // With an empty list and focus on it, left returns 0 and right returns 2 so the caller
        // moves to a neighbouring tab.
        if (ItemList.getItemNum("tabarmy") == 0 && tabarmy_mainidx == 0 && mainMenuIdx == 1) {
            if (BaseInput.isSingleKeyPressed(1) == true) {
                return 0;
            } else if (BaseInput.isSingleKeyPressed(2) == true) {
                return 2;
            }
        } else {
            result = ItemList.runItemList("tabarmy",
                    mainMenuIdx == 1 && tabarmy_mainidx == 0 ? 3 : 2);

            // Results of 10000 and above mean an item was confirmed. Results of -100 and below are
            // treated as a pointer action that focuses the list. A result of -1 returns 0 to leave
            // the tab.
            if (result >= 10000) {
                mainMenuIdx = 1;
                tabarmy_mainidx = 0;
                choosedTabArmyTrends();
            } else if (result <= -100) {
                mainMenuIdx = 1;
                tabarmy_mainidx = 0;
            } else if (result == ItemList.getItemNum("tabarmy") && mainMenuIdx == 1 && ItemList.getItemNum("tabarmy") != 0) {
                tabarmy_mainidx = 1;
            } else if (result == -1) {
                return 0;
            }
        }
        return -1;
    }

    static void drawTabArmyTrends() {
        ItemList.drawScroll("tabarmy",
                contentTabPos[0] + contentTabPos[2] - 5,
                ItemList.getPosInfo("tabarmy")[1],
                ItemList.getPosInfo("tabarmy")[3]);

        short x_offset = ItemList.getPosInfo("tabarmy")[0];
        short y_offset = ItemList.getPosInfo("tabarmy")[1];
        int panelH = mainTabPanel;
        short panelW = ItemList.getPosInfo("tabarmy")[2];
        short scrollY = ItemList.getPosInfo("tabarmy")[4];

        // Shows the "not open" notice box when getItemNum("") reports no items.
        if (ItemList.getItemNum("") <= 0) {
            UtilAPI.drawBox(5, x_offset, y_offset, panelW, contentTabPos[3] - UtilAPI.getButtonHeight(12));
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null), x_offset + 5, y_offset + 10, 0x7EF8C3, 0, 0);
        } else {
            int[] clipInfo = BasePaint.getClip();
            // Clips to the list area, starting 3 pixels higher so the raised focus frame is not
            // cut off. The previous clip is restored after the loop.
            BasePaint.setClip(contentTabPos[0], ItemList.getPosInfo("tabarmy")[1] - 3,
                    contentTabPos[2], ItemList.getPosInfo("tabarmy")[3]);

            for (int i = 0; i < ItemList.getItemNum("tabarmy"); i++) {
                int pos = ItemList.getItemPos("tabarmy", i);

                pos -= scrollY;
                // Only entries that overlap the visible area once scrolled are drawn.
                if (pos <= ItemList.getPosInfo("tabarmy")[3] && pos + panelH > 0) {

                    // The scroll offset has already been taken out of pos, so adding and then
                    // subtracting scrollY leaves the row at y_offset + pos.
                    int y = y_offset + pos + scrollY - scrollY;
                    UtilAPI.drawBox(5, x_offset, y, panelW, panelH);

                    boolean isFocus = (mainMenuIdx == 1 && tabarmy_mainidx == 0 && ItemList.getSelectIdx("tabarmy") == i);

                    if (isFocus) {
                        // The focus frame is drawn 2 pixels wider on each side and 3 pixels higher
                        // than the box, so it shows around the entry.
                        y = y - 3;
                        UtilAPI.drawBox(3, x_offset - 2, y, panelW + 4, panelH + 4);
                    }
                }
            }

            BasePaint.setClip(clipInfo[0], clipInfo[1], clipInfo[2], clipInfo[3]);
        }

    }

    static void initTabArmyPlan() {
        // Plan entries are a single text line high, and no minimum height applies.
        mainTabPanel = FontH + 6;
        ItemList.delAllItem("tabarmy");
        ItemList.getPosInfo("tabarmy")[3] = (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12));

        ItemList.setFocus("tabarmy", 0);
        tabarmy_mainidx = 0;
    }

    static int runTabArmyPlan() {
        int result = -1;

        // A tap on the right-hand button moves focus to it (index 1) without confirming.
        // clearState keeps the same tap from reaching the list below.
        if (BaseInput.isPointerAction(1,
                button_right[0], button_right[1],
                button_right[2], button_right[3])) {
            tabarmy_mainidx = 1;
            mainMenuIdx = 1;

            BaseInput.clearState();
        } else {
            if (tabarmy_mainidx != 0) {
                if (BaseInput.isSingleKeyPressed(1) == true) {

                    if (tabarmy_mainidx > 0) {
                        tabarmy_mainidx -= 1;
                    }
                    BaseInput.clearKeyEvent();
                } else if (BaseInput.isSingleKeyPressed(2) == true) {

                    BaseInput.clearKeyEvent();
                    return 2;
                } else if (BaseInput.isSingleKeyPressed(65536) == true) {
                    BaseInput.clearState();
                    choosedTabArmyPlan();
                }
            }

            if (ItemList.getItemNum("tabarmy") == 0 && tabarmy_mainidx == 0 && mainMenuIdx == 1) {
                if (BaseInput.isSingleKeyPressed(1) == true) {
                    return 0;
                } else if (BaseInput.isSingleKeyPressed(2) == true) {
                    tabarmy_mainidx = 1;
                }
            } else {
                result = ItemList.runItemList("tabarmy",
                        mainMenuIdx == 1 && tabarmy_mainidx == 0 ? 3 : 2);

                if (result >= 10000) {
                    mainMenuIdx = 1;
                    tabarmy_mainidx = 0;
                    choosedTabArmyPlan();
                } else if (result <= -100) {
                    mainMenuIdx = 1;
                    tabarmy_mainidx = 0;
                } else if (result == ItemList.getItemNum("tabarmy") && mainMenuIdx == 1 && ItemList.getItemNum("tabarmy") != 0) {
                    tabarmy_mainidx = 1;
                } else if (result == -1) {
                    return 0;
                }
            }
        }
        return -1;
    }

    static void drawTabArmyPlan() {

        ItemList.drawScroll("tabarmy",
                contentTabPos[0] + contentTabPos[2] - 5,
                ItemList.getPosInfo("tabarmy")[1],
                ItemList.getPosInfo("tabarmy")[3]);

        short x_offset = ItemList.getPosInfo("tabarmy")[0];
        short y_offset = ItemList.getPosInfo("tabarmy")[1];
        int panelH = mainTabPanel;
        short panelW = ItemList.getPosInfo("tabarmy")[2];

        if (ItemList.getItemNum("") <= 0) {
            UtilAPI.drawBox(5, x_offset, y_offset, panelW, contentTabPos[3] - UtilAPI.getButtonHeight(12));
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null), x_offset + 5, y_offset + 10, 0x7EF8C3, 0, 0);
        } else {
            int[] clipInfo = BasePaint.getClip();
            BasePaint.setClip(contentTabPos[0], ItemList.getPosInfo("tabarmy")[1] - 3,
                    contentTabPos[2], ItemList.getPosInfo("tabarmy")[3]);

            short scrollY = ItemList.getPosInfo("tabarmy")[4];

            for (int i = 0; i < ItemList.getItemNum("tabarmy"); i++) {
                int pos = ItemList.getItemPos("tabarmy", i);

                pos -= scrollY;
                if (pos <= ItemList.getPosInfo("tabarmy")[3] && pos + panelH > 0) {

                    int y = y_offset + pos + scrollY - scrollY;
                    UtilAPI.drawBox(5, x_offset, y, panelW, panelH);

                    boolean isFocus = (mainMenuIdx == 1 && tabarmy_mainidx == 0 && ItemList.getSelectIdx("tabarmy") == i);

                    if (isFocus) {
                        y = y - 3;
                        UtilAPI.drawBox(3, x_offset - 2, y, panelW + 4, panelH + 4);
                    }
                }
            }

            BasePaint.setClip(clipInfo[0], clipInfo[1], clipInfo[2], clipInfo[3]);
        }

        // Highlighted only while content focus is on this button.
        UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2],
                2679, mainMenuIdx == 1 && tabarmy_mainidx == 1);
    }

    public static void initTabNoArmy() {
        mainTabPanel = (short) ((FontH + 2) * 2);

        if (mainTabPanel < 50) {
            mainTabPanel = 50;
        }

        int gap = GAP_X * 2;
        int btn_w = gap + 50;
        int btn_h = UtilAPI.getButtonHeight(8);

        // Spacing that spreads four buttons across the content width, with three gaps between
        // them. Example: width 220 and btn_w 60 give (220-240)/3, which is negative, so the
        // buttons overlap.
        int nextGap = (contentTabPos[2] - btn_w * 4) / 3;

        ItemList.destroy("tabarmy");
        // The list sits below the label buttons and above the bottom create button row.
        short[] rect = new short[]{contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)),
            contentTabPos[2], (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12) - btn_h)};

        ItemList.newItemList("tabarmy", rect);

        // The create button is centred on the whole screen, not on the content area, and sits on
        // the bottom edge of the content.
        createBtn = new short[]{(short) ((SCREEN_W - btn_w) / 2), (short) (contentTabPos[1] + contentTabPos[3] - btn_h), (short) btn_w, (short) btn_h};
        nativeBtn = new short[]{(short) (contentTabPos[0] + 5), contentTabPos[1], (short) btn_w, (short) btn_h};
        allArmyBtn = new short[]{(short) (contentTabPos[0] + 5 + btn_w + 5), contentTabPos[1], (short) btn_w, (short) btn_h};

        // The prev, page and next buttons sit 3 pixels below the main tab bar, spaced by nextGap.
        upbtn = new short[]{mainTabPos[0], (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) btn_w, (short) btn_h};
        pagebtn = new short[]{(short) (mainTabPos[0] + nextGap + btn_w), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) btn_w, (short) btn_h};
        downbtn = new short[]{(short) (mainTabPos[0] + (nextGap + btn_w) * 2), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) btn_w, (short) btn_h};

        // -1 means no label is chosen yet, which makes the next runTabNoArmy load the native list.
        tabarmy_labelidx = -1;

        isReqNative = false;
        isReqAllArmy = false;
    }

    public static int runTabNoArmy() {
        // Label before input handling, compared afterwards to detect a label switch.
        byte labelidx = tabarmy_labelidx;

        if (BaseInput.isPointerAction(1,
                nativeBtn[0], nativeBtn[1], nativeBtn[2], nativeBtn[3])) {

            tabarmy_labelidx = 0;
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                allArmyBtn[0], allArmyBtn[1], allArmyBtn[2], allArmyBtn[3])) {

            tabarmy_labelidx = 1;
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                createBtn[0], createBtn[1], createBtn[2], createBtn[3])) {

            tabarmy_mainidx = 1;
            mainMenuIdx = 1;
            UtilAPI.initButtonSelect();

            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                upbtn[0], upbtn[1], upbtn[2], upbtn[3])) {

            tabarmy_mainidx = 2;
            mainMenuIdx = 1;
            UtilAPI.initButtonSelect();

            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                pagebtn[0], pagebtn[1], pagebtn[2], pagebtn[3])) {

            tabarmy_mainidx = 3;
            mainMenuIdx = 1;
            UtilAPI.initButtonSelect();

            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1,
                downbtn[0], downbtn[1], downbtn[2], downbtn[3])) {

            tabarmy_mainidx = 4;
            mainMenuIdx = 1;
            UtilAPI.initButtonSelect();

            BaseInput.clearState();
        } else {

            if (BaseInput.isSingleKeyPressed(8) == true) {
                // Label index 1 is the last label, so moving right past it switches the outer
                // "country" panel to tab 4. Moving left past label 0 switches it to tab 2.
                if (tabarmy_labelidx == 1) {
                    LablePanel.setSelectIdx("country", 4);
                    BaseInput.clearState();
                } else {
                    tabarmy_labelidx++;
                }
            } else if (BaseInput.isSingleKeyPressed(4) == true) {
                if (tabarmy_labelidx == 0) {
                    LablePanel.setSelectIdx("country", 2);
                    BaseInput.clearState();
                } else {
                    tabarmy_labelidx--;
                }
            }

            //page 变换 内容选择
            if (tabarmy_mainidx != 0) {
                if (BaseInput.isSingleKeyPressed(1) == true) {
                    // Moving left from the first button onto an empty list leaves the tab by
                    // returning 0 instead of focusing nothing.
                    tabarmy_mainidx--;
                    if (tabarmy_mainidx == 0 && ItemList.getItemNum("tabarmy") == 0) {
                        return 0;
                    } else {
                        BaseInput.clearKeyEvent();
                    }
                } else if (BaseInput.isSingleKeyPressed(2) == true) {
                    // Index 4 is the last button (next page). Moving right from it returns 2 so
                    // the caller leaves this tab.
                    if (tabarmy_mainidx >= 4) {
                        return 2;
                    } else {
                        tabarmy_mainidx++;
                    }
                } else if (BaseInput.isSingleKeyPressed(65536) == true) {
                    choosedTabNoArmy();
                }
            }

            // Mode 3 gives the list key focus only when content focus is on the list itself.
            // Otherwise it runs in mode 2, where this code treats it as not receiving keys.
            int idx = ItemList.runItemList("tabarmy",
                    mainMenuIdx == 1 && tabarmy_mainidx == 0 ? 3 : 2);

            // An empty list cannot hold focus, so it moves to the create button (index 1).
            if (ItemList.getItemNum("tabarmy") == 0 && tabarmy_mainidx == 0) {
                tabarmy_mainidx = 1;
            } else if (idx >= 10000) {
                choosedTabNoArmy();
            } else if (idx <= -100) {
                mainMenuIdx = 1;
                tabarmy_mainidx = 0;
            } else if (idx == ItemList.getItemNum("tabarmy") && mainMenuIdx == 1 && ItemList.getItemNum("tabarmy") != 0) {
                tabarmy_mainidx = 1;
            } else if (idx == -1) {
                return 0;
            }
        }
        // Loads the selected label's list when the label changed this frame or none was chosen yet
        // (-1 on first run after initTabNoArmy). With no choice, the native list (label 0) is
        // used.
        if (labelidx != tabarmy_labelidx || tabarmy_labelidx == -1) {
            if (tabarmy_labelidx == 0 || tabarmy_labelidx == -1) {
                tabarmy_labelidx = 0;
                if (isReqNative == false) {
                    ItemList.delAllItem("tabarmy");
                    // Asks for the page last recorded in page_CorpList for this label, starting at
                    // page 1 when nothing is recorded or the stored page is not positive. Index
                    // [x][1] holds the current page and [x][0] the page count, as the prev/next
                    // checks in choosedTabNoArmy compare them.
                    int page = page_CorpList != null && page_CorpList[0][1] > 0 ? page_CorpList[0][1] : 1;
                    ReqCountryCorpList(0, page);
                    isReqNative = true;
                } else {
                    initTabArmyNative();
                }
            } else if (tabarmy_labelidx == 1) {
                if (isReqAllArmy == false) {
                    ItemList.delAllItem("tabarmy");
                    isReqAllArmy = true;
                    int page = page_CorpList != null && page_CorpList[1][1] > 0 ? page_CorpList[1][1] : 1;
                    ReqCountryCorpList(1, page);
                } else {

                    initTabArmyForeign();

                }
            }
        }

        // The hourglass shows for as long as the request flag of the active label stays true.
        // These flags are set when a request is sent and are not cleared here.
        if ((tabarmy_labelidx == 0 && isReqNative) || (tabarmy_labelidx == 1 && isReqAllArmy)) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    /**
     * Action for the focused control: 0 opens the chosen entry (native label only), 1 creates a
     * new one, 2 and 4 turn the page, and 3 does nothing.
     */
    public static void choosedTabNoArmy() {
        if (tabarmy_mainidx == 0) {
            if (tabarmy_labelidx == 0) {
                status = 4;
                armystatus = 1;
                initArmy();
            }
        } else if (tabarmy_mainidx == 1) {
            status = 4;
            armystatus = 0;
            initArmy();
        } else if (tabarmy_mainidx == 2) {//pre
            // Indexes page_CorpList by label, so a page response must already be stored and a
            // label chosen. Page 1 has no previous page.
            if (page_CorpList[tabarmy_labelidx][1] > 1) {
                ItemList.delAllItem("tabarmy");
                if (tabarmy_labelidx == 0) {
                    // Setting the flag makes the hourglass show until this label's list reloads.
                    isReqNative = true;
                } else if (tabarmy_labelidx == 1) {
                    isReqAllArmy = true;
                }
                ReqCountryCorpList(tabarmy_labelidx, page_CorpList[tabarmy_labelidx][1] - 1);
            }
        } else if (tabarmy_mainidx == 3) {//page

        } else if (tabarmy_mainidx == 4) {//next
            if (page_CorpList[tabarmy_labelidx][1] < page_CorpList[tabarmy_labelidx][0]) {
                ItemList.delAllItem("tabarmy");
                if (tabarmy_labelidx == 0) {
                    isReqNative = true;
                } else if (tabarmy_labelidx == 1) {
                    isReqAllArmy = true;
                }
                ReqCountryCorpList(tabarmy_labelidx, page_CorpList[tabarmy_labelidx][1] + 1);
            }
        }
    }
}
