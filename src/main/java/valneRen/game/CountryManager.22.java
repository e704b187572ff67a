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

public class CountryManager {
    static byte tabally_mainidx;
    static short[] button_right;
    
    static short[][] page_CorpList;
    
    static String[][] alliance_KingNames, alliance_CountryNames, alliance_CountryFlags;
    
    static short[][] alliance_CityNums;
    
    static byte tabarmy_labelidx;
    
    static int status;
    
    static byte allyStatus;
    
    static int mainMenuIdx;
    
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    static int BOX_W = UtilAPI.ComSecondUI_W - 10;
    static short[] mainTabPos, contentTabPos;
    
    static int GAP_X = SCREEN_W * 5 / 240;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW, BW2, FontH;
    
    static short[] applyBtn;
    
    static long[][] corpId;
    
    static String createArmy_armyname;
    static short[] boxBakPos, inputBtn;
    static byte createArmy_maindix;
    static int BOX_H, BOX1_H;
    
    static boolean AllyReq;
    
    /**
     * Rebuilds the join popup from scratch: all commands and every command list are destroyed
     * first, so nothing from the previous screen stays selectable.
     */
    public static void initArmyAddPop() {
        Command.destroy();
        CommandList.destroy("addPop", true);
    
        String seting_return = "addPop_return";
    
        Command.newCmd("addPop", 7, 6299, 6299, "\u52a0\u5165\u519b\u56e2", BW2);
        Command.newCmd(seting_return, 7, 2938, 2938, "", BW2);
        
        int h = UtilAPI.getButtonHeight(7);
        int w = SCREEN_W - BW2;
        int x = w / 2;
        // Centres the two-row list vertically. Each row takes the button height plus 10, so with h
        // = 30 the list is 80 high and starts at (SCREEN_H - 80) / 2.
        int y = (SCREEN_H - ((h + 10) * 2)) / 2;
        
        Command.newCmd("addPop", 7, 2926, 2926, "", BW2);
        if (0 == CommandList.newCmdList("addPop", x, y, BW2, (h + 10) * 2)) {
            CommandList.addCmd("addPop", "addPop");
            CommandList.addCmd("addPop", seting_return);
        }
    }
    
    /**
     * Returns 0 when the popup should close (join sent, or the second entry chosen) and -1 while
     * it stays open.
     */
    public static int runArmyAddPop() {
        String addArmy = CommandList.run("addPop", 3);
    
        // Only an action result ending in "2" is handled; moving the selection leaves the popup
        // open.
        if (addArmy.endsWith("2")) {
            byte requnionIndex = CommandList.getSelectIdx("addPop");
            if (requnionIndex == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(484, "di_联网加入军团",
                             (String[][])null));
                // The join request uses the row selected in the "tabarmy" list to index corpId[0].
                // It also sends the first page value of the current army tab, so both must still
                // match that list.
                int idx = ItemList.getSelectIdx("tabarmy");
                reqCountryCorpMemCtrl(corpId[0][idx], 0,
                             -1, -1, page_CorpList[tabarmy_labelidx][0] , 1, 1);
                return 0;
            } else if (requnionIndex == 1) {
                return 0;
            }
        }
        return -1;
    }
    
    public static void drawArmyAddPop() {
        // The frame is drawn 10 pixels outside the list on every side, so the width and height
        // grow by 20.
        UtilAPI.drawBox(4, CommandList.getPosInfo("addPop")[0] - 10,
                        CommandList.getPosInfo("addPop")[1] - 10, CommandList.getPosInfo("addPop")[2] + 20, CommandList.getPosInfo("addPop")[3] + 20);
        CommandList.draw("addPop", true, false);
    }
    
    public static void initCreateArmy() {
        createArmy_maindix = 0;
        // The name box holds two text lines plus 6 pixels of padding. The description panel gets
        // the content height that remains after that box, a 20 pixel gap and one button row.
        BOX_H = (FontH * 2 + 6);
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BOX_H - 20 - BH;
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        
        Command.destroy();
        CommandList.destroy();
        
        String countryctrl = "sure";
        String returnStr = "return";
        
        Command.newCmd(countryctrl, 8, 2570, 2570, "", BW);
        Command.newCmd(returnStr, 8, 2547, 2547, "", BW);
        
        Command.newCmd("input", 11, -1, -1, "", BOX_W / 2);
        if (0 == CommandList.newCmdGroup("army")) {
            int x, y;
            y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
            x = UtilAPI.ComSecondUI_X + 5;
            CommandList.addGroupCmd("army", countryctrl, x, y);
            // Places the return button flush with the right edge of the box, and the confirm
            // button at the left.
            x += BOX_W - BW;
            CommandList.addGroupCmd("army", returnStr, x, y);
        }
        // The input field is half the box width and centred on the screen, one text line below the
        // top of the content area.
        int input_x = (SCREEN_W - BOX_W / 2) / 2;
        int input_y = UtilAPI.ComSecondUI_CONTENT_Y + FontH + 8;
        inputBtn = new short[]{(short) input_x, (short) input_y, (short) (BOX_W / 2),
                (short) UtilAPI.getButtonHeight(11)};
        
        InfoPanel.newInfoPanel(
                "createarmy",
                new short[]{(short) (UtilAPI.ComSecondUI_CONTENT_Y + BOX_H + 10), (short) (UtilAPI.ComSecondUI_X + 5),
                		(short) BOX_W, (short) BOX1_H});
        String puts_tips = SentenceExtraction.getSentenceByTitle(485, "di_说明军团", (String[][])null);
        int contentw = BOX_W - 20;
        // The panel's scroll height is the wrapped height of the description at the box width
        // minus 20. The same width is used when drawing, so scrolling matches what is shown.
        int callontenth = UtilAPI.getStringInRectHeight(puts_tips, contentw);
        InfoPanel.setSize("createarmy", BOX_W, callontenth);
    }
    
    /**
     * createArmy_maindix records the focus: 0 is the name field, 1 is the description panel and 2
     * is the button row. Returns 0 when the screen should close and -1 otherwise.
     */
    public static int runCreateArmy() {
        
        boolean actor = false;
        // Re-reads the edited name every frame, so the empty-name check below sees the current
        // text.
        createArmy_armyname = BaseInput.getText("army");
        int key = UtilAPI.runButtonSelect();
        if (key == 0) {
            if (BaseInput.isPointerAction(1, inputBtn[0], inputBtn[1], inputBtn[2], inputBtn[3])) {
                createArmy_maindix = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(131072)) {
                createArmy_maindix = 2;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("army", 0);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                createArmy_maindix = 2;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("army", (CommandList.getCmdNum("army") - 1));
                BaseInput.clearState();
            } else {
                if (createArmy_maindix == 0) {
                    // Moving down from the name field skips the panel when its index 7 value is
                    // smaller than its index 3 value. In that state the panel is never focused.
                    if (BaseInput.isSingleKeyPressed(2)) {
                        createArmy_maindix = 1;
                        if (InfoPanel.getPosInfo("createarmy")[7] < InfoPanel.getPosInfo("createarmy")[3]) {
                            createArmy_maindix = 2;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        // Turns the action key on the name field into key 2, which opens text
                        // input below.
                        key = 2;
                        BaseInput.clearState();
                    }
                } else if (createArmy_maindix == 2) {
    
                    if (CommandList.getSelectIdx("army") == 0) {
                        if (BaseInput.isSingleKeyPressed(1)
                                    || BaseInput.isSteadyKeyPressed(1)) {
                            createArmy_maindix = 1;
                            if (InfoPanel.getPosInfo("createarmy")[7] < InfoPanel.getPosInfo("createarmy")[3]) {
                                createArmy_maindix = 0;
                            }
                            BaseInput.clearState();
                        }
                    }
                }
                // The button list reacts to keys only while it has focus (mode 3); otherwise it
                // runs in the passive mode 2.
                String continueinput = CommandList.run("army", (createArmy_maindix == 2 ? 3 : 2));
                if (continueinput.endsWith("1")) {
                    createArmy_maindix = 2;
                } else if (continueinput.endsWith("2")) {
                    key = 2;
                }
                int num = (createArmy_maindix == 1 ? 3 : 2);
                int keyDetail = InfoPanel.run("createarmy", num);
                if (keyDetail == 1) {
                    createArmy_maindix = 0;
                } else if (keyDetail == 2) {
                    createArmy_maindix = 2;
                }
            }
        }
        // Key 2 with focus on the field opens the text editor, limited to 16 characters. With
        // focus on the buttons it always returns 0. Only the first button sends the create
        // request, and only when the name is not empty.
        if (key == 2) {
            if (createArmy_maindix == 0) {
                BaseInput.showText("army",
                        SentenceExtraction.getSentenceByTitle(486, "di_标题军团名称", (String[][])null), createArmy_armyname,
                        0, 3, 16, 0, actor);
            } else if (createArmy_maindix == 2) {
                int mid_m = CommandList.getSelectIdx("army");
                if (mid_m == 0) {
                
                    if (createArmy_armyname.equals("")) {
                        UtilAPI.initComTip(
                                SentenceExtraction.getSentenceByTitle(487, "di_提示军团无名", (String[][])null));
                    } else {
                        reqCountryCorpCreate(createArmy_armyname);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(488, "di_联网创建军团",(String[][])null));
                    }
                }
                return 0;
            }
        }
        return -1;
    }
    
    public static void drawCreateArmy() {
        UIHandler.drawComSecondUI((short) 2820);
        
        int boxStyle = 5;
        int txtcolor = 0xcccccc;
        int dir = 0;
        int x = UtilAPI.ComSecondUI_X + 5;
        int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        
        UtilAPI.drawBox(boxStyle, x, y, BOX_W, BOX_H);
        String title = SentenceExtraction.getSentenceByTitle(489, "di_军团名称", (String[][])null);
        UtilAPI.drawString(title, x + 5, y + 3, dir, txtcolor);
        UtilAPI.drawButton(inputBtn[0], inputBtn[1],
                11, inputBtn[2], createArmy_armyname, false);
        if (createArmy_maindix == 0) {
            UtilAPI.drawBox(3, inputBtn[0] - 2, inputBtn[1] - 4, inputBtn[2] + 4, inputBtn[3] + 8);
        }
        
        y += BOX_H + 5;
        UtilAPI.drawBox(boxStyle, x, y, BOX_W, BOX1_H);
        
        String puts_tips = SentenceExtraction.getSentenceByTitle(485, "di_说明军团", (String[][])null);
        // The description is drawn shifted up by the panel's scroll offset and clipped to the
        // inner box, which is 6 pixels shorter than the frame.
        int offset = InfoPanel.getPosInfo("createarmy")[5];
        InfoPanel.drawScroll("createarmy", x + BOX_W - 10, y + 3, BOX1_H - 6);
        BasePaint.setColor(UIHandler.SysFontColor[2]);
        BasePaint.drawStringRect(puts_tips, x + 5, y - offset, x + 5, y + 3, BOX_W - 20,
                    BOX1_H - 6);
        CommandList.draw("army", createArmy_maindix == 2, false);
    }

    public static void initTabAlly() {
        // Each country row holds three text lines plus 4 pixels, and is never shorter than 60
        // pixels.
        int Item_h = (FontH * 3 + 4);
        if (Item_h < 60) {
            Item_h = 60;
        }
        int button_w = 50 + GAP_X * 2;
        
        int button_h = UtilAPI.getButtonHeight(8);
        ItemList.destroy("ally");
        // The background, tab and content rectangles are computed only once, while contentTabPos
        // is still null. Later calls reuse them, as do the other tabs that read them.
        if (contentTabPos == null) {
            int bar_h = BaseRes.getResHeight(1876, 0);
            
            int bak_h = SCREEN_H;
            int bak_w = SCREEN_W - 20;
            boxBakPos = new short[]{(short) ((SCREEN_W - bak_w) / 2),
                    (short) ((SCREEN_H - bak_h) / 2), (short) bak_w, (short) bak_h};
            mainTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35), 
                    (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70)};
            contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + bar_h + 5),
                    (short) (mainTabPos[2] - 10), (short) (mainTabPos[3] - bar_h - 10)};
        }

        short[] ally_rect = new short[]{contentTabPos[0], contentTabPos[1],
                (short) (contentTabPos[2] - 10), contentTabPos[3]};
        if (0 == ItemList.newItemList("ally", ally_rect)) {
            // Rows are added only once the country names have arrived. Until then the list stays
            // empty, and the draw code shows the request-pending text.
            if (alliance_CountryNames != null && alliance_CountryNames[0] != null) {
                for (int i = 0; i < alliance_CountryNames[0].length; i++) {
                    ItemList.addItem("ally", Item_h);
                }
            }
        }
        
        short x = (short) ((UIHandler.SCREEN_W - button_w) / 2);
        short y = (short) (mainTabPos[1] + mainTabPos[3] + 3);
        short w = (short) button_w;
        short h = (short) button_h;
        applyBtn = new short[]{x, y, w, h};
        button_right = new short[]{mainTabPos[0], (short) (mainTabPos[1] + mainTabPos[3] + 3), w, h};
    }
    
    /**
     * tabally_mainidx gives the focus within this tab: 0 is the country list, 1 is the right
     * button and 2 is the apply button. Tapping a button only moves focus to it. Returns 0 to
     * leave the tab upward, 2 to move on downward, and -1 otherwise.
     */
    public static int runTabAlly() {
        if (BaseInput.isPointerAction(1, button_right[0], button_right[1], button_right[2], button_right[3])) {
            mainMenuIdx = 1;
            tabally_mainidx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, applyBtn[0], applyBtn[1], applyBtn[2], applyBtn[3])) {
            mainMenuIdx = 1;
            tabally_mainidx = 2;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(131072)) {
            mainMenuIdx = 1;
            tabally_mainidx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else {
            if (mainMenuIdx == 1 && tabally_mainidx != 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    tabally_mainidx--;
                    // Moving up onto an empty list leaves the tab instead of focusing nothing.
                    if (tabally_mainidx == 0) {
                        if (ItemList.getItemNum("ally") == 0) {
                            return 0;
                        }
                    }
                    BaseInput.clearKeyEvent();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (tabally_mainidx >= 2) {
                        return 2;
                    }
                    tabally_mainidx++;
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    choosedTabAlly();
                    BaseInput.clearState();
                }
            }
    
            if (mainMenuIdx == 1) {
                boolean ruleSel = (mainMenuIdx == 1 && tabally_mainidx == 0);
                int num = (ruleSel ? 3 : 2);
                int listKey = ItemList.runItemList("ally", num);
                // An empty list can never keep focus, so focus falls back to the right button.
                if (ItemList.getItemNum("ally") == 0 && tabally_mainidx == 0) {
                    tabally_mainidx = 1;
                } else {
                    // List results of 10000 or more mean the selected row was activated. Results
                    // of -100 or less return focus to the list. A result equal to the item count
                    // moves focus down to the buttons.
                    if (listKey >= 10000) {
                        choosedTabAlly();
                    } else if (listKey <= -100) {
                        mainMenuIdx = 1;
                        tabally_mainidx = 0;
                    } else if (listKey == ItemList.getItemNum("ally")) {
                        if (mainMenuIdx == 1 && ItemList.getItemNum("ally") != 0) {
                            tabally_mainidx = 1;
                        }
                    } else if (listKey == -1) {
                        return 0;
                    }
                }
            }
        }
        // AllyReq is set while drawing, so the hourglass shows only until country data has
        // arrived.
        if (AllyReq) {
            UtilAPI.showHourGlass();
        }
        return -1;
    }
    
    public static void choosedTabAlly() {
        // A list row opens the alliance popup, the right button requests the full country list
        // starting from key 0, and the apply button opens the application screen.
        if (tabally_mainidx == 0) {
            status = 5;
            allyStatus = 4;
            initAllyPop(0);
        } else if (tabally_mainidx == 1) {
            int key = 0;
            setReqNormalCountrySTA(key);
            reqNormalCountry(1, key);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(490, "di_联网所有国家", (String[][])null));
        } else if (tabally_mainidx == 2) {
            status = 5;
            allyStatus = 2;
            initAllyApply();
            UIHandler.isDrawAlph = true;
        }
    }
    
    public static void drawTabAlly() {
        UtilAPI.getButtonHeight(8);
        int x = contentTabPos[0];
        int y = contentTabPos[1];
        if ( alliance_CountryNames != null && alliance_CountryNames[0] != null) {
            // Drawing decides whether the country data is still pending. runTabAlly reads this
            // flag.
            AllyReq = false;
        } else {
            AllyReq = true;
        }
        if (ItemList.getItemNum("ally") <= 0) {
            UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
            UtilAPI.drawStokeText((AllyReq ? (SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",(String[][]) null)) :(SentenceExtraction.getSentenceByTitle(5, "di_列表为空",(String[][]) null))),
                    x + 5, y + 10, 0x7EF8C3, 0, 0);
        } else {
            int draw_h = 0, select, Item_h, clipRet[];
            ItemList.drawScroll("ally", contentTabPos[0] + contentTabPos[2] - 5,
                    y, contentTabPos[3]);
            draw_h = ItemList.getPosInfo("ally")[4];
            // The row height comes from the list's total height divided by the row count, minus 3
            // pixels for the gap between rows.
            Item_h = (ItemList.getPosInfo("ally")[5] / ItemList.getItemNum("ally")) - 3;
            clipRet = BasePaint.getClip();
            BasePaint.setClip(contentTabPos[0], y - 3, contentTabPos[2], contentTabPos[3]);
            for (int i = 0; i < ItemList.getItemNum("ally"); i++) {
                int temp_y = ItemList.getItemPos("ally", i);
                // Rows that lie wholly above or below the visible area are skipped. The clip set
                // above cuts off rows that are only partly visible.
                if (temp_y + Item_h - draw_h > 0
                                && temp_y - draw_h <= contentTabPos[3]) {
                    boolean isSelect = mainMenuIdx == 1 && ItemList.getSelectIdx("ally") == i && tabally_mainidx == 0;
                    temp_y += y;
                    int ally_y = temp_y - draw_h;
                    UtilAPI.drawBox(5, x, ally_y, contentTabPos[2] - 10, Item_h);
                    short store_id = World.getSystemCountryIcon(alliance_CountryFlags[0][i]);
                    // One icon id returned by World is replaced with another resource before the
                    // asynchronous load.
                    if (store_id == 1360) {
                        store_id = 2126;
                    }
                    store_id = UtilAPI.getAsynchronousIcon(store_id, 0);
                    int icon_h = BaseRes.getResHeight(store_id, 0);
                    int icon_w = BaseRes.getResWidth(store_id, 0);
                    BaseRes.drawPng(store_id, x + 5, (Item_h - icon_h)
                            / 2 + temp_y - draw_h, 0);
                    // Spreads the leftover row height evenly around the three text lines, so that
                    // extra space is added above the first line.
                    select = (Item_h - (FontH * 3 + 4)) / 3;
                    ally_y += select + 2;
                    String puts_tips = alliance_CountryNames[0][i] + "("
                            + alliance_CountryFlags[0][i] + ")";
                    int cw = icon_w + 10;
                    UtilAPI.drawString(puts_tips, x + cw, ally_y, 0, 0xF9FF37);
                    puts_tips = SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][])null) + ":"
                    + alliance_KingNames[0][i];
                    UtilAPI.drawString(puts_tips, cw + x, ally_y + FontH,
                            0, 0x7EF8C3);
                    puts_tips = SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数", (String[][])null)
                    + ":" + alliance_CityNums[0][i];
                    UtilAPI.drawString(puts_tips, cw + x, ally_y + 2 * FontH,
                            0, 0xE6BB76);
                    if (isSelect) {
                        UtilAPI.drawBox(3, x - 2, temp_y - 3 - draw_h,
                                contentTabPos[2] - 6, Item_h + 6);
                    }
                }
            }
            // Restores the caller's clip, because the list clip would otherwise also cut off the
            // buttons drawn below.
            BasePaint.setClip(clipRet[0], clipRet[1], clipRet[2], clipRet[3]);
        }
        
        boolean isSelect = (mainMenuIdx == 1 && tabally_mainidx == 1);
        UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2],
                2821, isSelect);
        
        isSelect = (mainMenuIdx == 1 && tabally_mainidx == 2);
        UtilAPI.drawButton(applyBtn[0], applyBtn[1], 8,applyBtn[2],
                2829, isSelect);
    }
}
