package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * 远征页面
 */
public class Expedition {

    static int BOX1_H;
    static int BOX_H;
    static int BOX_W;

    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();

    static int GAP_X = SCREEN_W * 5 / 240;

    static int BW2;

    // box背景
    static short boxBakPos[];
    static short mainTabPos[];
    static short contentTabPos[];
    // 按钮
    static short switchButtonPos[];
    static short adjustButtonPos[];
    static short returnButtonPos[];
    static short expeDrenation[];
    static short mainMenuButtonRes[];
    static short mainMenuButtonPos[][];

    static int status;

    static int MainMenuIdx;

    static byte[] fiefList_state;
    static byte fiefList_mainidx;

    static int fiefIdx;
    static long fiefId;
    static int fiefFilterType;

    static int itemlength;

    public static String FBDrenation;
    public static boolean isFBStrUpdate;

    static boolean isReqPoint;

    public static void drawExpFieflist() {
        UIHandler.drawComSecondUI((short) 2753);

        int rectPos_X = UtilAPI.ComSecondUI_X + 5;
        int rectPos_Y = UtilAPI.ComSecondUI_CONTENT_Y + BOX1_H + 10;

        UtilAPI.drawButton(rectPos_X - 2, rectPos_Y - 5, 10, BOX_W + 4, "", false);

        // 远征领地box
        UtilAPI.drawBox(5, rectPos_X, rectPos_Y, BOX_W, BOX_H);

        // 文字提示
        BasePaint.setColor(0xF9FF37);
        String[][] strs = null;
        String str = SentenceExtraction.getSentenceByTitle(596, "di_提示注部分", strs);
        BasePaint.drawStringRect(str, rectPos_X + 5, rectPos_Y + 2, rectPos_X, rectPos_Y, BOX_W - 10, BOX_H);

        // 远征地点目标选择
        CommandList.draw("adjust", fiefList_mainidx == 1, false);

        short CL_POS_Y = ItemList.getPosInfo("adjust")[1];
        short CL_POS_W = ItemList.getPosInfo("adjust")[2];
        short CL_POS_H = ItemList.getPosInfo("adjust")[3];

        if (ItemList.getItemNum("adjust") <= 0) {
            UtilAPI.drawBox(5, rectPos_X, CL_POS_Y, CL_POS_W, CL_POS_H);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", strs), rectPos_X + 5, CL_POS_Y + 10, 0x7EF8C3, 0, 0);
        } else {

            //远征目标选择列表
            ItemList.drawScroll("adjust", rectPos_X + CL_POS_W, CL_POS_Y, CL_POS_H);

            int headerHeight = ItemList.getPosInfo("adjust")[5];
            int ITEM_W = CL_POS_W;
            // Every row gets the same height: the list's total header height split evenly among
            // items, less 3 pixels of spacing. For example, a header height of 300 over 4 items
            // gives rows of 72. This division is safe only because the empty-list case is handled
            // above.
            int ITEM_H = headerHeight / ItemList.getItemNum("adjust") - 3;

            int sY = ItemList.getPosInfo("adjust")[4];

            // The clip is saved and restored around the list, so rows that scroll past the box
            // edge are cut off without affecting later drawing.
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(rectPos_X, CL_POS_Y - 3, CL_POS_W, CL_POS_H);

            for (int i = 0; i < ItemList.getItemNum("adjust"); i++) {
                int ITEM_Y = ItemList.getItemPos("adjust", i);

                // Draw a row only if part of it lies inside the scrolled window: its bottom must
                // be below the scroll offset sY and its top no more than CL_POS_H past it. Other
                // rows are skipped entirely.
                if (ITEM_Y + ITEM_H - sY > 0 && ITEM_Y - sY <= CL_POS_H) {

                    // The highlight only shows while focus is on the list (fiefList_mainidx 0).
                    // Focus 1 belongs to the command list drawn above.
                    boolean select = ItemList.getSelectIdx("adjust") == i && fiefList_mainidx == 0;

                    int ITEM_POS_Y = CL_POS_Y + ITEM_Y;

                    // 第i个远征领地
                    UtilAPI.drawBox(5, rectPos_X, ITEM_POS_Y - sY, ITEM_W, ITEM_H);


                    // Row i is assumed to match Fief.getCurFiefs()[i], so the list must be built
                    // in the same order as the current fiefs. These locals hide the static fiefId
                    // and fiefIdx.
                    long fiefId = Fief.getCurFiefs()[i];
                    int fiefIdx = Fief.getIdx(fiefId);
                    short resId = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, Fief.getLevel(fiefIdx)), 0);

                    int resWidth = BaseRes.getResWidth(resId, 0);
                    int resHeight = BaseRes.getResHeight(resId, 0);


                    long[] fiefGenerals = General.getFiefGenerals(fiefId, 0);
                    BaseRes.drawPng(resId, rectPos_X + 5, (ITEM_H - resHeight) / 2 + ITEM_POS_Y - sY, 0);


                    int startY = ((ITEM_POS_Y - sY) < CL_POS_Y) ? CL_POS_Y : (ITEM_POS_Y - sY);
                    int border = (startY + ITEM_H);
                    int region = (CL_POS_Y + CL_POS_H);
                    if (fiefList_state[i] > 0) {

                        String name = Fief.getName(fiefIdx);
                        UtilAPI.drawString(name, rectPos_X + 10 + resWidth, ITEM_POS_Y - sY + 3, 0, 0xCCCCCC);
                        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(597, "di_可出征将领", strs) +
                                fiefList_state[i] + "/" + fiefGenerals.length, rectPos_X + 10 + resWidth, ITEM_POS_Y - sY + 3
                                + ITEM_H / 2, 0, 0x32C859);

                    } else {

                        String[] canExpStr = new String[]{
                                SentenceExtraction.getSentenceByTitle(598, "di_无将领", strs),
                                SentenceExtraction.getSentenceByTitle(599, "di_将领无体", strs),
                                SentenceExtraction.getSentenceByTitle(600, "di_将领忙", strs),
                                SentenceExtraction.getSentenceByTitle(601, "di_将领无兵", strs),
                        };

                        String name = Fief.getName(fiefIdx);
                        UtilAPI.drawString(name, rectPos_X + 10 + resWidth, ITEM_POS_Y - sY + 3, 0, UIHandler.SysFontColor[2]);
                        // fiefList_state holds a count of ready generals when positive; zero or
                        // negative values index canExpStr by their negation, so 0 means no
                        // generals, -1 not enough health, -2 bad status and -3 no soldiers. The
                        // -100 "fief missing" result from isFiefCanExp has no entry here and must
                        // not be stored in this array.
                        UtilAPI.drawString(canExpStr[-fiefList_state[i]], rectPos_X + 10 + resWidth, ITEM_POS_Y - sY
                                + ITEM_H / 2, 0, 0xFF0000);
                    }

                    if (select) {
                        UtilAPI.drawBox(3, rectPos_X - 2, ITEM_POS_Y - sY - 3, CL_POS_W + 4, ITEM_H + 6);
                    }
                }
            }

            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
    }

    /**
     * 返回可远征将领数; 0:没有将领 -1:将领生命值不够 -2:将领状态不正常 -3:将领没有士兵 -100:领地不存在
     */
    public static int isFiefCanExp(long fiefId, int type) {
        int fiefIdx = Fief.getIdx(fiefId);

        if (fiefIdx < 0) {
            return -100;
        }


        int canExpNum = 0;
        int disableNum_destroy = 0;
        int disableNum_noSoldiers = 0;

        long[] curFiefGenerals = General.getFiefGenerals(fiefId, 0);

        // An empty general list returns 0 before the loop, so 0 always means "no generals" rather
        // than "none usable".
        if (curFiefGenerals.length == 0) { // 这个领地没有将领
            return 0;
        }

        for (int i = 0; i < curFiefGenerals.length; i++) {
            int idx = General.getIdx(0, curFiefGenerals[i]);

            if (General.getStatus(0, idx) == 0) { // 将领状态正常
                // A general with normal status but too little health is counted in neither tally;
                // that is why the method falls through to -1 when nothing else applies.
                if (General.isEnoughHealthToExpedition(curFiefGenerals[i])) { // 将领生命值够
                    // With type 1 the soldier check is skipped, so a healthy, normal-status
                    // general counts as able to go even with zero soldiers.
                    if (Army.getSoldierNumByGeneralId(curFiefGenerals[i]) > 0 || type == 1) { // 将领有士兵
                        canExpNum++;
                    } else { // 将领没有士兵
                        disableNum_noSoldiers++;
                    }
                }
            } else { // 将领状态不正常的
                disableNum_destroy++;
            }
        }

        // Order of precedence: any usable general wins, then any abnormal-status general gives -2,
        // then any soldierless general gives -3, and only a fief whose generals all lack health
        // reaches -1.
        if (canExpNum > 0) { // 有将领可远征
            return canExpNum;
        } else {
            if (disableNum_destroy > 0) { // 有不正常将领
                return -2;
            } else {
                if (disableNum_noSoldiers > 0) { // 没有士兵将领
                    return -3;
                }
            }
        }

        // 将领生命值不够
        return -1;
    }

    static void initMainMenu() {

        short temp[] = UIHandler.setMainBak();
        short boxWidth = temp[0];
        short boxHeight = temp[1];

        int landImgHeight = BaseRes.getResHeight(1876, 0);

        boxBakPos = new short[]{(short) ((SCREEN_W - boxWidth) / 2),
                                (short) ((SCREEN_H - boxHeight) / 2),
                                (short) (boxWidth),
                                (short) (boxHeight)
        };

        mainTabPos = new short[]{
                (short) (boxBakPos[0] + 10),
                (short) (boxBakPos[1] + 35),
                (short) (boxBakPos[2] - 20),
                (short) (boxBakPos[3] - 70)
        };

        // The content area starts below the land image inside the main tab, with a 5-pixel inset
        // on each side.
        contentTabPos = new short[]{(short) (mainTabPos[0] + 5),
                                    (short) (mainTabPos[1] + landImgHeight + 5),
                                    (short) (mainTabPos[2] - 10),
                                    (short) (mainTabPos[3] - landImgHeight - 10)
        };

        // 切换按钮
        int switchButtonHeight = UtilAPI.getButtonHeight(8);

        switchButtonPos = new short[]{
                (short) (mainTabPos[0] + mainTabPos[2] - (GAP_X * 2 + 40) - 5),
                (short) (boxBakPos[1] + 6 + (mainTabPos[1] - boxBakPos[1] - 3 - switchButtonHeight) / 2),
                (short) (GAP_X * 2 + 40),
                (short) switchButtonHeight,
        };

        // 调整按钮
        adjustButtonPos = new short[]{
                (short) (mainTabPos[0]),
                (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) (BW2),
                (short) switchButtonHeight
        };

        // 关闭按钮
        returnButtonPos = new short[]{
                (short) (mainTabPos[0] + mainTabPos[2] - (GAP_X * 2 + 40) - 2),
                (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) (GAP_X * 2 + 40),
                (short) switchButtonHeight
        };

        // 资讯按钮
        expeDrenation = new short[]{
                (short) (mainTabPos[0] + mainTabPos[2] / 2 - BW2 / 2 + 5),
                (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) (BW2),
                (short) switchButtonHeight
        };

        // 选择按钮
        int mainMenuButtonHeight = UtilAPI.getButtonHeight(22);

        // 计算边距gapY
        int gapY = (mainTabPos[3] - mainMenuButtonHeight * 7) / 9;

        // Seven menu buttons are stacked inside mainTabPos, and the leftover height is split into
        // nine gaps. Two gaps go above the first button and one between each pair of buttons.
        int mainMenuButtonWidth = contentTabPos[2] / 2;
        mainMenuButtonPos = new short[7][4];

        for (int i = 0; i < mainMenuButtonPos.length; i++) {
            mainMenuButtonPos[i][0] = (short) ((SCREEN_W - mainMenuButtonWidth) / 2);
            mainMenuButtonPos[i][1] = (short) (mainTabPos[1] + gapY * 2 + (mainMenuButtonHeight + gapY) * i);
            mainMenuButtonPos[i][2] = (short) mainMenuButtonWidth;
            mainMenuButtonPos[i][3] = (short) mainMenuButtonHeight;
        }

        // Each time the menu opens, the highlight starts on the first menu button (index 1), not
        // the switch button.
        MainMenuIdx = 1;
        UIHandler.initCloseButton();
    }
    static int runMainMenu() {

        int length = mainMenuButtonPos.length;
        // Selection indices are laid out as: 0 is the switch button, 1..length are the menu
        // buttons, length+1 is adjust, length+2 is info and length+3 is return. drawMainMenu and
        // the key shortcuts depend on this layout.
        short[][] buttonPos = new short[4 + length][];

        buttonPos[0] = switchButtonPos;
        buttonPos[1 + length] = adjustButtonPos;
        buttonPos[2 + length] = expeDrenation;
        buttonPos[3 + length] = returnButtonPos;
        for (int i = 0; i < length; i++) {
            buttonPos[i + 1] = mainMenuButtonPos[i];
        }

        // These keys jump the selection straight to the adjust button. The other keys, or the
        // close button, jump it to return. Clearing input state stops the same press from being
        // handled again by runButtonlist.
        if (BaseInput.isSingleKeyPressed(131072) || BaseInput.isSingleKeyPressed(32)) {
            MainMenuIdx = 1 + length;

            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144) || UIHandler.runCloseButton() == 1) {
            MainMenuIdx = 3 + length;

            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        }


        int menuRet = runButtonlist(MainMenuIdx, buttonPos);
        // runButtonlist encodes its result. A value of 100 or more means index (ret - 100) was
        // activated. A value from 0 up to the button count means the highlight moved. A value of
        // -100 or less means index (-ret - 100) was highlighted.
        if (menuRet >= 100) {
            MainMenuIdx = menuRet - 100;

            if (MainMenuIdx == 0) { // 切换按钮
                initExpFieflist(1);
                status = 15;
                UIHandler.isDrawAlph = true;

            } else if (MainMenuIdx == 6) {
                fiefFilterType = 1;
                initSend();
            } else if (MainMenuIdx == 1 + length) { // 调整按钮
                FiefManager.setCurFiefId(fiefId);
                FiefManager.init();
                FiefManager.changeTabIdx(2);
                PageMain.setStatus(12);
            } else if (MainMenuIdx == 2 + length) { // 资讯
                UIHandler.isDrawAlph = true;
                // Info is shown from cached data when entry 4 is already loaded. Otherwise a
                // request is sent and a connecting tip is shown instead.
                if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[4] != null) {
                    status = 16;
                    UIHandler.initIllu(UIHandler.DrenationInfo[4], (short) 3503, null, 0);


                } else {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null));
                    UIHandler.reqDrenationInfo((byte) 4);
                }
            } else if (MainMenuIdx == 3 + length) { // return
                BaseInput.clearState();
                // Returning 0 tells the caller to leave this page. A return of -1 means stay.
                return 0;
            } else {
                fiefFilterType = 0;
                // The return value is discarded here.
                isFiefCanExp(fiefId, 0);

                switch (MainMenuIdx) {
                    case 1: { // 附近义贼
                        initPoint(1, valneRen.data.City.getCoordinateXs(Fief.getCityId(fiefIdx)), valneRen.data.City.getCoordinateYs(Fief.getCityId(fiefIdx)));
                    }
                    break;
                    case 2: { // 附近资源地
                        initPoint(0, valneRen.data.City.getCoordinateXs(Fief.getCityId(fiefIdx)), valneRen.data.City.getCoordinateYs(Fief.getCityId(fiefIdx)));
                    }
                    break;
                    case 3: { // 宝藏调查
                        Treasure.init(0);
                        status = 6;
                    }
                    break;
                    case 4: { // 捕捉义贼
                        initCapture();
                    }
                    break;
                    case 5: { // 攻城略地
                        initAttack();
                    }
                    break;

                    case 6: { // 遣返远征
                        initSend();
                    }
                    break;
                    case 7: { // 驻守远征
                        initGarrison();
                    }
                    break;
                }
            }

        } else if (menuRet >= 0 && menuRet < buttonPos.length) {

            MainMenuIdx = menuRet;
        } else if (menuRet <= -100) {

            MainMenuIdx = -menuRet - 100;
        }

        return -1;
    }

    static void drawMainMenu() {

        drawComMenuBottom();
        UIHandler.drawCloseButton();

        UtilAPI.drawBox(4, mainTabPos[0], mainTabPos[1], mainTabPos[2], mainTabPos[3]);

        for (int i = 0, idx = i + 1; i < mainMenuButtonPos.length; i++, idx++) {

            UtilAPI.drawButton(mainMenuButtonPos[i][0], mainMenuButtonPos[i][1], 22,
                    mainMenuButtonPos[i][2], mainMenuButtonRes[i], MainMenuIdx == idx);
        }

        // 底部按钮的选中序号紧接在菜单按钮之后
        int length = mainMenuButtonPos.length;
        UtilAPI.drawButton(switchButtonPos[0], switchButtonPos[1], 8, switchButtonPos[2], 2548, MainMenuIdx == 0);
        UtilAPI.drawButton(adjustButtonPos[0], adjustButtonPos[1], 8, adjustButtonPos[2], 2680, MainMenuIdx == 1 + length);
        UtilAPI.drawButton(expeDrenation[0], expeDrenation[1], 8, expeDrenation[2], 3503, MainMenuIdx == 2 + length);


        // The number badge on the adjust button is drawn only when both the platform and the
        // client UI level are 0.
        if (BaseExt.getCurPatForm() == 0 && GameManager.getClientUiLevel() == 0) {

            UtilAPI.drawNum(9, 1, -1, adjustButtonPos[0], adjustButtonPos[1] + adjustButtonPos[3] - UtilAPI.getNumH(9), true);
        }

        //Return
        UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, MainMenuIdx == 3 + length);
    }

    //==========================地点=========================================

    static byte PointMeneLableidx;
    static int PointType;

    static int PointCityX, PointCityY;

    // 0:菜单 2:详细信息 4:远征 8:输入坐标 10:战场 12:副本
    static int PointStatus;

    static void initPoint(int type, int cityX, int cityY) {

        PointCityX = cityX;
        PointCityY = cityY;

        // Type 1 requests the thief list and type 0 the resource list. Any other type changes
        // neither status nor PointType, but the menu is still reset.
        if (type == 1) {
            status = 0;
            PointType = 1;
            reqThiefList(cityX, cityY);
        } else if (type == 0) { // 资源地
            status = 1;
            PointType = 0;
            reqResourceList(cityX, cityY);
        }

        PointStatus = 0;
        itemlength = -1;
        initPointMenu();
        // The hourglass stays up while isReqPoint is true. Whatever handles the requested list has
        // to clear it.
        isReqPoint = true;
    }

    static int runPoint() {

        // While a tip is showing it takes all input, and the active sub-screen does not run.
        if (UtilAPI.isTip) {
            int ret = UtilAPI.runComTip();
            if (ret >= 0) {
                UtilAPI.isTip = false;
            }
        } else {
            switch (PointStatus) {
                case 2: { // 详细信息
                    return runPointDetail();
                }
                case 4: { // 远征
                    int re = runExped();

                    // When the expedition screen returns 0, the point page is fully re-initialised
                    // with the same type and city, which sends the list request again.
                    if (re == 0) {
                        PointStatus = 0;
                        initPoint(Expedition.PointType, Expedition.PointCityX, Expedition.PointCityY);
                    } else if (re == -100) {
                        return -100;
                    }
                }
                break;
                case 0: { // 菜单
                    return runPointMenu();
                }

                case 8: { // 输入坐标
                    int ret = runInputzuobiao();
                    if (ret != 0) {
                        return ret;
                    } else {
                        PointStatus = 0;
                    }
                }
                break;
                case 10: // 战场
                    // ret is declared in this case without braces, and case 12 reuses it. The
                    // declaration has to stay visible to the case that follows.
                    int ret = BattleField.run();
                    if (ret != 0) {
                        return ret;
                    } else {
                        PointStatus = 0;
                    }
                    break;
                case 12: { // 副本

                    ret = GameCopyer.run();
                    if (ret != 0) {
                        return ret;
                    } else {
                        PointStatus = 0;
                    }
                }
                break;
            }
        }
        return -1;
    }

    static void drawPoint() {

        switch (PointStatus) {
            case 0: {
                drawPointMenu();
            }
            break;
            case 2: {
                drawPointDetail();
            }
            break;
            case 4: {
                drawExped();
            }
            break;

            // The input, battlefield and dungeon views are overlays: the point menu is drawn first
            // and they are drawn on top of it.
            case 8: {
                drawPointMenu();
                drawInputzuobiao();
            }
            break;

            case 10: {
                drawPointMenu();
                BattleField.draw();
            }
            break;
            case 12: {
                drawPointMenu();
                GameCopyer.draw();
            }
            break;
        }

        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }

    }

    static void initPointMenu() {

        LablePanel.destory("point");

        // In PointType 0, the first tab uses resource 2337 in both slots. Otherwise it pairs 3201
        // with 2336.
        int firstTabRes = PointType == 0 ? 2337 : 2336;
        short textSwitchList[][] = new short[][]{

                {
                        PointType != 0 ? (short) 3201 : (short) 2337,
                        (short) firstTabRes,
                },
                {
                        3203,
                        3202,
                },
                {
                    3717,
                    3716,
                }
        };

        if (LablePanel.newLablePanel("point", new short[]{
                mainTabPos[0],
                mainTabPos[1],
                mainTabPos[2],
                mainTabPos[3]
        })) {


            LablePanel.addTab("point", textSwitchList[0], null);
            LablePanel.addTab("point", textSwitchList[1], null);
            LablePanel.addTab("point", textSwitchList[2], null);
        }

        // -1 matches no tab, so on the first runPointMenu the selected tab always counts as
        // changed and its init runs before its run.
        PointMeneLableidx = -1;


    }

    static int runPointMenu() {

        int ret = UtilAPI.runButtonSelect();

        if (ret == 0) {
            byte idx = PointMeneLableidx;

            LablePanel.run("point", 3);
            PointMeneLableidx = (byte) LablePanel.getSelectIdx("point");

            // When the tab changes, only its init runs this frame, and its run starts on the next
            // frame.
            if (PointMeneLableidx != idx) {
                if (PointMeneLableidx == 0) {
                    initPointTABnearby();
                } else if (PointMeneLableidx == 1 || PointMeneLableidx == 2) {
                    if (PointMeneLableidx == 2) {

                        // The dungeon info text is requested only while FBDrenation is empty.
                        // FBDrenation must not be null at this point. isFBStrUpdate keeps the
                        // hourglass up in drawPointMenu until the text arrives.
                        if (FBDrenation.equals("")) {

                            isFBStrUpdate = true;
                            UIHandler.reqDrenationInfo((byte)10);
                        }
                    }
                    initPointTABhurdle();
                }
            } else {

                if (PointMeneLableidx == 0) {
                    return runPointTABnearby();
                } else if (PointMeneLableidx == 1 || PointMeneLableidx == 2) {
                    return runPointTABhurdle();
                }
            }
        }

        // ret 2 from the button selection means the current tab's item was chosen.
        if (ret == 2) {
            if (PointMeneLableidx == 0) {
                return choosedPointTABnearby();
            } else if (PointMeneLableidx == 1 || PointMeneLableidx == 2) {
                return choosedPointTABhurdle();
            }
        }


        if (isReqPoint) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    static void drawPointMenu() {

        drawComMenuBottom();

        UtilAPI.drawBox(4,
                mainTabPos[0],
                mainTabPos[1] + UtilAPI.getButtonHeight(4),
                mainTabPos[2],
                mainTabPos[3] - UtilAPI.getButtonHeight(4));

        LablePanel.draw("point");

        if (PointMeneLableidx == 0) {
            drawPointTABnearby();
        } else if (PointMeneLableidx == 1 || PointMeneLableidx == 2) {
            drawPointTABhurdle();
            if (PointMeneLableidx == 2) {
                if (isFBStrUpdate) {
                    UtilAPI.showHourGlass();
                }
            }
        }
    }

}
