package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();
    static int GAP_X = SCREEN_W * 5 / 240;// 间距
    static int GAP_Y = SCREEN_H * 5 / 320;// 间距

    static int mainMenuIdx;
    public static int status;

    static int fiefIdx;

    static int WoundStatus;

    static int WoundList_Idx;
    static int WoundList_MainIdx;

    static int PrisonList_Idx;
    static long[] Prison_IDs;

    static int AdjustMax;
    static int AdjustNum;

    static long fiefId;

    static byte[] Wound_IDs;

    static short[] contentTabPos;

    static void drawWoundedSoldierTab() {
        short dx = ItemList.getPosInfo("woundlist")[0];
        short dy = ItemList.getPosInfo("woundlist")[1];
        short width = ItemList.getPosInfo("woundlist")[2];
        short height = ItemList.getPosInfo("woundlist")[3];

        if (ItemList.getItemNum("woundlist") <= 0) {
            UtilAPI.drawBox(5, dx, dy, width, height);
            UtilAPI.drawStokeText(
                    SentenceExtraction.getSentenceByTitle(841,
                            "di_封无伤兵", null),
                    dx + 5, dy + 10, 8321219,
                    0, 0);
        } else {
            ItemList.drawScroll("woundlist", dx + width, dy, height);

            int num = ItemList.getItemNum("woundlist");
            int gapY = 3;
            // Rows share the list's total content height evenly minus a 3 pixel gap; with a
            // content height of 300 and 4 items each row is 72 pixels tall.
            int heightPer = ItemList.getPosInfo("woundlist")[5] / num - gapY;

            short off = ItemList.getPosInfo("woundlist")[4];
            short img;
            int dtx, dty, iw, ih;

            // The previous clip is saved and restored after the loop, so rows drawn past the list
            // box do not bleed into the rest of the screen.
            int[] oldClip = BasePaint.getClip();
            BasePaint.setClip(dx, dy - 3, width, height);

            // Wound_IDs and Fief.getHurtSoldierNums are indexed by the same item index, so both
            // must stay in the same order and length as the list items.
            for (int i = 0; i < ItemList.getItemNum("woundlist"); i++) {
                int lItemStartPos = ItemList.getItemPos("woundlist", i);
                // Rows lying fully above or below the visible window after scrolling by off are
                // skipped, so only rows that can show are drawn.
                if (lItemStartPos + heightPer - off <= 0 ||
                        lItemStartPos - off > height) {
                    continue;
                }
                // A row is highlighted only when the wound tab holds focus and the list, not the
                // command bar, is the active part.
                boolean focus = ItemList.getSelectIdx("woundlist") == i && mainMenuIdx == 1 &&
                        WoundList_MainIdx == 0;
                int nNorStartY = dy - off + lItemStartPos;
                UtilAPI.drawBox(5, dx, nNorStartY, width, heightPer);

                img = UtilAPI.getAsynchronousIcon(Soldier.getIcon(Wound_IDs[i]), 0);
                iw = BaseRes.getResWidth(img, 0);
                ih = BaseRes.getResHeight(img, 0);
                dtx = dx + 5;
                dty = nNorStartY + (heightPer - ih) / 2;
                BaseRes.drawPng(img, dtx, dty, 0);

                UtilAPI.drawString(
                        SentenceExtraction.getSentenceByTitle(843,
                                "di_兵种", null)
                                + Soldier.getName(Wound_IDs[i]),
                        dtx + iw + GAP_Y, nNorStartY, 0,
                        focus ? 6280918 : UIHandler.SysFontColor[2]);

                UtilAPI.drawString(
                        SentenceExtraction.getSentenceByTitle(842,
                                "di_伤兵人数", null)
                                + Fief.getHurtSoldierNums(fiefIdx)[i],
                        dtx + iw + GAP_Y, nNorStartY + 27, 0,
                        focus ? 16383799 : UIHandler.SysFontColor[2]);
                if (focus) {
                    UtilAPI.drawBox(3, dx - 2, nNorStartY - 3, width + 4, heightPer + 6);
                }
            }

            BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
        }
        CommandList.draw("woundlist", WoundList_MainIdx == 1 && mainMenuIdx == 1, false);
    }

    static void drawWound() {
        switch (WoundStatus) {
            case 2:// 调整治疗数量
                drawBuildSoldierAdjust();
                break;
            case 4:// 伤兵说明
                drawIllu();
                break;
            case 6:// 伤兵弹出菜单
                drawWoundPopup();
                break;
            case 8:// 治疗信息
                drawWoundHeal();
                break;
            case 1:// 黄金治疗确认
                UtilAPI.drawComTip();
                break;
            case 9:// 遣散确认
                UtilAPI.drawComTip();
            // Case 9 falls through into default, which only breaks, so the confirm tip is drawn
            // just once.
            default:
                break;
        }
    }

    static int runWound() {
        resetWoundlist();

        // The soldier-id check is skipped for the heal-info screen, the dismiss prompt and the
        // heal-all gold confirm, since those act on the whole fief or a preset id; any other state
        // whose soldier id no longer appears in Wound_IDs closes the wound flow by returning 0.
        if (WoundStatus != 8 &&
                WoundStatus != 9 &&
                !(WoundStatus == 1 && wound_healtype == 2) &&
                !(WoundStatus == 9 && wound_disType == 1)) {
            // If Wound_IDs is empty this loop never runs and the flow continues with a stale
            // woundheal_soldierid.
            for (int i = 0; i < Wound_IDs.length; i++) {
                if (woundheal_soldierid == Wound_IDs[i]) {
                    break;
                }
                if (i == Wound_IDs.length - 1) {
                    return 0;
                }
            }
        }

        switch (WoundStatus) {
            case 2:
                int re = runBuildSoldierAdjust();
                if (re == 0) {
                    return 0;
                } else if (re == 1) {
                    // The chosen count is capped at AdjustMax before the cost query is sent.
                    woundhealnum = AdjustNum;
                    if (woundhealnum > AdjustMax) {
                        woundhealnum = AdjustMax;
                    }
                    reqHurtSoldierCurePreInfo(fiefId, woundheal_soldierid, woundhealnum);
                    WoundStatus = 8;
                    // Heal type 0 heals the single selected soldier type; the resume text lists
                    // current coin and gold above the heal request line.
                    initWoundHeal(0,
                            SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱", null) + Role.getCoin() + "\n"
                                    + SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null) + Player.getGold()
                                    + "\n"
                                    + SentenceExtraction.getSentenceByTitle(838, "di_治疗请求", null)
                    );
                }
                break;
            case 6:
                return runWoundPopup();
            case 8:
                return runWoundHeal();
            case 1:
                re = UtilAPI.runComTip();
                if (re == 0) {
                    CommandList.destroy("healSoldier", true);
                    // The final argument 1 marks the gold payment confirmed in case 1, while the
                    // copper button in runWoundHeal passes 0.
                    hurtSoldierCure(fiefId, wound_healtype,
                            woundheal_soldierid, woundhealnum, 1);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(844, "di_联网治愈伤兵", null));
                    return 0;
                } else if (re == 1) {
                    WoundStatus = 8;
                }
                break;
            case 4:
                re = runIllu();
                if (re == 0) {
                    return 0;
                }
                break;
            case 9:
                re = UtilAPI.runComTip();
                if (re == 0) {
                    // Dismiss type 1 releases every wounded soldier and passes -1 as the soldier
                    // id; type 0 releases only the type at WoundList_Idx.
                    if (wound_disType == 1) {
                        hurtSoldierDissolve(fiefId, 1, -1);
                    } else if (wound_disType == 0) {
                        hurtSoldierDissolve(fiefId, 0, Wound_IDs[WoundList_Idx]);
                    }
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(845, "di_联网遣散伤兵", null));
                    return 0;
                } else if (re == 1) {
                    return 0;
                }
                break;
            default:
                break;
        }
        return -1;
    }

    static byte wound_healtype;
    static int woundhealnum;
    static int woundheal_soldierid;
    static String woundheal_resume;
    public static long cureSolierUseGold;

    /**
     * The list side opens the per-type popup, while the command bar side runs heal-all,
     * dismiss-all or the help page; in every case status becomes 7 so the wound sub-screen takes
     * over input.
     */
    static void choosedWoundedSoldierTab() {
        if (WoundList_MainIdx == 0) {
            UIHandler.isDrawAlph = true;
            WoundStatus = 6;
            initWoundPopup();
            WoundList_Idx = ItemList.getSelectIdx("woundlist");
            woundheal_soldierid = Wound_IDs[WoundList_Idx];
        } else if (WoundList_MainIdx == 1) {
            if (wound_comNm.equals("woundlist_healall")) {
                wound_healtype = 2;
                WoundStatus = 8;
                // Heal-all uses -1 for both the soldier id and the count, and heal type 2 makes
                // runWound skip its soldier-id check.
                woundhealnum = -1;
                reqHurtSoldierCurePreInfo(fiefId, -1, -1);
                initWoundHeal(2,
                        SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱", null) + Role.getCoin() + "\n"
                                + SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null) + Player.getGold()
                                + "\n"
                                + SentenceExtraction.getSentenceByTitle(838, "di_治疗请求", null)
                );
            } else if (wound_comNm.equals("woundlist_dismissall")) {
                wound_disType = 1;
                UtilAPI.initComBigTip(
                        SentenceExtraction.getSentenceByTitle(839, "di_提示遣散全部", null), 0);
                WoundStatus = 9;
            } else if (wound_comNm.equals("woundlist_illu")) {
                WoundStatus = 4;
                initIllu(1, SentenceExtraction.getSentenceByTitle(840, "di_说明伤兵", null), (short) 2776);
            }
        }
        status = 7;
    }

    static void initWoundPopup() {
        // Any old popup is destroyed first, since newCmdList only fills the list when it returns
        // 0.
        CommandList.destroy("woundpop", true);

        Command.newCmd("woundpop_healall", 8,
                2598, 2598, "治疗全部",
                GAP_X * 2 + 60);
        Command.newCmd("woundpop_heal", 8,
                2599, 2599, "治疗",
                GAP_X * 2 + 40);
        Command.newCmd("woundpop_dismiss", 8,
                2596, 2596, "遣散",
                GAP_X * 2 + 40);
        Command.newCmd("woundpop_return", 8,
                2547, 2547, "返回",
                GAP_X * 2 + 40);
        Command.newCmd("woundpop_illu", 8,
                2776, 2776, "伤兵说明",
                GAP_X * 2 + 60);

        // Popup height leaves room for five buttons, each with a 3 pixel gap, and the box is
        // centred on the screen.
        int h = 5 * (UtilAPI.getButtonHeight(7) +
                3);
        int w = GAP_X * 2 + 60;

        if (CommandList.newCmdList("woundpop", (SCREEN_W - w) / 2,
                (SCREEN_H - h) / 2, w, h) == 0) {
            CommandList.addCmd("woundpop", "woundpop_healall");
            CommandList.addCmd("woundpop", "woundpop_heal");
            CommandList.addCmd("woundpop", "woundpop_dismiss");
            CommandList.addCmd("woundpop", "woundpop_return");
            CommandList.addCmd("woundpop", "woundpop_illu");
        }
    }

    static int runWoundPopup() {
        byte index;
        // A run result ending in "2" means the selected entry was confirmed.
        if (CommandList.run("woundpop", 3).endsWith("2")) {
            index = (byte) CommandList.getSelectIdx("woundpop");
            if (index == 0) {
                WoundStatus = 8;
                // Popup "heal all" heals every wounded soldier of the selected type, so the count
                // comes from the fief rather than from the adjust screen.
                woundhealnum = Fief.getHurtSoldierNumBySoldierType(fiefIdx, woundheal_soldierid);
                reqHurtSoldierCurePreInfo(fiefId, woundheal_soldierid, woundhealnum);
                initWoundHeal(0,
                        SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱", null) + Role.getCoin() + "\n"
                                + SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null) + Player.getGold()
                                + "\n"
                                + SentenceExtraction.getSentenceByTitle(838, "di_治疗请求", null)
                );
                CommandList.destroy("woundpop", true);
            } else if (index == 1) {
                // Single heal first opens the count adjuster; its confirm result then leads to the
                // heal-info screen.
                initBuildSoldierAdjust(3, Wound_IDs[WoundList_Idx]);
                WoundStatus = 2;
            } else if (index == 2) {
                wound_disType = 0;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(846, "re_遣散兵种",
                                new String[][]{{"兵种名", "" + Soldier.getName(Wound_IDs[WoundList_Idx])}}),
                        0);
                WoundStatus = 9;
                CommandList.destroy("woundpop", true);
            } else if (index == 3) {
                CommandList.destroy("woundpop", true);
                return 0;
            } else if (index == 4) {
                WoundStatus = 4;
                initIllu(1, SentenceExtraction.getSentenceByTitle(840, "di_说明伤兵", null), (short) 2776);
            }
        }
        return -1;
    }

    static void drawWoundPopup() {
        UtilAPI.drawBox(4, CommandList.getPosInfo("woundpop")[0] - 10,
                CommandList.getPosInfo("woundpop")[1] - 10,
                CommandList.getPosInfo("woundpop")[2] + 20,
                CommandList.getPosInfo("woundpop")[3] + 20);
        CommandList.draw("woundpop", true);
    }

    static byte wound_disType;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BOX_W = 0;
    static int BOX1_H = 0;
    static String wound_comNm;
    static int BW;
    static int BW2;

    static void initWoundHeal(int healType, String resume) {
        wound_healtype = (byte) healType;
        woundheal_resume = resume;
        // Box sizes leave room for the button row that sits 5 pixels above the bottom of the
        // second UI panel.
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 15;

        String[] cmds = {"healSoldier_heal", "healSoldier_gold", "healSoldier_return",};
        CommandList.destroy("healSoldier", true);
        Command.newCmd(cmds[0], 8, 2901,
                2901,
                SentenceExtraction.getSentenceByTitle(2230, "di_铜钱治疗", null), BW2);

        Command.newCmd(cmds[1], 8, 2876,
                2876,
                SentenceExtraction.getSentenceByTitle(2231, "di_黄金治疗", null), BW2);
        Command.newCmd(cmds[2], 8, 2547,
                2547, "", BW);

        // The three heal buttons are laid out left, centre and right along one row.
        if (CommandList.newCmdGroup("healSoldier") == 0) {
            int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
            CommandList.addGroupCmd("healSoldier", cmds[0], UtilAPI.ComSecondUI_X + 5, y);
            CommandList.addGroupCmd("healSoldier", cmds[1], (SCREEN_W - BW2) / 2, y);
            CommandList.addGroupCmd("healSoldier", cmds[2], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W -
                    5 - BW, y);
        }
    }

    static void setWoundHealResume(String resume) {
        woundheal_resume = resume;
    }

    static int runWoundHeal() {
        // These two keys jump the selection to the first or the last heal button, and the input
        // state is cleared so the same press is not handled twice.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("healSoldier", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("healSoldier", CommandList.getCmdNum("healSoldier") - 1);
            BaseInput.clearState();
        }

        if (CommandList.run("healSoldier", 3).endsWith("2")) {
            byte index = (byte) CommandList.getSelectIdx("healSoldier");
            if (index == 0) {
                CommandList.destroy("healSoldier", true);
                hurtSoldierCure(fiefId, wound_healtype,
                        woundheal_soldierid, woundhealnum, 0);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(844, "di_联网治愈伤兵", null));
                return 0;
            } else if (index == 1) {
                // Gold healing needs strictly more gold than the cost reported by the pre-info
                // request; otherwise the recharge prompt opens.
                if (Player.getGold() > cureSolierUseGold) {
                    WoundStatus = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(847, "di_提示黄金治愈", null),
                            0);
                } else {
                    TopShow.initSystemRecharge(PageMain.getStatus(),
                            SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
                }
            } else if (index == 2) {
                CommandList.destroy("healSoldier", true);
                return 0;
            }
        }
        return -1;
    }

    static void drawWoundHeal() {
        UIHandler.drawComSecondUI((short) 2599);
        UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
        int dx = UtilAPI.ComSecondUI_X + 10;
        int dy = UtilAPI.ComSecondUI_CONTENT_Y + 10;
        BasePaint.setColor(13421772);
        UtilAPI.drawStokeTextRect(woundheal_resume, dx, dy, dx, dy,
                BOX_W - 10, BOX1_H - 10,
                13421772, 0);
        CommandList.draw("healSoldier", true, false);
    }

    public static void initPrisonerTab() {
        ItemList.destroy("prison");

        // Prisoner rows are two font lines tall, but never less than 60 pixels.
        PrisonPanelH = BasePaint.getFontHeight() * 2;
        if (PrisonPanelH < 60) {
            PrisonPanelH = 60;
        }

        Prison_IDs = General.getFiefGenerals(fiefId, 1);

        short dx = contentTabPos[0];
        short dy = contentTabPos[1];
        short dw = contentTabPos[2];
        short dh = (short) (contentTabPos[3] - 5);

        if (ItemList.newItemList("prison", new short[]{dx, dy, dw, dh}) == 0) {
            for (int i = 0; i < Prison_IDs.length; i++) {
                ItemList.addItem("prison", PrisonPanelH);
            }
        }
    }

    public static void resetPrisonItem() {
        Prison_IDs = General.getFiefGenerals(fiefId, 1);
        // The list is rebuilt only when the prisoner count has changed, so the selection and
        // scroll keep their state between frames.
        if (Prison_IDs.length == ItemList.getItemNum("prison")) {
            return;
        }

        int idx = ItemList.getSelectIdx("prison");
        short off = ItemList.getPosInfo("prison")[4];
        ItemList.destroy("prison");
        PrisonPanelH = BasePaint.getFontHeight() * 2;
        if (PrisonPanelH < 60) {
            PrisonPanelH = 60;
        }

        short dx = contentTabPos[0];
        short dy = contentTabPos[1];
        short dw = contentTabPos[2];
        short dh = (short) (contentTabPos[3] - 5);
        if (ItemList.newItemList("prison", new short[]{dx, dy, dw, dh}) == 0) {
            for (int i = 0; i < Prison_IDs.length; i++) {
                ItemList.addItem("prison", PrisonPanelH);
            }
        }

        // Focus is clamped into the new item range; the saved scroll offset is restored only when
        // the old index is still valid.
        if (idx < 0) {
            ItemList.setFocus("prison", 0);
        } else if (idx >= ItemList.getItemNum("prison")) {
            ItemList.setFocus("prison", ItemList.getItemNum("prison") - 1);
        } else {
            ItemList.setFocus("prison", idx);
            ItemList.getPosInfo("prison")[4] = off;
        }
    }

    static int PrisonPanelH;

    /**
     * Returns 2 or 3 when focus leaves the list at the top or bottom, 1 for a long-press index,
     * and 0 otherwise; values of 10000 and up carry a confirmed index, and values of -100 and
     * below carry the long-press index.
     */
    static int runPrisonerTab() {
        if (Prison_IDs != null && Prison_IDs.length > 0) {
            resetPrisonItem();
            int tmp = ItemList.runItemList("prison", 3);
            PrisonList_Idx = tmp;
            if (tmp == -1) {
                return 2;
            } else if (tmp == ItemList.getItemNum("prison")) {
                return 3;
            } else if (tmp >= 10000) {
                PrisonList_Idx = tmp - 10000;
                choosedPrisonerTab();
            } else if (tmp <= -100) {
                PrisonList_Idx = -tmp - 100;
                return 1;
            }
        } else {
            // With no prisoners only the two navigation keys are handled, so the tab can still be
            // left.
            if (BaseInput.isSingleKeyPressed(2))
                return 3;
            else if (BaseInput.isSingleKeyPressed(1))
                return 2;
        }
        return 0;
    }

    static void choosedPrisonerTab() {
        // Status 8 hands control to the prisoner detail page for the chosen general.
        status = 8;
        GeneralManage.initPrison(Prison_IDs[PrisonList_Idx], 1);
    }
}
