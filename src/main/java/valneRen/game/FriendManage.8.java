package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FriendManage {
    public static long[] player_IDs;
    public static byte player_Type;
    static final int FontH = BasePaint.getFontHeight();
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;
    static int BW2;
    static int mainMenuIdx;
    static byte status;
    static byte relationStatus;
    static int mainTabIdx;
    public static byte relation_mainidx;
    static short[] mainTabPos;
    static short[] contentTabPos;
    static boolean isFromBrother;
    static boolean isFromAddFriend;
    public static boolean isRelationReq;
    public static boolean isReqArmyAct;
    static byte armyactStatus;
    public static byte armyActType;
    static byte armyAct_mainidx;
    static long[][] reportIds;
    static String[][] reportcontents;
    static byte[][] reportStates;
    public static short[] player_addBtn;
    public static short[] player_delBtn;
    public static short[] player_StrongerDrena;

    /**
     * Army-act state machine: 0 is the report list, 2 the detail view, 3 a tip box. Only the list
     * can end the screen, so any result other than the list's 0 is reported as -1 (keep running).
     */
    public static int runArmyAct() {
        if (armyactStatus == 0) {
            return runArmyActList();
        }
        if (armyactStatus == 2) {
            if (runArmyActDetail() == 0) {
                armyactStatus = 0;
            }
        } else if (armyactStatus == 3 && UtilAPI.runComTip() == 1) {
            armyactStatus = 0;
        }
        return -1;
    }

    public static void drawArmyAct() {
        if (armyactStatus == 0) {
            drawArmyActList();
        } else if (armyactStatus == 2) {
            drawArmyActDetail();
        }
    }

    public static void initArmyActList() {
        String cmdName[] = { "armyact_alldel", "armyact_return" };
        CommandList.destroy("armyact", true);
        Command.newCmd(cmdName[0], (byte) 8, (short) 2640, (short) 2640, "全部删除", BW2);
        Command.newCmd(cmdName[1], (byte) 8, (short) 2547, (short) 2547, "", BW);
        if (CommandList.newCmdGroup("armyact") == 0) {
            CommandList.addGroupCmd("armyact", cmdName[0], (short) (UtilAPI.ComSecondUI_X + 5),
                    (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH));
            CommandList.addGroupCmd("armyact", cmdName[1],
                    (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW),
                    (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH));

        }
        ItemList.destroy("armyact");
        if (ItemList.newItemList("armyact", new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (UtilAPI.ComSecondUI_W - 10),
                (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH) }) == 0) {
            if (reportIds != null && reportIds[armyActType] != null) {
                for (int i = 0; i < reportIds[armyActType].length; ++i) {
                    ItemList.addItem("armyact", (short) 30);
                }
            }
        }
        armyAct_mainidx = 0;
    }

    /**
     * Focus is held in armyAct_mainidx: 0 means the report list has focus, 1 means the command row
     * at the bottom. Returns 0 only when the return command is confirmed; otherwise -1.
     */
    public static int runArmyActList() {
        int ret = UtilAPI.runButtonSelect();

        if (ret == 0) {
            if (armyAct_mainidx == 1) {
                byte idx = CommandList.getSelectIdx("armyact");
                if (BaseInput.isSingleKeyPressed(1)
                        || BaseInput.isSteadyKeyPressed(1)) {
                    if (idx == 0) {
                        armyAct_mainidx = 0;
                        BaseInput.clearState();
                    }
                }
            }

            // These two keys jump focus straight to the command row, landing on the first or the
            // last command, so the matching command is selected before the row runs.
            if (BaseInput.isSingleKeyPressed(131072)) {
                armyAct_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("armyact", (byte) 0);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                armyAct_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("armyact", (byte) (CommandList.getCmdNum("armyact") - 1));
                BaseInput.clearState();
            }

            // The command row reacts fully only when it has focus (mode 3); otherwise it runs in
            // mode 2. A result ending in "2" is a confirm, one ending in "1" moves focus to the
            // row.
            String rc = CommandList.run("armyact", (armyAct_mainidx == 1) ? 3 : 2);

            if (rc.endsWith("2")) {
                ret = 2;
            } else if (rc.endsWith("1")) {
                armyAct_mainidx = 1;
            }

            // The list returns its item count when moved past the last item, a value of -100 or
            // less when touched back into, and 10000 or more when an item is confirmed.
            int idat = ItemList.runItemList("armyact", (byte) ((armyAct_mainidx == 0) ? 3 : 2));
            // With no reports the list cannot hold focus, so focus is forced onto the command row.
            if (ItemList.getItemNum("armyact") <= 0 && armyAct_mainidx == 0) {
                armyAct_mainidx = 1;
            } else if (idat == ItemList.getItemNum("armyact") && armyAct_mainidx == 0) {
                armyAct_mainidx = 1;
                BaseInput.clearState();
            } else if (idat <= -100) {
                armyAct_mainidx = 0;
            } else if (idat >= 10000) {
                armyAct_mainidx = 0;
                ret = 2;
            }
        }

        if (ret == 2) {
            if (armyAct_mainidx == 0) {
                ItemList.getSelectIdx("armyact");
            } else if (armyAct_mainidx == 1) {
                byte idx = CommandList.getSelectIdx("armyact");

                // Command 1 is "return": both UI groups are torn down before leaving so the next
                // init starts clean. Command 0 ("delete all") only shows a tip.
                if (idx == 1) {
                    CommandList.destroy("armyact", true);
                    ItemList.destroy("armyact");
                    return 0;
                } else if (idx == 0) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(284, "di_提示战未开放", null));
                }
            }
        }
        return -1;
    }

    public static void drawArmyActList() {
        UIHandler.drawComSecondUI(SentenceExtraction.getSentenceByTitle(1077, "di_标题共享战报", null));

        CommandList.draw("armyact", armyAct_mainidx == 1, false);
        short iX = ItemList.getPosInfo("armyact")[0], iY = ItemList.getPosInfo("armyact")[1],
                iW = ItemList.getPosInfo("armyact")[2], iH = ItemList.getPosInfo("armyact")[3];
        if (ItemList.getItemNum("armyact") > 0 && !isReqArmyAct) {
            ItemList.drawScroll("armyact", iX + iW, iY, iH);
            // Row height is the total list height divided evenly by the item count, minus 3 px of
            // spacing. This assumes every item was added with the same height (30 in
            // initArmyActList).
            int iHeight = ItemList.getPosInfo("armyact")[5] / ItemList.getItemNum("armyact");
            iHeight -= 3;
            short uY = ItemList.getPosInfo("armyact")[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(iX, iY - 3, iW, iH);
            for (int i = 0; i < ItemList.getItemNum("armyact"); ++i) {
                int dY = ItemList.getItemPos("armyact", i);
                boolean isSelected = (ItemList.getSelectIdx("armyact") == i && armyAct_mainidx == 0);
                // Only rows that overlap the visible window after scrolling by uY are drawn; the
                // clip set above trims partial rows.
                if (dY + iHeight - uY > 0 && dY - uY <= iH) {
                    UtilAPI.drawBox((byte) 5, iX, iY + dY - uY, iW, iHeight);
                    dY = iY - uY + dY;
                    int imgID = 0, cH = 0;
                    // reportStates and reportcontents are indexed with the same armyActType and
                    // row index as the items, so their lengths must match reportIds[armyActType],
                    // which set the item count.
                    if (reportStates[armyActType][i] == 0) {
                        imgID = 1993;
                    } else {
                        imgID = 1994;
                    }
                    cH = BaseRes.getResHeight(imgID, 0);

                    int cW = BaseRes.getResWidth(imgID, 0);
                    String cStr = reportcontents[armyActType][i];

                    BaseRes.drawPng(imgID, iX + 5, dY + (iHeight - cH) / 2, 0);
                    UtilAPI.drawStringInLine(cStr, iX + 10 + cW, (short) dY, (short) (iW - 15 - cW), 0x7EF8C3);
                    if (isSelected) {
                        dY -= 3;
                        UtilAPI.drawBox((byte) 3, iX - 2, dY, iW + 4, iHeight + 6);
                    }
                }

            }
            // Restore the caller's clip so drawing outside the list is not trimmed.
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else {
            UtilAPI.drawBox((byte) 5, iX, iY, iW, iH);
            UtilAPI.drawStokeText(isReqArmyAct ? SentenceExtraction.getSentenceByTitle(1078, "di_战报更新", null)
                    : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), iX + 5, iY + 10, 0x7EF8C3, 0, 0);
        }
    }

    /**
     * Builds the buttons and list for the current tab. Type 0 puts the add button on the left and
     * delete to its right; other types put delete on the left, and type 1 adds a centred button.
     * player_addBtn is built only for type 0 and player_StrongerDrena only for type 1, so their
     * use must stay guarded by player_Type.
     */
    public static void initTabRelation() {
        player_Type = (byte) mainTabIdx;
        if (player_Type == 0) {
            player_delBtn = new short[] { (short) (mainTabPos[0] + BW2 + 5), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                    (short) BW, (short) BH };
            player_addBtn = new short[] { (short) (mainTabPos[0]), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                    (short) BW2, (short) BH };
        } else {
            player_delBtn = new short[] { (short) (mainTabPos[0]), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                    (short) BW2, (short) BH };
            if (player_Type == 1) {
                player_StrongerDrena = new short[] {
                        (short) (mainTabPos[0] + mainTabPos[2] / 2 - BW / 2), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                        (short) BW, (short) BH };
            }
        }

        // enemy entries need a second line for the hatred value
        int height = 30;
        if (player_Type == 2) {
            height = FontH * 2 + 6;
        }
        ItemList.destroy("relation");
        if (ItemList.newItemList("relation",
                new short[] { contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3] }) == 0) {
            if (player_IDs != null) {
                for (int i = 0; i < player_IDs.length; ++i) {
                    ItemList.addItem("relation", (short) height);
                }
            }
        }

        relation_mainidx = 0;
    }

    /**
     * Focus values: 0 the list, 1 add, 2 delete, 3 the type 1 centred button. Returns 0 after a
     * pointer hit or a touch back into the list, 1 when moving right past the last button, and -1
     * otherwise.
     */
    public static int runTabRelation() {
        // Pointer taps are checked before key input and return at once, so a tap only moves focus
        // and never also moves the list in the same frame.
        if (BaseInput.isPointerAction(1, player_delBtn[0], player_delBtn[1], player_delBtn[2],
                player_delBtn[3])) {
            UtilAPI.initButtonSelect();
            relation_mainidx = 2;
            BaseInput.clearState();
            return 0;
        }

        if (player_Type == 0 && BaseInput.isPointerAction(1, player_addBtn[0],
                player_addBtn[1], player_addBtn[2], player_addBtn[3])) {
            UtilAPI.initButtonSelect();
            relation_mainidx = 1;
            BaseInput.clearState();
            return 0;
        }

        if (player_Type == 1 && BaseInput.isPointerAction(1, player_StrongerDrena[0],
                player_StrongerDrena[1], player_StrongerDrena[2], player_StrongerDrena[3])) {
            UtilAPI.initButtonSelect();
            relation_mainidx = 3;
            BaseInput.clearState();
            return 0;
        }

        if (relation_mainidx != 0 && mainMenuIdx == 0) {
            if (BaseInput.isSingleKeyPressed(2)) {
                BaseInput.clearState();

                // The last button is 3 for type 1 and 2 for the other types; moving right past it
                // returns 1 to the caller.
                if (relation_mainidx >= ((player_Type == 1) ? 3 : 2)) {
                    return 1;
                } else {
                    relation_mainidx++;
                }
            } else if (BaseInput.isSingleKeyPressed(1)) {
                if (player_Type == 0) {
                    if (relation_mainidx > 0) {
                        relation_mainidx--;
                    }
                } else {
                    // Types other than 0 have no add button at index 1, so moving left from delete
                    // goes straight back to the list.
                    if (relation_mainidx == 2) {
                        relation_mainidx = 0;
                    } else if (relation_mainidx > 0) {
                        relation_mainidx--;
                    }
                }
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                choosedTabRelation();
                BaseInput.clearState();
            }
        }
        int idx = ItemList.runItemList("relation", (byte) ((relation_mainidx == 0 && mainMenuIdx == 0) ? 3 : 2));

        if (ItemList.getItemNum("relation") <= 0 && relation_mainidx == 0 && mainMenuIdx == 0) {
            relation_mainidx = 1;
        } else if (idx == ItemList.getItemNum("relation") && relation_mainidx == 0 && mainMenuIdx == 0) {
            if (player_Type == 0) {
                relation_mainidx = 1;
            } else {
                relation_mainidx = 2;
            }
            BaseInput.clearState();
        } else if (idx <= -100) {
            relation_mainidx = 0;
            return 0;
        } else if (idx >= 10000) {
            choosedTabRelation();
        }

        if (isRelationReq) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    /**
     * Maps the focused element to a relation sub-screen: add opens type 6, delete type 0, a list
     * row type 4 (requesting that player's info), and the type 1 button type 8.
     */
    public static void choosedTabRelation() {
        if (relation_mainidx == 1) {
            initRelation(6);
            UIHandler.isDrawAlph = true;
            status = 2;
        } else if (relation_mainidx == 2) {
            UIHandler.isDrawAlph = true;
            initRelation(0);
            status = 2;
        } else if (relation_mainidx == 0) {
            UIHandler.isDrawAlph = true;
            initRelation(4);
            status = 2;
            reqRoleInfo(player_IDs[ItemList.getSelectIdx("relation")], null);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100, "di_获取君信息", null));
        } else if (relation_mainidx == 3) {
            UIHandler.isDrawAlph = true;
            // Type 8 needs UIHandler.DrenationInfo[8]; when it is not loaded yet, only a request
            // is sent and status stays unchanged, so the screen is opened on a later choice once
            // the data is present.
            if (UIHandler.DrenationInfo == null || UIHandler.DrenationInfo[8] == null) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                UIHandler.reqDrenationInfo((byte) 8);
            } else {
                initRelation(8);
                status = 2;
            }

        }
    }

    public static void drawTabRelation() {
        short iX = ItemList.getPosInfo("relation")[0], iY = ItemList.getPosInfo("relation")[1],
                iW = ItemList.getPosInfo("relation")[2], iH = ItemList.getPosInfo("relation")[3];
        if (ItemList.getItemNum("relation") > 0 && !isRelationReq) {
            ItemList.drawScroll("relation", iX + iW, iY, iH);
            int iHeight = ItemList.getPosInfo("relation")[5] / ItemList.getItemNum("relation");
            iHeight -= 3;
            short uY = ItemList.getPosInfo("relation")[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(iX, iY - 3, iW, iH);
            for (int i = 0; i < ItemList.getItemNum("relation"); ++i) {
                int dY = ItemList.getItemPos("relation", i);
                boolean isSelected = (ItemList.getSelectIdx("relation") == i && relation_mainidx == 0 && mainMenuIdx == 0);
                if (dY + iHeight - uY > 0 && dY - uY <= iH) {
                    UtilAPI.drawBox((byte) 5, iX, iY + dY - uY, iW, iHeight);
                    dY = iY - uY + dY;
                    int posx = 5, range = 10;

                    String name = Social.getName(player_Type, player_IDs[i]);
                    String country = Social.getCountryFlag(player_Type, player_IDs[i]);
                    int lv = Social.getLevel(player_Type, player_IDs[i]);
                    String sex = (Social.getSex(player_Type, player_IDs[i]) == 0)
                            ? SentenceExtraction.getSentenceByTitle(222, "di_女", null)
                            : SentenceExtraction.getSentenceByTitle(221, "di_男", null);
                    String detail = "  " + sex + " (" + country + " "
                            + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", "" + lv } })
                            + ")";

                    // Text is centred in the first 30 px of the row, the base height of an entry;
                    // enemy rows (type 2) are FontH * 2 + 6 tall and put the hatred value one font
                    // height lower.
                    UtilAPI.drawStokeText(name, iX + posx, (short) (dY + (30 - FontH) / 2), 0x7EF8C3, 0, 0);
                    UtilAPI.drawStokeText(detail, iX + posx + range + BasePaint.getStringWidth(name) - 5,
                            (short) (dY + (30 - FontH) / 2), 0x339999, 0, 0);

                    if (player_Type == 2) {
                        int hared = Social.getHared(player_IDs[i]);
                        String haredStr = SentenceExtraction.getSentenceByTitle(1079, "di_仇恨值", null) + hared;
                        UtilAPI.drawStokeText(haredStr, iX + posx, (short) (dY + (30 - FontH) / 2 + FontH), 0x32C859, 0, 0);
                    }
                    if (isSelected) {
                        dY -= 3;
                        UtilAPI.drawBox((byte) 3, iX - 2, dY, iW + 4, iHeight + 6);

                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else {
            UtilAPI.drawBox((byte) 5, iX, iY, iW, iH);
            UtilAPI.drawStokeText(isRelationReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null)
                    : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), iX + 5, iY + 10, 0x7EF8C3, 0, 0);

        }

        if (player_Type == 0) {
            UtilAPI.drawButton(player_addBtn[0], player_addBtn[1], (byte) 8, player_addBtn[2], 2792,
                    relation_mainidx == 1 && mainMenuIdx == 0);
        } else if (player_Type == 1) {
            UtilAPI.drawButton(player_StrongerDrena[0], player_StrongerDrena[1], (byte) 8, player_StrongerDrena[2], 2659,
                    relation_mainidx == 3 && mainMenuIdx == 0);
        }
        UtilAPI.drawButton(player_delBtn[0], player_delBtn[1], (byte) 8, player_delBtn[2], 2643,
                relation_mainidx == 2 && mainMenuIdx == 0);
    }

    static void destyBoolean() {
        isFromAddFriend = false;
        isFromBrother = false;
    }

    /**
     * relationStatus keeps the type even when no branch matches, so the run and draw code can
     * still switch on it.
     */
    public static void initRelation(int type) {
        relationStatus = (byte) type;
        if (relationStatus == 0) {
            initRelDel();
        } else if (relationStatus == 4) {
            initKing(0);
        } else if (relationStatus == 6) {
            initFindKing();
        } else if (relationStatus == 8) {
            UIHandler.initIllu(UIHandler.DrenationInfo[8], (short) 2659, null, 0);
        }
    }
}
