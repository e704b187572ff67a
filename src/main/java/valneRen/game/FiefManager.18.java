package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Fief;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class FiefManager {

    static short[] mainTabPos;
    static short[] returnButtonPos;
    static short[] boxBakPos;
    static int BH = UtilAPI.getButtonHeight(8);

    static int GAP_X = FiefManager.SCREEN_W * 5 / 240;

    //--- 招募
    static short em_hired_chooseidx;
    static short em_hired_mainidx;

    static long[] EM_Hired_ID;
    static String[][] EM_Hired_Name;
    static byte[] EM_LV;
    static long[][] EM_LeaderID;
    static int[][][] EM_Level;
    static String[][][] EM_Name;
    static int[] EM_Refresh_need;
    static byte[] EM_needlv;
    static int[] EM_needsliver;

    static int fiefIdx;

    //fiefid
    static long fiefId;

    static int employLableIdx;

    static int EH_s_mainidx;

    static int em_status_normal;
    static int em_status_intro;
    static int em_status_chooselv;
    static int em_status_refreshcheck;
    static int em_status_hirecheck;
    static int em_status_firecheck;


    static int em_status;

    static int em_mainidx;

    /**
     * This is the per-frame handler for the employ page, and it dispatches on em_status. It
     * returns 0 only when the return button is confirmed in the normal state, and -1 otherwise.
     */
    static int runEmploy() {

        if (em_status == em_status_normal) {
            // While a common tip is open it takes all input. Any answer just closes it.
            if (UtilAPI.isTip) {
                if (UtilAPI.runComTip() >= 0) {

                    UtilAPI.setIsTip(false);
                }
                return -1;
            }

            int state = UtilAPI.runButtonSelect();

            if (state == 0) {

                // A pointer hit on the return button only moves focus to it. The confirm itself
                // comes through the button select in a later frame.
                if (BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
                    if (employLableIdx == 0) {
                        em_mainidx = 3;
                    } else if (employLableIdx == 1) {
                        em_hired_mainidx = 3;
                    }
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                } else {

                    if (BaseInput.isSingleKeyPressed(1)) {

                        // On the hire tab, em_mainidx 0 is the row of three sub-buttons picked by
                        // EH_s_mainidx from 0 to 2. Moving up from its first entry goes to the
                        // refresh control, index 4.
                        if (em_mainidx == 0) {
                            if (employLableIdx == 0) {
                                EH_s_mainidx--;
                                if (EH_s_mainidx < 0) {
                                    EH_s_mainidx = 0;
                                    em_mainidx = 4;
                                }

                                BaseInput.clearState();
                            } else if (employLableIdx == 1) {
                                em_hired_mainidx--;
                                if (em_hired_mainidx < 0) {
                                    em_hired_mainidx = 0;
                                }

                                BaseInput.clearState();
                            }
                        } else {
                            if (employLableIdx == 0) {
                                // Index 4 sits above row 0, so pressing up while on it is ignored.
                                if (em_mainidx != 4) {
                                    em_mainidx--;
                                    if (em_mainidx < 0) {
                                        em_mainidx = 0;
                                    } else if (em_mainidx == 0) {
                                        // Coming back up onto row 0 lands on its last sub-button.
                                        EH_s_mainidx = 2;
                                    }

                                    BaseInput.clearState();
                                }
                            } else if (employLableIdx == 1) {
                                em_hired_mainidx--;
                                if (em_hired_mainidx < 0) {
                                    em_hired_mainidx = 0;
                                }

                                BaseInput.clearState();
                            }
                        }
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (em_mainidx == 0) {
                            if (employLableIdx == 0) {
                                EH_s_mainidx++;
                                // Moving down past the third sub-button leaves the row for
                                // em_mainidx 1. EH_s_mainidx is left above 2, and the up handler
                                // resets it on return.
                                if (EH_s_mainidx > 2) {
                                    em_mainidx = 1;
                                }

                                BaseInput.clearState();
                            } else if (employLableIdx == 1) {
                                em_hired_mainidx++;

                                if (em_hired_mainidx > 3) {
                                    em_hired_mainidx = 3;
                                }
                                BaseInput.clearState();
                            }
                        } else if (em_mainidx == 4) {
                            em_mainidx = 0;
                            if (employLableIdx == 0) {
                                EH_s_mainidx = 0;
                            }

                            BaseInput.clearState();
                        } else {
                            if (employLableIdx == 0) {
                                em_mainidx++;
                                if (em_mainidx > 3) {
                                    em_mainidx = 3;
                                }

                                BaseInput.clearState();
                            } else if (employLableIdx == 1) {
                                em_hired_mainidx++;

                                if (em_hired_mainidx > 3) {
                                    em_hired_mainidx = 3;
                                }
                                BaseInput.clearState();
                            }
                        }
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        BaseInput.clearState();

                        state = 2;
                    }

                    //--- lablepanel

                    int oldlableidx = employLableIdx;

                    LablePanel.run("EmployLableName", 3);
                    employLableIdx = LablePanel.getSelectIdx("EmployLableName");

                    if (oldlableidx == employLableIdx) {
                        if (employLableIdx == 0) {
                            runEmployHire();
                        } else if (employLableIdx == 1) {
                            runEmployManager();
                        }
                    } else {
                        // Switching tabs resets focus to index 1 and re-initialises the new tab
                        // rather than running it for this frame.
                        em_mainidx = 1;
                        if (employLableIdx == 0) {
                            initEmployHire();
                        } else if (employLableIdx == 1) {
                            initEmployManager();
                        }
                    }
                }
            }
            if (state == 2) {

                return ChooseEmploy();
            }

            return -1;
        } else if (em_status == em_status_intro) {
            if (UIHandler.runIllu() == 0) {
                em_status = em_status_normal;
            }
        } else if (em_status == em_status_chooselv) {
            runChooseEMLV();
            return -1;
        } else if (em_status == em_status_refreshcheck) {
            int op = UtilAPI.runComTip();
            if (op == 0) {
                em_status = em_status_normal;
                UtilAPI.setIsTip(false);

                // Refresh uses the level picked in the level chooser. The cost was already checked
                // against silver before the confirm tip was shown.
                reqEmployCtr(EM_TYPE_REFRESH, EM_LV[curLvselidx], fiefId, 0L);

            } else if (op == 1) {
                em_status = em_status_normal;

                UtilAPI.setIsTip(false);
            }

            return -1;
        } else if (em_status == em_status_hirecheck) {
            int op = UtilAPI.runComTip();
            if (op == 0) {
                UtilAPI.setIsTip(false);

                // EM_LeaderID is indexed by level and then by team. curteamselidx is kept below
                // EM_Level[curLvselidx].length, so the two arrays must have matching shapes.
                reqEmployCtr(EM_TYPE_HIRE, EM_LV[curLvselidx], fiefId, EM_LeaderID[curLvselidx][curteamselidx]);

                em_status = em_status_normal;

                return -1;
            } else if (op == 1) {
                em_status = em_status_normal;

                UtilAPI.setIsTip(false);
            }
        } else if (em_status == em_status_firecheck) {
            int op = UtilAPI.runComTip();
            if (op == 0) {
                UtilAPI.setIsTip(false);
                em_status = em_status_normal;

                // The fire request passes -1 as its level because a fired leader is identified
                // only by its hired ID.
                reqEmployCtr(EM_TYPE_FIRE, (byte) -1, fiefId, EM_Hired_ID[em_hired_chooseidx]);
            } else if (op == 1) {
                em_status = em_status_normal;

                UtilAPI.setIsTip(false);
            }
        }
        return -1;
    }

    // Handles the confirm action on the currently focused control; returns 0 to leave the page.
    static int ChooseEmploy() {

        if (em_status == em_status_normal) {
            if (employLableIdx == 0) {
                if (em_mainidx == 0) {
                    if (employLableIdx == 0) {
                        if (EH_s_mainidx == 0) {
                            curteamselidx--;
                            if (curteamselidx <= 0) {
                                curteamselidx = 0;
                            }
                        } else if (EH_s_mainidx == 2) {
                            // A level gate comes first, so nothing is spent when the ruler level
                            // is too low.
                            if (EM_LV[curLvselidx] > Role.getLevel()) {
                                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2571, "di_君主等级不足", null));
                                return -1;
                            }
                            // The confirm is shown only when the selected team has a name.
                            // Otherwise the press does nothing.
                            if (EM_Name != null
                                    && EM_Name[curLvselidx] != null
                                    && curteamselidx < EM_Name[curLvselidx].length) {

                                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2572, "re_雇佣花费白银", new String[][]{
                                        new String[]{"将领名", EM_Name[curLvselidx][curteamselidx][0]},
                                        new String[]{"数量", EM_needsliver[curLvselidx] + ""},
                                }), 0);
                                em_status = em_status_hirecheck;
                            }

                            return -1;
                        } else if (EH_s_mainidx == 1) {
                            curteamselidx++;

                            if (EM_Level != null
                                    && EM_Level[curLvselidx] != null
                                    && EM_Level[curLvselidx].length > 0) {
                                if (curteamselidx >= EM_Level[curLvselidx].length) {
                                    // curteamselidx is a byte, so team counts above 128 would
                                    // wrap.
                                    curteamselidx = (byte) (EM_Level[curLvselidx].length - 1);
                                }
                            } else {
                                curteamselidx = 0;
                            }
                        }
                    }
                } else if (em_mainidx == 1) {
                    // Slot 15 of the shared info table is fetched over the network the first time.
                    // The intro opens only on a press after the data has arrived.
                    if (UIHandler.DrenationInfo == null
                            || UIHandler.DrenationInfo[15] == null) {
                        UIHandler.reqDrenationInfo((byte) 15);

                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                    } else {
                        em_status = em_status_intro;

                        UIHandler.initIllu(UIHandler.DrenationInfo[15], (short) 2659, null, 0);
                    }
                } else if (em_mainidx == 2) {

                    em_status = em_status_chooselv;

                    initChooseEMLV();
                } else if (em_mainidx == 3) {
                    return 0;
                } else if (em_mainidx == 4) {
                    // Silver is checked before the confirm, so the refresh request never goes out
                    // without enough silver shown locally.
                    if (EM_Refresh_need[curLvselidx] > Player.getSilver()) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
                        return -1;
                    }
                    em_status = em_status_refreshcheck;

                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2573, "re_提示花费白银刷新", new String[][]{
                            new String[]{"数量", EM_Refresh_need[curLvselidx] + ""},
                    }), 0);
                }
            } else if (employLableIdx == 1) {
                if (em_hired_mainidx == 0) {
                    // With an empty or missing hired list, the selection stays at 0 and firing is
                    // blocked.
                    if (EM_Hired_ID != null
                            && EM_Hired_ID.length > 0) {
                        em_hired_chooseidx--;

                        if (em_hired_chooseidx < 0) {
                            em_hired_chooseidx = 0;
                        }
                    } else {
                        em_hired_chooseidx = 0;
                    }
                } else if (em_hired_mainidx == 1) {//下移
                    if (EM_Hired_ID != null
                            && EM_Hired_ID.length > 0) {
                        em_hired_chooseidx++;

                        if (em_hired_chooseidx >= EM_Hired_ID.length) {
                            em_hired_chooseidx = (short) (EM_Hired_ID.length - 1);
                        }
                    } else {
                        em_hired_chooseidx = 0;
                    }
                } else if (em_hired_mainidx == 2) {
                    if (EM_Hired_ID != null
                            && EM_Hired_ID.length > 0) {
                        em_status = em_status_firecheck;

                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2574, "re_提示解雇雇佣的将领", new String[][]{
                                new String[]{"将领名", EM_Hired_Name[em_hired_chooseidx][0]},
                        }), 0);
                    }
                } else if (em_hired_mainidx == 3) {
                    return 0;
                }
            }
        }
        return -1;
    }

    static void drawEmploy() {
        UIHandler.drawComBak();

        //--- box
        UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);
        // The tab box height is measured from the top of the page box to just below the tab row.
        UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2], mainTabPos[1] - boxBakPos[1] - 3 + UtilAPI.getButtonHeight(4) - 2);
        UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3, mainTabPos[2], BH + 9);

        LablePanel.draw("EmployLableName");

        if (employLableIdx == 0) {
            drawEmployHire();

            UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, em_mainidx == 3);
        } else if (employLableIdx == 1) {
            drawEmployManager();
            UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, em_hired_mainidx == 3);
        }

        String name = Fief.getName(fiefIdx);

        if (name != null) {
            UtilAPI.drawString(name, mainTabPos[0] + 5, boxBakPos[1] + 8, 0, 8321219);
        }

        // Overlays are drawn after the page so they cover it. The three confirm states share the
        // common tip renderer.
        if (em_status == em_status_intro) {
            UIHandler.drawIllu();
        } else if (em_status == em_status_chooselv) {
            drawChooseEMLV();
        } else if (em_status == em_status_refreshcheck
                || em_status == em_status_hirecheck
                || em_status == em_status_firecheck) {
            UtilAPI.drawComTip();
        }

        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }
    }

    static byte EM_TYPE_REFRESH;
    static byte EM_TYPE_HIRE;
    static byte EM_TYPE_FIRE;

    static byte curLvselidx;
    static byte curteamselidx;

    static void initChooseEMLV() {
        ItemList.destroy("ChooseEMLV");

        short itemw, itemh;

        itemw = UIHandler.BOX_W;
        itemh = UIHandler.BOX_H;

        int temph = BasePaint.getFontHeight() + 10;

        int bh = UtilAPI.getButtonHeight(8);
        // The list is inset 5 pixels from a centred box of BOX_W by BOX_H. The box is recreated on
        // every open, so the old list is destroyed first.
        ItemList.newItemList("ChooseEMLV", new short[]{
                (short) ((BaseUtil.getScreenW() - itemw) / 2 + 5), (short) ((BaseUtil.getScreenH() - itemh) / 2 + 5), (short) (itemw - 10), (short) (itemh - 10)});

        if (EM_LV != null
                && EM_LV.length > 0) {
            for (int i = 0; i < EM_LV.length; i++) {

                // This adds one row per entry in EM_LV, so row i maps to EM_LV[i], EM_needlv[i]
                // and EM_Refresh_need[i].
                ItemList.addItem("ChooseEMLV", temph);

            }
        }
        chooseemlv_selidx = 0;
        ItemList.setFocus("ChooseEMLV", 0);

        chooseemlv_mainidx = 0;
        // The return button sits just below the centred list box. It is 40 plus two horizontal
        // gaps wide, so it is 50 wide on a 240-wide screen.
        chooseemlv_returnbtnpos = new short[]{(short) ((BaseUtil.getScreenW() - 40 - GAP_X * 2) / 2), (short) ((BaseUtil.getScreenH() + itemh) / 2), (short) (40 + GAP_X * 2), (short) bh};
    }

    static short[] chooseemlv_returnbtnpos;
    static byte chooseemlv_mainidx;
    static int chooseemlv_selidx;

    static int runChooseEMLV() {
        boolean isclick = false;

        int btnaction = UtilAPI.runButtonSelect();
        if (btnaction == 0) {
            if (BaseInput.isPointerAction(1, chooseemlv_returnbtnpos[0], chooseemlv_returnbtnpos[1], chooseemlv_returnbtnpos[2], chooseemlv_returnbtnpos[3])) {
                chooseemlv_mainidx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                if (BaseInput.isSingleKeyPressed(2)) {
                    if (chooseemlv_mainidx == 0) {
                        // Pressing down only jumps to the return button once the selection already
                        // sits one past the last item. Any other down press is left to the list.
                        if (chooseemlv_selidx == ItemList.getItemNum("ChooseEMLV")) {
                            chooseemlv_mainidx = 1;
                        }
                    }
                } else if (BaseInput.isSingleKeyPressed(1)) {
                    if (chooseemlv_mainidx != 0) {
                        if (chooseemlv_mainidx == 1) {
                            chooseemlv_mainidx = 0;
                            ItemList.setFocus("ChooseEMLV", ItemList.getItemNum("ChooseEMLV") - 1);

                            chooseemlv_selidx = ItemList.getItemNum("ChooseEMLV") - 1;
                        }
                    }
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    isclick = true;
                }
            }
            chooseemlv_selidx = ItemList.runItemList("ChooseEMLV", 3);
            if (ItemList.getItemNum("ChooseEMLV") > 0) {
                // Ranges returned by ItemList.runItemList are decoded here: 10000 or more means
                // focus moved onto an item, so 10003 selects item 3 and keeps focus in the list.
                if (chooseemlv_selidx >= 10000) {
                    chooseemlv_selidx -= 10000;
                    chooseemlv_mainidx = 0;
                } else if (chooseemlv_selidx == ItemList.getItemNum("ChooseEMLV")) {
                    chooseemlv_selidx = ItemList.getItemNum("ChooseEMLV") - 1;
                    chooseemlv_mainidx = 1;
                } else if (chooseemlv_selidx != -1
                        && chooseemlv_selidx <= -100) {

                    // Values of -100 or below carry an item index, so -103 becomes item 3. The -1
                    // result is kept apart because it means no selection.
                    chooseemlv_selidx = -chooseemlv_selidx - 100;
                    chooseemlv_mainidx = 0;
                }
            }
        }

        if (btnaction == 2
                || isclick) {
            if (chooseemlv_mainidx == 0) {
                // The index is checked against EM_LV, so EM_needlv must be at least as long as
                // EM_LV. A level above the role's level is ignored without any prompt.
                if (chooseemlv_selidx >= 0
                        && chooseemlv_selidx < EM_LV.length) {
                    if (EM_needlv[chooseemlv_selidx] <= Role.getLevel()) {
                        curLvselidx = (byte) chooseemlv_selidx;
                        curteamselidx = 0;

                        em_status = em_status_normal;
                    }
                }
            } else if (chooseemlv_mainidx == 1) {
                em_status = em_status_normal;
            }
        }

        return -1;
    }

}
