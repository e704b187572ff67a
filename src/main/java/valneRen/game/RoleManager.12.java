package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/**
 * Screen logic for the common fief list page: runCommon handles input and drawCommon renders it.
 * The int type selects the page variant, and both methods branch on the same even values 0 to 12.
 */
public class RoleManager {
    static int TrendsList_Idx;
    static byte trendsstatus;
    static int ItemListIDx;
    static String BulidList;
    static int comListPanel;
    static long[] Fief_IDs;
    static int[] button_CommonlistReturn;
    static int selList;
    static int studyQMAX;
    static int soldier;
    static int current_recruit;
    static int total_recruit;
    static int role_amy;
    static int role_hurts;
    static int current_building;
    static int total_building;

    // Returns 0 when the return button is chosen, otherwise -1.
    public static int runCommon(int type) {
        boolean isListOption = false;
        int endKey = UtilAPI.runButtonSelect();
        if (endKey == 0) {
            // A tap on the return button's rectangle or key 262144 moves focus to the button. This
            // only moves focus and does not leave the page.
            if (BaseInput.isPointerAction(1, button_CommonlistReturn[0], button_CommonlistReturn[1], button_CommonlistReturn[2], button_CommonlistReturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
                TrendsList_Idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // Keys 1 and 2 toggle focus between the list (0) and the return button (1). Key 65536
            // confirms whatever currently has focus.
            if (TrendsList_Idx != 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    if (TrendsList_Idx == 1) {
                        TrendsList_Idx = 0;
                        BaseInput.clearState();
                    } else if (TrendsList_Idx == 0) {
                        TrendsList_Idx = 1;
                        BaseInput.clearState();
                    }
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    isListOption = true;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (TrendsList_Idx == 0) {
                        TrendsList_Idx = 1;
                    } else if (TrendsList_Idx == 1) {
                        TrendsList_Idx = 0;
                    }
                    BaseInput.clearState();
                }
            }
            ItemListIDx = ItemList.runItemList(BulidList, 3);
            selList = ItemList.getSelectIdx(BulidList);
            if (ItemList.getItemNum(BulidList) != 0) {
                // ItemList encodes a confirmed row as index + 10000. Decoding it opens that row
                // and moves focus from the return button back to the list.
                if (ItemListIDx >= 10000) {
                    ItemListIDx -= 10000;
                    isListOption = true;
                    TrendsList_Idx = 0;
                } else if (ItemListIDx == ItemList.getItemNum(BulidList)) {
                    ItemListIDx = ItemList.getItemNum(BulidList) - 1;
                    if (ItemListIDx == ItemList.getItemNum(BulidList) - 1) {
                        TrendsList_Idx = 1;
                    }
                } else if (ItemListIDx == -1) {
                    ItemListIDx++;
                } else if (ItemListIDx <= -100) {
                    ItemListIDx = (-ItemListIDx) - 100;
                    TrendsList_Idx = 0;
                }
            } else if (TrendsList_Idx == 0) {
                TrendsList_Idx = 1;
            }
        }
        // A confirm comes from a list row, key 65536, or a button result of 2. Focus 0 acts on the
        // selected row, and focus 1 leaves the page with a return value of 0.
        if (isListOption || endKey == 2) {
            switch (TrendsList_Idx) {
                case 0:
                    // Type 0 sets status 14 without calling initComListChoose, unlike the other
                    // types, so the chooser state is left as it was.
                    if (type == 0) {
                        trendsstatus = (byte) 14;
                    } else if (type == 2) {
                        trendsstatus = (byte) 14;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 6) {
                        trendsstatus = (byte) 16;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 8) {
                        trendsstatus = (byte) 18;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 10) {
                        trendsstatus = (byte) 24;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 12) {
                        trendsstatus = (byte) 26;
                        FiefManager.initComListChoose(0, 0);
                    } else if (type == 4) {
                        // selList comes from ItemList.getSelectIdx and indexes Fief_IDs, so
                        // Fief_IDs must stay in the same order as the rows of BulidList.
                        if (Fief.getCollege(Fief.getIdx(Fief_IDs[selList])) != -1) {
                            if (Fief.getBuildStatus(Fief.getIdx(Fief_IDs[selList]), Fief.getBuildIdx(Fief.getCollege(Fief.getIdx(Fief_IDs[selList])))) != 2) {
                                trendsstatus = (byte) 28;
                                FiefManager.setCurFiefId(Fief_IDs[selList]);
                                FiefManager.buildIdx = Fief.getBuildIdx(Fief.getCollege(Fief.getIdx(Fief_IDs[selList])));
                                FiefManager.buildstatus = 3;
                                FiefManager.HouseType = 3;
                                FiefManager.initSchool();
                            } else {
                                trendsstatus = (byte) 14;
                                FiefManager.initComListChoose(0, 0);
                            }
                        } else {
                            trendsstatus = (byte) 14;
                            FiefManager.initComListChoose(0, 0);
                        }
                    }
                    break;
                case 1:
                    BaseInput.clearState();
                    return 0;
            }
        }
        return -1;
    }

    /**
     * Draws the header for the given type, then the scrolling list and the return button. The
     * header is an icon followed by a "(current/total)" counter. It is centred as a block of resW
     * + 10 plus five digit widths: for example, with W=200, resW=30 and numW=8, the offset is
     * (200-80)/2 = 60.
     */
    public static void drawCommon(int type) {
        int numW = UtilAPI.getNumW(5);
        int numH = UtilAPI.getNumH(5);
        int resW = BaseRes.getResWidth(2726, 0);
        int resH = BaseRes.getResHeight(2726, 0);
        int height = UtilAPI.getButtonHeight(9);
        if (type == 0) {
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2470, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2726, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, current_building, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(11, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 2) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, total_building, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 3) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 5) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 2) {
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2473, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2590, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, current_recruit, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            // When current_recruit has three or more digits, the "/" and everything after it shift
            // right by one digit width so the numbers don't overlap. Line 155 does the same for
            // total_recruit.
            int i = current_recruit / 100;
            UtilAPI.drawSign(11, 5, UtilAPI.ComSecondUI_X + (i != 0 ? numW : 0) + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 2) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, total_recruit, -1, UtilAPI.ComSecondUI_X + (i != 0 ? numW : 0) + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 3) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + (i != 0 ? numW : 0) + (total_recruit / 100 != 0 ? numW : 0) + ((UtilAPI.ComSecondUI_W - ((resW + 10) + (numW * 5))) / 2) + resW + 10 + (numW * 5) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 4) {
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2472, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2733, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW + 10 + (numW * 5))) / 2) + resW + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, studyQMAX, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW + 10 + (numW * 5))) / 2) + resW + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            // The closing sign moves one digit width right once studyQMAX has two or more digits.
            int i2 = studyQMAX / 10;
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + (i2 > 0 ? numW : 0) + ((UtilAPI.ComSecondUI_W - (resW + 10 + (numW * 5))) / 2) + resW + 10 + numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 10) {
            UIHandler.drawComSecondUI("");
            int resW3 = BaseRes.getResWidth(2737, 0);
            int resH3 = BaseRes.getResHeight(2737, 0);
            BaseRes.drawPng(2466, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2737, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW3 + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH3) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW3 + 10 + (numW * 5))) / 2) + resW3 + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            // drawNum's return value is used as the width of the drawn number, so the closing sign
            // follows directly after the number however many digits it has.
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW3 + 10 + (numW * 5))) / 2) + resW3 + 10 + UtilAPI.drawNum(5, role_amy + soldier, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW3 + 10 + (numW * 5))) / 2) + resW3 + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 6) {
            int resW4 = BaseRes.getResWidth(2838, 0);
            int resH4 = BaseRes.getResHeight(2838, 0);
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2476, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2838, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH4) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, General.getGenerals(0).length, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(11, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10 + (numW * 2) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawNum(5, Role.getRoleNumMax(), -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10 + (numW * 3) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true);
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW4 + 10 + (numW * 5))) / 2) + resW4 + 10 + (numW * 5) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 8) {
            // Widths and heights are measured from image 2838 although image 2834 is the one
            // drawn.
            int resW5 = BaseRes.getResWidth(2838, 0);
            int resH5 = BaseRes.getResHeight(2838, 0);
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2475, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2834, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW5 + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH5) / 2), 0);
            // This variant adds numW to the x position and then subtracts it again, so the opening
            // sign sits at the same x as in the other types. The number after it, however, is
            // shifted one digit width right.
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + numW + ((UtilAPI.ComSecondUI_W - (resW5 + 10 + (numW * 5))) / 2) + resW5 + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + numW + ((UtilAPI.ComSecondUI_W - (resW5 + 10 + (numW * 5))) / 2) + resW5 + 10 + UtilAPI.drawNum(5, General.getGenerals(1).length, -1, UtilAPI.ComSecondUI_X + numW + ((UtilAPI.ComSecondUI_W - (resW5 + 10 + (numW * 5))) / 2) + resW5 + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        } else if (type == 12) {
            int resW6 = BaseRes.getResWidth(2838, 0);
            int resH6 = BaseRes.getResHeight(2838, 0);
            UIHandler.drawComSecondUI("");
            BaseRes.drawPng(2471, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
            BaseRes.drawPng(2728, UtilAPI.ComSecondUI_X + 5 + ((UtilAPI.ComSecondUI_W - (resW6 + 10 + (numW * 5))) / 2), UtilAPI.ComSecondUI_Y + ((height - resH6) / 2), 0);
            UtilAPI.drawSign(14, 5, (UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW6 + 10 + (numW * 5))) / 2) + resW6 + 10) - numW + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
            UtilAPI.drawSign(15, 5, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW6 + 10 + (numW * 5))) / 2) + resW6 + 10 + UtilAPI.drawNum(5, role_hurts, -1, UtilAPI.ComSecondUI_X + ((UtilAPI.ComSecondUI_W - (resW6 + 10 + (numW * 5))) / 2) + resW6 + 10 + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2), true) + 5, UtilAPI.ComSecondUI_Y + ((height - numH) / 2));
        }
        // The list area starts below the height of image 2470, which every header variant uses as
        // its reference.
        int listY = BaseRes.getResHeight(2470, 0);
        ItemList.drawScroll(BulidList, (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W) - 10, 5 + 5 + listY + UtilAPI.ComSecondUI_CONTENT_Y, ItemList.getPosInfo(BulidList)[3]);
        UtilAPI.drawButton(button_CommonlistReturn[0], button_CommonlistReturn[1], 8, button_CommonlistReturn[2], 2547, TrendsList_Idx == 1);
        int panelRectX = 10 + UtilAPI.ComSecondUI_X;
        int panelRectY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + listY + 5 - ItemList.getPosInfo(BulidList)[4];
        int panelRectY2 = ItemList.getPosInfo(BulidList)[2] - 10;
        int panelRectW = comListPanel;
        // An empty list draws one box holding the "list is empty" sentence instead of rows.
        if (ItemList.getItemNum(BulidList) == 0) {
            UtilAPI.drawBox(5, panelRectX - 5, UtilAPI.ComSecondUI_CONTENT_Y + listY + 5 + 5, panelRectY2 + 15, ItemList.getPosInfo(BulidList)[3]);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null), panelRectX, UtilAPI.ComSecondUI_CONTENT_Y + listY + 5 + 10, 13421772, 0, 0);
        } else {
            UIHandler.drawDownLine();
            int[] clip = BasePaint.getClip();
            int panelRectX2 = panelRectX - 5;
            // Clipping to the list viewport keeps partially scrolled rows from drawing over the
            // header or the button. The previous clip is saved and restored afterwards.
            BasePaint.setClip(panelRectX2, UtilAPI.ComSecondUI_CONTENT_Y + listY + 5 + 0 + (-3), panelRectY2, ItemList.getPosInfo(BulidList)[3]);
            for (int i3 = 0; i3 < ItemList.getItemNum(BulidList); i3++) {
                int itemY = ItemList.getItemPos(BulidList, i3);
                // A row is drawn only if it overlaps the viewport. Element [4] of the position
                // info is the scroll offset and [3] is the viewport height. A row's height is
                // estimated as [5] divided by the item count, which is safe here because this
                // branch runs only when the count is not zero.
                if (itemY - ItemList.getPosInfo(BulidList)[4] < ItemList.getPosInfo(BulidList)[3] && (itemY - ItemList.getPosInfo(BulidList)[4]) + (ItemList.getPosInfo(BulidList)[5] / ItemList.getItemNum(BulidList)) + 0 + (-3) > 0) {
                    int itemY2 = itemY + (panelRectY - 5);
                    UtilAPI.drawBox(5, panelRectX2, itemY2, panelRectY2, panelRectW);
                    // The highlight frame is drawn only while the list has focus, so the selected
                    // row is not marked while the return button is focused.
                    if (ItemListIDx == i3 && TrendsList_Idx == 0) {
                        UtilAPI.drawBox(3, (panelRectX - 5) + (-2), (panelRectY - 5) + (-3) + itemY, panelRectY2 + 4, panelRectW + 6);
                    }
                    drawBuilding(i3, panelRectX, itemY2, panelRectY2, panelRectW, type);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
    }
}
