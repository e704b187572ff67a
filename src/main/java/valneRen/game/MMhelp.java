/*
 * Runs a help screen as a small state machine: init or initUpdate sets up the first view, then the
 * caller calls run for input and draw for painting each frame until run returns 0. loadMM fills a
 * flat content table in which each entry names its parent through lastCont, and getNextContIds and
 * getIdx walk that tree. The main menu opens a list of a section's children; choosing a child
 * either lists its own children or opens its text in a scrolling panel. The status byte,
 * firstContId, secondContId and BOX_W/BOX_H are shared by the init, run and draw methods, so each
 * view's init must run before its run and draw. loadQuestion splits a text file into 20-line pages
 * that the user-treaty view shows.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class MMhelp {
    /**
     * Id of the entry whose children the second menu lists; drawSecondMenu also uses it to pick
     * the header.
     */
    public static short firstContId;
    /**
     * Child ids of firstContId in table order; list row i of the "secondmenu" ItemList shows
     * secondContId[i].
     */
    public static short[] secondContId;
    /**
     * Header resources for the four top sections, indexed by firstContId - 1; they are the same
     * ids as the first four main-menu buttons.
     */
    public static short[] MMhelpTip = new short[]{3262, 3266, 3267, 3795};
    /**
     * Pages built by loadQuestion; null until it runs.
     */
    public static String[] question = null;
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();
    /**
     * run and draw compare status against these literal values; 1 is not among them.
     */
    static final byte status_mainmenu = 0;
    static final byte status_secondMenu = 2;
    static final byte status_htext = 3;
    static final byte status_question = 4;
    static final byte status_clientupdate = 5;
    static final int FONT_H = BasePaint.getFontHeight();
    /**
     * Reassigned by initMainMenu, initSecondMenu and initIllu, so draw code uses the size set by
     * the most recent init.
     */
    static int BOX_W = 0;
    static int BOX_H = 0;
    /**
     * Scales a 5 px gap to screen width against a 240 px base, e.g. a 480 px screen gives GAP_X 10
     * and BW 75.
     */
    static int GAP_X = 5 * SCREEN_W / 240;
    static int BW = 55 + 2 * GAP_X;
    static int BH = UtilAPI.getButtonHeight(8);
    /**
     * Content ids opened by main-menu rows 0 to 3; runMainMenu maps row tabIdx to
     * topMenuId[tabIdx].
     */
    static final int[] topMenuId = new int[]{1, 2, 3, 4};
    /**
     * 0 draws the second-menu header from MMhelpTip, 1 draws the content text of firstContId.
     */
    static int MMhelpPath;
    static short show_id;
    /**
     * Parallel arrays filled by loadMM; one index describes one entry, and lastCont holds that
     * entry's parent id.
     */
    static short[] contID;
    static short[] lastCont;
    static byte[] contType;
    static String[] content;
    static short[] upCont;
    static short[] downCont;
    static byte status;
    static final int[] tipMenuId = new int[]{0, 1, 2, 3};
    /**
     * Focus in the text view: 0 for the scrolling panel, 1 for the return button.
     */
    static byte illu_maindix = 0;
    /**
     * Focus in the second menu: 0 for the item list, 1 for the return button.
     */
    public static short second_mainidx = 0;
    /**
     * True when the chosen entry has exactly one child, which decides how runSecondMenu tests for
     * a text page.
     */
    static boolean isNextCon;
    static String resHttpUrl;

    public MMhelp() {
    }

    /**
     * Builds the main menu, selects status 0 and dims the screen behind the secondary UI.
     */
    public static void init() {
        initMainMenu();
        status = 0;
        UIHandler.fillAlphaRect(1714690, 80, (short) 0, (short) 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
        UIHandler.setSecondUIIsAlpha(true);
    }

    /**
     * When the server version is newer, shows a two-button tip whose first command is "update";
     * otherwise shows a one-button notice. Status becomes 5 either way, so run reads the tip
     * result.
     */
    public static void initUpdate() {
        if (GameDef.getHttpVersion() > GameDef.getVersion()) {
            String[] clientP = new String[]{"update", UtilAPI.tipCommandReturn};
            short[] pid = new short[]{3295, 2547};
            String[] str = new String[]{"版本更新", "返回"};
            String tipstr = SentenceExtraction.getSentenceByTitle(1515, "re_提示更最新版", new String[][]{{"当前版本", GameDef.getFullVersion()}, {"最新版本", GameDef.getHttpVersion() + ""}});
            UtilAPI.initTip(tipstr, clientP, pid, str, 0);
        } else {
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2046, "re_提示当前版本不更新", new String[][]{{"当前版本", GameDef.getFullVersion()}}), 1);
        }

        status = 5;
    }

    /**
     * Returns 0 when the help screen should close and -1 otherwise. An open tip takes all input
     * first, so no view below it reacts until the tip returns a command.
     */
    public static int run() {
        if (UtilAPI.isTip()) {
            int tipCommand = UtilAPI.runComTip();
            if (tipCommand >= 0) {
                UtilAPI.setIsTip(false);
            }
        } else if (status == 0) {
            int comState = runMainMenu();
            if (comState == 0) {
                destroy();
                return 0;
            }
        } else if (status == 2) {
            int comState = runSecondMenu();
            if (comState == 0) {
                status = 0;
                initMainMenu();
            }
        } else if (status == 3) {
            // Leaving the text view goes back to status 2 without rebuilding, because the
            // second-menu list is still in place.
            int comState = runIllu();
            if (comState == 0) {
                status = 2;
            }
        } else if (status == 4) {
            int comState = LoginNew.runUserTreaty();
            if (comState == 0) {
                status = 0;
                initMainMenu();
            }
        } else {
            String des;
            // Any of the three commands ends the screen; "update" also requests the client update
            // address first.
            if (status == 5) {
                int tipCommandIdx = UtilAPI.runComTip();
                des = UtilAPI.getNormalTipCmd(tipCommandIdx);
                if (des.equals("update")) {
                    Login.reqClientUpdateAdr();
                    return 0;
                }

                if (des.equals(UtilAPI.tipCommandSure)) {
                    return 0;
                }

                if (des.equals(UtilAPI.tipCommandReturn)) {
                    return 0;
                }
            }
        }

        return -1;
    }

    /**
     * Paints the buffered background, an optional dim layer, the current view, and then any open
     * tip on top, so the tip is never covered.
     */
    public static void draw() {
        UIHandler.drawBakBufImage();
        if (UIHandler.getClientUiLimite() == 0 && GameManager.getClientUiLevel() == 1) {
            BasePaint.fillAlphaRect(UIHandler.DrawAlphValue[2][0], UIHandler.DrawAlphValue[2][1], (short) 0, (short) 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
        }

        if (status == 0) {
            drawMainMenu();
        } else if (status == 2) {
            drawSecondMenu();
        } else if (status == 3) {
            drawIllu();
        } else if (status == 4) {
            Login.drawUserTreaty((short) 3249);
        } else if (status == 5) {
            UtilAPI.drawComTip();
        }

        if (UtilAPI.isTip()) {
            UtilAPI.drawComTip();
        }

    }

    public static void destroy() {
        ItemList.destroy();
        CommandList.destroy();
        Command.destroy();
    }

    /**
     * Lays out four large buttons in a column and three small buttons along the bottom of the box.
     * The gap topBW splits the height left after a 60 px margin and four buttons into five parts,
     * e.g. BOX_H 300 and button height 40 give (300 - 60 - 160) / 5 = 16. The large buttons are at
     * least half the box width.
     */
    public static void initMainMenu() {
        BOX_W = UtilAPI.ComSecondUI_W;
        BOX_H = UtilAPI.ComSecondUI_H;
        int mainMenuBH = UtilAPI.getButtonHeight(22);
        int topBW = (BOX_H - 60 - mainMenuBH * 4) / 5;
        int mainMenuBW = BaseRes.getResWidth(3262, 0) + 10;
        mainMenuBW = mainMenuBW > BOX_W / 2 ? mainMenuBW : BOX_W / 2;
        String mainMenuKatuo = "maimenu_kaituo";
        String mainMenuQianjun = "maimenu_qianjun";
        String mainMenuQingchou = "maimenu_qingchou";
        String growUpGudie = "mainmenu_growUpGudie";
        String mainMenuKefu = "maimenu_kefu";
        String mainKefuFaq = "maimenu_wenti";
        String mainMenuReturn = "maimenu_return";
        String[] mainMenuCmd = new String[]{mainMenuKatuo, mainMenuQianjun, mainMenuQingchou, growUpGudie, mainMenuKefu, mainKefuFaq, mainMenuReturn};
        // The group is destroyed before rebuilding, so returning to the main menu does not stack
        // duplicate commands.
        CommandList.destroy("maimenu", true);
        Command.newCmd(mainMenuCmd[0], (short) 22, (short) 3262, (short) 3262, "开拓疆土 踏上帝王征程", mainMenuBW);
        Command.newCmd(mainMenuCmd[1], (short) 22, (short) 3266, (short) 3266, "千军万马 征伐四方诸侯", mainMenuBW);
        Command.newCmd(mainMenuCmd[2], (short) 22, (short) 3267, (short) 3267, "情仇义恨 结识天下英雄", mainMenuBW);
        Command.newCmd(mainMenuCmd[3], (short) 22, (short) 3795, (short) 3795, "成长指引", mainMenuBW);
        Command.newCmd(mainMenuCmd[4], (short) 8, (short) 3264, (short) 3264, "联系客服", BW);
        Command.newCmd(mainMenuCmd[5], (short) 8, (short) 3249, (short) 3249, "常见问题", BW);
        Command.newCmd(mainMenuCmd[6], (short) 8, (short) 2547, (short) 2547, "返回", BW);
        // Positions are added only when newCmdGroup returns 0.
        if (CommandList.newCmdGroup("maimenu") == 0) {
            int x = (SCREEN_W - mainMenuBW) / 2;
            int y = (SCREEN_H - BOX_H) / 2 + 30 + topBW;
            CommandList.addGroupCmd("maimenu", mainMenuCmd[0], x, y);
            CommandList.addGroupCmd("maimenu", mainMenuCmd[1], x, y + topBW + mainMenuBH);
            CommandList.addGroupCmd("maimenu", mainMenuCmd[2], x, y + 2 * (topBW + mainMenuBH));
            CommandList.addGroupCmd("maimenu", mainMenuCmd[3], x, y + 3 * (topBW + mainMenuBH));
            // Bottom row: the left button 10 px in from the box edge, the middle one centred, and
            // the right one 10 px in from the right edge.
            CommandList.addGroupCmd("maimenu", mainMenuCmd[4], (SCREEN_W - BOX_W) / 2 + 10, (SCREEN_H + BOX_H) / 2 - 10 - BH);
            CommandList.addGroupCmd("maimenu", mainMenuCmd[5], (SCREEN_W - BW) / 2, (SCREEN_H + BOX_H) / 2 - 10 - BH);
            CommandList.addGroupCmd("maimenu", mainMenuCmd[6], (SCREEN_W + BOX_W) / 2 - 10 - BW, (SCREEN_H + BOX_H) / 2 - 10 - BH);
        }

    }

    /**
     * A command string ending in "2" marks a confirmed button. Rows 0 to 3 open a section, 4
     * switches the page to the message screen on its fourth tab, 5 shows the question pages, and 6
     * closes the menu.
     */
    public static int runMainMenu() {
        // This key moves the selection to the last command, the return button.
        if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("maimenu", CommandList.getCmdNum("maimenu") - 1);
            BaseInput.clearState();
        }

        String com = CommandList.run("maimenu", (byte) 3);
        int tabIdx;
        if (com.endsWith("2")) {
            tabIdx = CommandList.getSelectIdx("maimenu");
            if (tabIdx >= 0 && tabIdx <= 3) {
                setMMhelpPath(0);
                initSecondMenuData((short) topMenuId[tabIdx]);
                status = 2;
                initSecondMenu();
            } else if (tabIdx == 4) {
                PageMain.setStatus((byte) 24);
                MessageManage.init();
                MessageManage.setSelectTab(4);
                MessageManage.setTabMailIdx((byte) 2);
            } else if (tabIdx == 5) {
                Login.initUserTreaty(question);
                status = 4;
            } else if (tabIdx == 6) {
                CommandList.destroy("maimenu", true);
                return 0;
            }
        }

        return -1;
    }

    public static void drawMainMenu() {
        UtilAPI.drawBox((byte) 4, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2, BOX_W, BOX_H);
        UIHandler.drawDownLine();
        CommandList.draw("maimenu", true, true);
    }

    static void setMMhelpPath(int id) {
        MMhelpPath = id;
    }

    /**
     * Stores the children of id as the list to show and id as the parent, then rebuilds the list.
     */
    public static void initSecondMenuData(short id) {
        short[] secondCon = getNextContIds(id);
        if (secondCon != null && secondCon.length > 0) {
            secondContId = secondCon;
        } else if (secondCon.length == 0) {
            secondContId = secondCon;
        }

        firstContId = id;
        initSecondMenu();
    }

    /**
     * Adds one 30 px row per child id and puts focus back on the list. The return button sits in
     * the box's bottom-right corner.
     */
    public static void initSecondMenu() {
        String mainMenuReturn = "secondmenu_return";
        String[] secondMenuCmd = new String[]{mainMenuReturn};
        BOX_W = UtilAPI.ComSecondUI_W - 15;
        BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        CommandList.destroy("secondmenu", true);
        Command.newCmd(secondMenuCmd[0], (short) 8, (short) 2547, (short) 2547, "", BW);
        if (CommandList.newCmdGroup("secondmenu") == 0) {
            CommandList.addGroupCmd("secondmenu", secondMenuCmd[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        }

        ItemList.destroy("secondmenu");
        if (ItemList.newItemList("secondmenu", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) BOX_W, (short) BOX_H}) == 0 && secondContId != null) {
            for(int i = 0; i < secondContId.length; ++i) {
                ItemList.addItem("secondmenu", (byte) 30);
            }
        }

        second_mainidx = 0;
    }

    /**
     * runButtonSelect returning 0 means normal input is handled here; a result of 2, like a
     * confirmed row, leads to the selection step below. Focus moves to the return button when the
     * list is empty, when the list reports the index one past its last row, or when the command
     * list returns a code ending in "1". It moves back to the list on a result of -100 or below,
     * and a result of 10000 or above confirms the selected row.
     */
    public static int runSecondMenu() {
        boolean selectOK = false;
        int tbState = UtilAPI.runButtonSelect();
        if (tbState == 0) {
            short s;
            // On the return button, this key moves focus back to the list.
            if (second_mainidx == 1 && CommandList.getSelectIdx("secondmenu") == 0 && BaseInput.isSingleKeyPressed(1)) {
                s = 0;
                second_mainidx = s;
                BaseInput.clearState();
            }

            if (BaseInput.isSingleKeyPressed(262144)) {
                s = 1;
                second_mainidx = s;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
                return -1;
            }

            String comState = CommandList.run("secondmenu", (byte)(second_mainidx == 1 ? 3 : 2));
            if (comState.endsWith("2")) {
                selectOK = true;
                BaseInput.clearState();
            } else if (comState.endsWith("1")) {
                s = 1;
                second_mainidx = s;
                BaseInput.clearState();
                return -1;
            }

            if (ItemList.getItemNum("secondmenu") <= 0 && second_mainidx == 0) {
                second_mainidx = 1;
            } else {
                int itemState = ItemList.runItemList("secondmenu", second_mainidx == 0 ? 3 : 2);
                if (itemState == ItemList.getItemNum("secondmenu") && second_mainidx == 0) {
                    s = 1;
                    second_mainidx = s;
                    BaseInput.clearState();
                } else if (itemState <= -100) {
                    second_mainidx = 0;
                } else if (itemState >= 10000) {
                    second_mainidx = 0;
                    selectOK = true;
                }
            }
        }

        int selectIdx;
        if (tbState == 2 || selectOK) {
            // A chosen entry opens as text in two cases: it does not have exactly one child and
            // its own type is 3, or its only child has type 100. In both cases the first child's
            // text is shown. Any other entry becomes the new parent and its children are listed. A
            // type-3 entry with no children does nothing.
            if (second_mainidx == 0) {
                selectIdx = ItemList.getSelectIdx("secondmenu");
                int idx = getIdx(secondContId[selectIdx]);
                if (getNextContIds(secondContId[selectIdx]).length == 1) {
                    isNextCon = true;
                } else {
                    isNextCon = false;
                }

                if (!isNextCon && contType[idx] == 3 || isNextCon && contType[getIdx(getNextContIds(secondContId[selectIdx])[0])] == 100) {
                    short[] secondCon = getNextContIds(secondContId[selectIdx]);
                    if (secondCon != null && secondCon.length > 0) {
                        initIllu(secondCon[0]);
                        status = 3;
                    }
                } else {
                    setMMhelpPath(1);
                    initSecondMenuData(secondContId[selectIdx]);
                }
            } else if (second_mainidx == 1) {
                // Going back lists the parent's siblings. The screen closes to the main menu
                // instead when the current parent is not in the table or has type 1.
                selectIdx = getIdx(firstContId);
                if (selectIdx == -1) {
                    return 0;
                }

                if (contType[selectIdx] == 1) {
                    return 0;
                }

                setMMhelpPath(lastCont[selectIdx] >= 1 && lastCont[selectIdx] <= MMhelpTip.length ? 0 : 1);
                // Path 0 is set here only when the parent is a top-level id from 1 to 4, which
                // drawSecondMenu uses to index MMhelpTip. A parent that is itself a sub-menu
                // gets path 1, so the header shows that entry's own text.
                initSecondMenuData(lastCont[selectIdx]);
            }
        }

        return -1;
    }

    /**
     * With path 0, firstContId must be 1 to 4 to index MMhelpTip. Each row's height is the list's
     * total height divided by the item count, minus 3, e.g. 165 over 5 items gives 30. Text is
     * centred in a 30 px row.
     */
    public static void drawSecondMenu() {
        BaseMath.isContains(firstContId, topMenuId);
        if (MMhelpPath == 0) {
            UIHandler.drawComSecondUI(MMhelpTip[firstContId - 1]);
        } else if (MMhelpPath == 1) {
            UIHandler.drawComSecondUI(content[getIdx(firstContId)]);
        }

        CommandList.draw("secondmenu", second_mainidx == 1, true);
        int x = ItemList.getPosInfo("secondmenu")[0];
        int y = ItemList.getPosInfo("secondmenu")[1];
        int w = ItemList.getPosInfo("secondmenu")[2];
        int h = ItemList.getPosInfo("secondmenu")[3];
        if (ItemList.getItemNum("secondmenu") <= 0) {
            UtilAPI.drawBox((byte) 5, x, y, w, h);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][])null), x + 5, y + 10, 8321219, 0, 0);
        } else {
            ItemList.drawScroll("secondmenu", x + w, y, h);
            int iH = ItemList.getPosInfo("secondmenu")[5] / ItemList.getItemNum("secondmenu") - 3;
            short slidepos = ItemList.getPosInfo("secondmenu")[4];
            // The clip is narrowed to the list area so partly scrolled rows are cut off, then
            // restored afterwards so later drawing is not clipped.
            int[] oldClip = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);

            for(int i = 0; i < ItemList.getItemNum("secondmenu"); ++i) {
                int iY = ItemList.getItemPos("secondmenu", i);
                // only draw items inside the visible scroll area
                if (iY + iH - slidepos > 0 && iY - slidepos <= h) {
                    boolean isSelect = ItemList.getSelectIdx("secondmenu") == i && second_mainidx == 0;
                    UtilAPI.drawBox((byte) 5, x, y + iY - slidepos, w, iH);
                    int indx = getIdx(secondContId[i]);
                    UtilAPI.drawStringInLine(content[indx], x + 5, y - slidepos + iY + (30 - FONT_H) / 2, w - 10, 8321219);
                    if (isSelect) {
                        UtilAPI.drawBox((byte) 3, x - 2, y + iY - 3 - slidepos, w + 4, iH + 6);
                    }
                }
            }

            BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
            UIHandler.drawDownLine();
        }

    }

    /**
     * Estimates the text height at BOX_W - 20 width, plus one line of slack, for the first scroll
     * range; drawIllu later replaces it with the height actually drawn. Focus starts on the return
     * button.
     */
    public static void initIllu(short id) {
        show_id = id;
        int idx = getIdx(id);
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        int textHeight = UtilAPI.getStringInRectHeight(content[idx], BOX_W - 20);
        textHeight += FONT_H;
        UtilAPI.initHyperText(content[idx]);
        InfoPanel.destroy("illu");
        InfoPanel.newInfoPanel("illu", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) BOX_W, (short) (BOX_H - 10)});
        InfoPanel.setSize("illu", BOX_W, textHeight);
        CommandList.destroy("illu", true);
        Command.newCmd("illureturn", (short) 8, (short) 2547, (short) 2547, "", BW);
        if (CommandList.newCmdList("illu", UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH, BW, BH) == 0) {
            CommandList.addCmd("illu", "illureturn");
        }

        illu_maindix = 1;
    }

    public static int runIllu() {
        int fsState = InfoPanel.run("illu", (byte)(illu_maindix == 0 ? 3 : 2));
        // When the panel signals 2, or the value at index 3 is at least the content height at
        // index 7, focus goes to the return button.
        if (fsState == 2 || InfoPanel.getPosInfo("illu")[3] >= InfoPanel.getPosInfo("illu")[7]) {
            illu_maindix = 1;
            if (fsState == 2) {
                BaseInput.clearState();
            }
        }

        // This key moves focus from the button to the panel so the text can scroll.
        if (BaseInput.isSingleKeyPressed(1) && illu_maindix == 1) {
            illu_maindix = 0;
            BaseInput.clearState();
        }

        if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("illu", CommandList.getCmdNum("illu") - 1);
            BaseInput.clearState();
        }

        String comState = CommandList.run("illu", (byte)(illu_maindix == 1 ? 3 : 2));
        if (comState.endsWith("2")) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * The header shows the text of the shown entry's parent. The hypertext is drawn shifted up by
     * the scroll position, and its returned end y becomes the panel's content size so the scroll
     * range matches what was drawn.
     */
    public static void drawIllu() {
        short pid = lastCont[getIdx(show_id)];
        UIHandler.drawComSecondUI(content[getIdx(pid)]);
        CommandList.draw("illu", illu_maindix == 1, false);
        int x = UtilAPI.ComSecondUI_X + 5;
        int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        short scrollPos = InfoPanel.getPosInfo("illu")[5];
        UtilAPI.drawBox((byte) 5, x, y, BOX_W, BOX_H);
        InfoPanel.drawScroll("illu", x + BOX_W - 5, y + 3, BOX_H - 6);
        int nextY = UtilAPI.drawHyperText(x + 5 + 20, y + 5 - scrollPos, x + 5, y + 5, BOX_W - 15, BOX_H - 10);
        if (nextY != InfoPanel.getPosInfo("illu")[7]) {
            InfoPanel.setSize("illu", BOX_W, nextY);
        }

    }

    // returns the ids of all entries whose parent is the given id
    public static short[] getNextContIds(short id) {
        // Counts first and then fills a second pass, so the array has exactly the number of
        // matches in table order. It is empty when nothing matches and null only when no table is
        // loaded.
        int cnt = 0;
        short[] secondCon = null;
        int i;
        if (contID != null) {
            for(i = 0; i < contID.length; ++i) {
                if (lastCont[i] == id) {
                    ++cnt;
                }
            }

            secondCon = new short[cnt];
            if (cnt > 0) {
                cnt = 0;

                for(i = 0; i < contID.length; ++i) {
                    if (lastCont[i] == id) {
                        secondCon[cnt] = contID[i];
                        ++cnt;
                    }
                }
            }
        }

        return secondCon;
    }

    /**
     * Linear search that returns the first index holding id, or -1 when id is absent or no table
     * is loaded.
     */
    public static int getIdx(short id) {
        if (contID != null) {
            for(int i = 0; i < contID.length; ++i) {
                if (contID[i] == id) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Reads sequentially from path: a short count, then for each record a short id, a byte type, a
     * short parent id, a UTF string and two more shorts. The read order must match the file
     * layout.
     */
    public static void loadMM(String path) {
        short len = BaseIO.readShort(path);
        contID = new short[len];
        contType = new byte[len];
        lastCont = new short[len];
        content = new String[len];
        upCont = new short[len];
        downCont = new short[len];

        for(int i = 0; i < len; ++i) {
            contID[i] = BaseIO.readShort(path);
            contType[i] = BaseIO.readByte(path);
            lastCont[i] = BaseIO.readShort(path);
            content[i] = BaseIO.readUTF(path);
            upCont[i] = BaseIO.readShort(path);
            downCont[i] = BaseIO.readShort(path);
        }

    }

    // groups the question lines into pages of 20 lines each
    public static void loadQuestion(String path) {
        // A file with one line or none gives zero pages. Otherwise the page count rounds up, e.g.
        // 45 lines give 3 pages, the last holding 5 lines. Every line keeps a trailing newline.
        String[] str = ExtAPI.split(BaseUtil.toString(BaseIO.dis2ByteArray(path)), "\n");
        int pageNum = 0;
        if (str != null && str.length > 1) {
            pageNum = str.length / 20 + (str.length % 20 == 0 ? 0 : 1);
        }

        question = new String[pageNum];

        for(int i = 0; i < pageNum; ++i) {
            byte lineNum = 20;
            if (i == pageNum - 1 && str.length % 20 != 0) {
                lineNum = (byte)(str.length % 20);
            }

            for(int j = 0; j < lineNum; ++j) {
                if (j == 0) {
                    question[i] = str[i * 20 + j] + "\n";
                } else {
                    question[i] = question[i] + str[i * 20 + j] + "\n";
                }
            }
        }

    }
}
